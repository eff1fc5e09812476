package your.com91;

// 帮会管理-基本信息-帮会信息
// 帮会管理-政策税收-帮会费率
// 帮会管理-财务系统-帮会国库捐赠
// 帮会管理-薪资管理-发放薪酬
public class LianMengModule {
	static LIANMENG_INFO currentLianmengInfo; // 当前帮会的信息
	static String[] str_tax;
	static int listSel = 0;
	/**
	 * Frame indices into robotol_init.aniUnion.
	 */
	static int union_gkBack = 70;
	static int union_gzXiuGai = 73;
	static int union_gzYin = 74; // 银
	static int union_gzTong = 75; // 铜
	/**
	 * 0 means the salary list is hidden, 1 means it is open.
	 */
	static int isW = 0;

	// 帮会捐赠的金币钱数
	public static int currentJXsilver = 0;
	public static int currentDHsilver = 0;

	// 帮会管理-基本信息-帮会简报
	public static void drawLianMengManageJianBao(int x, int y, int w, int h) {
		String temp = strDo.StrAddStrNoMalloc(currentLianmengInfo.lm.lianMengName, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "等级：" + currentLianmengInfo.lm.level + "级");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "人数：#ffffff" + currentLianmengInfo.lm.memberCount + "/" + currentLianmengInfo.lm.maxMemberCount + "#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "建设度：");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "#ffffff" + currentLianmengInfo.lm.currentJianshedu + "/" + currentLianmengInfo.lm.needJianshedu + "#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "税率：#ffffff" + currentLianmengInfo.lm.shuilv + "%#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "资金");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "<yin> " + Tool.getCoreMoney((int) currentLianmengInfo.lm.silver));
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "<tong> " + Tool.getCoreMoney((int) currentLianmengInfo.lm.copper));

		// Wraps the joined text to screen width; '&' separates the entries.
		String[] str_union = Tool.breakLongString(temp, Tool.getScreenWidth(), GameFont.getHeight(), null, null, null);
		for (int i = 0; i < Tool.getArrayCount(str_union, 0); ++i) {
			// Lines are spaced by the font height plus 3 px.
			Tool.drawChatInfomation(str_union[i], x + 255, y + 20 + (GameFont.getHeight() + 3) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		}

	}

	// 帮会管理-政策税收-帮会费率
	public static void drawLianMengManageTax(int x, int y, int w, int h) {
		x += 220;
		w -= 235;
		Tool.drawmenubox1((w - 240) / 2 + x, y + 20, 240, 62, 11, 1, true);

		Tool.tby_drawpic(robotol_init.item_count[3], (w - robotol_init.item_count[3].getWidth()) / 2 + x, y + 144, 0, 0, robotol_init.item_count[3].getWidth(), robotol_init.item_count[3].getHeight(), 0);

		if (robotol_init.isDragIn((w - robotol_init.item_count[3].getWidth()) / 2 + x + 13, y + 140, 175, gameCanvas.imgRoll_bz.getHeight()) == 1) {
			// A drag starts only when the press lands on the knob or within 10 px of either side
			// of it.
			if ((robotol_init.mouse_init_x > gameCanvas.roll_hk2 - 10) && (robotol_init.mouse_init_x < gameCanvas.roll_hk2 + gameCanvas.imgRoll_bz.getWidth() + 10)) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offX = gameCanvas.hk_text_x + robotol_init.mouse_off_x;
			}

		}
		// mouse_init_x of 0 ends the drag, so a later move cannot shift the knob.
		if (robotol_init.mouse_init_x == 0) {
			if (gameCanvas.isRoll) {
				gameCanvas.isRoll = false;
			}
		}
		// On release the drag offset becomes the new base, so the next drag continues from where
		// the knob was left.
		if (!robotol_init.isPointDown) {
			if (gameCanvas.hk_text_x != gameCanvas.hk_offX) {
				gameCanvas.hk_text_x = gameCanvas.hk_offX;
			}

		}
		// Turns tempSetCount into a pixel offset on the same 175 px track and adds the live drag
		// offset. The result is clamped so the knob never leaves the track.
		int offX = (int) (gameCanvas.hk_offX + (shopScreen.tempSetCount * (175 - gameCanvas.imgRoll_bz.getWidth()) / (gameCanvas.maxSetCount - 1L)));
		if (offX > 175 - gameCanvas.imgRoll_bz.getHeight()) {
			offX = 175 - gameCanvas.imgRoll_bz.getHeight();
		}
		if (offX < 0) {
			offX = 0;
		}

