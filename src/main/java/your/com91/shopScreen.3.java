package your.com91;

public class shopScreen {

	static int weaponBarSel;
	static int bagPage_FigureMechaSwitch;
	static boolean isfigure_mecha_switch;
	static int  bagPage_Sel;
	static int isW;
	static byte isSelBack;
	static ITEM[] bagItemArray = null;
	static ITEM currentSelItem = null;
	static String[] itemIntroArray = null;
	static int Bag_Chice;
	static short[] stateItems;
	static  int itemKuangL, itemKuangR;
	static int currentSCState;
	static boolean isBag,isBag_sub;

	static String[] introArray;

	static void drawItemTips(int x, int y, int w, int h) {
		// The clip is reset to the whole screen so the backdrop and text are not cut by an earlier
		// clip. Text is inset 5 pixels on each side, hence w - 10.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String[] strArray = null;
		String intro = ITEM.getItemIntro(currentSelItem);
		if (intro != null) {
			strArray = Tool.getStringArray(intro, w - 10);
		}
		Tool.drawIntroBox(strArray,
				0, x + 5, y + 5, w - 10,
				h - 10, 0, 1);
	}

	/**
	 * Same as the overload above, but for the given item instead of currentSelItem.
	 */
	static void drawItemTips(ITEM it, int x, int y, int w, int h) {
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String[] strArray = null;
		String intro = ITEM.getItemIntro(it);
		if (intro != null) {
			strArray = Tool.getStringArray(intro, w - 10);
		}
		Tool.drawIntroBox(strArray,
				0, x + 5, y + 5, w - 10,
				h - 10, 0, 1);
	}

	static void drawShopScreen() {
		switch (currentSCState) {
		case 1:
			drawEquipShopScreen();
			break;
		case 2:
			drawEquipState();
			break;
		case 4:
		case 5:
		case 6:
		case 10:
		case 16:
			drawSellState();
			break;
		case 11:
			drawEquipState();
			break;
		case 12:
			// State 12 draws only once itemSpecArray is set.
			if (itemSpecArray != null) {
				drawEquipState();
			}
			break;
		case 13:
			EbayManage.drawViewEbay();
			break;
		case 14:
			EbayManage.drawEbay1();
			break;
		case 15:
			drawSmallWindow();
			break;
		case 17:
			drawCangKu();
			break;
		}
	}

	static byte isOneType = 0;
	static int oneItemGeWidth = 38;

