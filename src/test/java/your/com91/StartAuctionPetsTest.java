package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pets: the hero puts a pet up from the sell tab's pet panel and takes it down again; a search
 * for pets lists another player's pet, whose details show; the hero buys it out: the pet moves,
 * the seller is paid less the fee.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAuctionPetsTest {
	@Test
	public void theHeroPutsAPetUpAndBuysAnothersPet() throws Exception {
		StartRunner run = StartRunner.world();
		int pets = gameCanvas.allMonsterVec.size();
		long money = gameCanvas.money;
		run.playScript("scripts/trade-auction-pets.txt");
		// Bob's Nimbus and the hero's Lucky
		assertEquals(2, run.served.stream().filter(l -> l.equals("432 -> [432]")).count());
		assertTrue(run.served.contains("435 -> [435]"));
		assertTrue(run.served.contains("292 -> [292]"));
		assertTrue(run.served.contains("438 -> [438, 70]"));
		assertEquals(money - 50, gameCanvas.money);
		// Lucky back from the auction, Bob's Nimbus bought
		assertEquals(pets + 1, gameCanvas.allMonsterVec.size());
		assertEquals("Nimbus", ((MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, pets)).name);
		OtherPlayer.Frame f = run.other.keepAlive(1, 480, 360).stream().filter(x -> x.id == 70).findFirst().get();
		assertEquals(148, f.readInt());
		run.stop();
	}
}
