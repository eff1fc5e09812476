package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Formations (scripts/hero-formations.txt): the team screen's formation button lists the
 * hero's formations (569, state 627); one is activated for stones (573), put into use (571, its
 * name on the team screen by 600), and its next level shown (570).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroFormationsTest {
	@Test
	public void aFormationIsActivatedForStonesAndPutIntoUse() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-formations.txt");
		assertTrue(run.served.contains("573 -> [232, 573]"));
		zhenfaInfo dragon = (zhenfaInfo) zhenfa.zhenfaVec.elementAt(0);
		assertEquals(0, dragon.currentLevel);
		assertEquals(1, dragon.isOpen);
		assertEquals("Dragon Array", gameCanvas.zhenfaStr);
		assertEquals(8, ITEM.getItemByItemID(2000, 0, 0).useCount);
		assertEquals(602, robotol_init.currentState);
		run.stop();
	}
}
