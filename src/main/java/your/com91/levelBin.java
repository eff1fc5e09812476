package your.com91;

/**
 * Level range with a count. Nothing here checks that minLevel <= maxLevel.
 */
public class levelBin {
	int minLevel; //最小等级
	int maxLevel; //最大等级
	int count;
}
