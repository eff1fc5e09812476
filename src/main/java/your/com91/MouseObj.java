/*
 * Plain mutable record of per-object flags, scores, timers and frame state, with an ANI_MAP
 * animation.
 */
package your.com91;

public class MouseObj {
	int id;
	int type;
	int off_y;
	int score_off_y;
	int score_y;
	int score;
	
	byte isCanBeat;	
	byte isLive;
	byte isUp;
	int stayTime;
	int beatStayTime;
	int time;
	int speed;
	int frame;
	int actionID;
	int weizi_id=-1;
	int specialId;
	ANI_MAP ani;
}
