/*
 * Pairs a type code with an item and a monster, both created when the object is built.
 */
package your.com91;

public class EbayManger {
	// 类型
	int type;
	ITEM it = new ITEM();
	MONSTER m = new MONSTER();
}
