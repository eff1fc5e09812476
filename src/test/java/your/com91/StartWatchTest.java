package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 32: Bob's fight on the Meadow is watched from his menu (观战): its rounds come as they are fought, its end closes the view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWatchTest {
	@Test
	public void bobsFightIsWatchedRoundByRoundToItsEnd() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/combat-watch.txt");
		assertTrue(run.served.contains("424 -> [424]"));
		assertTrue(run.served.contains("8 -> [8, 427]"));
		assertTrue(run.served.stream().anyMatch(line -> line.startsWith("8 -> ") && line.endsWith("427, 426]")));
		assertFalse(ViewAttackScreen.isInViewFight);
		assertEquals(20, robotol_init.currentState);
		run.stop();
	}
}
