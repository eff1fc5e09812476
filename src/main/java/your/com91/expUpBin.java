/*
 * Plain data holder: an exp amount, a byte flag, a frame wait count.
 */
package your.com91;

public class expUpBin {
	int exp = 0;
	byte isManExp = 0;
	int waitFrame = 0;
}
