package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The online reward: the first stage is claimed from its screen (592: copper into the money,
 * the screen comes back with the next stage and its wait); claiming again before the wait is
 * refused with the stand-in's reason; once the wait has passed in the world, the box offers the
 * claim (590 with a keep-alive) and the stage is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartOnlineRewardTest {
	@Test
	public void theFirstStageIsClaimedOnceAndTheNextAfterItsWait() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("tap 142 20", "until 631 5000", "wait 500"));
		assertEquals("铜 200", otherUiModule.fuliNameArray[0]);
		long money = gameCanvas.money;
		run.play(Arrays.asList("tap 266 251", "wait 1500", "until 631 5000", "wait 500"));
		assertEquals(money + 200, gameCanvas.money);
		assertEquals("铜 500", otherUiModule.fuliNameArray[0]);
		assertEquals(10, frontUi.isCanGetZXJL);
		netDeal.sendAMessage(592);
		run.play(Arrays.asList("until 68 5000"));
		assertTrue(other.nowErrorStr.startsWith("还需在线10分钟"));
		assertEquals(money + 200, gameCanvas.money);
		// the wait runs out while the hero stays in the world: a keep-alive brings 590 -1, the claim button
		run.play(Arrays.asList("tap 266 160", "until 20 5000", "tap 142 20", "until 631 5000", "minutes 10",
				"wait 3000"));
		assertEquals(-1, frontUi.isCanGetZXJL);
		run.play(Arrays.asList("tap 266 251", "wait 1500", "until 631 5000", "wait 500"));
		assertEquals(money + 700, gameCanvas.money);
		run.stop();
	}
}
