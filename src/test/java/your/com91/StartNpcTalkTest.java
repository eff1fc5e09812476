package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * World: the Elder's script gives a task (tracker), checks money and pays through a server
 * event, sends the hero to a downloaded second map whose event area finishes the task and brings
 * him back; handing the task in takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartNpcTalkTest {
	@Test
	public void theEldersScriptRunsFromTaskToHandIn() throws Exception {
		StartRunner run = StartRunner.world();
		assertTrue(funOpenManage.isFunOpen(8, false)); // the open-flags (555) show the gated HUD
		long money = gameCanvas.money;
		run.playScript("scripts/world-npc.txt");
		assertTrue(run.served.contains("3 -> [3]")); // the Field's map was downloaded
		assertTrue(run.served.contains("43 -> [43, 532]")); // the well's area finished the task
		assertEquals(1, gameCanvas.currentScenceID);
		assertNull(gameCanvas.getTask(1)); // handed in
		assertEquals(0, gameCanvas.myTaskVec.size());
		assertEquals(money - 50 + 100, gameCanvas.money);
		run.stop();
	}
}
