package your.com91;

import java.util.Vector;

/**
 *
 *逻辑以及绘制管理类Module
 */
public class otherUiModule {

	public static MONSTER HCpat;
	static String[] HintList;
	public static int TJcurrentPage;
	public static MONSTER TJcurrentPat;
	public static int TJmaxPage;
	static int achieveSel;
	public static int[] actID;
	public static Vector addTecBookVec;
	static long add_exp;
	public static ANI_MAP aniChongZhi;
	static ANI_MAP aniPetUI1;
	public static ANI_MAP aniShouChong;
	public static ANI_MAP aniSxTec;
	public static ANI_MAP aniTJcurrentPat;
	static ANI_MAP ani_bxDiKuang;
	static ANI_MAP ani_bxUI;
	static ANI_MAP ani_bxUI1;
	static ANI_MAP ani_bxUI2;
	static ANI_MAP ani_bxUI2_1;
	static ANI_MAP ani_bxUI3;
	static ANI_MAP ani_bxUI4;
	public static ANI_MAP ani_fbSel;
	public static ANI_MAP ani_paihangbang;
	public static ANI_MAP ani_patHC;
	static ANI_MAP ani_pat_quhui;
	static ANI_MAP ani_petInfoUi;
	static ANI_MAP ani_petSXList;
	static ANI_MAP ani_petZZList;
	static ANI_MAP ani_solder;
	static ANI_MAP ani_suo;
	public static ANI_MAP ani_vipUI;
	static ANI_MAP ani_ziZhi;
	static byte baixianLevel[][];// 几百抽中有几个4级星
	static Vector bxCaiLiaoVec;
	public static Vector bxIndexVec;
	static byte[] bx_ONE_DAY_MAX_CHOUQIAN_COUNT;
	static byte bx_chouqianCount[];
	static int[] bx_coin;
	static int[] bx_min;
	static int bx_sel;
	static int chaKanState;
	static int changAn_time;
	static String[] characterString;
	static int characterStringSel;
	static int choiseSel;
	public static Vector chongZhiVec;
	public static byte coinType;
	public static awardBin currentAwardBin;
	public static int currentBXindex;
	static ITEM currentDiaowen;
	public static FUBEN currentFB;// 当前选择的副本
	public static FUBEN_LEV currentFBV;
	static int currentFriendPage;
	public static MONSTER currentJinHuaShenXian;
	static MONSTER currentMonster;
	public static MONSTER currentShenXian;
	static int currentSoloPlayerPage;
	public static MAN_MONSTER_TEC_OBJ currentTec;
	public static String currentTecIntroArray[];
	static int currentTermPlayerPage;
	static int currentViewPlayerPage;
	public static int currentVipExp;
	public static int currentVipLv;
	public static byte currentZFlev;
	public static String currentZFname;
	static int currentZooExp;
	static MONSTER currentZooPat;
	static byte diaowen_sel;
	public static int fbSelFrame;
	public static int fb_count;
	public static int fb_levelCount;
	public static byte fb_nandu_sel;// 副本的类型
	public static int fb_sel;
	public static Vector fpVec;
	public static String[] fuliInfoArray;
	public static String[] fuliNameArray;
	public static int fuliSel;
	public static Vector fuliVec;
	public static Image[] imgArray;
	public static Image imgChongZhiNum1;
	public static Image imgChongZhiNum2;
	public static Image imgChongZhiNum3;
	public static Image[] imgFB;
	public static Image[][] imgFBL;
	public static Image[] imgFuBen;
	public static Image imgFuBenNum;
	public static Image imgPHBkuang;
	public static Image imgPHBnum;
	static Image imgPetInfoNum;
	public static Image imgVip1;
	public static Image imgVip2;
	static Image img_bxLev;
	static Image img_chooseAndtihuan;
	static Image img_shenxianLv;
	static Image img_sxTecKuang;
	static Image img_ui_confirm;
	public static Image img_vip_box;
	public static Image img_vip_num_red;
	public static Image img_vip_num_white;
	public static String[] infroArray;
	static int introRoll_y;
	public static byte isAddTec;
	public static boolean isFan;
	public static boolean isFbSelFrameStart;
	static byte isFightOver;
	public static byte isHaveFan[];
	static byte isJinHua;
	public static byte isT;
	static int isW;
	public static int[][] itemIDArray;
	static Image jingPoIcon1;
	static Image jingPoIcon2;
	public static awardBin[] leftAwardVec;
	public static String[] listName;
	// 结婚
	static short marryDays;
	static String marryDeclaration;
	static String[] marryDeclarationArray;
	static String marryName;
	static int marryPlayerID;
	static int marryUserID;
	static int maxChoiseSel;
	public static byte maxFFLCount;
	static int maxFriendPage;
	static int maxSoloPlayerPage;
	static int maxTermPlayerPage;
	static int maxViewPlayerPage;
	public static int maxVipLv;
	static int menu_sel;// 菜单
	public static int myRank;
	public static int myShenxianSel;
	public static int myZXindex;
	public static Vector myZXvec;
	static T_Vector netPatArray;
	public static String[] nextTecIntroArray;
	public static int nextVipExp;
	static int nextZooExp;
	public static int offX;
	public static int offX1;
	public static int offY;
	public static int offY1;
	static int old_Sx_offY;
	static int old_Sx_text_y;
	static int old_hk_offY;
	static int old_hk_text_y;
	static int old_roll_hk;
	static int[] openItemID;
	static int openSel;
	static String ower_aniInf; // 精灵拥有的物品字符串
	static int pack_sel;
	static int patItemState;
	public static int patSel;
	static int patState_sel;
	public static int patTjTypeSel;
	// 精灵界面图片
	static Image pat_back;
	static Image pat_chakan;
	static Image pat_exp;
	static Image pat_expBig;
	static Image pat_expSmall;
	static Image pat_expbackB;
	static Image pat_expbackS;
	static Image pat_ganzou;
	static Image pat_lv;
	static Image pat_myMu;
	static Image pat_myPat;
	static int pat_off_h;
	static Image pat_over;
	static int pat_sel;
	static int pat_state;
	static Image pat_tingfang;
	static int pat_ui_sel;
	public static int[] phbIdArray;
	public static Vector phbPlayerVec;
	public static int phb_list_sel;
	public static int phb_sel;
	public static String[] phdNameArray;
	public static int phd_currentPage;
	public static int phd_maxPage;
	static int player_sel;
	public static int price;
	static int randListSel;
	static FRIEND_OBJ_NET_NPC[] randingList;
	public static awardBin[] rightAwardVec;
	public static int roll_sy;
	public static int selPat;
	public static MONSTER selPatlist[];
	public static int[] sg_frame;
	public static int sg_gameStart;
	public static int sg_select;
	public static int sg_select_x;
	public static int sg_select_y;
	static int[] shenxianID;
	public static String shenxianIntroArray[];
	public static int shenxianIntroRoll_y;
	static int shenxianSelID;
	public static awardBin[] shouchongAwardArray;
	public static String shouchongItemStr;
	static int soloID;
	static int soloSel;
	static String spouse_aniInf;
	static int startIndex;
	static int startIndex1;
	static String strGameOver;
	public static String strHint;
	static int task_ui_sel;
	static FRIEND_OBJ_NET_NPC teacherNPC;
	static int teamSel;
	public static T_Vector tecBookVec;
	public static int tecCurrentExp;
	public static int tecCurrentLevel;
	public static int[][] tecExpArray;
	public static String tecIntroArray[];
	public static String tecName;
	public static int tecNextExp;
	public static byte[] tecSel;
	static int termID;
	static int termSel;
	public static int text_y;
	public static int text_y1;
	public static int tibuShenxianSel;
	public static int tibuZXindex;
	public static T_Vector tibuZXvec;
	public static String titleStr;
	public static int titleStrX;
	static T_Vector tudiVec;
	static String[] viewCPMenuArray;
	public static String[] vip_award_array;
	public static awardBin[] vip_award_bin;
	public static int vip_award_state;
	public static String vip_award_str;
	public static String[] vip_intro_array;
	public static String vip_intro_str;
	public static String[] vip_pay_array;
	public static String vip_show_str;
	public static int xianyuanList_sel;
	static String[] xianyuanPointIntro;
	public static String[] xyIntroList;
	public static int ziZhiValue[][];
	static byte zooLevel;
	static int zooPatIndex;
	static int zooPatSel;
	static byte zooSize;
	public static int zxShenxianSel;
	static byte isHaveInitTeamArray = 0;
	static levelBin shenxianCarryLevelBinArray[] = null;

