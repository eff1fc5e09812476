/*
 * Builds outgoing game requests and applies the server's replies to shared client state. Each send
 * method calls sendGen, writes a header or message code and its fields through gameCanvas, then
 * calls sendEnd(1, null). Each do handler reads fields in wire order from genData.saveData at the
 * shared cursor genData.pindex, bounded by nt.len, and updates static state in gameCanvas,
 * shopScreen, otherUiModule and monster objects. Many handlers also rely on UI selections such as
 * shopScreen.currentSelItem made before the request was sent, so those must not change while a
 * reply is pending.
 */
package your.com91;
import java.util.Vector;

/*
 * Builds and sends network requests and handles the matching replies.
 */
public class netDeal {
	
	/**
	 * Prints each byte as a signed decimal followed by a space, with no trailing newline, so a
	 * byte 0xFF shows as -1.
	 */
	static void pringdata(byte[] data){
		for(int i = 0 ; i < data.length ; i++){
			System.out.print(data[i] +" ");
		}
	}
	

	
	/**
	 * Clears gameAttack.isStartAttackTimeCount before building the packet. The payload follows the
	 * standard header as four 32-bit ints in a fixed order: attack type, technique ID, technique
	 * level, then target index.
	 */
	static void sendATTACK_SCREEN_DO_TECATTACK(int attackT, int tecID,
	                                            int tecLevel, int targetIndex)
	{
		int msg = 183;
		gameAttack.isStartAttackTimeCount = 0;
		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(attackT);

		gameCanvas.writeInt32(tecID);
		gameCanvas.writeInt32(tecLevel);
		gameCanvas.writeInt32(targetIndex);

		sendEnd(1, null);
	}

	/**
	 * Reads the user name and then the password, in that order, and flags that player data now
	 * exists before switching to state 1.
	 */
	static void doREGISTER_GAME_OL(NET_DATA nt) {
		receiveInit(nt);

		genData.loginInfo.userName = Tool.readUTF(genData.saveData,
		                                          genData.pindex,
		                                          nt.len);

		genData.loginInfo.passWord = Tool.readUTF(genData.saveData,
		                                          genData.pindex,
		                                          nt.len);

		NewMainMenu.isHavePlayerData = 1;
		robotol_init.currentState = 1;
	}

	/**
	 * The read order is fixed: user ID, then the nengliangKuai count, then the key string. The
	 * data is saved before the version request is sent.
	 */
	static void doLOGIN_GAME_OL(NET_DATA nt) {
		receiveInit(nt);

		genData.loginInfo.userID = Tool.readInt32(genData.saveData,
		                                           genData.pindex,
		                                           nt.len);

		robotol_init.nengliangKuai = Tool.readInt32(genData.saveData,
		                                             genData.pindex,
		                                             nt.len);
		genData.loginInfo.keyStr = Tool.readUTF(genData.saveData,
		                                         genData.pindex,
		                                         nt.len);

		NewMainMenu.savePlayerData();
		
		sendGetNowVersion();
	}

	/**
	 * Holds the server index captured when a register or login request is sent, copied from
	 * robotol_init.portServerIndex.
	 */
	static int currentServerIndex = 0;

	/**
	 * ID 0 selects message 249 and any other value selects 250. Unlike the other senders, it
	 * writes only the message code as a 16-bit value instead of calling writeDataHead.
	 */
	static void sendREGISTER_OR_LOGIN_GAME_OL(byte ID, String userName,
	                                           String passWord, int serverID)
	{
		int msg;
		if (ID == 0)
			msg = 249;
		else
			msg = 250;

		// The server index and address are captured before the packet is built, so later traffic
		// uses the server this request went to.
		currentServerIndex = robotol_init.portServerIndex;
		NewTheard.severUIL = NewTheard.StringUIL;

		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(userName);
		gameCanvas.writeUTF(passWord);

		// registration sends -1 instead of a server ID
		if (ID == 0)
			gameCanvas.writeInt32(-1);
		else
			gameCanvas.writeInt32(serverID);

		sendEnd(1, null);
	}

