package your.com91;

import java.util.Vector;

public class gameAttack {

	static int attackMenuSel;
	static int[] currentTargetArray;
	static int currentTargetType;
	static byte isCHANGPOS;
	static boolean isClose;
	static boolean isLeft;
	static byte isNORMALATTACK;
	static byte isShowTecTips;
	static boolean isStart;
	static byte isUSEITEML;
	static byte isUSESKILL;
	static boolean isUseTec;
	static int isW;
	static int myActionSel;
	static int offX;
	static int secondScreemSel;
	static String showTecTips;
	static short tby_isCanAttack;
	static int tempSecondScreemSel;
	static int text_x;

	static boolean isInAttackFirstShow = false;// 攻击/指令刚进来的画面
	static int firstShowFrame = 0;

	static int speed = 15;

	static byte isAutoFightFromServer = 1;

	static boolean isAttackWaiting = false;
	static Vector nameShowBinVec = new Vector();

	static Vector drawMonsterVec = new Vector();

	static boolean isAttackWhile = true;
	static Image huiheImg = null;
	static int lianxuTimes = 0;
	static int[] fightStateArray = null;
	static int myPetIndex = -1;
	static Vector tempAttackBackVecVec = new Vector();
	static int normalAttackJDL = 0;
	static int changePetPositionJDL = 0;
	static int useItemJDL = 0;
	static boolean setAutoFight = false;
	static ATTACK_BACK_OBJ doingSingleAttackObj = null;
	static int currentJDL = 0;
	static int MaxJDL = 0;

	static ANI_MAP mubeiAni = null;
	static ANI_MAP beiji1Ani = null;

	static Vector tSManageVec = null;
	static Vector myActionObjVec = null;
	static Vector attackMenuVec = null;

	static byte isOurAction = 0;
	static short fightState = 0;
	static short currentAA = 0;
	static String[] attackMenuStr = null;

	static boolean isPlayerSel = true;
	static byte maxAttackHuihe = 0;
	static byte currentAttackHuihe = 0;
	static byte maxHuihe = 0;

	static String lastSelTecName = null;
	static int lastSelTecID = 0;

	static MONSTER lastSelTecMonster = null;
	static byte lastSelTecLevel = 0;

	static byte lastSelIsAttack = 0;
	static byte lastSelIsAll = 0;
	
	static int lastSelMagCost = 0;
	static int lastSelLifeCost = 0;
	static int lastSelLifeCostPer = 0;

	static Vector needDelStateVec = new Vector();
	static String menuSelStr = "";
	static int hud_w = 4;

	static int attackScreenState = 0;
	static int oldAttackScreenState = 0;
	static byte isOverRount = 0;
	static int oldTime = 0;
	static byte isStartCount = 0;
	static int currentTimeCount = -1;
	static MONSTER currentActMonster = null;

	static T_Vector attackBackVec = null;
	static int attackBackVecIndex = 0;
	static byte isCanDoNext = 0;
	static int wFrame = 0;
	static int initAttackBackDoCount = 0;
	static ATTACK_BACK_OBJ currentAttackBackObj = null;
	static ATTACK_BACK_OBJ currentAttackXGObj = null;
	static ATTACK_BACK_OBJ currentWinLoseObj = null;
	static ATTACK_BACK_OBJ cObj = null;
	static int whileWaitCount = 0;
	static int isInWhileCount = 0;
	static boolean isFastOver = false;
	static int lastSize = 0;
	static Vector haveDoneVec = new Vector();
	static boolean isSendingAuto = false;
	static int currentServerHuiheCount = 999999;
	static byte isQuick = 0;
	static long lastMillons = 0L;
	static int currentTargetSel = 0;
	static int selIndex = 0;
	static int xiaoguoIndex = 0;
	static Vector menuVec = new Vector();
	static byte isEscape = 0;
	static byte tsType = 0;
	static byte isFromFastKey = 0;
	static int currentMonsterSel = 0;
	static int attackSysTime = 0;
	static byte isStartAttackTimeCount = 0;
	static int cSave = 0;
	static int cSaveTime = 0;
	static boolean isFanAttacking = false;
	static MONSTER beFanjiMonster = null;
	
