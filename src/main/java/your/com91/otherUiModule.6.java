package your.com91;

import java.util.Vector;

public class otherUiModule {
	static int currentViewPlayerPage;
	static int isW, menu_sel;
	static String[] viewCPMenuArray;
	static int npcSel = 0;
	static int player_zi_findway = 13;
	static ANI_MAP aniTeam = null;
	static Vector cpArray = new Vector(); // 存放查看角色面板
	static int infoSel = 0;
	
	/**
	 * Draws the scrollable list of nearby NPCs with a pathfinding icon per row, and handles drag,
	 * scrollbar and tap input in the same pass.
	 */
	static void drawNearNPC() { // 附近npc列表
		int box_x = 23, box_y = 69, box_w = 488, box_h = 232, onePageCount = 7;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Vector showVec = getShowNearNpc(gameCanvas.npcVec);
		int count = showVec.size();
		if (robotol_init.isDragIn(box_x + 6, box_y + 10, box_w - 31, box_h - 19) == 1) {
			gameCanvas.isScroll = true;
			// A drag moves the list twice the finger distance.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y << 1);
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(box_x + box_w - 27, box_y + 17, gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line.getHeight() - 2 + 20) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int temp_w = 0;
		if (count > onePageCount) {
			// Pixels by which the list is taller than the 213-pixel clip. Each row is 27 high with
			// a 4-pixel gap, so 7 rows fill it exactly. For example, 10 NPCs give 270 + 36 - 213 =
			// 93. It stays 0 when everything fits.
			temp_w = count * 27 + (count - 1) * 4 - 213;
		}
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += (Game.off_h / 5);
			// Once the fling delta is under 5, integer division yields 0, so the position is
			// committed and the fling stops moving the list.
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// Combines the finger drag (Sx_offY) with the scrollbar thumb (hk_offY), scaling the
		// thumb's travel over the track to the overflow. The track is the line image height minus
		// the thumb height minus 2.
		int sx_y = 10 + box_y + gameCanvas.Sx_offY - (gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Clamps at the bottom. It then rewrites the drag and thumb offsets from each other so the
		// next drag or thumb move starts from the clamped spot and not from beyond it.
		if (sx_y < box_y + 10 - temp_w) {
			sx_y = box_y + 10 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// Clamps at the top, with the same resync of drag and thumb offsets.
		if (sx_y > box_y + 10) {
			sx_y = box_y + 10;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		Tool.g1.setClip(box_x + 6, box_y + 10, box_w - 31, box_h - 19);
		int itemH = 27;
		int itemW = box_w - 31;
		// Starts one row above the clip so a partly scrolled-off top row is still drawn. Rows grow
		// downward with i, so the first row past stopY ends the loop.
		int startY = box_y + 10 - itemH - 4;
		int stopY = box_y + box_h - 9;

		for (int i = 0; i < count; i++) {
			int sssY = sx_y + (i * (itemH + 4));
			if(sssY >= startY){
				if (sssY > stopY) {
					break;
				}
				BASEOBJ npc = (BASEOBJ) showVec.elementAt(i);
				int col = 0x64323232;
				if (npcSel == i) {
					col = 0x64FF0000;
				}
				Tool.fillRect(Tool.g1, box_x + 6, sx_y + i * (itemH + 4), itemW, itemH, col);
				String str = npc.npcName + "     (" + npc.currentX + "," + npc.currentY + ")";
				Tool.myDrawText(str, box_x + 16, sx_y + 8 + i * (itemH + 4), 255, 235, 2, 0, 0);
				int off[] = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_findway, 0);
				// Without the pathfinding animation, the rest of the frame is skipped, including
				// the empty text and the scrollbar.
				if (gameCanvas.aniNearPlayer == null) {
					return;
				}
				ANI_MAP.draw(gameCanvas.aniNearPlayer, box_x + itemW - off[0] + 2, sx_y + (itemH - off[1]) / 2 + i * (itemH + 4), player_zi_findway, 0, 0);
				// The first tap on a row only selects it. A later tap on the same row's icon
				// starts pathfinding.
				if (robotol_init.isPointIn(box_x + 6, sx_y + i * (itemH + 4), itemW, itemH) == 1) {
					soundManage.playHisMusic();
					if (i != npcSel) {
						npcSel = i;
						robotol_init.cleanPoint();
					} else {
						if (robotol_init.isPointIn(box_x + itemW - off[0] + 2, sx_y + i * (itemH + 4), off[0], itemH) == 1) {
							// A team member who is not the leader may not pathfind.
							if (teamManage.isInTrueTeam && !teamManage.isTeamLeader) {
								gameCanvas.addAutoHintInGame("队员不能寻路");
							} else {
								gameCanvas.isOk = 0;
								gameCanvas.goBackAll(20);
								robotol_init.saveOldState();
								// Scene, start and target positions are sent divided by 24.
								netDeal.sendFindPathOl(149, gameCanvas.currentScenceID,
										gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.mainMan.currentY / 24, gameCanvas.currentScenceID,
										gameCanvas.map.acculateX(npc.currentX) / 24, gameCanvas.map.acculateY(npc.currentY) / 24);
							}
							robotol_init.cleanPoint();
						}
					}
				}
			}
		}
		if (count == 0) {
			String str = "暂无信息";
			Tool.myDrawText(str, box_x + (box_w - 31 - GameFont.stringWidth(str)) / 2 + 6, sx_y + 8, 255, 235, 2, 0, 0);
		}
		if (count > onePageCount) {
			// Thumb position: sx_y - box_y - 10 runs from -temp_w to 0. That maps the thumb from
			// 96 (just under the track drawn at box_y + 26) down to 96 plus the track length.
			gameCanvas.roll_hk = 96
					- (((gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 10)) / temp_w);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + box_w - 23, box_y + 11, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + box_w - 23, box_y + box_h - 11 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + box_w - 20, box_y + 26, 0, 0,
					gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + box_w - 22, gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
	}
	
	static void drawNearSmallList1() {
		int count = 0;
		int addLine = 0;
		switch (robotol_init.oldState) {
		case 401:
			drawViewNearPlayer();
			break;
		}

		int[] off = ANI_MAP.getFrameWidthHeight(aniTeam, 0, 0);
		final int onePageCount = 6;
		count = viewCPMenuArray.length;
		// Two entries per row, and the base height of 143 holds 6. Each extra pair adds one row,
		// rounded up. For example, 9 entries add 2 rows.
		if ((count - onePageCount) % 2 == 0) {
			addLine = (count - onePageCount) / 2;
		} else {
			addLine = (count - onePageCount) / 2 + 1;
		}
		int listW = 195, listH = 143 + (off[1] + 6) * addLine;
		int listX = (Tool.getScreenWidth() - listW) / 2;
		int listY = (Tool.getScreenHeight() - listH) / 2;
		Tool.drawSmallBox(listX, listY, listW, listH, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, listX + listW - 10 - gameCanvas.imgSmallPack_X.getWidth(), listY + 10,
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		if (robotol_init.isPointIn(listX + listW - 10 - gameCanvas.imgSmallPack_X.getWidth(), listY, gameCanvas.imgSmallPack_X.getWidth() + 10,
				gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			// The close button goes through key code -7, the code keyPressedNearSmallList1
			// handles.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}

		String name = "筛选";
		int kuang_w = 44 + GameFont.stringWidth(name);
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2, listY + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + kuang_w - 34, listY + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame uses 34-pixel caps with the middle tiled from 10-pixel slices. For
		// example, kuang_w 84 leaves 16, drawn as one slice plus a 6-pixel remainder.
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + 34 + i * 10, listY + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + 34 + size * 10, listY + 10, kuang_w - (size * 10 + 68), 34, 0, 34, 0,
					Tool.MAKERGB(255, 0, 255));
		}
		GameFont.drawString(Tool.g1, name, listX + (listW - GameFont.stringWidth(name)) / 2, listY + 10 + (34 - GameFont.getHeight()) / 2, 0x9AFFFF);

		int row = count / 2;
		if (count % 2 != 0) {
			row = count / 2 + 1;
		}
		int sx_y = listY + 10 + 34 + 2;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < viewCPMenuArray.length) {
					Tool.drawItemKuang(listX + 16 + j * (71 + 20), sx_y + i * (off[1] + 6), 71, off[1]);
					if (viewCPMenuArray.length > 0) {
						GameFont.drawString(Tool.g1, viewCPMenuArray[i * 2 + j],
								listX + 16 + j * (71 + 20) + (71 - GameFont.stringWidth(viewCPMenuArray[i * 2 + j])) / 2,
								sx_y + i * (off[1] + 6) + (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
					}
					if (robotol_init.isPointIn(listX + 16 + j * (71 + 20), sx_y + i * (off[1] + 6), 71, off[1]) == 1) {
						soundManage.playHisMusic();
						menu_sel = i * 2 + j;
						// Picking a filter resets all scroll state and empties cpArray before the
						// new page is requested, so old and new results never mix.
						gameCanvas.Sx_offY = 0;
						gameCanvas.Sx_text_y = 0;
						gameCanvas.hk_offY = 0;
						gameCanvas.hk_text_y = 0;
						gameCanvas.isRoll = false;
						gameCanvas.roll_hk = 0;
						cpArray.removeAllElements();
						robotol_init.goBack(); // 回退
						netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage, getViewPlayerOnePageCount(), menu_sel);
						robotol_init.cleanPoint();
					}
				}
			}
		}
		if (robotol_init.isDragIn(listX, listY + 46, listW, 78) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (gameCanvas.imgRoll_bz != null) {
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}
	}
	
	/**
	 * One snapshot shared by saveRoll and saveRoll2, so saving one set overwrites the other.
	 */
	static int	old_Sx_offY;
	static int	old_Sx_text_y;	// 滚动条拖动前位置
	static int	old_hk_offY;
	static int	old_hk_text_y;
	static int	old_roll_hk;
	
	static void saveRoll() {
		old_Sx_offY = gameCanvas.Sx_offY;
		old_Sx_text_y = gameCanvas.Sx_text_y;
		old_hk_offY = gameCanvas.hk_offY;
		old_hk_text_y = gameCanvas.hk_text_y;
		old_roll_hk = gameCanvas.roll_hk;
	}
	
	static void loadRoll() {
		gameCanvas.Sx_offY = old_Sx_offY;
		gameCanvas.Sx_text_y = old_Sx_text_y;
		gameCanvas.hk_offY = old_hk_offY;
		gameCanvas.hk_text_y = old_hk_text_y;
		// A restored list never starts mid-drag.
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = old_roll_hk;
	}
	
	static void saveRoll2() {
		old_Sx_offY = gameCanvas.Sx_offY2;
		old_Sx_text_y = gameCanvas.Sx_text_y2;
		old_hk_offY = gameCanvas.hk_offY2;
		old_hk_text_y = gameCanvas.hk_text_y2;
		old_roll_hk = gameCanvas.roll_hk2;
	}
	
	static void loadRoll2() {
		gameCanvas.Sx_offY2 = old_Sx_offY;
		gameCanvas.Sx_text_y2 = old_Sx_text_y;
		gameCanvas.hk_offY2 = old_hk_offY;
		gameCanvas.hk_text_y2 = old_hk_text_y;
		gameCanvas.isRoll2 = false;
		gameCanvas.roll_hk2 = old_roll_hk;
	}
	
	static void keyPressedNearSmallList1(int key) {
		switch (key) {
		case -7:
			robotol_init.cleanPoint();
			// Restores the underlying list's scroll before leaving.
			loadRoll();
			robotol_init.goBack(); // 回退
			break;
		}
	}
	
	static void keyPressedVIEW_NEAR_PLAYER(int key) {
		switch (key) {
		case -7:
			robotol_init.currentState = 20;
			robotol_init.cleanPoint();
			releaseViewNearPlayer();
			break;
		}
	}

	static void init_NET_NORMAL_INFO2() {
		// Opens on the first tab. Icon 0 uses stateB.ani when sex is 0 and stateG.ani otherwise.
		isW = 0;
		infoSel = 0;
		if (gameCanvas.netNpcNomalInfo.sex == 0) {
			gameCanvas.aniNetNpcNormal2_ICON[0] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[0], "stateB.ani");
		} else {
			gameCanvas.aniNetNpcNormal2_ICON[0] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[0], "stateG.ani");
		}
		gameCanvas.aniNetNpcNormal2_ICON[1] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[1], "zonghe.ani");
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniNetNpcNormal2 = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2, "state2.ani");
		gameCanvas.img_num_black = Tool.createImage(gameCanvas.img_num_black, "state2_6.png");
		gameCanvas.img_num_red = Tool.createImage(gameCanvas.img_num_red, "state_39.png");
		gameCanvas.img_num_blue = Tool.createImage(gameCanvas.img_num_blue, "state_40.png");
		gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
	}
	
