package your.com91;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J44: the Trader's 排行榜 pushes the boards; the stand-in ranks every role by level, then by money; a ranked player's menu opens; 富豪榜 (178) ranks by money. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRankingsTest {
	@Test
	public void theBoardsRankEveryRoleAndOpenARankedPlayersMenu() throws Exception {
		StartRunner run = StartRunner.world();
		run.playScript("scripts/trade-rankings.txt");
		assertEquals(2, otherUiModule.phbIdArray.length);
		assertEquals("财富榜", otherUiModule.titleStr);
		assertEquals(2, otherUiModule.phbPlayerVec.size());
		assertEquals((int) gameCanvas.money, ((FRIEND_OBJ_NET_NPC) otherUiModule.phbPlayerVec.elementAt(0)).phb_value1);
		assertEquals("Bob", ncpOperateMenu.operateName);
		assertEquals(226, robotol_init.currentState);
		assertEquals(2, otherUiModule.randingList.length);
		assertEquals("金钱", otherUiModule.rankTypeName);
		run.stop();
	}
}
