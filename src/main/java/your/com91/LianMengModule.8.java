package your.com91;

import java.util.Vector;

/**
 * Alliance module: donation box, hint menus and the actions chosen from them.
 */
public class LianMengModule {

	static LMJZ_BIN currentLmJz_bin;
	static int jz_Select = 0; 
	static LIANMENGMEMBER currentLianmengMember;
	static int lianmengMemberSel = 0;
   static LIANMENGMEMBER[] memberArray;
	static LIANMENG currentlm;

	static Vector memberVec = new Vector();

	static int lmHintSel = 0;
	static LIANMENG_INFO currentLianmengInfo;
   public static void drawLianmengDonation(){
		try {
			// The box is the label width plus 31 px on each side, centred on screen. For example,
			// width 60 on a 240 px screen gives x=59 and a box width of 122. The height fits three
			// buttons plus 20 px.
			int width = GameFont.stringWidth("捐   赠");
			int x = (Tool.getScreenWidth() - width) / 2 - 31;
			int y = (Tool.getScreenHeight() - (robotol_init.wy_button_01_rightleft.getHeight()  * 3)) / 2 - 10;
			int juanzeng_width = width + 62;
			int juanzeng_height = (robotol_init.wy_button_01_rightleft.getHeight() * 3) + 20;
			
			Tool.drawmenubox1(x, y, juanzeng_width, juanzeng_height, 2, 0, true);
			x += 31;
			y += 10;
			for (int i = 0; i < 3; i++) {
				int temp_select;
				// The selected row uses frame style 4 and the others style 3. Rows are 20 px
				// apart.
				if (jz_Select == i) {
					temp_select = 4;
				} else {
					temp_select = 3;
				}
				String temp;
				switch (robotol_init.currentState) {
				case 316:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 317:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 318:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 319:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 320:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 321:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("取消", 255, 255, 255, 6, 6);
		} catch (Exception e) {
		}
	}
public static void drawLianmenModule() {
	switch (robotol_init.currentState) {
	case 291:
		drawViewLianmenManage();
		break;
	case 292:
		drawVIEW_LIANMENG_STATE();
		break;
	case 293:
		drawVIEW_TEMPLMMEMBER_STATE();
		break;
	case 294:
	case 295:
	case 296:
	case 297:
		drawTEMPLMMEMBER_HINT_STATE();
		break;
	case 298:
		drawJUANZENG_HUOBI_STATE();
		break;
	case 304:
		drawViewLianmenJianZhu();
		break;
	}
}

	static String[] lmHintMenuArray;

	/**
	 * Ids outside 0 to 5 return null.
	 */
	static String drawViewLianmengRankingName(int nameid) {
	String str = null;
	switch (nameid) {
	case 0:
		str = "综合实力";
		break;
	case 1:
		str = "联盟战力";
		break;
	case 2:
		str = "联盟发展";
		break;
	case 3:
		str = "名次";
		break;
	case 4:
		str = "名称";
		break;
	case 5:
		str = "积分";
		break;
	}
	return str;

}
// 离开联盟
public static void doTUICHU_LIANMENG_OL(NET_DATA nt) {
	// -1 marks that the player now belongs to no alliance. Other menus test for it.
	gameCanvas.lianmengIndex = -1;
	exitLianmengState();
}

	/**
	 * lianmengIndex -1 means the player is in no alliance, so only then is joining offered.
	 * Donation, leaving and management appear only for the player's own alliance, and notice
	 * management only for rank 0 or 1.
	 */
	public static void gotoLIANMENGINFO_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	if (gameCanvas.lianmengIndex == -1) {
		T_Vector.vec_addElement(vec, "申请加入");
	}
	T_Vector.vec_addElement(vec, "进入领地");
	if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
		T_Vector.vec_addElement(vec, "捐赠货币");
		T_Vector.vec_addElement(vec, "退出联盟");
		if (isCanInviteLianmeng == 1) {
			T_Vector.vec_addElement(vec, "请求管理");
		}
		if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
			T_Vector.vec_addElement(vec, "公告管理");// 公会公告使用
		}
	}
	// The state only changes when at least one item was added. With an empty menu the current
	// state and the previous lmHintMenuArray are left as they were.
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		// The state is saved before switching so goBack on the cancel key returns here.
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 295;
	}
}

	static void keyPressedTEMPLMMEMBER_HINT_STATE(int keyCode) {
	if (lmHintMenuArray != null) {
		Tool.getArrayCount(lmHintMenuArray, Tool.sizeof(lmHintMenuArray));
	}

	switch (keyCode) {
	case -7:{
		// Cancel drops the menu array. It is rebuilt by the next goto call.
		releaselmHintMenuArray();
		robotol_init.goBack();
		}
		break;
	}
}

	public static void gotoTEMPLMMEMBER_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	T_Vector.vec_addElement(vec, "接受请求");
	T_Vector.vec_addElement(vec, "拒绝请求");
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 294;
	}
}

	static void gotoLIANMENGJZ_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	// Only members of this alliance below rank 3 get items. Upgrading needs rank 0 or 1, and
	// collecting is offered only once remainMin reaches 0.
	if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
		if (gameCanvas.lianmengZhiwei < 3) {
			if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
				T_Vector.vec_addElement(vec, "建筑升级");
			}
			if (currentLmJz_bin.remainMin == 0) {
				T_Vector.vec_addElement(vec, "采集资源");
			}
		}
	}
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 297;
	}
}

    public static void drawTEMPLMMEMBER_HINT_STATE() {
	// The menu is sized from the longest label plus 40 px and count*h+20 px, and sits 20 px above
	// the bottom. For example, 3 items at h=16 give height 68 at y = screenHeight-88.
	// lmHintMenuArray must not be null here.
	int index = gameCanvas.getLongestStrIndex(lmHintMenuArray);
	String sss = lmHintMenuArray[index];
	int count = Tool.getArrayCount(lmHintMenuArray, Tool.sizeof(lmHintMenuArray));
	int w = GameFont.stringWidth(sss);
	int h = GameFont.getHeight();
	int allWidth = w + 40;
	int allHeight = count * h + 20;
	bin binData = new bin(lmHintSel);
	gameCanvas.drawSelectRectStr(lmHintMenuArray, 10, Tool.getScreenHeight() - allHeight - 20, allWidth, allHeight, binData);
	Tool.drawButton(1, 1);
}


