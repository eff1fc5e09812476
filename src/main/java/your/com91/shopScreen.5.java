package your.com91;

public class shopScreen {
	static short shop_screen_state;
	static boolean isCanBoZhong;
	static String shopTypeName;
	static int tabSel = 0;
	static int sel = 0;
	static short[] stateItems;
	static byte isSelBack;
	static boolean isfigure_mecha_switch;
	static int bagPage_FigureMechaSwitch;
	static ANI_MAP aniShopList[];
	static ITEM[] bagItemArray = null;
	static boolean isBag, isBag_sub;
	static int weaponBarSel;
	static int isW, detailSel, menu_sel, menuSelected;
	static String menu_str[];
	static int sell_sel;
	static ITEM display_it = null;
	static String[] shopSelArray = null;
	static ITEM currentSelItem = null;

	static int haveItemCounts = 0;
	static byte isOneType = 0;

	static String itemSelStr[];

	static String[] itemIntroArray = null; // 物品介绍
	static int itemSelBackState = 0; // 选择物品回调操作
	static ITEM[] GoodsShopsItemArray;
	static boolean isYiJianWeiXiu;
	/** 库中的且能显示的物品列表 */
	static ITEM_SPEC[][] itemSpecArray = null;
	static short[] oldStateItems = null;
	static int oldScState;

	static int currentSCState;

	static int bagPage_Sel;
	static int oldisW;
	static int olddetailSel = 0;
	static int oldweaponBarSel = 0;
	static int oldDisplayTime;