	/**
	 * A result byte of 1 moves the item in the equipment slot chosen by bagPage_FigureMechaSwitch
	 * back into the bag and empties that slot. Any other value leaves both unchanged, and goBack
	 * runs in every case.
	 */
	static void doUNEQUIP_MODLE_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (rt == 1) {
			ITEM it = itemBagModule.manEquipArray[shopScreen.bagPage_FigureMechaSwitch];
			
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors,
				                  0);
			}
			itemBagModule.manEquipArray[shopScreen.bagPage_FigureMechaSwitch] = null;
		}
		robotol_init.goBack();
	}

	/**
	 * The price is stored in isOneRepair and oneRepairPrice so a confirmation from the hint dialog
	 * can act on it. For example, a price of 500 yields a prompt containing "500" between the two
	 * fixed text pieces.
	 */
	static void doGET_ONEREPAIR_PRICE_OL(NET_DATA nt) {
		receiveInit(nt);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String temp = strDo.intToStr(price);
		String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("维修此装备需要支付金钱 ", temp),
		                                  ",是否确定？");
		robotol_init.goBack();

		gameCanvas.isOneRepair = 1;
		gameCanvas.oneRepairPrice = price;
		gameCanvas.gotoHint(str);
	}

	/**
	 * The message code comes from the caller. Tool.getArrayCount(objArray, 0) sets the count, and
	 * only that many leading entries are sent. For two entries the body is the count 2 followed by
	 * four ints: ID then level for each entry.
	 */
	static void sendGET_TEC_OL(int t, MAN_MONSTER_TEC_OBJ[] objArray) {
		int msg = t;
		sendGen(msg);
		int count = 0;

		count = Tool.getArrayCount(objArray, 0);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(count);

		for (int i = 0; i < count; i++) {
			MAN_MONSTER_TEC_OBJ obj = (MAN_MONSTER_TEC_OBJ) objArray[i];
			gameCanvas.writeInt32(obj.tecID);
			gameCanvas.writeInt32(obj.tecLevel);
		}

		sendEnd(1, null);
	}

	/**
	 * Replaces the current alliance info with whatever readLIANMENG_INFO parses.
	 */
	static void doUPDATE_LIANMENGINFO_OL(NET_DATA nt) {
		LIANMENG_INFO lm = LianMengModule.readLIANMENG_INFO(nt);

		LianMengModule.currentLianmengInfo = lm;
	}

	/**
	 * Reads without calling receiveInit, so it continues from wherever the shared cursor already
	 * stands. It reads an ID followed by a time value.
	 */
	static void doUPDATE_HIGHERMEMBER_INFO_OL(NET_DATA nt) {
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		int timeV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.higherMemberID = id;
		gameCanvas.higherMemberTimeMin = timeV;
	}

	/**
	 * Reads without receiveInit. If the index matches no monster in shenXianMonsterVec, the flag
	 * is read but discarded.
	 */
	static void doUPDATE_SHENXIAN_ISCANJINHUA_OL(NET_DATA nt) {
		int shenxianIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);
		byte isCanjin = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		MONSTER shenxianM = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                                      shenxianIndex);

		if (shenxianM != null) {
			shenxianM.isCanjinhua = isCanjin;
		}
	}

	/**
	 * Updates item durability for one monster and collects hint text for every item that just
	 * reached zero.
	 */
	static void doUPDATE_MONSTER_ITEM_USECOUNT_OL(NET_DATA nt) {
		String hintStr = "";
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);
		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                              monsterIndex);
		// A negative value means this slot is left unchanged. The value is read even when there is
		// no attack item, which keeps the cursor aligned for the defence values that follow.
		int useCount = Tool.readInt16(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);
		if (useCount >= 0) {
			if (m.atkItem != null) {
				// A hint is added only on a drop from positive to exactly 0. For example, 3 to 0
				// appends the item name and the repair text, ended by '&'. A value already at 0
				// adds nothing.
				if (m.atkItem.useCount > 0
				   && (useCount == 0))
				{
					String str = ITEM.getItemName(m.atkItem, m.atkItem.itemID);
					 hintStr = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, str),
					                                  "已经损坏, 需要维修！&");
				}
					m.atkItem.useCount = (short) useCount;
			}
		}

		// The number of defence values read comes from this client's own dfdItem array, so the
		// server must send exactly one 16-bit value per slot.
		int count = Tool.getArrayCount(m.dfdItem, 0);

		for (int i = 0; i < count; i++) {
			// One value is consumed per slot even when the slot is empty, so the positions of
			// later values stay correct.
			useCount = Tool.readInt16(genData.saveData,
			                                    genData.pindex,
			                                    nt.len);
			if (useCount >= 0) {
				if (m.dfdItem[i] != null) {
					if ((m.dfdItem[i].useCount > 0)
					   && (useCount == 0))
					{
						String str = ITEM.getItemName(m.dfdItem[i],
						                              m.dfdItem[i].itemID);
						hintStr = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, str),
						                                   "已经损坏, 需要维修！&");
					}
					m.dfdItem[i].useCount = (short) useCount;
				}
			}
		}
		// The hint is shown and the screen is left only when at least one item broke.
		if (hintStr != null
		   && Tool.mrc_strcmp(hintStr, "") != 0)
		{
			gameCanvas.isUpdateItemUseHint = 1;
			gameCanvas.addAutoHintInGame(hintStr);
			robotol_init.goBack();
		}
	}

	/**
	 * Looks in allMonsterVec first and falls back to shenXianMonsterVec, then reads the short-form
	 * monster data. No receiveInit call is made here.
	 */
	static void doUPDATE_SIMPLE_MONSTER_OL(NET_DATA nt) {
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m == null) {
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                          monsterIndex);
		}

		readMonsterSimpleInFight(nt, m);
	}

	/**
	 * Opens the attribute view only when the index matches a monster in allMonsterVec.
	 */
	static void doCALL_OPEN_MONSTER_OL(NET_DATA nt) {
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m != null)
			gameCanvas.gotoMonsterAttribute(m);
	}

	/**
	 * Uses the same two-list lookup as the short-form update, then reads the full monster record
	 * and redraws the front UI.
	 */
	static void doUPDATE_MONSTER_OL(NET_DATA nt) {
		receiveInit(nt);
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m == null) {
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                          monsterIndex);
		}
		readMonster(nt, m);
		
		frontUi.drawFrontUi();
	}

	static void doLOSE_TEC_OL(NET_DATA nt) {
		receiveInit(nt);

		// The first 32-bit field is read only to advance the cursor; its value is not used.
		Tool.readInt32(genData.saveData,
		               genData.pindex,
		               nt.len);

		byte isDel = Tool.readInt8(genData.saveData,
		                           genData.pindex,
		                           nt.len);
		int tecPoint = Tool.readInt32(genData.saveData,
		                               genData.pindex,
		                               nt.len);
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                              monsterIndex);
		m.tecPoint = tecPoint;

		// The count sets the size of the new technique array, and exactly that many technique
		// objects are then read.
		int count = Tool.readInt32(genData.saveData,
		                           genData.pindex,
		                           nt.len);
		MAN_MONSTER_TEC_OBJ[] mtArray = new MAN_MONSTER_TEC_OBJ[count];

		for (int i = 0; i < count; i++) {
			mtArray[i] = (MAN_MONSTER_TEC_OBJ) readMONSTER_TEC_OBJ(nt);
		}

		// The hint text comes after the technique list, so it must be read last.
		String hh = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		// The array is installed before the new technique list is requested and the hint is shown.
		setNewMonsterTecObjArray(m, mtArray, isDel);
		sendGET_NEW_TEC_LIST_OL();
		gameCanvas.addAutoHintInGame(hh);

		robotol_init.goBack();
	}

	/**
	 * Replaces the monster's technique array with mtArray.
	 */
	static void setNewMonsterTecObjArray(MONSTER m,
	                                     MAN_MONSTER_TEC_OBJ[] mtArray,
	                                     byte isDel)
	{
		if (m.tecObjArray != null)
			m.tecObjArray = null;
		m.tecObjArray = mtArray;

		// When isDel is 0, clears the cached intro of the technique at the current selection,
		// looked up in the new array. This runs before the selection is reset to 0, so it uses the
		// old index.
		if (isDel == 0) {
			int tecID = m.tecObjArray[monsterState.monsterAttSel].tecID;
			if (monsterState.monsterTecArray[tecID].intro != null)
				monsterState.monsterTecArray[tecID].intro = null;
		}
		// Resetting the selection and clearing itemIntroArray makes the list and its intro text
		// rebuild from the first entry.
		monsterState.monsterAttSel = 0;
		shopScreen.itemIntroArray = null;
	}

	/**
	 * Does the same as setNewMonsterTecObjArray, but for the player's technique list and the
	 * npnSel selection.
	 */
	static void setNewManTecObjArray(MAN_MONSTER_TEC_OBJ[] mtArray, byte isDel) {

		gameCanvas.netNpcNomalInfo.manTecObjArray = mtArray;

		if (isDel == 0) {
			int tecID = gameCanvas.netNpcNomalInfo.manTecObjArray[gameCanvas.npnSel].tecID;
			if (gameCanvas.manTecArray[tecID].intro != null)
				gameCanvas.manTecArray[tecID].intro = null;
		}
		gameCanvas.npnSel = 0;
		shopScreen.itemIntroArray = null;
	}

	static void doUPDATE_MYLIANMENGDATA_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.lianmengIndex = Tool.readInt32(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		gameCanvas.lianmengZhiwei = Tool.readInt32(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		// A flag of 1 means an alliance name follows. Any other value means no name is read and
		// myLianmengName is set to null.
		byte rt = Tool.readInt8(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		gameCanvas.myLianmengName = null;

		String lmName = null;
		if (rt == 1)
			lmName = Tool.readUTF(genData.saveData,
			                                   genData.pindex,
			                                   nt.len);
		gameCanvas.myLianmengName = lmName;
	}

	/**
	 * Shows the server's text as a hint and sets isAddLM so the hint's confirmation can be told
	 * apart from other hints.
	 */
	static void doGET_ADD_LIANMENINTRO_OL(NET_DATA nt) {

		receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		robotol_init.goBack();
		gameCanvas.gotoHint(str);
		gameCanvas.isAddLM = 1;
	}

	static void sendGET_CANGKU_ITEM_LIST_OL() {
		int msg = 376;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		sendEnd(1, null);
	}

	/**
	 * The item count is a signed byte, so values above 127 are negative and no items are read.
	 */
	static void doGET_CANGKU_ITEM_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		byte size = Tool.readInt8(genData.saveData, genData.pindex,
		                          nt.len);

		int i;
		// Every warehouse vector is recreated before items are added, so the list fully replaces
		// the previous contents.
		for (i = 0; i < gameCanvas.itemCangkuVectors.length; i++) {
			gameCanvas.itemCangkuVectors[i] = T_Vector.vec_create();
		}

		for (i = 0; i < size; i++) {
			// Each item is added with category 2, the same category the other warehouse handlers
			// use for itemCangkuVectors.
			ITEM it = (ITEM) readItem(nt);
			ITEM.addItemToBag(it,
			                  (byte) 0,
			                  gameCanvas.itemCangkuVectors,
			                  2);
		}
		// Clearing cangkuItemArray makes the warehouse screen rebuild its display list on entry.
		shopScreen.cangkuItemArray = null;
		shopScreen.gotoCangKu();
	}

	static void sendADD_CANGKU_ITEM_OL(int itemIndex) {
		int msg = 377;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	/**
	 * Reads no payload. It moves shopScreen.currentSelItem from the bag (category 0) into the
	 * warehouse (category 2), so that selection must still be the item sent by
	 * sendADD_CANGKU_ITEM_OL.
	 */
	static void doADD_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemVectors,
		                 0);
		ITEM.addItemToBag(shopScreen.currentSelItem,
		                  (byte) 0,
		                  gameCanvas.itemCangkuVectors,
		                  2);
		shopScreen.gotoCangKu();
		gameCanvas.addAutoHintInGame("物品已放入仓库!");
	}

	static void sendDEL_CANGKU_ITEM_OL(int itemIndex) {
		int msg = 379;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	/**
	 * Removes the selected item from the warehouse vectors only and stays on the warehouse screen.
	 */
	static void doDEL_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemCangkuVectors,
		                 2);
		shopScreen.gotoCangKu();
		gameCanvas.addAutoHintInGame("物品已丢弃");
	}

	/**
	 * Sends the item's index and then its ID.
	 */
	static void sendREMOVE_CANGKU_ITEM_OL(int itemIndex, int itemID) {
		int msg = 378;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(itemID);

		sendEnd(1, null);
	}

	/**
	 * Only removes the selected item from the warehouse vectors, then leaves the screen.
	 */
	static void doREMOVE_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemCangkuVectors,
		                 2);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("物品已放入背包");
	}

	/**
	 * An index of -1 means no pet is active. The hint appears only while in state 400, but the
	 * index is stored and the UI redrawn in every state.
	 */
	static void doUPDATE_CURRENT_PET_OL(NET_DATA nt) {

		int idex = Tool.readInt32(genData.saveData,
		                          genData.pindex,
		                          nt.len);
		gameCanvas.mainPatIndex = idex;

		if (robotol_init.currentState == 400) {
			if (gameCanvas.mainPatIndex == -1)
				gameCanvas.addAutoHintInGame("宠物已去休息");
			else
				gameCanvas.addAutoHintInGame("宠物已召唤成功");
		}

		frontUi.drawFrontUi();

	}

	static void sendSET_CURRENT_PET_OL(int monsterIndex) {
		int msg = 406;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void doSET_CURRENT_PET_OL(NET_DATA nt) {
		robotol_init.goBack();
	}

	/**
	 * Sends the index of the monster that receives the effect, then the index of the pet being
	 * given up.
	 */
	static void sendJIPIN_OL(int currentMonsterIndex, int monsterIndex) {
		int msg = 407;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(currentMonsterIndex);

		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	/**
	 * The receiving monster is updated first. The given-up pet is then looked up from selPatIndex;
	 * if that is -1, null is passed to doAbondMonster.
	 */
	static void doJIPIN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		MONSTER m = null;
		if (otherUiModule.selPatIndex != -1)
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
			                                      otherUiModule.selPatIndex);
		gameCanvas.doAbondMonster(m);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经祭献宠物！");
	}

	static void sendEQUIP_DIAOWEN_OL(int monsterIndex, int itemIndex, byte dw_id) {
		int msg = 408;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt8(dw_id);

		sendEnd(1, null);
	}

	/**
	 * The monster record comes before the isSame byte, so it must be parsed first.
	 */
	static void doEQUIP_DIAOWEN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		byte isSame = Tool.readInt8(genData.saveData, genData.pindex,
		                            nt.len);

		// When isSame is 1, the item previously in the slot goes back to the bag before the new
		// item leaves the bag and takes the slot at diaowen_sel.
		if (isSame == 1 && otherUiModule.currentDiaowen != null)
			ITEM.addItemToBag(otherUiModule.currentDiaowen,
			                  (byte) 0,
			                  gameCanvas.itemVectors, 0);
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemVectors,
		                 0);

		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = shopScreen.currentSelItem;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("雕纹已成功装备！");
	}

	static void sendUNEQUIP_DIAOWEN_OL(int monsterIndex, byte dw_id) {
		int msg = 409;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(dw_id);

		sendEnd(1, null);
	}

	static void sendPUTOFF_JINGPO_ITEM_OL(int itemIndex, int monsterIndex) {
		int msg = 579;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void doPUTOFF_JINGPO_ITEM_OL(NET_DATA nt) {
		robotol_init.goBack();
	}

	/**
	 * Follows the same read order as the equip reply, but empties the slot at diaowen_sel instead
	 * of filling it.
	 */
	static void doUNEQUIP_DIAOWEN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		byte isSame = Tool.readInt8(genData.saveData, genData.pindex,
		                            nt.len);

		if (isSame == 1 && otherUiModule.currentDiaowen != null)
			ITEM.addItemToBag(otherUiModule.currentDiaowen,
			                  (byte) 0,
			                  gameCanvas.itemVectors, 0);

		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = null;
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame("雕纹已成功卸载！");
	}

	/**
	 * Sends every queued battle action in one packet, with the action count written as a single
	 * byte.
	 */
	public static void sendATTACK_ACTION_OBJ_ARRAY_OL(Vector objVec) {
		int msg = 419;
		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		// A null vector is sent as a count of zero with no actions.
		int count = 0;
		if (objVec != null) {
			count = objVec.size();
		}
		gameCanvas.writeInt8(count);

		for (int i = 0; i < count; i++) {
			ACTION_OBJ obj = (ACTION_OBJ) objVec.elementAt(i);

			gameCanvas.writeInt8(obj.actionType);

			FIGHT_BIN targetFb = (FIGHT_BIN) obj.targetFightBin;

			// The side flag is 1 only when the target's fight bin is the same object as
			// gameCanvas.ourFightBin.
			boolean isOur = false;
			if (targetFb == gameCanvas.ourFightBin)
				isOur = true;

			// 当前怪物的ArrayIndex
			gameCanvas.writeInt8(obj.myMonsterArrayIndex);

			// Each action starts with its type and the acting monster's index. Only types 0, 2 and
			// 3 add more fields, and any other type sends just those two bytes.
			switch (obj.actionType) {
				case 0:
					gameCanvas.writeInt32(obj.targetMonsterArrayIndex);
					break;
				// Example: a skill on two targets writes the side flag, the 32-bit count 2, two
				// one-byte target indexes, then the 32-bit skill ID.
				case 2:
					gameCanvas.writeInt8(isOur ? 1 : 0);
					gameCanvas.writeInt32(obj.skillTargetIndexArray.length);
					for (int k = 0; k < obj.skillTargetIndexArray.length; k++) {
						gameCanvas.writeInt8(obj.skillTargetIndexArray[k]);
					}
					gameCanvas.writeInt32(obj.skillID);
					break;
				// For an item action, the target index is written as one byte, unlike the 32-bit
				// index written for type 0.
				case 3:
					gameCanvas.writeInt8(isOur ? 1 : 0);
					// 怪物的arrayIndex
					gameCanvas.writeInt8(obj.targetMonsterArrayIndex);
					gameCanvas.writeInt32(obj.it.index);
					break;
				default:
					break;
			}
		}
		sendEnd(1, null);
	}

	// 发送删除头像的消息
	public static void sendDelPhotoOl(int index) {
		int msg = 391;

		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		// Uses the standard header followed by the 32-bit index of the photo to delete.
		gameCanvas.writeInt32(index);

		sendEnd(1, null);
	}

}
