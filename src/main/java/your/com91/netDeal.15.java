/*
 * Decodes monster records from the received byte buffer and builds outgoing requests for the
 * server's message queue. readMonster and its helpers all read from genData.saveData at the shared
 * cursor genData.pindex, so fields must be consumed in exactly the order the sender wrote them.
 * Every send method follows the same sequence: sendGen opens an output stream and creates the
 * static nd with the message id, the payload is written through gameCanvas, and sendEnd closes the
 * stream, attaches the bytes to nd and appends it to genData.sendDataVec. Because nd is a single
 * static, only one message can be under construction at a time.
 */
package your.com91;

import java.lang.reflect.Array;
import java.util.Vector;

public class netDeal
{	 
	 
	
	 /**
	  * Within this class only sendGET_GAMEVERSION_OL assigns it, copying
	  * robotol_init.portServerIndex when the version check is sent.
	  */
	 static int currentServerIndex=0;
	 
	 /**
	  * Holds the message being built between sendGen and sendEnd; the next sendGen replaces it, so
	  * a message that has not reached sendEnd is never queued.
	  */
	 static NET_DATA nd=null;
	 
	 /**
	  * Rejects a count read from the stream that is negative or larger than the packet's total
	  * length nt.len, since a count can never exceed the bytes available; with nt.len 200 a count
	  * of 300 throws IllegalArgumentException, while 0 passes and yields an empty array.
	  */
	 private static int checkSize(int size,NET_DATA nt)
	 {
		 if(size<0||size>nt.len)
		 {
			 throw new IllegalArgumentException("invalid size: "+size);
		 }
		 return size;
	 }
	 
	 
	  
