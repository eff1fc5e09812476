package your.com91;

/**
 * Data for one select event: the speaker, the hint, the option labels and the event each
 * option leads to.
 */
public class SELECTEVENT {
	GAMEEVENT father;
	BASEOBJ obj;
	String hintStr;
	String[] selectArray;
	int[] select;
}
