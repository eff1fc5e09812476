package your.com91;
import java.util.Vector;

public class netDeal {
	private static int checkCount(int count, NET_DATA nt){
		if(count < 0 || count > nt.len){
			throw new IllegalArgumentException("count out of range: " + count);
		}
		return count;
	}
	static MAN_MONSTER_TEC[] getTEC_ARRAY(NET_DATA nt){
	    	receiveInit(nt);
	    	int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
	    	MAN_MONSTER_TEC[] mtArray = new MAN_MONSTER_TEC[size];
	    	for(int i = 0 ; i < size ; i ++){
	    		String tName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	    		int imgTypeID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	    		int imgID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	    		byte occID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		byte isZhu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		byte isAttack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		byte isAll = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		byte[] equipArray = null;
	    		byte c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		if(c != -1){
	    			equipArray = new byte[c];
	    			for(int j = 0 ; j < c ; j ++){
	    				equipArray[j] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    			}
	    		}
	    		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    		String intro = null;
	    		if(rt != -1){
	    			intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	    		}
	    		mtArray[i] = new MAN_MONSTER_TEC();
	    		mtArray[i].id = i;
	    		mtArray[i].imgTypeID = imgTypeID;
	    		mtArray[i].imgID = imgID;
	    		mtArray[i].name = tName;
	    		mtArray[i].occID = occID;
	    		mtArray[i].isZhu = isZhu;
	    		mtArray[i].isAll = isAll;
	    		mtArray[i].isAttack = isAttack;
	    		mtArray[i].equipArray = equipArray;
	    		mtArray[i].intro = intro;
	    	}
	    	return mtArray;
	    }
	 static void doUPDATE_ISHAVEUSEZHIZUN_OL(NET_DATA nt){
		 gameCanvas.isHaveUseZhizun = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	 }
	 static void doUPDATE_ZHUDONGMONSTERTECINFO_OL(NET_DATA nt){
		 monsterState.monsterTecArray = getTEC_ARRAY(nt);
		 
	 }
 	 static void doGET_MONSTER_TEC_OL(NET_DATA nt){
		 monsterState.monsterTecArray = getTEC_ARRAY(nt);
		 robotol_init.goBack();
	 }
	 static void doGOTO_LEITAISTATE_OL(NET_DATA nt){
		 gameCanvas.initScene(gameCanvas.leitaiMapID, gameCanvas.map.acculateX(gameCanvas.leitaiX), gameCanvas.map.acculateY(gameCanvas.leitaiY), gameCanvas.leitaiDir);
	 }
	 static void doDEL_PKDATA_OL(NET_DATA nt){
		 robotol_init.goBack();
		 gameCanvas.addAutoHintInGame("已经撤销擂台！");
	 }
	 static void doADD_PKDATA_OL(NET_DATA nt){
		 robotol_init.goBack();
		 gameCanvas.addAutoHintInGame("擂台已经摆起！");
	 }
	 static void doSET_GO_ATTACK_OL(NET_DATA nt){
		 receiveInit(nt);
		 int oldMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 MONSTER oldMonster = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, oldMonsterIndex);
		 MONSTER.initMonsterEquipNULL(readMonster(nt, oldMonster));
		 int newMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 MONSTER newMonster = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, newMonsterIndex);
		 newMonster = readMonster(nt, newMonster);
		 MONSTER.initMonsterEquip(newMonster, itemBagModule.monsterEquipArray);
		 T_Vector.vec_removeElement(gameCanvas.allMonsterVec, newMonster);
		 T_Vector.vec_insertElementAt(gameCanvas.allMonsterVec, newMonster, 0);
		 gameCanvas.cs = 0;
		 gameCanvas.setMonsterCanAttack();
		 robotol_init.goBack();
	 }
	 static void doASK_NENGLIANGKUAI_SCORE(NET_DATA nt){
		 receiveInit(nt);
		 gameCanvas.dhScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 gameCanvas.dhNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		 gameCanvas.isDH = 1;
		 robotol_init.goBack();
		 gameCanvas.gotoHint(str);
	 }
	 static void doGET_MAN_TEC_OL(NET_DATA nt){
		 gameCanvas.manTecArray = getTEC_ARRAY(nt);
		 robotol_init.goBack();
	 }
	static void readATTACK_SCREEN_DO_CATCH(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int isS = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		Tool.readInt8(genData.saveData, genData.pindex, nt.len);   //读取后不使用
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		MONSTER m = null;
		if(rt != -1){
		  m = readMonster(nt, null);
		}
		obj.isCatchSuccessful = (byte)isS;
		obj.catchItemIndex = itemIndex;
		obj.catchIndexBin = readFightIndexBin(nt);
		obj.catchMonster = m;
	}
	static void readATTACK_SCREEN_DO_ESCAPE(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		obj.isEscape = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.fatherBackObjIndex  = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	}
	static void readATTACK_SCREEN_DO_CHANGE(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		byte changeVecIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.changeVecIndex = changeVecIndex;
	}
	//////////////////////枪///////////////////////////////////////////////////
	static void readATTACK_SCREEN_DO_GUNATTACK(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.targetSide = side;
		obj.gunTargetBinArray = new fightIndexBin[count];
		obj.gunValueArray = new int [count][][];
		for(int i = 0 ; i < count ; i ++){
			obj.gunTargetBinArray[i] = readFightIndexBin(nt);
			int [][] vArray = read2DArray(nt);
			obj.gunValueArray[i] = vArray;
		}
	}
	//////////////////////枪//////////////////////////////////////////////////
	static void doUPDATE_MANLEVEL_OL(NET_DATA nt){
		receiveInit(nt);
		int level = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		if(((level>gameCanvas.mainManLevel)&&(gameCanvas.isLevelUp == 0))){
			gameCanvas.isLevelUp = 1;
			gameCanvas.levelUpFrame = 0;
		}
		gameCanvas.mainManLevel = level;
	}	
	static void addTeamHint(String hintStr){
		gameCanvas.isBigEvent = 1;
		T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr("", hintStr));
	}
	static void readATTACK_SCREEN_DO_NORMALATTACK(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fightIndexBin indexBin = readFightIndexBin(nt);
		int[][] attackValue = read2DArray(nt);
		obj.isHaveFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isHaveLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.lianxuTimes = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.nextCallObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int ourBackIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int targetBackIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int[] targetBackIndexArray = {targetBackIndex};
		obj.ourAttackBackIndex = ourBackIndex;
		obj.targetAttackBackIndex = targetBackIndexArray;
		obj.targetSide = side;
		obj.targetIndexBin = indexBin;
		obj.attackValueArray = attackValue;
	}
	static void readATTACK_SCREEN_DO_MULTYBEHIT(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		BEHIT_BIN[] beHitBinArray = new BEHIT_BIN[count];
		for(int i = 0 ; i  < count ; i ++){
		    byte side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fightIndexBin indexBin = readFightIndexBin(nt);
			int hitValue  = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			byte isRecover = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte isBomb = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte isHp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			BEHIT_BIN bin = new BEHIT_BIN();
			bin.side = side;
			bin.arrayIndexBin = indexBin;
			bin.hitValue = hitValue;
			bin.isRecover = isRecover;
			bin.isBomb = isBomb;
			bin.isHp = isHp;
			beHitBinArray[i] = bin;
		}
		obj.beHitBinArray = beHitBinArray;
	}
	static void readATTACK_SCREEN_DO_MULTYROLLOUT(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		ROLL_OUT_BIN[] binArray = new ROLL_OUT_BIN[count];
		for(int i = 0 ; i  < count ; i ++){
		    byte side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fightIndexBin indexBin = readFightIndexBin(nt);
			ROLL_OUT_BIN bin = new ROLL_OUT_BIN();
			bin.side = side;
			bin.arrayIndexBin = indexBin;
			binArray[i] = bin;
		}
		obj.rollOutBinArray = binArray;
	}
	static void readATTACK_SCREEN_DO_MULTYDEAD(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		DEAD_BIN[] deadBinArray = new DEAD_BIN[count];
		for(int i = 0 ; i  < count ; i ++){
		    byte side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fightIndexBin indexBin = readFightIndexBin(nt);
			byte changeVecIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			DEAD_BIN bin = new DEAD_BIN();
			bin.side = side;
			bin.arrayIndexBin = indexBin;
			bin.changeVecIndex = changeVecIndex;
			deadBinArray[i] = bin;
		}
		obj.deadBinArray = deadBinArray;
	}
	 
	static fightIndexBin readFightIndexBin(NET_DATA nt) {
		byte index = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte isFuzhu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fightIndexBin bin = new fightIndexBin();
		bin.index = index;
		bin.isFuzhu = isFuzhu;
		return bin;
	}
	static void readATTACK_SCREEN_DO_SHOWTECNAME(NET_DATA nt ,ATTACK_BACK_OBJ obj){
		String tecName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		obj.hintStr = tecName;
		obj.bangdingObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	}
	 static void doATTACK_SCREEN_BACK_OL(NET_DATA nt) {
		 receiveInit(nt);
		 if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1){   //是否是本节点结束
			 Tool.readInt8(genData.saveData, genData.pindex, nt.len);   //收到后不管它  但是取出参数
			 Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 }
		 int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		 Vector tttVec = new Vector();
		  for(int i = 0 ; i < size ; i ++){
			  int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			  int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			  fightIndexBin  indexBin = readFightIndexBin(nt);
			  int backObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			  ATTACK_BACK_OBJ obj = gameCanvas.mallocATTACK_BACK_OBJ(type, side, indexBin);
			  obj.backObjIndex = backObjIndex;
			  switch(type){
				  case 0:
					  readATTACK_SCREEN_DO_NORMALATTACK(nt, obj);
				  break;
				  case 3:
					  readATTACK_SCREEN_DO_GUNATTACK(nt, obj);
				  break;
				  
				  case 4:
					  readATTACK_SCREEN_DO_CHANGE(nt, obj);
				  break;
				  case 7:
					  readATTACK_SCREEN_DO_ESCAPE(nt, obj);
				  break;
				  case 8:
					  readATTACK_SCREEN_DO_CATCH(nt, obj);
				  break;
				  case 9:
				     readATTACK_SCREEN_DO_XIAOGUO(nt, obj);
				  break;
				  case 11:
				     readATTACK_SCREEN_DO_DELITEM(nt, obj);
				  break;
				  case 12:
				     readATTACK_SCREEN_DO_SETISCANATTACK(nt, obj);
				  break;	 
				  case 13:
					  readATTACK_SCREEN_DO_SETSTATEID(nt, obj);
				  break;
				  case 14:
					  readATTACK_SCREEN_DO_UPDATEMONSTER(nt, obj);
				  break;	
				  case 16:
					  readATTACK_SCREEN_DO_HINT(nt, obj);
				  break;
				  case 17:	
					  readATTACK_SCREEN_DO_HIT(nt, obj);
				  break;
				  case 18:	
					  readATTACK_SCREEN_DO_RUSHATTACK(nt, obj);
				  break;
				  case 19:
					  readATTACK_SCREEN_DO_MULTYATTACK(nt, obj);
				  break;
				  case 20:
					  readATTACK_SCREEN_DO_MULTYBEHIT(nt, obj);
				  break;
				  case 21:
					  readATTACK_SCREEN_DO_MULTYDEAD(nt, obj);
				  break;
				  case 22:
					  readATTACK_SCREEN_DO_CHANGEPOS(nt, obj);
				  break;
				  case 23:
					  readATTACK_SCREEN_DO_TECSHOW(nt, obj);
				  break;
				  case 24:
					  readATTACK_SCREEN_DO_MULTYTECSHOW(nt, obj);
				  break;
				  case 25:
					  readATTACK_SCREEN_DO_UPDATEFIGHTSTATE(nt, obj);
				  break;
				  case 26:
					  readATTACK_SCREEN_DO_PLAYANI(nt, obj);
				  break;
				  case 27:
					  readATTACK_SCREEN_DO_MOVEBACK(nt, obj);
				  break;
				  case 29:
					  readATTACK_SCREEN_DO_SHOWTECNAME(nt, obj);
				  break;
				  case 30:
					  readATTACK_SCREEN_DO_MULTYROLLOUT(nt, obj);
				  break;
				  case 31:
					  readATTACK_SCREEN_DO_ADDMONSTER(nt, obj);
				  break;
				  case 32:
					  readATTACK_SCREEN_DO_REALIVE(nt, obj);
				  break;
				  case 33:
					  readATTACK_SCREEN_DO_CALLWIN(nt, obj);
				  break;
				  case 34:
					 readATTACK_SCREEN_DO_CALLWIN(nt, obj);     //读取逃跑数据时 执行同样的动作 
				  break;
			  }
			  tttVec.addElement(obj);
		 }
		 if(nt.netType != 184){
		    int ddd = tttVec.size(); 
		    T_Vector vec = T_Vector.vec_create();
		    for(int ss = 0 ; ss < ddd ; ss ++){
		    	ATTACK_BACK_OBJ ooo = (ATTACK_BACK_OBJ)tttVec.elementAt(ss);
		    	T_Vector.vec_addElement(vec, ooo);
		    }
		    ViewAttackScreen.doVIEW_FIGHT_ATTACK_DO_OL(vec);
			return;    //普通战斗	
		 }else{    //观察敌战
			 gameCanvas.goBackAll(46);
			 gameAttack.gotoATTACK_SCREEN_DOING(tttVec);
		 }
		
	 }
	 static void doATTACK_SCREEN_DO_OL(NET_DATA nt){
		 robotol_init.goBack();
		 if(robotol_init.currentState != 46){
			 robotol_init.currentState = 46;
		 }
		 if(gameAttack.isAttackScreenDoingOver()){   //假如已经结束
			 gameAttack.setAttackScreenState(6);
		 }
		 gameAttack.isStartAttackTimeCount = 0;
	 }
	 static void doUSE_ITEM_ALL_ALIVE(NET_DATA nt){
		 receiveInit(nt);
		 readMonster(nt, monsterState.currentMonsterMS);
		 monsterState.currentMonsterMS = null;
		 int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		 for(int i = 0 ; i < size ; i ++){
			 int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 ITEM it = ITEM.getItemByIndex(itemIndex);
			 it.useCount --;
			 if(it.useCount <= 0){
				 ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
			 }
		 }
		 if(gameCanvas.allAliveMonsterCount > 0){
			 gameCanvas.allAliveMonsterCount --;
			 if(gameCanvas.allAliveMonsterCount <= 0){
				 gameCanvas.addAutoHintInGame("机甲生命已恢复");
				 robotol_init.goBack();
			 }
		 }else{
			 robotol_init.goBack();
			 if(size == 0){
				 gameCanvas.addAutoHintInGame("无恢复道具可用，请前往#商城/或者#商店/购买！");
				 robotol_init.goBack();
			 }else{
				 gameCanvas.addAutoHintInGame("机甲已恢复！");
				 robotol_init.goBack();
			 }
		 }
	 }
	 static void doGET_CHENGHAO_INTRO_OL(NET_DATA nt){
		 receiveInit(nt) ;
		 gameCanvas.gotoGoodDetailView(Tool.readUTF(genData.saveData, genData.pindex, nt.len),null,235);
	 }
	 static void doGET_ROBOT_RANK_OL(NET_DATA nt){
		 receiveInit(nt);
		 int count = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		 gameCanvas.monsterIDArray = new int[count];
		 for(int i = 0 ; i < count ; i ++){
			 int monsterID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 gameCanvas.monsterIDArray[i] = monsterID;
			 gameCanvas.getMonsterAtt(monsterID).monsterName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			 int ccc = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
			 short[] baseAtt = new short[ccc];
			 for(int j = 0 ; j < ccc ; j ++){
				 baseAtt[j] = (short)Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 }
			 gameCanvas.getMonsterAtt(monsterID).myAtt = baseAtt;
			 gameCanvas.getMonsterAtt(monsterID).monsterImgObj = readMAPMANOBJ(nt);
		 }
		 gameCanvas.gotoShowMonsterListState();
	 }
	 static void doVIEW_MANATT_INFO_OL(NET_DATA nt){
		 receiveInit(nt);
		 gameCanvas.gotoGoodDetailView(Tool.readUTF(genData.saveData, genData.pindex, nt.len), null, 235);
	 }
	 static void doGET_SELL_PRICE_OL(NET_DATA nt){
		 receiveInit(nt);
		 shopScreen.sellPrice = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 shopScreen.isSell = true;
		 robotol_init.goBack();
		 if((shopScreen.currentSCState == 12)&&(shopScreen.isW == 0)){
          shopScreen.gotoOwnerItemShopSel(shopScreen.currentSelItem);
		 }else{
			 robotol_init.keyPressed2(-5);
		 }
	 }
	 static void doUNEQUIP_ALL_EVENT_OL(NET_DATA nt){
		 receiveInit(nt);
		 int count = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		 for(int i = 0 ; i < count ; i ++){
			 ITEM it = readItem(nt);
			 ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		 }
		 readMonster(nt, gameCanvas.tempMonster);
		 gameCanvas.releaseMonsterItem(gameCanvas.tempMonster);
		 gameCanvas.addAutoHintInGame("装备卸载完毕！");
		 robotol_init.goBack();
	 }
}
