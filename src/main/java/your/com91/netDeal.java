/*
 * Static network layer for the game client: doDataSend drains genData.sendDataVec through
 * doNetData and flushes once with sendSocketData, and netUpdate runs send, then receive, then
 * moves the download queue forward through ckUpdateFile. Each incoming handler calls receiveInit
 * and then reads fields in a fixed order from genData.saveData at genData.pindex, so the read
 * order must match the packet layout exactly. Each outgoing message follows the order sendGen,
 * writeDataHead, gameCanvas.writeInt32 payload, sendEnd. Static fields hold pending requests and
 * the event data that readEventInfo stores for doUPDATE_NPC_OL.
 */
package your.com91;
import java.io.DataInputStream;
import java.util.Vector;

/*
 * Static network state of the game client and the handlers that send,
 * receive and dispatch game packets, plus helpers for releasing queued data
 * and managing file downloads.
 */
public class netDeal
{
	 //当前服务器索引
	 static int currentServerIndex = 0;

	 /**
	  * Reset to 0 and null by initNetData together with nowDataSize and isOneR.
	  */
	 static int tempBufferSize = 0;
	 static byte[] tempDataBuffer = null;

	 static byte isOneR = 1;

	 static int nowDataSize = 0;

	 static byte isPlusMoney = 0;

	static int portServer = 26545;

	 /**
	  * 解释：整个下载文件的个数
	  *
	  */
	 static int allDownFile = 0;

	    /**
	     * 解释：任务定义
	     *
	     */
	 static int eTask;
	 /**
	  * Filled by readEventInfo only when the packet carries event data; eTask stays -1 otherwise.
	  */
	 static int eTaskState;
	    /**
	     * 解释：自动触发的时间ID
	     *
	     */
	 static int autoEvent;
	    /**
	     * 解释：自动触发战斗的ID
	     *
	     */
	 static int attack;
	    /**
	     * 解释：自动触发保存OBJID
	     *
	     */
	 static int beid;
	 /**
	  * Set by readEventInfo, zeroed when the event flag is -1 or -2, and copied onto an existing
	  * NPC by doUPDATE_NPC_OL.
	  */
	 static int soffsetX;
	 static int soffsetY;
	 static int imgHint;
	 static String sname;

	 /**
	  * 解释：等待答复的数据
	  *
	  */

	 static Vector askManualHintDataVec = new Vector();
	 /**
	  * Always read first by readEventInfo, whether or not event data follows.
	  */
	 static int task;
	 static int taskState;

	 //拜师请求信息
	 static int applyBeTudiUserID;
	 static int applyBeTudiPlayerID;
	 static String applyBeTudiName = null;

	 //入队者请求信息
	 static int applyAddTeamUserID;
	 static int applyAddTeamPlayerID;
	 static String applyAddTeamName = null;

	 //求婚请求信息
	 static int applyMarrayUserID;
	 static int applyMarrayPlayerID;
	 static String applyMarrayName = null;

	 //被邀请加入的队伍
	 static int inviteAddTeamUserID;
	 static int inviteAddTeamPlayerID;
	 static String inviteAddTeamName = null;

	 //加好友请求
	 static int makeFriendUserID;
	 static int makeFriendPlayerID;
	 static String makeFriendName = null;

	 //被邀请 pk
	 static int pkUserID;
	 static int pkPlayerID;
	 static String pkName = null;

	 static int bigHintState = 0;

	 static boolean isLeaderCallBackHint = false;
	 static boolean isPaking = false;

	 static ITEM sellItem = null;
	 static int sellItemUserID;
	 static int sellItemPlayerID;
	 static String sellItemPlayerName;

	 static MONSTER sellMonster = null;

	 static int addGonghuiTaskFrame = 0;

	 //普通买物品
	 static int buyCount = 0;

	 static MONSTER oldCMonster = null;
	 static MONSTER nowCMonster = null;

