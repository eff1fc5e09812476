package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19: what another player puts in his shop shows in the old market; the hero buys it, the money goes to the seller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartShopsTest {
	@Test
	public void theHeroBuysWhatAnotherPlayerSellsInTheMarket() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/trade-shops.txt");
		assertTrue(run.served.contains("69 -> [69, 70]"));
		assertEquals(money - 40, gameCanvas.money);
		assertEquals(0, gameCanvas.itemTaobaoArray.length);
		List<OtherPlayer.Frame> paid = run.other.keepAlive(1, 480, 360);
		OtherPlayer.Frame f = paid.stream().filter(x -> x.id == 70).findFirst().get();
		assertEquals(140, f.readInt());
		run.stop();
	}
}
