package your.com91;

import android.os.Bundle;

/**
 * Keeps the player's session across the Activity being re-created. storeData saves it while the
 * player is in the game; resetData takes a saved copy back and turns on isAutoEnterGame, and on
 * the next frame updateFastEnterGame puts the session back and asks the same server to let the
 * player in again (message 15), in place of the logo and login screens.
 */
public class redoManage {
	/** The Bundle MIDlet_C.onRestoreInstanceState hands over; robotOlInit applies it once. */
	static Bundle loadBundle;
	static boolean isAutoEnterGame = false;
	private static Bundle enterData;

	static void storeData(Bundle b) {
		if (robotol_init.isInGame != 1) {
			return;
		}
		b.putInt("redo_userID", genData.loginInfo.userID);
		b.putString("redo_keyStr", genData.loginInfo.keyStr);
		b.putInt("redo_sessionID", robotol_init.sessionID);
		b.putInt("redo_serverID", netDeal.currentServerIndex);
	}

	/**
	 * The session is put back by updateFastEnterGame in the game thread, after robotOlInit has set
	 * its defaults, whichever of them runs first.
	 */
	static void resetData(Bundle b) {
		if (b.containsKey("redo_keyStr")) {
			enterData = b;
			isAutoEnterGame = true;
		}
	}

	static void updateFastEnterGame() {
		isAutoEnterGame = false;
		genData.loginInfo.userID = enterData.getInt("redo_userID");
		genData.loginInfo.keyStr = enterData.getString("redo_keyStr");
		robotol_init.sessionID = enterData.getInt("redo_sessionID");
		netDeal.currentServerIndex = enterData.getInt("redo_serverID");
		NewTheard.severUIL = NewTheard.StringUIL;
		netDeal.sendGetServerNotice(netDeal.currentServerIndex);
	}
}
