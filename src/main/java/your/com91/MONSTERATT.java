/*
 * Holds a monster's id, name, image object, flags and short array.
 */
package your.com91;

public class MONSTERATT
{
    int monsterID;
    String monsterName;
    byte monsterType;
    MAPMANOBJ monsterImgObj;
    int manCount;
    byte useWeaponID;
    short nextJinID;
    short nextJinLevel;
    byte isRobot;	// 是否是机器人
    byte isPet;
    
    short[] myAtt;
}
