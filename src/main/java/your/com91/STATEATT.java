package your.com91;

/**
 * The definition of one state: name, icon and the animation shown over the monster.
 */
public class STATEATT {
	int id;
	String stateName;
	byte imgID;
	int showLevel;
	int showPos;
	String showAniPath;
	ANI_MAP showAni;
	byte isDrawBack;
}
