package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

/**
 * Path finding as the map walk does it: robotol_init.initMgeStar builds the grid from map layer
 * 0 (1 blocks), and the finder searches it in tile units.
 */
public class MGE_AStarTest {
	/** Rows are y; # blocks. The wall at (2,2) and (1,3) can be passed only by cutting its corner. */
	private static final String[] MAP = {
			"......",
			"...##.",
			"..#...",
			".#.#..",
			"......",
			"......" };

	private MGE_AStar finder;

	@Before
	public void loadMap() {
		LXSMap.mapMaxX = 6;
		LXSMap.mapMaxY = 6;
		LXSMap.map = new short[1][6][6];
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				LXSMap.map[0][x][y] = (short) (MAP[y].charAt(x) == '#' ? 1 : 0);
			}
		}
		robotol_init.initMgeStar();
		finder = new MGE_AStar();
		finder.setMap(MGE_AStar.mge_AStarMap, LXSMap.mapMaxX, LXSMap.mapMaxY);
	}

	@Test
	public void pathGoesAroundTheWallsTheCheapestWayWithoutCuttingACorner() {
		int[][] path = finder.getPath(0, 0, 5, 5);
		assertArrayEquals(new int[] { 0, 0 }, path[0]);
		assertArrayEquals(new int[] { 5, 5 }, path[path.length - 1]);
		int cost = 0;
		for (int i = 1; i < path.length; i++) {
			int x = path[i][0], y = path[i][1];
			int dx = x - path[i - 1][0], dy = y - path[i - 1][1];
			assertEquals("step " + i + " is to a neighbour", 1, Math.max(Math.abs(dx), Math.abs(dy)));
			assertEquals("step " + i + " is free", 0, LXSMap.map[0][x][y]);
			if (dx != 0 && dy != 0) {
				assertEquals("step " + i + " cuts no corner", 0, LXSMap.map[0][x - dx][y] + LXSMap.map[0][x][y - dy]);
			}
			cost += dx != 0 && dy != 0 ? 14 : 10;
		}
		// A straight step costs 10 and a diagonal one 14; no other way is cheaper.
		assertEquals(94, cost);
		assertEquals(10, path.length);
	}

	@Test
	public void noPathToABlockedCellOrAWalledOffOne() {
		assertNull(finder.getPath(0, 0, 2, 2));
		MGE_AStar.mge_AStarMap[4][4] = 1;
		MGE_AStar.mge_AStarMap[4][5] = 1;
		MGE_AStar.mge_AStarMap[5][4] = 1;
		assertNull(finder.getPath(0, 0, 5, 5));
	}
}
