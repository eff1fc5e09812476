package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J29 home: the panel's 家园 takes the hero home; the Butler lists the furniture, and a piece taken away leaves it. */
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
		run.stop();
	}
}
