package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The footmen-script composer: the key 0 on the server list opens it (state 467) with a
 * random figure of the model data's parts for a random sex and the models of its two items; the
 * script it composes (an ani path and model ids) is what it draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartFootmenScriptTest {
	@Test
	public void theKey0OnTheServerListOpensTheComposer() throws Exception {
		int[] types = {0, 1, 2, 3, 25, 28};
		StartRunner run = StartRunner.start().playScript("scripts/footmen-script.txt");
		assertEquals(467, robotol_init.currentState);
		int sex = getFootmenScript.footMenSex;
		String[] ids = getFootmenScript.currentCurrentStr().split(",");
		// the path, the Dye's model for the sex, the Trinket's, then 头发 手 脸 腿 上身 下身
		assertEquals("role.ani", ids[0]);
		assertEquals(28000 + sex, Integer.parseInt(ids[1]));
		assertEquals(3001, Integer.parseInt(ids[2]));
		for (int i = 0; i < types.length; i++) {
			int id = Integer.parseInt(ids[3 + i]);
			assertEquals(types[i], id / 1000);
			// a part the sex may wear: its image index for the sex's ani
			assertTrue(modleDo.getModleObj(id).aniImageIndex[sex] != -1);
		}
		run.stop();
	}
}
