package your.com91;

/**
 * Data for one stage change: the target map, and the facing and position on arrival.
 */
public class STAGECHANGEEVENT {
	GAMEEVENT father;
	int StageSel;
	short direction;
	short x, y;
}
