/*
 * Holds one map animation entry keyed by filePath, loading its image and animation on first
 * request and caching them in the object.
 */
package your.com91;

public class mapAniObj {
	ANI_MAP ani = null;
	Image img = null;
	String filePath = null;

	static Image getImg(mapAniObj obj) {
		if (obj.img != null) {
			return obj.img;
		}
		obj.img = Tool.createImage(obj.img, obj.filePath);

		return obj.img;
	}

	static ANI_MAP getAni(mapAniObj obj) {
		if (obj.ani != null) {
			return obj.ani;
		}
		obj.ani = ANI_MAP.loadAni(obj.ani, obj.filePath);
		return obj.ani;
	}

}
