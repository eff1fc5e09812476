package your.com91;

import java.util.Vector;

public class netDeal {
	//读取技能攻击屏幕效果
	static void readATTACK_SCREEN_DO_TECSHOW(NET_DATA nt, ATTACK_BACK_OBJ obj) {

		int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.targetSide = side;

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fightIndexBin[] defenderArray = new fightIndexBin[count];
		for (int i = 0; i < count; i++) {
			defenderArray[i] = readFightIndexBin(nt);
		}

		obj.defenderArray = defenderArray;

		int size1, size2, size3;
		size1 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		size2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		size3 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tecValueArray = new int[size1][size2][size3];
		for (int i = 0; i < size1; i++) {
			for (int j = 0; j < size2; j++) {
				for (int k = 0; k < size3; k++) {
					obj.tecValueArray[i][j][k] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}
		}

		byte isDamageFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isDamageFlag == 1) {
			obj.isDamage = true;
		} else {
			obj.isDamage = false;
		}

		count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tsVec = new Vector();
		for (int i = 0; i < count; i++) {
			tecShowObj ts = tecShowObj.readTecShowObj(nt);
			obj.tsVec.addElement(ts);
		}

		int waitFrame = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.waitFrame = waitFrame;

		obj.isHaveFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isHaveLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.lianxuTimes = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		obj.nextCallObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int ourBackIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.ourAttackBackIndex = ourBackIndex;

		byte targetCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (targetCount > 0) {
			int[] array = new int[targetCount];
			for (int i = 0; i < targetCount; i++) {
				array[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}

			obj.targetAttackBackIndex = array;
		}

		obj.isJianjieTec = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isSinglePlay = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isAttackTec = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tecID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

	}

	//读取多个技能攻击屏幕效果
	static void readATTACK_SCREEN_DO_MULTYTECSHOW(NET_DATA nt, ATTACK_BACK_OBJ obj) {

		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		Vector multyTsBackObjVec = new Vector();
		for (int i = 0; i < size; i++) {
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fightIndexBin indexBin = readFightIndexBin(nt);
			ATTACK_BACK_OBJ ttt = gameCanvas.mallocATTACK_BACK_OBJ(type, side, indexBin);
			readATTACK_SCREEN_DO_TECSHOW(nt, ttt);
			multyTsBackObjVec.addElement(ttt);
		}

		obj.multyTsBackObjVec = multyTsBackObjVec;
	}
	// 发送搜索请求
	public static void sendSEARCH_LM_OL(byte rt, String keyWord, String typeStr, int currentPage, int onePageCount) {
		int msg = 441;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(rt); // 1，名称查询，0，类别查询
		if (rt == 1) { //名称查询，
			gameCanvas.writeUTF(keyWord);
		}
		gameCanvas.writeUTF(typeStr);// 类别字符串
		gameCanvas.writeInt32(currentPage); // 从第几页开始显示
		gameCanvas.writeInt32(onePageCount); // 显示多少条
		sendEnd(1, null);
	}

	//精炼或合成信息返回
	public static void doGET_JINGLIAN_OL(NET_DATA nt) {
		byte typeSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		GONGHUI.typeIDArray = new byte[typeSize];
		for (int i = 0; i < typeSize; i++) {
			GONGHUI.typeIDArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		GONGHUI.heChengVec.removeAllElements();
		for (int i = 0; i < size; i++) {
			int hechengID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int coinType = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int[][] hechengArray;
			int dim1, dim2;
			dim1 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			dim2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			hechengArray = new int[dim1][dim2];
			for (int x = 0; x < dim1; x++) {
				for (int y = 0; y < dim2; y++) {
					hechengArray[x][y] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}
			int newItemId = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newItemCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			ITEM it = readItem(nt);
			HECHENG heCheng = new HECHENG();
			heCheng.hechengID = hechengID;
			heCheng.coinType = coinType;
			heCheng.price = price;
			heCheng.hechengArray = hechengArray;
			heCheng.ItemID = newItemId;
			heCheng.ItemCount = newItemCount;
			heCheng.item = it;
			GONGHUI.heChengVec.addElement(heCheng);
		}

		robotol_init.goBack();

		if (nt.netType == 448) {
			GONGHUI.hcType = 1;
			if (!GONGHUI.isJingLian) {
				GONGHUI.isJingLian = true;
			}
			GONGHUI.isCanDo = 1;
		} else if (nt.netType == 449) {
			GONGHUI.hcType = 0;
			GONGHUI.isCanDo = 1;
		}

		GONGHUI.gotoViewHeCheng(GONGHUI.goToHeChengSel);
	}
	//合成物品协议
	public static void sendITEM_HECHENG_OL(int type, int id, int num) {

		int msg = 442;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);

		gameCanvas.writeInt32(GONGHUI.heChengItemVec.size());
		for (int i = 0; i < GONGHUI.heChengItemVec.size(); i++) {
			ITEM it = (ITEM) GONGHUI.heChengItemVec.elementAt(i);
			gameCanvas.writeInt32(it.index);
		}
		gameCanvas.writeInt32(num); //数量

		sendEnd(1, null);
	}
	//合成物品协议返回
	public static void doITEM_HECHENG_OL(NET_DATA nt) {

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("合成已成功");
	}
	//属性点更新返回
	public static void doUPDATE_ATTPOINT_OL(NET_DATA nt) {

		receiveInit(nt);
		gameCanvas.shuxingPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
	}

	//加属性点协议请求
	public static void sendUPDATE_ADD_ATTPOINT_OL(int[] shuxingAddArray) {
		int msg = 455;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		int count = 0;
		for (int i = 0; i < shuxingAddArray.length; i++) {

			if (shuxingAddArray[i] > 0) {
				count++;
			}
		}
		gameCanvas.writeInt32(count);//加点的属性个数
		for (int i = 0; i < shuxingAddArray.length; i++) {

			if (shuxingAddArray[i] > 0) {
				gameCanvas.writeInt32(i);
				gameCanvas.writeInt32(shuxingAddArray[i]);
			}
		}
		sendEnd(1, null);
	}

	//加属性点协议返回
	public static void doUPDATE_ADD_ATTPOINT_OL(NET_DATA nt) {

		receiveInit(nt);
		readMonster(nt, gameCanvas.mainMonster);
		String hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.shuxingAddArray = new int[5];
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame(hint);
	}

	//活动列表请求
	public static void sendGetHDListO(int msg) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);
	}

