package your.com91;
import java.lang.reflect.Array;
import java.util.Vector;

public class gameCanvas {

	static boolean isNoBombAttack = false;

	static byte attackType;// 0为遇到怪物
	static short aW = 100;// 可以遇敌的步数

	static ANI_MAP ani_ShanBi;
	static Image[] attNum;
	static ANI_MAP fightAni;
	static Image imgFightNum1;
	static Image imgFightNum2;
	static Image img_stateIcon;
	static String monsterTecImgPath;
	static Image wy_baoji;
	static Image wy_jiaxue;
	static Image wy_shanbi;
	static Image wy_shanghai;
	static String stateImagePath = null;
	static Image stateImage = null;
	static ANI_MAP dddAni = null;
	static Image monsterTecImg = null;
	static byte isLoseHint = 0;
	static int touchRate = 0;
	static Image imgFire = null;
	static ANI_MAP bloodAni = null;
	static ANI_MAP myEffectAni = null;
	static short attackBgXUp = 0;
	static short attackBgXDown = 0;
	static short boHeight = 0;
	static short gotoAttackFrame = 0;
	static short attackWait = 15;
	static MONSTER ourMonster = null;
	static MONSTER enemyMonster = null;
	static byte isAttackMenuStr = 0;
	static MONSTER tempMonster = null;
	static short isCanAttackSel = 1;
	static byte isAttack = 0;
	static ANI_MAP shanAni = null;
	static Image imgBall = null;
	static Image imgWodi = null;
	static ANI_MAP beAttackAni = null;
	static byte isOk = 0;
	static short skyRed = -1;
	static short skyGreen = -1;
	static short skyBlue = -1;
	static int cs = 0;
	static int updateFrame = 0;
	static int tecSelFrame = 0;

	static void drawGiveMonsterItem() {
		final int middleHeight = 25;
		final int topHeight = 20;
		Tool.mrc_clearScreen(0, 0, 0);
		final int tby_font_w = robotol_init.tby_font_w, tby_font_h = robotol_init.tby_font_h;
		Tool.drawCustomerRect2(0, 0, Tool.getScreenWidth(), topHeight, -1, -1, -1, 10);
		String title = "选择机甲";
		int w = Tool.myTextWidthHeight(title, 0, 0);
		final int titleFontH = Game.S_font_h;
		Tool.myDrawText2(title, (Tool.getScreenWidth() - w) / 2, 5, 0, 0, 255, 255,
				255, 1, 0);
		final int allSize = T_Vector.vec_getSize(allMonsterVec);
		final int bottomHeight = 60;
		final int listAreaHeight = Tool.getScreenHeight() - bottomHeight - 5 - topHeight - middleHeight;

		final int allWidth = Tool.getScreenWidth();
		final int listX = (Tool.getScreenWidth() - allWidth) / 2;
		Tool.drawBlueRect(0, Tool.getScreenHeight() - 80, allWidth, 80);
		final int bottomSy = Tool.getScreenHeight() - bottomHeight;
		if (ITEM.isItemCanUse(shopScreen.currentSelItem.itemID) == 1) {// 直接使用物品
			drawBottom((MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs), -1, 0);
		} else {// 给装备
			// 横线
			Tool.drawTopRect(0, bottomSy - middleHeight, Tool.getScreenWidth(), middleHeight);
			Tool.drawBlueRect(0, bottomSy, Tool.getScreenWidth(), bottomHeight);
			if (allSize > 0 && cs < allSize) {
				int nowItemID = -99;
				int oldItemID = -99;
				final ITEM it = shopScreen.currentSelItem;
				final MONSTER tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
				ITEM allReadyItem = null;
				// nowItemID and oldItemID are set only when equipping is allowed. oldItemID stays
				// -99 if the slot is empty.
				if (isMonsterCanEquip(tempMonster, it) == 1) {// 可装备
					short type = ITEM.getItemType(it.itemID);
					if (ITEM.isWeapon(it.itemID) == 1) {// 武器
						allReadyItem = tempMonster.atkItem;
					} else {
						allReadyItem = tempMonster.dfdItem[MONSTER.getCurrentDefendItemArrayID(type)];
					}
					nowItemID = it.itemID;
					if (allReadyItem != null)
						oldItemID = allReadyItem.itemID;
				}
				int middleSy = bottomSy - middleHeight + 7;
				int middleSx = 30;
				int type = ITEM.getItemType(shopScreen.currentSelItem.itemID);
				String name = ITEM.getItemTypeName(type);
				name = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("目前装备的 ", name), ":");
				Tool.myDrawText(name, middleSx, middleSy, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(name, 0, 0);
				final int nameFontH = Game.S_font_h;
				if (allReadyItem != null) {
					Tool.myDrawText(ITEM.getItemName(allReadyItem, allReadyItem.itemID), w + 35, middleSy, 255, 255,
							255, 0, 0);
				} else {
					Tool.myDrawText("无装备", w + 40, middleSy, 255, 255, 255, 0, 0);
				}
				drawItemCompair(0, bottomSy, Tool.getScreenWidth(), bottomHeight, it, nowItemID, allReadyItem,
						oldItemID);
			}
		}
		Tool.drawButton(1, 1);
	}

