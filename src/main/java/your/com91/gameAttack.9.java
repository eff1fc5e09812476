package your.com91;

import java.util.Vector;

public class gameAttack {
	static byte isAutoFightFromServer = 1;// 是否是系统的自动战斗
	static int myPetIndex = -1;// 人物宠物序号

	static int currentJDL = 0;// 当前JDL，初始为0
	static Vector myActionObjVec = null;// 用来储存当前回合人物操作的VEC
										// 最大10个

	static String[] attackMenuStr = null;// 储存操作菜单

	static boolean isPlayerSel = true;// 是否是人物操作

	static String menuSelStr = "";// 菜单项文字
	static int attackMenuSel;

	static int secondScreemSel;

	static int attackScreenState = 0;// 0为无效 1为一级菜单操作态 2为二级观察宠物态 3为三级选择目标态
										// 4为回合结束态

	static boolean isLeft;

	static int isW;

	static byte isOverRount = 0;
	static byte isCanDoNext = 0;

	static int[] currentTargetArray;// 储存当前目标选择的数组
	static int currentTargetType;// 当前目标选择的类型
	static int currentTargetSel = 0;// 当前目标选择的人物索引
	static int selIndex = 0;// 选择的索引
	static int selMin;// 对前的攻击区域的最小值
	static int selMax;// 对前的攻击区域的最大值
	static byte tsType = 0;// 当前的工作状态
	static int currentMonsterSel = 0;

	static int attackSysTime = 0;

	static byte isStartAttackTimeCount = 0;

	static int cSave = 0, cSaveTime = 0;

