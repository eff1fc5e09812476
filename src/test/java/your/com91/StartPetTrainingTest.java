package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J9 pet training (647): a Training Pill the Tamer handed trains the pet's aptitudes once (644), the result kept (645). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetTrainingTest {
	@Test
	public void aPillTrainsThePetOnceAndTheResultIsKept() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/companions-training.txt");
		assertEquals(647, robotol_init.currentState);
		assertEquals(5, otherUiModule.ziZhiValue.length);
		assertEquals(19, otherUiModule.currentMonster.peiyangCount);
		assertEquals(9, ITEM.getItemByItemID(45002, 0, 0).useCount);
		assertTrue(run.served.contains("645 -> [645]"));
		run.stop();
	}
}
