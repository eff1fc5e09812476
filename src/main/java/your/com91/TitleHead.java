/*
 * Plain data holder of a titleHeadName string and a byte typeID.
 */
package your.com91;

public class TitleHead {
	String titleHeadName;
	byte typeID;
}
