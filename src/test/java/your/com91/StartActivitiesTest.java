package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Daily activities and sign-in: an activity's 传送 (487) moves the hero by the Elder and
 * counts a teleport of the day (484); signing in today (488) and a day late (490, for a fee) mark
 * the calendar and give the activeness of the sign-in activity, whose first award is taken (486);
 * taking it again is refused by the stand-in; the Elder's errand handed in and a fight won count
 * too, and reach the second award; a month that begins on a Sunday keeps its day 1 (489).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartActivitiesTest {
	@Test
	public void theDaysActivitiesGiveActivenessWhoseAwardsAreTakenOnce() throws Exception {
		List<String> script = new ArrayList<>(Files.readAllLines(Paths.get("scripts/activities.txt")));
		script.removeIf(line -> line.startsWith("shot "));
		int others = script.indexOf("# the day's other activities count when done. The Elder's errand (the hero stands by him since");
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.play(script.subList(0, others));
		assertTrue(run.served.contains("487 -> [235]"));
		assertEquals(384, gameCanvas.mainMan.currentX);
		assertEquals(456, gameCanvas.mainMan.currentY);
		assertEquals(1, LianMengModule.todayTransCount);
		assertEquals(2, LianMengModule.continueDay);
		assertEquals(10, LianMengModule.action_exp);
		assertEquals(1, LianMengModule.isGet[0]);
		assertEquals(money + 100 - 50 + 100, gameCanvas.money);
		// a month that begins on a Sunday: day 1 in the calendar's last column (Monday 1 to Sunday 7)
		robotol_init.saveOldState();
		netDeal.sendGET_DATE_LIST_OL(2026, 11);
		run.pump(1500);
		assertEquals(30, LianMengModule.calender_days);
		assertEquals(7, LianMengModule.weekend[0]);
		// the errand handed in and a fight won count too: the 30 award is reached and taken
		run.play(script.subList(others, script.size()));
		assertEquals(40, LianMengModule.action_exp);
		assertEquals(1, LianMengModule.isGet[1]);
		netDeal.sendGET_HYD_AWARD_OL(0);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("今天已经领取过了", other.nowErrorStr);
		run.stop();
	}
}