	static void setTecNameAndIndex(MAN_MONSTER_TEC mt, MAN_MONSTER_TEC_OBJ obj, MONSTER m) {
		lastSelTecName = strDo.StrAddStr(mt.name, "");
		lastSelTecMonster = m;
		lastSelTecID = mt.id;
		lastSelTecLevel = (byte) (obj.tecLevel);
		lastSelIsAttack = mt.isAttack;
		lastSelIsAll = mt.isAll;
		
		// Costs come from obj, the chosen level of the technique, not from mt.
		lastSelMagCost = obj.magCost;
		lastSelLifeCost = obj.lifeCost;
		lastSelLifeCostPer = obj.lifeCostPer;
	}

	static MAN_MONSTER_TEC currentMC = null;

	static void setAllAllreadyAction(MONSTER[] monsterArray) {
		int count = Tool.getArrayCount(monsterArray, 0);
		for (int i = 0; i < count; i++) {
			// Only living monsters are marked; dead ones keep their isAction value.
			if(monsterArray[i] != null && monsterArray[i].isAlive != 0){
				monsterArray[i].isAction = 1;
			}
		}
	}

	static void setAllUnAction(MONSTER[] monsterArray) {
		int count = Tool.getArrayCount(monsterArray, 0);
		for (int i = 0; i < count; i++) {
			if(monsterArray[i] != null && monsterArray[i].isAlive != 0){
				monsterArray[i].isAction = 0;
			}
		}
	}

	static void drawCurrentTimeHint() {
		// The hint is shown only in PK mode; a currentTimeCount below 0 hides it.
		if (gameCanvas.isPking == 1 && currentTimeCount >= 0) {
			String tempStr = strDo.intToStr(currentTimeCount);
			tempStr = strDo.StrAddStrNoMalloc("行动倒计时", tempStr);
			tempStr = strDo.StrAddStrNoMalloc(tempStr, "秒");
			int tW = Tool.myTextWidthHeight(tempStr, 0, 0);
			int tH = Game.S_font_h;
			// The box is 20 px wider and 10 px taller than the text, which then sits 5 px below
			// the box top.
			int tAllWidth = tW + 20;
			int tAllHeight = tH + 10;

			Tool.drawCustomerRect((Tool.getScreenWidth() - tAllWidth) / 2, Tool.getScreenHeight() - gameCanvas.bottomHeight - 30, tAllWidth, tAllHeight, 0, 0, 0, 1);
			Tool.myDrawText2(tempStr, (Tool.getScreenWidth() - tW) / 2, Tool.getScreenHeight() - gameCanvas.bottomHeight - 30 + ((tAllHeight - tH) >> 1), 0, 0, 200, 0, 0, 1, 0);
		}
	}

	static XIAOGUO currentXG = null;

