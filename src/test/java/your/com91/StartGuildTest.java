package your.com91;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Guild: the hero founds a guild, another player applies, the leader takes him in, makes him an elder and puts him out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartGuildTest {
	@Test
	public void aGuildIsFoundedAndAnApplicantTakenInPromotedAndPutOut() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		run.playScript("scripts/social-guild.txt");
		assertEquals(292, robotol_init.currentState);
		assertEquals("Dragon", gameCanvas.myLianmengName);
		assertEquals(money - 50, gameCanvas.money);
		assertEquals("Meet_at_8", LianMengModule.currentLianmengInfo.gonggaoStr);
		run.playScript("scripts/social-guild-members.txt");
		OtherPlayer bob = run.other;
		List<String> ranks = Files.readAllLines(Paths.get("scripts/social-guild-ranks.txt"));
		ranks.removeIf(line -> line.startsWith("shot "));
		int open = ranks.indexOf("wait 800") + 1; // up to the positions shown (isW 1)
		run.play(ranks.subList(0, open));
		// both columns whole: just inside its left edge the left box is drawn as the right box is (not cut by the rows' clip)
		int y = (int) (131 * (float) Game.trueh / 320 + gameShowManage.globleOffsetY);
		run.shot("guild-positions");
		synchronized (run.holder) {
			assertEquals(run.holder.bitmap.getPixel((int) (278 * (float) Game.truew / 533 + gameShowManage.globleOffsetX), y),
					run.holder.bitmap.getPixel((int) (187 * (float) Game.truew / 533 + gameShowManage.globleOffsetX), y));
		}
		run.play(ranks.subList(open, ranks.size()));
		assertEquals(1, LianMengModule.memberArray.length);
		bob.keepAlive(1, 100, 100);
		OtherPlayer.Frame joined = bob.frames(307).get(0), promoted = bob.frames(307).get(1), kicked = bob.frames(307).get(2);
		assertEquals(gameCanvas.lianmengIndex, joined.readInt());
		promoted.readInt();
		assertEquals(2, promoted.readInt());
		assertEquals(-1, kicked.readInt());
		run.stop();
	}
}
