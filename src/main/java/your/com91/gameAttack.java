/*
 * Runs the battle screen. It draws both fight bins, the round counter, the menus, the target
 * pickers and the HUD buttons, and turns touches and key codes into menu choices. It also replays
 * the result batches the server sends. gotoATATTACK_SCREEN_DOING queues a batch in
 * tempAttackBackVecVec, initAttackBackVec moves the oldest batch into attackBackVec, and
 * updateATTACK_SCREEN_DOING walks that queue each frame through doAttackBackObj. Result objects
 * wait on each other through backObjIndex links, which are checked against haveDoneVec and against
 * each monster's objingVec. All state is static and shared with gameCanvas, MONSTER and
 * tecShowObj, and attackScreenState picks which draw and update branch runs. The player's choices
 * collect in myActionObjVec, and doActionSelOver sends them as one message.
 */
package your.com91;

import java.util.Vector;

public class gameAttack {

	/**
	 * Row of the highlighted text-menu entry. The up and down keys in
	 * ATTACK_SCREEN_MENUSELkeyPressed wrap it within attackMenuStr.length, and both menu builders
	 * reset it to 0.
	 */
	static int attackMenuSel;
	static byte isCHANGPOS;
	/**
	 * While true, drawSecondScreen slides the list panel back out by off_x each frame. Once the
	 * panel is fully off screen the flag clears and isW drops to 0, which returns the radial menu.
	 */
	static boolean isClose;
	/**
	 * Count of queued normal-attack actions, rebuilt by gotoMenuScreen from myActionObjVec. The
	 * attack entry is offered again only when the count is 0; isCHANGPOS does the same for
	 * position changes.
	 */
	static byte isNORMALATTACK;
	/**
	 * Set to 1 when a state icon whose intro is already loaded is touched in drawStateTips; that
	 * method then draws showTecTips beside its panel. Picking another monster or the view menu
	 * item sets it back to 0.
	 */
	static byte isShowTecTips;
	/**
	 * While true, drawSecondScreen slides the panel in by off_x per frame. It turns false once
	 * sel_x snaps to its resting x, or when a touch outside the panel starts closing it.
	 */
	static boolean isStart;
	static byte isUSEITEML;
	static byte isUSESKILL;
	/**
	 * Set when a skill slot is touched in drawTecScreen. The skill tips for currentMC are drawn
	 * only while this is true.
	 */
	static boolean isUseTec;
	/**
	 * Sub-screen of the menu state. 0 shows the radial menu, 5 shows the in-fight bag through
	 * chatModule.drawInsertItem, and any other value shows the skill screen or the item package
	 * depending on isLeft. The cancel key in ATTACK_SCREEN_MENUSELkeyPressed counts it down.
	 */
	static int isW;
	/**
	 * Index into myActionObjVec that the cancel menu entry removes. After a removal it is clamped
	 * to the last element, or to 0 when the vector is empty.
	 */
	static int myActionSel;
	static int offX;
	/**
	 * Index into gameCanvas.getFightTecObjArray() for the chosen skill. It is also the highlighted
	 * row of drawSecondScreen, and getActionJDL uses it to find the skill's action cost.
	 */
	static int secondScreemSel;
	/**
	 * Intro text of the state icon last touched in drawStateTips, shown while isShowTecTips is 1.
	 */
	static String showTecTips;
	static short tby_isCanAttack;
	static int tempSecondScreemSel;
	static int text_x;

	static boolean isInAttackFirstShow = false;// 攻击/指令刚进来的画面
	/**
	 * Counts frames of the opening animation. updateAttackScreen increments it, and
	 * drawAttackFirstShow multiplies it by speed to push the four black quarters apart.
	 */
	static int firstShowFrame = 0;

	static boolean isAttackWaiting = false;

	/**
	 * Monsters in state 1 or 14 that drawFightBin defers. drawAttackScreen paints them after both
	 * bins, so they appear on top of the other monsters. The vector is emptied before and after
	 * each frame.
	 */
	static Vector drawMonsterVec = new Vector();

	/**
	 * Gates the result-queue loop in updateATTACK_SCREEN_DOING. A pass that does not start a new
	 * round sets it false. It becomes true again after more than 30 waiting frames, or at once
	 * during fast finishing.
	 */
	static boolean isAttackWhile = true;
	/**
	 * Chain-attack counter. When it is 0 or less, startChangeFanAttack saves the monster's
	 * position and recoverBeFanAttack clears the saved position. Every new round resets it to 0.
	 */
	static int lianxuTimes = 0;
	static int[] fightStateArray = null;
	/**
	 * FIFO of result batches waiting to play, each a Vector of ATTACK_BACK_OBJ. initAttackBackVec
	 * always takes element 0.
	 */
	static Vector tempAttackBackVecVec = new Vector();
	static int useItemJDL = 0;
	/**
	 * Skill object currently playing alone (result code 4). While it is non-null, the queue loop
	 * does not run and drawAttackScreen drops the background and formation animations.
	 */
	static ATTACK_BACK_OBJ doingSingleAttackObj = null;
	/**
	 * Action-point total captured when the player's menu opens, from getMyJDL.
	 */
	static int MaxJDL = 0;

	static ANI_MAP mubeiAni = null;
	static ANI_MAP beiji1Ani = null;

	static byte isOurAction = 0;
	static short fightState = 0;
	static short currentAA = 0;
	static byte maxAttackHuihe = 0;
	static byte maxHuihe = 0;
	/**
	 * The lastSel* fields remember the last skill chosen from the skill screen, filled by
	 * setTecNameAndIndex. When a menu action's name equals lastSelTecName, doAttackMenu replays
	 * doSelTec with these values.
	 */
	static int lastSelTecID = 0;

	static MONSTER lastSelTecMonster = null;
	static byte lastSelTecLevel = 0;

	static byte lastSelIsAttack = 0;
	static byte lastSelIsAll = 0;
	
	/**
	 * Costs of the remembered skill. Because doAttackMenu passes them back to doSelTec, the mana
	 * and life checks run again on every repeat.
	 */
	static int lastSelMagCost = 0;
	static int lastSelLifeCost = 0;
	static int lastSelLifeCostPer = 0;

	/**
	 * States whose new count is 0 or less. They are not removed at once; updateNeedDelStateObjVec
	 * strips them from their monsters when the next round starts or the queue empties.
	 */
	static Vector needDelStateVec = new Vector();
	static int hud_w = 4;
	/**
	 * One level of history for attackScreenState. setAttackScreenState saves the old value here
	 * and backAttackScreenState restores it, so a second set before a restore loses the older
	 * state.
	 */
	static int oldAttackScreenState = 0;
	/**
	 * Set to 1 by key -6 during state 4. The update passes of states 0 and 4 clear it again each
	 * frame.
	 */
	static byte isOverRount = 0;
	static int oldTime = 0;
	static byte isStartCount = 0;
	/**
	 * Seconds shown by drawCurrentTimeHint. A negative value hides the hint.
	 */
	static int currentTimeCount = -1;
	static MONSTER currentActMonster = null;
	/**
	 * updateATTACK_SCREEN_DOING declares a local of the same name, so the queue loop does not read
	 * this field.
	 */
	static int attackBackVecIndex = 0;
	static int wFrame = 0;
	/**
	 * Number of attack-type 0 and 23 objects in the queue when the last batch loaded. doRountFast
	 * compares it with the number left to decide whether to fast-finish.
	 */
	static int initAttackBackDoCount = 0;
	/**
	 * Read by updateFightBinMonster when a player's escape countdown reaches 0. doCatchOver clears
	 * it.
	 */
	static ATTACK_BACK_OBJ currentAttackBackObj = null;
	/**
	 * Win or lose object held back by doAttackBackObj (code 2). updateATTACK_SCREEN_DOING acts on
	 * it once both bins finish their animations, then clears it.
	 */
	static ATTACK_BACK_OBJ currentWinLoseObj = null;
	/**
	 * Last object handed to doAttackBackObj by the queue loop.
	 */
	static ATTACK_BACK_OBJ cObj = null;
	static int whileWaitCount = 0;
	/**
	 * Counts queue passes in which the queue size did not change. At 350 the loop treats the queue
	 * as finished, and at 100 the round reset runs even if monsters are still busy.
	 */
	static int isInWhileCount = 0;
	/**
	 * True while fast finishing. Animations are skipped, and hit, move-back and play objects apply
	 * their end state directly.
	 */
	static boolean isFastOver = false;
	/**
	 * Queue size seen on the previous loop pass, used to detect passes that change nothing.
	 */
	static int lastSize = 0;
	/**
	 * Objects that doAttackBackObj finished with code 1. isHaveThisBackObjDone searches only here,
	 * so parent links resolve only against these objects.
	 */
	static Vector haveDoneVec = new Vector();
	/**
	 * Blocks repeated automatic-turn requests. gotAotoAttack returns early while it is true, and
	 * doFastDoAuto sets it after sending. gotoNextOperation and each batch load clear it.
	 */
	static boolean isSendingAuto = false;
	/**
	 * Round count written by doTELL_DO_FAST_OL from the second byte of that message.
	 */
	static int currentServerHuiheCount = 999999;
	/**
	 * When 1, doRountFast is forced each frame, state 6 returns to playback at once, and
	 * doFastDoAuto sends nothing. Only doTELL_DO_FAST_OL sets it.
	 */
	static byte isQuick = 0;
	/**
	 * Uptime when the queue was last loaded or an object was last taken from it. It stays 0 until
	 * the first batch loads, which keeps the 30000-unit watchdog in updateATTACK_SCREEN_DOING off.
	 */
	static long lastMillons = 0L;
	static Vector menuVec = new Vector();
	/**
	 * Set when the escape choice is confirmed. A type 1 result for the player's own monster clears
	 * it and shows the escape-failed hint.
	 */
	static byte isEscape = 0;
	/**
	 * Copy of doSelTec's fromKey. It is 1 when a remembered skill is replayed from the menu and 0
	 * when the skill is picked in the skill screen.
	 */
	static byte isFromFastKey = 0;
	/**
	 * Selection number used by view mode. 0 to count-1 address the slots of ourFightBin, count to
	 * 2*count-1 address the enemy bin (see getCurrentFightBin).
	 */
	static int currentMonsterSel = 0;
	/**
	 * Uptime when the action timer started; drawAttackTimeCount and updateAttackTimeCount measure
	 * elapsed time from it.
	 */
	static int attackSysTime = 0;
	static byte isStartAttackTimeCount = 0;
	
	static void setTecNameAndIndex(MAN_MONSTER_TEC mt, MAN_MONSTER_TEC_OBJ obj, MONSTER m) {
		// Copies the chosen skill's name, ids and costs into the lastSel* fields, so a later menu
		// action with the same name can call doSelTec with identical values and fromKey 1.
		lastSelTecName = strDo.StrAddStr(mt.name, "");
		lastSelTecMonster = m;
		lastSelTecID = mt.id;
		lastSelTecLevel = (byte) (obj.tecLevel);
		lastSelIsAttack = mt.isAttack;
		lastSelIsAll = mt.isAll;
		
		lastSelMagCost = obj.magCost;
		lastSelLifeCost = obj.lifeCost;
		lastSelLifeCostPer = obj.lifeCostPer;
	}

	static MAN_MONSTER_TEC currentMC = null;

	static void setAllAllreadyAction(MONSTER[] monsterArray) {
		// Marks every living monster in the array as having acted. Null slots and monsters with
		// isAlive 0 keep their flag.
		int count = Tool.getArrayCount(monsterArray, 0);
		for (int i = 0; i < count; i++) {
			if(monsterArray[i] != null && monsterArray[i].isAlive != 0){
				monsterArray[i].isAction = 1;
			}
		}
	}

	static void setAllUnAction(MONSTER[] monsterArray) {
		// Clears the acted flag on living monsters at each round start and at queue end. Dead
		// monsters keep whatever flag they had.
		int count = Tool.getArrayCount(monsterArray, 0);
		for (int i = 0; i < count; i++) {
			if(monsterArray[i] != null && monsterArray[i].isAlive != 0){
				monsterArray[i].isAction = 0;
			}
		}
	}

	static void drawCurrentTimeHint() {
		// Shown only in PK mode and while currentTimeCount is non-negative.
		if (gameCanvas.isPking == 1 && currentTimeCount >= 0) {
			String tempStr = strDo.intToStr(currentTimeCount);
			tempStr = strDo.StrAddStrNoMalloc("行动倒计时", tempStr);
			tempStr = strDo.StrAddStrNoMalloc(tempStr, "秒");
			int tW = Tool.myTextWidthHeight(tempStr, 0, 0);
			int tH = Game.S_font_h;
			// The box is 20 px wider and 10 px taller than the text, centered horizontally and 30
			// px above the bottom bar. The text sits (tAllHeight - tH) >> 1 = 5 px below the box
			// top.
			int tAllWidth = tW + 20;
			int tAllHeight = tH + 10;

			Tool.drawCustomerRect((Tool.getScreenWidth() - tAllWidth) / 2, Tool.getScreenHeight() - gameCanvas.bottomHeight - 30, tAllWidth, tAllHeight, 0, 0, 0, 1);
			Tool.myDrawText2(tempStr, (Tool.getScreenWidth() - tW) / 2, Tool.getScreenHeight() - gameCanvas.bottomHeight - 30 + ((tAllHeight - tH) >> 1), 0, 0, 200, 0, 0, 1, 0);
		}
	}

	static XIAOGUO currentXG = null;

	static void drawXiaoguoAni(XIAOGUO xg, int x, int y, byte fromSide, byte targetSide) {

		// Nothing is drawn when the effect has no animation; doATTACK_SCREEN_DO_XIAOGUO then gives
		// it a fixed 10-frame lifetime instead.
		ANI_MAP ani = getXiaoguoAni(xg);

		if (ani != null) {
			// xg.frame starts at twice the action's frame count N and counts down, so (2N - frame)
			// / 2 moves one animation frame every two updates. Example N = 5: frame 10 gives 0,
			// frame 7 gives 1, frame 1 gives 4.
			int currentFrame = (ANI_MAP.getActionFrames(ani, 0) * 2 - xg.frame) / 2;
			byte isM;
			// Both branches give the same result: the mirror flag is 0 when the source side is -1
			// and 1 otherwise, whatever targetSide is.
			if (fromSide == targetSide) {
				if (fromSide == -1) {
					isM = 0;
				} else {
					isM = 1;
				}
			} else if (fromSide == -1) {
				isM = 0;
			} else {
				isM = 1;
			}

			currentXG = xg;
			ANI_MAP.draw(ani, x, y, 0, currentFrame, isM);
		}
	}

	static void showXiaoguoOverHint(XIAOGUO xg) {
		// The hint is shown once; clearing overHintStr makes later calls for the same effect do
		// nothing.
		if (xg.overHintStr != null) {
			gameCanvas.addAutoHintInGame(xg.overHintStr);
			xg.overHintStr = null;
		}
	}

	static void drawStateObj(STATEOBJ stateObj, int x, int y) {
		// Draws a 16x16 cell, picked by the state's imgID, with the remaining count overlaid 8 px
		// above the icon's bottom edge.
		Tool.cutImage(gameCanvas.stateImage, x, y, 16, 16, gameCanvas.stateAttArray[stateObj.stateID].imgID);
		Tool.rendernum(gameCanvas.img_mapPoint, stateObj.stateCount, x, y + 16 - 8, 6, 8, 0);
	}

	/**
	 * Status object whose intro drawStateTips last requested from the server.
	 */
	static STATEOBJ stObj = null;

