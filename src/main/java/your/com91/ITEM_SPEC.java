/*
 * Plain data tying an item ID and ITEM to a coin type, price and model data.
 */
package your.com91;

public class ITEM_SPEC {
	int itemID;
	byte coinType;
	int price;
	byte pingzhi;
	ITEM item;
	
	String modleAniPath = null;
	int[] modleIDArray = null;
}
