/*
 * Reuses one static MapData, creating it on the first call and reloading it on every call.
 */
package your.com91;

//地图数据的管理器
public class DataManager {
	static MapData mapData;

	public static MapData getMapData(String mapName) {
		if (mapData == null) {
			mapData = new MapData();
		}
		// Every call reloads the shared instance, so a reference returned earlier now holds the
		// newly loaded map.
		mapData.loadMapData(mapName);
		return mapData;
	}
}
