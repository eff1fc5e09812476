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
		run.stop();
	}
}
