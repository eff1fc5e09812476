/*
 * Downs a file in numbered pieces across several worker objects and then joins the pieces into one
 * file. startMultyDown stores the target name and mode and sends an info request. The reply goes
 * to doGET_DOWN_FILE_INFO, which builds the multyThread array with its downBin pieces, keeps
 * pieces whose saved version still matches, checks free storage, and then either merges at once or
 * starts the threads. updateMultyDown is polled until every thread reports done, and then
 * finishMultyDownThread appends the piece files in index order. Every method shares the static
 * fileName, downState and multyThreadArray, so startMultyDown must run before the reply arrives.
 */
package your.com91;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;

public class multyThreadDownFile {
	static final int DOWN_APK = 0;
	static final int DOWN_RESOURCE = 1;
	static final int DOWN_MAP = 2;
	/**
	 * Null means no download is active; most methods return early on null, and
	 * releasemultyThreadArray sets it back to null.
	 */
	static multyThread[] multyThreadArray = null;
	static String fileName = "";
	static int downState = 0;

	static void startMultyDown(String fileName1, int downState1) {
		fileName = fileName1;
		downState = downState1;
		// Free heap in kilobytes (bytes / 1024), sent along with the info request.
		int freeMemory = (int) (Runtime.getRuntime().freeMemory() / 1024);

		switch (downState) {
		case DOWN_APK:
			// APK mode saves the current state here; doGET_DOWN_FILE_INFO restores it with goBack
			// when the reply arrives.
			robotol_init.saveOldState();
			netDeal.sendGET_DOWN_FILE_INFO(fileName, freeMemory);
			break;
		case DOWN_RESOURCE:
			// Resource mode zeroes the progress counters and done flags, so progress restarts from
			// 0.
			genData.downFileSize = 0;
			genData.fileSize = 0;
			genData.showDownFileSize = 0;
			netDeal.ckSendDown = 0;
			genData.isFileDownOver = 0;
			netDeal.sendGET_DOWN_FILE_INFO(fileName, freeMemory);
			break;
		}
	}

	/**
	 * Searches every thread's piece list linearly, because an index can belong to any thread.
	 * Returns null when no array exists or no piece has that index. It is synchronized with
	 * finishMultyDownThread.
	 */
	static synchronized downBin findMultyThreadDownBin(int index) {
		if (multyThreadArray == null)
			return null;
		for (int i = 0; i < multyThreadArray.length; i++) {
			Vector vec = multyThreadArray[i].downBinVec;
			int size = vec.size();
			for (int k = 0; k < size; k++) {
				downBin bin = (downBin) vec.elementAt(k);
				if (bin.index == index)
					return bin;
			}
		}
		return null;
	}

	/**
	 * Builds one piece request: a body of code, file name, start, stop, index, channel name and a
	 * byte 1, then a frame of body length, body and two bytes. With name "a" and an empty channel
	 * name, the body is 2+3+4+4+4+2+1 = 20 bytes and the frame is 4+20+2 = 26. Any exception gives
	 * null.
	 */
	static byte[] sendGET_FILE_DATA_XD_OL(String fileName1, int startPos,
			int stopPos, int index) {
		byte[] m_sendBuf = null;
		try {
			int state = 605;
			// Side effect: before the packet is built, this also points netDeal and NewTheard at
			// the current server.
			netDeal.currentServerIndex = robotol_init.portServerIndex;
			NewTheard.severUIL = NewTheard.StringUIL;
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			DataOutputStream outputStream = new DataOutputStream(bout);
			outputStream.writeShort(state);
			outputStream.writeUTF(fileName1);
			outputStream.writeInt(startPos);
			outputStream.writeInt(stopPos);
			outputStream.writeInt(index);
			outputStream.writeUTF(qudaoManage.qudaoName);
			outputStream.writeByte(1);
			// 取得消息的内容
			byte[] bbArray = bout.toByteArray();
			outputStream.close();
			bout.close();
			// 包装消息长度和消息数据
			bout = new ByteArrayOutputStream();
			outputStream = new DataOutputStream(bout);
			outputStream.writeInt(bbArray.length);
			outputStream.write(bbArray);
			outputStream.writeByte(1);
			outputStream.writeByte(1);
			// 取得包装后的数据
			m_sendBuf = bout.toByteArray();
			outputStream.close();
			bout.close();
		} catch (Exception e) {
			m_sendBuf = null;
		}
		return m_sendBuf;
	}

	/**
	 * Each piece has a data file fileName.index and a version file fileName.index.v; both are
	 * removed.
	 */
	static void delTempFile(downBin downBinNow) {
		int index = downBinNow.index;
		String downBinFileName = fileName + "." + index;
		String downBinFileNameVersionFile = fileName + "." + index + ".v";
		Tool.mrc_remove(downBinFileNameVersionFile);
		Tool.mrc_remove(downBinFileName);
	}

