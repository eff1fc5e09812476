/*
 * Plays the recorded fusion script from the world and then checks the served replies, the chosen
 * pet ids and the pet list, which grows to four with the fused pet.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pet fusion: the Tamer's push (576) opens state 603; two pets chosen, their fusion (476/477) adds a new pet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetFusionTest {
	@Test
	public void twoPetsChosenAreFusedIntoANewOne() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/companions-fusion.txt");
		assertTrue(run.served.contains("280 -> [280, 576]"));
		assertEquals(2, otherUiModule.itemIDArray[0][1]);
		assertEquals(4, T_Vector.vec_getSize(gameCanvas.allMonsterVec));
		assertTrue(otherUiModule.HCpat.name.startsWith("Lucky·"));
		// The fused pet must be the same object as the fourth list entry (index 3), not only a pet
		// with a matching name.
		assertEquals(otherUiModule.HCpat, T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 3));
		run.stop();
	}
}