	/**
	 * Returns 1 when the item's info has fightUse set, otherwise 0.
	 */
	static byte isCanUseInFight(int itemID) {
		ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(itemID)], itemID);
		if (info.fightUse) {
			return 1;
		} else {
			return 0;
		}
	}

	static void gotoSelItemBack(int itemType, int state) {
		itemBagModule.gotoItemView(itemType);
		detailSel = 0;
		isSelBack = 1;
		itemSelBackState = state;
	}

	static void gotoEbay() {
		if (EbayManage.menuIconPath != null) {
			EbayManage.imgMenuIcon =
					Tool.createImage(EbayManage.imgMenuIcon, EbayManage.menuIconPath);
		}
		robotol_init.saveOldState();
		gotoSCItemView(-1);
		// saveOldState must run before the game state changes to 37. currentSCState 13 must be set
		// after gotoSCItemView, because that call sets it to 5.
		robotol_init.currentState = 37;
		currentSCState = 13;
		EbayManage.ebaySellnum = 0;
		gotoItem_img();
	}

	static void gotoSCItemView(int t1) {
		try {
			int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
			int cCount = 0;
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
			gameCanvas.currentBagPageSel = 0;
			tabSel = 0;
			gameCanvas.bagCount = gameCanvas.currentBagCount;
			stateItems = null;
			// The array is allocated once and cleared on every visit; it is never replaced.
			if (bagItemArray == null) {
				bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
			}
			for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
				bagItemArray[j] = null;
			}
			// t1 picks the list. -1 takes every item vector in order. -2 takes types with isE set.
			// -4 takes types with isU set, keeping only items usable in fight. -5 takes bagTowVec.
			// Any other value is an index into itemVectors. For -2 and -4, the vector is found by
			// the type's id, not by i.
			if (t1 == -1) {
				for (int i = 0; i < count; i++) {
					T_Vector itemVec = gameCanvas.itemVectors[i];
					// addVecItemToArray returns the next free index, so the lists fill the array
					// back to back.
					cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
				}
			} else if (t1 == -2) {
				for (int i = 0; i < count; i++) {
					if (gameCanvas.itemType[i].isE == 1) {
						T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
						cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
					}
				}
			} else if (t1 == -4) {
				for (int i = 0; i < count; i++) {
					if (gameCanvas.itemType[i].isU == 1) {
						T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
						int count2 = T_Vector.vec_getSize(itemVec);
						T_Vector tempVec = T_Vector.vec_create();
						for (int k = 0; k < count2; k++) {
							ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
							if (isCanUseInFight(it.itemID) == 1) {
								T_Vector.vec_addElement(tempVec, it);
							}
						}
						cCount = shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
						T_Vector.vec_removeAllElements(tempVec);
					}
				}
			} else if (t1 == -5) {
				cCount = shopScreen.addVecItemToArray(gameCanvas.bagTowVec, bagItemArray, cCount);
			} else {
				T_Vector itemVec = gameCanvas.itemVectors[t1];
				cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
			}
			gotoItem_img();
			itemIntroArray = null;
			// This runs after gotoItem_img and replaces any earlier screen state. Callers that
			// need another state must set it afterwards, as gotoEbay does.
			currentSCState = 5;
			initOnePageMax(Tool.getScreenWidth() - 30, 90);
			haveItemCounts = cCount;
			isBag = false;
			isBag_sub = false;
			isfigure_mecha_switch = false;
			bagPage_Sel = 0;
			detailSel = 0;
			bagPage_FigureMechaSwitch = 0;
			// Any filtered view, including -5, counts as a single-type view.
			if (t1 != -1) {
				isOneType = 1;
			} else {
				isOneType = 0;
			}
			// Key -5 is sent at once when there is only one page, or when a filtered or
			// return-to-selection list fits on one page.
			if (gameCanvas.bagPages == 1 || ((isSelBack == 1 || isOneType == 1)
					&& haveItemCounts <= gameCanvas.onePageBagCount)) {
				robotol_init.keyPressed2(-5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void gotoItem(int t) {
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		int cCount = 0;
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}

		if (t == -1) {
			for (int i = 0; i < count; i++) {
				T_Vector itemVec = gameCanvas.itemVectors[i];
				cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		} else if (t == -2) {
			for (int i = 0; i < count; i++) {
				if (gameCanvas.itemType[i].isE == 1) {
					T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
					cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
				}
			}
		} else if (t == -4) {

			for (int i = 0; i < count; i++) {
				if (gameCanvas.itemType[i].isU == 1) {
					T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
					int count2 = T_Vector.vec_getSize(itemVec);
					T_Vector tempVec = T_Vector.vec_create();
					for (int k = 0; k < count2; k++) {
						ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
						if (isCanUseInFight(it.itemID) == 1) {
							T_Vector.vec_addElement(tempVec, it);
						}
					}
					cCount = shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
					T_Vector.vec_removeAllElements(tempVec);
				}
			}
		} else {
			// t must be -1, -2, -4 or a valid index into itemVectors. There is no -5 case here,
			// and the selection and screen state are left unchanged.
			T_Vector itemVec = gameCanvas.itemVectors[t];
			shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
		}
	}

	static void gotoItemByItemID(int id) {
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		int cCount = 0;
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}
		T_Vector tempVec = T_Vector.vec_create();
		// Matches are gathered from every vector, ordered by vector and then by position.
		for (int i = 0; i < count; i++) {
			T_Vector itemVec = gameCanvas.itemVectors[i];
			int count2 = T_Vector.vec_getSize(itemVec);
			for (int k = 0; k < count2; k++) {
				ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
				if (it.itemID == id) {
					T_Vector.vec_addElement(tempVec, it);
				}
			}
		}
		shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
		T_Vector.vec_removeAllElements(tempVec);
	}

	static short getTypeImageID(short type) {
		return gameCanvas.itemType[type].imgID;
	}

	static void gotoItem_img() {
		initViewPackage();
		EbayManage.initViewEbay();
		robotol_init.wy_money =
				Tool.createImage(robotol_init.wy_money, "money!13!14.bmp", -1, -1);
		robotol_init.wy_baghand =
				Tool.createImage(robotol_init.wy_baghand, "bag_hand!17!16.bmp", -1, -1);
		Bag_Chice = 0;
	}

	static int haveItemCounts = 0;

	static void drawItemList(ITEM[] itemObjArray, short[] itemArray, int sX, int sY, int allWidth, int allHeight,
			bin csBin, byte needMotion, int itemWidth, int itemHeight, int bagCount, byte onePageBagCountMy,
			int allBagMaxCount, int onePageBagCount, int isbagorcangku) {
		int cX = sX;
		int cY = sY;
		int oneWidth = oneItemGeWidth;
		// Columns and rows count whole 38-pixel cells, so 200x120 gives 5 columns and 3 rows, or
		// 15 per page. Both sides must be at least one cell wide, or the page count below divides
		// by zero. The byte cast holds at most 127 cells.
		int oneRowCount = allWidth / oneWidth;
		int rowCount = allHeight / oneWidth;//onePageCount
		gameCanvas.onePageBagCountMy = (byte) (oneRowCount * rowCount);
		gameCanvas.oneBagMax = gameCanvas.onePageBagCountMy;
		// The page count rounds up: 40 slots at 15 per page is 2 full pages plus a remainder, so 3
		// pages.
		gameCanvas.bagPages =
				allBagMaxCount / gameCanvas.onePageBagCountMy;
		if (allBagMaxCount % gameCanvas.onePageBagCountMy != 0) {
			gameCanvas.bagPages++;
		}

		oneRowCountG = oneRowCount;
		rowCountG = rowCount;
		currentMaxCountG = gameCanvas.bagCount;

		int ccc;
		int maxSize = allBagMaxCount;
		int count = csBin.key * onePageBagCount;
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < oneRowCount; j++) {
				// ccc is the absolute index into the item array: the slot on the page plus the
				// page number (csBin.key) times the cells per page. With 5 columns and 15 cells
				// per page, row 1 column 2 on page 2 gives 1*5 + 2 + 2*15 = 37.
				ccc = i * oneRowCount + j + csBin.key * gameCanvas.onePageBagCountMy;
				int ccc2 = i * oneRowCount + j;
				// ccc2 is the slot within the page. Slots at or beyond onePageBagCount stay empty,
				// but cX still advances, so the grid keeps its shape.
				if (ccc2 < onePageBagCount) {
					ITEM it = null;
					int itemID = 0;
					if (ccc < maxSize) {
						if (itemObjArray != null) {
							it = itemObjArray[ccc];
							if (it != null) {
								itemID = it.itemID;
							}
						} else {
							it = null;
							itemID = itemArray[ccc];
						}
					}
					if (it != null) {
						gameCanvas.drawItemImage(it, itemID, cX, cY);
						if (robotol_init.isPointIn(cX, cY, gameCanvas.imgItem.getWidth(),
								gameCanvas.imgItem.getHeight()) == 1) {
							// Tapping an item does nothing in states 6 and 16, or in game state
							// 261.
							if (currentSCState != 16
									&& currentSCState != 6
									&& robotol_init.currentState != 261) {
								boolean isGoOn = true; //是否可监听操作
								// Each check below blocks the tap while something for the current
								// screen is already open, shown by a non-zero isW or a selected
								// buy entry.
								if (robotol_init.currentState == 46
										&& gameAttack.isW == 5
										&& chatModule.isW == 1) {
									isGoOn = false;
								}
								if (currentSCState == 12
										&& isW != 0) {
									isGoOn = false;
								}
								if (robotol_init.currentState == 400
										&& otherUiModule.isW != 0
										&& otherUiModule.isW != 3
								) {
									isGoOn = false;
								}
								if (currentSCState == 13
										&& EbayManage.ebayBuyArraySel != 0) {
									isGoOn = false;
								}
								if (currentSCState == 17 && isW != 0) {
									isGoOn = false;
								}
								if (currentSCState == 13
										&& EbayManage.ebayBuyArraySel == 0
										&& EbayManage.ebay_sel == 1
										&& isW == 1) {
									isGoOn = false;
								}
								if(robotol_init.currentState == 611&&isW!=0) {
									isGoOn = false;
								}
								
								if(robotol_init.currentState == 400&&isW!=0) {
									isGoOn = false;
								}
								if (isGoOn) {
									System.out.println("robotol_init.currentState = " +
											robotol_init.currentState + " otherUiModule.isW = "
											+ otherUiModule.isW);
									// The tapped absolute index is stored before any branch runs,
									// so it is set even when no branch below matches.
									shopScreen.sell_sel = ccc;
									// Branches are tried in order and only the first match runs,
									// so the game-state tests must stay ahead of the
									// currentSCState tests.
									if (robotol_init.currentState == 400
											&& otherUiModule.isW != 3
									) {
										currentSelItem = it;
										otherUiModule.isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (
											(robotol_init.currentState == 611
													&& otherUiModule.isW == 3) ||
													(robotol_init.currentState == 400
															&& otherUiModule.isW == 3)
									) {
										if (chatModule.isW == 0) {
											introArray = null;
											currentSelItem = it;
											chatModule.isW = 1;
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (gameCanvas.isInserItem) {
										if (chatModule.isW == 0) {
											introArray = null;
											currentSelItem = it;
											chatModule.isW = 1;
											otherUiModule.cleanRK1();
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (robotol_init.currentState == 46) {
										currentSelItem = it;
										introArray = null;
										chatModule.isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (robotol_init.currentState == 607) {
										if (LianMengModule.isW == 0) {
											currentSelItem = it;
											LianMengModule.isW = 1;
											otherUiModule.cleanRK1();
											// The flag is true when the item sits left of screen
											// width minus 266. On an 800-pixel screen, that is any
											// cX below 534.
											if (cX < Tool.getScreenWidth() - 248 - 18)
												LianMengModule.isCKleft = true;
											else
												LianMengModule.isCKleft = false;
											introArray = null;
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (robotol_init.currentState == 501
											&& GONGHUI.isW == 2) {
										currentSelItem = it;
										itemKuangR = i;
										itemKuangL = j;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if ((gameCanvas.isInserItem && chatModule.isW == 0
									) || robotol_init.currentState == 403) {
										mailModle.fujian_sel = -1;
										currentSelItem = it;
										if (robotol_init.currentState == 403) {
											itemViewManage.gotoVIEW_ITEM_DETAIL_XD_STATE(it, 0, 0, 0);
										} else {
											itemKuangR = i;
											itemKuangL = j;
										}
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 12
											&& isW == 0) {
										currentSelItem = it;
										robotol_init.saveOldState();
										netDeal.sendAddChenghao2Ol(174, currentSelItem.index);
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 5) {
										shopScreen.gotoOwnerItemSel(it);
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 17
											&& isW == 0) {
										isBagorCangku = isbagorcangku;
										currentSelItem = it;
										isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 13
											&& EbayManage.ebayBuyArraySel == 0) {
										if (EbayManage.ebay_sel == 1
												&& isW == 0) {
											introArray = null;
											EbayManage.ebaySellSel = 3;
											currentSelItem = it;
											isW = 1;
											otherUiModule.cleanRK1();
											itemKuangR = i;
											itemKuangL = j;
										} else {
											currentSelItem = it;
											itemKuangR = i;
											itemKuangL = j;
										}
										otherUiModule.strArray = null;
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									}
								}
							}
						}
						if (it.isVecItem == 1) {
							int sss = it.useCount;
							int len = 0;
							// count the decimal digits of the stack size
							for (int sc = sss; sc > 0; sc /= 10) {
								len++;
							}
							// The count is right-aligned at 6 pixels per digit. A stack of 25 has
							// two digits, so it starts 2 + 12 pixels left of the icon's right
							// edge. A count of 0 has no digits and draws at the edge.
							Tool.drawSmallNumber(sss,
									gameCanvas.imgItem.getWidth() + cX - 2 -
											len * 6,
									gameCanvas.imgItem.getHeight() + cY - 8 -
											2);
						}
					}
				}
				cX += oneWidth; // item width
				count++;
			}
			// Rows step one pixel less than columns, so neighbouring rows overlap by one pixel.
			cY += oneWidth -1; // item height
			cX = sX;
		}
	}

	static void drawItemUseState(ITEM t, int sX, int currentY, int i) {
		int itemHeight = 16;
		int fh = Tool.myTextWidthHeight("我", 0,0);
		fh = Game.S_font_h;
		if (ITEM.isItemBaobei(t.itemID)
				== 1) {
			drawItemTimeStr(sX, currentY, t.v);
		} else {
			int w, strHeight;
			if (ITEM.isItemCanEquip(t.itemID) == 1
			) {
				// A useCount of 0 or less draws the broken label instead of the durability
				// numbers.
				if (t.useCount > 0) {
					int maxUseCount = t.maxUseCount;

					String st = "耐久";
					Tool.myDrawText(st, sX, currentY + 5, 255, 255, 200, 0, 0);
					w = Tool.myTextWidthHeight(st, 0,0);
					strHeight = Game.S_font_h;
					int www = gameCanvas.drawNumber(t.useCount, sX + w,
							((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
					// Cell 10 of imgNumber, 6x9 pixels, separates the current and maximum
					// durability.
					Tool.cutImage(gameCanvas.imgNumber,
							sX + w + www,
							currentY + 4, 6, 9, 10);
					gameCanvas.drawNumber(maxUseCount,
							sX + w + www + 6,
							((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
				} else {
					String st = "坏";
					Tool.myDrawText(st, sX, currentY, 255, 255, 200, 0, 0);
				}
			} else if (t.isVecItem == 1) {
				int size = t.useCount;

				String st = "数量";
				Tool.myDrawText(st, sX, currentY, 255, 255, 200, 0, 0);
				w = Tool.myTextWidthHeight(st, 0,0);
				strHeight = Game.S_font_h;
				gameCanvas.drawNumber(size,
						sX + w,
						((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
			}
		}
	}

	static void drawSellMoneyAndNengliangkuai(int newsx, int newsy, int sellMoney, int sellNengliangkuai) {
		if (sellMoney > 0) {
			// wy_gold_coin is read as three equal frames. Money uses the first and the other
			// amount uses the third. Both draw at the same place, with the number starting one
			// frame width to the right.
			Tool.tby_drawpic(robotol_init.wy_gold_coin, newsx,
					newsy, 0, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			gameCanvas.drawNumber2(sellMoney,
					13,
					robotol_init.wy_gold_coin.getWidth() / 3 + newsx,
					newsy + 2, robotol_init.wy_white_number,
					7, 10);
		}
		if (sellNengliangkuai > 0) {
			Tool.tby_drawpic(robotol_init.wy_gold_coin, newsx,
					newsy, robotol_init.wy_gold_coin.getWidth() / 3 * 2, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			gameCanvas.drawNumber2(sellNengliangkuai,
					13,
					robotol_init.wy_gold_coin.getWidth() / 3 + newsx,
					newsy + 2, robotol_init.wy_white_number,
					7, 10);
		}
	}

	/**
	 * Any value other than 0 or 1 gives an empty string.
	 */
	static String drawSellStateName(int num) {
		String str = "";
		switch (num) {
		case 0:
			str = "人物";
			break;
		case 1:
			str = "机甲";
			break;
		}
		return str;
	}

	static int tabSel = 0;
	static int sel = 0;

	static int oneRowCountG = 0;
	static int rowCountG = 0;
	static int currentMaxCountG = 0;

	static int isBagorCangku;
	static ITEM_SPEC[][] itemSpecArray = null;

	static int itemSelBackState = 0;
	static int detailSel;
	static int menuSelected;

	static int sell_sel;
}
