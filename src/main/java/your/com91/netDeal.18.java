/*
 * Builds the client's outgoing requests, turns incoming byte chunks into NET_DATA messages, and
 * holds a few handlers that apply server replies to game state. Every request follows one order:
 * sendGen(msg) first, then the message number and identity fields (usually through writeDataHead),
 * then the body written through gameCanvas, and sendEnd last. doReceiveData keeps a partly
 * received packet in the static fields tempDataBuffer, tempBufferSize, nowDataSize and isOneR
 * between calls, so the chunks of one packet must arrive in order. Reply handlers read their
 * fields after netDeal.receiveInit(nt), in the order the message carries them.
 */
package your.com91;
import java.io.IOException;
import java.util.Vector;

/**
 * The Class netDeal.
 */
public class netDeal {
	
	/** The ck send down. */
	static byte ckSendDown = 1;

	
	/**
	 * 删除玩家.
	 *
	 * @param playerID the player id
	 * @param userID the user id
	 */
	static void sendDelPlayerEvent(int playerID, int userID) {
		final int msg = 18;
		sendGen(msg);
		// The header takes the caller's userID and playerID rather than genData.loginInfo, so the
		// request names the character to delete.
		writeDataHead(msg, userID, playerID, robotol_init.sessionID);
		sendEnd(1, "正在删除角色");

	}

