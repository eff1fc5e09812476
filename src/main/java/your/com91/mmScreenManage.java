/*
 * Switches the game's logical screen size between the device size and a capped size of at most 800
 * by 480. initMMScreen computes the capped size and the scale from it to the true size.
 * setMMScreenCanvas saves the current size and canvas once and applies the capped size, and
 * reSetCanvas restores the saved size. isMMScreenState decides from the current state whether the
 * capped screen applies.
 */
package your.com91;

public class mmScreenManage {

	static final int mmHeight = 480;
	static final int mmWidth = 800;
	static int oldHeight;
	static int oldWidth;
	static int currentMMWidth = 0;
	static int currentMMheight = 0;

	static float mmScreenScaleX = 0;
	static float mmScreenScaleY = 0;

	static boolean isHaveSetMMScreenCanvas = false;
	static android.graphics.Canvas oldCanvas = null;

	static void reSetCanvas() {
		// Clearing the flag lets the next setMMScreenCanvas save the size again.
		isHaveSetMMScreenCanvas = false;

		Game.screenWidth = oldWidth;
		Game.screenHeight = oldHeight;
		robotol_init.nowWidth = oldWidth;
		robotol_init.nowHeight = oldHeight;
		robotol_init.reflushHeigt = oldHeight;
	}

	static void setMMScreenCanvas() {
		
		// The flag stops a second call from overwriting the saved original size with the capped
		// one.
		if (!isHaveSetMMScreenCanvas) {
			isHaveSetMMScreenCanvas = true;
			oldWidth = Game.screenWidth;
			oldHeight = Game.screenHeight;

			oldCanvas = Game.gg.mCanvas;
			
			Game.screenWidth = currentMMWidth;
			Game.screenHeight = currentMMheight;

			robotol_init.nowWidth = currentMMWidth;
			robotol_init.nowHeight = currentMMheight;
			robotol_init.reflushHeigt = currentMMheight;

		}

	}

	static boolean isMMScreenState() {
		// During a scene change the answer is true; in state 69 it is false only when isInGame is
		// 1; in other states only the listed ones give true.
		if (!gameCanvas.inScenceChange) {
			if (robotol_init.currentState == 69) {
				if (robotol_init.isInGame != 1 || gameCanvas.inScenceChange) {
				} else {
					return false;
				}
				if (netDeal.maxDownFileCount == 0) {
				} else {
				}
			} else if (robotol_init.currentState != 0
					&& robotol_init.currentState != 1
					&& robotol_init.currentState != 201
					&& robotol_init.currentState != 203
					&& robotol_init.currentState != 205
					&& robotol_init.currentState != 254
					&& robotol_init.currentState != 632
					&& robotol_init.currentState != 649) {
				return false;
			}
		}
		return true;
		
	}

	static void initMMScreen() {
		if (Game.truew < 800) {
			currentMMWidth = Game.truew;
		} else {
			currentMMWidth = mmWidth;
		}
		if (Game.trueh < 480) {
			currentMMheight = Game.trueh;
		} else {
			currentMMheight = mmHeight;
		}
		// Scales are at least 1; e.g. a 1280 by 720 device gets 800 by 480 with scales 1.6 and
		// 1.5, while a 640 by 360 device keeps its size with scales 1.
		mmScreenScaleX = (float) (Game.truew) / (float) (currentMMWidth);
		mmScreenScaleY = (float) (Game.trueh) / (float) (currentMMheight);

		if (mmScreenScaleX < 1) {
			mmScreenScaleX = 1;
		}

		if (mmScreenScaleY < 1) {
			mmScreenScaleY = 1;
		}
	}

}
