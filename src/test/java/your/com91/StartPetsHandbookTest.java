package your.com91;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pets, the error path: the handbook (604) refuses an entry whose items the bag lacks, asking nothing of the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPetsHandbookTest {
	@Test
	public void aHandbookEntryWhoseItemsTheBagLacksIsNotActivated() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("tap 20 62", "until 400 5000", "wait 500", "tap 236 290", "until 604 5000",
				"wait 500", "tap 117 127", "wait 500", "tap 417 205", "until 602 3000"));
		assertTrue(gameCanvas.hintStr.startsWith("激活条件未达成"));
		assertFalse(run.served.stream().anyMatch(s -> s.startsWith("478")));
		run.stop();
	}
}