	static void clearDownTempFile() {
		if (multyThreadArray == null)
			return;
		for (int i = 0; i < multyThreadArray.length; i++) {
			multyThread t = multyThreadArray[i];
			int size = t.downBinVec.size();
			for (int k = 0; k < size; k++) {
				downBin downBinNow = (downBin) t.downBinVec.elementAt(k);
				delTempFile(downBinNow);
			}
		}
	}

	/**
	 * Handles the info reply: total length first, then the thread and piece table.
	 */
	static void doGET_DOWN_FILE_INFO(NET_DATA netData) {

		if (downState == DOWN_APK)
			robotol_init.goBack();
		int fileLen = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		multyThread[] threadArray = readMultyThread(netData);
		// Releasing the old array first tells its running threads to stop before the new one
		// replaces it.
		if (multyThreadArray != null)
			releasemultyThreadArray();
		multyThreadArray = threadArray;
		// The merge opens the final file in append mode, so an old copy must be removed or its
		// bytes would end up in front of the new ones.
		Tool.mrc_remove(fileName);
		int getSize = initAllMultyThreadDownBin();
		// Room is needed for the pieces and for the merged copy, so twice the missing bytes:
		// length 10000 with 4000 kept needs 12000, and the hint shows 12000/1024 = 11 K.
		int needDownSize = (fileLen - getSize) * 2;
		long avable = Tool.getAvailaleSize();
		if (avable < needDownSize) {
			int kkk = needDownSize / 1024;
			releasemultyThreadArray();
			other.gotoErrorHintState("存储卡空间不足，需要释放大约#ff0000" + kkk
					+ "K#的空间，才能继续下载游戏资源", 2);
			return;
		}

		genData.fileSize = fileLen;
		genData.downFileSize = getSize;
		genData.showDownFileSize = getSize;
		// If every piece was kept from earlier, no thread starts and the merge runs now.
		if (isFileDownFinish()) {
			finishMultyDownThread();
		} else {
			startMultyDownThread();
		}
	}

	static void updateMultyDown() {
		if (multyThreadArray != null) {
			if (multyThreadDownFile.isFileDownFinish()) {
				finishMultyDownThread();
			}
		}
	}

	/**
	 * Counts pieces across all threads; the merge expects indices 0 to count-1.
	 */
	static int getDownBinCount() {
		int count = 0;
		for (int i = 0; i < multyThreadArray.length; i++) {
			Vector vec = multyThreadArray[i].downBinVec;
			count += vec.size();
		}
		return count;
	}
	/**
	 * Copies an asset to its SD path only when no file is there yet. available() serves as the
	 * size for the space check. Returns true when the file already exists or the asset stream is
	 * null, and false on low space or an exception; after an exception the partial file is
	 * deleted.
	 */
	static boolean savePakToSDCard(String fileName1)
	{
		File f = null;
		try {
			String sdCardFileName = Tool.getFileSDPath(fileName1);
			f = new File(sdCardFileName);
			if (!f.exists())
			{
				InputStream stream = Tool.getInputStreamFromAssets(fileName1);
				if(stream != null)
				{
					DataInputStream dis = new DataInputStream(stream);
					int avaLen = dis.available();
					if(Tool.getAvailaleSize()<avaLen)
					{
						int kkk = avaLen/1024;
						releasemultyThreadArray();
						other.gotoErrorHintState("存储卡空间不足，需要释放大约#ff0000" + kkk
								+ "K#的空间，才能继续", 2);
						dis.close();
						return false;
					}
					FileOutputStream fos = new FileOutputStream(f,true);
					byte[] bt = new byte[1024];
					int c=0;
					while((c=dis.read(bt))>0)
					{
						fos.write(bt, 0, c);						
					}
					dis.close();	
					fos.flush();
					fos.close();			
				}
			}
		}
		catch(Exception e)
		{
			if (f != null)
				f.delete();
			return false;
		}
		return true;
		
	}
	/**
	 * Joins every piece into fileName in index order, saves the version, drops the array, and then
	 * either installs the APK or flags the resource as done.
	 */
	static synchronized void finishMultyDownThread() {
		try {
			if (multyThreadArray == null)
				return;
			Tool.mrc_remove(fileName);
			Tool.showSysLoadingBar();

			int allCount = getDownBinCount();
			int version = 0;

			String m_savePath = Tool.getFileSDPath(fileName);
			File f = new File(m_savePath);
			FileOutputStream fout = new FileOutputStream(f, true);
			try {
				// Looping by index, not by thread, keeps the byte order right. version ends up as
				// the version of the last piece.
				for (int i = 0; i < allCount; i++) {
					downBin bin = findMultyThreadDownBin(i);
					version = bin.version;
					String downBinFileName = fileName + "." + i;
					byte[] tempData = Tool.getFileBytesFromFile(downBinFileName);
					fout.write(tempData);
					delTempFile(bin);
				}
				fout.flush();
			} finally {
				// Closing in finally means a failed write still releases the file before the outer
				// catch cleans up.
				fout.close();
			}
			if (downState == DOWN_RESOURCE) {
				Tool.finishSysLoadingBar();
			}

			genData.downFileSize = genData.fileSize;
			genData.showDownFileSize = genData.fileSize;
			netDeal.saveNowDownVersion(version, fileName + ".v");
			// Undoes the false that startMultyDownThread set.
			NewTheard.isRuning = true;
			releasemultyThreadArray();

			switch (downState) {
			case DOWN_APK:
				genData.nowFileName = null;
				Tool.installApk("xd.apk");
				break;
			case DOWN_RESOURCE:
				Tool.finishSysLoadingBar();
				netDeal.ckSendDown = 1;
				genData.isFileDownOver = 1;
				break;
			}
		} catch (Exception e) {
			// Cleans up only if the array was not already released before the failure.
			if (multyThreadArray != null) {
				Tool.mrc_remove(fileName);
				Tool.finishSysLoadingBar();
				releasemultyThreadArray();
				other.gotoErrorHintState("文件下载失败，请检查存储空间是否足够！", 2);
			}
		}
	}

