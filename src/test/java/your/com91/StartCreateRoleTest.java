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
		StartRunner run = StartRunner.start("until 1 15000", "wait 500", "tap 65 111", "wait 500",
				"form username=hero1 password=pw1 ok", "until 1 5000", "wait 500", "tap 287 279", "until 201 5000",
				"wait 500", "tap 267 107", "until 203 5000", "wait 500", "tap 174 149", "until 205 5000", "wait 500",
				"tap 393 280", "until 649 5000");
		assertTrue(run.served.contains("16 -> [16]"));
		assertTrue(run.served.contains("275 -> [275]"));
		assertTrue(run.served.contains("17 -> [17]"));
		assertTrue(cartoonShowManage.nextPlayerID > 0);
		run.stop();
	}
}
