package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24 friends: another player's friend request is answered through the yes/no hint (both lists change); a private line reaches him; he then goes to the blacklist and off it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFriendsTest {
	@Test
	public void aFriendRequestAnsweredPutsEachOnTheOthersListAndTheBlacklistTakesHim() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/social-friends.txt");
		OtherPlayer bob = run.other;
		assertEquals(629, robotol_init.currentState);
		assertEquals(0, friendManage.friendArray.size());
		assertTrue(run.served.contains("400 -> [400]") && run.served.contains("401 -> [401]"));
		// the X back to the friend list (619): drawn, it leaves the full clip (the world after it was drawn only in the list's panel)
		run.play(Arrays.asList("tap 514 19", "until 619 5000", "wait 500"));
		assertEquals(0, Tool.g1.getClipX());
		assertEquals(0, Tool.g1.getClipY());
		assertTrue(Tool.g1.getClipWidth() >= Tool.getScreenWidth() && Tool.g1.getClipHeight() >= Tool.getScreenHeight());
		OtherPlayer.Frame list = bob.send(25, true, out -> { out.writeInt(-1); out.writeInt(20); }).get(0);
		list.readInt();
		list.readInt();
		assertEquals(1, list.readInt());
		list.readInt();
		list.readByte();
		list.readInt();
		list.readInt();
		assertEquals("Hero", list.readUTF());
		bob.keepAlive(1, 100, 100);
		OtherPlayer.Frame line = bob.frames(182).get(0);
		line.readInt();
		assertEquals(4, line.readShort()); // the private channel
		line.skipBytes(9);
		assertEquals("Hero", line.readUTF());
		assertEquals("Hi_Bob", line.readUTF());
		run.stop();
	}
}
