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
package your.com91;
import java.util.Vector;

//网络消息处理类
public class netDeal {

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

}
