package your.com91;

public class netDeal {

	static int allDownFile = 0;
	static int maxDownFileCount = 0;
	static int delItemState = 0;
	static int useItemRtState = 0;

	

	static void doReceiveGetServerNoice(NET_DATA nt) {
		int len = nt.len;
		receiveInit(nt);

		int gotoUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int gotoPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int gotoSessionID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.inGameDown2Version = Tool.readInt32(genData.saveData, genData.pindex, nt.len);// 游戏中二次下载版本
		gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.maxLevelUp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);// 一次升级上限
		int rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (rt >= 0) {
			// 去下载 。
			startDownVec(rt, nt);
		}

		Tool.readUTF(genData.saveData, genData.pindex, nt.len);// nowMOTD

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (gameCanvas.occupationNameArray != null)
			gameCanvas.occupationNameArray = null;
		if (gameCanvas.occupationIntroArray != null)
			gameCanvas.occupationIntroArray = null;
		gameCanvas.occupationNameArray = new String[count];
		gameCanvas.occupationIntroArray = new String[count];
		int i;
		for (i = 0; i < count; i++) {
			gameCanvas.occupationNameArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.occupationIntroArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		// 基础数据只在 chenghaoArray 尚未接收时读取
		if (gameCanvas.chenghaoArray == null) {
			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			if (gameCanvas.mapVersionArray != null)
				gameCanvas.mapVersionArray = null;

			gameCanvas.mapVersionArray = new short[count];
			for (i = 0; i < count; i++) {
				short v = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
				gameCanvas.mapVersionArray[i] = v;
			}

			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			if (gameCanvas.chenghaoArray != null)
				gameCanvas.chenghaoArray = null;

			gameCanvas.chenghaoArray = new String[count];
			for (i = 0; i < count; i++) {
				String c = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				gameCanvas.chenghaoArray[i] = c;
			}

			gameCanvas.kuangOneValue = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.kuangOnePrice = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			if (gameCanvas.robotImagePath != null) {
				gameCanvas.robotImagePath = null;
				gameCanvas.releaseRobotImageAni();
				gameCanvas.robotImageAniArray = null;
				gameCanvas.robotImageWaitCount = null;
			}
			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			gameCanvas.robotImagePath = new String[count];
			gameCanvas.robotImageAniArray = new ANI_MAP[count];
			gameCanvas.robotImageWaitCount = new byte[count];
			for (i = 0; i < count; i++) {
				gameCanvas.robotImagePath[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				gameCanvas.robotImageAniArray[i] = null;
				gameCanvas.robotImageWaitCount[i] = 0;
			}

			if (gameCanvas.chenghaoImgPath != null)
				gameCanvas.chenghaoImgPath = null;

			gameCanvas.chenghaoImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.chenghaoImg = null;

			if (gameCanvas.manTecImgPath != null)
				gameCanvas.manTecImgPath = null;

			gameCanvas.manTecImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.manTecImg = null;

			if (gameCanvas.monsterTecImgPath != null)
				gameCanvas.monsterTecImgPath = null;

			gameCanvas.monsterTecImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.monsterTecImg = null;

			gameCanvas.oneBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.monsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.fuzhuMonsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.onSellBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.onSellMonsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.fujianItemMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.fujianMonsterMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.dfdCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(gameCanvas.dfdCount, nt))
				return;
			gameCanvas.dfdTypeIDArray = null;
			if (gameCanvas.dfdTypeIDArray == null) {
				gameCanvas.dfdTypeIDArray = new int[gameCanvas.dfdCount];
				for (i = 0; i < gameCanvas.dfdCount; i++) {
					gameCanvas.dfdTypeIDArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			if (otherUiModule.rankNameArray != null)
				otherUiModule.rankNameArray = null;

			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			otherUiModule.rankNameArray = new String[count];
			for (i = 0; i < count; i++) {
				otherUiModule.rankNameArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.attackTimeCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.leitaiMapID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiDir = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.monsterOccName = new String[count];
			for (i = 0; i < count; i++) {
				gameCanvas.monsterOccName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.equipTypeArray = new EQUIP_TYPE[count];
			for (i = 0; i < count; i++) {
				gameCanvas.equipTypeArray[i] = readEquipType(nt);
			}

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.xqRateArray = new byte[count];
			for (i = 0; i < count; i++) {
				gameCanvas.xqRateArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.stateImagePath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.stateAttArray = new STATEATT[count];
			for (i = 0; i < count; i++) {
				STATEATT sAtt = new STATEATT();
				sAtt.id = i;
				sAtt.imgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				sAtt.stateName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				sAtt.showLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				sAtt.showPos = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

				byte cc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				if (cc == 1) {
					sAtt.showAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
					sAtt.showAni = null;
				}

				sAtt.isDrawBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				gameCanvas.stateAttArray[i] = sAtt;
			}

			gameCanvas.currentScenceID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.initMapID = gameCanvas.currentScenceID;
			jx.currentS = gameCanvas.initMapID;
			gameCanvas.currentPlace = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			jx.currentP = gameCanvas.currentPlace;

			LXSMap lxsmap;
			lxsmap = gameCanvas.map.lxsmap;
			lxsmap.currentX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			lxsmap = gameCanvas.map.lxsmap;
			jx.cx = lxsmap.currentX;
			gameCanvas.initX = (short) jx.cx;

			lxsmap = gameCanvas.map.lxsmap;
			lxsmap.currentY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			lxsmap = gameCanvas.map.lxsmap;
			jx.cy = lxsmap.currentY;
			gameCanvas.initY = (short) jx.cy;

			String dirStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.currentDir = 0;
			gameCanvas.currentDir = (byte) gameCanvas.getDirectionInt(dirStr);
			jx.cdir = gameCanvas.currentDir;
			gameCanvas.initDir = (byte) jx.cdir;

			gameCanvas.moveSpeed = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.touchRate = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.aW = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.attackMaxMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.allAttackMaxMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.maxLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.maxManLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			byte ccc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.taskTypeNameArray = new String[ccc];
			int k;
			for (k = 0; k < ccc; k++) {
				gameCanvas.taskTypeNameArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			ccc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.showPlayerArray = new SHOW_PLAYER_OBJ[ccc];
			for (k = 0; k < ccc; k++) {
				int manTypeID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nx = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int ny = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nh = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte sex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				String path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

				SHOW_PLAYER_OBJ sp = new SHOW_PLAYER_OBJ();
				sp.manTypeID = manTypeID;
				sp.nx = nx;
				sp.ny = ny;
				sp.nw = nw;
				sp.nh = nh;
				sp.sex = sex;
				sp.path = path;

				gameCanvas.showPlayerArray[k] = sp;
			}
			
			gameAttack.maxAttackHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MIN_LIANMENG_MAPID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_LIANMENG_MAPID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

			gameCanvas.monsterJICHA = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zhanchangMapID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

			byte menpaiInfoSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.menpaiIdArray = new byte[menpaiInfoSize];
			gameCanvas.menpaiNameArray = new String[menpaiInfoSize];

			for (k = 0; k < menpaiInfoSize; k++) {
				gameCanvas.menpaiIdArray[k] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				gameCanvas.menpaiNameArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.MIN_HOUSE_MAPID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_HOUSE_MAPID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_PHOTO_COUNT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.gardenMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zooMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameAttack.normalAttackJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameAttack.changePetPositionJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameAttack.useItemJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			byte itemSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int[] itemID = new int[itemSize];
			for (i = 0; i < itemSize; i++) {
				itemID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
			baozangManage.baozangItemIDArray = itemID;

			gameCanvas.jingpoImage1Path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.jingpoImage2Path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

			bigMapManage.readBigMapInfoBinArray(nt);

			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String[] imgPathArray = new String[size];
			for (i = 0; i < size; i++) {
				imgPathArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.imgPathArray = imgPathArray;

			gameCanvas.openPetTecPrice = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.openShenxianTecPrice = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.offlineMin = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		}

		if (gotoPlayerID == -1) {
			sendGetPlayerList();
		} else {
			robotol_init.sessionID = gotoSessionID;
			sendGetPlayerDetailInfo(gotoUserID, gotoPlayerID, (byte) 1);
		}
	}

	// 每个元素至少占用一个字节，数目不能超过数据包长度
	private static boolean isCountInPacket(int count, NET_DATA nt) {
		return count >= 0 && count <= nt.len;
	}

	static int getDownFileVec(T_Vector vec, NET_DATA nt) {
		int count = 0;
		while (true) {
			int userId = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (userId == -1) {
				break;
			}

			String fileName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			String filePath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int fileSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int fileV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			UPDATE_FILE fileObj = new UPDATE_FILE();
			fileObj.fileName = fileName;
			fileObj.fileSize = fileSize;
			fileObj.serverPath = filePath;
			fileObj.version = fileV;

			T_Vector.vec_addElement(vec, fileObj);
			count++;
		}

		return count;
	}

	static void doReceiveGetUpdateFileList(NET_DATA nt) {
		receiveInit(nt);

		maxDownFileCount = 0;
		maxDownFileCount = getDownFileVec(genData.updateFileVec, nt);
		allDownFile = maxDownFileCount;

		ckUpdateFile(); // 去更新

	}

	// //删除道具
	static void sendDelItemOneAll(int itemID, int count) {
		int msg = 33;
		if (count > 0) {
			msg = 94;
		}

		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemID);
		gameCanvas.writeInt32(count);
		
		sendEnd(1, null);
	}

	// //////将对方踢出组队
	static void sendKickTeamOutOl(int userID, int playerID, String name) {
		int msg = 111;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeUTF(name);

		sendEnd(1, null);
	}
	
		// //删除某个妖精
		static void sendDelMonster(int indexID){
			int msg = 36;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(indexID);
			sendEnd(1, null);
		}
		
		//删除某个物品
		static void sendDelItem(int indexID, int state){
			int msg = 28;
			ITEM it = ITEM.getItemByIndex(indexID);
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);

			int nc = 0;
			if(it.isVecItem == 1){
				nc = it.useCount;
				nc = 0;
			}
			gameCanvas.writeInt32(indexID);
			gameCanvas.writeInt32(nc);//暂时只限制修的东西就是数目都设置为0了
			sendEnd(1, null);
			
			delItemState = state;

		}

		static void sendIsPkWinCounts(int t, int m) {
			int msg = t;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(m);
			sendEnd(1, null);
		}
	
		// 判定金币等是否足够
		static void sendIsHaveEnoughMoney(int m) {
			int msg = 31;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(m);
			sendEnd(1, null);
	
		}
	
		// 使用道具减数目
		static void sendUpdateItemUseCount(int indexID, int useCount, byte needDel, int rtState) {
			int msg = 29;
			useItemRtState = rtState;// 决定了返回的强制消息
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(indexID);
			gameCanvas.writeInt32(useCount);
			gameCanvas.writeInt8(needDel);
	
			sendEnd(1, null);
		}
	
		// 删除任务事件
		static void sendDelRoleEvent(int[] delArray) {
			int msg = 48;
	
			int count = Tool.getArrayCount(delArray, 0);
	
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(count);
	
			int i;
			for (i = 0; i < count; i++) {
				gameCanvas.writeInt32(delArray[i]);
			}
	
			sendEnd(1, null);
		}
	
		// /恢复任务事件
		static void sendReoverRoleEvent(int[] delArray) {
			int msg = 49;
	
			int count = Tool.getArrayCount(delArray, 0);
	
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(count);
	
			int i;
			for (i = 0; i < count; i++) {
				gameCanvas.writeInt32(delArray[i]);
			}
	
			sendEnd(1, null);
		}
	
		static int[][] readTaskAward(NET_DATA nt) {
			return null;
		}

}
