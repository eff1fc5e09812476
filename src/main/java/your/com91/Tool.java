package your.com91;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.view.KeyEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;
import java.util.regex.Pattern;

public class Tool {

	// ===== region A: packet reading, streams, strings, files, timers, events, screen/misc =====

	// ---- 1. Packet reading ----

	/**
	 * Reads the next n bytes of a packet as one big-endian value and moves genData.pindex past
	 * them. While netDeal.doDataReceive dispatches a message its payload is open in t_data, and
	 * every field comes from there, in order from the start of the payload, whether or not the
	 * handler called receiveInit first; outside a dispatch (a parked message handled by
	 * doReceiveAnswer) the field is taken from data at index, the genData.saveData and
	 * genData.pindex that receiveInit set, no further than len. A field that runs past the end
	 * is printed and reads as 0, and the cursor stays.
	 */
	private static long readField(byte[] data, int index, int len, int n) {
		long value = 0;
		try {
			for (int i = 0; i < n; i++) {
				if (t_data != null) {
					value = (value << 8) | t_data.readUnsignedByte();
				} else if (index + i < Math.min(len, data.length)) {
					value = (value << 8) | (data[index + i] & 0xff);
				} else {
					throw new EOFException();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		genData.pindex += n;
		return value;
	}

	static byte readInt8(byte[] data, int index, int len) {
		return (byte) readField(data, index, len, 1);
	}

	static short readInt16(byte[] data, int index, int len) {
		return (short) readField(data, index, len, 2);
	}

	static int readInt32(byte[] data, int index, int len) {
		return (int) readField(data, index, len, 4);
	}

	static long readInt64(byte[] data, int index, int len) {
		return readField(data, index, len, 8);
	}

	/**
	 * A string as gameCanvas.writeUTF writes it: a 16-bit byte count, then modified UTF-8. Read
	 * from the same place as readField and moves genData.pindex past both.
	 */
	static String readUTF(byte[] data, int index, int len) {
		DataInputStream in = t_data;
		if (in == null) {
			in = new DataInputStream(new ByteArrayInputStream(data, index, Math.max(0, Math.min(len, data.length) - index)));
		}
		try {
			in.mark(2);
			int count = in.readUnsignedShort();
			in.reset();
			String str = in.readUTF();
			genData.pindex += 2 + count;
			return str;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	// LianMengModule's readers: the same fields at the genData.saveData/genData.pindex cursor.
	static byte readInt8Module(int len) {
		return readInt8(genData.saveData, genData.pindex, len);
	}

	static short readInt16Module(int len) {
		return readInt16(genData.saveData, genData.pindex, len);
	}

	static int readInt32Module(int len) {
		return readInt32(genData.saveData, genData.pindex, len);
	}

	static long readInt64Module(int len) {
		return readInt64(genData.saveData, genData.pindex, len);
	}

	static String readUTFModule(int len) {
		return readUTF(genData.saveData, genData.pindex, len);
	}

	/**
	 * One title record of the achievement lists, its fields in ChengHao's order (the state byte
	 * before it is read by the caller into equipmentchenghao).
	 */
	static ChengHao readChengHao(byte[] data, int len) {
		ChengHao ch = new ChengHao();
		ch.chenghaoName = readUTF(data, genData.pindex, len);
		ch.chenghaoImageid = readInt8(data, genData.pindex, len);
		ch.chenghaoTypeid = readInt8(data, genData.pindex, len);
		ch.chenghaoid = readInt32(data, genData.pindex, len);
		ch.chenghaoInf = readUTF(data, genData.pindex, len);
		return ch;
	}

	/**
	 * The frame splitter's readers (netDeal.doReceiveData): the big-endian value at index of the
	 * buffer itself, 0 if it runs past max; no cursor moves, the caller steps its own.
	 */
	private static long valueAt(byte[] data, int index, int max, int n) {
		long value = 0;
		if (index < 0 || index + n > Math.min(max, data.length)) {
			return 0;
		}
		for (int i = 0; i < n; i++) {
			value = (value << 8) | (data[index + i] & 0xff);
		}
		return value;
	}

	static byte readInt8_1(byte[] data, int index, int max) {
		return (byte) valueAt(data, index, max, 1);
	}

	static int readInt16_1(byte[] data, int index, int max) {
		return (short) valueAt(data, index, max, 2);
	}

	static int readInt32_1(byte[] data, int index, int max) {
		return (int) valueAt(data, index, max, 4);
	}

	// ---- 2. Streams and byte helpers ----

	/** The request being built; gameCanvas.writeInt8/16/32/64/writeUTF append to it. */
	static DataOutputStream t_dos = null;
	private static ByteArrayOutputStream t_bytes = null;
	/** The payload netDeal.doDataReceive is dispatching; null between dispatches. */
	static ByteArrayInputStream t_inbyte = null;
	static DataInputStream t_data = null;
	/** The reply robotol_init.robotolDataParser hands to netDeal.doReceiveData. */
	static ByteArrayInputStream t_inbyte_es = null;
	static DataInputStream t_data_es = null;

	/** Starts a new, empty request. */
	static void openByteArrayOutputStread() {
		t_bytes = new ByteArrayOutputStream();
		t_dos = new DataOutputStream(t_bytes);
	}

	/** The request's bytes; the next write starts a new one. */
	static byte[] closeByteArrayOutputStread() {
		byte[] bytes = t_bytes.toByteArray();
		t_dos = null;
		t_bytes = null;
		return bytes;
	}

	static void myCloseInputStream() {
		t_data = null;
		t_inbyte = null;
	}

	static void myCloseInputStream_es() {
		t_data_es = null;
		t_inbyte_es = null;
	}

	/** The number of elements of an array, 0 for null; the element size is not needed in Java. */
	static int getArrayCount(Object array, int size) {
		return array == null ? 0 : Array.getLength(array);
	}

	/** The number of elements o spans: an array's length, 1 for one object. */
	static int sizeof(Object o) {
		return o != null && o.getClass().isArray() ? Array.getLength(o) : 1;
	}

	/** The text of a data file (UTF-8). */
	static String byteToSting(byte[] data) {
		try {
			return data == null ? null : new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/** memcpy: the first count bytes of src into dst. */
	static void mrc_memcpy(byte[] dst, byte[] src, int count) {
		System.arraycopy(src, 0, dst, 0, count);
	}

	static boolean getByteToBoolean(byte b) {
		return b != 0;
	}

	static byte getBooleanToByte(boolean b) {
		return (byte) (b ? 1 : 0);
	}

	// ---- 5. String helpers ----

	/** strcmp, with null the same as "" (updateSystemRollHintInGame stops on a null hint so). */
	static int mrc_strcmp(String s1, String s2) {
		return (s1 == null ? "" : s1).compareTo(s2 == null ? "" : s2);
	}

	static int mrc_strlen(String s) {
		return s.length();
	}

	static boolean isStrNull(String s) {
		return s == null || s.length() == 0;
	}

	/** Shared cursors of subIndexEndStr: where the last key was found and where its value ended. */
	static int tby_index = 0;
	static int tby_end = 0;

	/**
	 * The value of key in a data-file or script record: finds key from start, skips to just after
	 * sep (the first sep from the key on; with sep null, just after the key) and returns the text
	 * up to the next end (or to the end of str). Sets tby_index to where the key was found and
	 * tby_end to where the value ended. null, cursors unchanged, when key is not there.
	 */
	static String subIndexEndStr(String str, String key, String sep, String end, int start) {
		int keyAt = str.indexOf(key, start);
		if (keyAt == -1) {
			return null;
		}
		int from = keyAt + key.length();
		if (sep != null) {
			from = str.indexOf(sep, keyAt);
			if (from == -1) {
				return null;
			}
			from += sep.length();
		}
		int to = str.indexOf(end, from);
		if (to == -1) {
			to = str.length();
		}
		tby_index = keyAt;
		tby_end = to;
		return str.substring(from, to);
	}

	/**
	 * Text broken into lines no wider than width px, measured as drawChatInfomation draws it: "&"
	 * starts a new line, a colour mark ("#" and six hex digits, or a lone "#" back to the first
	 * colour) takes no room and the colour in force opens the next line again, and a "<...>" tag
	 * (a face, coin or link to one of the three vectors) is never split.
	 */
	private static String[] wrapText(String str, int width, T_Vector items, T_Vector monsters, T_Vector tasks) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		String colour = "";
		int lineWidth = 0;
		int i = 0;
		while (str != null && i < str.length()) {
			char c = str.charAt(i);
			int next = c == '<' && str.indexOf('>', i) != -1 ? str.indexOf('>', i) + 1 : i + 1;
			if (c == '#') {
				next = isHex6(str, i + 1) ? i + 7 : i + 1;
				colour = next == i + 7 ? str.substring(i, next) : "";
				line.append(str, i, next);
			} else {
				String unit = str.substring(i, next);
				int w = c == '&' ? 0 : markup(null, unit, 0, 0, 0, items, monsters, tasks);
				if (c == '&' || lineWidth > 0 && lineWidth + w > width) {
					lines.addElement(line.toString());
					line = new StringBuffer(colour);
					lineWidth = 0;
				}
				if (c != '&') {
					line.append(unit);
					lineWidth += w;
				}
			}
			i = next;
		}
		if (lineWidth > 0 || lines.size() == 0) {
			lines.addElement(line.toString());
		}
		String[] array = new String[lines.size()];
		lines.copyInto(array);
		return array;
	}

	/** str wrapped to width px (see wrapText). */
	static String[] getStringArray(String str, int width) {
		return wrapText(str, width, null, null, null);
	}

	/**
	 * str wrapped to width px (see wrapText); lines are lineHeight apart where they are drawn. A
	 * chat line passes the items, monsters and tasks its links name; the event position arrays a
	 * task line passes in their place are not needed for the wrapping.
	 */
	static String[] breakLongString(String str, int width, int lineHeight, T_Vector items, Object monsters, Object tasks) {
		return wrapText(str, width, items, monsters instanceof T_Vector ? (T_Vector) monsters : null,
				tasks instanceof T_Vector ? (T_Vector) tasks : null);
	}

	/** The parts of str between separators (a trailing empty part is dropped). */
	static String[] getStringArraySplit(String str, String separator) {
		return str.split(Pattern.quote(separator));
	}

	/** A number of minutes as days, hours and minutes, e.g. 1530 is "1天1小时30分钟". */
	static String getCoreTimeStr(int minutes) {
		String str = "";
		if (minutes >= 1440) {
			str += minutes / 1440 + "天";
		}
		if (minutes % 1440 >= 60) {
			str += minutes % 1440 / 60 + "小时";
		}
		if (minutes % 60 != 0 || str.length() == 0) {
			str += minutes % 60 + "分钟";
		}
		return str;
	}

	static String getCoreTime(String label, int minutes) {
		return label + getCoreTimeStr(minutes);
	}

	static String getCoreMoney(int money) {
		return String.valueOf(money);
	}

	/** What an award gives, as the award lists word it. */
	static String getAwardBinInfo(awardBin ab) {
		switch (ab.awardType) {
		case 0:
			return "铜 " + ab.value;
		case 1:
			return MONSTER.getMonsterName(ab.m.monsterID, ab.m);
		case 2:
			return ITEM.getItemIntro(ab.it);
		case 4:
			return "金 " + ab.value;
		case 5:
			return "银 " + ab.value;
		case 10:
			return "人物经验 " + ab.value;
		case 11:
			return "宠物经验 " + ab.value;
		case 12:
			return "人物修为 " + ab.value;
		case 13:
			return "帮贡 " + ab.value;
		case 14:
			return "宠物历练 " + ab.value;
		default:
			return "";
		}
	}

	// ---- 6. Files, images, external storage ----

	/**
	 * Names of pictures found nowhere, so that they are not searched for again on every frame; a
	 * name leaves the list when the client writes that file.
	 */
	private static final Vector missingNames = new Vector();

	/** Whether name was looked for and found nowhere (Image.createImage then loads nothing). */
	static boolean isHaveThisFileName(String name) {
		return missingNames.contains(name);
	}

	/**
	 * img as it is when it is loaded; otherwise the picture called name (a ".bmp" name too), from
	 * the first place that has it: what the client downloaded, the pak archives, the APK assets.
	 * null when none has it.
	 */
	static Image createImage(Image img, String name) {
		if (img != null || isHaveThisFileName(name)) {
			return img;
		}
		byte[] bytes = readAll(downloadedFile(name));
		if (bytes == null) {
			bytes = pakDicManage.getFileBytesFromPakDic(name);
		}
		img = bytes != null ? Image.createImage(bytes, 0, bytes.length, name) : Image.createImage(null, name);
		// Not before the pak table is read (after login), since a pak may still bring the picture.
		if (img == null && pakDicManage.binArray != null) {
			missingNames.addElement(name);
		}
		return img;
	}

	/** As createImage(img, name); w and h repeat the cell size the name carries ("!w!h"). */
	static Image createImage(Image img, String name, int w, int h) {
		return createImage(img, name);
	}

	/** Drops an image: img = Tool.ReleaseS(img). */
	static Image ReleaseS(Image img) {
		return null;
	}

	static Image getScaleImage(Image img, int w, int h) {
		return new Image(GameMidlet.getScaleXYBitmap(img.getBitmap(), (float) w / img.getWidth(), (float) h / img.getHeight()), null);
	}

	private static String localName(String name) {
		return name.startsWith("/") ? name.substring(1) : name;
	}

	/** Where the client keeps a file it downloaded or wrote: <external storage>/<ConstValue.loadPath><name>. */
	static String getFileSDPath(String name) {
		return new DownloadAndroidFileSave().getSDPATH() + ConstValue.loadPath + localName(name);
	}

	private static InputStream downloadedFile(String name) {
		try {
			return new FileInputStream(getFileSDPath(name));
		} catch (IOException e) {
			return null;
		}
	}

	private static byte[] readAll(InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The file called name, from the downloaded files, the pak archives or the assets; null if none has it. */
	static InputStream getFileInputStream(String name) {
		InputStream in = downloadedFile(name);
		if (in == null) {
			in = pakDicManage.getFileInputStreamFromPakDic(name);
		}
		if (in == null) {
			in = Image.getInputStreamFromAssets(name);
		}
		return in;
	}

	static byte[] getFileBytesFromFile(String name) {
		return readAll(getFileInputStream(name));
	}

	/** The whole file (-1 and 0, the only parts asked for, both mean all of it). */
	static byte[] getFileData(String name, int part) {
		return getFileBytesFromFile(name);
	}

	/** A file as it is stored, downloaded or in the assets (a pak archive itself, a version file). */
	static DataInputStream getDataInputStreamReal(String name) {
		InputStream in = downloadedFile(name);
		if (in == null) {
			in = Image.getInputStreamFromAssets(name);
		}
		return in == null ? null : new DataInputStream(in);
	}

	static InputStream getInputStreamFromAssets(String name) {
		return Image.getInputStreamFromAssets(name);
	}

	/**
	 * Opens name: 2 when the client has it, downloaded or shipped in the APK (pak archive or
	 * assets); its ".v" version applies, which a shipped file lacks (-1), so a server's newer
	 * version replaces it. 0 when it is nowhere. The mode (1 read, 4 read/write) makes no difference.
	 */
	static int mrc_open(String name, int mode) {
		if (new File(getFileSDPath(name)).exists()) {
			return 2;
		}
		InputStream in = Image.getInputStreamFromAssets(name);
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
			}
			return 2;
		}
		return pakDicManage.getPakDicBin(getSonPath(name)) != null ? 2 : 0;
	}

	/** Appends the first len bytes of data to the downloaded file name (callers remove it first). */
	static boolean mrc_write(String name, byte[] data, int len) {
		byte[] bytes = new byte[len];
		System.arraycopy(data, 0, bytes, 0, len);
		missingNames.removeElement(name);
		return new DownloadAndroidFileSave().downFile(ConstValue.loadPath, localName(name), bytes) == 0;
	}

	static void mrc_write1(String name, byte[] data, int len) {
		mrc_write(name, data, len);
	}

	static void mrc_remove(String name) {
		new DownloadAndroidFileSave().deleteExistFile(ConstValue.loadPath + localName(name));
	}

	/** The folder part of a path, "" when it has none (as MapData.getFatherPath). */
	static String getFatherPath(String path) {
		int slash = path.lastIndexOf('/');
		return slash > 0 ? path.substring(0, slash) : "";
	}

	/** The file name part of a path. */
	static String getSonPath(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	static boolean testIsHaveSD() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Free bytes on external storage, where downloads go. */
	static long getAvailaleSize() {
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
	}

	/** Whether the free heap can take what the stream holds; false for no stream. */
	static boolean checkMemoryEnoughByDis(InputStream in) {
		if (in == null) {
			return false;
		}
		Runtime rt = Runtime.getRuntime();
		try {
			return rt.maxMemory() - (rt.totalMemory() - rt.freeMemory()) > in.available();
		} catch (IOException e) {
			return false;
		}
	}

	/** Hands the downloaded APK name to the system installer. */
	static void installApk(String name) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(getFileSDPath(name))), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MIDlet_C.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** GameMidlet's progress dialog while downloaded parts are joined. */
	static void showSysLoadingBar() {
		final GameMidlet midlet = (GameMidlet) MIDlet_C.midlet;
		midlet.runOnUiThread(new Runnable() {
			public void run() {
				midlet.progressDialog();
			}
		});
	}

	static void finishSysLoadingBar() {
		final GameMidlet midlet = (GameMidlet) MIDlet_C.midlet;
		midlet.runOnUiThread(new Runnable() {
			public void run() {
				midlet.closeProgressDialog();
			}
		});
	}

	// ---- 7. Timers and clock ----

	private static final long START_TIME = System.currentTimeMillis();

	/** Milliseconds since the client started. */
	static int mrc_getUptime() {
		return (int) (System.currentTimeMillis() - START_TIME);
	}

	/**
	 * A timer made by mrc_timerCreate: a GameTimerTask without a send thread, so its GameTimer
	 * calls robotol_init.callBackTimeOut when it fires, after the time asked for, and then ends.
	 */
	private static class TimeOutTimer extends GameTimerTask {
		private Timer timer;
		private int time;

		TimeOutTimer() {
			super(null);
		}

		public void startTimer() {
			timer = new Timer();
			timer.schedule(new GameTimer(this), time);
		}

		public void endTimer() {
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	/** The timers made so far; timer id n is element n - 2 (robotol_init numbers its frame timer 1). */
	private static final Vector timers = new Vector();

	static int mrc_timerCreate() {
		timers.addElement(new TimeOutTimer());
		return timers.size() + 1;
	}

	private static TimeOutTimer getTimer(int id) {
		return id >= 2 && id < timers.size() + 2 ? (TimeOutTimer) timers.elementAt(id - 2) : null;
	}

	/**
	 * (Re)starts timer id to fire after time ms. The frame timer (id 1) is Game's thread, which
	 * runs robotol_init every frame, so it has nothing to start here; a made timer fires once.
	 */
	static void mrc_timerStart(int id, int time, int loop) {
		TimeOutTimer t = getTimer(id);
		if (t != null) {
			t.endTimer();
			t.time = time;
			t.startTimer();
		}
	}

	static void mrc_timerStop(int id) {
		TimeOutTimer t = getTimer(id);
		if (t != null) {
			t.endTimer();
		}
	}

	// ---- 8. Event allocation ----

	static DELEVENT mallocDelEvent() {
		return new DELEVENT();
	}

	static SPEAKEVENT mallocSpeakEvent() {
		return new SPEAKEVENT();
	}

	static FRIEND_OBJ_NET_NPC mallocNetNPC() {
		return new FRIEND_OBJ_NET_NPC();
	}

	/** Empties vec, which stays usable. */
	static void releaseVectorNoNULL(T_Vector vec) {
		if (vec != null) {
			T_Vector.vec_removeAllElements(vec);
		}
	}

	/** Drops the events obj holds, so that the next ones it gets start a new list. */
	static void releaseBaseObjEvent(BASEOBJ obj) {
		if (obj != null) {
			releaseVectorNoNULL(obj.allVec);
			obj.allVec = null;
			obj.gameEventVec = null;
		}
	}

	/** Empties obj's robot vector (the caller then drops it). */
	static void releaseRobotVec(BASEOBJ obj) {
		if (obj != null) {
			releaseVectorNoNULL(obj.robotVec);
		}
	}

	// ---- 9. Screen, input and misc ----

	/** The client's logical size (533x320 once Game has set it). */
	static int getScreenWidth() {
		return Canvas.screenWidth;
	}

	static int getScreenHeight() {
		return Canvas.screenHeight;
	}

	static int ABS(int n) {
		return Math.abs(n);
	}

	private static final Random random = new Random();

	/** A random number from 0 to n - 1 (0 when n is not positive). */
	static int getRandom(int n) {
		return n > 0 ? random.nextInt(n) : 0;
	}

	/** A random number from min to max, both included. */
	static int getRandomInt(int min, int max) {
		return min + getRandom(max - min + 1);
	}

	/** Moves index.key one up (dir 1) or down (dir 0) within first..count - 1, wrapping round. */
	static void arrayIndexPM(int count, int first, bin index, byte dir) {
		if (dir == 1) {
			index.key = index.key + 1 >= count ? first : index.key + 1;
		} else {
			index.key = index.key - 1 < first ? count - 1 : index.key - 1;
		}
	}

	static int isInArray(int[] array, int key) {
		return gameCanvas.isInArray(array, key);
	}

	/** The game's code for a key Game.getMyKeyCode leaves out: the digits, '*' and '#'; -999 otherwise. */
	static int getKeyCode(int keyCode, KeyEvent event) {
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			return Canvas.KEY_NUM0 << (keyCode - KeyEvent.KEYCODE_0);
		}
		if (keyCode == KeyEvent.KEYCODE_STAR) {
			return Canvas.KEY_STAR;
		}
		return keyCode == KeyEvent.KEYCODE_POUND ? Canvas.KEY_POUND : -999;
	}

	/**
	 * The direction key slot (0 up, 1 down, 2 left, 3 right, robotol_init.setKeyPoint's) from
	 * (x, y) toward (toX, toY) along the longer axis; -1 within 10 px, where the hero has arrived.
	 */
	static int getDir(int x, int y, int toX, int toY) {
		int dx = toX - x;
		int dy = toY - y;
		if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
			return -1;
		}
		if (Math.abs(dx) > Math.abs(dy)) {
			return dx < 0 ? 2 : 3;
		}
		return dy < 0 ? 0 : 1;
	}

	/** Only 0: 2 would send through the fixed proxy address NewTheard names. */
	static int sendType = 0;

	// Page sizes of the list requests: the rows each list window shows.
	static int getMyEbayCount() {
		return 6;
	}

	static int getAllProjectCount() {
		return 5;
	}

	static int getPhotoGoodCount() {
		return 5;
	}

	static int getTypeChengJiuCount() {
		return 5;
	}

	static int getAchievementCount() {
		return 5;
	}

	static int getChengHaoCount() {
		return 5;
	}

	/** Set when the friend list is scrolled to its end: friendManage then asks for the next page. */
	static boolean isGenXin = false;
	/** 1 while a hint is longer than its box, so that left/right page it by globleSize lines. */
	static int introNeedKeyPressed = 0;
	static int globleSize = 0;
	/** The colour a hint page starts with (lastKey) and the one in force at its end (currentColorKey). */
	static Object lastKey = null;
	static Object currentColorKey = null;

	// ===== end of region A =====

	// ===== region B: drawing and text =====

	/** The Graphics the game paints on; Game.paint sets it. */
	static Graphics g1;
	/** Moves the right soft button left by this many pixels (screens with a scroll strip set it). */
	static int rightButtonOffset;
	/** Alpha for the 10-argument drawRegion; -1 draws without fading. */
	static int globleAlpha = -1;
	/** The name colour getSexColor leaves for the callers. */
	static int sex_r, sex_g, sex_b;
	static int color_rgb;

	static int MAKERGB(int r, int g, int b) {
		return ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
	}

	/** "RRGGBB", six hex digits. */
	static String str_color16(int r, int g, int b) {
		String s = Integer.toHexString(MAKERGB(r, g, b));
		while (s.length() < 6) {
			s = "0" + s;
		}
		return s;
	}

	static int getTransformByFlip(short flipH, short flipV) {
		return LXSMap.getTransformByFlip(flipH, flipV);
	}

	/** 1 (mirror) for a figure facing right (1), 0 for one facing left. */
	static int isHMirror(int dir) {
		return dir == 1 ? 1 : 0;
	}

	/** Faces the way of the latest horizontal direction (1 or -1) among the current and the two before. */
	static int isHMirror2(byte dir, int oldDir, int oldDir2) {
		if (dir == 1 || dir == -1) {
			return isHMirror(dir);
		}
		if (oldDir == 1 || oldDir == -1) {
			return isHMirror(oldDir);
		}
		return isHMirror(oldDir2);
	}

	/** Sex 0 gets the male name colour, any other the female one, as in the chat lines. */
	static void getSexColor(int sex) {
		int c = sex == 0 ? 0x42fffb : 0xff7171;
		sex_r = c >> 16;
		sex_g = (c >> 8) & 0xff;
		sex_b = c & 0xff;
	}

	// ----- pictures -----

	static void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int dx, int dy, int anchor) {
		LXSMap.drawRegion(g1, img, sx, sy, w, h, transform, dx, dy, anchor);
	}

	static void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int dx, int dy, int anchor, int alpha) {
		if (img != null && g1 != null) {
			g1.drawRegion(img, sx, sy, w, h, transform, dx, dy, anchor, alpha);
		}
	}

	/**
	 * Draws the part (sx, sy, w, h) of img at (dx, dy) turned by a J2ME transform. A part reaching
	 * past the picture is cut to it.
	 */
	static void tby_drawpic(Image img, int dx, int dy, int sx, int sy, int w, int h, int transform) {
		if (img == null) {
			return;
		}
		w = Math.min(w, img.getWidth() - sx);
		h = Math.min(h, img.getHeight() - sy);
		if (w > 0 && h > 0) {
			drawRegion(img, sx, sy, w, h, transform, dx, dy, 0);
		}
	}

	/** The colour key is the MRP way to mark transparency; the pictures carry alpha instead. */
	static void tby_drawpicFlip(Image img, int x, int y, int w, int h, int transform, int sx, int sy, int keyColour) {
		tby_drawpic(img, x, y, sx, sy, w, h, transform);
	}

	/** The callers place the picture themselves, so the last argument is not used as an anchor. */
	static void drawImage(Image img, int x, int y, int sx, int sy, int w, int h, int transform, int anchor) {
		tby_drawpic(img, x, y, sx, sy, w, h, transform);
	}

	/** MRP bitmapShowEx: (picture, x, y, picture width, w, h, rop, sx, sy). */
	static void bitmapShowDAC(Image img, int x, int y, int mw, int w, int h, int rop, int sx, int sy) {
		tby_drawpic(img, x, y, sx, sy, w, h, 0);
	}

	static void myBitmapShowEx(Image img, short x, short y, int mw, int w, int h, int rop, int sx, int sy) {
		bitmapShowDAC(img, x, y, mw, w, h, rop, sx, sy);
	}

	/** Cell n of a picture cut into cw x ch cells, counted along the rows. */
	static void cutImage(Image img, int x, int y, int cw, int ch, int n) {
		if (img == null || g1 == null || cw <= 0 || n < 0) {
			return;
		}
		int cols = Math.max(1, img.getWidth() / cw);
		LXSMap.cutImage(g1, img, x, y, n % cols * cw, n / cols * ch, cw, ch);
	}

	/** cutImage, showing only what lies inside the clip rectangle. */
	static void cutImageSetClip(Image img, int x, int y, int cw, int ch, int n, int clipX, int clipY, int clipW, int clipH) {
		if (img == null || g1 == null || cw <= 0 || n < 0) {
			return;
		}
		int x1 = Math.max(x, clipX);
		int y1 = Math.max(y, clipY);
		int x2 = Math.min(x + cw, clipX + clipW);
		int y2 = Math.min(y + ch, clipY + clipH);
		if (x2 > x1 && y2 > y1) {
			int cols = Math.max(1, img.getWidth() / cw);
			g1.setClip(x1, y1, x2 - x1, y2 - y1);
			g1.drawImage(img, x - n % cols * cw, y - n / cols * ch, 0);
			g1.setClip(0, 0, gameShowManage.getGShowWidth(), gameShowManage.getShowHeight());
		}
	}

	/** A technique icon (typeID, ID) with its top left at (x, y), and its frame when it has one. */
	static void drawTecImage(int x, int y, int typeID, int ID, byte frameImgID) {
		if (gameCanvas.imgAttArray != null && typeID >= 0 && typeID < gameCanvas.imgAttArray.length) {
			gameAttack.drawTecImage(typeID, ID, x + 12, y + 12);
		}
		if (frameImgID >= 0) {
			xiulianManage.imgTecKuang = createImage(xiulianManage.imgTecKuang, "sxTecKuang.png");
			cutImage(xiulianManage.imgTecKuang, x - 2, y - 2, 29, 29, frameImgID);
		}
	}

	// ----- plain shapes -----

	/** Fills with an ARGB colour; a colour with no alpha byte is opaque. */
	static void fillRect(Graphics g, int x, int y, int w, int h, int argb) {
		if (g != null) {
			g.setARGBColor((argb >>> 24) == 0 ? argb | 0xff000000 : argb);
			g.fillRect(x, y, w, h);
		}
	}

	/** A one-pixel outline of the w x h area. */
	private static void lineBox(int x, int y, int w, int h, int rgb) {
		if (g1 != null && w > 0 && h > 0) {
			g1.setColor(rgb);
			g1.drawRect(x, y, w - 1, h - 1);
		}
	}

	/** Filled with one colour and outlined with another. */
	private static void panelBox(int x, int y, int w, int h, int fill, int line) {
		fillRect(g1, x, y, w, h, fill);
		lineBox(x, y, w, h, line);
	}

	static void myDrawRect(int x, int y, int w, int h, int r, int g, int b) {
		fillRect(g1, x, y, w, h, MAKERGB(r, g, b));
	}

	static void MyDrawRect2(int x, int y, int w, int h, int rgb) {
		fillRect(g1, x, y, w, h, rgb & 0xffffff);
	}

	static void drawRect_backgruod(int x, int y, int w, int h, int rgb) {
		fillRect(g1, x, y, w, h, rgb & 0xffffff);
	}

	static void drawrect_line(int x, int y, int w, int h, int rgb) {
		lineBox(x, y, w, h, rgb);
	}

	static void drawLineRect(int x, int y, int w, int h, int rgb) {
		lineBox(x, y, w, h, rgb);
	}

	/** A frame: the given colour outside, a light line inside so a black frame still shows. */
	static void drawRecKuang(int x, int y, int w, int h, int rgb) {
		lineBox(x, y, w, h, rgb);
		lineBox(x + 1, y + 1, w - 2, h - 2, 0x9ab4d0);
	}

	static void myDrawLine(int x1, int y1, int x2, int y2, int rgb) {
		if (g1 != null) {
			g1.setColor(rgb);
			g1.drawLine(x1, y1, x2, y2);
		}
	}

	static void drawRoundRect(int rgb, int x, int y, int w, int h) {
		if (g1 != null) {
			g1.setColor(rgb);
			g1.drawRoundRect(x, y, w, h, 6, 6);
		}
	}

	static void mrc_clearScreen(int r, int g, int b) {
		myDrawRect(0, 0, getScreenWidth(), getScreenHeight(), r, g, b);
	}

	static void myClearScreen(int r, int g, int b) {
		mrc_clearScreen(r, g, b);
	}

	static void drawBlueRect(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x1e3c78, 0x5a8cdc);
	}

	static void drawGreenRect(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x1e5028, 0x50a050);
	}

	static void drawYellowRect(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x6e5a14, 0xe6d24b);
	}