	 /**
	  * Reads one monster record field by field, then copies the values into nowM when it is given
	  * or into a new MONSTER otherwise. Every value is read into a local first and assigned only
	  * at the end, so the target object is not modified if a read or checkSize throws partway
	  * through.
	  */
	 static MONSTER readMonster(NET_DATA nt,MONSTER nowM)
	 {
		 MONSTER m=null;
		 String name=null;
		 int indexID;
		 int monsterID;
		 byte star;
		 byte monsterOccID;
		 int upAtt;
		 int getTecAtt;
		 int level;
		 long currentExp;
		 long nextExp;
		 byte isAlive;
		 int mLevel;
		 byte isCanJin;
		 int onSell;
		 int onNengliangkuai;
		 int tecPoint;
		 
		 MAN_MONSTER_TEC_OBJ[] tecObjArray;
		 
		 int[][] myAttArray=null;
		 
		 int currentLife=0;
		 int baseLife=0;
		 int maxLife=0;
		 
		 int currentMag=0;
		 int baseMag=0;
		 int maxMag=0;
		 
		 byte weaponOffsetX=0;
		 byte weaponOffsetY=0;
		 byte dongOffsetX=0;
		 byte dongOffsetY=0;
		 byte wingOffsetX=0;
		 byte wingOffsetY=0;
		 byte isCanCatch;
		 
		 byte attRate;
		 int shouming;
		 int zhongcheng;
		 int petCarryLevel;
		 String petType; 
		 
		 byte hasZizhi;
		 byte isFight;
		 byte isPhysic;
		 String shenxianTypeName=null;
		 int[][] zizhiArray=null;
		 
		 int size;
		 
		 byte flag;
		 
		 MONSTERATT mAtt;
		 
		 int lastHp;
		 byte hasShenxian;
		 byte curentColorType;
		 byte currentColorLevel;
		 int currentColorExp;
		 int nextColorExp;
		 
		 int[] xiantianTecIdArray=null;
		 int[] houtianTecIdArray=null;
		 byte needAttackMove;
		 byte standActID;
		 byte moveActID;
		 byte attackActID;
		 byte beHitActID;
		 int targetOffsetX;
		 byte monsterType;
		 
		 int peiyangCount;
		 int zongzizhi;
		 Vector xyVec;
		 byte jingpoItemSize;
		 Vector jingpoItemVec;
		 
		 
		 int x;
		 int y;
		 
		 byte tecBookEquipCount;
		 
		// Every read advances genData.pindex, so inserting, removing or reordering a read here
		// shifts every later field.
		indexID=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		// The name is present only when this flag byte is 1; any other value leaves name null.
		flag=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		if(flag==1)
		{
	    	name=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
		}
	    
		monsterID=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		star=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		
		monsterOccID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		
		upAtt=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		getTecAtt=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		level=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		currentExp=Tool.readInt64(genData.saveData,genData.pindex,nt.len);
		nextExp=Tool.readInt64(genData.saveData,genData.pindex,nt.len);
		
		isAlive=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		
		mLevel=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		isCanJin=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		
		onSell=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		onNengliangkuai=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		tecPoint=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		// The technique count is checked before allocation, so a corrupt value cannot create a
		// negative or oversized array; each entry is then parsed by readMONSTER_TEC_OBJ from the
		// same cursor.
		size=checkSize(Tool.readInt32(genData.saveData,genData.pindex,nt.len),nt);
	    tecObjArray=new MAN_MONSTER_TEC_OBJ[size];
	    for(int i=0;i<size;i++)
	    {
	    	MAN_MONSTER_TEC_OBJ obj=readMONSTER_TEC_OBJ(nt);
	    	tecObjArray[i]=obj;
	    }
	    
	    //myAttArray
	    flag=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    // A flag of -1 means the attribute block is absent: myAttArray stays null and the six life
	    // and magic values keep 0. Otherwise the block is x rows by y columns of ints, followed by
	    // current, base and max life, then current, base and max magic.
	    if(flag!=-1)
	    {
	    	int[] dims=new int[2];
	    	
	    	// Both dimensions are single bytes passed through checkSize, so a byte that reads as
	    	// negative throws; with x 3 and y 4, twelve ints are read row by row.
	    	x=checkSize(Tool.readInt8(genData.saveData,genData.pindex,nt.len),nt);
	    	y=checkSize(Tool.readInt8(genData.saveData,genData.pindex,nt.len),nt);
	    	
	    	
	    	dims[0]=x;
	    	dims[1]=y;
	    	
	    	// Array.newInstance with dims {x, y} builds a rectangular int[x][y]; an x or y of 0
	    	// gives an array with no cells to fill.
	    	myAttArray=(int[][])Array.newInstance(Integer.TYPE,dims);		
	    	for(int i=0;i<x;i++)
	    	{
	    		for(int j=0;j<y;j++)
	    		{
	    			myAttArray[i][j]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	 
	    		}
	    	}
	    	currentLife=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    	baseLife=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    	maxLife=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    	
	    	currentMag=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    	baseMag=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    	maxMag=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    }
	    
	    // Parsed between the attribute block and the offset flag, so its position in the stream is
	    // fixed.
	    mAtt=readMonsterAtt(nt);
	    
	    flag=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    // All six offsets keep their default of 0 when this flag is -1.
	    if(flag!=-1)
	    {
	    	weaponOffsetX=Tool.readInt8(genData.saveData,genData.pindex,nt.len);	    
	    	weaponOffsetY=Tool.readInt8(genData.saveData, genData.pindex, nt.len);	
	    	dongOffsetX=Tool.readInt8(genData.saveData, genData.pindex, nt.len);	
	    	dongOffsetY=Tool.readInt8(genData.saveData, genData.pindex, nt.len);	
	    	wingOffsetX=Tool.readInt8(genData.saveData, genData.pindex, nt.len);	
	    	wingOffsetY=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	    }
	    
	    isCanCatch=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    attRate=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    
	    shouming=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    zhongcheng=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    petCarryLevel=Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
	    petType=Tool.readUTF(genData.saveData, genData.pindex, nt.len);	
	    
	    //zizhi
	    hasZizhi=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    // Aptitude data exists only when hasZizhi is exactly 1; the array has size rows of two
	    // ints read in pairs and stays null otherwise.
	    if(hasZizhi==1)
	    {
	    	int[] dims=new int[2];
	    	
	    	size=checkSize(Tool.readInt32(genData.saveData,genData.pindex,nt.len),nt);
	    	
	    	dims[0]=size;
	    	dims[1]=2;
	    	
	    	zizhiArray=(int[][])Array.newInstance(Integer.TYPE,dims);
	    	for(int i=0;i<size;i++)
	    	{
	    		zizhiArray[i][0]=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    		zizhiArray[i][1]=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    	}
	    }
	    
	    isFight=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    isPhysic=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    
	    curentColorType=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    currentColorLevel=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    currentColorExp=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    nextColorExp=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    
	    //xy vec
	    size=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    xyVec=new Vector();
	    for(int i=0;i<size;i++)
	    {
	    	XianYuanInfo xyInfo=new XianYuanInfo();
	    	
	    	xyInfo.id=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    	xyInfo.imageID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    	xyInfo.name=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	    	xyInfo.isOpen=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    	    	
	    	xyVec.addElement(xyInfo);
	    }	
	    
	    // The innate and acquired technique id lists each start with a byte count checked by
	    // checkSize, followed by that many ints.
	    size=checkSize(Tool.readInt8(genData.saveData,genData.pindex,nt.len),nt);
	    xiantianTecIdArray=new int[size];
	    for(int i=0;i<size;i++)
	    {
	    	int tecID=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    	xiantianTecIdArray[i]=tecID;
	    }
	    
	    size=checkSize(Tool.readInt8(genData.saveData,genData.pindex,nt.len),nt);
	    houtianTecIdArray=new int[size];
	    for(int i=0;i<size;i++)
	    {
	    	int tecID=Tool.readInt32(genData.saveData,genData.pindex,nt.len);	   
	    	houtianTecIdArray[i]=tecID;
	    }
	    
	    //animation data
	    needAttackMove=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    standActID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    moveActID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    attackActID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    beHitActID=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    
	    // Each item is decoded by readItem from the same cursor; a count of 0 or less gives an
	    // empty vector.
	    jingpoItemSize=Tool.readInt8(genData.saveData,genData.pindex,nt.len);	    
	    jingpoItemVec=new Vector();	    
	    for(int ii=0;ii<jingpoItemSize;ii++)
	    {
	    	ITEM jpItem=readItem(nt);	 
	    	jingpoItemVec.addElement(jpItem);
	    }
	    
	    lastHp=Tool.readInt32(genData.saveData,genData.pindex,nt.len);	        	   
	    
	    hasShenxian=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    // The type name is read only for the value 1 and stays null otherwise.
	    if(hasShenxian==1)
	    {
	    	shenxianTypeName=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	    }
	    
	    targetOffsetX=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    monsterType=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    
	    peiyangCount=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    zongzizhi=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    
	    
	    tecBookEquipCount=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    
	    // Reusing nowM keeps the same object, so references held elsewhere see the new values;
	    // fields not assigned below keep their previous values. A fresh monster instead goes
	    // through MONSTER.initItem before its fields are set.
	    if(nowM!=null)//use old m
	   {
		   if(nowM.name!=null)
		   {
			   nowM.name=null;
		   }
		   if(nowM.monsterAtt!=null)
		   {
			   nowM.monsterAtt=null;
		   }
		   if(nowM.tecObjArray!=null)
		   {
			   nowM.tecObjArray=null;
		   }
		   m=nowM;
	   }
	   else
	   {
		   m=new MONSTER();	    
		   MONSTER.initItem(m);
	   }
	   m.needAttackMove=needAttackMove;
	   m.standAniActID=standActID;
	   m.moveAniActID=moveActID;
	   m.attackAniActID=attackActID;
	   m.beHitAniActID=beHitActID;	   
	   
	   m.currentColorExp=currentColorExp;
	   m.nextColorExp=nextColorExp;	
	   
	   m.xiantianTecIdArray=xiantianTecIdArray;
	   m.houtianTecIdArray=houtianTecIdArray;
	   
	   m.xyVec=xyVec;
	   
	   m.currentColorType=curentColorType;
	   m.currentColorLevel=currentColorLevel;
	   
	   m.isFight=isFight;
	   m.isPhysic=isPhysic;
	   
	   m.shouming=shouming;	
	   m.zhongcheng=zhongcheng;
	   m.petCarryLevel=petCarryLevel;	
	   m.Type=petType;
	   
	   m.monsterAtt=mAtt;
	   // The attack target, owner name and temporary HP are reset on every read rather than taken
	   // from the stream.
	   m.currentAttackObj=null;
	   m.upAtt=upAtt;
	   m.getTecAtt=getTecAtt;
	   m.myAttArray=myAttArray;
	   
	   m.playerName=null;	  
	   
	   m.indexID=indexID;
	   m.star=star;
	   m.monsterOccID=monsterOccID;
	   m.name=name;
	   // monsterID was read as a 32-bit int but is stored as a short, so values above 32767 wrap;
	   // 70000 becomes 4464.
	   m.monsterID=(short)monsterID;
	   m.level=level;
	   m.currentExp=currentExp;
	   m.nextExp=nextExp;
	   m.isAlive=isAlive;
	   // The int read as mLevel is what fills maxLevel.
	   m.maxLevel=mLevel;
	   m.isCanCatch=isCanCatch;
	   m.attRate=attRate;	  
	   
	   m.onSell=onSell;
	   m.onNengliangkuai=onNengliangkuai;
	   
	   m.tecObjArray=tecObjArray;
	   m.tecPoint=tecPoint;
	   m.isCanJin=isCanJin;	
	   
	   m.currentLife=currentLife;	
	   m.baseLife=baseLife;
	   m.maxLife=maxLife;	  
	   
	   m.currentMag=currentMag;	
	   m.baseMag=baseMag;
	   m.maxMag=maxMag;
	   
	   m.weaponOffsetX=weaponOffsetX;
	   m.weaponOffsetY=weaponOffsetY;
	   m.dongOffsetX=dongOffsetX;	   
	   m.dongOffsetY=dongOffsetY;
	   m.wingOffsetX=wingOffsetX;	   
	   m.wingOffsetY=wingOffsetY;
	   
	   m.zizhiArray=zizhiArray;	   
	   m.jingpoItemVec=jingpoItemVec;
	   
	   m.lastHp=lastHp;
	   m.tempHp=0;
	   
	   m.shenxianTypeName=shenxianTypeName;
	   m.targetOffsetX=targetOffsetX;
	   m.monsterType=monsterType;
	   m.peiyangCount=peiyangCount;
	   m.zongzizhi=zongzizhi;
	   m.tecBookEquipCount=tecBookEquipCount;
	   
		 return m;
	 }
	 