	// 获取排行版用的字符串
	static int currentRankSel = 0;
	static String rankNameArray[] = null;
	static Vector cpArray = new Vector();
	static Vector TeamArray = new Vector();
	static Vector soloArray = new Vector();
	static int cpSel = 0;
	static int cpStart = 0;
	static int cpOneCount = 10;
	static byte isEnd = 0;

	// 查看他人信息 查看对方 拜访 添加好友 占卜 交易 切磋 视为仇人
	static String[] viewCPMenuStr = null;
	/**
	 * -1 is below any array index, so no menu entry starts selected.
	 */
	static int viewCPMenuSel = -1;

	// 好友管理的数据组
	static int currentTSelect = 0;
	static int npcSel = 0;
	static FRIEND_OBJ_NET_NPC friendList[] = null;
	static byte isRank = 0;
	static String rankTypeName = null;
	static byte isItemToFriend = 0;
	static int friendListHintSel = 0;
	static String[] friendListHintSelArray = null;
	static FRIEND_OBJ_NET_NPC cfo = null;
	static int tudiSel = 0;
	static int shituHintSel = 0;
	static String[] shituHintArray = null;
	static String peiouMapName = null;

	static int marryStateSel = 0;
	static FRIEND_OBJ_NET_NPC marrayFOBJ = null;

