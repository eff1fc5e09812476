/*
 * An equipment type name with two byte arrays of related ids.
 */
package your.com91;

public class EQUIP_TYPE {
	String name;
	byte[] unEquipArray;
	byte[] mOccIDArray;
}
