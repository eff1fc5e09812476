package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Daily activities and sign-in (J39): an activity's 传送 (487) moves the hero by the Elder and
 * counts a teleport of the day (484); signing in today (488) and a day late (490, for a fee) mark
 * the calendar and give the activeness of the sign-in activity, whose first award is taken (486);
 * taking it again is refused by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartActivitiesTest {
	@Test
	public void signingInGivesActivenessWhoseAwardIsTakenOnce() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/activities.txt");
		assertTrue(run.served.contains("487 -> [235]"));
		assertEquals(384, gameCanvas.mainMan.currentX);
		assertEquals(456, gameCanvas.mainMan.currentY);
		assertEquals(1, LianMengModule.todayTransCount);
		assertEquals(2, LianMengModule.continueDay);
		assertEquals(10, LianMengModule.action_exp);
		assertEquals(1, LianMengModule.isGet[0]);
		assertEquals(money + 100 - 50 + 100, gameCanvas.money);
		netDeal.sendGET_HYD_AWARD_OL(0);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("今天已经领取过了", other.nowErrorStr);
		run.stop();
	}
}
