package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: the warehouse takes a potion in, gives the Jade back to the bag, throws the potion away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWarehouseTest {
	@Test
	public void theWarehouseKeepsAndGivesBack() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-warehouse.txt");
		assertEquals(17, shopScreen.currentSCState);
		for (T_Vector kept : gameCanvas.itemCangkuVectors)
			assertEquals(0, T_Vector.vec_getSize(kept));
		assertNotNull(ITEM.getItemByItemID2(3001, 1, 0));
		assertNull(ITEM.getItemByItemID2(1, 1, 0));
		run.stop();
	}
}
