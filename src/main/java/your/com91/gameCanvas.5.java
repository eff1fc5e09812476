package your.com91;
import java.util.Vector;

/**
 * Static state and drawing for the in-game canvas: key handling in the normal state, queued
 * animation playback, and the touch-driven selection menus.
 */
public class gameCanvas {

	static GAMEEVENT currentEvent = null;

	// 导光屏
	static ANI_MAP daoguangAni;
	static byte daoguangFrame = 0;
	
	static int leitaiScore = 0;
	static int nengliangKuai = 0;
	static String[] menuStr222 = null;

	static String[] menuStr = null;
	static int cs2 = 0;
	static long money = 0;
	static int cs = 0;
	static int updateFrame = 0;

	static String currentSceneName = null;

	static Map map = new Map();

	static byte isCanKeyPressed = 0;

	static byte isInSelRect = 0;

	static Vector aniPlayerBinVec = new Vector();

	static byte isInMenu = 0;

	static MENU_BIN currentSearchMb = null;

	public static byte isGuaJi = 0;

	static BASEOBJ currentDoBaseObj = null;

	static Image imgSmallWindow = null;

	static Image imgRoll_jt_up = null;
	static Image imgRoll_jt_down = null;
	static Image imgRoll_line = null;
	static Image imgRoll_bz = null;
	static Image imgCancle = null;

	static boolean isScroll = false;
	static int Sx_offY = 0;
	static int Sx_text_y = 0;

	static int hk_offY = 0;
	static int hk_text_y = 0;

	static boolean isRoll = false;
	static int roll_hk = 0;

	static void keyPressedGcNormalState(int keyCode) {
		// A value of 0 blocks all keys. Any other value lets keys through, but only 1 also sends
		// the event-script request below.
		if (isCanKeyPressed == 0) {
			return;
		}

		// A key consumed by modleDo is released at once and never reaches the switch.
		if (modleDo.testKeyPressed(keyCode)) {
			robotol_init.keyReleased(keyCode);
			return;
		}

		switch (keyCode) {
		case -5:
		case 4096:
			if (currentDoBaseObj != null) {
				// A beid of -2 never requests an event script, but the key is still released.
				if (currentDoBaseObj.beid != -2) {
					if (isCanKeyPressed == 1) {
						netDeal.sendGetEventScript(currentDoBaseObj,
								currentDoBaseObj.beid);
					}
				}
				robotol_init.keyReleased(keyCode);

			}
			break;

		case -3:
		case 2048:
			if (teamManage.isCanOperateByTeam()) {
				// Walking by key only happens while isGuaJi is 1 and the team allows it. The
				// facing is set before the move.
				if (isGuaJi == 1) {
					map.lxsmap.direction = (byte) 2;
					goLEFT();
				}
			}

			break;
		case -4:
		case 8192:
			if (teamManage.isCanOperateByTeam()) {
				if (isGuaJi == 1) {
					map.lxsmap.direction = (byte) 3;
					goRIGHT();
				}

			}
			break;
		default:
			break;
		}

	}

	static void keyReleasedGcNormalState(int keyCode) {
	}

	static void drawDaoGuangScreen() {
		int user_x = Tool.getScreenWidth() / 2;
		int user_y = Tool.getScreenHeight() / 2;

		// Alternating black and red on even and odd frames makes the background flash every frame.
		if (updateFrame % 2 == 0) {
			Tool.mrc_clearScreen(0, 0, 0);
		} else {
			Tool.mrc_clearScreen(255, 0, 0);
		}
		ANI_MAP.draw(daoguangAni, user_x, user_y, 0, daoguangFrame, 0);
	}

	static void drawAniPlay() {
		gameShowManage.setGameShowCanvas();
		int x_offset = map.getOffsetForMapX();
		int y_offset = map.getOffsetForMapY();
		// The scene is painted first so the animations overlay it.
		paintGcNormalState();

		int size = aniPlayerBinVec.size();
		for (int i = 0; i < size; i++) {
			aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
			// A coordinate of -1 on either axis centres the animation on screen. Otherwise the
			// position is in map coordinates, shifted by the map offset.
			if (bin.aniPlayX == -1 || bin.aniPlayY == -1) {
				ANI_MAP.draw(bin.aniPlay, Tool.getScreenWidth() / 2, Tool
						.getScreenHeight() / 2, bin.aniPlayActID,
						bin.aniPlayFrameID, 0);
			} else {
				ANI_MAP.draw(bin.aniPlay, bin.aniPlayX - x_offset,
						bin.aniPlayY - y_offset, bin.aniPlayActID,
						bin.aniPlayFrameID, 0);
			}
		}
		gameShowManage.reSetCanvas();

	}

