package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cultivation (scripts/hero-cultivation.txt): the Master's server event pushes the
 * cultivation screen (593, state 654); four tries (673) take their money and fill the first
 * cultivation's bar to its next level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroCultivationTest {
	@Test
	public void theMastersCultivationTakesMoneyAndRaisesALevel() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-cultivation.txt");
		assertTrue(run.served.contains("280 -> [280, 593]"));
		assertEquals(654, robotol_init.currentState);
		assertEquals(2, tianfuShop.tfListVec.size());
		assertEquals(1, xiulianManage.currentTf.level);
		assertEquals(20, xiulianManage.currentTf.currentExp);
		assertEquals(60, gameCanvas.money);
		run.stop();
	}
}