	//活动列表返回
	public static void doGET_HD_LIST_OL(NET_DATA nt) {

		int HDlistSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.hdInfArray = new hdInfo[HDlistSize];

		for (int i = 0; i < HDlistSize; i++) {
			hdInfo infor = new hdInfo();
			infor.hdID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTitle = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.hdInfArray[i] = infor;
		}
		mainMenu.cT = 0;
		robotol_init.currentState = 35;
		robotol_init.saveOldState();
		sendGetHDConnectOl(444, gameCanvas.hdInfArray[mainMenu.cT].hdID);
	}

	//活动列表具体内容请求
	public static void sendGetHDConnectOl(int msg, int id) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//活动列表具体内容返回
	public static void doGET_HD_CONTENT_OL(NET_DATA nt) {

		gameCanvas.hdInfArray[mainMenu.cT].hdInforStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		shopScreen.itemIntroArray = null;
		gameCanvas.hdInSel = 0;
		robotol_init.goBack();
	}

	//筛选菜单选项的请求
	public static void sendGET_DZJL_SHAIXUANMENU_OL(int type, int id) {

		int msg = 457;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);// id
		sendEnd(1, null);
	}

	//筛选菜单选项的返回
	public static void doGET_DZJL_SHAIXUANMENU_OL(NET_DATA nt) {

		int size1 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		GONGHUI.shaixuanMenu = new String[size1];
		for (int i = 0; i < size1; i++) {
			GONGHUI.shaixuanMenu[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		Vector vec = new Vector();
		for (int i = 0; i < size; i++) {
			int length = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String[] str = new String[length];
			for (int j = 0; j < length; j++) {
				str[j] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			vec.addElement(str);
		}

		// 没有已选项时默认全选，否则复制已选项
		if (GONGHUI.menuSel == null) {
			GONGHUI.tempMenuSel = new int[size][];
			int size2 = vec.size();
			for (int i = 0; i < size2; i++) {
				String[] str = (String[]) vec.elementAt(i);
				int count = str.length;
				GONGHUI.tempMenuSel[i] = new int[count];
				for (int j = 0; j < count; j++) {
					GONGHUI.tempMenuSel[i][j] = 1;
				}
			}

		} else {
			int s1 = GONGHUI.menuSel.length;
			GONGHUI.tempMenuSel = new int[s1][];
			for (int i = 0; i < s1; i++) {
				int s2 = GONGHUI.menuSel[i].length;
				GONGHUI.tempMenuSel[i] = new int[s2];
				for (int j = 0; j < s2; j++) {
					GONGHUI.tempMenuSel[i][j] = GONGHUI.menuSel[i][j];
				}
			}
		}

		GONGHUI.shaixuanVec = vec;
		robotol_init.goBack();
		GONGHUI.isW = 1;
	}

	//发送筛选条件
	public static void sendSHAIXUAN_OL(int type, int id, byte isCanDo, int[][] menuSelArray) {

		int msg = 456;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt8(isCanDo);
		int size = 0;
		if (menuSelArray != null) {
			size = menuSelArray.length;
		}
		gameCanvas.writeInt32(size);

		for (int i = 0; i < size; i++) {
			int[] row = menuSelArray[i];
			int size1 = menuSelArray[i].length;
			int count = 0;
			for (int j = 0; j < size1; j++) {
				if (menuSelArray[i][j] != 0) {
					count++;
				}
			}
			gameCanvas.writeInt32(count);

			for (int j = 0; j < size1; j++) {
				if (menuSelArray[i][j] != 0) {
					gameCanvas.writeInt32(j);
				}
			}
		}

		sendEnd(1, null);
	}

	//打开福袋返回，显示福袋界面
	public static void doVIEW_FFL_AWARD_LIST_OL(NET_DATA nt) {

		byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte maxFFLCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		otherUiModule.coinType = coinType;
		otherUiModule.price = price;
		otherUiModule.maxFFLCount = maxFFLCount;

		byte count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		otherUiModule.isHaveFan = new byte[count];
		otherUiModule.imgArray = new Image[count];
		otherUiModule.infroArray = new String[count];
		otherUiModule.fpVec = new Vector();
		for (int i = 0; i < count; i++) {
			byte isHaveFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			awardBin ab = readOneAwardBin(nt);
			otherUiModule.isHaveFan[i] = isHaveFan;

			String infro = "111";
			switch (ab.awardType) {
				case 0:
					infro = "铜 " + ab.value;
					ab.imgID = 58;
					break;
				case 1:
					ab.imgID = 17;
					break;
				case 2:
					infro = ITEM.getItemIntro(ab.it);
					ab.imgID = ITEM.getItemImageID(ab.it.itemID);
					break;
				case 4:
					infro = "金 " + ab.value;
					ab.imgID = 59;
					break;
				case 5:
					infro = "银 " + ab.value;
					ab.imgID = 60;
					break;
				case 10:
					infro = "人物经验 " + ab.value;
					ab.imgID = 56;
					break;
				case 11:
					infro = "宠物经验 " + ab.value;
					ab.imgID = 57;
					break;
				default:
					break;
			}
			otherUiModule.infroArray[i] = infro;
			otherUiModule.fpVec.addElement(ab);
		}
		robotol_init.goBack();
		otherUiModule.gotoSmallGameFP();
	}

	//打开福袋协议
	public static void sendDO_OPEN_FFL_OL(int id) {
		int msg = 460;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//打开福袋协议返回
	public static void doDO_OPEN_FFL_OL(NET_DATA nt) {

		int selIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.sg_select = selIndex;

		awardBin ab = readOneAwardBin(nt);

		String infro = "aa";
		switch (ab.awardType) {
			case 0:
				infro = "铜 " + ab.value;
				ab.imgID = 58;
				break;
			case 1:
				ab.imgID = 17;
				break;
			case 2:
				infro = ITEM.getItemIntro(ab.it);
				ab.imgID = ITEM.getItemImageID(ab.it.itemID);
				break;
			case 4:
				infro = "金 " + ab.value;
				ab.imgID = 59;
				break;
			case 5:
				infro = "银 " + ab.value;
				ab.imgID = 60;
				break;
			case 10:
				infro = "人物经验 " + ab.value;
				ab.imgID = 56;
				break;
			case 11:
				infro = "宠物经验 " + ab.value;
				ab.imgID = 57;
				break;
			default:
				break;
		}
		otherUiModule.infroArray[selIndex] = infro;

		// 提示文字不使用
		Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte maxFFLCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		otherUiModule.fpVec.removeElementAt(selIndex);
		otherUiModule.fpVec.insertElementAt(ab, selIndex);

		otherUiModule.coinType = coinType;
		otherUiModule.price = price;
		otherUiModule.maxFFLCount = maxFFLCount;

		otherUiModule.isFan = true;
		robotol_init.goBack();
	}

	//副本列表返回
	public static void doGET_FUBEN_LIST_OL(NET_DATA nt) {

		byte infoArrayCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		otherUiModule.fb_count = infoArrayCount;

		otherUiModule.imgFB = new Image[infoArrayCount];
		for (int i = 0; i < infoArrayCount; i++) {
			FUBEN fb = new FUBEN();
			fb.isEnter = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fb.id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			fb.imgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			if (fb.isEnter == 0) {
				otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], "fb_6.png");
			} else {
				otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], fb.imgPath);
				if (otherUiModule.imgFB[i] == null) {
					otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], "fb_5.png");
				}
			}
			fb.minLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.maxLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			otherUiModule.fubenVec.addElement(fb);
		}
		robotol_init.goBack();
		otherUiModule.gotoFuBen();
	}

	//获取副本详细情况
	public static void sendGET_FUBEN_DETAIL_OL(int id) {
		int msg = 465;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//副本详细情况
	public static void doGET_FUBEN_DETAIL_OL(NET_DATA nt) {

		int levelInfoArrayCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.fb_levelCount = levelInfoArrayCount;
		otherUiModule.fubenLevlVec.removeAllElements();
		otherUiModule.imgFBL = new Image[levelInfoArrayCount][];

		for (int i = 0; i < levelInfoArrayCount; i++) {
			FUBEN_LEV fbv = readFBLevelInfo(i, nt);
			otherUiModule.fubenLevlVec.addElement(fbv);
		}
		otherUiModule.currentFBV = (FUBEN_LEV) otherUiModule.fubenLevlVec.elementAt(0);
		otherUiModule.fb_nandu_sel = 0;
		robotol_init.goBack();
	}
}
