package your.com91;

import java.util.Vector;

public class LianMengModule {
	/**
	 * Index of the selected row in the building view; used to pick currentLmJz_bin from
	 * lmjzGNbinArray and kept when gotoViewLianmenJianZhu is called again while already in state
	 * 304.
	 */
	public static int lianmengJianZhuSel = 0;
	public static TASK currentT = null;
	public static int task_sel = 0;
	/**
	 * Wrapped lines of currentLmJz_bin.intro; set to null whenever the selected building changes
	 * so drawViewLianmenJianZhu rewraps it on the next frame.
	 */
	public static String []introArray;
	/**
	 * Labels of the hint menu currently shown; built by the goto*_HINT_STATE methods and drawn by
	 * drawTEMPLMMEMBER_HINT_STATE.
	 */
	static String []lmHintMenuArray;

	/**
	 * Page number of the latest member reply; set to -1 by doGET_LIANMENG_DETAIL_OL, then
	 * overwritten from each reply and advanced by the scroll-to-bottom paging.
	 */
	static int currentMemberPage;
	static int lianmengManageSel = 0;
	static int cangkuPage_Sel=0;
	 /**
	  * TASK entries listed by drawActionArray; size() is called every frame there, so it must be
	  * set before state 606 draws the list tabs.
	  */
	 public static Vector vec_action;
	 /**
	  * Award table for the activity thresholds; drawActionArray and keyPressedTodayAction read
	  * only HDawardBin[awardSel][0].
	  */
	 public static awardBin[][] HDawardBin;
	public final static int ZIYUAN_HEJIN = 0;
	public final static int ZIYUAN_XINPIAN = 1;
	public final static int ZIYUAN_JINGTI = 2;
	static int lianmengOtherSel = 0;
	public static int buQian_tong = 0;
	public static int buQian_yin = 0;
	public static int buQian_jin = 0;
	public static int currentDHsilver = 0;

	/**
	 * Per-day sign-in flags for the shown month, indexed by day - 1; a value of 1 draws the signed
	 * mark on that day's calendar cell.
	 */
	public static byte isQianDao[] = null;
	/**
	 * Per-threshold claimed flags indexed like needHYD; 1 shows the award as already taken, 0 lets
	 * a reached threshold be claimed.
	 */
	public static byte isGet[] = null;
	public static int ta_zi_time = 2;
	public static int ta_zi_tuijian = 3;
	public static int ta_zi_huoyue = 4;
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
	/**
	 * Holds only the page from the most recent member reply; memberVec is the list that grows page
	 * by page and is what the scrolling screens draw.
	 */
	static LIANMENGMEMBER []memberArray=null;
	
	/**
	 * weekend[0] gives the weekday column of the first day of the shown month, counted from 1;
	 * drawActionQianDao draws no grid while this is null.
	 */
	public static byte weekend[] = null;
	public static String nextDayAwardHint = null;
	public static ANI_MAP ani_cangku_zi = null;
	public static Image img_cangku_num = null;
	
	public static int calender_year;
	public static int calender_month;
	public static int calender_days;
	
	/**
	 * Per-day flags for days that have an event, indexed by day - 1; a 1 draws the view icon and
	 * makes that cell tappable.
	 */
	public static byte[] isHaveAction= null;

	public static int continueDay = 0;
	public static int currentCangkuCount = 0;
	static String str_keyWord = null;
	
	static int currentLMSel = 0;
	static int isCanInviteLianmeng = 1;
	static public int topListSel = 0;
	/**
	 * Group records from the latest list reply only; lmVec keeps all pages received since the list
	 * was last reset.
	 */
	static LIANMENG[]lmArray=null;
	/**
	 * Group shown in the left panel of drawUnion and the target of the join request; drawUnion
	 * falls back to the first lmVec entry when this is null.
	 */
	static LIANMENG currentlm = null;
	static int LMRankChiose = 0;
	
	public static int maxPMpage = 0;
	public static String []moreListArray;
	public static int currentPMpage = 0;
	static LIANMENGMEMBER currentLianmengMember = null;
	public static boolean isCKleft;
	static int search_sel = 0;
	static int union_sel = 0;
	static int listSel = 0;
	public static int awardSel = 0;
	public static int action_sel = 0;

	static int jz_Select = 0;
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
	/**
	 * Resource buildings for drawLianMengJianZhu's first tab; doGET_LIANMENGJZ_OL empties this
	 * vector and fills only lmjzGNbinArray.
	 */
	static Vector lmjzZYbinArray = new Vector();
	/**
	 * Buildings filled by doGET_LIANMENGJZ_OL in reply order; the building views index it by the
	 * selected row.
	 */
	static Vector lmjzGNbinArray = new Vector();
	
	static int cLMPage = 0;
	static Vector dszVec = new Vector();
	
	/**
	 * Members shown by the scrolling member lists; pages are appended, so whoever starts a fresh
	 * list must call removeAllElements first.
	 */
	static Vector memberVec = new Vector();
	
	static int lianmengJZSel = 0;
	
	/**
	 * Group list drawn by drawUnion; doGET_LIANMENG_LIST_OL clears it only for page 0 and appends
	 * every other page.
	 */
	static Vector lmVec = new Vector();

	static int zhiWeiSel = 0;
	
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
	static int union_gkJuanXian = 71;
	static int union_gkJiLu = 72;
	static int union_gzXiuGai = 73;
	static int union_pmNum = 76;
	static int union_pmName = 77;
	static int union_pmGongXian = 78;

	/**
	 * Draws the rename panel: a name box, an intro box and a modify button. Tapping a box sets
	 * creatUnionSel (0 for name, 1 for intro) before releasing key -5, so the shared -5 handling
	 * knows which field the input belongs to. The modify button presses -5.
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
		// Shows the typed name when one exists, otherwise the prompt text set just above.
		if(gameCanvas.addLianmengName != null) {
			name = gameCanvas.addLianmengName;
		}
		// Centres the text horizontally in the 204-px box and vertically in the frame image's
		// height.
		Tool.myDrawText(name, x + 255 + (204 - GameFont.stringWidth(name)) / 2, y + 18 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
		if(robotol_init.isPointIn(x + 255, y + 18, 204 , robotol_init.wy_small_kuang.getHeight()) == 1) {
			soundManage.playHisMusic();
			creatUnionSel = 0;
			robotol_init.keyreleased(-5);
			robotol_init.cleanPoint();
		}
		Tool.drawmenubox1(x + 255, y + 53, 204, 95, 11, 1, true);
		String content = "简介输入";
		if(str_lianMeng_content != null) {
			content = str_lianMeng_content;
		}
		// Wraps at 184 px, 20 less than the box, leaving 8 px of padding on each side plus slack.
		int pw = 204 - 20;
		String []ContentArray = Tool.getStringArray(content, pw);
		// Each wrapped line is drawn one font height plus 3 px below the previous one, starting 8
		// px inside the box.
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
		// The modify button has no logic of its own; it injects key -5 and lets the state's key
		// handler act.
		if(robotol_init.isPointIn(x + 255 + 60, y + h - 45, 84 , 30) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		
	}
	/**
	 * Passes each entry to releaseLIANMENG, then drops the array; lmVec still holds the same
	 * objects if they were appended there.
	 */
	public static void releaselmArray(){
		if(lmArray!=null){
			// Tool.getArrayCount is given the array length as the limit and returns how many
			// leading entries to release.
			int count = Tool.getArrayCount(lmArray,lmArray.length);
			for(int i=0;i<count;i++){
				releaseLIANMENG(lmArray[i]);
			}
			lmArray=null;
		}
	}
	public static void releaseLIANMENG(LIANMENG lm) {
	}
	
	/**
	 * Reads one group record in wire order: index (int32), name (UTF), level and member count
	 * (int16), owner user and player ids (int32), owner name, development value, creation time
	 * (UTF), current and needed construction value (int32), money and score (int64), max member
	 * count and tax rate (int16). Every read advances the shared reader, so this order must match
	 * the sender exactly or every later field shifts.
	 */
	public static LIANMENG readLianMeng(NET_DATA nt) {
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
		long money = Tool.readInt64Module(nt.len);
		long score = Tool.readInt64Module(nt.len);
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
		// The int64 read as money is kept as copper and the one read as score as silver; the brief
		// panels later draw them under the <tong> and <yin> tags after casting to int.
		lm.copper = money;
		lm.silver = score;
		return lm;
	}

	/**
	 * Handles a group list reply: page count, current page and record count come first, then that
	 * many records via readLianMeng.
	 */
	public static void doGET_LIANMENG_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		
		int maxPage = Tool.readInt32Module(nt.len);
		int cPage = Tool.readInt32Module(nt.len);
		int count = Tool.readInt32Module(nt.len);
		// cLMPage and maxLMPage drive drawUnion's load-more check, which asks for page cLMPage + 1
		// only while cLMPage < maxLMPage - 1.
		cLMPage = cPage;
		maxLMPage = maxPage;
		LMRankChiose=0;
		// The previous page's array is dropped before allocating one sized to this reply's count.
		releaselmArray();
		lmArray = new LIANMENG[count];
		for (int i = 0; i < count; i++) {
			LIANMENG lm = readLianMeng(nt);
			lmArray[i] = lm;
		}
		// Only page 0 empties lmVec; later pages append. For example a page-0 reply of 14 records
		// followed by a page-1 reply of 14 leaves 28 rows in the list.
		if(cLMPage == 0) {
			lmVec.removeAllElements();
		}
		for (int i = 0; i < lmArray.length; i++) {
			lmVec.addElement(lmArray[i]);
		}
		
		// Leaves the waiting state that the sender pushed with saveOldState before sending.
		robotol_init.goBack();
	}

	/**
	 * Sends a donation as six int32 values in a fixed order; drawLianMengManageGuoKu passes only
	 * the third (s), with the others 0.
	 */
	public static void sendLIANMENG_JUANZENG_OL(int m, int n, int s, int hj, int xp, int jt) {
		int msg = 0x144;
		netDeal.sendGen(msg);

		// Every request in this class starts with the same header of user id, player id and
		// session id after sendGen.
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
	
	/**
	 * Sends a silver-to-copper exchange for group lmIndex with the amount in score.
	 */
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
	 * Requests one page of the group list; gotoVIEW_UNION passes -1 as the page for the first
	 * request and drawUnion passes cLMPage when loading more.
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
	
	/**
	 * Requests one page of the member ranking of group lmIndex; callers use 7 rows per page.
	 */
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
	 * Same header layout as the group list reply, but the records are member records; page 0
	 * empties lmPaiMingVec and every page appends to it.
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
	 * Opens the management screen (state 291) on the brief tab with the shared scroll fields
	 * zeroed and any pending name and intro text cleared.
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
	
	/**
	 * Draws the owner and development value on one line, then the creation time 20 px below; sy
	 * only feeds textY.
	 */
	public static void drawLianmengBottom(LIANMENG lm, int sx, int sy) {
		String ownerName = lm.ownerName;
		int startX = 30;
		int textY = sy + 10;
		// drawText1AndText2 returns the width it used, so the second pair starts 15 px after the
		// end of the first.
		int nextX = startX + gameCanvas.drawText1AndText2("盟主",
				lm.ownerName , 0xffe401, 0xf8fcc8, startX , textY) + 15;
		
		String temp = strDo.intToStr(lm.developValue);
		gameCanvas.drawText1AndText2("建设值",
				temp, 0xffe401,0xf8fcc8, nextX , textY) ;

		Tool.myDrawText(lm.createTime, 60, textY+20, 255, 0xff, 255, 0, 0);

	}
	
	/**
	 * lianmengIndex of -1 means the player has no group, and only then can one be joined.
	 */
	public static boolean isCanAddHisLianmeng() {
		return gameCanvas.lianmengIndex == -1;
	}
	
	private static void drawLMRankComprehensive() {
		
	}
	private static void drawLMRankCapability() {
		
	}
	private static void drawLMRankDevelopment() {
		
	}

	/**
	 * Draws the management screen: the top tabs, a left column of five sub-tabs and the content of
	 * the selected sub-tab on the right.
	 */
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
		// Left-hand box holding the five sub-tab buttons, each placed 30 px below the last.
		Tool.drawmenubox1(36, 81, 191, 208, 11, 1, true);
	
		for (int i = 0; i < str_titile.length; i++) {
			int frame = 66;
			// Unselected tabs use label frames 50 onward and the selected one frames 43 onward, on
			// background frame 66 or 65.
			int id = i + 43 + 7;
			if(lianmengManageSel == i) {
			frame = 65;
			id = i + 43;
			}
			// Labels past index 2 skip one frame: selected ids are 43, 44, 45, 47, 48 and
			// unselected ids 50, 51, 52, 54, 55.
			if(i>2){
				id++;
			}
			int []off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, frame, 0);
			ANI_MAP.draw(robotol_init.aniUnion, (191 - off[0]) / 2 + 36, i * 30 + 111, frame, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, id, 0);
			ANI_MAP.draw(robotol_init.aniUnion, (191 - off[0]) / 2 + 36, i * 30 + 109, id, 0, 0);
			
			// Hit-tests the label frame bounds; ignored while a popup is open (isW nonzero) or the
			// state is 261.
			if(robotol_init.isPointIn((191 - off[0]) / 2 + 36, i * 30 + 109, off[0], off[1]) == 1) {
				if(isW == 0) {
					if (robotol_init.currentState != 261) {
						soundManage.playHisMusic();
						// doLianmenManage runs only when the tab actually changes, so tapping the
						// current tab neither resets the tax slider nor re-sends the rank request.
						if(lianmengManageSel != i) {
							lianmengManageSel = i;
							doLianmenManage(i);
						}
						robotol_init.cleanPoint();
					}
				
				}
			}
			
		}
	
		// Each content routine gets the same outer box and applies its own offset into the
		// right-hand area.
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