	static String[] itemCompairStrArray = null;
	static int itemCompairSel = 0;

	/**
	 * 背包物品比较
	 * 
	 * @param newItem
	 * @param oldItem
	 */
	static void drawItemCompair(int x, int y, int allWidth, int allHeight, ITEM newItem, int newItemID, ITEM oldItem,
			int oldItemID) {
		int contentX = x + 5;
		int contentY = y + 5;
		// Both IDs stay at the caller's -99 when the monster cannot equip the item, which gives
		// the cannot-equip hint.
		if (newItemID < 0 && oldItemID < 0) {// 无装备
			String hintStr = "无法装备";
			int w = Tool.myTextWidthHeight(hintStr, 0, 0);
			int h = Game.S_font_h;
			int sx = x + (allWidth - w) / 2;
			int sy = y + (allHeight - h) / 2;
			Tool.myDrawText(hintStr, sx, sy, 255, 255, 200, 0, 0);
		} else {
			// The comparison text is built once and cached. Callers must set itemCompairStrArray
			// to null when the item or monster changes, or the old text stays on screen.
			if (itemCompairStrArray == null) {
				short[][] newItemAtt = null, oldItemAtt = null, newItemAtt2 = null;
				byte isNoChange = 1;
				if (newItemID >= 0) {
					newItemAtt = ITEM.getItemAttribute(newItem, newItemID);
				}
				if (oldItemID >= 0) {
					oldItemAtt = ITEM.getItemAttribute(oldItem, oldItemID);
				}

				if (newItemAtt != null) {// 有新装备
					int count = Tool.getArrayCount(newItemAtt, 0);
					// Only column 0 of each row is filled; column 1 keeps the default 0.
					newItemAtt2 = (short[][]) Array.newInstance(short.class, new int[] { count, 2 });
					for (int i = 0; i < count; i++) {
						if (oldItemAtt != null)
							newItemAtt2[i][0] = (short) (newItemAtt[i][0] - oldItemAtt[i][0]);
						else
							newItemAtt2[i][0] = newItemAtt[i][0];
					}
					final int attCount = Tool.getArrayCount(newItemAtt, 0);
					for (int i = 0; i < attCount; i++) {
						if (newItemAtt2[i][0] != 0) {
							isNoChange = 0;
							break;
						}
					}
				}
				String attStr;
				// When there is no new item, isNoChange stays 1, so an old item alone still shows
				// the no-change text.
				if (isNoChange == 1) {// 无变化
					attStr = "装备后属性无变化!";
				} else {// 有变化
					attStr = "装备后效果&";
					attStr = ITEM.getAttStr(attStr, newItemAtt2);
				}
				itemCompairStrArray = Tool.getStringArray(attStr, allWidth - 10);
				itemCompairSel = 0;
			}
			if (itemCompairStrArray != null) {
				Tool.drawIntroBox(itemCompairStrArray, itemCompairSel, x + 15, y, allWidth - 30, allHeight - 10, 0, 1);
			}
		}
	}

