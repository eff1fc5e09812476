/*
 * Starts up to the world and checks the entry reply (19 followed by 531) and the hero's start
 * point (480, 360). It then checks that a tap on the map walks him while the world state (20)
 * holds.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, job 4: the new role enters the world (state 20) and walks where the map is tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartEnterWorldTest {
	@Test
	public void theNewRoleEntersTheWorldAndWalksToATap() throws Exception {
		StartRunner run = StartRunner.startUpTo("world");
		assertTrue(run.served.stream().anyMatch(s -> s.startsWith("19 -> [19, 531")));
		int x = gameCanvas.mainMan.currentX, y = gameCanvas.mainMan.currentY;
		assertEquals(480, x);
		assertEquals(360, y);
		// After three seconds of walking toward the tapped point, the hero must have moved left
		// (smaller x) and down (larger y).
		run.play(java.util.Arrays.asList("tap 167 244", "wait 3000"));
		assertEquals(20, robotol_init.currentState);
		assertTrue(gameCanvas.mainMan.currentX < x && gameCanvas.mainMan.currentY > y);
		run.stop();
	}
}
