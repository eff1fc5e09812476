package your.com91;

/**
 * A state on a monster: its id in gameCanvas.stateAttArray, its count and tip, and the monster.
 */
public class STATEOBJ {
	int stateID;
	int stateCount;
	String intro;
	MONSTER m;
}