	 /**
	  * Like the other write helpers, valid only between sendGen and sendEnd; writes index then
	  * isFuzhu as one byte each.
	  */
	 static void writeFightIndexBin(fightIndexBin bin)
	 {
		 gameCanvas.writeInt8(bin.index);
		 gameCanvas.writeInt8(bin.isFuzhu);
	 }
	 
	 /**
	  * Writes tecID then tecLevel as one byte each, in that order.
	  */
	 static void writeMONSTER_TEC_OBJ(MAN_MONSTER_TEC_OBJ obj)
		{
			gameCanvas.writeInt8(obj.tecID);
			gameCanvas.writeInt8(obj.tecLevel);
		}
	 
	 /**
	  * Starts a message by opening the shared byte output stream and allocating nd with the
	  * message id as netType; the payload must be written through gameCanvas afterwards and closed
	  * with sendEnd.
	  */
	 static void sendGen(int msg)
	 {
			Tool.openByteArrayOutputStread();
			nd=mallocNetData();
			nd.netType=msg;
	 }

	 static void sendEnd(int showBar,String barText)
		{
			// Every message ends with a byte 1 after its payload.
			gameCanvas.writeInt8(1);
			
			genData.saveData=null;
			// The finished bytes replace genData.saveData, the same buffer readMonster decodes, so
			// a send issued while a record is being read swaps the buffer under the reader.
			genData.saveData=Tool.closeByteArrayOutputStread();
			
			nd.data=genData.saveData;		
			nd.len=genData.saveData.length;		
			// The message is only queued on genData.sendDataVec here, not transmitted; nd.len is
			// the full length including the trailing byte.
			T_Vector.vec_addElement(genData.sendDataVec, nd);
			
			// A showBar of 1 opens the loading bar, using the default connecting text when barText
			// is null; any other value queues the message without UI.
			if(showBar==1)
			{
				if(barText==null)
				{
					other.gotoNetLoadingBar("连接中，请稍等");
				}
				else
				{
					other.gotoNetLoadingBar(barText);
				}
			}		
		}
	 
