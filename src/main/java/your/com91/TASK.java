package your.com91;

/**
 * One task: its terms and award, the target map and position, and the daily activity counts.
 * Fields read as -1 are unknown.
 */
public class TASK {
	int taskID;
	int index;
	String taskName;
	String content;
	String fuTime;
	taskTerm[] termArray;
	int[][] awardArray;
	String awardStr;
	byte isHaveSelAward;
	int sw;
	int targetMapID;
	int targetDir;
	int targetX;
	int targetY;
	int[] movePath;
	boolean isNeedGuaji;
	byte isFightTask;
	byte isZhu;
	byte isMeiri;
	int isLieMo;
	int needHint;
	int isFinish;
	int isAllFinish;
	int needIndexID;
	byte maxGetCount;
	byte currentGetCount;
	int doCount;
	int oneDayCount;
	int perHYD;
	byte isBright;

	/** The task in vec whose index is index, or null. */
	static TASK getTaskByIndex(T_Vector vec, int index) {
		if (vec != null) {
			int size = T_Vector.vec_getSize(vec);
			for (int i = 0; i < size; i++) {
				TASK t = (TASK) T_Vector.vec_elementAt(vec, i);
				if (t.index == index) {
					return t;
				}
			}
		}
		return null;
	}
}