	/**
	 * 回答玩家请求.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 * @param tName the t name
	 */
	static void sendInviteAddTeamAnswer(int msgType, int tUserID, int tPlayerID, String tName) {
		// The message number comes from the caller, so one routine answers several request kinds;
		// the body is the other player's user ID, player ID and name, after the 14-byte header.
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		gameCanvas.writeUTF(tName);
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendPkAnswer(int tUserID, int tPlayerID) {
		final int msg = 58;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Message 58 carries only the challenger's user and player IDs; unlike
		// sendInviteAddTeamAnswer, no name follows.
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在答复玩家决斗请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param rt the rt
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendEXIT_TEAM_OL(byte rt, int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The result byte rt goes before the two target IDs; the write order here is the field
		// order on the wire.
		gameCanvas.writeInt8(rt);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 拒绝.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendMakeFriendAnswerNoHint(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		// This variant always appends a 0 byte and passes 0 instead of 1 to sendEnd; otherwise the
		// body matches sendMakeFriendAnswer.
		gameCanvas.writeInt8(0);
		sendEnd(0, "正在答复玩家请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendMakeFriendAnswer(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		// Only message type 23 gets the trailing 1 byte; other types send just the two IDs, so the
		// body length depends on msgType.
		if (msgType == 23) {
			gameCanvas.writeInt8(1);
		}
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 删mail.
	 *
	 * @param mailIndex the mail index
	 * @param msgType the msg type
	 */
	static void sendDelMailOl(int mailIndex, int msgType) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The mail is named by its index only, and sendEnd gets a null hint.
		gameCanvas.writeInt32(mailIndex);
		sendEnd(1, null);
	}

	/**
	 * 删除好友.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendDelFriendEvent(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在删除好友");
	}

	/**
	 * 删除黑名单.
	 *
	 * @param msgType the msg type
	 * @param index the index
	 */
	static void sendDelBlackNameEvent(int msgType, int index) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Black-list entries are named by index, not by user and player IDs as in
		// sendDelFriendEvent.
		gameCanvas.writeInt32(index);
		sendEnd(1, "正在从黑名单中删除");
	}

	/**
	 * 添加新玩家.
	 *
	 * @param playerName the player name
	 * @param manTypeID the man type id
	 */
	static void sendAddNewPlayerEvent(String playerName, int manTypeID) {
		try {
			final int msg = 17;
			sendGen(msg);

			// The header is written by hand instead of through writeDataHead because no player ID
			// exists yet: message number, user ID, then session ID.
			gameCanvas.writeInt16((short) msg);
			gameCanvas.writeInt32(genData.loginInfo.userID);
			gameCanvas.writeInt32(robotol_init.sessionID);
			gameCanvas.writeUTF(playerName);
			gameCanvas.writeInt8(mainMenu.sex_Female);
			// Maps the menu's job selection to the job code that is sent: selection 0→0, 1→3, 2→1,
			// 3→2. Any other selection leaves 0; for example, work_styleSel 2 sends 1.
			int work_type = 0;
			switch (mainMenu.work_styleSel) {
			case 0:
				work_type = 0;
				break;
			case 1:
				work_type = 3;
				break;
			case 2:
				work_type = 1;
				break;
			case 3:
				work_type = 2;
				break;
			}
			gameCanvas.writeInt8(work_type);
			gameCanvas.writeUTF(mainMenu.path);
			sendEnd(1, "正在添加新角色");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 聊天.
	 *
	 * @param chatInfo the chat info
	 * @param isL the is l
	 */
	static void sendChatInfo(CHAT_INFO chatInfo, byte isL) {
		final int msg = 11;
		sendGen(msg);
		// Chat uses its own header order rather than writeDataHead: message number, then the isL
		// byte, chat type, user ID, player ID and session ID.
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeInt8(isL);
		gameCanvas.writeInt16((short) chatInfo.chatType);
		gameCanvas.writeInt32(chatInfo.userID);
		gameCanvas.writeInt32(chatInfo.playerID);
		gameCanvas.writeInt32(robotol_init.sessionID);
		gameCanvas.writeUTF(chatInfo.nickName);
		gameCanvas.writeUTF(chatInfo.chatInfo);

		// Three counted lists follow. Each is a 32-bit count and then one 32-bit index per linked
		// item, monster and task; an empty list sends only a 0 count.
		int size = T_Vector.vec_getSize(gameCanvas.talkItem);
		gameCanvas.writeInt32(size);
		int i = 0;
		for (i = 0; i < size; i++) {
			ITEM it = (ITEM) T_Vector.vec_elementAt(gameCanvas.talkItem, i);
			gameCanvas.writeInt32(it.index);
		}

		size = T_Vector.vec_getSize(gameCanvas.talkMonster);
		gameCanvas.writeInt32(size);
		for (i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.talkMonster, i);
			gameCanvas.writeInt32(m.indexID);
		}

		size = T_Vector.vec_getSize(gameCanvas.talkTask);
		gameCanvas.writeInt32(size);
		for (i = 0; i < size; i++) {
			TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.talkTask, i);
			gameCanvas.writeInt32(t.index);
		}

		// -1 is sent when no union is linked.
		int bangpaiIndex = -1;
		if (gameCanvas.talkUnionIndex != -1) {
			bangpaiIndex = gameCanvas.talkUnionIndex;
		}
		gameCanvas.writeInt32(bangpaiIndex);
		// Only chat type 4 carries the target user and player IDs.
		if (chatInfo.chatType == 4) {
			gameCanvas.writeInt32(chatInfo.targetUserID);
			gameCanvas.writeInt32(chatInfo.targetPlayerID);
		}
		gameCanvas.writeInt8(chatInfo.isAddLmChat);
		sendEnd(0, null);

	}

	/**
	 * 切换场景.
	 *
	 * @param nextSID the next sid
	 * @param x the x
	 * @param y the y
	 * @param dir the dir
	 */
	static void sendScenceChangeEvent(int nextSID, int x, int y, int dir) {
		final int msg = 10;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		// Each value is narrowed to 16 bits, so values outside -32768..32767 wrap; for example, x
		// = 40000 is sent as -25536.
		gameCanvas.writeInt16((short) nextSID);
		gameCanvas.writeInt16((short) x);
		gameCanvas.writeInt16((short) y);
		gameCanvas.writeInt16((short) dir);
		sendEnd(1, "正在切换场景，请稍等");
	}

	/**
	 * 请求服务器返回下载文件信息.
	 *
	 * @param fileName the file name
	 * @param memory the memory
	 */
	static void sendGET_DOWN_FILE_INFO(String fileName, int memory) {
		int msg = 604;
		// The server index switches to robotol_init.portServerIndex, and NewTheard.severUIL
		// switches to NewTheard.StringUIL, before the request is built.
		currentServerIndex = robotol_init.portServerIndex;
		NewTheard.severUIL = NewTheard.StringUIL;
		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(fileName);
		gameCanvas.writeInt32(memory);
		gameCanvas.writeUTF(qudaoManage.qudaoName);
		// The requested name is also kept in multyThreadDownFile.fileName.
		multyThreadDownFile.fileName = fileName;
		sendEnd(1, "获取文件信息");
	}

	/**
	 * 下载文件.
	 *
	 * @param fileNameObj the file name obj
	 * @param isShowDownLoad the is show down load
	 * @param isFirstDown the is first down
	 * @return the byte
	 */
	static byte sendDownLoadFile(UPDATE_FILE fileNameObj, int isShowDownLoad, boolean isFirstDown) {
		int msg = 3;
		// A first request resets the progress counters and stores the file's name, size and
		// version in genData. Later calls for the same file skip this and only send another byte
		// range.
		if (isFirstDown) {
			genData.downFileSize = 0;
			genData.fileSize = 0;
			genData.showDownFileSize = 0;
			// Returns 0 without sending when there is no file or isNeedUpdate reports 0. In the
			// second case, when progress is shown, isFileDownOver is set to 1.
			if (fileNameObj == null) {
				return 0;
			}
			try {
				if (isNeedUpdate(fileNameObj.fileName, fileNameObj.version) == 0) {
					if (isShowDownLoad == 1) {
						genData.isFileDownOver = 1;
					}
					return 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// ckSendDown keeps the show-progress flag for this file.
			netDeal.ckSendDown = (byte) isShowDownLoad;
			genData.fileNameObj = fileNameObj;
			genData.nowFileName = strDo.StrAddStr(fileNameObj.fileName, "");
			genData.nowFileMaxSize = fileNameObj.fileSize;
			genData.currentFileSize = 0;
			genData.nowFileVersion = fileNameObj.version;
			// Any existing local copy of the file is removed before the first range is requested.
			Tool.mrc_remove(strDo.StrAddStr("", fileNameObj.fileName));
		}
		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(fileNameObj.fileName);
		gameCanvas.writeUTF(fileNameObj.serverPath);
		// The byte range comes from genData.startByte and genData.stopByte, which this method
		// never sets, so callers must set them first.
		gameCanvas.writeInt32(genData.startByte);
		gameCanvas.writeInt32(genData.stopByte);

		// Only a shown, first request gets a hint text and turns on percent display; every other
		// request goes out with sendEnd(0, null).
		if (isShowDownLoad == 1 && isFirstDown) {
			sendEnd(1, strDo.StrAddStrNoMalloc("正在下载文件 ", fileNameObj.fileName));
			gameCanvas.isPercent = 1;
			gameCanvas.nowCount = 0;
		} else {
			sendEnd(0, null);
		}
		// Returns 1 whenever a request was sent.
		return 1;
	}

	/** The t data buffer size. */
	static int tempBufferSize;
	/** The temp data buffer. */
	static byte[] tempDataBuffer;

	/** The current server index. */
	static int currentServerIndex = 0;

	/** The is one r. */
	static byte isOneR = 1;

	/** The now data size. */
	static int nowDataSize = 0;

	/** The nd. */
	static NET_DATA nd = null;

	/**
	 * Do receive data. 把收到的数据拼成完整的包，
	 * 返回到vec中或加入genData.receiveDataVec.
	 *
	 * @param rData the r data
	 * @param rSize the r size
	 * @param rtByte the rt byte
	 * @return the vector
	 */
	static Vector doReceiveData(byte[] rData, int rSize, boolean rtByte) {
		// Progress and sending flags are cleared up front, and genData.isCanSending is set to 1 at
		// the end even when nothing was parsed. With rtByte true, parsed messages come back in a
		// new Vector, which stays empty while a packet is incomplete; otherwise they go to
		// genData.receiveDataVec and null is returned.
		gameCanvas.isPercent = 0;
		gameCanvas.nowCount = 0;
		Vector vec = null;
		if (rtByte) {
			vec = new Vector();
		}
		gameCanvas.isSending = false;
		if (rData != null && rSize > 0) {
			int i = 0;
			byte[] saveDataT = rData;
			int pindexT = 0;
			int maxT = rSize;
			// isOneR is 1 and nowDataSize is 0 only between packets, so the first chunk's leading
			// 32-bit value is read as the byte count still expected and is skipped.
			if (isOneR == 1 && nowDataSize == 0) { // 如果是第一次收这个包的数据
				nowDataSize = Tool.readInt32_1(saveDataT, pindexT, rSize);
				pindexT += 4;
				isOneR = 0;
				maxT -= 4;
			}
			// The whole chunk size rSize is then counted against it. Example: a header of 250 and
			// chunks of 100 and 150 leave 150 and then 0, so the second chunk completes the
			// packet.
			nowDataSize -= rSize;
			if (nowDataSize > 0) { // 执行到这里则断定，这个包数据没有收完
				// The first partial chunk is buffered from rData[4], past the length value, and
				// later chunks are appended whole from rData[0]. In the example, the buffer holds
				// 96 bytes after the first chunk.
				if (tempDataBuffer == null && tempBufferSize == 0) {
					tempDataBuffer = new byte[maxT];
					tempBufferSize = maxT;
					for (int ti = 0; ti < tempBufferSize; ti++) {
						tempDataBuffer[ti] = rData[ti + 4];
					}
				} else {
					byte[] oldBuffer = tempDataBuffer;
					tempDataBuffer = new byte[tempBufferSize + maxT];
					Tool.mrc_memcpy(tempDataBuffer, oldBuffer, tempBufferSize);
					for (int ti = 0; ti < maxT; ti++) {
						tempDataBuffer[tempBufferSize + ti] = rData[ti];
					}
					oldBuffer = null;
					tempBufferSize += maxT;
				}
				return vec;
			}
			// The packet is complete, so state resets for the next packet. If earlier chunks were
			// buffered, this chunk is appended and parsing runs over the whole buffer from index 0
			// (96 + 150 = 246 bytes in the example).
			nowDataSize = 0;
			isOneR = 1;
			if (tempDataBuffer != null && tempBufferSize > 0) {
				byte[] oldBuffer = tempDataBuffer;
				tempDataBuffer = new byte[tempBufferSize + maxT];
				Tool.mrc_memcpy(tempDataBuffer, oldBuffer, tempBufferSize);
				for (int ti = 0; ti < maxT; ti++) {
					tempDataBuffer[tempBufferSize + ti] = rData[ti];
				}
				oldBuffer = null;
				tempBufferSize += maxT;
				saveDataT = tempDataBuffer;
				pindexT = 0;
				maxT = tempBufferSize;
			}
			if (nowDataSize == 0 && isOneR == 1) {
				int dataEnd = Math.min(pindexT + maxT, saveDataT.length);
				// Each frame is a 32-bit length, a 16-bit message type, length − 2 payload bytes
				// and one trailing byte, so i advances by length + 5. For example, length 10 gives
				// an 8-byte payload and a 15-byte step.
				while (i < maxT - 1) {
					// Parsing stops when fewer than 6 bytes remain, when the length is below 2, or
					// when the payload would run past the data end, so a truncated last frame is
					// dropped.
					if (dataEnd - pindexT < 6) {
						break;
					}
					int len = Tool.readInt32_1(saveDataT, pindexT, maxT + 4);
					if (len < 2 || len - 2 > dataEnd - pindexT - 6) {
						break;
					}
					pindexT += 4;
					int netType = Tool.readInt16_1(saveDataT, pindexT, maxT + 4);
					pindexT += 2;
					byte[] byte1 = new byte[len - 2];
					NET_DATA nd = new NET_DATA();
					for (int ti = 0; ti < (len - 2); ti++) {
						byte1[ti] = saveDataT[ti + pindexT];
					}
					try {
						// Tool.t_data_es is also moved past the payload; any IOException is
						// printed and ignored.
						Tool.t_data_es.skipBytes(len - 2);
					} catch (IOException e) {
						e.printStackTrace();
					}
					pindexT += len - 2;
					i += len + 4;

					nd.netType = netType;
					nd.data = byte1;
					nd.len = len - 2;
					if (rtByte) {
						vec.addElement(nd);
					} else {
						T_Vector.vec_addElement(genData.receiveDataVec, nd);
					}
					// The one-byte trailer after each payload is stepped over.
					Tool.readInt8_1(saveDataT, pindexT, maxT + 4);
					pindexT += 1;
					i += 1;
				}
			}
			// The reassembly buffer is dropped after every complete packet, so the next packet
			// starts from empty.
			if (tempDataBuffer != null && tempBufferSize > 0) {
				tempDataBuffer = null;
				tempBufferSize = 0;
			}
		}
		genData.isCanSending = 1;
		return vec;
	}

	/**
	 * 释放聊天vec中的数据.
	 *
	 * @param chatVec the chat vec
	 */
	static void releaseChatVecElements(T_Vector chatVec) {
		int size = T_Vector.vec_getSize(chatVec);
		for (int i = 0; i < size; i++) {
			// Each entry is also removed from genData.allChat unless the list being cleared is
			// allChat itself, so a cleared channel's lines leave the combined list too.
			CHAT_INFO ct = (CHAT_INFO) T_Vector.vec_elementAt(chatVec, i);
			if (ct != null) {
				if (chatVec != genData.allChat) {
					T_Vector.vec_removeElement(genData.allChat, ct);
				}
				ct = null;
			}
		}
		T_Vector.vec_removeAllElements(chatVec);
	}

	/**
	 * 释放那个vec中的元素.
	 *
	 * @param serverList the server list
	 */
	static void releaseServerListVec(T_Vector serverList) {
		// genData.serverListVec is cleared first, whether or not it is the list passed in.
		genData.serverListVec = null;
		int size = T_Vector.vec_getSize(serverList);
		for (int i = 0; i < size; i++) {
			SERVER_INFO serverInfo = (SERVER_INFO) T_Vector.vec_elementAt(serverList, i);
			if (serverInfo != null && serverInfo.serverName != null) {
				serverInfo.serverName = null;
			}
		}
		T_Vector.vec_removeAllElements(serverList);
	}

	/**
	 * Write data head.
	 *
	 * @param msgID the msg id
	 * @param userID the user id
	 * @param playerID the player id
	 * @param ssID the ss id
	 */
	static void writeDataHead(int msgID, int userID, int playerID, int ssID) {
		// The header is 14 bytes: a 16-bit message number and three 32-bit IDs, in this order.
		gameCanvas.writeInt16((short) msgID); // 写入协议号
		gameCanvas.writeInt32(userID); // 写入玩家用户ID
		gameCanvas.writeInt32(playerID); // 写入玩家角色ID
		gameCanvas.writeInt32(ssID); // 写入玩家连接ID
	}

	/**
	 * 返回1有，返回0没有.
	 *
	 * @return the byte
	 */
	static byte isNowDowVec() {
		int size = T_Vector.vec_getSize(gameCanvas.nowDowVec);
		if (size > 0) {
			return 1;
		}
		return 0;
	}

	/**
	 * 处理当前需要完成事件.
	 */
	static void ckCurrentEvent() {
		if (isNowDowVec() == 1) {
			// The oldest queued event becomes the current one and leaves the queue; with an empty
			// queue, currentEvent keeps its value.
			gameCanvas.currentEvent = (GAMEEVENT) T_Vector.vec_elementAt(gameCanvas.nowDowVec, 0);
			T_Vector.vec_removeElementAt(gameCanvas.nowDowVec, 0);
		}
	}

	/**
	 * Do update item v ol.
	 *
	 * @param nt the nt
	 */
	static void doUPDATE_ITEM_V_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		// The item index is read before the new value, and an unknown index is ignored.
		int itemIndex = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int v = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			it.v = v;
			// An item in use whose value drops to 0 or below is taken out of use; for example, v =
			// 0 clears isInUse.
			if (it.isInUse == 1 && it.v <= 0) {
				it.isInUse = 0;
			}
		}
	}

	/**
	 * Do exit team ol.
	 *
	 * @param nt the nt
	 */
	static void doEXIT_TEAM_OL(NET_DATA nt) {
		// The message body is not read; only the screen target differs, 58 on the big map and 20
		// otherwise.
		if (gameCanvas.isInBigMap == 1) {
			gameCanvas.goBackAll(58);
		} else {
			gameCanvas.goBackAll(20);
		}
	}

	/**
	 * Do exit team ol server back.
	 *
	 * @param nt the nt
	 */
	static void doEXIT_TEAM_SERVERBACK_OL(NET_DATA nt) {
		Tool.getBooleanToByte(teamManage.isTeamLeader);
		// The position is saved before anything changes, so a team leader keeps it after the swap
		// below.
		int cX = gameCanvas.mainMan.currentX;
		int cY = gameCanvas.mainMan.currentY;
		// Nothing happens unless the player is in a team or a previous main character was saved.
		if ((teamManage.myTeamVec != null||teamManage.oldMainMan!=null)) {
			if (robotol_init.currentState == 209) {
				robotol_init.keyPressed2(-7);
			}
			netDeal.receiveInit(nt);
			int nMapID, nX, nY;
			byte nDir;
			// With rt 1 the message supplies the map, x and y (32 bits each) and a direction byte;
			// any other rt keeps the current scene, position and direction.
			byte rt = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			if (rt == 1) {
				nMapID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nX = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nY = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nDir = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			} else {
				nMapID = gameCanvas.currentScenceID;
				nX = gameCanvas.mainMan.currentX;
				nY = gameCanvas.mainMan.currentY;
				nDir = gameCanvas.mainMan.currentDirection;
			}
			if(teamManage.myTeamVec!=null){
				teamManage.initMyTeamInfo(false);
			}
			if (gameCanvas.npcArray != null) {
				// changeBaseObj runs before mainMan is replaced, while both the current and the
				// saved character are still reachable.
				gameCanvas.changeBaseObj(gameCanvas.npcArray, gameCanvas.mainMan, teamManage.oldMainMan);
			}
			gameCanvas.gyUserID = -1;
			gameCanvas.gyPlayerID = -1;
			gameCanvas.isGeziControl = 1;
			if (teamManage.oldMainMan != null) {
				gameCanvas.mainMan = teamManage.oldMainMan;
				// A non-leader on another map leaves all screens and, if the map ID is not
				// negative, loads that map at the given spot. On the same map, outside the big
				// map, the character moves and the view re-centers. A leader outside the big map
				// keeps the saved cX and cY.
				if (!teamManage.isTeamLeader) {
					if (gameCanvas.currentScenceID != nMapID) {
						gameCanvas.goBackAll(20);
						if (nMapID >= 0) {
							gameCanvas.initScene(nMapID, gameCanvas.map.acculateX(nX), gameCanvas.map.acculateY(nY),
									nDir);
						}
					} else {
						if (gameCanvas.isInBigMap == 0) {
							gameCanvas.mainMan.currentX = nX;
							gameCanvas.mainMan.currentY = nY;
							int currentX = gameCanvas.map.lxsmap.currentX;
							int currentY = gameCanvas.map.lxsmap.currentY;
							gameCanvas.reSetMapPosition(currentX, currentY, gameCanvas.mainMan.currentX,
									gameCanvas.mainMan.currentY);
						}
					}
				} else {
					if (gameCanvas.isInBigMap == 0) {
						gameCanvas.mainMan.currentX = cX;
						gameCanvas.mainMan.currentY = cY;
					}
				}
				// oldMainMan is cleared so that a later message does not restore it again.
				teamManage.oldMainMan = null;
			}
			// Team info is rebuilt, and the robot list and object array are refreshed around the
			// restored main character.
			teamManage.initMyTeamInfo(true);
			gameCanvas.initRobotVec(gameCanvas.mainMan);
			gameCanvas.gettempObjArrayGloble();
		}
	}

	/**
	 * Do bu y_ footme n_ ol.
	 *
	 * @param nt the nt
	 */
	static void doBUY_FOOTMEN_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		// The hired helper's user ID and player ID are read, in that order, into gyUserID and
		// gyPlayerID.
		gameCanvas.gyUserID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		gameCanvas.gyPlayerID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		String str = "已经雇佣成功，马上加入队伍！";
		// Without a current event, the hint is left for the normal screen. With one, that event is
		// ended, the hire view is released, and the hint is shown through a new speak event tied
		// to a new game event.
		if (gameCanvas.currentEvent == null) {
			robotol_init.goBack();
			gameCanvas.goBackAll(20);
			gameCanvas.needHintOnNormal = str;
		} else {
			robotol_init.goBack();
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.releaseVIEW_FOOTMEN_STATE();
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = gameCanvas.createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = strDo.StrAddStr(str, "");
			gameCanvas.needR = 1;
			gameCanvas.gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	/**
	 * Do doDO_MARRY_ANSWER_OK_OL.
	 *
	 * @param nt the nt
	 */
	static void doDO_MARRY_ANSWER_OK_OL(NET_DATA nt) {
		// The reply body is not read; the screen goes back and a fixed hint is shown.
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经完成结婚！");
	}

	/**
	 * Do doADD_TEACHER_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doADD_TEACHER_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("拜师完成！");
	}

	/**
	 * Do doAPPLY_ADDTEAM_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doAPPLY_ADDTEAM_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("新队员加入！");
	}

	/**
	 * Do doINVITE_ADDTEAM_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doINVITE_ADDTEAM_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经加入队伍！");
	}

	/**
	 * Do doKICK_TEAMOUT_OL.
	 *
	 * @param nt the nt
	 */
	static void doKICK_TEAMOUT_OL(NET_DATA nt) {
		// Unlike the other answer handlers, this one adds the hint before calling
		// robotol_init.goBack().
		gameCanvas.addAutoHintInGame("已经踢掉！");
		robotol_init.goBack();
	}

	/**
	 * Update item all bag.
	 *
	 * @param oldItem the old item
	 * @param newItem the new item
	 */
	static void updateItemAllBag(ITEM oldItem, ITEM newItem) {
		if(shopScreen.bagItemArray!=null){
			int count = Tool.getArrayCount(shopScreen.bagItemArray, 0);
			for (int i = 0; i < count; i++) {
				// Slots are matched by reference, and only the first match is replaced.
				if (shopScreen.bagItemArray[i] == oldItem) {
					shopScreen.bagItemArray[i] = newItem;
					break;
				}
			}
		}
	}
}
