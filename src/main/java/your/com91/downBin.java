/*
 * Plain data holder: an index, start and stop positions, two flags, version.
 */
package your.com91;

public class downBin {
	int index = 0;
	int startPos = 0;
	int stopPos = 0;
	boolean isFinish = false;
	boolean isDowning = false;
	
	int version=0;
	
}
