package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Mechas: the mecha another player puts in his shop shows in the mecha market with its
 * details; the hero buys it, the money goes to the seller. The hero puts it in his own mecha shop
 * at a price typed in the price form and takes it down again; leaving from his own mechas keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMechaShopsTest {
	@Test
	public void theHeroBuysAMechaInTheMarketAndSellsItInHisShop() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int mechas = gameCanvas.allMonsterVec.size();
		run.playScript("scripts/trade-mechas.txt");
		assertTrue(run.served.contains("292 -> [292]"));
		assertTrue(run.served.contains("295 -> [295]"));
		assertTrue(run.served.contains("74 -> [74, 70]"));
		assertEquals(money - 30, gameCanvas.money);
		// Bob's and the hero's at 25, then the hero's taken down
		assertEquals(2, run.served.stream().filter(l -> l.equals("66 -> [66]")).count());
		assertTrue(run.served.contains("72 -> [72]"));
		assertEquals(mechas + 1, gameCanvas.allMonsterVec.size());
		assertEquals(20, robotol_init.currentState);
		OtherPlayer.Frame f = run.other.keepAlive(1, 480, 360).stream().filter(x -> x.id == 70).findFirst().get();
		assertEquals(130, f.readInt());
		run.stop();
	}
}
