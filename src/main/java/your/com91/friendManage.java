/*
 * Drives the friend-list and blacklist screens, the per-friend action popup and the friend-picker
 * dialog, all sharing the static friendArray and the gameCanvas scroll fields. Each goto method
 * resets scrolling and selection, nulls friendArray, records state and requests the first page.
 * doGET_MY_FRIEND_LIST then recreates the list, appends each received page and clears the paging
 * flags. The draw methods show online friends before offline ones, handle taps and drags, and
 * request the next page once the list is scrolled to its end. friendSel indexes that online-first
 * order, which getListedFriend rebuilds to map a selection back to a record.
 */
package your.com91;

import java.util.Vector;

public class friendManage {
	
	/**
	 * Shared by every screen here; set to null on entering or leaving a screen, so drawing shows
	 * nothing or a loading text until the reply handler recreates it and appends pages.
	 */
	static Vector friendArray = new Vector();
	
	/**
	 * Set when a request goes out while chat insert state is active; the reply handler then skips
	 * goBack and clears it.
	 */
	static boolean sendGetFriendListInsert = false;
	/**
	 * Blocks the list draw from requesting the same next page on every frame until the reply
	 * arrives and clears it.
	 */
	static boolean friendPageLoading = false;
static FRIEND_OBJ_NET_NPC currentSelFriend;
	/**
	 * Index of the last tapped popup cell, used to pick the label passed to doNetNpcHintSel.
	 */
	static int viewFriendHintSel = -1;
	
	/**
	 * Same setup as gotoVIEW_FRIEND_LIST_XD_STATE but with jianghu_sel 6 and message type 399,
	 * which drawVIEW_FRIEND_LIST_XD_STATE later uses to pick the type for further pages.
	 */
	static void gotoVIEW_BLACK_LIST_XD_STATE() {
		jianghuManage.jianghu_sel = 6;
		
		// Clearing the list makes the draw return early and makes the reply build a fresh list
		// instead of appending to the old one.
		friendArray = null;
		
		friendSel = 0;
		
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		
		initFriendImg();
		
		// saveOldState runs both before and after the state switch; doGET_MY_FRIEND_LIST later
		// calls goBack once when the reply arrives.
		robotol_init.saveOldState();
		robotol_init.currentState = 629;
		robotol_init.saveOldState();
		// Page -1 asks for the first page; the page size is the fixed 20 from
		// getViewPlayerOnePageCount.
		sendGetMyFriendList(399,-1,getViewPlayerOnePageCount());
	}
	
	static void releaseVIEW_BLACK_LIST_XD_STATE() {
		friendArray = null;
	}
	
	static void drawVIEW_BLACK_LIST_XD_STATE() {
		drawVIEW_FRIEND_LIST_XD_STATE();
	}
	
	/**
	 * Only key -7 is handled: it frees the shared images and the list, then goes back.
	 */
	static void keyPressedVIEW_BLACK_LIST_XD_STATE(int keyCode) {
	switch (keyCode) {
	case -7:
		jianghuManage.releaseJianghuImage();
		
		releaseVIEW_BLACK_LIST_XD_STATE();
		
		robotol_init.goBack();
		break;
	}
	}
	
	/**
	 * Index i loads player_ui_(i+11).png, so slot 0 is player_ui_11.png and slot 1 is
	 * player_ui_12.png; the row drawing uses slot 0 as the chat icon and slot 1 as the popup icon.
	 */
	static void initFriendImg() {
		for (int i = 0; i < gameCanvas.imgViewFriend.length; i++) {
			gameCanvas.imgViewFriend[i] = Tool
					.createImage(gameCanvas.imgViewFriend[i],
							"player_ui_" + (i + 11) + ".png");
		}
	}
	
	static void releaseVIEW_FRIEND_LIST_XD_STATE() {
		for(int i = 0;i < gameCanvas.imgViewFriend.length;i ++) {
			gameCanvas.imgViewFriend[i] = null;
		}
		
		friendArray = null;
	}
	
	static void keyPressedVIEW_FRIEND_LIST_XD_STATE(int keyCode) {
	switch (keyCode) {
	case -7:
		jianghuManage.releaseJianghuImage();
		
		releaseVIEW_FRIEND_LIST_XD_STATE();
		
		robotol_init.goBack();
		break;
	}
	}
	
