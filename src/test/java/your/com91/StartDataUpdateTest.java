package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A data update: a stand-in started with an update offers a newer data version (6); the
 * client fetches the list (5), downloads the file (3) in several chunks and reads it in place of the
 * shipped one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartDataUpdateTest {
	@Test
	public void anUpdatedItemTypeFileIsDownloadedAndRead() throws Exception {
		Path dir = Files.createTempDirectory("update");
		String name = "itemType@itemType.txt";
		String data = new String(Files.readAllBytes(Paths.get("src/main/assets", name)), StandardCharsets.UTF_8);
		Files.write(dir.resolve(name), data.replace("Red Potion", "Red Tonic").getBytes(StandardCharsets.UTF_8));
		System.setProperty("update", dir.toString());
		StartRunner run = StartRunner.startUpTo("servers");
		assertTrue(run.served.contains("5 -> [5]") && run.served.contains("3 -> [3]"));
		assertTrue(run.served.indexOf("3 -> [3]") < run.served.lastIndexOf("3 -> [3]")); // the file came in several chunks
		assertEquals("Red Tonic", ITEM.getItemName(null, 0));
		run.stop();
	}
}
