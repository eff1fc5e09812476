package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Team: another player's invitation, refused, is told to him; invited again and answered yes, it puts the hero in its team; the hero leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTeamTest {
	@Test
	public void anInvitationRefusedIsToldThenOneAcceptedMakesATeamOfBothThatTheHeroLeaves() throws Exception {
		StartRunner run = StartRunner.world();
		// refused first (取消: 244, kind 3): Bob hears it with his next request (24)
		run.play(Arrays.asList("other Bob", "other 107", "until 38 8000", "wait 500", "tap 505 303", "wait 1500"));
		run.play(Arrays.asList("other 107", "until 38 8000", "wait 500", "tap 28 303", "wait 1500"));
		// the tracker's team tab: a tap on the list hides the team buttons; a tap where 退出队伍 was does nothing
		run.play(Arrays.asList("tap 76 80", "wait 800", "tap 60 130", "wait 800", "tap 114 155", "wait 1500"));
		assertFalse(run.served.stream().anyMatch(line -> line.startsWith("560 ")));
		run.play(Arrays.asList("bar", "tap 312 292", "until 625 5000"));
		OtherPlayer.Frame refused = run.other.frames(24).get(0);
		refused.readByte();
		refused.readUTF();
		assertEquals(genData.loginInfo.playerName + "拒绝了你的组队邀请", refused.readUTF());
		assertEquals(2, teamManage.allTeamMemberVec.size());
		FRIEND_OBJ_NET_NPC leader = (FRIEND_OBJ_NET_NPC) teamManage.allTeamMemberVec.elementAt(0);
		assertEquals("Bob", leader.name);
		assertEquals(1, leader.isLeader);
		assertFalse(teamManage.isTeamLeader);
		assertTrue(teamManage.isInTrueTeam);
		OtherPlayer.Frame bobsView = run.other.keepAlive(1, 480, 360).get(2);
		assertEquals(559, bobsView.id);
		assertEquals(1, bobsView.readByte());
		// the hero's row, its menu, 退出队伍
		run.play(Arrays.asList("tap 266 146", "wait 300", "tap 266 146", "until 312 5000", "tap 312 170",
				"until 20 5000", "wait 500"));
		assertTrue(teamManage.allTeamMemberVec.isEmpty());
		assertFalse(teamManage.isHaveTeam());
		run.stop();
	}
}
