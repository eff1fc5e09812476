/*
 * Runs a short intro sequence in which all state is static, so only one runs at a time.
 * gotoCARTOON_SHOW_STATE loads images, builds four panels and switches the global state. Each
 * frame, updateCARTOON_SHOW_STATE advances counters and drawCARTOON_SHOW_STATE renders from them:
 * a slowly zooming background, text columns fading in one by one, and the four panels played in
 * order. A black text screen follows. Ending, by timer or by tapping the corner label, goes
 * through keyPressedCARTOON_SHOW_STATE(-7), which frees resources, restores the saved state and
 * starts the game with the ids stored at entry.
 */
package your.com91;

public class cartoonShowManage {
	static Image imgShowBg = null;
	static Image imgShowText = null;
	/**
	 * Frames each text column takes to fade and slide in; showTxtFrameWait is reset to this value.
	 */
	static int txtMaxFrameCount = 40;
	static int showFrame = 0;
	static int currentShowBinIndex = 0;
	static boolean isShowTextScreen = false;
	/**
	 * Frames the closing text screen stays up before the sequence ends by itself.
	 */
	static int showTextFrame = 50;
	static cartoonShowBin[] showBinArray = null;
	static int nextUserID = 0;
	static int nextPlayerID = 0;
	static float csScaleX = 0;
	static float csScaleY = 0;
	static int textIndex = 0;
	static int showTxtFrameWait = 0;
	/**
	 * Frames before the first text column starts.
	 */
	static int startTextShowFrame = 10;
	static int maxTextCount = 0;
	/**
	 * Frames before the first panel is updated or drawn.
	 */
	static int panelWaitFrames = 20;
	
	
	/**
	 * Must run before update and draw, because it creates showBinArray and the images they
	 * dereference. The counters are reset here because, being static, they keep their values from
	 * any earlier run.
	 */
	static void gotoCARTOON_SHOW_STATE(int userID,int playerID) {
		NewMainMenu.aniM = null;
		NewMainMenu.imgM1 = null;
		mainMenu.list_background = null;
		mainMenu.ani_fwq_create = null;
		mainMenu.ani_serverstate = null;


		showBinArray = new cartoonShowBin[4];

		isShowTextScreen = false;
		currentShowBinIndex = 0;
		showTextFrame = 50;
		panelWaitFrames = 20;
		// The panels tile a 2x2 grid at offsets 800 and 480, and each gets its own index and
		// image.
		for (int i = 0; i < 4; i++) {
			cartoonShowBin bin = null;
			switch (i) {
			case 0:
				bin = new cartoonShowBin(0, 0, i, "show03.png");
				break;
			case 1:
				bin = new cartoonShowBin(800, 0, i, "show04.png");
				break;
			case 2:
				bin = new cartoonShowBin(0, 480, i, "show05.png");
				break;
			case 3:
				bin = new cartoonShowBin(800, 480, i, "show06.png");
				break;
			}

			showBinArray[i] = bin;
		}

		textIndex = 0;
		showTxtFrameWait = txtMaxFrameCount;
		startTextShowFrame = 10;
		mainMenu.releaseAddNewPlayerState();

		imgShowBg = Tool.createImage(imgShowBg, "show01.png");
		imgShowText = Tool.createImage(imgShowText, "show07.png");
		maxTextCount = 8;

		showFrame = 0;
		csScaleX = 1f;
		csScaleY = 1f;

		// The current state is saved before being replaced, so goBack in
		// keyPressedCARTOON_SHOW_STATE can return to it.
		robotol_init.saveOldState();
		robotol_init.currentState = 649;
		// Kept until the sequence ends, then passed to mainMenu.gotoGame.
		nextUserID = userID;
		nextPlayerID = playerID;

		musicManage.startPlayerMusic(4);
	}

