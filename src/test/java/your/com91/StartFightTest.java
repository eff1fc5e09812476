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

/** Job 31 in a fight: a guarded round and its state's intro, a potion from the bag, and an escape until it succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFightTest {
	@Test
	public void theHeroGuardsDrinksAPotionAndFlees() throws Exception {
		List<String> script = new ArrayList<>(Files.readAllLines(Paths.get("scripts/combat-fight-actions.txt")));
		script.removeIf(line -> line.startsWith("shot "));
		int flee = script.indexOf("tap 295 219");
		StartRunner run = StartRunner.world();
		int potions = ITEM.getItemByItemID(0, 0, 0).useCount;
		run.play(script.subList(0, flee));
		assertEquals(2, run.served.stream().filter("419 -> [183, 184]"::equals).count());
		assertTrue(run.served.contains("630 -> [630]"));
		assertTrue(gameAttack.showTecTips.startsWith("Guard&"));
		assertEquals(potions - 1, ITEM.getItemByItemID(0, 0, 0).useCount);
		// each failed escape makes the next likelier: the fourth try at the latest gets away
		for (int i = 0; i < 4 && robotol_init.currentState != 20; i++)
			run.play(script.subList(flee, flee + 5));
		assertEquals(20, robotol_init.currentState);
		assertEquals(3, gameCanvas.normalFightOver); // fled, not fallen: no wake in town (628)
		assertTrue(run.served.contains("183 -> [183, 184]") && run.served.contains("51 -> [185]"));
		assertFalse(run.served.contains("51 -> [185, 628]"));
		assertEquals(1001, gameCanvas.currentScenceID);
		run.stop();
	}
}
