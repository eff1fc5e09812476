/*
 * Runs a talent screen with a training mode and a second mode, chosen by isXiuLian. gotoXiuLian
 * loads the images and animations, makes the first entry of tianfuShop.tfListVec the current
 * talent, pre-wraps its text and moves robotol_init.currentState to 654. After that, drawXiuLian
 * is called each frame. It hands off to one of two near-identical renderers, which draw a
 * scrollable talent list, the selected talent's details, and two buttons that send an
 * add-experience request for 1 or 10 times. The selection (tf_sel, currentTf, introStr,
 * leftStrArray, rightStrArray) is static and is rewritten when a row is tapped, while scroll
 * offsets live in shared gameCanvas fields. Key -7 calls releaseXiuLian, which nulls the loaded
 * resources, and then switches to state 20.
 */
package your.com91;

public class xiulianManage {

	/* 修炼-金钱和帮贡 等 等的ANI */
	public static ANI_MAP aniXiuLian;
	/* 帮贡数字 */
	public static Image imgXiuLianNum1;
	/* 等级经验的数字 */
	public static Image imgXiuLianNum2;
	/* 金钱数字 */
	public static Image imgXiuLianNum3;

	/* 右侧边框 */
	public static Image imgXiuLianBox;

	/* 天赋icon */
	public static Image imgIcon;
	/**
	 * Resource name that gotoXiuLian passes to Tool.createImage for the talent icon strip; it is
	 * read there, so it must hold the wanted name before gotoXiuLian runs.
	 */
	public static String imgIconStr;
	/* 天赋图标框 */
	public static Image imgTecKuang;

	/* 是否是修炼 true:修炼 false:神火 */
	public static boolean isXiuLian = false;

	/* 天赋简介 */
	public static String[] introStr = null;

	/* 修为或者品级 左侧开销 */
	public static String[] leftStrArray = null;
	/* 修为或者品级 右侧下一级 */
	public static String[] rightStrArray = null;

	/* 当前天赋选中 */
	public static int tf_sel = 0;

	/* 当前选中天赋 */
	public static TianFu currentTf = null;

	/**
	 * Loads every resource both renderers draw with and resets the selection; isxiulian picks the
	 * mode, and through it the wrap width of the intro text.
	 */
	public static void gotoXiuLian(boolean isxiulian) {

		aniXiuLian = ANI_MAP.loadAni(aniXiuLian, "xiulian_shenghuo.ani");

		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao,
				"yuanbao.ani");

		gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(
				gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");

		shopScreen.img_MoneyNum = new Image[3];

		// Fills slots 0..2 from pacNum1.png..pacNum3.png; in this class only slot 2 is drawn, for
		// the money figure.
		for (int i = 0; i < 3; i++) {
			shopScreen.img_MoneyNum[i] = Tool.createImage(
					shopScreen.img_MoneyNum[i], "pacNum" + (i + 1) + ".png");
		}

		imgXiuLianNum1 = Tool.createImage(imgXiuLianNum1, "xiulianNum1.png");
		imgXiuLianNum2 = Tool.createImage(imgXiuLianNum2, "xiulianNum2.png");

		imgXiuLianNum3 = Tool.createImage(imgXiuLianNum3, "xiulianNum3.png");
		imgXiuLianBox = Tool.createImage(imgXiuLianBox, "xiulianBox.png");

		imgIcon = Tool.createImage(imgIcon, imgIconStr);

		imgTecKuang  = Tool.createImage(imgTecKuang, "sxTecKuang.png");
		
		// 是否是修炼
		isXiuLian = isxiulian;

		// Selection goes back to the first row, which matches currentTf being taken from element 0
		// below.
		tf_sel = 0;

		int size = tianfuShop.tfListVec.size();

		// With an empty list, currentTf and the three string arrays keep their earlier values; the
		// renderers test count == 0 before they read currentTf.
		if (size > 0) {
			currentTf = (TianFu) tianfuShop.tfListVec.elementAt(0);
			// 天赋介绍
			int w = 268;
			// The wrap width matches the intro box each renderer draws: 145 px in drawXiuLian1 and
			// 268 px in drawXiuLian2.
			if (isXiuLian) {
				w = 145;
			}
			introStr = Tool.breakLongString(currentTf.intro, w,
					GameFont.getHeight(), null, null, null);

			// The width of 64 matches the two 64-px cost and next-level boxes that only
			// drawXiuLian1 draws.
			leftStrArray = Tool.getStringArray(currentTf.leftStr, 64);
			rightStrArray = Tool.getStringArray(currentTf.rightStr, 64);

		}
		// The state switch comes after all loading, so the screen is entered with its resources
		// already in place.
		robotol_init.currentState = 654;

	}

