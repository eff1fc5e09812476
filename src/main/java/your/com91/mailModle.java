/*
 * Drives the game's mail screens: composing mail with attached items, monsters and two kinds of
 * amounts; writing to customer service; browsing and reading mailboxes; and handling the server
 * replies for each of these. Each goto method sets up shared static state, loads images and
 * switches robotol_init.currentState. The matching draw method then runs every frame and turns
 * taps from robotol_init.isPointIn into selections or simulated keys, and the key method acts on
 * key codes. Requests go out through netDeal after robotol_init.saveOldState, and the do*_OL reply
 * handlers read genData.saveData, update fields such as messageVec, mArrayArray, messageArray and
 * mailItemVec, and call goBack. Most fields here are shared between screens, so the order of goto,
 * draw and release calls matters: resources and vectors a draw method uses are created by its goto
 * method.
 */
package your.com91;

import java.util.Vector;

public class mailModle {
	/**
	 * One row per mail type, filled by doReceiveGetMailBoxOl: column 0 holds the row number,
	 * column 1 the total mail count and column 2 the unread count. drawViewMailListState reads
	 * rows 0 to 2, and drawMailInboxState reads row messageSel - 3.
	 */
	static int[][] MailTypeArray;
	static ANI_MAP aniEmail;
	/**
	 * Badge counts drawn by drawVIEW_XD_MAIL_STATE. Index 0 goes with the second lower-left
	 * button, and indexes 1 to 4 go with the four right-hand buttons; a badge is drawn only when
	 * the count is above zero.
	 */
	static int[] countArray;
	/**
	 * The mail type whose page the list reply handlers are storing, and the slot used in
	 * mArrayArray and mailMaxArray.
	 */
	static int currentDoMessageType;
	/**
	 * Chooses what the next key -5 does in keyPressedVIEW_SOCIAL_VIEWMAILBOX. 4 extracts all and 3
	 * deletes all. 0, 1 and 2 fall through to the revoke, delete or extract branches, which are
	 * picked by isHAVE_SEND_MAIL and isDelMail.
	 */
	static int email3_index;
	/**
	 * Attachment whose tip is shown. After a tap, at most one of fujianSelit and fujianSelm is
	 * non-null, and fujian_sel names its slot.
	 */
	static ITEM fujianSelit;
	static MONSTER fujianSelm;
	/**
	 * 0 or 1. It picks which pair of amount fields the compose screen shows and edits, and which
	 * background frame (21 or 20) is drawn behind the two buttons.
	 */
	static int giveOrShou;
	static MONSTER selInsertPat;

	// ////////////////////////////////////////////////////////////
	// 写邮件界面
	// ///////////////////////////////////////////////////////////////////
	static MAIL_MESSAGE[][] mArrayArray = null;
	/**
	 * The current page for mailTypeSel, always taken from mArrayArray[mailTypeSel] or from the
	 * page just read.
	 */
	static MAIL_MESSAGE[] messageArray = null;
	/**
	 * Page count per mail type, as reported by the server in each list reply.
	 */
	static int[] mailMaxArray = null;
	static int currentMailPage = 0;
	static int maxMailPage = 0;
	/**
	 * Selected row on the mailbox menu, 0 to 5. Rows 3 to 5 map to mail types 0 to 2 by
	 * subtracting 3.
	 */
	static int messageSel;
	/**
	 * Index of the selected mail in messageVec on the mailbox view. On the inbox-state screen it
	 * is the absolute row, and the page entry is found with email3_sel % 16.
	 */
	static int email3_sel;
	/**
	 * Set to 0 to 3 by compose-screen taps just before robotol_init.keyreleased(-5), so the shared
	 * key path knows which field was tapped.
	 */
	static int email1_sel;
	static int writeMailSel = 0;
	static int email2_sel;
	static String mailTitle = null;
	/**
	 * Shared by the compose, customer-service and read screens. gotoReadMail stores received text
	 * here, so any screen that changes it must also null mailContentArray or
	 * shopScreen.itemIntroArray so the wrapped lines are rebuilt.
	 */
	static String mailContent = null;
	static String mailName = null;
	/**
	 * -1 means no player ID has been chosen. doSendMail treats -1 together with a null mailName as
	 * having no recipient.
	 */
	static int mailPlayerID = -1;
	static int mailUserID;
	/**
	 * 1 when a title was still set on entering compose, otherwise 0. doSendMail uses it to decide
	 * which field gets focus when the recipient is missing.
	 */
	static int writeMinSel = 0;
	/**
	 * Holds FUJIANITEM wrappers, not bare ITEMs. The item itself and the count held back from a
	 * stack both live in each wrapper.
	 */
	static T_Vector itemFujianVec = null;
	/**
	 * Holds MONSTER objects taken out of the player's list. Code that drops this vector without
	 * emptying it first must put the monsters back, as releaseVIEW_SOCIAL_WRITEMAIL does.
	 */
	static T_Vector monsterFujianVec = null;
	// --------------------------------- 钱
	static int giveMoney = 0;
	static int shouMoney = 0;
	static int shouNengliangkuai = 0;
	static int giveNengliangkuai = 0;
	/**
	 * 2 when the upper amount button was tapped, 0 for the lower one. These record which amount
	 * the count-entry screen is editing.
	 */
	static int isGiveType = 0;
	static int isShouType = 0;
	// ---------------------
	static int emailSel3;
	static ANI_MAP aniEmail3;
	static boolean isGotoEmail3;
	/**
	 * Cache of mailContent wrapped to the box width. It is built on the first draw where it is
	 * null, so nulling it forces a rewrap.
	 */
	static String[] mailContentArray = null;
	static int mailContentSel = 0;
	static int mailTypeSel = 0;
	static int insertItemOrPat;
	static int writeMailSelMax = 13;

	static int fujianItemCount = 0;
	static int fujianMonsterCount = 0;
	/**
	 * Row positions computed by getFujianHeight. -1 means that row is absent, and the start/stop
	 * pairs form half-open ranges.
	 */
	static int giveMoneyIndex;
	static int giveNengliangkuaiIndex;
	static int shouMoneyIndex;
	static int shouNengliangkuaiIndex;
	static int fujianItemStartIndex;
	static int fujianItemStopIndex;
	static int fujianMonsterStartIndex;
	static int fujianMonsterStopIndex;
	static int okIndex;
	/**
	 * The message opened by gotoReadMail. doFujianSel sends its index, and doGET_MAIL_FUJIAN_OL
	 * marks it as taken.
	 */
	static MAIL_MESSAGE currentMsg = null;
	/**
	 * Number of selectable attachment cells: items plus monsters, recomputed on every
	 * drawFujianView call. keypressedReadMail wraps readFujianSel inside it.
	 */
	static int readFujianSelMax;
	static int readFujianSel = 0;

	/**
	 * 1 while the sent mailbox is shown, otherwise 0. It swaps the bottom buttons, hides
	 * extract-all and chooses which request fetches the next page.
	 */
	static byte isHAVE_SEND_MAIL;
	/**
	 * drawMailInboxState sets it to the inbox total. keypressedReadMail ignores the confirm key
	 * while it is zero or less, and releaseFujian resets it to 0.
	 */
	static int fujianMaxSize = 0;
	/**
	 * Sprite sheet cut into 31x25 frames: frame 0 marks an empty item slot and frame 1 an empty
	 * monster slot.
	 */
	static Image imgEmailItem;

	static int msgHintSel = 0;
	/**
	 * Menu entries built by gotoViewMailListHintState. Their number and order depend on the state
	 * and on the sender.
	 */
	static String[] messageHintArray = null;
	/**
	 * Last tapped button on the main mail screen, 0 to 7, matching the label array in
	 * drawVIEW_XD_MAIL_STATE.
	 */
	static int email_sel = 0;
	// social_email.ani 中各按钮的帧号
	static int email_sendmail = 8;
	static int email_select = 9;
	static int email_recieve = 10;
	static int email_fu = 11;
	static int email_shou = 12;
	static int email_nameback = 13;
	static int email_send = 14;
	static int email_reply = 15;
	static int email_del = 16;
	static int email_fujian = 17;
	static int email_fujianback = 19;
	/**
	 * -1 when nothing is selected. Item slots use 0 to 2 and monster slots use 3 to 5, because
	 * monsters are drawn from the fourth cell onward.
	 */
	static int fujian_sel = -1;
	/**
	 * True when the delete button was the last one pressed, false after the extract button. It
	 * picks between delete and extract in the non-bulk branch of the mailbox key handler.
	 */
	static boolean isDelMail = false;
	/**
	 * Every mail fetched for the open mailbox, accumulated across pages. gotoViewMailListState
	 * adds only indexes not already present. The vector is emptied on exit, on delete-all and
	 * before extract-all refetches.
	 */
	static Vector messageVec = new Vector();

	/**
	 * Builds a MAIL_MESSAGE with its text fields set to null and its read and online flags set to
	 * 0.
	 */
	static MAIL_MESSAGE mallocMailMessage() {
		MAIL_MESSAGE mmm = new MAIL_MESSAGE();
		mmm.sendName = null;
		mmm.sendTime = null;
		mmm.title = null;
		mmm.content = null;
		mmm.isRead = 0;
		mmm.isOn = 0;
		return mmm;
	}

	/**
	 * Undoes the compose screen. Queued items go back to the bag and queued monsters back to
	 * gameCanvas.allMonsterVec before both vectors are dropped. It needs monsterFujianVec to be
	 * non-null, so it must follow gotoVIEW_SOCIAL_WRITEMAIL. doReceiveSendMailOl empties both
	 * vectors before calling it, so mail that was really sent returns nothing.
	 */
	static void releaseVIEW_SOCIAL_WRITEMAIL() {
		// -------------------------回收用过的图片
		if (robotol_init.wy_money != null) {
			robotol_init.wy_money = null;
		}
		mailName = null;
		mailContent = null;
		mailTitle = null;
		if (mailContentArray != null) {
			mailContentArray = null;
		}
		// ---------------------------------------------------------------------
		int size = T_Vector.vec_getSize(itemFujianVec);
		// 每次退还后第一个附件会被移除，所以总是退还第 0 个
		while (size > 0) {
			giveBackFujianItem(0);
			size--;
		}
		// Each monster is inserted at the front, so their order flips: queued [A, B] ends up as B,
		// A ahead of the rest. This loop does not remove them from monsterFujianVec; the vector is
		// simply dropped afterwards.
		for (int i = 0; i < monsterFujianVec.size(); i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(monsterFujianVec, i);
			T_Vector.vec_insertElementAt(gameCanvas.allMonsterVec, m, 0);
		}

		itemFujianVec = null;
		monsterFujianVec = null;
		// --------------------------------------------------
		mailContentArray = null;
		mailName = null;
	}

	// 是否是一封交易邮件
	static byte isTradeMail() {
		if (fujianItemCount > 0 || fujianMonsterCount > 0 || giveMoney > 0
				|| shouMoney > 0 || giveNengliangkuai > 0
				|| shouNengliangkuai > 0)
			return 1;
		else
			return 0;
	}

