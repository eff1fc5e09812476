package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What another player puts in his shop shows in the old market; the hero buys it, the money
 * goes to the seller. The hero puts a bag item in his own shop at a price typed in the price form;
 * a zero price is refused and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartShopsTest {
	@Test
	public void theHeroBuysInTheMarketAndSellsInHisShop() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/trade-shops.txt");
		assertTrue(run.served.contains("69 -> [69, 70]"));
		assertEquals(money - 40, gameCanvas.money);
		assertEquals(302, robotol_init.currentState);
		assertEquals(25, shopScreen.GoodsShopsItemArray[0].onSellPrice);
		// Bob's and the hero's at 25; the zero price sent none
		assertEquals(2, run.served.stream().filter(l -> l.startsWith("65 ")).count());
		List<OtherPlayer.Frame> paid = run.other.keepAlive(1, 480, 360);
		OtherPlayer.Frame f = paid.stream().filter(x -> x.id == 70).findFirst().get();
		assertEquals(140, f.readInt());
		run.stop();
	}
}