	static void addStateObjToMonster(MONSTER m, STATEOBJ sobj) {
		// Does nothing when the monster has no state vector; doATTACK_SCREEN_DO_SETSTATEID creates
		// one first. A state with the same id only has its count replaced, and the new object is
		// dropped.
		if (m.stateVec != null) {
			int size = T_Vector.vec_getSize(m.stateVec);
			for (int i = 0; i < size; i++) {
				STATEOBJ sss = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, i);
				if (sss.stateID == sobj.stateID) {
					sss.stateCount = sobj.stateCount;

					return;
				}
			}
			T_Vector.vec_addElement(m.stateVec, sobj);
		}
	}

	static void doATTACK_SCREEN_DO_RUSHATTACK(MONSTER m, ATTACK_BACK_OBJ obj) {
		// A missing monster sets isCanDoNext at once so the result sequence is not held up.
		if (m == null) {
			isCanDoNext = 1;
		} else {
			MONSTER.gotoMonsterAttackState(m, obj);
		}
	}

	/**
	 * Action id of the last enabled radial-menu entry touched, from ACTION_OBJ.getActionObjID.
	 */
	static int currentSel = -1;

	static int selAniX = -1;
	static int selAniY = -1;

	static int selAniCount = 0;

	static int my_off_x = 0;
	static int my_off_y = 0;
	static int sel_x = 0, selcount = 0, offW = 0;
	static int sel_w = 0;

	static void drawFightBinMonster(FIGHT_BIN fb, int i, int side, int tx, int ty, boolean isOurFightBin, MONSTER m, byte isDrawPet) {
		// The last drawMonsterAttack argument is 0 during states 4 and 5 (result playback and
		// effects) and 1 in every other state.
		if(m != null){
			ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			int ox = 0;
			int oy = 0;

			MONSTER.drawMonsterAttack(m, ani, tx + ox, ty + oy, side, isOurFightBin, attackScreenState == 4 || attackScreenState == 5 ? (byte)0 : 1);
		}
		
	}

	static void drawFightBinMonsterIcon(FIGHT_BIN fb, int i, int side, int tx, int ty) {
		// Used when one slot holds several monsters. The other living ones appear as small images
		// in a column starting 60 px above the slot, 18 px apart.
		int yy = ty - 60;
		
		T_Vector vec = fb.monsterVecArray[i];
		int size = T_Vector.vec_getSize(vec);
		MONSTER m = fb.monsterArray[i];
		
		if (size > 1) {
			int xx = 0;
			// Side -1 puts the column at the left screen edge; the other side puts it 16 px from
			// the right edge.
			if (side == -1) {
				xx = 0;
			} else {
				xx = Tool.getScreenWidth() - 16;
			}
			for(int j = 0; j < size; j++){
				MONSTER tempM = (MONSTER) T_Vector.vec_elementAt(vec, j);
				// The monster standing in the slot is skipped by comparing indexID, so only the
				// waiting ones are listed.
				if(tempM.indexID != m.indexID && tempM.isAlive == 1){
					gameCanvas.drawMonsterImage(tempM.monsterOccID, tempM.monsterID, xx, yy, 32);
					yy += 18;
				}
			}
		}
		
	}

	static void initFightBinMonsterAlwaysDraw(FIGHT_BIN fb){
		// Clears isAlwaysDraw on every monster and returns the living ones to their normal state.
		// updateATATTACK_SCREEN_XIAOGUO calls it when effect playback ends.
		int count = Tool.getArrayCount(fb.monsterArray, 0);
		for(int i = 0; i < count; i++){
			if(fb.monsterArray[i] != null){
				fb.monsterArray[i].isAlwaysDraw = 0;
				if(fb.monsterArray[i].isAlive == 1){
					MONSTER.gotoNormalState(fb.monsterArray[i]);
				}
			}
		}
	}
	
	static void drawFightBin(FIGHT_BIN fb, int side, int x, int y, int oneHeight, boolean isOurFightBin) {
		if (fb != null) {
			// Lays out slots in lines of five. Each slot's screen position goes into fb.xArray and
			// fb.yArray, which the hit tests and cursors read later, and each occupied slot is
			// drawn or deferred.
			int count = Tool.getArrayCount(fb.monsterArray, 0);

			// startCount is 0 for side -1 and count otherwise. drawOneMonster adds it to a slot
			// index before comparing with selection numbers.
			int startCount = side == -1 ? 0 : count;
			// min is the number of five-slot lines. With count 10 (min 2) the loop visits
			// 0,5,1,6,2,7,3,8,4,9, so both lines are drawn position by position. The loop covers
			// 5*min slots.
			int min = count / 5;
			int max = 5;
			for (int j = 0; j < 5; j++) {
				for (int p = 0; p < min; p++) {
					int i = j * min + p;
					int line = i % min;
					int row = i / min;
					// walk the slots column by column
					i = line * max + row;

					MONSTER m = fb.monsterArray[i];

					int ofXX = 0;
					// Slots at even positions within a line are pushed 20 px further out, which
					// staggers each line.
					int aaa = i % 5;
					if (aaa % 2 == 0) {
						ofXX = 20;
					}

					if (m == null) {
						int lineIndex = getLineIndex(i);
						int posIndex = i % 5;
						int tx = x + (side == -1 ? 1 : -1) * (lineIndex * 70) + (side == -1 ? 1 : -1) * ofXX;
						int ty = oneHeight * posIndex + y + oneHeight;

						fb.xArray[i] = (short) tx;
						fb.yArray[i] = (short) ty;
					} else {
						ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
						ANI_MAP.getFrameWidthHeight(ani, m.actionID, m.frameID);
						int lineIndex = getLineIndex(i);
						int posIndex = i % 5;
						int tx = x + (side == -1 ? 1 : -1) * (lineIndex * 70) + (side == -1 ? 1 : -1) * ofXX;
						int ty = oneHeight * posIndex + y + oneHeight;

						fb.xArray[i] = (short) tx;
						fb.yArray[i] = (short) ty;

						// Stores the draw parameters on the monster so drawOneMonster can draw it
						// later from drawMonsterVec or drawHaveNotDrawFightBinMonster without
						// arguments.
						m.myFightBinDraw = fb;
						m.indexDraw = i;
						m.isOurFightBinDraw = isOurFightBin;
						m.sideDraw = side;
						m.txDraw = tx;
						m.tyDraw = ty;
						m.startCountDraw = startCount;
						
						// monsters in these states are drawn later from drawMonsterVec
						if(m.state == 1 || m.state == 14){
							drawMonsterVec.addElement(m);
						}else{
							drawOneMonster(m);
						}

					}

				}

			}
		}
	}
	
	static ANI_MAP fightWaitAni = null;
	static ANI_MAP stateHintAni = null;
	
	static void drawATTACK_SCREEN_TARGETSEL_DOWN() {
	}

	static int monsterAttSelATK = 0;

	// 攻击画面「攻击目标选择」
	static void drawATTACK_SCREEN_TARGETSEL() {
		// Target picking. Only half of the selection numbers is hit-tested: cc to 2cc-1 when the
		// current target's bin has side -1, otherwise 0 to cc-1.
		int cc = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
		int min = 0;
		int max = cc;
		FIGHT_BIN currentFb = getCurrentFightBin(currentTargetSel);
		if(currentFb.side == -1){
			min = cc;
			max = cc*2;
		}
		for (int i = min; i < max; i++) {
			MONSTER currentM = getCurrentSelMonster(i);
			if(currentM != null){
				FIGHT_BIN fb = getCurrentFightBin(i);
				int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
				int index = i % count;
				// The hit box is 66x70, starting 28 px left of and 60 px above the slot point.
				if (robotol_init.isPointIn(fb.xArray[index] - 28, fb.yArray[index] - 60, 66, 70) == 1) {
					soundManage.playHisMusic();
					MONSTER m = getCurrentSelMonster(i);
					if (m != null) {
						// Touching a new target moves the cursor, reverts to the old target
						// through checkCurrentMonsterSel2 if the enemy slot is empty or dead, and
						// recomputes the affected area. Touching the current target again sends
						// key code -5, as a confirm key would.
						if (currentTargetSel != i) {
							int oldsel = currentTargetSel;
							currentTargetSel = i;
							if(fb == gameCanvas.enemyFightBin){
								checkCurrentMonsterSel2(oldsel, 1, (byte)1);
							}
							currentTargetArray = getTargetArray(currentTargetSel, currentTargetType, getCurrentFightBin(currentTargetSel).side);
						} else {
							robotol_init.keyPressed2(-5);
						}
					}
					robotol_init.cleanPoint();
				}

			}

		}
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
		MONSTER currentM = getCurrentSelMonster(currentTargetSel);
		int index = currentTargetSel % count;
		if (currentM != null) {

			if (currentFb.side == -1) {
				// The cursor uses a three-frame strip; each frame is a third of the image width,
				// chosen by updateFrame % 3, and drawn 70 px above the slot. On the other side it
				// is shifted 10 px left.
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index], currentFb.yArray[index] - 70, robotol_init.wy_attack_choise_up.getWidth()/3*(gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth()/3, robotol_init.wy_attack_choise_up.getHeight(), 0);
			} else {
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index] - 10, currentFb.yArray[index] - 70, robotol_init.wy_attack_choise_up.getWidth()/3*(gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth()/3, robotol_init.wy_attack_choise_up.getHeight(), 0);
			}

		}
		// "选择" 按钮
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 1, 0);
		ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth() / 2, Tool.getScreenHeight() / 2, 1, 0, 0);
		{// 取消
			// The hit area is the button frame plus 5 px on every side; a touch sends key code -7,
			// the same code the cancel keys use.
			if (robotol_init.isPointIn(Tool.getScreenWidth() / 2 - (off[0] >> 1) - 5, Tool.getScreenHeight() / 2 - (off[1] >> 1) - 5, off[0] + 10, off[1] + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
		}

		Tool.drawButton(1, 1);
	}

	static void drawATTACK_SCREEN_VIEWSEL() {
		// View mode. Every slot of both bins (0 to 2*count-1) is hit-tested. A touch moves the
		// view cursor, hides open state tips, and reverts through checkCurrentMonsterSel2 when the
		// slot is empty or dead.
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
		for (int i = 0; i < count*2; i++) {
			FIGHT_BIN fb = getCurrentFightBin(i);
			int index = i % count;
			if (robotol_init.isPointIn(fb.xArray[index] - 28, fb.yArray[index] - 60, 66, 70) == 1) {
				soundManage.playHisMusic();
				isShowTecTips = 0;
				int oldsel = currentMonsterSel;
				currentMonsterSel = i;
				checkCurrentMonsterSel2(oldsel, 0, (byte)0);
				currentTargetArray = getTargetArray(currentMonsterSel, 0, getCurrentFightBin(currentMonsterSel).side);
				robotol_init.cleanPoint();
			}

		}
		
		int xx = 0;
		int yy = 0;
		// "选择" 按钮
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 1, 0);
		ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth() / 2, Tool.getScreenHeight() / 2, 1, 0, 0);
		{// 取消
			if (robotol_init.isPointIn(Tool.getScreenWidth() / 2 - (off[0] >> 1) - 5, Tool.getScreenHeight() / 2 - (off[1] >> 1) - 5, off[0] + 10, off[1] + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
		}
		
		FIGHT_BIN currentfb = getCurrentFightBin(currentMonsterSel);
		int index = currentMonsterSel % count;
		MONSTER m = currentfb.monsterArray[index];
		if(m != null){
			xx = currentfb.xArray[index];
			yy = currentfb.yArray[index];
		}
		
		if(m != null){
			int side = currentfb.side;
			if(side == -1){
				// The hand pointer moves 3 px every three frames. For side -1 it is drawn flipped
				// to the right of the slot; otherwise it is drawn to the left.
				Tool.drawImage(robotol_init.imgHand, 3 * (gameCanvas.updateFrame / 3 % 2) + xx, yy - 30, 0, 0, robotol_init.imgHand.getWidth(), robotol_init.imgHand.getHeight(), 2, 0);
			}else{
				Tool.drawImage(robotol_init.imgHand, 3 * (gameCanvas.updateFrame / 3 % 2) + xx - robotol_init.imgHand.getWidth(), yy - 30, 0, 0, robotol_init.imgHand.getWidth(), robotol_init.imgHand.getHeight(), 0, 0);
			}

			byte menpaiID = -1;
			// Only a player character (monsterID 0) has a sect id, read from the player record of
			// the same slot; -1 otherwise.
			if(m.monsterID == 0){
				menpaiID = currentfb.playerArray[index].menpaiID;
			}
			drawStateTips(m, currentfb.side, menpaiID, xx, yy);
		}
	}

	static void drawATTACK_SCREEN_MENUSEL() {
		// HUD of the menu state: avatar, level, VIP, HP and MP bars, a 400 px experience bar, the
		// pet's bars, the actor cursor, then the radial menu or a sub-screen chosen by isW.
		ANI_MAP.draw(gameCanvas.aniFightUI, 0, 0, gameCanvas.fight_stateBack, 0, 0);
		if (gameCanvas.playerSex == 0) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 6, 3, gameCanvas.fight_boy, 0, 0);
		} else if (gameCanvas.playerSex == 1) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 5, 3, gameCanvas.fight_girl, 0, 0);
		}
		int lev_x = 0;
		// The x of the level number depends on its digit count (61, 58 or 51), so numbers of 1 to
		// 3 digits end at about the same place.
		if (gameCanvas.mainMonster.level < 10)
			lev_x = 61;
		else if (gameCanvas.mainMonster.level >= 10 && gameCanvas.mainMonster.level < 100)
			lev_x = 58;
		else
			lev_x = 51;
		gameCanvas.drawNumber2(gameCanvas.mainMonster.level, 13, lev_x, 31,
				gameCanvas.imgCreateNum1, 6, 7);
		lev_x = 0;
		if (gameCanvas.mainManVip < 10)
			lev_x = 112;
		else
			lev_x = 108;
		gameCanvas.drawNumber2(gameCanvas.mainManVip, 13, lev_x, 29, gameCanvas.imgCreateNum2,
				6, 9);
		
		long currentHP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 100, 3);
		long maxHP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 100, 2);
		long currentMP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 101, 3);
		long maxMP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 101, 2);
		long currentExp = gameCanvas.mainMonster.currentExp;
		long nextExp = gameCanvas.mainMonster.nextExp;
		
		// A bar's width is the full frame width times current over max. Example: a 100 px frame
		// with 300 of 1200 HP draws 25 px.
		int hpL = (int) (ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_red, 0)[0] * currentHP / maxHP);
		ANI_MAP.draw(gameCanvas.aniFightUI, 48, 5, 0, 0, hpL, -1, gameCanvas.fight_red, 0, 0);
		int mpL = (int) (ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_blue, 0)[0] * currentMP / maxMP);
		ANI_MAP.draw(gameCanvas.aniFightUI, 48, 15, 0, 0, mpL, -1, gameCanvas.fight_blue, 0, 0);
		ANI_MAP.draw(gameCanvas.aniFightUI, 78, 360, gameCanvas.fight_exp, 0, 0);
		for (int i = 0; i < 10; i++) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + i * 48, 360, gameCanvas.fight_expPurple, 0, 0);
		}
		if (currentExp > nextExp) {
			currentExp = nextExp;
		}
		// The experience bar is 400 px in ten 40 px segments placed 48 px apart; current exp is
		// clamped to nextExp first. Example 55 of 100: expL 220 gives 5 full segments plus a 20 px
		// piece at x 109 + 5*48 = 349.
		int expL = (int) (400 * currentExp / nextExp);
		int size = 40;

		int num = expL / size;
		for (int i = 0; i < num; i++) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + i * 48, 360, gameCanvas.fight_expBlue, 0, 0);
		}
		if ((num * size) < expL) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + num * 48, 360, 0, 0, expL - num * size, -1, gameCanvas.fight_expBlue,
					0, 0);
		}

		MONSTER tempM = null;
		size = gameCanvas.allMonsterVec.size();
		// The pet is the entry in allMonsterVec whose indexID matches mainPatIndex; its bars and
		// level are drawn only when it is found.
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			if (m.indexID == gameCanvas.mainPatIndex) {
				tempM = m;
				break;
			}
		}
		if (tempM != null) {
			int patHpL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_patRed, 0)[0] * tempM.currentLife / tempM.maxLife;
			ANI_MAP.draw(gameCanvas.aniFightUI, 40, 58, 0, 0, patHpL, -1, gameCanvas.fight_patRed, 0, 0);
			int patMpL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_patBlue, 0)[0] * tempM.currentMag / tempM.maxMag;
			ANI_MAP.draw(gameCanvas.aniFightUI, 40, 69, 0, 0, patMpL, -1, gameCanvas.fight_patBlue, 0, 0);
			lev_x = 0;
			if (tempM.level < 10) {
				lev_x = 85;
			} else if (tempM.level < 100) {
				lev_x = 83;
			} else {
				lev_x = 78;
			}
			gameCanvas.drawNumber2(tempM.level, 13, lev_x, 63, gameCanvas.imgCreateNum1, 6,
					7);
		}
		FIGHT_BIN currentFb = gameCanvas.ourFightBin;
		MONSTER currentM = null;
		int index = -1;
		// The cursor marks whichever unit is choosing now: the player's slot myIndex, or
		// myPetIndex during the pet's turn.
		if (isPlayerSel) {
			currentM = gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex];
			index = gameCanvas.ourFightBin.myIndex;
		} else {
			currentM = gameCanvas.ourFightBin.monsterArray[myPetIndex];
			index = myPetIndex;
		}
		
		if (currentM != null) {
			if (currentFb.side == -1)
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index], currentFb.yArray[index] - 70,
						robotol_init.wy_attack_choise_up.getWidth() / 3 * (gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth() / 3,
						robotol_init.wy_attack_choise_up.getHeight(), 0);
			else
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index] - 10, currentFb.yArray[index] - 70,
						robotol_init.wy_attack_choise_up.getWidth() / 3 * (gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth() / 3,
						robotol_init.wy_attack_choise_up.getHeight(), 0);
		}
		if (isW == 0) {
			Vector drawPenVec = new Vector();
			int center_x = Tool.getScreenWidth() / 2;
			int center_y = Tool.getScreenHeight() / 2;
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 0, 0);
			
			// The center button, which sends the auto-fight choice, is drawn and touchable only
			// while the player, not the pet, is choosing.
			if(isPlayerSel){
				ANI_MAP.draw(gameCanvas.fightAni, center_x, center_y, 0, 0, 0);
			}
			if (isPlayerSel) {
				int[] penArray = new int[3];
				penArray[0] = 2;
				penArray[1] = center_x;
				penArray[2] = center_y;
				drawPenVec.addElement(penArray);
				if (robotol_init.isPointIn(center_x - off[0] / 2, center_y - off[1] / 2, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					menuSelStr = "自动战斗";
					robotol_init.keyPressed2(-5);
					robotol_init.cleanPoint();
				}
			}
			
			int count = attackMenuVec.size();
			// Seven fixed entries around the center. Each position in objXY matches the same index
			// here.
			String[] objName = { "技能", "背包物品", "召唤", "逃跑", "防御", "查看", "攻击" };
			int[] objID = new int[objName.length];
			int[] objIndex = new int[objName.length];
			// odd frame = disabled entry, even frame = enabled entry
			for (int i = 0; i < objName.length; ++i) {
				// Each entry starts on its odd frame 2+2i+1 and switches to the even frame 2+2i
				// when its name is in attackMenuStr. Example: index 0 uses frames 3 and 2, index 6
				// uses 15 and 14.
				objID[i] = 2 + i * 2 + 1;
			}
			for (int i = 0; i < objName.length; ++i) {
				String name = objName[i];
				if (attackMenuStr != null) {
					for (int j = 0; j < attackMenuStr.length; j++) {
						if (name.equals(attackMenuStr[j])) {
							objID[i] = 2 + i * 2;
						}
					}
				}
			}

			// Each objIndex entry holds the position of the action object with the same name.
			for (int i = 0; i < count; ++i) {
				ACTION_OBJ obj = (ACTION_OBJ) attackMenuVec.elementAt(i);
				String actName = ACTION_OBJ.getActionObjName(obj);
				for (int j = 0; j < objName.length; ++j) {
					// A name with no matching action object keeps index 0, so an enabled entry
					// always reads attackMenuVec at a valid position.
					if (objName[j].equals(actName)) {
						objIndex[j] = i;
					}
				}
			}
			size = objName.length;
			int[][] objXY = { { center_x, center_y - 71 }, { center_x + 60, center_y - 45 }, { center_x + 72, center_y + 17 },
					{ center_x + 33, center_y + 66 }, { center_x - 33, center_y + 66 }, { center_x - 72, center_y + 17 }, { center_x - 60, center_y - 45 } };
			for (int i = 0; i < size; ++i) {
				ANI_MAP.draw(gameCanvas.fightAni, objXY[i][0], objXY[i][1], objID[i], 0, 0);
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, objID[i], 0);
				
				// A pen marker is queued over the skill entry; all markers are drawn after the
				// buttons so they stay on top.
				if (objName[i].equals("技能")) {
					int penX = objXY[i][0];
					int penY = objXY[i][1];
					int penID = 1;
					int[] penArray = new int[3];
					penArray[0] = penID;
					penArray[1] = penX;
					penArray[2] = penY;
					drawPenVec.addElement(penArray);
				}

				if (robotol_init.isPointIn(objXY[i][0] - off[0] / 2, objXY[i][1] - off[1] / 2, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					int id = objID[i];
					// Only enabled (even) frames react. A touch on a disabled entry is still
					// cleared but selects nothing. "查看" and "防御" are handled by name alone, with no
					// action object.
					if (id % 2 == 0) {
						if (strDo.indexOf(objName[i], "查看", 0) != -1 || strDo.indexOf(objName[i], "防御", 0) != -1) {
							menuSelStr = objName[i];
						} else {
							ACTION_OBJ obj = (ACTION_OBJ) attackMenuVec.elementAt(objIndex[i]);
							currentSel = ACTION_OBJ.getActionObjID(obj);
							menuSelStr = objName[i];
						}
						robotol_init.keyPressed2(-5);
					}
					robotol_init.cleanPoint();
				}
			}
			int sss = drawPenVec.size();
			if (sss > 0) {
				for (int i = 0; i < sss; i++) {
					int[] array = (int[]) drawPenVec.elementAt(i);
					biManage.drawPenID(array[0], array[1], array[2]);
				}
			}
		} else {
			if (isW == 5) {
				// isW 5 is the in-fight bag opened by gotoPacInFight; isLeft picks the skill
				// screen over the pet item package.
				chatModule.drawInsertItem();
			} else if (isLeft) {
				drawTecScreen();
			} else {
				drawItemPackage();
			}
		}
	}

	static void doUPDATE_SERVERAUTOFIGHT_OL(NET_DATA nt) {
		// Reads one byte from the current packet; 1 makes every later menu opening request an
		// automatic turn.
		isAutoFightFromServer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}

	static void doSTOP_AUTO_FIGHT_OL(NET_DATA nt) {
		// Leaves the current sub-state and forces state 46, then shows the server text and turns
		// off both the local and the server auto-fight flags.
		robotol_init.goBack();
		if(robotol_init.currentState != 46){
			robotol_init.currentState = 46;
		}
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.addAutoHintInGame(hintStr);
		isAutoFightFromServer = 0;
		setAutoFight = false;
	}

	static void drawTecScreen() {
		// Skill ring. Touching the center button returns to the radial menu (isW 0) and drops
		// gameCanvas.imgAttArray, so drawTecImage reloads images next time.
		int center_x = Tool.getScreenWidth() / 2;
		int center_y = Tool.getScreenHeight() / 2;
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 0, 0);
		ANI_MAP.draw(gameCanvas.fightAni, center_x, center_y, 1, 0, 0);
		if (robotol_init.isPointIn(center_x - off[0] / 2, center_y - off[1] / 2, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			gameCanvas.imgAttArray = null;
			isW = 0;
			robotol_init.cleanPoint();
		} else {
			int[][] objXY = { { center_x, center_y - 71 }, { center_x + 60, center_y - 45 }, { center_x + 72, center_y + 17 },
					{ center_x + 33, center_y + 66 }, { center_x - 33, center_y + 66 }, { center_x - 72, center_y + 17 }, { center_x - 60, center_y - 45 } };
			int size = objXY.length;
			int count = gameCanvas.getFightTecObjArray().length;
			// At most seven skills fit, one per ring position.
			if (count > size) {
				count = size;
			}
			for (int i = 0; i < size; ++i) {
				ANI_MAP.draw(gameCanvas.fightAni, objXY[i][0], objXY[i][1], 19, 0, 0);
			}

			for (int i = 0; i < count; i++) {
				// A player's skill goes to ring position (tecID - 5) % 7, for example tecID 12 to
				// 0 and tecID 9 to 4. A pet's skills fill positions in list order.
				int drawIndex = (gameCanvas.getFightTecObjArray()[i].tecID - 5) % 7;
				if (!isPlayerSel) {
					drawIndex = i;
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 19, 0);
				if (i < count) {
					MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[i].tecID];
					drawTecImage(gameCanvas.getFightTecObjArray()[i].imgInAttackTypeID, gameCanvas.getFightTecObjArray()[i].imgInAttackID, objXY[drawIndex][0],
							objXY[drawIndex][1]);
					// A touch sets the selection and currentMC, which drives drawTecTips below.
					if (robotol_init.isPointIn1(objXY[drawIndex][0] - off[0] / 2, objXY[drawIndex][1] - off[1] / 2, off[0], off[1]) == 1) {
						isUseTec = true;
						secondScreemSel = i;
						currentMC = mt;
						robotol_init.cleanPoint();
					}
				}
			}
			if (isUseTec) {
				if (currentMC != null) {
					drawTecTips();
				}
			}
		}
	}

	static void drawTecTips() {
		// A 250 px panel at the top right. The intro is wrapped to 240 px, the first wrapped line
		// is dropped, and each line adds font height + 2 to a 34 px base.
		int x = Tool.getScreenWidth() - 250;
		int y = 0;
		int w = 250;
		String str1 = currentMC.intro;
		if (str1 != null) {
			String[] strArray = null;
			if (str1 != null) {
				strArray = Tool.breakLongString(str1, w - 10, GameFont.getHeight(), null, null, null);
				// the first line is dropped
				String[] temp = new String[Tool.getArrayCount(strArray, 0) - 1];
				for (int i = 1; i < Tool.getArrayCount(strArray, 0); i++) {
					temp[i - 1] = strArray[i];
				}
				strArray = temp;
			}
			int h = Tool.getArrayCount(strArray, 0) * (GameFont.getHeight() + 2) + 34;

			// The same fill value as the 0xC8000000 used in drawTips.
			int col = -939524096;
			Tool.fillRect(Tool.g1, x, y, w, h, col);

			drawTecImage(gameCanvas.getFightTecObjArray()[secondScreemSel].imgInAttackTypeID, gameCanvas.getFightTecObjArray()[secondScreemSel].imgInAttackID,
					x + 15, 18);
			GameFont.drawString(Tool.g1, currentMC.name, x + 35, 15, 14942131);

			Tool.drawIntroBox(strArray, 0, x + 3, 35, w - 10, h - 10, 0, 1, "e3ffb3");
		}
	}

	static void drawStateTips(MONSTER m, int side, byte menpaiID, int x, int y) {
		// Status panel, 146 px wide. The base height 64 grows by 25 per row of state icons; five
		// icons fit per row (146 / 26). Example: 7 states make 2 rows and a height of 114.
		int tip_w = 146;
		int tip_h = 64;
		int tip_y;
		int tip_x;
		int line_h = 0;
		int col = 0;
		int row = 0;
		int id = 0;
		int colCount = 0;
		int rowCount = 0;
		int stateCount = 0;
		STATEOBJ sObj = null;
		String str = null;
		String str2 = null;
		if (m.stateVec != null) {
			colCount = tip_w / 26;
			stateCount = T_Vector.vec_getSize(m.stateVec);
			if (stateCount % colCount == 0) {
				rowCount = stateCount / colCount;
			} else {
				rowCount = stateCount / colCount + 1;
			}
			tip_h = tip_h + rowCount * 25;
		}
		// In the upper half the panel starts 30 px above the point; otherwise its bottom ends 30
		// px below the point, so it stays on screen.
		if (y < Tool.getScreenHeight() / 2) {
			tip_y = y - 30;
		} else {
			tip_y = y + 30 - tip_h;
		}
		// For side -1 the panel extends right from x; on the other side its right edge is at x.
		if (side == -1) {
			tip_x = x;
		} else
		{
			tip_x = (x - tip_w);
		}
		col = -939524096;

		Tool.fillRect(Tool.g1, tip_x, tip_y, tip_w, tip_h, col);

		line_h = 2;
		str = MONSTER.getMonsterName(m.monsterID, m);
		if (m.monsterID == 0) {
			str = strDo.StrAddStrNoMalloc(str, "(");
			str = strDo.StrAddStrNoMalloc(str, gameCanvas.menpaiNameArray[menpaiID]);
			str = strDo.StrAddStrNoMalloc(str, ")");
		}
		MONSTER.getMonsterColorArray(m.monsterID);
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + line_h, 16777215);
		GameFont.drawString(Tool.g1, new StringBuilder(String.valueOf(m.level)).append("级").toString(), tip_x + 2 + GameFont.stringWidth(str) + 23, tip_y + line_h,
				12320893);

		line_h += 20;

		str = "生命: ";
		str2 = new StringBuilder(String.valueOf(MONSTER.getMonsterAtt(m, 100, 3))).append("/")
				.append(MONSTER.getMonsterAtt(m, 100, 2)).toString();
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + 22, 16711680);
		GameFont.drawString(Tool.g1, str2, tip_x + 2 + GameFont.stringWidth(str), tip_y + 22, 16760832);

		line_h += 20;

		str = "法力: ";
		str2 = new StringBuilder(String.valueOf(MONSTER.getMonsterAtt(m, 101, 3))).append("/")
				.append(MONSTER.getMonsterAtt(m, 101, 2)).toString();
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + 42, 16711680);
		GameFont.drawString(Tool.g1, str2, tip_x + 2 + GameFont.stringWidth(str), tip_y + 42, 16760832);

		if (m.stateVec != null) {
			line_h += 20;
			colCount = tip_w / 26;
			stateCount = T_Vector.vec_getSize(m.stateVec);

			if (stateCount % colCount == 0) {
				rowCount = stateCount / colCount;
			} else {
				rowCount = stateCount / colCount + 1;
			}
			for (row = 0; row < rowCount; row++) {
				for (col = 0; col < colCount; col++) {
					// The index uses a fixed 5 per row, which matches colCount because 146 / 26 is
					// 5.
					id = row * 5 + col;
					if (id < stateCount) {
						sObj = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, id);
						Tool.cutImage(gameCanvas.img_stateIcon, tip_x + 2 + col * 26, tip_y + 62 + row * 26, 25, 25,
								gameCanvas.stateAttArray[sObj.stateID].imgID);
						// Special states show no remaining-turn number.
						if (!MONSTER.isSpecialState(sObj.stateID)) {
							Tool.drawSmallNumber(sObj.stateCount, tip_x + 2 + col * 26 + 25 - 10, tip_y + 62 + row * 26 + 25 - 10);
						}

						if (robotol_init.isPointIn1(tip_x + 2 + col * 26, tip_y + 62 + row * 26, 25, 25) == 1) {
							if (sObj.intro != null) {
								showTecTips = sObj.intro;
								isShowTecTips = 1;
							} else {
								// intro not loaded yet: request it from the server
								stObj = sObj;
								// Saves the screen state before sending, so the reply handler can
								// return here.
								robotol_init.saveOldState();
								netDeal.sendAddChenghao2Ol(630, sObj.stateID);

								robotol_init.cleanPoint();
							}
						}
					}
				}
			}

		}
		// The tips go beside the panel: to its right for side -1, to its left otherwise.
		if (isShowTecTips == 1) {
			if (side == -1) {
				drawTips(showTecTips, tip_x + tip_w + 2, tip_y, 140, 130);
			} else {
				drawTips(showTecTips, tip_x - tip_w - 2, tip_y, 140, 130);
			}
		}
	}

    static void drawTecImage(int typeID,int ID,int x,int y){
        // Loads the image sheet for typeID on first use, then cuts the 33x33 cell ID centered on
        // (x, y).
        if(gameCanvas.imgAttArray[typeID]==null)
        {
            gameCanvas.imgAttArray[typeID] = Tool.createImage(gameCanvas.imgAttArray[typeID],
                                                gameCanvas.imgPathArray[typeID]);
        }
        Tool.cutImage(gameCanvas.imgAttArray[typeID],x-16,y-16,33,33,ID);
    }
    static void drawItemPackage(){
        // isW 2 overlays the item choice on top of the package.
        otherUiModule.drawPatPackage();
        if(isW==2)
        {
            shopScreen.drawItemSelScreen();
        }
    }
    static void drawSecondScreen(boolean isLeft){
        // Sliding list of skills (isLeft) or bag items. sel_x == 10000 means not opened yet: the
        // first call places the panel off screen and resets scroll, selection and slide flags.
        int onePageCount = 6;
        int backID ;
        int count;
        int off_x ;
        int off_y ;
        Vector selArray = new Vector();
        if(isLeft)
        {
            backID = 14;
            off_x = 9;
            // Without the skill table, a request is sent and nothing is drawn this frame.
            if(monsterState.monsterTecArray==null)
            {
                robotol_init.saveOldState();
                netDeal.sendGET_TEC_OL(198,gameCanvas.getFightTecObjArray());
                return;
            }
            count = gameCanvas.getFightTecObjArray().length;
            if(sel_x==10000)
            {
                sel_x = 0-ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni,backID,0)[0];
                isStart = true;
                isClose = false;
                sel_w = 0;
                offW = 0;
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                secondScreemSel = 0;
            }
        }
        else
        {
            backID = 15;
            off_x = -9;
            // Null bag entries are skipped, so rows follow the packed selArray and not bag
            // positions.
            count = shopScreen.bagItemArray.length;
            int c=0;
            for(int i=0;i<count;i++)
            {
                ITEM it = shopScreen.bagItemArray[i];
                if(it!=null)
                {
                    selArray.addElement(it);
                    c++;
                }
            }
            count= c;
            if(sel_x==10000&&count>0)
            {
                ITEM it = (ITEM)selArray.elementAt(0);
                sel_x = Tool.getScreenWidth();
                isStart = true;
                isClose = false;
                sel_w = 0;
                offW = 0;
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                shopScreen.currentSelItem = it;
                secondScreemSel = 0;
            }
        }
        int[]off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni,backID,0);
        int size = 0;
        if(count<=onePageCount)
        {
            size = count;
        }
        else
        {
            size = onePageCount;
        }
        // Up to six rows are visible. off_y centers the visible block, whose height is rows*off[1]
        // + 12*(rows-1).
        off_y = (Tool.getScreenHeight()-(off[1]*size+(size-1)*12))/2;
        // Slides in by off_x (+9 for skills, -9 for items) until sel_x passes its target, then
        // snaps to 108 - off[0] (left) or screen width - 108 (right) and stops.
        if((sel_x<108-off[0]||sel_x>Tool.getScreenWidth()/2-108)&&isStart)
        {
            sel_x += off_x;
            if (sel_x >= 108-off[0] && sel_x < Tool.getScreenWidth()/2) {
                sel_x = 108-off[0];
                isStart = false;
            } else if (sel_x <= Tool.getScreenWidth()-108 && sel_x > Tool.getScreenWidth()/2) {
                sel_x = Tool.getScreenWidth()-108;
                isStart = false;
            }
        }
        if(isClose)
        {
            sel_x-=off_x;
            if(sel_x<0-off[0]||sel_x>Tool.getScreenWidth())
            {
                isClose = false;
                isW = 0;
            }
        }
        int temp_w = 0;
        boolean isRoll = false;
        if(count>onePageCount)//滚动条
        {
            // temp_w is how far the list can scroll. Example: rows 40 px high and 9 entries give
            // 9*40+8*12 = 456 against 6*40+5*12 = 300 visible, so temp_w is 156.
            temp_w = off[1]*count+(count-1)*12-(off[1]*size+(size-1)*12);
            if((robotol_init.isDragIn(sel_x,off_y,108,off[1]*size+(size-1)*12)==1||
                    robotol_init.isDragIn(0,off_y,108,off[1]*size+(size-1)*12)==1)&&
                !isStart&&!isClose)
            {
                gameCanvas.isScroll = true;
                // While dragging, scroll follows twice the finger movement from the offset saved
                // at touch start.
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
                isRoll = true;
            }

            if(!robotol_init.isPointDown && gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
            {
                gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
        }
        if(isRoll)
        {
            shopScreen.currentSelItem = null;
        }
        if(gameCanvas.isScroll&&Game.off_h!=0)
        {
            gameCanvas.Sx_offY+=Game.off_h/5;
            if(Tool.ABS(Game.off_h/5)<=0)
            {
                gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
        }
        int sy = off_y+gameCanvas.Sx_offY;
        // The scroll position is clamped to [off_y - temp_w, off_y], and the saved start offset
        // snaps to the limit as well.
        if(sy < off_y-temp_w)
        {
            sy = off_y-temp_w;
            if(temp_w!=0)
            gameCanvas.Sx_text_y = (0-temp_w);
        }
        if(sy > off_y)
        {
            sy = off_y;
            if(temp_w!=0)
            gameCanvas.Sx_text_y = 0;
        }

        for(int i=0;i<count;i++){
            ITEM it = null;
            String name = null;
            if(isLeft)
            {
                MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[i].tecID];
                name = mt.name;
            }
            else
            {
                it = (ITEM)selArray.elementAt(i);
                name = ITEM.getItemName(null,it.itemID);
            }
            int y = sy+(off[1]+12)*i;
            // Rows scrolled above the top, or below the last visible row, are shifted sideways by
            // (i*108 + w*3)*t, so they fan off the screen edge instead of overlapping.
            if(y<off_y)
            {
                int t  = 1;
                if(!isLeft)
                {
                    t = -1;
                }
                int w = sy - off_y;
                if(y>off_y-(off[1]+12))
                {
                    ANI_MAP.draw(gameCanvas.fightAni,sel_x+(i*108+w*3)*t,y,backID,0,0);
                    Tool.myDrawText(name,sel_x+(off[0]-GameFont.stringWidth(name))/2+(i*108+w*3)*t,
                                y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);
                }
            }
            else if(y>=off[1]*size+(size-2)*12+off_y){
                int t  = -1;
                if(!isLeft)
                {
                    t = 1;
                }
                int w = sy - off_y;
                ANI_MAP.draw(gameCanvas.fightAni,sel_x+((i-5)*109+w*3)*t,y,backID,0,0);
                Tool.myDrawText(name,sel_x+(off[0]-GameFont.stringWidth(name))/2+((i-5)*109+w*3)*t,
                            y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);

            }
            else
            {
                 // While dragging the item list, the item whose row reaches the top slot becomes
                 // the current item.
                 if(shopScreen.currentSelItem==null
                     &&y>=off_y&&y<off[1]+12+off_y&&isRoll&&(secondScreemSel!=i||(shopScreen.currentSelItem==null&&!isLeft))&&!isLeft)
                 {
                    shopScreen.currentSelItem = it;
                 }

                int id = backID;
                int x = sel_x;
                // The selected row is pushed out by offW unless the list is being dragged.
                if(secondScreemSel==i&&!isRoll)
                {
                    x = sel_x+offW;
                }
                ANI_MAP.draw(gameCanvas.fightAni,x,y,
                               id,(gameCanvas.updateFrame/4)%ANI_MAP.getActionFrames(gameCanvas.fightAni,id),0);
                Tool.myDrawText(name,x+(off[0]-GameFont.stringWidth(name))/2,
                            y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);
                // The first touch on a row selects it and resets offW; a second touch on the same
                // row sends key code -5 to confirm.
                if(robotol_init.isPointIn(sel_x,y,off[0],off[1])==1&&!isRoll)
                {
                    soundManage.playHisMusic();
                    if(secondScreemSel!=i)
                    {
                        secondScreemSel = i;
                        if(!isLeft)
                        {
                            shopScreen.currentSelItem = (ITEM)selArray.elementAt(secondScreemSel);
                        }
                        offW = 0;
                    }
                    else
                    {
                        robotol_init.keyPressed2(-5);
                    }
                    robotol_init.cleanPoint();
                }
            }
        }
        // offW moves 5 px per frame toward -20 for items or +20 for skills. The tips appear only
        // once it reaches that value.
        if(!isRoll&&count>0&&((shopScreen.currentSelItem!=null&&!isLeft)||isLeft))
        {
            if(offW>-20&&!isLeft)
            {
                offW-=5;
            }
            if(offW<20&&isLeft)
            {
                offW+=5;
            }
            if(offW==-20||offW==20)
            {
                int w = 184;
                int h = 140;
                int y = sy+secondScreemSel*(off[1]+12);
                if(isLeft)
                {
                    int x = sel_x+off[0];
                    MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[secondScreemSel].tecID];
                    if(mt!=null)
                    {
                        drawTips(mt.intro,offW+x,y,w,h);
                    }
                }
                else//物品
                {
                    int x = sel_x-w;
                    mailModle.drawTips(shopScreen.currentSelItem,null,x+offW,y,w,h);
                }
            }
        }
        // A touch outside the panel stops the slide-in and starts closing.
        if((robotol_init.isPointIn(sel_x+off[0],0,Tool.getScreenWidth()-(sel_x+off[0]),Tool.getScreenHeight())==1&&isLeft)||
            robotol_init.isPointIn(0,0,Tool.getScreenWidth()-108,Tool.getScreenHeight())==1&&!isLeft)
        {
            soundManage.playHisMusic();
            isStart = false;
            isClose = true;
            robotol_init.cleanPoint();

        }
    }

    static void drawTips(String text,int x,int y,int w,int h){
        // The h argument is replaced: the box height is recomputed as lines*(font height + 2) + 10
        // from the text wrapped to w - 18 px.
        if(text!=null)
        {
            int col = 0xC8000000;
            int off_w = 18;
            int off_h = 10;
            String []strArray = null;
            int count = 0;
            if(text!=null)
            {
                strArray = Tool.breakLongString(text,w-off_w,GameFont.getHeight(),null,
                                                        null,null);

            }
            count = Tool.getArrayCount(strArray,0);
            h = count*(GameFont.getHeight()+2)+off_h;
            Tool.fillRect(Tool.g1,x,y,w,h,col);
            Tool.drawIntroBox(strArray,0,x+3,y+3,w-off_w,h,0,1,"e3ffb3");
        }

    }
    //标记战斗怪物为未绘制,之后补画还没画到的战斗怪物
    static void initFightBinMonsterBeDraw(FIGHT_BIN fb){
        // Clears the drawn flag on every occupied slot before the frame's monsters are painted.
        for(int i=0;i<fb.monsterArray.length;i++){
            MONSTER m = fb.monsterArray[i];
            if(m!=null)
            m.isHaveDraw = false;
        }
    }
    static void drawHaveNotDrawFightBinMonster(FIGHT_BIN fb){
        // Catches living, not rolled-away monsters that neither bin pass nor the deferred pass has
        // drawn yet.
        for(int i=0;i<fb.monsterArray.length;i++){
            MONSTER m = fb.monsterArray[i];
            if(m!=null&&!m.isHaveDraw&&m.isAlive!=0&&!m.isBeRoll)
            {
                drawOneMonster(m);
            }
        }
    }
    static void drawPlayerBinFightStr(FRIEND_OBJ_NET_NPC pb,int x,int y){
        // Only the two labels compared here get a badge (frames 1 and 0 of stateHintAni, 15 px
        // left of x); any other text draws nothing.
        if(pb!=null&&!Tool.isStrNull(pb.fightStateStr))
        {
            if(pb.fightStateStr.equals("准备中"))
            {
                ANI_MAP.draw(stateHintAni,x-15,y,1,0,0);
            }
            else if(pb.fightStateStr.equals("离线"))
            {
                ANI_MAP.draw(stateHintAni,x-15,y,0,0,0);

            }
        }
    }
    static boolean needDrawFightStateStr(){
        // The badge is hidden only while results play back (state 4).
        return attackScreenState!=4;
    }
    static void drawAttackScreenWait(){
        int sx = Tool.getScreenWidth()/2;
        int sy = 50;
        // Loops the wait animation at the top center, one frame per update.
        int frameCount = ANI_MAP.getActionFrames(fightWaitAni,0);
        ANI_MAP.draw(fightWaitAni,sx,sy,0,
                         gameCanvas.updateFrame%frameCount,0);
    }
    static void drawNameShowBinVec(){
        // Draws the name and life labels queued this frame, then empties the queue, so labels must
        // be queued again every frame.
        int size = nameShowBinVec.size();
        for(int i=0;i<size;i++)
        {
            nameShowBin bin = (nameShowBin)nameShowBinVec.elementAt(i);
            MONSTER.drawMonsterLifeName(bin.m,bin.showX,bin.showY);
        }
        nameShowBinVec.removeAllElements();
    }

  /**
   * Pixels per frame that each quarter moves in the opening animation.
   */
  static int speed = 15;
  
  static byte isAutoFightFromServer = 1;//刚进入一场战斗时，是否是自动战斗，值为0-代表不是，1-代表是
  
  static Vector nameShowBinVec = new Vector();//显示名字的vector
  static Image lastImg=null;//"最后"这个字指示的图片
  static Image huiheImg=null;//"回合"这个字指示的图片
  
  //////////////攻击状态部分
  static String[] attackMenuStr = null;
  static byte currentAttackHuihe = 0;//当前攻击回合数

  /**
   * updateAttackScreen runs the normal slide-in for 0, playback for 4, effects for 5 and the
   * server wait for 6. drawAttackScreen overlays the menu for 1, the view for 2, the target picker
   * for 3 and the wait animation for 6.
   */
  static int attackScreenState = 0;//战斗界面的状态
	
  static byte isCanDoNext = 0;//当前战斗是否可执行下一步操作
  static ATTACK_BACK_OBJ currentAttackXGObj = null;//当前正在进行中的消息效果对象
  static int xiaoguoIndex = 0;//特效的绘制索引
  
  static void drawAttackScreen() {

		// Without both bins the screen is left at once, before anything is drawn.
		if (gameCanvas.enemyFightBin == null || gameCanvas.ourFightBin == null) {

			gameCanvas.exitAttackScreen1();
			return;
		}
		
    int oneManHeight = 55;
    
    //startx/starty是我及怪兽动画的绘图左上角的坐标
    int startLeftX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX;
    
    int startLeftY = attackScreenUi.atkOffsetY + 30;
    
    FIGHT_BIN currentFightBin = null;
    
    int startRightX = (Tool.getScreenWidth() - (gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX));
    int startRightY = startLeftY;
    
		//清空nameshow的vector
    nameShowBinVec.removeAllElements();
    
		// While a single-play skill runs, the background and both formation animations are
		// dropped. The first frame without it rebuilds the background through initAttackScreenUI.
		if (doingSingleAttackObj != null) {
			attackScreenUi.atkBgBmp = null;
			gameCanvas.enemyFightBin.zhenfaAni = null;
			gameCanvas.ourFightBin.zhenfaAni = null;
		} else if (attackScreenUi.atkBgBmp == null) {

			attackScreenUi.initAttackScreenUI(false);
		}

		if (attackScreenUi.atkBgBmp != null) {
			int ox = 0;
			int oy = 0;
			// During screen shake the background is drawn at a new random offset every frame.
			if (tecShowObj.screenShakeFrame > 0) {
				
				ox = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
				oy = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
			}
			Game.gg.drawImage(attackScreenUi.atkBgBmp, ox, oy, 0, false);
		} else {
			Tool.mrc_clearScreen(0, 0, 0);
		}

		if (gameCanvas.enemyFightBin == null && gameCanvas.ourFightBin == null) {
			gameCanvas.gotoGcNormalState();
			return;
		}

    //阵法动画的坐标
    int leftZhenfaBgX,leftZhenfaBgY,rightZhenfaBgX,rightZhenfaBgY;
    leftZhenfaBgX = 0;
    leftZhenfaBgY = 0;
    rightZhenfaBgX = 0;
    rightZhenfaBgY = 0;
    
    //画法阵
    if (gameCanvas.enemyFightBin != null
        || gameCanvas.ourFightBin != null) {
      // The enemy formation animation is drawn centered in the left quarter, our formation
      // mirrored on the right. Each is loaded on first use and advances one frame per draw,
      // wrapping at its action's frame count.
      if (gameCanvas.enemyFightBin.zhenfaAniPath != null
          && attackScreenUi.atkBgBmp != null) {
        if (gameCanvas.enemyFightBin.zhenfaAni == null)
				gameCanvas.enemyFightBin.zhenfaAni = ANI_MAP.loadAni(gameCanvas.enemyFightBin.zhenfaAni, gameCanvas.enemyFightBin.zhenfaAniPath);
        leftZhenfaBgX = attackScreenUi.atkOffsetX + attackScreenUi.atkWidth / 4;
        leftZhenfaBgY = attackScreenUi.atkOffsetY + attackScreenUi.atkHeight / 2;
        ANI_MAP.draw(gameCanvas.enemyFightBin.zhenfaAni,
            leftZhenfaBgX, leftZhenfaBgY,
            gameCanvas.enemyFightBin.zhenfaAniActID,
            gameCanvas.enemyFightBin.zhenfaAniFrameID,
            0);
        
        gameCanvas.enemyFightBin.zhenfaAniFrameID++;
        if (gameCanvas.enemyFightBin.zhenfaAniFrameID >= ANI_MAP
					.getActionFrames(gameCanvas.enemyFightBin.zhenfaAni,
							gameCanvas.enemyFightBin.zhenfaAniActID))
          gameCanvas.enemyFightBin.zhenfaAniFrameID = 0;
      }

			if (gameCanvas.ourFightBin.zhenfaAniPath != null && attackScreenUi.atkBgBmp != null) {
				if (gameCanvas.ourFightBin.zhenfaAni == null)
				gameCanvas.ourFightBin.zhenfaAni = ANI_MAP.loadAni(gameCanvas.ourFightBin.zhenfaAni, gameCanvas.ourFightBin.zhenfaAniPath);
        rightZhenfaBgX = Tool.getScreenWidth() - (attackScreenUi.atkOffsetX + attackScreenUi.atkWidth / 4);
        rightZhenfaBgY = attackScreenUi.atkOffsetY + attackScreenUi.atkHeight / 2;
        ANI_MAP.draw(gameCanvas.ourFightBin.zhenfaAni,
            rightZhenfaBgX,
            rightZhenfaBgY,
            gameCanvas.ourFightBin.zhenfaAniActID,
            gameCanvas.ourFightBin.zhenfaAniFrameID,
            0);
        
        gameCanvas.ourFightBin.zhenfaAniFrameID++;
        if (gameCanvas.ourFightBin.zhenfaAniFrameID >= ANI_MAP
					.getActionFrames(gameCanvas.ourFightBin.zhenfaAni,
							gameCanvas.ourFightBin.zhenfaAniActID))
          gameCanvas.ourFightBin.zhenfaAniFrameID = 0;
      }
    }
    
    // Monsters are drawn in this order: enemy bin, our bin, deferred monsters, active skill shows,
    // any monster still undrawn, then the name labels.
    initFightBinMonsterBeDraw(gameCanvas.enemyFightBin);
    initFightBinMonsterBeDraw(gameCanvas.ourFightBin);
    
    // 选择攻击目标或选择查看状态
    if (attackScreenState == 3
          || attackScreenState == 2) {
			drawATTACK_SCREEN_TARGETSEL_DOWN();
    }
    
    //开始画怪
    drawMonsterVec.removeAllElements();
    
    // The monsters owned by the active skill shows are computed before the bins, so drawOneMonster
    // can skip them and tecShowObj draws them instead.
    if (isHaveAliveTSM()) {
      //将要绘制的怪兽
			tecShowObj.currentDoMonsterVec = tecShowObj.getCurrentDoMonster(tSManageVec);
		}
    currentFightBin = gameCanvas.enemyFightBin;
		drawFightBin(currentFightBin, -1, startLeftX, startLeftY, oneManHeight, false);
    
    currentFightBin = gameCanvas.ourFightBin;
		drawFightBin(currentFightBin, 1, startRightX, startRightY, oneManHeight, true);
    
		for (int i = 0, size = drawMonsterVec.size(); i < size; i++) {
      MONSTER m = (MONSTER)drawMonsterVec.elementAt(i);
			drawOneMonster(m);
		}
    drawMonsterVec.removeAllElements();
    
    if (isHaveAliveTSM()) {
      //画有效果的怪兽
      int sss = tSManageVec.size();
      //将要绘制的怪兽
      if (tecShowObj.currentDoMonsterVec == null) {
        tecShowObj.currentDoMonsterVec = tecShowObj.getCurrentDoMonster(tSManageVec);
      }
    
      for (int jjj = 0; jjj < sss; jjj++) {
        tecShowManage tsm = (tecShowManage)tSManageVec.elementAt(jjj);
        // A skill show is drawn only after its waitFrame delay has run out in
        // updateATTACK_SCREEN_DOING.
        if (tsm.tecShowBackObj != null
            && tsm.tecShowBackObj.waitFrame <= 0) {
          tecShowObj.drawTecShowObj(tsm);
        }
      }
    }
    
    //画还没有绘制的怪兽
		drawHaveNotDrawFightBinMonster(gameCanvas.ourFightBin);
		drawHaveNotDrawFightBinMonster(gameCanvas.enemyFightBin);

    drawNameShowBinVec();
    
    //画回合及后边面板
    int num = currentAttackHuihe;
    lastImg = Tool.createImage(lastImg,"last.png");
    huiheImg = Tool.createImage(huiheImg, "huihe.png");
    
	// Centers the round text: netsize starts at (width - both images - 30) / 2, moves past the
	// first image plus 5 px, then past the drawn number plus 5 px, using the width drawNumber2
	// returns.
	int netsize = (gameShowManage.currentGShowWidth - (lastImg.getWidth() + huiheImg.getWidth() + 30)) / 2;
  	Tool.drawImage(lastImg, netsize, 5, 0, 0, lastImg.getWidth(), lastImg.getHeight(), 0, 0);
    int bn1 = 1;//个位
    
    if(num > 10 && num < 100){
      bn1 = 2;//十位整数
    }else
    if(num >= 100){
      bn1 = 3;//百位整数
    }
    int i1 = bn1 * (gameCanvas.imgFightNum1.getWidth() / 10);
  	netsize += (lastImg.getWidth() + 5);
    
  	netsize += (gameCanvas.drawNumber2(num,10,netsize,10,gameCanvas.imgFightNum1,gameCanvas.imgFightNum1.getWidth()/10,gameCanvas.imgFightNum1.getHeight()) + 5);
  	Tool.drawImage(huiheImg, netsize, 5, 0, 0, huiheImg.getWidth(), huiheImg.getHeight(), 0, 0);
    
    if (!isInAttackFirstShow) {// 如果不是刚进入attack画面，而是点了doattack的绘图

			switch (attackScreenState) {
			case 1:
				drawATTACK_SCREEN_MENUSEL();
				break;
			case 2:
				drawATTACK_SCREEN_VIEWSEL();
				break;
			case 3:
				drawATTACK_SCREEN_TARGETSEL();
				break;
			case 6:
				drawAttackScreenWait();
				break;
			default:
				break;
			}

    int[] gg = (int [])null;
    
    // In state 4 the auto button is shown. Without local auto fight it appears only for server
    // auto fight and is registered as key point 6 with a 5 px margin; with local auto fight a
    // touch on it calls gotoFightWin and ends this frame.
    if (!setAutoFight) {// 按钮的绘制与事件部分
      if (attackScreenState == 4)// 战斗状态下
			{
        if (isAutoFightFromServer == 1) {// 从服务器端得来的
					gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 16, 0);
					ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth()
                  - 34, Tool.getScreenHeight() - 37, 16, 0,
              0);
					robotol_init.setKeyPoint(6, Tool.getScreenWidth() - 34 - gg[0]/2 - 5, Tool.getScreenHeight() - 37 - gg[1]/2 - 5, gg[0] + 10,
              gg[1] + 10);
				}
			}
    } else {
      if (attackScreenState == 4)// 战斗状态下
			{
				gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 16, 0);
				ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth()
						- 34, Tool.getScreenHeight() - 37, 16,
            0, 0);
				
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 34
						- gg[0] / 2, Tool.getScreenHeight() - 37
						- gg[1] / 2, gg[0] + 10,
            gg[1] + 10) == 1) {
          soundManage.playHisMusic();
          gameCanvas.gotoFightWin();
          return;
        }
      }
    }
    
    // 左上角与右上角的点击区域
    if (gg != null) {
      if (attackScreenState == 4
            || attackScreenState == 5) {
				robotol_init.isPointIn(0, 0, gg[0]
						+ 10, gg[1] + 10);
				robotol_init.isPointIn(Tool.getScreenWidth()
						- (gg[0] + 10), 0,
                gg[0] + 10, gg[1] + 10);
			}
    }
    
    // 好友按钮
		ANI_MAP.draw(gameCanvas.fightAni, 4, 278, 20, 0, 0);
    
		gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 20, 0);
		if (robotol_init.isPointIn(4, 278, gg[0], gg[1]) == 1) {
      soundManage.playHisMusic();
      // The friend list opens only when no friend-list request is already pending.
      if (friendManage.sendGetFriendListInsert == false) {
        friendManage.isGotoFriendState = false;
        friendManage.gotoSELECT_FRIEND_STATE(1);
      }
      robotol_init.cleanPoint();
    }
    // 聊天框的画法,与事件部分
		ANI_MAP.draw(robotol_init.chat_ani, 5, 225, 8,
        gameCanvas.updateFrame / 2
				% ANI_MAP.getActionFrames(robotol_init.chat_ani,
						8), 0);
		gg = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani,
				8, 0);
		if (robotol_init.isPointIn(5, 225, gg[0], gg[1]) == 1) {
			soundManage.playHisMusic();

			// If the chat list is in state 4 but the last-chat vector is empty, the list switches
			// to state 1 before it opens.
			if (chatModule.currentChatListState == 4) {
				if (chatModule.lastChatVec != null) {
					int count2 = chatModule.lastChatVec.size();
					if (count2 <= 0) {

						chatModule.currentChatListState = 1;
					}
				}
			}

			chatModule.keyPressedViewChatList(131072);

			robotol_init.cleanPoint();
		}

		/*************************************************
		 * 喇叭的绘画与事件部分
		 */
		ANI_MAP.draw(gameCanvas.aniFightUI, 4, 320,
        gameCanvas.fight_xiaoxiK, 0, 0);
		ANI_MAP.draw(gameCanvas.aniFightUI, 4, 326, 11, 0, 0);

    // changeNum counts the decimal digits of the unread count; the number moves 4 px left per
    // digit to stay centered. Example: 123 has 3 digits, so x is gg[0]/2 + 14 - 12.
    if (gameCanvas.ownChat_count > 0) {
			// 灰绿色的面板
			gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, 11, 0);
			ANI_MAP.draw(gameCanvas.aniFightUI,
					gg[0] / 2 + 4 - 3, 328,
          gameCanvas.fight_hint, 0, 0);

      int changeNum = 0;
      long z2 = gameCanvas.ownChat_count;
			while (true) {
				if (z2 <= 0) {
					break;
				} else {
					z2 /= 10;
					changeNum++;
				}
			}

			gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13, gg[0]
          / 2 + 4 + 10 - changeNum * 4,
          336, gameCanvas.imgCreateNum1, 6, 7);

		}

		gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,
				gameCanvas.fight_laba, 0);
		if (robotol_init.isPointIn(4, 326, gg[0], gg[1]) == 1) {
			soundManage.playHisMusic();

			// The chat menu opens only when no chat request is pending; the early return skips the
			// rest of this frame.
			if (chatModule.getChatInfoListOlInsert == false) {
				chatModule.isGotoChatState = false;
				gameCanvas.doMainMenu("\u804a\u59291");
			}

			robotol_init.cleanPoint();
			return;
		}
    
    if (gameCanvas.ownChat_count > 0) {
			gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, 11, 0);
			ANI_MAP.draw(gameCanvas.aniFightUI,
					gg[0] / 2 + 4 - 3, 328,
          gameCanvas.fight_hint, 0, 0);

      int sss2 = 0;
      long changeNum = gameCanvas.ownChat_count;
      while (true) {
        if (changeNum <= 0)
					break;
        else {
          changeNum /= 10;
          sss2++;
        }
      }
      gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13,
          gg[0] / 2 + 4 + 10 - sss2 * 4,
          336, gameCanvas.imgCreateNum1, 6, 7);
    }

    // 聊天内容部分
    if (genData.allChat != null
          && T_Vector.vec_getSize(genData.allChat) > 0) {
      // The first non-system message is wrapped to 242 px, and at most two lines are drawn from y
      // 327. Clearing chatArray before and after forces a fresh wrap every frame.
      CHAT_INFO cf = frontUi.getFirstNotSysInfo();
      cf.chatArray = null;
      int pp_x = 0;
      int cc_y = 327;

      int fontHeight = GameFont.NUM_OF_DOTS + 3;
      int textWidth = 242;
      
      chatModule.getChatstrArray(cf, textWidth);
      
      int count2 = cf.chatArray.length;
      if (count2 > 2)
        count2 = 2;
      for (int i = 0; i < count2; i++) {
        chatModule.lmName = cf.lmName;
        Tool
           .drawChatInfomation(
              cf.chatArray[i],
              40,
              i * fontHeight + cc_y,
              textWidth,
              Tool.getScreenHeight(),
              cf.talkItem,
              cf.talkMonster,
              cf.talkTask,
              pp_x,
              cc_y,
              342,
              110,
              "e3ffb3");
        
      }
      cf.chatArray = null;
    }
    // Restores the full-screen clip that the chat drawing may have narrowed.
    Tool.g1.setClip(0, 0, Tool
				.getScreenWidth(), Tool.getScreenHeight()); 

		} else {

			drawAttackFirstShow();
		}

  }

  static void drawAttackFirstShow() {
    // Four black quarters of the screen move diagonally outward by firstShowFrame*speed. Example
    // 480x320 at speed 15: the top-left quarter's right edge 240 - 15f reaches 0 at frame 16,
    // which ends the opening.
    int w = Tool.getScreenWidth() / 2;
    int h = Tool.getScreenHeight() / 2;

    int x = w;
    int y = h;
    Game.gg.setColor(0);
    int addX,addY;
    int ex = 0;
    int ey = 0;

	ex = x - w;
    ey = y - h;
    addX = firstShowFrame * speed;
    addY = firstShowFrame * speed;
    Game.gg.fillRect(ex - addX, ey - addY, w, h);
    // 左上角的块移出屏幕后开场动画结束
    if (ex - addX + w <= 0 && ey - addY + h <= 0) {
      isInAttackFirstShow = false;
    }
    ex = x;
    ey = y - h;
    Game.gg.fillRect(ex + addX, ey - addY, w, h);
    ex = x - w;
    ey = y;
    Game.gg.fillRect(ex - addX, ey + addY, w, h);
    ex = x;
    ey = y;
    Game.gg.fillRect(ex + addX, ey + addY, w, h);
  }

  static void exitAttackMenuSelect() {
    // Clears the menu only while it is active, and drops both the chosen own monster and the enemy
    // monster.
    if (gameCanvas.isAttackMenuStr == 1 && attackMenuStr != null) {
      gameCanvas.ourMonster = null;
      gameCanvas.enemyMonster = null;
      gameCanvas.isAttackMenuStr = 0;
      attackMenuStr = null;
    }
  }

  static int getMonsterArrayID(MONSTER[] mArray, MONSTER m) {
		// Finds the monster by identity. A monster that is not found also gives 0, the same as the
		// first slot.
		int count = Tool.getArrayCount(mArray, Tool.sizeof(mArray[0]));
		for (int u = 0; u < count; u++) {
			if (m == mArray[u])
				return u;
		}

    return 0;
  }

  static MONSTER getMonsterFromIndexVec(T_Vector vec, int index) {
    // Searches by indexID. In allMonsterVec, the main monster counts as a match even though it is
    // not in the vector.
    MONSTER m = null;
    if (vec != null) {
      int count = T_Vector.vec_getSize(vec);
      for (int u = 0; u < count; u++) {
        m = (MONSTER)T_Vector.vec_elementAt(vec, u);
        if (m.indexID == index)
          return m;
      }
    }
    if (vec == gameCanvas.allMonsterVec && gameCanvas.mainMonster.indexID == index) {
      m = gameCanvas.mainMonster;
    } else {
      m = null;
    }
    return m;
  }
  
  MONSTER getMonsterFromIndex(MONSTER[] monsterArray,int index){
		// Returns slot 0 when no slot has the indexID, so callers cannot tell a miss from a match
		// in slot 0.
		int count = Tool.getArrayCount(monsterArray, Tool.sizeof(monsterArray[0]));
    for (int u = 0; u < count; u++) {
      if (monsterArray[u] != null && monsterArray[u].indexID == index) {
        return monsterArray[u];
      }
    }
    return monsterArray[0];
  }
  static int updateFightBinXiaoguo(FIGHT_BIN fb) {
    // Advances every effect in the current group (c == xiaoguoIndex) by one frame. Without any
    // effect in the group it returns xiaoguoIndex unchanged. Otherwise the last matching effect
    // visited decides: -1 while it still runs (it also becomes the slot's drawn effect) or
    // xiaoguoIndex+1 once it reaches 0.
    int count = fb.monsterArray.length;
    XIAOGUO xxx = null;
    int currentIndex = gameAttack.xiaoguoIndex;
    int newIndex = currentIndex;
    for (int i = 0; i < count; i++) {
      if (fb.monsterXiaoguoVectorArray[i] != null) {
        int s = T_Vector.vec_getSize(fb.monsterXiaoguoVectorArray[i]);
        for (int kkk = 0; kkk < s; kkk++) {
          xxx = (XIAOGUO)T_Vector.vec_elementAt(fb.monsterXiaoguoVectorArray[i], kkk);
          if (xxx.c == currentIndex) {
            xxx.frame--;
            if (xxx.frame <= 0) {
              xxx.frame = 0;
              newIndex = currentIndex + 1;
            }else{
              newIndex = -1;
              fb.monsterXiaoguoArray[i] = xxx;
            }
          }
        }
      }
      
      if (fb.manXiaoguoVectorArray[i] != null) {
        int s = T_Vector.vec_getSize(fb.manXiaoguoVectorArray[i]);
        for (int kkk = 0; kkk < s; kkk++) {
          xxx = (XIAOGUO)T_Vector.vec_elementAt(fb.manXiaoguoVectorArray[i], kkk);
          if (xxx.c == currentIndex) {
            xxx.frame--;
            if (xxx.frame <= 0) {
              xxx.frame = 0;
              newIndex = currentIndex + 1;
            }else{
              newIndex = -1;
              fb.manXiaoguoArray[i] = xxx;
            }
          }
        }
      }
    }
    return newIndex;
  }
  
  static void updateATTACK_SCREEN_XIAOGUO() {
    int ourIndex = updateFightBinXiaoguo(gameCanvas.ourFightBin);
    int enemyIndex = updateFightBinXiaoguo(gameCanvas.enemyFightBin);
    // A running effect in either bin makes the frame wait. When neither bin has an effect in the
    // current group, playback ends: the earlier screen state returns, the effect arrays and draw
    // flags are reset, and the result queue may continue.
    if (ourIndex < 0 || enemyIndex < 0) {
      return;
    }else
    if (ourIndex == gameAttack.xiaoguoIndex
      && enemyIndex == gameAttack.xiaoguoIndex){
      backAttackScreenState();
      initFightBinStateArray(gameCanvas.ourFightBin);
      initFightBinStateArray(gameCanvas.enemyFightBin);
      initFightBinMonsterAlwaysDraw(gameCanvas.ourFightBin);
      initFightBinMonsterAlwaysDraw(gameCanvas.enemyFightBin);
      isCanDoNext = 1;
      return;
    }else{
      //该走下一个了
      releaseAniArray(gameAttack.currentAttackXGObj.xgAniArray);
      xiaoguoIndex++;
    }
  }
  
  static void releaseAniArray(ANI_MAP[] aniArray) {
    // Only the entries are cleared; the array stays attached, so getXiaoguoAni can fill it again.
    if (aniArray == null) {
      return;
    }
    int count = Tool.getArrayCount(aniArray, 0);
    for (int i = 0; i < count; i++) {
      aniArray[i] = null;
    }
  }