	static int player_zi_double = 0;
	static int player_zi_single = 1;
	static int player_zi_beJoin = 2;
	static int player_zi_beTerm = 3;
	static int player_title_player = 4;
	static int player_title_term = 5;
	static int player_title_npc = 6;
	static int player_title_player_b = 7;
	static int player_title_term_b = 8;
	static int player_title_npc_b = 9;
	static int player_zi_talk = 10;
	static int player_zi_more = 11;
	static int player_zi_shaixuan = 12;
	static int player_zi_findway = 13;
	static ANI_MAP aniTeam = null;

	static int infoSel = 0;

	// 精灵界面
	static int pat_zi_li = 0;
	static int pat_zi_level = 5;
	static int pat_zi_shouMing = 6;
	static int pat_zi_zhongCheng = 7;
	static int pat_zi_xieDaiLevel = 8;
	static int pat_ziBack = 9;
	static int pat_zi_shengMing = 10;
	static int pat_zi_faLi = 11;
	static int pat_zi_exp = 12;
	static int pat_daoju = 13;
	static int pat_rename = 14;
	static int pat_fight = 15;
	static int pat_relex = 16;
	static int pat_follow = 17;
	static int pat_tuJian = 18;
	static int pat_fangSheng = 19;
	static int pat_diaoWen_head = 20;
	static int pat_diaoWen_body = 21;
	static int pat_diaoWen_hand = 22;
	static int pat_plus = 23;
	static int pat_add = 24;
	static int pat_zi_ziZHi = 25;
	static int pat_zi_shuXing = 26;
	static int pat_zi_baobao = 27;

	static int pat_Type = 31;

	static int pat_kuang_blue = 32;
	static int pat_kuang_black = 33;

	static int pat_binfor = 34;
	static int pat_infor = 37;
	static int pat_zi_skill = 40;
	static int pat_button_tunShi = 41;
	static int pat_button_genHuan = 42;
	static int pat_zi_jingHun = 43;
	static int pat_tu_head = 44;
	static int pat_tu_body = 45;
	static int pat_tu_hand = 46;
	static int pat_blood_back = 47;
	static int pat_blood_red = 48;
	static int pat_blood_blue = 49;
	static int pat_blood_yellow = 50;
	static int pat_vip = 51;

	static int pat_hui = 52;
	static int pat_cancel_follow = 53;
	static String write_pat_name = "";
	static int selPatIndex = -1;

	// 标志加载过程中是否完成
	static int taskWaitFrame = 0;
	static boolean isTaskLoading = false;

	// 战斗结束后显示信息代码
	static String[] fightOverStrArray = null;
	static int fightOverWaitFrame = 0;
	static String[] strArray = null;

	// 副本界面部分
	public static int fb_zi_diaoLuoWuPin = 0;
	public static int fb_kuang = 1;
	public static int fb_fenge_heng = 2;
	public static int fb_fenge_shu = 3;
	public static int fb_zhan = 4;
	public static int fb_suo = 5;

	public static int fb_zi_jinRuFuBen = 6;
	public static int fb_dk = 7;
	public static int fb_dk_g = 8;
	public static int fb_zi_nanDuXuanZe = 9;
	public static int fb_zi_xiaoHaoTiLi = 10;
	public static Vector fubenVec = new Vector();
	public static Vector fubenLevlVec = new Vector();

