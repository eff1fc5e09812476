/*
 * Plain data holder: an id, name, intro, per-sex path strings, and per-sex head and face ID
 * arrays.
 */
package your.com91;

public class newPlayerModleObj
{
	int id = 0;
	String name = "";
	String boyPath = "";
	String girlPath = "";
	
	int[] boyHeadIDArray = null;
	int[] boyFaceIDArray = null;
	
	int[] girlHeadIDArray = null;
	int[] girlFaceIDArray = null;
	String intro = "";
}
