package your.com91;

/**
 * Rectangle from startX, startY with width and height.
 */
public class RECT2 {
	int startX;
	int startY;
	int width;
	int height;

	public RECT2(int x, int y, int w, int h) {
		startX = x;
		startY = y;
		width = w;
		height = h;
	}
}
