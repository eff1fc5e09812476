/*
 * Decodes server reply packets and applies them to the game's static state. Each handler calls
 * receiveInit to point the shared genData.saveData/genData.pindex cursor at the packet, then reads
 * fields strictly in wire order, so every read must match the sender's layout. Helpers such as
 * readAllEventVec, readMail and readAreaRect skip receiveInit and keep reading from wherever the
 * caller's cursor stands. Decoded values go to gameCanvas, leitaiModule and other modules, either
 * as hint strings, as view transitions, or as updates to the current event.
 */
package your.com91;
import java.util.Vector;

public class netDeal {
	static int eventTask;
	static int pkPlayerID,pkUserID;static String pkName=null;
	static byte ltHintT=0;

	/**
	 * Reads four consecutive 32-bit values from the current cursor position and returns them in
	 * read order.
	 */
	static int []readAreaRect(NET_DATA nt){
		int []aa={Tool.readInt32(genData.saveData, genData.pindex, nt.len),
				Tool.readInt32(genData.saveData, genData.pindex, nt.len),
				Tool.readInt32(genData.saveData, genData.pindex, nt.len),
				Tool.readInt32(genData.saveData, genData.pindex, nt.len)};
		for(int i=0;i<4;i++){}
		return aa;
	}

	/**
	 * Returns null when the leading flag byte is -1. Otherwise it returns a vector with one entry
	 * per game, and each game is itself a vector. An 8-bit count gives the number of games and a
	 * 16-bit count gives each game's entry count; a game whose count is 0 is skipped.
	 */
	static T_Vector readAllEventVec(NET_DATA nt)
	{
		T_Vector allEventVec=null;
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(rt==-1)return allEventVec;
		allEventVec=T_Vector.vec_create();
		int size=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int sss;T_Vector oneGameVec,tttVec;int ttts;GAMEEVENT ee;String ts;
		for(int i=0;i<size;i++){
			oneGameVec=null;
			sss=Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			if(sss>0)
			{
				oneGameVec=T_Vector.vec_create();
			}
			for(int j=0;j<sss;j++)
			{
				// the first seven entries are strings, the rest are event lists
				if(j>=7){
					// Each event list has an 8-bit length. A list of length 0 adds nothing to the
					// game vector, so the positions of later lists shift down by one.
					tttVec=null;
					ttts=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
					if(ttts>0){
						tttVec=T_Vector.vec_create();
					}
					for(int k=0;k<ttts;k++)
					{
						ee=readGAMEEVENT(nt);
						// Only events that readGAMEEVENT returns as non-null are kept, so a list
						// may end up shorter than its declared length.
						if(ee!=null){
							T_Vector.vec_addElement(tttVec,ee);
						}
					}
					if(tttVec!=null){
						T_Vector.vec_addElement(oneGameVec, tttVec);
					}
				}else{
					ts=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
					T_Vector.vec_addElement(oneGameVec, ts);
				}
				
			}
			if(oneGameVec!=null)
				T_Vector.vec_addElement(allEventVec, oneGameVec);
		}
		return allEventVec;
	}

