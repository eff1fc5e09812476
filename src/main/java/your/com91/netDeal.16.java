/*
 * Builds request messages for the game server and handles three of its replies. Every send method
 * follows one fixed order: sendGen with the message code, then writeDataHead with that code plus
 * the logged-in userID, playerID and sessionID, then the payload fields through gameCanvas write
 * calls, and finally sendEnd. The payload is written through shared gameCanvas calls between
 * sendGen and sendEnd, so the steps must not be reordered or interleaved. The do methods take a
 * NET_DATA reply, call receiveInit first, then read values from genData.saveData at genData.pindex
 * and update gameCanvas. Two static fields keep small pieces of request state.
 */
package your.com91;

public class netDeal {
	/**
	 * Set only by sendDoUseItem from its t argument; t is kept here rather than sent.
	 */
	static int doUseItemState;
	/**
	 * Starts at 1, and sendGetPkList sets it back to 1 on every request.
	 */
	static byte isPkListState = 1;

	static void sendOPTION_SET_OL(byte pr1, byte pr2, byte pr3, byte pr4,
			byte pr5, byte pr6, byte pr7, byte pr8, byte pr9, byte pr10,
			byte pr11) {
		int msg = 172;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// A count byte of 11 goes ahead of the eleven option bytes, so adding or removing a
		// parameter means changing this count as well.
		gameCanvas.writeInt8(11);
		gameCanvas.writeInt8(pr1);
		gameCanvas.writeInt8(pr2);
		gameCanvas.writeInt8(pr3);
		gameCanvas.writeInt8(pr4);
		gameCanvas.writeInt8(pr5);
		gameCanvas.writeInt8(pr6);
		gameCanvas.writeInt8(pr7);
		gameCanvas.writeInt8(pr8);
		gameCanvas.writeInt8(pr9);
		gameCanvas.writeInt8(pr10);
		gameCanvas.writeInt8(pr11);
		sendEnd(1, null);
	}

	static void sendGotoBigMapOl(int placeID) {
		int msg = 63;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(placeID);
		sendEnd(1, null);
	}

	static void sendUpdateInAttackScreen() {
		int msg = 80;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Unlike most requests here, this one and the big-map update below end with sendEnd(0,
		// null) rather than sendEnd(1, ...).
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);

		sendEnd(0, null);
	}

	static void sendUpdateInBigWorldMap() {

		int msg = 64;
		int s, ccc, i;
		String ccc1;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);

		// Payload is a one-byte count and then one byte per queued string, each turned into a
		// number by strDo.strToInt; for example a queue holding "3" and "12" writes 2, 3, 12. A
		// null queue writes a lone 0.
		if (bigWorldMap.waitBgVec != null) {
			ccc = T_Vector.vec_getSize(bigWorldMap.waitBgVec);
			gameCanvas.writeInt8(ccc);
			for (i = 0; i < ccc; i++) {
				ccc1 = (String) T_Vector.vec_elementAt(bigWorldMap.waitBgVec,
						i);
				s = strDo.strToInt(ccc1);
				gameCanvas.writeInt8(s);
			}
			// Released only after the loop, because the loop still reads its entries.
			Tool.releaseVectorNoNULL(bigWorldMap.waitBgVec);
		} else
			gameCanvas.writeInt8(0);

