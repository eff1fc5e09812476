package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start with an account saved by an earlier run: the login screen fills it in and logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartSavedAccountTest {
	@Test
	public void aSavedAccountIsFilledInAndLogsIn() throws Exception {
		StartRunner run = new StartRunner();
		genData.loginInfo = new LOGININFO();
		genData.loginInfo.userName = "saved1";
		genData.loginInfo.passWord = "pw";
		genData.loginInfo.isSavePassword = 1;
		NewMainMenu.savePlayerData();
		NewMainMenu.loadUserName.removeAllElements();
		run.launch().play(java.util.Arrays.asList("until 1 15000", "wait 500", "tap 287 279", "wait 1500"));
		assertEquals("saved1", genData.loginInfo.userName);
		assertTrue(run.served.contains("250 -> [7]"));
		run.stop();
	}
}
