package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pet training (647): a Training Pill the Tamer handed trains the pet's aptitudes (644), the result
 * dropped, another trained and kept for one training (645); the pet screen's 道具 feeds the pet the Tamer's Pet Snack (75: a level up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetTrainingTest {
	@Test
	public void aPillTrainsThePetOnceTheResultIsKeptAndASnackLevelsItUp() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/companions-training.txt");
		assertEquals(5, otherUiModule.ziZhiValue.length);
		assertEquals(19, otherUiModule.currentMonster.peiyangCount); // one result dropped, one kept
		assertEquals(8, ITEM.getItemByItemID(45002, 0, 0).useCount);
		assertTrue(run.served.containsAll(java.util.List.of("645 -> [647, 645]", "75 -> [75]")));
		assertEquals(4, otherUiModule.currentMonster.level); // 3, and a snack's 300 exp
		run.stop();
	}
}