	/**
	 * Entering the friend list uses jianghu_sel 2 and message type 25; the later paging and popup
	 * labels branch on jianghu_sel being 2.
	 */
	static void gotoVIEW_FRIEND_LIST_XD_STATE() {
		jianghuManage.jianghu_sel = 2;
		
		friendArray = null;
		
		friendSel = 0;
		
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		
		initFriendImg();
		
		robotol_init.saveOldState();
		robotol_init.currentState = 619;
		robotol_init.saveOldState();
		sendGetMyFriendList(25,-1,getViewPlayerOnePageCount());
	}
	
	static void drawVIEW_FRIEND_LIST_XD_STATE() {
// Nothing is drawn until the first reply has created friendArray, or when drawJianghuTopUi returns
// true.
if(friendArray == null || jianghuManage.drawJianghuTopUi()) {
	return;
}

int box_x = 23;
int box_y = 69;
int box_w = 488;
int box_h = 232;

// Six rows fit the 213 px viewport; with six or fewer friends temp_w stays 0 and no scrollbar is
// drawn.
final int onePageCount = 6;

Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

int count = friendArray.size();

// Dragging inside the list moves the content by twice the finger offset from the base Sx_text_y.
if (robotol_init.isDragIn(29, 79, 457, 213) == 1) {
	gameCanvas.isScroll = true;
	gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y*2;
}

// On release the dragged offset becomes the new base, so the next drag continues from there.
if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
	gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
}

// A drag on the scrollbar strip only takes hold if it started within 10 px of the thumb; the thumb
// offset then follows the finger one to one.
if (robotol_init.isDragIn(487-3, 80+6,
		gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line
				.getHeight() - 2+20) == 1) {
	if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
			&& robotol_init.mouse_init_y < gameCanvas.roll_hk
					+ gameCanvas.imgRoll_bz.getHeight() + 10) {
		gameCanvas.isRoll = true;
	}
	if (gameCanvas.isRoll) {
		gameCanvas.hk_offY = gameCanvas.hk_text_y
				+ robotol_init.mouse_off_y;
	}
}

if (robotol_init.mouse_init_y == 0) {
	gameCanvas.isRoll = false;
}
if (!robotol_init.isPointDown
		&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
	gameCanvas.hk_text_y = gameCanvas.hk_offY;
}

int temp_w = 0;
// 处理滚动条
if (count > onePageCount) {
	// Extra height beyond the viewport: rows are 27 px with 4 px gaps, so 10 friends give 270 + 36
	// - 213 = 93 px of scroll range.
	temp_w = count * 27 + (count - 1) * 4 - 213;
}

// Continues scrolling by a fifth of Game.off_h while isScroll is set, committing the base once the
// step rounds to zero.
if (gameCanvas.isScroll && Game.off_h != 0) {
	gameCanvas.Sx_offY += Game.off_h / 5;

	if (Tool.ABS(Game.off_h / 5) <= 0) {
		gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
	}

}

// Top of the first row: 79 plus the list offset, minus the thumb offset scaled from the track
// length (line height minus thumb height minus 2) to the scroll range temp_w.
int sx_y = gameCanvas.Sx_offY + 79
		- gameCanvas.hk_offY
		* temp_w
		/ (gameCanvas.imgRoll_line.getHeight()
				- gameCanvas.imgRoll_bz.getHeight() - 2);

// Past the bottom: clamp, and if no page is loading and more pages exist, request the next one
// with the type matching the current screen.
if (sx_y < 79 - temp_w) {
	sx_y = 79 - temp_w;
	if(!friendPageLoading && otherUiModule.currentFriendPage < otherUiModule.maxFriendPage-1) {
		friendPageLoading = true;
		otherUiModule.currentFriendPage++;
		
		robotol_init.saveOldState();
		
		sendGetMyFriendList(jianghuManage.jianghu_sel != 2 ? 399 : 25,otherUiModule.currentFriendPage,getViewPlayerOnePageCount());
	}
	if (count <= onePageCount) {
		gameCanvas.Sx_offY = 0;
		gameCanvas.hk_offY = 0;
	}
	// At the clamp the text offset and thumb offset are recomputed from each other so both
	// controls agree and the next drag starts from the edge.
	if (temp_w != 0) {
		gameCanvas.Sx_text_y = gameCanvas.hk_offY
				* temp_w
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2)
				- temp_w;
		gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
				* (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2)
				/ temp_w;
	}

}

