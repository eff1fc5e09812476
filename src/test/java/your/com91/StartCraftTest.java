package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 48: the Keeper's forging screen makes three Iron Swords from the bag's Stone and Crystal; back in
 * the world the HUD's item pop-up (J7) puts one on; the refining screen will not refine with too
 * few Crystals (the screen's own check).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartCraftTest {
	@Test
	public void threeSwordsAreForged() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-craft.txt");
		assertEquals(1, GONGHUI.heChengVec.size());
		assertEquals(3, ITEM.getItemCount(1001));
		assertEquals(1001, gameCanvas.mainMonster.atkItem.itemID);
		assertEquals(1, ITEM.getItemCount(1000));
		assertEquals(1, ITEM.getItemByItemID2(2000, 1, 0).useCount);
		assertEquals(1, ITEM.getItemByItemID2(2001, 1, 0).useCount);
		assertEquals(40, gameCanvas.money);
		assertEquals(1, GONGHUI.hcType);
		assertEquals(1, run.served.stream().filter(line -> line.startsWith("442 ")).count());
		run.stop();
	}
}