		// Maps the knob's drag offset to a tax rate and clamps it to 1..maxSetCount. For example,
		// with maxSetCount 100 and a knob 15 px wide, the track is 160 px. An offset of 80 then
		// gives 80*99/160 = 49 plus tempSetCount. The 1L keeps the arithmetic in long.
		gameCanvas.currentSetCount = (gameCanvas.hk_offX * (gameCanvas.maxSetCount - 1L) / (175 - gameCanvas.imgRoll_bz.getWidth())) + shopScreen.tempSetCount;
		if (gameCanvas.currentSetCount > gameCanvas.maxSetCount) {
			gameCanvas.currentSetCount = gameCanvas.maxSetCount;
		} else if (gameCanvas.currentSetCount < 1L) {
			gameCanvas.currentSetCount = 1L;
		}

		Tool.drawIntroBox(str_tax, 0, (w - 240) / 2 + x + 9, y + 20 + 9, 220, 57, 0, 1, "000000");

		String[] num_str = { "1%", gameCanvas.currentSetCount + "%", gameCanvas.maxSetCount + "%" };
		for (int i = 0; i < 3; ++i) {
			Tool.tby_drawpic(robotol_init.item_count[i], x + i * 85, y + 102, 0, 0, robotol_init.item_count[i].getWidth(), robotol_init.item_count[i].getHeight(), 0);
			Tool.myDrawText(num_str[i], x + 40 + i * 85, y + 102 + 2, 255, 235, 2, 0, 0);
		}
		// Saved every frame because the next frame's drag hit test reads it.
		gameCanvas.roll_hk2 = (w - robotol_init.item_count[3].getWidth()) / 2 + x + 13 + offX;
		Tool.tby_drawpic(robotol_init.item_count[4], gameCanvas.roll_hk2, y + 140, 0, 0, robotol_init.item_count[4].getWidth(), robotol_init.item_count[4].getHeight(), 0);

		Tool.tby_drawpic(robotol_init.item_count[5], (w - robotol_init.item_count[3].getWidth()) / 2 + x - 23, y + 140, 0, 0, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight(), 0);
		Tool.tby_drawpicFlip(robotol_init.item_count[5], (w - robotol_init.item_count[3].getWidth()) / 2 + x + robotol_init.item_count[3].getWidth() + 2, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight(), 2, 0, 0, 0);

		if (robotol_init.isPointIn((w - robotol_init.item_count[3].getWidth()) / 2 + x - 23, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
			soundManage.playHisMusic();
			// The left arrow goes through the key handler with -3, and the right arrow with -4.
			robotol_init.keyPressed2(-3);
			robotol_init.cleanPoint();
		}

		if (robotol_init.isPointIn((w - robotol_init.item_count[3].getWidth()) / 2 + x + robotol_init.item_count[3].getWidth() + 2, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-4);
			robotol_init.cleanPoint();
		}
		Tool.tby_drawpic(gameCanvas.imgConfirm, (w - gameCanvas.imgConfirm.getWidth()) / 2 + x, y + h - gameCanvas.imgConfirm.getHeight() - 10, 0, 0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);

		if (robotol_init.isPointIn((w - gameCanvas.imgConfirm.getWidth()) / 2 + x, y + h - gameCanvas.imgConfirm.getHeight() - 10, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// The value sent is the clamped rate, so it always lies between 1 and maxSetCount.
			sendSET_LMINFO_OTHER_OL((int) gameCanvas.currentSetCount);
			robotol_init.cleanPoint();
		}
	}

	// 帮会管理-财务系统-帮会国库捐赠
	public static void drawLianMengManageGuoKu(int x, int y, int w, int h) {
		x += 215;
		w -= 215;
		// 捐献金钱到帮会国库

		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x, y + 19, 0, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 4, y + 45, union_gkBack, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, x + 4, y - 4 + 45, 1, 0, 0);
		int[] off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniYuanBao, 1, 0);
		String silverNum = "" + currentJXsilver;
		// Zero or a negative amount shows the prompt instead of a number.
		if (currentJXsilver <= 0) {
			silverNum = "输入捐献金额";
		}
		// Centres the amount in the part of the field right of the icon. With a field 150 wide, an
		// icon 30 wide and text 40 wide, the text starts 30 + 40 = 70 px in.
		Tool.myDrawText(silverNum, x + 4 + off1[0] + (off[0] - off1[0] - GameFont.stringWidth(silverNum)) / 2, (off[1] - GameFont.getHeight()) / 2 + (y + 45), 255, 235, 2, 0, 0);