	static void updateAniPlay() {

		// Frames advance only on even updateFrame values, so animations run at half the update
		// rate.
		if (updateFrame % 2 == 0) {
			int size = aniPlayerBinVec.size();
			// Once the last animation has been removed, the next even frame leaves playback.
			if (size <= 0) {
				exitAniPlay();
				return;
			}
			for (int i =0;i<size;i++) {
				aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
				bin.aniPlayFrameID++;
				if (bin.aniPlayFrameID >= ANI_MAP.getActionFrames(
						bin.aniPlay, bin.aniPlayActID)) {
					// Shrinking size and stepping i back keeps the loop on the element that moved
					// into the removed slot, so none is skipped.
					size--;
					i--;
					// 完成一个事件
					GAMEEVENT saveEvent = bin.currentEvent;
					setEventEnd(bin.currentEvent);
					// The finished bin's event is put back after setEventEnd. exitAniPlay later
					// tests currentEvent to choose between the event queue and goBack.
					currentEvent = saveEvent;
					aniPlayerBinVec.removeElement(bin);
				}
			}
		}
	}

	static void exitAniPlay() {

		if (currentEvent != null) {
			// currentEvent is cleared before the queue is consulted. Only a result of 0 returns to
			// the normal state.
			currentEvent = null;
			byte ck = updateNextEventVec();
			if (ck == 0) {
				gotoGcNormalState();
			}
		} else {
			robotol_init.goBack();
		}

	}

	static byte isImportStr(String str) {
		// Returns 1 only when str exactly matches one of these menu labels, otherwise 0.
		if (Tool.mrc_strcmp(str, "快速装备") == 0
				|| Tool.mrc_strcmp(str, "机甲合成") == 0
				|| Tool.mrc_strcmp(str, "恢复生命") == 0
				|| Tool.mrc_strcmp(str, "机甲(3键)") == 0
				|| Tool.mrc_strcmp(str, "背包(1键)") == 0
				|| Tool.mrc_strcmp(str, "擂台(7键)") == 0
				|| Tool.mrc_strcmp(str, "商城>>") == 0
				|| Tool.mrc_strcmp(str, "自动战斗") == 0
				|| Tool.mrc_strcmp(str, "加为好友") == 0
				|| Tool.mrc_strcmp(str, "送礼品") == 0
				|| Tool.mrc_strcmp(str, "控制机甲") == 0
				|| Tool.mrc_strcmp(str, "写邮件") == 0
				|| Tool.mrc_strcmp(str, "设置跟随") == 0
				|| Tool.mrc_strcmp(str, "鉴定物品") == 0
				|| Tool.mrc_strcmp(str, "绑定物品") == 0
				|| Tool.mrc_strcmp(str, "镶嵌宝石") == 0
				|| Tool.mrc_strcmp(str, "机甲进化") == 0) {
			return 1;

		}
		return 0;
	}

	static void drawSelectRect2(String[] str, int t_cs) {

		int row = 3;

		// The grid has three columns of 25-pixel rows, with the row count rounded up. For example,
		// 7 items give 3 rows, and the two spare cells still get an empty frame.
		int oneH = 25;
		int allCount = str.length;
		int allWidth = Tool.getScreenWidth() - 10;
		int oneWidth = allWidth / row;

		int row2 = allCount / 3;
		if (allCount % 3 != 0) {
			row2++;
		}

		int allHeight = oneH * row2;

		int x0 = (Tool.getScreenWidth() - allWidth) >> 1;
		int y0 = (Tool.getScreenHeight() - allHeight) >> 1;

		for (int i = 0; i < row2; i++) {
			for (int j = 0; j < row; j++) {
				int index = i * row + j;
				int newSx = x0 + j * oneWidth;
				int newSy = y0 + i * oneH;
				Tool.drawTopRect(newSx, newSy, oneWidth, oneH);

				if (index < allCount) {
					String sss = str[index];
					int w = GameFont.stringWidth(sss);

					if (robotol_init.isPointIn(newSx, newSy, oneWidth, oneH) == 1) {
						// 已经点击了
						soundManage.playHisMusic();
						// The first tap on a cell selects it, and a second tap on the same cell
						// fires key 4. t_cs is a parameter, so the new selection only affects
						// highlighting within this call.
						if (t_cs != index) {
							t_cs = index;
						} else {
							robotol_init.setKeyPoint(4, newSx, newSy, oneWidth,
									oneH);
						}
						robotol_init.cleanPoint();
					}
					// 如果选中了
					if (t_cs == index) {
						// 画个选中框
						Tool.drawYellowRect(newSx + 2, newSy + 2,
								oneWidth - 4, oneH - 4);
					}

					Tool.myDrawText(sss, (oneWidth - w) / 2 + newSx, newSy + 5,
							255, 255, 255, 0, 0);

				}

			}

		}

	}

