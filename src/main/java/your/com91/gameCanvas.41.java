package your.com91;

public class gameCanvas {

	static int Mecha_sort = 0;

	static int Mecha_sort_state = 0;

	static NET_NPC_NORMAL netNpcNomalInfo = null;

	static int MIN_HOUSE_MAPID = 0;

	static int MAX_HOUSE_MAPID = 0;

	static int MIN_LIANMENG_MAPID = 0;

	static int MAX_LIANMENG_MAPID = 0;


	static HELP_BIN[] helpBinArray = null;

	static String[] monsterOccName = null;

	static TAOBAO_PARA_BIN currentParaBin = null;

	static String[] taobaoMenuArray = null;

	static int taobaoMenuSel = 0;

	static byte isSecondMenu = 0;

	static String[] taobaoMenuArray2 = null;

	static int taobaoMenuSel2 = 0;

	static MENU_BIN[] searchMbArray = null;

	static MENU_BIN currentSearchMb = null;

	static String searchKeyText = null;

	static int searchMbSel = 0;

	static int helpSel = 0;


	/**
	 * Up and down act on whichever menu is open. Both clamp rather than wrap, so with an empty
	 * list a down press leaves the selection at -1.
	 */
	static void keyPressedTAOBAO_MENU_STATE(int keyCode) {
		int count = Tool.getArrayCount(taobaoMenuArray, 0);
		if (isSecondMenu == 1) {
			count = Tool.getArrayCount(taobaoMenuArray2, 0);
		}
		switch (keyCode) {
		case -1:
		case 512:
			if (isSecondMenu == 0) {
				taobaoMenuSel--;
				if (taobaoMenuSel < 0) {
					taobaoMenuSel = 0;
				}
			} else {
				taobaoMenuSel2--;
				if (taobaoMenuSel2 < 0) {
					taobaoMenuSel2 = 0;
				}
			}
			break;
		case -2:
		case 32768:
			if (isSecondMenu == 0) {
				taobaoMenuSel++;
				if (taobaoMenuSel >= count) {
					taobaoMenuSel = count - 1;
				}
			} else {
				taobaoMenuSel2++;
				if (taobaoMenuSel2 >= count) {
					taobaoMenuSel2 = count - 1;
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			doTaobaoMenu();
			break;
		// Back from the first menu drops both arrays and leaves the state. From the second menu it
		// only closes that menu.
		case -7:
			if (isSecondMenu == 0) {
				if (taobaoMenuArray != null) {
					taobaoMenuArray = null;
				}
				taobaoMenuArray2 = null;
				robotol_init.goBack();
			} else {
				taobaoMenuArray2 = null;
				isSecondMenu = 0;
			}
			break;
		case -4:
			// This tests the entry selected in the first menu, and only opens it when the text
			// contains ">>".
			if (strDo.indexOf(taobaoMenuArray[taobaoMenuSel], ">>", 0) != -1) {
				doTaobaoMenu();
			}
			break;
		}
	}

	/**
	 * The sample string sets the menu width, so it does not depend on entry lengths. The height is
	 * count * font height + 10, and the box sits 20 px above the bottom edge.
	 */
	static void drawTAOBAO_MENU_STATE() {
		String str = "一二三四五六七七七七";
		drawMONSTER_TAOBAO_STATE();
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		int allWidth = w;
		int allHeight = Tool.getArrayCount(taobaoMenuArray, 0) * h + 10;
		int sx = 5;
		int sy = Tool.getScreenHeight() - allHeight - 20;
		// Drawing may change the selection (for example by touch), so binData.key is copied back
		// after each draw.
		bin binData = new bin(taobaoMenuSel);
		drawSelectRectStr(taobaoMenuArray, sx, sy, allWidth, allHeight, binData);
		taobaoMenuSel = binData.key;
		// The second menu is drawn to the right of the first, at the same top y.
		if (isSecondMenu == 1 && taobaoMenuArray2 != null) {
			sx += allWidth;
			w = Tool.myTextWidthHeight("一二三四五四五", 0, 0);
			h = Game.S_font_h;
			allWidth = w;
			allHeight = Tool.getArrayCount(taobaoMenuArray2, 0) * h + 10;
			bin binData2 = new bin(taobaoMenuSel2);
			drawSelectRectStr(taobaoMenuArray2, sx, sy, allWidth, allHeight, binData2);
			taobaoMenuSel2 = binData2.key;
		}
	}

	/**
	 * A null menu is ignored and the state stays the same. The old state is saved before switching
	 * so that goBack returns here.
	 */
	static void gotoTAOBAO_SEARCH_MENU_STATE(MENU_BIN selBin) {
		if (selBin != null) {
			currentSearchMb = selBin;
			robotol_init.saveOldState();
			robotol_init.currentState = 289;
		}
	}

	/**
	 * The threshold is screenHeight / 20 - 1, which is 15 on a 320 px screen. Shorter lists move
	 * by 1 on up and down and ignore left and right. Longer lists move by 3 on up and down and by
	 * 1 on left and right. All moves wrap.
	 */
	static void keyPressedTAOBAO_SEARCH_MENU_STATE(int keyCode) {
		int count = Tool.getArrayCount(currentSearchMb.menuArray, 0);
		switch (keyCode) {
		case -3:
		case 2048:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel--;
				if (currentSearchMb.currentSel < 0) {
					currentSearchMb.currentSel = (byte) (count - 1);
				}
			}
			break;
		case 8192:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
				if (currentSearchMb.currentSel >= count) {
					currentSearchMb.currentSel = 0;
				}
			}

			break;
		// Confirm and back both just return, because the choice is already held in currentSel.
		case -6:
		case -5:
		case 4096:
			robotol_init.goBack();
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -4:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
				if (currentSearchMb.currentSel >= count) {
					currentSearchMb.currentSel = 0;
				}
			}
			break;
		case -2:
		case 32768:

			if (count < Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
			} else {
				currentSearchMb.currentSel += 3;
			}
			if (currentSearchMb.currentSel >= count) {
				currentSearchMb.currentSel = 0;
			}
			break;
		case -1:
		case 512:

			if (count < Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel--;
			} else {
				currentSearchMb.currentSel -= 3;
			}
			// Wrapping always lands on the last entry rather than moving by a modulus. With count
			// 20 and selection 1, an up press gives -2, which becomes 19.
			if (currentSearchMb.currentSel < 0) {
				currentSearchMb.currentSel = (byte) (count - 1);
			}
			break;
		}
	}

	static void drawTAOBAO_SEARCH_MENU_STATE() {
		int count = Tool.getArrayCount(currentSearchMb.menuArray, 0);
		int w = Tool.myTextWidthHeight("一而三四无六起", 0, 0);
		int h = Game.S_font_h;
		int width = w + 20;
		int height = count * h + 10;
		int sx = (Tool.getScreenWidth() - width) / 2;
		int sy = (Tool.getScreenHeight() - height) / 2;
		bin binData = new bin(currentSearchMb.currentSel);
		if (currentSearchMb.menuArray.length < Tool.getScreenHeight() / 20 - 1) {
			drawSelectRectStr(currentSearchMb.menuArray, sx, sy, width, height, binData);
		} else {
			drawChatSelectMain(currentSearchMb.menuArray, binData.key);
		}
		currentSearchMb.currentSel = (byte) binData.key;
	}

	/**
	 * The old state is saved first so that back returns to the list. t == 296 selects state 290,
	 * which the draw code titles as item search. Any other t selects state 288.
	 */
	static void gotoMONSTERTAOBAO_SEARCH_STATE(MENU_BIN[] mb, int t) {
		robotol_init.saveOldState();
		searchMbSel = 0;
		searchKeyText = null;//清除搜索输入内容
		if (t == 296) {
			robotol_init.currentState = 290;
		} else {
			robotol_init.currentState = 288;
		}

		searchMbArray = mb;
		currentSearchMb = null;
	}

	/**
	 * searchMbSel runs from 0 to count. Row 0 is the keyword field, and row i is searchMbArray[i -
	 * 1].
	 */
	static void keyPressedTAOBAO_SEARCH_STATE(int keyCode) {
		int count = Tool.getArrayCount(searchMbArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			searchMbSel--;
			if (searchMbSel < 0) {
				searchMbSel = 0;
			}
			break;
		case -2:
		case 32768:
			searchMbSel++;
			if (searchMbSel >= count + 1) {
				searchMbSel = count;
			}
			break;
		case -5:
		case 4096:
			// currentSearchMb is set by drawTAOBAO_SEARCH_STATE for the highlighted row. This
			// relies on at least one draw having run since the selection changed.
			if (searchMbSel > 0) {
				gotoTAOBAO_SEARCH_MENU_STATE(currentSearchMb);
			} else {
				myForm.gotoMyForm(null, 0, 50, 15);
			}
			break;
		case -7:
			searchMbArray = null;
			searchKeyText = null;
			robotol_init.goBack();
			break;
		// Old search terms are cleared before the new ones are stored. The keyword is copied by
		// joining it with "".
		case -6:
			int olState = 291;
			if (robotol_init.currentState == 290) {
				olState = 290;
			}

			if (currentParaBin.keyText != null) {
				currentParaBin.keyText = null;
			}
			if (currentParaBin.searchKeyArray != null) {
				currentParaBin.searchKeyArray = null;
			}
			if (searchKeyText != null) {
				currentParaBin.keyText = strDo.StrAddStr(searchKeyText, "");
			}
			/** 读取"若干种"匹配项 */
			int count2 = Tool.getArrayCount(searchMbArray, 0);
			// Each option's current index is stored in array order, so the positions must match
			// the order of searchMbArray.
			int[] keyArray = new int[count2];
			for (int i = 0; i < count2; i++) {
				keyArray[i] = searchMbArray[i].currentSel;
			}
			currentParaBin.searchKeyArray = keyArray;
			currentParaBin.isKeySearch = 1;

			// The key array is built before this simulated back key, which may clear the search
			// fields. The state saved next is whatever that key leaves as current.
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendGET_TAOBO_LIST_OL(olState, -1, getMONSTERTAOBAOOnePageCount());
			break;
		}
	}

	static void drawTAOBAO_SEARCH_STATE() {
		int allWidth = Tool.getScreenWidth();
		int allHeight;
		int sx = 0;
		int xWidth = 10;
		int width;
		int x1, y1;
		int w, h;
		String str;
		int frame_num = 1;
		int oneRow = 30;
		try {
			{
				Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
						robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
				drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			}
			allWidth = Tool.getScreenWidth();
			allHeight = Tool.getScreenHeight() - 50;
			x1 = 0;
			y1 = 0;
			Tool.drawmenubox1(0, 30, Tool.getScreenWidth(), allHeight, 11, 0, true);
			str = "机甲淘宝-高级搜索";
			if (robotol_init.currentState == 290) {
				str = "物品淘宝-高级搜索";
			}
			w = Tool.myTextWidthHeight(str, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(str, x1 + (allWidth - w) / 2, y1 + 7, 255, 255, 255, 0, 0);
			x1 = 10;
			y1 += oneRow + 10;
			str = "搜索关键字 ";
			// Besides drawing, this sets currentSearchMb: null on the keyword row, otherwise the
			// highlighted option. The key handler reads it.
			if (searchMbSel == 0) {
				currentSearchMb = null;
				frame_num = 2;
			} else {
				frame_num = 1;
			}
			// 绘制 搜索关键字
			width = GameFont.stringWidth(str);
			Tool.drawTitle_Frame(str, x1, y1, width, 0, frame_num);
			x1 += width + xWidth + 9;
			// 绘制 关键字输入框
			Tool.drawmenubox1(x1, y1, 100, h * 2, frame_num == 2 ? 3 : 4, 0, false);
			if (searchKeyText != null) {
				// 绘制 关键字
				Tool.myDrawText(searchKeyText, x1 + (100 - GameFont.stringWidth(searchKeyText)) / 2,
						y1 + 7, 255, 255, 255, 0, 0);
			}
			// The first tap selects a row. A tap on the row that is already selected registers key
			// point 4, acting as confirm.
			if (robotol_init.isPointIn(x1, y1, Tool.getScreenWidth(), oneRow) == 1) {
				soundManage.playHisMusic();
				if (searchMbSel == 0) {
					robotol_init.setKeyPoint(4, x1, y1, Tool.getScreenWidth(), oneRow);
				} else {
					searchMbSel = 0;
				}
				robotol_init.cleanPoint();
			}
			// 绘制搜索选项
			{
				int count = Tool.getArrayCount(searchMbArray, 0);
				y1 += oneRow;
				for (int mbIndex = 0; mbIndex < count; mbIndex++) {

					MENU_BIN mb = searchMbArray[mbIndex];
					String showStr = mb.menuArray[mb.currentSel];
					str = mb.menuTitle;
					x1 = 10;
					if (robotol_init.isPointIn(sx, y1 - 4, Tool.getScreenWidth(), oneRow) == 1) {
						soundManage.playHisMusic();
						if (searchMbSel == mbIndex + 1) {
							robotol_init.setKeyPoint(4, sx, y1 - 4, Tool.getScreenWidth(), oneRow);
						} else {
							searchMbSel = mbIndex + 1;
						}
						robotol_init.cleanPoint();
					}
					if (searchMbSel == mbIndex + 1) {
						currentSearchMb = searchMbArray[mbIndex];
						frame_num = 2;
					} else {
						frame_num = 1;
					}

					// 绘制 选项标题
					width = GameFont.stringWidth(str);
					Tool.drawTitle_Frame(str, x1, y1, width, 0, frame_num);
					h = Game.S_font_h;
					x1 = x1 + width + xWidth + 9;
					// 绘制 选项框
					Tool.drawmenubox1(x1, y1, 100, h * 2, frame_num == 2 ? 3 : 4, 0, false);
					// 绘制 当前选中内容
					Tool.myDrawText(showStr, x1 + (100 - GameFont.stringWidth(showStr)) / 2, y1 + 7, 255, 255, 255, 0, 0);
					// 向下结算下一行坐标
					count = Tool.getArrayCount(searchMbArray, 0);
					y1 += oneRow;
				}

			}
			Tool.drawTextButton("开始搜索", 255, 255, 255, 1, 1);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}


	/**
	 * Indexes 0 to 3 map to the four move actions. Any other value gives an empty string.
	 */
	static String drawMechaSortStateName(int num) {
		String str = "";
		switch (num) {
		case 0:
			str = "移至首位";
			break;
		case 1:
			str = "上  移";
			break;
		case 2:
			str = "下  移";
			break;
		case 3:
			str = "移至末尾";
			break;
		}
		return str;
	}

	static void drawMechaSortState() {
		int h = GameFont.getHeight();
		try {
			int temp_state = 1;
			int allWidth = h * 4 + 60;
			int allHeight = 115;
			int x = (Tool.getScreenWidth() - allWidth - 12) >> 1;
			int y = (Tool.getScreenHeight() - allHeight) >> 1;
			{
				Tool.drawmenubox1(x, y, allWidth, allHeight, 2, 0, true);
			}
			for (int i = 0; i < 4; i++) {
				int x1 = (Tool.getScreenWidth() - GameFont
						.stringWidth(drawMechaSortStateName(i)) - 12) >> 1;
				// The selected action uses frame 4 and the others use frame 3. Rows are 25 px
				// apart, starting at y + 10.
				if (Mecha_sort_state == i)
					temp_state = 4;
				else
					temp_state = 3;
				Tool
						.drawTitle_Frame(
								drawMechaSortStateName(i),
								x1 + 1,
								y + 10 + i * 25,
								(GameFont.stringWidth(drawMechaSortStateName(i))),
								(GameFont.getHeight()), temp_state);

			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	static void drawMechaSort() {
		final int allWidth = Tool.getScreenWidth() - 12;
		MONSTER[] monsterArray = netNpcNomalInfo.monsterArray;
		try {
			int x = 0;
			int y = 26;
			final int oneRow = 25;
			int allHeight = 0;
			int maxSize =  monsterArray.length;
			{
				// 背景图
				Tool.tby_drawpic(robotol_init.wy_backgroud,
						robotol_init.wy_int_backgruod, 0, 0, 0,
						robotol_init.wy_backgroud.getWidth(),
						robotol_init.wy_backgroud.getHeight(), 0);
				drawTranChatTitle(0, 0, Tool.getScreenWidth(), Tool
						.getScreenHeight());
			}

			Tool
					.myDrawText(
							"机甲排序",
							(Tool.getScreenWidth() - GameFont
									.stringWidth("机甲排序")) >> 1, 6, 255, 255,
							255, 0, 0);
			x = 0;
			y = 26;
			allHeight = Tool.getScreenHeight() - 26 * 2;
			// 绘制左右箭头
			Tool.drawButtonArrow(allWidth, y, allHeight, maxSize, Mecha_sort);
			// 绘制框
			Tool.drawmenubox1(x, y, allWidth, allHeight,
					11, 0, true);
			// 一共能画几行
			int onePageCount = ((allHeight - 30) / oneRow);
			// 当前选中项所在页的第一行
			int startCount = (Mecha_sort / onePageCount) * onePageCount;
			int stopCount = 0;
			if ((startCount + onePageCount) < maxSize) {
				stopCount = startCount + onePageCount;

			} else {
				stopCount = maxSize;

			}
			x = 15;
			y += 15;
			for (int i = startCount; i < stopCount; i++) {
				int temp_lenght = 0;
				String mecha_Name = MONSTER.getMonsterName(
						monsterArray[i].monsterID, monsterArray[i]);
				String temp_str = "." + mecha_Name;
				int temp_num = 1 + i;
				// This counts the digits of the 1-based number (105 gives 3). The name is shifted
				// 7 px per digit to clear the drawn number.
				while (temp_num > 0) {
					temp_num = temp_num / 10;
					temp_lenght = temp_lenght + 1;
				}
				// 编号
				drawNumber2(1 + i, 13, x, (i % onePageCount) * oneRow + 16 + 25,
						robotol_init.wy_white_number, 7,
						robotol_init.wy_white_number.getHeight());
				// 绘制机甲名称
				Tool.myDrawText(temp_str, x + temp_lenght * 7, (i % onePageCount) * oneRow
						+ 16 + 25, 255, 255, 255, 0, 0);
				// 职业名称
				Tool.myDrawText(monsterOccName[monsterArray[i].monsterOccID],
						Tool.getScreenWidth() >> 1, (i % onePageCount)
								* oneRow + 16 + 25, 255, 255, 255, 0, 0);
				// 绘制 lv
				Tool.tby_drawpic(robotol_init.wy_lv_level,
						(Tool.getScreenWidth() / 4 * 3),
						((i % onePageCount) * oneRow + 16 + 25), 0, 0,
						robotol_init.wy_lv_level.getWidth(),
						robotol_init.wy_lv_level.getHeight(), 0);
				// 绘制 等级数字
				drawNumber2(monsterArray[i].level,
						13,
						Tool.getScreenWidth() / 4 * 3
								+ robotol_init.wy_lv_level.getWidth(),
						(i % onePageCount) * oneRow + 16 + 25,
						robotol_init.wy_yellow_number, 7,
						robotol_init.wy_yellow_number.getHeight());
				if (Mecha_sort == i) {
					Tool.drawSelectRect(10, (i % onePageCount) * oneRow + 16 + 20, allWidth - 20,
							20, 26373,
							1834790, 26373);
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Monster animations are released before leaving the state, and the conversion is finished
	 * last.
	 */
	static void exitConvertScreen() {
		MONSTER.releaseAllMonsterAni();
		robotol_init.goBack();
		convertOver();
	}

	/**
	 * The range is inclusive on both ends and the result is 1 or 0. While both bounds are still 0,
	 * only map 0 matches.
	 */
	static byte isHouseMapID(int mapID) {
		return (mapID >= gameCanvas.MIN_HOUSE_MAPID && mapID <= gameCanvas.MAX_HOUSE_MAPID) ? (byte) 0x01: (byte) 0x00;
	}

	static byte isLianmengMapID(int mapID) {
		return (mapID >= gameCanvas.MIN_LIANMENG_MAPID && mapID <= gameCanvas.MAX_LIANMENG_MAPID) ? (byte) 0x01: (byte) 0x00;
	}


	static void releasehelpBinArray() {
		helpBinArray = null;
	}

	static void gotoVIEW_HELP_LIST() {
		helpSel = 0;
		otherUiModule.cleanRK();
		systemManage.currentSmState = 2;
	}

	/**
	 * The selection clamps at both ends. With an empty list a down press leaves it at -1.
	 */
	static void keyPressedVIEW_HELP_LIST(int keyCode) {
		int count = Tool.getArrayCount(helpBinArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			helpSel--;
			if (helpSel < 0) {
				helpSel = 0;
			}
			break;
		case -2:
		case 32768:
			helpSel++;
			if (helpSel >= count) {
				helpSel = count - 1;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// An entry with more than one sub-name opens the sub-list. Otherwise the state is
			// saved and the entry is requested by its index.
			if (Tool.getArrayCount(helpBinArray[helpSel].sonNameArray, 0) > 1) {
				gotoVIEW_HELP_SONLIST_STATE();
			} else {
				robotol_init.saveOldState();
				netDeal.sendMakeFriendAnswer(114, helpSel, 0);
			}
			break;
		case -7:
			releasehelpBinArray();
			robotol_init.goBack();
			break;
		}
	}

}
