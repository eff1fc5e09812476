/*
 * Holds an id, name, image ids and a byte array.
 */
package your.com91;

public class MAN_MONSTER_TEC
{
    int id;
    byte occID;
    String name;
    int imgID;
    int imgTypeID;
    String intro = null;
    byte[] equipArray;
    
    byte isZhu;
    byte isAll;
    byte isAttack;
};
