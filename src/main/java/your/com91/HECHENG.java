package your.com91;

/**
 * Plain data holder with no behavior; other code fills the fields.
 */
public class HECHENG {
	int hechengID;
	int ItemID;//要合成的装备是属于哪个装备的
	int ItemCount;//要合成几个装备
	byte kuangID;//合成框
	int heChengLevel;//合成级别
	int[][] hechengArray;//合成公式
	int price;
	int coinType;//购买货币类型
	ITEM item;
	String name;//合成名字
	String intro;//合成简介
}