	/**
	 * Resets the shared progress fields and clears NewTheard.isRuning, then starts every thread.
	 */
	static void startMultyDownThread() {
		if (multyThreadArray != null) {
			genData.startByte = -1;
			genData.stopByte = -1;
			genData.currentFileSize = 0;
			gameCanvas.isPercent = 0;
			genData.isFileDownOver = 0;
			NewTheard.isRuning = false;
			for (int i = 0; i < multyThreadArray.length; i++) {
				multyThreadArray[i].start();
			}
		}
	}

	/**
	 * True only when each thread reports its piece list done; an empty array also gives true.
	 */
	static boolean isFileDownFinish() {

		for (int i = 0; i < multyThreadArray.length; i++) {
			multyThread t = multyThreadArray[i];
			if (t.isThisDownBinVecOver() == false)
				return false;
		}
		return true;
	}

	/**
	 * A piece is kept only if its saved version equals the server version and the file opens. Its
	 * on-disk length then counts as already received and it is marked finished. Otherwise both of
	 * its files are removed so it is fetched again. Returns the bytes kept.
	 */
	static int initAllMultyThreadDownBin() {
		int allreadyGetSize = 0;
		if (multyThreadArray == null)
			return 0;
		String currentFileName = multyThreadDownFile.fileName;
		for (int i = 0; i < multyThreadArray.length; i++) {
			multyThread t = multyThreadArray[i];
			int size = t.downBinVec.size();
			for (int k = 0; k < size; k++) {
				downBin downBinNow = (downBin) t.downBinVec.elementAt(k);
				int index = downBinNow.index;
				String downBinFileName = currentFileName + "." + index;
				int vv = netDeal.getFileVersion(downBinFileName);
				int fileRt;
				if (vv == downBinNow.version
						&& (fileRt = Tool.mrc_open(downBinFileName, 1)) > 0) {
					// This local fileName hides the static field; it is the absolute path used
					// only to read the length.
					String fileName = Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/"
							+ ConstValue.loadPath
							+ downBinFileName;
					File f = new File(fileName);
					long len = f.length();
					allreadyGetSize += len;
					downBinNow.isFinish = true;
				} else {
					Tool.mrc_remove(downBinFileName);
					Tool.mrc_remove(downBinFileName + ".v");
				}
			}
		}
		return allreadyGetSize;
	}

	/**
	 * Only threads with a myThread get their isRuning flag cleared; the method does not wait for
	 * them to stop.
	 */
	static void releasemultyThreadArray() {
		if (multyThreadArray == null)
			return;
		for (int i = 0; i < multyThreadArray.length; i++) {
			if(multyThreadArray[i].myThread!=null)
			{
				multyThreadArray[i].isRuning = false;
			}	
		}
		multyThreadArray = null;
	}

	/**
	 * Reads four values in this order: index, start, stop, version.
	 */
	static downBin readDownBin(NET_DATA netData) {
		int index = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		int startPos = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		int stopPos = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		int version = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		downBin bin = new downBin();
		bin.index = index;
		bin.startPos = startPos;
		bin.stopPos = stopPos;
		bin.version = version;
		return bin;
	}

	/**
	 * Reply layout: thread count, then for each thread a piece count and that many four-value
	 * pieces. Two threads with 3 and 2 pieces make 1 + 2 + 5×4 = 23 values.
	 */
	static multyThread[] readMultyThread(NET_DATA netData) {

		int threadCount = Tool.readInt32(genData.saveData, genData.pindex,
				netData.len);
		multyThread[] threadArrayTemp = new multyThread[threadCount];
		for (int i = 0; i < threadCount; i++) {
			int downBinCount = Tool.readInt32(genData.saveData,
					genData.pindex, netData.len);
			multyThread t = new multyThread();
			t.downBinVec = new Vector();
			for (int k = 0; k < downBinCount; k++) {
				downBin bin = readDownBin(netData);
				t.downBinVec.addElement(bin);
			}
			threadArrayTemp[i] = t;
		}
		return threadArrayTemp;
	}
}
