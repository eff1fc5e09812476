/*
 * Enters the world through start.txt, plays two fixed tap sequences, then checks that the game
 * ends in state 68 with the bound-item error text, item 1001 still bound and money at 100.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Items, an error path: the sell shop will not buy a bound sword; the game shows why and keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartSellBoundTest {
	@Test
	public void aBoundSwordIsNotBought() throws Exception {
		StartRunner run = StartRunner.world();
		// A failed `until` throws an AssertionError; play raises each `until` limit to at least
		// 30000 ms of the game's frames.
		run.play(Arrays.asList("tap 513 233", "until 37 5000", "wait 800", "tap 372 131", "wait 800",
				"tap 344 271", "wait 800", "tap 28 303", "wait 1500", "tap 514 19", "until 20 3000", "wait 500"));
		run.play(Arrays.asList("tap 406 81", "until 22 5000", "wait 300", "tap 267 160", "until 53 3000", "wait 300",
				"tap 311 206", "until 37 3000", "wait 800", "tap 296 131", "until 68 3000"));
		assertEquals(68, robotol_init.currentState);
		assertEquals("Bound items cannot be sold", other.nowErrorStr);
		assertEquals(1, ITEM.getItemByItemID2(1001, 1, 0).isBangding);
		assertEquals(100, gameCanvas.money);
		run.stop();
	}
}
