package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mail: the welcome mail's potions and money come into the bag; a mail written to another player reaches its box; customer service answers a letter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartMailTest {
	@Test
	public void attachmentsComeInAndAMailReachesTheOtherPlayer() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int potions = ITEM.getItemByItemID(0, 1, 0).useCount;
		run.playScript("scripts/social-mail.txt");
		OtherPlayer bob = run.other;
		assertEquals(money + 100, gameCanvas.money);
		assertEquals(potions + 3, ITEM.getItemByItemID(0, 1, 0).useCount);
		assertTrue(run.served.contains("631 -> [631]"));
		assertEquals(620, robotol_init.currentState);
		bob.keepAlive(1, 100, 100);
		OtherPlayer.Frame mail = bob.frames(170).get(0);
		assertEquals(1, mail.readInt());
		int index = mail.readInt();
		mail.readInt();
		mail.readInt();
		assertEquals("Hero", mail.readUTF());
		OtherPlayer.Frame read = bob.send(120, true, out -> out.writeInt(index)).get(0);
		assertEquals("Hello_Bob", read.readUTF());
		assertEquals(1, read.readInt()); // the Blue Potion attached
		read.readInt();
		assertEquals(1, read.readInt()); // its item id
		run.stop();
	}
}