// Past the top: clamp to box_y + 10, which is 79, and resync both offsets the same way.
if (sx_y > 79) {
	sx_y = box_y + 10;
	if (temp_w != 0) {
		gameCanvas.Sx_text_y = gameCanvas.hk_offY
				* temp_w
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2);
		gameCanvas.hk_offY = gameCanvas.Sx_offY
				* (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2)
				/ temp_w;
	}
}

Tool.g1.setClip(29, 79, 457, 213);

// The start bound is one row stride above the viewport so a partly visible top row still draws;
// the loop breaks once a row starts below stopY.
int startY = 79 - 31;
int stopY = 79 + 213;

int[] is = { 253, 306, 363, 424 };

// Online friends first, then all others, in their received order; friendSel and getListedFriend
// rely on this same order.
Vector friendlist = new Vector();
for(int i = 0;i < friendArray.size();i ++) {
	FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendArray.elementAt(i);
	
	if(one.isOn == 1) {
		friendlist.addElement(one);
	}
}

for(int i = 0;i < friendArray.size();i ++) {
	FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendArray.elementAt(i);
	
	if(one.isOn != 1) {
		friendlist.addElement(one);
	}
}

// Rows sit 31 px apart: 27 px tall plus a 4 px gap.
for(int i = 0;i < friendlist.size();i ++) {
	int rowY = sx_y + 31*i;
	if(rowY < startY) {
		continue;
	}
	
	if(rowY > stopY) {
		break;
	}
	
	FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendlist.elementAt(i);

	// Both colours carry alpha 0x64; the selected row is red, others dark grey.
	int col = 0x64323232;
	if(friendSel == i) {
		col = 0x64FF0000;
	}
	Tool.fillRect(Tool.g1,29,31*i+sx_y,457,27, col);
	
	String strSex = "男";
	if(one.sex == 1) {
		strSex = "女";
	}
	String str = one.name + "(" + strSex + ")" + " "
			+ gameCanvas.menpaiNameArray[one.menpaiID] + " 等级:"
			+ one.level;
	if(one.isOn == 1) {
		Tool.myDrawText(str, 39, 8+sx_y + i * 31, 255, 235, 2, 0, 0);
	}else {
		Tool.myDrawText(str, 39, 8+sx_y + i * 31, 146, 160, 184, 0, 0);
	}
	
	// j 0 is the chat icon, drawn only for online friends; j 1 is drawn for every row; the icons
	// sit at x 358 and 408.
	for(int j = 0;j < 2;j ++) {
		if(one.isOn == 1 || j != 0) {
			Tool.g1.drawImage(gameCanvas.imgViewFriend[j], 358 + j*50, sx_y+(27-gameCanvas.imgViewFriend[j].getHeight())/2+i * 31, 0);
		}

		// The first tap on a row only selects it; a tap on an icon of the already selected row
		// opens the popup (j 1) or, for an online friend, starts a private chat (j 0).
		if(robotol_init.isPointIn(29, 31*i+sx_y, 457,27) == 1) {
			soundManage.playHisMusic();
			if(i != friendSel) {
				friendSel = i;
				robotol_init.cleanPoint();
			}else {
				if(robotol_init.isPointIn(358 + j*50, 31*i+sx_y, gameCanvas.imgViewFriend[j].getWidth(),27) == 1) {
					if(j == 1) {
						gotoVIEW_FRIEND_HINT_STATE(one);
					}else {
						if(one.isOn == 1) {
							
							otherUiModule.cfo = one;
							
							ncpOperateMenu.operateUserID = one.userID;
							ncpOperateMenu.operatePlayerID = one.playerID;
							ncpOperateMenu.operateName = one.name;
							ncpOperateMenu.operateSex = one.sex;
							
							ncpOperateMenu.doNetNpcHintSel("私聊",false);
						}
					}
					
					robotol_init.cleanPoint();
				}
			}
		}
	}
}
Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

// With no records a single placeholder line is centred in the list width.
if(count == 0) {
	String str = "暂无信息";
	Tool.myDrawText(str, 29 + (457 - GameFont.stringWidth(str)) / 2,
			sx_y + 8, 255, 235, 2, 0, 0);
}

