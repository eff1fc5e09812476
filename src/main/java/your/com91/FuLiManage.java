/*
 * Draws and handles three reward screens, each inside a 370-pixel-wide panel built from the
 * fuli_back.png image. Two are scrollable lists of fuliAwardObj rows, taken from levelAwardVec and
 * qianDaoAwardVec, and the third is a centred row of choices taken from gameCanvas.fuliVec. Each
 * screen has three parts: a goto method that loads the shared image and animation and sets
 * robotol_init.currentState, a draw method called every frame that both paints and reads taps, and
 * a keyPressed handler that on key -7 calls the matching release method and then goBack. The two
 * lists share scroll state in gameCanvas (Sx_offY, Sx_text_y, hk_offY) and the static isW flag for
 * the item tooltip.
 */
package your.com91;

import java.util.Vector;

public class FuLiManage {
	/**
	 * Animation shared by all three screens; loaded in each goto method and nulled by every
	 * release method.
	 */
	public static ANI_MAP aniFuliList = null;

	/**
	 * Tooltip flag: 1 after an award icon is tapped, reset to 0 by the next tap anywhere on
	 * screen.
	 */
	public static int isW = 0;
	/**
	 * Row index of the last tapped award icon; reset to 0 on entry.
	 */
	public static int awardsel = 0;

	/**
	 * Rows of fuliAwardObj; must be filled before gotoLevelAwardList runs, because size() is
	 * called on it there and release sets it back to null.
	 */
	public static Vector levelAwardVec = null;

	/**
	 * Rows are 63 pixels apart, so scrolling to row i means Sx_offY = -(i * 63); for example, if
	 * index 2 is the first row that is unclaimed and whose minLevel is reached, Sx_offY becomes
	 * -126. If no row qualifies, Sx_offY keeps its previous value.
	 */
	public static void gotoLevelAwardList() {
		isW = 0;
		awardsel = 0;

		gameCanvas.imgFuLiBack = Tool.createImage(gameCanvas.imgFuLiBack,
				"fuli_back.png");
		aniFuliList = ANI_MAP.loadAni(aniFuliList, "fuliList.ani");
		robotol_init.currentState = 640;
		otherUiModule.cleanRK();

		int size = levelAwardVec.size();
		for (int i = 0; i < size; i++) {
			fuliAwardObj faObj = (fuliAwardObj) levelAwardVec.elementAt(i);
			if (faObj.isHaveGet == 0 && gameCanvas.mainMonster.level >= faObj.minLevel) {
				// 滚动到第一个可领取的奖励
				gameCanvas.Sx_offY = -(i * 63);
				break;
			}
		}

	}

	/**
	 * Drops the image, the animation and the row list, so a later gotoLevelAwardList needs
	 * levelAwardVec filled again first.
	 */
	public static void releaseLevelAwardList() {
		gameCanvas.imgFuLiBack = null;
		aniFuliList = null;
		levelAwardVec = null;
	}

