package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 37: the Warden opens the dungeons; a difficulty's loot list shows from its top; one is entered (its time on the HUD), a fight in it won, and it is left from the tracker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartDungeonTest {
	@Test
	public void aDungeonIsEnteredFoughtInAndLeft() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		List<String> script = new ArrayList<>(Files.readAllLines(Paths.get("scripts/combat-dungeon.txt")));
		script.removeIf(line -> line.startsWith("shot "));
		int first = script.indexOf("tap 355 52");
		run.play(script.subList(0, first));
		// the second difficulty's six things, after a drag on the first one's list that fits: shown
		// from the top, the scroll thumb at the top of its line
		assertEquals(6, otherUiModule.currentFBV.fallItemCount);
		assertEquals(156, gameCanvas.roll_hk2);
		run.play(script.subList(first, script.size()));
		assertTrue(run.served.contains("280 -> [280, 464]"));
		assertTrue(run.served.contains("465 -> [465]"));
		assertTrue(run.served.contains("466 -> [606, 210, 609]"));
		assertTrue(run.served.contains("51 -> [185, 609]"));
		assertTrue(gameCanvas.money > money);
		assertTrue(run.served.contains("608 -> [606, 210, 609]"));
		assertEquals(0, gameCanvas.tdlqSec);
		assertFalse(gameCanvas.isInFuben);
		assertEquals(1, gameCanvas.currentScenceID);
		run.stop();
	}
}
