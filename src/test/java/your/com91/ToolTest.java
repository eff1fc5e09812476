/*
 * Tests Tool's byte and file helpers. Fields written through gameCanvas.write* into Tool's byte
 * stream are read back through genData's shared buffer and cursor. A framed reply passes through
 * robotolDataParser and doDataReceive to its handler. The tests also cover parsers walking
 * data-file records, intro text wrapped to a width, and file lookup in downloaded storage before
 * the APK. setUp resets static resources, storage and the input stream so that no test sees
 * another's leftovers.
 */
package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The rules under the client's jobs that Tool carries: packet fields read back in the order
 * gameCanvas.write* wrote them, the data-file parsers' shared cursors, and where files are
 * looked up (what the client downloaded first, then the APK).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTest {
	@Before
	public void setUp() {
		// Lookups that find no downloaded file fall back to the APK through these resources.
		MIDlet_C.res = RuntimeEnvironment.getApplication().getResources();
		// Storage must read as mounted for the tests that write and remove downloaded files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Closes any input stream an earlier test left open on Tool's static field.
		Tool.myCloseInputStream();
	}

	private static NET_DATA message(int netType, byte[] payload) {
		NET_DATA nd = new NET_DATA();
		nd.netType = netType;
		nd.data = payload;
		nd.len = payload.length;
		return nd;
	}

	@Test
	public void aParkedMessageReadsItsFieldsInTheOrderTheyWereWritten() {
		// Each read moves genData.pindex past its field, so the fields must be read back in the
		// order they were written.
		Tool.openByteArrayOutputStread();
		gameCanvas.writeInt8((byte) -3);
		gameCanvas.writeInt16((short) -2);
		gameCanvas.writeInt32(-123456789);
		gameCanvas.writeUTF("机甲 OL");
		gameCanvas.writeInt64(-5000000000L);
		// A null string is written here and must read back as an empty string.
		gameCanvas.writeUTF(null);
		gameCanvas.writeInt32(7);
		byte[] payload = Tool.closeByteArrayOutputStread();

		// as doReceiveAnswer reads a parked message, after the dispatch has closed its streams
		netDeal.receiveInit(message(191, payload));
		assertEquals(-3, Tool.readInt8(genData.saveData, genData.pindex, payload.length));
		assertEquals(-2, Tool.readInt16(genData.saveData, genData.pindex, payload.length));
		assertEquals(-123456789, Tool.readInt32(genData.saveData, genData.pindex, payload.length));
		assertEquals("机甲 OL", Tool.readUTF(genData.saveData, genData.pindex, payload.length));
		assertEquals(-5000000000L, Tool.readInt64(genData.saveData, genData.pindex, payload.length));
		assertEquals("", Tool.readUTF(genData.saveData, genData.pindex, payload.length));
		// readInt32Module takes only the limit and reads from genData's buffer at its cursor, like
		// the explicit reads above.
		assertEquals(7, Tool.readInt32Module(payload.length));
		// After seven fields the cursor sits exactly at the payload's end, so no byte was skipped
		// or read twice.
		assertEquals(payload.length, genData.pindex);
		// past the end: nothing is read and the cursor stays
		assertEquals(0, Tool.readInt32(genData.saveData, genData.pindex, payload.length));
		assertEquals(payload.length, genData.pindex);
	}

	@Test
	public void aFramedReplyReachesAHandlerThatReadsWithoutReceiveInit() {
		Tool.openByteArrayOutputStread();
		gameCanvas.writeInt32(-7);
		gameCanvas.writeUTF("离线");
		byte[] payload = Tool.closeByteArrayOutputStread();
		Tool.openByteArrayOutputStread();
		// Frame layout: a total length of 4+4+2+payload+1, then an inner length of 2+payload, the
		// type 618, the payload, and one trailing byte. A 12-byte payload, for example, gives a
		// total of 23.
		gameCanvas.writeInt32(4 + 4 + 2 + payload.length + 1);
		gameCanvas.writeInt32(2 + payload.length);
		gameCanvas.writeInt16((short) 618);
		for (byte b : payload) {
			gameCanvas.writeInt8(b);
		}
		gameCanvas.writeInt8((byte) 1);
		byte[] reply = Tool.closeByteArrayOutputStread();

		FRIEND_OBJ_NET_NPC player = new FRIEND_OBJ_NET_NPC();
		player.playerID = -7;
		// The handler finds the player by the id -7 from the payload. enemyFightBin is cleared so
		// that only ourFightBin holds the player.
		gameCanvas.ourFightBin = new FIGHT_BIN();
		gameCanvas.ourFightBin.playerArray = new FRIEND_OBJ_NET_NPC[] { player };
		gameCanvas.enemyFightBin = null;
		genData.receiveDataVec = T_Vector.vec_create();
		// what the last handler left behind must not be read
		genData.saveData = new byte[] { 0, 0, 0, 9, 0, 0 };
		genData.pindex = 0;
		robotol_init.currentState = 20;

		// The parser splits the raw bytes into a queued reply, and doDataReceive hands it to the
		// handler, which must read its own payload.
		robotol_init.robotolDataParser(reply, reply.length);
		netDeal.doDataReceive();

		assertEquals("离线", player.fightStateStr);
		assertEquals(0, genData.receiveDataVec.size());
		// A null t_data shows that no input stream was left open after dispatch.
		assertNull(Tool.t_data);
	}

	/**
	 * The timeout turns a parser whose cursor never advances into a failure instead of a hang.
	 */
	@Test(timeout = 10000)
	public void dataFileParsersMoveThroughTheirRecords() {
		byte[] records = "@count=3\r\n@monster|@id=7|\r\n@monster|@id=-2|\r\n@monster|@id=12|\r\n".getBytes();
		// The file is removed first so no earlier leftover is read, and again in finally so later
		// tests load the shipped file.
		Tool.mrc_remove("monster@monster.txt");
		Tool.mrc_write("monster@monster.txt", records, records.length);
		try {
			jx.initMonsterAtt();
		} finally {
			Tool.mrc_remove("monster@monster.txt");
		}
		assertEquals(3, gameCanvas.monsters.length);
		assertEquals(7, gameCanvas.monsters[0].monsterID);
		assertEquals(-2, gameCanvas.monsters[1].monsterID);
		assertEquals(12, gameCanvas.monsters[2].monsterID);

		gameCanvas.jobVec = T_Vector.vec_create();
		// Fields repeat as s, e, rate triples, and each full triple becomes one int array in
		// jobVec.
		script.doGetJobVec("|@s=10|@e=20|@rate=5|@s=30|@e=40|@rate=6|");
		assertEquals(2, gameCanvas.jobVec.size());
		assertArrayEquals(new int[] { 10, 20, 5 }, (int[]) T_Vector.vec_elementAt(gameCanvas.jobVec, 0));
		assertArrayEquals(new int[] { 30, 40, 6 }, (int[]) T_Vector.vec_elementAt(gameCanvas.jobVec, 1));
	}

	@Test
	public void introTextWrapsAtItsWidthKeepingItsColourAndItsTagsWhole() {
		boolean myFont = Game.isMyFont;
		byte dots = GameFont.NUM_OF_DOTS;
		Game.isMyFont = true;
		GameFont.NUM_OF_DOTS = 10;
		try {
			// At 10 dots, width 40 holds four characters, so ab and cd fill the first line. The &
			// ends the ef line early. Each new line repeats the open colour mark, and the <b> tag
			// moves whole to the last line.
			assertArrayEquals(new String[] { "ab#ff0000cd", "#ff0000ef", "#ff0000gh", "#ff0000<b>#i" },
					Tool.getStringArray("ab#ff0000cdef&gh<b>#i", 40));
		} finally {
			// Both are static and other tests draw with them, so finally restores them.
			Game.isMyFont = myFont;
			GameFont.NUM_OF_DOTS = dots;
		}
	}

	@Test
	public void aDownloadedFileWinsOverTheShippedOneAndAMissingOneIsNull() throws Exception {
		String name = "IDkuang.png";
		Bitmap small = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		small.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The shipped width is taken first so the last check can show the APK file returns once
		// the download is removed.
		int shippedWidth = Tool.createImage(null, name).getWidth();

		Tool.mrc_write(name, png.toByteArray(), png.size());
		try {
			assertEquals(3, Tool.createImage(null, name).getWidth());
			// The lookup takes a leading slash and returns the downloaded bytes, not the APK's.
			assertEquals(png.size(), Tool.getFileBytesFromFile("/" + name).length);
		} finally {
			Tool.mrc_remove(name);
		}
		assertEquals(shippedWidth, Tool.createImage(null, name).getWidth());
		// A name found in neither place gives null, not an exception.
		assertNull(Tool.getFileInputStream("/no-such-file.ani"));
		assertNull(Tool.createImage(null, "no-such-picture.png"));
	}

	@Test
	public void onlyAFileOfAnotherVersionOrAMissingOneIsFetched() {
		String map = "99@s99.map";
		Tool.mrc_remove(map);
		// A map with no local copy must be fetched.
		assertEquals(1, netDeal.isNeedUpdate(map, 3));
		// shipped with the APK: it has no version (-1), so a server's version replaces it
		assertEquals(1, netDeal.isNeedUpdate("1@s1.map", 3));
		// A server version of -1 matches the shipped file's, so nothing is fetched.
		assertEquals(0, netDeal.isNeedUpdate("1@s1.map", -1));

		Tool.mrc_write(map, new byte[] { 1 }, 1);
		// The version is kept in a side file named after the map plus .v, which isNeedUpdate
		// consults and finally removes.
		netDeal.saveNowDownVersion(3, map + ".v");
		try {
			assertEquals(0, netDeal.isNeedUpdate(map, 3));
			// With 3 stored, version 3 needs nothing and version 4 differs, so it is fetched.
			assertEquals(1, netDeal.isNeedUpdate(map, 4));
		} finally {
			Tool.mrc_remove(map);
			Tool.mrc_remove(map + ".v");
		}
	}
}
