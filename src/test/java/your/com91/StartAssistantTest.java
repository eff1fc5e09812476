package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World: the assistant lists what to do (545); an entry opens the task list, two teleport (574) to the Field and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAssistantTest {
	@Test
	public void theAssistantJumpsAndTeleports() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/world-assistant.txt");
		assertEquals(3, Collections.frequency(run.served, "545 -> [545]"));
		assertEquals(2, Collections.frequency(run.served, "574 -> [235]"));
		assertEquals(1, gameCanvas.currentScenceID);
		assertEquals(336, gameCanvas.mainMan.currentX);
		run.stop();
	}
}
