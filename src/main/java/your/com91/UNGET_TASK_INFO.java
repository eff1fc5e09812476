package your.com91;

/**
 * A task not yet taken: its kind, entry level, terms and where its giver stands.
 */
public class UNGET_TASK_INFO {
	int taskID;
	String taskName;
	byte isZHU;
	byte isMeiri;
	byte isGonghuiShow;
	short inLevel;
	int mapID;
	int x;
	int y;
	taskTerm[] termArray;
}