	static int jj_exp_yellow = 0;
	static int jj_exp_yellowBack = 1;
	static int jj_zi_back = 2;
	static int jj_exp_back = 3;
	static int jj_npc_back = 4;
	static int jj_challenge = 5;
	static int jj_exp_blue = 6;
	static int jj_exp_blueBack = 7;
	static int jj_chuqi = 8;
	static int jj_zhongqi = 9;
	static int jj_houqi = 10;
	static int jj_qixue = 11;
	static int jj_exp = 17;
	static int jj_money = 18;
	static int jj_wenhao = 19;
	static int jj_add_red = 20;
	static int jj_add_blue = 21;
	static int jj_chuqi_tu = 22;
	static int t = 0;

	public static int kuang_1 = 0;
	public static int kuang_2 = 1;
	public static int kuang_3_s = 2;
	public static int kuang_3 = 3;
	public static int kuang_4 = 4;

	static int currentSelPos = 0;
	public static Vector patTJvec = new Vector();
	static int[][] targetAttArray = null;

	/**
	 * Empties the shared vector in place, so every holder of cpArray sees it empty.
	 */
	static void releaseCPArray() {
		cpArray.removeAllElements();
	}

	// 好友列表
	static int drawFriend(FRIEND_OBJ_NET_NPC fff, int sx, int sy) {

		// Draws the name, then a gender icon 5 pixels after it. Returns the x just past the icon
		// plus a 5-pixel gap: the icon is 10 wide, hence + 15. Any isOn other than 1 counts as
		// offline.
		String name = fff.name;
		int xxx = sx;
		int red = 0;
		int green = 0;
		int blue = 0;
		// 在线时按性别着色，离线为灰色
		if (fff.isOn == 1) {
			if (fff.sex == 1) {
				red = 255;
				green = 146;
				blue = 146;
			} else {
				red = 0;
				green = 255;
				blue = 255;
			}

		} else {
			red = 150;
			green = 150;
			blue = 150;

		}

		// Falls back to the name in bObj when the entry has none, so bObj must then be set.
		if (name == null) {
			name = fff.bObj.name;
		}
		Tool.myDrawText(name, xxx, sy, red, green, blue, 0, 0);

		int w = Tool.myTextWidthHeight(name, 0, 0);
		int i = Game.S_font_h;
		xxx = xxx + w + 5;

		drawBoyGirl(fff.sex, xxx, sy, fff.isOn);
		return xxx + 15;

	}

	// 按性别与在线状态绘制性别图标
	static void drawBoyGirl(int peiouSex, int x, int y, int isOn) {
		// Icons are 10 x 15 tiles of imgBoyGirl, drawn 2 pixels above y. Tiles 0 and 1 are sex 0
		// online and offline, and tiles 2 and 3 are any other sex value. Any isOn other than 1
		// uses the offline tile.
		int drawY = y - 2;
		if (peiouSex == 0) {
			if (isOn == 1) {
				Tool.cutImage(gameCanvas.imgBoyGirl, x, drawY, 10, 15, 0);
			} else {
				Tool.cutImage(gameCanvas.imgBoyGirl, x, drawY, 10, 15, 1);
			}
		} else if (isOn == 1) {
			Tool.cutImage(gameCanvas.imgBoyGirl, x, drawY, 10, 15, 2);
		} else {
			Tool.cutImage(gameCanvas.imgBoyGirl, x, drawY, 10, 15, 3);
		}
	}

