package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The skill shop (scripts/hero-skillshop.txt): the Master's skill-shop event (95) opens the
 * shop (279) with the stand-in's list (239), each row with its skill's icon from the character's
 * skill picture; Iron Skin is learnt twice for its price (240).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartHeroSkillShopTest {
	@Test
	public void theMastersShopSellsASkillLevelForMoney() throws Exception {
		StartRunner run = StartRunner.world();
		List<String> shop = Files.readAllLines(Paths.get("scripts/hero-skillshop.txt"));
		shop.removeIf(line -> line.startsWith("shot "));
		int open = shop.indexOf("until 279 5000") + 2; // the shop drawn with its list
		run.play(shop.subList(0, open));
		// the first row's icon (man_tec.png's placeholder teal, not the row's blue) at its left, 17 px in
		int x = (int) (20 * (float) Game.truew / 533 + gameShowManage.globleOffsetX);
		int y = (int) (70 * (float) Game.trueh / 320 + gameShowManage.globleOffsetY);
		run.shot("hero-skillshop");
		synchronized (run.holder) {
			int icon = run.holder.bitmap.getPixel(x, y);
			assertTrue(Integer.toHexString(icon), Math.abs((icon >> 16 & 255) - 58) < 8
					&& Math.abs((icon >> 8 & 255) - 138) < 8 && Math.abs((icon & 255) - 154) < 8);
		}
		run.play(shop.subList(open, shop.size()));
		assertTrue(run.served.contains("239 -> [239]"));
		assertEquals(308, robotol_init.currentState);
		assertEquals("Iron Skin", gameCanvas.tecPriceArray[2].name);
		assertEquals(2, gameCanvas.tecPriceArray[2].level);
		assertEquals(0, gameCanvas.money);
		assertEquals(7, gameCanvas.mainMonster.tecObjArray[0].tecID);
		run.stop();
	}
}
