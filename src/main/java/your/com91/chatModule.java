/*
 * Runs the in-game chat: it keeps the merged message list (genData.allChat) and optional
 * per-channel lists in chatVecArray, renders them with drag scrolling, and handles composing,
 * sending and attaching faces, items, monsters or tasks to a message. Incoming messages enter
 * through addChatInfoToVec, which appends to the merged list and copies into a channel list only
 * when that list is loaded. gotoViewChatList picks the list, drawViewChatList draws it and lazily
 * wraps each message into CHAT_INFO.chatArray, and keyPressedViewChatList turns keys into
 * selection moves, menus or compose. Sending goes gotoSanString, then keySadString, then
 * finishSendChatInfo, then netDeal.sendChatInfo. All state is static and shared across these
 * screens, so initChat and initChatVecArray must run before the list is drawn or a channel is
 * read.
 */
package your.com91;

import java.util.Vector;

public class chatModule {
	/**
	 * Recent one-to-one chat partners, newest at index 0, trimmed to four entries by
	 * addNewChatFriendObjToLastChatVec.
	 */
	static Vector lastChatVec = new Vector(); // 最近聊天对象列表
	/**
	 * Total pixel height of all message rows, rewritten by drawViewChatList every frame and read
	 * on the next frame to compute how far the list can scroll.
	 */
	static int chat_Hei;
	static Image itemListBox;
	/**
	 * Attachment holders cleared whenever compose starts (gotoSanString) or is cancelled
	 * (keySadString with -7).
	 */
	static ITEM sadItem = null;
	static MONSTER sadMonster = null;

	/**
	 * Puts a partner at the front of lastChatVec: an existing entry with the same userID and
	 * playerID is moved there, otherwise a new object is inserted there. Both branches reset
	 * myForm.lastSelectChoice to -1 so no stale choice points at a shifted index.
	 */
	static void addNewChatFriendObjToLastChatVec(int userID, int playerID, String name) {
		FRIEND_OBJ_NET_NPC oldObj = getFriendObjFromLastVec(userID, playerID);
		if (oldObj == null) {
			FRIEND_OBJ_NET_NPC obj = new FRIEND_OBJ_NET_NPC();
			obj.userID = userID;
			obj.playerID = playerID;
			obj.name = name;
			// Inserting at 0 keeps the list ordered newest first, so the trim below always drops
			// the oldest partners.
			lastChatVec.insertElementAt(obj, 0);
			int size = lastChatVec.size();
			// 只保留最近的4个
			for (int i = 4; i < size; size--) {
				lastChatVec.removeElementAt(i);
			}
			myForm.lastSelectChoice = -1;
		} else {
			// Remove-then-insert moves the match to the front without creating a duplicate;
			// identity is the userID and playerID pair.
			lastChatVec.removeElement(oldObj);
			lastChatVec.insertElementAt(oldObj, 0);
			myForm.lastSelectChoice = -1;
		}
	}

	/**
	 * Linear search over lastChatVec that needs both ids to match; returns the first hit, or null
	 * when none matches or the list is empty.
	 */
	static FRIEND_OBJ_NET_NPC getFriendObjFromLastVec(int userID, int playerID) {
		FRIEND_OBJ_NET_NPC obj;
		int size = lastChatVec.size();
		for (int i = 0; i < size; i++) {
			obj = (FRIEND_OBJ_NET_NPC) lastChatVec.elementAt(i);
			if (obj.userID == userID && obj.playerID == playerID) {
				return obj;
			}
		}

		obj = null;
		return obj;
	}

