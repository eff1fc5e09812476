/*
 * Links an id and path to an ANI_MAP object.
 */
package your.com91;

public class MAPMAN_ANI_OBJ
{
    int mapManID;
    ANI_MAP ani;
    int waitCount;
    String path;
}
