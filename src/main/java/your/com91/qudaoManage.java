package your.com91;

import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * STAND-IN for the distribution channel's SDK (sign-in, pay, exit, lifecycle), which can't be had
 * here. isQudaoVersion is false, so the game's own account login is used; a payment is never made
 * (every pay request stays unpaid); the exit hooks leave the game as GameMidlet.doExitGame and
 * Game.exit do; the lifecycle hooks have nothing to forward to.
 *
 * The game server line (lineIPArray, linePort) is read from the asset qudao_line.properties when
 * the class loads. A runner points the client elsewhere by editing that asset, or by setting
 * lineIPArray/linePort before robotol_init.robotOlInit reads them.
 */
public class qudaoManage {
	static boolean isQudaoVersion = false;
	static boolean isQudaoLogin = false;
	static String ssID;
	static String qudaoName = "default";
	static int gameID;
	static int cpid;
	static int qudaoID;
	static String apiKey = "";
	static Vector payValueBinVec;

	static String[] lineIPArray;
	static String lineIP;
	static int linePort;

	static {
		try {
			Properties p = new Properties();
			InputStream in = Image.getInputStreamFromAssets("qudao_line.properties");
			try {
				p.load(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
			lineIPArray = p.getProperty("lineIPArray").split(",");
			linePort = Integer.parseInt(p.getProperty("linePort").trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void initQudaoSdk(MIDlet_C midlet) {
	}

	static void qudaoOnPause() {
	}

	static void qudaoOnResume(MIDlet_C midlet) {
	}

	static void qudaoOnStop() {
	}

	static void qudaoLogin() {
	}

	static void loginOut() {
	}

	static void updateInQudaoLogin() {
	}

	/**
	 * A tap on the recharge screen would open the channel's payment for the tile under it; there
	 * is none, so the payment stays unpaid and says so. The tiles recorded since the last tap are
	 * dropped.
	 */
	static void updateInChongzhi() {
		if (payValueBinVec != null) {
			for (int i = 0; i < payValueBinVec.size(); i++) {
				payValueBin b = (payValueBin) payValueBinVec.elementAt(i);
				int x = robotol_init.currentPointX1, y = robotol_init.currentPointY1;
				if (x >= b.payX && x < b.payX + b.payWidth && y >= b.payY && y < b.payY + b.payHeight) {
					gameCanvas.addAutoHintInGame("支付未完成（" + b.payValue / 100 + "元）");
					break;
				}
			}
			payValueBinVec.removeAllElements();
		}
	}

	/** Reply 677: the order the channel would be paid for; it stays unpaid. */
	static void doUPDATE_ORDERID_OL(NET_DATA nd) {
	}

	/** Reply 679: the channel's sign-in result; there is no channel sign-in to complete. */
	static void doLOGIN_GAME_360_OL(NET_DATA nd) {
	}

	/** The callers end the process themselves; the SDK has nothing to release. */
	static void exitQudaoSdk() {
	}

	/** The channel's exit, confirmed by the player: leaves the game. */
	static void sdkExit() {
		GameMidlet.doExitGame();
	}
}
