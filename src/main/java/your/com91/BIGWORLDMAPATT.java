package your.com91;

public class BIGWORLDMAPATT {
	int dangerLevel;// 危险级别
	short sID;
	short id; // 地图id
	/**
	 * x,y to dx,dy bound the map's area. The four direction fields hold neighbouring map IDs.
	 */
	short x; // 开始X
	short y; // 开始Y
	short dx; // 结束X
	short dy; // 结束Y
	short upDir; // 上方向地图
	short downDir; // 下方向地图
	short leftDir; // 左方向地图
	short rightDir; // 右方向地图
	short sdir; // 飞行目标地图
	String name; // 地图名
	String intro; // 地图介绍

	int picX = 0;
	int picY = 0;
	int picWidth = 0;
	int picHeight = 0;
}
