/*
 * Drives the hero through the Elder's dialogue with scripted taps. It then checks that the
 * level-check request 44 was answered and that the dialogue state 22 shows the refusal text from
 * the script's "no" branch.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World, the error path: the Elder's level check (44) fails at level 1 and his script takes its "no" branch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartNpcCheckFailsTest {
	@Test
	public void theTrialIsRefusedBelowItsLevel() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(java.util.Arrays.asList("tap 347 140", "until 22 5000", "wait 300", "tap 267 160", "until 53 3000",
				"wait 300", "tap 311 247", "wait 200", "tap 311 247", "until 22 5000"));
		assertTrue(run.served.contains("44 -> [44]"));
		// The extra wait gives the refusal branch time to fill the hint array before the state and
		// hint text are read.
		run.play(java.util.Arrays.asList("wait 500"));
		assertEquals(22, robotol_init.currentState);
		assertTrue(String.join(" ", gameCanvas.hintStrArray).contains("Come back when you reach level 5."));
		run.stop();
	}
}
