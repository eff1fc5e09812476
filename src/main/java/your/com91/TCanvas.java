package your.com91;

/**
 * The cached translucent overlay. Screens drop image (set it to null) when they change, and
 * robotol_init builds it again with tran_color.
 */
public class TCanvas {
	static Image image;

	/**
	 * Makes image a w x h block of the colour rgb at half opacity.
	 */
	static void tran_color(int w, int h, int rgb) {
		int[] pixels = new int[w * h];
		java.util.Arrays.fill(pixels, 0x80000000 | (rgb & 0xffffff));
		image = Image.createRGBImage(pixels, w, h, true, null);
	}
}
