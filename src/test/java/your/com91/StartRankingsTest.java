package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Trader's 排行榜 pushes the boards; the stand-in ranks every role by level, then by money; a ranked player's menu opens; 富豪榜 (178) ranks by money over two pages that its arrows turn, its 返回 opens the board again; 稀有机甲 (177) lists the kinds of mecha the roles hold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartRankingsTest {
	@Test
	public void theBoardsRankEveryRoleAndOpenARankedPlayersMenu() throws Exception {
		StartRunner run = StartRunner.world();
		// the board opened again by 富豪榜's 返回 draws (its art was released by its X): no exception
		String err = run.playScriptErrors("scripts/trade-rankings.txt");
		assertFalse(err, err.contains("Exception"));
		assertEquals(2, otherUiModule.phbIdArray.length);
		assertEquals("财富榜", otherUiModule.titleStr);
		assertEquals(2, otherUiModule.phbPlayerVec.size());
		assertEquals((int) gameCanvas.money, ((FRIEND_OBJ_NET_NPC) otherUiModule.phbPlayerVec.elementAt(0)).phb_value1);
		assertEquals("Bob", ncpOperateMenu.operateName);
		assertTrue(run.served.contains("178 -> [178]"));
		// twenty-two roles: the right arrow turned to the second page and stayed there, the left one back
		assertEquals(22, otherUiModule.randingList.length);
		assertEquals("金钱", otherUiModule.rankTypeName);
		assertEquals(11, otherUiModule.randListSel);
		// 稀有机甲: the one kind of mecha the roles hold
		assertEquals(269, robotol_init.currentState);
		assertArrayEquals(new int[] {3}, gameCanvas.monsterIDArray);
		run.stop();
	}
}
