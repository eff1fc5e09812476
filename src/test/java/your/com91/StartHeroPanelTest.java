package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The character panel (scripts/hero-panel.txt): the portrait opens state 207; three points go
 * on (455), the hero levels up (496), the system hands out the rest (503), a title is worn and
 * taken off (584/585), the achievements and their typed title list arrive (381/383), the realm
 * takes the hero's exp and money (473/474) and raises an attribute (575); a title not held is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroPanelTest {
	@Test
	public void pointsLevelTitlesAchievementsAndRealmChangeWhatThePanelShows() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-panel.txt");
		assertTrue(run.served.contains("455 -> [70, 455]"));
		assertEquals(12, gameCanvas.mainMonster.myAttArray[0][2]);
		assertEquals(2, gameCanvas.mainMonster.level);
		assertEquals(2, gameCanvas.mainManLevel);
		assertTrue(run.served.contains("503 -> [70, 503]"));
		assertEquals(0, gameCanvas.shuxingPoint);
		assertEquals(1, ((ChengHao) gameCanvas.chenghaoVec.elementAt(0)).isEquip);
		assertEquals(0, ((ChengHao) gameCanvas.chenghaoVec.elementAt(1)).isEquip);
		assertEquals(2, gameCanvas.achieveVec.size());
		assertEquals("First steps", gameCanvas.titleHeadStrArr[0]);
		assertEquals("Newcomer", gameCanvas.Arraychenghao[0].chenghaoName);
		assertTrue(run.served.contains("383 -> [383]"));
		assertEquals(3, gameCanvas.mainMonster.attBin.length);
		assertEquals(1, gameCanvas.mainMonster.attBin[0][2]);
		assertEquals(90, gameCanvas.mainMonster.jingJieExp);
		assertEquals(0, gameCanvas.mainMonster.currentExp);
		assertEquals(90, gameCanvas.money);
		assertEquals(68, robotol_init.currentState);
		assertEquals("尚未获得该称号", other.nowErrorStr);
		run.stop();
	}
}
