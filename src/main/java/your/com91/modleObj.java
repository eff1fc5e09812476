/*
 * Holds one model part: its image or animation, action data, module indices and drawing flags.
 */
package your.com91;

public class modleObj {
	int id = 0;
	Image img = null;
	ANI_MAP ani = null;
	byte aniActID = 0;
	byte[] aniImageIndex = null;
	byte manModule = -1;
	byte anModule = -1;
	boolean behind = false;
	boolean needCheckDrawCount = false;
	int[] actArray = null;
	String imgPath;
}
