/*
 * Plain holder of an entry's id, image id, name and open flag.
 */
package your.com91;

public class XianYuanInfo {
	byte id;
	byte imageID;
	String name;
	byte isOpen;
}
