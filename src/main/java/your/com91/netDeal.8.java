/*
 * Decodes server messages for team formation, fights, shops, trading and monsters, and sends two
 * monster-query requests. Each do… handler first calls receiveInit(nt), then reads fields one
 * after another from genData.saveData at genData.pindex, bounded by nt.len, so the order of reads
 * must match the order the server writes them. The decoded values go straight into shared static
 * state in gameCanvas, teamManage, shopScreen and otherUiModule, and the handlers often finish by
 * changing screen. The send methods follow a fixed order: sendGen, writeDataHead with the own
 * login ids and session, the int32 arguments, then sendEnd.
 */
package your.com91;

public class netDeal {
	/**
	 * Both are set together by doCONVERT_OL: this one keeps the monster that was
	 * gameCanvas.ourMonster before the conversion, and nowCMonster keeps the newly read one.
	 */
	static MONSTER oldCMonster=null;
	static MONSTER nowCMonster=null;
	/**
	 * Rebuilds the team from a member list. A count above 1 creates or refreshes
	 * teamManage.myTeamVec and makes member 0 the main man, while a count of 0 or 1 dissolves the
	 * team. The method returns before receiveInit in state 69 or during a fight, so the payload is
	 * not read then.
	 */
	static void doSET_TEAM_POSITION(NET_DATA nt){		
		// Set to 1 only when this message creates the team vector, so the leader check and the
		// one-time position hand-over run only when the team first forms.
		byte isFirst=0;
		if((robotol_init.currentState==69)||(gameCanvas.isFighting==1)){
			return;
		}
		FRIEND_OBJ_NET_NPC tempNpc=null;
		receiveInit(nt);
		if (gameCanvas.mainMan==null) {
            return;
        }
        // Saved before mainMan is replaced, so that a leader can get its own position back later.
        int currentManX = gameCanvas.mainMan.currentX;
        int currentManY = gameCanvas.mainMan.currentY;
		// The number of members; 0 or 1 means there is no team.
		int i=Tool.readInt32(genData.saveData,genData.pindex,nt.len);		
		if(i>1){
			 // On first formation, automatic movement is stopped and the current mainMan is kept
			 // in oldMainMan, because mainMan is cleared until the list sets it again.
			 if(teamManage.myTeamVec==null){
				 teamManage.myTeamVec=T_Vector.vec_create();
				 isFirst=1;
				 if (gameCanvas.movePath!=null){
					 gameCanvas.releaseAutoMove();
					 gameCanvas.releaseAllPath();
				 }
				 
				 teamManage.oldMainMan=gameCanvas.mainMan;
				 gameCanvas.mainMan=null;
			 }
			 // Members are read in payload order with their index cc. Every member except the
			 // logged-in player is also passed to isHaveThisNetNPC against genData.netNpcVec.
			 initNetNpcVec(teamManage.myTeamVec);
			 int cc=0;
			 for(cc=0;cc<i;cc++){
				 tempNpc=readMapPlayer(nt,1,cc,teamManage.myTeamVec);
				 if(tempNpc.playerID!=genData.loginInfo.playerID){
					 isHaveThisNetNPC(tempNpc.userID,tempNpc.playerID,genData.netNpcVec);
				 }
				 if(tempNpc.isRobot==2){//是机械
					 gameCanvas.gyUserID=tempNpc.userID;
					 gameCanvas.gyPlayerID=tempNpc.playerID;
				 }
			 }
			 // An int8 flag of -1 means no task name follows; any other value means a UTF string
			 // follows.
			 if(Tool.readInt8(genData.saveData,genData.pindex,nt.len)!=-1){
				 String geziTaskNameFromSer=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
				 gameCanvas.geziTaskName=geziTaskNameFromSer;
			 }
			 
			ckNetNpcVec(teamManage.myTeamVec);
			// Element 0 of the team vector always becomes the displayed main man.
			FRIEND_OBJ_NET_NPC tempMainPlayer=(FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamManage.myTeamVec,0);
			 gameCanvas.mainMan=tempMainPlayer.bObj;
			 if(isFirst==1){
				 teamManage.isTeamLeader=Tool.getByteToBoolean(isLeaderPlayer());
			 }
			 // When the map differs or is negative, a leader returns at once and skips
			 // gettempObjArrayGloble. A follower changes scene: any map except 98 clears the GEZI
			 // task state, and a non-negative id loads that scene at the stop tile. A negative id
			 // moves to the big world map with the scene id set to minus currentPlace, for example
			 // currentPlace 3 gives -3.
			 if ((gameCanvas.currentScenceID != tempMainPlayer.mapID)
            		 || (tempMainPlayer.mapID<0)) {
				 if (teamManage.isTeamLeader) {
                     return;
                 }
				 if (tempMainPlayer.mapID != 98) {
                     gameCanvas.releaseGEZI_TASK_STATE();
                 }
				 if(tempMainPlayer.mapID>=0){
                     gameCanvas.initScene(tempMainPlayer.mapID, gameCanvas.map
                             .acculateX(tempMainPlayer.stopX), gameCanvas.map
                             .acculateY(tempMainPlayer.stopY), tempMainPlayer.stopDirection);
				 }else{
					 if((gameCanvas.isInBigMap==0)||(bigWorldMap.currentStateBg==0)){
						 robotol_init.keyReleased(0);
						 gameCanvas.currentScenceID=(short)(gameCanvas.currentPlace*-1);
						 gameCanvas.gotoWorldBigMapGoto(null,gameCanvas.currentPlace);
					 }
				 }
				
            } else {
            	 // On the same map at first formation, a leader keeps its pre-message coordinates
            	 // unless the state is 464, and a follower takes the old main man's position,
            	 // which also becomes its stop point. The new main man then replaces the old one
            	 // in npcArray. Every other member is placed on the main man with robotWaitFrame
            	 // 6, and each member is removed from genData.netNpcVec by player id.
            	 if(isFirst==1){
					 int oldX=teamManage.oldMainMan.currentX;
                     int oldY=teamManage.oldMainMan.currentY;
                     int currentX=gameCanvas.mainMan.currentX;
                     int currentY=gameCanvas.mainMan.currentY;
                     if (teamManage.isTeamLeader) {
                         if (robotol_init.currentState != 464) {
                        	 gameCanvas.mainMan.currentX=currentManX;
                        	 gameCanvas.mainMan.currentY=currentManY;
                         }
                     } else {
                         gameCanvas.copyBaseObjPosition(gameCanvas.mainMan,
                        		 teamManage.oldMainMan);
                         tempMainPlayer.stopX = gameCanvas.mainMan.currentX;
                         tempMainPlayer.stopY = gameCanvas.mainMan.currentY;
                     }
                     gameCanvas.changeBaseObj(gameCanvas.npcArray,
                    		 teamManage.oldMainMan, gameCanvas.mainMan);
                     if (i > 1) {
                    	 for (cc = 0; cc < i; cc++) {
                             FRIEND_OBJ_NET_NPC tt =(FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamManage.myTeamVec,cc);
                             if (cc>0)
                             {
                            	 tt.bObj.currentX = gameCanvas.mainMan.currentX;
                            	 tt.bObj.currentY = gameCanvas.mainMan.currentY;
                            	 tt.bObj.currentDirection=gameCanvas.mainMan.currentDirection;
                            	 tt.bObj.robotWaitFrame=6;
                             }
                             gameCanvas.releaseNetNpcByIndex(genData.netNpcVec, tt.playerID);
                         }
                     }
            	 }//if(isFirst==1)
            	 // Runs on every same-map message, so oldMainMan holds the current position when
            	 // the team dissolves.
            	 gameCanvas.copyBaseObjPosition(teamManage.oldMainMan,gameCanvas.mainMan);
            } 
		}else{
			// Dissolving the team keeps the robotVec of the stashed main man, if there is one.
			teamManage.myTeamVec=null;
			if(teamManage.oldMainMan!=null){
				gameCanvas.mainMan.robotVec=teamManage.oldMainMan.robotVec;
			}
		}
		gameCanvas.gettempObjArrayGloble();
	}
	//////////////////////////////
	static void doUPDATE_PLAYER_ISLOST(NET_DATA nt){
		receiveInit(nt);
		FRIEND_OBJ_NET_NPC tttt;
		int playerid=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		byte isLost=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		tttt=null;
		if(gameCanvas.ourFightBin!=null){
			tttt=gameCanvas.getNetNpc(playerid,gameCanvas.ourFightBin.playerArray);
		}
		if(tttt!=null){
			tttt.isLost=isLost;
		}else{
			if(gameCanvas.enemyFightBin!=null){
				tttt=gameCanvas.getNetNpc(playerid,gameCanvas.enemyFightBin.playerArray);
			}
			if(tttt!=null){
				tttt.isLost=isLost;
			}
		}
	}
	///////////////////////////
	static void doTASK_CANFINISH_HINT_OL(NET_DATA nt){
		T_Vector tttVec;
		receiveInit(nt);
		int allNum=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		if(allNum<=0)return;
		int i=0;
		int taskIndex=0;
		TASK t=null;
		tttVec=T_Vector.vec_create();
		for(i=0;i<allNum;i++){
			taskIndex=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			t=gameCanvas.getTask(taskIndex);
			if(t!=null){
				T_Vector.vec_addElement(tttVec,t);
			}
		}
		gameCanvas.taskHint=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		gameCanvas.checkAllReadyFinishTask(tttVec);
	}
	
	
	/////////////////////////
	static void addMonsterKillCount(TASK t,int userIndex){
		taskTerm tempTerm;
		if(t.termArray!=null){
			for(int i=0;i<t.termArray.length;i++){
				tempTerm=t.termArray[i];
				if(tempTerm.taskT==1){
					if(tempTerm.tID==userIndex){
						tempTerm.allReadyCount+=1;
					}
				}
			}
		}
	}
	///////////////////////////
	static void doFIGHT_OVER_OL(NET_DATA nt){
		String hintStr;				
		if(gameCanvas.isFighting==0){
			return;
		}
		receiveInit(nt);
		
		byte txHintCount = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		for(int i=0;i<txHintCount;i++){
			hintStr=Tool.readUTF(genData.saveData,genData.pindex,nt.len);
			T_Vector.vec_addElement(gameCanvas.waitForHintVec,hintStr);
		}
		
		byte isWin=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		if(isWin==1){
			//exp
			int exp=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			////////////////////////
			int allMoney=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			int tecPoint=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			int sw=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			// Rewards are added to the current totals, whereas doReceiveUpdateMoneyOl overwrites
			// them.
			gameCanvas.shengwang += sw;
			gameCanvas.mainManTecPoint += tecPoint;
			gameCanvas.money += allMoney;
			
			//宠物升级
			txHintCount = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			
	        
	        MONSTER m;
	        for(int i=0;i<txHintCount;i++)
	        {	        			
	        	// When rt is 0, ckUpdateMonster parses a record into an '&'-joined hint string.
	        	// Otherwise a monster index and a 64-bit exp follow, and that value replaces the
	        	// monster's currentExp.
	        	int rt=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	        	if (rt==0)
	        	{
	        		String str="& &";
	        		str = ckUpdateMonster(nt, (byte)0, str);	        				        		
	        		str = strDo.StrAddStrNoMalloc(str, "&");
					str = strDo.StrAddStr(str, "");
					T_Vector.vec_addElement(gameCanvas.waitForHintVec, str);
	        	}
	        	else
	        	{
	        		int monsterIndex=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	        		long exp2=Tool.readInt64(genData.saveData,genData.pindex,nt.len);
			        
		        	m=gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,monsterIndex);
		        	 m.currentExp=exp2;
	        	}
	        }        
	      //读入掉的物品
			txHintCount= Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			for(int i=0;i<txHintCount;i++)
			{
				ITEM it = readItem(nt);
			    ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}
							
							
			// This count is int32, unlike the int8 counts above. Each entry is a task index
			// followed by a monster id.
			int size = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			int taskIndex = 0;
			if(size > 0){
				for(int i = 0;i < size;i ++){
					taskIndex = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
					
					int monsterID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
					TASK t = gameCanvas.getTask(taskIndex);
					addMonsterKillCount(t,monsterID);
				}
			}
			// The left array is read before the right one, following the payload order.
			otherUiModule.leftAwardVec = readAwardBinArray(nt);
			otherUiModule.rightAwardVec = readAwardBinArray(nt);
		}
		// The hint text is built before the fight screen is left.
		hintStr=gameCanvas.getWaitForHintToStr();
		robotol_init.goBack();
		gameCanvas.exitAttackScreen1();
		otherUiModule.gotoGameOver(hintStr,isWin);
	}
	static void doReceiveUpdateItemUseCountEvent(NET_DATA nt)
	{
	}
	//////////////////
	static void doGetShopMonsterOl(NET_DATA nt){
		MONSTER m=(MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec,T_Vector.vec_getSize(gameCanvas.allMonsterVec)-1);
		receiveInit(nt);
		int indexID=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		
		m.indexID=indexID;
		m.isAction=1;
		gameCanvas.addAutoHintInGame("购买机甲成功");
		robotol_init.goBack();
	}
	//////////////////
	static ITEM sellItem;
	/**
	 * Sets money to the new total sent by the server, then removes each sold item by index from
	 * the bag. After that it goes back, sends key -7 and clears the shop selection.
	 */
	static void doReceiveSellItemEventOl(NET_DATA nt){
		receiveInit(nt);
		gameCanvas.money=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int count=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int i=0;
		int index;
		ITEM tempItem;
		for(i=0;i<count;i++){
			index=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				tempItem=ITEM.getItemByIndex(index);
				ITEM.abandonItem(tempItem,gameCanvas.itemVectors,0);
		}
		sellItem = null;
		robotol_init.goBack();
		robotol_init.keyPressed2(-7);
		shopScreen.itemIntroArray = null;
		shopScreen.currentSelItem = null;
			gameCanvas.addAutoHintInGame("物品已出售");
	}
	/////////////////
	static void doReceiveBuyItemEventOl(NET_DATA nt){
		receiveInit(nt);
		
		int index;
		ITEM ttt,oIt;
		if(Tool.readInt8(genData.saveData,genData.pindex,nt.len)!=-1){
			ttt=readItem(nt);
			   index = ttt.index;
		       oIt = ITEM.getItemByIndex(index);
		       oIt.v = ttt.v;
		}
		byte isFull=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		int count=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		for(int i=0;i<count;i++){
			ITEM it=readItem(nt);
			ITEM.addItemToBag(it,(byte) 1,gameCanvas.itemVectors,0);
		}
		shopScreen.buyItemOver(isFull);
	}
	/////////////////////////
	static MONSTER readMonsterHaveItemFirstInFight(NET_DATA nt){//读对象 包括装备
		   ITEM atkItem=null;
		  ITEM[] dfdItemArray = new ITEM[gameCanvas.dfdCount];
		   int i;
		   int b=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	       if(b!=-1)
	       {
	    	   atkItem=readItem(nt);
	    	   ITEM tempIt = itemBagModule.getItemFromArray(atkItem.index,itemBagModule.monsterEquipArray);
	    	   if (tempIt != null)
	    	   {
	    		   atkItem = tempIt;
	    	   }
	       }
	       for(i=0;i<gameCanvas.dfdCount;i++){
	    	   if(Tool.readInt32(genData.saveData,genData.pindex,nt.len)!=-1){
	    		   dfdItemArray[i]=readItem(nt);
	    		   ITEM tempIt = itemBagModule.getItemFromArray(dfdItemArray[i].index,itemBagModule.monsterEquipArray);
		      	   if (tempIt != null)
		    	   {
		    		  dfdItemArray[i] = tempIt;
		    	   }
	    	   }
	    	   else
	    	   {
	    		   dfdItemArray[i]=null;
	    	   }
	       }
	       
	       
	       // Carving items are always taken as read, with no lookup in monsterEquipArray.
	       ITEM[] diaowenItemArray = new ITEM[3];
	       for(int j=0;j<diaowenItemArray.length;j++)
	       {
	    	   b=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	    	   if (b != -1)
	    	   {
	    		   diaowenItemArray[j] = readItem(nt);
	    	   }
	       }
	       MONSTER m=readMonsterFirstInFight(nt,null);
	       m.atkItem=atkItem;
	       for(i=0;i<gameCanvas.dfdCount;i++){
	       	m.dfdItem[i]=dfdItemArray[i];
	       }
	       dfdItemArray=null;
	       m.diaowenItemArray = diaowenItemArray;
	       return m;
	}
	/////////////////////////
	static MONSTER readMonsterHaveItem(NET_DATA nt){//读对象 包括装备
	   ITEM atkItem=null;
	   ITEM[] dfdItemArray = new ITEM[gameCanvas.dfdCount];
	   int i;
	   int b=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
     if(b!=-1)
     {
  	   atkItem=readItem(nt);
  	   ITEM tempIt = itemBagModule.getItemFromArray(atkItem.index,itemBagModule.monsterEquipArray);
  	   if (tempIt != null)
  	   {
  		   atkItem = tempIt;
  	   }
     }
     for(i=0;i<gameCanvas.dfdCount;i++){
  	   if(Tool.readInt32(genData.saveData,genData.pindex,nt.len)!=-1){
  		   dfdItemArray[i]=readItem(nt);
  		   ITEM tempIt = itemBagModule.getItemFromArray(dfdItemArray[i].index,itemBagModule.monsterEquipArray);
	      	   if (tempIt != null)
	    	   {
	    		  dfdItemArray[i] = tempIt;
	    	   }
  	   }
  	   else
  	   {
  		   dfdItemArray[i]=null;
  	   }
     }
      ITEM[] diaowenItemArray = new ITEM[3];
     for(int j=0;j<diaowenItemArray.length;j++)
     {
  	   b=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
  	   if (b != -1)
  	   {
  		   diaowenItemArray[j] = readItem(nt);
  	       }
        }
     MONSTER m=readMonster(nt,null);
     m.atkItem=atkItem;
     for(i=0;i<gameCanvas.dfdCount;i++){
      	m.dfdItem[i]=dfdItemArray[i];
        }
     dfdItemArray=null;
     m.diaowenItemArray = diaowenItemArray;
     return m;
}
	////////////
	static void readGameOption(NET_DATA nt){
		byte count=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
		byte rt=0;
		for(int i=0;i<count;i++){
			rt=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			switch(i){
			case 0://玩家
				gameCanvas.isNetNpcOpen=rt;
				break;
			case 1://名字
				gameCanvas.isNetNpcNameOpen=rt;
				break;
			case 2://头顶
				gameCanvas.isTopShow=rt;
				break;
			case 3://图标
				gameCanvas.isIconHint=rt;
				break;
			case 4://自动
				gameCanvas.isAutoAttack=rt;
				break;
			case 5://pk
				gameCanvas.isPkKey=rt;
				break;
			case 6://加好友
				gameCanvas.isFriendKey=rt;
				break;
			case 7://入队
				gameCanvas.isTeamKey=rt;
				break;
			case 8://拜师
				gameCanvas.isShitu=rt;
				break;
			case 9://马拉
				gameCanvas.isMarray=rt;
				break;
			case 10://好友提示
				gameCanvas.isAddFriendHint=rt;
				break;
			}//case
		}//for
	}
	/////////////////////////
	static void doReceiveUpdateNengliangkuaiOl(NET_DATA nt){
		receiveInit(nt);
		gameCanvas.nengliangKuai=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	}
	/////////////////////////
	static void doReceiveUpdateMoneyOl(NET_DATA nt){
		receiveInit(nt);
		int mm = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int n = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int s = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int t = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		// The fifth field is read only to move past it.
		Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int bg = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int point = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int xianyuanValue = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int shengwang = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
			gameCanvas.money = mm;
			gameCanvas.nengliangKuai = n;
			gameCanvas.leitaiScore = s;
			gameCanvas.mainManTecPoint = t;
			gameCanvas.banggong = bg;
			gameCanvas.shuxingPoint = point;
			gameCanvas.currentSXpoint = gameCanvas.shuxingPoint;
			gameCanvas.xianyuanValue = xianyuanValue;
			gameCanvas.shengwangValue = shengwang;
	}
	/////////////////////////
	static void doReceiveBuyOwnerMonsterOl(NET_DATA nt){
		MONSTER m=null;
		receiveInit(nt);
	    byte isFromTaobao = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	    if (Tool.readInt32(genData.saveData,genData.pindex,nt.len) == 1)
	    {
	    	m = readMonster(nt,null);
	    }
	    if (isFromTaobao == 1)
	    {
	    	if (m != null)
	    	{
	    		T_Vector.vec_addElement(gameCanvas.allMonsterVec,m);
	    	}
	    	robotol_init.goBack();
	    	refreshTaoBaoList();
	    	gameCanvas.addAutoHintInGame("商品已购买！");
	    }
	    else
	    {
	    	gameCanvas.buyOnwerMonsterOver(m);
	    }
	}
	
	/**
	 * Requests state 290 when symArray is null and 291 otherwise. The check happens before
	 * releaseSymArray, and the request asks for page -1 with the configured page size.
	 */
	static void refreshTaoBaoList()
	{
		int olState = 291;
		if (gameCanvas.symArray == null)
		{
			 olState = 290;
		}
		gameCanvas.releaseSymArray();
		gameCanvas.itemTaobaoArray = null;
		robotol_init.saveOldState();
		sendGET_TAOBO_LIST_OL(olState,-1, gameCanvas.getMONSTERTAOBAOOnePageCount());
	}
	//////////////////

	static void doCONVERT_OL(NET_DATA nt){
		receiveInit(nt);
		MONSTER m=readMonster(nt,null);
		int index=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		ITEM it=ITEM.getItemByIndex(index);
		it.useCount--;
		if(it.useCount<=0){
			ITEM.abandonItem(it,gameCanvas.itemVectors,0);
		}
		gameCanvas.addAutoHintInGame("消耗一枚进化水晶");
		oldCMonster=gameCanvas.ourMonster;
		// Must run before ourMonster is cleared, so the new monster inherits its isCanSelAttack.
		m.isCanSelAttack = gameCanvas.ourMonster.isCanSelAttack;
		gameCanvas.ourMonster=null;
		nowCMonster=m;
		robotol_init.goBack();
		gameCanvas.gotoConvert();
	}
	/////////////////////////
	static void doGET_RANDOM_LIBAO_OL(NET_DATA nt){
		receiveInit(nt);
		gameCanvas.remainTime=Tool.readInt32(genData.saveData,genData.pindex,nt.len);
	}
	/////////////////////////
	static void doReceivePutMonsterOffsetOl(NET_DATA nt){
		receiveInit(nt);
		MONSTER m=readMonster(nt,null);
		gameCanvas.offsetMonster(0,m);
		gameCanvas.netNpcNomalInfo=null;
	}
/////////////////////////////////////////
	static void sendREAD_TAOBAOMONSTER_OL(int monsterIndex,int seller_uid,int seller_pid){
		int msg=292;
		sendGen(msg);
		writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt32(seller_uid);
		gameCanvas.writeInt32(seller_pid);
		sendEnd(1,null);
	}
	/**
	 * Sends message 369 asking for the player given by userID and playerID.
	 */
	static void sendRead_Monster_OL(int userID,int playerID){
		int msg=369;
		sendGen(msg);
		writeDataHead(msg,genData.loginInfo.userID,genData.loginInfo.playerID,robotol_init.sessionID);
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
		sendEnd(1,null);
	}
}
