package your.com91;
import java.util.Vector;

public class gameCanvas
{
	static boolean isStudy=false;
	static T_Vector currentEventVec;
	static BASEOBJ currentDoBaseObj;
	static BASEOBJ mainMan;
	static BASEOBJ[] npcArray;
	static String hintStudyStr;
	static byte isLianXuStudy;
	static GAMEEVENT    currentEvent;
	static int finishState;
	static int newTaskID;
	static int autoFrame;
	static T_Vector allDelRoll;
	
	static byte isSkip=0;
	
	static void doDO_STUDY_EVENT(GAMEEVENT e)
	{
		DELEVENT del=(DELEVENT)e.son;
		if(del.needNewPress==1)
		{
			goBackAll(20);
		}

		if(del.firstAreaArray!=null)
		{
			// A (-1,-1) first point is a placeholder meaning "centre of the previous study area".
			// It must be replaced before areaArray is overwritten below. For example,
			// {10,20,100,40} gives (60,40).
			if(del.firstAreaArray[0][0]==-1&&del.firstAreaArray[0][1]==-1)
			{
				del.firstAreaArray[0][0]=areaArray[0]+areaArray[2]/2;
				del.firstAreaArray[0][1]=areaArray[1]+areaArray[3]/2;
			}
		}
		
		hintStudyStr=del.hintStr;
		areaArray=del.areaArray;
		
		if(del.firstAreaArray!=null)
		{
			int size=del.firstAreaArray.length;
			// studyPointVec is rebuilt only when first points exist. Otherwise the previous vector
			// is left as it was.
			studyPointVec=new Vector();
			for(int i=0;i<size;i++)
			{
				
				studyPointVec.addElement(del.firstAreaArray[i]);
			}
		}
		isLianXuStudy=1;
		currentEvent=e;
		isStudy=true;
		return;
	}
	static T_Vector taskVec=null;
	static byte isHaveNewTask=0;
	static BASEOBJ currentDoBaseObj2=null;
	
	static byte needR=0;
	static T_Vector hintStrInGameVec=null;
	static String hintInGameStr=null;
    static byte isAutoHintInGame=0;
    static String[] hintStrInGameArray=null;
    static int hintStrInGameFrame=999;
    
	static void updateAutoHintInGame()
	{

		
		// The hint queue advances in two stages. With no current hint, the head of the queue
		// becomes the current hint. With a current hint, autoFrame counts down until the hint is
		// dropped.
		if(hintInGameStr!=null||hintStrInGameVec!=null)
		{
			if(hintInGameStr==null)
			{
				if(T_Vector.vec_getSize(hintStrInGameVec)>0)
				{
					hintInGameStr=(String)T_Vector.vec_elementAt(hintStrInGameVec,0);
					hintStrInGameFrame=500;
					isAutoHintInGame=1;
					autoFrame=100;
					T_Vector.vec_removeElementAt(hintStrInGameVec,0);
					
				}
				else
				{
					// Once the queue is empty and no hint is showing, the queue vector itself is
					// released to null.
					hintInGameStr=null;
					hintStrInGameVec=null;
					hintInGameStr=null; 
					hintStrInGameArray=null;
					isAutoHintInGame=0;
					hintStrInGameFrame=500;
				}
			}
			else
			{
				if(hintStrInGameVec!=null)
				{
					// autoFrame falls by 8 per call, and only while the queue vector exists.
					// Starting from 100, it passes -100 on the 26th call.
					int II=T_Vector.vec_getSize(hintStrInGameVec);
					{
						
							autoFrame-=8;
							if(autoFrame<-100)
							{
								hintInGameStr=null;
								hintStrInGameArray=null;
								isAutoHintInGame=0;
								hintStrInGameFrame=500;
								isAutoHintInGame=0;
							}
					}
				}
			}
		}
	}
	/**
	 * Null or empty hints are ignored. Any other hint clears the hint currently showing, so the
	 * next update shows the queue head, which may be an older queued hint.
	 */
	static void addAutoHintInGame(String _hintStr)
	{
		if(_hintStr==null||Tool.mrc_strcmp(_hintStr,"")==0)
		{
			return;
		}
		String s=strDo.StrAddStr(_hintStr,"");
		hintInGameStr=null;
		hintInGameStr=null; 
		hintStrInGameArray=null;
		isAutoHintInGame=0;
		hintStrInGameFrame=500;
		if(hintStrInGameVec==null)
		{
			hintStrInGameVec=T_Vector.vec_create();
			T_Vector.vec_addElement(hintStrInGameVec,s);
		}
		else
		{
			T_Vector.vec_addElement(hintStrInGameVec,s);
		}
		isAutoHintInGame=1;
		autoFrame=100;
		return;
	}
	static T_Vector eventAreaVector=null;
	static String allDelEventStr=null;
    