	 //卖
	 static int ownerBuyCount = 0;
	 static int putOffCount = 0;
	 static T_Vector[] oldItemVectors = null;
	 static int putItemCount = 0;

	 static byte ltHintT = 0;

	 //组队队长
	 String leaderName;
	 /**
	  * Unlike the other fields, leaderName, leaderUserID and leaderPlayerID are instance fields,
	  * so they exist only on a netDeal object.
	  */
	 int leaderUserID;
	 int leaderPlayerID;

	 static byte isPkListState = 1;

	 //剩余要下载的文件数
	 static int maxDownFileCount = 0;

	 static int currentServerID;
	 static int dVersion;

	 static int doUseItemState = 0;
	 static T_Vector oldMonsterVec;
	 static int delItemState = 0;

	 static int useItemRtState = 0;

	 static String patHintStr;

	 static String[] shopScreen_str;
	 static int[] shopScreen_list;

	 static String shopScreen_list_str[];

	 static NET_DATA nd = null;
	 static byte[] sData = null;

	 /**
	  * 解释：是否取过GMV
	  */

	 static boolean isHaveCheckGameVersion = false;

	 static byte isFastGo = 0;

	 /**
	  * netUpdate advances the download queue only while this is 1.
	  */
	 static byte ckSendDown = 1;

	 static Vector addItemHintVec = new Vector();

	 /**
	  * Synchronized on the class. Size is re-read after each item, so items queued while doNetData
	  * runs are sent in the same batch, and sendSocketData runs once after the queue is empty. An
	  * empty queue returns before any flush.
	  */
	 static synchronized void doDataSend()
	 {
		 int size = T_Vector.vec_getSize(genData.sendDataVec);
		 if(size <= 0)
		 {
			 return;
		 }
				 
		 while(size > 0)
		 {
			 NET_DATA nowND = (NET_DATA) T_Vector.vec_elementAt(
					 genData.sendDataVec, 0);
			 int netType = nowND.netType;
			 doNetData(nowND);
			 // The head is removed only after doNetData has handled it, so it stays queued while
			 // it is being processed.
			 T_Vector.vec_removeElementAt(
					 genData.sendDataVec, 0);
			 size = T_Vector.vec_getSize(genData.sendDataVec);
		 }
		 // 队列处理完后统一发送
		 sendSocketData();

	 }


	 static void doAferNetInit()
	 {

		 mainMenu.gotoMusicHint();

	 }

	 /**
	  * Returns a fresh NET_DATA with no payload: data is null and len is 0.
	  */
	 static NET_DATA mallocNetData()
	 {
		 NET_DATA nd = null;
			 nd = new NET_DATA();

		 nd.data = null;
		 nd.len = 0;
		 return nd;
	 }

	 /**
	  * The first call creates each vector, and later calls empty the existing ones so the same
	  * objects are reused. Download counters and the receive buffer are reset as well.
	  * isCanSending is set to 1 last, after the queues are ready.
	  */
	 static void initNetData()
	 {
		 genData.nowFileName = null;
		 genData.nowFileVersion = 0;
		 genData.ConnectCount = 0;
		 maxDownFileCount = 0;
		 genData.isFileDownOver = 0;
		 isOneR = 1;
		 nowDataSize = 0;
		 tempDataBuffer = null;
		 tempBufferSize = 0;
		 if(genData.sendDataVec == null){
			 genData.sendDataVec = T_Vector.vec_create();
		 }
		 else{
			 releaseNetDataElements(genData.sendDataVec);
		 }
		 
		 
		 if(gameCanvas.allMonsterVec == null)
			 gameCanvas.allMonsterVec = T_Vector.vec_create();
		 
		 if(gameCanvas.allDelRoll == null)
			 gameCanvas.allDelRoll = T_Vector.vec_create();
		 
		 if(gameCanvas.allReadyDelBox == null)
			 gameCanvas.allReadyDelBox = T_Vector.vec_create();
		 if(genData.receiveDataVec == null){
			 genData.receiveDataVec = T_Vector.vec_create();
		 }
		 else{
			 releaseNetDataElements(genData.receiveDataVec);
		 }
		 if(genData.updateFileVec == null)
		 {
			 genData.updateFileVec = T_Vector.vec_create();
		 }
		 else
		 {
			 T_Vector.vec_removeAllElements(genData.updateFileVec);
		 }

		 if(genData.netNpcVec == null){
			 genData.netNpcVec = T_Vector.vec_create();
		 }
		 else{
			 releaseNetNpcVecElements(genData.netNpcVec);
		 }
		 gameCanvas.isNeedXianshi = 0;
		 if(gameCanvas.XianshiStrVec == null)
			 gameCanvas.XianshiStrVec = T_Vector.vec_create();
		 if(genData.allChat == null)
		 {
			 genData.allChat = T_Vector.vec_create();
		 }
		 else
		 {
			 releaseChatVecElements(genData.allChat);
		 }
		 if(genData.serverListVec == null)
		 {
			 genData.serverListVec = T_Vector.vec_create();
		 }
		 else
		 {
			 releaseServerListVec(genData.serverListVec);
		 }
		 if(gameCanvas.needUPloadMonsterVec == null)
			 gameCanvas.needUPloadMonsterVec = T_Vector.vec_create();
		 genData.isCanSending = 1;
	 }

