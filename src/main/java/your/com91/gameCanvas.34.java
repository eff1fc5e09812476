package your.com91;

public class gameCanvas {
	static int updateFrame = 0;

	static Map map = new Map();
	// 当按移动键的标示
	static byte isAutoPress;
	static BASEOBJ mainMan;
	static byte isLast = 0;
	static byte isAutoMove = 0;

	static void keyPressedSetPrice(int keyState) {
		switch (keyState) {
		case -2:
		case 32768:
			setPSel++;
			// setPSel toggles between the two fields, 0 and 1, in both directions.
			if (setPSel >= 2)
				setPSel = 0;
			break;
		case -1:
		case 512:
			setPSel--;
			if (setPSel < 0)
				setPSel = 1;
			break;

		case -7:
			robotol_init.goBack();
			break;
		case -6:
			// At least one of gold or energy blocks must be positive before a sell request is
			// sent.
			if (setPrice <= 0 && setNengliangkuai <= 0) {
				addAutoHintInGame("请输入此商品金币或者能量块(1-999999)");
				break;
			}
			// State 218 sells the bag item at currentSelItem; state 219 sells the monster at index
			// cs.
			if (robotol_init.currentState == 218
					|| robotol_init.currentState == 219) {
				if (robotol_init.currentState == 218) {
					ITEM.getItemType(shopScreen.currentSelItem.itemID);
					netDeal.sendPutImteOnSellOl(setPrice, setNengliangkuai,
							shopScreen.currentSelItem.index, (int) currentSetCount);
				} else {
					MONSTER temp = (MONSTER) T_Vector.vec_elementAt(
							allMonsterVec, cs);
					netDeal.sendPutMonsterOnSellOl(setPrice, setNengliangkuai,
							temp.indexID);
				}
			}
			break;
		}
	}

	static long currentSetCount = 1;
	static T_Vector allMonsterVec;

	static void gotoSetPrice(int state) {
		robotol_init.saveOldState();
		// The price fields are cleared before the state changes, so each entry starts at zero.
		setPrice = 0;
		setPSel = 0;
		setNengliangkuai = 0;
		robotol_init.currentState = state;
	}

	// 释放怪物物品的
	static void releaseMonsterItem(MONSTER m) {
		if (m.atkItem != null) {
			m.atkItem = null;
		}
		if (m.dfdItem != null) {
			int count = Tool.getArrayCount(m.dfdItem, 0);
			// Only the counted entries are cleared; the array itself is kept.
			for (int i = 0; i < count; i++) {
				m.dfdItem[i] = null;
			}
		}
	}

	static void setPriceMonsterOk() {
		MONSTER temp = netNpcNomalInfo.monsterArray[cs];
		String monName = MONSTER.getMonsterName(temp.monsterID, temp);
		String str = strDo.StrAddStr(monName, "已经上架，并已卸下身上的装备！");
		// The monster is read from monsterArray[cs] but removed from allMonsterVec. cs is reset
		// only after it has been used.
		removeMonster(allMonsterVec, temp);
		isOk = 0;
		mainMenu.cT = 0;
		mainMenu.cW = 0;
		cs = 0;
		addAutoHintInGame(str);

	}

	static void setPriceItemOk(String hintStr) {
		isOk = 0;
		robotol_init.goBack();
		shopScreen.itemIntroArray = null;
		addAutoHintInGame(hintStr);
	}

	static NET_NPC_NORMAL netNpcNomalInfo;

	static void gotoOwnerItemShopState() {
		robotol_init.saveOldState();
		robotol_init.currentState = 302;
		shopScreen.gotoOwnerItemShop();
		shopScreen.gotoGoodsShopsItemShop();
		shopScreen.oldDisplayTime = Tool.mrc_getUptime();
		ismyshopupdown = 0;
	}

	// 是否是我的商店被下架触发
	static int ismyshopupdown = 0;
	// 商店常务的商品数组
	static T_Vector[] itemVectors = null;
	static int[] onSellBagCounts = null;
	static String shopOwnerName;

