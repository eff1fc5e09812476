package your.com91;

import javax.microedition.lcdui.Image;

public class LianMengModule {

	public static awardBin[][] HDawardBin;
	public static int action_sel;
	public static ANI_MAP ani_action_qiandao;
	public static ANI_MAP ani_cangku_zi;
	public static int awardSel;
	public static int buQian_jin;
	public static int buQian_tong;
	public static int buQian_yin;
	public static int calender_days;
	public static int calender_month;
	public static int calender_year;
	static int cangkuPage_Sel;
	public static int currentCangkuCount;
	public static int currentDay;
	public static Image img_action_calender;
	public static Image img_action_calender_num;
	public static Image img_action_chakan;
	public static Image img_action_qd_num;
	public static Image img_cangku_num;
	public static String[] introArray;
	public static byte[] isHaveAction;
	public static byte[] isQianDao;
	static int pack_sel;
	public static byte[] weekend;
	static int isW = 0;

	/** Draws the sign-in calendar of the current month with its navigation buttons. */
	public static void drawActionQianDao(int box_x, int box_y, int box_w, int box_h) {
		int col = 506606130;
		Tool.fillRect(Tool.g1, box_x + 18, box_y + 47, 452, 181, col);
		Tool.drawRecKuang(box_x + 18, box_y + 47, 452, 181, 0);
		int i;
		// weekday headers
		for (i = 0; i < 7; i++) {
			ANI_MAP.draw(ani_action_qiandao, box_x + 36 + i * 65, box_y + 50, i, 0, 0);
		}
		// The whole grid and all buttons, including month navigation, are skipped until weekend is
		// set.
		if (weekend != null) {
			int[] off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 14, 0);
			int zk_w = off[0] - 2;
			int zk_h = off[1] - 2;
			int c = 7;
			int r = 5;
			// weekend[0] is the 1-based weekday of the month's first day, so startDay is the
			// number of blank cells before day 1.
			int startDay = weekend[0] - 1;
			int countDay = calender_days;
			// Five rows hold 35 cells, and a sixth row is added once weekend[0] + calender_days
			// exceeds 35. For example, weekend[0] = 6 with 31 days gives 37, so 6 rows.
			if (weekend[0] + calender_days > 35) {
				r = 6;
			}
			for (i = 0; i < r; i++) {
				for (int j = 0; j < c; j++) {
					int ani_id = 14;
					// currentDay is a zero-based day index, so cell currentDay + startDay holds
					// day currentDay + 1. A value of -1 means no cell is highlighted.
					if (currentDay != -1 && i * 7 + j == currentDay + startDay) {
						ani_id = 15;
					}
					ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * j, box_y + 65 + zk_h * i, ani_id, 0, 0);
					// stretch the last column to fill the remaining width
					if (j == 6 && zk_w * c < 450) {
						ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * c, box_y + 65 + zk_h * i, 0, 0,
								450 - zk_w * c, -1, ani_id, 0, 0);
					}
					if (i * 7 + j >= startDay) {
						// This is the cell index minus the leading blanks, plus one. With startDay
						// 3, cell 3 is day 1 and cell 9 is day 7.
						int day = i * 7 + j - startDay + 1;
						if (day <= countDay) {
							// Single-digit days are drawn as a 0 followed by the digit 6 pixels to
							// the right, so 7 shows as 07.
							if (day < 10) {
								gameCanvas.drawNumber2(0L, 0, box_x + 19 + zk_w * j + 5, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
								gameCanvas.drawNumber2(day, 0, box_x + 19 + zk_w * j + 5 + 6, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
							} else {
								gameCanvas.drawNumber2(day, 0, box_x + 19 + zk_w * j + 3, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
							}
							// isQianDao and isHaveAction are indexed by day - 1, so both must hold
							// at least calender_days entries.
							if (isQianDao[day - 1] == 1) {
								ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * j + 3, box_y + 65 + zk_h * i + 15,
										12, 0, 0);
							}
							if (isHaveAction[day - 1] == 1) {
								Tool.tby_drawpic(img_action_chakan, box_x + 19 + 12 + zk_w * j + 5,
										box_y + 65 + zk_h * i + 15, 0, 0, img_action_chakan.getWidth(),
										img_action_chakan.getHeight(), 0);
								// Only days flagged in isHaveAction react to a tap, which requests
								// that date's details.
								if (robotol_init.isPointIn(box_x + 19 + zk_w * j, box_y + 65 + zk_h * i, zk_w, zk_h)
										== 1) {
									soundManage.playHisMusic();
									robotol_init.saveOldState();
									netDeal.sendVIEW_RILIHD_OL(calender_year, calender_month, day);
									robotol_init.cleanPoint();
								}
							}
						}
					}
				}
			}
			// grid lines
			for (i = 0; i < 6; i++) {
				col = 520093695;
				Tool.myDrawLine(box_x + 20, box_y + 66 + zk_h * i, box_x + 20 + 448, box_y + 66 + zk_h * i, col);
				Tool.myDrawLine(box_x + 20 + zk_w + zk_w * i, box_y + 66, box_x + 20 + zk_w + zk_w * i,
						box_y + 70 + 156, col);
				Tool.myDrawLine(box_x + 21 + zk_w + zk_w * i, box_y + 66, box_x + 21 + zk_w + zk_w * i,
						box_y + 70 + 156, col);
			}
			ANI_MAP.draw(ani_action_qiandao, box_x + 27, box_y + 230, 7, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 7, 0);
			if (robotol_init.isPointIn(box_x + 27, box_y + 230, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendAMessage(488);
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_action_qiandao, box_x + 377, box_y + 230, 8, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 8, 0);
			if (robotol_init.isPointIn(box_x + 377, box_y + 230, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			col = 1345466930;
			Tool.fillRect(Tool.g1, box_x + 138, box_y + 234, 209, 23, col);
			// previous month
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + 7, box_y + 232, 9, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 9, 0);
			// The tap area extends 6 pixels beyond the arrow frame on every side.
			if (robotol_init.isPointIn(box_x + 138 + 7 - 6, box_y + 232 - 6, off[0] + 12, off[1] + 12) == 1) {
				soundManage.playHisMusic();
				int m = calender_month;
				int y = calender_year;
				// Going back from January wraps to December of the previous year. Only the request
				// is sent, and calender_month and calender_year are left unchanged here.
				m--;
				if (m < 1) {
					m = 12;
					y--;
				}
				robotol_init.saveOldState();
				netDeal.sendGET_DATE_LIST_OL(y, m);
				robotol_init.cleanPoint();
			}
			// next month
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + 156, box_y + 232, 10, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 10, 0);
			if (robotol_init.isPointIn(box_x + 138 + 156 - 6, box_y + 232 - 6, off[0] + 12, off[1] + 12) == 1) {
				soundManage.playHisMusic();
				int m = calender_month;
				int y = calender_year;
				// Going forward from December wraps to January of the next year.
				m++;
				if (m > 12) {
					m = 1;
					y++;
				}
				robotol_init.saveOldState();
				netDeal.sendGET_DATE_LIST_OL(y, m);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 11, 0);
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + (209 - off[0]) / 2, box_y + 236, 11, 0, 0);
			int year = calender_year;
			int month = calender_month;
			gameCanvas.drawNumber2(year, 0, box_x + 136 + 67, box_y + 234 + 7, img_action_calender_num, 6, 9);
			Tool.cutImage(img_action_calender, box_x + 136 + 99, box_y + 234 + 5, 13, 12, 0);
			// Months below 10 are zero-padded in the same way as days.
			if (month < 10) {
				gameCanvas.drawNumber2(0L, 0, box_x + 136 + 113, box_y + 234 + 7, img_action_calender_num, 6, 9);
				gameCanvas.drawNumber2(month, 0, box_x + 136 + 113 + 6, box_y + 234 + 7, img_action_calender_num, 6, 9);
			} else {
				gameCanvas.drawNumber2(month, 0, box_x + 136 + 113, box_y + 234 + 7, img_action_calender_num, 6, 9);
			}
			Tool.cutImage(img_action_calender, box_x + 136 + 126, box_y + 234 + 5, 13, 12, 1);
			return;
		}
	}

	public static void keyPressedTodayAction(int keyCode) {
		switch (keyCode) {
		case -7:
			gameCanvas.gotoGcNormalState();
			releaseTodayAction();
			break;
		case -5:
		case 4096:
			if (action_sel == 4) {
				// first press asks for confirmation, the confirmed press sends the request
				if (gameCanvas.isOk == 0) {
					String str = "\u8865\u7b7e\u9700\u8981\u82b1\u8d39";
					// Only nonzero costs are listed in the hint.
					if (buQian_jin > 0) {
						str = str + " \u91d1 " + buQian_jin;
					}
					if (buQian_yin > 0) {
						str = str + " \u94f6 " + buQian_yin;
					}
					if (buQian_tong > 0) {
						str = str + " \u94dc " + buQian_tong;
					}
					gameCanvas.gotoHint(str + "\uff0c\u662f\u5426\u73b0\u5728\u8865\u7b7e\uff1f");
					break;
				}
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAMessage(490);
				break;
			}
			if (gameCanvas.isOk == 0) {
				// HDawardBin[awardSel][0] must be non-null here.
				String str = Tool.getAwardBinInfo(HDawardBin[awardSel][0]);
				if (HDawardBin[awardSel][0].awardType == 2) {
					ITEM it = HDawardBin[awardSel][0].it;
					// Items with isVecItem 1 show their useCount, and all other items show a count
					// of 1.
					if (it.isVecItem == 1) {
						str = ITEM.getItemName(null, it.itemID) + " x " + it.useCount;
					} else {
						str = ITEM.getItemName(null, it.itemID) + " x 1";
					}
				}
				gameCanvas.gotoHint(str + "\uff0c\u786e\u5b9a\u9886\u53d6\uff1f");
				break;
			}
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendGET_HYD_AWARD_OL(awardSel);
			break;
		default:
			break;
		}
	}

	public static void gotoBangPaiCangKu() {
		int count = Tool.getArrayCount(gameCanvas.itemBPcangkuVec, 0);
		int cCount = 0;
		isW = 0;
		cangkuPage_Sel = 0;
		// Only imgSmallPack_kuang is checked, so the three small-pack images are assumed to load
		// together.
		if (gameCanvas.imgSmallPack_kuang == null) {
			gameCanvas.imgSmallPack_kuang = Tool.createImage(gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		}
		if (gameCanvas.imgTuJianKuang == null) {
			gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		}
		if (gameCanvas.imgItem == null) {
			gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		}
		if (gameCanvas.imgItemX == null) {
			gameCanvas.imgItemX = Tool.createImage(gameCanvas.imgItemX, "wy_item_X.png");
		}
		ani_cangku_zi = ANI_MAP.loadAni(ani_cangku_zi, "cangku_zi.ani");
		shopScreen.ani_pacItemK = ANI_MAP.loadAni(shopScreen.ani_pacItemK, "pacItemK.ani");
		shopScreen.imgCangkuIcon = Tool.createImage(shopScreen.imgCangkuIcon, "cangku.png");
		shopScreen.gotoSCItemView(-1);
		robotol_init.cleanPoint();
		robotol_init.currentState = 37;
		// The array is allocated once and then fully cleared on every entry, so items from an
		// earlier visit never remain.
		if (shopScreen.cangkuItemArray == null) {
			shopScreen.cangkuItemArray = new ITEM[gameCanvas.ALL_CANGKU_MAX_COUNT];
		}
		for (int j = 0; j < gameCanvas.ALL_CANGKU_MAX_COUNT; j++) {
			shopScreen.cangkuItemArray[j] = null;
		}
		// flatten the guild storage groups into one item array
		for (int i = 0; i < count; i++) {
			T_Vector itemVec = gameCanvas.itemBPcangkuVec[i];
			cCount = shopScreen.addVecItemToArray(itemVec, shopScreen.cangkuItemArray, cCount);
		}
		robotol_init.cleanPoint();
		robotol_init.currentState = 607;
	}

	public static void drawBangPaiCangKu() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// While isW is 1 the item popup is open, and the close button and tabs ignore taps.
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		Tool.tby_drawpic(shopScreen.imgCangkuIcon, 14, 14, 0, 0, shopScreen.imgCangkuIcon.getWidth(),
				shopScreen.imgCangkuIcon.getHeight(), 0);
		int[] off = ANI_MAP.getFrameWidthHeight(ani_cangku_zi, 0, 0);
		ANI_MAP.draw(ani_cangku_zi, 154, 52, 0, 0, 0);
		gameCanvas.drawNumber2(gameCanvas.banggong, 0, off[0] + 154 + 4, 59, img_cangku_num, 9, 12);
		// The selected backpack page is passed into drawItemList through bin, and binData.key
		// returns the page it ends on.
		pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, isW == 0);
		shopScreen.bagPage_Sel = pack_sel;
		drawCangKuItem();
		// backpack slots: unlocked ones and locked ones
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				int id = i * 6 + j + pack_sel * gameCanvas.onePageBagCount;
				// Slots below currentBagCount are drawn as open, and the rest are drawn as locked.
				if (id < gameCanvas.currentBagCount) {
					Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115,
							0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				} else {
					Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115,
							0, 0, gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(shopScreen.bagPage_Sel);
		shopScreen.drawItemList(shopScreen.bagItemArray, null, Tool.getScreenWidth() - 248 - 18 + 13, 115,
				shopScreen.oneItemGeWidth * 6, shopScreen.oneItemGeWidth * 5, binData, isW == 1 ? (byte) 1 : (byte) 0,
				38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
				gameCanvas.onePageBagCount, 0);
		shopScreen.bagPage_Sel = binData.key;
		if (isW == 1) {
			shopScreen.drawItemSelScreen();
		} else if (introArray != null) {
			introArray = null;
		}
	}

	static void drawCangKuItem() {
		int box_x = 10;
		int box_y = 86;
		int box_w = 248;
		Tool.drawmenubox1(box_x, box_y, box_w, 0, 13, 0, true);
		int i;
		// storage page tabs
		for (i = 0; i < 3; i++) {
			int id = 1;
			int zi_id = i * 2 + 2;
			// The selected tab uses frame 2 with an odd label frame, and other tabs use frame 1
			// with an even label frame.
			if (i == cangkuPage_Sel) {
				id = 2;
				zi_id = i * 2 + 1;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, id, 0);
			ANI_MAP.draw(gameCanvas.aniSmallPack, i * 67 + 36, 74, id, 0, 0);
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_cangku_zi, zi_id, 0);
			ANI_MAP.draw(ani_cangku_zi, i * 67 + 36 + (off[0] - off1[0]) / 2, (off[1] - off1[1]) / 2 + 74, zi_id, 0, 0);
			if (robotol_init.isPointIn(i * 67 + 36, 74, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				cangkuPage_Sel = i;
			}
		}
		for (i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				int id = i * 6 + j + cangkuPage_Sel * gameCanvas.onePageBagCount;
				// Storage slots at or beyond currentCangkuCount are drawn as locked.
				if (id < currentCangkuCount) {
					Tool.tby_drawpic(gameCanvas.imgItem, j * 38 + 23, i * 37 + 109, 0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				} else {
					Tool.tby_drawpic(gameCanvas.imgItemX, j * 38 + 23, i * 37 + 109, 0, 0,
							gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(cangkuPage_Sel);
		shopScreen.drawItemList(shopScreen.cangkuItemArray, null, 23, 109, shopScreen.oneItemGeWidth * 6,
				shopScreen.oneItemGeWidth * 5, binData, isW == 1 ? (byte) 1 : (byte) 0, 38, 37,
				gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.ALL_CANGKU_MAX_COUNT,
				gameCanvas.onePageBagCount, 1);
		cangkuPage_Sel = binData.key;
	}

	public static void keyPressedBangPaiCangku(int keyCode) {
		switch (keyCode) {
		case -7:
			// With no popup open, this releases the storage animations and icon and leaves the
			// screen. With the popup open, it only closes the popup.
			if (isW == 0) {
				ani_cangku_zi = null;
				shopScreen.ani_pacItemK = null;
				shopScreen.imgCangkuIcon = null;
				gameCanvas.gotoGcNormalState();
				break;
			}
			isW = 0;
			break;
		case -6:
			// The selected menu entry is applied only while the popup is open.
			if (isW == 1) {
				shopScreen.doItemSel(shopScreen.menu_str[shopScreen.menu_sel]);
			}
			break;
		default:
			break;
		}
	}
}
