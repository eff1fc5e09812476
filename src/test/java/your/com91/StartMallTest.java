package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HUD's mall shows the stand-in's lists and wares; buying one takes its price and puts it in the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMallTest {
	@Test
	public void buyingAWareTakesItsPriceAndAddsItToTheBag() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int potions = ITEM.getItemCount(1); // the blue potion
		run.playScript("scripts/trade-mall.txt");
		assertEquals(3, shopScreen.itemSpecArray.length);
		assertEquals(30, shopScreen.itemSpecArray[0][0].price);
		assertTrue(run.served.contains("53 -> [53, 70, 27]"));
		assertEquals(money - 30, gameCanvas.money);
		assertEquals(potions + 1, ITEM.getItemCount(1));
		run.stop();
	}
}
