package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 49: the map's treasure dug where the stand-in laid it (a Ruby, 50 money); the Keeper's ghost task taken. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTreasureTest {
	@Test
	public void theTreasureIsDugAndTheGhostTaskTaken() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/items-treasure.txt");
		assertEquals(35, robotol_init.currentState);
		assertEquals(3, ITEM.getItemByItemID2(3000, 1, 0).useCount);
		assertEquals(150, gameCanvas.money);
		TASK ghost = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, 0);
		assertEquals(9001, ghost.taskID);
		assertEquals(1, ghost.isLieMo);
		run.stop();
	}
}
