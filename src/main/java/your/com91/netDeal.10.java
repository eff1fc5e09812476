package your.com91;

// This file is one section of the netDeal class, holding the handlers that decode and apply
// server messages about teachers and apprentices, server player counts, team requests, robot
// names, and game events. The members this section relies on but does not declare are:
//   static int[] readAreaRect(NET_DATA nt)
//   static void receiveInit(NET_DATA nt)
//   static FRIEND_OBJ_NET_NPC readFriend(NET_DATA nt)
public class netDeal {
/**
 * 读取个人简介并进入编辑界面
 */
static void doGET_PERSONAL_INTRO_OL(NET_DATA nt) {
	String str = null;
	receiveInit(nt);
	if(Tool.readInt8(genData.saveData, genData.pindex, nt.len) != -1)
		str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	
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

}
