/*
 * Holds a point, plus static state shared by all instances for the NPC name and the cursor
 * position and animation.
 */
package your.com91;

/**
 * 
 * 点击NPC寻路
 * 
 */
public class AutomaticalFindWays {

	int x;
	int y;
	public static String NPCName;
	public static int cursorLocationX;
	public static int cursorLocationY;
	public static ANI_MAP cursorAni;

}
