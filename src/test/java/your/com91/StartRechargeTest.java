package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** First pay, recharge tiles, VIP page and pay intro from the stand-in; paying stays unpaid, a VIP award above the role's level is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRechargeTest {
	@Test
	public void rechargeShowsTheTilesCreditsNothingAndRefusesTheVipAward() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/trade-recharge.txt");
		assertEquals(4, otherUiModule.shouchongAwardArray.length);
		assertEquals(3001, otherUiModule.shouchongAwardArray[0].it.itemID); // two jades
		assertEquals(3000, otherUiModule.vip_award_bin[0].it.itemID); // VIP1: a ruby
		assertEquals(1000, ((chongZhiBin) otherUiModule.chongZhiVec.elementAt(0)).payMoney);
		assertEquals(money, gameCanvas.money);
		assertEquals(1, gameCanvas.isFirstPay);
		assertEquals(0, gameCanvas.mainManVip);
		assertTrue(run.served.contains("502 -> [7]"));
		assertEquals(646, robotol_init.currentState);
		assertTrue(otherUiModule.vip_pay_array.length > 0);
		run.stop();
	}
}