	 /**
	  * Elements are only fetched, not changed, and then the whole vector is cleared, so the vector
	  * object itself stays usable.
	  */
	 static void releaseNetDataElements(T_Vector vec)
	 {
		 int size = T_Vector.vec_getSize(vec);
		 for(int i = 0; i < size; i++)
		 {
			 NET_DATA nt = (NET_DATA) T_Vector.vec_elementAt(vec, i);
		 }
		 T_Vector.vec_removeAllElements(vec);
	 }

	 /**
	  * A null vector is a no-op. Otherwise it clears the vector in the same way as
	  * releaseNetDataElements.
	  */
	 static void releaseNetNpcVecElements(T_Vector vec)
	 {
		 if(vec != null)
		 {
			 int size = T_Vector.vec_getSize(vec);
			 for(int i = 0; i < size; i++)
			 {
				 FRIEND_OBJ_NET_NPC npc = (FRIEND_OBJ_NET_NPC) T_Vector
						 .vec_elementAt(vec, i);
			 }
			 T_Vector.vec_removeAllElements(vec);
		 }
	 }

	 /**
	  * Resets the team info, then empties the NPC, send and receive vectors. The vectors are left
	  * non-null, so initNetData can reuse them.
	  */
	 static void releaseAllNetData()
	 {
		 teamManage.initMyTeamInfo(true);
		 if(genData.netNpcVec != null){
			 releaseNetNpcVecElements(genData.netNpcVec);
		 }
		 if(genData.sendDataVec != null){
			 releaseNetDataElements(genData.sendDataVec);
		 }
		 if(genData.receiveDataVec != null){
			 releaseNetDataElements(genData.receiveDataVec);
		 }
	 }