// Thumb position is derived back from sx_y: at the top, sx_y is 79 and the thumb sits at 96,
// moving down as the list scrolls.
if (count > onePageCount && temp_w != 0) {
	gameCanvas.roll_hk = 96
			- (gameCanvas.imgRoll_line.getHeight()
					- gameCanvas.imgRoll_bz.getHeight() - 2)
			* (sx_y - box_y - 10) / temp_w;
	Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 488, 80, 0, 0,
			gameCanvas.imgRoll_jt_up.getWidth(),
			gameCanvas.imgRoll_jt_up.getHeight(), 0);
	Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 488, 290
			- gameCanvas.imgRoll_jt_down.getHeight(), 0,
			0, gameCanvas.imgRoll_jt_down.getWidth(),
			gameCanvas.imgRoll_jt_down.getHeight(), 0);
	Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, 95, 0,
			0, gameCanvas.imgRoll_line.getWidth(),
			gameCanvas.imgRoll_line.getHeight(), 0);
	Tool.tby_drawpic(gameCanvas.imgRoll_bz, 489,
			gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
					.getWidth(), gameCanvas.imgRoll_bz
					.getHeight(), 0);

}

}
	
	static int getViewPlayerOnePageCount() {
		return 20;
	}
	
	/**
	 * Writes the header, then the page number and page size as 32-bit ints; outside chat insert
	 * state it ends with sendEnd(1), otherwise with sendEnd(0) and sets sendGetFriendListInsert
	 * for the reply handler.
	 */
	static void sendGetMyFriendList(int t,int currentPage,int onePageCount) {
		int msg = t;

		netDeal.sendGen(msg);

		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		if(!chatModule.isInChatInserState()) {
			netDeal.sendEnd(1, null);
		}else {
			netDeal.sendEnd(0, null);
			sendGetFriendListInsert = true;
		}
	}
	
	/**
	 * Reads the maximum page count, the current page and the record count in that order, then
	 * appends that many records, so repeated pages accumulate in friendArray.
	 */
	static void doGET_MY_FRIEND_LIST(NET_DATA nt,int t) {
		netDeal.receiveInit(nt);
		
		otherUiModule.maxFriendPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.currentFriendPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		if(friendArray == null) {
			friendArray = new Vector();
		}
		
		for(int i = 0;i < count;i ++) {
			FRIEND_OBJ_NET_NPC fObj = netDeal.readFriend(nt);
			friendArray.addElement(fObj);
		}
		
		// goBack runs only for requests sent outside chat insert state.
		if(!sendGetFriendListInsert) {
			robotol_init.goBack();
		}
		
		sendGetFriendListInsert = false;
		// Clearing the loading flag lets the list draw request the following page.
		friendPageLoading = false;
	}

/**
 * Stores the friend as otherUiModule.cfo and as the operation target, saves the list scroll
 * through saveRoll, then zeroes scrolling for the popup; a tapped popup cell restores the old_
 * values.
 */
static void gotoVIEW_FRIEND_HINT_STATE(FRIEND_OBJ_NET_NPC cp) {
otherUiModule.cfo = cp;
	
	otherUiModule.friendListHintSel = 0;
	
	ncpOperateMenu.operateUserID = cp.userID;
	ncpOperateMenu.operatePlayerID = cp.playerID;
	ncpOperateMenu.operateName = cp.name;
	ncpOperateMenu.operateSex = cp.sex;
	
	robotol_init.saveOldState();
	otherUiModule.saveRoll();
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
	
	robotol_init.currentState = 209;
}

/**
 * Eight labels by default; off the friend list (jianghu_sel not 2) the last two are replaced, and
 * teamManage.getAppleInTeamMenuArray may adjust the array for the current friend.
 */
static void drawVIEW_FRIEND_HINT_STATE() {

String[] str = new String[8];
str[0] = "查看人物";
str[1] = "写邮件";
str[2] = "申请入会";
str[3] = "家园";
str[4] = "相册";
str[5] = "邀请组队";
str[6] = "删除好友";
str[7] = "黑名单";

		if (jianghuManage.jianghu_sel != 2) {
str = new String[8];
			str[0] = "查看人物";
			str[1] = "写邮件";
			str[2] = "申请入会";
			str[3] = "家园";
			str[4] = "相册";
			str[5] = "邀请组队";
			str[6] = "黑名单删除";
			str[7] = "重新加好友";
		}

String[] str1 = teamManage.getAppleInTeamMenuArray(str,otherUiModule.cfo);

Game.gg.setClip(0, 0, 99999, 99999);

gameCanvas.imgSmallPack_X = Tool
		.createImage(gameCanvas.imgSmallPack_X,
				"smallPack_X.png");

int[] off = ANI_MAP.getFrameWidthHeight(otherUiModule.aniTeam, 0, 0);

final int onePageCount = 6;

int count = str1.length;
// Off the friend list the layout uses 7 cells whatever length str1 has.
if (jianghuManage.jianghu_sel != 2) {
	count = 7;
}
// Extra rows beyond six cells, rounded up: 8 cells give 1, 7 cells give 0 + 1 = 1, 6 cells give 0.
int addLine;
if ((count - onePageCount) % 2 == 0) {
	addLine = (count - onePageCount) / 2;
} else {
	addLine = (count - onePageCount) / 2 + 1;
}

int w = 130 + 65;
int h = 65 + (off[1] + 6) * addLine + 78;

int x = (Tool.getScreenWidth() - w) / 2;
int y = (Tool.getScreenHeight() - h) / 2;

Tool.drawSmallBox(x, y, w, h, 0);

Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10
		- gameCanvas.imgSmallPack_X.getWidth(), y + 10,
		gameCanvas.imgSmallPack_X.getWidth(),
		gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
		Tool.MAKERGB(0xff, 0x00, 0xff));

