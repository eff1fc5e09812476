package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Random gift: the minutes online until the gift (remainTime, reply 19) run out and the game
 * asks for it (165): the stand-in's dice give 10 to 100 copper and the next wait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRandomGiftTest {
	@Test
	public void theGiftComesWhenTheMinutesRunOut() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		assertEquals(30, gameCanvas.remainTime);
		run.playScript("scripts/random-gift.txt");
		long gift = gameCanvas.money - money;
		assertTrue(gift >= 10 && gift <= 100 && gift % 10 == 0);
		assertEquals(30, gameCanvas.remainTime);
		run.stop();
	}
}