	static void drawXiaoguoAni(XIAOGUO xg, int x, int y, byte fromSide, byte targetSide) {

		ANI_MAP ani = getXiaoguoAni(xg);

		if (ani != null) {
			// The frame counter runs at twice the animation's frame count and counts down, so each
			// frame shows for two ticks; with 6 frames, xg.frame 12 shows frame 0 and xg.frame 6
			// shows frame 3.
			int currentFrame = (ANI_MAP.getActionFrames(ani, 0) * 2 - xg.frame) / 2;
			byte isM;
			// The mirror flag depends only on fromSide: 0 when the source is side -1, otherwise 1,
			// whatever targetSide is.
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
		// The hint is cleared after being queued, so it is shown once per effect.
		if (xg.overHintStr != null) {
			gameCanvas.addAutoHintInGame(xg.overHintStr);
			xg.overHintStr = null;
		}
	}

	static void drawStateObj(STATEOBJ stateObj, int x, int y) {
		Tool.cutImage(gameCanvas.stateImage, x, y, 16, 16, gameCanvas.stateAttArray[stateObj.stateID].imgID);
		// The count is drawn over the lower half of the 16 x 16 state icon.
		Tool.rendernum(gameCanvas.img_mapPoint, stateObj.stateCount, x, y + 16 - 8, 6, 8, 0);
	}

	static STATEOBJ stObj = null;

	static void addStateObjToMonster(MONSTER m, STATEOBJ sobj) {
		// With no stateVec the state is dropped; an existing state with the same stateID only gets
		// its count refreshed, so an ID never appears twice.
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
		if (m == null) {
			// With no monster there is nothing to animate, so isCanDoNext is raised at once.
			isCanDoNext = 1;
		} else {
			MONSTER.gotoMonsterAttackState(m, obj);
		}
	}

	static int currentSel = -1;

	static int selAniX = -1;
	static int selAniY = -1;

	static int selAniCount = 0;

	static int my_off_x = 0;
	static int my_off_y = 0;

	static int sel_x = 0, selcount = 0, offW = 0, selMax, selMin;
	static int sel_w = 0;

	static void drawFightBinMonster(FIGHT_BIN fb, int i, int side, int tx, int ty, boolean isOurFightBin, MONSTER m, byte isDrawPet) {
		if(m != null){
			ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			int ox = 0;
			int oy = 0;

			// In attack screen states 4 and 5 the last argument is 0, otherwise 1.
			MONSTER.drawMonsterAttack(m, ani, tx + ox, ty + oy, side, isOurFightBin, attackScreenState == 4 || attackScreenState == 5 ? (byte)0 : 1);
		}
		
	}

	static void drawFightBinMonsterIcon(FIGHT_BIN fb, int i, int side, int tx, int ty) {
		int yy = ty - 60;
		
		T_Vector vec = fb.monsterVecArray[i];
		int size = T_Vector.vec_getSize(vec);
		MONSTER m = fb.monsterArray[i];
		
		// The icons list the other living monsters queued in this slot, stacked 18 px apart at the
		// screen edge of the bin's side, starting 60 px above the slot.
		if (size > 1) {
			int xx = 0;
			if (side == -1) {
				xx = 0;
			} else {
				xx = Tool.getScreenWidth() - 16;
			}
			for(int j = 0; j < size; j++){
				MONSTER tempM = (MONSTER) T_Vector.vec_elementAt(vec, j);
				if(tempM.indexID != m.indexID && tempM.isAlive == 1){
					gameCanvas.drawMonsterImage(tempM.monsterOccID, tempM.monsterID, xx, yy, 32);
					yy += 18;
				}
			}
		}
		
	}

	static void initFightBinMonsterAlwaysDraw(FIGHT_BIN fb){
		int count = Tool.getArrayCount(fb.monsterArray, 0);
		for(int i = 0; i < count; i++){
			if(fb.monsterArray[i] != null){
				// Every monster's isAlwaysDraw is reset, but only living ones are put back into
				// the normal state.
				fb.monsterArray[i].isAlwaysDraw = 0;
				if(fb.monsterArray[i].isAlive == 1){
					MONSTER.gotoNormalState(fb.monsterArray[i]);
				}
			}
		}
	}
	
	static void drawFightBin(FIGHT_BIN fb, int side, int x, int y, int oneHeight, boolean isOurFightBin) {
		if (fb != null) {
			int count = Tool.getArrayCount(fb.monsterArray, 0);

			// Right-side bins (side not -1) start their draw count after all the slots, so both
			// bins can share one index range.
			int startCount = side == -1 ? 0 : count;
			// Slots come in groups of five, one per vertical position; min is the number of
			// groups, e.g. 10 slots give 2. Fewer than 5 slots give 0 and nothing is drawn, and
			// slots past a full multiple of 5 are skipped.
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
					int aaa = i % 5;
					// Positions 0, 2 and 4 in a group sit 20 px further out than 1 and 3, giving a
					// staggered line.
					if (aaa % 2 == 0) {
						ofXX = 20;
					}

					if (m == null) {
						int lineIndex = getLineIndex(i);
						int posIndex = i % 5;
						int tx = x + (side == -1 ? 1 : -1) * (lineIndex * 70) + (side == -1 ? 1 : -1) * ofXX;
						int ty = oneHeight * posIndex + y + oneHeight;

						// Positions are stored for empty slots too, because the touch checks in
						// the selection screens read xArray and yArray for every slot.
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
						
						
						// The draw arguments are kept on the monster so it can be drawn later from
						// drawMonsterVec with the same values.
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
	static Image lastImg = null;
	
	static void drawATTACK_SCREEN_TARGETSEL_DOWN() {
	}

	static int monsterAttSelATK = 0;

	// 攻击画面「攻击目标选择」
	static void drawATTACK_SCREEN_TARGETSEL() {
		int cc = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
		int min = 0;
		int max = cc;
		FIGHT_BIN currentFb = getCurrentFightBin(currentTargetSel);
		// Target indexes 0..cc-1 and cc..2cc-1 address the two bins; only the half holding the
		// current target is scanned for taps.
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
				// The tap area is 66 x 70 px, from 28 px left of and 60 px above the slot's stored
				// position.
				if (robotol_init.isPointIn(fb.xArray[index] - 28, fb.yArray[index] - 60, 66, 70) == 1) {
					soundManage.playHisMusic();
					MONSTER m = getCurrentSelMonster(i);
					if (m != null) {
						// A tap on a new target only moves the selection; a tap on the one already
						// selected sends key -5.
						if (currentTargetSel != i) {
							int oldsel = currentTargetSel;
							currentTargetSel = i;
							if(fb == gameCanvas.enemyFightBin){
								checkCurrentMonsterSel2(oldsel, 1, (byte)1);
							}
							// The target list is rebuilt from the new selection and the current
							// target type.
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
				// wy_attack_choise_up is a strip of three frames cycled by updateFrame; with a 90
				// px wide image each frame is 30 px, read from x 0, 30 or 60.
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index], currentFb.yArray[index] - 70, robotol_init.wy_attack_choise_up.getWidth()/3*(gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth()/3, robotol_init.wy_attack_choise_up.getHeight(), 0);
			} else {
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index] - 10, currentFb.yArray[index] - 70, robotol_init.wy_attack_choise_up.getWidth()/3*(gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth()/3, robotol_init.wy_attack_choise_up.getHeight(), 0);
			}

		}
		// "选择" 按钮
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 1, 0);
		ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth() / 2, Tool.getScreenHeight() / 2, 1, 0, 0);
		{// 取消
			// The cancel area is the button frame plus 5 px on each side, and a tap there sends
			// key -7.
			if (robotol_init.isPointIn(Tool.getScreenWidth() / 2 - (off[0] >> 1) - 5, Tool.getScreenHeight() / 2 - (off[1] >> 1) - 5, off[0] + 10, off[1] + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
		}

		Tool.drawButton(1, 1);
	}

	static void drawATTACK_SCREEN_VIEWSEL() {
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);// 怪物数量
		// Unlike target selection, viewing scans both bins, indexes 0..count*2-1.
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
				// The hand bobs 3 px sideways, switching every 3 frames; on side -1 it is drawn
				// mirrored to the right of the slot, otherwise to its left.
				Tool.drawImage(robotol_init.imgHand, 3 * (gameCanvas.updateFrame / 3 % 2) + xx, yy - 30, 0, 0, robotol_init.imgHand.getWidth(), robotol_init.imgHand.getHeight(), 2, 0);
			}else{
				Tool.drawImage(robotol_init.imgHand, 3 * (gameCanvas.updateFrame / 3 % 2) + xx - robotol_init.imgHand.getWidth(), yy - 30, 0, 0, robotol_init.imgHand.getWidth(), robotol_init.imgHand.getHeight(), 0, 0);
			}

			byte menpaiID = -1;
			// Only monsterID 0 takes a menpaiID, read from the bin's player entry in the same
			// slot; other monsters pass -1.
			if(m.monsterID == 0){
				menpaiID = currentfb.playerArray[index].menpaiID;
			}
			drawStateTips(m, currentfb.side, menpaiID, xx, yy);
		}
	}
}
