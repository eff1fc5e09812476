package your.com91;

public class gameCanvas {
	static byte needRefreshLM = 0;
	static int lianmengIndex;

	static byte isLJL = 0;
	static String hintName = null;

	static byte isFlyStopNpc = 0;// 是否甩停
	static byte isFlyTarget = 0;// 是否甩目标
	static byte isLoseHint = 0;// 丢失提示
	static byte isBigHint = 0;

	// 提示---转换
	static byte isHintConvet = 0;
	static MONSTER ourMonster = null;

	static int hintUserID;
	static int hintPlayerID;

	static byte isAddLM;

	static byte isOk = 0;
	static byte isOk2 = 0;

	static long money = 0;
	static String hintStr = null;
	static int hintOldState = -1;
	static String[] hintStrArray = null;
	static int hintSel;

	static int cs = 0;
	static byte isAllRepair = 0;
	// 修理消耗
	static int allRepairPrice = 0;
	static byte isOneRepair = 0;
	static int oneRepairPrice = 0;
	static byte isAskPay = 0;
	static int askPayType = 0;
	static int askPayID = 0;
	static int dhScore;
	static int dhNengliangkuai;
	static byte isDH = 0;
	static boolean isRoll;
	static int roll_hk;// 和滚动有关的标示
	static int hk_text_y;
	static int hk_offY;
	static int Sx_text_y;
	static int Sx_offY;
	static boolean isUpdateVersion;
	// 是否计时
	static byte isTimeCount = 0;

	static int hintBackState = -1;
	static int selBackMonsterID = -1;
	static String selBackMonsterName = null;
	static byte isFlyShop = 0;
	static byte needSoftRight = 0;
	static T_Vector allMonsterVec;

	static byte itemSel = 0;

	static String[] itemCompairStrArray = null;
	static int itemCompairSel = 0;

	static byte isFighting = 0;
	static byte isExitGeziTaskRtMoney = 0;
	static byte isExitGeziTask = 0;

	/**
	 * Puts the scroll positions and roll flag back to the copies saved in otherUiModule and drops
	 * the hint text. The attack timer is stopped only when not in a fight, so an ongoing battle
	 * keeps counting.
	 */
	static void exitManualHint() {
		Sx_offY = otherUiModule.old_Sx_offY;
		Sx_text_y = otherUiModule.old_Sx_text_y;

		hk_offY = otherUiModule.old_hk_offY;
		hk_text_y = otherUiModule.old_hk_text_y;
		isRoll = false;
		roll_hk = otherUiModule.old_roll_hk;

		isBigHint = 0;
		isTimeCount = 0;
		hintStrArray = null;
		hintStr = null;

		hintBackState = -1;

		if (gameCanvas.isFighting == 0) {// 如果不在战斗界面
			gameAttack.isStartAttackTimeCount = 0;
		}

	}

