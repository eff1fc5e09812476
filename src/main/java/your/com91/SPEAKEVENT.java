package your.com91;

/**
 * Data for one speak event: its parent event and the line spoken.
 */
public class SPEAKEVENT {
	GAMEEVENT father;
	String speakStr;
}
