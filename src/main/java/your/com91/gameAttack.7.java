package your.com91;

import java.util.Vector;

public class gameAttack {
	static int attackMenuSel;
	static byte isCHANGPOS;
	static byte isNORMALATTACK;
	static byte isUSEITEML;
	static byte isUSESKILL;
	static int myActionSel;
	static boolean isInAttackFirstShow = false;
	static int firstShowFrame = 0;
	static byte isAutoFightFromServer = (byte) 1;
	static boolean isAttackWhile = true;
	static int lianxuTimes = 0;
	static Vector tempAttackBackVecVec = new Vector();
	static boolean setAutoFight = false;
	static ATTACK_BACK_OBJ doingSingleAttackObj = null;
	static int currentJDL = 0;
	static Vector tSManageVec = null;
	static Vector myActionObjVec = null;
	static int MaxJDL = 0;
	static Vector attackMenuVec = null;
	static String[] attackMenuStr = null;
	static boolean isPlayerSel = true;

	/**
	 * 1. 选择菜单 4. 展示攻击画面 6. 等待接收服务器
	 */
	static int attackScreenState = 0;
	static byte isOverRount = 0;
	static T_Vector attackBackVec = null;
	static int attackBackVecIndex = 0;
	static ATTACK_BACK_OBJ currentWinLoseObj = null;
	static ATTACK_BACK_OBJ cObj = null;
	static int whileWaitCount = 0;
	static int isInWhileCount = 0;
	static boolean isFastOver = false;
	static int lastSize = 0;
	static Vector haveDoneVec = new Vector();
	static boolean isSendingAuto = false;
	static byte isQuick = 0;
	static long lastMillons = 0L;
	static byte isStartAttackTimeCount = 0;
	static boolean isFanAttacking = false;

	static void updateATTACK_SCREEN_DOING() {
		if (!isAttackScreenDoingOver()) {
			if ((attackBackVec == null || attackBackVec.size() <= 0)
					&& MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin)
					&& MONSTER.isAllMonsterDoOver(gameCanvas.enemyFightBin)) {
				initAttackBackVec();
			}
		}

