package your.com91;

import java.util.Vector;

public class LianMengModule {
	public static int lianmengJianZhuSel = 0;
	static String []jzIntro;
	public static TASK currentT = null;
	public static int task_sel = 0;
	public static String []introArray;
	static String []lmHintMenuArray;
	
	
	static int currentMemberPage;
	static int maxMemberPage;
	static int lianmengManageSel = 0;
	static int cangkuPage_Sel=0;
	 public static Vector vec_action;
	 public static awardBin[][] HDawardBin;
	public static int nengliangkuaiDuihuan;
	private static int hjzyDuihuan;
	private static int jtzyDuihuan;
	private static int xpzyDuihuan;
	public static int moneyDuihuan;
	public static int scoreDuihuan;
	private static int nengliangkuaiDuihuanGongxianzhi;
	private static int hjzyDuihuanGongxianzhi;
	private static int jtzyDuihuanGongxianzhi;
	private static int xpzyDuihuanGongxianzhi;
	public static int moneyDuihuanGongxianzhi;
	private static int scoreDuihuanGongxianzhi;
	static String[] gonghuiStrArray;
	public final static int ZIYUAN_HEJIN = 0;
	public final static int ZIYUAN_XINPIAN = 1;
	public final static int ZIYUAN_JINGTI = 2;
	static int lianmengOtherSel = 0;
	public static int buQian_tong = 0;
	public static int buQian_yin = 0;
	public static int buQian_jin = 0;

	
	public static int currentJXsilver = 0;
	public static int currentDHsilver = 0;
	
	static LMJZ_BIN currentLmJz_bin = null;

	public static byte isQianDao[] = null;
	public static ANI_MAP ani_action = null;
	public static byte isGet[] = null;

	public static int ta_title = 0;
	public static int ta_zi_actionName = 1;
	public static int ta_zi_time = 2;
	public static int ta_zi_tuijian = 3;
	public static int ta_zi_huoyue = 4;
	
	public static int ta_expCaoBack = 16;
	public static int ta_expCaoRedLeft = 18;
	public static int ta_expCaoRedCenter = 19;
	public static int ta_expCaoRedRight = 20;
	public static int ta_expTubiao = 21;
	public static int ta_expTubiaoB = 25;
	public static String currentAwardHint = null;
	
	public static int currentDay = 0;
	public static int currentMonth = 0;
	public static int currentYear = 0;
	
	public static int transItemID = 0;
	public static int todayTransCount = 0;
	static int pack_sel = 0;

	
	static int creatUnionSel = 0;
	static String[] str_tax = null;
	static String str_tax_st = null;
	
	static String[] zhiWeiListArray;
	static String str_zhiWei_info = 
		"帮主大于副帮主大于长老大于精英大于帮众";
	static LIANMENGMEMBER []memberArray=null;
	
	public static byte weekend[] = null;
	public static int[] needHYD = null;
	public static String nextDayAwardHint = null;
	static Image imgUnionNum = null;
	static Image imgUnionButton = null;
	public static ANI_MAP ani_action_qiandao = null;
	public static ANI_MAP ani_cangku_zi = null;
	public static Image img_cangku_num = null;
	
	public static int calender_year;
	public static int calender_month;
	public static int calender_days;
	
	public static byte[] isHaveAction= null;
	
	public static Image img_action_calender = null;
	public static Image img_action_chakan = null;
	public static Image img_action_qd_num = null;
	public static Image img_action_num = null;
	public static Image img_action_calender_num = null;
	
	
	public static int continueDay = 0;
	
	static int lianmengMemberSel = 0;
	public static int currentCangkuCount = 0;
	static String str_keyWord = null;
	static String str_lianMeng_content = null;
	
	static int currentLMSel = 0;
	static int isCanInviteLianmeng = 1;
	static public int topListSel = 0;
	static LIANMENG[]lmArray=null;
	static LIANMENG currentlm = null;
	static int LMRankChiose = 0;
	
	public static int maxPMpage = 0;
	public static String []moreListArray;
	public static int currentPMpage = 0;
	