	 static void sendConvertOl(int monsterIndex)
	 {
		int msg=93;
		sendGen(msg);	
		// Each request passes its message id, together with the logged-in user, player and session
		// ids, to writeDataHead before writing its own fields.
		writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		gameCanvas.writeInt32(monsterIndex);
		sendEnd(1,null);
	 }
	 
	 static void sendUnEquipItem(int itemIndex)
	 {
		 int msg=39;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(itemIndex);
		 sendEnd(1,null);
	 }
	 
	 
	 static void sendEquipItem(int itemIndex,int equipType)
	 {
		 int msg=38;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(itemIndex);
		 gameCanvas.writeInt32(equipType);
		 sendEnd(1,null);	 
	 }
	 
	 static void sendDelTaskEventOl(int index,int taskID)
	 {
		    int msg=42;
			sendGen(msg);	
			writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
			gameCanvas.writeInt32(index);
			gameCanvas.writeInt32(taskID);
			sendEnd(1,null);
	 }
	 
	 static void sendUpdateTaskEventOl(int taskID,int index,int finishState)
	 {
		 int msg=43;
			sendGen(msg);	
			writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
			gameCanvas.writeInt32(taskID);
			gameCanvas.writeInt32(index);
			gameCanvas.writeInt32(finishState);
			sendEnd(1,null);			
	 }
	 
