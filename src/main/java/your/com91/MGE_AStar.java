package your.com91;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * A* path finder over the map's blocking grid, in tile units. mge_AStarMap is indexed [x][y];
 * cells holding 1 block movement. Steps go to the eight neighbours, a diagonal one only when
 * both cells beside it are free, so no corner is cut.
 */
public class MGE_AStar {
	static byte[][] mge_AStarMap;

	private static final int[] DX = { 0, 1, 0, -1, 1, 1, -1, -1 };
	private static final int[] DY = { -1, 0, 1, 0, -1, 1, 1, -1 };
	/** Costs of a straight and of a diagonal step. */
	private static final int STRAIGHT = 10, DIAGONAL = 14;

	private byte[][] map;
	private int maxX, maxY;

	void setMap(byte[][] map, int maxX, int maxY) {
		this.map = map;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	private boolean isFree(int x, int y) {
		return x >= 0 && x < maxX && y >= 0 && y < maxY && map[x][y] != 1;
	}

	/** Octile distance, which never overestimates the cost left. */
	private static int distance(int x1, int y1, int x2, int y2) {
		int dx = Math.abs(x1 - x2);
		int dy = Math.abs(y1 - y2);
		return STRAIGHT * Math.max(dx, dy) + (DIAGONAL - STRAIGHT) * Math.min(dx, dy);
	}

	/**
	 * The cells {x, y} of a shortest path from the start to the end, both included, or null when
	 * the start is outside the map, or the end is outside, blocked or out of reach.
	 */
	int[][] getPath(int startX, int startY, int endX, int endY) {
		if (map == null || startX < 0 || startX >= maxX || startY < 0 || startY >= maxY || !isFree(endX, endY)) {
			return null;
		}
		MGE_Node[][] nodes = new MGE_Node[maxX][maxY];
		boolean[][] closed = new boolean[maxX][maxY];
		PriorityQueue<MGE_Node> open = new PriorityQueue<MGE_Node>(64, new Comparator<MGE_Node>() {
			public int compare(MGE_Node a, MGE_Node b) {
				return a.f != b.f ? a.f - b.f : a.h - b.h;
			}
		});
		MGE_Node start = new MGE_Node();
		start.col = startX;
		start.row = startY;
		start.h = distance(startX, startY, endX, endY);
		start.f = start.h;
		nodes[startX][startY] = start;
		open.add(start);
		while (!open.isEmpty()) {
			MGE_Node node = open.poll();
			if (closed[node.col][node.row]) {
				continue;
			}
			if (node.col == endX && node.row == endY) {
				return toPath(node);
			}
			closed[node.col][node.row] = true;
			for (int d = 0; d < 8; d++) {
				int x = node.col + DX[d];
				int y = node.row + DY[d];
				if (!isFree(x, y) || closed[x][y]) {
					continue;
				}
				if (d >= 4 && (!isFree(node.col + DX[d], node.row) || !isFree(node.col, node.row + DY[d]))) {
					continue;
				}
				int g = node.g + (d < 4 ? STRAIGHT : DIAGONAL);
				MGE_Node next = nodes[x][y];
				if (next != null && next.g <= g) {
					continue;
				}
				// A shorter way to a node already queued queues a new copy; the old one is skipped
				// once the cell is closed.
				next = new MGE_Node();
				next.col = x;
				next.row = y;
				next.g = g;
				next.h = distance(x, y, endX, endY);
				next.f = g + next.h;
				next.parent = node;
				node.child[d] = next;
				nodes[x][y] = next;
				open.add(next);
			}
		}
		return null;
	}

	private static int[][] toPath(MGE_Node end) {
		int count = 0;
		for (MGE_Node n = end; n != null; n = n.parent) {
			count++;
		}
		int[][] path = new int[count][];
		for (MGE_Node n = end; n != null; n = n.parent) {
			path[--count] = new int[] { n.col, n.row };
		}
		return path;
	}
}
