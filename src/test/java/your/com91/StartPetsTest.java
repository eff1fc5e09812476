/*
 * Checks the pet list from the world entry, plays the pet screen script, and then asserts the
 * results on the first pet, on the list after one release and on the handbook entry.
 */
package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pets: the pet screen (400) from the HUD pet portrait, with the role's pets from reply 19. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetsTest {
	@Test
	public void aSlotOpensAPetFightsIsRenamedFollowsAnotherIsReleasedAndAHandbookEntryIsActivated() throws Exception {
		StartRunner run = StartRunner.world();
		assertEquals(3, T_Vector.vec_getSize(gameCanvas.allMonsterVec));
		// -1 means no pet is set to fight before the script; afterwards this index must equal the
		// first pet's indexID.
		assertEquals(-1, gameCanvas.mainPatIndex);
		run.playScript("scripts/companions-pets.txt");
		MONSTER first = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 0);
		assertEquals(5, gameCanvas.currentFuzhuMonsterBagCount);
		assertEquals(13, first.maxZiZhiArray.length);
		assertEquals(first.indexID, gameCanvas.mainPatIndex);
		assertEquals("Fluffy", first.name);
		assertEquals(1, first.isPatFollow);
		// Three pets at the start, minus the one released, leaves two.
		assertEquals(2, T_Vector.vec_getSize(gameCanvas.allMonsterVec));
		assertEquals(604, robotol_init.currentState);
		assertEquals(1, ((MONSTER) otherUiModule.patTJvec.elementAt(0)).isJiHuo);
		run.stop();
	}
}
