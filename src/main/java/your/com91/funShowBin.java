/*
 * State for one queued icon animation: feature id, start delay, speed, position.
 */
package your.com91;

public class funShowBin {
	int funID = 0;

	int waitFrame = 0;
	int speed = 0;
	int currentX;
	int currentY;
}
