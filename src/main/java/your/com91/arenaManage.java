/*
 * Runs the arena ranking screen. gotoSHOW_ARENA_STATE stores the ranked players, loads the
 * animation, frame and digit images, saves the current state and switches
 * robotol_init.currentState to 655, then scrolls the card strip to the player's own card.
 * drawSHOW_ARENA_STATE runs each frame and both paints and handles taps: the close icon, the
 * reward claim, the challenge buttons on the cards and the shop button, several of which send
 * requests through netDeal. Horizontal scrolling shares gameCanvas.Sx_offX (current offset) and
 * Sx_text_x (committed offset) with the drag input. Key -7 releases everything loaded, so drawing
 * must not run again until gotoSHOW_ARENA_STATE reloads it.
 */
package your.com91;


public class arenaManage {
	/** 竞技场获得的声望值 */
	static int getWeiwang;

	/** 竞技场选手排位数组 */
	static arenaPlayerBin[] arenaBinArray = null;
	
	/** 我的名字 */
	static String myName = "";

	/** 竞技场主界面动画 */
	static ANI_MAP arenaAni = null;

	/** 最大的边框 */
	static Image imgArenaFrame1 = null;

	/** 小边框 */
	static Image imgArenaFrame2 = null;

	/** 排位名次数字 */
	static Image imgArenaNum = null;

	/** 数组滚动的下标起始位 */
	static int startX = 0;

	/** 我玩家的排位名次 */
	static int myRank = -1;

	/** 我的排行名次字符串 */
	static String myRankStr = "";

	/** 最高人连胜纪录 */
	static int liansheng = 0;

	/** 当前的最高声望值 */
	static int weiwang = 0;

	/** 一天挑战竞技场的次数 */
	static int oneDayArenaCount = 0;

	/** 一个界面显示几个人 */
	static int showCount = 4;

	/** 发放声望的间隔分钟数 */
	static int weiwangWaitMin = 30;

	/** 是否进入竞技比赛 */
	static boolean enterArena = false;

	/** 获得竞技场收益的时间 */
	static String nextGetTime = "";

	/** 是否已经领取过了,0 是条件未满足 , 1 是满足条件, 2 是已经领取过一次了 */
	static byte getPresent = 0;

	/** 需要多少次才能领取 */
	static byte needFightCount = 0;

