package your.com91;

/**
 * One alliance in short form.
 */
public class SIMPLE_LM_INFO {
	int index;
	String lmName;
	int todayScore;
	int manCount;
}