	// ///////////////////////释放掉一个物品到自己背包
	static void giveBackFujianItem(int index) {
		FUJIANITEM fjit = (FUJIANITEM) T_Vector.vec_elementAt(itemFujianVec,
				index);
		ITEM it = fjit.fujianItem;
		// The wrapper is removed before the bag is touched, so a caller looping on index 0 always
		// reaches the next wrapper.
		T_Vector.vec_removeElement(itemFujianVec, fjit);
		if (it.isVecItem == 0) {
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		} else {
			ITEM tttt = ITEM.getItemByIndex(it.index);
			if (tttt == null) { // 背包里如果没有的话，则恢复物品原样
				it.useCount += fjit.useCount;
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			} else {
				tttt.useCount += fjit.useCount;
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	static void doSendMail() {
		// ----------先判断收信人，再判断内容
		if ((mailName == null) && (mailPlayerID == -1)) {
			gameCanvas.addAutoHintInGame("请选择收件人!");
			// Moves focus to the recipient field, which sits at index 2 when a title row is
			// present (writeMinSel 1) and at 0 otherwise.
			if (writeMinSel == 1)
				writeMailSel = 2;
			else
				writeMailSel = 0;
		} else if (isTradeMail() == 0 && (mailContent == null)) {
			gameCanvas.addAutoHintInGame("请输入邮件内容");
			writeMailSel = 6;
		} else {
			if (gameCanvas.isOk == 0) {
				gameCanvas.isOk = 1;
				gameCanvas.gotoHint("是否确定发送邮件？");
				return;
			}
			gameCanvas.isOk = 0;
			// A trade mail always gets the fixed title, even if one was typed, while its body is
			// filled in only when nothing was typed.
			if (isTradeMail() == 1)
				mailTitle = strDo.StrAddStr("带附件的邮件!", "");
			if ((mailContent == null) && isTradeMail() == 1)
				mailContent = strDo.StrAddStr("附件请查收!", "");
			// The state saved here is the one doReceiveSendMailOl unwinds with goBack once the
			// server answers.
			robotol_init.saveOldState();
			netDeal.sendMailOl(mailTitle, mailContent, mailUserID, mailPlayerID,
					mailName);
		}
	}

	/**
	 * Opens compose for the recipient given by uID, pID and name; state 1 pre-fills a trade title
	 * and body. Passing negative IDs together with a name goes straight back instead of opening.
	 * The method resets selections, rebuilds the bag page, creates empty attachment vectors and
	 * enters state 403 after saving the current state.
	 */
	static void gotoVIEW_SOCIAL_WRITEMAIL(int uID, int pID,
			String name, int state) {
		if ((uID < 0) && (pID < 0) && (name != null)) {
			robotol_init.goBack();
			return;
		}
		if (robotol_init.wy_money == null)
			robotol_init.wy_money = Tool.createImage(robotol_init.wy_money,
					"money!13!14.bmp", -1, -1);
		gameCanvas.Player_Chice = 0;
		writeMailSel = 0;
		mailUserID = uID;
		mailPlayerID = pID;
		if (mailName != null)
			mailName = null;
		if (name != null)
			mailName = strDo.StrAddStr(name, "");
		else
			mailName = null;
		// writeMinSel is decided from the title left over from earlier, and only then is mailTitle
		// cleared, so this test must stay ahead of the reset below.
		if (mailTitle == null) {
			writeMailSel = 0;
			writeMinSel = 0;
		} else
			writeMinSel = 1;
		writeMailSel = writeMinSel;
		mailTitle = null;
		mailContentSel = 0;
		mailContentArray = null;
		mailContent = null;
		// The images load only while aniEmail is null. releaseVIEW_XD_MAIL_STATE nulls it, so the
		// next entry reloads them.
		if (aniEmail == null) {
			aniEmail = ANI_MAP.loadAni(aniEmail, "social_email.ani");
			gameCanvas.imgJianTou = Tool.createImage(gameCanvas.imgJianTou, "setCount_6.png");
			robotol_init.wy_small_kuang1 = Tool.createImage(
					robotol_init.wy_small_kuang1, "wy_sk_1.png");
			gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
			gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
			gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");
			gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
			gameCanvas.imgZi_arrange = Tool.createImage(gameCanvas.imgZi_arrange,
					"wy_zi_arrange.png");
			gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
			gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList,
					"wy_list_window.png");
		}
		insertItemOrPat = 0;
		fujian_sel = -1;
		fujianSelit = null;
		fujianSelm = null;
		shopScreen.currentSelItem = null;
		email1_sel = -1;
		robotol_init.cleanPoint();
		// 背包页面的东西
		shopScreen.bagItemArray = null;
		int cCount = 0;
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
		if (shopScreen.bagItemArray == null)
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			shopScreen.bagItemArray[j] = null;
		}
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		for (int i = 0; i < count; i++) {
			T_Vector itemVec = gameCanvas.itemVectors[i];
			cCount = shopScreen.addVecItemToArray(itemVec,
					shopScreen.bagItemArray, cCount);
		}
		LianMengModule.pack_sel = 0;
		// 附件
		itemFujianVec = T_Vector.vec_create();
		monsterFujianVec = T_Vector.vec_create();
		// -1 marks every amount as not entered, and 2 selects the upper button as the default
		// amount type for both give and receive.
		giveMoney = -1;
		shouMoney = -1;
		giveNengliangkuai = -1;
		shouNengliangkuai = -1;
		isGiveType = 2;
		isShouType = 2;
		if (state == 1) {
			mailTitle = strDo.StrAddStr("交易邮件", "");
			mailContent = strDo.StrAddStr("附件请查收!", "");
		}
		robotol_init.saveOldState();
		robotol_init.currentState = 403;
	}

	/**
	 * Key -7 puts all queued attachments back before leaving, so none are lost. Key -6 goes
	 * through doSendMail's checks and confirmation.
	 */
	static void keyPressedVIEW_SOCIAL_WRITEMAIL(int keyCode) {
		if (keyCode == -7) { // 退出
			robotol_init.cleanPoint();
			releaseVIEW_SOCIAL_WRITEMAIL();
			robotol_init.goBack();
		} else if (keyCode == -6) { // 发送
			doSendMail();
		}
	}

	/**
	 * Removes only the first mail whose index field matches and stops there. Nothing happens when
	 * no mail matches.
	 */
	static void delMailFromVec(Vector vec, int mailIndex) {
		int size = vec.size();
		for (int i = 0; i < size; i++) {
			MAIL_MESSAGE mmm = (MAIL_MESSAGE) vec.elementAt(i);
			if (mmm.index == mailIndex) {
				vec.removeElement(mmm);
				break;
			}
		}
	}

	/**
	 * Two messages count as the same when their index fields are equal, even if the other fields
	 * differ.
	 */
	static boolean isHaveThisMsg(Vector vec, MAIL_MESSAGE msg) {
		int size = vec.size();
		for (int i = 0; i < size; i++) {
			MAIL_MESSAGE mmm = (MAIL_MESSAGE) vec.elementAt(i);
			if (mmm.index == msg.index) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the footer for one message. A null message shows a centred placeholder. Otherwise it
	 * shows the sender, days left (youxiaoqi) and send time. The online or offline suffix is added
	 * only when both sender IDs differ from -1; mails with a -1 ID show the bare name.
	 */
	static void drawMessageBottom(MAIL_MESSAGE message, int sx, int sy,
			int bottomHeight) {
		Tool.drawTopRect(sx, sy, Tool.getScreenWidth(), bottomHeight);
		int tby_font_w = robotol_init.tby_font_w;
		int h = robotol_init.tby_font_h;
		String str = null;
		int w = 0;
		if (message == null) {
			str = "暂无数据";
			w = Tool.myTextWidthHeight(str, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2 + sx, sy
					+ (bottomHeight - h) / 2, 0xff, 0xff, 0xc8, 0, 0);
		} else {
			String temp = null;
			if ((message.sendUserID != -1) && (message.sendPlayerID != -1)) {
				if (message.isOn == 1) {
					temp = strDo.StrAddStrNoMalloc(message.sendName, "(在线)");
				} else {
					temp = strDo.StrAddStrNoMalloc(message.sendName, "(离线)");
				}
			} else {
				temp = message.sendName;
			}
			int i = sy + 10;
			gameCanvas.drawText1AndText2("发件人:", temp, 0xffe401, 0xf8fcc8, 10, i);
			temp = strDo.intToStr(message.youxiaoqi);
			str = strDo.StrAddStrNoMalloc(temp, "天");
			gameCanvas.drawText1AndText2("有效期", str, 0xffe401, 0xf8fcc8,
					Tool.getScreenWidth() - 80, i);
			gameCanvas.drawText1AndText2("时间:", message.sendTime, 0xffe401, 0xf8fcc8, 28,
					i + h + 5);
		}
	}

	// --------------------------------------------------------
	static int drawMoneyRobotState(int x, int y, int t) {
		int oneRow = 25;
		int allWidth = Tool.getScreenWidth();
		if (t == 0) {
			Tool.drawTopRect(x, y, allWidth, oneRow);
		} else if (t == 1) {
			Tool.drawBlueRect(x, y, allWidth, oneRow);
		} else if (t == 2) {
			Tool.drawGreenRect(x, y, allWidth, oneRow);
		}
		String s[] = { "金币:", "能量块:" };
		String str = s[0];
		int textX = x + 10;
		int r = y + 5;
		Tool.myDrawText(str, textX, r, 0xff, 0xff, 0xff, 0, 0);
		int w = Tool.myTextWidthHeight(str, 0, 0);
		textX = textX + w + 5;
		w = gameCanvas.drawNumber(gameCanvas.money, textX, r);
		str = s[1];
		textX = textX + w + 15;
		Tool.myDrawText(str, textX, r, 0xff, 0xff, 0xff, 0, 0);
		w = Tool.myTextWidthHeight(str, 0, 0);
		textX = textX + w + 5;
		gameCanvas.drawNumber(gameCanvas.nengliangKuai, textX, r);
		return oneRow;
	}

	/**
	 * Returns the label for menu rows 0 to 2 of the top frame, and null for any other number.
	 */
	static String drawMailListName_1(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "联系玩家";
			break;
		case 1:
			str = "联系客服";
			break;
		case 2:
			str = "已发邮件";
			break;
		}
		return str;
	}

	/**
	 * Right-hand action text for the same rows: rows 0 and 1 share one label and row 2 has
	 * another. Other numbers give null.
	 */
	static String drawMailListName_2(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "写信";
			break;
		case 1:
			str = "写信";
			break;
		case 2:
			str = "查看";
			break;
		}
		return str;
	}

	/**
	 * Label for mail types 0 to 2 in the lower frame, and null for any other number.
	 */
	static String drawMailListName_3(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "普通邮件";
			break;
		case 1:
			str = "交易邮件";
			break;
		case 2:
			str = "系统邮件";
			break;
		}
		return str;
	}

	/**
	 * Frame title for 0 and 1. Any other number gives an empty string, not null.
	 */
	static String drawListStateName(int num) {
		String str = "";
		switch (num) {
		case 0:
			str = "发件箱";
			break;
		case 1:
			str = "收件箱";
			break;
		}
		return str;
	}

