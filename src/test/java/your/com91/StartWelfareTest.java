package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Welfare: the HUD badge counts the awards the role can take (614); the level award that the
 * role's level reaches is taken (611: copper, one award fewer on the badge) and refused the second time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWelfareTest {
	@Test
	public void aReachedLevelAwardIsTakenOnce() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		assertEquals(2, gameCanvas.awardNum);
		run.playScript("scripts/welfare.txt");
		assertEquals(money + 100, gameCanvas.money);
		assertEquals(1, gameCanvas.awardNum);
		netDeal.sendAddChenghao2Ol(611, 0);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("已经领取过了", other.nowErrorStr);
		run.stop();
	}
}
