package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * ANI_MAP.draw with a pending cache draws the frame once into the cache's bitmap and then the
 * bitmap: the screen must look as a plain draw leaves it, and the bitmap is drawn again only
 * for another action, frame or mirroring.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class aniCacheBinTest {
	/** One action of one frame: a 6x3 red module placed at (-7, -2). */
	private static ANI_MAP ani() {
		Bitmap red = Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ANI_MAP ani = new ANI_MAP();
		ani.image = new Image[] { new Image(red, "red.png") };
		ani.imgFile = new String[] { "red.png" };
		ani.modules = new short[][] { { 0, 0, 6, 3, 0 } };
		ani.frames_mod = new short[][][] { { { 0, -7, -2, 0 } } };
		ani.actions_frm = new short[][] { { 0 } };
		return ani;
	}

	private static int[] screen(ANI_MAP ani, aniCacheBin cache, int mirror) {
		Bitmap screen = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		Game.gg = new Graphics(new android.graphics.Canvas(screen));
		Tool.g1 = Game.gg;
		ANI_MAP.globleCacheBin = cache;
		ANI_MAP.draw(ani, 20, 10, 0, 0, mirror);
		int[] pixels = new int[40 * 20];
		screen.getPixels(pixels, 0, 40, 0, 0, 40, 20);
		return pixels;
	}

	@After
	public void noOffset() {
		gameShowManage.currentGlobleDrawOffsetX = 0;
		gameShowManage.currentGlobleDrawOffsetY = 0;
	}

	@Test
	public void cachedDrawLooksLikeAPlainOneAndIsRedoneOnlyForAnotherFrameOrMirror() {
		ANI_MAP ani = ani();
		aniCacheBin cache = new aniCacheBin();
		// The screen's global offset applies once, to the cached bitmap, not to what is in it.
		gameShowManage.currentGlobleDrawOffsetX = 3;
		gameShowManage.currentGlobleDrawOffsetY = 1;
		for (int mirror = 0; mirror < 2; mirror++) {
			int[] plain = screen(ani, null, mirror);
			int red = 0;
			for (int p : plain) {
				red += p == Color.RED ? 1 : 0;
			}
			assertEquals(18, red);
			assertTrue(aniCacheBin.isNeedReInitCache(cache, 0, 0, mirror));
			assertArrayEquals("mirror " + mirror, plain, screen(ani, cache, mirror));
			assertFalse(aniCacheBin.isNeedReInitCache(cache, 0, 0, mirror));
			assertTrue(aniCacheBin.isNeedReInitCache(cache, 1, 0, mirror));
			assertTrue(aniCacheBin.isNeedReInitCache(cache, 0, 1, mirror));
		}
	}
}
