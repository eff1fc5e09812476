package your.com91;

public class otherUiModule {
	static Image img_sxTecKuang = null;
	static Image jingPoIcon1 = null, jingPoIcon2 = null;
	// /////////////////////////////////宠物界面//////////////////////////////////
	public static ANI_MAP aniSxTec = null;
	static ANI_MAP aniPetUI1 = null;
	static Image pat_ganzou = null, pat_chakan = null;
	static Image pat_myMu = null, pat_myPat = null, pat_back = null,
			pat_over = null, pat_expBig = null, pat_expbackB = null,
			pat_expSmall = null, pat_expbackS = null;
	static Image pat_lv = null;
	static Image pat_exp = null, pat_tingfang = null;
	static ANI_MAP ani_ziZhi = null;
	static ANI_MAP ani_pat_quhui = null;
	static MONSTER currentMonster = null;
	static int pack_sel = 0;
	static int pat_sel = 0;
	static int pat_kuang_blue = 32, pat_kuang_black = 33, pat_binfor = 34,
			pat_infor = 37, pat_hui = 52;
	static ANI_MAP ani_suo = null;
	static int openSel, isW = 0, patState_sel = 0, chaKanState = 0;
	static int[] openItemID;

	static int pat_off_h = 0;
	// 选项
	static int pat_ui_sel;
	// state界面 的 状态
	static int pat_state;

	/**
	 * Frees the pet-screen images and animations. Animations go through ANI_MAP.release before
	 * their field is nulled, so release always sees the live reference.
	 */
	static void releaseViewPatState() {
		aniSxTec = null;
		ani_suo = null;
		img_sxTecKuang = null;
		ani_ziZhi = null;
		jingPoIcon1 = null;
		jingPoIcon2 = null;
		ANI_MAP.release(aniPetUI1);
		aniPetUI1 = null;
		ANI_MAP.release(gameCanvas.aniPat_pack);
		gameCanvas.aniPat_pack = null;
		ANI_MAP.release(gameCanvas.aniPatState);
		gameCanvas.imgTuJianKuang = null;
		gameCanvas.aniPatState = null;
		gameCanvas.imgStateBack = null;
		gameCanvas.imgPatLvNum = null;
		gameCanvas.imgPatSxNum = null;
		gameCanvas.imgPatSx1Num = null;
		gameCanvas.imgPatStateNum = null;
		// these resources are shared with state 454 and are kept while returning there
		if (robotol_init.oldState != 454) {
			gameCanvas.imgChaKan = null;
			gameCanvas.imgItemS = null;
			gameCanvas.releaseTecImg();
			ANI_MAP.release(gameCanvas.aniPackageK);
			gameCanvas.aniPackageK = null;
			gameCanvas.imgSmallList = null;
			gameCanvas.imgZi_arrange = null;
		}
		pat_chakan = null;
		pat_over = null;
		pat_ganzou = null;
		pat_expBig = null;
		pat_expbackB = null;
		pat_expSmall = null;
		pat_expbackS = null;
		pat_back = null;
		pat_myPat = null;
		pat_myMu = null;
		pat_lv = null;
		pat_exp = null;
		pat_tingfang = null;
		ANI_MAP.release(ani_pat_quhui);
		ani_pat_quhui = null;
	}

