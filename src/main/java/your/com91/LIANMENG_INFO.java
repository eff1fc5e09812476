/*
 * Groups a LIANMENG reference with money, experience and count values.
 */
package your.com91;

public class LIANMENG_INFO
{
    public LIANMENG lm;
    public long money;
    public long score;
    public long nengliangkuai;
    public int currentExp;
    public int nextExp;
    public String gonggaoStr;
    
    public short maxMemberCount;
    public short pkWinCount;
    public short pkLoseCount;
    
    /**
     * These fields are package-private, unlike the public ones above.
     */
    int enterMoney;
    int allZCJF;
    byte duihuanPercent;
    int enterNengliangkuai;
    int s2cPercent;
    int hjzy;
    int xpzy;
    int jtzy;
    int buyPercent;
};
