package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A ranked player's menu: the row selected in the Trader's 富豪榜 opens that player's menu, whose 相册 shows his album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRankMenuTest {
	@Test
	public void theSelectedRankedPlayersMenuShowsHisAlbum() throws Exception {
		StartRunner run = StartRunner.world();
		run.play(Arrays.asList("other Bob", "tap 406 140", "until 22 5000", "wait 300", "tap 267 160", "until 53 3000",
				"wait 300", "tap 311 234", "wait 200", "tap 311 234", "until 226 5000", "wait 500", "key 8", "tap 27 302",
				"until 209 5000", "wait 500"));
		assertEquals("Bob", otherUiModule.cfo.name);
		run.play(Arrays.asList("tap 220 183", "until 411 5000", "wait 1000"));
		assertEquals(run.other.playerID, photoManage.albumInfo.viewPlayerID); // Bob's album (388)
		run.stop();
	}
}