	static int acculateNextExp(MONSTER m, int level) {
		// Worked example: level 5 with isZhuanCount 1 gives (5 + 20) * 200 = 5000; each
		// isZhuanCount adds 20 levels' worth before the multiply.
		return (level + m.isZhuanCount * 20) * 200;
	}

	/**
	 * Puts an item on m, updating both m's slots and itemBagModule.monsterEquipArray.
	 */
	static byte putOnItem(MONSTER m, ITEM it, byte ck) {
		int result = 0;
		if (it != null && it.useCount > 0 && ITEM.isItemCanEquip(it.itemID) > 0) {
			short itemType = ITEM.getItemType(it.itemID);
			if (ITEM.isWeapon(it.itemID) != 0) {// 武器
				final ITEM atkItem = m.atkItem;
				m.atkItem = it;
			} else {
				short id = MONSTER.getCurrentDefendItemArrayID(itemType);
				final ITEM item = m.dfdItem[id];
				m.dfdItem[id] = it;
			}
			// The item leaves the bag before any displaced item is put back, so a full bag still
			// has room for it.
			ITEM.abandonItem(it, itemVectors, 0);
			ITEM oldItem = null;
			// Defend items sit one place after their defend array index, because slot 0 holds the
			// weapon.
			if (ITEM.isWeapon(it.itemID) == 1) {// 武器固定在位置0
				oldItem = itemBagModule.monsterEquipArray[0];
				itemBagModule.monsterEquipArray[0] = it;
			} else {
				short id = MONSTER.getCurrentDefendItemArrayID(itemType);
				oldItem = itemBagModule.monsterEquipArray[id + 1];
				itemBagModule.monsterEquipArray[id + 1] = it;
			}
			// Only the item displaced from monsterEquipArray goes back to the bag, and only when
			// ck is 1.
			if (ck == 1 && oldItem != null) {
				ITEM.addItemToBag(oldItem, (byte) 1, itemVectors, 0);
			}
			result = 1;
		}
		// Returns 1 when the item was put on. Returns 0 for a null item, a zero use count or an
		// item that cannot be equipped.
		return (byte) result;
	}

	static byte isFighting = 0;// 是否在战斗中

	static boolean isSendExitAttackScreen = false;

	/**
	 * The previous state is saved before switching to 45, and the selection indexes are reset to
	 * 0.
	 */
	static void gotoMonsterAttribute(MONSTER m) {
		releaseNPC();
		monsterState.initMonsterState();
		monsterState.currentMonsterMS = m;
		monsterState.monsterTecArray = null;
		robotol_init.saveOldState();
		tecSelFrame = 0;
		monsterState.monsterAttSel = 0;
		monsterTecImg = Tool.createImage(monsterTecImg, monsterTecImgPath, -1, -1);
		robotol_init.currentState = 45;
		monsterState.cwMS = 0;
		shopScreen.Bag_Chice1 = 0;
		monsterState.jijia_chice2 = 0;
		monsterState.jijia_chice1 = 0;
		monsterState.jijia_chice0 = 0;
		shopScreen.Bag_Chice = 0;// 回复原始状态.
		monsterState.monsterAniMS = getAniByMAPMANOBJ(m.monsterAtt.monsterImgObj, (byte) 0);
	}

	/**
	 * 是否有活着的怪物
	 */
	static byte isHaveAlive() {
		// Returns 1 at the first living monster, and 0 for an empty list.
		final int size = T_Vector.vec_getSize(allMonsterVec);
		for (int i = 0; i < size; i++) {
			final MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
			if (m.isAlive != 0)
				return 1;// 只要有活著的
		}
		return 0;
	}

