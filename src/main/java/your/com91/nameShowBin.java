/*
 * Pairs a MONSTER reference with showX and showY coordinates.
 */
package your.com91;

public class nameShowBin {
	MONSTER m;
	int showX;
	int showY;
}