// 帮会管理-基本信息-帮会信息
// 帮会管理-政策税收-帮会费率
// 帮会管理-财务系统-帮会国库捐赠
// 帮会管理-薪资管理-发放薪酬
	static LIANMENG_INFO currentLianmengInfo; // 当前帮会的信息
	/**
	 * Frame ids for the input background and the silver and copper labels used by the treasury and
	 * salary panels.
	 */
	static int union_gkBack = 70;
	static int union_gzYin = 74; // 银
	static int union_gzTong = 75; // 铜
	/**
	 * Popup flag shared by all screens here: 0 means none; 1 is the salary list, transfer picker,
	 * role picker, create window or award tip depending on the screen; 2 is drawUnion's search
	 * window. Most hit tests check it is 0.
	 */
	static int isW = 0;

	// 帮会捐赠的金币钱数
	public static int currentJXsilver = 0;

	// 帮会管理-基本信息-帮会简报
	public static void drawLianMengManageJianBao(int x, int y, int w, int h) {
		String temp = strDo.StrAddStrNoMalloc(currentLianmengInfo.lm.lianMengName, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "等级：" + currentLianmengInfo.lm.level + "级");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "人数：#ffffff" + currentLianmengInfo.lm.memberCount + "/" + currentLianmengInfo.lm.maxMemberCount + "#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "建设度：");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "#ffffff" + currentLianmengInfo.lm.currentJianshedu + "/" + currentLianmengInfo.lm.needJianshedu + "#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "税率：#ffffff" + currentLianmengInfo.lm.shuilv + "%#");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "资金");
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		// silver and copper are longs and are cast to int before Tool.getCoreMoney formats them.
		temp = strDo.StrAddStrNoMalloc(temp, "<yin> " + Tool.getCoreMoney((int) currentLianmengInfo.lm.silver));
		temp = strDo.StrAddStrNoMalloc(temp, "&");
		temp = strDo.StrAddStrNoMalloc(temp, "<tong> " + Tool.getCoreMoney((int) currentLianmengInfo.lm.copper));

		String[] str_union = Tool.breakLongString(temp, Tool.getScreenWidth(), GameFont.getHeight(), null, null, null);
		for (int i = 0; i < Tool.getArrayCount(str_union, 0); ++i) {
			// Each line goes 255 px right of the box and one font height plus 3 px below the
			// previous line.
			Tool.drawChatInfomation(str_union[i], x + 255, y + 20 + (GameFont.getHeight() + 3) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		}

	}

	// 帮会管理-政策税收-帮会费率
	public static void drawLianMengManageTax(int x, int y, int w, int h) {
		// Moves into the right-hand panel; w shrinks so the centring below is relative to that
		// panel.
		x += 220;
		w -= 235;
		Tool.drawmenubox1((w - 240) / 2 + x, y + 20, 240, 62, 11, 1, true);

		Tool.tby_drawpic(robotol_init.item_count[3], (w - robotol_init.item_count[3].getWidth()) / 2 + x, y + 144, 0, 0, robotol_init.item_count[3].getWidth(), robotol_init.item_count[3].getHeight(), 0);

		if (robotol_init.isDragIn((w - robotol_init.item_count[3].getWidth()) / 2 + x + 13, y + 140, 175, gameCanvas.imgRoll_bz.getHeight()) == 1) {
			// A drag only grabs the thumb when it started within 10 px either side of the thumb's
			// x from the previous frame (roll_hk2).
			if ((robotol_init.mouse_init_x > gameCanvas.roll_hk2 - 10) && (robotol_init.mouse_init_x < gameCanvas.roll_hk2 + gameCanvas.imgRoll_bz.getWidth() + 10)) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				// While grabbed, the drag offset is the committed offset hk_text_x plus the
				// current finger movement.
				gameCanvas.hk_offX = gameCanvas.hk_text_x + robotol_init.mouse_off_x;
			}

		}
		// A zero mouse_init_x ends the grab.
		if (robotol_init.mouse_init_x == 0) {
			if (gameCanvas.isRoll) {
				gameCanvas.isRoll = false;
			}
		}
		// On release the drag offset becomes the new committed offset, so the next drag continues
		// from it.
		if (!robotol_init.isPointDown) {
			if (gameCanvas.hk_text_x != gameCanvas.hk_offX) {
				gameCanvas.hk_text_x = gameCanvas.hk_offX;
			}

		}
		// Thumb x within the 175-px track: drag offset plus the base value scaled to the track.
		// With max 100, a 15-px thumb (160-px usable track) and tempSetCount 10: 10 * 160 / 99 =
		// 16 px. The long divisor keeps the product from overflowing; the result is clamped to
		// 0..160.
		int offX = (int) (gameCanvas.hk_offX + (shopScreen.tempSetCount * (175 - gameCanvas.imgRoll_bz.getWidth()) / (gameCanvas.maxSetCount - 1L)));
		if (offX > 175 - gameCanvas.imgRoll_bz.getWidth()) {
			offX = 175 - gameCanvas.imgRoll_bz.getWidth();
		}
		if (offX < 0) {
			offX = 0;
		}

		// Inverse mapping: a 32-px drag with the same numbers gives 32 * 99 / 160 = 19, plus 10 =
		// 29 percent. The value is then clamped to 1..maxSetCount.
		gameCanvas.currentSetCount = (gameCanvas.hk_offX * (gameCanvas.maxSetCount - 1L) / (175 - gameCanvas.imgRoll_bz.getWidth())) + shopScreen.tempSetCount;
		if (gameCanvas.currentSetCount > gameCanvas.maxSetCount) {
			gameCanvas.currentSetCount = gameCanvas.maxSetCount;
		} else if (gameCanvas.currentSetCount < 1L) {
			gameCanvas.currentSetCount = 1L;
		}

		Tool.drawIntroBox(str_tax, 0, (w - 240) / 2 + x + 9, y + 20 + 9, 220, 57, 0, 1, "000000");

		// Labels under the track: the fixed minimum 1%, the current value and the maximum.
		String[] num_str = { "1%", gameCanvas.currentSetCount + "%", gameCanvas.maxSetCount + "%" };
		for (int i = 0; i < 3; ++i) {
			Tool.tby_drawpic(robotol_init.item_count[i], x + i * 85, y + 102, 0, 0, robotol_init.item_count[i].getWidth(), robotol_init.item_count[i].getHeight(), 0);
			Tool.myDrawText(num_str[i], x + 40 + i * 85, y + 102 + 2, 255, 235, 2, 0, 0);
		}
		// Stored so the next frame's grab test and draw use the same thumb x.
		gameCanvas.roll_hk2 = (w - robotol_init.item_count[3].getWidth()) / 2 + x + 13 + offX;
		Tool.tby_drawpic(robotol_init.item_count[4], gameCanvas.roll_hk2, y + 140, 0, 0, robotol_init.item_count[4].getWidth(), robotol_init.item_count[4].getHeight(), 0);

		Tool.tby_drawpic(robotol_init.item_count[5], (w - robotol_init.item_count[3].getWidth()) / 2 + x - 23, y + 140, 0, 0, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight(), 0);
		Tool.tby_drawpicFlip(robotol_init.item_count[5], (w - robotol_init.item_count[3].getWidth()) / 2 + x + robotol_init.item_count[3].getWidth() + 2, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight(), 2, 0, 0, 0);

		// The arrows inject -3 and -4, which keyPressedVIEW_LIANMENG_MANAGE turns into a decrement
		// or increment of tempSetCount while the current value is above 1 or below the maximum.
		if (robotol_init.isPointIn((w - robotol_init.item_count[3].getWidth()) / 2 + x - 23, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-3);
			robotol_init.cleanPoint();
		}

		if (robotol_init.isPointIn((w - robotol_init.item_count[3].getWidth()) / 2 + x + robotol_init.item_count[3].getWidth() + 2, y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-4);
			robotol_init.cleanPoint();
		}
		Tool.tby_drawpic(gameCanvas.imgConfirm, (w - gameCanvas.imgConfirm.getWidth()) / 2 + x, y + h - gameCanvas.imgConfirm.getHeight() - 10, 0, 0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);

		// Pushes the waiting state and sends the chosen percent as the new buy percent;
		// doSET_LMINFO_OTHER_OL reads the reply.
		if (robotol_init.isPointIn((w - gameCanvas.imgConfirm.getWidth()) / 2 + x, y + h - gameCanvas.imgConfirm.getHeight() - 10, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			sendSET_LMINFO_OTHER_OL((int) gameCanvas.currentSetCount);
			robotol_init.cleanPoint();
		}
	}

	// 帮会管理-财务系统-帮会国库捐赠
	public static void drawLianMengManageGuoKu(int x, int y, int w, int h) {
		x += 215;
		w -= 215;
		// 捐献金钱到帮会国库

		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x, y + 19, 0, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 4, y + 45, union_gkBack, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, x + 4, y - 4 + 45, 1, 0, 0);
		int[] off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniYuanBao, 1, 0);
		String silverNum = "" + currentJXsilver;
		// Zero or a negative amount shows the input prompt instead of a number.
		if (currentJXsilver <= 0) {
			silverNum = "输入捐献金额";
		}
		// Centres the amount in the part of the box to the right of the coin icon.
		Tool.myDrawText(silverNum, x + 4 + off1[0] + (off[0] - off1[0] - GameFont.stringWidth(silverNum)) / 2, (off[1] - GameFont.getHeight()) / 2 + (y + 45), 255, 235, 2, 0, 0);

		// Opens count input mode 4 from 1 up to gameCanvas.leitaiScore, with moneyType 1; blocked
		// while state 261 is active.
		if (((robotol_init.isPointIn(x + 4, (y + 45), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			shopScreen.moneyType = 1;
			gameCanvas.gotoSetItemCount(4, 1L, gameCanvas.leitaiScore);
			robotol_init.cleanPoint();
		}

		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionGuoKu, 2, 0);
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x + 166, y + 45 + 34, 2, 0, 0);
		if (((robotol_init.isPointIn(x + 166, (y + 45 + 34), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// Only the third field carries the amount; the other five donation fields are sent as
			// 0.
			sendLIANMENG_JUANZENG_OL(0, 0, currentJXsilver, 0, 0, 0);
			robotol_init.cleanPoint();
		}

		// Preview of the contribution earned: amount times duihuanPercent, e.g. 100 × 3 shows 300.
		String hintStr = "#ff0000" + "可获得" + "#" + (currentJXsilver * currentLianmengInfo.duihuanPercent) + "帮会贡献";
		Tool.drawChatInfomation(hintStr, x + 5, y + 45 + 34 + 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "00ff00");

		// 银兑换铜 到帮会国库
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x, y + 124, 1, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 4, y + 149, union_gkBack, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, x + 4, y - 4 + 149, 1, 0, 0);
		off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniYuanBao, 1, 0);
		silverNum = "" + currentDHsilver;
		if (currentDHsilver <= 0) {
			silverNum = "输入兑换金额";
		}
		Tool.myDrawText(silverNum, x + 4 + off1[0] + (off[0] - off1[0] - GameFont.stringWidth(silverNum)) / 2, (y + 149) + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);

		if (((robotol_init.isPointIn(x + 4, (y + 149), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			shopScreen.moneyType = 1;
			// Exchange input uses mode 9, bounded by the group's own score.
			gameCanvas.gotoSetItemCount(9, 1L, currentLianmengInfo.score);
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(robotol_init.aniUnionGuoKu, x + 166, y + 149 + 34, 3, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionGuoKu, 3, 0);
		if (((robotol_init.isPointIn(x + 166, (y + 149 + 34), off[0], off[1]) == 1) && robotol_init.currentState != 261)) {// 可以操作
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			sendBANGHUI_YINTOTONG_OL(currentLianmengInfo.lm.index, currentDHsilver);
			robotol_init.cleanPoint();
		}

		// Preview of copper received: amount times s2cPercent.
		hintStr = "#ff0000" + "可兑换" + "#" + (currentDHsilver * currentLianmengInfo.s2cPercent) + "铜";
		Tool.drawChatInfomation(hintStr, x + 5, y + 149 + 34 + 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "00ff00");

	}

	// 帮派管理-薪资管理-发放薪俸
	public static void drawLianMengManageSetSalary(int x, int y, int w, int h) {
		x += 245;
		w -= 235;
		ANI_MAP.draw(robotol_init.aniUnion, x, y + 45, union_gkBack, 0, 0);
		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniMoney, x, y - 4 + 45, 2, 0, 0);
		ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 2, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 125, y + 45 + 32, 81, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107 + 66, y + 45 + 36, union_gzYin, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 107, y + 45 + 36, union_gzXiuGai, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gzXiuGai, 0);
		// The hit area is 30 px wider and 10 px taller than the button frame. Opening sets isW to
		// 1, zeroes the secondary scroll fields and selects the first role.
		if (((robotol_init.isPointIn(x + 107, (y + 45 + 32), off[0] + 30, off[1] + 10) == 1) && isW == 0)) {// 可以操作
			soundManage.playHisMusic();
			isW = 1;
			gameCanvas.Sx_offY2 = 0;
			gameCanvas.Sx_text_y2 = 0;
			gameCanvas.hk_offY2 = 0;
			gameCanvas.hk_text_y2 = 0;
			gameCanvas.roll_hk2 = 0;
			listSel = 0;
			robotol_init.cleanPoint();
		}

		ANI_MAP.draw(robotol_init.aniUnion, x, y + 45 + 96, union_gkBack, 0, 0);
		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gkBack, 0);
		ANI_MAP.draw(gameCanvas.aniMoney, x, y - 4 + 45 + 96, 4, 0, 0);
		ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 4, 0);
		ANI_MAP.draw(robotol_init.aniUnion, x + 125, y + 45 + 96 + 32, 81, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107 + 66, y + 45 + 96 + 36, union_gzTong, 0, 0);

		ANI_MAP.draw(robotol_init.aniUnion, x + 107, y + 45 + 96 + 36, union_gzXiuGai, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_gzXiuGai, 0);
		if (((robotol_init.isPointIn(x + 107, (y + 45 + 96 + 32), off[0] + 30, off[1] + 10) == 1) && isW == 0)) {// 可以操作
			soundManage.playHisMusic();
			isW = 1;
			gameCanvas.Sx_offY2 = 0;
			gameCanvas.Sx_text_y2 = 0;
			gameCanvas.hk_offY2 = 0;
			gameCanvas.hk_text_y2 = 0;
			gameCanvas.roll_hk2 = 0;
			listSel = 0;
			robotol_init.cleanPoint();
		}

		// The popup is drawn last so it sits over the panel.
		if (isW == 1) {
			drawSalaryList();
		}

	}

    /**
     * Draws a centred popup listing four role rows with an input field each; a first tap selects a
     * row and a second tap on the selected row releases key -5.
     */
    public static void drawSalaryList() {
        int bg_x = (Tool.getScreenWidth() - gameCanvas.imgSmallList.getWidth()) / 2;
        int bg_y = (Tool.getScreenHeight() - gameCanvas.imgSmallList.getHeight()) / 2;
        int bg_w = gameCanvas.imgSmallList.getWidth();
        int bg_h = gameCanvas.imgSmallList.getHeight();
        int spaceH = 40;
        int num = 4;
        Tool.tby_drawpic(gameCanvas.imgSmallList, bg_x, bg_y, 0, 0, bg_w, bg_h, 0);
        Tool.tby_drawpic(robotol_init.wy_backClose, bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
        // The close button registers soft key 6 at its own bounds instead of acting directly.
        if (robotol_init.isPointIn(bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
            robotol_init.cleanPoint();
        }
        int col3 = 0x64323232;
        Tool.drawmenubox2(robotol_init.wy_small_kuang, bg_x + (bg_w - 200) / 2, bg_y + 11, 200, 10, robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col3);
        Tool.myDrawText("选择输入各职位的工资", (bg_w - 200) / 2 + bg_x + (200 - GameFont.stringWidth("选择输入各职位的工资")) / 2, bg_y + 11 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
        for (int i = 0; i < num; i++) {
            // Role label frames run from union_zhiwei_mengzhu (56) to 59, one row every 40 px.
            int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zhiwei_mengzhu + i, 0);
            ANI_MAP.draw(robotol_init.aniUnion, bg_x + 50, bg_y + 53 + i * spaceH, union_zhiwei_mengzhu + i, 0, 0);
            // Frame 65 marks the selected field, 66 the others.
            int c = 66;
            if (listSel == i) {
                c = 65;
            }
            off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, c, 0);
            ANI_MAP.draw(robotol_init.aniUnion, bg_x + 90, bg_y + 53 + i * spaceH, c, 0, 0);
            String str = "输入条";
            Tool.myDrawText(str, bg_x + 90 + (off[0] - GameFont.stringWidth(str)) / 2, bg_y + 53 + i * spaceH + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
            if (robotol_init.isPointIn(bg_x + 90, bg_y + 53 + i * spaceH, off[0], off[1]) == 1) {
                soundManage.playHisMusic();
                if (listSel != i) {
                  listSel = i;
                } else {
                    robotol_init.keyreleased(-5);
                }
                robotol_init.cleanPoint();
            }
        }
    }
    public static Vector lmPaiMingVec = new Vector();//帮会成员排名列表
    /**
     * Draws the ranking list of group members with drag scrolling, a scroll thumb and load-more
     * paging. Rows come from lmPaiMingVec; the first three ranks get their own colours and offline
     * members are greyed.
     */
    public static void drawLianMengManageTopList(int bg_x, int bg_y, int bg_w, int bg_h) {
        //排名列表
        bg_x = bg_x + 210;
        // Fixed list box geometry replaces what the caller passed in.
        bg_w = 262;
        bg_y = bg_y + 44;
        bg_h = 176;
        Tool.drawmenubox1(bg_x, bg_y, bg_w, bg_h, 11, 1, true);
        int w = 0;
        for (int i = 0; i < 2; i++) {
            // Header frames union_pmNum + 1 and + 2, 102 px apart, matching the name and
            // contribution columns.
            int id = union_pmNum + 1 + i;
            ANI_MAP.draw(robotol_init.aniUnion, bg_x + 10 + 102 * i, bg_y - 31, id, 0, 0);
        }
        //滚动 画列表
        int onePageCount = 5;
        int count = lmPaiMingVec.size();
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bg_x + 241, bg_y + 11, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bg_x + 241, bg_y + 154, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
        //线
        int line_h = 128;
        Tool.tby_drawpic(gameCanvas.imgRoll_line, bg_x + 244, bg_y + 24, 0, 0, gameCanvas.imgRoll_line.getWidth(), 64, 0);
        w = bg_x + 244;
        Tool.tby_drawpic(gameCanvas.imgRoll_line, w, bg_y + 24 + 64, 0, 64, gameCanvas.imgRoll_line.getWidth(), 64, 0);
        int bg_x11 = bg_x + 13;
        int bg_y11 = bg_y + 15;
        int bg_w11 = 223;
        int bg_h11 = 146;
        //拖动列表区域
        if (robotol_init.isDragIn(bg_x11, bg_y11, bg_w11, bg_h11) == 1) {
            gameCanvas.isScroll = true;
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;

        }
        // Releasing commits the drag offset so the next drag starts from where this one ended.
        if (robotol_init.isPointDown == false) {
            if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
        }
        //拖动滑块
        if (robotol_init.isDragIn(bg_x + 242 - 5, bg_y + 25 - 10, gameCanvas.imgRoll_bz.getWidth() + 25, bg_h11) == 1) {

            // The thumb is grabbed only when the press began within 10 px above or below it.
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10) {
                gameCanvas.isRoll = true;
            }
            if (gameCanvas.isRoll) {
                gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }
        }
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll = false;
        }
        if (robotol_init.isPointDown == false) {
            if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }
        }
        // Overflow height: rows are 26 px with 4-px gaps in a 146-px window. 10 rows give 260 + 36
        // - 146 = 150; 5 rows give 0.
        int temp_w = (26 * count + 4 * (count - 1)) - 146;
        if (gameCanvas.isScroll) {
            //移动文字坐标
            if (Game.off_h != 0) {
                // Flick momentum: a fifth of Game.off_h is added each frame; once that fifth
                // rounds to 0 (off_h under 5 in size) the offset is committed.
                int h = Game.off_h / 5;
                gameCanvas.Sx_offY += h;
                if (Tool.ABS(h) <= 0)
                {
                    gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
                }
            }
        }

        //移动文字坐标
        int sx_y = bg_y + 15 + gameCanvas.Sx_offY - (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
        // Past the bottom, the content is pinned and the next rank page is requested while more
        // remain; its reply appends to lmPaiMingVec and the list grows.
        if (sx_y < bg_y + 15 - temp_w) {
            sx_y = bg_y + 15 - temp_w;
            //到底后请求下一页
            if (currentPMpage < maxPMpage-1) {
                currentPMpage++;
                robotol_init.saveOldState();
                sendBANGHUI_PLAYER_RANK_LIST_OL(currentLianmengInfo.lm.index, currentPMpage, 7);
            }
            if (count <= onePageCount) {
                gameCanvas.Sx_offY = 0;
                gameCanvas.hk_offY = 0;
            }
            // Rewrites the committed content offset and the thumb offset so they agree with the
            // pinned position and the next frame computes the same sx_y.
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) - temp_w;
                gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        // Past the top, the content is pinned to the window top and both offsets are resynced the
        // same way.
        if (sx_y > bg_y + 15) {
            sx_y = bg_y + 15;
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
                gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }

        //裁减 属性（裁剪显示）
        Tool.g1.setClip(bg_x + 13, bg_y + 15, 223, 146);
        int startY = bg_y + 15 - 30;
        int stopY = bg_y + 15 + 146;
        for (int i = 0; i < count; i++) {
            int rowY = sx_y + i * 30;
            if (rowY < startY) {
                continue;
            }
            if (rowY > stopY) {
                break;
            }

            LIANMENGMEMBER lm = (LIANMENGMEMBER) lmPaiMingVec.elementAt(i);
            int col = 0x64323232;
            if (topListSel == i) {
                col = 0x64ff0000;
            }
            Tool.fillRect(Tool.g1, bg_x + 11, sx_y + i * 30, 215, 26, col);
            // Ranks 1 to 3 get distinct colours; an offline member (isOn 0) is grey whatever the
            // rank.
            int color = 0xb050;
            if (i == 0) {
                color = 0xff0000;
            } else if (i == 1) {
                color = 0xffc000;
            } else if (i == 2) {
                color = 0xffff00;
            }
            if (lm.isOn == 0) {
                color = 0x868686;
            }
            GameFont.drawString(Tool.g1, lm.name, bg_x + 16, sx_y + 8 + i * 30, color);
            GameFont.drawString(Tool.g1, "" + lm.gongxianzhi, bg_x + 16 + 102, sx_y + 8 + i * 30, color);
            // The more-actions icon appears only on other players' rows.
            if (genData.loginInfo.userID != lm.userID || genData.loginInfo.playerID != lm.playerID) {
                Tool.tby_drawpic(gameCanvas.imgMore, bg_x + 11 + 215 - gameCanvas.imgMore.getWidth() - 2, sx_y + i * 30 + (26 - gameCanvas.imgMore.getHeight()) / 2, 0, 0, gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight(), 0);
            }
            // First tap selects a row; a second tap on the selected row opens the player menu only
            // if it lands on the icon and no popup is open.
            if (robotol_init.isPointIn(bg_x + 11, sx_y + i * 30, 215, 26) == 1) {
                if (topListSel != i) {
                    soundManage.playHisMusic();
                    topListSel = i;
                } else {
                    //点击对应项
                    if (genData.loginInfo.userID != lm.userID || genData.loginInfo.playerID != lm.playerID) {
                        if (robotol_init.isPointIn(bg_x + 11 + 215 - gameCanvas.imgMore.getWidth() - 2, sx_y + i * 30 + (26 - gameCanvas.imgMore.getHeight()) / 2, gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight()) == 1 && isW == 0) {
                            soundManage.playHisMusic();
                            gotoMoreList(lm);
                        }
                    }
                }
                robotol_init.cleanPoint();
            }
        }
        if (count == 0) {
            Tool.myDrawText("暂无信息", bg_x + 16, sx_y + 8, 255, 235, 2, 0, 0);
        }
        // Thumb position from content position: at the top the thumb sits at bg_y + 25, and at the
        // bottom (sx_y = top - temp_w) it sits one full track lower.
        gameCanvas.roll_hk = (bg_y + 25) - (temp_w != 0 ? (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - bg_y - 15) / (temp_w) : 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_bz, bg_x + 242, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
    }
    
    /**
     * Draws two action cards: transfer, and disband (leader) or leave (everyone else). Each button
     * stores lianmengOtherSel and presses -5, which keyPressedVIEW_LIANMENG_MANAGE acts on; the
     * transfer picker is drawn here while isW is 1.
     */
    public static void drawLianMengManageOthers(int bg_x, int bg_y, int bg_w, int bg_h) {
        //两个按钮：转让，解散或退出，各对应不同的点击事件
        bg_x = bg_x + 220;
        bg_w = bg_w - 235;
        int btn_w = 240;
        int containh = 57;
        int btnx;
        int btny;
        int[] off;
        //第一个按钮
        Tool.drawmenubox1(bg_x + (bg_w - btn_w) / 2, bg_y + 20, btn_w, containh, 11, 1, true);
        String str = "将帮会转让给帮会内副帮主中的一位，如果帮会没有副帮主，无法转让";
        String[] strArray = Tool.getStringArray(str, 210);
        Tool.drawIntroBox(strArray, 0, bg_x + (bg_w - btn_w) / 2 + 9, bg_y + 20 + 9, 220, containh, 0, 1, "000000");
        off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_bpZhuanRang, 0);
        btnx = bg_x + (bg_w - off[0]) / 2;
        btny = bg_y + 20 + 60;
        ANI_MAP.draw(robotol_init.aniUnion, btnx, btny, union_bpZhuanRang, 0, 0);
        // Transfer path: with isW 0, -5 fetches the member list, and its reply opens the picker
        // through gotoDSZlist.
        if (robotol_init.isPointIn(btnx, btny, off[0], off[1]) == 1 && isW == 0) {
            soundManage.playHisMusic();
            lianmengOtherSel = 0;
            robotol_init.keyPressed2(-5);
            robotol_init.cleanPoint();
        }
        //第二个按钮
        containh = 57;
        Tool.drawmenubox1(bg_x + (bg_w - btn_w) / 2, bg_y + 125, btn_w, containh, 11, 1, true);
        str = "解散帮会后，帮会所有数据都将被清除";
        // lianmengZhiwei 0 is the leader, who sees the disband text and button; any other role
        // sees leave.
        if (gameCanvas.lianmengZhiwei != 0) {
            str = "退出该帮会";
        }
        strArray = Tool.getStringArray(str, 210);
        Tool.drawIntroBox(strArray, 0, bg_x + (bg_w - btn_w) / 2 + 9, bg_y + 125 + 9, 220, containh, 0, 1, "000000");

        int id = union_bpJieSan;
        if (gameCanvas.lianmengZhiwei != 0) {
            id = union_bpTuiChu;
        }
        off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, id, 0);
        btnx = bg_x + (bg_w - off[0]) / 2;
        btny = bg_y + 185;
        ANI_MAP.draw(robotol_init.aniUnion, btnx, btny, id, 0, 0);
        // With lianmengOtherSel 1, -5 goes straight to the disband or leave confirmation.
        if (robotol_init.isPointIn(bg_x + (bg_w - 84) / 2, bg_y + 185, off[0], off[1]) == 1 && isW == 0) {
            soundManage.playHisMusic();
            lianmengOtherSel = 1;
            robotol_init.keyPressed2(-5);
            robotol_init.cleanPoint();
        }
        //解散详情
        if (isW == 1) {
            drawDSZlist();
        }
    }
    /**
     * Copies the latest member page into memberVec and opens the transfer picker; memberArray must
     * be non-null, and the caller empties memberVec first.
     */
    static void gotoDSZlist() {
        for (int i = 0; i < memberArray.length; i++) {
            memberVec.addElement(memberArray[i]);
        }
        isW = 1;
    }

    /**
     * Donation reward table from the detail reply, each amount paired with the contribution it
     * awards; doViewJuanZengjiangli lists them.
     */
    public static int moneyDuihuan = 0;
    public static int nengliangkuaiDuihuan = 0;
    public static int scoreDuihuan = 0;
    public static int moneyDuihuanGongxianzhi = 0;
    private static int nengliangkuaiDuihuanGongxianzhi = 0;
    private static int scoreDuihuanGongxianzhi = 0;
    private static int hjzyDuihuan = 0;
    private static int xpzyDuihuan = 0;
    private static int jtzyDuihuan = 0;
    private static int hjzyDuihuanGongxianzhi = 0;
    private static int xpzyDuihuanGongxianzhi = 0;
    private static int jtzyDuihuanGongxianzhi = 0;
    static String[] gonghuiStrArray = null;
    static String[] jzIntro = null;

    /**
     * Draws the transfer picker: a centred box with a title, a scrollable list of memberVec names
     * with their role, and a set button. The set button stores the selected member in
     * currentLianmengMember and presses -5, which keyPressedVIEW_LIANMENG_MANAGE sends to the
     * transfer confirmation while isW is 1.
     */
    static void drawDSZlist() {
        int lib_cnt = 0;
        int onePageCount = 4;
        int loca_x = (Tool.getScreenWidth() - 250) / 2;
        int loca_y = (Tool.getScreenHeight() - 200) / 2;
        Tool.drawSmallBox(loca_x, loca_y, 250, 200, 0);
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,
                loca_x + 250 - 10 - gameCanvas.imgSmallPack_X.getWidth(),
                loca_y + 10, gameCanvas.imgSmallPack_X.getWidth(),
                gameCanvas.imgSmallPack_X.getHeight(),
                0, 0, 0, Tool.MAKERGB(255, 0, 255));
        // The close box presses -7, which clears isW in the manage handler and hides the picker.
        if (robotol_init.isPointIn(
                loca_x + 250 - 10 - gameCanvas.imgSmallPack_X.getWidth(),
                loca_y, gameCanvas.imgSmallPack_X.getWidth() + 10,
                gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-7);
            robotol_init.cleanPoint();
        }

        String name = "选择职位";
        // Title frame sized to the text plus 44 px; e.g. 60-px text gives 104 px: two 34-px caps,
        // three 10-px middle tiles and one 6-px tile for the rest.
        int kuang_w = GameFont.stringWidth(name) + 44;
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (250 - kuang_w) / 2 + loca_x,
                loca_y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (250 - kuang_w) / 2 + loca_x + kuang_w -
                34, loca_y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
        int count = (kuang_w - 34 * 2) / 10;
        int i = 0;

        while (i < count) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (250 - kuang_w) / 2 + loca_x + 34 + i * 10,
                    loca_y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
            ++i;
        }

        if (count * 10 + 34 * 2 < kuang_w) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (250 - kuang_w) / 2 + loca_x + 34 + count *
                    10, loca_y + 10, kuang_w - (count * 10 + 34 * 2), 34, 0, 34, 0,
                    Tool.MAKERGB(255, 0, 255));
        }

        GameFont.drawString(Tool.g1, name, (250 - GameFont.stringWidth(name)) / 2 + loca_x,
                loca_y + 10 + (34 - GameFont.getHeight()) / 2, 10158079);
        int dell;
        int[] wh;
        String str;
        if (memberVec != null) {
            lib_cnt = memberVec.size();
        }
        // Dragging inside the list moves it one-to-one from the committed offset.
        if (robotol_init.isDragIn(loca_x, loca_y + 44, 208, 101) ==
                1) {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }

        if (robotol_init.isPointDown != true &&
                gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }

        // The rows are laid out from the value Tool.drawRollLineOne returns for this list of
        // lib_cnt rows, 4 per page.
        dell = Tool.drawRollLineOne(loca_x + 213, loca_y + 40, 77, lib_cnt,
                onePageCount, loca_y + 44, 23, 3);
        int diaplay_h = 92 + 9;
        Tool.g1.setClip(loca_x, loca_y + 44, 208, diaplay_h);
        // visible vertical range of the member list
        int frameTop = loca_y + 44;
        // The visible range, 101 px tall; rows outside it are neither drawn nor tappable.
        int frameBottom = frameTop + 101;
        i = 0;

        int id;
        int textColor;
        while (i < lib_cnt) {
            LIANMENGMEMBER mm = (LIANMENGMEMBER) memberVec.elementAt(i);
            if (mm != null) {
                id = 1;
                textColor = 16777215;
                // The selected row uses frame 0 and a different text colour.
                if (listSel == i) {
                    id = 0;
                    textColor = 14942131;
                }

                int drawY = dell + 1 + i * 26;
                if (drawY + 26 >= frameTop && drawY <= frameBottom) {
                    wh = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel, id, 0);
                    ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, loca_x + 10 + (213 - wh[0]) / 2, drawY, id, 0, 0);
                    Tool.g1.setClip(loca_x, loca_y + 44, 208, diaplay_h);
                    str = mm.name + " " + getZhiweiName(mm.zhiwei);
                    GameFont.drawString(Tool.g1, str, loca_x + 10 + (213 - GameFont.stringWidth(str)) / 2, dell + 5 + i * 26, textColor);
                    // A tap must fall on both the row and the visible window, so a row clipped out
                    // of view cannot be picked.
                    if (robotol_init.isPointIn(loca_x + 10 + (213 - wh[0]) / 2, i * 26 + dell, wh[0], 26) == 1 && robotol_init.isPointIn(loca_x, frameTop, 208, diaplay_h) == 1) {
                        soundManage.playHisMusic();
                        if (i != listSel) {
                            listSel = i;
                        }

                        robotol_init.cleanPoint();
                    }
                }
            }
            ++i;
        }
        Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
        wh = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 0, 0);
        ANI_MAP.draw(gameCanvas.ani_select_luang, loca_x + (250 - wh[0]) / 2, loca_y + 153, 0, 0, 0);
        str = "设置";
        GameFont.drawString(Tool.g1, str, (250 - GameFont.stringWidth(str)) / 2 + loca_x, loca_y + 153 + (wh[1] - GameFont.getHeight()) / 2, 65504);
        // The set button acts on memberVec at listSel, which must be a valid index.
        if (robotol_init.isPointIn((250 - wh[0]) / 2 + loca_x, loca_y + 153, wh[0], wh[1]) == 1) {
            soundManage.playHisMusic();
            robotol_init.cleanPoint();
            LIANMENGMEMBER mm = (LIANMENGMEMBER) memberVec.elementAt(listSel);
            if (mm != null) {
                currentLianmengMember = mm;
                robotol_init.keyPressed2(-5);
            }
        }
    }

    /**
     * Prepares a management sub-tab when it becomes selected: the tax tab loads its text and
     * slider state; the treasury and ranking tabs both request ranking page 0.
     */
    public static void doLianmenManage(int sel) {
        switch (sel) {
            case 1:
                // The description is wrapped at 210 px for drawIntroBox.
                str_tax_st = "税收说明：非本帮会的玩家到本帮会购买道具或者学习技能所需要额外收取的费用百分比";
                str_tax = null;
                str_tax = Tool.getStringArray(str_tax_st, 210);
                // The slider runs 1..100 and starts at the group's current buyPercent; the thumb
                // drag offsets are zeroed so currentSetCount equals that value.
                gameCanvas.maxSetCount = 100L;
                shopScreen.tempSetCount = currentLianmengInfo.buyPercent;
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                gameCanvas.hk_offY = 0;
                gameCanvas.hk_text_y = 0;
                gameCanvas.isRoll = false;
                gameCanvas.roll_hk = 0;
                gameCanvas.roll_hk2 = 0;
                gameCanvas.hk_offX = 0;
                gameCanvas.hk_text_x = 0;
                break;
            case 2:
            case 3:
                robotol_init.saveOldState();
                // Requests 7 rows per page; the reply fills lmPaiMingVec.
                sendBANGHUI_PLAYER_RANK_LIST_OL(currentLianmengInfo.lm.index, 0, 7);
                break;
            default:
                break;
        }
    }

    /**
     * Keys for state 291. -7 closes a popup if one is open, else leaves the group screens for
     * state 402. -5 (or 4096) acts on the Others tab. -4/8192 and -3/2048 step the tax slider's
     * base value.
     */
    public static void keyPressedVIEW_LIANMENG_MANAGE(int keyCode) {
        if (lmArray != null) {
            Tool.getArrayCount(lmArray, Tool.sizeof(lmArray));
        }
        switch (keyCode) {
            case -7:
                if (isW == 0) {
                    releaselmArray();
                    exitLianmengState();
                    gameCanvas.goBackAll(402);
                    break;
                }
                isW = 0;
                break;
            case -5:
            // 4096 is handled the same as -5, as 8192 is with -4 and 2048 with -3.
            case 4096:
                switch (lianmengManageSel) {
                    case 4:
                        // The second card: leader disbands, anyone else leaves, both through
                        // doHintStateMenu confirmations.
                        if (lianmengOtherSel == 1) {
                            if (gameCanvas.lianmengZhiwei == 0) {
                                doHintStateMenu("解散公会");
                                break;
                            }
                            doHintStateMenu("退出联盟");
                            break;
                        }
                        // The first press on transfer resets the secondary scroll fields, empties
                        // memberVec and requests the member list with 99 as the role argument; the
                        // reply opens the picker.
                        if (isW == 0) {
                            gameCanvas.Sx_offY2 = 0;
                            gameCanvas.Sx_text_y2 = 0;
                            gameCanvas.hk_offY2 = 0;
                            gameCanvas.hk_text_y2 = 0;
                            gameCanvas.roll_hk2 = 0;
                            listSel = 0;
                            memberVec.removeAllElements();
                            robotol_init.saveOldState();
                            sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, 99, -1,
                                    getLMMemberOnePageCount());
                            break;
                        }
                        // With the picker open, -5 asks to confirm the transfer to
                        // currentLianmengMember.
                        doHintStateMenu("转让公会");
                        break;
                    default:
                        break;
                }
                break;
            case -4:
            case 8192:
                // Compares the derived currentSetCount against the maximum but changes only the
                // base value; drawLianMengManageTax recomputes currentSetCount from it on the next
                // frame.
                if (gameCanvas.currentSetCount < gameCanvas.maxSetCount) {
                    shopScreen.tempSetCount++;
                }
                break;
            case -3:
            case 2048:
                if (gameCanvas.currentSetCount > 1L) {
                    shopScreen.tempSetCount--;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fixed page size of 14 used for every group list and search request.
     */
    public static int getLianMengOnePageCount() {
        int count1 = 14;
        return count1;
    }

    /**
     * Stores the event (if any) as the current one, then opens the input form; the form's meaning
     * of 0, 6, 16 lives in myForm.
     */
    public static void gotoAddNewLianMeng(GAMEEVENT e) {
        if (e != null) {
            gameCanvas.currentEvent = e;
        }

        myForm.gotoMyForm(null, 0, 6, 16);
    }

    /**
     * Sends a new notice text as message 320; doUPDATE_LMGONGGAO_OL handles the reply.
     */
    public static void sendUPDATE_LMGONGGAO_OL(String gonggao) {
        int msg = 320;
        netDeal.sendGen(msg);
        netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(gonggao);
        netDeal.sendEnd(1, null);
    }

    /**
     * Sends name then intro as UTF strings under message 305; the intro is str_lianMeng_content
     * and may be null.
     */
    public static void sendCREATE_LIANMENG_OL(String name, String intro) {
        int msg = 305;
        netDeal.sendGen(msg);
        netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(name);
        gameCanvas.writeUTF(intro);
        netDeal.sendEnd(1, null);
    }

    /**
     * Checks the name before sending: null or empty gives the empty-name hint, and two characters
     * or fewer gives the too-short hint. "ab" is rejected and "abc" is sent with the current
     * intro.
     */
    public static void gotoCheckLianMengName() {
        String str = gameCanvas.addLianmengName;
        String con = str_lianMeng_content;
        if (str != null && Tool.mrc_strcmp(str, "") != 0) {
            if (str.length() <= 2) {
                gameCanvas.addAutoHintInGame("联盟名太短，至少需要3个字");
            } else {
                robotol_init.saveOldState();
                sendCREATE_LIANMENG_OL(str, con);
            }
        } else {
            gameCanvas.addAutoHintInGame("联盟名不能为空！");
        }

    }

    /**
     * Reads the detail record: a full group record first, then experience, PK wins and losses, max
     * members, notice text, money, energy and score (int64), three resource counts, buy percent,
     * the two entry fees, duihuanPercent (int8) and s2cPercent (int32), all in wire order.
     */
    static LIANMENG_INFO readLIANMENG_INFO(NET_DATA nt) {
        LIANMENG_INFO info = new LIANMENG_INFO();
        info.lm = readLianMeng(nt);
        info.currentExp = Tool.readInt32Module(nt.len);
        info.nextExp = Tool.readInt32Module(nt.len);
        info.pkWinCount = Tool.readInt16Module(nt.len);
        info.pkLoseCount = Tool.readInt16Module(nt.len);
        info.maxMemberCount = Tool.readInt16Module(nt.len);
        info.gonggaoStr = Tool.readUTFModule(nt.len);
        info.money = Tool.readInt64Module(nt.len);
        info.nengliangkuai = Tool.readInt64Module(nt.len);
        info.score = Tool.readInt64Module(nt.len);
        info.hjzy = Tool.readInt32Module(nt.len);
        info.xpzy = Tool.readInt32Module(nt.len);
        info.jtzy = Tool.readInt32Module(nt.len);
        info.buyPercent = Tool.readInt32Module(nt.len);
        info.enterMoney = Tool.readInt32Module(nt.len);
        info.enterNengliangkuai = Tool.readInt32Module(nt.len);
        info.duihuanPercent = Tool.readInt8Module(nt.len);
        info.s2cPercent = Tool.readInt32Module(nt.len);
        return info;
    }

    void releaseLIANMENG_INFO(LIANMENG_INFO[] info) {
        if (info != null) {
            LIANMENG_INFO[] infos = (LIANMENG_INFO[]) null;
        }

    }

    /**
     * Handles a finished building upgrade: skips three int32 fields, returns, then pushes a
     * waiting state and re-requests the building list with 322 so the view shows new levels, and
     * sets needRefreshLM.
     */
    static void doLIANMENGJZ_LEVELUP_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        Tool.readInt32Module(nt.len);
        Tool.readInt32Module(nt.len);
        Tool.readInt32Module(nt.len);
        robotol_init.goBack();
        robotol_init.saveOldState();
        if (jzIntro != null) {
            jzIntro = null;
        }

        netDeal.sendAddChenghao2Ol(322, gameCanvas.lianmengIndex);
        gameCanvas.addAutoHintInGame("建筑升级完成!");
        gameCanvas.needRefreshLM = 1;
    }

    /**
     * Rebuilds the building list: releaseLMJZBinArray empties both vectors, then each record is
     * appended to lmjzGNbinArray before the view opens.
     */
    static void doGET_LIANMENGJZ_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        releaseLMJZBinArray();
        int count = Tool.readInt32Module(nt.len);

        LMJZ_BIN bin;
        for (int i = 0; i < count; ++i) {
            int id = Tool.readInt8Module(nt.len);
            String name = Tool.readUTFModule(nt.len);
            int level = Tool.readInt8Module(nt.len);
            String intro = Tool.readUTFModule(nt.len);
            // A flag byte of 1 means three upgrade cost fields follow; anything else means they
            // are absent and the building cannot be upgraded.
            byte t = Tool.readInt8Module(nt.len);
            boolean isCanLevelUp = false;
            int jianshedu = 0;
            int yin = 0;
            int tong = 0;
            // level-up cost is only sent when the building can be upgraded
            if (t == 1) {
                jianshedu = Tool.readInt32Module(nt.len);
                yin = Tool.readInt32Module(nt.len);
                tong = Tool.readInt32Module(nt.len);
                isCanLevelUp = true;
            }

            // A second flag byte says whether the three maintenance cost fields follow; without it
            // they stay 0 and drawViewLianmenJianZhu omits them.
            t = Tool.readInt8Module(nt.len);
            int weihujianshedu = 0;
            int weihuyin = 0;
            int weihutong = 0;
            if (t == 1) {
                weihujianshedu = Tool.readInt32Module(nt.len);
                weihuyin = Tool.readInt32Module(nt.len);
                weihutong = Tool.readInt32Module(nt.len);
            }

            bin = new LMJZ_BIN();
            bin.id = id;
            bin.name = name;
            bin.currentLevel = level;
            bin.intro = intro;
            bin.jianshedu = jianshedu;
            bin.yin = yin;
            bin.tong = tong;
            bin.weihujianshedu = weihujianshedu;
            bin.weihuyin = weihuyin;
            bin.weihutong = weihutong;
            // Stored as a byte; drawViewLianmenJianZhu and doHintStateMenu test it against 1 and
            // 0.
            bin.isCanLevelUP = (byte) (isCanLevelUp ? 1 : 0);
            lmjzGNbinArray.addElement(bin);
        }

        robotol_init.goBack();
        // The view reads lmjzGNbinArray at the kept selection, so the reply must contain at least
        // that many buildings.
        gotoViewLianmenJianZhu();
    }

    /**
     * Handles the group detail reply and starts loading its members. After the detail record come
     * six amount and contribution pairs in the order money, energy, score, hjzy, jtzy, xpzy.
     * Cached wrapped text and member data are cleared, then the first member page is requested;
     * its reply opens the info screen.
     */
    public static void doGET_LIANMENG_DETAIL_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        currentLianmengInfo = readLIANMENG_INFO(nt);
        moneyDuihuan = Tool.readInt16Module(nt.len);
        moneyDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        nengliangkuaiDuihuan = Tool.readInt16Module(nt.len);
        nengliangkuaiDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        scoreDuihuan = Tool.readInt16Module(nt.len);
        scoreDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        hjzyDuihuan = Tool.readInt16Module(nt.len);
        hjzyDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        jtzyDuihuan = Tool.readInt16Module(nt.len);
        jtzyDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        xpzyDuihuan = Tool.readInt16Module(nt.len);
        xpzyDuihuanGongxianzhi = Tool.readInt16Module(nt.len);
        lianmengJZSel = 0;
        gonghuiStrArray = null;
        memberArray = null;
        jzIntro = null;
        // -1 marks that no page has arrived yet; the reply sets the real value.
        currentMemberPage = -1;
        memberVec.removeAllElements();
        robotol_init.saveOldState();
        sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
    }

    /**
     * Appends the latest page to memberVec without clearing it, which is how scroll-to-bottom
     * paging grows the list, then pushes the current state and switches to 292 with no popup open.
     */
    public static void gotoVIEW_LIANMENG_STATE() {
        for (int i = 0; i < memberArray.length; ++i) {
            memberVec.addElement(memberArray[i]);
        }

        robotol_init.saveOldState();
        robotol_init.currentState = 292;
        isW = 0;
    }

