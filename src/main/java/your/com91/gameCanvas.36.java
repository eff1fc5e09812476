package your.com91;

public class gameCanvas {

	// First call builds the confirmation hint; once isOk is set the request is sent.
	static void doXQStone(ITEM equipItem, ITEM stoneItem) {
		int xqCount = equipItem.xqCount;

		int xqType = equipItem.xqType;

		byte xqIsBao = equipItem.xqIsBao;

		getStoneValue(stoneItem);

		int stoneType = getStoneType(stoneItem);

		// isOk at 0 only builds and shows the confirmation. Any other value sends the request.
		if (isOk == 0) {
			if (xqIsBao == 1) {
				xqCount = 0;
			}

			if (xqType != stoneType) {
				xqCount = 0;
			}

			String msg = strDo.StrAddStrNoMalloc("准备为装备*",
					ITEM.getItemName(equipItem, equipItem.itemID));

			msg = strDo.StrAddStrNoMalloc(msg, "/进行宝石镶嵌&");

			// This uses the equipment's own count, not the local one that was reset, so the
			// current bonus is still listed.
			if (equipItem.xqCount == 0) {
				msg = strDo.StrAddStrNoMalloc(msg, "#当前未镶嵌过宝石/& &");
			} else {
				msg = strDo.StrAddStrNoMalloc(msg, "当前属性:#");

				msg = strDo.StrAddStrNoMalloc(msg, ITEM.getItemKName(xqType, (byte) 0));
				msg = strDo.StrAddStrNoMalloc(msg, "+");
				String temp = strDo.intToStr(equipItem.xqValue);

				msg = strDo.StrAddStrNoMalloc(msg, temp);
				msg = strDo.StrAddStrNoMalloc(msg, "/& &");
			}

			if (xqIsBao == 0) {
				if (xqType != stoneType) {
					if (equipItem.xqCount != 0) {
						msg = strDo.StrAddStrNoMalloc(msg,
								"*当前宝石/与装备上*已经镶嵌宝石/$类型不同/，如果继续镶嵌将重新开始计算& &");
					}

				}
			} else {
				msg = strDo.StrAddStrNoMalloc(msg, "*装备镶嵌槽已损坏/，如果继续镶嵌将重新开始计算& &");
			}

			// The index is the count of stones already set, reset to 0 above for a damaged slot or
			// a different stone type, so the rate shown is for the next stone. xqCount must stay
			// below xqRateArray's length.
			int rate = xqRateArray[xqCount];

			msg = strDo.StrAddStrNoMalloc(msg, "是否确定镶嵌 #第");
			// Shown as a 1-based ordinal. With 2 stones already set this reads 3.
			String temp = strDo.intToStr(xqCount + 1);

			msg = strDo.StrAddStrNoMalloc(msg, temp);
			msg = strDo.StrAddStrNoMalloc(msg, "颗/ ");

			msg = strDo.StrAddStrNoMalloc(msg, ITEM.getItemKName(stoneType, (byte) 0));

			msg = strDo.StrAddStrNoMalloc(msg, "型宝石 $");

			String itemName = ITEM.getItemName(stoneItem, stoneItem.itemID);

			msg = strDo.StrAddStrNoMalloc(msg, itemName);

			msg = strDo.StrAddStrNoMalloc(msg, "/&");

			temp = strDo.intToStr(rate);

			msg = strDo.StrAddStrNoMalloc(msg, "成功率为#");
			msg = strDo.StrAddStrNoMalloc(msg, temp);
			msg = strDo.StrAddStrNoMalloc(msg, "%/");

			gotoHint(msg);
		} else {
			// isOk is cleared before sending, so every later inlay needs a fresh confirmation.
			isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendXQ_EQUIP_OL(equipItem.index, stoneItem.index);
		}
	}

	static void sendYES_ASK_PAY_ANSWER_OL(int index) {
		gotoWaitinState("等待系统确认，请稍等!");

		// This has to come after gotoWaitinState, which sets needRtAll back to 0.
		needRtAll = 1;

		robotol_init.saveOldState();

		netDeal.sendASK_PAY_ANSWER_OL((byte) 1, index);
	}