	/**
	 * Besides this screen's own images, also nulls gameCanvas.aniYuanBao,
	 * gameCanvas.aniSmallYuanBao and shopScreen.img_MoneyNum, so anything else that uses those
	 * shared fields must reload them. The selection fields and imgIconStr are left as they are.
	 * The renderers dereference these fields, so they must not run again until gotoXiuLian is
	 * called.
	 */
	public static void releaseXiuLian() {
		aniXiuLian = null;
		gameCanvas.aniYuanBao = null;
		shopScreen.img_MoneyNum = null;
		imgXiuLianNum1 = null;
		imgXiuLianNum2 = null;

		imgXiuLianBox = null;
		imgXiuLianNum3 = null;
		imgIcon = null;

		gameCanvas.aniSmallYuanBao = null;
		
		imgTecKuang = null;

	}

	/**
	 * Per-frame entry point; isXiuLian, set in gotoXiuLian, decides which layout draws and takes
	 * input.
	 */
	public static void drawXiuLian() {
		if (isXiuLian) {
			drawXiuLian1();
		} else {
			drawXiuLian2();
		}
	}

	/**
	 * Draws one training-mode frame and handles taps in the same pass. The list, scrollbar, detail
	 * pane and buttons are placed relative to box_x, which centres the 488-px window.
	 */
	public static void drawXiuLian1() {

		// 背景
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);

		// 关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);

