package your.com91;

/**
 * One talent: level, exp, icons, texts and its price in jin, yin, tong and banggong.
 */
public class TianFu {
	int id;
	String name;
	String intro;
	int level;
	int maxLevel;
	byte imgID;
	byte kuangID;
	byte iconID;
	byte isCanUse;
	int currentExp;
	int nextExp;
	String leftStr;
	String rightStr;
	int jin;
	int yin;
	int tong;
	int banggong;
}