	static void drawSellStateFigure() {
		try {
			int x = 26;
			int y = 20;
			int manX = (Tool.getScreenWidth() >> 1) + 10, manY = y + 80;
			BASEOBJ mObj = teamManage.getRealMainMan();
			String modlePath = mObj.manTypeObj.srcPath;
			// The model ID list is built on first draw and cached on the type object.
			if (mObj.manTypeObj.modleIDArray == null) {
				mObj.manTypeObj.modleIDArray = modleDo
						.getModleObjIDArray(modlePath);
			}
			ANI_MAP ani = ANI_MAP.loadAni(null, modlePath);
			int actID = modleDo.getBaseObjActID(mObj.manTypeObj.modleIDArray,
					1);
			int frameCount = ANI_MAP.getActionFrames(ani, actID);
			// A model with zero frames in this action throws on the modulo, and the catch below
			// ends the draw.
			ANI_MAP.drawModleAni(ani, manX, manY, actID, gameCanvas.updateFrame
					% frameCount, 0, mObj.manTypeObj.modleIDArray);
			for (int i = 0; i < 3; i++) {
				// 左边
				drawManStateItemFrame(
						(Tool.getScreenWidth() - x) / 4 + x - 25, i * 40 + y,
						i * 2);
				// 右边
				drawManStateItemFrame((Tool.getScreenWidth() - x) / 4 * 3 + x,
						i * 40 + y, i * 2 + 1);
			}
			for (int i = 0; i < 6; i++) {
				ITEM it = itemBagModule.manEquipArray[i];
				int cX;
				// Six slots are laid out with even indexes on the left, odd on the right, and rows
				// 40 px apart. For example, slot 3 is on the right at cY = 40 + 20 + 5 = 65.
				if (i % 2 == 0) {
					cX = (Tool.getScreenWidth() - x) / 4 + x - 20;
				} else {
					cX = (Tool.getScreenWidth() - x) / 4 * 3 + x + 5;
				}
				int cY = (i / 2) * 40 + y + 5;
				if (it != null) {
					int itemID = it.itemID;
					gameCanvas.drawItemImage(it, itemID, cX, cY);
				}
				if (bagPage_FigureMechaSwitch == i && isfigure_mecha_switch) {
					int show_x;
					if (i % 2 == 0) {
						show_x = (Tool.getScreenWidth() - x) / 4 + x - 10;
					} else {
						show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x + 15;
					}
					Tool.tby_drawpic(robotol_init.wy_baghand, show_x, (i / 2)
							* 40 + y + 15, 0, 0, robotol_init.wy_baghand
							.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
					// display_it follows the highlighted slot only while slot switching is on.
					display_it = it;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawMoneEquipItemOneFrame(int cX, int cY, int showIndex) {
		MONSTER m = gameCanvas.getUsingMonster();
		Tool.myDrawText(monsterState.drawName(showIndex), cX, cY, 255, 255,
				255, 0, 0);
		int arrayIndex = getShowIndexToArrayIndex(showIndex);
		ITEM it = itemBagModule.monsterEquipArray[arrayIndex];
		if (it != null) {
			int itemID = it.itemID;
			gameCanvas.drawItemImage(it, itemID, cX - 2, cY - 2);
			// The item is marked as invalid when the current monster cannot use it.
			if (!isItemInMonster(m, it)) {
				Tool.myDrawText("失效", cX, cY, 255, 255, 255, 0, 0);
			}
		}
	}

	static void drawSellStateMecha() {
		int show_x = 0;
		try {
			int x = 26;
			int y = 15;
			for (int i = 0; i < 4; i++) {
				// 左边
				Tool.drawmenubox1(
						(Tool.getScreenWidth() - x) / 4 + x - 25, i * 30 + y,
						25, 25, 4, 0, false);
				Tool.drawmenubox1((Tool.getScreenWidth() - x) / 4 * 3 + x, i
						* 30 + y, 25, 25, 4, 0, false);
			}
			// 绘制 武器位置
			Tool.drawmenubox1(
					(Tool.getScreenWidth() - x - 25) / 2 + x, 105,
					25, 25, 4, 0, false);
			MONSTER m = gameCanvas.getUsingMonster();
			if (m == null)
				return;
			// Eight armour slots are drawn, even on the left and odd on the right, with rows 30 px
			// apart. Slot 8 is the weapon box drawn separately below.
			for (int i = 0; i < 8; i++) {
				if (i % 2 == 0) {
					drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x) / 4
							+ x - 18, (i / 2) * 30 + y + 6, i);
				} else {
					drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x) / 4
							* 3 + x + 7, (i / 2) * 30 + y + 6, i);
				}
				if (i == bagPage_FigureMechaSwitch) {
					// Cursors 0 to 7 show the matching dfdItem. Cursor 8 is handled below with
					// atkItem.
					display_it = m.dfdItem[i];
				}
			}
			if (bagPage_FigureMechaSwitch == 8) {
				display_it = m.atkItem;
			}
			Tool.tby_drawpic(robotol_init.wy_lv_level, (Tool.getScreenWidth() - x)
					/ 2 + x - 18, 95, 0, 0, robotol_init.wy_lv_level.getWidth(),
					robotol_init.wy_lv_level.getHeight(), 0);
			gameCanvas.drawNumber2(m.level, 13, x + (Tool.getScreenWidth() - x)
					/ 2, 95, robotol_init.wy_yellow_number, 7, 10);
			drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x - 25) / 2 + x
					+ 7, 111, 8);
			if (m != null) {
				ANI_MAP monsterAni = gameCanvas.getAniByMAPMANOBJ(
						m.monsterAtt.monsterImgObj, (byte) 0);
				ANI_MAP.drawMonsterAni(monsterAni,
						(Tool.getScreenWidth() >> 1) + 10, 80, 0, gameCanvas.updateFrame
								% ANI_MAP.getActionFrames(monsterAni, 0), 0, m);
			}
			for (int i = 0; i < 9; i++) {
				if (bagPage_FigureMechaSwitch == i && isfigure_mecha_switch) {
					int show_i = i;
					if (bagPage_FigureMechaSwitch < 7) {
						if (i % 2 == 0) {
							show_x = (Tool.getScreenWidth() - x) / 4 + x - 10;
						} else {
							show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x
									+ 15;
						}
					} else if (bagPage_FigureMechaSwitch == 7) {
						show_x = (Tool.getScreenWidth() - x - 25) / 2 + x + 23;
					} else if (bagPage_FigureMechaSwitch == 8) {
						show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x + 15;
						// Cursor 8 is drawn in the right column's fourth row, so its row is
						// counted as if it were 7 (7 / 2 = 3, that is 90 px down).
						show_i--;
					}
					// At most one i matches the cursor, so y is shifted once per draw. For
					// example, cursor 5 gives 15 + 2 * 30 + 15 = 90.
					y += (show_i / 2) * 30 + 15;
					Tool.tby_drawpic(robotol_init.wy_baghand, show_x, y, 0, 0,
							robotol_init.wy_baghand.getWidth(), robotol_init.wy_baghand
									.getHeight(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 释放商店资源
	static void releaseShop() {
		shopSelArray = null;
		stateItems = null;
		itemSpecArray = null;
		itemIntroArray = null;
		bagItemArray = null;
		ITEM.releaseItemImg();
		// A shop opened over another one saved the outer item list. That list and its state come
		// back here with cursors reset, and the saved copy is always dropped, so only one level is
		// kept.
		if (oldStateItems != null) {
			stateItems = oldStateItems;
			currentSCState = oldScState;
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
		}
		oldStateItems = null;
	}

	static void releaseItem_img() {
		releaseViewPackage();
		EbayManage.releaseViewEbay();
		if (robotol_init.wy_money != null) {
			robotol_init.wy_money = Tool.ReleaseS(robotol_init.wy_money);
			robotol_init.wy_money = null;
		}
		if (robotol_init.wy_baghand != null) {
			robotol_init.wy_baghand = Tool.ReleaseS(robotol_init.wy_baghand);
			robotol_init.wy_baghand = null;
		}
	}

	// 退出商店
	static void exitShop() {
		// The shop ends either by returning to normal play or by finishing the event that opened
		// it, before any resources are released.
		if (gameCanvas.currentEvent == null) {
			gameCanvas.gotoGcNormalState();
		} else {
			// 完成事件
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		}
		isCanBoZhong = false;
		releaseItem_img();
		releaseShop();
		otherUiModule.releaseViewPatState();
	}

	static void gotoOwnerItemShopSel(ITEM it) {
		if (it != null) {
			currentSelItem = it;
			sel = 0;
			currentSCState = 11;
			itemIntroArray = null;
		}
	}

	static void gotoOwnerItemSel(ITEM it) {
		if (it != null) {
			currentSelItem = it;
			sel = 0;
			currentSCState = 16;
			itemIntroArray = null;
		}
	}

	static void gotoEquipment(ITEM it) {
		if (it != null) {
			T_Vector vec = T_Vector.vec_create();
			itemSelStr = null;

			currentSelItem = it;
			int count;
			// Only state 37 offers options. In any other state itemSelStr is empty.
			switch (robotol_init.currentState) {
			case 37:
				T_Vector.vec_addElement(vec, strDo.StrAddStr("卸载装备", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看详细", ""));
				break;
			}
			count = T_Vector.vec_getSize(vec);
			itemSelStr = new String[count];
			for (int i = 0; i < count; i++) {
				itemSelStr[i] = (String) T_Vector.vec_elementAt(vec, i);
			}

			sel = 0;
			currentSCState = 6;
		}
	}

	static void gotoItemSel(ITEM it) {
		T_Vector.vec_create();
		itemSelStr = null;
		currentSelItem = it;
		sel = 0;
		currentSCState = 6;
		itemIntroArray = null;
	}

	static void itemViewKeyPressed(int keyCode) {
		// Any key restarts the detail display timer.
		oldDisplayTime = Tool.mrc_getUptime();
		gameCanvas.viewItemDetailIntroArray = null;
		int currentBagSel;
		switch (keyCode) {
		case -7:
			// 物品选择中
			if (currentSCState == 16 || currentSCState == 6) {
				currentSCState = 5;
				isW = 0;
			} else {
				// isW is the depth of the cursor: 0 is the top level, 1 is inside the slots and 2
				// is one level deeper. Back moves up one level, and at 0 it leaves the shop.
				if (isW == 0) {
					if (currentSCState == 10) {
						gameCanvas.releaseOwnerItemShopState();
					} else {
						exitShop();
					}
					sel = 0;
					// 是否从物品包裹获得的状态
					if (isSelBack == 1 && itemSelBackState == 8) {
						itemBagModule.gotoItemView(-1);
						weaponBarSel = oldweaponBarSel;
						isW = oldisW;
						detailSel = olddetailSel;
					} else if (isSelBack == 1 && itemSelBackState == 9
							&& !gameCanvas.isBacking) {
						itemSelBackState = 0;
						gameCanvas.sendNO_ASK_PAY_ANSWER_OL();
					}
				} else {
					if (isW == 1) {
						bagPage_FigureMechaSwitch = 0;
						isW = 0;
						detailSel = 0;
						itemIntroArray = null;
						isBag = false;
						isfigure_mecha_switch = false;
						isBag_sub = false;
						// The back key is passed on to keyPressed2 only when there is a single bag
						// page, or when the list comes from a select-back or single-type view and
						// its items fit on one page.
						if (gameCanvas.bagPages != 1
								&& (!(isSelBack == 1 || isOneType == 1) || (haveItemCounts > gameCanvas.onePageBagCount))) {
							// 一页以上的,不走这里面
						} else {
							robotol_init.keyPressed2(-7);
						}
					} else if (isW == 2) {
						isW = 1;
					}
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			if (currentSCState == 11 || currentSCState == 16
					|| currentSCState == 6) {
				doItemSel(menu_str[menu_sel]);
			} else {
				// 武器防具选择中
				if (isW == 0) {
					// On the first confirm, when isOk is 0, message 553 is sent. Otherwise the
					// flag and isOk are cleared and 554 is sent. Either way the press ends here
					// without entering slot mode.
					if (isYiJianWeiXiu) {
						if (gameCanvas.isOk == 0) {
							robotol_init.saveOldState();
							netDeal.sendAMessage(553);
							break;
						} else {
							isYiJianWeiXiu = false;
							gameCanvas.isOk = 0;
							robotol_init.saveOldState();
							netDeal.sendAMessage(554);
							break;
						}
					}
					// 装备
					isW = 1;
					detailSel = 0;
					isfigure_mecha_switch = true;
				} else if (isW == 1) {
					gameCanvas.isSkip = 0;
					ITEM it;
					if (isBag || isfigure_mecha_switch) {
						if (isBag) {
							// 物品包裹中
							robotol_init.keyPressed2(-2);
						} else {
							if (tabSel == 0) {
								it = itemBagModule.manEquipArray[bagPage_FigureMechaSwitch];
								if (it == null) {
									isfigure_mecha_switch = false;
									isBag = false;
									isBag_sub = true;
									detailSel = 0;
									break;
								} else {
									gotoEquipment(it);
								}
							} else if (tabSel == 1) {
								// 怪兽的时候
								int aaa = bagPage_FigureMechaSwitch;
								// Cursor 7 sits on the centred weapon box, which shows slot 8, and
								// cursor 8 sits on the right column's fourth row, which shows slot
								// 7. The two are swapped here so the item picked matches the frame
								// the hand points at.
								if (aaa == 8) {
									aaa = 7;
								} else if (aaa == 7) {
									aaa = 8;
								}
								int index = getShowIndexToArrayIndex(aaa);

								it = itemBagModule.monsterEquipArray[index];
								if (it == null) {
									isfigure_mecha_switch = false;
									isBag = false;
									isBag_sub = true;
									detailSel = 0;
									break;
								} else {
									gotoEquipment(it);
								}
							}

						}
					} else {
						// This is the absolute bag slot. For example, with 20 slots per page, page
						// 2 and cell 3 give 43.
						currentBagSel = detailSel + bagPage_Sel
								* gameCanvas.onePageBagCount;
						// Outside the owner shop (state 10), any slot at or beyond bagCount is
						// locked. Inside it, the lock applies only when the shop belongs to the
						// logged-in player.
						if (currentSCState != 10) {
							if (currentBagSel >= gameCanvas.bagCount) {
								gameCanvas
										.addAutoHintInGame("此背包格尚未解锁，请前往商城购买道具解锁！");
								break;
							}
						} else if (currentBagSel >= gameCanvas.bagCount
								&& gameCanvas.shopOwnerID == genData.loginInfo.playerID) {
							// 是玩家的商铺
							gameCanvas.addAutoHintInGame("此商铺格尚未解锁，请前往商城购买道具解锁！");
							break;
						}
						it = bagItemArray[currentBagSel];
						if (it != null) {
							if (currentSCState == 10) {
								gotoOwnerItemShopSel(it);
							} else if (isSelBack == 0) {
								gotoItemSel(it);
							} else {
								itemBagModule.doSelItemBack(it);
							}
						}
					}
				}
			}
			break;
		}
	}

	static void gotoGoodsShopsItemShop() {
		try {
			int sub_num = 0;
			if (GoodsShopsItemArray == null) {
				GoodsShopsItemArray = new ITEM[gameCanvas.allBagMaxCount];
			}
			if (gameCanvas.Goods_shops != null) {
				int count = gameCanvas.Goods_shops.length;
				for (int i = 0; i < count; i++) {
					if (gameCanvas.Goods_shops[i].size() > 0) {
						int count1 = gameCanvas.Goods_shops[i].size();
						for (int j = 0; j < count1; j++) {
							// 取在 索引j位置的元素
							ITEM it = (ITEM) T_Vector
									.vec_elementAt(gameCanvas.Goods_shops[i], j);
							// Items are packed in order across all shop vectors. A total above
							// allBagMaxCount throws, and the catch below stops the fill there.
							GoodsShopsItemArray[sub_num] = it;
							sub_num++;

						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 排列好顺序放到新建的shop背包里
	static void gotoOwnerItemShop() {
		int count = Tool.getArrayCount(gameCanvas.itemType, 0);
		int cCount = 0;
		T_Vector itemVec;
		sel = 0;
		weaponBarSel = 0;
		isW = 0;
		detailSel = 0;
		menuSelected = 0;
		gotoItem_img();
		gameCanvas.currentBagPageSel = 0;
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		// Equipment types fill the front of the shop bag and the rest follow. cCount carries the
		// next free slot between passes.
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 1) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 0) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		itemIntroArray = null;
		currentSCState = 10;
		haveItemCounts = cCount;
		isOneType = 0;
	}

	static void gotoSellShop() {
		int count = Tool.getArrayCount(gameCanvas.itemType, 0);
		int cCount = 0;
		T_Vector itemVec;
		sel = 0;
		weaponBarSel = 0;
		isW = 0;
		detailSel = 0;
		menuSelected = 0;
		sellPrice = -1;
		gotoItem_img();
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		// The array is reused between visits, so every slot is cleared before refilling.
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}
		// Equipment types (isE 1) are listed before the others. Types 7 and 10 never appear in the
		// sell list.
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 1
					&& gameCanvas.itemType[i].id != 7
					&& gameCanvas.itemType[i].id != 10) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 0
					&& gameCanvas.itemType[i].id != 7
					&& gameCanvas.itemType[i].id != 10) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		itemIntroArray = null;
		currentSCState = 4;
		haveItemCounts = cCount;
		isOneType = 0;
	}

	static int sellPrice = -1;

	// 道具商店
	static void gotoNengliangkuaiShop(short[] ar, int scState) {
		try {
			int size = 13;
			aniShopList = new ANI_MAP[size];
			// This loads shop1.ani through shop13.ani into fresh slots.
			for (int i = 0; i < size; i++) {
				aniShopList[i] = ANI_MAP.loadAni(aniShopList[i], "shop"
						+ (i + 1) + ".ani");
			}
			byte tempCanKeyPressed = gameCanvas.isCanKeyPressed;
			// 设置成键盘控制无效
			gameCanvas.isCanKeyPressed = 0;
			int count = Tool.getArrayCount(ar, 0);
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
			// The current list is saved only when one exists, so releaseShop can return to it.
			// Opening a third shop overwrites the save.
			if (stateItems != null) {
				oldStateItems = stateItems;
				oldScState = currentSCState;
			}
			stateItems = ar;
			// The array is allocated only when it is null, so a later call keeps the earlier size
			// until releaseShop clears it.
			if (itemSpecArray == null) {
				itemSpecArray = new ITEM_SPEC[count][];
			}
			itemIntroArray = null;
			robotol_init.saveOldState();
			if (robotol_init.wy_car_frame == null) {
				robotol_init.wy_car_frame = Image.createImage(
						robotol_init.wy_car_frame, "/wy_car_frame.png");
			}
			gotoSCItemView(-1);
			robotol_init.cleanPoint();
			robotol_init.currentState = 37;
			gameCanvas.isCanKeyPressed = tempCanKeyPressed;
			weaponBarSel = 0;
			sell_sel = -1;
			// 道具为能量块商店
			currentSCState = 12;
			shop_screen_state = 0;
			shopTypeName = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
