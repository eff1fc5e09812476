package your.com91;
import java.lang.reflect.Array;
import java.util.Vector;

// Handlers and readers for incoming network messages (equipment, monster attributes,
// task intro, error state, player info, items, friend requests).
public class netDeal {
//数据读取函数
	static Vector askManualHintDataVec = new Vector();
	

	static void doEQUIP_ALL_EVENT_OL(NET_DATA nt) {
		receiveInit(nt);
		
		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
		
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			byte flag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (flag != -1) {
				int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				
				ITEM it = ITEM.getItemByIndex(itemIndex);

				gameCanvas.putOnItem(gameCanvas.tempMonster, it, ck);
			}
		}
		
		readMonster(nt, gameCanvas.tempMonster);
		
		gameCanvas.addAutoHintInGame("装备完毕！");
		
		robotol_init.goBack();
	}
	
    static void readMonsterAtt2(NET_DATA nt) {
        short monsterBaseAtt[];       
        int monsterID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int ccc = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String monsterName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int len = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        
        monsterBaseAtt = new short[len];
        for (int j = 0; j < len; j++) {
            monsterBaseAtt[j] = (short)Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        }
        gameCanvas.getMonsterAtt(monsterID).myAtt = monsterBaseAtt;
        gameCanvas.getMonsterAtt(monsterID).monsterName = monsterName;
        gameCanvas.getMonsterAtt(monsterID).manCount = ccc;
        
        gameCanvas.getMonsterAtt(monsterID).monsterImgObj = readMAPMANOBJ(nt);
    }
	
	
	static void doGET_MONSTERATT_LIST_OL(NET_DATA nt) {
		
		receiveInit(nt);
		
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		gameCanvas.monsterIDArray = new int[count];
		
		for (int i = 0; i < count; i++) {
			int monsterID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			gameCanvas.monsterIDArray[i] = monsterID;
			
			readMonsterAtt2(nt);
		}
		
		gameCanvas.gotoShowMonsterListState();
	}
	
	
	static void doGET_TASK_INTRO_OL(NET_DATA nt) {
		receiveInit(nt);
		
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		
		gameCanvas.selTaskEvent.hintStr = str;
		
		gameCanvas.gotoSelectScreen(str, gameCanvas.selTaskEvent.selectArray, gameCanvas.selTaskEvent.father);
	}
	
	static void doGetErrorStateEvent(NET_DATA nt) {
		receiveInit(nt);
		
		int t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		String errorHint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		
		if (errorHint != null) {
			other.gotoErrorHintState(errorHint, t);
		}
	}
	
	static NET_NPC_NORMAL readNetNpcNormal(NET_DATA nt) {
		short days = 0;
		
		MONSTER currentMonster = null;
		
		byte k = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (k == 1) {//有宠物信息要读取
			currentMonster = readMonster(nt,null);
		}
		
		int userID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int pkWin = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int pkLose = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int money = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int ltScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		MAPMANOBJ manTypeObj = readMAPMANOBJ(nt);

		int sw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int monsterViewCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int chenghaoLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		String intro = null;
		
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt != -1) {
			intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		
		int chenghao2Count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		CHENGHAO2 chenghao2Array[] = new CHENGHAO2[chenghao2Count];

		for (int i = 0; i < chenghao2Count; i++) {
			int cid = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int cimgID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String cname = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			
			chenghao2Array[i] = new CHENGHAO2();
			chenghao2Array[i].id = cid;
			chenghao2Array[i].imgID = cimgID;
			chenghao2Array[i].name = cname;
		}
		
		
		
		byte sex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int playerLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		long currentExp = Tool.readInt64(genData.saveData, genData.pindex, nt.len);
		long nextExp = Tool.readInt64(genData.saveData, genData.pindex, nt.len);
		
		int keyPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		
		int monsterCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		MONSTER monsterArray[] = new MONSTER[monsterCount];
		
		for (int i = 0; i < monsterCount; i++) {
			MONSTER m = readMonsterHaveItem(nt);
			monsterArray[i] = m;
		}
		
		
		int itemCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		ITEM itemArray[] = new ITEM[itemCount];
	      
		for (int i = 0; i < itemCount; i++) {
			ITEM it = readItem(nt);
            itemArray[i] = it;
        }
        
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		MAN_MONSTER_TEC_OBJ mtArray[] = new MAN_MONSTER_TEC_OBJ[count];
		
		for (int i = 0; i < count; i++) {
			mtArray[i] = readMONSTER_TEC_OBJ(nt);
		}
		
		int mUserID = -1;
		int mPlayerID = -1;
		String mName = null;
		byte mSex = 0;
		
		rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt != -1) {
			mUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			mPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			
			mName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			days = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			mSex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}
		
		byte tudiCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		
		byte friendCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		byte occID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		int lmIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte lmZhiwei = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String lmName = "";
		if (lmIndex != -1) {
			lmName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		
		
		
		byte isOnline = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		int doubleExpTime = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		byte vip = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int vipV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		
		byte length = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		NET_NPC_NORMAL npn = new NET_NPC_NORMAL();
		npn.itemArray = new ITEM[length];
		for (int i = 0; i < length; i++) {
			byte Equi_num = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			
			if (Equi_num == 1) {
				ITEM item = readItem(nt);
				
				npn.itemArray[i] = item;
			}
		}
		
		byte count1 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		npn.equipArray = new ITEM[count1];
		for (int j = 0; j < count1; j++) {
			byte c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (c != -1) {
				ITEM it = readItem(nt);
				
				npn.equipArray[j] = it;
			}
		}
		
		String menpaiName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		
		npn.currentMonster = currentMonster;
		npn.tudiCount = tudiCount;
		npn.vip = vip;
		npn.vipV = vipV;
		npn.friendCount = friendCount;
		npn.mUserID = mUserID;
		npn.mPlayerID = mPlayerID;
		npn.doubleExpTime = doubleExpTime;
		npn.mName = mName;
		npn.isOnline = isOnline;
		npn.days = days;
		npn.manTecObjArray = mtArray;
		npn.userID = userID;
		npn.playerID = playerID;
		npn.name = name;
		npn.money = money;
		npn.pkWin = pkWin;
		npn.pkLose = pkLose;
		npn.monsterCount = monsterCount;
		npn.sex = sex;
		npn.tecPoint = keyPoint;
		npn.ltScore = ltScore;
		npn.manTypeObj = manTypeObj;
		npn.sw = sw;
		npn.intro = intro;
		npn.monsterViewCount = monsterViewCount;
		npn.chenghaoLevel = chenghaoLevel;
		npn.chenghao2Array = chenghao2Array;
		npn.playerLevel = playerLevel;
		npn.currentExp = currentExp;
		npn.nextExp = nextExp;
		npn.monsterArray = monsterArray;
		npn.mSex = mSex;
		npn.occID = occID;
		
		npn.lianmengIndex = lmIndex;
		npn.lianmengZhiwei = lmZhiwei;
		npn.lianmengName = lmName;
		npn.menpaiName = menpaiName;
		
		return npn;
	}
	
	
	static void doReceiveGetPlayerNormalInfoEvent(NET_DATA nt) {
		receiveInit(nt);
		
		NET_NPC_NORMAL npn = readNetNpcNormal(nt);
		
		gameCanvas.gotoViewNetNpcNormalInfo(npn);
	}	
  
	static JIANDING readJianding(NET_DATA nt) {
		JIANDING jd = new JIANDING();
		
		jd.isJianding = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (jd.isJianding == 1) {
	        jd.type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	        jd.attType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	        jd.currentValue = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
	        jd.stateType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	        jd.rate = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
	        jd.vvv = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
	        jd.counts = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
	        jd.needBangding = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	        jd.isPercent = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}
		return jd;
	}
	
	static ITEM readItem(NET_DATA nt) {

         int index;  int itemID;  int userID;  int playerID;  byte dependID;  byte isInUse;
         short maxUseCount, useCount;  int onSellPrice;
        index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        userID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        useCount = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        maxUseCount = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        onSellPrice = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int onNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
        dependID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        isInUse = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        int count;
        T_Vector jiandingVec = null;
        short myAttArray[][] = null;
        
        ITEM it = gameCanvas.createItem(itemID, v);
        
        it.pinzhi = Tool.readInt8(genData.saveData, genData.pindex, nt.len);//品质
        
        
        int k = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (k != -1) {
        	count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        	
        	jiandingVec = T_Vector.vec_create();
        	for (int i = 0; i < count; i++) {
        		JIANDING jd = readJianding(nt);
        		T_Vector.vec_addElement(jiandingVec, jd);
        	}
        }

        
        byte isBangding = Tool.readInt8(genData.saveData, genData.pindex, nt.len);//是否绑定
        byte xqCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte xqType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte xqIsBao = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        int xqValue = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        
        
        k = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (k != -1) {//附加属性
            myAttArray = new short[count = Tool.readInt8(genData.saveData, genData.pindex, nt.len)][3];
            
            for (int i = 0; i < count; i++) {
                myAttArray[i][0] = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
                myAttArray[i][1] = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
                myAttArray[i][2] = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
            }
        }

        
        byte isTimeItem = Tool.readInt8(genData.saveData, genData.pindex, nt.len);//是否是时间道具
        int itemLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int currentExp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int LevelUpExp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

        byte menpaiID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        
        
        int minAtt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int maxAtt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		byte currentXQCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		byte maxXQCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		it.XQvec = new Vector();
		
		int baoshiID[] = new int[currentXQCount];
		
		
		for (int i = 0; i < currentXQCount; i++) {
			baoshiID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			int attArray[][] = read2DArray(nt);
			it.XQvec.addElement(attArray);
		}
		

        byte isMonsterCanUse = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isUSE = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

        byte rrr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        String stoneModleStr = null;
        if (rrr != 0) {
            stoneModleStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);//石头模型
        }
        byte isCanDrop = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		it.isJingPo = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		if (it.isJingPo == 1) {
			it.jpIcon1ID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			it.jpIcon2ID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}

        
        byte isTZ = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isTZ == 1) {
			it.isTaozhuang = true;
			it.currentGetCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int array[][] = read2DArray(nt);
			it.tzAttArray = array;
		}

		
		int jin = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int yin = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int tong = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		
		byte tt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (tt == 1) {
			String strInfo = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			
			it.buChongInfo = strInfo;
		} else {
			it.buChongInfo = "";
		}
		
		byte isSpecial = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		byte isUseInFight = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		System.out.println("isUseInFight = "+isUseInFight);
		
	    it.jin = jin;
		it.yin = yin;
		it.isSpecialItem = isSpecial;
		it.tong = tong;
        it.isCanDrop = isCanDrop;
        
        it.stoneModleStr = stoneModleStr;
        
        it.currentXQCount = currentXQCount;
        it.maxXQCount = maxXQCount;
        
        it.itemLevel = itemLevel;
        it.currentExp = currentExp;
        it.LevelUpExp = LevelUpExp;
        
        it.itemID = itemID;
        it.xqValue = xqValue;
        it.xqType = xqType;
        it.xqCount = xqCount;
        it.xqIsBao = xqIsBao;
        it.userID = userID;
        it.playerID = playerID;
        it.maxUseCount = maxUseCount;
        it.jiandingVec = jiandingVec;
        it.onSellPrice = onSellPrice;
        it.onNengliangkuai = onNengliangkuai;
        it.index = index;
        it.useCount = useCount;
        it.dependID = dependID;
        it.isInUse = isInUse;
        it.onSellPrice = onSellPrice;
        it.v = v;
        it.myAttArray = myAttArray;
        it.menpaiID = menpaiID;
        
        it.minAtt = minAtt;
        it.maxAtt = maxAtt;
        
        it.baoshiID = baoshiID;
        
		it.isMonsterCanUse = isMonsterCanUse;
		it.isUSE = isUSE;
        it.isUseInFight = isUseInFight;
        if (ITEM.isVecItem(itemID) == 0) {
        	it.isVecItem = 0;
        } else {
        	it.isVecItem = 1;
        }
		
        
        it.isBangding = isBangding;
        it.isTimeItem = isTimeItem;
        
       return it;
    }

	
	static void doGET_OLDAYS_JL_HINT_OL(NET_DATA nt) {
		receiveInit(nt);
		
		String h = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		
		gameCanvas.goBackAll(20);
		gameCanvas.isLJL = 1;
		gameCanvas.gotoHint(h);
	}
	
	static void updateDoReceiveAnswerVec() {
		if (robotol_init.currentState == 20) {
			if (gameCanvas.isCanKeyPressed == 1) {
				
				
				if (gameCanvas.isGuaJi == 1) {
					askManualHintDataVec.removeAllElements();
				} else if  (gameCanvas.isFighting != 1) {
					int size = askManualHintDataVec.size();
					if (size > 0) {
						
						NET_DATA nt = (NET_DATA)askManualHintDataVec.elementAt(0);
						askManualHintDataVec.removeElementAt(0);
						
						netDeal.doReceiveAnswer(nt, nt.netType);	
					}
				}
			}
		}
	}
	
	
	static void doMakeFriend(NET_DATA nt) {
		if (gameCanvas.isAddFriendHint == 0) {
			if (nt.netType == 23) {
				int tUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int tPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				
				// skip the remaining fields of the request
				Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				
				netDeal.sendMakeFriendAnswerNoHint(23, tUserID, tPlayerID);
			}
		}
	}
}
