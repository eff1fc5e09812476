package your.com91;
import java.lang.reflect.Array;
import java.util.Vector;

public class netDeal {
	static int currentServerIndex=0;

	
	public static void doGET_WHATTODO_OL(NET_DATA nt){
		int size=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		zhushouManage.zhushouVec=new Vector<zhushouInfo>();
		for(int i=0;i<size;i++){
			zhushouInfo zs=readWhatToDoBin(nt);
			zhushouManage.zhushouVec.addElement(zs);
		}
		robotol_init.goBack();
		robotol_init.saveOldState();
		zhushouManage.gotoZhuShou();
	}
	
	public static  zhushouInfo readWhatToDoBin(NET_DATA nt){
		zhushouInfo zs=new zhushouInfo();
		zs.nameStr=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
		zs.doType=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		byte t=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		if(t==0){
			zs.posArray=null;
		}else{
			zs.posArray=new int[4];
			for(int i=0;i<4;i++){
				zs.posArray[i]=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			}
		}
		return zs;
	}
	
	
	static void sendSTAGE_JUMP_OL(int[] posArray){
		int msg=574;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		int size=posArray.length;
		for(int i=0;i<size;i++){
			gameCanvas.writeInt32(posArray[i]);
		}
		sendEnd(1,null);
	}
	
