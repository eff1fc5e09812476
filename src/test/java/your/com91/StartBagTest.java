package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 7: the HUD bag; a potion used, a sword repaired and put on, the old one bound, a potion dropped,
 * a chest opened, then all the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartBagTest {
	@Test
	public void theBagUsesRepairsEquipsBindsDropsAndOpens() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-bag.txt");
		assertEquals(20, robotol_init.currentState);
		MONSTER hero = gameCanvas.mainMonster;
		assertEquals(1001, hero.atkItem.itemID);
		assertEquals(100, hero.atkItem.useCount);
		assertEquals(13, hero.myAttArray[1][2]);
		assertEquals(100, gameCanvas.money);
		ITEM wood = ITEM.getItemByItemID2(1000, 1, 0);
		assertEquals(1, wood.isBangding);
		assertEquals(100, wood.useCount); // mended by 一键修理 (554, 279)
		assertEquals(10, ITEM.getItemByItemID2(0, 1, 0).useCount);
		assertNull(ITEM.getItemByItemID2(1, 1, 0));
		assertNull(ITEM.getItemByItemID2(50000, 1, 0));
		run.stop();
	}
}
