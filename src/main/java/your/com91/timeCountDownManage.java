/*
 * Keeps a list of countdowns, ticks them against Tool.mrc_getUptime and draws each as MM:SS digits
 * chosen by its type. addTimeDownBin stamps the start time and keeps one entry per type by
 * overwriting; updateDrawTimeDownVec must run each frame to subtract whole elapsed seconds and
 * drop expired entries, and drawTimeDownVec then renders what remains.
 */
package your.com91;

import java.util.Vector;

public class timeCountDownManage {

	// 0 5bei
	// 1 TDLQTimeDown///////////////
	static Vector timeDownBinVec = new Vector();

	/**
	 * Loaded on the first type-1 draw and dropped by releaseTimeCountDown, which also empties the
	 * list.
	 */
	static Image imageTDLQTimeDown = null;

	static void releaseTimeCountDown() {
		timeDownBinVec.removeAllElements();
		imageTDLQTimeDown = null;
	}

	/**
	 * Subtracts whole seconds and carries the remainder: with lastMillons 10000 and uptime 12500,
	 * v is 2500, second drops by 2 and lastMillons becomes 12000, so 500 ms count toward the next
	 * tick. An elapsed time of exactly 1000 waits for the next call.
	 */
	static void updateDrawTimeDownVec() {

		int size = timeDownBinVec.size();
		for (int i = 0; i < size; i++) {
			timeCountDownBin bin = (timeCountDownBin) timeDownBinVec
					.elementAt(i);
			long t = Tool.mrc_getUptime();
			long v = t - bin.lastMillons;
			if (v > 1000) {
				bin.lastMillons = t - v % 1000;
				bin.second = (int) (bin.second - v / 1000);
			}

			// An entry at 0 is still drawn; it is removed once below zero, with i and size stepped
			// back so the next entry is not skipped.
			if (bin.second < 0) {
				timeDownBinVec.removeElementAt(i);
				i--;
				size--;
			}
		}

	}

	/**
	 * Splits seconds into two-digit minutes from startX + 70 and two-digit seconds from startX +
	 * 100, zero-padding single digits; 125 gives 02 and 05.
	 */
	static void drawTimeCountDown(int seconds, int startX, int startY) {
		int mins, sec;
		mins = seconds / 60;
		sec = seconds - mins * 60;

		if (mins >= 10) {
			gameCanvas.drawNumber2(mins, 13, startX + 70, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		} else if (mins > 0) {
			gameCanvas.drawNumber2(0, 13, startX + 70, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
			gameCanvas.drawNumber2(mins, 13, startX + 70 + 10, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		} else {
			gameCanvas.drawNumber2(0, 13, startX + 70, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
			gameCanvas.drawNumber2(0, 13, startX + 70 + 10, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		}

		// Draws a piece of imgAnswerNum at startX + 90, between the minute and second digits.
		Tool.cutImage(gameCanvas.imgAnswerNum, startX + 70 + 20, startY + 1,
				10, 17, 10);

		if (sec >= 10) {
			gameCanvas.drawNumber2(sec, 13, startX + 70 + 30, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		} else if (sec > 0) {
			gameCanvas.drawNumber2(0, 13, startX + 70 + 30, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
			gameCanvas.drawNumber2(sec, 13, startX + 70 + 30 + 10, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		} else {
			gameCanvas.drawNumber2(0, 13, startX + 70 + 30, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
			gameCanvas.drawNumber2(0, 13, startX + 70 + 30 + 10, startY + 1,
					gameCanvas.imgAnswerNum, 10, 17);
		}

	}

	static void draw5beiTimeCountDown(timeCountDownBin bin) {

		if (bin.second >= 0) {
			int startX = 350;
			int startY = 45;
			drawTimeCountDown(bin.second, startX, startY);
		}
	}

	static void drawTDLQTimeCountDown(timeCountDownBin bin) {

		if (bin.second >= 0) {
			if (imageTDLQTimeDown == null) {
				imageTDLQTimeDown = Tool.createImage(imageTDLQTimeDown,
						("tdlqtimedown.png"));
			}
			int startX = 463;
			int startY = 130;
			Tool.tby_drawpic(imageTDLQTimeDown, startX, startY, 0, 0,
					imageTDLQTimeDown.getWidth(),
					imageTDLQTimeDown.getHeight(), 0);
			drawTimeCountDown(bin.second, startX, startY);
		}
	}

	static void drawTimeDownVec() {
		int size = timeDownBinVec.size();
		for (int i = 0; i < size; i++) {
			timeCountDownBin bin = (timeCountDownBin) timeDownBinVec
					.elementAt(i);

			// Types other than 0 and 1 keep ticking but are not drawn.
			switch (bin.type) {
			case 0:
				draw5beiTimeCountDown(bin);
				break;

			case 1:
				drawTDLQTimeCountDown(bin);
				break;

			}
		}
	}

	/**
	 * An existing entry of the same type takes tt's seconds and start time while tt itself is not
	 * stored; otherwise tt is appended. Adding 0 or fewer seconds removes that type's entry,
	 * cancelling a running countdown.
	 */
	static void addTimeDownBin(timeCountDownBin tt) {
		int size = timeDownBinVec.size();
		timeCountDownBin bb = null;
		timeCountDownBin dd;
		tt.lastMillons = Tool.mrc_getUptime();
		for (int i = 0; i < size; i++) {
			dd = (timeCountDownBin) timeDownBinVec.elementAt(i);
			if (dd.type == tt.type) {
				dd.second = tt.second;
				dd.lastMillons = tt.lastMillons;
				bb = dd;
				break;
			}
		}
		if (bb == null) {
			timeDownBinVec.addElement(tt);
			bb = tt;
		}
		if(bb.second<=0){
			timeDownBinVec.removeElement(bb);
		}
	}
}