	static void drawChatSelect(String str, int x, int y, int i, int taa) {

		if (i == taa) {
			Tool.tby_drawpic(robotol_init.wy_button_02, x, y, 0, 0,
					robotol_init.wy_button_02.getWidth(),
					robotol_init.wy_button_02.getHeight(), 0);

		} else {
			Tool.tby_drawpic(robotol_init.wy_button_01, x, y, 0, 0,
					robotol_init.wy_button_01.getWidth(),
					robotol_init.wy_button_01.getHeight(), 0);
		}

		int temp_size = GameFont.stringWidth(str);

		// The label is centred on the width of wy_button_02 in both states.
		int temp_x = (robotol_init.wy_button_02.getWidth() - temp_size) / 2;
		Tool.myDrawText(str, x + temp_x + 2, y + 4, 255, 255, 255, 0, 0);
	}

	static void drawSelectRectStr(String[] str, int x, int y, int allWidth_,
			int allHeight_, bin binData) {

		if (str == null)
			return;

		GameFont.stringWidth(str[0]);
		// 总宽度
		int w = imgSmallWindow.getWidth();
		int h = imgSmallWindow.getHeight();

		int x1 = (Tool.getScreenWidth() - w) >> 1;
		int y1 = (Tool.getScreenHeight() - h) >> 1;

		isInSelRect = 1;

		int onePageCount = 6;
		int line_h = 112;
		int count = str.length;

		Tool.tby_drawpic(imgSmallWindow, x1, y1, 0, 0, w, h, 0);
		int temp_w = 0;
		// Items are laid out in two columns, and a list longer than 6 items scrolls.
		int row = count / 2;
		if (count % 2 != 0) {
			row = count / 2 + 1;
		}

		if (count > onePageCount) {
			// temp_w is how far the content overflows the 103-pixel viewport, with a 38-pixel row
			// pitch (27 + 11). For example, 8 items give 4 rows and 5*27 + 3*11 - 103 = 65.
			temp_w = (row + 1) * 27 + (row - 1) * 11 - 103;
		}
		if (isScroll) {
			if (Game.off_h != 0) {
				Sx_offY += Game.off_h / 5;
				// Each step is a fifth of off_h, so any off_h from -4 to 4 gives a step of 0 and
				// commits the current offset.
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					Sx_text_y = Sx_offY;
				}

			}

		}
		// The list position combines the drag offset of the list with the thumb offset. The thumb
		// offset is scaled from the track length (line_h minus thumb height minus 2) to temp_w.
		int sx_y = y1 + 59 + Sx_offY - hk_offY * temp_w
				/ (line_h - imgRoll_bz.getHeight() - 2);

		// At the bottom limit the list is clamped, and the list and thumb offsets are re-derived
		// from each other so both stay in range.
		if (sx_y < y1 + 59 - temp_w) {
			sx_y = y1 + 59 - temp_w;
			if (count <= onePageCount) {
				Sx_offY = 0;
				hk_offY = 0;

			}
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (line_h - imgRoll_bz.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w) * (line_h - imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// At the top limit the list is clamped to the viewport start and the offsets are re-synced
		// in the same way.
		if (sx_y > y1 + 59) {
			sx_y = y1 + 59;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w / (line_h - imgRoll_bz.getHeight() - 2);
				hk_offY = Sx_offY * (line_h - imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}

		// The clip height of 103 matches the viewport used in temp_w.
		Tool.g1.setClip(x1 + 30, y1 + 59, w - 60, 103);

		int col = 0;
		int color1 = 0x64323232;
		int color2 = 0x64FF0000;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < str.length) {
					col = color1;
					if (i * 2 + j == binData.key) {
						col = color2;
					}
					Tool.drawmenubox2(robotol_init.wy_small_kuang,
							(w - 271) / 2 + x1 + j * 167, sx_y + i * 38, 104,
							10, robotol_init.wy_small_kuang.getHeight(), 10,
							robotol_init.wy_small_kuang.getHeight(), col);
					Tool.myDrawText(
							str[i * 2 + j],
							(w - 271)
									/ 2
									+ x1
									+ j
									* 167
									+ (104 - GameFont.stringWidth(str[i * 2 + j]))
									/ 2, i * 38
									+ sx_y
									+ (robotol_init.wy_small_kuang
											.getHeight() - GameFont
											.getHeight()) / 2, 255, 235, 2, 0,
							0);
					if (robotol_init.isPointIn((w - 271) / 2 + x1 + j * 167,
							i * 38 + sx_y, 104,
							robotol_init.wy_small_kuang.getHeight()) == 1) {
						soundManage.playHisMusic();
						// Tapping the already selected item resets all scroll state before sending
						// the select key, so the next list opens at the top.
						if (i * 2 + j == binData.key) {
							Sx_offY = 0;
							Sx_text_y = 0;
							hk_offY = 0;
							hk_text_y = 0;
							isRoll = false;
							roll_hk = 0;
							robotol_init.keyPressed2(-5);
						} else {
							binData.key = i * 2 + j;
						}

						robotol_init.cleanPoint();
					}
				}
			}
		}

