/*
 * Opens the signature form by a fixed tap path, submits it empty, then submits it with text, then
 * reopens it to see the saved text filled in. The served list shows that only the non-empty submit
 * reached the server.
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
import org.robolectric.shadows.ShadowToast;

/** Signature, the error path: an empty signature only warns; a signature set is what the form shows next time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartSignatureTest {
	@Test
	public void anEmptySignatureOnlyWarnsAndASetOneComesBack() throws Exception {
		StartRunner run = StartRunner.world();
		// One array holds the tap path because the form is opened twice with the same taps.
		String[] open = { "tap 191 199", "until 53 8000", "tap 312 178", "until 22 5000", "tap 267 290", "wait 1500" };
		run.play(Arrays.asList(open));
		assertEquals("", robotol_init.inputTxt); // no signature yet (223)
		run.play(Arrays.asList("form EditTextBox= ok"));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// The empty submit leaves the form open, so the next play types into the same form.
		assertFalse(run.form.isFinishing());
		assertFalse(run.served.contains("224 -> [224]"));
		run.play(Arrays.asList("form EditTextBox=Roaming ok", "until 20 5000"));
		assertTrue(run.served.contains("224 -> [224]"));
		// Reopening the form reads the signature back into inputTxt, which proves it was kept.
		run.play(Arrays.asList(open));
		assertEquals("Roaming", robotol_init.inputTxt);
		run.stop();
	}
}