	 /**
	  * netUpdate calls this after a download ends. With an empty queue: downState 1 saves the
	  * in-game version and asks for player details; isInitScene 0 saves dVersion under
	  * "downVersion" and continues start-up; otherwise the flag is cleared and the init scene
	  * starts. With files queued, only the head is dispatched.
	  */
	 static void ckUpdateFile()
	 {
		 int size = T_Vector.vec_getSize(genData.updateFileVec);
		 //如果没有更新文件
		 if(size == 0)
		 {
			 if(gameCanvas.downState == 1)
			 {
				 saveNowDownVersion(gameCanvas.inGameDown2Version, "inGameDown2.v");
				 sendGetPlayerDetailInfo(
						 gameCanvas.nextUserID,
						 gameCanvas.nextPlayerID,
						 (byte) 0);

				 return;
			 }
			 if(genData.isInitScene == 0)
			 {
				 // 保存GMV, gmv已下载完毕
				 saveNowDownVersion(dVersion, "downVersion");
				 doAferNetInit();
			 }
			 else
			 {
				 genData.isInitScene = 0;
				 gameCanvas.gotoInitScene();
				 return;
			 }
		 }
		 else if(size > 0)
		 {
			 UPDATE_FILE fileNameObj = (UPDATE_FILE) T_Vector.vec_elementAt(genData.updateFileVec, 0);

			 if(gameCanvas.downState == 1)
			 {
				 // 告诉服务器正在下载
				 sendUpdateInAttackScreen();
			 }
			 // 102400 bytes is 100 KB. A 50000-byte file goes to the single-request
			 // sendDownLoadFile, and a 200000-byte file first goes through the isNeedUpdate check.
			 int checkSize = 102400;
			 if(fileNameObj.fileSize < checkSize) // 如果文件小于 100KB
			 {
				 sendDownLoadFile(fileNameObj,
						 1, true); // 单线程下载
			 }
			 else
			 {
				 byte isCreateMtd = isNeedUpdate(
						 fileNameObj.fileName, fileNameObj.version); //文件是否需要更新
				 if(isCreateMtd != 0)
				 {
					 // 多线程下载
					 multyThreadDownFile.startMultyDown(
							 fileNameObj.fileName,
							 1);
				 }
				 else
				 {
					 // No download is started, so the done flag is set directly and the next
					 // netUpdate tick calls ckUpdateFile again for the following file.
					 genData.isFileDownOver = 1;
				 }

			 }
			 // The head is removed in every branch, so each queued file is dispatched once.
			 T_Vector.vec_removeElementAt(
					 genData.updateFileVec, 0);
		 }
	 }

	 /**
	  * Sends first, then receives, then checks the download gate. maxDownFileCount is decremented
	  * but never goes below 0. Any exception is printed and swallowed, so one bad tick does not
	  * stop later ticks.
	  */
	 static void netUpdate(int data)
	 {
		 try
		 {
			 doDataSend();
			 doDataReceive();						  
			 if(ckSendDown == 1 && genData.isFileDownOver != 0 && gameCanvas.isPercent == 0)
			 {
				 genData.isFileDownOver = 0;
				 if(maxDownFileCount > 0)
				 {
					 maxDownFileCount--;
				 }
				 ckUpdateFile();
			 }
		 }
		 catch(Exception e)
		 {
			e.printStackTrace();
		 }
	 }

	 //保存当前文件的时间版本
	 static void saveNowDownVersion(int version, String name)
	 {
		 String temp = strDo.StrAddStr("", name);
		 // The old record is removed before the new four bytes are written.
		 Tool.mrc_remove(temp);
		 byte t[] = new byte[4];
		 for(int i = 0; i < t.length; i++)
		 {
			 // Stores the value big-endian: i=0 shifts by 24 and i=3 by 0, so version 258 becomes
			 // bytes 0,0,1,2.
			 t[i] = (byte) ((version >> (t.length - 1 - i) * 8) & 0xff);
		 }
		 Tool.mrc_write(temp, t, t.length);

	 }

	 /**
	  * Returns -1 if the open fails, if no stream is obtained, or on any exception. Otherwise
	  * DataInputStream.readInt reads the four big-endian bytes that saveNowDownVersion wrote.
	  */
	 static int getNowDownVersion(String name)
	 {
		 try
		 {
			 String temp = strDo.StrAddStr("", name);
			 int fh = Tool.mrc_open(temp, 4);
			 if(fh <= 0)
			 {
				 return -1;
			 }
			 DataInputStream dis = Tool.getDataInputStreamReal(name);
			 if(dis == null) return -1;

			 int i = dis.readInt();
			 dis.close();
			 return i;
		 }
		 catch(Exception e)
		 {

		 }
		 return -1;
	 }

