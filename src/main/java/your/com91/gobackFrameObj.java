/*
 * Holds an action ID, go and back frame IDs, and a move flag.
 */
package your.com91;

public class gobackFrameObj {
	int actionID = 0;
	int goFrameID = -1;
	int backFrameID = -1;
	boolean needMove = true;
}
