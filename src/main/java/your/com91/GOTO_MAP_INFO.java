/*
 * Describes a map destination: its name, id, goX/goY coordinates and a goDir byte.
 */
package your.com91;

public class GOTO_MAP_INFO {
	String mapName;
	int mapID;
	int goX;//地图的座标
	int goY;
	
	
	byte goDir;
	
}
