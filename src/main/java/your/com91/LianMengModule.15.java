package your.com91;

import java.util.Vector;

/*
 * Guild building view: opening the view, drawing the building list and the
 * details of the selected building, and handling key presses there.
 */
public class LianMengModule {

	static int union_sel = 0;
	public static int lianmengJianZhuSel = 0;
	static LMJZ_BIN currentLmJz_bin;
	static int isW = 0;
	static int search_sel;
	static Vector lmjzGNbinArray = new Vector();
	static Vector lmVec = new Vector();

	public static String[] introArray;

	static Image imgUnionButton;

	static void gotoVIEW_UNION() {
		union_sel = 0;
		jianghuManage.jianghu_sel = 1;
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.roll_hk = 0;
		lmVec.removeAllElements();
		initUnionImage();
		robotol_init.saveOldState();
		robotol_init.currentState=402;
		search_sel = -1;
		robotol_init.saveOldState();
		sendGET_LIANMENG_LIST_OL(-1, getLianMengOnePageCount());
	}

	public static void gotoViewLianmenJianZhu() {
		// Coming back while already in state 304 keeps the scroll offsets and the selected
		// building; entering from any other state resets them so the first building shows.
		if (robotol_init.currentState == 304) {
		} else {
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			lianmengJianZhuSel = 0;
		}
		// Needs lmjzGNbinArray to hold an entry at lianmengJianZhuSel; the list below draws eight
		// buildings, so indexes 0 to 7 must exist.
		currentLmJz_bin = (LMJZ_BIN) lmjzGNbinArray.elementAt(lianmengJianZhuSel);
		introArray = null;
		if (introArray == null) {
			String str = currentLmJz_bin.intro;
			introArray = Tool.breakLongString(str, 233, GameFont.getHeight(), null, null, null);
		}
		robotol_init.currentState=304;
	}