	static void drawCARTOON_SHOW_STATE() {
		if (isShowTextScreen) {
			Tool.mrc_clearScreen(0, 0, 0);
			Game.gg.setFont(Game.bigFont);
			String str = "三界大战，九州大陆，满目疮痍。终于，结束这个乱战的天命之人降生了……";
			int strWidth = Game.bigFont.stringWidth(str);
			int strHeight = Game.bigFont.getHeight();

			int xx = (Tool.getScreenWidth() - strWidth) / 2;
			int yy = (Tool.getScreenHeight() - strHeight) / 2;
			Tool.myDrawText(str, xx, yy, 255, 255, 255, 0, 0);

			Game.gg.setFont(Game.font);
		} else {
			Game.gg.mCanvas.scale(csScaleX, csScaleY);
			int imgW = imgShowBg.getWidth();
			int imgH = imgShowBg.getHeight();

			float w = imgShowBg.getWidth() * csScaleX;
			float h = imgShowBg.getHeight() * csScaleY;

			// Keeps the enlarged background centred on the original image area. For example, at
			// scale 1.1 with an 800-wide image, w is 880 and x is -40; dividing by the scale gives
			// about -36.4 in scaled space, which lands at -40 on screen.
			float x = (imgW - w) / 2;
			float y = (imgH - h) / 2;

			Game.gg.drawImage(imgShowBg, x / csScaleX, y / csScaleY, 0);
			// Undoes the scale so the panels, text and label are drawn at normal size.
			Game.gg.mCanvas.scale(1 / csScaleX, 1 / csScaleY);
			Game.gg.setFont(Game.bigFont);
			if (panelWaitFrames <= 0 && currentShowBinIndex < showBinArray.length)
				showBinArray[currentShowBinIndex].drawCartoonShowBin();

			if (startTextShowFrame <= 0) {

				int txtDrawX = Tool.getScreenWidth() - 150;
				int txtDrawY = Tool.getScreenHeight() - 250;
				// Columns are 69 px wide and run right to left from width minus 150. Column i
				// passes maxTextCount-(i+1) as the cut index, so the first column uses 7 and the
				// eighth uses 0.
				int oneWidth = 69;
				for (int i = 0; i < textIndex; i++) {
					int ddd = maxTextCount - (i + 1);
					Tool.cutImage(imgShowText, txtDrawX - i * oneWidth, txtDrawY, oneWidth,
							imgShowText.getHeight(), ddd);
				}

				if (textIndex < maxTextCount) {
					int ddd = maxTextCount - (textIndex + 1);

					// 255/40 is 6 in integer math, so as the wait counts from 40 to 0, alpha rises
					// from 0 to 240. Meanwhile the column sits wait pixels above its resting y, so
					// it slides down into place.
					int one = 255 / txtMaxFrameCount;
					Tool.globleAlpha = (txtMaxFrameCount - showTxtFrameWait) * one;
					Tool.cutImage(imgShowText, txtDrawX - textIndex * oneWidth, txtDrawY - showTxtFrameWait, oneWidth,
							imgShowText.getHeight(), ddd);

					// Resets the global alpha so later drawing is not faded.
					Tool.globleAlpha = -1;
				}
			}

			int strWidth = Game.bigFont.stringWidth("跳过动画");
			Tool.myDrawText("跳过动画", Tool.getScreenWidth() - strWidth - 30, 10, 0xff0000, 0);
			Game.gg.setFont(Game.font);


			// The hit box is the label widened by 20 px and 40 px tall. Tapping it takes the same
			// -7 exit as the timeout.
			if (robotol_init.isPointIn(Tool.getScreenWidth() - strWidth - 50, 0, strWidth + 50, 40) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
			}
		}
	}

	static void updateCARTOON_SHOW_STATE() {
		showFrame++;

		if (!isShowTextScreen) {
			csScaleX += 0.001;
			csScaleY += 0.001;
			
			startTextShowFrame--;
			if (startTextShowFrame <= 0) {
				// Each column takes 41 frames, as the wait runs from 40 down to -1. textIndex then
				// advances and is clamped at maxTextCount, after which all columns draw
				// statically.
				showTxtFrameWait--;
				if (showTxtFrameWait < 0) {
					showTxtFrameWait = txtMaxFrameCount;
					textIndex++;
					if (textIndex >= maxTextCount)
						textIndex = maxTextCount;
				}
			}

			panelWaitFrames--;

			if (panelWaitFrames<=0){
				// updateCartoonShowBin returns true when its panel is done. After the fourth panel
				// the index equals the length, and the text-screen branch takes over, so the array
				// is not indexed again.
				boolean ck = showBinArray[currentShowBinIndex].updateCartoonShowBin();
				if (ck) {
					currentShowBinIndex++;
					if (currentShowBinIndex >= showBinArray.length) {
						isShowTextScreen = true;
						
					}
				}
			}
		} else
		{
			showTextFrame--;
			if (showTextFrame <= 0) {
				robotol_init.keyPressed2(-7);
			}
		}

	}

	/**
	 * After this, draw and update would dereference null, so it is only called on exit.
	 */
	static void releaseCARTOON_SHOW_STATE() {
		imgShowBg = null;
		imgShowText = null;
		showBinArray = null;
		System.gc();
	}

	/**
	 * Only -7 is handled: it frees resources, goBack restores the state saved on entry, and then
	 * the game starts.
	 */
	static void keyPressedCARTOON_SHOW_STATE(int keyCode) {
		switch (keyCode) {
		case -7:
			releaseCARTOON_SHOW_STATE();

			robotol_init.goBack();
			mainMenu.gotoGame(nextUserID, nextPlayerID);
			break;
		}
	}


}