	static LIANMENG_INFO currentLianmengInfo = null;  
	static LIANMENGMEMBER currentLianmengMember = null;
	public static boolean isCKleft;
	static int search_sel = 0;
	static int union_sel = 0;
	static int listSel = 0;
	public static int awardSel = 0;
	public static int ta_selStart = 5;
	public static int ta_unSelStart = 10;
	public static int ta_zi_currentHuoyue = 15;
	public static int action_exp = 0;
	public static int action_sel = 0;
	public static int max_exp = 0;

	static int jz_Select = 0;
	static int lmTypeSel = 0;
	static int maxLMPage = 0;
	
	static int jzMoney = 0;
	static int jzNengliangkuai = 0;
	static int jzNengliangjingti = 0;
	static int jzZhinengxinpian = 0;
	static int jzTedenghejin = 0;
	static int jzScore = 0;
	static int jzSel = 0;
	static int jzHejing = 0;
	static int jzJingti = 0;
	static int jzXinpian = 0;
	static int jianZhuSel = 0;
	static int jianZhuTypeSel = 0;
	static Vector lmjzZYbinArray = new Vector();
	static Vector lmjzGNbinArray = new Vector();
	
	static int cLMPage = 0;
	static Vector dszVec = new Vector();
	
	static Vector memberVec = new Vector();
	
	static int lianmengJZSel = 0;
	
	static Vector lmVec = new Vector();
	public static Vector lmPaiMingVec = new Vector();
	
	
	static int zhiWeiSel = 0;
	
	static int isW = 0;
	static String [] str_select = {
		"帮会等级", "藏经阁等级", "炼器坊等级", 
		"灵宝阁等级", "星月楼等级", 
	};
	
	static int lmHintSel = 0;

	// frame ids in robotol_init.aniUnion
	static int union_nameBack = 0;
	static int union_logo = 1;
	static int union_zi_lmcreater = 2;
	static int union_zi_lmlevel = 3;
	static int union_expRed = 4;
	static int union_expBack = 5;
	static int union_zi_unionWeb = 6;
	static int union_zi_createUnion = 27;
	static int union_zi_agree = 14;
	static int union_zi_refuse = 15;
	static int union_zi_cancel = 35;
	static int union_zi_inputName = 36;
	static int union_zi_inputContent = 37;
	static int union_zi_searchUnion = 28;
	static int union_zib_level = 29;
	static int union_zib_comein = 30;
	static int union_zib_apply = 31;
	static int union_zi_level = 32;
	static int union_zi_comein = 33;
	static int union_zi_apply = 34;
	static int union_zi_top = 40;
	static int union_comeinBH = 41;
	static int union_zhiwei_select = 64;
	static int union_zhiwei_mengzhu = 56;
	static int union_zhiwei_zhanglao = 57;
	static int union_zhiwei_guizu = 58;
	static int union_zhiwei_duozhu = 59;
	static int union_zhiwei_bangzhong = 60;
	static int union_zhiwei_xiezhi = 61;
	static int union_zhiwei_tichu = 62;
	static int union_zhiwei_shezhi = 63;
	static int union_bpZhuanRang = 67;
	static int union_bpJieSan = 68;
	static int union_bpTuiChu = 69;
	static int union_gkBack = 70;
	static int union_gkJuanXian = 71;
	static int union_gkJiLu = 72;
	static int union_gzXiuGai = 73;
	static int union_gzYin = 74;
	static int union_gzTong = 75;
	static int union_pmNum = 76;
	static int union_pmName = 77;
	static int union_pmGongXian = 78;

