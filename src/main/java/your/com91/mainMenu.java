/*
 * Runs the client's front-end screens as a state machine keyed on robotol_init.currentState. The
 * screens are a progress bar while assets load, the main menu, the about and help text, the server
 * list, the character list with its action popup, and the new-character builder. Each screen has a
 * goto method that resets its static fields and sets the state number, and a draw method that
 * renders and also polls touches with isPointIn, turning hits into key codes through keyPressed2.
 * Each screen's key handler moves a wrapping selection or sends a request through netDeal.
 * gotoMusicHint loads the shared art and must run before gotoMainMenu, which loads the frames
 * (ani_fwq_create, list_background, create_back) that the server, character and builder screens
 * draw from.
 */
package your.com91;

public class mainMenu {

	/**
	 * Stores the state to return to in oS, then shows state 70 for 10 frames; updateWaitState
	 * counts those frames down and switches back to oS.
	 */
	static void gotoWaitState(int oldState) {
		oS = oldState;
		waitStateFrame = 10;
		robotol_init.currentState = 70;
	}

	/**
	 * Loads the startup tables and images in a fixed sequence, calling updateLoadingBar after each
	 * step so the bar grows. Thirteen calls of 5 units bring it to 65 of cT = 100, and the final
	 * call with isLast = 1 fills it. The state is still 3 when gotoMainMenu starts, so its further
	 * steps are clamped at 100 and the bar stays full instead of restarting from zero.
	 */
	static void gotoMusicHint() {
		updateLoadingBar(5, 0);
		pakDicManage.initPakDicBinArray();
		updateLoadingBar(5, 0);
		modleDo.initModle();
		jx.initShowImg();
		updateLoadingBar(5, 0);
		jx.initMonsterAtt();
		updateLoadingBar(5, 0);
		jx.initBigWorldMap();
		updateLoadingBar(5, 0);
		jx.initItemTypeInfo();
		updateLoadingBar(5, 0);

		robotol_init.imgHand = Tool.createImage(robotol_init.imgHand,
				"finger!14!12.bmp", -1, -1);
		robotol_init.imgBigHand = Tool.createImage(robotol_init.imgBigHand,
				"bighand!25!25.bmp", -1, -1);

		updateLoadingBar(5, 0);
		robotol_init.imgButton = Tool.createImage(robotol_init.imgButton,
				"buttons!36!12.bmp", -1, -1);

		updateLoadingBar(5, 0);
		robotol_init.imgKeyPress = Tool.createImage(robotol_init.imgKeyPress,
				"keypress!28!21.bmp", -1, -1);
		updateLoadingBar(5, 0);
		robotol_init.imgLRarrow = Tool.createImage(robotol_init.imgLRarrow,
				"lrarrow!16!14.bmp", -1, -1);
		updateLoadingBar(5, 0);

		robotol_init.imgMoney = Tool.createImage(robotol_init.imgMoney,
				"money!5!10.bmp", -1, -1);
		updateLoadingBar(5, 0);

		robotol_init.imgUpArrow = Tool.createImage(robotol_init.imgUpArrow,
				"upArrow!14!9.bmp", 14, 9);
		updateLoadingBar(5, 0);
		robotol_init.imgUpDownArray = Tool.createImage(
				robotol_init.imgUpDownArray, "updown!28!8.bmp", -1, -1);
		updateLoadingBar(5, 0);
		robotol_init.imgDownArray = Tool.createImage(
				robotol_init.imgDownArray, "downArrow!14!9.bmp", 14, 9);

		// Sets the bar to full before leaving the loading sequence, whatever cW had reached.
		updateLoadingBar(5, 1);
		robotol_init.isMusic = 0;
		gotoMainMenu();
		// Set only after gotoMainMenu returns, overriding any value that gotoMainMenu left.
		genData.isCanSending = 1;
	}

	static int loadIngID = -1;

	/**
	 * The <= test also restores oS if the counter started at zero or below; further calls keep
	 * decrementing and keep restoring oS.
	 */
	static void updateWaitState() {
		waitStateFrame--;
		if (waitStateFrame <= 0) {
			robotol_init.currentState = oS;
		}
	}

	/**
	 * State saved by gotoWaitState and restored when waitStateFrame runs out.
	 */
	static int oS;
	static int waitStateFrame = 0;
	/**
	 * cT is the full bar in progress units and cW the amount reached; paintLoadingBar draws the
	 * ratio cW / cT.
	 */
	static int cT, cW;

	static String[] nowLoadHintArray = null;

	/**
	 * Resets progress to 0 of 100 and switches to state 3. Because nowLoadHintArray is cleared
	 * first, every entry picks a fresh random hint and wraps it to the screen width minus 10
	 * pixels.
	 */
	static void gotoLoadingBar() {
		cT = 100;
		cW = 0;
		nowLoadHintArray = null;
		if (nowLoadHintArray == null && gameCanvas.loadHintArray != null) {
			int index = Tool.getRandom(gameCanvas.loadHintArray.length);
			String str = gameCanvas.loadHintArray[index];
			nowLoadHintArray = Tool.getStringArray(str,
					Tool.getScreenWidth() - 10);
		}
		robotol_init.currentState = 3;
	}

	/**
	 * Draws the background, the status text and the bar. The filled width is (screen width - 26) *
	 * cW / cT, and the product is kept in a long before dividing. On a 480-pixel screen with cW =
	 * 35 this gives 454 * 100 * 35 = 1589000, then / 100 / 100 = 158 filled pixels.
	 */
	static void paintLoadingBar() {
		String str = "\u8f7d\u5165\u4e2d,\u8bf7\u7a0d\u7b49";
		int tby_font_h = robotol_init.tby_font_h;
		int middleWidth = Tool.getScreenWidth() - 20;
		robotol_init.imgLoadingbar = Tool.createImage(
				robotol_init.imgLoadingbar, "loading.png");
		// Centers the bar image horizontally; >> 1 halves the leftover width.
		int mX = (Tool.getScreenWidth() - robotol_init.imgLoadingbar.getWidth()) >> 1;
		int mY = Tool.getScreenHeight() - 80;
		// Puts the text one font line plus 4 pixels above the bar.
		int sY = mY - (GameFont.getHeight() + 4);
		long scaledWidth = (middleWidth - 6) * 100;

		// A text set in loadingBarTxt replaces the default bar caption.
		if (robotol_init.loadingBarTxt != null) {
			str = robotol_init.loadingBarTxt;
		}
		// The background is loaded on the first paint only and then reused.
		if (robotol_init.loading_backgroud == null) {
			robotol_init.loading_backgroud = Image.createImage(
					robotol_init.loading_backgroud, "versionupdate.png");
		}
		Tool.tby_drawpic(robotol_init.loading_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.loading_backgroud.getWidth(),
				robotol_init.loading_backgroud.getHeight(),
				0);

		scaledWidth *= cW;
		int currentWidth = (int) ((scaledWidth / cT) / 100L);
		int w = GameFont.stringWidth(str);
		Tool.myDrawText(str, (Tool.getScreenWidth() - w) >> 1, sY, 255, 255,
				200, 0, 0);

		Tool.drawLoading(mX, mY, currentWidth, true);
	}

	/** @param isLast nonzero fills the bar completely */
	static void updateLoadingBar(int add, int isLast) {
		// Enters the loading state if another state is active, which also resets cW to zero. The
		// step is then added, isLast forces the bar full, and cW is clamped to cT before redraw is
		// requested.
		if (robotol_init.currentState != 3) {
			gotoLoadingBar();
		}
		cW += add;
		if (isLast != 0) {
			cW = cT;
		}
		if (cW > cT) {
			cW = cT;
		}
		robotol_init.refresh2();
		robotol_init.refreshBottom();
	}