	static void exitOwnerMonsterSelect() {
		int size = T_Vector.vec_getSize(allMonsterVec);
		robotol_init.goBack();
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
		}
		T_Vector.vec_removeAllElements(allMonsterVec);
		allMonsterVec = null;
		// The previous monster list from netDeal replaces the one just emptied.
		allMonsterVec = netDeal.oldMonsterVec;
		if (shopOwnerName != null)
			shopOwnerName = null;
	}

	static void releaseOwnerItemShopState() {
		shopScreen.releaseShop();
		robotol_init.goBack();
		// Each item vector is released before the array is replaced by the saved one.
		int size = Tool.getArrayCount(itemVectors, 0);
		for (int i = 0; i < size; i++) {
			T_Vector v = itemVectors[i];
			releaseItemVec(v);
		}
		itemVectors = null;
		onSellBagCounts = null;
		itemVectors = netDeal.oldItemVectors;
		// The saved reference is cleared so the same vectors cannot be restored twice.
		netDeal.oldItemVectors = null;
		shopOwnerName = null;
	}

	static void buyOnwerMonsterOver(MONSTER m) {
		MONSTER monster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
		T_Vector.vec_removeElementAt(allMonsterVec, cs);
		if (m != null)
			T_Vector.vec_addElement(netDeal.oldMonsterVec, m);
		offsetMonster(1, null);
	}

	/**
	 * Mode 0 withdraws the monster at cs and adds m to oldMonsterVec. Any other mode only reports
	 * a purchase. Both modes reset cs to 0.
	 */
	static void offsetMonster(int mode, MONSTER m) {
		isOk = 0;
		mainMenu.cT = 0;
		mainMenu.cW = 0;
		robotol_init.goBack();
		if (mode == 0) {
			MONSTER temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
			T_Vector.vec_addElement(netDeal.oldMonsterVec, m);
			removeMonster(allMonsterVec, temp);
			addAutoHintInGame("已经下架");
		} else {
			addAutoHintInGame("已经购买成功！");
		}
		cs = 0;
	}

	// 当前游戏的配置选项
	static int optionSel = 0;
	// 当前是否开放掉该东西
	static byte isMarray = 0;
	static byte isShitu = 0;
	static byte isIconHint = 0;
	static byte isTeamKey = 0;
	static byte isFriendKey = 0;

	static void gotoGameOptionState() {
		optionSel = 0;
		systemManage.currentSmState = 6;
	}

	// 画选项右侧的左右箭头
	static void drawGameOptionHand(String temp, int oldX, int sy, int ww,
			int hh) {
		int doX = oldX + ww;
		int arrowY = sy + (hh - 14) / 2;
		// shake alternates between 0 and 1 every three frames, and the two arrows drift in
		// opposite directions.
		int shake = updateFrame / 3 % 2;
		Tool.cutImage(robotol_init.imgLRarrow, doX + 10 + shake, arrowY, 8,
				14, 0);
		// Hit areas 2 and 3 match the drawn left and right arrows.
		robotol_init.setKeyPoint(2, doX + 10 + shake, arrowY, 8, 14);
		int w = Tool.myTextWidthHeight(temp, 0, 0);
		int fontH = Game.S_font_h;
		Tool.cutImage(robotol_init.imgLRarrow, doX + 30 + w + 12 - shake,
				arrowY, 8, 14, 1);
		robotol_init.setKeyPoint(3, doX + 30 + w + 12 - shake, arrowY, 8, 14);
	}

	static void drawGameOptionState() {
		try {
			int sx = 0;
			int sy = 0;
			int bgW = Tool.getScreenWidth();
			int bgH = Tool.getScreenHeight() - 10;
			int oneRow = 22;
			String str = "游戏设置";
			Tool.mrc_clearScreen(0, 0, 0);
			Tool.tby_drawpic(robotol_init.wy_backgroud,
					robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, sy, Tool.getScreenWidth(), 0);
			// The shift applies to the whole difference, which centres the title: (width -
			// textWidth) / 2.
			Tool.myDrawText(str, Tool.getScreenWidth()
					- GameFont.stringWidth(str) >> 1, sy + 7, 255, 255,
					255, 0, 0);
			sy = 28;
			bgH = Tool.getScreenHeight() - 25 - sy;
			Tool.drawmenubox1(0, sy, bgW, bgH, 11, 0, true);
			sx = 15;
			sy += 15;
			String hint = null;
			byte ck = 0;
			// Rows are paged. With a 320-pixel screen, bgH is 267 and onePageCount is (267 - 30) /
			// 22 = 10. Selecting row 10 then draws rows 10 to 10 on page 2 of 2.
			int onePageCount = (bgH - 30) / oneRow;
			int maxSize = 11;
			int startCount = ((optionSel / onePageCount) * onePageCount);
			int stopCount;
			if (startCount + onePageCount < maxSize) {
				stopCount = startCount + onePageCount;
			} else {
				stopCount = maxSize;
			}
			for (int i = startCount; i < stopCount; i++) {
				// Tapping the selected row sets key point 4; tapping any other row only moves the
				// selection.
				if (robotol_init.isPointIn(0, sy - 3, bgW, oneRow) == 1) {
					soundManage.playHisMusic();
					if (optionSel == i) {
						robotol_init.setKeyPoint(4, 0,
								sy - 3, bgW, oneRow);
					} else {
						optionSel = i;
					}
					robotol_init.cleanPoint();
				}
				switch (i) {
				case 0:
					hint = "显示玩家";
					ck = isNetNpcOpen;
					break;
				case 1:
					hint = "显示玩家名字";
					ck = isNetNpcNameOpen;
					break;
				case 2:
					hint = "顶部快捷栏以及小地图";
					ck = isTopShow;
					break;
				case 3:
					hint = "图标提示";
					ck = isIconHint;
					break;
				case 4:
					hint = "自动战斗";
					ck = isAutoAttack;
					break;
				case 5:
					hint = "PK是否开启";
					ck = isPkKey;
					break;
				case 6:
					hint = "允许他人加为好友";
					ck = isFriendKey;
					break;
				case 7:
					hint = "允许他人邀请组队";
					ck = isTeamKey;
					break;
				case 8:
					hint = "允许他人拜师";
					ck = isShitu;
					break;
				case 9:
					hint = "允许他人请求结婚";
					ck = isMarray;
					break;
				case 10:
					hint = "被添加好友时提示";
					ck = isAddFriendHint;
					break;

				}
				Tool.myDrawText(hint, sx, sy + 3, 255, 255, 255, 0, 0);
				if (ck != 0) {
					String temp = "开启";
					Tool.myDrawText(temp, Tool.getScreenWidth() / 4 * 3, sy,
							255, 0, 0, 0, 0);
				} else {
					String temp = "关闭";
					Tool.myDrawText(temp, Tool.getScreenWidth() / 4 * 3, sy, 0,
							255, 0, 0, 0);
				}
				if (optionSel == i) {
					Tool.drawTextButton((ck == 0 ? "开启" : "关闭"), 255, 255, 255, 5,
							5);

					Tool.drawSelectRect(5, sy - 4, bgW - 10,
							oneRow, 0x6705, 0x1BFF26, 0x6705);
				}

				sy += oneRow;
			}
			int i = maxSize / onePageCount * onePageCount < maxSize ? (maxSize
					/ onePageCount + 1)
					: (maxSize / onePageCount);
			int choiseSel = (optionSel / onePageCount + 1);
			Tool.drawleftrightArrow(0, onePageCount * oneRow + 43, bgW, 0, i,
					choiseSel);
			Tool.rightButtonOffset = 15;
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void keyPressedGameOptionState(int keyState) {
		switch (keyState) {
		case -1:
		case 512:
			optionSel--;
			if (optionSel < 0)
				optionSel = 9;
			break;
		case -2:
		case 32768:
			optionSel++;
			if (optionSel > 9)
				optionSel = 0;
			break;
		case -3:
		case 2048: {
			optionSel -= 9;
			if (optionSel < 0) {
				optionSel += 9;
			}
			break;
		}
		case -4:
		case 8192: {
			optionSel += 9;
			if (optionSel >= 9) {
				optionSel -= 9;
			}
			break;
		}

		case -6:
		case -5:
		case 4096: {

			systemManage.doGameOption(0);
			break;
		}
		case -7:
			robotol_init.goBack();
			break;
		}
	}

	// 自动移动的当前状态
	static int autoMoveState = 0;

	static void gotoAutoMove(int[][] path) {
		byte isAutoHint = 0;
		int cc = robotol_init.currentState;
		currentMoveIndex = 0;
		autoMoveState = 0;
		if (path == null || Tool.getArrayCount(path, 0) == 0) {
			releaseAllPath();
			movePath = null;
			gotoGcNormalState();
			// -10 means no direction was stored, so the hero keeps its current facing.
			if (lastDir != -10) {
				NPC.setDirection(mainMan, lastDir);
			}
			NPC.setStand(mainMan);
			return;
		}
		// 如果移动的路径就一步之内的话
		if (Tool.getArrayCount(path, 0) == 2) {
			int sx = path[0][0];
			int sy = path[0][1];
			int dx = path[1][0];
			int dy = path[1][1];
			if (Tool.ABS(sx - dx) > 1 || Tool.ABS(sy - dy) > 1) {
				releaseAllPath();
				movePath = null;
				gotoGcNormalState();
				isAutoPress = 2;
				return;
			}
		}
		movePath = path;
		robotol_init.goBack();
		if (robotol_init.currentState == 22) {
			isAutoHint = 1;
		}
		// After goBack the caller's state is put back and saved twice before switching to 256. If
		// goBack reached state 22, that state is put back on top of 256.
		robotol_init.currentState = cc;
		robotol_init.saveOldState();
		robotol_init.saveOldState();
		isAutoMove = 1;
		robotol_init.currentState = 256;
		if (isAutoHint == 1) {
			robotol_init.saveOldState();
			robotol_init.currentState = 22;
		}

	}

	// 移动的目的坐标
	static int[][] movePath = null;
	// 移动速度
	static byte moveSpeed;
	// 移动掉的第几个点
	static int currentMoveIndex;
	static boolean isBackEvent;
	// 英雄最后停留的方向
	static int lastDir;

	// 向当前路径点移动一步，已在该点上时返回0
	static byte mainManAutoMove() {
		byte isMoved = 1;
		int newMoveSpeed = moveSpeed;
		int x = movePath[currentMoveIndex][0];
		int y = movePath[currentMoveIndex][1];
		// Path points are tile coordinates on a 24-pixel grid; x aims at the tile's horizontal
		// centre and y at its top edge, so tile (3, 5) becomes pixel (84, 120).
		int xA = x * 24 + 12;
		int yA = y * 24;
		int nowX = mainMan.currentX;
		int nowY = mainMan.currentY;

		// Only one axis moves per call, x before y, and a step that would overshoot is clamped to
		// the target. It returns 0 only when the hero already stands on the point. movePath must
		// be non-null and currentMoveIndex in range.
		if (nowX < xA) {
			nowX = nowX + newMoveSpeed;
			if (nowX > xA) {
				nowX = xA;
			}
			mainMan.currentX = nowX;
			attackWaitFrame++;
			NPC.setDirection(mainMan, 1);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(3, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						1);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowX > xA) {
			nowX = nowX - newMoveSpeed;
			if (nowX < xA) {
				nowX = xA;
			}
			attackWaitFrame++;
			mainMan.currentX = nowX;
			NPC.setDirection(mainMan, -1);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(2, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						-1);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowY < yA) {
			nowY = nowY + newMoveSpeed;
			if (nowY > yA) {
				nowY = yA;
			}
			attackWaitFrame++;
			mainMan.currentY = nowY;
			NPC.setDirection(mainMan, 2);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(1, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						2);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowY > yA) {
			nowY = nowY - newMoveSpeed;
			if (nowY < yA) {
				nowY = yA;
			}
			attackWaitFrame++;
			mainMan.currentY = nowY;
			NPC.setDirection(mainMan, 0);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(0, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						0);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else {
			isMoved = 0;
		}
		return isMoved;
	}

	static void updateAutoMoveState() {
		// States 1 and 3 hold the hero in place without changing the path; state 4 ends the move
		// on the next update.
		if (autoMoveState == 1 || autoMoveState == 3) {
			return;
		}
		// 如果移动结束
		if (autoMoveState == 4) {
			releaseAutoMove();
			if (isLast == 1) {
				releaseAllPath();
				isLast = 0;
			}
			autoMoveState = 0;
		} else if (currentMoveIndex >= Tool.getArrayCount(movePath, 0)
				|| mainManAutoMove() != 1) {
			// The index advances only once the hero has reached the current point or the path has
			// run out.
			currentMoveIndex++;
			if (currentMoveIndex >= Tool.getArrayCount(movePath, 0)) {
				AutomaticalFindWays.cursorAni = null;
				releaseAutoMove();
				if (isLast == 1) {
					releaseAllPath();
					isLast = 0;
				}
			} else {
				// 每次移动两步即可
				mainManAutoMove();
				currentMoveIndex++;
			}
		}

	}

	static short attackWaitFrame = 0;

	static void releaseAutoMove() {
		movePath = null;
		// In state 69 the hero only stops; the state and the auto-move flags are left as they are.
		// States 443 and 20 also leave isAutoPress unchanged.
		if (robotol_init.currentState != 69) {
			if (robotol_init.currentState != 443
					&& robotol_init.currentState != 20) {
				isAutoPress = 2;
			}
			isAutoMove = 0;
			isBackEvent = false;
			robotol_init.goBack();
			gotoGcNormalState();
		}
		NPC.setStand(mainMan);
		setTeamStand(teamManage.myTeamVec);
		frontUi.drawFrontUi();
		isNetLoadingAutoMove = false;
	}

	// 当前的设置价格
	static int setPrice = 0;
	static byte isAddFriendHint = 0;

	static int setPSel;
	static int setNengliangkuai = 0;

	static byte isAutoAttack = 0;
	static byte isNetNpcOpen = 1;
	static byte isNetNpcNameOpen = 1;
	static byte isPkKey = 0;
	static byte isOk = 0;
	static int cs = 0;
	static byte isTopShow = 1;
	static boolean isNetLoadingAutoMove = false;

	// 返回key在数组中的下标，找不到时返回-1
	static int isInArray(int[] ar, int key) {
		int rt = -1;
		int count = Tool.getArrayCount(ar, 0);
		for (int i = 0; i < count; i++) {
			if (key == ar[i]) {
				return i;
			}
		}
		return rt;
	}
}
