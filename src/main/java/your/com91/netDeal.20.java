package your.com91;

public class netDeal {

	static void doUPDATE_PLAYERNAMEINFO_OL(NET_DATA nt) {
		BASEOBJ bObj = teamManage.getRealMainMan();
		if (bObj == null) {
			return;
		}

		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		String bottomStr = null;
		int bottomRed = 0;
		int bottomGreen = 0;
		int bottomBlue = 0;
		String topAniPath = null;

		if (rt == 1) {
			bottomStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			bottomRed = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			bottomGreen = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			bottomBlue = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

		}

		rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			topAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			bObj.topAni = null;
		}

		bObj.topAniPath = topAniPath;
		bObj.bottomStr = bottomStr;
		bObj.bottomRed = bottomRed;
		bObj.bottomGreen = bottomGreen;
		bObj.bottomBlue = bottomBlue;

	}

	static void doGET_SHENXIANTEC_INTROL_OL(NET_DATA nt) {
		String intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		otherUiModule.tecIntroArray = Tool.breakLongString(intro, 165, GameFont.getHeight(), null, null, null);
		otherUiModule.tecName = name;

		robotol_init.goBack();
		otherUiModule.isW = 2;

	}

	static void doREINIT_SCENCE_OL(NET_DATA nt) {
		byte normalRe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (normalRe == 0) {
			gameCanvas.goBackAll(20);
			gameCanvas.doReinitSenceEvent(null);
		} else {
			// the scene is reinitialised later
			gameCanvas.needNormalRe = true;
		}

	}

	static void doUPDATE_HINTEFFECT_OL(NET_DATA nt) {
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.hintEffectIDVec.removeAllElements();
		for (int i = 0; i < size; i++) {
			int id = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			Integer it = new Integer(id);
			gameCanvas.hintEffectIDVec.addElement(it);
		}

	}
	
	static void doUPDATE_ZXJL_HINT_OL(NET_DATA nt) {
		int isCanGetZXJL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		frontUi.isCanGetZXJL = isCanGetZXJL;
		if (isCanGetZXJL == -2) {
			frontUi.fuliHint = "";
		} else if (isCanGetZXJL == -1) {
			frontUi.fuliHint = "可领取";
		} else {
			int needMin = isCanGetZXJL;
			frontUi.fuliHint = Tool.getCoreTimeStr(needMin) + "后领奖";
		}
		
		frontUi.drawFrontUi();
		
	}

	static void doDEL_ALL_MINITASK_OL(NET_DATA nt) {
		gameCanvas.myTaskVec.removeAllElements();

	}

	static void doUPDATE_PLAYER_ATTACK_COUNT(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.myAttackCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

	}

	static void doUPDATE_TDLQ_TIME_OL(NET_DATA nt) {
		int secondS = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.tdlqSec = secondS;
		frontUi.drawFrontUi();

	}

	static void doUPDATE_PLAYERPHYSICAL_OL(NET_DATA nt) {
		gameCanvas.myPhy = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	}

	static void doUPDATE_ISFIRSTPAY_OL(NET_DATA nt) {
		gameCanvas.isFirstPay = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}

	static void doGET_ITEMTAOBAO_LIST_OL(NET_DATA nt) {
		T_Vector vec = null;
		receiveInit(nt);
		gameCanvas.isSecondMenu = 0;

		int maxPageCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mailModle.maxMailPage = maxPageCount;
		mailModle.currentMailPage = currentPage;

		while (Tool.readInt8(genData.saveData, genData.pindex, nt.len) > 0) {
			if (vec == null) {
				vec = T_Vector.vec_create();
			}
			ITEM it = readItem(nt);
			it.isOnline = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			T_Vector.vec_addElement(vec, it);
		}

		ITEM[] itemArray;
		if (vec != null) {
			int size = T_Vector.vec_getSize(vec);
			itemArray = new ITEM[size];
			// items are stored in reverse order of arrival
			for (int i = 0; i < size; i++) {
				ITEM mmm = (ITEM) T_Vector.vec_elementAt(vec, size - 1 - i);
				itemArray[i] = mmm;
			}
			T_Vector.vec_removeAllElements(vec);
		} else {
			itemArray = new ITEM[0];
		}

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1) {
			MENU_BIN[] binArray = readMENU_BINArray(nt);
			gameCanvas.isSecondMenu = 0;
			gameCanvas.taobaoMenuArray2 = null;
			gameCanvas.taobaoMenuArray = null;
			gameCanvas.menuBinArray = binArray;
		}

		robotol_init.goBack();
		gameCanvas.gotoITEM_TAOBAO_STATE(itemArray);

	}

	static void doGET_SHOP_TYPE_DETAIL_OL(NET_DATA nt) {
		receiveInit(nt);

		if (shopScreen.itemSpecArray != null) {
			shopScreen.shopTypeName = null;
			byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			shopScreen.shopTypeName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int count = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			if (count < 0) {
				count = 0;
			}

			ITEM_SPEC[] itSpecArr = new ITEM_SPEC[count];
			for (int i = 0; i < count; i++) {
				ITEM_SPEC its = new ITEM_SPEC();
				int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				byte pingzhi = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				its.item = readItem(nt);
				its.itemID = itemID;
				its.price = price;
				its.coinType = coinType;
				its.pingzhi = pingzhi;
				itSpecArr[i] = its;
			}
			if (t >= 0 && t < shopScreen.itemSpecArray.length) {
				shopScreen.itemSpecArray[t] = itSpecArr;
			}
		}

	}

	static void doRELEASE_MONSTER_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.releaseMonsterItem(gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex));

	}

	static void doGET_HELP_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.helpBinArray = new HELP_BIN[count];
		for (int i = 0; i < count; i++) {
			String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			HELP_BIN bin = new HELP_BIN();
			byte c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String[] sonNameArray = new String[c];
			for (int j = 0; j < c; j++) {
				sonNameArray[j] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			bin.helpName = name;
			bin.sonNameArray = sonNameArray;
			gameCanvas.helpBinArray[i] = bin;
		}

		robotol_init.goBack();
		gameCanvas.gotoVIEW_HELP_LIST();

	}

	static void doUNEQUIP_PLAYER_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		byte equipIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (equipIndex < 0 || equipIndex >= itemBagModule.manEquipArray.length) {
			robotol_init.goBack();
			return;
		}

		if (rt == 1) {
			// 卸下的放到背包里
			ITEM it = itemBagModule.manEquipArray[equipIndex];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}

		}
		itemBagModule.manEquipArray[equipIndex] = null;
		robotol_init.goBack();

	}

	static void doEQUIP_PLAYER_ITEM_OL(NET_DATA nt) {
		byte rt = 0;
		receiveInit(nt);

		byte equipIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (equipIndex < 0 || equipIndex >= itemBagModule.manEquipArray.length) {
			robotol_init.goBack();
			return;
		}

		if (rt == 1) {
			ITEM it = itemBagModule.manEquipArray[equipIndex];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}

		}
		itemBagModule.manEquipArray[equipIndex] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();

	}

	static void doEQUIP_CAR_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			// the replaced item goes back to the bag
			ITEM it = itemBagModule.manEquipArray[5];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}
		}
		itemBagModule.manEquipArray[5] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("座驾准备完毕！");

	}

	static void doEQUIP_MODLE_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			// the replaced item goes back to the bag
			ITEM it = itemBagModule.manEquipArray[4];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}
		}
		itemBagModule.manEquipArray[4] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("造型改变完毕！");

	}

	static void doDEL_TASK_FROM_HINTVEC_OL(NET_DATA nt) {
		if (gameCanvas.checkCanFinishTaskVec != null) {
			receiveInit(nt);
			TASK t = gameCanvas.getTask(Tool.readInt32(genData.saveData, genData.pindex, nt.len));
			if (t != null) {
				T_Vector.vec_removeElement(gameCanvas.checkCanFinishTaskVec, t);
			}
		}

	}

	static void doUPDATE_ITEM_TZGETCOUNT_OL(NET_DATA nt) {
		int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte getCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			it.currentGetCount = getCount;
		}

	}

	static void doUPDATE_JUMPID_OL(NET_DATA nt) {
		receiveInit(nt);
		gameCanvas.nextJumpID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

	}

	static void doUPDATE_MAPOBJPATH_OL(NET_DATA nt) {
		receiveInit(nt);

		String path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		BASEOBJ obj = teamManage.getRealMainMan();
		if (obj != null) {
			obj.manTypeObj.srcPath = path;
			obj.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(path);
		}

		if (teamManage.myTeamVec != null && teamManage.isTeamLeader && teamManage.oldMainMan != null) {

			obj = teamManage.oldMainMan;
			obj.manTypeObj.srcPath = path;
			obj.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(path);

		}

	}

	static void doUPDATE_CHI_OL(NET_DATA nt) {
		int hpChi = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int mpChi = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.hpChi = hpChi;
		gameCanvas.mpChi = mpChi;

	}

	static void doNEED_FINISH_ZHUAGUI_JUMP_OL() {
		gameCanvas.zhuaguiJump = true;

	}

	static void doUPDATE_ZHANCHANGSORE_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.myLMSort = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		gameCanvas.releaseZCLMINFO();

		gameCanvas.zclmName = new String[size];
		gameCanvas.zclmScore = new int[size];
		gameCanvas.zclmIndex = new int[size];

		for (int i = 0; i < size; i++) {

			gameCanvas.zclmIndex[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zclmScore[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zclmName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		}

	}

	static void sendGET_SORTLM_LIST_OL(int currentPage, int onePageCount) {
		int msg = 347;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);

	}

	static void doGET_SORTLM_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.maxSortLMPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.currentSortLMPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		SIMPLE_LM_INFO[] lmInfoArray = new SIMPLE_LM_INFO[size];
		for (int i = 0; i < size; i++) {
			int lmIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int todayScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String lmName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int manCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			SIMPLE_LM_INFO info = new SIMPLE_LM_INFO();
			info.index = lmIndex;
			info.todayScore = todayScore;
			info.lmName = lmName;
			info.manCount = manCount;
			lmInfoArray[i] = info;
		}

		robotol_init.goBack();
		gameCanvas.gotoVIEW_LMSORT_LIST_STATE(lmInfoArray);

	}

	static void doSET_IN_FUBEN_MAP(NET_DATA nt) {
		int rr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rr == 1) {
			gameCanvas.isInFuben = true;

		} else {
			gameCanvas.isInFuben = false;
		}

	}

	static void doINIT_CANNOT_OWNER_USE_TECIDARRAY(NET_DATA nt) {
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.cannotSelOwnerTecIDArray = new int[size];

		for (int i = 0; i < size; i++) {
			gameCanvas.cannotSelOwnerTecIDArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		}

	}

	static void doUPDATE_INITMONSTER_VEC_OL(NET_DATA nt) {
		receiveInit(nt);
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int op = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (op == 1) {

				int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MONSTER mmm = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
				if (mmm != null) {
					readMonster(nt, mmm);
				}
			}

		}
	}

	static void doBACK_GET_SHENXIAN_OL(NET_DATA nt) {

		MONSTER m = readMonster(nt, null);
		T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);

	}

	static void doUPDATE_ISNOBOMBATTACK_OL(NET_DATA nt) {

		int ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (ck == 0) {
			gameCanvas.isNoBombAttack = false;

		} else {
			gameCanvas.isNoBombAttack = true;
		}

	}

	static void doUPDATE_PEIYANGDAN_USECOUNT_OL(NET_DATA nt) {

		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
		if (m != null) {
			m.peiyangCount = count;

		}

	}

	static void doUPDATE_TIME_COUNTDOWN_OL(NET_DATA nt) {
		int second = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int countDownType = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		timeCountDownBin bin = new timeCountDownBin();
		bin.second = second;
		bin.type = countDownType;

		timeCountDownManage.addTimeDownBin(bin);

	}

	static void doUPDATE_FOLLOW_MONSTER_NAME(NET_DATA nt) {

		String name = "";
		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		BASEOBJ main = teamManage.getRealMainMan();
		if (main == null || main.robotVec == null) {
			return;
		}

		int size = T_Vector.vec_getSize(main.robotVec);
		for (int i = 0; i < size; i++) {
			BASEOBJ bbb = ((BASEOBJ) T_Vector.vec_elementAt(main.robotVec, i));
			if (bbb.objID == monsterIndex) {
				bbb.name = name;
				break;
			}

		}

	}

	static void doUPDATE_TECINTRO_BACK_OL(NET_DATA nt) {

		String intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		otherUiModule.tecIntroArray = Tool.breakLongString(intro, 165, GameFont.getHeight(), null, null, null);
		otherUiModule.tecName = name;

	}

	static void doINIT_CURRENT_MUSIC_TYPE_OL(NET_DATA nt) {
		byte musicType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		musicManage.startPlayerMusic(musicType);

	}

	static void doDEL_FRIEND_OR_BLACK_BACK_OL(NET_DATA nt) {
		int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (friendManage.friendArray == null) {
			return;
		}
		int size = friendManage.friendArray.size();
		for (int i = 0; i < size; i++) {
			FRIEND_OBJ_NET_NPC fd = (FRIEND_OBJ_NET_NPC) friendManage.friendArray.elementAt(i);
			if (fd.playerID == playerID) {
				friendManage.friendArray.removeElement(fd);
				break;
			}
		}

	}


	static void doGET_NEWPLAYERNAME_OL(NET_DATA nt) {
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		mainMenu.newPlayerName = name;
	}


	static void doEXP_UP_SHOW_OL(NET_DATA nt) {
		byte isManExp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int exp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		expUpBin bin = new expUpBin();
		bin.isManExp = isManExp;
		bin.exp = exp;
		int size = gameCanvas.expUpBinVec.size();
		bin.waitFrame = -(size * 4);

		gameCanvas.expUpBinVec.addElement(bin);

	}
}
