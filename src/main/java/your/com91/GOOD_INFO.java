/*
 * Pairs an item's display name with its numeric id.
 */
package your.com91;

public class GOOD_INFO {
	String name;
	int id;
}
