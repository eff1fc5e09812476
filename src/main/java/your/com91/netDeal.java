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
import java.lang.reflect.Array;
import android.os.Build;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;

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
	 static String applyBeTudiName = null;

	 //入队者请求信息
	 static int applyAddTeamUserID;
	 static String applyAddTeamName = null;

	 //求婚请求信息
	 static int applyMarrayUserID;
	 static String applyMarrayName = null;
	 static String inviteAddTeamName = null;
	 static String makeFriendName = null;
	 static String pkName = null;

	 static boolean isLeaderCallBackHint = false;
	 static boolean isPaking = false;
	 static int sellItemUserID;
	 static int sellItemPlayerID;
	 static String sellItemPlayerName;

	 static MONSTER sellMonster = null;

	 static int addGonghuiTaskFrame = 0;

	 //普通买物品
	 static int buyCount = 0;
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

	 //剩余要下载的文件数
	 static int maxDownFileCount = 0;

	 static int currentServerID;
	 static int dVersion;
	 static T_Vector oldMonsterVec;
	 static int delItemState = 0;

	 static int useItemRtState = 0;

	 static String patHintStr;

	 static String[] shopScreen_str;
	 static int[] shopScreen_list;

	 static String shopScreen_list_str[];
	 static byte[] sData = null;

	 /**
	  * 解释：是否取过GMV
	  */

	 static boolean isHaveCheckGameVersion = false;

	 /**
	  * netUpdate advances the download queue only while this is 1.
	  */
	 static byte ckSendDown = 1;

	 /**
	  * The file doDOWN_FILE_EVENT is downloading, its chunks gathered until the last one arrives.
	  */
	 static byte[] downFileData = null;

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
	  * stop later ticks; a message whose handler threw is dropped, so the ones behind it go on.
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
			// Only a handler that threw leaves the message's stream open, its message still the
			// head of the queue.
			if(Tool.t_data != null)
			{
				Tool.myCloseInputStream();
				T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
			}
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

/*
 * Decodes server packets for the map and battle screens into game objects: nearby players and
 * their teams, follow settings, battle effect lists and fight states, and the NPCs, areas and grid
 * task of a newly loaded scene. Every read goes through Tool with genData.saveData and the shared
 * cursor genData.pindex, bounded by nt.len, so each method must read fields in exactly the
 * packet's order and consume every field, or all later reads shift. Player lists are kept by mark
 * and sweep: initNetNpcVec clears each entry's ck, readMapPlayer sets ck to 1 on every entry it
 * creates or refreshes, and ckNetNpcVec then removes entries that were not seen.
 */
  /**
   * Reads one player record and either creates an entry in netNpcVec or refreshes the found one,
   * returning it, or returns null when a new player fails the placement check. The whole record is
   * read before anything is decided, so even a rejected record leaves the cursor at the next one.
   * deep 0 runs the collision check for new entries; any other value skips it, so new team members
   * are always added. A nonzero index gives a new entry a robotWaitFrame of 6.
   */
  static FRIEND_OBJ_NET_NPC readMapPlayer(NET_DATA nt, int deep, int index, T_Vector netNpcVec) {
    int userID, playerID;
    int sex;
    byte vip;
    int playerLevel;
    int mapID;
    int currentX, currentY, currentDir;
    MAPMANOBJ manTypeObj;
    String name;
    byte isRobot;
    short min;
    int rt;
    int chenghaoID;
    String lmName = null;
    FRIEND_OBJ_NET_NPC np;
    byte isShow;
    byte rtrt;
    int mapManID;
    String srcPath = "";
    String petName = "";
    byte isTerm;
    int currentHp;
    int maxHp;
    int currentMp;
    int maxMp;
    String bottomStr;
    int bottomRed;
    int bottomGreen;
    int bottomBlue;
    String topAniPath;
    userID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    sex = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    vip = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    playerLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    mapID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentX = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentY = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentDir = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    manTypeObj = readMAPMANOBJ(nt);
    name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    isRobot = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    min = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    chenghaoID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // The lookup result picks the branch below: null builds a new entry, otherwise the found entry
    // is updated in place.
    np = isHaveThisNetNPC(userID, playerID, netNpcVec);
    isShow = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // First flag: 1 means an lmName string follows; otherwise lmName stays null, which also clears
    // the name on an existing entry.
    rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (rtrt == 1) {
      lmName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    // rtrt is reused here: this second flag marks a follower block (id, path, one byte, pet name),
    // and it is this value, not the first, that the follower step near the end tests.
    rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    mapManID = 0;
    srcPath = "";
    petName = "";
    if (rtrt == 1) {
      mapManID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      srcPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      // This byte is read only to move the cursor past it.
      Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      petName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    isTerm = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    currentHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    maxHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    currentMp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    maxMp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // These defaults mean a record without the bottom-text block clears any text and colour an
    // existing entry was showing.
    bottomStr = null;
    bottomRed = 0;
    bottomGreen = 0;
    bottomBlue = 0;
    topAniPath = null;
    byte sg = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (sg == 1) {
      bottomStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      bottomRed = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
      bottomGreen = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
      bottomBlue = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    }
    sg = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (sg == 1) {
      topAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    if (np == null) {
      // t holds the placement result; it stays 0, meaning accepted, unless the collision check
      // runs.
      int t = 0;
      np = Tool.mallocNetNPC();
      np.bObj = gameCanvas.createNpc(currentX, currentY, t, gameCanvas.moveSpeed, 2, 2, 2);
      NPC.setDirection(np.bObj, currentDir);
      np.stopDirection = currentDir;
      np.isOn = 1;
      np.mapID = mapID;
      np.stopX = np.bObj.currentX;
      np.stopY = np.bObj.currentY;
      np.bObj.lianmengName = lmName;
      np.level = playerLevel;
      np.userID = userID;
      np.playerID = playerID;
      np.maxMin = min;
      np.isRobot = isRobot;
      // Example: mapManID 37 gives objID -37, while id2 keeps 37.
      np.bObj.objID = manTypeObj.mapManID * -1; //在线玩家id设置为负数
      np.bObj.id2 = manTypeObj.mapManID;
      np.bObj.manTypeObj = manTypeObj;
      np.bObj.npcName = name;
      np.bObj.name = name;
      np.name = name;
      np.sex = (byte) sex;
      np.bObj.vip = vip;
      np.bObj.isTerm = isTerm;
      if (index != 0) {
        np.bObj.robotWaitFrame = 6;
      }
      np.ck = 1;
      // Only an rt of exactly 1 marks the player as fighting; any other value clears it.
      if (rt == 1) {
        np.bObj.isFight = 1;
      } else {
        np.bObj.isFight = 0;
      }
      np.bObj.chenghaoID = chenghaoID;
      NPC.setStand(np.bObj);
      ANI_MAP ani = gameCanvas.getMapManAni(np.bObj);
      RECT2 r = ANI_MAP.getCollision(ani, np.bObj.actionID, np.bObj.frameID);
      // The collision box is offset from the player's position; for example currentX 100 with
      // startX -8 tests from x 92.
      int tempX = currentX + r.startX;
      int tempY = currentY + r.startY;
      if (deep == 0) {
        t = gameCanvas.map.ckManMove2(tempX, tempY, r.width, r.height, np.bObj);
      }
      if (t != 0) { //失败，不添加
        return null;
      }
      // Only accepted entries are added, and they already carry ck 1 so the sweep keeps them.
      T_Vector.vec_addElement(netNpcVec, np);
    } else {
      if (rt == 1) {
        np.bObj.isFight = 1;
      } else {
        np.bObj.isFight = 0;
      }
      //如果存在，则更新各个属性
      np.userID = userID;
      np.playerID = playerID;
      np.mapID = mapID;
      // An existing entry gets the position only as its stop point; bObj.currentX and currentY are
      // not set here.
      np.stopX = currentX;
      np.stopY = currentY;
      np.sex = (byte) sex;
      np.level = playerLevel;
      np.isOn = 1;
      np.ck = 1;
      np.maxMin = min;
      np.isRobot = isRobot;
      np.stopDirection = currentDir;
      np.bObj.manTypeObj = manTypeObj;
      np.bObj.objID = manTypeObj.mapManID * -1; //在线玩家id设置为负数
      np.bObj.id2 = manTypeObj.mapManID;
      np.bObj.lianmengName = lmName;
      np.bObj.chenghaoID = chenghaoID;
      if (np.bObj.name != null) {
        np.bObj.name = null;}
      np.bObj.vip = vip;
      np.bObj.name = name;
      NPC.setStand(np.bObj);
    }
    // These fields are written on both branches, so every call refreshes hp, mp and the bottom
    // text.
    np.currentHp = currentHp;
    np.maxHp = maxHp;
    np.currentMp = currentMp;
    np.maxMp = maxMp;
    np.bObj.bottomStr = bottomStr;
    np.bObj.bottomRed = bottomRed;
    np.bObj.bottomGreen = bottomGreen;
    np.bObj.bottomBlue = bottomBlue;
    // The cached topAni is dropped when both the old and new paths pass the isStrNull check and
    // differ, or when no new path arrived; an unchanged path keeps the loaded animation.
    if (!Tool.isStrNull(np.bObj.topAniPath) && !Tool.isStrNull(topAniPath)) {
      if (!np.bObj.topAniPath.equals(topAniPath)) {
        np.bObj.topAni = null;
      }
    } else if (topAniPath == null) {
      np.bObj.topAni = null;
    }
    np.bObj.topAniPath = topAniPath;
    // When a follower block was read, a MAPMANOBJ is built from its id and path and handed to
    // createRobotObj with the pet name; otherwise any robotVec is dropped.
    if (rtrt == 1) {
      MAPMANOBJ mainTypObj = new MAPMANOBJ();
      mainTypObj.mapManID = mapManID;
      mainTypObj.srcPath = srcPath;
      mainTypObj.modleIDArray = modleDo.getModleObjIDArray(srcPath);
      gameCanvas.createRobotObj(np.bObj, 0, petName, mainTypObj);
    } else {
      if (np.bObj.robotVec != null) {
        np.bObj.robotVec = null;
      }
    }
    // isShow, read early in the record, is applied last so it holds on both branches.
    np.bObj.isCanSee = isShow;
    return np;
  }

  /**
   * Mark step: sets ck to 0 on every entry so only entries readMapPlayer touches during this
   * packet get ck 1 back.
   */
  static void initNetNpcVec(T_Vector netNpcVec) {
    int nowSize = T_Vector.vec_getSize(netNpcVec);
    if (nowSize > 0) {
      for (int i = 0; i < nowSize; i++) {
        FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(netNpcVec, i);
        np.ck = 0;
      }
    }
  }

  /**
   * Sweep step: removes every entry whose ck is still 0. After a removal both the index and the
   * size step back so the element shifted into slot i is checked; in a list of three, removing
   * slot 1 moves the old slot 2 into slot 1, and i returns to 1 on the next pass.
   */
  static void ckNetNpcVec(T_Vector netNpcVec) {
    int nowSize = T_Vector.vec_getSize(netNpcVec);
    for (int i = 0; i < nowSize; i++) {
      FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(netNpcVec, i);
      if (np.ck == 0) { //需要移除
        T_Vector.vec_removeElementAt(netNpcVec, i);
        i--;
        nowSize--;
      }
    }
  }

  /**
   * Applies a full refresh of the players on the current map. The packet is not parsed at all, not
   * even receiveInit, while isRelease is 1, while robotol_init.currentState is 1, or before
   * netNpcVec exists. Layout: a download version, player records each preceded by a byte 1 and
   * followed by a team count, then a pvp flag.
   */
  static void doUpdateCuttrentManPos(NET_DATA nt) {
    if (gameCanvas.isRelease == 1) {
      return;}
    if (robotol_init.currentState == 1) {
      return;}
    if (genData.netNpcVec == null) {
      return;}
    int j;
    receiveInit(nt);
    int inGameV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // A negative version means no download list is sent; otherwise it is read here, before the
    // player records.
    if (inGameV >= 0) {
      startDownVec(inGameV, nt);
    }
    initNetNpcVec(genData.netNpcVec);
    byte ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // Any value other than 1 ends the list. A record readMapPlayer rejects still has its team read,
    // into a spare entry that is then dropped, so the next record starts at its own byte.
    while (ck == 1) {
      FRIEND_OBJ_NET_NPC np = readMapPlayer(nt, 0, 1, genData.netNpcVec);
      if (np == null) {
        np = Tool.mallocNetNPC();
      }
      byte rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // -1 means no team, so any stored team list is released and dropped; otherwise rtrt members
      // are read with deep 2, so none are rejected, and members missing from this packet are swept
      // out. A count of 0 empties the list but keeps it.
      if (rtrt != -1) {
        if (np.teamPlayerVec == null) {
          np.teamPlayerVec = T_Vector.vec_create();
        }
        initNetNpcVec(np.teamPlayerVec);
        for (j = 0; j < rtrt; j++) {
          readMapPlayer(nt, 2, 1, np.teamPlayerVec);
        }
        ckNetNpcVec(np.teamPlayerVec);
      } else {
        if (np.teamPlayerVec != null) {
          releaseNetNpcVecElements(np.teamPlayerVec);
          T_Vector.vec_removeAllElements(np.teamPlayerVec);
          np.teamPlayerVec = null;
        }
      }
      ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    }
    byte isInPvp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    boolean old = gameCanvas.isInPvpArea;
    gameCanvas.isInPvpArea = (isInPvp == 1);
    // The front UI is redrawn only when the pvp state actually changes.
    if (old != gameCanvas.isInPvpArea) {
      frontUi.drawFrontUi();
    }
    // The sweep runs after all records are read, so players missing from this packet are removed
    // before the object array is rebuilt.
    ckNetNpcVec(genData.netNpcVec);
    gameCanvas.gettempObjArrayGloble();
  }

  /**
   * Applies a follow setting: t goes to currentFollowIndex and t2 to currentFollowT, and a t of -1
   * clears the follow, which also releases the main man's follow robot. Robot images are released
   * in both cases, and a hint reports which change was made.
   */
  static void doSET_FOLLOWMONSTER_OL(NET_DATA nt) {
    receiveInit(nt);
    int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int t2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.currentFollowIndex = t;
    gameCanvas.currentFollowT = t2;
    gameCanvas.releaseRobotImageAni();
    if (t == -1) {
      gameCanvas.releaseMainManFollowRobot();
    }
    robotol_init.goBack();
    if (t != -1) {
      gameCanvas.addAutoHintInGame("跟随设置完成");
      robotol_init.goBack();
    } else {
      gameCanvas.addAutoHintInGame("解除跟随设置完成");
      robotol_init.goBack();
    }
    gameCanvas.gettempObjArrayGloble();
  }

  /**
   * Reads one effect record in fixed order: side, fight index, effect array index, optional hint,
   * c, isBeHit, isMan, optional end hint, fromSide. Each optional string follows a flag byte where
   * -1 means absent and any other value means present.
   */
  static XIAOGUO readXIAOGUO(NET_DATA nt) {
	  XIAOGUO xxx = new XIAOGUO();
	  byte side,c,isBeHit,isMan,fromSide;
	  fightIndexBin indexBin;
	  String hint = null;
	  String overHintStr = null;
	  byte xgArrayIndex;
	  side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  indexBin = readFightIndexBin(nt);
	  xgArrayIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  if (rt != -1) {
		  hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	  } 
	  c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  isBeHit = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  isMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  if (rt != -1) {
		  overHintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	  } 
	  fromSide = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  xxx.side = side;
	  xxx.indexBin = indexBin;
	  xxx.xgArrayIndex = xgArrayIndex;
	  xxx.hint = hint;
	  xxx.c = c;
	  xxx.isBeHit = isBeHit;
	  xxx.isMan = isMan;
	  xxx.overHintStr = overHintStr;
	  xxx.fromSide = fromSide;
	  return xxx;
  }

  /**
   * Reads an attack's effect groups: a byte group count, each group a byte count of effect
   * records, then a byte count of effect paths. Groups with a count of 0 or less add nothing, so a
   * slot in xiaoguoVec may not match the group's position in the packet.
   */
  static void readATTACK_SCREEN_DO_XIAOGUO(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    int size,sss,i,j;
    size = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    T_Vector vec = T_Vector.vec_create();
    for (i = 0; i < size; i++) { //几个
      sss = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (sss > 0) {
        T_Vector oneXgVec = T_Vector.vec_create();
        for (j = 0; j < sss; j++) {
          XIAOGUO xxx = readXIAOGUO(nt);
          T_Vector.vec_addElement(oneXgVec, xxx);
        }
        T_Vector.vec_addElement(vec, oneXgVec);
      }
    }
    size = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // A negative signed-byte count, such as -1, is treated as no paths so the arrays below can be
    // created.
    if (size < 0) {
      size = 0;
    }
    String[] xgPathArray = new String[size];
    for (i = 0; i < size; i++) {
      xgPathArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    // The animation array matches the path array in length and starts with every slot null.
    obj.xgAniArray = new ANI_MAP[size];
    obj.xgPathArray = xgPathArray;
    obj.xiaoguoVec = vec;
  }

  static void readATTACK_SCREEN_DO_DELITEM(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.catchItemIndex = itemIndex;
  }

  static void readATTACK_SCREEN_DO_SETISCANATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    byte isCanAttack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    obj.isCatchSuccessful = isCanAttack;
  }

  static void readATTACK_SCREEN_DO_CALLWIN(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }

  /**
   * Reads a list of state ids and applies it only to the local player's main unit: obj's side must
   * give ourFightBin, its myIndex must match obj.indexBin.index, and isFuzhu must be 0. Lists for
   * other units are read and then dropped.
   */
  static void readATTACK_SCREEN_DO_UPDATEFIGHTSTATE(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
    int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // Each id takes four bytes, so a count above nt.len / 4 cannot fit; with nt.len 40 at most 10
    // ids are accepted. A negative or too large count returns before any id is read.
    if (count < 0 || count > nt.len / 4) {
      return;
    }
    int[] idArray = new int[count];
    for (int i = 0; i < count; i++) {
      idArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    }
    if (fb == gameCanvas.ourFightBin && fb.myIndex == obj.indexBin.index && obj.indexBin.isFuzhu == 0) {
      gameAttack.fightStateArray = idArray;
    }
  }

  static void readATTACK_SCREEN_DO_SETSTATEID(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    obj.stateID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.stateImgID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.stateCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }

  /**
   * The getFightBin result is not kept and the int32 is read only to move past it; the monster is
   * stored on obj.
   */
  static void readATTACK_SCREEN_DO_UPDATEMONSTER(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    gameAttack.getFightBin(obj.side);
    Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    MONSTER m = readMonsterSimpleInFight(nt, null);
    obj.updateMonster = m;
  }

  /**
   * Builds a newly loaded scene. Layout: one skipped byte, script base info, the NPC count and
   * records, the area count and records, a start event id, a grid flag and, unless that flag is
   * -1, the grid task data at the very end.
   */
  static void doReceiveGetNpcAreaOl(NET_DATA nt) {
    int i;
    String hintStr;
    byte b;
    byte isActNPC;
    byte r;
    String saveStr;
    DELEVENT del;
    int areaSize;
    int npcSize;
    String npcName;
    BASEOBJ npc;
    MAPMANOBJ manTypeObj;
    String scriptBaseInfo;
    int startWhenInitScenceEventID;
    ckCurrentEvent();
    gameCanvas.reInitScene(gameCanvas.currentScenceID);
    // Hint flags are cleared before doBaseInfo runs, so the scene name is announced only if that
    // call sets isNeedHint again.
    gameCanvas.isNeedHint = 0;
    gameCanvas.isNeedRe = 0;
    receiveInit(nt);
    Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    scriptBaseInfo = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    npcSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    script.doBaseInfo(scriptBaseInfo);
    if (gameCanvas.currentSceneName != null) {
      if (gameCanvas.isNeedHint == 1) {
        gameCanvas.addAutoHintInGame(gameCanvas.currentSceneName);
      }
    }
    T_Vector.vec_getSize(gameCanvas.jobVec);
    if (gameCanvas.isNeedHint == 1) {
    }
    // Each NPC record: byte r, name, MAPMANOBJ, script string, event info, a hint behind a flag of
    // 1, an act flag, then the bottom text and top animation that
    // initBaseObjBottomStrAndTopAniPath reads for the NPC just built.
    for (i = 0; i < npcSize; i++) {
      r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      npcName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      manTypeObj = readMAPMANOBJ(nt);
      saveStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      readEventInfo(nt);
      hintStr = null;
      b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (b == 1) {
        hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);}
      isActNPC = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      npc = script.doRoleStr(saveStr, npcName, manTypeObj, r, hintStr, isActNPC);
      initBaseObjBottomStrAndTopAniPath(nt, npc);
    }
    areaSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    for (i = 0; i < areaSize; i++) {
      saveStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      readEventInfo(nt);
      script.doAreaStr(saveStr);
    }
    startWhenInitScenceEventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // -1 leaves any earlier startEventWhenInit unchanged.
    if (startWhenInitScenceEventID != -1) {
      gameCanvas.startEventWhenInit = startWhenInitScenceEventID;
    }
    // The grid flag is read here, but its data lies at the end of the packet and is read only
    // after the scene state below is settled.
    byte isGotoGEZI = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    mapMaster.doMapPos();
    gameCanvas.isInitScene2 = 0;
    if (gameCanvas.isAutoPress == (byte) -99) {
      gameCanvas.isAutoPress = 2;}
    // A pending reinitSenceNextID starts that event through a new DELEVENT and is then reset to -1
    // so it runs once; without one, the game goes to its normal state, or to robotol_init state
    // 256 while auto move is on, and refreshes hints and UI.
    if (gameCanvas.reinitSenceNextID >= 0) {
      {
        del = Tool.mallocDelEvent();
        del.father = gameCanvas.createGameEvent(17, del, 6);
        del.eventID = gameCanvas.reinitSenceNextID;
        gameCanvas.needR = 1;
        gameCanvas.doGotoEvent(del);
        gameCanvas.reinitSenceNextID = -1;
      }
    } else {
      if (gameCanvas.isAutoMove == 0) {
        gameCanvas.gotoGcNormalState();
      } else {
        robotol_init.currentState = 256;
      }
      gameCanvas.ckBigEventHint(0);
      frontUi.drawFrontUi();
      robotol_init.refresh2();
    }
    // Input and auto move are enabled again only after the scene is built.
    gameCanvas.isCanCkAutoMove = 1;
    gameCanvas.isCanKeyPressed = 1;
    gameCanvas.inScenceChange = false;
    gameCanvas.isNeedHint = 0;
    Game.currentScaleX = gameShowManage.GShowScaleX;
    Game.currentScaleY = gameShowManage.GShowScaleY;
    gameCanvas.gettempObjArrayGloble();
    if (isGotoGEZI != -1) {
      gameCanvas.geziArray = read2DArray(nt);
      gameCanvas.beEndID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      String tttName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      int x, y;
      x = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      y = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      gameCanvas.isGeziControl = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      byte gotoAttack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      byte rt2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (rt2 == 1) { //需要从服务器确定路径
        gameCanvas.geziSrc = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      } else {
        gameCanvas.geziSrc = null;
      }
      gameCanvas.geziPointArray = read2DArray(nt);
      // The temp grid takes rows from geziPointArray's length and columns from row 0, so the
      // packet must send at least one row and no row shorter than row 0; 3 rows of 4 give a 3 by 4
      // copy.
      int[] is = new int[2];
      is[0] = gameCanvas.geziPointArray.length;
      is[1] = gameCanvas.geziPointArray[0].length;
      gameCanvas.tempGeziPointArray = (int[][]) Array.newInstance(int.class, is);
      for (int k = 0; k < gameCanvas.geziPointArray.length; k++) {
        for (int j = 0; j < gameCanvas.geziPointArray[0].length; j++) {
          gameCanvas.tempGeziPointArray[k][j] = gameCanvas.geziPointArray[k][j];
        }
      }
      gameCanvas.geziTaskName = tttName;
      gameCanvas.gotoGEZI_TASK_STATE(null, gameCanvas.geziArray, (byte) x, (byte) y, gotoAttack);
    }
    if (gameCanvas.isNeedBigHint == 1) {
      gameCanvas.isNeedBigHint = 0;
      gameCanvas.ckBigEventHint(0);
    }
  }

  /**
   * Stores the new download version and fills inGameDownVec from the packet, creating the vector
   * on first use. A return of 0 from getDownFileVec drops the vector to null, while the version
   * stays recorded.
   */
  static void startDownVec(int newV, NET_DATA nt) {
    gameCanvas.currentInGameDownVersion = newV;
    if (gameCanvas.inGameDownVec == null) {
      gameCanvas.inGameDownVec = T_Vector.vec_create();
    }
    int rt = getDownFileVec(gameCanvas.inGameDownVec, nt);
    if(rt==0){
    	gameCanvas.inGameDownVec=null;
    }
  }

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

// Handlers and readers for incoming network messages (equipment, monster attributes,
// task intro, error state, player info, items, friend requests).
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
	        jd.effect = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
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
		} else
			askManualHintDataVec.addElement(nt);
	}

	static int applyBeTudiPlayerID = 0;
	static int applyAddTeamPlayerID = 0;
	static int applyMarrayPlayerID = 0;
	// which kind of request the current big hint answers
	static int bigHintState = 0;
	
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
		
		if (downFileData == null || downFileData.length != rSize) {
			downFileData = new byte[rSize];
		}
		byte[] readDate = downFileData;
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
	        downFileData = null;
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

// Handlers that read server network messages and update the game state.
    static void doReceiveGetPlayerDetailInfoEvent(final NET_DATA nt)
    {
        gameCanvas.autoIDArray = null;
        netDeal.receiveInit(nt);
        itemBagModule.initManEquipArray();
        itemBagModule.initMonsterEquipArray();
        final int mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final MAPMANOBJ manTypeObj = netDeal.readMAPMANOBJ(nt);
        otherUiModule.ower_aniInf = manTypeObj.srcPath;
        final String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        gameCanvas.initPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        final int moneyOl = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int swOl = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.leitaiScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allDelEventStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        if (Tool.mrc_strcmp(gameCanvas.allDelEventStr, "0") == 0) gameCanvas.allDelEventStr = null;
        int delRoleCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.allDelRoll == null) gameCanvas.allDelRoll = T_Vector.vec_create();
        int i;
        for (i = 0; i < delRoleCount; i++) {
            final int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            byte ck = 0;
            final int size = T_Vector.vec_getSize(gameCanvas.allDelRoll);
            for (int iii = 0; iii < size; iii++) {
                final String tempStr = (String) T_Vector.vec_elementAt(gameCanvas.allDelRoll, iii);
                final int t = strDo.strToInt(tempStr);
                if (id == t) {
                    ck = 1;
                    break;
                }
            }
            if (ck == 0) T_Vector.vec_addElement(gameCanvas.allDelRoll, strDo.intToStr(id));
        }
        int delBoxCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.allReadyDelBox == null) gameCanvas.allReadyDelBox = T_Vector.vec_create();
        for (i = 0; i < delBoxCount; i++) {
            final int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            byte ck = 0;
            final int size = T_Vector.vec_getSize(gameCanvas.allReadyDelBox);
            for (int iii = 0; iii < size; iii++) {
                final String tempStr = (String) T_Vector.vec_elementAt(gameCanvas.allReadyDelBox, iii);
                final int t = strDo.strToInt(tempStr);
                if (id == t) {
                    ck = 1;
                    break;
                }
            }
            if (ck == 0) T_Vector.vec_addElement(gameCanvas.allReadyDelBox, strDo.intToStr(id));
        }
        final int itemCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        genData.loginInfo.playerName = name;
        for (i = 0; i < itemCount; i++) {
            final ITEM item = netDeal.readItem(nt);
            ITEM.getItemName(item, item.itemID);
            ITEM.addItemToBag(item, (byte) 1, gameCanvas.itemVectors, 0);
        }
        for (i = 0; i < itemBagModule.manEquipArray.length; i++) {
            final byte rrr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            if (rrr == 1) {
                final ITEM item = netDeal.readItem(nt);
                itemBagModule.manEquipArray[i] = item;
            }
        }
        for (i = 0; i < itemBagModule.monsterEquipArray.length; i++) {
            final byte rrr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            if (rrr == 1) {
                final ITEM item = netDeal.readItem(nt);
                itemBagModule.monsterEquipArray[i] = item;
            }
        }
        if (gameCanvas.allMonsterVec == null) gameCanvas.allMonsterVec = T_Vector.vec_create();
        final int monsterCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < monsterCount; i++) {
            final MONSTER m = netDeal.readMonsterHaveItem(nt);
            T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
        }
        if (gameCanvas.taskVec == null) gameCanvas.taskVec = T_Vector.vec_create();
        else {
            gameCanvas.releaseTaskVec(gameCanvas.taskVec);
            gameCanvas.taskVec = T_Vector.vec_create();
        }
        final int taskCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < taskCount; i++) {
            final TASK m = netDeal.readTask(nt);
            gameCanvas.addTask(m);
        }
        gameCanvas.isHaveUnRead = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.chenghaoLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final byte sex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.myAttackCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allOnlineTime = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.remainTime = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            gameCanvas.currentFollowIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            gameCanvas.currentFollowT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        }
        final int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.bagCountsArray = new byte[count];
        for (i = 0; i < count; i++)
            gameCanvas.bagCountsArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentFuzhuMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentOnSellMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        netDeal.readGameOption(nt);
        netDeal.isFastGo = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            otherUiModule.marryUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryDays = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        } else {
            otherUiModule.marryUserID = -1;
            otherUiModule.marryPlayerID = -1;
            otherUiModule.marryName = null;
        }
        gameCanvas.mainManOccID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.mainManTecPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.mainManLevel = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) gameCanvas.geziTaskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            final int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            T_Vector vec;
            vec = T_Vector.vec_create();
            for (int kk = 0; kk < size; kk++) {
                final MONSTER m = netDeal.readMonster(nt, null);
                T_Vector.vec_addElement(vec, m);
            }
            gameCanvas.myRealMonsterVec = vec;
        } else {
            gameCanvas.myRealMonsterVec = null;
        }
        gameCanvas.needHintDaysJL = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allBagMaxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentOnSellBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.ALL_CANGKU_MAX_COUNT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentCangkuItemCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.lianmengIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.lianmengIndex != -1) {
            gameCanvas.myLianmengName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        }
        gameCanvas.lianmengZhiwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int isManMonster = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (isManMonster == 1) {
            final MONSTER monster = netDeal.readMonsterHaveItem(nt);
            gameCanvas.mainMonster = monster;
        }
        final int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.bagTowVec = new T_Vector();
        for (i = 0; i < size; i++) {
            final ITEM it = netDeal.readItem(nt);
            T_Vector.vec_addElement(gameCanvas.bagTowVec, it);
        }
        gameCanvas.oldSysTime = Tool.mrc_getUptime();
        gameCanvas.nowOnlineTime = 0;
        gameCanvas.playerSex = sex;
        try {
            gameCanvas.gotoGameCanvas(mapID, currentX, currentY, currentDir, manTypeObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gameAttack.tby_isCanAttack = 1;
        gameCanvas.money = moneyOl;
        gameCanvas.shengwang = swOl;
        netDeal.addGonghuiTaskFrame = 10;
    }

    static void addGonghuiTaskHint() {
    }

    static void doGetNowVersion(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int downVersion = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int nowDownVersion = netDeal.getNowDownVersion("downVersion");
        if (nowDownVersion != downVersion) {
            netDeal.dVersion = downVersion;
            gameCanvas.downState = 0;
            netDeal.sendGetUpdateFileList();
        } else {
            netDeal.doAferNetInit();
        }
    }

    static void doReceiveDelPlayerEvent(final NET_DATA nt) {
        robotol_init.goBack();
        mainMenu.releasePlayerListHintState();
        mainMenu.releasePlayerList();
        netDeal.sendGetPlayerList();
    }

    static void doReceivePlayerExitEvent(final NET_DATA nt) {
        if (gameCanvas.gameOverRobotOl2 == 0) {
            gameCanvas.gameOverRobotOl = 1;
            qudaoManage.loginOut();
            qudaoManage.ssID = null;
            qudaoManage.isQudaoLogin = false;
        }
        robotol_init.currentState = 20;
    }

    static void doReceivePkApplyOl(final NET_DATA nt) {
        gameCanvas.addAutoHintInGame("PK请求已发送，请等待");

        robotol_init.goBack();
    }

    static void doReceiveMakeFriendApply(final NET_DATA nt) {
        gameCanvas.addAutoHintInGame("好友添加请求已发送，请等待");
        robotol_init.goBack();
    }

    static void doReceiveAddNewPlayerEvent(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        robotol_init.goBack();
        mainMenu.releaseAddNewPlayerState();
        mainMenu.releasePlayerList();
        cartoonShowManage.gotoCARTOON_SHOW_STATE(genData.loginInfo.userID, playerID);
    }

    static void doReceiveDelItemEvent(final NET_DATA nt) {
        if (netDeal.delItemState == 0) {
            netDeal.receiveInit(nt);
            final int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            int i;
            final int[] indexArray = new int[count];
            for (i = 0; i < count; i++) {
                final int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                indexArray[i] = index;
            }
            robotol_init.goBack();
            shopScreen.finishDelItem(indexArray);
        }
    }

    static void doReceiveDelItemEventOneAllOl(final NET_DATA nt) {
        netDeal.ckCurrentEvent();
        gameCanvas.doLoseItemOneAll2((DELEVENT) gameCanvas.currentEvent.son);
    }

    static void doReceiveRecoverRoleEventOl(final NET_DATA nt) {
        gameCanvas.doRecoverRollEvent2(gameCanvas.currentEvent);
    }

    static void doReceiveDelRoleEventOl(final NET_DATA nt) {
        gameCanvas.doDelRollEvent2(gameCanvas.currentEvent);
    }

    static void doReceiveDelEventOl(final NET_DATA nt) {
        final byte isCurrentEvent = 1;
        netDeal.ckCurrentEvent();
        gameCanvas.doDelEventEvent2(gameCanvas.currentEvent, isCurrentEvent);
    }

    static void doFIND_ONE_MAP_PATH_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        int[][] path = (int[][]) null;
        int width = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int height = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (width > 0 && height > 0 && netDeal.fitsInMessage(nt, width, height)) {
            int i;
            int j;
            path = new int[width][height];
            for (i = 0; i < width; i++) {
                for (j = 0; j < height; j++) {
                    path[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                }
            }
        }
        gameCanvas.lastDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.isFindPath = 0;
        gameCanvas.gotoAutoMove(path);
    }

    static void doFIND_PATH_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        int[] bigWorldArray = (int[]) null;
        int[] varMapPath2 = (int[]) null;
        int[] destMapPath = (int[]) null;
        int[][] path = (int[][]) null;
        int i;
        int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            bigWorldArray = new int[count];
            for (i = 0; i < count; i++) {
                bigWorldArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            varMapPath2 = new int[count];
            for (i = 0; i < count; i++) {
                varMapPath2[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            destMapPath = new int[count];
            for (i = 0; i < count; i++) {
                destMapPath[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        final byte isNpc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (isNpc == 1) {
            int j;
            final int width = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final int height = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            if (netDeal.fitsInMessage(nt, width, height)) {
                path = new int[width][height];
                for (i = 0; i < width; i++) {
                    for (j = 0; j < height; j++) {
                        path[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                    }
                }
            }
        }
        gameCanvas.lastDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.movePath = path;
        gameCanvas.bigWorldPath = bigWorldArray;
        gameCanvas.currentBigWorldPath = 0;
        gameCanvas.varMapPath = varMapPath2;
        gameCanvas.currentVarMapPath = 1;
        gameCanvas.destVarMapPath = destMapPath;
        gameCanvas.currentDestVarMapPath = 1;
        gameCanvas.isFindPath = 0;
        LianMengModule.releaseTodayAction();
        AutomaticalFindWays.cursorAni = null;
        gameCanvas.gotoAutoMove(gameCanvas.movePath);
    }

    private static boolean fitsInMessage(final NET_DATA nt, final int width, final int height) {
        return width >= 0 && height >= 0 && (long) width * Math.max(height, 1) * 4L <= (long) nt.len;
    }

    static void doReceiveIsHaveEnoughMoneyOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        byte ck;
        final int isHave = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (isHave == 1) ck = 1;
        else ck = 0;
        gameCanvas.doIsHaveEnoughMoney2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    static void doReceiveUnEquipItemEventOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final byte ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        final MONSTER m = gameCanvas.getUsingMonster();
        netDeal.readMonster(nt, m);
        robotol_init.goBack();
        monsterState.doUnEquip2(ck, itemIndex);
    }

    static void doReceiveUpdateTaskEventOl(final NET_DATA nt) {
        netDeal.ckCurrentEvent();
        netDeal.receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
            switch (gameCanvas.finishState) {
                case 2:
                    gameCanvas.doFinishTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
                    break;
                case 3:
                    gameCanvas.doAllFinishTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
                    break;
            }
        } else {
            final int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final int finishState = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final TASK t = gameCanvas.getTask(taskID);
            if (t != null) {
                switch (finishState) {
                    case 2:
                        t.isFinish = 1;
                        break;

                    case 3:
                        t.isFinish = 1;
                        t.isAllFinish = 1;
                        gameCanvas.delTask(taskID);
                        final String sss = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                        netDeal.addTeamHint(sss);
                        break;
                }

            }
            gameCanvas.isNeedBigHint = 1;
            gameCanvas.doReinitSenceEvent(null);
        }

    }

    static void doALL_MONSTER_ALIVE_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int i;
        for (i = 0; i < size; i++) {
            final int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final ITEM it = ITEM.getItemByIndex(itemIndex);
            if (it != null) {
                it.useCount--;
                if (it.useCount <= 0) {
                    ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                }
            }
        }
        size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < size; i++) {
            final int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
            netDeal.readMonster(nt, m);
        }
        robotol_init.goBack();
        gameCanvas.addAutoHintInGame(hintStr);

    }

    static EQUIP_TYPE readEquipType(final NET_DATA nt) {
        final String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int i;
        final int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        final byte[] idArray = new byte[count];
        EQUIP_TYPE et = new EQUIP_TYPE();
        for (i = 0; i < count; i++) {
            idArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        }
        final int ll = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (ll != -1) {
            final byte[] unEquipArray = new byte[ll];
            for (i = 0; i < ll; i++) {
                unEquipArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            }
            et.unEquipArray = unEquipArray;
        }

        et.name = name;
        et.mOccIDArray = idArray;
        return et;
    }

    static void doReceiveEquipItemEventOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final MONSTER m = gameCanvas.getUsingMonster();
        netDeal.readMonster(nt, m);
        final byte pos = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.equipItem2(pos);
    }

/*
 * Turns server reply packets into client game state. Most handlers first call receiveInit(nt) and
 * then read fields from genData.saveData through the shared cursor genData.pindex, bounded by
 * nt.len. Because every read moves that one cursor, the order of the reads is the packet layout:
 * moving, adding or dropping a read shifts every field after it. The decoded values go into static
 * fields of gameCanvas, mainMenu, otherUiModule, gameAttack and teamManage. Event handlers usually
 * call ckCurrentEvent and then pass gameCanvas.currentEvent.son, cast to DELEVENT, to a matching
 * gameCanvas continuation. Flag bytes decide whether a hint goes to bigEventHintStr,
 * waitForHintVec or addTeamHint.
 */
/**
 * Has only static methods and no fields of its own, so every effect of a handler lands in other
 * classes' statics.
 */
    /**
     * Abandons one monster in one of two modes, chosen by gameCanvas.selBackMonsterIndex: an
     * event-driven removal by index (not -1), or a removal of the monster picked for sale in the
     * UI (-1).
     */
    static void doReceiveDelMonsterEventOl(NET_DATA nt) {
        String str = null;
        MONSTER m;
        if (gameCanvas.selBackMonsterIndex != (-1)) {
            m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, gameCanvas.selBackMonsterIndex);
            // The hint text is built only in the index mode; in the sale mode str stays null and
            // is never used.
            str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("\u5931\u53bb\u5ba0\u7269 ", MONSTER.getMonsterName(m.monsterID, m)), "");
        } else {
            // Clearing the sale selection means a later call with no new pick gets null here.
            m = gameCanvas.currentSelSellMonster;
            gameCanvas.currentSelSellMonster = null;
        }

        // ckCurrentEvent runs before doAbondMonster and before any use of gameCanvas.currentEvent
        // below.
        ckCurrentEvent();
        gameCanvas.doAbondMonster(m);
        // Same test as above, now choosing the follow-up: the event path ends the current event,
        // queues the hint and moves to the next event, while the UI path moves the pet selection
        // and returns to the earlier screen.
        if (gameCanvas.selBackMonsterIndex != (-1)) {
            gameCanvas.setEventEnd(gameCanvas.currentEvent);
            str = strDo.StrAddStr(str, "");
            T_Vector.vec_addElement(gameCanvas.bigEventHintStr, str);
            gameCanvas.updateNextEventVec();
        } else {
            int temp_sel;
            // Moves the pet cursor back one place. For example, pat_sel 3 becomes 2 and element 2
            // is shown. At 0 the cursor stays at 0 and the pet now first is shown, none when the
            // last one went.
            if (otherUiModule.pat_sel > 0) {
                otherUiModule.pat_sel--;
                temp_sel = otherUiModule.pat_sel;
            } else {
                otherUiModule.pat_sel = 0;
                temp_sel = otherUiModule.pat_sel;
            }
            MONSTER monster = temp_sel < T_Vector.vec_getSize(gameCanvas.allMonsterVec) ? (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, temp_sel) : null;
            otherUiModule.currentMonster = monster;
            robotol_init.goBack();
            gameCanvas.addAutoHintInGame("\u5df2\u7ecf\u653e\u751f\u5ba0\u7269\uff01");
        }
        // Both shared selections are reset last, so the next call starts in sale mode unless
        // selBackMonsterIndex is set again.
        gameCanvas.netNpcNomalInfo = null;
        gameCanvas.selBackMonsterIndex = -1;
    }

    /**
     * Handles a task deletion. The result byte rt picks the path: 99 deletes the task id sent in
     * the packet with no event check and no scene reinit; -1 does the same after ckCurrentEvent
     * and then reinitialises the scene; any other value goes to the manual or event-driven path.
     */
    static void doReceiveDelTaskEventOl(NET_DATA nt) {
        receiveInit(nt);
        // The leading int32 is read only to move the cursor past it.
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != 99) {
            ckCurrentEvent();
        }
        if (rt == (-1) || rt == 99) {
            // The task id field is read only on the 99 and -1 paths.
            gameCanvas.delTask(Tool.readInt32(genData.saveData, genData.pindex, nt.len));
            if (rt != 99) {
                gameCanvas.doReinitSenceEvent(null);
            }
        } else {
            // A manual delete removes the task stored in currentSelTaskID rather than one taken
            // from the packet. It also resets isManualDel, so the next non-manual reply goes to
            // doDelTaskEvent2.
            if (gameCanvas.isManualDel == 1) {
                gameCanvas.isManualDel = 0;
                gameCanvas.delTask(gameCanvas.currentSelTaskID);
                robotol_init.goBack();
                gameCanvas.needHintOnNormal = strDo.StrAddStr("\u5df2\u7ecf\u653e\u5f03\u6b64\u4efb\u52a1\uff01", "");
                gameCanvas.doReinitSenceEvent(null);
            } else {
                gameCanvas.doDelTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
            }
        }

        // Runs on every path, so ungetTaskArray is always null after a delete reply.
        gameCanvas.ungetTaskArray = null;
    }

    /**
     * Adds a monster. The packet holds t, a flag byte choosing the monster format, the monster
     * itself, an int32 result, a hint flag byte, and, when that flag is not -1, a UTF team hint.
     */
    static void doReceiveAddMonsterEventOl(NET_DATA nt) {
        ckCurrentEvent();
        MONSTER m;

        receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            m = readMonster(nt, null);
        } else {
            m = readMonsterHaveItem(nt);
        }

        // A result of -1 leaves allMonsterVec and eventMonster unchanged and only adds the
        // overflow text to the hint. Any other value appends the monster and makes it
        // gameCanvas.eventMonster.
        int rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String str = strDo.StrAddStrNoMalloc("\u5f97\u5230\u673a\u7532 ", MONSTER.getMonsterName(m.monsterID, m));
        if (rt == (-1)) {
            str = strDo.StrAddStrNoMalloc(str, ",\u53ef\u662f\u673a\u7532\u961f\u5217\u5df2\u6ee1,\u673a\u7532\u5df2\u8f6c\u5982\u90ae\u4ef6\u4ed3\u5e93\uff01");
        } else {
            T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
            gameCanvas.eventMonster = m;
            str = strDo.StrAddStrNoMalloc(str, " ,\u673a\u7532\u83dc\u5355\u4e2d\u53ef\u5bf9\u5176\u6539\u540d");
        }

        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            // The event continuation runs only when t is 0 and an event is active. Otherwise the
            // text is queued in bigEventHintStr, so it is still shown.
            if (t == 0 && gameCanvas.currentEvent != null) {
                gameCanvas.doGetMonsterEvent2((DELEVENT) gameCanvas.currentEvent.son, str);
            } else {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        } else {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(hintStr);
        }

    }

    /**
     * Reads a count-prefixed list of task terms. A count of 0 gives null, not an empty array, so
     * callers must handle null. Each term is a type byte, an int32 id, an int16 count, and two
     * optional strings. Each optional string is preceded by a flag byte; -1 means the string is
     * absent and no string bytes follow.
     */
    static taskTerm[] readTaskTermArray(NET_DATA nt) {
        taskTerm[] termArray;
        int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (size == 0) {
            termArray = null;
        } else {
            termArray = new taskTerm[size];
            for (int i = 0; i < size; i++) {
                int taskT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                int tID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                int tCount = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
                taskTerm term = new taskTerm();
                term.taskT = (byte) taskT;
                // Narrowing to short keeps only the low 16 bits of the id, so 40000 would be
                // stored as -25536.
                term.tID = (short) tID;
                term.tCount = (int) tCount;
                byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                if (rt != (-1)) {
                    term.termName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                } else {
                    term.termName = null;
                }
                if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) != (-1)) {
                    term.TasName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                } else {
                    term.TasName = null;
                }
                termArray[i] = term;
            }
        }

        return termArray;
    }

    /**
     * Adds or refreshes a task. If a TASK with the same taskID already exists, it is updated in
     * place and no duplicate is added.
     */
    static void doReceiveAddTaskEventOl(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int taskSw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int taskIsZhu = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte maxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte currentCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        taskTerm[] termArray = readTaskTermArray(nt);
        // The award block is read from the same cursor, so it must stay between the term list and
        // the isHaveSel byte.
        int[][] awardArray = readTaskAward(nt);
        byte isHaveSel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMeiri = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        TASK t = gameCanvas.getTask(taskID);
        // isFinish and isAllFinish are set to 0 only for a newly created task, so an existing task
        // keeps its progress flags while the other fields are overwritten.
        if (t == null) {
            t = new TASK();
            t.taskID = taskID;
            t.isFinish = 0;
            t.isAllFinish = 0;
            gameCanvas.addTask(t);
        }

        t.index = indexID;
        t.needIndexID = -1;
        t.taskName = taskName;
        t.awardArray = awardArray;
        t.isZhu = (byte) taskIsZhu;
        t.sw = taskSw;
        t.termArray = termArray;
        t.needHint = 1;
        t.isHaveSelAward = isHaveSel;
        t.maxGetCount = maxCount;
        t.currentGetCount = currentCount;
        t.isMeiri = isMeiri;

        // A trailing byte of -1 means a team hint string follows; the big-hint flag is then set
        // and the scene reinitialised. Otherwise the active event, if any, is ended and the next
        // event is taken.
        int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt == (-1)) {
            String sss = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(sss);

            gameCanvas.isNeedBigHint = 1;
            gameCanvas.doReinitSenceEvent(null);
        } else {
            if (gameCanvas.currentEvent != null) {
                gameCanvas.setEventEnd(gameCanvas.currentEvent);
                gameCanvas.updateNextEventVec();
            }
        }

    }

    /**
     * Replaces the money total with the server value and describes the change. For example, money
     * 500 and newMoney 350 give offsetMoney -150, so the text shows 150 with the decrease wording.
     */
    static void doReceivePlusMoneyEvent(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int newMoney = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int offsetMoney = (int)(newMoney - gameCanvas.money);
        gameCanvas.money = newMoney;
        String temp = strDo.intToStr(Tool.ABS(offsetMoney));
        String str;
        // A zero change is not positive, so it takes the decrease wording and, on the event path,
        // doLoseMoney2.
        if (offsetMoney > 0) {
            str = strDo.StrAddStrNoMalloc("\u91d1\u5e01\u589e\u52a0 ", temp);
        } else {
            str = strDo.StrAddStrNoMalloc("\u91d1\u5e01\u51cf\u5c11 ", temp);
        }

        // Same routing as the monster reply: the event continuation runs when t is 0 and an event
        // exists, bigEventHintStr is used otherwise, and a non -1 flag means a team hint string
        // follows instead.
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            if (gameCanvas.currentEvent != null && t == 0) {
                if (offsetMoney > 0) {
                    gameCanvas.doGetMoenyEvent2((DELEVENT) gameCanvas.currentEvent.son, str);
                } else {
                    gameCanvas.doLoseMoney2((DELEVENT) gameCanvas.currentEvent.son, str);
                }
            } else {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        } else {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(hintStr);
        }

    }

    /**
     * Reads a suggested player name, a mode value t and a count-prefixed list of zuoqi id strings,
     * then opens the new-player state. When t is 0, a flag byte of 1 is followed by a role table
     * that rebuilds the mainMenu arrays.
     */
    static void doGET_RANDOM_NAME_OL(NET_DATA nt) {
        receiveInit(nt);
        String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte zuoqiCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        mainMenu.zuoqiIDArray = new String[zuoqiCount];
        int i;
        for (i = 0; i < zuoqiCount; i++) {

            mainMenu.zuoqiIDArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

        }

        // If t is 0 but the flag byte is not 1, the mainMenu role arrays are left as they were.
        if (t == 0) {
            if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
                int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                mainMenu.id = new byte[count];
                mainMenu.name1 = new String[count];
                mainMenu.boyPath = new String[count][];
                mainMenu.girlPath = new String[count][];
                mainMenu.intro = new String[count];
                mainMenu.boyHeadIDArray = new int[count][];
                mainMenu.boyfaceIDArray = new int[count][];
                mainMenu.girlHeadIDArray = new int[count][];
                mainMenu.girlfaceIDArray = new int[count][];
                mainMenu.weaponIDArray = new String[4][];
                // For each role the order is: id byte, name, boy path strings, girl path strings,
                // then four int32 lists (boy head, boy face, girl head, girl face), intro text and
                // weapon strings. Each list is preceded by its own count byte.
                for (i = 0; i < count; i++) {
                    mainMenu.id[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.name1[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    byte bb = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    String[] strArray = new String[bb];
                    int k;
                    for (k = 0; k < strArray.length; k++) {

                        strArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                    }
                    mainMenu.boyPath[i] = strArray;
                    // The count byte for the girl paths is read straight into the array length, so
                    // it must come right after the last boy path.
                    strArray = new String[Tool.readInt8(genData.saveData, genData.pindex, nt.len)];
                    for (k = 0; k < strArray.length; k++) {

                        strArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                    }
                    mainMenu.girlPath[i] = strArray;

                    int count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.boyHeadIDArray[i] = new int[count2];
                    int j;
                    for (j = 0; j < count2; j++) {
                        mainMenu.boyHeadIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.boyfaceIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.boyfaceIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.girlHeadIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.girlHeadIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.girlfaceIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.girlfaceIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    mainMenu.intro[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    byte len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    String[] sss = new String[len];
                    for (k = 0; k < len; k++) {
                        sss[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    }
                    mainMenu.weaponIDArray[i] = sss;
                }

            }
            mainMenu.gotoAddNewPlayerState();
            mainMenu.newPlayerName = name;
        } else {
            mainMenu.gotoAddNewPlayerState();
            mainMenu.newPlayerName = name;
            robotol_init.goBack();
        }

    }

    /**
     * Turns an int32 into a 0/1 flag for the current event: exactly 0 gives 0 and any other value
     * gives 1. There is no ckCurrentEvent here, so currentEvent must already be set.
     */
    static void doReceiveIsHaveLevelMonsterEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 0) {
            ck = 0;
        } else {
            ck = 1;
        }
        gameCanvas.doIsHaveLevelMonsterEvent2((DELEVENT) gameCanvas.currentEvent.son, ck);

    }

    /**
     * Checks the current event, then reads and discards one int32 to move past it.
     */
    static void doReceiveAddSwEventOl(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);

    }

    /**
     * Only an exact 1 gives 1; a reply of 2 gives 0. The result goes to doIsHaveEnoughSW2 on the
     * current event.
     */
    static void doReceiveIsPkWinCount(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * Same 0/1 mapping and the same continuation, doIsHaveEnoughSW2, as the other check replies.
     */
    static void doReceiveIsHaveFriendEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * Only an exact 1 gives 1. currentEvent must be non-null, because its son is read without a
     * check.
     */
    static void doReceiveIsHaveEnoughSwEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * The single UTF field is passed straight to the detail view, with null and 264 as the other
     * arguments.
     */
    static void doGET_MONSTER_INTRO_OL(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.gotoGoodDetailView(Tool.readUTF(genData.saveData, genData.pindex, nt.len), null, 264);

    }

    /**
     * Starts a fight. The packet holds attackType, our FIGHT_BIN, the enemy FIGHT_BIN, the current
     * round, the round limit and a must-auto byte. Both bins are stored before gotoAttackScreen1,
     * so the screen sees them.
     */
    static void doGOTO_ATTACK_OK_OL(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.isGiveUpMSG = 1;
        gameCanvas.goBackAll(20);
        gameCanvas.attackType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        FIGHT_BIN oFbin = readFightBin(nt);
        FIGHT_BIN eFbin = readFightBin(nt);
        gameAttack.currentAttackHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        // The stored round is one higher than the value received; a reply of 2 is kept as 3.
        gameAttack.currentAttackHuihe++;
        gameAttack.maxHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMustAuto = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.ourFightBin = oFbin;
        gameCanvas.enemyFightBin = eFbin;
        gameCanvas.inAttackNeedBack = 1;
        gameCanvas.gotoAttackScreen1();
        // This only ever sets isAutoFightFromServer to 1 and never clears it.
        if (isMustAuto == 1) {
            gameAttack.isAutoFightFromServer = 1;
        }

        // Only attack types 1 and 2 produce a start hint; other types start silently.
        switch (gameCanvas.attackType) {
            case 1:
                gameCanvas.addAutoHintInGame("\u5f00\u59cb\u51b3\u6597\uff01");
                break;
            case 2:
                gameCanvas.addAutoHintInGame("\u5f00\u59cb\u64c2\u53f0\u6bd4\u6b66");
        }

    }

    static void doReceiveGotoAttackEventOl(NET_DATA nt) {
    }

    /**
     * Reads an updated monster, its level gain, a convert flag and a max-level flag, and replaces
     * the stored copy found by m.indexID. When upLevel is positive it returns oldStr with a
     * level-up hint appended; otherwise it returns null, dropping oldStr.
     */
    static String ckUpdateMonster(NET_DATA nt, byte isAddVec, String oldStr) {
        String sss = null;
        MONSTER m = readMonster(nt, null);

        int upLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte isConvert = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMaxLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

        int index = m.indexID;
        MONSTER oldM = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, index);
        gameCanvas.updateMonsterToVec(m, oldM);
        if (isMaxLevel == 1) {
            // isMaxLevelHint is only ever set here, never cleared.
            gameCanvas.isMaxLevelHint = 1;
        }
        if (upLevel > 0) {
            String t = strDo.intToStr(upLevel);
            // A non-null oldStr is followed by "*" before the new text. With oldStr null and
            // upLevel 2, the result starts with "*", then the monster name, then the level text
            // with 2.
            if (oldStr != null) {
                sss = strDo.StrAddStrNoMalloc(oldStr, "*");
            } else {
                sss = "*";
            }
            sss = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(sss, MONSTER.getMonsterName(m.monsterID, m)), "/ \u5347\u4e86*"), t), "/\u7ea7!&");
            if (isConvert == 1) {
                sss = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(sss, MONSTER.getMonsterName(m.monsterID, m)), "#\u5df2\u7ecf\u53ef\u4ee5\u8fdb\u5316/");
            }

            // Queued in waitForHintVec only when isAddVec is nonzero; the text is returned either
            // way.
            if (isAddVec != 0) {
                T_Vector.vec_addElement(gameCanvas.waitForHintVec, sss);

            }

        }
        return sss;
    }

    /**
     * Leaves the attack screen by going back and then setting attack screen state 6; nt is not
     * read.
     */
    static void doReceiveGotoExitAttackEventOl(NET_DATA nt) {
        robotol_init.goBack();
        gameAttack.setAttackScreenState(6);

    }

    /**
     * Shows the blacklist success hint and returns to the earlier screen.
     */
    static void doAddBlackName(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.addAutoHintInGame("\u6210\u529f\u6dfb\u52a0\u5230\u9ed1\u540d\u5355!");
        robotol_init.goBack();
    }

    /**
     * Returns 1 only when tempNp is the very same object as element 0 of myTeamVec; equal field
     * values are not enough. With no team vector it returns 0.
     */
    static byte isLeaderNP(FRIEND_OBJ_NET_NPC tempNp) {
        int i = 0;
        if (teamManage.myTeamVec != null) {
            T_Vector.vec_getSize(teamManage.myTeamVec);
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamManage.myTeamVec, 0);
            if (np == tempNp) {
                i = 1;
            }

        }
        return (byte) i;
    }

    /**
     * Returns 1 when the first team member's playerID equals the logged-in player's id, and 0 when
     * there is no team vector.
     */
    static byte isLeaderPlayer() {
        int i = 0;
        int leaderIndex = 0;
        if (teamManage.myTeamVec != null) {
            T_Vector.vec_getSize(teamManage.myTeamVec);
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamManage.myTeamVec, leaderIndex);
            if (np.playerID == genData.loginInfo.playerID) {
                i = 1;
            }

        }
        return (byte) i;
    }

    /**
     * Acts only while isInBigMap is nonzero; otherwise the packet is not even initialised. Each
     * key byte, in order, is passed to startBigMapAutoMove.
     */
    static void doUPDATE_BIGMAPARRAY_OL(NET_DATA nt) {
        if (gameCanvas.isInBigMap != 0) {
            receiveInit(nt);
            int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            for (int i = 0; i < count; i++) {
                int key = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                bigWorldMap.startBigMapAutoMove(key);
            }
        }
    }

    /**
     * Leaves the arena. Reads the map id, x, y and a direction byte, releases the daily action
     * list if present, and then places the player.
     */
    static void doEXIT_LEITAI_EVENT_OL(NET_DATA nt) {
        receiveInit(nt);
        int mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int dir = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (LianMengModule.vec_action != null) {
            LianMengModule.releaseTodayAction();
        }
        // A negative map id goes to the world big map and sets currentScenceID to -1. Any other id
        // rebuilds that scene, with x and y converted through map.acculateX and map.acculateY.
        if (mapID < 0) {
            robotol_init.keyReleased(0);
            gameCanvas.gotoWorldBigMapGoto(null, bigWorldMap.viaPlace);
            gameCanvas.currentScenceID = -1;
        } else {
            gameCanvas.initScene(mapID, gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), dir);
        }

    }

    /**
     * Installs a new friend list and moves the selection back to the first entry.
     */
    static void setFriendList(FRIEND_OBJ_NET_NPC[] fl) {
        otherUiModule.friendList = fl;
        friendManage.friendSel = 0;
    }

/*
 * Decodes server messages for team formation, fights, shops, trading and monsters, and sends two
 * monster-query requests. Each do… handler first calls receiveInit(nt), then reads fields one
 * after another from genData.saveData at genData.pindex, bounded by nt.len, so the order of reads
 * must match the order the server writes them. The decoded values go straight into shared static
 * state in gameCanvas, teamManage, shopScreen and otherUiModule, and the handlers often finish by
 * changing screen. The send methods follow a fixed order: sendGen, writeDataHead with the own
 * login ids and session, the int32 arguments, then sendEnd.
 */
	/**
	 * Both are set together by doCONVERT_OL: this one keeps the monster that was
	 * gameCanvas.ourMonster before the conversion, and nowCMonster keeps the newly read one.
	 */
	static MONSTER oldCMonster=null;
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

	static void doReceiveBuyOnwerItemOl(NET_DATA nt) {
		receiveInit(nt);
		byte isFromTaobao = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		int i;
		if (isFromTaobao == 1) {
			for (i = 0; i < count; i++) {
				ITEM bagItem = readItem(nt);
				ITEM.addItemToBag(bagItem, (byte) 1, gameCanvas.itemVectors, 0);
			}
			robotol_init.goBack();
			refreshTaoBaoList();
			gameCanvas.addAutoHintInGame("商品已购买！");
			return;
		}
		T_Vector tempVec[] = gameCanvas.itemVectors; 
		gameCanvas.itemVectors = oldItemVectors;
		ITEM tempArray[] = new ITEM[count];
		for (i = 0; i < count; i++) {
			ITEM it = readItem(nt);
			ITEM.addItemToBag(it, (byte) 0, gameCanvas.itemVectors, 0);
			tempArray[i] = it;
		}
		 gameCanvas.itemVectors = tempVec;
		for (i = 0; i < count; i++) {
			ITEM it = tempArray[i];
			int itemIndex = it.index;
			ITEM tempItem = ITEM.getItemByIndex(itemIndex);
			if (tempItem == null) {
				tempItem = ITEM.getItemByItemID(it.itemID, 1, 0);
			}
			if (tempItem != null) {
				ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
			}
		}
		shopScreen.offsetItem(1, null);
	}
	static void doReceivePutItemOffSetOl(NET_DATA nt) {
		receiveInit(nt);
		int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len); 
		int[] indexArray = new int[count];
		for (int i = 0; i < count; i++) {
			int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			indexArray[i] = index;
		}
		shopScreen.offsetItem(0, indexArray);
	}
	static void doReceiveGetMonsterOwnerShopOl(final NET_DATA nt) {
		gameCanvas.allMonsterVec.size();
		T_Vector mVec = T_Vector.vec_create();
		oldMonsterVec = gameCanvas.allMonsterVec;
		gameCanvas.allMonsterVec = mVec;
		
		receiveInit(nt);
		gameCanvas.currentOnSellMonsterBagCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		int allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < allCount; i++) {
			MONSTER m = readMonster(nt, null);
			T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
		}
		robotol_init.goBack();
		gameCanvas.gotoOwnerMonsterShopState();
	}

	static void doReceiveGetItemOwnerShopOl(final NET_DATA nt) {

		int bagCount = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		gameCanvas.Goods_shops = null;
		gameCanvas.Goods_shops = new T_Vector[bagCount];
		for (int i = 0; i < bagCount; i++) {
			gameCanvas.Goods_shops[i] = T_Vector.vec_create();
		}
		receiveInit(nt);
		int allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		gameCanvas.onSellBagCounts = new int[allCount];
		for (int i = 0; i < allCount; i++) {
			gameCanvas.onSellBagCounts[i] = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		}
		allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < allCount; i++) {
			final ITEM item = readItem(nt);
			ITEM.addItemToBag(item, (byte) 1, gameCanvas.Goods_shops, 1);
		}
		gameCanvas.bagCount = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		
		robotol_init.goBack();
		shopScreen.bagItemArray = null;
		shopScreen.GoodsShopsItemArray = null;
		
		gameCanvas.gotoOwnerItemShopState();

	}
	static void doGET_SHOP_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final byte size = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final String shop_str[] = new String[size];
		String shop_time_str[] = new String[size];
		byte shop_list_type[][]= new byte[size][];
		for (int k = 0; k < size; k++) {
			shop_str[k] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			byte timeFlag = Tool
					.readInt8(genData.saveData,genData.pindex, nt.len);
			if (timeFlag == 1) {
				shop_time_str[k] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			} else {
				shop_time_str[k] = "";
			}
			final byte size1 = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			shop_list_type[k] = new byte[size1];
			for (int j = 0; j < size1; j++) {
				shop_list_type[k][j] = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			}
		}
		shopScreen.shop_list_type = shop_list_type;
		shopScreen.onlyCointType = Tool.readInt8(genData.saveData,genData.pindex, nt.len);

		final byte count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final String shop_list_str[] = new String[count];
		shopScreen_list = new int[count];
		final short shop_typelist[] = new short[count];
		for (int i = 0; i < count; i++) {
			int typeID = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			int imageID = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			String listName = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			shop_list_str[i] = listName;
			shop_typelist[i] = (short) typeID;
			shopScreen_list[i] = imageID;
		}
		shopScreen_str = shop_str;
		shopScreen.shop_time_str = shop_time_str;
		shopScreen_list_str = shop_list_str;

		robotol_init.goBack();
		shopScreen.gotoNengliangkuaiShop(shop_typelist, 0);
	}

	static void doReceiveGotoBigMapOl(final NET_DATA nt) {

		gameCanvas.gotoWorldBigMapGoto2((short) gameCanvas.cID);
	}

	static void doReceivePutMonsterOnSellOl(final NET_DATA nt) {

		receiveInit(nt);
		final int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			final ITEM it = readItem(nt);
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		}
		gameCanvas.setPriceMonsterOk();
		gameCanvas.netNpcNomalInfo = null;
	}

	static void doReceivePutImteOnSellOl(final NET_DATA nt) {
		String str = "";
		byte isVecItem = 0;
		if (shopScreen.currentSelItem.isVecItem == 1) {
			isVecItem = 1;
		}
		receiveInit(nt);
		final int delCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		str =  strDo.StrAddStrNoMalloc(str, ITEM.getItemName(shopScreen.currentSelItem, shopScreen.currentSelItem.itemID));
		if (isVecItem == 0) {
			str =  strDo.StrAddStrNoMalloc(str, " 已经上架！");
		} else {
			String tempStr = strDo.intToStr(delCount);
			str =  strDo.StrAddStrNoMalloc(str, "X");
			str =  strDo.StrAddStrNoMalloc(str, tempStr);
			str =  strDo.StrAddStrNoMalloc(str, " 已经上架！");
		}
		if (shopScreen.GoodsShopsItemArray == null) {
			shopScreen.GoodsShopsItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for (int i = 0; i < count; i++) {
			final int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final ITEM tempItem = ITEM.getItemByIndex(index);
			if (tempItem.isVecItem == 1) {
				tempItem.useCount -= delCount;
				if (tempItem.useCount <= 0) {
					ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
				}
			} else {
				ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
			}
		}
		sendGetOwnerItemShopOl(genData.loginInfo.userID, genData.loginInfo.playerID);
		gameCanvas.setPriceItemOk(str);
	}

	static void doReceiveDoUseItemOl(final NET_DATA nt) {

		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			final int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, index);
			readMonster(nt, m);
		}
		if (Tool.readInt32(genData.saveData,genData.pindex, nt.len) != -1) {
			gameCanvas.addAutoHintInGame(Tool.readUTF(genData.saveData,genData.pindex, nt.len));
		}
		shopScreen.currentSelItem.useCount--;
		if (shopScreen.currentSelItem.useCount <= 0) {
			ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);
		}
		shopScreen.currentSelItem = null;
		gameCanvas.exitGiveEquipItem();
	}

	static void doDO_GEN_EVENT_OL(final NET_DATA nt) {
		receiveInit(nt);
		final byte eventResult = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		gameCanvas.doGEN_EVENT2((DELEVENT) gameCanvas.currentEvent.son, eventResult);
	}

	static TEC_PRICE readTEC_PRICE(final NET_DATA nt) {
		final TEC_PRICE tp = new TEC_PRICE();
		tp.name = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		tp.id = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.imgID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.level = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.money = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.nengliangkuai = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.tecPoint = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.occID = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		tp.type = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		tp.score = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.intro = null;
		{
			final byte flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			if (flag != -1) {
				tp.intro = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			}
		}
		tp.skill_tec = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);

		return tp;
	}

	static void doGET_SEL_AWARD_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		if (count != 0) {
			final String[] selArray = new String[count];
			final String[] selIntroArray = new String[count];
			gameCanvas.selMonsterID = new int[count];
			for (int i = 0; i < count; i++) {
				selArray[i] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
				byte flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
				if (flag != -1) {
					selIntroArray[i] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
				}
				flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
				gameCanvas.selMonsterID[i] = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
				if (flag != -1) {
					readMonsterAtt2(nt);
				}
			}
			gameCanvas.gotoSEL_AWARD_STATE(selArray, selIntroArray);
		} else {
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		}
	}

	static void doBUY_TEC_OL(final NET_DATA nt) {
		final TEC_PRICE price = gameCanvas.tecPriceArray[gameCanvas.tecPriceSel];
		receiveInit(nt);
		final TEC_PRICE tp = readTEC_PRICE(nt);
		readMonster(nt, gameCanvas.mainMonster);

		for (int i = 0; i < gameCanvas.tecPriceArray.length; i++) {
			if (gameCanvas.tecPriceArray[i].name.equals(tp.name)) {
				gameCanvas.tecPriceArray[i] = tp;
			}
		}

		shopScreen.itemIntroArray = null;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("技能学习成功！");
	}

	static void readATTACK_SCREEN_DO_MULTYATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
		int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		ATTACK_HIT_BIN binArray[] = new ATTACK_HIT_BIN[count];
		for (int i = 0; i < count; i++) {
			byte attackerSide = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			fightIndexBin indexBin =readFightIndexBin(nt);
			byte attackType = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			int beHitValue = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			byte isZhiming = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			byte targetSide = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			fightIndexBin targetIndexBin =readFightIndexBin(nt);
			ATTACK_HIT_BIN bin = new ATTACK_HIT_BIN();
			bin.attackerSide = attackerSide;
			bin.attackerArrayIndexBin = indexBin;
			bin.attackType = attackType;
			bin.hitValue = beHitValue;
			bin.isBomb = isZhiming;
			bin.targetSide = targetSide;
			bin.targetArrayIndexBin = targetIndexBin;
		
			binArray[i] = bin;
		}
		obj.multyhitBinArray = binArray;
	}
	static void readATTACK_SCREEN_DO_RUSHATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
		int side = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		fightIndexBin indexBin =readFightIndexBin(nt);
		obj.targetSide = side;
		obj.targetIndexBin = indexBin;
	}
	
	static void doGET_TEC_PRICE_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		gameCanvas.tecPriceArray = new TEC_PRICE[count];
		for (int i = 0; i < count; i++) {
			final TEC_PRICE tp = readTEC_PRICE(nt);
			gameCanvas.tecPriceArray[i] = tp;
		}

		robotol_init.goBack();
		if (robotol_init.currentState == 207) {
			gameCanvas.ui_sel = gameCanvas.nextSel;
		}
	}

	static void doBANGDING_ITEM_OL(final NET_DATA nt) {

		receiveInit(nt);

		ITEM.getItemByIndex(Tool.readInt32(genData.saveData,genData.pindex, nt.len)).isBangding = 1;
		
		robotol_init.goBack();
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}
		gameCanvas.addAutoHintInGame("已经完成绑定！");
	}

	static void doDO_LIHUN_OL(final NET_DATA nt) {

		receiveInit(nt);
		ITEM it = ITEM.getItemByIndex(Tool.readInt32(genData.saveData,genData.pindex, nt.len));
		it.useCount--;
		if (it.useCount <= 0) {
			ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
		}
		
		robotol_init.goBack();
		gameCanvas.goBackAll(20);
	}

	static void doFLY_TO_PEIOU_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int mID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int cX = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int cY = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int dir = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.initScene(mID, gameCanvas.map.acculateX(cX), gameCanvas.map.acculateY(cY), dir);
	}

	static void doGET_PEIOU_INFO_OL(final NET_DATA nt) {

		String mapName = null;
		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			mapName = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		}
		otherUiModule.spouse_aniInf = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != 0) {
			otherUiModule.marryDeclaration = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		} else {
			otherUiModule.marryDeclaration = null;
		}
		
		robotol_init.goBack();
		otherUiModule.gotoMARRY_STATE(mapName);
	}

	static void doUPDATE_MARRAY_DATA_OL(final NET_DATA nt) {

		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			final int uID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final int pID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final String name = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			final short days = (short) Tool.readInt16(genData.saveData,genData.pindex, nt.len);

			otherUiModule.marryUserID = uID;
			otherUiModule.marryPlayerID = pID;
			otherUiModule.marryName = name;
			otherUiModule.marryDays = days;
		} else {
			otherUiModule.marryUserID = -1;
			otherUiModule.marryPlayerID = -1;
			otherUiModule.marryName = null;
		}
	}

	static void doDEL_ITEM_BACKGROUND_OL(final NET_DATA nt) {

		receiveInit(nt);
		final int itemIndex = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final byte needHint = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final byte isDelAll = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final short nCount = (short) Tool.readInt16(genData.saveData,genData.pindex, nt.len);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			if (needHint == 1) {
				gameCanvas.addAutoHintInGame(strDo. StrAddStrNoMalloc("消耗了 ", ITEM.getItemName(it, it.itemID)));
			}
			if (it.isVecItem == 1) {
				if (isDelAll == 1) {
					ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
				} else {
					if (nCount == -1) {
						it.useCount--;
					} else {
						it.useCount = nCount;
					}
					if (it.useCount <= 0) {
						ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
			}
		}
	}

	static void doJIANDING_OK_OL(final NET_DATA nt) {

		receiveInit(nt);

		ITEM it = readItem(nt);
		int eIndex = ITEM.getItemVecPosition(shopScreen.currentSelItem);
		if (eIndex != -1) {
			updateItemAllBag(shopScreen.currentSelItem, it);
		}
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);
		if (eIndex != -1) {
			T_Vector.vec_insertElementAt(ITEM.getItemVec(ITEM.getItemType(it.itemID), gameCanvas.itemVectors), it, eIndex);
		} else {
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		}
		shopScreen.currentSelItem = it;
		
		robotol_init.goBack();
		gameCanvas.gotoREVIEW_JIANDING_STATE(null, it);
	}

	static void doREVIEW_JIANDING_OL(final NET_DATA nt) {

		receiveInit(nt);
		final int size = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final T_Vector jiandingVec = T_Vector.vec_create();
		for (int i = 0; i < size; i++) {
			final JIANDING jd = readJianding(nt);
			T_Vector.vec_addElement(jiandingVec, jd);
		}
		final int jiandingItemIndex = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final ITEM jiandingItem = ITEM.getItemByIndex(jiandingItemIndex);
		jiandingItem.useCount--;
		if (jiandingItem.useCount <= 0) {
			ITEM.abandonItem(jiandingItem, gameCanvas.itemVectors, 0);
		}
		
		robotol_init.goBack();
		gameCanvas.gotoREVIEW_JIANDING_STATE(jiandingVec, shopScreen.currentSelItem);
	}

	static void doSET_PERSONAL_INTRO_OL(final NET_DATA nt) {
		
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("设置完成！");
	}

// This file is one section of the netDeal class, holding the handlers that decode and apply
// server messages about teachers and apprentices, server player counts, team requests, robot
// names, and game events. The members this section relies on but does not declare are:
//   static int[] readAreaRect(NET_DATA nt)
//   static void receiveInit(NET_DATA nt)
//   static FRIEND_OBJ_NET_NPC readFriend(NET_DATA nt)
/**
 * 读取个人简介并进入编辑界面
 */
static void doGET_PERSONAL_INTRO_OL(NET_DATA nt) {
	String str = null;
	receiveInit(nt);
	if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1)
		str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	
	robotol_init.goBack();
	gameCanvas.gotoPersonIntroEdit(str);
	
}
/**
 * 解除与选中徒弟的关系
 */
static void doDEL_TUDI_OL(NET_DATA nt) {
	if(otherUiModule.tudiVec != null) {
		FRIEND_OBJ_NET_NPC fff = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(otherUiModule.tudiVec, otherUiModule.tudiSel);
		
		T_Vector.vec_removeElement(otherUiModule.tudiVec, fff);
		if(T_Vector.vec_getSize(otherUiModule.tudiVec) <= 0)
			otherUiModule.tudiVec = null;
			
	}
	gameCanvas.addAutoHintInGame("已经解除关系");
	robotol_init.goBack();

}
/**
 * 解除与师傅的师徒关系
 */
static void doDEL_TEACHER_OL(NET_DATA nt) {
	if(otherUiModule.teacherNPC != null)
		otherUiModule.teacherNPC = null;
	if(T_Vector.vec_getSize(otherUiModule.tudiVec) > 0) {
		
		FRIEND_OBJ_NET_NPC shifu = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(otherUiModule.tudiVec, 0);
		
		T_Vector.vec_removeElement(otherUiModule.tudiVec, shifu);
		if(T_Vector.vec_getSize(otherUiModule.tudiVec) <= 0)
			otherUiModule.tudiVec = null;
	}
		
	gameCanvas.addAutoHintInGame("已经解除关系");
	robotol_init.goBack();
	
}
/**
 * 获取某个人的师徒状态
 */
static void doVIEW_SHITU_OL(NET_DATA nt) {
	FRIEND_OBJ_NET_NPC tObj = null;
	int num = 0;
	T_Vector tudiVec = null;
	receiveInit(nt);
	if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1)
	{
		tObj = readFriend(nt);
		if(tObj != null) {
			tObj.isShiOrTu = 1;
			if(num == 0)
				tudiVec = T_Vector.vec_create();
			T_Vector.vec_addElement(tudiVec, tObj);
		}
	}
	int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	if(count > 0)
	{
		if(tudiVec == null)
			tudiVec = T_Vector.vec_create();
		for(int i = 0; i < count; i++)
		{
			FRIEND_OBJ_NET_NPC tempF = readFriend(nt);
			tempF.isShiOrTu = 0;
			T_Vector.vec_addElement(tudiVec, tempF);
		}
	}

	robotol_init.goBack();
	otherUiModule.gotoSHITU_STATE(tObj, tudiVec);
}
/**
 * 更新服务器列表中各服务器的状态
 */
static void doReceiveUpdateServerPlayerCount(NET_DATA nt) {

	receiveInit(nt);
	int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	
	for(int i = 0; i < count; i++) {
		byte serverState = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(genData.serverListVec == null)
			continue;
		SERVER_INFO server = (SERVER_INFO)T_Vector.vec_elementAt(genData.serverListVec, i);
		if(server != null) {
			server.serverState = serverState;
		}
	}

	genData.canSendAgain = 1;
	
}

/**
 * APPLY_ADDTEAM_APPLY
 */
static void doAPPLY_ADDTEAM_APPLY(NET_DATA nt) {

	robotol_init.currentState = other.nlOldState;
	
	gameCanvas.addAutoHintInGame("请求已发出，请等待对方回应！");
	
	robotol_init.goBack();
	
}
/**
 * 邀请入队
 */
static void doReceiveInviteAddTeamApply(NET_DATA nt) {

	robotol_init.currentState = other.nlOldState;
	
	gameCanvas.addAutoHintInGame("邀请已发出，请等待对方回应！");
	
	robotol_init.goBack();
	
}
/**
 * 修改OL 宠物名字（成功）
 */
static void doReceiveRobotNameOl(NET_DATA nt) {
	
	MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec, otherUiModule.pat_sel);
	if(m.name != null)
	{
		m.name = null;
	}

	m.name = otherUiModule.write_pat_name;
	
	gameCanvas.addAutoHintInGame("名字已经修改成功！");

	robotol_init.goBack();
	
}
/**
 * 读取一个二维数组 
 * @param nt
 * @return
 */
static int[][] read2DArray(NET_DATA nt)
{
	int[][] array2D = null;
	if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1)
	{
		byte x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(x == 0 && y == 0)
		{
			array2D = new int[0][0];
			
		}
		else
		{
			array2D = new int[x][];
		}
		for(int i = 0; i < x; i++)
		{
			array2D[i] = new int[y];
			for(int j = 0; j < y; j++)
			{
				array2D[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
		}
		
		return array2D;
	}
	
	return array2D;
}
/**
 * 读取瞬时事件
 * @param nt
 * @return
 */
static GAMEEVENT readGAMEEVENT(NET_DATA nt)
{
	GAMEEVENT e;
	DELEVENT tempDelevent = null;
	SPEAKEVENT tempSpeakEvent = null;
	FOCUSMOVEEVENT tempFocus = null;
	SELECTEVENT tempSelevent = null;
	STAGECHANGEEVENT tempStageChange = null;
	short eventType = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
	byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	byte isSon = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	e = gameCanvas.createGameEvent(eventType, null,t);

	if(isSon != -1)
	{
		switch(eventType)
		{
		
		case 0:
		{
			String sss = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tempSpeakEvent = Tool.mallocSpeakEvent();
			tempSpeakEvent.speakStr = sss;
			break;
		}
		// 选择事件
		case 1:
		{	
			tempSelevent= new SELECTEVENT();
			tempSelevent.hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int mID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempSelevent.obj = script.getNPC(mID, 16);
			
			tempSelevent.select = null;
			tempSelevent.selectArray = null;
			break;
		}
		// 镜头移动
		case 3:
			tempFocus = new FOCUSMOVEEVENT();
			tempFocus.isMainTarget = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tempFocus.speed = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			tempFocus.stopX = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			tempFocus.stopY = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			break;
		// 无子事件数据
		case 4:
		case 23:
		case 39:
		case 41:
		case 44:
		case 56:
		case 86:
		case 90:
		case 100:
		case 118:
		case 181:
			break;
		case 5:
			tempStageChange = new STAGECHANGEEVENT();
			tempStageChange.StageSel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempStageChange.direction = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			tempStageChange.x = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			tempStageChange.y = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			break;
		case 6:
		{
			tempDelevent = Tool.mallocDelEvent();
			int mID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.man = script.getNPC(mID, 16);
			break;
		}
		case 12:
		case 16:
		case 19:
		case 83:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.is = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			
			break;
		case 14:
		{
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int mID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.man = script.getNPC(mID, 16);
			
			break;
		}
		case 15:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 17:
		case 18:
		case 20:
		case 32:
		case 96:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 30:
		case 45:
		case 46:
		case 47:
		case 72:
		case 73:
		case 78:
		case 79:
		case 87:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
			break;
		case 33:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.man = script.getNPC(tempDelevent.eventID, 16);
			
			break;
		case 35:
		{
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.aniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			byte dd = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tempDelevent.isFreeBg = dd == 1 ? true : false;

			break;
		}
		case 37:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 50:
		{
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int mID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.man = script.getNPC(mID, 16);
			
			break;
		}
		case 51:
		{
			tempSelevent = new SELECTEVENT();
			tempSelevent.hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int mID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			t = (byte) Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if(t == 0)
				tempSelevent.obj = script.getNPC(mID, 16);
			else
				tempSelevent.obj = script.getNPC(mID, 50);
			byte rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(rtrt == -1)
			{
				tempSelevent.select = null;
				tempSelevent.selectArray = null;
				break;
			}
			// 选项文字
			int tempS = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tempSelevent.selectArray = new String[tempS];
			int i;
			for(i = 0; i < tempS; i++)
			{
				tempSelevent.selectArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			// 选项对应的值
			tempS = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			tempSelevent.select = new int[tempS];
			for(i = 0; i < tempS; i++)
			{
				tempSelevent.select[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
			break;
		}
		case 52:
		{
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.is = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			
			int s = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			
			tempDelevent.monsterVec = T_Vector.vec_create();
			
			for(int i = 0; i < s; i++) {
				int l = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				int[] ta = new int[l];
				for(int j = 0; j < l; j++) {
					ta[j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
				T_Vector.vec_addElement(tempDelevent.monsterVec, ta);
			}
			
			break;
		}
		case 53:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 95:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 98:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.startD = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 102:
		{
			byte[] paraArray = null;
			String hintStr = null;
			byte isKeySelect = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String commandName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(rt != -1)
			{
				int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				paraArray = new byte[count];
				for(int i = 0; i < count; i++)
				{
					paraArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				}
			}
			rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(rt != -1)
				hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.commandName = commandName;
			tempDelevent.paraArray = paraArray;
			tempDelevent.hintStr = hintStr;
			tempDelevent.isKeySelect = isKeySelect;
			break;
		}
		case 110:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			break;
		case 154:
		{
			int openID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int closeID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.openID = openID;
			tempDelevent.closeID = closeID;
			break;
		}
			
		case 155:
		{
			String hintStr = null;
			int[][] firstAreaArray = null;
			int[] areaArray = null;

			byte b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(b == 1)
			hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			
			b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(b == 1) {
				int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				
				// 每个区域占8字节，数量不能超过消息长度
				if(size >= 0 && size <= nt.len / 8)
				{
					firstAreaArray = new int[size][2];
					for(int i = 0; i < size; i++)
					{
						firstAreaArray[i][0] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
						firstAreaArray[i][1] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					}
				}
				
			}

			b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(b == 1)
			{
				areaArray = readAreaRect(nt);
			}
			
			byte needNewPress = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.hintStr = hintStr;
			tempDelevent.firstAreaArray = firstAreaArray;
			tempDelevent.areaArray = areaArray;
			tempDelevent.needNewPress = needNewPress;
			break;
		}
		case 199:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 200:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 201:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			break;
		case 202:
		case 203:
		case 207:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.is = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			break;
		case 204:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			
			break;
		case 205:
			tempDelevent = Tool.mallocDelEvent();
			tempDelevent.hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.startTime = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			
			break;
		default:
		{
			tempDelevent = Tool.mallocDelEvent();
			byte rt = (byte) Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			tempDelevent.is = rt;
			if(rt == 0)
			{
				tempDelevent.eventName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				tempDelevent.eventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				tempDelevent.startD = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				tempDelevent.x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				tempDelevent.y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				// 开始时间，-1表示没有
				rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				if(rt == -1)
					tempDelevent.startTime = null;
				else
					tempDelevent.startTime = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				// 结束时间，-1表示没有
				rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				if(rt == -1)
				{
					tempDelevent.stopTime = null;
					break;
				}
				tempDelevent.stopTime = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			break;
		}
		}

	}

	if(tempDelevent != null) {
		tempDelevent.father = e;
		e.son = tempDelevent;
	}
	
	if(tempSpeakEvent != null) {
		tempSpeakEvent.father = e;
		e.son = tempSpeakEvent;
	}
	
	if(tempFocus != null) {
		tempFocus.father = e;
		e.son = tempFocus;
	}
	if(tempSelevent != null) { 
		tempSelevent.father = e;
		e.son = tempSelevent;
	}
	
	if(tempStageChange != null) {
		tempStageChange.father = e;
		e.son = tempStageChange;
	}
	
	return e;
}

/*
 * Decodes server reply packets and applies them to the game's static state. Each handler calls
 * receiveInit to point the shared genData.saveData/genData.pindex cursor at the packet, then reads
 * fields strictly in wire order, so every read must match the sender's layout. Helpers such as
 * readAllEventVec, readMail and readAreaRect skip receiveInit and keep reading from wherever the
 * caller's cursor stands. Decoded values go to gameCanvas, leitaiModule and other modules, either
 * as hint strings, as view transitions, or as updates to the current event.
 */
	static int eventTask;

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

/*
 * Decodes incoming network messages: each static handler makes successive reads from the shared
 * buffer genData.saveData at genData.pindex, bounded by nt.len, turns the values into objects such
 * as FRIEND_OBJ_NET_NPC, SERVER_INFO or PLAYER_LIST_INFO, and writes them into static state in
 * otherUiModule, friendManage, mainMenu and gameCanvas before changing robotol_init.currentState
 * or calling goBack. Since every read moves along the same buffer, the order of reads in a method
 * is the message layout, and helpers such as readFriend, readMAPMANOBJ and the
 * readATTACK_SCREEN_DO_* methods must be called exactly where their bytes sit. Most handlers call
 * receiveInit first, and element counts pass through boundedCount before an array is sized.
 */
  /**
   * Clamps a count read from the message so it can size an array: negative counts become 0, and
   * the result never exceeds the message length (itself floored at 0). For example, count 50 with
   * nt.len 20 gives 20, count -3 gives 0, and any count with nt.len -1 gives 0. A corrupt count
   * therefore cannot force an allocation larger than the message.
   */
  private static int boundedCount(int count, NET_DATA nt)
  {
    if (count < 0) {
      return 0;
    }
    return Math.min(count, Math.max(nt.len, 0));
  }

  /**
   * Layout: max page, current page and player count as 32-bit ints, then the player records, a
   * menu size byte with optional menu strings, and a 32-bit menu index. Unlike the other handlers
   * it does not call receiveInit first.
   */
  static void doReceiveGetCurrentMapPlayerOl(NET_DATA nt)
  {
    int maxPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int currentPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int size = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[size];
    int i = 0;
    for (i = 0; i < size; i++)
    {
      int pUserID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      
      String playerName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      int level = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      // The six flags that follow are single bytes, stored as-is without normalising.
      byte isRoboot = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isFight = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isTeam = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isLeader = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isLianmeng = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String lianmengName = null;
      // The alliance name is present only when this flag is exactly 1; otherwise lmName stays
      // null.
      if (isLianmeng == 1) {
        lianmengName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      // isOn is forced to 1 because every entry in this list is treated as online.
      FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
      fObj.isOn = 1;
      fObj.userID = pUserID;
      fObj.playerID = pPlayerID;
      fObj.name = playerName;
      fObj.level = level;
      fObj.isRobot = isRoboot;
      fObj.sex = sex;
      fObj.isFight = isFight;
      fObj.isTeam = isTeam;
      fObj.isLeader = isLeader;
      fObj.lmName = lianmengName;
      fObj.vip = vip;
      fObj.menpaiID = menpaiID;
      
      np[i] = fObj;
    }
    
    // A menu size of -1 means no menu follows, and otherUiModule.viewCPMenuArray keeps the array
    // from an earlier message. Since the size is a byte, at most 127 strings can be read.
    byte menuSize = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    if (menuSize != -1)
    {
      String[] viewCPMenuArray = new String[boundedCount(menuSize, nt)];
      for (i = 0; i < viewCPMenuArray.length; i++)
      {
    	  viewCPMenuArray[i] = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      otherUiModule.viewCPMenuArray = null;
      otherUiModule.viewCPMenuArray = viewCPMenuArray;
    }
    // The menu index is always read, even on the player_sel == 0 path that ignores it, so the read
    // position ends past the whole message.
    int menuIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    
    // With player_sel 0 the list is shown directly on the current-player view and the method
    // returns without touching the team or solo lists.
    if (otherUiModule.player_sel == 0)
    {
      otherUiModule.maxViewPlayerPage = maxPage;
      otherUiModule.currentViewPlayerPage = currentPage;
      robotol_init.goBack();
      otherUiModule.gotoCurrentPlayerState(np, currentPage);

      return;
    }
    String[] menuArray = otherUiModule.viewCPMenuArray;
    // The index selects an entry from the menu stored above or kept from earlier; an index outside
    // the array, a missing array or a null entry falls back to the empty string.
    String str = ((menuArray != null) && (menuIndex >= 0) && (menuIndex < menuArray.length) && (menuArray[menuIndex] != null)) ? menuArray[menuIndex] : "";
    // The menu text decides which list receives the players; both branches append to an existing
    // Vector rather than replacing it.
    if (strDo.indexOf("显示队长", str,0) != -1)
    {
      for (i = 0; i < np.length; i++)
      {
        // The page fields are set inside the loop, so when no players arrive (np is empty) they
        // keep their previous values.
        otherUiModule.maxTermPlayerPage = maxPage;
        otherUiModule.currentTermPlayerPage = currentPage;
        otherUiModule.TeamArray.addElement(np[i]);
      }
      
    }
    else if (strDo.indexOf("单人玩家", str,0) != -1)
    {
      for (i = 0; i < np.length; i++)
      {
        otherUiModule.maxSoloPlayerPage = maxPage;
        otherUiModule.currentSoloPlayerPage = currentPage;
        otherUiModule.soloArray.addElement(np[i]);
      }
    }
    // Both list branches, and a menu text matching neither, end in state 401.
    robotol_init.goBack();
    robotol_init.currentState = 401;
  }
  
  /**
   * Builds a ranking list: a type name, a 32-bit count, then per entry a marker byte, user ID,
   * player ID, a 32-bit value kept in data, a name, an online byte and a VIP byte.
   */
  static void doGET_PLAYER_RANK_OL(NET_DATA nt)
  {
	receiveInit(nt);
    
    String typeName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[count];
    
    for (int i = 0; i < count; i++)
    {
      byte isOver = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      // A -1 marker ends the list early, leaving the remaining slots null: with count 5 and the
      // marker on the third entry, np[0] and np[1] are filled and np[2] to np[4] stay null. Code
      // reading randingList has to allow for these trailing nulls.
      if (isOver == -1) {
        break;
      }
      int userID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      
      int money = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      int isOn = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
      fObj.userID = userID;
      fObj.playerID = playerID;
      fObj.name = name;
      // Any online byte other than 1 is stored as 0, so isOn is always 0 or 1.
      if (isOn == 1) {
        fObj.isOn = 1;
      } else {
        fObj.isOn = 0;
      }
      fObj.data = money;
      fObj.vip = vip;
      np[i] = fObj;
    }
    // The selection is reset to the first row each time a new list arrives.
    otherUiModule.isRank = 1;
    otherUiModule.randingList = np;
    otherUiModule.randListSel = 0;
    robotol_init.currentState = 226;
    otherUiModule.rankTypeName = typeName;
  }
  
  /**
   * Reads one friend record at the current position, in the fixed order index, sect byte, user ID,
   * player ID, name, affinity, level, online byte and sex, then an optional map name and a
   * trailing VIP byte. Callers rely on it consuming exactly one record so the next call starts on
   * the next friend.
   */
  static FRIEND_OBJ_NET_NPC readFriend(NET_DATA nt)
  {
    int index = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    int userID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    int haogan = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int level = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int isOn = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
    fObj.index = index;
    fObj.menpaiID = menpaiID;
    fObj.haogan = haogan;
    fObj.userID = userID;
    fObj.playerID = playerID;
    fObj.name = name;
    fObj.level = level;
    fObj.sex = sex;
    if (isOn == 1) {
      fObj.isOn = 1;
    } else {
      fObj.isOn = 0;
    }
    // A marker byte comes before the map name; only -1 means no name follows, and mapName is then
    // left as mallocNetNPC set it.
    if (Tool.readInt8(genData.saveData,  genData.pindex, nt.len) != -1)
    {
      String mapName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      fObj.mapName = mapName;
    }
    byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    fObj.vip = vip;
    
    return fObj;
  }
  
  /**
   * Message types 25 and 399 carry page numbers and a 32-bit count; every other type carries only
   * a 16-bit count and no paging data.
   */
  static void doReceiveGetMyFriendList(NET_DATA nt, int t)
  {
    receiveInit(nt);
    int count;
    if ((nt.netType == 25) || (nt.netType == 399))
    {
      otherUiModule.maxFriendPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      otherUiModule.currentFriendPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      count = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    }
    else
    {
      count = Tool.readInt16(genData.saveData,  genData.pindex, nt.len);
    }
    // The count is clamped after either read, so a negative 16-bit value also yields an empty
    // list.
    count = boundedCount(count, nt);
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[count];
    int i;
    for (i = 0; i < count; i++)
    {
      FRIEND_OBJ_NET_NPC fObj = readFriend(nt);
      np[i] = fObj;
    }
    // While the chat insert state is active, friends are appended to friendManage.friendArray
    // (created on first use) and no screen change happens; the list is added to, not replaced.
    if (chatModule.isInChatInserState())
    {
      if (friendManage.friendArray == null) {
        friendManage.friendArray = new Vector<>();
      }
      // np was just allocated, so this test always passes and the method returns here.
      if (np != null)
      {
        for (i = 0; i < np.length; i++) {
          friendManage.friendArray.addElement(np[i]);
        }
        return;
      }
    }
    else
    {
      robotol_init.goBack();
      // For type 25 an empty list shows a hint instead of opening the friend view; type 399 opens
      // the view even when empty.
      if ((nt.netType == 25) && (count == 0))
      {
        gameCanvas.addAutoHintInGame("暂无好友");
      }
      else if ((nt.netType == 25) || (nt.netType == 399))
      {
        // The target state depends on the state the player came from: 621 when it was 403,
        // otherwise 402.
        if (robotol_init.oldState == 403)
        {
          otherUiModule.gotoViewFriendList(np, 621);
        }
        else
        {
          otherUiModule.gotoViewFriendList(np, 402);
        }
      }
      else if (nt.netType == 106)
      {
        // Type 106 has no paging header, so the view is fixed to a single page.
        otherUiModule.maxFriendPage = 1;
        otherUiModule.gotoViewFriendList(np, 236);
      }
    }
  }
  
  /**
   * Stores the last-used server ID, then replaces the whole server list; each entry is an ID, a
   * name, a state byte and a second string stored as firstName.
   */
  static void doReceiveGetServerList(NET_DATA nt)
  {
    receiveInit(nt);
    int lastGameServerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    mainMenu.lastGameServerID = lastGameServerID;
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    // Setting the vector to null first means the following test always creates a new one, so old
    // entries never mix with this reply.
    genData.serverListVec = null;
    if (genData.serverListVec == null) {
      genData.serverListVec = T_Vector.vec_create();
    }
    for (int i = 0; i < count; i++)
    {
      int id = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String serverName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      byte serverState = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String firstName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      SERVER_INFO serverInfo = new SERVER_INFO();
      serverInfo.serverName = serverName;
      serverInfo.id = id;
      serverInfo.serverState = serverState;
      serverInfo.firstName = firstName;
      T_Vector.vec_addElement(genData.serverListVec, serverInfo);
    }
    mainMenu.gotoServerListState();
  }
  
  /**
   * The 32-bit value read first chooses the display: 0 attaches the title message to the current
   * event when there is one, any other value, or no current event, queues it in bigEventHintStr.
   */
  static void doADD_CHENGHAO2_OL(NET_DATA nt)
  {
    receiveInit(nt);
    int t = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String chenghaoName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    // Called after the payload is read and before gameCanvas.currentEvent is tested, so the test
    // sees whatever state ckCurrentEvent leaves.
    ckCurrentEvent();
    String temp1 = "恭喜您，获得称号 #";
    // The message is the fixed prefix, the title name and a closing "/" joined in that order.
    temp1 = strDo.StrAddStrNoMalloc(temp1, chenghaoName);
    temp1 = strDo.StrAddStrNoMalloc(temp1, "/");
    if ((gameCanvas.currentEvent != null) && (t == 0))
    {
      gameCanvas.doAddChenghao2Event2((DELEVENT)gameCanvas.currentEvent.son, temp1);
    }
    else
    {
      T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(temp1, ""));
    }
  }
  
  static void doTOUXIAN_LEVELUP_OL(NET_DATA nt)
  {
    // Here ckCurrentEvent runs before receiveInit, and the event it leaves in
    // gameCanvas.currentEvent is the one handed to the level-up display.
    ckCurrentEvent();
    
    receiveInit(nt);
    gameCanvas.chenghaoLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    gameCanvas.doAddTouxianLevelupEvent2(gameCanvas.currentEvent);
  }
  
  static void doUPDATE_ITEM_ISINUSE_OL(NET_DATA nt)
  {

    byte n = 1;
    
    receiveInit(nt);
    // Reads an item index and a new in-use byte, and stores the byte on the item found by that
    // index.
    int itemIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte isInUse = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    ITEM it = ITEM.getItemByIndex(itemIndex);
    it.isInUse = isInUse;
    if (isInUse == 1) {
      // Items 10000, 10001 and 10005 exclude each other: turning one on turns the other two off
      // where they exist. The choice is keyed on shopScreen.currentSelItem, not on the item named
      // by the message.
      if (shopScreen.currentSelItem.itemID == 10000)
      {
        ITEM t = ITEM.getItemByItemID(10001, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10005, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
      else if (shopScreen.currentSelItem.itemID == 10001)
      {
        ITEM t = ITEM.getItemByItemID(10000, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10005, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
      else if (shopScreen.currentSelItem.itemID == 10005)
      {
        ITEM t = ITEM.getItemByItemID(10000, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10001, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
    }
    // With isInUse 1 the method goes back once, shows a hint built from the item's intro text,
    // then goes back a second time; with any other value it goes back only once.
    if (n == 1)
    {
      robotol_init.goBack();
      if (isInUse == 1)
      {
        String itemIntro = ITEM.getItemIntro(it);
        String str = strDo.StrAddStrNoMalloc("已经开启，", itemIntro);
        gameCanvas.addAutoHintInGame(str);
        
        robotol_init.goBack();
      }
    }
  }
  
  /**
   * Reads a model reference: a 32-bit ID, a source path, and a byte that, when greater than 0, is
   * followed by a head image path; otherwise headPath stays null.
   */
  static MAPMANOBJ readMAPMANOBJ(NET_DATA nt)
  {
    MAPMANOBJ obj = new MAPMANOBJ();
    int id = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String path = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    byte rt = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    String headPath = null;
    if (rt > 0) {
      headPath = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    }
    // The model ID array is derived from the path here rather than read from the message.
    obj.modleIDArray = modleDo.getModleObjIDArray(path);
    obj.mapManID = id;
    obj.srcPath = path;
    // currentIndex starts at -1 for each new object.
    obj.currentIndex = -1;
    obj.headPath = headPath;
    return obj;
  }
  
  /**
   * The reply has two passes over the same count: first all player records, then one key byte per
   * player, each followed by a monster when not -1. Monster i belongs to player i, so both loops
   * must use the same count and order.
   */
  static void doReceiveGetPlayerList(NET_DATA nt)
  {
    int len = nt.len;
    T_Vector v = T_Vector.vec_create();
    receiveInit(nt);
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    int i;
    for (i = 0; i < count; i++)
    {
      PLAYER_LIST_INFO pInfo = new PLAYER_LIST_INFO();
      int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      
      MAPMANOBJ obj = readMAPMANOBJ(nt);
      
      int money = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int sw = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int monsterViewCount = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int chenghaoLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      int playerLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int ltScore = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String mapName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      byte occID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      int lmIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      byte lmZhiwei = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String lmName = "";
      // An alliance index of -1 means no alliance name follows, and lianmengName is then the empty
      // string.
      if (lmIndex != -1) {
        lmName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      byte monsterVip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      pInfo.playerID = playerID;
      pInfo.name = name;
      pInfo.manTypeObj = obj;
      pInfo.money = money;
      pInfo.sw = sw;
      pInfo.monsterViewCount = monsterViewCount;
      pInfo.chenghaoLevel = chenghaoLevel;
      pInfo.playerLevel = playerLevel;
      
      pInfo.sex = sex;
      pInfo.mapName = mapName;
      
      pInfo.ltScore = ltScore;
      
      pInfo.occID = occID;
      
      // Reset on every record, so after a non-empty list this flag is always 0.
      gameCanvas.isHaveGonghui = 0;
      
      pInfo.menpaiID = menpaiID;
      pInfo.lianmengIndex = lmIndex;
      pInfo.lianmengName = lmName;
      pInfo.lianmengZhiwei = lmZhiwei;
      pInfo.monsterVip = monsterVip;
      // Cleared here and filled in only by the second pass, so a player whose key byte is -1 keeps
      // a null monster.
      pInfo.mecheMonster = null;
      T_Vector.vec_addElement(v, pInfo);
    }
    for (i = 0; i < count; i++)
    {
      byte key = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      MONSTER m;
      PLAYER_LIST_INFO pI;
      if (key != -1)
      {
        m = readMonster(nt,  null);
        pI = (PLAYER_LIST_INFO)T_Vector.vec_elementAt(v, i);
        pI.mecheMonster = m;
      }
    }
    // A trailing 32-bit value follows the monster section and is read only after both passes.
    gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    mainMenu.gotoPlayerListState(v);
  }
  
  /**
   * Reads four 32-bit indices in the order old man, old pet, new man, new pet into the matching
   * fields of obj.
   */
  static void readATTACK_SCREEN_DO_CHANGEPOS(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    int oldManIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int oldPetIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int newManIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int newPetIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.oldManIndex = oldManIndex;
    obj.oldPetIndex = oldPetIndex;
    obj.newManIndex = newManIndex;
    obj.newPetIndex = newPetIndex;
  }
  
  /**
   * Reads an animation path, a 32-bit position, a hit byte, a bound-object index and a parent
   * index, in that order.
   */
  static void readATTACK_SCREEN_DO_PLAYANI(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    String aniPath = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    int pos = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte beHit = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    int bangdingIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int fatherIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.aniPath = aniPath;
    obj.aniPos = pos;
    obj.isAniBeHit = beHit;
    obj.bangdingObjIndex = bangdingIndex;
    obj.fatherBackObjIndex = fatherIndex;
  }
  
  /**
   * Reads the parent index, then a fight index block through readFightIndexBin, then a check byte;
   * the block must be read between the two so the check byte lines up.
   */
  static void readATTACK_SCREEN_DO_REALIVE(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.targetIndexBin = readFightIndexBin(nt);
    obj.isCheck = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
  }
  
  /**
   * The monster record comes first in this entry, before the parent index and the index block that
   * places it.
   */
  static void readATTACK_SCREEN_DO_ADDMONSTER(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
	  obj.addMonster = readMonster(nt, null);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.setIndexBin = readFightIndexBin(nt);
  }
  
  /**
   * Reads the parent index and a byte telling whether moving back needs a check.
   */
  static void readATTACK_SCREEN_DO_MOVEBACK(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.movebackNeedCheck = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
  }
  
  /**
   * Reads the hit value, five single-byte flags (recover, bomb, HP, dead, roll) in that order, and
   * finally the parent index.
   */
  static void readATTACK_SCREEN_DO_HIT(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    int hitValue = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.hitValue = hitValue;
    obj.isRecover = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isBomb = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isHp = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isDead = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isRoll = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
  }

	static void doReceiveGetServerNoice(NET_DATA nt) {
		int len = nt.len;
		receiveInit(nt);

		int gotoUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int gotoPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int gotoSessionID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.inGameDown2Version = Tool.readInt32(genData.saveData, genData.pindex, nt.len);// 游戏中二次下载版本
		gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.maxLevelUp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);// 一次升级上限
		int rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (rt >= 0) {
			// 去下载 。
			startDownVec(rt, nt);
		}

		Tool.readUTF(genData.saveData, genData.pindex, nt.len);// nowMOTD

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (gameCanvas.occupationNameArray != null)
			gameCanvas.occupationNameArray = null;
		if (gameCanvas.occupationIntroArray != null)
			gameCanvas.occupationIntroArray = null;
		gameCanvas.occupationNameArray = new String[count];
		gameCanvas.occupationIntroArray = new String[count];
		int i;
		for (i = 0; i < count; i++) {
			gameCanvas.occupationNameArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.occupationIntroArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		// 基础数据只在 chenghaoArray 尚未接收时读取
		if (gameCanvas.chenghaoArray == null) {
			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			if (gameCanvas.mapVersionArray != null)
				gameCanvas.mapVersionArray = null;

			gameCanvas.mapVersionArray = new short[count];
			for (i = 0; i < count; i++) {
				short v = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
				gameCanvas.mapVersionArray[i] = v;
			}

			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			if (gameCanvas.chenghaoArray != null)
				gameCanvas.chenghaoArray = null;

			gameCanvas.chenghaoArray = new String[count];
			for (i = 0; i < count; i++) {
				String c = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				gameCanvas.chenghaoArray[i] = c;
			}

			gameCanvas.kuangOneValue = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.kuangOnePrice = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			if (gameCanvas.robotImagePath != null) {
				gameCanvas.robotImagePath = null;
				gameCanvas.releaseRobotImageAni();
				gameCanvas.robotImageAniArray = null;
				gameCanvas.robotImageWaitCount = null;
			}
			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			gameCanvas.robotImagePath = new String[count];
			gameCanvas.robotImageAniArray = new ANI_MAP[count];
			gameCanvas.robotImageWaitCount = new byte[count];
			for (i = 0; i < count; i++) {
				gameCanvas.robotImagePath[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				gameCanvas.robotImageAniArray[i] = null;
				gameCanvas.robotImageWaitCount[i] = 0;
			}

			if (gameCanvas.chenghaoImgPath != null)
				gameCanvas.chenghaoImgPath = null;

			gameCanvas.chenghaoImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.chenghaoImg = null;

			if (gameCanvas.manTecImgPath != null)
				gameCanvas.manTecImgPath = null;

			gameCanvas.manTecImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.manTecImg = null;

			if (gameCanvas.monsterTecImgPath != null)
				gameCanvas.monsterTecImgPath = null;

			gameCanvas.monsterTecImgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.monsterTecImg = null;

			gameCanvas.oneBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.monsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.fuzhuMonsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.onSellBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.onSellMonsterBagMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.fujianItemMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.fujianMonsterMax = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.dfdCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(gameCanvas.dfdCount, nt))
				return;
			gameCanvas.dfdTypeIDArray = null;
			if (gameCanvas.dfdTypeIDArray == null) {
				gameCanvas.dfdTypeIDArray = new int[gameCanvas.dfdCount];
				for (i = 0; i < gameCanvas.dfdCount; i++) {
					gameCanvas.dfdTypeIDArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			if (otherUiModule.rankNameArray != null)
				otherUiModule.rankNameArray = null;

			count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (!isCountInPacket(count, nt))
				return;
			otherUiModule.rankNameArray = new String[count];
			for (i = 0; i < count; i++) {
				otherUiModule.rankNameArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.attackTimeCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.leitaiMapID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.leitaiDir = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.monsterOccName = new String[count];
			for (i = 0; i < count; i++) {
				gameCanvas.monsterOccName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.equipTypeArray = new EQUIP_TYPE[count];
			for (i = 0; i < count; i++) {
				gameCanvas.equipTypeArray[i] = readEquipType(nt);
			}

			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.xqRateArray = new byte[count];
			for (i = 0; i < count; i++) {
				gameCanvas.xqRateArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.stateImagePath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.stateAttArray = new STATEATT[count];
			for (i = 0; i < count; i++) {
				STATEATT sAtt = new STATEATT();
				sAtt.id = i;
				sAtt.imgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				sAtt.stateName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				sAtt.showLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				sAtt.showPos = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

				byte cc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				if (cc == 1) {
					sAtt.showAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
					sAtt.showAni = null;
				}

				sAtt.isDrawBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				gameCanvas.stateAttArray[i] = sAtt;
			}

			gameCanvas.currentScenceID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.initMapID = gameCanvas.currentScenceID;
			jx.currentS = gameCanvas.initMapID;
			gameCanvas.currentPlace = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			jx.currentP = gameCanvas.currentPlace;

			LXSMap lxsmap;
			lxsmap = gameCanvas.map.lxsmap;
			lxsmap.currentX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			lxsmap = gameCanvas.map.lxsmap;
			jx.cx = lxsmap.currentX;
			gameCanvas.initX = (short) jx.cx;

			lxsmap = gameCanvas.map.lxsmap;
			lxsmap.currentY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			lxsmap = gameCanvas.map.lxsmap;
			jx.cy = lxsmap.currentY;
			gameCanvas.initY = (short) jx.cy;

			String dirStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.currentDir = 0;
			gameCanvas.currentDir = (byte) gameCanvas.getDirectionInt(dirStr);
			jx.cdir = gameCanvas.currentDir;
			gameCanvas.initDir = (byte) jx.cdir;

			gameCanvas.moveSpeed = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.touchRate = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.aW = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.attackMaxMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.allAttackMaxMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.maxLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.maxManLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			byte ccc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.taskTypeNameArray = new String[ccc];
			int k;
			for (k = 0; k < ccc; k++) {
				gameCanvas.taskTypeNameArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			ccc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.showPlayerArray = new SHOW_PLAYER_OBJ[ccc];
			for (k = 0; k < ccc; k++) {
				int manTypeID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nx = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int ny = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int nh = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte sex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				String path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

				SHOW_PLAYER_OBJ sp = new SHOW_PLAYER_OBJ();
				sp.manTypeID = manTypeID;
				sp.nx = nx;
				sp.ny = ny;
				sp.nw = nw;
				sp.nh = nh;
				sp.sex = sex;
				sp.path = path;

				gameCanvas.showPlayerArray[k] = sp;
			}
			
			gameAttack.maxAttackHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MIN_LIANMENG_MAPID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_LIANMENG_MAPID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

			gameCanvas.monsterJICHA = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zhanchangMapID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

			byte menpaiInfoSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.menpaiIdArray = new byte[menpaiInfoSize];
			gameCanvas.menpaiNameArray = new String[menpaiInfoSize];

			for (k = 0; k < menpaiInfoSize; k++) {
				gameCanvas.menpaiIdArray[k] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				gameCanvas.menpaiNameArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.MIN_HOUSE_MAPID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_HOUSE_MAPID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.MAX_PHOTO_COUNT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.gardenMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zooMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameAttack.normalAttackJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameAttack.changePetPositionJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameAttack.useItemJDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			byte itemSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int[] itemID = new int[itemSize];
			for (i = 0; i < itemSize; i++) {
				itemID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}
			baozangManage.baozangItemIDArray = itemID;

			gameCanvas.jingpoImage1Path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			gameCanvas.jingpoImage2Path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

			bigMapManage.readBigMapInfoBinArray(nt);

			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String[] imgPathArray = new String[size];
			for (i = 0; i < size; i++) {
				imgPathArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}

			gameCanvas.imgPathArray = imgPathArray;

			gameCanvas.openPetTecPrice = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.openShenxianTecPrice = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			gameCanvas.offlineMin = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		}

		if (gotoPlayerID == -1) {
			sendGetPlayerList();
		} else {
			robotol_init.sessionID = gotoSessionID;
			sendGetPlayerDetailInfo(gotoUserID, gotoPlayerID, (byte) 1);
		}
	}

	static int getDownFileVec(T_Vector vec, NET_DATA nt) {
		int count = 0;
		while (true) {
			int userId = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (userId == -1) {
				break;
			}

			String fileName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			String filePath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int fileSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int fileV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			UPDATE_FILE fileObj = new UPDATE_FILE();
			fileObj.fileName = fileName;
			fileObj.fileSize = fileSize;
			fileObj.serverPath = filePath;
			fileObj.version = fileV;

			T_Vector.vec_addElement(vec, fileObj);
			count++;
		}

		return count;
	}

	static void doReceiveGetUpdateFileList(NET_DATA nt) {
		receiveInit(nt);

		maxDownFileCount = 0;
		maxDownFileCount = getDownFileVec(genData.updateFileVec, nt);
		allDownFile = maxDownFileCount;

		ckUpdateFile(); // 去更新

	}

	// //删除道具
	static void sendDelItemOneAll(int itemID, int count) {
		int msg = 33;
		if (count > 0) {
			msg = 94;
		}

		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemID);
		gameCanvas.writeInt32(count);
		
		sendEnd(1, null);
	}

	// //////将对方踢出组队
	static void sendKickTeamOutOl(int userID, int playerID, String name) {
		int msg = 111;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeUTF(name);

		sendEnd(1, null);
	}
	
		// //删除某个妖精
		static void sendDelMonster(int indexID){
			int msg = 36;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(indexID);
			sendEnd(1, null);
		}
		
		//删除某个物品
		static void sendDelItem(int indexID, int state){
			int msg = 28;
			ITEM it = ITEM.getItemByIndex(indexID);
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);

			int nc = 0;
			if(it.isVecItem == 1){
				nc = it.useCount;
				nc = 0;
			}
			gameCanvas.writeInt32(indexID);
			gameCanvas.writeInt32(nc);//暂时只限制修的东西就是数目都设置为0了
			sendEnd(1, null);
			
			delItemState = state;

		}

		static void sendIsPkWinCounts(int t, int m) {
			int msg = t;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID , genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(m);
			sendEnd(1, null);
		}
	
		// 判定金币等是否足够
		static void sendIsHaveEnoughMoney(int m) {
			int msg = 31;
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
			gameCanvas.writeInt32(m);
			sendEnd(1, null);
	
		}
	
		// 使用道具减数目
		static void sendUpdateItemUseCount(int indexID, int useCount, byte needDel, int rtState) {
			int msg = 29;
			useItemRtState = rtState;// 决定了返回的强制消息
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(indexID);
			gameCanvas.writeInt32(useCount);
			gameCanvas.writeInt8(needDel);
	
			sendEnd(1, null);
		}
	
		// 删除任务事件
		static void sendDelRoleEvent(int[] delArray) {
			int msg = 48;
	
			int count = Tool.getArrayCount(delArray, 0);
	
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(count);
	
			int i;
			for (i = 0; i < count; i++) {
				gameCanvas.writeInt32(delArray[i]);
			}
	
			sendEnd(1, null);
		}
	
		// /恢复任务事件
		static void sendReoverRoleEvent(int[] delArray) {
			int msg = 49;
	
			int count = Tool.getArrayCount(delArray, 0);
	
			sendGen(msg);
			writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
	
			gameCanvas.writeInt32(count);
	
			int i;
			for (i = 0; i < count; i++) {
				gameCanvas.writeInt32(delArray[i]);
			}
	
			sendEnd(1, null);
		}
	
		static int[][] readTaskAward(NET_DATA nt) {
			return null;
		}

	static TASK readTask(NET_DATA nt)
	{
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte maxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte currentCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int finishState = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needIndexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskSw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int taskIsZhu = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		taskTerm[] t = netDeal.readTaskTermArray(nt);

		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int k = 0; k < size; k++)
		{
			int allReadyCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (t != null && k < t.length && t[k] != null)
				t[k].allReadyCount = allReadyCount;
		}

		int[][] award_array = readTaskAward(nt);

		String taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte isHaveSelAward = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte isMeiri = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		TASK task = new TASK();
		task.index = index;
		task.taskID = taskID;
		task.isMeiri = isMeiri;
		task.awardArray = award_array;
		task.sw = taskSw;
		task.isZhu = (byte) taskIsZhu;
		task.taskName = taskName;
		task.needHint = 1;
		task.termArray = t;
		task.isHaveSelAward = isHaveSelAward;
		task.maxGetCount = maxCount;
		task.currentGetCount = currentCount;

		switch (finishState)
		{
		case 1:
			task.isFinish = 0;
			task.isAllFinish = 0;
			break;
		case 2:
			task.isFinish = 1;
			task.isAllFinish = 0;
			break;
		case 3:
			task.isAllFinish = 1;
			task.isFinish = 1;
			break;
		}

		task.needIndexID = needIndexID;

		return task;
	}

	static MONSTERATT readMonsterAtt(NET_DATA nt)
	{
		MONSTERATT mAtt = new MONSTERATT();

		mAtt.manCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mAtt.monsterName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		mAtt.monsterImgObj = readMAPMANOBJ(nt);

		return mAtt;
	}

	static FIGHT_BIN readFightBin(NET_DATA nt)
	{
		int i;
		int currentIndex = 0;
		byte isOur;
		int temp;
		FIGHT_BIN fb = new FIGHT_BIN();
		fb.monsterArray = null;
		fb.monsterVecArray = null;
		fb.playerArray = null;

		byte zz = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (zz == 1)
		{
			String zhenfaAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			fb.zhenfaAniPath = zhenfaAniPath;
		}

		isOur = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fb.isOur = isOur;
		if (isOur == 1)
		{
			currentIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.myIndex = currentIndex;
			gameAttack.isAutoFightFromServer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}

		int count = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		fb.monsterArray = new MONSTER[count];
		fb.monsterVecArray = new T_Vector[count];
		fb.playerArray = new FRIEND_OBJ_NET_NPC[count];
		fb.manXiaoguoArray = new XIAOGUO[count];
		fb.monsterXiaoguoArray = new XIAOGUO[count];
		fb.manXiaoguoVectorArray = new T_Vector[count];
		fb.monsterXiaoguoVectorArray = new T_Vector[count];

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp != -1)
			{
				int uID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int pID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MAPMANOBJ manTypeObj = readMAPMANOBJ(nt);
				String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
				int petMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte menpaiID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

				FRIEND_OBJ_NET_NPC nn = new FRIEND_OBJ_NET_NPC();
				nn.userID = uID;
				nn.playerID = pID;
				nn.name = name;
				nn.manTypeObj = manTypeObj;
				nn.petMonsterIndex = petMonsterIndex;
				nn.menpaiID = menpaiID;

				nn.fightStateStr = "准备中";
				fb.playerArray[i] = nn;
			}
			else
			{
				fb.playerArray[i] = null;
			}
		}

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp == -1)
			{
				fb.monsterVecArray[i] = null;
			}
			else
			{
				int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
				fb.monsterVecArray[i] = T_Vector.vec_create();
				for (int j = 0; j < size; j++)
				{
					MONSTER m;
					if (isOur == 1 && i == currentIndex)
					{
						int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
						m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
						m.lastHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					}
					else
					{						
						m = netDeal.readMonsterHaveItemFirstInFight(nt);
					}
					if (m != null)
					{
						m.isCanAttack = 1;
						m.isAction = 0;
						gameAttack.releaseMonsterStateObjVec(m);

						if (fb.playerArray[i] != null)
							m.manTypeObj = fb.playerArray[i].manTypeObj;
						else
							m.manTypeObj = null;

						m.playerBin = fb.playerArray[i];
						T_Vector.vec_addElement(fb.monsterVecArray[i], m);
					}
				}
			}
		}

		for (i = 0; i < count; i++)
		{
			temp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (temp == -1)
			{
				fb.monsterArray[i] = null;
			}
			else
			{
				int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MONSTER m = gameAttack.getMonsterFromIndexVec(fb.monsterVecArray[i], monsterIndex);
				fb.monsterArray[i] = m;
			}
		}

		fb.offsetArray = new byte[count];
		for (i = 0; i < count; i++)
		{
			fb.offsetArray[i] = 0;
		}
		fb.xArray = new short[count];
		fb.yArray = new short[count];

		if (isOur == 1)
		{
			fb.side = 1;
		}
		else
		{
			fb.side = -1;
		}

		if (isOur == 1)
		{
			if (gameCanvas.mainPatIndex != -1)
			{
				boolean ck = false;
				for (i = 0; i < fb.monsterArray.length; i++)
				{
					if (fb.monsterArray[i] != null)
					{
						if (fb.monsterArray[i].indexID == gameCanvas.mainPatIndex)
						{
							gameAttack.myPetIndex = i;
							ck = true;
							break;
						}
					}
				}
				if (ck == false)
					gameAttack.myPetIndex = -1;
			}
			else
			{
				gameAttack.myPetIndex = -1;
			}
		}

		return fb;
	}

	static MAN_MONSTER_TEC_OBJ readMONSTER_TEC_OBJ(NET_DATA nt)
	{
		MAN_MONSTER_TEC_OBJ obj = new MAN_MONSTER_TEC_OBJ();
		obj.tecID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.tecLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.isZhu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.magCost = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		obj.lifeCost = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		obj.lifeCostPer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.JDL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.targetSelID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.imgTypeID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgInAttackTypeID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.imgInAttackID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.frameImgID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		return obj;
	}

	static MONSTER readMonsterSimpleInFight(NET_DATA nt, MONSTER nowM)
	{
		int currentLife = 0, baseLife = 0, maxLife = 0, currentMag = 0, baseMag = 0, maxMag = 0;

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		// skipped, not used here
		Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] myAttArray = null;
		if (rt != -1)
		{
			byte x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			myAttArray = new int[checkCount(x, nt)][checkCount(y, nt)];
			for (int i = 0; i < x; i++)
			{
				for (int j = 0; j < y; j++)
				{
					myAttArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			currentLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			currentMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}

		// skipped, not used here
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		if (nowM == null)
		{
			nowM = new MONSTER();
			MONSTER.initItem(nowM);
		}

		nowM.indexID = indexID;

		nowM.myAttArray = myAttArray;

		nowM.currentLife = currentLife;
		nowM.maxLife = maxLife;
		nowM.baseLife = baseLife;

		nowM.currentMag = currentMag;
		nowM.maxMag = maxMag;
		nowM.baseMag = baseMag;

		return nowM;
	}

	static MONSTER readMonsterFirstInFight(NET_DATA nt, MONSTER nowM)
	{
		int currentLife = 0, baseLife = 0, maxLife = 0, currentMag = 0, baseMag = 0, maxMag = 0;

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String name = "";
		int ttt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (ttt == 1)
		{
			name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		int monsterID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int level = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte isAlive = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] myAttArray = null;
		if (rt != -1)
		{
			byte x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			byte y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			myAttArray = new int[checkCount(x, nt)][checkCount(y, nt)];
			for (int i = 0; i < x; i++)
			{
				for (int j = 0; j < y; j++)
				{
					myAttArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}

			currentLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxLife = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			currentMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			baseMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			maxMag = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}

		MONSTERATT mAtt = readMonsterAtt(nt);

		byte curentColorType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte needAttackMove = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte standActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte moveActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte attackActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte beHitActID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int lastHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int targetOffsetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte monsterType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int size = checkCount(Tool.readInt32(genData.saveData, genData.pindex, nt.len), nt);
		MAN_MONSTER_TEC_OBJ[] tecObjArray = new MAN_MONSTER_TEC_OBJ[size];
		for (int i = 0; i < size; i++)
		{
			MAN_MONSTER_TEC_OBJ obj = readMONSTER_TEC_OBJ(nt);
			tecObjArray[i] = obj;
		}

		if (nowM == null)
		{
			nowM = new MONSTER();
			MONSTER.initItem(nowM);
		}

		nowM.indexID = indexID;
		nowM.name = name;
		nowM.monsterID = (short) monsterID;
		nowM.isAlive = isAlive;
		nowM.level = level;
		nowM.monsterType = monsterType;
		nowM.targetOffsetX = targetOffsetX;
		nowM.lastHp = lastHp;
		nowM.tempHp = 0;
		nowM.currentColorType = curentColorType;
		nowM.needAttackMove = needAttackMove;
		nowM.standAniActID = standActID;
		nowM.moveAniActID = moveActID;
		nowM.attackAniActID = attackActID;
		nowM.beHitAniActID = beHitActID;

		nowM.monsterAtt = mAtt;

		nowM.currentLife = currentLife;
		nowM.baseLife = baseLife;
		nowM.maxLife = maxLife;

		nowM.currentMag = currentMag;
		nowM.baseMag = baseMag;
		nowM.maxMag = maxMag;

		nowM.myAttArray = myAttArray;

		nowM.tecObjArray = tecObjArray;

		return nowM;
	}

/*
 * Decodes monster records from the received byte buffer and builds outgoing requests for the
 * server's message queue. readMonster and its helpers all read from genData.saveData at the shared
 * cursor genData.pindex, so fields must be consumed in exactly the order the sender wrote them.
 * Every send method follows the same sequence: sendGen opens an output stream and creates the
 * static nd with the message id, the payload is written through gameCanvas, and sendEnd closes the
 * stream, attaches the bytes to nd and appends it to genData.sendDataVec. Because nd is a single
 * static, only one message can be under construction at a time.
 */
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

/*
 * Builds request messages for the game server and handles three of its replies. Every send method
 * follows one fixed order: sendGen with the message code, then writeDataHead with that code plus
 * the logged-in userID, playerID and sessionID, then the payload fields through gameCanvas write
 * calls, and finally sendEnd. The payload is written through shared gameCanvas calls between
 * sendGen and sendEnd, so the steps must not be reordered or interleaved. The do methods take a
 * NET_DATA reply, call receiveInit first, then read values from genData.saveData at genData.pindex
 * and update gameCanvas. Two static fields keep small pieces of request state.
 */
	/**
	 * Set only by sendDoUseItem from its t argument; t is kept here rather than sent.
	 */
	static int doUseItemState;
	/**
	 * Starts at 1, and sendGetPkList sets it back to 1 on every request.
	 */
	static byte isPkListState = 1;

	static void sendOPTION_SET_OL(byte pr1, byte pr2, byte pr3, byte pr4,
			byte pr5, byte pr6, byte pr7, byte pr8, byte pr9, byte pr10,
			byte pr11) {
		int msg = 172;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// A count byte of 11 goes ahead of the eleven option bytes, so adding or removing a
		// parameter means changing this count as well.
		gameCanvas.writeInt8(11);
		gameCanvas.writeInt8(pr1);
		gameCanvas.writeInt8(pr2);
		gameCanvas.writeInt8(pr3);
		gameCanvas.writeInt8(pr4);
		gameCanvas.writeInt8(pr5);
		gameCanvas.writeInt8(pr6);
		gameCanvas.writeInt8(pr7);
		gameCanvas.writeInt8(pr8);
		gameCanvas.writeInt8(pr9);
		gameCanvas.writeInt8(pr10);
		gameCanvas.writeInt8(pr11);
		sendEnd(1, null);
	}

	static void sendGotoBigMapOl(int placeID) {
		int msg = 63;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(placeID);
		sendEnd(1, null);
	}

	static void sendUpdateInAttackScreen() {
		int msg = 80;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Unlike most requests here, this one and the big-map update below end with sendEnd(0,
		// null) rather than sendEnd(1, ...).
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);

		sendEnd(0, null);
	}

	static void sendUpdateInBigWorldMap() {

		int msg = 64;
		int s, ccc, i;
		String ccc1;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(gameCanvas.currentInGameDownVersion);

		// Payload is a one-byte count and then one byte per queued string, each turned into a
		// number by strDo.strToInt; for example a queue holding "3" and "12" writes 2, 3, 12. A
		// null queue writes a lone 0.
		if (bigWorldMap.waitBgVec != null) {
			ccc = T_Vector.vec_getSize(bigWorldMap.waitBgVec);
			gameCanvas.writeInt8(ccc);
			for (i = 0; i < ccc; i++) {
				ccc1 = (String) T_Vector.vec_elementAt(bigWorldMap.waitBgVec,
						i);
				s = strDo.strToInt(ccc1);
				gameCanvas.writeInt8(s);
			}
			// Released only after the loop, because the loop still reads its entries.
			Tool.releaseVectorNoNULL(bigWorldMap.waitBgVec);
		} else
			gameCanvas.writeInt8(0);

		sendEnd(0, null);
	}

	static void sendGetMyShopOl(int userID, int playerID) {
		int msg = 76;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// The shop lookups (codes 76, 67 and 71) share this payload: the target shop's userID and
		// playerID, separate from the sender identity already in the head.
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void sendGetOwnerItemShopOl(int userID, int playerID) {
		int msg = 67;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void sendGetOwnerMonsterShopOl(int userID, int playerID) {
		int msg = 71;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);
	}

	static void doDO_ALLREPAIR_OL(NET_DATA nt) {

		receiveInit(nt);

		// The index read first picks which entry of gameCanvas.allMonsterVec readMonster fills
		// from the rest of the reply.
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(
				gameCanvas.allMonsterVec, index);

		readMonster(nt, m);

		gameCanvas.addAutoHintInGame("已经维修完毕");
		robotol_init.goBack();
	}

	static void doGET_ALLREPAIR_PRICE_OL(NET_DATA nt) {

		receiveInit(nt);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		// The price is built into the confirmation text; for a price of 500 the hint reads the
		// fixed prefix, then 500, then the question.
		String temp = strDo.intToStr(price);
		String str = strDo.StrAddStrNoMalloc(
				strDo.StrAddStrNoMalloc("维修身上所有装备需要支付金钱 ", temp), ",是否确定？");

		// goBack runs before the hint opens, and the quoted price is kept in
		// gameCanvas.allRepairPrice with isAllRepair set to 1.
		robotol_init.goBack();

		gameCanvas.isAllRepair = 1;

		gameCanvas.allRepairPrice = price;

		gameCanvas.gotoHint(str);

	}

	static void doUPDATE_CURRENTEVENTID_OL(NET_DATA nt) {

		// Only receiveInit runs; nothing from the reply is read here.
		receiveInit(nt);

	}

	static void sendPutMonsterOnSellOl(int price, int nengliangkuai,
			int monsterIndex) {
		int msg = 66;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Field order is price, nengliangkuai, then the monster index; the item version below adds
		// a count after the index.
		gameCanvas.writeInt32(price);
		gameCanvas.writeInt32(nengliangkuai);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendPutImteOnSellOl(int price, int nengliangkuai,
			int itemIndex, int count) {
		int msg = 65;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(price);
		gameCanvas.writeInt32(nengliangkuai);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(count);

		sendEnd(1, null);
	}

	static void sendPutMonsterOffSellOl(int indexID) {
		int msg = 72;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	static void sendPutItemOffSellOl(int indexID) {
		int msg = 68;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	static void sendBuyOnwerMonsterOl(int shopUserID, int shopPlayerID,
			int monsterIndex, byte isFromTaobao) {
		int msg = 74;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Order is shop owner userID, playerID, monster index, then the one-byte isFromTaobao
		// flag.
		gameCanvas.writeInt32(shopUserID);
		gameCanvas.writeInt32(shopPlayerID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(isFromTaobao);

		sendEnd(1, null);
	}

	static void sendBuyOnwerItemOl(int shopUserID, int shopPlayerID, ITEM it,
			byte isFromTaobao) {
		int msg = 69;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(shopUserID);
		gameCanvas.writeInt32(shopPlayerID);
		// A fixed 1 is always written ahead of the item index, whatever the ITEM holds.
		gameCanvas.writeInt32(1);
		gameCanvas.writeInt32(it.index);
		gameCanvas.writeInt8(isFromTaobao);

		sendEnd(1, null);
	}

	static void sendGetPlayerOl(String playerName) {
		int msg = 106;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(playerName);

		sendEnd(1, null);
	}

	static void sendGET_MONSTERATT_LIST_OL(int[] monsterIDArray) {
		int msg = 173;
		int count, i;

		// The count from Tool.getArrayCount(monsterIDArray, 0) sets both the written length and
		// how many IDs follow, so the two always agree.
		count = Tool.getArrayCount(monsterIDArray, 0);

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(count);

		for (i = 0; i < count; i++)
			gameCanvas.writeInt32(monsterIDArray[i]);

		sendEnd(1, null);
	}

	static void sendDoUseItem(int itemIndex, int monsterIndex, int t) {

		int msg = 75;

		// Stored before the request is built; t is not part of the payload.
		doUseItemState = t;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendGetGoodDetail(int goodID, int t, int type) {

		// The message code comes from the caller's t, so this one payload shape, goodID then type,
		// serves whatever codes callers pass.
		int msg = t;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(goodID);
		gameCanvas.writeInt32(type);

		sendEnd(1, null);
	}

	static void sendSET_PERSONAL_INTRO_OL(String str) {

		int msg = 224;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(str);

		sendEnd(1, null);

	}

	static void sendAllAliveEventOl(int price) {

		int msg = 95;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(price);

		sendEnd(1, null);

	}

	static void sendUpdateServerPlayerCount() {

		int msg = 96;

		sendGen(msg);

		// Writes only the code as a 16-bit value in place of writeDataHead, so no user, player or
		// session IDs go out.
		gameCanvas.writeInt16((short) msg);

		sendEnd(0, null);
	}

	static void sendRobotNameOl(int monsterIndex, String name) {

		int msg = 115;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterIndex);

		gameCanvas.writeUTF(name);

		sendEnd(1, null);
	}

	static void sendMailOl(String title, String content, int sendUserID,
			int sendPlayerID, String sendName) {

		int msg = 117;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeUTF(title);
		gameCanvas.writeUTF(content);
		gameCanvas.writeInt32(sendUserID);
		gameCanvas.writeInt32(sendPlayerID);
		gameCanvas.writeUTF(sendName);

		{
			int s, i;

			// Item block: a leading 0, then an itemIndex and useCount pair per attachment, closed
			// by -1; with no items only -1 is written. For example, items (5,1) and (9,3) write 0,
			// 5, 1, 9, 3, -1.
			if (T_Vector.vec_getSize(mailModle.itemFujianVec) > 0) {
				gameCanvas.writeInt32(0); // 物品附件标志

				s = T_Vector.vec_getSize(mailModle.itemFujianVec);

				for (i = 0; i < s; i++) {
					FUJIANITEM itF = (FUJIANITEM) T_Vector.vec_elementAt(
							mailModle.itemFujianVec, i);

					gameCanvas.writeInt32(itF.itemIndex);
					gameCanvas.writeInt32(itF.useCount);
				}
				gameCanvas.writeInt32(-1);
			} else
				gameCanvas.writeInt32(-1);

			// Monster block uses a different shape: the count followed by each indexID, or a lone
			// -1 when there are none.
			s = T_Vector.vec_getSize(mailModle.monsterFujianVec);

			if (s > 0) {
				gameCanvas.writeInt32(s); // 宝宝附件标志

				for (i = 0; i < s; i++) {
					MONSTER m = (MONSTER) T_Vector.vec_elementAt(
							mailModle.monsterFujianVec, i);

					gameCanvas.writeInt32(m.indexID);
				}
			} else {
				gameCanvas.writeInt32(-1); // 宝宝附件标志
			}

			// Each of the four amounts is sent as is when above zero, and both zero and negative
			// values become -1.
			if (mailModle.giveMoney > 0)
				gameCanvas.writeInt32(mailModle.giveMoney); // 金币发送标志
			else
				gameCanvas.writeInt32(-1); // 金币发送标志

			if (mailModle.shouMoney > 0)
				gameCanvas.writeInt32(mailModle.shouMoney); // 金币收取标志
			else
				gameCanvas.writeInt32(-1); // 金币收取标志

			if (mailModle.giveNengliangkuai > 0)
				gameCanvas.writeInt32(mailModle.giveNengliangkuai); // 能量块发送标志
			else
				gameCanvas.writeInt32(-1); // 能量块发送标志

			if (mailModle.shouNengliangkuai > 0)
				gameCanvas.writeInt32(mailModle.shouNengliangkuai); // 能量块收取标志
			else
				gameCanvas.writeInt32(-1); // 能量块收取标志

		}

		// Unlike the other sends, this one passes a status text to sendEnd.
		sendEnd(1, "邮件发送中...");

	}

	static void sendGetPkList(int level, byte t) {

		int msg = 121;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// level and t are each written as a single byte.
		gameCanvas.writeInt8(level);
		gameCanvas.writeInt8(t);

		isPkListState = 1;

		sendEnd(1, null);
	}

	static void sendGetTipsOl(byte gotoState) {
		int msg = 129;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt8(gotoState);

		sendEnd(1, null);
	}

	static void sendGetEventScript(BASEOBJ obj, int beid) {
		int msg = 138;
		sendGen(msg);
		// The object is stored in gameCanvas.currentDoBaseObj2 and its events released before the
		// head is written; its id, type and task fields follow beid in the payload.
		gameCanvas.currentDoBaseObj2 = obj;

		Tool.releaseBaseObjEvent(obj);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(obj.objID);
		gameCanvas.writeInt32(beid);
		gameCanvas.writeInt32(obj.objType);
		gameCanvas.writeInt32(obj.task);
		gameCanvas.writeInt32(obj.taskState);
		gameCanvas.writeInt32(obj.eTask);
		gameCanvas.writeInt32(obj.eTaskState);

		sendEnd(1, null);
	}

	static void sendFindPathOl(int t, int smapID, int sx, int sy, int dmapID,
			int dx, int dy) {
		int msg = t;

		// Set on every call, including the early returns below that send no path request.
		gameCanvas.isFindPath = 1;

		// Only code 149 records the destination in destMapID, destX and destY and clears old
		// paths; any other code just drops movePath.
		if (t == 149) {
			gameCanvas.isLast = 0;
			gameCanvas.destMapID = dmapID;
			gameCanvas.destX = dx;
			gameCanvas.destY = dy;
			gameCanvas.releaseAllPath();

			// Two cross-map cases send sendAddChenghao2Ol instead of a path request, parking the
			// destination in nfDmapID, nfDX and nfDY with needFindAll set to 1. For example, going
			// from map 5 to map 7 where 7 passes isLianmengMapID and lianmengIndex is 2 sends code
			// 321 with 2 and returns.
			if (smapID != dmapID) {
				if (gameCanvas.isLianmengMapID(dmapID) == 1
						&& gameCanvas.lianmengIndex != -1) {
					gameCanvas.needFindAll = 1;
					gameCanvas.nfDmapID = dmapID;
					gameCanvas.nfDX = dx;
					gameCanvas.nfDY = dy;
					sendAddChenghao2Ol(321,
							gameCanvas.lianmengIndex);

					return;
				}

				// Leaving a map that passes isLianmengMapID for one that does not sends code 210;
				// this case does not look at lianmengIndex.
				if (gameCanvas.isLianmengMapID(smapID) == 1
						&& gameCanvas.isLianmengMapID(dmapID) == 0) {
					gameCanvas.needFindAll = 1;
					gameCanvas.nfDmapID = dmapID;
					gameCanvas.nfDX = dx;
					gameCanvas.nfDY = dy;
					sendAddChenghao2Ol(210,
							gameCanvas.lianmengIndex);

					return;
				}
			}
		} else {
			if (gameCanvas.movePath != null) {
				gameCanvas.movePath = null;
			}
		}

		// Reached for any code other than 149, and for 149 when source and destination maps match
		// or neither map case above applies.
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(smapID);
		gameCanvas.writeInt32(sx);
		gameCanvas.writeInt32(sy);
		gameCanvas.writeInt32(dmapID);
		gameCanvas.writeInt32(dx);
		gameCanvas.writeInt32(dy);

		sendEnd(1, "寻路中...");
	}

	static void sendGetEventAreaOl(int mapID, int nextEventID, int npcID) {

		int msg = 139;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(mapID);
		gameCanvas.writeInt32(nextEventID);
		gameCanvas.writeInt32(npcID);

		sendEnd(1, null);
	}

	static void sendOpenPresentOl(int presentID, int itemIndex) {

		int msg = 142;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// itemIndex goes before presentID, the reverse of the parameter order.
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(presentID);

		sendEnd(1, null);
	}

	static void sentUPDATE_ITEM_ISINUSE_OL(int itemIndex, byte isInUse) {
		int msg = 144;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt8(isInUse);

		sendEnd(1, null);
	}

	static void sendTouxianLevelupOl() {
		int msg = 146;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		sendEnd(1, null);
	}

	static void sendHECHENG_OVER_OL(int newMonsterID, int monsterIndex1,
			int monsterIndex2, int itemIndex) {
		int msg = 153;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Same three fields as the start request (code 152), with newMonsterID placed ahead of
		// them.
		gameCanvas.writeInt32(newMonsterID);
		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	static void sendSTART_HECHENG_OL(int state, int monsterIndex1,
			int monsterIndex2, int itemIndex) {
		int msg = 152;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	static void sendGET_MONSTER_INTRO_OL(int monsterID) {

		int msg = 156;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	static void sendSELL_WAIT_OL(int tUserID, int tPlayerID) {
		int msg = 161;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);

		// Ends with sendEnd(0, null), like the set-player-ok request below.
		sendEnd(0, null);
	}

	static void sendGET_MAIL_FUJIAN_OL(int mailIndex) {
		int msg = 164;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(mailIndex);

		sendEnd(1, null);
	}

	static void sendSET_PLAYER_OK_OL() {
		int msg = 195;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		sendEnd(0, null);
	}

	static void sendATTACK_SCREEN_DO_NOTHING(int attackT) {
		// All four attack-screen sends share code 183 and differ only in what follows attackT;
		// each clears gameAttack.isStartAttackTimeCount before sendEnd.
		int msg = 183;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);

		gameAttack.isStartAttackTimeCount = 0;

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_CATCH(int attackT, int itemIndex,
			int monsterIndex) {
		int msg = 183;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_GUNATTACK(int attackT, int targetIndex,
			fightIndexBin[] targetBinArray) {
		int msg = 183;
		int i;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);

		// With no array, a count of 1 and targetIndex are sent; otherwise targetIndex is ignored
		// and the count from Tool.getArrayCount is followed by that many entries written by
		// writeFightIndexBin.
		if (targetBinArray == null) {
			gameCanvas.writeInt32(1); // 群攻的目标个数
			gameCanvas.writeInt32(targetIndex);
		} else {
			int ccc = Tool.getArrayCount(targetBinArray, 0);
			gameCanvas.writeInt32(ccc); // 群攻的目标个数

			for (i = 0; i < ccc; i++)
				writeFightIndexBin(targetBinArray[i]);
		}

		sendEnd(1, null);
	}

	static void sendATTACK_SCREEN_DO_NORMALATTACK(int attackT, int targetInex) {
		int msg = 183;

		gameAttack.isStartAttackTimeCount = 0;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		gameCanvas.writeInt32(attackT);
		gameCanvas.writeInt32(targetInex);

		sendEnd(1, null);
	}

	static void sendUSE_HAOGAN_ITEM_OL(int targetUserID, int targetPlayerID,
			int itemIndex) {
		int msg = 216;

		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);

		// Payload is the target userID, target playerID and the item index, in that order.
		gameCanvas.writeInt32(targetUserID);
		gameCanvas.writeInt32(targetPlayerID);
		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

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

/*
 * Builds the client's outgoing requests, turns incoming byte chunks into NET_DATA messages, and
 * holds a few handlers that apply server replies to game state. Every request follows one order:
 * sendGen(msg) first, then the message number and identity fields (usually through writeDataHead),
 * then the body written through gameCanvas, and sendEnd last. doReceiveData keeps a partly
 * received packet in the static fields tempDataBuffer, tempBufferSize, nowDataSize and isOneR
 * between calls, so the chunks of one packet must arrive in order. Reply handlers read their
 * fields after netDeal.receiveInit(nt), in the order the message carries them.
 */
/**
 * The Class netDeal.
 */
	/**
	 * 删除玩家.
	 *
	 * @param playerID the player id
	 * @param userID the user id
	 */
	static void sendDelPlayerEvent(int playerID, int userID) {
		final int msg = 18;
		sendGen(msg);
		// The header takes the caller's userID and playerID rather than genData.loginInfo, so the
		// request names the character to delete.
		writeDataHead(msg, userID, playerID, robotol_init.sessionID);
		sendEnd(1, "正在删除角色");

	}

	/**
	 * 回答玩家请求.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 * @param tName the t name
	 */
	static void sendInviteAddTeamAnswer(int msgType, int tUserID, int tPlayerID, String tName) {
		// The message number comes from the caller, so one routine answers several request kinds;
		// the body is the other player's user ID, player ID and name, after the 14-byte header.
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		gameCanvas.writeUTF(tName);
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendPkAnswer(int tUserID, int tPlayerID) {
		final int msg = 58;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Message 58 carries only the challenger's user and player IDs; unlike
		// sendInviteAddTeamAnswer, no name follows.
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在答复玩家决斗请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param rt the rt
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendEXIT_TEAM_OL(byte rt, int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The result byte rt goes before the two target IDs; the write order here is the field
		// order on the wire.
		gameCanvas.writeInt8(rt);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 拒绝.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendMakeFriendAnswerNoHint(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		// This variant always appends a 0 byte and passes 0 instead of 1 to sendEnd; otherwise the
		// body matches sendMakeFriendAnswer.
		gameCanvas.writeInt8(0);
		sendEnd(0, "正在答复玩家请求!");
	}

	/**
	 * 回答玩家请求.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendMakeFriendAnswer(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		// Only message type 23 gets the trailing 1 byte; other types send just the two IDs, so the
		// body length depends on msgType.
		if (msgType == 23) {
			gameCanvas.writeInt8(1);
		}
		sendEnd(1, "正在答复玩家请求!");
	}

	/**
	 * 删mail.
	 *
	 * @param mailIndex the mail index
	 * @param msgType the msg type
	 */
	static void sendDelMailOl(int mailIndex, int msgType) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The mail is named by its index only, and sendEnd gets a null hint.
		gameCanvas.writeInt32(mailIndex);
		sendEnd(1, null);
	}

	/**
	 * 删除好友.
	 *
	 * @param msgType the msg type
	 * @param tUserID the t user id
	 * @param tPlayerID the t player id
	 */
	static void sendDelFriendEvent(int msgType, int tUserID, int tPlayerID) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(tUserID);
		gameCanvas.writeInt32(tPlayerID);
		sendEnd(1, "正在删除好友");
	}

	/**
	 * 删除黑名单.
	 *
	 * @param msgType the msg type
	 * @param index the index
	 */
	static void sendDelBlackNameEvent(int msgType, int index) {
		final int msg = msgType;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// Black-list entries are named by index, not by user and player IDs as in
		// sendDelFriendEvent.
		gameCanvas.writeInt32(index);
		sendEnd(1, "正在从黑名单中删除");
	}

	/**
	 * 添加新玩家.
	 *
	 * @param playerName the player name
	 * @param manTypeID the man type id
	 */
	static void sendAddNewPlayerEvent(String playerName, int manTypeID) {
		try {
			final int msg = 17;
			sendGen(msg);

			// The header is written by hand instead of through writeDataHead because no player ID
			// exists yet: message number, user ID, then session ID.
			gameCanvas.writeInt16((short) msg);
			gameCanvas.writeInt32(genData.loginInfo.userID);
			gameCanvas.writeInt32(robotol_init.sessionID);
			gameCanvas.writeUTF(playerName);
			gameCanvas.writeInt8(mainMenu.sex_Female);
			// Maps the menu's job selection to the job code that is sent: selection 0→0, 1→3, 2→1,
			// 3→2. Any other selection leaves 0; for example, work_styleSel 2 sends 1.
			int work_type = 0;
			switch (mainMenu.work_styleSel) {
			case 0:
				work_type = 0;
				break;
			case 1:
				work_type = 3;
				break;
			case 2:
				work_type = 1;
				break;
			case 3:
				work_type = 2;
				break;
			}
			gameCanvas.writeInt8(work_type);
			gameCanvas.writeUTF(mainMenu.path);
			sendEnd(1, "正在添加新角色");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 聊天.
	 *
	 * @param chatInfo the chat info
	 * @param isL the is l
	 */
	static void sendChatInfo(CHAT_INFO chatInfo, byte isL) {
		final int msg = 11;
		sendGen(msg);
		// Chat uses its own header order rather than writeDataHead: message number, then the isL
		// byte, chat type, user ID, player ID and session ID.
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeInt8(isL);
		gameCanvas.writeInt16((short) chatInfo.chatType);
		gameCanvas.writeInt32(chatInfo.userID);
		gameCanvas.writeInt32(chatInfo.playerID);
		gameCanvas.writeInt32(robotol_init.sessionID);
		gameCanvas.writeUTF(chatInfo.nickName);
		gameCanvas.writeUTF(chatInfo.chatInfo);

		// Three counted lists follow. Each is a 32-bit count and then one 32-bit index per linked
		// item, monster and task; an empty list sends only a 0 count.
		int size = T_Vector.vec_getSize(gameCanvas.talkItem);
		gameCanvas.writeInt32(size);
		int i = 0;
		for (i = 0; i < size; i++) {
			ITEM it = (ITEM) T_Vector.vec_elementAt(gameCanvas.talkItem, i);
			gameCanvas.writeInt32(it.index);
		}

		size = T_Vector.vec_getSize(gameCanvas.talkMonster);
		gameCanvas.writeInt32(size);
		for (i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.talkMonster, i);
			gameCanvas.writeInt32(m.indexID);
		}

		size = T_Vector.vec_getSize(gameCanvas.talkTask);
		gameCanvas.writeInt32(size);
		for (i = 0; i < size; i++) {
			TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.talkTask, i);
			gameCanvas.writeInt32(t.index);
		}

		// -1 is sent when no union is linked.
		int bangpaiIndex = -1;
		if (gameCanvas.talkUnionIndex != -1) {
			bangpaiIndex = gameCanvas.talkUnionIndex;
		}
		gameCanvas.writeInt32(bangpaiIndex);
		// Only chat type 4 carries the target user and player IDs.
		if (chatInfo.chatType == 4) {
			gameCanvas.writeInt32(chatInfo.targetUserID);
			gameCanvas.writeInt32(chatInfo.targetPlayerID);
		}
		gameCanvas.writeInt8(chatInfo.isAddLmChat);
		sendEnd(0, null);

	}

	/**
	 * 切换场景.
	 *
	 * @param nextSID the next sid
	 * @param x the x
	 * @param y the y
	 * @param dir the dir
	 */
	static void sendScenceChangeEvent(int nextSID, int x, int y, int dir) {
		final int msg = 10;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		// Each value is narrowed to 16 bits, so values outside -32768..32767 wrap; for example, x
		// = 40000 is sent as -25536.
		gameCanvas.writeInt16((short) nextSID);
		gameCanvas.writeInt16((short) x);
		gameCanvas.writeInt16((short) y);
		gameCanvas.writeInt16((short) dir);
		sendEnd(1, "正在切换场景，请稍等");
	}

	/**
	 * 请求服务器返回下载文件信息.
	 *
	 * @param fileName the file name
	 * @param memory the memory
	 */
	static void sendGET_DOWN_FILE_INFO(String fileName, int memory) {
		int msg = 604;
		// The server index switches to robotol_init.portServerIndex, and NewTheard.severUIL
		// switches to NewTheard.StringUIL, before the request is built.
		currentServerIndex = robotol_init.portServerIndex;
		NewTheard.severUIL = NewTheard.StringUIL;
		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(fileName);
		gameCanvas.writeInt32(memory);
		gameCanvas.writeUTF(qudaoManage.qudaoName);
		// The requested name is also kept in multyThreadDownFile.fileName.
		multyThreadDownFile.fileName = fileName;
		sendEnd(1, "获取文件信息");
	}

	/**
	 * 下载文件.
	 *
	 * @param fileNameObj the file name obj
	 * @param isShowDownLoad the is show down load
	 * @param isFirstDown the is first down
	 * @return the byte
	 */
	static byte sendDownLoadFile(UPDATE_FILE fileNameObj, int isShowDownLoad, boolean isFirstDown) {
		int msg = 3;
		// A first request resets the progress counters and stores the file's name, size and
		// version in genData. Later calls for the same file skip this and only send another byte
		// range.
		if (isFirstDown) {
			genData.downFileSize = 0;
			genData.fileSize = 0;
			genData.showDownFileSize = 0;
			// Returns 0 without sending when there is no file or isNeedUpdate reports 0. In the
			// second case, when progress is shown, isFileDownOver is set to 1.
			if (fileNameObj == null) {
				return 0;
			}
			try {
				if (isNeedUpdate(fileNameObj.fileName, fileNameObj.version) == 0) {
					if (isShowDownLoad == 1) {
						genData.isFileDownOver = 1;
					}
					return 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// ckSendDown keeps the show-progress flag for this file.
			netDeal.ckSendDown = (byte) isShowDownLoad;
			genData.fileNameObj = fileNameObj;
			genData.nowFileName = strDo.StrAddStr(fileNameObj.fileName, "");
			genData.nowFileMaxSize = fileNameObj.fileSize;
			genData.currentFileSize = 0;
			genData.nowFileVersion = fileNameObj.version;
			// Any existing local copy of the file is removed before the first range is requested.
			Tool.mrc_remove(strDo.StrAddStr("", fileNameObj.fileName));
		}
		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(fileNameObj.fileName);
		gameCanvas.writeUTF(fileNameObj.serverPath);
		// The byte range comes from genData.startByte and genData.stopByte, which this method
		// never sets, so callers must set them first.
		gameCanvas.writeInt32(genData.startByte);
		gameCanvas.writeInt32(genData.stopByte);

		// Only a shown, first request gets a hint text and turns on percent display; every other
		// request goes out with sendEnd(0, null).
		if (isShowDownLoad == 1 && isFirstDown) {
			sendEnd(1, strDo.StrAddStrNoMalloc("正在下载文件 ", fileNameObj.fileName));
			gameCanvas.isPercent = 1;
			gameCanvas.nowCount = 0;
		} else {
			sendEnd(0, null);
		}
		// Returns 1 whenever a request was sent.
		return 1;
	}
	/** The temp data buffer. */
	static byte[] tempDataBuffer;

	/** The is one r. */
	static byte isOneR = 1;

	/** The now data size. */
	static int nowDataSize = 0;

	/**
	 * Do receive data. 把收到的数据拼成完整的包，
	 * 返回到vec中或加入genData.receiveDataVec.
	 *
	 * @param rData the r data
	 * @param rSize the r size
	 * @param rtByte the rt byte
	 * @return the vector
	 */
	static Vector doReceiveData(byte[] rData, int rSize, boolean rtByte) {
		// Progress and sending flags are cleared up front, and genData.isCanSending is set to 1 at
		// the end even when nothing was parsed. With rtByte true, parsed messages come back in a
		// new Vector, which stays empty while a packet is incomplete; otherwise they go to
		// genData.receiveDataVec and null is returned.
		gameCanvas.isPercent = 0;
		gameCanvas.nowCount = 0;
		Vector vec = null;
		if (rtByte) {
			vec = new Vector();
		}
		gameCanvas.isSending = false;
		if (rData != null && rSize > 0) {
			int i = 0;
			byte[] saveDataT = rData;
			int pindexT = 0;
			int maxT = rSize;
			// isOneR is 1 and nowDataSize is 0 only between packets, so the first chunk's leading
			// 32-bit value is read as the byte count still expected and is skipped.
			if (isOneR == 1 && nowDataSize == 0) { // 如果是第一次收这个包的数据
				nowDataSize = Tool.readInt32_1(saveDataT, pindexT, rSize);
				pindexT += 4;
				isOneR = 0;
				maxT -= 4;
			}
			// The whole chunk size rSize is then counted against it. Example: a header of 250 and
			// chunks of 100 and 150 leave 150 and then 0, so the second chunk completes the
			// packet.
			nowDataSize -= rSize;
			if (nowDataSize > 0) { // 执行到这里则断定，这个包数据没有收完
				// The first partial chunk is buffered from rData[4], past the length value, and
				// later chunks are appended whole from rData[0]. In the example, the buffer holds
				// 96 bytes after the first chunk.
				if (tempDataBuffer == null && tempBufferSize == 0) {
					tempDataBuffer = new byte[maxT];
					tempBufferSize = maxT;
					for (int ti = 0; ti < tempBufferSize; ti++) {
						tempDataBuffer[ti] = rData[ti + 4];
					}
				} else {
					byte[] oldBuffer = tempDataBuffer;
					tempDataBuffer = new byte[tempBufferSize + maxT];
					Tool.mrc_memcpy(tempDataBuffer, oldBuffer, tempBufferSize);
					for (int ti = 0; ti < maxT; ti++) {
						tempDataBuffer[tempBufferSize + ti] = rData[ti];
					}
					oldBuffer = null;
					tempBufferSize += maxT;
				}
				return vec;
			}
			// The packet is complete, so state resets for the next packet. If earlier chunks were
			// buffered, this chunk is appended and parsing runs over the whole buffer from index 0
			// (96 + 150 = 246 bytes in the example).
			nowDataSize = 0;
			isOneR = 1;
			if (tempDataBuffer != null && tempBufferSize > 0) {
				byte[] oldBuffer = tempDataBuffer;
				tempDataBuffer = new byte[tempBufferSize + maxT];
				Tool.mrc_memcpy(tempDataBuffer, oldBuffer, tempBufferSize);
				for (int ti = 0; ti < maxT; ti++) {
					tempDataBuffer[tempBufferSize + ti] = rData[ti];
				}
				oldBuffer = null;
				tempBufferSize += maxT;
				saveDataT = tempDataBuffer;
				pindexT = 0;
				maxT = tempBufferSize;
			}
			if (nowDataSize == 0 && isOneR == 1) {
				int dataEnd = Math.min(pindexT + maxT, saveDataT.length);
				// Each frame is a 32-bit length, a 16-bit message type, length − 2 payload bytes
				// and one trailing byte, so i advances by length + 5. For example, length 10 gives
				// an 8-byte payload and a 15-byte step.
				while (i < maxT - 1) {
					// Parsing stops when fewer than 6 bytes remain, when the length is below 2, or
					// when the payload would run past the data end, so a truncated last frame is
					// dropped.
					if (dataEnd - pindexT < 6) {
						break;
					}
					int len = Tool.readInt32_1(saveDataT, pindexT, maxT + 4);
					if (len < 2 || len - 2 > dataEnd - pindexT - 6) {
						break;
					}
					pindexT += 4;
					int netType = Tool.readInt16_1(saveDataT, pindexT, maxT + 4);
					pindexT += 2;
					byte[] byte1 = new byte[len - 2];
					NET_DATA nd = new NET_DATA();
					for (int ti = 0; ti < (len - 2); ti++) {
						byte1[ti] = saveDataT[ti + pindexT];
					}
					try {
						// Tool.t_data_es is also moved past the payload; any IOException is
						// printed and ignored.
						Tool.t_data_es.skipBytes(len - 2);
					} catch (IOException e) {
						e.printStackTrace();
					}
					pindexT += len - 2;
					i += len + 4;

					nd.netType = netType;
					nd.data = byte1;
					nd.len = len - 2;
					if (rtByte) {
						vec.addElement(nd);
					} else {
						T_Vector.vec_addElement(genData.receiveDataVec, nd);
					}
					// The one-byte trailer after each payload is stepped over.
					Tool.readInt8_1(saveDataT, pindexT, maxT + 4);
					pindexT += 1;
					i += 1;
				}
			}
			// The reassembly buffer is dropped after every complete packet, so the next packet
			// starts from empty.
			if (tempDataBuffer != null && tempBufferSize > 0) {
				tempDataBuffer = null;
				tempBufferSize = 0;
			}
		}
		genData.isCanSending = 1;
		return vec;
	}

	/**
	 * 释放聊天vec中的数据.
	 *
	 * @param chatVec the chat vec
	 */
	static void releaseChatVecElements(T_Vector chatVec) {
		int size = T_Vector.vec_getSize(chatVec);
		for (int i = 0; i < size; i++) {
			// Each entry is also removed from genData.allChat unless the list being cleared is
			// allChat itself, so a cleared channel's lines leave the combined list too.
			CHAT_INFO ct = (CHAT_INFO) T_Vector.vec_elementAt(chatVec, i);
			if (ct != null) {
				if (chatVec != genData.allChat) {
					T_Vector.vec_removeElement(genData.allChat, ct);
				}
				ct = null;
			}
		}
		T_Vector.vec_removeAllElements(chatVec);
	}

	/**
	 * 释放那个vec中的元素.
	 *
	 * @param serverList the server list
	 */
	static void releaseServerListVec(T_Vector serverList) {
		// genData.serverListVec is cleared first, whether or not it is the list passed in.
		genData.serverListVec = null;
		int size = T_Vector.vec_getSize(serverList);
		for (int i = 0; i < size; i++) {
			SERVER_INFO serverInfo = (SERVER_INFO) T_Vector.vec_elementAt(serverList, i);
			if (serverInfo != null && serverInfo.serverName != null) {
				serverInfo.serverName = null;
			}
		}
		T_Vector.vec_removeAllElements(serverList);
	}

	/**
	 * Write data head.
	 *
	 * @param msgID the msg id
	 * @param userID the user id
	 * @param playerID the player id
	 * @param ssID the ss id
	 */
	static void writeDataHead(int msgID, int userID, int playerID, int ssID) {
		// The header is 14 bytes: a 16-bit message number and three 32-bit IDs, in this order.
		gameCanvas.writeInt16((short) msgID); // 写入协议号
		gameCanvas.writeInt32(userID); // 写入玩家用户ID
		gameCanvas.writeInt32(playerID); // 写入玩家角色ID
		gameCanvas.writeInt32(ssID); // 写入玩家连接ID
	}

	/**
	 * 返回1有，返回0没有.
	 *
	 * @return the byte
	 */
	static byte isNowDowVec() {
		int size = T_Vector.vec_getSize(gameCanvas.nowDowVec);
		if (size > 0) {
			return 1;
		}
		return 0;
	}

	/**
	 * 处理当前需要完成事件.
	 */
	static void ckCurrentEvent() {
		if (isNowDowVec() == 1) {
			// The oldest queued event becomes the current one and leaves the queue; with an empty
			// queue, currentEvent keeps its value.
			gameCanvas.currentEvent = (GAMEEVENT) T_Vector.vec_elementAt(gameCanvas.nowDowVec, 0);
			T_Vector.vec_removeElementAt(gameCanvas.nowDowVec, 0);
		}
	}

	/**
	 * Do update item v ol.
	 *
	 * @param nt the nt
	 */
	static void doUPDATE_ITEM_V_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		// The item index is read before the new value, and an unknown index is ignored.
		int itemIndex = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		int v = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			it.v = v;
			// An item in use whose value drops to 0 or below is taken out of use; for example, v =
			// 0 clears isInUse.
			if (it.isInUse == 1 && it.v <= 0) {
				it.isInUse = 0;
			}
		}
	}

	/**
	 * Do exit team ol.
	 *
	 * @param nt the nt
	 */
	static void doEXIT_TEAM_OL(NET_DATA nt) {
		// The message body is not read; only the screen target differs, 58 on the big map and 20
		// otherwise.
		if (gameCanvas.isInBigMap == 1) {
			gameCanvas.goBackAll(58);
		} else {
			gameCanvas.goBackAll(20);
		}
	}

	/**
	 * Do exit team ol server back.
	 *
	 * @param nt the nt
	 */
	static void doEXIT_TEAM_SERVERBACK_OL(NET_DATA nt) {
		Tool.getBooleanToByte(teamManage.isTeamLeader);
		// The position is saved before anything changes, so a team leader keeps it after the swap
		// below.
		int cX = gameCanvas.mainMan.currentX;
		int cY = gameCanvas.mainMan.currentY;
		// Nothing happens unless the player is in a team or a previous main character was saved.
		if ((teamManage.myTeamVec != null||teamManage.oldMainMan!=null)) {
			if (robotol_init.currentState == 209) {
				robotol_init.keyPressed2(-7);
			}
			netDeal.receiveInit(nt);
			int nMapID, nX, nY;
			byte nDir;
			// With rt 1 the message supplies the map, x and y (32 bits each) and a direction byte;
			// any other rt keeps the current scene, position and direction.
			byte rt = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			if (rt == 1) {
				nMapID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nX = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nY = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
				nDir = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
			} else {
				nMapID = gameCanvas.currentScenceID;
				nX = gameCanvas.mainMan.currentX;
				nY = gameCanvas.mainMan.currentY;
				nDir = gameCanvas.mainMan.currentDirection;
			}
			if(teamManage.myTeamVec!=null){
				teamManage.initMyTeamInfo(false);
			}
			if (gameCanvas.npcArray != null) {
				// changeBaseObj runs before mainMan is replaced, while both the current and the
				// saved character are still reachable.
				gameCanvas.changeBaseObj(gameCanvas.npcArray, gameCanvas.mainMan, teamManage.oldMainMan);
			}
			gameCanvas.gyUserID = -1;
			gameCanvas.gyPlayerID = -1;
			gameCanvas.isGeziControl = 1;
			if (teamManage.oldMainMan != null) {
				gameCanvas.mainMan = teamManage.oldMainMan;
				// A non-leader on another map leaves all screens and, if the map ID is not
				// negative, loads that map at the given spot. On the same map, outside the big
				// map, the character moves and the view re-centers. A leader outside the big map
				// keeps the saved cX and cY.
				if (!teamManage.isTeamLeader) {
					if (gameCanvas.currentScenceID != nMapID) {
						gameCanvas.goBackAll(20);
						if (nMapID >= 0) {
							gameCanvas.initScene(nMapID, gameCanvas.map.acculateX(nX), gameCanvas.map.acculateY(nY),
									nDir);
						}
					} else {
						if (gameCanvas.isInBigMap == 0) {
							gameCanvas.mainMan.currentX = nX;
							gameCanvas.mainMan.currentY = nY;
							int currentX = gameCanvas.map.lxsmap.currentX;
							int currentY = gameCanvas.map.lxsmap.currentY;
							gameCanvas.reSetMapPosition(currentX, currentY, gameCanvas.mainMan.currentX,
									gameCanvas.mainMan.currentY);
						}
					}
				} else {
					if (gameCanvas.isInBigMap == 0) {
						gameCanvas.mainMan.currentX = cX;
						gameCanvas.mainMan.currentY = cY;
					}
				}
				// oldMainMan is cleared so that a later message does not restore it again.
				teamManage.oldMainMan = null;
			}
			// Team info is rebuilt, and the robot list and object array are refreshed around the
			// restored main character.
			teamManage.initMyTeamInfo(true);
			gameCanvas.initRobotVec(gameCanvas.mainMan);
			gameCanvas.gettempObjArrayGloble();
		}
	}

	/**
	 * Do bu y_ footme n_ ol.
	 *
	 * @param nt the nt
	 */
	static void doBUY_FOOTMEN_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		// The hired helper's user ID and player ID are read, in that order, into gyUserID and
		// gyPlayerID.
		gameCanvas.gyUserID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		gameCanvas.gyPlayerID = Tool.readInt32(genData.saveData,genData.pindex,nt.len);
		String str = "已经雇佣成功，马上加入队伍！";
		// Without a current event, the hint is left for the normal screen. With one, that event is
		// ended, the hire view is released, and the hint is shown through a new speak event tied
		// to a new game event.
		if (gameCanvas.currentEvent == null) {
			robotol_init.goBack();
			gameCanvas.goBackAll(20);
			gameCanvas.needHintOnNormal = str;
		} else {
			robotol_init.goBack();
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.releaseVIEW_FOOTMEN_STATE();
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = gameCanvas.createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = strDo.StrAddStr(str, "");
			gameCanvas.needR = 1;
			gameCanvas.gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	/**
	 * Do doDO_MARRY_ANSWER_OK_OL.
	 *
	 * @param nt the nt
	 */
	static void doDO_MARRY_ANSWER_OK_OL(NET_DATA nt) {
		// The reply body is not read; the screen goes back and a fixed hint is shown.
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经完成结婚！");
	}

	/**
	 * Do doADD_TEACHER_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doADD_TEACHER_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("拜师完成！");
	}

	/**
	 * Do doAPPLY_ADDTEAM_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doAPPLY_ADDTEAM_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("新队员加入！");
	}

	/**
	 * Do doINVITE_ADDTEAM_ANSWER_OK.
	 *
	 * @param nt the nt
	 */
	static void doINVITE_ADDTEAM_ANSWER_OK(NET_DATA nt) {
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经加入队伍！");
	}

	/**
	 * Do doKICK_TEAMOUT_OL.
	 *
	 * @param nt the nt
	 */
	static void doKICK_TEAMOUT_OL(NET_DATA nt) {
		// Unlike the other answer handlers, this one adds the hint before calling
		// robotol_init.goBack().
		gameCanvas.addAutoHintInGame("已经踢掉！");
		robotol_init.goBack();
	}

	/**
	 * Update item all bag.
	 *
	 * @param oldItem the old item
	 * @param newItem the new item
	 */
	static void updateItemAllBag(ITEM oldItem, ITEM newItem) {
		if(shopScreen.bagItemArray!=null){
			int count = Tool.getArrayCount(shopScreen.bagItemArray, 0);
			for (int i = 0; i < count; i++) {
				// Slots are matched by reference, and only the first match is replaced.
				if (shopScreen.bagItemArray[i] == oldItem) {
					shopScreen.bagItemArray[i] = newItem;
					break;
				}
			}
		}
	}

// This file shows part of the netDeal class: the handlers that read server packets and update game state.
// The members used here but declared elsewhere in the class are:
//   static void addTeamHint(String hintStr)
//   static ITEM readItem(NET_DATA nt)
//   static taskTerm[] readTaskTermArray(NET_DATA nt)
//   static MONSTER readMonsterHaveItem(NET_DATA nt)
//   static void receiveInit(NET_DATA nt)
//   static MONSTER readMonster(NET_DATA nt, MONSTER nowM)
//   static void ckCurrentEvent()
//   static void updateItemAllBag(ITEM oldItem, ITEM newItem)
	  static void doXQ_EQUIP_OL( NET_DATA nt)
    {
       receiveInit(nt);
        Tool.mrc_clearScreen(0, 0, 0);
        ITEM it = readItem(nt);
        int stonelieyanfuIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        ITEM stoneItem = ITEM.getItemByIndex(stonelieyanfuIndex);
        stoneItem.useCount--;
        if (stoneItem.useCount <= 0)
        {
            ITEM.abandonItem(stoneItem, gameCanvas.itemVectors, 0);
        }
        ITEM eItem = ITEM.getItemByIndex(it.index);
        int eIndex = ITEM.getItemVecPosition(eItem);
        if (eIndex != -1)
        {
            updateItemAllBag(eItem, it);
        }
        ITEM.abandonItem(eItem, gameCanvas.itemVectors, 0);
        if (eIndex != -1) //放在背包装备的位置
        {
            T_Vector.vec_insertElementAt(ITEM.getItemVec(ITEM.getItemType(it.itemID), gameCanvas.itemVectors), it, eIndex);

        }
        else //放在格子里
        {
            ITEM.addItemToBag(it, (byte)1, gameCanvas.itemVectors, 0);

        }
        shopScreen.equipItem = it;
        String strhint = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        gameCanvas.addAutoHintInGame(strhint);
        robotol_init.goBack();
        gameCanvas.maxAutoHintFrame = 105;
    }

	  static void doGET_FOOTMEN_LIST_OL(NET_DATA nt)
    {
       FRIEND_OBJ_NET_NPC[] footMenArray = null;
       receiveInit(nt);
        int levelIndex = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        if (count > 0)
        {
            footMenArray = new FRIEND_OBJ_NET_NPC[count];
            for (int i = 0; i < count; i++)
            {
                FRIEND_OBJ_NET_NPC np = Tool.mallocNetNPC();
                int pUserID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                String playerName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
                int  level  = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                int  guyongTimes  = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                byte isguyong = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
                if (isguyong == 1)
                {
                    np.remainMin = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                }
                else
                {
                    np.maxMin = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costMoney = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costNLK = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costScore = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.currentGuyong = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.maxGuyong = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                }
                np.isGuyong = isguyong;
                np.userID = pUserID;
                np.playerID = pPlayerID;
                np.name = playerName;
                np.level = level;
                np.haogan = guyongTimes;
                footMenArray[i] = np;

            }
        }
        robotol_init.goBack();
        gameCanvas.gotoVIEW_FOOTMEN_STATE(footMenArray, levelIndex);
    }

	  static void doUPDATE_BAG_COUNT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        gameCanvas.currentMonsterBagCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentFuzhuMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentOnSellMonsterBagCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentOnSellBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentCangkuItemCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.bagCount = gameCanvas.currentBagCount;
    }

	  static void readATTACK_SCREEN_DO_HINT(NET_DATA nt, ATTACK_BACK_OBJ obj)
    {
       int hintType =  Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String hintStr = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        byte isHintAll = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        obj.hintType = hintType;
        obj.hintStr = hintStr;
        obj.isHintAll = isHintAll;
    }

	  static void doGET_MONSTERTEC_INTRO_OL(NET_DATA nt, int t)
    {
       receiveInit(nt);
        int monsterTecID =  Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String monsterIntro = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        if ( gameCanvas.tecPriceArray != null)
        {
            gameCanvas.tecPriceArray[ gameCanvas.tecPriceSel].intro = monsterIntro;
        }
        else
        {
            if (t == 297)
            {
                if (monsterTecID >= 0 && monsterTecID < gameCanvas.manTecArray.length)
                {
                    gameCanvas.manTecArray[monsterTecID].intro = monsterIntro;
                }
            }
            else
            {
                if (monsterTecID >= 0 && monsterTecID < monsterState.monsterTecArray.length)
                {
                    monsterState.monsterTecArray[monsterTecID].intro = monsterIntro;
                }
            }
        }
        robotol_init.goBack();
    }

	  static void doGET_UNGET_TASK_OL(NET_DATA nt)
    {
        receiveInit(nt);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       UNGET_TASK_INFO[] unArray = new  UNGET_TASK_INFO[Math.max(count, 0)];
        for (int i = 0; i < count; i++)
        {
            int taskID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            String taskName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            byte isGonghuiShow = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            short inLevel = Tool.readInt16(genData.saveData, genData.pindex,nt.len);
            byte isZhu = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
           UNGET_TASK_INFO info = new  UNGET_TASK_INFO();
            info.taskID = taskID;
            info.inLevel = inLevel;
            info.taskName = taskName;
            info.isZHU = isZhu;
            info.mapID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.x = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.y = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.isGonghuiShow = isGonghuiShow;
            taskTerm[] termArray = readTaskTermArray(nt);
            info.termArray = termArray;
            info.isMeiri = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            unArray[i] = info;
        }
        robotol_init.goBack();
        gameCanvas.ungetTaskArray = unArray;
        gameCanvas.taskDetailIntro = null;
        mainMenu.cT = 0;
        if (gameCanvas.ungetTaskArray.length > 0)
        {
           UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
            gameCanvas.taskListOrNPCState = true;
            gameCanvas.currentSelTaskID = info.taskID;
        }
    }

	  static void doADD_SCORE_EVENT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int score = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.leitaiScore += score;
        ckCurrentEvent();
       String temp = strDo.intToStr(score);
       String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("点券增加 *", temp), "/&");
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == -1)
        {
            if (gameCanvas.currentEvent != null && t == 0)
            {
                gameCanvas.doGetExpEvent2((DELEVENT)gameCanvas.currentEvent.son, str);
            }
            else
            {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        }
        else
        {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            addTeamHint(hintStr);
        }
    }

	static void doGET_ITEM_BACKGROUND_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        for (int i = 0; i < count; i++)
        {
           ITEM it = readItem(nt);
            ITEM.addItemToBag(it, (byte)1, gameCanvas.itemVectors, 0);
        }

    }

	  static void doMY_UPDATE_GEZI_OL(NET_DATA nt)
    {
       robotol_init.goBack();
        ckCurrentEvent();
        if (gameCanvas.currentEvent != null)
        {
            gameCanvas.setEventEnd(gameCanvas.currentEvent);
            gameCanvas.currentEvent = null;
        }
        if (gameCanvas.updateNextEventVec() == 0)
        {
            robotol_init.currentState = 283;
        }
    }

	  static void doEXIT_GEZITASK_OL(NET_DATA nt)
    {
        receiveInit(nt);
        int mapID3 = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int x3 = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int y3 = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int dir3 = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.releaseGEZI_TASK_STATE();
        gameCanvas.initScene(mapID3, gameCanvas.map.acculateX(x3), gameCanvas.map.acculateY(y3), dir3);
    }

	  static void doDO_OL_EVENT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == 1){

            if (gameCanvas.currentEvent != null)
            {
                gameCanvas.setEventEnd(gameCanvas.currentEvent);
                gameCanvas.updateNextEventVec();
            }
            else
            {
                gameCanvas.goBackAll(20);
            }

        }

    }

	  static void doUPDATE_TAOBAOPER_OL(NET_DATA nt)
    {
       byte per = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        EbayManage.pricePresent = per;
    }

	  static void doDO_ONEREPAIR_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int itemIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int useCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       ITEM it = ITEM.getItemByIndex(itemIndex);
        if (it != null)
        {
            it.useCount = (short) useCount;
        }
        shopScreen.introArray = null;
        gameCanvas.addAutoHintInGame("已经维修完毕");
        robotol_init.goBack();
    }

	  static void doUPDATE_GEZI_OL(NET_DATA nt)
    {
        if ( gameCanvas.geziArray != null)
        {
            receiveInit(nt);
            int x = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int y = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int v = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int cX = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int cY = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            if (x != -1 && y != -1 && v != -1
                && x >= 0 && x < gameCanvas.geziArray.length
                && y >= 0 && gameCanvas.geziArray[x] != null && y < gameCanvas.geziArray[x].length)
            {
                gameCanvas.geziArray[x][y] = v;
            }
            gameCanvas.geziX = cX;
            gameCanvas.geziY = cY;
        }
    }

	  static void doNOTHING_OL(NET_DATA nt)
    {
       receiveInit(nt);
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == 1)
        {
            robotol_init.goBack();
        }
    }

    static CHAT_INFO readChatInfo(NET_DATA nt)
    {
        byte sex = 0;
       int t = Tool.readInt16(genData.saveData, genData.pindex,nt.len);
       byte isLaba = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int userID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       int playerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String nickName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
       String chatInfo = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
       String time = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        int rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Ite = new T_Vector();
        int i;
        for (i = 0; i < rrr; i++)
        {
            ITEM it = readItem(nt);
            T_Vector.vec_addElement(vec_Ite, it);
        }
        rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Mon = new T_Vector();
        for (i = 0; i < rrr; i++)
        {
            MONSTER m = readMonster(nt, null);
            T_Vector.vec_addElement(vec_Mon, m);
        }
        rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Task = new T_Vector();
        for (i = 0; i < rrr; i++)
        {
            TASK tt = new TASK();
            tt.index = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            tt.taskID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            tt.taskName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            T_Vector.vec_addElement(vec_Task, tt);
        }

        if (t == 4)
        {
           FRIEND_OBJ_NET_NPC np = new  FRIEND_OBJ_NET_NPC();
            np.playerID = playerID;
            np.userID = userID;
            np.name = nickName;
            for (i = 0; i < T_Vector.vec_getSize(chatModule.friend_vec); i++)
            {
               FRIEND_OBJ_NET_NPC np1 = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(chatModule.friend_vec, i);
                if (np1 != null)
                {

                    if (np.playerID == np1.playerID && np.userID == np1.userID)
                    {
                        T_Vector.vec_removeElementAt(chatModule.friend_vec, i);
                    }

                }

            }
            if (np.playerID != genData.loginInfo.playerID && np.userID != genData.loginInfo.userID)
            {
                T_Vector.vec_addElement(chatModule.friend_vec, np);
            }

            if (T_Vector.vec_getSize(chatModule.friend_vec) > 8)
            {
                T_Vector.vec_removeElementAt(chatModule.friend_vec, 0);
            }

        }
       CHAT_INFO ct = chatModule.createChatInfo(t, nickName, userID, playerID, chatInfo, time, vec_Ite, vec_Mon, vec_Task,sex);
        ct.isLaba = isLaba;
        ct.lmIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        ct.sex = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
       byte isHaveUnion = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        if (isHaveUnion == 1)
        {
            ct.lmName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
           chatModule.lmName = ct.lmName;
        }
        return ct;
    }

	  static void doGET_CHATINFO_LIST_OL(NET_DATA nt)
    {
       int chatType =  chatModule.tempChatT;
       receiveInit(nt);
        int allCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        for (int j = 0; j < allCount; j++)
        {
            T_Vector vec = T_Vector.vec_create();
            int size = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            for (int i = 0; i < size; i++)
            {
               CHAT_INFO info = readChatInfo(nt);
                T_Vector.vec_addElement(vec, info);
            }
            if (j < chatModule.chatVecArray.length)
            {
                chatModule.chatVecArray[j] = vec;
            }
        }
        if ( chatModule.getChatInfoListOlInsert == false)
        {
            robotol_init.goBack();
            chatModule.gotoViewChatList(chatType);
        }
        else
        {
            if (chatModule.isInChatInserState())
            {
                chatModule.gotoViewChatList(chatType);
            }
        }
        chatModule.getChatInfoListOlInsert = false;
    }

	 static MENU_BIN[] readMENU_BINArray(NET_DATA nt)
    {
        int size = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       MENU_BIN[] binArray = new  MENU_BIN[Math.max(size, 0)];
        for (int i = 0; i < size; i++)
        {
           String menuTitle = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            byte rt = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
           String[] strArray = null;
            if (rt != -1)
            {
                int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                strArray = new String[Math.max(count, 0)];
                for (int j = 0; j < count; j++)
                {
                    strArray[j] = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
                }
            }
            binArray[i] = new  MENU_BIN();
            binArray[i].menuTitle = menuTitle;
            binArray[i].menuArray = strArray;
            binArray[i].currentSel = 0;

        }
        return binArray;
    }

	 static SYMBLE_MONSTER readSYMBLE_MONSTER(NET_DATA nt)
    {
       SYMBLE_MONSTER syMonster =  new SYMBLE_MONSTER();
        syMonster.index = Tool.readInt32(genData.saveData, genData.pindex,nt.len);

        syMonster.monsterID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.level = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.upAtt = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.getTecAtt = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.star = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.ownerUserID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.ownerPlayerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.monsterName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        syMonster.occID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.onSell = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.onNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex,nt.len);

        return syMonster;
    }

	  static void doGET_MONSTERTAOBAO_LIST_OL(NET_DATA nt)
    {
       T_Vector vec = null;
       receiveInit(nt);
        gameCanvas.isSecondMenu = 0;
        int maxPageCount =Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int currentPage = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        mailModle.maxMailPage = maxPageCount;
        mailModle.currentMailPage = currentPage;
        while (Tool.readInt8(genData.saveData, genData.pindex,nt.len) > 0)
        {
            if (vec == null)
            {
                vec = T_Vector.vec_create();
            }

            SYMBLE_MONSTER m = readSYMBLE_MONSTER(nt);
            m.isOnline = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            T_Vector.vec_addElement(vec, m);
        }
       SYMBLE_MONSTER[] syMonsterArray;
        if (vec != null)
        {
            int size = T_Vector.vec_getSize(vec);
            syMonsterArray = new  SYMBLE_MONSTER[size];
            // copy in reverse order
            for (int i = 0; i < size; i++)
            {
               SYMBLE_MONSTER mmm = (SYMBLE_MONSTER)T_Vector.vec_elementAt(vec, size - 1 - i);
                syMonsterArray[i] = mmm;
            }
            T_Vector.vec_removeAllElements(vec);
        }
        else
        {
            syMonsterArray = new  SYMBLE_MONSTER[0];
        }
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) != -1 )
        {
           MENU_BIN[] binArray =  readMENU_BINArray(nt);
            gameCanvas.isSecondMenu = 0;
            gameCanvas.taobaoMenuArray2 = null;
            gameCanvas.taobaoMenuArray = null;
            gameCanvas.menuBinArray = binArray;
        }
        robotol_init.goBack();
        gameCanvas.gotoMONSTER_TAOBAO_STATE(syMonsterArray);

    }

	static void doREAD_TAOBAOMONSTER_OL(NET_DATA nt)
    {
       receiveInit(nt);
        MONSTER m = readMonster(nt,null);
        robotol_init.goBack();
        robotol_init.saveOldState();
        otherUiModule.initViewPatState();
        otherUiModule.currentMonster = m;
        robotol_init.currentState = 400;
    }

	static void doVIEW_OL_MONSTERINFO_OL(NET_DATA nt)
    {
       receiveInit(nt);
       MONSTER m = readMonsterHaveItem(nt);
        robotol_init.goBack();
        gameCanvas.gotoMonsterAttribute(m);
    }

	  static void doGET_MONSTERTAOBAO_SEARCH_INFO(NET_DATA nt, int t)
    {
       receiveInit(nt);
       MENU_BIN[] binArray = readMENU_BINArray(nt);
        robotol_init.goBack();
        gameCanvas.gotoMONSTERTAOBAO_SEARCH_STATE(binArray, t);

    }

	static void doUPDATE_PLAYERNAMEINFO_OL(NET_DATA nt) {
		BASEOBJ bObj = teamManage.getRealMainMan();
		if (bObj == null) {
			return;
		}

		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		String bottomStr = null;
		int bottomRed = 0;
		int bottomGreen = 0;
		int bottomBlue = 0;
		String topAniPath = null;

		if (rt == 1) {
			bottomStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			bottomRed = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			bottomGreen = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			bottomBlue = Tool.readInt16(genData.saveData, genData.pindex, nt.len);

		}

		rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			topAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			bObj.topAni = null;
		}

		bObj.topAniPath = topAniPath;
		bObj.bottomStr = bottomStr;
		bObj.bottomRed = bottomRed;
		bObj.bottomGreen = bottomGreen;
		bObj.bottomBlue = bottomBlue;

	}

	static void doGET_SHENXIANTEC_INTROL_OL(NET_DATA nt) {
		String intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		otherUiModule.tecIntroArray = Tool.breakLongString(intro, 165, GameFont.getHeight(), null, null, null);
		otherUiModule.tecName = name;

		robotol_init.goBack();
		otherUiModule.isW = 2;

	}

	static void doREINIT_SCENCE_OL(NET_DATA nt) {
		byte normalRe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (normalRe == 0) {
			gameCanvas.goBackAll(20);
			gameCanvas.doReinitSenceEvent(null);
		} else {
			// the scene is reinitialised later
			gameCanvas.needNormalRe = true;
		}

	}

	static void doUPDATE_HINTEFFECT_OL(NET_DATA nt) {
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.hintEffectIDVec.removeAllElements();
		for (int i = 0; i < size; i++) {
			int id = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			Integer it = new Integer(id);
			gameCanvas.hintEffectIDVec.addElement(it);
		}

	}
	
	static void doUPDATE_ZXJL_HINT_OL(NET_DATA nt) {
		int isCanGetZXJL = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		frontUi.isCanGetZXJL = isCanGetZXJL;
		if (isCanGetZXJL == -2) {
			frontUi.fuliHint = "";
		} else if (isCanGetZXJL == -1) {
			frontUi.fuliHint = "可领取";
		} else {
			int needMin = isCanGetZXJL;
			frontUi.fuliHint = Tool.getCoreTimeStr(needMin) + "后领奖";
		}
		
		frontUi.drawFrontUi();
		
	}

	static void doDEL_ALL_MINITASK_OL(NET_DATA nt) {
		gameCanvas.myTaskVec.removeAllElements();

	}

	static void doUPDATE_PLAYER_ATTACK_COUNT(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.myAttackCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

	}

	static void doUPDATE_TDLQ_TIME_OL(NET_DATA nt) {
		int secondS = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.tdlqSec = secondS;
		frontUi.drawFrontUi();

	}

	static void doUPDATE_PLAYERPHYSICAL_OL(NET_DATA nt) {
		gameCanvas.myPhy = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
	}

	static void doUPDATE_ISFIRSTPAY_OL(NET_DATA nt) {
		gameCanvas.isFirstPay = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}

	static void doGET_ITEMTAOBAO_LIST_OL(NET_DATA nt) {
		T_Vector vec = null;
		receiveInit(nt);
		gameCanvas.isSecondMenu = 0;

		int maxPageCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		mailModle.maxMailPage = maxPageCount;
		mailModle.currentMailPage = currentPage;

		while (Tool.readInt8(genData.saveData, genData.pindex, nt.len) > 0) {
			if (vec == null) {
				vec = T_Vector.vec_create();
			}
			ITEM it = readItem(nt);
			it.isOnline = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			T_Vector.vec_addElement(vec, it);
		}

		ITEM[] itemArray;
		if (vec != null) {
			int size = T_Vector.vec_getSize(vec);
			itemArray = new ITEM[size];
			// items are stored in reverse order of arrival
			for (int i = 0; i < size; i++) {
				ITEM mmm = (ITEM) T_Vector.vec_elementAt(vec, size - 1 - i);
				itemArray[i] = mmm;
			}
			T_Vector.vec_removeAllElements(vec);
		} else {
			itemArray = new ITEM[0];
		}

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1) {
			MENU_BIN[] binArray = readMENU_BINArray(nt);
			gameCanvas.isSecondMenu = 0;
			gameCanvas.taobaoMenuArray2 = null;
			gameCanvas.taobaoMenuArray = null;
			gameCanvas.menuBinArray = binArray;
		}

		robotol_init.goBack();
		gameCanvas.gotoITEM_TAOBAO_STATE(itemArray);

	}

	static void doGET_SHOP_TYPE_DETAIL_OL(NET_DATA nt) {
		receiveInit(nt);

		if (shopScreen.itemSpecArray != null) {
			shopScreen.shopTypeName = null;
			byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			shopScreen.shopTypeName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int count = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			if (count < 0) {
				count = 0;
			}

			ITEM_SPEC[] itSpecArr = new ITEM_SPEC[count];
			for (int i = 0; i < count; i++) {
				ITEM_SPEC its = new ITEM_SPEC();
				int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				byte pingzhi = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				its.item = readItem(nt);
				its.itemID = itemID;
				its.price = price;
				its.coinType = coinType;
				its.pingzhi = pingzhi;
				itSpecArr[i] = its;
			}
			if (t >= 0 && t < shopScreen.itemSpecArray.length) {
				shopScreen.itemSpecArray[t] = itSpecArr;
			}
		}

	}

	static void doRELEASE_MONSTER_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.releaseMonsterItem(gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex));

	}

	static void doGET_HELP_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.helpBinArray = new HELP_BIN[count];
		for (int i = 0; i < count; i++) {
			String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			HELP_BIN bin = new HELP_BIN();
			byte c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			String[] sonNameArray = new String[c];
			for (int j = 0; j < c; j++) {
				sonNameArray[j] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			bin.helpName = name;
			bin.sonNameArray = sonNameArray;
			gameCanvas.helpBinArray[i] = bin;
		}

		robotol_init.goBack();
		gameCanvas.gotoVIEW_HELP_LIST();

	}

	static void doUNEQUIP_PLAYER_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		byte equipIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (equipIndex < 0 || equipIndex >= itemBagModule.manEquipArray.length) {
			robotol_init.goBack();
			return;
		}

		if (rt == 1) {
			// 卸下的放到背包里
			ITEM it = itemBagModule.manEquipArray[equipIndex];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}

		}
		itemBagModule.manEquipArray[equipIndex] = null;
		robotol_init.goBack();

	}

	static void doEQUIP_PLAYER_ITEM_OL(NET_DATA nt) {
		byte rt = 0;
		receiveInit(nt);

		byte equipIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (equipIndex < 0 || equipIndex >= itemBagModule.manEquipArray.length) {
			robotol_init.goBack();
			return;
		}

		if (rt == 1) {
			ITEM it = itemBagModule.manEquipArray[equipIndex];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}

		}
		itemBagModule.manEquipArray[equipIndex] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();

	}

	static void doEQUIP_CAR_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			// the replaced item goes back to the bag
			ITEM it = itemBagModule.manEquipArray[5];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}
		}
		itemBagModule.manEquipArray[5] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("座驾准备完毕！");

	}

	static void doEQUIP_MODLE_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			// the replaced item goes back to the bag
			ITEM it = itemBagModule.manEquipArray[4];
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
			}
		}
		itemBagModule.manEquipArray[4] = shopScreen.currentSelItem;
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("造型改变完毕！");

	}

	static void doDEL_TASK_FROM_HINTVEC_OL(NET_DATA nt) {
		if (gameCanvas.checkCanFinishTaskVec != null) {
			receiveInit(nt);
			TASK t = gameCanvas.getTask(Tool.readInt32(genData.saveData, genData.pindex, nt.len));
			if (t != null) {
				T_Vector.vec_removeElement(gameCanvas.checkCanFinishTaskVec, t);
			}
		}

	}

	static void doUPDATE_ITEM_TZGETCOUNT_OL(NET_DATA nt) {
		int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte getCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			it.currentGetCount = getCount;
		}

	}

	static void doUPDATE_JUMPID_OL(NET_DATA nt) {
		receiveInit(nt);
		gameCanvas.nextJumpID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

	}

	static void doUPDATE_MAPOBJPATH_OL(NET_DATA nt) {
		receiveInit(nt);

		String path = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		BASEOBJ obj = teamManage.getRealMainMan();
		if (obj != null) {
			obj.manTypeObj.srcPath = path;
			obj.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(path);
		}

		if (teamManage.myTeamVec != null && teamManage.isTeamLeader && teamManage.oldMainMan != null) {

			obj = teamManage.oldMainMan;
			obj.manTypeObj.srcPath = path;
			obj.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(path);

		}

	}

	static void doUPDATE_CHI_OL(NET_DATA nt) {
		int hpChi = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int mpChi = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.hpChi = hpChi;
		gameCanvas.mpChi = mpChi;

	}

	static void doNEED_FINISH_ZHUAGUI_JUMP_OL() {
		gameCanvas.zhuaguiJump = true;

	}

	static void doUPDATE_ZHANCHANGSORE_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.myLMSort = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		gameCanvas.releaseZCLMINFO();

		gameCanvas.zclmName = new String[size];
		gameCanvas.zclmScore = new int[size];
		gameCanvas.zclmIndex = new int[size];

		for (int i = 0; i < size; i++) {

			gameCanvas.zclmIndex[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zclmScore[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			gameCanvas.zclmName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		}

	}

	static void sendGET_SORTLM_LIST_OL(int currentPage, int onePageCount) {
		int msg = 347;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);

	}

	static void doGET_SORTLM_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.maxSortLMPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.currentSortLMPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		SIMPLE_LM_INFO[] lmInfoArray = new SIMPLE_LM_INFO[size];
		for (int i = 0; i < size; i++) {
			int lmIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int todayScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String lmName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int manCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			SIMPLE_LM_INFO info = new SIMPLE_LM_INFO();
			info.index = lmIndex;
			info.todayScore = todayScore;
			info.lmName = lmName;
			info.manCount = manCount;
			lmInfoArray[i] = info;
		}

		robotol_init.goBack();
		gameCanvas.gotoVIEW_LMSORT_LIST_STATE(lmInfoArray);

	}

	static void doSET_IN_FUBEN_MAP(NET_DATA nt) {
		int rr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rr == 1) {
			gameCanvas.isInFuben = true;

		} else {
			gameCanvas.isInFuben = false;
		}

	}

	static void doINIT_CANNOT_OWNER_USE_TECIDARRAY(NET_DATA nt) {
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.cannotSelOwnerTecIDArray = new int[size];

		for (int i = 0; i < size; i++) {
			gameCanvas.cannotSelOwnerTecIDArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		}

	}

	static void doUPDATE_INITMONSTER_VEC_OL(NET_DATA nt) {
		receiveInit(nt);
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int op = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (op == 1) {

				int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				MONSTER mmm = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
				if (mmm != null) {
					readMonster(nt, mmm);
				}
			}

		}
	}

	static void doBACK_GET_SHENXIAN_OL(NET_DATA nt) {

		MONSTER m = readMonster(nt, null);
		T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);

	}

	static void doUPDATE_ISNOBOMBATTACK_OL(NET_DATA nt) {

		int ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (ck == 0) {
			gameCanvas.isNoBombAttack = false;

		} else {
			gameCanvas.isNoBombAttack = true;
		}

	}

	static void doUPDATE_PEIYANGDAN_USECOUNT_OL(NET_DATA nt) {

		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
		if (m != null) {
			m.peiyangCount = count;

		}

	}

	static void doUPDATE_TIME_COUNTDOWN_OL(NET_DATA nt) {
		int second = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int countDownType = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		timeCountDownBin bin = new timeCountDownBin();
		bin.second = second;
		bin.type = countDownType;

		timeCountDownManage.addTimeDownBin(bin);

	}

	static void doUPDATE_FOLLOW_MONSTER_NAME(NET_DATA nt) {

		String name = "";
		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		BASEOBJ main = teamManage.getRealMainMan();
		if (main == null || main.robotVec == null) {
			return;
		}

		int size = T_Vector.vec_getSize(main.robotVec);
		for (int i = 0; i < size; i++) {
			BASEOBJ bbb = ((BASEOBJ) T_Vector.vec_elementAt(main.robotVec, i));
			if (bbb.objID == monsterIndex) {
				bbb.name = name;
				break;
			}

		}

	}

	static void doUPDATE_TECINTRO_BACK_OL(NET_DATA nt) {

		String intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		otherUiModule.tecIntroArray = Tool.breakLongString(intro, 165, GameFont.getHeight(), null, null, null);
		otherUiModule.tecName = name;

	}

	static void doINIT_CURRENT_MUSIC_TYPE_OL(NET_DATA nt) {
		byte musicType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		musicManage.startPlayerMusic(musicType);

	}

	static void doDEL_FRIEND_OR_BLACK_BACK_OL(NET_DATA nt) {
		int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (friendManage.friendArray == null) {
			return;
		}
		int size = friendManage.friendArray.size();
		for (int i = 0; i < size; i++) {
			FRIEND_OBJ_NET_NPC fd = (FRIEND_OBJ_NET_NPC) friendManage.friendArray.elementAt(i);
			if (fd.playerID == playerID) {
				friendManage.friendArray.removeElement(fd);
				break;
			}
		}

	}

	static void doGET_NEWPLAYERNAME_OL(NET_DATA nt) {
		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		mainMenu.newPlayerName = name;
	}

	static void doEXP_UP_SHOW_OL(NET_DATA nt) {
		byte isManExp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int exp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		expUpBin bin = new expUpBin();
		bin.isManExp = isManExp;
		bin.exp = exp;
		int size = gameCanvas.expUpBinVec.size();
		bin.waitFrame = -(size * 4);

		gameCanvas.expUpBinVec.addElement(bin);

	}

/*
 * Drains the shared inbound queue genData.receiveDataVec one NET_DATA message at a time and routes
 * each message to a handler chosen by its netType. Before each dispatch the payload bytes are
 * wrapped in the static streams Tool.t_inbyte and Tool.t_data, and they are closed afterwards, so
 * only one payload is open at a time. Handlers run while their message is still at the head of the
 * queue. Six message types are not handled at all but parked in askManualHintDataVec. Along the
 * way the method reads and writes shared flags in genData, gameCanvas and robotol_init: send
 * flags, a gate that lets only type 80 through during a fight, and a per-pass rule that holds
 * robotol_init.currentState at 46.
 */
/**
 * Has only static members: the dispatcher below and the one queue it fills. All other state it
 * touches lives in genData, gameCanvas, robotol_init and the module classes it calls.
 */
    /**
     * Works through the messages already queued when it is called, then returns; it never waits
     * for new data. Each iteration removes exactly one entry from the head, whether that entry is
     * handled, dropped because a fight needs to go back, or is the null/error entry that ends the
     * pass. So no more than the starting count of entries is consumed per call, apart from the
     * give-up clear. If a handler throws, the current message stays at the head, because removal
     * happens only after the switch returns.
     */
    static void doDataReceive() {
        // Taken once, before the loop. Entries added to the queue during this pass are not counted
        // and wait for the next call.
        int size = T_Vector.vec_getSize(genData.receiveDataVec);
        // Counts iterations against size. The drop branch cancels its own increment and lowers
        // size instead. Example with size 3: dropping the first entry leaves i 0 and size 2;
        // handling the next makes i 1; handling the third makes i 2 and the loop ends after three
        // removals.
        int i = 0;
        // Holds the robotol_init.currentState seen after the previous message of this pass,
        // starting at -1. Once it has captured 46, every later message in the same pass that
        // leaves currentState at another value has it forced back to 46. Types 7 and 185 reset it
        // to -1 first, which exempts them from that rule.
        int askInit = -1;
        while (i < size) {
            // Always index 0, because the previous iteration removed its entry, so the head is the
            // next unprocessed message. The cast assumes every queued element is a NET_DATA or
            // null.
            NET_DATA nowND = (NET_DATA) T_Vector.vec_elementAt(genData.receiveDataVec, 0);
            // Ends the whole pass on a null entry, or when robotol_init.currentState is 68 and
            // other.errorStateType is 0, 1 or 2. Other errorStateType values in state 68 are
            // dispatched normally.
            if (nowND == null || (robotol_init.currentState == 68 && (other.errorStateType == 0 || other.errorStateType == 1 || other.errorStateType == 2))) {
                // The offending head is still removed, so the next call does not stop on the same
                // entry again.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // Sets genData.isCanSending to 1 before leaving. The fight-drop branch and the
                // give-up clear do the same, so every path that discards queued data leaves this
                // flag at 1.
                genData.isCanSending = 1;
                // This break is not inside the switch, so it leaves the while loop. Entries behind
                // the removed one stay queued for the next call, and the askInit bookkeeping at
                // the bottom is skipped.
                break;
            }
            // While gameCanvas.inAttackNeedBack is 1, only netType 80 is dispatched. Every other
            // message takes the else branch and is discarded without its payload being wrapped or
            // read. Because 80 shares its handler with 64, that path keeps working in this mode.
            if (gameCanvas.inAttackNeedBack != 1 || nowND.netType == 80) {
                // Tool.myCloseInputStream is called before Tool.t_inbyte and Tool.t_data are
                // replaced, and again after the switch, so the stream pair is bracketed around
                // each single dispatch.
                Tool.myCloseInputStream();
                // The stream wraps nowND.data itself. Both Tool fields are static, so any handler
                // reading through Tool.t_data during this dispatch sees this message's bytes from
                // the start.
                Tool.t_inbyte = new ByteArrayInputStream(nowND.data);
                Tool.t_data = new DataInputStream(Tool.t_inbyte);
                // There is no default branch. An unlisted netType still has its streams opened and
                // closed and is removed from the queue, with no other effect. Several handlers
                // serve more than one type; they still receive nowND, whose netType field tells
                // the types apart, and some are also passed nowND.netType explicitly.
                switch (nowND.netType) {
                    case 3:
                        doDOWN_FILE_EVENT(nowND);
                        break;
                    case 5:
                    // Types 5 and 12 fall through to the same update-file-list handler.
                    case 12:
                        doReceiveGetUpdateFileList(nowND);
                        break;
                    case 6:
                        doGetNowVersion(nowND);
                        break;
                    case 7:
                        // Clearing askInit before this handler exempts the message from the
                        // state-46 hold at the bottom of the loop. Whatever state
                        // doGetErrorStateEvent leaves is recorded in askInit instead of being
                        // overwritten back to 46.
                        askInit = -1;
                        doGetErrorStateEvent(nowND);
                        break;
                    case 8:
                    // Types 8 and 10 share the position update. Type 10 also performs a stage
                    // change.
                    case 10:
                        // Runs first for both types, before genData.canSendAgain is set and before
                        // any stage change.
                        doUpdateCuttrentManPos(nowND);
                        // Set for both types right after the position update, before the optional
                        // stage change and scene reset.
                        genData.canSendAgain = 1;
                        if (nowND.netType == 10) {
                            // Type 10 only: the stage change uses whatever genData.nextSMapID,
                            // nextSX, nextSY and nextSDir hold at this moment; this message's
                            // payload is not passed to it.
                            gameCanvas.doStageChangeEvent2(genData.nextSMapID, genData.nextSX, genData.nextSY, genData.nextSDir);
                            // Called right after the stage change, with argument 0, only for type
                            // 10.
                            robotol_init.keyReleased(0);
                        }
                        // Runs for both types. When gameCanvas.isInitScene2 is 1, the flag is
                        // cleared before the canvas returns to its normal state and is refreshed,
                        // so a second position message in the same pass does not repeat the reset.
                        if (gameCanvas.isInitScene2 == 1) {
                            gameCanvas.isInitScene2 = 0;
                            gameCanvas.gotoGcNormalState();
                            robotol_init.refresh2();
                            // This break, and the one below it, only end the switch case; both
                            // paths continue to the stream close and head removal.
                            break;
                        }
                        break;
                    case 9:
                        doLoginEvent(nowND);
                        break;
                    case 11:
                        doSendChatInfo(nowND);
                        break;
                    case 14:
                        doReceiveGetServerList(nowND);
                        break;
                    case 15:
                        doReceiveGetServerNoice(nowND);
                        break;
                    case 16:
                        doReceiveGetPlayerList(nowND);
                        break;
                    case 17:
                        doReceiveAddNewPlayerEvent(nowND);
                        break;
                    case 18:
                        doReceiveDelPlayerEvent(nowND);
                        break;
                    case 19:
                        doReceiveGetPlayerDetailInfoEvent(nowND);
                        break;
                    case 20:
                        doReceivePlayerExitEvent(nowND);
                        break;
                    case 21:
                        doReceiveGetPlayerNormalInfoEvent(nowND);
                        break;
                    case 22:
                        doReceiveMakeFriendApply(nowND);
                        break;
                    case 23:
                        doMakeFriend(nowND);
                        break;
                    case 24:
                        doReceiveNetHint(nowND);
                        break;
                    case 25:
                    // Type 399 shares this handler, and the netType is passed so
                    // friendManage.doGET_MY_FRIEND_LIST can tell the two requests apart.
                    case 399:
                        friendManage.doGET_MY_FRIEND_LIST(nowND, nowND.netType);
                        break;
                    case 26:
                        // Types 26 and 401 go to the same friendManage handler and differ only in
                        // the fixed message text passed to it.
                        friendManage.doReceiveDelFriendEvent(nowND, "已经删除好友！");
                        break;
                    case 27:
                        doReceiveAddItemEvent(nowND);
                        break;
                    case 28:
                        doReceiveDelItemEvent(nowND);
                        break;
                    case 29:
                        doReceiveUpdateItemUseCountEvent(nowND);
                        break;
                    case 30:
                        doReceivePlusMoneyEvent(nowND);
                        break;
                    case 31:
                        doReceiveIsHaveEnoughMoneyOl(nowND);
                        break;
                    case 32:
                        doReceiveDelEventOl(nowND);
                        break;
                    case 33:
                        doReceiveDelItemEventOneAllOl(nowND);
                        break;
                    case 35:
                        doReceiveAddMonsterEventOl(nowND);
                        break;
                    case 36:
                        doReceiveDelMonsterEventOl(nowND);
                        break;
                    case 38:
                        doReceiveEquipItemEventOl(nowND);
                        break;
                    case 39:
                        doReceiveUnEquipItemEventOl(nowND);
                        break;
                    case 41:
                        doReceiveAddTaskEventOl(nowND);
                        break;
                    case 42:
                        doReceiveDelTaskEventOl(nowND);
                        break;
                    case 43:
                        doReceiveUpdateTaskEventOl(nowND);
                        break;
                    case 44:
                        doReceiveIsHaveLevelMonsterEventOl(nowND);
                        break;
                    case 46:
                        doReceiveAddSwEventOl(nowND);
                        break;
                    case 47:
                        doReceiveIsHaveEnoughSwEventOl(nowND);
                        break;
                    case 48:
                        doReceiveDelRoleEventOl(nowND);
                        break;
                    case 49:
                        doReceiveRecoverRoleEventOl(nowND);
                        break;
                    case 50:
                        doReceiveGotoAttackEventOl(nowND);
                        break;
                    case 51:
                        doReceiveGotoExitAttackEventOl(nowND);
                        break;
                    case 53:
                        doReceiveBuyItemEventOl(nowND);
                        break;
                    case 54:
                        doReceiveSellItemEventOl(nowND);
                        break;
                    case 57:
                        doReceivePkApplyOl(nowND);
                        break;
                    case 58:
                        // Not handled now: the whole message is parked in askManualHintDataVec.
                        // Its payload streams are still opened and closed around this case, and it
                        // still leaves genData.receiveDataVec below. Types 108, 191, 218, 230 and
                        // 567 are parked the same way.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 63:
                        doReceiveGotoBigMapOl(nowND);
                        break;
                    case 64:
                    // Types 64 and 80 share doRT, and both set genData.canSendAgain afterwards.
                    // Type 80 is also the only type that passes the gate while
                    // gameCanvas.inAttackNeedBack is 1.
                    case 80:
                        doRT(nowND);
                        genData.canSendAgain = 1;
                        break;
                    case 65:
                        doReceivePutImteOnSellOl(nowND);
                        break;
                    case 66:
                        doReceivePutMonsterOnSellOl(nowND);
                        break;
                    case 67:
                        doReceiveGetItemOwnerShopOl(nowND);
                        break;
                    case 68:
                        doReceivePutItemOffSetOl(nowND);
                        break;
                    case 69:
                        doReceiveBuyOnwerItemOl(nowND);
                        break;
                    case 70:
                        doReceiveUpdateMoneyOl(nowND);
                        break;
                    case 71:
                        doReceiveGetMonsterOwnerShopOl(nowND);
                        break;
                    case 72:
                        doReceivePutMonsterOffsetOl(nowND);
                        break;
                    case 73:
                        doGET_MONSTER_INFO_OL(nowND);
                        break;
                    case 74:
                        doReceiveBuyOwnerMonsterOl(nowND);
                        break;
                    case 75:
                        doReceiveDoUseItemOl(nowND);
                        break;
                    case 88:
                    // Types 88 and 89 share one handler.
                    case 89:
                        doReceiveIsPkWinCount(nowND);
                        break;
                    case 90:
                        doReceiveGetGoodListOl(nowND);
                        break;
                    case 91:
                    case 92:
                    // Types 91, 92 and 114 share one handler, which is also told the netType
                    // explicitly.
                    case 114:
                        doReceiveGetGoodDetailOl(nowND, nowND.netType);
                        break;
                    case 93:
                        doCONVERT_OL(nowND);
                        break;
                    case 94:
                        doReceiveDelItemEventCountOl(nowND);
                        break;
                    // Type 95 decides between two restore paths according to
                    // gameCanvas.currentEvent.
                    case 95:
                        // gameCanvas.currentEvent is read right after ckCurrentEvent returns. When
                        // it is null, the full path runs: goBack, allAlive, an in-game hint with a
                        // fixed text, and nback set to 1. Otherwise the current event is handed to
                        // doAllAliveEvent2 and nothing else happens.
                        ckCurrentEvent();
                        if (gameCanvas.currentEvent == null) {
                            robotol_init.goBack();
                            gameCanvas.allAlive();
                            gameCanvas.addAutoHintInGame("队伍已经恢复到最佳状态");
                            // nback is set only on the null-event path, after the hint has been
                            // added.
                            gameCanvas.nback = 1;
                            break;
                        } else {
                            // The else path does not go back, does not add a hint and does not
                            // touch nback.
                            gameCanvas.doAllAliveEvent2(gameCanvas.currentEvent);
                            break;
                        }
                    case 96:
                        doReceiveUpdateServerPlayerCount(nowND);
                        break;
                    case 105:
                        doReceiveGetCurrentMapPlayerOl(nowND);
                        break;
                    case 106:
                    // Types 106 and 109 share a handler that is passed the netType.
                    case 109:
                        doReceiveGetMyFriendList(nowND, nowND.netType);
                        break;
                    case 107:
                        doReceiveInviteAddTeamApply(nowND);
                        break;
                    case 108:
                        // Parked for later handling in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 111:
                        doKICK_TEAMOUT_OL(nowND);
                        break;
                    case 113:
                        doGET_HELP_LIST_OL(nowND);
                        break;
                    case 115:
                        doReceiveRobotNameOl(nowND);
                        break;
                    case 116:
                        mailModle.doGET_MAIL_LIST_OL(nowND);
                        break;
                    case 117:
                        mailModle.doReceiveSendMailOl(nowND);
                        break;
                    case 118:
                        mailModle.doGET_NEW_MAIL_HINT_OL(nowND);
                        break;
                    case 119:
                        mailModle.doDEL_MAIL_OL(nowND);
                        break;
                    case 120:
                        mailModle.doReceiveReadMailOl(nowND);
                        break;
                    case 121:
                        doReceiveGetPkListOl(nowND);
                        break;
                    case 127:
                        doBACKADD_MONSTER_OL(nowND);
                        break;
                    case 129:
                        // Tips are processed only when gameCanvas.isInStudy is 0. Otherwise the
                        // message is consumed and dropped without being read here.
                        if (gameCanvas.isInStudy == 0) {
                            doReceiveGetTipsOl(nowND);
                            break;
                        }
                        break;
                    case 130:
                        doReceiveIsHaveFriendEventOl(nowND);
                        break;
                    case 131:
                        // This handler takes the netType as its first argument and the message
                        // second, the reverse of the other two-argument handlers.
                        doReceiveUpdateIsInTeamHintol(nowND.netType, nowND);
                        break;
                    case 132:
                        doUPDATA_ISLEITAI_HINT_OL(nowND);
                        break;
                    case 133:
                        doReceiveUpdateGetExpEventOl(nowND);
                        break;
                    case 134:
                        doEQUIP_ALL_EVENT_OL(nowND);
                        break;
                    case 135:
                        doUNEQUIP_ALL_EVENT_OL(nowND);
                        break;
                    case 138:
                        doReceiveGetEventScript(nowND);
                        break;
                    case 139:
                        doReceiveGetNpcAreaOl(nowND);
                        break;
                    case 140:
                        doSYSTEM_INFO_OL(nowND);
                        break;
                    case 141:
                        doGetShopMonsterOl(nowND);
                        break;
                    case 144:
                        doUPDATE_ITEM_ISINUSE_OL(nowND);
                        break;
                    case 145:
                        doADD_CHENGHAO2_OL(nowND);
                        break;
                    case 146:
                        doTOUXIAN_LEVELUP_OL(nowND);
                        break;
                    case 149:
                        doFIND_PATH_OL(nowND);
                        break;
                    case 150:
                        doFIND_ONE_MAP_PATH_OL(nowND);
                        break;
                    case 156:
                        doGET_MONSTER_INTRO_OL(nowND);
                        break;
                    case 164:
                        mailModle.doGET_MAIL_FUJIAN_OL(nowND);
                        break;
                    case 165:
                        doGET_RANDOM_LIBAO_OL(nowND);
                        break;
                    case 166:
                        doGET_TASK_INTRO_OL(nowND);
                        break;
                    case 167:
                        doGET_CHENGHAO_INTRO_OL(nowND);
                        break;
                    case 168:
                        doSET_FOLLOWMONSTER_OL(nowND);
                        break;
                    case 169:
                        mailModle.doDEL_ALL_MAIL_OL(nowND);
                        break;
                    case 170:
                        mailModle.doGET_NEW_MAIL_OL(nowND);
                        break;
                    case 171:
                        doReceiveUpdateNengliangkuaiOl(nowND);
                        break;
                    case 172:
                        // Handled entirely here by calling robotol_init.goBack. The payload is
                        // opened but never read in this method. Types 305, 413, 468 and 681 do the
                        // same.
                        robotol_init.goBack();
                        break;
                    case 173:
                        doGET_MONSTERATT_LIST_OL(nowND);
                        break;
                    case 174:
                        doGET_SELL_PRICE_OL(nowND);
                        break;
                    case 175:
                    case 176:
                        // Types 175 and 176 share one handler.
                        doVIEW_MANATT_INFO_OL(nowND);
                        break;
                    case 177:
                        doGET_ROBOT_RANK_OL(nowND);
                        break;
                    case 178:
                        doGET_PLAYER_RANK_OL(nowND);
                        break;
                    case 179:
                        doUSE_ITEM_ALL_ALIVE(nowND);
                        break;
                    case 182:
                        doGET_CHAT_INFO(nowND);
                        break;
                    case 183:
                        doATTACK_SCREEN_DO_OL(nowND);
                        break;
                    case 184:
                        doATTACK_SCREEN_BACK_OL(nowND);
                        break;
                    case 185:
                        askInit = -1;
                        doFIGHT_OVER_OL(nowND);
                        break;
                    case 186:
                        doSET_TEAM_POSITION(nowND);
                        break;
                    case 187:
                        doINVITE_ADDTEAM_ANSWER_OK(nowND);
                        break;
                    case 188:
                        doEXIT_TEAM_SERVERBACK_OL(nowND);
                        break;
                    case 189:
                        doEXIT_TEAM_OL(nowND);
                        break;
                    case 190:
                        doAPPLY_ADDTEAM_APPLY(nowND);
                        break;
                    case 191:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 192:
                        doAPPLY_ADDTEAM_ANSWER_OK(nowND);
                        break;
                    case 193:
                        doGOTO_ATTACK_OK_OL(nowND);
                        // Besides its handler, type 193 sets genData.isCanSending to 1. It is the
                        // only dispatched type in this switch that does so.
                        genData.isCanSending = 1;
                        break;
                    case 197:
                        doUPDATE_PLAYER_ISLOST(nowND);
                        break;
                    case 198:
                        doGET_MONSTER_TEC_OL(nowND);
                        break;
                    case 200:
                        doGET_MAN_TEC_OL(nowND);
                        break;
                    case 204:
                        doSET_GO_ATTACK_OL(nowND);
                        break;
                    case 205:
                        doADD_PKDATA_OL(nowND);
                        break;
                    case 206:
                        doUPDATE_PK_LIST_OL(nowND);
                        break;
                    case 207:
                        doDEL_PKDATA_OL(nowND);
                        break;
                    case 208:
                        doGOTO_LEITAISTATE_OL(nowND);
                        break;
                    case 210:
                        doEXIT_LEITAI_EVENT_OL(nowND);
                        break;
                    case 215:
                        doUPDATE_BIGMAPARRAY_OL(nowND);
                        break;
                    case 217:
                    // Types 217 and 229 reuse the same handler as type 190.
                    case 229:
                        doAPPLY_ADDTEAM_APPLY(nowND);
                        break;
                    case 218:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 219:
                        doADD_TEACHER_ANSWER_OK(nowND);
                        break;
                    case 220:
                        doVIEW_SHITU_OL(nowND);
                        break;
                    case 221:
                        doDEL_TEACHER_OL(nowND);
                        break;
                    case 222:
                        doDEL_TUDI_OL(nowND);
                        break;
                    case 223:
                        doGET_PERSONAL_INTRO_OL(nowND);
                        break;
                    case 224:
                        doSET_PERSONAL_INTRO_OL(nowND);
                        break;
                    case 226:
                        doREVIEW_JIANDING_OL(nowND);
                        break;
                    case 227:
                        doJIANDING_OK_OL(nowND);
                        break;
                    case 230:
                        // Parked in askManualHintDataVec, like type 58.
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 231:
                        doDO_MARRY_ANSWER_OK_OL(nowND);
                        break;
                    case 232:
                        doDEL_ITEM_BACKGROUND_OL(nowND);
                        break;
                    case 233:
                        doUPDATE_MARRAY_DATA_OL(nowND);
                        break;
                    case 234:
                        doGET_PEIOU_INFO_OL(nowND);
                        break;
                    case 235:
                        doFLY_TO_PEIOU_OL(nowND);
                        break;
                    case 236:
                        doDO_GEN_EVENT_OL(nowND);
                        break;
                    case 237:
                        doDO_LIHUN_OL(nowND);
                        break;
                    case 238:
                        doBANGDING_ITEM_OL(nowND);
                        break;
                    case 239:
                    // Types 239 and 452 share one handler.
                    case 452:
                        doGET_TEC_PRICE_LIST_OL(nowND);
                        break;
                    case 240:
                    // Types 240 and 621 share one handler.
                    case 621:
                        doBUY_TEC_OL(nowND);
                        break;
                    case 241:
                        doGET_SEL_AWARD_LIST_OL(nowND);
                        break;
                    case 243:
                        doGET_MAN_EXP_OL(nowND);
                        break;
                    case 245:
                        doGET_FOOTMEN_LIST_OL(nowND);
                        break;
                    case 246:
                        doBUY_FOOTMEN_OL(nowND);
                        break;
                    case 247:
                        doADD_SCORE_EVENT_OL(nowND);
                        break;
                    case 248:
                        doXQ_EQUIP_OL(nowND);
                        break;
                    case 249:
                        doREGISTER_GAME_OL(nowND);
                        break;
                    case 250:
                        doLOGIN_GAME_OL(nowND);
                        break;
                    case 251:
                        doUPDATE_MANLEVEL_OL(nowND);
                        break;
                    case 260:
                        doUPDATE_BAG_COUNT_OL(nowND);
                        break;
                    case 261:
                        doUPDATE_MONSTER_ITEM_USECOUNT_OL(nowND);
                        break;
                    case 262:
                    // Types 262 and 297 share a handler that is passed the netType.
                    case 297:
                        doGET_MONSTERTEC_INTRO_OL(nowND, nowND.netType);
                        break;
                    case 263:
                        doGET_UNGET_TASK_OL(nowND);
                        break;
                    case 264:
                        doALL_MONSTER_ALIVE_OL(nowND);
                        break;
                    case 265:
                        doGET_ITEM_BACKGROUND_OL(nowND);
                        break;
                    case 267:
                        doENTER_GEZITASK_OL(nowND);
                        break;
                    case 269:
                        doEXIT_GEZITASK_OL(nowND);
                        break;
                    case 271:
                        doUPDATE_GEZI_OL(nowND);
                        break;
                    case 272:
                        doMY_UPDATE_GEZI_OL(nowND);
                        break;
                    case 273:
                        doUPDATE_CURRENTEVENTID_OL(nowND);
                        break;
                    case 275:
                        doGET_RANDOM_NAME_OL(nowND);
                        break;
                    case 276:
                        doGET_ALLREPAIR_PRICE_OL(nowND);
                        break;
                    case 277:
                        doDO_ALLREPAIR_OL(nowND);
                        break;
                    case 278:
                        doGET_ONEREPAIR_PRICE_OL(nowND);
                        break;
                    case 279:
                        doDO_ONEREPAIR_OL(nowND);
                        break;
                    case 280:
                        doDO_OL_EVENT_OL(nowND);
                        break;
                    case 281:
                        doASK_PAY_MANUAL_EVENT_OL(nowND);
                        break;
                    case 282:
                        // Goes back only when robotol_init.currentState is 267. In any other state
                        // the message has no effect.
                        if (robotol_init.currentState == 267) {
                            robotol_init.goBack();
                            break;
                        }
                        break;
                    case 283:
                        doDEL_MONSTER_BACK_OL(nowND);
                        break;
                    case 285:
                        doNOTHING_OL(nowND);
                        break;
                    case 286:
                        doTASK_CANFINISH_HINT_OL(nowND);
                        break;
                    case 287:
                        doUPDATE_ITEM_V_OL(nowND);
                        break;
                    case 288:
                        // isBigEvent is set before ckBigEventHint(0) runs, so that call already
                        // sees the flag at 1.
                        gameCanvas.isBigEvent = 1;
                        gameCanvas.ckBigEventHint(0);
                        break;
                    case 289:
                        doGET_CHATINFO_LIST_OL(nowND);
                        break;
                    case 290:
                        doGET_ITEMTAOBAO_LIST_OL(nowND);
                        break;
                    case 291:
                        doGET_MONSTERTAOBAO_LIST_OL(nowND);
                        break;
                    case 292:
                        doREAD_TAOBAOMONSTER_OL(nowND);
                        break;
                    case 293:
                        doADD_DREAMMONSTER_EVENT_OL(nowND);
                        break;
                    case 294:
                        doDEL_DREAMMONSTER_EVENT_OL(nowND);
                        break;
                    case 295:
                    // Types 295 and 296 share a handler that is passed the netType.
                    case 296:
                        doGET_MONSTERTAOBAO_SEARCH_INFO(nowND, nowND.netType);
                        break;
                    case 299:
                        doUPDATE_AUTOTECID_OL(nowND);
                        break;
                    case 300:
                        doUPDATE_INITMONSTER_VEC_OL(nowND);
                        break;
                    case 302:
                        doGET_SHOP_LIST_OL(nowND);
                        break;
                    case 303:
                        doGET_SHOP_TYPE_DETAIL_OL(nowND);
                        break;
                    case 304:
                    // Types 304 and 441 share one handler.
                    case 441:
                        LianMengModule.doGET_LIANMENG_LIST_OL(nowND);
                        break;
                    case 305:
                        robotol_init.goBack();
                        break;
                    case 306:
                        LianMengModule.doDEL_LIANMENG_OL(nowND);
                        break;
                    case 307:
                        doUPDATE_MYLIANMENGDATA_OL(nowND);
                        break;
                    case 311:
                        LianMengModule.doGET_LIANMENG_DETAIL_OL(nowND);
                        break;
                    case 312:
                        LianMengModule.doGET_LIANMENGMEMBER_OL(nowND);
                        break;
                    case 313:
                        LianMengModule.doGET_TEMPLMMEMBER_LIST_OL(nowND);
                        break;
                    case 314:
                    case 315:
                        doNEWMEMBER_OL(nowND);
                        break;
                    case 316:
                        // This handler takes no argument; the payload stream is still opened and
                        // closed around it. Types 370, 422, 423, 426, 620 and 622 are handled the
                        // same way.
                        LianMengModule.doKICK_LIANMENGMEMBER_OL();
                        break;
                    case 319:
                        LianMengModule.doTUICHU_LIANMENG_OL(nowND);
                        break;
                    case 320:
                        LianMengModule.doUPDATE_LMGONGGAO_OL(nowND);
                        break;
                    case 321:
                    // Types 321, 345 and 371 all go to the same handler.
                    case 345:
                    case 371:
                        LianMengModule.doENTER_LIANMENG_OL(nowND);
                        break;
                    case 322:
                        LianMengModule.doGET_LIANMENGJZ_OL(nowND);
                        break;
                    case 323:
                        LianMengModule.doLIANMENGJZ_LEVELUP_OL(nowND);
                        break;
                    case 324:
                        LianMengModule.doLIANMENG_JUANZENG_OL(nowND);
                        break;
                    case 325:
                        LianMengModule.doCAIJI_OL(nowND);
                        break;
                    case 328:
                        doUPDATE_PLAYER_ATTACK_COUNT(nowND);
                        break;
                    case 331:
                        // goBack runs before the three fields below are reset, so anything goBack
                        // does still sees their old values. Afterwards gameCanvas.addLianmengName
                        // and LianMengModule.str_lianMeng_content are null and LianMengModule.isW
                        // is 1.
                        robotol_init.goBack();
                        gameCanvas.addLianmengName = null;
                        LianMengModule.str_lianMeng_content = null;
                        LianMengModule.isW = 1;
                        break;
                    case 332:
                        doGET_ADD_LIANMENINTRO_OL(nowND);
                        break;
                    case 333:
                        doRELEASE_MONSTER_ITEM_OL(nowND);
                        break;
                    case 338:
                        doGET_OLDAYS_JL_HINT_OL(nowND);
                        break;
                    case 339:
                        doCALL_OPEN_MONSTER_OL(nowND);
                        break;
                    case 340:
                        doUPDATE_MONSTER_OL(nowND);
                        break;
                    case 344:
                        doLOSE_TEC_OL(nowND);
                        break;
                    case 346:
                        doUPDATE_ZHANCHANGSORE_OL(nowND);
                        break;
                    case 347:
                        doGET_SORTLM_LIST_OL(nowND);
                        break;
                    case 349:
                        LianMengModule.doSET_LMINFO_OTHER_OL(nowND);
                        break;
                    case 354:
                        doUPDATE_VIP_OL(nowND);
                        break;
                    case 361:
                        mailModle.doReceiveGetMailBoxOl(nowND);
                        break;
                    case 362:
                        doUPDATE_MAPOBJPATH_OL(nowND);
                        break;
                    case 363:
                        doEQUIP_MODLE_ITEM_OL(nowND);
                        break;
                    case 364:
                    // Types 364 and 368 share one handler.
                    case 368:
                        doUNEQUIP_MODLE_ITEM_OL(nowND);
                        break;
                    case 365:
                        doEQUIP_PLAYER_ITEM_OL(nowND);
                        break;
                    case 366:
                        doUNEQUIP_PLAYER_ITEM_OL(nowND);
                        break;
                    case 367:
                        doEQUIP_CAR_ITEM_OL(nowND);
                        break;
                    case 369:
                        doVIEW_OL_MONSTERINFO_OL(nowND);
                        break;
                    case 370:
                        otherUiModule.doUPDATE_MARRAYSTR_OL();
                        break;
                    case 372:
                        houseManage.doGET_HOUSEELEMENT_LIST_OL(nowND);
                        break;
                    case 373:
                        houseManage.doDEL_HOUSEELEMENT_OL(nowND);
                        break;
                    case 375:
                        doDEL_NPC_OL(nowND);
                        break;
                    case 376:
                        doGET_CANGKU_ITEM_LIST_OL(nowND);
                        break;
                    case 377:
                        doADD_CANGKU_ITEM_OL(nowND);
                        break;
                    case 378:
                        doREMOVE_CANGKU_ITEM_OL(nowND);
                        break;
                    case 379:
                        doDEL_CANGKU_ITEM_OL(nowND);
                        break;
                    case 380:
                        doGET_CHENGHAO_LIST_OL(nowND);
                        break;
                    case 381:
                        doGET_CHENGJIU_LIST_OL(nowND);
                        break;
                    case 382:
                    // Types 382 and 383 share one handler.
                    case 383:
                        doGET_TYPE_CHENGJIU_LIST_OL(nowND);
                        break;
                    case 384:
                    // Types 384 and 385 share one handler.
                    case 385:
                        doEQUIP_CHENGHAO_OL(nowND);
                        break;
                    case 386:
                        doGET_CHENGHAO_OL(nowND);
                        break;
                    case 387:
                        doGET_ALL_CANGETCHENGHAO_OL(nowND);
                        break;
                    case 388:
                        photoManage.doVIEW_PHOTO_LIST_OL(nowND);
                        break;
                    case 389:
                        photoManage.doREAD_PHOTO_DATA_OL(nowND);
                        break;
                    case 390:
                        photoManage.doGET_PHOTOGRAPH_LIST_OL(nowND);
                        break;
                    case 391:
                    // Types 391 and 392 share one handler.
                    case 392:
                        photoManage.doADD_PHOTO_OL(nowND);
                        break;
                    case 393:
                        photoManage.doVIEW_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 394:
                        photoManage.doADD_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 395:
                        photoManage.doDEL_PHOTO_REVIEW_OL(nowND);
                        break;
                    case 396:
                    case 397:
                    // Types 396, 397 and 398 all go to the same handler.
                    case 398:
                        photoManage.doDO_GOOD_OL(nowND);
                        break;
                    case 400:
                        doAddBlackName(nowND);
                        break;
                    case 401:
                        // Same handler as type 26, with a different fixed message text.
                        friendManage.doReceiveDelFriendEvent(nowND, "已经从黑名单中删除");
                        break;
                    case 403:
                        houseManage.doUPDATE_MYHOUSE_ELEMENTID_OL(nowND);
                        break;
                    case 404:
                        houseManage.doREFRESH_MAP_OL(nowND);
                        break;
                    case 405:
                        doUPDATE_CURRENT_PET_OL(nowND);
                        break;
                    case 406:
                        doSET_CURRENT_PET_OL(nowND);
                        break;
                    case 407:
                        doJIPIN_OL(nowND);
                        break;
                    case 408:
                        doEQUIP_DIAOWEN_OL(nowND);
                        break;
                    case 409:
                        doUNEQUIP_DIAOWEN_OL(nowND);
                        break;
                    case 411:
                        doUPDATE_NPC_OL(nowND);
                        break;
                    case 412:
                        doSELECT_ZHONGZI_OL(nowND);
                        break;
                    case 413:
                        robotol_init.goBack();
                        break;
                    case 414:
                        doGet_VIEW_MY_ZOO_LIST(nowND);
                        break;
                    case 415:
                        doGet_VIEW_MY_PET_ZOOINFO_OL(nowND);
                        break;
                    case 416:
                        doGet_FIND_ZOO_OL(nowND);
                        break;
                    case 417:
                        doGet_ZOO_DRIVE_AWAY_OLL(nowND);
                        break;
                    case 418:
                        doGet_ZOO_GET_BACK_OL(nowND);
                        break;
                    case 420:
                        LianMengModule.doUPDATE_LIANMENG_ZHIWEI_OL(nowND);
                        break;
                    case 421:
                        LianMengModule.doUPDATE_LIANMENG_NAME_OL(nowND);
                        break;
                    case 422:
                        LianMengModule.doZHUANRANG_LIANMENG_OL();
                        break;
                    case 423:
                        LianMengModule.doGOTO_VIEW_LMJZ_OL();
                        break;
                    case 424:
                        ViewAttackScreen.doVIEW_FIGHT_OL(nowND);
                        break;
                    case 426:
                        ViewAttackScreen.doEXIT_VIEW_FIGHT_OL();
                        break;
                    case 427:
                        // Type 427 is applied through the same handler as type 184, but only while
                        // ViewAttackScreen.isInViewFight is true. Otherwise it is discarded.
                        if (ViewAttackScreen.isInViewFight) {
                            doATTACK_SCREEN_BACK_OL(nowND);
                            break;
                        }
                        break;
                    case 428:
                        doGET_XD_FOOTMEN_LIST_OL(nowND);
                        break;
                    case 429:
                        doUPDATE_TASK_ALLREADYCOUNT_OL(nowND);
                        break;
                    case 430:
                        doCALL_WAIT_STATE_OL(nowND);
                        break;
                    case 431:
                        doGET_NEW_TAOBAO_MENU_LIST_OL(nowND);
                        break;
                    case 432:
                        doPUT_NEW_TAOBAO_ON_SELL(nowND);
                        break;
                    case 433:
                        doSEARCH_NEW_TAOBAO_OL(nowND);
                        break;
                    case 435:
                        doPUT_NEW_TAOBAO_OFF_SELL_OL(nowND);
                        break;
                    case 436:
                        doVIEW_MY_SELL_OL(nowND);
                        break;
                    case 437:
                        doBUY_PAIMAI_OL(nowND);
                        break;
                    case 438:
                        doBUY_ONEPRICE_OL(nowND);
                        break;
                    case 439:
                        doVIEW_MY_PAIMAI_OL(nowND);
                        break;
                    case 440:
                        houseManage.doUPDATE_CURRENTMAPELEMENTVECARRAY_OL(nowND);
                        break;
                    case 442:
                        doITEM_HECHENG_OL(nowND);
                        break;
                    case 443:
                        doGET_HD_LIST_OL(nowND);
                        break;
                    case 444:
                        doGET_HD_CONTENT_OL(nowND);
                        break;
                    case 447:
                        houseManage.doADD_NPC_OL(nowND);
                        break;
                    case 448:
                    case 449:
                    // Types 448, 449 and 456 all go to the same handler.
                    case 456:
                        doGET_JINGLIAN_OL(nowND);
                        break;
                    case 450:
                        doREINIT_SCENCE_OL(nowND);
                        break;
                    case 451:
                        doDEL_TASK_FROM_HINTVEC_OL(nowND);
                        break;
                    case 453:
                        playerZongheInfoManage.doGET_PLAYER_INFO_OL(nowND);
                        break;
                    case 454:
                        doUPDATE_ATTPOINT_OL(nowND);
                        break;
                    case 455:
                        doUPDATE_ADD_ATTPOINT_OL(nowND);
                        break;
                    case 457:
                        doGET_DZJL_SHAIXUANMENU_OL(nowND);
                        break;
                    case 459:
                        doVIEW_FFL_AWARD_LIST_OL(nowND);
                        break;
                    case 460:
                        doDO_OPEN_FFL_OL(nowND);
                        break;
                    case 463:
                        doGET_PAY_INTRO_OL(nowND);
                        break;
                    case 464:
                        doGET_FUBEN_LIST_OL(nowND);
                        break;
                    case 465:
                        doGET_FUBEN_DETAIL_OL(nowND);
                        break;
                    case 467:
                    // Types 467 and 469 share one handler.
                    case 469:
                        doGET_BAOZHANG_POS_OL(nowND);
                        break;
                    case 468:
                        robotol_init.goBack();
                        break;
                    case 470:
                        doGET_ZHUAGUI_TASK_OL(nowND);
                        break;
                    case 471:
                        doDEL_ZHUAGUI_TASK_OL(nowND);
                        break;
                    case 472:
                        doGET_TUJIAN_LIST_OL(nowND);
                        break;
                    case 473:
                        doGET_JINGJIE_INFO_OL(nowND);
                        break;
                    case 474:
                        doSET_JINGJIE_EXP_OL(nowND);
                        break;
                    case 476:
                        doGET_PETHECHENG_ITEMIDARRAY_OL(nowND);
                        break;
                    case 477:
                        doDO_PETHECHENG_OL(nowND);
                        break;
                    case 478:
                        doADD_TUJIANLEVEL_OL(nowND);
                        break;
                    case 479:
                        doDIAOWEN_TUNSHI_OL(nowND);
                        break;
                    case 480:
                    // Types 480 and 481 share one handler.
                    case 481:
                        doGOTO_USEPETITEMU_OL(nowND);
                        break;
                    case 482:
                        doSET_FOLLOW_MONSTER_OL(nowND);
                        break;
                    case 483:
                        doUPDATE_FOLLOW_MONSTER_INDEX_OL(nowND);
                        break;
                    case 484:
                        doGET_HD_LIST_XD_OL(nowND);
                        break;
                    case 485:
                        doGET_HD_CONTENT_XD_OL(nowND);
                        break;
                    case 486:
                        doGET_HYD_AWARD_OL(nowND);
                        break;
                    case 488:
                    // Types 488 and 490 share one handler.
                    case 490:
                        doDO_QIANDAO_OL(nowND);
                        break;
                    case 489:
                        doGET_DATE_LIST_OL(nowND);
                        break;
                    case 491:
                        doVIEW_RILIHD_OL(nowND);
                        break;
                    case 492:
                        doVIEW_LMCANGKU_LIST_OL(nowND);
                        break;
                    case 493:
                        doPUT_ONSELL_INTO_LMCANGKU_OL(nowND);
                        break;
                    case 494:
                        doPUT_OFFSELL_FROM_LMCANGKU_OL(nowND);
                        break;
                    case 495:
                        doBUY_LMCANGKU_OL(nowND);
                        break;
                    case 496:
                        doDO_LEVELUP_OL(nowND);
                        break;
                    case 497:
                        doOPEN_DADISHU_OL(nowND);
                        break;
                    case 498:
                        doCLOSE_DADISHU_OL(nowND);
                        break;
                    case 499:
                        doGET_RANK_ID_LIST_OL(nowND);
                        break;
                    case 500:
                        doGET_RANK_PLAYER_LIST_OL(nowND);
                        break;
                    case 501:
                        doGET_VIP_LEVEL_INFO_OL(nowND);
                        break;
                    case 502:
                        doGET_VIP_AWARD_OL(nowND);
                        break;
                    case 503:
                        doSYS_ADD_BODY_POINT_OL(nowND);
                        break;
                    case 504:
                        doADD_ITEM_HINT_OL(nowND);
                        break;
                    case 505:
                        doDEL_ITEM_HINT_OL(nowND);
                        break;
                    case 506:
                        doUPDATE_ALL_ITEMHINTID_OL(nowND);
                        break;
                    case 507:
                        doDO_FREE_CHOUQIAN_OL(nowND);
                        break;
                    case 508:
                        doINIT_SHENXIANMONSTER_VEC_OL(nowND);
                        break;
                    case 509:
                        doGET_CHOUAIQNINFO_OL(nowND);
                        break;
                    case 511:
                        doSET_SHENXIAN_FIGHT_OL(nowND);
                        break;
                    case 512:
                        doGET_MONSTER_XIANYUAN_INTRO_OL(nowND);
                        break;
                    case 513:
                        doDEL_SHENXIAN_OL(nowND);
                        break;
                    case 514:
                        doGET_MONSTER_XIANYUANPOINT_OL(nowND);
                        break;
                    case 515:
                        doGET_SHENXIAN_JINHUA_LIST_OL(nowND);
                        break;
                    case 516:
                        doD0_SHENXIAN_JINHUA_OL(nowND);
                        break;
                    case 517:
                        doUPDATE_MONSTER_XIUWEI_OL(nowND);
                        break;
                    case 518:
                    // Types 518 and 519 share one handler.
                    case 519:
                        doGET_SHENXIANPOS_OL(nowND);
                        break;
                    case 521:
                        doGOTO_JIANDING_OL(nowND);
                        break;
                    case 522:
                        doDO_JIANDING_OL(nowND);
                        break;
                    case 523:
                        doGET_CAN_ADD_STONE_OL(nowND);
                        break;
                    case 524:
                        doDO_XQ_OL(nowND);
                        break;
                    case 525:
                        doUPDATE_ITEM_XQINFO_OL(nowND);
                        break;
                    case 526:
                        doPUT_OFF_STONE_OL(nowND);
                        break;
                    case 527:
                        doGET_GUJIA_MAPID_INFO_OL(nowND);
                        break;
                    case 529:
                        doUPDATE_5BEIEXP_MIN_OL(nowND);
                        break;
                    case 530:
                        doUPDATE_PLAYER_MENPAIID_OL(nowND);
                        break;
                    case 531:
                        doINIT_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 532:
                        doUPDATE_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 533:
                        doDEL_MINI_TASK_HINT_OL(nowND);
                        break;
                    case 534:
                        doUPDATE_NEW_MAIL_COUNT_OL(nowND);
                        break;
                    case 535:
                        doUPDATE_GET_SHENXIAN_COUNT_OL(nowND);
                        break;
                    case 538:
                        doDO_MAP_JUMP_OL(nowND);
                        break;
                    case 539:
                        doGET_CURRENT_BIGMAP_XY_OL(nowND);
                        break;
                    case 540:
                        doUPDATE_PLAYERPHYSICAL_OL(nowND);
                        break;
                    case 541:
                        doUPDATE_DEL_TASK_OL(nowND);
                        break;
                    case 542:
                        doUPDATE_OWNCHAT_COUNT_OL(nowND);
                        break;
                    case 543:
                        doINIT_OPEN_PET_POS_ITEMID_OL(nowND);
                        break;
                    case 544:
                        doDO_OPEN_PET_POS_OL(nowND);
                        break;
                    case 545:
                        doGET_WHATTODO_OL(nowND);
                        break;
                    case 546:
                        doGET_SHENXIAN_SORT_LIST_OL(nowND);
                        break;
                    case 547:
                        doVIEW_CHAT_TASK_OL(nowND);
                        break;
                    case 548:
                        doSTART_TIME_COUNT_DOWN_OL(nowND);
                        break;
                    case 549:
                        doVIEW_GET_TASK_DETAIL_XD_OL(nowND);
                        break;
                    case 550:
                        doUPDATE_NEWFRIENDCOUNT_OL(nowND);
                        break;
                    case 551:
                        mailModle.doVIEW_HAVE_SEND_MAIL_OL(nowND);
                        break;
                    case 552:
                        mailModle.doGET_ALL_MAIL_FUJIAN_OL(nowND);
                        break;
                    case 553:
                        doGET_ALL_REPAIR_PRICE_XD_OL(nowND);
                        break;
                    case 554:
                        doDO_ALL_REPAIR_XD_OL(nowND);
                        break;
                    case 555:
                        funOpenManage.doUPDATE_FUN_OPEN_OL(nowND);
                        break;
                    case 557:
                        photoManage.doREAD_BIG_PHOTO_DATA_OL(nowND);
                        break;
                    case 558:
                        doUPDATE_FUMENPAI_NAME_OL(nowND);
                        break;
                    case 559:
                        teamManage.doUPDATE_INTEAM_INFO_OL(nowND);
                        break;
                    case 560:
                    case 562:
                    case 563:
                    // Types 560 and 562 to 566 all end in teamManage.doLEAVE_TEAM_XD_OL; type 561
                    // between them takes its own path.
                    case 564:
                    case 565:
                    case 566:
                        teamManage.doLEAVE_TEAM_XD_OL(nowND);
                        break;
                    case 561:
                        // Handled here with a single call, passing the fixed argument 20; the
                        // payload is not read in this method.
                        gameCanvas.goBackAll(20);
                        break;
                    case 567:
                        askManualHintDataVec.addElement(nowND);
                        break;
                    case 568:
                        // goBack runs before any field is read. The fields below are read with
                        // Tool.readInt8 and Tool.readInt32 from genData.saveData at
                        // genData.pindex, bounded by nowND.len, not from Tool.t_data.
                        robotol_init.goBack();
                        // The first value read is discarded; only the second byte, State, decides
                        // the branch.
                        Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                        byte State = Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                        // Any State other than 1 hands the same message to doATTACK_SCREEN_DO_OL,
                        // the handler type 183 uses.
                        if (State != 1) {
                            doATTACK_SCREEN_DO_OL(nowND);
                            break;
                        } else {
                            // oldHuihe is compared with currentAttackHuihe - 1. Example: with
                            // currentAttackHuihe 5 and oldHuihe 4 they match, so nothing more
                            // happens. With oldHuihe 2, the old state is saved, currentAttackHuihe
                            // becomes 3, and sendMakeFriendAnswer(568, 2, zidong) is sent.
                            int oldHuihe = Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
                            byte zidong = Tool.readInt8(genData.saveData, genData.pindex, nowND.len);
                            if (oldHuihe != gameAttack.currentAttackHuihe - 1) {
                                // The old state is saved before the counter is changed, and only
                                // when there is a mismatch.
                                robotol_init.saveOldState();
                                // The cast keeps only the low 8 bits, so an oldHuihe of 127 gives
                                // -128.
                                gameAttack.currentAttackHuihe = (byte) (oldHuihe + 1);
                                // The value sent is the new currentAttackHuihe minus 1, which
                                // equals oldHuihe whenever oldHuihe + 1 fits in a byte. zidong is
                                // passed on unchanged.
                                sendMakeFriendAnswer(568, gameAttack.currentAttackHuihe - 1, zidong);
                            }
                            break;
                        }
                    case 569:
                        doGET_MY_ZHENFALIST_OL(nowND);
                        break;
                    case 570:
                        doGET_NEXTLEVEL_ZHENFAATT_OL(nowND);
                        break;
                    case 571:
                        doUSE_ZHENFA_OL(nowND);
                        break;
                    case 572:
                        doCLOSE_ZHENFA_OL(nowND);
                        break;
                    case 573:
                        doDO_ZHENFA_LEVEL_UP_OL(nowND);
                        break;
                    case 575:
                        doADD_JINGJIE_ATT_OL(nowND);
                        break;
                    case 576:
                        doENTER_PETHECHENG_OL(nowND);
                        break;
                    case 577:
                        doUPDATE_TAOBAOPER_OL(nowND);
                        break;
                    case 578:
                        doEQUIP_JINGPO_ITEM_OL(nowND);
                        break;
                    case 579:
                        doPUTOFF_JINGPO_ITEM_OL(nowND);
                        break;
                    case 580:
                        doUPDATE_PLAYERNAMEINFO_OL(nowND);
                        break;
                    case 581:
                        doUPDATE_ITEM_TZGETCOUNT_OL(nowND);
                        break;
                    case 582:
                        doUPDATE_HINTEFFECT_OL(nowND);
                        break;
                    case 583:
                        doGET_XDCHENGHAO_LIST_OL(nowND);
                        break;
                    case 584:
                        doEQUIP_XDCHENGHAO_OL(nowND);
                        break;
                    case 585:
                        doUNEQUIP_XDCHENGHAO_OL(nowND);
                        break;
                    case 586:
                        doGET_MYXL_LIST_OL(nowND);
                        break;
                    case 587:
                        doGET_SHENXIANTEC_INTROL_OL(nowND);
                        break;
                    case 588:
                        doGET_GAMEVERSION_OL(nowND);
                        break;
                    case 589:
                        doDOWN_APK_OL(nowND);
                        break;
                    case 590:
                        doUPDATE_ZXJL_HINT_OL(nowND);
                        break;
                    case 591:
                        doGET_ZXJL_SHOW_OL(nowND);
                        break;
                    case 592:
                        doGET_ZXJL_OL(nowND);
                        break;
                    case 593:
                        doGET_XL_SHOP_OL(nowND);
                        break;
                    case 594:
                        doBUY_XL_SHOP_OL(nowND);
                        break;
                    case 595:
                        doGET_ITEM_COMPAIR_OL(nowND);
                        break;
                    case 596:
                        doSHOW_GETAWARD_EFFECT_OL(nowND);
                        break;
                    case 597:
                        doGET_UNROTATEANIPATHARRAY_OL(nowND);
                        break;
                    case 599:
                        doSET_AUTO_FIGHT_OL(nowND);
                        break;
                    case 600:
                        doUPDATE_ZHENFANAME_OL(nowND);
                        break;
                    case 601:
                        doUPDATE_FIGHT_WINLOSE_NPCINFO(nowND);
                        break;
                    case 604:
                        multyThreadDownFile.doGET_DOWN_FILE_INFO(nowND);
                        break;
                    case 606:
                        doSET_IN_FUBEN_MAP(nowND);
                        break;
                    case 607:
                        doDEL_ALL_MINITASK_OL(nowND);
                        break;
                    case 609:
                        doUPDATE_TDLQ_TIME_OL(nowND);
                        break;
                    case 610:
                        doGET_LEVEL_AWARDLIST_OL(nowND);
                        break;
                    case 611:
                        doDO_GET_LEVELAWARD_OL(nowND);
                        break;
                    case 612:
                        doGET_QIANDAO_AWARDLIST_OL(nowND);
                        break;
                    case 613:
                        doGET_SHENGHUO_INFO_OL(nowND);
                        break;
                    case 614:
                        doUPDATE_FULI_HINT_OL(nowND);
                        break;
                    case 617:
                        biManage.doUPDATE_PENID_OL(nowND);
                        break;
                    case 618:
                        gameAttack.doUPDATE_PLAYER_FIGHT_STATE_OL(nowND);
                        break;
                    case 619:
                        funOpenManage.doSHOW_OPENFUN_OL(nowND);
                        break;
                    case 620:
                        // Called without the message; the streams are still opened and closed
                        // around it.
                        doCANCLE_AUTO_OL();
                        break;
                    case 622:
                        doNEED_FINISH_ZHUAGUI_JUMP_OL();
                        break;
                    case 623:
                        // Only a flag is set; the payload is ignored. Type 628 below works the
                        // same way with gameCanvas.pkJump.
                        gameCanvas.isTaskOver = true;
                        break;
                    case 624:
                        doUPDATE_CHI_OL(nowND);
                        break;
                    case 627:
                        doEXP_UP_SHOW_OL(nowND);
                        break;
                    case 628:
                        gameCanvas.pkJump = true;
                        break;
                    case 629:
                        doINIT_CANNOT_OWNER_USE_TECIDARRAY(nowND);
                        break;
                    case 630:
                        doGET_STATE_INTRO_OL(nowND);
                        break;
                    case 631:
                        doSEND_SYS_MAIL_OL(nowND);
                        break;
                    case 632:
                        doNORMAL_SYS_INFO_OL(nowND);
                        break;
                    case 633:
                        doBACK_GET_SHENXIAN_OL(nowND);
                        break;
                    case 635:
                        doGET_CHONGZHI_LIST_OL(nowND);
                        break;
                    case 636:
                        doUPDATE_SHENXIAN_ISCANJINHUA_OL(nowND);
                        break;
                    case 637:
                        doUPDATE_HIGHERMEMBER_INFO_OL(nowND);
                        break;
                    case 639:
                        doUPDATE_LIANMENGINFO_OL(nowND);
                        break;
                    case 640:
                        doUPDATE_ISFIRSTPAY_OL(nowND);
                        break;
                    case 641:
                        LianMengModule.doBANGHUI_PLAYER_RANK_LIST_OL(nowND);
                        break;
                    case 642:
                        doUPDATE_ISNOBOMBATTACK_OL(nowND);
                        break;
                    case 643:
                        doGET_SHOUCHONG_AWARDLIST_OL(nowND);
                        break;
                    case 644:
                        doUSE_PEIYANGDAN_OL(nowND);
                        break;
                    case 645:
                        doOK_PEIYANGDANUSE_OL(nowND);
                        break;
                    case 646:
                        doGET_ZIZHIMAXVALUE_OL(nowND);
                        break;
                    case 647:
                        doUPDATE_PEIYANGDAN_USECOUNT_OL(nowND);
                        break;
                    case 648:
                        doUPDATE_CANADD_STONE_OL(nowND);
                        break;
                    case 649:
                        doUPDATE_WUBEIJINGYANDAN_ISUSEING_OL(nowND);
                        break;
                    case 650:
                        doUPDATE_WUBEIJINGYANDAN_STATE_OL(nowND);
                        break;
                    case 651:
                        doGET_DEL_MONSTER_HINT_OL(nowND);
                        break;
                    case 652:
                        doONE_OPEN_ALL_OL(nowND);
                        break;
                    case 653:
                        doTUNSHI_ALL_OL(nowND);
                        break;
                    case 654:
                        doUPDATE_TIME_COUNTDOWN_OL(nowND);
                        break;
                    case 655:
                        gameAttack.doTELL_DO_FAST_OL(nowND);
                        break;
                    case 656:
                        gameAttack.doSTOP_AUTO_FIGHT_OL(nowND);
                        break;
                    case 657:
                        gameAttack.doUPDATE_SERVERAUTOFIGHT_OL(nowND);
                        break;
                    case 658:
                        doGET_NEWPLAYERNAME_OL(nowND);
                        break;
                    case 659:
                        doUPDATE_FOLLOW_MONSTER_NAME(nowND);
                        break;
                    case 660:
                        doUPDATE_ZHUDONGMONSTERTECINFO_OL(nowND);
                        break;
                    case 661:
                        doUPDATE_ISHAVEUSEZHIZUN_OL(nowND);
                        break;
                    case 662:
                        doINIT_CURRENT_MUSIC_TYPE_OL(nowND);
                        break;
                    case 664:
                    // Types 664 and 665 share one handler.
                    case 665:
                        doPUT_ON_TECBOOK_OL(nowND);
                        break;
                    case 666:
                        doGET_TECBOOK_INFOLIST_OL(nowND);
                        break;
                    case 668:
                        doADD_TECBOOK_EXP_OL(nowND);
                        break;
                    case 669:
                        doOPEN_MONSTER_TECBOOK_OL(nowND);
                        break;
                    case 670:
                        doGET_ARENA_LIST_INFO_OL(nowND);
                        break;
                    case 672:
                        doGET_TEN_FIGHT_AWARD_OL(nowND);
                        break;
                    case 673:
                        doADD_XL_EXP_OL(nowND);
                        break;
                    case 675:
                        doUPDATE_SIMPLE_MONSTER_OL(nowND);
                        break;
                    case 677:
                        qudaoManage.doUPDATE_ORDERID_OL(nowND);
                        break;
                    case 679:
                        qudaoManage.doLOGIN_GAME_360_OL(nowND);
                        break;
                    case 680:
                        doUPDATE_TECINTRO_BACK_OL(nowND);
                        break;
                    case 681:
                        robotol_init.goBack();
                        break;
                    case 682:
                        doDEL_FRIEND_OR_BLACK_BACK_OL(nowND);
                        break;
                }
                // Runs after every dispatched message, including types the switch does not list,
                // so the stream pair never outlives a single dispatch.
                Tool.myCloseInputStream();
                // The head is removed only after the handler returns, so handlers run while their
                // own message is still at index 0 of genData.receiveDataVec.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // If gameCanvas.isGiveUpMSG is 1 at this point, everything still queued behind the
                // current message is discarded. The flag is then reset to 0, so it takes effect
                // once per setting, and genData.isCanSending is set to 1 as on the other discard
                // paths.
                if (gameCanvas.isGiveUpMSG == 1) {
                    T_Vector.vec_removeAllElements(genData.receiveDataVec);
                    gameCanvas.isGiveUpMSG = 0;
                    genData.isCanSending = 1;
                }
                // Example: if the first message leaves currentState at 46, askInit becomes 46. If
                // the second message's handler then moves currentState to 20, this branch sets it
                // back to 46. Had the second message been type 7 or 185, askInit would have been
                // reset to -1 and would simply record 20.
                if (askInit != 46) {
                    askInit = robotol_init.currentState;
                } else if (robotol_init.currentState != 46) {
                    // Restored only when it actually differs, so a pass that stays in state 46
                    // writes nothing here.
                    robotol_init.currentState = 46;
                }
            } else {
                // during a fight that needs to go back, drop everything except type 80
                genData.canSendAgain = 1;
                // Like genData.canSendAgain just above, isCanSending is set to 1 for every dropped
                // message, even though nothing is read from it.
                genData.isCanSending = 1;
                // The dropped message is removed right away, without its payload ever being
                // wrapped in the Tool streams.
                T_Vector.vec_removeElementAt(genData.receiveDataVec, 0);
                // i-- cancels the i++ at the bottom while size-- accounts for the removed entry,
                // so the remaining iterations still match the remaining entries that were queued
                // at the start.
                i--;
                size--;
            }
            // Shared step for both branches; in the drop branch it only restores the value i had
            // before the i-- above.
            i++;
        }
    }

/*
 * Builds outgoing game requests and applies the server's replies to shared client state. Each send
 * method calls sendGen, writes a header or message code and its fields through gameCanvas, then
 * calls sendEnd(1, null). Each do handler reads fields in wire order from genData.saveData at the
 * shared cursor genData.pindex, bounded by nt.len, and updates static state in gameCanvas,
 * shopScreen, otherUiModule and monster objects. Many handlers also rely on UI selections such as
 * shopScreen.currentSelItem made before the request was sent, so those must not change while a
 * reply is pending.
 */
/*
 * Builds and sends network requests and handles the matching replies.
 */
	/**
	 * Prints each byte as a signed decimal followed by a space, with no trailing newline, so a
	 * byte 0xFF shows as -1.
	 */
	static void pringdata(byte[] data){
		for(int i = 0 ; i < data.length ; i++){
			System.out.print(data[i] +" ");
		}
	}

	/**
	 * Clears gameAttack.isStartAttackTimeCount before building the packet. The payload follows the
	 * standard header as four 32-bit ints in a fixed order: attack type, technique ID, technique
	 * level, then target index.
	 */
	static void sendATTACK_SCREEN_DO_TECATTACK(int attackT, int tecID,
	                                            int tecLevel, int targetIndex)
	{
		int msg = 183;
		gameAttack.isStartAttackTimeCount = 0;
		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(attackT);

		gameCanvas.writeInt32(tecID);
		gameCanvas.writeInt32(tecLevel);
		gameCanvas.writeInt32(targetIndex);

		sendEnd(1, null);
	}

	/**
	 * Reads the user name and then the password, in that order, and flags that player data now
	 * exists before switching to state 1.
	 */
	static void doREGISTER_GAME_OL(NET_DATA nt) {
		receiveInit(nt);

		genData.loginInfo.userName = Tool.readUTF(genData.saveData,
		                                          genData.pindex,
		                                          nt.len);

		genData.loginInfo.passWord = Tool.readUTF(genData.saveData,
		                                          genData.pindex,
		                                          nt.len);

		NewMainMenu.isHavePlayerData = 1;
		robotol_init.currentState = 1;
	}

	/**
	 * The read order is fixed: user ID, then the nengliangKuai count, then the key string. The
	 * data is saved before the version request is sent.
	 */
	static void doLOGIN_GAME_OL(NET_DATA nt) {
		receiveInit(nt);

		genData.loginInfo.userID = Tool.readInt32(genData.saveData,
		                                           genData.pindex,
		                                           nt.len);

		robotol_init.nengliangKuai = Tool.readInt32(genData.saveData,
		                                             genData.pindex,
		                                             nt.len);
		genData.loginInfo.keyStr = Tool.readUTF(genData.saveData,
		                                         genData.pindex,
		                                         nt.len);

		NewMainMenu.savePlayerData();
		
		sendGetNowVersion();
	}

	/**
	 * ID 0 selects message 249 and any other value selects 250. Unlike the other senders, it
	 * writes only the message code as a 16-bit value instead of calling writeDataHead.
	 */
	static void sendREGISTER_OR_LOGIN_GAME_OL(byte ID, String userName,
	                                           String passWord, int serverID)
	{
		int msg;
		if (ID == 0)
			msg = 249;
		else
			msg = 250;

		// The server index and address are captured before the packet is built, so later traffic
		// uses the server this request went to.
		currentServerIndex = robotol_init.portServerIndex;
		NewTheard.severUIL = NewTheard.StringUIL;

		sendGen(msg);
		gameCanvas.writeInt16((short) msg);
		gameCanvas.writeUTF(userName);
		gameCanvas.writeUTF(passWord);

		// registration sends -1 instead of a server ID
		if (ID == 0)
			gameCanvas.writeInt32(-1);
		else
			gameCanvas.writeInt32(serverID);

		sendEnd(1, null);
	}

	/**
	 * A result byte of 1 moves the item in the equipment slot chosen by bagPage_FigureMechaSwitch
	 * back into the bag and empties that slot. Any other value leaves both unchanged, and goBack
	 * runs in every case.
	 */
	static void doUNEQUIP_MODLE_ITEM_OL(NET_DATA nt) {
		receiveInit(nt);

		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		if (rt == 1) {
			ITEM it = itemBagModule.manEquipArray[shopScreen.bagPage_FigureMechaSwitch];
			
			if (it != null) {
				ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors,
				                  0);
			}
			itemBagModule.manEquipArray[shopScreen.bagPage_FigureMechaSwitch] = null;
		}
		robotol_init.goBack();
	}

	/**
	 * The price is stored in isOneRepair and oneRepairPrice so a confirmation from the hint dialog
	 * can act on it. For example, a price of 500 yields a prompt containing "500" between the two
	 * fixed text pieces.
	 */
	static void doGET_ONEREPAIR_PRICE_OL(NET_DATA nt) {
		receiveInit(nt);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String temp = strDo.intToStr(price);
		String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("维修此装备需要支付金钱 ", temp),
		                                  ",是否确定？");
		robotol_init.goBack();

		gameCanvas.isOneRepair = 1;
		gameCanvas.oneRepairPrice = price;
		gameCanvas.gotoHint(str);
	}

	/**
	 * The message code comes from the caller. Tool.getArrayCount(objArray, 0) sets the count, and
	 * only that many leading entries are sent. For two entries the body is the count 2 followed by
	 * four ints: ID then level for each entry.
	 */
	static void sendGET_TEC_OL(int t, MAN_MONSTER_TEC_OBJ[] objArray) {
		int msg = t;
		sendGen(msg);
		int count = 0;

		count = Tool.getArrayCount(objArray, 0);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(count);

		for (int i = 0; i < count; i++) {
			MAN_MONSTER_TEC_OBJ obj = (MAN_MONSTER_TEC_OBJ) objArray[i];
			gameCanvas.writeInt32(obj.tecID);
			gameCanvas.writeInt32(obj.tecLevel);
		}

		sendEnd(1, null);
	}

	/**
	 * Replaces the current alliance info with whatever readLIANMENG_INFO parses.
	 */
	static void doUPDATE_LIANMENGINFO_OL(NET_DATA nt) {
		LIANMENG_INFO lm = LianMengModule.readLIANMENG_INFO(nt);

		LianMengModule.currentLianmengInfo = lm;
	}

	/**
	 * Reads without calling receiveInit, so it continues from wherever the shared cursor already
	 * stands. It reads an ID followed by a time value.
	 */
	static void doUPDATE_HIGHERMEMBER_INFO_OL(NET_DATA nt) {
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		int timeV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.higherMemberID = id;
		gameCanvas.higherMemberTimeMin = timeV;
	}

	/**
	 * Reads without receiveInit. If the index matches no monster in shenXianMonsterVec, the flag
	 * is read but discarded.
	 */
	static void doUPDATE_SHENXIAN_ISCANJINHUA_OL(NET_DATA nt) {
		int shenxianIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);
		byte isCanjin = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		MONSTER shenxianM = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                                      shenxianIndex);

		if (shenxianM != null) {
			shenxianM.isCanjinhua = isCanjin;
		}
	}

	/**
	 * Updates item durability for one monster and collects hint text for every item that just
	 * reached zero.
	 */
	static void doUPDATE_MONSTER_ITEM_USECOUNT_OL(NET_DATA nt) {
		String hintStr = "";
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);
		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                              monsterIndex);
		// A negative value means this slot is left unchanged. The value is read even when there is
		// no attack item, which keeps the cursor aligned for the defence values that follow.
		int useCount = Tool.readInt16(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);
		if (useCount >= 0) {
			if (m.atkItem != null) {
				// A hint is added only on a drop from positive to exactly 0. For example, 3 to 0
				// appends the item name and the repair text, ended by '&'. A value already at 0
				// adds nothing.
				if (m.atkItem.useCount > 0
				   && (useCount == 0))
				{
					String str = ITEM.getItemName(m.atkItem, m.atkItem.itemID);
					 hintStr = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, str),
					                                  "已经损坏, 需要维修！&");
				}
					m.atkItem.useCount = (short) useCount;
			}
		}

		// The number of defence values read comes from this client's own dfdItem array, so the
		// server must send exactly one 16-bit value per slot.
		int count = Tool.getArrayCount(m.dfdItem, 0);

		for (int i = 0; i < count; i++) {
			// One value is consumed per slot even when the slot is empty, so the positions of
			// later values stay correct.
			useCount = Tool.readInt16(genData.saveData,
			                                    genData.pindex,
			                                    nt.len);
			if (useCount >= 0) {
				if (m.dfdItem[i] != null) {
					if ((m.dfdItem[i].useCount > 0)
					   && (useCount == 0))
					{
						String str = ITEM.getItemName(m.dfdItem[i],
						                              m.dfdItem[i].itemID);
						hintStr = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, str),
						                                   "已经损坏, 需要维修！&");
					}
					m.dfdItem[i].useCount = (short) useCount;
				}
			}
		}
		// The hint is shown and the screen is left only when at least one item broke.
		if (hintStr != null
		   && Tool.mrc_strcmp(hintStr, "") != 0)
		{
			gameCanvas.isUpdateItemUseHint = 1;
			gameCanvas.addAutoHintInGame(hintStr);
			robotol_init.goBack();
		}
	}

	/**
	 * Looks in allMonsterVec first and falls back to shenXianMonsterVec, then reads the short-form
	 * monster data. No receiveInit call is made here.
	 */
	static void doUPDATE_SIMPLE_MONSTER_OL(NET_DATA nt) {
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m == null) {
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                          monsterIndex);
		}

		readMonsterSimpleInFight(nt, m);
	}

	/**
	 * Opens the attribute view only when the index matches a monster in allMonsterVec.
	 */
	static void doCALL_OPEN_MONSTER_OL(NET_DATA nt) {
		receiveInit(nt);

		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m != null)
			gameCanvas.gotoMonsterAttribute(m);
	}

	/**
	 * Uses the same two-list lookup as the short-form update, then reads the full monster record
	 * and redraws the front UI.
	 */
	static void doUPDATE_MONSTER_OL(NET_DATA nt) {
		receiveInit(nt);
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                   genData.pindex,
		                                   nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                               monsterIndex);
		if (m == null) {
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec,
		                                          monsterIndex);
		}
		readMonster(nt, m);
		
		frontUi.drawFrontUi();
	}

	static void doLOSE_TEC_OL(NET_DATA nt) {
		receiveInit(nt);

		// The first 32-bit field is read only to advance the cursor; its value is not used.
		Tool.readInt32(genData.saveData,
		               genData.pindex,
		               nt.len);

		byte isDel = Tool.readInt8(genData.saveData,
		                           genData.pindex,
		                           nt.len);
		int tecPoint = Tool.readInt32(genData.saveData,
		                               genData.pindex,
		                               nt.len);
		int monsterIndex = Tool.readInt32(genData.saveData,
		                                    genData.pindex,
		                                    nt.len);

		MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
		                                              monsterIndex);
		m.tecPoint = tecPoint;

		// The count sets the size of the new technique array, and exactly that many technique
		// objects are then read.
		int count = Tool.readInt32(genData.saveData,
		                           genData.pindex,
		                           nt.len);
		MAN_MONSTER_TEC_OBJ[] mtArray = new MAN_MONSTER_TEC_OBJ[count];

		for (int i = 0; i < count; i++) {
			mtArray[i] = readMONSTER_TEC_OBJ(nt);
		}

		// The hint text comes after the technique list, so it must be read last.
		String hh = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		// The array is installed before the new technique list is requested and the hint is shown.
		setNewMonsterTecObjArray(m, mtArray, isDel);
		sendGET_NEW_TEC_LIST_OL();
		gameCanvas.addAutoHintInGame(hh);

		robotol_init.goBack();
	}

	/**
	 * Replaces the monster's technique array with mtArray.
	 */
	static void setNewMonsterTecObjArray(MONSTER m,
	                                     MAN_MONSTER_TEC_OBJ[] mtArray,
	                                     byte isDel)
	{
		if (m.tecObjArray != null)
			m.tecObjArray = null;
		m.tecObjArray = mtArray;

		// When isDel is 0, clears the cached intro of the technique at the current selection,
		// looked up in the new array. This runs before the selection is reset to 0, so it uses the
		// old index.
		if (isDel == 0) {
			int tecID = m.tecObjArray[monsterState.monsterAttSel].tecID;
			if (monsterState.monsterTecArray[tecID].intro != null)
				monsterState.monsterTecArray[tecID].intro = null;
		}
		// Resetting the selection and clearing itemIntroArray makes the list and its intro text
		// rebuild from the first entry.
		monsterState.monsterAttSel = 0;
		shopScreen.itemIntroArray = null;
	}

	/**
	 * Does the same as setNewMonsterTecObjArray, but for the player's technique list and the
	 * npnSel selection.
	 */
	static void setNewManTecObjArray(MAN_MONSTER_TEC_OBJ[] mtArray, byte isDel) {

		gameCanvas.netNpcNomalInfo.manTecObjArray = mtArray;

		if (isDel == 0) {
			int tecID = gameCanvas.netNpcNomalInfo.manTecObjArray[gameCanvas.npnSel].tecID;
			if (gameCanvas.manTecArray[tecID].intro != null)
				gameCanvas.manTecArray[tecID].intro = null;
		}
		gameCanvas.npnSel = 0;
		shopScreen.itemIntroArray = null;
	}

	static void doUPDATE_MYLIANMENGDATA_OL(NET_DATA nt) {
		receiveInit(nt);

		gameCanvas.lianmengIndex = Tool.readInt32(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		gameCanvas.lianmengZhiwei = Tool.readInt32(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		// A flag of 1 means an alliance name follows. Any other value means no name is read and
		// myLianmengName is set to null.
		byte rt = Tool.readInt8(genData.saveData,
		                                            genData.pindex,
		                                            nt.len);

		gameCanvas.myLianmengName = null;

		String lmName = null;
		if (rt == 1)
			lmName = Tool.readUTF(genData.saveData,
			                                   genData.pindex,
			                                   nt.len);
		gameCanvas.myLianmengName = lmName;
	}

	/**
	 * Shows the server's text as a hint and sets isAddLM so the hint's confirmation can be told
	 * apart from other hints.
	 */
	static void doGET_ADD_LIANMENINTRO_OL(NET_DATA nt) {

		receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		robotol_init.goBack();
		gameCanvas.gotoHint(str);
		gameCanvas.isAddLM = 1;
	}

	static void sendGET_CANGKU_ITEM_LIST_OL() {
		int msg = 376;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		sendEnd(1, null);
	}

	/**
	 * The item count is a signed byte, so values above 127 are negative and no items are read.
	 */
	static void doGET_CANGKU_ITEM_LIST_OL(NET_DATA nt) {
		receiveInit(nt);

		byte size = Tool.readInt8(genData.saveData, genData.pindex,
		                          nt.len);

		int i;
		// Every warehouse vector is recreated before items are added, so the list fully replaces
		// the previous contents.
		for (i = 0; i < gameCanvas.itemCangkuVectors.length; i++) {
			gameCanvas.itemCangkuVectors[i] = T_Vector.vec_create();
		}

		for (i = 0; i < size; i++) {
			// Each item is added with category 2, the same category the other warehouse handlers
			// use for itemCangkuVectors.
			ITEM it = readItem(nt);
			ITEM.addItemToBag(it,
			                  (byte) 0,
			                  gameCanvas.itemCangkuVectors,
			                  2);
		}
		// Clearing cangkuItemArray makes the warehouse screen rebuild its display list on entry.
		shopScreen.cangkuItemArray = null;
		shopScreen.gotoCangKu();
	}

	static void sendADD_CANGKU_ITEM_OL(int itemIndex) {
		int msg = 377;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	/**
	 * Reads no payload. It moves shopScreen.currentSelItem from the bag (category 0) into the
	 * warehouse (category 2), so that selection must still be the item sent by
	 * sendADD_CANGKU_ITEM_OL.
	 */
	static void doADD_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemVectors,
		                 0);
		ITEM.addItemToBag(shopScreen.currentSelItem,
		                  (byte) 0,
		                  gameCanvas.itemCangkuVectors,
		                  2);
		shopScreen.gotoCangKu();
		gameCanvas.addAutoHintInGame("物品已放入仓库!");
	}

	static void sendDEL_CANGKU_ITEM_OL(int itemIndex) {
		int msg = 379;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);

		sendEnd(1, null);
	}

	/**
	 * Removes the selected item from the warehouse vectors only and stays on the warehouse screen.
	 */
	static void doDEL_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemCangkuVectors,
		                 2);
		shopScreen.gotoCangKu();
		gameCanvas.addAutoHintInGame("物品已丢弃");
	}

	/**
	 * Sends the item's index and then its ID.
	 */
	static void sendREMOVE_CANGKU_ITEM_OL(int itemIndex, int itemID) {
		int msg = 378;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(itemID);

		sendEnd(1, null);
	}

	/**
	 * Only removes the selected item from the warehouse vectors, then leaves the screen.
	 */
	static void doREMOVE_CANGKU_ITEM_OL(NET_DATA nt) {
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemCangkuVectors,
		                 2);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("物品已放入背包");
	}

	/**
	 * An index of -1 means no pet is active. The hint appears only while in state 400, but the
	 * index is stored and the UI redrawn in every state.
	 */
	static void doUPDATE_CURRENT_PET_OL(NET_DATA nt) {

		int idex = Tool.readInt32(genData.saveData,
		                          genData.pindex,
		                          nt.len);
		gameCanvas.mainPatIndex = idex;

		if (robotol_init.currentState == 400) {
			if (gameCanvas.mainPatIndex == -1)
				gameCanvas.addAutoHintInGame("宠物已去休息");
			else
				gameCanvas.addAutoHintInGame("宠物已召唤成功");
		}

		frontUi.drawFrontUi();

	}

	static void sendSET_CURRENT_PET_OL(int monsterIndex) {
		int msg = 406;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void doSET_CURRENT_PET_OL(NET_DATA nt) {
		robotol_init.goBack();
	}

	/**
	 * Sends the index of the monster that receives the effect, then the index of the pet being
	 * given up.
	 */
	static void sendJIPIN_OL(int currentMonsterIndex, int monsterIndex) {
		int msg = 407;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(currentMonsterIndex);

		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	/**
	 * The receiving monster is updated first. The given-up pet is then looked up from selPatIndex;
	 * if that is -1, null is passed to doAbondMonster.
	 */
	static void doJIPIN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		MONSTER m = null;
		if (otherUiModule.selPatIndex != -1)
			m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
			                                      otherUiModule.selPatIndex);
		gameCanvas.doAbondMonster(m);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("已经祭献宠物！");
	}

	static void sendEQUIP_DIAOWEN_OL(int monsterIndex, int itemIndex, byte dw_id) {
		int msg = 408;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);

		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt8(dw_id);

		sendEnd(1, null);
	}

	/**
	 * The monster record comes before the isSame byte, so it must be parsed first.
	 */
	static void doEQUIP_DIAOWEN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		byte isSame = Tool.readInt8(genData.saveData, genData.pindex,
		                            nt.len);

		// When isSame is 1, the item previously in the slot goes back to the bag before the new
		// item leaves the bag and takes the slot at diaowen_sel.
		if (isSame == 1 && otherUiModule.currentDiaowen != null)
			ITEM.addItemToBag(otherUiModule.currentDiaowen,
			                  (byte) 0,
			                  gameCanvas.itemVectors, 0);
		ITEM.abandonItem(shopScreen.currentSelItem,
		                 gameCanvas.itemVectors,
		                 0);

		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = shopScreen.currentSelItem;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("雕纹已成功装备！");
	}

	static void sendUNEQUIP_DIAOWEN_OL(int monsterIndex, byte dw_id) {
		int msg = 409;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(dw_id);

		sendEnd(1, null);
	}

	static void sendPUTOFF_JINGPO_ITEM_OL(int itemIndex, int monsterIndex) {
		int msg = 579;

		sendGen(msg);

		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(monsterIndex);

		sendEnd(1, null);
	}

	static void doPUTOFF_JINGPO_ITEM_OL(NET_DATA nt) {
		robotol_init.goBack();
	}

	/**
	 * Follows the same read order as the equip reply, but empties the slot at diaowen_sel instead
	 * of filling it.
	 */
	static void doUNEQUIP_DIAOWEN_OL(NET_DATA nt) {
		readMonster(nt, otherUiModule.currentMonster);
		byte isSame = Tool.readInt8(genData.saveData, genData.pindex,
		                            nt.len);

		if (isSame == 1 && otherUiModule.currentDiaowen != null)
			ITEM.addItemToBag(otherUiModule.currentDiaowen,
			                  (byte) 0,
			                  gameCanvas.itemVectors, 0);

		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = null;
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame("雕纹已成功卸载！");
	}

	/**
	 * Sends every queued battle action in one packet, with the action count written as a single
	 * byte.
	 */
	public static void sendATTACK_ACTION_OBJ_ARRAY_OL(Vector objVec) {
		int msg = 419;
		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);

		// A null vector is sent as a count of zero with no actions.
		int count = 0;
		if (objVec != null) {
			count = objVec.size();
		}
		gameCanvas.writeInt8(count);

		for (int i = 0; i < count; i++) {
			ACTION_OBJ obj = (ACTION_OBJ) objVec.elementAt(i);

			gameCanvas.writeInt8(obj.actionType);

			FIGHT_BIN targetFb = (FIGHT_BIN) obj.targetFightBin;

			// The side flag is 1 only when the target's fight bin is the same object as
			// gameCanvas.ourFightBin.
			boolean isOur = false;
			if (targetFb == gameCanvas.ourFightBin)
				isOur = true;

			// 当前怪物的ArrayIndex
			gameCanvas.writeInt8(obj.myMonsterArrayIndex);

			// Each action starts with its type and the acting monster's index. Only types 0, 2 and
			// 3 add more fields, and any other type sends just those two bytes.
			switch (obj.actionType) {
				case 0:
					gameCanvas.writeInt32(obj.targetMonsterArrayIndex);
					break;
				// Example: a skill on two targets writes the side flag, the 32-bit count 2, two
				// one-byte target indexes, then the 32-bit skill ID.
				case 2:
					gameCanvas.writeInt8(isOur ? 1 : 0);
					gameCanvas.writeInt32(obj.skillTargetIndexArray.length);
					for (int k = 0; k < obj.skillTargetIndexArray.length; k++) {
						gameCanvas.writeInt8(obj.skillTargetIndexArray[k]);
					}
					gameCanvas.writeInt32(obj.skillID);
					break;
				// For an item action, the target index is written as one byte, unlike the 32-bit
				// index written for type 0.
				case 3:
					gameCanvas.writeInt8(isOur ? 1 : 0);
					// 怪物的arrayIndex
					gameCanvas.writeInt8(obj.targetMonsterArrayIndex);
					gameCanvas.writeInt32(obj.it.index);
					break;
				default:
					break;
			}
		}
		sendEnd(1, null);
	}

	// 发送删除头像的消息
	public static void sendDelPhotoOl(int index) {
		int msg = 391;

		sendGen(msg);
		writeDataHead(msg,
		              genData.loginInfo.userID,
		              genData.loginInfo.playerID,
		              robotol_init.sessionID);
		// Uses the standard header followed by the 32-bit index of the photo to delete.
		gameCanvas.writeInt32(index);

		sendEnd(1, null);
	}

/*
 * Builds outgoing requests and parses server replies for pets placed in zoos, achievements and
 * titles, NPC removal, the game version check and task progress. Every send method follows one
 * sequence: sendGen with a message code, writeDataHead with the logged-in user ID, player ID and
 * session ID, then the payload fields through the gameCanvas writers, then sendEnd. Every receive
 * handler reads its fields in strict wire order from genData.saveData at the shared cursor
 * genData.pindex, bounded by nt.len, so skipping or reordering one read misaligns everything after
 * it. Handlers then update shared static state in gameCanvas, otherUiModule and LianMengModule and
 * change screens through robotol_init.
 */
// Network send and receive handlers for zoo, pet, achievement, title and NPC messages.
	/**
	 * Requests a page of photo review entries for another player's monster; after the common
	 * header the payload is target user ID, target player ID, page number and page size, each as a
	 * 32-bit int.
	 */
	public static void sendViewPhotoRrviewOl(int monsterUserID,
			int monsterPlayerID, int currentPage, int onePageCount) {

		int msg = 393;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterUserID);
		gameCanvas.writeInt32(monsterPlayerID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);
	}

	public static void sendBOZHONG_OL(int statuID) {
		int msg = 413;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(statuID);

		sendEnd(1, null);
	}

	public static void sendVIEW_MY_ZOO_LIST() {
		int msg = 414;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/**
	 * Parses the zoo listing: a header of level, current experience, next-level experience and
	 * slot count, then one record per slot, and opens the zoo list screen only once the whole list
	 * is built.
	 */
	public static void doGet_VIEW_MY_ZOO_LIST(NET_DATA nt) {
		netDeal.receiveInit(nt);
		MONSTER m;

		otherUiModule.zooLevel = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.currentZooExp =  Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.nextZooExp =  Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.zooSize = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		otherUiModule.netPatArray = new T_Vector();

		int patLabel;
		for (int i = 0; i < otherUiModule.zooSize; i++) {
			// A label of -1 marks an empty slot that carries no further bytes, so nothing more is
			// read for it; m.index still keeps the slot position, so with zooSize 4 and slot 1
			// empty the list holds indices 0, 2 and 3.
			patLabel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (patLabel == -1) {
				continue;
			}

			m = new MONSTER();
			MONSTER.initItem(m);
			m.index = i;
			m.indexID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.userID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.playerID =  Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.level =  Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			m.monsterID = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);

			// readMonsterAtt consumes the attribute block between monsterID and playerName through
			// the same cursor, so it must run exactly here.
			m.monsterAtt = netDeal.readMonsterAtt(nt);
			m.playerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			m.continueMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			m.maxMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			T_Vector.vec_addElement(otherUiModule.netPatArray, m);
		}

		otherUiModule.gotoViewNetZooList();
	}

	public static void sendVIEW_MY_PET_ZOOINFO_OL() {
		int msg = 415;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/**
	 * Refreshes which of the player's own monsters are stationed in someone's zoo, using indexID
	 * to match reply entries against allMonsterVec.
	 */
	public static void doGet_VIEW_MY_PET_ZOOINFO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		MONSTER m;
		int labels;
		int indexID;
		int zooUserID;
		int zooPlayerID;
		String zooPlayerName;
		int stillMin;

		// Every monster is reset to not stationed first, so any monster absent from the reply ends
		// up with isStay 0.
		for (int i = 0; i < gameCanvas.allMonsterVec.size(); i++) {
			m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			m.isStay = 0;
		}

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			labels = (byte) Tool.readInt8(genData.saveData, genData.pindex,
					nt.len);
			// Label -1 is an empty entry with no further fields; any other value is stored as the
			// monster's isStay.
			if (labels == -1) {
				continue;
			}

			indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			zooUserID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			zooPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			zooPlayerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);

			stillMin = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			// Entries whose indexID matches no local monster are still read in full above, which
			// keeps the cursor aligned for the next entry.
			m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
					indexID);
			if (m != null) {
				T_Vector.vec_indexOf(gameCanvas.allMonsterVec, m);
				m.isStay = (short) labels;
				m.zooUserID = zooUserID;
				m.zooPlayerID = zooPlayerID;
				m.zooPlayerName = zooPlayerName;
				m.stillMin = stillMin;
			}
		}

		otherUiModule.gotoVIEW_PET_ZOOINFO_OL();
	}

	public static void sendFIND_ZOO_OL(int indexID) {
		int msg = 416;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	/**
	 * Handles the reply to placing a monster in a zoo: a hint string first, then the placement
	 * fields, then back to the previous screen with the hint shown.
	 */
	public static void doGet_FIND_ZOO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int zooUserID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int zooPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		String zooPlayerName = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		int stillMin = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
				indexID);
		if (m != null) {
			// The monster is removed and reinserted at its old index, so its position in
			// allMonsterVec stays the same after the update.
			int index = T_Vector.vec_indexOf(gameCanvas.allMonsterVec, m);
			T_Vector.vec_removeElement(gameCanvas.allMonsterVec, m);

			m.isStay = 1;
			m.zooUserID = zooUserID;
			m.zooPlayerID = zooPlayerID;
			m.zooPlayerName = zooPlayerName;
			m.stillMin = stillMin;

			T_Vector.vec_insertElementAt(gameCanvas.allMonsterVec, m, index);
		}

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void sendZOO_DRIVE_AWAY_OL(int monsterID) {
		int msg = 417;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	/**
	 * On a successful drive-away, the pet held in currentZooPat is removed from the zoo list and
	 * the reference is cleared.
	 */
	public static void doGet_ZOO_DRIVE_AWAY_OLL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		T_Vector.vec_removeElement(otherUiModule.netPatArray,
				otherUiModule.currentZooPat);
		otherUiModule.currentZooPat = null;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void sendZOO_GET_BACK_OL(int indexID) {
		int msg = 418;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexID);

		sendEnd(1, null);
	}

	/**
	 * Relies on otherUiModule.zooPatIndex still holding the indexID of the monster whose return
	 * was requested, and marks that monster as no longer stationed.
	 */
	public static void doGet_ZOO_GET_BACK_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
				otherUiModule.zooPatIndex);
		m.isStay = 0;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}
	
	//删除NPC
	static void doDEL_NPC_OL(NET_DATA nt){
		// Removes the NPC with the received objID from three places: npcVec, the map points at its
		// position in mapPointPosVec, and npcArray.
		netDeal.receiveInit(nt);

		int delNpcID =  Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		
		// If either vector is missing, the handler returns right after reading the ID, and
		// npcArray is then left unchanged as well.
		if(gameCanvas.npcVec ==null || gameCanvas.mapPointPosVec ==null){
			return;
		}

		BASEOBJ n;
		MAPPOSXY t;
		int size = T_Vector.vec_getSize(gameCanvas.npcVec);
		int posSize = T_Vector.vec_getSize(gameCanvas.mapPointPosVec);
		for(int i=0;i<size;i++){
			n = (BASEOBJ)T_Vector.vec_elementAt(gameCanvas.npcVec, i);
			// For the first matching NPC, every map point at its current coordinates is removed,
			// then the NPC itself; the break matters because the removal shifts npcVec and leaves
			// size stale.
			if(n.objID ==delNpcID){
				//删除坐标
				for(int j=0;j<posSize;j++){
					t = (MAPPOSXY)T_Vector.vec_elementAt(gameCanvas.mapPointPosVec, j);
					if(t!=null){
						if(n.currentX==t.posx && n.currentY==t.posy){
							T_Vector.vec_removeElementAt(gameCanvas.mapPointPosVec, j);
						}
					}
				}
				
				T_Vector.vec_removeElementAt(gameCanvas.npcVec, i);

				break;
				
			}
		}
		
		//刷新出生点下的npc
		Vector vec = new Vector();
		BASEOBJ obj;
		BASEOBJ nArray[];
		// npcArray is rebuilt without entries carrying the deleted ID, keeping order: five spawn
		// NPCs with one match give a new array of four.
		for(int i=0;i<gameCanvas.npcArray.length;i++){
			obj = gameCanvas.npcArray[i];
			if(obj.objID!=delNpcID){
				vec.addElement(obj);
			}	
		}
		
		size = vec.size();

		nArray = new BASEOBJ[size];
		for(int i=0;i<nArray.length;i++){
			obj = (BASEOBJ)vec.elementAt(i);
			nArray[i] = obj;
		}
		gameCanvas.npcArray = nArray;
	}

	static void sendGET_MONSTER_INFO_OL(int userID, int playerID, int monsterID) {

		int msg = 73;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeInt32(monsterID);
		sendEnd(1, null);
	}

	/**
	 * readMonster fills currentMonster; on null the screen goes back, and currentState is then set
	 * to 462 in both cases.
	 */
	static void doGET_MONSTER_INFO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		otherUiModule.currentMonster = netDeal.readMonster(nt, null);
		if (otherUiModule.currentMonster == null) {
			robotol_init.goBack();

		}
		robotol_init.currentState = 462;
	}

	/**
	 * Deletes the selected alliance member and clamps the selection: with 3 members and index 2
	 * selected, 2 remain and the selection becomes 1.
	 */
	static void doNEWMEMBER_OL(NET_DATA nt) {
		LianMengModule.memberVec
				.removeElementAt(LianMengModule.lianmengMemberSel);

		if (LianMengModule.lianmengMemberSel > LianMengModule.memberVec.size() - 1) {
			LianMengModule.lianmengMemberSel = LianMengModule.memberVec.size() - 1;
		} else if (LianMengModule.lianmengMemberSel < 0) {
			LianMengModule.lianmengMemberSel = 0;
		}

		// The success hint is shown only when the reply type is 315.
		if (nt.netType == 315) {

			gameCanvas.addAutoHintInGame("成功删除");
		}

		robotol_init.goBack();
	}

	/**
	 * Requests a page of claimable achievements, using Tool.getTypeChengJiuCount as the page size.
	 */
	public static void sendGetCanChengJiuListOl(int currentPage) {

		int msg = 382;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getTypeChengJiuCount());

		sendEnd(1, null);

	}

	/**
	 * Same page request as above, filtered by achievement type, with the type ID sent as a single
	 * byte before the page number.
	 */
	public static void sendGetTypeChengJiuListOl(byte typeid, int currentPage) {

		int msg = 383;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(typeid);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getTypeChengJiuCount());

		sendEnd(1, null);
	}

	public static void sendGetChengHaoOl(int chengHaoId) {

		int msg = 386;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(chengHaoId);
		sendEnd(1, null);

	}

	/**
	 * Requests a page of achievements for the given user and player, using
	 * Tool.getAchievementCount as the page size.
	 */
	public static void sendGetChengJiuListOl(int currentPage, int userId,
			int playerId) {

		int msg = 381;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(Tool.getAchievementCount());

		sendEnd(1, null);

	}

	/**
	 * Requests a page of titles for the given user and player, using Tool.getChengHaoCount as the
	 * page size.
	 */
	public static void sendGetChenghaoListOl(int currentPage, int userId,
			int playerId) {

		int msg = 380;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		gameCanvas.writeInt32(currentPage);
		int ttt = Tool.getChengHaoCount();
		gameCanvas.writeInt32(ttt);
		sendEnd(1, null);

	}

	public static void sendGetAllCanGetChengHaoOl() {

		int msg = 387;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);

	}

	public static void sendEquipChengHaoOl(int chenghaoId) {

		int msg = 584;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(chenghaoId);
		sendEnd(1, null);

	}

	/**
	 * Clears the equip flag on every title in chenghaoVec and then sets it on currentChengHao, so
	 * exactly one title shows as equipped locally.
	 */
	static void doEQUIP_XDCHENGHAO_OL(NET_DATA nt) {
		int count = gameCanvas.chenghaoVec.size();
		for (int i = 0; i < count; i++) {
			((ChengHao) gameCanvas.chenghaoVec.elementAt(i)).isEquip = 0;
		}
		gameCanvas.currentChengHao.isEquip = 1;
		gameCanvas.addAutoHintInGame("称号装备成功");
		robotol_init.goBack();
	}

	public static void sendUnequipChengHaoOl() {
		int msg = 585;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);

	}

	/**
	 * A flag of 1 carries a version, a skipped int and a hint; any other flag carries nothing more
	 * and goes straight to the game start and the channel login.
	 */
	static void doGET_GAMEVERSION_OL(NET_DATA nt) {
		byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			int gameVersiont = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			// skipped field
			Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			String hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

			versionUpdate.newGameVersion = gameVersiont;

			// A server version equal to or below gVersion needs no update; a higher one resets
			// startByte and stopByte, sets the update flag and shows the hint for confirmation.
			if (gameVersiont <= robotol_init.gVersion) {

				isHaveCheckGameVersion = true;
				NewMainMenu.gotoGameBeg();
			} else {

				genData.startByte = 0;
				genData.stopByte = 0;
				gameCanvas.isUpdateVersion = true;
				gameCanvas.gotoConfirmHint(hint);
			}
		} else {

			isHaveCheckGameVersion = true;
			NewMainMenu.gotoGameBeg();
			qudaoManage.qudaoLogin();

		}
	}

	static void doUNEQUIP_XDCHENGHAO_OL(NET_DATA nt) {
		gameCanvas.currentChengHao.isEquip = 0;
		gameCanvas.addAutoHintInGame("称号卸载成功");
		robotol_init.goBack();
	}

	/**
	 * Parses a page of achievements: total points, max page and current page, then a counted list
	 * of name, point, time and description records.
	 */
	public static void doGET_CHENGJIU_LIST_OL(NET_DATA nt) {
		int number_title;

		netDeal.receiveInit(nt);

		gameCanvas.achieveArray = null;
		gameCanvas.achieve_AllPoint = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		number_title = readListCount(nt);

		gameCanvas.achieveArray = new Achieve[number_title];
		gameCanvas.titleHeadArray = new TitleHead[number_title];
		for (int i = 0; i < number_title; i++) {
			gameCanvas.achieveArray[i] = new Achieve();
			gameCanvas.achieveArray[i].achieve_title_name = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_point = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_time = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			gameCanvas.achieveArray[i].achieve_information = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);

			// achieveVec is appended to here and not cleared in this handler.
			gameCanvas.achieveVec.addElement(gameCanvas.achieveArray[i]);
			// The typed lists' heads (383 asks by typeID): one per achievement of the page.
			gameCanvas.titleHeadArray[i] = new TitleHead();
			gameCanvas.titleHeadArray[i].titleHeadName = gameCanvas.achieveArray[i].achieve_title_name;
			gameCanvas.titleHeadArray[i].typeID = (byte) i;
		}
		gameCanvas.achieve_title_state = 0;
		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;
		gameCanvas.projectAllState = false;

		robotol_init.goBack();

		robotol_init.currentState = 207;

	}

	public static void doGET_CHENGHAO_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int chenghao_num;

		// A flag of -1 means no current title is equipped, and in that case no name string
		// follows.
		int flag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (flag == -1) {
			gameCanvas.currrentTitle = null;
		} else {
			gameCanvas.currrentTitle = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		}
		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);

		chenghao_num = readListCount(nt);

		gameCanvas.Arraychenghao = null;
		gameCanvas.Arraychenghao = new ChengHao[chenghao_num];

		for (int i = 0; i < chenghao_num; i++) {

			// Each entry is a state byte followed by a title record read through
			// Tool.readChengHao; the byte is stored in equipmentchenghao.
			byte equipmentchenghao = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
			gameCanvas.Arraychenghao[i] = Tool.readChengHao(genData.saveData,
					nt.len);
			gameCanvas.Arraychenghao[i].equipmentchenghao = equipmentchenghao;

			gameCanvas.chenghaoVec.addElement(gameCanvas.Arraychenghao[i]);
		}

		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;

		otherUiModule.characterString = new String[2];

		robotol_init.goBack();

		robotol_init.currentState = 207;

	}

	public static void doGET_TYPE_CHENGJIU_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int chenghao_num;

		gameCanvas.achieve_maxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		gameCanvas.achieve_currentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);

		chenghao_num = readListCount(nt);

		gameCanvas.Arraychenghao = null;
		gameCanvas.Arraychenghao = new ChengHao[chenghao_num];

		for (int i = 0; i < chenghao_num; i++) {

			byte chengjiustate = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
			gameCanvas.Arraychenghao[i] = Tool.readChengHao(genData.saveData,
					nt.len);
			gameCanvas.Arraychenghao[i].equipmentchenghao = chengjiustate;
		}

		// The tab labels get one extra slot past titleHeadArray for the claimable tab;
		// doGET_CHENGHAO_OL tests that last index to choose which list to request.
		gameCanvas.titleHeadStrArr = new String[gameCanvas.titleHeadArray.length + 1];
		for (int i = 0; i < gameCanvas.titleHeadArray.length; i++) {
			gameCanvas.titleHeadStrArr[i] = gameCanvas.titleHeadArray[i].titleHeadName;
		}
		gameCanvas.titleHeadStrArr[gameCanvas.titleHeadArray.length] = "可领取";

		gameCanvas.achieve_con_Sel = 0;
		gameCanvas.achieve_inf_state = false;
		robotol_init.currentState = 207;

	}

	/**
	 * Rejects a negative count or one larger than the packet length and returns 0, so a count of
	 * 5000 in a 300-byte message yields an empty list instead of a huge allocation.
	 */
	private static int readListCount(NET_DATA nt) {
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (count < 0 || count > nt.len) {
			return 0;
		}
		return count;
	}

	/**
	 * After a claim, re-requests the current tab: the extra last tab asks for the claimable list,
	 * and any other tab asks for its type's list at the same page.
	 */
	public static void doGET_CHENGHAO_OL(NET_DATA nt) {

		if (gameCanvas.titleHeadStrArr.length - 1 == gameCanvas.achieve_title_state) {
			netDeal.sendGetCanChengJiuListOl(gameCanvas.achieve_currentPage);
		} else {
			netDeal.sendGetTypeChengJiuListOl(
					gameCanvas.titleHeadArray[gameCanvas.achieve_title_state].typeID,
					gameCanvas.achieve_currentPage);
		}
	}

	public static void doGET_ALL_CANGETCHENGHAO_OL(NET_DATA nt) {
		receiveInit(nt);
		String can_str = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.addAutoHintInGame(can_str);
		robotol_init.goBack();
	}

	/**
	 * After equipping a title, re-requests the current page of the player's own titles so the list
	 * reflects the change.
	 */
	public static void doEQUIP_CHENGHAO_OL(NET_DATA nt) {

		netDeal.sendGetChenghaoListOl(gameCanvas.achieve_currentPage,
				genData.loginInfo.userID, genData.loginInfo.playerID);
	}

	/**
	 * Asks the server to hand leadership to the given user and player.
	 */
	public static void sendCHANGE_LEADER_OL(int userID,int playerID) {

		int msg= 425;
		sendGen(msg);

		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(userID);
		gameCanvas.writeInt32(playerID);

		sendEnd(1, null);

	}

	public static void doCALL_WAIT_STATE_OL(NET_DATA nt) {
		receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.gotoWaitinState(str);

	}
	
	/**
	 * Updates progress counts for a task's terms; for an unknown task or one without terms it
	 * returns early, leaving the rest of the packet unread.
	 */
	public static void doUPDATE_TASK_ALLREADYCOUNT_OL(NET_DATA nt) {
		receiveInit(nt);
		int taskID = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		
		TASK t = gameCanvas.getTask(taskID);
		if(t==null || t.termArray==null){
			return;
		}
		
		// term count, unused
		Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		
		// One int is read per local term in array order, and the term count byte is discarded, so
		// this relies on the local term array matching what the server sent.
		for(int i=0;i<t.termArray.length;i++){
			t.termArray[i].allReadyCount = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
		}
	}

/*
 * Builds and sends the client's auction-house requests and parses the matching server replies into
 * shared static state. Every sender follows the same order: sendGen with the message code,
 * writeDataHead with the logged-in user, player and session IDs, then the payload, then sendEnd.
 * Every handler reads fields one after another from genData.saveData, moving the shared
 * genData.pindex cursor, so the order and width of each read must match the server's layout
 * exactly. The listing handlers refill EbayManage.myEbayVec, which is shared by the own-sales,
 * search and own-bids views. They also record the page numbers and switch
 * shopScreen.currentSCState to 14.
 */
// Network handlers and senders for the online auction-house (eBay-style) menus, listings,
// searches and purchases, plus the footmen list.
	public static void doGET_XD_FOOTMEN_LIST_OL(final NET_DATA nt) {
		// Each of the reads below advances the same cursor, so the order here fixes the wire
		// layout for each entry.
		receiveInit(nt);
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// The count is one byte; clamping to zero gives an empty array for a negative count, and
		// the loop below then never runs.
		FRIEND_OBJ_NET_NPC[] footMenArray = new FRIEND_OBJ_NET_NPC[Math.max(count, 0)];
		for (int i = 0; i < count; i++) {
			FRIEND_OBJ_NET_NPC np = Tool.mallocNetNPC();

			int pUserID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			// readMAPMANOBJ sits between the player ID and the name, so it must consume exactly
			// its own bytes or every later field shifts.
			np.manTypeObj = readMAPMANOBJ(nt);
			String playerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			int level = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int guyongTimes = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			// These values arrive as 32-bit ints and are cut to short, so values outside the short
			// range wrap.
			np.maxMin = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.costMoney = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.costNLK = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.costScore = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.currentGuyong = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.maxGuyong = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.needItemID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.needItemCount = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			np.userID = pUserID;
			np.playerID = pPlayerID;
			np.name = playerName;
			np.level = level;
			// The employment count read above is stored in haogan.
			np.haogan = guyongTimes;
			footMenArray[i] = np;

		}
		otherUiModule.gotoViewSoldier(footMenArray);
	}

	public static void sendGET_NEW_TAOBAO_MENU_LIST_OL() {
		// Message code 431 is passed to both sendGen and the header, and the request carries no
		// payload beyond the header.
		int msg = 431;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		sendEnd(1, null);
	}

	public static void doGET_NEW_TAOBAO_MENU_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		// Replaces EbayManage.newTaobaoMenuVec before the loop reads it, so only entries from this
		// reply are applied.
		readNewTaobaoMenu(nt);
		menuBin mTr;
		newTaobaoMenuInfo menuInfo;
		int count = EbayManage.newTaobaoMenuVec.size();
		for (int i = 0; i < count; i++) {
			menuInfo = (newTaobaoMenuInfo) EbayManage.newTaobaoMenuVec.elementAt(i);
			// The showLine -1 entry allocates the three menu arrays, sized by its bin count; for
			// example, 3 bins gives arrays of length 3. It must come before the other entries, or
			// their null and length guards skip them.
			if (menuInfo.showLine == -1) {
				int size = menuInfo.menuBinArray.length;
				EbayManage.EbayArray = new String[size];
				EbayManage.ebayStringArray = new String[size];
				EbayManage.ebayMenuBinSize = new int[size];
				for (int j = 0; j < size; j++) {
					mTr = menuInfo.menuBinArray[j];
					EbayManage.EbayArray[j] = mTr.str;
				}
			} else if (menuInfo.showLine == 0) {
				if (EbayManage.ebayMenuBinSize != null
						&& EbayManage.ebayMenuBinSize.length > 0) {
					EbayManage.ebayMenuBinSize[0] = menuInfo.menuBinArray.length;
					if (EbayManage.ebayMenuBinSize[0] > 0) {
						EbayManage.ebayStringArray[0] = menuInfo.menuBinArray[0].str;
					}
				}
			} else if (EbayManage.ebayMenuBinSize != null
					&& menuInfo.showLine > 0
					&& menuInfo.showLine < EbayManage.ebayMenuBinSize.length) {
				// Example: with 3 lines, an entry at showLine 2 with 5 bins sets
				// ebayMenuBinSize[2] to 5 if ebayStringArray[0] contains any of its parent
				// strings. Several matches just write the same value again.
				int scount = menuInfo.fatherStrArray.length;
				for (int k = 0; k < scount; k++) {
					if (strDo.indexOf(EbayManage.ebayStringArray[0],
							menuInfo.fatherStrArray[k], 0) != -1) {
						EbayManage.ebayMenuBinSize[menuInfo.showLine] = menuInfo.menuBinArray.length;
					}
				}

			}
		}
		shopScreen.gotoEbay();
	}

	public static void readNewTaobaoMenu(final NET_DATA nt) {
		// A leading flag byte of 1 means an icon path string follows; any other value leaves the
		// path null and reads no string.
		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			EbayManage.menuIconPath = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		} else {
			EbayManage.menuIconPath = null;
		}
		// The entry count is a signed byte, so at most 127 entries are read; a negative count
		// reads none.
		byte count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		EbayManage.newTaobaoMenuVec = new Vector<newTaobaoMenuInfo>();
		newTaobaoMenuInfo menuInfo;

		for (int i = 0; i < count; i++) {
			menuInfo = new newTaobaoMenuInfo();
			menuInfo.showLine = Tool.readInt8(genData.saveData, genData.pindex,
					nt.len);
			menuInfo.isIconShow = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);

			// The same size variable is reused for both the parent-string count and the bin count;
			// clamping keeps a negative byte from making a negative-length array.
			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			menuInfo.fatherStrArray = new String[Math.max(size, 0)];
			int j;
			for (j = 0; j < size; j++) {
				menuInfo.fatherStrArray[j] = Tool.readUTF(genData.saveData,
						genData.pindex, nt.len);
			}
			size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			menuInfo.menuBinArray = new menuBin[Math.max(size, 0)];
			for (j = 0; j < size; j++) {
				menuInfo.menuBinArray[j] = new menuBin();
				menuInfo.menuBinArray[j].str = Tool.readUTF(genData.saveData,
						genData.pindex, nt.len);
				// Each bin is a string followed by a one-byte icon ID, in that order.
				menuInfo.menuBinArray[j].iconID = Tool.readInt8(
						genData.saveData, genData.pindex, nt.len);

			}
			EbayManage.newTaobaoMenuVec.addElement(menuInfo);
		}
	}

	public static void sendPUT_NEW_TAOBAO_ON_SELL(int type, int index,
			int itemCount, int moneyType, int onePrice, int paimaiPrice) {
		int msg = 432;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is six 32-bit ints in this order after the header: listing type, index, count,
		// money type, fixed price, auction price.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(itemCount);
		gameCanvas.writeInt32(moneyType);
		gameCanvas.writeInt32(onePrice);
		gameCanvas.writeInt32(paimaiPrice);
		sendEnd(1, null);
	}

	public static void doPUT_NEW_TAOBAO_ON_SELL(final NET_DATA nt) {
		// 上架成功删除 物品
		if (EbayManage.ebaySelItem != null) {
			if (EbayManage.ebaySelItem.isVecItem == 0) {
				ITEM.abandonItem(EbayManage.ebaySelItem, gameCanvas.itemVectors, 0);
			} else {
				// A stack loses only the amount put up for sale. For example, useCount 10 with
				// currentSetCount 3 leaves 7, while 3 with 3 leaves 0 and removes the item.
				EbayManage.ebaySelItem.useCount -= gameCanvas.currentSetCount;
				if (EbayManage.ebaySelItem.useCount <= 0) {
					ITEM.abandonItem(EbayManage.ebaySelItem, gameCanvas.itemVectors, 0);
				}
			}
		} else if (EbayManage.ebaySelMonster != null) {
			gameCanvas.doAbondMonster(EbayManage.ebaySelMonster);
		}
		// Clears the selection and resets both prices to -1, so the next listing starts with no
		// pending item, monster or price.
		shopScreen.currentSelItem = null;
		EbayManage.ebaySelItem = null;
		EbayManage.ebaySelMonster = null;
		EbayManage.ebaySellnum = 0;
		EbayManage.onePrice = -1;
		EbayManage.paimaiPrice = -1;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("物品已上架");
	}

	public static void sendVIEW_MY_SELL_OL(int currentPage, int onePageCount) {
		int msg = 436;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doVIEW_MY_SELL_OL(final NET_DATA nt) {
		// The reply starts with three 32-bit ints: max page, current page and entry count. Each
		// entry then has its own 32-bit type.
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// The shared list is emptied before refilling, so entries from an earlier search or bid
		// view never mix with these.
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			EbayManage em = new EbayManage();
			em.type = type;
			// Type 0 is an item entry with its sale fields appended; any other type is a monster
			// listing. A monster entry writes into em.m without assigning it, so a new EbayManage
			// must already hold one.
			if (type == 0) {
				em.it = readItem(nt);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);
			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);

			}

			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		robotol_init.goBack();
		// Selection -1 and a null currentEm mean nothing is picked in the refreshed list; these
		// are set after goBack.
		EbayManage.myEbay_sel = -1;
		EbayManage.currentEm = null;
		shopScreen.currentSCState = 14;
	}

	public static void sendPUT_NEW_TAOBAO_OFF_SELL_OL(int type, int index) {
		int msg = 435;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is the listing type and index, both as 32-bit ints.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		sendEnd(1, null);
	}

	public static void doPUT_NEW_TAOBAO_OFF_SELL_OL(final NET_DATA nt) {
		// A flag byte of 1 means the withdrawn goods come back in the reply. Here the type that
		// follows is one byte, unlike the 32-bit type in the buy-now reply.
		byte isBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isBack == 1) {
			int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (type == 0) {
				ITEM it = readItem(nt);
				// A non-stacking item is added as a new bag entry. A stacking item is merged into
				// an existing stack with the same itemID in its type's vector; for example, 5 held
				// plus 2 returned gives 7. A new entry is added only when no such stack exists.
				if (it.isVecItem == 0) {
					ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
				} else {
					ITEM oldit = ITEM.getItemByItemIDByVec(
							gameCanvas.itemVectors[ITEM.getItemType(it.itemID)],
							it.itemID);
					if (oldit != null) {
						oldit.useCount += it.useCount;
					} else {
						ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				MONSTER m = readMonster(nt, null);
				// The monster list is created on first use so the returned monster always has a
				// vector to join.
				if (gameCanvas.allMonsterVec == null) {
					gameCanvas.allMonsterVec = T_Vector.vec_create();
				}
				T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
			}
		}
		// One row leaves the list, so the selection moves up one to stay in range; for example, 3
		// becomes 2, while 0 and -1 stay as they are.
		if (EbayManage.myEbay_sel > 0) {
			EbayManage.myEbay_sel--;
		}
		// Re-requests the same page with the size from Tool.getMyEbayCount, so the list is rebuilt
		// from the server instead of edited locally.
		sendVIEW_MY_SELL_OL(EbayManage.myEbayCurrentPage,
				Tool.getMyEbayCount());
		gameCanvas.addAutoHintInGame("物品已下架");
	}

	public static void sendSEARCH_NEW_TAOBAO_OL(Vector vec, String keyWord,
			int currentPage, int onePageCount) {
		int msg = 433;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The filter count goes out as one byte, and that same byte bounds the loop, so the number
		// of strings written always equals the count sent.
		byte size = (byte) vec.size();
		gameCanvas.writeInt8(size);
		for (int i = 0; i < size; i++) {
			String str = (String) vec.elementAt(i);
			gameCanvas.writeUTF(str);
		}
		byte isHaveKey = 1;
		// A null or empty keyword sends flag 0 and no string; the null test comes first so
		// mrc_strcmp never receives null.
		if (keyWord == null || Tool.mrc_strcmp(keyWord, "") == 0) {
			isHaveKey = 0;
		}

		gameCanvas.writeInt8(isHaveKey);
		if (isHaveKey == 1) {
			gameCanvas.writeUTF(keyWord);
		}
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doSEARCH_NEW_TAOBAO_OL(final NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Unlike the other list replies, one type byte after the header applies to every entry on
		// the page.
		int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			EbayManage em = new EbayManage();
			em.type = type;
			if (type == 0) {
				em.it = readItem(nt);
				// Search item entries carry a sell-time string before the money type, which the
				// own-sales reply does not have.
				em.it.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);

			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);

			}
			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		// The results go into the same shared list as the own-sales view, so showing them replaces
		// whatever was listed before.
		EbayManage.currentEm = null;
		robotol_init.goBack();
		EbayManage.myEbay_sel = -1;
		shopScreen.currentSCState = 14;
	}

	public static void sendBUY_ONEPRICE_OL(int type, int index, int ownerUserID,
			int ownerPlayerID) {
		int msg = 438;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is the listing type, index and owner's user and player IDs, which together pick
		// the listing to buy.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(ownerUserID);
		gameCanvas.writeInt32(ownerPlayerID);
		sendEnd(1, null);
	}

	public static void doBUY_ONEPRICE_OL(final NET_DATA nt) {
		byte isBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isBack == 1) {
			// In this reply the type after the flag is a 32-bit int, not the single byte used by
			// the withdrawal reply.
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (type == 0) {
				ITEM it = readItem(nt);
				// Bought goods join the bag by the same rules as withdrawn goods. A stacking item
				// merges into an existing stack of the same itemID, and otherwise a new entry is
				// added.
				if (it.isVecItem == 0) {
					ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
				} else {
					ITEM oldit = ITEM.getItemByItemIDByVec(
							gameCanvas.itemVectors[ITEM.getItemType(it.itemID)],
							it.itemID);
					if (oldit != null) {
						oldit.useCount += it.useCount;
					} else {
						ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				MONSTER m = readMonster(nt, null);
				if (gameCanvas.allMonsterVec == null) {
					gameCanvas.allMonsterVec = T_Vector.vec_create();
				}
				T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);

			}

		}

		robotol_init.goBack();
		// After going back, key code -7 is passed to keyPressed2 as if it had been pressed.
		robotol_init.keyPressed2(-7);
	}

	public static void sendBUY_PAIMAI_OL(int moneyType, int newPaimaiPrice,
			int type, int index, int ownerUserID, int ownerPlayerID) {
		int msg = 437;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// The bid's money type and new price come first, then the same four listing-identity ints
		// the buy-now request sends.
		gameCanvas.writeInt32(moneyType);
		gameCanvas.writeInt32(newPaimaiPrice);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(ownerUserID);
		gameCanvas.writeInt32(ownerPlayerID);
		sendEnd(1, null);
	}

	public static void doBUY_PAIMAI_OL(final NET_DATA nt) {
		// The reply body is not read; arrival alone closes the screen and shows a hint.
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("竞标已成功");

	}

	public static void sendVIEW_MY_PAIMAI_OL(int currentPage, int onePageCount) {
		int msg = 439;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Page number and page size, as in the own-sales request.
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doVIEW_MY_PAIMAI_OL(final NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			EbayManage em = new EbayManage();
			// Here each entry carries its own type byte, while the search reply shares one type
			// for the whole page.
			int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			em.type = type;
			if (type == 0) {
				em.it = readItem(nt);
				// Item entries include a sell-time string before the money type, as in search
				// results.
				em.it.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);
			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);
			}

			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		robotol_init.goBack();
		// Nothing is selected in the refreshed bid list, and state 14 shows it through the same
		// list screen used for sales and search results.
		EbayManage.myEbay_sel = -1;
		EbayManage.currentEm = null;
		shopScreen.currentSCState = 14;

	}

	//读取技能攻击屏幕效果
	static void readATTACK_SCREEN_DO_TECSHOW(NET_DATA nt, ATTACK_BACK_OBJ obj) {

		int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.targetSide = side;

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		fightIndexBin[] defenderArray = new fightIndexBin[count];
		for (int i = 0; i < count; i++) {
			defenderArray[i] = readFightIndexBin(nt);
		}

		obj.defenderArray = defenderArray;

		int size1, size2, size3;
		size1 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		size2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		size3 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tecValueArray = new int[size1][size2][size3];
		for (int i = 0; i < size1; i++) {
			for (int j = 0; j < size2; j++) {
				for (int k = 0; k < size3; k++) {
					obj.tecValueArray[i][j][k] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}
		}

		byte isDamageFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isDamageFlag == 1) {
			obj.isDamage = true;
		} else {
			obj.isDamage = false;
		}

		count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tsVec = new Vector();
		for (int i = 0; i < count; i++) {
			tecShowObj ts = tecShowObj.readTecShowObj(nt);
			obj.tsVec.addElement(ts);
		}

		int waitFrame = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.waitFrame = waitFrame;

		obj.isHaveFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isHaveLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isLianxu = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.lianxuTimes = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		obj.nextCallObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int ourBackIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		obj.ourAttackBackIndex = ourBackIndex;

		byte targetCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (targetCount > 0) {
			int[] array = new int[targetCount];
			for (int i = 0; i < targetCount; i++) {
				array[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			}

			obj.targetAttackBackIndex = array;
		}

		obj.isJianjieTec = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isSinglePlay = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.isAttackTec = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		obj.tecID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

	}

	//读取多个技能攻击屏幕效果
	static void readATTACK_SCREEN_DO_MULTYTECSHOW(NET_DATA nt, ATTACK_BACK_OBJ obj) {

		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		Vector multyTsBackObjVec = new Vector();
		for (int i = 0; i < size; i++) {
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fightIndexBin indexBin = readFightIndexBin(nt);
			ATTACK_BACK_OBJ ttt = gameCanvas.mallocATTACK_BACK_OBJ(type, side, indexBin);
			readATTACK_SCREEN_DO_TECSHOW(nt, ttt);
			multyTsBackObjVec.addElement(ttt);
		}

		obj.multyTsBackObjVec = multyTsBackObjVec;
	}
	// 发送搜索请求
	public static void sendSEARCH_LM_OL(byte rt, String keyWord, String typeStr, int currentPage, int onePageCount) {
		int msg = 441;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt8(rt); // 1，名称查询，0，类别查询
		if (rt == 1) { //名称查询，
			gameCanvas.writeUTF(keyWord);
		}
		gameCanvas.writeUTF(typeStr);// 类别字符串
		gameCanvas.writeInt32(currentPage); // 从第几页开始显示
		gameCanvas.writeInt32(onePageCount); // 显示多少条
		sendEnd(1, null);
	}

	//精炼或合成信息返回
	public static void doGET_JINGLIAN_OL(NET_DATA nt) {
		byte typeSize = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		GONGHUI.typeIDArray = new byte[typeSize];
		for (int i = 0; i < typeSize; i++) {
			GONGHUI.typeIDArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		GONGHUI.heChengVec.removeAllElements();
		for (int i = 0; i < size; i++) {
			int hechengID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int coinType = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int[][] hechengArray;
			int dim1, dim2;
			dim1 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			dim2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			hechengArray = new int[dim1][dim2];
			for (int x = 0; x < dim1; x++) {
				for (int y = 0; y < dim2; y++) {
					hechengArray[x][y] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				}
			}
			int newItemId = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int newItemCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			ITEM it = readItem(nt);
			HECHENG heCheng = new HECHENG();
			heCheng.hechengID = hechengID;
			heCheng.coinType = coinType;
			heCheng.price = price;
			heCheng.hechengArray = hechengArray;
			heCheng.ItemID = newItemId;
			heCheng.ItemCount = newItemCount;
			heCheng.item = it;
			GONGHUI.heChengVec.addElement(heCheng);
		}

		robotol_init.goBack();

		if (nt.netType == 448) {
			GONGHUI.hcType = 1;
			if (!GONGHUI.isJingLian) {
				GONGHUI.isJingLian = true;
			}
			GONGHUI.isCanDo = 1;
		} else if (nt.netType == 449) {
			GONGHUI.hcType = 0;
			GONGHUI.isCanDo = 1;
		}

		GONGHUI.gotoViewHeCheng(GONGHUI.goToHeChengSel);
	}
	//合成物品协议
	public static void sendITEM_HECHENG_OL(int type, int id, int num) {

		int msg = 442;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);

		gameCanvas.writeInt32(GONGHUI.heChengItemVec.size());
		for (int i = 0; i < GONGHUI.heChengItemVec.size(); i++) {
			ITEM it = (ITEM) GONGHUI.heChengItemVec.elementAt(i);
			gameCanvas.writeInt32(it.index);
		}
		gameCanvas.writeInt32(num); //数量

		sendEnd(1, null);
	}
	//合成物品协议返回
	public static void doITEM_HECHENG_OL(NET_DATA nt) {

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("合成已成功");
	}
	//属性点更新返回
	public static void doUPDATE_ATTPOINT_OL(NET_DATA nt) {

		receiveInit(nt);
		gameCanvas.shuxingPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
	}

	//加属性点协议请求
	public static void sendUPDATE_ADD_ATTPOINT_OL(int[] shuxingAddArray) {
		int msg = 455;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		int count = 0;
		for (int i = 0; i < shuxingAddArray.length; i++) {

			if (shuxingAddArray[i] > 0) {
				count++;
			}
		}
		gameCanvas.writeInt32(count);//加点的属性个数
		for (int i = 0; i < shuxingAddArray.length; i++) {

			if (shuxingAddArray[i] > 0) {
				gameCanvas.writeInt32(i);
				gameCanvas.writeInt32(shuxingAddArray[i]);
			}
		}
		sendEnd(1, null);
	}

	//加属性点协议返回
	public static void doUPDATE_ADD_ATTPOINT_OL(NET_DATA nt) {

		receiveInit(nt);
		readMonster(nt, gameCanvas.mainMonster);
		String hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.shuxingAddArray = new int[5];
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame(hint);
	}

	//活动列表请求
	public static void sendGetHDListO(int msg) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);
	}

	//活动列表返回
	public static void doGET_HD_LIST_OL(NET_DATA nt) {

		int HDlistSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.hdInfArray = new hdInfo[HDlistSize];

		for (int i = 0; i < HDlistSize; i++) {
			hdInfo infor = new hdInfo();
			infor.hdID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTitle = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			infor.hdTargetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			gameCanvas.hdInfArray[i] = infor;
		}
		mainMenu.cT = 0;
		robotol_init.currentState = 35;
		robotol_init.saveOldState();
		sendGetHDConnectOl(444, gameCanvas.hdInfArray[mainMenu.cT].hdID);
	}

	//活动列表具体内容请求
	public static void sendGetHDConnectOl(int msg, int id) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//活动列表具体内容返回
	public static void doGET_HD_CONTENT_OL(NET_DATA nt) {

		gameCanvas.hdInfArray[mainMenu.cT].hdInforStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		shopScreen.itemIntroArray = null;
		gameCanvas.hdInSel = 0;
		robotol_init.goBack();
	}

	//筛选菜单选项的请求
	public static void sendGET_DZJL_SHAIXUANMENU_OL(int type, int id) {

		int msg = 457;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);// id
		sendEnd(1, null);
	}

	//筛选菜单选项的返回
	public static void doGET_DZJL_SHAIXUANMENU_OL(NET_DATA nt) {

		int size1 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		GONGHUI.shaixuanMenu = new String[size1];
		for (int i = 0; i < size1; i++) {
			GONGHUI.shaixuanMenu[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}

		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		Vector vec = new Vector();
		for (int i = 0; i < size; i++) {
			int length = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String[] str = new String[length];
			for (int j = 0; j < length; j++) {
				str[j] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			}
			vec.addElement(str);
		}

		// 没有已选项时默认全选，否则复制已选项
		if (GONGHUI.menuSel == null) {
			GONGHUI.tempMenuSel = new int[size][];
			int size2 = vec.size();
			for (int i = 0; i < size2; i++) {
				String[] str = (String[]) vec.elementAt(i);
				int count = str.length;
				GONGHUI.tempMenuSel[i] = new int[count];
				for (int j = 0; j < count; j++) {
					GONGHUI.tempMenuSel[i][j] = 1;
				}
			}

		} else {
			int s1 = GONGHUI.menuSel.length;
			GONGHUI.tempMenuSel = new int[s1][];
			for (int i = 0; i < s1; i++) {
				int s2 = GONGHUI.menuSel[i].length;
				GONGHUI.tempMenuSel[i] = new int[s2];
				for (int j = 0; j < s2; j++) {
					GONGHUI.tempMenuSel[i][j] = GONGHUI.menuSel[i][j];
				}
			}
		}

		GONGHUI.shaixuanVec = vec;
		robotol_init.goBack();
		GONGHUI.isW = 1;
	}

	//发送筛选条件
	public static void sendSHAIXUAN_OL(int type, int id, byte isCanDo, int[][] menuSelArray) {

		int msg = 456;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt8(isCanDo);
		int size = 0;
		if (menuSelArray != null) {
			size = menuSelArray.length;
		}
		gameCanvas.writeInt32(size);

		for (int i = 0; i < size; i++) {
			int[] row = menuSelArray[i];
			int size1 = menuSelArray[i].length;
			int count = 0;
			for (int j = 0; j < size1; j++) {
				if (menuSelArray[i][j] != 0) {
					count++;
				}
			}
			gameCanvas.writeInt32(count);

			for (int j = 0; j < size1; j++) {
				if (menuSelArray[i][j] != 0) {
					gameCanvas.writeInt32(j);
				}
			}
		}

		sendEnd(1, null);
	}

	//打开福袋返回，显示福袋界面
	public static void doVIEW_FFL_AWARD_LIST_OL(NET_DATA nt) {

		byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte maxFFLCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		otherUiModule.coinType = coinType;
		otherUiModule.price = price;
		otherUiModule.maxFFLCount = maxFFLCount;

		byte count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		otherUiModule.isHaveFan = new byte[count];
		otherUiModule.imgArray = new Image[count];
		otherUiModule.infroArray = new String[count];
		otherUiModule.fpVec = new Vector();
		for (int i = 0; i < count; i++) {
			byte isHaveFan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			awardBin ab = readOneAwardBin(nt);
			otherUiModule.isHaveFan[i] = isHaveFan;

			String infro = "111";
			switch (ab.awardType) {
				case 0:
					infro = "铜 " + ab.value;
					ab.imgID = 58;
					break;
				case 1:
					ab.imgID = 17;
					break;
				case 2:
					infro = ITEM.getItemIntro(ab.it);
					ab.imgID = ITEM.getItemImageID(ab.it.itemID);
					break;
				case 4:
					infro = "金 " + ab.value;
					ab.imgID = 59;
					break;
				case 5:
					infro = "银 " + ab.value;
					ab.imgID = 60;
					break;
				case 10:
					infro = "人物经验 " + ab.value;
					ab.imgID = 56;
					break;
				case 11:
					infro = "宠物经验 " + ab.value;
					ab.imgID = 57;
					break;
				default:
					break;
			}
			otherUiModule.infroArray[i] = infro;
			otherUiModule.fpVec.addElement(ab);
		}
		robotol_init.goBack();
		otherUiModule.gotoSmallGameFP();
	}

	//打开福袋协议
	public static void sendDO_OPEN_FFL_OL(int id) {
		int msg = 460;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//打开福袋协议返回
	public static void doDO_OPEN_FFL_OL(NET_DATA nt) {

		int selIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.sg_select = selIndex;

		awardBin ab = readOneAwardBin(nt);

		String infro = "aa";
		switch (ab.awardType) {
			case 0:
				infro = "铜 " + ab.value;
				ab.imgID = 58;
				break;
			case 1:
				ab.imgID = 17;
				break;
			case 2:
				infro = ITEM.getItemIntro(ab.it);
				ab.imgID = ITEM.getItemImageID(ab.it.itemID);
				break;
			case 4:
				infro = "金 " + ab.value;
				ab.imgID = 59;
				break;
			case 5:
				infro = "银 " + ab.value;
				ab.imgID = 60;
				break;
			case 10:
				infro = "人物经验 " + ab.value;
				ab.imgID = 56;
				break;
			case 11:
				infro = "宠物经验 " + ab.value;
				ab.imgID = 57;
				break;
			default:
				break;
		}
		otherUiModule.infroArray[selIndex] = infro;

		// 提示文字不使用
		Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte maxFFLCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		byte coinType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		otherUiModule.fpVec.removeElementAt(selIndex);
		otherUiModule.fpVec.insertElementAt(ab, selIndex);

		otherUiModule.coinType = coinType;
		otherUiModule.price = price;
		otherUiModule.maxFFLCount = maxFFLCount;

		otherUiModule.isFan = true;
		robotol_init.goBack();
	}

	//副本列表返回
	public static void doGET_FUBEN_LIST_OL(NET_DATA nt) {

		byte infoArrayCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		otherUiModule.fb_count = infoArrayCount;

		otherUiModule.imgFB = new Image[infoArrayCount];
		for (int i = 0; i < infoArrayCount; i++) {
			FUBEN fb = new FUBEN();
			fb.isEnter = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			fb.id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			fb.imgPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			if (fb.isEnter == 0) {
				otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], "fb_6.png");
			} else {
				otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], fb.imgPath);
				if (otherUiModule.imgFB[i] == null) {
					otherUiModule.imgFB[i] = Tool.createImage(otherUiModule.imgFB[i], "fb_5.png");
				}
			}
			fb.minLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.maxLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			fb.intro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			otherUiModule.fubenVec.addElement(fb);
		}
		robotol_init.goBack();
		otherUiModule.gotoFuBen();
	}

	//获取副本详细情况
	public static void sendGET_FUBEN_DETAIL_OL(int id) {
		int msg = 465;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		sendEnd(1, null);
	}

	//副本详细情况
	public static void doGET_FUBEN_DETAIL_OL(NET_DATA nt) {

		int levelInfoArrayCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.fb_levelCount = levelInfoArrayCount;
		otherUiModule.fubenLevlVec.removeAllElements();
		otherUiModule.imgFBL = new Image[levelInfoArrayCount][];

		for (int i = 0; i < levelInfoArrayCount; i++) {
			FUBEN_LEV fbv = readFBLevelInfo(i, nt);
			otherUiModule.fubenLevlVec.addElement(fbv);
		}
		otherUiModule.currentFBV = (FUBEN_LEV) otherUiModule.fubenLevlVec.elementAt(0);
		otherUiModule.fb_nandu_sel = 0;
		robotol_init.goBack();
	}

	/**
	 * 读取副本详细数据
	 * 
	 * @param nt
	 * @return
	 */
	public static FUBEN_LEV readFBLevelInfo(int id, NET_DATA nt) {
		FUBEN_LEV fbv = new FUBEN_LEV();

		fbv.mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		fbv.physcal = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		fbv.isCanComein = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		fbv.fallItemCount = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		fbv.red = new int[fbv.fallItemCount];
		fbv.green = new int[fbv.fallItemCount];
		fbv.blue = new int[fbv.fallItemCount];
		fbv.itemName = new String[fbv.fallItemCount];
		fbv.itemImgPath = new String[fbv.fallItemCount];
		fbv.imgBinArray = new fbImageBin[fbv.fallItemCount];

		otherUiModule.imgFBL[id] = new Image[fbv.fallItemCount];

		for (int i = 0; i < fbv.fallItemCount; i++) {
			fbv.red[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.green[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.blue[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			fbv.itemName[i] = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			fbv.itemImgPath[i] = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);

			int imgIconID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			fbImageBin bin = new fbImageBin();
			bin.imgIconID = imgIconID;
			bin.imgPath = fbv.itemImgPath[i];

			fbv.imgBinArray[i] = bin;

			if (imgIconID == -1) {
				otherUiModule.imgFBL[id][i] = Tool.createImage(
						otherUiModule.imgFBL[id][i], fbv.itemImgPath[i]);
				if (null == otherUiModule.imgFBL[id][i]) {
					otherUiModule.imgFBL[id][i] = Tool.createImage(
							otherUiModule.imgFBL[id][i], "money!13!14.png");
				}
			}
		}

		return fbv;
	}

	/**
	 * 向服务端发送进入副本信息
	 * 
	 * @param id
	 */
	public static void sendENTER_FUBEN_MAP_OL(int id, int nanduSel) {
		int msg = 466;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt32(nanduSel);
		sendEnd(1, null);
	}

	/**
	 * 客户端向服务器端发送打开宝箱位置信息
	 * 
	 * @param itemIndex
	 */
	public static void sendGET_BAOZHANG_POS_OL(int itemIndex) {
		int msg = 467;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		sendEnd(1, null);
	}

	/**
	 * 读取服务端回复宝箱位置信息
	 * 
	 * @param nt
	 */
	public static void doGET_BAOZHANG_POS_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		if (gameCanvas.currentEvent != null) {
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
		gameCanvas.gotoConfirmHint(hintStr);
	}

	/**
	 * 客户端向服务端发送开宝箱
	 * 
	 * @param itemIndex
	 * @param currentX
	 * @param currentY
	 */
	public static void sendDO_OPEN_BAOZHANG_OL(int itemIndex, int currentX,
			int currentY) {
		int msg = 468;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex);
		gameCanvas.writeInt32(currentX);
		gameCanvas.writeInt32(currentY);
		sendEnd(1, null);
	}

	/**
	 * 接收捉鬼任务
	 * 
	 * @param nt
	 */
	public static void doGET_ZHUAGUI_TASK_OL(NET_DATA nt) {

		String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[] movePath = new int[len];
		for (int i = 0; i < len; i++) {
			movePath[i] = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
		}

		TASK task = new TASK();
		task.taskName = name;
		task.taskID = id;
		task.isLieMo = 1;
		task.awardStr = hintStr;
		task.index = index;
		task.movePath = movePath;

		TASK tt = gameCanvas.getTask(id);
		if (null == tt) {
			T_Vector.vec_insertElementAt(gameCanvas.taskVec, task, 0);
		}
	}

	/**
	 * 删除捉鬼任务
	 * 
	 * @param nt
	 */
	public static void doDEL_ZHUAGUI_TASK_OL(NET_DATA nt) {
		int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		gameCanvas.delTask(id);
	}

	/** 客户端向服务端发送获取境界信息 **/
	static void sendGET_JINGJIE_INFO_OL(int msg) {
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		sendEnd(1, null);
	}

	/** 服务端向客户端读取境界信息 **/
	public static void doGET_JINGJIE_INFO_OL(NET_DATA nt) {
		int jingjieID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int jingjieLevel = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		String aniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		long currentExp = Tool.readInt64(genData.saveData, genData.pindex,
				nt.len);
		int money = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needExp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int needMoney = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int jingJieExp = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int[][] attBin = new int[count][3];

		for (int i = 0; i < count; i++) {
			int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int max = Tool
					.readInt32(genData.saveData, genData.pindex, nt.len);
			int attValue = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			attBin[i][0] = id;
			attBin[i][1] = max;
			attBin[i][2] = attValue;
		}

		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		byte isChallenge = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);
		gameCanvas.mainMonster.jingjieID = jingjieID;
		gameCanvas.mainMonster.jingjieLevel = jingjieLevel;
		gameCanvas.mainMonster.aniPath = aniPath;
		gameCanvas.mainMonster.currentExp = currentExp;
		gameCanvas.money = money;
		gameCanvas.mainMonster.needExp = needExp;
		gameCanvas.mainMonster.jingJieExp = jingJieExp;
		gameCanvas.mainMonster.attBin = attBin;
		gameCanvas.mainMonster.needMoney1 = needMoney;
		gameCanvas.mainMonster.oneMoney = needMoney / (float) needExp;
		gameCanvas.mainMonster.isChallenge = isChallenge;

		// 重新加载动画
		gameCanvas.aniJJTX = null;
		gameCanvas.aniJJTX = ANI_MAP.loadAni(gameCanvas.aniJJTX,
				gameCanvas.mainMonster.aniPath);

		if (t == 1) {
			gameCanvas.ui_sel = 6;
			robotol_init.goBack();
		}
	}

	/**
	 * 向服务端发送增加经验
	 * 
	 * @param jingjieExp
	 */
	static void sendSET_JINGJIE_EXP_OL(int jingjieExp) {
		int msg = 474;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(jingjieExp);
		sendEnd(1, null);
	}

	public static awardBin readOneAwardBin(NET_DATA nt) {
		byte awardType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		awardBin bin = new awardBin();
		bin.awardType = awardType;
		switch (awardType) {
		case 1:
			MONSTER m = netDeal.readMonster(nt, null);
			bin.m = m;
			break;
		case 2:
			ITEM it = netDeal.readItem(nt);
			bin.it = it;

			// 数目
			int v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			bin.value = v;
			break;
		case 15:
			m = netDeal.readMonster(nt, null);
			bin.m = m;
			break;
		default:
			v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			bin.value = v;
			break;
		}
		return bin;
	}

	public static awardBin[] readAwardBinArray(NET_DATA nt) {
		byte len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		awardBin[] binArray = new awardBin[len];
		for (int i = 0; i < len; i++) {
			awardBin bin = readOneAwardBin(nt);
			binArray[i] = bin;
		}

		return binArray;
	}

	/**
	 * 从服务端接收一个增加经验消息
	 * 
	 * @param nt
	 */
	public static void doSET_JINGJIE_EXP_OL(NET_DATA nt) {
		otherUiModule.add_exp = 0;
		robotol_init.goBack();
	}

	/**
	 * 向服务端发送服替魂获得材料数
	 */
	static void sendGET_PETHECHENG_ITEMIDARRAY_OL(int index1, int index2) {
		int msg = 476;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(index1);
		gameCanvas.writeInt32(index2);
		sendEnd(1, null);
	}

	/**
	 * 服替魂获得材料数服务端返回
	 * 
	 * @param nt
	 */
	public static void doGET_PETHECHENG_ITEMIDARRAY_OL(NET_DATA nt) {
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			int x = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int y = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			int[][] itemIDArray = new int[x][y];
			for (int i = 0; i < x; i++) {
				for (int j = 0; j < y; j++) {
					itemIDArray[i][j] = Tool.readInt32(genData.saveData,
							genData.pindex, nt.len);
				}
			}

			otherUiModule.itemIDArray = itemIDArray;
		}

		robotol_init.goBack();
		otherUiModule.isW = 0;
	}

	/**
	 * 向服务器发送为得到图鉴列表
	 */
	static void sendGET_TUJIAN_LIST_OL(int initMonsterID, int type,
			int currentPage, int onePageCount) {
		int msg = 472;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(initMonsterID);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);

		sendEnd(1, null);
	}

	/**
	 * 从服务端读取图鉴信息
	 * 
	 * @param nt
	 */
	public static void doGET_TUJIAN_LIST_OL(NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool
				.readInt32(genData.saveData, genData.pindex, nt.len);
		int outCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < outCount; i++) {
			MONSTER m = readTujianInfoObj(nt);
			otherUiModule.patTJvec.addElement(m);
		}

		int ttt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		otherUiModule.TJcurrentPage = currentPage;
		otherUiModule.TJmaxPage = maxPage;
		
		robotol_init.goBack();

		 if(robotol_init.currentState!=604) {
		 otherUiModule.gotoPatTuJian();
		 }

		otherUiModule.patTjTypeSel = ttt;

		int size = otherUiModule.patTJvec.size();
		if (otherUiModule.patSel < size) {
			otherUiModule.TJcurrentPat = ((MONSTER) otherUiModule.patTJvec
					.elementAt(otherUiModule.patSel));

			otherUiModule.aniTJcurrentPat = null;
			otherUiModule.aniTJcurrentPat = ANI_MAP.loadAni(
					otherUiModule.aniTJcurrentPat,
					otherUiModule.TJcurrentPat.AniPath);
		} else {
			otherUiModule.TJcurrentPat = null;
			otherUiModule.aniTJcurrentPat = null;
		}

	}

	public static MONSTER readTujianInfoObj(NET_DATA nt) {
		MONSTER m = new MONSTER();

		m.monsterID = (short) Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		m.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		m.AniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		m.tecObjArray = new MAN_MONSTER_TEC_OBJ[count];
		for (int k = 0; k < count; k++) {
			m.tecObjArray[k] = new MAN_MONSTER_TEC_OBJ();
			m.tecObjArray[k].tecID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].tecName = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].imgTypeID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].imgID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			m.tecObjArray[k].tecIntro = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		}

		m.isJiHuo = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (m.isJiHuo == 1) {
			m.jihuoLev = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			m.attArray = netDeal.read2DArray(nt);
		}

		m.isNeedItem = Tool
				.readInt8(genData.saveData, genData.pindex, nt.len);
		if (m.isNeedItem == 1) {
			m.itemIDArray = netDeal.read2DArray(nt);
		}

		// 是否含有资质数组
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			int size = Tool
					.readInt32(genData.saveData, genData.pindex, nt.len);
			int[][] zizhiArray = new int[size][2];
			for (int i = 0; i < size; i++) {
				zizhiArray[i][0] = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				zizhiArray[i][1] = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
			}

			m.zizhiArray = zizhiArray;
		}

		return m;
	}

	/**
	 * 向服务器发送激活图鉴命令
	 */
	public static void sendADD_TUJIANLEVEL_OL(int monsterID) {
		int msg = 478;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterID);

		sendEnd(1, null);
	}

	/**
	 * 服务端回复激活图鉴
	 * 
	 * @param nt
	 */
	public static void doADD_TUJIANLEVEL_OL(NET_DATA nt) {
		MONSTER m = (MONSTER) otherUiModule.patTJvec
				.elementAt(otherUiModule.patSel);
		otherUiModule.patTJvec.removeElement(m);

		m = readTujianInfoObj(nt);

		otherUiModule.patTJvec.insertElementAt(m, otherUiModule.patSel);
		m = (MONSTER) otherUiModule.patTJvec.elementAt(otherUiModule.patSel);

		otherUiModule.TJcurrentPat = m;
		robotol_init.goBack();
		
		gameCanvas.addAutoHintInGame(m.name + "已经激活成功");
	}

	/**
	 * 向服务器发送合并数据
	 */
	public static void sendDO_PETHECHENG_OL(int monsterIndex1,
			int monsterIndex2) {
		int msg = 477;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex1);
		gameCanvas.writeInt32(monsterIndex2);

		sendEnd(1, null);
	}

	/**
	 * 服务端回复合并数据
	 * 
	 * @param nt
	 */
	public static void doDO_PETHECHENG_OL(NET_DATA nt) {
		otherUiModule.HCpat = readMonster(nt, otherUiModule.HCpat);

		T_Vector.vec_addElement(gameCanvas.allMonsterVec,otherUiModule.HCpat);

		otherUiModule.isW = 2;

		robotol_init.goBack();
	}

	/**
	 * 向服务端发送刻纹刻纹师命令
	 * 
	 * @param itemIndex1
	 * @param monsterIndex
	 * @param itemIndex2
	 */
	public static void sendDIAOWEN_TUNSHI_OL(int itemIndex1, int monsterIndex,
			int itemIndex2) {

		int msg = 479;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(itemIndex1);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt32(itemIndex2);

		sendEnd(1, null);

	}

	/**
	 * 读取服务端回复的刻纹数据
	 * 
	 * @param nt
	 */
	public static void doDIAOWEN_TUNSHI_OL(NET_DATA nt) {
		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = readItem(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}
	
	/**
	 * 向服务端发送刻纹刻纹师命令
	 * 
	 * @param monsterIndex
	 * @param itemIndex2
	 * @param pingzhi
	 */
	public static void sendTUNSHI_ALL_OL(int monsterIndex,int itemIndex2,byte pingzhi) {

		int msg = 653;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt32(itemIndex2);
		gameCanvas.writeInt8(pingzhi);

		sendEnd(1, null);

	}

	public static void doONE_OPEN_ALL_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		
		robotol_init.keyPressed2(-7);

		gameCanvas.addAutoHintInGame(hintStr);

	}

	/**
	 * 读取服务端回复的刻纹数据
	 * 
	 * @param nt
	 */
	public static void doTUNSHI_ALL_OL(NET_DATA nt) {
		otherUiModule.currentMonster.diaowenItemArray[otherUiModule.diaowen_sel] = readItem(nt);

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}

	/**
	 * 读取从服务端传来的宝宝使用道具的通知信息
	 * 
	 * @param nt
	 */
	public static void doGOTO_USEPETITEMU_OL(NET_DATA nt) {
		// 跳过两个未使用的整数
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		if (nt.netType == 480) {
			otherUiModule.patItemState = 1;
		} else {
			otherUiModule.patItemState = 0;
		}

		otherUiModule.gotoUSEPETITEMU();

		robotol_init.goBack();
	}

	/**
	 * 设置跟随宝宝
	 * 
	 * @param monsterIndex
	 */
	public static void sendSET_FOLLOW_MONSTER_OL(int monsterIndex) {
		int msg = 482;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		sendEnd(1, null);
	}

	public static void doSET_FOLLOW_MONSTER_OL(NET_DATA nt) {
		otherUiModule.currentMonster.isPatFollow = Tool.readInt8(
				genData.saveData, genData.pindex, nt.len);
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex,
				nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	/**
	 * 通知跟随宝宝
	 * 
	 * @param nt
	 */
	public static void doUPDATE_FOLLOW_MONSTER_INDEX_OL(NET_DATA nt) {
		int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);

		int size = 0;
		MONSTER m1 = null;
		MONSTER m = null;
		if (monsterIndex == -1) {
			size = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
			for (int i = 0; i < size; i++) {
				m1 = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec,
						i);
				m1.isPatFollow = 0;
			}
			gameCanvas.mainMan.robotVec = null;
		} else {
			m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,
					monsterIndex);
			if (m != null) {
				m.isPatFollow = 1;

				size = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
				for (int i = 0; i < size; i++) {
					m1 = (MONSTER) T_Vector.vec_elementAt(
							gameCanvas.allMonsterVec, i);
					if (m1 != m) {
						m1.isPatFollow = 0;
					}
				}

				gameCanvas.createRobotObj(gameCanvas.mainMan, monsterIndex,
						MONSTER.getMonsterName(m.monsterID, m),
						m.monsterAtt.monsterImgObj);
			}

		}

	}

	/** 向服务端发送获取副本活动列表信息**/
	public static void sendGET_HD_LIST_XD_OL(byte sel){
		int msg=484;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt8(sel);
		
		sendEnd(1,null);
	}

/*
 * Decodes server replies and builds client requests for the alliance activity list, daily check-in
 * calendar, alliance warehouse, whack-a-mole game, leaderboards and VIP screens. Each send method
 * follows one order: sendGen, then writeDataHead with the user, player and session ids, then any
 * int payload through gameCanvas.writeInt32, then sendEnd. Each do method reads its reply field by
 * field from the shared genData.saveData buffer at genData.pindex, bounded by nt.len, so the reads
 * must follow the server's field order exactly. The results go into static fields of
 * LianMengModule, otherUiModule, gameCanvas and shopScreen, and then a screen is opened, usually
 * after robotol_init.goBack().
 */
//网络消息处理类
	/**
	 * Reads a list length and clamps it: a value below zero or above the message length nt.len
	 * becomes 0. For example, with nt.len 100, a count of 150 or -5 gives 0 and a count of 20
	 * stays 20. This keeps array sizes bounded by the message size. A 0 result skips the loop but
	 * leaves the cursor after the count field.
	 */
	private static int readCount(NET_DATA nt) {
		int n=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if(n<0||n>nt.len) return 0;
		return n;
	}

	/**
	 * Rebuilds the activity list, then reads the reward tiers into three parallel arrays of one
	 * length. HDawardBin holds the awards, needHYD the points required and isGet the claimed flag
	 * for each tier.
	 */
	public static void doGET_HD_LIST_XD_OL(NET_DATA nt) {//活动列表
		int size=readCount(nt);
		LianMengModule.vec_action=new Vector<TASK>();
		TASK t;
		for(int i=0;i<size;i++){
			t=new TASK();
			t.taskID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			t.taskName=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			t.fuTime=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			t.doCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//已做数量
			t.oneDayCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//每日次数
			t.perHYD=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//一次增加活跃度数量
			t.isBright=Tool.readInt8(genData.saveData, genData.pindex, nt.len);//是否高亮
			LianMengModule.vec_action.addElement(t);
		}
		LianMengModule.action_exp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前活跃度
		LianMengModule.max_exp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//最大活跃度
		// The tier count is read after the two activity-point totals, so those two int32 fields
		// must stay in this order.
		size=readCount(nt);//奖励档数
		LianMengModule.HDawardBin=new awardBin[size][];
		LianMengModule.needHYD=new int[size];
		LianMengModule.isGet=new byte[size];//活跃度奖励领取状态
		
		for(int i=0;i<size;i++){
			LianMengModule.HDawardBin[i]=readAwardBinArray(nt);
			LianMengModule.needHYD[i]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//领奖所需活跃度
			LianMengModule.isGet[i]=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}
		LianMengModule.todayTransCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//今日传送次数
		LianMengModule.transItemID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//传送道具ID
		
		// The activity screen is opened only when the current state is not 606; otherwise the data
		// is only stored.
		robotol_init.goBack();
		
		if(robotol_init.currentState!=606)
			LianMengModule.gotoTodayAction();
	}

	public static void sendGET_HD_CONTENT_XD_OL(int taskID) {//获取任务内容
		final int msg_id=485;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(taskID);
		sendEnd(1, null);
	}

	/**
	 * Offers one option, "传送", only when a target map is given (targetMapID is not -1) and the
	 * selected task is highlighted; otherwise it offers "继续". Because && short-circuits,
	 * LianMengModule.currentT is dereferenced only when a target map exists.
	 */
	public static void doGET_HD_CONTENT_XD_OL(NET_DATA nt) {
		String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.targetMapID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);;//目标地图的ID
		gameCanvas.targetX=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.targetY=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		gameCanvas.targetDirection=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//方向
		String[] selectStrArray;
		if(gameCanvas.targetMapID!=-1&&LianMengModule.currentT.isBright!=0){
			selectStrArray=new String[1];
			selectStrArray[0]="传送";
		}else{
			selectStrArray=new String[1];
			selectStrArray[0]="继续";
		}
		robotol_init.goBack();
		gameCanvas.gotoSelectScreen(hintStr, selectStrArray, null);
	}

	public static void sendHD_TRANS_OL(int taskID) {//传送
		final int msg_id=487;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(taskID);
		sendEnd(1, null);
	}

	public static void sendGET_HYD_AWARD_OL(int index) {//领取活跃度奖励
		final int msg_id=486;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(index);
		sendEnd(1, null);
	}

	/**
	 * Marks the tier at LianMengModule.awardSel as claimed before reading the reply text. awardSel
	 * must still index the tier that was requested and must be within the isGet array last built
	 * by doGET_HD_LIST_XD_OL.
	 */
	public static void doGET_HYD_AWARD_OL(NET_DATA nt) {
		LianMengModule.isGet[LianMengModule.awardSel]=1;
		String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.gotoConfirmHint(hintStr);
	}

	public static void sendGET_DATE_LIST_OL(int year, int month) {//获取月活动列表
		final int msg_id=489;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(year);//查寻某年某月
		gameCanvas.writeInt32(month);
		sendEnd(1, null);
	}

	/**
	 * Rebuilds the month calendar as three byte arrays, each of calender_days length, indexed from
	 * zero by day of month minus one.
	 */
	public static void doGET_DATE_LIST_OL(NET_DATA nt) {//月活动列表
		LianMengModule.calender_year=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.calender_month=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.calender_days=readCount(nt);//当月天数
		LianMengModule.weekend=new byte[LianMengModule.calender_days];//周几
		LianMengModule.isQianDao=new byte[LianMengModule.calender_days];//是否签到日
		LianMengModule.isHaveAction=new byte[LianMengModule.calender_days];//是否有活动
		for(int i=0;i<LianMengModule.calender_days;i++){
			LianMengModule.weekend[i]=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			LianMengModule.isQianDao[i]=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			LianMengModule.isHaveAction[i]=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		}
		LianMengModule.currentYear=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.currentMonth=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.currentDay=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前日
		// Converts the server's day of month to a zero-based index only when the viewed month is
		// the current one. For example, day 15 becomes 14; for any other month currentDay is -1,
		// so no day is marked as today.
		if(LianMengModule.currentYear==LianMengModule.calender_year&&LianMengModule.currentMonth==LianMengModule.calender_month)
			LianMengModule.currentDay--;//转为控件中的索引
		else LianMengModule.currentDay=-1;//不在当月则清空
		
		LianMengModule.buQian_jin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//补签卡数量
		LianMengModule.buQian_yin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.buQian_tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		robotol_init.goBack();
	}

	/**
	 * Sends a request with only the standard header and no payload, under the given message id.
	 */
	static void sendAMessage(int msgID) {
		int msg_id=msgID;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		sendEnd(1, null);
	}

	/**
	 * Builds the check-in result text from colour-tagged segments joined by "&". The two optional
	 * award hints are each read only when their flag byte is 1; otherwise the stored hint is set
	 * to null.
	 */
	public static void doDO_QIANDAO_OL(NET_DATA nt) {//签到
		LianMengModule.continueDay=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前连续签到天数
		StringBuffer strBuf=new StringBuffer();
		strBuf.append("#FFD200签到成功#");
		strBuf.append("&#FFD200当前累计签到#");
		strBuf.append("#02BEFC"+LianMengModule.continueDay+"天#");
		byte hasAward=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(hasAward==1) {
			LianMengModule.currentAwardHint=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			strBuf.append("&"+LianMengModule.currentAwardHint);
			}
		else LianMengModule.currentAwardHint=null;
		if(Tool.readInt8(genData.saveData, genData.pindex, nt.len)==1) {//下一次签到奖励
		LianMengModule.nextDayAwardHint=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		strBuf.append("&"+LianMengModule.nextDayAwardHint);
		} else LianMengModule.nextDayAwardHint=null;
		int day=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//签到日期
		// Marks the checked-in day only when the calendar shown is the current month and the day
		// fits the array. For example, day 1 sets index 0, and day 0 or a day past the month
		// length changes nothing.
		if(LianMengModule.currentYear==LianMengModule.calender_year&&LianMengModule.currentMonth==LianMengModule.calender_month
				&&LianMengModule.isQianDao!=null&&day>=1&&day<=LianMengModule.isQianDao.length)
			LianMengModule.isQianDao[day-1]=1;
		
		LianMengModule.buQian_jin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//还剩几张卡
		LianMengModule.buQian_yin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.buQian_tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.gotoConfirmHint(strBuf.toString());
	}

	public static void sendVIEW_RILIHD_OL(int year, int month, int day) {//选中某个月活动
		final int msg_id=491;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(year);//年
		gameCanvas.writeInt32(month);//月
		gameCanvas.writeInt32(day);//日
		sendEnd(1, null);
	}

	public static void doVIEW_RILIHD_OL(NET_DATA nt) {//选中某月活动
		String s=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.gotoConfirmHint(s);
	}

	/**
	 * The leading alliance id must be read even though only the fields after it are stored, or
	 * every later field would be misaligned.
	 */
	public static void doVIEW_LMCANGKU_LIST_OL(NET_DATA nt) {//查看帮派仓库
		int bangpaiID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		LianMengModule.currentCangkuCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//仓库当前数量
		int size=readCount(nt);
		int count=gameCanvas.itemBPcangkuVec.length;
		// Every warehouse slot vector is replaced before items are added, so the list is rebuilt
		// from scratch rather than merged.
		for(int i=0;i<count;i++)
			gameCanvas.itemBPcangkuVec[i]=T_Vector.vec_create();
		ITEM it;
		for(int i=0;i<size;i++){
			it=readItem(nt);
			// Each warehouse item carries two extra fields after the common item data: the price
			// and whether it can be taken out.
			it.onSellBanggong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			it.isQuChu=Tool.readInt8(genData.saveData, genData.pindex, nt.len);//是否可取出
			ITEM.addItemToBag(it, (byte) 0, gameCanvas.itemBPcangkuVec, 2);
		}
		// Clearing the cached array makes the warehouse screen work from the freshly filled
		// vectors.
		shopScreen.cangkuItemArray=null;
		LianMengModule.gotoBangPaiCangKu();
	}

	public static void sendPUT_ONSELL_INTO_LMCANGKU_OL(int ItemIndex,int banggong) {//寄售物品到帮派仓库
		final int msg_id=493;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(ItemIndex);
		gameCanvas.writeInt32(banggong);//定价
		sendEnd(1, null);
	}

	/**
	 * Adds the listed item to both the cached warehouse array and the slot vectors so the two stay
	 * in step. The item is marked as removable locally rather than from a reply field.
	 */
	public static void doPUT_ONSELL_INTO_LMCANGKU_OL(NET_DATA nt) {
		robotol_init.goBack();
		ITEM it=readItem(nt);
		it.isQuChu=1;
		shopScreen.addVecItemToArray(it, shopScreen.cangkuItemArray);
		ITEM.addItemToBag(it, (byte) 0, gameCanvas.itemBPcangkuVec, 2);
	}

	public static void sendPUT_OFFSELL_FROM_LMCANGKU_OL(int ItemIndex) {//从帮派仓库取出物品
		final int msg_id=494;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(ItemIndex);//物品序号
		sendEnd(1, null);
	}

	/**
	 * Removes shopScreen.currentSelItem, so the selection must still be the item the request was
	 * sent for.
	 */
	public static void doPUT_OFFSELL_FROM_LMCANGKU_OL(NET_DATA nt) {//从帮派仓库取出物品
		robotol_init.goBack();
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemBPcangkuVec, 2);
		String s=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.addAutoHintInGame(s);
	}

	public static void sendBUY_LMCANGKU_OL(int ItemIndex) {//购买帮派仓库物品
		final int msg_id=495;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(ItemIndex);//序号
		sendEnd(1, null);
	}

	public static void doBUY_LMCANGKU_OL(NET_DATA nt) {//购买帮派仓库物品
		robotol_init.goBack();
		// The item is removed first, and then its name is read from the same still-referenced
		// currentSelItem to build the purchase message.
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemBPcangkuVec, 2);
		String name=ITEM.getItemName(shopScreen.currentSelItem, shopScreen.currentSelItem.itemID);
		String s=name+"购买成功，已放入您的邮件，注意查收";
		gameCanvas.addAutoHintInGame(s);
	}

	/**
	 * Replaces the main monster's data with the reply and resets the five pending attribute
	 * increments to zero.
	 */
	public static void doDO_LEVELUP_OL(NET_DATA nt) {//升级
		readMonster(nt, gameCanvas.mainMonster);
		gameCanvas.shuxingAddArray=new int[5];//属性增加值重置
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("升级成功");
	}

	/**
	 * Builds the game setup as parallel structures. mouseType[i] holds {type id, score},
	 * shijianduanAcrray[i] holds {start minute, stop minute, speed} for stage i, and
	 * dishuCountArray[i] holds that stage's 2D table. Both stage arrays share one length.
	 */
	public static void doOPEN_DADISHU_OL(NET_DATA nt) {//开启大地鼠游戏
		int allMin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//总时间：单位分钟
		int size=readCount(nt);//出现老鼠种类
		int[][] mouseType=new int[size][2];
		for(int i=0;i<size;i++){
			int typeID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//老鼠种类ID
			int score=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//分值
			mouseType[i][0]=typeID;
			mouseType[i][1]=score;
		}
		size=readCount(nt);//分成几个阶段
		int[][][] dishuCountArray=new int[size][][];
		int[][] shijianduanAcrray=new int[size][3];//时间段起始
		for(int i=0;i<size;i++){
			int startMin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//阶段开始
			int stopMin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//阶段结束
			int speed=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//老鼠速度
			shijianduanAcrray[i][0]=startMin;
			shijianduanAcrray[i][1]=stopMin;
			shijianduanAcrray[i][2]=speed;
			dishuCountArray[i]=read2DArray(nt);
		}
		gameMouse.gotoGameMouse(allMin,mouseType,dishuCountArray,shijianduanAcrray);
	}

	public static void sendCLOSE_DADISHU_OL(int allScore, int exScore) {//关闭大地鼠  玩家主动关闭
		final int msg_id=498;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(allScore);
		gameCanvas.writeInt32(exScore);//副分值
		sendEnd(1, null);
	}

	/**
	 * Releases the game and sets the state to 20 directly instead of calling goBack, then shows
	 * the result text.
	 */
	public static void doCLOSE_DADISHU_OL(NET_DATA nt) {//关闭大地鼠  结果显示
		String hintStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameMouse.releaseGameMouse();//销毁
		robotol_init.currentState=20;
		gameCanvas.gotoConfirmHint(hintStr);
	}

	/**
	 * Stores the board ids and names in parallel arrays, then immediately requests the first board
	 * with page -1 and 7 entries per page. A count of 0 leaves the array empty, so reading element
	 * 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static void doGET_RANK_ID_LIST_OL(NET_DATA nt) {
		int size=readCount(nt);//排行榜个数
		otherUiModule.phbIdArray=new int[size];
		otherUiModule.phdNameArray=new String[size];
		for(int i=0;i<size;i++){
			otherUiModule.phbIdArray[i]=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//排行榜ID
			otherUiModule.phdNameArray[i]=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		sendGET_RANK_PLAYER_LIST_OL(otherUiModule.phbIdArray[0], -1, 7);
	}

	public static void sendGET_RANK_PLAYER_LIST_OL(int id, int currentPage,
			int onePageCount) {
		final int msg_id=500;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(id);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	/**
	 * Four column names follow, each behind its own flag byte, so absent names read as null. The
	 * column array has 4 entries only when the fourth name is present; otherwise it has 3.
	 */
	public static void doGET_RANK_PLAYER_LIST_OL(NET_DATA nt) {//单个某排行页榜
		otherUiModule.myRank=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//我的排名
		byte flag=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String listName1=null;
		if(flag==1) listName1=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//排行界面 展示名称
		flag=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String listName2=null;
		if(flag==1) listName2=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//可能为空
		flag=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String listName3=null;
		if(flag==1) listName3=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//可能为空
		flag=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		String listName4=null;
		if(flag==1) listName4=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//可能为空
		if(listName4==null){
			otherUiModule.listName=new String[3];
			otherUiModule.listName[0]=listName1;
			otherUiModule.listName[1]=listName2;
			otherUiModule.listName[2]=listName3;
		}else{
			otherUiModule.listName=new String[4];
			otherUiModule.listName[0]=listName1;
			otherUiModule.listName[1]=listName2;
			otherUiModule.listName[2]=listName3;
			otherUiModule.listName[3]=listName4;
		}
		
		// The title is overwritten only when its flag is 1; otherwise the previous board's title
		// remains.
		flag=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if(flag==1)
		otherUiModule.titleStr=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//页面标题
		otherUiModule.phd_maxPage=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		otherUiModule.phd_currentPage=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前页数
		int size=readCount(nt);//本页玩家数
		otherUiModule.phbPlayerVec=new Vector<FRIEND_OBJ_NET_NPC>();
		// Each entry starts with a presence byte. An entry with 0 consumes no further fields and
		// adds no player. isT ends up reflecting the last entry's flag and keeps its old value
		// when the page is empty.
		for(int i=0;i<size;i++){
			byte hasPlayer=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if(hasPlayer==1){
				otherUiModule.isT=1;
			FRIEND_OBJ_NET_NPC ff=new FRIEND_OBJ_NET_NPC();
			int userID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int playerID=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int id=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			String name=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			int value1=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int value2=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			ff.userID=userID;
			ff.playerID=playerID;
			ff.id=id;
			ff.name=name;
			ff.phb_value1=value1;
			ff.phb_value2=value2;
			otherUiModule.phbPlayerVec.addElement(ff);
			}else{otherUiModule.isT=0;}
		}
		otherUiModule.gotoPaiHangBang();
	}

	public static void sendGET_VIP_LEVEL_INFO_OL(int vip_lv) {
		final int msg_id=501;
		sendGen(msg_id);
		writeDataHead(msg_id, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(vip_lv);
		sendEnd(1, null);
	}

	/**
	 * Reads the level summary and texts, then wraps the intro to 272 pixels and the award text to
	 * 248 pixels at the font height for display.
	 */
	public static void doGET_VIP_LEVEL_INFO_OL(NET_DATA nt) {//Vip显示
		otherUiModule.vip_show_str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//显示的VIP等级
		otherUiModule.currentVipExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前VIP经验
		otherUiModule.nextVipExp=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//升级经验
		otherUiModule.currentVipLv=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//当前VIP等级
		
		otherUiModule.vip_intro_str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//vip介绍
		otherUiModule.vip_award_state=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//奖励状态
		otherUiModule.vip_award_str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);//奖励说明

		otherUiModule.maxVipLv=Tool.readInt32(genData.saveData, genData.pindex, nt.len);//最大等级
		otherUiModule.vip_intro_array=Tool.breakLongString(otherUiModule.vip_intro_str, 272, GameFont.getHeight(), null, null, null);
		otherUiModule.vip_award_array=Tool.breakLongString(otherUiModule.vip_award_str, 248, GameFont.getHeight(), null, null, null);
		
		otherUiModule.vip_award_bin=readAwardBinArray(nt);
		// vip_award_state is read twice, first as int32 and here as int8. The later byte is the
		// value kept, and the earlier read keeps the cursor aligned.
		otherUiModule.vip_award_state=Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		
		int length=otherUiModule.vip_award_bin.length;
		// goBack runs first, then a simulated key press of -7, and only then is the VIP screen
		// opened.
		robotol_init.goBack();
		robotol_init.keyPressed2(-7);
		otherUiModule.gotoVIP();
	}

	/**
	 * Wraps the payment text to the same 248-pixel width used for the VIP award text.
	 */
	public static void doGET_PAY_INTRO_OL(NET_DATA nt) {
		String str=Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		otherUiModule.vip_pay_array=Tool.breakLongString(str, 248, GameFont.getHeight(), null, null, null);
		robotol_init.goBack();
		otherUiModule.gotoVIP1();
	}

/*
 * Decodes server replies for a game client and builds a few outgoing requests. Each do handler
 * reads its fields in a fixed order from genData.saveData at genData.pindex, bounded by nt.len, so
 * the read order must match the message layout exactly. Decoded values go into static state on
 * otherUiModule, shopScreen and gameCanvas, and most handlers then call robotol_init.goBack()
 * before a screen shows the result. Each send method follows the same order: sendGen,
 * writeDataHead with user, player and session ids, the fields via gameCanvas writers, then
 * sendEnd. Item hints whose item cannot be resolved yet wait in addItemHintVec until
 * checkaddItemHintVec retries them.
 */
	public static void doGET_VIP_AWARD_OL(NET_DATA nt) {
		// The string is read and not kept, so the reply's payload is consumed. vip_award_state
		// becomes 1 only when the state reached after goBack is 610.
		Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		robotol_init.goBack();
		if (robotol_init.currentState == 610)
			otherUiModule.vip_award_state = 1;
	}

	public static void doSYS_ADD_BODY_POINT_OL(NET_DATA nt) {
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(str);

	}

	/**
	 * Holds Integer item indices from doADD_ITEM_HINT_OL whose ITEM lookup returned null, so they
	 * can be added once the item exists.
	 */
	static Vector addItemHintVec = new Vector();

	/**
	 * Moves every queued index that now resolves into itemUseBoxVec; indices that still resolve to
	 * null stay queued for a later call.
	 */
	static void checkaddItemHintVec() {
		int size = addItemHintVec.size();
		for (int i = 0; i < size; i++) {
			Integer it = (Integer) addItemHintVec.elementAt(i);
			ITEM ttt = ITEM.getItemByIndex(it.intValue());
			if (ttt != null) {
				gameCanvas.itemUseBoxVec.addElement(ttt);
				// After a removal the next element shifts into slot i, so i and size both drop by
				// one to recheck that slot. Example: queue [5, 7] where 5 resolves gives removal,
				// i back to 0, and 7 is checked next.
				addItemHintVec.removeElementAt(i);
				i--;
				size--;
			}

		}

	}

	public static void doADD_ITEM_HINT_OL(NET_DATA nt) {
		// itemID is read before index to follow the message order; only index is used for the
		// lookup.
		int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		ITEM it = ITEM.getItemByIndex(index);
		if (it != null) {
			gameCanvas.itemUseBoxVec.addElement(it);
		} else {
			addItemHintVec.addElement(new Integer(index));
		}

	}

	public static void doDEL_ITEM_HINT_OL(NET_DATA nt) {
		// Cleared before the null check, so the flag is reset even when there is no box list.
		frontUi.isDoItemUseBox = false;
		int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (gameCanvas.itemUseBoxVec == null)
			return;
		int size = gameCanvas.itemUseBoxVec.size();
		// Scans from the end and stops at the first item matching both index and itemID, so only
		// one entry is removed even if several match.
		for (int i = size - 1; i >= 0; i--) {
			ITEM item = (ITEM) gameCanvas.itemUseBoxVec.elementAt(i);
			if (item != null && item.index == index && item.itemID == itemID) {
				gameCanvas.itemUseBoxVec.removeElement(item);
				break;
			}
		}
	}

	public static void doUPDATE_ALL_ITEMHINTID_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			// Each pair gets an item by itemID, stamps it with the server's index and appends it;
			// entries already in itemUseBoxVec are kept.
			ITEM it = ITEM.getItemByItemID(itemID, 1, 0);
			it.index = index;
			gameCanvas.itemUseBoxVec.addElement(it);
		}

	}

	public static void doINIT_SHENXIANMONSTER_VEC_OL(NET_DATA nt) {
		// Appends size monsters read by readMonster with null; monsters already in
		// shenXianMonsterVec are kept.
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			MONSTER m = readMonster(nt, null);
			T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);

		}
	}

	public static void doGET_CHOUAIQNINFO_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// A count below zero or larger than the message length is rejected before any array is
		// allocated, and the previous arrays stay. Example: nt.len 40 and size 100 returns at
		// once.
		if (size < 0 || size > nt.len)
			return;
		otherUiModule.bx_coin = new int[size];
		otherUiModule.bx_min = new int[size];
		otherUiModule.baixianLevel = new byte[size][];
		otherUiModule.bx_chouqianCount = new byte[size];
		otherUiModule.bx_ONE_DAY_MAX_CHOUQIAN_COUNT = new byte[size];
		otherUiModule.shenxianID = new int[size];
		for (int i = 0; i < size; i++) {
			// Per entry: int32 id, int8 level count, that many level bytes, int32 coin, int32 min,
			// int8 draw count, int8 daily maximum.
			otherUiModule.shenxianID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int length = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			// A negative count becomes an empty level array, since a negative array size would
			// throw.
			if (length < 0)
				length = 0;
			otherUiModule.baixianLevel[i] = new byte[length];
			for (int j = 0; j < length; j++) {
				otherUiModule.baixianLevel[i][j] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			}
			otherUiModule.bx_coin[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_min[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_chouqianCount[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		}
		// Selection resets to the first entry before the screen opens.
		otherUiModule.bx_sel = 0;
		otherUiModule.gotoBaiXian();

	}

	public static void doDO_FREE_CHOUQIAN_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		// The reply carries the newly obtained monster; it is appended and made current.
		MONSTER m = readMonster(nt, null);
		T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);
		otherUiModule.currentShenXian = m;
		robotol_init.goBack();
		// goBack runs before saveOldState, so the saved state is the one returned to; request 198
		// then asks for the new monster's tecObjArray.
		robotol_init.saveOldState();
		sendGET_TEC_OL(198, otherUiModule.currentShenXian.tecObjArray);
		otherUiModule.doBaiXian(0);
		otherUiModule.isW = 1;
	}

	public static void sendSET_SHENXIAN_FIGHT_OL(int monsterIndex, byte isFight) {
		// Message 511 body: int32 monster index, then an int8 fight flag.
		int msg = 511;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(isFight);
		sendEnd(1, null);
	}

	public static void doSET_SHENXIAN_FIGHT_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
			// The monster is chosen by otherUiModule.currentBXindex, not by the reply, which
			// carries only hint text. isFight 0 becomes 1 and any other value becomes 0.
			if (m.indexID == otherUiModule.currentBXindex) {
				m.isFight = m.isFight == 0 ? (byte) 1 : 0;
				break;
			}
		}
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void doGET_MONSTER_XIANYUAN_INTRO_OL(NET_DATA nt) {
		String shenxianIntro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		// The intro is wrapped to width 192; more than three lines starts the roll offset at 59,
		// otherwise 0.
		otherUiModule.shenxianIntroArray = Tool.breakLongString(shenxianIntro, 192, GameFont.getHeight(), null, null,
				null);
		if (otherUiModule.shenxianIntroArray.length > 3)
			otherUiModule.shenxianIntroRoll_y = 59;
		else
			otherUiModule.shenxianIntroRoll_y = 0;
		// An int8 count of relation strings follows; a negative count gives an empty list.
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (size < 0)
			size = 0;
		otherUiModule.xyIntroList = new String[size];
		for (int i = 0; i < size; i++) {
			otherUiModule.xyIntroList[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		robotol_init.goBack();
		otherUiModule.isW = 1;
		otherUiModule.xianyuanList_sel = 0;
	}

	public static void doGET_MONSTER_XIANYUANPOINT_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int size1 = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		for (int i = 0; i < size; i++) {
			int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int xianyuanPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			// Every monster with a matching indexID is updated, with no early break; pairs with no
			// matching monster are read and dropped.
			for (int j = 0; j < size1; j++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
				if (m.indexID == indexID) {
					m.xianyuanPoint = xianyuanPoint;
				}
			}
		}
		String xianyuanPointIntro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		// The trailing intro text is wrapped to width 114, and bx_sel 3 selects the tab that shows
		// it.
		otherUiModule.xianyuanPointIntro = Tool.breakLongString(xianyuanPointIntro, 114, GameFont.getHeight(), null,
				null, null);
		otherUiModule.bx_sel = 3;
		robotol_init.goBack();
	}

	public static void sendDEL_SHENXIAN_OL_OL(Vector monsterIndexVec) {
		// Message 513 body: int32 count, then one int32 per element. Each element must be a String
		// holding a decimal integer, or parseInt throws after the header has been written.
		int msg = 513;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		int size = monsterIndexVec.size();
		gameCanvas.writeInt32(size);
		for (int i = 0; i < size; i++) {
			String index = (String) monsterIndexVec.elementAt(i);
			int indexID = Integer.parseInt(index);
			gameCanvas.writeInt32(indexID);
		}
		sendEnd(1, null);
	}

	public static void doDEL_SHENXIAN_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// Which monsters to remove comes from the local otherUiModule.bxIndexVec, not from the
		// reply.
		int size1 = otherUiModule.bxIndexVec.size();
		for (int i = 0; i < size1; i++) {
			String index = (String) otherUiModule.bxIndexVec.elementAt(i);
			int indexID = Integer.parseInt(index);

			for (int j = 0; j < size; j++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
				if (m != null) {
					if (m.indexID == indexID) {
						T_Vector.vec_removeElement(gameCanvas.shenXianMonsterVec, m);
					}
				}
			}
		}
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}

	public static void doGET_SHENXIAN_JINHUA_LIST_OL(NET_DATA nt) {
		otherUiModule.bxCaiLiaoVec = new Vector();
		// An int8 count of (monster index, exp) pairs follows; each monster is looked up in
		// shenXianMonsterVec, gets addExp, and the first becomes currentShenXian.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int exp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, monsterIndex);
			m.addExp = exp;
			otherUiModule.bxCaiLiaoVec.addElement(m);
			if (i == 0)
				otherUiModule.currentShenXian = m;
		}
		int currentMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte attFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] attArray = null;
		// The attribute table is present only when the flag is 1; otherwise targetAttArray is set
		// to null.
		if (attFlag == 1) {
			attArray = read2DArray(nt);
		}
		otherUiModule.targetAttArray = attArray;
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, currentMonsterIndex);
		otherUiModule.currentJinHuaShenXian = m;
		robotol_init.goBack();
		otherUiModule.isJinHua = 1;
	}

	public static void doD0_SHENXIAN_JINHUA_OL(NET_DATA nt) {
		// currentShenXian is taken as the consumed material and removed from both lists before the
		// evolved monster is refreshed.
		T_Vector.vec_removeElement(gameCanvas.shenXianMonsterVec, otherUiModule.currentShenXian);
		otherUiModule.bxCaiLiaoVec.removeElement(otherUiModule.currentShenXian);
		otherUiModule.currentShenXian = null;
		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// index keeps -1 unless currentJinHuaShenXian is found in shenXianMonsterVec.
		int index = -1;
		for (int i = 0; i < size; i++) {
			MONSTER m1 = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
			if (m1.indexID == otherUiModule.currentJinHuaShenXian.indexID) {
				// updates m1 in place from the message
				readMonster(nt, m1);
				index = m1.indexID;
				break;
			}
		}
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte attFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] attArray = null;
		if (attFlag == 1) {
			attArray = read2DArray(nt);
		}
		otherUiModule.targetAttArray = attArray;
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, index);
		otherUiModule.currentJinHuaShenXian = m;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void doGET_SHENXIANPOS_OL(NET_DATA nt) {
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// myZXvec is rebuilt on every reply, so it stays empty when the formation flag is not 1.
		otherUiModule.myZXvec = new Vector();

		if (t == 1) {
			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			for (int i = 0; i < size; i++) {
				int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				// An index of -1 marks an empty slot and is skipped; found monsters are marked
				// fighting.
				if (index != -1) {
					MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, index);
					if (m != null) {
						m.isFight = 1;
						otherUiModule.myZXvec.addElement(m);
					}
				}

			}

			otherUiModule.tibuZXvec = new T_Vector();

			int size2 = otherUiModule.myZXvec.size();
			int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);

			// Every monster not in myZXvec is marked not fighting and goes to the substitute list
			// tibuZXvec.
			for (int i = 0; i < count; i++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
				byte isAdd = 1;
				if (m != null) {
					for (int j = 0; j < size2; j++) {
						MONSTER m1 = (MONSTER) otherUiModule.myZXvec.elementAt(j);
						if (m1 != null) {
							if (m1.indexID == m.indexID) {
								isAdd = 0;
							}
						}
					}

					if (isAdd == 1) {
						m.isFight = 0;
						T_Vector.vec_addElement(otherUiModule.tibuZXvec, m);
					}
				}
			}

			int size1 = T_Vector.vec_getSize(otherUiModule.tibuZXvec);

			for (int i = 0; i < size1; i++) {

				MONSTER m1 = (MONSTER) T_Vector.vec_elementAt(otherUiModule.tibuZXvec, i);
				for (int j = 0; j < size2; j++) {
					MONSTER m2 = (MONSTER) otherUiModule.myZXvec.elementAt(j);
					if (m2 != null && m1 != null) {
						if (m1.indexID == m2.indexID) {
							T_Vector.vec_removeElement(otherUiModule.tibuZXvec, m1);
						}
					}
				}
			}
		}
		// A second flag says whether a formation name and level follow; without it the name is
		// null and the level 0.
		t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			otherUiModule.currentZFname = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			otherUiModule.currentZFlev = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		} else {
			otherUiModule.currentZFname = null;
			otherUiModule.currentZFlev = 0;
		}

		// An int8 count of carry-limit bins follows, each three int32 values: min level, max
		// level, count.
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (size < 0)
			size = 0;
		otherUiModule.shenxianCarryLevelBinArray = new levelBin[size];
		for (int i = 0; i < size; i++) {
			int minLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int maxLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			levelBin bin = new levelBin();
			bin.minLevel = minLevel;
			bin.maxLevel = maxLevel;
			bin.count = count;
			otherUiModule.shenxianCarryLevelBinArray[i] = bin;
		}
		otherUiModule.bx_sel = 2;
		robotol_init.goBack();
	}

	public static void sendCHANGE_SHENXIANPOS_OL(int indexLeft, int indexRight) {
		// Message 519 body: two int32 monster indices.
		int msg = 519;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexLeft);
		gameCanvas.writeInt32(indexRight);
		sendEnd(1, null);
	}

	public static void doUPDATE_MONSTER_XIUWEI_OL(NET_DATA nt) {
		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// The lookup uses allMonsterVec; when the monster is not found, the two xiuwei values are
		// not read.
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec, indexID);
		if (m != null) {
			int size = m.myAttArray.length;
			int baseXiuwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int currentXiuwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			for (int i = 0; i < size; i++) {
				// Rows whose first column is 118 take base in column 1 and current in column 2, so
				// those rows need at least three columns.
				if (m.myAttArray[i][0] == 118) {
					m.myAttArray[i][1] = baseXiuwei;
					m.myAttArray[i][2] = currentXiuwei;
				}
			}
		}
	}

	public static void doGOTO_JIANDING_OL(NET_DATA nt) {
		int jiandingItemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int useCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Item id, use count and a price table are stored on shopScreen before goBack and the
		// identify screen opens.
		int[][] suodingPriceArray = read2DArray(nt);

		shopScreen.jiandingItemID = jiandingItemID;
		shopScreen.useCount = useCount;
		shopScreen.suodingPriceArray = suodingPriceArray;
		robotol_init.goBack();
		shopScreen.gotoItemJianDing();
	}

	public static void sendDO_JIANDING_OL(ITEM it, byte count) {
		// Message 522 body: int32 item index, int8 lock count, then one int8 position per locked
		// entry. The count from getItemSuodingCount must equal the number of entries with
		// isSuoDing 1 for the body to match.
		int msg = 522;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(it.index);

		gameCanvas.writeInt8((byte) shopScreen.getItemSuodingCount(it));
		JIANDING jd;

		int size = T_Vector.vec_getSize(it.jiandingVec);

		for (int i = 0; i < size; i++) {

			jd = (JIANDING) T_Vector.vec_elementAt(it.jiandingVec, i);
			if (jd.isSuoDing == 1) {
				gameCanvas.writeInt8(i);
			}
		}
		sendEnd(1, null);
	}

	public static void doDO_JIANDING_OL(NET_DATA nt) {
		int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Two lists follow the item index: the new identify results, then the list kept as
		// copyJDVec.
		T_Vector jiandingVec1 = readJiandingVec(nt);
		T_Vector copyJDVec = readJiandingVec(nt);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		it.jiandingVec = jiandingVec1;
		// Lock flags from suodingArray are reapplied to the first entries that exist in both.
		// Example: four flags and three entries set entries 0 to 2, then the loop breaks at i 3.
		if (shopScreen.suodingArray != null) {
			int size = it.jiandingVec.size();
			for (int i = 0; i < shopScreen.suodingArray.length; i++) {
				if (i > size - 1) {
					break;
				}

				JIANDING jd = (JIANDING) T_Vector.vec_elementAt(it.jiandingVec, i);
				jd.isSuoDing = shopScreen.suodingArray[i];
			}
		}
		it.copyJDVec = copyJDVec;
		shopScreen.currentSelItem = it;
		shopScreen.gotoItemJianDingJieGuo();
	}

	static T_Vector readJiandingVec(NET_DATA nt) {
		T_Vector jiandingVec1 = T_Vector.vec_create();
		// An int8 count is followed by that many entries from readJianding; a count of zero or
		// below gives an empty vector.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			JIANDING jd = readJianding(nt);
			T_Vector.vec_addElement(jiandingVec1, jd);
		}
		return jiandingVec1;
	}

	static void updateCanAddStoneVec(boolean isGoBack) {
		// Does nothing when baoshiIDvec is null.
		if (shopScreen.baoshiIDvec != null) {

			int size = (byte) shopScreen.baoshiIDvec.size();
			// A non-empty list selects its first stone as currentBaoShi, setting baoshiSel 0 and
			// baoshiSelIndex to that stone's index.
			if (size > 0) {
				shopScreen.currentBaoShi = (ITEM) shopScreen.baoshiIDvec.elementAt(0);
				shopScreen.baoshiSel = 0;
				shopScreen.baoshiSelIndex = shopScreen.currentBaoShi.index;
			}
			if (isGoBack)
				robotol_init.goBack();
			if (!shopScreen.isShowBaoShiList)
				shopScreen.isW = 1;
			else {
				// With the list shown, a positive baoshi_sel steps back one slot and loads that
				// slot's id from currentSelItem.baoshiID.
				if (shopScreen.baoshi_sel > 0) {
					shopScreen.baoshi_sel--;
					shopScreen.sel_itemID = shopScreen.currentSelItem.baoshiID[shopScreen.baoshi_sel];
				} else {
					shopScreen.isShowBaoShiList = true;
					shopScreen.isW = 1;
				}
			}
		}
	}

	static void doUPDATE_WUBEIJINGYANDAN_STATE_OL(NET_DATA nt) {

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.addAutoHintInGame(hintStr);
		robotol_init.goBack();

	}

	static void doUPDATE_WUBEIJINGYANDAN_ISUSEING_OL(NET_DATA nt) {
		byte state = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.wubeiUseState = state;
	}

	static void doUPDATE_CANADD_STONE_OL(NET_DATA nt) {

		// An int8 count of int32 item indices rebuilds baoshiIDvec; the first index also becomes
		// baoshiSelIndex.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		shopScreen.baoshiIDvec = new Vector();
		for (int i = 0; i < size; i++) {
			int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (i == 0)
				shopScreen.baoshiSelIndex = itemIndex;

			ITEM it = ITEM.getItemByIndex(itemIndex);
			shopScreen.baoshiIDvec.addElement(it);

		}

		// Passes false, so no extra goBack is made after this reply.
		updateCanAddStoneVec(false);
	}

/*
 * Decodes server reply packets for a game client and builds a few outgoing requests. Each do
 * handler reads its fields in a fixed order from genData.saveData, bounded by nt.len, through the
 * read position behind genData.pindex, so the reads must match the packet layout exactly or every
 * later field shifts. Decoded values go into static fields of screen and module classes such as
 * shopScreen, gameCanvas, other, zhenfa and otherUiModule. Many handlers then call
 * robotol_init.goBack() and show the server's hint text. Each send method calls sendGen, writes
 * the header with user, player and session IDs, appends int32 arguments through
 * gameCanvas.writeInt32 and finishes with sendEnd.
 */
  public static void doGET_CAN_ADD_STONE_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // The gem list is rebuilt from scratch on every reply, so items from an earlier reply never
    // linger.
    shopScreen.baoshiIDvec = new Vector();
    int i = 0;
    while (i < size)
    { int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      // Only the first index seeds baoshiSelIndex; an empty list leaves the previous selection
      // untouched.
      if (i == 0) shopScreen.baoshiSelIndex = itemIndex;
      ITEM it = ITEM.getItemByIndex(itemIndex);
      shopScreen.baoshiIDvec.addElement(it);
      i++;
      continue;
    }
    updateCanAddStoneVec(true);
    // Requires currentSelItem and its baoshiID array to be set, and baoshi_sel to be a valid index
    // into that array.
    if (shopScreen.currentSelItem.baoshiID.length > 0)
    { shopScreen.isW = 0;
      shopScreen.sel_itemID = shopScreen.currentSelItem.baoshiID[shopScreen.baoshi_sel];
    }
  }
  
  public static void doUPDATE_ITEM_XQINFO_OL(NET_DATA nt)
  { int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    ITEM it = ITEM.getItemByIndex(index);
    byte currentXQCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    it.XQvec = new Vector();
    int[] baoshiID = new int[currentXQCount];
    int i = 0;
    while (i < currentXQCount)
    { baoshiID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      int[][] attArray = read2DArray(nt);
      it.XQvec.addElement(attArray);
      i++;
      continue;
    }
    // The ID array is assigned only after the loop, so the item's old baoshiID stays in place
    // until all attributes have been read.
    it.baoshiID = baoshiID;
  }
  
  public static void sendDO_XQ_OL(int itemIndex1, int itemIndex2)
  { int msg = 524;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(itemIndex1);
    gameCanvas.writeInt32(itemIndex2);
    sendEnd(1, null);
  }
  
  public static void doDO_XQ_OL(NET_DATA nt)
  { shopScreen.baoshi_sel++;
    shopScreen.isW = 0;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void sendPUT_OFF_STONE_OL(int itemIndex1, int index)
  { int msg = 526;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(itemIndex1);
    gameCanvas.writeInt32(index);
    sendEnd(1, null);
  }
  
  public static void doPUT_OFF_STONE_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    shopScreen.isW = 0;
    // Clearing sel_itemID to 0 drops the selection.
    shopScreen.sel_itemID = 0;
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doGET_GUJIA_MAPID_INFO_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    int[] isShihe = new int[size];
    String[] mapName = new String[size];
    int[] mapID = new int[size];
    String[] hintStr = new String[size];
    String[] showScript = new String[size];
    ANI_MAP[] ani_mapMonster = new ANI_MAP[size];
    int[][] modleIDArray = new int[size][];
    int i = 0;
    while (i < size)
    { isShihe[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      mapName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      mapID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      hintStr[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      showScript[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      String path = showScript[i];
      // A model path yields model object IDs plus an animation from modleDo. Any other path is
      // loaded as an ANI_MAP and leaves the model IDs null. The slot passed to loadAni is still
      // null here because the array is new.
      if (modleDo.isModlePath(path))
      { modleIDArray[i] = modleDo.getModleObjIDArray(path);
        String aniModlePath = modleDo.getModleAniPath(path);
        ani_mapMonster[i] = modleDo.getModleAni(aniModlePath);
      }
      else
      { ani_mapMonster[i] = ANI_MAP.loadAni(ani_mapMonster[i], path);
        modleIDArray[i] = null;
      }
      i++;
      continue;
    }
    // A single trailing int32 after all entries becomes fiveBeiTime.
    int min = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    other.isShihe = isShihe;
    other.mapName = mapName;
    other.mapID = mapID;
    other.hintStr = hintStr;
    other.showScript = showScript;
    other.fiveBeiTime = min;
    other.ani_mapMonster = null;
    other.guaji_modleIDArray = null;
    other.ani_mapMonster = ani_mapMonster;
    other.guaji_modleIDArray = modleIDArray;
    // gotoGuaJi runs only after every other field has been replaced, so it sees the complete new
    // map set.
    other.gotoGuaJi();
  }
  
  public static void doUPDATE_5BEIEXP_MIN_OL(NET_DATA nt)
  { int min = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    other.fiveBeiTime = min;
  }
  
  public static void doUPDATE_PLAYER_MENPAIID_OL(NET_DATA nt)
  { gameCanvas.menpaiID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.fumenpaiID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }
  
  public static void doINIT_MINI_TASK_HINT_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.myTaskVec = new Vector();
    int i = 0;
    while (i < size)
    { TASK t = new TASK();
      t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      t.content = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      t.targetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      int needGuaji = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.isFightTask = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // Only the value 1 counts as true; any other value, including 2, gives false.
      t.isNeedGuaji = (needGuaji == 1);
      gameCanvas.myTaskVec.addElement(t);
      i++;
      continue;
    }
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_MINI_TASK_HINT_OL(NET_DATA nt)
  { byte isNew = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    TASK t = new TASK();
    t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    t.content = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    t.targetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int needGuaji = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.isNeedGuaji = (needGuaji == 1);
    t.isFightTask = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // When isNew is 1 the task is appended. Otherwise the entry with the same index is updated in
    // place. If no entry matches, the update is dropped.
    if (isNew != 1)
    { int size = gameCanvas.myTaskVec.size();
      int i = 0;
      while (i < size)
      { TASK t1 = (TASK)gameCanvas.myTaskVec.elementAt(i);
        if (t1.index == t.index)
        {
          t1.taskID = t.taskID;
          t1.taskName = t.taskName;
          t1.content = t.content;
          t1.targetMapID = t.targetMapID;
          t1.targetX = t.targetX;
          t1.isFightTask = t.isFightTask;
          t1.targetY = t.targetY;t1.targetDir = t.targetDir;t1.isNeedGuaji = t.isNeedGuaji;
          // Removing and re-adding moves the updated task to the end of the list. The break right
          // after keeps the shrinking list from being walked further.
          gameCanvas.myTaskVec.removeElement(t1);
          gameCanvas.myTaskVec.addElement(t1);
          
          break;
        }
        i++;
        continue;
      }
    }
    else gameCanvas.myTaskVec.addElement(t);
    TASK haveT = gameCanvas.getTask(t.taskID);
    // For a negative taskID that gameCanvas already knows, the stored task's name is replaced by
    // the new content text.
    if ((haveT != null) && (t.taskID < 0)) haveT.taskName = t.content;
    frontUi.drawFrontUi();
  }
  
  public static void doDEL_MINI_TASK_HINT_OL(NET_DATA nt)
  { int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int size = gameCanvas.myTaskVec.size();
    int i = 0;
    while (i < size)
    { TASK t1 = (TASK)gameCanvas.myTaskVec.elementAt(i);
      if (t1.index == index)
      {
        gameCanvas.myTaskVec.removeElement(t1);
        
        break;
      }
      i++;
      continue;
    }
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_NEW_MAIL_COUNT_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    int[] countArray = new int[size];
    int count = 0;
    int i = 0;
    while (i < size)
    { countArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      count += countArray[i];
      i++;
      continue;
    }
    mailModle.countArray = countArray;
    gameCanvas.email_count = count;
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_GET_SHENXIAN_COUNT_OL(NET_DATA nt)
  { int shenxian_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.shenxian_count = shenxian_count;
    frontUi.drawFrontUi();
  }
  
  public static void doGET_CURRENT_BIGMAP_XY_OL(NET_DATA nt)
  { int x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    // The place code is the negated scene ID, so scene 12 gives place -12. The result is cast to
    // short.
    gameCanvas.currentPlace = ((short)(gameCanvas.currentScenceID * -1));
    bigWorldMap.gotoBigMap(gameCanvas.currentPlace, gameCanvas.currentScenceID, 1, -1, robotol_init.currentState, x, y);
  }
  
  public static void sendDO_MAP_JUMP_OL(int pointX, int pointY)
  { int msg = 538;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(pointX);
    gameCanvas.writeInt32(pointY);
    sendEnd(1, null);
  }
  
  public static void doDO_MAP_JUMP_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doUPDATE_DEL_TASK_OL(NET_DATA nt)
  { int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.delTask(taskID);
  }
  
  public static void doBACKADD_MONSTER_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int i = 0;
    while (i < size)
    { MONSTER m = readMonsterHaveItem(nt);
      T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
      i++;
      continue;
    }
  }
  
  public static void doUPDATE_OWNCHAT_COUNT_OL(NET_DATA nt)
  { gameCanvas.ownChat_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    frontUi.drawFrontUi();
    frontUi.drawFrontUi();
  }
  
  public static void doINIT_OPEN_PET_POS_ITEMID_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    otherUiModule.openItemID = new int[size];
    int i = 0;
    while (i < size)
    { int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      otherUiModule.openItemID[i] = itemID;
      i++;
      continue;
    }
  }
  
  public static void doDO_OPEN_PET_POS_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void sendVIEW_CHAT_TASK_OL(int targetUserID, int targetPlayerID, int taskID)
  { int msg = 547;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(targetUserID);
    gameCanvas.writeInt32(targetPlayerID);
    gameCanvas.writeInt32(taskID);
    sendEnd(1, null);
  }
  
  public static void doVIEW_CHAT_TASK_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    chatModule.initChaKanTask();
    chatModule.taskIntro = hintStr;
  }
  
  public static void sendVIEW_GET_TASK_DETAIL_XD_OL(int taskID,int t)
  { int msg = 549;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(taskID);
    gameCanvas.writeInt32(t);
    if(!chatModule.isInChatInserState())
      sendEnd(1, null);
    else{sendEnd(0, null); }
    
    // The loading flag and trans_taskID are set after the send. doVIEW_GET_TASK_DETAIL_XD_OL
    // clears the flag when the reply arrives.
    otherUiModule.isTaskLoading = true;
    gameCanvas.trans_taskID = taskID;
    
  }
  
  public static void doGET_SHENXIAN_SORT_LIST_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    T_Vector tempVec = new T_Vector();
    int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
    int i = 0;
    while (i < size)
    { int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      MONSTER currentM = null;
      int j = 0;
      while (j < count)
      {
        MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
        if (m.indexID == indexID)
        { T_Vector.vec_addElement(tempVec, m);
          currentM = m;
          break;
        }
        j += 1;
      }
      byte isCanjinhua = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // currentM is dereferenced, so every indexID the server sends must already exist in the
      // current list.
      currentM.isCanjinhua = isCanjinhua;
      i += 1;
    }
    robotol_init.goBack();
    gameCanvas.shenXianMonsterVec = new T_Vector();
    gameCanvas.shenXianMonsterVec = tempVec;
    // The first monster in the new order becomes current, or null when the list is empty. bx_sel
    // is then reset to 1.
    if (T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec) > 0) { otherUiModule.currentShenXian = ((MONSTER)T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, 0));
    } else otherUiModule.currentShenXian = null;
    otherUiModule.bx_sel = 1;
    
  }
  
  public static void doVIEW_GET_TASK_DETAIL_XD_OL(NET_DATA nt)
  { String taskStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (t == 1)
    { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      int[] posArray = new int[size];
      int i = 0;
      while (i < size)
      { posArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        i++;
        continue;
      }
      // The position array is read as [map, x, y, direction, needGuaji], so it must hold at least
      // five values. For example [7, 30, 40, 2, 1] targets map 7 at (30, 40) facing 2 with guaji
      // needed.
      gameCanvas.targetMapID = posArray[0];
      gameCanvas.targetX = posArray[1];
      gameCanvas.targetY = posArray[2];
      gameCanvas.targetDirection = posArray[3];
      gameCanvas.targetNeedGuaji = (posArray[4] == 1);
      gameCanvas.trans_mapID = posArray[0];
      gameCanvas.trans_x = posArray[1];
      gameCanvas.trans_y = posArray[2];
    }
    else
    { gameCanvas.targetMapID = -1;
      gameCanvas.trans_mapID = -1;
    }
    // This int32 is read only to move past it, so the give-up flag after it is read from the right
    // place.
    Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.isGiveUp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    gameCanvas.isGiveUpTask = gameCanvas.isGiveUp;
    gameCanvas.taskDetailIntro = taskStr;
    // Mirrors the send side: the screen is left only when the request was not made from the chat
    // insert state.
    if (!chatModule.isInChatInserState()){
      robotol_init.goBack();
    }
    otherUiModule.isTaskLoading = false;
  }
  
  public static void doUPDATE_NEWFRIENDCOUNT_OL(NET_DATA nt)
  { gameCanvas.friend_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    frontUi.drawFrontUi();
  }
  
  public static void doSTART_TIME_COUNT_DOWN_OL(NET_DATA nt)
  { gameCanvas.daTiTime =  Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.off_dtTime = gameCanvas.daTiTime;
  }
  
  public static void doUPDATE_FUMENPAI_NAME_OL(NET_DATA nt) {
    gameCanvas.fuMenpaiName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
  }
  
  public static void doGET_ALL_REPAIR_PRICE_XD_OL(NET_DATA nt)
  { 
    int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    // Builds the repair-cost prompt from the int32 price and shows it with gotoHint instead of an
    // auto hint.
    String str = "维修全部装备需花费 " + price + "铜";
    gameCanvas.gotoHint(str);
  }
  
  public static void doDO_ALL_REPAIR_XD_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doGET_MY_ZHENFALIST_OL(NET_DATA nt)
  { int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    zhenfa.zhenfaVec = new Vector();
    
    int i = 0;
    while (i < count)
    { zhenfaInfo zf = new zhenfaInfo();
      zf.id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      zf.isOpen = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      zf.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      zf.currentLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      zf.nextLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      byte r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (r == 1) zf.itemIDArray = read2DArray(nt);
      r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (r == 1) zf.attArray = read2DArray(nt);
      zhenfa.zhenfaVec.addElement(zf);
      i++;
      continue;
    }
    robotol_init.goBack();
    // Outside state 627 the old state is saved and the formation screen opens. Inside it, only
    // currentZF is refreshed, which needs zf_sel to be a valid index into the new list.
    if (robotol_init.currentState != 627)
    { robotol_init.saveOldState();
      zhenfa.gotoZhenfa();
    }
    else
    { zhenfa.currentZF = ((zhenfaInfo)zhenfa.zhenfaVec.elementAt(zhenfa.zf_sel));
    }
  }
  
  public static void doGET_NEXTLEVEL_ZHENFAATT_OL(NET_DATA nt) {
    // Builds '&'-separated lines: the formation name, then nextLevel plus one with a level suffix,
    // then one line per attribute row [attribute id, value, percent flag]. For example, row {5,
    // 20, 1} gives the attribute name, two spaces and "+20%". zhenfa.currentZF must be set.
    int[][] attArray = read2DArray(nt);
    int size = attArray.length;
    String str;
    StringBuffer strBuf = new StringBuffer();
    str = zhenfa.currentZF.name + "&";
    strBuf.append(str);
    str = (zhenfa.currentZF.nextLevel + 1) + "级&";
    strBuf.append(str);
    int i = 0;
    while (i < size) { str = ITEM.getItemKName(attArray[i][0],(byte)0);
      String num1 = "+" + attArray[i][1];
      if (attArray[i][2] == 1)num1 = num1 + "%";
      str = str+"  " + num1 + "&";
      strBuf.append(str);
      i++;
    }
    robotol_init.goBack();
    gameCanvas.gotoConfirmHint(strBuf.toString());
  }
  
  public static void doDO_ZHENFA_LEVEL_UP_OL(NET_DATA nt){
    // After a successful level-up the state is saved and request 569 is sent before the success
    // hint is shown.
    robotol_init.goBack();
    robotol_init.saveOldState();
    sendAMessage(569);
    gameCanvas.addAutoHintInGame("阵法升级成功");
  }
  
  public static void doUSE_ZHENFA_OL(NET_DATA nt)
  { int size = zhenfa.zhenfaVec.size();
    int i = 0;
    while (i < size)
    {
      zhenfaInfo zf = (zhenfaInfo)zhenfa.zhenfaVec.elementAt(i);
      zf.isOpen = 0;
      i++;
      continue;
    }
    zhenfa.currentZF.isOpen = 1;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doCLOSE_ZHENFA_OL(NET_DATA nt)
  { zhenfa.currentZF.isOpen = 0;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }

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

/*
 * Builds requests to the server and handles its replies for several game screens, keeping results
 * in static fields of otherUiModule, arenaManage, gameAttack and gameCanvas. Each send method
 * follows one order: sendGen(msgid), then writeDataHead with the login user and player IDs and the
 * session ID, then the payload through gameCanvas write calls, then sendEnd(1, null). Each do
 * handler takes a NET_DATA and reads fields one after another from genData.saveData at
 * genData.pindex, bounded by net.len, so the order of reads must match the payload layout exactly.
 * Most handlers call robotol_init.goBack and then show a hint or open a screen.
 */
    /**
     * Clears the three auto-fight flags together and reads nothing from the buffer, so it needs no
     * NET_DATA.
     */
    static void doCANCLE_AUTO_OL() {
        gameCanvas.isAutoAttack = 0;
        gameAttack.setAutoFight = false;
        gameAttack.isAutoFightFromServer = 0;
    }

    public static void doGET_STATE_INTRO_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        String s2 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        // Two strings are joined with "&", so "a" and "b" give "a&b"; String.valueOf turns a null
        // first string into "null".
        gameAttack.showTecTips = String.valueOf(s1) + "&" + s2;
        gameAttack.isShowTecTips = (byte) 1;
        // The same joined text is also kept as stObj.intro, so both places show identical tips.
        gameAttack.stObj.intro = gameAttack.showTecTips;
        robotol_init.goBack();
    }

    public static void doNORMAL_SYS_INFO_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        // The int read after the text is passed as the second argument of addSystemRollHint.
        int c = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        gameCanvas.addSystemRollHint(s1, c);
    }

    public static void sendSEND_SYS_MAIL_OL(String title, int itemID) {
        // The same msgid goes to sendGen and writeDataHead, so both must change together if the ID
        // changes.
        int msgid = 631;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(title);
        gameCanvas.writeInt32(itemID);
        sendEnd(1, null);
    }

    public static void doSEND_SYS_MAIL_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        robotol_init.goBack();
        gameCanvas.addAutoHintInGame(s1);
        // Key code -7 is passed to keyPressed2 after the hint, as in the other single-text replies
        // below.
        robotol_init.keyPressed2(-7);
    }

    public static void sendGET_CHONGZHI_LIST_OL(String thirdTag) {
        int msgid = 635;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(thirdTag);
        sendEnd(1, null);
    }

    public static void doGET_CHONGZHI_LIST_OL(NET_DATA net) {
        // The count is one byte; a negative value skips the loop and leaves an empty list.
        int total = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // A new Vector replaces the previous list on every reply, so stale entries never survive.
        otherUiModule.chongZhiVec = new Vector<>();
        for (int i = 0; i < total; i++) {
            chongZhiBin bin = new chongZhiBin();
            // Each entry is three int32 values in the order payMoney, getJin, addJin; reordering
            // these reads shifts every later field.
            bin.payMoney = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            bin.getJin = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            bin.addJin = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.chongZhiVec.addElement(bin);
        }
        robotol_init.goBack();
        otherUiModule.gotoChongZhi();
    }

    public static void doGET_SHOUCHONG_AWARDLIST_OL(NET_DATA net) {
        // The award array is stored before gotoFirstChongZhi runs.
        awardBin[] awardArray = readAwardBinArray(net);
        otherUiModule.shouchongAwardArray = awardArray;
        robotol_init.goBack();
        otherUiModule.gotoFirstChongZhi();
    }

    public static void doGET_ZIZHIMAXVALUE_OL(NET_DATA net) {
        int maxZizhiCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // A negative byte count is clamped to 0 so the array allocation below cannot throw
        // NegativeArraySizeException.
        if (maxZizhiCount < 0) {
            maxZizhiCount = 0;
        }
        otherUiModule.currentMonster.maxZiZhiArray = new int[maxZizhiCount];
        for (int i = 0; i < maxZizhiCount; i++) {
            int maxZiZhi = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.currentMonster.maxZiZhiArray[i] = maxZiZhi;
        }
        // pat_ui_sel is set to 1 after the array is filled.
        otherUiModule.pat_ui_sel = (byte) 1;
        robotol_init.goBack();
    }

    public static void sendUSE_PEIYANGDAN_OL(byte totalCount, int monsterID) {
        int msgid = 644;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        // The count goes out as a single byte, followed by the monster ID as int32.
        gameCanvas.writeInt8(totalCount);
        gameCanvas.writeInt32(monsterID);
        sendEnd(1, null);
    }

    public static void doUSE_PEIYANGDAN_OL(NET_DATA net) {
        int totalCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // Clamped to 0 for the same reason as the count in doGET_ZIZHIMAXVALUE_OL.
        if (totalCount < 0) {
            totalCount = 0;
        }
        // Same as new int[totalCount][3]; with totalCount 2 the loop reads six int32 values, three
        // per row.
        otherUiModule.ziZhiValue = (int[][]) Array.newInstance(Integer.TYPE, totalCount, 3);
        for (int i = 0; i < totalCount; i++) {
            otherUiModule.ziZhiValue[i][0] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.ziZhiValue[i][1] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.ziZhiValue[i][2] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        }
        // A trailing flag byte of 1 calls goBack before the screen opens; any other value leaves
        // the current screen in place first.
        if (Tool.readInt8(genData.saveData, genData.pindex, net.len) == 1) {
            robotol_init.goBack();
        }
        otherUiModule.gotoZiZhiPeiYang();
        // isW is set after gotoZiZhiPeiYang; here it is 1, while the tec book list reply sets 4.
        otherUiModule.isW = (byte) 1;
    }

    public static void doOK_PEIYANGDANUSE_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        robotol_init.keyPressed2(-7);
        gameCanvas.addAutoHintInGame(s1);
    }

    public static void doGET_DEL_MONSTER_HINT_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.gotoHint(s1);
    }

    public static void sendPUT_ON_TECBOOK_OL(int shenxianID, int itemIndex) {
        int msgid = 664;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(itemIndex);
        sendEnd(1, null);
    }

    public static void doPUT_ON_TECBOOK_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
        robotol_init.keyPressed2(-7);
    }

    public static void sendPUT_OFF_TECBOOK_OL(int shenxianID, int tecID) {
        int msgid = 665;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        sendEnd(1, null);
    }

    public static void sendGET_TECBOOK_INFOLIST_OL(int shenxianID, int tecID) {
        int msgid = 666;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        sendEnd(1, null);
    }

    static void doGET_TEN_FIGHT_AWARD_OL(NET_DATA net) {
        robotol_init.goBack();
        arenaManage.getPresent = (byte) 2;
    }

    public static void doGET_TECBOOK_INFOLIST_OL(NET_DATA net) {
        // All fields are read in order before any UI state changes: three ints, two strings, then
        // a 2D int array.
        int currentLevel = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int currentTecExp = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int nextTecExp = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        String currentIntro = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        String nextIntro = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        int[][] expArray = read2DArray(net);
        robotol_init.goBack();
        otherUiModule.tecCurrentLevel = currentLevel;
        otherUiModule.tecCurrentExp = currentTecExp;
        otherUiModule.tecNextExp = nextTecExp;
        otherUiModule.currentTecIntroArray = null;
        otherUiModule.nextTecIntroArray = null;
        int h = GameFont.getHeight();
        // Both intro texts are wrapped to a width of 66 at the current font height.
        int clipWidth = 66;
        otherUiModule.currentTecIntroArray = Tool.breakLongString(currentIntro, clipWidth, h, null, null, null);
        otherUiModule.nextTecIntroArray = Tool.breakLongString(nextIntro, clipWidth, h, null, null, null);
        otherUiModule.tecExpArray = expArray;
        otherUiModule.isW = (byte) 4;
        otherUiModule.tecBookVec = T_Vector.vec_create();
        // Only items of type 39 become tec book candidates, or type 46 when currentState is 400.
        int itemType = 39;
        if (robotol_init.currentState == 400) {
            itemType = 46;
        }
        // Every item vector is scanned and matching items are collected into a freshly created
        // tecBookVec.
        int ec = Tool.getArrayCount(gameCanvas.itemVectors, 0);
        for (int i = 0; i < ec; i++) {
            T_Vector itemVec = gameCanvas.itemVectors[i];
            int ss = T_Vector.vec_getSize(itemVec);
            for (int j = 0; j < ss; j++) {
                ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, j);
                if (ITEM.getItemType(it.itemID) == itemType) {
                    T_Vector.vec_addElement(otherUiModule.tecBookVec, it);
                }
            }
        }
        // saveRoll2 runs before the scroll offsets below are zeroed.
        otherUiModule.saveRoll2();
        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;
        // One selection byte per candidate book, so tecSel stays the same length as tecBookVec.
        otherUiModule.tecSel = new byte[otherUiModule.tecBookVec.size()];
        // An empty list is started here; sendADD_TECBOOK_EXP_OL later sends whatever it holds.
        otherUiModule.addTecBookVec = new Vector<>();
    }

    public static void sendADD_TECBOOK_EXP_OL(int shenxianID, int tecID) {
        int msgid = 668;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        // The payload is a one-byte count followed by each chosen item's index as int32.
        byte count = (byte) otherUiModule.addTecBookVec.size();
        gameCanvas.writeInt8(count);
        System.out.println("count = " + ((int) count));
        for (int i = 0; i < count; i++) {
            ITEM item = (ITEM) otherUiModule.addTecBookVec.elementAt(i);
            gameCanvas.writeInt32(item.index);
        }
        sendEnd(1, null);
    }

    public static void doADD_TECBOOK_EXP_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
        // After the hint, the info list is asked for again for currentShenXian and currentTec, so
        // doGET_TECBOOK_INFOLIST_OL rebuilds the screen with new values.
        robotol_init.saveOldState();
        sendGET_TECBOOK_INFOLIST_OL(otherUiModule.currentShenXian.indexID, otherUiModule.currentTec.tecID);
    }

    public static void doGET_ARENA_LIST_INFO_OL(NET_DATA net) {
        // The first byte becomes getPresent, the same field doGET_TEN_FIGHT_AWARD_OL sets to 2.
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        byte needFightCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        arenaManage.needFightCount = (byte) needFightCount;
        arenaManage.getPresent = rt;
        String nextTime = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.nextGetTime = nextTime;
        int curWeiwang = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.getWeiwang = curWeiwang;
        int curOneDayTime = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.oneDayArenaCount = curOneDayTime;
        String myName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.myName = myName;
        int liansheng = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int maxShenwang = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.liansheng = liansheng;
        arenaManage.weiwang = maxShenwang;
        int myRank = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        String rankTxt = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.myRank = myRank;
        arenaManage.myRankStr = rankTxt;
        // A player count below 0 or above net.len is treated as 0, so no entries are read, but the
        // trailing wait value is still read.
        int st = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        if (st < 0 || st > net.len) {
            st = 0;
        }
        arenaPlayerBin[] binarry = new arenaPlayerBin[st];
        for (int i = 0; i < st; i++) {
            int rank = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            arenaPlayerBin bin = new arenaPlayerBin();
            bin.rank = rank;
            // A myRank of -1 marks every entry as front; otherwise, with myRank 5, rank 3 is front
            // and rank 7 is not.
            if (myRank == -1) {
                bin.isFrontRank = true;
            } else if (rank < myRank) {
                bin.isFrontRank = true;
            } else {
                bin.isFrontRank = false;
            }
            binarry[i] = bin;
            // Only when this flag byte is 1 do the seven player fields follow; otherwise the entry
            // keeps only its rank and front flag.
            byte cc = Tool.readInt8(genData.saveData, genData.pindex, net.len);
            if (cc == 1) {
                int userID = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                int playerID = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                byte isMine = Tool.readInt8(genData.saveData, genData.pindex, net.len);
                String playerName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                String modleStr = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                int ll = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                String menpaiName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                bin.userID = userID;
                bin.playerID = playerID;
                bin.isMine = isMine == 1;
                bin.playerName = playerName;
                bin.modleIDStr = modleStr;
                bin.playerLevel = ll;
                bin.menpaiName = menpaiName;
            }
        }
        // The last int32 follows all entries and is read whether or not any entries were present.
        int wwwait = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.weiwangWaitMin = wwwait;
        robotol_init.goBack();
        arenaManage.gotoSHOW_ARENA_STATE(binarry);
    }

    public static void doOPEN_MONSTER_TECBOOK_OL(NET_DATA net) {
        // goBack runs before the text is read, unlike the handlers that read first.
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
    }
}
