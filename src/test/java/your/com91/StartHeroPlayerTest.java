package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Viewing another player (scripts/hero-player.txt): another client's role, Bob, is viewed
 * from the players list (21, state 410) with the titles the stand-in keeps for him, and his sums
 * tab (453) shows his money, level and titles held.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroPlayerTest {
	@Test
	public void anotherPlayersViewShowsHisTitlesAndSums() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/hero-player.txt");
		assertTrue(run.served.contains("453 -> [453]"));
		assertEquals(410, robotol_init.currentState);
		assertEquals("Bob", gameCanvas.netNpcNomalInfo.name);
		assertEquals(2, gameCanvas.netNpcNomalInfo.chenghao2Array.length);
		assertEquals("Wanderer", gameCanvas.netNpcNomalInfo.chenghao2Array[1].name);
		assertEquals(100, playerZongheInfoManage.totalArray[2]);
		assertEquals(1, playerZongheInfoManage.totalArray[4]);
		assertEquals(2, playerZongheInfoManage.totalArray[13]);
		run.stop();
	}
}
