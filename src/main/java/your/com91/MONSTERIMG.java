/*
 * Holds an id, wait count, ANI_MAP object and source path.
 */
package your.com91;

public class MONSTERIMG
{
    short id;
    byte waitCount;
    ANI_MAP aniObj;
    String srcPath;
}