	static void sendNO_ASK_PAY_ANSWER_OL() {
		gotoWaitinState("等待系统确认，请稍等!");

		needRtAll = 1;

		robotol_init.saveOldState();

		netDeal.sendASK_PAY_ANSWER_OL((byte) 0, -1);
	}

	static int getMonsterStar(MONSTER monster) {
		if (monster != null) {
			return monster.star;
		}
		return 0;
	}

	static int getJiandingID() {
		return 4016;
	}

	static int getLabaID() {
		return 4014;
	}

	static int getMarryItemID() {
		return 4017;
	}

	static int getJiemaqiID() {
		return 4015;
	}

	static int getLihunItemID() {
		return 4018;
	}

	static int getJinhuaItemID(byte isZhong) {
		if ((isZhong != 1) && (isZhong == 2))
			return 4011;
		return 4010;
	}

	static byte isRobot(int monsterID) {
		return getMonsterAtt(monsterID).isRobot;
	}

	static byte[] bagCountsArray;
	static T_Vector[] itemVectors;
	static String[] waitingStrArray = null;
	static boolean isBacking;
	static byte[] xqRateArray = null;
	static ANI_MAP[] robotImageAniArray = null;
	static FRIEND_OBJ_NET_NPC currentNetNpc = null;
	static ANI_MAP aniWeaponIcon = null;
	static byte isOk = 0;
	static int updateFrame = 0;
	static byte needRtAll = 0;
	static int[] monsterIDArray = null;

	static void releaseWaitingState() {
		waitingStr = null;
		waitingStrArray = null;
	}

	static String waitingStr = null;
	static int currentWaitTime = 0;

	static void gotoWaitinState(String msg) {
		gameShowManage.saveLastCanvas();

		robotol_init.saveOldState();

		robotol_init.currentState = 267;

		// drawWaitingStr times its text swaps from this value. The value -1 turns the swaps off.
		currentWaitTime = Tool.mrc_getUptime();

		releaseWaitingState();

		// Callers that need needRtAll set must set it after this call.
		needRtAll = 0;

		waitingStr = strDo.StrAddStr(msg, "");
	}

	static void drawWaitingStr(String msg) {
		int frameIdx = (updateFrame / 3) % 5 + 1;

		int tW = 0;

		int tH = 0;

		int tAllWidth = 0;

		int tAllHeight = 0;

		// After 20 and 80 seconds without a reply the waiting text is replaced
		if (currentWaitTime != -1) {
			int cTime = Tool.mrc_getUptime();
			// This is whole seconds, so each swap matches for a full second of frames. The indexOf
			// guard keeps the text from being rebuilt on every one of those frames.
			int v = (int) ((cTime - currentWaitTime) / 1000);

			if ((v == 20) && (waitingStr != null)
					&& (strDo.indexOf(waitingStr, "者其他玩家掉线", 0) == -1)) {
				// Dropping the wrapped lines makes the check below wrap the new text again.
				releaseWaitingState();

				waitingStr = strDo
						.StrAddStr(
								"长时间无响应可能由于#网络问题/或*者其他玩家掉线/引起,请耐心等待!",
								"");
			} else if ((v == 80) && (waitingStr != null)
					&& (strDo.indexOf(waitingStr, "按任意键退出", 0) == -1)) {
				releaseWaitingState();

				waitingStr = strDo.StrAddStr(
						"现在你可以选择*继续等待/或者*按任意键退出/!", "");
			}

		}

		int sx = 0;

		int sy = 0;

		int screenRight = Tool.getScreenWidth() - 20;

		tW = Tool.myTextWidthHeight("我的", 0, 0);
		tH = Game.S_font_h;

		// The wrapped lines are cached until releaseWaitingState clears them.
		if (waitingStrArray == null) {
			waitingStrArray = Tool.getStringArray(waitingStr,
					Tool.getScreenWidth() - 40);
		}

		int count = Tool.getArrayCount(waitingStrArray, 0);

		// Lines are drawn from sy + 5, which leaves 5 pixels above and below. For example, 3 lines
		// with an 18-pixel font give 64.
		tAllHeight = count * tH + 10;
		// Only the first line sets the width. The box is never narrower than half the screen.
		tAllWidth = Tool.myTextWidthHeight(waitingStrArray[0], 0, 0);
		tAllWidth += 20;
		if (tAllWidth < Tool.getScreenWidth() / 2)
			tAllWidth = Tool.getScreenWidth() / 2;

		sx = (Tool.getScreenWidth() - tAllWidth) / 2;
		sy = (Tool.getScreenHeight() - tAllHeight) / 2;

		Tool.drawTopRect(sx, sy, tAllWidth, tAllHeight);

		for (int lineIdx = 0; lineIdx < count; lineIdx++) {
			String tttStr = waitingStrArray[lineIdx];
			tW = Tool.myTextWidthHeight(tttStr, 0, 0);
			tH = Game.S_font_h;
			Tool.drawCustomStr(tttStr, (Tool.getScreenWidth() - tW) / 2, sy
					+ 5 + tH * lineIdx);
		}

		other.drawChilun();
	}

