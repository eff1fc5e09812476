/*
 * Runs a spectator view of the fight of a target user and player. sendVIEW_FIGHT_OL sends the
 * request, and doVIEW_FIGHT_OL reads the reply, loads both fight bins and enters the view. Later
 * batches of attack results are queued by doVIEW_FIGHT_ATTACK_DO_OL. Each frame,
 * updateVIEW_FIGHT_STATE takes the next batch into gameAttack.attackBackVec and plays it out in
 * updateVIEW_ATTACK_DOING, then returns to target selection, where keys move a cursor over both
 * sides' monsters. drawVIEW_FIGHT_STATE paints the field and the touch buttons. An exit notice
 * only sets a flag, so the view closes once the queue is empty, and exitVIEW_FIGHT_STATE then
 * drops the loaded images and animations.
 */
package your.com91;

import java.util.Vector;

public class ViewAttackScreen {

	/**
	 * Values of viewAttackState: NORMAL clears offsets and moves to SELECT, DOING plays a batch of
	 * attack results, and SELECT lets keys move the cursor over monsters.
	 */
	final static int VIEW_ATTACK_SCREEN_NORMAL = 0;
	final static int VIEW_ATTACK_DOING = 1;
	final static int VIEW_ATTACK_SELECT = 2;
	/**
	 * True between gotoVIEW_FIGHT_STATE and exitVIEW_FIGHT_STATE; doEXIT_VIEW_FIGHT_OL ignores
	 * exit notices while it is false.
	 */
	static boolean isInViewFight = false;
	/**
	 * Set when an exit notice arrives; checkIsViewOver acts on it only after attackVecVec has
	 * drained, so queued rounds still play.
	 */
	static boolean isViewFightExit = false;

	/**
	 * First-in first-out queue of T_Vector batches of attack results; element 0 is taken first,
	 * and both gotoVIEW_FIGHT_STATE and exitVIEW_FIGHT_STATE empty it.
	 */
	final static Vector attackVecVec = new Vector();

	/**
	 * Sends message 424: the usual header with our own user, player and session IDs, then the
	 * target's user and player IDs as 32-bit ints; the reply is handled by doVIEW_FIGHT_OL.
	 */
	static void sendVIEW_FIGHT_OL(int targetUserID,
			int targetPlayerID) {
		int msg = 424;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(targetUserID);
		gameCanvas.writeInt32(targetPlayerID);
		netDeal.sendEnd(1, null);
	}

	/**
	 * The left bin is drawn as the enemy side and the right bin as ours; they are the same objects
	 * as gameCanvas.enemyFightBin and ourFightBin.
	 */
	static FIGHT_BIN leftFightBin = null;
	static FIGHT_BIN rightFightBin = null;
	static int huiheCount = 0;

