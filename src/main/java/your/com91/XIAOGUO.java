package your.com91;

/**
 * One effect in a fight: the fighter slot it shows on, its frame countdown and hints.
 */
public class XIAOGUO {
	byte frame;
	byte side;
	byte fromSide;
	byte isMan;
	fightIndexBin indexBin;
	byte xgArrayIndex;
	byte c;
	byte isBeHit;
	String hint;
	String overHintStr;
}