	/**
	 * Draws the rename form: a name box, a wrapped intro box and a confirm button. Tapping a box
	 * records which field is active in creatUnionSel and replays key -5 to start input for it.
	 */
	public static void drawLianMengManageSetNetName(int x, int y, int w, int h) {
		int col = 0x64323232;
		Tool.drawmenubox2(robotol_init.wy_small_kuang,
				x + 255, y + 18, 204,
				10, 
				robotol_init.wy_small_kuang.getHeight(),
				10,
				robotol_init.wy_small_kuang.getHeight(),
				col);
		String name = "请输入新名字";
		if(gameCanvas.addLianmengName != null) {
			name = gameCanvas.addLianmengName;
		}
		// Centred in the 204-pixel box. For example, a 120-pixel-wide name starts 42 pixels in.
		Tool.myDrawText(name, x + 255 + (204 - GameFont.stringWidth(name)) / 2, y + 18 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
		if(robotol_init.isPointIn(x + 255, y + 18, 204 , robotol_init.wy_small_kuang.getHeight()) == 1) {
			soundManage.playHisMusic();
			creatUnionSel = 0;
			robotol_init.keyreleased(-5);
			// Clears the tap so the same touch is not handled again on the next frame.
			robotol_init.cleanPoint();
		}
		Tool.drawmenubox1(x + 255, y + 53, 204, 95, 11, 1, true);
		String content = "简介输入";
		if(str_lianMeng_content != null) {
			content = str_lianMeng_content;
		}
		// Wraps the intro 20 pixels narrower than the box, leaving the 8-pixel inset on each side.
		// Lines are spaced at font height plus 3.
		int pw = 204 - 20;
		String []ContentArray = Tool.getStringArray(content, pw);
		for (int i = 0; i < Tool.getArrayCount(ContentArray, 0); i++) {
			Tool.myDrawText(ContentArray[i], x + 255 + 8, y + 53 + 8 + (GameFont.getHeight() + 3) * i, 255, 255, 255, 0, 0);
		}
		if(robotol_init.isPointIn(x + 255, y + 53, 204, 95) == 1) {
			soundManage.playHisMusic();
			creatUnionSel = 1;
			robotol_init.keyreleased(-5);
			robotol_init.cleanPoint();
		}
		Tool.myDrawRect(x + 255 + 60, y + h - 45, 84, 30, 
				255, 255, 255);
		Tool.myDrawText("修改", x + 255 + 60 + (84 - GameFont.stringWidth("修改")) / 2, y + h - 45 + (30 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
		if(robotol_init.isPointIn(x + 255 + 60, y + h - 45, 84 , 30) == 1) {
			soundManage.playHisMusic();
			// The confirm button sends a key press, while the two boxes above send a key release.
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		
	}
	public static void releaselmArray(){
		if(lmArray!=null){
			int count = Tool.getArrayCount(lmArray,lmArray.length);
			for(int i=0;i<count;i++){
				releaseLIANMENG(lmArray[i]);
			}
			lmArray=null;
		}
	}
	public static void releaseLIANMENG(LIANMENG lm) {
	}
	
	public static LIANMENG readLianMeng(NET_DATA nt) {
		// Fields are read in sequence, so this order must match the server's packet layout, even
		// where fields are assigned to the object in a different order.
		int index = Tool.readInt32Module(nt.len);
		String name = Tool.readUTFModule(nt.len);
		int level = Tool.readInt16Module(nt.len);
		int memberCount = Tool.readInt16Module(nt.len);
		int ownerUserID = Tool.readInt32Module(nt.len);
		int ownerPlayerID = Tool.readInt32Module(nt.len);
		String ownerName = Tool.readUTFModule(nt.len);
		int developValue = Tool.readInt32Module(nt.len);
		String createTime = Tool.readUTFModule(nt.len);
		int currentJianshedu = Tool.readInt32Module(nt.len);
		int needJianshedu = Tool.readInt32Module(nt.len);
		// The two 64-bit amounts are stored as copper and silver on the result.
		long money = Tool.readInt64Module(nt.len);
		long score = Tool.readInt64Module(nt.len);
		// Member cap and tax rate come last on the wire although they are assigned earlier below.
		short maxMemberCount = Tool.readInt16Module(nt.len);
		short shuilv = Tool.readInt16Module(nt.len);
		LIANMENG lm = new LIANMENG();
		lm.index = index;
		lm.lianMengName = name;
		lm.level = level;
		lm.memberCount = memberCount;
		lm.maxMemberCount = maxMemberCount;
		lm.shuilv = shuilv;
		lm.ownerUserID = ownerUserID;
		lm.ownerPlayerID = ownerPlayerID;
		lm.ownerName = ownerName;
		lm.developValue = developValue;

		lm.createTime = createTime;
		lm.currentJianshedu = currentJianshedu;
		lm.needJianshedu = needJianshedu;
		lm.copper = money;
		lm.silver = score;
		return lm;
	}

	public static void doGET_LIANMENG_LIST_OL(NET_DATA nt) {
		// Must run before any read so the reads start at the beginning of this packet's payload.
		netDeal.receiveInit(nt);
		
		int maxPage = Tool.readInt32Module(nt.len);
		int cPage = Tool.readInt32Module(nt.len);
		int count = Tool.readInt32Module(nt.len);
		cLMPage = cPage;
		maxLMPage = maxPage;
		LMRankChiose=0;
		// The previous page's array is dropped before the new one is built. A count of 0 leaves an
		// empty array and adds nothing to lmVec.
		releaselmArray();
		lmArray = new LIANMENG[count];
		for (int i = 0; i < count; i++) {
			LIANMENG lm = readLianMeng(nt);
			lmArray[i] = lm;
		}
		// Page 0 starts a fresh list. Any other page is appended, so lmVec accumulates every page
		// fetched since the last page 0.
		if(cLMPage == 0) {
			lmVec.removeAllElements();
		}
		for (int i = 0; i < lmArray.length; i++) {
			lmVec.addElement(lmArray[i]);
		}
		
		robotol_init.goBack();
	}
	
	
	
	public static void sendLIANMENG_JUANZENG_OL(int m, int n, int s, int hj, int xp, int jt) {
		// Header first, then six int32 values in the fixed order m, n, s, hj, xp, jt, which the
		// receiver reads by position.
		int msg = 0x144;
		netDeal.sendGen(msg);

		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(m);
		gameCanvas.writeInt32(n);
		gameCanvas.writeInt32(s);
		gameCanvas.writeInt32(hj);
		gameCanvas.writeInt32(xp);
		gameCanvas.writeInt32(jt);
		netDeal.sendEnd(1, null);
	}
	
	public static void sendBANGHUI_YINTOTONG_OL(int lmIndex, int score){
		int msg = 0x27e;
		netDeal.sendGen(msg);

		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(lmIndex);
		gameCanvas.writeInt32(score);
		netDeal.sendEnd(1, null);
	}
	
	/**
	 * Asks for one page of the union list. The reply is handled by doGET_LIANMENG_LIST_OL.
	 */
	public static void sendGET_LIANMENG_LIST_OL(int currentPage, int onePage) {
		int msg = 0x130;
		netDeal.sendGen(msg);

		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePage);

		netDeal.sendEnd(1, null);

	}
	
	public static void sendBANGHUI_PLAYER_RANK_LIST_OL(int lmIndex, int currentPage, int onePage) {
		int msg = 0x281;
		netDeal.sendGen(msg);

		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);

		gameCanvas.writeInt32(lmIndex);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePage);

		netDeal.sendEnd(1, null);

	}
	
	/**
	 * Uses the same paging rule as the union list: page 0 clears lmPaiMingVec and later pages
	 * append to it.
	 */
	public static void doBANGHUI_PLAYER_RANK_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		
		int maxPage = Tool.readInt32Module(nt.len);
		int cPage = Tool.readInt32Module(nt.len);
		int count = Tool.readInt32Module(nt.len);
		currentPMpage = cPage;
		maxPMpage = maxPage;
		if(cPage == 0) {
			lmPaiMingVec.removeAllElements();
		}
		for (int i = 0; i < count; i++) {
			LIANMENGMEMBER lm = readLIANMENGMEMBER(nt);
			lmPaiMingVec.addElement(lm);
		}
		robotol_init.goBack();
	}
	
