/*
 * Holds a task together with a screen rectangle given by origin and size.
 */
package your.com91;

public class miniTaskHintBin {
	int sx = 0;
	int sy = 0;
	int width = 0;
	int height = 0;
	TASK t = null;
}