	/**
	 * Only -7 closes this hint. A pending version update takes priority over returning to
	 * hintOldState.
	 */
	static void confirmHintStateKey(int keyCode) {
		switch (keyCode) {
		case -7:
			otherUiModule.loadRoll();

			if (isUpdateVersion) {
				isUpdateVersion = false;
				versionUpdate.gotoVERSION_UPDATE_STATE();
			} else {
				robotol_init.currentState = hintOldState;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Key handler for a manual hint. -7 cancels, -1/512 and -2/32768 move the selection, and
	 * -6/-5/4096 confirm.
	 */
	static void manualHintStateKey(int keyCode) {

		switch (keyCode) {
		// 取消：清除提示标记，并拒绝尚未回复的请求
		case -7:
			isOk = 0;
			isOk2 = 0;
			otherUiModule.add_exp = 0;
			shopScreen.isYiJianWeiXiu = false;
			shopScreen.sellPrice = -1;
			isExitGeziTaskRtMoney = 0;
			isExitGeziTask = 0;
			isAddLM = 0;
			// needRefreshLM is cleared only when it is 2, and isAddTec only when it is 1. Other
			// values belong to other flows and are kept.
			if (needRefreshLM == 2) {
				needRefreshLM = 0;
			}
			isHintConvet = 0;
			leitaiModule.isEnterLeitai = 0;
			mainMenu.isDelPlayer = false;
			if (otherUiModule.isAddTec == 1) {
				otherUiModule.isAddTec = 0;
			}
			if (isFighting == 0) {
				gameAttack.isStartAttackTimeCount = 0;
			}
			isFlyShop = 0;
			hintName = null;
			isFlyStopNpc = 0;
			isFlyTarget = 0;
			isLoseHint = 0;
			isAllRepair = 0;
			isOneRepair = 0;
			// If an alliance action list is present, cancel jumps straight to state 606 and skips
			// everything in the else branch. No refusal is sent for pending friend, PK, team,
			// marriage or apprentice requests, and exitManualHint is not run.
			if (LianMengModule.vec_action != null) {
				robotol_init.currentState = 606;
			} else {
				robotol_init.currentState = hintOldState;
				if (otherUiModule.pat_state == 3) {
					otherUiModule.pat_state = -1;
				}
				if (netDeal.makeFriendName != null) {
					// Each pending request is refused with its own reason code: friend 4, PK 5,
					// team invite 3, team apply 0, marriage 1, apprentice 2, leader call-back 7.
					// Its name is cleared afterwards, so the same request is never refused twice.
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.makeFriendUserID,
							netDeal.makeFriendPlayerID, 4);
					netDeal.makeFriendName = null;
				}
				if (netDeal.pkName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.pkUserID,
							netDeal.pkPlayerID, 5);
					netDeal.pkName = null;
				}
				if (netDeal.inviteAddTeamName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.inviteAddTeamUserID,
							netDeal.inviteAddTeamPlayerID, 3);
					netDeal.inviteAddTeamName = null;
				}
				if (netDeal.applyAddTeamName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyAddTeamUserID,
							netDeal.applyAddTeamPlayerID, 0);
					netDeal.applyAddTeamName = null;
				}
				if (netDeal.applyMarrayName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyMarrayUserID,
							netDeal.applyMarrayPlayerID, 1);
					netDeal.applyMarrayName = null;
				}
				if (netDeal.applyBeTudiName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyBeTudiUserID,
							netDeal.applyBeTudiPlayerID, 2);
					netDeal.applyBeTudiName = null;
				}
				if (netDeal.isLeaderCallBackHint) {
					netDeal.sendMANUAL_NO_HINT_OL(0, 0, 7);
				}
				// A pending pay request is refused before isAskPay is cleared.
				if (isAskPay == 1) {
					isAskPay = 0;
					sendNO_ASK_PAY_ANSWER_OL();
					if (selBackMonsterName != null) {
						selBackMonsterName = null;
					}
				}
				netDeal.isLeaderCallBackHint = false;
				isAskPay = 0;
				exitManualHint();
				// Cancel and confirm behave the same here: both call goBackAll(20) and send 301.
				// Declining this hint does not skip the request.
				if (isLJL == 1) {
					isLJL = 0;
					goBackAll(20);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(301, 0);
				}
				// This re-dispatches a soft-right press after the hint has closed, so the restored
				// state also handles it as a cancel.
				if (needSoftRight == 1) {
					robotol_init.keyPressed2(-7);
				}
			}
			break;
		case -1:
		case 512:
			if (hintStrArray != null) {
				hintSel--;
				// The selection wraps around: with 3 entries, up from 0 gives 2. On an empty
				// array, up leaves hintSel at -1.
				if (hintSel < 0) {
					hintSel = hintStrArray.length - 1;
				}
			}
			break;
		case -2:
		case 32768:
			if (hintStrArray != null) {
				hintSel++;
				// With 3 entries, down from 2 wraps back to 0.
				if (hintSel >= hintStrArray.length) {
					hintSel = 0;
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			// With a big hint open, -5 on a named player only fetches that player's info and
			// leaves the hint open. The -6 and 4096 keys still close it.
			if (isBigHint == 1 && keyCode == -5 && hintName != null) {
				netDeal.sendGetPlayerNormalInfo(hintUserID, hintPlayerID);

			} else {
				// The state is restored before the flags are checked. Each branch that calls
				// saveOldState therefore records hintOldState, not the hint itself. exitManualHint
				// leaves hintOldState unchanged, so the forwarding switch below can still read it.
				robotol_init.currentState = hintOldState;
				exitManualHint();
				hintName = null;
				// This is an else-if chain, so only the first pending flag is answered per press.
				// Flags further down stay set until a later hint handles them or cancel clears
				// them.
				if (needRefreshLM == 2 && lianmengIndex != -1) {
					needRefreshLM = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(321, lianmengIndex);
				} else if (isAddLM == 1) {
					isOk = 0;
					isAddLM = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(331, 0);
				} else if (isLJL == 1) {
					isLJL = 0;
					goBackAll(20);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(301, 0);
				} else if (isDH == 1) {
					robotol_init.keyReleased(0);
					isDH = 0;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(330, dhNengliangkuai, dhScore);
				} else if (netDeal.isLeaderCallBackHint) {
					robotol_init.keyReleased(0);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(561, 0);
				}
				// 维修的提示框
				else if (isOneRepair == 1) {
					isOneRepair = 0;
					isOk = 0;
					// 判断时候否可以修理
					if (money < oneRepairPrice) {
						addAutoHintInGame("钱不够，不能维修！");
						robotol_init.keyReleased(0);
					} else {
						robotol_init.keyReleased(0);
						robotol_init.saveOldState();
						// This repairs the item currently selected in the shop, by its index.
						netDeal.sendAddChenghao2Ol(279,
								shopScreen.currentSelItem.index);
					}
				} else if (isAskPay == 1) {
					isAskPay = 0;
					isOk = 0;
					if (askPayType == 6) {
						selBackMonsterID = askPayID;
						gotoSelBackMonster(5);
					} else if (askPayType == 12) {
						sendYES_ASK_PAY_ANSWER_OL(-1);
					} else {
						if (itemSel == 1) {
							shopScreen.gotoSelItemBack(ITEM
									.getItemType(askPayID), 9);
						} else {
							sendYES_ASK_PAY_ANSWER_OL(-1);
						}
					}
					robotol_init.keyReleased(0);
				}
				// 一额维修所有的宠物
				else if (isAllRepair == 1) {
					// The monster at index cs is fetched before the money check. The request sends
					// that monster's indexID.
					MONSTER m = (MONSTER) T_Vector
							.vec_elementAt(allMonsterVec, cs);
					isOk = 0;
					isAllRepair = 0;
					// 判断对当前的宠物维修时，是否有足够的金钱来维修
					if (money < allRepairPrice) {
						addAutoHintInGame("钱不够，不能维修！");
						robotol_init.keyReleased(0);
					} else {
						robotol_init.keyReleased(0);
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(277, m.indexID);
					}
				} else if (leitaiModule.isEnterLeitai == 1) {
					leitaiModule.gotoLeitaiStage();
					leitaiModule.isEnterLeitai = 0;
					robotol_init.keyReleased(0);
				} else if (isExitGeziTask == 1) {
					isExitGeziTask = 0;
					isOk = 0;
					netDeal.sendAddChenghao2Ol(269, 0);
				} else if (isExitGeziTaskRtMoney == 1) {
					isExitGeziTaskRtMoney = 0;
					isOk = 0;
					netDeal.sendAddChenghao2Ol(269, 1);
				} else if (netDeal.makeFriendName != null) {
					isOk = 0;
					netDeal.makeFriendName = null;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(0x17,
							netDeal.makeFriendUserID, netDeal.makeFriendPlayerID);
				} else if (netDeal.pkName != null) {
					isOk = 0;
					netDeal.pkName = null;
					robotol_init.saveOldState();
					netDeal.sendPkAnswer(netDeal.pkUserID, netDeal.pkPlayerID);
				} else if (netDeal.applyAddTeamName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xbf,
							netDeal.applyAddTeamUserID,
							netDeal.applyAddTeamPlayerID,
							netDeal.applyAddTeamName);
					netDeal.applyAddTeamName = null;
				} else if (netDeal.applyMarrayName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xe6,
							netDeal.applyMarrayUserID,
							netDeal.applyMarrayPlayerID,
							netDeal.applyMarrayName);
					netDeal.applyMarrayName = null;
				} else if (netDeal.applyBeTudiName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xda,
							netDeal.applyBeTudiUserID,
							netDeal.applyBeTudiPlayerID,
							netDeal.applyBeTudiName);
					netDeal.applyBeTudiName = null;
				} else if (netDeal.inviteAddTeamName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0x6c,
							netDeal.inviteAddTeamUserID,
							netDeal.inviteAddTeamPlayerID,
							netDeal.inviteAddTeamName);
					netDeal.inviteAddTeamName = null;
				} else if (isHintConvet == 1) {// 判断是否有转换的提示
					isOk = 0;
					isHintConvet = 0;
					// A cancel is dispatched first, then the old state is saved. The convert
					// request is sent with ourMonster's indexID.
					robotol_init.keyPressed2(-7);
					robotol_init.saveOldState();
					netDeal.sendConvertOl(ourMonster.indexID);
					robotol_init.keyReleased(keyCode);
				} else {
					// isOk becomes 1 only on this forwarding path. Every branch above and the
					// cancel path reset it to 0.
					isOk = 1;
					// 把确认键转交给提示框之前的状态处理
					switch (hintOldState) {
					case 33:
						keyPressedGCMainMenu(keyCode);
						break;
					case 35:
						otherUiModule.keyPressedNpcTask(-5);
						break;
					case 37:
						shopScreen.shopScreenKeyState(keyCode);
						break;
					case 39:
						giveEquipItemKeyPressed(keyCode);
						break;
					case 41:
						monsterSelectMainMenuKeyPressed(keyCode);
						break;
					case 44:
					case 224:
						monsterSelectMainMenuHintKeyPressed(keyCode);
						break;
					case 45:
						monsterState.keyPressedMonsterAttribute(keyCode);
						break;
					case 46:
						gameAttack.attackScreenKeyCode(keyCode);
						break;
					case 55:
						viewTaskDetailKeyPressed(keyCode);
						break;
					case 58:
						bigWorldMap.keyPressedBigWorld(keyCode);
						break;
					case 64:
						keyPressedGCMainMenu2(keyCode);
						break;
					case 203:
						// The player is deleted only if the delete flag was armed. The flag is
						// cleared first, so a repeated confirm cannot send the delete twice.
						if (mainMenu.isDelPlayer) {
							mainMenu.isDelPlayer = false;
							PLAYER_LIST_INFO pi = (PLAYER_LIST_INFO) T_Vector
									.vec_elementAt(mainMenu.playerListVec,
											mainMenu.playerSel);
							netDeal.sendDelPlayerEvent(pi.playerID,
									genData.loginInfo.userID);
						}
						break;
					case 204:
						mainMenu.playerListHintKeyPressed(keyCode);
						break;
					case 207:
						keyPressedViewNetNpcNormalInfo(-5);
						break;
					case 232:
					case 401:
						otherUiModule.keyPressedCPState(keyCode);
						break;
					case 240:
						mailModle.keypressedReadMail(-5);
						break;
					case 241:
						leitaiModule.keyPressedPkListState(-5);
						break;
					case 242:
						ncpOperateMenu.keyPressedNetNpcHintSel(keyCode,
								leitaiModule.pkListHintArray, 0);
						break;
					case 243:
						leitaiModule.keyPressedViewLeiTaiHintState(-5);
						break;
					case 255:
						keyPressedGameOptionState(-3);
						break;
					case 256:
						keyPressedAutoMoveState(keyCode);
						break;
					case 261:
						keyPressedSetItemCountState(-5);
						break;
					case 278:
						otherUiModule.keypressedMARRY_STATE(keyCode);
						break;
					case 281:
						keyPressedVIEW_FOOTMEN_STATE(-5);
						break;
					case 283:
						keypressedGEZI_TASK_STATE(keyCode);
						break;
					case 286:
					case 287:
						keyPressedTAOBAO_MENU_STATE(keyCode);
						break;
					case 291:
						LianMengModule.keyPressedVIEW_LIANMENG_MANAGE(-5);
						break;
					case 292:
						LianMengModule.keyPressedLianmengModule(-5);
						break;
					case 297:
						LianMengModule.doHintStateMenu(LianMengModule.lmHintMenuArray[LianMengModule.lmHintSel]);
						break;
					case 303:
						keyPressedTEC_OPERATE_STATE(keyCode);
						break;
					case 304:
						LianMengModule.keyPressedVIEW_LIANMENG_JIANZHU(-5);
						break;
					case 306:
						keyPressShopOlSelect(4096);
						break;
					case 312:
						otherUiModule
								.keyPressedVIEW_CURRENTLIST_HINT_STATE(-5);
						break;
					case 313:
						doSelectedInformation("雇佣");
						break;
					case 324:
						otherUiModule.gotoDrawCharacterString(otherUiModule.characterString[otherUiModule.characterStringSel]);
						break;
					case 326:
						fuzhuMonster
								.keyPressedVIEW_FUZHUMONSTER_HINT_STATE(keyCode);
						break;
					case 327:
						houseManage.keyPressedVIEW_HOUSEELEMENTLIST_STATE(-5);
						break;
					case 400:
						otherUiModule.keyPressedViewPatState(-6);
						break;
					case 403:
						mailModle.keyPressedVIEW_SOCIAL_WRITEMAIL(-6);
						break;
					case 405:
						mailModle.keyPressedVIEW_SOCIAL_VIEWMAILBOX(-5);
						break;
					case 460:
						otherUiModule.keyPressedViewNetZooList(-5);
						break;
					case 462:
						otherUiModule.keyPressedZooOtherPatInfo(-5);
						break;
					case 463:
						LianMengModule.keyPressedLianMengJianZhu(-5);
						break;
					case 465:
						otherUiModule.keyPressedVIEW_SOLDER_STATE(-5);
						break;
					case 500:
						systemManage.keyPressedSystemMenu(-5);
						break;
					case 600:
						otherUiModule.keyPressedSmallGameFP(-5);
						break;
					case 601:
						otherUiModule.keyPressedFuBen(-5);
						break;
					case 603:
						otherUiModule.keyPressedPatHeCheng(-5);
						break;
					case 604:
						otherUiModule.keyPressedPatTuJian(-5);
						break;
					case 605:
						otherUiModule.keyPressedUSEPETITEMU(-5);
						break;
					case 606:
						LianMengModule.keyPressedTodayAction(-5);
						break;
					case 607:
						LianMengModule.keyPressedBangPaiCangku(-6);
						break;
					case 608:
						gameMouse.keyPressedGameMouse(-7);
						break;
					case 609:
						otherUiModule.keyPressedPaiHangBang(-5);
						break;
					case 610:
						otherUiModule.keyPressedVIP(-5);
						break;
					case 611:
						otherUiModule.keyPressedBaiXian(-5);
						break;
					case 612:
						shopScreen.keyPressedItemJianDing(-5);
						break;
					case 613:
						shopScreen.keyPressedItemJianDingJieGuo(-5);
						break;
					case 614:
						shopScreen.keyPressedItemXiangQian(-5);
						break;
					case 615:
						other.keyPressedGuaJi(-5);
						break;
					case 627:
						zhenfa.keyPressedEbay(-5);
						break;
					case 630:
						tianfuShop.keyPressedTianFuShop(-5);
						break;
					case 631:
						otherUiModule.keyPressedFuLiState(-5);
						break;
					case 640:
						FuLiManage.keyPressedLevelAwardList(-5);
						break;
					case 641:
						FuLiManage.keyPressedQianDaoAwardList(-5);
						break;
					case 642:
						FuLiManage.keyPressedAwardList(-5);
						break;
					case 644:
						otherUiModule.keyPressedChongZhi(-5);
						break;
					case 645:
						otherUiModule.keyPressedFirstChongZhi(-5);
						break;
					case 646:
						otherUiModule.keyPressedVIP1(-5);
						break;
					case 647:
						otherUiModule.keyPressedZiZhiPeiYang(-5);
						break;
					default:
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the current state, resets the selection to the first monster and switches to state 40.
	 */
	static void gotoMonsterGiveUseItem() {
		robotol_init.saveOldState();
		cs = 0;
		robotol_init.currentState = 40;
	}

	static void releaseItemCompairStrArray() {
		itemCompairStrArray = null;
		itemCompairSel = 0;
	}

	/**
	 * saveOldState must run before currentState changes so that leaving state 39 can return to the
	 * caller. cs and the comparison text are reset so each visit starts from the first monster.
	 */
	static void gotoMonsterGiveEquipItem() {
		robotol_init.saveOldState();
		cs = 0;
		releaseItemCompairStrArray();
		itemCompairStrArray = null;// 将等待两件物品对比赋值位空。
		itemCompairSel = 0;
		robotol_init.currentState = 39;// 改变状态(切换到物品转移给野兽选择状态)
	}
}
