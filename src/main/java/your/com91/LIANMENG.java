/*
 * Plain record of names, counts, coin amounts, level and creation time.
 */
package your.com91;

public class LIANMENG
{
    public String lianMengName;
    public int index;
    public int ownerUserID;
    public int ownerPlayerID;
    public String ownerName;
    public int memberCount;
    public int maxMemberCount;
    public long copper;
    public long silver;
    public int level;
    public int developValue;
    public int shuilv;
    public String createTime;
    
    /**
     * Both counters start at 0.
     */
    int currentJianshedu = 0;
    int needJianshedu = 0;
}