	/**
	 * Linear search for the card whose rank equals myRank; returns -1 when myRank is -1 or no card
	 * matches, and the first index if several match. arenaBinArray must be non-null whenever
	 * myRank is not -1.
	 */
	static int getArrayIndexMyRank() {
		// 是我的
		if (myRank != -1) {
			for (int i = 0; i < arenaBinArray.length; i++) {
				if (arenaBinArray[i].rank == myRank) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 初始化起始位置点
	 * 
	 */
	static void initStartX() {
		// When the player's card is not in the list, the strip starts at the first card.
		int myIndex = getArrayIndexMyRank();
		if (myIndex == -1) {
			startX = 0;
		} else {
			// Scrolls so the player's own card is the first one shown, pulled back when fewer than
			// showCount cards follow it. For example, length 10, showCount 4 and myIndex 8 give
			// stopX 9 and startX 6.
			startX = myIndex;
			if (startX < 0) {
				startX = 0;
			}
			int stopX;
			stopX = startX + showCount;
			// With fewer cards than showCount, startX ends up negative (length 3, myIndex 0 gives
			// stopX 2 and startX -1); the clamp in drawSHOW_ARENA_STATE then pins the strip to its
			// left edge.
			if (stopX >= arenaBinArray.length) {
				stopX = arenaBinArray.length - 1;
				startX = stopX - showCount + 1;
			}
		}
		// Each card takes a 110 px stride (a 100 px frame plus a 10 px gap, as in the draw loop).
		// For example, startX 2 gives an offset of -220.
		gameCanvas.Sx_offX=-(startX*110);
	}

	/********************************************************************************************************************************************************************/
	/**
	 * 进入竞技比赛的主界面
	 * 
	 * @param tempArenaBinArray
	 */
	static void gotoSHOW_ARENA_STATE(arenaPlayerBin[] tempArenaBinArray) {
		// Only the array reference is kept, so later changes made through it, such as the cached
		// ani per card, land in the caller's objects.
		arenaBinArray = tempArenaBinArray;
		arenaAni = ANI_MAP.loadAni(arenaAni, "jjc.ani");
		imgArenaFrame1 = Tool.createImage(imgArenaFrame1, "jjc_2.png");
		imgArenaFrame2 = Tool.createImage(imgArenaFrame2, "jjc_1.png");
		imgArenaNum = Tool.createImage(imgArenaNum, "jjc_num.png");
		// Saves the previous state before currentState is overwritten with 655.
		robotol_init.saveOldState();
		robotol_init.currentState = 655;
		// Must follow the assignment of arenaBinArray, because initStartX reads its length.
		initStartX();
		// Cleared on every entry so a challenge flag from an earlier visit does not carry over.
		enterArena = false;
	}

	/**
	 * 画游戏中中的小边框
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	static void drawSmallFrame(int x, int y, int width, int height) {
		// Fills the background, stamps the jjc_1 corner image four times with flip codes 0, 2, 7
		// and 6, then tiles the edges with 25 px slices cut from that image.
		Tool.myDrawRect(x, y, width, height, 0xbd, 0xdf, 0xaf);
		/***************************************************************************************************************************************************************/
		// 画四个角
		// 左上
		int drawX = x;
		int drawY = y;
		Tool.tby_drawpicFlip(imgArenaFrame2, drawX, drawY, imgArenaFrame2.getWidth(), imgArenaFrame2.getHeight(), 0, 0, 0, -1);
		// 右上
		Tool.tby_drawpicFlip(imgArenaFrame2, drawX + width - imgArenaFrame2.getWidth(), drawY, imgArenaFrame2.getWidth(), imgArenaFrame2.getHeight(), 2, 0, 0, -1);
		// 右下
		Tool.tby_drawpicFlip(imgArenaFrame2, drawX + width - imgArenaFrame2.getHeight(), drawY + height - imgArenaFrame2.getWidth(), imgArenaFrame2.getWidth(), imgArenaFrame2.getHeight(), 7, 0, 0, -1);
		// 左下
		Tool.tby_drawpicFlip(imgArenaFrame2, drawX, drawY + height - imgArenaFrame2.getWidth(), imgArenaFrame2.getWidth(), imgArenaFrame2.getHeight(), 6, 0, 0, -1);
		/***************************************************************************************************************************************************************/
		// 画中间
		// 上
		int topWidth = width - imgArenaFrame2.getWidth() * 2;
		int oneWidth = 25;
		// Rounds the slice count up so the edge is fully covered. For example, topWidth 60 gives 2
		// full slices plus 1 more, so 3; the last slice runs under the right corner.
		int count = topWidth / oneWidth;
		if (topWidth % oneWidth != 0) {
			count++;
		}
		drawX = x + imgArenaFrame2.getWidth();
		drawY = y;
		int i;
		for (i = 0; i < count; i++) {
			// Each slice is taken from the image's rightmost 25 px (source x = width - 25) and
			// laid left to right.
			Tool.tby_drawpicFlip(imgArenaFrame2, drawX + i * oneWidth, drawY, oneWidth, imgArenaFrame2.getHeight(), 0, imgArenaFrame2.getWidth() - oneWidth, 0, -1);
		}
		// 下
		drawX = x + imgArenaFrame2.getWidth();
		drawY = y + height - 25;
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame2, drawX + i * oneWidth, drawY, oneWidth, imgArenaFrame2.getHeight(), 6, 0, imgArenaFrame2.getWidth() - oneWidth, -1);
		}
		// 左
		int leftHeight = height - imgArenaFrame2.getWidth() * 2;
		int oneHeight = 25;
		count = leftHeight / oneHeight;
		if (leftHeight % oneHeight != 0) {
			count++;
		}
		drawX = x;
		drawY = y + imgArenaFrame2.getHeight();
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame2, drawX, drawY + i * oneHeight, oneWidth, imgArenaFrame2.getHeight(), 0, 0, imgArenaFrame2.getHeight() - oneHeight, -1);
		}
		// 右
		drawX = x + width - 25;
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame2, drawX, drawY + i * oneHeight, oneWidth, imgArenaFrame2.getHeight(), 2, 0, imgArenaFrame2.getHeight() - oneHeight, -1);
		}
	}

	/**
	 * 画游戏中中的大边框
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	static void drawBigFrame(int x, int y, int width, int height) {
		// Same layout as drawSmallFrame, but with the jjc_2 image, a darker fill and 50 px slices.
		Tool.myDrawRect(x, y, width, height, 0x56, 0x79, 0x81);
		/***************************************************************************************************************************************************************/
		// 画四个角
		// 左上
		int drawX = x;
		int drawY = y;
		Tool.tby_drawpicFlip(imgArenaFrame1, drawX, drawY, imgArenaFrame1.getWidth(), imgArenaFrame1.getHeight(), 0, 0, 0, -1);
		// 右上
		Tool.tby_drawpicFlip(imgArenaFrame1, drawX + width - imgArenaFrame1.getWidth(), drawY, imgArenaFrame1.getWidth(), imgArenaFrame1.getHeight(), 2, 0, 0, -1);
		// 右下
		Tool.tby_drawpicFlip(imgArenaFrame1, drawX + width - imgArenaFrame1.getWidth(), drawY + height - imgArenaFrame1.getHeight(), imgArenaFrame1.getWidth(),
				imgArenaFrame1.getHeight(), 7, 0, 0, -1);
		// 左下
		Tool.tby_drawpicFlip(imgArenaFrame1, drawX, drawY + height - imgArenaFrame1.getHeight(), imgArenaFrame1.getWidth(), imgArenaFrame1.getHeight(), 6, 0, 0, -1);
		/***************************************************************************************************************************************************************/
		// 画中间
		// 上
		int topWidth = width - imgArenaFrame1.getWidth() * 2;
		int oneWidth = 50;
		int count = topWidth / oneWidth;
		if (topWidth % oneWidth != 0) {
			count++;
		}
		drawX = x + imgArenaFrame1.getWidth();
		drawY = y;
		int i;
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame1, drawX + i * oneWidth, drawY, oneWidth, imgArenaFrame1.getHeight(), 0, imgArenaFrame1.getWidth() - oneWidth, 0, -1);
		}
		// 下
		drawX = x + imgArenaFrame1.getWidth();
		drawY = y + height - 50;
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame1, drawX + i * oneWidth, drawY, oneWidth, imgArenaFrame1.getHeight(), 6, 0, imgArenaFrame1.getWidth() - oneWidth, -1);
		}
		// 左
		int leftHeight = height - imgArenaFrame1.getHeight() * 2;
		int oneHeight = 50;
		count = leftHeight / oneHeight;
		if (leftHeight % oneHeight != 0) {
			count++;
		}
		drawX = x;
		drawY = y + imgArenaFrame1.getHeight();
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame1, drawX, drawY + i * oneHeight, oneWidth, imgArenaFrame1.getHeight(), 0, 0, imgArenaFrame1.getHeight() - oneHeight, -1);
		}
		// 右
		drawX = x + width - 50;
		for (i = 0; i < count; i++) {
			Tool.tby_drawpicFlip(imgArenaFrame1, drawX, drawY + i * oneHeight, oneWidth, imgArenaFrame1.getHeight(), 2, 0, imgArenaFrame1.getHeight() - oneHeight, -1);
		}
	}

	/**
	 * 获得排名的宽度
	 * 
	 * @param num
	 * @return
	 */
	static int getPaiweiNumWidth(int num) {
		// 9 px per character, matching the 9 px glyph step in drawRankNum. For example, 125 gives
		// 27.
		String str = "" + num;
		int len = str.length();
		return len * 9;
	}

	/**
	 * 画排名的数字
	 * 
	 * @param rank
	 * @param sx
	 * @param sy
	 */
	static void drawRankNum(int rank, int sx, int sy) {
		String str = "" + rank;
		int len = str.length();
		int num;
		for (int i = 0; i < len; i++) {
			String numStr = str.substring(i, i + 1);
			// Each character is parsed as one digit; a negative number would make parseInt throw
			// on the minus sign.
			num = Integer.parseInt(numStr);
			// The digit value is passed as the cell index into the 9x13 digit strip, and each
			// glyph is placed 9 px after the previous one.
			Tool.cutImage(imgArenaNum, i * 9 + sx, sy, 9, 13, num);
		}
	}

	/**
	 * 显示竞技场的排行榜
	 */
	static void drawSHOW_ARENA_STATE() {
		// Draws and handles input in one pass. The close, challenge and shop taps return at once
		// and skip the rest of the frame.
		int bigWidth = Tool.getScreenWidth();
		int bigHeight = Tool.getScreenHeight();
		drawBigFrame(0, 0, bigWidth, bigHeight);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, Tool.getScreenWidth() - 2 - gameCanvas.imgSmallPack_X.getWidth(), 2, gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
		// The hit box is 10 px wider and taller than the close icon, so it is easier to tap.
		if (robotol_init.isPointIn(Tool.getScreenWidth() - 2 - gameCanvas.imgSmallPack_X.getWidth(), 2, gameCanvas.imgSmallPack_X.getWidth() + 10,
				gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			// A tap on the close icon is fed in as key -7, the same code the back key uses.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
			return;
		}
		/***************************************************************************************************************************************************************/
		// 画上面的信息
		int drawX = 20;
		int drawY = 20;
		ANI_MAP.draw(arenaAni, drawX, drawY, 0, 0, 0);
		Game.gg.setFont(Game.bigFont);
		Game.bigFont.stringWidth(myName);
		Tool.myDrawText(myName, 30, 70, 0x00ffffff, 0);
		Game.gg.setFont(Game.font);
		/***************************************************************************************************************************************************************/
		// 画左边的信息
		ANI_MAP.draw(arenaAni, drawX, 100, 1, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(arenaAni, 1, 0);
		drawX += off[0] + 10;
		drawY = 100;
		int i;
		for (i = 0; i < 3; i++) {
			drawY += 3;
			ANI_MAP.draw(arenaAni, drawX, drawY, 2, 0, 0);
			int[] off2 = ANI_MAP.getFrameWidthHeight(arenaAni, 2, 0);
			switch (i) {
			case 0:
				// 名次
				int rankStrWidth = Game.font.stringWidth(myRankStr);
				int rankStrHeight = Game.font.getHeight();
				// Centers the text in the action-2 frame. For example, a frame 80 wide and text 20
				// wide give x = drawX + 30.
				int x = drawX + (off2[0] - rankStrWidth) / 2;
				int y = drawY + (off2[1] - rankStrHeight) / 2;
				Tool.myDrawText(myRankStr, x, y, 0x00ffffff, 0);
				break;
			case 1:
				// 声望
				int weiwangStrWidth = Game.font.stringWidth("" + weiwang);
				int weiwangStrHeight = Game.font.getHeight();
				int weiwangX = drawX + (off2[0] - weiwangStrWidth) / 2;
				int weiwangY = drawY + (off2[1] - weiwangStrHeight) / 2;
				Tool.myDrawText("" + weiwang, weiwangX, weiwangY, 0x00ffffff, 0);
				break;
			case 2:
				// 连胜
				int lianshengStrWidth = Game.font.stringWidth("" + liansheng);
				int lianshengStrHeight = Game.font.getHeight();
				int liansengX = drawX + (off2[0] - lianshengStrWidth) / 2;
				int lianShengY = drawY + (off2[1] - lianshengStrHeight) / 2;
				Tool.myDrawText("" + liansheng, liansengX, lianShengY, 0x00ffffff, 0);
				break;
			}
			drawY += off[1] / 3;
		}
		/***************************************************************************************************************************************************************/
		// 今日剩余的挑战次数
		drawX = 40;
		drawY += 20;
		String ccStr = "今日还能挑战";
		// Pixel width of the remaining-count digits, used to place "次" after the number drawn from
		// the digit image.
		int cc = getPaiweiNumWidth(oneDayArenaCount);
		Tool.myDrawText(ccStr, drawX, drawY, 0x00ffffff, 0);
		int dd = Game.font.stringWidth(ccStr);
		drawX = drawX + dd + 5;
		drawRankNum(oneDayArenaCount, drawX, drawY);
		drawX = drawX + cc + 5;
		Tool.myDrawText("次", drawX, drawY, 0x00ffffff, 0);
		drawX = 80;
		drawY += 30;
		ANI_MAP.draw(arenaAni, drawX, drawY, 3, 0, 0);
		/***************************************************************************************************************************************************************/
		// 领取奖励
		drawX = 40;
		drawY = 260;
		// getPresent 0 (not yet eligible) and 1 (eligible) share the animated action 5 and differ
		// only in what a tap does; 2 (already claimed) shows action 6.
		if (getPresent != 2) {
			int frameCount = ANI_MAP.getActionFrames(arenaAni, 5);
			// Cycles the animation by taking the global frame counter modulo the action's frame
			// count.
			ANI_MAP.draw(arenaAni, drawX, drawY, 5, gameCanvas.updateFrame % frameCount, 0);
			off = ANI_MAP.getFrameWidthHeight(arenaAni, 5, 0);
			if (robotol_init.isPointIn(drawX, drawY, off[0], off[1]) == 1) {
				if (getPresent == 1) {
					robotol_init.saveOldState();
					// Claim request 672 with argument 0. The old state is saved first, as on the
					// other request paths.
					netDeal.sendAddChenghao2Ol(672, 0);
					robotol_init.cleanPoint();
				} else {
					String ss = "今日还需要挑战#ff0000" + needFightCount + "#次才能领取奖励";
					gameCanvas.addAutoHintInGame(ss);
					robotol_init.cleanPoint();
				}
			}
		} else {
			int frameCount = ANI_MAP.getActionFrames(arenaAni, 6);
			ANI_MAP.draw(arenaAni, drawX, drawY, 6, gameCanvas.updateFrame % frameCount, 0);
			off = ANI_MAP.getFrameWidthHeight(arenaAni, 6, 0);
			if (robotol_init.isPointIn(drawX, drawY, off[0], off[1]) == 1) {
				gameCanvas.addAutoHintInGame("今日已经领取，不能重复领取");
				robotol_init.cleanPoint();
			}
		}
		/***************************************************************************************************************************************************************/
		// 排名奖励
		drawX = 190;
		drawY = 20;
		String showStr = "排名奖励:";
		Tool.myDrawText(showStr, drawX, drawY, 0x00ffffff, 0);
		int w = Game.font.stringWidth(showStr);
		drawX = drawX + w + 5;
		// Shows the rule "getWeiwang prestige every weiwangWaitMin minutes", with the numbers
		// drawn from the digit image.
		drawRankNum(getWeiwang, drawX, drawY);
		drawX = drawX + getPaiweiNumWidth(getWeiwang) + 5;
		showStr = "声望 /";
		Tool.myDrawText(showStr, drawX, drawY, 0x00ffffff, 0);
		drawX = drawX + Game.font.stringWidth(showStr) + 5;
		drawRankNum(weiwangWaitMin, drawX, drawY);
		drawX = drawX + getPaiweiNumWidth(weiwangWaitMin) + 5;
		showStr = "分钟";
		Tool.myDrawText(showStr, drawX, drawY, 0x00ffffff, 0);
		drawX += 100;
		showStr = "下次发放声望时间:";
		Tool.myDrawText(showStr, drawX, drawY, 0x00ffffff, 0);
		drawX += Game.font.stringWidth(showStr) + 5;
		Tool.myDrawText(nextGetTime, drawX, drawY, 0x00ff0000, 0);
		/***************************************************************************************************************************************************************/
		drawX = 190;
		drawY = 40;
		final int frameOneWidth = 100;
		final int frameOneHeight = 190;
		// While a drag falls inside the visible strip, the offset is the committed base plus twice
		// the drag distance, so the cards move twice as far as the finger.
		if (robotol_init.isDragIn(drawX, drawY, showCount * 110, frameOneHeight) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offX = gameCanvas.Sx_text_x + robotol_init.mouse_off_x * 2;
		}
		// On release the dragged offset becomes the new base for the next drag.
		if (robotol_init.isPointDown == false) {
			if (gameCanvas.Sx_text_x != gameCanvas.Sx_offX) {
				gameCanvas.Sx_text_x = gameCanvas.Sx_offX;
			}
		}

		/********************************************************* ********************************************************************************/
		if (gameCanvas.isScroll == true) {
			// Inertia adds a fifth of off_h each frame. Because maxSpeed is 0, the base is
			// committed only when off_h / 5 truncates to 0, for example off_h 4.
			if (Game.off_h != 0) {
				gameCanvas.Sx_offX += Game.off_h / 5;
				final int maxSpeed = 0;
				if (Tool.ABS(Game.off_h / 5) <= maxSpeed) {
					gameCanvas.Sx_text_x = gameCanvas.Sx_offX;
				}
			}
		}
		/********************************************************* ********************************************************************************/
		int count = arenaBinArray.length;
		// Strip width beyond the visible window. For example, 10 cards give 10*100 + 9*10 = 1090,
		// minus 4*100 + 3*10 = 430, which leaves 660; exactly showCount cards give 0.
		final int temp_w = count * frameOneWidth + (count - 1) * 10 - (showCount * frameOneWidth + (showCount - 1) * 10);
		int sx_x = drawX + gameCanvas.Sx_offX;
		// Stops the strip once the last card reaches the right edge, and also resets the base so
		// further dragging does not build up past the limit.
		if (sx_x < drawX - temp_w) {
			sx_x = drawX - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_x = 0 - temp_w;
			}
		}
		if (sx_x > drawX) {
			sx_x = drawX;
			if (temp_w != 0) {
				gameCanvas.Sx_text_x = 0;
			}
		}
		/********************************************************* ********************************************************************************/
		Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
		for (i = 0; i < count; i++) {
			int ddX = sx_x + i * 110;
			int ddY = drawY;
			int initddX = ddX;
			int initddY = ddY;
			drawSmallFrame(ddX, drawY, frameOneWidth, frameOneHeight);
			Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
			ddY += 30;
			ddX += 3;

			ANI_MAP.draw(arenaAni, ddX, ddY, 7, 0, 0);
			Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);

			arenaPlayerBin bin = arenaBinArray[i];
			ddX += 8;
			ddY = 200;
			boolean isButton = false;
			// Only the player's own card and cards flagged isFrontRank get a button (actions 8 and
			// 9). off then holds that button's size for the hit test below.
			if (bin.rank == myRank) {
				ANI_MAP.draw(arenaAni, ddX, ddY, 8, 0, 0);
				Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
				off = ANI_MAP.getFrameWidthHeight(arenaAni, 8, 0);
				isButton = true;
			} else if (bin.isFrontRank) {
				ANI_MAP.draw(arenaAni, ddX, ddY, 9, 0, 0);
				Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
				off = ANI_MAP.getFrameWidthHeight(arenaAni, 9, 0);
				isButton = true;
			}
			if (isButton && robotol_init.isPointIn(ddX, ddY, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// 进入竞技场
				if (oneDayArenaCount > 0) {
					robotol_init.keyPressed2(-7);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(671, bin.rank);
					robotol_init.cleanPoint();
					enterArena = true;
					return;
				} else {
					gameCanvas.addAutoHintInGame("今日次数已经用完");
					robotol_init.cleanPoint();
				}
			}
			// Restores the card origin, because the button layout above moved ddX and ddY.
			ddX = initddX;
			ddY = initddY;
			// 排位
			int rankWidth = getPaiweiNumWidth(bin.rank);
			ddX = ddX + (frameOneWidth - rankWidth) / 2;
			ddY = ddY + 80;
			drawRankNum(bin.rank, ddX, ddY);
			Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
			// A card with no player name is a vacant slot: only its rank and a "vacant" label are
			// drawn.
			if (Tool.isStrNull(bin.playerName)) {
				String str = "排位空缺";
				ddY = initddY + 100;
				int strWidth = Game.font.stringWidth(str);
				ddX = initddX + (frameOneWidth - strWidth) / 2;
				Tool.myDrawText(str, ddX, ddY, 0x00ffffff, 0);
			} else {
				// The model animation and object IDs are loaded on first draw and cached on the
				// card, so later frames reuse them.
				if (bin.ani == null) {
					String manPath = bin.modleIDStr;
					String aniPath = modleDo.getModleAniPath(manPath);
					bin.ani = modleDo.getModleAni(aniPath);
					bin.modleIDArray = modleDo.getModleObjIDArray(manPath);
				}
				int actID = modleDo.getBaseObjActID(bin.modleIDArray, 0);
				int manX = initddX;
				int manY = initddY;
				// Anchors the model 50 px in, at the middle of the 100 px card, and 75 px down.
				manX += 50;
				manY += 75;
				ANI_MAP.drawModleAni(bin.ani, manX, manY, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(bin.ani, actID), 1, bin.modleIDArray);
				Tool.g1.setClip(drawX, drawY, showCount * 110, frameOneHeight);
				int i1 = initddY + 100;
				String str = bin.playerName;
				int strWidth = Game.font.stringWidth(str);
				ddX = initddX + (frameOneWidth - strWidth) / 2;
				ddY = initddY + 100;
				Tool.myDrawText(str, ddX, ddY, 0x00ffffff, 0);
				// 等级
				str = "等级:" + bin.playerLevel;
				strWidth = Game.font.stringWidth(str);
				ddX = initddX + (frameOneWidth - strWidth) / 2;
				ddY = initddY + 120;
				Tool.myDrawText(str, ddX, ddY, 0x00ffffff, 0);
				// 门派
				str = bin.menpaiName;
				strWidth = Game.font.stringWidth(str);
				ddX = initddX + (frameOneWidth - strWidth) / 2;
				ddY = initddY + 140;
				Tool.myDrawText(str, ddX, ddY, 0x00ffffff, 0);
			}
		}
		// Clears the clip before the buttons below the strip are drawn.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		/***************************************************************************************************************************************************************/
		// 三个写按钮
		drawX = 250;
		// drawY is still 40 here, so action 4 lands at y 240 and the two buttons at y 310.
		drawY += 200;
		ANI_MAP.draw(arenaAni, drawX, drawY, 4, 0, 0);
		drawX = 200;
		drawY = drawY + 70;
		ANI_MAP.draw(arenaAni, drawX, drawY, 10, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(arenaAni, 10, 0);
		// Button 10 only shows a "not yet open" hint.
		if (robotol_init.isPointIn(drawX, drawY, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			gameCanvas.addAutoHintInGame("暂未开启");
			robotol_init.cleanPoint();
		}
		/***************************************************************************************************************************************************************/
		drawX = drawX + 280;
		ANI_MAP.draw(arenaAni, drawX, drawY, 11, 0, 0);
		// Reuses off from action 10, so button 11's hit box has the size of button 10.
		if (robotol_init.isPointIn(drawX, drawY, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.isFromEvent = 0;
			// isFromEvent is cleared before the prestige shop list is requested.
			netDeal.sendGET_SHOP_LIST_OL("ShengwangShop.txt");
			robotol_init.cleanPoint();
			return;
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
	}

	/**
	 * Handles only key -7. Resources are released before goBack, and gotoGcNormalState runs when
	 * goBack returns 0.
	 */
	static void keyPressedSHOW_ARENA_STATE(int keyCode) {
		switch (keyCode) {
		case -7:
			releasSHOW_ARENA_STATE();
			byte ck = robotol_init.goBack();
			if (ck == 0) {
				gameCanvas.gotoGcNormalState();
			}
			break;
		}
	}

	/**
	 * 释放竞技场的资源
	 * 
	 */
	static void releasSHOW_ARENA_STATE() {
		// After this, drawSHOW_ARENA_STATE would hit null arrays and images, so the arena state
		// must be left first; gotoSHOW_ARENA_STATE loads them again.
		arenaBinArray = null;
		arenaAni = null;
		imgArenaFrame1 = null;
		imgArenaFrame2 = null;
		imgArenaNum = null;
		modleDo.releaseAllModleImage();
	}
}
