package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 34: a duel Bob asks for is refused (Bob hears 24); one the hero asks Bob for (58) is accepted and fought to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartDuelTest {
	@Test
	public void aDuelIsRefusedThenOneIsAcceptedAndFought() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/combat-duel.txt");
		assertTrue(run.served.contains("244 -> (none)"));
		assertTrue(run.served.contains("57 -> [57]"));
		assertTrue(run.served.contains("58 -> [660, 193, 24, 58]"));
		assertTrue(run.served.contains("8 -> [8, 660, 193]"));
		assertEquals(1, gameCanvas.attackType);
		assertTrue(run.served.contains("51 -> [185]"));
		assertEquals(0, gameCanvas.isFighting);
		assertEquals(20, robotol_init.currentState);
		run.stop();
	}
}
