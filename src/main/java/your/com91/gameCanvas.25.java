package your.com91;

public class gameCanvas {
	static String Summary_skills;
	static int currentScenceID;
	static int lianmengIndex;
	static int ownChat_count;
	static int shopOwnerID;
	static String shopOwnerName;
	static int shopOwnerUserID;

	/**
	 * This is -1 until a battlefield map ID is assigned.
	 */
	static int zhanchangMapID = -1;
	static byte isFromEvent = 0;
	static int goNext = 0;
	static int chenghaoLevel = 0;  //称号等级

	static BASEOBJ mainMan;
	static FRIEND_OBJ_NET_NPC currentNetNpc = null;
	static String [] menuStr222 = null;//主菜单模块.

	/*
	 * 游戏提示
	 */
	static String hintStr = null;
	static int hintSel;
	static int hintOldState = -1;
	static String[] hintStrArray = null;
	static int hintBackState = -1;
	static byte needSoftRight = 0;
	static byte isInMenu = 0;
	static byte isBigMapMenu = 0;

	static byte gameOverRobotOl2;

	static int cs2 = 0;

	static void backToMainMenu() { // 主菜单关闭
		menuStr222 = null;
		robotol_init.goBack();
	}

	/**
	 * This moves cs2 through menuStr222 and wraps to the other end instead of taking a remainder.
	 * For example, with length 7, up from 1 gives -2, which becomes 6. Down from 5 gives 8, which
	 * becomes 0. When menuStr222 is null, len stays 0.
	 */
	static void keyPressedGCMainMenu2(int KeyCode) {
		int len = 0;
		if (menuStr222 != null) {
			len = menuStr222.length;
		}
		switch (KeyCode) {
		case -7:
			backToMainMenu();
			break;
		case -1:
		case 512:
			cs2 -= 3;
			if (cs2 < 0) {
				cs2 = len-1;
			} 
			break;
		case -3:
		case 2048:
			cs2--;
			if (cs2 < 0) {
				cs2 = len-1;
			} 
			break;
		case -4:
		case 8192:
			cs2++;
			if (cs2 >= len) {
				cs2 = 0;
			}
			break;
		case -2:
		case 32768:
			cs2 += 3;
			if (cs2 >= len) {
				cs2 = 0;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// A pending fast command takes priority over the highlighted item and is cleared after
			// one use.
			if (robotol_init.currentFastCommandName != null) {
				doMainMenu(robotol_init.currentFastCommandName);
				robotol_init.currentFastCommandName = null;
				break;
			}
			doMainMenu(menuStr222[cs2]);
			break;
		default:
			break;
		}
	}

	static String[] menuStr = null;

	/*
	 * 游戏主菜单
	 */
	static int cs = 0;
	static byte isOk = 0;

	/**
	 * Branches are tested top to bottom and only the first whose label test passes runs, so moving
	 * a branch can change which action a label triggers.
	 */
	static void doMainMenu(String str) {

		if (strDo.indexOf("系统", str, 0) != -1) { //系统
			robotol_init.saveOldState();
			systemManage.gotoSystemMenu();
		} else if (strDo.indexOf("助手", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAMessage(545);
		} else if (strDo.indexOf("福利", str, 0) != -1) {
			robotol_init.saveOldState();
					FuLiManage.gotoAwardList();

		} else if (strDo.indexOf("在线奖励", str, 0) != -1) {
			robotol_init.saveOldState();
				netDeal.sendAMessage(591);
		} else if (strDo.indexOf("擂主", str, 0) != -1) {
			robotol_init.saveOldState();
				netDeal.isPkListState=1;
				netDeal.sendGetPkList(chenghaoLevel, leitaiModule.leitaiType);

		} else if (strDo.indexOf("擂台", str, 0) != -1) {
			robotol_init.saveOldState();
			leitaiModule.gotoLeitaiStage();
		} else if (strDo.indexOf("拍卖", str, 0) != -1) { // 拍卖
			robotol_init.saveOldState();
			netDeal.sendGET_NEW_TAOBAO_MENU_LIST_OL();

		} else if (strDo.indexOf("宠物", str, 0) != -1) {
			robotol_init.saveOldState();
			otherUiModule.initViewPatState();
			robotol_init.currentState = 400;
		} else if (strDo.indexOf("社交", str, 0) != -1) {
			LianMengModule.gotoVIEW_UNION();
		} else if (strDo.indexOf("邮件", str, 0) != -1) {
			mailModle.gotoVIEW_XD_MAIL_STATE();
		} else if (strDo.indexOf("好友", str, 0) != -1) {
			friendManage.gotoVIEW_FRIEND_LIST_XD_STATE();
		} else if (strDo.indexOf("周围玩家", str, 0) != -1) {
			otherUiModule.initViewNearPlayer();
			robotol_init.saveOldState();
			netDeal.sendGetCurrentMapPlayerOL(-1,
					otherUiModule.getViewPlayerOnePageCount(), 0);
		} else if (strDo.indexOf("仓库", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_CANGKU_ITEM_LIST_OL();
		} else if (strDo.indexOf("雇佣兵", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, -1);
		} else if (strDo.indexOf("跳出卡死6", str, 0) != -1) {
			// Only a team member who is not the leader is refused. Leaders and players without a
			// team may send.
			if (teamManage.isInTrueTeam && !teamManage.isTeamLeader) {
				addAutoHintInGame("组队中，队员无法跳出卡死！");
			} else {
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(602, 0);
			}
		 } else if (strDo.indexOf("综合实力3", str, 0) != -1) {
			 robotol_init.currentState = 305;
		} else if (strDo.indexOf("自动技能9", str, 0) != -1) {
			netDeal.sendGetPlayerNormalInfo(genData.loginInfo.userID,
					genData.loginInfo.playerID);
			goNext = 1;
		} else if (strDo.indexOf("相册", str, 0) != -1) {
			robotol_init.saveOldState();			

			// 只取出目标玩家的ID，不发送请求
			if (robotol_init.currentState == 209) {
				int userID = otherUiModule.cfo.userID;
				int playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 401) {
				int userID = otherUiModule.cfo.userID;
				int playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 239) {
				int sendUserID = mailModle.currentMessage.sendUserID;
				int sendPlayerID = mailModle.currentMessage.sendPlayerID;
			} else if (robotol_init.currentState == 242){
				int userID = leitaiModule.currentPkData.userID;
				int playerID = leitaiModule.currentPkData.playerID;
			} else if (robotol_init.currentState == 216){
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						chatModule.currentChatList,
						chatModule.currentViewChatListSel);
				int userID = cf.userID;
				int playerID = cf.playerID;
			}	else {
				int userID = currentNetNpc.userID;
				int playerID = currentNetNpc.playerID;
			}
		} else if (strDo.indexOf("个性签字2", str, 0) != -1) { 
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(223, 0);
		} else if (strDo.indexOf("婚姻7", str, 0) != -1) {
			if(otherUiModule.marryPlayerID==-1){
				addAutoHintInGame("目前未婚！赶快去选择你心仪的另一半吧！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(234, 0);
			}
		} else if (strDo.indexOf("师徒6", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(220, 0); 
		} else if (strDo.indexOf("商城*", str, 0) != -1) {
			// isFromEvent is cleared so the shop list is treated as opened from the menu.
			robotol_init.saveOldState();
			isFromEvent = 0;
			netDeal.sendGET_SHOP_LIST_OL("normalShop.txt");
		} else if (strDo.indexOf("充值*", str, 0) != -1) {
			addAutoHintInGame("暂未开放");
		} else if (strDo.indexOf("游戏设置1", str, 0) != -1) {
			gotoGameOptionState();
		} else if (strDo.indexOf("角色列表4", str, 0) != -1) {
			// The local state is unwound and the flag is set before the exit event is sent.
			goBackAll(20);
			gameOverRobotOl2=1;
			netDeal.sendPlayerExitEvent(genData.loginInfo);
		} else if (strDo.indexOf("擂台", str, 0) != -1) {
			robotol_init.saveOldState();
			robotol_init.keyPressed2(-7);
			leitaiModule.gotoLeitaiStage();
		} else if (strDo.indexOf("机甲2", str, 0) != -1) {
			Summary_skills = str;
			gotoMonsterSelectMainMenu();
		} else if (strDo.indexOf("辅助3", str, 0) != -1) {
			fuzhuMonster.gotoViewFuzhuMonsterState();
		} else if (strDo.indexOf("写邮件5", str, 0) != -1) {
			mailModle.gotoVIEW_SOCIAL_WRITEMAIL(-1, -1, null, 0);
		} else if (strDo.indexOf("邮件4", str, 0) != -1) {
			releaseNPC();
			netDeal.sendAddChenghao2Ol(361, 0);
		} else if (strDo.indexOf("随身商店", str, 0) != -1) {
			// 随身商店不做任何处理
		} else if (strDo.indexOf("解散队伍*", str, 0) != -1) {
			// Two-step confirm: the first call opens a prompt through gotoHint, which sets isOk to
			// 1. The next call with the same label takes the else branch.
			if (isOk == 0) {
				gotoHint("是否确定解散队伍？");
			} else {
				// isOk is cleared before sending, so one confirmation sends exactly one request.
				isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendEXIT_TEAM_OL((byte) 1, 189, mainMan.currentX,
						mainMan.currentY);
			}
		} else if (strDo.indexOf("离开队伍*", str, 0) != -1) {
			if (isOk == 0) {
				gotoHint("是否确定离开队伍？");
			} else {
				isOk = 0;
				robotol_init.saveOldState();
				netDeal
						.sendEXIT_TEAM_OL((byte) 0, 189, mainMan.currentX,
								mainMan.currentY);
			}
		} else if (strDo.indexOf("附近玩家3", str, 0) != -1) {
			// The nearby-player request is only sent when the scene ID is zero or above.
			if(currentScenceID >= 0){
				netDeal.sendGetCurrentMapPlayerOL(0, otherUiModule.cpOneCount,
						-1);
			}
		} else if (strDo.indexOf("查找玩家8", str, 0) != -1) {
			myForm.gotoMyForm(null, 0, 10, 5);
		} else 	if (strDo.indexOf("", str, 0) != -1) {
			GONGHUI.ceshi1();
		} else
		
			if (strDo.indexOf("概要1", str, 0) != -1) {
			Summary_skills = str;

			init_NET_NORMAL_INFO();
			robotol_init.currentState = 207;
		} else if (strDo.indexOf("物品商铺", str, 0) != -1) {
			
			shopOwnerUserID = genData.loginInfo.userID;
			shopOwnerID = genData.loginInfo.playerID;
			shopOwnerName = strDo.StrAddStr(genData.loginInfo.playerName, "");

			robotol_init.saveOldState();
			netDeal.sendGetOwnerItemShopOl(shopOwnerUserID, shopOwnerID);
		} else if (strDo.indexOf("机甲商铺", str, 0) != -1) {
			shopOwnerUserID = genData.loginInfo.userID;
			shopOwnerID = genData.loginInfo.playerID;
			shopOwnerName = strDo.StrAddStr(genData.loginInfo.playerName, "");
			robotol_init.saveOldState();
			netDeal.sendGetOwnerMonsterShopOl(shopOwnerUserID, shopOwnerID);
		} else if (strDo.indexOf("物品淘宝", str, 0) != -1) {
			netDeal.sendGET_TAOBO_LIST_OL(290, -1, getITEMTAOBAOOnePageCount());
		} else if (strDo.indexOf("机甲淘宝", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_TAOBO_LIST_OL(291, -1,
					getMONSTERTAOBAOOnePageCount());

		} else if (strDo.indexOf("聊天1", str, 0) != -1) {

			// Chat list mode 4 is used only when there is at least one own chat. Otherwise mode 0
			// is used.
			int state = 0;
			if (ownChat_count > 0) {
				state = 4;
			}
			chatModule.gotoViewChatList(state);
		} else if (strDo.indexOf("地图7", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAMessage(539);
		} else if (strDo.indexOf("任务", str, 0) != -1) {
			robotol_init.saveOldState();
			gotoTaskView();
		} else if (strDo.indexOf("活动任务", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_HD_LIST_XD_OL((byte)-2);
		} else if (strDo.indexOf("游戏帮助2", str, 0) != -1) {
			robotol_init.saveOldState();
			friendManage.sendGetMyFriendList(113, -1, -1);
		} else if (strDo.indexOf("背包", str, 0) != -1) {
			robotol_init.saveOldState();
			// The bag selection restarts at the first slot each time the bag opens from the menu.
			shopScreen.bagSel = 0;
			itemBagModule.gotoItemView(-1);
		} else if (strDo.indexOf("do游戏5", str, 0) != -1) { // do游戏
			if (isOk == 0) {
				gotoHint("是否确定退出游戏？");
			} else {
				isOk = 0;
				netDeal.sendPlayerExitEvent(genData.loginInfo);

			}
		} else if (strDo.indexOf("家园", str, 0) != -1) {
			robotol_init.saveOldState();
			// The target player depends on the screen the menu was opened from. States 209 and 401
			// read the same object, and state 207 uses the logged-in player. Any other state reads
			// currentNetNpc, which must be non-null there.
			int userID, playerID;
			if (robotol_init.currentState == 209) {
				userID = otherUiModule.cfo.userID;
				playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 401) {
				userID = otherUiModule.cfo.userID;
				playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 239) {
				userID = mailModle.currentMessage.sendUserID;
				playerID = mailModle.currentMessage.sendPlayerID;
			} else if (robotol_init.currentState == 242){
				userID = leitaiModule.currentPkData.userID;
				playerID = leitaiModule.currentPkData.playerID;
			} else if(robotol_init.currentState == 216){
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						chatModule.currentChatList,
						chatModule.currentViewChatListSel);
				userID = cf.userID;
				playerID = cf.playerID;
			} else if(robotol_init.currentState == 207){
				userID = genData.loginInfo.userID;
				playerID = genData.loginInfo.playerID;
			}else {
				userID = currentNetNpc.userID;
				playerID = currentNetNpc.playerID;
			}

			netDeal.sendMakeFriendAnswer(371, userID, playerID);
		} else if (strDo.indexOf("我的联盟1", str, 0) != -1) {
			if(lianmengIndex == -1){
				addAutoHintInGame("你还没有加入任何联盟！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(311, lianmengIndex);
			}
		} else if (strDo.indexOf("创建联盟3", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(332, 0);
		} else if (strDo.indexOf("战场排行6", str, 0) != -1) {
			// zhanchangMapID starts at -1, so this ranking opens only when the current scene ID
			// equals it.
			if(currentScenceID != zhanchangMapID) {
				addAutoHintInGame("只有进入战场才可查看此排行！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendGET_SORTLM_LIST_OL(-1, otherUiModule.getViewPlayerOnePageCount());
			}
		} else if (strDo.indexOf("联盟战场5", str, 0) != -1) {
			// A result of 1 blocks entry before any confirmation is asked for.
			if(isLianmengMapID(currentScenceID)==1){
				addAutoHintInGame("请先退出联盟，再进入战场!");
			}else{
				if (isOk == 0) {
					gotoHint("是否确定现在进入【联盟战场】,进入战场后，玩家将可以进行随意PK而不需要通过对方同意,是否确定？");
				} else {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(345, 0);
				}
			}
		} else if (strDo.indexOf("退出联盟4", str, 0) != -1) {
			if(isOk == 0){
				gotoHint("是否确定退出联盟？");
			}else{
				isOk = 0;
				// lianmengIndex is reset to -1 locally before the request goes out. -1 is the
				// value that the "我的联盟1" branch treats as "no alliance".
				lianmengIndex = -1;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(306, 0);
			}
		} else if (strDo.indexOf("解散联盟", str, 0) != -1) {
			if(isOk == 0){
				gotoHint("是否确定解散您的联盟？");
			}else{
				isOk = 0;
				lianmengIndex = -1;
				robotol_init.keyPressed2(-7);
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(319, 0);
			}
		} else if (strDo.indexOf("联盟排行", str, 0) != -1) {
			robotol_init.saveOldState();
			LianMengModule.sendGET_LIANMENG_LIST_OL(-1,LianMengModule.getLianMengOnePageCount());
		}else if (strDo.indexOf("稀有机甲", str, 0) != -1) {
	       netDeal.sendAddChenghao2Ol(177, 0);
		} else {
			// Every rank name equal to str sends a request. currentRankSel ends on the last match,
			// and nothing is sent when no name matches.
			int count = Tool.getArrayCount(otherUiModule.rankNameArray, 0);
			for (int i = 0; i < count; i++) {
				String rankName = otherUiModule.rankNameArray[i];
				if (Tool.mrc_strcmp(rankName, str) == 0) {
					otherUiModule.currentRankSel = i;
					netDeal.sendGET_PLAYER_RANK_OL(i);
				}
			}
		}
	}

	static void releaseGcMainMenu() {
		menuStr = null;
		// From state 33 the menu returns to the previous state. Otherwise it is rebuilt through
		// gotoGCMainMenu with the current big-map flag.
		if (robotol_init.currentState == 33) {
			robotol_init.goBack();
		} else {
			gotoGCMainMenu(isBigMapMenu);
		}
	}

	static void keyPressedGCMainMenu(int KeyCode) {
		// Unlike keyPressedGCMainMenu2, there is no null check here, so menuStr must be set before
		// any key reaches this method.
		int len = menuStr.length;
		switch (KeyCode) {
		case -7:
			releaseGcMainMenu();
			break;
		case -1:
		case 512:
			cs -= 3;
			if (cs < 0) {
				cs = len-1;
			} 
			break;
		case -3:
		case 2048:
			cs--;
			if (cs < 0) {
				cs = len-1;
			} 
			break;
		case -4:
		case 8192:
			cs++;
			if (cs >= len) {
				cs = 0;
			}
			break;
		case -2:
		case 32768:
			cs += 3;
			if (cs >= len) {
				cs = 0;
			}
			break;
		case -6:
		case -5:
		case 4096:
			if (robotol_init.currentFastCommandName != null) {
				doMainMenu(robotol_init.currentFastCommandName);
				robotol_init.currentFastCommandName = null;
				break;
			}
			doMainMenu(menuStr[cs]);
			break;
		default:
			break;
		}
	}

	static void gotoHint(String str) {

		gameShowManage.saveLastCanvas();
		// The hint screen is state 38. Opening a hint from state 22 or from another hint leaves
		// hintBackState at -1, so the new hint never returns to itself.
		if (robotol_init.currentState != 22 && robotol_init.currentState != 38) {
			hintBackState = robotol_init.currentState;
		} else {
			hintBackState = -1;
		}
		// The hint keeps a soft-right key only if it was opened from inside a menu.
		needSoftRight = isInMenu;
		String s = strDo.StrAddStr(str, "");
		hintStrArray = null;
		hintSel = 0;
		hintOldState = robotol_init.currentState;
		robotol_init.currentState = 38;
		otherUiModule.saveRoll();
		otherUiModule.cleanRK();
		hintStrArray = null;
		// This arms the confirmation for the next doMainMenu call. Callers that only need a notice
		// must reset isOk themselves.
		isOk = 1;
		hintStr = s;
	}

	/**
	 * This switches to state 602 without saving the last canvas or touching hintBackState or isOk.
	 * It is therefore not part of the two-step confirm in doMainMenu.
	 */
	static void gotoConfirmHint(String str) {		
		String s = strDo.StrAddStr(str, "");
		hintStrArray = null;
		hintSel = 0;
		hintOldState = robotol_init.currentState;
		robotol_init.currentState = 602;
		otherUiModule.saveRoll();
		otherUiModule.cleanRK();
		hintStr = s;
	}
}