	/**
	 * Returns the first entry with a matching playerID. Null slots are skipped, and a null array
	 * or no match gives null.
	 */
	static FRIEND_OBJ_NET_NPC getNetNpc(int playerID, FRIEND_OBJ_NET_NPC[] npArray) {
		if (npArray != null) {
			int count = Tool.getArrayCount(npArray, 0);
			for (int i = 0; i < count; i++) {
				final FRIEND_OBJ_NET_NPC np = npArray[i];
				if (np != null && np.playerID == playerID)
					return np;
			}
			return null;
		}
		return null;
	}

	/**
	 * This only sends the request. The battle setup itself runs in gotoAttackScreen1.
	 */
	static void gotoAttackScreen() {
		isOk = 0;
		isUpdateItemUseHint = 0;
		netDeal.sendGotoAttackScreen(attackType);
	}

	static void gotoAttackScreen1() {
		isLoseHint = 0;
		isSendExitAttackScreen = false;
		gameAttack.isInAttackFirstShow = true;
		gameAttack.firstShowFrame = 0;
		if (otherUiModule.fightOverStrArray != null) {
			otherUiModule.releaseGameOver();
		}
		// The current music type is saved before the battle music starts, so it can be restored
		// later.
		ssMusicType = musicManage.currentMusicType;
		musicManage.startPlayerMusic(3);
		gameAttack.isQuick = 0;
		netDeal.askManualHintDataVec.removeAllElements();
		gameAttack.lastMillons = 0;
		otherUiModule.fightOverStrArray = null;
		gameAttack.needDelStateVec.removeAllElements();
		gameAttack.isAttackWhile = true;
		releaseTecImg();
		gameAttack.doingSingleAttackObj = null;
		gameAttack.isFastOver = false;
		gameAttack.currentWinLoseObj = null;
		gameAttack.haveDoneVec.removeAllElements();
		gameAttack.fightStateArray = null;
		gameAttack.lianxuTimes = 0;
		gameAttack.isFanAttacking = false;
		gameAttack.myActionObjVec = new Vector();
		gameAttack.tSManageVec = null;
		gameAttack.cObj = null;
		gameAttack.isEscape = 0;
		fightOverGoEvent = 0;
		// Created once and kept across fights.
		if (waitForHintVec == null)
			waitForHintVec = T_Vector.vec_create();
		isFighting = 1;
		gameAttack.isStartCount = 0;
		isPking = 0;
		stateImage = Tool.createImage(stateImage, stateImagePath, -1, -1);
		gameAttack.isEscape = 0;
		gameAttack.currentTimeCount = -1;
		updateFrame = 0;
		isOk = 0;
		releaseWaitingState();
		ourMonster = null;
		enemyMonster = null;
		gameAttack.isOurAction = 1;
		isAttack = 0;
		mainMenu.gotoLoadingBar();// 切好换图
		targetSel = 0;
		targetSelType = 0;
		mainMenu.updateLoadingBar(10, 0);
		MONSTER.releaseAllMonsterAni();
		modleDo.releaseAllModleImage();
		releaseMap(0);
		releaseNPC();
		attackScreenUi.initAttackScreenUI(true);
		gameAttack.fightState = 0;
		gameAttack.isW = 0;
		gameAttack.fightWaitAni = ANI_MAP.loadAni(gameAttack.fightWaitAni, "battle_wait.ani");
		gameAttack.stateHintAni = ANI_MAP.loadAni(gameAttack.stateHintAni, "battle_state.ani");
		fightAni = ANI_MAP.loadAni(fightAni, "fightIcon.ani");
		imgFightNum1 = Tool.createImage(imgFightNum1, "fightNum1.png");
		imgFightNum2 = Tool.createImage(imgFightNum2, "fightNum2.png");
		gameAttack.beiji1Ani = ANI_MAP.loadAni(gameAttack.beiji1Ani, "bj1.ani");
		myEffectAni = ANI_MAP.loadAni(myEffectAni, "beattack.ani");
		bloodAni = ANI_MAP.loadAni(bloodAni, "beattack.ani");
		dddAni = ANI_MAP.loadAni(dddAni, "beattack.ani");
		gameAttack.mubeiAni = ANI_MAP.loadAni(gameAttack.mubeiAni, "mubei.ani");

		skyRed = -1;
		skyGreen = -1;
		tecShowObj.screenShakeFrame = 0;
		skyBlue = -1;
		attackBgXUp = 0;
		attackBgXDown = 0;
		boHeight = 0;
		// attackWait starts at 15 but is set to 2 on every battle entry.
		attackWait = 2;
		attackSelectX = 0;
		currentAttackSel = 0;
		isAttackMenuStr = 0;
		imgFire = Tool.createImage(imgFire, "effect!49!30.bmp", -1, -1);
		shanAni = ANI_MAP.loadAni(shanAni, "beattack.ani");

		wy_baoji = Tool.createImage(wy_baoji, "wy_baoji!120!14.png", -1, -1);
		wy_shanghai = Tool.createImage(wy_shanghai, "wy_shanghai!100!12.png", -1, -1);
		wy_shanbi = Tool.createImage(wy_shanbi, "wy_shanbi!44!14.png", -1, -1);
		wy_jiaxue = Tool.createImage(wy_jiaxue, "wy_jiaxue!110!12.png", -1, -1);

		// The array is allocated once. Its four images load from attNum_1 to attNum_4.
		if (attNum == null)
			attNum = new Image[4];
		for (int i = 0; i < 4; i++) {
			attNum[i] = Tool.createImage(attNum[i], "attNum_" + (i + 1) + ".png", -1, -1);
		}
		ani_ShanBi = ANI_MAP.loadAni(ani_ShanBi, "shanbi.ani");
		img_stateIcon = Tool.createImage(img_stateIcon, "stateicon.png", -1, -1);

		mainMenu.updateLoadingBar(10, 0);
		Tool.getScreenWidth();
		attackOffsetX = 80;
		isCanAttackSel = 0;
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		imgWodi = Tool.createImage(imgWodi, "diwo!26!13.bmp", -1, -1);
		beAttackAni = ANI_MAP.loadAni(beAttackAni, "beattack.ani");
		imgBall = Tool.createImage(imgBall, "ball!24!12.bmp", -1, -1);
		// The last loading bar update passes 1, after all battle resources are loaded.
		mainMenu.updateLoadingBar(10, 1);
		genData.canSendAgain = 1;
		// Both loops use the slot count of ourFightBin, so enemyFightBin.monsterArray and
		// offsetArray must have at least as many slots. Empty slots are skipped inside
		// setFightOffsetArray.
		int count = Tool.getArrayCount(ourFightBin.monsterArray, 0);
		for (int i = 0; i < count; i++) {
			setFightOffsetArray(ourFightBin, i);
		}
		for (int i = 0; i < count; i++) {
			setFightOffsetArray(enemyFightBin, i);
		}
		gameAttack.initFightBinStateArray(ourFightBin);
		gameAttack.initFightBinStateArray(enemyFightBin);

		MONSTER.initFightBinMonsterAttackData(ourFightBin, true);
		MONSTER.initFightBinMonsterAttackData(enemyFightBin, true);
		robotol_init.currentState = 46;
		gameAttack.attackScreenState = 0;
		gameAttack.isOverRount = 0;
		inAttackNeedBack = 1;
		// A path is kept through the fight only while auto move is on.
		if (isAutoMove == 0) {
			movePath = null;
			isBackEvent = false;
			releaseAllPath();
			AutomaticalFindWays.cursorAni = null;
		}
	}

