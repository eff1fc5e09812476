package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mail, the error path the client checks: a mail sent without a recipient is stopped before it leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMailNoRecipientTest {
	@Test
	public void aMailWithoutRecipientIsNotSent() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("tap 512 118", "until 620 5000", "tap 121 105", "until 403 3000", "tap 305 15",
				"wait 500"));
		assertEquals(403, robotol_init.currentState);
		assertEquals("请选择收件人!", gameCanvas.hintInGameStr);
		assertFalse(run.served.toString().contains("117 ->"));
		run.stop();
	}
}
