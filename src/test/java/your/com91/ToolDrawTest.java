package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The colour marks of chat and item text: "#RRGGBB" colours the words up to the next "#", the
 * marks themselves take no room, and the widths the screens centre by agree with what is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolDrawTest {
	private static final int RED = 0xff0000, GREEN = 0x00ff00;

	/** Whether a pixel of the columns x0 to x1 - 1 shows the colour. */
	private static boolean shows(Bitmap b, int x0, int x1, int rgb) {
		for (int x = x0; x < x1; x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				int p = b.getPixel(x, y);
				if ((p >>> 24) > 0x80 && (p & 0xffffff) == rgb) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void colourMarksColourTheirSpansAndTakeNoRoom() {
		Bitmap screen = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
		Tool.g1 = new Graphics(new android.graphics.Canvas(screen));
		Game.font = Font.getDefaultFont();
		Game.isMyFont = false;
		int ab = GameFont.stringWidth("ab");
		int cd = GameFont.stringWidth("cd");
		int e = GameFont.stringWidth("e");

		assertEquals(ab + cd + e, Tool.getStringLenWithoutCol("ab#00ff00cd#e"));
		// "##" ends one colour and starts the next; a union link shows nothing
		assertEquals(ab + cd, Tool.getChatInfomationLenght("##ff0000ab<P:3>cd#"));
		// a "#" without six hex digits only ends the colour; a tag it does not know shows as it is
		assertEquals(GameFont.stringWidth("a") + GameFont.stringWidth("12<b>"), Tool.getStringLenWithoutCol("a#12<b>"));

		Tool.drawChatInfomation("ab#00ff00cd#e", 0, 0, 200, 40, null, null, null, 0, 0, 200, 40, "ff0000");
		assertTrue(shows(screen, 1, ab - 1, RED));
		assertFalse(shows(screen, 1, ab - 1, GREEN));
		assertTrue(shows(screen, ab + 1, ab + cd - 1, GREEN));
		assertFalse(shows(screen, ab + 1, ab + cd - 1, RED));
		assertTrue(shows(screen, ab + cd + 1, ab + cd + e, RED));
	}
}