	static void setFightOffsetArray(FIGHT_BIN fb, int index) {
		MONSTER m = fb.monsterArray[index];
		if (m != null) {
			ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			int[] wh = ANI_MAP.getFrameWidthHeight(ani, 0, 0);
			MONSTER.gotoNormalState(m);
			// The offset is the monster's first frame width plus 30 plus Tool.getRandom(50); a 40
			// pixel wide frame gives 70 plus the random part. The result is kept as a byte.
			fb.offsetArray[index] = (byte) (wh[0] + 30 + Tool.getRandom(50));
		}
	}

	static int[][] movePath = null;
	public static byte isGuaJi;
	static boolean isBackEvent;
	static byte isAutoMove = 0;

	static byte inAttackNeedBack = 0;

	static short attackOldState;
	static short attackOffsetX;
	static FIGHT_BIN ourFightBin;
	static FIGHT_BIN enemyFightBin;
	static T_Vector allMonsterVec = null;
	static short attackWaitFrame;
	static byte isUpdateItemUseHint = 0;

	static void gotoGotoAttack() {
		// The state in use before the encounter is kept in attackOldState.
		attackOldState = (short) robotol_init.currentState;
		gotoAttackFrame = 0;
		attackWaitFrame = 0;
		if (otherUiModule.fightOverStrArray != null) {
			otherUiModule.fightOverStrArray = null;
			otherUiModule.releaseGameOver();
		}
		robotol_init.currentState = 47;
	}

