package your.com91;

/**
 * One ranking slot. ani and modleIDArray are filled lazily by the arena draw loop from modleIDStr.
 */
public class arenaPlayerBin {
	/** 用户的唯一id */
	int userID;

	/** 玩家唯一id */
	int playerID;

	/** 门派名称 */
	String menpaiName = null;

	/** 玩家名字 */
	String playerName = null;

	/** 玩家等级 */
	int playerLevel;

	/** 玩家排名 */
	int rank;

	/** 动画 */
	ANI_MAP ani = null;

	/** 是否是我自己 */
	boolean isMine;

	/** 模型ID */
	int[] modleIDArray = null;

	/** 模型ID字符串 */
	String modleIDStr = null;

	/** 是否是可挑战的排位 */
	boolean isFrontRank = false;
}
