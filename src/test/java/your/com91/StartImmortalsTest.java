package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Immortals: 神仙 on the bottom bar opens state 611 with the stand-in's altars and the role's immortals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartImmortalsTest {
	@Test
	public void drawsAddImmortalsOneFightsAndOneIsEvolvedByAnother() throws Exception {
		StartRunner run = StartRunner.world();
		assertEquals(1, T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec));
		run.playScript("scripts/companions-immortals.txt");
		assertTrue(run.served.contains("510 -> [507, 535, 30]"));
		assertEquals(3, T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec));
		MONSTER fox = null;
		int evolved = 0;
		for (int i = 0; i < 3; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
			if (m.name.equals("Fox"))
				fox = m;
			evolved += m.currentColorLevel;
		}
		assertEquals(1, fox.isFight);
		assertEquals(1, fox.tecBookEquipCount); // the skill-book slot opened (669 -> 340)
		assertTrue(run.served.contains("664 -> [232, 664, 340]")); // a skill book learnt in it, used up
		assertTrue(run.served.contains("587 -> [587]")); // the learnt skill's screen
		assertEquals(60, otherUiModule.tecCurrentExp); // the other book fed to the skill (668, then 666)
		assertEquals(0, fox.houtianTecIdArray.length); // the skill taken off (665 -> 340)
		assertEquals(1, ITEM.getItemCount(39000)); // its book back in the bag
		assertTrue(otherUiModule.myZXvec.contains(fox));
		assertTrue(evolved >= 1);
		assertTrue(run.served.contains("514 -> [514]"));
		assertTrue(run.served.contains("302 -> [302, 303]"));
		assertEquals(37, robotol_init.currentState);
		run.stop();
	}
}
