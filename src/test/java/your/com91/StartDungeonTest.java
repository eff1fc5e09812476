package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 37: the Warden opens the dungeons; one is entered (its time on the HUD), a fight in it won, and it is left from the tracker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartDungeonTest {
	@Test
	public void aDungeonIsEnteredFoughtInAndLeft() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/combat-dungeon.txt");
		assertTrue(run.served.contains("280 -> [280, 464]"));
		assertTrue(run.served.contains("465 -> [465]"));
		assertTrue(run.served.contains("466 -> [606, 210, 609]"));
		assertTrue(run.served.contains("51 -> [185, 609]"));
		assertTrue(gameCanvas.money > money);
		assertTrue(run.served.contains("608 -> [606, 210, 609]"));
		assertEquals(0, gameCanvas.tdlqSec);
		assertFalse(gameCanvas.isInFuben);
		assertEquals(1, gameCanvas.currentScenceID);
		run.stop();
	}
}
