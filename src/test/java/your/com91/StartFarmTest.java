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

/** Job 33: 挂机 lists the farming maps; 五倍 without its pill only says so, with the Warden's pill it goes on, off and on; on a map the hero farms on its own (five-fold exp) until tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFarmTest {
	@Test
	public void theHeroFarmsAMapOnItsOwnUntilTapped() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		List<String> script = new ArrayList<>(Files.readAllLines(Paths.get("scripts/combat-farm.txt")));
		script.removeIf(line -> line.startsWith("shot "));
		int pill = script.indexOf("tap 432 52");
		int pick = script.indexOf("tap 130 110");
		run.play(script.subList(0, pill));
		assertEquals(2, other.mapID.length);
		assertTrue((gameCanvas.hintInGameStr + gameCanvas.hintStrInGameVec).contains("背包中没有"));
		run.play(script.subList(pill, pick));
		assertTrue(run.served.contains("75 -> [75, 649, 529]"));
		assertEquals(2, run.served.stream().filter("650 -> [649, 529, 650]"::equals).count());
		assertEquals(1, gameCanvas.wubeiUseState);
		assertEquals(60, other.fiveBeiTime);
		run.play(script.subList(pick, script.size()));
		assertEquals(59, other.fiveBeiTime);
		assertEquals(1001, gameCanvas.currentScenceID);
		assertTrue(run.served.contains("568 -> [568, 184, 599]"));
		assertFalse(run.served.contains("419 -> [183, 184]"));
		assertTrue(run.served.contains("51 -> [185, 649, 529]"));
		assertTrue(gameCanvas.money > money);
		assertEquals(0, gameCanvas.isGuaJi);
		run.stop();
	}
}