// The close button sends key -7 through keyPressed2.
if (robotol_init.isPointIn(x + w - 10
		- gameCanvas.imgSmallPack_X.getWidth(), y, 10
		+ gameCanvas.imgSmallPack_X.getWidth(),
		10 + gameCanvas.imgSmallPack_X.getHeight()) == 1) {
	soundManage.playHisMusic();
	robotol_init.keyPressed2(-7);
	robotol_init.cleanPoint();
}

String name = otherUiModule.cfo.name;
// Name banner: two 34 px end caps (the right one flipped), with 10 px middle slices tiled between
// them plus a narrower remainder; a 60 px name gives kuang_w 104, a 36 px middle, 3 slices and 6
// px left over.
int kuang_w = 34 + 10 + GameFont.stringWidth(name);

Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 + x,
		y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 + x
		+ kuang_w - 34, y + 10, 34, 34, 2, 0, 0,
		Tool.MAKERGB(0xff, 0x00, 0xff));
int size = (kuang_w - 34 * 2) / 10;
for (int i = 0; i < size; i++) {
	Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 + x
			+ 34 + i * 10, y + 10, 10, 34, 0, 34, 0,
			Tool.MAKERGB(0xff, 0x00, 0xff));
}

if ((size * 10 + 34 * 2) < kuang_w) {
	Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 + x
			+ 34 + size * 10, y + 10, kuang_w - (size * 10 + 34 * 2),
			34, 0, 34, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
}

GameFont.drawString(Tool.g1, name, x
		+ (w - GameFont.stringWidth(name)) / 2, y + 10
		+ (34 - GameFont.getHeight()) / 2, 0x9affff);

// Cells are laid out two per row, so the row count rounds up.
int row;
if (count % 2 == 0) {
	row = count / 2;
} else {
	row = count / 2 + 1;
}

int sx_y = y + 46;

for (int i = 0; i < row; i++) {
	for (int j = 0; j < 2; j++) {
		if (i * 2 + j < str1.length) {
			Tool.drawItemKuang(16 + x + j * 91, (off[1] + 6)
					* i + sx_y, 71, off[1]);
			// Cell 5 is drawn grey and ignores taps while the friend is offline.
			if (i * 2 + j == 5 && otherUiModule.cfo.isOn != 1) {
				int sel = i * 2 + j;
				GameFont.drawString(Tool.g1, str1[sel], x + 16
						+ j * 91
						+ (71 - GameFont.stringWidth(str1[sel])) / 2,
						(off[1] + 6) * i + sx_y
								+ (off[1] - GameFont.getHeight()) / 2,
						0x868686);
			} else {
				GameFont.drawString(Tool.g1, str1[i * 2 + j], x + 16
						+ j * 91
						+ (71 - GameFont.stringWidth(str1[i * 2 + j]))
						/ 2,
						(off[1] + 6) * i + sx_y
								+ (off[1] - GameFont.getHeight()) / 2,
						0xffffff);
				// A tapped cell restores the list scroll saved when the popup opened, then hands
				// its label to doNetNpcHintSel.
				if (robotol_init.isPointIn(x + 16 + j
						* 91, (off[1] + 6)
						* i + sx_y, 71, off[1]) == 1) {
					soundManage.playHisMusic();
					viewFriendHintSel = i * 2 + j;
					
					gameCanvas.Sx_offY = otherUiModule.old_Sx_offY;
					gameCanvas.Sx_text_y = otherUiModule.old_Sx_text_y;
					gameCanvas.hk_offY = otherUiModule.old_hk_offY;
					gameCanvas.hk_text_y = otherUiModule.old_hk_text_y;
					gameCanvas.isRoll = false;
					gameCanvas.roll_hk = otherUiModule.old_roll_hk;
					
					ncpOperateMenu.doNetNpcHintSel(
							str1[viewFriendHintSel],true);
				}
			}
		}
	}
}