	static void release_NET_NORMAL_INFO2() {
		isW = 0;
		ANI_MAP.release(gameCanvas.aniNetNpcNormal2);
		gameCanvas.aniNetNpcNormal2 = null;
		gameCanvas.img_num_black = null;
		gameCanvas.img_num_red = null;
		gameCanvas.img_num_blue = null;
		for (int i = 0; i < gameCanvas.aniNetNpcNormal2_ICON.length; i++) {
			ANI_MAP.release(gameCanvas.aniNetNpcNormal2_ICON[i]);
			gameCanvas.aniNetNpcNormal2_ICON[i] = null;
		}
		gameCanvas.imgChaKan = null;
	}
	
	static void draw_NET_NORMAL_INFO2() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		for (int i = 0; i < gameCanvas.aniNetNpcNormal2_ICON.length; i++) {
			int id = 1;
			if (i == infoSel) {
				id = 0;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2_ICON[i], id, 0);
			// Tabs sit 63 pixels apart. The selected tab draws frame 0 and the others draw frame
			// 1.
			ANI_MAP.draw(gameCanvas.aniNetNpcNormal2_ICON[i], 17 + (i * 63), 39 - (off[1] / 2), id, 0, 0);
			if (robotol_init.isPointIn(17 + (i * 63), 39 - (off[1] / 2), off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				infoSel = i;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
				// Each tap on tab 1 sends request 453 again, after the current state is saved.
				if (infoSel == 1) {
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(453, gameCanvas.netNpcNomalInfo.userID, gameCanvas.netNpcNomalInfo.playerID);
				}
				robotol_init.cleanPoint();
			}
		}
		switch (infoSel) {
		case 0:
			draw_NET_NORMAL_INFO();
			break;
		case 1:
			playerZongheInfoManage.drawVIEW_PLAYER_ZONGHE_STATE(false);
			break;
		}

	}
	
}
