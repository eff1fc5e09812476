package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J27 marriage: another player's proposal, answered yes, marries both; the Matchmaker's 婚姻7 shows the spouse. */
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
		run.play(Arrays.asList("tap 191 199", "until 53 8000", "tap 312 234", "wait 300", "tap 312 234",
				"until 22 5000", "tap 267 290", "until 278 5000"));
		assertEquals("Town", otherUiModule.peiouMapName); // the spouse's map (234)
		run.stop();
	}
}
