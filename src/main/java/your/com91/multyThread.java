/*
 * Downloads a file in parts on a background thread. run picks the next segment in downBinVec that
 * is neither finished nor in progress, builds its request, and posts it over HTTP with up to three
 * attempts. doPharse then unpacks the reply, writes the segment to "<fileName>.<index>" and marks
 * it finished. sendConnection2 gzips the request, prefixes the server index and returns the
 * ungzipped reply behind a length. A failed segment releases the whole download and fires the
 * timeout callback. The loop polls every 500 ms until isRuning is cleared.
 */
package your.com91;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public class multyThread implements Runnable {
	Vector downBinVec = null;
	Thread myThread = null;
	boolean isRuning = true;

	/**
	 * Loops until exactly len bytes arrive, since one read may return fewer; a stream ending early
	 * raises EOFException. The initial buffer is capped at 8192 so a large length does not
	 * allocate everything at once.
	 */
	private static byte[] readBlock(DataInputStream dis, int len) throws IOException {
		if (len < 0) {
			throw new IOException("invalid length: " + len);
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(len, 8192));
		byte[] chunk = new byte[8192];
		int remaining = len;
		while (remaining > 0) {
			int n = dis.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0) {
				throw new EOFException();
			}
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toByteArray();
	}

	byte[] sendConnection2(byte[] data, String url1, String url2) {
		HttpURLConnection c = null;
		byte[] rtByteArray = null;

		InputStream is = null;
		DataInputStream dis = null;

		DataOutputStream out = null;
		GameTimerTask gtt = new GameTimerTask(null);
		try {
			byte[] bs = zipManage.gZip(data);
			gtt.startTimer();
			URL url = new URL("http://" + url1 + "/" + url2);
			c = (HttpURLConnection) url.openConnection();
			c.setDoInput(true);
			c.setDoOutput(true);
			out = new DataOutputStream(c.getOutputStream());
			// The request body is a 4-byte server index followed by the gzipped data.
			out.writeInt(netDeal.currentServerIndex);
			out.write(bs);

			if (out != null) {
				out.close();
				out = null;
			}
			int code = c.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				is = c.getInputStream();
				if (is != null) {
					dis = new DataInputStream(is);
					// The length counts its own 4 bytes, so a header of 104 is followed by a
					// 100-byte body.
					int len = dis.readInt();
					len -= 4;
					byte[] ddArray = readBlock(dis, len);
					ddArray = zipManage.unGZip(ddArray);

					ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
					DataOutputStream dos5 = new DataOutputStream(baos5);
					// The result is the compressed body length followed by the decompressed body;
					// getRtData skips that first int and reads a length-prefixed block from the
					// decompressed data.
					dos5.writeInt(len);
					dos5.write(ddArray);
					byte[] myData = baos5.toByteArray();
					if (myData != null) {
						rtByteArray = myData;
					}
					gtt.endTimer();
					if (dos5 != null) {
						dos5.close();
						dos5 = null;
					}
					if (baos5 != null) {
						baos5.close();
						baos5 = null;
					}
					if (is != null) {
						is.close();
						is = null;
					}
				} else {
					gtt.endTimer();
				}
			} else {
				gtt.endTimer();
			}
			if (c != null) {
				c.disconnect();
				c = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			gtt.endTimer();
			if (c != null) {
				c.disconnect();
				c = null;
			}
		}
		// Returns null on a non-200 response, a missing stream or any exception.
		gtt.endTimer();
		c = null;
		is = null;
		dis = null;
		out = null;
		gtt = null;

		return rtByteArray;
	}

	/**
	 * Picks the first segment in vector order that is neither finished nor downloading; null when
	 * none remain.
	 */
	downBin getNextDownBin() {
		int size = downBinVec.size();
		for (int i = 0; i < size; i++) {
			downBin bin = (downBin) downBinVec.elementAt(i);
			if (!bin.isFinish) {
				if (!bin.isDowning) {
					return bin;
				}
			}
		}
		return null;
	}

	/**
	 * Payload layout: short, int outLen, outLen bytes, int version, int index. Any exception is
	 * reported and the whole download is released.
	 */
	void doPharse(byte[] byteData) {
		try {
			byte[] dd = getRtData(byteData);
			ByteArrayInputStream bais = new ByteArrayInputStream(dd);
			DataInputStream dis = new DataInputStream(bais);
			short url = dis.readShort();
			int outLen = dis.readInt();
			// A length beyond the remaining bytes is rejected, so a bad header cannot allocate a
			// huge array.
			if (outLen < 0 || outLen > dis.available()) {
				throw new IOException("invalid length: " + outLen);
			}
			byte[] rtData = new byte[outLen];
			dis.read(rtData);

			int version = dis.readInt();
			
			int index = dis.readInt();
			
			if (dis != null) {
				dis.close();
				dis = null;
			}
			if (bais != null) {
				bais.close();
				bais = null;
			}

			downBin bin = multyThreadDownFile.findMultyThreadDownBin(index);
			// A reply whose index is not in the current download is ignored.
			if (bin != null) {
				String downBinFileName = multyThreadDownFile.fileName + "."
						+ index;
				genData.downFileSize += outLen;
				// The old part file is removed before writing; a failed write abandons the whole
				// download and shows an error asking the user to check storage space.
				Tool.mrc_remove(downBinFileName);
				boolean ck = Tool.mrc_write(downBinFileName, rtData, outLen);
				if (!ck) {
					multyThreadDownFile.releasemultyThreadArray();
					other
					.gotoErrorHintState(
							"文件下载失败，请检查存储空间是否足够！", 2);
				} else {
					// Saves the version in a ".v" file beside the part, then marks the segment
					// finished so getNextDownBin skips it.
					netDeal.saveNowDownVersion(version, downBinFileName + ".v");
					bin.isFinish = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			multyThreadDownFile.releasemultyThreadArray();
			robotol_init.callBackTimeOut();
		}
		
	}

	byte[] getRtData(byte[] rtData) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(rtData);
			DataInputStream dis = new DataInputStream(bais);
			int gzipCount = dis.readInt();
			int bsLen = dis.readInt();
			// Same bound as in doPharse: a block length beyond the remaining bytes is rejected.
			if (bsLen < 0 || bsLen > dis.available()) {
				throw new IOException("invalid length: " + bsLen);
			}
			byte[] bs = new byte[bsLen];
			dis.read(bs);
			if (bais != null) {
				bais.close();
				bais = null;
			}
			if (dis != null) {
				dis.close();
				dis = null;
			}
			return bs;
		} catch (Exception e) {

		}
		return null;
	}

	public void run() {
		while (isRuning) {
			downBin bin = getNextDownBin();
			if (bin != null) {
				byte[] dd = multyThreadDownFile.sendGET_FILE_DATA_XD_OL(
						multyThreadDownFile.fileName, bin.startPos,
						bin.stopPos, bin.index);

				// When no request could be built, the segment is freed and picked again at once,
				// skipping the pause.
				if (dd == null) {
					bin.isDowning = false;
					continue;
				} else {
					int count = 0;
					byte[] rtData = null;
					// Up to three attempts, with a 500 ms pause after each failed one.
					while (count < 3) {
						count++;
						rtData = sendConnection2(dd, NewTheard.severUIL, "");
						if (rtData != null) {
							break;
						} else {
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
						}
					}

					// After three failures the segment is freed, the whole download is released
					// and the timeout callback fires.
					if (rtData == null) {
						bin.isDowning = false;
						multyThreadDownFile.releasemultyThreadArray();
						robotol_init.callBackTimeOut();
						continue;
					} else {
						doPharse(rtData);
					}
				}
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}

	}

	void start() {
		// Starts one thread only when some segment is unfinished; later calls do nothing while
		// myThread is set.
		if (!isThisDownBinVecOver()) {
			if (myThread == null) {
				myThread = new Thread(this);
				myThread.start();
			}
		}
	}

	/**
	 * True for an empty vector.
	 */
	boolean isThisDownBinVecOver() {
		int size = downBinVec.size();
		for (int i = 0; i < size; i++) {
			downBin bin = (downBin) downBinVec.elementAt(i);
			if (!bin.isFinish) {
				return false;
			}
		}
		return true;
	}
}