		sendEnd(0, null);
	}

	static void sendGetMyShopOl(int userID, int playerID) {
		int msg = 76;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// The shop lookups (codes 76, 67 and 71) share this payload: the target shop's userID and
		// playerID, separate from the sender identity already in the head.
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void sendGetOwnerItemShopOl(int userID, int playerID) {
		int msg = 67;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void sendGetOwnerMonsterShopOl(int userID, int playerID) {
		int msg = 71;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void doDO_ALLREPAIR_OL(NET_DATA nt) {

		receiveInit(nt);

		// The index read first picks which entry of gameCanvas.allMonsterVec readMonster fills
		// from the rest of the reply.
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(
				gameCanvas.allMonsterVec, index);

		readMonster(nt, m);

		gameCanvas.addAutoHintInGame("已经维修完毕");
		robotol_init.goBack();
	}

	static void doGET_ALLREPAIR_PRICE_OL(NET_DATA nt) {

		receiveInit(nt);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		// The price is built into the confirmation text; for a price of 500 the hint reads the
		// fixed prefix, then 500, then the question.
		String temp = strDo.intToStr(price);
		String str = strDo.StrAddStrNoMalloc(
				strDo.StrAddStrNoMalloc("维修身上所有装备需要支付金钱 ", temp), ",是否确定？");

		// goBack runs before the hint opens, and the quoted price is kept in
		// gameCanvas.allRepairPrice with isAllRepair set to 1.
		robotol_init.goBack();

		gameCanvas.isAllRepair = 1;

		gameCanvas.allRepairPrice = price;

		gameCanvas.gotoHint(str);

	}

	static void doUPDATE_CURRENTEVENTID_OL(NET_DATA nt) {

		// Only receiveInit runs; nothing from the reply is read here.
		receiveInit(nt);

	}

	static void sendPutMonsterOnSellOl(int price, int nengliangkuai,
			int monsterIndex) {
		int msg = 66;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Field order is price, nengliangkuai, then the monster index; the item version below adds
		// a count after the index.
		gameCanvas.writeInt32(price);
		gameCanvas.writeInt32(nengliangkuai);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendPutImteOnSellOl(int price, int nengliangkuai,
			int itemIndex, int count) {
		int msg = 65;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(price);
		gameCanvas.writeInt32(nengliangkuai);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(count);

		sendEnd(1, null);
	}

	static void sendPutMonsterOffSellOl(int indexID) {
		int msg = 72;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	static void sendPutItemOffSellOl(int indexID) {
		int msg = 68;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	static void sendBuyOnwerMonsterOl(int shopUserID, int shopPlayerID,
			int monsterIndex, byte isFromTaobao) {
		int msg = 74;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Order is shop owner userID, playerID, monster index, then the one-byte isFromTaobao
		// flag.
		gameCanvas.writeInt32(shopUserID);
		gameCanvas.writeInt32(shopPlayerID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(isFromTaobao);

		sendEnd(1, null);
	}

	static void sendBuyOnwerItemOl(int shopUserID, int shopPlayerID, ITEM it,
			byte isFromTaobao) {
		int msg = 69;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(shopUserID);
		gameCanvas.writeInt32(shopPlayerID);
		// A fixed 1 is always written ahead of the item index, whatever the ITEM holds.
		gameCanvas.writeInt32(1);
		gameCanvas.writeInt32(it.index);
		gameCanvas.writeInt8(isFromTaobao);

		sendEnd(1, null);
	}

	static void sendGetPlayerOl(String playerName) {
		int msg = 106;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(playerName);

		sendEnd(1, null);
	}

	static void sendGET_MONSTERATT_LIST_OL(int[] monsterIDArray) {
		int msg = 173;
		int count, i;

		// The count from Tool.getArrayCount(monsterIDArray, 0) sets both the written length and
		// how many IDs follow, so the two always agree.
		count = Tool.getArrayCount(monsterIDArray, 0);

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(count);

		for (i = 0; i < count; i++)
			gameCanvas.writeInt32(monsterIDArray[i]);

		sendEnd(1, null);
	}

	static void sendDoUseItem(int itemIndex, int monsterIndex, int t) {

		int msg = 75;

		// Stored before the request is built; t is not part of the payload.
		doUseItemState = t;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendGetGoodDetail(int goodID, int t, int type) {

		// The message code comes from the caller's t, so this one payload shape, goodID then type,
		// serves whatever codes callers pass.
		int msg = t;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(goodID);
		gameCanvas.writeInt32(type);

		sendEnd(1, null);
	}

	static void sendSET_PERSONAL_INTRO_OL(String str) {

		int msg = 224;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(str);

		sendEnd(1, null);

	}

	static void sendAllAliveEventOl(int price) {

		int msg = 95;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(price);

		sendEnd(1, null);

	}

	static void sendUpdateServerPlayerCount() {

		int msg = 96;

		sendGen(msg);

		// Writes only the code as a 16-bit value in place of writeDataHead, so no user, player or
		// session IDs go out.
		gameCanvas.writeInt16((short) msg);

		sendEnd(0, null);
	}

	static void sendRobotNameOl(int monsterIndex, String name) {

		int msg = 115;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterIndex);

		gameCanvas.writeUTF(name);

		sendEnd(1, null);
	}

	static void sendMailOl(String title, String content, int sendUserID,
			int sendPlayerID, String sendName) {

		int msg = 117;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(title);
		gameCanvas.writeUTF(content);
		gameCanvas.writeInt32(sendUserID);
		gameCanvas.writeInt32(sendPlayerID);
		gameCanvas.writeUTF(sendName);

		{
			int s, i;

			// Item block: a leading 0, then an itemIndex and useCount pair per attachment, closed
			// by -1; with no items only -1 is written. For example, items (5,1) and (9,3) write 0,
			// 5, 1, 9, 3, -1.
			if (T_Vector.vec_getSize(mailModle.itemFujianVec) > 0) {
				gameCanvas.writeInt32(0); // 物品附件标志

				s = T_Vector.vec_getSize(mailModle.itemFujianVec);

				for (i = 0; i < s; i++) {
					FUJIANITEM itF = (FUJIANITEM) T_Vector.vec_elementAt(
							mailModle.itemFujianVec, i);

					gameCanvas.writeInt32(itF.itemIndex);
					gameCanvas.writeInt32(itF.useCount);
				}
				gameCanvas.writeInt32(-1);
			} else
				gameCanvas.writeInt32(-1);

			// Monster block uses a different shape: the count followed by each indexID, or a lone
			// -1 when there are none.
			s = T_Vector.vec_getSize(mailModle.monsterFujianVec);

			if (s > 0) {
				gameCanvas.writeInt32(s); // 宝宝附件标志

				for (i = 0; i < s; i++) {
					MONSTER m = (MONSTER) T_Vector.vec_elementAt(
							mailModle.monsterFujianVec, i);

					gameCanvas.writeInt32(m.indexID);
				}
			} else {
				gameCanvas.writeInt32(-1); // 宝宝附件标志
			}

			// Each of the four amounts is sent as is when above zero, and both zero and negative
			// values become -1.
			if (mailModle.giveMoney > 0)
				gameCanvas.writeInt32(mailModle.giveMoney); // 金币发送标志
			else
				gameCanvas.writeInt32(-1); // 金币发送标志

			if (mailModle.shouMoney > 0)
				gameCanvas.writeInt32(mailModle.shouMoney); // 金币收取标志
			else
				gameCanvas.writeInt32(-1); // 金币收取标志

			if (mailModle.giveNengliangkuai > 0)
				gameCanvas.writeInt32(mailModle.giveNengliangkuai); // 能量块发送标志
			else
				gameCanvas.writeInt32(-1); // 能量块发送标志

			if (mailModle.shouNengliangkuai > 0)
				gameCanvas.writeInt32(mailModle.shouNengliangkuai); // 能量块收取标志
			else
				gameCanvas.writeInt32(-1); // 能量块收取标志

		}

		// Unlike the other sends, this one passes a status text to sendEnd.
		sendEnd(1, "邮件发送中...");

	}

	static void sendGetPkList(int level, byte t) {

		int msg = 121;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// level and t are each written as a single byte.
		gameCanvas.writeInt8(level);
		gameCanvas.writeInt8(t);

		isPkListState = 1;

		sendEnd(1, null);
	}

	static void sendGetTipsOl(byte gotoState) {
		int msg = 129;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt8(gotoState);

		sendEnd(1, null);
	}

	static void sendGetEventScript(BASEOBJ obj, int beid) {
		int msg = 138;
		sendGen(msg);
		// The object is stored in gameCanvas.currentDoBaseObj2 and its events released before the
		// head is written; its id, type and task fields follow beid in the payload.
		gameCanvas.currentDoBaseObj2 = obj;

		Tool.releaseBaseObjEvent(obj);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(obj.objID);
		gameCanvas.writeInt32(beid);
		gameCanvas.writeInt32(obj.objType);
		gameCanvas.writeInt32(obj.task);
		gameCanvas.writeInt32(obj.taskState);
		gameCanvas.writeInt32(obj.eTask);
		gameCanvas.writeInt32(obj.eTaskState);

		sendEnd(1, null);
	}

	static void sendFindPathOl(int t, int smapID, int sx, int sy, int dmapID,
			int dx, int dy) {
		int msg = t;

		// Set on every call, including the early returns below that send no path request.
		gameCanvas.isFindPath = 1;

		// Only code 149 records the destination in destMapID, destX and destY and clears old
		// paths; any other code just drops movePath.
		if (t == 149) {
			gameCanvas.isLast = 0;
			gameCanvas.destMapID = dmapID;
			gameCanvas.destX = dx;
			gameCanvas.destY = dy;
			gameCanvas.releaseAllPath();

			// Two cross-map cases send sendAddChenghao2Ol instead of a path request, parking the
			// destination in nfDmapID, nfDX and nfDY with needFindAll set to 1. For example, going
			// from map 5 to map 7 where 7 passes isLianmengMapID and lianmengIndex is 2 sends code
			// 321 with 2 and returns.
			if (smapID != dmapID) {
				if (gameCanvas.isLianmengMapID(dmapID) == 1
						&& gameCanvas.lianmengIndex != -1) {
					gameCanvas.needFindAll = 1;
					gameCanvas.nfDmapID = dmapID;
					gameCanvas.nfDX = dx;
					gameCanvas.nfDY = dy;
					sendAddChenghao2Ol(321,
							gameCanvas.lianmengIndex);

					return;
				}

				// Leaving a map that passes isLianmengMapID for one that does not sends code 210;
				// this case does not look at lianmengIndex.
				if (gameCanvas.isLianmengMapID(smapID) == 1
						&& gameCanvas.isLianmengMapID(dmapID) == 0) {
					gameCanvas.needFindAll = 1;
					gameCanvas.nfDmapID = dmapID;
					gameCanvas.nfDX = dx;
					gameCanvas.nfDY = dy;
					sendAddChenghao2Ol(210,
							gameCanvas.lianmengIndex);

					return;
				}
			}
		} else {
			if (gameCanvas.movePath != null) {
				gameCanvas.movePath = null;
			}
		}

		// Reached for any code other than 149, and for 149 when source and destination maps match
		// or neither map case above applies.
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(smapID);
		gameCanvas.writeInt32(sx);
		gameCanvas.writeInt32(sy);
		gameCanvas.writeInt32(dmapID);
		gameCanvas.writeInt32(dx);
		gameCanvas.writeInt32(dy);

		sendEnd(1, "寻路中...");
	}

	static void sendGetEventAreaOl(int mapID, int nextEventID, int npcID) {

		int msg = 139;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(mapID);
		gameCanvas.writeInt32(nextEventID);
		gameCanvas.writeInt32(npcID);

		sendEnd(1, null);
	}

	static void sendOpenPresentOl(int presentID, int itemIndex) {

		int msg = 142;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// itemIndex goes before presentID, the reverse of the parameter order.
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(presentID);

		sendEnd(1, null);
	}

	static void sentUPDATE_ITEM_ISINUSE_OL(int itemIndex, byte isInUse) {
		int msg = 144;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt8(isInUse);

		sendEnd(1, null);
	}

	static void sendTouxianLevelupOl() {
		int msg = 146;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		sendEnd(1, null);
	}

	static void sendHECHENG_OVER_OL(int newMonsterID, int monsterIndex1,
			int monsterIndex2, int itemIndex) {
		int msg = 153;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Same three fields as the start request (code 152), with newMonsterID placed ahead of
		// them.
		gameCanvas.writeInt32(newMonsterID);
		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	static void sendSTART_HECHENG_OL(int state, int monsterIndex1,
			int monsterIndex2, int itemIndex) {
		int msg = 152;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	static void sendGET_MONSTER_INTRO_OL(int monsterID) {

		int msg = 156;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	static void sendSELL_WAIT_OL(int tUserID, int tPlayerID) {
		int msg = 161;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);

		// Ends with sendEnd(0, null), like the set-player-ok request below.
		sendEnd(0, null);
	}

	static void sendGET_MAIL_FUJIAN_OL(int mailIndex) {
		int msg = 164;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(mailIndex);

		sendEnd(1, null);
	}

	static void sendSET_PLAYER_OK_OL() {
		int msg = 195;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		sendEnd(0, null);
	}

	static void sendATTACK_SCREEN_DO_NOTHING(int attackT) {
		// All four attack-screen sends share code 183 and differ only in what follows attackT;
		// each clears gameAttack.isStartAttackTimeCount before sendEnd.
		int msg = 183;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);

		gameAttack.isStartAttackTimeCount = 0;

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_CATCH(int attackT, int itemIndex,
			int monsterIndex) {
		int msg = 183;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_GUNATTACK(int attackT, int targetIndex,
			fightIndexBin[] targetBinArray) {
		int msg = 183;
		int i;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);

		// With no array, a count of 1 and targetIndex are sent; otherwise targetIndex is ignored
		// and the count from Tool.getArrayCount is followed by that many entries written by
		// writeFightIndexBin.
		if (targetBinArray == null) {
			gameCanvas.writeInt32(1); // 群攻的目标个数
			gameCanvas.writeInt32(targetIndex);
		} else {
			int ccc = Tool.getArrayCount(targetBinArray, 0);
			gameCanvas.writeInt32(ccc); // 群攻的目标个数

			for (i = 0; i < ccc; i++)
				writeFightIndexBin(targetBinArray[i]);
		}

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_NORMALATTACK(int attackT, int targetInex) {
		int msg = 183;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);
		gameCanvas.writeInt32(targetInex);

		sendEnd(1, null);
	}

	static void sendUSE_HAOGAN_ITEM_OL(int targetUserID, int targetPlayerID,
			int itemIndex) {
		int msg = 216;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Payload is the target userID, target playerID and the item index, in that order.
		gameCanvas.writeInt32(targetUserID);
		gameCanvas.writeInt32(targetPlayerID);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

}
