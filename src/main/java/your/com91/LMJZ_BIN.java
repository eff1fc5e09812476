package your.com91;

public class LMJZ_BIN
{
    public int index;		// 序号
    public int id;			// 建筑id
    public String name;		// 名称
    public String intro;	// 介绍
    public int yin;			// 银币
    public int tong;		// 铜币
    public int jianshedu;	// 建设度
    public int weihuyin;	// 维护银币
    public int weihutong;	// 维护铜币
    public int weihujianshedu;	// 维护建设度
    /**
     * Byte flag, not a boolean.
     */
    public byte isCanLevelUP;	// 是否能升级
    public int remainMin;		// 剩余多少分钟
    
    public String nextLevelIntro;	// 下级介绍
    public int currentLevel;		// 该id的当前等级
};