/*
 * 联盟模块
 */
	static int lmTypeSel = 0;//联盟分类 0联盟状态 1请求 2管理 3特殊建筑
	static int maxMemberPage;//用来记录联盟成员的最大页
	static int lianmengMemberSel = 0;//在查看联盟状态界面，联盟成员被选中项
	
	/**
	 * Draws the shared background, close button and the four top tabs. A tab tap empties
	 * memberVec, closes any popup, zeroes the scroll fields and then: tab 0 requests members, tab
	 * 1 runs the request-management action, tab 2 opens management and tab 3 requests buildings.
	 */
	public static void drawVIEW_LIANMENG_STATE_TOP()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// The close button registers soft key 6 and works only with no popup and outside state
		// 261.
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1
				&& isW == 0 && robotol_init.currentState != 261){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			
			robotol_init.cleanPoint();
		}
		
		int[] x = null;
		// Tabs sit 80 px apart; frame 0 of each icon is the selected look and frame 1 the normal
		// one.
		for(int i = 0; i < 4; i ++){

			if(lmTypeSel == i){
				x = ANI_MAP.getFrameWidthHeight(robotol_init.ani_union_icon[i], 0, 0);
				ANI_MAP.draw(robotol_init.ani_union_icon[i], i * 80 + 12, 5, 0, 0, 0);
			}else{
				x = ANI_MAP.getFrameWidthHeight(robotol_init.ani_union_icon[i], 1, 0);
				ANI_MAP.draw(robotol_init.ani_union_icon[i], i * 80 + 12, 5, 1, 0, 0);
			}
			if(robotol_init.isPointIn(i * 80 + 15, 7, x[0], x[1]) == 1 && isW == 0 &&
					robotol_init.currentState != 261){
				soundManage.playHisMusic();
				
				memberVec.removeAllElements();
				isW = 0;
				lmTypeSel = i;
				gameCanvas.Sx_offY = 0;//滚轮参数
				gameCanvas.Sx_text_y = 0;//滚轮参数
				gameCanvas.hk_offY = 0;//滚轮参数
				gameCanvas.hk_text_y = 0;//滚轮参数
				gameCanvas.roll_hk = 0;//滚轮参数
				if(lmTypeSel == 0)//查看联盟成员
				{
					robotol_init.saveOldState();
					sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
				}
				if(lmTypeSel == 1)
				{
					// This action requests the pending join requests with message 313 rather than
					// opening a menu.
					doHintStateMenu("请求管理");
				}
				if(lmTypeSel == 2)
				{
					gotoViewLianmenManage();
				}
				if(lmTypeSel == 3)
				{
					doGOTO_VIEW_LMJZ_OL();
				}
				
				robotol_init.cleanPoint();
			}
			
		}
		
	}

	/**
	 * Draws the info screen: name, owner, level and construction bar on the left, the notice box
	 * and enter button below, and on the right a scrollable memberVec list with load-more paging
	 * and the role picker popup.
	 */
	public static void drawViewLianmengInfo()
	{		
		ANI_MAP.draw(robotol_init.aniUnion, 20, 63,union_logo, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 58, 69, union_nameBack, 0, 0);
		
		int x[] = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_nameBack, 0);//联盟名底图
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.lianMengName, 
				(x[0] - GameFont.stringWidth(currentLianmengInfo.lm.lianMengName))/2 + 58, 
				(x[1] - GameFont.getHeight())/2 + 69, 0);
	
		ANI_MAP.draw(robotol_init.aniUnion, 21, 103, union_zi_lmcreater, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmcreater, 0);//联盟创建者
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.ownerName,
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.ownerName))/2 + 74, 
				(x[1] - GameFont.getHeight())/2 + 103, 0);
		
		ANI_MAP.draw(robotol_init.aniUnion, 21, 126, union_zi_lmlevel, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmlevel, 0);//联盟等级
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.level + "级",
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.level + "级"))/2 + 74, 
				(x[1] - GameFont.getHeight())/2 + 126, 0);
	
		ANI_MAP.draw(robotol_init.aniUnion, 21, 147, 83, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_expRed, 0);//经验条
		// needJianshedu of -1 shows "-/-" on an empty-looking bar; 0 draws the full red bar; any
		// other value draws a bar proportional to current/needed.
		if(currentLianmengInfo.lm.needJianshedu != -1)
		{
			if(currentLianmengInfo.lm.needJianshedu == 0)
				{
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
				// Counts decimal digits so the "current/needed" numbers can be centred; 0 counts
				// as one digit, and 1234 gives 4.
				int currentJSD = 0;
				int needJSD = 0;
				for(long y = currentLianmengInfo.lm.currentJianshedu;y > 0;y /= 10)
					currentJSD ++;
				if(currentJSD == 0)
					currentJSD = 1;
				for(long y = currentLianmengInfo.lm.needJianshedu;y > 0;y /= 10)
					needJSD ++;
				if(needJSD == 0)
					needJSD = 1;
				
				// Centres digits plus separator (7 px each) in the 105-px bar. For 1234/500 it is
				// (105 - 8 * 7 - 4) / 2 = 22, so the text starts at 92, the separator at 122 and
				// the needed value at 129.
				int xx = 70 + (105 - (currentJSD + needJSD + 1) * 7 - 4) / 2;
				int yy = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, xx, yy, imgUnionNum, 7, 12);
				// Cell 10 of the imgUnionNum strip is drawn between the two numbers as the
				// separator.
				Tool.cutImage(imgUnionNum, xx + currentJSD * 7 + 2, yy, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, xx + (currentJSD + 1) * 7 + 2, yy, imgUnionNum, 7, 12);
				
			}else
			{
				// Bar width scales to 105 px: 30 of 120 needed gives 26 px of red.
				int expW = 105 * currentLianmengInfo.lm.currentJianshedu / currentLianmengInfo.lm.needJianshedu;
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, 0, 0, expW, x[1], union_expRed, 0, 0);
				int currentJSD = 0;
				int needJSD = 0;
				for(long y = currentLianmengInfo.lm.currentJianshedu;y > 0;y /= 10)
					currentJSD ++;
				if(currentJSD == 0)
					currentJSD = 1;
				for(long y = currentLianmengInfo.lm.needJianshedu;y > 0;y /= 10)
					needJSD ++;
				if(needJSD == 0)
					needJSD = 1;
				
				int xx = 70 + (105 - (currentJSD + needJSD + 1) * 7 - 4) / 2;
				int yy = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, xx, yy, imgUnionNum, 7, 12);
				Tool.cutImage(imgUnionNum, xx + currentJSD * 7 + 2, yy, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, xx + (currentJSD + 1) * 7 + 2, yy, imgUnionNum, 7, 12);
			}
			
		}else
		{
			ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
			ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
			// The placeholder uses the small font, and the normal font is restored right after.
			Game.gg.setFont(Game.smallFont);
			GameFont.drawString(Tool.g1, "-/-", (105 - GameFont.stringWidth("-/-"))/2 + 70, 149, 0xffffff);
			Game.gg.setFont(Game.font);
		}
		
		Tool.drawmenubox1(19, 165, 160, 104, 11, 1, true);
		// The notice is wrapped once at 140 px and cached; code that changes the notice sets
		// gonghuiStrArray to null to force a rewrap.
		if(gonghuiStrArray == null)
		{
			gonghuiStrArray = Tool.getStringArray(currentLianmengInfo.gonggaoStr , 140);
		}
			Tool.drawIntroBox(gonghuiStrArray, 0, 28, 174 , 140, 84, 0, 1);
		// Only members of the shown group can tap the notice box, which releases key -5.
		if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index)//自己所在联盟
		{
			if(robotol_init.isPointIn(19, 165, 160, 104) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
		}
		
		ANI_MAP.draw(robotol_init.aniUnion, 35, 272, union_comeinBH, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_comeinBH, 0);//进入领地
		// The enter button is active for every viewer; doHintStateMenu applies the fee and battle
		// checks.
		if(robotol_init.isPointIn(35, 272, x[0], x[1]) == 1)
		{
			soundManage.playHisMusic();
			doHintStateMenu("进入领地");
			robotol_init.cleanPoint();
		}
		
		Tool.myDrawText("帮会人数：" + currentLianmengInfo.lm.memberCount + "/" + 
				currentLianmengInfo.lm.maxMemberCount,
				371, 289, 255, 255, 255, 0, 0);
		
		//DRAW LIANMENG MEMBER
		int box_x = 184, box_y = 67, box_w = 332, box_h = 217, onePageCount = 8;
		int temp_w = 0, count = 0, line_h = 170, sx_y, i, startY, stopY;
		int rowY;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);
		count = memberVec.size();
		// 滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,495 + 1, 90 - 13, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up
						.getHeight(), 0);// 上箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,495 + 1, 90 + 172,
				0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(),
				0);// 下箭头
		line_h = 170;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 90, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 175, 0,
				85, gameCanvas.imgRoll_line.getWidth(), 85,
				0);
		// 滚轮
		if (robotol_init.isDragIn(197, 78, 297, 203) == 1) {
			// Dragging moves the list twice the finger distance from the committed offset.
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ (robotol_init.mouse_off_y << 1);
		}
		if (robotol_init.isPointDown == false
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(492, 81, gameCanvas.imgRoll_bz
				.getWidth() + 25, 188) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0)
			gameCanvas.isRoll = false;
		if (robotol_init.isPointDown == false
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		temp_w = 0;
		// Overflow exists only beyond 8 rows: 21-px rows with 5-px gaps in a 203-px window, so 10
		// rows give 210 + 45 - 203 = 52.
		if(count > onePageCount)
			temp_w = (21 * count + (count - 1) * 5) - 203;
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		sx_y = 78
				+ (gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// At the bottom it requests the next member page with message 312 while pages remain; the
		// reply appends through gotoVIEW_LIANMENG_STATE.
		if (sx_y < 78 - temp_w) {// 滚动到底
			sx_y = 78 - temp_w;
			if (currentMemberPage < maxMemberPage - 1) {
				currentMemberPage ++;
				sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index,
						-1, currentMemberPage, getLMMemberOnePageCount());
			}
			if (count <= onePageCount) {// 重置内容滚动程序变量
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		// Above the top the list is pinned to box_y + 11, which equals 78, the same top used
		// above.
		if (sx_y > 78) {// 滚动到顶
			sx_y = box_y + 11;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		
		Tool.g1.setClip(197, 78, 297, 203);
		startY = 78 - 26;
		stopY = 78 + 203;
		// Rows sit 26 px apart; rows above the window keep looping and the first row below it ends
		// the loop.
		for (i = 0; i < count; i ++) {
			rowY = sx_y + i * 26;
			if (rowY < startY) {
			} else if (rowY > stopY) {
				break;
			} else {
				LIANMENGMEMBER mmm = (LIANMENGMEMBER) memberVec.elementAt(i);
				int col1 = 0x64323232;
				if (i == lianmengMemberSel)
					col1 = 0x64ff0000;
				Tool.fillRect(Tool.g1, 197, sx_y + i * 26, 297,
						21, col1);
				Tool.myDrawText(mmm.name, 197 + 5, (21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				Tool.myDrawText(getZhiweiName(mmm.zhiwei), 197 + 5 + GameFont.stringWidth(mmm.name) + 5, (21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				Tool.myDrawText("等级：" + mmm.level,
						197 + 5 + GameFont.stringWidth(mmm.name) + GameFont.stringWidth(getZhiweiName(mmm.zhiwei)) + 10,
						(21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				// Changing a role is offered only to a viewer in this group whose own role is 0
				// and lower than the member's, so the leader can edit everyone else.
				boolean isXiuGaiZhiWei = false;
				if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && 
						gameCanvas.lianmengZhiwei < 1 && gameCanvas.lianmengZhiwei < mmm.zhiwei)
				{
					isXiuGaiZhiWei = true;
				}
				if(!(genData.loginInfo.userID == mmm.userID && genData.loginInfo.playerID == mmm.playerID))
				{
					Tool.myDrawText("更多功能", 494 - GameFont.stringWidth("更多功能") - 2,
							(21 - GameFont.getHeight())/2 + sx_y + i * 26,
							255,
							255,
							255,
							0, 0);
				}
				if(isXiuGaiZhiWei)
				{
					Tool.tby_drawpic(gameCanvas.imgZhiwei, 494 - gameCanvas.imgMore.getWidth() - gameCanvas.imgZhiwei.getWidth() - 2, (21 - gameCanvas.imgZhiwei.getHeight())/2 + sx_y + i * 26,
							0,0, gameCanvas.imgZhiwei.getWidth(), gameCanvas.imgZhiwei.getHeight(),0);//职位列表
				}
				// First tap selects; a second tap on the selected row opens the player menu on the
				// more area or the role picker on the role icon.
				if (robotol_init.isPointIn(197, i * 26 + sx_y,
						297, 21) == 1 && isW == 0) {
					soundManage.playHisMusic();
					if(lianmengMemberSel != i)
					{
						lianmengMemberSel = i;
					}else
					{
						if(!(genData.loginInfo.userID == mmm.userID && genData.loginInfo.playerID == mmm.playerID) &&
								robotol_init.isPointIn(494  - gameCanvas.imgMore.getWidth() - 2, 
										(21 - gameCanvas.imgMore.getHeight())/2 + sx_y + i * 26,
										gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight()) == 1
										&& isW == 0)
						{
							soundManage.playHisMusic();
							gotoMoreList(mmm);
						}
						if(isXiuGaiZhiWei && robotol_init.isPointIn(494  - 
								gameCanvas.imgMore.getWidth() - gameCanvas.imgZhiwei.getWidth() - 2, 
								(21 - gameCanvas.imgZhiwei.getHeight())/2 + sx_y + i * 26,
							gameCanvas.imgZhiwei.getWidth(), gameCanvas.imgZhiwei.getHeight()) == 1
							&& isW == 0)
							{
							soundManage.playHisMusic();
							if(isXiuGaiZhiWei){
								gotoZhiWeiList();
							}
						}
					}
					
					robotol_init.cleanPoint();
				}
	
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// The thumb appears only when the list overflows; it is placed from sx_y the same way the
		// other lists do.
		if (count > onePageCount) {
			gameCanvas.roll_hk = 91 -
				(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 11) / temp_w;// 滑块当前位置
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497,
					gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
							.getWidth(), gameCanvas.imgRoll_bz.getHeight(),
					0);// 滚轮
		}
		if(isW == 1) drawZhiWeiList();
	}
	
	/**
	 * Builds the role picker choices as strings: every role number below the viewer's own up to 4,
	 * then union_zhiwei_tichu (62) as the kick choice. For a leader (role 0) that is "1", "2",
	 * "3", "4", "62". Sets isW to 1 so drawViewLianmengInfo draws the picker.
	 */
	static void gotoZhiWeiList()
	{
		T_Vector vec = T_Vector.vec_create();
		LIANMENGMEMBER lianmengmember = (LIANMENGMEMBER)memberVec.elementAt(lianmengMemberSel);

		for(int i = gameCanvas.lianmengZhiwei + 1; i < 5; i++)
		{
			T_Vector.vec_addElement(vec, Integer.toString(i));
		}
		T_Vector.vec_addElement(vec, Integer.toString(union_zhiwei_tichu));

		int size = T_Vector.vec_getSize(vec);
		zhiWeiListArray = new String[size];
		for(int i = 0; i < size; i++){
			zhiWeiListArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		isW = 1;
		zhiWeiSel = 0;
	}

    /**
     * Draws the role picker as a two-column grid sized to the choices. A tap stores zhiWeiSel,
     * zeroes the scroll fields and presses -5, which keyPressedViewLianmengAtt turns into a
     * confirmation and then the role change or kick.
     */
    static void drawZhiWeiList() {
        int r;
        int fw_fh[] = ANI_MAP.getFrameWidthHeight(otherUiModule.aniTeam, 0, 0);
        int fzw = 6;
        int cnt = zhiWeiListArray.length;
        // extra rows beyond the base box height
        if ((cnt - fzw) % 2 == 0) {
            r = (cnt - fzw) / 2;
        } else {
            r = ((cnt - fzw) / 2) + 1;
        }
        int w = 195;
        int h = ((fw_fh[1] + fzw) * r) + 143;
        int x = (Tool.getScreenWidth() - w) / 2;
        int y = (Tool.getScreenHeight() - h) / 2;
        Tool.drawSmallBox(x, y, w, h, 0);
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, ((x + w) - 10) - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        if (robotol_init.isPointIn(((x + w) - 10) - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-7);
            robotol_init.cleanPoint();
        }
        String name = "选择职位";
        int kuang_w = GameFont.stringWidth(name) + 44;
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((w - kuang_w) / 2) + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + kuang_w) - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
        // Same title frame build as drawDSZlist: 34-px caps, 10-px middle tiles and a last partial
        // tile.
        int temp = (kuang_w - 68) / 10;
        for (int i = 0; i < temp; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + 34) + (i * 10), y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
        }
        if ((temp * 10) + 68 < kuang_w) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + 34) + (temp * 10), y + 10, kuang_w - ((temp * 10) + 68), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
        }
        GameFont.drawString(Tool.g1, name, ((w - GameFont.stringWidth(name)) / 2) + x, (y + 10) + ((34 - GameFont.getHeight()) / 2), 10158079);
        int sx_y = y + 46;
        // Row count rounds up, so 5 choices fill 3 rows with the last cell empty.
        r = cnt / 2;
        if (cnt % 2 != 0) {
            r = (cnt / 2) + 1;
        }
        for (int i2 = 0; i2 < r; i2++) {
            for (int j = 0; j < 2; j++) {
                if ((i2 * 2) + j < zhiWeiListArray.length) {
                    Tool.drawItemKuang(x + 16 + (j * 91), ((fw_fh[1] + fzw) * i2) + sx_y, 71, fw_fh[1]);
                    if (zhiWeiListArray.length > 0) {
                        int id = Integer.parseInt(zhiWeiListArray[(i2 * 2) + j]);
                        String str = "";
                        // Role numbers 1 to 4 and the kick id get their labels; any other id draws
                        // an empty string.
                        if (id == 1) {
                            str = "副帮主";
                        } else if (id == 2) {
                            str = "长老";
                        } else if (id == 3) {
                            str = "精英";
                        } else if (id == 4) {
                            str = "帮众";
                        } else if (id == union_zhiwei_tichu) {
                            str = "踢出帮会";
                        }
                        GameFont.drawString(Tool.g1, str, x + 16 + (j * 91) + ((71 - GameFont.stringWidth(str)) / 2), ((((fw_fh[1] + fzw) * i2) + sx_y) + ((fw_fh[1] - GameFont.getHeight()) / 2)) + 0, 16777215);
                    }
                    if (robotol_init.isPointIn(x + 16 + (j * 91), ((fw_fh[1] + fzw) * i2) + sx_y, 71, fw_fh[1]) == 1) {
                        soundManage.playHisMusic();
                        zhiWeiSel = (i2 * 2) + j;
                        gameCanvas.Sx_offY = 0;
                        gameCanvas.Sx_text_y = 0;
                        gameCanvas.hk_offY = 0;
                        gameCanvas.hk_text_y = 0;
                        gameCanvas.isRoll = false;
                        gameCanvas.roll_hk = 0;
                        robotol_init.keyPressed2(-5);
                        robotol_init.cleanPoint();
                    }
                }
            }
        }
        if (robotol_init.isDragIn(x, y + 46, w, 78) == 1) {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }
        if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }
        if (gameCanvas.imgRoll_bz != null) {
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll = false;
            }
            if (!(robotol_init.isPointDown || gameCanvas.hk_text_y == gameCanvas.hk_offY)) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }
        }
    }

    /**
     * Page size from screen height at 25 px per row after 50 px of chrome; a 320-px screen gives
     * 270 / 25 = 10.
     */
    static int getLMMemberOnePageCount() {
        return (Tool.getScreenHeight() - 50) / 25;
    }

    public static void drawViewLianmengJZ() {
    }

    /**
     * Draws a paged view of memberArray. The page shown is the one containing lianmengMemberSel:
     * with 10 rows per page, selection 13 shows rows 10 to 19, or to the end of the array. A
     * second tap on the selected row registers soft key 4, and the page indicator shows
     * currentMemberPage + 1 of maxMemberPage.
     */
    public static void drawViewLianmengMember() {
        int maxSize = 0;
        try {
            int top_width = Tool.getScreenWidth() / 2;
            if (memberArray != null) {
                maxSize = Tool.getArrayCount(memberArray, Tool.sizeof(memberArray));
            }
            int oneRow = 20;
            Tool.drawmenubox1(0, 35, Tool.getScreenWidth(), Tool.getScreenHeight() - 50, 11, 0, true);
            Tool.myDrawText("角色名", (top_width - GameFont.stringWidth("角色名")) >> 1, 55, 255, 255, 0, 0, 0);
            String tempStr = "职位";
            Tool.myDrawText(tempStr, top_width + (((top_width / 2) - GameFont.stringWidth("职位")) / 2), 55, 255, 255, 0, 0, 0);
            int i = (top_width / 2) + top_width;
            Tool.myDrawText("等级", (((top_width / 2) - GameFont.stringWidth("等级")) / 2) + i, 55, 255, 255, 0, 0, 0);
            if (maxSize > 0) {
                int buttonH;
                // Rows per page: screen height minus 110 px of header and footer, over 20 px per
                // row.
                int height = ((Tool.getScreenHeight() - 50) - 60) / oneRow;
                int startCount = (lianmengMemberSel / height) * height;
                if (startCount + height < maxSize) {
                    buttonH = startCount + height;
                } else {
                    buttonH = maxSize;
                }
                int x = 34;
                int left_y = 35 + (GameFont.getHeight() + 30);
                for (int i2 = startCount; i2 < buttonH; i2++) {
                    LIANMENGMEMBER mmm = memberArray[i2];
                    if (robotol_init.isPointIn(x, left_y, (Tool.getScreenWidth() - x) - 5, oneRow) == 1) {
                        soundManage.playHisMusic();
                        if (lianmengMemberSel == i2) {
                            robotol_init.setKeyPoint(4, x, left_y, (Tool.getScreenWidth() - x) - 5, oneRow);
                        } else {
                            lianmengMemberSel = i2;
                        }
                        robotol_init.cleanPoint();
                    }
                    if (i2 == lianmengMemberSel) {
                        Tool.drawSelectRect(30, left_y - 5, (Tool.getScreenWidth() - x) - 5, oneRow, 26373, 1834790, 26373);
                    }
                    Tool.tby_drawpic(robotol_init.wy_vip, 8, left_y - 2, 0, 0, robotol_init.wy_vip.getWidth() / 2, robotol_init.wy_vip.getHeight(), 0);
                    // Tool.getSexColor sets Tool.sex_r/g/b, which the name draw below uses.
                    if (mmm.sex == 1) {
                        Tool.getSexColor(1);
                    } else {
                        Tool.getSexColor(0);
                    }
                    Tool.myDrawText(mmm.name, x, left_y, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
                    Tool.myDrawText(getZhiweiName(mmm.zhiwei), top_width + (((top_width / 2) - GameFont.stringWidth(getZhiweiName(mmm.zhiwei))) / 2), left_y, 255, 255, 255, 0, 0);
                    left_y += oneRow;
                }
                Tool.drawAttributeNumber(0, (Tool.getScreenHeight() - 25) - 15, Tool.getScreenWidth(), 7, maxMemberPage, currentMemberPage + 1, robotol_init.wy_white_number);
            }
            Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps role numbers 0 to 4 to their titles; any other value returns null.
     */
    static String getZhiweiName(byte zhiweiID) {
        String str = null;
        switch (zhiweiID) {
            case 0:
                str = "帮主";
                break;
            case 1:
                str = "副帮主";
                break;
            case 2:
                str = "长老";
                break;
            case 3:
                str = "精英";
                break;
            case 4:
                str = "帮众";
                break;
        }
        return str;
    }

    /**
     * Clears the screen, then draws the top tabs and the info screen.
     */
    public static void drawVIEW_LIANMENG_STATE() {
        Tool.mrc_clearScreen(0, 0, 0);
        drawVIEW_LIANMENG_STATE_TOP();
        drawViewLianmengInfo();
    }

    /**
     * Reads one member record: user and player ids (int32), sex (int8), name, role (int8),
     * contribution (int32), a join-time marker byte, then online flag (int8) and level (int32).
     */
    static LIANMENGMEMBER readLIANMENGMEMBER(NET_DATA nt) {
        LIANMENGMEMBER lmMember = new LIANMENGMEMBER();
        lmMember.userID = Tool.readInt32Module(nt.len);
        lmMember.playerID = Tool.readInt32Module(nt.len);
        lmMember.sex = Tool.readInt8Module(nt.len);
        lmMember.name = Tool.readUTFModule(nt.len);
        lmMember.zhiwei = Tool.readInt8Module(nt.len);
        lmMember.gongxianzhi = Tool.readInt32Module(nt.len);
        // The marker byte is consumed either way; -1 means no join time follows and "0" is stored,
        // any other value means a UTF join time follows.
        if (Tool.readInt8Module(nt.len) == -1) {
            lmMember.joinTime = "0";
        } else {
            lmMember.joinTime = Tool.readUTFModule(nt.len);
        }
        lmMember.isOn = Tool.readInt8Module(nt.len);
        lmMember.level = Tool.readInt32Module(nt.len);
        return lmMember;
    }

    /**
     * Handles a member page reply: stores the page counts, reads the records into memberArray
     * sized exactly to count, returns from waiting and opens a screen depending on state and tab.
     */
    public static void doGET_LIANMENGMEMBER_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        relaseMemberArray();
        lianmengMemberSel = 0;
        maxMemberPage = Tool.readInt32Module(nt.len);
        currentMemberPage = Tool.readInt32Module(nt.len);
        int count = Tool.readInt32Module(nt.len);
        Vector members = new Vector();
        for (int i = 0; i < count; i++) {
            members.addElement(readLIANMENGMEMBER(nt));
        }
        memberArray = new LIANMENGMEMBER[members.size()];
        members.copyInto(memberArray);
        robotol_init.goBack();
        // Outside state 22, tab 0 opens the info screen (appending to memberVec), and tab 2 opens
        // the transfer picker. In state 22 only tab 0 acts, and it empties memberVec first so the
        // list is not doubled.
        if (robotol_init.currentState != 22 && lmTypeSel == 0) {
            gotoVIEW_LIANMENG_STATE();
            lmTypeSel = 0;
        } else if (robotol_init.currentState != 22 && lmTypeSel == 2) {
            gotoDSZlist();
        } else if (lmTypeSel == 0) {
            memberVec.removeAllElements();
            gotoVIEW_LIANMENG_STATE();
        }
    }

    static void relaseMemberArray() {
        memberArray = null;
    }

    /**
     * Sends a member list request under message id t (312 for members, 313 for join requests). The
     * role filter is written as int8, which carries the -1 and 99 values the callers pass.
     */
    public static void sendGET_LIANMENGMEMBER_OL(int t, int lmIndex, int zhiwei, int currentPage, int onePage) {
        int msg = t;
        netDeal.sendGen(msg);
        netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(lmIndex);
        gameCanvas.writeInt8(zhiwei);
        gameCanvas.writeInt32(currentPage);
        gameCanvas.writeInt32(onePage);
        netDeal.sendEnd(1, null);
    }

    /**
     * Drops the notice wrap, the detail info, the member array and both building vectors, then
     * returns from the current state. Callers follow with goBackAll(402), and currentLianmengInfo
     * is null afterwards, so nothing here may draw it until a new detail reply arrives.
     */
    static void exitLianmengState() {
        if (gonghuiStrArray != null) {
            gonghuiStrArray = null;
        }
        currentLianmengInfo = null;
        currentLianmengInfo = null;
        relaseMemberArray();
        releaseLMJZBinArray();
        robotol_init.goBack();
    }

    /**
     * Moves lmTypeSel one step through 3 entries with Tool.arrayIndexPM (direction 1); moving onto
     * tab 1 without a loaded member page requests one.
     */
    public static void lianmengStateRightMove() {
        bin binData = new bin(lmTypeSel);
        Tool.arrayIndexPM(3, 0, binData, (byte) 1);
        lmTypeSel = binData.key;
        if (memberArray == null && lmTypeSel == 1) {
            robotol_init.saveOldState();
            sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
        }
    }

    public static void lianmengStateLeftMove() {
        bin binData = new bin(lmTypeSel);
        Tool.arrayIndexPM(3, 0, binData, (byte) 0);
        lmTypeSel = binData.key;
        if (memberArray == null && lmTypeSel == 1) {
            robotol_init.saveOldState();
            sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
        }
    }

    /**
     * Keys for the building tab: -7 exits the group screens, -5 or -6 opens the building menu,
     * left and right change tabs, up and down move lianmengJZSel over lmjzGNbinArray and drop the
     * cached intro.
     */
    public static void keyPressedViewLianmengJZ(int keyCode) {
        bin binData;
        int count = lmjzGNbinArray.size();
        switch (keyCode) {
            case -7:
                exitLianmengState();
                gameCanvas.goBackAll(402);
                return;
            case -6:
            case -5:
            case 4096:
                gotoLIANMENGJZ_HINT_STATE();
                return;
            case -4:
            case 8192:
                lianmengStateRightMove();
                return;
            case -3:
            case 2048:
                lianmengStateLeftMove();
                return;
            case -2:
            case 32768:
                binData = new bin(lianmengJZSel);
                Tool.arrayIndexPM(count, 0, binData, (byte) 1);
                lianmengJZSel = binData.key;
                if (jzIntro != null) {
                    jzIntro = null;
                    return;
                }
                return;
            case -1:
            case 512:
                binData = new bin(lianmengJZSel);
                Tool.arrayIndexPM(count, 0, binData, (byte) 0);
                lianmengJZSel = binData.key;
                if (jzIntro != null) {
                    jzIntro = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Keys for the member tab: -6 opens the member menu, -5 asks for the selected member's player
     * info, -3/-4 change tabs, up and down move the selection within memberArray, and 2048/8192
     * request the previous or next page.
     */
    static void keyPressedViewLianmengMember(int keyCode) {
        bin binData;
        int count = 0;
        if (memberArray != null) {
            count = Tool.getArrayCount(memberArray, Tool.sizeof(memberArray));
        }
        switch (keyCode) {
            case -7:
                exitLianmengState();
                gameCanvas.goBackAll(402);
                return;
            case -6:
                // Every action here needs at least one loaded member, since lianmengMemberSel
                // indexes memberArray.
                if (count > 0) {
                    gotoLIANMENGMEMBER_HINT_STATE();
                    return;
                }
                return;
            case -5:
            case 4096:
                if (count > 0) {
                    LIANMENGMEMBER m = memberArray[lianmengMemberSel];
                    robotol_init.saveOldState();
                    netDeal.sendGetPlayerNormalInfo(m.userID, m.playerID);
                    return;
                }
                return;
            case -4:
                lianmengStateRightMove();
                return;
            case -3:
                lianmengStateLeftMove();
                return;
            case -2:
            case 32768:
                if (count > 0) {
                    binData = new bin(lianmengMemberSel);
                    Tool.arrayIndexPM(count, 0, binData, (byte) 1);
                    lianmengMemberSel = binData.key;
                    return;
                }
                return;
            case -1:
            case 512:
                if (count > 0) {
                    binData = new bin(lianmengMemberSel);
                    Tool.arrayIndexPM(count, 0, binData, (byte) 0);
                    lianmengMemberSel = binData.key;
                    return;
                }
                return;
            case 2048:
                if (currentMemberPage > 0) {
                    currentMemberPage--;
                    robotol_init.saveOldState();
                    sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, currentMemberPage, getLMMemberOnePageCount());
                    return;
                }
                return;
            case 8192:
                if (currentMemberPage < maxMemberPage - 1) {
                    currentMemberPage++;
                    robotol_init.saveOldState();
                    sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, currentMemberPage, getLMMemberOnePageCount());
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Keys for the info tab. -7 closes the role picker if open, else leaves. -6 opens the info
     * menu. -5 with the picker open applies the chosen role number: the kick id goes through a
     * confirmation to the kick action, and any other id confirms and then sends the role change
     * for the selected memberVec entry.
     */
    public static void keyPressedViewLianmengAtt(int keyCode) {
        switch (keyCode) {
            case -7:
                if (isW == 0) {
                    exitLianmengState();
                    gameCanvas.goBackAll(402);
                    return;
                }
                isW = 0;
                return;
            case -6:
                gotoLIANMENGINFO_HINT_STATE();
                return;
            case -5:
                if (isW == 1) {
                    LIANMENGMEMBER lm = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
                    int id = Integer.parseInt(zhiWeiListArray[zhiWeiSel]);
                    if (id == union_zhiwei_tichu) {
                        // While gameCanvas.isOk is 0 only the prompt is shown; a call with isOk
                        // set performs the action and clears isOk.
                        if (gameCanvas.isOk == 0) {
                            gameCanvas.gotoHint("确定要将此人踢出帮会吗？");
                            return;
                        } else {
                            doHintStateMenu("踢出");
                            gameCanvas.isOk = 0;
                            return;
                        }
                    } else if (gameCanvas.isOk == 0) {
                        gameCanvas.gotoHint(str_zhiWei_info);
                        return;
                    } else {
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        // Closes the picker with -7 first, then sends the player id and the role
                        // number cast to a byte.
                        sendUPDATE_LIANMENG_ZHIWEI_OL(lm.playerID, (byte) id);
                        gameCanvas.isOk = 0;
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Routes keys for state 292 by top tab; tab 3 has no handler here.
     */
    public static void keyPressedVIEW_LIANMENG_STATE(int keyCode) {
        switch (lmTypeSel) {
            case 0:
                keyPressedViewLianmengAtt(keyCode);
                break;
            case 1:
                keyPressedViewLianmengMember(keyCode);
                break;
            case 2:
                keyPressedViewLianmengJZ(keyCode);
                break;
            default:
                break;
        }
    }

	/**
	 * Draws the join request screen: the same left info column as drawViewLianmengInfo and, on the
	 * right, a scrollable memberVec list of applicants. Viewers of this group with role below 3
	 * get agree and refuse buttons on each row; reaching the bottom requests the next page with
	 * message 313.
	 */
	public static void drawVIEW_TEMPLMMEMBER_STATE()
	{
		drawVIEW_LIANMENG_STATE_TOP();

		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_nameBack, 0);
		// 左边------------------------

		// 联盟名
		ANI_MAP.draw(robotol_init.aniUnion, 20, 63, union_logo, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 58, 69, union_nameBack, 0, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.lianMengName,
				(off[0] - GameFont.stringWidth(currentLianmengInfo.lm.lianMengName)) / 2 + 58,
				(off[1] - GameFont.getHeight()) / 2 + 69, 0);

		// 创建者
		ANI_MAP.draw(robotol_init.aniUnion, 21, 103, union_zi_lmcreater, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmcreater, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.ownerName,
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.ownerName)) / 2 + 74,
				(off[1] - GameFont.getHeight()) / 2 + 103, 0);

		// 等级
		ANI_MAP.draw(robotol_init.aniUnion, 21, 126, union_zi_lmlevel, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmlevel, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.level + "级",
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.level + "级")) / 2 + 74,
				(off[1] - GameFont.getHeight()) / 2 + 126, 0);

		// 贡献经验
		ANI_MAP.draw(robotol_init.aniUnion, 21, 147, 83, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_expRed, 0);
		if (currentLianmengInfo.lm.needJianshedu != -1)
		{
			if (currentLianmengInfo.lm.needJianshedu == 0)
			{
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
				int length = 0;
				int length1 = 0;
				long alexp = currentLianmengInfo.lm.currentJianshedu;
				while (alexp > 0)
				{
					length++;
					alexp /= 10;
				}
				if (length == 0)
				{
					length = 1;
				}

				long maxTempExp = currentLianmengInfo.lm.needJianshedu;
				while (maxTempExp > 0)
				{
					length1++;
					maxTempExp /= 10;
				}
				if (length1 == 0)
				{
					length1 = 1;
				}
				// 居中显示 "当前/所需" 数字
				int x = (105 - (length + length1 + 1) * 7 - 4) / 2 + 70;
				int y = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, x, y, imgUnionNum, 7, 12);
				Tool.cutImage(imgUnionNum, length * 7 + x + 2, y, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, (length + 1) * 7 + x + 2, y,
						imgUnionNum, 7, 12);
			}
			else
			{
				int expWidth = currentLianmengInfo.lm.currentJianshedu * 105
						/ currentLianmengInfo.lm.needJianshedu;// 转换后的贡献经验

				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, 0, 0, expWidth, off[1], union_expRed, 0, 0);
				int length = 0;
				int length1 = 0;
				long alexp = currentLianmengInfo.lm.currentJianshedu;
				while (alexp > 0)
				{
					length++;
					alexp /= 10;
				}
				if (length == 0)
				{
					length = 1;
				}

				long maxTempExp = currentLianmengInfo.lm.needJianshedu;
				while (maxTempExp > 0)
				{
					length1++;
					maxTempExp /= 10;
				}
				if (length1 == 0)
				{
					length1 = 1;
				}
				// 居中显示 "当前/所需" 数字
				int x = (105 - (length + length1 + 1) * 7 - 4) / 2 + 70;
				int y = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, x, y, imgUnionNum, 7, 12);
				Tool.cutImage(imgUnionNum, length * 7 + x + 2, y, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, (length + 1) * 7 + x + 2, y,
						imgUnionNum, 7, 12);
			}
		}
		else
		{
			ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
			ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
			Game.gg.setFont(Game.smallFont);
			{
				GameFont.drawString(Tool.g1, "-/-", (105 - GameFont.stringWidth("-/-")) / 2 + 70,
						149, 0x00FFFFFF);
			}
			Game.gg.setFont(Game.font);
		}

		// 联盟公告
		Tool.drawmenubox1(19, 165, 160, 104, 11, 1, true);
		if (gonghuiStrArray == null)
		{
			gonghuiStrArray = Tool.getStringArray(currentLianmengInfo.gonggaoStr, 140);
		}
		Tool.drawIntroBox(gonghuiStrArray, 0, 28, 174, 140, 84, 0, 1);

		if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index)
		{
			if ( robotol_init.isPointIn(19, 165, 160, 104) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
		}

		// 进入联盟领地按钮
		ANI_MAP.draw(robotol_init.aniUnion, 35, 272, union_comeinBH, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_comeinBH, 0);
		if (robotol_init.isPointIn(35, 272, off[0], off[1]) == 1)
		{
			soundManage.playHisMusic();
			doHintStateMenu("进入领地");
			robotol_init.cleanPoint();
		}

		// ----------------------------

		// 右边-----------------------------------
		int box_x = 184;
		int box_y = 67;
		int box_w = 332;
		int box_h = 217;
		int onePageCount = 8;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);

		int count = memberVec.size();
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 312, box_y + 10, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 312, box_y + 195, 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);

		int line_h = 170;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 315, box_y + 23, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 315, box_y + 108, 0, 85,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);

		if (robotol_init.isDragIn(box_x + 13, box_y + 11, box_x + 113, box_y + 136) == 1)
		{
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + ( robotol_init.mouse_off_y * 2);
		}
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(box_x + 308, box_y + 14, gameCanvas.imgRoll_bz.getWidth() + 25, line_h + 18) == 1)
		{
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + (robotol_init.mouse_off_y);
			}
		}
		
		if(robotol_init.mouse_init_y==0)
		{			
			gameCanvas.isRoll=false;
		}

		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY)// 按键松开
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int temp_w = 0;

		if (count > onePageCount)
		{
			// Overflow beyond 8 rows of 21 px with 5-px gaps in a 203-px window, as in the member
			// list.
			temp_w = count * 21 + (count - 1) * 5 - 203;
		}
		if (gameCanvas.isScroll && Game.off_h != 0)
		{
			gameCanvas.Sx_offY += (Game.off_h / 5);
			if (Tool.ABS(Game.off_h / 5) <= 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}

		int sx_y = box_y + 11 + (gameCanvas.Sx_offY) - gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		if (sx_y < box_y - temp_w + 11)
		{

			sx_y = box_y - temp_w + 11;

			if(currentMemberPage<maxMemberPage-1){
				currentMemberPage+=1;
				
				// Join request paging uses message 313, matching the list this screen shows.
				sendGET_LIANMENGMEMBER_OL(313,	currentLianmengInfo.lm.index, -1,
						currentMemberPage, getLMMemberOnePageCount());
			}
			
			if (count <= onePageCount)
			{
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}

		}
		if (sx_y > box_y + 11)
		{

			sx_y = box_y + 11;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}

		}

		Tool.g1.setClip(197, 78, 297, 203);
		int startY = 78 - 26;
		int stopY = 78 + 203;
		for (int i = 0; i < count; i++)
		{
			int rowY = sx_y + i * 26;
			if (rowY >= startY)
			{
				if (rowY > stopY)
				{
					break;
				}

				LIANMENGMEMBER mmm = (LIANMENGMEMBER) memberVec.elementAt(i);

				int col1 = 0x64323232;
				if (i == lianmengMemberSel)
				{
					col1 = 0x64FF0000;
				}
				Tool.fillRect(Tool.g1, 197, sx_y + i * 26, 297, 21, col1);
				Tool.myDrawText(mmm.name, 202, sx_y + i * 26 + (21 - GameFont.getHeight()) / 2, 255, 235, 2,
						0, 0);

				Tool.myDrawText("等级："+mmm.level, 202 + GameFont.stringWidth(mmm.name) + 10,
						sx_y + i * 26 + (21 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
				
				Tool.tby_drawpic(gameCanvas.imgMore, 494 - gameCanvas.imgMore.getWidth()-2,
						sx_y + i * 26 + (21 - gameCanvas.imgMore.getHeight()) / 2, 0, 0,
						gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight(), 0);
				
				// Agree and refuse are drawn only for viewers in this group whose role number is
				// below 3.
				if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && gameCanvas.lianmengZhiwei<3)
				{
					off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_agree, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 495-gameCanvas.imgMore.getWidth()-96,i*26+sx_y+(21-off[1])/2 , union_zi_agree, 0, 0);

					off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_refuse, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 495-gameCanvas.imgMore.getWidth()-52,i*26+sx_y+(21-off[1])/2 , union_zi_refuse, 0, 0);
					
				}
				
				if (robotol_init.isPointIn(197, i * 26 + sx_y, 297, 21) == 1 && isW == 0)
				{
					soundManage.playHisMusic();

					if (lianmengMemberSel != i)
					{
						lianmengMemberSel = i;
					}
					else
					{
						// A second tap on the selected row checks the more icon first, then the
						// agree and refuse buttons, each acting on memberVec at lianmengMemberSel.
						if (robotol_init.isPointIn(494 - gameCanvas.imgMore.getWidth()-2,
								sx_y + i * 26 + (21 - gameCanvas.imgMore.getHeight()) / 2,
								gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight()) == 1
								&& isW == 0)
						{
							gotoMoreList(mmm);
						}
						
						if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && gameCanvas.lianmengZhiwei<3)
						{
							off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_agree, 0);
							if(robotol_init.isPointIn(495-gameCanvas.imgMore.getWidth()-96, i*26+sx_y, off[0] , off[1]) == 1)
							{
								doHintStateMenu("接受请求");
							}
							
							off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_refuse, 0);
							if(robotol_init.isPointIn(495-gameCanvas.imgMore.getWidth()-52, i*26+sx_y, off[0] , off[1]) == 1)
							{
								doHintStateMenu("拒绝请求");
							}
						}

					}
					robotol_init.cleanPoint();
				}

			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		if (count == 0)
		{
			String str="暂无信息";
			Tool.myDrawText(str, 197+(297-GameFont.stringWidth(str))/2, sx_y+(21-GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		}
		
		// Thumb position follows sx_y as in the other lists; it is only drawn when rows overflow.
		if (count > onePageCount)
		{
			gameCanvas.roll_hk = box_y + 24 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 11) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		// --------------------------------------

	}

	/**
	 * Keys for state 293. -7 drops the member array and leaves. -6 opens the accept/refuse menu.
	 * -5 requests the selected applicant's player info. Left and right page with message 312; up
	 * and down move the selection within the count of the latest page.
	 */
	public static void keyPressedVIEW_TEMPLMMEMBER_STATE(int key)
	{
		int count = Tool.getArrayCount(memberArray, Tool.sizeof(memberArray));
		switch (key)
		{
		case -7:
			// The member array is cleared here and again inside exitLianmengState.
			relaseMemberArray();
			exitLianmengState();			
			gameCanvas.goBackAll(402);
			break;
		case -6:
			if (count > 0)
			{
				gotoTEMPLMMEMBER_HINT_STATE();
			}
			break;
		case -5:
		case 4096:
			if (count > 0)
			{
				// lianmengMemberSel indexes into memberVec, which holds every loaded page.
				LIANMENGMEMBER m=(LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
				robotol_init.saveOldState();
				netDeal.sendGetPlayerNormalInfo(m.userID, m.playerID);
			}
			break;
		case -4:
		case 8192:
			if (currentMemberPage < maxMemberPage - 1)
			{
				currentMemberPage++;
				robotol_init.saveOldState();
				sendGET_LIANMENGMEMBER_OL(312,	currentLianmengInfo.lm.index, -1,
						currentMemberPage, getLMMemberOnePageCount());
			}
			break;
		case -3:
		case 2048:
			if (currentMemberPage > 0)
			{
				currentMemberPage--;
				robotol_init.saveOldState();
				sendGET_LIANMENGMEMBER_OL(312,
				currentLianmengInfo.lm.index, -1, currentMemberPage,	 getLMMemberOnePageCount());
			}

			break;
		case -2:
		case 32768:
			if (count > 0)
			{
				bin binData = new bin(lianmengMemberSel);
				Tool.arrayIndexPM(count, 0, binData, (byte) 1);
				lianmengMemberSel = binData.key;
			}

			break;
		case -1:
		case 512:
			if (count > 0)
			{
				bin binData = new bin(lianmengMemberSel);
				Tool.arrayIndexPM(count, 0, binData, (byte) 0);
				lianmengMemberSel = binData.key;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Appends the latest page to memberVec and enters state 293, pushing the old state only when
	 * coming from another state, so paging replies do not stack duplicate states.
	 */
	public static void gotoVIEW_TEMPLMMEMBER_STATE()
	{
		for (int i = 0; i < memberArray.length; i++)
		{
			memberVec.addElement(memberArray[i]);
		}

		if (robotol_init.currentState != 293)
		{
			robotol_init.saveOldState();
		}
		robotol_init.currentState = 293;
	}

	/**
	 * Reads a join request page into memberArray (sized to the reply's count) and shows it through
	 * gotoVIEW_TEMPLMMEMBER_STATE.
	 */
	public static void doGET_TEMPLMMEMBER_LIST_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		
		relaseMemberArray();

		lianmengMemberSel = 0;
		maxMemberPage = Tool.readInt32Module(nt.len);
		currentMemberPage = Tool.readInt32Module(nt.len);
		int count = Tool.readInt32Module(nt.len);
		memberArray = new LIANMENGMEMBER[count];
		for (int i = 0; i < count; i++)
		{
			memberArray[i] = readLIANMENGMEMBER(nt);
		}

		robotol_init.goBack();
		gotoVIEW_TEMPLMMEMBER_STATE();
	}

	// 按当前状态分发按键
	public static void keyPressedLianmengModule(int key)
	{
		// States 294 to 297 share one hint handler; every branch calls keyReleased after handling,
		// and unknown states are ignored.
		switch (robotol_init.currentState)
		{
		case 291:
			keyPressedVIEW_LIANMENG_MANAGE(key);
			robotol_init.keyReleased(key);
			break;
		case 292:
			keyPressedVIEW_LIANMENG_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 293:
			keyPressedVIEW_TEMPLMMEMBER_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 294:
		case 295:
		case 296:
		case 297:
			keyPressedTEMPLMMEMBER_HINT_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 298:
			keyPressedJUANZENG_HUOBI_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 304:
			keyPressedVIEW_LIANMENG_JIANZHU(key);
			robotol_init.keyReleased(key);
			break;
		default:
			break;
		}
	}

/**
 * Alliance module: donation box, hint menus and the actions chosen from them.
 */
   public static void drawLianmengDonation(){
		try {
			int width = GameFont.stringWidth("捐   赠");
			int x = (Tool.getScreenWidth() - width) / 2 - 31;
			int y = (Tool.getScreenHeight() - (robotol_init.wy_button_01_rightleft.getHeight()  * 3)) / 2 - 10;
			int juanzeng_width = width + 62;
			int juanzeng_height = (robotol_init.wy_button_01_rightleft.getHeight() * 3) + 20;
			
			Tool.drawmenubox1(x, y, juanzeng_width, juanzeng_height, 2, 0, true);
			x += 31;
			y += 10;
			for (int i = 0; i < 3; i++) {
				int temp_select;
				if (jz_Select == i) {
					temp_select = 4;
				} else {
					temp_select = 3;
				}
				String temp;
				switch (robotol_init.currentState) {
				case 316:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 317:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 318:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 319:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 320:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				case 321:
					temp = "1000";
					Tool.drawTitle_Frame(temp, x, y + (i * 20), width, 0, temp_select);
					break;
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("取消", 255, 255, 255, 6, 6);
		} catch (Exception e) {
		}
	}
/**
 * Picks the draw routine for the state: 291 management, 292 info, 293 join requests, 294 to 297
 * the hint menu, 298 donations, 304 buildings; other states draw nothing here.
 */
public static void drawLianmenModule() {
	switch (robotol_init.currentState) {
	case 291:
		drawViewLianmenManage();
		break;
	case 292:
		drawVIEW_LIANMENG_STATE();
		break;
	case 293:
		drawVIEW_TEMPLMMEMBER_STATE();
		break;
	case 294:
	case 295:
	case 296:
	case 297:
		drawTEMPLMMEMBER_HINT_STATE();
		break;
	case 298:
		drawJUANZENG_HUOBI_STATE();
		break;
	case 304:
		drawViewLianmenJianZhu();
		break;
	}
}

	/**
	 * Labels for ranking tabs 0 to 2 and columns 3 to 5; other ids return null.
	 */
	static String drawViewLianmengRankingName(int nameid) {
	String str = null;
	switch (nameid) {
	case 0:
		str = "综合实力";
		break;
	case 1:
		str = "联盟战力";
		break;
	case 2:
		str = "联盟发展";
		break;
	case 3:
		str = "名次";
		break;
	case 4:
		str = "名称";
		break;
	case 5:
		str = "积分";
		break;
	}
	return str;

}
// 离开联盟
public static void doTUICHU_LIANMENG_OL(NET_DATA nt) {
	// Reads nothing from the reply; it marks the player as having no group and tears down the
	// group state.
	gameCanvas.lianmengIndex = -1;
	exitLianmengState();
}

	/**
	 * Builds the info menu: join only when the player has no group, enter always, and for members
	 * of this group donate and leave, plus request management when isCanInviteLianmeng is 1 and
	 * notice editing for roles 0 and 1. The menu opens in state 295 whenever it has entries.
	 */
	public static void gotoLIANMENGINFO_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	if (gameCanvas.lianmengIndex == -1) {
		T_Vector.vec_addElement(vec, "申请加入");
	}
	T_Vector.vec_addElement(vec, "进入领地");
	if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
		T_Vector.vec_addElement(vec, "捐赠货币");
		T_Vector.vec_addElement(vec, "退出联盟");
		if (isCanInviteLianmeng == 1) {
			T_Vector.vec_addElement(vec, "请求管理");
		}
		if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
			T_Vector.vec_addElement(vec, "公告管理");// 公会公告使用
		}
	}
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 295;
	}
}

	/**
	 * Only -7 is handled here: it drops the menu labels and returns to the screen that opened the
	 * menu.
	 */
	static void keyPressedTEMPLMMEMBER_HINT_STATE(int keyCode) {
	if (lmHintMenuArray != null) {
		Tool.getArrayCount(lmHintMenuArray, Tool.sizeof(lmHintMenuArray));
	}

	switch (keyCode) {
	case -7:{
		releaselmHintMenuArray();
		robotol_init.goBack();
		}
		break;
	}
}

	/**
	 * Builds the two-entry accept/refuse menu and enters state 294.
	 */
	public static void gotoTEMPLMMEMBER_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	T_Vector.vec_addElement(vec, "接受请求");
	T_Vector.vec_addElement(vec, "拒绝请求");
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 294;
	}
}

	/**
	 * Builds the building menu for members of this group with role below 3: upgrade only for roles
	 * 0 and 1, collect only when currentLmJz_bin.remainMin is 0. With no entries no state change
	 * happens.
	 */
	static void gotoLIANMENGJZ_HINT_STATE() {
	T_Vector vec = T_Vector.vec_create();
	lmHintSel = 0;
	if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
		if (gameCanvas.lianmengZhiwei < 3) {
			if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
				T_Vector.vec_addElement(vec, "建筑升级");
			}
			if (currentLmJz_bin.remainMin == 0) {
				T_Vector.vec_addElement(vec, "采集资源");
			}
		}
	}
	int size = T_Vector.vec_getSize(vec);
	if (size != 0) {
		robotol_init.saveOldState();
		lmHintMenuArray = new String[size];
		for (int i = 0; i < size; i++) {
			String str = (String) T_Vector.vec_elementAt(vec, i);
			lmHintMenuArray[i] = str;
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.currentState = 297;
	}
}

    /**
     * Sizes the menu from the widest label plus 40 px and one font height per entry plus 20 px,
     * placed 10 px from the left and 20 px above the bottom.
     */
    public static void drawTEMPLMMEMBER_HINT_STATE() {
	int index = gameCanvas.getLongestStrIndex(lmHintMenuArray);
	String sss = lmHintMenuArray[index];
	int count = Tool.getArrayCount(lmHintMenuArray, Tool.sizeof(lmHintMenuArray));
	int w = GameFont.stringWidth(sss);
	int h = GameFont.getHeight();
	int allWidth = w + 40;
	int allHeight = count * h + 20;
	bin binData = new bin(lmHintSel);
	gameCanvas.drawSelectRectStr(lmHintMenuArray, 10, Tool.getScreenHeight() - allHeight - 20, allWidth, allHeight, binData);
	Tool.drawButton(1, 1);
}

