package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, job 1: launch, version check, the login screen of a player with no account yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartLoginScreenTest {
	@Test
	public void launchChecksTheVersionAndShowsTheLoginScreen() throws Exception {
		StartRunner run = StartRunner.startUpTo("title");
		assertTrue(run.served.contains("588 -> [588]"));
		assertEquals(0, NewMainMenu.isHavePlayerData);
		run.stop();
	}
}
