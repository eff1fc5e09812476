package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A game update: a newer game version (588) shows the hint; closing it opens the update
 * screen (632), which downloads the new client in pieces (604, 605) and asks Android to install it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartGameUpdateTest {
	@Test
	public void aNewerClientIsDownloadedAndInstalled() throws Exception {
		Path apk = Files.createTempFile("new", ".apk");
		byte[] bytes = new byte[150000];
		new Random(1).nextBytes(bytes);
		Files.write(apk, bytes);
		System.setProperty("update.apk", apk.toString());
		StartRunner run = StartRunner.start("until 602 15000", "wait 500", "tap 266 160", "until 632 5000", "wait 8000");
		assertTrue(run.served.contains("604 -> [604]") && run.served.contains("605 -> [605]"));
		File got = new File(Tool.getFileSDPath("xd.apk"));
		assertTrue(Arrays.equals(bytes, Files.readAllBytes(got.toPath())));
		Intent install = run.started.get(run.started.size() - 1);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		run.stop();
	}
}
