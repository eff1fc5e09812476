package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 31, a skill in a fight (scripts/combat-fight-skill.txt): Slash learnt, then used on a slime
 * (419, action 2): the round (184) shows its name over the hero and his mana less Slash's cost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFightSkillTest {
	@Test
	public void theHeroSlashesASlime() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/combat-fight-skill.txt");
		assertTrue(run.served.contains("419 -> [183, 184]"));
		assertEquals(gameCanvas.mainMonster.maxMag - 5, gameCanvas.mainMonster.currentMag);
		run.stop();
	}
}