if (robotol_init.isDragIn(x, y + 46, w, 78) == 1) {
	gameCanvas.Sx_offY = gameCanvas.Sx_text_y
			+ robotol_init.mouse_off_y;
}
if (!robotol_init.isPointDown
		&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
	gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
}

// The remaining scrollbar bookkeeping runs only once the thumb image is loaded.
if (gameCanvas.imgRoll_bz == null) {
	return;
}
if (robotol_init.mouse_init_y == 0) {
	gameCanvas.isRoll = false;
}
if (!robotol_init.isPointDown
		&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
	gameCanvas.hk_text_y = gameCanvas.hk_offY;
}

}

/**
 * Key -7 releases the dialog; it leaves the state with goBack only when not in friend-list mode,
 * otherwise it just clears that mode.
 */
static void keyPressedSELECT_FRIEND_STATE(int keyCode) {
	switch (keyCode) {
	case -7:
		releaseSELECT_FRIEND_STATE();
		
		if(!gameCanvas.isInFriendList) {
			robotol_init.goBack();
		}else {
			gameCanvas.isInFriendList = false;
		}
		break;
	}
}

/**
 * Only reset to 0 by releaseSELECT_FRIEND_STATE within this code.
 */
static byte selectFriendState = 0;

/**
 * Chooses what doSelFriendBack does with the picked friend: 0 fills the mail recipient; -1 is set
 * on release and by sendGetFriendMsg.
 */
static int selFriendBack = 0;

