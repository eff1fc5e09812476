/*
 * Plain data holder with byte, int, short and String fields, defaulting to zero or empty text, and
 * no methods.
 */
package your.com91;

public class taskTerm{
	byte taskT = 0;
	int tCount = 0;
	int allReadyCount = 0;
	short tID = 0;
	String termName = "";
	String TasName = "";
}
