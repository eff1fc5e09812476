/*
 * Tracks which features are open and animates newly opened feature icons flying to their places on
 * the front UI. doUPDATE_FUN_OPEN_OL fills funOpenArray from a packet. doSHOW_OPENFUN_OL queues a
 * funShowBin, and each frame drawShowFunID moves every queued icon toward the point from
 * getFunTargetXY, removing it when it arrives. While an icon is still queued, isFunOpen reports
 * its feature as closed, so a feature becomes usable only after its icon lands.
 */
package your.com91;

import java.util.Vector;

public class funOpenManage {
	/**
	 * Indexed by feature id; a value of 1 means open.
	 */
	static byte[] funOpenArray = null;
	static Vector funShowBinVec = new Vector();

	public static void doUPDATE_FUN_OPEN_OL(NET_DATA nt) {
		// Reads a count byte, then one byte per feature, and replaces the whole array each time.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		funOpenArray = new byte[size];

		for (int i = 0; i < size; i++) {
			funOpenArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}
	}

	/**
	 * Returns false until array data has arrived, and funID must be below the array length. With
	 * needCkStudy, a study session or pending study points also count as open.
	 */
	static boolean isFunOpen(int funID, boolean needCkStudy) {
		if (funOpenArray != null) {
			if (getFunShowBin(funID) != null) {
				return false;
			}
			if (!needCkStudy) {
				if (funOpenArray[funID] == 1)
					return true;
			} else {
				if (funOpenArray[funID] == 1 || gameCanvas.isStudy || (gameCanvas.studyPointVec != null
						&& gameCanvas.studyPointVec.size() > 0))
					return true;
			}
		}
		return false;
	}

	static funShowBin getFunShowBin(int funID) {
		int size = funShowBinVec.size();
		for (int i = 0; i < size; i++) {
			funShowBin bin = (funShowBin) funShowBinVec.elementAt(i);
			if (bin.funID == funID) {
				return bin;
			}
		}
		return null;
	}

	/**
	 * Maps the feature id to a frame of aniFightUI offset from a group base. Ids without a case,
	 * such as 6 or 10 to 14, draw nothing.
	 */
	static void drawOneFunID(funShowBin bin) {
		int id;
		switch (bin.funID) {
		case 0:
			id = gameCanvas.fight_jianghu + 0;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 1:
			id = gameCanvas.fight_jianghu + 1;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 2:
			id = gameCanvas.fight_jianghu + 2;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 3:
			id = gameCanvas.fight_email + 0;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 4:
			id = gameCanvas.fight_zhushou + 1;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 5:
			id = gameCanvas.fight_jianghu + 6;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 7:
			id = gameCanvas.fight_zhushou + 2;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 8:
			id = gameCanvas.fight_zhushou + 0;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 9:
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, gameCanvas.fight_fuli, 0, 0);
			break;
		case 15:
			id = gameCanvas.fight_jianghu + 3;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;
		case 16:
			id = gameCanvas.fight_jianghu + 4;
			ANI_MAP.draw(gameCanvas.aniFightUI, bin.currentX, bin.currentY, id, 0, 0);
			break;

		}
	}

	/**
	 * Coordinates are later converted by frontUi.getNewXYFrom533320Scale. When fight_x is nonzero,
	 * the bottom-row features all target (580, 318). For id 9 with awardNum 0 the result stays {0,
	 * 0}. Unlisted ids return null, which means they are never animated.
	 */
	static int[] getFunTargetXY(int funID) {
		int[] xy = new int[2];
		switch (funID) {
		case 0:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 110;
				xy[1] = 318;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		case 1:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 172;
				xy[1] = 318;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		case 2:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 235;
				xy[1] = 317;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		case 3:
			xy[0] = 607;
			xy[1] = 114;
			break;
		case 4:
			xy[0] = 351;
			xy[1] = 8;
			break;
		case 5:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 483;
				xy[1] = 318;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		case 7:
			xy[0] = 416;
			xy[1] = 7;
			break;
		case 8:
			xy[0] = 287;
			xy[1] = 6;
			break;
		case 9:
			if (gameCanvas.awardNum > 0) {
				xy[0] = 478;
				xy[1] = 47;
			}
			break;
		case 15:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 294;
				xy[1] = 318;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		case 16:
			if (gameCanvas.fight_x == 0) {
				xy[0] = 359;
				xy[1] = 318;
			} else {
				xy[0] = 580;
				xy[1] = 318;
			}
			break;
		default:
			xy = null;
			break;
		}
		return xy;
	}

	static void drawShowFunID() {
		// When the front UI is hidden, nothing moves and the start delays do not count down
		// either.
		if (!frontUi.needDrawFrontUi())
			return;

		int size = funShowBinVec.size();
		if (size > 0) {
			boolean isChange = false;
			for (int i = 0; i < size; i++) {
				funShowBin bin = (funShowBin) funShowBinVec.elementAt(i);
				if (bin.waitFrame > 0) {
					bin.waitFrame--;
					continue;
				}
				int[] funXY = getFunTargetXY(bin.funID);
				if (funXY == null) {
					// Removing shifts later elements down, so i and size are decremented to
					// revisit the slot.
					funShowBinVec.removeElementAt(i);
					i--;
					size--;
					continue;
				}

				drawOneFunID(bin);
				int targetX = funXY[0];
				int targetY = funXY[1];
				int[] xy = frontUi.getNewXYFrom533320Scale(targetX, targetY);
				targetX = xy[0];
				targetY = xy[1];

				// The icon is drawn before it moves, and its speed grows 3, 5, 7 and so on, so it
				// covers n(n+2) px in n frames. A 300 px leg therefore takes 17 frames. Each axis
				// is clamped at the target to avoid overshoot.
				bin.speed += 2;

				if (bin.currentX < targetX) {
					bin.currentX += bin.speed;
					if (bin.currentX > targetX) {
						bin.currentX = targetX;
					}
				}

				if (bin.currentX > targetX) {
					bin.currentX -= bin.speed;
					if (bin.currentX < targetX) {
						bin.currentX = targetX;
					}
				}

				if (bin.currentY < targetY) {
					bin.currentY += bin.speed;
					if (bin.currentY > targetY) {
						bin.currentY = targetY;
					}
				}

				if (bin.currentY > targetY) {
					bin.currentY -= bin.speed;
					if (bin.currentY < targetY) {
						bin.currentY = targetY;
					}
				}

				if (bin.currentX == targetX && bin.currentY == targetY) {
					funShowBinVec.removeElementAt(i);
					i--;
					size--;
					isChange = true;
				}
			}
			// Redraws the front UI once any icon lands, so its now-open feature appears.
			if (isChange) {
				frontUi.drawFrontUi();
			}
		}
	}

	static void doSHOW_OPENFUN_OL(NET_DATA nt) {
		int funID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int[] funXY = getFunTargetXY(funID);
		// Ignores ids with no target and ids already queued, so each feature animates at most once
		// at a time.
		if (funXY == null || getFunShowBin(funID) != null)
			return;

		int size = funShowBinVec.size();

		funShowBin bin = new funShowBin();
		bin.funID = funID;
		// Staggers starts by 4 frames per queued icon; the third queued waits 8 frames. Every icon
		// starts at screen centre.
		bin.waitFrame = size * 4;
		bin.speed = 1;
		bin.currentX = Tool.getScreenWidth() / 2;
		bin.currentY = Tool.getScreenHeight() / 2;
		funShowBinVec.addElement(bin);
	}

}