/**
 * Sets the selected member's role in memberArray from the int32 in the reply, then returns.
 */
public static void doUP_ZHIWEI_OL(NET_DATA nt) {
	netDeal.receiveInit(nt);
	int currentZhiwe = Tool.readInt32Module(nt.len);
	memberArray[lianmengMemberSel].zhiwei = (byte) currentZhiwe;
	robotol_init.goBack();
}

/**
 * Builds the member menu; chat and status always, and for roles 0 and 1 in this group promote,
 * demote and kick. The self check compares only the player id.
 */
static void gotoLIANMENGMEMBER_HINT_STATE() {
	LIANMENGMEMBER lm = memberArray[lianmengMemberSel];
	if (lm.playerID == genData.loginInfo.playerID) {
		gameCanvas.addAutoHintInGame("目标是自己");
		return;
	} else {
		T_Vector vec = T_Vector.vec_create();
		lmHintSel = 0;
		T_Vector.vec_addElement(vec, "聊天");
		T_Vector.vec_addElement(vec, "人物状态");
		if (gameCanvas.lianmengIndex != -1) {
			if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index) {
				if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
					T_Vector.vec_addElement(vec, "升职");
					T_Vector.vec_addElement(vec, "降职");
					T_Vector.vec_addElement(vec, "踢出");
				}
			}
		}
		int size = T_Vector.vec_getSize(vec);
		if (size != 0) {
			robotol_init.saveOldState();
			lmHintMenuArray = new String[size];
			for (int i = 0; i < size; i++) {
				String str = (String) T_Vector.vec_elementAt(vec, i);
				lmHintMenuArray[i] = str;
			}
			T_Vector.vec_removeAllElements(vec);
			robotol_init.currentState = 296;
		}
	}
}