	/**
	 * Handles an event-script reply in this order: status check, task ID, one skipped 32-bit
	 * field, the event tree, then the target object ID.
	 */
	static void doReceiveGetEventScript(NET_DATA nt){
		receiveInit(nt);
		// The ID is reset before the status check, so a rejected reply leaves no object marked as
		// in progress.
		gameCanvas.currentDoingBeID=-1;
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(rt==-1||!teamManage.isCanOperateByTeam()){
			gameCanvas.gotoGcNormalState();
			return;
		}
		eventTask=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		script.currentDoTaskID=eventTask;
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		T_Vector allEventVec=readAllEventVec(nt);
		int beID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.currentDoingBeID=beID;
		// drawEventPressHint2 may supply currentDoBaseObj, which is why the null check is repeated
		// before the object is used.
		if(gameCanvas.currentDoBaseObj==null){
			gameCanvas.drawEventPressHint2();
		}
		if(gameCanvas.currentDoBaseObj==null){
			gameCanvas.gotoGcNormalState();return;
		}
		//设置该事件的详细内容
		gameCanvas.currentDoBaseObj.allVec=allEventVec;
			// The event tree has to be stored on the object first, because the first event is
			// taken from that stored tree. doingEventVec2 then holds the same reference before
			// startEvent runs.
			gameCanvas.doingEventVec=gameCanvas.getNextEvent(gameCanvas.currentDoBaseObj.allVec);
			gameCanvas.doingEventVec2=gameCanvas.doingEventVec;
			gameCanvas.startEvent();
	}
	static void doReceiveUpdateIsInTeamHintol(int t,NET_DATA nt)
	{
		receiveInit(nt);
		gameCanvas.isInTeamHint=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}
	/**
	 * A status of -1 clears ltHintT to -1. Otherwise the arena type goes to both leitaiType and
	 * ltHintT, and the byte after it is read and dropped.
	 */
	static void doUPDATA_ISLEITAI_HINT_OL(NET_DATA nt){
		receiveInit(nt);
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(rt!=-1){
			byte leitaiT=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			leitaiModule.leitaiType=leitaiT;
			ltHintT=leitaiT;
		}
		else {
			ltHintT=-1;
		}
	}
	static void doUPDATE_VIP_OL(NET_DATA nt){
		
		receiveInit(nt);
		gameCanvas.mainManVip=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.mainManVipV=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	}
	/**
	 * The level-up byte and the skill-point value are present only when the status byte is not -1.
	 * Either one is added to the hint only when it is positive.
	 */
	static void doGET_MAN_EXP_OL(NET_DATA nt){
		receiveInit(nt);
		int t=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int oldN=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String temp=strDo.intToStr(oldN);String str=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("获得人物经验 *",temp),"/&");
		// A VIP value of exactly 2 adds a bonus line to the hint; any other value adds nothing.
		if(gameCanvas.mainManVip==2)
			str=strDo.StrAddStrNoMalloc(str,"*【钻石VIP】/经验加成&");
		int upLevel,upTecPoint;
		if(rt!=-1){
			upLevel=Tool.readInt8(genData.saveData, genData.pindex, nt.len);upTecPoint=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if(upLevel>0){
				temp=strDo.intToStr(upLevel);str=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,"人物等级提升 #"),temp),"/&");
			}
			if(upTecPoint>0){
				temp=strDo.intToStr(upTecPoint);str=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,"人物技能点提升 #"),temp),"/&");
			}
		}
		byte isInRobotol=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// A flag of -1 shows the hint locally: it goes to the big-event hint queue when there is
		// no current event or t is nonzero, and otherwise it is passed to the current event. Any
		// other flag reads a team hint string instead.
		if(isInRobotol==-1){
			ckCurrentEvent();
			if(gameCanvas.currentEvent==null||t!=0)T_Vector.vec_addElement(gameCanvas.bigEventHintStr,strDo.StrAddStr(str,""));
			else
				gameCanvas.doGetExpEvent2((DELEVENT)gameCanvas.currentEvent.son,str);
		}else{
			String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			addTeamHint(hintStr);
		}
	}
	/**
	 * The packet carries a total-experience line, then allCount per-unit records. A record whose
	 * leading byte is -1 has no further fields.
	 */
	static void doReceiveUpdateGetExpEventOl(NET_DATA nt){
		receiveInit(nt);
		int t=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int allExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int allCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int monsterIndex,exp;MONSTER m;
		String temp=strDo.intToStr(allExp);String str=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("获得机甲经验 *",temp),"/&");
		if(gameCanvas.mainManVip==2)
			str=strDo.StrAddStrNoMalloc(str,"*【钻石VIP】/经验加成&");
		for(int i=0;i<allCount;i++){
			byte oldT=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(oldT==-1)continue;
			int manID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			// A manID of 0 lets ckUpdateMonster read the rest of the record and extend the hint.
			// Any other ID sets currentExp on the monster found at monsterIndex.
			if(manID==0){
				str=strDo.StrAddStrNoMalloc(ckUpdateMonster(nt,(byte)0,str),"&");
			}else{
				monsterIndex=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				exp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				m=gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
				m.currentExp=exp;
			}
		}
		byte isInRobotol=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(isInRobotol==-1){
			ckCurrentEvent();
			if(gameCanvas.currentEvent==null||t!=0)T_Vector.vec_addElement(gameCanvas.bigEventHintStr,strDo.StrAddStr(str,""));
			else
				gameCanvas.doGetExpEvent2((DELEVENT)gameCanvas.currentEvent.son,str);
		}else{
			String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			addTeamHint(hintStr);
		}
	}
	static void doReceiveGetTipsOl(NET_DATA nt){
		// During study mode the packet is dropped before receiveInit, so neither the cursor nor
		// the tip state changes.
		if(gameCanvas.isStudy)
		{
		 	return ;
		}
		receiveInit(nt);
		byte gotoState=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int count=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// The count is checked against the bytes left before the array is allocated. For example,
		// with len 100 and pindex 9, counts from 0 to 91 pass, while 92 or a negative value
		// returns with nothing changed.
		if(!isCountInPacket(count,nt)){
			return;
		}
		TIP_BIN []binArray=new TIP_BIN[count];
		String title,content;TIP_BIN bin;
		for(int i=0;i<count;i++)
		{
			title=Tool.readUTF(genData.saveData, genData.pindex, nt.len);content=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			bin=new TIP_BIN();bin.title=title;bin.content=content;
			binArray[i]=bin;
		}
		gameCanvas.tipBinArray=binArray;gameCanvas.hintStrArray=null;
		// A gotoState of 0 stores the tips without opening the tip view, and only steps back out
		// of the big map when isInBigMap is 1.
		if(gotoState==0){
			if(gameCanvas.isInBigMap==1){
				robotol_init.goBack();
			}
			return;
		}
		gameCanvas.gotoTipsHintState();
	}
	/**
	 * Reads the arena settings, then a list of challengers. A bad count returns early, but
	 * canSendAgain is still set to 1 so the client can request again.
	 */
	static void doUPDATE_PK_LIST_OL(NET_DATA nt){
			receiveInit(nt);
			gameCanvas.leitaiTypeCount=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte needSave=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte level1=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			leitaiModule.duzhuMoney=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			leitaiModule.duzhuNengliangkuai=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			leitaiModule.oneGetSw=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			leitaiModule.ewaiSw=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			leitaiModule.leitaiName	= Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int size=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if(!isCountInPacket(size,nt)){
				genData.canSendAgain=1;
				return;
			}
			FRIEND_OBJ_NET_NPC []pkListArray=new FRIEND_OBJ_NET_NPC[size];
			FRIEND_OBJ_NET_NPC fObj,mObj;byte memberSize;
			for(int i=0;i<size;i++){
				int rt=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				// A negative status leaves a null slot in the array, so consumers of pkListArray
				// must allow null entries.
				if(rt<0){
					pkListArray[i]=null;continue;
				}
				// These locals shadow the static pkUserID, pkPlayerID and pkName fields, so this
				// loop never changes those fields.
				int pkUserID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int pkPlayerID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				String pkName=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				int level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte sex=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				byte memberCount=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				int winTimes=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int money=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nengliangkuai=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte isFight=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				fObj=Tool.mallocNetNPC();fObj.MemberVec=new Vector<>();
				memberSize=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				// Members are read before the owner's fields are copied in. The owner's
				// member-count byte is stored in sw, while the loop is driven by the separate
				// memberSize byte.
				for(int j=0;j<memberSize;j++){
					mObj=Tool.mallocNetNPC();
					mObj.userID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					mObj.playerID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					mObj.name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
					mObj.level=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					mObj.menpaiID=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
					fObj.MemberVec.addElement(mObj);
				}
				fObj.userID=pkUserID;
				fObj.playerID=pkPlayerID;
				fObj.name=pkName;
				fObj.pkWin=winTimes;
				fObj.money=money;
				fObj.costNLK=nengliangkuai;
				fObj.isFight=isFight;
				fObj.sex=sex;
				fObj.level=level;
				fObj.sw=memberCount;
				pkListArray[i]=fObj;
			}
			// When freeName is 1, the arena name is cleared and the built list is handed to
			// releaseViewFriendList instead of being shown.
			if(gameCanvas.freeName==1){
				leitaiModule.leitaiName=null;
				otherUiModule.releaseViewFriendList(pkListArray);
			}else
				leitaiModule.gotoViewPkListState(pkListArray,level1,needSave);
			genData.canSendAgain=1;
	}
	/**
	 * Only resets the arena selection index; nothing is read from the packet.
	 */
	static void doReceiveGetPkListOl(NET_DATA nt){
		leitaiModule.pkArraySel=0;
	}
	/**
	 * Reads a single mail record from the current cursor in a fixed field order and copies the
	 * fields into a pooled MAIL_MESSAGE.
	 */
	static MAIL_MESSAGE readMail(NET_DATA nt){
		String title,sendTime,sendName;
		int index,sendUserID,sendPlayerID;byte isRead,isOn,isGetOff,isHaveFujian,isNowHaveFujian,youxiaoqi;
		int selAwardTaskID;
		MAIL_MESSAGE msg=mailModle.mallocMailMessage();
		index=Tool.readInt32(genData.saveData, genData.pindex, nt.len);sendUserID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);sendPlayerID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		sendName=Tool.readUTF(genData.saveData, genData.pindex, nt.len);title=Tool.readUTF(genData.saveData, genData.pindex, nt.len);sendTime=Tool.readUTF(genData.saveData, genData.pindex, nt.len);isGetOff=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		isHaveFujian=Tool.readInt8(genData.saveData, genData.pindex, nt.len);isNowHaveFujian=Tool.readInt8(genData.saveData, genData.pindex, nt.len);isRead=Tool.readInt8(genData.saveData, genData.pindex, nt.len);isOn=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		youxiaoqi=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		selAwardTaskID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		msg.youxiaoqi=youxiaoqi;
		msg.index=index;msg.sendUserID=sendUserID;msg.sendPlayerID=sendPlayerID;msg.sendName=sendName;
		msg.title=title;msg.sendTime=sendTime;msg.isRead=isRead;msg.isOn=isOn;msg.isGetOff=isGetOff;
		msg.isHaveFujian=isHaveFujian;
		msg.isNowHaveFujian=isNowHaveFujian;msg.selAwardTaskID=selAwardTaskID;
		// An unread mail sets the global unread flag. Nothing here clears it, so one unread record
		// in a batch keeps the flag on.
		if(isRead==0){
			gameCanvas.isHaveUnRead=1;
			
		}
		return msg;
	}
	
	static void doReceiveAddItemEvent(NET_DATA nt){
		ITEM it=null;
		ckCurrentEvent();
		receiveInit(nt);
		int t=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int ccc=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int indexID,v;ITEM tempIt;int i;
		String str;
		// A ccc of 0 means items were granted. A positive count adds each item to the bag, and the
		// message names the last item read, with its quantity when isVecItem returns 1. A count of
		// 0 or less gives the bag-full message.
		if(ccc==0){
			int count=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if(count>0){
				for(i=0;i<count;i++)
				{
					it=readItem(nt);
					ITEM.addItemToBag(it, (byte)1, gameCanvas.itemVectors,0);
				}
				int itemID=it.itemID;
				str=strDo.StrAddStrNoMalloc("得到 ",ITEM.getItemName(it, it.itemID));
				if(ITEM.isVecItem(itemID)==1){
					String tempCount=strDo.intToStr(it.addCount);
					str=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str," X"),tempCount);
				}
			}
			else {
				str="背包已满！物品已转入邮件！";
			}	
		}else{
			// Any other ccc extends an existing item's time: one 32-bit field between the index
			// and the delta is skipped.
			indexID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			v=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempIt=ITEM.getItemByIndex(indexID);
			if(tempIt!=null){
				// A delta of -999 sets the stored value to -999. Any other delta is added only
				// when the stored value is not already -999. For example, v=30 turns 100 into 130
				// but leaves -999 unchanged.
				if(v==-999)
					tempIt.v=-999;
				else if(tempIt.v!=-999)
					tempIt.v+=v;
			}
			str=strDo.StrAddStrNoMalloc(ITEM.getItemName(tempIt, tempIt.itemID),"使用时间增加！");
		}
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// A status of -1 shows the message locally, passing it to the current event only when t is
		// 0 and an event exists. Any other status sends it as a team hint.
		if(rt==-1){
			if(t==0&&gameCanvas.currentEvent!=null)gameCanvas.doGetItemEvent2((DELEVENT)gameCanvas.currentEvent.son,str);
			else{
				T_Vector.vec_addElement(gameCanvas.bigEventHintStr,strDo.StrAddStr(str,""));
			}
		}else{
			addTeamHint(str);
		}
		
	}

	/**
	 * Every top-level handler must call this before reading. It binds the packet buffer and resets
	 * the read index to the start.
	 */
	static void receiveInit(NET_DATA nt){
		genData.saveData=nt.data;
		genData.pindex=0;
	}

	/**
	 * Accepts a count only when it is non-negative and no larger than the number of unread bytes.
	 * This caps array allocation by the packet size.
	 */
	private static boolean isCountInPacket(int count,NET_DATA nt){
		return count>=0&&count<=nt.len-genData.pindex;
	}

	/**
	 * t selects the layout. Type 91 opens the good detail view and type 114 goes back before
	 * opening the help view. Type 92 reads task award strings and stop/target positions. All types
	 * end with an optional task string and the isCF byte.
	 */
	static void doReceiveGetGoodDetailOl(NET_DATA nt,int t){
		receiveInit(nt);
		gameCanvas.ungetTaskInfo=null;
		String goodIntro=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		if(t==91){
			gameCanvas.gotoGoodDetailView(goodIntro,null,230);
		}else if(t==114){
			robotol_init.goBack();
			gameCanvas.gotoVIEW_HELP_DETAIL(goodIntro);
		}
		else if(t==92){
			byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String awardStr=null;
			String selAwardStr = null;
			// Each award string is present only when the flag byte in front of it is not -1, so
			// either string may be passed on as null.
			if(rt!=-1) 
			{
			awardStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(rt!=-1) 
			{
				selAwardStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			int ttt=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newStopMapID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newStopX=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newStopY=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newStopDir=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newTargetMapID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newTargetX=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newTargetY=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newTargetDir=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			// A nonzero ttt also records the unaccepted task selected by mainMenu.cT before the
			// view opens.
			if(ttt==0){
				gameCanvas.gotoTaskDetailView(goodIntro,awardStr,selAwardStr,ttt);
			}else{
				gameCanvas.ungetTaskInfo=gameCanvas.ungetTaskArray[mainMenu.cT];
				gameCanvas.gotoTaskDetailView(goodIntro,awardStr,selAwardStr,ttt);
			}
			
			// A map ID of -1 means no update, so the target and stop positions are replaced only
			// as whole sets.
			if(newTargetMapID!=-1){
				gameCanvas.targetMapID=newTargetMapID;gameCanvas.targetX=newTargetX;
				gameCanvas.targetY=newTargetY;gameCanvas.targetDirection=newTargetDir;
			}
			if(newStopMapID!=-1){
				gameCanvas.stopNpcMapID=newStopMapID;gameCanvas.stopNpcX=newStopX;
				gameCanvas.stopNpcY=newStopY;gameCanvas.stopNpcDirection=newStopDir;
			}
		}
		byte rt=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(rt!=-1){
			gameCanvas.taskTStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		gameCanvas.isCF=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}
	/**
	 * Reads only the deleted count and applies it to the current event's son.
	 */
	static void doReceiveDelItemEventCountOl(NET_DATA nt){
		ckCurrentEvent();
		receiveInit(nt);
		int delCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.doDelCountItemEvent2((DELEVENT)gameCanvas.currentEvent.son,null,delCount);
	}
	/**
	 * goodList stays null when the count is 0 or less, or fails the packet-size check. The null
	 * list is still passed on for network type 90.
	 */
	static void doReceiveGetGoodListOl(NET_DATA nt){
		GOOD_INFO[] goodList=(GOOD_INFO[])null;int id,count;String str;
		receiveInit(nt);
		count=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if(count>0&&isCountInPacket(count,nt)){
			goodList=new GOOD_INFO[count];
			for(int i=0;i<count;i++)
			{
				id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				goodList[i]=new GOOD_INFO();
				goodList[i].id=id;
				goodList[i].name=str;
			}
		}
		// Only network type 90 opens the list view. Other types read the packet and discard the
		// result.
		if(nt.netType==90){
			gameCanvas.gotoViewGoodList(goodList,229);
		}
	}
}
