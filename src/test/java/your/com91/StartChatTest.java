package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chat: another player's world line (with an item linked) reaches the chat list (182); the hero's line reaches the other player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartChatTest {
	@Test
	public void linesOfChatGoBothWays() throws Exception {
		StartRunner run = StartRunner.world();
		OtherPlayer bob = OtherPlayer.enter(run.server.port(), "acc2", "Bob");
		OtherPlayer.Frame entered = bob.frames(19).get(0); // Bob's first bag item: after place, look, name, money ...
		// These reads step past the fields in the 19 frame that come before Bob's first bag item:
		// five ints, a string, a byte, two strings, 12 bytes, a string and 12 more bytes. Any
		// change to that layout shifts the item id read below.
		for (int i = 0; i < 5; i++)
			entered.readInt();
		entered.readUTF();
		entered.readByte();
		entered.readUTF();
		entered.readUTF();
		entered.skipBytes(12);
		entered.readUTF();
		entered.skipBytes(12);
		int item = entered.readInt();
		bob.send(11, false, out -> { out.writeByte(0); out.writeShort(1); out.writeInt(bob.userID);
			out.writeInt(bob.playerID); out.writeInt(0); out.writeUTF("Bob"); out.writeUTF("Hi_all");
			out.writeInt(1); out.writeInt(item); out.writeInt(0); out.writeInt(0); out.writeInt(-1); out.writeByte(0); });
		run.playScript("scripts/social-chat.txt");
		assertEquals(211, robotol_init.currentState);
		List<String> said = new ArrayList<>();
		for (Object o : genData.allChat.vec)
			said.add(((CHAT_INFO) o).nickName + ":" + ((CHAT_INFO) o).chatInfo);
		assertEquals("[Bob:Hi_all, Hero:Hello_world]", said.toString());
		assertEquals(1, T_Vector.vec_getSize(((CHAT_INFO) genData.allChat.vec.get(0)).talkItem));
		// Bob's connection is kept alive so the hero's line can reach him. Index 1 is then taken
		// because the hero's line is the second 182 frame Bob receives.
		bob.keepAlive(1, 100, 100);
		OtherPlayer.Frame line = bob.frames(182).get(1);
		assertEquals(1, line.readInt());
		assertEquals(1, line.readShort());
		line.readByte();
		line.readInt();
		line.readInt();
		assertEquals("Hero", line.readUTF());
		assertEquals("Hello_world", line.readUTF());
		run.stop();
	}
}
