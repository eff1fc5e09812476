/*
 * Plain data record for one object seen over the network, holding identity numbers, stats,
 * position, team flags, costs and ranking values. It has no methods, so other classes fill and
 * read its fields directly.
 */
package your.com91;

import java.util.Vector;

// 属于游戏的Obj对象
public class FRIEND_OBJ_NET_NPC {
	MAPMANOBJ manTypeObj;
	BASEOBJ bObj;

	int id;//用于数字对比
	int playerID; // 用于数字对比
	int userID; // 用于点人确认
	int monsterindex;
	String name;
	int level, money;
	int maxHp, currentHp;
	String fightStateStr = null;
	int stopX, stopY, stopDirection;
	int maxMp, currentMp;
	int haogan;// 好感
	byte menpaiID, isLost, isTeam, isLeader, isOn;
	byte ck, vip;
	int sw;
	int pkWin;
	int costScore;// 消耗仙力
	/**
	 * Each instance starts with its own empty Vector, while teamPlayerVec starts null until
	 * something assigns it.
	 */
	Vector MemberVec = new Vector();
	T_Vector teamPlayerVec;
	int costMoney;
	int index;// 内存位置
	int costNLK;// 传送点使用历练
	int mapID;
	String mapName;
	int data;// 重要标记bit
	short maxGuyong, currentGuyong;
	int remainMin;// 假人剩余时间
	short maxMin;
	int phb_value1;
	int phb_value2;
	/**
	 * Defaults to -1 so that a record with no pet needs no explicit assignment.
	 */
	int petMonsterIndex = -1;//若 petMonsterIndex!=-1 说明此用户拥有宠物
	byte sex;
	byte isRobot;
	String lmName=null;
	boolean isInTrueTeam=false;//是否是队长看到的真队伍
	boolean isInTempTeam=false;//是否是队长看到的假队伍
	byte isFight;//1表示出手
	byte escapeFrame;//逃跑剩余帧数
	int needItemID,needItemCount;
	String menpaiFumenpaiName=null;//逗号分割
	byte isGuyong;
	byte isShiOrTu;
}