		// Fast-forward runs on an explicit quick request, when server auto-fight is off and our
		// team is done with more than 3 results left, or with more than 30 results left.
		if (isQuick == 1
				|| (isPlayerTeamFightHaveOver() && isAutoFightFromServer == 0 && getLeastAttackBackVecAll() > 3)
				|| (isAutoFightFromServer == 0 && getLeastAttackBackVecAll() > 30)) {
			doRountFast(false);
		}
		// A pending win or lose object holds back all other work until both sides finish
		// animating. Type 6 is handled as a loss, 5 as a win.
		if (currentWinLoseObj == null) {
			if (isHaveAliveTSM()) {

				// The size is read once. The in-loop null check ends the pass if tSManageVec
				// becomes null while iterating.
				int sss = tSManageVec.size();

				for (int i = 0; i < sss; i++) {
					if (tSManageVec == null) {
						tecShowObj.currentDoMonsterVec = null;
						break;
					}

					tecShowManage tsm = (tecShowManage) tSManageVec
							.elementAt(i);
					if (tsm != null && tsm.tecShowBackObj != null) {
						// A show only advances once its waitFrame has counted down to 0.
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
			// This local attackBackVecIndex shadows the static field, so every frame scans the
			// queue from index 0.
			int size, attackBackVecIndex = 0;
			byte ck;
			boolean isNewRound = false;

			// After a paused pass, the loop waits until whileWaitCount passes 30, so it resumes on
			// the 31st frame. isFastOver skips that wait.
			if (isAttackWhile == false) {
				whileWaitCount++;
				if (whileWaitCount > 30) {
					isAttackWhile = true;
				}
			}
			if (isFastOver) {
				isAttackWhile = true;
			}

			if (isAttackWhile) {
				initAllMonsterNeedBreak(gameCanvas.ourFightBin);
				initAllMonsterNeedBreak(gameCanvas.enemyFightBin);
			}

			long currentMillons = Tool.mrc_getUptime();
			// If more than 30000 uptime units pass since the last object was taken, the queue is
			// emptied and reloaded. The lastMillons > 0 guard keeps this off until an object has
			// been processed.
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

				// isInWhileCount grows only while the queue size stays the same. At 350 the round
				// is forced to end. At 100 or more it may close without waiting for monster
				// animations.
				if (size != lastSize) {
					lastSize = size;
				} else {
					isInWhileCount++;
				}
				if (size <= 0 || isInWhileCount >= 350) {
					// While fast-forwarding with batches still in tempAttackBackVecVec, an empty
					// queue does not end the round.
					if (isFastOver) {
						int ss = tempAttackBackVecVec.size();
						if (ss > 0) {
							break;
						}
					}

					isNewRound = true;
					if ((MONSTER.isAllMonsterDoOver(gameCanvas.ourFightBin) && MONSTER
							.isAllMonsterDoOver(gameCanvas.enemyFightBin))
							|| isInWhileCount >= 100) {

						// Round-end reset: pending state deletions are applied before the action
						// and queue data is cleared. gotoNextOperation runs last, on the fresh
						// state.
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
				lastMillons = Tool.mrc_getUptime();
				obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec,
						attackBackVecIndex);
				cObj = obj;
				ck = doAttackBackObj(obj);
				System.out.println("aaaaaaaaaaaa  " + ck + " objType==="
						+ obj.attackType);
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
			// A pass that did not end the round pauses the loop, so the next pass only runs after
			// the wait above.
			if (!isNewRound) {
				isAttackWhile = false;
			}
			isOverRount = 0;

		} else {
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
		// Leaves the wait state for state 4 as soon as isAttackScreenDoingOver is false or quick
		// mode is on.
		if (!isAttackScreenDoingOver() || isQuick == 1) {
			attackScreenState = 4;
		}
	}

	static void updateAttackScreen() {
		if (gameCanvas.ourFightBin == null || gameCanvas.enemyFightBin == null) {
			gameCanvas.exitAttackScreen1();
			return;
		}

		// The opening show ends when a form is open, chat input is active, or the game is not
		// shown. While it runs, no state logic and no monster updates happen.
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
			// States with no case here, such as 1 from the menus, still get the monster and net
			// updates below.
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

			updateFightBinMonster(gameCanvas.ourFightBin);
			updateFightBinMonster(gameCanvas.enemyFightBin);

			gameCanvas.updateNetAlive();
		}
	}

	/**
	 * Menu for a pet. attackMenuVec only gets entries for 攻击 and 技能, and they lead the list, so
	 * they share indexes with attackMenuStr. 查看 and 防御 exist only as strings.
	 */
	static void gotoPetAttackMenuSelect(MONSTER m) {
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
		isNORMALATTACK = 0;
		isCHANGPOS = 0;
		isUSESKILL = 0;
		isUSEITEML = 0;
		isPlayerSel = true;

		T_Vector t = T_Vector.vec_create();

		gameCanvas.isMonsterCanOperate(m);
		gameCanvas.ourMonster = m;

		// currentJDL and MaxJDL both start from the same getMyJDL value.
		currentJDL = getMyJDL();
		MaxJDL = getMyJDL();
		// With auto fight set locally or by the server, the menu is skipped entirely.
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

			gotoStartAttackTimeCount();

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

	/**
	 * Counts the actions already chosen in myActionObjVec and rebuilds attackMenuVec from the old
	 * entries. haveSelectAutoAttack is cleared on both the early return and the normal path.
	 */
	static void gotoMenuScreen() {
		if (attackMenuVec == null || attackMenuVec.size() <= 0
				|| myActionObjVec == null || myActionObjVec.size() <= 0) {
			gameCanvas.haveSelectAutoAttack = false;
			return;
		}
		isNORMALATTACK = 0;
		isCHANGPOS = 0;
		isUSESKILL = 0;
		isUSEITEML = 0;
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
		String hintStr = "更换出战";
		int arrayCount = Tool.getArrayCount(gameCanvas.changeMonsterHintArray,
				0);

		int w = Tool.myTextWidthHeight(hintStr, 0, 0);
		int h = Game.S_font_h;

		// Padding of 40 across and 10 down. Example: w 60, h 16, 3 entries gives a 100 × 58 box.
		int allWidth = w + 40;
		int allHeight = h * arrayCount + 10;

		// Centres the box: a 240-wide screen with allWidth 100 gives sx 70.
		int sx = (Tool.getScreenWidth() - allWidth) >> 1;
		int sy = (Tool.getScreenHeight() - allHeight) >> 1;

		bin bi = new bin(mainMenu.cW);
		gameCanvas.drawSelectRectStr(gameCanvas.changeMonsterHintArray, sx, sy,
				allWidth, allHeight, bi);

		// The selection changed inside drawSelectRectStr comes back through bin.key.
		mainMenu.cW = bi.key;

		Tool.drawButton(1, 1);

	}

	/**
	 * Returns 1 only for a non-null, living monster other than the one currently fighting.
	 */
	static byte isCanAttackScreenChange(MONSTER m, FIGHT_BIN fb) {
		MONSTER currentM = fb.monsterArray[fb.myIndex];

		if (m != null && m.isAlive != 0 && m != currentM) {
			return 1;
		} else {
			return 0;
		}
	}

	static void gotoAttackScreenChangeMonsterHint() {
		T_Vector attackMonsterVec = gameCanvas.ourFightBin.monsterVecArray[gameCanvas.ourFightBin.myIndex];

		robotol_init.saveOldState();
		robotol_init.currentState = 52;

		mainMenu.cW = 0;

		// The swap entry 更换出战 is offered only when isCanAttackScreenChange allows it. Otherwise
		// the hint has two entries.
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
			// Selection wraps at both ends of the monster list.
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
}
