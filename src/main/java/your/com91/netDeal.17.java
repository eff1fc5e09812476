/*
 * Builds the client's outgoing network messages, batches the resulting packets, and handles a few
 * server replies. Each send method follows the same order. It calls sendGen with the message
 * number. It then writes either writeDataHead with the logged-in user, player and session IDs or,
 * for the pre-login messages, a bare 16-bit message number. Next come the payload fields through
 * gameCanvas, in the exact order the receiver reads them, and it finishes with sendEnd. Reply
 * handlers call receiveInit and then read fields from genData.saveData at genData.pindex, bounded
 * by the packet length. Packets go through doNetData and addDataToTemp into genData.tempSendData,
 * and sendSocketData hands the batch to NewTheard.dataVec.
 */
package your.com91;

import android.os.Build;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class netDeal {
	static void sendUSE_ITEM_ALL_ALIVE(MONSTER mon,byte isAll)
	{
		int msgIndex=179;
		netDeal.sendGen(msgIndex);
		// The header comes right after sendGen and before any payload field, as in every in-game
		// message here.
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID,genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(mon.indexID);
		gameCanvas.writeInt8(isAll);
		netDeal.sendEnd(1, null);
	}
	static void sendVIEW_MONSTERTEC_INTRO_OL(int type, int tecListID,int tecLevel)
	{
		// The caller picks the message number, so one payload layout of two 32-bit ints serves
		// several message types.
		int msgIndex=type;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tecListID);
		gameCanvas.writeInt32(tecLevel);
		sendEnd(1,null);
	}
	static void sendUPDATE_PK_LIST_OL(int para1,byte isHandle)
	{
		int msgIndex=206;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(para1);
		// The first sendEnd argument follows isHandle: 1 passes 1, and any other value passes 0.
		if(isHandle==1)
			sendEnd(1,null);
		else
			sendEnd(0,null);
	}
	static void sendGOTO_LEITAISTATE_OL()
	{
		int msgIndex=208;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Sends the current scene, map position and facing of the main character, in that order.
		gameCanvas.writeInt8(gameCanvas.currentScenceID);
		gameCanvas.writeInt32(gameCanvas.map.lxsmap.currentX);
		gameCanvas.writeInt32(gameCanvas.map.lxsmap.currentY);
		gameCanvas.writeInt8(gameCanvas.mainMan.currentDirection);
		sendEnd(1, null);
	}
	static void sendBUY_TEC_OL(int tecID,int money,int nengliang,int tecPoint,byte listType,int per,int plistIndex,int money2,int coin,byte priceType)
	{
		int msgIndex=240;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Ten fields in fixed order: eight 32-bit ints with listType as a byte after the fourth,
		// and priceType as the last byte.
		gameCanvas.writeInt32(tecID);
		gameCanvas.writeInt32(money);
		gameCanvas.writeInt32(nengliang);
		gameCanvas.writeInt32(tecPoint);
		gameCanvas.writeInt8(listType);
		gameCanvas.writeInt32(per);
		gameCanvas.writeInt32(plistIndex);
		gameCanvas.writeInt32(money2);
		gameCanvas.writeInt32(coin);
		gameCanvas.writeInt8(priceType);
		sendEnd(1, null);
	}
	static void sendLOSE_TEC_OL(int type,int index,int beLoseTecID,int loseLevel)
	{
		int msgIndex=344;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID,genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(beLoseTecID);
		gameCanvas.writeInt32(loseLevel);
		sendEnd(1, null);
	}
	
	static void sendGET_TEC_PRICE_LIST_OL(byte listType,int plistIndex,byte actionType,int per)
	{
		int msgIndex=239;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID,robotol_init.sessionID);
		gameCanvas.writeInt8(listType);
		gameCanvas.writeInt32(plistIndex);
		gameCanvas.writeInt8(actionType);
		gameCanvas.writeInt32(per);
		sendEnd(1, null);
	}
		
	static void sendGET_TAOBO_LIST_OL(int index,int currPage,int onePageCount)
	{
		// The message number comes from the caller, while the search body below is built from
		// gameCanvas.currentParaBin.
		int msgIndex=index;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(currPage);
		gameCanvas.writeInt32(onePageCount);
		// With no search parameters, it sends a fixed default body: flag 1, mode 0 and -1 for both
		// filters, as the inline notes mark.
		if(gameCanvas.currentParaBin==null)
		{
			gameCanvas.writeInt8(1);
			gameCanvas.writeInt8(0);	//simple search
			gameCanvas.writeInt32(-1);	//all
			gameCanvas.writeInt32(-1);	//all
		}
		else
		{
			// Flag 0 tells the receiver that the parameter block follows, starting with the
			// isKeySearch mode byte.
			gameCanvas.writeInt8(0);
			gameCanvas.writeInt8(gameCanvas.currentParaBin.isKeySearch);
			if(gameCanvas.currentParaBin.isKeySearch==0)
			{
				gameCanvas.writeInt32(gameCanvas.currentParaBin.para1);
				gameCanvas.writeInt32(gameCanvas.currentParaBin.para2);
			}
			else
			{
				// Each of the first keyCount entries of searchKeyArray goes out as one byte, so
				// the array must hold at least that many entries.
				int keyCount=Tool.getArrayCount(gameCanvas.currentParaBin.searchKeyArray, 0);
				// A null keyText is marked with -1 and no string, while a present one is marked
				// with 1 followed by the UTF text.
				if(gameCanvas.currentParaBin.keyText==null)
					gameCanvas.writeInt8(-1);
				else
				{
					gameCanvas.writeInt8(1);
					gameCanvas.writeUTF(gameCanvas.currentParaBin.keyText);
				}
				gameCanvas.writeInt8(keyCount);
				for(int i=0;i<keyCount;i++)
					gameCanvas.writeInt8(gameCanvas.currentParaBin.searchKeyArray[i]);
			}
		}
		sendEnd(1, null);
	}
	static void sendGET_SHOP_LIST_OL(String shopName)
	{
		int msgIndex=302;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeUTF(shopName);
		sendEnd(1, null);
	}
	static void sendGET_NEWPLAYERNAME_OL()
	{
		int msgIndex=658;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(0, null);
	}
	static void sendAddChenghao2Ol(int index,int chenghaoIndex)
	{
		int msgIndex=index;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(chenghaoIndex);
		// While chat input is active, sendEnd gets 0 instead of 1.
		if(!chatModule.isInChatInserState())
			sendEnd(1, null);
		else
			sendEnd(0, null);
			
	}
	static void sendGET_NEW_TEC_LIST_OL()
	{
		int msgIndex=452;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);
	}
	static void gotoUnequipModleItemOl(int clothType,int clothTypeID)
	{
		// The caller supplies the message number, and the payload is only the 32-bit clothTypeID.
		int msgIndex=clothType;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(clothTypeID);
		sendEnd(1, null);
	}
	
	
	static void sendGET_RANDOM_LIBAO_OL()
	{
		int msgIndex=165;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(0, null);
	}
	
	
	
	/**
	 * Target of the next PK request, which callers must set before sendPkApplyOl reads it.
	 */
	static int pkUserID=0,pkPlayerID=0;
	/**
	 * Invitee of the next team invitation, which sendInviteTeamApply reads.
	 */
	static int inviteAddTeamUserID=0,inviteAddTeamPlayerID=0;
	/**
	 * Target of the next friend request, which sendMakeFriendApply reads.
	 */
	static int makeFriendUserID=0,makeFriendPlayerID=0;
	//server
	static int currentServerIndex=0;
	/**
	 * Holds the last isFastGoOrder passed to sendGetPlayerDetailInfo, so later code can tell how
	 * the detail request was made.
	 */
	static byte isFastGo=0;
	static void doGET_CHAT_INFO(NET_DATA nt)
	{
		receiveInit(nt);
		// A count of zero or less skips the loop, so no chat entries are added.
		int count=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Setting canSendAgain happens as soon as the count is read, before the entries are
		// parsed.
		genData.canSendAgain=1;
		for(int i=0;i<count;i++)
		{
			CHAT_INFO ct=readChatInfo(nt);
			chatModule.addChatInfoToVec(ct);
		}
	}
	static void doSendChatInfo(NET_DATA nt)
	{
		receiveInit(nt);
		int itemIndex=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// An index of -1 means no item was used for the message. Otherwise one use is taken off
		// that item, and it is abandoned when no uses remain.
		if(itemIndex!=-1)
		{
			ITEM it=ITEM.getItemByIndex(itemIndex);
			it.useCount--;
			if(it.useCount<=0)
				ITEM.abandonItem(it,gameCanvas.itemVectors, 0);
		}
		gameCanvas.addAutoHintInGame("聊天信息已发送");
	}
	static void doReceiveNetHint(NET_DATA nt)
	{
		receiveInit(nt);
		// Fields must be read in this order (toChat, time, hint, goAutoScreen, contactType),
		// because each read advances genData.pindex.
		byte toChat=Tool.readInt8(genData.saveData, genData.pindex,nt.len);
		String time=Tool.readUTF(genData.saveData, genData.pindex,nt.len);
		String hint=Tool.readUTF(genData.saveData, genData.pindex,nt.len);
		byte goAutoScreen=Tool.readInt8(genData.saveData, genData.pindex,nt.len);
		byte contactType=Tool.readInt8(genData.saveData, genData.pindex,nt.len);
		// Only toChat equal to 1 copies the hint into chat as a system entry with the sent time.
		if(toChat==1)
			chatModule.addChatInfoToVec(chatModule.createChatInfo(contactType, strDo.StrAddStr("系统", null), -1, -1,strDo.StrAddStr(hint,""), time, null, null,null,(byte)0));
		if(goAutoScreen==1)
		{
			// Leaves state 69 by restoring other.nlOldState before raising needGoEvent and showing
			// the hint.
			if(robotol_init.currentState==69)
				robotol_init.currentState=other.nlOldState;
			gameCanvas.needGoEvent=1;
			gameCanvas.addAutoHintInGame(hint);
		}
	}
	// Appends a length-prefixed packet plus two trailing bytes that sendSocketData overwrites
	static void addDataToTemp(byte[] dat,int dataLen)
	{
		int oldLen=genData.tempSendDataLen;
		// The new length is the old batch plus a 4-byte length prefix, the data, and two trailer
		// bytes. For example, an empty batch with a 20-byte packet gives 0+20+6 = 26 bytes.
		int size=genData.tempSendDataLen+dataLen+6;
		try{
			ByteArrayOutputStream bas1=new ByteArrayOutputStream();
			DataOutputStream dos1=new DataOutputStream(bas1);
			// The old batch is copied first, so packets keep their arrival order within one send.
			if(oldLen>0)
				dos1.write(genData.tempSendData);
			// The prefix holds dataLen, but dat is written whole, so the caller must pass dataLen
			// equal to dat.length for size to match the buffer.
			dos1.writeInt(dataLen);
			dos1.write(dat);
			dos1.writeByte(1);
			dos1.writeByte(1);
    	
			byte[] rtByte=bas1.toByteArray();
			bas1.close();
			dos1.close();
			genData.tempSendData=rtByte;
			genData.tempSendDataLen=size;
		}catch(Exception e){
		}
	}

	static byte sendData(byte[] dat,int len)
	{
		// Queues the array itself for NewTheard to send, ignores len, and always reports 1.
		NewTheard.dataVec.addElement(dat);
		return 1;
	}
	
	static void sendSocketData()
	{
		if(genData.tempSendData!=null)
		{
			if(genData.tempSendDataLen>0)
				genData.isCanSending=0;
			// Clamps the length to the real buffer size, so the two trailer writes below stay
			// inside the array.
			if(genData.tempSendDataLen>genData.tempSendData.length)
				genData.tempSendDataLen=genData.tempSendData.length;
			// Only the last two bytes of the whole batch become 10 (line feed). Earlier packets in
			// the same batch keep their trailer bytes of 1.
			genData.tempSendData[genData.tempSendDataLen-1]=10;
			genData.tempSendData[genData.tempSendDataLen-2]=10;
			byte rt=netDeal.sendData(genData.tempSendData, genData.tempSendDataLen);
			// The batch is cleared after handing it off, so the next addDataToTemp starts a new
			// buffer.
			genData.tempSendData=null;
			genData.tempSendDataLen=0;
			if(rt==0)
				other.gotoErrorHintState("连接失败，请重试", 1);
		}
	}
	static void sendGET_GEZITASK_SCRIPT_OL(String scriptName)
	{
		int msgIndex=268;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeUTF(scriptName);
		sendEnd(1, null);
	}
	static void sendDO_GEZETASK_OL(int gezeIndex,int gezeScene,BASEOBJ obj,int taskState)
	{
		int msgIndex=270;
		sendGen(msgIndex);
		// The object is stored and its event released before the header is written. Its identity
		// and task fields then follow the caller's taskState.
		gameCanvas.currentDoBaseObj2=obj;
		Tool.releaseBaseObjEvent(obj);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(gezeIndex);
		gameCanvas.writeInt32(gezeScene);
		
		gameCanvas.writeInt32(obj.objID);
		gameCanvas.writeInt32(taskState);
		gameCanvas.writeInt32(obj.objType);
		gameCanvas.writeInt32(obj.task);
		gameCanvas.writeInt32(obj.taskState);
		gameCanvas.writeInt32(obj.eTask);
		gameCanvas.writeInt32(obj.eTaskState);
		sendEnd(1, null);
	}
	static void doNetData(NET_DATA nowND)
	{
		byte[] d=nowND.data;
		int dataLen=nowND.len;
		// Packets with no data are ignored; others are appended to the pending batch until
		// sendSocketData runs.
		if(d==null)
			return ;
		addDataToTemp(d,dataLen);
	}
	static void sendQUDAO_DOWNJOY_LOGIN_OL(String userName,String passWord)
	{
		int msgIndex=674;
		// Pre-login messages point the connection back at robotol_init.portServerIndex and
		// NewTheard.StringUIL before building the packet.
		netDeal.currentServerIndex=robotol_init.portServerIndex;
		NewTheard.severUIL=NewTheard.StringUIL;
		netDeal.sendGen(msgIndex);
		// No session header exists yet, so only the 16-bit message number precedes the
		// credentials.
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeUTF(userName);
		gameCanvas.writeUTF(passWord);
		sendEnd(1, null);
	}
	static void sendQUDAO_155_LOGIN_OL(String mid,String channel)
	{
		int msgIndex=634;
		netDeal.currentServerIndex=robotol_init.portServerIndex;
		NewTheard.severUIL=NewTheard.StringUIL;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeUTF(mid);
		gameCanvas.writeUTF(channel);
		
		// After the two strings come the channel identifiers and key from qudaoManage.
		gameCanvas.writeInt32(qudaoManage.gameID);
		gameCanvas.writeInt32(qudaoManage.cpid);
		gameCanvas.writeInt32(qudaoManage.qudaoID);
		gameCanvas.writeUTF(qudaoManage.apiKey);
		sendEnd(1, null);
	}
	static void sendLoginData(LOGININFO logInfo)
	{
		int msgIndex=9;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeUTF(logInfo.userName);
		gameCanvas.writeUTF(logInfo.passWord);
		sendEnd(1, "正在登陆,请稍等");
	}
	static void sendGetPlayerNormalInfo(int userID,int playerID)
	{
		int msgIndex=21;
		// Resets the bag choice and the title state before requesting player info.
		shopScreen.Bag_Chice=0;
		gameCanvas.chenghao_state=0;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
	    sendEnd(1, "正在获取用户信息");
	}
	static void sendPkApplyOl(int appType)
	{
		int msgIndex=57;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	    gameCanvas.writeInt32(pkUserID);
	    gameCanvas.writeInt32(pkPlayerID);
	    gameCanvas.writeInt32(appType);
		sendEnd(1, "正在发送PK请求");
	}	
	static void sendInviteTeamApply()
	{
		int msgIndex=107;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	    gameCanvas.writeInt32(inviteAddTeamUserID);
	    gameCanvas.writeInt32(inviteAddTeamPlayerID);
	    sendEnd(1, "正在邀请对方入队");
	}
	static void sendMakeFriendApply()
	{
		int msgIndex=22;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	    gameCanvas.writeInt32(makeFriendUserID);
	    gameCanvas.writeInt32(makeFriendPlayerID);
	    sendEnd(1, "正在申请加为好友");
	}
	static void sendGetNowVersion()
	{
		netDeal.currentServerIndex=robotol_init.portServerIndex;
		NewTheard.severUIL=NewTheard.StringUIL;
		int msgIndex=6;
		// Sets NewMainMenu.zhuceState to 1 before the version check is sent.
		NewMainMenu.zhuceState=1;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(robotol_init.gVersion);
		gameCanvas.writeInt8((byte)-1);
		
		gameCanvas.writeInt32(genData.loginInfo.userID);
		
		gameCanvas.writeInt32(Game.truew);
		gameCanvas.writeInt32(Game.trueh);
		
		// Runtime.totalMemory is in bytes, so this sends thousands of bytes: 64,000,000 becomes
		// 64000.
		int totalSize = (int)(Runtime.getRuntime().totalMemory() / 1000);
		gameCanvas.writeInt32(totalSize);
		
		String osVersion = (String) Build.VERSION.RELEASE;
		gameCanvas.writeUTF(osVersion);
		String phoneType=(String)Build.MODEL;
	    gameCanvas.writeUTF(phoneType);
	    
	    
		sendEnd(1, "检查资源版本");
	}
	static void sendGetServerList(int userID)
	{
		int msgIndex=14;
		netDeal.currentServerIndex=robotol_init.portServerIndex;
		NewTheard.severUIL=NewTheard.StringUIL;
		// Marks the port-server phase, which sendGetServerNotice later ends by setting the flag to
		// 0.
		robotol_init.isPortServer=1;
		// The server list vector is created only once and reused by later requests.
		if(genData.serverListVec==null)
			genData.serverListVec=T_Vector.vec_create();
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(userID);
		sendEnd(1, "获取服务器列表");
	}
	static void sendGetPlayerList()
	{
		int msgIndex=16;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(genData.loginInfo.userID);
		gameCanvas.writeInt32(robotol_init.sessionID);
		sendEnd(1, "获取角色列表");
	}
	static void sendGetServerNotice(int serverID)
	{
		int msgIndex=15;
		robotol_init.isPortServer=0;
		robotol_init.nowServerID=serverID;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(genData.loginInfo.userID);
		gameCanvas.writeInt32(robotol_init.sessionID);

		// The in-game download version is stored as well as sent, because sendUpdateCurrentManPos
		// sends the same value again.
		gameCanvas.currentInGameDownVersion=getNowDownVersion("ingameDown");
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);

		gameCanvas.writeInt32(1);
		gameCanvas.writeInt8((byte)0);
        gameCanvas.writeInt32(gameShowManage.currentGShowWidth);
        gameCanvas.writeInt32(gameShowManage.currentGShowHeight);
        gameCanvas.writeUTF(genData.loginInfo.keyStr);
        sendEnd(1,null);
	}
	static void sendGetUpdateFileList()
	{
		int msgIndex=5;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(1);
		sendEnd(1, "检查更新列表");
	}
	static int getFileVersion(String fileName)
	{
		try{
    		String tempFileName=strDo.StrAddStr(fileName, ".v");
    		// The version lives in a side file named with ".v" appended. A failed open, a null
    		// stream or any read error all return -1.
    		int fID=Tool.mrc_open(strDo.StrAddStrNoMalloc("", tempFileName),1);
    		if(fID<=0)
    			return -1;
    		DataInputStream dis=Tool.getDataInputStreamReal(tempFileName);
    		if(dis==null)
    			return -1;
    		int version=dis.readInt();
    		dis.close();
    		return version;
    	}catch(Exception e){}
    	return -1;
	}
	static byte isNeedUpdate(String fileName,int serverVersion)
	{
		int fID=Tool.mrc_open(fileName, 1);
		
		// An open result of 0 always asks for an update, and 1 never does. Any other result
		// compares the stored version with the server's. For example, stored 3 against server 4
		// returns 1.
		if(fID==0)
			return 1;
		else if(fID==1)
			return 0;
		else if(fID!=0)
		{
			if(getFileVersion(fileName)!=serverVersion)
				return 1;
			else
				return 0;
		}
		return 0;
	}
	
	
	static void sendPlayerExitEvent(LOGININFO lInfo)
	{
		int msgIndex=20;
		netDeal.sendGen(msgIndex);
		gameCanvas.writeInt16((short)msgIndex);
		gameCanvas.writeInt32(lInfo.userID);
		gameCanvas.writeInt32(lInfo.playerID);
		sendEnd(1, "正在退出...");
	}
	static void sendUpdateCurrentManPos(LOGININFO lInfo,int sceneID,BASEOBJ baseObj)
	{
		int msgIndex=8;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, lInfo.userID, lInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);
		gameCanvas.writeInt32(sceneID);
		// The coordinates and the cost are cast to short, so values outside -32768 to 32767 wrap.
		gameCanvas.writeInt16((short)baseObj.currentX);
		gameCanvas.writeInt16((short)baseObj.currentY);
		gameCanvas.writeInt16(baseObj.currentDirection);
		gameCanvas.writeInt16((short)gameCanvas.costMoney);
		// The reported cost is taken from money and zeroed right after it is written, so each cost
		// is sent and deducted once.
		gameCanvas.money=gameCanvas.money-gameCanvas.costMoney;
		gameCanvas.costMoney=0;
		if(gameCanvas.isInitScene2==1)
			gameCanvas.writeInt8((byte)1);
		else
			gameCanvas.writeInt8((byte)0);
		gameCanvas.writeInt8(gameCanvas.isGuaJi);
		
		sendEnd(0, null);
	}
	static void sendGetPlayerDetailInfo(int uID,int pID,byte isFastGoOrder)
	{
		int msgIndex=19;
		// The selected player and fast-go order are stored before sending, so later code sees them
		// while the reply is pending.
		genData.loginInfo.playerID=pID;
		isFastGo=isFastGoOrder;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, uID, pID, robotol_init.sessionID);
		gameCanvas.writeInt8(isFastGoOrder);
		sendEnd(1, "正在获取角色资料");
	}
	static void sendASK_PAY_ANSWER_OL(byte answerResult,int monIndex)
	{
		int msgIndex=282;
		netDeal.sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(answerResult);
		gameCanvas.writeInt32(monIndex);
		sendEnd(0, null);
	}
	static void sendDO_SEL_AWARD_OL(byte awardIndex,int taskID,byte aboutTaskFlag,int aboutIndex)
	{
		int msgIndex=242;
		sendGen(msgIndex);
		netDeal.writeDataHead(msgIndex, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(awardIndex);
		gameCanvas.writeInt32(taskID);
		gameCanvas.writeInt8(aboutTaskFlag);
		gameCanvas.writeInt32(aboutIndex);
		sendEnd(1, null);
	}
}
