/*
 * Holds an hd entry's ID, text, title, target map, direction and coordinates.
 */
package your.com91;

public class hdInfo {
	int hdID;
	String hdInforStr;
	String hdTitle;
	int hdTargetMapID;
	int hdTargetDir;
	int hdTargetX;
	int hdTargetY;
}
