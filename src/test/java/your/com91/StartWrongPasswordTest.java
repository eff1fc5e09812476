package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start's error path: a log-in the server refuses shows the game's error screen with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWrongPasswordTest {
	@Test
	public void aWrongPasswordShowsTheErrorScreen() throws Exception {
		StartRunner run = StartRunner.start("until 1 15000", "wait 500", "tap 65 166", "wait 500",
				"form username=nobody password=wrong ok", "until 1 5000", "wait 500", "tap 287 279", "until 68 5000");
		assertTrue(run.shown.contains("dialog: 登录框 "));
		assertTrue(run.served.contains("250 -> [7]"));
		assertEquals("帐号或密码错误", other.nowErrorStr);
		run.stop();
	}
}