		// isPointIn returns 1 when the current tap lies inside the close button's rectangle; the
		// click sound plays and that rectangle is handed to setKeyPoint with code 6.
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
		}

		// 修为的图标
		ANI_MAP.draw(aniXiuLian, 18, 12, 0, 0, 0);

		// 金钱元宝
		ANI_MAP.draw(gameCanvas.aniYuanBao, 248, 38, 2, 0, 0);
		// The last two arguments are the glyph width and height in the digit strip, here 9 by 12
		// px.
		gameCanvas.drawNumber2(gameCanvas.money, 0, 282, 51,
				shopScreen.img_MoneyNum[2], 9, 12);

		// 帮贡
		ANI_MAP.draw(aniXiuLian, 377, 46, 1, 0, 0);
		gameCanvas.drawNumber2(gameCanvas.banggong, 0, 460, 51,
				imgXiuLianNum1, 9, 13);

		// 窗口布局
		int box_y = 72;
		int box_w = 488;
		int box_h = 232;
		// For example, an 800-px-wide screen gives box_x = (800 - 488) / 2 = 156.
		int box_x = (Tool.getScreenWidth() - box_w) / 2;

		// 菜单框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 绘制天赋图标菜单框
		int col = 0x50323232;
		// This 175x208 rectangle at (box_x+12, 84) is also the clip rectangle and the visibility
		// test for row taps below.
		Tool.fillRect(Tool.g1, box_x + 12, 84, 175, 208, col);
		Tool.drawRecKuang(box_x + 12, 84, 175, 208, 0);

		int count = tianfuShop.tfListVec.size();
		// Track length of the scrollbar; the thumb can travel line_h - thumbHeight - 2 px, for
		// example 140 px with a 20-px thumb.
		int line_h = 162;

		TianFu tf;

		// 滚动条
		if (robotol_init.isDragIn(box_x + 12, 84, 175, 151) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y * 2;
		}
		// Once the pointer is released, the current offset becomes the base for the next drag.
		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// Dragging in a strip around the scrollbar moves the thumb. A grab starts only if the
		// press y is within 10 px of the thumb drawn last frame (roll_hk), and the thumb then
		// follows the drag one to one.
		if (robotol_init.isDragIn(box_x + 167 - 5, 86,
				gameCanvas.imgRoll_bz.getWidth() + 25, 200) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}

		// A press y of 0 is treated as no press and ends the thumb grab.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}

		// Commits the thumb offset as the base for the next thumb drag once the pointer is up.
		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// Rows are 27 px tall with 12 px gaps, and 183 px are visible, so this is how far the list
		// overflows. For example, 6 rows give 162+60-183 = 39. Five rows give exactly 0, and fewer
		// rows are held at 0. The scrollbar and the divisions by temp_w below run only
		// when it is nonzero.
		int temp_w = Math.max(0, count * 27 + (count - 1) * 12 - 183);

		// While scrolling, a fifth of Game.off_h is added each frame. The inner test is true only
		// when |off_h| < 5, for example off_h = 4 gives 4 / 5 = 0, and then the base offset is
		// committed.
		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}

		// Y of the first row. It combines the content offset with the thumb offset scaled from
		// thumb travel to overflow: with temp_w 39, travel 140 and hk_offY 70, 70 * 39 / 140 = 19,
		// so sx_y = 94 + Sx_offY - 19. With no overflow the thumb term is 0.
		int sx_y = 84 + 10 + gameCanvas.Sx_offY
				- gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		// Bottom clamp: the first row may rise at most temp_w px above 94, which puts the last row
		// at the bottom. Both offsets are then recomputed to agree with the clamped spot, so the
		// next drag starts at the edge. This is guarded by temp_w != 0 because hk_offY divides by
		// it.
		if (sx_y < (84 + 10) - temp_w) {
			sx_y = (84 + 10) - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		// Top clamp: box_y + 22 is 94, the same as 84 + 10, because box_y is 72; the offsets are
		// realigned in the same way as in the bottom clamp.
		if (sx_y > 84 + 10) {
			sx_y = (box_y + 20) + 2;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		// Rows that are partly scrolled out of view are cut at the panel edge; the icon draws pass
		// the same rectangle to cutImageSetClip.
		Tool.g1.setClip(box_x + 12, 84, 175, 208);

		// 绘制天赋空白框
		for (int i = 0; i < count; i++) {
			// Row i is placed at sx_y + i * 39, a 27-px row plus a 12-px gap, and the selected row
			// gets a different fill colour.
			tf = (TianFu) tianfuShop.tfListVec.elementAt(i);
			String name = tf.name;
			int col1 = 0x64323232;
			if (tf_sel == i) {
				col1 = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, box_x + 12 + 7, sx_y + i * (27 + 12), 144,
					27, col1);

			// 绘制天赋图标
			Tool.cutImageSetClip(imgIcon, (box_x + 12 + 7) + 4, sx_y + 2 + i
					* (27 + 12), 23, 23, tf.iconID, box_x + 12, 84, 175, 208);
			
			// The 29x29 frame sits 3 px up and to the left of the 23x23 icon, so it overhangs the
			// icon by 3 px on each side (23 + 6 = 29).
			Tool.cutImageSetClip(imgTecKuang, (box_x + 12 + 7) + 4 -3, sx_y + 2 + i
					* (27 + 12) - 3, 29, 29, tf.kuangID, box_x + 12, 84, 175, 208);
			
			//绘制天赋名称
			if (tf.level > 0) {
				// 已点亮
				Tool.myDrawText(name, box_x + 12 + 7
						+ (144 - Tool.getStringLenWithoutCol(name)) / 2, sx_y
						+ i * (27 + 12) + (27 - GameFont.getHeight()) / 2, 255,
						235, 2, 0, 0);

			} else {
				// 没有点亮
				Tool.myDrawText(name, box_x + 12 + 7
						+ (144 - Tool.getStringLenWithoutCol(name)) / 2, sx_y
						+ i * (27 + 12) + (27 - GameFont.getHeight()) / 2, 146,
						160, 184, 0, 0);
			}
		
			// A tap counts only if it is inside both the row and the visible panel, so rows
			// clipped off-screen cannot be picked. On a hit the intro is re-wrapped at 145 px and
			// both cost arrays are re-split, and the stored point is then cleared.
			if (robotol_init.isPointIn(box_x + 12 + 7, i * (27 + 12) + sx_y,
					144, 27) == 1
					&& robotol_init.isPointIn(box_x + 12, 84, 175, 208) == 1) {
				soundManage.playHisMusic();
				tf_sel = i;// 显示右侧的天赋
				currentTf = tf;// 当前的天赋

				// 更改简介
				introStr = Tool.breakLongString(currentTf.intro, 145,
						GameFont.getHeight(), null, null, null);

				leftStrArray = Tool.getStringArray(currentTf.leftStr, 64);
				rightStrArray = Tool.getStringArray(currentTf.rightStr, 64);

				robotol_init.cleanPoint();
			}
		}
		// With no talents, a placeholder line is drawn at the first-row position instead of rows.
		if (count == 0) {
			// 无天赋
			Tool.myDrawText("暂无天赋", box_x + 25 + 4, sx_y + 12, 255, 235, 2,
					0, 0);
		}

		// 绘制滚动条
		if (temp_w != 0) {
			// 上箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 167, 92, 0, 0,
					gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			// 下箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 167, 272, 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(),
					gameCanvas.imgRoll_jt_down.getHeight(), 0);
			// 条纹
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 170, 106, 0, 0,
					gameCanvas.imgRoll_line.getWidth(), 81, 0);
			// The track is drawn as two 81-px halves: the top 81 px of the image at y 106 and its
			// bottom 81 px at y 187 (106 + 81).
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 170, 187, 0,
					gameCanvas.imgRoll_line.getHeight() - 81,
					gameCanvas.imgRoll_line.getWidth(), 81, 0);
			// Maps the row position back to a thumb y. At the top, sx_y = 94 gives 107; at the
			// bottom, sx_y = 94 - temp_w gives 107 + travel. roll_hk is also what the thumb-grab
			// test reads on the next frame.
			gameCanvas.roll_hk = 107 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 20 - 2) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 168,
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);

		}

		// Restores the full-screen clip before the detail pane, which lies outside the list
		// rectangle.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// 天赋详细信息
		// 绘制框
		Tool.fillRect(Tool.g1, box_x + 195, 84, 278, 39, col);

		// The detail pane reads currentTf, so it is skipped while the list is empty or nothing is
		// selected.
		if (count == 0 || currentTf == null) {
			return;
		}
		// The detail header repeats the row layout: the icon, then the 29-px frame offset by 3 px,
		// then the name 46 px to the right.
		Tool.cutImage(imgIcon, box_x + 195 + 5, 84 + 4, 23, 23,
				currentTf.iconID);
		
		Tool.cutImage(imgTecKuang, (box_x + 195 + 5) - 3, 85, 29, 29, currentTf.kuangID);
		
		Tool.myDrawText(currentTf.name, box_x + 195 + 5 + 23 + 23, 84 + 4
				+ (23 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);

		// 天赋描述
		Tool.drawIntroBox(introStr, 0, box_x + 195 + 122, 84 + 4, 145, 50, 0,
				1, "ffffff");

		// 中间的两个框框

		ANI_MAP.draw(aniXiuLian, box_x + 205, 84 + 4 + 10 + 32, 6, 0, 0);

		// Left box for the cost text and right box for the next-level text, each 64 px wide to
		// match the 64-px split done on selection.
		Tool.drawIntroBox(leftStrArray, 0, box_x + 205 + 17 + 2, 84 + 10 + 20
				+ 23, 64, 40, 0, 1, "ffffff");

		ANI_MAP.draw(aniXiuLian, box_x + 362, 84 + 4 + 10 + 32, 6, 0, 0);

		Tool.drawIntroBox(rightStrArray, 0, box_x + 362 + 17 + 2,
				84 + 10 + 20 + 23, 64, 40, 0, 1, "ffffff");

		ANI_MAP.draw(aniXiuLian, box_x + 323, 84 + 4 + 10 + 32 + 8, 8, 0, 0);
		
		//当前等级
		ANI_MAP.draw(aniXiuLian, box_x + 284, 176, 2, 0, 0);
		// Shows the level as "level/maxLevel".
		GameFont.drawString(Tool.g1, currentTf.level  + "/" + currentTf.maxLevel, box_x + 348, 179, 0);

		
		//经验
		ANI_MAP.draw(aniXiuLian, box_x + 257, 195, 5, 0, 0);

		// 当前经验
		int[] off = ANI_MAP.getFrameWidthHeight(aniXiuLian, 4, 0); // 绿色条的宽度
		// The bar and the label below show currentExp out of nextExp.
		int currentJD = currentTf.currentExp;
		int maxJD = currentTf.nextExp;

		// The fill width is proportional to progress: a 100-px bar with 30 of 120 exp gives 100 *
		// 30 / 120 = 25 px, using integer division.
		int hpL = off[0] * currentJD / maxJD;
		ANI_MAP.draw(aniXiuLian, box_x + 257 + 1, 196, 0, 0, hpL, -1, 4,
				0, 0);

		// Counts decimal digits for the centred label; the loops never run for 0 or a negative
		// value, so those are treated as one digit.
		int length = 0;
		int length1 = 0;
		long currentHP = currentJD;
		while (currentHP > 0) {
			length++;
			currentHP = currentHP / 10;
		}

		if (length == 0) {
			length = 1;
		}

		long maxHP = maxJD;
		while (maxHP > 0) {
			length1++;
			maxHP = maxHP / 10;
		}

		if (length1 == 0) {
			length1 = 1;
		}
		// Centres an estimated label width of (digits + digits + 1) * 7 + 4 under the bar. For
		// 30/120 that is (2 + 3 + 1) * 7 + 4 = 46, so x = box_x + 258 + (barWidth - 46) / 2.
		int x = box_x + 258 + (off[0] - ((length + length1 + 1) * 7 + 4)) / 2;
		int y = box_y + 126; // 居中

		gameCanvas.drawNumber2(currentJD, 0, x, y, imgXiuLianNum2, 5, 10);

		// Glyph 10 of the 5x10 strip goes after the current digits as the separator. The maximum
		// starts one 5-px cell later; with 2 digits, the separator is at x + 17 and the maximum at
		// x + 22.
		Tool.cutImage(imgXiuLianNum2, x + length * 5 + 7, y, 5, 10, 10);

		gameCanvas.drawNumber2(maxJD, 0, x + (length + 1) * 5 + 7, y,
				imgXiuLianNum2, 5, 10);

		// Index 0 is the single request and index 1 the tenfold one: the money and contribution
		// costs are ten times larger, and times holds the count that is sent.
		int[] money = null;
		money = new int[2];
		money[0] = currentTf.tong;
		money[1] = (currentTf.tong * 10);

		int[] banggong = null;
		banggong = new int[2];
		banggong[0] = currentTf.banggong;
		banggong[1] = currentTf.banggong * 10;

		byte[] times = null;

		times = new byte[2];
		times[0] = 1;
		times[1] = 10;

		// 下方的两个加经验框（1次 / 10次）
		for (int i = 0; i < 2; i++) {
			// Two 128x78 panels, 141 px apart, one per request size.
			drawBox((box_x + 203) + i * 141, 217, 128, 78);

			// 绿色元宝
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x + 203 + 15 + i
					* 141, 224, 2, 0, 0);
			// 金钱
			gameCanvas.drawNumber2(money[i], 0, box_x + 203 + 42 + i * 141,
					228, imgXiuLianNum3, 7, 10);
			// 帮贡
			ANI_MAP.draw(aniXiuLian, box_x + 203 + 14 + i * 141, 248, 3, 0, 0);
			// 数字
			gameCanvas.drawNumber2(banggong[i], 0, box_x + 203 + 74 + i * 141,
					248, imgXiuLianNum1, 9, 13);

			// 绿色按钮

			ANI_MAP.draw(gameCanvas.ani_select_luang, box_x + 203 + 15 + i
					* 141, 266, 0, 0, 0);

			// 中文字体

			int[] off1 = ANI_MAP.getFrameWidthHeight(aniXiuLian, i + 9, 0);// 字体宽高

			// Centres the label frame (9 for the first button, 10 for the second) inside the
			// button, using the sizes of both frames.
			int[] off11 = ANI_MAP.getFrameWidthHeight(
					gameCanvas.ani_select_luang, 0, 0);// 绿色按钮的宽高

			ANI_MAP.draw(aniXiuLian, box_x + 203 + 15
					+ (off11[0] - off1[0]) / 2 + i * 141, 266
					+ (off11[1] - off1[1]) / 2, i + 9, 0, 0);
			// A tap on the button saves the current state, sends the add-experience request with
			// the talent id and a count of 1 or 10, and clears the point.
			if (robotol_init.isPointIn((box_x + 203) + 15 + i * 141, 266,
					off11[0], off11[1]) == 1) {
				// 进行点击操作
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				// 加经验发包
				netDeal.sendADD_XL_EXP_OL(currentTf.id, times[i]);
				robotol_init.cleanPoint();
			}
		}
	}

	/**
	 * Same flow and list handling as drawXiuLian1, except for these differences: title frame 14, a
	 * taller 87-px detail background, an intro wrapped and drawn 268 px wide, no cost or
	 * next-level boxes, and a row tap that re-wraps only introStr.
	 */
	public static void drawXiuLian2() {

		// 背景
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);

		// 关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);

		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
		}

		// 修为的图标
		ANI_MAP.draw(aniXiuLian, 18, 12, 14, 0, 0);

		// 金钱元宝
		ANI_MAP.draw(gameCanvas.aniYuanBao, 248, 38, 2, 0, 0);
		gameCanvas.drawNumber2(gameCanvas.money, 0, 282, 51,
				shopScreen.img_MoneyNum[2], 9, 12);

		// 帮贡
		ANI_MAP.draw(aniXiuLian, 377, 46, 1, 0, 0);
		gameCanvas.drawNumber2(gameCanvas.banggong, 0, 460, 51,
				imgXiuLianNum1, 9, 13);

		// 窗口布局
		int box_y = 72;
		int box_w = 488;
		int box_h = 232;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;

		// 菜单框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 绘制天赋图标菜单框
		int col = 0x50323232;
		Tool.fillRect(Tool.g1, box_x + 12, 84, 175, 208, col);
		Tool.drawRecKuang(box_x + 12, 84, 175, 208, 0);

		int count = tianfuShop.tfListVec.size();
		int line_h = 162;

		TianFu tf;

		// 滚动条
		if (robotol_init.isDragIn(box_x + 12, 84, 175, 151) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(box_x + 167 - 5, 86,
				gameCanvas.imgRoll_bz.getWidth() + 25, 200) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}

		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}

		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// Same overflow formula as in drawXiuLian1: 27-px rows, 12-px gaps, 183 visible px, never
		// below 0.
		int temp_w = Math.max(0, count * 27 + (count - 1) * 12 - 183);

		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}

		// The row position and both clamps work as in drawXiuLian1 and keep Sx_text_y and hk_offY
		// in step with it.
		int sx_y = 84 + 10 + gameCanvas.Sx_offY
				- gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		if (sx_y < (84 + 10) - temp_w) {
			sx_y = (84 + 10) - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		if (sx_y > 84 + 10) {
			sx_y = (box_y + 20) + 2;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		Tool.g1.setClip(box_x + 12, 84, 175, 208);

		// 绘制天赋空白框
		for (int i = 0; i < count; i++) {
			tf = (TianFu) tianfuShop.tfListVec.elementAt(i);
			String name = tf.name;
			int col1 = 0x64323232;
			if (tf_sel == i) {
				col1 = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, box_x + 12 + 7, sx_y + i * (27 + 12), 144,
					27, col1);

			// 绘制天赋图标
			Tool.cutImageSetClip(imgIcon, (box_x + 12 + 7) + 4, sx_y + 2 + i
					* (27 + 12), 23, 23, tf.iconID, box_x + 12, 84, 175, 208);
			
			Tool.cutImageSetClip(imgTecKuang, (box_x + 12 + 7) + 4 -3, sx_y + 2 + i
							* (27 + 12) - 3, 29, 29, tf.kuangID, box_x + 12, 84, 175, 208);

			// 绘制天赋名称
			if (tf.level > 0) {
				// 已点亮
				Tool.myDrawText(name, box_x + 12 + 7
						+ (144 - Tool.getStringLenWithoutCol(name)) / 2, sx_y
						+ i * (27 + 12) + (27 - GameFont.getHeight()) / 2, 255,
						235, 2, 0, 0);

			} else {
				// 没有点亮
				Tool.myDrawText(name, box_x + 12 + 7
						+ (144 - Tool.getStringLenWithoutCol(name)) / 2, sx_y
						+ i * (27 + 12) + (27 - GameFont.getHeight()) / 2, 146,
						160, 184, 0, 0);
			}

			// Selecting a row re-wraps the intro at 268 px to fit this layout's wider intro box;
			// leftStrArray and rightStrArray are not touched here because this layout does not
			// draw them.
			if (robotol_init.isPointIn(box_x + 12 + 7, i * (27 + 12) + sx_y,
					144, 27) == 1
					&& robotol_init.isPointIn(box_x + 12, 84, 175, 208) == 1) {
				soundManage.playHisMusic();
				tf_sel = i;// 显示右侧的天赋
				currentTf = tf;// 当前的天赋

				// 更改简介

				introStr = Tool.breakLongString(currentTf.intro, 268,
						GameFont.getHeight(), null, null, null);

				robotol_init.cleanPoint();
			}
		}
		if (count == 0) {
			// 无天赋
			Tool.myDrawText("暂无天赋", box_x + 25 + 4, sx_y + 12, 255, 235, 2,
					0, 0);
		}

		// 绘制滚动条
		if (temp_w != 0) {
			// 上箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 167, 92, 0, 0,
					gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			// 下箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 167, 272, 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(),
					gameCanvas.imgRoll_jt_down.getHeight(), 0);
			// 条纹
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 170, 106, 0, 0,
					gameCanvas.imgRoll_line.getWidth(), 81, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 170, 187, 0,
					gameCanvas.imgRoll_line.getHeight() - 81,
					gameCanvas.imgRoll_line.getWidth(), 81, 0);
			gameCanvas.roll_hk = 107 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 20 - 2) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 168,
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);

		}

		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// 天赋详细信息
		// 绘制框
		Tool.fillRect(Tool.g1, box_x + 195, 84, 278, 87, col);

		// The detail background has already been drawn, so an empty list still shows the empty
		// pane.
		if (count == 0 || currentTf == null) {
			return;
		}

		Tool.cutImage(imgIcon, box_x + 195 + 5, 84 + 4, 23, 23,
				currentTf.iconID);
		
		Tool.cutImage(imgTecKuang, (box_x + 195 + 5) - 3, 85, 29, 29, currentTf.kuangID);
		
		Tool.myDrawText(currentTf.name, box_x + 195 + 5 + 23 + 23, 84 + 4
				+ (23 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);

		// 天赋描述
		Tool.drawIntroBox(introStr, 0, box_x + 195 + 7, 84 + 32, 268, 60,
				0, 1, "ffffff");

		// 当前等级
		ANI_MAP.draw(aniXiuLian, box_x + 284, 176, 2, 0, 0);
		GameFont.drawString(Tool.g1, currentTf.level  + "/" + currentTf.maxLevel, box_x + 348, 179, 0);

		// 经验
		ANI_MAP.draw(aniXiuLian, box_x + 257, 195, 5, 0, 0);

		// 当前经验
		int[] off = ANI_MAP.getFrameWidthHeight(aniXiuLian, 4, 0); // 绿色条的宽度
		int currentJD = currentTf.currentExp;
		int maxJD = currentTf.nextExp;

		// Same proportional fill and centred current/max label as in the training layout.
		int hpL = off[0] * currentJD / maxJD;
		ANI_MAP.draw(aniXiuLian, box_x + 257 + 1, 196, 0, 0, hpL, -1, 4, 0, 0);

		int length = 0;
		int length1 = 0;
		long currentHP = currentJD;
		while (currentHP > 0) {
			length++;
			currentHP = currentHP / 10;
		}

		if (length == 0) {
			length = 1;
		}

		long maxHP = maxJD;
		while (maxHP > 0) {
			length1++;
			maxHP = maxHP / 10;
		}

		if (length1 == 0) {
			length1 = 1;
		}
		int x = box_x + 258 + (off[0] - ((length + length1 + 1) * 7 + 4)) / 2;
		int y = box_y + 126; // 居中

		gameCanvas.drawNumber2(currentJD, 0, x, y, imgXiuLianNum2, 5, 10);

		Tool.cutImage(imgXiuLianNum2, x + length * 5 + 7, y, 5, 10, 10);

		gameCanvas.drawNumber2(maxJD, 0, x + (length + 1) * 5 + 7, y,
				imgXiuLianNum2, 5, 10);

		int[] money = null;
		money = new int[2];
		money[0] = currentTf.tong;
		money[1] = (currentTf.tong * 10);

		int[] banggong = null;
		banggong = new int[2];
		banggong[0] = currentTf.banggong;
		banggong[1] = currentTf.banggong * 10;

		byte[] times = null;

		times = new byte[2];
		times[0] = 1;
		times[1] = 10;

		// 下方的两个加经验框（1次 / 10次）
		for (int i = 0; i < 2; i++) {
			drawBox((box_x + 203) + i * 141, 217, 128, 78);

			// 绿色元宝
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x + 203 + 15 + i
					* 141, 224, 2, 0, 0);
			// 金钱
			gameCanvas.drawNumber2(money[i], 0, box_x + 203 + 42 + i * 141,
					228, imgXiuLianNum3, 7, 10);
			// 帮贡
			ANI_MAP.draw(aniXiuLian, box_x + 203 + 14 + i * 141, 248, 3, 0, 0);
			// 数字
			gameCanvas.drawNumber2(banggong[i], 0, box_x + 203 + 74 + i * 141,
					248, imgXiuLianNum1, 9, 13);

			// 绿色按钮

			ANI_MAP.draw(gameCanvas.ani_select_luang, box_x + 203 + 15 + i
					* 141, 266, 0, 0, 0);

			// 中文字体

			int[] off1 = ANI_MAP.getFrameWidthHeight(aniXiuLian, i + 9, 0);// 字体宽高

			int[] off11 = ANI_MAP.getFrameWidthHeight(
					gameCanvas.ani_select_luang, 0, 0);// 绿色按钮的宽高

			ANI_MAP.draw(aniXiuLian, box_x + 203 + 15
					+ (off11[0] - off1[0]) / 2 + i * 141, 266
					+ (off11[1] - off1[1]) / 2, i + 9, 0, 0);
			// As in drawXiuLian1, a tap sends the same add-experience request with a count of 1 or
			// 10.
			if (robotol_init.isPointIn((box_x + 203) + 15 + i * 141, 266,
					off11[0], off11[1]) == 1) {
				// 进行点击操作
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				// 加经验发包
				netDeal.sendADD_XL_EXP_OL(currentTf.id, times[i]);
				robotol_init.cleanPoint();
			}
		}

	}


	/**
	 * Only key -7 is handled: resources are released and then the state switches to 20; every
	 * other key is ignored.
	 */
	public static void keyPressedViewXiuLianState(int keyCode) {

		switch (keyCode) {
		case -7:
			releaseXiuLian();
			robotol_init.currentState = 20;
			break;
		default:
			break;
		}

	}

	// 用九宫格贴图绘制边框
	public static void drawBox(int x, int y, int w, int h) {
		// Draws a nine-slice frame from 20x20 tiles of imgXiuLianBox. The four corners use the
		// same source tile at (0,0) and differ only in the sixth argument, and every call passes
		// the same MAKERGB(255,0,255) colour.
		Tool.tby_drawpicFlip(imgXiuLianBox, x, y + (h - 20), 20, 20, 6, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(imgXiuLianBox, x, y, 20, 20, 0, 0, 0, Tool
				.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(imgXiuLianBox, x + w - 20, h - 20 + y, 20, 20, 7,
				0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(imgXiuLianBox, x + w - 20, y, 20, 20, 2, 0, 0,
				Tool.MAKERGB(255, 0, 255));

		// Number of whole 20-px tiles between the corners. For the 128x78 panels this is 4 across
		// and 1 down, covering 80 of 88 and 20 of 38 px; the remaining 8 and 18 px are filled by
		// the two blocks after the loops.
		int size = (w - 40) / 20;
		int size1 = (h - 40) / 20;

		// Each column draws its top-edge tile from source (20,0), its bottom-edge tile, and size1
		// interior tiles from source (20,20).
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + i * 20, y, 20, 20, 0,
					20, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + i * 20, h - 20 + y,
					20, 20, 6, 0, 20, Tool.MAKERGB(255, 0, 255));

			for (int j = 0; j < size1; j++) {
				Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + i * 20, y + 20 + j
						* 20, 20, 20, 0, 20, 20, Tool.MAKERGB(255, 0, 255));
			}
		}

		// Left and right edge tiles, one per whole row, both taken from source (0,20).
		for (int i = 0; i < size1; i++) {
			Tool.tby_drawpicFlip(imgXiuLianBox, x, i * 20 + (y + 20), 20, 20,
					0, 0, 20, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(imgXiuLianBox, x + w - 20, y + 20 + i * 20,
					20, 20, 2, 0, 20, Tool.MAKERGB(255, 0, 255));
		}

		// Fills the leftover width, for example 128 - 120 = 8 px, with narrower strips at x + 20 +
		// size * 20 for the top, bottom and each interior row.
		if (size * 20 + 40 < w) {
			Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + size * 20, y, w
					- (size * 20 + 40), 20, 0, 20, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + size * 20, h - 20 + y,
					20, w - (size * 20 + 40), 6, 0, 20, Tool.MAKERGB(255, 0,
							255));
			for (int j = 0; j < size1; j++) {
				Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + size * 20, y + 20
						+ j * 20, w - (size * 20 + 40), 20, 0, 20, 20, Tool
						.MAKERGB(255, 0, 255));
			}
		}

		// Fills the leftover height, for example 78 - 60 = 18 px, with shorter left, right and
		// interior pieces, then the last piece where both leftovers meet.
		if (size1 * 20 + 40 < h) {
			Tool.tby_drawpicFlip(imgXiuLianBox, x, size1 * 20 + (y + 20), 20,
					h - (size1 * 20 + 40), 0, 0, 20, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(imgXiuLianBox, x + w - 20, y + 20 + size1 * 20,
					20, h - (size1 * 20 + 40), 2, 0, 20, Tool
							.MAKERGB(255, 0, 255));
			for (int j = 0; j < size; j++) {
				Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + j * 20, y + 20
						+ size1 * 20, 20, h - (size1 * 20 + 40), 0, 20, 20, Tool
						.MAKERGB(255, 0, 255));
			}

			Tool.tby_drawpicFlip(imgXiuLianBox, x + 20 + size * 20, y + 20
					+ size1 * 20, w - (size * 20 + 40), h
					- (size1 * 20 + 40), 0, 20, 20, Tool.MAKERGB(255, 0, 255));
		}

	}
}
