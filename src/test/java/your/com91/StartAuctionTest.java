package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18: the hero puts a stone up, its own buy-out is refused; another player bids and buys it, the hero gets the price less the fee. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAuctionTest {
	@Test
	public void whatTheHeroPutsUpAnotherPlayerBuys() throws Exception {
		StartRunner run = StartRunner.world();
		long money = gameCanvas.money;
		int stones = ITEM.getItemCount(2000);
		run.playScript("scripts/trade-auction.txt");
		assertEquals(stones - 1, ITEM.getItemCount(2000));
		assertEquals(0, ((EbayManage) EbayManage.myEbayVec.elementAt(0)).it.moneyType);
		assertTrue(run.served.contains("438 -> [7]"));
		OtherPlayer bob = OtherPlayer.enter(run.server.port(), "acc2", "Bob");
		OtherPlayer.Frame found = bob.send(433, true, out -> {
			out.writeByte(1);
			out.writeUTF("全部");
			out.writeByte(0);
			out.writeInt(-1);
			out.writeInt(6);
		}).get(0);
		found.skipBytes(13);
		int index = found.readInt();
		found.skipBytes(4);
		int seller = found.readInt(), role = found.readInt();
		bob.send(437, true, out -> {
			for (int v : new int[] {0, 60, 0, index, seller, role})
				out.writeInt(v);
		});
		List<OtherPlayer.Frame> bought = bob.send(438, true, out -> {
			for (int v : new int[] {0, index, seller, role})
				out.writeInt(v);
		});
		assertEquals(438, bought.get(0).id);
		assertEquals(1, bought.get(0).readByte());
		run.play(Arrays.asList("wait 3000"));
		assertEquals(money + 95, gameCanvas.money);
		run.stop();
	}
}