/**
 * Reloads the join request list with message 313 after the reply.
 */
public static void doNO_NEWMEMBER_OL(NET_DATA nt) {
	netDeal.receiveInit(nt);
	robotol_init.goBack();
	robotol_init.saveOldState();
	sendGET_LIANMENGMEMBER_OL(313, currentLianmengInfo.lm.index, -1, -1,
			getLMMemberOnePageCount());
}

/**
 * Runs the action behind a menu label. Confirmed actions share one pattern: while gameCanvas.isOk
 * is 0 only a prompt is shown; a call with isOk set sends the request and clears isOk. Most
 * actions close the menu with -7 and push a waiting state before sending.
 */
public static void doHintStateMenu(String str) {
	LIANMENGMEMBER lm;
	if (Tool.mrc_strcmp(str, "公告管理") == 0) {// 公告管理
		robotol_init.keyPressed2(-7);
		myForm.gotoMyForm(null, 0, 50, 17);
		if (robotol_init.inputTxt.equals("")) {
			currentLianmengInfo.gonggaoStr = robotol_init.inputTxt;
		}
	} else if (Tool.mrc_strcmp(str, "采集资源") == 0) {// 采集资源
		robotol_init.keyPressed2(-7);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(325, lianmengJZSel);
	} else if (Tool.mrc_strcmp(str, "捐赠货币") == 0) {// 捐赠货币
		robotol_init.keyPressed2(-7);
		gotoJUANZENG_HUOBI_STATE();
	} else if (Tool.mrc_strcmp(str, "建筑升级") == 0) {// 建筑升级
		// A building flagged as not upgradable shows a hint and stops before any prompt.
		if (currentLmJz_bin.isCanLevelUP == 0) {
			gameCanvas.addAutoHintInGame("不能继续升级！");
			return;
		}
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定对此建筑进行升级？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(323, currentLmJz_bin.id);
		}
	} else if (Tool.mrc_strcmp(str, "进入领地") == 0) {// 进入领地
		// Entry is refused while on the battlefield map or while in a team but not its leader.
		if (gameCanvas.currentScenceID == gameCanvas.zhanchangMapID) {
			robotol_init.keyPressed2(-7);
			gameCanvas.addAutoHintInGame("战场中，不能进入联盟!");
			return;
		}
		if (teamManage.isTeamMemberNotLeader()) {
			robotol_init.keyPressed2(-7);
			gameCanvas.addAutoHintInGame("组队中，不能进入联盟!");
			return;
		}
		if (gameCanvas.lianmengIndex != currentLianmengInfo.lm.index) {
			// With both entry fees at 0 or less, entry needs no confirmation; otherwise the prompt
			// lists only the positive fees.
			if (currentLianmengInfo.enterMoney <= 0 && currentLianmengInfo.enterNengliangkuai <= 0) {
				enterLianmeng();
			} else {
				if (gameCanvas.isOk == 0) {
					StringBuffer hintStr = new StringBuffer();
					hintStr.append("进入此联盟，您需要支付费用 ");
					String temp;
					if (currentLianmengInfo.enterMoney > 0) {
						temp = strDo.intToStr(currentLianmengInfo.enterMoney);
						hintStr.append("#【金钱 ");
						hintStr.append(temp);
						hintStr.append("】/ ");
					}
					if (currentLianmengInfo.enterNengliangkuai > 0) {
						temp = strDo.intToStr(currentLianmengInfo.enterNengliangkuai);
						hintStr.append("#【能量块 ");
						hintStr.append(temp);
						hintStr.append("】/ ");
					}
					hintStr.append(" 是否确定？");
					gameCanvas.gotoHint(hintStr.toString());
				} else {
					gameCanvas.isOk = 0;
					enterLianmeng();
				}
			}
		} else {
			enterLianmeng();
		}
	} else if (Tool.mrc_strcmp(str, "聊天") == 0){// 联盟 - 成员 - 聊天
		lm = memberArray[lianmengMemberSel];
		robotol_init.keyPressed2(-7);
		chatModule.gotoSanString(0, 4, lm.userID, lm.playerID, lm.name);
	}
	// This second chain is separate from the one above; no label matches both, so at most one
	// action runs.
	if (Tool.mrc_strcmp(str, "升职") == 0) {// 升职
		lm = memberArray[lianmengMemberSel];
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定提升此玩家职位？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(317, lm.playerID);
		}
	} else if (Tool.mrc_strcmp(str, "申请加入") == 0) {// 申请加入
		// Joins currentlm, the group picked in drawUnion, not currentLianmengInfo.
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(310, currentlm.index);
	}  else if (Tool.mrc_strcmp(str, "降职") == 0) {// 降职
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberArray[lianmengMemberSel];
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定下降此玩家职位？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(318, lm1.playerID);
		}
	} else if (Tool.mrc_strcmp(str, "退出联盟") == 0) {// 退出联盟
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定退出帮会？");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(319, 0);
		}
	} else if (Tool.mrc_strcmp(str, "请求管理") == 0) {// 请求管理
		robotol_init.saveOldState();
		sendGET_LIANMENGMEMBER_OL(313, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
	} else if (Tool.mrc_strcmp(str, "踢出") == 0) {// 踢出
		// Kick, accept and refuse read memberVec at lianmengMemberSel, while chat, promote and
		// demote read memberArray.
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.keyPressed2(-7);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(316, lm1.playerID);
	} else if (Tool.mrc_strcmp(str, "接受请求") == 0) {// 接受请求
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(314, currentLianmengInfo.lm.index, lm1.playerID);
	} else if (Tool.mrc_strcmp(str, "拒绝请求") == 0) {// 拒绝请求
		LIANMENGMEMBER lm1 = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
		robotol_init.saveOldState();
		netDeal.sendMakeFriendAnswer(315, currentLianmengInfo.lm.index, lm1.playerID);
	} else if (strDo.indexOf("解散公会", str, 0) != -1) {// 解散公会
		// Disband asks twice: the first prompt, then (isOk set, isOk2 0) a second prompt that sets
		// isOk2; the call after that clears both flags and sends 306.
		if (gameCanvas.isOk == 0 && gameCanvas.isOk2 == 0) {
			gameCanvas.gotoHint("解散帮会后此帮会所有数据都将被清除，确认要这么做吗？");
		} else {
			gameCanvas.isOk = 0;
			if (gameCanvas.isOk2 == 0) {
				gameCanvas.gotoHint("是否确定解散您的帮会？");
				gameCanvas.isOk2 = 1;
			} else {
				gameCanvas.isOk2 = 0;
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(306, 0);
			}
		}
	} else if (strDo.indexOf("转让公会", str, 0) != -1) {// 转让公会
		// Transfer names currentLianmengMember in the prompt; once confirmed it closes the picker
		// and sends that member's ids.
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("是否确定转让您的帮会给" + currentLianmengMember.name + "？");
		} else {
			isW = 0;
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			sendZHUANRANG_LIANMENG_OL(currentLianmengMember.userID, currentLianmengMember.playerID);
		}
	}
}

   static void releaselmHintMenuArray() {
	if (lmHintMenuArray != null) {
		lmHintMenuArray = null;
	}
}
   /**
    * Pushes a waiting state and asks to enter the territory of the shown group;
    * doENTER_LIANMENG_OL handles the reply.
    */
   static void enterLianmeng() {
	robotol_init.saveOldState();
	netDeal.sendAddChenghao2Ol(321, currentLianmengInfo.lm.index);
}

	////////////////////////////////业盟img//////////////////////////////////////
	static Image imgUnionNum;
	static Image imgUnionButton;// 菜单按钮

	////////////////////////////////业盟自己/////////////////////////////////////
	static LMJZ_BIN currentLmJz_bin;

	/**
	 * Updates the group's silver after a donation: the int64 is stored as both score and lm.silver
	 * so the brief panel shows the new total.
	 */
	static void doLIANMENG_JUANZENG_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		long score = Tool.readInt64Module(nt.len);
		// the second value is read and ignored
		Tool.readInt32Module(nt.len);
		currentLianmengInfo.score = score;// 这里的score表示银币的数量
		currentLianmengInfo.lm.silver = currentLianmengInfo.score;
		robotol_init.goBack();
	}

	/**
	 * Replaces the notice only when one was already loaded, and drops the cached wrap so the next
	 * draw rewraps it.
	 */
	public static void doUPDATE_LMGONGGAO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		String gonggaoStr = Tool.readUTFModule(nt.len);
		robotol_init.goBack();
		if (currentLianmengInfo.gonggaoStr != null) {
			currentLianmengInfo.gonggaoStr = null;
			currentLianmengInfo.gonggaoStr = gonggaoStr;
			if (gonghuiStrArray != null) {
				gonghuiStrArray = null;
			}
		}
	}

	/**
	 * Unwinds to state 20, then reads map id, x, y and direction and loads that scene; x and y are
	 * converted by the map before use.
	 */
	public static void doENTER_LIANMENG_OL(NET_DATA nt) //////////////////
	{
		netDeal.receiveInit(nt);
		gameCanvas.goBackAll(20);
		int mapID = Tool.readInt32Module(nt.len);
		int x = Tool.readInt32Module(nt.len);
		int y = Tool.readInt32Module(nt.len);
		int dir = Tool.readInt32Module(nt.len);
		gameCanvas.initScene(mapID, gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), dir);
	}

	/**
	 * Applies a resource collection: stores the remaining wait on the current building and adds
	 * value to the resource chosen by type 0, 1 or 2; other types and a missing detail record add
	 * nothing.
	 */
	static void doCAIJI_OL(NET_DATA NT) {

		netDeal.receiveInit(NT);

		int remainTime = Tool.readInt32Module(NT.len);
		int value = Tool.readInt32Module(NT.len);
		byte zyType = Tool.readInt8Module(NT.len);
		currentLmJz_bin.remainMin = remainTime;
		robotol_init.goBack();
		if (currentLianmengInfo != null) {
			switch (zyType) {
			case 0:
				currentLianmengInfo.hjzy += value;
				break;
			case 1:
				currentLianmengInfo.xpzy += value;
				break;
			case 2:
				currentLianmengInfo.jtzy += value;
				break;
			}
		}
	}

	/**
	 * Empties both building vectors; callers refill lmjzGNbinArray from the next building reply.
	 */
	public static void releaseLMJZBinArray()
	{
		lmjzGNbinArray.removeAllElements();
		lmjzZYbinArray.removeAllElements();
	}

	/**
	 * Zeroes every donation amount and selection, then pushes the state and enters 298.
	 */
	public static void gotoJUANZENG_HUOBI_STATE() {
		jzMoney = 0;
		jzNengliangkuai = 0;
		jzScore = 0;
		jzSel = 0;
		jzHejing = 0;
		jzJingti = 0;
		jzXinpian = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 298;
	}

	/**
	 * Draws the donation screen: a currency box with three rows and a resource box with three
	 * rows, a donate button per row highlighted at jzSel, and the player's money, energy and score
	 * along the bottom. Exceptions are swallowed so a missing image only skips the rest of the
	 * frame.
	 */
	public static void drawJUANZENG_HUOBI_STATE() {
		try {
			int show_x = 20, Down_Height = 85, Up_Height = Down_Height;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			// draw_title
			gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("\u6350\u8d60\u8d44\u6e90",
					(Tool.getScreenWidth() - GameFont.stringWidth("\u6350\u8d60\u8d44\u6e90")) >> 1, 7, 255, 255, 255, 0, 0);
			// draw_windows
			int x = 0, y = 12 + 16, temp_y;
			Tool.drawmenubox1(x, y, Tool.getScreenWidth(), Tool.getScreenHeight() - 50, 11, 0, true);
			// draw_input_info
			x = (Tool.getScreenWidth() - GameFont.stringWidth("\u8d27  \u5e01"))
					>> 1;
			y += 10;
			Tool.drawTitle_Frame("\u8d27\u5e01", x, y,
					GameFont.stringWidth("\u8d27  \u5e01"), 0,
					3);
			y += 25;
			Tool.drawTitle_Frame("\u8d44\u6e90", x, 153, GameFont
					.stringWidth("\u8d44  \u6e90"), 0, 3);
			// 画矩形着色
			for (int i = 0; i < 2; i++) {
				// The first box follows the header at y; the second is fixed at 178.
				temp_y = i > 0 ? 178 : y;
				Tool.drawmenubox1(show_x, temp_y, Tool.getScreenWidth() - (show_x << 1),
						Down_Height, 2, 0, true);
			}
			int sx = 10, sy = Tool.getScreenHeight() - 42;
			// 金币
			for (int i = 0; i < 3; i++) {
				// Each coin is a third of the wy_gold_coin strip: row 0 uses the first third, row
				// 1 the last third and row 2 the middle third.
				int temp;
				if (i == 0) {
					temp = 0;
				} else if (i == 1) {
					temp = robotol_init.wy_gold_coin.getWidth() / 3 * 2;
				} else {
					temp = robotol_init.wy_gold_coin.getWidth() / 3;
				}
				Tool.tby_drawpic(robotol_init.wy_gold_coin, 30, i * 25 + 73, temp, 0,
						robotol_init.wy_gold_coin.getWidth() / 3, robotol_init.wy_gold_coin.getHeight(), 0);
				// bottom row of currency icons
				Tool.tby_drawpic(robotol_init.wy_gold_coin, (Tool.getScreenWidth() - 20) * i / 3 + sx,
						sy, temp, 0, robotol_init.wy_gold_coin.getWidth() / 3, robotol_init.wy_gold_coin.getHeight(), 0);
			}
			// 资源币
			for (int i = 0; i < 3; i++) {
				Tool.tby_drawpic(robotol_init.wy_resource_coin,
						30,
						(robotol_init.wy_resource_coin.getHeight() + 10) * i + 188,
						robotol_init.wy_resource_coin.getWidth() / 3 * i, 0,
						robotol_init.wy_resource_coin.getWidth() / 3, robotol_init.wy_resource_coin
								.getHeight(), 0);
			}
			int temp_ch;
			for (int i = 0; i < 6; i++) {
				if (jzSel == i) {
					temp_ch = 2;
				} else {
					temp_ch = 1;
				}
				x = i <= 2 ? 48 : 65;
				// Currency rows are 25 px apart from y 75; resource rows start Up_Height (85)
				// lower, so row 3 lands at 190.
				y = i <= 2 ? (i * 25)+63 +12: ((i - 3) * 25) + 63 +42 + Up_Height;
				Tool.myDrawText(draw_juankuan_name(i), x, y, 255, 255, 255, 0, 0);
				x = (Tool.getScreenWidth() / 3) * 2 + 10;
				// Donate buttons sit 7 px above their labels for currency rows and 6 px above for
				// resource rows.
				y = i <= 2 ? (i * 25)+63 +5 : ((i - 3) * 25) + 63 +36 + Up_Height;
				Tool.drawTitle_Frame("\u6350\u8d60", x, y, GameFont.stringWidth("\u6350\u8d60"), 0, temp_ch);
			}
			gameCanvas.drawNumber2(gameCanvas.money, 13, 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			gameCanvas.drawNumber2(gameCanvas.nengliangKuai, 13, ((Tool.getScreenWidth() - 20) / 3)
					+ 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			gameCanvas.drawNumber2(gameCanvas.leitaiScore, 13, (((Tool.getScreenWidth() - 20) / 3) * 2)
					+ 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			// draw_command
			Tool.drawTextButton("\u67e5\u770b\u6350\u8d60\u5956\u52b1", 255, 255, 255,
					5, 5);
			Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255,
					6, 6);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the row label for donation rows 0 to 5; any other value returns null.
	 */
	public static String draw_juankuan_name(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "\u6e38\u620f\u5e01-\u81f3\u5c111000";
			break;
		case 1:
			str = "\u80fd\u91cf\u5757-\u81f3\u5c1110";
			break;
		case 2:
			str = "\u70b9 \u5238-\u81f3\u5c1110";
			break;
		case 3:
			str = "\u80fd\u91cf\u6676\u4f53";
			break;
		case 4:
			str = "\u667a\u80fd\u82af\u7247";
			break;
		case 5:
			str = "\u7279\u7b49\u5408\u91d1";
			break;
		}
		return str;
	}

	/**
	 * Keys for state 298: up and down move jzSel over six rows, -7 goes back, -6 shows the reward
	 * table, and -5 opens the input form that belongs to the selected row.
	 */
	public static void keyPressedJUANZENG_HUOBI_STATE(int keyCode) {

		switch (keyCode) {
		case 512:
		case -1: {
			bin BIN = new bin(jzSel);
			Tool.arrayIndexPM(6, 0, BIN, (byte) 0);
			jzSel = BIN.key;
		}
			break;
		case -2:
		case 32768: {
			bin BIN = new bin(jzSel);
			Tool.arrayIndexPM(6, 0, BIN, (byte) 1);
			jzSel = BIN.key;
		}
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -6:
			doViewJuanZengjiangli();
			break;
		case -5:
		case 4096:
			switch (jzSel) {
			case 0:
				myForm.gotoMyForm(null, 1, 7, 18);
				break;
			case 1:
				myForm.gotoMyForm(null, 1, 7, 19);
				break;
			case 2:
				myForm.gotoMyForm(null, 1, 7, 20);
				break;
			case 3:
				myForm.gotoMyForm(null, 1, 6, 22);
				break;
			case 4:
				myForm.gotoMyForm(null, 1, 6, 23);
				break;
			case 5:
				myForm.gotoMyForm(null, 1, 6, 24);
				break;
			}
			break;
		}
	}
	
	/**
	 * Builds a hint listing the six amount and reward pairs from the detail reply, separated by
	 * '&' line breaks, appends one closing line and shows it for 70 frames.
	 */
	static void doViewJuanZengjiangli(){
		StringBuffer str = new StringBuffer();
		String temp = strDo.intToStr(moneyDuihuan);
		str.append(temp);
		str.append(" \u91d1\u94b1");
		temp = strDo.intToStr(moneyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(nengliangkuaiDuihuan);
		str.append(temp);
		str.append(" \u80fd\u91cf\u5757");
		temp = strDo.intToStr(nengliangkuaiDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(scoreDuihuan);
		str.append(temp);
		str.append(" \u70b9\u5238");
		temp = strDo.intToStr(scoreDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(hjzyDuihuan);
		str.append(temp);
		str.append(" \u5408\u91d1\u8d44\u6e90");
		temp = strDo.intToStr(hjzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(jtzyDuihuan);
		str.append(temp);
		str.append(" \u6676\u4f53\u8d44\u6e90");
		temp = strDo.intToStr(jtzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(xpzyDuihuan);
		str.append(temp);
		str.append(" \u82af\u7247\u8d44\u6e90");
		temp = strDo.intToStr(xpzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		str.append("\u591a\u4f59\u90e8\u5206\u5c06\u4f1a\u9000\u8fd8!");
		gameCanvas.addAutoHintInGame(str.toString());
		gameCanvas.maxAutoHintFrame = 70;
	}

	/**
	 * Moves jz_Select over three rows or goes back on -7.
	 */
	public static void keyPressedJUANZENG_STATE(int keyCode) {
		switch (keyCode) {
		case 512:
		case -1: {
			bin BIN = new bin(jz_Select);
			Tool.arrayIndexPM(3, 0, BIN, (byte) 0);
			jz_Select = BIN.key;
		}
			break;
		case -2:
		case 32768: {
			bin BIN = new bin(jz_Select);
			Tool.arrayIndexPM(3, 0, BIN, (byte) 1);
			jz_Select = BIN.key;
		}
			break;
		case -7:
			robotol_init.goBack();
			break;
		default:
			break;
		}
	}

	///////////////////////////////////////////////////
	static void initUnionImage() {
		robotol_init.ani_union_icon[0] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[0], "chengGuan.ani");
		robotol_init.ani_union_icon[1] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[1], "rubang.ani");
		robotol_init.ani_union_icon[2] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[2], "bangGuan.ani");
		robotol_init.ani_union_icon[3] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[3], "jianzhu.ani");
		robotol_init.aniUnion = ANI_MAP.loadAni(robotol_init.aniUnion, "union.ani");
		robotol_init.aniUnionGuoKu = ANI_MAP.loadAni(robotol_init.aniUnionGuoKu, "banghui.ani");
		robotol_init.aniUnionJianZhu = ANI_MAP.loadAni(robotol_init.aniUnionJianZhu, "union_jianzhu.ani");
		imgUnionButton = Tool.createImage(imgUnionButton, "union_button.png");
		imgUnionNum = Tool.createImage(imgUnionNum, "banghui_num.png");
		gameCanvas.imgZhiwei = Tool.createImage( gameCanvas.imgZhiwei, "player_ui_13.png");
		gameCanvas.imgMore = Tool.createImage( gameCanvas.imgMore, "player_ui_14.png");
		gameCanvas.imgItem = Tool.createImage( gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");
		gameCanvas.imgZi_arrange =  Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
		gameCanvas.imgChaKan =  Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
		gameCanvas.imgSmallList =  Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
	}
	/////////////////////////////////////////////////////////////////////

	static void releaseUnionImage() {
		for (int i = 0; i < robotol_init.ani_union_icon.length; i++) {
			ANI_MAP.release(robotol_init.ani_union_icon[i]);
			robotol_init.ani_union_icon[i] = null;
		}
		ANI_MAP.release(robotol_init.aniUnion);
		robotol_init.aniUnion = null;
		robotol_init.aniUnionGuoKu = null;
		gameCanvas.aniYuanBao = null;
		robotol_init.aniUnionJianZhu = null;
		ANI_MAP.release(gameCanvas.aniPackageK);
		imgUnionButton = null;
		gameCanvas.aniPackageK = null;
		ANI_MAP.release(robotol_init.aniPicture);
		robotol_init.aniPicture = null;
		gameCanvas.imgZhiwei = null;
		gameCanvas.imgMore = null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney = null;
		ANI_MAP.release(gameCanvas.aniSmallYuanBao);
		gameCanvas.aniSmallYuanBao = null;
		gameCanvas.imgZi_arrange = null;
		gameCanvas.imgChaKan = null;
		gameCanvas.imgSmallList=null;
		gameCanvas.aniSmallYuanBao = null;
	}

	/**
	 * Search fields offered by drawLianMengSearch; search_sel indexes it, and the chosen string is
	 * sent as the field.
	 */
	static String[] str_select = { "帮会等级", "藏经阁等级", "炼器坊等级", "灵宝阁等级", "星月楼等级" };

	/**
	 * Draws the group list screen: an info panel for currentlm, a create or own-group button, a
	 * search button, the scrollable lmVec list with load-more paging, and the create or search
	 * popup chosen by isW. Returns at once when the union assets are not loaded.
	 */
	static void drawUnion() {

		if (robotol_init.aniUnion == null) {
			robotol_init.goBack();
			return;
		}

		if (jianghuManage.drawJianghuTopUi()) {
			return;
		}

		Tool.drawmenubox1(19, 70, 159, 199, 11, 1, true);

		// With no chosen group, the first list entry becomes currentlm so the panel fills on the
		// next frame.
		if (currentlm != null) {
			String temp = strDo.StrAddStrNoMalloc(currentlm.lianMengName, "&");//名称
			temp = strDo.StrAddStrNoMalloc(temp, "等级：" + currentlm.level + "级");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "人数：#ffffff" + currentlm.memberCount + "/" + currentlm.maxMemberCount + "#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "建设度：");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "#ffffff" + currentlm.currentJianshedu + "/" + currentlm.needJianshedu + "#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "税率：#ffffff" + currentlm.shuilv + "%#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "资金");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "<yin> " + Tool.getCoreMoney((int) currentlm.silver));
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "<tong> " + Tool.getCoreMoney((int) currentlm.copper));
			String[] str_union = Tool.breakLongString(temp, Tool.getScreenWidth(), GameFont.getHeight(), null, null, null);
			for (int i = 0; i < Tool.getArrayCount(str_union, 0); i++) {
				Tool.drawChatInfomation(str_union[i], 27, (GameFont.getHeight() + 3) * i + 80, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
			}
		} else//把弹出对其中联盟信息
		{

			int size = lmVec.size();
			if (size > 0) {
				currentlm = (LIANMENG) lmVec.elementAt(0);//把弹出对其中联盟信息
			}
		}

		int col = 0x64323232;
		// Players without a group see a create button that presses -6; members see their own group
		// button, which requests its details with 311 on tab 0.
		int imgUnion = union_zi_unionWeb;
		if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
		{
			imgUnion = union_zi_createUnion;
		}

		//绘制联盟网站
		Tool.fillRect(Tool.g1, 20, Tool.getScreenHeight() - 44, 73, 29, col);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, imgUnion, 0);
		ANI_MAP.draw(robotol_init.aniUnion, (73 - off[0]) / 2 + 20, (Tool.getScreenHeight() - 44) + (29 - off[1]) / 2, imgUnion, 0, 0);
		if (robotol_init.isPointIn(20, Tool.getScreenHeight() - 44, 73, 29) == 1 && isW == 0) {
			soundManage.playHisMusic();

			if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
			{

				robotol_init.keyPressed2(-6);
			} else {
				lmTypeSel = 0;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(311, gameCanvas.lianmengIndex);//查看自己联盟信息
			}
			robotol_init.cleanPoint();
		}
		//绘制搜索
		Tool.fillRect(Tool.g1, 104, Tool.getScreenHeight() - 44, 73, 29, col);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_searchUnion, 0);
		ANI_MAP.draw(robotol_init.aniUnion, (73 - off[0]) / 2 + 104, (Tool.getScreenHeight() - 44) + (29 - off[1]) / 2, union_zi_searchUnion, 0, 0);
		if (robotol_init.isPointIn(104, Tool.getScreenHeight() - 44, 73, 29) == 1 && isW == 0) {
			soundManage.playHisMusic();
			// Opens the search popup with an empty keyword; search_sel stays -1 until a field is
			// picked.
			isW = 2;
			str_keyWord = null;
			search_sel = -1;
			robotol_init.cleanPoint();
		}

		//List box 
		int box_x = 19 + 165;
		int box_y = 70;
		int box_w = 331;
		int box_h = 235;

		//滚动条  
		int onePageCount = 7;

		int count = lmVec.size();//获得联盟信息的数量

		//绘制信息框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 496, 81, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 496, 276, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);

		int line_h = 178;
		int temp_w = 0;
		// Overflow beyond 7 rows of 26 px with 5-px gaps in a 212-px window: 14 rows give 364 + 65
		// - 212 = 217.
		if ((count > onePageCount)) {
			temp_w = count * 26 + (count - 1) * 5 - 212;
		}

		//绘制背景滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 96, 0, 0, gameCanvas.imgRoll_line.getWidth(), 89, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 185, 0, 89, gameCanvas.imgRoll_line.getWidth(), 89, 0);
		if (robotol_init.isDragIn(196, 81, 297, 212) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (((robotol_init.isPointDown) == false) && (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(492, 87, (gameCanvas.imgRoll_bz.getWidth() + 25), 196) == 1) {
			if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (((robotol_init.isPointDown) == false) && (gameCanvas.hk_text_y != gameCanvas.hk_offY)) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;

			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		int sx_y = ((81) + (gameCanvas.Sx_offY) - (gameCanvas.hk_offY) * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		if (sx_y < (81 - temp_w)) {
			sx_y = (81 - temp_w);

			// While pages remain, the next page is fetched either as the plain list (search_sel
			// -1) or as a search with the chosen field.
			if (cLMPage < maxLMPage - 1) {
				cLMPage++;
				//发送读取下页面的查询数字
				byte rt = (byte) 1;
				// A null or empty keyword marks the request as having no text (rt = -1); a plain
				// list request goes out whenever no search field is chosen.
				if (str_keyWord == null || (Tool.mrc_strcmp(str_keyWord, "") == 0)) {
					rt = -1;
				}
				robotol_init.saveOldState();
				if (search_sel == -1) {
					sendGET_LIANMENG_LIST_OL(cLMPage, getLianMengOnePageCount());
				} else {
					netDeal.sendSEARCH_LM_OL(rt, str_keyWord, str_select[search_sel], cLMPage, getLianMengOnePageCount());
				}

			}

			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
			}
		}
		if (sx_y > 81) {
			sx_y = (box_y + 11);

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
			}
		}

		Tool.g1.setClip(196, 81, 297, 212);
		// Rows sit 31 px apart; every row is drawn and the clip hides those outside the window.
		for (int i = 0; i < count; i++) {

			//读取联盟的信息
			LIANMENG lm_lb = (LIANMENG) lmVec.elementAt(i);
			int col1 = 0x64323232;
			Tool.fillRect(Tool.g1, 196, sx_y + i * 31, 297, 26, col1);//选择的最表的框
			// The selected row shows the bright level, enter and apply frames; apply appears only
			// for players without a group.
			if (i == union_sel) {
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_level, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 94, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_level, 0, 0);
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_comein, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 162, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_comein, 0, 0);
				if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
				{
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 196 + 233, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_apply, 0, 0);
				}
			} else {
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_level, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 94, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_level, 0, 0);
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_comein, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 162, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_comein, 0, 0);
				if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
				{
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_apply, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 196 + 233, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_apply, 0, 0);
				}
			}

			//联盟名字
			Tool.myDrawText(lm_lb.lianMengName, 202, sx_y + 9 + i * 31, 255, 235, 2, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_level, 0);
			Tool.myDrawText(lm_lb.level + "", 196 + 94 + off[0], sx_y + 9 + i * 31, 255, 235, 2, 0, 0);
			//联盟等级
			//如果进入
			if (robotol_init.isPointIn(196, sx_y + i * 31, 297, 26) == 1 && isW == 0) {
				soundManage.playHisMusic();

				// A first tap selects the row and makes it currentlm; a second tap can apply (no
				// group) or view the group's details with 311.
				if (union_sel != i) {
					union_sel = i;
					currentlm = lm_lb;
				} else {
					if (gameCanvas.lianmengIndex == -1) {
						off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
						if (robotol_init.isPointIn(196 + 233, (sx_y + i * 31 + (26 - off[1]) / 2), off[0], off[1]) == 1 && isW == 0) {
							union_sel = i;
							currentlm = lm_lb;
							doHintStateMenu("申请加入");
						}
					}
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
					// The view button sits at 358 (196 + 162) and is hit-tested with the apply
					// frame's size.
					if (robotol_init.isPointIn(358, (sx_y + i * 31 + (26 - off[1]) / 2), off[0], off[1]) == 1 && isW == 0) {
						lmTypeSel = 0;
						currentlm = lm_lb;
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(311, currentlm.index);//查看别人联盟信息
					}
				}
				robotol_init.cleanPoint();
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//没有联盟信息  显示暂无信息
		if (count == 0) {
			String str = "暂无信息";
			Tool.myDrawText(str, 196 + (297 - GameFont.stringWidth(str)) / 2, sx_y + 9, 255, 235, 2, 0, 0);
		}

		if (count > onePageCount) {
			gameCanvas.roll_hk = 97 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - (box_y + 11)) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		// Create popup: name field, intro box and create button; the field taps set creatUnionSel
		// before releasing -5, and create closes the popup and validates the name.
		if (isW == 1)//创建联盟窗口
		{
			int w = 350;
			int h = 214;
			int x = (Tool.getScreenWidth() - w) / 2;
			int y = (Tool.getScreenHeight() - h) / 2;
			//绘制窗口
			Tool.drawSmallBox(x, y, w, h, 0);
			//绘制关闭按钮
			Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
			if (robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			//输入联盟名
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_inputName, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 18, union_zi_inputName, 0, 0);
			//输入框
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 3, 0);
			ANI_MAP.draw(gameCanvas.ani_select_luang, x + (w - off[0]) / 2, y + 37, 3, 0, 0);
			if (gameCanvas.addLianmengName != null) {
				GameFont.drawString(Tool.g1, gameCanvas.addLianmengName, (w - GameFont.stringWidth(gameCanvas.addLianmengName)) / 2 + x, y + 37 + (off[1] - GameFont.getHeight()) / 2, 0xffffff);
			}
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 37, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				creatUnionSel = 0;
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
			//输入联盟信息
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_inputContent, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 70, union_zi_inputContent, 0, 0);
			Tool.drawmenubox1(x + 36, y + 90, 277, 77, 11, 1, true);
			if (str_lianMeng_content != null) {
				int pw = 257;
				String[] ContentArray = Tool.getStringArray(str_lianMeng_content, pw);
				for (int i = 0; i < Tool.getArrayCount(ContentArray, 0); i++) {
					GameFont.drawString(Tool.g1, ContentArray[i], x + 46, y + 100 + (GameFont.getHeight() + 3) * i, 0xffffff);
				}
			}
			if (robotol_init.isPointIn(x + 36, y + 90, 277, 77) == 1) {
				soundManage.playHisMusic();
				creatUnionSel = 1;
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_createUnion, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 173, union_zi_createUnion, 0, 0);
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 173, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				gotoCheckLianMengName();
				robotol_init.cleanPoint();
			}
		}
		if (isW == 2)//弹出窗口
		{
			drawLianMengSearch();
		}

	}

