package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The realm challenge (scripts/hero-realm.txt): the hero's exp fills the realm stage (474), its
 * challenge (475) opens a fight with the guardian (193); won, the fight's end (51) brings the
 * result (185) and the passed stage (473): the next stage, its exp spent, the attribute caps raised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroRealmTest {
	@Test
	public void aFullStageIsChallengedAndTheWonFightPassesIt() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-realm.txt");
		assertTrue(run.served.contains("475 -> [660, 193]"));
		assertTrue(run.served.contains("51 -> [185, 473]"));
		assertEquals(1, gameCanvas.mainMonster.jingjieLevel);
		assertEquals(0, gameCanvas.mainMonster.jingJieExp);
		assertEquals(0, gameCanvas.mainMonster.isChallenge);
		assertEquals(20, gameCanvas.mainMonster.attBin[0][1]);
		run.stop();
	}
}
