/*
 * Holds byte and short values that other code fills in and reads.
 */
package your.com91;

public class JIANDING
{
	byte isJianding;
	byte attType;
	byte type;
	short counts;
	short currentValue;
	short effect;
	short rate;
	byte isPercent;
	
	byte stateType;
	byte isSuoDing;
	byte needBangding;
}
