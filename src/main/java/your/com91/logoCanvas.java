/*
 * Runs the startup sequence: a logo screen timed by frame counts, then a game-begin phase whose
 * state gbState moves through a robot slide, a white fade and a short wait before the game version
 * is requested from the network. The update methods advance the counters and states, and the draw
 * and paint methods render whatever the current state shows. gotoGameBegin loads the menu
 * background and sets gbState to 9.
 */
package your.com91;

public class logoCanvas {
	static Image imgLogoLXS = null;
	static Image imgLogoLXS2 = null;

	static int timeCount = 0;
	static int stateLogo = 0;

	static int robot1X = 0;
	static int robot2X = 0;

	static int gbState = -1;
	static int gbWaitCount = 0;

	static int gbRed = 0;
	static int gbGreen = 0;
	static int gbBlue = 0;

	/**
	 * Draws only in state 3, a full-screen rectangle in the current fade color, and in states 9
	 * and 10, the main menu over the imgM1 background; states 0 to 2 draw nothing here.
	 */
	static void drawGameBegin() {
		switch (gbState) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			Tool.myDrawRect(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), gbRed, gbGreen,
					gbBlue);
			break;
		case 9:
		case 10:
			mainMenu.drawMainMenu(NewMainMenu.imgM1);
			break;
		}
	}

	static void updateGameBegin() {
		switch (gbState) {
		case 0:
			// Moves 17 pixels per update; once robot1X reaches the screen width, state 1 begins.
			robot1X += 17;
			if (robot1X >= Tool.getScreenWidth()) {
				gbState = 1;
			}
			break;
		case 1:
			robot2X -= 17;
			break;
		case 2:
			robot1X += 13;
			robot2X -= 13;
			// Leaves state 2 once robot1X passes 160 left of center, e.g. above 240 on an 800-wide
			// screen.
			if (robot1X > (Tool.getScreenWidth() / 2 - 160)) {
				gbState = 3;
			}
			break;
		case 3:
			// Each channel rises by 15 per update from 0 and reaches 255 after 17 updates; the
			// check then clamps all three channels to 255 and moves to state 10.
			gbRed += 15;
			gbGreen += 15;
			gbBlue += 15;
			if (gbRed >= 255) {
				gbRed = 255;
				gbGreen = 255;
				gbBlue = 255;
				gbState = 10;
			}
			break;
		case 9:

			gbWaitCount++;
			// Holds state 9 for three updates before moving to 10.
			if (gbWaitCount >= 3) {
				gbWaitCount = 0;
				gbState = 10;
			}
			break;
		case 10:
			// State 10 sends the game-version request on every update for as long as it stays
			// current.
			releaseGameBeginState();
			netDeal.sendGET_GAMEVERSION_OL();
			break;
		}
	}

	static void releaseGameBeginState() {
	}

	static void gotoGameBegin() {
		mainMenu.updateLoadingBar(5, 0);
		mainMenu.updateLoadingBar(5, 0);
		mainMenu.updateLoadingBar(5, 0);
		// Loads the menu background only once; later calls reuse the cached image.
		if (NewMainMenu.imgM1 == null) {
			NewMainMenu.imgM1 = Tool.createImage(NewMainMenu.imgM1, "mainBack1.bmp", -1, -1);
			mainMenu.updateLoadingBar(5, 0);
		}

		mainMenu.updateLoadingBar(5, (byte) 1);
		;
		robotol_init.currentState = 254;

		// Enters at the wait state 9, so this path skips the robot and fade states and reaches
		// state 10 after three updates.
		gbState = 9;
	}

	static void gotoLogo() {
		// Without a usable storage card, an error hint ("storage card unavailable, cannot continue
		// the game") is shown instead of starting.
		if (!Tool.testIsHaveSD()) {
			other.gotoErrorHintState("存储卡不可用，无法继续游戏", 2);
		} else {
			robotol_init.isPortServer = 1;
			gotoGameBegin();
		}
	}

	static void paintLogo() {

		// Nothing is drawn until imgLogoLXS2 is set; in state 0 the first paint only switches to
		// state 1.
		if (imgLogoLXS2 != null) {
			switch (stateLogo) {
			case 0:
				stateLogo = 1;
				break;

			case 1:
				Tool.mrc_clearScreen(255, 255, 255);
				// Centers the logo, e.g. x = (800 - 200) / 2 = 300.
				short x = (short) ((Tool.getScreenWidth() - imgLogoLXS2
						.getWidth()) / 2);
				short y = (short) ((Tool.getScreenHeight() - imgLogoLXS2
						.getHeight()) / 2);
				Tool.myBitmapShowEx(imgLogoLXS2, x, y, imgLogoLXS2.getWidth(),
						imgLogoLXS2.getWidth(), imgLogoLXS2.getHeight(), 1, 0,
						0);
				break;
			}
		}
	}

	static void updateLogo() {

		// Each phase lasts 46 updates: state 0 moves to state 1 and resets the counter, then the
		// logo is released and the game-begin sequence starts.
		if (stateLogo == 0) {
			timeCount++;
			if (timeCount > 45) {
				stateLogo = 1;
				timeCount = 0;
			}
		} else {
			timeCount++;
			if (timeCount > 45) {
				releaseLogo();
				gotoGameBegin();
			}
		}
	}

	static void releaseLogo() {
		imgLogoLXS2 = Tool.ReleaseS(imgLogoLXS2);

	}

	static void keyPressedLogo(int keyCode) {
		switch (keyCode) {
		case -5:
		case -6:
		case 4096:
			// With 999 the next updateLogo passes 45 at once, ending the current phase for keys
			// -5, -6 and 4096.
			timeCount = 999;
			robotol_init.keyReleased(keyCode);
			break;
		}
	}
}
