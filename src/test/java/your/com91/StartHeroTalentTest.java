package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Talent and alchemy (scripts/hero-talent.txt): the panel's talent tab lists the talents
 * (586); alchemy opens state 643 (613); a brew (616) turns stones, a crystal and money into a Red
 * Potion in the bag and counts down the brewings left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroTalentTest {
	@Test
	public void alchemyTurnsMaterialsAndMoneyIntoAPotion() throws Exception {
		StartRunner run = StartRunner.world();
		int potions = ITEM.getItemByItemID(0, 0, 0).useCount;
		run.playScript("scripts/hero-talent.txt");
		assertEquals("炼丹", ((TianFu) gameCanvas.tianfuVec.elementAt(0)).name);
		assertTrue(run.served.contains("616 -> [232, 232, 70, 613, 27]"));
		assertEquals(643, robotol_init.currentState);
		assertEquals(2, tianfuShop.liandanShengyuTimes);
		assertEquals(80, gameCanvas.money);
		assertEquals(potions + 1, ITEM.getItemByItemID(0, 0, 0).useCount);
		assertEquals(8, ITEM.getItemByItemID(2000, 0, 0).useCount);
		// the amount picker offers as many brews as the money pays for: 80 at 20 each
		int[] picker = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 5, 0);
		run.play(Arrays.asList("tap " + (GameFont.stringWidth("数量:") + 352 + picker[0] / 2) + " "
				+ (265 + picker[1] / 2), "until 261 3000"));
		assertEquals(4, gameCanvas.maxSetCount);
		run.stop();
	}
}
