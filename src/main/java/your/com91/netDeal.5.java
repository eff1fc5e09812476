package your.com91;

public class netDeal {
	
	static int applyBeTudiUserID = 0;
	static int applyBeTudiPlayerID = 0;
	static String applyBeTudiName = null;	
	static int applyAddTeamUserID = 0;
	static int applyAddTeamPlayerID = 0;
	static String applyAddTeamName = null;	
	static int applyMarrayUserID = 0;
	static int applyMarrayPlayerID = 0;
	static String applyMarrayName = null;
	static int inviteAddTeamUserID = 0;
	static int inviteAddTeamPlayerID = 0;
	static String inviteAddTeamName = null;	
	static int makeFriendUserID = 0;
	static int makeFriendPlayerID = 0;
	static String makeFriendName = null;
	static int pkUserID = 0;
	static int pkPlayerID = 0;
	static String pkName = null;
	// which kind of request the current big hint answers
	static int bigHintState = 0;
	static boolean isLeaderCallBackHint = false;
	
	static void doReceiveAnswer(NET_DATA nt,int type){
		int tUserID = 0;
		int tPlayerID = 0;
	    int level = 0;
	    int menpaiID = 0;
	    String name = null;
		String temp = null;
	    
		receiveInit(nt);
		
		gameCanvas.goBackAll(20);
		
		if (type == 567) {
			if (teamManage.isInTrueTeam == false) {
				temp = "\u961f\u957f\u6b63\u5728\u53ec\u5524\u4f60\u5f52\u961f\uff0c\u662f\u5426\u73b0\u5728\u5f52\u961f\uff1f";
				gameCanvas.isBigHint = 1;
				bigHintState = 0;
				gameCanvas.gotoHint(temp);
				
				isLeaderCallBackHint = true;
			}
		} else if(type == 191) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpai.

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp," \u7533\u8bf7\u5165\u961f\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 0;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
						
			applyAddTeamUserID = tUserID;
			applyAddTeamPlayerID = tPlayerID;
			applyAddTeamName = name;
		} else if(type == 230) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpaiID

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp,"\u60f3\u5411\u4f60\u6c42\u5a5a?\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 0;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
			
			
			applyMarrayUserID = tUserID;
			applyMarrayPlayerID = tPlayerID;
			applyMarrayName = name;
		} else if(type == 218) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpai.

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp," \u8bf7\u6c42\u62dc\u4f60\u4e3a\u5e08\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 0;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
						
			applyBeTudiUserID = tUserID;
			applyBeTudiPlayerID = tPlayerID;
			applyBeTudiName = name;
		} else if(type == 108) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpai.

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp," \u9080\u8bf7\u4f60\u52a0\u5165\u961f\u4f0d\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 0;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
						
			inviteAddTeamUserID = tUserID;
			inviteAddTeamPlayerID = tPlayerID;
			inviteAddTeamName = name;
		} else if(type == 23) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpaiID

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp," \u8bf7\u6c42\u4f60\u52a0\u4e3a\u597d\u53cb\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 1;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
						
			makeFriendUserID = tUserID;
			makeFriendPlayerID = tPlayerID;
			makeFriendName = name;
		} else if(type == 58) {
			tUserID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//UserID
			tPlayerID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerID
			name = Tool.readUTF( genData.saveData, genData.pindex, nt.len );//PlayerName
			level = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//PlayerLv
			menpaiID = Tool.readInt32( genData.saveData, genData.pindex, nt.len );//menpaiID

			temp = strDo.StrAddStrNoMalloc("",name + " \u7b49\u7ea7:" + level + " " + gameCanvas.menpaiNameArray[menpaiID]);
			temp = strDo.StrAddStrNoMalloc(temp," \u8bf7\u6c42\u51b3\u6597\uff0c\u662f\u5426\u540c\u610f?");
			
			gameCanvas.isBigHint = 1;
			bigHintState = 2;
			gameAttack.gotoStartAttackTimeCount();
			gameCanvas.gotoHint(temp);
						
			pkUserID = tUserID;
			pkPlayerID = tPlayerID;
			pkName = name;
		}

		gameCanvas.hintUserID = tUserID;
		gameCanvas.hintPlayerID = tPlayerID;
		gameCanvas.hintName = name;
	}
	
	static void doRT(NET_DATA nt){
		receiveInit(nt);
		int gameV = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		if(gameV>=0){
    		startDownVec(gameV,nt);
    	}
	}
	
	static void doDOWN_APK_OL(NET_DATA nt){
	}
	
	static void doDOWN_FILE_EVENT(NET_DATA nt){
		byte isFileOver = 0;
		String vFileName = "";
		
		receiveInit(nt);
		
		int rSize = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		int startByte = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		int stopByte = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		if (rSize < 0 || startByte < 0 || stopByte >= rSize || stopByte < startByte - 1) {
			return;
		}
		genData.startByte = stopByte + 1;
		genData.stopByte = -1;
		genData.fileSize = rSize;
		
		int outLen = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		genData.downFileSize += outLen;
		
		byte[] readDate = new byte[rSize];
		for (int i = startByte;i <= stopByte;i ++) {
			readDate[i] = (byte)Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		}
		genData.pindex += outLen;

		int isOver = Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		if (isOver == 1) {
			genData.downFileSize = genData.fileSize;
			genData.showDownFileSize = genData.downFileSize;
			genData.startByte = -1;
			genData.stopByte = -1;
	        if(genData.nowFileName != null){
	        	String temp = strDo.StrAddStr("",genData.nowFileName);
	        	if (ckSendDown == 1) {
	        		genData.currentFileSize += rSize;
	        	}
	        	Tool.mrc_remove(temp);
	            Tool.mrc_write1(temp, readDate, rSize );
	            
	            if (ckSendDown == 1) {
	            	gameCanvas.isPercent = 2;
		            genData.isFileDownOver = 1;
	            } else {
	            	ckSendDown = 1;
	            }
	            isFileOver = 1;
	            // version
	            vFileName = strDo.StrAddStr(genData.nowFileName, ".v");

	            genData.nowFileName = null;
	        }
	        readDate = null;
		} else {
			sendDownLoadFile(genData.fileNameObj, ckSendDown, false);
		}
		if (isFileOver == 1) {
			saveNowDownVersion(genData.nowFileVersion, vFileName);
		}
	}
	
	
	
	static void doDEL_DREAMMONSTER_EVENT_OL(NET_DATA nt){
		if (gameCanvas.myRealMonsterVec != null) {
			gameCanvas.allMonsterVec = gameCanvas.myRealMonsterVec;
			gameCanvas.myRealMonsterVec = null;
		}
		if (gameCanvas.currentEvent != null)
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
		gameCanvas.updateNextEventVec();
	}
	
	static void doADD_DREAMMONSTER_EVENT_OL(NET_DATA nt){
		ckCurrentEvent();
		
		receiveInit(nt);
		int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		MONSTER m = null;
		int haveItemFlag = Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		if (haveItemFlag == -1) {
			m = readMonster(nt, null);
		} else {
			m = readMonsterHaveItem(nt);
		}
		if (gameCanvas.myRealMonsterVec == null) {
			T_Vector newVec = T_Vector.vec_create();
			// keep the real monster list while the dream monster is shown
			gameCanvas.myRealMonsterVec = gameCanvas.allMonsterVec;
			
			T_Vector.vec_addElement(newVec,m);
			gameCanvas.allMonsterVec = newVec;
		} else {
			gameCanvas.allMonsterVec = null;
			gameCanvas.allMonsterVec = T_Vector.vec_create();
			T_Vector.vec_addElement(gameCanvas.allMonsterVec,m);
		}
		int haveFlag = Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		if (haveFlag == -1 && t == 0 && gameCanvas.currentEvent != null) {
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		}
	}
	static byte ckSendDown = 1;
	
	static void doUPDATE_AUTOTECID_OL(NET_DATA nt){
		receiveInit(nt);
		byte isRt = (byte)Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		int count = Tool.readInt8( genData.saveData, genData.pindex, nt.len );
		int[] idArray = new int[count];
		for (int i = 0;i < count;i ++) {
			idArray[i] = Tool.readInt32( genData.saveData, genData.pindex, nt.len );
		}
		gameCanvas.autoIDArray = idArray;
		if (isRt == 1 && gameCanvas.isInStudy == 0) {
			robotol_init.goBack();
		} 
		gameCanvas.isInStudy = 0;
	}
}
