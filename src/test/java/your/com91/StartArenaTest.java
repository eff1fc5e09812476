package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 36: the Warden opens the arena; the rival above is beaten for its rank, and the day's award is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartArenaTest {
	@Test
	public void aRivalIsBeatenForItsRankAndTheAwardTaken() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/combat-arena.txt");
		assertTrue(run.served.contains("280 -> [280, 670]"));
		assertTrue(run.served.contains("671 -> [660, 193]"));
		assertTrue(run.served.contains("670 -> [670]"));
		assertEquals(655, robotol_init.currentState);
		assertEquals(5, arenaManage.myRank);
		assertEquals(1, arenaManage.liansheng);
		assertEquals(2, arenaManage.getPresent);
		assertTrue(gameCanvas.money >= money + 50);
		run.stop();
	}
}