		if (robotol_init.isDragIn((w - 271) / 2 + x1, y1 + 59, 271, 103) == 1) {
			isScroll = true;
			// Dragging the list moves it twice as far as the pointer.
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}

		if ((!robotol_init.isPointDown) && Sx_text_y != Sx_offY) {
			Sx_text_y = Sx_offY;
		}

		// 如果在滚动条拖动
		if (robotol_init.isDragIn(x1 + w - 39 - 5, y1 + 40 + 14 - 10,
				imgRoll_bz.getWidth() + 25, 130) == 1) {
			// A thumb drag starts only if the press began within 10 pixels of the thumb.
			if (robotol_init.mouse_init_y > roll_hk - 10
					&& robotol_init.mouse_init_y < roll_hk
							+ imgRoll_bz.getHeight() + 10) {
				isRoll = true;
			}

			if (isRoll) {
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
			}

		}
		// A mouse_init_y of 0 is taken as no press, which ends any thumb drag.
		if (robotol_init.mouse_init_y == 0) {
			isRoll = false;
		}

		if ((!robotol_init.isPointDown) && hk_text_y != hk_offY) {
			hk_text_y = hk_offY;

		}

		if (count > onePageCount) {
			// The thumb position is the inverse of the list offset mapped onto the track.
			roll_hk = y1 + 40 + 15 - (line_h - imgRoll_bz.getHeight() - 2)
					* (sx_y - y1 - 59) / temp_w;
			Tool.tby_drawpic(imgRoll_jt_up, x1 + w - 40, y1 + 40, 0, 0,
					imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(imgRoll_jt_down, x1 + w - 40, y1 + 40 + 128, 0, 0,
					imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);

			Tool.tby_drawpic(imgRoll_line, x1 + w - 37, y1 + 40 + 14, 0, 0,
					imgRoll_line.getWidth(), 56, 0);
			Tool.tby_drawpic(imgRoll_line, x1 + w - 37, y1 + 40 + 14 + 56, 0,
					imgRoll_line.getHeight() - 56, imgRoll_line.getWidth(), 56,
					0);

			Tool.tby_drawpic(imgRoll_bz, x1 + w - 39, roll_hk, 0, 0,
					imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);

		}

		Tool.tby_drawpic(imgCancle, x1 + (w - imgCancle.getWidth()) / 2,
				y1 + 164, 0, 0, imgCancle.getWidth(), imgCancle.getHeight(), 0);

		if (robotol_init.isPointIn((w - imgCancle.getWidth()) / 2 + x1, y1
				+ 164, imgCancle.getWidth(), imgCancle.getHeight()) == 1) {
			soundManage.playHisMusic();
			// The cancel button maps to key 6.
			robotol_init.setKeyPoint(6, (w - imgCancle.getWidth()) / 2 + x1,
					y1 + 164, imgCancle.getWidth(), imgCancle.getHeight());
			robotol_init.cleanPoint();
		}

		isInMenu = 1;

	}

	static void drawPlaceName() {

		if (currentSceneName != null) {

			int sx = Tool.getScreenWidth() - robotol_init.wy_main_menu.getWidth();
			int sy = 0;

			Tool.tby_drawpic(robotol_init.wy_main_menu, sx, sy, 0, 0,
					robotol_init.wy_main_menu.getWidth(), robotol_init.wy_main_menu
					.getHeight(), 0);
			Tool.myDrawText(currentSceneName, Tool.getScreenWidth()
					- GameFont.stringWidth(currentSceneName)
					- GameFont.getHeight(), 7, 255, 255, 255, 0, 0);

		}

	}