	public static void drawLevelAwardList() {
		// Any tap while the tooltip is open closes it; cleanPoint consumes that tap so it does not
		// also hit an icon further down this frame.
		if (isW == 1 && robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
			soundManage.playHisMusic();
			isW = 0;
			robotol_init.cleanPoint();
		}

		// Reloaded every frame so that drawing still works if this state is entered without
		// gotoLevelAwardList.
		gameCanvas.imgFuLiBack = Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
		aniFuliList = ANI_MAP.loadAni(aniFuliList, "fuliList.ani");

		// 绘制背景
		int box_w = 370;
		int box_h = gameCanvas.imgFuLiBack.getHeight();
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;
		// The source image is split in two: the left half, less one pixel, is the edge cap, and
		// the same region is also used as the middle tile. With a 100-pixel-wide image, oneW = 49,
		// the middle span is 370 - 98 = 272, which gives 5 full tiles (245 pixels) plus a 27-pixel
		// partial tile.
		int oneW = gameCanvas.imgFuLiBack.getWidth() / 2 - 1;
		Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		// The right cap reuses the left-edge region with flip argument 2.
		Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x + box_w - oneW, box_y, oneW,
				gameCanvas.imgFuLiBack.getHeight(), 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		int size = (box_w - oneW * 2) / oneW;
		int i;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * i + box_x + oneW, box_y, oneW, 0, oneW,
					gameCanvas.imgFuLiBack.getHeight(), 0);
		}
		if (box_w - oneW * 2 - size * oneW > 0) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * size + box_x + oneW, box_y, oneW, 0,
					box_w - oneW * 2 - size * oneW, gameCanvas.imgFuLiBack.getHeight(), 0);
		}

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(), box_y,
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		// The hit box is 10 pixels wider and taller than the close icon. The return skips the rest
		// of the frame once key -7 has been forwarded.
		if (robotol_init.isPointIn(box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(), box_y,
				gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
			return;
		}
		// 绘制标题
		int[] off = ANI_MAP.getFrameWidthHeight(aniFuliList, 7, 0);
		// The title frame is centred horizontally and raised 15 pixels above the panel top.
		ANI_MAP.draw(aniFuliList, box_x + (box_w - off[0]) / 2, box_y - 15, 7, 0, 0);

		int count = levelAwardVec.size();

		// Dragging in the area below the 24-pixel title strip moves the list by twice the pointer
		// offset, starting from Sx_text_y.
		if (robotol_init.isDragIn(box_x, box_y + 24, box_w, box_h - 24) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		// On release, Sx_text_y takes the current offset so the next drag starts from where the
		// list now sits.
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// Scroll range: total row height minus three visible rows. For 5 rows, 5 * 63 - 189 = 126
		// pixels.
		int temp_w = count * 63 - 189;
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			// Game.off_h / 5 uses integer division, so any off_h from -4 to 4 adds nothing and the
			// resting offset is synced instead.
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// The top of row 0 is the drag offset minus hk_offY scaled by temp_w/123. It is then
		// clamped so that it never moves above box_y + 24 - temp_w or below box_y + 24.
		int sx_y = box_y + 24 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / 123;
		if (sx_y < box_y + 24 - temp_w) {
			sx_y = box_y + 24 - temp_w;
			// The temp_w != 0 check guards the division by temp_w when there are exactly three
			// rows.
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 123 - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * 123 / temp_w;
			}
		}
		if (sx_y > box_y + 24) {
			sx_y = box_y + 24;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 123;
				gameCanvas.hk_offY = gameCanvas.Sx_offY * 123 / temp_w;
			}
		}

		// The viewport starts under the title strip and is box_h - 60 tall; the same clip is set
		// again after each external draw call so that later drawing stays inside it.
		Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
		// Rows up to one row height above the viewport are still drawn so that partly visible rows
		// show. Rows are in increasing y, so the first row past stopY ends the loop.
		int startY = box_y + 24 - 63;
		int stopY = box_y + 24 + box_h - 60;
		String s = "";
		for (i = 0; i < count; i++) {
			int rowY = sx_y + i * 63;
			if (rowY < startY) {
				continue;
			}
			if (rowY > stopY) {
				break;
			}
			fuliAwardObj faObj = (fuliAwardObj) levelAwardVec.elementAt(i);
			int size1 = faObj.abArray.length;
			for (int j = 0; j < size1; j++) {
				// Award slots sit 65 pixels apart, starting 30 pixels in from the panel's left
				// edge.
				ANI_MAP.draw(aniFuliList, j * 65 + (box_x + 30), sx_y + i * 63, 8, 0, 0);
				Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				awardBin ab = faObj.abArray[j];
				String infro = "";
				String name = "";
				int num = 1;
				switch (ab.awardType) {
				case 0:
					// The 铜, 金 and 银 types show their value as both the count and the label;
					// awardType 1 shows a monster name, and awardType 2 shows an item.
					infro = "铜 " + ab.value;
					num = ab.value;
					name = "铜x" + num;
					ab.imgID = 58;
					break;
				case 1:
					name = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
					ab.imgID = 17;
					break;
				case 2:
					infro = ITEM.getItemIntro(ab.it);
					String s1 = ITEM.getItemName(ab.it, ab.it.itemID);
					// Item labels are shortened. A leading "#" skips the first 7 characters and
					// raises the limit to 12, and a trailing "#" is dropped. Longer names keep
					// only 5 characters: "ABCDEFG" (length 7 > 5) becomes "ABCDE", while "ABCD" is
					// kept whole. Both substring calls assume a non-empty name.
					int len = s1.length();
					String first = s1.substring(0, 1);
					String endStr = s1.substring(len - 1, len);
					int t1 = 0;
					int t2 = len;
					int max = 5;
					if (first.equals("#")) {
						t1 = 7;
						max += 7;
					}
					if (endStr.equals("#")) {
						t2--;
					}
					if (len > max) {
						int t = t1 + 5;
						if (t > t2) {
							t = t2;
						}
						name = s1.substring(t1, t);
					} else {
						name = s1.substring(t1, t2);
					}
					ab.imgID = ITEM.getItemImageID(ab.it.itemID);
					// Only items with isVecItem == 1 show their useCount; other items keep the
					// count 1.
					if (ab.it.isVecItem == 1) {
						num = ab.it.useCount;
					}
					break;
				case 4:
					infro = "金 " + ab.value;
					num = ab.value;
					name = "金x" + num;
					ab.imgID = 59;
					break;
				case 5:
					infro = "银 " + ab.value;
					num = ab.value;
					name = "银x" + num;
					ab.imgID = 60;
					break;
				}
				gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x + 30 + 1 + j * 65, sx_y + 2 + i * 63, 35);
				Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				if (ab.awardType == 2) {
					// The count is drawn only while its position lies inside the visible band,
					// since it sits outside the clip reset below.
					if (i * 63 + sx_y + 5 + 8 >= box_y + 24 && i * 63 + sx_y + 5 + 8 <= box_y + box_h - 8 - 36) {
						int sss = num;
						int len = 0;
						// Counts the decimal digits: 123 gives 3 and 0 gives 0, and the result
						// right-aligns the number at 6 pixels per digit against the item image's
						// bottom-right corner.
						for (int sc = sss; sc > 0; sc = sc / 10) {
							len++;
						}
						int cX = box_x + 30 + j * 65;
						int cY = sx_y + i * 63;
						Tool.drawSmallNumber(sss, gameCanvas.imgItem.getWidth() + cX - 2 - len * 6, gameCanvas.imgItem
								.getHeight()
								+ cY - 8 - 2);
					}
				}
				Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				String str = name;
				Game.gg.setFont(Game.smallFont);
				// The label is centred under the 35-pixel icon and placed 37 pixels below the row
				// top.
				Tool.drawChatInfomation(str, (35 - Tool.getChatInfomationLenght(str)) / 2 + (box_x + 30 + j * 65),
						i * 63 + sx_y + 37, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, box_x,
						box_y + 24, box_w, box_h - 24, "e3ffb3");
				Game.gg.setFont(Game.font);
				Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				// Tapping an icon opens the tooltip with that award's intro text. The text is kept
				// in the local s and shown after the loop, once the full clip is restored.
				if (robotol_init.isPointIn(box_x + 30 + j * 65, i * 63 + sx_y, 35, 35) == 1) {
					soundManage.playHisMusic();
					isW = 1;
					awardsel = i;
					s = infro;
					otherUiModule.strArray = null;
					robotol_init.cleanPoint();
				}
			}
			// Claimed rows show frame 1 of aniFuLiUI. An unclaimed row whose minLevel is reached
			// shows an animated button, with the frame cycled by updateFrame modulo the frame
			// count. Otherwise the row shows the required level.
			if (faObj.isHaveGet == 1) {
				ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x + box_w - 60, i * 63 + (sx_y + 12), 1, 0, 0);
				Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
			} else {
				if (gameCanvas.mainMonster.level >= faObj.minLevel) {
					ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x + box_w - 60, i * 63 + (sx_y + 12), 0, gameCanvas.updateFrame
							% ANI_MAP.getActionFrames(gameCanvas.aniFuLiUI, 0), 0);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 0, 0);
					if (robotol_init.isPointIn(box_x + box_w - 60, sx_y + 12 + i * 63, off[0], off[1]) == 1) {
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						// Sends the row index i along with code 611; the old state is saved first.
						netDeal.sendAddChenghao2Ol(611, i);
						robotol_init.cleanPoint();
					}
				} else {
					Tool.myDrawText(faObj.minLevel + "级领取", box_x + box_w - 60, sx_y + 15 + i * 63, 0xffd450, 0x5d1200);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				}
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		// 物品的tips显示
		if (isW == 1) {
			String str = s;
			otherUiModule.drawItemTips(str);
		}
	}

	/**
	 * Key -7 releases this screen's resources before goBack.
	 */
	public static void keyPressedLevelAwardList(int keyCode) {
		if (keyCode == -7) {
			releaseLevelAwardList();
			robotol_init.goBack();
		}
	}

	/**
	 * Rows of fuliAwardObj for the second list; must be filled before gotoQianDaoAwardList runs.
	 */
	public static Vector qianDaoAwardVec = null;

	public static void gotoQianDaoAwardList() {
		isW = 0;
		awardsel = 0;

		gameCanvas.imgFuLiBack = Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
		aniFuliList = ANI_MAP.loadAni(aniFuliList, "fuliList.ani");
		robotol_init.currentState = 641;
		otherUiModule.cleanRK();

		// Scrolls to the first row that is unclaimed and has isCanGet == 1, at 63 pixels per row.
		int size = qianDaoAwardVec.size();
		for (int i = 0; i < size; i++) {
			fuliAwardObj faObj = (fuliAwardObj) qianDaoAwardVec.elementAt(i);
			if (faObj.isHaveGet == 0 && faObj.isCanGet == 1) {
				// 滚动到第一个可领取的奖励
				gameCanvas.Sx_offY = -(i * 63);
				break;
			}
		}
	}

	public static void releaseQianDaoAwardList() {
		gameCanvas.imgFuLiBack = null;
		aniFuliList = null;
		qianDaoAwardVec = null;
	}

	/**
	 * Unlike the other draw methods, this one does not reload the image. If the image is null it
	 * forwards key -7 and returns to gameCanvas's normal state instead of drawing.
	 */
	public static void drawQianDaoAwardList() {
		if (isW == 1 && robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
			soundManage.playHisMusic();
			isW = 0;
			robotol_init.cleanPoint();
		}
		int box_w = 370;
		if (gameCanvas.imgFuLiBack != null) {
			// 绘制背景
			int box_h = gameCanvas.imgFuLiBack.getHeight();
			int box_x = (Tool.getScreenWidth() - box_w) / 2;
			int box_y = (Tool.getScreenHeight() - box_h) / 2;
			int oneW = gameCanvas.imgFuLiBack.getWidth() / 2 - 1;
			Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x + box_w - oneW, box_y, oneW,
					gameCanvas.imgFuLiBack.getHeight(), 2, 0, 0, Tool.MAKERGB(255, 0, 255));
			int size = (box_w - oneW * 2) / oneW;
			int i;
			for (i = 0; i < size; i++) {
				Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * i + box_x + oneW, box_y, oneW, 0, oneW,
						gameCanvas.imgFuLiBack.getHeight(), 0);
			}
			if (box_w - oneW * 2 - size * oneW > 0) {
				Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * size + box_x + oneW, box_y, oneW, 0, box_w - oneW * 2
						- size * oneW, gameCanvas.imgFuLiBack.getHeight(), 0);
			}

			Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(),
					box_y, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			if (robotol_init.isPointIn(box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(), box_y,
					gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
				return;
			}
			// 绘制标题
			int[] off = ANI_MAP.getFrameWidthHeight(aniFuliList, 6, 0);
			ANI_MAP.draw(aniFuliList, box_x + (box_w - off[0]) / 2, box_y - 15, 6, 0, 0);

			int count = qianDaoAwardVec.size();

			if (robotol_init.isDragIn(box_x, box_y + 24, box_w, box_h - 24) == 1) {
				gameCanvas.isScroll = true;
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
			}
			if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}

			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}

			int temp_w = count * 63 - 189;
			if (gameCanvas.isScroll && Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
			int sx_y = box_y + 24 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / 123;
			if (sx_y < box_y + 24 - temp_w) {
				sx_y = box_y + 24 - temp_w;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 123 - temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * 123 / temp_w;
				}
			}
			if (sx_y > box_y + 24) {
				sx_y = box_y + 24;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 123;
					gameCanvas.hk_offY = gameCanvas.Sx_offY * 123 / temp_w;
				}
			}

			Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
			int startY = box_y + 24 - 63;
			int stopY = box_y + 24 + box_h - 60;
			String s = "";
			for (i = 0; i < count; i++) {
				int rowY = sx_y + i * 63;
				if (rowY < startY) {
					continue;
				}
				if (rowY > stopY) {
					break;
				}
				fuliAwardObj faObj = (fuliAwardObj) qianDaoAwardVec.elementAt(i);
				int size1 = 0;
				// A row whose abArray is null is drawn with no award slots.
				if (faObj.abArray != null) {
					size1 = faObj.abArray.length;
				}
				for (int j = 0; j < size1; j++) {
					ANI_MAP.draw(aniFuliList, j * 65 + (box_x + 30), sx_y + i * 63, 8, 0, 0);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					awardBin ab = faObj.abArray[j];
					String infro = "";
					String name = "";
					int num = 1;
					switch (ab.awardType) {
					case 0:
						infro = "铜 " + ab.value;
						num = ab.value;
						name = "铜x" + num;
						ab.imgID = 58;
						break;
					case 1:
						name = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
						ab.imgID = 17;
						break;
					case 2:
						infro = ITEM.getItemIntro(ab.it);
						String s1 = ITEM.getItemName(ab.it, ab.it.itemID);
						int len = s1.length();
						String first = s1.substring(0, 1);
						String endStr = s1.substring(len - 1, len);
						int t1 = 0;
						int t2 = len;
						int max = 5;
						if (first.equals("#")) {
							t1 = 7;
							max += 7;
						}
						if (endStr.equals("#")) {
							t2--;
						}
						if (len > max) {
							int t = t1 + 5;
							if (t > t2) {
								t = t2;
							}
							name = s1.substring(t1, t);
						} else {
							name = s1.substring(t1, t2);
						}
						ab.imgID = ITEM.getItemImageID(ab.it.itemID);
						if (ab.it.isVecItem == 1) {
							num = ab.it.useCount;
						}
						break;
					case 4:
						infro = "金 " + ab.value;
						num = ab.value;
						name = "金x" + num;
						ab.imgID = 59;
						break;
					case 5:
						infro = "银 " + ab.value;
						num = ab.value;
						name = "银x" + num;
						ab.imgID = 60;
						break;
					}
					gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x + 30 + 1 + j * 65, sx_y + 2 + i * 63, 35);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					if (ab.awardType == 2) {
						if (i * 63 + sx_y + 5 + 8 >= box_y + 24 && i * 63 + sx_y + 5 + 8 <= box_y + box_h - 8 - 36) {
							int sss = num;
							int len = 0;
							for (int sc = sss; sc > 0; sc = sc / 10) {
								len++;
							}
							int cX = box_x + 30 + j * 65;
							int cY = sx_y + i * 63;
							Tool.drawSmallNumber(sss, gameCanvas.imgItem.getWidth() + cX - 2 - len * 6, gameCanvas.imgItem
									.getHeight()
									+ cY - 8 - 2);
						}
					}
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					String str = name;
					Game.gg.setFont(Game.smallFont);
					Tool.drawChatInfomation(str, (35 - Tool.getChatInfomationLenght(str)) / 2 + (box_x + 30 + j * 65),
							i * 63 + sx_y + 37, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, box_x,
							box_y + 24, box_w, box_h - 24, "e3ffb3");
					Game.gg.setFont(Game.font);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					if (robotol_init.isPointIn(box_x + 30 + j * 65, i * 63 + sx_y, 35, 35) == 1) {
						soundManage.playHisMusic();
						isW = 1;
						awardsel = i;
						s = infro;
						otherUiModule.strArray = null;
						robotol_init.cleanPoint();
					}
				}
				if (faObj.isHaveGet == 1) {
					ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x + box_w - 60, i * 63 + (sx_y + 12), 1, 0, 0);
					Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
				} else {
					// Unclaimed rows show "第N次" with N = awardID + 1, so awardID 0 shows 第1次.
					Tool.myDrawText("第" + (faObj.awardID + 1) + "次", box_x + box_w - 60, sx_y + 15 + i * 63, 0xffd450,
							0x5d1200);
					if (faObj.isCanGet == 1) {
						// When isCanGet is 1, frame 5 is centred under that label 16 pixels lower,
						// and its own frame size serves as the hit box.
						off = ANI_MAP.getFrameWidthHeight(aniFuliList, 5, 0);
						ANI_MAP.draw(aniFuliList, box_x
								+ box_w
								- 60
								+ (GameFont.stringWidth("第" + (faObj.awardID + 1) + "次") - off[0])
								/ 2, sx_y + 15 + i * 63 + 16, 5, 0, 0);
						if (robotol_init.isPointIn(box_x + box_w - 60
								+ (GameFont.stringWidth("第" + (faObj.awardID + 1) + "次") - off[0]) / 2, sx_y + 15 + i * 63 + 16, off[0],
								off[1]) == 1) {
							soundManage.playHisMusic();
							// Tapping switches to the LianMengModule today screen, sets action_sel
							// to 4 and then requests the date list with -1, -1.
							LianMengModule.gotoTodayAction();
							LianMengModule.action_sel = 4;
							robotol_init.saveOldState();
							netDeal.sendGET_DATE_LIST_OL(-1, -1);
							robotol_init.cleanPoint();
						}
						Tool.g1.setClip(box_x, box_y + 24, box_w, box_h - 60);
					}
				}
			}
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

			// 物品的tips显示
			if (isW == 1) {
				String str = s;
				otherUiModule.drawItemTips(str);
			}
		} else {
			robotol_init.keyPressed2(-7);
			gameCanvas.gotoGcNormalState();
		}
	}

	public static void keyPressedQianDaoAwardList(int keyCode) {
		if (keyCode == -7) {
			releaseQianDaoAwardList();
			robotol_init.goBack();
		}
	}

	/**
	 * Unlike the list screens, this does not reset the scroll state or call cleanRK.
	 */
	public static void gotoAwardList() {
		isW = 0;
		awardsel = 0;

		gameCanvas.imgFuLiBack = Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
		aniFuliList = ANI_MAP.loadAni(aniFuliList, "fuliList.ani");
		robotol_init.currentState = 642;
	}

	public static void releaseAwardList() {
		gameCanvas.imgFuLiBack = null;
		aniFuliList = null;
	}

	public static void drawAwardList() {
		if (isW == 1 && robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
			soundManage.playHisMusic();
			isW = 0;
			robotol_init.cleanPoint();
		}

		gameCanvas.imgFuLiBack = Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
		aniFuliList = ANI_MAP.loadAni(aniFuliList, "fuliList.ani");

		int box_w = 370;
		// 绘制背景
		int box_h = gameCanvas.imgFuLiBack.getHeight();
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;
		int oneW = gameCanvas.imgFuLiBack.getWidth() / 2 - 1;
		Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x + box_w - oneW, box_y, oneW,
				gameCanvas.imgFuLiBack.getHeight(), 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		int size = (box_w - oneW * 2) / oneW;
		int i;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * i + box_x + oneW, box_y, oneW, 0, oneW,
					gameCanvas.imgFuLiBack.getHeight(), 0);
		}
		if (box_w - oneW * 2 - size * oneW > 0) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, oneW * size + box_x + oneW, box_y, oneW, 0, box_w - oneW * 2
					- size * oneW, gameCanvas.imgFuLiBack.getHeight(), 0);
		}

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(), box_y,
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		if (robotol_init.isPointIn(box_x + box_w - 2 - gameCanvas.imgSmallPack_X.getWidth(), box_y,
				gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		} else {
			// 绘制标题
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 3, 0);
			ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x + (box_w - off[0]) / 2, box_y + 10, 3, 0, 0);

			// Each entry of fuliVec is a numeric string. Integer.parseInt throws
			// NumberFormatException on any other text.
			int awardNum = gameCanvas.fuliVec.size();
			off = ANI_MAP.getFrameWidthHeight(aniFuliList, 0, 0);
			// Slots are laid out in a row with 20-pixel gaps and centred. With 80-pixel frames and
			// 3 entries, the width is 280 and sx = box_x + 45.
			int awardWidth = off[0] * awardNum + (awardNum - 1) * 20;
			int sx = box_x + (box_w - awardWidth) / 2;
			int sy = box_y + (box_h - off[1]) / 2;
			for (i = 0; i < awardNum; i++) {
				ANI_MAP.draw(aniFuliList, sx + (off[0] + 20) * i, sy, 0, 0, 0);
				String s = (String) gameCanvas.fuliVec.elementAt(i);
				int t = Integer.parseInt(s);
				int id = 0;
				// Values 0, 1 and 2 pick label frames 1, 2 and 3, drawn 4 pixels below the slot.
				// Any other value leaves id at 0.
				switch (t) {
				case 0:
					id = 1;
					break;
				case 1:
					id = 2;
					break;
				case 2:
					id = 3;
					break;
				}
				int[] off1 = ANI_MAP.getFrameWidthHeight(aniFuliList, id, 0);
				ANI_MAP.draw(aniFuliList, (off[0] + 20) * i + sx + (off[0] - off1[0]) / 2, sy + (off[1] + 4), id, 0, 0);
				if (robotol_init.isPointIn((off[0] + 20) * i + sx, sy, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					// Values 0, 1 and 2 send messages 612, 610 and 615 after saving the old state.
					// Any other value sends nothing, but the tap is still consumed.
					switch (t) {
					case 0:
						robotol_init.saveOldState();
						netDeal.sendAMessage(612);
						break;
					case 1:
						robotol_init.saveOldState();
						netDeal.sendAMessage(610);
						break;
					case 2:
						robotol_init.saveOldState();
						netDeal.sendAMessage(615);
						break;
					}
					robotol_init.cleanPoint();
				}
			}
		}
	}

	/**
	 * Key -7 drops the image and animation, then goes back.
	 */
	public static void keyPressedAwardList(int keyCode) {
		if (keyCode == -7) {
			releaseAwardList();
			robotol_init.goBack();
		}
	}
}