	static void ATTACK_SCREEN_VIEWSELkeyPressed(int key) {
		FRIEND_OBJ_NET_NPC np;
		int count = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
		switch (key) {
		case -4:
		case 8192:

			// Slots 0..count-1 and count..2*count-1 are the two sides, so a left/right step of
			// count moves to the same slot on the other side. With count 5, slot 2 goes to 7, and
			// 7 to 12, which wraps to 0.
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
			// Going below zero wraps to the last slot, not to the mirrored one. With count 5, slot
			// 2 goes to 9, not 7.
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

		// A player other than our own opens that player's info from the server. Our own player
		// goes back to the menu. Any non-player slot shows the monster's attributes.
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

	/**
	 * The action is queued for the pet when isPlayerSel is false, otherwise for our own player.
	 */
	static void ATTACK_SCREEN_TARGETSELkeyPressed(int key) {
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
			// The cursor cycles within [selMin, selMax), so selMax itself is never selected.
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
			case 0:// 关于攻击
				robotol_init.goBack();
				// currentTargetSel counts across both sides, so % count turns it into a slot on
				// one side. With count 5, 7 becomes 2.
				addNormalAttackActionDo(currentTargetSel % count, true, mIndex);
				break;

			case 1:// 关于捕捉

				MONSTER catchM = getCurrentSelMonster(currentTargetSel);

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

				// Skills in cannotSelOwnerTecIDArray may not target our own slot.
				int tecID = gameCanvas.getFightTecObjArray()[secondScreemSel].tecID;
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
				if (size > 0) {
					// The chosen target overwrites entry 0. Entries of -1 are dropped and the rest
					// are reduced % count. With count 5, {7, -1, 8} gives a = {2, 3}.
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
			// Back leaves one submenu level per press. At level 5 it first closes the chat submenu
			// and then the item menu. At level 0 it opens the view state on our own slot.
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
				if (isLeft) {
					// Skills with isZhu == 0 are passive and can't be picked here.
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
		// In server auto fight only -7 is taken over, and it asks the server to end the auto
		// fight. All other keys fall through to the state handlers.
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

			case 4:
				// In the round-over state only -6 does anything.
				if (KeyCode == -6) {
					isOverRount = 1;
				}
				break;
			}
		}
	}

	static void releaseMonsterStateObjVec(MONSTER m) {
		if (m.stateVec != null) {
			m.stateVec = null;
			m.stateVec = null;
		}
	}

	static void changeMonsterHintKeyPressed(int KeyCode) {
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
		// cW must index changeMonsterHintArray, so the array has to be set before this is called.
		String str = gameCanvas.changeMonsterHintArray[mainMenu.cW];

		if (Tool.mrc_strcmp(str, "更换出战") == 0) {
			robotol_init.goBack();
			robotol_init.goBack();
			gameCanvas.changeMonsterHintArray = null;
			// Our monster is marked as having acted before the swap request is sent.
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
		int count = Tool.getArrayCount(fb.monsterArray, 0);
		// Only the first count slots are cleared; later slots keep their effect data.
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
		int newSysTime = Tool.mrc_getUptime();
		int t = newSysTime - attackSysTime;
		int second = t / 1000;
		newSysTime -= cSave;

		// In state 69 nothing is drawn and only cSave/cSaveTime are updated.
		if (robotol_init.currentState == 69) {
			if (cSaveTime == 0) {
				cSaveTime = newSysTime;
			} else {
				cSave += newSysTime - cSaveTime;
			}
		} else {

			// Remaining seconds are the turn budget minus elapsed seconds, floored at 0. With
			// attackTimeCount 30000 and doubleTime 2 the budget is 15 s, so after 4 s it shows 11.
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

			if (second >= 10 && second < 100) {
				length = 2;
			} else if (second >= 100) {
				length = 3;
			}

			// fightNum2.png holds the ten digits side by side, so each digit is width/10 wide. The
			// number is centred by its digit count: 11 on a 100 px strip is 20 px wide.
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
		int newSysTime = Tool.mrc_getUptime();
		int t = newSysTime - attackSysTime;
		int i = newSysTime - cSave;
		// doubleTime divides the limit, so it must never be 0.
		if (t > gameCanvas.attackTimeCount / gameCanvas.doubleTime) {
			isStartAttackTimeCount = 0;
			attackSysTime = Tool.mrc_getUptime();

			if (gameCanvas.isFighting == 1) {
				// Each turn that times out while fighting shortens the next one, down to a quarter
				// at most: 30000 ms, then 15000, 10000, 7500.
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
		if (m == null) {
			// isCanDoNext is set even with no target, so the hit sequence still moves on.
			isCanDoNext = 1;
		} else {
			m.currentAttackObj = obj;

			m.currentBeHitObjVec.addElement(obj);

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

			// Only HP hits with a nonzero value change tempHp. A recovery lowers it by hitValue
			// and other hits raise it.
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
		attackSysTime = Tool.mrc_getUptime();
		isStartAttackTimeCount = 1;

		// Resetting cSave and cSaveTime starts the countdown with no earlier state-69 time
		// counted.
		cSave = 0;
		cSaveTime = 0;
	}

	/**
	 * 根据数组索引得到行索引
	 */
	static int getLineIndex(int arrayIndex) {
		// Five slots per row, so index 7 is row 1.
		return arrayIndex / 5;
	}

	/**
	 * Returns null when p is null, has no pet (-1), or no monster has a matching indexID. The
	 * match is on indexID, not on array position.
	 */
	static MONSTER getPlayerPetMonster(FIGHT_BIN bin,
			FRIEND_OBJ_NET_NPC p) {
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

	/**
	 * Matches by reference, and returns -1 for null or when m is not found.
	 */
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

	/**
	 * Matches by reference, and returns -1 for null or when p is not found.
	 */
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

	/**
	 * A round holds at most 10 actions. When full, nothing is queued and false is returned, with a
	 * hint only if needHint is true.
	 */
	static boolean addChangePosActionDo(boolean needHint, int mIndex) {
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
			// The action's JDL cost is taken from this round's budget.
			currentJDL -= v;

			if (!isSelFinish()) {
				// myPetIndex must point at a live pet slot while selection isn't finished.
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

}