	/**
	 * Draws the mailbox menu: two framed groups of three rows, plus count and unread figures from
	 * MailTypeArray. It also handles taps on the six selectable rows. Any exception, such as
	 * MailTypeArray holding fewer than three rows, is printed and the rest of the frame is
	 * skipped.
	 */
	static void drawViewMailListState() {
		int sy = 26;
		int temp_temp_height = 0;
		try{
		String str = "邮箱";
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
		Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str)) / 2, 6,
				0xff, 0xff, 0xff, 0, 0);
		int height = Tool.getScreenHeight() - sy;
		height -= 25;
		Tool.drawmenubox1(0, sy, Tool.getScreenWidth(), height, 11, 0, true);
		// Both frame titles are centred using the width of the first title.
		int x = Tool.getScreenWidth() - GameFont.stringWidth(drawListStateName(0)) >> 1;
		int temp_height = height / 3;
		for (int row0 = 0; row0 < 2; row0++) {
			Tool.drawTitle_Frame(drawListStateName(row0), x - 12, 41 + row0
					* (temp_height + 15 + 3 + robotol_init.wy_button_01.getHeight()),
					GameFont.stringWidth(drawListStateName(row0)), 0, 0);
		}
		x = 20;
		sy = 41 + robotol_init.wy_button_01.getHeight() + 3;
		for (int row0 = 0; row0 < 2; row0++) {
			Tool.drawmenubox1(x, sy + row0 * (3 * temp_height / 2 - 5),
					Tool.getScreenWidth() - 40, temp_height, 2, 0, true);
		}
		x = 40;
		int y = sy + 15;
		for (int row0 = 0; row0 < 3; row0++) {

			Tool.myDrawText(drawMailListName_1(row0), x, y
					+ row0 * (GameFont.getHeight() + 10), 255, 255, 255, 9, 0);
			Tool.myDrawText(drawMailListName_2(row0), Tool.getScreenWidth()
					- x - GameFont.stringWidth("写信"), y + row0
					* (GameFont.getHeight() + 10), 255, 255, 255, 9, 0);
			Tool.myDrawText(drawMailListName_3(row0), x, 3 * temp_height / 2 - 5
					+ y + row0 * (GameFont.getHeight() + 10), 255, 255, 255,
					9, 0);
			gameCanvas.drawNumber2(MailTypeArray[row0][1], 13, Tool.getScreenWidth() >> 1,
					3 * temp_height / 2 - 5 + y + row0
							* (GameFont.getHeight() + 10),
					robotol_init.wy_white_number, 7, 10);
			Tool.myDrawText("[", Tool.getScreenWidth() / 4 * 3 - 10,
					3 * temp_height / 2 - 5 + y + row0
							* (GameFont.getHeight() + 10), 255, 255, 255, 0, 0);
			gameCanvas.drawNumber2(MailTypeArray[row0][2], 13,
					Tool.getScreenWidth() / 4 * 3, 3 * temp_height / 2 - 5 + y
							+ row0 * (GameFont.getHeight() + 10),
					MailTypeArray[row0][2] > 0 ? robotol_init.wy_red_number
							: robotol_init.wy_white_number, 7, 10);
			// Digit count of the unread number, used to place the closing bracket 7 px per digit
			// after the number. For example 7 gives 1, 42 gives 2 and 150 gives 3 (150/10 is 15,
			// not below 10); values of 1000 and up still count as 3.
			int temp = MailTypeArray[row0][2] / 10 <= 0 ? 1
					: MailTypeArray[row0][2] / 10 < 10 ? 2 : 3;
			Tool.myDrawText("]", Tool.getScreenWidth() / 4 * 3 + temp * 7, 3
					* temp_height / 2 - 5 + y + row0 * (GameFont.getHeight() + 10),
					255, 255, 255, 0, 0);
		}
		for (int j = 0; j < 6; j++) {
			// A tap on an unselected row selects it. A tap on the row that is already selected
			// instead registers key point 4 for that rectangle. Both cases clear the pointer so
			// the tap is handled only once.
			if (robotol_init.isPointIn(30, sy + 10 + j
					* (GameFont.getHeight() + 10) + temp_temp_height,
					Tool.getScreenWidth() - 40 - 20, 20) == 1) {
				soundManage.playHisMusic();
				if (messageSel == j) {
					robotol_init.setKeyPoint(4, 30, sy + 10 + j
							* (GameFont.getHeight() + 10) + temp_temp_height,
							Tool.getScreenWidth() - 40 - 20, 20);
				} else {
					messageSel = j;
				}
				robotol_init.cleanPoint();
			}
			// Once j is past 2, the row offset grows so that rows 3 to 5 line up with the lower
			// frame.
			if (j > 2) {
				temp_temp_height = temp_height / 2 + GameFont.getHeight() + 3;
			}
			if (j == messageSel) {

				Tool.drawSelectRect(30, sy + 10 + j
						* (GameFont.getHeight() + 10) + temp_temp_height,
						Tool.getScreenWidth() - 40 - 20, 20, 0x6705, 0x1bff26, 0x6705);
			}
		}
		Tool.drawTextButton("详细", 0xff, 0xff, 0xff, 5, 5);
		Tool.drawTextButton("返回", 0xff, 0xff, 0xff, 6, 6);
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Type 0 to 6 maps to a descriptive label; any other value keeps the default set before the
	 * switch.
	 */
	static String getMailTypeName(int i) {
		String str = "普通邮件";
		switch (i) {
		case 0:
			str = "普通邮件(无附件)";
			break;
		case 1:
			str = "交易邮件(带附件)";
			break;
		case 2:
			str = "玩家赠送邮件(带附件)";
			break;
		case 3:
			str = "系统邮件(无附件)";
			break;
		case 4:
			str = "系统邮件(带附件)";
			break;
		case 5:
			str = "物品仓库邮件";
			break;
		case 6:
			str = "机甲仓库邮件";
			break;
		}
		return str;
	}

	/**
	 * Draws one page of the current type's mail list with left and right arrows. It returns at
	 * once if that type's page has not arrived.
	 */
	static void drawReadMailState() {
		if (mArrayArray == null || mArrayArray[mailTypeSel] == null)
			return;
		int allWidth = Tool.getScreenWidth();
		int oneRow = 30;
		String str = getMailTypeName(mailTypeSel);
		Tool.myClearScreen(0, 0, 0);
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		int topHeight = h + gameCanvas.temp_size;
		Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);
		Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2, gameCanvas.temp_size / 2 + 2,
				0xff, 0xff, 0xff, 0, 0);
		// Each arrow shifts 1 px every three frames (updateFrame / 3 % 2), and the same moving
		// rectangle is registered as key points 2 and 3.
		Tool.cutImage(robotol_init.imgLRarrow, 3 - gameCanvas.updateFrame / 3 % 2,
				(topHeight - 14) / 2, 8, 14, 0);
		robotol_init.setKeyPoint(2, 3 - gameCanvas.updateFrame / 3 % 2, (topHeight - 14) / 2, 8, 14);
		Tool.cutImage(robotol_init.imgLRarrow,
				Tool.getScreenWidth() - 11 + (gameCanvas.updateFrame / 3 % 2),
				(topHeight - 14) / 2, 8, 14, 1);
		robotol_init.setKeyPoint(3, Tool.getScreenWidth() - 11 + gameCanvas.updateFrame / 3 % 2,
				(topHeight - 14) / 2, 8, 14);
		int frameHeight = Tool.getScreenHeight() - topHeight;
		int pageInfoHeight = 25;
		int scrollSize = 12;
		int count = Tool.getArrayCount(messageArray, 0);
		if (count > 0) {
			frameHeight -= pageInfoHeight;
			Tool.drawGreenRect(0, topHeight, allWidth - scrollSize, frameHeight);
			gameCanvas.drawPageInfo(0, topHeight + frameHeight, pageInfoHeight,
					mailMaxArray[mailTypeSel], currentMailPage);
			Tool.drawButtonArrow(allWidth - scrollSize, topHeight,
					frameHeight, count, messageSel);
			allWidth -= scrollSize;
			int allSize = count;
			int tby_font_w = robotol_init.tby_font_w;
			int tby_font_h = robotol_init.tby_font_h;
			// Rows per screen come from the frame height. For example, a frame height of 250 gives
			// (250 - 10) / 30 = 8 rows. With messageSel 10 the view then starts at 8 and stops at
			// the smaller of 16 and count.
			int onePageCount = (frameHeight - 10) / oneRow;
			int maxSize = allSize;
			int startCount = messageSel / onePageCount * onePageCount;
			int stopCount = 0;
			if (startCount + onePageCount < maxSize) {
				stopCount = startCount + onePageCount;
			} else {

				stopCount = maxSize;
			}
			int x = 0;
			int sy = topHeight;
			for (int i = startCount; i < stopCount; i++) {
				String title = messageArray[i].title;
				Tool.drawBlueRect(x, sy, allWidth, oneRow);
				if (robotol_init.isPointIn(x, sy, allWidth, oneRow) == 1) {
					soundManage.playHisMusic();
					if (messageSel == i) {
						robotol_init.setKeyPoint(4, x, sy, allWidth, oneRow);
					} else {
						messageSel = i;
					}
					robotol_init.cleanPoint();
				}
				if (i == messageSel) {
					MAIL_MESSAGE message = messageArray[i];
					gameCanvas.drawAllReadySelectRect(x, sy, allWidth, oneRow);
				}
				int red = 0xff, green = 0xff, blue = 0xff;
				int sx = 20;

				// Mails already read are drawn in grey (0xa0), and unread ones get an extra marker
				// right after the title.
				if (messageArray[i].isRead == 1) {
					red = green = blue = 0xa0;
				}
				w = Tool.myTextWidthHeight(title, 0, 0);
				int titleHeight = Game.S_font_h;
				Tool.myDrawText(title, sx, sy + 6, red, green, blue, 0, 0);
				sx = sx + w + 10;
				if (messageArray[i].isRead == 0) {
					String unreadText = "未读";
					Tool
							.myDrawText2(unreadText, sx, sy + 6, 0x0, 0x0,
									0xc8, 0, 0, 1, 0);
					w = Tool.myTextWidthHeight(unreadText, 0, 0);
					int unreadHeight = Game.S_font_h;
					sx += w + 5;
				}
				if (messageArray[i].isHaveFujian != (byte) 0) {
					byte b = messageArray[i].isNowHaveFujian;
				}
				sy += oneRow;
			}
		} else {
			Tool.drawGreenRect(0, topHeight, allWidth, frameHeight);
			str = "暂无此类邮件";
			w = Tool.myTextWidthHeight(str, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2, topHeight
					+ 5 + (frameHeight - h) / 2, 0xff, 0xff, 0xc8, 0, 0);
		}
		Tool.drawButton(1, 1);
	}

	/**
	 * Draws the inbox-state list for type messageSel - 3: sender and month/day per row, a pager
	 * and two buttons. Any exception while drawing is printed and the rest of the frame is
	 * skipped.
	 */
	static void drawMailInboxState() {
		try{int height = Tool.getScreenHeight()- 50;
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
		String mail_str = "";
		if (messageSel == 3)
			mail_str = "普通邮件";
		else if (messageSel == 4)
			mail_str = "交易邮件";
		else
			mail_str = "系统邮件";
		Tool.myDrawText(mail_str, Tool.getScreenWidth() - GameFont.stringWidth(mail_str)
				>> 1, 7, 255, 255, 255, 0, 0);
		int sx = 0;
		int sy = 28;
		Tool.drawmenubox1(sx, sy, Tool.getScreenWidth(), height, 11, 0,
				true);
		sx = Tool.getScreenWidth() / 4 - GameFont.getHeight() * 3;
		Tool.myDrawText("发件人", sx + 10, 43, 255, 255, 255, 0, 0);
		Tool.myDrawText("日期(月/日)", Tool.getScreenWidth() / 2
				+ (Tool.getScreenWidth() / 2 - GameFont.stringWidth("日期(日/月)")) / 2,
				43, 255, 255, 255, 0, 0);
		// ------------------------------------------接着画收件箱的内容
		fujianMaxSize = inboxmailMax = MailTypeArray[messageSel - 3][1];
		if (inboxmailMax > 0) {
			// 每页可以画的items
			int onePageCount = getMailOnePageCount();
			int maxSize = inboxmailMax;
			// 开始显示的信息的索引
			int startCount = (email3_sel / onePageCount) * onePageCount;
			// 终止显示的信息的索引
			int stopCount = 0;
			if (startCount + onePageCount < maxSize) {
				stopCount = startCount + onePageCount;
			} else {
				stopCount = maxSize;
			}
			sx += 5;
			sy += GameFont.getHeight() + 25;
			// i runs over absolute positions, and i % onePageCount picks the entry in the current
			// page. The loop stops early once that entry would be past the end of messageArray.
			for (int i = startCount; i < stopCount; i++) {
				if (i % onePageCount >= messageArray.length)
					break;
				Tool.myDrawText(messageArray[i % onePageCount].sendName, sx,
						sy + (i % onePageCount) * 25, 255, 255, 255, 0, 0);
				// The first 10 characters of sendTime are searched for two '-' separators. The
				// text between them is parsed as the month and the text after the second one as
				// the day; both are drawn as numbers. Text that is not numeric throws and ends the
				// frame through the catch.
				String mailDate_str = messageArray[i % onePageCount].sendTime
						.substring(0, 10);
				int index1 = strDo.indexOf(mailDate_str, "-", 0);
				int end1 = strDo.indexOf(mailDate_str, "-", index1 + 1);
				String str1 = mailDate_str.substring(index1 + 1, end1);
				String str2 = mailDate_str.substring(end1 + 1, mailDate_str
						.length() - 1);
				Tool.drawAttributeNumber(Tool.getScreenWidth() / 2, ((i % onePageCount) * 25) + sy,
						Tool.getScreenWidth() / 2, 7, Integer.parseInt(str2), Integer.parseInt(str1),
						robotol_init.wy_white_number);
				if (i == email3_sel)
					Tool.drawSelectRect(10, sy - 7 + ((i % onePageCount) * 25),
							Tool.getScreenWidth() - 20, 25,
							26373, 1834790, 26373);

			}
		}
		Tool.drawleftrightArrow(0, sy + 200, Tool.getScreenWidth(), 0,
				maxMailPage, currentMailPage + 1);
		Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}catch(Exception ee){ee.printStackTrace();}
	}

	/**
	 * Drops every cached page, so the next list reply allocates fresh arrays.
	 */
	static void releaseMessageArray() {
		mailMaxArray = null;
		messageArray = null;
		mArrayArray = null;
	}

	/**
	 * Page size for every list request and for the page arithmetic. Callers assume the server
	 * sends pages of this size.
	 */
	static int getMailOnePageCount() {
		return 16;
	}

	/**
	 * Key -7 leaves. The confirm keys (-6, -5, 4096) open compose for row 0, or request page -1 of
	 * type messageSel - 3 for rows 3 to 5; rows 1 and 2 do nothing here. Up and down wrap the
	 * selection within 0 to 5.
	 */
	static void keyPressedViewMailListState(int keyCode) {
		if (keyCode == -7) {
			robotol_init.goBack();
		} else if (keyCode == -6 || keyCode == -5 || keyCode == 4096) {
			switch (messageSel) {
			case 0:
				robotol_init.saveOldState();
				gotoVIEW_SOCIAL_WRITEMAIL(-1, -1, null, 0);
				break;
			case 3:
			case 4:
			case 5:
				robotol_init.saveOldState();
				// 发送接收邮箱列表命令
				gameCanvas.isInMailList = 0;
				mailTypeSel = messageSel - 3;
				sendGET_MAIL_LIST_OL(mailTypeSel, -1, getMailOnePageCount());
				break;
			}
		} else if (keyCode == -2 || keyCode == 32768) {
			messageSel = (++messageSel > 5) ? 0 : messageSel;
		} else if (keyCode == -1 || keyCode == 512) {
			messageSel = (--messageSel < 0) ? 5 : messageSel;
		}
	}

	static int inboxmailMax;// 收件箱邮件的最大数

	/**
	 * Key -7 leaves. Confirm requests the body of the selected mail on the current page with
	 * operation 120. Left and right step currentMailPage within 0 to maxMailPage and refetch that
	 * page. Up and down wrap email3_sel within the type's total.
	 */
	static void keyPressMailInboxState(int keyCode) {
		int count = inboxmailMax;
		if (keyCode == -7) { // 退出
			robotol_init.goBack();
		} else if (keyCode == -6 || keyCode == -5 || keyCode == 4096) {
			int mailIndex = messageArray[email3_sel % getMailOnePageCount()].index;
			robotol_init.saveOldState();
			netDeal.sendDelMailOl(mailIndex, 120);
		} else if (keyCode == -4 || keyCode == 8192) {
			if (currentMailPage < maxMailPage) {
				currentMailPage++;
				robotol_init.saveOldState();
				// 发送获取邮箱命令
				sendGET_MAIL_LIST_OL(messageSel - 3, currentMailPage,
						getMailOnePageCount());
			}
		} else if (keyCode == -3 || keyCode == 2048) {
			if (currentMailPage > 0) {
				currentMailPage--;
				robotol_init.saveOldState();
				// 发送获取邮箱命令
				sendGET_MAIL_LIST_OL(messageSel - 3, currentMailPage,
						getMailOnePageCount());
			}
		} else if (keyCode == -2 || keyCode == 32768) {
			email3_sel = (++email3_sel > count - 1) ? 0 : email3_sel;
		} else if (keyCode == -1 || keyCode == 512) {
			email3_sel = (--email3_sel < 0) ? count - 1 : email3_sel;
		}
	}

	static String saveMailContent;

	/**
	 * Makes msg the message being read, in both currentMsg and currentMessage, and stores its text
	 * in mailContent. Tip selection is cleared and the wrapped text cache is nulled so the next
	 * draw wraps the new content.
	 */
	static void gotoReadMail(MAIL_MESSAGE msg, String content) {
		readFujianSel = 0;
		currentMsg = msg;
		mailContent = content;
		currentMessage = currentMsg;
		fujian_sel = -1;
		fujianSelit = null;
		fujianSelm = null;
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}
	}

	/**
	 * Lays out the read view's attachment rows in order: give money, give nengliangkuai, receive
	 * money, receive nengliangkuai, then items, then monsters, then a confirm row. Each row is 25
	 * px high. Example: give money 50, two items and one monster give giveMoneyIndex 0, items 1 to
	 * 3, monsters 3 to 4 and okIndex 4, for a height of 4 * 25 + 50 = 150. With nothing attached
	 * it returns 0 and every index stays -1.
	 */
	static int getFujianHeight() {
		int oneRow = 25;
		int nowHeight = 0;
		int index = 0;
		giveMoneyIndex = -1;
		giveNengliangkuaiIndex = -1;
		shouMoneyIndex = -1;
		shouNengliangkuaiIndex = -1;
		fujianItemStartIndex = -1;
		fujianItemStopIndex = -1;
		fujianMonsterStartIndex = -1;
		fujianMonsterStopIndex = -1;
		okIndex = -1;

		if (mailGiveMoney > 0) {
			nowHeight += oneRow;
			giveMoneyIndex = index;
			index++;
		}
		if (mailGiveNengliangkuai > 0) {
			nowHeight += oneRow;
			giveNengliangkuaiIndex = index;
			index++;
		}
		if (mailShouMoney > 0) {
			nowHeight += oneRow;
			shouMoneyIndex = index;
			index++;
		}
		if (mailShouNengliangkuai > 0) {
			nowHeight += oneRow;
			shouNengliangkuaiIndex = index;
			index++;
		}
		int size = (T_Vector.vec_getSize(mailItemVec));
		nowHeight += size * oneRow;
		if (size > 0) {
			fujianItemStartIndex = index;
			index += size;
			fujianItemStopIndex = index;
		}

		size = (T_Vector.vec_getSize(mailMonsterVec));
		nowHeight += size * oneRow;
		if (size > 0) {
			fujianMonsterStartIndex = index;
			index += size;
			fujianMonsterStopIndex = index;
		}

		// The confirm row and its 50 px are added only when at least one row exists.
		if (nowHeight > 0) {
			okIndex = index;
			nowHeight += 50;
			index++;
		}
		return nowHeight;
	}

	/**
	 * Draws the read view's attachments on one row and handles taps on them. Item k sits at x + k
	 * * 38 and monster k at x + (k + 3) * 38. Tapping a cell makes it the selected attachment for
	 * the tip. It also draws any money or nengliangkuai amounts at fixed positions from the
	 * screen's right edge.
	 */
	static void drawFujianView(int sx, int sy, int allWidth, int allHeight,
			int oneRow, int maxSize) {
		int size = 0;
		int readIndex = 0;
		readFujianSelMax = 0;
		int show_x = sx, show_y = sy;
		int i1 = Tool.getScreenWidth() - 116;
		if ((mailItemVec != null) && (mailItemVec.size() > 0)) {
			readFujianSelMax = mailItemVec.size();
			size = mailItemVec.size();
			fujianItemStartIndex = size;
			for (int k = 0; k < mailItemVec.size(); k++) {
				int attachment_x = (show_x + k * 32 + k * 6);
				int attachment_y = show_y;
				ITEM it = (ITEM) T_Vector.vec_elementAt(mailItemVec, k);
				gameCanvas.drawItemImage(it, it.itemID, attachment_x,
						attachment_y);
				// Stack counts are right-aligned in the cell at 7 px per digit. For example,
				// useCount 25 has two digits, so it starts at x + 32 - 14.
				if (it.isVecItem == 1 && it.useCount > 0) {
					int sss, sc, len = 0;
					sss = sc = it.useCount;
					while (sc > 0) {
						sc = sc / 10;
						len += 1;
					}
					gameCanvas.drawNumber2(sss, 13, attachment_x + 32 - len
							* 7, attachment_y + 32 - 10,
							robotol_init.wy_white_number, 7, 10);
				}
				if (robotol_init.isPointIn(attachment_x, attachment_y, 32, 32) == 1) {
					soundManage.playHisMusic();
					fujian_sel = k;
					fujianSelit = it;
					fujianSelm = null;
					otherUiModule.strArray = null;
					robotol_init.cleanPoint();
				}
			}
		}
		if ((mailMonsterVec != null) && (mailMonsterVec.size() > 0)) {
			readFujianSelMax += mailMonsterVec.size();
			fujianMonsterStartIndex = mailMonsterVec.size();
			for (int k = 0; k < mailMonsterVec.size(); k++) {
				int attachment_x = (show_x + (k + 3) * 32 + (k + 3) * 6);
				int attachment_y = show_y;
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(mailMonsterVec, k);
				gameCanvas.drawMonsterImage(m.monsterOccID, m.monsterID,
						attachment_x, attachment_y, 32);
				if (robotol_init.isPointIn(attachment_x, attachment_y, 32, 32) == 1) {
					soundManage.playHisMusic();
					fujian_sel = k + 3;
					fujianSelit = null;
					fujianSelm = m;
					otherUiModule.strArray = null;
					robotol_init.cleanPoint();
				}
			}
		}

		int pointX = sx + 106;
		// If a mail has both a receive and a give amount of the same kind, only the receive one is
		// drawn, because of the else-if. Receive amounts are red and give amounts green.
		if (mailShouMoney > 0) {
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 150, 235, 2, 0, 0);
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 103, 241, 3, 0, 0);
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, Tool.getScreenWidth() - 105,
					241, 2, 0, 0);
			GameFont.drawString(Tool.g1, "" + mailShouMoney, Tool.getScreenWidth() - 82,
					244, 0xe12400);
		} else if (mailGiveMoney > 0) {
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 150, 234, 1, 0, 0);
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 103, 241, 3, 0, 0);
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, Tool.getScreenWidth() - 105,
					241, 2, 0, 0);
			GameFont
					.drawString(Tool.g1, "" + mailGiveMoney, Tool.getScreenWidth() - 82,
							244, 0xfa72);
		}
		if (mailShouNengliangkuai > 0) {
			// 支付
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 267, 235, 2, 0, 0);
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 221, 241, 3, 0, 0);
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, Tool.getScreenWidth() - 224,
					242, 0, 0, 0);
			GameFont.drawString(Tool.g1, "" + mailShouNengliangkuai, Tool
					.getScreenWidth()
					- 201, 244, 0xe12400);
		} else if (mailGiveNengliangkuai > 0) {
			// 交付
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 267, 234, 1, 0, 0);
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 221, 241, 3, 0, 0);
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, Tool.getScreenWidth() - 224,
					242, 0, 0, 0);
			GameFont.drawString(Tool.g1, "" + mailGiveNengliangkuai, Tool
					.getScreenWidth()
					- 201, 244, 0xfa72);
		}
		if (robotol_init.isPointIn(pointX, sy, allWidth, oneRow) == 1) {
			soundManage.playHisMusic();
			if (readFujianSel == readIndex) {
				robotol_init.setKeyPoint(4, pointX, sy, allWidth, oneRow);
			} else {
				readFujianSel = readIndex;
			}
			robotol_init.cleanPoint();
		}
	}

	/**
	 * Extracts the open mail's attachments through a two-step confirmation. It stops with a "none"
	 * hint when there are no items, no monsters and no amount above zero. The first call builds a
	 * prompt, adding the receive amounts the player must pay when there are any, and sets up the
	 * hint. A later call with gameCanvas.isOk set resets it, saves state and sends currentMsg's
	 * index.
	 */
	static void doFujianSel() {
		if (mailItemVec != null) {
			int size = mailItemVec.size();
		}
		if (((mailItemVec == null) || (mailItemVec.size() <= 0))
				&& ((mailMonsterVec == null) || (mailMonsterVec.size() <= 0))
				&& (mailGiveMoney <= 0) && (mailGiveNengliangkuai <= 0)
				&& (mailShouMoney <= 0) && (mailShouNengliangkuai <= 0)) {
			gameCanvas.addAutoHintInGame("没有附件");
			return;
		}
		if (gameCanvas.isOk == 0) {
			String str = "是否确定提取附件？";
			if (mailShouNengliangkuai > 0 || mailShouMoney > 0) {
				str = strDo.StrAddStrNoMalloc(str, "需要支付");
				if (mailShouNengliangkuai > 0)
					str = strDo.StrAddStrNoMalloc(str, mailShouNengliangkuai + "金,");
				if (mailShouMoney > 0)
					str = strDo.StrAddStrNoMalloc(str, mailShouMoney + "铜,");
				str = strDo.StrAddStrNoMalloc(str, "确定支付吗？");
			}
			gameCanvas.gotoHint(str);
			return;
		}
		gameCanvas.isOk = 0;
		robotol_init.saveOldState();
		netDeal.sendGET_MAIL_FUJIAN_OL(currentMsg.index);
	}

	/**
	 * Draws the open mail. Without attachments the text gets a tall box; otherwise it gets a
	 * 10-line box with the attachment row drawn under it. The wrapped text is cached in
	 * shopScreen.itemIntroArray until gotoReadMail or releaseReadMail nulls it. The local mailName
	 * hides the field of the same name here.
	 */
	static void drawReadMail() {
		try{
			if (currentMsg == null)
				return;
			String mailName = currentMsg.sendName;
			int height = Tool.getScreenHeight() - 50;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText(mailName + "的邮件", Tool.getScreenWidth()
					- GameFont.stringWidth(mailName + "的邮件") >> 1, 7, 255, 255, 255, 0, 0);
			Tool
					.drawmenubox1(0, 28, Tool.getScreenWidth(), height, 11, 0, true);
	
			// 画邮件内容
			if (currentMsg.isHaveFujian != 1
					&& currentMsg.isNowHaveFujian != 1) {
				Tool.drawmenubox1(20, 48, Tool.getScreenWidth() - 40, height - 40, 4, 0,
						false);
				int oneWidth = Tool.getScreenWidth() - 60;
				if (shopScreen.itemIntroArray == null) {
					shopScreen.itemIntroArray = Tool.getStringArray(mailContent, oneWidth);
					shopScreen.currentItemIntroSelected = 0;
				}
				Tool.drawIntroBox(shopScreen.itemIntroArray,
						shopScreen.currentItemIntroSelected, 30, 60, oneWidth,
						(height / 2 - 20), 0, 1);
			} else {
				// 有附件则显示
				Tool.drawmenubox1(20, 48, Tool.getScreenWidth() - 40, GameFont.getHeight() * 10, 4,
						0, false);
				int oneWidth = Tool.getScreenWidth() - 60;
				if (shopScreen.itemIntroArray == null) {
					shopScreen.itemIntroArray = Tool.getStringArray(mailContent, oneWidth);
					shopScreen.currentItemIntroSelected = 0;
				}
				int x = 30, y = 60;
				Tool.drawIntroBox(shopScreen.itemIntroArray,
						shopScreen.currentItemIntroSelected, x, y, oneWidth,
						(GameFont.getHeight() * 10) - 20, 0, 1);
				drawFujianView(0, (y + GameFont.getHeight() * 10) - 12, 0, 0, 0, 3);
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Key -7 closes the reader. Key -6 opens the action menu for messageArray[email3_sel]. Confirm
	 * extracts only while fujianMaxSize is above zero. The remaining keys cycle readFujianSel
	 * within 0 to readFujianSelMax - 1; for example, with 3 cells, "next" from 2 gives 0. Nothing
	 * moves while there are no cells.
	 */
	static void keypressedReadMail(int keyCode) {
		if (keyCode == -7) {
			releaseReadMail();
		} else if (keyCode == -6) {
			int tUserID = messageArray[email3_sel].sendUserID;
			int tPlayerID = messageArray[email3_sel].sendPlayerID;
			String tName = messageArray[email3_sel].sendName;
			gotoViewMailListHintState(messageArray[email3_sel], tUserID,
					tPlayerID, tName);
		} else if (keyCode == -5 || keyCode == 4096) { // 确定
			if (fujianMaxSize <= 0) {
				return;
			}
			doFujianSel();

		} else if (keyCode == -2 || keyCode == 8192 || keyCode == 32768) {
			if (readFujianSelMax > 0) {
				readFujianSel++;
				if (readFujianSel >= readFujianSelMax) {
					readFujianSel = 0;
				}
			}

		} else if (keyCode == -1 || keyCode == 512 || keyCode == 2048) {
			if (readFujianSelMax > 0) {
				readFujianSel--;
				if (readFujianSel < 0) {
					readFujianSel = readFujianSelMax - 1;
				}
			}

		}
	}

	/**
	 * Empties both attachment vectors and sets every amount to -1 so the "above zero" tests fail.
	 * The vectors stay in place, unlike in releaseReadMail.
	 */
	static void releaseFujian() {
		int size = T_Vector.vec_getSize(mailItemVec);
		for (int i = 0; i < size; i++) {
			ITEM item = (ITEM) T_Vector.vec_elementAt(mailItemVec, i);
		}
		T_Vector.vec_removeAllElements(mailItemVec);
		size = T_Vector.vec_getSize(mailMonsterVec);
		for (int i = 0; i < size; i++) {
			MONSTER monster = (MONSTER) T_Vector.vec_elementAt(mailMonsterVec, i);
		}
		T_Vector.vec_removeAllElements(mailMonsterVec);
		mailGiveMoney = -1;
		mailGiveNengliangkuai = -1;
		mailShouMoney = -1;
		mailShouNengliangkuai = -1;
		fujianMaxSize = 0;
	}

	/**
	 * Drops the read view's attachment vectors to null rather than emptying them. drawFujianView
	 * checks for null, and doReceiveReadMailOl creates new vectors on the next read.
	 */
	static void releaseReadMail() {
		mailItemVec = null;
		mailMonsterVec = null;
		mailContent = null;
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}
	}

	static MONSTER mailMonster = null;

	static ITEM mailItem = null;

	/**
	 * The four amounts below are read, in field order, from each read-mail reply. Values of 0 or
	 * less mean none.
	 */
	static int mailGiveMoney = 0;

	static int mailShouMoney = 0;

	static int mailGiveNengliangkuai = 0;

	static int mailShouNengliangkuai = 0;

	/**
	 * Plain ITEMs and MONSTERs from the mail being read, unlike the FUJIANITEM wrappers used when
	 * composing.
	 */
	static T_Vector mailItemVec = null;
	static T_Vector mailMonsterVec = null;

	/**
	 * Builds the action menu for one message and enters state 239. The checks read currentState
	 * after saveOldState and before it is overwritten. Outside state 240, a player's mail gives
	 * read, reply, delete, delete-all, an empty entry and back (6 entries); a sender with a -1 ID
	 * drops reply and the empty entry (4 entries). In state 240, extract appears only when
	 * isHaveFujian is 1.
	 */
	static void gotoViewMailListHintState(MAIL_MESSAGE message, int tUserID,
			int tPlayerID, String tName) {
		int size = 0;
		T_Vector vec = T_Vector.vec_create();
		ncpOperateMenu.operateUserID = tUserID;
		ncpOperateMenu.operatePlayerID = tPlayerID;
		ncpOperateMenu.operateName = tName;
		currentMessage = message;
		msgHintSel = 0;
		robotol_init.saveOldState();
		if (robotol_init.currentState != 240) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("阅读邮件", ""));
		}
		if ((currentMessage.sendUserID == -1)
				|| (currentMessage.sendPlayerID == -1)) {
		} else {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("回复邮件", ""));
		}
		if (robotol_init.currentState == 240
				&& currentMessage.isHaveFujian == 1) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("提取附件", ""));
		}
		if (robotol_init.currentState != 240) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("删除邮件", ""));
			T_Vector.vec_addElement(vec, strDo.StrAddStr("删除所有邮件", ""));
		}
		if ((currentMessage.sendUserID == -1)
				|| (currentMessage.sendPlayerID == -1)) {
		} else {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("", ""));
		}
		T_Vector.vec_addElement(vec, strDo.StrAddStr("返回", ""));
		size = T_Vector.vec_getSize(vec);
		// The temporary vector is copied into a String array and then emptied, so only
		// messageHintArray keeps the entries.
		messageHintArray = new String[size];
		for (int i = 0; i < size; i++) {
			messageHintArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 239;
	}

	/**
	 * Selected message on the mailbox view. deleteCurrentMail and doDEL_ALL_MAIL_OL set it to
	 * null, so code that reads it must check for null first.
	 */
	static MAIL_MESSAGE currentMessage = null;

	static void releaseMessageHintSel() {
		messageHintArray = null;
	}

	/**
	 * Linear search of the given vector (which hides the field of the same name) for the wrapper
	 * whose itemIndex equals index; returns null when there is none.
	 */
	static FUJIANITEM getFujianItem(T_Vector itemFujianVec, int index) {
		int size = T_Vector.vec_getSize(itemFujianVec);
		for (int i = 0; i < size; i++) {
			FUJIANITEM ttt = (FUJIANITEM) T_Vector.vec_elementAt(
					itemFujianVec, i);
			if (ttt.itemIndex == index)
				return ttt;
		}
		return null;
	}

	/**
	 * New wrapper with no item, itemIndex -1 and a held count of 0.
	 */
	static FUJIANITEM mallocFUJIANITEM() {
		FUJIANITEM it = new FUJIANITEM();
		it.fujianItem = null;
		it.itemIndex = -1;
		it.useCount = 0;
		return it;
	}

	// //////////////////////////////////////////////////////////////
	static void drawVIEW_XD_MAIL_STATE() {
		if (jianghuManage.drawJianghuTopUi())
			return;
		String str[] = { "联系玩家", "联系客服", "已发邮件", "回执邮件", "玩家邮件", "任务邮件",
				"充值邮件", "系统邮件" };
		Tool.drawmenubox1(23, 68, 248, 232, 0, 0, true);// 邮件的左边
		int i;
		for (i = 0; i < 2; i++) {
			Tool.drawmenubox1(73, i * 55 + 83, 146, 45, 11, 1, true);
			int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, i, 0);
			ANI_MAP.draw(aniEmail, (146 - off[0]) / 2 + 73,
					i * 55 + 83 + (45 - off[1]) / 2, i, 0, 0);
			if (robotol_init.isPointIn(73, i * 55 + 83, 146, 45) == 1) {
				soundManage.playHisMusic();
				email_sel = i;
				doSocialEmail(str[i]);
				robotol_init.cleanPoint();
			}
			Tool.drawmenubox1(73, i * 44 + 201, 146, 36, 11, 1, true);
			off = ANI_MAP.getFrameWidthHeight(aniEmail, i + 2, 0);
			ANI_MAP.draw(aniEmail, (146 - off[0]) / 2 + 73,
					i * 44 + 201 + (36 - off[1]) / 2, i + 2, 0, 0);
			// 显示红字
			if (countArray[0] > 0 && i == 1) {
				ANI_MAP.draw(gameCanvas.aniFightUI, 185, i * 44 + 201 + 7,
						gameCanvas.fight_hint, 0, 0);
				int length = 0;
				long sc = countArray[0];
				// Counts the badge's digits so the number stays centred, moving left 4 px per
				// digit: for 12 the x is 198 - 8 = 190.
				while (sc > 0) {
					sc = sc / 10;
					length += 1;
				}
				gameCanvas.drawNumber2(countArray[0], 13, 198 - length * 4,
						i * 44 + 201 + 7 + 8, gameCanvas.imgCreateNum1, 6, 7);
			}
			if (robotol_init.isPointIn(73, i * 44 + 201, 146, 36) == 1) {
				soundManage.playHisMusic();
				email_sel = i + 2;
				doSocialEmail(str[i + 2]);
				robotol_init.cleanPoint();
			}
		}
		// 邮件的右边
		Tool.drawmenubox1(Tool.getScreenWidth() - 222, 68, 200, 232, 0, 0, true);
		for (i = 0; i < 4; i++) {
			Tool.drawmenubox1(Tool.getScreenWidth() - 222 + 28, i * 44 + 101,
					146, 36, 11, 1, true);
			int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, i + 4, 0);
			ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 222 + 28 + (146 - off[0]) / 2,
					i * 44 + 101 + (36 - off[1]) / 2, i + 4, 0, 0);
			if (countArray[i + 1] > 0) {
				ANI_MAP.draw(gameCanvas.aniFightUI, Tool.getScreenWidth() - 222 + 28
						+ 146 - 34, i * 44 + 101 + 7, gameCanvas.fight_hint, 0, 0);
				int length = 0;
				long sc = countArray[i + 1];
				while (sc > 0) {
					sc = sc / 10;
					length += 1;
				}
				gameCanvas.drawNumber2(countArray[i + 1], 13, Tool.getScreenWidth()
						- 222 + 28 + 146 - 34 + 13 - length * 4, i * 44 + 101 + 7 + 8,
						gameCanvas.imgCreateNum1, 6, 7);
			}
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 222 + 28,
					i * 44 + 101, 146, 36) == 1) {
				soundManage.playHisMusic();
				// Opening any right-hand mailbox first resets the selection to its first mail.
				email3_sel = 0;
				email_sel = i + 4;
				doSocialEmail(str[i + 4]);
				robotol_init.cleanPoint();
			}
		}
	}

	/**
	 * Picks the screen for a hub label by matching label text. The sent box opens
	 * gotoVIEW_SOCIAL_MAIL_BOX with true, and the next five labels open it with false and types 0
	 * to 4. isHAVE_SEND_MAIL is cleared first, so only the sent-box path sets it again.
	 */
	static void doSocialEmail(String str) {
		isHAVE_SEND_MAIL = 0;
		if (strDo.indexOf("联系玩家", str, 0) != -1) {
			isGotoEmail3 = false;
			gotoVIEW_SOCIAL_WRITEMAIL(-1, -1, null, 0);
		} else if (strDo.indexOf("联系客服", str, 0) != -1) {
			gotoVIEW_SOCIAL_KEFUMAIL();// 显示给客服发送邮件页面
		} else if (strDo.indexOf("已发邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(true, 0);
		} else if (strDo.indexOf("回执邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(false, 0);
		} else if (strDo.indexOf("玩家邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(false, 1);
		} else if (strDo.indexOf("任务邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(false, 2);
		} else if (strDo.indexOf("充值邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(false, 3);
		} else if (strDo.indexOf("系统邮件", str, 0) != -1) {
			gotoVIEW_SOCIAL_MAIL_BOX(false, 4);
		}
	}

	// 发邮件的界面
	static void drawVIEW_SOCIAL_WRITEMAIL() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()
				- 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
				7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
						.getWidth(), robotol_init.wy_backClose.getHeight());
			}
		}
		int str_sel = email_nameback;
		int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 80, 26, str_sel, 0, 0);
		if (robotol_init.isPointIn(80, 26, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				email1_sel = 0;
				robotol_init.cleanPoint();
				robotol_init.keyreleased(-5);
			}
		}
		// A name wins over a player ID when both are set, and an empty string is shown when
		// neither is.
		String str = "";
		if (mailPlayerID != -1)
			str = mailPlayerID + "";
		if (mailName != null)
			str = mailName;
		Tool.myDrawText(str, (off[0] - GameFont.stringWidth(str)) / 2 + 80,
				(off[1] - GameFont.getHeight()) / 2 + 26, 255, 235, 2, 0, 0);
		str_sel = email_recieve;
		ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 15, 20, str_sel, 0, 0);

		str_sel = email_select;
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 195, 23, str_sel, 0, 0);
		if (robotol_init.isPointIn(195, 23, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				email1_sel = 1;
				robotol_init.cleanPoint();
				robotol_init.keyreleased(-5);
			}
		}

		str_sel = email_sendmail;
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 248, 5, str_sel, 0, 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - 248, 5, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(5, Tool.getScreenWidth() - 248, 5, off[0],
						off[1]);
			}

		}
		str_sel = 27;// 大图标
		ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 140, 15, str_sel, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - 140, 15, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				// The large icon opens the pet selection screen, which is how monsters get added
				// to this mail.
				petManage.gotoSELECT_PET_STATE(0);// 附完后还可以附其它的东西
				robotol_init.cleanPoint();
			}
		}
		Tool.drawmenubox1(23, 58, 236, 144, 11, 1, true);
		if (robotol_init.isPointIn(23, 58, 236, 144) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				email1_sel = 2;
				robotol_init.cleanPoint();
				robotol_init.keyreleased(-5);
			}
		}
		if (mailContent != null) {// 信的内容，有字框
			int pw = 216;
			if (mailContentArray == null) {
				mailContentArray = Tool.getStringArray(mailContent, pw);
				mailContentSel = 0;
			}
			for (int i = 0; i < Tool.getArrayCount(mailContentArray, 0); i++) {
				Tool.myDrawText(mailContentArray[i], 33, (GameFont.getHeight() + 3)
						* i + 65, 255, 255, 255, 0, 0);
			}
		}
		// ---------
		for (int i = 0; i < 6; i++) {
			Tool.tby_drawpic(gameCanvas.imgItem, i * 38 + 32, 209, 0, 0, gameCanvas.imgItem.getWidth(),
					gameCanvas.imgItem.getHeight(), 0);
			if (i < 3) {
				int cc = T_Vector.vec_getSize(itemFujianVec);
				if (i >= cc)
					Tool.cutImage(imgEmailItem, i * 38 + 32
							+ (gameCanvas.imgItem.getWidth() - 31) / 2,
							(gameCanvas.imgItem.getHeight() - 25) / 2 + 209, 31, 25, 0);
			} else {
				int cc = monsterFujianVec.size();
				if ((i - 3) >= cc)
					Tool.cutImage(imgEmailItem, i * 38 + 32
							+ (gameCanvas.imgItem.getWidth() - 31) / 2,
							(gameCanvas.imgItem.getHeight() - 25) / 2 + 209, 31, 25, 1);
			}
		}
		int fujian_item_size = T_Vector.vec_getSize(itemFujianVec);
		for (int i = 0; i < fujian_item_size; i++) {
			if (fujian_sel == i)
				Tool.fillRect(Tool.g1, i * 38 + 32 + 1, 210, gameCanvas.imgItem.getWidth() - 2,
						gameCanvas.imgItem.getHeight() - 2, 0x64ff0000);
			FUJIANITEM fjItem = (FUJIANITEM) T_Vector.vec_elementAt(
					itemFujianVec, i);
			ITEM it = fjItem.fujianItem;
			gameCanvas.drawItemImage(it, it.itemID, i * 38 + 32, 209, 32);
			if (fjItem.useCount > 0) {
				int sss, sc, len = 0;
				sss = sc = fjItem.useCount;
				while (sc > 0) {
					sc = sc / 10;
					len += 1;
				}
				gameCanvas.drawNumber2(sss, 13, i * 38 + 32
						+ gameCanvas.imgItem.getWidth() - len * 7,
						gameCanvas.imgItem.getHeight() + 209 - 10,
						robotol_init.wy_white_number, 7, 10);
			}
			if (robotol_init.isPointIn(i * 38 + 32, 209,
					gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
				if (LianMengModule.isW == 0) {
					soundManage.playHisMusic();

					// The first tap on a filled item slot selects it to show its tip. A second tap
					// on the same slot returns the item to the bag, and fujian_item_size is
					// lowered so the loop bound matches the vector that just shrank.
					if (fujian_sel != i) {
						fujian_sel = i;
						fujianSelit = it;
						fujianSelm = null;
						otherUiModule.strArray = null;
					} else {
						fujianSelit = null;
						fujianSelm = null;
						fujian_sel = -1;
						otherUiModule.strArray = null;
						giveBackFujianItem(i);
						fujian_item_size--;

					}
					robotol_init.cleanPoint();
				}
			}
		}
		if (monsterFujianVec != null) {
			for (int i = 0; i < monsterFujianVec.size(); i++) {
				if (fujian_sel == i + 3) {
					Tool.fillRect(Tool.g1, (i + 3) * 38 + 32 + 1, 210,
							gameCanvas.imgItem.getWidth() - 2, gameCanvas.imgItem.getHeight() - 2,
							0x64ff0000);
				}
				MONSTER m = (MONSTER) T_Vector
						.vec_elementAt(monsterFujianVec, i);
				gameCanvas
						.drawMonsterImage(m.monsterOccID, m.monsterID, (i + 3)
								* 38 + 32, 209, 32);
				if (robotol_init.isPointIn((i + 3) * 38 + 32, 209,
						gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
					if (LianMengModule.isW == 0) {
						soundManage.playHisMusic();
						// A second tap on a selected monster removes it from the mail and puts it
						// at the front of both gameCanvas.allMonsterVec and petManage.patlist.
						if (fujian_sel != i + 3) {
							fujian_sel = i + 3;
							fujianSelit = null;
							fujianSelm = m;
							otherUiModule.strArray = null;
						} else {
							fujian_sel = -1;
							fujianSelit = null;
							fujianSelm = null;
							otherUiModule.strArray = null;
							T_Vector.vec_removeElement(monsterFujianVec, m);
							T_Vector.vec_insertElementAt(gameCanvas.allMonsterVec,
									m, 0);
							petManage.patlist.insertElementAt(m, 0);
						}
						robotol_init.cleanPoint();

					}
				}
			}
		}
		// ------------------------------------钱--------------------------------------
		// --------------------------------------收钱交钱按钮
		int giveOrShouBack = 0;
		if (giveOrShou == 0) {
			giveOrShouBack = 21;
		} else if (giveOrShou == 1) {
			giveOrShouBack = 20;
		}
		ANI_MAP
				.draw(aniEmail, 19, Tool.getScreenHeight() - 72, giveOrShouBack, 0, 0);
		str_sel = email_fu;
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 32, Tool.getScreenHeight() - 69, str_sel, 0, 0);
		if (robotol_init.isPointIn(32, Tool.getScreenHeight() - 69, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				giveOrShou = 0;
				robotol_init.cleanPoint();
			}
		}
		str_sel = email_shou;
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 32, Tool.getScreenHeight() - 37, str_sel, 0, 0);
		if (robotol_init.isPointIn(32, Tool.getScreenHeight() - 37, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				giveOrShou = 1;
				robotol_init.cleanPoint();
			}
		}
		// ----------------------------------------------钱-----------------------------------------------------------------
		ANI_MAP.draw(gameCanvas.aniYuanBao, 99, Tool.getScreenHeight() - 71, 0, 0, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, 99, Tool.getScreenHeight() - 41, 2, 0, 0);
		str_sel = email_nameback;
		off = ANI_MAP.getFrameWidthHeight(aniEmail, str_sel, 0);
		ANI_MAP.draw(aniEmail, 133, Tool.getScreenHeight() - 69, str_sel, 0, 0);
		if (robotol_init.isPointIn(133, Tool.getScreenHeight() - 69, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				// In give mode the upper button opens count entry capped at the player's
				// nengliangKuai, and the lower one is capped at money. In receive mode both just
				// mark the field and simulate key -5.
				if (giveOrShou == 0) {
					isGiveType = 2;
					long maxMoney = gameCanvas.nengliangKuai;
					gameCanvas.gotoSetItemCount(7, 0L, maxMoney);
					robotol_init.cleanPoint();
				} else {
					isShouType = 2;
					email1_sel = 3;
					robotol_init.cleanPoint();
					robotol_init.keyreleased(-5);
				}
			}
		}
		ANI_MAP.draw(aniEmail, 133, Tool.getScreenHeight() - 38, str_sel, 0, 0);
		if (robotol_init.isPointIn(133, Tool.getScreenHeight() - 38, off[0], off[1]) == 1) {
			if (LianMengModule.isW == 0) {
				soundManage.playHisMusic();
				if (giveOrShou == 0) {
					isGiveType = 0;
					long maxMoney = gameCanvas.money;
					gameCanvas.gotoSetItemCount(7, 0L, maxMoney);
					robotol_init.cleanPoint();
				} else {
					isShouType = 0;
					email1_sel = 3;
					robotol_init.cleanPoint();
					robotol_init.keyreleased(-5);
				}
			}
		}
		// A placeholder prompt is drawn in each box whose amount is not above zero, on the pair
		// selected by giveOrShou.
		if (giveOrShou == 0) {
			if (giveNengliangkuai <= 0) {
				GameFont
						.drawString(
								Tool.g1,
								"点击输入支付金额",
								(off[0] - GameFont.stringWidth("点击输入付款金额")) / 2
										+ 133,
								Tool.getScreenHeight() - 69 + (off[1] - GameFont.getHeight()) / 2,
								0x323232);

			}
			if (giveMoney <= 0) {
				GameFont
						.drawString(
								Tool.g1,
								"点击输入支付金额",
								(off[0] - GameFont.stringWidth("点击输入付款金额")) / 2
										+ 133,
								Tool.getScreenHeight() - 38 + (off[1] - GameFont.getHeight()) / 2,
								0x323232);

			}
		}
		if (giveOrShou == 1) {
			if (shouMoney <= 0) {
				GameFont
						.drawString(
								Tool.g1,
								"点击输入收款金额",
								(off[0] - GameFont.stringWidth("点击输入付款金额")) / 2
										+ 133,
								Tool.getScreenHeight() - 38 + (off[1] - GameFont.getHeight()) / 2,
								0x323232);

			}
			if (shouNengliangkuai <= 0) {
				GameFont
						.drawString(
								Tool.g1,
								"点击输入收款金额",
								(off[0] - GameFont.stringWidth("点击输入付款金额")) / 2
										+ 133,
								Tool.getScreenHeight() - 69 + (off[1] - GameFont.getHeight()) / 2,
								0x323232);

			}
		}
		int length = 0;
		long Money;
		// Numbers are centred at 7 px per digit, with at least one digit. For example, 305 has 3
		// digits and starts at (off[0] - 21) / 2 + 133.
		if (giveOrShou == 0 && giveNengliangkuai > 0) {
			Money = giveNengliangkuai;
			while (Money > 0) {
				Money = Money / 10;
				length += 1;
			}

			if (length == 0)
				length = 1;
			gameCanvas.drawNumber2(giveNengliangkuai, 13, (off[0] - length * 7) / 2 + 133,
					Tool.getScreenHeight() - 69 + ((off[1] - 10) / 2),
					robotol_init.wy_white_number, 7, 10);
		}
		length = 0;
		if (giveOrShou == 0 && giveMoney > 0) {
			Money = giveMoney;
			while (Money > 0) {
				Money = Money / 10;
				length += 1;
			}

			if (length == 0)
				length = 1;
			gameCanvas.drawNumber2(giveMoney, 13, (off[0] - length * 7) / 2 + 133,
					Tool.getScreenHeight() - 38 + ((off[1] - 10) / 2),
					robotol_init.wy_white_number, 7, 10);
		}

		if (giveOrShou == 1 && shouNengliangkuai > 0) {
			Money = shouNengliangkuai;
			while (Money > 0) {
				Money = Money / 10;
				length += 1;
			}
			if (length == 0)
				length = 1;
			gameCanvas.drawNumber2(shouNengliangkuai, 13, (off[0] - length * 7) / 2 + 133,
					Tool.getScreenHeight() - 69 + ((off[1] - 10) / 2),
					robotol_init.wy_white_number, 7, 10);
		}
		length = 0;
		if (giveOrShou == 1 && shouMoney > 0) {
			Money = shouMoney;
			while (Money > 0) {
				Money = Money / 10;
				length += 1;
			}
			if (length == 0)
				length = 1;
			gameCanvas.drawNumber2(shouMoney, 13, (off[0] - length * 7) / 2 + 133,
					Tool.getScreenHeight() - 38 + ((off[1] - 10) / 2),
					robotol_init.wy_white_number, 7, 10);
		}
		// ----------------------------------------物品包包-------------------------
		boolean isKey = true;
		// The package frame returns the selected bag page, which is copied to
		// shopScreen.bagPage_Sel. The bin object passes it into drawItemList and carries the
		// possibly changed page back in binData.key.
		LianMengModule.pack_sel = Tool.drawPackageKuang(LianMengModule.pack_sel, Tool.getScreenWidth() - 248
				- 18, 86, 248, 248, isKey);
		shopScreen.bagPage_Sel = LianMengModule.pack_sel;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37
						+ 115, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
			}
		}
		bin binData = new bin(shopScreen.bagPage_Sel);
		shopScreen.drawItemList(shopScreen.bagItemArray, null, Tool.getScreenWidth() - 248 - 18 + 13, 115,
				shopScreen.oneItemGeWidth * 6, shopScreen.oneItemGeWidth * 5, binData, (byte) 0, 38, 37,
				gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
				gameCanvas.onePageBagCount, 0);
		shopScreen.bagPage_Sel = binData.key;
		ANI_MAP.getFrameWidthHeight(aniEmail, 28, 0);

		// An item tip uses the shared tip drawer, while a monster tip is drawn in a centred
		// 184x170 box. The method returns right after, since the monster tip is drawn last.
		if (fujian_sel != -1) {
			if (fujianSelit != null) {
				String tipStr = ITEM.getItemIntro(fujianSelit);
				otherUiModule.drawItemTips(tipStr);
			}
			if (fujianSelm != null) {
				int w = 184, h = 170;
				int x = (Tool.getScreenWidth() - w) / 2, y = (Tool.getScreenHeight() - h) / 2;
				drawTips(null, fujianSelm, x, y, w, h);
				return;
			}
		}
	}

	/**
	 * Draws a translucent tip box with the item's intro text or the monster's stats, which use
	 * #rrggbb...# colour markup. If both arguments are given, the monster text wins because it is
	 * assigned last. Its button saves state, sets otherUiModule.currentMonster to m and switches
	 * to state 400.
	 */
	static void drawTips(ITEM it, MONSTER m, int x, int y, int w, int h) {
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String[] strArray = (String[]) null;
		if (it != null) {
			String str1 = ITEM.getItemIntro(it);
			if (str1 != null) {
				strArray = Tool.getStringArray(str1, w - 10);
			}
		}

		if (m != null) {
			strArray = new String[] {
					"#ffffff"
							+ MONSTER.getMonsterName(m.monsterID, m)
							+ "#",
					"#000000" + "宠物类型 " + m.Type + "# #bc007d" + m.level + "#级",
					"生命 #ffffff" + m.currentLife + "/" + m.maxLife + "#",
					"法力 #ffffff" + m.currentMag + "/" + m.maxMag + "#",
					"总资质 #ffffff" + m.zongzizhi + "#",
					"可培养次数 #ffffff" + m.peiyangCount + "#", };
		}

		Tool.drawIntroBox(strArray, 0, x + 3, y + 3, w - 10, h - 10, 0, 1, "ff0000");
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 2, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, x + (w - off[0]) / 2, y
				+ h - off[1] - 2, 2, 0, 0);
		GameFont.drawString(Tool.g1, "查看详细", (w - off[0]) / 2 + x
				+ (off[0] - GameFont.stringWidth("查看详细")) / 2, y + h
				- off[1] - 2 + (off[1] - GameFont.getHeight()) / 2, 0xff9e49);
		if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + h - off[1] - 2,
				off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			otherUiModule.initViewPatState();
			otherUiModule.currentMonster = m;
			robotol_init.currentState = 400;

		}
	}

	// 给客服发邮件的界面
	static void drawVIEW_SOCIAL_KEFUMAIL() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()
				- 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
				7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
					.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		// 邮件类型页签
		for (int i = 0; i < 2; i++) {
			// The selected tab uses frames 22/23 and the others 24/25. The hit area always uses
			// the unselected frame's size.
			if (i == email2_sel) {
				ANI_MAP.draw(aniEmail, i * 67 + 20, 16, i + 22, 0, 0);
			} else {
				ANI_MAP.draw(aniEmail, i * 67 + 20, 16, i + 24, 0, 0);
			}
			int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, i + 24, 0);
			if (robotol_init.isPointIn(i * 67 + 20, 16, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				email2_sel = i;
				robotol_init.cleanPoint();
			}
		}
		int box_x = 23, box_y = 68, box_w = 488, box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(35, 79, 464, 180, 11, 1, true);
		if (mailContent != null) {// 信的内容
			int pw = 424;
			if (mailContentArray == null) {
				mailContentArray = Tool.getStringArray(mailContent, pw);
				mailContentSel = 0;
			}
			for (int i = 0; i < Tool.getArrayCount(mailContentArray, 0); i++) {
				Tool.myDrawText(mailContentArray[i], 57, (GameFont.getHeight() + 3)
						* i + 99, 255, 255, 255, 0, 0);
			}
		}
		if (robotol_init.isPointIn(35, 79, 464, 180) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyreleased(-5);
			robotol_init.cleanPoint();
		}
		int col = 0x64323232;
		Tool.drawmenubox2(robotol_init.wy_small_kuang, (Tool.getScreenWidth() - 74) / 2, 263, 74, 10,
				robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
		// 发送按钮
		int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, email_send, 0);
		ANI_MAP.draw(aniEmail, (Tool.getScreenWidth() - off[0]) / 2,
				(robotol_init.wy_small_kuang.getHeight() - off[1]) / 2 + 263, email_send, 0, 0);
		if (robotol_init.isPointIn((Tool.getScreenWidth() - off[0]) / 2,
				(robotol_init.wy_small_kuang.getHeight() - off[1]) / 2 + 263, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			if (mailContent != null && Tool.mrc_strcmp(mailContent, "") != 0) {
				robotol_init.saveOldState();
				netDeal.sendSEND_SYS_MAIL_OL(mailContent, email2_sel);
			} else {
				gameCanvas.addAutoHintInGame("邮件内容不能为空");
			}
			robotol_init.cleanPoint();
		}
	}

	// 邮箱列表与邮件内容的界面
	static void drawVIEW_SOCIAL_VIEWMAILBOX() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()
				- 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
				7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
					.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		int box_x = 26, box_y = 27, box_w = 214, box_h = 275;
		int onePageCount = 8;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);
		Tool.drawmenubox1(Tool.getScreenWidth() - 264, 50, 230, 137, 11, 1, true);
		int count = messageVec.size();
		int line_h = 246;
		// 拖动列表
		if (robotol_init.isDragIn(39, 31, 188, 266) == 1 && robotol_init.currentState == 405) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (gameCanvas.imgRoll_bz == null)
			return;
		// 拖动滚动条
		if (robotol_init.isDragIn(241, 29, gameCanvas.imgRoll_bz.getWidth() + 25, 264) == 1
				&& robotol_init.currentState == 405) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int temp_w = 0;
		if (count > onePageCount) {
			// temp_w is how far the content overflows the 266 px view: rows are 28 px high with 6
			// px gaps. For example, 10 mails give 280 + 54 - 266 = 68 px. It stays 0 for 8 mails
			// or fewer.
			temp_w = count * 28 + (count - 1) * 6 - 266;
		}
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// The list top combines the drag offset with the scrollbar thumb offset, scaled from the
		// thumb's track length to temp_w.
		int sx_y = gameCanvas.Sx_offY + 31
				- gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		// When the list is dragged past its end, it is clamped there and the next page is
		// requested if one remains. The sent box and the other boxes use different requests,
		// chosen by isHAVE_SEND_MAIL.
		if (sx_y < 31 - temp_w) {
			sx_y = 31 - temp_w;
			// 拉到底时请求下一页
			if (currentMailPage < maxMailPage - 1) {
				currentMailPage++;
				if (isHAVE_SEND_MAIL == 0) {
					robotol_init.saveOldState();
					sendGET_MAIL_LIST_OL(mailTypeSel, currentMailPage, getMailOnePageCount());
				} else {
					robotol_init.saveOldState();
					sendVIEW_HAVE_SEND_MAIL_OL(currentMailPage, getMailOnePageCount());
				}
			}
			if (count < onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// Dragging past the top clamps the list to 31, which is box_y + 4, and syncs the thumb and
		// drag offsets back to each other.
		if (sx_y > 31) {
			sx_y = box_y + 4;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		Tool.g1.setClip(39, 31, 188, 266);
		int startY = 31 - 34;
		int stopY = 31 + 266;
		// Rows sit 34 px apart. Rows entirely above or below the clipped area are skipped, and the
		// loop stops at the first row below it.
		for (int i = 0; i < count; i++) {
			int rowY = sx_y + i * 34;
			if (rowY < startY)
				continue;
			if (rowY > stopY)
				break;
			MAIL_MESSAGE one = (MAIL_MESSAGE) messageVec.elementAt(i);
			int col = 0x64323232;
			if (email3_sel == i) {
				col = 0x64ff0000;
			}
			int frameY = sx_y + i * 34;
			Tool.fillRect(Tool.g1, 39, i * 34 + sx_y, 188, 28, col);
			if (frameY + 8 >= 31 && frameY + 20 <= 297) {
				String title = one.title;
				if (one.isRead == 0) {
					title = title + "[未读]";
				}
				Tool.g1.setClip(39, 31, 188, 266);
				Tool.drawChatInfomation(title, 42, frameY + 8, Tool.getScreenWidth(),
						Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight(), "e3ffb3");
				Tool.g1.setClip(39, 31, 188, 266);
				if (robotol_init.isPointIn(39, i * 34 + sx_y, 188, 28) == 1) {
					soundManage.playHisMusic();
					// Tapping a different row makes it current, drops the previous read data and
					// requests its body with operation 120. Tapping the current row again does
					// nothing.
					if (email3_sel != i) {
						fujian_sel = -1;
						currentMessage = one;
						email3_sel = i;
						releaseReadMail();
						robotol_init.saveOldState();
						// 发送读取邮件命令
						netDeal.sendDelMailOl(one.index, 120);
					}
					robotol_init.cleanPoint();
				}
			}
		}
		if (count == 0) {
			String str = "暂无信息";
			Tool.myDrawText(str, (188 - GameFont.stringWidth(str)) / 2 + 39, sx_y + 8, 255, 235, 2, 0, 0);
		}
		// 滚动条
		if (count > onePageCount) {
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 245, 24, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 245, Tool.getScreenHeight() - 34, 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 248, 38, 0, 0, gameCanvas.imgRoll_line.getWidth(), 82, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 248, 120, 0, 10, gameCanvas.imgRoll_line.getWidth(), 82, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 248, 202, 0, gameCanvas.imgRoll_line.getHeight() - 82,
					gameCanvas.imgRoll_line.getWidth(), 82, 0);
			// The thumb maps the list offset back onto the track: at the top (sx_y 31) it sits at
			// 39, and at the bottom (sx_y = 31 - temp_w) it sits at 39 plus the track length. This
			// runs only when count > 8, which keeps temp_w positive.
			gameCanvas.roll_hk = 39 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 4)
					/ temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 246, gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.drawmenubox1(Tool.getScreenWidth() - 264, 50, 230, 137, 11, 1, true);
		Tool.tby_drawpicFlip(gameCanvas.imgRoll_jt_up,
				Tool.getScreenWidth() - 264 + (230 - gameCanvas.imgRoll_jt_up.getWidth()) / 2, 170,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 3, 0, 0, 0);
		// 附件格子
		for (int i = 0; i < 6; i++) {
			Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 261 + i * 38, 192, 0, 0,
					gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
			if (i < 3) {
				if (mailItemVec != null) {
					int cc = mailItemVec.size();
					if (i >= cc)
						Tool.cutImage(imgEmailItem,
								Tool.getScreenWidth() - 261 + i * 38 + (gameCanvas.imgItem.getWidth() - 31) / 2,
								(gameCanvas.imgItem.getHeight() - 25) / 2 + 192, 31, 25, 0);
				}
			} else if (mailMonsterVec != null) {
				int cc = mailMonsterVec.size();
				if ((i - 3) >= cc)
					Tool.cutImage(imgEmailItem,
							Tool.getScreenWidth() - 261 + i * 38 + (gameCanvas.imgItem.getWidth() - 31) / 2,
							(gameCanvas.imgItem.getHeight() - 25) / 2 + 192, 31, 25, 1);
			}
		}
		// 邮件内容
		if (count > 0 && mailContent != null && currentMessage != null) {
			String nameStr = "发件人：" + currentMessage.sendName + "&日期："
					+ currentMessage.sendTime.substring(0, 10) + "&";
			String content = nameStr + mailContent;
			if (currentMsg.isHaveFujian != 1 && currentMsg.isNowHaveFujian != 1) {
				int oneWidth = 214;
				if (shopScreen.itemIntroArray == null) {
					shopScreen.itemIntroArray = Tool.breakLongString(content, oneWidth, GameFont.getHeight(),
							null, null, null);
					shopScreen.currentItemIntroSelected = 0;
				}
				Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected,
						Tool.getScreenWidth() - 264 + 8, 60, oneWidth, 123, 0, 1, "e3ffb3");
			} else {
				int oneWidth = 214;
				if (shopScreen.itemIntroArray == null) {
					shopScreen.itemIntroArray = Tool.breakLongString(content, oneWidth, GameFont.getHeight(),
							null, null, null);
					shopScreen.currentItemIntroSelected = 0;
				}
				Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected,
						Tool.getScreenWidth() - 264 + 8, 60, oneWidth, 123, 0, 1, "e3ffb3");
			}
			drawFujianView(Tool.getScreenWidth() - 261, 192, 0, 0, 0, 3);
		}
		// Outside the sent box the buttons are reply (type 1 only), delete and extract. Delete and
		// extract set isDelMail and email3_index and then simulate key -5, so
		// keyPressedVIEW_SOCIAL_VIEWMAILBOX does the work.
		if (isHAVE_SEND_MAIL == 0) {
			if (mailTypeSel == 1) {
				// 回复
				ANI_MAP.getFrameWidthHeight(aniEmail3, 0, 0);
				ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 264, Tool.getScreenHeight() - 50, 0, 0, 0);
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 264, Tool.getScreenHeight() - 50, 60,
						robotol_init.wy_small_kuang1.getHeight()) == 1) {
					soundManage.playHisMusic();
					if (currentMessage != null) {
						gotoMailSenderOperation(currentMessage.sendUserID, currentMessage.sendPlayerID,
								currentMessage.sendName);
						robotol_init.cleanPoint();
					}
				}
			} else {
				int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, 18, 0);
				ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 264 + (58 - off[0]) / 2,
						Tool.getScreenHeight() - 50 + (robotol_init.wy_small_kuang.getHeight() - off[1]) / 2,
						18, 0, 0);
			}
			// 删除
			int[] off = ANI_MAP.getFrameWidthHeight(aniEmail, email_del, 0);
			ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 205 + (58 - off[0]) / 2,
					Tool.getScreenHeight() - 50 + (robotol_init.wy_small_kuang.getHeight() - off[1]) / 2,
					email_del, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 205, Tool.getScreenHeight() - 50, 58,
					robotol_init.wy_small_kuang1.getHeight()) == 1) {
				soundManage.playHisMusic();
				if (currentMessage != null) {
					isDelMail = true;
					email3_index = 0;
					robotol_init.keyPressed2(-5);
				}
				robotol_init.cleanPoint();
			}
			// 提取附件
			off = ANI_MAP.getFrameWidthHeight(aniEmail, email_fujian, 0);
			ANI_MAP.draw(aniEmail, Tool.getScreenWidth() - 117, Tool.getScreenHeight() - 53, email_fujian, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 117, Tool.getScreenHeight() - 53, off[0],
					off[1]) == 1) {
				soundManage.playHisMusic();
				if (count > 0) {
					isDelMail = false;
					email3_index = 1;
					fujian_sel = -1;
					robotol_init.keyPressed2(-5);
				}
				robotol_init.cleanPoint();
			}
		} else if (count > 0) {
			// 撤销
			int col = 0x64323232;
			Tool.drawmenubox2(robotol_init.wy_small_kuang, Tool.getScreenWidth() - 117,
					Tool.getScreenHeight() - 53, 64, 10, robotol_init.wy_small_kuang.getHeight(), 10,
					robotol_init.wy_small_kuang.getHeight(), col);
			Tool.myDrawText("撤销", Tool.getScreenWidth() - 117 + (64 - GameFont.stringWidth("撤销")) / 2,
					Tool.getScreenHeight() - 53
							+ (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2,
					255, 235, 2, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 117, Tool.getScreenHeight() - 53, 64,
					robotol_init.wy_small_kuang.getHeight()) == 1) {
				soundManage.playHisMusic();
				email3_index = 2;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
		}
		// 删除所有邮件
		int[] off = ANI_MAP.getFrameWidthHeight(aniEmail3, 4, 0);
		ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 263, 22, 4, 0, 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - 263, 22, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			email3_index = 3;
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		// 提取所有附件
		if (isHAVE_SEND_MAIL == 0) {
			off = ANI_MAP.getFrameWidthHeight(aniEmail3, 5, 0);
			ANI_MAP.draw(aniEmail3, Tool.getScreenWidth() - 152, 22, 5, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 152, 22, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				email3_index = 4;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
		}
		if (fujian_sel != -1) {
			if (fujianSelit != null) {
				String str = ITEM.getItemIntro(fujianSelit);
				otherUiModule.drawItemTips(str);
			}
			if (fujianSelm != null) {
				int w = 184, h = 170;
				int x = (Tool.getScreenWidth() - w) / 2, y = (Tool.getScreenHeight() - h) / 2;
				drawTips(null, fujianSelm, x, y, w, h);
			}
		}
	}

	/**
	 * Loads the two mail animations and one frame image shared by the mailbox screens.
	 */
	static void initVIEW_XD_MAIL_STATE() {
		aniEmail = ANI_MAP.loadAni(aniEmail, "social_email.ani");
		aniEmail3 = ANI_MAP.loadAni(aniEmail3, "emailUI3.ani");

		robotol_init.wy_small_kuang1 = Tool.createImage(
				robotol_init.wy_small_kuang1, "wy_sk_1.png");

	}

	/**
	 * Drops the mail images. Setting aniEmail to null also makes the next
	 * gotoVIEW_SOCIAL_WRITEMAIL reload its own images.
	 */
	static void releaseVIEW_XD_MAIL_STATE() {
		aniEmail = null;// 释放邮件相关的图片
		aniEmail3 = null;
		imgEmailItem = null;

	}

	/**
	 * Opens the mail hub in state 620 with the attachment slot and amount images loaded.
	 */
	static void gotoVIEW_XD_MAIL_STATE() {
		initVIEW_XD_MAIL_STATE();
		jianghuManage.jianghu_sel = 4;
		imgEmailItem = Tool.createImage(imgEmailItem, "emailItem.png");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");
		gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao,
				"small_yuanbao.ani");
		robotol_init.saveOldState();
		robotol_init.currentState = 620;
	}

	static void keyPressedVIEW_XD_MAIL_STATE(int keyCode) {
		if (keyCode == -7) { // 退出
			releaseVIEW_XD_MAIL_STATE();
			jianghuManage.releaseJianghuImage();
			robotol_init.goBack();
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////邮件相关
	// 系统邮件的界面

	static void gotoVIEW_SOCIAL_KEFUMAIL() {

		email2_sel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 404;
	}

	/**
	 * Leaving clears the typed content and its wrapped cache. When the screen was reached from the
	 * system menu (isInSystem), the flag is cleared and state 20 is set directly instead of going
	 * back.
	 */
	static void keyPressedVIEW_SOCIAL_KEFUMAIL(int keyCode) {
		if (keyCode == -7) {
			robotol_init.cleanPoint();
			mailContent = null;
			mailContentArray = null;
			mailContentSel = 0;
			if (systemManage.isInSystem) {
				systemManage.isInSystem = false;// 释放掉点击过系统就进去的标签
				robotol_init.currentState = 20;
				return;
			}
			robotol_init.goBack();
		}
	}

	// 已发邮件、回执邮件、玩家邮件、任务邮件、充值邮件、系统邮件
	static void gotoVIEW_SOCIAL_MAIL_BOX(boolean isViewSendMail, int mailType) {
		// mailType邮件类型
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		email3_sel = 0;
		mailTypeSel = mailType;
		robotol_init.saveOldState();
		robotol_init.currentState = 405;
		robotol_init.saveOldState();
		if (isViewSendMail) {
			isHAVE_SEND_MAIL = 1;
			sendVIEW_HAVE_SEND_MAIL_OL(-1, getMailOnePageCount());
		} else {
			sendGET_MAIL_LIST_OL(mailType, -1, getMailOnePageCount());
		}
	}

	// //////////////////////////////////////打开收件箱(重点)
	static void keyPressedVIEW_SOCIAL_VIEWMAILBOX(int keyCode) {
		int size = messageVec.size();
		if (keyCode == -7) { // 退出
			robotol_init.cleanPoint();
			releaseReadMail();
			messageVec.removeAllElements();
			robotol_init.goBack();
		} else if (keyCode == -5) {
			if (size > 0) // 邮箱有东西才能操作
			{
				// ---------------------------
				if (email3_index == 4) { // 提取所有附件
					if (gameCanvas.isOk == 0) {
						gameCanvas.gotoHint("确定要提取所有附件吗？");
					} else {
						gameCanvas.isOk = 0;
						robotol_init.saveOldState();
						int packType = 552;
						netDeal.sendAddChenghao2Ol(packType, mailTypeSel);
					}
				} else if (email3_index == 3) { // 删除所有邮件
					if (gameCanvas.isOk == 0) {
						gameCanvas.gotoHint("删除所有邮件会删除邮件中的附件，确定删除吗？");
					} else {
						gameCanvas.isOk = 0;
						robotol_init.saveOldState();
						int packType = 169;
						netDeal.sendAddChenghao2Ol(packType, mailTypeSel);
					}
				}
				// ---------------------------
				else if (isHAVE_SEND_MAIL == 1) { // 撤销邮件
					if (gameCanvas.isOk == 0) {
						gameCanvas.gotoHint("邮件中带有附件，是否确定撤销？撤销后附件将转入【退回邮箱】");
					} else {
						fujian_sel = -1;
						gameCanvas.isOk = 0;
						int mailIndex = currentMessage.index;
						robotol_init.saveOldState();
						netDeal.sendDelMailOl(mailIndex, 119);
					}
				} else {
					if (isDelMail) {
						if (currentMsg.isHaveFujian != 1
								&& currentMsg.isNowHaveFujian != 1) {
							fujian_sel = -1;
							int mailIndex = currentMessage.index;
							robotol_init.saveOldState();
							// 发送删除邮件命令
							netDeal.sendDelMailOl(mailIndex, 119);
						} else if (gameCanvas.isOk == 0) {
							gameCanvas.gotoHint("邮件中带有附件，是否确定删除？");
						} else {
							fujian_sel = -1;
							gameCanvas.isOk = 0;
							int mailIndex = currentMessage.index;
							robotol_init.saveOldState();
							// 发送删除邮件命令
							netDeal.sendDelMailOl(mailIndex, 119);
						}

					} else {
						doFujianSel();
					}

				}
			} else {
				gameCanvas.addAutoHintInGame("没有邮件");

			}
			robotol_init.cleanPoint();
		}

	}

	/**
	 * Reads a sent-box page reply: page count, current page, mail count, then each mail. It always
	 * builds fresh 6-slot arrays and stores the page in slot 5 with mailTypeSel forced to 5. It
	 * then goes back and merges the page into messageVec.
	 */
	static void doVIEW_HAVE_SEND_MAIL_OL(NET_DATA nt) {

		netDeal.receiveInit(nt);
		int count = 6;
		mArrayArray = ((new MAIL_MESSAGE[count][]));
		mailMaxArray = ((new int[count]));
		int messageType = 5;
		mailTypeSel = messageType;
		maxMailPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		currentMailPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (messageType == mailTypeSel)
			mArrayArray[messageType] = null;
		currentDoMessageType = messageType;
		mailMaxArray[currentDoMessageType] = maxMailPage;
		int count2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// A count below zero or above the packet length is treated as zero, so a bad header cannot
		// size the array from a garbage value.
		if (count2 < 0 || count2 > nt.len)
			count2 = 0;
		MAIL_MESSAGE[] msgArray = new MAIL_MESSAGE[count2];
		for (int i = 0; i < count2; i++) {
			MAIL_MESSAGE msg = netDeal.readMail(nt);
			msgArray[i] = msg;
		}
		mArrayArray[currentDoMessageType] = msgArray;
		inboxmailMax = 0;
		if (email3_sel > 0)
			email3_sel -= 1;
		messageArray = mArrayArray[mailTypeSel];
		robotol_init.goBack();
		gotoViewMailListState();
	}

	/**
	 * Reads a list page reply for the type given first in the packet. Types outside the allocated
	 * slots (5, or 6 after a sent-box reply) are rejected with only a goBack. Otherwise the type
	 * becomes mailTypeSel, its page replaces the old one and the page is merged into messageVec.
	 */
	static void doGET_MAIL_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int count = 5;
		if (mArrayArray == null)
			mArrayArray = ((new MAIL_MESSAGE[count][]));
		if (mailMaxArray == null)
			mailMaxArray = ((new int[count]));
		int messageType = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (messageType < 0 || messageType >= mArrayArray.length
				|| messageType >= mailMaxArray.length) {
			robotol_init.goBack();
			return;
		}
		maxMailPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		currentMailPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (messageType == mailTypeSel)
			mArrayArray[messageType] = null;
		currentDoMessageType = messageType;
		mailTypeSel = messageType;
		mailMaxArray[currentDoMessageType] = maxMailPage;
		int count2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (count2 < 0 || count2 > nt.len)
			count2 = 0;
		MAIL_MESSAGE[] msgArray = new MAIL_MESSAGE[count2];
		for (int i = 0; i < count2; i++) {
			MAIL_MESSAGE msg = netDeal.readMail(nt);
			msgArray[i] = msg;
		}
		mArrayArray[currentDoMessageType] = msgArray;
		messageArray = msgArray;
		int length = messageArray.length;
		robotol_init.goBack();
		gotoViewMailListState();
	}

	/**
	 * Adds every mail from the current page whose index is not already in messageVec. If
	 * messageVec was empty before and now holds mail, the first mail is selected and its body
	 * requested. For example, the first page selects mail 0, while a later scrolled page leaves
	 * the selection alone.
	 */
	static void gotoViewMailListState() {
		gameCanvas.isInMailList = 1;
		fujian_sel = -1;
		fujianSelit = null;
		fujianSelm = null;
		int count = Tool.getArrayCount(mArrayArray, 0);
		messageArray = mArrayArray[mailTypeSel];
		int size = messageVec.size();

		if (messageArray.length > 0) {
			for (int k = 0; k < messageArray.length; k++) {
				MAIL_MESSAGE msg = messageArray[k];
				if (isHaveThisMsg(messageVec, msg) == false) {
					messageVec.addElement(messageArray[k]);
				}
			}
			if (size <= 0 && messageVec.size() > 0) {
				email3_sel = 0;
				robotol_init.saveOldState();
				// 发送读取邮件命令
				netDeal.sendDelMailOl(messageArray[0].index, 120);
			}
		}
	}

	// /////////////////////////////////读取一封信
	static void doReceiveReadMailOl(NET_DATA nt) {
		MAIL_MESSAGE one = (MAIL_MESSAGE) messageVec.elementAt(email3_sel);
		one.isRead = 1;
		netDeal.receiveInit(nt);
		mailItemVec = T_Vector.vec_create();
		mailMonsterVec = T_Vector.vec_create();
		String content = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			ITEM it = netDeal.readItem(nt); // 先把物品读出来
			T_Vector.vec_addElement(mailItemVec, it);
		}
		count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			MONSTER m = netDeal.readMonster(nt, null);
			T_Vector.vec_addElement(mailMonsterVec, m);
		}
		mailGiveMoney = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mailShouMoney = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mailGiveNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mailShouNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gotoReadMail(one, content);// 显示邮件内容

	}

	// 删除一封邮件，再读取下一封
	static void doDEL_MAIL_OL(NET_DATA nowND) {
		netDeal.receiveInit(nowND);
		int mailIndex = Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
		fujianSelit = null;
		fujianSelm = null;
		robotol_init.goBack();

		deleteCurrentMail(mailIndex);

	}

	/**
	 * Shows the new-mail hint only when the unread flag changes from 0 to 1, so repeated notices
	 * do not repeat the hint.
	 */
	static void doGET_NEW_MAIL_HINT_OL(NET_DATA nt) {
		byte old = gameCanvas.isHaveUnRead;
		netDeal.receiveInit(nt);
		gameCanvas.isHaveUnRead = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if ((gameCanvas.isHaveUnRead == 1) && (old == 0)) {
			gameCanvas.addAutoHintInGame("你有未读邮件!");
		}
	}

	/**
	 * Finishes a successful send. Attachment vectors are emptied without being returned, given
	 * amounts are deducted locally, and any items in the reply are added to the bag. Two goBack
	 * calls match the states saved on entering compose and on sending. If that lands on the
	 * mailbox view, the selected mail is requested again.
	 */
	static void doReceiveSendMailOl(NET_DATA nt) {
		// 附件已随邮件发出，清空而不退回背包
		T_Vector.vec_removeAllElements(itemFujianVec);
		T_Vector.vec_removeAllElements(monsterFujianVec);
		if (giveMoney > 0)
			gameCanvas.money -= giveMoney;
		if (giveNengliangkuai > 0)
			gameCanvas.nengliangKuai -= giveNengliangkuai;
		netDeal.receiveInit(nt);
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			ITEM it = netDeal.readItem(nt);
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		}
		// ---
		releaseVIEW_SOCIAL_WRITEMAIL();
		robotol_init.goBack();
		robotol_init.goBack();
		if (robotol_init.currentState == 405) {
			size = messageVec.size();
			if (size > 0 && email3_sel < size) {
				MAIL_MESSAGE msg = (MAIL_MESSAGE) messageVec
						.elementAt(email3_sel);
				robotol_init.saveOldState();
				// 发送读取邮件命令
				netDeal.sendDelMailOl(msg.index, 120);
			}
		}
		gameCanvas.addAutoHintInGame("邮件已发送！");

	}

	/*
	 * 收件取完邮件箱里邮件的种类
	 */
	static void doReceiveGetMailBoxOl(NET_DATA nt) {
		byte count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (count < 0)
			count = 0;

		MailTypeArray = new int[count][3];
		for (int i = 0; i < count; i++) {
			int typeMailMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int typeUnreadMailNum = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			MailTypeArray[i][0] = (int) i;
			MailTypeArray[i][1] = typeMailMax;
			MailTypeArray[i][2] = typeUnreadMailNum;
		}
		robotol_init.currentState = 237;
		messageSel = 0;
	}

	/**
	 * Applies an attachment extraction reply. Each item is found by index and moved whole to the
	 * bag. Otherwise it is matched by itemID and its count is added to the bag item with that
	 * itemID. Listed monsters move to gameCanvas.allMonsterVec. The mail is then marked taken,
	 * cleared, the reader closed with key -7 and the mail deleted locally. An extra goBack runs
	 * when no mail is left to read.
	 */
	static void doGET_MAIL_FUJIAN_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		// 增加附件物品，增加宠物，提示相关的提示
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int i=0;
		for (i = 0; i < count; i++) {// 处理物品
			int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			ITEM it = ITEM.getItemByIndexByVec(mailItemVec, itemIndex);
			if (it != null) {// 不可以叠加
				// 把物品加入到背包
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
				// 从附件列表中移除
				ITEM.abandonItemFromVec(it, mailItemVec, 0);

			}
			// 可以叠加
			else {
				// 先找到找到itemID相同的物品
				it = ITEM.getItemByItemIDByVec(mailItemVec, itemID);

				// 在玩家背包里已经存在的模板物品，增加它的数量
				ITEM allItem = ITEM.getItemByItemID(itemID,1,0);

				allItem.useCount += it.useCount;
				ITEM.abandonItemFromVec(it, mailItemVec, 0);
			}

		}
		count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (i = 0; i < count; i++) {
			int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			MONSTER m = gameAttack.getMonsterFromIndexVec(mailMonsterVec, monsterIndex);
			T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
			T_Vector.vec_removeElement(mailMonsterVec, m);
		}
		int mailIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		currentMsg.isGetOff = 1;
		releaseFujian();
		robotol_init.keyPressed2(-7);// 退回到邮件查看界面
		boolean ck = deleteCurrentMail(mailIndex); // 删除现在的邮件
		gameCanvas.addAutoHintInGame("附件已经成功提取！邮件已被自动删除");
		if (!ck)
			robotol_init.goBack();
	}

	/**
	 * After delete-all, empties the current type's page and messageVec and clears the current
	 * message.
	 */
	static void doDEL_ALL_MAIL_OL(NET_DATA nt) {
		MAIL_MESSAGE[] emptyArray = null;
		int count = Tool.getArrayCount(messageArray, 0);
		currentMessage = null;
		messageArray = null;
		messageArray = emptyArray;
		mArrayArray[mailTypeSel] = emptyArray;
		messageVec.removeAllElements();
		robotol_init.goBack();

	}

	/**
	 * Removes the mail with mailIndex from messageVec and clamps the selection into what remains.
	 * For example, with 5 mails and 4 selected, deleting leaves 4 mails with 3 selected. It then
	 * requests that mail's body and returns true; an empty list returns false with the selection
	 * at 0.
	 */
	static boolean deleteCurrentMail(int mailIndex) {
		currentMessage = null;
		delMailFromVec(messageVec, mailIndex);
		int size = messageVec.size(); // 接着再读邮件
		if (email3_sel >= size)
			email3_sel = size - 1;
		if (email3_sel < 0)
			email3_sel = 0;
		if (size > 0) {
			MAIL_MESSAGE msg = (MAIL_MESSAGE) messageVec
					.elementAt(email3_sel);
			robotol_init.saveOldState();
			// 发送读取邮件命令
			netDeal.sendDelMailOl(msg.index, 120);
			return true;
		}
		return false;
	}

	/**
	 * Puts a pushed new mail at the front of type t's cached page: 3 old mails become 4, with the
	 * new one at index 0. Pushes are ignored until a page has been cached or when t is out of
	 * range. Only the per-type array and messageArray are updated.
	 */
	static void doGET_NEW_MAIL_OL(NET_DATA nt) {
		if (mArrayArray == null)
			return;
		netDeal.receiveInit(nt);
		int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (t < 0 || t >= mArrayArray.length)
			return;
		MAIL_MESSAGE msg = netDeal.readMail(nt);
		MAIL_MESSAGE[] oldArray = mArrayArray[t];
		int count = Tool.getArrayCount(oldArray, 0);
		MAIL_MESSAGE[] newArray = new MAIL_MESSAGE[count + 1];
		for (int i = 0; i < count; i++) {
			newArray[i + 1] = oldArray[i];
		}
		newArray[0] = msg;
		oldArray = null;
		mArrayArray[t] = newArray;
		messageArray = mArrayArray[mailTypeSel];
	}

	// 请求已发邮件列表
	public static void sendVIEW_HAVE_SEND_MAIL_OL(int currentPage,
			int onePageCount) {
		int msg = 551;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		netDeal.sendEnd(1, null);
	}

	/**
	 * After extract-all succeeds, throws away the merged list and refetches the current type from
	 * page -1, so the list reflects what the server now holds.
	 */
	public static void doGET_ALL_MAIL_FUJIAN_OL(NET_DATA nt) {
		robotol_init.goBack();
		robotol_init.saveOldState();
		messageVec.removeAllElements();
		sendGET_MAIL_LIST_OL(mailTypeSel, -1, getMailOnePageCount());
	}

	// 发送接收邮箱列表命令
	static void sendGET_MAIL_LIST_OL(int mailType, int currentPage,
			int onePage) {
		int msg = 116;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(mailType);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePage);
		netDeal.sendEnd(1, null);
	}

	// 对发件人的操作菜单：回复邮件，查看人物，私聊，加为好友
	public static void gotoMailSenderOperation(int tuserID, int tPlayerID,
			String tName) {
		ncpOperateMenu.operateUserID = tuserID;
		ncpOperateMenu.operatePlayerID = tPlayerID;
		ncpOperateMenu.operateName = tName;
		otherUiModule.HintList = new String[] { "回复邮件", "查看人物", "私聊", "加为好友" };
		otherUiModule.viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;

	}
}