static void drawSELECT_FRIEND_STATE() {
	if (img_friendSel == null) {
		img_friendSel = Tool
				.createImage(img_friendSel, "friendSel.png");
	}
	
	int box_w = 250;
	int box_h = 200;
	int box_x = (Tool.getScreenWidth() - box_w) / 2;
	int box_y = (Tool.getScreenHeight() - box_h) / 2;
	Tool.drawSmallBox(box_x, box_y, box_w, box_h,0);
	
	Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w -10
			- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
			gameCanvas.imgSmallPack_X.getWidth(),
			gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
			Tool.MAKERGB(0xff, 0x00, 0xff));
	// The close button calls the dialog's own key handler directly in friend-list mode, otherwise
	// goes through keyPressed2.
	if (robotol_init.isPointIn(box_x + box_w -10
			- gameCanvas.imgSmallPack_X.getWidth(), box_y, 10
			+ gameCanvas.imgSmallPack_X.getWidth(),
			10 + gameCanvas.imgSmallPack_X.getHeight()) == 1) {
		soundManage.playHisMusic();
		
		if(gameCanvas.isInFriendList) {
			keyPressedSELECT_FRIEND_STATE(-7);
		}else {
			robotol_init.keyPressed2(-7);
		}
		
		robotol_init.cleanPoint();
	} else {
		Tool.tby_drawpicFlip(img_friendSel,
				(box_w - img_friendSel.getWidth()) / 2 + box_x, box_y + 11,
				img_friendSel.getWidth(), img_friendSel.getHeight(),
				0, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
		
		final int onePageCount = 4;
		
		int count = 0;
		if(friendArray != null) {
			count = friendArray.size();
		}
		
		if (robotol_init.isDragIn(box_x, box_y + 44, 208, 101) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y;
		}

		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		
		// drawRollLineOne draws the scrollbar for four visible rows and returns the top y of the
		// first row.
		int sx_y = Tool.drawRollLineOne(box_x + 213, box_y + 40, 77, count, onePageCount, box_y
				+ 44, 23, 3);
		
		// When Tool.isGenXin is set it is consumed and the next page is requested, sized by
		// getFriendOnePageCount, while more pages remain.
		if(Tool.isGenXin) {
			Tool.isGenXin = false;
			
			if(otherUiModule.currentFriendPage < otherUiModule.maxFriendPage-1) {
				otherUiModule.currentFriendPage++;

				if(!chatModule.isInChatInserState()) {
				robotol_init.saveOldState();
				}
				sendGetMyFriendList(25,otherUiModule.currentFriendPage,getFriendOnePageCount());
			}

		}
		
		final int h = 92;
		int hei = h + 9;
		
		Tool.g1.setClip(box_x,box_y + 44, 208, hei);

		int startY = (box_y + 44) - 26;
		int stopY = (box_y + 44) + 101;

		// Same online-first order as the full list, with a null friendArray treated as empty.
		Vector friendlist = new Vector();
		
		int size = 0;
		if(friendArray != null) {
			size = friendArray.size();
		}
		
		for(int i = 0;i < size;i ++) {
			FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendArray.elementAt(i);
			
			if(one.isOn == 1) {
				friendlist.addElement(one);
			}
		}
		
		size = 0;
		if(friendArray != null) {
			size = friendArray.size();
		}
		
		for(int i = 0;i < size;i ++) {
			FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendArray.elementAt(i);
			
			if(one.isOn != 1) {
				friendlist.addElement(one);
			}
		}
		

		int frameYStart = box_y + 44;
		int frameYStop = frameYStart+ 101;
		
		int[] off;
		for(int i = 0;i < friendlist.size();i ++) {
			int rowY = sx_y + 26*i;
			if(rowY < startY) {
				continue;
			}
			
			if(rowY > stopY) {
				break;
			}

			FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendlist.elementAt(i);
			
			if(one == null) {
				continue;
			}
			
			// Frame 0 marks the selected row, frame 1 the others; an offline friend's text colour
			// overrides the selection colour.
			int id = 1;
			int col = 0xffffff;
			if(friendSel == i) {
				id = 0;
				col = 0xe3ffb3;
			}
			
			if(one.isOn == 0) {
				col = 0x92a0b8;
			}

			int drawY = sx_y + 1 +i * 26;
			if(drawY + 101< frameYStart || drawY > frameYStop) {
				continue;
			}
			
			off = ANI_MAP.getFrameWidthHeight(
					gameCanvas.ani_xiaokuang_sel, id, 0);

			ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, box_x + 10 + (213 - off[0])
					/ 2, drawY, id, 0, 0);
			
			Tool.g1.setClip(box_x,box_y + 44, 208, hei);

			String strSex = "男";
			if(one.sex == 1) {
				strSex = "女";
			}
			String str = one.name + "(" + strSex + ")" + " ID:"+one.playerID;
			GameFont.drawString(Tool.g1, str, box_x + 10 + (213 - GameFont.stringWidth(str))
					/ 2, sx_y + 5 +i * 26, col);
			
			// A tap must fall both on the row and inside the visible frame, so rows clipped out of
			// view cannot be selected.
			if(robotol_init.isPointIn(box_x + 10 + (213 - off[0])/2, i * 26+ sx_y, off[0], 26) == 1 && robotol_init.isPointIn(box_x, frameYStart, 208, hei) == 1) {
				soundManage.playHisMusic();
				if(i != friendSel) {
					friendSel = i;
					robotol_init.cleanPoint();
				}
			}
		}
		
		// Shown while the first reply has not yet created friendArray.
		if(friendArray == null) {
			String str = "正在加载中";
			
			GameFont.drawString(Tool.g1, str, box_x + 10 + (213 - GameFont.stringWidth(str))
					/ 2, sx_y + 5, 0xffffff);
		}
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		int idd = 0;
		off = ANI_MAP.getFrameWidthHeight(
				gameCanvas.ani_select_luang, idd, 0);

		ANI_MAP.draw(gameCanvas.ani_select_luang, box_x + (box_w - off[0]) / 2, box_y + 153, idd, 0, 0);
		
		// The button label depends on isInFriendList, which also decides what pressing it does.
		String ss = "插入";
		if(gameCanvas.isInFriendList) {
			ss = "私聊";
		}
		GameFont.drawString(Tool.g1, ss, (box_w - GameFont.stringWidth(ss)) / 2
				+ box_x, box_y + 153
				+ (off[1] - GameFont.getHeight()) / 2, 0xffe0);
		
		if (robotol_init.isPointIn((box_w - off[0]) / 2
				+ box_x, box_y + 153, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			
			// the list may still be empty while loading
			FRIEND_OBJ_NET_NPC one = null;
			// friendSel indexes the ordered view, and that view may be empty or shorter while
			// loading, so it is bounds-checked first.
			if(friendSel >= 0 && friendSel < friendlist.size()) {
				one = (FRIEND_OBJ_NET_NPC)friendlist.elementAt(friendSel);
			}
			
			if(one != null) {
				// Outside friend-list mode the choice is handed to doSelFriendBack and the dialog
				// closes; inside it a private chat is started with that friend.
				if(!gameCanvas.isInFriendList) {
					doSelFriendBack(one);
					robotol_init.keyPressed2(-7);
				}else {
					gameCanvas.isInFriendList = false;
					
					ncpOperateMenu.operateUserID = one.userID;
					ncpOperateMenu.operatePlayerID = one.playerID;
					ncpOperateMenu.operateName = one.name;
					
					ncpOperateMenu.doNetNpcHintSel("私聊", false);
				}
				
			}
		}
	}
}

