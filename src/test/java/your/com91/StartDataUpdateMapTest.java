package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A data update that gives the start map an empty sprite layer: the world is entered and the hero walks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartDataUpdateMapTest {
	@Test
	public void anUpdatedMapWithAnEmptySpriteLayerIsEnteredAndWalked() throws Exception {
		Path dir = Files.createTempDirectory("update");
		byte[] map = Files.readAllBytes(Paths.get("src/main/assets", "1@s1.map"));
		// The start map ends in its layer order (one tile layer), the layer count, the tile layer's
		// 1200 tiles and no cover; the update adds a sprite layer with no sprites after the tiles.
		int order = map.length - 1 - 1200 * 6 - 8;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(map, 0, order);
		out.write(new byte[] {0, 2, 0, 0, 0, 1, 0, 2});
		out.write(map, order + 6, 2 + 1200 * 6);
		out.write(new byte[] {0, 0, 0});
		Files.write(dir.resolve("1@s1.map"), out.toByteArray());
		System.setProperty("update", dir.toString());
		StartRunner run = StartRunner.startUpTo("world");
		int x = gameCanvas.mainMan.currentX;
		run.play(java.util.Arrays.asList("tap 167 244", "wait 3000"));
		assertEquals(20, robotol_init.currentState);
		assertEquals(0, LXSMap.mapImageArray[0].length);
		assertTrue(gameCanvas.mainMan.currentX < x);
		run.stop();
	}
}