	/**
	 * Resets the session values (money, big-map flag, screen height) and loads the art used by the
	 * later list and builder screens. If NewMainMenu.zhuceState is nonzero it runs menu choice 0
	 * at once, skipping the menu; otherwise it starts music track 0 and shows state 1.
	 */
	static void gotoMainMenu() {
		robotol_init.isPortServer = 1;
		robotol_init.timeOutBackState = 1;
		gameCanvas.isInBigMap = 0;
		// 4 matches no case in doMainMenuSelect, so a confirm before the selection changes does
		// nothing.
		mainMenuSelect = 4;
		gameCanvas.money = 0L;
		updateLoadingBar(5, 0);
		robotol_init.reSetScreenHeight(robotol_init.originalHeight);

		updateLoadingBar(5, 0);

		updateLoadingBar(5, 0);
		gameCanvas.imgE = Tool.createImage(gameCanvas.imgE, "e!7!9.bmp", -1, -1);

		gameCanvas.imgKeyPressed = Tool.createImage(gameCanvas.imgKeyPressed,
				"keypress!28!21.bmp", -1, -1);

		gameCanvas.imgStar = Tool.createImage(gameCanvas.imgStar,
				"star!8!8.bmp", -1, -1);

		gameCanvas.imgBoyGirl = Tool.createImage(gameCanvas.imgBoyGirl,
				"boygirl!40!15.bmp", -1, -1);

		list_background = Tool.createImage(list_background,
				"fwq_background1.png", -1, -1);

		// ani_fwq_create supplies nearly every frame drawn by the server list, character list and
		// builder screens, so it must be loaded before them.
		ani_fwq_create = ANI_MAP.loadAni(ani_fwq_create, "fwq_creat1.ani");

		ani_serverstate = ANI_MAP.loadAni(ani_serverstate, "serverstate.ani");

		robotol_init.dengjiNum = Tool.createImage(robotol_init.dengjiNum,
				"dengjishuzi25.png", -1, -1);

		robotol_init.create_back = Tool.createImage(robotol_init.create_back,
				"creat_dikuang.png", -1, -1);
		robotol_init.ani_createSel = ANI_MAP.loadAni(
				robotol_init.ani_createSel, "creatSel.ani");

		// Fills the bar before the state leaves the loading screen.
		updateLoadingBar(5, 1);
		if (NewMainMenu.zhuceState != 0) {
			mainMenuSelect = 0;
			doMainMenuSelect();
		} else {
			musicManage
					.startPlayerMusic(0);
			robotol_init.currentState = 1;
			genData.isCanSending = 1;
		}
	}

	static void drawMainMenu(Image map1) {
		NewMainMenu.drawMainMenu(map1);
	}

	static void paintMainMenu() {
		NewMainMenu.paintMainMenu();
	}

	/**
	 * Advances the shared frame counter that the draw methods divide and take modulo the action
	 * frame count to animate. After 1000 it wraps to 0, so it stays in 0..1000.
	 */
	static void updateMainMenu() {
		gameCanvas.updateFrame++;
		if (gameCanvas.updateFrame > 1000) {
			gameCanvas.updateFrame = 0;
		}
	}

	static int mainMenuSelect = 0;

	/**
	 * Case 0 frees the menu pictures and any earlier server list, then requests a new list for the
	 * logged-in user; the response is handled elsewhere. Case 2 opens the about text, and case 3
	 * only raises the exit flag for the main loop.
	 */
	static void doMainMenuSelect() {
		switch (mainMenuSelect) {
		case 0:// start
			NewMainMenu.releaseMenuPic();
			gameCanvas.needCkAlive = 1;
			if (genData.serverListVec != null) {
				netDeal.releaseServerListVec(genData.serverListVec);
			}
			netDeal.sendGetServerList(genData.loginInfo.userID);
			break;
		case 1:
			genData.loginInfo.userID = 300172037;
			mainMenuSelect = 0;
			doMainMenuSelect();
			break;
		case 2:// about
			gotoAboutScreen();
			break;
		case 3:// exit
			robotol_init.isExitGame = 1;
			break;
		}
	}

	static void exitGame() {
		releaseMainMenu();
	}

	/**
	 * Cleared whenever the character selection moves or the list is left.
	 */
	static ANI_MAP mainMenu_ani = null;
	/**
	 * Frames shared by the server, character and builder screens; loaded in gotoMainMenu.
	 */
	static ANI_MAP ani_fwq_create = null;
	static ANI_MAP ani_serverstate = null;
	/**
	 * Panel image drawn twice, the second copy mirrored, to build the list frame.
	 */
	static Image list_background;

	static void keyPressedMainMenu(int keyCode) {
		NewMainMenu.keyPressedMainMenu(keyCode);
	}

	static void keyReleasedMainMenu(int keyCode) {
	}

	static void releaseMainMenu() {
		NewMainMenu.releaseMenuPic();
	}

	/**
	 * Saves the current state so goBack can return to it, resets the paging fields and shows state
	 * 5. The '*', '/', '&' and '#' characters in the text are markup read by the text drawer.
	 */
	static void gotoAboutScreen() {
		robotol_init.aboutStr = "*\u6e38\u620f\u540d/&\u673a\u7532\u98ce\u66b4OL& &#\u5f00\u53d1\u5546/&\u67d0\u67d0\u5de5\u4f5c\u5ba4";
		strArray = null;
		currentStrArraySel = 0;
		strArraySize = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 5;
	}

	/**
	 * Uses a 10-pixel margin on each side. On a 480-wide screen allWidth is 460, x = (480 - 460) /
	 * 2 = 10, and the text box starts 5 pixels further in at 15.
	 */
	static void paintAboutScreen(String str) {
		int allWidth = Tool.getScreenWidth() - 20;
		int allHeight = Tool.getScreenHeight() - 20;
		int x = (Tool.getScreenWidth() - allWidth) >> 1;
		int y = (Tool.getScreenHeight() - allHeight) >> 1;

		gameCanvas.drawShopBg();
		int sx = x + 5;
		int sy = y + 5;
		gameCanvas.drawTextRect(allWidth, allHeight, sx, sy, 0, str, 2, 0);
		Tool.drawButton(1, 1);
	}

	static void updateAboutScreen() {

	}

	/**
	 * -7, -6, -5 and 4096 return to the saved state and clear the about and help text. The other
	 * two pairs step currentStrArraySel forward or back through strArray with wrap-around, and
	 * only when a page array exists. Every key is then also passed to robotol_init.keyReleased.
	 */
	static void keyPressedAboutScreen(int keyCode) {
		switch (keyCode) {
		case -7:
		case -6:
		case -5:
		case 4096:
			robotol_init.goBack();
			releaseAboutScreen();
			break;
		case -2:
		case 32768:
			if (strArray != null) {
				currentStrArraySel++;
				if (currentStrArraySel >= strArray.length) {
					currentStrArraySel = 0;
				}
			}
			break;
		case -1:
		case 512:
			if (strArray != null) {
				currentStrArraySel--;
				if (currentStrArraySel < 0) {
					currentStrArraySel = strArray.length - 1;
				}
			}
			break;
		}
		// Runs for every key, including the ones that already left the screen.
		robotol_init.keyReleased(keyCode);
	}

	static void keyReleasedAboutScreen(int keyCode) {

	}

	/**
	 * Paged text shared by the about, help and builder screens; currentStrArraySel is the shown
	 * page.
	 */
	static String[] strArray = null;
	static int currentStrArraySel = 0;
	static int strArraySize = 0;

	static void releaseStrArray() {
		strArray = null;
		currentStrArraySel = 0;
	}

	/**
	 * Clears both the about and the help text, so this release serves states 4 and 5 alike.
	 */
	static void releaseAboutScreen() {
		robotol_init.aboutStr = null;
		robotol_init.helpStr = null;
		releaseStrArray();
	}

	/**
	 * Saves the old state before changing anything, so goBack returns to the caller's screen.
	 */
	static void gotoHelpScreen() {
		robotol_init.saveOldState();
		strArray = null;
		currentStrArraySel = 0;
		strArraySize = 0;
		robotol_init.helpStr = "*\u64cd\u4f5c\u8bf4\u660e/&\u5de6\u8f6f\u952e:\u83dc\u5355\uff0f\u786e\u5b9a&\u53f3\u8f6f\u952e:\u53d6\u6d88&OK\u952e\uff1a\u786e\u5b9a&5\u952e\uff1a\u786e\u5b9a&\u4e0a\u65b9\u5411\u952e\uff0f2\u952e:\u4e0a&\u4e0b\u65b9\u5411\u952e\uff0f8\u952e:\u4e0b&\u5de6\u65b9\u5411\u952e\uff0f4\u952e:\u5de6&\u53f3\u65b9\u5411\u952e\uff0f6\u952e:\u53f3 &0\u952e:\u4efb\u52a1\u67e5\u770b\u5feb\u6377\u952e& &\u672c\u6e38\u620f\u652f\u6301\u89e6\u6478\u64cd\u4f5c";
		robotol_init.currentState = 4;
	}