public static void doUP_ZHIWEI_OL(NET_DATA nt) {
	netDeal.receiveInit(nt);
	// The rank arrives as a 32-bit int but is stored as a byte. lianmengMemberSel must still point
	// to the member the request was sent for.
	int currentZhiwe = Tool.readInt32Module(nt.len);
	memberArray[lianmengMemberSel].zhiwei = (byte) currentZhiwe;
	robotol_init.goBack();
}

static void gotoLIANMENGMEMBER_HINT_STATE() {
	// Choosing oneself gives a hint and opens no menu.
	LIANMENGMEMBER lm = memberArray[lianmengMemberSel];
	if (lm.playerID == genData.loginInfo.playerID) {
		gameCanvas.addAutoHintInGame("目标是自己");
		return;
	} else {
		T_Vector vec = T_Vector.vec_create();
		lmHintSel = 0;
		T_Vector.vec_addElement(vec, "聊天");
		T_Vector.vec_addElement(vec, "人物状态");
		if (gameCanvas.lianmengIndex != -1) {
			if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
				if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
					T_Vector.vec_addElement(vec, "升职");
					T_Vector.vec_addElement(vec, "降职");
					T_Vector.vec_addElement(vec, "踢出");
				}
			}
		}
		int size = T_Vector.vec_getSize(vec);
		if (size != 0) {
			robotol_init.saveOldState();
			lmHintMenuArray = new String[size];
			for (int i = 0; i < size; i++) {
				String str = (String) T_Vector.vec_elementAt(vec, i);
				lmHintMenuArray[i] = str;
			}
			T_Vector.vec_removeAllElements(vec);
			robotol_init.currentState = 296;
		}
	}
}

	static int isCanInviteLianmeng = 1;

public static void doNO_NEWMEMBER_OL(NET_DATA nt) {
	// goBack runs before saveOldState, so the refreshed request list returns to the screen before
	// the hint menu.
	netDeal.receiveInit(nt);
	robotol_init.goBack();
	robotol_init.saveOldState();
	sendGET_LIANMENGMEMBER_OL(313, currentLianmengInfo.lm.index, -1, -1,
			getLMMemberOnePageCount());
}

/**
 * Confirmed actions run in two passes: with isOk at 0 a prompt is shown and nothing is sent; when
 * called again with isOk set, isOk is cleared first so the next choice asks again, then the
 * request goes out.
 */
