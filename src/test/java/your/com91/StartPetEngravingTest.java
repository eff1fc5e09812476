package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pet engraving: the Tamer's engravings, one put on a pet (408), devouring another (479) and all white ones (653),
 * taken off (409); a skill-book slot opened for money (669, the slot the immortals open too);
 * a soul (精魄) put in (578) and taken out (579); a pet skill book learnt in the slot (664), its skill's screen (587),
 * fed another (668) after a second chosen book is put back, taken off (665); with no pet left (all three released, the
 * first slot's among them), the 纹 tab draws its empty board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetEngravingTest {
	@Test
	public void anEngravingIsPutOnDevoursAnotherAndComesOffASkillSlotIsOpenedASoulGoesInAndOut() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		String err = run.playScriptErrors("scripts/companions-engrave.txt");
		assertFalse(err, err.contains("IndexOutOfBoundsException")); // the first of two chosen books put back
		assertTrue(run.served.containsAll(java.util.List.of("408 -> [408]", "479 -> [232, 479]", "653 -> [232, 653]", "409 -> [409]", "669 -> [669, 340, 30]",
				"578 -> [578, 340]", "579 -> [579, 340]")));
		assertNull(otherUiModule.currentMonster.diaowenItemArray[0]);
		ITEM off = (ITEM) T_Vector.vec_elementAt(gameCanvas.itemVectors[43], 0);
		assertEquals(43000, off.itemID);
		assertEquals(1, T_Vector.vec_getSize(gameCanvas.itemVectors[43])); // the devoured ones left the bag (232)
		assertEquals(2, off.minAtt); // each devoured engraving's 0, and 1 (479, then 653)
		assertEquals(1, otherUiModule.currentMonster.tecBookEquipCount);
		assertEquals(money - 50, gameCanvas.money);
		assertEquals(0, otherUiModule.currentMonster.jingpoItemVec.size());
		// the Tamer's pet skill book learnt in the opened slot, its screen, the other fed to it, taken off
		assertTrue(run.served.containsAll(java.util.List.of("664 -> [232, 664, 340]", "587 -> [587]", "668 -> [232, 668, 340]", "665 -> [665, 340, 27]")));
		assertEquals(60, otherUiModule.tecCurrentExp);
		assertEquals(0, otherUiModule.currentMonster.houtianTecIdArray.length);
		assertEquals(2, ITEM.getItemCount(46000)); // its book back in the bag, beside the one put back
		err = run.playScriptErrors("scripts/companions-nopets.txt");
		assertFalse(err, err.contains("NullPointerException"));
		assertFalse(err, err.contains("IndexOutOfBoundsException")); // the first slot's pet released, one left
		assertEquals(0, gameCanvas.allMonsterVec.size());
		assertNull(otherUiModule.currentMonster);
		assertEquals(2, otherUiModule.pat_ui_sel);
		run.stop();
	}
}
