package your.com91;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command's entry (README): plays the input script named by -Dscript against the
 * stand-in server, printing states, toasts, dialogs and the ids served; shots go to target/shots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class GameStart {
	@Test
	public void start() throws Exception {
		StartRunner run = new StartRunner();
		try {
			run.launch().play(Files.readAllLines(Paths.get(System.getProperty("script", "start.txt"))));
		} finally {
			run.stop();
		}
	}
}
