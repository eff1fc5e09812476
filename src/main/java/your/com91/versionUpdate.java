/*
 * Runs the update screen, state 632: on first entry it either installs an existing xd.apk or
 * deletes it and starts a fresh download, and each paint shows a kilobyte counter and a progress
 * bar from genData's downloaded and total sizes. isDowningPak keeps re-entry from repeating the
 * check.
 */
package your.com91;

public class versionUpdate {

	static Image imgVersionUpdate = null;// //版本更新的界面//

	static boolean isDowningPak = false;

	static int newGameVersion = 0;

	/**
	 * The local file is reused only if its version is at least robotol_init.gVersion, equals
	 * newGameVersion and mrc_open returns above 0; a version of -1 or any other result removes
	 * xd.apk and xd.apk.v and downloads again.
	 */
	static void gotoVERSION_UPDATE_STATE() {
		imgVersionUpdate = Tool.createImage(imgVersionUpdate, ("versionupdate.png"));
		aniVersion = ANI_MAP.loadAni(aniVersion, "vu_roll.ani");
		robotol_init.currentState = 632;
		if (!isDowningPak) {
			boolean needDown = false;
			isDowningPak = true;
			int version = netDeal.getFileVersion("xd.apk");

			if (version == -1) {
				needDown = true;

			} else if (version >= robotol_init.gVersion
					&& version == newGameVersion) {

				int rt = Tool.mrc_open("xd.apk", 1);
				if (rt <= 0) {
					needDown = true;
				}

			} else {
				needDown = true;
			}

			if (needDown) {
				genData.nowFileName = "xd.apk";

				Tool.mrc_remove("xd.apk.v");
				Tool.mrc_remove("xd.apk");
				
				multyThreadDownFile.startMultyDown(genData.nowFileName, 0);
			} else {
				Tool.installApk("xd.apk");
			}
		}

	}

	static ANI_MAP aniVersion;

	static void paintVERSION_UPDATE_STATE() {
		Game.gg.drawImage(imgVersionUpdate, 0, 0, 0);

		String str = (genData.downFileSize / 1000) + "KB/"
				+ (genData.fileSize / 1000) + "KB";
		Tool.myDrawText(str, ((Tool.getScreenWidth() - GameFont
				.stringWidth(str)) / 2), Tool.getScreenHeight() - 102 - 15,
				0xffffff, 0);
		int off[] = ANI_MAP.getFrameWidthHeight(aniVersion, 0, 0);
		ANI_MAP.draw(aniVersion, ((Tool.getScreenWidth() - off[0]) / 2),
				Tool.getScreenHeight() - 102, 0, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(aniVersion, 1, 0);
		// Multiplying before dividing keeps integer precision: a 200-pixel frame with 500 of 2000
		// KB gives 200 * 500 / 2000 = 50 pixels.
		int aa = off[0] * (genData.downFileSize / 1000);
		// file size may still be unknown (under 1 KB) at the start of a download
		int width = (genData.fileSize / 1000) > 0 ? aa / (genData.fileSize / 1000) : 0;
		ANI_MAP.draw(aniVersion, ((Tool.getScreenWidth() - off[0]) / 2),
				Tool.getScreenHeight() - 102 + 21, 0, 0, width, off[1], 1, 0, 0);
	}

}