	static void drawTopRect(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x14284a, 0x9ab4d0);
	}

	static void drawInputRect(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x101820, 0xc8c8c8);
	}

	static void drawItemKuang(int x, int y, int w, int h) {
		panelBox(x, y, w, h, 0x202830, 0x9ab4d0);
	}

	/** A small translucent box; style 1 is the lighter one. */
	static void drawSmallBox(int x, int y, int w, int h, int style) {
		if (style == 1) {
			panelBox(x, y, w, h, 0xa0283848, 0x9ab4d0);
		} else {
			panelBox(x, y, w, h, 0xa0101820, 0x5e757e);
		}
	}

	/** A panel in r, g, b (negative: the panel blue); a nonzero style adds a frame. */
	static void drawCustomerRect(int x, int y, int w, int h, int r, int g, int b, int style) {
		fillRect(g1, x, y, w, h, r < 0 ? 0x14284a : MAKERGB(r, g, b));
		if (style != 0) {
			lineBox(x, y, w, h, 0x9ab4d0);
		}
	}

	/** drawCustomerRect with round corners of the given radius. */
	static void drawCustomerRect2(int x, int y, int w, int h, int r, int g, int b, int radius) {
		if (g1 != null) {
			g1.setColor(r < 0 ? 0x14284a : MAKERGB(r, g, b));
			g1.fillRoundRect(x, y, w, h, radius, radius);
			g1.setColor(0x9ab4d0);
			g1.drawRoundRect(x, y, w - 1, h - 1, radius, radius);
		}
	}

	/**
	 * A bar shaded from c1 at the top through c2 in the middle to c3 at the bottom, half see-through,
	 * so a row's words drawn before it still show.
	 */
	static void drawSelectRect(int x, int y, int w, int h, int c1, int c2, int c3) {
		int half = Math.max(1, h / 2);
		for (int i = 0; i < h; i++) {
			int c = i < half ? mixColour(c1, c2, i, half) : mixColour(c2, c3, i - half, Math.max(1, h - half));
			fillRect(g1, x, y + i, w, 1, 0x80000000 | c);
		}
	}

	private static int mixColour(int a, int b, int k, int n) {
		int c = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			int ca = (a >> shift) & 0xff;
			int cb = (b >> shift) & 0xff;
			c |= (ca + (cb - ca) * k / n) << shift;
		}
		return c;
	}

	/** A tutorial frame around an area, blinking between yellow and orange. */
	static void drawStudyAreaBox(int x, int y, int w, int h) {
		int c = gameCanvas.updateFrame / 4 % 2 == 0 ? 0xffff00 : 0xff8000;
		lineBox(x, y, w, h, c);
		lineBox(x + 1, y + 1, w - 2, h - 2, c);
	}

	/** Outlined in frameColour and filled in fillColour up to current out of max. */
	static void drawRectAndFrame(int x, int y, int w, int h, int max, int current, int frameColour, int fillColour) {
		lineBox(x, y, w, h, frameColour);
		if (max > 0 && current > 0) {
			int fw = (int) ((long) (w - 2) * Math.min(current, max) / max);
			fillRect(g1, x + 1, y + 1, fw, h - 2, fillColour & 0xffffff);
		}
	}

	/** The loading bar filled to width, with a bright head when head is set. */
	static void drawLoading(int x, int y, int width, boolean head) {
		Image img = robotol_init.wy_loading;
		int h = img != null ? img.getHeight() : 8;
		if (img != null) {
			for (int px = 0; px < width; px += img.getWidth()) {
				tby_drawpic(img, x + px, y, 0, 0, Math.min(img.getWidth(), width - px), h, 0);
			}
		} else {
			fillRect(g1, x, y, width, h, 0xe5e732);
		}
		if (head && width > 2) {
			fillRect(g1, x + width - 2, y, 2, h, 0xffffff);
		}
	}

	/** A triangle pointing up (dir 0), down (1), left (2) or right (3), size wide, at (x, y). */
	private static void arrowMark(int x, int y, int size, int dir, int rgb) {
		int half = size / 2;
		for (int i = 0; i <= half; i++) {
			switch (dir) {
			case 0:
				myDrawLine(x + half - i, y + i, x + half + i, y + i, rgb);
				break;
			case 1:
				myDrawLine(x + i, y + i, x + size - i, y + i, rgb);
				break;
			case 2:
				myDrawLine(x + i, y + half - i, x + i, y + half + i, rgb);
				break;
			default:
				myDrawLine(x + i, y + i, x + i, y + size - i, rgb);
				break;
			}
		}
	}

	/** The 12-pixel scroll strip: arrows at both ends and a knob at sel of count. */
	static void drawButtonArrow(int x, int y, int h, int count, int sel) {
		panelBox(x, y, 12, h, 0x101820, 0x5e757e);
		arrowMark(x + 1, y + 2, 10, 0, 0x9ab4d0);
		arrowMark(x + 1, y + h - 8, 10, 1, 0x9ab4d0);
		int track = h - 26;
		if (count > 1 && track > 0) {
			int ky = y + 10 + track * Math.max(0, Math.min(sel, count - 1)) / (count - 1);
			fillRect(g1, x + 2, ky, 8, 6, 0xe6d24b);
		}
	}

	/**
	 * The drag scroll of a list: a scroll bar at (x, y), trackH tall, and the y where row 0 goes.
	 * gameCanvas.Sx_offY is kept between the list's top and bottom ends.
	 */
	static int drawRollLineOne(int x, int y, int trackH, int count, int perPage, int listTop, int rowH, int gap) {
		int step = rowH + gap;
		int range = Math.max(0, (count - perPage) * step);
		int off = Math.max(-range, Math.min(0, gameCanvas.Sx_offY));
		if (off != gameCanvas.Sx_offY) {
			gameCanvas.Sx_offY = off;
			if (!robotol_init.isPointDown) {
				gameCanvas.Sx_text_y = off;
			}
		}
		panelBox(x, y, 6, trackH, 0x101820, 0x5e757e);
		int knobH = range == 0 ? trackH : Math.max(10, trackH * perPage / count);
		int knobY = range == 0 ? y : y + (trackH - knobH) * -off / range;
		fillRect(g1, x + 1, knobY, 4, knobH, 0x9ab4d0);
		return listTop + off;
	}

	/** Page arrows either side of "current/pages"; their areas are the key points of left and right. */
	static void drawleftrightArrow(int x, int y, int w, int style, int pages, int current) {
		String str = current + "/" + pages;
		int tw = GameFont.stringWidth(str);
		int cx = x + w / 2;
		myDrawText(str, cx - tw / 2, y, 255, 255, 255, 0, 0);
		int h = GameFont.getHeight();
		int lx = cx - tw / 2 - 20;
		int rx = cx + tw / 2 + 8;
		arrowMark(lx, y + (h - 12) / 2, 12, 2, 0xe6d24b);
		arrowMark(rx, y + (h - 12) / 2, 12, 3, 0xe6d24b);
		robotol_init.setKeyPoint(2, lx - 4, y - 4, 20, h + 8);
		robotol_init.setKeyPoint(3, rx - 4, y - 4, 20, h + 8);
	}

	// ----- numbers -----

	/** Draws value with the digit cells 0-9 of img, spacing apart, and returns the width. */
	private static int digits(Image img, long value, int x, int y, int cw, int ch, int spacing) {
		String s = String.valueOf(Math.abs(value));
		for (int i = 0; i < s.length(); i++) {
			cutImage(img, x + i * (cw + spacing), y, cw, ch, s.charAt(i) - '0');
		}
		return s.length() * (cw + spacing);
	}

	static void rendernum(Image img, int value, int x, int y, int cw, int ch, int spacing) {
		digits(img, value, x, y, cw, ch, spacing);
	}

	/** A count in the 6 x 9 digits of the small number strip. */
	static void drawSmallNumber(int value, int x, int y) {
		digits(ImageClass.getImgNumber(), value, x, y, 6, 9, 0);
	}

	/**
	 * "current/max" centred in the w x h area, in the digit strip img (cells 0-9 are the digits,
	 * cell 10 the slash).
	 */
	static void drawAttributeNumber(int x, int y, int w, int h, int max, int current, Image img) {
		if (img == null) {
			String s = current + "/" + max;
			myDrawText(s, x + (w - GameFont.stringWidth(s)) / 2, y, 255, 255, 255, 0, 0);
			return;
		}
		int cw = img.getWidth() / 11;
		int ch = img.getHeight();
		int len = String.valueOf(Math.abs(current)).length() + 1 + String.valueOf(Math.abs(max)).length();
		int sx = x + (w - len * cw) / 2;
		int sy = y + Math.max(0, (h - ch) / 2);
		sx += digits(img, current, sx, sy, cw, ch, 0);
		cutImage(img, sx, sy, cw, ch, 10);
		digits(img, max, sx + cw, sy, cw, ch, 0);
	}

	// ----- frames, boxes and buttons -----

	/** Three pieces side by side: cap, the middle repeated, and the cap mirrored. */
	private static boolean sliceBar(Image cap, Image mid, int x, int y, int w, int h) {
		if (cap == null || mid == null || mid.getWidth() <= 0) {
			return false;
		}
		int cw = Math.min(cap.getWidth(), w / 2);
		for (int px = x + cw; px < x + w - cw; px += mid.getWidth()) {
			tby_drawpic(mid, px, y, 0, 0, Math.min(mid.getWidth(), x + w - cw - px), h, 0);
		}
		tby_drawpic(cap, x, y, 0, 0, cw, h, 0);
		tby_drawpic(cap, x + w - cw, y, cap.getWidth() - cw, 0, cw, h, 2);
		return true;
	}

	/**
	 * The window box: style picks the colours (3 a chosen field, 4 a field, 11 an inner panel, 12 a
	 * dialog, others a window), sub 1 the lighter fill; fill false draws the frame alone.
	 */
	static void drawmenubox1(int x, int y, int w, int h, int style, int sub, boolean fill) {
		int back = 0xe0182838;
		int line = 0x9ab4d0;
		switch (style) {
		case 2:
			back = 0xe0202830;
			line = 0x808890;
			break;
		case 3:
			back = 0xc0203040;
			line = 0xffd700;
			break;
		case 4:
			back = 0xc0203040;
			line = 0x808890;
			break;
		case 11:
			back = 0x90101820;
			line = 0x5e757e;
			break;
		case 12:
			back = 0xe0283440;
			break;
		case 13:
			back = 0xe0402818;
			line = 0xc08040;
			break;
		}
		if (sub != 0) {
			back = 0x90283848;
		}
		if (fill) {
			fillRect(g1, x, y, w, h, back);
		}
		lineBox(x, y, w, h, 0x101010);
		lineBox(x + 1, y + 1, w - 2, h - 2, line);
	}

	/** The pop-up frame: a dialog box with a second line inside. */
	static void drawmenubox3(int x, int y, int w, int h, int style, int sub, boolean fill) {
		drawmenubox1(x, y, w, h, 12, 0, fill);
		lineBox(x + 3, y + 3, w - 6, h - 6, 0x5e757e);
	}

	/**
	 * A bar w wide from a picture: its left lw x lh, its middle repeated, its right rw x rh, over a
	 * fill in the ARGB colour (-1: none).
	 */
	static void drawmenubox2(Image img, int x, int y, int w, int lw, int lh, int rw, int rh, int colour) {
		if (colour != -1) {
			fillRect(g1, x, y, w, lh, colour);
		}
		if (img == null) {
			lineBox(x, y, w, lh, 0x9ab4d0);
			return;
		}
		int iw = img.getWidth();
		int mid = iw - lw - rw;
		for (int px = x + lw; mid > 0 && px < x + w - rw; px += mid) {
			tby_drawpic(img, px, y, lw, 0, Math.min(mid, x + w - rw - px), lh, 0);
		}
		tby_drawpic(img, x, y, 0, 0, lw, lh, 0);
		tby_drawpic(img, x + w - rw, y, iw - rw, 0, rw, rh, 0);
	}

	/** drawmenubox2 with frame frameID of an animation as the picture. */
	static void drawmenubox2(ANI_MAP ani, int frameID, int x, int y, int w, int lw, int lh, int rw, int rh, int colour) {
		if (colour != -1) {
			fillRect(g1, x, y, w, lh, colour);
		}
		if (ani == null || g1 == null) {
			return;
		}
		int fw = ANI_MAP.getFrameWidthHeight(ani, frameID, 0)[0];
		int mid = fw - lw - rw;
		for (int px = x + lw; mid > 0 && px < x + w - rw; px += mid) {
			g1.setClip(px, y, Math.min(mid, x + w - rw - px), lh);
			ANI_MAP.draw(ani, px - lw, y, frameID, 0, 0);
		}
		g1.setClip(x, y, lw, lh);
		ANI_MAP.draw(ani, x, y, frameID, 0, 0);
		g1.setClip(x + w - rw, y, rw, rh);
		ANI_MAP.draw(ani, x + w - fw, y, frameID, 0, 0);
		g1.setClip(0, 0, gameShowManage.getGShowWidth(), gameShowManage.getShowHeight());
	}

	private static int titleHeight() {
		if (robotol_init.wy_title_conter != null) {
			return robotol_init.wy_title_conter.getHeight();
		}
		return robotol_init.drawFrameInt > 0 ? robotol_init.drawFrameInt : GameFont.getHeight() + 10;
	}

	/** A title or list row frame, lit when state is 2 or 4, with text centred when given. */
	static void drawTitle_Frame(String text, int x, int y, int width, int style, int state) {
		boolean lit = state == 2 || state == 4;
		int h = titleHeight();
		if (!sliceBar(robotol_init.wy_titile_rightandleft, robotol_init.wy_title_conter, x, y, width, h)) {
			panelBox(x, y, width, h, 0x283c5a, 0x9ab4d0);
		}
		if (lit) {
			lineBox(x, y, width, h, 0xffd700);
		}
		if (text != null) {
			myDrawText(text, x + (width - GameFont.stringWidth(text)) / 2, y + (h - GameFont.getHeight()) / 2,
					255, 255, 255, 0, 0);
		}
	}

	/** A button with its label centred; lit draws the pressed look. */
	private static void labelButton(String label, int x, int y, int w, int h, int rgb, boolean lit) {
		if (!sliceBar(lit ? robotol_init.wy_button_1leftright : robotol_init.wy_button_0leftright,
				lit ? robotol_init.wy_button_1center : robotol_init.wy_button_0center, x, y, w, h)) {
			panelBox(x, y, w, h, lit ? 0x3c6496 : 0x283c5a, 0x9ab4d0);
		}
		if (label != null) {
			myDrawText(label, x + (w - GameFont.stringWidth(label)) / 2, y + (h - GameFont.getHeight()) / 2, rgb,
					0);
		}
	}

	/**
	 * A soft button at the bottom: position 6 on the right (moved left by rightButtonOffset), any
	 * other on the left. Its area is key point 6 (back) for key 6, else key point 5 (confirm).
	 */
	static void drawTextButton(String label, int r, int g, int b, int position, int key) {
		int w = GameFont.stringWidth(label) + 20;
		int h = robotol_init.wy_button_0center != null ? robotol_init.wy_button_0center.getHeight()
				: GameFont.getHeight() + 10;
		int x = position == 6 ? getScreenWidth() - w - 4 - rightButtonOffset : 4;
		int y = getScreenHeight() - h - 4;
		labelButton(label, x, y, w, h, MAKERGB(r, g, b), robotol_init.isPointIn(x, y, w, h) == 1);
		robotol_init.setKeyPoint(key == 6 ? 6 : 5, x, y, w, h);
	}

	/** A button at (x, y) padded 5 and 3 around its label; selected lights it. The caller takes the tap. */
	static void drawTextButtonXY(String label, int r, int g, int b, int x, int y, int selected) {
		labelButton(label, x, y, GameFont.stringWidth(label) + 10, GameFont.getHeight() + 6, MAKERGB(r, g, b),
				selected != 0);
	}

	/** The confirm (left) and back (right) soft buttons, each when its flag is set. */
	static void drawButton(int left, int right) {
		if (left != 0) {
			drawTextButton("确定", 255, 255, 255, 5, 5);
		}
		if (right != 0) {
			drawTextButton("返回", 255, 255, 255, 6, 6);
		}
	}

	/**
	 * The bag frame with a tab per page under the cells; a tap on a tab, when taps are on,
	 * chooses that page. Returns the page chosen.
	 */
	static int drawPackageKuang(int sel, int x, int y, int w, int h, boolean tapOn) {
		drawmenubox1(x, y, w, h, 11, 0, true);
		int pages = Math.max(1, gameCanvas.allBagMaxCount / Math.max(1, gameCanvas.onePageBagCount));
		int tw = 36;
		int th = GameFont.getHeight() + 4;
		int tx = x + (w - pages * (tw + 4)) / 2;
		int ty = y + h - th - 4;
		for (int i = 0; i < pages; i++) {
			String s = String.valueOf(i + 1);
			labelButton(s, tx + i * (tw + 4), ty, tw, th, i == sel ? 0xffd700 : 0xffffff, i == sel);
			if (tapOn && robotol_init.isPointIn(tx + i * (tw + 4), ty, tw, th) == 1) {
				soundManage.playHisMusic();
				sel = i;
				robotol_init.cleanPoint();
			}
		}
		return sel;
	}

	/**
	 * The NPC dialog frame: the box, a title band with title when band is set, and a close mark at
	 * the top right, the key point of back, when close is set.
	 */
	static void drawNpcKuang(int x, int y, int w, int h, String title, boolean band, boolean close) {
		drawmenubox1(x, y, w, h, 0, 0, true);
		if (band) {
			fillRect(g1, x + 2, y + 2, w - 4, 34, 0xff14284a);
			myDrawLine(x + 2, y + 36, x + w - 3, y + 36, 0x9ab4d0);
		}
		if (title != null) {
			myDrawText(title, x + (w - GameFont.stringWidth(title)) / 2, y + (38 - GameFont.getHeight()) / 2, 0xffd700,
					0);
		}
		if (close) {
			Image img = robotol_init.wy_backClose;
			int cw = img != null ? img.getWidth() : 24;
			int ch = img != null ? img.getHeight() : 24;
			int cx = x + w - cw - 4;
			int cy = y + 4;
			if (img != null) {
				tby_drawpic(img, cx, cy, 0, 0, cw, ch, 0);
			} else {
				myDrawLine(cx + 4, cy + 4, cx + cw - 5, cy + ch - 5, 0xffffff);
				myDrawLine(cx + cw - 5, cy + 4, cx + 4, cy + ch - 5, 0xffffff);
			}
			robotol_init.setKeyPoint(6, cx, cy, cw, ch);
		}
	}

	/** The centred NPC choice box: the NPC's words over its choices. */
	static void drawNpcSelectBox(int x, int y, int w, int h, String name, ANI_MAP ani, String text, String[] choices) {
		drawNpcKuang(x, y, w, h, name, true, true);
		int ty = y + 44;
		int tx = x + 10;
		if (ani != null) {
			ANI_MAP.draw(ani, x + 40, y + 110, 0, gameCanvas.updateFrame / 3 % Math.max(1, ANI_MAP.getActionFrames(ani, 0)), 0);
			tx = x + 80;
		}
		drawChoices(tx, ty, x + w - 10 - tx, x + 10, w - 20, text, choices);
	}

	/** The NPC choice box along the bottom, with the NPC's head picture (or figure) at its left. */
	static void drawNewNpcSelectBox(String name, ANI_MAP ani, Image head, String text, String[] choices) {
		int w = getScreenWidth() - 20;
		int lines = text == null ? 0 : getStringArray(text, w - 110).length;
		int rows = choices == null ? 0 : choices.length;
		int h = Math.max(120, 60 + lines * (GameFont.getHeight() + 2) + rows * (titleHeight() + 4));
		int x = 10;
		int y = getScreenHeight() - h - 4;
		drawNpcKuang(x, y, w, h, name, true, true);
		if (head != null) {
			tby_drawpic(head, x + 8, y + 42, 0, 0, head.getWidth(), head.getHeight(), 0);
		} else if (ani != null) {
			ANI_MAP.draw(ani, x + 50, y + 110, 0, gameCanvas.updateFrame / 3 % Math.max(1, ANI_MAP.getActionFrames(ani, 0)), 0);
		}
		drawChoices(x + 100, y + 44, w - 110, x + 100, w - 110, text, choices);
	}

	/**
	 * The words wrapped at (tx, ty) tw wide, then one row per choice at cx, cw wide. The chosen row
	 * is gameCanvas.selected; a tap chooses a row, a tap on the chosen one confirms it (key point 4).
	 */
	private static void drawChoices(int tx, int ty, int tw, int cx, int cw, String text, String[] choices) {
		int lineH = GameFont.getHeight() + 2;
		if (text != null) {
			String[] lines = getStringArray(text, tw);
			for (int i = 0; i < lines.length; i++) {
				drawCustomStr(lines[i], tx, ty);
				ty += lineH;
			}
		}
		int count = choices == null ? 0 : choices.length;
		gameCanvas.Player_MaxNum = count;
		int rowH = titleHeight() + 4;
		ty += 6;
		for (int i = 0; i < count; i++) {
			int ry = ty + i * rowH;
			if (robotol_init.isPointIn(cx, ry, cw, rowH) == 1) {
				soundManage.playHisMusic();
				if (gameCanvas.selected == i) {
					robotol_init.setKeyPoint(4, cx, ry, cw, rowH);
				} else {
					gameCanvas.selected = i;
				}
				robotol_init.cleanPoint();
			}
			drawTitle_Frame(null, cx, ry, cw, 0, gameCanvas.selected == i ? 2 : 1);
			drawCustomStr(choices[i], cx + (cw - getStringLenWithoutCol(choices[i])) / 2,
					ry + (titleHeight() - GameFont.getHeight()) / 2);
		}
	}

	/** A speech bubble whose tail points down at (x, y), holding the words wrapped at 120 pixels. */
	static void drawQiPaoKuang(int style, String text, int x, int y) {
		if (text == null) {
			return;
		}
		String[] lines = getStringArray(text, 120);
		int lineH = GameFont.getHeight() + 2;
		int w = 8;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, getStringLenWithoutCol(lines[i]) + 12);
		}
		int h = lines.length * lineH + 8;
		int bx = x - w / 2;
		int by = y - h - 6;
		if (g1 != null) {
			g1.setColor(0xffffff);
			g1.fillRoundRect(bx, by, w, h, 8, 8);
			g1.setColor(0x404040);
			g1.drawRoundRect(bx, by, w, h, 8, 8);
		}
		arrowMark(x - 6, y - 6, 12, 1, 0xffffff);
		for (int i = 0; i < lines.length; i++) {
			drawTextString(lines[i], bx + 6, by + 4 + i * lineH, 0x202020);
		}
	}

	/**
	 * A tutorial words box beside the pointer drawn at (x, y): right of a pointer of direction 0,
	 * below 1, left of 2 and above 3, kept on the screen.
	 */
	static void drawStudyStringBox(String text, int x, int y, int dir, int offW, int offH) {
		if (text == null) {
			return;
		}
		String[] lines = getStringArray(text, 160);
		int lineH = GameFont.getHeight() + 2;
		int w = 172;
		int h = lines.length * lineH + 12;
		int bx = dir == 2 ? x - w - 4 : dir == 0 ? x + offW + 4 : x + offW / 2 - w / 2;
		int by = dir == 1 ? y + offH + 4 : dir == 3 ? y - h - 4 : y + offH / 2 - h / 2;
		bx = Math.max(0, Math.min(bx, getScreenWidth() - w));
		by = Math.max(0, Math.min(by, getScreenHeight() - h));
		drawmenubox1(bx, by, w, h, 12, 0, true);
		for (int i = 0; i < lines.length; i++) {
			drawCustomStr(lines[i], bx + 6, by + 6 + i * lineH);
		}
	}

	/**
	 * A box in the middle of the screen with the words; the box is key point 6 (-7), the key that
	 * closes both the confirm-only hint (602) and the error hint (68).
	 */
	static void drawHint(String text) {
		if (text == null) {
			return;
		}
		String[] lines = getStringArray(text, 220);
		int lineH = GameFont.getHeight() + 2;
		int w = 250;
		int h = lines.length * lineH + 30;
		int x = (getScreenWidth() - w) / 2;
		int y = (getScreenHeight() - h) / 2;
		drawmenubox1(x, y, w, h, 12, 0, true);
		for (int i = 0; i < lines.length; i++) {
			drawChatInfomation(lines[i], x + 15, y + 15 + i * lineH, getScreenWidth(), getScreenHeight(), null, null,
					null, 0, 0, getScreenWidth(), getScreenHeight(), "e3ffb3");
		}
		robotol_init.setKeyPoint(6, x, y, w, h);
	}

	/** The words in a box along the bottom of the screen, above the soft buttons. */
	static void drawMenuHint(String text) {
		if (text == null) {
			return;
		}
		String[] lines = getStringArray(text, getScreenWidth() - 40);
		int lineH = GameFont.getHeight() + 2;
		int h = lines.length * lineH + 12;
		int y = getScreenHeight() - h - GameFont.getHeight() - 18;
		drawmenubox1(10, y, getScreenWidth() - 20, h, 12, 0, true);
		for (int i = 0; i < lines.length; i++) {
			drawCustomStr(lines[i], 20, y + 6 + i * lineH);
		}
	}

	/**
	 * Lines of words in a w x h box from line first on, in the colour hex where a line sets none;
	 * arrows set, marks at the right show there is more above or below.
	 */
	static void drawIntroBox(String[] lines, int first, int x, int y, int w, int h, int arrows, int style) {
		drawIntroBox(lines, first, x, y, w, h, arrows, style, "ffffff");
	}

	static void drawIntroBox(String[] lines, int first, int x, int y, int w, int h, int arrows, int style, String hex) {
		if (lines == null) {
			return;
		}
		int lineH = GameFont.getHeight() + 2;
		int rows = Math.max(1, h / lineH);
		first = Math.max(0, Math.min(first, lines.length - rows));
		int end = Math.min(lines.length, first + rows);
		for (int i = first; i < end; i++) {
			drawChatInfomation(lines[i], x, y + (i - first) * lineH, w, h, null, null, null, x, y, w, h, hex);
		}
		if (arrows != 0) {
			if (first > 0) {
				arrowMark(x + w - 12, y, 10, 0, 0xe6d24b);
			}
			if (end < lines.length) {
				arrowMark(x + w - 12, y + h - 6, 10, 1, 0xe6d24b);
			}
		}
	}

	// ----- text -----

	/** The width of the words, and Game.S_font_h set to the font height. */
	static int myTextWidthHeight(String text, int a, int b) {
		Game.S_font_h = GameFont.getHeight();
		return GameFont.stringWidth(text);
	}

	static void myDrawText(String text, int x, int y, int r, int g, int b, int a, int c) {
		if (g1 != null && text != null) {
			GameFont.drawString(g1, text, x, y, MAKERGB(r, g, b));
		}
	}

	/** The words in colour, ringed by edge colour. */
	static void myDrawText(String text, int x, int y, int colour, int edge) {
		if (g1 == null || text == null) {
			return;
		}
		if (!Game.isMyFont) {
			GameFont.drawString(g1, text, x - 1, y, edge);
			GameFont.drawString(g1, text, x + 1, y, edge);
			GameFont.drawString(g1, text, x, y - 1, edge);
			GameFont.drawString(g1, text, x, y + 1, edge);
		}
		GameFont.drawString(g1, text, x, y, colour, edge);
	}

	/** The words in r, g, b inside the w x h area (0 x 0: no limit), ringed in black when edge is set. */
	static void myDrawText2(String text, int x, int y, int w, int h, int r, int g, int b, int edge, int c) {
		if (g1 == null || text == null) {
			return;
		}
		boolean clip = w > 0 && h > 0;
		if (clip) {
			g1.mCanvas.save();
			g1.clipRect(x, y, w, h);
		}
		if (edge != 0) {
			myDrawText(text, x, y, MAKERGB(r, g, b), 0);
		} else {
			myDrawText(text, x, y, r, g, b, 0, 0);
		}
		if (clip) {
			g1.mCanvas.restore();
		}
	}

	/** The words in the hex colour, with the colour marks they carry. */
	static void drawTextString(String text, int x, int y, String hex) {
		markup(g1, text, x, y, hexColour(hex), null, null, null);
	}

	static void drawTextString(String text, int x, int y, int colour) {
		markup(g1, text, x, y, colour, null, null, null);
	}

	/** The words in white, with the colour marks they carry. */
	static void drawCustomStr(String text, int x, int y) {
		markup(g1, text, x, y, 0xffffff, null, null, null);
	}

	/** The whole words wrapped at showW from (x, y), each colour span in its own colour. */
	static void drawStringRandColor(String text, int x, int y, int startX, int textW, int showW, int a, String hex) {
		if (text == null) {
			return;
		}
		String[] lines = getStringArray(text, showW);
		for (int i = 0; i < lines.length; i++) {
			drawTextString(lines[i], i == 0 ? x : startX, y + i * (GameFont.getHeight() + 2), hex);
		}
	}

	/** One line in a w wide strip; a line too long for it runs through the strip over and over. */
	static void drawRollLineText(int x, int y, int w, String text) {
		if (g1 == null || text == null) {
			return;
		}
		int tw = getStringLenWithoutCol(text);
		int sx = x;
		if (tw > w) {
			sx = x + w - gameCanvas.updateFrame * 2 % (tw + w);
		}
		g1.mCanvas.save();
		g1.clipRect(x, y, w, GameFont.getHeight() + 4);
		drawCustomStr(text, sx, y);
		g1.mCanvas.restore();
	}

	/**
	 * A chat line from (x, y) with its marks, inside the clip rectangle (cx, cy, cw, ch), in the hex
	 * colour where it sets none. The item, monster and task a link tag names are looked up in the
	 * three vectors.
	 */
	static void drawChatInfomation(String text, int x, int y, int sw, int sh, T_Vector items, T_Vector monsters,
			T_Vector tasks, int cx, int cy, int cw, int ch, String hex) {
		if (g1 == null || text == null) {
			return;
		}
		g1.mCanvas.save();
		g1.clipRect(cx, cy, cw, ch);
		markup(g1, text, x, y, hexColour(hex), items, monsters, tasks);
		g1.mCanvas.restore();
	}

	static int getChatInfomationLenght(String text) {
		return getStringLenWithoutCol(text);
	}

	/** The width of the words as drawChatInfomation draws them, marks left out. */
	static int getStringLenWithoutCol(String text) {
		return markup(null, text, 0, 0, 0, null, null, null);
	}

	private static int hexColour(String hex) {
		return hex == null ? 0xffffff : Integer.parseInt(hex, 16);
	}

	/** True when the six chars from i are hex digits. */
	private static boolean isHex6(String s, int i) {
		if (i + 6 > s.length()) {
			return false;
		}
		for (int k = i; k < i + 6; k++) {
			if (Character.digit(s.charAt(k), 16) < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Draws a line of marked words (or only measures it when g is null) and returns its width. "#"
	 * and six hex digits start a colour, a "#" without them goes back to the first colour; "&" ends
	 * a line and is not shown. "<E:n>" is face n; "<I:n>", "<M:n>" and "<T:n>" show, in brackets,
	 * the name of the item, monster or task of index n in the vectors; "<yin>", "<tong>" and
	 * "<jin>" are the coin pictures; "<P:n>" and "<G:n>" show nothing; other text in brackets shows
	 * as it is.
	 */
	private static int markup(Graphics g, String s, int x, int y, int colour, T_Vector items, T_Vector monsters,
			T_Vector tasks) {
		if (s == null) {
			return 0;
		}
		int col = colour;
		int w = 0;
		StringBuffer run = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int end = c == '<' ? s.indexOf('>', i) : -1;
			if (c != '#' && c != '&' && end < 0) {
				run.append(c);
				continue;
			}
			w += markupRun(g, run, x + w, y, col);
			if (c == '#') {
				if (isHex6(s, i + 1)) {
					col = Integer.parseInt(s.substring(i + 1, i + 7), 16);
					i += 6;
				} else {
					col = colour;
				}
			} else if (c == '<') {
				w += markupTag(g, s.substring(i + 1, end), x + w, y, col, items, monsters, tasks);
				i = end;
			}
		}
		return w + markupRun(g, run, x + w, y, col);
	}

	private static int markupRun(Graphics g, StringBuffer run, int x, int y, int col) {
		if (run.length() == 0) {
			return 0;
		}
		String t = run.toString();
		run.setLength(0);
		if (g != null) {
			GameFont.drawString(g, t, x, y, col);
		}
		return GameFont.stringWidth(t);
	}

	private static int markupTag(Graphics g, String tag, int x, int y, int col, T_Vector items, T_Vector monsters,
			T_Vector tasks) {
		if (tag.equals("yin") || tag.equals("tong") || tag.equals("jin")) {
			Image coin = tag.equals("yin") ? robotol_init.im_yin
					: tag.equals("tong") ? robotol_init.im_tong : robotol_init.im_jin;
			if (coin == null) {
				return 0;
			}
			if (g != null) {
				tby_drawpic(coin, x, y + (GameFont.getHeight() - coin.getHeight()) / 2, 0, 0, coin.getWidth(),
						coin.getHeight(), 0);
			}
			return coin.getWidth();
		}
		if (tag.length() < 3 || tag.charAt(1) != ':') {
			return markupRun(g, new StringBuffer("<" + tag + ">"), x, y, col);
		}
		int n;
		try {
			n = Integer.parseInt(tag.substring(2).trim());
		} catch (NumberFormatException e) {
			return markupRun(g, new StringBuffer("<" + tag + ">"), x, y, col);
		}
		String name = null;
		switch (tag.charAt(0)) {
		case 'E':
			ANI_MAP face = robotol_init.ani_face;
			if (g != null && face != null) {
				ANI_MAP.draw(face, x, y, n, gameCanvas.updateFrame / 3 % Math.max(1, ANI_MAP.getActionFrames(face, n)), 0);
			}
			return gameCanvas.face_width;
		case 'I':
			ITEM it = items == null ? null : ITEM.getItemByIndexByVec(items, n);
			name = it == null ? null : ITEM.getItemName(it, it.itemID);
			break;
		case 'M':
			MONSTER m = monsters == null ? null : MONSTER.getMonsterFromIndexVec(monsters, n);
			name = m == null ? null : MONSTER.getMonsterName(m.monsterID, m);
			break;
		case 'T':
			TASK t = tasks == null ? null : TASK.getTaskByIndex(tasks, n);
			name = t == null ? null : t.taskName;
			break;
		case 'P':
		case 'G':
			return 0;
		default:
			return markupRun(g, new StringBuffer("<" + tag + ">"), x, y, col);
		}
		return name == null ? 0 : markup(g, "[" + name + "]", x, y, col, null, null, null);
	}

	// ===== end of region B =====
}
