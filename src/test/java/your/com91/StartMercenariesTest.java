package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A mecha handed in to the Tamer (event 98: picked from the list, 36, paid); mercenaries: the Tamer's list (event 100 → 245, state 281) offers another player, who is hired for money. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMercenariesTest {
	@Test
	public void aMechaIsHandedInAnotherPlayerIsListedHiredForHisPriceAndOffered() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int mechas = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
		run.playScript("scripts/companions-handin.txt"); // a mecha picked for the Tamer (event 98)
		assertTrue(run.served.contains("280 -> [280, 36, 30]"));
		assertEquals(mechas - 1, T_Vector.vec_getSize(gameCanvas.allMonsterVec));
		assertEquals(money + 100, gameCanvas.money);
		run.playScript("scripts/companions-mercenaries.txt");
		assertTrue(run.served.contains("246 -> [246, 30]"));
		assertEquals(money + 100 - 10, gameCanvas.money);
		assertEquals(465, robotol_init.currentState);
		assertEquals(1, gameCanvas.footMenArray.length);
		assertEquals("Bob", gameCanvas.footMenArray[0].name);
		assertEquals(gameCanvas.footMenArray[0].playerID, gameCanvas.gyPlayerID);
		run.stop();
	}
}
