package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World: the task taken from the Elder is listed with its detail, the tracker moves the hero to its target's map and auto-path walks him to it, and it is given up; then it is listed to take again, with its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTasksTest {
	@Test
	public void theTaskIsListedPathedToAndGivenUp() throws Exception {
		StartRunner run = StartRunner.world();
		int x = gameCanvas.mainMan.currentX;
		run.playScript("scripts/world-tasks.txt");
		assertTrue(run.served.contains("549 -> [549]") && run.served.contains("263 -> [263]"));
		assertTrue(run.served.contains("536 -> [235]") && run.served.contains("149 -> [149]"));
		assertEquals(x + 64, gameCanvas.mainMan.currentX); // walked three tiles to the Elder's side
		assertTrue(run.served.contains("42 -> [42, 533]"));
		assertNull(gameCanvas.getTask(1));
		assertEquals(0, gameCanvas.myTaskVec.size());
		// the task given up is one to take again: its detail (549 with the tab, 1) is shown, not refused
		assertEquals(35, robotol_init.currentState);
		assertTrue(gameCanvas.taskDetailIntro.startsWith("Find the old well"));
		assertEquals(0, gameCanvas.isGiveUp);
		assertTrue(run.served.stream().noneMatch(s -> s.startsWith("549 ") && !s.equals("549 -> [549]")));
		run.stop();
	}
}
