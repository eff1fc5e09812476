package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, job 2: register in the register dialog, then log in with the saved account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRegisterLoginTest {
	@Test
	public void aRegisteredAccountLogsInToTheServerList() throws Exception {
		// Shot lines before that point are dropped, so no screenshots are written.
		StartRunner run = StartRunner.startUpTo("servers");
		assertTrue(run.shown.contains("dialog: 注册框 "));
		assertTrue(run.served.contains("249 -> [249]"));
		assertTrue(run.served.contains("250 -> [250]"));
		assertEquals("hero1", genData.loginInfo.userName);
		assertEquals(1, T_Vector.vec_getSize(genData.serverListVec));
		run.stop();
	}
}