// Alliance (lianmeng) screen: drawing the top panel, key handling, and requests for member role,
// name, tax rate, kicking members, disbanding, transfer and the alliance buildings.
	static void drawTop() {
		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;

		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_top, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 258, 86, union_zi_top, 0, 0);

		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(35, 80, 214, 211, 11, 1, true);
		int i;
		for (i = 0; i < 5; i++) {
			int col = 0x64323232;
			Tool.fillRect(Tool.g1, 48, 103 + i * (29 + 6), 188, 29, col);
		}
		// 各属性框背景
		Tool.drawmenubox1(box_x + 232, box_y + 44, 230, 178, 11, 1, true);

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 488, box_y + 45, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 488, box_y + 219
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		int line_h = 148;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, box_y + 58, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 74, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, box_y + 58 + 74, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 74, 0);

		String[] str_att = {"攻击强度", "穿甲强度", "法术伤害", "防御", "护甲", "法术防御", "回避", "暴击",
				"速度", "物理命中", "法术命中", "魔法回复", "生命回复", "韧性", "格挡", "耐久"
		};

		if (robotol_init.isDragIn(box_x + 245, box_y + 67, 204, 134) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		// 鼠标拖拽滚轮
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(box_x + 461, box_y + 49, gameCanvas.imgRoll_bz.getWidth() + 25,
				166) == 1) {// 不按住前的判断
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {// 可以拖
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		// 滚动条
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = str_att.length * 29 + (str_att.length - 1) * 6 - 134;

		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}
		int sx_y = box_y + 67 + gameCanvas.Sx_offY
				- (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		if (sx_y < box_y + 67 - temp_w) {
			sx_y = box_y + 67 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		if (sx_y > box_y + 67) {
			sx_y = box_y + 67;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		Tool.g1.setClip(box_x + 245, box_y + 67, 204, 134);
		// 填充背景
		for (i = 0; i < str_att.length; i++) {
			int col = 0x64323232;
			Tool.fillRect(Tool.g1, box_x + 245, sx_y + i * (29 + 6), 204, 29, col);
			Tool.myDrawText(str_att[i], 271, sx_y + 8 + i * (29 + 6), 0xff, 235, 2, 0, 0);
		}

		gameCanvas.roll_hk = box_y + 59 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 67) / temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 466, gameCanvas.roll_hk, 0, 0,
				gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
	}

	/**
	 * -7 closes any popup; with none it releases the screen's images and goes back. -6 pushes a
	 * waiting state and sends request 332.
	 */
	static void keyPressedVIEW_UNION(int keyCode) {
		switch (keyCode) {
		case -7:// 右软键
			if (isW > 0) {
				isW = 0;
			} else {
				jianghuManage.releaseJianghuImage();
				releaseUnionImage();
				robotol_init.goBack();
			}
			robotol_init.cleanPoint();
			break;
		case -6:// 左软键
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(332, 0);
			break;

		}
	}

	// 修改帮会成员职位
	static void sendUPDATE_LIANMENG_ZHIWEI_OL(int playerID, byte zhiweiID) {
		// Sends message 420 with the member's player id (int32) and the new role number (int8).
		int msg = 420;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeInt8(zhiweiID);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Reads the new role as an int8 and writes it into memberVec at lianmengMemberSel, which must
	 * still point at the member that was changed.
	 */
	static void doUPDATE_LIANMENG_ZHIWEI_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		byte currentZhiwei = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		LIANMENGMEMBER lm = ((LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel));
		lm.zhiwei = currentZhiwei;
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame("职位修改成功");
	}

	/**
	 * Sends message 421 with the group index, then the new name and intro as UTF strings.
	 */
	static void sendUPDATE_LIANMENG_NAME_OL(String lmName, String lmCon) {
		int msg = 421;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentLianmengInfo.lm.index);
		gameCanvas.writeUTF(lmName);
		gameCanvas.writeUTF(lmCon);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Clears the pending name and intro, shows success and re-requests the group's details so the
	 * screens pick up the new name.
	 */
	static void doUPDATE_LIANMENG_NAME_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		gameCanvas.addLianmengName = null;
		str_lianMeng_content = null;
		gameCanvas.addAutoHintInGame("帮会名修改成功");
		robotol_init.saveOldState();
		// 刷新后返回
		netDeal.sendAddChenghao2Ol(311, gameCanvas.lianmengIndex);
	}

	/**
	 * Sends message 349 with the group index and the new buy percent; the entry fees are sent back
	 * unchanged from currentLianmengInfo.
	 */
	static void sendSET_LMINFO_OTHER_OL(int buyPercent) {
		int msg = 349;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentLianmengInfo.lm.index);
		gameCanvas.writeInt32(buyPercent);
		gameCanvas.writeInt32(currentLianmengInfo.enterMoney);
		gameCanvas.writeInt32(currentLianmengInfo.enterNengliangkuai);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Reads the new tax rate as an int16 into the cached group record, then returns and shows
	 * success.
	 */
	static void doSET_LMINFO_OTHER_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		currentLianmengInfo.lm.shuilv = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("税率修改成功");
	}

	/**
	 * After a kick, empties memberVec and reloads the member list from its first page.
	 */
	static void doKICK_LIANMENGMEMBER_OL() {
		memberVec.removeAllElements();
		robotol_init.saveOldState();
		sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1,
				getLMMemberOnePageCount());
	}

	/**
	 * Reads a message string, marks the player as having no group, tears down the group state and
	 * shows the message.
	 */
	static void doDEL_LIANMENG_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		gameCanvas.lianmengIndex = -1;
		exitLianmengState();
		gameCanvas.addAutoHintInGame(str);
	}

	/**
	 * Sends message 422 with the new owner's user id and player id.
	 */
	static void sendZHUANRANG_LIANMENG_OL(int useID, int playerID) {
		int msg = 422;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(useID);
		gameCanvas.writeInt32(playerID);
		netDeal.sendEnd(1, null);
	}

	/**
	 * After a transfer the player is marked as having no group and the group state is torn down.
	 */
	static void doZHUANRANG_LIANMENG_OL() {
		gameCanvas.lianmengIndex = -1;
		exitLianmengState();
		gameCanvas.addAutoHintInGame("帮会已转让成功");
	}

	static String str_lianMeng_content;// 输入帮会内容

	/**
	 * Enters state 463 on the first resource building with selection and scroll reset;
	 * lmjzZYbinArray must hold at least one entry.
	 */
	static void gotoLianMengJianZhu() {
		robotol_init.currentState = 463;
		currentLmJz_bin = ((LMJZ_BIN) lmjzZYbinArray.elementAt(0));
		jianZhuTypeSel = 0;
		jianZhuSel = 0;
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.roll_hk = 0;
	}

	static void releaseLianMengJianZhu() {
	}

	static int jianZhuSel,jianZhuTypeSel;		//建造	选择
	
	/**
	 * Requests the building list for the shown group with message 322.
	 */
	static void doGOTO_VIEW_LMJZ_OL() {
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(322, currentLianmengInfo.lm.index);
	}
	
	/**
	 * Stores the member as the target of the shared player menu, builds its entries (adjusted by
	 * teamManage for team invites) and enters state 312, pushing the current state.
	 */
	public static void gotoMoreList(LIANMENGMEMBER mmm) {
		ncpOperateMenu.operateUserID = mmm.userID;
		ncpOperateMenu.operatePlayerID = mmm.playerID;
		ncpOperateMenu.operateName = mmm.name;
		ncpOperateMenu.operateSex = mmm.sex;
		currentLianmengMember = mmm;
		otherUiModule.HintList = new String[] { "查看人物", "私聊","加为好友","相册","写邮件", "PK", "黑名单","观战","邀请组队"};
		otherUiModule.HintList = teamManage.getAppleInTeamMenuArray(otherUiModule.HintList, null);
		otherUiModule.viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;
	}
	
	/**
	 * Draws the two-tab building screen: a scrollable list of the chosen vector on the left, and
	 * the selected building's intro, upgrade conditions and an upgrade or build button on the
	 * right. Switching tabs selects that vector's first entry, so both vectors must be non-empty
	 * when their tab is chosen.
	 */
	static void drawLianMengJianZhu() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool
				.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
						robotol_init.wy_backClose.getWidth(),
						robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
					.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		String[] str_title = { "资源建筑", "功能建筑" };
		for (int i = 0; i < str_title.length; i++) {
			int color = 0x64323232;
			if (jianZhuTypeSel == i) {
				color = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, 31 + i * 104, 23, 85, 30, color);
			Tool.myDrawText(str_title[i], 31 + i * 104
					+ (85 - GameFont.stringWidth(str_title[i])) / 2, 23
					+ (30 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
			if (robotol_init.isPointIn(31 + i * 104, 23, 85, 30) == 1) {
				if (isW == 0) {
					soundManage.playHisMusic();
					isW = 0;
					jianZhuTypeSel = i;
					jianZhuSel = 0;
					gameCanvas.Sx_offY = 0;
					gameCanvas.Sx_text_y = 0;
					gameCanvas.hk_offY = 0;
					gameCanvas.hk_text_y = 0;
					gameCanvas.roll_hk = 0;
					if (jianZhuTypeSel == 1) {
						currentLmJz_bin = ((LMJZ_BIN) lmjzGNbinArray
								.elementAt(0));
					} else {
						currentLmJz_bin = ((LMJZ_BIN) lmjzZYbinArray
								.elementAt(0));
					}
					robotol_init.cleanPoint();
				}

			}
		}

		Vector lmjzBinArray = new Vector();
		if (jianZhuTypeSel == 1) {
			lmjzBinArray = lmjzGNbinArray;
		} else {
			lmjzBinArray = lmjzZYbinArray;
		}

		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;
		int count = lmjzBinArray.size();
		int onePageCount = 5;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 滚动

		if (robotol_init.isDragIn(33, 78, 192, 220) == 1) {
			if (isW == 0) {
				gameCanvas.isScroll = true;
				gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + 2
						* robotol_init.mouse_off_y);

			}
		}
		if (!robotol_init.isPointDown) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(234, 86, gameCanvas.imgRoll_bz.getWidth() + 25,
				gameCanvas.imgRoll_line.getHeight()-2+ 20) == 1) {
			if (isW == 0) {
				if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
						&& robotol_init.mouse_init_y < gameCanvas.roll_hk
								+ gameCanvas.imgRoll_bz.getHeight() + 10) {
					gameCanvas.isRoll = true;
				}
				if (gameCanvas.isRoll) {
					gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
				}
			}
		}
		if (robotol_init.mouse_init_y == 0) 
			gameCanvas.isRoll = false;

		if (!robotol_init.isPointDown) {
			if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}

		}

		int temp_w = 0;

		if (count > onePageCount) {
			// Overflow beyond 5 rows of 40 px with 3-px gaps in a 220-px window: 7 rows give 280 +
			// 18 - 220 = 78.
			temp_w = count * 40 + 3 * (count - 1) - 220;
		}
		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += (Game.off_h / 5);

				if (Tool.ABS(Game.off_h / 5) <= 0)
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		int sx_y = 78 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2);

		if (sx_y < 78 - temp_w) {
			sx_y = 78 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		if (sx_y > 78) {
			sx_y = box_y + 9;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}

		Tool.g1.setClip(33, 78, 192, 220);
		for (int i = 0; i < count; i++) {
			LMJZ_BIN lm_bin = (LMJZ_BIN) lmjzBinArray.elementAt(i);
			int color = 0x64323232;
			if (jianZhuSel == i) {
				color = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, 33, sx_y + i * 43, 192, 40, color);
			String str = lm_bin.name + " 等级："
					+ lm_bin.currentLevel;
			// Level 0 is shown as not yet built.
			if (lm_bin.currentLevel == 0) {
				str = lm_bin.name + " 未建造";
			}
			Tool.myDrawText(str, 33
					+ (192 - GameFont.stringWidth(str)) / 2, sx_y
					+ i * 43 + (40 - GameFont.getHeight()) / 2, 255, 235, 2, 0,
					0);
			if (robotol_init.isPointIn(33, sx_y + i * 43, 192, 40) == 1) {
				if (isW == 0) {
					soundManage.playHisMusic();
					if (jianZhuSel != i) {
							jianZhuSel = i;
							currentLmJz_bin = lm_bin;
					}
					robotol_init.cleanPoint();
				}
			}
		}

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 238, 80, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 238, 290
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 241, 95, 0, 0,
				gameCanvas.imgRoll_line.getWidth(),
				gameCanvas.imgRoll_line.getHeight(), 0);
		if (count > onePageCount) {
			gameCanvas.roll_hk = 96 - (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 10)
					/ temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 239, gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		int x = box_x + 250;
		int w = 200;
		int y = box_y + 10;
		int h = 150;
		Tool.drawmenubox1(x, y, w, h, 11, 1, true);
		Tool.myDrawText("建筑简介:", 280, 94, 255, 235, 2, 0, 0);
		// Intro and conditions are wrapped to 180 px minus four font heights and indented by four
		// font heights.
		String[] strIntro = Tool.getStringArray(currentLmJz_bin.intro,
				180 - GameFont.getHeight() * 4);
		for (int i = 0; i < strIntro.length; i++) {
			Tool.drawCustomStr(strIntro[i], 280 + GameFont.getHeight() * 4, 94
					+ (GameFont.getHeight() + 1) * (i + 1));

		}
		Tool.myDrawText("升级条件:", 280, 154, 255, 235, 2, 0, 0);
		String[] strLevelIntro;
		strLevelIntro = Tool.getStringArray(currentLmJz_bin.nextLevelIntro,
				180 - GameFont.getHeight() * 4);

		for (int i = 0; i < strLevelIntro.length; i++) {
			Tool.drawCustomStr(strLevelIntro[i], 280 + GameFont.getHeight() * 4,
					154 + (GameFont.getHeight() + 1) * (i + 1));
		}

		Tool.myDrawRect(341, 246, 64, 30, 0xFF, 0xFF, 0xFF);
		String str_bottom = "升级";
		// Level 0 labels the button build instead of upgrade; both press -5, which
		// keyPressedLianMengJianZhu sends to the upgrade action.
		if(currentLmJz_bin.currentLevel == 0)
			str_bottom = "建造";
		Tool.myDrawText(str_bottom, 341
				+ (64 - GameFont.stringWidth(str_bottom)) / 2, 246
				+ (30 - GameFont.getHeight()) / 2 , 255,
				235, 2, 0, 0);
		if (robotol_init.isPointIn(341, 246, 64, 30) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
			
	}

	/**
	 * -7 ends the current event when one exists, otherwise goes back; -5 runs the upgrade action.
	 */
	static void keyPressedLianMengJianZhu(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			if (gameCanvas.currentEvent != null) {
				gameCanvas.setEventEnd(gameCanvas.currentEvent);
				gameCanvas.updateNextEventVec();
			} else {
				releaseLianMengJianZhu();
				robotol_init.goBack();
			}

			break;
		case -5:
			doHintStateMenu("建筑升级");
			break;
		}
	}

	/**
	 * Loads the activity screen assets, resets tab and row selection, pushes the state and enters
	 * 606.
	 */
	public static void gotoTodayAction() {
		currentT = null;
		ani_action = ANI_MAP.loadAni(ani_action, "action.ani");
		ani_action_qiandao = ANI_MAP.loadAni(ani_action_qiandao,
				"action_qiandao.ani");
		img_action_num = Tool.createImage(img_action_num, "action_num.png");
		img_action_qd_num = Tool.createImage(img_action_qd_num,
				"action_qiandao_num.png");
		img_action_calender_num = Tool.createImage(img_action_calender_num,
				"action_calender_num.png");
		img_action_calender = Tool.createImage(img_action_calender,
				"action_calender.png");
		img_action_chakan = Tool.createImage(img_action_chakan,
				"action_qiandao_chakan.png");
		action_sel = 0;
		task_sel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 606;
		otherUiModule.cleanRK();
	}
	public static ANI_MAP ani_action,ani_action_qiandao;
	public static Image img_action_num,img_action_qd_num,img_action_calender_num,img_action_calender,img_action_chakan;
	
	/**
	 * Releases the activity animations and drops the images and the task list.
	 */
	public static void releaseTodayAction() {
		ANI_MAP.release(ani_action);
		ani_action = null;
		ANI_MAP.release(ani_action_qiandao);
		ani_action_qiandao = null;
		img_action_num = null;
		img_action_qd_num = null;
		vec_action = null;
		img_action_calender_num=null;
		img_action_calender = null;
		img_action_chakan = null;
		vec_action = null;
	}

	/**
	 * Draws the search popup: a keyword field and a grid of str_select fields in two columns.
	 * Picking a field closes the popup and sends the first search page, marking the keyword as
	 * absent (-1) when it is null or empty.
	 */
	static void drawLianMengSearch() {
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool
				.getScreenHeight());
		int[] widths = ANI_MAP.getFrameWidthHeight(
				otherUiModule.aniTeam, 0, 0);
		int onePageCount = 10;
		int count = str_select.length;
		int botSeleTotal;
		if ((count - onePageCount) % 2 == 0) {
			botSeleTotal = (count - onePageCount) / 2;
		} else {
			botSeleTotal = (count - onePageCount) / 2 + 1;
		}
		int w = 234;
		int h = 229;
		int x = (Tool.getScreenWidth() - w) / 2;
		int y = (Tool.getScreenHeight() - h) / 2;
		Tool.drawSmallBox(x, y, w, h, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,
				x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10,
				gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(
						0xFF, 0x00, 0xFF));
		if (robotol_init.isPointIn(x + w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X
				.getWidth()
				+ 10, gameCanvas.imgSmallPack_X.getHeight()
				+ 10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		Tool.myDrawText("输入名字", x + 20, y + 20, 0, 0xA6DBF4);
		int[] off = ANI_MAP.getFrameWidthHeight(
				gameCanvas.ani_select_luang, 0, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, x + 78, y + 13, 3,
				0, 0);
		if(str_keyWord != null)
		Tool.myDrawText(str_keyWord, x + 78 + (off[0] - GameFont.stringWidth(str_keyWord)) / 2, y + 15 + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
		if (robotol_init.isPointIn(x + 78, y + 13, off[0],
				off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			robotol_init.keyreleased(-5);
		}

		// Rows round up: the five fields fill three rows with one empty cell.
		int row = count / 2;
		if(count % 2 != 0)
			row = count / 2 + 1;
		int sx_y = y + 55;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < count) {
					Tool.drawItemKuang(x + 20 + j * 115, sx_y + i
							* (off[1] + 6), 71, off[1]);

					if (count > 0) {
						GameFont.drawString(Tool.g1, 
							str_select[i * 2 + j],
							x + 20 + j * 115
									+ (71 - GameFont.stringWidth(str_select[i * 2 + j]))
									/ 2, sx_y + i * (off[1] + 6)
									+ (24 - GameFont.getHeight()) / 2, 0xffffff);
					}
					if (robotol_init.isPointIn(x + 20 + j * 115, sx_y
							+ i * (off[1] + 6), 71, off[1]) == 1) {
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
						search_sel = i * 2 + j;
						isW = 0;
						
						byte rt = 1;
						if(str_keyWord == null ||(Tool.mrc_strcmp(str_keyWord,"") == 0))
							rt = -1;
						
						robotol_init.saveOldState();
						// -1 asks for the first page, as gotoVIEW_UNION does for the plain list.
						netDeal.sendSEARCH_LM_OL(rt, str_keyWord, str_select[search_sel], -1, getLianMengOnePageCount());

					}
				}
			}
		}
		// ///////////////////////////////滚动///////////////////////
		if (robotol_init.isDragIn(x, y + 55, w, 65 + 13) == 1) {
			gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + robotol_init.mouse_off_y);
		}
		if (!robotol_init.isPointDown) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (gameCanvas.imgRoll_bz != null) {
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown) {
				if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
					gameCanvas.hk_text_y = gameCanvas.hk_offY;
				}
			}
		}

	}

	//画
	public static void drawTodayAction(){
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
			if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0){
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
			
			int box_x = 23,box_y = 43,box_w = 488,box_h = 264;
			
			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
			
			//标题
			int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_title, 0);
			ANI_MAP.draw(ani_action, (Tool.getScreenWidth() - off[0]) / 2, 10, ta_title, 0, 0);
			
			Tool.drawRecKuang(38, 83, 458, 191, 0);
			Tool.drawRecKuang(38, 83, 458, 5, 0);
			
			for (int i = 0; i < 5; i++) {
				int ani_id = ta_unSelStart + i;
				if(action_sel == i){
					ani_id = ta_selStart + i;
				}
				ANI_MAP.draw(ani_action, 38 + i * 82, 56, ani_id, 0, 0);
				int [] off1 = ANI_MAP.getFrameWidthHeight(ani_action, ani_id, 0);
				if(robotol_init.isPointIn(38 + i * 82, 56, off1[0], off1[1]) == 1 && isW == 0){
					soundManage.playHisMusic();
					if(action_sel != i){
						action_sel = i;
						
						if(i < 4){
							// Tabs 0 to 3 map to offsets -2, -1, 0 and 1 sent with the activity
							// list request; tab 4 asks for the calendar with -1, -1.
							byte [] t = {-2,-1,0,1};
							robotol_init.saveOldState();
							netDeal.sendGET_HD_LIST_XD_OL(t[i]);
						}else{
							robotol_init.saveOldState();
							netDeal.sendGET_DATE_LIST_OL(-1, -1);
						}
					}
					robotol_init.cleanPoint();
				}
			}
			
			if(action_sel < 4){
				drawActionArray(box_x, box_y, box_w, box_h);
			}else
			{
				drawActionQianDao(box_x, box_y, box_w, box_h);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//end
	public static int action_exp;//行动力
	public static int max_exp;//上限
	public static int [] needHYD;//领取所需要的活跃度
	
	//集体行动数组
	public static void drawActionArray(int box_x,int box_y,int box_w,int box_h){
		// With the tip open, any tap on the screen closes it first.
		if(isW == 1 && robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1){
			soundManage.playHisMusic();
			isW = 0;
			robotol_init.cleanPoint();
		}
		int col = 0x50323232;
		
		Tool.fillRect(Tool.g1, box_x + 31, box_y + 47, 426, 18, col);
		Tool.fillRect(Tool.g1, box_x + 18, box_y + 67, 452, 161, col);
		
		Tool.drawRecKuang(box_x + 31, box_y + 47, 426, 18, 0);
		
		int [] zi_x = {48,175,259,342};
		for (int i = 0; i < 4; i++) {
			int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_zi_actionName + i, 0);
			ANI_MAP.draw(ani_action, box_x + zi_x[i], box_y + 47 + (18 - off[1]) / 2, ta_zi_actionName + i, 0, 0);
		}
		
		Tool.drawRecKuang(box_x + 18, box_y + 67, 452, 161, 0);
		
		//画活动数据
		int onePageCount = 6;
		int count = vec_action.size();
		int line_h = 117;
		int temp_w = 0;//溢出的文件高度
		
		if(robotol_init.isDragIn(box_x + 18, box_y + 67, 452, 161) == 1 && isW == 0){
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		
		if(robotol_init.isPointDown == false){
			if(gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		
		if(robotol_init.isDragIn(box_x + 447, box_y + 90, 22, 115) == 1){
			if(robotol_init.mouse_init_y > gameCanvas.roll_hk - 5 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10){
				gameCanvas.isRoll = true;
			}
			
			if(gameCanvas.isRoll == true){
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		
		if(robotol_init.mouse_init_y == 0){//松开了
			gameCanvas.isRoll = false;	
		}

		if(robotol_init.isPointDown == false){
			if(gameCanvas.hk_text_y != gameCanvas.hk_offY){
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}
		
		if(count > onePageCount){
			// Overflow beyond 6 rows of 21 px with 4-px gaps in a 142-px window: 8 rows give 168 +
			// 28 - 142 = 54.
			temp_w = count * 21 + (count - 1) * 4 - 142;
		}
		int by = box_y + 76;
		int sx_y = by + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		if(sx_y < by - temp_w){
			sx_y = by - temp_w;
			
			if(count <= onePageCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		if(sx_y > by){
			sx_y = by;
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		
		Tool.g1.setClip(box_x + 24, by, 423, 142);
		
		int startY = by - 25;
		int stopY = by + 142;
		
		for (int i = 0; i < count; i++) {
			int rowY = sx_y + i * 25;
			if(rowY  >= startY){
				
				if(rowY > stopY)
					break;
				
				TASK t = (TASK)vec_action.elementAt(i);
				
				col = 0x78323232;
				if(task_sel == i){
					col = 0xC8960000;
				}
				
				Tool.fillRect(Tool.g1, box_x + 24, i * 25 + sx_y, 423, 21, col);
				
				int zi_col1 = 14942131;
				int zi_col2 = 16765440;//黄色
				// A task stays bright when not yet done for the day (or when all three counters
				// are -1) and its isBright flag is set; otherwise both colours become the dim one.
				if((t.doCount != t.oneDayCount || (t.doCount == -1 && t.oneDayCount == -1 && t.perHYD == -1)) && t.isBright != 0){//活动可以显示黄色
					
				}else{
					zi_col1 = zi_col2 = 4873044;
				}
				
				String s = t.taskName;

				GameFont.drawString(Tool.g1, s, box_x + 26, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = t.fuTime;
				Game.gg.setFont(Game.smallFont);
				GameFont.drawString(Tool.g1, s, box_x +  158 + (74 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				Game.gg.setFont(Game.font);
				
				s = t.doCount + "/" + t.oneDayCount;
				// Any -1 counter shows "--" instead of the numbers.
				if(t.doCount == -1 || t.oneDayCount == -1 || t.perHYD == -1){
					s = "--";
				}
				GameFont.drawString(Tool.g1, s, box_x + 260 + (50 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = t.perHYD + "";
				if(t.doCount == -1 || t.oneDayCount == -1 || t.perHYD == -1){
					s = "--";
				}
				GameFont.drawString(Tool.g1, s, box_x + 338 + (50 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = "查看";
				GameFont.drawString(Tool.g1, s, box_x + 412, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col2);
				
				if(robotol_init.isPointIn(box_x + 24, i * 25 + sx_y, 423, 21) == 1){
					soundManage.playHisMusic();
					
					// Taps on rows partly outside the window are ignored.
					if(i * 25 + sx_y < by || i * 25 + sx_y > by + 142)
						continue;
					
					if(task_sel != i){
						task_sel = i;
					}else
					{
						// A second tap on the view area of the selected row stores the task and
						// requests its content.
						if(robotol_init.isPointIn(box_x + 402, i * 25 + sx_y, 45, 21) == 1){
							currentT = t;
							gameCanvas.currentSelTaskID = t.taskID;
							robotol_init.saveOldState();
							netDeal.sendGET_HD_CONTENT_XD_OL(t.taskID);
						}
					}
					robotol_init.cleanPoint();
				}
			}
		}
		if(count == 0){
			GameFont.drawString(Tool.g1, "暂无活动", box_x + 24 + (423 - GameFont.stringWidth("暂无活动")) / 2, (21 - GameFont.getHeight()) / 2 + sx_y, 14942131);
		}
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		if(count > onePageCount){
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 451, box_y + 74, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 451, box_y + 221 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 454, box_y + 89, 0, 0, gameCanvas.imgRoll_line.getWidth(), 58, 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 454, box_y + 89 + 58, 0, gameCanvas.imgRoll_line.getHeight() - 58, gameCanvas.imgRoll_line.getWidth(), 58, 0);
			
			gameCanvas.roll_hk = box_y + 90 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)*(sx_y - by) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 452,gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		
		}

		ANI_MAP.draw(ani_action, box_x + 22, box_y + 237, ta_zi_currentHuoyue, 0, 0);
		
		int length = 0;
		
		// Digit count of action_exp for placing the separator and the maximum, with 0 counted as
		// one digit.
		int temp_exp = action_exp;
		while(temp_exp > 0){
			temp_exp /= 10;
			length++;
		}
		
		if(length == 0){
			length = 1;
		}
		int x = box_x + 114,y = box_y + 239;
		gameCanvas.drawNumber2(action_exp, 0, x, y, img_action_num, 7, 12);
		Tool.cutImage(img_action_num, x + length * 7 + 2, y, 7, 12, 10);
		gameCanvas.drawNumber2(max_exp, 0, x + (length + 1) * 7 + 2, y, img_action_num, 7, 12);
			
		ANI_MAP.draw(ani_action, box_x + 166, box_y + 237, ta_expCaoBack, 0, 0);
		
		int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedLeft, 0);

		// The bar has three segments between the four thresholds, each filled in proportion. With
		// thresholds 0, 30, 60, 100, a 60-px segment and 15 points, the first segment is 60 * 15 /
		// 30 = 30 px.
		if(action_exp > needHYD[0]){
			temp_exp = action_exp;
			int expL = off[0] * (action_exp - needHYD[0]) / (needHYD[1] - needHYD[0]);
			ANI_MAP.draw(ani_action, box_x + 235, box_y + 240, 0, 0, expL, -1, ta_expCaoRedLeft, 0, 0);
		}

		off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedCenter, 0);
		if(action_exp > needHYD[1]){
			int expL = off[0] * (action_exp - needHYD[1]) / (needHYD[2] - needHYD[1]);
			ANI_MAP.draw(ani_action, box_x + 306, box_y + 239, 0, 0, expL, -1, ta_expCaoRedCenter, 0, 0);
		}
		
		off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedRight, 0);
	
		if(action_exp > needHYD[2]){
			int expL = off[0] * (action_exp - needHYD[2]) / (needHYD[3] - needHYD[2]);
			ANI_MAP.draw(ani_action, box_x + 369, box_y + 239, 0, 0, expL, -1, ta_expCaoRedRight, 0, 0);
		}
		
		for (int i = 0; i < 4; i++) {
			int ani_id = 0;
			ani_id = ta_expTubiaoB + i;
			// An icon uses its lit frame when the threshold is reached and the award not yet
			// claimed.
			if(action_exp >= needHYD[i] && isGet[i] == 0){
				ani_id = ta_expTubiao + i;	
			}
			
			ANI_MAP.draw(ani_action, box_x + 209 + i * 67, box_y + 231, ani_id, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action, ani_id, 0);
			// Award icons get a 20-px margin on each side for easier tapping.
			if(robotol_init.isPointIn(box_x + 209 + i * 67 - 20, box_y + 231 - 20, off[0] + 40, off[1] + 40) == 1){
				soundManage.playHisMusic();
				awardSel = i;
				if(isGet[i] == 1)//已领取
				{
					gameCanvas.addAutoHintInGame("奖励已领取");
				}else if(action_exp >= needHYD[i])//可以领取
				{
					robotol_init.keyPressed2(-5);//领取奖励
				}else//不可以领取
				{
					isW = 1;
					otherUiModule.strArray = null;
				}
				
				robotol_init.cleanPoint();
			}
		}

		if(isW == 1){
			// The tip shows the first award at awardSel.
			String str = Tool.getAwardBinInfo(HDawardBin[awardSel][0]);
			otherUiModule.drawItemTips(str);
		}
	}//end

	/**
	 * Frame ids in ani_action: tabs start at 5 (selected) and 10 (normal), bar parts at 16 to 20,
	 * lit award icons at 21 and dim ones at 25.
	 */
	public static int ta_title = 0,ta_zi_actionName = 1,ta_selStart = 5,ta_unSelStart = 10,ta_zi_currentHuoyue = 15,ta_expCaoBack = 16,ta_expCaoRedLeft = 18,ta_expCaoRedCenter = 19,ta_expCaoRedRight = 20,ta_expTubiao = 21,ta_expTubiaoB = 25;

	/** Draws the sign-in calendar of the current month with its navigation buttons. */
	public static void drawActionQianDao(int box_x, int box_y, int box_w, int box_h) {
		int col = 506606130;
		Tool.fillRect(Tool.g1, box_x + 18, box_y + 47, 452, 181, col);
		Tool.drawRecKuang(box_x + 18, box_y + 47, 452, 181, 0);
		int i;
		// weekday headers
		for (i = 0; i < 7; i++) {
			ANI_MAP.draw(ani_action_qiandao, box_x + 36 + i * 65, box_y + 50, i, 0, 0);
		}
		if (weekend != null) {
			int[] off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 14, 0);
			int zk_w = off[0] - 2;
			int zk_h = off[1] - 2;
			int c = 7;
			int r = 5;
			// weekend[0] is 1-based, so startDay is the number of empty cells before day 1.
			int startDay = weekend[0] - 1;
			int countDay = calender_days;
			// Five rows hold 35 cells, and a sixth row is added once startDay + calender_days
			// exceeds 35. For example, weekend[0] = 6 with 31 days gives 36, so 6 rows.
			if (startDay + calender_days > 35) {
				r = 6;
			}
			for (i = 0; i < r; i++) {
				for (int j = 0; j < c; j++) {
					int ani_id = 14;
					// The highlight goes on the cell whose index equals currentDay + startDay; -1
					// disables it.
					if (currentDay != -1 && i * 7 + j == currentDay + startDay) {
						ani_id = 15;
					}
					ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * j, box_y + 65 + zk_h * i, ani_id, 0, 0);
					// stretch the last column to fill the remaining width
					if (j == 6 && zk_w * c < 450) {
						ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * c, box_y + 65 + zk_h * i, 0, 0,
								450 - zk_w * c, -1, ani_id, 0, 0);
					}
					if (i * 7 + j >= startDay) {
						// A cell's day is its index minus startDay plus 1; cells past
						// calender_days stay blank.
						int day = i * 7 + j - startDay + 1;
						if (day <= countDay) {
							// Days below 10 get a leading 0 drawn 6 px to the left, so every day
							// shows two digits.
							if (day < 10) {
								gameCanvas.drawNumber2(0L, 0, box_x + 19 + zk_w * j + 5, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
								gameCanvas.drawNumber2(day, 0, box_x + 19 + zk_w * j + 5 + 6, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
							} else {
								gameCanvas.drawNumber2(day, 0, box_x + 19 + zk_w * j + 3, box_y + 65 + zk_h * i + 4,
										img_action_qd_num, 6, 9);
							}
							// isQianDao and isHaveAction are indexed by day - 1 and must cover
							// every day of the month.
							if (isQianDao[day - 1] == 1) {
								ANI_MAP.draw(ani_action_qiandao, box_x + 19 + zk_w * j + 3, box_y + 65 + zk_h * i + 15,
										12, 0, 0);
							}
							if (isHaveAction[day - 1] == 1) {
								Tool.tby_drawpic(img_action_chakan, box_x + 19 + 12 + zk_w * j + 5,
										box_y + 65 + zk_h * i + 15, 0, 0, img_action_chakan.getWidth(),
										img_action_chakan.getHeight(), 0);
								if (robotol_init.isPointIn(box_x + 19 + zk_w * j, box_y + 65 + zk_h * i, zk_w, zk_h)
										== 1) {
									soundManage.playHisMusic();
									robotol_init.saveOldState();
									netDeal.sendVIEW_RILIHD_OL(calender_year, calender_month, day);
									robotol_init.cleanPoint();
								}
							}
						}
					}
				}
			}
			// grid lines
			for (i = 0; i < 6; i++) {
				col = 520093695;
				Tool.myDrawLine(box_x + 20, box_y + 66 + zk_h * i, box_x + 20 + 448, box_y + 66 + zk_h * i, col);
				Tool.myDrawLine(box_x + 20 + zk_w + zk_w * i, box_y + 66, box_x + 20 + zk_w + zk_w * i,
						box_y + 70 + 156, col);
				Tool.myDrawLine(box_x + 21 + zk_w + zk_w * i, box_y + 66, box_x + 21 + zk_w + zk_w * i,
						box_y + 70 + 156, col);
			}
			ANI_MAP.draw(ani_action_qiandao, box_x + 27, box_y + 230, 7, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 7, 0);
			// Button frame 7 sends message 488 after pushing a waiting state.
			if (robotol_init.isPointIn(box_x + 27, box_y + 230, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendAMessage(488);
				robotol_init.cleanPoint();
			}
			ANI_MAP.draw(ani_action_qiandao, box_x + 377, box_y + 230, 8, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 8, 0);
			// Button frame 8 presses -5, which keyPressedTodayAction on tab 4 turns into the
			// make-up sign-in prompt.
			if (robotol_init.isPointIn(box_x + 377, box_y + 230, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			col = 1345466930;
			Tool.fillRect(Tool.g1, box_x + 138, box_y + 234, 209, 23, col);
			// previous month
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + 7, box_y + 232, 9, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 9, 0);
			if (robotol_init.isPointIn(box_x + 138 + 7 - 6, box_y + 232 - 6, off[0] + 12, off[1] + 12) == 1) {
				soundManage.playHisMusic();
				// Month 1 goes back to month 12 of the previous year, and month 12 forward to
				// month 1 of the next.
				int m = calender_month;
				int y = calender_year;
				m--;
				if (m < 1) {
					m = 12;
					y--;
				}
				robotol_init.saveOldState();
				netDeal.sendGET_DATE_LIST_OL(y, m);
				robotol_init.cleanPoint();
			}
			// next month
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + 156, box_y + 232, 10, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 10, 0);
			if (robotol_init.isPointIn(box_x + 138 + 156 - 6, box_y + 232 - 6, off[0] + 12, off[1] + 12) == 1) {
				soundManage.playHisMusic();
				int m = calender_month;
				int y = calender_year;
				m++;
				if (m > 12) {
					m = 1;
					y++;
				}
				robotol_init.saveOldState();
				netDeal.sendGET_DATE_LIST_OL(y, m);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(ani_action_qiandao, 11, 0);
			ANI_MAP.draw(ani_action_qiandao, box_x + 138 + (209 - off[0]) / 2, box_y + 236, 11, 0, 0);
			int year = calender_year;
			int month = calender_month;
			gameCanvas.drawNumber2(year, 0, box_x + 136 + 67, box_y + 234 + 7, img_action_calender_num, 6, 9);
			Tool.cutImage(img_action_calender, box_x + 136 + 99, box_y + 234 + 5, 13, 12, 0);
			// Months below 10 get a leading 0, as days do.
			if (month < 10) {
				gameCanvas.drawNumber2(0L, 0, box_x + 136 + 113, box_y + 234 + 7, img_action_calender_num, 6, 9);
				gameCanvas.drawNumber2(month, 0, box_x + 136 + 113 + 6, box_y + 234 + 7, img_action_calender_num, 6, 9);
			} else {
				gameCanvas.drawNumber2(month, 0, box_x + 136 + 113, box_y + 234 + 7, img_action_calender_num, 6, 9);
			}
			Tool.cutImage(img_action_calender, box_x + 136 + 126, box_y + 234 + 5, 13, 12, 1);
			return;
		}
	}

	/**
	 * -7 returns to normal play and releases the activity assets. On the calendar tab -5 shows a
	 * cost prompt built from the positive make-up amounts, then sends 490 once confirmed. On other
	 * tabs -5 shows the selected award (an item award as name and count) and claims it once
	 * confirmed.
	 */
	public static void keyPressedTodayAction(int keyCode) {
		switch (keyCode) {
		case -7:
			gameCanvas.gotoGcNormalState();
			releaseTodayAction();
			break;
		case -5:
		case 4096:
			if (action_sel == 4) {
				// first press asks for confirmation, the confirmed press sends the request
				if (gameCanvas.isOk == 0) {
					String str = "\u8865\u7b7e\u9700\u8981\u82b1\u8d39";
					if (buQian_jin > 0) {
						str = str + " \u91d1 " + buQian_jin;
					}
					if (buQian_yin > 0) {
						str = str + " \u94f6 " + buQian_yin;
					}
					if (buQian_tong > 0) {
						str = str + " \u94dc " + buQian_tong;
					}
					gameCanvas.gotoHint(str + "\uff0c\u662f\u5426\u73b0\u5728\u8865\u7b7e\uff1f");
					break;
				}
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAMessage(490);
				break;
			}
			if (gameCanvas.isOk == 0) {
				String str = Tool.getAwardBinInfo(HDawardBin[awardSel][0]);
				if (HDawardBin[awardSel][0].awardType == 2) {
					ITEM it = HDawardBin[awardSel][0].it;
					if (it.isVecItem == 1) {
						str = ITEM.getItemName(null, it.itemID) + " x " + it.useCount;
					} else {
						str = ITEM.getItemName(null, it.itemID) + " x 1";
					}
				}
				gameCanvas.gotoHint(str + "\uff0c\u786e\u5b9a\u9886\u53d6\uff1f");
				break;
			}
			gameCanvas.isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendGET_HYD_AWARD_OL(awardSel);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the shared storage: loads missing images and animations, clears cangkuItemArray, then
	 * fills it from each group in gameCanvas.itemBPcangkuVec in order, with cCount tracking the
	 * next free slot. The state ends as 607.
	 */
	public static void gotoBangPaiCangKu() {
		int count = Tool.getArrayCount(gameCanvas.itemBPcangkuVec, 0);
		int cCount = 0;
		isW = 0;
		cangkuPage_Sel = 0;
		if (gameCanvas.imgSmallPack_kuang == null) {
			gameCanvas.imgSmallPack_kuang = Tool.createImage(gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		}
		if (gameCanvas.imgTuJianKuang == null) {
			gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		}
		if (gameCanvas.imgItem == null) {
			gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		}
		if (gameCanvas.imgItemX == null) {
			gameCanvas.imgItemX = Tool.createImage(gameCanvas.imgItemX, "wy_item_X.png");
		}
		ani_cangku_zi = ANI_MAP.loadAni(ani_cangku_zi, "cangku_zi.ani");
		shopScreen.ani_pacItemK = ANI_MAP.loadAni(shopScreen.ani_pacItemK, "pacItemK.ani");
		shopScreen.imgCangkuIcon = Tool.createImage(shopScreen.imgCangkuIcon, "cangku.png");
		shopScreen.gotoSCItemView(-1);
		robotol_init.cleanPoint();
		robotol_init.currentState = 37;
		if (shopScreen.cangkuItemArray == null) {
			shopScreen.cangkuItemArray = new ITEM[gameCanvas.ALL_CANGKU_MAX_COUNT];
		}
		for (int j = 0; j < gameCanvas.ALL_CANGKU_MAX_COUNT; j++) {
			shopScreen.cangkuItemArray[j] = null;
		}
		// flatten the guild storage groups into one item array
		for (int i = 0; i < count; i++) {
			T_Vector itemVec = gameCanvas.itemBPcangkuVec[i];
			cCount = shopScreen.addVecItemToArray(itemVec, shopScreen.cangkuItemArray, cCount);
		}
		robotol_init.cleanPoint();
		robotol_init.currentState = 607;
	}

	/**
	 * Draws the storage screen: contribution points, the storage grid on the left and the backpack
	 * on the right, with the item menu while isW is 1.
	 */
	public static void drawBangPaiCangKu() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		Tool.tby_drawpic(shopScreen.imgCangkuIcon, 14, 14, 0, 0, shopScreen.imgCangkuIcon.getWidth(),
				shopScreen.imgCangkuIcon.getHeight(), 0);
		int[] off = ANI_MAP.getFrameWidthHeight(ani_cangku_zi, 0, 0);
		ANI_MAP.draw(ani_cangku_zi, 154, 52, 0, 0, 0);
		gameCanvas.drawNumber2(gameCanvas.banggong, 0, off[0] + 154 + 4, 59, img_cangku_num, 9, 12);
		// drawPackageKuang returns the backpack page chosen this frame.
		pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, isW == 0);
		shopScreen.bagPage_Sel = pack_sel;
		drawCangKuItem();
		// backpack slots: unlocked ones and locked ones
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				// Slot index across pages: page 1 with 30 slots per page starts at 30; indexes at
				// or past currentBagCount use the locked image.
				int id = i * 6 + j + pack_sel * gameCanvas.onePageBagCount;
				if (id < gameCanvas.currentBagCount) {
					Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115,
							0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				} else {
					Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115,
							0, 0, gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(shopScreen.bagPage_Sel);
		shopScreen.drawItemList(shopScreen.bagItemArray, null, Tool.getScreenWidth() - 248 - 18 + 13, 115,
				shopScreen.oneItemGeWidth * 6, shopScreen.oneItemGeWidth * 5, binData, isW == 1 ? (byte) 1 : (byte) 0,
				38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
				gameCanvas.onePageBagCount, 0);
		shopScreen.bagPage_Sel = binData.key;
		if (isW == 1) {
			shopScreen.drawItemSelScreen();
		} else if (introArray != null) {
			introArray = null;
		}
	}

	/**
	 * Draws three storage page tabs and a 6 by 5 grid; slots at or past currentCangkuCount use the
	 * locked image, and the item list writes back the page it settled on.
	 */
	static void drawCangKuItem() {
		int box_x = 10;
		int box_y = 86;
		int box_w = 248;
		Tool.drawmenubox1(box_x, box_y, box_w, 0, 13, 0, true);
		int i;
		// storage page tabs
		for (i = 0; i < 3; i++) {
			int id = 1;
			// Tab labels use frame i*2+1 when selected and i*2+2 otherwise.
			int zi_id = i * 2 + 2;
			if (i == cangkuPage_Sel) {
				id = 2;
				zi_id = i * 2 + 1;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, id, 0);
			ANI_MAP.draw(gameCanvas.aniSmallPack, i * 67 + 36, 74, id, 0, 0);
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_cangku_zi, zi_id, 0);
			ANI_MAP.draw(ani_cangku_zi, i * 67 + 36 + (off[0] - off1[0]) / 2, (off[1] - off1[1]) / 2 + 74, zi_id, 0, 0);
			if (robotol_init.isPointIn(i * 67 + 36, 74, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				cangkuPage_Sel = i;
			}
		}
		for (i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				int id = i * 6 + j + cangkuPage_Sel * gameCanvas.onePageBagCount;
				if (id < currentCangkuCount) {
					Tool.tby_drawpic(gameCanvas.imgItem, j * 38 + 23, i * 37 + 109, 0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				} else {
					Tool.tby_drawpic(gameCanvas.imgItemX, j * 38 + 23, i * 37 + 109, 0, 0,
							gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(cangkuPage_Sel);
		shopScreen.drawItemList(shopScreen.cangkuItemArray, null, 23, 109, shopScreen.oneItemGeWidth * 6,
				shopScreen.oneItemGeWidth * 5, binData, isW == 1 ? (byte) 1 : (byte) 0, 38, 37,
				gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.ALL_CANGKU_MAX_COUNT,
				gameCanvas.onePageBagCount, 1);
		cangkuPage_Sel = binData.key;
	}

	/**
	 * -7 closes the item menu if open, otherwise drops the storage assets and returns to normal
	 * play; -6 runs the selected item menu action while the menu is open.
	 */
	public static void keyPressedBangPaiCangku(int keyCode) {
		switch (keyCode) {
		case -7:
			if (isW == 0) {
				ani_cangku_zi = null;
				shopScreen.ani_pacItemK = null;
				shopScreen.imgCangkuIcon = null;
				gameCanvas.gotoGcNormalState();
				break;
			}
			isW = 0;
			break;
		case -6:
			if (isW == 1) {
				shopScreen.doItemSel(shopScreen.menu_str[shopScreen.menu_sel]);
			}
			break;
		default:
			break;
		}
	}

/*
 * Guild building view: opening the view, drawing the building list and the
 * details of the selected building, and handling key presses there.
 */
	static void gotoVIEW_UNION() {
		union_sel = 0;
		jianghuManage.jianghu_sel = 1;
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.roll_hk = 0;
		lmVec.removeAllElements();
		initUnionImage();
		robotol_init.saveOldState();
		robotol_init.currentState=402;
		search_sel = -1;
		robotol_init.saveOldState();
		sendGET_LIANMENG_LIST_OL(-1, getLianMengOnePageCount());
	}

	/**
	 * Shows building view state 304. Re-entering while already in 304 keeps the selection and
	 * scroll; otherwise both reset to the first building. lmjzGNbinArray must hold the selected
	 * index.
	 */
	public static void gotoViewLianmenJianZhu() {
		if (robotol_init.currentState == 304) {
		} else {
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			lianmengJianZhuSel = 0;
		}
		currentLmJz_bin = (LMJZ_BIN) lmjzGNbinArray.elementAt(lianmengJianZhuSel);
		introArray = null;
		if (introArray == null) {
			String str = currentLmJz_bin.intro;
			introArray = Tool.breakLongString(str, 233, GameFont.getHeight(), null, null, null);
		}
		robotol_init.currentState=304;
	}

	/**
	 * Draws the building view: eight fixed titles with images, the selected building's name and
	 * level, upgrade and daily maintenance costs, a note, the scrollable intro and an upgrade
	 * button.
	 */
	public static void drawViewLianmenJianZhu() {
		drawVIEW_LIANMENG_STATE_TOP();

		String[] str_titile = new String[8];
		str_titile[0] = "聚义厅";
		str_titile[1] = "账房";
		str_titile[2] = "藏经阁";
		str_titile[3] = "民居";
		str_titile[4] = "炼器坊";
		str_titile[5] = "灵宝阁";
		str_titile[6] = "天工坊";
		str_titile[7] = "星月楼";
		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;
		int count = str_titile.length;
		int onePageCount = 6;
		int line_h = box_h - 74;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(box_x + 13, box_y + 12, box_w - 297, 208, 11, 1, true);

		// dragging the building list
		if (robotol_init.isDragIn(box_x + 13, box_y + 12, box_w - 297 - 38, 208) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// dragging the scroll bar thumb
		if (robotol_init.isDragIn(190, 95, gameCanvas.imgRoll_bz.getWidth() + 30, 176) == 1) {

			if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = 0;
		if (count > onePageCount) {
			// Eight rows of 25 px with 5-px gaps in a 175-px window overflow by 200 + 35 - 175 =
			// 60.
			temp_w = count * 25 + (count - 1) * 5 - 175;
		}

		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += (Game.off_h / 5);
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}

		}
		int sx_y = box_y + 24 + gameCanvas.Sx_offY - (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);

		if (sx_y < (box_y + 24 - temp_w)) {
			sx_y = box_y + 24 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w);
			}

		}
		if (sx_y > (box_y + 24)) {
			sx_y = box_y + 24;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}

		}
		Tool.g1.setClip(box_x, box_y + 24, 172, 180);
		for (int i = 0; i < count; i++) {
			int c=66;
			// Title images use frame i*2 when selected and i*2+1 otherwise.
			int id=i * 2 + 1;
			if(lianmengJianZhuSel==i){
				c=65;
				id=i * 2 ;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, c, 0);
			ANI_MAP.draw(robotol_init.aniUnion, box_x + 13 + (box_w - 297 - off[0]) / 2, sx_y + 2 + i * 30, c, 0, 0);
			Tool.g1.setClip(box_x, box_y + 24, 172, 180);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnionJianZhu, id, 0);
			ANI_MAP.draw(robotol_init.aniUnionJianZhu, box_x + 13 + (box_w - 297 - off[0]) / 2, sx_y + i * 30, id, 0, 0);
			Tool.g1.setClip(box_x, box_y + 24, 172, 180);

			if (robotol_init.isPointIn(box_x + 13 + (box_w - 297 - off[0]) / 2, i * 30 + sx_y, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (lianmengJianZhuSel != i) {
					lianmengJianZhuSel = i;
					// The row index is used directly in lmjzGNbinArray, so the reply must list
					// buildings in the same order as these titles.
					currentLmJz_bin = (LMJZ_BIN) lmjzGNbinArray.elementAt(lianmengJianZhuSel);
					introArray = null;
				}
				robotol_init.cleanPoint();
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		if (count > onePageCount) {
			gameCanvas.roll_hk = 106 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 24) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 199, 90, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 199, 266, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 202, 105, 0, 0, gameCanvas.imgRoll_line.getWidth(), 79, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 202, 184, 0, gameCanvas.imgRoll_line.getHeight() - 79, gameCanvas.imgRoll_line.getWidth(), 79, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 200, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);

		}

		Tool.drawmenubox1(244, 81, 253, 167, 11, 1, true);

		if (introArray == null) {
			String str = currentLmJz_bin.intro;
			introArray = Tool.breakLongString(str, 233, GameFont.getHeight(), null, null, null);
		}

		GameFont.drawString(Tool.g1, currentLmJz_bin.name + currentLmJz_bin.currentLevel + "级", 249, 86, 0);
		String upLevPay = "升级费用   ";
		// Each cost part is appended only when positive, so a free upgrade shows the label alone.
		if (currentLmJz_bin.yin > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "<yin> #ffff00" + currentLmJz_bin.yin + "#");
		}
		if (currentLmJz_bin.tong > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  <tong> #ffff00" + currentLmJz_bin.tong + "#");
		}
		if (currentLmJz_bin.jianshedu > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  建设度 #ffff00" + currentLmJz_bin.jianshedu + "#");
		}
		Tool.drawChatInfomation(upLevPay, 249, 86 + (GameFont.getHeight() + 2) * 5, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");

		upLevPay = "每日维护费用   ";
		if (currentLmJz_bin.weihuyin > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "<yin> #ff0000" + currentLmJz_bin.weihuyin + "#");
		}
		if (currentLmJz_bin.weihutong > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  <tong> #ff0000" + currentLmJz_bin.weihutong + "#");
		}
		if (currentLmJz_bin.weihujianshedu > 0) {
			upLevPay = strDo.StrAddStr(upLevPay, "  建设度 #ff0000" + currentLmJz_bin.weihujianshedu + "#");
		}
		Tool.drawChatInfomation(upLevPay, 249, 86 + (GameFont.getHeight() + 2) * 6, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		String payHint = "（维护的铜币不足，当日帮会中的技能道具商店将无法使用）";
		String[] payHintArray = Tool.breakLongString(payHint, 233, GameFont.getHeight(), null, null, null);
		int size=payHintArray.length;
		for (int i = 0; i < size; i++) {

			Tool.drawChatInfomation(payHintArray[i], 249, 86 + (GameFont.getHeight() + 2) * (i + 7), Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
		}

		// dragging the building description
		if (robotol_init.isDragIn(249, 86 + GameFont.getHeight() + 2, 253 - 120, (GameFont.getHeight() + 2) * 4) == 1) {
			gameCanvas.isScroll2 = true;
			gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		line_h = 136;
		count = introArray.length;
		onePageCount = 4;
		// Intro overflow beyond four visible lines: with a 12-px font, 6 lines give 6 * 14 - 56 =
		// 28 px; four or fewer give 0 or less.
		temp_w = count * (GameFont.getHeight() + 2) - (GameFont.getHeight() + 2) * onePageCount;
		if (gameCanvas.isScroll2) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY2 += (Game.off_h / 5);
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
				}
			}

		}
		sx_y = GameFont.getHeight() + 2 + 86 + gameCanvas.Sx_offY2 - (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		if (sx_y < (GameFont.getHeight() + 2 + 86 - temp_w)) {
			sx_y = GameFont.getHeight() + 2 + 86 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y2 = (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY2 = ((gameCanvas.Sx_offY2 + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w);
			}
		}
		if (sx_y > (GameFont.getHeight() + 2 + 86)) {
			sx_y = GameFont.getHeight() + 2 + 86;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y2 = (gameCanvas.hk_offY2) * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}
		Tool.g1.setClip(249, GameFont.getHeight() + 2 + 86, 253, (GameFont.getHeight() + 2) * 4);
		for (int i = 0; i < count; i++) {
			Tool.drawChatInfomation(introArray[i], 249, sx_y + (GameFont.getHeight() + 2) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "02D7D5");
			Tool.g1.setClip(249, GameFont.getHeight() + 2 + 86, 253, (GameFont.getHeight() + 2) * 4);

		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, 2, 0);
		ANI_MAP.draw(gameCanvas.aniSmallPack, 244 + (253 - off[0]) / 2, 235 + 16, 2, 0, 0);
		int buttonID;
		// imgUnionButton cell 0 is shown for unbuilt buildings and cell 1 for built ones.
		if(currentLmJz_bin.currentLevel==0){
			buttonID=0;
		}else{
			buttonID=1;
		}
		Tool.cutImage(imgUnionButton, 244 + (253 - 37) / 2, 235 + 16 + (off[1]-25) / 2, 37, 25, buttonID);
		if (robotol_init.isPointIn(244 + (253 - off[0]) / 2, (235 + 16) , off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			// Only upgradable buildings press -5; others show the max-level hint.
			if(currentLmJz_bin.isCanLevelUP==1){
				robotol_init.keyPressed2(-5);
			}else{
				gameCanvas.addAutoHintInGame("该建筑已到最高级");
			}
			robotol_init.cleanPoint();
		}

	}

	/**
	 * -7 closes a popup or leaves the group screens for state 402; -5 or 4096 runs the upgrade
	 * action on currentLmJz_bin.
	 */
	public static void keyPressedVIEW_LIANMENG_JIANZHU(int keyCode) {
		switch (keyCode) {

			case -7: {
				if (isW == 0) {
					releaselmArray();
					exitLianmengState();
					gameCanvas.goBackAll(402);
				} else {
					isW = 0;
				}
				break;
			}

			case -5:
			case 4096: {
				doHintStateMenu("建筑升级");
				break;
			}
		}
	}

}