	 /**
	  * description:处理登录请求
	  */
	 static void doLoginEvent(NET_DATA nt)
	 {
		 // receiveInit must run before any read. The userID read here is stored in loginInfo and
		 // then sent with the server-list request.
		 receiveInit(nt);
		 int userID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		 genData.loginInfo.userID = userID;
		 sendGetServerList(userID);
	 }

	 /**
	  * Linear search on both IDs. As a side effect it sets ck to 1 on the match. It returns null
	  * for a null vector or when nothing matches.
	  */
	 static FRIEND_OBJ_NET_NPC isHaveThisNetNPC(int userID, int playerID,
	                                            T_Vector vec)
	 {
		 if(vec != null)
		 {
			 int size = T_Vector.vec_getSize(vec);
			 for(int i = 0; i < size; i++)
			 {
				 FRIEND_OBJ_NET_NPC n = (FRIEND_OBJ_NET_NPC) T_Vector
						 .vec_elementAt(vec, i);
				 if(n.userID == userID && n.playerID == playerID)
				 {
					 n.ck = 1;
					 return n;
				 }
			 }
		 }
		 else return null;

		 return null;
	 }

	 /**
	  * Reads task, taskState, then a flag. A flag of -1 or -2 clears the event fields, with -2
	  * leaving beid at -2. Any other value is followed by beid, autoEvent, attack, imgHint, sname,
	  * the two offsets, eTask and eTaskState in that order. An exception partway through leaves
	  * the fields partly updated.
	  */
	 static void readEventInfo(NET_DATA nt)
	 {
		 try
		 {
			 task = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 taskState = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 eTask = -1;

			 int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 if(t == -1 || t == -2) // 无事件数据
			 {
				 autoEvent = 0;
				 attack = 0;
				 beid = 0;
				 soffsetX = 0;
				 soffsetY = 0;
				 imgHint = 0;
				 sname = null;
				 if(t == -2) beid = -2;
				 return;
			 }

			 beid = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 autoEvent = Tool.readInt32(
					 genData.saveData, genData.pindex, nt.len);
			 attack = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 imgHint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 sname = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			 soffsetX = Tool.readInt32(
					 genData.saveData, genData.pindex, nt.len);
			 soffsetY = Tool.readInt32(
					 genData.saveData, genData.pindex, nt.len);

			 eTask = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			 eTaskState = Tool.readInt32(
					 genData.saveData, genData.pindex, nt.len);
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	 }

	 /**
	  * description:发送装备和宝石的物品索引
	  */
	 static void sendXQ_EQUIP_OL(int equipItemIndex, int stoneItemIndex)
	 {
		 int msg = 248;
		 sendGen(msg);
		 // The header comes before the payload. The equipment index must precede the stone index.
		 writeDataHead(msg, genData.loginInfo.userID,
				 genData.loginInfo.playerID, robotol_init.sessionID);
		 gameCanvas.writeInt32(equipItemIndex);
		 gameCanvas.writeInt32(stoneItemIndex);
		 sendEnd(1, null);
	 }

	 /**
	  * Reads a monster index and abandons that monster from allMonsterVec. Nothing happens if no
	  * monster matches.
	  */
	 static void doDEL_MONSTER_BACK_OL(NET_DATA nowND)
	 {
		 receiveInit(nowND);
		 int index = Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
		 MONSTER m = gameAttack.getMonsterFromIndexVec(
				 gameCanvas.allMonsterVec, index);
		 if(m != null)
		 {
			 gameCanvas.doAbondMonster(m);
		 }
	 }

	 /**
	  * Reads the hint, payType, payValue and the event id, then stores them and raises isAskPay
	  * before showing the hint.
	  */
	 static void doASK_PAY_MANUAL_EVENT_OL(NET_DATA nowND)
	 {
		 receiveInit(nowND);
		 String hintStr = Tool.readUTF(
				 genData.saveData, genData.pindex, nowND.len);
		 //支付类型
		 int payType = Tool.readInt32(
				 genData.saveData, genData.pindex, nowND.len);
		 //请求钱的数量
		 int payValue = Tool.readInt32(
				 genData.saveData, genData.pindex, nowND.len);
		 //请求钱事件ID
		 int id = Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
		 
		 gameCanvas.isAskPay = 1;
		 gameCanvas.askPayID = id;
		 gameCanvas.askPayType = payType;
		 gameCanvas.askPayValue = payValue;
		 // The extra name is present only for payType 6 and sits before the itemSel byte, so
		 // reading it here keeps the later read aligned.
		 if(gameCanvas.askPayType == 6)
		 {
			 gameCanvas.selBackMonsterName = Tool.readUTF(genData.saveData, genData.pindex, nowND.len);
		 }
		 gameCanvas.itemSel = Tool.readInt8(
				 genData.saveData, genData.pindex, nowND.len);
		 gameCanvas.gotoHint(hintStr);
	 }

	 static void sendDO_OL_EVENT_OL(int vecID, int eventID)
	 {
		 int msg = 280;
		 sendGen(msg);
		 writeDataHead(msg, genData.loginInfo.userID,
				 genData.loginInfo.playerID, robotol_init.sessionID);
		 gameCanvas.writeInt32(vecID);
		 gameCanvas.writeInt32(eventID);
		 sendEnd(1, null);
	 }

	 /**
	  * A count of 0 leaves the current ticker untouched. Otherwise the old strings are cleared,
	  * each new string is appended, and the scroll start is reset to the screen width plus 5.
	  */
	 static void doSYSTEM_INFO_OL(NET_DATA nowND)
	 {
		 receiveInit(nowND);
		 int size = Tool.readInt32(
				 genData.saveData, genData.pindex, nowND.len);
		 if(size != 0)
		 {
			 gameCanvas.isNeedXianshi = 1;
			 gameCanvas.xianshiPOS = 240;
			 if(gameCanvas.XianshiStrVec != null)
				 Tool.releaseVectorNoNULL(gameCanvas.XianshiStrVec);
			 for(int i = 0; i < size; i++)
			 {
				 String scriptBaseInfo = Tool.readUTF(
						 genData.saveData, genData.pindex, nowND.len);
				 T_Vector.vec_addElement(
						 gameCanvas.XianshiStrVec, scriptBaseInfo);
				 chatModule.addSysInGame = 1;
				 gameCanvas.systemHint_sx = Tool
						 .getScreenWidth() + 5;
			 }
		 }
	 }

	 static void doENTER_GEZITASK_OL(NET_DATA nt)
	 {
		 receiveInit(nt);
		 gameCanvas.geziTaskName = Tool.readUTF(
				 genData.saveData, genData.pindex, nt.len);
		 // Reads the task name first, then starts the scene with the fixed arguments shown.
		 gameCanvas.initScene(
				 98, 
				 -100,
				 -100,
				 0);

	 }

	 //根据obj的id获得BASEOBJ
	 static BASEOBJ getBaseObj(int objID)
	 {
		 // Linear scan of npcArray by objID, returning null when none matches. Every slot must be
		 // non-null, or the comparison throws.
		 for(int i = 0; i < gameCanvas.npcArray.length; i++)
		 {
			 if(gameCanvas.npcArray[i].objID == objID)
			 {
				 return gameCanvas.npcArray[i];
			 }
		 }
		 return null;
	 }

	 /**
	  * Reads nothing from the packet; it only enables sowing and opens the item selection.
	  */
	 static void doSELECT_ZHONGZI_OL(NET_DATA nt)
	 {
		 shopScreen.isCanBoZhong = true;
		 shopScreen.gotoSelItemBack(33, 10);
	 }

	 /**
	  * Reads flag-prefixed optional fields: a 1 before the bottom string and its three int16
	  * colours, a 1 before topAniPath, then the isShowInList byte. All bytes are consumed even
	  * when obj is null, which keeps the stream aligned.
	  */
	 static void initBaseObjBottomStrAndTopAniPath(NET_DATA nt, BASEOBJ obj)
	 {
		 String bottomStr = null;
		 int bottomRed = 0;
		 int bottomGreen = 0;
		 int bottomBlue = 0;
		 String topAniPath = null;

		 byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		 if(rt == 1)
		 {
			 bottomStr = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
			 bottomRed = Tool.readInt16(
					 genData.saveData, genData.pindex, nt.len); //颜色
			 bottomGreen = Tool.readInt16(
					 genData.saveData, genData.pindex, nt.len); //颜色
			 bottomBlue = Tool.readInt16(
					 genData.saveData, genData.pindex, nt.len); //颜色
		 }

		 if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1)
		 {
			 topAniPath = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
		 }
		 byte bt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		 if(obj != null)
		 {
			 obj.isShowInList = bt;
			 obj.bottomStr = bottomStr;
			 obj.bottomRed = bottomRed;
			 obj.bottomGreen = bottomGreen;
			 obj.bottomBlue = bottomBlue;
			 // && binds tighter than ||, so the cached animation is dropped when the new path is
			 // null, or when both paths are non-empty and differ. Old "a" with new "b" clears it;
			 // old "a" with new "a" keeps it.
			 if(!Tool.isStrNull(obj.topAniPath) && !Tool
					 .isStrNull(topAniPath) && !obj.topAniPath.equals(topAniPath) || topAniPath == null)
			 {
				 //把原有动画清空
				 obj.topAni = null;
			 }
			 obj.topAniPath = topAniPath;
		 }
	 }