	// 排行榜列表
	static void drawViewRankList() {
		// Any exception while drawing, including a null rankNameArray or randingList, is caught
		// and printed here. Whatever was drawn before it stays on screen, and the two buttons at
		// the end are skipped.
		try {
			// This is the list box height. The box starts at y 28, so on a 320-pixel screen it is
			// 270 pixels high and ends at 298.
			int height = Tool.getScreenHeight() - 50;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			// The subtraction binds before ">> 1", so the whole leftover width is halved and the
			// title is centred.
			Tool.myDrawText(rankNameArray[currentRankSel],
					Tool.getScreenWidth() - GameFont.stringWidth(rankNameArray[currentRankSel]) >> 1, 7, 255, 255, 255,
					0, 0);
			int x = 0;
			int y = 28;
			Tool.drawmenubox1(x, y, Tool.getScreenWidth(), height, 11, 0, true);
			x = 10;
			y = 42;
			// 表头
			Tool.myDrawText("\u540d\u6b21", x, y, 255, 255, 0, 0, 0);
			// The header and every row name use this same x, the screen centre minus the header's
			// width, so the names line up under the header's left edge.
			Tool.myDrawText("\u73a9\u5bb6\u540d\u79f0",
					Tool.getScreenWidth() / 2 - GameFont.stringWidth("\u73a9\u5bb6\u540d\u79f0"), y, 255, 255, 0, 0, 0);
			// Integer arithmetic divides first, so a 240-pixel screen gives 240 / 4 * 3 = 180.
			Tool.myDrawText(rankTypeName, Tool.getScreenWidth() / 4 * 3, y, 255, 255, 0, 0, 0);
			int count = randingList.length;
			// With an empty list only the frame, header and buttons are drawn, and maxChoiseSel
			// and choiseSel keep their previous values.
			if (count > 0) {
				int maxSize = count;
				int oneRow = 20;
				// 按页显示当前选中项所在的一页
				int onePageCount = (height - 50) / oneRow;
				// Rounds the selection down to the first row of its page: with 11 rows per page,
				// selection 25 starts the page at 22.
				int startCount = randListSel / onePageCount * onePageCount;
				int stopCount;
				// The last page stops at the end of the list, so 30 entries give rows 22 to 29.
				if (startCount + onePageCount < maxSize) {
					stopCount = startCount + onePageCount;
				} else {
					stopCount = maxSize;
				}
				// Rows start one font height plus 10 pixels below the header line.
				y += GameFont.getHeight() + 10;
				for (int i = startCount; i < stopCount; i++) {
					// startCount is a multiple of onePageCount, so i % onePageCount is the row's
					// place on the page, from 0 to onePageCount - 1. The rank number shown is i +
					// 1, so it starts at 1.
					gameCanvas.drawNumber2(i + 1, 13, 18, i % onePageCount * oneRow + y, robotol_init.wy_white_number,
							7, 10);
					Tool.myDrawText(randingList[i].name,
							Tool.getScreenWidth() / 2 - GameFont.stringWidth("\u73a9\u5bb6\u540d\u79f0"),
							i % onePageCount * oneRow + y, 255, 255, 255, 0, 0);
					gameCanvas.drawNumber2(randingList[i].money, 13, Tool.getScreenWidth() / 4 * 3,
							i % onePageCount * oneRow + y, robotol_init.wy_white_number, 7, 10);
					// The selection frame is drawn after the row's text, over it, starting 5
					// pixels above the text line.
					if (i == randListSel) {
						Tool.drawSelectRect(5, i % onePageCount * oneRow + y - 5, Tool.getScreenWidth() - 10, oneRow,
								26373, 1834790, 26373);
					}
				}
				// Page count rounded up: 25 entries at 11 per page give 22 < 25, so 3 pages, while
				// 22 entries give exactly 2.
				maxChoiseSel = maxSize / onePageCount * onePageCount < maxSize ? maxSize / onePageCount + 1
						: maxSize / onePageCount;
				// The current page number starts at 1, so selection 25 with 11 per page is page 3.
				choiseSel = randListSel / onePageCount + 1;
				Tool.drawleftrightArrow(0, Tool.getScreenHeight() - 45, Tool.getScreenWidth(), height, maxChoiseSel,
						choiseSel);
			}
			Tool.drawTextButton("\u786e\u5b9a", 255, 255, 255, 5, 5);
			Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nulls the entries but keeps the array itself, so the caller's reference still points at it,
	 * now holding nulls. Only the first Tool.getArrayCount entries are cleared. The ranking flags
	 * and the friendManage selection state are reset even when fArray is null.
	 */
	static void releaseViewFriendList(FRIEND_OBJ_NET_NPC[] fArray) {
		if (fArray != null) {
			int count = Tool.getArrayCount(fArray, 0);
			for (int i = 0; i < count; i++) {
				if (fArray[i] != null) {
					fArray[i] = null;
				}
			}
		}
		rankTypeName = null;
		isRank = 0;
		friendManage.selectFriendState = 0;
		friendManage.selFriendBack = -1;
	}

	/**
	 * The list state is cleared before going back, so it is already reset when the previous screen
	 * resumes.
	 */
	static void exitFriendState() {
		releaseViewFriendList(friendList);
		robotol_init.goBack();
	}
}
