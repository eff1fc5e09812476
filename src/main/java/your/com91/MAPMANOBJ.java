/*
 * Holds an id, paths and an int array indexed by currentIndex.
 */
package your.com91;

public class MAPMANOBJ
{
    int mapManID;
    String srcPath;
    int currentIndex;		// modleIDArray的当前index
    int[] modleIDArray = null;
    
    String headPath = null;
}
