/*
 * Groups a side byte, a MONSTER and a fightIndexBin.
 */
package your.com91;

public class ROLL_OUT_BIN {
	byte side;
	MONSTER m;
	fightIndexBin arrayIndexBin;

}
