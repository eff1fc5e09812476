/*
 * Record for one .png sprite tile built by MapData.getImageInMap.
 */
package your.com91;

class MapImage {
    int x;
	int y;
	int w;
	int h;
	mapAniObj obj = null;
	boolean isHorrior = false; 
	int spId;

	public MapImage() {
	}
}