	public static void drawViewLianmenJianZhu() {
		drawVIEW_LIANMENG_STATE_TOP();


		String[] str_titile = new String[8];
		str_titile[0] = "聚义厅";
		str_titile[1] = "账房";
		str_titile[2] = "藏经阁";
		str_titile[3] = "民居";
		str_titile[4] = "炼器坊";
		str_titile[5] = "灵宝阁";
		str_titile[6] = "天工坊";
		str_titile[7] = "星月楼";
		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;
		int count = str_titile.length;
		int onePageCount = 6;
		int line_h = box_h - 74;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(box_x + 13, box_y + 12, box_w - 297, 208, 11, 1, true);

		// dragging the building list
		if (robotol_init.isDragIn(box_x + 13, box_y + 12, box_w - 297 - 38, 208) == 1) {
			gameCanvas.isScroll = true;
			// Finger drags move the list at twice the pointer distance; the description below
			// moves 1:1.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		// On release the current offset becomes the base for the next drag.
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// dragging the scroll bar thumb
		if (robotol_init.isDragIn(190, 95, gameCanvas.imgRoll_bz.getWidth() + 30, 176) == 1) {

			// The thumb is only grabbed if the press starts within 10 pixels of it vertically.
			if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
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
			// Extra list height beyond the six visible rows; rows are 25 high with 5 gaps, so 8
			// buildings give 200 + 35 - 175 = 60. It stays 0 when the list fits, which also
			// disables scrolling.
			temp_w = count * 25 + (count - 1) * 5 - 175;
		}

		if (gameCanvas.isScroll) {
			// Fling momentum: a fifth of off_h per frame, so off_h = 12 adds 2. Once that fifth is
			// 0, the position becomes the new drag base.
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += (Game.off_h / 5);
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}

		}
		// List top combines the finger offset with the thumb offset, scaled from the thumb track
		// length to temp_w. The track is imgRoll_line height minus thumb height minus 2, so it
		// must stay positive.
		int sx_y = box_y + 24 + gameCanvas.Sx_offY - (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);

		// Clamps at the fully scrolled end (top at 93 - temp_w). The guarded lines then resync the
		// drag base and thumb so neither jumps on the next drag; the temp_w check avoids dividing
		// by zero.
		if (sx_y < (box_y + 24 - temp_w)) {
			sx_y = box_y + 24 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w);
			}

		}
		if (sx_y > (box_y + 24)) {
			sx_y = box_y + 24;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}

		}
		Tool.g1.setClip(box_x, box_y + 24, 172, 180);
		for (int i = 0; i < count; i++) {
			int c=66;
			// Each building has two frames: even i*2 when selected, odd i*2+1 otherwise.
			// Background frame 65 marks the selected row and 66 the others.
			int id=i * 2 + 1;
			if(lianmengJianZhuSel==i){
				c=65;
				id=i * 2 ;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, c, 0);
			ANI_MAP.draw(robotol_init.aniUnion, box_x + 13 + (box_w - 297 - off[0]) / 2, sx_y + 2 + i * 30, c, 0, 0);
			Tool.g1.setClip(box_x, box_y + 24, 172, 180);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionJianZhu, id, 0);
			ANI_MAP.draw(robotol_init.aniUnionJianZhu, box_x + 13 + (box_w - 297 - off[0]) / 2, sx_y + i * 30, id, 0, 0);
			Tool.g1.setClip(box_x, box_y + 24, 172, 180);

			// Taps are ignored while isW is nonzero. Changing selection nulls introArray so the
			// text is rebuilt further down in this same frame.
			if (robotol_init.isPointIn(box_x + 13 + (box_w - 297 - off[0]) / 2, i * 30 + sx_y, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (lianmengJianZhuSel != i) {
					lianmengJianZhuSel = i;
					currentLmJz_bin = (LMJZ_BIN) lmjzGNbinArray.elementAt(lianmengJianZhuSel);
					introArray = null;
				}
				robotol_init.cleanPoint();
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		if (count > onePageCount) {
			// Thumb y runs from 106 at the top position down a track of line_h = 158 minus thumb
			// height minus 2. sx_y - box_y - 24 is never positive here, so the thumb only moves
			// down from 106.
			gameCanvas.roll_hk = 106 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 24) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 199, 90, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 199, 266, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			// The track is drawn as two 79-pixel pieces, at 105 and 184, to cover 158 pixels.
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 202, 105, 0, 0, gameCanvas.imgRoll_line.getWidth(), 79, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 202, 184, 0, gameCanvas.imgRoll_line.getHeight() - 79, gameCanvas.imgRoll_line.getWidth(), 79, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 200, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);

		}

		Tool.drawmenubox1(244, 81, 253, 167, 11, 1, true);

		if (introArray == null) {
			String str = currentLmJz_bin.intro;
			introArray = Tool.breakLongString(str, 233, GameFont.getHeight(), null, null, null);
		}

		GameFont.drawString(Tool.g1, currentLmJz_bin.name + currentLmJz_bin.currentLevel + "级", 249, 86, 0);
		String upLevPay = "升级费用   ";
		if (currentLmJz_bin.yin > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "<yin> #ffff00" + currentLmJz_bin.yin + "#");
		}
		if (currentLmJz_bin.tong > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  <tong> #ffff00" + currentLmJz_bin.tong + "#");
		}
		if (currentLmJz_bin.jianshedu > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  建设度 #ffff00" + currentLmJz_bin.jianshedu + "#");
		}
		Tool.drawChatInfomation(upLevPay, 249, 86 + (GameFont.getHeight() + 2) * 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");

		upLevPay = "每日维护费用   ";
		if (currentLmJz_bin.weihuyin > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "<yin> #ff0000" + currentLmJz_bin.weihuyin + "#");
		}
		if (currentLmJz_bin.weihutong > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  <tong> #ff0000" + currentLmJz_bin.weihutong + "#");
		}
		if (currentLmJz_bin.weihujianshedu > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  建设度 #ff0000" + currentLmJz_bin.weihujianshedu + "#");
		}
		Tool.drawChatInfomation(upLevPay, 249, 86 + (GameFont.getHeight() + 2) * 6, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		String payHint = "（维护的铜币不足，当日帮会中的技能道具商店将无法使用）";
		String[] payHintArray = Tool.breakLongString(payHint, 233, GameFont.getHeight(), null, null, null);
		int size=payHintArray.length;
		for (int i = 0; i < size; i++) {

			Tool.drawChatInfomation(payHintArray[i], 249, 86 + (GameFont.getHeight() + 2) * (i + 7), Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		}


		// dragging the building description
		if (robotol_init.isDragIn(249, 86 + GameFont.getHeight() + 2, 253 - 120, (GameFont.getHeight() + 2) * 4) == 1) {
			gameCanvas.isScroll2 = true;
			gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		line_h = 136;
		count = introArray.length;
		onePageCount = 4;
		// Rows beyond the four visible. With fewer than four lines this is negative, and the two
		// clamps below end with the text on its top row.
		temp_w = count * (GameFont.getHeight() + 2) - (GameFont.getHeight() + 2) * onePageCount;
		if (gameCanvas.isScroll2) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY2 += (Game.off_h / 5);
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
				}
			}

		}
		sx_y = GameFont.getHeight() + 2 + 86 + gameCanvas.Sx_offY2 - (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		if (sx_y < (GameFont.getHeight() + 2 + 86 - temp_w)) {
			sx_y = GameFont.getHeight() + 2 + 86 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y2 = (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY2 = ((gameCanvas.Sx_offY2 + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w);
			}
		}
		if (sx_y > (GameFont.getHeight() + 2 + 86)) {
			sx_y = GameFont.getHeight() + 2 + 86;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y2 = (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}
		Tool.g1.setClip(249, GameFont.getHeight() + 2 + 86, 253, (GameFont.getHeight() + 2) * 4);
		for (int i = 0; i < count; i++) {
			Tool.drawChatInfomation(introArray[i], 249, sx_y + (GameFont.getHeight() + 2) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "02D7D5");
			Tool.g1.setClip(249, GameFont.getHeight() + 2 + 86, 253, (GameFont.getHeight() + 2) * 4);

		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, 2, 0);
		ANI_MAP.draw(gameCanvas.aniSmallPack, 244 + (253 - off[0]) / 2, 235 + 16, 2, 0, 0);
		int buttonID;
		// Unbuilt (level 0) buildings show button frame 0, built ones frame 1.
		if(currentLmJz_bin.currentLevel==0){
			buttonID=0;
		}else{
			buttonID=1;
		}
		Tool.cutImage(imgUnionButton, 244 + (253 - 37) / 2, 235 + 16 + (off[1]-25) / 2, 37, 25, buttonID);
		if (robotol_init.isPointIn(244 + (253 - off[0]) / 2, (235 + 16) , off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			// -5 is the code the key handler below treats as upgrade.
			if(currentLmJz_bin.isCanLevelUP==1){
				robotol_init.keyPressed2(-5);
			}else{
				gameCanvas.addAutoHintInGame("该建筑已到最高级");
			}
			robotol_init.cleanPoint();
		}

	}

	public static void keyPressedVIEW_LIANMENG_JIANZHU(int keyCode) {
		switch (keyCode) {

			// With isW set, back only clears it; otherwise the view closes and returns to state
			// 402.
			case -7: {
				if (isW == 0) {
					releaselmArray();
					exitLianmengState();
					gameCanvas.goBackAll(402);
				} else {
					isW = 0;
				}
				break;
			}

			case -5:
			case 4096: {
				doHintStateMenu("建筑升级");
				break;
			}
		}
	}


}
