/*
 * One side's formation in battle: starting coordinates and offsets, players, monsters in
 * monsterArray, effect lists and a formation animation. ACTION_OBJ names a combatant by pairing a
 * FIGHT_BIN with an index into its monsterArray.
 */
package your.com91;

/**
 * 战斗时的怪物阵形 *
 */
public class FIGHT_BIN {

	/**
	 * 阵形偏移数组
	 */
	byte[] offsetArray = null;
	/**
	 * 初始x数组
	 */
	short[] xArray = null;
	/**
	 * 初始y数组
	 */
	short[] yArray = null;

	FRIEND_OBJ_NET_NPC[] playerArray;
	T_Vector[] monsterVecArray = null;
	T_Vector[] manXiaoguoVectorArray = null;

	T_Vector[] monsterXiaoguoVectorArray = null;
	XIAOGUO[] manXiaoguoArray = null;
	XIAOGUO[] monsterXiaoguoArray = null;
	String zhenfaAniPath = null;
	ANI_MAP zhenfaAni = null;
	int zhenfaAniActID = 0;
	int zhenfaAniFrameID = 0;
	int side;
	byte isOur; // 是否你方
	MONSTER[] monsterArray;
	int myIndex; // 记录为第几个

}
