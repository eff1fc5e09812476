package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The skill shop (scripts/hero-skillshop.txt): the Master's skill-shop event (95) opens the
 * shop (279) with the stand-in's list (239); Iron Skin is learnt twice for its price (240).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroSkillShopTest {
	@Test
	public void theMastersShopSellsASkillLevelForMoney() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-skillshop.txt");
		assertTrue(run.served.contains("239 -> [239]"));
		assertEquals(308, robotol_init.currentState);
		assertEquals("Iron Skin", gameCanvas.tecPriceArray[2].name);
		assertEquals(2, gameCanvas.tecPriceArray[2].level);
		assertEquals(0, gameCanvas.money);
		assertEquals(7, gameCanvas.mainMonster.tecObjArray[0].tecID);
		run.stop();
	}
}
