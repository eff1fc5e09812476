package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: Bob's ring is challenged and fought (stake won or fee paid); the hero sets up a ring and withdraws it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRingTest {
	@Test
	public void bobsRingIsFoughtThenTheHerosOwnIsSetUpAndWithdrawn() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/combat-ring.txt");
		assertTrue(run.served.contains("121 -> [121, 206]"));
		assertTrue(run.served.contains("50 -> [193]"));
		assertTrue(run.served.contains("51 -> [185, 30]"));
		assertTrue(run.served.contains("205 -> [30, 205]"));
		assertTrue(run.served.contains("207 -> [30, 207]"));
		assertEquals(273, robotol_init.currentState);
		assertTrue(gameCanvas.money == money + 40 || gameCanvas.money == money - 20);
		run.stop();
	}
}
