/*
 * Describes one event record: position, id, and key, parameter and area arrays. Its start and end
 * times are each split into year, month, day, hour and minute fields. It also holds a linked
 * object, item ids with counts, and monster lists.
 */
package your.com91;

public class DELEVENT {
	
	
	boolean isFreeBg = false;
	   int x;
	   int y;
	    int eventID;
		String eventName; 
		int[] presskeyArray ;
		int openID;
		int closeID;
		byte[] paraArray;
		byte is;
		int delIDArray[];
		int firstAreaArray[][];
		int areaArray[];
		
		GAMEEVENT father;
		
		String startTime;
		String stopTime;
		int startY ; //开始的年
		int startM ; //开始的月
		int startD ; //开始的日
		int startH ;  //开始的时
		int startF ;  //开始的分
		
		int stopY ; //结束的年
		int stopM ; //结束的月
		int stopD ; //结束的日
		int stopH ;  //结束的时
		int stopF ;  //结束的分
		BASEOBJ man;
		String commandName;
		String aniPath;
		
		String hintStr;
		byte isKeySelect;// 0为选择 1为必须按键
		byte needNewPress;
		
		short itemIDArray[];
		short countArray[];
		int[][] delIDArray2;
		short tlevel;
		short tcount;
		T_Vector monsterVec;
		T_Vector monsterShopVec;
		MONSTER m;


}
