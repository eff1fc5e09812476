package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hero puts a stone up and takes it down again; he bids on what another player put up,
 * finds it among his bids and buys it outright: the price leaves his money, the seller gets it
 * less the fee.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAuctionTest {
	@Test
	public void theHeroSellsBidsAndBuysAnotherPlayersItem() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int stones = ITEM.getItemCount(2000);
		run.playScript("scripts/trade-auction.txt");
		assertTrue(run.served.contains("432 -> [432]"));
		assertTrue(run.served.contains("435 -> [435]"));
		assertEquals(stones, ITEM.getItemCount(2000));
		assertTrue(run.served.contains("437 -> [437, 70]"));
		assertTrue(run.served.contains("439 -> [439]"));
		assertTrue(run.served.contains("438 -> [438, 70]"));
		assertEquals(money - 60, gameCanvas.money);
		OtherPlayer.Frame paid = run.other.keepAlive(1, 480, 360).stream().filter(f -> f.id == 70).findFirst().get();
		assertEquals(100 + 60 - 3, paid.readInt());
		run.stop();
	}
}
