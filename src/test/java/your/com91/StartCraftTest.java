package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 48: the Keeper's forging screen makes three Iron Swords from the bag's Stone and Crystal; back in
 * the world the HUD's item pop-up puts one on; the refining screen refines a Ruby from the last
 * Crystal (it leaves the bag), then will not refine with none (the screen's own check).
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
		assertNull(ITEM.getItemByItemID2(2001, 1, 0)); // the last Crystal refined: the stack left the bag
		assertEquals(3, ITEM.getItemByItemID2(3000, 1, 0).useCount);
		assertEquals(30, gameCanvas.money);
		assertEquals(1, GONGHUI.hcType);
		assertEquals(java.util.List.of("442 -> [442, 30, 27, 27, 27, 504, 27, 504, 27, 504]",
				"442 -> [442, 30, 232, 27]"), run.served.stream().filter(line -> line.startsWith("442 ")).toList());
		run.stop();
	}
}
