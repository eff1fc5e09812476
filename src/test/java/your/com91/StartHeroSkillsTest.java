package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Skills (scripts/hero-skills.txt): 技能 on the bottom bar opens the skill tab (452); a skill is
 * learnt (240) and levelled as far as the money pays (621), the money taken; a dearer one is
 * refused for too little money.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroSkillsTest {
	@Test
	public void aSkillIsLearntAndLevelledForMoneyAndADearOneIsRefused() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-skills.txt");
		assertTrue(run.served.contains("240 -> [70, 240]"));
		assertTrue(run.served.contains("621 -> [70, 621]"));
		assertEquals(2, gameCanvas.tecPriceArray[0].level);
		assertEquals(0, gameCanvas.tecPriceArray[1].level);
		assertEquals(1, gameCanvas.mainMonster.tecObjArray.length);
		assertEquals(2, gameCanvas.mainMonster.tecObjArray[0].tecLevel);
		assertEquals(20, gameCanvas.money);
		assertEquals(68, robotol_init.currentState);
		assertEquals("铜钱不足", other.nowErrorStr);
		run.stop();
	}
}
