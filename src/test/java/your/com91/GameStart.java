package your.com91;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command's entry (README): plays the input scripts named by -Dscript (comma-separated,
 * in order) against the stand-in server (or the running one on -Dport), printing states, toasts, dialogs and the ids served; shots go to target/shots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameStart {
	@Test
	public void start() throws Exception {
		StartRunner run = new StartRunner();
		try {
			java.util.List<String> lines = new java.util.ArrayList<>();
			for (String script : System.getProperty("script", "start.txt").split(","))
				lines.addAll(Files.readAllLines(Paths.get(script.trim())));
			run.launch().play(lines);
		} finally {
			run.stop();
		}
	}
}
