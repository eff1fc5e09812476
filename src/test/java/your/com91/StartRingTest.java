package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: Bob's ring is challenged and fought (stake won or fee paid); the hero sets up a ring and withdraws it, then sets up a team ring (its HUD hint). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRingTest {
	@Test
	public void bobsRingIsFoughtThenTheHerosOwnIsSetUpAndWithdrawn() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/combat-ring.txt");
		assertEquals(3, run.served.stream().filter("121 -> [121, 206]"::equals).count());
		assertTrue(run.served.contains("50 -> [660, 193]"));
		assertTrue(run.served.contains("51 -> [185, 30]"));
		assertEquals(3, run.served.stream().filter("205 -> [30, 205, 132]"::equals).count());
		assertTrue(run.served.contains("207 -> [30, 207, 132]"));
		assertEquals(1, netDeal.ltHintT);
		assertEquals(20, robotol_init.currentState);
		// the HUD's ring hint (smallicon's frame 5 or 6, its placeholder's green) at the top left, 20 px down;
		// gone with 图标提示 off
		int x = (int) (10 * (float) Game.truew / 533 + gameShowManage.globleOffsetX);
		int y = (int) (30 * (float) Game.trueh / 320 + gameShowManage.globleOffsetY);
		run.pump(500);
		run.shot("ring-hint");
		int on = run.holder.bitmap.getPixel(x, y);
		gameCanvas.isIconHint = 0;
		run.pump(500);
		run.shot("ring-hint-off");
		assertTrue(Math.abs((on >> 16 & 255) - 0x4d) < 8 && Math.abs((on >> 8 & 255) - 0x93) < 8 && Math.abs((on & 255) - 0x32) < 8);
		assertTrue(on != run.holder.bitmap.getPixel(x, y));
		assertTrue(gameCanvas.money == money + 40 - 10 || gameCanvas.money == money - 20 - 10);
		run.stop();
	}
}
