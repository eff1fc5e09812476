/*
 * Founds a guild with a member, then replays the territory script without its shot lines in two
 * halves. Between them it taps the count picker's two arrows and checks the count each time. It
 * then plays the battlefield script and checks the guild's rank, name and score and the hero's
 * return to the world.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Guild funds, buildings, territory and battlefield: silver exchanged, a building raised, the territory and the battlefield visited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartGuildTerritoryTest {
	@Test
	public void silverBecomesCopperABuildingRisesAndTheGuildScoresOnTheBattlefield() throws Exception {
		StartRunner run = StartRunner.world().playScript("scripts/social-guild.txt")
				.playScript("scripts/social-guild-members.txt");
		java.util.List<String> lines = new java.util.ArrayList<>(java.nio.file.Files.readAllLines(java.nio.file.Paths.get("scripts/social-guild-territory.txt")));
		lines.removeIf(line -> line.startsWith("shot "));
		// The split point is two lines past the wait for the picker (state 261): that wait and the
		// line after it still belong to the first half.
		int picker = lines.indexOf("until 261 3000") + 2;
		run.play(lines.subList(0, picker));
		// the count picker's arrows lie at the ends of its count box as drawSetJuanXianCount draws it: right +1, left -1
		int[] box = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);
		int sw = GameFont.stringWidth("捐赠数量      ");
		// The picker is a 362x208 box centred on the 533x320 screen: 85 px from the left edge plus
		// the label's width and centred slack, and 56 + 91 = 147 px from the top plus half the
		// box's height.
		int bx = (362 - sw - box[0]) / 2 + (533 - 362) / 2 + sw, by = (320 - 208) / 2 + 91 + box[1] / 2;
		// The tap lands 8 px inside the box's right end, the +1 arrow, so the count goes from 1 to
		// 2.
		run.tap(bx + box[0] - 8, by);
		assertEquals(2, gameCanvas.currentSetCount);
		// The tap lands 8 px inside the left end, the -1 arrow, so the count drops back to 1.
		run.tap(bx + 8, by);
		assertEquals(1, gameCanvas.currentSetCount);
		run.play(lines.subList(picker, lines.size()));
		assertTrue(run.served.contains("638 -> [639, 24]"));
		assertTrue(run.served.contains("323 -> [323]"));
		assertTrue(run.served.contains("321 -> [321]"));
		run.playScript("scripts/social-guild-battlefield.txt");
		assertEquals(1, gameCanvas.myLMSort);
		assertEquals("Dragon", gameCanvas.zclmName[0]);
		assertEquals(10, gameCanvas.zclmScore[0]);
		assertEquals(20, robotol_init.currentState);
		assertEquals(1, gameCanvas.currentScenceID);
		run.stop();
	}
}
