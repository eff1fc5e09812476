package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home: the panel's 家园 takes the hero home; the Butler lists the furniture, and a piece taken away
 * leaves it; a flower sown in the garden is there again when the hero comes home again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHomeTest {
	@Test
	public void theHeroGoesHomeAndTakesAwayAPieceOfFurniture() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("tap 20 20", "until 207 5000", "wait 1000", "tap 388 38", "until 20 8000", "wait 3000"));
		assertEquals(gameCanvas.MIN_HOUSE_MAPID, gameCanvas.currentScenceID);
		assertEquals(3, houseManage.elementItemIDArray.length); // the home's furniture (403)
		run.play(Arrays.asList("tap 306 180", "until 53 8000", "tap 312 234", "until 327 8000", "wait 500"));
		assertEquals("Table", houseManage.houseElementBinArray[0].itemName);
		run.play(Arrays.asList("tap 266 223", "until 38 5000", "wait 500", "tap 28 303", "wait 2000", "until 327 5000"));
		assertEquals(2, houseManage.houseElementBinArray.length);
		assertEquals("Chair", houseManage.houseElementBinArray[0].itemName);
		assertEquals(2, houseManage.elementItemIDArray.length);
		// the Garden: a seed sown (413) grows a flower (447); home again, the map's NPCs (139) bring it back
		run.play(Arrays.asList("tap 369 82", "until 20 5000", "wait 500", "tap 306 180", "until 53 8000", "tap 312 262",
				"wait 300", "tap 312 262", "until 37 8000", "wait 800", "tap 296 131", "wait 1000", "tap 168 266",
				"wait 2000", "tap 514 19", "until 20 5000", "tap 20 20", "until 207 5000", "wait 1000", "tap 388 38",
				"until 20 8000", "wait 3000"));
		assertTrue(run.served.contains("413 -> [413, 232, 447]"));
		assertTrue(Arrays.stream(gameCanvas.npcArray).anyMatch(n -> n != null && "Flower".equals(n.npcName)));
		run.stop();
	}
}
