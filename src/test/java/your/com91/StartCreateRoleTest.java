package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, job 3: the empty role list opens role creation, whose confirm creates the role. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartCreateRoleTest {
	@Test
	public void anEmptySlotCreatesARole() throws Exception {
		StartRunner run = StartRunner.startUpTo("cartoon");
		assertTrue(run.served.contains("16 -> [16]"));
		assertTrue(run.served.contains("275 -> [275]"));
		assertTrue(run.served.contains("17 -> [17]"));
		assertTrue(cartoonShowManage.nextPlayerID > 0);
		// skipped into the world and back to the role list, a second role's cartoon waits again
		// before its first panel moves in
		run.play(java.util.Arrays.asList("tap 513 13", "until 252 8000", "wait 500", "tap 507 212", "until 20 5000",
				"wait 500", "bar", "wait 1000", "tap 466 292", "wait 1000", "tap 205 223", "wait 500", "tap 205 223",
				"until 203 8000", "wait 1000", "tap 280 149", "until 205 5000", "wait 1000", "tap 200 225",
				"form EditTextBox=Hero2 ok", "wait 1000", "tap 393 280", "until 649 5000", "wait 200"));
		cartoonShowBin first = cartoonShowManage.showBinArray[0];
		assertEquals(first.stateOneMaxFrame, first.stateOneFrame);
		run.stop();
	}
}
