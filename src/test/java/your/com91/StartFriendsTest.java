package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Friends: 好友 closed leaves the world drawn whole; another player's friend request is answered through the yes/no hint (both lists change); a private line reaches him; he then goes to the blacklist and off it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFriendsTest {
	@Test
	public void aFriendRequestAnsweredPutsEachOnTheOthersListAndTheBlacklistTakesHim() throws Exception {
		StartRunner run = StartRunner.world();
		// 好友 opened and closed (X): the world is drawn whole again, not only in the list's panel (29,79 457x213,
		// the list's clip); icon hints off first (系统, 设置), as the world's hint icons set the clip themselves
		run.play(Arrays.asList("bar", "tap 466 292", "wait 1000", "tap 205 123", "wait 1000", "tap 205 173", "wait 300", "tap 205 173",
				"wait 1500", "tap 150 89", "wait 500", "tap 395 89", "until 20 5000", "wait 1500"));
		File world = run.shot("friends-world");
		run.play(Arrays.asList("bar", "tap 357 292", "until 619 5000", "wait 500", "tap 514 19", "until 20 5000", "wait 1000"));
		assertTrue(outsideThePanelAsIn(world, run.shot("friends-closed")));
		run.playScript("scripts/social-friends.txt");
		OtherPlayer bob = run.other;
		assertEquals(629, robotol_init.currentState);
		assertEquals(0, friendManage.friendArray.size());
		assertTrue(run.served.contains("400 -> [400]") && run.served.contains("401 -> [401]"));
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

	/** Nine in ten of the frame's points outside the list's panel (every 8th pixel) are as in the frame before. */
	static boolean outsideThePanelAsIn(File before, File after) throws Exception {
		byte[] pa = Files.readAllBytes(before.toPath()), pb = Files.readAllBytes(after.toPath());
		Bitmap a = BitmapFactory.decodeByteArray(pa, 0, pa.length), b = BitmapFactory.decodeByteArray(pb, 0, pb.length);
		int points = 0, same = 0;
		for (int y = 0; y < a.getHeight(); y += 8)
			for (int x = 0; x < a.getWidth(); x += 8) {
				float gx = (x - gameShowManage.globleOffsetX) * 533f / Game.truew, gy = (y - gameShowManage.globleOffsetY) * 320f / Game.trueh;
				if (gx >= 29 && gx < 486 && gy >= 79 && gy < 292)
					continue;
				points++;
				same += a.getPixel(x, y) == b.getPixel(x, y) ? 1 : 0;
			}
		System.out.println("outside the panel: " + same + " of " + points + " as before");
		return same * 10 >= points * 9;
	}
}
