/*
 * Opens the role list at the roles2 step and taps a role and its delete button, which brings up
 * the yes/no hint (38). It first taps the hint's right button, then repeats and taps its left
 * button. A role is deleted only after the second answer.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The yes/no hint (state 38) is answered by taps on its buttons: deleting a role from the role list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHintTapTest {
	@Test
	public void theDeleteHintsCancelKeepsTheRoleAndItsConfirmDeletesIt() throws Exception {
		StartRunner run = StartRunner.startUpTo("roles2");
		// The right button (505,303) cancels: the list returns with its one role and no 18 is
		// served.
		run.play(Arrays.asList("tap 174 149", "wait 500", "tap 283 279", "until 38 5000", "wait 500",
				"tap 505 303", "until 203 5000", "wait 500"));
		assertEquals(1, T_Vector.vec_getSize(mainMenu.playerListVec));
		assertFalse(run.served.contains("18 -> [18]"));
		// The left button (28,303) confirms, and the wait allows the 18 reply to arrive.
		run.play(Arrays.asList("tap 283 279", "until 38 5000", "wait 500", "tap 28 303", "wait 3000",
				"until 203 5000"));
		assertTrue(run.served.contains("18 -> [18]"));
		assertEquals(0, T_Vector.vec_getSize(mainMenu.playerListVec));
		run.stop();
	}
}
