package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World: the world map marks the hero's place, a place jumps to its map and back, 跳出卡死 puts the hero on a safe place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWorldMapTest {
	@Test
	public void theWorldMapJumpsBetweenMaps() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/world-map.txt");
		assertEquals(240, bigWorldMap.initbigmap_x); // opened on the Field: its place's middle (539)
		assertTrue(run.served.contains("538 -> [538, 235]") && run.served.contains("3 -> [3]"));
		assertTrue(run.served.contains("602 -> [235]"));
		assertEquals(1, gameCanvas.currentScenceID);
		assertEquals(336, gameCanvas.mainMan.currentX);
		assertEquals(456, gameCanvas.mainMan.currentY);
		run.stop();
	}
}