/**
 * Restores the list scroll saved in otherUiModule and frees the header image so the next draw
 * reloads it.
 */
static void releaseSELECT_FRIEND_STATE() {
	selectFriendState = 0;
	selFriendBack = -1;
	robotol_init.cleanPoint();
	
	gameCanvas.Sx_offY = otherUiModule.old_Sx_offY;
	gameCanvas.Sx_text_y = otherUiModule.old_Sx_text_y;
	gameCanvas.hk_offY = otherUiModule.old_hk_offY;
	gameCanvas.hk_text_y = otherUiModule.old_hk_text_y;
	gameCanvas.isRoll = false;
	gameCanvas.roll_hk = otherUiModule.old_roll_hk;
	
	img_friendSel = null;
}

/**
 * When false, the next gotoSELECT_FRIEND_STATE switches to friend-list mode instead of changing
 * state; it is reset to true after every entry, so false applies once.
 */
static boolean isGotoFriendState = true;

static void gotoSELECT_FRIEND_STATE(int selState) {
	friendArray = null;
	
	friendSel = 0;
	
	if(!isGotoFriendState) {
		gameCanvas.isInFriendList = true;
	}else {
	robotol_init.saveOldState();
	robotol_init.currentState = 621;
	}
	isGotoFriendState = true;
	
selFriendBack = selState;

	Tool.isGenXin = false;

	// Skipped in chat insert state, matching the reply handler skipping goBack there.
	if(!chatModule.isInChatInserState()) {
	robotol_init.saveOldState();
	}
	sendGetMyFriendList(25,-1,getFriendOnePageCount());
}

/**
 * Page size from the screen height: an originalHeight of 320 gives (320 - 60) / 25 = 10.
 */
static int getFriendOnePageCount() {
	return ((robotol_init.originalHeight - 60) / 25);
}

/**
 * Only case 0 acts, setting the mail recipient's IDs and a name built by StrAddStr; other values
 * do nothing.
 */
static void doSelFriendBack(FRIEND_OBJ_NET_NPC f) {
	switch(selFriendBack) {
	case 0:
		mailModle.mailUserID = f.userID;
		mailModle.mailPlayerID = f.playerID;
		mailModle.mailName = null;
		mailModle.mailName = strDo.StrAddStr(f.name, "");
		break;
	}
}

static Image img_friendSel;

/**
 * Clearing selFriendBack makes a later pick do nothing in doSelFriendBack.
 */
static void sendGetFriendMsg(int currentPage,int onePageCount) {
	robotol_init.saveOldState();
	selFriendBack = -1;
sendGetMyFriendList(25,currentPage,onePageCount);
}

/**
 * friendSel refers to the online-first view, so getListedFriend maps it back to the record removed
 * from friendArray before the views are released and the text str is shown.
 */
static void doReceiveDelFriendEvent(NET_DATA nt,String str) {
	FRIEND_OBJ_NET_NPC fo = getListedFriend(friendSel);
friendArray.removeElement(fo);

otherUiModule.releaseViewFriendListHintSel();

otherUiModule.releaseViewFriendList(otherUiModule.friendList);
otherUiModule.friendList = null;
robotol_init.goBack();

gameCanvas.addAutoHintInGame(str);
}

/**
 * Index into the online-first view, not into friendArray.
 */
static int friendSel;

	/**
	 * Pass 0 counts online friends and pass 1 the rest, decrementing sel at each match; for
	 * [offline A, online B, offline C] and sel 1 this returns A, the second entry of the view B,
	 * A, C, and returns null when sel is out of range.
	 */
	static FRIEND_OBJ_NET_NPC getListedFriend(int sel) {
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < friendArray.size(); i++) {
				FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)friendArray.elementAt(i);
				if ((one.isOn == 1) == (pass == 0) && sel-- == 0) {
					return one;
				}
			}
		}
		return null;
	}
}
