/*
 * Describes one battle command chosen for a combatant: its kind (one of the six byte constants),
 * the actor and the target, and extra data for skills or items. Each combatant is named by a
 * FIGHT_BIN plus an index into its monsterArray. The static helpers switch on actionType to turn a
 * command into display text, a fixed menu id or an icon id. The icon helper also checks the
 * current skill and battle-item counts.
 */
package your.com91;

public class ACTION_OBJ {
	static final byte ACTION_NORMALATTACK = 0;
	static final byte ACTION_CHANGPOS = 1;
	static final byte ACTION_USESKILL = 2;
	static final byte ACTION_USEITEML = 3;
	static final byte ACTION_RUN = 4;
	static final byte ACTION_DEFEND = 5;

	byte actionType = 0;
	String name = "";

	FIGHT_BIN myFightBin = null;
	int myMonsterArrayIndex = -1;
	FIGHT_BIN targetFightBin = null;
	int targetMonsterArrayIndex = -1;
	boolean isCancel = false;

	int jdl;
	int tecSel;
	ITEM it = null;

	int[] skillTargetIndexArray = null;
	int skillID = 0;

	/**
	 * Only normal attack and position swap build text; every other kind returns the empty string.
	 * The local jdl is always -1, so getActionJDL receives -1 as its second argument.
	 */
	static String getActionObjStr(ACTION_OBJ obj) {
		String str = "";
		int jdl = -1;
		switch (obj.actionType) {
		case ACTION_USESKILL:
			break;
		case ACTION_USEITEML:
			break;
		case ACTION_NORMALATTACK:
			// Needs both fight bins to be non-null and both indices valid in their monsterArray;
			// the null and -1 defaults would throw here.
			MONSTER m1 = obj.myFightBin.monsterArray[obj.myMonsterArrayIndex];
			MONSTER m2 = obj.targetFightBin.monsterArray[obj.targetMonsterArrayIndex];
			str = "攻击【" + MONSTER.getMonsterName(m2.monsterID, m2) + "】！机动力"
					+ gameAttack.getActionJDL(obj.actionType, jdl);
			break;
		case ACTION_CHANGPOS:
			str = "和宠物交换位置！机动力"
					+ gameAttack.getActionJDL(obj.actionType, jdl);
			break;
		case ACTION_DEFEND:
			break;
		case ACTION_RUN:
			break;
		}

		return str;
	}

	static String getActionObjName(ACTION_OBJ obj) {
		String str = "";
		switch (obj.actionType) {
		case ACTION_NORMALATTACK:
			str = "攻击";
			break;
		case ACTION_CHANGPOS:
			str = "前后换位";
			break;
		case ACTION_USESKILL:
			str = "技能";
			break;
		case ACTION_USEITEML:
			str = "背包物品";
			break;
		case ACTION_RUN:
			str = "逃跑";
			break;
		case ACTION_DEFEND:
			break;
		}

		return str;
	}

	/**
	 * Maps the kinds to ids 0 to 4: skill 0, attack 1, run 2, position swap 3, item 4. Defend
	 * falls through and keeps the default 0, the same as skill.
	 */
	static int getActionObjID(ACTION_OBJ obj) {
		int id = 0;
		switch (obj.actionType) {
		case ACTION_NORMALATTACK:
			id = 1;
			break;
		case ACTION_CHANGPOS:
			id = 3;
			break;
		case ACTION_USESKILL:
			id = 0;
			break;
		case ACTION_USEITEML:
			id = 4;
			break;
		case ACTION_RUN:
			id = 2;
			break;
		case ACTION_DEFEND:
			break;
		}

		return id;
	}

	/**
	 * Uses the same mapping as getActionObjID, except that skill and item switch to 5 and 6 when
	 * nothing is available and isW is not 1. Example: with no battle items and isW 0 the result is
	 * 6; with isW 1 it stays 4.
	 */
	static int getActionObjIconID(ACTION_OBJ obj, int isW) {
		int id = 0;
		switch (obj.actionType) {
		case ACTION_NORMALATTACK:
			id = 1;
			break;
		case ACTION_CHANGPOS:
			id = 3;
			break;

		case ACTION_USESKILL:
			id = gameCanvas.get_ATTACK_TEC_count() > 0 ? 0 : isW == 1 ? 0 : 5;
			break;

		case ACTION_USEITEML:
			int count = gameAttack.get_AttackItem_count();
			id = count > 0 ? 4 : isW == 1 ? 4 : 6;
			break;
		case ACTION_RUN:
			id = 2;
			break;
		case ACTION_DEFEND:
			break;
		}

		return id;
	}
}
