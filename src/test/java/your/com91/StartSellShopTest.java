/*
 * Plays the sell-shop script in a started world, then checks the screen state, the shop's
 * sub-state, the money, and that no item 1001 is left in the bag.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 16: the Keeper's sell shop sells the Iron Sword for the stand-in's price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartSellShopTest {
	@Test
	public void theKeeperBuysTheSword() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-sell.txt");
		assertEquals(37, robotol_init.currentState);
		assertEquals(4, shopScreen.currentSCState);
		assertEquals(113, gameCanvas.money);
		// A null lookup for id 1001 shows that the sword left the bag when it was sold.
		assertNull(ITEM.getItemByItemID2(1001, 1, 0));
		run.stop();
	}
}