	 /**
	  * description:更新Npc数据，不存在则新建，存在则更新
	  */
	 static void doUPDATE_NPC_OL(NET_DATA nt)
	 {
		 // Both branches read the same fields in the same order up to isActionNPC. Only an
		 // existing NPC then reads the bottom and top-animation block. An unknown objID makes
		 // script.doRoleStr build the NPC from the string.
		 receiveInit(nt);
		 BASEOBJ npc = getBaseObj(
				 Tool.readInt32(genData.saveData, genData.pindex, nt.len));
		 byte r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		 if(npc == null)
		 {
			 String npcName = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
			 MAPMANOBJ manTypeObj = readMAPMANOBJ(nt);
			 String npcStr = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
			 // Fills the static event fields that the update branch copies onto the NPC below.
			 readEventInfo(nt);

			 String hintStr = null;
			 byte b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			 if(b == 1)
			 {
				 hintStr = Tool.readUTF(
						 genData.saveData, genData.pindex, nt.len);		
			 }
			 byte isActionNPC = Tool.readInt8(
					 genData.saveData, genData.pindex, nt.len);
			 script.doRoleStr(npcStr, npcName, manTypeObj, r, hintStr, isActionNPC);
		 }
		 else
		 {
			 String npcName = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
			 MAPMANOBJ manTypeObj = readMAPMANOBJ(nt);
			 String npcStr = Tool.readUTF(
					 genData.saveData, genData.pindex, nt.len);
			 readEventInfo(nt);

			 String hintStr = null;
			 byte b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			 if(b == 1)
			 {
				 hintStr = Tool.readUTF(
						 genData.saveData, genData.pindex, nt.len);			
			 }
			 // The optional hint becomes the NPC's bubble text.
			 String npcStr_1=hintStr;
			 byte isActionNPC = Tool.readInt8(
					 genData.saveData, genData.pindex, nt.len);

			 initBaseObjBottomStrAndTopAniPath(nt, npc);

			 npc.hintQiPaoStr = npcStr_1;

			 npc.npcName = npcName;
			 npc.manTypeObj = manTypeObj;
			 npc.isActNPC = isActionNPC;
			 npc.autoEvent = autoEvent;
			 npc.attack = attack;
			 npc.beid = beid;
			 npc.soffsetX = soffsetX;
			 npc.soffsetY = soffsetY;
			 npc.imgHint = imgHint;
			 npc.sname = sname;
			 // The byte r read right after the objID is stored as isPlant.
			 npc.isPlant = r;
		 }
	 }
}