	/**
	 * Loads the chat art; each loader is given the field's current value and the result is stored
	 * back. It must run before drawViewChatList, which draws chat_ani and the face and item images
	 * on every frame.
	 */
	static void initChat() {
		robotol_init.wy_small_kuang1 = Tool.createImage(
				robotol_init.wy_small_kuang1, "wy_sk_1.png");
		robotol_init.wy_send = Tool.createImage(robotol_init.wy_send,
				"social_email_15.png");
		gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList,
				"wy_list_window.png");
		robotol_init.ani_face = ANI_MAP.loadAni(robotol_init.ani_face,
				"face_cut.ani");
		robotol_init.im_item = Tool
				.createImage(robotol_init.im_item, "item_cut.png");
		robotol_init.chat_ani = ANI_MAP.loadAni(robotol_init.chat_ani,
				"chat.ani");
	}

	/**
	 * Points currentChatList back at the merged list and drops the chat images together with the
	 * item, task and face insert resources, so initChat has to run again before the list is
	 * redrawn.
	 */
	static void releaseChat() {
		currentChatList = genData.allChat;
		robotol_init.wy_small_kuang1 = null;
		robotol_init.wy_send = null;
		gameCanvas.imgSmallList = null;
		releaseInsertItem();
		releaseInsertTask();
		releaseInsertFace();
	}

	/**
	 * Returns 1 when chat may open and 0 when it may not. The listed states always give 0, state
	 * 20 gives 1, state 46 gives 0 unless gameAttack.attackScreenState is 1, and any other state
	 * gives 1.
	 */
	static byte isStateCanGoChat() {
		byte temp = 1;

		if (robotol_init.currentState == 49
				|| robotol_init.currentState == 50
				|| robotol_init.currentState == 22
				|| robotol_init.currentState == 38
				|| robotol_init.currentState == 267
				|| robotol_init.currentState == 68
				|| robotol_init.currentState == 69
				|| robotol_init.currentState == 3
				|| robotol_init.currentState == 211
				|| robotol_init.currentState == 257) {
			temp = 0;
		} else if (robotol_init.currentState == 20) {
			temp = 1;
		} else if (robotol_init.currentState == 46) {
			if (gameAttack.attackScreenState != 1
				) {
				temp = 0;
			}
		}

		else if (robotol_init.currentState == 211 || robotol_init.currentState == 257) {
			temp = 0;
		}
		return temp;
	}

	/**
	 * Flag passed to netDeal.sendChatInfo with each message; set to 1 only when the world-channel
	 * cooldown is bypassed with the item from gameCanvas.getLabaID.
	 */
	static byte isUseLaba = 0;
	/**
	 * Opens a channel's list. A negative channel is clamped to 0. When the channel's list is not
	 * loaded yet, a request goes to the server and nothing else changes; otherwise the list is
	 * selected, the newest message is highlighted, and every merged message's wrapped lines are
	 * discarded so they are rebuilt at the current width.
	 */
	static void gotoViewChatList(int currentChatT) {
		initChat();
		if (currentChatT <= 0) {
			currentChatT = 0;
		}
		// Remembers the last requested channel, even when its list still has to be fetched.
		tempChatT = currentChatT;
		// getChatTypeVector indexes chatVecArray directly, so initChatVecArray must have run and
		// the channel must be 0 to 6.
		currentChatList = getChatTypeVector(currentChatT);
		if (!isGotoChatState) {
			gameCanvas.isInChat = true;
		}
		// A null channel list means it has not been received; the request carries the channel
		// number so the reply can fill the right slot.
		if (currentChatList == null) {
			netDeal.sendAddChenghao2Ol(289, currentChatT);
			if (isInChatInserState()) {
				// While this flag is set, drawViewChatList shows loading text and tab clicks in
				// overlay mode do not send another request.
				getChatInfoListOlInsert = true;
			}
		} else {

			// Channel 0 always shows the merged list genData.allChat, whatever chatVecArray[0]
			// holds.
			if (currentChatT == 0) {
				currentChatList = genData.allChat;
			}
			int size = T_Vector.vec_getSize(currentChatList);
			currentChatListState = currentChatT;
			// isHaveNewMessage holds the channel of the last unread system or private message;
			// opening that channel clears the marker.
			if (gameCanvas.isHaveNewMessage == currentChatListState) {
				gameCanvas.isHaveNewMessage = 0;
			}
			// When true, the game switches to state 211. When false (set by tab clicks in overlay
			// mode), the overlay stays up and the flag is restored to true for the next entry.
			if (isGotoChatState == true) {
				robotol_init.currentState = 211;
			} else {
				gameCanvas.isInChat = true;
			}
			isGotoChatState = true;
			chatIndex = 0;
			// The newest message sits at the last index, so it is selected first; for an empty
			// list size - 1 is -1 and is clamped to 0.
			currentViewChatListSel = size - 1;
			if (currentViewChatListSel < 0) {
				currentViewChatListSel = 0;
			}
			size = T_Vector.vec_getSize(genData.allChat);
			// Nulling chatArray forces getChatstrArray to rewrap each merged message on its next
			// draw; the per-channel copies made by addChatInfoToVec are separate objects and keep
			// their own cache.
			for (int i = 0; i < size; i++) {
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						genData.allChat, i);
				cf.chatArray = null;
			}
		}

	}

	static boolean isGotoChatState = true;

	/**
	 * Full channel names for types 1 to 6; any other value gives null.
	 */
	static String getChatTypeName(int t) {
		String temp = null;
		switch (t) {
		case 1:
			temp = "世界消息";
			break;
		case 2:
			temp = "队伍消息";
			break;
		case 3:
			temp = "公会消息";
			break;
		case 4:
			temp = "私人消息";
			break;
		case 5:
			temp = "区域消息";
			break;
		case 6:
			temp = "系统消息";
			break;
		}
		return temp;
	}

	/**
	 * 1 while a detail popup is open over the item screens. Row clicks and other buttons check for
	 * 0, and in drawItemList the next click anywhere closes the popup.
	 */
	static byte isW = 0;

	static void drawSadString() {
	}

	/**
	 * Returns a new RGB triple for a channel type. Types 3 and 5 share a colour, and anything
	 * outside 1 to 6 gets white; drawColorStr passes the three parts straight to the text drawer.
	 */
	static int[] getChatTypeColor(int t) {
		int[] color = new int[3];
		switch (t) {
		case 1:
			color[0] = 200;
			color[1] = 200;
			color[2] = 20;
			break;
		case 2:
			color[0] = 192;
			color[1] = 192;
			color[2] = 192;
			break;
		case 3:

			color[0] = 153;
			color[1] = 154;
			color[2] = 249;

			break;
		case 4:

			color[0] = 169;
			color[1] = 236;
			color[2] = 197;
			break;
		case 5:

			color[0] = 153;
			color[1] = 154;
			color[2] = 249;

			break;
		case 6:

			color[0] = 255;
			color[1] = 0;
			color[2] = 0;

			break;
		default:
			color[0] = 255;
			color[1] = 255;
			color[2] = 255;

			break;
		}

		return color;
	}

	/**
	 * Returns the short channel label that starts every formatted message line: a markup tag with
	 * a six-digit hex colour around a one-character name, and no colour for channel 0. Any other
	 * value returns null, which getChatStr and getChatstrArray would still append.
	 */
	static String getChatTypeCoreName(int t) {
		String temp = null;
		switch (t) {
		case 0:

			temp = "#[综]#";

			break;
		case 1:
			temp = "#ffd200[世]#";

			break;
		case 2:
			temp = "#0051ff[队]#";

			break;
		case 3:
			temp = "#9cff76[帮]#";// 绿

			break;
		case 4:
			temp = "#1fff89[私]#";// 绿

			break;
		case 5:
			temp = "#f462ff[区]#";

			break;
		case 6:
			temp = "#cb0006[系]#";// 红

			break;
		}
		return temp;
	}

	/**
	 * The list shown on screen; null while a channel's data is still being fetched.
	 */
	static T_Vector currentChatList = null;
	/**
	 * Selected channel 0 to 6. It picks the tab that is drawn highlighted and the send path in
	 * finishSendChatInfo.
	 */
	static int currentChatListState = 0;
	/**
	 * Index into currentChatList of the highlighted message; several screens read the message at
	 * this index, so it must stay in range while they are open.
	 */
	static int currentViewChatListSel = 0;
	/**
	 * Per-channel filter indexed by chatType - 1: a value of 1 keeps that channel's messages out
	 * of the merged list, and drawChanelSel toggles the values.
	 */
	static int[] selectChatType = new int[6];
	static int chatIndex = 0;
	/**
	 * One list per channel 0 to 6, each null until its data arrives; the array itself is null
	 * until initChatVecArray runs.
	 */
	static T_Vector[] chatVecArray = null;

	/**
	 * No range or null check: callers pass 0 to 6 only after initChatVecArray has run.
	 */
	static T_Vector getChatTypeVector(int t) {
		return chatVecArray[t];
	}

	/**
	 * Prepares the compose screen: stores the item flag and channel, clears the input and
	 * attachments, and records the target. It then refreshes friend_vec, the recent-contact list,
	 * and fires the -5 key handler of state 211 whatever the current state is.
	 */
	static void gotoSanString(int useLaba, int state, int tUserID, int tPlayerID, String name) {
		isUseLaba = (byte) useLaba;
		sendChatState = state;
		isAddLMChat = 0;
		currentChatListState = state;
		t_sadStringSel = 0;
		robotol_init.inputTxt = "";
		sadItem = null;
		sadMonster = null;
		chatFriendUserID = tUserID;
		chatFriendPlayerID = tPlayerID;
		chatFriendName = name;
		FRIEND_OBJ_NET_NPC np = new FRIEND_OBJ_NET_NPC();
		np.playerID = chatFriendPlayerID;
		np.userID = chatFriendUserID;
		np.name = chatFriendName;
		// Drops any existing entry with the same playerID and userID so the target is appended
		// only once at the end.
		for (int j = 0; j < T_Vector.vec_getSize(friend_vec); j++) {
			FRIEND_OBJ_NET_NPC np1 = (FRIEND_OBJ_NET_NPC) T_Vector
					.vec_elementAt(friend_vec, j);
			if (np1 != null && np.playerID == np1.playerID
					&& np.userID == np1.userID) {
				T_Vector.vec_removeElementAt(friend_vec, j);
			}
		}
		// Own account is never added; either matching id is enough to exclude it.
		if (np.playerID == genData.loginInfo.playerID
				|| np.userID == genData.loginInfo.userID) {
		} else {
			T_Vector.vec_addElement(friend_vec, np);
		}
		// Capacity of eight: appending a ninth entry drops index 0, the oldest.
		if (T_Vector.vec_getSize(friend_vec) > 8) {
			T_Vector.vec_removeElementAt(friend_vec, 0);
		}
		// Swaps in state 211 only for the duration of the key call so its handler runs, then
		// restores the caller's state.
		int oldState = robotol_init.currentState;
		robotol_init.currentState = 211;
		robotol_init.keyreleased(-5);
		robotol_init.currentState = oldState;

	}

	/**
	 * Key handling for the compose screen, where t_sadStringSel is a cursor from 0 to 13. Right
	 * moves up only from 1 to 12, left moves down only from 2 to 13, and neither leaves 0. Down
	 * jumps 0 to 3, then 3 to 11, then anything from 11 to 13. Up maps 11 to 7 and anything that
	 * lands below 10 to 0, so 13 becomes 12 and 12 becomes 11.
	 */
	static void keySadString(int keyState) {
		switch (keyState) {
		case -7:
			sadItem = null;
			sadMonster = null;
			robotol_init.goBack();
			break;
		case -4:
		case 8192:
			// Starting from 12, the step gives 13; the clamp below holds the upper bound.
			if (t_sadStringSel > 0 && t_sadStringSel < 13) {
				t_sadStringSel += 1;
			}
			if (t_sadStringSel > 13) {
				t_sadStringSel = 13;
			}
			break;
		case -3:
		case 2048:
			if (t_sadStringSel > 1 && t_sadStringSel <= 13) {
				t_sadStringSel -= 1;
			}
			break;
		case -2:
		case 32768:
			// Worked case: 0 becomes 1 and then 3; 3 becomes 4 and then 11; 11 or 12 become 13.
			t_sadStringSel += 1;
			if (t_sadStringSel == 1) {
				t_sadStringSel = 3;
			} else if (t_sadStringSel > 1 && t_sadStringSel < 11) {
				t_sadStringSel = 11;
			} else if (t_sadStringSel >= 11) {
				t_sadStringSel = 13;
			}
			break;
		case -1:
		case 512:
			// Worked case: 11 becomes 10 and then 7; 7 becomes 6 and then 0.
			t_sadStringSel -= 1;
			if (t_sadStringSel == 10) {
				t_sadStringSel = 7;
			} else if (t_sadStringSel < 10) {
				t_sadStringSel = 0;
			}

			break;
		case -6:
			// When mrc_strcmp reports the input equal to the empty string, a hint is shown and
			// nothing is sent.
			if (Tool.mrc_strcmp(robotol_init.inputTxt, "") == 0) {
				gameCanvas.addAutoHintInGame("聊天内容不能为空");
			} else {
				if (robotol_init.inputTxt == null) {
					robotol_init.inputTxt = "";
				}
				// Leaves the compose screen before sending, so saveOldState inside
				// finishSendChatInfo records the screen the player returns to.
				robotol_init.goBack();
				finishSendChatInfo(robotol_init.inputTxt);
			}
			break;
		}
	}

	/**
	 * Builds the outgoing message from the player's login name and ids, with the channel taken
	 * from sendChatState; the private channel (4) also carries the target ids. The attachment
	 * lists are handed over by reference from gameCanvas, sent, and then emptied, which also
	 * empties gameCanvas's own lists for the next message.
	 */
	static void finishSendChatInfo(String str) {
		CHAT_INFO cf = new CHAT_INFO();
		String nick = genData.loginInfo.playerName;
		switch (currentChatListState) {
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
			cf.chatType = sendChatState;
			cf.nickName = nick;
			cf.userID = genData.loginInfo.userID;
			cf.playerID = genData.loginInfo.playerID;
			cf.chatInfo = str;
			cf.time = null;
			// These empty the message's own vectors, which are replaced by the gameCanvas lists a
			// few steps later.
			T_Vector.vec_removeAllElements(cf.talkItem);
			T_Vector.vec_removeAllElements(cf.talkMonster);
			T_Vector.vec_removeAllElements(cf.talkTask);
			break;
		case 4:
			cf.chatType = sendChatState;
			cf.nickName = nick;
			cf.userID = genData.loginInfo.userID;
			cf.playerID = genData.loginInfo.playerID;
			cf.chatInfo = str;
			cf.time = null;
			T_Vector.vec_removeAllElements(cf.talkItem);
			T_Vector.vec_removeAllElements(cf.talkMonster);
			T_Vector.vec_removeAllElements(cf.talkTask);
			cf.targetUserID = chatFriendUserID;
			cf.targetPlayerID = chatFriendPlayerID;
			break;
		}

		// The world channel records its last send time; keyPressedViewChatList checks it for the
		// five-minute cooldown.
		if (currentChatListState == 1) {
			int tt = Tool.mrc_getUptime(); // 记录世界频道最后一次发言时间
			gameCanvas.oldChatTime = tt;
		}

		// Plain reference assignment: cf and gameCanvas now share these vectors, so clearing them
		// after the send clears both.
		cf.talkItem = gameCanvas.talkItem;
		cf.talkMonster = gameCanvas.talkMonster;
		cf.talkTask = gameCanvas.talkTask;
		cf.isAddLmChat = isAddLMChat;
		robotol_init.saveOldState();
		netDeal.sendChatInfo(cf, isUseLaba);
		T_Vector.vec_removeAllElements(cf.talkItem);
		T_Vector.vec_removeAllElements(cf.talkMonster);
		T_Vector.vec_removeAllElements(cf.talkTask);
		cf.chatInfo = null;
	}

	/**
	 * Key dispatcher for the message list. -7 closes, -6 composes on the current channel, -5 or
	 * 4096 opens actions for the selected message, -2 or 32768 lowers the selection index, -1 or
	 * 512 raises it, and 131072 opens the input form with fresh attachment lists.
	 */
	static void keyPressedViewChatList(int keyCode) {
		int size = 0;
		if (currentChatList != null) {
			size = T_Vector.vec_getSize(currentChatList);
		}
		switch (keyCode) {
		case -7:
			releaseChat();
			// Passing 0 empties every channel slot but keeps the array, so the next visit to a
			// channel fetches it again.
			releaseChatVecArray((byte) 0);
			robotol_init.isDrawChatBottom = 1;
			// Outside overlay mode control returns to state 20 and the front UI is redrawn; in
			// overlay mode only the flag is cleared.
			if (!gameCanvas.isInChat) {
				robotol_init.currentState = 20;
				frontUi.drawFrontUi();
			} else {
				gameCanvas.isInChat = false;
			}
			break;
		case -6:
			int tUserID = -1;
			int tPlayerID = -1;
			String nick = "";
			byte hhh = 0;
			String str = null;
			// On the private channel, compose replies to the sender of the selected message, and a
			// message from the player's own account is refused.
			if (currentChatListState == 4 && size > 0) {
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						currentChatList, currentViewChatListSel);
				if (cf.playerID == genData.loginInfo.playerID
						&& cf.userID == genData.loginInfo.userID) {
					gameCanvas.addAutoHintInGame("目标是自己");
					break;
				}
				tUserID = cf.userID;
				tPlayerID = cf.playerID;
				nick = cf.nickName;
			}

			// World channel allows one message per 300000 ms unless the player owns the item from
			// gameCanvas.getLabaID. Worked case: last send 120000 ms ago gives 180000 ms left,
			// shown as 3 minutes; under a minute left is shown as 1.
			if (currentChatListState == 1) {
				byte ck = ITEM.isHaveItem(gameCanvas.getLabaID(), 1);
				// oldChatTime of 0 skips the check entirely.
				if (gameCanvas.oldChatTime != 0) {
					int t = Tool.mrc_getUptime();
					int v = t - gameCanvas.oldChatTime;
					// 世界频道每5分钟只能发言一次
					if (v < 300 * 1000) {
						int s = 300 * 1000 - v;
						int ttt = s / 1000 / 60;
						if (ttt == 0) {
							ttt = 1;
						}
						String temp = strDo.intToStr(ttt);
						str = strDo
								.StrAddStrNoMalloc(
										strDo
												.StrAddStrNoMalloc(
														"您在#世界频道/的说话速度太快,需要等待$",
														temp),
										"分钟/后才能发言!或者您可以通过使用道具#扬声器/,直接无限制发言!");
						// Without the item the hint is shown and compose is aborted; with it, hhh
						// marks the send to use the item and a warning is queued.
						if (ck != 1) {
							str = strDo.StrAddStrNoMalloc(str, "若无#扬声器/,请前往#商城/购买！");
							Tool.mrc_clearScreen(0, 0, 0);
							gameCanvas.addAutoHintInGame(str);
							gameCanvas.maxAutoHintFrame = 70;
							break;
						} else {
							hhh = 1;
							str = strDo
									.StrAddStrNoMalloc(str, "继续发言将会消耗您的#扬声器/!");
						}

					}
				}
			}
			// Compose is offered on every channel except 0 and 6, and on channel 4 only when there
			// is a message to reply to.
			if (currentChatListState != 0
					&& currentChatListState != 6
					&& (currentChatListState != 4 || size != 0)) {
				byte isLaba = 0;
			// The team channel needs an existing team; otherwise only a hint is shown.
			if (currentChatListState == 2 && !teamManage.isHaveTeam()) {
				gameCanvas.addAutoHintInGame("暂未加入队伍，不能发送队伍消息！");
			} else {
				if (hhh == 1 && currentChatListState == 1) {
					isLaba = 1;
				}
				gotoSanString(isLaba, currentChatListState, tUserID, tPlayerID,
						nick);
				if (hhh == 1) {
					gameCanvas.addAutoHintInGame(str);
					gameCanvas.maxAutoHintFrame = 70;
				}
			}
			}
			break;
		case -5:
		case 4096:
		
			// System messages (type 6), the player's own messages and senders with negative ids
			// open nothing.
			if (T_Vector.vec_getSize(currentChatList) > 0) {
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						currentChatList, currentViewChatListSel);
				
				if(cf.chatType==6){
					return;
				}
				if (cf.playerID == genData.loginInfo.playerID
						&& cf.userID == genData.loginInfo.userID) {
					return;
				}

				if (cf.playerID >= 0 && cf.userID >= 0) {

					// In overlay mode the private-chat action runs at once; otherwise the full
					// action menu is built for the sender.
					if (gameCanvas.isInChat) {

						ncpOperateMenu.operateUserID = cf.userID;
						ncpOperateMenu.operatePlayerID = cf.playerID;
						ncpOperateMenu.operateName = cf.nickName;
						ncpOperateMenu.doNetNpcHintSel("私聊", false);
					} else {
						gotoViewChatListManHintSel(cf.userID, cf.playerID,
								cf.nickName, cf.sex);
					}
					// The key code is forwarded to robotol_init.keyReleased after the target
					// fields are set.
					robotol_init.keyReleased(keyCode);
				}

			}
			break;
		case -2:
		case 32768:
			// Lower indexes are older messages, which drawViewChatList draws further down, so this
			// moves the highlight down the screen and stops at 0.
			currentViewChatListSel--;
			if (currentViewChatListSel <= 0) {
				currentViewChatListSel = 0;
			}
			break;
		case -1:
		case 512:
			// Moves toward newer messages and stops at the last index.
			currentViewChatListSel++;
			if (currentViewChatListSel >= size) {
				currentViewChatListSel = size - 1;
			}
			break;

		case 131072:
			
			// New vectors, so attachments from the previous message are not reused; talkUnionIndex
			// -1 starts with no value set.
			gameCanvas.talkItem = new T_Vector();
			gameCanvas.talkMonster = new T_Vector();
			gameCanvas.talkTask = new T_Vector();
			gameCanvas.talkUnionIndex = -1;
			myForm.gotoMyForm(null, 0, 60, 0);
			break;
		}
	}

	/**
	 * Builds the action menu for a message sender: it stores the target in ncpOperateMenu, enters
	 * state 216, and fills chatListManHintArray with labels. Optional labels depend on the
	 * selected message's attachments and tasks, on team rules and on lmIndex. The scroll fields
	 * are reset so the list underneath starts from the top.
	 */
	static void gotoViewChatListManHintSel(int tUserID, int tPlayerID,
			String tname, byte sex) {

		ncpOperateMenu.operateUserID = tUserID;
		ncpOperateMenu.operatePlayerID = tPlayerID;
		ncpOperateMenu.operateName = tname;
		ncpOperateMenu.operateSex = sex;
		T_Vector vec = T_Vector.vec_create();
		// The header name comes from the selected message, so currentViewChatListSel must be
		// valid.
		CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(currentChatList,
				currentViewChatListSel);
		chatName = cf.nickName;
		chatListManHintSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 216;

		// The label text doubles as the command: drawManList hands the clicked label to
		// ncpOperateMenu.doNetNpcHintSel, so changing a string changes what that call receives.
		T_Vector.vec_addElement(vec, strDo.StrAddStr("私聊", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("观察人物", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("加为好友", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("写邮件", ""));
		if (cf.talkMonster.size() > 0 || cf.talkItem.size() > 0) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("查看附件", ""));
		}

		if (cf.talkTask.size() > 0) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("查看任务", ""));
		}
		T_Vector.vec_addElement(vec, "邀请组队");
		if (teamManage.isCanApplyInTeam(null)) {
			T_Vector.vec_addElement(vec, "申请入队");
		}
		// The guild entry is offered only when lmIndex is not -1.
		if (cf.lmIndex != -1) {
			T_Vector.vec_addElement(vec, strDo.StrAddStr("查看公会", ""));
		}
		T_Vector.vec_addElement(vec, strDo.StrAddStr("相册", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("家园", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("PK", ""));
		int size = T_Vector.vec_getSize(vec);
		// Copies the labels into a fixed array because drawManList sizes and lays out the popup
		// from its length.
		chatListManHintArray = new String[size];
		for (int i = 0; i < size; i++) {
			chatListManHintArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
	}

	/**
	 * Creates a message record. When text is given, the formatted line (channel tag, coloured
	 * name, text) is built once into allChatInfo and isReleaseItemMonster is 1; with null text
	 * both stay unset and the flag is 0. Wrapping fields start empty, and the attachment vectors
	 * are stored as given, not copied.
	 */
	static CHAT_INFO createChatInfo(int type, String nickName, int userID,
			int playerID, String chatInfo, String time, T_Vector vec_it,
			T_Vector vec_mon, T_Vector vec_task, byte sex) {
		CHAT_INFO cf = new CHAT_INFO();

		cf.chatInfo = chatInfo;
		cf.chatType = type;
		cf.sex = sex;
		cf.isReleaseItemMonster = 1;
		cf.nickName = nickName;
		cf.userID = userID;
		cf.playerID = playerID;
		cf.time = time;
		cf.allChatInfo = null;
		if (chatInfo != null) {
			// getChatStr sees allChatInfo still null and builds the line from the fields set
			// above, so chatType, sex, nickName and chatInfo must be assigned before this call.
			cf.allChatInfo = strDo.StrAddStr(getChatStr(cf, 0), "");
		} else {
			cf.isReleaseItemMonster = 0;
		}
		cf.strVec = null;
		cf.PicNum = 0;
		cf.lineCount = 0;
		cf.talkMonster = vec_mon;
		cf.talkItem = vec_it;
		cf.talkTask = vec_task;
		return cf;

	}

	static int tempChatT = 0;

	// 加到综合列表中,若该频道列表已加载则再复制一份加入
	static void addChatInfoToVec(CHAT_INFO cf) {
		// chatType indexes chatVecArray here and selectChatType in addChatInfoToAllVec, so it must
		// be 1 to 6.
		int t = cf.chatType;

		addChatInfoToAllVec(cf);

		// Null text stops createChatInfo from rebuilding the formatted line; the cached line and
		// text are then copied in. The copy has its own wrap cache but shares the attachment
		// vectors with the original.
		if (chatVecArray != null && chatVecArray[t] != null) {
			CHAT_INFO ccc = createChatInfo(t,
					strDo.StrAddStr(cf.nickName, ""), cf.userID, cf.playerID,
					null, strDo.StrAddStr(cf.time, ""), cf.talkItem,
					cf.talkMonster, cf.talkTask, cf.sex);
			ccc.allChatInfo = strDo.StrAddStr(cf.allChatInfo, "");
			ccc.chatInfo = cf.chatInfo;
			ccc.lmIndex = cf.lmIndex;
			T_Vector.vec_addElement(chatVecArray[t], ccc);

		}

	}

	/**
	 * Scratch estimate of characters per line, shared by getStringVec and getChatstrWrap and kept
	 * between calls.
	 */
	static int font_size = 0;

	/**
	 * Appends to the merged list unless its channel is filtered, keeping at most 41 entries. When
	 * 41 are already held, the oldest is removed before the append, so the size stays 41. It also
	 * marks unread system messages and private messages from others, then redraws the front UI.
	 */
	static void addChatInfoToAllVec(CHAT_INFO cf) {
		// A filtered channel is skipped here only; addChatInfoToVec still copies the message into
		// a loaded channel list.
		if (selectChatType[cf.chatType - 1] == 1) {
			return;
		}
		if (T_Vector.vec_getSize(genData.allChat) > 40) {
			CHAT_INFO cf1 = (CHAT_INFO) T_Vector.vec_elementAt(
					genData.allChat, 0);
			T_Vector.vec_removeElementAt(genData.allChat, 0);
		}
		T_Vector.vec_addElement(genData.allChat, cf);

		// Only system messages and private messages from another player set the unread marker; the
		// marker holds the channel number that gotoViewChatList and drawViewChatList compare
		// against.
		if (cf.chatType == 6
				|| (cf.chatType == 4 && cf.playerID != genData.loginInfo.playerID)) {

			gameCanvas.isHaveNewMessage = (byte) cf.chatType;
		}
		robotol_init.isDrawChatBottom = 1;
		frontUi.drawFrontUi();
	}

	/**
	 * -1 when no popup is open and 0 while the channel-filter popup is open; every hit test in
	 * drawViewChatList requires -1, so the popup blocks clicks on the list behind it.
	 */
	static int chatUiSel = -1;

	/**
	 * Draws the channel-filter popup, a 245 by 172 box centred on screen, with six cells in three
	 * rows of two. Cell index i * 2 + j maps to selectChatType[index], channel index + 1. Each
	 * click toggles the value, and the tick frame is drawn only while the value is 0, meaning the
	 * channel is shown. Worked case: row 1, column 0 is index 2, which filters channel 3.
	 */
	static void drawChanelSel() {
		int box_w = 245;
		int box_h = 172;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;
		Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);

		// The labels are used only for their count; the visible names come from animation frames
		// 11 to 16.
		String[] str = new String[6];
		str[0] = "世界";
		str[1] = "队伍";
		str[2] = "公会";
		str[3] = "私聊";
		str[4] = "区域";
		str[5] = "系统";

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < str.length) {
					ANI_MAP.draw(robotol_init.chat_ani, box_x + 31 + j * 103,
							box_y + 40 + i * 43, i * 2 + j + 11, 0, 0);
					ANI_MAP.draw(robotol_init.chat_ani, box_x + 67 + j * 103,
							box_y + 25 + i * 43, 9, 0, 0);

					if (selectChatType[i * 2 + j] == 0) {
						ANI_MAP.draw(robotol_init.chat_ani, box_x + 72 + j
								* 103, box_y + 28 + i * 43, 10, 0, 0);
					}
					int[] off = ANI_MAP.getFrameWidthHeight(
							robotol_init.chat_ani, 9, 0);
					if (robotol_init.isPointIn(box_x + 17 + j * 103, box_y
							+ 25 + i * 43, 83, off[1]) == 1) {

						soundManage.playHisMusic();

						if (selectChatType[i * 2 + j] == 0) {
							selectChatType[i * 2 + j] = 1;
						} else {
							selectChatType[i * 2 + j] = 0;
						}
						// Clearing the point after a toggle stops the same touch toggling again on
						// the next frame.
						robotol_init.cleanPoint();
					}
				}
			}
		}

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
				gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(
						255, 0, 255));
		// The close hit area is 10 px larger than the image in each dimension, and it only resets
		// chatUiSel.
		if (robotol_init.isPointIn(box_x + box_w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), box_y,
				gameCanvas.imgSmallPack_X.getWidth() + 10,
				gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			chatUiSel = -1;
		}

	}

	static int chatListManHintSel = 0;
	static String[] chatListManHintArray = null;
	static String chatName;

	/**
	 * Draws the sender action menu over the message list. The base height of 143 fits six labels,
	 * and each further pair adds a row of off[1] + 6 px. Worked case: the always-present 8 labels
	 * give one extra row, and the maximum of 12 gives three. Clicking a label runs it through
	 * ncpOperateMenu.doNetNpcHintSel.
	 */
	static void drawManList() {
		drawViewChatList();
		int[] off = ANI_MAP.getFrameWidthHeight(otherUiModule.aniTeam, 0, 0);
		int onePageCount = 6;
		int count = chatListManHintArray.length;
		int addLine = 0;

		// The parity test rounds the extra row count up: (count - 6) / 2 rounded up.
		if ((count - onePageCount) % 2 == 0) {
			addLine = (count - onePageCount) / 2;
		} else {
			addLine = (count - onePageCount) / 2 + 1;
		}
		int w = 195;
		int h = 143 + (off[1] + 6) * addLine;
		int x = (Tool.getScreenWidth() - w) / 2;
		int y = (Tool.getScreenHeight() - h) / 2;
		Tool.drawSmallBox(x, y, w, h, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), y + 10,
				gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(
						255, 0, 255));
		if (robotol_init.isPointIn(x + w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), y,
				gameCanvas.imgSmallPack_X.getWidth() + 10,
				gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		// Title plate is the name width plus 44 px: a 34 px left cap, a mirrored 34 px right cap
		// and 10 px middle slices. Worked case: a 60 px name gives 104 px, a 36 px middle, three
		// slices and a 6 px remainder slice.
		int kuang_w = GameFont.stringWidth(chatName) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
				(w - kuang_w) / 2 + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(
						255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
				(w - kuang_w) / 2 + x + kuang_w - 34, y + 10, 34, 34, 2, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
					(w - kuang_w) / 2 + x + 34 + i * 10, y + 10, 10, 34, 0,
					34, 0, Tool.MAKERGB(255, 0, 255));

		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
					(w - kuang_w) / 2 + x + 34 + size * 10, y + 10, kuang_w
							- (size * 10 + 68), 34, 0, 34, 0, Tool.MAKERGB(
							255, 0, 255));
		}
		GameFont.drawString(Tool.g1, chatName, (w - GameFont
				.stringWidth(chatName))
				/ 2 + x, y + 10 + (34 - GameFont.getHeight()) / 2, 0x9affff);
		// Rows needed for two columns: count / 2 rounded up.
		int row = count / 2;
		if (count % 2 != 0) {
			row = count / 2 + 1;
		}
		int sx_y = y + 46;
		if (chatListManHintArray != null) {
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < 2; j++) {
					if (i * 2 + j < chatListManHintArray.length) {
						Tool.drawItemKuang(x + 16 + j * 91, (off[1] + 6) * i
								+ sx_y, 71, off[1]);

						if (chatListManHintArray.length > 0) {
							GameFont
									.drawString(
											Tool.g1,
											chatListManHintArray[i * 2 + j],
											x
													+ 16
													+ j
													* 91
													+ (71 - GameFont
															.stringWidth(chatListManHintArray[i
																	* 2 + j])) / 2,
											(off[1] + 6) * i + sx_y
													+ (off[1] - GameFont
															.getHeight()) / 2,
											0xffffff);
						}

						// Each label's hit box matches its 71 px frame; true tells doNetNpcHintSel
						// this comes from this menu, whereas the overlay path in
						// keyPressedViewChatList passes false.
						if (robotol_init.isPointIn(x + 16 + j * 91,
								(off[1] + 6) * i + sx_y, 71, off[1]) == 1) {

							soundManage.playHisMusic();
							robotol_init.cleanPoint();
							ncpOperateMenu.doNetNpcHintSel(
									chatListManHintArray[i * 2 + j], true);

						}
					}
				}
			}
		}
	}

	static String chatFriendName;
	/**
	 * Channel that the composed message is sent on; set by gotoSanString and copied into chatType
	 * by finishSendChatInfo.
	 */
	static int sendChatState = 0;

	/**
	 * Task-attach screen: marks it active, loads its title image and reuses the NPC task screen
	 * with mode 1, starting at entry 0.
	 */
	static void initInsertTask() {
		isInsetTask = 1;
		gameCanvas.imgTask_title = Tool.createImage(gameCanvas.imgTask_title,
				"ui_task_title.png");
		otherUiModule.initNpcTask((byte) 1);
		otherUiModule.doNpcTask(0);
	}

	static void releaseInsertTask() {
		gameCanvas.imgTask_title = null;
		otherUiModule.releaseNpcTask();
	}

	static void drawInsertTask() {
		otherUiModule.drawNpcTask();

	}

	static byte isInsetTask = 0;

	// item
	static int pack_sel = 0;

	/**
	 * Prepares the item-attach screen: it resets selection, loads the bag art and rebuilds
	 * shopScreen.bagItemArray from scratch. The array is allocated at allBagMaxCount, every slot
	 * is cleared, and then each item vector fills it in turn; addVecItemToArray returns the next
	 * free position, which is passed along in cCount.
	 */
	static void initInsertItem() {
		pack_sel = 0;
		shopScreen.currentSelItem = null;
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniPackageK = ANI_MAP.loadAni(
				gameCanvas.aniPackageK, "wy_pakBack.ani");
		gameCanvas.imgUi_zi_point = Tool.createImage(
				gameCanvas.imgUi_zi_point, "ui_zi_point.png");
		if (gameCanvas.aniUi_icon_package == null) {
			gameCanvas.aniUi_icon_package = new ANI_MAP[2];
		}
		gameCanvas.aniUi_icon_package[0] = ANI_MAP.loadAni(
				gameCanvas.aniUi_icon_package[0], "beibao.ani");
		gameCanvas.aniMoney = ANI_MAP.loadAni(
				gameCanvas.aniMoney, "money.ani");
		// Nulling first makes the allocation below always create a new array.
		shopScreen.bagItemArray = null;
		int cCount = 0;
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
		
		if (shopScreen.bagItemArray == null) {
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
	
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			shopScreen.bagItemArray[j] = null;
		}
		T_Vector itemVec;
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
	
		for (int i = 0; i < count; i++) {
			itemVec = gameCanvas.itemVectors[i];
			cCount = shopScreen.addVecItemToArray(itemVec, shopScreen.bagItemArray,
					cCount);
			
		}
	}

	/**
	 * Releases the bag art loaded by initInsertItem; gameCanvas.imgItem stays loaded because the
	 * face and item list screens also draw it.
	 */
	static void releaseInsertItem() {
		ANI_MAP.release(gameCanvas.aniPackageK);
		gameCanvas.aniPackageK = null;
		gameCanvas.imgUi_zi_point = null;
		gameCanvas.aniUi_icon_package = null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney = null;
	}

	static void drawInsertItem() {
		otherUiModule.drawPatPackage();
		if (isW == 1) {
			shopScreen.drawItemSelScreen();
		}
	}

	/**
	 * -5 inserts the token "<I:index>" for the selected item and returns to the input form, so
	 * shopScreen.currentSelItem must be set. -7 first closes an open detail popup and only a
	 * second press leaves.
	 */
	static void keyPressedInsertItem(int keyCode) {
		String str_insert = null;
		switch (keyCode) {
		case -5:
			str_insert = "<I:" + shopScreen.currentSelItem.index + ">";
			myForm.InsertString(str_insert);
			robotol_init.cleanPoint();
			gameCanvas.isInserItem = false;
			myForm.isInsert = true;
			myForm.gotoMyForm(null, 0, 50, 0);
			break;
		case -7:
			robotol_init.cleanPoint();
			if (isW == 1) {
				isW = 0;
			} else {
				gameCanvas.isInserItem = false;
				myForm.isInsert = true;
				myForm.gotoMyForm(null, 0, 50, 0);
			}
			break;

		}
	}

	static void releaseItemList() {
		gameCanvas.imgStateBack = null;
	}

	/**
	 * Resets the face cursor and loads the cell background drawn behind each face.
	 */
	static void initInsertFace() {
		t_sadStringSel = 0;
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");

	}

	/**
	 * Shared cursor: the compose screen moves it from 0 to 13, and the face picker stores the
	 * chosen face index in it.
	 */
	static short t_sadStringSel = 0;

	static void releaseInsertFace() {
	}

	/**
	 * -5 inserts "<E:index>" for the current face. Both keys go back to the input form, with
	 * arguments 35, 27 from states 406 or 407 and 50, 0 otherwise.
	 */
	static void keyPressedInsertFace(int keyCode) {
		String str_insert = null;
		switch (keyCode) {
		case -5:
			str_insert = "<E:" + t_sadStringSel + ">";
			myForm.InsertString(str_insert);
			robotol_init.cleanPoint();
			gameCanvas.isInsertFace = false;
			myForm.isInsert = true;
			if (robotol_init.currentState == 406
					|| robotol_init.currentState == 407) {
				myForm.gotoMyForm(null, 0, 35, 27);
			} else {
				myForm.gotoMyForm(null, 0, 50, 0);
			}
			break;
		case -7:
			robotol_init.cleanPoint();
			releaseInsertFace();
			gameCanvas.isInsertFace = false;
			myForm.isInsert = true;
			if (robotol_init.currentState == 406
					|| robotol_init.currentState == 407) {
				myForm.gotoMyForm(null, 0, 35, 27);
			} else {
				myForm.gotoMyForm(null, 0, 50, 0);
			}
			break;
		}
	}

	/**
	 * Face picker: a 5 by 9 grid with a cell pitch of 53 by 44 px starting at 33, 78. Only indexes
	 * below 40 are drawn, so the last row has four faces. Each face's action is its index and
	 * advances one frame every three updates. A click picks and inserts immediately; row 2, column
	 * 3 is index 21 and inserts "<E:21>".
	 */
	static void drawInsertFace() {
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1) { // 关闭

			soundManage.playHisMusic();
			keyPressedInsertFace(-7);
			robotol_init.cleanPoint();
		}
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		int face_w = gameCanvas.face_width;
		int face_h = gameCanvas.face_heigth;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 9; j++) {
				if (i * 9 + j < 40) {
					Tool.tby_drawpic(gameCanvas.imgItem, j * 53 + 33,
							i * 44 + 78, 0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
					ANI_MAP.draw(robotol_init.ani_face, j * 53
							+ 33
							+ (gameCanvas.imgItem.getWidth() - face_w)
							/ 2, i * 44
							+ 78
							+ (gameCanvas.imgItem.getHeight() - face_h) /

							2, i * 9 + j, gameCanvas.updateFrame / 3
							% ANI_MAP.getActionFrames(robotol_init.ani_face, i * 9
									+ j), 0);

					if (robotol_init.isPointIn(j * 53 + 33, i * 44 + 78,
							gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight()) == 1) { // 选择表情

						soundManage.playHisMusic();
						t_sadStringSel = (short) (i * 9 + j);
						keyPressedInsertFace(-5);
						robotol_init.cleanPoint();
					}
				}
			}
		}

	}

	static MONSTER currentMon;
	static ITEM currentItem = null;
	static int itemListSel = 0;

	/**
	 * Opens the attachment viewer for the selected message: it resets scrolling and preselects the
	 * first item, or the first monster when there are no items.
	 */
	static void initItemList() {
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		itemListSel = 0;
		currentItem = null;
		currentMon = null;
		gameCanvas.imgStateBack = Tool.createImage(gameCanvas.imgStateBack,
				"stateBack.png");
		CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(currentChatList,
				currentViewChatListSel);
		if (T_Vector.vec_getSize(cf.talkItem) > 0) {
			currentItem = (ITEM) T_Vector.vec_elementAt(cf.talkItem, 0);
		} else if (T_Vector.vec_getSize(cf.talkMonster) > 0) {
			currentMon = (MONSTER) T_Vector.vec_elementAt(cf.talkMonster, 0);
		}

	}

	/**
	 * Attachment viewer: a scrolling list on the left (items first, then monsters, 35 px apart)
	 * and details of the chosen entry on the right. The item "view details" button opens the isW
	 * popup; the monster one saves state and enters state 400 with otherUiModule.currentMonster
	 * set.
	 */
	static void drawItemList() {
		if (gameCanvas.imgStateBack == null) {
			gameCanvas.imgStateBack = Tool.createImage(
					gameCanvas.imgStateBack, "stateBack.png");
		}
		// While the popup is open, any click closes it and is consumed, so the buttons below,
		// which also need isW 0, do not react to that click.
		if (isW == 1) {
			if (robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool
					.getScreenHeight()) == 1) {
				isW = 0;
				robotol_init.cleanPoint();
			}
		}
		drawViewChatList();
		CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(currentChatList,
				currentViewChatListSel);
		int box_w = 360;
		int box_h = 234;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;
		int onePageCount = 4;
		int line_h = 110;
		Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
				gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(
						255, 0, 255));
		if (robotol_init.isPointIn(box_x + box_w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
						.getHeight()) == 1 && isW == 0) {
			soundManage.playHisMusic();

			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		String name = "物品列表";
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
				+ box_x, box_y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
				+ box_x + kuang_w - 34, box_y + 10, 34, 34, 2, 0, 0, Tool
				.MAKERGB(255, 0, 255));
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
					+ box_x + 34 + i * 10, box_y + 10, 10, 34, 0, 34, 0, Tool
					.MAKERGB(255, 0, 255));
		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
					+ box_x + 34 + size * 10, box_y + 10, kuang_w
					- (size * 10 + 68), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		GameFont.drawString(Tool.g1, name, (box_w - GameFont.stringWidth(name))
				/ 2 + box_x, box_y + 10 + (34 - GameFont.getHeight()) / 2,
				0x9affff);

		int bx1 = box_x + 18;
		int by1 = box_y + 40;
		int bw1 = 152;
		int bh1 = 179;
		Tool.drawSmallBox(bx1, by1, bw1, bh1, 1);
		int count = T_Vector.vec_getSize(cf.talkItem)
				+ T_Vector.vec_getSize(cf.talkMonster);
		// Drag scrolling: while dragging, Sx_offY follows the pointer offset from Sx_text_y; on
		// release Sx_text_y catches up so the next drag continues from there.
		if (robotol_init.isDragIn(bx1, by1, 122, bh1) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if (robotol_init.isPointDown == false) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}

		}
		// The returned value is used as the y of the first row.
		int sx_y = Tool.drawRollLineOne(bx1 + 121, by1 + 10, line_h, count,
				onePageCount, by1 + 20, 32, 3);
		// Clip height for four 32 px rows with 3 px gaps: 32 * 4 + 3 * 3 = 137.
		int hei = 32 * 4 + 3 * 3;
		Tool.g1.setClip(bx1, by1 + 20, 122, hei);
		int[] off;
		int itemSize = T_Vector.vec_getSize(cf.talkItem);
		for (int i = 0; i < itemSize; i++) {
			ITEM it = (ITEM) T_Vector.vec_elementAt(cf.talkItem, i);
			if (it == null) {
				continue;
			}
			Tool.g1.drawImage(gameCanvas.imgItem, bx1 + 13, i * 35 + sx_y, 0);

			gameCanvas.drawItemImage(it, it.itemID, bx1 + 13, i *
					35 + sx_y, 32);
			Tool.g1.setClip(bx1, by1 + 20, 122, hei);
			int id = 6;
			if (itemListSel == i) {
				id = 5;
			}

			ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, bx1 + 49, sx_y + 5 + i
					* 35, id, 0, 0);

			Tool.g1.setClip(bx1, by1 + 20, 122, hei);

			String str = ITEM
					.getItemName(it, it.itemID);
			// A fixed four-character string sets the centring, so every name starts where a
			// four-character name would.
			String str1 = "一二三四";

			off = ANI_MAP.getFrameWidthHeight(

					gameCanvas.ani_xiaokuang_sel, id, 0);

			Tool.drawChatInfomation(str, bx1 + 49
					+ (off[0] - GameFont.stringWidth(str1)) / 2, sx_y + 5
					+ (off[1] - GameFont.getHeight()) / 2 + i * 35, Tool
					.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool
					.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

			if (robotol_init.isPointIn(bx1 + 13, i * 35 + sx_y, 109, 32) == 1
					&& isW == 0) {
				soundManage.playHisMusic();
				itemListSel = i;
				currentItem = it;
				currentMon = null;
				robotol_init.cleanPoint();
			}
		}
		int monsterSize = T_Vector.vec_getSize(cf.talkMonster);
		for (int i = 0; i < monsterSize; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(cf.talkMonster, i);
			if (m == null) {
				continue;
			}
			// Monster rows continue after the item rows and use the same combined index for
			// itemListSel.
			Tool.g1.drawImage(gameCanvas.imgItem, bx1 + 13, (i + itemSize) *
					35 + sx_y, 0);

			gameCanvas.drawMonsterImage(m.monsterOccID, m.monsterID, bx1 + 13, (i + itemSize) *
					35 + sx_y, 32);
			Tool.g1.setClip(bx1, by1 + 20, 122, hei);
			int id = 6;
			if (itemListSel == i + itemSize) {
				id = 5;
			}
			ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, bx1 + 49, sx_y + 5 + (i + itemSize)
					* 35, id, 0, 0);
			Tool.g1.setClip(bx1, by1 + 20, 122, hei);

			String str = MONSTER.getMonsterName(m.monsterID,m);
			String str1 = "一二三四";

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel,
					id, 0);

			Tool.drawChatInfomation(str, bx1 + 49
					+ (off[0] - GameFont.stringWidth(str1)) / 2, sx_y + 5
					+ (off[1] - GameFont.getHeight()) / 2 + (i + itemSize)
					* 35, Tool.getScreenWidth(), Tool
					.getScreenHeight(), null, null, null, 0, 0, Tool
					.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

			if (robotol_init.isPointIn(bx1 + 13, (i + itemSize) * 35 + sx_y,
					109, 32) == 1 && isW == 0) {
				soundManage.playHisMusic();
				itemListSel = i + itemSize;
				currentItem = null;
				currentMon = m;

				robotol_init.cleanPoint();
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool
				.getScreenHeight());

		int bx2 = box_x + 191;
		int by2 = box_y + 40;
		int bw2 = 152;
		int bh2 = 179;
		Tool.drawSmallBox(bx2, by2, bw2, bh2, 1);
		int[] off1;
		if (currentItem != null) {
			Tool.g1.drawImage(gameCanvas.imgItem, bx2 + 60, by2 + 20, 0);

			gameCanvas.drawItemImage(currentItem, currentItem.itemID, bx2 + 60, by2 + 20, 32);

			String str1 = ITEM
					.getItemName(currentItem, currentItem.itemID);
			Tool.drawChatInfomation(str1, bx2 + 20, by2 + 20 + 32 + 10, Tool
					.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
					0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
			// Use level comes from ITEM.getItemInfo, with gameCanvas.itemType picked by the item's
			// type.
			str1 = "使用等级： "
					+ ITEM.getItemInfo(
					gameCanvas.itemType[ITEM.getItemType(currentItem.itemID)],

					 currentItem.itemID).useLevel + "级";

			Tool.drawChatInfomation(str1, bx2 + 20, by2 + 20 + 32 + 10 + 18,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
					null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");

			ANI_MAP.draw(gameCanvas.ani_select_luang, bx2 + 36, by2 + 135, 2,
					0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 2,
					0);

			GameFont.drawString(Tool.g1, "查看详细", bx2 + 36
					+ (off1[0] - GameFont.stringWidth("查看详细")) / 2, by2 + 135
					+ (off1[1] - GameFont.getHeight()) / 2, 0xff9e49);
			if (robotol_init.isPointIn(bx2 + 36, by2 + 132, off1[0], off1[1]) == 1
					&& isW == 0) {
				soundManage.playHisMusic();
				isW = 1;
				robotol_init.cleanPoint();

				otherUiModule.strArray = null;
			}
		}
		if (currentMon != null) {
			Tool.g1.drawImage(gameCanvas.imgStateBack, bx2 + 12, by2 + 10, 0);
			ANI_MAP tmpAni = MONSTER
					.getMonsterAni(currentMon.monsterAtt.monsterImgObj);
			ANI_MAP.draw(tmpAni, bx2 + 12 + gameCanvas.imgStateBack.getWidth()
					/ 2, by2 + 10 + gameCanvas.imgStateBack.getHeight() / 2
					+ 20, 0, gameCanvas.updateFrame / 3
					% ANI_MAP.getActionFrames(tmpAni, 0), 0);

			ANI_MAP.draw(gameCanvas.ani_select_luang, bx2 + 36, by2 + 135, 2,
					0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 2,
					0);

			GameFont.drawString(Tool.g1, "查看详细", bx2 + 36
					+ (off1[0] - GameFont.stringWidth("查看详细")) / 2, by2 + 135
					+ (off1[1] - GameFont.getHeight()) / 2, 0xff9e49);
			if (robotol_init.isPointIn(bx2 + 36, by2 + 132, off1[0], off1[1]) == 1
					&& isW == 0) {
				soundManage.playHisMusic();

				robotol_init.saveOldState();
				otherUiModule.initViewPatState();
				otherUiModule.currentMonster = currentMon;
				robotol_init.currentState = 400;

				robotol_init.cleanPoint();
			}

		}

		// The popup text is the intro of currentItem; only the item button sets isW to 1.
		if (isW == 1) {
			String str = ITEM.getItemIntro(currentItem);
			otherUiModule.drawItemTips(str);
		}
	}

	/**
	 * Only -7 is handled: it returns to the saved screen and drops the background image.
	 */
	static void keyItemList(int keyState) {
		switch (keyState) {
		case -7:
			robotol_init.cleanPoint();
			robotol_init.goBack();
			releaseItemList();
			break;

		}
	}

	// 查看任务
	static String taskIntro = null;
	/**
	 * Tasks of the selected message, shared by reference with its talkTask.
	 */
	static T_Vector taskVec;
	static int taskSel;

	/**
	 * Opens the task viewer for the selected message's tasks, with the first task selected and no
	 * detail text yet, and enters state 616.
	 */
	public static void initChaKanTask() {
		gameCanvas.imgTask_title = Tool.createImage(gameCanvas.imgTask_title,
				"ui_task_title.png");
		otherUiModule.initNpcTask((byte) 1);
		taskIntro = null;
		CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(currentChatList,
				currentViewChatListSel);
		taskVec = cf.talkTask;
		taskSel = 0;
		robotol_init.currentState = 616;
	}

	/**
	 * Task viewer: a list of tasks 35 px apart in a 188 by 169 clip, a scroll bar, and the detail
	 * text on the right when taskIntro is set. The scroll range temp_w is the list's overflow
	 * height; eight tasks give 8 * 35 - 169 = 111 px. The list position combines the drag offset
	 * with the thumb offset scaled by temp_w over the track length, and is clamped between 102 -
	 * temp_w and 102.
	 */
	public static void drawChaKanTask() {
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1) { // 关闭
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
							.getHeight());
		}

		// 画任务列表
		int count = T_Vector.vec_getSize(taskVec);

		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		int onePageCount = 5;
		// One fill value for unselected rows; taskSel rows use the other value set in the loop.
		int col = 1681011250;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		int sx_y = 0;
		// 画滚动条

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 252, 79, 0, 0,
						gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 252, 289
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down
				.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 255, 94, 0, 0,
						gameCanvas.imgRoll_line.getWidth(),
				gameCanvas.imgRoll_line.getHeight(), 0);
		Tool.drawmenubox1(35, 79, 214, 211, 11, 1, true);
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);
		if (taskIntro != null) {
			int oneWidth = 214;
			gameCanvas.taskinFromationDeltail = taskIntro;
			gameCanvas.drawViewTaskDetail(277, 107, oneWidth, false);
		}

		if (robotol_init.isDragIn(48, 102, 188, 169) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if (robotol_init.isPointDown == false) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}

		if (robotol_init.isDragIn(255, 95, gameCanvas.imgRoll_bz.getWidth(),
						gameCanvas.imgRoll_line.getHeight() - 2) == 1) {
			// The thumb is grabbed only when the drag starts inside its current vertical span;
			// isRoll then lets the drag move it.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
							&& robotol_init.mouse_init_y < gameCanvas.roll_hk
											+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (robotol_init.isPointDown == false) {
			if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}

						int temp_w = count * 29 + count * 6 - 169;
		sx_y = gameCanvas.Sx_offY + 102 - gameCanvas.hk_offY * temp_w
				/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
		// At a clamp both offsets are recomputed from each other so the drag and the thumb agree
		// again.
		if (sx_y < 102 - temp_w) {
			sx_y = 102 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		if (sx_y > 102) {
			// box_y + 34 is 102, the same value as the upper bound.
			sx_y = box_y + 34;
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

		TASK temp;
		String str;
		String str1;
		Tool.g1.setClip(48, 102, 188, 169);
		for (int i = 0; i < count; i++) {
			str1 = "";
			temp = (TASK) T_Vector.vec_elementAt(taskVec, i);
			str = gameCanvas.getTaskName(temp);
			col = 1681011250;
			if (taskSel == i) {
				col = 1694433280;
			}
			Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188, 29, col);

			Tool.myDrawText(str, 52, sx_y + 12 + i * 35, 255, 235, 2, 0, 0);
			Tool.myDrawText(str1, 236 - GameFont.stringWidth(str1), sx_y + 12
					+ i * 35, 255, 235, 2, 0, 0);

			// Choosing a different task clears the detail text and cached intro lines so they are
			// fetched and laid out again.
			if (robotol_init.isPointIn(48, i * 35 + sx_y, 188, 29) == 1) {
				soundManage.playHisMusic();
				if (taskSel != i) {
					taskSel = i;
					taskIntro = null;
					shopScreen.itemIntroArray = null;
				}
				otherUiModule.cleanRK();
				robotol_init.cleanPoint();
			}
		}
		if (count == 0) {
			Tool.myDrawText("暂无信息", 64, sx_y + 12, 255, 235, 2, 0, 0);
		}
		// The thumb is drawn only when more than five tasks exist; its position maps the list
		// offset back onto the track.
		if (count > onePageCount) {
			gameCanvas.roll_hk = 95
					- (gameCanvas.imgRoll_line.getHeight()
							- gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 34)
					/ temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253, gameCanvas.roll_hk, 0,
					0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool
				.getScreenHeight());
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal,

						gameCanvas.state_zi_taskTitle, 0);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal, (230 - off[0]) / 2 + 269, 79 + 5, gameCanvas.state_zi_taskTitle
				, 0, 0);

	}

	/**
	 * -7 returns to state 216, the sender action menu. -5 or 4096 asks the server for the selected
	 * task's details from the message sender.
	 */
	public static void keyPressedChaKanTask(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.currentState = 216;
			break;
		case -5:
		case 4096:
			CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(currentChatList, currentViewChatListSel);
			TASK t = (TASK) T_Vector.vec_elementAt(cf.talkTask, taskSel);
			if (t != null) {
				robotol_init.saveOldState();
				netDeal.sendVIEW_CHAT_TASK_OL(cf.userID, cf.playerID,
						t.taskID);
			}
			break;
		}
	}

	static boolean getChatInfoListOlInsert = false;

	/**
	 * True when any chat sub-screen flag is set, which gotoViewChatList uses to mark an
	 * outstanding list load.
	 */
	static boolean isInChatInserState() {
		if (gameCanvas.isInsertFace || gameCanvas.isInserItem
				|| gameCanvas.isInsertPet || gameCanvas.isInsertTask
				|| gameCanvas.isInChat || gameCanvas.isInFriendList) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Clears every chat sub-screen flag plus the task loading flag, leaving drawChatInsert with
	 * nothing to draw.
	 */
	static void initChatInserState() {
		gameCanvas.isInserItem = false;
		gameCanvas.isInsertFace = false;
		gameCanvas.isInsertPet = false;
		gameCanvas.isInsertTask = false;
		gameCanvas.isInChat = false;
		gameCanvas.isInFriendList = false;
		otherUiModule.isTaskLoading = false;
	}

	/**
	 * Clears the screen and draws one sub-screen, chosen in a fixed order: friend list, face,
	 * item, pet, task, then the message list.
	 */
	static void drawChatInsert() {

		Game.gg.setColor(0);
		Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
		if (gameCanvas.isInFriendList) {
			friendManage.drawSELECT_FRIEND_STATE();
		} else if (gameCanvas.isInsertFace) {
			drawInsertFace();
		} else if (gameCanvas.isInserItem) {
			drawInsertItem();
		} else if (gameCanvas.isInsertPet) {
			petManage.drawSELECT_PET_STATE();
		} else if (gameCanvas.isInsertTask) {
			drawInsertTask();
		} else if (gameCanvas.isInChat) {
			drawViewChatList();
		}
	}

	/**
	 * Draws one message's wrapped lines strH px apart, counting each in gameCanvas.line_count. It
	 * returns 1 and stops when the next line would pass stopY; drawViewChatList passes 999 and
	 * relies on clipping instead. Each line is drawn with the message's attachments.
	 */
	static byte drawChatInfo(CHAT_INFO cf, int index, int sx, int sy, int stopY,
			int strH, int strWidth, int dx, int dy, int dw, int dh) {
		byte isOut = 0;
		int tempY = sy;
		getChatstrArray(cf, strWidth);
		int size = cf.chatArray.length;
		int nowX = sx + 3;
		lmName = cf.lmName;

		for (int i = 0; i < size; i++) {
			System.out.println("cf.chatArray[i] = " + cf.chatArray[i]);

			Tool.drawChatInfomation(cf.chatArray[i], nowX, tempY, strWidth,
					Tool.getScreenHeight(), cf.talkItem, cf.talkMonster,
					cf.talkTask, dx, dy, dw, dh, "e3ffb3");
			tempY += strH;
			gameCanvas.line_count++;
			if (tempY + strH > stopY) {
				isOut = 1;
				break;
			}
		}

		return isOut;
	}

	/**
	 * Wraps a message once and caches the lines in chatArray. The text is the channel tag, the
	 * sender name coloured by sex with a "#:" separator (skipped for system messages), then the
	 * body, broken by Tool.breakLongString at showWidth. An exception is printed and chatArray may
	 * stay null.
	 */
	static void getChatstrArray(CHAT_INFO cf, int showWidth) {
		try {
			if (cf.chatArray == null) {

				String chatText = null;

				StringBuffer sb = new StringBuffer("");

				int face_width = gameCanvas.face_width;
				int face_heigth = gameCanvas.face_heigth;
				int itemCellW = robotol_init.im_item.getWidth() / 11;
				int itemCellH = robotol_init.im_item.getHeight() / 8;
				if (cf.chatArray == null) {
					chatText = cf.chatInfo;
					StringBuffer sb1 = new StringBuffer();
					sb1.append(getChatTypeCoreName(cf.chatType));
					if (cf.chatType != 6) {// 系统消息不显示发言人
						if (cf.sex == 0) {
							sb1.append("#42fffb");
						} else {
							sb1.append("#ff7171");
						}
						sb1.append(cf.nickName);
						sb1.append("#:");
					}
					sb1.append(chatText);
					lmName = cf.lmName;
					cf.chatArray = Tool.breakLongString(sb1.toString(),
							showWidth, GameFont.getHeight(), cf.talkItem,
							cf.talkMonster, cf.talkTask);
				}
				// lineCount drives row heights in drawViewChatList and getCurrentChatCount.
				cf.lineCount = cf.chatArray.length;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawColorStr(String hintStr, int x, int y, int w, int h,
			int type) {
		int[] color = getChatTypeColor(type);
		Tool.myDrawText2(hintStr, x, y, w, h, color[0], color[1], color[2], 0,
				0);
	}

	/**
	 * Recent contacts, oldest at index 0 and at most eight, maintained by gotoSanString.
	 */
	static T_Vector friend_vec = new T_Vector();

	/**
	 * Short tab names for channels 0 to 6; any other value gives null.
	 */
	static String draw_str(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "综和";
			break;
		case 1:
			str = "世界";
			break;
		case 2:
			str = "队伍";
			break;
		case 3:
			str = "公会";
			break;
		case 4:
			str = "私聊";
			break;
		case 5:
			str = "区域";
			break;
		case 6:
			str = "系统";
		}
		return str;
	}

	static int chatFriendUserID = 0;
	static int chatFriendPlayerID = 0;

	/**
	 * Starts a private (channel 4) message to a friend without the item flag.
	 */
	static void gotoFriendChat(int fUserID, int fPlayerID, String name) {
		chatFriendUserID = fUserID;
		chatFriendPlayerID = fPlayerID;
		gotoSanString(0, 4, fUserID, fPlayerID, name);
	}

	/**
	 * Widens line i of str while pixel room is left. The spare room is (showWidth - current width)
	 * / width of "a"; when positive, that many characters are added to font_size, the line is cut
	 * again and the check repeats. Worked case: width 440, piece 400 px, "a" 8 px gives 5 spare,
	 * so font_size grows by 5. font_size persists and moves the cut points of later lines.
	 */
	static String getChatstrWrap(String str, String temp_str, int max_strsize,
			int showWidth, int i) {
		try {
		if ((showWidth - GameFont.stringWidth(temp_str))
				/ GameFont.stringWidth("a") > 0) {
			int temp1 = font_size
					+ (showWidth - GameFont.stringWidth(temp_str))
					/ GameFont.stringWidth("a");
			int temp_num1 = (i + 1) * temp1 > str.length() ? str.length()
					: (i + 1) * temp1;
			int sub_num;
			// When the estimated start passes the end, it falls back to font_size - 1 characters
			// per earlier line.
			if (font_size * i > str.length()) {
				sub_num = i * (font_size - 1);
			} else {
				sub_num = i * font_size;
			}
			temp_str = str.substring(sub_num, (i + 1) * font_size > max_strsize ? max_strsize :temp_num1);
			font_size = temp1;
		}
		if ((i + 1) * font_size < max_strsize
				&& (showWidth - GameFont.stringWidth(temp_str))
						/ GameFont.stringWidth("a") > 0) {
			temp_str = getChatstrWrap(str, temp_str, max_strsize, showWidth, i);

		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp_str;
	}

	static String getChatExpression(T_Vector expressions, String temp_str,
			int line) {
		String temp = null;
		int indexes = 0;
		try {
			indexes = temp_str.indexOf("#", indexes);
			if (indexes < 0) {
				return temp_str;
			}
			int dex = temp_str.length();

			if (dex <= indexes + 1) {
				return temp_str;
			}

			String tempstr = temp_str.substring(indexes + 1, indexes + 2);

			if (tempstr.equals("0") || tempstr.equals("1")
					|| tempstr.equals("2") || tempstr.equals("3")
					|| tempstr.equals("4") || tempstr.equals("5")
					|| tempstr.equals("6") || tempstr.equals("7")
					|| tempstr.equals("8") || tempstr.equals("9")) {
				short[] expr = new short[3];
				temp = temp_str.substring(0, indexes);
				expr[0] = (short) line; // 所在行号
				expr[1] = (short) Integer.parseInt(tempstr);// 第几个表情
				expr[2] = (short) GameFont.stringWidth(temp); // 表情动画前面的字符长度
				T_Vector.vec_addElement(expressions, expr);
				temp += "  ";
				temp += temp_str.substring(indexes + 2, temp_str.length());
			}
			if (temp == null) {
				return temp_str;
			} else if (temp.indexOf("#", indexes) != -1) {
				temp = getChatExpression(expressions, temp, line);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * Creates the seven channel slots once; a second call keeps the existing array.
	 */
	static void initChatVecArray() {
		if (chatVecArray == null) {
			chatVecArray = new T_Vector[7];

		}
	}

	/**
	 * Empties each channel slot; releaseAll 1 also drops the array, after which getChatTypeVector
	 * needs initChatVecArray again.
	 */
	static void releaseChatVecArray(byte releaseAll) {
		if (chatVecArray != null) {
			int size = Tool.getArrayCount(chatVecArray, 0);
			for (int i = 0; i < size; i++) {
				T_Vector vector = chatVecArray[i];
				chatVecArray[i] = null;
			}
			if (releaseAll == 1) {

				chatVecArray = null;
			}
		}
	}

	/**
	 * Copied into the outgoing message by finishSendChatInfo and reset to 0 by each gotoSanString.
	 */
	static byte isAddLMChat = 0;
	/**
	 * Splits text into display lines. When wider than showWidth, the characters per line are first
	 * estimated as showWidth over the font height, and the line count is the width ratio, plus one
	 * unless it divides exactly. Each line is cut by that estimate, widened by getChatstrWrap and
	 * stripped of face codes. Worked case: 1000 px of text, 440 px wide, 20 px font gives 22
	 * characters and 3 lines.
	 */
	static T_Vector getStringVec(T_Vector t_vec, String strvec, int showWidth,
			CHAT_INFO c) {
		T_Vector vec = T_Vector.vec_create();
		int temp_num;
		int str_size = GameFont.stringWidth(strvec);
		String temp_str;
		if (str_size > showWidth) {
			font_size = showWidth / GameFont.getHeight();
			int max_strsize = strvec.length();
			if (str_size % showWidth == 0) {
				for (int i = 0; i < str_size / showWidth; i++) {
					if ((i + 1) * font_size > strvec.length()) {
						temp_num = strvec.length();
					} else {
						temp_num = (i + 1) * font_size;
					}
					int sub_num;
					if (font_size * i > strvec.length()) {
						sub_num = i * (font_size - 1);
					} else {
						sub_num = i * font_size;
					}
					temp_str = strvec
							.substring(
									sub_num,
									(i + 1) * font_size > max_strsize ? max_strsize
											: temp_num);

					if ((i + 1) * font_size < max_strsize) {
						temp_str = getChatstrWrap(strvec, temp_str,
								max_strsize, showWidth, i);

					}
					temp_str = getChatExpression(t_vec, temp_str, i);
					
					T_Vector.vec_addElement(vec, temp_str);
				}
			} else {
				int temp_size = str_size / showWidth + 1;

				for (int i = 0; i < temp_size; i++) {
					if ((i + 1) * font_size > strvec.length()) {
						temp_num = strvec.length();
					} else {
						temp_num = (i + 1) * font_size;
					}
					int sub_num;
					// A start past the end is clamped to the length, so that line comes out empty.
					if (font_size * i > strvec.length()) {
						sub_num = strvec.length();
					} else {
						sub_num = i * font_size;
					}
					temp_str = strvec.substring(sub_num, (i + 1) * font_size > max_strsize ? max_strsize : temp_num);

					if ((i + 1) * font_size < max_strsize) {
						temp_str = getChatstrWrap(strvec, temp_str,
								max_strsize, showWidth, i);
					}
					temp_str = getChatExpression(t_vec, temp_str, i);

					T_Vector.vec_addElement(vec, temp_str);
				}
			}
		} else {
			temp_str = getChatExpression(t_vec, strvec, 0);
			T_Vector.vec_addElement(vec, temp_str);
		}
		return vec;
	}

	/**
	 * Guild name of the message most recently wrapped or drawn.
	 */
	static String lmName;

	/**
	 * Formats a message, prefixed by its time when i is 1. A cached allChatInfo is used as is;
	 * otherwise the line is built as channel tag, name coloured by sex, "#:", text.
	 * robotol_init.tempStr is swapped for uniStr and restored before returning, and the build
	 * branch also sets uniStr to null.
	 */
	static String getChatStr(CHAT_INFO cf, int i) {
		String str;
		String oldStr = robotol_init.tempStr;
		str = "";
		robotol_init.tempStr = robotol_init.uniStr;

		if (cf.allChatInfo != null) {
			if (i == 1) {
				str = strDo.StrAddStrNoMalloc(cf.time, cf.allChatInfo);
			} else {
				str = cf.allChatInfo;
			}
		} else {
			robotol_init.uniStr = null;
			if (i == 1) {
				str = strDo.StrAddStrNoMalloc(cf.time, "");
			}
			str = strDo.StrAddStrNoMalloc(str, getChatTypeCoreName(cf.chatType));
			if (cf.chatType != 6) {
				if (cf.sex == 0) {
					str = strDo.StrAddStrNoMalloc(str, "#42fffb");
				} else {
					str = strDo.StrAddStrNoMalloc(str, "#ff7171");
				}
				str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo
						.StrAddStrNoMalloc(str, cf.nickName), "#"), ":");
			}
			str = strDo.StrAddStrNoMalloc(str, cf.chatInfo);
		}
		robotol_init.tempStr = oldStr;
		return str;
	}

	static int chatInfoY = 0;

	/**
	 * Main list screen: background, close button, filter button on channel 0, seven tabs 42 px
	 * apart, the message box and a compose arrow. Messages are drawn newest first from the top,
	 * each row lineCount * h + 2 px tall, with even indexes shaded and the selection outlined. A
	 * first click selects a row; a second click on it acts as -5. The filter popup is drawn last.
	 */
	static void drawViewChatList() {
		
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		int[] off = new int[2];
		// Every control here needs no popup and either state 211 or overlay mode, so when other
		// screens draw this list as their background it ignores clicks.
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
						.getHeight()) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat) ) { // 关闭
			soundManage.playHisMusic();
			// Overlay mode closes directly and blanks the screen; otherwise the button region is
			// handed to robotol_init.setKeyPoint with 6.
			if(gameCanvas.isInChat){
				keyPressedViewChatList(-7);	
				Game.gg.setColor(0);
				Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
			robotol_init.cleanPoint();
				return;
			}else{
			
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
			}
		}
		if (currentChatListState == 0) {
			ANI_MAP.draw(robotol_init.chat_ani, 346, 12, 7, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani, 7, 0);
			
			if (robotol_init.isPointIn(346, 12, off[0],
					off[1]) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat) ) {
				soundManage.playHisMusic();
				chatUiSel = 0;
			}
		}
		// Switching tabs resets selection and scrolling before loading the chosen channel.
		for (int i = 0; i < 7; i++) {
			int frameID;
			if (i == currentChatListState) {
				frameID = 1;
			} else {
				frameID = 0;
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani, i, 0);
			ANI_MAP.draw(robotol_init.chat_ani, 43 + i * 42, 28, i, frameID, 0);
			if (robotol_init.isPointIn(43 + i*42 - off[0]/2, 28-off[1]/2, off[0],
					off[1]) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat)) {
				soundManage.playHisMusic();
				currentViewChatListSel = 0;
				currentChatListState = i;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
				// In overlay mode a tab click is ignored while a load is pending, and
				// isGotoChatState false keeps the overlay instead of entering state 211.
				if (gameCanvas.isInChat) {
					if (!getChatInfoListOlInsert) {
						isGotoChatState = false;
						
						gotoViewChatList(currentChatListState);
					}
				} else {
					gotoViewChatList(currentChatListState);
				}
			}
		}

		int box_x = 22;
		int box_y = 40;
		int box_w = 488;
		int box_h = 264;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(34, 51, 464, 242, 11, 1, true);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani, 8, 0);
		// The compose arrow opens the input form in overlay mode, or replays key -5 through
		// robotol_init otherwise.
		if (robotol_init.isPointIn(436, (Tool.getScreenHeight() - off[1]) / 2, off[0],
				off[1]) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat) ) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			if(gameCanvas.isInChat){
				keyPressedViewChatList(131072);		
			}else{
			robotol_init.keyreleased(-5);
			}
		}
		int size = 0;
		
		int off_y = 0;
		if (gameCanvas.isHaveNewMessage == currentChatListState) {
			gameCanvas.isHaveNewMessage = 0;
		}

		// Height of one text line: the font's dot height plus 3 px.
		int h = GameFont.NUM_OF_DOTS + 3;
		int topHeight = box_y + h + gameCanvas.temp_size + 5;
		int listBottomY = Tool.getScreenHeight() - topHeight * 3 / 2 - 10;
		if (currentChatList != null) {
			size = T_Vector.vec_getSize(currentChatList);
		}
		int sy = 0;
		sy += topHeight + 10;
		int line_h = 122;

		if (size > 0) {
			int allWidth = 452;
			int vecSize = size;
			int listStartY = topHeight - 5;
			gameCanvas.init_sy = topHeight - 20;
			int startCount =vecSize-1;

			int sx = box_x + 15;
			if (robotol_init.isDragIn(sx, gameCanvas.init_sy,
					Tool.getScreenWidth() - 100, 225) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat)) {
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y
						+ robotol_init.mouse_off_y;
			}
			if (robotol_init.isPointDown == false) {
				
				if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}

			}
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (robotol_init.isPointDown == false) {
				if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
					gameCanvas.hk_text_y = gameCanvas.hk_offY;
				}
			}
			int temp_w = 0;
			int onePageCount = 4;
			// Scrolling is enabled only for more than five messages (startCount is size - 1); the
			// range is last frame's total height minus the 225 px view. Worked case: 400 px of
			// rows gives 175 px.
			if (startCount > onePageCount) {
				temp_w = chat_Hei - 225;
			}
			// The top of the list is the drag offset minus the thumb offset scaled by temp_w over
			// a 122 px track, kept between init_sy - temp_w and init_sy.
			sy = gameCanvas.init_sy
					+ gameCanvas.Sx_offY
					- gameCanvas.hk_offY
					* temp_w
					/ (line_h - gameCanvas.imgRoll_bz
							.getHeight() - 2);
			int min_y = gameCanvas.init_sy - temp_w;
			if (sy < min_y) {
				sy = min_y;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
							/ (line_h - gameCanvas.imgRoll_bz
									.getHeight() - 2) - temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
							* (line_h - gameCanvas.imgRoll_bz
									.getHeight() - 2) / temp_w;
				}
			}
			if (sy > gameCanvas.init_sy) {
				sy = gameCanvas.init_sy;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
							/ (line_h - gameCanvas.imgRoll_bz
									.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz
							.getHeight() - 2) / temp_w;
				}
			}

			Tool.g1.setClip(0, gameCanvas.init_sy, Tool.getScreenWidth(), 225);
			int startY = gameCanvas.init_sy - h * 2;
			int stopY = gameCanvas.init_sy + 225;
			// Walks from newest to oldest so the newest message is on top; off_y accumulates the
			// row heights.
			for (int i = startCount; i >= 0; i--) {
				chatInfoY = 0;
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						currentChatList, i);
				int strWidth = 440;
				getChatstrArray(cf, strWidth);

				 int oneRow=cf.lineCount*h+2;
					// Hit-testing runs for every row, including rows skipped by the visibility
					// check below.
					if (robotol_init.isPointIn(32, sy + off_y - 5,
							allWidth, oneRow) == 1&&chatUiSel==-1&&( robotol_init.currentState == 211||gameCanvas.isInChat)) {
						soundManage.playHisMusic();
						if (currentViewChatListSel == i) {
							if(gameCanvas.isInChat){
								keyPressedViewChatList(-5);	
							}else{
								
							robotol_init.keyPressed2(-5);	
							}
						} else {
							currentViewChatListSel = i;
						}
						
						robotol_init.cleanPoint();
					}
					int rowY=sy + off_y;
				
			// Rows whose top is outside startY to stopY are not drawn, which saves text rendering
			// for long lists.
			if (rowY >= startY && rowY <= stopY) { // 只绘制可见区域
				if (i % 2 == 0) {
					int col1 = 0x64131349;
					Tool.fillRect(Tool.g1, sx, sy + off_y, 442, oneRow, col1);
				}
				if (currentViewChatListSel == i) {

					Tool.drawSelectRect(sx, sy + off_y, 442, oneRow, 0x6705, 0x1bff26, 0x6705);

				}
				// A stopY of 999 lets every line draw; the 225 px clip hides overflow.
				drawChatInfo(cf, i, sx, sy + off_y + 3,
						999, h, strWidth, 0, gameCanvas.init_sy,
						Tool.getScreenWidth(), 225);
			}

				off_y = off_y + chatInfoY + oneRow;

				// After the loop chat_Hei holds the total height of all rows, which the next frame
				// uses for temp_w.
				chat_Hei = off_y;
			}
			// With messages, the offset ends each frame at 24 after the later += 12.
			Tool.rightButtonOffset = 12;
		} else {
			String str = "没有留言";
			if(getChatInfoListOlInsert){
				str = "努力加载中";
			}
			Tool.myDrawText(str,
					Tool.getScreenWidth() / 2 - robotol_init.tby_font_w
							* 2, sy + 5, 255, 255, 200, 0, 0);
			Tool.rightButtonOffset -= 15;
		}
		

		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool
				.getScreenHeight());

		off = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani, 8, 0);
		// The compose arrow's animation advances one frame every two updates.
		ANI_MAP.draw(robotol_init.chat_ani, 436, (Tool.getScreenHeight() - off[1]) / 2, 8,
				gameCanvas.updateFrame / 2
						% ANI_MAP.getActionFrames(robotol_init.chat_ani, 8), 0);
		Tool.rightButtonOffset += 12;

		// The filter popup is drawn after everything else so it covers the list.
		if(chatUiSel==0){
		  drawChanelSel();
		}
	}

	static void releaseViewChatListManHintSel() {
		chatListManHintArray = null;

	}

	static byte addSysInGame = 0;

	static int getCurrentChatCount(T_Vector chatVec, int line, int oneWidth) {

		int size = T_Vector.vec_getSize(chatVec);
		int lineCount = 0;
		int i;
		for (i = size - 1; i >= 0; i--) {
			if (lineCount == line) {
				return i;
			}
			CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(chatVec, i);
			int t = cf.lineCount + 1;
			lineCount += t;
			if (lineCount > line) {
				return i;
			}

		}
		if (lineCount >= line) {
			return 0;
		}

		return 0;
	}

	/**
	 * Cycles through channels 1 to 6, never 0: direction 1 steps down and wraps 1 to 6, any other
	 * value steps up and wraps 6 to 1.
	 */
	static int getNextChatChannel(int current, int direction) {
		int next = current;

		if (direction == 1) {
			next = --next;
			if (next < 1) {
				next = 6;
			}
		} else {
			next = ++next;
			if (next > 6) {
				next = 1;
			}
		}

		return next;
	}
	
	
}
