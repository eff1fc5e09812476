package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Login-days award: entering the world on the second day in a row, the stand-in offers the
 * award (338); 领取奖励! takes it (301: the money, 30); a second claim the same day is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartLoginDaysTest {
	@Test
	public void theSecondDayInARowGivesTheAwardOnce() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/login-days.txt");
		assertEquals(money + 100, gameCanvas.money);
		assertEquals(0, gameCanvas.isLJL);
		netDeal.sendAddChenghao2Ol(301, 0);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("今天没有可领取的登录奖励", other.nowErrorStr);
		run.stop();
	}
}