	/**
	 * Clears scroll offsets and any half-typed name or intro, so the management screen always
	 * opens on the first tab with empty inputs.
	 */
	public static void gotoViewLianmenManage(){
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		lianmengManageSel = 0;
		gameCanvas.addLianmengName = null;
		str_lianMeng_content = null;
		robotol_init.currentState = 291;
	}
	
	public static void drawLianmengBottom(LIANMENG lm, int sx, int sy) {
		String ownerName = lm.ownerName;
		int startX = 30;
		int textY = sy + 10;
		// The returned value plus a 15-pixel gap gives the x of the next label/value pair.
		int nextX = startX + gameCanvas.drawText1AndText2("盟主",
				lm.ownerName , 0xffe401, 0xf8fcc8, startX , textY) + 15;
		
		String temp = strDo.intToStr(lm.developValue);
		gameCanvas.drawText1AndText2("建设值",
				temp, 0xffe401,0xf8fcc8, nextX , textY) ;
		
		
		Tool.myDrawText(lm.createTime, 60, textY+20, 255, 0xff, 255, 0, 0);
		
		
	}
	
	public static boolean isCanAddHisLianmeng() {
		// True only when lianmengIndex is -1.
		return gameCanvas.lianmengIndex == -1;
	}
	
	private static void drawLMRankComprehensive() {
		
	}
	private static void drawLMRankCapability() {
		
	}
	private static void drawLMRankDevelopment() {
		
	}
	


