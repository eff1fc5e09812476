/*
 * Plain record for one queued text draw: font, text, color and position.
 */
package your.com91;

public class stringBin{
	Font font = null;
	String drawStr = "";
	int color ;
	int drawX;
	int drawY;
}
