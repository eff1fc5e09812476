package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Board task: the Jester's board takes a deposit (267, 268 → 139, state 283); a cell not
 * linked to the hero's is refused by the game (不可通行, nothing sent); steps (270) find copper,
 * the give-up icon leaves the board for now (603) and the Jester resumes it; at the end cell
 * leaving (269) gives the deposit back and the prize.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartBoardTest {
	@Test
	public void theBoardIsWalkedToItsEndForCopperAndThePrize() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		List<String> lines = Files.readAllLines(Paths.get("scripts/board.txt"));
		lines.removeIf(line -> line.startsWith("shot "));
		int refused = lines.indexOf("tap 320 102") + 1; // up to the tap on a cell not linked
		run.play(lines.subList(0, refused));
		assertEquals(283, robotol_init.currentState);
		assertTrue((gameCanvas.hintInGameStr + gameCanvas.hintStrInGameVec).contains("不可通行"));
		assertTrue(run.served.stream().noneMatch(s -> s.startsWith("270 ")));
		run.play(lines.subList(refused, lines.size()));
		assertEquals(5, run.served.stream().filter(s -> s.startsWith("270 ")).count());
		assertEquals(money - 20 + 10 + 30 + 20 + 100, gameCanvas.money);
		assertEquals(1, gameCanvas.currentScenceID);
		assertNull(gameCanvas.geziArray);
		run.stop();
	}
}
