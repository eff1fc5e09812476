package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nearby players: another player on the map is listed, viewed (21) and asked to be a friend (22 reaches him as 23). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPlayersTest {
	@Test
	public void anotherPlayerOnTheMapIsListedViewedAndAsked() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/social-players.txt");
		OtherPlayer bob = run.other;
		assertEquals(401, robotol_init.currentState);
		assertEquals("Bob", gameCanvas.netNpcNomalInfo.name);
		bob.keepAlive(1, 100, 100);
		OtherPlayer.Frame asked = bob.frames(23).get(0);
		assertEquals(genData.loginInfo.userID, asked.readInt());
		assertEquals(genData.loginInfo.playerID, asked.readInt());
		assertEquals("Hero", asked.readUTF());
		run.stop();
	}
}