	 static void sendAddTaskEventOl(int taskID,int allIDIndex,int allID,int needID)
	 {
		 int msg=41;
		 sendGen(msg);	
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(taskID);
		 gameCanvas.writeInt32(allIDIndex);
		 gameCanvas.writeInt32(allID);
		 gameCanvas.writeInt32(needID);
		 sendEnd(1,null);		
	 }
	 
	 static void sendIsHaveLevelMonsterEventOl(int level,int msgType)
	 {
	    // The message id comes from the caller, so this one method serves several request types
	    // that share a single level payload.
	    int msg=msgType;
		sendGen(msg);
		writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		gameCanvas.writeInt32(level);
		sendEnd(1,null);
	 }
	 
	 //send GET_PLAYER_RANK_OL
	 static void sendGET_PLAYER_RANK_OL(int index)
	 {
		 int msg=178;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(index);
		 sendEnd(1,null);
	 }
	 
	 
	 
	 /**
	  * userID and playerID here are payload fields written after the head, which already carries
	  * the logged-in ids; sendEnd gets 0, so no loading bar appears.
	  */
	 static void sendMANUAL_NO_HINT_OL(int userID,int playerID,int hintType)
	 {
		 int msg=244;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(userID);
		 gameCanvas.writeInt32(playerID);
		 gameCanvas.writeInt32(hintType);
		 sendEnd(0,null);
	 }
	 
	 static void sendDO_GEN_EVENT_OL(String eventName,int count,int mID,String startTime,String stopTime)
	 {
		 int msg=236;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeUTF(eventName);
		 gameCanvas.writeInt32(count);
		 gameCanvas.writeInt32(mID);
		 // Each optional time is sent as a marker byte, -1 when absent or 1 followed by the
		 // string, so null never reaches writeUTF.
		 if(startTime==null)
		 {
			 gameCanvas.writeInt8(-1);
		 }
		 else
		 {
			 gameCanvas.writeInt8(1);
			 gameCanvas.writeUTF(startTime);
		 }
		 if(stopTime==null)
		 {
			 gameCanvas.writeInt8(-1);
		 }
		 else
		 {
			 gameCanvas.writeInt8(1);
			 gameCanvas.writeUTF(stopTime);
		 }
		 
		 sendEnd(1,null);
	 }
	 
	 static void sendAddSwEventOl(int sw)
	 {
		 int msg=46;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(sw);
			
		 sendEnd(1,null);
	 }

	 static void sendIsHaveEnoughSwEventOl(int targetSw)
	 {
		 int msg=47;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(targetSw);
		 sendEnd(1,null);
	 }
	 
	 /**
	  * Unlike the rest of the class, an instance method; counts monsters in
	  * gameCanvas.allMonsterVec whose isInAttack is 1, so flags 1, 0, 1 give 2.
	  */
	 int getInAttackMonsterSize()
	 {
		 int retSize=0;
		 
		 int size=T_Vector.vec_getSize(gameCanvas.allMonsterVec);
		 for(int i=0;i<size;i++)
		 {
			 MONSTER m=(MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec,i);
			 if(m.isInAttack==1)
			 {
				 retSize=retSize+1;
			 }
		 }
		 
		 return retSize;
	 }
	 
