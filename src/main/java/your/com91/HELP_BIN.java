/*
 * Plain data pairing a help entry's name with its child entry names.
 */
package your.com91;

public class HELP_BIN {
	String helpName;
	String[] sonNameArray;
}
