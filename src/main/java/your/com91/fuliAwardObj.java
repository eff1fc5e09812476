/*
 * Plain data holder: byte flags and id, minimum level, awardBin array.
 */
package your.com91;

public class fuliAwardObj {
	byte isCanGet;
	byte isHaveGet;
	byte awardID;
	int minLevel;
	awardBin[] abArray;
}
