/*
 * One countdown: seconds left, draw type, uptime of its last tick.
 */
package your.com91;

public class timeCountDownBin {
	int second;
	int type;
	long lastMillons=0;

}