/**
 * Attack-screen logic: the round flow, attack-back queues, and the handlers
 * that apply each attack result to monsters and fight bins.
 */
    ///////////////攻击界面逻辑/////////////////////[
    static void updateATTACK_SCREEN_NORMAL() {
        // State 0 slides monsters into place by reducing each slot offset 20 per frame, clamped at
        // 0. Example: 70 becomes 50, 30, 10, 0 in four frames. When no offset remains, the next
        // operation starts.
        int one = 20;
        byte ck = 1;
        int count =Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
        for (int i = 0; i < count; i++) {
            MONSTER m = gameCanvas.ourFightBin.monsterArray[i];
            if (m != null) {
                gameCanvas.ourFightBin.offsetArray[i] -= one;
                if (gameCanvas.ourFightBin.offsetArray[i] < 0) {
                    gameCanvas.ourFightBin.offsetArray[i] = 0;
                }
                if (gameCanvas.ourFightBin.offsetArray[i] > 0) {
                    ck = 0;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            // The enemy loop reuses our bin's slot count.
            MONSTER m = gameCanvas.enemyFightBin.monsterArray[i];
            if (m != null) {
                gameCanvas.enemyFightBin.offsetArray[i] -= one;
                if (gameCanvas.enemyFightBin.offsetArray[i] < 0) {
                    gameCanvas.enemyFightBin.offsetArray[i] = 0;
                }
                if (gameCanvas.enemyFightBin.offsetArray[i] > 0) {
                    ck = 0;
                }
            }
        }
        if (ck == 1) {
            gotoNextOperation();
            gameCanvas.inAttackNeedBack = 0;
        }
        isOverRount = 0;
    }
    static int getLeastAttackBackVecAll() {
        // Number of attack-type 0 and 23 objects still to play, in the current queue and in every
        // waiting batch.
        int count = getLeastAttackBackVecCount();
        if (tempAttackBackVecVec != null) {
            int size = tempAttackBackVecVec.size();
            for (int i = 0; i < size; i++) {
                Vector vec = (Vector) tempAttackBackVecVec.elementAt(i);
                count += getLeastAttackBackVecCount2(vec);
            }
            return count;
        } else {
            return count;
        }
    }

    static int getLeastAttackBackVecCount2(Vector vec) {
        int count = 0;
        if (vec == null) {
            return 0;
        }
        int size = vec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);
            // Only attack types 0 and 23 count toward the round's work measures.
            if (obj.attackType == 0 || obj.attackType == 23) {
                count++;
            }
        }
        return count;
    }

    static int getLeastAttackBackVecCount() {
        if (attackBackVec == null) {
            return 0;
        }
        int count = 0;
        int size = attackBackVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec, i);
            if (obj.attackType == 0 || obj.attackType == 23) {
                count++;
            }
        }
        return count;
    }

    static void initRound() {
        // State removals queued during the last round are applied before the counters and queues
        // reset.
        updateNeedDelStateObjVec();
        lianxuTimes = 0;
        isFanAttacking = false;
        isInWhileCount = 0;
        isFastOver = false;
        doingSingleAttackObj = null;
        tSManageVec = null;
        myActionObjVec.removeAllElements();
        setAllUnAction(gameCanvas.ourFightBin.monsterArray);
        setAllUnAction(gameCanvas.enemyFightBin.monsterArray);
        tecShowObj.screenShakeFrame = 0;
        haveDoneVec.removeAllElements();
        MONSTER.initFightBinMonsterAttackData(gameCanvas.ourFightBin, false);
        MONSTER.initFightBinMonsterAttackData(gameCanvas.enemyFightBin, false);
    }

    static void initAttackBackVec() {
        // Takes the oldest waiting batch and appends its objects to attackBackVec, which is
        // created when missing. An empty batch is only discarded.
        int size = tempAttackBackVecVec.size();
        Vector vec = null;
        if (size > 0) {
            vec = (Vector) tempAttackBackVecVec.elementAt(0);
            tempAttackBackVecVec.removeElementAt(0);
        }
        if ((vec != null) && (vec.size() > 0)) {
            if (attackBackVec == null) {
                attackBackVec = T_Vector.vec_create();
            }
            for (int i = 0; i < vec.size(); i++) {
                ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);
                T_Vector.vec_addElement(attackBackVec, obj);
            }
            // Each load records the attack count for doRountFast, restarts the watchdog clock,
            // permits the next step, clears the auto-request lock and counts the round counter
            // down, never below 0.
            initAttackBackDoCount = getLeastAttackBackVecCount();
            attackBackVecIndex = 0;
            lastMillons = Tool.mrc_getUptime();
            wFrame = 0;
            isCanDoNext = 1;
            isSendingAuto = false;
            if (size > 0) {
                currentAttackHuihe--;
                if (currentAttackHuihe <= 0) {
                    currentAttackHuihe = 0;
                }
            }
            initRound();
        }
    }

    static void gotoATTACK_SCREEN_DOING(Vector vec) {
        // Batches play in arrival order; this only queues one and switches to playback.
        tempAttackBackVecVec.addElement(vec);
        setAttackScreenState(4);
    }

    static void updateFightBinMonster(FIGHT_BIN fb) {
        if (fb != null) {
            int count =Tool.getArrayCount(fb.monsterArray, 0);
            for (int i = 0; i < count; i++) {
                MONSTER m = fb.monsterArray[i];
                if (m != null) {
                    MONSTER.updateMonster(m);
                }
                // An escaping player's counter runs down one per frame; at 0 the escape result is
                // applied through currentAttackBackObj.
                if ((fb.playerArray[i] != null) && (fb.playerArray[i].escapeFrame > 0)) {
                    fb.playerArray[i].escapeFrame--;
                    if (fb.playerArray[i].escapeFrame == 0) {
                        doATTACK_SCREEN_DO_ESCAPE2(currentAttackBackObj);
                    }
                }
            }
        }
    }

    static fightIndexBin getFightIndexBin(FIGHT_BIN fb, MONSTER m) {
        // Finds the slot by identity. isFuzhu is always 0, and null means the monster is not in
        // this bin.
        for (int i = 0; i < fb.monsterArray.length; i++) {
            if (fb.monsterArray[i] == m) {
                int index = i;
                byte isFuzhu = 0;
                fightIndexBin bin = new fightIndexBin();
                bin.index = index;
                bin.isFuzhu = isFuzhu;
                return bin;
            }
        }
        return null;
    }

    static FIGHT_BIN getFightBin(int side) {
        FIGHT_BIN cfb;
        // Side -1 maps to our bin and every other value to the enemy bin.
        if (side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        return cfb;
    }

    static void doATTACK_SCREEN_DO_LOSE(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        // Only a result for our own bin ends the fight; for the other bin the queue just
        // continues.
        if (cfb == gameCanvas.ourFightBin) {
            gameCanvas.gotoFightLose();
        } else {
            isCanDoNext = 1;
        }
    }

    static void doATTACK_SCREEN_DO_WIN(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        if (cfb == gameCanvas.ourFightBin) {
            gameCanvas.gotoFightWin();
        } else {
            isCanDoNext = 1;
        }
    }

    static short getMonsterY(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.yArray[indexBin.index];
    }

    static short getMonsterX(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.xArray[indexBin.index];
    }

    static byte[] getOffsetArray(FIGHT_BIN fb, byte isFuzhu) {
        // The isFuzhu argument is not used; every caller gets the bin's single offset array.
        return fb.offsetArray;
    }

    static MONSTER getMonsterByFightIndexBin(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.monsterArray[indexBin.index];
    }

    static void doATTACK_SCREEN_DO_CHANGE(ATTACK_BACK_OBJ obj) {
        // An empty slot brings in a monster from the slot's reserve vector at changeVecIndex and
        // plays its appear animation. A negative index only lets the queue continue. An occupied
        // slot first plays the disappear animation.
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        byte changeVecIndex = obj.changeVecIndex;
        if (m == null) {
            if (changeVecIndex >= 0) {
                MONSTER newM = (MONSTER) T_Vector.vec_elementAt(cfb.monsterVecArray[obj.indexBin.index], changeVecIndex);
                cfb.monsterArray[obj.indexBin.index] = newM;
                newM.isAction = 1;
                MONSTER.gotoAppearState(newM, obj);
            } else {
                isCanDoNext = 1;
            }
        } else {
            MONSTER.gotoDisAppearState(m, obj);
        }
    }

    static void doCatchOver(ATTACK_BACK_OBJ obj) {
        // Applies a capture attempt.
        FIGHT_BIN myfb = getFightBin(obj.side);
        FIGHT_BIN targetfb = getFightBin(obj.side == -1 ? 1 : -1);
        fightIndexBin catchIndexBin = obj.catchIndexBin;
        byte isS = obj.isCatchSuccessful;
        int itemIndex = obj.catchItemIndex;
        byte isMine = 0;
        MONSTER m = obj.catchMonster;
        // Only when the actor is our player's own slot: one use of the catch item is spent, the
        // item is dropped at 0 uses, and any captured monster joins allMonsterVec.
        if (myfb == gameCanvas.ourFightBin) {
            if (obj.indexBin.index == gameCanvas.ourFightBin.myIndex) {
                isMine = 1;
            }
        }
        if (isMine == 1) {
            ITEM it = ITEM.getItemByIndex(itemIndex);
            it.useCount--;
            if (it.useCount <= 0) {
                ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
            }
            if (m != null) {
                T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
            }
        }
        // On success the target is removed from both its slot and its reserve vector.
        if (isS == 1) {
            MONSTER tempM = getMonsterByFightIndexBin(targetfb, catchIndexBin);
            targetfb.monsterArray[catchIndexBin.index] = null;
            T_Vector.vec_removeElement(targetfb.monsterVecArray[catchIndexBin.index], tempM);
        }
        isCanDoNext = 1;
        currentAttackBackObj = null;
    }

    static void doATTACK_SCREEN_DO_DELITEM(ATTACK_BACK_OBJ obj) {
        // Spends one use of the item only when the action belongs to our player's own slot; the
        // item is dropped at 0 uses.
        int itemIndex = obj.catchItemIndex;
        FIGHT_BIN fb = getFightBin(obj.side);
        if (fb == gameCanvas.ourFightBin && obj.indexBin.index == gameCanvas.ourFightBin.myIndex) {
            ITEM it = ITEM.getItemByIndex(itemIndex);
            if (it != null) {
                it.useCount--;
                if (it.useCount <= 0) {
                    ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                }
            }
        }
    }

    static void doATTACK_SCREEN_DO_XIAOGUO(MONSTER m, ATTACK_BACK_OBJ obj) {
        // Files each effect under its slot, in the man or monster vector, after clearing old
        // effects in both bins. Then state 5 plays them group by group. Without effects the queue
        // continues at once.
        T_Vector vec = obj.xiaoguoVec;
        if (vec == null) {
            isCanDoNext = 1;
        } else {
            currentAttackXGObj = obj;
            initFightBinStateArray(gameCanvas.ourFightBin);
            initFightBinStateArray(gameCanvas.enemyFightBin);
            int size = T_Vector.vec_getSize(vec);
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    T_Vector oneXgVec = (T_Vector) T_Vector.vec_elementAt(vec, i);
                    int sss = T_Vector.vec_getSize(oneXgVec);
                    for (int j = 0; j < sss; j++) {
                        XIAOGUO xxx = (XIAOGUO) T_Vector.vec_elementAt(oneXgVec, j);
                        FIGHT_BIN fb = getFightBin(xxx.side);
                        ANI_MAP xiaoguoAni = getXiaoguoAni(xxx);
                        if (xiaoguoAni == null) {
                            // Without an animation an effect lasts 10 updates; otherwise it lasts
                            // twice its frame count, matching the halved frame count in
                            // drawXiaoguoAni.
                            xxx.frame = 10;
                        } else {
                            xxx.frame = (byte) (ANI_MAP.getActionFrames(xiaoguoAni, 0) * 2);
                        }
                        if (xxx.isMan == 1) {
                            if (fb.manXiaoguoVectorArray[xxx.indexBin.index] == null) {
                                fb.manXiaoguoVectorArray[xxx.indexBin.index] = T_Vector.vec_create();
                            }
                            T_Vector.vec_addElement(fb.manXiaoguoVectorArray[xxx.indexBin.index], xxx);
                        } else {
                            if (fb.monsterXiaoguoVectorArray[xxx.indexBin.index] == null) {
                                fb.monsterXiaoguoVectorArray[xxx.indexBin.index] = T_Vector.vec_create();
                            }
                            T_Vector.vec_addElement(fb.monsterXiaoguoVectorArray[xxx.indexBin.index], xxx);
                        }
                    }
                }
                setAttackScreenState(5);
                currentXG = null;
            } else {
                isCanDoNext = 1;
            }
        }
    }

    static void doATTACK_SCREEN_DO_CATCH(MONSTER m, ATTACK_BACK_OBJ obj) {
        // Marks the actor as having acted, applies the capture through doCatchOver, then shows the
        // success or failure hint.
        FIGHT_BIN myfb = getFightBin(obj.side);
        FIGHT_BIN targetfb = getFightBin(obj.side == -1 ? 1 : -1);
        m.isAction = 1;
        doCatchOver(obj);
        if (obj.isCatchSuccessful == 1) {
            gameCanvas.addAutoHintInGame("控制成功！");
        } else {
            gameCanvas.addAutoHintInGame("控制失败！");
        }
    }

    static byte isAllNull(FIGHT_BIN fb) {
        // Returns 1 only when every slot of the bin is empty.
        int count =Tool.getArrayCount(fb.monsterArray, 0);
        for (int i = 0; i < count; i++) {
            if (fb.monsterArray[i] != null) {
                return 0;
            }
        }
        return 1;
    }

    static void doATTACK_SCREEN_DO_ESCAPE2(ATTACK_BACK_OBJ obj) {
        // A failed escape shows a hint and lets the queue continue. A successful one empties the
        // escaping slot and every slot in escapeIndexArray.
        if (obj.isEscape == 0) {
            String str = " 逃跑失败！";
            gameCanvas.addAutoHintInGame(str);
            isCanDoNext = 1;
        } else {
            String str = " 逃跑成功！";
            FIGHT_BIN fb = getFightBin(obj.side);
            fb.monsterArray[obj.indexBin.index] = null;
            if (obj.escapeIndexArray != null) {
                for (int i = 0,count =Tool.getArrayCount(obj.escapeIndexArray, 0); i < count; i++) {
                    int index = obj.escapeIndexArray[i];
                    fb.monsterArray[index] = null;
                }
            }
            // When the whole bin has left, the battle ends with normalFightOver 3 and isCanDoNext
            // 0, so no further result runs. Otherwise the player's name plus the success text is
            // shown.
            if (isAllNull(fb) == 1) {
                gameCanvas.normalFightOver = 3;
                gameCanvas.exitAttackScreen("222");
                isCanDoNext = 0;
            } else {
                String name = strDo.StrAddStrNoMalloc(fb.playerArray[obj.indexBin.index].name, str);
                gameCanvas.addAutoHintInGame(name);
                isCanDoNext = 1;
            }
        }
    }

    static void doATTACK_SCREEN_DO_ESCAPE(ATTACK_BACK_OBJ obj) {
        // Only starts the escape animation; doATTACK_SCREEN_DO_ESCAPE2 applies the result later
        // from updateFightBinMonster.
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        MONSTER.gotoMONSTER_ESCAPE_STATE(m, obj);
    }

    static void updateNeedDelStateObjVec() {
        // Entries without a monster are skipped; the vector is emptied either way.
        if (needDelStateVec != null) {
            int size = needDelStateVec.size();
            for (int i = 0; i < size; i++) {
                STATEOBJ sObj = (STATEOBJ) needDelStateVec.elementAt(i);
                if (sObj.m != null) {
                    removeStateObjFromMonster(sObj.m, sObj.stateID);
                }
            }
            needDelStateVec.removeAllElements();
        }
    }

    static void doATTACK_SCREEN_DO_SETSTATEID(ATTACK_BACK_OBJ obj) {
        // A count of 0 or less marks the state for deferred removal; a positive count creates the
        // state vector if needed and adds or updates the state.
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        if (m != null) {
            if (obj.stateID == 17 && obj.stateCount <= 0) {
                int a = 0;
                int b = a + 1;
            }
            STATEOBJ sobj = new STATEOBJ();
            sobj.stateID = obj.stateID;
            sobj.stateCount = obj.stateCount;
            if (sobj.stateCount <= 0) {
                sobj.m = m;
                needDelStateVec.addElement(sobj);
            } else {
                if (m.stateVec == null) {
                    m.stateVec = T_Vector.vec_create();
                }
                addStateObjToMonster(m, sobj);
            }
        }
    }

    static void removeStateObjFromMonster(MONSTER m, int stateID) {
        // Removes every entry with the id. Decrementing i and size after a removal keeps the scan
        // on the element that moved into place; [A,B,A] removing A leaves [B].
        if (m.stateVec != null) {
            int size = T_Vector.vec_getSize(m.stateVec);
            for (int i = 0; i < size; i++) {
                STATEOBJ sss = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, i);
                if (sss.stateID == stateID) {
                    T_Vector.vec_removeElementAt(m.stateVec, i);
                    i--;
                    size--;
                }
            }
        }
    }

    static void doATTACK_SCREEN_DO_SETISCANATTACK(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        if (m != null) {
            // The catch-success field of the result object carries the new can-attack value.
            m.isCanAttack = obj.isCatchSuccessful;
        }
    }

    static void doATTACK_SCREEN_DO_SHOWTECNAME(MONSTER m, ATTACK_BACK_OBJ obj) {
        if (m == null) {
            isCanDoNext = 1;
        } else {
            String tecName = obj.hintStr;
            // The skill name stays over the monster for 30 frames; the queue continues at once.
            m.tecName = tecName;
            m.tecNameShowFrame = 30;
            isCanDoNext = 1;
        }
    }

    static void doATTACK_SCREEN_DO_REALIVE(ATTACK_BACK_OBJ obj) {
        // Revives the target with its current-HP attribute (100, index 3) set to 1 and copies that
        // value into tempHp.
        FIGHT_BIN cfb;
        if (obj.side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        MONSTER targetM = getMonsterByFightIndexBin(cfb, obj.targetIndexBin);
        if (targetM != null) {
            targetM.isAlive = 1;
            MONSTER.setMonsterAtt(targetM, 100, 3, 1);
            targetM.tempHp = MONSTER.getMonsterAtt(targetM, 100, 3);
        }
    }

    static void doATTACK_SCREEN_DO_ADDMONSTER(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb;
        if (obj.side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        // The new monster gets a fresh one-element reserve vector, which replaces the slot's old
        // vector.
        T_Vector vec = T_Vector.vec_create();
        obj.addMonster.isAlive = 1;
        obj.addMonster.isBeRoll = false;
        T_Vector.vec_addElement(vec, obj.addMonster);
        cfb.monsterVecArray[obj.setIndexBin.index] = vec;
        cfb.monsterArray[obj.setIndexBin.index] = obj.addMonster;
    }
 //////////////////攻击界面逻辑///////////////]

	  //自动战斗设置
	static boolean setAutoFight=false;
	  
	   static boolean isHaveThisMonsterBeHitObj(MONSTER doM)
      {
	     // True when the queue holds a type 17 or 26 object for doM whose monster is free
	     // (objingVec empty) and whose parent is done or absent. Callers then wait, so pending
	     // hits and animations on that monster run first.
	     boolean z=false;
	     int size = T_Vector.vec_getSize(attackBackVec);
	     for(int i =0 ; i < size ;i++ )
	     {
	       ATTACK_BACK_OBJ obj=(ATTACK_BACK_OBJ)T_Vector.vec_elementAt(attackBackVec,i);
	       FIGHT_BIN cfb = null;
			if (obj.side == -1)
				cfb = gameCanvas.ourFightBin;
			else
				cfb = gameCanvas.enemyFightBin;

			MONSTER m = null;
			
			if (obj.indexBin.index >= 0)
				m = getMonsterByFightIndexBin(cfb, obj.indexBin);
	       if(m!=null && m==doM )
	       {
		      if(obj.attackType==26 || obj.attackType==17)
		      {
     	         boolean needRt=false;
     	         switch(obj.attackType)
     	         {
     	         case 17:
     	        	 
               	if(m!=null && m.objingVec.size()>0)
               		break;
                	if( obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                	   needRt=true;
                	break;
     	         case 26:
     	        	if(m!=null && m.objingVec.size()>0)
               		break;
                	if( obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                	   needRt=true;
                	break;
     	         }
             if(needRt==true)
    	          return true;
		      }
	        }
	     }
      return z;	 
     }

	   //攻击队列中是否有结束战斗的对象
	   static boolean isHaveWinLose(){
		   
		   // True when the queue still holds an object of type 5, 6, 7, 33 or 34. doFastDoAuto
		   // sends no auto request in that case.
		   boolean z=false;
	     if(attackBackVec!=null)
	     {
	    	z=false;
	       int size = attackBackVec.size();
	       for(int i =0 ; i < size ;i++ )
	       {
	         ATTACK_BACK_OBJ obj=(ATTACK_BACK_OBJ)T_Vector.vec_elementAt(attackBackVec,i);
	         if(obj.attackType==5 
	        		 || obj.attackType==6
	        		 || obj.attackType==33
	        		 || obj.attackType==34
	        		 || obj.attackType==7
	        		 )
	         {
	           return true;	
	         }
	       }	
	     }
		   return z;
	   }

      static byte  doAttackBackObj(ATTACK_BACK_OBJ obj)
      {
    	  // Runs one queued result. Returns 0 to leave it queued for a later pass, 1 when finished
    	  // (removed and added to haveDoneVec), 2 to hold a win or loss and stop, 3 when started
    	  // (removed but not marked done), 4 when a single-play skill started (removed, loop
    	  // stops), and 5 to stop the pass without removing.
    	  FIGHT_BIN cfb=null;
			if(obj.side==-1)
			  cfb= gameCanvas.ourFightBin;	
			else
			  cfb= gameCanvas.enemyFightBin;
			MONSTER m=null;
			if(obj.indexBin.index>=0)
			  m=getMonsterByFightIndexBin(cfb,obj.indexBin);
			  switch(obj.attackType)
			  {
			  // Normal attack. A dead attacker, or one in state 3 or 13, finishes the object.
			  // Otherwise the attack starts only when isCanNormalAttackObjDo allows it and the
			  // target is alive and not in state 3 or 13. During fast finishing the object is
			  // dropped with code 1.
			  case 0:
				  if(m==null)
                   return  0;//表明啥不都不做
				  if(m.isAlive==0)
				    return  1;
				  if(m.state==3 || m.state==13)
                  {
               	    return 1;
                  }
				 
				  if(m.state==1 && m.normalAttack_STATE==5)
                    return 0;
				  if(  isCanNormalAttackObjDo(obj)==true )
					{
					   if(isFastOver==false)
                        {
					      if(isHaveThisMonsterBeHitObj(m)==true)
					       return 0;
					      FIGHT_BIN tfb=getFightBin(obj.targetSide);
					      MONSTER tm =getMonsterByFightIndexBin(tfb,obj.targetIndexBin);
					      if(tm!=null)
                          {
					        if(tm.isAlive!=0 && tm.state!=3 && tm.state!=13)
                            {
			                   MONSTER.gotoMonsterAttackState(m,obj);
			                   beginNormalAttackObjIsCanDo(obj);
			                   
			                   return 3;
		                      }
					        else
					         return 1;
					      }
					      else
					    	 return 1;
					    }
				     else
				     break;
				  }
				  // Blocking the attacker with needBreak makes its later objects wait in this pass
				  // too; updateATTACK_SCREEN_DOING clears needBreak before the next pass.
				  m.needBreak=true;
				  return 0;
			  case 1:
				 if(m==null)
	                return  1;
					  m.isAction=1;
				  isCanDoNext=1;
				  // A type 1 result for the escaping player's own monster means the escape failed.
				  if(isEscape==1 && gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex]==m)
				  {
					   isEscape=0;
					   gameCanvas.addAutoHintInGame("逃跑失败！");
				  }
					  break;
			  case 5:
			  case 6:
				  // Win or loss is held only when at most two objects remain and the result is for
				  // our bin; with more objects left it waits. A result for the enemy bin finishes
				  // with code 1.
				  if(T_Vector.vec_getSize(attackBackVec)<=2)
				  {
					  FIGHT_BIN ccc=getFightBin(obj.side);
					  if(ccc== gameCanvas.ourFightBin)
					  {
						  currentWinLoseObj=obj;
						  return 2;
					  }
				  }
				  else
					return 0;  
				  break;
			  case 7:
				  // Escape runs once its parent object is done and the monster is free;
				  // doATTACK_SCREEN_DO_ESCAPE starts the animation.
				  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                  {
					  if(isCanEscapeObjDo(obj)==true)
					  {
					     doATTACK_SCREEN_DO_ESCAPE(obj);
					     return  3;
					  }
					  else
					   return  0;
                  }
				  else
					  return  0;  
			  case 22:
				  {
					// Position change waits until both swapped monsters are free. A dead actor
					// finishes it without effect.
					if(m!=null && m.isAlive==0)
                     return 1;
					if(isCanChangeAttackObjDo(obj)==true)
				     doATTACK_SCREEN_DO_CHANGEPOS(obj);
					else
					  return 0;
				  }
				  break;
			  // Waits until the monster in the slot is free and the parent is done, then places
			  // the new monster.
			  case 31://添加新的怪物
				  {
					if(m==null)
	                  return  0;
					if(m!=null && m.objingVec.size()>0)
					  return 0;
					
					if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                     {
                       doATTACK_SCREEN_DO_ADDMONSTER(obj);
	                 }
					else 
						return 0;
				  }
				  break;
			  
			  case 32: //复活
				  {
					  // With isCheck 1, a dead slot finishes the revive without effect and a busy
					  // one waits; otherwise only the parent link is checked.
					  if(m!=null && obj.isCheck==1)
					  {
						    if(m!=null && m.isAlive==0)
	                         return 1;
	                        if(m!=null && m.objingVec.size()>0)
					         return 0;
					  }
					  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                   {
      				   doATTACK_SCREEN_DO_REALIVE(obj);
			      }
				  else
					return 0;
				  }
				  break;
			  case 17:
				  {
					// Hit. It waits while the monster is busy (the busy objects' types are
					// printed). During fast finishing death and roll-away are applied directly,
					// with no animation.
					if(m==null)
	                   return  0;
					if(m!=null && m.objingVec.size()>0)
					{
						int size=m.objingVec.size();
						for(int i=0;i<size;i++)
						{
							ATTACK_BACK_OBJ fff=(ATTACK_BACK_OBJ)m.objingVec.elementAt(i);
							System.out.println("sssss====="+fff.attackType);
						}
						return 0;
					}
					
					if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                   {
                    if(isFastOver==false)
                    {
                        doATTACK_SCREEN_DO_HIT(m,obj);
                        return  3;
                        }
                        else 
                        {//快速结束战斗
                         if(obj.isDead==1)
                            {
                            m.isAlive=0;
                            }
                         if(obj.isRoll==1)
                             {
                            	m.isAlive=0;
                            	m.isBeRoll=true;
                             }
                        }
	                }
					else 
						return 0;
				  }
				  break;
			  case 27:
				  // Move back. During fast finishing it finishes without moving.
				  if(m==null)
	                  return  0;
					if(m!=null && m.isAlive==0)
	                     return 1;
					
					if(m!=null && m.objingVec.size()>0)
					  return 0;
					
				  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                    {
					  if(isFastOver==false)
                      {
                        MONSTER.gotoMONSTER_MOVEBACK_STATE(m,obj);
                         m.attackObj=null;
                        return 3;
                      }
                    }
				  else
			      return 0;
				  break;
			   case 26:
			        {
			        // Play animation. It also waits while the monster already plays one; during
			        // fast finishing it finishes without playing.
			        if(m==null)
			            return  0;
			        if(m!=null && m.isAlive==0)
			            return 1;
			        if(m!=null && m.objingVec.size()>0)
					    return 0;
			        if(m.monsterPlayAni!=null)
			        	return  0;
			        if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                      {
			         if(isFastOver==false)
                     doATTACK_SCREEN_DO_PLAYANI(m,obj);
                      }
			        else
			            return 0;
			        }
			        break;
			   case 12:
			      if(m==null)
			           return  0;
				  doATTACK_SCREEN_DO_SETISCANATTACK(obj);
				  break;
			   case 13:
			      // Sets a state once the monster is free and the parent is done.
			      if(m==null)
			           return  0;
			      if(m!=null && m.objingVec.size()>0)
					{
	                   return  0;
					}
			      if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false) )
                 {
					doATTACK_SCREEN_DO_SETSTATEID(obj);
				 }
			      else return 0;
				  break;
			   case 11://删除道具
                     isCanDoNext=1;
				    doATTACK_SCREEN_DO_DELITEM(obj);
				    break;
			   case 14://更新人物属性
				    {
				     if(m==null)
	                   return  0;//表明啥不都不做

				    doATTACK_SCREEN_DO_UPDATEMONSTER(m,obj);
                    if(isFastOver==true)
                    {//快速结束
                     m.lastHp=MONSTER.getMonsterAtt(m,100,3);
                     m.tempHp=0;
                    }
				   }
				   break;
			   case 29://显示人物技能名字
				   {
				     // Shows a skill name. When it is bound to a single-play skill, code 5 stops
				     // the pass until both bins finish their current objects. The bound object's
				     // own start conditions must also hold.
				     boolean isSingle=false;
				     if(isFastOver==false)
				     {
				       if(obj.bangdingObjIndex >=0)
				       {
				         ATTACK_BACK_OBJ tecObj=getAttackBackObjByIndex(obj.bangdingObjIndex,attackBackVec.vec);
				         if(tecObj!=null && tecObj.isSinglePlay==1)
				           isSingle=true;
				       }
				       if(isSingle && (isFightBinMonsterDoOver(gameCanvas.ourFightBin)==false
				    		   || isFightBinMonsterDoOver(gameCanvas.enemyFightBin)==false))
				         return 5;
			         if(m==null)
	                   return  0;//表明啥不都不做
			         if(m!=null && m.isAlive==0)
	                     return 1;
			         if(m!=null && m.objingVec.size()>0)
					   return 0;
			         if(obj.bangdingObjIndex >=0)
			         { 
                      if(isBangdingObjCanDo(obj.bangdingObjIndex,attackBackVec.vec)==false)
                       return 0;
                     }
			        if(isHaveThisMonsterBeHitObj(m)==true)
					  return 0;
					   
                    	 doATTACK_SCREEN_DO_SHOWTECNAME(m,obj);
				     }
				   }
				   break;
			   case 23://做技能的动作
				  // Skill show. A single-play skill waits for both bins to finish. It starts only
				  // when isCanTecShowObjDo allows it, adding a tecShowManage to tSManageVec; a
				  // single-play skill returns 4 and blocks the loop until doingSingleAttackObj
				  // clears.
				  if(obj.isSinglePlay==1)
				  {
					  if(isFightBinMonsterDoOver(gameCanvas.ourFightBin)==false
							  ||
						  isFightBinMonsterDoOver(gameCanvas.enemyFightBin)==false
							  )
						 return  5;  
				  }
				 if(m==null)
                  return  0;
				 if(m!=null && m.isAlive==0)
                     return 1;
				 if(m.state==3 || m.state==13)
	                  {
	               	    return 1;
	                  }
				  if(m!=null && m.objingVec.size()>0)
						{
		                   return  0;
						}
				  
				  if(isCanTecShowObjDo(obj)==true)
				  {
					   if(isFastOver==false)
                         {
						
					    if(isHaveThisMonsterBeHitObj(m)==true)
						         return 0;
							
					     MONSTER.gotoTecShow(m,obj);//设置技能表现状态
						 soundManage.playTecReadyMusic();//播放准备音效
						 
						 //初始化技能表现者
						 tecShowManage tsm=tecShowObj.initTecShowObj(obj);
						 if(tSManageVec==null)
					         tSManageVec=new Vector();
						     tSManageVec.addElement(tsm);
						     
						     if(obj.isSinglePlay==1)
                             {
						       doingSingleAttackObj=obj;
						       return 4;
                             }
                             else
                             {
	                            return 3;
                             }
					     }
				  }
				  else
				   {
					  m.needBreak=true;
					  return 0;
				   }
				  break;
			   case 33:
				  // End markers 33 and 34 leave the battle with normalFightOver 1 or 2 once their
				  // parent is done, but only for our bin.
				  if(obj.fatherBackObjIndex!=-1 && isHaveThisBackObjDone(obj.fatherBackObjIndex,false)==false)
					  return 0;
				  if(cfb==gameCanvas.ourFightBin)
				  {
					  gameCanvas.normalFightOver=1;
					  gameCanvas.exitAttackScreen("333");
				  }
				  break;
			   case 34:
				  if(obj.fatherBackObjIndex!=-1 && isHaveThisBackObjDone(obj.fatherBackObjIndex,false)==false)
					  return 0;
				  if(cfb==gameCanvas.ourFightBin)
				  {
					  gameCanvas.normalFightOver=2;
					  gameCanvas.exitAttackScreen("444");
				  }
				  break;
			   default:
				   break;
			  }//switch end
		 return  1;
      }//doAttackBackObj end
      
      static void doATTACK_SCREEN_DO_UPDATEMONSTER(MONSTER m,ATTACK_BACK_OBJ obj)
      {
      // Copies the attribute array and the life and mana values; isAlive is restored afterwards,
      // so the copy never revives or kills the monster.
      if(obj.updateMonster!=null &&  m!=null)
      {
         byte oldAlive=m.isAlive;
    	 m.myAttArray=obj.updateMonster.myAttArray;//填写人物属性
                      
         m.currentLife=obj.updateMonster.currentLife; //游戏生命值
         m.baseLife=obj.updateMonster.baseLife; //实际生命值
         m.maxLife=obj.updateMonster.maxLife; //最大生命值
                      
         m.currentMag=obj.updateMonster.currentMag; //法术值
         m.baseMag=obj.updateMonster.baseMag; //实际法术值
         m.maxMag=obj.updateMonster.maxMag;//最大法术值
                     
         m.isAlive=oldAlive;
  	  }
      }
      
      static void doATTACK_SCREEN_DO_PLAYANI(MONSTER m,ATTACK_BACK_OBJ obj)
      {
    	  // A missing monster lets the queue continue; otherwise the monster enters its play
    	  // state.
    	  if(m==null)
		       isCanDoNext=1;
		    else
    		  MONSTER.gotoMONSTER_PLAY_STATE(m,obj);
      }
      
       //释放战斗队列
      static void releaseAttackBackVec()
      {
    	  attackBackVec=null;
      }
      
      static void doFastDoAuto(boolean cc)
      {
			  // Requests an automatic turn ahead of time when quick mode is off, no request is
			  // pending, no fight end is queued, auto fight is on, and at most four attack objects
			  // remain or cc forces it.
			  if(isQuick!=1 && isSendingAuto==false)
				  if(isHaveWinLose()==false)
				  {   
			         if(setAutoFight==true  || isAutoFightFromServer==1)
			        		 if(getLeastAttackBackVecCount()<=4 || cc==true)
			        		 {
			        			gotAotoAttack(true);
			        			
			        			isSendingAuto=true;
			        		 }
		          }//endif
      }
      
      static void doTELL_DO_FAST_OL(NET_DATA nt)
      {
    	  // The first byte turns quick mode on only when it is 1; the second byte becomes the
    	  // server round count.
    	  byte cc=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
    	  if(cc==1)
		  {
			  isQuick =cc;
		  }
		  currentServerHuiheCount=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
      }
      
      static void doRountFast(boolean ck)
      {
    	// Fast finishing clears all animation state in both bins at once, stops screen shake and
    	// drops the skill shows. After that every remaining object applies its end state directly.
    	if(isFastOver==false)
    	{
    		if(attackBackVec!=null)
    		{
              if(attackBackVec.size()>0)
              {
    	       int leftCount=getLeastAttackBackVecCount();	
    	       int doneCount=initAttackBackDoCount-leftCount;
    	       // Example: initAttackBackDoCount 10 and 4 entries left gives doneCount 6, which is at
    	       // least 10/2 = 5, and 4 is at least 2, so fast finishing starts. isQuick 1 or ck
    	       // false forces it no matter how many entries are left.
    	       if((doneCount>=initAttackBackDoCount/2 && leftCount>=2) || isQuick==1 || ck==false)
    	       {
    	    	  isFastOver=true;	
         	         gameAttack.initOneFightBinFastOver(gameCanvas.ourFightBin);
         	         gameAttack.initOneFightBinFastOver(gameCanvas.enemyFightBin);
         	         tecShowObj.screenShakeFrame=0;
         	         tecShowObj.currentDoMonsterVec=null;
                     tSManageVec=null;
         	         doingSingleAttackObj=null;
    	        }
             }
           }
    	 }
      }

	static void updateATTACK_SCREEN_DOING() {
		// A new batch loads only when the current queue is empty and both bins have finished their
		// animations.
		if (!isAttackScreenDoingOver()) {
			if ((attackBackVec == null || attackBackVec.size() <= 0)
					&& MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin)
					&& MONSTER.isAllMonsterDoOver(gameCanvas.enemyFightBin)) {
				initAttackBackVec();
			}
		}

		// Fast finishing is forced in quick mode, in a team fight where another player is already
		// done and more than 3 attacks remain, or whenever more than 30 attacks are pending, in
		// both cases without server auto.
		if (isQuick == 1
				|| (isPlayerTeamFightHaveOver() && isAutoFightFromServer == 0 && getLeastAttackBackVecAll() > 3)
				|| (isAutoFightFromServer == 0 && getLeastAttackBackVecAll() > 30)) {
			doRountFast(false);
		}
		// While a win or loss is held, only the else branch runs, waiting for animations to end.
		if (currentWinLoseObj == null) {
			if (isHaveAliveTSM()) {

				int sss = tSManageVec.size();

				for (int i = 0; i < sss; i++) {
					if (tSManageVec == null) {
						tecShowObj.currentDoMonsterVec = null;
						break;
					}

					tecShowManage tsm = (tecShowManage) tSManageVec
							.elementAt(i);
					// Each skill show waits out its waitFrame delay, then updates once per frame.
					if (tsm != null && tsm.tecShowBackObj != null) {
						if (tsm.tecShowBackObj.waitFrame <= 0) {
							tecShowObj.updateTecShowObj(tsm);
						} else {
							tsm.tecShowBackObj.waitFrame--;
						}
					}
				}

			} else {
				tecShowObj.currentDoMonsterVec = null;
			}
			// The local cursor starts at 0 on every frame, so each pass rescans the queue from its
			// head.
			int size, attackBackVecIndex = 0;
			byte ck;
			boolean isNewRound = false;

			// After a pass that did not start a new round, the loop rests until more than 30
			// frames have passed.
			if (isAttackWhile == false) {
				whileWaitCount++;
				if (whileWaitCount > 30) {
					isAttackWhile = true;
				}
			}
			if (isFastOver) {
				isAttackWhile = true;
			}

			// Every monster's needBreak is cleared before a pass, so a block lasts only within one
			// pass.
			if (isAttackWhile) {
				initAllMonsterNeedBreak(gameCanvas.ourFightBin);
				initAllMonsterNeedBreak(gameCanvas.enemyFightBin);
			}

			long currentMillons = Tool.mrc_getUptime();
			// If more than 30000 uptime units pass since the queue was loaded or the last object was
			// taken, the queue is emptied and reloaded. The lastMillons > 0 guard keeps this off
			// until a queue has been loaded.
			if (lastMillons > 0 && (currentMillons - lastMillons) > 30000) {
				T_Vector.vec_removeAllElements(attackBackVec);
				initAttackBackVec();
				lastMillons = Tool.mrc_getUptime();
			}
			// 以下为循环执行攻击屏幕里的攻击执行动作
			while (isAttackWhile && doingSingleAttackObj == null) {
				doFastDoAuto(false);
				whileWaitCount = 0;

				size = 0;
				if (attackBackVec != null) {
					size = T_Vector.vec_getSize(attackBackVec);
				}

				// Passes that leave the queue size unchanged are counted as stalled.
				if (size != lastSize) {
					lastSize = size;
				} else {
					isInWhileCount++;
				}
				// An empty queue, or 350 stalled passes, ends the batch. During fast finishing
				// with more batches waiting, the loop just stops so the next batch can load.
				if (size <= 0 || isInWhileCount >= 350) {
					if (isFastOver) {
						int ss = tempAttackBackVecVec.size();
						if (ss > 0) {
							break;
						}
					}

					isNewRound = true;
					// The round reset runs when both bins are idle, or after 100 stalled passes.
					// It clears all round state, frees the queue, marks every player as getting
					// ready and opens the next operation.
					if ((MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin) && MONSTER
							.isAllMonsterDoOver(gameCanvas.enemyFightBin))
							|| isInWhileCount >= 100) {

						updateNeedDelStateObjVec();

						lianxuTimes = 0;
						isFanAttacking = false;
						isInWhileCount = 0;
						isFastOver = false;
						doingSingleAttackObj = null;
						tSManageVec = null;
						myActionObjVec.removeAllElements();
						releaseAttackBackVec();

						setAllUnAction(gameCanvas.ourFightBin.monsterArray);
						setAllUnAction(gameCanvas.enemyFightBin.monsterArray);

						tecShowObj.screenShakeFrame = 0;
						haveDoneVec.removeAllElements();

						MONSTER.initFightBinMonsterAttackData(
								gameCanvas.ourFightBin, false);
						MONSTER.initFightBinMonsterAttackData(
								gameCanvas.enemyFightBin, false);

						setFightBinPlayerBinFightStr(gameCanvas.ourFightBin,
								"准备中");
						setFightBinPlayerBinFightStr(gameCanvas.enemyFightBin,
								"准备中");

						gotoNextOperation();
						isSendingAuto = false;
					}
					break;
				}
				ATTACK_BACK_OBJ obj;

				if (attackBackVecIndex >= size)
					break;
				// Taking an object restarts the watchdog clock.
				lastMillons = Tool.mrc_getUptime();
				obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec,
						attackBackVecIndex);
				cObj = obj;
				ck = doAttackBackObj(obj);
				System.out.println("aaaaaaaaaaaa  " + ck + " objType==="
						+ obj.attackType);
				// Codes 1, 3 and 4 remove the object and step the cursor back, so the next element
				// is not skipped. Only code 1 adds it to haveDoneVec.
				if (ck == 1) {
					T_Vector.vec_removeElementAt(attackBackVec,
							attackBackVecIndex);
					haveDoneVec.addElement(obj);
					attackBackVecIndex--;
					size--;
				} else if (ck == 2) {
					break;
				} else {
					if (ck == 3 || ck == 4) {
						T_Vector.vec_removeElementAt(attackBackVec,
								attackBackVecIndex);
						attackBackVecIndex--;
						size--;
						if (ck == 4) {
							break;
						}
					} else if (ck == 5) {
						break;
					}
				}

				attackBackVecIndex++;
			}
			// Unless a new round started, the loop rests for the next frames.
			if (!isNewRound) {
				isAttackWhile = false;
			}
			isOverRount = 0;

		} else {
			// The held result is applied only after both bins finish; type 6 means a loss and type
			// 5 a win.
			if (MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin)
					&& MONSTER.isAllMonsterDoOver(gameCanvas.enemyFightBin)) {
				if (currentWinLoseObj.attackType == 6) {
					doATTACK_SCREEN_DO_LOSE(currentWinLoseObj);
				} else if (currentWinLoseObj.attackType == 5) {
					doATTACK_SCREEN_DO_WIN(currentWinLoseObj);
				}
				currentWinLoseObj = null;
			}
		}
	}

	static void updateATTACK_SCREEN_WAIT() {
		// Playback resumes as soon as any results are queued or waiting, or at once in quick mode.
		if (!isAttackScreenDoingOver() || isQuick == 1) {
			attackScreenState = 4;
		}
	}

	static void updateAttackScreen() {
		// Without both bins the screen is left before any update.
		if (gameCanvas.ourFightBin == null || gameCanvas.enemyFightBin == null) {
			gameCanvas.exitAttackScreen1();
			return;
		}

		// During the opening only the frame counter advances. A shown form, chat text entry or a
		// hidden game cancels the opening at once; otherwise drawAttackFirstShow ends it.
		if (isInAttackFirstShow) {
			firstShowFrame++;
			if (FormActivity.ff != null) {
				isInAttackFirstShow = false;
			}
			if (chatModule.isInChatInserState()) {
				isInAttackFirstShow = false;
			}
			if (Game.isShowGame == false) {
				isInAttackFirstShow = false;
			}

		} else {
			switch (attackScreenState) {
			case 0:
				updateATTACK_SCREEN_NORMAL();
				break;

			case 4:
				isStartAttackTimeCount = 0;
				updateATTACK_SCREEN_DOING();
				break;
			case 5:
				updateATTACK_SCREEN_XIAOGUO();
				break;
			case 6:// 等待接收服务器
				updateATTACK_SCREEN_WAIT();
				break;
			}

			// Monster animations and escape countdowns update every frame in every state after the
			// opening.
			updateFightBinMonster(gameCanvas.ourFightBin);
			updateFightBinMonster(gameCanvas.enemyFightBin);

			gameCanvas.updateNetAlive();
		}
	}

	static void gotoPetAttackMenuSelect(MONSTER m) {
		// Builds the pet's menu. Attack and skill appear only when the pet's state allows them,
		// while view and defend are always listed. Only attack and skill get action objects; view
		// and defend are handled by name.
		isPlayerSel = false;
		gameCanvas.ourMonster = m;
		gameCanvas.isMonsterCanOperate(m);
		MONSTER.gotoNormalState(gameCanvas.ourMonster);

		gameCanvas.isAttackMenuStr = 1;
		if (attackMenuStr != null)
			attackMenuStr = null;
		attackMenuStr = null;
		if (attackMenuVec != null)
			attackMenuVec = null;
		T_Vector t;
		t = T_Vector.vec_create();
		attackMenuVec = new Vector();
		gameAttack.setAttackScreenState(1);
		ACTION_OBJ obj;
		if (MONSTER.isCanActionByState(m)) {
			obj = new ACTION_OBJ();
			obj.actionType = 0;
			attackMenuVec.addElement(obj);
			T_Vector.vec_addElement(t, strDo.StrAddStr("攻击", ""));
		}
		if (MONSTER.isCanUseTecByState(m)) {
			obj = new ACTION_OBJ();
			obj.actionType = 2;
			attackMenuVec.addElement(obj);
			T_Vector.vec_addElement(t, strDo.StrAddStr("技能", ""));
		}
		T_Vector.vec_addElement(t, strDo.StrAddStr("查看", ""));

		T_Vector.vec_addElement(t, strDo.StrAddStr("防御", ""));
		int i = 0;
		int size = T_Vector.vec_getSize(t);
		attackMenuStr = new String[size];
		for (i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(t, i);
			attackMenuStr[i] = str;
		}
		T_Vector.vec_removeAllElements(t);
		gameAttack.attackMenuSel = 0;
		gameAttack.myActionSel = 0;
	}

	static void gotoAttackMenuSelect(MONSTER m) {
		// Opens the player's menu for this round. With auto fight on (local or server) it sends an
		// automatic turn instead and shows no menu.
		isNORMALATTACK = 0;
		isCHANGPOS = 0;
		isUSESKILL = 0;
		isUSEITEML = 0;
		isPlayerSel = true;

		T_Vector t = T_Vector.vec_create();

		gameCanvas.isMonsterCanOperate(m);
		gameCanvas.ourMonster = m;

		// The action-point budget is reset to the fixed total from getMyJDL at every menu opening.
		currentJDL = getMyJDL();
		MaxJDL = getMyJDL();
		if (setAutoFight || isAutoFightFromServer == 1) {
			gotAotoAttack(true);
		} else {

			MONSTER.gotoNormalState(gameCanvas.ourMonster);

			gameCanvas.isAttackMenuStr = 1;
			if (attackMenuStr != null)
				attackMenuStr = null;
			attackMenuStr = null;
			if (attackMenuVec != null)
				attackMenuVec = null;
			attackMenuVec = new Vector();

			gameAttack.setAttackScreenState(1);

			// Starts the action timer that updateAttackTimeCount checks.
			gotoStartAttackTimeCount();

			ACTION_OBJ obj;
			// Attack, escape and bag share one state check; skill has its own. View and defend are
			// always offered.
			if (MONSTER.isCanActionByState(m)) {
				obj = new ACTION_OBJ();
				obj.actionType = 0;
				attackMenuVec.addElement(obj);
				T_Vector.vec_addElement(t, strDo.StrAddStr("攻击", ""));
			}

			if (MONSTER.isCanUseTecByState(m)) {
				obj = new ACTION_OBJ();
				obj.actionType = 2;
				attackMenuVec.addElement(obj);
				T_Vector.vec_addElement(t, strDo.StrAddStr("技能", ""));
			}

			if (MONSTER.isCanActionByState(m)) {
				obj = new ACTION_OBJ();
				obj.actionType = 4;
				attackMenuVec.addElement(obj);
				T_Vector.vec_addElement(t, strDo.StrAddStr("逃跑", ""));
			}

			if (MONSTER.isCanActionByState(m)) {
				obj = new ACTION_OBJ();
				obj.actionType = 3;
				attackMenuVec.addElement(obj);
				T_Vector.vec_addElement(t, strDo.StrAddStr("背包物品", ""));
			}

			T_Vector.vec_addElement(t, strDo.StrAddStr("查看", ""));

			T_Vector.vec_addElement(t, strDo.StrAddStr("防御", ""));
			int i = 0;
			int size = T_Vector.vec_getSize(t);
			attackMenuStr = new String[size];
			for (i = 0; i < size; i++) {
				String str = (String) T_Vector.vec_elementAt(t, i);
				attackMenuStr[i] = str;
			}
			T_Vector.vec_removeAllElements(t);
			gameAttack.attackMenuSel = 0;
			gameAttack.myActionSel = 0;
		}
	}

	static void gotoMenuScreen() {
		// Rebuilds the menu after actions were queued; with nothing in either vector it only
		// clears the auto-selection flag.
		if (attackMenuVec == null || attackMenuVec.size() <= 0
				|| myActionObjVec == null || myActionObjVec.size() <= 0) {
			gameCanvas.haveSelectAutoAttack = false;
			return;
		}
		isNORMALATTACK = 0;
		isCHANGPOS = 0;
		isUSESKILL = 0;
		isUSEITEML = 0;
		// Counts queued normal attacks and position changes, so an entry already used this round
		// is not offered again.
		for (int i = 0; i < myActionObjVec.size(); i++) {
			ACTION_OBJ obj = (ACTION_OBJ) myActionObjVec.elementAt(i);
			if (obj.actionType == 0) {
				isNORMALATTACK++;
			}
			if (obj.actionType == 1) {
				isCHANGPOS++;
			}
		}

		T_Vector t = T_Vector.vec_create();
		for (int i = 0; i < attackMenuVec.size(); i++) {
			T_Vector.vec_addElement(t, attackMenuVec.elementAt(i));
		}

		if (attackMenuVec != null)
			attackMenuVec = null;
		attackMenuVec = new Vector();
		attackMenuStr = null;

		for (int i = 0; i < t.size(); i++) {
			ACTION_OBJ obj1 = (ACTION_OBJ) T_Vector.vec_elementAt(t, i);
			String str = ACTION_OBJ.getActionObjName(obj1);
			if (Tool.mrc_strcmp(str, "攻击") == 0) {
				if (isNORMALATTACK == 0) {
					T_Vector.vec_removeElement(t, str);
					ACTION_OBJ obj = new ACTION_OBJ();
					obj.actionType = 0;
					attackMenuVec.addElement(obj);
				}
			}
			if (Tool.mrc_strcmp(str, "技能") == 0) {
				if (isUSESKILL == 0) {
					T_Vector.vec_removeElement(t, str);
					ACTION_OBJ obj = new ACTION_OBJ();
					obj.actionType = 2;
					attackMenuVec.addElement(obj);
				}
			}

			if (Tool.mrc_strcmp(str, "背包物品") == 0) {
				if (isUSEITEML == 0) {
					ACTION_OBJ obj = new ACTION_OBJ();
					obj.actionType = 3;
					attackMenuVec.addElement(obj);
					T_Vector.vec_removeElement(t, str);
				}
			}

			if (Tool.mrc_strcmp(str, "前后换位") == 0) {
				if (isCHANGPOS == 0) {
					ACTION_OBJ obj = new ACTION_OBJ();
					obj.actionType = 1;
					attackMenuVec.addElement(obj);
					T_Vector.vec_removeElement(t, str);
				}
			}
		}
		// attackMenuStr takes the names of the objects left in t after the loop.
		attackMenuStr = new String[t.size()];
		for (int i = 0; i < t.size(); i++) {
			ACTION_OBJ obj1 = (ACTION_OBJ) T_Vector.vec_elementAt(t, i);
			String str = ACTION_OBJ.getActionObjName(obj1);
			attackMenuStr[i] = str;
		}
		T_Vector.vec_removeAllElements(t);
		gameCanvas.haveSelectAutoAttack = false;
	}

	static void drawChangeMonsterAttackScreenHint() {
		// A box 40 px wider than the text, with one row per option plus 10 px, centered on screen.
		String hintStr = "更换出战";
		int arrayCount = Tool.getArrayCount(gameCanvas.changeMonsterHintArray,
				0);

		int w = Tool.myTextWidthHeight(hintStr, 0, 0);
		int h = Game.S_font_h;

		int allWidth = w + 40;
		int allHeight = h * arrayCount + 10;

		int sx = (Tool.getScreenWidth() - allWidth) >> 1;
		int sy = (Tool.getScreenHeight() - allHeight) >> 1;

		bin bi = new bin(mainMenu.cW);
		gameCanvas.drawSelectRectStr(gameCanvas.changeMonsterHintArray, sx, sy,
				allWidth, allHeight, bi);

		// The selection passes through bin and is read back, so drawSelectRectStr can change it,
		// for example on a touch.
		mainMenu.cW = bi.key;

		Tool.drawButton(1, 1);

	}

	static byte isCanAttackScreenChange(MONSTER m, FIGHT_BIN fb) {
		// True only for a living monster that is not already the one fighting in the player's
		// slot.
		MONSTER currentM = fb.monsterArray[fb.myIndex];

		if (m != null && m.isAlive != 0 && m != currentM) {
			return 1;
		} else {
			return 0;
		}
	}

	static void gotoAttackScreenChangeMonsterHint() {
		// Opens the options for the reserve monster at gameCanvas.cs. The swap option is listed
		// only when isCanAttackScreenChange allows it.
		T_Vector attackMonsterVec = gameCanvas.ourFightBin.monsterVecArray[gameCanvas.ourFightBin.myIndex];

		robotol_init.saveOldState();
		robotol_init.currentState = 52;

		mainMenu.cW = 0;

		if (isCanAttackScreenChange(
				(MONSTER) T_Vector.vec_elementAt(attackMonsterVec,
						gameCanvas.cs), gameCanvas.ourFightBin) != 0) {
			gameCanvas.changeMonsterHintArray = new String[3];
			gameCanvas.changeMonsterHintArray[0] = strDo.StrAddStr("更换出战", "");
			gameCanvas.changeMonsterHintArray[1] = strDo.StrAddStr("状态属性", "");
			gameCanvas.changeMonsterHintArray[2] = strDo.StrAddStr("取消", "");
		} else {
			gameCanvas.changeMonsterHintArray = new String[2];
			gameCanvas.changeMonsterHintArray[0] = strDo.StrAddStr("状态属性", "");
			gameCanvas.changeMonsterHintArray[1] = strDo.StrAddStr("取消", "");
		}
	}

	static void drawChangeMonsterAttackScreen() {
		MONSTER mm;
		// Lists the monsters in the player's reserve vector, or a placeholder when it is empty.
		T_Vector attackMonsterVec = gameCanvas.ourFightBin.monsterVecArray[gameCanvas.ourFightBin.myIndex];

		int allSize = T_Vector.vec_getSize(attackMonsterVec);

		int allHeight = 120;
		int allWidth = Tool.getScreenWidth();

		int sX = (Tool.getScreenWidth() - allWidth) / 2;
		int sY = 30;

		Tool.mrc_clearScreen(0, 0, 0);

		if (allSize > 0) {
			mm = (MONSTER) T_Vector.vec_elementAt(attackMonsterVec,
					gameCanvas.cs);

			gameCanvas.drawMonsterList(attackMonsterVec, null,
					0, sX, sY,
					allWidth, allHeight, 4, allSize, allSize);
			gameCanvas.drawBottom(mm, -1, 1);

		} else {
			String str = "无";
			int w = Tool.myTextWidthHeight(str, 0, 0);
			Tool.myDrawText(str, sX + ((allWidth - w) >> 1), 50, 255, 255, 200,
					0, 0);
		}

		Tool.drawButton(1, 1);
		return;
	}

	static void changeMonsterKeyPressed(int KeyCode) {
		// Up and down move gameCanvas.cs with wrap-around over the reserve vector; the confirm
		// codes open the options for that monster.
		T_Vector attackMonsterVec = gameCanvas.ourFightBin.monsterVecArray[gameCanvas.ourFightBin.myIndex];

		int size = T_Vector.vec_getSize(attackMonsterVec);

		switch (KeyCode) {
		case -6:
		case -5:
		case 4096:
			gotoAttackScreenChangeMonsterHint();
			break;
		case -2:
		case 32768:
			gameCanvas.cs++;
			if (gameCanvas.cs >= size) {
				gameCanvas.cs = 0;
			}
			break;
		case -1:
		case 512:
			gameCanvas.cs--;
			if (gameCanvas.cs < 0) {
				gameCanvas.cs = size - 1;
			}
			break;
		case -7:
			robotol_init.goBack();
			break;
		}
	}

	 static int currentJDL = 0;//总行动力
	 static Vector attackMenuVec = null;//攻击菜单的容器

	 /**
	  * True only when both the current queue and the waiting batches are empty or null.
	  */
	 static boolean isAttackScreenDoingOver(){
		return (attackBackVec == null || attackBackVec.size() <= 0) && (
				tempAttackBackVecVec == null || tempAttackBackVecVec.size() <= 0);
	}
	static void gotAotoAttack(boolean isSaveAuto){
		// Switches to the wait state, leaves the menu and sends the auto request with the round
		// number minus 1. isSaveAuto sends 1 or 0.
		if (isSendingAuto) {
			return;
	}
		attackScreenState = 6;
		exitAttackMenuSelect();
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(568,
				currentAttackHuihe - 1, isSaveAuto ? 1 : 0);
		gameCanvas.haveSelectAutoAttack = true;
	}
    static int getRandomEnemyIndex(){
    	// Picks a random selection between selMin and selMax, retrying while the enemy slot (index
    	// % count) is empty. A range of width 0 returns selMin.
    	int count = gameCanvas.ourFightBin.monsterArray.length;
    	int index = 0;
    	int sel = selMax - selMin;
    	if (sel == 0) {
			index = selMin;
		}else {
		index = Tool.getRandom(sel) + selMin;
		while (gameCanvas.enemyFightBin.monsterArray[index % count] == null) {
			index = Tool.getRandom(selMax - selMin) + selMin;
		}
		}
    	return index;
    }
    static boolean isFrontHaveMan(FIGHT_BIN fb,MONSTER m){
    	// Returns false for every input, so a normal attack always takes the whole enemy range
    	// below.
    	return false;
    }
    static void gotoATTACK_SCREEN_TARGETSEL(int type, int isOur,
 			byte isRandom, byte isLimit) {
 		int ourCount = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray,
 				0);// 得到有多少个人
 		robotol_init.saveOldState();
 		robotol_init.currentState = 46;
 		currentTargetSel = ourCount;

 		tsType = (byte) type;

 		if (isOur!=0) {
				selMin = 0;
				selMax = ourCount;
    					}else {

                  int maxSel = getCurrentCanAttackMaxSel(gameCanvas.enemyFightBin);// 先获得这个pk方最多能
                  // 有多少个单位能操作

                  int line = getLineIndex(maxSel);
                  selMin = line * 5 + ourCount;
                  selMax = line * 5 + ourCount + 5 - 0;
				
				// A skill that hits all, or a limit flag, widens the range to every enemy slot.
				if (tsType == 4) { 
 					MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas
							.getFightTecObjArray()[secondScreemSel].tecID];
 					if (mt.isAll == 1
 							|| isLimit == 1) {
 						selMin = ourCount;
 						selMax = Tool.getArrayCount(
 								gameCanvas.enemyFightBin.monsterArray, 0)
 								+ ourCount;// 设置轮动的下限和上限
 					}
 				} else if (tsType == 0
 						&& !isFrontHaveMan(gameCanvas.ourFightBin,
 								gameCanvas.ourMonster)) {// 简单攻击
 					selMin = ourCount;
					selMax = Tool.getArrayCount(
							gameCanvas.enemyFightBin.monsterArray,
							0)
							+ ourCount;// 设置轮动的下限和上限
				}
	   	}
		// The first cursor position is the range start or a random enemy, then
		// checkCurrentMonsterSel moves it onto a living unit.
		if (isRandom==0) {
			currentTargetSel = selMin;
			}else {                   // 是随机目标?
                currentTargetSel = getRandomEnemyIndex() + ourCount;
				}
			checkCurrentMonsterSel(1, 1, selMin, selMax);

			currentTargetType = 0;
			// Skills take their area shape from the skill's targetSelID; everything else uses type
			// 0, a single target.
			if (tsType == 4) {
 				MAN_MONSTER_TEC tec = monsterState.monsterTecArray[gameCanvas
						.getFightTecObjArray()[secondScreemSel].tecID];
 				currentTargetType = gameCanvas.getFightTecObjArray()[secondScreemSel].targetSelID;
 			}
	   currentTargetArray = getTargetArray(currentTargetSel, currentTargetType,
	   getCurrentFightBin(currentTargetSel).side); // 如果是技能，获得目标列表
				setAttackScreenState(3);
				}

     static void setAttackScreenState(int state){
    	// Saves the previous state so backAttackScreenState can return to it.
    	oldAttackScreenState = attackScreenState;
    	attackScreenState = state;
    }

    static void backAttackScreenState(){
    	attackScreenState = oldAttackScreenState;
    }
    /**
     * 当选择技能时
     *
     * @param tecName
     * @param tecLevel
     * @param isAll
     * @param isAttack
     * @param magCost
     * @param lifeCost
     * @param fromKey
     *            是否从快捷操作触发
     */
    static void doSelTec(String tecName, int tecID, int tecLevel, byte isAll, byte isAttack,
    		int magCost, int lifeCost, int lifeCostPer, byte fromKey) {
    	// Refuses the skill when mana is short.
    	if (magCost > 0
    			&& MONSTER.getMonsterAtt(
                    	gameCanvas.ourMonster,
                    		101, 3) < magCost) {
    		gameCanvas
    				.addAutoHintInGame("能量不够，不能使用此技能！");
    		return;
    	}
    	// With lifeCostPer 1 the cost is a percentage of the current-HP attribute: lifeCost 10 at
    	// 350 HP costs 35. A computed cost of 0 or less also refuses the skill.
    	if(lifeCost > 0){
            int life = lifeCost;
            if (lifeCostPer == 1) {
                int maxLife = MONSTER.getMonsterAtt(
                        gameCanvas.ourMonster,
                        100, 3);
                life = maxLife * lifeCost / 100;
            }
            if (life <= 0 || MONSTER.getMonsterAtt(gameCanvas.ourMonster, 100, 3) < life){
                gameCanvas.addAutoHintInGame("生命不够，不能使用此技能！");
                return;
            }
        }

        isFromFastKey = fromKey;
        // Attack skills pick enemy targets and other skills own-side targets; isAll does not
        // change the call, because the target range handles it.
        if (isAttack == 1) {
            if (isAll == 0) {
                gotoATTACK_SCREEN_TARGETSEL(
                                    4, 0,
                                    (byte) 0, (byte) 0);
            } else {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 0,
                        (byte) 0, (byte) 0);
            }
        } else {
            if (isAll == 0) {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 1,
                        (byte) 0, (byte) 0);
            } else {
                gotoATTACK_SCREEN_TARGETSEL(
                        4, 1,
                        (byte) 0, (byte) 0);
            }
        }
    }

    /**
     * 获得某个技能或者操作消耗的行动力
     *
     * @param name
     * @return
     */
    static int getAttackJDL(String name) {
        // Only attack, position change and bag item have a fixed cost; any other name costs 0.
        byte type = -1;
        if (Tool.mrc_strcmp(name, "攻击") == 0) {
            type = 0;
        } else if (Tool.mrc_strcmp(name, "前后换位") == 0) {
            type = 1;
        } else if (Tool.mrc_strcmp(name, "背包物品") == 0) {
            type = 3;
        }

        int jdl = 0;
        if (type != -1) {
            jdl = getActionJDL(type, -1);
        }
        return jdl;
    }

    /**
     * 当选择ｏｋ操作菜单时
     * @param menuName
     */
    static void doAttackMenu(String menuName) {
    	// Dispatches a menu choice by name for the player's slot, or the pet's slot during the
    	// pet's turn. A name matching the remembered skill replays it first.
    	int mIndex = gameCanvas.ourFightBin.myIndex;
    	if (!isPlayerSel) {
			mIndex = myPetIndex;
		}
        if (lastSelTecName != null
                        && Tool.mrc_strcmp(lastSelTecName, menuName) == 0) {
        	doSelTec(lastSelTecName, lastSelTecID, lastSelTecLevel,
                            lastSelIsAll, lastSelIsAttack, lastSelMagCost,
                            lastSelLifeCost, lastSelLifeCostPer, (byte) 1);
        } else if (Tool.mrc_strcmp(menuName, "攻击") == 0) {
        	gotoATTACK_SCREEN_TARGETSEL(0, 0,
                            (byte) 0, (byte) 0);
        } else if (Tool.mrc_strcmp(menuName, "前后换位") == 0) {
            addChangePosActionDo(true, mIndex);
        } else if (Tool.mrc_strcmp(menuName, "完成选择") == 0) {
            doActionSelOver();
        } else if (Tool.mrc_strcmp(menuName, "技能") == 0) {
            if (gameCanvas.get_ATTACK_TEC_count() > 0) {
                gameCanvas.gotoSEL_ATTACK_TEC_STATE();
            }
        } else if (Tool.mrc_strcmp(menuName, "背包物品") == 0) {
            gotoPacInFight();
        } else if (Tool.mrc_strcmp(menuName, "查看") == 0) {
        	isShowTecTips = 0;
        	currentMonsterSel = gameCanvas.ourFightBin.myIndex; 
        	currentTargetArray = getTargetArray(currentMonsterSel, 0,
        			getCurrentFightBin(currentMonsterSel).side);
                        setAttackScreenState(2);
        } else if (Tool.mrc_strcmp(menuName, "防御") == 0) {
        	if (!isPlayerSel) {
				mIndex = myPetIndex;
		}
            doDefend(mIndex);
        } else if (Tool.mrc_strcmp(menuName, "逃跑") == 0) {
            // Escape asks for confirmation first. Once confirmed it sends the escape action at
            // once instead of queuing it.
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定逃跑？");
            } else {
                gameCanvas.isOk = 0;
                isEscape = 1;
                exitAttackMenuSelect();
                robotol_init.saveOldState();
                netDeal.sendATTACK_SCREEN_DO_NOTHING(7);
            }
        } else if (Tool.mrc_strcmp(menuName, "自动战斗") == 0) {
            gotAotoAttack(true);
        } else if (Tool.mrc_strcmp(menuName, "取消") == 0) {
            // Cancel refunds the removed action's cost, where a skill refunds its stored cost. An
            // item action returns the item to the bag, adding one use back to a stacked item;
            // other actions go back to the menu.
            ACTION_OBJ obj = (ACTION_OBJ)myActionObjVec.elementAt(myActionSel);
            int jdl = getActionJDL(obj.actionType, -1);
            if (obj.actionType == 2) {
                jdl = obj.jdl;
            }
            currentJDL += jdl;
            myActionObjVec.removeElementAt(myActionSel);
            if (myActionSel >= myActionObjVec.size()) {
                myActionSel = myActionObjVec.size() - 1;
                if (myActionSel < 0) {
                    myActionSel = 0;
                }
            }
            if (obj.actionType == 3) {
                if (obj.it.isVecItem == 0) {
                    ITEM.addItemToBag(obj.it, (byte)1,
                    		gameCanvas.itemVectors, 0);
                }else {
                    ITEM oldit = ITEM.getItemByItemIDByVec(
                    		gameCanvas.itemVectors[ITEM.
                            getItemType(obj.it.itemID)],
                		 obj.it.itemID);
                    if (oldit != null) {
                        oldit.useCount += 1;
                    }else {
                        ITEM.addItemToBag(obj.it, (byte)1,
                        		gameCanvas.itemVectors, 0);
                    }
				}
			}else {
                attackMenuVec.addElement(obj);
			}
		}
	}

	static void doATTACK_SCREEN_DO_CHANGEPOS2(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;
        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;
        int newManIndex = obj.newManIndex;
        int newPetIndex = obj.newPetIndex;
        // Moves the player record to newManIndex, then swaps every per-slot array between the man
        // and pet indexes: monsters, reserve vectors, offsets, positions and effects.
        cfb.playerArray[newManIndex] = cfb.playerArray[oldManIndex];
        cfb.playerArray[oldManIndex] = null;

        MONSTER tempMonster = cfb.monsterArray[oldManIndex];
        cfb.monsterArray[oldManIndex] = cfb.monsterArray[oldPetIndex];
        cfb.monsterArray[oldPetIndex] = tempMonster;

        T_Vector tempMonsterVec = cfb.monsterVecArray[oldManIndex];
        cfb.monsterVecArray[oldManIndex] = cfb.monsterVecArray[oldPetIndex];
        cfb.monsterVecArray[oldPetIndex] = tempMonsterVec;

        byte tempV = cfb.offsetArray[oldManIndex];
        cfb.offsetArray[oldManIndex] = cfb.offsetArray[oldPetIndex];
        cfb.offsetArray[oldPetIndex] = tempV;

        short tempValue = cfb.xArray[oldManIndex];
        cfb.xArray[oldManIndex] = cfb.xArray[oldPetIndex];
        cfb.xArray[oldPetIndex] = tempValue;

        tempValue = cfb.yArray[oldManIndex];
        cfb.yArray[oldManIndex] = cfb.yArray[oldPetIndex];
        cfb.yArray[oldPetIndex] = tempValue;

        XIAOGUO tempXiaoguo = cfb.manXiaoguoArray[oldManIndex];
        cfb.manXiaoguoArray[oldManIndex]
        			= cfb.manXiaoguoArray[oldPetIndex];
        cfb.manXiaoguoArray[oldPetIndex] = tempXiaoguo;

        tempXiaoguo = cfb.monsterXiaoguoArray[oldManIndex];
        cfb.monsterXiaoguoArray[oldManIndex]
        			= cfb.monsterXiaoguoArray[oldPetIndex];
        cfb.monsterXiaoguoArray[oldPetIndex] = tempXiaoguo;

        T_Vector tempVec = cfb.manXiaoguoVectorArray[oldManIndex];
        cfb.manXiaoguoVectorArray[oldManIndex]
        			= cfb.manXiaoguoVectorArray[oldPetIndex];
        cfb.manXiaoguoVectorArray[oldPetIndex] = tempVec;

        tempVec = cfb.monsterXiaoguoVectorArray[oldManIndex];
        cfb.monsterXiaoguoVectorArray[oldManIndex]
        			= cfb.monsterXiaoguoVectorArray[oldPetIndex];
        cfb.monsterXiaoguoVectorArray[oldPetIndex] = tempVec;

        // Our own slot index follows the player when it moves.
        if (cfb == gameCanvas.ourFightBin) {
            if (cfb.myIndex == oldManIndex)
                cfb.myIndex = newManIndex;
		}
        isCanDoNext = 1;
	}

	static void doATTACK_SCREEN_DO_CHANGEPOS(ATTACK_BACK_OBJ obj) {
        // Starts both swap animations; isCanDoNext is cleared.
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;
        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;
        int newManIndex = obj.newManIndex;
        int newPetIndex = obj.newPetIndex;
        MONSTER manMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldManIndex));
        MONSTER petMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldPetIndex));

        isCanDoNext = 0;
        MONSTER.gotoCHANGE_AWARD_STATE(manMonster, obj, oldManIndex, newManIndex);
        MONSTER.gotoCHANGE_AWARD_STATE(petMonster, obj, oldPetIndex, newPetIndex);

    }
    static void doATTACK_SCREEN_DO_HINT(ATTACK_BACK_OBJ obj) {
        String hintStr = obj.hintStr;
        int hintType = obj.hintType;
        byte isHintAll = obj.isHintAll;
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;

        // Shown when the hint is for everyone, or when it targets our player's own slot. Type 0
        // also sets maxAutoHintFrame to 8 and clears isCanDoNext.
        if ((isHintAll == 0 && (cfb == gameCanvas.ourFightBin && index == gameCanvas.ourFightBin.myIndex))
                    || (isHintAll == 1)) {
            if (hintType == 0) {
                gameCanvas.addAutoHintInGame(hintStr);
                gameCanvas.maxAutoHintFrame = 8;
                isCanDoNext = 0;
            } else {
                gameCanvas.addAutoHintInGame(hintStr);
            }
        }
    }

    static FRIEND_OBJ_NET_NPC getCurrentSelNetNPC(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        // Player record behind a selection number, using the same bin and slot split as
        // getCurrentFightBin.
        int cindex = sel % count;
        return cfb.playerArray[cindex];
    }
    static ANI_MAP getXiaoguoAni(XIAOGUO xiaoguo) {
        // Loads the animation for the effect's path index on first use and caches it in
        // currentAttackXGObj, which must be set first.
        int arrayIndex = xiaoguo.xgArrayIndex;
        String path = currentAttackXGObj.xgPathArray[arrayIndex];
        if (currentAttackXGObj.xgAniArray[arrayIndex] == null){
        	currentAttackXGObj.xgAniArray[arrayIndex] = ANI_MAP.loadAni(
            		currentAttackXGObj.xgAniArray[arrayIndex],
            		path);
        }
        return currentAttackXGObj.xgAniArray[arrayIndex];
    }

    static FIGHT_BIN getCurrentFightBin(int sel) {
    	int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray,
    			0);// 得到有多少个人
    	// sel / count chooses the bin: 0 is ours and anything higher the enemy's. Example with
    	// count 10: sel 13 is enemy slot 3.
    	int c = sel / count;// 得到是哪一方
    	FIGHT_BIN cfb;
    	if (c == 0) {
    		cfb = gameCanvas.ourFightBin;
    	}else {
    		cfb = gameCanvas.enemyFightBin;
    	}
    	return cfb;
    }

    static MONSTER getCurrentSelMonster(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        int cindex = sel % count;
        // Guards the slot index against the chosen bin's array length.
        return ((sel % count) >= 0
                && (sel % count) < cfb.monsterArray.length)
                ? cfb.monsterArray[cindex]
                : null;

    }

    static boolean isSelOurFightBin(int sel) {
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        return cfb == gameCanvas.ourFightBin;
    }

    static void checkCurrentMonsterSel(int isDown, int isTarget, int min, int max) {
        // Moves a selection off empty or dead slots. getCanSelIndex first looks for a living unit
        // at the same position in the lines in front. Without one, the selection steps down or up
        // by one and wraps within [min, max) until it lands on a living unit.
        int tb = 0;
        if (isTarget == 0) {
            tb = currentMonsterSel;
        }else if(isTarget == 1) {
            tb = currentTargetSel;
        }

        int count = gameCanvas.ourFightBin.monsterArray.length;
        FIGHT_BIN cfb = getCurrentFightBin(tb);
        int cindex= tb % count;
        int group = tb / count;

        while (cfb.monsterArray[cindex] == null
                    || cfb.monsterArray[cindex].isAlive == 0) {
            int newIndex = getCanSelIndex(cindex, cfb.monsterArray);
            if (newIndex >= 0) {
                cindex = newIndex;
                tb = cindex + group * count;
                break;
            }
            if (isDown != 0) {
                tb++;
                if (tb >= max) {
                    tb = min;
                }
            }else {
                tb--;
                if (tb < min) {
                    tb = max - 1;
                }
            }

            cfb = getCurrentFightBin(tb);
            cindex = tb % count;
        }

        if (isTarget == 0) {
            currentMonsterSel = tb;
        }else if (isTarget == 1) {
            currentTargetSel = tb;
        }
    }

    static void checkCurrentMonsterSel2(int savedSel, int isTarget, byte isLimit) {
        // Puts the selection back to savedSel when the new one points at an empty or dead slot.
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        int tb = 0;
        int oldtb = savedSel;
        if (isTarget == 0) {
            tb = currentMonsterSel;
        }else if(isTarget == 1) {
            tb = currentTargetSel;
        }

        isFrontHaveMan(gameCanvas.ourFightBin, gameCanvas.ourMonster);
        count = gameCanvas.ourFightBin.monsterArray.length;
        FIGHT_BIN cfb = getCurrentFightBin(tb);
        int cindex= tb % count;

        if (cfb.monsterArray[cindex] == null
                    || cfb.monsterArray[cindex].isAlive == 0) {
            tb = oldtb;
        }

        if (isTarget == 0) {
            currentMonsterSel = tb;
        }else if (isTarget == 1) {
            currentTargetSel = tb;
        }
    }

    static byte isCurrentSelMine(int sel) {
        int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 得到有多少个人
        FIGHT_BIN cfb = getCurrentFightBin(sel);
        // Compares myIndex with twice the slot number, for a selection in our bin.
        int cindex = sel % count * 2;
        return (cfb == gameCanvas.ourFightBin && cfb.myIndex == cindex) ? (byte) 1
                    : 0;
    }
	static String lastSelTecName = null;// 上次使用的技能名
	/**
	 * Result queue being played. releaseAttackBackVec sets it to null when a round ends.
	 */
	static T_Vector attackBackVec = null;// 攻击返回的容器

	/**
	 * Slot of the player's pet, or -1 when there is none; isSelFinish treats -1 as having no pet
	 * turn.
	 */
	static int myPetIndex = -1;// 人物宠物序号
	/**
	 * Actions chosen this round, capped at 10 and sent as one array by doActionSelOver.
	 */
	static Vector myActionObjVec = null;// 用来储存当前回合人物操作的VEC

	static boolean isPlayerSel = true;// 是否是人物操作

	/**
	 * Name of the radial entry last touched; the confirm keys pass it to doAttackMenu.
	 */
	static String menuSelStr = "";// 菜单项文字
										// 4为回合结束态

	static boolean isLeft;

	/**
	 * Selection numbers covered by the current target shape, from getTargetArray.
	 */
	static int[] currentTargetArray;// 储存当前目标选择的数组
	static int currentTargetType;// 当前目标选择的类型
	static int currentTargetSel = 0;// 当前目标选择的人物索引
	static int selIndex = 0;// 选择的索引
	/**
	 * selMin and selMax bound the target cursor: the lower limit is included, the upper excluded.
	 */
	static int selMin;// 对前的攻击区域的最小值
	static int selMax;// 对前的攻击区域的最大值
	static byte tsType = 0;// 当前的工作状态

	static int cSave = 0, cSaveTime = 0;

	static void ATTACK_SCREEN_VIEWSELkeyPressed(int key) {
		FRIEND_OBJ_NET_NPC np;
		// View-mode keys. Left and right jump count numbers to the other bin, up and down step
		// one, each wrapping over 0 to 2*count-1 and then skipping dead slots.
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
		switch (key) {
		case -4:
		case 8192:

			currentMonsterSel += count;
			if (currentMonsterSel >= count * 2) {
				currentMonsterSel = 0;
			}

			checkCurrentMonsterSel(1, 0, 0, count * 2);
			currentTargetArray = getTargetArray(currentMonsterSel, 0,
					getCurrentFightBin(currentMonsterSel).side);
			break;

		case -3:
		case 2048:
			currentMonsterSel -= count;
			if (currentMonsterSel < 0) {
				currentMonsterSel = count * 2 - 1;
			}

			checkCurrentMonsterSel(1, 0, 0, count * 2);
			currentTargetArray = getTargetArray(currentMonsterSel, 0,
					getCurrentFightBin(currentMonsterSel).side);
			break;

		case -2:
		case 32768:
			currentMonsterSel++;
			if (currentMonsterSel >= count * 2) {
				currentMonsterSel = 0;
			}

			checkCurrentMonsterSel(1, 0, 0, count * 2);
			currentTargetArray = getTargetArray(currentMonsterSel, 0,
					getCurrentFightBin(currentMonsterSel).side);
			break;

		case -1:
		case 512:
			currentMonsterSel--;
			if (currentMonsterSel < 0) {
				currentMonsterSel = count * 2 - 1;
			}

			checkCurrentMonsterSel(0, 0, 0, count * 2);
			currentTargetArray = getTargetArray(currentMonsterSel, 0,
					getCurrentFightBin(currentMonsterSel).side);
			break;

		case -7:
			backAttackScreenState();
			break;

		case -5:
		case 4096:
			gameCanvas.gotoMonsterAttribute(getCurrentSelMonster(currentMonsterSel));
			break;

		// On another player's unit this requests that player's info. On the player's own unit it
		// leaves view mode, and on a monster it opens its attributes.
		case -6:

			np = getCurrentSelNetNPC(currentMonsterSel);
			if (np != null) {
				if (np.playerID != genData.loginInfo.playerID) {
					robotol_init.saveOldState();
					netDeal.sendGetPlayerNormalInfo(np.userID, np.playerID);
				} else {
					backAttackScreenState();
				}

			} else {
				gameCanvas.gotoMonsterAttribute(getCurrentSelMonster(currentMonsterSel));
			}

			break;
		}
	}

	static void ATTACK_SCREEN_TARGETSELkeyPressed(int key) {
		// Target keys. recoverIndex first pulls a cursor below selMin into range, then the cursor
		// steps and wraps within [selMin, selMax).
		int mIndex = gameCanvas.ourFightBin.myIndex;
		if (!isPlayerSel) {
			mIndex = myPetIndex;
		}

		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);

		switch (key) {
		case -2:
		case 32768:
			currentTargetSel = recoverIndex(currentTargetSel);
			currentTargetSel++;
			if (currentTargetSel >= selMax) {
				currentTargetSel = selMin;
			}

			checkCurrentMonsterSel(1, 1, selMin, selMax);
			currentTargetArray = getTargetArray(currentTargetSel,
					currentTargetType,
					getCurrentFightBin(currentTargetSel).side);
			break;

		case -1:
		case 512:
			currentTargetSel = recoverIndex(currentTargetSel);
			currentTargetSel--;
			if (currentTargetSel < selMin) {
				currentTargetSel = selMax - 1;
			}

			checkCurrentMonsterSel(0, 1, selMin, selMax);
			currentTargetArray = getTargetArray(currentTargetSel,
					currentTargetType,
					getCurrentFightBin(currentTargetSel).side);
			break;

		case -7:

			robotol_init.goBack();
			backAttackScreenState();

			break;

		case -5:
		case 4096:
		case -6:
			isW = 0;

			robotol_init.goBack();
			switch (tsType) {
			// Normal attack and item targets are stored as slot numbers (selection % count).
			case 0:// 关于攻击
				robotol_init.goBack();
				addNormalAttackActionDo(currentTargetSel % count, true, mIndex);
				break;

			case 1:// 关于捕捉

				MONSTER catchM = getCurrentSelMonster(currentTargetSel);

				// Capturing requires a robot target that can be caught. With an item already
				// chosen the capture is sent at once; otherwise the item picker opens.
				if (gameCanvas.isRobot(catchM.monsterID) == 0) {
					gameCanvas.addAutoHintInGame("#非机甲/无法控制！");
					break;
				}

				if (catchM.isCanCatch == 0) {
					gameCanvas.addAutoHintInGame("#此机甲暂未开放/无法控制！");
					break;
				}

				if (shopScreen.itemToMonster == 1) {
					robotol_init.keyPressed2(-7);
					gameCanvas.startSendCatchMsg(8,
							shopScreen.currentSelItem,
							getCurrentSelMonster(currentTargetSel));
				} else {
					shopScreen.gotoSelItemBack(5, 2);
				}
				break;

			case 2:// 关于道具
				chatModule.isW = 0;
				robotol_init.goBack();
				addItemActionDo(currentTargetSel % count,
						shopScreen.currentSelItem, true, mIndex);
				break;

			case 3:// 使用炮管

				exitAttackMenuSelect();
				robotol_init.saveOldState();
				netDeal.sendATTACK_SCREEN_DO_GUNATTACK(3,
						currentTargetSel % count, null);
				break;

			case 4:// 关于技能

				int tecID = gameCanvas.getFightTecObjArray()[secondScreemSel].tecID;
				// Skills listed in cannotSelOwnerTecIDArray refuse the player's own slot.
				if (Tool.isInArray(gameCanvas.cannotSelOwnerTecIDArray, tecID) != -1) {
					int selIndex = currentTargetSel % count;
					if (selIndex == gameCanvas.ourFightBin.myIndex) {
						gameCanvas.addAutoHintInGame("此技能不能选择自己");
						break;
					}
				}

				robotol_init.goBack();
				Vector vec = new Vector();

				int size = 0;
				if (currentTargetArray != null) {
					size = currentTargetArray.length;
				}

				int[] a;
				// The shape's first entry is overwritten with the cursor slot. Entries of -1 are
				// dropped and the rest are reduced to slot numbers for the action.
				if (size > 0) {
					currentTargetArray[0] = currentTargetSel % count;
					for (int i = 0; i < currentTargetArray.length; ++i) {
						if (currentTargetArray[i] != -1) {
							vec.addElement(Integer
									.toString(currentTargetArray[i] % count));
						}
					}

					a = new int[vec.size()];

					for (int i = 0; i < vec.size(); ++i) {
						a[i] = Integer.parseInt((String) vec.elementAt(i));
					}
				} else {
					a = new int[] { currentTargetSel % count };
				}

				gameCanvas.releaseRollTecImg();
				addSkillAttackActionDo(a, true, mIndex);
				break;
			}
			break;
		}
	}

	static void ATTACK_SCREEN_MENUSELkeyPressed(int key) {

		// Menu keys. Up and down wrap over attackMenuStr.
		int maxCount = attackMenuStr.length;

		switch (key) {
		case -2:
		case 32768:
			attackMenuSel++;
			if (attackMenuSel >= maxCount) {
				attackMenuSel = 0;
			}
			break;
		case -1:
		case 512:
			attackMenuSel--;
			if (attackMenuSel < 0) {
				attackMenuSel = maxCount - 1;
			}
			break;
		case -7:
			// Back steps isW down one level. From the bag it first closes the bag's own sub-view;
			// at the top level it opens view mode on the player.
			if (isW > 0 && isW != 5) {
				isW--;
			} else if (isW == 5) {
				if (chatModule.isW == 1) {
					chatModule.isW = 0;
				} else {
					isW = 0;
				}
			} else {
				currentMonsterSel = gameCanvas.ourFightBin.myIndex;
				setAttackScreenState(2);
			}
			break;

		case -6:
		case -5:
		case 4096:
			if (isW == 0) {
				doAttackMenu(menuSelStr);
			} else if (isW == 5) {
				if (Tool.mrc_strcmp(shopScreen.menu_str[shopScreen.menu_sel],
						"使用") == 0) {
					gotoATTACK_SCREEN_TARGETSEL(2, 1,
							(byte) 0, (byte) 0);
				}
			} else {// 选择技能
				// A passive skill (isZhu 0) is refused. An active skill is remembered and checked
				// by doSelTec.
				if (isLeft) {
					if (monsterState.monsterTecArray[gameCanvas
							.getFightTecObjArray()[secondScreemSel].tecID].isZhu == 0) {
						gameCanvas.addAutoHintInGame("被动技能不能直接使用！");
					} else {
						MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas
								.getFightTecObjArray()[secondScreemSel].tecID];

						MAN_MONSTER_TEC_OBJ obj = gameCanvas
								.getFightTecObjArray()[secondScreemSel];

						int magCost = obj.magCost;
						int lifeCost = obj.lifeCost;
						int lifeCostPer = obj.lifeCostPer;
						byte isAttack = mt.isAttack;
						byte isAll = mt.isAll;
						int tecID = obj.tecID;
						int tecLevel = obj.tecLevel;
						String tecName = mt.name;
						setTecNameAndIndex(mt, obj, gameCanvas.ourMonster);

						/* 选中技能 */
						doSelTec(tecName, tecID, tecLevel, isAll, isAttack,
								magCost, lifeCost, lifeCostPer, (byte) 0);
					}
				} else {
					ITEMINFO info = ITEM.getItemInfo(
							gameCanvas.itemType[ITEM
									.getItemType(shopScreen.currentSelItem.itemID)],
							shopScreen.currentSelItem.itemID);
					// A supply item targets our own side and any other item the enemy's.
					if (info.supply) {
						gotoATTACK_SCREEN_TARGETSEL(2, 1,
								(byte) 0, (byte) 0);
					} else {
						gotoATTACK_SCREEN_TARGETSEL(2, 0,
								(byte) 0, (byte) 0);
					}
				}
			}
			break;
		case 128:

			gameCanvas.gotoFightWin();
			break;
		}
	}

	static void attackScreenKeyCode(int KeyCode) {
		// During server auto fight the back key sends a request instead of going to the state
		// handlers.
		if (isAutoFightFromServer == 1 && KeyCode == -7) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(656, 0);
		} else {
			switch (attackScreenState) {
			case 1:
				ATTACK_SCREEN_MENUSELkeyPressed(KeyCode);
				break;

			case 2:
				ATTACK_SCREEN_VIEWSELkeyPressed(KeyCode);
				break;

			case 3:
				ATTACK_SCREEN_TARGETSELkeyPressed(KeyCode);
				break;

			// In playback only key -6 reacts, by setting isOverRount.
			case 4:
				if (KeyCode == -6) {
					isOverRount = 1;
				}
				break;
			}
		}
	}

	static void releaseMonsterStateObjVec(MONSTER m) {
		// Drops the monster's whole state vector.
		if (m.stateVec != null) {
			m.stateVec = null;
			m.stateVec = null;
		}
	}

	static void changeMonsterHintKeyPressed(int KeyCode) {
		// Up and down wrap the option index; the confirm codes run the chosen option.
		int count = Tool.getArrayCount(gameCanvas.changeMonsterHintArray, 0);
		switch (KeyCode) {
		case -1:
		case 512:

			mainMenu.cW--;
			if (mainMenu.cW < 0) {
				mainMenu.cW = count - 1;
			}

			break;

		case -2:
		case 32768:

			mainMenu.cW++;
			if (mainMenu.cW >= count) {
				mainMenu.cW = 0;
			}

			break;

		case -6:
		case 4096:
		case -5:
			doChangeMonsterHint();
			break;

		case -7:

			robotol_init.goBack();
			gameCanvas.changeMonsterHintArray = null;
			break;
		}
	}

	static void doChangeMonsterHint() {
		// The swap option closes both screens, marks the player's monster as acted and sends the
		// swap to reserve slot gameCanvas.cs.
		String str = gameCanvas.changeMonsterHintArray[mainMenu.cW];

		if (Tool.mrc_strcmp(str, "更换出战") == 0) {
			robotol_init.goBack();
			robotol_init.goBack();
			gameCanvas.changeMonsterHintArray = null;
			gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex].isAction = 1;
			robotol_init.saveOldState();
			netDeal.sendATTACK_SCREEN_DO_NORMALATTACK(4, gameCanvas.cs);
		} else if (Tool.mrc_strcmp(str, "状态属性") == 0) {
			T_Vector attackMonsterVec = gameCanvas.ourFightBin.monsterVecArray[gameCanvas.ourFightBin.myIndex];
			MONSTER mt = (MONSTER) T_Vector.vec_elementAt(attackMonsterVec,
					gameCanvas.cs);
			gameCanvas.gotoMonsterAttribute(mt);
		} else if (Tool.mrc_strcmp(str, "取消") == 0) {
			robotol_init.goBack();
			gameCanvas.changeMonsterHintArray = null;
		}
	}

	static void initFightBinStateArray(FIGHT_BIN fb) {
		// Clears the effect vectors and the current effects of every slot.
		int count = Tool.getArrayCount(fb.monsterArray, 0);
		for (int i = 0; i < count; i++) {
			fb.manXiaoguoVectorArray[i] = null;
			fb.monsterXiaoguoVectorArray[i] = null;

			fb.manXiaoguoArray[i] = null;
			fb.monsterXiaoguoArray[i] = null;

		}
	}

	/**
	 * 将战斗时间画出来
	 *
	 */
	static void drawAttackTimeCount() {
		// Shows seconds left: attackTimeCount / doubleTime / 1000 minus elapsed seconds, clamped
		// at 0. Example: 30000 at doubleTime 1 after 12 s shows 18.
		int newSysTime = Tool.mrc_getUptime();
		int t = newSysTime - attackSysTime;
		int second = t / 1000;
		newSysTime -= cSave;

		// In state 69 the timer is not drawn; the time spent there is added to cSave.
		if (robotol_init.currentState == 69) {
			if (cSaveTime == 0) {
				cSaveTime = newSysTime;
			} else {
				cSave += newSysTime - cSaveTime;
			}
		} else {

			second = gameCanvas.attackTimeCount / gameCanvas.doubleTime
					/ 1000 - second;

			if (second <= 0) {
				second = 0;
			}

			if (gameCanvas.imgFightNum2 == null) {
				gameCanvas.imgFightNum2 = Tool.createImage(
						gameCanvas.imgFightNum2, "fightNum2.png");
			}

			int length = 1;

			// The digit count sets the number's width, so it stays centered.
			if (second >= 10 && second < 100) {
				length = 2;
			} else if (second >= 100) {
				length = 3;
			}

			int show_x = length
					* (gameCanvas.imgFightNum2.getWidth() / 10);

			int sx = (gameShowManage.currentGShowWidth - show_x) / 2;

			gameCanvas.drawNumber2(second, 10, sx, 35,
					gameCanvas.imgFightNum2,
					gameCanvas.imgFightNum2.getWidth() / 10,
					gameCanvas.imgFightNum2.getHeight());
		}
	}

	static void updateAttackTimeCount() {
		// When the limit attackTimeCount / doubleTime passes, the timer restarts.
		int newSysTime = Tool.mrc_getUptime();
		int t = newSysTime - attackSysTime;
		int i = newSysTime - cSave;
		if (t > gameCanvas.attackTimeCount / gameCanvas.doubleTime) {
			isStartAttackTimeCount = 0;
			attackSysTime = Tool.mrc_getUptime();

			// In a fight, doubleTime rises to at most 4, which shortens every later limit (30000
			// becomes 15000, 10000, 7500), and an automatic turn is sent without saving auto mode.
			if (gameCanvas.isFighting == 1) {
				gameCanvas.doubleTime++;
				if (gameCanvas.doubleTime > 4) {
					gameCanvas.doubleTime = 4;
				}

				gameCanvas.goBackAll(46);
				gotAotoAttack(false);
			} else if (gameCanvas.hintName != null) {
				gameCanvas.goBackAll(20);
				gameCanvas.addAutoHintInGame("已经拒绝对方邀请");
			} else {

				gameCanvas.goRandomGEZI();
			}
		}

	}

	static void doATTACK_SCREEN_DO_HIT(MONSTER m, ATTACK_BACK_OBJ obj) {
		// Starts the hit animation and damage number. HP hits move tempHp: a recovery subtracts
		// the value and damage adds it. The queue continues at once.
		if (m == null) {
			isCanDoNext = 1;
		} else {
			m.currentAttackObj = obj;

			m.currentBeHitObjVec.addElement(obj);

			// Only damage passes the death and roll flags; a recovery never kills.
			if (obj.isRecover == 0) {
				boolean needDead = false;
				boolean needRoll = false;
				if (obj.isDead == 1) {
					needDead = true;
				}

				if (obj.isRoll == 1) {
					needRoll = true;
				}

				MONSTER.gotoBeHitState(m, obj.hitValue, 0, 0, true, needDead,
						needRoll);
				if (obj.isBomb == 1) {
					soundManage.playHurtSound();
				}

			} else {
				MONSTER.gotoBeHitState(m, obj.hitValue, 0, 0, false, false,
						false);
			}
			int type = MONSTER.getNumberShowType(obj.isRecover, obj.isBomb,
					obj.isHp);
			MONSTER.gotoNumberShow(m, obj.hitValue, type, obj);

			if (obj.isHp == 1) {
				if (obj.hitValue != 0) {
					if (obj.isRecover == 1) {
						m.tempHp -= obj.hitValue;
					} else {
						m.tempHp += obj.hitValue;
					}
				}
			}

			isCanDoNext = 1;
		}
	}

	static void gotoStartAttackTimeCount() {
		// Restarts the action timer and clears the time stored for state 69.
		attackSysTime = Tool.mrc_getUptime();
		isStartAttackTimeCount = 1;

		cSave = 0;
		cSaveTime = 0;
	}

	/**
	 * 根据数组索引得到行索引
	 */
	static int getLineIndex(int arrayIndex) {
		return arrayIndex / 5;
	}

	static MONSTER getPlayerPetMonster(FIGHT_BIN bin,
			FRIEND_OBJ_NET_NPC p) {
		// Finds the pet by the player's petMonsterIndex; -1, no match or no player give null.
		if (p != null) {
			int petMonsterIndex = p.petMonsterIndex;
			if (petMonsterIndex != -1) {
				for (int i = 0; i < bin.monsterArray.length; ++i) {
					if (bin.monsterArray[i] != null) {
						if (bin.monsterArray[i].indexID == petMonsterIndex) {
							return bin.monsterArray[i];
						}
					}
				}

				return null;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	static int getMonsterArrayIndex(FIGHT_BIN bin, MONSTER m) {
		if (m != null) {
			for (int i = 0; i < bin.monsterArray.length; ++i) {
				if (bin.monsterArray[i] == m) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	static int getPlayerArrayIndex(FIGHT_BIN bin, FRIEND_OBJ_NET_NPC p) {
		if (p != null) {
			for (int i = 0; i < bin.playerArray.length; ++i) {
				if (bin.playerArray[i] == p) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	static boolean addChangePosActionDo(boolean needHint, int mIndex) {
		// Queues a position change at its fixed cost. At 10 queued actions it is refused, with a
		// hint when needHint is set.
		boolean rt = true;

		int v = getActionJDL((byte) 1, -1);
		if (myActionObjVec.size() < 10) {
			ACTION_OBJ obj = new ACTION_OBJ();

			obj.jdl = v;
			obj.name = "前后换位";
			obj.actionType = 1;
			obj.myFightBin = gameCanvas.ourFightBin;
			obj.myMonsterArrayIndex = mIndex;
			myActionObjVec.addElement(obj);
			currentJDL -= v;

			// After the player's action the pet chooses next, unless isSelFinish says there is no
			// pet turn; then the whole round is sent.
			if (!isSelFinish()) {
				MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
				gotoPetAttackMenuSelect(petMonster);
			} else {
				doActionSelOver();
			}
		} else {
			if (needHint) {
				gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
			}
			rt = false;
		}

		return rt;
	}

	//战斗菜单定义
    // 普通攻击JDL设置
    static int normalAttackJDL = 0;
    //移动位置 时 额外加 JDL值
    static int changePetPositionJDL = 0;
    //技能表现管理对象列表
    static Vector tSManageVec = null;
    //是否正在反击中
    static boolean isFanAttacking = false;

    static boolean isSelFinish() {
        // Choosing is finished on the pet's turn, or when the player has no usable pet: no slot,
        // an empty slot, or a rolled-away pet.
        if (!isPlayerSel) {
            return true;
        }
        if (myPetIndex == -1) {
            return true;
        }
        if (gameCanvas.ourFightBin.monsterArray[myPetIndex] == null) {
            return true;
        }
        if (gameCanvas.ourFightBin.monsterArray[myPetIndex].isBeRoll == true) {
            return true;
        }
        return false;
    }

    static void doDefend(int mIndex) {
        // Defend costs nothing and is not counted toward the limit of 10.
        ACTION_OBJ obj = new ACTION_OBJ();
        obj.actionType = 5;
        obj.name = "防御";
        obj.myFightBin = gameCanvas.ourFightBin;
        obj.myMonsterArrayIndex = mIndex;
        obj.targetFightBin = gameCanvas.enemyFightBin;
        myActionObjVec.addElement(obj);
        if (isSelFinish()) {
            doActionSelOver();
        } else {
            MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
            gotoPetAttackMenuSelect(petMonster);
        }
        return;
    }

    static boolean addNormalAttackActionDo(int targetArrayIndex, boolean needHint, int mIndex) {
        // Queues a normal attack on an enemy slot. After the last chooser the actions are sent and
        // the previous screen state returns; on the pet's turn it returns early without restoring.
        boolean rt = true;
        //攻击JDL是固定值
        int v = getActionJDL((byte) 0, -1);

        if (myActionObjVec.size() < 10) {
            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 0;
            obj.jdl = v;
            obj.name = "攻击";
            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;
            obj.targetFightBin = gameCanvas.enemyFightBin;

            obj.targetMonsterArrayIndex = targetArrayIndex;
            myActionObjVec.addElement(obj);
            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }

        backAttackScreenState();
        return rt;
    }

    static boolean addSkillAttackActionDo(int[] targetArrayIndex, boolean needHint, int mIndex) {
        // Queues a skill, with its cost taken by secondScreemSel. Attack skills aim at the enemy
        // bin and others at our bin.
        boolean rt = true;
        int v = getActionJDL((byte) 2, secondScreemSel);
        if (myActionObjVec.size() < 10) {
            MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[secondScreemSel].tecID];

            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 2;
            obj.jdl = v;
            obj.name = mt.name;
            obj.tecSel = secondScreemSel;

            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;
            //攻击
            if (mt.isAttack == 1) {
                obj.targetFightBin = gameCanvas.enemyFightBin;
            } else {
                obj.targetFightBin = gameCanvas.ourFightBin;
            }

            obj.skillTargetIndexArray = targetArrayIndex;
            obj.skillID = gameCanvas.getFightTecObjArray()[secondScreemSel].tecID;
            myActionObjVec.addElement(obj);

            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }
        backAttackScreenState();
        return rt;
    }

    static boolean addItemActionDo(int targetArrayIndex, ITEM it, boolean needHint, int mIndex) {
        // Queues an item use. A non-stacked item leaves the bag at once; a stacked item loses one
        // use and leaves at 0. The cancel entry in doAttackMenu puts it back.
        boolean rt = true;
        //攻击JDL是固定值
        int v = getActionJDL((byte) 3, -1);

        if (myActionObjVec.size() < 10) {
            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 3;
            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;

            //判断 道具是攻击类 还是 辅助类

            ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(it.itemID)], it.itemID);
            if (info.supply) {
                obj.targetFightBin = gameCanvas.ourFightBin;
            } else {
                obj.targetFightBin = gameCanvas.enemyFightBin;
            }

            obj.targetMonsterArrayIndex = targetArrayIndex;
            obj.it = it;
            obj.jdl = v;
            obj.name = ITEM.getItemName(it, it.itemID);
            myActionObjVec.addElement(obj);
            //检测道具 是消耗性还是 永久性
            if (obj.it.isVecItem == 0) {
                ITEM.abandonItem(obj.it, gameCanvas.itemVectors, 0);
            } else {
                obj.it.useCount--;
                if (obj.it.useCount <= 0) {
                    ITEM.abandonItem(obj.it, gameCanvas.itemVectors, 0);
                }
            }
            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }
        backAttackScreenState();
        return rt;
    }

    static void doActionSelOver() {
        //切换场景状态
        exitAttackMenuSelect();
        //保存游戏
        robotol_init.saveOldState();
        //发送消息给服务器 告知行动指令
        netDeal.sendATTACK_ACTION_OBJ_ARRAY_OL(myActionObjVec);
        return;
    }

    static void drawActionDoVec(int sx, int sy) {
        // Lists the points left and one line per queued action, spaced font height + 5.
        String hintStr = "当前剩余机动力:" + currentJDL;
        Tool.myDrawText(hintStr, sx, sy, 255, 0, 0, 0, 0);
        int h = Game.gg.getFont().getHeight();
        sy += (h + 5);
        int size = myActionObjVec.size();
        for (int idx = 0; idx < size; idx++) {
            ACTION_OBJ obj = (ACTION_OBJ) myActionObjVec.elementAt(idx);
            String str = ACTION_OBJ.getActionObjStr(obj);
            Tool.myDrawText(str, sx, sy, 255, 255, 255, 0, 0);
            sy += h + 5;
        }
        return;
    }

    static int getActionJDL(byte type, int tecID) {
        // For type 2, tecID is an index into the fight skill array; -1 gives 0. Position change
        // and normal attack use static costs, and other types cost 0.
        int v = 0;
        switch (type) {
            case 0:
                v = normalAttackJDL;
                break;
            case 1:
                v = changePetPositionJDL;
                break;
            case 2:
                if (tecID != -1) {
                    v = gameCanvas.getFightTecObjArray()[tecID].JDL;
                }
                break;
            case 3:
            case 4:
            default:
                break;
        }
        return v;
    }

    static int getMyJDL() {
        // A fixed budget, large enough that the action limit of 10, not points, caps a round.
        int jdl = 99999;
        return jdl;
    }

    static int getCurrentCanAttackMinSel(FIGHT_BIN fb) {
        // First living slot in the line that holds the last living unit; the last unit itself when
        // none comes before it.
        int max = getCurrentCanAttackMaxSel(fb);
        int line = getLineIndex(max);
        for (int i = line * 5; i <= max; i++) {
            if (fb.monsterArray[i] != null && fb.monsterArray[i].isAlive == 1) {
                return i;
            }
        }
        return max;
    }

    static int getCurrentCanAttackMaxSel(FIGHT_BIN fb) {
        // Scans from the back; -1 when nobody in the bin is alive.
        for (int i = fb.monsterArray.length - 1; i >= 0; i--) {
            if (fb.monsterArray[i] != null && fb.monsterArray[i].isAlive == 1) {
                return i;
            }
        }
        return -1;
    }

    static MONSTER getMonsterFromFightBinByIndex(FIGHT_BIN fb, int monsterIndex) {
        for (int i = 0; i < fb.monsterArray.length; i++) {
            if (fb.monsterArray[i] != null) {
                if (fb.monsterArray[i].indexID == monsterIndex) {
                    return fb.monsterArray[i];
                }
            }
        }
        return null;
    }

    static boolean isHaveAliveTSM() {
        // True when at least one skill show still has its result object.
        if (gameAttack.tSManageVec != null) {
            int size = gameAttack.tSManageVec.size();
            for (int i = 0; i < size; i++) {
                tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec.elementAt(i);
                if (tsm.tecShowBackObj != null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    static void setMonsterXY(short x, short y, FIGHT_BIN fb, fightIndexBin indexBin) {
        fb.xArray[indexBin.index] = x;
        fb.yArray[indexBin.index] = y;
    }

    static boolean isDisappear(MONSTER m) {
        // True when an active skill show lists the monster as hidden.
        if (isHaveAliveTSM()) {
            int size = gameAttack.tSManageVec.size();
            for (int i = 0; i < size; i++) {
                tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec.elementAt(i);
                if (tsm.disAppearVec != null) {
                    if (tsm.disAppearVec.indexOf(m) != -1) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

//	*********************玩家当前选择和获取类 **************************************************************************

    static int get_AttackItem_count() {
        // Counts bag items usable in fight, only in item types flagged isU.
        int count = 0;
        int size = Tool.getArrayCount(gameCanvas.itemVectors, 0);
        for (int i = 0; i < size; i++) {
            if (gameCanvas.itemType[i].isU == 1) {
                T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
                int itemCount = T_Vector.vec_getSize(itemVec);
                for (int k = 0; k < itemCount; k++) {
                    ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
                    if (shopScreen.isCanUseInFight(it.itemID) == 1) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    static int[] getTargetArray(int sel, int type, int side) {
        // Selection numbers hit by a target shape around sel. Rules: -1 marks an omitted cell, a
        // slot's neighbours within a line are ±1, the neighbouring lines are ±5, and side 1 flips
        // the ±5 direction. Example type 4 at sel 12: {11, 12, 13}.
        int[] targetArray = new int[1];
        int cc = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
        FIGHT_BIN currentfb = getCurrentFightBin(sel);
        Vector vec = new Vector();

        switch (type) {
            case 0:
            case 99:
                targetArray = new int[]{sel};
                break;
            case 1:
                targetArray = new int[cc];
                for (int i = 0; i < cc; i++) {
                    targetArray[i] = i + cc;
                    if (side == 1) {
                        targetArray[i] = i;
                    }
                }

                break;
            case 2:
                targetArray = new int[]{sel, sel - 5, sel - 10};
                if (side == 1) {
                    targetArray[1] = sel + 5;
                    targetArray[2] = sel + 10;
                }
                break;
            case 3: {
                // The 3x3 square. Cells left of a line's first slot or right of its last slot are
                // omitted.
                targetArray = new int[9]; // 九宫格
                int i;
                for (i = 0; i < 3; i++) {
                    if (sel == getLineIndex(sel) * 5) {
                        targetArray[i] = -1;
                    } else {
                        targetArray[i] = sel - 1 - (2 - i) * 5;
                    }
                    targetArray[i + 3] = sel - (2 - i) * 5;
                    if (sel == getLineIndex(sel) * 5 + 4) {
                        targetArray[i + 6] = -1;
                    } else {
                        targetArray[i + 6] = sel + 1 - (2 - i) * 5;
                    }
                }
                if (side == 1) {
                    for (i = 0; i < 3; i++) {
                        targetArray[i] = sel - 1 + i * 5;
                        targetArray[i + 3] = i * 5 + sel;
                        targetArray[i + 6] = sel + 1 + i * 5;
                    }
                }
                break;
            }
            case 4:
                //横排三格
                targetArray = new int[3];
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                } else {
                    targetArray[0] = sel - 1;
                }
                targetArray[1] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[2] = -1;
                } else {
                    targetArray[2] = sel + 1;
                }
                break;
            case 5: {
                // Random spread: with three or more living units, sel plus two other distinct
                // living units are drawn at random; otherwise every living unit of the bin is
                // taken.
                vec = new Vector(); // 随机
                int i;
                for (i = 0; i < cc; i++) {
                    MONSTER m = currentfb.monsterArray[i];
                    if (m != null && m.isAlive == 1) {
                        vec.addElement(Integer.toString(i));
                    }
                }
                if (vec.size() >= 3) {
                    targetArray = new int[3];
                    targetArray[0] = sel;
                    MONSTER currentM = null;
                    int bb = Tool.getArrayCount(gameCanvas.enemyFightBin.monsterArray, 0);
                    while (currentM == null || currentM.isAlive == 0 || targetArray[1] == targetArray[0]) {
                        targetArray[1] = Tool.getRandomInt(cc, cc + bb - 1);
                        if (side == 1) {
                            targetArray[1] = Tool.getRandomInt(0, cc - 1);
                        }
                        currentM = gameAttack.getCurrentSelMonster(targetArray[1]);
                    }
                    currentM = null;
                    while (currentM == null || currentM.isAlive == 0 || targetArray[2] == targetArray[0] || targetArray[2] == targetArray[1]) {
                        targetArray[2] = Tool.getRandomInt(cc, cc + bb - 1);
                        if (side == 1) {
                            targetArray[2] = Tool.getRandomInt(0, cc - 1);
                        }
                        currentM = gameAttack.getCurrentSelMonster(targetArray[2]);
                    }
                } else {
                    targetArray = new int[vec.size()];
                    for (i = 0; i < vec.size(); i++) {
                        int temp = Integer.parseInt((String) vec.elementAt(i));
                        targetArray[i] = temp + cc;
                        if (side == 1) {
                            targetArray[i] = temp;
                        }
                    }
                }
            }
            break;
            case 6:
                //X 形
                targetArray = new int[5];
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                    targetArray[1] = -1;
                } else {
                    targetArray[0] = sel - 1 - 5;
                    targetArray[1] = sel - 1 + 5;
                }
                targetArray[2] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[3] = -1;
                    targetArray[4] = -1;
                } else {
                    targetArray[3] = sel + 1 - 5;
                    targetArray[4] = sel + 1 + 5;
                }
                //判断是否越界
                for (int i = 0; i < 5; i++) {
                    // The X shape drops cells past the end of the selection range: 2*cc for side
                    // -1, cc for side 1.
                    int c = cc * 2;
                    if (side == 1) {
                        c = cc;
                    }
                    if (targetArray[i] > c - 1) {
                        targetArray[i] = -1;
                    }
                }
                break;
            case 7:
                //田字 （4格）
                targetArray = new int[4];
                targetArray[0] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[1] = -1;
                    targetArray[3] = -1;
                } else {
                    targetArray[1] = sel + 1;
                    targetArray[3] = sel + 1 - 5;
                }
                targetArray[2] = sel - 5;
                if (side == 1) {
                    targetArray[2] = sel + 5;
                    if (sel == getLineIndex(sel) * 5 + 4) {
                        targetArray[3] = -1;
                        break;
                    } else {
                        targetArray[3] = sel + 1 + 5;
                    }
                    break;
                }
                break;
            case 8:
                //带形 六格
                targetArray = new int[6];
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 2; j++) {
                        // The two-line band: three neighbours in sel's line and the three in the
                        // line behind (or in front for side 1), with cells past a line's ends
                        // omitted.
                        targetArray[i * 2 + j] = sel - 1 + i - j * 5;
                        if (side == 1) {
                            targetArray[i * 2 + j] = sel - 1 + i + j * 5;
                        }
                        if (sel == getLineIndex(sel) * 5 && sel - 1 + i < sel) {
                            targetArray[i * 2 + j] = -1;
                        }
                        if (sel == getLineIndex(sel) * 5 + 4 && sel - 1 + i > sel) {
                            targetArray[i * 2 + j] = -1;
                        }
                    } // end for j
                }
                break;
            case 9:
                targetArray = new int[]{sel, sel - 5};// 单竖
                if (side == 1) {
                    targetArray[1] = sel + 5;
                }
                break;
            case 10:
                targetArray = new int[]{sel - 1, sel, sel + 1}; // 单横
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                }
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[2] = -1;
                }
                break;
            default:
                break;
        } // end for switch
        return targetArray;
    }

    static int recoverIndex(int currentIndex) {
        // Moves a cursor below selMin forward one line at a time. Example: selMin 15, selMax 20
        // and cursor 7 give 12, then 17. Overshooting stops at selMax - 1.
        while (currentIndex < gameAttack.selMin) {
            currentIndex += 5;
            if (currentIndex >= gameAttack.selMax) {
                currentIndex = gameAttack.selMax - 1;
                break;
            }
        }
        return currentIndex;
    }

    static int getCanSelIndex(int currentIndex, MONSTER[] monsterArray) {
        // For an empty or dead slot, looks toward the front, five slots back at a time, for a
        // living unit at the same position. -1 when none exists.
        if ((monsterArray[currentIndex] == null) || (monsterArray[currentIndex].isAlive != 1)) // 就前排
        {
            int lineCount = 5;
            int newIndex = currentIndex;
            do {
                newIndex -= lineCount;
                if (newIndex < 0) {
                    currentIndex = -1;
                    return currentIndex;
                }
            } while (monsterArray[newIndex] == null || monsterArray[newIndex].isAlive != 1);
            currentIndex = newIndex;
        }
        return currentIndex;
    }

    //  ************************************************反击 *****************************************************
    static MONSTER beFanjiMonster = null;

    /**
     * beFanjiMonster is the monster whose attack is paused for a counter-attack. This saves its
     * attack object, animation state and, for a first link (lianxuTimes 0 or less), its position,
     * then sets it to normal so the counter can play.
     */
    static void startChangeFanAttack(MONSTER m) {
        isFanAttacking = true;
        beFanjiMonster = m;
        m.saveAttackObj = m.currentAttackObj;
        if (lianxuTimes <= 0) {
            m.saveX = m.currentX;
            m.saveY = m.currentY;
        }
        m.saveState = m.state;
        m.saveActID = m.actionID;
        m.saveFrameID = m.frameID;
        MONSTER.gotoNormalState(m);
        isCanDoNext = 1;

    }

    static void recoverBeFanAttack() {
        // Restores what startChangeFanAttack saved. The position is cleared only for a first link,
        // so a chain keeps its start point.
        isFanAttacking = false;
        beFanjiMonster.currentAttackObj = beFanjiMonster.saveAttackObj;
        beFanjiMonster.saveAttackObj = null;
        if (lianxuTimes <= 0) {
            beFanjiMonster.saveX = -1;
            beFanjiMonster.saveY = -1;
        }
        beFanjiMonster.state = (short) beFanjiMonster.saveState;
        beFanjiMonster.actionID = (short) beFanjiMonster.saveActID;
        beFanjiMonster.frameID = (short) beFanjiMonster.saveFrameID;
    }
//  ************************************************连续攻击********************************************************

    static void recoverLianxuAttack(MONSTER m) {
        // Restores the animation state saved by startGotoLianxuAttack and clears the saved
        // position and attack object.
        m.saveAttackObj = null;
        m.saveX = -1;
        m.saveY = -1;
        m.actionID = (short) m.saveActID;
        m.frameID = (short) m.saveFrameID;

    }

    static void startGotoLianxuAttack(MONSTER m) {
        // Saves position and animation before the monster returns to normal for the next attack in
        // a chain; the queue continues at once.
        m.saveX = m.currentX;
        m.saveY = m.currentY;
        m.saveActID = m.actionID;
        m.saveFrameID = m.frameID;
        MONSTER.gotoNormalState(m);
        isCanDoNext = 1;

    }
    //  *********************************************清理攻击对象**********************************

    static void overNormalAttackObjMain(ATTACK_BACK_OBJ obj) {
        // Releases the attacker's hold on a finished normal attack; overNormalAttackObjTarget does
        // the same for the target.
        FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
        MONSTER m = gameAttack.getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.removeElement(obj);
        return;
    }

    static void overNormalAttackObjTarget(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN tfb = gameAttack.getFightBin(obj.targetSide);
        MONSTER tm = gameAttack.getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
        tm.objingVec.removeElement(obj);
        return;
    }

    static void beginNormalAttackObjIsCanDo(ATTACK_BACK_OBJ obj) {
        // Puts the attack into both monsters' objingVec. That makes both busy, so other objects
        // that check objingVec wait until the attack ends.
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.addElement(obj);

        FIGHT_BIN tfb = getFightBin(obj.targetSide);
        MONSTER tm = getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
        tm.objingVec.addElement(obj);
    }

    static boolean isCanChangeAttackObjDo(ATTACK_BACK_OBJ obj) {
        // Both swapped monsters must be free and not blocked this pass.
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;

        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;

        MONSTER manMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldManIndex));
        MONSTER petMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldPetIndex));

        if (manMonster.objingVec.size() <= 0 && !manMonster.needBreak && petMonster.objingVec.size() <= 0 && !petMonster.needBreak) {

        } else {
            return false;
        }

        return true;
    }

    static boolean isCanNormalAttackObjDo(ATTACK_BACK_OBJ obj) {
        //判断行者能不能出手
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        if (m.needBreak || (m != null && m.objingVec.size() > 0) || (obj.fatherBackObjIndex != -1 && !isHaveThisBackObjDone(obj.fatherBackObjIndex, true))) {
            return false;
        }

        //判断受招者能不能出手
        FIGHT_BIN tfb = getFightBin(obj.targetSide);
        MONSTER tm = getMonsterByFightIndexBin(tfb, obj.targetIndexBin);

        if (obj.ourAttackBackIndex != -1 && !isHaveThisBackObjDone(obj.ourAttackBackIndex, true)) {
            return false;
        }

        if (obj.targetAttackBackIndex != null) {
            int backIndex = obj.targetAttackBackIndex[0];
            if (backIndex != -1 && !isHaveThisBackObjDone(backIndex, true)) {
                return false;
            }

        }

        if (!(tm != null)) return true;

        // With a follow-up call the target must be fully free and the attacker not playing an
        // animation; otherwise only a pending non-attack skill on the target blocks. Busy target
        // states and needBreak also block.
        if (!((obj.nextCallObjIndex != -1) ? (tm.objingVec.size() <= 0 && m.monsterPlayAni == null) : !isToOwnerTecObj(tm.objingVec))
                || (tm.state == 1 || tm.state == 12 || tm.state == 10 || tm.state == 14 || tm.state == 15 || tm.state == 3 || tm.state == 13) || tm.needBreak
                ) return false;

        return true;
    }

    /**
     * 根据索引从相应的战斗格子取得某个招数
     */
    static ATTACK_BACK_OBJ getAttackBackObjFromFightBin(FIGHT_BIN fb, int index) {
        // Looks for an object still held by any monster of the bin, either as busy or as being
        // done.
        if (fb != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                MONSTER m = fb.monsterArray[i];
                if (m != null) {
                    int size = m.objingVec.size();

                    for (int j = 0; j < size; j++) {
                        ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.objingVec.elementAt(j);
                        if (obj.backObjIndex == index) {
                            return obj;
                        }
                    }

                    size = m.currentDoAttackObjVec.size();
                    for (int j = 0; j < size; j++) {
                        ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.currentDoAttackObjVec.elementAt(j);
                        if (obj.backObjIndex == index) {
                            return obj;
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    static ATTACK_BACK_OBJ getAttackBackObj(int index) {

        // Searches the queue, then the finished objects, then objects held by monsters of either
        // bin.
        int size = T_Vector.vec_getSize(attackBackVec);
        for (int i = 0; i < size; i++) {

            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec, i);

            if (obj.backObjIndex == index) {
                return obj;
            }
        }

        size = haveDoneVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) haveDoneVec.elementAt(i);

            if (obj.backObjIndex == index) {
                return obj;
            }
        }

        ATTACK_BACK_OBJ obj = getAttackBackObjFromFightBin(gameCanvas.ourFightBin, index);
        if (obj == null) {
            obj = getAttackBackObjFromFightBin(gameCanvas.enemyFightBin, index);
        }
        if (obj != null) {
            return obj;
        }

        return null;

    }

    static boolean isHaveThisBackObjDone(int index, boolean ckIsFinish) {
        // Only objects finished with code 1 count as done. Objects that were only started (code 3)
        // leave the queue without ever being added here.
        int size = haveDoneVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) haveDoneVec.elementAt(i);
            if (obj.backObjIndex == index) {

                return true;
            }
        }

        ATTACK_BACK_OBJ ddd = getAttackBackObj(index);

        if (ddd != null) {
            System.out.println("fatherIndex====" + ddd.attackType);
        }

        return false;
    }

    static boolean isBangdingObjCanDo(int bangdingIndex, Vector vec) {
        // A bound object that is no longer found does not block; a bound normal attack or skill
        // show must be able to start.
        ATTACK_BACK_OBJ obj = getAttackBackObjByIndex(bangdingIndex, vec);
        if (obj != null) {
            switch (obj.attackType) {
                case 0:
                    if (!isCanNormalAttackObjDo(obj)) {
                        return false;
                    }
                    break;

                case 23:
                    if (!isCanTecShowObjDo(obj)) {
                        return false;
                    }

                    break;
            }
        }
        return true;

    }

    static ATTACK_BACK_OBJ getAttackBackObjByIndex(int index, Vector vec) {

        // Returns null for index -1, a null vector or no match.
        if (index == -1 || vec == null) return null;

        int size = vec.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);

                if (obj.backObjIndex == index) {
                    return obj;
                }
            }
        } else {
            return null;
        }

        return null;
    }

    static boolean isTargetAllDead(ATTACK_BACK_OBJ obj) {

        // True when no defender is alive and outside states 3 and 13, or when there are no
        // defenders.
        if (obj.defenderArray != null) {
            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);
                if (tm != null && tm.isAlive != 0 && tm.state != 3 && tm.state != 13) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    static boolean isToOwnerTecObj(Vector objVec) {
        // True when the vector holds any object flagged as not an attack skill.
        int size = objVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) objVec.elementAt(i);
            if (obj.isAttackTec == 0) {//如果自己身上有需要回调的对象正在操作
                return true;
            }
        }
        return false;
    }

    static boolean isCanTecShowObjDo(ATTACK_BACK_OBJ obj) {
        //判断行者能不能出手
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        if (m.needBreak || (m != null && m.objingVec.size() > 0) || (obj.fatherBackObjIndex != -1 && !isHaveThisBackObjDone(obj.fatherBackObjIndex, true))) {
            return false;
        }

        if (obj.ourAttackBackIndex != -1) {
            if (!isHaveThisBackObjDone(obj.ourAttackBackIndex, true)) {
                return false;
            }
        }

        //判断受招者能不能出手
        if (obj.defenderArray != null) {
            FIGHT_BIN targetFb = getFightBin(obj.targetSide);

            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);

                if (obj.targetAttackBackIndex != null) {
                    if (obj.targetAttackBackIndex[i] != -1) {
                        if (!isHaveThisBackObjDone(obj.targetAttackBackIndex[i], true)) {
                            if (tm != null) {
                                return false;
                            }
                        }
                    }
                }

                if (tm != null) {

                    if (((obj.nextCallObjIndex != -1) ? (tm.objingVec.size() > 0 || tm.monsterPlayAni != null) : isToOwnerTecObj(tm.objingVec))
                            || (tm.state == 1 || tm.state == 12 || tm.state == 10 || tm.state == 14 || tm.state == 15 || tm.state == 3 || tm.state == 13)

                            || tm.needBreak
                            ) {
                        return false;
                    }

                }

            }
        }

        return true;
    }

    static void initAllMonsterNeedBreak(FIGHT_BIN fb) {
        // Clears needBreak on every monster at the start of each queue pass.
        if (fb != null && fb.monsterArray != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    fb.monsterArray[i].needBreak = false;
                }
            }
        }
    }

    static void beginTecShowObjIsCanDo(ATTACK_BACK_OBJ obj) {
        // Marks the caster and every defender busy, and passes a follow-up call index on to the
        // defenders.
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.addElement(obj);

        if (obj.defenderArray != null) {

            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);

                if (tm != null) {
                    tm.objingVec.addElement(obj);
                    if (obj.nextCallObjIndex != -1) {
                        tm.nextCallObjIndex = obj.nextCallObjIndex;
                    }

                }
            }
        }
    }

    static void overTecShowObj(ATTACK_BACK_OBJ obj) {
        // Releases the caster and every present defender from the finished skill.
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.removeElement(obj);

        if (obj.defenderArray != null) {

            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);

                if (tm != null) {
                    tm.objingVec.removeElement(obj);
                }
            }
        }
    }

    static void gotoNextOperation() {

        isSendingAuto = false;
        MONSTER monster = gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex];
        if (gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex] != null) {
            if (currentAttackHuihe > 0) {
                gotoAttackMenuSelect(gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex]);
            } else {

                robotol_init.saveOldState();
                netDeal.sendATTACK_SCREEN_DO_NOTHING(1);

            }
        } else {
            netDeal.sendSET_PLAYER_OK_OL();
            setAttackScreenState(6);
        }
    }

    static boolean isCanEscapeObjDo(ATTACK_BACK_OBJ obj) {
        // Escape waits only for the actor to be unblocked and free.
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        if (m.needBreak || (m != null && m.objingVec.size() > 0)) {
            return false;
        }
        return true;
    }

    static void drawOneMonster(MONSTER m) {
        // Draws a monster at most once per frame from the parameters drawFightBin stored on it.
        // Monsters owned by a skill show are left to tecShowObj.
        if (!m.isHaveDraw) {
            FIGHT_BIN fb = m.myFightBinDraw;
            int i = m.indexDraw;

            boolean isOurFightBin = m.isOurFightBinDraw;
            int side = m.sideDraw;
            int tx = m.txDraw;
            int ty = m.tyDraw;
            int startCount = m.startCountDraw;

            if (tecShowObj.currentDoMonsterVec == null || (tecShowObj.currentDoMonsterVec.indexOf(fb.monsterArray[i]) == -1)) {
                drawFightBinMonster(fb, i, side, tx, ty, isOurFightBin, fb.monsterArray[i], (byte) 0);
            }

            switch (attackScreenState) {
                case 2:

                    if (robotol_init.isPointIn(tx - 20 + 0, ty - 45, 60, 60) == 1) {
                        soundManage.playHisMusic();

                        // In view or target mode, a touch on the unit already selected sends key
                        // code 4. In target mode a touch on another unit in range moves the cursor
                        // there.
                        if (currentMonsterSel - startCount == i) {
                            robotol_init.keyPressed2(4);
                            robotol_init.cleanPoint();
                        }
                    }

                    break;

                case 3:

                    int ccc = startCount + i;

                    if (ccc >= selMin && ccc < selMax) {
                        if (robotol_init.isPointIn(tx - 20 + 0, ty - 45, 60, 60) == 1) {
                            soundManage.playHisMusic();
                            if (currentTargetSel - startCount == i) {
                                robotol_init.keyPressed2(4);
                                robotol_init.cleanPoint();
                            } else {
                                currentTargetSel = ccc;
                            }
                        }
                    }

                    break;
            }

            drawFightBinMonsterIcon(fb, i, side, tx, ty);

        }

    }

    static FRIEND_OBJ_NET_NPC getPlayerBin(FIGHT_BIN fb1, FIGHT_BIN fb2, int playerID) {
        // Finds a player record by playerID, searching the first bin before the second.
        if (fb1 != null && fb1.playerArray != null) {

            for (int i = 0; i < fb1.playerArray.length; i++) {
                if (fb1.playerArray[i] != null) {
                    if (fb1.playerArray[i].playerID == playerID) {
                        return fb1.playerArray[i];
                    }
                }
            }
        }

        if (fb2 != null && fb2.playerArray != null) {
            for (int i = 0; i < fb2.playerArray.length; i++) {
                if (fb2.playerArray[i] != null) {
                    if (fb2.playerArray[i].playerID == playerID) {
                        return fb2.playerArray[i];
                    }
                }
            }
        }
        return null;

    }

    static void setFightBinPlayerBinFightStr(FIGHT_BIN fb, String str) {
        // Applies the same status text to every player of the bin.
        if (fb != null) {
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    setPlayerBinFightStr(fb.playerArray[i], str);
                }
            }
        }
    }

    static void setPlayerBinFightStr(FRIEND_OBJ_NET_NPC pBin, String str) {
        // Null text counts as empty. A player whose status matches the label checked here keeps it
        // unless the new text matches the label tested next, which clears it.
        if (pBin != null) {

            if (Tool.isStrNull(str)) {
                str = "";
            }

            if (Tool.isStrNull(pBin.fightStateStr)) {
                pBin.fightStateStr = "";
            }

            if (pBin.fightStateStr.equals("离线")) {
                if (str.equals("恢复")) {
                    pBin.fightStateStr = "";
                } else {
                    return;
                }
            } else {
                pBin.fightStateStr = str;
            }
        }
    }

    static void doUPDATE_PLAYER_FIGHT_STATE_OL(NET_DATA nt) {
        // Reads a 32-bit player id and a text from the packet and updates that player's status in
        // either bin.
        int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String fightStateStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

        FRIEND_OBJ_NET_NPC pBin = getPlayerBin(gameCanvas.ourFightBin, gameCanvas.enemyFightBin, playerID);
        setPlayerBinFightStr(pBin, fightStateStr);

    }

    static int getHavePlayerBinCount(FIGHT_BIN fb) {
        // Number of occupied player slots, 0 for a null bin.
        if (fb == null) {
            return 0;
        } else {
            int count = 0;
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    count++;
                }
            }
            return count;
        }
    }

    static boolean isPlayerTeamFight() {
        // A team fight is one with more than one player across both bins.
        int allCount = 0;
        allCount += getHavePlayerBinCount(gameCanvas.ourFightBin);
        allCount += getHavePlayerBinCount(gameCanvas.enemyFightBin);

        if (allCount > 1) {
            return true;
        }
        return false;
    }

    static boolean isHaveOverPlayerBin(FIGHT_BIN fb) {
        // True when a player other than the logged-in one has the status text compared here.
        if (fb != null) {
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    if (fb.playerArray[i].playerID == genData.loginInfo.playerID) continue;

                    if (Tool.isStrNull(fb.playerArray[i].fightStateStr)) continue;
                    if (fb.playerArray[i].fightStateStr.equals("准备完毕")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean isPlayerTeamFightHaveOver() {
        // Only team fights are checked, first our bin, then the enemy's.
        if (isPlayerTeamFight()) {
            boolean ck = isHaveOverPlayerBin(gameCanvas.ourFightBin);
            if (ck) {
                return true;
            } else {
                if (isHaveOverPlayerBin(gameCanvas.enemyFightBin)) {
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    static void initOneFightBinFastOver(FIGHT_BIN fb) {
        // Ends every animation at once. Dying monsters (state 3) die and rolled-away ones (state
        // 13) also vanish. Pending hits and held objects are dropped, and tempHp folds into
        // lastHp.
        if (fb != null) {

            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    MONSTER m = fb.monsterArray[i];

                    if (m.canyingVec != null) {
                        m.canyingVec.removeAllElements();
                    }

                    if (m.state == 3) {
                        m.isAlive = 0;
                    }
                    if (m.state == 13) {
                        m.isAlive = 0;
                        m.isBeRoll = true;
                    }
                    MONSTER.gotoNormalState(m);
                    MONSTER.delAllBEHitBackObj(m, false);
                    MONSTER.removeMonsterAllDoingObj(m);
                    m.lastHp += m.tempHp;
                }
            }
        }
    }

    static boolean isFightBinMonsterDoOver(FIGHT_BIN fb) {
        // True when no monster of the bin holds busy or in-progress objects.
        if (fb != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    MONSTER m = fb.monsterArray[i];
                    if (m.objingVec.size() > 0 || m.currentDoAttackObjVec.size() > 0) {
                        return false;
                    }
                }
            }

        }

        return true;
    }

    static void gotoPacInFight() {
        // Opens the in-fight bag (isW 5). It loads the bag graphics and refills bagItemArray with
        // only the items usable in fight, starting at slot 0.
        isW = 5;
        chatModule.isW = 0;
        otherUiModule.pack_sel = 0;

        shopScreen.currentSelItem = null;

        gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
        gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");

        gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point, "ui_zi_point.png");
        gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");

        shopScreen.bagItemArray = null;
        gameCanvas.currentBagPageSel = 0;
        gameCanvas.bagCount = gameCanvas.currentBagCount;

        if (shopScreen.bagItemArray == null) {
            shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
        }

        for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
            shopScreen.bagItemArray[j] = null;
        }

        T_Vector tempVec = T_Vector.vec_create();
        int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);

        for (int i = 0; i < count; i++) {
            T_Vector itemVec = gameCanvas.itemVectors[i];
            int size = T_Vector.vec_getSize(itemVec);
            for (int j = 0; j < size; j++) {
                ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, j);
                if (it.isUseInFight == 1) {
                    T_Vector.vec_addElement(tempVec, it);
                    System.out.println("name = " + ITEM.getItemName(it, it.itemID));
                }
            }
        }

        int cCount = 0;

        shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
        T_Vector.vec_removeAllElements(tempVec);
    }

}