public static void doHintStateMenu(String str) {
	LIANMENGMEMBER lm;
	if (Tool.mrc_strcmp(str, "公告管理") == 0) {// 公告管理
		robotol_init.keyPressed2(-7);
		myForm.gotoMyForm(null, 0, 50, 17);
		if (robotol_init.inputTxt.equals("")) {
			currentLianmengInfo.gonggaoStr = robotol_init.inputTxt;
		}
	} else if (Tool.mrc_strcmp(str, "采集资源") == 0) {// 采集资源
		robotol_init.keyPressed2(-7);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(325, lianmengJZSel);
	} else if (Tool.mrc_strcmp(str, "捐赠货币") == 0) {// 捐赠货币
		robotol_init.keyPressed2(-7);
		gotoJUANZENG_HUOBI_STATE();
	} else if (Tool.mrc_strcmp(str, "建筑升级") == 0) {// 建筑升级
		if (currentLmJz_bin.isCanLevelUP == 0) {
			gameCanvas.addAutoHintInGame("不能继续升级！");
			return;
		}
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定对此建筑进行升级？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(323, currentLmJz_bin.id);
		}
	} else if (Tool.mrc_strcmp(str, "进入领地") == 0) {// 进入领地
		if (gameCanvas.currentScenceID == gameCanvas.zhanchangMapID) {
			robotol_init.keyPressed2(-7);
			gameCanvas.addAutoHintInGame("战场中，不能进入联盟!");
			return;
		}
		if (teamManage.isTeamMemberNotLeader()) {
			robotol_init.keyPressed2(-7);
			gameCanvas.addAutoHintInGame("组队中，不能进入联盟!");
			return;
		}
		if (gameCanvas.lianmengIndex != currentLianmengInfo.lm.index) {
			// Entry is free only when both money and energy costs are zero or less. Otherwise the
			// prompt lists just the costs that are above zero.
			if (currentLianmengInfo.enterMoney <= 0 && currentLianmengInfo.enterNengliangkuai <= 0) {
				enterLianmeng();
			} else {
				if (gameCanvas.isOk == 0) {
					StringBuffer hintStr = new StringBuffer();
					hintStr.append("进入此联盟，您需要支付费用 ");
					String temp;
					if (currentLianmengInfo.enterMoney > 0) {
						temp = strDo.intToStr(currentLianmengInfo.enterMoney);
						hintStr.append("#【金钱 ");
						hintStr.append(temp);
						hintStr.append("】/ ");
					}
					if (currentLianmengInfo.enterNengliangkuai > 0) {
						temp = strDo.intToStr(currentLianmengInfo.enterNengliangkuai);
						hintStr.append("#【能量块 ");
						hintStr.append(temp);
						hintStr.append("】/ ");
					}
					hintStr.append(" 是否确定？");
					gameCanvas.gotoHint(hintStr.toString());
				} else {
					gameCanvas.isOk = 0;
					enterLianmeng();
				}
			}
		} else {
			enterLianmeng();
		}
	} else if (Tool.mrc_strcmp(str, "聊天") == 0){// 联盟 - 成员 - 聊天
		lm = memberArray[lianmengMemberSel];
		robotol_init.keyPressed2(-7);
		chatModule.gotoSanString(0, 4, lm.userID, lm.playerID, lm.name);
	}
	// This starts a second if-chain rather than continuing the first. Menu labels are distinct, so
	// at most one branch across both chains runs.
	if (Tool.mrc_strcmp(str, "升职") == 0) {// 升职
		lm = memberArray[lianmengMemberSel];
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定提升此玩家职位？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(317, lm.playerID);
		}
	} else if (Tool.mrc_strcmp(str, "申请加入") == 0) {// 申请加入
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(310, currentlm.index);
	}  else if (Tool.mrc_strcmp(str, "降职") == 0) {// 降职
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberArray[lianmengMemberSel];
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定下降此玩家职位？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(318, lm1.playerID);
		}
	} else if (Tool.mrc_strcmp(str, "退出联盟") == 0) {// 退出联盟
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定退出帮会？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(319, 0);
		}
	} else if (Tool.mrc_strcmp(str, "请求管理") == 0) {// 请求管理
		robotol_init.saveOldState();
		sendGET_LIANMENGMEMBER_OL(313, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
	} else if (Tool.mrc_strcmp(str, "踢出") == 0) {// 踢出
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.keyPressed2(-7);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(316, lm1.playerID);
	} else if (Tool.mrc_strcmp(str, "接受请求") == 0) {// 接受请求
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(314, currentLianmengInfo.lm.index, lm1.playerID);
	} else if (Tool.mrc_strcmp(str, "拒绝请求") == 0) {// 拒绝请求
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(315, currentLianmengInfo.lm.index, lm1.playerID);
	} else if (strDo.indexOf("解散公会", str, 0) != -1) {// 解散公会
		// Disbanding takes two confirmations. The first pass shows the data-loss warning. Once
		// confirmed, isOk2 is still 0, so the second prompt appears and isOk2 becomes 1. Only a
		// pass with isOk2 at 1 clears both flags and sends.
		if (gameCanvas.isOk == 0 && gameCanvas.isOk2 == 0) {
			gameCanvas.gotoHint("解散帮会后此帮会所有数据都将被清除，确认要这么做吗？");
		} else {
			gameCanvas.isOk = 0;
			if (gameCanvas.isOk2 == 0) {
				gameCanvas.gotoHint("是否确定解散您的帮会？");
				gameCanvas.isOk2 = 1;
			} else {
				gameCanvas.isOk2 = 0;
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(306, 0);
			}
		}
	} else if (strDo.indexOf("转让公会", str, 0) != -1) {// 转让公会
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定转让您的帮会给" + currentLianmengMember.name + "？");
		} else {
			isW = 0;
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			sendZHUANRANG_LIANMENG_OL(currentLianmengMember.userID, currentLianmengMember.playerID);
		}
	}
}

   static int lianmengJZSel = 0;

   static void releaselmHintMenuArray() {
	if (lmHintMenuArray != null) {
		lmHintMenuArray = null;
	}
}
   static void enterLianmeng() {
	robotol_init.saveOldState();
	netDeal.sendAddChenghao2Ol(321, currentLianmengInfo.lm.index);
}

   static int isW = 0;
}
