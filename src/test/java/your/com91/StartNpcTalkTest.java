package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World, J1: a tap on the Elder asks for his script (138) and the game shows his words. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartNpcTalkTest {
	@Test
	public void aTapOnTheElderShowsHisWords() throws Exception {
		StartRunner run = StartRunner.world();
		assertTrue(funOpenManage.isFunOpen(8, false)); // the open-flags (555) show the gated HUD
		run.play(java.util.Arrays.asList("tap 308 140", "until 22 5000"));
		assertEquals(22, robotol_init.currentState);
		run.stop();
	}
}
