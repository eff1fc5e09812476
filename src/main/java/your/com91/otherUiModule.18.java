package your.com91;

public class otherUiModule {

	static int task_ui_sel;

	static int taskWaitFrame = 0;

	static boolean isTaskLoading = false;

	static int t = 0;

	static void drawNpcTask() {
		// 背景
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);

		// 返回
		Tool.tby_drawpic(robotol_init.wy_backClose,
				Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()
				- 7, 7, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			// A click on the close button ends the frame right away, so nothing below it is drawn
			// or handled.
			soundManage.playHisMusic();
			if (gameCanvas.isInsertTask) {
				keyPressedInsertTask(-7);
			} else {
				robotol_init.setKeyPoint(6, Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7,
						robotol_init.wy_backClose.getWidth(),
						robotol_init.wy_backClose.getHeight());
			}
			return;
		}

		// The last tab icon is never drawn as a tab. In insert-task mode the last two are left
		// out.
		int size = gameCanvas.aniTaskIcon.length - 1;
		if (gameCanvas.isInsertTask) {
			size = gameCanvas.aniTaskIcon.length - 2;
		}
		// size is reused for a task's term count further down, after this loop has finished.
		for (int i = 0; i < size; i++) {
			int id = 1;
			if (gameCanvas.taskTypeSel == i) {
				id = 0;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniTaskIcon[i],
					id, 0);
			ANI_MAP.draw(gameCanvas.aniTaskIcon[i], 38 - off[0] / 2 + i * 50,
					38 - off[1] / 2, id, 0, 0);
			if (robotol_init.isPointIn(38 - off[0] / 2 + i * 50, 38 - off[1] / 2, off[0],
					off[1]) == 1) {
				soundManage.playHisMusic();
				gameCanvas.taskTypeSel = i;
				mainMenu.cT = 0;
				// Changing tab resets the selected row and both scroll states, so the new list
				// starts at its top.
				doNpcTask(i);
				gameCanvas.taskDetailIntro = null;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
				gameCanvas.Sx_offY2 = 0;
				gameCanvas.Sx_text_y2 = 0;
				gameCanvas.hk_offY2 = 0;
				gameCanvas.hk_text_y2 = 0;
				gameCanvas.isRoll2 = false;
				gameCanvas.roll_hk2 = 0;
				robotol_init.cleanPoint();
			}
		}
		int count = 0;
		if (gameCanvas.taskTypeSel == 0) {
			count = T_Vector.vec_getSize(gameCanvas.taskVec);
		} else {
			if (gameCanvas.taskTypeSel == 1) {
				// The untaken task list is asked for the first time this tab is shown. The rest of
				// the screen is skipped until the reply fills the array.
				if (gameCanvas.ungetTaskArray == null) {
					robotol_init.saveOldState();
					netDeal
							.sendAddChenghao2Ol(263,
									gameCanvas.taskTypeSel);
					return;
				}
				count = Tool.getArrayCount(gameCanvas.ungetTaskArray, 0);
			} else {
				count = Tool.getArrayCount(gameCanvas.hdInfArray, 0);
			}
		}

		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		int onePageCount = 5;
		// 外边界
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,
				(252), 79, 0,
				0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up
						.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, (252),
				(289 - gameCanvas.imgRoll_jt_down.getHeight()), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, (255),
				94, 0, 0,
				gameCanvas.imgRoll_line.getWidth(),
				gameCanvas.imgRoll_line.getHeight(), 0);

		// 任务列表外框
		Tool.drawmenubox1(35, box_y + 11, 214, 211, 11, 1, true);
		// 详细信息外框
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);

		if (robotol_init.isDragIn(48, box_y + 34, 188, 169) == 1) {
			gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + robotol_init.mouse_off_y);
		}
		// While the pointer is down, the offset is base + drag distance. On release the offset
		// becomes the new base.
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn((255), 95,
				gameCanvas.imgRoll_bz.getWidth(),
				gameCanvas.imgRoll_line.getHeight() - 2) == 1) {

			// A drag on the track only moves the knob if the press began inside the knob. isRoll
			// stays set until mouse_init_y goes back to 0.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// total list height beyond the visible area
		int temp_w = count * 29 + count * 6 - 169;
		// Maps the scroll knob offset onto the list. 102 (34 * 3) is the list top when not
		// scrolled, and the knob travels line height - knob height - 2 pixels. Example: with 8
		// rows temp_w is 111, so a knob at the end of a 100 px track shifts the list up by 111.
		int sx_y = gameCanvas.Sx_offY + (34 * 3)
				- (gameCanvas.hk_offY * temp_w)
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamps the list to its bottom end and writes both drag bases back to match. The temp_w
		// check keeps the division by temp_w from running when it is zero.
		if (sx_y < 34 * 3 - temp_w) {
			sx_y = 34 * 3 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w)
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line
						.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// Clamps the list to its top end. box_y + 34 is 102, the same value as 34 * 3.
		if (sx_y > 34 * 3) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w)
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (gameCanvas.imgRoll_line
						.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// Drawing is clipped to the list window (188 x 169 at 48, 102) until the clip is reset
		// below.
		Tool.g1.setClip(48, box_y + 34, 188, 169);

		// Rows start one pitch of 35 (29 tall plus a 6 gap) above the window, so a partly
		// scrolled-out row is still drawn. Rows only move down, so the loop stops at the first row
		// past the bottom.
		int startY = box_y + 34 - 35;
		int stopY = box_y + 34 + 169;
		Game.gg.setFont(Game.smallFont);
		for (int i = 0; i < count; i++) {
			int sssY = sx_y + i * 35;
			if (sssY >= startY) {
				if (sssY > stopY) {
					break;
				}
				String str = "";
				String str1 = "";
				if (gameCanvas.taskTypeSel == 0) {
					boolean taskState = false;
					TASK temp = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, i);
					str = gameCanvas.getTaskName(temp);

					// A single met term is enough to show the task as done. Term types not listed
					// here never count.
					if (temp.termArray == null) {
						taskState = false;
					} else {
						size = temp.termArray.length;
						for (int j = 0; j < size; j++) {
							taskTerm term = temp.termArray[j];
							switch (term.taskT) {
							case 0:
								if (term.allReadyCount >= term.tCount) {
									taskState = true;
								}
								break;
							case 1:
								if (term.allReadyCount >= term.tCount) {
									taskState = true;
								}
								break;
							case 2:
								if (gameCanvas.money >= term.tCount) {
									taskState = true;
								}
								break;
							case 3:
								if (gameCanvas.shengwang >= term.tCount) {
									taskState = true;
								}
								break;
							case 4:
								if (gameCanvas.mainMonster.level >= term.tCount) {
									taskState = true;
								}
								break;
							case 6:
								if (gameCanvas
										.getMonsterIDCount(term.tID) >= term.tCount) {
									taskState = true;
								}
								break;
							default:
								break;
							}
						}
					}
					if (taskState) {
						str1 = "已完成";
					} else {
						str1 = "未完成";
					}
				} else if (gameCanvas.taskTypeSel == 1) {
					UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[i];
					str = info.taskName;
				} else {
					str = gameCanvas.hdInfArray[i].hdTitle;
				}

				int col = 0x64323232;
				if (mainMenu.cT == i) {
					col = 0x65FF0000;
				}
				Tool.fillRect(Tool.g1, 48, sx_y + i * 35, 188, 29, col);
				Tool.drawChatInfomation(str, 48 + 4, sx_y + 12 + i * 35,
						Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
						0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
				Tool.myDrawText(str1, 236 - GameFont.stringWidth(str1), sx_y + 12 + i * 35,
						255, 235, 2, 0, 0);
				// Clicking a different row drops the cached details, so the detail fetch below
				// runs again for the new row.
				if (robotol_init.isPointIn(48, sx_y + i * 35, 188, 29) == 1) {
					soundManage.playHisMusic();
					if (mainMenu.cT != i) {
						mainMenu.cT = i;
						gameCanvas.taskinFromationDeltail = null;
						shopScreen.itemIntroArray = null;
						gameCanvas.taskDetailIntro = null;
					}
					cleanRK1();
					robotol_init.cleanPoint();
				}
			}
		}
		Game.gg.setFont(Game.font);
		if (count == 0) {
			Tool.myDrawText("暂无信息", 64, sx_y + 12, 255, 235,
					2, 0, 0);
		}

		// 滚动条滚动块
		if (count > onePageCount) {
			// This is the inverse of the sx_y mapping and puts the knob at the list's scroll
			// position. 95 is the top of the track.
			gameCanvas.roll_hk = 95
					- (gameCanvas.imgRoll_line.getHeight()
							- gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, (253),
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// While taskWaitFrame counts down, the detail area and the buttons are left undrawn.
		if (taskWaitFrame > 0) {
			taskWaitFrame--;
			return;
		}
		if (isTaskLoading && gameCanvas.isInsertTask) {
			Tool.myDrawText("努力加载中", 277, 107, 255, 235,
					2, 0, 0);
			return;
		}
		// With no details yet, a request is made for the selected row and the frame ends. Later
		// frames draw the details once the reply sets them.
		if (gameCanvas.taskDetailIntro == null) {
			switch (gameCanvas.taskTypeSel) {
			case 0: {
				if (mainMenu.cT < T_Vector.vec_getSize(gameCanvas.taskVec)) {
					TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);
					int id = t.taskID;
					shopScreen.Bag_Chice = 0;
					gameCanvas.taskListOrNPCState = true;
					// For these tasks the details come from the task itself. movePath is read as
					// map, x, y.
					if (t.isLieMo == (byte) 1) {
						gameCanvas.taskDetailIntro = t.awardStr;
						gameCanvas.trans_mapID = t.movePath[0];
						gameCanvas.trans_x = t.movePath[1];
						gameCanvas.trans_y = t.movePath[2];
						gameCanvas.trans_taskID = t.taskID;
					} else {
						// The old state is not saved while chat insert state is active.
						if (!chatModule.isInChatInserState()) {
							robotol_init.saveOldState();
						}
						netDeal
								.sendVIEW_GET_TASK_DETAIL_XD_OL(
										id, 0);
					}
					gameCanvas.currentSelTaskID = id;
				}
			}
				break;
			case 1: {
				if (gameCanvas.ungetTaskArray == null) {
					return;
				}
				if (mainMenu.cT >= gameCanvas.ungetTaskArray.length) {
					return;
				}
				UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
				gameCanvas.taskListOrNPCState = true;

				if (!chatModule.isInChatInserState()) {
					robotol_init.saveOldState();
				}
				netDeal
						.sendVIEW_GET_TASK_DETAIL_XD_OL(info.taskID,
								1);
				gameCanvas.currentSelTaskID = info.taskID;
			}
				break;
			case 2: {
				robotol_init.saveOldState();
				netDeal
						.sendGetHDConnectOl(444,
								gameCanvas.hdInfArray[mainMenu.cT].hdID);
			}
				break;
			}
			return;
		}

		if (gameCanvas.taskTypeSel != 2) {
			if (gameCanvas.taskDetailIntro != null) {
				int oneWidth = 214;
				gameCanvas.drawViewTaskDetail(
						277, 107, oneWidth, false);
			}
		} else {
			if (gameCanvas.hdInfArray != null
					&& gameCanvas.hdInfArray[mainMenu.cT].hdInforStr != null) {
				int oneWidth = 214;
				String[] itemIntroArray = Tool.getStringArray(
						gameCanvas.hdInfArray[mainMenu.cT].hdInforStr, oneWidth);
				Tool.drawIntroBox(itemIntroArray, 0, (277), 107,
						oneWidth, 136, 0, 1);
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal,
				gameCanvas.state_zi_taskTitle, 0);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal, (269 + (230 - off[0]) / 2),
				84, gameCanvas.state_zi_taskTitle, 0, 0);
		// The give-up and find-way buttons appear only in state 35.
		if (robotol_init.currentState == 35) {
			boolean isCanFindPath = false;
			if (gameCanvas.taskTypeSel == 0) {
				boolean isCanDel = false;
				TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);
				if (t.isLieMo == 1) {
					isCanFindPath = true;
					isCanDel = true;
				} else {
					if (t != null && t.isLieMo != 1) {
						if (gameCanvas.isCanFindPath() > 0) {
							isCanFindPath = true;
						}
						if (gameCanvas.isTaskCanDel(t) == 1) {
							isCanDel = true;
						}
					}
				}
				if (isCanDel) {
					off = ANI_MAP.getFrameWidthHeight(
							gameCanvas.aniNetNpcNormal,
							gameCanvas.state_zi_giveup, 0);
					ANI_MAP.draw(gameCanvas.aniNetNpcNormal,
							444, 261,
							gameCanvas.state_zi_giveup, 0, 0);

					// Giving up and finding the way both send key -5. task_ui_sel (2 or 1) tells
					// the handler which of the two was picked.
					if (robotol_init.isPointIn(444, 261, off[0], off[1]) == 1) {
						soundManage.playHisMusic();
						task_ui_sel = 2;
						gameCanvas.isGiveUpTask = 1;
						robotol_init.keyPressed2(-5);
					}
				}
			} else if (gameCanvas.taskTypeSel == 1) {
				UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
				if (info.mapID != -1) {
					isCanFindPath = true;
					gameCanvas.trans_mapID = info.mapID;
					gameCanvas.trans_x = info.x;
					gameCanvas.trans_y = info.y;
				}
			} else if (gameCanvas.taskTypeSel == 2) {
				if (gameCanvas.hdInfArray[mainMenu.cT].hdTargetMapID != -1) {
					isCanFindPath = true;
				}
			}
			if (isCanFindPath) {
				int imgTemp = gameCanvas.state_zi_findway;
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal,
						imgTemp, 0);
				ANI_MAP.draw(gameCanvas.aniNetNpcNormal, (228 + 56), 261,
						imgTemp, 0, 0);
				if (robotol_init.isPointIn(228 + 56, 261, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					task_ui_sel = 1;
					robotol_init.keyPressed2(-5);
				}
			}
		}
		if (gameCanvas.isInsertTask) {
			int col = 0x64323232;
			Tool.drawmenubox2(robotol_init.wy_small_kuang,
					342, 261, 84, 10, robotol_init.wy_small_kuang
							.getHeight(), 10, robotol_init.wy_small_kuang
							.getHeight(), col);
			Tool.myDrawText("插入任务", (342)
					+ (84 - GameFont.stringWidth("插入任务")) / 2, 261
					+ (24 + 4 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
			if (robotol_init.isPointIn(342, 261, 84,
					robotol_init.wy_small_kuang.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				keyPressedInsertTask(-5);
				return;
			}
		}
	}

	/**
	 * sel is not used. This only clears the cached task details.
	 */
	static void doNpcTask(int sel) {
		gameCanvas.taskinFromationDeltail = null;
		shopScreen.itemIntroArray = null;
	}
}
