package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The players screen's team tab: the map's team leaders (Bob, who leads the hero's team) and those in no team (Cat). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPlayersTeamsTest {
	@Test
	public void theTeamTabListsLeadersAndThoseAlone() throws Exception {
		StartRunner.world().playScript("scripts/social-players-teams.txt").stop();
		assertEquals(1, otherUiModule.player_sel);
		assertEquals(1, otherUiModule.TeamArray.size());
		FRIEND_OBJ_NET_NPC leader = (FRIEND_OBJ_NET_NPC) otherUiModule.TeamArray.elementAt(0);
		assertEquals("Bob", leader.name);
		assertEquals(1, leader.isLeader);
		assertEquals(1, otherUiModule.soloArray.size());
		assertEquals("Cat", ((FRIEND_OBJ_NET_NPC) otherUiModule.soloArray.elementAt(0)).name);
	}
}
