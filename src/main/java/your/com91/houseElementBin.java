/*
 * Holds a value v with an item ID and item name.
 */
package your.com91;

public class houseElementBin {
	int v;
	int itemID;
	String itemName;
}
