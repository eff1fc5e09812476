/*
 * Plays the chat-task script in a started world. It then checks that the task view (547) was
 * served, the intro text of the viewed task, who spoke each line, the task linked in the hero's
 * line and the screen state left afterwards.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chat's task links: Bob's line links his task, which the hero views (547); the hero's line links his own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartChatTaskTest {
	@Test
	public void aTaskLinkedInALineShowsAsTheSpeakerHasIt() throws Exception {
		StartRunner run = StartRunner.world().playScript("scripts/social-chat-task.txt");
		assertTrue(run.served.contains("547 -> [547]"));
		assertTrue(chatModule.taskIntro, chatModule.taskIntro.startsWith("The old well: ") && chatModule.taskIntro.endsWith("(进行中)"));
		// The chat list holds Bob's line first and the hero's second; the hero's line must link
		// task 1.
		CHAT_INFO bobs = (CHAT_INFO) genData.allChat.vec.get(0), mine = (CHAT_INFO) genData.allChat.vec.get(1);
		assertEquals("Bob", bobs.nickName);
		assertEquals(1, ((TASK) T_Vector.vec_elementAt(mine.talkTask, 0)).taskID);
		assertEquals(211, robotol_init.currentState);
		run.stop();
	}
}
