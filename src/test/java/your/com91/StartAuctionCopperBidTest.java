package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The auction: a bid on a listing priced in copper is checked against copper while the screen shows gold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAuctionCopperBidTest {
	@Test
	public void aCopperListingTakesABidWhileThePricesShowGold() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		// the screen opens on gold (the hero has none); Bob's potion is priced in copper
		run.play(Arrays.asList("other Bob", "other auction 20 60", "bar", "tap 412 291", "until 37 5000", "wait 1000",
				"tap 190 175", "wait 1500", "tap 200 108", "wait 300", "tap 300 20", "until 261 5000", "wait 500",
				"tap 142 230", "wait 1500"));
		assertTrue(run.served.contains("437 -> [437, 70]"));
		assertEquals(money - 21, gameCanvas.money);
		run.stop();
	}
}
