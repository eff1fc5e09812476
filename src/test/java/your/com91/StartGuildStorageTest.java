/*
 * Founds a guild, adds the other player, then plays the storage script, and checks that the stored
 * item sits on the storage's first page and is gone from the bag. Finally the other player's
 * client buys it and receives mail. The three scripts must run in this order: each starts where
 * the one before left off, and the second provides the other client.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Guild storage: the steward opens it for a member; what the leader puts in another member buys with contribution. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartGuildStorageTest {
	@Test
	public void anItemPutInIsBoughtByAnotherMember() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/social-guild.txt");
		run.playScript("scripts/social-guild-members.txt");
		// The other client exists only after the members script, so it is taken here and not
		// earlier.
		OtherPlayer bob = run.other;
		run.playScript("scripts/social-guild-storage.txt");
		assertEquals(607, robotol_init.currentState);
		// The first storage page's first slot holds the item the storage script put in.
		ITEM stored = (ITEM) T_Vector.vec_elementAt(gameCanvas.itemBPcangkuVec[0], 0);
		assertEquals("Blue Potion", ITEM.getItemName(stored, stored.itemID));
		assertNull(ITEM.getItemByIndex(stored.index)); // it left the bag (232)
		assertTrue(Arrays.stream(shopScreen.bagItemArray).noneMatch(it -> it != null && it.index == stored.index));
		// Two frames from the other client: 324 carrying the int 10 and five zeros, then 495
		// naming the stored item by its index.
		bob.send(324, true, out -> { out.writeInt(10); for (int i = 0; i < 5; i++) out.writeInt(0); });
		bob.send(495, true, out -> out.writeInt(stored.index));
		// Of the first 170 frame he receives, four ints are skipped to reach the sender's name.
		OtherPlayer.Frame mail = bob.frames(170).get(0);
		mail.readInt();
		mail.readInt();
		mail.readInt();
		mail.readInt();
		assertEquals("系统", mail.readUTF());
		run.stop();
	}
}