	static void drawMonsterImage(int occID, int monsterID, int x, int y, int box_w) {
		ANI_MAP.getFrameWidthHeight(aniWeaponIcon, 17, 0);

		ANI_MAP.draw(aniWeaponIcon, box_w / 2 + x, box_w / 2 + y, 17, 0, 0);
	}

	static void drawFrameRect(int sx, int sy, int width, int height, int red,
			int green, int blue) {
		Tool.myDrawRect(sx, sy, width, height, red, green, blue);
		Tool.drawLineRect(sx, sy, width, height, 0);
	}

	static Image imgItemBg = null;

	static void drawSmallIcon(ITEM it, int imgID, int x, int y, int box_w) {
		if (it != null) {
			String itemName = ITEM.getItemName(it, it.itemID);
			int msgLen = itemName.length();
			String colorStr = null;
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					// This takes the six characters after the first '#'. If fewer than six follow,
					// substring throws StringIndexOutOfBoundsException.
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}
			ANI_MAP itemAni = ITEM.getItemAni(it.itemID);
		}

		// imgID picks the frame from the animation of item 0.
		ANI_MAP itemAni = ITEM.getItemAni(0);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni, imgID, 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni, imgID, 0)[1];
		ANI_MAP.draw(itemAni, x + box_w / 2, y + box_w / 2, imgID, 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y, int box_w) {

		String itemName = ITEM.getItemName(it, itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		// Equippable items take their background frame from pinzhi. Everything else uses the color
		// code in the name. With no '#' in the name, no background is drawn.
		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);

		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		ANI_MAP.draw(itemAni, x + box_w / 2, y + box_w / 2,
				ITEM.getItemImageID(itemID), 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y) {
		String itemName = ITEM.getItemName(it, itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);

		ANI_MAP.draw(itemAni, x + 16, y + 16, ITEM.getItemImageID(itemID), 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int dx, int dy, int sx,
			int sy, int sw, int sh) {

		String itemName = ITEM.getItemName(it, it != null ? it.itemID : itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, dx, dy, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				char c = itemName.charAt(i);
				if (c == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, dx, dy, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		int x = dx + 16;
		int y = dy + 16;

		ANI_MAP.draw(itemAni, x, y, ITEM.getItemImageID(itemID), 0, 0);

		// The clip is set only after drawing, so it governs what the caller draws next.
		Tool.g1.setClip(sx, sy, sw, sh);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y, int w, int h) {
		String itemName = ITEM.getItemName(it, it != null ? it.itemID : itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		ANI_MAP.draw(itemAni, x + w / 2, y + h / 2,
				ITEM.getItemImageID(itemID), 0, 0);
	}

	static void releaseRobotImageAni() {
		int count = Tool.getArrayCount(robotImageAniArray, 0);

		// Only the entries are cleared. The array itself stays allocated.
		for (int i = 0; i < count; i++)
			if (robotImageAniArray[i] != null)
				robotImageAniArray[i] = null;
	}

	static byte isBagFull(int type) {
		T_Vector vec = ITEM.getItemVec(type, itemVectors);
		int size = T_Vector.vec_getSize(vec);
		int currentC = bagCountsArray[type];

		// The bag counts as full once its size reaches the capacity in bagCountsArray. type
		// indexes both that array and itemVectors.
		if (size >= currentC) {
			return 1;
		}

		return 0;
	}

	static void gotoViewRobotRank(int[] _monsterIDArray) {
		robotol_init.saveOldState();

		monsterIDArray = _monsterIDArray;

		robotol_init.currentState = 270;
	}

	static ATTACK_BACK_OBJ mallocATTACK_BACK_OBJ(int t, int side,
			fightIndexBin indexBin) {
		// Every optional field starts as null, and callers fill in what the attack needs.
		ATTACK_BACK_OBJ atb = new ATTACK_BACK_OBJ();
		atb.attackType = t;
		atb.side = side;
		atb.indexBin = indexBin;
		atb.catchMonster = null;
		atb.xiaoguoVec = null;
		atb.gunTargetBinArray = null;
		atb.gunValueArray = null;
		atb.hintStr = null;
		atb.attackValueArray = null;
		return atb;
	}

	// Backs out of states until stopState is reached, at most six steps
	static void goBackAll(int stopState) {
		int count = 0;

		currentNetNpc = null;

		other.isNetLoadingBar = false;

		// A negative current state leaves everything as it is, apart from the two resets above.
		if (robotol_init.currentState >= 0) {
			do {
				if (robotol_init.currentState == stopState) {
					if (robotol_init.currentState != stopState) {
						robotol_init.currentState = stopState;
						isBacking = false;
					}
					return;
				}

				isBacking = true;
				// State 69 is left with goBack. Every other state is left by sending key code -7.
				if (robotol_init.currentState == 69)
					robotol_init.goBack();
				else {
					robotol_init.keyPressed2(-7);
				}

				count++;
			} while (count <= 5);

			// The walk did not reach stopState, so the state is forced. State 20 goes through
			// gotoGcNormalState instead of a plain assignment.
			if (stopState != 20)
				robotol_init.currentState = stopState;
			else {
				gotoGcNormalState();
			}
			isBacking = false;
		}
	}

	static String getPriceName(int shopType) {
		String name = "金钱";
		// Any shopType outside 0 to 4 keeps the default name.
		switch (shopType) {
		case 0:
			name = "金钱";
			break;
		case 1:
			name = "能量块";
			break;
		case 2:
			name = "积分";
			break;
		case 3:
			name = "战绩";
			break;
		case 4:
			name = "贡献值";
		}

		return name;
	}

	static String getPinzhiName(int pinzhi) {
		String name = null;
		// Returns null for any value outside 0 to 3.
		switch (pinzhi) {
		case 0:
			name = "劣质";
			break;
		case 1:
			name = "普通";
			break;
		case 2:
			name = "上品";
			break;
		case 3:
			name = "极品";
		}

		return name;
	}

	static String getPinzhiNameSimple(int pinzhi) {
		String name = null;
		// Returns null for any value outside 0 to 7.
		switch (pinzhi) {
		case 0:
			name = "普";
			break;
		case 1:
			name = "精";
			break;
		case 2:
			name = "稀";
			break;
		case 3:
			name = "史";
			break;
		case 4:
			name = "传";
			break;
		case 5:
			name = "神";
			break;
		case 6:
			name = "至";
			break;
		case 7:
			name = "灭";
		}

		return name;
	}

	static void gotoPersonIntroEdit(String intro) {
		// A null intro starts the form empty. Otherwise the form edits a copy.
		if (intro == null) {
			robotol_init.inputTxt = "";
		} else {
			robotol_init.inputTxt = null;
			robotol_init.inputTxt = strDo.StrAddStr("", intro);
		}

		myForm.gotoMyForm(robotol_init.inputTxt, 0, 30, 14);
	}

	static void gotoREVIEW_JIANDING_STATE(T_Vector _nowJiandingVec,
			ITEM _jdItem) {
		// Repeat calls while already in state 277 keep the original return state.
		if (robotol_init.currentState != 277) {
			robotol_init.saveOldState();
		}

		nowJiandingVec = _nowJiandingVec;
		jdItem = _jdItem;
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}

		// jdSel is 0 when a vector is given and 1 when it is null.
		if (_nowJiandingVec != null) {
			jdSel = 0;
		} else {
			jdSel = 1;
		}

		robotol_init.currentState = 277;
	}

	static void releaseREVIEW_JIANDING_STATE() {
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}

		if (nowJiandingVec != null)
			nowJiandingVec = null;
	}

	static T_Vector nowJiandingVec = null;
	static ITEM jdItem = null;

	static int jdSel = 0;
}
