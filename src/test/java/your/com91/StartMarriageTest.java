package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Marriage: another player's proposal, answered yes, marries both; the Matchmaker's 婚姻7 shows the
 * spouse; his divorce paper divorces them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMarriageTest {
	@Test
	public void aProposalAcceptedMarriesBothAndTheMarriageScreenShowsTheSpouse() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("other Bob", "other 229", "until 38 8000", "wait 500", "tap 28 303", "wait 1500"));
		assertEquals("Bob", otherUiModule.marryName);
		assertEquals(run.other.playerID, otherUiModule.marryPlayerID);
		OtherPlayer.Frame bobs = run.other.keepAlive(1, 480, 360).get(1);
		assertEquals(233, bobs.id);
		assertEquals(1, bobs.readByte());
		assertEquals(genData.loginInfo.userID, bobs.readInt());
		assertEquals(genData.loginInfo.playerID, bobs.readInt());
		run.play(Arrays.asList("tap 191 199", "until 53 8000", "tap 312 262", "wait 300", "tap 312 262", "wait 1500",
				"tap 191 199", "until 53 8000", "tap 312 206", "wait 300", "tap 312 206",
				"until 22 5000", "tap 267 290", "until 278 5000"));
		assertEquals("Town", otherUiModule.peiouMapName); // the spouse's map (234)
		// 我要离婚 with the Matchmaker's divorce paper, yes: the paper is used up, both unmarried
		run.play(Arrays.asList("tap 28 303", "until 324 5000", "wait 500"));
		// the menu's two columns whole: the left box's left edge drawn as the right box's (not cut by the window)
		int y = (int) (170 * (float) Game.trueh / 320 + gameShowManage.globleOffsetY);
		run.shot("marriage-menu");
		synchronized (run.holder) {
			assertEquals(run.holder.bitmap.getPixel((int) (300 * (float) Game.truew / 533 + gameShowManage.globleOffsetX), y),
					run.holder.bitmap.getPixel((int) (133 * (float) Game.truew / 533 + gameShowManage.globleOffsetX), y));
		}
		run.play(Arrays.asList("tap 200 178", "wait 300", "tap 200 178",
				"until 38 5000", "tap 28 303", "until 20 8000", "wait 500"));
		assertTrue(run.served.contains("237 -> [237, 233]"));
		assertNull(ITEM.getItemByItemID(gameCanvas.getLihunItemID(), 1, 0));
		assertEquals(-1, otherUiModule.marryPlayerID);
		assertEquals(-1, run.other.keepAlive(1, 480, 360).get(1).readByte());
		run.stop();
	}
}