	static Map map = new Map();
	static byte isCanKeyPressed=0;

	static T_Vector checkCanFinishTaskVec=null;
	static byte isAutoMove=0;
	static int[] areaArray=new int[4];
	static Vector studyPointVec=null;
	static T_Vector nowDowVec=null;
	static byte isBigEvent=0;
	static byte nowDowVecNeedRelease=1;
	static GAMEEVENT currentEvent2=null;
	static T_Vector bigEventHintStr=null;
	static byte isEvent=0;
	static int gameVecIndex=0;

	static void doEventVec(T_Vector vec)
	{
		// A null vector returns before any state is reset.
		if(vec==null)
		{
			return;
		}
		isBigEvent=0;
		gameVecIndex=0;
		Tool.releaseVectorNoNULL(bigEventHintStr);
		// nowDowVecNeedRelease is a one-shot flag. A value of 0 keeps nowDowVec's contents for
		// this call only, then the flag goes back to 1.
		if(nowDowVecNeedRelease==1)
		{
			if(nowDowVec!=null)
			{
				T_Vector.vec_removeAllElements(nowDowVec);
			}
		}
		else
		{
			nowDowVecNeedRelease=1;
		}
    	int size=T_Vector.vec_getSize(vec);
    	// more than one event: remember them all as one big event
    	if(size>1)
    	{
    		int i=0;
    		while(i<size)
			{
				GAMEEVENT e=(GAMEEVENT)T_Vector.vec_elementAt(vec,i);
				isEvent=1;
				T_Vector.vec_addElement(nowDowVec,e);
				i++;
			}
    		isBigEvent=1;
    	}

		int i=0;
		GAMEEVENT e=null;
		while(i<size)
		{
			// When the state is 1, the remaining events are not run, and isSkip is not reset.
			if(robotol_init.currentState==1)
			{
				return;
			}
			e=(GAMEEVENT)T_Vector.vec_elementAt(vec,i);
			e.isAlive=1;
			gameVecIndex=i;
			doEvent(e);
			i++;
		}
		if(isSkip==1)
		{
			isSkip=0;
		}
	}
	static void setDirectionToMain(BASEOBJ npc)
	{
		if(npc!=null&&npc!=mainMan)
		{
			int dir=getNeedDirection(mainMan, npc);
			NPC.setDirection(npc, dir);
			NPC.setStand(npc);
		}
	}
	

	
	static void doManTurnEvent(GAMEEVENT e)
	{
		BASEOBJ npc=((DELEVENT)e.son).man;
		int dir=((DELEVENT)e.son).eventID;
		NPC.setDirection(npc, dir);
		NPC.setStand(npc);
		setEventEnd(e);
		updateNextEventVec(); 
	}
	static void doStageChangeEvent(STAGECHANGEEVENT e)
	{
		int mapID=e.StageSel;
		int dir=e.direction;
		int x=e.x;
		int y=e.y;
		genData.nextSMapID=mapID;
		genData.nextSDir=dir;
		
		// Coordinates pass through map.acculateX/Y both for genData and for initScene, so the two
		// always agree.
		genData.nextSX=map.acculateX(x);
		genData.nextSY=map.acculateY(y);
		isCanKeyPressed=0;
		initScene(mapID, map.acculateX(x), map.acculateY(y), dir);
	}
	
	static void doStageChangeEvent2(int mapID,int x,int y,int dir)
	{
		initScene(mapID, map.acculateX(x), map.acculateY(y), dir);
	}
	/**
	 * This is the request half. currentEvent stays set until doRecoverRollEvent2 applies the reply
	 * and clears it.
	 */
	static void doRecoverRollEvent(GAMEEVENT e)
	{
		currentEvent=e;
		netDeal.sendReoverRoleEvent(((DELEVENT)e.son).delIDArray);
	}