	/**
	 * Reads the reply in a fixed order that must match the sender: current round byte, max round
	 * byte, then the bin shown on the right, then the one on the left.
	 */
	static void doVIEW_FIGHT_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		gameAttack.currentAttackHuihe = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		gameAttack.maxHuihe = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);

		rightFightBin = netDeal.readFightBin(nt);
		leftFightBin = netDeal.readFightBin(nt);

		gameCanvas.ourFightBin = rightFightBin;
		gameCanvas.enemyFightBin = leftFightBin;
		// gotoVIEW_FIGHT_STATE sets this to 80 before it returns, so 50 holds only until then.
		gameCanvas.attackOffsetX = 50;

		robotol_init.goBack();
		gotoVIEW_FIGHT_STATE();
	}

	/**
	 * Tears the view down locally without sending message 426. Dropping the references lets the
	 * next gotoVIEW_FIGHT_STATE reload the images and animations. Reached from key -7, from
	 * checkIsViewOver, and when a win or lose result appears during playback.
	 */
	static void exitVIEW_FIGHT_STATE() {

		gameCanvas.ourFightBin = null;
		gameCanvas.enemyFightBin = null;

		gameAttack.attackBackVec = null;
		attackVecVec.removeAllElements();

		gameCanvas.releaseAllMapManAniObj((byte) 1);
		gameCanvas.releaseWaitingState();

		gameAttack.lastImg = null;
		gameAttack.huiheImg = null;
		gameCanvas.dddAni = null;
		gameAttack.attackMenuStr = null;

		ITEM.releaseAllWeapon();
		gameCanvas.fightAni = null;
		gameCanvas.fightAni3 = null;
		gameCanvas.imgFightNum1 = null;
		gameCanvas.imgFightNum2 = null;
		gameAttack.beiji1Ani = null;
		gameCanvas.myEffectAni = null;
		gameCanvas.bloodAni = null;
		gameCanvas.dddAni = null;
		gameCanvas.imgFire = null;
		gameCanvas.shanAni = null;
		gameAttack.mubeiAni = null;
		gameCanvas.wy_baoji = null;
		gameCanvas.attNum = null;
		gameCanvas.imgFire = null;
		gameCanvas.shanAni = null;
		gameCanvas.wy_baoji = null;
		gameCanvas.wy_shanghai = null;
		gameCanvas.wy_shanbi = null;
		gameCanvas.wy_jiaxue = null;
		gameCanvas.ani_ShanBi = null;
		gameCanvas.img_stateIcon = null;
		gameCanvas.imgWodi = null;
		gameCanvas.beAttackAni = null;
		gameCanvas.imgBall = null;

		ITEM.releaseItemImg();
		MONSTER.releaseAllMonsterAni();
		gameCanvas.imgWodi = null;
		gameCanvas.beAttackAni = null;

		gameCanvas.ourMonster = null;
		gameCanvas.enemyMonster = null;

		gameAttack.releaseAttackBackVec();
		gameCanvas.ourFightBin = null;
		gameCanvas.enemyFightBin = null;

		robotol_init.goBack();
		gameCanvas.goBackAll(20);
		// Once this is cleared, doEXIT_VIEW_FIGHT_OL ignores any exit notices that arrive later.
		isInViewFight = false;
		attackScreenUi.releaseAttackScreenUi();
	}

	/**
	 * Returns true only when it has closed the view; the flag is reset first so the exit runs
	 * once.
	 */
	static boolean checkIsViewOver() {
		boolean ret = false;
		if (isViewFightExit && attackVecVec.size() <= 0) {
			isViewFightExit = false;
			exitVIEW_FIGHT_STATE();
			ret = true;
		}
		return ret;
	}

	/**
	 * Per-frame update. While the opening show runs, only its frame counter moves. After that,
	 * whenever no batch is playing, the next queued batch is taken even if the cursor is in
	 * SELECT, so new results interrupt selection.
	 */
	static void updateVIEW_FIGHT_STATE() {

		if (gameAttack.isInAttackFirstShow) {
			gameAttack.firstShowFrame++;
		} else {

			if (viewAttackState != VIEW_ATTACK_DOING) {
				int ttt = attackVecVec.size();
				if (ttt <= 0) {
					// With nothing queued, an exit flagged earlier closes the view, and the rest
					// of the update is skipped because the bins have been released.
					boolean ck = checkIsViewOver();
					if (ck) {
						return;
					}
				} else {
					T_Vector tempVec = (T_Vector) attackVecVec.elementAt(0);
					gameAttack.attackBackVec = tempVec;
					viewAttackState = VIEW_ATTACK_DOING;
					attackVecVec.removeElementAt(0);
				}
			}

			switch (viewAttackState) {
			case VIEW_ATTACK_SCREEN_NORMAL:
				updateVIEW_ATTACK_SCREEN_NORMAL();
				break;

			case VIEW_ATTACK_DOING:
				updateVIEW_ATTACK_DOING();
				break;
			}

			// Both sides' monsters advance every frame after the state step, whichever state is
			// active.
			gameAttack.updateFightBinMonster(gameCanvas.ourFightBin);
			gameAttack.updateFightBinMonster(gameCanvas.enemyFightBin);
		}
	}

	/**
	 * Key -7 closes the view at once, even in the middle of a batch; other keys only matter in
	 * SELECT.
	 */
	static void keyPressedVIEW_FIGHT_STATE(int keyCode) {
		switch (keyCode) {
		case -7:
			exitVIEW_FIGHT_STATE();
			break;
		default:
			switch (viewAttackState) {
			case VIEW_ATTACK_SELECT:
				VIEW_ATTACK_SCREEN_VIEWSELkeyPressed(keyCode);
				break;
			}
		}
	}

	/**
	 * Per-frame draw: background, formation animations, both sides' monsters, skill shows and the
	 * round counter. Once the opening show is over it also draws the touch buttons and the last
	 * chat line. Touch hit tests happen here, so a tap acts during drawing.
	 */
	static void drawVIEW_FIGHT_STATE() {

		// The left side starts attackOffsetX plus the UI offset in from the left edge, and the
		// right side mirrors it from the right edge; 55 is the per-monster height handed to
		// drawFightBin.
		final int oneManHeight = 55;
		int startLeftX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX;
		int startLeftY = attackScreenUi.atkOffsetY + 30;
		int startRightX = Tool.getScreenWidth()
				- (gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX);
		int startRightY = startLeftY;

		// While a single attack is playing the background image is dropped and the screen is
		// cleared black; initAttackScreenUI(false) reloads it once no attack is in progress.
		if (gameAttack.doingSingleAttackObj != null) {
			attackScreenUi.atkBgBmp = null;
		} else {
			if (attackScreenUi.atkBgBmp == null) {
				attackScreenUi.initAttackScreenUI(false);
			}
		}

		if (attackScreenUi.atkBgBmp != null) {
			int ox = 0;
			int oy = 0;
			// Shake offsets are random values in -3..3 on each axis, picked on every frame that
			// screenShakeFrame is positive.
			if (tecShowObj.screenShakeFrame > 0) {
				ox = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
				oy = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
			}
			Game.gg.drawImage(attackScreenUi.atkBgBmp, ox, oy, 0, false);
		} else {
			Tool.mrc_clearScreen(0, 0, 0);
		}

		if (gameCanvas.enemyFightBin != null || gameCanvas.ourFightBin != null) {// 画战阵

			// Each formation animation is loaded on first use, and its frame loops back to 0 after
			// the action's last frame. The enemy's sits a quarter of the battle width in from the
			// left, ours the same distance in from the right.
			if (gameCanvas.enemyFightBin.zhenfaAniPath != null) {
				if (gameCanvas.enemyFightBin.zhenfaAni == null) {
					gameCanvas.enemyFightBin.zhenfaAni = ANI_MAP
							.loadAni(
									gameCanvas.enemyFightBin.zhenfaAni,
									gameCanvas.enemyFightBin.zhenfaAniPath);

				}

				int leftZhenfaBgX = attackScreenUi.atkOffsetX
						+ attackScreenUi.atkWidth / 4;
				int leftZhenfaBgY = attackScreenUi.atkOffsetY
						+ attackScreenUi.atkHeight / 2;

				ANI_MAP.draw(gameCanvas.enemyFightBin.zhenfaAni, leftZhenfaBgX,
						leftZhenfaBgY,
						gameCanvas.enemyFightBin.zhenfaAniActID,
						gameCanvas.enemyFightBin.zhenfaAniFrameID, 0);
				gameCanvas.enemyFightBin.zhenfaAniFrameID++;
				if (gameCanvas.enemyFightBin.zhenfaAniFrameID >= ANI_MAP
						.getActionFrames(gameCanvas.enemyFightBin.zhenfaAni,
								gameCanvas.enemyFightBin.zhenfaAniActID)) {
					gameCanvas.enemyFightBin.zhenfaAniFrameID = 0;
				}
			}

			if (gameCanvas.ourFightBin.zhenfaAniPath != null) {
				if (gameCanvas.ourFightBin.zhenfaAni == null) {
					gameCanvas.ourFightBin.zhenfaAni = ANI_MAP
							.loadAni(
									gameCanvas.ourFightBin.zhenfaAni,
									gameCanvas.ourFightBin.zhenfaAniPath);

				}

				int rightZhenfaBgX = Tool.getScreenWidth()
						- (attackScreenUi.atkOffsetX + attackScreenUi.atkWidth
								/ 4);
				int rightZhenfaBgY = attackScreenUi.atkOffsetY
						+ attackScreenUi.atkHeight / 2;

				ANI_MAP.draw(gameCanvas.ourFightBin.zhenfaAni, rightZhenfaBgX,
						rightZhenfaBgY,
						gameCanvas.ourFightBin.zhenfaAniActID,
						gameCanvas.ourFightBin.zhenfaAniFrameID, 0);
				gameCanvas.ourFightBin.zhenfaAniFrameID++;
				if (gameCanvas.ourFightBin.zhenfaAniFrameID >= ANI_MAP
						.getActionFrames(gameCanvas.ourFightBin.zhenfaAni,
								gameCanvas.ourFightBin.zhenfaAniActID)) {
					gameCanvas.ourFightBin.zhenfaAniFrameID = 0;
				}
			}

			gameAttack.initFightBinMonsterBeDraw(gameCanvas.enemyFightBin);
			gameAttack.initFightBinMonsterBeDraw(gameCanvas.ourFightBin);

			// drawFightBin collects monsters into drawMonsterVec; they are drawn in collected
			// order, and the list is cleared before and after so nothing carries over to the next
			// frame.
			gameAttack.drawMonsterVec.removeAllElements();

			gameAttack.drawFightBin(gameCanvas.enemyFightBin,
					-1, startLeftX, startLeftY,
					oneManHeight, false);
			gameAttack.drawFightBin(gameCanvas.ourFightBin,
					1, startRightX, startRightY,
					oneManHeight, true);

			int size = gameAttack.drawMonsterVec.size();
			for (int i = 0; i < size; i++) {
				MONSTER m = (MONSTER) gameAttack.drawMonsterVec.elementAt(i);
				gameAttack.drawOneMonster(m);
			}
			gameAttack.drawMonsterVec.removeAllElements();

			// Skill shows whose waitFrame has not yet reached zero are skipped here;
			// updateVIEW_ATTACK_DOING does the countdown.
			if (gameAttack.isHaveAliveTSM()) {
				int sss = gameAttack.tSManageVec.size();
				tecShowObj.currentDoMonsterVec = tecShowObj
						.getCurrentDoMonster(gameAttack.tSManageVec);
				for (int i = 0; i < sss; i++) {
					tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec
							.elementAt(i);
					if (tsm.tecShowBackObj != null
							&& tsm.tecShowBackObj.waitFrame <= 0) {
						tecShowObj.drawTecShowObj(tsm);
					}
				}
			}

			gameAttack.drawHaveNotDrawFightBinMonster(gameCanvas.ourFightBin);
			gameAttack.drawHaveNotDrawFightBinMonster(gameCanvas.enemyFightBin);

			gameAttack.drawNameShowBinVec();

			gameCanvas.fightAni = ANI_MAP.loadAni(gameCanvas.fightAni,
					"fightIcon.ani");

			// Shows the round number counting up: with maxHuihe 30 and currentAttackHuihe 30 it
			// shows 1, and each finished round lowers currentAttackHuihe, so the number grows.
			int num = gameAttack.maxHuihe - gameAttack.currentAttackHuihe + 1;
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 17, 0);
			int zx = (gameShowManage.currentGShowWidth - off[0]) / 2;
			ANI_MAP.draw(gameCanvas.fightAni, zx, 2, 17, 0, 0);
			int length = 1;
			if (num >= 10 && num < 100) {
				length = 2;
			} else if (num >= 100) {
				length = 3;
			}

			// The digit strip holds ten glyphs, so one glyph is a tenth of its width, and the
			// number is centred in a 28 px box 25 px right of the icon. With a 100 px strip and
			// num 12: show_x is 20 and sx is zx + 29.
			int show_x = length * (gameCanvas.imgFightNum1.getWidth() / 10);
			int sx = zx + 25 + (28 - show_x) / 2;
			gameCanvas.drawNumber2(num, 10, sx, 10, gameCanvas.imgFightNum1,
					gameCanvas.imgFightNum1.getWidth() / 10,
					gameCanvas.imgFightNum1.getHeight());

			// Buttons and chat appear only after the opening show; until then only that show is
			// drawn over the field.
			if (!gameAttack.isInAttackFirstShow) {
				off = ANI_MAP
						.getFrameWidthHeight(gameCanvas.fightAni, 1, 0);
				ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth() / 2,
						Tool.getScreenHeight() / 2, 1, 0, 0);

				// Tapping within 5 px of the centre icon acts as key -7, which closes the view.
				if (robotol_init
						.isPointIn(Tool.getScreenWidth() / 2 - off[0] / 2 - 5,
								Tool.getScreenHeight() / 2 - off[1] / 2 - 5,
								off[0] + 10, off[1] + 10) == 1) {
					soundManage.playHisMusic();
					gameShowManage.reSetCanvas();
					robotol_init.keyPressed2(-7);
					robotol_init.cleanPoint();
				}

				ANI_MAP.draw(gameCanvas.fightAni, 4, 278, 20, 0, 0);
				off = ANI_MAP
						.getFrameWidthHeight(gameCanvas.fightAni, 20, 0);
				// The bottom-left icon opens friend selection with argument 1.
				if (robotol_init.isPointIn(4, 278, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					friendManage.isGotoFriendState = false;
					friendManage.gotoSELECT_FRIEND_STATE(1);
					robotol_init.cleanPoint();
				}

				ANI_MAP.draw(robotol_init.chat_ani, 5, 225, 8,
						(gameCanvas.updateFrame / 2 % ANI_MAP
								.getActionFrames(robotol_init.chat_ani, 8)), 0);
				off = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani, 8, 0);

				// Chat list button: when list state 4 has no recent messages it is switched to
				// state 1 before the list is opened with key code 131072.
				if (robotol_init.isPointIn(5, 225, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					if (chatModule.currentChatListState == 4) {
						if (chatModule.lastChatVec != null) {
							int count = chatModule.lastChatVec.size();
							if (count <= 0) {
								chatModule.currentChatListState = 1;
							}
						}
					}
					chatModule
							.keyPressedViewChatList(131072);
					robotol_init.cleanPoint();
				}

				ANI_MAP.draw(gameCanvas.aniFightUI, 4, 320,
						gameCanvas.fight_xiaoxiK, 0, 0);
				ANI_MAP.draw(gameCanvas.aniFightUI, 4, 326, 11, 0, 0);
				if (gameCanvas.ownChat_count > 0) {
					off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,
							11, 0);
					ANI_MAP.draw(gameCanvas.aniFightUI, off[0] / 2 + 4 - 3,
							328, gameCanvas.fight_hint, 0, 0);
					// Counts the decimal digits so the count is shifted left 4 px per digit: 7 has
					// one digit, while 123 has three and starts 8 px further left than a single
					// digit.
					length = 0;
					long ac = gameCanvas.ownChat_count;
					while (ac > 0) {
						length++;
						ac = ac / 10;
					}
					gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13, off[0]
							/ 2 + 4 + 10 - 4 * length, 336,
							gameCanvas.imgCreateNum1, 6, 7);
				}

				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,
						gameCanvas.fight_laba, 0);
				// The hit box uses the size of frame fight_laba at 4,326. A tap opens chat and
				// returns at once, skipping the rest of this frame's drawing.
				if (robotol_init.isPointIn(4, 326, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					chatModule.isGotoChatState = false;
					robotol_init.saveOldState();
					gameCanvas.doMainMenu("聊天1");
					robotol_init.cleanPoint();
					return;
				}

				if (gameCanvas.ownChat_count > 0) {
					off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,
							11, 0);
					ANI_MAP.draw(gameCanvas.aniFightUI, off[0] / 2 + 4 - 3,
							328, gameCanvas.fight_hint, 0, 0);
					length = 0;
					long ac = gameCanvas.ownChat_count;
					while (ac > 0) {
						length++;
						ac = ac / 10;
					}
					gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13, off[0]
							/ 2 + 4 + 10 - 4 * length, 336,
							gameCanvas.imgCreateNum1, 6, 7);
				}

				// Draws the entry returned by frontUi.getFirstNotSysInfo; its chatArray is cleared
				// before and after, so the line is laid out afresh each frame.
				if (genData.allChat != null) {
					size = T_Vector.vec_getSize(genData.allChat);
					if (size > 0) {
						CHAT_INFO cf = frontUi.getFirstNotSysInfo();
						cf.chatArray = null;
						int y2 = 3 + GameFont.NUM_OF_DOTS;
						int strWidth = 242;
						chatModule.drawChatInfo(cf, size - 1, 40, 327, 999, y2,
								strWidth, 0, 327, 327 + 15, 110);

						cf.chatArray = null;
					}
				}

				// Restores a full-screen clip for whatever is drawn next.
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight());

			} else {
				gameAttack.drawAttackFirstShow();

			}

		} else {
			// With neither bin present the view falls back to the normal game state.
			gameCanvas.gotoGcNormalState();
		}
	}

	/**
	 * Runs after each batch. It clears the position offset of every present monster on both sides,
	 * then puts the cursor on our own index and enters SELECT. count comes from our bin and also
	 * bounds the enemy loop, and the cursor space is 2 * count.
	 */
	static void updateVIEW_ATTACK_SCREEN_NORMAL() {
		// ck is never changed, so the branch below always runs.
		byte ck = 1;
		int i;
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);

		for (i = 0; i < count; i++) {
			MONSTER m = gameCanvas.ourFightBin.monsterArray[i];
			if (m != null)
				gameCanvas.ourFightBin.offsetArray[i] = 0;
		}

		for (i = 0; i < count; i++) {
			MONSTER m = gameCanvas.enemyFightBin.monsterArray[i];
			if (m != null)
				gameCanvas.enemyFightBin.offsetArray[i] = 0;
		}

		if (ck == 1) {
			gameAttack.currentMonsterSel = gameCanvas.ourFightBin.myIndex;
			viewAttackState = VIEW_ATTACK_SELECT;

			gameAttack.checkCurrentMonsterSel(0, 0, 0,
					count * 2);

		}
	}

	/**
	 * Enters the view. It resets the attack engine's per-fight state, empties the result queue,
	 * sets both sides' offsets, frees map and NPC resources, loads the battle images and
	 * animations, and switches to state 464 with the opening show on. ourFightBin and
	 * enemyFightBin must already be set, as doVIEW_FIGHT_OL does; count comes from our bin's array
	 * length and is used for both sides.
	 */
	static void gotoVIEW_FIGHT_STATE() {
		int i;
		int count = gameCanvas.ourFightBin.monsterArray.length;

		gameAttack.isAttackWhile = true;
		gameCanvas.isLoseHint = 0;

		gameAttack.isInAttackFirstShow = true;
		gameAttack.firstShowFrame = 0;

		if (otherUiModule.fightOverStrArray != null) {
			otherUiModule.fightOverStrArray = null;
			otherUiModule.releaseGameOver();
		}

		gameCanvas.releaseTecImg();
		gameAttack.doingSingleAttackObj = null;
		gameAttack.isAttackWhile = true;
		gameAttack.currentWinLoseObj = null;
		gameAttack.haveDoneVec.removeAllElements();
		gameAttack.fightStateArray = null;
		attackVecVec.removeAllElements();

		for (i = 0; i < count; i++) {
			gameCanvas.setFightOffsetArray(gameCanvas.ourFightBin, i);
		}
		for (i = 0; i < count; i++) {
			gameCanvas.setFightOffsetArray(gameCanvas.enemyFightBin, i);
		}

		gameAttack.haveDoneVec.removeAllElements();
		gameAttack.wFrame = 0;
		gameAttack.isCanDoNext = 1;

		isViewFightExit = false;
		gameAttack.currentWinLoseObj = null;
		// Starts as an empty non-null list; updateVIEW_FIGHT_STATE replaces it with each queued
		// batch.
		gameAttack.attackBackVec = new T_Vector();
		MONSTER.releaseAllMonsterAni();
		gameCanvas.releaseMap(0);
		gameCanvas.releaseNPC();
		attackScreenUi.initAttackScreenUI(true);

		gameAttack.fightState = 0;

		gameCanvas.fightAni = ANI_MAP.loadAni(gameCanvas.fightAni,
				"fightIcon.ani");
		gameCanvas.imgFightNum1 = Tool.createImage(gameCanvas.imgFightNum1,
				"fightNum1.png");
		gameCanvas.imgFightNum2 = Tool.createImage(gameCanvas.imgFightNum2,
				"fightNum2.png");
		gameAttack.beiji1Ani = ANI_MAP.loadAni(gameAttack.beiji1Ani, "bj1.ani");
		gameCanvas.myEffectAni = ANI_MAP.loadAni(gameCanvas.myEffectAni,
				"beattack.ani");
		gameCanvas.bloodAni = ANI_MAP.loadAni(gameCanvas.bloodAni,
				"beattack.ani");
		gameCanvas.dddAni = ANI_MAP.loadAni(gameCanvas.dddAni, "beattack.ani");
		gameCanvas.imgFire = Tool.createImage(gameCanvas.imgFire,
				"effect!49!30.bmp", -1, -1);
		gameCanvas.shanAni = ANI_MAP.loadAni(gameCanvas.shanAni,
				"beattack.ani");
		gameAttack.mubeiAni = ANI_MAP.loadAni(gameAttack.mubeiAni, "mubei.ani");
		gameCanvas.wy_baoji = Tool.createImage(gameCanvas.wy_baoji,
				"wy_baoji!120!14.png", -1, -1);

		// Four attack-number images, attNum_1.png to attNum_4.png; the array is created once and
		// its entries are passed back through createImage.
		if (gameCanvas.attNum == null) {
			gameCanvas.attNum = new Image[4];
		}
		for (i = 0; i < 4; i++) {
			gameCanvas.attNum[i] = Tool.createImage(gameCanvas.attNum[i],
					"attNum_" + (i + 1) + ".png", -1, -1);
		}

		gameCanvas.imgFire = Tool.createImage(gameCanvas.imgFire,
				"effect!49!30.bmp", -1, -1);
		gameCanvas.shanAni = ANI_MAP.loadAni(gameCanvas.shanAni,
				"beattack.ani");
		gameCanvas.wy_baoji = Tool.createImage(gameCanvas.wy_baoji,
				"wy_baoji!120!14.png", -1, -1);
		gameCanvas.wy_shanghai = Tool.createImage(gameCanvas.wy_shanghai,
				"wy_shanghai!100!12.png", -1, -1);
		gameCanvas.wy_shanbi = Tool.createImage(gameCanvas.wy_shanbi,
				"wy_shanbi!44!14.png", -1, -1);
		gameCanvas.wy_jiaxue = Tool.createImage(gameCanvas.wy_jiaxue,
				"wy_jiaxue!110!12.png", -1, -1);
		gameCanvas.ani_ShanBi = ANI_MAP.loadAni(gameCanvas.ani_ShanBi,
				"shanbi.ani");

		gameCanvas.img_stateIcon = Tool.createImage(gameCanvas.img_stateIcon,
				"stateicon.png", -1, -1);

		gameCanvas.imgWodi = Tool.createImage(gameCanvas.imgWodi,
				"diwo!26!13.bmp", -1, -1);
		gameCanvas.beAttackAni = ANI_MAP.loadAni(gameCanvas.beAttackAni,
				"beattack.ani");

		gameCanvas.imgBall = Tool.createImage(gameCanvas.imgBall,
				"ball!24!12.bmp", -1, -1);
		mainMenu.updateLoadingBar(10, 0);

		gameCanvas.attackOffsetX = 80;
		// Saves the current state before switching to 464, the view's state value.
		robotol_init.saveOldState();
		robotol_init.currentState = 464;
		viewAttackState = VIEW_ATTACK_SCREEN_NORMAL;
		isInViewFight = true;
		gameCanvas.releaseAllPath();
		AutomaticalFindWays.cursorAni = null;
	}

	/**
	 * Sends message 426 with only the header to leave viewing; it does not close the local view
	 * itself.
	 */
	public static void sendEXIT_VIEW_FIGHT_OL() {
		int msg = 426;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		netDeal.sendEnd(1, null);

	}

	/**
	 * Cursor keys move currentMonsterSel over 2 * count slots and wrap at both ends. Left and
	 * right jump by count: with count 5, 2 goes to 7, and 7 goes to 12, which wraps to 0; going
	 * back from 2 gives -3, which wraps to 9. Up and down step by one. checkCurrentMonsterSel gets
	 * 1 after forward moves and 0 after backward ones.
	 */
	static void VIEW_ATTACK_SCREEN_VIEWSELkeyPressed(int keyCode) {
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);

		switch (keyCode) {
		// Key -6 on a networked player other than us asks the server for that player's info; on
		// ourselves it returns to the attack screen; on a plain monster it shows that monster's
		// attributes.
		case -6:
			FRIEND_OBJ_NET_NPC np = gameAttack
					.getCurrentSelNetNPC(gameAttack.currentMonsterSel);
			if (np != null) {
				if (np.playerID != genData.loginInfo.playerID) {
					robotol_init.saveOldState();
					netDeal.sendGetPlayerNormalInfo(np.userID, np.playerID);
				} else {
					gameAttack.backAttackScreenState();
				}
			} else {
				gameCanvas.gotoMonsterAttribute(gameAttack
						.getCurrentSelMonster(gameAttack.currentMonsterSel));
			}

			break;
		case -5:
		case 4096:
			gameCanvas.gotoMonsterAttribute(gameAttack
					.getCurrentSelMonster(gameAttack.currentMonsterSel));
			break;

		case -4:
		case 8192:
			gameAttack.currentMonsterSel += count;
			if (gameAttack.currentMonsterSel >= count * 2) {
				gameAttack.currentMonsterSel = 0;
			}
			gameAttack.checkCurrentMonsterSel(1, 0, 0,
					count * 2);
			break;

		case 2048:
		case -3:
			gameAttack.currentMonsterSel -= count;
			if (gameAttack.currentMonsterSel < 0) {
				gameAttack.currentMonsterSel = count * 2 - 1;
			}
			gameAttack.checkCurrentMonsterSel(0, 0, 0,
					2 * count);
			break;

		case -2:
		case 32768:
			gameAttack.currentMonsterSel++;
			if (gameAttack.currentMonsterSel >= count * 2) {
				gameAttack.currentMonsterSel = 0;
			}
			gameAttack.checkCurrentMonsterSel(1, 0, 0,
					count * 2);
			break;

		case -1:
		case 512:
			gameAttack.currentMonsterSel--;
			if (gameAttack.currentMonsterSel < 0) {
				gameAttack.currentMonsterSel = count * 2 - 1;
			}
			gameAttack.checkCurrentMonsterSel(0, 0, 0,
					count * 2);
			break;
		}
	}

	/**
	 * Exit notice from the server: it only sets the flag, and checkIsViewOver closes the view
	 * after the queue drains.
	 */
	static void doEXIT_VIEW_FIGHT_OL() {
		if (isInViewFight) {
			isViewFightExit = true;
		}
	}

	/**
	 * Appends one batch; batches play one at a time in arrival order.
	 */
	static void doVIEW_FIGHT_ATTACK_DO_OL(T_Vector vec) {
		attackVecVec.addElement(vec);
	}

	/**
	 * Starts at NORMAL, and gotoVIEW_FIGHT_STATE sets it back to NORMAL on every entry.
	 */
	static int viewAttackState = ViewAttackScreen.VIEW_ATTACK_SCREEN_NORMAL;

	/**
	 * Plays the current batch, and closes the view if a win or lose result exists. Otherwise skill
	 * shows advance, each one's waitFrame counting down before it updates. Then the results in
	 * attackBackVec are processed in order until doAttackBackObj asks to stop or the list runs
	 * out.
	 */
	static void updateVIEW_ATTACK_DOING() {
		if (gameAttack.currentWinLoseObj == null) {
			if (gameAttack.isHaveAliveTSM()) {
				int sss = gameAttack.tSManageVec.size();
				for (int i = 0; i < sss; i++) {
					if (gameAttack.tSManageVec == null) {
						tecShowObj.currentDoMonsterVec = null;
						break;
					}
					tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec
							.elementAt(i);

					if (tsm != null && tsm.tecShowBackObj != null) {
						if (tsm.tecShowBackObj.waitFrame <= 0)
							tecShowObj.updateTecShowObj(tsm);
						else {
							tsm.tecShowBackObj.waitFrame--;
						}
					}
				}
			} else {
				tecShowObj.currentDoMonsterVec = null;
			}

			int attackBackVecIndex = 0;
			ATTACK_BACK_OBJ obj;
			boolean isNewRound = false;
			
			// Watchdog: after a pass that did not end the batch, processing pauses. If nothing
			// re-arms isAttackWhile, it is forced on again once whileWaitCount exceeds 30, that
			// is, on the 31st waiting frame.
			if(!gameAttack.isAttackWhile){
				gameAttack.whileWaitCount++;
				if(gameAttack.whileWaitCount > 30){
					gameAttack.isAttackWhile = true;
				}
			}
			
			if (gameAttack.isAttackWhile) {
				gameAttack.initAllMonsterNeedBreak(gameCanvas.ourFightBin);
				gameAttack.initAllMonsterNeedBreak(gameCanvas.enemyFightBin);
			}
			while (gameAttack.isAttackWhile
					&& gameAttack.doingSingleAttackObj == null) {
				gameAttack.whileWaitCount = 0;
				byte ck;
				int size = 0;
				if (gameAttack.attackBackVec != null) {
					size = T_Vector.vec_getSize(gameAttack.attackBackVec);
				}

				// isInWhileCount grows on each pass where the list size equals the size at the
				// previous check, so it measures how long the list has made no progress.
				if (size != gameAttack.lastSize) {
					gameAttack.lastSize = size;
				} else {
					gameAttack.isInWhileCount++;

				}

				// An empty list, or 500 passes without progress, ends the batch. The round is
				// closed only when every monster on both sides is done or the stall count is at
				// least 100, which 500 always satisfies. Either way the loop stops with isNewRound
				// set, leaving isAttackWhile true.
				if (size <= 0 || gameAttack.isInWhileCount >= 500) {
					isNewRound = true;

					if ((MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin) && MONSTER
							.isAllMonsterDoOver(gameCanvas.enemyFightBin))
							|| gameAttack.isInWhileCount >= 100) {
						viewAttackState = VIEW_ATTACK_SCREEN_NORMAL;
						gameAttack.updateNeedDelStateObjVec();
						gameAttack.doingSingleAttackObj = null;
						gameAttack.lianxuTimes = 0;
						gameAttack.isFanAttacking = false;
						gameAttack.isInWhileCount = 0;
						gameAttack.tSManageVec = null;
						gameAttack.releaseAttackBackVec();
						gameAttack
								.setAllUnAction(gameCanvas.ourFightBin.monsterArray);
						gameAttack
								.setAllUnAction(gameCanvas.enemyFightBin.monsterArray);

						// Rounds count down to 0 and never below it; the drawn round number rises
						// as this falls.
						gameAttack.currentAttackHuihe--;

						if (gameAttack.currentAttackHuihe <= 0) {
							gameAttack.currentAttackHuihe = 0;
						}
						gameAttack.haveDoneVec.removeAllElements();

						MONSTER.initFightBinMonsterAttackData(
								gameCanvas.ourFightBin, false);
						MONSTER.initFightBinMonsterAttackData(
								gameCanvas.enemyFightBin, false);
					}

					break;
				}

				// The index walks the list; each removal steps it back one, so the element shifted
				// into the same slot is tried next.
				if (attackBackVecIndex >= size) {
					break;
				}
				obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(
						gameAttack.attackBackVec, attackBackVecIndex);
				gameAttack.cObj = obj;
				// Return codes: 1 removes the entry and records it in haveDoneVec; 2 and 5 stop
				// this frame and leave the entry; 3 removes it unrecorded; 4 removes it unrecorded
				// and stops; any other value keeps it and moves on to the next.
				ck = gameAttack.doAttackBackObj(obj);
				if (ck == 1) {
					T_Vector.vec_removeElementAt(gameAttack.attackBackVec,
							attackBackVecIndex);
					gameAttack.haveDoneVec.addElement(obj);

					attackBackVecIndex--;
					size--;
				} else if (ck == 2) {
					break;
				} else if (ck == 3 || ck == 4) {
					T_Vector.vec_removeElementAt(gameAttack.attackBackVec,
							attackBackVecIndex);
					attackBackVecIndex--;
					size--;
					if (ck == 4)
						break;
				} else if (ck == 5) {
					break;
				}
				attackBackVecIndex++;
			}// while

			// After a pass that did not close the batch, further processing waits for the watchdog
			// above or for other code to set isAttackWhile.
			if (!isNewRound) {
				gameAttack.isAttackWhile = false;
			}

		} else {
			exitVIEW_FIGHT_STATE();
		}
	}

}
