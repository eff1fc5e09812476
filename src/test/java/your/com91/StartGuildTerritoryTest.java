package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J20 guild funds, buildings, territory and battlefield: silver exchanged, a building raised, the territory and the battlefield visited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartGuildTerritoryTest {
	@Test
	public void silverBecomesCopperABuildingRisesAndTheGuildScoresOnTheBattlefield() throws Exception {
		StartRunner run = StartRunner.world().playScript("scripts/social-guild.txt")
				.playScript("scripts/social-guild-members.txt").playScript("scripts/social-guild-territory.txt");
		assertTrue(run.served.contains("638 -> [639, 24]"));
		assertTrue(run.served.contains("323 -> [323]"));
		assertTrue(run.served.contains("321 -> [321]"));
		run.playScript("scripts/social-guild-battlefield.txt");
		assertEquals(1, gameCanvas.myLMSort);
		assertEquals("Dragon", gameCanvas.zclmName[0]);
		assertEquals(10, gameCanvas.zclmScore[0]);
		assertEquals(20, robotol_init.currentState);
		assertEquals(1, gameCanvas.currentScenceID);
		run.stop();
	}
}
