package your.com91;

public class netDeal {

	/**
	 * 读取副本详细数据
	 * 
	 * @param nt
	 * @return
	 */
	public static FUBEN_LEV readFBLevelInfo(int id, NET_DATA nt) {
		FUBEN_LEV fbv = new FUBEN_LEV();

		fbv.mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		fbv.physcal = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		fbv.isCanComein = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		fbv.fallItemCount = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		fbv.red = new int[fbv.fallItemCount];
		fbv.green = new int[fbv.fallItemCount];
		fbv.blue = new int[fbv.fallItemCount];
		fbv.itemName = new String[fbv.fallItemCount];
		fbv.itemImgPath = new String[fbv.fallItemCount];
		fbv.imgBinArray = new fbImageBin[fbv.fallItemCount];

		otherUiModule.imgFBL[id] = new Image[fbv.fallItemCount];

		for (int i = 0; i < fbv.fallItemCount; i++) {
			fbv.red[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.green[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.blue[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.itemName[i] = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			fbv.itemImgPath[i] = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);

			int imgIconID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			fbImageBin bin = new fbImageBin();
			bin.imgIconID = imgIconID;
			bin.imgPath = fbv.itemImgPath[i];

			fbv.imgBinArray[i] = bin;

			if (imgIconID == -1) {
				otherUiModule.imgFBL[id][i] = Tool.createImage(
						otherUiModule.imgFBL[id][i], fbv.itemImgPath[i]);
				if (null == otherUiModule.imgFBL[id][i]) {
					otherUiModule.imgFBL[id][i] = Tool.createImage(
							otherUiModule.imgFBL[id][i], "money!13!14.png");
				}
			}
		}

		return fbv;
	}

	/**
	 * 向服务端发送进入副本信息
	 * 
	 * @param id
	 */
	public static void sendENTER_FUBEN_MAP_OL(int id, int nanduSel) {
		int msg = 466;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt32(nanduSel);
		sendEnd(1, null);
	}

	/**
	 * 客户端向服务器端发送打开宝箱位置信息
	 * 
	 * @param itemIndex
	 */
	public static void sendGET_BAOZHANG_POS_OL(int itemIndex) {
		int msg = 467;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		sendEnd(1, null);
	}

	/**
	 * 读取服务端回复宝箱位置信息
	 * 
	 * @param nt
	 */
	public static void doGET_BAOZHANG_POS_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		if (gameCanvas.currentEvent != null) {
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
		gameCanvas.gotoConfirmHint(hintStr);
	}

	/**
	 * 客户端向服务端发送开宝箱
	 * 
	 * @param itemIndex
	 * @param currentX
	 * @param currentY
	 */
	public static void sendDO_OPEN_BAOZHANG_OL(int itemIndex, int currentX,
			int currentY) {
		int msg = 468;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(currentX);
		gameCanvas.writeInt32(currentY);
		sendEnd(1, null);
	}

	/**
	 * 接收捉鬼任务
	 * 
	 * @param nt
	 */
	public static void doGET_ZHUAGUI_TASK_OL(NET_DATA nt) {

		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[] movePath = new int[len];
		for (int i = 0; i < len; i++) {
			movePath[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
		}

		TASK task = new TASK();
		task.taskName = name;
		task.taskID = id;
		task.isLieMo = 1;
		task.awardStr = hintStr;
		task.index = index;
		task.movePath = movePath;

		TASK tt = gameCanvas.getTask(id);
		if (null == tt) {
			T_Vector.vec_insertElementAt(gameCanvas.taskVec, task, 0);
		}
	}

	/**
	 * 删除捉鬼任务
	 * 
	 * @param nt
	 */
	public static void doDEL_ZHUAGUI_TASK_OL(NET_DATA nt) {
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.delTask(id);
	}

	/** 客户端向服务端发送获取境界信息 **/
	static void sendGET_JINGJIE_INFO_OL(int msg) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/** 服务端向客户端读取境界信息 **/
	public static void doGET_JINGJIE_INFO_OL(NET_DATA nt) {
		int jingjieID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int jingjieLevel = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		String aniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		long currentExp = Tool.readInt64(genData.saveData, genData.pindex,
				nt.len);
		int money = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needExp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needMoney = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int jingJieExp = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int[][] attBin = new int[count][3];

		for (int i = 0; i < count; i++) {
			int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int max = Tool
					.readInt32(genData.saveData, genData.pindex, nt.len);
			int attValue = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			attBin[i][0] = id;
			attBin[i][1] = max;
			attBin[i][2] = attValue;
		}

		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte isChallenge = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.mainMonster.jingjieID = jingjieID;
		gameCanvas.mainMonster.jingjieLevel = jingjieLevel;
		gameCanvas.mainMonster.aniPath = aniPath;
		gameCanvas.mainMonster.currentExp = currentExp;
		gameCanvas.money = money;
		gameCanvas.mainMonster.needExp = needExp;
		gameCanvas.mainMonster.jingJieExp = jingJieExp;
		gameCanvas.mainMonster.attBin = attBin;
		gameCanvas.mainMonster.needMoney1 = needMoney;
		gameCanvas.mainMonster.oneMoney = needMoney / (float) needExp;
		gameCanvas.mainMonster.isChallenge = isChallenge;

		// 重新加载动画
		gameCanvas.aniJJTX = null;
		gameCanvas.aniJJTX = ANI_MAP.loadAni(gameCanvas.aniJJTX,
				gameCanvas.mainMonster.aniPath);

		if (t == 1) {
			gameCanvas.ui_sel = 6;
			robotol_init.goBack();
		}
	}

	/**
	 * 向服务端发送增加经验
	 * 
	 * @param jingjieExp
	 */
	static void sendSET_JINGJIE_EXP_OL(int jingjieExp) {
		int msg = 474;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(jingjieExp);
		sendEnd(1, null);
	}

	

	public static awardBin readOneAwardBin(NET_DATA nt) {
		byte awardType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		awardBin bin = new awardBin();
		bin.awardType = awardType;
		switch (awardType) {
		case 1:
			MONSTER m = netDeal.readMonster(nt, null);
			bin.m = m;
			break;
		case 2:
			ITEM it = netDeal.readItem(nt);
			bin.it = it;

			// 数目
			int v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			bin.value = v;
			break;
		case 15:
			m = netDeal.readMonster(nt, null);
			bin.m = m;
			break;
		default:
			v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			bin.value = v;
			break;
		}
		return bin;
	}

	public static awardBin[] readAwardBinArray(NET_DATA nt) {
		byte len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		awardBin[] binArray = new awardBin[len];
		for (int i = 0; i < len; i++) {
			awardBin bin = readOneAwardBin(nt);
			binArray[i] = bin;
		}

		return binArray;
	}

	/**
	 * 从服务端接收一个增加经验消息
	 * 
	 * @param nt
	 */
	public static void doSET_JINGJIE_EXP_OL(NET_DATA nt) {
		otherUiModule.add_exp = 0;
		robotol_init.goBack();
	}

	/**
	 * 向服务端发送服替魂获得材料数
	 */
	static void sendGET_PETHECHENG_ITEMIDARRAY_OL(int index1, int index2) {
		int msg = 476;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(index1);
		gameCanvas.writeInt32(index2);
		sendEnd(1, null);
	}

	/**
	 * 服替魂获得材料数服务端返回
	 * 
	 * @param nt
	 */
	public static void doGET_PETHECHENG_ITEMIDARRAY_OL(NET_DATA nt) {
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			int x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int[][] itemIDArray = new int[x][y];
			for (int i = 0; i < x; i++) {
				for (int j = 0; j < y; j++) {
					itemIDArray[i][j] = Tool.readInt32(genData.saveData,
							genData.pindex, nt.len);
				}
			}

			otherUiModule.itemIDArray = itemIDArray;
		}

		robotol_init.goBack();
		otherUiModule.isW = 0;
	}

	/**
	 * 向服务器发送为得到图鉴列表
	 */
	static void sendGET_TUJIAN_LIST_OL(int initMonsterID, int type,
			int currentPage, int onePageCount) {
		int msg = 472;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(initMonsterID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);
	}

	/**
	 * 从服务端读取图鉴信息
	 * 
	 * @param nt
	 */
	public static void doGET_TUJIAN_LIST_OL(NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool
				.readInt32(genData.saveData, genData.pindex, nt.len);
		int outCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < outCount; i++) {
			MONSTER m = readTujianInfoObj(nt);
			otherUiModule.patTJvec.addElement(m);
		}

		int ttt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		otherUiModule.TJcurrentPage = currentPage;
		otherUiModule.TJmaxPage = maxPage;
		
		robotol_init.goBack();

		 if(robotol_init.currentState!=604) {
		 otherUiModule.gotoPatTuJian();
		 }

		otherUiModule.patTjTypeSel = ttt;

		int size = otherUiModule.patTJvec.size();
		if (otherUiModule.patSel < size) {
			otherUiModule.TJcurrentPat = ((MONSTER) otherUiModule.patTJvec
					.elementAt(otherUiModule.patSel));

			otherUiModule.aniTJcurrentPat = null;
			otherUiModule.aniTJcurrentPat = ANI_MAP.loadAni(
					otherUiModule.aniTJcurrentPat,
					otherUiModule.TJcurrentPat.AniPath);
		} else {
			otherUiModule.TJcurrentPat = null;
			otherUiModule.aniTJcurrentPat = null;
		}

	}

	public static MONSTER readTujianInfoObj(NET_DATA nt) {
		MONSTER m = new MONSTER();

		m.monsterID = (short) Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		m.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		m.AniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		m.tecObjArray = new MAN_MONSTER_TEC_OBJ[count];
		for (int k = 0; k < count; k++) {
			m.tecObjArray[k] = new MAN_MONSTER_TEC_OBJ();
			m.tecObjArray[k].tecID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].tecName = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].imgTypeID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].imgID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].tecIntro = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		}

		m.isJiHuo = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (m.isJiHuo == 1) {
			m.jihuoLev = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			m.attArray = netDeal.read2DArray(nt);
		}

		m.isNeedItem = Tool
				.readInt8(genData.saveData, genData.pindex, nt.len);
		if (m.isNeedItem == 1) {
			m.itemIDArray = netDeal.read2DArray(nt);
		}

		// 是否含有资质数组
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			int size = Tool
					.readInt32(genData.saveData, genData.pindex, nt.len);
			int[][] zizhiArray = new int[size][2];
			for (int i = 0; i < size; i++) {
				zizhiArray[i][0] = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				zizhiArray[i][1] = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
			}

			m.zizhiArray = zizhiArray;
		}

		return m;
	}

	/**
	 * 向服务器发送激活图鉴命令
	 */
	public static void sendADD_TUJIANLEVEL_OL(int monsterID) {
		int msg = 478;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	/**
	 * 服务端回复激活图鉴
	 * 
	 * @param nt
	 */
	public static void doADD_TUJIANLEVEL_OL(NET_DATA nt) {
		MONSTER m = (MONSTER) otherUiModule.patTJvec
				.elementAt(otherUiModule.patSel);
		otherUiModule.patTJvec.removeElement(m);

		m = readTujianInfoObj(nt);

		otherUiModule.patTJvec.insertElementAt(m, otherUiModule.patSel);
		m = (MONSTER) otherUiModule.patTJvec.elementAt(otherUiModule.patSel);

		otherUiModule.TJcurrentPat = m;
		robotol_init.goBack();
		
		gameCanvas.addAutoHintInGame(m.name + "已经激活成功");
	}

	
	/**
	 * 向服务器发送合并数据
	 */
	public static void sendDO_PETHECHENG_OL(int monsterIndex1,
			int monsterIndex2) {
		int msg = 477;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);

		sendEnd(1, null);
	}

	/**
	 * 服务端回复合并数据
	 * 
	 * @param nt
	 */
	public static void doDO_PETHECHENG_OL(NET_DATA nt) {
		otherUiModule.HCpat = readMonster(nt, otherUiModule.HCpat);
		
		
		T_Vector.vec_addElement(gameCanvas.allMonsterVec,otherUiModule.HCpat);

		otherUiModule.isW = 2;

		robotol_init.goBack();
	}

	/**
	 * 向服务端发送刻纹刻纹师命令
	 * 
	 * @param itemIndex1
	 * @param monsterIndex
	 * @param itemIndex2
	 */
	public static void sendDIAOWEN_TUNSHI_OL(int itemIndex1, int monsterIndex,
			int itemIndex2) {

		int msg = 479;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex1);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt32(itemIndex2);

		sendEnd(1, null);

	}

	/**
	 * 读取服务端回复的刻纹数据
	 * 
	 * @param nt
	 */
	public static void doDIAOWEN_TUNSHI_OL(NET_DATA nt) {
		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = readItem(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}
	
	/**
	 * 向服务端发送刻纹刻纹师命令
	 * 
	 * @param monsterIndex
	 * @param itemIndex2
	 * @param pingzhi
	 */
	public static void sendTUNSHI_ALL_OL(int monsterIndex,int itemIndex2,byte pingzhi) {

		int msg = 653;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt32(itemIndex2);
		gameCanvas.writeInt8(pingzhi);

		sendEnd(1, null);

	}
	
	
	public static void doONE_OPEN_ALL_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		
		robotol_init.keyPressed2(-7);
		
		
		gameCanvas.addAutoHintInGame(hintStr);

	}
	
	
	/**
	 * 读取服务端回复的刻纹数据
	 * 
	 * @param nt
	 */
	public static void doTUNSHI_ALL_OL(NET_DATA nt) {
		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = readItem(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}

	/**
	 * 读取从服务端传来的宝宝使用道具的通知信息
	 * 
	 * @param nt
	 */
	public static void doGOTO_USEPETITEMU_OL(NET_DATA nt) {
		// 跳过两个未使用的整数
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		if (nt.netType == 480) {
			otherUiModule.patItemState = 1;
		} else {
			otherUiModule.patItemState = 0;
		}

		otherUiModule.gotoUSEPETITEMU();

		robotol_init.goBack();
	}

	/**
	 * 设置跟随宝宝
	 * 
	 * @param monsterIndex
	 */
	public static void sendSET_FOLLOW_MONSTER_OL(int monsterIndex) {
		int msg = 482;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		sendEnd(1, null);
	}

	public static void doSET_FOLLOW_MONSTER_OL(NET_DATA nt) {
		otherUiModule.currentMonster.isPatFollow = Tool.readInt8(
				genData.saveData, genData.pindex, nt.len);
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	/**
	 * 通知跟随宝宝
	 * 
	 * @param nt
	 */
	public static void doUPDATE_FOLLOW_MONSTER_INDEX_OL(NET_DATA nt) {
		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		int size = 0;
		MONSTER m1 = null;
		MONSTER m = null;
		if (monsterIndex == -1) {
			size = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
			for (int i = 0; i < size; i++) {
				m1 = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec,
						i);
				m1.isPatFollow = 0;
			}
			gameCanvas.mainMan.robotVec = null;
		} else {
			m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
					monsterIndex);
			if (m != null) {
				m.isPatFollow = 1;

				size = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
				for (int i = 0; i < size; i++) {
					m1 = (MONSTER) T_Vector.vec_elementAt(
							gameCanvas.allMonsterVec, i);
					if (m1 != m) {
						m1.isPatFollow = 0;
					}
				}

				gameCanvas.createRobotObj(gameCanvas.mainMan, monsterIndex,
						MONSTER.getMonsterName(m.monsterID, m),
						m.monsterAtt.monsterImgObj);
			}

		}

	}

	
	/** 向服务端发送获取副本活动列表信息**/
	public static void sendGET_HD_LIST_XD_OL(byte sel){
		int msg=484;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		
		
		gameCanvas.writeInt8(sel);
		
		sendEnd(1,null);
	}
}