	public static void drawViewLianmenManage() {
		drawVIEW_LIANMENG_STATE_TOP();
		String []str_titile = new String[5];
		str_titile[0] = "帮会简报";
		str_titile[1] = "税收";
		str_titile[2] = "国库";
		str_titile[3] = "帮会排名";
		str_titile[4] = "帮会其他管理";
		
		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;
		
		int length = str_titile.length;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(36, 81, 191, 208, 11, 1, true);
	
		for (int i = 0; i < str_titile.length; i++) {
			// The selected tab uses background frame 65 and label id i+43. The others use frame 66
			// and label i+50. Tabs after index 2 shift the label id by one, so tab 3 shows label
			// 47 when selected and 54 otherwise.
			int frame = 66;
			int id = i + 43 + 7;
			if(lianmengManageSel == i) {
			frame = 65;
			id = i + 43;
			}
			if(i>2){
				id++;
			}
			int []off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, frame, 0);
			ANI_MAP.draw(robotol_init.aniUnion, (191 - off[0]) / 2 + 36, i * 30 + 111, frame, 0, 0);
			// off is overwritten here, so the hit area below matches the label frame rather than
			// the background.
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, id, 0);
			ANI_MAP.draw(robotol_init.aniUnion, (191 - off[0]) / 2 + 36, i * 30 + 109, id, 0, 0);
			
			if(robotol_init.isPointIn((191 - off[0]) / 2 + 36, i * 30 + 109, off[0], off[1]) == 1) {
				// Taps are ignored while isW is non-zero or while the state is 261.
				if(isW == 0) {
					if (robotol_init.currentState != 261) {
						soundManage.playHisMusic();
						// doLianmenManage runs only when the selection actually changes. Tapping
						// the current tab just plays the sound and clears the tap.
						if(lianmengManageSel != i) {
							lianmengManageSel = i;
							doLianmenManage(i);
						}
						robotol_init.cleanPoint();
					}
				
				}
			}
			
		}
	
		// Values outside 0 to 4 draw only the tab column and frames.
		switch (lianmengManageSel) {
		case 0:
			drawLianMengManageJianBao(box_x, box_y, box_w, box_h);
			break;
		case 1:
			drawLianMengManageTax(box_x, box_y, box_w, box_h);
			break;
		case 2:
			drawLianMengManageGuoKu(box_x, box_y, box_w, box_h);
			break;
		case 3:
			drawLianMengManageTopList(box_x, box_y, box_w, box_h);
			break;
		case 4:
			drawLianMengManageOthers(box_x, box_y, box_w, box_h);
			break;
	
		default:
			break;
		}
	}
}
