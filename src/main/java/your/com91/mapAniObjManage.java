/*
 * Builds and searches a static table of map animation entries read from "mapAni.txt".
 * getMaObjArray parses the file once and creates one entry per listed path, getMapAniObj finds an
 * entry by exact path, and initMaObjArray drops cached image and animation data while keeping the
 * entries. The two helpers detect and strip "MIRROR" in a path.
 */
package your.com91;

public class mapAniObjManage {

	static mapAniObj[] maObjArray = null;

	static void initMaObjArray() {
		// Keeps the entries and their paths, so their resources reload on the next request.
		if (maObjArray != null) {
			for (int i = 0; i < maObjArray.length; i++) {
				maObjArray[i].ani = null;
				maObjArray[i].img = null;
			}
		}
	}

	static String getRealFilePath(String filePath) {
		String keyStr = "MIRROR";
		int index = filePath.indexOf(keyStr, 0);
		if (index != -1) {
			String first = filePath.substring(0, index);
			// 6 is the length of "MIRROR"; e.g. "aMIRRORb.ani" becomes "ab.ani". Only the first
			// occurrence is removed.
			index += 6;
			String second = filePath.substring(index, filePath.length());
			String fff = first + second;
			filePath = fff;
		}
		return filePath;
	}

	static boolean isHorriorObj(String filePath) {
		String keyStr = "MIRROR";
		if (filePath.indexOf(keyStr, 0) != -1) {

			return true;
		}
		return false;
	}

	static mapAniObj getMapAniObj(String filePath) {
		if (maObjArray != null) {
			for (int i = 0; i < maObjArray.length; i++) {
				if (maObjArray[i] != null) {
					if (maObjArray[i].filePath.equals(filePath)) {
						return maObjArray[i];
					}
				}
			}
		}
		return null;
	}

	static mapAniObj[] getMaObjArray() {
		if (maObjArray != null) {
			return maObjArray;
		} else {
			try {
				// Any exception while reading or parsing returns null and leaves maObjArray null,
				// so the next call tries again.
				initMaObjArray();
				byte[] t_s = Tool.getFileData("mapAni.txt", 0);

				String str = Tool.byteToSting(t_s);
				String[] aniStr = getObjAni(str, "mapsp", null);
				maObjArray = new mapAniObj[aniStr.length];
				for (int i = 0; i < maObjArray.length; i++) {
					maObjArray[i] = new mapAniObj();
					maObjArray[i].filePath = aniStr[i];
				}
				return maObjArray;
			} catch (Exception e) {

			}
		}
		return null;
	}

	static String[] getObjAni(String allstr, String url, String[] Strturn) {
		String[] ss = null;

		// Expects a "<url>Count=N" line ending in CRLF, then N entries each containing
		// "@ani=path", with each path read up to the next CRLF after its "=".
		int index = allstr.indexOf(url + "Count=", 0);
		if (index != -1) {

			int end = allstr.indexOf("\r\n", index);

			String countStr = allstr.substring(
					allstr.indexOf("=", index) + 1, end);
			int count = Integer.parseInt(countStr);
			if (count == 0) {
				// 没有
			} else {
				ss = new String[count];
				for (int i = 0; i < count; i++) {
					index = allstr.indexOf("@ani=", end);
					index = allstr.indexOf("=", index);
					end = allstr.indexOf("\r\n", index);
					String src = allstr.substring(index + 1, end);
					// For ".ani" paths containing "maps/", keeps only the part after that folder,
					// e.g. "res/maps/a.ani" becomes "a.ani".
					if (src.indexOf(".ani", 0) != -1) {
						int tIndex = src.indexOf("maps/", 0);
						if (tIndex != -1) {
							String aaas = src.substring(
									src.indexOf("/", tIndex) + 1,
									src.length());
							src = aaas;
						}
					}
					ss[i] = src;
				}
				return ss;
			}
		}
		return ss;
	}
}
