package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {
	static Image imgPetInfoNum;

	static int pat_zi_shuXing = 26;
	static ANI_MAP ani_ziZhi;
	static ANI_MAP ani_petInfoUi;
	static ANI_MAP ani_petSXList;
	static ANI_MAP ani_petZZList;
	static int pat_off_h;
	static MONSTER currentMonster;

	// Draws the pet attribute panel: frame, header, scroll bar and the attribute and aptitude rows.
	// Clicking the aptitude icon of one's own pet opens aptitude training.
	static void drawPatInfor() {
		final int box_x = 21;
		final int box_y = pat_off_h + 95;
		final int box_w = 490;
		final int box_h = 205;

		// 左下
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, box_y + box_h
				- robotol_init.wy_jiao010.getHeight(),
				robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010
				.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		// 右下
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 511
				- robotol_init.wy_jiao010.getWidth(), box_y + box_h
				- robotol_init.wy_jiao010.getHeight(),
				robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010
				.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));

		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 3);

		{
			int sx = box_x;
			int sy = box_y;
			final int slen = 14;
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx, sy, 14, 30, 0,
					0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 35 + slen + 448, sy,
					14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

			{
				sx += 14;
				int ex = 116 + slen;
				final int slg = 9;
				// Tile 9-pixel slices from sx to ex, then fill the leftover width; e.g. 184 to 347
				// gives 18 slices (162 px) plus a 1-pixel piece.
				for (int j = 0; j < (ex - sx) / slg; j++) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
							sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
				}
				if (sx + slg * ((ex - sx) / slg) < ex) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
							* ((ex - sx) / slg), sy,
							(ex - (sx + slg * ((ex - sx) / slg))), 30, 0, 16,
							0, Tool.MAKERGB(255, 0, 255));
				}
			}
			{
				sx = box_x + 81;
				int eex = sx + 82;
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx, sy,
						eex - sx, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
				sx = eex;
				{
					int ex = 347;
					final int slg = 9;
					for (int j = 0; j < (ex - sx) / slg; j++) {
						Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
								sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
					}
					if (sx + slg * ((ex - sx) / slg) < ex) {
						Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
								* ((ex - sx) / slg), sy,
								(ex - (sx + slg * ((ex - sx) / slg))), 30, 0, 16,
								0, Tool.MAKERGB(255, 0, 255));
					}
				}
			}

			final int aniState = pat_zi_shuXing;
			final int actionIndex = 0;
			final int[] wh = ANI_MAP
					.getFrameWidthHeight(gameCanvas.aniPatState, aniState,
							actionIndex);
			// Centres the attribute icon in the 82x30 header cell.
			ANI_MAP.draw(
					gameCanvas.aniPatState,
					box_x + 81 + (82 - wh[0]) / 2,
					sy + (30 - wh[1]) / 2,
					aniState,
					actionIndex,
					0);

			int eex = 266+81;

			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, eex, sy, 82,
					30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));

			eex = 497;

			{
				final int slg = 9;
				sx = 429;
				for (int j = 0; j < (eex - sx) / slg; j++) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
							sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
				}
				if (sx + slg * ((eex - sx) / slg) < eex) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
							* ((eex - sx) / slg), sy,
							(eex - (sx + slg * ((eex - sx) / slg))), 30, 0, 16,
							0, Tool.MAKERGB(255, 0, 255));
				}
			}

			int[] ff = ANI_MAP.getFrameWidthHeight(ani_ziZhi, 0, 0);
			// Advances one frame every second update, wrapping at the action's frame count.
			ANI_MAP.draw(ani_ziZhi, 388, sy+15, 0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(ani_ziZhi, 0), 0);


			// The hit box is the aptitude frame centred in the 82x30 cell at x 347, only for one's
			// own pet and only when not entered from the listed states.
			if (	currentMonster != null &&
					robotol_init.oldState != 454 &&
					robotol_init.currentState != 462 &&
					robotol_init.oldState != 37 &&
					robotol_init.oldState != 405 &&
					robotol_init.oldState != 403 &&
					robotol_init.oldState != 610 &&

					robotol_init.isPointIn(347 + (82 - ff[0]) / 2, sy
							+ (30 - ff[1]) / 2, ff[0], ff[1]) == 1 &&
							isMyMonster(currentMonster)
			) {
				soundManage.playHisMusic();
				gotoZiZhiPeiYang();
				// Consumes the click so aptitude training is not opened again on the next frame.
				robotol_init.cleanPoint();
			}
		}

		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 42, box_y + 2, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 277, box_y + 2, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 461, box_y + 2, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 218, box_y + 2, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));

		final int par_h = 136;
		final int line_num = 16;
		// draw小图标
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 490, box_y + 33, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
				490, box_y + box_h - 10
						- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 493, box_y + 46, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 68, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 493, box_y + 46 + 68, 0, 68,
				gameCanvas.imgRoll_line.getWidth(), 68, 0);
		if (robotol_init.isDragIn(32, box_y + 33, 455, 160) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y;
		}
		// On release the drag offset becomes the new base for the next drag.
		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(491, box_y + 47,
				gameCanvas.imgRoll_bz.getWidth(), 134) == 1) {
			// Thumb dragging starts only if the press began on the thumb itself.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		// A press start of 0 is taken as no press, which ends thumb dragging.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		final int temp_w = 523 - 160;
		// Content top is the list top plus the content drag offset, minus the thumb offset scaled
		// from the track length (par_h - thumb height - 2) to 363 pixels of content travel.
		int sx_y = box_y + 33 + gameCanvas.Sx_offY
				- gameCanvas.hk_offY
				* 363
				/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamp so the content never scrolls more than 363 pixels above the list top, and
		// re-derive both stored offsets so the next drag starts from the clamped position.
		if (sx_y < box_y + 33 - 363) {
			sx_y = box_y + 33 - 363;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * 363)
						/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- 363;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + 363)
						* (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// Clamp so the first row never sits below the list top; offsets are re-derived the same
		// way.
		if (sx_y > box_y + 33) {
			sx_y = box_y + 33;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * 363)
						/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// Rows are clipped to the visible list area; the full screen clip is restored after the
		// loop.
		Tool.g1.setClip(32, box_y + 33, 455, 160);

		int col = 0x64323232;
		final int list_w = 455;
		final int list_h = 28;
		//属性部分
		for (int i = 0; i < line_num; i++) {
			Tool.fillRect(Tool.g1, 32, sx_y + i * 33, list_w, list_h, col);
			int[] fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 2, 0);
			ANI_MAP.draw(ani_petInfoUi, 43, sx_y + i * 33
					+ (list_h - fff[1]) / 2, 2, 0, 0);
			fff = ANI_MAP.getFrameWidthHeight(ani_petSXList, i,0);
			ANI_MAP.draw(ani_petSXList, 64, sx_y + i * 33
					+ (list_h - fff[1]) / 2, i, 0, 0);
			// Attribute rows read myAttArray from index 7 and are skipped past its end.
			if(currentMonster != null && i+7 < currentMonster.myAttArray.length) {
				final int petSXnum = currentMonster.myAttArray[i+7][2];
				// Attribute id 118 is shown as years and days, e.g. 400 gives 1年35天.
				if(currentMonster.myAttArray[i+7][0] == 118) {
					int year = petSXnum/365;  
					int day  = Tool.ABS((year*365  - currentMonster.myAttArray[i+7][2]) );  
					String str1 = year+"年"+day+"天";
					Tool.myDrawText(str1, 162, sx_y + i * 33
							+ (list_h - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
				}else {
					gameCanvas.drawNumber3(petSXnum, 0, 162, sx_y + 8 + i * 33, imgPetInfoNum, 8, 11);
				}
			}
			// Only the first 14 rows have an aptitude column: rows 0 to 12 show zizhiArray, row 13
			// the total.
			if (i < 14&& currentMonster != null) {

				fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 2, 0);
				ANI_MAP.draw(ani_petInfoUi, 259, sx_y + i * 33
						+ (list_h - fff[1]) / 2, 2, 0, 0);
				fff = ANI_MAP.getFrameWidthHeight(ani_petZZList, i,0);
				ANI_MAP.draw(ani_petZZList, 277, sx_y + i * 33
						+ (list_h - fff[1]) / 2, i, 0, 0);

				int length = 0;
				long currentZZ = currentMonster.zongzizhi;
				if(i<13) {
					currentZZ =  currentMonster.zizhiArray[i][1];
				}


				// Counts digits for centring; zero or negative values count as one digit.
				while (currentZZ > 0) {
					currentZZ = currentZZ / 10;
					length++;
				}
				if (length == 0) {
					length = 1;
				}
				fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 0, 0);
				int value = currentMonster.zongzizhi;
				if(i<13) {
					value  = currentMonster.zizhiArray[i][1];

					// Bar width is the value scaled to 108 pixels of its maximum, e.g. 50 of 200
					// gives 27.
					final int len = (currentMonster.zizhiArray[i][1]*108/currentMonster.maxZiZhiArray[i]);
					ANI_MAP.draw(ani_petInfoUi, 347, 
							sx_y + 5 + i * 33, 1, 0, 0);

					ANI_MAP.draw(ani_petInfoUi, 347 + 9, sx_y + 5 + 3 + i * 33, 0, 0 , len, -1, 0, 0, 0);
				}

				// The number is centred over the bar frame at 8 pixels per digit.
				gameCanvas.drawNumber3(
						value,
						0,
						(fff[0] - length * 8) / 2 + 347 + 9, 
						sx_y + 5 + 3 + i * 33, imgPetInfoNum,
						8, 11);
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// The thumb position is derived back from the clamped sx_y so thumb and content stay in
		// step; with sx_y at the list top the thumb sits at box_y + 47.
		gameCanvas.roll_hk = box_y + 47 - (par_h
				- gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 33) / temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 491, gameCanvas.roll_hk, 0, 0,
				gameCanvas.imgRoll_bz.getWidth(),
				gameCanvas.imgRoll_bz.getHeight(), 0);

	}


}