	static byte isMonsterCanJin(MONSTER m) {
		byte result = 1;
		// Returns 1 only if the monster is flagged for it and its level has reached the required
		// level.
		if (MONSTER.getMonsterIsCanJin(m.monsterID) == 1) {
			if (m.level < MONSTER.getMonsterJinLevel(m.monsterID))
				result = 0;
		} else
			result = 0;
		return result;
	}

	static byte addExp(MONSTER m, int exp, byte isNeed) {
		m.currentExp += exp;
		// Returns 0 in every case.
		return 0;
	}

	static void touchBomb() {
		final int value = aW;
		final int rate = touchRate;
		if (noAttack != 1) {
			if (isFighting != 1) { // 系統判定是否在戰鬥當中
				// An encounter is allowed when no fight-over text is shown, or when isGuaJi is
				// set, or in state 256.
				if (otherUiModule.fightOverStrArray == null || isGuaJi != 0 || robotol_init.currentState == 256) {
					if (teamManage.isTeamMemberNotLeader() == false) {
						if (!isNoBombAttack) {
							// gotoGotoAttack sets attackWaitFrame back to 0, so after every
							// encounter at least aW more counts are needed before the random roll
							// is tried again.
							if (attackWaitFrame >= value) {// 每步移动都会有机会遇敌,但做出限制
								// The encounter only happens when Tool.getRandom(touchRate)
								// returns 0.
								if (Tool.getRandom(rate) == 0) {// 遇到怪物
									attackType = 0;
									gotoGotoAttack();
								}
							}
						}
					}
				}
			}
		}
	}

	static T_Vector waitForHintVec = null;

	static int normalFightOver = -1;

	/**
	 * normalFightOver is 1 after a win, 2 after a loss, and -1 before any fight has ended.
	 */
	static void gotoFightWin() {
		normalFightOver = 1;
		robotol_init.currentState = 49;
		// The old state is saved only for NPC fights.
		if (isNpcFight == 1) {// 打npc
			robotol_init.saveOldState();
		}
	}

	static void gotoFightLose() {
		robotol_init.currentState = 50;
		normalFightOver = 2;
		if (isNpcFight == 1) {// 打npc
			robotol_init.saveOldState();
		}
	}

	static void exitAttackScreen(String reason) {
		netDeal.releaseNetNpcVecElements(genData.netNpcVec);
		// The flag is set before the exit request is sent.
		isSendExitAttackScreen = true;
		robotol_init.saveOldState();
		netDeal.sendExitAttackScreen();
	}

	static byte noAttack = 0;
	static byte isNpcFight;

	static int currentAttackSel = 0;

	static T_Vector[] itemVectors;

	static byte isPking = 0;
	static ITEMTYPEINFO[] itemType;
	static int ssMusicType = -1;// 进入战斗前的音乐类型
	static int fightOverGoEvent = 0;
	static short attackSelectX = 0;
	static int targetSel = 0;
	static short targetSelType = 0;

}