	/**
	 * serverSel indexes genData.serverListVec; playerSel is a character slot, cycled over 0..3 by
	 * the keys.
	 */
	static int serverSel = 0;
	static int playerSel = 0;

	/**
	 * Restores the server chosen last time from the locally saved "serversel" id; a negative id
	 * means none is saved. If several entries share the id the last one wins, and with no match
	 * serverSel is 0 and oldSel -1. After switching to state 201, when isQieHuan is 0, a last
	 * server name exists and the saved server was found, it confirms that server at once with -6,
	 * so the list is skipped. The back key on the character list sets isQieHuan to 1 to stop this.
	 */
	static void gotoServerListState() {
		Tool.finishSysLoadingBar();
		robotol_init.jiazai_backgroud = null;
		int selID = netDeal.getNowDownVersion("serversel");
		if (selID >= 0) {
			T_Vector vec = genData.serverListVec;
			int size = T_Vector.vec_getSize(vec);
			serverSel = 0;
			oldSel = -1;
			for (int i = 0; i < size; i++) {
				SERVER_INFO serverInfo = (SERVER_INFO) T_Vector
						.vec_elementAt(vec, i);
				if (serverInfo.id == selID) {
					serverSel = i;
					mainMenu.oldSel = i;
				}
			}
		} else {
			serverSel = 0;
			oldSel = -1;
		}
		robotol_init.currentState = 201;
		if (NewMainMenu.isQieHuan == 0 && NewMainMenu.lastServerName != null
				&& oldSel >= 0) {
			serverSel = oldSel;
			serverListKeyPressed(-6);
		}
	}
	/**
	 * Index of the server last confirmed or restored; -1 when none matched.
	 */
	static int oldSel = -1;

