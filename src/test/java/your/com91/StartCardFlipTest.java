package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Card flip: the Jester's server event opens the board (459); the free flip and a paid one
 * (50 copper) open two cards (460) whose awards the stand-in hands over; an open card can't be
 * opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartCardFlipTest {
	@Test
	public void twoCardsAreOpenedOneFreeOneForAFee() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/card-flip.txt");
		long copper = 0;
		for (int card : new int[] { 4, 0 }) {
			awardBin ab = (awardBin) otherUiModule.fpVec.elementAt(card);
			copper += ab.awardType == 0 ? ab.value : 0;
		}
		assertEquals(money + copper - 50, gameCanvas.money);
		assertEquals(0, otherUiModule.maxFFLCount);
		netDeal.sendDO_OPEN_FFL_OL(4);
		run.play(Arrays.asList("until 68 5000"));
		assertEquals("这张牌不能翻", other.nowErrorStr);
		run.stop();
	}
}
