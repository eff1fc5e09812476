package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** World: another client's role in the world shows on the hero's map through the keep-alives (8), and the hero on its; a role the map refuses hides none listed after him, and a reply that fails holds up none behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartOtherPlayersTest {
	@Test
	public void twoRolesInTheWorldSeeEachOther() throws Exception {
		StartRunner run = StartRunner.world();
		// A reply the hero never asked for (585: a title taken off, none picked) throws in its handler; the replies behind it still come
		NET_DATA unasked = new NET_DATA();
		unasked.netType = 585;
		unasked.data = new byte[0];
		T_Vector.vec_addElement(genData.receiveDataVec, unasked);
		OtherPlayer bob = OtherPlayer.enter(run.server.port(), "acc2", "Bob");
		bob.keepAlive(1, 480, 360);
		run.play(java.util.Arrays.asList("wait 3000"));
		assertEquals(1, T_Vector.vec_getSize(genData.netNpcVec));
		FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(genData.netNpcVec, 0);
		assertEquals(bob.playerID, np.playerID);
		assertEquals(480, np.bObj.currentX);
		List<OtherPlayer.Frame> seen = bob.keepAlive(1, 480, 360);
		OtherPlayer.Frame f = seen.get(0);
		f.readInt(); // no download
		assertEquals(1, f.readByte());
		f.readInt();
		assertEquals(genData.loginInfo.playerID, f.readInt());
		bob.send(20, false, out -> { out.writeInt(bob.userID); out.writeInt(bob.playerID); }); // Bob leaves the game
		run.play(java.util.Arrays.asList("wait 3000"));
		assertEquals(0, T_Vector.vec_getSize(genData.netNpcVec));
		// Bob comes back on a blocked spot of the town, where the map refuses him; Carl, listed after him, still shows
		bob.send(19, true, out -> out.writeByte(1));
		bob.keepAlive(1, 660, 228);
		OtherPlayer carl = OtherPlayer.enter(run.server.port(), "acc3", "Carl");
		carl.keepAlive(1, 480, 360);
		run.play(java.util.Arrays.asList("wait 3000"));
		assertEquals(1, T_Vector.vec_getSize(genData.netNpcVec));
		assertEquals(carl.playerID, ((FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(genData.netNpcVec, 0)).playerID);
		run.stop();
	}
}