	 static void sendGetCurrentMapPlayerOL(int startCount,int oneCount,int menuSel)
	 {
		 int msg=105;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(gameCanvas.currentScenceID);
		 gameCanvas.writeInt32(startCount);
		 gameCanvas.writeInt32(oneCount);
		 gameCanvas.writeInt32(menuSel);
		 // The final byte is 0 when otherUiModule.viewCPMenuArray is null and 1 otherwise.
		 if(otherUiModule.viewCPMenuArray==null)
		 {
			 gameCanvas.writeInt8(0);
		 }
		 else
		 {
			 gameCanvas.writeInt8(1);
		 }
		 sendEnd(1,null);
	 }
	 
	 static void sendGET_GAMEVERSION_OL()
	 {
		    int msg=588;
		 // Records the current port server index and resets NewTheard.severUIL from StringUIL
		 // before the request is built.
		 currentServerIndex=robotol_init.portServerIndex;
		 
		 	NewTheard.severUIL=NewTheard.StringUIL;
		 	sendGen(msg);
		 	//this request carries no session head, only the message id and the client version
		 	gameCanvas.writeInt16((short)msg);
		 	gameCanvas.writeInt32(robotol_init.gVersion);
		 // The loading bar shows the given checking-network text instead of the default.
		 sendEnd(1,"正在检查网络");
	 }
	 
	 static void sendUPDATE_WUBEIJINGYANDAN_STATE_OL(byte wubeiUseState)
	 {
		 int msg=650;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt8(wubeiUseState);
		 sendEnd(1,null);
	 }
	 
	 static void sendADD_BLACK_NAME_OL(int blackUserID,int blackPlayerID,String blackPlayerName,byte blackSex)
	 {
		 int msg=400;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 gameCanvas.writeInt32(blackUserID);
		 gameCanvas.writeInt32(blackPlayerID);
		 gameCanvas.writeUTF(blackPlayerName);
		 gameCanvas.writeInt8(blackSex);
		 sendEnd(1,null);
	 }
		
	
	 
	 static void sendExitAttackScreen()
	 {
		 int msg=51;
		 sendGen(msg);
		 writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
		 
		 // Sends gameCanvas.normalFightOver as a single byte after the head.
		 gameCanvas.writeInt8(gameCanvas.normalFightOver);
		 
		 sendEnd(1,null);
	 }
	 
	 static void sendBuyItemOlEvent(int itemID,int count,byte shopType,byte isFromEvent,byte pingzhi)
	 {
		    int msg=53;
		   
			sendGen(msg);	
			writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
			
			gameCanvas.writeInt32(itemID);
			gameCanvas.writeInt32(count);
			gameCanvas.writeInt8(shopType);
			gameCanvas.writeInt8(isFromEvent);
			gameCanvas.writeInt8(pingzhi);
			sendEnd(1,null);
			
	 }
	 
	 static void sendGotoAttackScreen(int attackType)
	 {	
		 int tArray[];
		    int msg=50;
		   
			sendGen(msg);	
			writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);	  
			gameCanvas.writeInt32(attackType);
			// Type 3 appends a count plus three ints per entry of npcAttackMonsterVec (count 0
			// when the vector is null), then the current event id as a byte and the win and lose
			// event ids; two entries give count 2 and six ints. Type 2 appends pkLevel and
			// pkArraySel as bytes, and other types send only the type.
			if(attackType==3)
			{
				if(gameCanvas.npcAttackMonsterVec!=null)
				{
				    int size=T_Vector.vec_getSize(gameCanvas.npcAttackMonsterVec);
					gameCanvas.writeInt32(size);
					for(int i=0;i<size;i++)
					{
						tArray=(int[])T_Vector.vec_elementAt(gameCanvas.npcAttackMonsterVec,i);
						gameCanvas.writeInt32((int)(tArray[0]));
						gameCanvas.writeInt32((int)(tArray[1]));
						gameCanvas.writeInt32((int)(tArray[2]));
					}
				}
				else
				{
						gameCanvas.writeInt32(0);
				}
				
				gameCanvas.writeInt8(gameCanvas.currentEventID);
				
				gameCanvas.writeInt32(gameCanvas.winEventID);
				gameCanvas.writeInt32(gameCanvas.loseEventID);
			}		
			else if(attackType==2)
			{			
				gameCanvas.writeInt8(leitaiModule.pkLevel);
				gameCanvas.writeInt8(leitaiModule.pkArraySel);
			}
	      sendEnd(1,null);
	 }

}