	static void drawGCMainMenu() {
		try {
			// 画主背景
			Tool.tby_drawpic(robotol_init.wy_backgroud,
					robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud
							.getWidth(), robotol_init.wy_backgroud
							.getHeight(), 0);

			drawPlaceName();

			drawColorLine(8, 10, 10, Tool.getScreenWidth() / 5 * 2, 10,
					Tool.getScreenWidth() / 5 * 2 - 10, 80, 0x191919,
					0x242424, 0x3C3C3C, 0x0A0B0A);
			int sx = 15;
			int sy = 20;

			// The coin image holds three icons side by side. Each third is drawn beside money,
			// leitaiScore and nengliangKuai in turn.
			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy, 0, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(money, 13, sx + robotol_init.wy_gold_coin.getHeight() + 5, 24,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy
					+ robotol_init.wy_gold_coin.getHeight() + 5,
					robotol_init.wy_gold_coin.getWidth() / 3, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(leitaiScore, 13, sx + robotol_init.wy_gold_coin.getHeight()
					+ 5, sy + robotol_init.wy_gold_coin.getHeight() + 9,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy
					+ robotol_init.wy_gold_coin.getHeight() * 2 + 10,
					robotol_init.wy_gold_coin.getWidth() / 3 * 2, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(nengliangKuai, 13, sx + robotol_init.wy_gold_coin.getHeight()
					+ 5, sy + robotol_init.wy_gold_coin.getHeight() * 2 + 14,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			// 画按钮
			int main_menu_cs = -1;
			String[] main_menu_str = null;
			// State 64 uses its own menu strings and cursor, and every other state uses menuStr
			// and cs.
			if (robotol_init.currentState == 64) {
				main_menu_cs = cs2;
				main_menu_str = menuStr222;
			} else {
				main_menu_str = menuStr;
				main_menu_cs = cs;
			}

			drawChatSelectMain(main_menu_str, main_menu_cs);
			// 画确定
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawChatSelectMain(String[] main_menu_str, int main_menu_cs) {
		try {
			int allWidth = robotol_init.wy_button_01.getWidth() * 3;

			int temp_height = 0;
			int temp_size_ = Tool.getArrayCount(main_menu_str, 0);
			int temp_size = temp_size_;

			// The middle column sits half a button lower, so the remainder of the item count by 3
			// adds extra height.
			if (temp_size % 3 == 2) {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight()
						+ robotol_init.wy_button_01.getHeight();

			} else if (temp_size % 3 == 1) {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight()
						+ robotol_init.wy_button_01.getHeight() / 2;
			} else {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight();

			}
			int allHeight = temp_height;
			int x = (Tool.getScreenWidth() - allWidth) / 2;
			int show_x = x;
			int y = (Tool.getScreenHeight() - allHeight) / 2 + 10;
			int show_y = y;

			Tool.drawmenubox1(x, y - 15, allWidth, allHeight, 2, 0, true);

			for (int i = 0; i < main_menu_str.length; i++) {
				int x1 = show_x;
				int y1 = show_y;
				if (robotol_init.wy_button_01 != null) {
					if (i % 3 == 0) {
						x1 = x1 + (6 + 2);
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight();
					} else if (i % 3 == 1) {
						x1 = x1 + (robotol_init.wy_button_02.getWidth() + 1);
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight()
								+ robotol_init.wy_button_02.getHeight() / 2;
					} else if (i % 3 == 2) {
						x1 = x1 + 2 * robotol_init.wy_button_02.getWidth()
								- 6;
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight();
					}

					if (robotol_init.isPointIn(x1, y1,
							robotol_init.wy_button_02.getWidth(),
							robotol_init.wy_button_02.getHeight()) == 1) {
						soundManage.playHisMusic();
						if (main_menu_cs != i) {
							main_menu_cs = i;
							// The new selection is stored only in states 64, 33 and 289. In other
							// states it lasts only for this frame's drawing.
							if (robotol_init.currentState == 64) {
								cs2 = main_menu_cs;
							} else if (robotol_init.currentState == 33) {
								cs = main_menu_cs;
							} else if (robotol_init.currentState == 289) {
								currentSearchMb.currentSel = ((byte) main_menu_cs);
							}
						} else {
							robotol_init.setKeyPoint(4, x1, y1,
									robotol_init.wy_button_02.getWidth(),
									robotol_init.wy_button_02.getHeight());
						}
						robotol_init.cleanPoint();
					}

					drawChatSelect(main_menu_str[i], x1, y1, i, main_menu_cs);

				}

			}
		} catch (Exception e) {
		}
	}


}
