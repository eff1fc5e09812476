/*
 * Builds outgoing requests and parses server replies for pets placed in zoos, achievements and
 * titles, NPC removal, the game version check and task progress. Every send method follows one
 * sequence: sendGen with a message code, writeDataHead with the logged-in user ID, player ID and
 * session ID, then the payload fields through the gameCanvas writers, then sendEnd. Every receive
 * handler reads its fields in strict wire order from genData.saveData at the shared cursor
 * genData.pindex, bounded by nt.len, so skipping or reordering one read misaligns everything after
 * it. Handlers then update shared static state in gameCanvas, otherUiModule and LianMengModule and
 * change screens through robotol_init.
 */
package your.com91;
import java.util.Vector;

// Network send and receive handlers for zoo, pet, achievement, title and NPC messages.
public class netDeal {
	/**
	 * Requests a page of photo review entries for another player's monster; after the common
	 * header the payload is target user ID, target player ID, page number and page size, each as a
	 * 32-bit int.
	 */
	public static void sendViewPhotoRrviewOl(int monsterUserID,
			int monsterPlayerID, int currentPage, int onePageCount) {

		int msg = 393;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterUserID);
		gameCanvas.writeInt32(monsterPlayerID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);
	}

	public static void sendBOZHONG_OL(int statuID) {
		int msg = 413;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(statuID);

		sendEnd(1, null);
	}

	public static void sendVIEW_MY_ZOO_LIST() {
		int msg = 414;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/**
	 * Parses the zoo listing: a header of level, current experience, next-level experience and
	 * slot count, then one record per slot, and opens the zoo list screen only once the whole list
	 * is built.
	 */
	public static void doGet_VIEW_MY_ZOO_LIST(NET_DATA nt) {
		netDeal.receiveInit(nt);
		MONSTER m;

		otherUiModule.zooLevel = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.currentZooExp =  Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.nextZooExp =  Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.zooSize = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.netPatArray = new T_Vector();

		int patLabel;
		for (int i = 0; i < otherUiModule.zooSize; i++) {
			// A label of -1 marks an empty slot that carries no further bytes, so nothing more is
			// read for it; m.index still keeps the slot position, so with zooSize 4 and slot 1
			// empty the list holds indices 0, 2 and 3.
			patLabel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (patLabel == -1) {
				continue;
			}

			m = new MONSTER();
			MONSTER.initItem(m);
			m.index = i;
			m.indexID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.userID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.playerID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.level =  Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			m.monsterID = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);

			// readMonsterAtt consumes the attribute block between monsterID and playerName through
			// the same cursor, so it must run exactly here.
			m.monsterAtt = netDeal.readMonsterAtt(nt);
			m.playerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			m.continueMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.maxMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			T_Vector.vec_addElement(otherUiModule.netPatArray, m);
		}

		otherUiModule.gotoViewNetZooList();
	}

	public static void sendVIEW_MY_PET_ZOOINFO_OL() {
		int msg = 415;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/**
	 * Refreshes which of the player's own monsters are stationed in someone's zoo, using indexID
	 * to match reply entries against allMonsterVec.
	 */
	public static void doGet_VIEW_MY_PET_ZOOINFO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		MONSTER m;
		int labels;
		int indexID;
		int zooUserID;
		int zooPlayerID;
		String zooPlayerName;
		int stillMin;

		// Every monster is reset to not stationed first, so any monster absent from the reply ends
		// up with isStay 0.
		for (int i = 0; i < gameCanvas.allMonsterVec.size(); i++) {
			m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			m.isStay = 0;
		}

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			labels = (byte) Tool.readInt8(genData.saveData, genData.pindex,
					nt.len);
			// Label -1 is an empty entry with no further fields; any other value is stored as the
			// monster's isStay.
			if (labels == -1) {
				continue;
			}

			indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			zooUserID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			zooPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			zooPlayerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);

			stillMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			// Entries whose indexID matches no local monster are still read in full above, which
			// keeps the cursor aligned for the next entry.
			m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
					indexID);
			if (m != null) {
				T_Vector.vec_indexOf(gameCanvas.allMonsterVec, m);
				m.isStay = (short) labels;
				m.zooUserID = zooUserID;
				m.zooPlayerID = zooPlayerID;
				m.zooPlayerName = zooPlayerName;
				m.stillMin = stillMin;
			}
		}

		otherUiModule.gotoVIEW_PET_ZOOINFO_OL();
	}

	public static void sendFIND_ZOO_OL(int indexID) {
		int msg = 416;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	/**
	 * Handles the reply to placing a monster in a zoo: a hint string first, then the placement
	 * fields, then back to the previous screen with the hint shown.
	 */
	public static void doGet_FIND_ZOO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int zooUserID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int zooPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		String zooPlayerName = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		int stillMin = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
				indexID);
		if (m != null) {
			// The monster is removed and reinserted at its old index, so its position in
			// allMonsterVec stays the same after the update.
			int index = T_Vector.vec_indexOf(gameCanvas.allMonsterVec, m);
			T_Vector.vec_removeElement(gameCanvas.allMonsterVec, m);

			m.isStay = 1;
			m.zooUserID = zooUserID;
			m.zooPlayerID = zooPlayerID;
			m.zooPlayerName = zooPlayerName;
			m.stillMin = stillMin;

			T_Vector.vec_insertElementAt(gameCanvas.allMonsterVec, m, index);
		}

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void sendZOO_DRIVE_AWAY_OL(int monsterID) {
		int msg = 417;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	/**
	 * On a successful drive-away, the pet held in currentZooPat is removed from the zoo list and
	 * the reference is cleared.
	 */
	public static void doGet_ZOO_DRIVE_AWAY_OLL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		T_Vector.vec_removeElement(otherUiModule.netPatArray,
				otherUiModule.currentZooPat);
		otherUiModule.currentZooPat = null;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void sendZOO_GET_BACK_OL(int indexID) {
		int msg = 418;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	/**
	 * Relies on otherUiModule.zooPatIndex still holding the indexID of the monster whose return
	 * was requested, and marks that monster as no longer stationed.
	 */
	public static void doGet_ZOO_GET_BACK_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
				otherUiModule.zooPatIndex);
		m.isStay = 0;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}
	
	//删除NPC
	static void doDEL_NPC_OL(NET_DATA nt){
		// Removes the NPC with the received objID from three places: npcVec, the map points at its
		// position in mapPointPosVec, and npcArray.
		netDeal.receiveInit(nt);

		int delNpcID =  Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		
		// If either vector is missing, the handler returns right after reading the ID, and
		// npcArray is then left unchanged as well.
		if(gameCanvas.npcVec ==null || gameCanvas.mapPointPosVec ==null){
			return;
		}

		BASEOBJ n;
		MAPPOSXY t;
		int size = T_Vector.vec_getSize(gameCanvas.npcVec);
		int posSize = T_Vector.vec_getSize(gameCanvas.mapPointPosVec);
		for(int i=0;i<size;i++){
			n = (BASEOBJ)T_Vector.vec_elementAt(gameCanvas.npcVec, i);
			// For the first matching NPC, every map point at its current coordinates is removed,
			// then the NPC itself; the break matters because the removal shifts npcVec and leaves
			// size stale.
			if(n.objID ==delNpcID){
				//删除坐标
				for(int j=0;j<posSize;j++){
					t = (MAPPOSXY)T_Vector.vec_elementAt(gameCanvas.mapPointPosVec, j);
					if(t!=null){
						if(n.currentX==t.posx && n.currentY==t.posy){
							T_Vector.vec_removeElementAt(gameCanvas.mapPointPosVec, j);
						}
					}
				}
				
				T_Vector.vec_removeElementAt(gameCanvas.npcVec, i);

				break;
				
			}
		}
		
		//刷新出生点下的npc
		Vector vec = new Vector();
		BASEOBJ obj;
		BASEOBJ nArray[];
		// npcArray is rebuilt without entries carrying the deleted ID, keeping order: five spawn
		// NPCs with one match give a new array of four.
		for(int i=0;i<gameCanvas.npcArray.length;i++){
			obj = gameCanvas.npcArray[i];
			if(obj.objID!=delNpcID){
				vec.addElement(obj);
			}	
		}
		
		size = vec.size();

		nArray = new BASEOBJ[size];
		for(int i=0;i<nArray.length;i++){
			obj = (BASEOBJ)vec.elementAt(i);
			nArray[i] = obj;
		}
		gameCanvas.npcArray = nArray;
	}

	static void sendGET_MONSTER_INFO_OL(int userID, int playerID, int monsterID) {

		int msg = 73;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeInt32(monsterID);
		sendEnd(1, null);
	}

	/**
	 * readMonster fills currentMonster; on null the screen goes back, and currentState is then set
	 * to 462 in both cases.
	 */
	static void doGET_MONSTER_INFO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		otherUiModule.currentMonster = netDeal.readMonster(nt, null);
		if (otherUiModule.currentMonster == null) {
			robotol_init.goBack();

		}
		robotol_init.currentState = 462;
	}

	/**
	 * Deletes the selected alliance member and clamps the selection: with 3 members and index 2
	 * selected, 2 remain and the selection becomes 1.
	 */
	static void doNEWMEMBER_OL(NET_DATA nt) {
		LianMengModule.memberVec
				.removeElementAt(LianMengModule.lianmengMemberSel);

		if (LianMengModule.lianmengMemberSel > LianMengModule.memberVec.size() - 1) {
			LianMengModule.lianmengMemberSel = LianMengModule.memberVec.size() - 1;
		} else if (LianMengModule.lianmengMemberSel < 0) {
			LianMengModule.lianmengMemberSel = 0;
		}

		// The success hint is shown only when the reply type is 315.
		if (nt.netType == 315) {

			gameCanvas.addAutoHintInGame("成功删除");
		}

		robotol_init.goBack();
	}

	/**
	 * Requests a page of claimable achievements, using Tool.getTypeChengJiuCount as the page size.
	 */
	public static void sendGetCanChengJiuListOl(int currentPage) {

		int msg = 382;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getTypeChengJiuCount());

		sendEnd(1, null);

	}

	/**
	 * Same page request as above, filtered by achievement type, with the type ID sent as a single
	 * byte before the page number.
	 */
	public static void sendGetTypeChengJiuListOl(byte typeid, int currentPage) {

		int msg = 383;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(typeid);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getTypeChengJiuCount());

		sendEnd(1, null);
	}

	public static void sendGetChengHaoOl(int chengHaoId) {

		int msg = 386;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(chengHaoId);
		sendEnd(1, null);

	}


	/**
	 * Requests a page of achievements for the given user and player, using
	 * Tool.getAchievementCount as the page size.
	 */
	public static void sendGetChengJiuListOl(int currentPage, int userId,
			int playerId) {

		int msg = 381;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getAchievementCount());

		sendEnd(1, null);

	}

	/**
	 * Requests a page of titles for the given user and player, using Tool.getChengHaoCount as the
	 * page size.
	 */
	public static void sendGetChenghaoListOl(int currentPage, int userId,
			int playerId) {

		int msg = 380;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		gameCanvas.writeInt32(currentPage);
		int ttt = Tool.getChengHaoCount();
		gameCanvas.writeInt32(ttt);
		sendEnd(1, null);

	}

	public static void sendGetAllCanGetChengHaoOl() {

		int msg = 387;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);

	}

	public static void sendEquipChengHaoOl(int chenghaoId) {

		int msg = 584;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(chenghaoId);
		sendEnd(1, null);

	}



	/**
	 * Clears the equip flag on every title in chenghaoVec and then sets it on currentChengHao, so
	 * exactly one title shows as equipped locally.
	 */
	static void doEQUIP_XDCHENGHAO_OL(NET_DATA nt) {
		int count = gameCanvas.chenghaoVec.size();
		for (int i = 0; i < count; i++) {
			((ChengHao) gameCanvas.chenghaoVec.elementAt(i)).isEquip = 0;
		}
		gameCanvas.currentChengHao.isEquip = 1;
		gameCanvas.addAutoHintInGame("称号装备成功");
		robotol_init.goBack();
	}

	public static void sendUnequipChengHaoOl() {
		int msg = 585;

		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);

	}

	/**
	 * Set once the version check finishes, whether or not an update was offered.
	 */
	static boolean isHaveCheckGameVersion = false;

	/**
	 * A flag of 1 carries a version, a skipped int and a hint; any other flag carries nothing more
	 * and goes straight to the game start and the channel login.
	 */
	static void doGET_GAMEVERSION_OL(NET_DATA nt) {
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			int gameVersiont = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			// skipped field
			Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			String hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

			versionUpdate.newGameVersion = gameVersiont;

			// A server version equal to or below gVersion needs no update; a higher one resets
			// startByte and stopByte, sets the update flag and shows the hint for confirmation.
			if (gameVersiont <= robotol_init.gVersion) {

				isHaveCheckGameVersion = true;
				NewMainMenu.gotoGameBeg();
			} else {

				genData.startByte = 0;
				genData.stopByte = 0;
				gameCanvas.isUpdateVersion = true;
				gameCanvas.gotoConfirmHint(hint);
			}
		} else {

			isHaveCheckGameVersion = true;
			NewMainMenu.gotoGameBeg();
			qudaoManage.qudaoLogin();

		}
	}

	static void doUNEQUIP_XDCHENGHAO_OL(NET_DATA nt) {
		gameCanvas.currentChengHao.isEquip = 0;
		gameCanvas.addAutoHintInGame("称号卸载成功");
		robotol_init.goBack();
	}

	/**
	 * Parses a page of achievements: total points, max page and current page, then a counted list
	 * of name, point, time and description records.
	 */
	public static void doGET_CHENGJIU_LIST_OL(NET_DATA nt) {
		int number_title;

		netDeal.receiveInit(nt);

		gameCanvas.achieveArray = null;
		gameCanvas.achieve_AllPoint = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		number_title = readListCount(nt);

		gameCanvas.achieveArray = new Achieve[number_title];
		for (int i = 0; i < number_title; i++) {
			gameCanvas.achieveArray[i] = new Achieve();
			gameCanvas.achieveArray[i].achieve_title_name = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_point = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_time = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_information = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			// achieveVec is appended to here and not cleared in this handler.
			gameCanvas.achieveVec.addElement(gameCanvas.achieveArray[i]);
		}
		gameCanvas.achieve_title_state = 0;
		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;
		gameCanvas.projectAllState = false;

		robotol_init.goBack();

		robotol_init.currentState = 207;

	}

	public static void doGET_CHENGHAO_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int chenghao_num;

		// A flag of -1 means no current title is equipped, and in that case no name string
		// follows.
		int flag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (flag == -1) {
			gameCanvas.currrentTitle = null;
		} else {
			gameCanvas.currrentTitle = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		}
		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);

		chenghao_num = readListCount(nt);

		gameCanvas.Arraychenghao = null;
		gameCanvas.Arraychenghao = new ChengHao[chenghao_num];

		for (int i = 0; i < chenghao_num; i++) {

			// Each entry is a state byte followed by a title record read through
			// Tool.readChengHao; the byte is stored in equipmentchenghao.
			byte equipmentchenghao = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
			gameCanvas.Arraychenghao[i] = Tool.readChengHao(genData.saveData,
					nt.len);
			gameCanvas.Arraychenghao[i].equipmentchenghao = equipmentchenghao;

			gameCanvas.chenghaoVec.addElement(gameCanvas.Arraychenghao[i]);
		}

		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;

		otherUiModule.characterString = new String[2];

		robotol_init.goBack();

		robotol_init.currentState = 207;

	}

	public static void doGET_TYPE_CHENGJIU_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int chenghao_num;

		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);

		chenghao_num = readListCount(nt);

		gameCanvas.Arraychenghao = null;
		gameCanvas.Arraychenghao = new ChengHao[chenghao_num];

		for (int i = 0; i < chenghao_num; i++) {

			byte chengjiustate = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
			gameCanvas.Arraychenghao[i] = Tool.readChengHao(genData.saveData,
					nt.len);
			gameCanvas.Arraychenghao[i].equipmentchenghao = chengjiustate;
		}

		// The tab labels get one extra slot past titleHeadArray for the claimable tab;
		// doGET_CHENGHAO_OL tests that last index to choose which list to request.
		gameCanvas.titleHeadStrArr = new String[gameCanvas.titleHeadArray.length + 1];
		for (int i = 0; i < gameCanvas.titleHeadArray.length; i++) {
			gameCanvas.titleHeadStrArr[i] = gameCanvas.titleHeadArray[i].titleHeadName;
		}
		gameCanvas.titleHeadStrArr[gameCanvas.titleHeadArray.length] = "可领取";

		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;
		robotol_init.currentState = 207;

	}

	/**
	 * Rejects a negative count or one larger than the packet length and returns 0, so a count of
	 * 5000 in a 300-byte message yields an empty list instead of a huge allocation.
	 */
	private static int readListCount(NET_DATA nt) {
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (count < 0 || count > nt.len) {
			return 0;
		}
		return count;
	}

	/**
	 * After a claim, re-requests the current tab: the extra last tab asks for the claimable list,
	 * and any other tab asks for its type's list at the same page.
	 */
	public static void doGET_CHENGHAO_OL(NET_DATA nt) {

		if (gameCanvas.titleHeadStrArr.length - 1 == gameCanvas.achieve_title_state) {
			netDeal.sendGetCanChengJiuListOl(gameCanvas.achieve_currentPage);
		} else {
			netDeal.sendGetTypeChengJiuListOl(
					gameCanvas.titleHeadArray[gameCanvas.achieve_title_state].typeID,
					gameCanvas.achieve_currentPage);
		}
	}

	public static void doGET_ALL_CANGETCHENGHAO_OL(NET_DATA nt) {
		receiveInit(nt);
		String can_str = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.addAutoHintInGame(can_str);
		robotol_init.goBack();
	}

	/**
	 * After equipping a title, re-requests the current page of the player's own titles so the list
	 * reflects the change.
	 */
	public static void doEQUIP_CHENGHAO_OL(NET_DATA nt) {

		netDeal.sendGetChenghaoListOl(gameCanvas.achieve_currentPage,
				genData.loginInfo.userID, genData.loginInfo.playerID);
	}
	
	
	/**
	 * Asks the server to hand leadership to the given user and player.
	 */
	public static void sendCHANGE_LEADER_OL(int userID,int playerID) {

		int msg= 425;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);

	}

	
	public static void doCALL_WAIT_STATE_OL(NET_DATA nt) {
		receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.gotoWaitinState(str);

	}
	
	/**
	 * Updates progress counts for a task's terms; for an unknown task or one without terms it
	 * returns early, leaving the rest of the packet unread.
	 */
	public static void doUPDATE_TASK_ALLREADYCOUNT_OL(NET_DATA nt) {
		receiveInit(nt);
		int taskID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		
		TASK t = gameCanvas.getTask(taskID);
		if(t==null || t.termArray==null){
			return;
		}
		
		// term count, unused
		Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		
		// One int is read per local term in array order, and the term count byte is discarded, so
		// this relies on the local term array matching what the server sent.
		for(int i=0;i<t.termArray.length;i++){
			t.termArray[i].allReadyCount = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
		}
	}

}
