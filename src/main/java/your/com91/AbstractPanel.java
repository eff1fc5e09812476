package your.com91;

/**
 * Base of the map's sprites: world position in pixels, sprite id and the visible/enabled flags.
 */
public class AbstractPanel {
	public int x;
	public int y;
	public int spID;
	boolean visable;
	boolean enable;

	public void setPostion(short x, short y) {
		this.x = x;
		this.y = y;
	}

	public void setSpID(short spID) {
		this.spID = spID;
	}

	public void setVisable(boolean visable) {
		this.visable = visable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
