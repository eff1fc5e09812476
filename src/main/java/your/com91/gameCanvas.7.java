package your.com91;

public class gameCanvas {
	static int currentViewItemDetailID;
	static ITEM currentViewItemDetail = null;
	static ITEMTYPEINFO[] itemType;
	static int npnSel = 0;
	static int myshop;
	static int ismyshopupdown;

	static byte onePageBagCountMy = 0;
	static int currentOnSellBagCount = 3; // 当前售卖背包比如商品
	static int monsterMaxG;
	static int ismyshop_Shelves, ismyshop_choise;

	// 画怪兽：2 显示名字、等级以及能否装备当前选中的物品，3 只显示名字和等级
	static void drawMonsterShow(MONSTER tempMonster, int sx, int sy, int typeS) {
		if (typeS == 2) {
			int nnx = sx;
			nnx += 5;
			int w = drawMonsterNameAndImage(tempMonster.monsterID, MONSTER
					.getMonsterName(tempMonster.monsterID, tempMonster), nnx, sy);
			nnx += (w + 5);
			w = drawLevelNumber(tempMonster.level, nnx, sy);
			nnx += w + 5;
			// An isAlive value of 0 adds the "毁" tag before the equip check.
			if (tempMonster.isAlive == 0) {
				Tool.myDrawText("毁", nnx, sy, 100, 100, 100, 0, 0);
				nnx += Tool.myTextWidthHeight("毁", 0, 0) + 5;
			}
			// typeS 2 needs shopScreen.currentSelItem to be non-null.
			int itemID = shopScreen.currentSelItem.itemID;
			if (ITEM.isItemCanEquip(itemID) == 1) {
				String str = null;
				if (ITEM.isWeapon(itemID) == 1) {
					// A weapon fits when the monster is alive, meets the item's useLevel, and its
					// usable weapon type matches the item's type, with -1 accepting every type.
					if (tempMonster.isAlive == 1
							&& tempMonster.level >= ITEM.getItemInfo(
									itemType[ITEM.getItemType(itemID)], itemID).useLevel
							&& (MONSTER.getManCanUseWeaponType(tempMonster.monsterID) == ITEM
									.getItemType(itemID) || MONSTER
									.getManCanUseWeaponType(tempMonster.monsterID) == -1)) {
						str = "可以装";
					} else {
						str = "无法装";
					}
				} else {
					// Non-weapon equipment checks only alive state and level.
					if (tempMonster.isAlive == 1
							&& tempMonster.level >= ITEM.getItemInfo(
									itemType[ITEM.getItemType(itemID)], itemID).useLevel) {
						str = "可以装";
					} else {
						str = "无法装";
					}
				}
				int color_r, color_g, color_b;
				// The colour depends on the label text chosen above: red for equippable, grey for
				// not equippable.
				if (Tool.mrc_strcmp(str, "可以装") == 0) {
					color_r = 200;
					color_g = 0;
					color_b = 0;
				} else {
					color_r = 150;
					color_g = 150;
					color_b = 150;
				}
				Tool.myDrawText(str, nnx, sy, color_r, color_g, color_b, 0, 0);
			}
		} else if (typeS == 3) {
			int nnx = sx;
			nnx += 5;
			int w = drawMonsterNameAndImage(tempMonster.monsterID, MONSTER
					.getMonsterName(tempMonster.monsterID, tempMonster), nnx, sy);
			nnx += (w + 5);
			drawLevelNumber(tempMonster.level, nnx, sy);
		}
	}

	static int cs = 0;

