package your.com91;

import java.util.Vector;

public class otherUiModule {
	public static int TJcurrentPage;
	public static MONSTER TJcurrentPat;
	public static int TJmaxPage;
	public static ANI_MAP aniTJcurrentPat;
	public static int patSel;
	public static int patTjTypeSel;
	/**
	 * Draws the pet catalog screen and handles its touches in the same pass each frame. Scroll,
	 * selection and page state lives in static fields across frames.
	 */
	public static void drawPatTuJian() {
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose,
					Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
						robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			}

			int box_x=23,box_y=43,box_w=488,box_h=264;
			Tool.drawmenubox1(box_x, box_y, box_w, box_h,
					0, 0, true);
			// Title frame is centred horizontally from its measured width.
			int off[]=ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 15, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (Tool.getScreenWidth()-off[0])/2, 10, 15, 0, 0);
			// 图鉴类型页签
			for (int i = 0; i < 4; i++) {
				// Unselected tabs use frame 1 plus label i*2+3; the selected tab uses frame 0 plus
				// label i*2+2. For i = 1 that is label 5 or 4.
				int TypeId = 1, id = i * 2 + 1 + 2;
				if (patTjTypeSel == i) {
					TypeId = 0;
					id = i * 2 + 2;
				}
				ANI_MAP.draw(gameCanvas.aniPatTuJian, 38, i * 45 + 98, TypeId, 0,
						0);
				ANI_MAP.draw(gameCanvas.aniPatTuJian, 42, i * 45 + 104, id, 0, 0);
				// Tab, row, button and skill-slot clicks are all taken only while isW is 0.
				if (robotol_init.isPointIn(38 - 5, i * 45 + 98, 28, 42) == 1
						&& isW == 0) {// 点击选择图鉴类型
					soundManage.playHisMusic();
					// -0 is plain 0 for an int, so the first row becomes highlighted.
					patSel = -0;
					// The old type's entries are cleared before the list request, so the new list
					// does not mix with them.
					patTJvec.removeAllElements();
					cleanRK();
					patTjTypeSel = i;
					robotol_init.saveOldState();
					netDeal.sendGET_TUJIAN_LIST_OL(-1, patTjTypeSel, -1, 11);
					robotol_init.cleanPoint();
				}
			}
			// Two columns at x = 61 and x = 200 (139 px apart), each 128 wide. Header pieces sum
			// to 14 + 9 + 82 + 9 + 14 = 128.
			for (int i = 0; i < 2; i++) {
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61, 56, 14, 30,
						0, 0, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 128 - 14, 56, 14,
						30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14, 56, 9, 30,
						0, 16, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14 + 9, 56,
						82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14 + 9 + 82,
						56, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));

				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 8, 58, 25, 30,
						0, 109, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 128 - 8 - 25,
						58, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));

				{
					int off1[]=ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, i + 10, 0);
					ANI_MAP.draw(gameCanvas.aniPatTuJian, i * 139 + 61 + (128-off1[0])/2,
							(30-off1[1])/2+ 56, i + 10, 0, 0);
				}
				// Background is inset by the line thickness on each side, so it stays inside the
				// border.
				int col = 0x64323232;
				Tool.fillRect(
						Tool.g1,
						i * 139 + 61 + robotol_init.wy_xian010.getHeight(),
						86,
						128 - robotol_init.wy_xian010.getHeight() * 2,
						208 - robotol_init.wy_xian010.getHeight() * 2,
						col);
				// Whole border segments fitting between y = 86 and the corner. The remainder is
				// drawn as one shorter piece below so the border ends exactly at the corner.
				int size = (207 - robotol_init.wy_jiao010.getHeight())
						/ robotol_init.wy_xian010.getWidth();// 竖线数量

				for (int k = 0; k < size; k++) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61,
							robotol_init.wy_xian010.getWidth() * k
									 + 86,
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
					Tool.tby_drawpicFlip(robotol_init.wy_xian010,
							i * 139 + 189 - robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth() * k
									 + 86,
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 7, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				if (robotol_init.wy_xian010.getWidth() * size < 207
						- robotol_init.wy_jiao010
								.getHeight()) {

					Tool.tby_drawpicFlip(
							robotol_init.wy_xian010,
							i * 139 + 61,
							robotol_init.wy_xian010.getWidth() * size
									 + 86,
							207 - robotol_init.wy_jiao010.getHeight()
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
					Tool.tby_drawpicFlip(
							robotol_init.wy_xian010,
							i * 139 + 189 - robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth() * size
									 + 86,
							207 - robotol_init.wy_jiao010.getHeight()
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				// Whole bottom-edge segments between the two corners, with the remainder drawn as
				// one shorter piece.
				size = (128 - robotol_init.wy_jiao010.getWidth() * 2)
						/ robotol_init.wy_xian010.getWidth();// 横线数量
				for (int k = 0; k < size; k++) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61
							+ robotol_init.wy_jiao010.getWidth()
							+ robotol_init.wy_xian010.getWidth() * k, 293
							- robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 1, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				if (robotol_init.wy_xian010.getWidth() * size < 128
						- robotol_init.wy_jiao010.getWidth() * 2) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61
							+ robotol_init.wy_jiao010.getWidth()
							+ robotol_init.wy_xian010.getWidth() * size, 293
							- robotol_init.wy_xian010.getHeight(),
							128 - robotol_init.wy_jiao010.getWidth() * 2
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 1, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				Tool.tby_drawpicFlip(robotol_init.wy_jiao010, i * 139 + 61, 293
						- robotol_init.wy_jiao010.getHeight(),
						robotol_init.wy_jiao010.getWidth(),
						robotol_init.wy_jiao010.getHeight(), 6, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
						i * 139 + 189 - robotol_init.wy_jiao010.getWidth(),
						293 - robotol_init.wy_jiao010.getHeight(),
						robotol_init.wy_jiao010.getWidth(),
						robotol_init.wy_jiao010.getHeight(), 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			{
				int onePageCount = 7;
				int count = patTJvec.size();
				int line_h = 162;
				// A drag inside the list moves the content twice the pointer distance.
				if (robotol_init.isDragIn(65-4, 86, 96+8, 204) == 1) {
					gameCanvas.isScroll = true;
					gameCanvas.Sx_offY = gameCanvas.Sx_text_y
							+ robotol_init.mouse_off_y * 2;
				}
				// On release the current offset becomes the base, so the next drag continues from
				// where this one stopped.
				if (!robotol_init.isPointDown)
					if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				if (robotol_init.isDragIn(165, 105, 22, 160) == 1) {
					// The thumb is grabbed only if the press began between 5 px above its top and
					// 10 px below its bottom.
					if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 5
							&& robotol_init.mouse_init_y < gameCanvas.roll_hk
									+ gameCanvas.imgRoll_bz.getHeight()
									+ 10)
						gameCanvas.isRoll = true;
					if (gameCanvas.isRoll)
						gameCanvas.hk_offY = gameCanvas.hk_text_y
								+ robotol_init.mouse_off_y;

				}
				// mouse_init_y of 0 counts as no press and lets go of the thumb.
				if (robotol_init.mouse_init_y == 0)
					gameCanvas.isRoll = false;

				if (!robotol_init.isPointDown)
					if (gameCanvas.hk_text_y != gameCanvas.hk_offY)
						gameCanvas.hk_text_y = gameCanvas.hk_offY;
				int temp_w = 0;
				if (count > onePageCount)
					temp_w = count * 22 + ((count - 1) * (4)) - 178;

				int by = 86 + 12;
				// 判断滚动条
				if (gameCanvas.isScroll) {
					// Wheel or fling delta is applied at one fifth. Once |off_h| < 5 the integer
					// quotient is 0, so the ABS test passes and the offset becomes the new base.
					if (Game.off_h != 0) {
						gameCanvas.Sx_offY += Game.off_h / 5;
						if (Tool.ABS(Game.off_h / 5) <= 0)
							gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
				}
				// Content top in screen y. It starts at 98, moves with the drag offset and moves
				// up by the thumb offset scaled from the thumb track (162 - thumb height - 2) onto
				// temp_w. When temp_w is 0 the thumb term is 0.
				int sx_y = 98 + gameCanvas.Sx_offY - gameCanvas.hk_offY
						* (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight()-2);
				// Bottom limit: the last row sits at the bottom of the window. Each frame the list
				// rests here advances TJcurrentPage and sends a request, but only while
				// TJcurrentPage < TJmaxPage - 1.
				if (sx_y < 98 - temp_w) {
					sx_y = 98 - temp_w;
					// 滚到底时请求下一页
					if(TJcurrentPage<TJmaxPage-1)
					{
						TJcurrentPage++;
						robotol_init.saveOldState();
						
						netDeal.sendGET_TUJIAN_LIST_OL(-1, patTjTypeSel, TJcurrentPage, 11);
					}
					if (count <= onePageCount) {
						gameCanvas.Sx_offY = 0;
						gameCanvas.hk_offY = 0;

					}
					if (temp_w != 0) {
						// Rebuild both offsets from the clamped position so the text offset and
						// the thumb offset agree at the bottom. Otherwise the next drag would
						// jump.
						gameCanvas.Sx_text_y = gameCanvas.hk_offY
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2) - temp_w;
						gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ (temp_w);
					}
				}
				// Top limit: the first row cannot sit below y = 98. The offsets are rebuilt the
				// same way as at the bottom.
				if (sx_y > by) {
					sx_y = by;
					if (temp_w != 0) {

						// 根据滚动条的移动修改目标移动的距离
						gameCanvas.Sx_text_y = gameCanvas.hk_offY
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2);
						gameCanvas.hk_offY = gameCanvas.Sx_offY
								* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
								/ (temp_w);
					}

				}
				// 画裁减框
				Tool.g1.setClip(61, by, 128, 178);
				int sssY = 0;
				// startY is one row pitch above the window, so a row cut off at the top is still
				// drawn. The loop breaks once rows pass stopY.
				int startY = by - 26, stopY = by + 178;
				// At least 7 rows are always drawn. Rows past count show "????" so the window
				// never looks empty.
				int size = count > onePageCount ? count : onePageCount;
				for (int i = 0; i < size; i++) {
					sssY = sx_y + i * 26;
					if (!(sssY < startY)) {
						if (sssY > stopY) {
							break;
						}
						int col = 0x78323232;
						if (patSel == i)
							col = 0x78960000;
						Tool.fillRect(Tool.g1, 69, sx_y + i * 26, 96, 22, col);
						if (i < count)
						{
							MONSTER m=(MONSTER) patTJvec.elementAt(i);
							String monsterName = MONSTER.getMonsterName(
									m.monsterID,
									m);
							GameFont.drawString(
									Tool.g1,
									monsterName,
									(96 - GameFont.stringWidth(monsterName)) / 2 + 69,
									i * 26
											+ sx_y
											+ (22 - GameFont
													.getHeight()) / 2,
									0xe3ffb3);
							if (robotol_init.isPointIn(69, i * 26 + sx_y, 96,
									22) == 1
									&& isW == 0) {
								soundManage.playHisMusic();
								patSel = i;
								TJcurrentPat = m;
								// Passing null makes loadAni start fresh instead of receiving the
								// previous pet's animation.
								aniTJcurrentPat = null;
								aniTJcurrentPat = ANI_MAP
										.loadAni(aniTJcurrentPat,
												TJcurrentPat.AniPath);
								robotol_init.cleanPoint();
							}

						}
						else
							GameFont.drawString(
									Tool.g1,
									"????",
									(96 - GameFont.stringWidth("????")) / 2 + 69,
									i * 26
											+ sx_y
											+ (22 - GameFont
													.getHeight()) / 2,
									0xe3ffb3);

					}
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight());
				if (count > onePageCount) {
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 169, 91, 0, 0,
							gameCanvas.imgRoll_jt_up.getWidth(),
							gameCanvas.imgRoll_jt_up.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
							169,
							282 - gameCanvas.imgRoll_jt_down.getHeight(),
							0,
							0,
							gameCanvas.imgRoll_jt_down.getWidth(),
							gameCanvas.imgRoll_jt_down.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_line, 172, 105, 0, 0,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					Tool.tby_drawpic(
							gameCanvas.imgRoll_line,
							172,
							186,
							0,
							gameCanvas.imgRoll_line.getHeight() - 81,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					// Thumb y mirrors the content position. At sx_y = 98 it is 106 (top of track);
					// at sx_y = 98 - temp_w it is 106 + track length. temp_w is nonzero here
					// because count > onePageCount.
					gameCanvas.roll_hk = 106-((line_h- gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y-98)) / (temp_w);

					Tool.tby_drawpic(gameCanvas.imgRoll_bz,
							169 + 1, gameCanvas.roll_hk, 0, 0,
							gameCanvas.imgRoll_bz.getWidth(),
							gameCanvas.imgRoll_bz.getHeight(), 0);
				}
			}
			{
				int onePageCount = 7;
				// Row count is 0 when no pet is selected or it has no zizhiArray. Only
				// placeholders are shown then.
				int count =  (TJcurrentPat != null && TJcurrentPat.zizhiArray != null)?TJcurrentPat.zizhiArray.length:0;
				int line_h = 162;
				if (robotol_init.isDragIn(200, 86, 96+8, 204) == 1) {
					gameCanvas.isScroll2 = true;
					gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2
							+ robotol_init.mouse_off_y * 2;
				}
				if (!robotol_init.isPointDown)
					if (gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2)
						gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
				if (robotol_init.isDragIn(304, 105, 22, 160) == 1) {
					if (robotol_init.mouse_init_y > gameCanvas.roll_hk2 - 5
							&& robotol_init.mouse_init_y < gameCanvas.roll_hk2
									+ gameCanvas.imgRoll_bz.getHeight()
									+ 10)
						gameCanvas.isRoll2 = true;
					if (gameCanvas.isRoll2)
						gameCanvas.hk_offY2 = gameCanvas.hk_text_y2
								+ robotol_init.mouse_off_y;

				}
				if (robotol_init.mouse_init_y == 0)
					gameCanvas.isRoll2 = false;

				if (!robotol_init.isPointDown)
					if (gameCanvas.hk_text_y2 != gameCanvas.hk_offY2)
						gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
				int temp_w = 0;
				if (count > onePageCount)
					temp_w = count * 22 + ((count - 1) * (4)) - 178;

				int by = 86 + 12;
				if (gameCanvas.isScroll2) {
					if (Game.off_h != 0) {
						gameCanvas.Sx_offY2 += Game.off_h / 5;
						if (Tool.ABS(Game.off_h / 5) <= 0)
							gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
					}
				}
				int sx_y = 98 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2
						* (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight()-2);
				// Same limits as the pet list, but this list never requests more pages.
				if (sx_y < 98 - temp_w) {
					sx_y = 98 - temp_w;
					if (count <= onePageCount) {
						gameCanvas.Sx_offY2 = 0;
						gameCanvas.hk_offY2 = 0;

					}
					if (temp_w != 0) {
						gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2) - temp_w;
						gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ (temp_w);
					}
				}
				if (sx_y > by) {
					sx_y = by;
					if (temp_w != 0) {

						gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2);
						gameCanvas.hk_offY2 = gameCanvas.Sx_offY2
								* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
								/ (temp_w);
					}

				}
				// 画裁减框
				Tool.g1.setClip(200, by, 128, 178);
				int size = count > onePageCount ? count : onePageCount;
				for (int i = 0; i < size; i++) {

					int col = 0x78323232;

					Tool.fillRect(Tool.g1, 208, sx_y + i * 26, 96, 22, col);
					String str="????";
					if (i < count) {
						// Column 0 names the entry through ITEM.getItemKName and column 1 is its
						// value, joined by a space.
						str=ITEM.getItemKName(TJcurrentPat.zizhiArray[i][0], (byte)1)+" "+TJcurrentPat.zizhiArray[i][1];
					} 
						GameFont.drawString(
							Tool.g1,
							str,
							(96 - GameFont.stringWidth(str)) / 2 + 208,
							i * 26
									+ sx_y
									+ (22 - GameFont
											.getHeight()) / 2,
							0xe3ffb3);
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight());
				if (count > onePageCount) {
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 308, 91, 0, 0,
							gameCanvas.imgRoll_jt_up.getWidth(),
							gameCanvas.imgRoll_jt_up.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
							308,
							282 - gameCanvas.imgRoll_jt_down.getHeight(),
							0,
							0,
							gameCanvas.imgRoll_jt_down.getWidth(),
							gameCanvas.imgRoll_jt_down.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_line, 311, 105, 0, 0,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					Tool.tby_drawpic(
							gameCanvas.imgRoll_line,
							311,
							186,
							0,
							gameCanvas.imgRoll_line.getHeight() - 81,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					gameCanvas.roll_hk2 = 106-((line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y-98)) / (temp_w);

					Tool.tby_drawpic(gameCanvas.imgRoll_bz,
							309, gameCanvas.roll_hk2, 0, 0,
							gameCanvas.imgRoll_bz.getWidth(),
							gameCanvas.imgRoll_bz.getHeight(), 0);
				}
			}
			// ///////////////////////////ui//////////////////////////
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 348, 55, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 488, 55, 16, 0, 1);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 348, 89, 17, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 488, 89, 17, 0, 1);
			if(aniTJcurrentPat!=null)
				ANI_MAP.draw(aniTJcurrentPat, 418, 110,  0,gameCanvas.updateFrame/3%(ANI_MAP.getActionFrames(aniTJcurrentPat, 0)), 0);
			
			if(TJcurrentPat!=null)
			{
				StringBuffer strBuf = new StringBuffer();
				if(TJcurrentPat.isJiHuo==0)
				{
					strBuf.append("激活图鉴可以增强宠物属性");
				}
				else
				{
					int tt=TJcurrentPat.attArray.length;
					strBuf.append("激活等级"+TJcurrentPat.jihuoLev+"&");
					for(int i=0;i<tt;i++)
					{
						strBuf.append(ITEM.getItemKName(TJcurrentPat.attArray[i][0], (byte)1));
						strBuf.append("+"+TJcurrentPat.attArray[i][1]);
						// A third column of 1 marks the value as a percentage.
						if(TJcurrentPat.attArray[i][2]==1)strBuf.append("%");
						strBuf.append("&");
					}
				}
				String intro =strBuf.toString();
				String []introArray = Tool.breakLongString(intro, 120,GameFont.getHeight(), null, null, null);
				int size = 0;
				if(introArray!=null) size = introArray.length;
				Tool.g1.setClip(347 , 132, 142, 55);
				// box_y + 89 = 132, the top of the text window, used when the text fits without
				// scrolling.
				int  sy = box_y + 89;
				// With more than 3 lines the text scrolls up 1 px per frame. It starts 3 lines
				// below the window top and wraps to 0 after (size + 3) line heights.
				if(size > 3)
				{
					if(roll_sy < (size+3)*robotol_init.tby_font_h)	roll_sy++;
					else roll_sy = 0;
					sy  = 132+robotol_init.tby_font_h*3 - roll_sy;
				}
				for(int i = 0;i < size;i++)
				{
					Tool.drawChatInfomation(introArray[i], (142 - GameFont.stringWidth(introArray[i]))/2 + 347,
							sy+robotol_init.tby_font_h*i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
							347 , 132, 142, 55, "000000");
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
				
			}
			
			
			Tool.tby_drawpic(robotol_init.wy_jiao010, 370, 193, 0, 0,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 1);
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					370 + 94 - robotol_init.wy_jiao010.getWidth(), 193,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			drawMyXian(370, 193, 94, 32, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					0);
			drawMyXian(370, 192, 94, robotol_init.wy_jiao010.getHeight() + 29,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
			drawMyXian(370, 192, 94, robotol_init.wy_jiao010.getHeight() + 29,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);

			// 技能框
			Tool.tby_drawpic(robotol_init.wy_jiao010, 339, 225, 0, 0,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 1);
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					495 - robotol_init.wy_jiao010.getWidth(), 225,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 339,
					293 - robotol_init.wy_jiao010.getHeight(),
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 6, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					495 - robotol_init.wy_jiao010.getWidth(),
					293 - robotol_init.wy_jiao010.getHeight(),
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 3, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			drawMyXian(339, 225, robotol_init.wy_jiao010.getWidth() + 31, 32,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 0);
			drawMyXian(464 - robotol_init.wy_jiao010.getWidth(), 225,
					robotol_init.wy_jiao010.getWidth() + 31, 33,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 0);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					2);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					3);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					1);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 12, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (94 - off[0]) / 2 + 370, 195, 12, 0, 0);
			if (robotol_init.isPointIn((94 - off[0]) / 2 + 370, 195, off[0],
					off[1]) == 1
					&& isW == 0) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 13, 0);
			int id = 13;
			// Both button frames are placed using frame 13's size. Frame 14 is shown when
			// isCanJiHuo allows activation.
			if (isCanJiHuo(TJcurrentPat))
				id = 14;
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (94 - off[0]) / 2 + 370, 198, id, 0, 0);

			// 技能格子，点击显示说明
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 4; j++) {
					Tool.tby_drawpic(gameCanvas.imgItem, j * 33 + 355, i * 29 + 232, 0, 0,
							gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
					if (TJcurrentPat != null) {
						int size = TJcurrentPat.tecObjArray.length;
						if (i * 4 + j < size) {
							Tool.drawTecImage(j * 33 + 355 + (gameCanvas.imgItem.getWidth() - 25) / 2,
									i * 29 + 232 + (gameCanvas.imgItem.getHeight() - 25) / 2,
									TJcurrentPat.tecObjArray[i * 4 + j].imgTypeID,
									TJcurrentPat.tecObjArray[i * 4 + j].imgID,
									TJcurrentPat.tecObjArray[i * 4 + j].frameImgID);
							if (robotol_init.isPointIn(j * 33 + 355, i * 29 + 232,
									gameCanvas.imgItem.getWidth(),
									gameCanvas.imgItem.getHeight()) == 1
									&& isW == 0) {
								soundManage.playHisMusic();
								gameCanvas.gotoConfirmHint(TJcurrentPat.tecObjArray[i * 4 + j].tecIntro);
								robotol_init.cleanPoint();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Any exception ends drawing for this frame only. The next frame starts again from the
			// top.
			e.printStackTrace();
		}
	}

	/**
	 * Holds MONSTER entries, as the cast when drawing rows shows.
	 */
	public static Vector patTJvec=new Vector();

	
	static int isW;

	public static int roll_sy=0;
	
}
