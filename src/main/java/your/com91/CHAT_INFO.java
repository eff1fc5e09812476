/*
 * One chat message: sender and target ids, channel type, text, linked items, monsters and tasks,
 * and wrapped-line layout data. itPos and mPos start as two-element arrays and the three T_Vectors
 * start empty, so none of them is null after construction.
 */
package your.com91;

public class CHAT_INFO {
	String[] chatArray = null;
	int chatType;
	int playerID;
	int userID;
	byte isLaba;
	
	int talkUnionIndex;
	int targetPlayerID;
	int targetUserID;
	byte isReleaseItemMonster = 1;
	byte isAddLmChat = 0;

	short itNum;
	short mNum;
	short PicNum;
	short[] itPos = new short[2];
	short[] mPos = new short[2];
	T_Vector talkItem = new T_Vector();
	T_Vector talkMonster = new T_Vector();
	T_Vector talkTask = new T_Vector();

	byte sex; // 性别
	String nickName; // 昵称
	String chatInfo; // 聊天内容
	String time; // 时间
	String lmName; // 联盟名
	int lmIndex; // 联盟序号
	// 聊天的总字符串
	String allChatInfo;
	// 累加的宽度
	T_Vector strwidth;
	// 储存的字符串
	T_Vector strVec;
	// 行数
	int lineCount;

}