	static void doRecoverRollEvent2(GAMEEVENT e)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		int i=0;
		currentEvent=null;
		while(i<count)
		{
			int id=delArray[i];
			int key=-1;
			
			// allDelRoll holds ids as strings. Only the first matching entry is removed.
			int size=T_Vector.vec_getSize(allDelRoll);
			int ii=0;
			while(ii<size)
			{
				String tempStr=(String)T_Vector.vec_elementAt(allDelRoll,ii);
				if(strDo.strToInt(tempStr)==id)
				{
					key=ii;
					break;
				}
				ii++;
			}
			if(key!=-1)
			{
				T_Vector.vec_removeElementAt(allDelRoll,key);
			}
			
			ii=0;
			while(ii<Tool.getArrayCount(npcArray, 0))
			{
				if(npcArray[ii].objID==id)
				{
					npcArray[ii].isDel=0;
					break;
				}
				ii++;
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec(); 
	}

	/**
	 * This is the request half. doDelRollEvent2 applies the result and ends the event.
	 */
	static void doDelRollEvent(GAMEEVENT e)
	{
		currentEvent=e;
		netDeal.sendDelRoleEvent(((DELEVENT)e.son).delIDArray);
	}
	static void doDelRollEvent2(GAMEEVENT e)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		
		int i=0;
		currentEvent=null;
		while(i<count)
		{
			int id=delArray[i];
			boolean ck=false;
			
			int size=T_Vector.vec_getSize(allDelRoll);
			int ii=0;
			while(ii<size)
			{
				String tempStr=(String)T_Vector.vec_elementAt(allDelRoll,ii);
				int t=strDo.strToInt(tempStr);
				if(id==t)
				{
					ck=true;
					break;
				}
				ii++;
			}
			// An id is added only when absent, so allDelRoll never gets duplicates from here.
			if(ck==false)
			{
				T_Vector.vec_addElement(allDelRoll,strDo.intToStr(id));
			}
			
			ii=0;
			while(ii<Tool.getArrayCount(npcArray, 0))
			{
				// Only the first NPC with this objID is flagged.
				if(npcArray[ii].objID==id)
				{
					npcArray[ii].isDel=1;
					break;
				}
				ii++;
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec(); 
	}
	static void doDelEventEvent2(GAMEEVENT e,byte isCe)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		int i=0;
		// isCe selects which current-event slot this reply clears: currentEvent when 1,
		// currentEvent2 otherwise.
		if(isCe==1)
		{
			currentEvent=null;
		}
		else
		{
			currentEvent2=null;
		}
		
		int t=-1;
		while(i<count)
		{
			int id=delArray[i];
			String temp=strDo.intToStr(id);
			
			// deleted event ids are kept as "*id&" in allDelEventStr
			temp=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("*",temp),"&"); 
			if(allDelEventStr!=null)
			{t=strDo.indexOf(allDelEventStr,temp,0);}
			
			if(t==-1)
			{
				//need add
				String temp1=allDelEventStr;
				allDelEventStr=strDo.StrAddStr(allDelEventStr,temp);
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec();
	}
	
	static byte getTaskIsZhu(TASK task)
	{
		return task.isZhu;
	}
	static String getTaskName(TASK task)
	{
		return task.taskName;
	}
	
	static void doGetItemEvent2(DELEVENT e,String str)
	{
		String temp1=null;
		// Type 96 events get the selection-reward suffix on the hint.
		if(e.father.eventType==96)
		{
			int eventID=e.eventID;
			temp1=strDo.StrAddStr(str, "(选择奖励)");
		}
		else
		{
			int eventID=e.eventID;
			temp1=strDo.StrAddStr(str, "");
		}
		currentEvent=null;
		setEventEnd(e.father);
		needR=1;
		// Inside a big event the hint is queued and the chain continues. Otherwise a speak event
		// is shown and the chain is not advanced here.
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}

	static void doTaskHintEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		isHaveNewTask=2;
		newTaskID=taskID;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	static void doGetTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		int allID=e.x;
		int allIndex=-1;
		int needID=-1;
		currentEvent=e.father;
		// With allID of -1, a local TASK is added before the server request. Otherwise only the
		// existing task's index is sent.
		if(allID!=-1)
		{
			allIndex=getTask(allID).index;
		}
		else
		{
			TASK t=new TASK();
			t.taskID=taskID;
			t.isFinish=0;
			t.isAllFinish=0;
			addTask(t);
		}
		netDeal.sendAddTaskEventOl(taskID, allIndex,allID, needID);
	}
	static void addTask(TASK t)
	{
		// New tasks go to the front, so taskVec lists the newest first. Tasks the script already
		// knows are skipped.
		if(script.isHaveThisTask(t.taskID)==0)
		{
			T_Vector.vec_insertElementAt(taskVec,t,0);
		}
	}
	static void releaseTaskVec(T_Vector vec)
	{
		int size=T_Vector.vec_getSize(vec);
		int i=0;
		while(i<size)
		{
			TASK task=(TASK)T_Vector.vec_elementAt(vec,i);
			i++;
		}
		T_Vector.vec_removeAllElements(vec);
	}
	static void doGetTaskEvent2(DELEVENT e,int taskIndex,String taskName,int[][] arrardArray,int isZhu,int taskSw,String name,byte isHaveSelArray,byte max,byte ccc)
	{
			int taskID=e.eventID;
			TASK t=getTask(taskID);
			currentEvent=null;
			setEventEnd(e.father);
			updateNextEventVec();
	}
	static void doManPosEvent(DELEVENT e)
	{
		int dir=e.eventID;
		int x=e.x;
		int y=e.y;
		BASEOBJ obj=e.man;
		NPC.setDirection(obj, dir);
		NPC.setStand(obj);
		obj.currentX=x;
		obj.currentY=y;
		// A negative x also sets resettime on the object.
		if(x<0)
		{
			obj.resettime=1;
		}
		setEventEnd(e.father);
		updateNextEventVec();
		
	}
	
	static void delItem(T_Vector vec,int itemID)
	{
		if(vec!=null)
		{
			int index=-1;
			int size=T_Vector.vec_getSize(vec);
			int i=0;
			while(i<size)
			{
				ITEM it=(ITEM)T_Vector.vec_elementAt(vec,i);
				if(it.itemID==itemID)
				{
					index=i;
					break;
				}
				i++;
			}
			if(index!=-1)
			{
				T_Vector.vec_removeElementAt(vec,index);
			}
			
		}
	}
	
	
	static void doAlllMonsterAlive()
	{
		goBackAll(20);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(264, 0);
	}
	static void doDelCountItemEvent2(DELEVENT e,int[]itemIndexArray,int delCount)
	{
		int itemid=e.eventID;
		String temp2=strDo.intToStr(delCount);
		currentEvent=null;
		setEventEnd(e.father);
		// The hint reads "失去 " followed by the item name, "X" and the count.
		String temp1=strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("失去 ",ITEM.getItemName(null, itemid)),"X"),temp2);
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}
	
	static void doDelCountItemEvent(DELEVENT e)
	{
		int itemid=e.eventID;
		int count=e.x;
		currentEvent=e.father;
		netDeal.sendDelItemOneAll(itemid,count);
	}
	static void setTaskAllFinish(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				t.isFinish=1;
				t.isAllFinish=1;
				break;
			}
			i++;
		}
	}
	static void doAllFinishTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		
		// finishState is set to 3 even when the task is not found.
		finishState=3;
		if(t!=null)
		{
			currentEvent=e.father;
			// When is equals 1, the task completes locally without a server update.
			if(e.is==1)
			{
				doAllFinishTaskEvent2(e);
			}
			else
			{
			int index=t.index;
			netDeal.sendUpdateTaskEventOl(taskID, index, 3);
			}
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}

	static void doAllFinishTaskEvent2(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		currentEvent=null;
		setTaskAllFinish(taskID);
		setEventEnd(e.father);
		String temp1=null;
		// The task name is read before delTask at the end removes the task from taskVec.
		String str=getTaskName(t);
		temp1=strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("完成任务",str),""),"");
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
		delTask(taskID);
	}
	 
	
	/**
	 * Each allVec entry is a vector whose element 0 is the event id as a string. NPCs are searched
	 * before event areas, and the first match wins.
	 */
	T_Vector getEvent(int eventID)
	{
		int i=0;

		if(npcArray!=null&&Tool.getArrayCount(npcArray, 0)>0)
		{
			int count=Tool.getArrayCount(npcArray, 0);
			while(i<count)
			{
				BASEOBJ npc=npcArray[i];
				if(npc.allVec!=null)
				{
					int s=T_Vector.vec_getSize(npc.allVec);
					int k=0;
					while(k<s)
					{
						T_Vector v=(T_Vector)T_Vector.vec_elementAt(npc.allVec,k);
						String id=(String)T_Vector.vec_elementAt(v,0);
						if(strDo.strToInt(id)==eventID)
						{
							return v;
						}
						k++;
					}
				}
				i++;
			}
		}
		if(eventAreaVector!=null&&T_Vector.vec_getSize(eventAreaVector)>0)
		{
			int size=T_Vector.vec_getSize(eventAreaVector);
			int i1=0;
			while(i1<size)
			{
				BASEOBJ ea=(BASEOBJ)T_Vector.vec_elementAt(eventAreaVector,i1);
				if(ea.allVec!=null)
				{
					int s=T_Vector.vec_getSize(ea.allVec);
					int k=0;
					while(k<s)
					{
						T_Vector v=(T_Vector)T_Vector.vec_elementAt(ea.allVec,k);
						String id=(String)T_Vector.vec_elementAt(v,0);
						if(strDo.strToInt(id)==eventID)
						{
							return v;
						}
						k++;
					}
				}
				i1++;
			}
		}
		return null;
	}
	
	static void doGoToStateEvent(DELEVENT e)
	{
		int state=e.eventID;
		setEventEnd(e.father);
		// State 2 ends the event chain: currentEventVec is cleared and the game state is set by
		// isAutoMove. Any other state continues the chain.
		if(state==2)
		{
			currentEventVec=null;
			if(isAutoMove==0)
			{
				robotol_init.currentState=20;
			}
			else
			{
				robotol_init.currentState=256;
			}
		}
		else
		{
			updateNextEventVec();
		}
	}
	static void doGotoEvent(DELEVENT e)
	{
		int eid=e.eventID;
		// When needR is set, the event's father link is dropped and needR is consumed.
		if(needR!=0)
		{
			if(e!=null)
			{
				e.father=null;
			}
			needR=0;
		}
		// The script request is made for currentDoBaseObj2, which replaces currentDoBaseObj.
		currentDoBaseObj=currentDoBaseObj2;
		netDeal.sendGetEventScript(currentDoBaseObj, eid);
	}

	static TASK getTask(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				return t;
			}
			i++;
		}
		return null;
	}
	
	static void doFinishTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		if(t!=null)
		{
			currentEvent=e.father;
			finishState=2;
			int index=t.index;
			netDeal.sendUpdateTaskEventOl(taskID, index, 2);
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}
	static void doFinishTaskEvent2(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		
		currentEvent=null;
		
		// The task is only marked finished. It stays in taskVec but leaves checkCanFinishTaskVec.
		t.isFinish=1;
		if(checkCanFinishTaskVec!=null)
		{T_Vector.vec_removeElement(checkCanFinishTaskVec,t);}
		setEventEnd(e.father);
		updateNextEventVec();
	}
	static void delTask(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				// Only the first matching task is removed, from both vectors.
				T_Vector.vec_removeElement(taskVec,t);
				if(checkCanFinishTaskVec!=null)
				{
					T_Vector.vec_removeElement(checkCanFinishTaskVec,t);
				}
				break;
			}
			i++;
		}
	}
	
	static void doDelTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		
		TASK t=getTask(taskID);
		if(t!=null)
		{
			currentEvent=e.father;
			int index= t.index;
			netDeal.sendDelTaskEventOl(index, taskID);
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}

	static void doDelTaskEvent2(DELEVENT e)
	{
	
		int taskID=e.eventID;
		delTask(taskID);
		currentEvent=null;
		setEventEnd(e.father);
		updateNextEventVec();
	}

	static void doLoseMoney2(DELEVENT e,String str)
	{
		int eventID=e.eventID;
		currentEvent=null;
		setEventEnd(e.father);
		String temp=strDo.StrAddStr(str,"");
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}
	/**
	 * Returns null when the vector is null or empty. Otherwise returns all queued hints
	 * concatenated in order.
	 */
	static String getWaitForHintToStr()
	{
		String s=null;
		String str="";
		if(waitForHintVec!=null)
		{
			int size=T_Vector.vec_getSize(waitForHintVec);
			if(size!=0)
			{
				int i=0;
				while(i<size)
				{
					String sss=(String)T_Vector.vec_elementAt(waitForHintVec, i);
					str=strDo.StrAddStrNoMalloc(str, sss);
					i++;
				}
			}
			else
			{
				return s;
			}
		}
		else
		{
			return s;
		}
		return str;
	}
	static T_Vector waitForHintVec=null;
	
}
