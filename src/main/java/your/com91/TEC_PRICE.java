package your.com91;

/**
 * One technique in the shop: level, icon and its price in money, score, nengliangkuai and
 * tecPoint. money -999 hides the learn button.
 */
public class TEC_PRICE {
	int id;
	String name;
	String intro;
	int level;
	int imgID;
	byte type;
	int occID;
	int skill_tec;
	int money;
	int score;
	int nengliangkuai;
	int tecPoint;
}