	static void drawMechaAttribute(MONSTER mon, int x, int y, int height) {
		ANI_MAP ani = getAniByMAPMANOBJ(mon.monsterAtt.monsterImgObj, (byte) 0);
		String mon_name = MONSTER.getMonsterName(mon.monsterID, mon);
		int color[] = MONSTER.getMonsterColorArray(mon.monsterID);
		int show_sy = y + 10 + 3;
		// The name is centred within the left half of the screen.
		int show_sx = (Tool.getScreenWidth() / 2 - GameFont.stringWidth(mon_name)) / 2;
		Tool.myDrawText(mon_name, show_sx, show_sy, color[0], color[1],
				color[2], 0, 0);
		int temp_sy = show_sy + GameFont.getHeight() + 2,
		temp_sx = (Tool.getScreenWidth() / 2 - GameFont
				.stringWidth(monsterOccName[mon.monsterOccID])) / 2;
		Tool.myDrawText(monsterOccName[mon.monsterOccID], temp_sx, temp_sy,
				255, 255, 255, 0, 0);
		show_sx = Tool.getScreenWidth() / 2;
		temp_sy = show_sy + GameFont.getHeight() / 2;
		int star = getMonsterStar(mon);

		Tool.tby_drawpic(robotol_init.wy_meche_level, show_sx
				- robotol_init.wy_meche_level.getWidth() / 2 - 5, temp_sy
				+ GameFont.getHeight(), 0, 0,
				robotol_init.wy_meche_level.getWidth() / 2, robotol_init.wy_meche_level
						.getHeight(), 0);
		// The overlay is drawn only below 20 stars. It comes from the right half of the image,
		// with a source offset of star * 4, so star 5 reads from offset 20.
		if (star < 20) {
			Tool.tby_drawpic(robotol_init.wy_meche_level, show_sx
					- robotol_init.wy_meche_level.getWidth() / 2 - 5, temp_sy
					+ GameFont.getHeight(),
					robotol_init.wy_meche_level.getWidth() / 2, star * 4,
					robotol_init.wy_meche_level.getWidth() / 2, robotol_init.wy_meche_level
							.getHeight(), 0);
		}
		temp_sx = Tool.getScreenWidth() / 4;
		temp_sy = show_sy + GameFont.getHeight() * 2 + 4;
		ANI_MAP.drawMonsterAni(ani, temp_sx, temp_sy+ani.allfrm_widthheight[0][1]/2, 0,
				(updateFrame / 2)
						% ANI_MAP.getActionFrames(ani, 2), 0, mon);
		if (mon == getUsingMonster()) {
			Tool.tby_drawpic(robotol_init.wy_zhan, temp_sx
					+ robotol_init.wy_zhan.getWidth(), temp_sy
					+ ani.allfrm_widthheight[0][1]/2 - robotol_init.wy_zhan.getHeight() / 2, 0, 0,
					robotol_init.wy_zhan.getWidth(), robotol_init.wy_zhan.getHeight(), 0);
		}
		show_sx = Tool.getScreenWidth() / 2;
		temp_sy = show_sy + GameFont.getHeight() / 2;
		Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 4
				- robotol_init.wy_lv_level.getWidth(), y + height
				- 25, 0, 0, robotol_init.wy_lv_level
				.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
		drawNumber2(mon.level, 13, Tool.getScreenWidth() / 4, y + height
				- 25, robotol_init.wy_yellow_number,
				7, robotol_init.wy_yellow_number.getHeight());
		temp_sx = GameFont.stringWidth("等级") + show_sx + 5;
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("生命", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);

		int width1 = show_sx
				- (GameFont.stringWidth("生命") + 35);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, MONSTER
				.getMonsterAtt(mon, 100, 2), MONSTER
				.getMonsterAtt(mon, 100, 3), 0x770000,
				0xff0000);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("能量", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, MONSTER
				.getMonsterAtt(mon, 101, 2), MONSTER
				.getMonsterAtt(mon, 101, 3), 0x006D7E,
				0x00D8FF);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("经验", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, (int) mon.nextExp,
				(int) mon.currentExp, 0x888800, 0xffff00);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("成长", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		// Each 20 points draws a full star, and a remainder draws a half star. For example, upAtt
		// 55 gives 2 stars plus a half.
		int count = mon.upAtt / 20;
		for (int i = 0; i < count; i++) {
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * i, temp_sy, 0, 0,
					robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
		}
		if (mon.upAtt % 20 > 0)
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * count, temp_sy, 0,
					0, robotol_init.wy_star.getWidth() / 2 + 1, robotol_init.wy_star
							.getHeight(), 0);

		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("悟性", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		// The same star rule is applied to getTecAtt.
		count = mon.getTecAtt / 20;
		for (int i = 0; i < count; i++) {
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * i, temp_sy, 0, 0,
					robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
		}
		if (mon.getTecAtt % 20 > 0)
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * count, temp_sy, 0,
					0, robotol_init.wy_star.getWidth() / 2 + 1, robotol_init.wy_star
							.getHeight(), 0);
	}

	static void drawMonsterList(T_Vector monsterVec, MONSTER mmArray[],
			int tta, int sx, int sy, int allWidth, int allHeight, int typeS,
			int max, int currentC) {
		int oneRow = allHeight / 2, maxSize = max;
		int onePageCount = (oneRow + 10) / 24;

		int tes = 0;
		// tta 0 follows cs and tta 1 follows npnSel. Any other value leaves tes at 0, so the first
		// page is shown.
		switch (tta) {
		case 0:
			tes = cs;
			break;
		case 1:
			tes = npnSel;
			break;
		}
		// Worked example: allHeight 200 gives oneRow 100 and onePageCount (100 + 10) / 24 = 4.
		// With tes 6 that gives startCount 4 and stopCount min(8, maxSize). allHeight must be at
		// least 28, otherwise onePageCount is 0 and this division throws ArithmeticException.
		int startCount = (tes / onePageCount) * onePageCount, stopCount = (startCount
				+ onePageCount < maxSize) ? (startCount + onePageCount)
				: maxSize;
		if (mmArray == null) {
			// An array built here holds only the current page and is filled from index 0, at i -
			// startCount.
			mmArray = new MONSTER[onePageCount];
			for (int i = startCount; i < stopCount; i++) {
				mmArray[i - startCount] = (MONSTER) T_Vector.vec_elementAt(
						monsterVec, i);
			}
		}
		drawColorLine(8, 10, robotol_init.wy_button_0leftright.getHeight() + 3,
				allWidth - 10, robotol_init.wy_button_0leftright.getHeight() + 3,
				allWidth - 20, oneRow, 0x191919, 0x242424, 0x3C3C3C, 0x0A0B0A);
		drawMonsterList(tes, onePageCount, startCount, stopCount, maxSize,
				mmArray, robotol_init.wy_button_0leftright.getHeight() + 3
						+ oneRow, currentC);
		// The attribute panel is drawn only for the selected row, and only if that row is unlocked
		// and present in mmArray.
		for (int i = startCount; i < stopCount; i++) {
			if (i < currentC) {
				if (tes == i) {
					if (mmArray != null) {
						if (i < mmArray.length) {
							if (mmArray[i] != null) {
								drawMechaAttribute(mmArray[i], 0, sy, oneRow);
							}
						}
					}
				}
			}
		}
		Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}

	static void drawMonsterList(int monsterListTes, int onePageCount,
			int startCount, int stopCount, int maxSize,
			MONSTER MonsterArrayList[], int y, int currentC) {
		// Any exception while drawing is printed and the remaining rows of this frame are skipped.
		try {
			int sy = y, drawFrame_width = 185,
			sx = 14, temp_list_int;
			int width = Tool.getScreenWidth() - 12;
			Tool.drawmenubox1(0, y, width, Tool.getScreenHeight() - y - 20, 11, 0,
				true);
			Tool.drawButtonArrow(width, sy, Tool.getScreenHeight() - y - 25,
					maxSize, monsterListTes);
			for (int i = startCount; i < stopCount; i++) {
				if (monsterListTes == i) { // 变色
					temp_list_int = 2;
				} else {
					temp_list_int = 1;
				}
				// Rows at or beyond currentC are drawn as locked frames with no monster data.
				if (i < currentC) {
					// Rows are 24 pixels apart, and i % onePageCount places the row within the
					// visible page.
					Tool.drawTitle_Frame(null, sx, sy + 10 + i % onePageCount
							* 24, drawFrame_width, 0, temp_list_int);
					if (MonsterArrayList != null) {
						if (i < MonsterArrayList.length) {
							if (MonsterArrayList[i] != null) {
								String monster_str = MONSTER.getMonsterName(
										MonsterArrayList[i].monsterID,
										MonsterArrayList[i]);
								Tool.myDrawText(monster_str, 24, sy + 17 + i
										% onePageCount * 24, 255, 255, 255, 0, 0);
								Tool.tby_drawpic(robotol_init.wy_lv_level, (width - 28)
										/ 6 * 5, y + 17 + i % onePageCount * 24, 0, 0,
										robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level
												.getHeight(), 0);

								int click_fight_level = MonsterArrayList[i].level;
								drawNumber2(click_fight_level, 13, (width - 28)
										/ 6 * 5 + robotol_init.wy_lv_level.getWidth(),
										y + 17 + i % onePageCount * 24,
										robotol_init.wy_yellow_number, 7, 10);

							}
						}
					}

				} else {
					// 锁定
					Tool.drawTitle_Frame("已锁定", sx, y + 10 + i % onePageCount
							* 24, drawFrame_width, 0, temp_list_int);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 物品背包 */
	static int onePageBagCount = 30, allBagMaxCount = 90, currentBagCount = 30;
	static int bagPages = 3;
	static int myshop_up, myshop_down, myshop_center;

	static void drawMyShopState() {
		try {
			int half_height = (Tool.getScreenHeight() - 40) >> 1, allWidth = Tool
					.getScreenWidth(), nowDisplayTime = Tool.mrc_getUptime();
			// display_it is cleared here so the check after drawItemList shows whether a shop item
			// ended up selected.
			shopScreen.display_it = null;
			// 0 means the shop has no goods, 1 means goods exist but none is selected, and 2 means
			// a shop item is selected.
			ismyshopupdown = 0;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			int x = (Tool.getScreenWidth() - GameFont.stringWidth("物品商铺")) >> 1, y = 7;
			Tool.myDrawText("物品商铺", x, y, 255, 255, 255, 0, 0);
			y = 25;
			x = 18;
			for (int i = 0; i < 2; i++) {
				drawColorLine(8, 10, y + i * half_height, allWidth - 10, y
						+ i * half_height, allWidth - 20, half_height, 0x191919,
						0x242424, 0x3C3C3C, 0x0A0B0A);
			}
			for (int i = 0; i < bagPages; i++) {
				String str = "背包" + (i + 1);
				int i1 = (myshop_center == i) ? 2 : 1;
				Tool.drawTitle_Frame(str, x + (GameFont.stringWidth(str) + 20)
						* i, y + half_height + 8, GameFont.stringWidth(str), 0, i1);
			}
			int count_shop = shopScreen.GoodsShopsItemArray.length;
			if (count_shop > 0) {
				y = 25;
				bin binData = new bin(0);
				shopScreen.drawItemList(shopScreen.GoodsShopsItemArray, null,
						23, 43, Tool.getScreenWidth() - 30, half_height - 40,
						binData, (byte) 1, 16, 16, currentOnSellBagCount,
						onePageBagCountMy, allBagMaxCount, onePageBagCount, 0);
				if (shopScreen.display_it == null) {
					ismyshopupdown = 1;
				} else {
					ismyshopupdown = 2;
				}
			}
			int count_bag = shopScreen.bagItemArray.length;
			if (count_bag > 0) {
				y = half_height + 25 + 20;
				// The bag tab index goes in through bin and is read back after drawing, so
				// drawItemList can change the active tab.
				bin binData = new bin(myshop_center);
				shopScreen.drawItemList(shopScreen.bagItemArray, null, 23,
						y + 18, Tool.getScreenWidth() - 30, half_height - 40,
						binData, (byte) 1, 16, 16, currentBagCount,
						onePageBagCountMy, allBagMaxCount, onePageBagCount, 0);
				myshop_center = binData.key;
			}
			// The hand cursor image is loaded once and reused on later frames.
			robotol_init.wy_baghand = (robotol_init.wy_baghand == null) ? (Tool
					.createImage(robotol_init.wy_baghand, "bag_hand!17!16.png"))
					: (robotol_init.wy_baghand);
			switch (myshop) {
			case 0:
			case 2:
				if (myshop == 0) {
					y = 25;
				} else {
					y = half_height + 25 + 20;
				}
				// This local variable shadows the static field. It holds the shop cursor in state
				// 0 and the bag cursor in state 2.
				int myshop_up = (myshop == 0) ? (gameCanvas.myshop_up)
						: (myshop_down);
				// The grid is 7 columns with a 30-pixel pitch. Index 9 gives column 2 and row 1,
				// so x = 33 + 60 and y is offset by 25 + 30.
				Tool.tby_drawpic(robotol_init.wy_baghand, 33
						+ (myshop_up % 7) * 30, y + 25
						+ (myshop_up / 7 * 30), 0, 0, robotol_init.wy_baghand
						.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
				break;
			case 1:
				Tool.tby_drawpic(robotol_init.wy_baghand, (GameFont.getHeight() * 3) + 18
						+ myshop_center
						* ((GameFont.getHeight() * 3) + 20), y,
						0, 0, robotol_init.wy_baghand.getWidth(),
						robotol_init.wy_baghand.getHeight(), 0);
				break;
			}
			if (shopScreen.display_it != null) {
				// Each time is divided by 1000 separately, so whole-second counts are compared.
				// For example, 4999 and 2000 give 4 - 2 = 2, which is not greater than 2, so the
				// detail view does not open yet.
				if ((nowDisplayTime / 1000 - shopScreen.oldDisplayTime / 1000 > 2)) {
					currentViewItemDetailID = shopScreen.display_it.itemID;
					currentViewItemDetail = shopScreen.display_it;
					drawViewItemDetailState();
				}
				// currentSelItem follows display_it on every frame. drawMonsterShow with typeS 2
				// reads currentSelItem.itemID, so it needs a selection.
				shopScreen.currentSelItem = shopScreen.display_it;
			} else {
				shopScreen.currentSelItem = null;
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for any num other than 0 or 1.
	 */
	static String drawMyShopIsName(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "商品上架";
			break;
		case 1:
			str = "查看详细";
			break;
		}
		return str;
	}

	static void drawMyShopIsShelves() {
		try {
			switch (ismyshop_Shelves) {
			case 0:
				// The state is set before drawShopScreen so that the shop screen draws in state
				// 11.
				shopScreen.currentSCState = 11;
				shopScreen.drawShopScreen();
				break;
			case 1:
				int x = (Tool.getScreenWidth() - (GameFont.getHeight() * 3)) / 2 - 31;
				int y = Tool.getScreenHeight() / 2 - 30;
				int width = GameFont.getHeight() * 4 + 2 * 31;
				int height = 60;
				Tool.drawmenubox1(x, y, width, height, 2, 0, true);
				for (int i = 0; i < 2; i++) {
					int i1 = (ismyshop_choise == i) ? 4 : 3;
					String myshopname = drawMyShopIsName(i);
					Tool.drawTitle_Frame(myshopname, x + 31, y + 10
							+ (i * 20), GameFont.stringWidth(myshopname), height,
							i1);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawMonsterComperhensiveStrength() {
		try {
			int allWidth = Tool.getScreenWidth();
			allWidth -= 12;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("综合实力", (Tool.getScreenWidth() - GameFont
					.stringWidth("综合实力")) >> 1, 7, 255, 255, 255, 0, 0);
			int x = 0;
			int y = 25;
			int allHeight = (Tool.getScreenHeight() - y - 25);
			Tool.drawmenubox1(x, y, allWidth, allHeight, 11, 0,
					true);
			Tool.drawButtonArrow(allWidth, y, allHeight, monsterMaxG, cs);
			Tool.drawTextButton("详细", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String monsterOccName[] = null;
	static int updateFrame = 0;

	static void drawShopOlSelect() {
		try {
			int height = 75;
			shopScreen.drawEquipState();
			int width = GameFont.getHeight() * 3 + 2 * 31;
			int x = (Tool.getScreenWidth() - width) >> 1;
			int y = (Tool.getScreenHeight() - height) >> 1;
			Tool.drawmenubox1(x, y, width, height, 2, 0, true);
			for (int i = 0; i < 2; i++) {
				String str = "";
				if (i == 0) {
					str = "购 买";
				} else {
					str = "详 细";
				}
				// shop_select 0 highlights "购 买" and 1 highlights "详 细" with frame style 4.
				int i1 = (i == shop_select) ? 4 : 3;
				Tool.drawTitle_Frame(str, x + 31, y + 15 + (i * 30), GameFont
						.stringWidth(str), 0, i1);
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static int shop_select;
}
