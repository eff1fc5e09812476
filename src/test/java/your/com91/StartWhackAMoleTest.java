/*
 * Drives the mole game from end to end. Taps open it, and a loop taps each raised mole until a
 * score registers. Leaving pays the score plus exScore into money. Finally a close sent directly,
 * with a score out of reach, must come back as an error string.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Whack-a-mole: the Jester's server event opens the game (497); taps on the holes where moles
 * are up score, and leaving (498) pays the score in copper; a score no round can make is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartWhackAMoleTest {
	@Test
	public void hitsScoreAndTheScoreIsPaid() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.play(Arrays.asList("tap 191 81", "until 22 5000", "wait 300", "tap 267 160", "until 53 3000", "wait 300",
				"tap 311 234", "wait 300", "tap 311 234", "until 608 5000"));
		int[][] holes = gameMouse.getMapXY(0);
		// The loop stops at the first nonzero score or after 20 seconds of wall time, so a run
		// with no hit fails at the score assertion instead of hanging.
		for (long end = System.currentTimeMillis() + 20000; gameMouse.currentScore == 0
				&& System.currentTimeMillis() < end;) {
			// An isE entry of -1 marks a hole with no mole up, so only the other holes are tapped,
			// at an offset from the hole coordinates that getMapXY gives.
			for (int i = 0; i < holes.length; i++)
				if (gameMouse.isE[i] != -1)
					run.tap(holes[i][0] + 12, holes[i][2] - 20);
			// pump lets the game run between rounds of taps, so moles can rise and hits can
			// register.
			run.pump(50);
		}
		int score = gameMouse.currentScore;
		assertTrue(score > 0);
		run.play(Arrays.asList("tap 500 243", "until 38 5000", "wait 300", "tap 28 303", "until 602 8000"));
		// The payout is currentScore plus exScore. For example, a start of 100 with score 3 and
		// exScore 0 must end at 103.
		assertEquals(money + score + gameMouse.exScore, gameCanvas.money);
		run.play(Arrays.asList("tap 266 160", "until 20 5000", "tap 191 81", "until 22 5000", "wait 300",
				"tap 267 160", "until 53 3000", "wait 300", "tap 311 234", "wait 300", "tap 311 234",
				"until 608 5000"));
		// Sent straight through netDeal instead of by the game's exit, with 100000 as the score;
		// the refusal shows up in nowErrorStr.
		netDeal.sendCLOSE_DADISHU_OL(100000, 0);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("分数无效", other.nowErrorStr);
		run.stop();
	}
}
