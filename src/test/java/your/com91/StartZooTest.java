package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pet zoo: the Tamer's push (414) opens the hero's zoo with another player's pet; pets are driven out, left and taken back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartZooTest {
	@Test
	public void bobsPetIsDrivenOutAndTheHerosPetIsLeftWithBobAndTakenBack() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/companions-zoo.txt");
		assertTrue(run.served.contains("280 -> [280, 414]"));
		assertEquals("Lucky", otherUiModule.currentMonster.name);
		assertEquals(0, T_Vector.vec_getSize(otherUiModule.netPatArray));
		MONSTER first = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 0);
		assertEquals("Bob", first.zooPlayerName);
		assertEquals(0, first.isStay);
		assertTrue(run.served.contains("418 -> [418]"));
		assertEquals(461, robotol_init.currentState);
		run.stop();
	}
}
