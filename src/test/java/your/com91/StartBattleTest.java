package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 31: the Warden leads to the fields: in the Cave an escape fails and the fight is lost (back to town), one on the Meadow won (exp and money). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartBattleTest {
	@Test
	public void aFightLostWakesTheHeroInTownAndOneWonGivesExpAndMoney() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		long exp = gameCanvas.mainMonster.currentExp;
		run.playScript("scripts/combat-battle.txt");
		assertTrue(run.served.contains("183 -> [183, 184]"));
		assertTrue(run.served.contains("419 -> [183, 184]"));
		assertTrue(run.served.contains("51 -> [185]"));
		assertTrue(gameCanvas.money > money);
		assertTrue(gameCanvas.mainMonster.currentExp > exp);
		assertTrue(run.served.contains("51 -> [185, 628]"));
		assertTrue(run.served.contains("628 -> [210]"));
		assertEquals(1001, gameCanvas.currentScenceID);
		assertEquals(20, robotol_init.currentState);
		run.stop();
	}
}