	/**
	 * Draws the server list, scrolls it by touch drag, and handles row, button and scroll-arrow
	 * hits. It also reads touches each frame, so it must run once per frame while state 201 is
	 * shown.
	 */
	static void drawServerListState() {
		NewMainMenu.imgM1 = Tool.createImage(NewMainMenu.imgM1,
				"mainBack1.bmp", -1, -1);
		Tool.drawImage(NewMainMenu.imgM1,
				(Tool.getScreenWidth() - NewMainMenu.imgM1.getWidth()) >> 1,
				(Tool.getScreenHeight() - NewMainMenu.imgM1.getHeight()) >> 1,
				0, 0,
				NewMainMenu.imgM1.getWidth(),
				NewMainMenu.imgM1.getHeight(), 0, 0);
		// The two halves overlap by 6 pixels and the second is mirrored (flip 2). With a 200-pixel
		// panel each half advances 194, so the pair spans 388 pixels and starts at (W - 388) / 2.
		Tool.tby_drawpicFlip(list_background,
				(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2) / 2,
				(Tool.getScreenHeight() - list_background.getHeight()) / 2,
				list_background.getWidth(), list_background.getHeight(),
				0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(
				list_background,
				(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2) / 2
						+ (list_background.getWidth() - 6),
				(Tool.getScreenHeight() - list_background.getHeight()) / 2,
				list_background.getWidth(), list_background.getHeight(),
				2, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		ANI_MAP.getFrameWidthHeight(ani_fwq_create, 0, 0);
		ANI_MAP.draw(ani_fwq_create, Game.screenWidth / 2, 102, 0, 0, 0);
		T_Vector vec = genData.serverListVec;
		int count = vec.size();
		int i = 0;
		int onePageCount = 5;// rows visible without scrolling
		// A drag inside this area moves the list: the drag offset is added to the last resting
		// offset Sx_text_y.
		if (robotol_init.isDragIn(252, 105, 352, 207) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		// Once the finger lifts, the current offset becomes the new resting offset for the next
		// drag.
		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		// Each row is 30 pixels high with 12 pixels between, a 42-pixel pitch. With 8 servers this
		// is 240 + 84 - 198 = 126 pixels of scrolling; with 3 it is negative.
		int temp_w = count * 30 + (count - 1) * 12 - 198;// scrollable height of the list
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += (Game.off_h / 5);
			// Integer division makes this true when |off_h| < 5. For example off_h = 3 gives 0,
			// and the offset then comes to rest.
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// Top of the first row: the base 145 plus the drag offset, minus the scrollbar offset
		// scaled from a 170-pixel track to temp_w.
		int sx_y = 145 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ 170;
		// Clamps the list between 145 - temp_w and 145. When a clamp hits, Sx_text_y and hk_offY
		// are re-derived so the next drag and the scrollbar start from the clamped spot; the
		// temp_w != 0 checks avoid dividing by zero. With 3 servers temp_w = -84, so the first
		// clamp raises sx_y to 229 and the second brings it back to 145, pinning a short list at
		// the top.
		if (sx_y < 145 - temp_w) {
			sx_y = 145 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 170
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * 170 / temp_w;
			}
		}
		if (sx_y > 145) {
			sx_y = 145;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 170;
				gameCanvas.hk_offY = gameCanvas.Sx_offY * 170 / temp_w;
			}
		}

		// setClip(x, y, w, h) limits drawing to the list area, so rows scrolled outside it are cut
		// off.
		Tool.g1.setClip(162, 142, 442, 211);
		// With fewer than five servers, five empty row frames are drawn first so the panel looks
		// full; the real rows are drawn over them.
		if (count < onePageCount) {
			for (i = 0; i < onePageCount; i++) {
				int[] off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 13, 0);
				ANI_MAP.draw(ani_fwq_create,
						(Tool.getScreenWidth() - off[0]) / 2, i * 42 + sx_y, 13,
						0, 0);
				off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 14, 0);

				ANI_MAP.draw(ani_fwq_create, 252, sx_y + 2 + i * 42, 14, 0, 0);
			}
		}
		for (i = 0; i < count; i++) {
			int[] off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 13, 0);
			ANI_MAP.draw(ani_fwq_create,
					(Tool.getScreenWidth() - off[0]) / 2, i * 42 + sx_y, 13, 0,
					0);
			Tool.g1.setClip(162, 142, 442, 211);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 14, 0);

			ANI_MAP.draw(ani_fwq_create, 252, i * 42 + sx_y, 14, 0, 0);
			Tool.g1.setClip(162, 142, 442, 211);
			SERVER_INFO serverInfo = (SERVER_INFO) T_Vector.vec_elementAt(vec,
					i);
			if (serverInfo != null) {
				int x = 166;
				// Odd rows draw the state icon 37 pixels further right than even rows.
				if (i % 2 != 0) {
					x = 203;
				}
				ANI_MAP.draw(ani_fwq_create, x + 30, sx_y - 3 + i * 42 + 24,
						serverInfo.serverState + 9, 0, 0);
				Tool.g1.setClip(162, 142, 442, 211);
				String serverName = serverInfo.serverName;
				// State 0, which the confirm handler refuses as closed, is drawn in a muted color;
				// other states are drawn bright, and the row matching lastGameServerID also gets a
				// red marker after the name.
				if (serverInfo.serverState == 0) {
					String firstName = "\u3010" + serverInfo.firstName + "\u3011";
					GameFont.drawString(Tool.g1, firstName, 286,
							sx_y + 2 + i * 42 + (off[1] - GameFont.getHeight())
									/ 2, 3487027);
					Tool.myDrawText(serverName, 286
							+ GameFont.stringWidth(firstName) + 15, sx_y + 2 + i
							* 42 + (off[1] - GameFont.getHeight()) / 2, 0x35,
							0x35, 0x33, 0, 0);
				} else {
					Game.gg.setFont(Game.boldFont);
					String firstName = "[" + serverInfo.firstName + "]";
					GameFont.drawString(Tool.g1, firstName, 286,
							sx_y + 2 + i * 42 + (off[1] - GameFont.getHeight())
									/ 2, 0);
					Game.gg.setFont(Game.font);
					Tool.myDrawText(serverName, 286
							+ GameFont.stringWidth(firstName) + 15, sx_y + 2 + i
							* 42 + (off[1] - GameFont.getHeight()) / 2, 0x78,
							0xda, 0xf7, 0, 0);
					if (serverInfo.id == lastGameServerID) {
						GameFont.drawString(Tool.g1, "\u4e0a\u6b21\u767b\u5f55",
								286 + 30 + GameFont.stringWidth(firstName)
										+ GameFont.stringWidth(serverName), sx_y
										+ 2 + i * 42 + (off[1] - GameFont
										.getHeight())
										/ 2, 16711680);
					}
				}
				off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 13, 0);
				// The first touch on a row selects it, and a touch on the already selected row
				// confirms it through key -5. cleanPoint consumes the touch so the next frame does
				// not handle it again.
				if (robotol_init.isPointIn(
						(Tool.getScreenWidth() - off[0]) / 2, i * 42 + sx_y,
						off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					if (serverSel != i) {
						serverSel = i;
					} else {
						robotol_init.keyPressed2(-5);
					}
					robotol_init.cleanPoint();
				}
			}
			if (i == serverSel) {
				Tool.drawRecKuang(256, sx_y + 2 + i * 42, 345, 30, 2476484);
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
				Tool.getScreenHeight());
		ANI_MAP.draw(ani_fwq_create, 220, 410, 3, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 3, 0);

		// Hit boxes are centered on the button positions, so half the frame size is subtracted;
		// this one sends -7 to leave the list.
		if (robotol_init.isPointIn(220 - off[0] / 2, 410 - off[1] / 2, off[0],
				off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(ani_fwq_create, 570, 410, 4, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 4, 0);

		// Sends -5 to confirm the selected server.
		if (robotol_init.isPointIn(570 - off[0] / 2, 410 - off[1] / 2, off[0],
				off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		// Scroll arrows appear only when the list exceeds the five visible rows; the upper one
		// advances one frame every two counter ticks.
		if (count > onePageCount) {
			ANI_MAP.draw(ani_fwq_create, 607, 147, 7, gameCanvas.updateFrame
					/ 2 % ANI_MAP.getActionFrames(ani_fwq_create, 7), 0);
			ANI_MAP.draw(ani_fwq_create, 607, 310, 8, 0, 0);
		}
	}

	/**
	 * -7 frees the list, returns to state 1 and logs out. The two navigation pairs move serverSel
	 * with wrap-around over the list size. Confirm refuses servers in state 0 or 4 with a hint.
	 * Otherwise it records the server id, asks for its notice, saves the choice under "serversel"
	 * for gotoServerListState to read back, and saves the server name. 128 opens the script state.
	 */
	static void serverListKeyPressed(int keyState) {
		T_Vector vec = genData.serverListVec;
		int size = T_Vector.vec_getSize(vec);

		switch (keyState) {
		case -7:
			netDeal.releaseServerListVec(genData.serverListVec);
			robotol_init.currentState = 1;
			TCanvas.image = null;
			qudaoManage.loginOut();
			break;
		case -2:
		case 32768:
			serverSel++;
			if (serverSel >= size) {
				serverSel = 0;
			}
			break;
		case -1:
		case 512:
			serverSel--;
			if (serverSel < 0) {
				serverSel = size - 1;
			}
			break;
		case 4096:
		case -6:
		case -5:// confirm
			SERVER_INFO serverInfo = (SERVER_INFO) T_Vector
					.vec_elementAt(vec, serverSel);
			// Refusals clear needCkAlive before showing the hint.
			if (serverInfo.serverState == 0) {
				gameCanvas.needCkAlive = 0;
				gameCanvas.addAutoHintInGame("\u6b64\u670d\u52a1\u5668\u6682\u5173\u95ed\uff0c\u65e0\u6cd5\u8fdb\u5165\uff0c\u8bf7\u7a0d\u7b49\uff01");
			} else if (serverInfo.serverState == 4) {
				gameCanvas.needCkAlive = 0;
				gameCanvas.addAutoHintInGame("\u60a8\u9009\u62e9\u7684\u670d\u52a1\u5668\u4eba\u6570\u5df2\u6ee1\uff0c\u8bf7\u9009\u62e9\u522b\u7684\u670d\u52a1\u5668");
			} else {// enter the selected server
				NewTheard.severUIL = NewTheard.StringUIL;
				netDeal.currentServerIndex = serverInfo.id;
				netDeal.sendGetServerNotice(serverInfo.id);
				oldSel = serverSel;
				NewMainMenu.lastServerName = serverInfo.serverName;
				NewMainMenu.savePlayerData();
				netDeal.saveNowDownVersion(serverInfo.id, "serversel");
				TCanvas.image = null;
			}
			break;
		case 128:
			getFootmenScript.gotoGET_FOOTMEN_SCRIPT_STATE();
			break;
		}
	}

	/**
	 * Character list received for the chosen server; set by gotoPlayerListState and read by the
	 * draw and hint code.
	 */
	static T_Vector playerListVec = null;
	static String[] playerListStr = null;

	/**
	 * Clears the three cached model animations so drawPlayerListState rebuilds them from the new
	 * list, resets the selection and follow fields, and shows state 203.
	 */
	static void gotoPlayerListState(T_Vector vec) {
		for (int i = 0; i < 3; i++) {
			manViewAni[i] = null;
		}
		playerListVec = vec;
		playerSel = 0;
		gameCanvas.currentFollowIndex = -1;
		gameCanvas.currentFollowT = 0;
		robotol_init.currentState = 203;
	}

	/**
	 * Drops the list, its cached models and every loaded model image; the next draw must reload
	 * them.
	 */
	static void releasePlayerList() {
		playerListVec = null;
		if (manViewAni != null) {
			for (int i = 0; i < 3; i++) {
				manViewAni[i] = null;
			}
		}
		modleDo.releaseAllModleImage();
		mainMenu_ani = null;
	}

	/**
	 * Chosen popup action: 0 adds a character, 1 deletes one, 2 enters the game (see
	 * gotoPlayerListHint).
	 */
	static int playerHintSel = 0;

	/**
	 * Saves the old state and runs the action picked by playerHintSel, but only when the slot fits
	 * it. Action 0 runs only when the selected slot is empty (playerSel at or past the list size).
	 * Actions 1 and 2 run only when the slot holds a character. Otherwise nothing happens beyond
	 * the saved state.
	 */
	static void gotoPlayerListHint() {
		robotol_init.saveOldState();
		int size2 = T_Vector.vec_getSize(playerListVec);
		if (playerHintSel == 0) {
			if (size2 == 0 || playerSel >= size2) {
				doPlayerListHint("\u6dfb\u52a0\u65b0\u89d2\u8272");
			}
		} else if (playerHintSel == 1) {
			if (size2 != 0 && playerSel < size2) {
				doPlayerListHint("\u5220\u9664\u89d2\u8272");
			}
		} else if (playerHintSel == 2) {
			if (size2 != 0 && playerSel < size2) {
				doPlayerListHint("\u8fdb\u5165\u6e38\u620f");
			}
		}
	}

	/**
	 * Number of entries Player_Chice wraps over.
	 */
	static int Menu_Max = 0;

	/**
	 * The navigation pairs cycle playerSel through four positions, but only in state 203, and move
	 * Player_Chice over 0..Menu_Max-1 in every state. Confirm resets Player_Chice and runs the
	 * popup action. -7 frees the list, sets isQieHuan so the next server list is shown instead of
	 * being auto-confirmed, and asks for the server list again.
	 */
	static void playerListKeyPressed(int keyCode) {
		switch (keyCode) {
		case -2:
		case 32768:
			if (robotol_init.currentState == 203) {
				playerSel++;
				if (playerSel >= 4) {
					playerSel = 0;
				}
			}
			mainMenu_ani = null;
			gameCanvas.Player_Chice++;
			if (gameCanvas.Player_Chice > Menu_Max - 1) {
				gameCanvas.Player_Chice = 0;
			}
			break;
		case -1:
		case 512:
			if (robotol_init.currentState == 203) {
				playerSel--;
				if (playerSel < 0) {
					playerSel = 3;
				}
			}
			mainMenu_ani = null;
			gameCanvas.Player_Chice--;
			if (gameCanvas.Player_Chice < 0) {
				gameCanvas.Player_Chice = Menu_Max - 1;
			}
			break;
		case 4096:
		case -6:
		case -5:// confirm
			gameCanvas.Player_Chice = 0;
			gotoPlayerListHint();
			TCanvas.image = null;
			mainMenu_ani = null;
			break;
		case -7:
			gameCanvas.Player_Chice = 0;
			releasePlayerList();
			TCanvas.image = null;
			mainMenu_ani = null;
			NewMainMenu.isQieHuan = 1;
			netDeal.sendGetServerList(genData.loginInfo.userID);
			break;
		}
	}

	/**
	 * Cached model animation per character slot; only indexes 0..2 are drawn.
	 */
	static ANI_MAP[] manViewAni = new ANI_MAP[4];

	/**
	 * The popup is as wide as a fixed label plus 40 pixels and one font line high per entry plus
	 * 10, and is centered. playerListStr must be set before this runs. drawSelectRectStr may
	 * change the selection, which is read back from binData.key.
	 */
	static void drawPlayerListHintState() {
		String temp = "\u6dfb\u52a0\u65b0\u89d2\u8272";
		Tool.myClearScreen(0, 0, 0);
		int w = Tool.myTextWidthHeight(temp, 0, 0);
		int strHeight = Game.S_font_h;

		int allWidth = w + 40;
		int allHeight = playerListStr.length * strHeight + 10;
		int sx = (Tool.getScreenWidth() - allWidth) / 2;
		int sy = (Tool.getScreenHeight() - allHeight) / 2;
		bin binData = new bin(playerHintSel);
		gameCanvas.drawSelectRectStr(playerListStr, sx, sy, allWidth, allHeight,
				binData);
		playerHintSel = binData.key;
		Tool.drawTextButton("\u786e\u5b9a", 255, 255, 255, 5, 5);
		Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
	}

	static void releasePlayerListHintState() {
		playerListStr = null;
	}

	/**
	 * Picks the action by comparing str with fixed labels; mrc_strcmp returns 0 on a match. One
	 * label goes back, one asks the server to start a new character (request 275, argument 0), and
	 * one sets isDelPlayer and opens a yes/no hint. The last starts the game with the selected
	 * character, then frees the popup, the list and every cached shop item.
	 */
	static void doPlayerListHint(String str) {
		if (Tool.mrc_strcmp(str, "\u8fd4\u56de") == 0) {
			releasePlayerListHintState();
			robotol_init.goBack();
		} else if (Tool.mrc_strcmp(str, "\u6dfb\u52a0\u65b0\u89d2\u8272") == 0) {
			releasePlayerListHintState();
			netDeal.sendAddChenghao2Ol(275, 0);
		} else if (Tool.mrc_strcmp(str, "\u5220\u9664\u89d2\u8272") == 0) {
			isDelPlayer = true;
			gameCanvas.gotoHint("\u662f\u5426\u786e\u5b9a\u5220\u9664\u6b64\u89d2\u8272\uff1f\u5220\u9664\u540e\u5c06\u4e0d\u4f1a\u6062\u590d");
		} else if (Tool.mrc_strcmp(str, "\u8fdb\u5165\u6e38\u620f") == 0) {
			PLAYER_LIST_INFO pi = (PLAYER_LIST_INFO) T_Vector
					.vec_elementAt(playerListVec, playerSel);
			// The character is read before releasePlayerList clears playerListVec.
			gotoGame(genData.loginInfo.userID, pi.playerID);
			releasePlayerListHintState();
			releasePlayerList();
			if (shopScreen.GoodsShopsItemArray != null) {
				for (int i = 0; i < shopScreen.GoodsShopsItemArray.length; i++) {
					if (shopScreen.GoodsShopsItemArray[i] != null) {
						shopScreen.GoodsShopsItemArray[i] = null;
					}
				}
			}
		}
	}

	/**
	 * Requests the character's details only when isNeedInGameDown2 returns 0; with any other
	 * result nothing is sent here.
	 */
	static void gotoGame(int userID, int playerID) {
		if (gameCanvas.isNeedInGameDown2(userID, playerID) == 0) {
			netDeal.sendGetPlayerDetailInfo(userID, playerID, (byte) 0);
		}
	}

	/**
	 * Set before the delete confirmation so the answer is handled as a delete.
	 */
	static boolean isDelPlayer;

	/**
	 * Moves playerHintSel over the popup entries with wrap-around; confirm runs the label at that
	 * index, and -7 closes the popup and returns.
	 */
	static void playerListHintKeyPressed(int keyCode) {

		int size = playerListStr.length;
		switch (keyCode) {
		case -2:
		case 32768:
			playerHintSel++;
			if (playerHintSel >= size) {
				playerHintSel = 0;
			}
			break;
		case -1:
		case 512:
			playerHintSel--;
			if (playerHintSel < 0) {
				playerHintSel = size - 1;
			}
			break;
		case 4096:
		case -6:
		case -5:// confirm
			doPlayerListHint(playerListStr[playerHintSel]);
			break;
		case -7:
			releasePlayerListHintState();
			robotol_init.goBack();
			break;
		}
	}

	/**
	 * Draws three character cards 159 pixels apart (card x = 186, 345, 504), each with a model
	 * preview, name, level and faction, or an empty marker. It handles touches on the cards and on
	 * the back, enter and delete buttons. Any exception is printed so a bad entry does not end the
	 * frame loop.
	 */
	static void drawPlayerListState() {
		try {
			if (NewMainMenu.imgM1 == null) {
				NewMainMenu.imgM1 = Tool.createImage(NewMainMenu.imgM1,
						"mainBack1.bmp", -1, -1);
			}
			Tool.drawImage(NewMainMenu.imgM1,
					(Tool.getScreenWidth() - NewMainMenu.imgM1.getWidth()) >> 1,
					(Tool.getScreenHeight() - NewMainMenu.imgM1.getHeight()) >> 1,
					0, 0,
					NewMainMenu.imgM1.getWidth(),
					NewMainMenu.imgM1.getHeight(), 0, 0);
			Tool.tby_drawpicFlip(
					list_background,
					(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2) / 2,
					(Tool.getScreenHeight() - list_background.getHeight()) / 2,
					list_background.getWidth(), list_background.getHeight(),
					0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(
					list_background,
					(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2)
							/ 2
							+ (list_background.getWidth() - 6),
					(Tool.getScreenHeight() - list_background.getHeight()) / 2,
					list_background.getWidth(), list_background.getHeight(),
					2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			ANI_MAP.getFrameWidthHeight(ani_fwq_create, 1, 0);
			ANI_MAP.draw(ani_fwq_create, Tool.getScreenWidth() / 2, 102, 1, 0,
					0);
			int[] off;
			T_Vector vec = playerListVec;
			int size = T_Vector.vec_getSize(vec);
			for (int i = 0; i < 3; i++) {
				Tool.tby_drawpic(robotol_init.create_back, i * 159 + 186, 140,
						0, 0, robotol_init.create_back.getWidth(),
						robotol_init.create_back.getHeight(), 0);
				ANI_MAP.draw(ani_fwq_create, i * 159 + 183, 284, 24, 0, 0);
				if (i < size) {
					PLAYER_LIST_INFO pI = (PLAYER_LIST_INFO) T_Vector
							.vec_elementAt(vec, i);
					// Builds each slot's model animation once and stores its part ids on the
					// character's type object for later frames.
					if (manViewAni[i] == null) {
						MAPMANOBJ obj = pI.manTypeObj;
						String manPath = obj.srcPath;
						String aniPath = modleDo.getModleAniPath(manPath);
						manViewAni[i] = modleDo.getModleAni(aniPath);
						obj.modleIDArray = modleDo.getModleObjIDArray(manPath);
					}
					ANI_MAP tmpAni = manViewAni[i];
					int actID = modleDo.getBaseObjActID(
							pI.manTypeObj.modleIDArray, 0);
					float sX = 1.2f;
					float sY = 1.2f;
					float drawX = i * 159 + 183 + robotol_init.create_back.getWidth()
							/ 2;
					float drawY = robotol_init.create_back.getHeight()
							* 2 / 3 + 140 + 15;
					// The canvas is scaled by 1.2, so the position is divided by 1.2 to land at
					// drawX on screen: 300 becomes 250 in scaled space. The scale is undone right
					// after the draw.
					Game.gg.mCanvas.scale(sX, sY);
					ANI_MAP.drawModleAni(tmpAni, (int) (drawX / sX),
							(int) (drawY / sY),
							actID,
							gameCanvas.updateFrame
									/ 3
									% ANI_MAP.getActionFrames(tmpAni, actID),
							1, pI.manTypeObj.modleIDArray);
					Game.gg.mCanvas.scale(1 / sX, 1 / sY);
					off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 24, 0);
					Tool.myDrawText(
							pI.name,
							i
									* 159
									+ 183
									+ (off[0] - GameFont
											.stringWidth(pI.name)) / 2, 284
									+ (off[1] - GameFont.getHeight()) / 2,
							1975963, 16777215);
					// The whole label-plus-level string is measured to center it. The label and
					// the number are then drawn separately in two colors, the number shifted by
					// the label's width plus a space.
					String str = "\u7b49\u7ea7 " + pI.playerLevel;
					GameFont.drawString(Tool.g1, "\u7b49\u7ea7", i
							* 159
							+ 183
							+ (off[0] - GameFont
									.stringWidth(str)) / 2, 320, 9209683);
					GameFont.drawString(Tool.g1, " " + pI.playerLevel, i
							* 159
							+ 183
							+ (off[0] - GameFont
									.stringWidth(str)) / 2
							+ GameFont.stringWidth("\u7b49\u7ea7 "), 320, 11357746);
					str = gameCanvas.menpaiNameArray[pI.menpaiID];
					GameFont.drawString(Tool.g1, str, i
							* 159
							+ 183
							+ (off[0] - GameFont
									.stringWidth(str)) / 2, 340, 5462156);
				} else {
					ANI_MAP.getFrameWidthHeight(ani_fwq_create, 34, 0);
					ANI_MAP.draw(ani_fwq_create,
							i * 159 + 186
									+ robotol_init.create_back.getWidth() / 2,
							robotol_init.create_back.getHeight()
									/ 2 + 140, 34, 0, 0);
				}
				// The selection animation is drawn only on a filled, selected slot.
				if (playerSel == i && playerSel < size) {
					ANI_MAP.draw(
							robotol_init.ani_createSel,
							i * 159 + 186 + robotol_init.create_back.getWidth()
									/ 2,
							robotol_init.create_back.getHeight() + 140, 0,
							gameCanvas.updateFrame
									% ANI_MAP.getActionFrames(
											robotol_init.ani_createSel, 0), 0);
				}
				if (robotol_init.isPointIn(i * 159 + 186, 140,
						robotol_init.create_back.getWidth(),
						robotol_init.create_back.getHeight()) == 1) {
					soundManage.playHisMusic();

					// A touch selects the card; on an empty card it also sets action 0 and
					// confirms, so creation starts at once.
					playerSel = i;
					if (playerSel >= size) {
						playerHintSel = 0;
						robotol_init.keyPressed2(-5);
					}
					robotol_init.cleanPoint();
				}
			}
			ANI_MAP.draw(ani_fwq_create, 220, 410, 3, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 3, 0);

			if (robotol_init.isPointIn(220 - off[0] / 2, 410 - off[1] / 2,
					off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				playerHintSel = 0;
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_fwq_create, 570, 410, 4, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 4, 0);
			// Enter uses action 2 when the slot holds a character and shows a hint otherwise.
			if (robotol_init.isPointIn(570 - off[0] / 2, 410 - off[1] / 2,
					off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				if (playerSel < size) {
					playerHintSel = 2;
					robotol_init.keyPressed2(-5);
				} else {
					gameCanvas.addAutoHintInGame("\u8bf7\u5148\u9009\u62e9\u4eba\u7269");
				}
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_fwq_create, 395, 410, 6, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 6, 0);
			// Delete uses action 1; gotoPlayerListHint ignores it on an empty slot.
			if (robotol_init.isPointIn(395 - off[0] / 2, 410 - off[1] / 2,
					off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				playerHintSel = 1;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also drops the weapon and mount tables, so they must be filled again before
	 * gotoAddNewPlayerState, which reads them through randomZaoxing.
	 */
	static void releaseAddNewPlayerState() {
		newPlayerName = null;
		if (addPlayerAni != null) {
			addPlayerAni = null;
		}
		releaseStrArray();
		weaponIDArray = null;
		zuoqiIDArray = null;
		aniMenpaiIntro = null;
	}

	/**
	 * Starts the builder with random sex (0 or 1), faction 0..3 and man type, shows state 205 and
	 * rolls a random look. The sex-and-faction tables must therefore have at least four rows.
	 */
	static void gotoAddNewPlayerState() {
		int count = Tool.getArrayCount(gameCanvas.showPlayerArray, 0);
		newPlayerName = null;
		addPlayerAni = null;
		occSel = 0;
		addSel = 0;
		sex_Female = Tool.getRandom(2);// random sex
		work_styleSel = Tool.getRandom(4);
		currentManTypeID = Tool.getRandom(count);
		robotol_init.currentState = 205;
		releaseStrArray();
		strArray = null;
		randomZaoxing();
		aniMenpaiIntro = ANI_MAP.loadAni(aniMenpaiIntro, "zhiye_intro.ani");
	}

	/**
	 * Picks random hair, face and base-model indexes within the current sex and faction's tables,
	 * then rolls a weapon and a mount.
	 */
	static void randomZaoxing() {
		int hairMax = boyHeadIDArray[work_styleSel].length;
		int faceMax = boyfaceIDArray[work_styleSel].length;
		if (sex_Female == 1) {
			hairMax = girlHeadIDArray[work_styleSel].length;
			faceMax = girlfaceIDArray[work_styleSel].length;
		}
		hair_styleSel = Tool.getRandom(hairMax);
		face_styleSel = Tool.getRandom(faceMax);
		path_styleSel = Tool
				.getRandom(sex_Female == 0 ? boyPath[work_styleSel].length
						: girlPath[work_styleSel].length);
		initRandomAdditionStr(work_styleSel);
	}

	/**
	 * Handles the builder keys, where addSel is the focused field (0..7).
	 */
	static void addNewPlayerKeyPressed(int keyState) {
		Tool.getArrayCount(gameCanvas.showPlayerArray, 0);
		switch (keyState) {
		case -7:
			releaseAddNewPlayerState();
			robotol_init.goBack();
			break;
		case -6: {
			// the name is sent without its spaces
			StringBuffer nameBuf = new StringBuffer();
			// Builds a copy of the name with every space removed; "a b" becomes "ab".
			char[] chars = newPlayerName == null ? new char[0]
					: newPlayerName.toCharArray();
			for (int j = 0; j < chars.length; j++) {
				if (chars[j] != ' ') {
					nameBuf.append(chars[j]);
				}
			}
			// The name must be non-empty, at most 6 by getStrLenUTF (counting the spaces) and not
			// all spaces. Only the stripped name is sent.
			if (newPlayerName != null
					&& Tool.mrc_strcmp(newPlayerName, "") != 0) {
				if (strDo.getStrLenUTF(newPlayerName) > 6) {
					gameCanvas.addAutoHintInGame("\u89d2\u8272\u540d\u8d85\u8fc76\u4e2a\u5b57");
				} else if (nameBuf.length() <= 0) {
					gameCanvas.addAutoHintInGame("\u89d2\u8272\u540d\u4e0d\u80fd\u5168\u4e3a\u7a7a\u683c");
				} else {
					robotol_init.saveOldState();
					netDeal.sendAddNewPlayerEvent(nameBuf.toString(), 0);
				}
			} else {
				gameCanvas.addAutoHintInGame("\u89d2\u8272\u540d\u4e0d\u80fd\u4e3a\u7a7a");
			}
			break;
		}
		case -4:
		case 8192:
			// Both side keys toggle between fields 0 and 1 and toggle sex on field 2, resetting
			// currentManTypeID. They cycle hair on 3, face on 4 and occupation on 7, which also
			// clears the paged text. Fields 5 and 6 do nothing. This pair moves forward.
			switch (addSel) {
			case 0:
				addSel = 1;
				break;
			case 1:
				addSel = 0;
				break;
			case 2:
				if (sex_Female == 0) {
					sex_Female = 1;
				} else {
					sex_Female = 0;
				}
				currentManTypeID = 0;
				break;
			case 3:
				if (sex_Female == 0) {
					hair_styleSel++;
					hair_styleSel = hair_styleSel <= boyHeadIDArray[work_styleSel].length - 1 ? hair_styleSel
							: 0;
				} else {
					hair_styleSel++;
					hair_styleSel = hair_styleSel <= girlHeadIDArray[work_styleSel].length - 1 ? hair_styleSel
							: 0;
				}
				break;
			case 4:
				if (sex_Female == 0) {
					face_styleSel++;
					face_styleSel = face_styleSel <= boyfaceIDArray[work_styleSel].length - 1 ? face_styleSel
							: 0;
				} else {
					face_styleSel++;
					face_styleSel = face_styleSel <= girlfaceIDArray[work_styleSel].length - 1 ? face_styleSel
							: 0;
				}
				break;
			case 7:
				occSel++;
				if (occSel >= gameCanvas.occupationNameArray.length) {
					occSel = 0;
				}
				releaseStrArray();
				break;
			}
			break;
		case -3:
		case 2048:
			// Same as the other side key, but moving backward with wrap to the last index.
			switch (addSel) {
			case 0:
				addSel = 1;
				break;
			case 1:
				addSel = 0;
				break;
			case 2:
				if (sex_Female == 0) {
					sex_Female = 1;
				} else {
					sex_Female = 0;
				}
				currentManTypeID = 0;
				break;
			case 3:
				if (sex_Female == 0) {
					hair_styleSel--;
					hair_styleSel = hair_styleSel < 0 ? boyHeadIDArray[work_styleSel].length - 1
							: hair_styleSel;
				} else {
					hair_styleSel--;
					hair_styleSel = hair_styleSel < 0 ? girlHeadIDArray[work_styleSel].length - 1
							: hair_styleSel;
				}
				break;
			case 4:
				if (sex_Female == 0) {
					face_styleSel--;
					face_styleSel = face_styleSel < 0 ? boyfaceIDArray[work_styleSel].length - 1
							: face_styleSel;
				} else {
					face_styleSel--;
					face_styleSel = face_styleSel < 0 ? girlfaceIDArray[work_styleSel].length - 1
							: face_styleSel;
				}
				break;
			case 7:
				occSel--;
				if (occSel < 0) {
					occSel = gameCanvas.occupationNameArray.length - 1;
				}
				releaseStrArray();
				break;
			}
			break;
		case -2:
		case 32768:
			// Field 1 is skipped going down and up: the order is 0, 2, 3 ... 7, then back to 0.
			if (addSel == 0) {
				addSel += 2;
			} else {
				addSel++;
			}
			if (addSel > 7) {
				addSel = 0;
			}
			break;
		case -1:
		case 512:
			if (addSel == 2) {
				addSel -= 2;
			} else {
				addSel--;
			}
			if (addSel < 0) {
				addSel = 7;
			}
			break;
		case -5:
		case 4096:// confirm
			// Field 1 saves the state and sends request 275 with argument 1. Fields 2..7 act like
			// the forward side key, and field 0 does nothing.
			switch (addSel) {
			case 1:
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(275, 1);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				addNewPlayerKeyPressed(-4);
				break;
			}
			break;
		}
	}

	static ANI_MAP addPlayerAni = null;
	static String newPlayerName = null;
	/**
	 * sex_Female 0 selects the boy tables and 1 the girl tables.
	 */
	static int addSel, sex_Female;

	static int[][] hair_init = new int[2][4];

	static int[][] face_init = new int[2][4];
	static int occSel;
	/**
	 * Part ids per faction and choice, read as [work_styleSel][hair or face index]; id / 1000 is
	 * the part type.
	 */
	static int[][] boyHeadIDArray;

	static int[][] boyfaceIDArray;
	static int[][] girlHeadIDArray;
	static int[][] girlfaceIDArray;
	/**
	 * Base model strings per faction and variant, indexed by path_styleSel.
	 */
	static String[][] boyPath;
	static String[][] girlPath;
	/**
	 * weaponIDArray[faction] needs at least two entries, since initRandomAdditionStr picks index 0
	 * or 1.
	 */
	static String[][] weaponIDArray = null;
	static String[] zuoqiIDArray = null;
	static int hair_styleSel, face_styleSel, work_styleSel, path_styleSel;

	static ANI_MAP aniMenpaiIntro = null;

	/**
	 * Weapon part added to every preview; the mount part is added only in pose 4.
	 */
	static String additionalStr = "", zuoqiStr = "";
	static int currentManTypeID;

	/**
	 * actState chooses the preview pose and actFrame times it.
	 */
	static int actState = 0, actFrame = 0;

	/**
	 * Picks weapon 0 or 1 for the faction, and a random mount when a mount table exists.
	 */
	static void initRandomAdditionStr(int sel) {
		int key = Tool.getRandom(2);
		additionalStr = weaponIDArray[sel][key];
		if (zuoqiIDArray != null) {
			zuoqiStr = zuoqiIDArray[Tool.getRandom(zuoqiIDArray.length)];
		}
	}

	/**
	 * Draws the builder, handles its touch buttons and animates a preview of the model being
	 * built. Any exception is printed so a bad table entry does not end the frame loop.
	 */
	static void drawAddNewPlayerState() {
		try {
			Tool.drawImage(NewMainMenu.imgM1,
					(Tool.getScreenWidth() - NewMainMenu.imgM1.getWidth()) >> 1,
					(Tool.getScreenHeight() - NewMainMenu.imgM1.getHeight()) >> 1,
					0, 0,
					NewMainMenu.imgM1.getWidth(),
					NewMainMenu.imgM1.getHeight(), 0, 0);
			Tool.tby_drawpicFlip(
					list_background,
					(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2) / 2,
					(Tool.getScreenHeight() - list_background.getHeight()) / 2,
					list_background.getWidth(), list_background.getHeight(),
					0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(
					list_background,
					(Tool.getScreenWidth() - (list_background.getWidth() - 6) * 2)
							/ 2
							+ (list_background.getWidth() - 6),
					(Tool.getScreenHeight() - list_background.getHeight()) / 2,
					list_background.getWidth(), list_background.getHeight(),
					2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			ANI_MAP.getFrameWidthHeight(ani_fwq_create, 2, 0);
			ANI_MAP.draw(ani_fwq_create, Tool.getScreenWidth() / 2, 102, 2, 0,
					0);

			int[] off;
			Tool.tby_drawpic(robotol_init.create_back, 183, 177, 0, 0,
					robotol_init.create_back.getWidth(),
					robotol_init.create_back.getHeight(), 0);
			ANI_MAP.draw(ani_fwq_create, 171, 140, 33, 0, 0);

			if (sex_Female == 0) {
				ANI_MAP.draw(ani_fwq_create, 228, 140, 15, 0, 0);
				ANI_MAP.draw(ani_fwq_create, 268, 140, 18, 0, 0);
			} else {
				ANI_MAP.draw(ani_fwq_create, 228, 140, 16, 0, 0);
				ANI_MAP.draw(ani_fwq_create, 268, 140, 17, 0, 0);
			}
			// Both sex buttons use the frame-15 size as their hit box. A real change moves focus
			// to field 2 and rolls a new look.
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 15, 0);
			if (robotol_init.isPointIn(228, 140, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				if (sex_Female != 0) {
					sex_Female = 0;
					addSel = 2;
					randomZaoxing();
					currentManTypeID = 0;
				}
				robotol_init.cleanPoint();
			}
			if (robotol_init.isPointIn(268, 140, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				if (sex_Female != 1) {
					sex_Female = 1;
					addSel = 2;
					randomZaoxing();
					currentManTypeID = 0;
				}
				robotol_init.cleanPoint();
			}
			// faction selection
			int actAniID = 0;
			// Four faction buttons 39 pixels apart: the selected one gets highlight 21 and frame i
			// * 2 + 25, the others i * 2 + 26. With i = 2 that is frame 29 when selected and 30
			// otherwise. Touching another faction rolls a new look.
			for (int i = 0; i < 4; i++) {
				if (work_styleSel != i) {
					ANI_MAP.draw(ani_fwq_create, 321, i * 39 + 165,
							i * 2 + 25 + 1, 0, 0);
				} else {
					ANI_MAP.draw(ani_fwq_create, 312, i * 39 + 161, 21, 0, 0);
					ANI_MAP.draw(ani_fwq_create, 321, i * 39 + 165, i * 2 + 25,
							0, 0);
				}
				off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 21, 0);
				if (robotol_init.isPointIn(312, i * 39 + 161, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					if (work_styleSel != i) {
						work_styleSel = i;
						randomZaoxing();
					}
					robotol_init.cleanPoint();
				}
			}
			// faction intro
			int showX = 508;
			int showY = 233;
			// Maps faction to its intro frame: 0 to 2, 1 to 0, 2 to 1, 3 to 3.
			switch (work_styleSel) {
			case 0:
				actAniID = 2;
				break;
			case 1:
				actAniID = 0;
				break;
			case 2:
				actAniID = 1;
				break;
			case 3:
				actAniID = 3;
				break;
			}

			ANI_MAP.draw(ani_fwq_create, 189, 324, 23, 0, 0);
			ANI_MAP.draw(ani_fwq_create, 241, 324, 24, 0, 0);

			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 24, 0);
			// Touching the name box moves focus to field 0 and passes -5 to
			// robotol_init.keyreleased.
			if (robotol_init.isPointIn(241, 324, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				addSel = 0;
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
			String name = "\u8bf7\u8f93\u5165";
			if (newPlayerName != null
					&& Tool.mrc_strcmp(newPlayerName, "") != 0) {
				name = newPlayerName;
			}
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 24, 0);
			GameFont.drawString(Tool.g1, name,
					(off[0] - GameFont.stringWidth(name)) / 2 + 241,
					(off[1] - GameFont.getHeight()) / 2 + 324, 0xffffff);
			ANI_MAP.draw(ani_fwq_create, 373, 317, 19, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 19, 0);
			// Focuses field 1 and asks the server for a name.
			if (robotol_init.isPointIn(373, 317, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				addSel = 1;
				netDeal.sendGET_NEWPLAYERNAME_OL();
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_fwq_create, 475, 324, 22, 0, 0);
			ANI_MAP.draw(ani_fwq_create, 540, 317, 20, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 20, 0);
			if (robotol_init.isPointIn(540, 317, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				randomZaoxing();
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_fwq_create, 387, 138, 35, 0, 0);

			ANI_MAP.draw(ani_fwq_create, 220, 410, 3, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 3, 0);

			if (robotol_init.isPointIn(220 - off[0] / 2, 410 - off[1] / 2,
					off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_fwq_create, 570, 410, 5, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_fwq_create, 5, 0);
			if (robotol_init.isPointIn(570 - off[0] / 2, 410 - off[1] / 2,
					off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// The create button sends -6, which runs the name checks above.
				robotol_init.keyPressed2(-6);
				robotol_init.cleanPoint();
			}
			// The preview string is rebuilt every frame from the current choices, so any change
			// shows on the next frame.
			path = addNewPlayerString(sex_Female, work_styleSel,
					hair_styleSel, face_styleSel, path_styleSel);
			String str = path;
			if (!Tool.isStrNull(additionalStr))
				str = path + "," + additionalStr;

			int sss = 0;
			// Each pose lasts 41 frames. After pose 4 the cycle restarts and a new weapon and
			// mount are rolled.
			actFrame++;

			if (actFrame > 40) {
				actFrame = 0;
				actState++;
				if (actState >= 5) {
					actState = 0;
					initRandomAdditionStr(work_styleSel);
				}
			}

			// sss is the base action index passed to getBaseObjActID; pose 4 also adds the mount
			// part.
			switch (actState) {
			case 0:
				sss = 2;
				break;
			case 1:
				sss = 1;
				break;
			case 2:
				sss = 3;
				break;
			case 3:
				sss = 0;
				break;
			case 4:
				sss = 0;
				if (!Tool.isStrNull(zuoqiStr))
					str += "," + zuoqiStr;
				break;
			}

			String modleAniPath = modleDo.getModleAniPath(str);
			addPlayerAni = modleDo.getModleAni(modleAniPath);
			int[] modleIDArray = modleDo.getModleObjIDArray(str);
			int actID = modleDo.getBaseObjActID(modleIDArray, sss);

			float sX = 1.2f;
			float sY = 1.2f;
			float drawX = robotol_init.create_back.getWidth() / 2 + 183;
			float drawY = robotol_init.create_back.getHeight()
					* 2 / 3 + 177 + 15;
			// Same 1.2 scale trick as the character list: the position is divided before drawing
			// and the scale undone after.
			Game.gg.mCanvas.scale(sX, sY);
			ANI_MAP.drawModleAni(addPlayerAni, (int) (drawX / sX),
					(int) (drawY / sY),
					actID,
					gameCanvas.updateFrame
							/ 2
							% ANI_MAP.getActionFrames(addPlayerAni, actID), 0,
					modleIDArray);
			Game.gg.mCanvas.scale(1 / sX, 1 / sY);

			ANI_MAP.draw(aniMenpaiIntro, showX, showY, actAniID, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the base model for sex, faction and variant, then swaps in the chosen hair and face
	 * ids for the parts of the same type. It returns "aniPath,id1,id2,...". With parts [3001,
	 * 5002] and hair 3007, type 3 matches 3001, giving "aniPath,3007,5002".
	 */
	static String addNewPlayerString(int sex, int work, int hair, int face,
			int modleIndex) {
		String str1 = "";
		if (sex < 1)
			str1 = boyPath[work][modleIndex];
		else
			str1 = girlPath[work][modleIndex];

		String modleAniPath = modleDo.getModleAniPath(str1);
		int[] modleIDArray = modleDo.getModleObjIDArray(str1);
		StringBuffer sb = new StringBuffer(modleAniPath);
		for (int i = 0; i < modleIDArray.length; i++) {
			if (sex < 1) {
				if (getModleType(boyHeadIDArray[work][hair]) == getModleType(modleIDArray[i])) {
					modleIDArray[i] = boyHeadIDArray[work][hair];
				}
				if (getModleType(boyfaceIDArray[work][face]) == getModleType(modleIDArray[i])) {
					modleIDArray[i] = boyfaceIDArray[work][face];
				}
			} else {
				if (getModleType(girlHeadIDArray[work][hair]) == getModleType(modleIDArray[i])) {
					modleIDArray[i] = girlHeadIDArray[work][hair];
				}
				if (getModleType(girlfaceIDArray[work][face]) == getModleType(modleIDArray[i])) {
					modleIDArray[i] = girlfaceIDArray[work][face];
				}
			}
			sb.append("," + modleIDArray[i]);
		}
		String newPlayer = sb.toString();
		return newPlayer;

	}

	/**
	 * Integer division by 1000 gives the part type: 12345 gives 12, and negative ids round toward
	 * zero.
	 */
	static int getModleType(int modleID) {
		int i = modleID;
		return i / 1000;
	}

	static byte[] id;
	static int lastGameServerID;// ID of the server used at the last login
	static int[] lead_random;
	static int[][][] lead_allArray;
	static String[] gameIntroArray;
	static int gameIntroSel;
	static int gameIntroArraySize;
	static String[] intro;
	static String[] name1;

	static String path;

	static int actIDManView;
	static int frameIDManView;
	static Image imgMenuText;
	static int state = 0;
	static String[] t_chenghao2Array = null;

}