	/**
	 * Compares by reference, not equals(), so only the exact object held in allMonsterVec matches.
	 * An empty vector gives false.
	 */
	static boolean isMyMonster(MONSTER m) {
		int size = gameCanvas.allMonsterVec.size();
		for (int i = 0; i < size; i++) {
			MONSTER tempM = (MONSTER) T_Vector.vec_elementAt(
					gameCanvas.allMonsterVec, i);
			if (tempM == m) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the pet screen and handles its taps in the same pass. Every tap check also needs
	 * pat_state == -1 and isW == 0, so an open rename, package or item-select overlay blocks taps
	 * on the layer below.
	 */
	static void drawViewPatState() {
		// When opened from state 37 with shop state 14, the tab row moves up 30 px. Otherwise the
		// offset is reset to 0, except on tab 2, which keeps its previous offset.
		if (robotol_init.oldState == 37
				&& shopScreen.currentSCState == 14) {
			pat_off_h = -30;
		} else if (pat_ui_sel != 2) {
			pat_off_h = 0;
		}
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		// The close button sits 7 px in from the top and right edges. A tap on it registers key
		// point 6.
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1
				&& pat_state == -1 && isW == 0) {
			soundManage.playHisMusic();
			robotol_init
					.setKeyPoint(
							6,
							Tool.getScreenWidth()
									- robotol_init.wy_backClose.getWidth() - 7,
							7, robotol_init.wy_backClose.getWidth(),
							robotol_init.wy_backClose.getHeight());
		}
		// Remembers the calling state when it is one of these. Any nonzero chaKanState hides the
		// pet slot row below.
		if (robotol_init.oldState == 454
				|| robotol_init.oldState == 461
				|| robotol_init.oldState == 405
				|| robotol_init.oldState == 403
				|| robotol_init.oldState == 610
				|| (robotol_init.oldState == 37 && shopScreen.currentSCState == 14)) {
			chaKanState = robotol_init.oldState;
		}
		if (chaKanState == 0) {
			int monSize = 0;
			int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
					pat_hui, 0);
			for (int i = 0; i < gameCanvas.fuzhuMonsterBagMax; i++) {
				// Slots are 51 px apart starting at x 18. For example, slot 2 starts at 18 + 2*51
				// = 120. Icons are centred vertically in the slot frame.
				ANI_MAP.draw(gameCanvas.aniPatState, 18 + i * 51, 8, pat_hui,
						0, 0);
				// Slots below currentFuzhuMonsterBagCount are unlocked. They show a pet if
				// allMonsterVec has one at that index, or an empty icon if not. Slots at or above
				// the count are locked.
				if (i < gameCanvas.currentFuzhuMonsterBagCount) {
					if (i < gameCanvas.allMonsterVec.size()) {
						int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 1,
								0);
						int action = 1;
						if (pat_sel == i) {
							action = 5;
						}
						ANI_MAP.draw(
								aniPetUI1,
								27 + i * 51,
								8 + (wh[1] - pwh[1]) / 2,
								action,
								(gameCanvas.updateFrame / 2)
										% ANI_MAP.getActionFrames(aniPetUI1,
												action), 0);
						MONSTER newestMonster = (MONSTER) T_Vector
								.vec_elementAt(gameCanvas.allMonsterVec, i);

						if (newestMonster != null) {
							monSize++;
							if (robotol_init.isPointIn(18 + i * 51, 8, wh[0], wh[1]) == 1
									&& pat_state == -1 && isW == 0) {
								soundManage.playHisMusic();
								currentMonster = newestMonster;
								pat_sel = i;
								if (newestMonster != null
										&& pat_ui_sel == 1) {
									currentMonster = newestMonster;
									// The info tab needs maxZiZhiArray. When it is missing,
									// request 646 is sent for this monster instead of switching
									// tabs.
									if (currentMonster.maxZiZhiArray == null) {
										robotol_init.saveOldState();
										netDeal.sendAddChenghao2Ol(646,
												currentMonster.monsterID);
									} else {
										pat_ui_sel = 1;
									}
								}
								if (currentMonster != null
										&& pat_ui_sel == 2) {

									robotol_init.saveOldState();
									netDeal.sendGET_TEC_OL(
											198,
											currentMonster.tecObjArray);
								}
								robotol_init.cleanPoint();
							}
						}
					} else {
						int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 2,
								0);
						ANI_MAP.draw(aniPetUI1, 27 + i * 51,
								8 + (wh[1] - pwh[1]) / 2, 2, 0, 0);
					}
				} else {
					int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 3, 0);
					ANI_MAP.draw(aniPetUI1, 30 + i * 51,
							8 + (wh[1] - pwh[1]) / 2, 3, 0, 0);
					if (robotol_init.isPointIn(18 + i * 51, 8, wh[0], wh[1]) == 1
							&& pat_state == -1 && isW == 0) {
						soundManage.playHisMusic();
						// Here i is at least the bag count, so this holds only for i == count.
						// Only the first locked slot can be unlocked, and it reads openItemID at
						// the slot index.
						if ((i - 1) < gameCanvas.currentFuzhuMonsterBagCount) {
							openSel = i;

							int itemID = openItemID[openSel];
							String itemName = ITEM.getItemName(null, itemID);
							ITEM item = ITEM.getItemByItemID(itemID, 0, 0);
							if (item != null) {
								patState_sel = 3;
								robotol_init
										.keyPressed2(-6);
							} else {
								gameCanvas
										.addAutoHintInGame("解锁需要物品" + itemName
												+ " 您目前没有获得该物品");
							}
						} else {
							gameCanvas
									.addAutoHintInGame("未达成解锁条件。");
						}
						robotol_init.cleanPoint();
					}
				}
			}
			// If no slot holds a pet, the selection is cleared.
			if (monSize == 0) {
				currentMonster = null;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (pat_ui_sel == i) {
				int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_kuang_blue, 0);
				Tool.drawmenubox2(gameCanvas.aniPatState, pat_kuang_blue, 16
						+ 110 * i, 60 + pat_off_h, 99, 12, wh[1], 10, wh[1], -1);
				wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_infor + i, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 16 + 110 * i
						+ (99 - wh[0]) / 2, 60 + (27 - wh[1]) / 2 + pat_off_h,
						pat_infor + i, 0, 0);
			} else {
				int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_kuang_blue, 0);
				Tool.drawmenubox2(gameCanvas.aniPatState, pat_kuang_black, 16
						+ 110 * i, 60 + pat_off_h, 99, 12, wh[1], 10, wh[1], -1);
				wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_binfor + i, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 16 + 110 * i
						+ (99 - wh[0]) / 2, 60 + (27 - wh[1]) / 2 + pat_off_h,
						pat_binfor + i, 0, 0);
			}
			// There are three tabs, each 99 px wide, placed 110 px apart from x 16. For example,
			// tab 2 starts at x 236. The hit box starts 2 px below the drawn box.
			if (robotol_init.isPointIn(16 + 110 * i, 60 + 2 + pat_off_h, 99, 27) == 1
					&& pat_state == -1 && isW == 0) {
				soundManage.playHisMusic();
				// Switching tabs resets all list scroll offsets.
				pack_sel = 0;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.roll_hk = 0;
				gameCanvas.Sx_offY2 = 0;
				gameCanvas.Sx_text_y2 = 0;
				gameCanvas.hk_offY2 = 0;
				gameCanvas.hk_text_y2 = 0;
				gameCanvas.roll_hk2 = 0;
				// Puts back the remembered calling state before any saveOldState below.
				if (chaKanState != 0) {
					robotol_init.oldState = chaKanState;
				}

				if (currentMonster != null && i == 1) {
					if (currentMonster.maxZiZhiArray == null) {
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(646, currentMonster.monsterID);
					} else {
						pat_ui_sel = i;
					}
				} else {
					pat_ui_sel = i;
					if (currentMonster != null
							&& pat_ui_sel == 2) {

						robotol_init.saveOldState();
						netDeal.sendGET_TEC_OL(
								198,
								currentMonster.tecObjArray);
					}
				}
				robotol_init.cleanPoint();
			}
		}
		switch (pat_ui_sel) {
		case 0:
			drawPatState();
			break;
		case 1:
			drawPatInfor();
			break;
		case 2:
			drawPatWen();
			break;
		}
		// Overlays are drawn after the tab content so they appear on top. States 2 to 5 share the
		// package view.
		switch (pat_state) {
		case 0:
			drawPatRename();
			break;
		case 1:
			drawPatJipin();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			drawPatPackage();
			break;
		}
		if (isW == 1) {
			shopScreen.drawItemSelScreen();
		} else {
			// The item description is dropped whenever the item-select screen is closed.
			if (shopScreen.introArray != null) {
				shopScreen.introArray = null;
			}
		}
	}
}
