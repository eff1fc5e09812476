/*
 * Holds position, size, an ANI_MAP object and source path.
 */
package your.com91;

public class MAPMAN
{
	int id;
	byte isPlayerShow;
	int nx;
	int ny;
	int nw;
	int nh;
	
	ANI_MAP aniObj;
	
	byte waitCount;
	
	String srcPath;
	byte sex;
}
