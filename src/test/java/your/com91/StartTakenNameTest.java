package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start's role list after a role exists: a second role with the same name gets the error screen, which a tap closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTakenNameTest {
	@Test
	public void aSecondRoleWithATakenNameIsRefused() throws Exception {
		StartRunner run = StartRunner.startUpTo("roles2");
		assertEquals(1, T_Vector.vec_getSize(mainMenu.playerListVec));
		run.play(java.util.Arrays.asList("tap 280 149", "until 205 5000", "wait 1000", "tap 200 225",
				"form EditTextBox=Hero ok", "wait 1000", "tap 393 280", "until 68 5000"));
		assertTrue(run.served.contains("17 -> [7]"));
		assertEquals("该名字已被使用", other.nowErrorStr);
		// a tap on the error box closes it, back to role creation
		run.play(java.util.Arrays.asList("tap 266 160", "until 205 5000"));
		assertEquals(205, robotol_init.currentState);
		run.stop();
	}
}