		// Clicks are ignored while currentState is 261. The same rule guards every button on this
		// page.
		if (((robotol_init.isPointIn(x + 4, (y + 45), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			shopScreen.moneyType = 1;
			gameCanvas.gotoSetItemCount(4, 1L, gameCanvas.leitaiScore);
			robotol_init.cleanPoint();
		}

		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionGuoKu, 2, 0);
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x + 166, y + 45 + 34, 2, 0, 0);
		if (((robotol_init.isPointIn(x + 166, (y + 45 + 34), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// Only the silver amount is filled in; the other arguments are sent as 0.
			sendLIANMENG_JUANZENG_OL(0, 0, currentJXsilver, 0, 0, 0);
			robotol_init.cleanPoint();
		}

		// Preview only; the server decides the real amount. For example, 100 silver at
		// duihuanPercent 2 shows 200.
		String hintStr = "#ff0000" + "可获得" + "#" + (currentJXsilver * currentLianmengInfo.duihuanPercent) + "帮会贡献";
		Tool.drawChatInfomation(hintStr, x + 5, y + 45 + 34 + 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "00ff00");

		// 银兑换铜 到帮会国库
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x, y + 124, 1, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 4, y + 149, union_gkBack, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, x + 4, y - 4 + 149, 1, 0, 0);
		off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniYuanBao, 1, 0);
		silverNum = "" + currentDHsilver;
		if (currentDHsilver <= 0) {
			silverNum = "输入兑换金额";
		}
		Tool.myDrawText(silverNum, x + 4 + off1[0] + (off[0] - off1[0] - GameFont.stringWidth(silverNum)) / 2, (y + 149) + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);

		if (((robotol_init.isPointIn(x + 4, (y + 149), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			shopScreen.moneyType = 1;
			gameCanvas.gotoSetItemCount(9, 1L, currentLianmengInfo.score);
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x + 166, y + 149 + 34, 3, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionGuoKu, 3, 0);
		if (((robotol_init.isPointIn(x + 166, (y + 149 + 34), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			sendBANGHUI_YINTOTONG_OL(currentLianmengInfo.lm.index, currentDHsilver);
			robotol_init.cleanPoint();
		}

		// The copper preview is currentDHsilver times s2cPercent, so 50 at 10 shows 500.
		hintStr = "#ff0000" + "可兑换" + "#" + (currentDHsilver * currentLianmengInfo.s2cPercent) + "铜";
		Tool.drawChatInfomation(hintStr, x + 5, y + 149 + 34 + 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "00ff00");

	}

	// 帮派管理-薪资管理-发放薪俸
	public static void drawLianMengManageSetSalary(int x, int y, int w, int h) {
		x += 245;
		w -= 235;
		ANI_MAP.draw(robotol_init.aniUnion, x, y + 45, union_gkBack, 0, 0);
		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniMoney, x, y - 4 + 45, 2, 0, 0);
		ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 2, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 125, y + 45 + 32, 81, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107 + 66, y + 45 + 36, union_gzYin, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 107, y + 45 + 36, union_gzXiuGai, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gzXiuGai, 0);
		// The hit box is 30 px wider and 10 px taller than the button frame. It also starts 4 px
		// above where the button is drawn.
		if (((robotol_init.isPointIn(x + 107, (y + 45 + 32), off[0] + 30, off[1] + 10) == 1) && isW == 0)) {// 可以操作
			soundManage.playHisMusic();
			// Opening the list resets its scroll offsets and selection, so it always opens at the
			// top. While isW is 1, both buttons stop reacting.
			isW = 1;
			gameCanvas.Sx_offY2 = 0;
			gameCanvas.Sx_text_y2 = 0;
			gameCanvas.hk_offY2 = 0;
			gameCanvas.hk_text_y2 = 0;
			gameCanvas.roll_hk2 = 0;
			listSel = 0;
			robotol_init.cleanPoint();
		}


		ANI_MAP.draw(robotol_init.aniUnion, x, y + 45 + 96, union_gkBack, 0, 0);
		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniMoney, x, y - 4 + 45 + 96, 4, 0, 0);
		ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 4, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 125, y + 45 + 96 + 32, 81, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107 + 66, y + 45 + 96 + 36, union_gzTong, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107, y + 45 + 96 + 36, union_gzXiuGai, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gzXiuGai, 0);
		if (((robotol_init.isPointIn(x + 107, (y + 45 + 96 + 32), off[0] + 30, off[1] + 10) == 1) && isW == 0)) {// 可以操作
			soundManage.playHisMusic();
			isW = 1;
			gameCanvas.Sx_offY2 = 0;
			gameCanvas.Sx_text_y2 = 0;
			gameCanvas.hk_offY2 = 0;
			gameCanvas.hk_text_y2 = 0;
			gameCanvas.roll_hk2 = 0;
			listSel = 0;
			robotol_init.cleanPoint();
		}

		// Drawn every frame for as long as isW stays 1.
		if (isW == 1) {
			drawSalaryList();
		}

	}

}
