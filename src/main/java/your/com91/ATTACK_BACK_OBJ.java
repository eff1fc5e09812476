/*
 * Holds the state of one step in a battle result chain. It links to parent and next steps by index
 * and carries the hit, be-hit, knock-back and death records to play. It also keeps effect
 * animations, status changes, and capture and pet-swap details. The index links nextCallObjIndex,
 * fatherBackObjIndex, bangdingObjIndex and ourAttackBackIndex default to -1, meaning no link.
 */
package your.com91;

import java.util.Vector;

public class ATTACK_BACK_OBJ {
	int backObjIndex = 0;
	boolean isOver;
	byte isHaveFan = 0;
	byte isFan = 0;
	byte isHaveLianxu = 0;
	byte isLianxu = 0;
	byte lianxuTimes = 0;
	// 引用的下一个技能链的序号
	int nextCallObjIndex = -1;
	int waitFrame;
	byte isCheck = 0;
	byte isJianjieTec = 3;
	byte isSinglePlay = 0;
	byte isAttackTec = 1;

	int tecID = 0;

	// 要设置的数据包
	fightIndexBin setIndexBin = null;
	MONSTER updateMonster = null;
	byte isHp = 0;
	byte isRecover = 0;
	byte isBomb = 0;

	fightIndexBin indexBin;

	// 引用父技能链的序号
	int fatherBackObjIndex = -1;
	/**
	 * These per-target record arrays start null and are only filled when a step needs them, so
	 * code reading a step has to handle null arrays.
	 */
	ATTACK_HIT_BIN[] multyhitBinArray = null;
	BEHIT_BIN[] beHitBinArray = null;
	ROLL_OUT_BIN[] rollOutBinArray = null;
	DEAD_BIN[] deadBinArray = null;
	String[] xgPathArray = null;
	ANI_MAP[] xgAniArray = null;
	byte[] escapeIndexArray = null;
	fightIndexBin[] defenderArray = null;
	int[][][] tecValueArray = null;

	boolean isDamage = false;
	int side;

	int attValue;
	byte attType; // 攻击类型
	byte isEscape;

	int stateID;
	int stateCount;
	int stateImgID;
	Vector tsVec = null;
	byte isHintAll;

	int bangdingObjIndex = -1;

	byte changeVecIndex;
	int hintType; // 用于标定战斗中的提示
	byte movebackNeedCheck = 0;

	fightIndexBin targetIndexBin;
	FIGHT_BIN defenderFightBin;
	int targetSide;
	Vector multyTsBackObjVec = null;
	MONSTER catchMonster; // 被捕捉到的sprite
	fightIndexBin catchIndexBin;
	byte isCatchSuccessful;
	int[][] attackValueArray; // 攻击指令

	int[][][] gunValueArray; // 枪的攻击指令
	fightIndexBin[] gunTargetBinArray; // 枪的目标列表
	String hintStr; // 状态提示
	T_Vector xiaoguoVec; // 特技效果
	MONSTER addMonster; // 被参战的怪物

	int ourAttackBackIndex = -1; // 需要设置我方怪物目标
	int[] targetAttackBackIndex = null; // 需要设置的目标对象index

	int catchItemIndex; // 捕捉精灵专用

	int oldManIndex; // 宠物上前
	int newManIndex;
	int oldPetIndex; // 宠物返回
	int newPetIndex;

	int attackType;
	int hitValue;

	String aniPath = "";
	int aniPos = 0;
	byte isAniBeHit = 0;
	byte isDead = 0;
	byte isRoll = 0;

}
