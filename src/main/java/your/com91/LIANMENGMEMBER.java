/*
 * Plain record of one member's ids, name, level and join time.
 */
package your.com91;

public class LIANMENGMEMBER
{
    public int userID;
    public int playerID;
    public String name;
    public int level;
    public byte sex;
    public byte isOn;
    public byte zhiwei;
    public int gongxianzhi;
    public String joinTime;
};