	static void sendADD_JINGJIE_ATT_OL(int id){
		int msg=575;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1,null);
	}
	
	public static void doADD_JINGJIE_ATT_OL(NET_DATA nt){
		robotol_init.goBack();
	}
	
	public static void doENTER_PETHECHENG_OL(NET_DATA nt){
		otherUiModule.gotoPatHeCheng();
	}
	
	static void sendEQUIP_JINGPO_ITEM_OL(int itemIndex,int monsterIndex){
		int msg=578;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);
		sendEnd(1,null);
	}
	
	public static void doEQUIP_JINGPO_ITEM_OL(NET_DATA nt){
		robotol_init.goBack();
	}
	
	public static void doGET_XDCHENGHAO_LIST_OL(NET_DATA nt){
		byte size=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.chenghaoVec.removeAllElements();
		gameCanvas.introArray=null;
		for(int i=0;i<size;i++){
			ChengHao ch=new ChengHao();
			ch.isHave=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			ch.isEquip=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			ch.chenghaoid=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			ch.chenghaoName=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(t==1){
				ch.bottomStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				ch.bottomRed=Tool.readInt16(genData.saveData, genData.pindex, nt.len);
				ch.bottomGreen=Tool.readInt16(genData.saveData, genData.pindex, nt.len);
				ch.bottomBlue=Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			}else{
				ch.bottomStr=null;
			}
			
			t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(t==1){
				ch.topAniPath=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				ch.topAni=null;
				ch.topAni=ANI_MAP.loadAni(ch.topAni, ch.topAniPath);
			}else{
				ch.topAni=null;
				ch.topAniPath=null;
			}
			ch.chenghaoInf=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.chenghaoVec.add(ch);
		}
		gameCanvas.currentChengHao=(ChengHao) gameCanvas.chenghaoVec.elementAt(gameCanvas.chenghaoSel);
		robotol_init.goBack();
		robotol_init.currentState=207;
	}
	
	
	
	static void sendDOWN_APK_OL(){
		short msg=589;
		currentServerIndex=robotol_init.portServerIndex;
		NewTheard.severUIL=NewTheard.StringUIL;
		sendGen(msg);
		gameCanvas.writeInt16(msg);
		gameCanvas.writeInt32(genData.startByte);
		gameCanvas.writeInt32(genData.stopByte);
		sendEnd(0,null);
	}
	
	public static void doGET_MYXL_LIST_OL(NET_DATA nt){
		String imgSrc=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.TianFuScrImg=Tool.createImage(gameCanvas.TianFuScrImg, imgSrc);
		byte size=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.tianfuVec=new Vector<TianFu>();
		for(int i=0;i<size;i++){
			TianFu tf=new TianFu();
			tf.id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.imgID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tf.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.isCanUse=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tf.level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.intro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.kuangID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.tianfuVec.addElement(tf);
		}
		gameCanvas.ui_sel=gameCanvas.nextSel;
		robotol_init.goBack();
	}
	
	public static void doGET_ITEM_COMPAIR_OL(NET_DATA nt){
		String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.gotoConfirmHint(hintStr);
	}
	
	public static void doGET_XL_SHOP_OL(NET_DATA nt){
		xiulianManage.imgIconStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tianfuShop.shopType=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte count=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		tianfuShop.tfListVec=new Vector<TianFu>();
		for(int i=0;i<count;i++){
			TianFu tf=new TianFu();
			tf.id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.maxLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(t==1){
				tf.tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				tf.banggong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
			
			tf.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.intro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.leftStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.rightStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tf.iconID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tf.currentExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.nextExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			tianfuShop.tfListVec.addElement(tf);
		}
		if(tianfuShop.shopType==0){
			xiulianManage.gotoXiuLian(true);
		}else{
			xiulianManage.gotoXiuLian(false);
		}
	}
	
	static void sendADD_XL_EXP_OL(int id,byte times){
		int msg=673;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt8(times);
		sendEnd(0,null);
	}
	
	public static void doADD_XL_EXP_OL(NET_DATA nt){
		TianFu tf=new TianFu();
		tf.id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		tf.maxLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(t==1){
			tf.tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.banggong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}
		tf.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tf.level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		tf.intro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tf.leftStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tf.rightStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tf.iconID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		tf.currentExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		tf.nextExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int count=tianfuShop.tfListVec.size();
		for(int i=0;i<count;i++){
			TianFu tf1=(TianFu) tianfuShop.tfListVec.elementAt(i);
			if(tf1.id==xiulianManage.currentTf.id){
				xiulianManage.currentTf=tf;
				tianfuShop.tfListVec.removeElementAt(i);
				tianfuShop.tfListVec.insertElementAt(tf, i);
			}
		}
		robotol_init.goBack();
	}
	
	public static void doSHOW_GETAWARD_EFFECT_OL(NET_DATA nt){
		int awardType=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		awardShowBin bin=new awardShowBin();
		bin.awardType=awardType;
		bin.itemID=id;
		bin.speed=2;
		bin.currentX=Tool.getScreenWidth()/2;
		bin.currentY=Tool.getScreenHeight()/2;
		bin.waitFrame=gameCanvas.showAwardBinVec.size()*5;
		bin.targetX=frontUi.bagIconX;
		bin.targetY=frontUi.bagIconY;
		gameCanvas.showAwardBinVec.addElement(bin);
	}

	
	public static void doBUY_XL_SHOP_OL(NET_DATA nt){
		TianFu tf=(TianFu) tianfuShop.tfListVec.elementAt(tianfuShop.tf_sel);
		tf.id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		tf.maxLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(t==1){
			tf.jin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.yin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tf.banggong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}
		tf.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		tf.level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		tf.intro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
	}
	
	public static void doGET_ZXJL_SHOW_OL(NET_DATA nt){
		byte count=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		otherUiModule.fuliInfoArray=new String[count];
		otherUiModule.fuliNameArray=new String[count];
		otherUiModule.fuliVec=new Vector <awardBin>();
		for(int i=0;i<count;i++){
			awardBin ab=readOneAwardBin(nt);
			String infro="111";
			String name="";
			switch(ab.awardType){
				case 0:
					infro="铜 "+ab.value;
					ab.imgID=58;
					name="铜 "+ab.value;
				break;
				case 1:
					ab.imgID=17;
					name=MONSTER.getMonsterName(ab.m.monsterID,ab.m);
				break;
				case 2:
					infro=ITEM.getItemIntro(ab.it);
					ab.imgID=ITEM.getItemImageID(ab.it.itemID);
					name=ITEM.getItemName(null, ab.it.itemID);
				break;
				case 4:
					infro="金 "+ab.value;
					ab.imgID=59;
					name="金 "+ab.value;
				break;
				case 5:
					infro="银 "+ab.value;
					ab.imgID=60;
					name="银 "+ab.value;
				break;
				case 10:
					infro="人物经验 "+ab.value;
					ab.imgID=56;
					name="人物经验 "+ab.value;
				break;
				case 11:
					infro="宠物经验 "+ab.value;
					ab.imgID=57;
					name="宠物经验 "+ab.value;
				break;
			}
			otherUiModule.fuliNameArray[i]=name;
			otherUiModule.fuliInfoArray[i]=infro;
			otherUiModule.fuliVec.addElement(ab);
		}
		robotol_init.goBack();
		robotol_init.saveOldState();
		otherUiModule.gotoFuLiState();
	}
	
	public static void doSET_AUTO_FIGHT_OL(NET_DATA nt){
		gameAttack.setAutoFight=true;
	}
	
	public static void doGET_UNROTATEANIPATHARRAY_OL(NET_DATA nt){
		int count=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if(count<0||count>nt.len){
			return;
		}
		String[] strArray=new String[count];
		for(int i=0;i<count;i++){
			strArray[i]=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		gameShowManage.unRotateAniPathArray=strArray;
	}
	
	public static void doGET_ZXJL_OL(NET_DATA nt){
		robotol_init.goBack();
		String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		robotol_init.keyPressed2(-7);
		if(t==1){
			robotol_init.saveOldState();
			sendAMessage(591);
		}
		gameCanvas.addAutoHintInGame(hintStr);
	}
	
	public static void doUPDATE_FIGHT_WINLOSE_NPCINFO(NET_DATA nt){
		int winID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int loseID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int npcID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		BASEOBJ npc=script.getNPC(npcID, 16);
			if(npc==null){
				npc=script.getNPC(npcID, 50);
			}
		if(npc!=null){
			gameCanvas.currentDoBaseObj=npc;
			gameCanvas.currentDoBaseObj2=npc;
			gameCanvas.winEventID=winID;
			gameCanvas.loseEventID=loseID;
			gameCanvas.isNpcFight=1;
		}
	}
	
	
	public static void doUPDATE_ZHENFANAME_OL(NET_DATA nt){
		byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(t==0){
			gameCanvas.zhenfaStr="暂无阵法";
		}else{
			gameCanvas.zhenfaStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
	}
	
	public static void doGET_LEVEL_AWARDLIST_OL(NET_DATA nt){
		byte size=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		FuLiManage.levelAwardVec=new Vector<fuliAwardObj>();
		for(int i=0;i<size;i++){
			fuliAwardObj faObj=new fuliAwardObj();
			faObj.isHaveGet=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			faObj.minLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			faObj.abArray=readAwardBinArray(nt);
			FuLiManage.levelAwardVec.addElement(faObj);
		}
		robotol_init.goBack();
		robotol_init.saveOldState();
		FuLiManage.gotoLevelAwardList();
	}
	
	public static void doDO_GET_LEVELAWARD_OL(NET_DATA nt){
		FuLiManage.awardsel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if(FuLiManage.awardsel>=0&&FuLiManage.awardsel<FuLiManage.levelAwardVec.size()){
			fuliAwardObj faObj=(fuliAwardObj) FuLiManage.levelAwardVec.elementAt(FuLiManage.awardsel);
			faObj.isHaveGet=1;
			FuLiManage.levelAwardVec.removeElementAt(FuLiManage.awardsel);
			FuLiManage.levelAwardVec.insertElementAt(faObj, FuLiManage.awardsel);
		}
		robotol_init.goBack();
	}
	
	public static void doGET_QIANDAO_AWARDLIST_OL(NET_DATA nt){
		byte len=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		FuLiManage.qianDaoAwardVec=new Vector<fuliAwardObj>();
		for(int i=0;i<len;i++){
			fuliAwardObj faObj=new fuliAwardObj();
			faObj.awardID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			faObj.isHaveGet=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			faObj.isCanGet=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte isHaveAward=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(isHaveAward==0){
				faObj.abArray=null;
			}else{
				faObj.abArray=readAwardBinArray(nt);
			}
			FuLiManage.qianDaoAwardVec.addElement(faObj);
		}
		robotol_init.goBack();
		robotol_init.saveOldState();
		FuLiManage.gotoQianDaoAwardList();
	}
	
	
	public static void doUPDATE_FULI_HINT_OL(NET_DATA nt){
		byte len=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.fuliVec=new Vector<String>();
		gameCanvas.awardNum=0;
		for(int i=0;i<2;i++){
			String s=""+i;
			gameCanvas.fuliVec.addElement(s);
		}
		for(int i=0;i<len;i++){
			byte t=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.awardNum++;
			if(t==2){
				String s=""+t;
				gameCanvas.fuliVec.addElement(s);
			}
		}
	}
	
	public static void doGET_SHENGHUO_INFO_OL(NET_DATA nt){
		String str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			if(strDo.indexOf("炼丹", str, 0)!=-1){
				tianfuShop.isPengRen=0;
			}else{
				tianfuShop.isPengRen=1;
			}
		byte len=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		tianfuShop.LDlistVec=new Vector<HECHENG>();
		for(int i=0;i<len;i++){
			HECHENG hc=new HECHENG();
			hc.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			hc.intro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			hc.hechengID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			hc.heChengLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			hc.coinType=0;
			hc.price=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int[] is=new int[2];
			byte size=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			is[0]=size;
			is[1]=3;
			hc.hechengArray=(int[][]) Array.newInstance(int.class,is);
			for(int j=0;j<size;j++){
				hc.hechengArray[j][0]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				hc.hechengArray[j][1]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				hc.hechengArray[j][2]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
			
			tianfuShop.liandanShengyuTimes=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			hc.kuangID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tianfuShop.LDlistVec.addElement(hc);
		}
		robotol_init.goBack();
		robotol_init.saveOldState();
		tianfuShop.gotoLianDan();
	}
	
	public static void sendDO_SHENHUO_TEC_OL(int shID,int shXlLevel, int xlID,int targetCount){
		int msg=616;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(shID);
		gameCanvas.writeInt32(shXlLevel);
		gameCanvas.writeInt32(xlID);
		gameCanvas.writeInt32(targetCount);
		sendEnd(1,null);
	}
}
