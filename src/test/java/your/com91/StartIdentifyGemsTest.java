package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: the sword identified with a scroll (its two slots get attributes), a gem set, taken out, set again, the last one set. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartIdentifyGemsTest {
	@Test
	public void theSwordIsIdentifiedAndTakesAGem() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-identify.txt");
		assertEquals(614, robotol_init.currentState);
		ITEM sword = ITEM.getItemByItemID2(1001, 1, 0);
		for (int i = 0; i < 2; i++)
			assertEquals(1, ((JIANDING) T_Vector.vec_elementAt(sword.jiandingVec, i)).isJianding);
		assertEquals(90, gameCanvas.money);
		assertEquals(2, sword.XQvec.size());
		assertEquals(3000, sword.baoshiID[1]);
		assertNull(ITEM.getItemByItemID2(3000, 1, 0)); // the last Ruby set: it left the bag
		assertEquals(2, ITEM.getItemByItemID2(4016, 1, 0).useCount);
		run.stop();
	}
}
