/*
 * Plain data for an item category: display fields, drop flag and its ITEMINFO entries.
 */
package your.com91;

public class ITEMTYPEINFO {
	short id;
	byte isU;
	byte isE;
	byte isW;
	byte isDrop; //0:不掉落，1:可以掉落
	ANI_MAP ani;
	String name;
	String imgPath;
	byte imgID;
	byte isShopShow;
	ITEMINFO[] items;
}
