package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mechas: the Tamer's 机甲 (UI event 机甲2) opens the mecha list (41); a hurt mecha is set to fight and healed for money and evolved for a crystal, another released; 返回 leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMechasTest {
	@Test
	public void aHurtMechaIsSetToFightHealedAndEvolvedAnotherReleased() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/companions-mechas.txt");
		assertEquals(20, robotol_init.currentState); // 返回 left the list for the world
		MONSTER first = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 0);
		assertEquals("Iron Ox", first.name);
		assertEquals(first.maxLife, first.currentLife);
		assertEquals(60, first.myAttArray[0][2]); // level 4: 40, half again
		assertEquals(1, ITEM.getItemCount(4010));
		assertTrue(run.served.contains("179 -> [179, 30]"));
		assertEquals(money - 60, gameCanvas.money);
		assertTrue(run.served.contains("36 -> [36]"));
		assertEquals(2, T_Vector.vec_getSize(gameCanvas.allMonsterVec));
		assertEquals("Lucky", ((MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 1)).name);
		run.stop();
	}
}
