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
	public static int TJmaxPage;
	public static int[] actID;
	public static ANI_MAP aniChongZhi;
	public static ANI_MAP aniShouChong;
	public static ANI_MAP aniTJcurrentPat;
	static ANI_MAP ani_bxUI;
	static ANI_MAP ani_bxUI1;
	static ANI_MAP ani_bxUI3;
	static ANI_MAP ani_bxUI4;
	public static ANI_MAP ani_fbSel;
	public static ANI_MAP ani_paihangbang;
	public static ANI_MAP ani_patHC;
	static ANI_MAP ani_petInfoUi;
	static ANI_MAP ani_petSXList;
	static ANI_MAP ani_petZZList;
	static byte baixianLevel[][];// 几百抽中有几个4级星
	static Vector bxCaiLiaoVec;
	public static Vector bxIndexVec;
	static byte[] bx_ONE_DAY_MAX_CHOUQIAN_COUNT;
	static byte bx_chouqianCount[];
	static int[] bx_coin;
	static int[] bx_min;
	static int changAn_time;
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
	static int currentSoloPlayerPage;
	static int currentTermPlayerPage;
	public static byte currentZFlev;
	public static String currentZFname;
	static byte diaowen_sel;
	public static int fbSelFrame;
	public static int fb_count;
	public static int fb_levelCount;
	public static byte fb_nandu_sel;// 副本的类型
	public static int fb_sel;
	public static Vector fpVec;
	public static String[] fuliInfoArray;
	public static String[] fuliNameArray;
	public static Vector fuliVec;
	public static Image[] imgArray;
	public static Image imgChongZhiNum1;
	public static Image imgChongZhiNum2;
	public static Image imgChongZhiNum3;
	public static Image[] imgFB;
	public static Image[][] imgFBL;
	public static Image[] imgFuBen;
	public static Image imgFuBenNum;
	static Image imgPetInfoNum;
	public static Image imgVip1;
	public static Image imgVip2;
	static Image img_bxLev;
	static Image img_chooseAndtihuan;
	static Image img_shenxianLv;
	static Image img_ui_confirm;
	public static String[] infroArray;
	static int introRoll_y;
	public static boolean isFan;
	public static boolean isFbSelFrameStart;
	static byte isFightOver;
	public static byte isHaveFan[];
	static byte isJinHua;
	public static int[][] itemIDArray;
	// 结婚
	static short marryDays;
	static String[] marryDeclarationArray;
	static int maxChoiseSel;
	public static byte maxFFLCount;
	static int maxFriendPage;
	static int maxSoloPlayerPage;
	static int maxTermPlayerPage;
	static int menu_sel;// 菜单
	public static int myZXindex;
	public static Vector myZXvec;
	static int old_hk_offY;
	static int old_hk_text_y;
	static int old_roll_hk;
	static int[] openItemID;
	static String ower_aniInf; // 精灵拥有的物品字符串
	public static int patSel;
	public static int patTjTypeSel;
	// 精灵界面图片
	static Image pat_back;
	static FRIEND_OBJ_NET_NPC[] randingList;
	public static int selPat;
	public static MONSTER selPatlist[];
	public static int[] sg_frame;
	public static int sg_gameStart;
	public static int sg_select;
	public static int sg_select_x;
	public static int sg_select_y;
	static int[] shenxianID;
	public static String shenxianIntroArray[];
	static int shenxianSelID;
	public static awardBin[] shouchongAwardArray;
	static int soloID;
	static int soloSel;
	static String strGameOver;
	static int task_ui_sel;
	static int termID;
	static int termSel;
	public static int tibuShenxianSel;
	public static int tibuZXindex;
	public static T_Vector tibuZXvec;
	static String[] viewCPMenuArray;
	public static String[] vip_award_array;
	public static awardBin[] vip_award_bin;
	public static String vip_award_str;
	public static String[] vip_intro_array;
	public static String vip_intro_str;
	public static String[] vip_pay_array;
	public static String vip_show_str;
	static String[] xianyuanPointIntro;
	static int zooPatIndex;
	static int zooPatSel;
	static byte zooSize;
	public static int zxShenxianSel;
	static byte isHaveInitTeamArray = 0;
	static levelBin shenxianCarryLevelBinArray[] = null;

	// 获取排行版用的字符串
	static int currentRankSel = 0;
	static String rankNameArray[] = null;
	static Vector TeamArray = new Vector();
	static Vector soloArray = new Vector();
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
	static byte isRank = 0;
	static String rankTypeName = null;
	static byte isItemToFriend = 0;
	static int friendListHintSel = 0;
	static int tudiSel = 0;
	static int shituHintSel = 0;
	static String[] shituHintArray = null;
	static String peiouMapName = null;

	static int marryStateSel = 0;
	static FRIEND_OBJ_NET_NPC marrayFOBJ = null;
	static int player_zi_single = 1;
	static int player_zi_beJoin = 2;
	static int player_zi_beTerm = 3;
	static int player_title_term = 5;
	static int player_title_npc = 6;
	static int player_title_player_b = 7;
	static int player_title_term_b = 8;
	static int player_title_npc_b = 9;
	static int player_zi_more = 11;
	static int player_zi_findway = 13;
	static ANI_MAP aniTeam = null;

	static int infoSel = 0;

	// 精灵界面
	static int pat_zi_li = 0;
	static int pat_zi_zhongCheng = 7;
	static int pat_zi_xieDaiLevel = 8;
	static int pat_ziBack = 9;
	static int pat_zi_faLi = 11;
	static int pat_zi_exp = 12;
	static int pat_daoju = 13;
	static int pat_rename = 14;
	static int pat_fight = 15;
	static int pat_relex = 16;
	static int pat_follow = 17;
	static int pat_tuJian = 18;
	static int pat_fangSheng = 19;
	static int pat_diaoWen_body = 21;
	static int pat_diaoWen_hand = 22;
	static int pat_plus = 23;
	static int pat_add = 24;
	static int pat_zi_ziZHi = 25;
	static int pat_zi_shuXing = 26;
	static int pat_zi_skill = 40;
	static int pat_button_tunShi = 41;
	static int pat_button_genHuan = 42;
	static int pat_zi_jingHun = 43;
	static int pat_tu_head = 44;
	static int pat_tu_body = 45;
	static int pat_tu_hand = 46;
	static int pat_vip = 51;
	static int pat_cancel_follow = 53;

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

    static void drawVIEW_CURRENTLIST_HINT_STATE() {
        int s1_h = ANI_MAP.getFrameWidthHeight(aniTeam, 0, 0)[1];
        int onePage = 6;
        int all = HintList.length;
        int page;
        // Extra rows beyond the first six entries (three rows of two), rounded up; for example 9
        // entries give (9-6)/2 = 1, odd, so 2 extra rows.
        if ((all - onePage) % 2 == 0) {
            page = (all - onePage) / 2;
        } else {
            page = (all - onePage) / 2 + 1;
        }
        int s2_w = 195;
        // Base height 143 fits three rows; each extra row adds one cell height plus a 6 px gap.
        int s2_h = 143 + (s1_h + 6) * page;
        int s2_x = (Tool.getScreenWidth() - s2_w) / 2;
        int s2_y = (Tool.getScreenHeight() - s2_h) / 2;
        Tool.drawSmallBox(s2_x, s2_y, s2_w, s2_h, 0);
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,
                s2_x + s2_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), s2_y + 10,
                gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
                Tool.MAKERGB(255, 0, 255));
        // The hit area starts 10 px above the icon and is 10 px wider and taller than it, so a tap
        // near the close mark still counts; the tap is then handled as the -7 back key.
        if (robotol_init.isPointIn(
                s2_x + s2_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), s2_y,
                gameCanvas.imgSmallPack_X.getWidth() + 10,
                gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-7);
            // The point is cleared so the same tap is not handled again by the cell hit tests
            // below.
            robotol_init.cleanPoint();
        }

        String title = ncpOperateMenu.operateName;
        // The title frame is the text width plus 22 px on each side; the 34 px end caps are drawn
        // first, then the middle is filled.
        int hk_len = GameFont.stringWidth(title) + 44;
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (s2_w - hk_len) / 2 + s2_x, s2_y + 10, 34, 34,
                0, 0, 0, Tool.MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
                (s2_w - hk_len) / 2 + s2_x + hk_len - 34, s2_y + 10, 34, 34, 2, 0, 0,
                Tool.MAKERGB(255, 0, 255));
        // The middle is tiled with 10 px slices; for example a 100 px title gives hk_len 144, a 76
        // px middle, 7 slices and a 6 px remainder drawn below.
        int hk_count = (hk_len - 68) / 10;
        int i = 0;
        while (i < hk_count) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
                    (s2_w - hk_len) / 2 + s2_x + 34 + i * 10, s2_y + 10, 10, 34, 0, 34, 0,
                    Tool.MAKERGB(255, 0, 255));
            i++;
        }
        if (hk_count * 10 + 68 < hk_len) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
                    (s2_w - hk_len) / 2 + s2_x + 34 + hk_count * 10, s2_y + 10,
                    hk_len - (hk_count * 10 + 68), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
        }
        GameFont.drawString(Tool.g1, title,
                (s2_w - GameFont.stringWidth(title)) / 2 + s2_x,
                s2_y + 10 + (34 - GameFont.getHeight()) / 2, 0x9affff);
        // Rows needed for two entries per row, rounded up.
        int listCount = all / 2;
        if (all % 2 != 0) {
            listCount = all / 2 + 1;
        }
        int sx_y = s2_y + 46;
        for (int c = 0; c < listCount; c++) {
            for (int m = 0; m < 2; m++) {
                // Skips the empty right cell of the last row when the entry count is odd.
                if (c * 2 + m < HintList.length) {
                    Tool.drawItemKuang(s2_x + 16 + m * 91, (s1_h + 6) * c + sx_y, 71, s1_h);
                    if (HintList.length > 0) {
                        GameFont.drawString(Tool.g1, HintList[c * 2 + m],
                                s2_x + 16 + m * 91 + (71 - GameFont.stringWidth(HintList[c * 2 + m])) / 2,
                                (s1_h + 6) * c + sx_y + (s1_h - GameFont.getHeight()) / 2, 0xffffff);
                    }

                    // A tap on a cell picks that entry directly, without going through the key
                    // handler.
                    if (robotol_init.isPointIn(s2_x + 16 + m * 91, (s1_h + 6) * c + sx_y, 71, s1_h)
                            == 1) {
                        soundManage.playHisMusic();
                        ncpOperateMenu.doNetNpcHintSel(HintList[c * 2 + m], true);
                        robotol_init.cleanPoint();
                    }
                }
            }
        }
        // 滚动条
        if (robotol_init.isDragIn(s2_x, s2_y + 46, s2_w, 6 * 13) == 1) {
            // While dragging, the offset follows the pointer relative to Sx_text_y; the base value
            // is moved to the offset only once the pointer is released.
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }
        if (!robotol_init.isPointDown) {
            if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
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

    static void gotoVIEW_CURRENTPLAYER_HINT_STATE(FRIEND_OBJ_NET_NPC cp) {
        ncpOperateMenu.operateUserID = cp.userID;
        ncpOperateMenu.operatePlayerID = cp.playerID;
        ncpOperateMenu.operateName = cp.name;
        ncpOperateMenu.operateSex = cp.sex;
        // The target's ids, name and sex are copied into ncpOperateMenu before the state switch,
        // so the menu actions act on this player.
        cfo = cp;
        viewCPMenuSel = 0;
        // Saved before currentState changes, so going back returns to the caller's state.
        robotol_init.saveOldState();
        HintList = new String[]{"查看人物", "加为好友", "申请入会", "家园", "相册",
                "PK", "写邮件", "黑名单", "观战", "邀请组队"};
        // teamManage may adjust the fixed menu for this player; HintList takes its result.
        HintList = teamManage.getAppleInTeamMenuArray(HintList, cp);

        robotol_init.currentState = 312;
    }

    static void gotoCurrentPlayerState(FRIEND_OBJ_NET_NPC[] _cpArray, int startC) {
        // Re-entering 401 from 401, for example on a page change, leaves the saved return state as
        // it was.
        if (robotol_init.currentState != 401) {
            robotol_init.saveOldState();
        }
        cpSel = 0;
        npcSel = 0;
        cpStart = startC;
        // Entries are appended; cpArray is not emptied here.
        for (int i = 0; i < _cpArray.length; i++) {
            cpArray.addElement(_cpArray[i]);
        }
        currentTSelect = 0;
        robotol_init.currentState = 401;
    }

    static void keyPressedCPState(int keyCode) {
        switch (keyCode) {
            case -7: {
                releaseCPArray();
                // When there is no state to return to, the main state 20 is used.
                if (robotol_init.goBack() == 0) {
                    robotol_init.currentState = 20;
                }
            }
            break;
            case -6: {
                if (gameCanvas.doEnterEvent != null) {
                    gameCanvas.addAutoHintInGame("暂时不能操作！");
                    return;
                }
                // A nonzero currentTSelect means the NPC tab; only there does confirm start path
                // finding to the selected NPC.
                if (currentTSelect != 0) {
                    if (T_Vector.vec_getSize(gameCanvas.npcVec) > 0) {
                        BASEOBJ npc = (BASEOBJ) T_Vector.vec_elementAt(gameCanvas.npcVec, npcSel);
                        gameCanvas.isOk = 0;
                        // goBackAll(20) runs before saveOldState, so state 20 is the one saved.
                        gameCanvas.goBackAll(20);
                        robotol_init.cleanPoint();
                        robotol_init.saveOldState();
                        // Map coordinates are divided by 24 to get tile positions for the path
                        // request.
                        netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.mainMan.currentY / 24, gameCanvas.currentScenceID, gameCanvas.map.acculateX(npc.currentX) / 24, gameCanvas.map.acculateY(npc.currentY) / 24);
                    }
                }

            }
            break;
            case -5:
            case 4096: {
                if (gameCanvas.doEnterEvent != null) {
                    gameCanvas.addAutoHintInGame("暂时不能操作！");
                    return;
                }
                if (currentTSelect != 0) {
                    if (T_Vector.vec_getSize(gameCanvas.npcVec) > 0) {
                        BASEOBJ npc = (BASEOBJ) T_Vector.vec_elementAt(gameCanvas.npcVec, npcSel);
                        gameCanvas.isOk = 0;
                        gameCanvas.goBackAll(20);
                        robotol_init.cleanPoint();
                        robotol_init.saveOldState();
                        netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.mainMan.currentY / 24, gameCanvas.currentScenceID, gameCanvas.map.acculateX(npc.currentX) / 24, gameCanvas.map.acculateY(npc.currentY) / 24);
                    }
                }

            }
            break;
            case -4:
            case 8192: {
                if (currentTSelect == 0) {
                    // On the player tab, left and right move one page and request that page again
                    // from the server.
                    if (currentViewPlayerPage < maxViewPlayerPage - 1) {
                        currentViewPlayerPage++;
                        netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage, getViewPlayerOnePageCount(), viewCPMenuSel - 1);
                    }
                } else {
                    currentTSelect = 1;
                }
            }
            break;
            case -3:
            case 2048: {
                if (currentTSelect == 0) {
                    if (currentViewPlayerPage > 0) {
                        currentViewPlayerPage--;
                        netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage, getViewPlayerOnePageCount(), viewCPMenuSel - 1);
                    }
                } else {
                    currentTSelect = 1;
                }
            }
            break;
        }
    }

    static String drawPlayerStateName(int num) {
        String str = "";
        switch (num) {
            case 0: {
                str = "周围玩家";
            }
            break;
            case 1: {
                str = "周围NPC";
            }
            break;
        }
        return str;
    }

    static void drawCurrentPlayerState() {
    }

    // 提示流通处理
    static void doVIEW_CURRENTPLAYER_HINT_STATE(int index, String str) {
        if (index == 0) {
            // From these states the target is already set in cfo, so the entry is applied without
            // taking it from cpArray.
            if (robotol_init.oldState == 292
                    || robotol_init.oldState == 293
                    || robotol_init.oldState == 405
                    || robotol_init.oldState == 406) {
                ncpOperateMenu.doNetNpcHintSel(str, true);

            } else {
                if (cpArray.size() > 0) {
                    FRIEND_OBJ_NET_NPC npc = (FRIEND_OBJ_NET_NPC) cpArray.elementAt(cpSel);
                    if (npc != null) {
                        // 判断是否选自己进行其他操作
                        if (strDo.indexOf("离开队伍", str, 0) == -1
                                && strDo.indexOf("解散队伍", str, 0) == -1
                                && (genData.loginInfo.userID == npc.userID && genData.loginInfo.playerID == npc.playerID)) {
                            gameCanvas.addAutoHintInGame("目标是自己");
                            return;
                        }

                        cfo = npc;
                        ncpOperateMenu.doNetNpcHintSel(str, true);
                    }
                }
            }

        } else {
            robotol_init.saveOldState();
            // Any other index asks the server again, from page -1, with index - 1 as the list
            // type.
            netDeal.sendGetCurrentMapPlayerOL(-1, getViewPlayerOnePageCount(), index - 1);
        }

    }

    static void keyPressedVIEW_CURRENTLIST_HINT_STATE(int keyCode) {
        Tool.getArrayCount(viewCPMenuStr, 0);
        switch (keyCode) {
            case -7: {
                // -1 marks that no entry is selected.
                viewCPMenuSel = -1;
                robotol_init.goBack();
            }
            break;
            case -6: {
                // 置空滚动条
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                gameCanvas.hk_offY = 0;
                gameCanvas.hk_text_y = 0;
                gameCanvas.isRoll = false;
                gameCanvas.roll_hk = 0;
                doVIEW_CURRENTPLAYER_HINT_STATE(0, HintList[viewCPMenuSel]);
            }
            break;

            case -5:
            case 4096: {
                // 置空滚动条
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                gameCanvas.hk_offY = 0;
                gameCanvas.hk_text_y = 0;
                gameCanvas.isRoll = false;
                gameCanvas.roll_hk = 0;

                doVIEW_CURRENTPLAYER_HINT_STATE(0, HintList[viewCPMenuSel]);
            }
            break;
        }
    }

    // 返回玩家view每页的数量
    static int getViewPlayerOnePageCount() {
        // Rows per page; for example a 320 px tall screen gives (320 - 60) / 25 = 10 rows.
        return (Tool.getScreenHeight() - 60) / 25;
    }

    static void gotoViewFriendList(FRIEND_OBJ_NET_NPC[] fl, int state) {
        robotol_init.saveOldState();
        friendManage.friendSel = 0;
        otherUiModule.teamSel = 0;
        otherUiModule.friendList = fl;
        // Entries are appended to friendManage.friendArray; it is not emptied here.
        for (int i = 0; i < fl.length; i++) {
            friendManage.friendArray.addElement(fl[i]);
        }
        rankTypeName = null;
        robotol_init.currentState = state;

        gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
    }

    static void keyPressViewRankList(int KeyState) {
        int all = randingList.length;
        switch (KeyState) {
            case -7: {
                robotol_init.goBack();
            }
            break;
            case -6: {
                gotoViewFriendListHintSel(randingList[randListSel]);
            }
            break;
            case -5:
            case 4096: {
                gotoViewFriendListHintSel(randingList[randListSel]);
            }
            break;
            case -3:
            case 2048: {
                if (all > 0 && choiseSel > 1) {
                    // Page step is the number of visible rows; for example 320 px gives (320 -
                    // 100) / 20 = 11.
                    randListSel -= (Tool.getScreenHeight() - 100) / 20;
                    if (randListSel < 0) {
                        randListSel += (Tool.getScreenHeight() - 100) / 20;
                    }
                }
            }
            break;
            case -4:
            case 8192: {
                if (all > 0 && maxChoiseSel > 1) {
                    randListSel += (Tool.getScreenHeight() - 100) / 20;
                    if (randListSel > all - 1) {
                        randListSel -= (Tool.getScreenHeight() - 100) / 20;
                    }
                }
            }
            break;
            case -1:
            case 512: {
                // Wraps to the last entry; with an empty list this gives -1.
                randListSel = --randListSel < 0 ? all - 1 : randListSel;
            }
            break;
            case -2:
            case 32768: {
                // Wraps to the first entry after the last.
                randListSel = ++randListSel > all - 1 ? 0 : randListSel;
            }
            break;
        }
    }

    static void releaseViewFriendListHintSel() {
        friendListHintSelArray = null;
        if (marrayFOBJ != null) {
            marrayFOBJ = null;
        }

    }

    static void gotoViewFriendListHintSel(FRIEND_OBJ_NET_NPC fo) {
        T_Vector vec = T_Vector.vec_create();
        cfo = fo;
        ncpOperateMenu.operateUserID = fo.userID;
        ncpOperateMenu.operatePlayerID = fo.playerID;
        friendListHintSel = 0;
        robotol_init.saveOldState();
        T_Vector.vec_addElement(vec, strDo.StrAddStr("聊天", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("查看人物", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("查看机甲", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("邮件交易", ""));
        if (robotol_init.currentState == 208) {
            T_Vector.vec_addElement(vec, strDo.StrAddStr("送礼品", ""));
            T_Vector.vec_addElement(vec, strDo.StrAddStr("删除好友", ""));
        } else {
            T_Vector.vec_addElement(vec, strDo.StrAddStr("加为好友", ""));

        }
        // The team leader gets a kick entry; everyone else gets the leave entry.
        if (teamManage.isTeamLeader) {
            T_Vector.vec_addElement(vec, strDo.StrAddStr("踢出队伍", ""));
        } else {
            T_Vector.vec_addElement(vec, strDo.StrAddStr("离开队伍*", ""));
        }
        // 已婚的人不能再申请跟他结婚
        if (marryPlayerID == -1) {
            T_Vector.vec_addElement(vec, strDo.StrAddStr("求婚", ""));
        }

        T_Vector.vec_addElement(vec, strDo.StrAddStr("写邮件", ""));
        if (robotol_init.currentState == 232) {
            if (teamManage.isInMyTeam(fo.playerID) == 0) {
                T_Vector.vec_addElement(vec, strDo.StrAddStr("决斗", ""));
            }
        }
        // The back entry is always last.
        T_Vector.vec_addElement(vec, strDo.StrAddStr("返回", ""));

        int size = T_Vector.vec_getSize(vec);
        friendListHintSelArray = new String[size];
        for (int i = 0; i < size; i++) {
            friendListHintSelArray[i] = (String) T_Vector.vec_elementAt(vec, i);
        }
        // The entries are copied into friendListHintSelArray first, so clearing the vector does
        // not empty the menu.
        T_Vector.vec_removeAllElements(vec);
        // currentState is switched to 209 only after the menu is built, so the checks for 208 and
        // 232 above still see the caller's state; moving this line earlier would drop those
        // entries.
        robotol_init.currentState = 209;
    }

    static void releaseSHITU_STATE() {
        teacherNPC = null;
        tudiVec = null;
        // The references are dropped before going back, so the state shows nothing after it
        // returns.
        robotol_init.goBack();
    }

    static void gotoSHITU_STATE(FRIEND_OBJ_NET_NPC _teacherNPC, T_Vector _tudiVec) {
        teacherNPC = _teacherNPC ;
        tudiVec = _tudiVec;
        robotol_init.saveOldState();
        robotol_init.currentState = 275;
        tudiSel = 0;
    }

    static void keyPressedSHITU_STATE(int keyCode) {
        int size ;
        switch (keyCode) {
            case -7:
            {
                releaseSHITU_STATE();
            }
                break;
            case -6:
            case -5:
            case 4096:
            {
                // With no disciple list, confirm leaves the state the same way as back does.
                if(tudiVec != null)
                {
                    gotoSHITU_HINT_STATE();
                }
                else
                {
                    releaseSHITU_STATE();
                }
            }
                break;
            case -1:
            case 512:
            {
                if(tudiVec != null)
                {
                    size = T_Vector.vec_getSize(tudiVec);
                    tudiSel--;
                    if(tudiSel < 0)
                    {
                        // Wraps to the last entry; with an empty vector tudiSel becomes -1.
                        tudiSel = size-1;
                    }
                }
            }
                break;
            case -2:
            case 32768:
            {
                if(tudiVec != null)
                {
                    size = T_Vector.vec_getSize(tudiVec);
                    tudiSel++;
                    if(tudiSel >= size)
                    {
                        tudiSel = 0;
                    }
                }
            }
                break;
        }
    }

    static void keyPressViewTeamList(int KeyState) {
        int all = 0;
        // A null list counts as empty, so the moves below wrap within zero entries.
        if (friendList != null) {
            all = friendList.length;
        }
        switch (KeyState) {
            case -2:
            case 32768: {
                teamSel = ++teamSel > all - 1 ? 0 : teamSel;
            }
            break;
            case -1:
            case 512: {
                teamSel = --teamSel < 0 ? all - 1 : teamSel;
            }
            break;
            case -6: {
                if (all > 0) {
                    int userID = friendList[teamSel].userID;
                    int playerID = friendList[teamSel].playerID;
                    // Selecting yourself only shows a hint.
                    if ((genData.loginInfo.playerID == playerID) && (userID == genData.loginInfo.userID)) {
                        Tool.mrc_clearScreen(0, 0, 0);
                        gameCanvas.addAutoHintInGame("目标是自己！");
                        return;
                    }

                    // isRobot 2 entries are read as monsters from the server; other entries open
                    // the friend action menu.
                    if (friendList[teamSel].isRobot == 2) {
                        // The back key is handled before saveOldState, so the saved state is the
                        // one reached after leaving this list.
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        netDeal.sendRead_Monster_OL(friendList[teamSel].userID, friendList[teamSel].playerID);
                    } else {
                        gotoViewFriendListHintSel(friendList[teamSel]);
                    }

                }
            }
            break;
            case -5:
            case 4096: {
                if (all > 0) {
                    int userID = friendList[teamSel].userID;
                    int playerID = friendList[teamSel].playerID;
                    if ((genData.loginInfo.playerID == playerID) && (userID == genData.loginInfo.userID)) {
                        Tool.mrc_clearScreen(0, 0, 0);
                        gameCanvas.addAutoHintInGame("目标是自己！");
                        return;
                    }

                    if (friendList[teamSel].isRobot == 2) {
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        netDeal.sendRead_Monster_OL(friendList[teamSel].userID, friendList[teamSel].playerID);
                    } else {
                        gotoViewFriendListHintSel(friendList[teamSel]);
                    }
                }
            }
            break;
            case -7: {
                releaseCPArray();
                robotol_init.goBack();
            }
            break;
        }
    }
    static int cpSel = 0, cpStart = 0; // 周围玩家信息
    static int npcSel = 0, maxViewPlayerPage;
    static FRIEND_OBJ_NET_NPC[] friendList = null; // 当前队伍信息
    /**
     * 好友选择列表
     */
    static String[] friendListHintSelArray = null;

    static FRIEND_OBJ_NET_NPC cfo = null;       // 人物选中信息
    static int randListSel = 0;
    static T_Vector tudiVec =null;

    static int teamSel = 0;

	static void drawSHITU_STATE() {

		Tool.mrc_clearScreen(0, 0, 0);

		int scrTopHeight = 26;

		int sx = 0, sy = 0, w, h;

		w = Tool.getScreenWidth();

		h = Tool.getScreenHeight() - 100;

		int oneRow = 25;

		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		gameCanvas.drawTranChatTitle(sx, sy, Tool.getScreenWidth(), 0);

		String title = "师徒关系";

		int tw = Tool.myTextWidthHeight(title, 0, 0);
		// Shift binds looser than minus, so this is (screen width - tw) / 2, which centres the
		// title.
		Tool.myDrawText(title, Tool.getScreenWidth() - tw >> 1, 7, 255, 255,
				255, 0, 0);
		sy += scrTopHeight;
		Tool.drawmenubox1(sx, sy, w - 12, Tool.getScreenHeight() - 52, 11, 0, true);

		if (tudiVec != null && T_Vector.vec_getSize(tudiVec) > 0) {
			int allSize = T_Vector.vec_getSize(tudiVec);
			int maxSize = allSize;
			int onePageCount = (h - 20) / oneRow;
			// Rows are paged, and the page is the one holding tudiSel. With a 320 px screen, h is
			// 220 and (220-20)/25 gives 8 rows per page. tudiSel 10 then shows rows 8 to 15, or
			// fewer if the list ends sooner. The screen must be at least 145 px tall so that
			// onePageCount is at least 1.
			int startCount = (tudiSel / onePageCount) * onePageCount;// 起始显示的位数
			int stopCount = startCount + onePageCount < maxSize ? startCount + onePageCount : maxSize;
			sy += 15;
			Tool.drawButtonArrow(sx + w - 12, sy - 15, Tool.getScreenHeight() - 52, maxSize, tudiSel);
			w -= 12;
			for (int i = startCount; i < stopCount; i++) {
				FRIEND_OBJ_NET_NPC fff = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, i);
				// The first tap on a row only selects it. A tap on the row that is already
				// selected registers key point 4 as a confirm. cleanPoint consumes the touch so
				// later rows in this loop do not react to it.
				if (robotol_init.isPointIn(sx, sy, w, oneRow) == 1) {
					soundManage.playHisMusic();
					if (tudiSel == i)
						robotol_init.setKeyPoint(4, sx, sy, w, oneRow);
					else
						tudiSel = i;
					robotol_init.cleanPoint();
				}
				int xx = sx + 10;
				int yy = sy;
				if (fff.isShiOrTu == 1) {
					Tool.myDrawText("师", xx, yy, 255, 255, 255, 0, 0);
				} else {
					Tool.myDrawText("徒", xx, yy, 255, 255, 255, 0, 0);
				}
				int size = GameFont.getHeight();
				xx = 10 + size * 2;
				drawFriend(fff, xx, yy);
				Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 3 * 2 - 5, yy, 0, 0,
						robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
				gameCanvas.drawNumber2(fff.level, 13, Tool.getScreenWidth() / 3 * 2 + 13, yy,
						robotol_init.wy_yellow_number, 7, 10);
				if (fff.isOn == 1) {
					Tool.myDrawText("在线", Tool.getScreenWidth() / 3 * 2 + 35, yy, 255, 255, 255, 0, 0);
				}else {
					Tool.myDrawText("离线", Tool.getScreenWidth() / 3 * 2 + 35, yy, 134, 134, 134, 0, 0);
				}

				if (tudiSel == i)
					Tool.drawSelectRect(sx, sy - 7, w, oneRow, 0x6705, 0x1bff26, 0x6705);
				sy += oneRow;
			}
			Tool.rightButtonOffset = 15;
		} else {
			title = "暂无师傅和徒弟";
			w = Tool.myTextWidthHeight(title, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(title, (Tool.getScreenWidth() - w) / 2, Tool.getScreenHeight() >> 1, 255, 255, 255, 0, 0);
		}
		 Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}
	
	static void releaseSHITU_HINT_STATE() {
		if (shituHintArray != null)
			shituHintArray = null;
		robotol_init.goBack();
	}

	static void doSHITU_HINT_STATE(String choice) {
		if (Tool.mrc_strcmp(choice, "返回") == 0) {
			releaseSHITU_HINT_STATE();
		} else if (Tool.mrc_strcmp(choice, "查看师傅") == 0) {
			if (teacherNPC == null)
				return;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.Summary_skills = "概要1";
			netDeal.sendGetPlayerNormalInfo(teacherNPC.userID, teacherNPC.playerID);
		} else if (Tool.mrc_strcmp(choice, "查看徒弟") == 0) {
			if (tudiVec == null)
				return;
			FRIEND_OBJ_NET_NPC fff = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.Summary_skills = "概要1";
			netDeal.sendGetPlayerNormalInfo(fff.userID, fff.playerID);
		} else if (Tool.mrc_strcmp(choice, "删除师傅") == 0) {
			if (teacherNPC == null)
				return;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(221, 0);
		} else if (Tool.mrc_strcmp(choice, "删除徒弟") == 0) {
			if (tudiVec == null || T_Vector.vec_getSize(tudiVec) == 0)
				return;
			FRIEND_OBJ_NET_NPC tudiF = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendMakeFriendAnswer(222, tudiF.userID, tudiF.playerID);
		}
	}
	
	static void keyPressedSHITU_HINT_STATE(int keyCode) {
		/*绘制选择列表和绘制按钮是放在render中完成的， 所以在这里要自己控制keyCode*/
		int count = Tool.getArrayCount(shituHintArray, 0);
		switch (keyCode) {
		case -7:
			releaseSHITU_HINT_STATE();
			break;
		case -2:
		case 32768:
			shituHintSel++;
			if (shituHintSel >= count)
				shituHintSel = 0;
			break;
		case -1:
		case 512:
			shituHintSel--;
			if (shituHintSel < 0)
				shituHintSel = count - 1;
			break;
		case -5:
		case -6:
		case 4096:
			// The up and down cases keep shituHintSel within [0, count), so this index is valid
			// while the array is non-empty.
			String choice = shituHintArray[shituHintSel];
			doSHITU_HINT_STATE(choice);// 没有区分软抬起还是5键抬起
			break;
		default:
			break;
		}
	}
	
	static void drawSHITU_HINT_STATE() {
		int w = 0, h = 0, width = 0, height = 0, sx = 0, sy = 0;
		// The popup width fits the four-character labels plus a 40 px margin. Its height grows by
		// one font line per entry.
		w = Tool.myTextWidthHeight("删除师傅", 0, 0);
		h = Game.S_font_h;
		width = w + 40;
		height = Tool.getArrayCount(shituHintArray, 0) * h + 10;
		sx = 0;
		int offset = 0;
		// The popup is placed so that its bottom edge sits 25 px above the bottom of the screen.
		sy = Tool.getScreenHeight() - height - 25 + offset;
		// The selection is passed in and read back through bin, because drawSelectRectStr may
		// change it, for example on touch.
		bin binData = new bin(shituHintSel);
		gameCanvas.drawSelectRectStr(shituHintArray, sx, sy, width, height, binData);
		shituHintSel = binData.key;

		Tool.rightButtonOffset = 15;
		Tool.drawButton(1, 1);
	}
	
	static void gotoSHITU_HINT_STATE() {
		T_Vector vec = T_Vector.vec_create();
		shituHintSel = 0;
		robotol_init.saveOldState();
		if (tudiVec != null) {
			// This requires tudiSel to be a valid index into tudiVec. The offered actions depend
			// on whether the selected row is a master (isShiOrTu 1) or an apprentice.
			FRIEND_OBJ_NET_NPC shitu = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			if (shitu.isShiOrTu == 1) {
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看师傅", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("删除师傅", ""));
			} else {
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看徒弟", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("删除徒弟", ""));
			}
		}
		// "返回" is always added last, so the menu never ends up empty even when there is no list.
		T_Vector.vec_addElement(vec, strDo.StrAddStr("返回", ""));

		int size = T_Vector.vec_getSize(vec);
		shituHintArray = new String[size];
		for (int i = 0; i < size; i++) {
			shituHintArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);

		robotol_init.currentState = 0x114;
	}
	static int marryPlayerID;// 配偶id
	static int marryUserID;// 配偶id
	static String marryDeclaration;// 爱情宣言
	static String spouse_aniInf;// 配偶信息
	static String marryName = null;
	static String characterString[] = null;
	static int characterStringSel = 0;
	static FRIEND_OBJ_NET_NPC teacherNPC = null;// 师傅
	static void gotoMARRY_STATE(String pm) {
		peiouMapName = pm;
		robotol_init.saveOldState();
		marryStateSel = 0;
		marrayFOBJ = null;
		robotol_init.currentState = 0x116;
	}
	
	static void keypressedMARRY_STATE(int keyCode) {
		switch (keyCode) {
		
		case -7:
			if (peiouMapName != null) {
				peiouMapName = null;
			}
			robotol_init.goBack();
			break;
			
		case -5:
		case -6:
		case 4096:
			gotoCharacterString();
			break;
		}
	}
	static void gotoCharacterString() {
		T_Vector vec = T_Vector.vec_create();
		characterStringSel = 0;
		T_Vector.vec_addElement(vec, strDo.StrAddStr("查看配偶", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("飞至身边", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("我要离婚", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("修改宣言", ""));
		int count = vec.size();
		characterString = new String[count];
		for (int i = 0; i < count; i++) {
			characterString[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.saveOldState();
		robotol_init.currentState = 324;
	}
	
	static void keyPressViewCharacterStringHintSel(int keyCode) {
		int count = 0;
		if (characterString != null)
			count = characterString.length;
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			break;
		case -2:
		case 32768:
			// Selection wraps around at both ends of the list.
			characterStringSel = characterStringSel + 1 > count - 1 ? 0 : characterStringSel + 1;
			break;
		case -1:
		case 512:
			characterStringSel = characterStringSel - 1 < 0 ? count - 1 : characterStringSel - 1;
			break;
		case -5:
		case -6:
		case 4096:
			String choice = characterString[characterStringSel];
			gotoDrawCharacterString(choice); // 没有区分软抬起还是5键抬起
			break;
		default:
			break;
		}
	}

	/**
	 * Exceptions are printed, not rethrown, so one bad frame does not stop the render loop.
	 */
	static void drawViewCharacterStringHintSel() {
		try {
			bin binData = new bin(characterStringSel);
			gameCanvas.drawSelectRectStr(characterString, 0, 0, 0, 0, binData);
			characterStringSel = binData.key;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void gotoDrawCharacterString(String choice) {
		if (Tool.mrc_strcmp(choice, "查看配偶") == 0) {
			robotol_init.goBack();
			// A minimal friend object is built from the stored spouse fields. Only the IDs and the
			// name are filled in.
			marrayFOBJ = Tool.mallocNetNPC();
			marrayFOBJ.userID = marryUserID;
			marrayFOBJ.playerID = marryPlayerID;
			marrayFOBJ.name = marryName;
			gotoViewFriendListHintSel(marrayFOBJ);
		} else if (Tool.mrc_strcmp(choice, "飞至身边") == 0) {
			// This is a two-pass confirm. With isOk at 0 it only shows the question. On the
			// confirmed pass, isOk is reset before sending, so the next use asks again.
			if (gameCanvas.isOk == 0) {
				StringBuffer tempstr = new StringBuffer();
				tempstr.append("是否确定飞行至 ");
				tempstr.append(marryName);
				tempstr.append(" 所在的场景?");
				gameCanvas.gotoHint(tempstr.toString());
			} else {
				gameCanvas.isOk = 0;
				robotol_init.goBack();
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(235, 0);
			}
		} else if (Tool.mrc_strcmp(choice, "我要离婚") == 0) {
			// The divorce item is checked before asking for confirmation. Without the item, the
			// user gets the shop hint instead of the question.
			ITEM lihunitem = ITEM
					.getItemByItemID(gameCanvas.getLihunItemID(), 1, 0);
			if (lihunitem == null) {
				robotol_init.goBack();
				gameCanvas.addAutoHintInGame("您没有#离婚协议书/无法离婚，请前往商城购买！");
			} else if (gameCanvas.isOk == 0)
				gameCanvas.gotoHint("是否确定离婚？离婚将会扣除一枚离婚协议书!");
			else {
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(237, 0);
			}
		} else if (Tool.mrc_strcmp(choice, "修改宣言") == 0) {
			myForm.gotoMyForm(null, 0, 50, 25);
		}
	}
	/**
	 * Message 370 is written as the standard data head followed by a single UTF string, then it is
	 * sent.
	 */
	static void sendUpdate_Declaration_OL(String str) {
		int msg = 370;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeUTF(str);
		netDeal.sendEnd(1, null);
	}

	static void doUPDATE_MARRAYSTR_OL() {
		marryDeclaration = robotol_init.nowEditTxt;
		robotol_init.nowEditTxt = null;
		// The cached wrapped lines are dropped so drawMARRY_STATE re-wraps the new declaration.
		marryDeclarationArray = null;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("爱情宣言更新成功");
	}
	
	static void drawMARRY_STATE() {
		try {
			int scrTopHeight = 26, sx = 0, sy = 0, w, h;
			h = GameFont.getHeight();
			String str = "婚姻状态";

			Tool.mrc_clearScreen(0, 0, 0);

			w = Tool.myTextWidthHeight(str, 0, 0);

			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			gameCanvas.drawTranChatTitle(sx, sy, Tool.getScreenWidth(), 0);
			Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2, 7, 255, 255, 255, 0, 0);
			int my = (Tool.getScreenHeight() - 50);
			// The upper panel takes half of the screen height minus 50. The declaration area below
			// uses the same height.
			int mh = my >> 1;
			sx = 0;
			sy += scrTopHeight;
			Tool.drawmenubox1(sx, sy, Tool.getScreenWidth(), mh, 11, 0, true);
			
			gameCanvas.drawColorLine(8, 10, sy + mh + 8, (sx + Tool.getScreenWidth() - 10), sy + mh + 8, Tool.getScreenWidth() - 20, mh, 0x191919, 0x242424, 0x3c3c3c, 0x0a0b0a);
			
			String LXname = genData.loginInfo.playerName;
			// Centres the player's name within the left half of the screen.
			sx = (Tool.getScreenWidth() / 2  - GameFont.stringWidth(LXname)) >> 1;
			 sy += 15;
			// The own name and the spouse name get opposite sex colours, chosen from playerSex.
			if (gameCanvas.playerSex == 0) {
				Tool.getSexColor(1);
			} else {
				Tool.getSexColor(0);
			}
			Tool.myDrawText(LXname, sx, sy, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
			sx = Tool.getScreenWidth() / 2 + ((Tool.getScreenWidth() / 2 - GameFont.stringWidth(LXname)) / 2);
			if (gameCanvas.playerSex == 0) {
				Tool.getSexColor(0);
			} else {
				Tool.getSexColor(1);
			}
			Tool.myDrawText(marryName, sx, sy, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
			sx = 25;
			sy = GameFont.getHeight() + 5 + 41;
			Tool.tby_drawpic(robotol_init.wy_task_frame, sx, sy, 0, 0, robotol_init.wy_task_frame.getWidth(),
					robotol_init.wy_task_frame.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_task_frame, Tool.getScreenWidth() - sx - robotol_init.wy_task_frame.getWidth(), sy, 0, 0,
					robotol_init.wy_task_frame.getWidth(), robotol_init.wy_task_frame.getHeight(), 0);
			sy += 75;
			String temp = strDo.intToStr(marryDays);
			sx = (Tool.getScreenWidth() - GameFont.stringWidth("已婚天数" + temp)) >> 1;
			gameCanvas.drawText1AndText2("已婚天数", temp, 0xffe401, 0xf8fcc8, sx, sy);
			ANI_MAP owerspouse_ani = null;
			owerspouse_ani = ANI_MAP.loadAni(owerspouse_ani, ower_aniInf);
			int owerspouse_int[] = modleDo.getModleObjIDArray(ower_aniInf);
			sx = 25;
			// The animation frame is updateFrame / 2 modulo the frame count of action 2. The
			// spouse is shifted by one tick. With updateFrame 9 and 4 frames, the owner shows
			// frame 0 and the spouse frame 1.
			ANI_MAP.drawModleAni(owerspouse_ani, 30+25, sy - 10, 1,
					(gameCanvas.updateFrame / 2 % (ANI_MAP.getActionFrames(owerspouse_ani, 2))), 0, owerspouse_int);
			owerspouse_ani = ANI_MAP.loadAni(owerspouse_ani, spouse_aniInf);
			owerspouse_int = modleDo.getModleObjIDArray(spouse_aniInf);
			ANI_MAP.drawModleAni(owerspouse_ani, Tool.getScreenWidth() - sx - 30, sy - 10, 1,
					((gameCanvas.updateFrame + 1) / 2 % (ANI_MAP.getActionFrames(owerspouse_ani, 2))), 1, owerspouse_int);

			if (marryDeclaration == null) {
				sx = (Tool.getScreenWidth() - GameFont.stringWidth("暂无爱情宣言！")) >> 1;
				// Vertically centres the placeholder text in the lower panel.
				sy = scrTopHeight + mh + ((mh - h) / 2);
				Tool.myDrawText("暂无爱情宣言！", sx, sy, 255, 255, 255, 0, 0);
			} else {
				sx = 20;
				String str2 = "爱情宣言";
				sy = scrTopHeight + mh + 25;
				Tool.myDrawText(str2, (Tool.getScreenWidth() - GameFont.stringWidth(str2)) >> 1, sy, 255, 255, 255, 0, 0);
				// The text is wrapped once and then reused every frame. Anything that changes
				// marryDeclaration must null this array.
				if (marryDeclarationArray == null)
					marryDeclarationArray = Tool.getStringArray(marryDeclaration, Tool.getScreenWidth() - 40);
				sy += h + 5;
				for (int i = 0; i < marryDeclarationArray.length; i++) {
					Tool.myDrawText(marryDeclarationArray[i], sx, sy + (h + 5) * i, 255, 255, 255, 0, 0);
				}
			}
			 Tool.drawTextButton("菜单", 255, 255, 255, 5, 5);

			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 查看附近玩家
	static int player_sel;
	static int currentViewPlayerPage;// 当前所指的玩家页数

	/**
	 * Starts a clean near-player view: first entry selected, first page, empty list and scroll
	 * offsets reset.
	 */
	static void initViewNearPlayer() {
		player_sel = 0;
		gameCanvas.aniNearPlayer = ANI_MAP.loadAni(gameCanvas.aniNearPlayer, "player.ani");
		if (cpArray != null)
			cpArray.removeAllElements();
		currentViewPlayerPage = 0;
		initScrollRoll();
	}

	static void releaseViewNearPlayer() {
		releaseCPArray();
		currentViewPlayerPage = 0;
		ANI_MAP.release(gameCanvas.aniNearPlayer);
		gameCanvas.aniNearPlayer = null;
		viewCPMenuArray = null;
	}
	
	static void initScrollRoll() {
		// Both scroll pairs, the plain set and the "2" set, are reset together.
		gameCanvas.Sx_offY = gameCanvas.Sx_text_y = gameCanvas.hk_offY = gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 = 0;
		gameCanvas.isRoll2 = false;
		gameCanvas.roll_hk2 = 0;
	}

/*
 * This file shows one part of the otherUiModule class: the near-player list screen.
 * It draws the player list panel, handles scrolling and selection, and opens the
 * filter and private-chat actions. Members used here but declared in other parts:
 *   static void gotoVIEW_CURRENTPLAYER_HINT_STATE(FRIEND_OBJ_NET_NPC cp)
 *   static int getViewPlayerOnePageCount()
 *   static void initScrollRoll()
 *   static void drawBeTerm()
 *   static void drawNearNPC()
 *   static void saveRoll()
 */
static int player_title_player=4;//-6标题N个
static int player_zi_talk=10;//-N个说话
static int player_zi_shaixuan=12;//筛选按钮
static void drawViewNearPlayer() {
	Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod,
			0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud
					.getHeight(), 0);
	Tool.tby_drawpic(robotol_init.wy_backClose,
			Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
			7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
					.getHeight(), 0);
	// Every input check also requires currentState 401, so taps do nothing while another state is
	// active.
	if (robotol_init
			.isPointIn(Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
							.getHeight()) == 1
			&& robotol_init.currentState == 401) {
		soundManage.playHisMusic();
		robotol_init.setKeyPoint(6,Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth()
						, robotol_init.wy_backClose.getHeight() 
				);
		initScrollRoll();
		robotol_init.cleanPoint();

	}
//人物按钮名称坐标
	int[] icon_x=new int[]{0,116,116+80};
	int[] off;
	for(int i=0;i<icon_x.length;i++){
		// The selected tab uses frame player_title_player+i (4..6) and the unselected one uses +3
		// (7..9).
		if(player_sel==i){
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_title_player+i,0);
			ANI_MAP.draw(gameCanvas.aniNearPlayer,icon_x[i]+21,37-off[1]/2, player_title_player+i, 0, 0);
		}else{
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_title_player+i+3,0);
			ANI_MAP.draw(gameCanvas.aniNearPlayer,icon_x[i]+21,37-off[1]/2, player_title_player+i+3, 0, 0);
		}
			if(robotol_init.isPointIn(icon_x[i]+21,  37-off[1]/2,
					off[0], off[1])==1&& robotol_init.currentState==401){
				soundManage.playHisMusic();
				player_sel=i;
				doPlayer_sel(player_sel);
				initScrollRoll();
				robotol_init.cleanPoint();
			}
	}	

	switch(player_sel){
	case 0:drawNearPlayer();
	break;
	case 1:drawBeTerm();
	break;
	case 2:drawNearNPC();
	break;
	
	}
}
static void doPlayer_sel(int sel){
	switch(sel){
	// Tab 1 clears both lists and queries every menu entry matching the two labels, remembering
	// their indices in termID and soloID.
	case 1:
		TeamArray.removeAllElements();
		soloArray.removeAllElements();
			termSel=0;
			soloSel=0;
	robotol_init.saveOldState();
	//发包查询当前地图队伍信息
	for(int i=0;i<viewCPMenuArray.length;i++){
		String str=viewCPMenuArray[i];
		if(Tool.mrc_strcmp(str,"显示队长")==0){
			termID=i;
			netDeal.sendGetCurrentMapPlayerOL(currentTermPlayerPage,5,i);
		}else if(Tool.mrc_strcmp(str,"单人玩家")==0){
			soloID=i;
			netDeal.sendGetCurrentMapPlayerOL(currentSoloPlayerPage,5,i);
		}
	}
	break;
	
		default:break;
	}
}
static void drawNearPlayer() {
	int box_x = 23;
	int box_y = 69;
	int box_w = 488;
	int box_h = 232;
	int onePageCount=7;
	Tool.drawmenubox1(box_x,box_y,
			box_w,box_h,
			0,0,true);
			int count=cpArray.size();
			//计算放下及拖拽
            if(robotol_init.isDragIn(box_x+6,box_y+10,
                            457,
                213)==1&&robotol_init.currentState==401)
         {
	            gameCanvas.isScroll=true;
                gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
          } 
                     
          // While the pointer is up, the drag offset becomes the new resting offset, so the next
          // drag continues from it.
          if(!robotol_init.isPointDown&&gameCanvas.Sx_text_y!=gameCanvas.Sx_offY){
               gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
          }
          
                    // 计算拖拽
          if (robotol_init.isDragIn(
                  480+4,86,
                            gameCanvas.imgRoll_bz.getWidth()+4+21,
                            gameCanvas.imgRoll_line.getHeight()
                                            -2+20  
                                        	)
                                 == 1
              && robotol_init.currentState == 401) {// 第一个判断是是否在区域内，第二个开始移动用
        // The thumb counts as grabbed within 10 px above or below its drawn position.
        if (robotol_init.mouse_init_y>gameCanvas.roll_hk-10&&
                robotol_init.mouse_init_y<gameCanvas.roll_hk+
                gameCanvas.imgRoll_bz.getHeight()+10) {
            gameCanvas.isRoll = true;
        }
        if (gameCanvas.isRoll) {
        gameCanvas.hk_offY = gameCanvas.hk_text_y
                    + robotol_init.mouse_off_y;
        }
    }
    // A zero mouse_init_y ends a thumb drag.
    if (robotol_init.mouse_init_y == 0) {
        gameCanvas.isRoll = false;
    }
    if(!robotol_init.isPointDown&&gameCanvas.hk_text_y!=gameCanvas.hk_offY){
        gameCanvas.hk_text_y=gameCanvas.hk_offY;
  }
              // 计算hk最大值
    int temp_w = 0;
    if(count>onePageCount){
	// Row pitch is 31 (27 px row plus a 4 px gap), and 213 is the visible height, so temp_w is how
	// far the list can scroll. For 10 rows it is 10*27+4*9-213 = 93. Seven rows fill exactly 213,
	// so up to 7 rows it stays 0.
	temp_w = count 
    	* 27 + 4 * (count - 1) - 213;
    }

    if (gameCanvas.isScroll && Game.off_h != 0) {
    gameCanvas.Sx_offY += Game.off_h / 5;
    // Integer division makes this true whenever |off_h| < 5 (e.g. off_h 4 gives 0), and then the
    // offset is committed.
    if (Tool.ABS(Game.off_h / 5) <= 0) {
        gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
    }
    }

	// Content offset is the drag offset plus the thumb offset scaled by temp_w over the track
	// length (line height minus thumb height minus 2). This keeps dragging the list and dragging
	// the thumb in step.
	int sx_y = gameCanvas.Sx_offY + (box_y + 10) - gameCanvas.hk_offY * temp_w
	                / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight()
	                                - 2);
    // Past the bottom limit the list is clamped, and the next page is requested while
    // currentViewPlayerPage is below maxViewPlayerPage-1.
    if(sx_y<(box_y+10-temp_w)){
		sx_y=(box_y+10-temp_w);
		if(currentViewPlayerPage<maxViewPlayerPage-1){
			currentViewPlayerPage++;
			netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage,getViewPlayerOnePageCount(),menu_sel);
		}
			    if (count <= onePageCount) {
                    gameCanvas.Sx_offY = 0;// 滚轮坐标回到初始化
                    gameCanvas.hk_offY = 0;
    }
			    // Both recomputations divide by temp_w, so they run only when the list is longer
			    // than one page.
			    if (temp_w!=0) {
        	// 通过计算
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() -
             gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
                           gameCanvas.hk_offY =
                             (gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() -
                        gameCanvas.imgRoll_bz.getHeight() -
                        2) / temp_w;
        }
  }

  if (sx_y > box_y + 10) {
      sx_y = box_y + 10;
      if (temp_w!=0) {
      	//通过计算
    	  gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() -
                          gameCanvas.imgRoll_bz.getHeight() -
                          2);
    	  gameCanvas.hk_offY = gameCanvas.Sx_offY * (gameCanvas.imgRoll_line.getHeight()
                          - gameCanvas.imgRoll_bz.getHeight() -
                          2) / temp_w;
      }
	}
			 // Clip to the list area so scrolled rows do not draw over the frame.
			 Tool.g1.setClip(29,79,457,213);
			 int startY=box_y+10-31;
			 int stopY=box_y+10+213;   
        String strSex;    
        int[] is = new int[]{253, 306,363,424};   
        // One row above the clip top is still drawn so partly visible rows appear. Rows below
        // stopY end the loop because later rows lie lower still.
        for(int i=0;i<count;i++){
        	int rowY=sx_y+i*31;
        	if(rowY<startY){
        		continue;
        	}
        	if(rowY>stopY){
        		break;
        	}
				FRIEND_OBJ_NET_NPC one=(FRIEND_OBJ_NET_NPC)cpArray.elementAt(i);
				int col=0x64323232;
				if(cpSel==i){
					col=0x64ff0000;
				}
				Tool.fillRect(Tool.g1,29,sx_y+i*31,457, 27,col);
                strSex="男";
                // Only sex 1 shows as female; any other value shows as male.
                if(one.sex==1){
                	strSex="女";
                }
                String str=one.name+"("+strSex+")"+" "+gameCanvas.menpaiNameArray[one.menpaiID]+" 等级:"+one.level;
                int cX=box_x+16;
                Tool.myDrawText(str,cX,sx_y+8+i*31, 255,235,2,0,0) ;
                int strWidth=Game.font.stringWidth(str);
                cX=29+10+strWidth+5;
                if (one.isLeader == 1) {
                	str="队长";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 0,0,255,0,0) ;
                	cX+=Game.font.stringWidth(str)+5;
                } else if(one.isTeam==1){
                	str="组队中";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 0,255,0,0,0) ;
                	cX+=Game.font.stringWidth(str)+5;
                }
                if(one.isFight==1){
                	str="战斗中";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 255,0,0,0,0) ;
                }
          // The logged-in player's own row gets no chat or view buttons.
          if(one.playerID != genData.loginInfo.playerID){
                for(int j=0;j<2;j++){
                	int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_zi_talk+j,0);
                	ANI_MAP.draw(gameCanvas.aniNearPlayer,j*50+358,sx_y+i*31+(27-off[1])/2, player_zi_talk+j, 0, 0);
                      	 // The first tap on a row only selects it. A tap on a button of the
                      	 // already selected row runs it: j 0 opens private chat, j 1 opens the
                      	 // player view.
                      	 if(robotol_init.isPointIn(box_x+6,sx_y+i*31, 
                      			457,27 )==1&& robotol_init.currentState==401){
                      				 soundManage.playHisMusic();
                      			if(i!=cpSel){
                      			 	cpSel=i;
                          		   robotol_init.cleanPoint();
                      			}else{
                      				 if(robotol_init.isPointIn(j*50+358,sx_y+i*31,off[0], 27)==1&& robotol_init.currentState==401){
         	                   	      switch(j){
         	          	            case 1:gotoVIEW_CURRENTPLAYER_HINT_STATE(one);break;
         	          	        	case 0:ncpOperateMenu.operateUserID=one.userID;
				                        ncpOperateMenu.operatePlayerID=one.playerID;
				                        ncpOperateMenu.operateName=one.name;
                                        ncpOperateMenu.operateSex=one.sex;
						                ncpOperateMenu.doNetNpcHintSel("私聊",false);
						                break;
         	          	               
         	          	               }
         	                   		  			   robotol_init.cleanPoint();	
         	                       	  }
                      			}
                                      
                      	 }
                }
          }      
        }
        //没人
         if (count ==0) {
                String str = "暂无信息";         
                Tool.myDrawText(str, box_x+6+(457-GameFont.stringWidth(str))/2,
                                    sx_y+8, 255, 235, 2, 0, 0);
       }
         // 绘画滚轮皮
       if (count>onePageCount) {
            // Reached only when count > onePageCount, so temp_w is positive here. sx_y is never
            // above box_y+10, so the thumb starts at y 96 and moves down as the list scrolls.
            gameCanvas.roll_hk = 96 - (gameCanvas.imgRoll_line.getHeight() -
                                gameCanvas.imgRoll_bz.getHeight() - 2) *
                        (sx_y - (box_y + 10)) / (temp_w);
                Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,488,
                		80, 0, 0, 
			               	gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
                        488,
                        290 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, 
                            gameCanvas.imgRoll_jt_down.getWidth(),
                            gameCanvas.imgRoll_jt_down.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_line,491,
                        80+5+10, 0, 0,
                        gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz,489,
                        gameCanvas.roll_hk, 0, 0, 
                            gameCanvas.imgRoll_bz.getWidth(),
                            gameCanvas.imgRoll_bz.getHeight(), 0);
        }
       // Restore the full-screen clip before drawing the filter button outside the list.
       Tool.g1.setClip(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight());
        int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_zi_shaixuan,0);
	    ANI_MAP.draw(gameCanvas.aniNearPlayer,Tool.getScreenWidth()-off[0]-50,64-off[1], player_zi_shaixuan, 0, 0);
				  if(robotol_init.isPointIn(Tool.getScreenWidth()-off[0]-50,64-off[1], 
						  off[0],off[1])==1&& robotol_init.currentState==401){
						  soundManage.playHisMusic();
						  // The filter opens state 408. saveRoll runs before the scroll state is
						  // zeroed so the list can start from the top.
						  robotol_init.saveOldState();
							 robotol_init.currentState=408;
							 menu_sel=0;
						       saveRoll();
						        gameCanvas.Sx_offY = 0;//滚轮坐标回到初始化
						      gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
						       gameCanvas.hk_offY = 0;
						       gameCanvas.hk_text_y = gameCanvas.hk_offY;
						       gameCanvas.isRoll = false;
						       gameCanvas.roll_hk=0;
						       robotol_init.cleanPoint();	
					     }
	    
}

    /**
     * These are frame indices into gameCanvas.aniNearPlayer, used for the header and row icons of
     * the two lists.
     */
    static int player_zi_double = 0;

    /**
     * Draws the team list on the left and the solo list on the right, each paged five at a time.
     * Nothing is drawn while aniNearPlayer is null.
     */
    static void drawBeTerm() {
        if (gameCanvas.aniNearPlayer != null) {
            int box_x = 23;
            int box_y = 69;
            int box_w = 488;
            int box_h = 232;
            int termCount = TeamArray.size();
            int soloCount = soloArray.size();
            int onePageCount = 5;
            Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
            int smallbox_x1 = box_x + 10;
            int smallbox_x2 = box_x + 247;
            int smallbox_y = box_y + 11;
            int smallbox_w = 216;
            int smallbox_h = 212;
            Tool.drawmenubox1(smallbox_x1, smallbox_y, smallbox_w, smallbox_h, 11, 1, true);
            int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_double, 0);
            ANI_MAP.draw(gameCanvas.aniNearPlayer, (smallbox_w - off[0]) / 2 + 0x21, 0x53, player_zi_double, 0, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 0xfc, 80, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
                    gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 0xfc, 0x124 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
                    gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            int line_h = 0xb8;
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 0xff, 0x5e, 0, 0, gameCanvas.imgRoll_line.getWidth(), 0x5c, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 0xff, 0xba, 0, 0x5c, gameCanvas.imgRoll_line.getWidth(), 0x5c, 0);
            if (robotol_init.isDragIn(0x2e, 110, 0xc0, 170) == 1) {
                gameCanvas.isScroll = true;
                // Dragging the list moves it twice as far as the pointer. Sx_text_y holds the
                // committed base until release.
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y * 2);
            }
            if (!robotol_init.isPointDown && (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
            if (robotol_init.isDragIn(250, 0x54, gameCanvas.imgRoll_bz.getWidth() + 0x19, 0xca) == 1) {
                // The thumb is grabbed only when the press started within 10 pixels of its current
                // position. A drag elsewhere in the bar strip does not move it.
                if ((robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10)) &&
                        (robotol_init.mouse_init_y < ((gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight()) + 10))) {
                    gameCanvas.isRoll = true;
                }
                if (gameCanvas.isRoll) {
                    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
                }
            }
            // A start y of 0 counts as no press, so the thumb is released.
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll = false;
            }
            if (!robotol_init.isPointDown && (gameCanvas.hk_text_y != gameCanvas.hk_offY)) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }
            // This is how far the content overflows the 170-high viewport. Each row is 30 tall
            // with a 5 gap, so 8 entries give 240 + 35 - 170 = 105. Exactly 5 entries give 0, and
            // fewer give a negative value.
            int temp_w = ((termCount * 30) + ((termCount - 1) * 5)) - 170;
            // This is the fling step, a fifth of off_h per frame. Once that step truncates to zero
            // the offset is committed as the new base.
            if (gameCanvas.isScroll && (Game.off_h != 0)) {
                gameCanvas.Sx_offY += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
                }
            }
            // The list top is 110 plus the drag offset, minus the thumb offset scaled from track
            // length to overflow. If the bar image is 20 tall, the track is 184 - 20 - 2 = 162, so
            // a thumb at 162 with temp_w 105 moves the list up by 105.
            int sx_y = (110 + gameCanvas.Sx_offY) -
                       ((gameCanvas.hk_offY * temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
            // This clamps at the bottom of the content. With fewer than five entries temp_w is
            // negative (3 entries give -70), so this lifts sx_y to 180, and the check below then
            // pulls it back to 110.
            if (sx_y < (110 - temp_w)) {
                sx_y = 110 - temp_w;
                // Reaching the bottom asks the server for the next page of five. This repeats on
                // each frame that stays clamped, until the page index reaches maxTermPlayerPage -
                // 1.
                if (currentTermPlayerPage < (maxTermPlayerPage - 1)) {
                    currentTermPlayerPage++;
                    netDeal.sendGetCurrentMapPlayerOL(currentTermPlayerPage, onePageCount, termID);
                }
                if (termCount <= onePageCount) {
                    gameCanvas.Sx_offY = 0;
                    gameCanvas.hk_offY = 0;
                }
                // temp_w is zero with exactly five entries, and it is a divisor here.
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y =
                            ((gameCanvas.hk_offY * temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) -
                            temp_w;
                    gameCanvas.hk_offY =
                            (((gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) /
                             temp_w);
                }
            }
            if (sx_y > 110) {
                // smallbox_y + 30 is 69 + 11 + 30 = 110, the top of the clip area. This pins the
                // first row there.
                sx_y = smallbox_y + 30;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y =
                            (gameCanvas.hk_offY * temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY =
                            (gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
                }
            }
            Tool.g1.setClip(0x2e, 110, 0xc0, 170);
            int startY = 75;
            int stopY = 280;
            for (int i = 0; i < termCount; i++) {
                int rowY = sx_y + (i * 35);
                // Rows above 75 are skipped and the loop stops after 280. The clip limits actual
                // drawing to y 110..280.
                if (rowY >= startY) {
                    if (rowY > stopY) {
                        break;
                    }
                    FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)TeamArray.elementAt(i);
                    int col = 0x64323232;
                    if (termSel == i) {
                        col = 0x64ff0000;
                    }
                    Tool.fillRect(Tool.g1, 0x2e, (i * 35) + sx_y, 0xc0, 30, col);
                    off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_beJoin, 0);
                    if (one.playerID != genData.loginInfo.playerID) {
                        ANI_MAP.draw(gameCanvas.aniNearPlayer, 0xee - off[0], ((30 - off[1]) / 2) + sx_y + (i * 35),
                                player_zi_beJoin, 0, 0);
                    }
                    String name = one.name;
                    Tool.myDrawText(name, 0x33, (sx_y + 9) + (i * 35), 0xff, 0xeb, 2, 0, 0);
                    // This hit area starts at the icon and runs 0xc0 wide. The first tap on a row
                    // only selects it, and a second tap on the icon itself opens the action.
                    if (robotol_init.isPointIn(0xee - off[0], ((30 - off[1]) / 2) + sx_y + (i * 35), 0xc0, 30) == 1) {
                        soundManage.playHisMusic();
                        if (termSel != i) {
                            termSel = i;
                        } else if (one.playerID != genData.loginInfo.playerID) {
                            if (robotol_init.isPointIn(0xee - off[0], ((30 - off[1]) / 2) + sx_y + (i * 35), off[0],
                                    off[1]) == 1) {
                                cfo = one;
                                ncpOperateMenu.operateUserID = one.userID;
                                ncpOperateMenu.operatePlayerID = one.playerID;
                                ncpOperateMenu.operateName = one.name;
                                ncpOperateMenu.doNetNpcHintSel("\u7533\u8bf7\u5165\u961f", false);
                            }
                        }
                        // This consumes the press, so other rows and later checks in the same
                        // frame don't act on it.
                        robotol_init.cleanPoint();
                    }
                }
            }
            // Placeholder text drawn when the team list is empty.
            if (termCount == 0) {
                Tool.myDrawText("\u6682\u65e0\u4fe1\u606f", 0x33, sx_y + 9, 0xff, 0xeb, 2, 0, 0);
            }
            if (termCount > onePageCount) {
                // The thumb maps sx_y back onto the track. At sx_y 110 it sits at 95, and at 110 -
                // temp_w it sits at 95 plus the track length. The count guard above keeps temp_w
                // positive here, since 6 entries give 35.
                gameCanvas.roll_hk =
                        0x5f - ((((line_h - gameCanvas.imgRoll_bz.getHeight()) - 2) * ((sx_y - 80) - 30)) / temp_w);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 0xfd, gameCanvas.roll_hk, 0, 0,
                        gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
            // The full-screen clip is restored before the right box is drawn, or that box would be
            // cut to the left list area.
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            Tool.drawmenubox1(smallbox_x2, smallbox_y, smallbox_w, smallbox_h, 11, 1, true);
            off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_single, 0);
            ANI_MAP.draw(gameCanvas.aniNearPlayer, (smallbox_w - off[0]) / 2 + 0x10e, 0x53, player_zi_single, 0, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 0x1e9, 80, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
                    gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 0x1e9, 0x124 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
                    gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 0x1ec, 0x5e, 0, 0, gameCanvas.imgRoll_line.getWidth(), 0x5c, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 0x1ec, 0xba, 0, 0x5c, gameCanvas.imgRoll_line.getWidth(), 0x5c, 0);
            // The right list mirrors the left one with the *2 scroll state. All x positions are
            // shifted by 237, which is 0x11b - 0x2e, or smallbox_x2 - smallbox_x1.
            if (robotol_init.isDragIn(0x11b, 110, 0xc0, 170) == 1) {
                gameCanvas.isScroll2 = true;
                gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + (robotol_init.mouse_off_y * 2);
            }
            if (!robotol_init.isPointDown && (gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2)) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
            if (robotol_init.isDragIn(0x1e5, 0x54, gameCanvas.imgRoll_bz.getWidth() + 0x19, 0xca) == 1) {
                if ((robotol_init.mouse_init_y > (gameCanvas.roll_hk2 - 10)) &&
                        (robotol_init.mouse_init_y < ((gameCanvas.roll_hk2 + gameCanvas.imgRoll_bz.getHeight()) + 10))) {
                    gameCanvas.isRoll2 = true;
                }
                if (gameCanvas.isRoll2) {
                    gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 + robotol_init.mouse_off_y;
                }
            }
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll2 = false;
            }
            if (!robotol_init.isPointDown && (gameCanvas.hk_text_y2 != gameCanvas.hk_offY2)) {
                gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
            }
            int temp_w2 = ((soloCount * 30) + ((soloCount - 1) * 5)) - 170;
            if (gameCanvas.isScroll2 && (Game.off_h != 0)) {
                gameCanvas.Sx_offY2 += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
                }
            }
            int sx_y2 = (110 + gameCanvas.Sx_offY2) -
                        ((gameCanvas.hk_offY2 * temp_w2) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
            if (sx_y2 < (110 - temp_w2)) {
                sx_y2 = 110 - temp_w2;
                if (currentSoloPlayerPage < (maxSoloPlayerPage - 1)) {
                    currentSoloPlayerPage++;
                    netDeal.sendGetCurrentMapPlayerOL(currentSoloPlayerPage, onePageCount, soloID);
                }
                if (soloCount <= onePageCount) {
                    gameCanvas.Sx_offY2 = 0;
                    gameCanvas.hk_offY2 = 0;
                }
                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 =
                            ((gameCanvas.hk_offY2 * temp_w2) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) -
                            temp_w2;
                    gameCanvas.hk_offY2 =
                            (((gameCanvas.Sx_offY2 + temp_w2) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) /
                             temp_w2);
                }
            }
            if (sx_y2 > 110) {
                sx_y2 = smallbox_y + 30;
                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 =
                            (gameCanvas.hk_offY2 * temp_w2) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY2 =
                            (gameCanvas.Sx_offY2 * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w2;
                }
            }
            Tool.g1.setClip(0x11b, 110, 0xc0, 170);
            startY = 75;
            stopY = 280;
            for (int i = 0; i < soloCount; i++) {
                int rowY = sx_y2 + (i * 35);
                if (rowY >= startY) {
                    if (rowY > stopY) {
                        break;
                    }
                    FRIEND_OBJ_NET_NPC one = (FRIEND_OBJ_NET_NPC)soloArray.elementAt(i);
                    int col = 0x64323232;
                    if (soloSel == i) {
                        col = 0x64ff0000;
                    }
                    Tool.fillRect(Tool.g1, 0x11b, (i * 35) + sx_y2, 0xc0, 30, col);
                    off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_beTerm, 0);
                    String name = one.name;
                    Tool.myDrawText(name, 0x120, (sx_y2 + 9) + (i * 35), 0xff, 0xeb, 2, 0, 0);
                    if (one.playerID != genData.loginInfo.playerID) {
                        ANI_MAP.draw(gameCanvas.aniNearPlayer, 0x1db - off[0], ((30 - off[1]) / 2) + sx_y2 + (i * 35),
                                player_zi_beTerm, 0, 0);
                    }
                    // Unlike the left list, the whole row is the hit area here. The icon check
                    // below still gates the action.
                    if (robotol_init.isPointIn(0x11b, (i * 35) + sx_y2, 0xc0, 30) == 1) {
                        soundManage.playHisMusic();
                        if (soloSel != i) {
                            soloSel = i;
                        } else if (one.playerID != genData.loginInfo.playerID) {
                            if (robotol_init.isPointIn(0x1db - off[0], ((30 - off[1]) / 2) + sx_y2 + (i * 35), off[0],
                                    off[1]) == 1) {
                                cfo = one;
                                ncpOperateMenu.operateUserID = one.userID;
                                ncpOperateMenu.operatePlayerID = one.playerID;
                                ncpOperateMenu.operateName = one.name;
                                ncpOperateMenu.doNetNpcHintSel("\u9080\u8bf7\u7ec4\u961f", false);
                            }
                        }
                        robotol_init.cleanPoint();
                    }
                }
            }
            if (soloCount == 0) {
                Tool.myDrawText("\u6682\u65e0\u4fe1\u606f", 0x120, sx_y2 + 9, 0xff, 0xeb, 2, 0, 0);
            }
            if (soloCount > onePageCount) {
                gameCanvas.roll_hk2 =
                        0x5f - ((((line_h - gameCanvas.imgRoll_bz.getHeight()) - 2) * ((sx_y2 - 80) - 30)) / temp_w2);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 490, gameCanvas.roll_hk2, 0, 0,
                        gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
        }
    }

    /**
     * Always returns a new Vector, which is empty for a null input. It keeps only entries with
     * isShowInList nonzero, isActNPC not 1, and a name that is not blank after trimming.
     */
    static Vector getShowNearNpc(T_Vector nearNpcVec) {
        Vector vec = new Vector();
        if (nearNpcVec != null) {
            int size = T_Vector.vec_getSize(nearNpcVec);
            for (int i = 0; i < size; i++) {
                BASEOBJ obj = (BASEOBJ)T_Vector.vec_elementAt(nearNpcVec, i);
                if ((obj.isShowInList != 0) && (obj.isActNPC != 1)) {
                    String ss = obj.npcName.trim();
                    if (!Tool.isStrNull(ss)) {
                        vec.addElement(obj);
                    }
                }
            }
        }
        return vec;
    }

	static Vector cpArray = new Vector(); // 存放查看角色面板
	
	/**
	 * Draws the scrollable list of nearby NPCs with a pathfinding icon per row, and handles drag,
	 * scrollbar and tap input in the same pass.
	 */
	static void drawNearNPC() { // 附近npc列表
		int box_x = 23, box_y = 69, box_w = 488, box_h = 232, onePageCount = 7;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Vector showVec = getShowNearNpc(gameCanvas.npcVec);
		int count = showVec.size();
		if (robotol_init.isDragIn(box_x + 6, box_y + 10, box_w - 31, box_h - 19) == 1) {
			gameCanvas.isScroll = true;
			// A drag moves the list twice the finger distance.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y << 1);
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(box_x + box_w - 27, box_y + 17, gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line.getHeight() - 2 + 20) == 1) {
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
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int temp_w = 0;
		if (count > onePageCount) {
			// Pixels by which the list is taller than the 213-pixel clip. Each row is 27 high with
			// a 4-pixel gap, so 7 rows fill it exactly. For example, 10 NPCs give 270 + 36 - 213 =
			// 93. It stays 0 when everything fits.
			temp_w = count * 27 + (count - 1) * 4 - 213;
		}
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += (Game.off_h / 5);
			// Once the fling delta is under 5, integer division yields 0, so the position is
			// committed and the fling stops moving the list.
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// Combines the finger drag (Sx_offY) with the scrollbar thumb (hk_offY), scaling the
		// thumb's travel over the track to the overflow. The track is the line image height minus
		// the thumb height minus 2.
		int sx_y = 10 + box_y + gameCanvas.Sx_offY - (gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Clamps at the bottom. It then rewrites the drag and thumb offsets from each other so the
		// next drag or thumb move starts from the clamped spot and not from beyond it.
		if (sx_y < box_y + 10 - temp_w) {
			sx_y = box_y + 10 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// Clamps at the top, with the same resync of drag and thumb offsets.
		if (sx_y > box_y + 10) {
			sx_y = box_y + 10;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		Tool.g1.setClip(box_x + 6, box_y + 10, box_w - 31, box_h - 19);
		int itemH = 27;
		int itemW = box_w - 31;
		// Starts one row above the clip so a partly scrolled-off top row is still drawn. Rows grow
		// downward with i, so the first row past stopY ends the loop.
		int startY = box_y + 10 - itemH - 4;
		int stopY = box_y + box_h - 9;

		for (int i = 0; i < count; i++) {
			int rowY = sx_y + (i * (itemH + 4));
			if(rowY >= startY){
				if (rowY > stopY) {
					break;
				}
				BASEOBJ npc = (BASEOBJ) showVec.elementAt(i);
				int col = 0x64323232;
				if (npcSel == i) {
					col = 0x64FF0000;
				}
				Tool.fillRect(Tool.g1, box_x + 6, sx_y + i * (itemH + 4), itemW, itemH, col);
				String str = npc.npcName + "     (" + npc.currentX + "," + npc.currentY + ")";
				Tool.myDrawText(str, box_x + 16, sx_y + 8 + i * (itemH + 4), 255, 235, 2, 0, 0);
				int off[] = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer, player_zi_findway, 0);
				// Without the pathfinding animation, the rest of the frame is skipped, including
				// the empty text and the scrollbar.
				if (gameCanvas.aniNearPlayer == null) {
					return;
				}
				ANI_MAP.draw(gameCanvas.aniNearPlayer, box_x + itemW - off[0] + 2, sx_y + (itemH - off[1]) / 2 + i * (itemH + 4), player_zi_findway, 0, 0);
				// The first tap on a row only selects it. A later tap on the same row's icon
				// starts pathfinding.
				if (robotol_init.isPointIn(box_x + 6, sx_y + i * (itemH + 4), itemW, itemH) == 1) {
					soundManage.playHisMusic();
					if (i != npcSel) {
						npcSel = i;
						robotol_init.cleanPoint();
					} else {
						if (robotol_init.isPointIn(box_x + itemW - off[0] + 2, sx_y + i * (itemH + 4), off[0], itemH) == 1) {
							// A team member who is not the leader may not pathfind.
							if (teamManage.isInTrueTeam && !teamManage.isTeamLeader) {
								gameCanvas.addAutoHintInGame("队员不能寻路");
							} else {
								gameCanvas.isOk = 0;
								gameCanvas.goBackAll(20);
								robotol_init.saveOldState();
								// Scene, start and target positions are sent divided by 24.
								netDeal.sendFindPathOl(149, gameCanvas.currentScenceID,
										gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.mainMan.currentY / 24, gameCanvas.currentScenceID,
										gameCanvas.map.acculateX(npc.currentX) / 24, gameCanvas.map.acculateY(npc.currentY) / 24);
							}
							robotol_init.cleanPoint();
						}
					}
				}
			}
		}
		if (count == 0) {
			String str = "暂无信息";
			Tool.myDrawText(str, box_x + (box_w - 31 - GameFont.stringWidth(str)) / 2 + 6, sx_y + 8, 255, 235, 2, 0, 0);
		}
		if (count > onePageCount) {
			// Thumb position: sx_y - box_y - 10 runs from -temp_w to 0. That maps the thumb from
			// 96 (just under the track drawn at box_y + 26) down to 96 plus the track length.
			gameCanvas.roll_hk = 96
					- (((gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 10)) / temp_w);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + box_w - 23, box_y + 11, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + box_w - 23, box_y + box_h - 11 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + box_w - 20, box_y + 26, 0, 0,
					gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + box_w - 22, gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
	}
	
	static void drawNearSmallList1() {
		int count = 0;
		int addLine = 0;
		switch (robotol_init.oldState) {
		case 401:
			drawViewNearPlayer();
			break;
		}

		int[] off = ANI_MAP.getFrameWidthHeight(aniTeam, 0, 0);
		final int onePageCount = 6;
		count = viewCPMenuArray.length;
		// Two entries per row, and the base height of 143 holds 6. Each extra pair adds one row,
		// rounded up. For example, 9 entries add 2 rows.
		if ((count - onePageCount) % 2 == 0) {
			addLine = (count - onePageCount) / 2;
		} else {
			addLine = (count - onePageCount) / 2 + 1;
		}
		int listW = 195, listH = 143 + (off[1] + 6) * addLine;
		int listX = (Tool.getScreenWidth() - listW) / 2;
		int listY = (Tool.getScreenHeight() - listH) / 2;
		Tool.drawSmallBox(listX, listY, listW, listH, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, listX + listW - 10 - gameCanvas.imgSmallPack_X.getWidth(), listY + 10,
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		if (robotol_init.isPointIn(listX + listW - 10 - gameCanvas.imgSmallPack_X.getWidth(), listY, gameCanvas.imgSmallPack_X.getWidth() + 10,
				gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			// The close button goes through key code -7, the code keyPressedNearSmallList1
			// handles.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}

		String name = "筛选";
		int kuang_w = 44 + GameFont.stringWidth(name);
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2, listY + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + kuang_w - 34, listY + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame uses 34-pixel caps with the middle tiled from 10-pixel slices. For
		// example, kuang_w 84 leaves 16, drawn as one slice plus a 6-pixel remainder.
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + 34 + i * 10, listY + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, listX + (listW - kuang_w) / 2 + 34 + size * 10, listY + 10, kuang_w - (size * 10 + 68), 34, 0, 34, 0,
					Tool.MAKERGB(255, 0, 255));
		}
		GameFont.drawString(Tool.g1, name, listX + (listW - GameFont.stringWidth(name)) / 2, listY + 10 + (34 - GameFont.getHeight()) / 2, 0x9AFFFF);

		int row = count / 2;
		if (count % 2 != 0) {
			row = count / 2 + 1;
		}
		int sx_y = listY + 10 + 34 + 2;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < viewCPMenuArray.length) {
					Tool.drawItemKuang(listX + 16 + j * (71 + 20), sx_y + i * (off[1] + 6), 71, off[1]);
					if (viewCPMenuArray.length > 0) {
						GameFont.drawString(Tool.g1, viewCPMenuArray[i * 2 + j],
								listX + 16 + j * (71 + 20) + (71 - GameFont.stringWidth(viewCPMenuArray[i * 2 + j])) / 2,
								sx_y + i * (off[1] + 6) + (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
					}
					if (robotol_init.isPointIn(listX + 16 + j * (71 + 20), sx_y + i * (off[1] + 6), 71, off[1]) == 1) {
						soundManage.playHisMusic();
						menu_sel = i * 2 + j;
						// Picking a filter resets all scroll state and empties cpArray before the
						// new page is requested, so old and new results never mix.
						gameCanvas.Sx_offY = 0;
						gameCanvas.Sx_text_y = 0;
						gameCanvas.hk_offY = 0;
						gameCanvas.hk_text_y = 0;
						gameCanvas.isRoll = false;
						gameCanvas.roll_hk = 0;
						cpArray.removeAllElements();
						robotol_init.goBack(); // 回退
						netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage, getViewPlayerOnePageCount(), menu_sel);
						robotol_init.cleanPoint();
					}
				}
			}
		}
		if (robotol_init.isDragIn(listX, listY + 46, listW, 78) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (gameCanvas.imgRoll_bz != null) {
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}
	}
	
	/**
	 * One snapshot shared by saveRoll and saveRoll2, so saving one set overwrites the other.
	 */
	static int	old_Sx_offY;
	static int	old_Sx_text_y;	// 滚动条拖动前位置
	
	static void saveRoll() {
		old_Sx_offY = gameCanvas.Sx_offY;
		old_Sx_text_y = gameCanvas.Sx_text_y;
		old_hk_offY = gameCanvas.hk_offY;
		old_hk_text_y = gameCanvas.hk_text_y;
		old_roll_hk = gameCanvas.roll_hk;
	}
	
	static void loadRoll() {
		gameCanvas.Sx_offY = old_Sx_offY;
		gameCanvas.Sx_text_y = old_Sx_text_y;
		gameCanvas.hk_offY = old_hk_offY;
		gameCanvas.hk_text_y = old_hk_text_y;
		// A restored list never starts mid-drag.
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = old_roll_hk;
	}
	
	static void saveRoll2() {
		old_Sx_offY = gameCanvas.Sx_offY2;
		old_Sx_text_y = gameCanvas.Sx_text_y2;
		old_hk_offY = gameCanvas.hk_offY2;
		old_hk_text_y = gameCanvas.hk_text_y2;
		old_roll_hk = gameCanvas.roll_hk2;
	}
	
	static void loadRoll2() {
		gameCanvas.Sx_offY2 = old_Sx_offY;
		gameCanvas.Sx_text_y2 = old_Sx_text_y;
		gameCanvas.hk_offY2 = old_hk_offY;
		gameCanvas.hk_text_y2 = old_hk_text_y;
		gameCanvas.isRoll2 = false;
		gameCanvas.roll_hk2 = old_roll_hk;
	}
	
	static void keyPressedNearSmallList1(int key) {
		switch (key) {
		case -7:
			robotol_init.cleanPoint();
			// Restores the underlying list's scroll before leaving.
			loadRoll();
			robotol_init.goBack(); // 回退
			break;
		}
	}
	
	static void keyPressedVIEW_NEAR_PLAYER(int key) {
		switch (key) {
		case -7:
			robotol_init.currentState = 20;
			robotol_init.cleanPoint();
			releaseViewNearPlayer();
			break;
		}
	}

	static void init_NET_NORMAL_INFO2() {
		// Opens on the first tab. Icon 0 uses stateB.ani when sex is 0 and stateG.ani otherwise.
		isW = 0;
		infoSel = 0;
		if (gameCanvas.netNpcNomalInfo.sex == 0) {
			gameCanvas.aniNetNpcNormal2_ICON[0] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[0], "stateB.ani");
		} else {
			gameCanvas.aniNetNpcNormal2_ICON[0] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[0], "stateG.ani");
		}
		gameCanvas.aniNetNpcNormal2_ICON[1] = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2_ICON[1], "zonghe.ani");
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniNetNpcNormal2 = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal2, "state2.ani");
		gameCanvas.img_num_black = Tool.createImage(gameCanvas.img_num_black, "state2_6.png");
		gameCanvas.img_num_red = Tool.createImage(gameCanvas.img_num_red, "state_39.png");
		gameCanvas.img_num_blue = Tool.createImage(gameCanvas.img_num_blue, "state_40.png");
		gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
	}
	
	static void release_NET_NORMAL_INFO2() {
		isW = 0;
		ANI_MAP.release(gameCanvas.aniNetNpcNormal2);
		gameCanvas.aniNetNpcNormal2 = null;
		gameCanvas.img_num_black = null;
		gameCanvas.img_num_red = null;
		gameCanvas.img_num_blue = null;
		for (int i = 0; i < gameCanvas.aniNetNpcNormal2_ICON.length; i++) {
			ANI_MAP.release(gameCanvas.aniNetNpcNormal2_ICON[i]);
			gameCanvas.aniNetNpcNormal2_ICON[i] = null;
		}
		gameCanvas.imgChaKan = null;
	}
	
	static void draw_NET_NORMAL_INFO2() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		for (int i = 0; i < gameCanvas.aniNetNpcNormal2_ICON.length; i++) {
			int id = 1;
			if (i == infoSel) {
				id = 0;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2_ICON[i], id, 0);
			// Tabs sit 63 pixels apart. The selected tab draws frame 0 and the others draw frame
			// 1.
			ANI_MAP.draw(gameCanvas.aniNetNpcNormal2_ICON[i], 17 + (i * 63), 39 - (off[1] / 2), id, 0, 0);
			if (robotol_init.isPointIn(17 + (i * 63), 39 - (off[1] / 2), off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				infoSel = i;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
				// Each tap on tab 1 sends request 453 again, after the current state is saved.
				if (infoSel == 1) {
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(453, gameCanvas.netNpcNomalInfo.userID, gameCanvas.netNpcNomalInfo.playerID);
				}
				robotol_init.cleanPoint();
			}
		}
		switch (infoSel) {
		case 0:
			draw_NET_NORMAL_INFO();
			break;
		case 1:
			playerZongheInfoManage.drawVIEW_PLAYER_ZONGHE_STATE(false);
			break;
		}

	}

	static void draw_NET_NORMAL_INFO() {
		
		Tool.drawmenubox1(81, 131, 116, 123, 11, 1, true);
		String AniPath = modleDo.getModleAniPath(gameCanvas.netNpcNomalInfo.manTypeObj.srcPath);
		ANI_MAP tmpAni = modleDo.getModleAni(AniPath);
		int[] modleIDArray = modleDo.getModleObjIDArray(gameCanvas.netNpcNomalInfo.manTypeObj.srcPath);
		int actID = modleDo.getBaseObjActID(modleIDArray, 0);

		// The animation loops by taking updateFrame modulo the action's frame count.
		ANI_MAP.drawModleAni(tmpAni, 139, 212, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0, modleIDArray);

		int itemDX = 29;
		int itemDY = 85;
		int itemWH = 46;
		int itemWS = 47;

		// Draws slot backgrounds only on the border of a 5x5 grid: rows 0 and 4 in full, and only
		// columns 0 and 4 in rows 1 to 3. That makes 16 cells, matching item_xy. A cell's x is
		// col*47+29 and y is row*46+85, so cell (4,4) sits at 217,269.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				if (i > 0 && i < 4) {
					if (j == 0 || j == 4) {
						Tool.tby_drawpic(gameCanvas.imgItem, j * itemWS + itemDX, i * itemWH + itemDY, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
					}
				} else {
					Tool.tby_drawpic(gameCanvas.imgItem, j * itemWS + itemDX, i * itemWH + itemDY, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
			}
		}

		// Each entry is {row, col}. Its index is the slot number shared by itemEquip and the touch
		// test below.
		int[][] item_xy = new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 1, 0 }, { 1, 4 }, { 2, 0 }, { 2, 4 }, { 3, 0 }, { 3, 4 }, { 4, 0 }, { 4, 1 }, { 4, 2 }, { 4, 3 }, { 4, 4 } };
		ITEM[] itemEquip = new ITEM[item_xy.length];
		// Empty equipment entries are skipped. Types without a case are neither drawn nor
		// touchable.
		for (int i = 0; i < gameCanvas.netNpcNomalInfo.equipArray.length; i++) {
			ITEM item = gameCanvas.netNpcNomalInfo.equipArray[i];
			if (item == null)
				continue;
			int itemType = ITEM.getItemType(item.itemID);

			switch (itemType) {
			case 0:
				itemEquip[12] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[12][1] * itemWS + itemDX, item_xy[12][0] * itemWH + itemDY);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				itemEquip[12] = item;
				itemEquip[14] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[12][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				gameCanvas.drawItemImage(item, item.itemID, item_xy[14][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				break;
			case 8:
				itemEquip[14] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[14][1] * itemWS + itemDX, item_xy[14][0] * itemWH + itemDY);
				break;
			case 9:
				itemEquip[6] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[6][1] * itemWS + itemDX, item_xy[6][0] * itemWH + itemDY);
				break;
			case 10:
				itemEquip[2] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[2][1] * itemWS + itemDX, item_xy[2][0] * itemWH + itemDY);
				break;
			case 11:
				itemEquip[0] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[0][1] * itemWS + itemDX, item_xy[0][0] * itemWH + itemDY);
				break;
			case 12:
				itemEquip[5] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[5][1] * itemWS + itemDX, item_xy[5][0] * itemWH + itemDY);
				break;
			case 13:
				itemEquip[7] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[7][1] * itemWS + itemDX, item_xy[7][0] * itemWH + itemDY);
				break;
			case 14:
				itemEquip[4] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[4][1] * itemWS + itemDX, item_xy[4][0] * itemWH + itemDY);
				break;
			case 16:
				itemEquip[8] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[8][1] * itemWS + itemDX, item_xy[8][0] * itemWH + itemDY);
				break;
			case 17:
				itemEquip[1] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[1][1] * itemWS + itemDX, item_xy[1][0] * itemWH + itemDY);
				break;
			case 18:
				// The first item of this type takes slot 9 and the next takes slot 10. Any later
				// one overwrites slot 10.
				if (itemEquip[9] == null) {
					itemEquip[9] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[9][1] * itemWS + itemDX, item_xy[9][0] * itemWH + itemDY);
				} else {
					itemEquip[10] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[10][1] * itemWS + itemDX, item_xy[10][0] * itemWH + itemDY);
				}
				break;
			case 19:
				// The first item of this type takes slot 11 and the next takes slot 15. Any later
				// one overwrites slot 15.
				if (itemEquip[11] == null) {
					itemEquip[11] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[11][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				} else {
					itemEquip[15] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[15][1] * itemWS + itemDX, item_xy[15][0] * itemWH + itemDY);
				}
				break;
			case 20:
				itemEquip[13] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[13][1] * itemWS + itemDX, item_xy[13][0] * itemWH + itemDY);
				break;
			case 21:
				itemEquip[3] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[3][1] * itemWS + itemDX, item_xy[3][0] * itemWH + itemDY);
				break;
			}
		}
		for (int i = 0; i < itemEquip.length; i++) {
			// Runs after every slot is filled, so only a filled slot reacts to a touch. Tapping
			// the item already selected sets isW to 0 and hides the tips, and tapping another item
			// sets it to 1. strArray is cleared so the tips text is broken again, and cleanPoint
			// consumes the touch.
			if (robotol_init.isPointIn(item_xy[i][1] * itemWS + itemDX, item_xy[i][0] * itemWH + itemDY, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
				if (itemEquip[i] != null) {
					soundManage.playHisMusic();
					strArray = null;
					if (shopScreen.currentSelItem == itemEquip[i]) {
						isW = 0;
					} else {
						isW = 1;
					}
                    shopScreen.currentSelItem = itemEquip[i];
					robotol_init.cleanPoint();
				}
			}
		}

		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 65, 0, 0, 0);

		// 怪物名称
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 1, 0);
		// Text x is shifted by the label frame's width so the value starts after the label.
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 72, 1, 0, 0);
		String monsterName = MONSTER.getMonsterName(gameCanvas.netNpcNomalInfo.currentMonster.monsterID, gameCanvas.netNpcNomalInfo.currentMonster);
		Tool.myDrawText(monsterName, Tool.getScreenWidth() - 272 + off[0], 80, 255, 235, 2, 0, 0);

		// 怪物等级
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 2, 0);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 102, 2, 0, 0);
		Tool.myDrawText(gameCanvas.netNpcNomalInfo.currentMonster.level + "", Tool.getScreenWidth() - 272 + off[0], 110, 255, 235, 2, 0, 0);

		// 怪物所属联盟
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 144, 72, 3, 0, 0);
		// The label is drawn even when there is no alliance name, and only the text is skipped.
		if (gameCanvas.netNpcNomalInfo.lianmengName != null) {
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 3, 0);
			Tool.myDrawText(gameCanvas.netNpcNomalInfo.lianmengName, Tool.getScreenWidth() - 144 - 10 + off[0], 80, 255, 235, 2, 0, 0);
		}

		// 怪物所属门派
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 144, 102, 4, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 4, 0);
		Tool.myDrawText(gameCanvas.netNpcNomalInfo.menpaiName, Tool.getScreenWidth() - 144 - 10 + off[0], 110, 255, 235, 2, 0, 0);

		// 生命
		int lifeX = Tool.getScreenWidth() - 185;
		int lifeY = 138;
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX, lifeY, 12, 0, 0);
		long n = MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 3);
		int length = 0;
		// Counts the decimal digits of the first value so the separator and second value follow
		// it. For example, 1234 gives length 4, the separator at lifeX+62 and the second value at
		// lifeX+26+45+2 = lifeX+73. Zero or negative values count as one digit.
		while (n > 0) {
			n = n / 10;
			length++;
		}
		if (length == 0)
			length = 1;
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 3), 0, lifeX + 26, lifeY + 8, gameCanvas.img_num_red, 9, 12);
		Tool.cutImage(gameCanvas.img_num_red, lifeX + 26 + length * 9, lifeY + 8, 9, 12, 10);
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 2), 0, lifeX + 26 + (length + 1) * 9 + 2, lifeY + 8, gameCanvas.img_num_red, 9, 12);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX - 35, lifeY + 1, 10, 0, 0);

		// 法力
		int mpX = Tool.getScreenWidth() - 185;
		int mpY = 166;
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, mpX, mpY, 13, 0, 0);
		n = MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 3);
		length = 0;
		// Same digit count as for life, using attribute 101 and the blue digit strip.
		while (n > 0) {
			n = n / 10;
			length++;
		}
		if (length == 0)
			length = 1;
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 3), 0, mpX + 26, mpY + 7, gameCanvas.img_num_blue, 9, 12);
		Tool.cutImage(gameCanvas.img_num_blue, mpX + 26 + length * 9, mpY + 7, 9, 12, 10);
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 2), 0, mpX + 26 + (length + 1) * 9 + 2, mpY + 7, gameCanvas.img_num_blue, 9, 12);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX - 35, mpY + 3, 11, 0, 0);

		// 绘制提示框
		if (isW == 1) {
			String str = ITEM.getItemIntro(shopScreen.currentSelItem);
			drawItemTips(str);
		} else {
			if (shopScreen.introArray != null) {
				shopScreen.introArray = null;
			}
		}
	}
	
	/**
	 * Breaks the text once and reuses strArray until it is reset to null. When strArray is null,
	 * str must be non-null. The box is at least 150 wide plus 10 padding and at least 100 high, at
	 * font height + 3 per line. For example, 5 lines at font height 20 give 115. The box is
	 * centred on screen.
	 */
	public static void drawItemTips(String str) {
		int width = Tool.getScreenWidth();
		if (str != null && strArray == null) {
			strArray = Tool.breakLongString(str, width - 10, GameFont.getHeight(), null, null, null);
		}
		int w = 0;
		int size = strArray.length;
		width = 150;
		for (int i = 0; i < size; i++) {
			w = Tool.getChatInfomationLenght(strArray[i]);
			if (w > width) {
				width = w;
			}
		}
		width += 10;
		int h = (GameFont.getHeight() + 3);
		h *= size;
		int temp = 100;
		if (h > temp) {
			temp = h;
		}
		drawTips((Tool.getScreenWidth() - width) / 2, (Tool.getScreenHeight() - temp) / 2, width, temp);
	}

   /**
    * Each myAttArray row holds an attribute id at [0] and its value at [2]. The last row with a
    * given id wins, and ids not found stay 0. A null monster draws an empty box over the fill.
    */
   static void drawShenXianTips(MONSTER monster, int x, int y, int width, int height) {
        // 绘制属性
        int col1 = 0x64323232;
        Tool.fillRect(Tool.g1, x, y, width, height, col1);
        // This local shadows the static strArray, so the cached tips text is left alone.
        String[] strArray = null;
        int maxLv = 0;
        int maxMag = 0;
        int attack = 0;
        int magicAttack = 0;
        int lifeAdd = 0;
        int magicAdd = 0;
        int strenth = 0;
        int mind = 0;
        if (monster != null) {
            MONSTER.getMonsterColor(monster.currentColorType);
            int level = monster.currentColorLevel + 1;
            int len = monster.myAttArray.length;
            for (int i = 0; i < len; i++) {
                if (monster.myAttArray[i][0] == 100) {
                    maxLv = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 101) {
                    maxMag = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 102) {
                    attack = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 104) {
                    magicAttack = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 106) {
                    lifeAdd = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 107) {
                    magicAdd = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 109) {
                    strenth = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 110) {
                    mind = monster.myAttArray[i][2];
                }
            }
        }

        if (monster != null) {
            strArray = new String[6];
            strArray[0] = "#ffffff" + MONSTER.getMonsterName(monster.monsterID, monster) + "#";
            strArray[1] = "#bc007d" + monster.level + "#级";
            strArray[2] = "生命 #ffffff" + monster.currentLife + "/" + monster.maxLife + "#";
            strArray[3] = "法力 #ffffff" + monster.currentMag + "/" + monster.maxMag + "#";
            // isPhysic equal to 1 shows the physical pair, and any other value shows the spell
            // pair.
            if (monster.isPhysic == 1) {
                strArray[4] = "物理攻击 #ffffff" + attack + "#";
                strArray[5] = "物理防御 #ffffff" + lifeAdd + "#";
            } else {
                strArray[4] = "法术攻击 #ffffff" + magicAttack + "#";
                strArray[5] = "法术防御 #ffffff" + magicAdd + "#";
            }
        }
        final String FONT_COLOR = "ff0000";
        Tool.drawIntroBox(strArray, 0, x + 3, y + 3, width - 10, height - 10, 0, 1, FONT_COLOR);
    }
    
	/**
	 * Only key -7 is handled. It goes back first, then releases.
	 */
	static void keyPressed_VIEW_SHENXIAN_HINT(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			robotol_init.goBack();
			releaseBaiXian();
			break;
		}

	}
	
    /**
     * With tips open, the first -7 only closes them. A second -7 leaves the screen. If going back
     * lands on state 410, goBackState is used instead.
     */
    static void keyPressed_NET_NORMAL_INFO2(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			if(isW == 0){
				robotol_init.goBack();
				if (robotol_init.currentState == 410) {
					robotol_init.currentState = robotol_init.goBackState;
				}
				release_NET_NORMAL_INFO2();
			}else{
				isW = 0;
			}
			
			break;
		}
	}
	/**
	 * Resets every selection index. The shown monster is kept only when currentState is 37 and
	 * currentSCState is 14. Otherwise it becomes the first monster, or null when the list is
	 * empty.
	 */
	static void initViewPatState() {
		chaKanState = 0;
		patState_sel = -1;
		pat_state = -1;
		pat_ui_sel = 0;
		pat_sel = 0;
		gameCanvas.doRepaintStateCanvas(20);
		if (robotol_init.currentState != 37 || shopScreen.currentSCState != 14) {
			currentMonster = null;
			if (gameCanvas.allMonsterVec.size() > 0) {
				currentMonster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 0);
			}
		}
		ani_ziZhi = ANI_MAP.loadAni(ani_ziZhi, "zizhi.ani");
		ani_petInfoUi = ANI_MAP.loadAni(ani_petInfoUi, "petInfoUi.ani");
		ani_petSXList = ANI_MAP.loadAni(ani_petSXList, "petSXList.ani");
		ani_petZZList = ANI_MAP.loadAni(ani_petZZList, "petZZList.ani");

		imgPetInfoNum = Tool.createImage(imgPetInfoNum, "petInfoNum.png");
		jingPoIcon1 = Tool.createImage(jingPoIcon1, gameCanvas.jingpoImage1Path);
		jingPoIcon2 = Tool.createImage(jingPoIcon2, gameCanvas.jingpoImage2Path);

		gameCanvas.aniPatState = ANI_MAP.loadAni(gameCanvas.aniPatState, "pat.ani");
		gameCanvas.aniPat_pack = ANI_MAP.loadAni(gameCanvas.aniPat_pack, "pat_pack.ani");
		gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		gameCanvas.imgStateBack = Tool.createImage(gameCanvas.imgStateBack, "stateBack.png");
		gameCanvas.imgPatLvNum = Tool.createImage(gameCanvas.imgPatLvNum, "pat_lv_num.png");
		gameCanvas.imgPatSxNum = Tool.createImage(gameCanvas.imgPatSxNum, "pat_sx_num.png");
		gameCanvas.imgPatSx1Num = Tool.createImage(gameCanvas.imgPatSx1Num, "pat_sx1_num.png");
		gameCanvas.imgPatStateNum = Tool.createImage(gameCanvas.imgPatStateNum, "pat_state_num.png");
		gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");
		gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		gameCanvas.imgZi_arrange = Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
		gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		robotol_init.wy_jiao010 = Tool.createImage(robotol_init.wy_jiao010, "/wy_jiao010!113!13.png");
		robotol_init.wy_xian010 = Tool.createImage(robotol_init.wy_xian010, "/wy_xian010!15!6.png");

		gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");
		
		 /** 技能信息界面 */
		aniSxTec = ANI_MAP.loadAni(aniSxTec, "sxTec.ani");
		
		img_sxTecKuang = Tool.createImage(img_sxTecKuang, "sxTecKuang.png");

		aniPetUI1= ANI_MAP.loadAni(aniPetUI1, "petUI1.ani");
		
		ani_suo = ANI_MAP.loadAni(ani_suo, "suo.ani");

	}

	static Image img_sxTecKuang = null;
	static Image jingPoIcon1 = null, jingPoIcon2 = null;
	// /////////////////////////////////宠物界面//////////////////////////////////
	public static ANI_MAP aniSxTec = null;
	static ANI_MAP ani_ziZhi = null;
	static ANI_MAP ani_pat_quhui = null;
	static int pack_sel = 0;
	static int pat_sel = 0;
	static int pat_kuang_blue = 32, pat_kuang_black = 33, pat_binfor = 34,
			pat_infor = 37, pat_hui = 52;
	static ANI_MAP ani_suo = null;
	static int openSel, chaKanState = 0;
	// 选项
	static int pat_ui_sel;

	/**
	 * Frees the pet-screen images and animations. Animations go through ANI_MAP.release before
	 * their field is nulled, so release always sees the live reference.
	 */
	static void releaseViewPatState() {
		aniSxTec = null;
		ani_suo = null;
		img_sxTecKuang = null;
		ani_ziZhi = null;
		jingPoIcon1 = null;
		jingPoIcon2 = null;
		ANI_MAP.release(aniPetUI1);
		aniPetUI1 = null;
		ANI_MAP.release(gameCanvas.aniPat_pack);
		gameCanvas.aniPat_pack = null;
		ANI_MAP.release(gameCanvas.aniPatState);
		gameCanvas.imgTuJianKuang = null;
		gameCanvas.aniPatState = null;
		gameCanvas.imgStateBack = null;
		gameCanvas.imgPatLvNum = null;
		gameCanvas.imgPatSxNum = null;
		gameCanvas.imgPatSx1Num = null;
		gameCanvas.imgPatStateNum = null;
		// these resources are shared with state 454 and are kept while returning there
		if (robotol_init.oldState != 454) {
			gameCanvas.imgChaKan = null;
			gameCanvas.imgItemS = null;
			gameCanvas.releaseTecImg();
			ANI_MAP.release(gameCanvas.aniPackageK);
			gameCanvas.aniPackageK = null;
			gameCanvas.imgSmallList = null;
			gameCanvas.imgZi_arrange = null;
		}
		pat_chakan = null;
		pat_over = null;
		pat_ganzou = null;
		pat_expBig = null;
		pat_expbackB = null;
		pat_expSmall = null;
		pat_expbackS = null;
		pat_back = null;
		pat_myPat = null;
		pat_myMu = null;
		pat_lv = null;
		pat_exp = null;
		pat_tingfang = null;
		ANI_MAP.release(ani_pat_quhui);
		ani_pat_quhui = null;
	}

	/**
	 * Compares by reference, not equals(), so only the exact object held in allMonsterVec matches.
	 * An empty vector gives false.
	 */
	static boolean isMyMonster(MONSTER m) {
		int size = gameCanvas.allMonsterVec.size();
		for (int i = 0; i < size; i++) {
			MONSTER tempM = (MONSTER) T_Vector.vec_elementAt(
					gameCanvas.allMonsterVec, i);
			if (tempM == m) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the pet screen and handles its taps in the same pass. Every tap check also needs
	 * pat_state == -1 and isW == 0, so an open rename, package or item-select overlay blocks taps
	 * on the layer below.
	 */
	static void drawViewPatState() {
		// When opened from state 37 with shop state 14, the tab row moves up 30 px. Otherwise the
		// offset is reset to 0, except on tab 2, which keeps its previous offset.
		if (robotol_init.oldState == 37
				&& shopScreen.currentSCState == 14) {
			pat_off_h = -30;
		} else if (pat_ui_sel != 2) {
			pat_off_h = 0;
		}
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		// The close button sits 7 px in from the top and right edges. A tap on it registers key
		// point 6.
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1
				&& pat_state == -1 && isW == 0) {
			soundManage.playHisMusic();
			robotol_init
					.setKeyPoint(
							6,
							Tool.getScreenWidth()
									- robotol_init.wy_backClose.getWidth() - 7,
							7, robotol_init.wy_backClose.getWidth(),
							robotol_init.wy_backClose.getHeight());
		}
		// Remembers the calling state when it is one of these. Any nonzero chaKanState hides the
		// pet slot row below.
		if (robotol_init.oldState == 454
				|| robotol_init.oldState == 461
				|| robotol_init.oldState == 405
				|| robotol_init.oldState == 403
				|| robotol_init.oldState == 610
				|| (robotol_init.oldState == 37 && shopScreen.currentSCState == 14)) {
			chaKanState = robotol_init.oldState;
		}
		if (chaKanState == 0) {
			int monSize = 0;
			int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
					pat_hui, 0);
			for (int i = 0; i < gameCanvas.fuzhuMonsterBagMax; i++) {
				// Slots are 51 px apart starting at x 18. For example, slot 2 starts at 18 + 2*51
				// = 120. Icons are centred vertically in the slot frame.
				ANI_MAP.draw(gameCanvas.aniPatState, 18 + i * 51, 8, pat_hui,
						0, 0);
				// Slots below currentFuzhuMonsterBagCount are unlocked. They show a pet if
				// allMonsterVec has one at that index, or an empty icon if not. Slots at or above
				// the count are locked.
				if (i < gameCanvas.currentFuzhuMonsterBagCount) {
					if (i < gameCanvas.allMonsterVec.size()) {
						int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 1,
								0);
						int action = 1;
						if (pat_sel == i) {
							action = 5;
						}
						ANI_MAP.draw(
								aniPetUI1,
								27 + i * 51,
								8 + (wh[1] - pwh[1]) / 2,
								action,
								(gameCanvas.updateFrame / 2)
										% ANI_MAP.getActionFrames(aniPetUI1,
												action), 0);
						MONSTER newestMonster = (MONSTER) T_Vector
								.vec_elementAt(gameCanvas.allMonsterVec, i);

						if (newestMonster != null) {
							monSize++;
							if (robotol_init.isPointIn(18 + i * 51, 8, wh[0], wh[1]) == 1
									&& pat_state == -1 && isW == 0) {
								soundManage.playHisMusic();
								currentMonster = newestMonster;
								pat_sel = i;
								if (newestMonster != null
										&& pat_ui_sel == 1) {
									currentMonster = newestMonster;
									// The info tab needs maxZiZhiArray. When it is missing,
									// request 646 is sent for this monster instead of switching
									// tabs.
									if (currentMonster.maxZiZhiArray == null) {
										robotol_init.saveOldState();
										netDeal.sendAddChenghao2Ol(646,
												currentMonster.monsterID);
									} else {
										pat_ui_sel = 1;
									}
								}
								if (currentMonster != null
										&& pat_ui_sel == 2) {

									robotol_init.saveOldState();
									netDeal.sendGET_TEC_OL(
											198,
											currentMonster.tecObjArray);
								}
								robotol_init.cleanPoint();
							}
						}
					} else {
						int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 2,
								0);
						ANI_MAP.draw(aniPetUI1, 27 + i * 51,
								8 + (wh[1] - pwh[1]) / 2, 2, 0, 0);
					}
				} else {
					int[] pwh = ANI_MAP.getFrameWidthHeight(aniPetUI1, 3, 0);
					ANI_MAP.draw(aniPetUI1, 30 + i * 51,
							8 + (wh[1] - pwh[1]) / 2, 3, 0, 0);
					if (robotol_init.isPointIn(18 + i * 51, 8, wh[0], wh[1]) == 1
							&& pat_state == -1 && isW == 0) {
						soundManage.playHisMusic();
						// Here i is at least the bag count, so this holds only for i == count.
						// Only the first locked slot can be unlocked, and it reads openItemID at
						// the slot index.
						if ((i - 1) < gameCanvas.currentFuzhuMonsterBagCount) {
							openSel = i;

							int itemID = openItemID[openSel];
							String itemName = ITEM.getItemName(null, itemID);
							ITEM item = ITEM.getItemByItemID(itemID, 0, 0);
							if (item != null) {
								patState_sel = 3;
								robotol_init
										.keyPressed2(-6);
							} else {
								gameCanvas
										.addAutoHintInGame("解锁需要物品" + itemName
												+ " 您目前没有获得该物品");
							}
						} else {
							gameCanvas
									.addAutoHintInGame("未达成解锁条件。");
						}
						robotol_init.cleanPoint();
					}
				}
			}
			// If no slot holds a pet, the selection is cleared.
			if (monSize == 0) {
				currentMonster = null;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (pat_ui_sel == i) {
				int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_kuang_blue, 0);
				Tool.drawmenubox2(gameCanvas.aniPatState, pat_kuang_blue, 16
						+ 110 * i, 60 + pat_off_h, 99, 12, wh[1], 10, wh[1], -1);
				wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_infor + i, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 16 + 110 * i
						+ (99 - wh[0]) / 2, 60 + (27 - wh[1]) / 2 + pat_off_h,
						pat_infor + i, 0, 0);
			} else {
				int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_kuang_blue, 0);
				Tool.drawmenubox2(gameCanvas.aniPatState, pat_kuang_black, 16
						+ 110 * i, 60 + pat_off_h, 99, 12, wh[1], 10, wh[1], -1);
				wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,
						pat_binfor + i, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 16 + 110 * i
						+ (99 - wh[0]) / 2, 60 + (27 - wh[1]) / 2 + pat_off_h,
						pat_binfor + i, 0, 0);
			}
			// There are three tabs, each 99 px wide, placed 110 px apart from x 16. For example,
			// tab 2 starts at x 236. The hit box starts 2 px below the drawn box.
			if (robotol_init.isPointIn(16 + 110 * i, 60 + 2 + pat_off_h, 99, 27) == 1
					&& pat_state == -1 && isW == 0) {
				soundManage.playHisMusic();
				// Switching tabs resets all list scroll offsets.
				pack_sel = 0;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.roll_hk = 0;
				gameCanvas.Sx_offY2 = 0;
				gameCanvas.Sx_text_y2 = 0;
				gameCanvas.hk_offY2 = 0;
				gameCanvas.hk_text_y2 = 0;
				gameCanvas.roll_hk2 = 0;
				// Puts back the remembered calling state before any saveOldState below.
				if (chaKanState != 0) {
					robotol_init.oldState = chaKanState;
				}

				if (currentMonster != null && i == 1) {
					if (currentMonster.maxZiZhiArray == null) {
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(646, currentMonster.monsterID);
					} else {
						pat_ui_sel = i;
					}
				} else {
					pat_ui_sel = i;
					if (currentMonster != null
							&& pat_ui_sel == 2) {

						robotol_init.saveOldState();
						netDeal.sendGET_TEC_OL(
								198,
								currentMonster.tecObjArray);
					}
				}
				robotol_init.cleanPoint();
			}
		}
		switch (pat_ui_sel) {
		case 0:
			drawPatState();
			break;
		case 1:
			drawPatInfor();
			break;
		case 2:
			drawPatWen();
			break;
		}
		// Overlays are drawn after the tab content so they appear on top. States 2 to 5 share the
		// package view.
		switch (pat_state) {
		case 0:
			drawPatRename();
			break;
		case 1:
			drawPatJipin();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			drawPatPackage();
			break;
		}
		if (isW == 1) {
			shopScreen.drawItemSelScreen();
		} else {
			// The item description is dropped whenever the item-select screen is closed.
			if (shopScreen.introArray != null) {
				shopScreen.introArray = null;
			}
		}
	}

/**
 * Pet status screen. The pat_* fields are action indices into gameCanvas.aniPatState, and the
 * commented ranges cover consecutive frames drawn in a loop.
 */
    static int pat_zi_shouMing = 6;             // 6 - 8
    static int pat_zi_shengMing = 10;           // 10 - 12
    // blood bars in ui
    static int pat_blood_back = 47;

    /**
     * Added to most y positions. The bottom button row and its touch tests from 296 on do not add
     * it.
     */
    static int pat_off_h = 0;               // vertical offset for pet UI

    static String write_pat_name = "";      // rename input buffer

    static ANI_MAP aniPetUI1;               // pet UI misc FPS

    static MONSTER currentMonster;          // currently displayed pet

    /**
     * Read by the dialog opened through keyPressed2(-6). Both values are set just before that
     * call.
     */
    static int patState_sel;                // pet UI dialog selection (1 another pet already fighting, 2 release)

    public static Vector patTJvec = new Vector();  // pet encyclopedia list

    // Draw pet status panel
    static void drawPatState() {
        // Draws the pet panel and handles its button touches in the same pass. Each handled touch
        // calls cleanPoint so the same press is not handled again on a later pass.
        int off_w = 0;
        int off_h = 0;
        int[] size = new int[2];
        int pat_state_panel_w = 362;
        int pat_state_panel_h = 151;
        int pat_state_panel_x = 146;
        int pat_state_panel_y = 0;

        // The panel follows pat_off_h, so the whole upper block moves with it.
        pat_state_panel_y = pat_off_h + 99;
        Tool.drawmenubox1(pat_state_panel_x, pat_state_panel_y, pat_state_panel_w,
                pat_state_panel_h, 11, 1, true);

        int centre_x = 78;
        int centre_y = pat_off_h + 177;

        off_w = gameCanvas.imgStateBack.getWidth() / 2;
        off_h = gameCanvas.imgStateBack.getHeight() / 2;
        Tool.tby_drawpic(gameCanvas.imgStateBack, centre_x - off_w, centre_y - off_h, 0, 0,
                gameCanvas.imgStateBack.getWidth(), gameCanvas.imgStateBack.getHeight(), 0);

        int off_x = 17;
        int off_y = pat_off_h + 91;
        ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_Type, 0, 0);

        off_x = 35;
        off_y = pat_off_h + 248;
        ANI_MAP.draw(aniPetUI1, off_x, off_y, 4, 0, 0);
        off_x = 17;
        off_y = pat_off_h + 230;
        ANI_MAP.draw(aniPetUI1, off_x, off_y, 0, 0, 0);

        // attribute points / offspring section
        off_x = 400;
        off_y = 110 + pat_off_h;
        int offset = 22;
        // Draws attribute label frames pat_zi_li to 4, one per 22 px row.
        for (int i = pat_zi_li; i < 5; i++) {
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y + offset * i, i, 0, 0);
        }

        // Only the third lifespan/loyalty/carry back panel gets the extra 38 px. The text frames
        // at off_x3 keep the plain 97 px step.
        int[] offsetXAdd = {0, 0, 38};                 // extra X offsets for 3rd offspring
        off_x = 170;
        off_y = 111 + pat_off_h;
        int off_x1 = 226;
        int off_y1 = 112 + pat_off_h;
        int off_x2 = 160;
        int off_y2 = pat_off_h + 221;
        int off_x3 = 162;
        int off_y3 = pat_off_h + 222;
        for (int i = 0; i < 3; i++) {
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y + 1 * 35 * i, pat_zi_shengMing + i, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x1, off_y1 + 1 * 36 * i, pat_blood_back, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x2 + i * 97 + offsetXAdd[i], off_y2, pat_ziBack, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x3 + i * 97, off_y3, pat_zi_shouMing + i, 0, 0);
        }

        // operation buttons
        if (robotol_init.oldState != 454 &&
                robotol_init.currentState != 462 &&
                robotol_init.oldState != 37 &&
                robotol_init.oldState != 405 &&
                robotol_init.oldState != 403 &&
                robotol_init.oldState != 610
                ) {
            // Buttons appear only when the panel was not opened from states 454, 37, 405, 403 or
            // 610, and not while the current state is 462. The touch block at 296 repeats this
            // test.
            off_x = 20;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_daoju, 0);
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_daoju, 0, 0);

            int petTmp = pat_fight;
            if (currentMonster != null) {
                if (currentMonster.indexID == gameCanvas.mainPatIndex) {
                    petTmp = pat_relex;
                    off_x = 110;
                    size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, petTmp, 0);
                    off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
                    int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                    // Touches count only while pat_state is -1, so rename input (state 0) blocks
                    // every button on the panel.
                    if (touch == 1 && pat_state == -1) {
                        //音效
                        soundManage.playHisMusic();
                        // The state is saved before the request so the panel can be returned to
                        // once the reply arrives.
                        robotol_init.saveOldState();
                        // -1 means no pet is out, matching the mainPatIndex == -1 test below, so
                        // this takes the shown fighting pet off duty.
                        netDeal.sendSET_CURRENT_PET_OL(-1);
                        robotol_init.cleanPoint();
                    }

                } else {
                    off_x = 110;
                    size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, petTmp, 0);
                    off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
                    int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                    if (touch == 1 && pat_state == -1) {
                        soundManage.playHisMusic();
                        // Only one pet may fight. If another is already out, patState_sel 1 and
                        // the -6 key press raise the notice instead of a request.
                        if (gameCanvas.mainPatIndex == -1) {
                            robotol_init.saveOldState();
                            netDeal.sendSET_CURRENT_PET_OL(currentMonster.indexID);
                        } else {
                            //告诉你当前已经有了一只宝宝出战！
                            patState_sel = 1;
                            robotol_init.keyPressed2(-6);
                        }
                        robotol_init.cleanPoint();
                    }
                }
            }
            off_x = 110;
            // size still holds the last measured frame (pat_daoju, or petTmp when a pet is shown),
            // so every button in this row uses that height.
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, petTmp, 0, 0);

            off_x = 196;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_tuJian, 0, 0);

            off_x = 291;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_rename, 0, 0);

            off_x = 378;
            int resId = pat_follow;
            // The label switches to cancel while the pet follows. The touch handler at 346
            // measures pat_follow and sends the same request whichever label is shown.
            if (currentMonster != null) {
                if (currentMonster.isPatFollow == 1) resId = pat_cancel_follow;
            }
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, resId, 0, 0);

            off_x = Tool.getScreenWidth() - 68;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_fangSheng, 0, 0);
        }

        if (currentMonster != null) {
            // attributes
            int lineW = 22;
            int att_id = 0;
            // The bound comes from mainMonster's array but the values come from currentMonster's,
            // so currentMonster.myAttArray needs at least as many rows. Only ids below 100 get a
            // value, and row i is placed at the same 22 px step as the labels drawn above.
            int temp = gameCanvas.mainMonster.myAttArray.length;

            for (int i = 0; i < temp; i++) {
                att_id = gameCanvas.mainMonster.myAttArray[i][0];
                if (att_id < 100) {
                    gameCanvas.drawNumber2(currentMonster.myAttArray[i][2], 0, 445, 112 + i * lineW + pat_off_h, gameCanvas.imgPatSx1Num, 7, 10);
                }

            }
            // name
            String m_name = MONSTER.getMonsterName(currentMonster.monsterID, currentMonster);
            Tool.myDrawText(m_name, 68, pat_off_h + 236, 0xffffff, 0x100864);

            // level
            gameCanvas.drawNumber2(currentMonster.level, 0, 88, pat_off_h + 257, gameCanvas.imgPatLvNum, 9, 12);
            // lifespan
            gameCanvas.drawNumber2(currentMonster.shouming, 0, 205, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // loyalty
            gameCanvas.drawNumber2(currentMonster.zhongcheng, 0, 301, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // carry level
            gameCanvas.drawNumber2(currentMonster.petCarryLevel, 0, 429, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // pet type
            off_x = 99;
            off_y = pat_off_h + 91;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_zi_baobao + MONSTER.getPatType(currentMonster.Type), 0, 0);
            // HP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_red, 0);
            // Integer fill width, multiplied before dividing so that a partial bar is not cut to
            // 0. For example, a 100 px frame at 30/120 life gives 25 px. maxLife must not be 0, or
            // this throws ArithmeticException.
            int livePercent = size[0] * currentMonster.currentLife / currentMonster.maxLife;
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 115, 0, 0,
                    livePercent, -1, pat_blood_red, 0, 0);
            int length = 0;
            int length1 = 0;
            long tempLife = currentMonster.currentLife;
            // Counts decimal digits to size the text, so 1234 gives 4. A value of 0 or below
            // leaves the count at 0, so it is raised to one digit next.
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.maxLife;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            // Centres the "cur/max" text, taking 7 px per digit plus one slot for the separator,
            // and this HP row also subtracts 4. For example, with a 100 px bar and 30/120 the text
            // is 2+3+1 = 6 slots, and (100 - 42 - 4) / 2 = 27, so off_x is 262.
            off_x = 235 + (size[0] - (length + length1 + 1) * 7 - 4) / 2;
            off_y = pat_off_h + 129;
            gameCanvas.drawNumber2(currentMonster.currentLife, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            // The separator sits right after the current value's digits, and the max value starts
            // one 7 px slot past it.
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.maxLife, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);
            // MP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_blue, 0);
            // Same fill rule as HP. maxMag must not be 0.
            livePercent = size[0] * currentMonster.currentMag / currentMonster.maxMag;
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 151, 0, 0,
                    livePercent, -1, pat_blood_blue, 0, 0);

            length = 0;
            length1 = 0;
            tempLife = currentMonster.currentMag;
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.maxMag;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            off_x = 235 + (size[0] - (length + length1 + 1) * 7) / 2;
            off_y = pat_off_h + 165;
            gameCanvas.drawNumber2(currentMonster.currentMag, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.maxMag, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);

            // XP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_yellow, 0);
            // Same fill rule as HP, with the product taken before the division and then cast.
            // nextExp must not be 0.
            livePercent = (int) (size[0] * currentMonster.currentExp / currentMonster.nextExp);
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 187, 0, 0,
                    livePercent, -1, pat_blood_yellow, 0, 0);

            length = 0;
            length1 = 0;
            tempLife = currentMonster.currentExp;
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.nextExp;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            off_x = 235 + (size[0] - (length + length1 + 1) * 7) / 2;
            off_y = pat_off_h + 201;
            gameCanvas.drawNumber2(currentMonster.currentExp, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.nextExp, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);

            // pet
            ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
            // Idle animation that advances one frame every 3 updates. For example, updateFrame 10
            // with 4 frames shows frame 3. Action 0 must have at least one frame.
            ANI_MAP.draw(tmpAni, centre_x, centre_y + 20, 0, gameCanvas.updateFrame / 3 % ANI_MAP.getActionFrames(tmpAni, 0), 0);

            // button touch handling
            if (robotol_init.oldState != 454 &&
                    robotol_init.currentState != 462 &&
                    robotol_init.oldState != 37 &&
                    robotol_init.oldState != 405 &&
                    robotol_init.oldState != 403 &&
                    robotol_init.oldState != 610
                    ) {

                off_x = 196;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_tuJian, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    // The old list is cleared before asking for a new one, so entries from an
                    // earlier request do not mix in.
                    patTJvec.removeAllElements();
                    robotol_init.saveOldState();
                    netDeal.sendGET_TUJIAN_LIST_OL(currentMonster.monsterID, 0, -1, 11);
                    robotol_init.cleanPoint();
                }

                off_x = 291;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_rename, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    if (currentMonster != null) {
                        //给宝宝改名
                        write_pat_name = "";
                        pat_state = 0;
                    } else {
                        gameCanvas.addAutoHintInGame("先去抓一只宠物吧！");
                    }
                    robotol_init.cleanPoint();
                }

                off_x = Tool.getScreenWidth() - 68;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_fangSheng, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    // Release goes through the same -6 key press as the fighting notice, and
                    // patState_sel 2 selects the release dialog.
                    patState_sel = 2;
                    robotol_init.keyPressed2(-6);
                    robotol_init.cleanPoint();
                }

                off_x = 20;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_daoju, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    gotoPatPack(-1, -1, 4);
                    robotol_init.cleanPoint();
                }

                off_x = 378;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_follow, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    robotol_init.saveOldState();
                    netDeal.sendSET_FOLLOW_MONSTER_OL(currentMonster.indexID);
                    robotol_init.cleanPoint();
                }

            }

        }
        // Reached with oldState 37 and shop state 13. Touching the box picks this pet for the
        // auction, clears any picked item and leaves the panel.
        if (robotol_init.oldState == 37 &&
                shopScreen.currentSCState == 13) {
            int cbox_w = 64;
            int cbox_h = robotol_init.wy_small_kuang.getHeight();
            int cbox_x = Tool.getScreenWidth() - 20 - cbox_w - 19;
            int cbox_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            int fill_color = 0x64323232;
            Tool.drawmenubox2(robotol_init.wy_small_kuang, cbox_x, cbox_y, cbox_w, 10, robotol_init.wy_small_kuang.getHeight(), 10,
                    robotol_init.wy_small_kuang.getHeight(), fill_color);
            Tool.myDrawText("插入", cbox_x + (cbox_w - GameFont.stringWidth("祭品")) / 2,
                    cbox_y + (cbox_h - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);

            if (robotol_init.isPointIn(cbox_x, cbox_y, cbox_w, cbox_h) == 1) {
                soundManage.playHisMusic();
                EbayManage.ebaySelMonster = currentMonster;
                EbayManage.ebaySelItem = null;
                robotol_init.goBack();
            }

        }
        //排卖界面
        if (robotol_init.oldState == 37 &&
                shopScreen.currentSCState == 14) {
            // Auction detail row for shop state 14. It reads EbayManage.currentEm.m throughout, so
            // that entry must be set.
            int bar1_w = 458;
            int bar1_h = 60;
            int bar1_x = (Tool.getScreenWidth() - bar1_w) / 2;
            int bar1_y = 247;
            int bar2_w = 426;
            int bar2_h = 20;
            int bar2_x = 16;
            int bar2_y = 250;
            int bar3_w = 452;
            int bar3_h = 32;
            int bar3_x = 3;
            int bar3_y = 252 + 20;

            Tool.drawRecKuang(bar1_x, bar1_y, bar1_w, bar1_h, 0);
            int fill_w = bar2_w;
            int fill_h = bar2_h;
            int fill_x = bar1_x + bar2_x;
            int fill_y = bar2_y;
            int rec_fill_color = 0x50323232;
            int rec_broser_color = 0;
            //fill header bg
            Tool.fillRect(Tool.g1, fill_x, fill_y, fill_w, fill_h, rec_fill_color);
            //stroke
            Tool.drawRecKuang(fill_x, fill_y, fill_w, fill_h, rec_broser_color);
            //fill value row bg
            fill_w = bar3_w;
            fill_h = bar3_h;
            fill_x = bar1_x + bar3_x;
            fill_y = bar3_y;
            Tool.fillRect(Tool.g1, fill_x, fill_y, fill_w, fill_h, rec_fill_color);
            Tool.drawRecKuang(fill_x, fill_y, fill_w, fill_h, rec_broser_color);
            int ori_x = bar3_x + 17;
            int ori_y = bar3_y + 3;
            int cut_w = 417;
            int cut_h = 25;
            int style = 1;
            Tool.cutImage(gameCanvas.imgBackSel, bar1_x + ori_x, ori_y, cut_w, cut_h, style);

            // auction state
            int AidID = EbayManage.ebay_zib_state;
            off_x = bar1_x + 43 + 2;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            // isDeBiao is used directly as an index, so it must lie within ebayStateStr.
            String paiMaiState = EbayManage.ebayStateStr[EbayManage.currentEm.m.isDeBiao];
            GameFont.drawString(Tool.g1, paiMaiState, off_x + (size[0] - GameFont.stringWidth(paiMaiState)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);

            // current price
            AidID = EbayManage.ebay_zib_dangqianjia;
            off_x = bar1_x + 143;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                int offSize_w = 0;
                String paimaiPrice = "" + EbayManage.currentEm.m.paimaiPrice;
                //判断货币类型
                {
                    // A price of 0 or below shows "--" with no currency icon. Otherwise the icon
                    // is frame 2 for moneyType 0 and frame 0 for any other type.
                    if (EbayManage.currentEm.m.paimaiPrice <= 0) {
                        paimaiPrice = "--";
                    } else {
                        int id = 0;
                        id = EbayManage.currentEm.m.moneyType == 0 ? 2 : 0;
                        int[] tempSize = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, id, 0);
                        offSize_w += tempSize[0];
                        // Icon and text are centred together: the icon starts at (w - textW -
                        // iconW) / 2, and the text is pushed right by iconW. For example, w 80,
                        // text 30 and icon 10 put the icon at 20 and the text at 35.
                        ANI_MAP.draw(gameCanvas.aniSmallYuanBao, off_x + (size[0] - GameFont.stringWidth(paimaiPrice) - offSize_w) / 2, bar3_y + (bar3_h - tempSize[1]) / 2, id, 0, 0);
                    }
                    GameFont.drawString(Tool.g1, paimaiPrice, off_x + offSize_w + (size[0] - GameFont.stringWidth(paimaiPrice)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);

                }
            }

            // buyout price
            AidID = EbayManage.ebay_zib_yikoujia;
            off_x = bar1_x + 246;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                int offSize_w = 0;
                String onePrice = "" + EbayManage.currentEm.m.onePrice;
                if (EbayManage.currentEm.m.onePrice <= 0) {
                    onePrice = "--";
                } else {
                    int id = 0;
                    id = EbayManage.currentEm.m.moneyType == 0 ? 2 : 0;
                    int[] tempSize = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, id, 0);
                    offSize_w += tempSize[0];
                    ANI_MAP.draw(gameCanvas.aniSmallYuanBao, off_x + (size[0] - GameFont.stringWidth(onePrice) - offSize_w) / 2, bar3_y + (bar3_h - tempSize[1]) / 2, id, 0, 0);
                }
                GameFont.drawString(Tool.g1, onePrice, off_x + offSize_w + (size[0] - GameFont.stringWidth(onePrice)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);
            }

            // remaining time
            AidID = EbayManage.ebay_zib_time;
            off_x = bar1_x + 365;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                String time = Tool.getCoreTimeStr(EbayManage.currentEm.m.remailMin);
                // -1 minutes means no time left to show. The formatted string is replaced after it
                // has been built.
                if (EbayManage.currentEm.m.remailMin == -1) {
                    time = "--";
                }
                GameFont.drawString(Tool.g1, time, off_x + (size[0] - GameFont.stringWidth(time)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);
            }

        }

    }

	// Draws the pet attribute panel: frame, header, scroll bar and the attribute and aptitude rows.
	// Clicking the aptitude icon of one's own pet opens aptitude training.
	static void drawPatInfor() {
		final int box_x = 21;
		final int box_y = pat_off_h + 95;
		final int box_w = 490;
		final int box_h = 205;

		// 左下
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, box_y + box_h
				- robotol_init.wy_jiao010.getHeight(),
				robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010
				.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		// 右下
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 511
				- robotol_init.wy_jiao010.getWidth(), box_y + box_h
				- robotol_init.wy_jiao010.getHeight(),
				robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010
				.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));

		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010,
				robotol_init.wy_xian010, 3);

		{
			int sx = box_x;
			int sy = box_y;
			final int slen = 14;
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx, sy, 14, 30, 0,
					0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 35 + slen + 448, sy,
					14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

			{
				sx += 14;
				int ex = 116 + slen;
				final int slg = 9;
				// Tile 9-pixel slices from sx to ex, then fill the leftover width; e.g. 184 to 347
				// gives 18 slices (162 px) plus a 1-pixel piece.
				for (int j = 0; j < (ex - sx) / slg; j++) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
							sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
				}
				if (sx + slg * ((ex - sx) / slg) < ex) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
							* ((ex - sx) / slg), sy,
							(ex - (sx + slg * ((ex - sx) / slg))), 30, 0, 16,
							0, Tool.MAKERGB(255, 0, 255));
				}
			}
			{
				sx = box_x + 81;
				int eex = sx + 82;
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx, sy,
						eex - sx, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
				sx = eex;
				{
					int ex = 347;
					final int slg = 9;
					for (int j = 0; j < (ex - sx) / slg; j++) {
						Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
								sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
					}
					if (sx + slg * ((ex - sx) / slg) < ex) {
						Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
								* ((ex - sx) / slg), sy,
								(ex - (sx + slg * ((ex - sx) / slg))), 30, 0, 16,
								0, Tool.MAKERGB(255, 0, 255));
					}
				}
			}

			final int aniState = pat_zi_shuXing;
			final int actionIndex = 0;
			final int[] wh = ANI_MAP
					.getFrameWidthHeight(gameCanvas.aniPatState, aniState,
							actionIndex);
			// Centres the attribute icon in the 82x30 header cell.
			ANI_MAP.draw(
					gameCanvas.aniPatState,
					box_x + 81 + (82 - wh[0]) / 2,
					sy + (30 - wh[1]) / 2,
					aniState,
					actionIndex,
					0);

			int eex = 266+81;

			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, eex, sy, 82,
					30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));

			eex = 497;

			{
				final int slg = 9;
				sx = 429;
				for (int j = 0; j < (eex - sx) / slg; j++) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, j * slg + sx,
							sy, slg, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
				}
				if (sx + slg * ((eex - sx) / slg) < eex) {
					Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, sx + slg
							* ((eex - sx) / slg), sy,
							(eex - (sx + slg * ((eex - sx) / slg))), 30, 0, 16,
							0, Tool.MAKERGB(255, 0, 255));
				}
			}

			int[] ff = ANI_MAP.getFrameWidthHeight(ani_ziZhi, 0, 0);
			// Advances one frame every second update, wrapping at the action's frame count.
			ANI_MAP.draw(ani_ziZhi, 388, sy+15, 0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(ani_ziZhi, 0), 0);

			// The hit box is the aptitude frame centred in the 82x30 cell at x 347, only for one's
			// own pet and only when not entered from the listed states.
			if (	currentMonster != null &&
					robotol_init.oldState != 454 &&
					robotol_init.currentState != 462 &&
					robotol_init.oldState != 37 &&
					robotol_init.oldState != 405 &&
					robotol_init.oldState != 403 &&
					robotol_init.oldState != 610 &&

					robotol_init.isPointIn(347 + (82 - ff[0]) / 2, sy
							+ (30 - ff[1]) / 2, ff[0], ff[1]) == 1 &&
							isMyMonster(currentMonster)
			) {
				soundManage.playHisMusic();
				gotoZiZhiPeiYang();
				// Consumes the click so aptitude training is not opened again on the next frame.
				robotol_init.cleanPoint();
			}
		}

		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 42, box_y + 2, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 277, box_y + 2, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 461, box_y + 2, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 218, box_y + 2, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));

		final int par_h = 136;
		final int line_num = 16;
		// draw小图标
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 490, box_y + 33, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
				490, box_y + box_h - 10
						- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 493, box_y + 46, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 68, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 493, box_y + 46 + 68, 0, 68,
				gameCanvas.imgRoll_line.getWidth(), 68, 0);
		if (robotol_init.isDragIn(32, box_y + 33, 455, 160) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y;
		}
		// On release the drag offset becomes the new base for the next drag.
		if (!robotol_init.isPointDown
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(491, box_y + 47,
				gameCanvas.imgRoll_bz.getWidth(), 134) == 1) {
			// Thumb dragging starts only if the press began on the thumb itself.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		// A press start of 0 is taken as no press, which ends thumb dragging.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		final int temp_w = 523 - 160;
		// Content top is the list top plus the content drag offset, minus the thumb offset scaled
		// from the track length (par_h - thumb height - 2) to 363 pixels of content travel.
		int sx_y = box_y + 33 + gameCanvas.Sx_offY
				- gameCanvas.hk_offY
				* 363
				/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamp so the content never scrolls more than 363 pixels above the list top, and
		// re-derive both stored offsets so the next drag starts from the clamped position.
		if (sx_y < box_y + 33 - 363) {
			sx_y = box_y + 33 - 363;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * 363)
						/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- 363;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + 363)
						* (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// Clamp so the first row never sits below the list top; offsets are re-derived the same
		// way.
		if (sx_y > box_y + 33) {
			sx_y = box_y + 33;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * 363)
						/ (par_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (par_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// Rows are clipped to the visible list area; the full screen clip is restored after the
		// loop.
		Tool.g1.setClip(32, box_y + 33, 455, 160);

		int col = 0x64323232;
		final int list_w = 455;
		final int list_h = 28;
		//属性部分
		for (int i = 0; i < line_num; i++) {
			Tool.fillRect(Tool.g1, 32, sx_y + i * 33, list_w, list_h, col);
			int[] fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 2, 0);
			ANI_MAP.draw(ani_petInfoUi, 43, sx_y + i * 33
					+ (list_h - fff[1]) / 2, 2, 0, 0);
			fff = ANI_MAP.getFrameWidthHeight(ani_petSXList, i,0);
			ANI_MAP.draw(ani_petSXList, 64, sx_y + i * 33
					+ (list_h - fff[1]) / 2, i, 0, 0);
			// Attribute rows read myAttArray from index 7 and are skipped past its end.
			if(currentMonster != null && i+7 < currentMonster.myAttArray.length) {
				final int petSXnum = currentMonster.myAttArray[i+7][2];
				// Attribute id 118 is shown as years and days, e.g. 400 gives 1年35天.
				if(currentMonster.myAttArray[i+7][0] == 118) {
					int year = petSXnum/365;  
					int day  = Tool.ABS((year*365  - currentMonster.myAttArray[i+7][2]) );  
					String str1 = year+"年"+day+"天";
					Tool.myDrawText(str1, 162, sx_y + i * 33
							+ (list_h - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
				}else {
					gameCanvas.drawNumber3(petSXnum, 0, 162, sx_y + 8 + i * 33, imgPetInfoNum, 8, 11);
				}
			}
			// Only the first 14 rows have an aptitude column: rows 0 to 12 show zizhiArray, row 13
			// the total.
			if (i < 14&& currentMonster != null) {

				fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 2, 0);
				ANI_MAP.draw(ani_petInfoUi, 259, sx_y + i * 33
						+ (list_h - fff[1]) / 2, 2, 0, 0);
				fff = ANI_MAP.getFrameWidthHeight(ani_petZZList, i,0);
				ANI_MAP.draw(ani_petZZList, 277, sx_y + i * 33
						+ (list_h - fff[1]) / 2, i, 0, 0);

				int length = 0;
				long currentZZ = currentMonster.zongzizhi;
				if(i<13) {
					currentZZ =  currentMonster.zizhiArray[i][1];
				}

				// Counts digits for centring; zero or negative values count as one digit.
				while (currentZZ > 0) {
					currentZZ = currentZZ / 10;
					length++;
				}
				if (length == 0) {
					length = 1;
				}
				fff = ANI_MAP.getFrameWidthHeight(ani_petInfoUi, 0, 0);
				int value = currentMonster.zongzizhi;
				if(i<13) {
					value  = currentMonster.zizhiArray[i][1];

					// Bar width is the value scaled to 108 pixels of its maximum, e.g. 50 of 200
					// gives 27.
					final int len = (currentMonster.zizhiArray[i][1]*108/currentMonster.maxZiZhiArray[i]);
					ANI_MAP.draw(ani_petInfoUi, 347, 
							sx_y + 5 + i * 33, 1, 0, 0);

					ANI_MAP.draw(ani_petInfoUi, 347 + 9, sx_y + 5 + 3 + i * 33, 0, 0 , len, -1, 0, 0, 0);
				}

				// The number is centred over the bar frame at 8 pixels per digit.
				gameCanvas.drawNumber3(
						value,
						0,
						(fff[0] - length * 8) / 2 + 347 + 9, 
						sx_y + 5 + 3 + i * 33, imgPetInfoNum,
						8, 11);
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// The thumb position is derived back from the clamped sx_y so thumb and content stay in
		// step; with sx_y at the list top the thumb sits at box_y + 47.
		gameCanvas.roll_hk = box_y + 47 - (par_h
				- gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 33) / temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 491, gameCanvas.roll_hk, 0, 0,
				gameCanvas.imgRoll_bz.getWidth(),
				gameCanvas.imgRoll_bz.getHeight(), 0);

	}

	static int isW = 0;//0_none 1_item_detail 2_tec_intro 3_insert_item 4_tec_qianghua
	static int pat_state = 0;//-1_none 2_replace_select 3_tunshi_select 4_monster_usable_items 5_jingpo_items
	
	/**
	 * Frame indices in aniPatState. diaoWen_head and tu_head are used with +i for three rows, so
	 * each needs three consecutive frames.
	 */
	static int pat_diaoWen_head = 20;

	static void drawPatWen(){
		
		int patX = 78;
		// Portrait centre. The background is centred on it and the monster animation is drawn 20
		// px lower.
		int patY = pat_off_h + 177;
		Tool.tby_drawpic(gameCanvas.imgStateBack,patX - gameCanvas.imgStateBack.getWidth() / 2,patY - gameCanvas.imgStateBack.getHeight() / 2,0,0,gameCanvas.imgStateBack.getWidth(),gameCanvas.imgStateBack.getHeight(),0);
		ANI_MAP.draw(gameCanvas.aniPatState,17,pat_off_h + 91,pat_Type,0,0);
		ANI_MAP.draw(aniPetUI1,35,pat_off_h + 248,4,0,0);
		ANI_MAP.draw(aniPetUI1,17,pat_off_h + 230,0,0,0);

		for(int i = 0;i < 3;i++){
			ANI_MAP.draw(gameCanvas.aniPatState, 167, i * 71 + 97 + pat_off_h, pat_diaoWen_head + i, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatState,172, i * 71 + 130 + pat_off_h, pat_button_tunShi, 0, 0);
			Tool.tby_drawpic(gameCanvas.imgItem,268,i * 71 + 96 + pat_off_h,0,0,gameCanvas.imgItem.getWidth(),gameCanvas.imgItem.getHeight(),0);
			ANI_MAP.draw(gameCanvas.aniPatState,250, i * 71 + 130 + pat_off_h, pat_button_genHuan, 0, 0);
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_tu_head + i, 0);
			// Centres the row's frame inside the item box using the frame size.
			ANI_MAP.draw(gameCanvas.aniPatState, 268 + (gameCanvas.imgItem.getWidth() - off[0]) / 2, i * 71 + 96 + (gameCanvas.imgItem.getHeight() - off[1]) / 2 + pat_off_h, pat_tu_head + i, 0, 0);
		}

		int x;
		int y;
		int w;
		int h;
		x = 344;
		y = pat_off_h + 79;
		w = 501-344;
		h = 144;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,x,y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),6,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,501 - robotol_init.wy_jiao010.getWidth(),y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),3,0,0,Tool.MAKERGB(255,0,255));
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,1);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,2);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,3);
	    Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,14,30,0,0,0,Tool.MAKERGB(255,0,255));
	    Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,487,y,14,30,2,0,0,Tool.MAKERGB(255,0,255));
		x += 37;
		int	cw = 37 + 14;
		// cw is 51, so five 9 px tiles span 358 to 403. Because 51 > 45, a 6 px piece fills 403 to
		// 409. The 82 px title strip drawn next at 381 covers the overlap.
		int size = (cw / 9);
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,358 +  i * 9,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(45 < cw )
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,403,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,82,30,0,27,0,Tool.MAKERGB(255,0,255));
		// cw is 24, so two 9 px tiles span 463 to 481. Because 24 > 18, a 6 px piece reaches 487,
		// where the 14 px right cap ends the bar at 501.
		cw = 106 - 82;
		size = cw / 9;
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,463 + 9 * i,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(18 < cw)
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,481,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));

		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_zi_skill, 0);
		// Centres the title frame inside the 82x30 strip.
		ANI_MAP.draw(gameCanvas.aniPatState, x + (82 - off[0]) / 2, y + (30 - off[1]) / 2, pat_zi_skill, 0, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x - 21,y + 2,25,30,2,109,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x + 79,y + 2,25,30,0,109,0,Tool.MAKERGB(255,0,255));

		int xtCount = currentMonster != null ? currentMonster.xiantianTecIdArray.length : 0;
		for(int i = 0;i < 3; i++){
			for(int j = 0;j < 4;j++){
				Tool.tby_drawpic(gameCanvas.imgItemS , 358 + j * 35,y + 6 + 32 + i * 35,0,0,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight(),0);
				if(currentMonster != null){
				int size2 = currentMonster.tecObjArray.length;
				if(monsterState.monsterTecArray != null){
				// Slots fill row by row as i*4+j over 3 rows of 4. Slots below tecObjArray.length
				// show learned techniques. Slots below tecBookEquipCount plus the innate count
				// show the animated lock, and the rest show the static lock frame 1.
				if(i*4 + j < size2){
					Tool.drawTecImage( 358 + j * 35 + (gameCanvas.imgItemS.getWidth() - 25) / 2,(y + 38 + 35 * i) +( (gameCanvas.imgItemS.getHeight() - 25) / 2)
							, monsterState.monsterTecArray[currentMonster.tecObjArray[i*4+j].tecID].imgTypeID	,
							monsterState.monsterTecArray[currentMonster.tecObjArray[i*4+j].tecID].imgID			,currentMonster.tecObjArray[i*4+j].frameImgID);
					// Every board click also needs isW 0 and pat_state -1, so an open overlay or
					// pack blocks these slots. cleanPoint clears the touch after handling.
					if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
						
						soundManage.playHisMusic();
						// Both branches store the technique and its owner, save the screen state,
						// then send request 587 with the tech id and level.
						if(MONSTER.isXianTianTec( currentMonster.tecObjArray[i*4 + j].tecID,currentMonster) == 1){
							
							currentTec = currentMonster.tecObjArray[i*4 + j];
							currentShenXian = currentMonster;
							robotol_init.saveOldState();
							
							netDeal.sendMakeFriendAnswer(587,currentTec.tecID,currentTec.tecLevel);
						}else{
							
							currentTec = currentMonster.tecObjArray[i*4 + j];
							currentShenXian = currentMonster;
							robotol_init.saveOldState();
							
							netDeal.sendMakeFriendAnswer(587,currentTec.tecID,currentTec.tecLevel);
						}
						robotol_init.cleanPoint();
					}
				}else if(i*4+j < currentMonster.tecBookEquipCount + xtCount){
						// Advances one animation frame every 2 ticks. For example, updateFrame 10
						// with 4 frames shows frame 1.
						ANI_MAP.draw(ani_suo,358 + j * 35 + 12,y + 6 + 32 + i * 35 + 12,0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(ani_suo,0),0);
						if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
							
							soundManage.playHisMusic();
							gotoInsertOneTypeItem(46);
							robotol_init.cleanPoint();
						}
					}else{
						ANI_MAP.draw(ani_suo,358 + j * 35 + 12,y + 6 + 32 + i * 35 + 12,1,0,0);
						if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
							
							soundManage.playHisMusic();
							isAddTec = 1;
							robotol_init.keyPressed2(-6);
							robotol_init.cleanPoint();
						}
					}
				}}}
			}
	
		x = 344;
		// Starts the soul panel 9 px below the 144 px technique panel.
		y = pat_off_h + 79 + 146 + 7;
		w = 501-344;
		h = 74;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,x,y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),6,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,501 - robotol_init.wy_jiao010.getWidth(),y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),3,0,0,Tool.MAKERGB(255,0,255));
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,1);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,2);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,3);

		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,14,30,0,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,487,y,14,30,2,0,0,Tool.MAKERGB(255,0,255));
		x += 37;
		cw = 37 + 14;
		size = (cw / 9);
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,358 +  i * 9,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(45 < cw )
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,403,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,82,30,0,27,0,Tool.MAKERGB(255,0,255));
		cw = 106 - 82;
		size = cw / 9;
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,463 + 9 * i,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(18 < cw)
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,481,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));

		 off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_zi_jingHun, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, x + (82 - off[0]) / 2, y + (30 - off[1]) / 2, pat_zi_jingHun, 0, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x - 21,y + 2,25,30,2,109,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x + 79,y + 2,25,30,0,109,0,Tool.MAKERGB(255,0,255));

		if(currentMonster != null){
		int jingPoSize = currentMonster.jingpoItemVec.size();
		
		// Four soul slots. An occupied slot draws two layered 25x25 icons and opens the item
		// detail. An empty slot opens the pack in mode 5.
		for(int j = 0;j < 4;j++){

			Tool.tby_drawpic(gameCanvas.imgItemS , 358 + j * 35,y + 38,0,0,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight(),0);
			ITEM jpItem = null;
			if(j < jingPoSize){
				jpItem = (ITEM) currentMonster.jingpoItemVec.elementAt(j);
				Tool.cutImage(jingPoIcon1, 358 + j * 35, y + 38, 25, 25, jpItem.jpIcon1ID);
				Tool.cutImage(jingPoIcon2, 358 + j * 35, y + 38, 25, 25, jpItem.jpIcon2ID);
			}
			if(robotol_init.isPointIn(358 + j * 35,y  + 38,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
					soundManage.playHisMusic();
					if(jpItem != null){
						shopScreen.currentSelItem = jpItem;
						isW = 1;
					}else{
						gotoPatPack(-1,-1,5);
					}
					robotol_init.cleanPoint();
				}
		}}
		
		if(currentMonster != null){
			ANI_MAP.draw(gameCanvas.aniPatState, 99, pat_off_h + 91, pat_zi_baobao + MONSTER.getPatType(currentMonster.Type), 0, 0);
			String m_name = MONSTER.getMonsterName(currentMonster.monsterID,currentMonster);
			Tool.myDrawText(m_name, 68, pat_off_h + 236, 0xffffff, 0x100864);
			gameCanvas.drawNumber2(currentMonster.level,0,88,pat_off_h + 257,gameCanvas.imgPatLvNum,9,12);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
			// Advances one frame every 3 ticks, looping over action 0.
			ANI_MAP.draw(tmpAni,patX,patY + 20,0,gameCanvas.updateFrame/3%ANI_MAP.getActionFrames(tmpAni,0),0);
			// Item type per carving row, reused to filter the pack for replace and devour.
			int itemType[] = new int[3];
			itemType[0] = 43;
			itemType[1] = 47;
			itemType[2] = 48;
			for(int i = 0;i < 3;i++){
				ITEM it = currentMonster.diaowenItemArray[i];
				if(it != null){
					gameCanvas.drawItemImage(currentMonster.diaowenItemArray[i],currentMonster.diaowenItemArray[i].itemID,269,i * 71 + 97 + pat_off_h - 2);
					// Viewing a carving is not limited to the player's own monster.
					if(robotol_init.isPointIn(268,i * 71 + 96 + pat_off_h,gameCanvas.imgItem.getWidth(),gameCanvas.imgItem.getHeight()) == 1&& isW == 0 && pat_state == -1){
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
						diaowen_sel = (byte)(i);
						currentDiaowen = it;
						if(currentDiaowen != null){
							isW = 1;
							shopScreen.currentSelItem = currentDiaowen;
						}
					}
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_button_genHuan, 0);
				if(robotol_init.isPointIn(250,i * 71 + 130 + pat_off_h,off[0],off[1]) == 1&& isW == 0 && pat_state == -1){
					soundManage.playHisMusic();
					if(chaKanState == 0){
						diaowen_sel = (byte)(i);
						gotoPatPack(itemType[i],-1,2);
					}
					robotol_init.cleanPoint();
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_button_tunShi, 0);
				// Devour passes the carving's itemLevel, and only when that row holds a carving
				// and chaKanState is 0.
				if(robotol_init.isPointIn(172, i * 71 + 130 + pat_off_h,off[0],off[1]) == 1&& isW == 0&& pat_state == -1){
					soundManage.playHisMusic();
					if(chaKanState == 0){
						diaowen_sel = (byte)(i);
					if(currentMonster.diaowenItemArray != null){
						if(currentMonster.diaowenItemArray[diaowen_sel] != null){
							gotoPatPack(itemType[i],currentMonster.diaowenItemArray[diaowen_sel].itemLevel,3);
						}
					}
					}
					robotol_init.cleanPoint();
				}
		}}
		// Overlays are drawn last so they sit above the board.
		if(isW == 2){
			drawShenXianTecIntro();
		}else if(isW == 3){
			chatModule.drawInsertItem();
		}else if(isW == 4){
			drawShenXianTecQiangHua();
		}
	}

	/**
	 * Opens the pet pack in newState. It resets the selection, page and bag count, and rebuilds
	 * bagItemArray from the matching items.
	 */
	static void gotoPatPack(int itemType,int itemLeve,int newState){
		pat_state = newState;
		isW = 0;
		pack_sel = 0;
		shopScreen.bagItemArray = null;
		int cCount = 0;
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
			
		if(gameCanvas.imgSmallPack_kuang == null){
			gameCanvas.imgSmallPack_kuang = Tool.createImage(gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
			gameCanvas.imgSmallPack_X     = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		}
		if(gameCanvas.imgTuJianKuang == null)
			gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		// bagItemArray was nulled above, so a new array of allBagMaxCount slots is always
		// allocated here.
		if(shopScreen.bagItemArray == null){
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for(int j = 0;j < gameCanvas.allBagMaxCount;j++){
			shopScreen.bagItemArray[j] = null;
		}
		T_Vector tempVec = T_Vector.vec_create();
		// Mode 4 gathers items from all item vectors whose isMonsterCanUse is 1. Mode 5 gathers
		// only items in bagTowVec whose isJingPo is 1.
		if(pat_state == 4){
			int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
			for(int i = 0;i < count;i++){
				T_Vector itemVec1 = gameCanvas.itemVectors[i];
				int size1 = T_Vector.vec_getSize(itemVec1);
				for(int j = 0;j < size1;j++){
					ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec1, j);
					if(it.isMonsterCanUse == 1){
						T_Vector.vec_addElement(tempVec, it);
					}
				}
			}
			// Fills from index 0. The temporary vector is emptied before returning.
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
		}else if(pat_state == 5){
			T_Vector itemVec1 = gameCanvas.bagTowVec;
			int size1 = T_Vector.vec_getSize(itemVec1);
			for(int j = 0;j < size1;j++ )   {
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec1, j);
				if(it.isJingPo == 1){
					T_Vector.vec_addElement(tempVec, it);
				}
			}
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
			
		}else if(pat_state != 3){
			// itemType must be a valid index into itemVectors. Replace mode passes 43, 47 or 48,
			// and this branch lists every item of that type.
			T_Vector itemVec = gameCanvas.itemVectors[itemType];
			int count = T_Vector.vec_getSize(itemVec);
			for(int j = 0;j < count;j++){
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec, j);
				T_Vector.vec_addElement(tempVec, it);
			}
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
		}
		int itemType1[] = new int[3];
		itemType1[0] = 43;
		itemType1[1] = 47;
		itemType1[2] = 48;
		for(int i = 0;i < 3;i++){
			T_Vector itemVec = gameCanvas.itemVectors[itemType1[i]];
			int count = T_Vector.vec_getSize(itemVec);
			for(int j = 0;j < count;j++){
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec, j);
				T_Vector.vec_addElement(tempVec, it);
			}
		}
		// The returned count is the next free index, so the types appended below start right after
		// the three carving types instead of overwriting them.
		cCount = shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
		T_Vector.vec_removeAllElements(tempVec);
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		// For devouring, after the carving types, every item type whose isE is 1 is appended as
		// well.
		for(int i = 0;i < count;i++){
		if(gameCanvas.itemType[i].isE == 1){
			T_Vector itemVec1 = gameCanvas.itemVectors[i];
			cCount = shopScreen.addVecItemToArray(itemVec1, shopScreen.bagItemArray, cCount);
		}}
	}

    static int patItemState = 0;

    /**
     * Entering the screen clears isW, because every tap handler in drawPatItem ignores input while
     * isW is non-zero.
     */
    public static void gotoUSEPETITEMU() {
        robotol_init.currentState = 605;
        isW = 0;
        gameCanvas.aniPatTuJian = ANI_MAP.loadAni(gameCanvas.aniPatTuJian, "patTuJian.ani");
        cleanRK();
    }

    static void drawPatItem() {
        int[] wh = new int[2];
        Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
                robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
        Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
                7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
        // The close tap and the slot taps below only register while pat_state is -1 and isW is 0.
        if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
                robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && pat_state == -1
                && isW == 0) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
                    robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
        }
        int sp = 0;
        // Reached from states 454 or 461, or from 37 with shop state 14. currentMonster must
        // already be non-null here, since its name is drawn without a check.
        if ((robotol_init.oldState == 454 || robotol_init.oldState == 461
                || (robotol_init.oldState == 37 && shopScreen.currentSCState == 14))) {
            // only the current monster's slot is shown
            wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, 18, 8, pat_hui, 0, 0);
            // Centres the name in the frame. For a 100 px frame and 40 px text, x = (100 - 40) / 2
            // + 18 = 48.
            Tool.myDrawText(MONSTER.getMonsterName(currentMonster.monsterID, currentMonster),
                    (wh[0] - GameFont.stringWidth(MONSTER.getMonsterName(currentMonster.monsterID, currentMonster)))
                            / 2 + 18,
                    (wh[1] - GameFont.getHeight()) / 2 + 8, 255, 235, 2, 0, 0);
        } else {
            // Each pass draws slot i in the left group (list index i) and slot i + 3 in the right
            // group, so indices 0 to 5 are covered.
            for (int i = 0; i < 3; i++) {

                ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 3) * i + 18, 8, pat_hui, 0, 0);
                wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_vip, 0);
                // A right-hand slot is drawn as open only when its index is below
                // currentFuzhuMonsterBagCount. With a count of 4, only index 3 is open and indices
                // 4 and 5 use pat_vip.
                if (i + 3 < gameCanvas.currentFuzhuMonsterBagCount) {
                    ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 11) * i + 190, 8, pat_hui, 0, 0);
                } else {
                    ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 11) * i + 190, 4, pat_vip, 0, 0);
                }

                if (i < gameCanvas.allMonsterVec.size()) {
                    MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
                    if (monster != null) {
                        sp++;
                        wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
                        Tool.myDrawText(MONSTER.getMonsterName(monster.monsterID, monster),
                                (wh[0] - 3) * i + 18
                                        + (wh[0] - GameFont
                                                .stringWidth(MONSTER.getMonsterName(monster.monsterID, monster)))
                                                / 2,
                                (wh[1] - GameFont.getHeight()) / 2 + 8, 255, 235, 2, 0, 0);
                        if (robotol_init.isPointIn((wh[0] - 3) * i + 18, 8, wh[0], wh[1]) == 1 && pat_state == -1
                                && isW == 0) {
                            soundManage.playHisMusic();
                            // pat_sel keeps the list index, 0 to 5, of the tapped monster.
                            currentMonster = monster;
                            pat_sel = i;
                        }
                    }
                }
                if (i + 3 < gameCanvas.allMonsterVec.size()) {
                    MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i + 3);
                    if (monster != null) {
                        sp++;
                        wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_vip, 0);
                        Tool.myDrawText(MONSTER.getMonsterName(monster.monsterID, monster),
                                (wh[0] - 11) * i + 190
                                        + (wh[0] - GameFont
                                                .stringWidth(MONSTER.getMonsterName(monster.monsterID, monster)))
                                                / 2,
                                (wh[1] - GameFont.getHeight()) / 2 + 4, 255, 235, 2, 0, 0);
                        if (robotol_init.isPointIn((wh[0] - 11) * i + 190, 4, wh[0], wh[1]) == 1 && pat_state == -1
                                && isW == 0) {
                            soundManage.playHisMusic();
                            currentMonster = monster;
                            pat_sel = i + 3;
                        }
                    }
                }

            }
            // sp counts the monsters drawn. With none, the selection is cleared so no stale
            // monster stays current.
            if (sp == 0) {
                currentMonster = null;
            }
        }

        Tool.tby_drawpic(gameCanvas.imgItem, 25, 66, 0, 0, gameCanvas.imgItem.getWidth(),
                gameCanvas.imgItem.getHeight(), 0);
        ANI_MAP.draw(gameCanvas.aniPat_pack, gameCanvas.imgItem.getWidth() + 25, 66, 0, 0, 0);
        int fillColor = 0x64323232;
        Tool.fillRect(Tool.g1, 25, 66 + 38, 159, 168, fillColor);

        ANI_MAP.draw(gameCanvas.aniPat_pack, 25, 218 + 66, 2, 0, 0);
        Tool.tby_drawpic(gameCanvas.imgSmallPack_button, 112, 218 + 56, 0, 0,
                gameCanvas.imgSmallPack_button.getWidth(), gameCanvas.imgSmallPack_button.getHeight(), 0);

        // 画宠物物品

        if (patItemState == 0) {
            drawPatItemOne();
        } else {
            drawPatItemTwo();
        }
    }

	/**
	 * Draws the pet catalogue screen each frame: a scrollable name list on the left with its
	 * scroll bar, a skill panel and a soul panel on the right. It also handles touch and drag
	 * input for list rows and skill slots.
	 */
	static void drawPatItemOne(){
		int box_x = 208;
		int box_y = 79;
		// title bar of the pet list
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 322, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 222, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 231, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 313, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 216, 81, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 303, 81, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		
		int[] frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPat_pack, 1, 0);
		// Centres the title frame in the 128x30 title bar.
		ANI_MAP.draw(gameCanvas.aniPat_pack, box_x+(128-frameWH[0])/2, box_y+(30-frameWH[1])/2, 1, 0, 0);
		
		int color=0x50323232;
		Tool.fillRect(Tool.g1, box_x+robotol_init.wy_xian010.getHeight(), 109, 128-robotol_init.wy_xian010.getHeight()*2, 198-robotol_init.wy_xian010.getHeight()*2, color);
		
		// left and right borders of the list
		int size = (197-robotol_init.wy_jiao010.getHeight())/robotol_init.wy_xian010.getWidth();
		int k;
		for(k=0;k<size;k++){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, box_x, robotol_init.wy_xian010.getWidth()*k+109, robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, 336-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth()*k+109, robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 7, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(robotol_init.wy_xian010.getWidth()*size < 207-robotol_init.wy_jiao010.getHeight()){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, box_x, robotol_init.wy_xian010.getWidth()*size+109, 207-robotol_init.wy_jiao010.getHeight()-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, 336-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth()*size+109, 207-robotol_init.wy_jiao010.getHeight()-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		// bottom border of the list
		size = (128-robotol_init.wy_jiao010.getWidth()*2)/robotol_init.wy_xian010.getWidth();
		for(k=0;k<size;k++){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, robotol_init.wy_jiao010.getWidth()+box_x+robotol_init.wy_xian010.getWidth()*k, 306-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(robotol_init.wy_xian010.getWidth()*size < 128-robotol_init.wy_jiao010.getWidth()*2){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, robotol_init.wy_jiao010.getWidth()+box_x+robotol_init.wy_xian010.getWidth()*size, 306-robotol_init.wy_xian010.getHeight(), 128-robotol_init.wy_jiao010.getWidth()*2-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 336-robotol_init.wy_jiao010.getWidth(), 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		
		int showCount = 7;
		int itemCount = patTJvec.size();
		int temp = 154+2;
		
		// dragging the list itself
		if(robotol_init.isDragIn(box_x, 109, 104, 197) == 1){
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		// On release, the dragged offset becomes the base for the next drag. Sx_offY is always
		// base plus the current drag delta.
		if(robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY; 
		}
		// dragging the scroll bar thumb
		if(robotol_init.isDragIn(312, 128, 22, 154) == 1){
			// A thumb drag starts only if the press lands near the thumb, from 5 px above to 10 px
			// below its image. isRoll then stays set until mouse_init_y returns to 0.
			if(robotol_init.mouse_init_y > gameCanvas.roll_hk - 5 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10){
				gameCanvas.isRoll = true;
			}
			if(gameCanvas.isRoll){
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;	
			}	
		}
		if(robotol_init.mouse_init_y == 0){
			gameCanvas.isRoll = false;
		}
		
		if(robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY){
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		// height of the list part that does not fit
		int num=0;
		if(itemCount > showCount){
			// Each row is 22 px tall with a 4 px gap, and the clip is 178 px tall. Seven rows
			// (7*22+6*4) fill it exactly, which is why showCount is 7. For 8 items, num =
			// 176+28-178 = 26 px of overflow.
			num = (itemCount*22+(itemCount-1)*4-178);
		}
		int max = 109+7;
		// Thumb travel is mapped into list pixels: hk_offY*num/(temp-thumbHeight-2). For example,
		// 8 items give num 26; with a 20 px thumb the travel is 134, so a 67 px thumb offset
		// shifts the list up by 13. The travel must not be zero, so the thumb must stay shorter
		// than 154.
		int Sx_y = gameCanvas.Sx_offY + 116 - gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2);
		
		// This is the lower limit, where the last row sits at the clip bottom. Each frame the list
		// rests here advances TJcurrentPage by one, up to TJmaxPage-1. Sx_text_y and hk_offY are
		// resynced so the drag base and the thumb agree on the clamped position.
		if(Sx_y < 116 - num){
			Sx_y = 116 - num;// 翻页控制
			
			if(TJcurrentPage < TJmaxPage-1)
				TJcurrentPage  ++;
			// When all items fit, both offsets are reset, so the list cannot drift.
			if(itemCount <= showCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if(num != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2)-num;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + num) * (temp-gameCanvas.imgRoll_bz.getHeight()-2) /num;
			}
		}
		// Upper limit: the first row sits at the clip top (116). The drag base and thumb offset
		// are realigned as at the lower limit.
		if(Sx_y > max){
			Sx_y = max;
			if(num != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (temp-gameCanvas.imgRoll_bz.getHeight()-2) /num;
			}
		}
		
		// The clip limits rows to the 128x178 list window. It is reset to full screen right after
		// the loop so the later panels are not cut off.
		Tool.g1.setClip(box_x, max, 128, 178);
		for (int i = 0; i < itemCount; i++) {
			color=0x78323232;
			if(patSel == i){
				color=0x78960000;
			}
			Tool.fillRect(Tool.g1, 216, Sx_y+i*(22+4), 96, 22, color);
			MONSTER tTJpat = (MONSTER)patTJvec.elementAt(i);
			String pat_name = MONSTER.getMonsterName(tTJpat.monsterID, tTJpat);
			GameFont.drawString(Tool.g1, pat_name, (96-GameFont.stringWidth(pat_name))/2+216, i*(22+4)+Sx_y+(22-GameFont.getHeight())/2, 0xe3ffb3);
			// Tapping a row selects it and loads its animation. cleanPoint consumes the tap so no
			// other element acts on it this frame.
			if(robotol_init.isPointIn(216, i*(22+4)+Sx_y, 96, 22) == 1 && isW == 0){
				soundManage.playHisMusic();
				patSel = i;
				TJcurrentPat = tTJpat;
				aniTJcurrentPat = null;
				aniTJcurrentPat = ANI_MAP.loadAni(aniTJcurrentPat, TJcurrentPat.AniPath);
				
				robotol_init.cleanPoint();
			}
		}
		if(itemCount == 0){
			// For an empty list, a placeholder is drawn where the first row would be.
			GameFont.drawString(Tool.g1, "暂无图鉴", (96-GameFont.stringWidth("暂无图鉴"))/2+216, (22-GameFont.getHeight())/2+Sx_y, 0xe3ffb3);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// scroll bar
		if(itemCount > showCount){
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 316, 114, 0, 0,  gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 316, 296-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,  gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 319, 128, 0, 0,  gameCanvas.imgRoll_line.getWidth(), 78, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 319, 206, 0, gameCanvas.imgRoll_line.getHeight() - 78,  gameCanvas.imgRoll_line.getWidth(), 78, 0);
			// Sx_y-116 lies in [-num,0], so the thumb moves between 129 and 129+travel. num is
			// nonzero here because this branch needs more than showCount items.
			gameCanvas.roll_hk = 129 - (temp-gameCanvas.imgRoll_bz.getHeight()-2)*(Sx_y-116)/num;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 317, gameCanvas.roll_hk, 0, 0,  gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
		// skill panel
		box_x = 344;
		box_y = 79;
		int box_w = 157;
		int box_h = 144;
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 223-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 501-robotol_init.wy_jiao010.getWidth(), 223-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);
		
		int j,i;
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 487, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		int cx = box_x+37;
		int cw = 37+14;
		// cw 51 fits 5 tiles of 9 (45 px), so a 6 px piece at 403 fills the rest of the gap.
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+358, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(45 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 403, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, cx, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		
		// cw 24 fits 2 tiles (18 px). The 6 px piece at 481 reaches the right cap at 487.
		cw = 106-82;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+463, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(18 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 481, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_zi_skill, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, (82-frameWH[0])/2+381, box_y+(30-frameWH[1])/2, pat_zi_skill, 0, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 360, 81, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 460, 81, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		
		// 3x4 skill slots
		for(i=0;i<3;i++){
			for(j=0;j<4;j++){
				Tool.tby_drawpic(gameCanvas.imgItemS, j*35+358, i*35+117, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
				if (currentMonster != null) {
					size = currentMonster.tecObjArray.length;
					// Slots are numbered row-major (i*4+j). Slots beyond the technique count stay
					// empty.
					if(i*4+j < size){
						// The icon is 25 px and is centred inside the slot image. Slots are spaced
						// 35 px apart.
						Tool.drawTecImage(j*35+358+(gameCanvas.imgItemS.getWidth()-25)/2, i*35+117+(gameCanvas.imgItemS.getHeight()-25)/2, currentMonster.tecObjArray[i*4+j].imgTypeID, currentMonster.tecObjArray[i*4+j].imgID, currentMonster.tecObjArray[i*4+j].frameImgID);
						if(robotol_init.isPointIn(j*35+358, i*35+114, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight()) == 1 && isW == 0){
							soundManage.playHisMusic();
							gameCanvas.gotoConfirmHint(currentMonster.tecObjArray[i*4+j].tecIntro);
							robotol_init.cleanPoint();
						}
					}
				}
			}
		}
		
		// soul panel
		box_x = 344;
		box_y = 232;
		box_w = 157;
		box_h = 74;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 501-robotol_init.wy_jiao010.getWidth(), 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 487, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		cx = box_x+37;
		cw = 37+14;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+358, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(45 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 403, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, cx, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		
		cw = 106-82;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+463, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(18 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 481, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_zi_jingHun, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, (82-frameWH[0])/2+381, box_y+(30-frameWH[1])/2, pat_zi_jingHun, 0, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 360, 234, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 460, 234, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
			
		for(j=0;j<4;j++){
			Tool.tby_drawpic(gameCanvas.imgItemS, j*35+358, 270, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		}
		
	}

// Pet status panel, pet rename panel and pet selection list drawing.
	static int pat_blood_red = 48;//血条
	static int pat_blood_blue = 49;//魔条
	static int pat_blood_yellow = 50;//经验条
	static int pat_zi_level = 5;//子动作——等级
	static int pat_zi_baobao = 27;//宝宝
	static int pat_Type = 31;//类型

	static void drawPatItemTwo(){
		
		int center_x = 457;int center_y = 187;
		Tool.tby_drawpic(gameCanvas.imgStateBack, center_x-gameCanvas.imgStateBack.getWidth()/2, 
			center_y - gameCanvas.imgStateBack.getHeight()/2, 0, 0, gameCanvas.imgStateBack.getWidth(), gameCanvas.imgStateBack.getHeight(), 0);

		ANI_MAP.draw(gameCanvas.aniPatState, 396, 101, pat_Type, 0, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, 414, 248, pat_zi_level, 0, 0);
		int i,j;
		// A null pet or a short myAttArray makes the missing attributes show as 0.
		int size = currentMonster != null ? currentMonster.myAttArray.length : 0;
		for(i=0;i<2;i++){
			for(j=0;j<2;j++){
				// Slots are filled column-first: the left column shows entries 0 and 1, the right
				// shows 2 and 3.
				ANI_MAP.draw(gameCanvas.aniPatState, 196+j*110, 210+i*22, j*2+i, 0, 0);
				int attNum = 0;
				if(j*2+i<size)
					attNum = currentMonster.myAttArray[j*2+i][2];
				gameCanvas.drawNumber2(attNum, 0, 241+j*110, 213+i*22,gameCanvas.imgPatSx1Num, 7, 10);
				}
		}
		ANI_MAP.draw(gameCanvas.aniPatState, 251, 255, 4, 0, 0);
		int attNum =0;
		if(4<size)
			attNum = currentMonster.myAttArray[4][2];
		gameCanvas.drawNumber2(attNum, 0, 297, 258,gameCanvas.imgPatSx1Num, 7, 10);

		int [] back_offx = {0,0,38};
		for(i=0;i<3;i++){
			ANI_MAP.draw(gameCanvas.aniPatState, 192, 94+i*35, pat_zi_shengMing+i, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatState, 250, 97+i*36, pat_blood_back, 0, 0);
			if(i<2){
				ANI_MAP.draw(gameCanvas.aniPatState, 212+i*94+back_offx[i], 279, pat_ziBack, 0, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 215+i*94, 280, pat_zi_shouMing+i, 0, 0);
			}
		}
		if(currentMonster != null){
			gameCanvas.drawNumber2(currentMonster.level, 0, 461, 255,gameCanvas.imgPatLvNum, 9, 12);
			gameCanvas.drawNumber2(currentMonster.shouming, 0, 258, 284,gameCanvas.imgPatSxNum, 9, 12);
			gameCanvas.drawNumber2(currentMonster.zhongcheng, 0, 354, 284,gameCanvas.imgPatSxNum, 9, 12);
			ANI_MAP.draw(gameCanvas.aniPatState, 477, 101, pat_zi_baobao+MONSTER.getPatType(currentMonster.Type), 0, 0);

			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_red, 0);
			// Bar fill is proportional and needs maxLife above 0. For example, a 100-pixel bar at
			// 30/120 fills 25 pixels.
			int hpL = off[0]*currentMonster.currentLife/currentMonster.maxLife;
			ANI_MAP.draw(gameCanvas.aniPatState, 258, 100, 0, 0, hpL, -1, pat_blood_red, 0, 0);

			int length = 0;
			int length1 = 0;
			// Counts decimal digits, with 0 counting as one digit. For example, 345 gives 3.
			for (long currentHP = currentMonster.currentLife; currentHP > 0;) {
				length++;
				currentHP /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxHP = currentMonster.maxLife; maxHP > 0;) {
				length1++;
				maxHP /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			// Centres "current, separator, max" in 7-pixel cells on the bar. For example, a
			// 100-pixel bar with 120/300 gives (100-49-4)/2+258=281.
			int x = (off[0] - (length + length1 + 1) * 7 - 4) / 2 + 258;
			int y = 113;
			gameCanvas.drawNumber2(currentMonster.currentLife, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			// The separator sits in the single cell reserved between the two numbers.
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7+2, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.maxLife, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_blue, 0);
			int mpL = off[0]*currentMonster.currentMag/currentMonster.maxMag;
			ANI_MAP.draw(gameCanvas.aniPatState, 258, 136, 0, 0, mpL, -1, pat_blood_blue, 0, 0);

			length = 0;
			length1 = 0;
			for (long currentMP = currentMonster.currentMag; currentMP > 0;) {
				length++;
				currentMP /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxMP = currentMonster.maxMag; maxMP > 0;) {
				length1++;
				maxMP /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			x = (off[0] - (length + length1 + 1) * 7) / 2 + 258;
			y = 149;
			gameCanvas.drawNumber2(currentMonster.currentMag, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.maxMag, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_yellow, 0);
			// The product is taken in the experience fields' type before narrowing to a pixel
			// width. nextExp must be above 0.
			int expL = (int)(off[0]*currentMonster.currentExp/currentMonster.nextExp);
			ANI_MAP.draw(gameCanvas.aniPatState, 258,172, 0, 0, expL, -1, pat_blood_yellow, 0, 0);

			length = 0;
			length1 = 0;
			for (long currentExp = currentMonster.currentExp; currentExp > 0;) {
				length++;
				currentExp /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxExp = currentMonster.nextExp; maxExp > 0;) {
				length1++;
				maxExp /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			x = (off[0] - (length + length1 + 1) * 7) / 2 + 258;
			y = 185;
			gameCanvas.drawNumber2(currentMonster.currentExp, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.nextExp, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);
		
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
			// The animation advances one frame every 3 updates and wraps at the action's frame
			// count.
			ANI_MAP.draw(tmpAni, center_x, 207, 0, (gameCanvas.updateFrame/3)%ANI_MAP.getActionFrames(tmpAni, 0), 0);
		
		}
	}
	static void drawPatRename(){
		int w = 200;
		int h = 208;
		int x = (Tool.getScreenWidth()-w)/2;
		int y = (Tool.getScreenHeight()-h)/2;
		Tool.drawSmallBox(x, y, w, h, 0);

		//关闭叉叉		
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y + 10, 
			gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The hit area is 10 pixels wider and taller than the close icon and starts at the box
		// top.
		if (robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y,
				gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			// Closing sends the same key code as the Cancel button.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		String name = "输入宠物名字";

		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2+x, 10+y, 34, 34, 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 +x+ kuang_w - 34, 10+y, 34, 34,
				2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame is two 34-pixel end caps plus 10-pixel middle tiles, with a partial tile
		// for the remainder. For example, kuang_w 150 gives 8 tiles plus a 2-pixel strip.
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2+x + 34 + i * 10, 10+y, 10,
					34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 +x+ 34 + size * 10, 10+y,
					kuang_w - (size * 10 + 68), 34, 0, 34, 0,
					Tool.MAKERGB(255, 0, 255));
		}
		Tool.drawChatInfomation(name, x + (w - GameFont.stringWidth(name)) / 2, 
			y + (34 - GameFont.getHeight()) / 2 + 10, Tool.getScreenWidth(), Tool.getScreenHeight(),
			null,null,null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

		//名字输入框
		int [] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 4, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, (w-off[0])/2+x, (h-off[1])/2+y, 4, 0, 0);
		GameFont.drawString(Tool.g1, write_pat_name, x+(w-GameFont.stringWidth(write_pat_name))/2, 
			y+(h-off[1])/2+(off[1]-GameFont.getHeight())/2, 0xffffff);
		// Tapping the name field releases key -5.
		if (robotol_init.isPointIn((w-off[0])/2+x, (h-off[1])/2+y, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			robotol_init.keyreleased(-5);
		}

		//确定与取消
		Tool.tby_drawpic(gameCanvas.imgConfirm, x+20, y+w-38,0, 0, gameCanvas.imgConfirm.getWidth(),gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x+w-gameCanvas.imgCancle.getWidth()-20, y+w-38,0, 0, gameCanvas.imgCancle.getWidth(),gameCanvas.imgCancle.getHeight(), 0);
		if (robotol_init.isPointIn(x+25, y+w-38,gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		if (robotol_init.isPointIn(x+w-gameCanvas.imgCancle.getWidth()-25, y+w-38,gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
	}
	/**
	 * Holds the chosen pet's indexID, not its row position. -1 means none chosen.
	 */
	static int selPatIndex = -1;//在宠物栏里选择的某个宠物供进行祭祀

	static void drawPatJipin() {
		int box_x = (Tool.getScreenWidth()-gameCanvas.imgSmallList.getWidth())/2;
		int box_y = (Tool.getScreenHeight()-gameCanvas.imgSmallList.getHeight())/2;
		int box_w = gameCanvas.imgSmallList.getWidth();
		int box_h = gameCanvas.imgSmallList.getHeight();
		int onePageCount = 5;
		Tool.tby_drawpic(gameCanvas.imgSmallList, box_x, box_y, 0, 0, box_w,
				box_h, 0);

		Tool.tby_drawpic(robotol_init.wy_backClose,
				box_x + box_w - robotol_init.wy_backClose.getWidth() - 2, box_y +2, 0,
				0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(),
				0);
		if (robotol_init.isPointIn(box_x + box_w - robotol_init.wy_backClose.getWidth()
				- 2, box_y + 2, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, box_x + box_w
					- robotol_init.wy_backClose.getWidth() - 2, box_y + 2,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		int col = 0x50323232;
		Tool.drawmenubox2(robotol_init.wy_small_kuang, box_x+(box_w-203)/2, box_y + 7, 203, 10,
				robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(),
				col);
		Tool.myDrawText("选择作为祭品的宠物",box_x+(box_w-GameFont.stringWidth("选择作为祭品的宠物"))/2,
				box_y + 7+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2 , 0xff, 0xeb, 0x02,0,0);

		Tool.fillRect(Tool.g1, box_x + 11, box_y + 42, 236, 215,
				col);
		//宠物名字 等级
		int count = 0;
		Vector patlist = new Vector();
		for(int i=0;i<gameCanvas.allMonsterVec.size();i++){
			MONSTER monster = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec,i);
			
			// The list skips null entries and the pet on show, so a row index is not an
			// allMonsterVec index. That is why selection stores indexID.
			if(monster!=null&&monster!=currentMonster){
				count++;
				patlist.addElement(monster);
			}
		}
		//==============滚动条===========
		if (robotol_init.isDragIn(box_x+21, box_y+58, 216, 185) == 1) {
			gameCanvas.isScroll = true;
			// The list moves twice the pointer's drag distance.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y*2;
		}
		// The drag offset is committed as the new base only once the pointer is released.
		if (!robotol_init.isPointDown&&gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;

		if (robotol_init.isDragIn(box_x+253 - 5, box_y + 59-10,
				gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line.getHeight() - 2+20) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;

			}
			if (gameCanvas.isRoll)
				gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
		}
		// A zero initial pointer y is treated as no press and releases the thumb.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown&&gameCanvas.hk_text_y != gameCanvas.hk_offY)
			gameCanvas.hk_text_y = gameCanvas.hk_offY;

		int temp_w = 0;
		if (count > onePageCount) {
			// Content overflow in pixels: rows are 25 tall on a 32-pixel pitch, and the viewport
			// is 185 tall. For example, 6 pets give 150+35-185=0 and 7 pets give 32.
			temp_w = count*25 + (count-1)*7 -  185;
		}

		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			// Integer division makes this true once |off_h| is under 5, so the base is committed
			// when momentum fades.
			if (Tool.ABS(Game.off_h / 5) <= 0)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// The scroll-thumb offset hk_offY is scaled from track length (line height minus thumb
		// height minus 2) to content overflow, then combined with the drag offset Sx_offY.
		int sx_y = box_y + 58 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamps the list so it never scrolls past its last row. With a page or less of pets, both
		// offsets reset to 0.
		if (sx_y < box_y + 58 - temp_w) {
			sx_y = box_y + 58 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			// temp_w is 0 whenever the list fits or is exactly 6 pets, so the divisions below must
			// be skipped.
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}
		// Clamps the list so its first row never moves below the viewport top.
		if (sx_y > box_y + 58) {
			sx_y = box_y + 58;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		// Rows scrolled outside the 216x185 viewport are cut off here.
		Tool.g1.setClip(box_x + 21, box_y + 58, 216, 185);
		//宠物栏
		for(int i=0;i<patlist.size();i++){
			MONSTER monster = (MONSTER)patlist.elementAt(i);
			if(monster!=null){		
				col = 0x64323232;
				if(petManage.patListSel == i)
					col = 0x64FF0000;
				Tool.fillRect(Tool.g1, box_x + 21, sx_y+i*32, 
					216, 25, col);
				String str = "宠物名："+MONSTER.getMonsterName(monster.monsterID, monster) +" 等级："+monster.level;
				Tool.myDrawText(str, box_x + 23, sx_y+i*32, 0xff, 0xeb, 0x02,0,0);
				if(robotol_init.isPointIn(box_x + 21, i*32+sx_y, 216, 25) == 1){
					soundManage.playHisMusic();
					// The first tap on a row only highlights it. A second tap on the same row
					// records the pet and sends the same key code as Confirm.
					if(i != petManage.patListSel){
						petManage.patListSel = i;
						robotol_init.cleanPoint();
					}else{
						selPatIndex = monster.indexID;
						robotol_init.keyPressed2(-6);
						robotol_init.cleanPoint();
					}
				}
			}
		}

		//上下箭头，进度条滑块
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,box_x + 252 , box_y + 44,0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,box_x + 252 , box_y + 243,0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		
		Tool.tby_drawpic(gameCanvas.imgRoll_line,box_x + 255 , box_y + 58,0, 0,
				gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);

		// with exactly one pet over a page the scroll range is zero
		if (count > onePageCount && temp_w != 0) {
			// Inverse of the sx_y mapping: sx_y at box_y+58 puts the thumb at the track top, and
			// sx_y at box_y+58-temp_w puts it a full track length lower.
			gameCanvas.roll_hk = box_y + 58 - (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() -2)*(sx_y - box_y- 58)/temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz,box_x + 253 , gameCanvas.roll_hk,0, 0,
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
	}

    static void drawPatPackage() {
        int pat_pack_w = 281;

        if (gameCanvas.imgSmallPack_kuang == null) {
            gameCanvas.imgSmallPack_kuang = Tool.createImage(
                    gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
        }
        if (gameCanvas.imgSmallPack_X == null) {
            gameCanvas.imgSmallPack_X = Tool.createImage(
                    gameCanvas.imgSmallPack_X, "smallPack_X.png");
        }
        if (gameCanvas.imgTuJianKuang == null) {
            gameCanvas.imgTuJianKuang = Tool.createImage(
                    gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
        }

        // The panel is 281 wide and centred with integer division: a 320-wide screen gives (320 -
        // 281) / 2 = 19. A screen narrower than 281 makes the x negative.
        int pat_pack_x = (Tool.getScreenWidth() - pat_pack_w) / 2;
        int pat_pack_y = 30;

        int frameWH[];

        /* 标签边框的画法 */
        /* 标签边框的左边框 */
        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x, pat_pack_y, 14,
                30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));

        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + pat_pack_w - 14,
                pat_pack_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

        int i;
        int _lb_w = 99;

        // The strip right of the left corner is tiled from a 9px slice at source x 16. (99 + 14) /
        // 9 = 12 full tiles (108px), and the 5px remainder is drawn below.
        for (i = 0; i < (_lb_w + 14) / 9; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 14 + i * 9,
                    pat_pack_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
        }
        if ((_lb_w + 14) % 9 != 0) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 14
                    + ((_lb_w + 14) / 9) * 9, pat_pack_y, (_lb_w + 14) % 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }

        int _lb_x = pat_pack_x + _lb_w;
        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x, pat_pack_y,
                82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));

        // The second strip after the 82px middle piece is 168 - 82 = 86px: 9 tiles (81px) plus a
        // 5px remainder.
        _lb_w = 168 - 82;
        for (i = 0; i < _lb_w / 9; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x + 82
                    + i * 9, pat_pack_y, 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }
        if (_lb_w % 9 != 0) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x + 82
                    + (_lb_w / 9) * 9, pat_pack_y, _lb_w % 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }

        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 16, 32, 25,
                30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));

        /* 关闭按钮 */
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, pat_pack_x + pat_pack_w - 14
                - gameCanvas.imgSmallPack_X.getWidth(), 32,
                gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
                        .getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17, 60,
                gameCanvas.imgSmallPack_kuang.getWidth(),
                gameCanvas.imgSmallPack_kuang.getHeight(), 0, 0, 0, Tool
                        .MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x + 17
                + pat_pack_w - gameCanvas.imgSmallPack_kuang.getWidth(), 60,
                gameCanvas.imgSmallPack_kuang.getWidth(),
                gameCanvas.imgSmallPack_kuang.getHeight(), 2, 0, 0, Tool
                        .MAKERGB(255, 0, 255));

        // The bottom strip is tiled with the last 10px column of the corner image. The remainder
        // piece is taken from the right end of that image so its edge still lines up.
        _lb_w = 315 - gameCanvas.imgSmallPack_kuang.getWidth() * 2;
        for (i = 0; i < _lb_w / 10; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17
                    + gameCanvas.imgSmallPack_kuang.getWidth() + i * 10, 60, 10,
                    gameCanvas.imgSmallPack_kuang.getHeight(), 0,
                    gameCanvas.imgSmallPack_kuang.getWidth() - 10, 0, Tool
                            .MAKERGB(255, 0, 255));
        }
        if ((_lb_w / 10) * 10 < _lb_w) {
            Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17
                    + gameCanvas.imgSmallPack_kuang.getWidth() + (_lb_w / 10) * 10,
                    60, _lb_w % 10, gameCanvas.imgSmallPack_kuang
                    .getHeight(), 0,
                    (gameCanvas.imgSmallPack_kuang.getWidth() - _lb_w % 10), 0,
                    Tool.MAKERGB(255, 0, 255));
        }
        /* 关闭按钮 */
        if (robotol_init.isPointIn(pat_pack_x + pat_pack_w - 14
                        - gameCanvas.imgSmallPack_X.getWidth() + -2, pat_pack_y,
                gameCanvas.imgSmallPack_X.getWidth() + 4, 30) == 1
                && chatModule.isW == 0) {
            soundManage.playHisMusic();
            // When an item is being inserted into chat, the close click is passed to chat as a
            // back key (-7) and does not close the pack.
            if (gameCanvas.isInserItem) {
                chatModule.keyPressedInsertItem(-7);
            } else {
                robotol_init.setKeyPoint(6, pat_pack_x + pat_pack_w - 14
                        - gameCanvas.imgSmallPack_X.getWidth() + -2, pat_pack_y,
                        robotol_init.wy_backClose.getWidth() + 4, 30);
            }
            // The touch point is cleared so the same click is not handled again by later hit
            // tests.
            robotol_init.cleanPoint();
        }
        // 画背包坛子内容
        Tool.drawmenubox1(pat_pack_x + 17, 78, 247, 0, 13, 0, true);

        int frameWH1[];
        // Three bag tabs. The selected tab uses frame 2 and label frame i*2; the others use frame
        // 1 and label frame i*2+1. Each label is centred on its tab by half the size difference.
        for (i = 0; i < 3; i++) {
            int id = 1;
            int zi_id = i * 2 + 1;
            if (i == pack_sel) {
                id = 2;
                zi_id = i * 2;
            }
            frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, id, 0);
            ANI_MAP.draw(gameCanvas.aniSmallPack, pat_pack_x + 43 + i * 67, 66,
                    id, 0, 0);
            frameWH1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack_zi,
                    zi_id, 0);
            ANI_MAP.draw(gameCanvas.aniSmallPack_zi, pat_pack_x + 43 + i * 67
                    + (frameWH[0] - frameWH1[0]) / 2, 66
                    + (frameWH[1] - frameWH1[1]) / 2, zi_id, 0, 0);

            /* 选择背包 */
            if (robotol_init.isPointIn(pat_pack_x + 43 + i * 67, 66, frameWH[0],
                    frameWH[1]) == 1
                    && (isW == 0 || ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && isW == 3))
                    && chatModule.isW == 0) {
                soundManage.playHisMusic();
                pack_sel = i;
            }
        }

        // Order matters here. bagPage_Sel must hold the tab before the bin is built from it, and
        // the bin's key is copied back after drawItemList.
        shopScreen.bagPage_Sel = pack_sel;
        // Slot backgrounds are drawn 5 rows by 6 columns at a 38x37 pitch. This matches the cell
        // size passed to drawItemList.
        for (i = 0; i < 5; i++) {
            for (int j = 0; j < 6; j++) {
                Tool.tby_drawpic(gameCanvas.imgItem, pat_pack_x + 30 + j * 38, i * 37
                        + 103, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem
                        .getHeight(), 0);
            }
        }

        bin binData = new bin(shopScreen.bagPage_Sel);
        shopScreen.drawItemList(shopScreen.bagItemArray, null, pat_pack_x + 30, 103,
                shopScreen.oneItemGeWidth * 6, shopScreen.oneItemGeWidth * 5,
                binData, (byte) (isW == 1 ? 1 : 0), 38, 37,
                gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy,
                gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount, 0);
        shopScreen.bagPage_Sel = binData.key;
    }

    /**
     * Runs the chosen menu command on the selected item for currentMonster. Commands are matched
     * by exact label text, so the labels must match the menu strings word for word.
     */
    static void doPatDiaoWen(String str) {
        // Every command closes the item popup first, including commands that only show a
        // confirmation hint.
        isW = 0;
        if (Tool.mrc_strcmp(str, "装备") == 0) {
            robotol_init.saveOldState();
            netDeal.sendEQUIP_DIAOWEN_OL(currentMonster.indexID,
                    shopScreen.currentSelItem.index, diaowen_sel);

        } else if (Tool.mrc_strcmp(str, "装备精魄") == 0) {
            robotol_init.saveOldState();
            netDeal.sendEQUIP_JINGPO_ITEM_OL(shopScreen.currentSelItem.index,
                    currentMonster.indexID);

        } else if (Tool.mrc_strcmp(str, "替换") == 0) {
            gotoPatPack(ITEM.getItemType(currentDiaowen.itemID), -1,
                    2);
        } else if (Tool.mrc_strcmp(str, "使用") == 0) {
            robotol_init.saveOldState();
            netDeal.sendDoUseItem(shopScreen.currentSelItem.index,
                    currentMonster.indexID, 0);

        } else if (Tool.mrc_strcmp(str, "卸载") == 0) {
            // Items with isJingPo == 1 use the jingpo unequip message. All other items are
            // unequipped by the diaowen slot diaowen_sel.
            if (shopScreen.currentSelItem.isJingPo == 1) {
                robotol_init.saveOldState();
                netDeal.sendPUTOFF_JINGPO_ITEM_OL(shopScreen.currentSelItem.index,
                        currentMonster.indexID);
            } else {
                robotol_init.saveOldState();
                netDeal.sendUNEQUIP_DIAOWEN_OL(currentMonster.indexID,
                        diaowen_sel);
            }
        } else if (Tool.mrc_strcmp(str, "吞噬") == 0) {

            // Two-pass confirmation. With isOk == 0 only the hint is shown. The send happens when
            // this handler runs again with isOk set, and isOk is then cleared.
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定吞噬此物品？吞噬后此物品将消失。");
            } else {
                pat_state = -1;
                gameCanvas.isOk = 0;
                // 发送消息
                robotol_init.saveOldState();
                netDeal.sendDIAOWEN_TUNSHI_OL(
                        shopScreen.currentSelItem.index,
                        currentMonster.indexID,
                        currentMonster.diaowenItemArray[diaowen_sel].index);
            }// 是否确定吞噬此物品？

        } else if (Tool.mrc_strcmp(str, "吞噬蓝装") == 0
                || Tool.mrc_strcmp(str, "吞噬白装") == 0
                || Tool.mrc_strcmp(str, "吞噬绿装") == 0) {
            if (gameCanvas.isOk == 0) {
                String colStr = "";
                // The quality named in the prompt comes from the selected item's pinzhi, not from
                // the menu label. Pinzhi values other than 0 to 2 leave the quality word out.
                switch (shopScreen.currentSelItem.pinzhi) {
                    case 0:
                        colStr = "白装";
                        break;
                    case 1:
                        colStr = "绿装";
                        break;
                    case 2:
                        colStr = "蓝装";
                        break;
                    default:
                        break;
                }

                gameCanvas.gotoHint("是否确定吞噬背包内全部的" + colStr + "？");
            } else {
                pat_state = -1;
                gameCanvas.isOk = 0;
                // 发送消息
                robotol_init.saveOldState();
                netDeal.sendTUNSHI_ALL_OL(currentMonster.indexID,
                        currentMonster.diaowenItemArray[diaowen_sel].index,
                        shopScreen.currentSelItem.pinzhi);
            }
        }
    }

    /**
     * -7 is back/cancel and -6 is confirm. Actions that need confirmation use the isOk two-pass
     * pattern: the first press shows a hint, and the repeat press with isOk set sends.
     */
    static void keyPressedViewPatState(int keyCode) {
        switch (keyCode) {
            case -7: {
                robotol_init.cleanPoint();
                // An open chat overlay takes the back key before anything else.
                if (chatModule.isW != 0) {
                    chatModule.isW = 0;
                    return;
                }
                if (pat_state == -1) {
                    if (isW == 0) {
                        // oldState is restored from the string on top of backVec before goBack.
                        // This lets the 461/37 check below see the state being returned to.
                        int size = T_Vector.vec_getSize(robotol_init.backVec);
                        if (size > 0) {
                            String add = (String) T_Vector.vec_elementAt(
                                    robotol_init.backVec, size - 1);
                            robotol_init.oldState = strDo.strToInt(add);
                        }

                        // Pet view resources are kept only when returning to state 461 or 37.
                        if (robotol_init.oldState != 461
                                && robotol_init.oldState != 37) {
                            releaseViewPatState();
                        }
                        robotol_init.goBack();
                        gameCanvas
                                .doRepaintStateCanvas(20);
                    } else {
                        if (pat_ui_sel == 2) {
                            isW = 0;
                        }
                    }
                } else {
                    // Outside the main view, the first back closes an open popup and the next one
                    // leaves the sub-state.
                    if (isW == 0) {
                        pat_state = -1;
                    } else {
                        isW = 0;
                    }
                }

                break;
            }

            case -6: {
                robotol_init.cleanPoint();
                if (pat_state == -1) {
                    if (pat_ui_sel == 0) {
                        if (patState_sel == 1) {
                            if (gameCanvas.isOk == 0) {
                                String temp = "召唤该宠物将会替换你已经召唤的宠物，确定替换吗？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                robotol_init.saveOldState();
                                netDeal
                                        .sendSET_CURRENT_PET_OL(currentMonster.indexID);
                                gameCanvas.isOk = 0;
                                patState_sel = -1;
                            }
                        } else if (patState_sel == 2) {
                            // The first press sends request 651 and does not show a local hint.
                            // The delete is sent only once isOk has been set.
                            if (gameCanvas.isOk == 0) {
                                robotol_init.saveOldState();
                                netDeal.sendAddChenghao2Ol(
                                        651,
                                        currentMonster.indexID);
                            } else {
                                robotol_init.saveOldState();
                                gameCanvas.currentSelSellMonster = currentMonster;
                                netDeal.sendDelMonster(currentMonster.indexID);
                                gameCanvas.isOk = 0;
                                patState_sel = -1;
                            }
                        } else if (patState_sel == 3) {
                            // openSel must be a valid index into openItemID.
                            int itemID = openItemID[openSel];
                            String itemName = ITEM.getItemName(null, itemID);
                            ITEM.getItemByItemID(itemID, 0, 0);
                            if (gameCanvas.isOk == 0) {
                                String temp = "解锁需要消耗物" + itemName + "，确定解锁吗？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                robotol_init.saveOldState();
                                netDeal
                                        .sendAMessage(544);
                                gameCanvas.isOk = 0;
                            }
                        }
                    }

                    System.out.println("pat_ui_sel = " + pat_ui_sel);
                    // This is not an else: with both isW == 1 and isAddTec == 1, the menu command
                    // and the tech unlock both run on the same press.
                    if (pat_ui_sel == 2) {
                        if (isW == 1) {
                            doPatDiaoWen(shopScreen.menu_str[shopScreen.menu_sel]);
                        }
                        if (isAddTec == 1) {
                            if (gameCanvas.isOk == 0) {
                                gameCanvas.gotoHint("解锁需消耗"
                                        + gameCanvas.openPetTecPrice + "金，是否支付？");
                            } else {
                                isAddTec = 0;
                                gameCanvas.isOk = 0;
                                robotol_init.saveOldState();
                                netDeal.sendAddChenghao2Ol(
                                        669,
                                        currentMonster.indexID);
                            }
                        }
                    }
                } else {
                    switch (pat_state) {
                        case 0: {
                            robotol_init.saveOldState();
                            netDeal.sendRobotNameOl(currentMonster.indexID, write_pat_name);
                            gameCanvas.isOk = 0;
                            pat_state = -1;
                        }
                        break;
                        case 1: {

                            if (gameCanvas.isOk == 0) {
                                String temp = "将此宠物作为祭品后将彻底失去这个宠物，是否要这么做？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                // 发送消息
                                robotol_init.saveOldState();
                                netDeal.sendJIPIN_OL(currentMonster.indexID,
                                        selPatIndex);
                                gameCanvas.isOk = 0;
                                pat_state = -1;
                            }// end of else 发送消息
                        }
                        break;
                        case 2:
                        case 3:
                        case 4:
                        case 5: {

                            doPatDiaoWen(shopScreen.menu_str[shopScreen.menu_sel]);
                            // Only states 2 and 5 return to the main view here. States 3 and 4
                            // stay open after the command.
                            if (pat_state == 2
                                    || pat_state == 5) {
                                pat_state = -1;
                            }
                        }
                        break;
                    }
                }
                break;
            }// end of case -6:
        }// end of switch

    }// end of keyPressedViewPatState

    static void gotoViewNetZooList() {
        // View state is reset before the images are loaded. saveOldState runs before the switch to
        // 460 so that back returns to the calling screen.
        initViewPatState();
        pat_chakan = Tool.createImage(pat_chakan, "pat_chakan.png");
        pat_over = Tool.createImage(pat_over, "pat_over.png");
        pat_ganzou = Tool.createImage(pat_ganzou, "pat_ganzou.png");
        pat_expBig = Tool.createImage(pat_expBig, "pat_expBig.png");//宠物经验
        pat_expbackB = Tool.createImage(pat_expbackB, "pat_expbackB.png");
        pat_expSmall = Tool.createImage(pat_expSmall, "pat_expSmall.png");
        pat_expbackS = Tool.createImage(pat_expbackS, "pat_expbackS.png");
        pat_back = Tool.createImage(pat_back, "pat_back.png");
        pat_myPat = Tool.createImage(pat_myPat, "pat_myPat.png");
        pat_myMu = Tool.createImage(pat_myMu, "pat_myMu.png");
        pat_lv = Tool.createImage(pat_lv, "pat_lv.png");
        pat_exp = Tool.createImage(pat_exp, "pat_exp.png");
        pat_tingfang = Tool.createImage(pat_tingfang, "pat_tingfang.png");//停放
        ani_pat_quhui = ANI_MAP.loadAni(ani_pat_quhui, "pat_quhui.ani");
        robotol_init.saveOldState();
        robotol_init.currentState = 460;
        // List scroll positions and the selected zoo pet start fresh each time the list is opened.
        startIndex = 0;
        startIndex1 = 0;
        currentZooPat = null;
    }

	static Image 		 pat_myPat				 = null,pat_lv				 = null,pat_exp				 = null,
	           			 pat_expbackB			 = null,pat_expBig				 = null,pat_tingfang			 = null,pat_ganzou			 = null,
	                     pat_chakan				 = null,pat_expbackS			 = null,pat_expSmall			 = null,pat_myMu				 = null,
	                     pat_over				 = null;	
	static T_Vector 	 netPatArray			 = null;
	static byte			 zooLevel				 = 0;
	static int			 nextZooExp			     = 0;
	static int			 currentZooExp			 = 0;
	/**
	 * Scroll start for netPatArray; startIndex1 is the scroll start for gameCanvas.allMonsterVec.
	 */
	static int			 startIndex				 = 0;
	static int 			 startIndex1			 = 0;
	static MONSTER 		 currentZooPat		     = null;

	static void drawViewNetZooList()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		Tool.tby_drawpic(pat_myPat, 33, 10,0,0,pat_myPat.getWidth(),pat_myPat.getHeight(),0);
		if(robotol_init.isPointIn(33, 10,pat_myPat.getWidth(),pat_myPat.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_PET_ZOOINFO_OL();
			robotol_init.cleanPoint();	
		}
		Tool.tby_drawpic(pat_lv, 147, 16,0,0,pat_lv.getWidth(),pat_lv.getHeight(),0);
		gameCanvas.drawNumber2(zooLevel,0,210,21,robotol_init.jinyanNum20,20,20);
		Tool.tby_drawpic(pat_exp, 239, 16,0,0,pat_exp.getWidth(),pat_exp.getHeight(),0);
		Tool.tby_drawpic(pat_expbackB, 287, 11,0,0,pat_expbackB.getWidth(),pat_expbackB.getHeight(),0);
		// Multiply before dividing so integer math keeps the fraction; nextZooExp must be nonzero
		// here. With a 200-px bar, 30 of 120 exp gives 200*30/120 = 50 px, while 30/120 first
		// would give 0.
		int expL = pat_expbackB.getWidth() * currentZooExp /nextZooExp;
		Tool.tby_drawpic(pat_expBig, 287, 11,0,0,expL,pat_expBig.getHeight(),0);
		int count = T_Vector.vec_getSize(netPatArray);
		// With no entries, only the message is drawn and the loop below draws nothing.
		if(count == 0)
		{
			String str = "暂时无人寄放宠物";
			Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2, (Tool.getScreenHeight() - GameFont.getHeight())/2, 255, 244, 92,0,0);
		}
		// Cards are laid out 121 px apart from x = 24, relative to the scroll start. With
		// startIndex 2, item 3 lands at 145.
		for(int i = startIndex; i < count; i++)
		{
			Tool.tby_drawpic(pat_back, (i - startIndex)*121 + 24, 60,0,0,pat_back.getWidth(),pat_back.getHeight(),0);
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(netPatArray, i);
			String num = "" + m.level;
			int length = num.length();
			String monsterName = MONSTER.getMonsterName(m.monsterID,m);
			// Shifts the level digits right by 25 px per extra digit, so level 12 starts 25 px
			// further right than level 5.
			gameCanvas.drawNumber2(m.level,0,(i - startIndex)*121 + 24 + 32 + (length - 1)*25, 65,robotol_init.dengjiNum,25,25);
			// Centres the name in an 80-px band that starts 45 px into the card.
			GameFont.drawString(Tool.g1, monsterName, (i - startIndex)*121 + 24 + 45 + (80- GameFont.stringWidth(monsterName))/2, 166, 0xfff799);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			// The modulo keeps the frame index within the idle action's frame count.
			ANI_MAP.draw(tmpAni, (i - startIndex)*121 + 24 + 69, 150, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
			Tool.tby_drawpic(pat_expbackS, (i - startIndex)*121 + 24 + 21, 192,0,0,pat_expbackS.getWidth(),pat_expbackS.getHeight(),0);
			// Same fill rule per pet: m.maxMin must be nonzero, and continueMin equal to maxMin
			// fills the whole bar.
			int expSL = pat_expbackS.getWidth() * m.continueMin /m.maxMin;
			Tool.tby_drawpic(pat_expSmall, (i - startIndex)*121 + 24 + 21, 192,0,0,expSL,pat_expSmall.getHeight(),0);
			Tool.tby_drawpic(pat_ganzou, (i - startIndex)*121 + 24 + 21, 224,0,0,pat_ganzou.getWidth(),pat_ganzou.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex)*121 + 24 + 21, 224, pat_ganzou.getWidth(),pat_ganzou.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentZooPat = m;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			Tool.tby_drawpic(pat_chakan, (i - startIndex)*121 + 24 + 21, 267,0,0,pat_chakan.getWidth(),pat_chakan.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex)*121 + 24 + 21, 267, pat_chakan.getWidth(),pat_chakan.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentZooPat = m;
				doZooButton("查看别人");
				robotol_init.cleanPoint();
			}
		}
	}

	static void keyPressedViewNetZooList(int keyCode)
	{
		
		switch(keyCode)
		{
			case -5:
				robotol_init.cleanPoint();
				// Drive-away only applies on the other-players list (state 460), and only once a
				// pet has been picked into currentZooPat.
				if(robotol_init.currentState == 460){
					if(currentZooPat == null)
						return;
					// Two-step confirm: the first press only opens the hint and returns. isOk is
					// reset to 0 before acting, so every later drive-away asks again.
					if(gameCanvas.isOk == 0)
					{
						gameCanvas.gotoHint("将这只宠物赶走时，它所获得的经验将被你落收，确定要这么做吗？");
						return;
					}
					gameCanvas.isOk = 0;
					doZooButton("赶走");
				}
			break;
			case -7:
				robotol_init.cleanPoint();
				releaseViewPatState();
				// Leaving the list releases this screen's state first, then returns to state 20.
				robotol_init.currentState = 20;
				break;
		}
	}

	/**
	 * Clears both scroll offsets so the list opens at the top. A value of -1 in zooPatSel and
	 * zooPatIndex means no pet is chosen.
	 */
	static void gotoVIEW_PET_ZOOINFO_OL()
	{
		robotol_init.currentState = 461;
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		zooPatSel = -1;
		zooPatIndex = -1;
	}

	static void drawVIEW_PET_ZOOINFO_OL(){
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		// This button's x follows the width of the exp bar drawn at 173, so it stays just past the
		// bar.
		Tool.tby_drawpic(pat_myMu, 175 + pat_expbackB.getWidth(), 10,0,0,pat_myMu.getWidth(),pat_myMu.getHeight(),0);
		if(robotol_init.isPointIn(175 + pat_expbackB.getWidth(), 10,pat_myMu.getWidth(),pat_myMu.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_ZOO_LIST();
			robotol_init.cleanPoint();	
		}
		Tool.tby_drawpic(pat_lv, 33, 16,0,0,pat_lv.getWidth(),pat_lv.getHeight(),0);
		gameCanvas.drawNumber2(zooLevel,0,96,21,robotol_init.jinyanNum20,20,20);
		Tool.tby_drawpic(pat_exp, 125, 16,0,0,pat_exp.getWidth(),pat_exp.getHeight(),0);
		Tool.tby_drawpic(pat_expbackB, 173, 11,0,0,pat_expbackB.getWidth(),pat_expbackB.getHeight(),0);
		int expL = pat_expbackB.getWidth() * currentZooExp /nextZooExp;
		Tool.tby_drawpic(pat_expBig, 173, 11,0,0,expL,pat_expBig.getHeight(),0);
		int count = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
		if(count == 0)
		{
			String str = "暂无宠物";
			Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2, (Tool.getScreenHeight() - GameFont.getHeight())/2, 255, 244, 92,0,0);
		}
		for(int i = startIndex1; i < count; i++)
		{
			Tool.tby_drawpic(pat_back, (i - startIndex1)*121 + 24, 60,0,0,pat_back.getWidth(),pat_back.getHeight(),0);
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			String num = "" + m.level;
			int length = num.length();
			gameCanvas.drawNumber2(m.level,0,(i - startIndex1)*121 + 24 + 32 + (length - 1)*25, 65,robotol_init.dengjiNum,25,25);
			String monsterName = MONSTER.getMonsterName(m.monsterID,m);
			GameFont.drawString(Tool.g1, monsterName, (i - startIndex1)*121 + 24 + 45 + (80- GameFont.stringWidth(monsterName))/2, 166, 0xfff799);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			ANI_MAP.draw(tmpAni, (i - startIndex1)*121 + 24 + 69, 150, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
			Tool.tby_drawpic(pat_expbackS, (i - startIndex1)*121 + 24 + 21, 192,0,0,pat_expbackS.getWidth(),pat_expbackS.getHeight(),0);
			// Own pets always show an empty progress bar.
			int expSL = 0;
			Tool.tby_drawpic(pat_expSmall, (i - startIndex1)*121 + 24 + 21, 192,0,0,expSL,pat_expSmall.getHeight(),0);
			if(m.isStay != 0)
			{
				String s = "停放在" + m.zooPlayerName + "家";
				Tool.myDrawText(s, (i - startIndex1)*121 + 24 + (pat_back.getWidth()- GameFont.stringWidth(s))/2, 48, 255, 244, 92,0,0);
				// A stillMin of 0 shows the animated ani_pat_quhui; any other value shows the
				// static pat_over image.
				if(m.stillMin == 0)
					ANI_MAP.draw(ani_pat_quhui, (i - startIndex1)*121 + 24 + 21, 224, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
				else
					Tool.tby_drawpic(pat_over, (i - startIndex1)*121 + 24 + 21, 224,0,0,pat_over.getWidth(),pat_over.getHeight(),0);
				// The hit area uses pat_over's size in both cases.
				if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 224, pat_over.getWidth(),pat_over.getHeight()) == 1)
				{
					soundManage.playHisMusic();
					zooPatIndex = m.indexID;
					doZooButton("收回");
					robotol_init.cleanPoint();
				}
			}
			else
			{
				Tool.tby_drawpic(pat_tingfang, (i - startIndex1)*121 + 24 + 21, 224,0,0,pat_tingfang.getWidth(),pat_tingfang.getHeight(),0);
				if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 224, pat_tingfang.getWidth(),pat_tingfang.getHeight()) == 1)
				{
					soundManage.playHisMusic();
					zooPatIndex = m.indexID;
					doZooButton("寄放");
					robotol_init.cleanPoint();
				}
			}
			Tool.tby_drawpic(pat_chakan, (i - startIndex1)*121 + 24 + 21, 267,0,0,pat_chakan.getWidth(),pat_chakan.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 267, pat_chakan.getWidth(),pat_chakan.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentMonster = m;
				doZooButton("查看自己");
				robotol_init.cleanPoint();
			}
		}
	}

	/**
	 * The first matching label wins, so branch order decides which request is sent. Every branch
	 * calls saveOldState before its request or state change.
	 */
	static void doZooButton(String str)
	{
		if(strDo.indexOf("赶走", str, 0) != -1)
		{
			robotol_init.saveOldState();
			// Needs currentZooPat to be non-null; both callers set or check it first.
			netDeal.sendZOO_DRIVE_AWAY_OL(currentZooPat.index);
		}
		else if(strDo.indexOf("查看别人", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendGET_MONSTER_INFO_OL(currentZooPat.userID,currentZooPat.playerID,currentZooPat.indexID);
		}
		else if(strDo.indexOf("查看自己", str, 0) != -1)
		{
			robotol_init.saveOldState();
			robotol_init.currentState = 400;
		}
		else if(strDo.indexOf("收回", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendZOO_GET_BACK_OL(zooPatIndex);
		}
		else if(strDo.indexOf("寄放", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendFIND_ZOO_OL(zooPatIndex);
		}
	}
	
	//others pet state
	static void drawZooOtherPatInfo()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		// The close button only reacts when pat_state is -1 and isW is 0.
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1 && pat_state == -1 && isW == 0)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, 18, 8, pat_hui, 0, 0);
		// Centres the pet name on the frame whose width and height come from off.
		Tool.myDrawText(MONSTER.getMonsterName(currentZooPat.monsterID,currentZooPat), (18 + (off[0] - GameFont.stringWidth(MONSTER.getMonsterName(currentZooPat.monsterID,currentZooPat)))/2), (8 + (off[1] - GameFont.getHeight())/2), 255, 235, 2,0,0);
		Tool.myDrawRect(15 ,62, 165, 24, 255, 255, 255);
		String str = "由" + currentZooPat.playerName + "寄放";
		Tool.myDrawText(str, (15 + (165 - GameFont.stringWidth(str))/2) ,(62 + (24 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		Tool.myDrawRect(191 ,62, 316, 24, 255, 255, 255);
		// Splits minutes into hours and minutes; the second term equals continueMin % 60, so 135
		// shows as 2小时15分.
		str = "寄放时间" + currentZooPat.continueMin/60 + "小时" + (currentZooPat.continueMin - (currentZooPat.continueMin/60) * 60) + "分";
		Tool.myDrawText(str, (191 + (316 - GameFont.stringWidth(str))/2) ,(62 + (24 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		drawPatState();
		Tool.myDrawRect(( Tool.getScreenWidth() - 77)/2, Tool.getScreenHeight() - 42, 77, 31, 255, 255, 255);
		str = "赶走";
		Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2 ,(Tool.getScreenHeight() - 42 + (31 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		if(robotol_init.isPointIn((Tool.getScreenWidth() - 77)/2, Tool.getScreenHeight() - 42, 77,31) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
	}
	
	static void keyPressedZooOtherPatInfo(int keyCode)
	{
		switch(keyCode)
		{
			case -5:
				robotol_init.cleanPoint();
				// Same two-step confirm as the list screen, but for state 462; currentZooPat is
				// not re-checked here, so it must be set before this screen opens.
				if(robotol_init.currentState == 462)
				{
					if(gameCanvas.isOk  == 0)
					{
						gameCanvas.gotoHint("将这只宠物赶走时，它所获得的经验将被你落收，确定要这么做吗？");
						return;
					}
					gameCanvas.isOk = 0;
					robotol_init.keyPressed2(-7);
					doZooButton("赶走");
				}
			break;
			case -7:
				robotol_init.cleanPoint();
				// Back from a single pet's info returns to the list state 460, where
				// keyPressedViewNetZooList handles keys.
				robotol_init.currentState = 460;
				break;
		}
	}

/**
* 文件名称：otherUiModule.java 摘要：其他各种Ui状态的显示及处理
*/
	// 查阅成就的界面选择
	static int achieveSel;

	// 雇佣随从的显示动画
	static ANI_MAP ani_solder;

	static void drawNpcChengJiu() {
		try
		{

			// 确定操作菜单的长宽
			int box_x = 23, box_y = 68, box_w = 488, box_h = 232;
			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

			// 上箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 252, box_y + 11, 0, 0,
					gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);

			// 下箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 252, box_y + 11 + 210
					- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(),
					gameCanvas.imgRoll_jt_down.getHeight(), 0);

			// 滚动条的绘制
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 255,
					box_y + 11 + 15, 0,
					0, gameCanvas.imgRoll_line.getWidth(),
					gameCanvas.imgRoll_line.getHeight(), 0);
			// 菜单框的绘制
			Tool.drawmenubox1(35, box_y + 11, 214, 211, 11, 1, true);
			Tool.drawmenubox1(269, box_y + 11, 230, 177, 11, 1, true);

			int count = gameCanvas.achieveVec.size();
			int ontPageCount = 5;// 每页的成就数量

			// 屏幕上滑动滑块的定位.如果鼠标点击或者滚动条选中，则进行计算出滚动屏幕的位置
			if (robotol_init.isDragIn(48, 102,
					48 + 140, 102 + 67) == 1) {
				gameCanvas.isScroll = true;
				// Dragging the list moves it by twice the pointer offset; the follower list moves
				// by the offset alone.
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y
						+ 2 * robotol_init.mouse_off_y;
			}

			// 界面滚动的释放后回到原位置
			if (!robotol_init.isPointDown
					&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;

			// 进行滚动条的计算
			if (robotol_init.isDragIn(250, 85,
					gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line
							.getHeight()
							- 2 + 20) == 1) {
				if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
						&& robotol_init.mouse_init_y < gameCanvas.roll_hk
								+ gameCanvas.imgRoll_bz.getHeight() + 10)
					gameCanvas.isRoll = true;
				if (gameCanvas.isRoll)
				{
					gameCanvas.hk_offY = gameCanvas.hk_text_y
							+ robotol_init.mouse_off_y;
				}
			}

			// A zero initial pointer y is treated as no press and drops the thumb grab.
			if (robotol_init.mouse_init_y == 0)
				gameCanvas.isRoll = false;

			if (!robotol_init.isPointDown
					&& gameCanvas.hk_text_y != gameCanvas.hk_offY)
				gameCanvas.hk_text_y = gameCanvas.hk_offY;

			int temp_w = 0;
			if (count > ontPageCount)
			{
				// Content height beyond the visible area: rows sit 35 apart (29 high plus a 6 gap)
				// and the clip is 169 high. With 6 achievements, 6*29 + 5*6 - 169 = 35 pixels can
				// scroll; with 5 or fewer it stays 0 and nothing scrolls.
				temp_w = count * 29 + (count - 1) * 6 - 169;
			}

			if (gameCanvas.isScroll)
			{
				if (Game.off_h != 0)
				{
					// Leftover swipe speed keeps scrolling by a fifth of it per frame.
					gameCanvas.Sx_offY += Game.off_h / 5;
					// Integer division makes this true whenever |off_h| is under 5, so a slow
					// swipe commits the position at once.
					if (Tool.ABS(Game.off_h / 5) <= 0)
					{
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
				}
			}

			// The list top combines the finger-drag offset with the scrollbar thumb offset, scaled
			// from the thumb track length up to the scrollable height temp_w.
			int sx_y = gameCanvas.Sx_offY + 102
					- gameCanvas.hk_offY
					* temp_w
					/ (gameCanvas.imgRoll_line.getHeight()
							- gameCanvas.imgRoll_bz.getHeight() - 2);

			// Bottom clamp. Reaching it also asks for the next achievement page; the request
			// carries the page number as it was before the increment.
			if (sx_y < 102 - temp_w)
			{
				sx_y = 102 - temp_w;
				// 滚到底部时请求下一页成就
				if(gameCanvas.achieve_currentPage<gameCanvas.achieve_maxPage-1) {
					gameCanvas.achieve_currentPage++;
					netDeal.sendGetChengJiuListOl(gameCanvas.achieve_currentPage-1, genData.loginInfo.userID, genData.loginInfo.playerID);
				}
				if (count <= ontPageCount)
				{
					gameCanvas.Sx_offY = 0;
					gameCanvas.hk_offY = 0;
				}
				if (temp_w != 0)
				{
					// Rewrite both offsets so the drag and thumb values describe the clamped
					// position; otherwise the next frame would jump back past the limit.
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							- temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
							* (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
			// Top clamp; box_y + 34 is 102, the same top edge used above.
			if (sx_y > 102)
			{
				sx_y = box_y + 34;
				if (temp_w != 0)
				{
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY
							* (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}

			// 设置裁剪区域
			Tool.g1.setClip(48, 102, 188, 169);
			// 绘制查看成就
			for (int i = 0; i < count; i++)
			{
				Achieve ach = (Achieve) gameCanvas.achieveVec.elementAt(i);

				int col = 0x64323232;
				Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188,
						29, col);
				String str1 = ach.achieve_title_name;

				Tool.myDrawText(str1, 48 + 16, sx_y + 12 + i * 35,
						255, 235, 2, 0, 0);

				// A tap selects that achievement; cleanPoint stops the same tap being seen again
				// by the rest of this frame.
				if (robotol_init.isPointIn(48, i * 35
						+ sx_y, 188, 29) == 1)
				{
					soundManage.playHisMusic();
					achieveSel = i;
					robotol_init.cleanPoint();
				}
			}
			if (count == 0)
			{
				Tool.myDrawText("暂无成就", 48 + 16, sx_y + 12,
						255, 235,
						2, 0, 0);
			}

			if (count > ontPageCount)
			{

				// The thumb moves down as sx_y falls below 102. temp_w is at least 35 here because
				// count > 5, so the division cannot hit zero.
				gameCanvas.roll_hk = 95
						- (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						* (sx_y - box_y - 34) / temp_w;

				Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253,
						gameCanvas.roll_hk, 0, 0,
						gameCanvas.imgRoll_bz.getWidth(),
						gameCanvas.imgRoll_bz.getHeight(), 0);
			}

			int col = 0x64323232;

			Tool.fillRect(Tool.g1, 342, 261, 84, 28, col);

			String strButton = "领取成就";
			// The claim button only reacts when there is at least one achievement, and it forwards
			// the tap as key -5.
			if ((count > 0)
					&& (robotol_init.isPointIn(342, 261,
							84, 28) == 1))
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}

			Tool.myDrawText(
					strButton,
					(342 + (84 - GameFont.stringWidth(strButton)) / 2),
					(261 + (28 - GameFont.getHeight()) / 2),
					255, 235, 2, 0, 0);
		} catch (Exception e)
		{
			// Any exception ends drawing for this frame only; the next frame starts over.
			e.printStackTrace();
		}
	}

	/**
	 * The array must hold at least one entry, because the draw method reads element footMenSel,
	 * reset here to 0.
	 */
	static void gotoViewSoldier(final FRIEND_OBJ_NET_NPC[] fma) {
		gameCanvas.footMenArray = fma;
		gameCanvas.footMenSel = 0;
		ani_solder = ANI_MAP.loadAni(ani_solder, "solder.ani");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		robotol_init.currentState = 465;
	}

	static void drawVIEW_SOLDER_STATE() {
		gameCanvas.paintGcNormalState();

		// 绘制NPC界面框
		int x = (Tool.getScreenWidth() - 270) / 2;
		int y = (Tool.getScreenHeight() - 269) / 2;
		int w = 270, h = 269;

		Tool.drawNpcKuang(x, y, w, h, null, true,
				true);

		// 绘制随从坐着的动画
		int[] off = ANI_MAP.getFrameWidthHeight(ani_solder, 0, 0);
		ANI_MAP.draw(ani_solder, x + (w - off[0]) / 2, y + 8, 0, 0, 0);

		// 方框
		int strWidth = 250, text_h = 97;
		Tool.myDrawRect(x + 10, y + 42, strWidth, text_h, 52, 62, 66);

		Tool.g1.setColor(0);
		Tool.g1.drawRect(x + 10 - 2, y + 42 - 2, strWidth + 3, text_h + 3);

		// 绘制随从的打坐的动作
		FRIEND_OBJ_NET_NPC one = gameCanvas.footMenArray[gameCanvas.footMenSel];
		ANI_MAP ani;
		int actID = 0;
		// Model-path followers cache their part ID array on manTypeObj for the draw call below.
		// Other followers keep actID 0 and whatever array they already have.
		if (modleDo.isModlePath(one.manTypeObj.srcPath))
		{
			if (one.manTypeObj.modleIDArray == null)
			{
				one.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(one.manTypeObj.srcPath);
			}
			String aniModlePath = modleDo.getModleAniPath(one.manTypeObj.srcPath);
			ani = modleDo.getModleAni(aniModlePath);
			int[] modleIDArray = modleDo.getModleObjIDArray(one.manTypeObj.srcPath);
			actID = modleDo.getBaseObjActID(modleIDArray, 0);
		} else
		{
			ani = gameCanvas.getAniByMAPMANOBJ(one.manTypeObj, (byte) 1);
		}
		// updateFrame modulo the action's frame count loops the sitting animation.
		ANI_MAP.drawModleAni(ani, x + 60, y + 42 + 80, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(ani, actID), 0, one.manTypeObj.modleIDArray);

		// 绘制需要的信息

		// 信息文字
		ANI_MAP.draw(ani_solder, x + 137, y + 55, 1, 0, 0);
		ANI_MAP.draw(ani_solder, x + 137, y + 80, 2, 0, 0);
		for (int i = 0; i < 2; i++)
			ANI_MAP.draw(ani_solder, x + 189, y + 52 + i * 25, 3, 0,
					0);
		ANI_MAP.draw(ani_solder, x + 128, y + 111, 4, 0, 0);

		off = ANI_MAP.getFrameWidthHeight(ani_solder, 3, 0);
		String timeStr = one.maxMin + "分钟";
		GameFont.drawString(Tool.g1, timeStr, x + 189
				+ (off[0] - GameFont.stringWidth(timeStr)) / 2, y + 52
				+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		// Shows how many more hires remain.
		String numStr = "" + (one.maxGuyong - one.currentGuyong);
		GameFont.drawString(Tool.g1, numStr, x + 189
				+ (off[0] - GameFont.stringWidth(numStr)) / 2, y + 52 + 25
				+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);

		off = ANI_MAP.getFrameWidthHeight(ani_solder, 4, 0);
		String itemName;
		// The cost line shows the needed item first, else a money price, else free.
		if (one.needItemID != -1)
		{
			itemName = ITEM.getItemName(null, one.needItemID) + "x"
					+ one.needItemCount;
			GameFont.drawString(Tool.g1, itemName, x + 128
					+ (off[0] - GameFont.stringWidth(itemName)) / 2, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		} else if (one.costMoney > 0)
		{
			ANI_MAP.draw(gameCanvas.aniMoney, x + 153, y + 107, 4,
					0, 0);
			itemName = "" + one.costMoney;
			GameFont.drawString(Tool.g1, itemName, x + 185, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		} else
		{
			itemName = "免费";
			GameFont.drawString(Tool.g1, itemName, x + 128
					+ (off[0] - GameFont.stringWidth(itemName)) / 2, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		}

		// 随从列表显示选择
		int list_w = 240, list_h = 105;
		int list_x = x + 15, list_y = y + 42 + text_h + 7;
		Tool.drawmenubox1(list_x, list_y, list_w, list_h, 11, 1, true);

		int count = gameCanvas.footMenArray.length;
		int onePageCount = 3;// 每页的显示随从数量
		// 先显示上下箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, list_x + list_w - 18,
				list_y + 10, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);

		// 下箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, list_x + list_w - 18,
				list_y + list_h - 10 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);

		// 滚动条的绘制
		int line_h = 85 - gameCanvas.imgRoll_jt_up.getHeight() * 2 - 4;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, list_x + list_w - 15, list_y
				+ 10 + gameCanvas.imgRoll_jt_up.getHeight() + 2, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), line_h / 2, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, list_x + list_w - 15, list_y
				+ 10 + gameCanvas.imgRoll_jt_up.getHeight() + 2 + line_h / 2, 0,
				line_h / 2, gameCanvas.imgRoll_line.getWidth(), line_h / 2, 0);

		// 屏幕上滑动滑块的定位.如果鼠标点击或者滚动条选中，则进行计算出滚动屏幕的位置
		if (robotol_init.isDragIn(list_x, list_y + 9, 220, 87) == 1)
		{
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		// 界面滚动的释放后回到原位置
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// 进行滚动条的计算
		if (robotol_init
				.isDragIn(
						list_x + list_w - 17 - 5,
						list_y + 10 + gameCanvas.imgRoll_jt_up.getHeight() + 3 - 10,
						gameCanvas.imgRoll_bz.getWidth()
						+ 25,
						line_h
								- 2 + 20) == 1)
		{
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10)
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}

		if (robotol_init.mouse_init_y == 0)
		{
			gameCanvas.isRoll = false;
		}

		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = 0;
		if (count > onePageCount)
		{
			// Rows sit 29 apart (25 plus a 4 gap) in an 87-high clip. With 4 followers, 4*25 + 3*4
			// - 87 = 25 pixels can scroll.
			temp_w = count * 25 + (count - 1) * 4 - 87;
		}

		if (gameCanvas.isScroll)
		{
			if (Game.off_h != 0)
			{
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0)
				{
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}

		int sx_y = list_y + 9 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		if (sx_y < list_y + 9 - temp_w)
		{
			sx_y = list_y + 9 - temp_w;

			if (count <= onePageCount)
			{
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}

		}
		if (sx_y > list_y + 9)
		{
			sx_y = list_y + 9;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// 设置裁剪区域
		Tool.g1.setClip(list_x, list_y + 9, 220, 87);
		// 绘制查看随从列表
		for (int i = 0; i < count; i++)
		{
			one = gameCanvas.footMenArray[i];
			int col = 0x64323232;
			if (i == gameCanvas.footMenSel)
			{
				col = 0x64FF0000;
			}

			Tool.fillRect(Tool.g1, list_x + 9, sx_y + 0 + i * 29, 225 - 18, 25,
					col);

			String str = one.name + " 等级:" + one.level;
			Tool.myDrawText(str, list_x + 9 + 2, sx_y + 0 + i * 29
					+ (25 - GameFont.getHeight()) / 2, 255, 235,
					2, 0, 0);

			if (robotol_init
					.isPointIn(
							list_x + 9,
							sx_y + 0 + i * 29,
							225 - 18, 25) == 1)
			{
				soundManage.playHisMusic();
				// 第一次点击选中，再次点击确认
				if(gameCanvas.footMenSel != i){
					gameCanvas.footMenSel = i;
				}else{
					robotol_init.keyPressed2(-5);
				}
				robotol_init.cleanPoint();
			}
		}

		// 绘制滚动条头
		if (count > onePageCount)
		{
			gameCanvas.roll_hk = list_y + 10 + gameCanvas.imgRoll_jt_up.getHeight()
					+ 3
					- (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - (list_y + 9)) / temp_w;

			Tool.tby_drawpic(gameCanvas.imgRoll_bz, list_x + list_w - 17,
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
	}

	/**
	 * -7 frees the animations loaded by gotoViewSoldier and returns to state 20; -5 goes on to
	 * hiring.
	 */
	static void keyPressedVIEW_SOLDER_STATE(int key) {
		switch (key) {
			case -7:
				ANI_MAP.release(ani_solder);
				ani_solder = null;
				ANI_MAP.release(gameCanvas.aniMoney);
				gameCanvas.aniMoney = null;
				robotol_init.currentState = 20;
				break;
			case -5:
				gameCanvas.doSelectedInformation("雇佣");
				break;
		}
	}

	//状态信息中的NPC任务的初始化
	static void initNpcTask(byte isAllClean)
	{
		// Animations load only while aniNetNpcNormal is null, so the task tab and mainMenu.cT
		// reset only on that first load. releaseNpcTask nulls them, so the next call reloads.
		if(gameCanvas.aniNetNpcNormal == null)
		{
			gameCanvas.aniNetNpcNormal = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal, "state.ani");
			gameCanvas.aniTaskIcon[0] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[0], "task1.ani");
			gameCanvas.aniTaskIcon[1] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[1], "task2.ani");
			gameCanvas.aniTaskIcon[2] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[2], "task3.ani");

			gameCanvas.taskTypeSel = 0;
			mainMenu.cT = 0;
		}
		if (isAllClean == 1) {
			cleanRK();
		} else {
			cleanRK1();
		}
	}

	/**
	 * Every released animation is nulled, so initNpcTask sees null and loads it again.
	 */
	static void releaseNpcTask()
	{
		ANI_MAP.release(gameCanvas.aniNetNpcNormal);
		gameCanvas.aniNetNpcNormal = null;
		for(int i = 0; i < gameCanvas.aniTaskIcon.length; i++)
		{
			ANI_MAP.release(gameCanvas.aniTaskIcon[i]);
			gameCanvas.aniTaskIcon[i] = null;
		}
	}

	static void drawNpcTask() {
		// 背景
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);

		// 返回
		Tool.tby_drawpic(robotol_init.wy_backClose,
				Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()
				- 7, 7, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			// A click on the close button ends the frame right away, so nothing below it is drawn
			// or handled.
			soundManage.playHisMusic();
			if (gameCanvas.isInsertTask) {
				keyPressedInsertTask(-7);
			} else {
				robotol_init.setKeyPoint(6, Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7,
						robotol_init.wy_backClose.getWidth(),
						robotol_init.wy_backClose.getHeight());
			}
			return;
		}

		// The last tab icon is never drawn as a tab. In insert-task mode the last two are left
		// out.
		int size = gameCanvas.aniTaskIcon.length - 1;
		if (gameCanvas.isInsertTask) {
			size = gameCanvas.aniTaskIcon.length - 2;
		}
		// size is reused for a task's term count further down, after this loop has finished.
		for (int i = 0; i < size; i++) {
			int id = 1;
			if (gameCanvas.taskTypeSel == i) {
				id = 0;
			}
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniTaskIcon[i],
					id, 0);
			ANI_MAP.draw(gameCanvas.aniTaskIcon[i], 38 - off[0] / 2 + i * 50,
					38 - off[1] / 2, id, 0, 0);
			if (robotol_init.isPointIn(38 - off[0] / 2 + i * 50, 38 - off[1] / 2, off[0],
					off[1]) == 1) {
				soundManage.playHisMusic();
				gameCanvas.taskTypeSel = i;
				mainMenu.cT = 0;
				// Changing tab resets the selected row and both scroll states, so the new list
				// starts at its top.
				doNpcTask(i);
				gameCanvas.taskDetailIntro = null;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
				gameCanvas.Sx_offY2 = 0;
				gameCanvas.Sx_text_y2 = 0;
				gameCanvas.hk_offY2 = 0;
				gameCanvas.hk_text_y2 = 0;
				gameCanvas.isRoll2 = false;
				gameCanvas.roll_hk2 = 0;
				robotol_init.cleanPoint();
			}
		}
		int count = 0;
		if (gameCanvas.taskTypeSel == 0) {
			count = T_Vector.vec_getSize(gameCanvas.taskVec);
		} else {
			if (gameCanvas.taskTypeSel == 1) {
				// The untaken task list is asked for the first time this tab is shown. The rest of
				// the screen is skipped until the reply fills the array.
				if (gameCanvas.ungetTaskArray == null) {
					robotol_init.saveOldState();
					netDeal
							.sendAddChenghao2Ol(263,
									gameCanvas.taskTypeSel);
					return;
				}
				count = Tool.getArrayCount(gameCanvas.ungetTaskArray, 0);
			} else {
				count = Tool.getArrayCount(gameCanvas.hdInfArray, 0);
			}
		}

		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		int onePageCount = 5;
		// 外边界
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,
				(252), 79, 0,
				0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up
						.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, (252),
				(289 - gameCanvas.imgRoll_jt_down.getHeight()), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, (255),
				94, 0, 0,
				gameCanvas.imgRoll_line.getWidth(),
				gameCanvas.imgRoll_line.getHeight(), 0);

		// 任务列表外框
		Tool.drawmenubox1(35, box_y + 11, 214, 211, 11, 1, true);
		// 详细信息外框
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);

		if (robotol_init.isDragIn(48, box_y + 34, 188, 169) == 1) {
			gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + robotol_init.mouse_off_y);
		}
		// While the pointer is down, the offset is base + drag distance. On release the offset
		// becomes the new base.
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn((255), 95,
				gameCanvas.imgRoll_bz.getWidth(),
				gameCanvas.imgRoll_line.getHeight() - 2) == 1) {

			// A drag on the track only moves the knob if the press began inside the knob. isRoll
			// stays set until mouse_init_y goes back to 0.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// total list height beyond the visible area
		int temp_w = count * 29 + count * 6 - 169;
		// Maps the scroll knob offset onto the list. 102 (34 * 3) is the list top when not
		// scrolled, and the knob travels line height - knob height - 2 pixels. Example: with 8
		// rows temp_w is 111, so a knob at the end of a 100 px track shifts the list up by 111.
		int sx_y = gameCanvas.Sx_offY + (34 * 3)
				- (gameCanvas.hk_offY * temp_w)
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamps the list to its bottom end and writes both drag bases back to match. The temp_w
		// check keeps the division by temp_w from running when it is zero.
		if (sx_y < 34 * 3 - temp_w) {
			sx_y = 34 * 3 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w)
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line
						.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// Clamps the list to its top end. box_y + 34 is 102, the same value as 34 * 3.
		if (sx_y > 34 * 3) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w)
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (gameCanvas.imgRoll_line
						.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// Drawing is clipped to the list window (188 x 169 at 48, 102) until the clip is reset
		// below.
		Tool.g1.setClip(48, box_y + 34, 188, 169);

		// Rows start one pitch of 35 (29 tall plus a 6 gap) above the window, so a partly
		// scrolled-out row is still drawn. Rows only move down, so the loop stops at the first row
		// past the bottom.
		int startY = box_y + 34 - 35;
		int stopY = box_y + 34 + 169;
		Game.gg.setFont(Game.smallFont);
		for (int i = 0; i < count; i++) {
			int rowY = sx_y + i * 35;
			if (rowY >= startY) {
				if (rowY > stopY) {
					break;
				}
				String str = "";
				String str1 = "";
				if (gameCanvas.taskTypeSel == 0) {
					boolean taskState = false;
					TASK temp = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, i);
					str = gameCanvas.getTaskName(temp);

					// A single met term is enough to show the task as done. Term types not listed
					// here never count.
					if (temp.termArray == null) {
						taskState = false;
					} else {
						size = temp.termArray.length;
						for (int j = 0; j < size; j++) {
							taskTerm term = temp.termArray[j];
							switch (term.taskT) {
							case 0:
								if (term.allReadyCount >= term.tCount) {
									taskState = true;
								}
								break;
							case 1:
								if (term.allReadyCount >= term.tCount) {
									taskState = true;
								}
								break;
							case 2:
								if (gameCanvas.money >= term.tCount) {
									taskState = true;
								}
								break;
							case 3:
								if (gameCanvas.shengwang >= term.tCount) {
									taskState = true;
								}
								break;
							case 4:
								if (gameCanvas.mainMonster.level >= term.tCount) {
									taskState = true;
								}
								break;
							case 6:
								if (gameCanvas
										.getMonsterIDCount(term.tID) >= term.tCount) {
									taskState = true;
								}
								break;
							default:
								break;
							}
						}
					}
					if (taskState) {
						str1 = "已完成";
					} else {
						str1 = "未完成";
					}
				} else if (gameCanvas.taskTypeSel == 1) {
					UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[i];
					str = info.taskName;
				} else {
					str = gameCanvas.hdInfArray[i].hdTitle;
				}

				int col = 0x64323232;
				if (mainMenu.cT == i) {
					col = 0x65FF0000;
				}
				Tool.fillRect(Tool.g1, 48, sx_y + i * 35, 188, 29, col);
				Tool.drawChatInfomation(str, 48 + 4, sx_y + 12 + i * 35,
						Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
						0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
				Tool.myDrawText(str1, 236 - GameFont.stringWidth(str1), sx_y + 12 + i * 35,
						255, 235, 2, 0, 0);
				// Clicking a different row drops the cached details, so the detail fetch below
				// runs again for the new row.
				if (robotol_init.isPointIn(48, sx_y + i * 35, 188, 29) == 1) {
					soundManage.playHisMusic();
					if (mainMenu.cT != i) {
						mainMenu.cT = i;
						gameCanvas.taskinFromationDeltail = null;
						shopScreen.itemIntroArray = null;
						gameCanvas.taskDetailIntro = null;
					}
					cleanRK1();
					robotol_init.cleanPoint();
				}
			}
		}
		Game.gg.setFont(Game.font);
		if (count == 0) {
			Tool.myDrawText("暂无信息", 64, sx_y + 12, 255, 235,
					2, 0, 0);
		}

		// 滚动条滚动块
		if (count > onePageCount) {
			// This is the inverse of the sx_y mapping and puts the knob at the list's scroll
			// position. 95 is the top of the track.
			gameCanvas.roll_hk = 95
					- (gameCanvas.imgRoll_line.getHeight()
							- gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, (253),
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// While taskWaitFrame counts down, the detail area and the buttons are left undrawn.
		if (taskWaitFrame > 0) {
			taskWaitFrame--;
			return;
		}
		if (isTaskLoading && gameCanvas.isInsertTask) {
			Tool.myDrawText("努力加载中", 277, 107, 255, 235,
					2, 0, 0);
			return;
		}
		// With no details yet, a request is made for the selected row and the frame ends. Later
		// frames draw the details once the reply sets them.
		if (gameCanvas.taskDetailIntro == null) {
			switch (gameCanvas.taskTypeSel) {
			case 0: {
				if (mainMenu.cT < T_Vector.vec_getSize(gameCanvas.taskVec)) {
					TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);
					int id = t.taskID;
					shopScreen.Bag_Chice = 0;
					gameCanvas.taskListOrNPCState = true;
					// For these tasks the details come from the task itself. movePath is read as
					// map, x, y.
					if (t.isLieMo == (byte) 1) {
						gameCanvas.taskDetailIntro = t.awardStr;
						gameCanvas.trans_mapID = t.movePath[0];
						gameCanvas.trans_x = t.movePath[1];
						gameCanvas.trans_y = t.movePath[2];
						gameCanvas.trans_taskID = t.taskID;
					} else {
						// The old state is not saved while chat insert state is active.
						if (!chatModule.isInChatInserState()) {
							robotol_init.saveOldState();
						}
						netDeal
								.sendVIEW_GET_TASK_DETAIL_XD_OL(
										id, 0);
					}
					gameCanvas.currentSelTaskID = id;
				}
			}
				break;
			case 1: {
				if (gameCanvas.ungetTaskArray == null) {
					return;
				}
				if (mainMenu.cT >= gameCanvas.ungetTaskArray.length) {
					return;
				}
				UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
				gameCanvas.taskListOrNPCState = true;

				if (!chatModule.isInChatInserState()) {
					robotol_init.saveOldState();
				}
				netDeal
						.sendVIEW_GET_TASK_DETAIL_XD_OL(info.taskID,
								1);
				gameCanvas.currentSelTaskID = info.taskID;
			}
				break;
			case 2: {
				robotol_init.saveOldState();
				netDeal
						.sendGetHDConnectOl(444,
								gameCanvas.hdInfArray[mainMenu.cT].hdID);
			}
				break;
			}
			return;
		}

		if (gameCanvas.taskTypeSel != 2) {
			if (gameCanvas.taskDetailIntro != null) {
				int oneWidth = 214;
				gameCanvas.drawViewTaskDetail(
						277, 107, oneWidth, false);
			}
		} else {
			if (gameCanvas.hdInfArray != null
					&& gameCanvas.hdInfArray[mainMenu.cT].hdInforStr != null) {
				int oneWidth = 214;
				String[] itemIntroArray = Tool.getStringArray(
						gameCanvas.hdInfArray[mainMenu.cT].hdInforStr, oneWidth);
				Tool.drawIntroBox(itemIntroArray, 0, (277), 107,
						oneWidth, 136, 0, 1);
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal,
				gameCanvas.state_zi_taskTitle, 0);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal, (269 + (230 - off[0]) / 2),
				84, gameCanvas.state_zi_taskTitle, 0, 0);
		// The give-up and find-way buttons appear only in state 35.
		if (robotol_init.currentState == 35) {
			boolean isCanFindPath = false;
			if (gameCanvas.taskTypeSel == 0) {
				boolean isCanDel = false;
				TASK t = (TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);
				if (t.isLieMo == 1) {
					isCanFindPath = true;
					isCanDel = true;
				} else {
					if (t != null && t.isLieMo != 1) {
						if (gameCanvas.isCanFindPath() > 0) {
							isCanFindPath = true;
						}
						if (gameCanvas.isTaskCanDel(t) == 1) {
							isCanDel = true;
						}
					}
				}
				if (isCanDel) {
					off = ANI_MAP.getFrameWidthHeight(
							gameCanvas.aniNetNpcNormal,
							gameCanvas.state_zi_giveup, 0);
					ANI_MAP.draw(gameCanvas.aniNetNpcNormal,
							444, 261,
							gameCanvas.state_zi_giveup, 0, 0);

					// Giving up and finding the way both send key -5. task_ui_sel (2 or 1) tells
					// the handler which of the two was picked.
					if (robotol_init.isPointIn(444, 261, off[0], off[1]) == 1) {
						soundManage.playHisMusic();
						task_ui_sel = 2;
						gameCanvas.isGiveUpTask = 1;
						robotol_init.keyPressed2(-5);
					}
				}
			} else if (gameCanvas.taskTypeSel == 1) {
				UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
				if (info.mapID != -1) {
					isCanFindPath = true;
					gameCanvas.trans_mapID = info.mapID;
					gameCanvas.trans_x = info.x;
					gameCanvas.trans_y = info.y;
				}
			} else if (gameCanvas.taskTypeSel == 2) {
				if (gameCanvas.hdInfArray[mainMenu.cT].hdTargetMapID != -1) {
					isCanFindPath = true;
				}
			}
			if (isCanFindPath) {
				int imgTemp = gameCanvas.state_zi_findway;
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal,
						imgTemp, 0);
				ANI_MAP.draw(gameCanvas.aniNetNpcNormal, (228 + 56), 261,
						imgTemp, 0, 0);
				if (robotol_init.isPointIn(228 + 56, 261, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					task_ui_sel = 1;
					robotol_init.keyPressed2(-5);
				}
			}
		}
		if (gameCanvas.isInsertTask) {
			int col = 0x64323232;
			Tool.drawmenubox2(robotol_init.wy_small_kuang,
					342, 261, 84, 10, robotol_init.wy_small_kuang
							.getHeight(), 10, robotol_init.wy_small_kuang
							.getHeight(), col);
			Tool.myDrawText("插入任务", (342)
					+ (84 - GameFont.stringWidth("插入任务")) / 2, 261
					+ (24 + 4 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
			if (robotol_init.isPointIn(342, 261, 84,
					robotol_init.wy_small_kuang.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				keyPressedInsertTask(-5);
				return;
			}
		}
	}

	/**
	 * sel is not used. This only clears the cached task details.
	 */
	static void doNpcTask(int sel) {
		gameCanvas.taskinFromationDeltail = null;
		shopScreen.itemIntroArray = null;
	}

    static {
        otherUiModule.fightOverWaitFrame = 0;
        otherUiModule.fightOverStrArray = null;
    }

    static void keyPressedNpcTask(final int keyCode) {
        switch (keyCode) {
            case -5:
            case 4096: {//游戏专用确认
                // With no unaccepted-task info, task_ui_sel 1 starts path finding and 2 gives up
                // the selected task. Every branch breaks, so confirm never falls into the -7 case.
                if (gameCanvas.ungetTaskInfo == null) {
                    if (otherUiModule.task_ui_sel == 1) {
                        if (teamManage.isTeamMemberNotLeader()) {
                            gameCanvas.addAutoHintInGame("不是队长，不能使用寻路！");
                            break;
                        }
                        final int key = gameCanvas.isCanFindPath();
                        if (key > 0) {
                            final int dmapID = gameCanvas.trans_mapID;
                            final int dx = gameCanvas.trans_x;
                            final int dy = gameCanvas.trans_y;
                            gameCanvas.targetDirection = 2;
                            gameCanvas.targetX = dx;
                            gameCanvas.targetY = dy;
                            // A target on another map is sent with the task ID instead of a path
                            // request. On the same map, tile coordinates (pixels / 24) of the
                            // player and the target are sent.
                            if (gameCanvas.currentScenceID != dmapID) {
                                gameCanvas.isXunLu = true;
                                robotol_init.saveOldState();
                                netDeal.sendAddChenghao2Ol(536, gameCanvas.trans_taskID);
                                break;
                            }
                            robotol_init.saveOldState();
                            netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.targetX) / 24, gameCanvas.map.acculateY(gameCanvas.targetY) / 24);
                        }
                        break;
                    } else {
                        if (otherUiModule.task_ui_sel == 2) {
                            final TASK ttt = gameCanvas.getTask(gameCanvas.currentSelTaskID);
                            if (gameCanvas.isGiveUpTask == 1) {
                                if (teamManage.isTeamMemberNotLeader()) {
                                    gameCanvas.addAutoHintInGame("不是队长，不能放弃任务！");
                                    break;
                                }
                                if (gameCanvas.isTaskCanDel(ttt) == 1) {
                                    // Giving up needs a second confirm. While isOk is 0 only the
                                    // question is shown, and isOk is reset to 0 before sending so
                                    // the next give-up asks again.
                                    if (gameCanvas.isOk == 0) {
                                        gameCanvas.gotoHint("是否确定放弃此任务?");
                                        break;
                                    }
                                    gameCanvas.isOk = 0;
                                    gameCanvas.goBackAll(20);
                                    robotol_init.saveOldState();
                                    gameCanvas.isManualDel = 1;
                                    netDeal.sendDelTaskEventOl(ttt.index, ttt.taskID);
                                }
                            }
                            break;
                        }
                        break;
                    }
                }
                // taskTypeSel 2 paths to the selected activity target hdInfArray[mainMenu.cT]. Any
                // other value paths to the unaccepted task's location.
                if (gameCanvas.taskTypeSel != 2) {
                    if (otherUiModule.task_ui_sel != 1) {
                        break;
                    }
                    //自动寻路
                    if (teamManage.isTeamMemberNotLeader()) {
                        gameCanvas.addAutoHintInGame("不是队长，不能使用寻路！");
                        break;
                    }
                    final int tMapID = gameCanvas.ungetTaskInfo.mapID;
                    final int tX = gameCanvas.ungetTaskInfo.x;
                    final int tY = gameCanvas.ungetTaskInfo.y;
                    // Path finding needs a map ID other than -1 and positive coordinates,
                    // otherwise only the hint is shown.
                    if (tMapID != -1 && tX > 0 && tY > 0) {
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24, gameCanvas.mainMan.currentY / 24, tMapID, gameCanvas.map.acculateX(tX) / 24, gameCanvas.map.acculateY(tY) / 24);
                        break;
                    }
                    gameCanvas.addAutoHintInGame("无法寻路");
                    break;
                } else {
                    gameCanvas.goBackAll(20);
                    robotol_init.saveOldState();
                    netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / LXSMap.mapTileWidth, gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / LXSMap.mapTileWidth, gameCanvas.hdInfArray[mainMenu.cT].hdTargetMapID, gameCanvas.map.acculateX(gameCanvas.hdInfArray[mainMenu.cT].hdTargetX) / LXSMap.mapTileWidth, gameCanvas.map.acculateY(gameCanvas.hdInfArray[mainMenu.cT].hdTargetY) / LXSMap.mapTileWidth);
                    break;
                }
            }
            case -7: {
                releaseNpcTask();
                gameCanvas.ungetTaskArray = null;
                robotol_init.currentState = 20;
                // The current event is ended and the next queued one advanced only when
                // tecPriceArray is null.
                if (gameCanvas.tecPriceArray == null && gameCanvas.currentEvent != null) {
                    gameCanvas.setEventEnd(gameCanvas.currentEvent);
                    gameCanvas.currentEvent = null;
                    gameCanvas.updateNextEventVec();
                    break;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public static void drawGetTaskAward(final String name, final String[] selAwardArray, String itemIntroArray) {
        int i = 0;
        final int w = 270;
        final int h = 269;
        final int x = (Tool.getScreenWidth() - w) / 2;
        final int y = (Tool.getScreenHeight() - h) / 2;
        final int show_sy = y + 46;
        Tool.drawNpcKuang(x, y, w, h, name, true, true);
        final int text_h = 68;
        int strWidth = 250;
        int size = 0;
        // Number of lines that fit the 64 px visible text area, e.g. 4 for a 16 px font.
        final int strMax = 64 / robotol_init.tby_font_h;
        // The wrapped intro is cached in shopScreen.itemIntroArray and rebuilt only when it is
        // null. Tapping another award clears it, so the next frame rebuilds it.
        if (shopScreen.itemIntroArray == null) {
            // A monster award replaces the passed intro with the monster's name and five
            // attributes, so myAtt must hold at least five values. '&' separates the entries.
            if (gameCanvas.selMonsterID[gameCanvas.selAward] != -1) {
                final int monsterID = gameCanvas.selMonsterID[gameCanvas.selAward];
                final short[] aa = gameCanvas.getMonsterAtt(monsterID).myAtt;
                final StringBuffer sb = new StringBuffer();
                final String monsterName = MONSTER.getMonsterName(monsterID, null);
                sb.append(monsterName);
                sb.append("&");
                sb.append("体质：" + aa[0]);
                sb.append("&");
                sb.append("智力：" + aa[1]);
                sb.append("&");
                sb.append("力量：" + aa[2]);
                sb.append("&");
                sb.append("敏捷：" + aa[3]);
                sb.append("&");
                sb.append("元气：" + aa[4]);
                sb.append("&");
                itemIntroArray = sb.toString();
            }
            shopScreen.itemIntroArray = Tool.breakLongString(itemIntroArray, 228, GameFont.getHeight(), null, null, null);
        }
        if (shopScreen.itemIntroArray != null) {
            size = shopScreen.itemIntroArray.length;
        }
        int offX = 18;
        // When the text overflows, the box narrows and the text shifts left to make room for the
        // scrollbar.
        if (size > strMax) {
            strWidth = 229;
            offX = 14;
        }
        //滚动框开始
        Tool.myDrawRect(x + 10, y + 42, strWidth, text_h, 52, 62, 66);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(x + 10 - 2, y + 42 - 2, 253, 71);
        final int roll_x2 = x + 10 + 230 + 3;
        final int roll_y2 = y + 42;
        if (robotol_init.isDragIn(x + 10, y + 42, strWidth, text_h) == 1) {
            gameCanvas.isScroll = true;
            // Dragging inside the text moves it twice the finger distance.
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
        }
        // The drag offset becomes the new base only once the pointer is released.
        if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }
        if (robotol_init.isDragIn(roll_x2 + 1 - 5, roll_y2 + 1 - 10, 41, 86) == 1) {
            // The thumb is grabbed only if the press began within 10 px of its 16 px height.
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10 && robotol_init.mouse_init_y < gameCanvas.roll_hk + 16 + 10) {
                gameCanvas.isRoll = true;
            }
            if (gameCanvas.isRoll) {
                gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }
        }
        // A zero initial y counts as no press, which drops the thumb grab.
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll = false;
        }
        if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
            gameCanvas.hk_text_y = gameCanvas.hk_offY;
        }
        // Pixel height of intro text that does not fit. With a 16 px font strMax is 4, so 7 lines
        // give 16 * (7 - 4) = 48. It is zero or negative when everything fits.
        final int temp_w = robotol_init.tby_font_h * size - robotol_init.tby_font_h * strMax;
        // Leftover fling speed keeps scrolling by a fifth per frame. Once that step rounds to 0
        // the position is committed.
        if (gameCanvas.isScroll && Game.off_h != 0) {
            gameCanvas.Sx_offY += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
        }
        // The text offset adds the finger drag (Sx_offY) to the scrollbar thumb (hk_offY). The
        // thumb's 50 px of travel is scaled to the full overflow temp_w.
        int sx_y = gameCanvas.Sx_offY + show_sy - gameCanvas.hk_offY * temp_w / 50;
        if (sx_y < show_sy - temp_w) {
            sx_y = show_sy - temp_w;
            // When all lines fit, the drag and thumb offsets are reset so the text stays at the
            // top.
            if (size <= strMax) {
                gameCanvas.Sx_offY = 0;
                gameCanvas.hk_offY = 0;
            }
            if (temp_w != 0) {
                // At a clamp edge the drag and thumb values are rewritten from each other so both
                // controls agree. This is skipped when temp_w is 0, to avoid dividing by zero.
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 50 - temp_w;
                gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * 50 / temp_w;
            }
        }
        if (sx_y > show_sy) {
            sx_y = show_sy;
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / 50;
                gameCanvas.hk_offY = gameCanvas.Sx_offY * 50 / temp_w;
            }
        }
        if (size > strMax) {
            Tool.g1.setClip(x + 10, y + 42, strWidth, text_h);
        }
        for (i = 0; i < size; ++i) {
            Tool.drawChatInfomation(shopScreen.itemIntroArray[i], x + offX, sx_y + robotol_init.tby_font_h * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, x + 10, y + 42, strWidth, text_h, "e3ffb3");
        }
        if (size > strMax) {
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            // Maps the text offset back onto the 50 px thumb track. temp_w is positive here
            // because size > strMax.
            gameCanvas.roll_hk = show_sy - 3 - (sx_y - show_sy) * 50 / temp_w;
            Tool.myDrawLine(roll_x2 - 3, y + 42 - 2, roll_x2 - 3, y + 42 - 2 + text_h + 3, 0);
            Tool.MyDrawRect2(roll_x2 - 1, y + 42, 17, 67, 4874846);
            Tool.g1.setColor(0);
            Tool.g1.drawRect(roll_x2 - 1, y + 42, 17, 67);
            Tool.MyDrawRect2(roll_x2, gameCanvas.roll_hk, 16, 16, 13548394);
        }
        //滚动框结束
        //选择框开始
        int selWidth = 250;
        final int selectBox_h = 103;
        int count = 0;
        if (selAwardArray != null) {
            count = selAwardArray.length;
        }
        int c = count;
        final int selMax = 5;
        if (count > selMax) {
            c = selMax;
            selWidth = 228;
        }
        final int line_h2 = selectBox_h - 2;
        final int roll_x = x + 10 + 230 + 3;
        final int roll_y = y + 42 + text_h + 3 + 3;
        Tool.myDrawRect(x + 10, y + 42 + text_h + 3 + 3, selWidth, selectBox_h, 52, 62, 66);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(x + 10 - 2, y + 42 - 2 + text_h + 3 + 3, 253, 106);
        //选择框拖动
        if (robotol_init.isDragIn(x + 10, y + 42 + text_h + 3 + 3, selWidth, line_h2) == 1) {
            gameCanvas.isScroll2 = true;
            gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
        }
        if (!robotol_init.isPointDown && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
            gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
        }
        if (robotol_init.isDragIn(roll_x + 1 - 5, roll_y + 1 - 10, 41, 119) == 1) {
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk2 - 10 && robotol_init.mouse_init_y < gameCanvas.roll_hk2 + 16 + 10) {
                gameCanvas.isRoll2 = true;
            }
            if (gameCanvas.isRoll2) {
                gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 + robotol_init.mouse_off_y;
            }
        }
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll2 = false;
        }
        if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
            gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
        }
        // Overflow height of the award list, 27 px for each row past the five visible ones: 8
        // awards give 27 * (8 - 5) = 81. With five rows or fewer, including none, it is 0.
        final int temp_w2 = count * 26 + (count - 1) - (c * 26 + c - 1);
        final int y2 = y + 42 + text_h + 3 + 6;
        if (gameCanvas.isScroll2 && Game.off_h != 0) {
            gameCanvas.Sx_offY2 += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
        }
        int sx_y2 = gameCanvas.Sx_offY2 + y2 - gameCanvas.hk_offY2 * temp_w2 / 83;
        if (sx_y2 < y2 - temp_w2) {
            sx_y2 = y2 - temp_w2;
            if (count <= selMax) {
                gameCanvas.Sx_offY2 = 0;
                gameCanvas.hk_offY2 = 0;
            }
            if (temp_w2 != 0) {
                gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / 83 - temp_w2;
                gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w2) * 83 / temp_w2;
            }
        }
        if (sx_y2 > y2) {
            sx_y2 = y2;
            if (temp_w2 != 0) {
                gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / 83;
                gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 83 / temp_w2;
            }
        }
        if (count > selMax) {
            Tool.g1.setClip(x + 10, y + 42 + text_h + 3 + 3, selWidth, line_h2);
        }
        for (i = 0; i < count; ++i) {
            if (gameCanvas.selAward == i) {
                Tool.MyDrawRect2(x + offX - 1, i * 20 + sx_y2 - 3, selWidth - 24, 19, 5462367);
                Tool.drawLineRect(x + offX - 1, i * 20 + sx_y2 - 3, selWidth - 24, 19, 13548394);
            }
            Tool.drawChatInfomation(selAwardArray[i], x + offX, sx_y2 + i * 20, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, x + 10, y + 42, strWidth, text_h, "e3ffb3");
            // Tapping a row selects it, and clearing the pointer stops the same tap from being
            // handled again.
            if (robotol_init.isPointIn(x + offX - 1, i * 20 + sx_y2 - 1, selWidth - 28, 22) == 1) {
                soundManage.playHisMusic();
                gameCanvas.selAward = i;
                shopScreen.itemIntroArray = null;
                robotol_init.cleanPoint();
            }
        }
        if (count > selMax) {
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            // Same mapping for the award list over an 83 px track. temp_w2 is nonzero here because
            // count > selMax.
            gameCanvas.roll_hk2 = y2 + 1 - (sx_y2 - y2) * 83 / temp_w2;
            Tool.myDrawLine(roll_x - 3, y + 42 - 2 + text_h + 3 + 3, roll_x - 3, y + 42 - 2 + text_h + 3 + 3 + selectBox_h, 0);
            Tool.MyDrawRect2(roll_x - 1, y + 42 + text_h + 3 + 3, 17, 99, 4874846);
            Tool.g1.setColor(0);
            Tool.g1.drawRect(roll_x - 1, y + 42 + text_h + 3 + 3, 17, 99);
            Tool.MyDrawRect2(roll_x, gameCanvas.roll_hk2, 16, 16, 13548394);
        }
        //选择框结束

        Tool.tby_drawpicFlip(gameCanvas.imgNPCbox, x + 92, y + 226, 86, 29, 0, 0, 175, Tool.MAKERGB(255, 0, 255));
        GameFont.drawString(Tool.g1, "领 取", (w - GameFont.stringWidth("领 取")) / 2 + x, y + 226 + (29 - GameFont.getHeight()) / 2, 14013373);
        // The claim button acts as the confirm key.
        if (robotol_init.isPointIn(x + 92, y + 226, 86, 29) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-5);
            robotol_init.cleanPoint();
        }
    }

    public static void gotoGameOver(final String hintStr, final byte fightOver) {
        // cleanRK runs first, even when the result screen is then skipped.
        cleanRK();
        // For results 1 and 3 with no rewards on either side, the result screen is skipped by
        // handling it as the back key, before any images are loaded.
        if (fightOver == 1 || fightOver == 3) {
            int rightSize = 0;
            int leftSize = 0;
            if (otherUiModule.rightAwardVec != null) {
                rightSize = otherUiModule.rightAwardVec.length;
            }
            if (otherUiModule.leftAwardVec != null) {
                leftSize = otherUiModule.leftAwardVec.length;
            }
            if (rightSize == 0 && leftSize == 0) {
               keyPressedGameOver(-7);
                return;
            }
        }
        gameCanvas.fightOver = Tool.createImage(gameCanvas.fightOver, "fightOver.png");
        gameCanvas.fightClose = Tool.createImage(gameCanvas.fightClose, "fightClose.png");
        gameCanvas.fightLose = ANI_MAP.loadAni(gameCanvas.fightLose, "gameLose.ani");
        gameCanvas.fightWin = ANI_MAP.loadAni(gameCanvas.fightWin, "gameWin.ani");
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        otherUiModule.strGameOver = hintStr;
        otherUiModule.isFightOver = fightOver;
        // Restart the wait counter and wrap the message to 220 px for the new result.
        otherUiModule.fightOverWaitFrame = 0;
        otherUiModule.fightOverStrArray = Tool.breakLongString(otherUiModule.strGameOver, 220, GameFont.getHeight(), null, null, null);
    }

    /**
     * Drops the result images, the wrapped text and both reward arrays.
     */
    public static void releaseGameOver() {
        gameCanvas.fightOver = null;
        gameCanvas.fightClose = null;
        gameCanvas.fightLose = null;
        gameCanvas.img_gjBox = null;
        gameCanvas.fightWin = null;
        otherUiModule.fightOverStrArray = null;
        otherUiModule.leftAwardVec = null;
        otherUiModule.rightAwardVec = null;
    }

	public static String strHint;											//小游戏翻牌,提示点中了卡片某个属性的L号,可能为空.
	public static int price;									//小游戏翻牌花费
	public static awardBin[] leftAwardVec;											//抓鬼事件完成之后所得到的奖励
	public static awardBin[] rightAwardVec;											//抓鬼事件完成之后所得到的奖励

	public static void drawGameOver(){
		if(fightOverStrArray!=null){
			fightOverWaitFrame++;																//用来定时退出的帧计数器
			// After 100 frames the panel closes as if key -7 were pressed, which also clears
			// fightOverStrArray so drawing stops.
			if(fightOverWaitFrame>=100){								//判断退出自动退出,或者按键退出
				keyPressedGameOver(-7);
			}else{			
				if (isFightOver == 1){
					int gam_w = 370;																//遇鬼面板的宽度高度
					int gam_h = 244;
					int gam_x,gam_y;
					gam_x = (Tool.getScreenWidth()-gam_w)/2;
					gam_y = (Tool.getScreenHeight()-gam_h)/2;
					Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x,gam_y,0,0,gameCanvas.img_gjBox.getWidth(),gameCanvas.img_gjBox.getHeight(),0);
					Tool.tby_drawpicFlip(gameCanvas.img_gjBox, gam_x+gam_w-gameCanvas.img_gjBox.getWidth(), gam_y, gameCanvas.img_gjBox.getWidth()
							,gameCanvas.img_gjBox.getHeight(), 0x02, 0, 0, Tool.MAKERGB(255, 0, 255));
					int b_rw = gameCanvas.img_gjBox.getWidth()/2;
					// The middle is tiled with half-width slices of the corner image. With a 40 px
					// corner: b_rw = 20 and count = (370-80)/20 = 14.
					int count = (gam_w - 2*gameCanvas.img_gjBox.getWidth())/b_rw;
					int i;
					for(i=0;i<count;i++){
						Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x+gameCanvas.img_gjBox.getWidth()+i*b_rw,gam_y,b_rw,0,b_rw,gameCanvas.img_gjBox.getHeight(),0);
					}
					// Fills the leftover strip: 14*20+80 = 360, so a 10 px partial slice completes
					// the 370 px width.
					if(b_rw*count+2*gameCanvas.img_gjBox.getWidth()<gam_w){
						Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x+gameCanvas.img_gjBox.getWidth()+count*b_rw,gam_y,b_rw,0,gam_w-(b_rw*count+2*gameCanvas.img_gjBox.getWidth()),gameCanvas.img_gjBox.getHeight(),0);
					}

					Tool.tby_drawpic(gameCanvas.imgSmallPack_X,gam_x+gam_w-30,gam_y+2,0,0,gameCanvas.imgSmallPack_X.getWidth(),gameCanvas.imgSmallPack_X.getHeight(),0);
					int[] value_win = ANI_MAP.getFrameWidthHeight(gameCanvas.fightWin, 0,0);
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+(gam_w-value_win[0])/2,gam_y+13-20,0,0,0);
					if(robotol_init.isPointIn(gam_x+gam_w-35,gam_y,35,25) == 1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-5);
						robotol_init.cleanPoint();
					}
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+38,gam_y+38,1,0,0);
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+230,gam_y+38,2,0,0);

					int sx_y;
					int ImVecLen;
					int xiux;

					xiux = 24;														//左边列表每行的高度
					ImVecLen = leftAwardVec.length;
					int temp_w2;

					if(robotol_init.isDragIn(gam_x,gam_y+68,165, 154) == 1){
						gameCanvas.isScroll2 = true;
						gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2+robotol_init.mouse_off_y*2;
					}
					if(!robotol_init.isPointDown && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2){
						gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
					}
				
					if(robotol_init.mouse_init_y == 0){
						gameCanvas.isRoll2 = false;
					}
					if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2)
						gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
					// Overflow height of the left list: rows times 24 minus the 120 px view. It is
					// zero or negative when everything fits.
					temp_w2 = ImVecLen*xiux-120;
					if(gameCanvas.isScroll2){
						if(Game.off_h !=0){
							gameCanvas.Sx_offY2 +=  Game.off_h/5;
							// True when 0 < |off_h| < 5. Integer division leaves the offset
							// unchanged, so the text position is synced at once.
							if(Tool.ABS(Game.off_h/5)<=0)
								gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
						}
					}
					// Maps the 0..123 handle position onto the hidden overflow temp_w2, so sx_y
					// runs from gam_y+83 (top row showing) down to gam_y+83-temp_w2 (last row
					// showing).
					sx_y = (gam_y+83)+(gameCanvas.Sx_offY2-(gameCanvas.hk_offY2*temp_w2/123));
					if(sx_y < gam_y+83-temp_w2){
						sx_y = gam_y+83-temp_w2;
						// A zero overflow would divide by zero in the handle rescale, so offsets
						// are only resynced when temp_w2 is nonzero.
						if(temp_w2 !=0){
							gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*temp_w2/123-temp_w2;
							gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2+temp_w2)*123/temp_w2;
						}
					}
					// This clamp runs last on purpose. For a short list temp_w2 is negative (3
					// rows: 3*24-120 = -48), the first clamp pushes sx_y to gam_y+131, and this
					// one pins it back to the top.
					if(sx_y >gam_y+83){
						sx_y = gam_y+83;
						if(temp_w2 !=0){
							gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*temp_w2/123;
							gameCanvas.hk_offY2 = gameCanvas.Sx_offY2*123/temp_w2;
						}										
					}
					Tool.g1.setClip(gam_x,gam_y+83,165, 144);
					for(i=0;i<ImVecLen;i++){   
						awardBin ab = leftAwardVec[i];
						String name = "";
						switch(ab.awardType){
						case (byte) 10:
							name = "人物经验";
							break;
						case (byte) 11:	
							name = "宠物经验";
							break;
						case (byte) 12:
							name = "人物修为";
							break;
						case (byte) 13:	
							name = "帮贡";
							break;
						case (byte) 14:	
							name = "宠物历练";
							break;
						}
						Tool.myDrawText(name, gam_x + 32, i * xiux + sx_y,0xfff450, 0x321495);
						GameFont.drawString(Tool.g1, "+ "+ab.value, gam_x + 32 + GameFont.stringWidth(name) + 4,i * xiux + sx_y+2,0xffffff);
					}//for
					int IcVecLen2;
					int temp_w;

					//===========抓鬼右边列表======================================
					IcVecLen2 = rightAwardVec.length;
					if(robotol_init.isDragIn(gam_x+170,gam_y+68+5,200, 154) == 1){
						gameCanvas.isScroll = true;
						gameCanvas.Sx_offY = gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
					}
					if(!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
					if( robotol_init.mouse_init_y == 0){
						gameCanvas.isRoll = false;
					}
					if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
						gameCanvas.hk_text_y = gameCanvas.hk_offY;
					// Same overflow rule as the left list, with 40 px rows.
					temp_w = IcVecLen2*40-120;
					if(gameCanvas.isScroll){
						if(Game.off_h !=0){
							gameCanvas.Sx_offY +=  Game.off_h/5;
							if(Tool.ABS(Game.off_h/5)<=0)
								gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
						}
					}
					sx_y = (gam_y + 68+5)+(gameCanvas.Sx_offY-(gameCanvas.hk_offY*temp_w/123));
					if(sx_y < gam_y +68+5- temp_w ){
						sx_y = gam_y + 68+5- temp_w;
						if(temp_w !=0){
							gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/123-temp_w;
							gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*123/temp_w;
						}
					}

					if(sx_y > gam_y +68+5){
						sx_y = gam_y +68+5;
						if(temp_w !=0){
							gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/123;
							gameCanvas.hk_offY = gameCanvas.Sx_offY*123/temp_w;
						}												
					}
					// Each row's helpers draw inside the right panel, and the clip is set again
					// after them so later rows stay inside it.
					Tool.g1.setClip(gam_x + 170,gam_y + 68+5,200, 154);
					for(i=0;i<IcVecLen2;i++){
						int id  = i;
						if (id < IcVecLen2){
							Tool.g1.drawImage(gameCanvas.imgItem, gam_x + 170,  i*40 + sx_y,0);
							Tool.g1.setClip(gam_x + 170,gam_y + 68+5,200, 154);
							awardBin ab = rightAwardVec[id];
							String s = "";
							String itemName = "";
							int num = 1;
							switch(ab.awardType){
							case (byte) 0:
								s = "铜 " + ab.value;
								itemName = "铜";
								ab.imgID = 58;
								num = ab.value;
								break;
							case (byte) 1:	
								itemName = MONSTER.getMonsterName(ab.m.monsterID,ab.m);
								ab.imgID = 17;
								break;
							case (byte) 2:
								ITEM.getItemIntro(ab.it);
								itemName = ITEM.getItemName(ab.it,ab.it.itemID);
								ab.imgID = ITEM.getItemImageID(ab.it.itemID);
								if(ab.it.isVecItem == 1){
									num = ab.value;
								}
								break;
							case (byte) 4:
								s = "金 " + ab.value;
								itemName = "金";
								ab.imgID = 59;
								num = ab.value;
								break;
							case (byte) 5:
								s = "银 " + ab.value;
								itemName = "银";
								ab.imgID = 60;
								num = ab.value;
								break;
							}
							//=========绘制物品小图
							gameCanvas.drawSmallIcon(ab.it, ab.imgID, gam_x + 170, i*40 + sx_y,32);
							Tool.drawChatInfomation(itemName, gam_x + 170+36,i*40 + sx_y+3,Tool.getScreenWidth(),Tool.getScreenHeight(),null,null,null,gam_x + 170, gam_y + 68,200, 154,"e3ffb3");
							Tool.g1.setClip(gam_x + 170, gam_y + 68,200, 154);
							GameFont.drawString(Tool.g1, "x"+num,gam_x + 170+36,i*40 + sx_y+32-GameFont.getHeight(),0xff0000);
						}//end if.
					}//for		    		
					// Restores the full-screen clip so drawing after this panel is not cut off.
					Tool.g1.setClip( 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
				}else{
					int[] Value;
					Value = ANI_MAP.getFrameWidthHeight(gameCanvas.fightLose, 0,0);
					// The loss animation advances one frame every two updates and wraps at its
					// frame count.
					ANI_MAP.draw(gameCanvas.fightLose,(Tool.getScreenWidth()-Value[0])/2,(Tool.getScreenHeight()-Value[1])/2,0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(gameCanvas.fightLose, 0),0);
					
					if(robotol_init.isPointIn((Tool.getScreenWidth()-Value[0])/2-35,(Tool.getScreenHeight()-Value[1])/2, 35,35)==1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-5);
						robotol_init.cleanPoint();
					}
				}			
			}
		}
	}

	/**
	 * 遇鬼之后按键
	 */
	public static boolean keyPressedGameOver(int keyCode){
		boolean isDo = true;
		switch(keyCode){
		case -7: case -6: case -5:
		case 4096:
			releaseGameOver();
			// Read before the state changes below, so the title check uses the event the fight
			// ended with.
			int oldState = gameCanvas.fightOverGoEvent;
			if(gameCanvas.isFighting == 1 && (gameCanvas.isUpdateItemUseHint == 0)){
				gameAttack.isCanDoNext = 1;
			}
			if(gameCanvas.fightOverGoEvent != 0 && gameCanvas.attackOverEventID == -1){
				gameCanvas.doNpcFightOver();
			}else if(gameCanvas.fightOverGoEvent != 0 && gameCanvas.attackOverEventID != -1){
				int re = robotol_init.goBack();
				// If goBack returns 0, fall back to the normal game state.
				if(re == 0){
					gameCanvas.gotoGcNormalState();
				}
			}else{
				gameCanvas.gotoGcNormalState();
			}
			fightOverStrArray = null;
			// Only one title request per dismissal. The ghost-catch jump is checked before the PK
			// jump.
			if((oldState == 49 || gameCanvas.normalFightOver == 1)&&gameCanvas.zhuaguiJump  ){
				netDeal.sendAddChenghao2Ol(622, 0);
				gameCanvas.zhuaguiJump = false;
			}else if(gameCanvas.pkJump){
				gameCanvas.pkJump = false;
				netDeal.sendAddChenghao2Ol(628, 0);
			}
			break;
		default:
			// Other keys return false so the caller can handle them.
			isDo = false;
			break;
		}
		return isDo;
	}

	//***************************************小游戏翻牌***********************************************************
	
	public static void gotoSmallGameFP(){

		// The state is switched before init, so the first draw in state 600 finds the assets
		// loaded.
		robotol_init.currentState = 600;
		initSmallGameFP();
	}
	
	public static void initSmallGameFP(){
		sg_gameStart = 0;
		isW = 0;
		
		// -1 means no card is picked. A card tap sets it before -5 is sent.
		sg_select = -1;
		// Card states: 2 is face up with its icon, 0 animates to 3 (face down), and 1 animates
		// back to 2.
		actID = new int[9];
		for(int i = 0; i < 9; i++){
			actID[i] = 2;
		}
		isFan = false;
		sg_frame = new int[9];

		gameCanvas.aniSmallGameFP = ANI_MAP.loadAni(gameCanvas.aniSmallGameFP, "sg_item.ani");
		gameCanvas.smallGame_num = Tool.createImage(gameCanvas.smallGame_num,"sg_num.png");
		gameCanvas.smallGame_buttomBack = Tool.createImage(gameCanvas.smallGame_buttomBack,"sg_back.png");
		gameCanvas.smallGame_times = Tool.createImage(gameCanvas.smallGame_times,"sg_times.png");
		robotol_init.im_item = Tool.createImage(robotol_init.im_item,"item_cut.png");
	}
	public static void releaseSmallGameFP(){
		ANI_MAP.release(gameCanvas.aniSmallGameFP);
		gameCanvas.aniSmallGameFP = null;
		gameCanvas.smallGame_num = null;
		gameCanvas.smallGame_buttomBack = null;
		gameCanvas.smallGame_times = null;
		
		// imgArray must already be allocated, because its length is read here.
		for(int i = 0, len = imgArray.length; i < len; i++){
			imgArray[i] = null;
		}
	}

	public static void drawSmallGameFP(){
		// Any exception is printed and swallowed, so a bad frame does not stop the loop.
		try {
			gameCanvas.drawBufferMap();
			//图标底图
			Tool.tby_drawpic(gameCanvas.smallGame_times,0,0,0,0,gameCanvas.smallGame_times.getWidth(),gameCanvas.smallGame_times.getHeight(),0);
			//绘制次数
			gameCanvas.drawNumber2(maxFFLCount, 0, 0+100, (gameCanvas.smallGame_times.getHeight() - gameCanvas.smallGame_num.getHeight())/2
					, gameCanvas.smallGame_num, 9, 12);
			
			//绘制背景底图
			Tool.tby_drawpic(gameCanvas.smallGame_buttomBack, Tool.getScreenWidth()-gameCanvas.smallGame_buttomBack.getWidth(), Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,0,0,gameCanvas.smallGame_buttomBack.getWidth(),gameCanvas.smallGame_buttomBack.getHeight(),0);
			//退出
			if(robotol_init.isPointIn(Tool.getScreenWidth()-gameCanvas.smallGame_buttomBack.getWidth(), Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,gameCanvas.smallGame_buttomBack.getWidth(), gameCanvas.smallGame_buttomBack.getHeight()+2)==1){
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}

			if(gameCanvas.smallGame_buttomBack != null){
				//绘制开始按钮
				if(sg_gameStart == 0){
					Tool.tby_drawpic(gameCanvas.smallGame_buttomBack, 0,Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2
							,0,0,gameCanvas.smallGame_buttomBack.getWidth(),
							gameCanvas.smallGame_buttomBack.getHeight(),0);
					
					if(robotol_init.isPointIn(0,Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,gameCanvas.smallGame_buttomBack.getWidth(), gameCanvas.smallGame_buttomBack.getHeight()+2)==1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-6);
						robotol_init.cleanPoint();
					}
				}
				
				int x = (Tool.getScreenWidth()- 252) / 2;
				int y = (Tool.getScreenHeight() - 252) / 2;

				//绘制选择框
				for(int i = 0; i < 3; i++){
					for(int j = 0; j < 3; j++){
						// fpVec must hold at least 9 awards. Cards are numbered by column: index =
						// column*3 + row on an 89 px pitch.
						awardBin ab = (awardBin)fpVec.elementAt(j * 3 + i);
						ANI_MAP.draw(gameCanvas.aniSmallGameFP, j * 89 + x + 37,i * 89 + y + 37, actID[j * 3 + i],sg_frame[j * 3 + i],0);
						if(actID[j * 3 + i] == 2){
							gameCanvas.drawSmallIcon(ab.it, ab.imgID, j * 89 + x +22,i * 89 + y + 5, 32);
						}
						// The hit box is 81x81 and starts 7 px above and left of the cell.
						if(robotol_init.isPointIn(j * 89 + x - 7, i * 89 + y - 7,81, 81) == 1){
							soundManage.playHisMusic();
							sg_select = j * 3 + i;
							sg_select_x = j * 89 + x + 74;
							sg_select_y = i * 89 + y;
							robotol_init.keyPressed2(-5);
							robotol_init.cleanPoint();
						}
					}
				}
				
				// Only cards in states 0 and 1 advance frames. When the last frame is reached they
				// settle into 3 and 2, and the frame counter resets.
				for(int i = 0; i < 9; i++){
					int max_frame = ANI_MAP.getActionFrames(gameCanvas.aniSmallGameFP, actID[i]);
					if(actID[i] == 0 || actID[i] == 1){
						sg_frame[i]++;
						if(sg_frame[i] >= max_frame){
							if(actID[i] == 0){
								actID[i] = 3;
							}else if(actID[i] == 1){
								actID[i] = 2;
								// The hint is shown once the flip-open animation ends, not when
								// the request is sent.
								if(strHint!= null){
									gameCanvas.addAutoHintInGame(strHint);
								}
							}
							sg_frame[i] = 0;
						}
					}
				}
				// isFan is used up once, and only a face-down card (3) starts opening.
				if(isFan){
					isFan = false;
					if(actID[sg_select] == 3){
						actID[sg_select] = 1;
						sg_frame[sg_select] = 0;
					}
				}
				if(isW == 1){
					String str = infroArray[sg_select];

					drawItemTips(str);	
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	static void drawTips(String str, int x, int y, int w, int h){
		int col = 0xc8000000;
		int temp_h = 5;
		if(str != null){
			// The wrapped lines are cached while strArray is non-null. Picking a card clears it so
			// new text is wrapped again.
			if(strArray == null){
				strArray = Tool.breakLongString(str, w - (temp_h * 2), GameFont.getHeight(), null, null, null);
			}
		}
		int size = 0;
		if(strArray != null){
			size = strArray.length;
		}
		int sx_y = y + 3;
		// The passed h is ignored and the height follows the line count. With a 12 px font and 3
		// lines: 14*3+16 = 58.
		h = (GameFont.getHeight() + 2) * size + 6 + 10;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		Tool.drawIntroBox(strArray, 0, x + 3, sx_y, w - 10, h - temp_h * 2, 0, 1, "e3ffb3");
	}
	static void drawTips(int x, int y, int w, int h){
		int col = 0xd0323232;
		int temp_h = 5;

		int size = 0;
		if(strArray != null){
			size = strArray.length;
		}
		int sx_y = y + 3;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		Tool.drawIntroBox(strArray, 0, x + 3, sx_y, w - 10, h - temp_h * 2, 0, 1, "e3ffb3");
	}
	
	static void keyPressedSmallGameFP(int keyCode){
		switch(keyCode){
		case -7:		//退出翻牌
			robotol_init.currentState = 20;
			releaseSmallGameFP();
			break;
		case -6:		//点击开始游戏
			// Start works once per init. Cards already opened (isHaveFan != 0) stay face up.
			if(sg_gameStart == 0){
				for(int i = 0; i < 9; i++){
					if(isHaveFan[i] == 0){
						actID[i] = 0;
						sg_frame[i] = 0;
					}
					isW = 0;
				}
				sg_gameStart = 1;
			}
			break;
		case -5:
		case 4096:
			//发送协议
			if(actID[sg_select] == 3){
				isW = 0;
				// Free flips remain, so the request is sent without asking.
				if(maxFFLCount>0){
					robotol_init.saveOldState();
					netDeal.sendDO_OPEN_FFL_OL(sg_select);
				}else{
					// Price and coin type both -1 is the server's sign that no more flips are
					// allowed today.
					if(price==-1 && coinType==-1){
						gameCanvas.addAutoHintInGame("今日翻拍次数已满");
					}else if(gameCanvas.isOk==0){
						String strCoinType = "金";
						// Unknown coin types fall back to the gold label.
						switch (coinType) {
						case 0:strCoinType = "铜";break;
						case 1:strCoinType = "银";break;
						case 2:strCoinType = "金";break;
						
						}
						gameCanvas.gotoHint("此次翻牌需花费 "+price+" "+strCoinType+"，确定翻拍？");
					}else{
						gameCanvas.isOk=0;
						robotol_init.saveOldState();
						netDeal.sendDO_OPEN_FFL_OL(sg_select);
					}
				}
			}else if(actID[sg_select] == 2){
				// Tapping a face-up card shows its info from infroArray. strArray is cleared so
				// the tip text is wrapped again.
				isW = 1;	
				strArray = null;
			}
			break;
		}
	}

    public static void gotoFuBen() {
        robotol_init.currentState = 601;
        initFuBen();
    }

    /**
     * The selection resets to the first entry, and its details are requested from the server.
     * fubenVec must already hold at least one entry, or elementAt(0) throws.
     */
    public static void initFuBen() {
        isFbSelFrameStart = true;
        fbSelFrame = 0;
        fb_sel = 0;

        ani_fbSel = ANI_MAP.loadAni(ani_fbSel, ("fb_sel.ani"));
        // Loads fb_1.png to fb_18.png into indices 0 to 17. The fb_* index fields above point into
        // this array.
        imgFuBen = new Image[18];
        int size = imgFuBen.length;
        for (int i = 0; i < size; i++) {
            imgFuBen[i] = Tool.createImage(imgFuBen[i], "fb_" + (i + 1) + ".png");
        }
        gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
        imgFuBenNum = Tool.createImage(imgFuBenNum, "fb_num.png");

        gameCanvas.Sx_offY = 0;
        gameCanvas.Sx_text_y = 0;
        gameCanvas.hk_offY = 0;
        gameCanvas.hk_text_y = 0;
        gameCanvas.isRoll = false;
        gameCanvas.roll_hk = 0;

        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;

        fb_nandu_sel = 0;
        currentFB = (FUBEN) fubenVec.elementAt(0);
        // The current state is saved before each server request, here and on later selections.
        robotol_init.saveOldState();
        netDeal.sendGET_FUBEN_DETAIL_OL(currentFB.id);
    }

    /**
     * Clears both lists. fubenVec must be filled again before initFuBen runs. imgFB and the two
     * images on gameCanvas are left as they are.
     */
    public static void releaseFuBen() {
        fubenVec.removeAllElements();
        fubenLevlVec.removeAllElements();
        imgFuBen = null;
        imgFuBenNum = null;
        imgFBL = null;
    }

    public static void drawFuBen() {
        // Any exception thrown while drawing is caught below, so the rest of this frame's drawing
        // is skipped and the next frame starts over.
        try {
            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
            Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
            if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
                soundManage.playHisMusic();
                robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
            }
            Tool.tby_drawpic(imgFuBen[fb_fenge_heng], 13, 195, 0, 0, imgFuBen[fb_fenge_heng].getWidth(), imgFuBen[fb_fenge_heng].getHeight(), 0);
            Tool.tby_drawpic(imgFuBen[fb_fenge_shu], 277, 12, 0, 0, imgFuBen[fb_fenge_shu].getWidth(), imgFuBen[fb_fenge_shu].getHeight(), 0);

            int fb_col = 4;
            // Ceiling division: 13 entries over 4 columns give 4 rows, and 0 entries give 0 rows.
            int fb_row = fb_count / fb_col;
            if (fb_count % fb_col != 0) {
                fb_row += 1;
            }
            int onePageRow = 3;
            //滚动条
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 252, 29, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 252, 171, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            int line_h = 128;
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 255, 42, 0, 0, gameCanvas.imgRoll_line.getWidth(), 64, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 255, 106, 0, gameCanvas.imgRoll_line.getHeight() - 64, gameCanvas.imgRoll_line.getWidth(), 64, 0);

            if (robotol_init.isDragIn(0, 0, 244, 193) == 1) {
                gameCanvas.isScroll = true;
                // The drag distance is doubled, so the list moves twice as far as the finger.
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
            }
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
            //条
            if (robotol_init.isDragIn(247, 32, gameCanvas.imgRoll_bz.getWidth() + 25, 146) == 1) {
                if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
                    gameCanvas.isRoll = true;
                }
                if (gameCanvas.isRoll) {
                    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
                }
            }
            // A mouse_init_y of 0 is taken as the pointer being released, which lets go of the
            // scroll thumb.
            if (robotol_init.mouse_init_y == 0)//鼠标起来
            {
                gameCanvas.isRoll = false;
            }
            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }

            int temp_w = 0;
            int row = onePageRow;
            if (fb_row > row) {
                // Content height minus the 153-pixel viewport. Each row is 45 high with 9 between
                // rows (54 pitch), and 3 rows fill 3*45+2*9=153. With 4 rows the overflow is
                // 4*45+3*9-153=54. When everything fits, it stays 0.
                temp_w = fb_row * 45 + (fb_row - 1) * 9 - 153;
            }
            //滚轮
            if (gameCanvas.isScroll && Game.off_h != 0) {
                // Wheel input is scaled down by 5. When off_h is between -4 and 4 the step rounds
                // to 0, and the committed offset is synced instead.
                gameCanvas.Sx_offY += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
                }
            }

            // The top of the first row. The drag offset and the thumb offset both add in. The
            // thumb offset is scaled from its travel (line_h minus thumb height minus 2) to the
            // content overflow temp_w.
            int sx_y = 29 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
            // Clamp at the bottom of the content. With no overflow, any upward drag snaps both
            // offsets back to 0. Otherwise the drag and thumb offsets are re-derived from each
            // other so they agree at the limit.
            if (sx_y < 29 - temp_w) {
                sx_y = 29 - temp_w;
                if (fb_row <= row) {
                    gameCanvas.Sx_offY = 0;
                    gameCanvas.hk_offY = 0;
                }

                if (temp_w != 0) {
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
                    gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
                }
            }
            // Clamp at the top so the first row never sits below its 29-pixel origin.
            if (sx_y > 29) {
                sx_y = 29;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
                }
            }

            // The clip keeps partly scrolled rows inside the 207x153 grid area.
            Tool.g1.setClip(33, 29, 207, 153);
            for (int i = 0; i < fb_row; i++) {
                for (int j = 0; j < fb_col; ++j) {
                    if (i * fb_col + j < fb_count) {
                        FUBEN fb = (FUBEN) fubenVec.elementAt(i * fb_col + j);

                        Tool.g1.drawImage(imgFuBen[fb_kuang], 33 + j * 54, sx_y + i * 54, 0);
                        // imgFB is indexed by the entry's id, so every id in fubenVec must be a
                        // valid index into imgFB.
                        Tool.g1.drawImage(imgFB[fb.id], 33 + j * 54 + (45 - imgFB[fb.id].getWidth()) / 2, sx_y + i * 54 + (45 - imgFB[fb.id].getHeight()) / 2, 0);

                        if (currentFB != null) {
                            if (fb_sel == i * fb_col + j) {
                                ANI_MAP.draw(ani_fbSel, 33 + j * 54 + 22 + 2, sx_y + i * 54 + 22 + 2, 0, fbSelFrame, 0);
                                // The selection animation plays once up to its last frame, then
                                // holds on frame 3 until another entry is picked.
                                if (fbSelFrame < ANI_MAP.getActionFrames(ani_fbSel, 0) - 1 && isFbSelFrameStart) {
                                    fbSelFrame++;
                                } else {
                                    isFbSelFrameStart = false;
                                    fbSelFrame = 3;
                                }
                            }
                        }
                        if (robotol_init.isPointIn(33 + j * 54, sx_y + i * 54, 45, 45) == 1) {
                            soundManage.playHisMusic();
                            // Only entries with isEnter 1 can be selected. A tap on any other
                            // entry is still consumed.
                            if (fb.isEnter == 1) {
                                isFbSelFrameStart = true;
                                currentFB = fb;
                                fbSelFrame = 0;
                                fb_sel = i * fb_col + j;

                                robotol_init.saveOldState();
                                netDeal.sendGET_FUBEN_DETAIL_OL(currentFB.id);
                            }
                            // The point is cleared so one tap is handled once per frame.
                            robotol_init.cleanPoint();
                        }
                    }
                }
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            //jieshuo
            if (currentFB != null) {
                String[] strs = null;
                if (currentFB.intro != null) {
                    strs = Tool.getStringArray(currentFB.intro, 193);
                }
                Tool.drawIntroBox(strs, 0, 25, 224, 200, 77, 0, 1);
            }

            if (fb_row > row) {
                // The thumb position is derived back from sx_y. At sx_y 29 it sits at 43, and at
                // the bottom limit it sits at 43 plus its full travel. temp_w is always positive
                // here: 4 or more rows give at least 54.
                gameCanvas.roll_hk = 43 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - 29) / (temp_w);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
            //难度选择
            Tool.tby_drawpic(imgFuBen[fb_zi_nanDuXuanZe], 298, 9, 0, 0, imgFuBen[fb_zi_nanDuXuanZe].getWidth(), imgFuBen[fb_zi_nanDuXuanZe].getHeight(), 0);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < 2; ++j) {
                    // Up to four difficulty levels, laid out in a 2x2 grid and indexed 0 to 3.
                    if (i * 2 + j < fb_levelCount) {
                        FUBEN_LEV fbv = (FUBEN_LEV) fubenLevlVec.elementAt(i * 2 + j);

                        int temp = fb_dk;
                        int off_y = 0;
                        if (i * 2 + j == fb_nandu_sel) {
                            temp = fb_dk_g;
                            off_y = -2;
                        }
                        Tool.tby_drawpic(imgFuBen[temp], 320 + j * 90, off_y + 35 + 4 + i * 35, 0, 0, imgFuBen[temp].getWidth(), imgFuBen[temp].getHeight(), 0);
                        // Level labels use imgFuBen 11 to 14. Locked levels shift by 3 to use 14
                        // to 17, which is the last of the 18 loaded images.
                        int index = i * 2 + j + 11;
                        if (fbv.isCanComein == 0) {
                            index = i * 2 + j + 11 + 3;
                        }
                        Tool.tby_drawpic(imgFuBen[index], 356 + j * 90, 41 + i * 35, 0, 0, imgFuBen[index].getWidth(), imgFuBen[index].getHeight(), 0);
                        if (robotol_init.isPointIn(310 + j * 90, 35 + i * 35, 90, 35) == 1) {
                            soundManage.playHisMusic();
                            // Locked levels can't become the selected difficulty, but the tap is
                            // still consumed.
                            if (fbv.isCanComein == 1) {
                                fb_nandu_sel = (byte) (i * 2 + j);
                                currentFBV = fbv;
                            }
                            robotol_init.cleanPoint();
                        }
                    }
                }
            }

            //掉落物品
            Tool.tby_drawpic(imgFuBen[fb_zi_diaoLuoWuPin], 300, 108, 0, 0, imgFuBen[fb_zi_diaoLuoWuPin].getWidth(), imgFuBen[fb_zi_diaoLuoWuPin].getHeight(), 0);

            int ItemCount = 0;
            if (currentFBV != null) {
                ItemCount = currentFBV.fallItemCount;
            }
            int onePageCount = 4;
            //tiao
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 499, 142, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 499, 260, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            int line_h2 = 104;
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 502, 155, 0, 0, gameCanvas.imgRoll_line.getWidth(), 52, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 502, 207, 0, gameCanvas.imgRoll_line.getHeight() - 52, gameCanvas.imgRoll_line.getWidth(), 52, 0);
            if (robotol_init.isDragIn(302, 133, 189, 144) == 1) {
                gameCanvas.isScroll2 = true;
                gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
            }
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
            if (robotol_init.isDragIn(496, 145, gameCanvas.imgRoll_bz.getWidth() + 25, line_h2 + 18) == 1) {
                if (robotol_init.mouse_init_y > (gameCanvas.roll_hk2 - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk2 + gameCanvas.imgRoll_bz.getHeight() + 10)) {
                    gameCanvas.isRoll2 = true;
                }
                if (gameCanvas.isRoll2) {
                    gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 + robotol_init.mouse_off_y;
                }
            }
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll2 = false;
            }

            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
                gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
            }
            int temp_w2 = 0;
            int row2 = onePageCount;
            if (ItemCount > row2) {
                // Same overflow rule as the grid, with 32-pixel items on a 34 pitch and a
                // 134-pixel viewport (4*32+3*2). For 6 items that gives 6*32+5*2-134=68.
                temp_w2 = ItemCount * 32 + (ItemCount - 1) * 2 - 134;
            }
            if (gameCanvas.isScroll2 && Game.off_h != 0) {
                gameCanvas.Sx_offY2 += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
                }
            }
            // Same as sx_y, for the drop list: the drag offset plus the thumb offset scaled by
            // temp_w2 over the thumb travel.
            int sx_y2 = 139 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2);
            if (sx_y2 < 139 - temp_w2) {
                sx_y2 = 139 - temp_w2;

                if (ItemCount <= row2) {
                    gameCanvas.Sx_offY2 = 0;
                    gameCanvas.hk_offY2 = 0;
                }

                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w2;
                    gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w2) * (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w2;
                }
            }
            if (sx_y2 > 139) {
                sx_y2 = 139;
                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w2;
                }
            }
            Tool.g1.setClip(310, 139, 166, 134);
            for (int i = 0; i < ItemCount; i++) {
                Tool.g1.drawImage(gameCanvas.imgItem, 310.0F, sx_y2 + i * 34, 0);
                // An item with an icon id draws from the shared weapon icon animation, which is
                // loaded on first use. An item with no icon id, or an id of -1, falls back to
                // imgFBL for the selected difficulty.
                if (currentFBV.imgBinArray[i] != null && currentFBV.imgBinArray[i].imgIconID != -1) {
                    if (gameCanvas.aniWeaponIcon == null) {
                        gameCanvas.aniWeaponIcon = ANI_MAP.loadAni(gameCanvas.aniWeaponIcon, gameCanvas.itemTypeImgPath);
                    }
                    ANI_MAP.draw(gameCanvas.aniWeaponIcon, 310 + 16, sx_y2 + i * 34 + 16, currentFBV.imgBinArray[i].imgIconID, 0, 0);
                } else {
                    Tool.g1.drawImage(imgFBL[fb_nandu_sel][i], 310 + (32 - imgFBL[fb_nandu_sel][i].getWidth()) / 2, sx_y2 + i * 34 + (32 - imgFBL[fb_nandu_sel][i].getHeight()) / 2, 0);
                }
                // red, green, blue and itemName are indexed in step with the item slot, so each
                // needs at least fallItemCount entries.
                Tool.g1.setColor(currentFBV.red[i], currentFBV.green[i], currentFBV.blue[i]);
                GameFont.drawString(Tool.g1, currentFBV.itemName[i], 375, sx_y2 + i * 34 + (32 - GameFont.getHeight()) / 2);
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            if (ItemCount > row2) {
                gameCanvas.roll_hk2 = 156 - (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y2 - 139) / (temp_w2);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 500, gameCanvas.roll_hk2, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
            //消耗体力
            Tool.tby_drawpic(imgFuBen[fb_zi_xiaoHaoTiLi], 304, 276, 0, 0, imgFuBen[fb_zi_xiaoHaoTiLi].getWidth(), imgFuBen[fb_zi_xiaoHaoTiLi].getHeight(), 0);
            
            // Draws the stamina cost, then the player's current stamina 30 pixels to the right,
            // both from the digit strip imgFuBenNum in 16x24 cells.
            gameCanvas.drawNumber2(currentFBV.physcal, 0, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, imgFuBenNum, 16, 24);
            Tool.cutImage(imgFuBenNum, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5 + 15, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, 16, 24, 10);
            gameCanvas.drawNumber2(gameCanvas.myPhy, 0, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5 + 30, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, imgFuBenNum, 16, 24);
            Tool.tby_drawpic(imgFuBen[fb_zi_jinRuFuBen], Tool.getScreenWidth() - 8 - imgFuBen[fb_zi_jinRuFuBen].getWidth(), Tool.getScreenHeight() - 10 - imgFuBen[fb_zi_jinRuFuBen].getHeight(), 0, 0, imgFuBen[fb_zi_jinRuFuBen].getWidth(), imgFuBen[fb_zi_jinRuFuBen].getHeight(), 0);
            if (robotol_init.isPointIn(Tool.getScreenWidth() - 8 - imgFuBen[fb_zi_jinRuFuBen].getWidth(), Tool.getScreenHeight() - 10 - imgFuBen[fb_zi_jinRuFuBen].getHeight(), imgFuBen[fb_zi_jinRuFuBen].getWidth() + 8, imgFuBen[fb_zi_jinRuFuBen].getHeight() + 10) == 1) {
                soundManage.playHisMusic();
                // The enter button goes through the same key path as the confirm key, so the
                // stamina prompt still applies.
                robotol_init.keyPressed2(-5);
                robotol_init.cleanPoint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -7 leaves the screen for state 20 and releases its data. -5 and 4096 both confirm entry.
     */
    static void keyPressedFuBen(int i) {
        switch (i) {
            case -7: {
                robotol_init.currentState = 20;
                releaseFuBen();
            }
            break;
            case -5:
            case 4096:
            {
                // A non-zero stamina cost needs two confirms. The first shows the prompt and
                // stops. Once isOk is non-zero, it is reset and the enter request is sent. A cost
                // of 0 enters directly.
                if (currentFBV.physcal > 0) {
                    if (gameCanvas.isOk == 0) {
                        gameCanvas.gotoHint("进入副本需要消耗" + currentFBV.physcal + "点体力值，是否进去？");
                        break;
                    } else {
                        gameCanvas.isOk = 0;
                    }
                }
                robotol_init.saveOldState();
                // The difficulty is sent as its grid index 0 to 3, together with the selected
                // entry's id.
                netDeal.sendENTER_FUBEN_MAP_OL(currentFB.id, fb_nandu_sel);
            }
            break;
        }

    }

    /* 下面是经阶画面用的动画索引号 */
    static int jj_exp_yellow = 0;

    /**
     * Resets both scroll states. cleanRK1 resets only the second.
     */
    static void cleanRK() {
        gameCanvas.Sx_offY = 0;
        gameCanvas.Sx_text_y = 0;
        gameCanvas.hk_offY = 0;
        gameCanvas.hk_text_y = 0;
        gameCanvas.isRoll = false;
        gameCanvas.roll_hk = 0;

        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;
    }

    static void cleanRK1() {
        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;
    }

    /**
     * Pending breakthrough exp, not yet committed.
     */
    static long add_exp; // 突破时所添加的经验

    /* 下面是经阶相关的处理 */
    // 绘制经阶的UI
    static void drawNpcJingJie() {
       try {
            int box_x = 23;
            int box_y = 64 + 4;
            int box_w = 244 * 2;
            int box_h = 116 * 2;
            Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true); // 描绘边框

            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 36, 81, jj_npc_back, 0, 0);

            // 绘制当前的经阶值
            ANI_MAP.draw(gameCanvas.aniNpcJingJieZi, 56, 100, gameCanvas.mainMonster.jingjieID,
                    0, 0);
            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 101, 108,
                    jj_chuqi + gameCanvas.mainMonster.jingjieLevel, 0, 0); // 初期
            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 130, 97, jj_wenhao, 0, 0); // ?

            // 绘制经阶突破动画
            int armY = 191;
            // The animation advances every second update and wraps at its frame count.
            int frame = (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(gameCanvas.aniJJTX, 0);
            ANI_MAP.draw(gameCanvas.aniJJTX, 102, armY + 2, 0, frame, 0);

            int[] off;
            if (gameCanvas.mainMonster.isChallenge == 0) {
                // One icon is drawn per level reached, so jingjieLevel + 1 icons.
                for (int i = 0; i < gameCanvas.mainMonster.jingjieLevel + 1; i++) { // 绘制经阶图标
                    ANI_MAP.draw(gameCanvas.aniNpcJingJie, i * 28 + 64, 126 * 2, jj_chuqi_tu + i, 0, 0);
                }
            } else { // 绘制挑战按钮
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 63, 235, jj_challenge, 0, 0); // 挑战
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_challenge, 0);// 挑战
                if (robotol_init.isPointIn(63, 235, off[0], off[1]) == 1) {
                    soundManage.playHisMusic();
                    robotol_init.keyPressed2(-5);
                }
            }

            // 绘制需要的经验资源
            if (gameCanvas.mainMonster.needExp > 0) {
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 177, 81, jj_exp_back, 0, 0); // 经验资源的背景
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 209, 95, jj_exp_yellowBack, 0, 0); // 经验资源的背景(凹下去的动画)

                // 显示所需的经验的情况
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_exp_yellow, 0);// 经验资源(最底层黄色)
                int exp_yellow_max = off[0];
                // Bar width = full frame width × (jingJieExp + add_exp) / needExp, e.g. 200 px ×
                // 300 / 1200 = 50 px. The product is computed in long because add_exp is long. The
                // needExp > 0 check above prevents division by zero.
                int exp_yellow_width = (int) (exp_yellow_max * (gameCanvas.mainMonster.jingJieExp + add_exp)
                        / gameCanvas.mainMonster.needExp);
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 215, 98, 0, 0, exp_yellow_width,
                        off[1], jj_exp_yellow, 0, 0); // 底层黄色的经验资源

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 449, 86, jj_add_red, 0, 0); // 添加经验的那个

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 102 * 2, 60 * 2, jj_exp, 0, 0); // 经验
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 167 * 2, 60 * 2, jj_money, 0, 0); // 花费钱币

                // 计算当前经验的字符数
                int length = 0;
                long currentExp = (gameCanvas.mainMonster.jingJieExp + add_exp);
                // This counts digits so the left number ends at x 302 whatever its length. 1234
                // has 4 digits and starts at 274. A value of 0 counts as 0 digits.
                while (currentExp > 0) { // 绘制当前经验的数值
                    length++;
                    currentExp /= 10;
                }

                // 左边的数值靠右对齐, 右边的数值靠左对齐
                gameCanvas.drawNumber2(gameCanvas.mainMonster.jingJieExp + add_exp, 0, 302 - length * 7, 50 * 2,
                        gameCanvas.img_num_JingJie1, 7, 10);// 当前的总经验值
                Tool.cutImage(gameCanvas.img_num_JingJie1, 312, 50 * 2, 7, 10, 10);// 斜杠
                gameCanvas.drawNumber2(gameCanvas.mainMonster.needExp, 0, 319, 50 * 2,
                        gameCanvas.img_num_JingJie1, 7, 10); // 需要的总经验值

                // 这个加号的触摸判断要按当前显示区域的偏移来计算
                int wOffset = gameShowManage.currentGShowWidth - 533;
                int hOffset = gameShowManage.currentGShowHeight - 320;
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_add_red, 0);
                if (robotol_init.isPointIn1(wOffset + 423, hOffset + 55, off[0] + 22 + 30, off[1] + 15) == 1) {
                    if(!gameCanvas.isStudy){
                        if (gameCanvas.mainMonster.isChallenge == 1) {
                            gameCanvas.addAutoHintInGame("经验已满，请先接受升级挑战");
                        } else {
                            // Each frame the plus is held, the step grows by a tenth of needExp/20
                            // until it reaches that cap. With needExp 2000 the cap is 100 and
                            // changAn_time goes 10, 20 … 100. Below needExp 200 the step is 0, so
                            // changAn_time never grows from here.
                            int changAn_count = (int) (gameCanvas.mainMonster.needExp / 20);// 长按时每次增长的经验逐步加大, 每次加所需经验的1/200, 最多到1/20
                            if (changAn_time < changAn_count) {
                                changAn_time += changAn_count / 10;
                            }

                            // add_exp builds up across frames while the plus is held. It is only a
                            // preview until the challenge key is sent; the bar and the remaining
                            // totals all use it.
                            add_exp += changAn_time;
                            int add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney); // 计算当前一键长按可以消耗的钱币
                            // The clamps run only if one limit is passed: the target exp, the exp
                            // the monster holds, or the coins. They run in that order, so the coin
                            // limit can still lower what the other two allowed.
                            if (add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.currentExp
                                    || add_money > gameCanvas.money
                                    || add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.needExp) {
                                /* 以防万一 */
                                if (add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.needExp) {// 当前的经验已经超过了所需的经验了.或者说是突破目标的经验越界了
                                    // This caps the pending exp at what is still missing. It drops
                                    // to 0 when jingJieExp already meets or passes needExp.
                                    add_exp = gameCanvas.mainMonster.needExp - gameCanvas.mainMonster.jingJieExp;
                                    if (add_exp < 0) {
                                        add_exp = 0;
                                    }
                                    add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney);
                                }
                                if (add_exp > gameCanvas.mainMonster.currentExp) {
                                    add_exp = gameCanvas.mainMonster.currentExp;
                                    if (add_exp < 0) {
                                        add_exp = 0;
                                    }
                                    add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney);
                                }
                                if (add_money > gameCanvas.money) {
                                    // Under 5 coins nothing is added. Otherwise the exp is what
                                    // the coins can buy, e.g. 1000 coins at oneMoney 2.5 gives
                                    // 400.
                                    if (gameCanvas.money < 5) {
                                        add_exp = 0;
                                    } else {
                                        add_exp = (int) (gameCanvas.money / gameCanvas.mainMonster.oneMoney);
                                    }
                                }
                                if (add_exp <= 0) {// 剩余经验不足
                                    gameCanvas.addAutoHintInGame("剩余经验或者金钱不足");
                                } else { // 这里做成和挑战一阶升级的逻辑一样(然后点击升阶挑战按钮)
                                    // A non-zero result is handled with the same key as the
                                    // challenge button.
                                    robotol_init.keyPressed2(-5);
                                }
                            }
                        }
                    }
                }

                Tool.tby_drawpic(img_ui_confirm, 443, 123, 0, 0, img_ui_confirm.getWidth(), img_ui_confirm.getHeight(),
                        0);

                if (robotol_init.isPointIn(438, 123, img_ui_confirm.getWidth()+10, img_ui_confirm.getHeight()) == 1) { // 突破确定之后的确定按钮的触摸
                    robotol_init.keyPressed2(-5);
                }
                // The remaining exp and coins are shown after taking off the pending add_exp and
                // its cost.
                gameCanvas.drawNumber2(gameCanvas.mainMonster.currentExp - add_exp, 0, 243, 126,
                        gameCanvas.img_num_JingJie2, 7, 10); // 剩余经验数量
                gameCanvas.drawNumber2(
                        gameCanvas.money - (int) (add_exp * gameCanvas.mainMonster.oneMoney),
                        0, 373, 126, gameCanvas.img_num_JingJie2, 7, 10); // 剩余金钱
            }

            // 绘制经阶属性
            int count = gameCanvas.mainMonster.attBin.length;
            for (int i = 0; i < count; i++) {
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 190, 157 + i * 23, jj_zi_back, 0, 0); // 绘制属性字体的背景图
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 218, 159 + i * 23, jj_qixue + i, 0, 0); // 绘制属性的图标

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 276, 159 + i * 23, jj_exp_blueBack, 0, 0);

                // The blue bar width is full width × current ([2]) / max ([1]). A max of 0 throws,
                // and the catch below then skips the rest of this frame.
                int expL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_exp_blue, 0)[0]
                        * gameCanvas.mainMonster.attBin[i][2] / gameCanvas.mainMonster.attBin[i][1];
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 138 * 2 + 1, 160 + i * 23, 0, 0, expL, -1, jj_exp_blue, 0,
                        0);

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 453, 75 * 2 + 1 + i * 23, jj_add_blue, 0, 0); // 添加属性那个加号
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_add_blue, 0);
                if (robotol_init.isPointIn(453, 75 * 2 + 1 + i * 23, off[0], off[1]) == 1) {// 焦点点中
                    soundManage.playHisMusic();
                    // A request goes out only while current is below max. [0] is the attribute id
                    // sent.
                    if (gameCanvas.mainMonster.attBin[i][2] < gameCanvas.mainMonster.attBin[i][1]) {
                        robotol_init.saveOldState();
                        netDeal.sendADD_JINGJIE_ATT_OL(gameCanvas.mainMonster.attBin[i][0]);
                    } else {
                        gameCanvas.addAutoHintInGame("此属性已达最大值");
                    }
                    robotol_init.cleanPoint();
                }

                int length = 0;
                long currentExp = gameCanvas.mainMonster.attBin[i][2];
                while (currentExp > 0) { // 绘制属性内的数值
                    length++;
                    currentExp /= 10;
                }

                gameCanvas.drawNumber2(gameCanvas.mainMonster.attBin[i][2], 0, 194 * 2 - (length) * 6,
                        81 * 2 + i * 23, gameCanvas.img_num_JingJie3, 6, 9); // 当前属性点
                Tool.cutImage(gameCanvas.img_num_JingJie3, 199 * 2, 81 * 2 + i * 23, 6, 9, 10); // 分子与分母之间的斜杠
                gameCanvas.drawNumber2(gameCanvas.mainMonster.attBin[i][1], 0, 202 * 2, 81 * 2 + i * 23,
                        gameCanvas.img_num_JingJie3, 6, 9); // 最大属性点
            }

        } catch (Exception e) {
            // Any exception is printed and the rest of this frame's drawing is skipped. The next
            // frame tries again.
            e.printStackTrace();
        }
    }

    /******************************* 宠物合成相关 **************************************************/
    public static void gotoPatHeCheng() {
        // isW picks the overlay: 0 none, 1 pet list, 2 new pet. While itemIDArray is null, num
        // stays 0 and synthesis cannot start.
        robotol_init.currentState = 603;
        ani_patHC = ANI_MAP.loadAni(ani_patHC, "patHC.ani");
        isW = 0;
        selPatlist = new MONSTER[2];
        itemIDArray = null;
    }

    public static void drawPatHeCheng() {
        int hcW = 270;
        int hcH = 269;
        // The panel is centred on the screen.
        int hcX = (Tool.getScreenWidth() - hcW) / 2;
        int hcY = (Tool.getScreenHeight() - hcH) / 2;

        //底板
        Tool.drawNpcKuang(hcX, hcY, hcW, hcH, "灵兽炼化", true, true);

        //画面图框
        Tool.myDrawRect(hcX + 10, hcY + 42, 250, 212, 83, 89, 95);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(hcX + 10 - 2, hcY + 42 - 2, 253, 215);

        //分割上下的线
        Tool.myDrawLine(hcX + 10, hcY + 42 + 177, hcX + 10 + 250 - 1, hcY + 42 + 177, 0x343e42);

        //中间的大招牌
        int[] off = ANI_MAP.getFrameWidthHeight(ani_patHC, kuang_1, 0);
        ANI_MAP.draw(ani_patHC, hcX + (hcW - off[0]) / 2, hcY + 42 + (177 - off[1]) / 2, kuang_1, 0, 0);

        //两个宠物栏
        String[] pat = new String[2];
        pat[0] = "宠物一";
        pat[1] = "宠物二";

        for (int i = 0; i < pat.length; i++) {
            if (selPatlist[i] != null) {//如果已选宠物,就绘制该宠物
                pat[i] = MONSTER.getMonsterName(selPatlist[i].monsterID, selPatlist[i]);

                ANI_MAP tmpAni = MONSTER.getMonsterAni(selPatlist[i].monsterAtt.monsterImgObj);
                ANI_MAP.draw(tmpAni, hcX + 30 + 27+i*154, hcY + 103+40, 0, (gameCanvas.updateFrame / 3) % ANI_MAP.getActionFrames(tmpAni, 0), 0);
            } else {
                GameFont.drawString(Tool.g1, pat[i], hcX + 30 + (54 - GameFont.stringWidth(pat[i])) / 2+i*154, hcY + 103 + (59 - GameFont.getHeight()) / 2, 0x242322);
            }

            if (robotol_init.isPointIn(hcX + 30+i*154, hcY + 103, 54, 59) == 1) {
                soundManage.playHisMusic();
                // Remembers which slot the pet picker will fill.
                currentSelPos = i;
                petManage.gotoSELECT_PET_STATE(2);
                robotol_init.cleanPoint();
            }
        }

        String s = "合成材料";
        int num = 0;
        int currentNum = 0;
        if (itemIDArray != null) {
            // Only the first row is read: [0][0] is the item id and [0][1] the count needed.
            int itemID = itemIDArray[0][0];
            num = itemIDArray[0][1];
            s = ITEM.getItemName(null, itemID);
            ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
            // If the item is not held, the count stays 0.
            if (it != null) {
                currentNum = it.useCount;
            }

            int col = 0xff8900;
            // The count is orange while short and blue once enough is held.
            if (currentNum >= num) {
                col = 0x46caff;
            }
            GameFont.drawString(Tool.g1, "" + currentNum, hcX + 25 + GameFont.stringWidth(s), hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, col);
            GameFont.drawString(Tool.g1, "/" + num, hcX + 25 + GameFont.stringWidth(s + currentNum), hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0x46caff);
        }
        GameFont.drawString(Tool.g1, s,  hcX+22, hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0xe3ffb3);

        int kuang = kuang_3;
        // The active frame needs a known requirement (num != 0) that is met.
        if (currentNum >= num&&num!=0) {
            kuang = kuang_3_s;
        }
        off = ANI_MAP.getFrameWidthHeight(ani_patHC, kuang, 0);
        ANI_MAP.draw(ani_patHC, hcX + hcW - 20 - off[0], hcY + 42 + 178+4, kuang, (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(ani_patHC, kuang), 0);
        GameFont.drawString(Tool.g1, "合成", (hcX + hcW - 22 - off[0]) + (off[0] - GameFont.stringWidth("合成")) / 2, hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0xffd200);
        // Taps are ignored while an overlay is open.
        if (robotol_init.isPointIn(hcX + hcW - 20 - off[0], hcY + 42 + 178, off[0], 34)==1&&isW==0) {
            soundManage.playHisMusic();
            // With a slot empty, the tap is used up with no hint.
            if(selPatlist[0]!=null&&selPatlist[1]!=null){
                if (currentNum >= num&&num!=0) {
                    HCpat = null;
                    robotol_init.saveOldState();
                    netDeal.sendDO_PETHECHENG_OL(selPatlist[0].indexID, selPatlist[1].indexID);
                    T_Vector.vec_addElement(gameCanvas.allMonsterVec, selPatlist[0]);
                    T_Vector.vec_addElement(gameCanvas.allMonsterVec, selPatlist[1]);
                    // Clearing both slots stops a second tap from sending the request again.
                    selPatlist[0] = null;
                    selPatlist[1] = null;
                } else {
                    gameCanvas.gotoConfirmHint("合成材料不足");
                }
            }
            robotol_init.cleanPoint();
        }

        // Overlays are drawn last so they cover the panel.
        if (isW == 1) {
            drawPatList(hcX, hcY, hcW, hcH);
        }
        if (isW == 2) {
            drawNewPat(hcX, hcY, hcW, hcH);
        }
    }

		//宠物列表
		public static void drawPatList(int x,int y,int w,int h){
			int maxPageSize=5;
			int kuangh=198;
			int kuangw=220;
		
			x = x + (w - kuangw) / 2;
			y = y + 10 + (h - kuangh) / 2;

			Tool.drawNpcKuang(x, y, kuangw, kuangh, "炼化选择", true,false);
		
			Tool.myDrawRect(x+8, y+38, 204, 147, 83, 89, 95);

			int count = petManage.patlist.size();
			
			int roll_x1=x+8+190+3;
			int roll_y1=y+38;
			//上下翻页
			
			if(robotol_init.isDragIn(x+8, y+38, 187, 147)==1){
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y+ robotol_init.mouse_off_y;
			}
			if(!robotol_init.isPointDown)if(gameCanvas.Sx_text_y!= gameCanvas.Sx_offY)gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			if(robotol_init.isDragIn(roll_x1+1, roll_y1+1, 16, 145)==1)
			{
				// A scrollbar drag only starts if the press began on the 16 px thumb.
				if(robotol_init.mouse_init_y> gameCanvas.roll_hk && robotol_init.mouse_init_y<  gameCanvas.roll_hk+16)
				{
					gameCanvas.isRoll=true;
				}
				if(gameCanvas.isRoll)
				{
					gameCanvas.hk_offY = gameCanvas.hk_text_y+ robotol_init.mouse_off_y;
				}
			}
			// A cleared press position ends any thumb drag.
			if(robotol_init.mouse_init_y==0)gameCanvas.isRoll=false;
			//鼠标上下滑动
			if(!robotol_init.isPointDown)if(gameCanvas.hk_text_y!= gameCanvas.hk_offY)gameCanvas.hk_text_y = gameCanvas.hk_offY;
			
			// Scrollable overflow in pixels beyond one page of five rows, e.g. row height 20 and 8
			// pets give 20*8-20*5 = 60; it is zero or negative when five or fewer pets exist.
			int temp_w =robotol_init.tby_font_h * count-robotol_init.tby_font_h * maxPageSize;
			int show_sy=y+38;
			// The scrollbar offset is scaled from its 129 px track to the overflow, e.g. hk_offY
			// 43 with temp_w 60 moves the list up 43*60/129 = 20 px.
			int sx_y =gameCanvas.Sx_offY +show_sy-(gameCanvas.hk_offY)*temp_w/129 ;
			// Clamps at the bottom and rewrites both offsets so list drag and scrollbar stay in
			// step.
			if (sx_y< show_sy-temp_w)
			{
				sx_y = show_sy-temp_w;
				if (count<=maxPageSize)
				{
					gameCanvas.Sx_offY = 0;gameCanvas.hk_offY =0;
				}
				// Skips the rewrite when there is no overflow, since temp_w is a divisor here.
				if (temp_w!=0)
				{
					gameCanvas.Sx_text_y=(gameCanvas.hk_offY*temp_w/129-temp_w);
					gameCanvas.hk_offY=(gameCanvas.Sx_offY+temp_w)*129/temp_w;
				}
			}
			// Clamps at the top so the first row never drops below the list area.
			if (sx_y>show_sy)
			{
				sx_y = show_sy;
				if (temp_w!=0)
				{
					gameCanvas.Sx_text_y=(gameCanvas.hk_offY*temp_w/129);
					gameCanvas.hk_offY=(gameCanvas.Sx_offY)*129/temp_w;
				}
			}
			
			Tool.g1.setColor(0x477D7A);
			Tool.g1.fillRect(x+8, y+38+petManage.patListSel*23,  204,22);
			if(count==0)
			{
				GameFont.drawString(Tool.g1, "暂无宠物", x+8+5, y+38+6, 0x46CAFF);
			}
			//列表裁剪区域
			Tool.g1.setClip(x+8, y+38, 204, 115);
			for(int i=0;i<count;i++)
			{
				Tool.myDrawLine(x+8,sx_y+22+i*23, x+8+204,sx_y+22+i*23,0x343E42);
				MONSTER monster=(MONSTER) petManage.patlist.elementAt(i);
				if(monster!=null)
				{
					int col=0xE3FFB3;
					if(petManage.patListSel==i)col=0x46CAFF;//选中颜色
					String str="宠物名："+MONSTER.getMonsterName(monster.monsterID,monster)+" 等级："+monster.level;
					GameFont.drawString(Tool.g1, str, x+8+5, sx_y+6+i*23, col);
					// A row is picked only if its top lies inside the 115 px clipped area, so rows
					// scrolled out of view cannot be hit.
					if (robotol_init.isPointIn(x+8, i*23+sx_y, 204, 22)==1&&i*23+sx_y<y+38+115)
					{
						soundManage.playHisMusic();
						petManage.patListSel=i;
						robotol_init.cleanPoint();
					}
				}
			}
			//恢复全屏裁剪区域
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
			if(count>maxPageSize)
			{
				// Runs only with more than five pets, so temp_w is positive here.
				gameCanvas.roll_hk=show_sy-3 - (sx_y-show_sy)*129/temp_w;
				Tool.myDrawLine(roll_x1-3, y+38-2, roll_x1-3, y+38-2+147+3, 0);
				Tool.MyDrawRect2(roll_x1-1,y+42,17,146, 0x4A625E);
				Tool.g1.setColor(0);
				Tool.g1.drawRect(roll_x1-1, y+42,17, 146);
				Tool.MyDrawRect2(roll_x1,gameCanvas.roll_hk,16,16, 0xCEBB6A);
			}
			
			int[] Key_W_H=ANI_MAP.getFrameWidthHeight(ani_patHC, otherUiModule.kuang_3, 0);
			ANI_MAP.draw(ani_patHC, (kuangw-Key_W_H[0])/2+x,y+156, otherUiModule.kuang_3,0,0);
			GameFont.drawString(Tool.g1, "选择", (kuangw-Key_W_H[0])/2+x+(Key_W_H[0]-GameFont.stringWidth("选择"))/2-2,y+156+(25-GameFont.getHeight())/2, 0xFFD200);
			
			if (robotol_init.isPointIn((kuangw-Key_W_H[0])/2+x, y+156, Key_W_H[0], Key_W_H[1])==1 ){
				soundManage.playHisMusic();
			
				//列表为空或选中项越界时不做选择
				if(petManage.patListSel<count)
				{
				MONSTER monster=(MONSTER) petManage.patlist.elementAt(petManage.patListSel);
				// The same pet may not fill both slots.
				if(selPatlist[0]!=monster&&selPatlist[1]!=monster)
				{
				selPatlist[currentSelPos]=monster;
				// Once both slots are filled, the merge request is sent with both index IDs.
				if(selPatlist[0]!=null&&selPatlist[1]!=null){
					
					robotol_init.saveOldState();
					netDeal.sendGET_PETHECHENG_ITEMIDARRAY_OL(selPatlist[0].indexID, selPatlist[1].indexID);
					
				}else{
					isW=0;
				}
				}
				else
				{
					gameCanvas.addAutoHintInGame("该宠物已选择");
				}
				}
				robotol_init.cleanPoint();
			}
		}

		public static void drawNewPat(int x, int y, int w, int h) {
				int kuangh=198;
				int kuangw=220;
			
				x = x + (w - kuangw) / 2;
				y = y + 10 + (h - kuangh) / 2;
			
			Tool.drawNpcKuang(x, y, kuangw, kuangh, "炼化成功", true,false);
			Tool.myDrawRect(x+8, y+38, 204, 147, 83, 89, 95);
			
			ANI_MAP.draw(ani_patHC, x+49+61, y+43, kuang_2, 0, 0);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43, kuang_2, 0, 1);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43+49, kuang_4, 0, 0);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43+49, kuang_4, 0, 1);
			// HCpat must be set before this screen draws.
			ANI_MAP path=MONSTER.getMonsterAni(HCpat.monsterAtt.monsterImgObj);
			// The animation advances one frame every three updates and wraps at the frame count.
			ANI_MAP.draw(path, x+49+61, y+43+20+49, 0, (gameCanvas.updateFrame/3)%ANI_MAP.getActionFrames(path, 0), 0);
			Tool.myDrawLine(x+8, y+154, x+8+204-1, y+154, 0x343E42);
			GameFont.drawString(Tool.g1, "获得：", x+73, y+154+(31-GameFont.getHeight())/2, 0xFFD200);
			GameFont.drawString(Tool.g1, MONSTER.getMonsterName(HCpat.monsterID, HCpat), x+73+GameFont.stringWidth("获得："),  y+154+(31-GameFont.getHeight())/2, 0x46CAFF);

			}
		
		public static void keyPressedPatHeCheng(int keyCode)
	    {
			switch(keyCode)
			{
			case -7:
		
				// Returns chosen pets to allMonsterVec without adding duplicates, then empties the
				// slots.
				if(isW==1){
					isW=0;
				}else{
					isW=0;
					robotol_init.currentState=20;
					if(selPatlist!=null){
						for(int i=0;i<selPatlist.length;i++){
							MONSTER petM=selPatlist[i];
							if(petM!=null){
								if(T_Vector.vec_indexOf(gameCanvas.allMonsterVec, petM)==-1){
									T_Vector.vec_addElement(gameCanvas.allMonsterVec, petM);
								}
								
								selPatlist[i]=null;
							}
						}
					}
				}
				
				break;
			default:
				break;

			}

	    }

		public static void gotoPatTuJian()
		{
			robotol_init.currentState=604;
			isW=0;
			patTjTypeSel=0;
			gameCanvas.aniPatTuJian= ANI_MAP.loadAni(gameCanvas.aniPatTuJian,"patTuJian.ani");
			cleanRK();
			otherUiModule.patSel=0;
			otherUiModule.roll_sy=0;
		}
		
		public static void releasePatTuJian(){
			ANI_MAP.release(gameCanvas.aniPatTuJian);
			gameCanvas.aniPatTuJian=null;
			ANI_MAP.release(aniTJcurrentPat);
			aniTJcurrentPat=null;
			gameCanvas.releaseTecImg();
		}

	/**
	 * Draws the pet catalog screen and handles its touches in the same pass each frame. Scroll,
	 * selection and page state lives in static fields across frames.
	 */
	public static void drawPatTuJian() {
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose,
					Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
						robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			}

			int box_x=23,box_y=43,box_w=488,box_h=264;
			Tool.drawmenubox1(box_x, box_y, box_w, box_h,
					0, 0, true);
			// Title frame is centred horizontally from its measured width.
			int off[]=ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 15, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (Tool.getScreenWidth()-off[0])/2, 10, 15, 0, 0);
			// 图鉴类型页签
			for (int i = 0; i < 4; i++) {
				// Unselected tabs use frame 1 plus label i*2+3; the selected tab uses frame 0 plus
				// label i*2+2. For i = 1 that is label 5 or 4.
				int TypeId = 1, id = i * 2 + 1 + 2;
				if (patTjTypeSel == i) {
					TypeId = 0;
					id = i * 2 + 2;
				}
				ANI_MAP.draw(gameCanvas.aniPatTuJian, 38, i * 45 + 98, TypeId, 0,
						0);
				ANI_MAP.draw(gameCanvas.aniPatTuJian, 42, i * 45 + 104, id, 0, 0);
				// Tab, row, button and skill-slot clicks are all taken only while isW is 0.
				if (robotol_init.isPointIn(38 - 5, i * 45 + 98, 28, 42) == 1
						&& isW == 0) {// 点击选择图鉴类型
					soundManage.playHisMusic();
					// -0 is plain 0 for an int, so the first row becomes highlighted.
					patSel = -0;
					// The old type's entries are cleared before the list request, so the new list
					// does not mix with them.
					patTJvec.removeAllElements();
					cleanRK();
					patTjTypeSel = i;
					robotol_init.saveOldState();
					netDeal.sendGET_TUJIAN_LIST_OL(-1, patTjTypeSel, -1, 11);
					robotol_init.cleanPoint();
				}
			}
			// Two columns at x = 61 and x = 200 (139 px apart), each 128 wide. Header pieces sum
			// to 14 + 9 + 82 + 9 + 14 = 128.
			for (int i = 0; i < 2; i++) {
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61, 56, 14, 30,
						0, 0, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 128 - 14, 56, 14,
						30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14, 56, 9, 30,
						0, 16, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14 + 9, 56,
						82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 14 + 9 + 82,
						56, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));

				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 8, 58, 25, 30,
						0, 109, 0, Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i * 139 + 61 + 128 - 8 - 25,
						58, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));

				{
					int off1[]=ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, i + 10, 0);
					ANI_MAP.draw(gameCanvas.aniPatTuJian, i * 139 + 61 + (128-off1[0])/2,
							(30-off1[1])/2+ 56, i + 10, 0, 0);
				}
				// Background is inset by the line thickness on each side, so it stays inside the
				// border.
				int col = 0x64323232;
				Tool.fillRect(
						Tool.g1,
						i * 139 + 61 + robotol_init.wy_xian010.getHeight(),
						86,
						128 - robotol_init.wy_xian010.getHeight() * 2,
						208 - robotol_init.wy_xian010.getHeight() * 2,
						col);
				// Whole border segments fitting between y = 86 and the corner. The remainder is
				// drawn as one shorter piece below so the border ends exactly at the corner.
				int size = (207 - robotol_init.wy_jiao010.getHeight())
						/ robotol_init.wy_xian010.getWidth();// 竖线数量

				for (int k = 0; k < size; k++) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61,
							robotol_init.wy_xian010.getWidth() * k
									 + 86,
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
					Tool.tby_drawpicFlip(robotol_init.wy_xian010,
							i * 139 + 189 - robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth() * k
									 + 86,
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 7, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				if (robotol_init.wy_xian010.getWidth() * size < 207
						- robotol_init.wy_jiao010
								.getHeight()) {

					Tool.tby_drawpicFlip(
							robotol_init.wy_xian010,
							i * 139 + 61,
							robotol_init.wy_xian010.getWidth() * size
									 + 86,
							207 - robotol_init.wy_jiao010.getHeight()
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
					Tool.tby_drawpicFlip(
							robotol_init.wy_xian010,
							i * 139 + 189 - robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth() * size
									 + 86,
							207 - robotol_init.wy_jiao010.getHeight()
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 4, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				// Whole bottom-edge segments between the two corners, with the remainder drawn as
				// one shorter piece.
				size = (128 - robotol_init.wy_jiao010.getWidth() * 2)
						/ robotol_init.wy_xian010.getWidth();// 横线数量
				for (int k = 0; k < size; k++) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61
							+ robotol_init.wy_jiao010.getWidth()
							+ robotol_init.wy_xian010.getWidth() * k, 293
							- robotol_init.wy_xian010.getHeight(),
							robotol_init.wy_xian010.getWidth(),
							robotol_init.wy_xian010.getHeight(), 1, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				if (robotol_init.wy_xian010.getWidth() * size < 128
						- robotol_init.wy_jiao010.getWidth() * 2) {
					Tool.tby_drawpicFlip(robotol_init.wy_xian010, i * 139 + 61
							+ robotol_init.wy_jiao010.getWidth()
							+ robotol_init.wy_xian010.getWidth() * size, 293
							- robotol_init.wy_xian010.getHeight(),
							128 - robotol_init.wy_jiao010.getWidth() * 2
									- robotol_init.wy_xian010.getWidth() * size,
							robotol_init.wy_xian010.getHeight(), 1, 0, 0,
							Tool.MAKERGB(255, 0, 255));
				}
				Tool.tby_drawpicFlip(robotol_init.wy_jiao010, i * 139 + 61, 293
						- robotol_init.wy_jiao010.getHeight(),
						robotol_init.wy_jiao010.getWidth(),
						robotol_init.wy_jiao010.getHeight(), 6, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
						i * 139 + 189 - robotol_init.wy_jiao010.getWidth(),
						293 - robotol_init.wy_jiao010.getHeight(),
						robotol_init.wy_jiao010.getWidth(),
						robotol_init.wy_jiao010.getHeight(), 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			{
				int onePageCount = 7;
				int count = patTJvec.size();
				int line_h = 162;
				// A drag inside the list moves the content twice the pointer distance.
				if (robotol_init.isDragIn(65-4, 86, 96+8, 204) == 1) {
					gameCanvas.isScroll = true;
					gameCanvas.Sx_offY = gameCanvas.Sx_text_y
							+ robotol_init.mouse_off_y * 2;
				}
				// On release the current offset becomes the base, so the next drag continues from
				// where this one stopped.
				if (!robotol_init.isPointDown)
					if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				if (robotol_init.isDragIn(165, 105, 22, 160) == 1) {
					// The thumb is grabbed only if the press began between 5 px above its top and
					// 10 px below its bottom.
					if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 5
							&& robotol_init.mouse_init_y < gameCanvas.roll_hk
									+ gameCanvas.imgRoll_bz.getHeight()
									+ 10)
						gameCanvas.isRoll = true;
					if (gameCanvas.isRoll)
						gameCanvas.hk_offY = gameCanvas.hk_text_y
								+ robotol_init.mouse_off_y;

				}
				// mouse_init_y of 0 counts as no press and lets go of the thumb.
				if (robotol_init.mouse_init_y == 0)
					gameCanvas.isRoll = false;

				if (!robotol_init.isPointDown)
					if (gameCanvas.hk_text_y != gameCanvas.hk_offY)
						gameCanvas.hk_text_y = gameCanvas.hk_offY;
				int temp_w = 0;
				if (count > onePageCount)
					temp_w = count * 22 + ((count - 1) * (4)) - 178;

				int by = 86 + 12;
				// 判断滚动条
				if (gameCanvas.isScroll) {
					// Wheel or fling delta is applied at one fifth. Once |off_h| < 5 the integer
					// quotient is 0, so the ABS test passes and the offset becomes the new base.
					if (Game.off_h != 0) {
						gameCanvas.Sx_offY += Game.off_h / 5;
						if (Tool.ABS(Game.off_h / 5) <= 0)
							gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
				}
				// Content top in screen y. It starts at 98, moves with the drag offset and moves
				// up by the thumb offset scaled from the thumb track (162 - thumb height - 2) onto
				// temp_w. When temp_w is 0 the thumb term is 0.
				int sx_y = 98 + gameCanvas.Sx_offY - gameCanvas.hk_offY
						* (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight()-2);
				// Bottom limit: the last row sits at the bottom of the window. Each frame the list
				// rests here advances TJcurrentPage and sends a request, but only while
				// TJcurrentPage < TJmaxPage - 1.
				if (sx_y < 98 - temp_w) {
					sx_y = 98 - temp_w;
					// 滚到底时请求下一页
					if(TJcurrentPage<TJmaxPage-1)
					{
						TJcurrentPage++;
						robotol_init.saveOldState();
						
						netDeal.sendGET_TUJIAN_LIST_OL(-1, patTjTypeSel, TJcurrentPage, 11);
					}
					if (count <= onePageCount) {
						gameCanvas.Sx_offY = 0;
						gameCanvas.hk_offY = 0;

					}
					if (temp_w != 0) {
						// Rebuild both offsets from the clamped position so the text offset and
						// the thumb offset agree at the bottom. Otherwise the next drag would
						// jump.
						gameCanvas.Sx_text_y = gameCanvas.hk_offY
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2) - temp_w;
						gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ (temp_w);
					}
				}
				// Top limit: the first row cannot sit below y = 98. The offsets are rebuilt the
				// same way as at the bottom.
				if (sx_y > by) {
					sx_y = by;
					if (temp_w != 0) {

						// 根据滚动条的移动修改目标移动的距离
						gameCanvas.Sx_text_y = gameCanvas.hk_offY
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2);
						gameCanvas.hk_offY = gameCanvas.Sx_offY
								* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
								/ (temp_w);
					}

				}
				// 画裁减框
				Tool.g1.setClip(61, by, 128, 178);
				int rowY = 0;
				// startY is one row pitch above the window, so a row cut off at the top is still
				// drawn. The loop breaks once rows pass stopY.
				int startY = by - 26, stopY = by + 178;
				// At least 7 rows are always drawn. Rows past count show "????" so the window
				// never looks empty.
				int size = count > onePageCount ? count : onePageCount;
				for (int i = 0; i < size; i++) {
					rowY = sx_y + i * 26;
					if (!(rowY < startY)) {
						if (rowY > stopY) {
							break;
						}
						int col = 0x78323232;
						if (patSel == i)
							col = 0x78960000;
						Tool.fillRect(Tool.g1, 69, sx_y + i * 26, 96, 22, col);
						if (i < count)
						{
							MONSTER m=(MONSTER) patTJvec.elementAt(i);
							String monsterName = MONSTER.getMonsterName(
									m.monsterID,
									m);
							GameFont.drawString(
									Tool.g1,
									monsterName,
									(96 - GameFont.stringWidth(monsterName)) / 2 + 69,
									i * 26
											+ sx_y
											+ (22 - GameFont
													.getHeight()) / 2,
									0xe3ffb3);
							if (robotol_init.isPointIn(69, i * 26 + sx_y, 96,
									22) == 1
									&& isW == 0) {
								soundManage.playHisMusic();
								patSel = i;
								TJcurrentPat = m;
								// Passing null makes loadAni start fresh instead of receiving the
								// previous pet's animation.
								aniTJcurrentPat = null;
								aniTJcurrentPat = ANI_MAP
										.loadAni(aniTJcurrentPat,
												TJcurrentPat.AniPath);
								robotol_init.cleanPoint();
							}

						}
						else
							GameFont.drawString(
									Tool.g1,
									"????",
									(96 - GameFont.stringWidth("????")) / 2 + 69,
									i * 26
											+ sx_y
											+ (22 - GameFont
													.getHeight()) / 2,
									0xe3ffb3);

					}
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight());
				if (count > onePageCount) {
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 169, 91, 0, 0,
							gameCanvas.imgRoll_jt_up.getWidth(),
							gameCanvas.imgRoll_jt_up.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
							169,
							282 - gameCanvas.imgRoll_jt_down.getHeight(),
							0,
							0,
							gameCanvas.imgRoll_jt_down.getWidth(),
							gameCanvas.imgRoll_jt_down.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_line, 172, 105, 0, 0,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					Tool.tby_drawpic(
							gameCanvas.imgRoll_line,
							172,
							186,
							0,
							gameCanvas.imgRoll_line.getHeight() - 81,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					// Thumb y mirrors the content position. At sx_y = 98 it is 106 (top of track);
					// at sx_y = 98 - temp_w it is 106 + track length. temp_w is nonzero here
					// because count > onePageCount.
					gameCanvas.roll_hk = 106-((line_h- gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y-98)) / (temp_w);

					Tool.tby_drawpic(gameCanvas.imgRoll_bz,
							169 + 1, gameCanvas.roll_hk, 0, 0,
							gameCanvas.imgRoll_bz.getWidth(),
							gameCanvas.imgRoll_bz.getHeight(), 0);
				}
			}
			{
				int onePageCount = 7;
				// Row count is 0 when no pet is selected or it has no zizhiArray. Only
				// placeholders are shown then.
				int count =  (TJcurrentPat != null && TJcurrentPat.zizhiArray != null)?TJcurrentPat.zizhiArray.length:0;
				int line_h = 162;
				if (robotol_init.isDragIn(200, 86, 96+8, 204) == 1) {
					gameCanvas.isScroll2 = true;
					gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2
							+ robotol_init.mouse_off_y * 2;
				}
				if (!robotol_init.isPointDown)
					if (gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2)
						gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
				if (robotol_init.isDragIn(304, 105, 22, 160) == 1) {
					if (robotol_init.mouse_init_y > gameCanvas.roll_hk2 - 5
							&& robotol_init.mouse_init_y < gameCanvas.roll_hk2
									+ gameCanvas.imgRoll_bz.getHeight()
									+ 10)
						gameCanvas.isRoll2 = true;
					if (gameCanvas.isRoll2)
						gameCanvas.hk_offY2 = gameCanvas.hk_text_y2
								+ robotol_init.mouse_off_y;

				}
				if (robotol_init.mouse_init_y == 0)
					gameCanvas.isRoll2 = false;

				if (!robotol_init.isPointDown)
					if (gameCanvas.hk_text_y2 != gameCanvas.hk_offY2)
						gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
				int temp_w = 0;
				if (count > onePageCount)
					temp_w = count * 22 + ((count - 1) * (4)) - 178;

				int by = 86 + 12;
				if (gameCanvas.isScroll2) {
					if (Game.off_h != 0) {
						gameCanvas.Sx_offY2 += Game.off_h / 5;
						if (Tool.ABS(Game.off_h / 5) <= 0)
							gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
					}
				}
				int sx_y = 98 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2
						* (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight()-2);
				// Same limits as the pet list, but this list never requests more pages.
				if (sx_y < 98 - temp_w) {
					sx_y = 98 - temp_w;
					if (count <= onePageCount) {
						gameCanvas.Sx_offY2 = 0;
						gameCanvas.hk_offY2 = 0;

					}
					if (temp_w != 0) {
						gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2) - temp_w;
						gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ (temp_w);
					}
				}
				if (sx_y > by) {
					sx_y = by;
					if (temp_w != 0) {

						gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2
								* (temp_w)
								/ (line_h - gameCanvas.imgRoll_bz
										.getHeight() - 2);
						gameCanvas.hk_offY2 = gameCanvas.Sx_offY2
								* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
								/ (temp_w);
					}

				}
				// 画裁减框
				Tool.g1.setClip(200, by, 128, 178);
				int size = count > onePageCount ? count : onePageCount;
				for (int i = 0; i < size; i++) {

					int col = 0x78323232;

					Tool.fillRect(Tool.g1, 208, sx_y + i * 26, 96, 22, col);
					String str="????";
					if (i < count) {
						// Column 0 names the entry through ITEM.getItemKName and column 1 is its
						// value, joined by a space.
						str=ITEM.getItemKName(TJcurrentPat.zizhiArray[i][0], (byte)1)+" "+TJcurrentPat.zizhiArray[i][1];
					} 
						GameFont.drawString(
							Tool.g1,
							str,
							(96 - GameFont.stringWidth(str)) / 2 + 208,
							i * 26
									+ sx_y
									+ (22 - GameFont
											.getHeight()) / 2,
							0xe3ffb3);
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
						Tool.getScreenHeight());
				if (count > onePageCount) {
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 308, 91, 0, 0,
							gameCanvas.imgRoll_jt_up.getWidth(),
							gameCanvas.imgRoll_jt_up.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
							308,
							282 - gameCanvas.imgRoll_jt_down.getHeight(),
							0,
							0,
							gameCanvas.imgRoll_jt_down.getWidth(),
							gameCanvas.imgRoll_jt_down.getHeight(), 0);
					Tool.tby_drawpic(gameCanvas.imgRoll_line, 311, 105, 0, 0,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					Tool.tby_drawpic(
							gameCanvas.imgRoll_line,
							311,
							186,
							0,
							gameCanvas.imgRoll_line.getHeight() - 81,
							gameCanvas.imgRoll_line.getWidth(),
							81, 0);
					gameCanvas.roll_hk2 = 106-((line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y-98)) / (temp_w);

					Tool.tby_drawpic(gameCanvas.imgRoll_bz,
							309, gameCanvas.roll_hk2, 0, 0,
							gameCanvas.imgRoll_bz.getWidth(),
							gameCanvas.imgRoll_bz.getHeight(), 0);
				}
			}
			// ///////////////////////////ui//////////////////////////
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 348, 55, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 488, 55, 16, 0, 1);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 348, 89, 17, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, 488, 89, 17, 0, 1);
			if(aniTJcurrentPat!=null)
				ANI_MAP.draw(aniTJcurrentPat, 418, 110,  0,gameCanvas.updateFrame/3%(ANI_MAP.getActionFrames(aniTJcurrentPat, 0)), 0);
			
			if(TJcurrentPat!=null)
			{
				StringBuffer strBuf = new StringBuffer();
				if(TJcurrentPat.isJiHuo==0)
				{
					strBuf.append("激活图鉴可以增强宠物属性");
				}
				else
				{
					int tt=TJcurrentPat.attArray.length;
					strBuf.append("激活等级"+TJcurrentPat.jihuoLev+"&");
					for(int i=0;i<tt;i++)
					{
						strBuf.append(ITEM.getItemKName(TJcurrentPat.attArray[i][0], (byte)1));
						strBuf.append("+"+TJcurrentPat.attArray[i][1]);
						// A third column of 1 marks the value as a percentage.
						if(TJcurrentPat.attArray[i][2]==1)strBuf.append("%");
						strBuf.append("&");
					}
				}
				String intro =strBuf.toString();
				String []introArray = Tool.breakLongString(intro, 120,GameFont.getHeight(), null, null, null);
				int size = 0;
				if(introArray!=null) size = introArray.length;
				Tool.g1.setClip(347 , 132, 142, 55);
				// box_y + 89 = 132, the top of the text window, used when the text fits without
				// scrolling.
				int  sy = box_y + 89;
				// With more than 3 lines the text scrolls up 1 px per frame. It starts 3 lines
				// below the window top and wraps to 0 after (size + 3) line heights.
				if(size > 3)
				{
					if(roll_sy < (size+3)*robotol_init.tby_font_h)	roll_sy++;
					else roll_sy = 0;
					sy  = 132+robotol_init.tby_font_h*3 - roll_sy;
				}
				for(int i = 0;i < size;i++)
				{
					Tool.drawChatInfomation(introArray[i], (142 - GameFont.stringWidth(introArray[i]))/2 + 347,
							sy+robotol_init.tby_font_h*i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
							347 , 132, 142, 55, "000000");
				}
				Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
				
			}

			Tool.tby_drawpic(robotol_init.wy_jiao010, 370, 193, 0, 0,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 1);
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					370 + 94 - robotol_init.wy_jiao010.getWidth(), 193,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			drawMyXian(370, 193, 94, 32, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					0);
			drawMyXian(370, 192, 94, robotol_init.wy_jiao010.getHeight() + 29,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
			drawMyXian(370, 192, 94, robotol_init.wy_jiao010.getHeight() + 29,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);

			// 技能框
			Tool.tby_drawpic(robotol_init.wy_jiao010, 339, 225, 0, 0,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 1);
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					495 - robotol_init.wy_jiao010.getWidth(), 225,
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 339,
					293 - robotol_init.wy_jiao010.getHeight(),
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 6, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_jiao010,
					495 - robotol_init.wy_jiao010.getWidth(),
					293 - robotol_init.wy_jiao010.getHeight(),
					robotol_init.wy_jiao010.getWidth(),
					robotol_init.wy_jiao010.getHeight(), 3, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			drawMyXian(339, 225, robotol_init.wy_jiao010.getWidth() + 31, 32,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 0);
			drawMyXian(464 - robotol_init.wy_jiao010.getWidth(), 225,
					robotol_init.wy_jiao010.getWidth() + 31, 33,
					robotol_init.wy_jiao010, robotol_init.wy_xian010, 0);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					2);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					3);
			drawMyXian(339, 225, 156, 68, robotol_init.wy_jiao010, robotol_init.wy_xian010,
					1);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 12, 0);
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (94 - off[0]) / 2 + 370, 195, 12, 0, 0);
			if (robotol_init.isPointIn((94 - off[0]) / 2 + 370, 195, off[0],
					off[1]) == 1
					&& isW == 0) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatTuJian, 13, 0);
			int id = 13;
			// Both button frames are placed using frame 13's size. Frame 14 is shown when
			// isCanJiHuo allows activation.
			if (isCanJiHuo(TJcurrentPat))
				id = 14;
			ANI_MAP.draw(gameCanvas.aniPatTuJian, (94 - off[0]) / 2 + 370, 198, id, 0, 0);

			// 技能格子，点击显示说明
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 4; j++) {
					Tool.tby_drawpic(gameCanvas.imgItem, j * 33 + 355, i * 29 + 232, 0, 0,
							gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
					if (TJcurrentPat != null) {
						int size = TJcurrentPat.tecObjArray.length;
						if (i * 4 + j < size) {
							Tool.drawTecImage(j * 33 + 355 + (gameCanvas.imgItem.getWidth() - 25) / 2,
									i * 29 + 232 + (gameCanvas.imgItem.getHeight() - 25) / 2,
									TJcurrentPat.tecObjArray[i * 4 + j].imgTypeID,
									TJcurrentPat.tecObjArray[i * 4 + j].imgID,
									TJcurrentPat.tecObjArray[i * 4 + j].frameImgID);
							if (robotol_init.isPointIn(j * 33 + 355, i * 29 + 232,
									gameCanvas.imgItem.getWidth(),
									gameCanvas.imgItem.getHeight()) == 1
									&& isW == 0) {
								soundManage.playHisMusic();
								gameCanvas.gotoConfirmHint(TJcurrentPat.tecObjArray[i * 4 + j].tecIntro);
								robotol_init.cleanPoint();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Any exception ends drawing for this frame only. The next frame starts again from the
			// top.
			e.printStackTrace();
		}
	}

	public static int roll_sy=0;

	/** 当前选中的宠物图鉴 */
	public static MONSTER TJcurrentPat;
	/** 排行榜 列标题 */
	public static String[] listName;
	/** 排行榜玩家列表 */
	public static Vector phbPlayerVec;
	/** 排行榜列表 ID */
	public static int[] phbIdArray;
	/** 排行榜列表 名称 */
	public static String[] phdNameArray;
	/** 排行榜玩家列表 选中 */
	public static int phb_list_sel;
	/** 排行榜列表 选中 */
	public static int phb_sel;
	/** 排行榜 数字图 */
	public static Image imgPHBnum;
	/** 排行榜 框图 */
	public static Image imgPHBkuang;
	/** 排行榜 我的排名 */
	public static int myRank;
	/** 排行榜 页面 当前 */
	public static int phd_currentPage;
	/** 排行榜 页面 总 */
	public static int phd_maxPage;
	/** 排行榜 暂无排行 0=无，其他有 */
	public static byte isT;
	/** 提示文字滚动偏移 */
	public static int titleStrX;
	/** 提示文字 */
	public static String titleStr;

	/**
	 * Draws one edge of a frame by tiling xian between two jiao corners: type 0 is the top, 1 the
	 * bottom, 2 the left and 3 the right. xian.getWidth() is the divisor, so it must not be zero.
	 * For example, w=105 with a 10 px jiao and a 16 px xian gives temp=(105-20)/16=5 full tiles
	 * (80 px) plus a 5 px partial tile.
	 */
	public static void drawMyXian(int x,int y,int w,int h,Image jiao,Image xian,int type)
	{
		int temp;
		switch (type) {
		case 0:
			temp=(w-jiao.getWidth()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpic(xian, x+jiao.getWidth()+xian.getWidth()*k, y, 0, 0, xian.getWidth(), xian	.getHeight(), 0);
			}
			if(xian.getWidth()*temp<w-jiao.getWidth()*2)
			Tool.tby_drawpic(xian, x+jiao.getWidth()+xian.getWidth()*temp, y, 0, 0, w-jiao.getWidth()*2-xian.getWidth()*temp,xian.getHeight(), 0);
			break;
		case 1:
			temp=(w-jiao.getWidth()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x+jiao.getWidth()+xian.getWidth()*k, y+h-2, xian.getWidth(), xian
						.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<w-jiao.getWidth()*2)
			Tool.tby_drawpicFlip(xian, x+jiao.getWidth()+xian.getWidth()*temp, y+h-2, w-jiao.getWidth()*2-xian.getWidth()*temp,xian.getHeight(), 1, 0, 0,Tool.MAKERGB(255, 0, 255));
			break;
		case 2:
			// The vertical edges draw xian rotated, so each tile advances by xian's width along y.
			temp=(h-jiao.getHeight()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x, y+jiao.getHeight()+xian.getWidth()*k, xian.getWidth(), xian.getHeight(),4, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<h-jiao.getHeight())
			Tool.tby_drawpicFlip(xian, x, y+jiao.getHeight()+xian.getWidth()*temp, h-jiao.getHeight()-xian.getWidth()*temp, xian
					.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			break;
		case 3:
			temp=(h-jiao.getHeight()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x+w-xian.getHeight(), y+jiao.getHeight()+xian.getWidth()*k, xian.getWidth(), xian.getHeight(),7, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<h-jiao.getHeight())
			Tool.tby_drawpicFlip(xian, x+w-xian.getHeight(), y+jiao.getHeight()+xian.getWidth()*temp, h-jiao.getHeight()-xian.getWidth()*temp, xian
					.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			break;
		default:
			break;
		}
	}
	/**
	 * The back key first closes the isW overlay, and only then leaves to state 400. Confirming is
	 * two-step: while isOk is 0 it shows the cost prompt, and once isOk is nonzero it sends the
	 * activation request.
	 */
	public static void keyPressedPatTuJian(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				if (isW>0) {
					isW=0;
				}else {
					robotol_init.currentState=400;
					releasePatTuJian();
				}
				
				break;
			case -5:
			case 4096:
				if (isW==0) {
					StringBuffer strBuf = new StringBuffer();
					ITEM its[];
					if (isCanJiHuo(TJcurrentPat)==true) {
						if (gameCanvas.isOk==0) {
							strBuf.append("激活图鉴需要消耗");
							if(TJcurrentPat != null)
							{
								int length = TJcurrentPat.itemIDArray.length;
								its = new ITEM[length];
								for(int i=0;i<length;i++)
								{
									int itemID = TJcurrentPat.itemIDArray[i][0];
									its[i] = ITEM.getItemByItemID(itemID, 0, 0);
									String name = ITEM.getItemName(null, itemID);
									strBuf.append(name+"x"+TJcurrentPat.itemIDArray[i][1]); 
								}
							}
							strBuf.append("，确定激活？");
							gameCanvas.gotoHint(strBuf.toString());
						}else
						{
							// isOk is reset before sending so that the next activation asks for
							// confirmation again.
							gameCanvas.isOk=0;
							robotol_init.saveOldState();		
							netDeal.sendADD_TUJIANLEVEL_OL(TJcurrentPat.monsterID);							
						}
					}
					else 
					{
						if(TJcurrentPat==null)
			   			{
			   				strBuf.append("请选择宠物图鉴");
			   			}
						else if(TJcurrentPat.itemIDArray != null)
			   			{
			   				strBuf.append("激活条件未达成");
			   				strBuf.append("，需要");
			   				int length = TJcurrentPat.itemIDArray.length;
			   				its = new ITEM[length];
			   				for(int i=0;i<length;i++)
			   				{
			   					int itemID = TJcurrentPat.itemIDArray[i][0];
			   					its[i] = ITEM.getItemByItemID(itemID, 0, 0);
			   					String name = ITEM.getItemName(null, itemID);
			   					strBuf.append(name+"x"+TJcurrentPat.itemIDArray[i][1]);
			   				}
			   			}else 
			   			{
			   				strBuf.append("该图鉴已到最高级");
						}
						gameCanvas.gotoConfirmHint(strBuf.toString());
					}
				
				}
				break;

		}
	}
	/**
	 * Only the back key is handled: it closes the isW overlay first, otherwise it returns to state
	 * 400.
	 */
	public static void keyPressedUSEPETITEMU(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				if (isW>0) {
					isW=0;
				}else {
					robotol_init.currentState=400;
				}
				
				break;
		}
	}
	/**
	 * Returns true only when every [itemID, count] pair in itemIDArray is covered by the held
	 * item's useCount. A null pet or a null itemIDArray gives false; an empty array gives true.
	 */
	public static boolean isCanJiHuo(MONSTER petPara)
	{
		boolean isAvailable=false;
		if(petPara != null &&  petPara.itemIDArray != null)
		{
			int length = petPara.itemIDArray.length;
			for(int i=0;i<length;i++)
			{
				int need_ItemID = petPara.itemIDArray[i][0];
				int need_ItemCount = petPara.itemIDArray[i][1];
				ITEM COST = ITEM.getItemByItemID(need_ItemID, 0, 0);
				//任一物品缺少或数量不足则不可激活
				if(COST == null || COST.useCount < need_ItemCount)
				{
					return isAvailable;
				}
			}
			return true;
		}
		return isAvailable;
	}
	/**
	 * Resources load only when none are loaded, so phb_sel resets only on first entry. The title
	 * scroll always restarts.
	 */
	public static void gotoPaiHangBang()
	{
		if(ani_paihangbang == null){
			phb_sel=0;
			ani_paihangbang = ANI_MAP.loadAni(ani_paihangbang, "paihangbang.ani");
			imgPHBnum = Tool.createImage(imgPHBnum, "phb_num.png");
			imgPHBkuang = Tool.createImage(imgPHBkuang, "phb_kuang.png");
	    }
		titleStrX=0;
		robotol_init.currentState = 609;
	}
	/**
	 * Nulling these fields makes the next gotoPaiHangBang reload them.
	 */
	public static void releasePaiHangBang()
	{
		ANI_MAP.release(ani_paihangbang);
		ani_paihangbang=null;	
		imgPHBnum = null;
		imgPHBkuang = null;
	}
	public static void drawPaiHangBang()
	{
		// Back on the board (its state kept on the back stack) after its art was released, here or by EbayManage.
		ani_paihangbang = ANI_MAP.loadAni(ani_paihangbang, "paihangbang.ani");
		imgPHBnum = Tool.createImage(imgPHBnum, "phb_num.png");
		imgPHBkuang = Tool.createImage(imgPHBkuang, "phb_kuang.png");
		//画背景
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		//画关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		//画关闭按钮触碰效果
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight())==1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		int w_h[] = ANI_MAP.getFrameWidthHeight(ani_paihangbang, 0, 0);
		ANI_MAP.draw(ani_paihangbang, (Tool.getScreenWidth()-w_h[0])/2, 9, 0, 0, 0);		
		int box_x=22;//目标框x
		int box_y=40;//目标框y
		int box_w=480+8;//目标框w
		int box_h=256+8;//目标框h
		int onePageCount=5;//每页个数
		Tool.drawmenubox1(box_x, box_y, box_w,box_h, 0,0,true);//内框

		//滚动提示框
		int kuang_w=458;
		Tool.drawRecKuang(37, 83, kuang_w, 188, 0);
		Tool.tby_drawpic(imgPHBkuang, 37, 53, 0, 0, 20,32, 0);
		Tool.tby_drawpicFlip(imgPHBkuang, 37+kuang_w-20, 53, 20,32, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame is a 20 px left cap, a flipped 20 px right cap, and 10 px middle slices.
		// With kuang_w=458, temp=41 slices cover x 57..467, and the 8 px piece ends at 475, where
		// the right cap starts.
		int temp=(kuang_w-40)/10;
		for (int j = 0; j < temp; j++) {
			Tool.tby_drawpic(imgPHBkuang, 37+20+j*10, 53, 20, 0, 10, 32, 0);		
		}
		if(37+20+temp*10 < 37+kuang_w)
			Tool.tby_drawpic(imgPHBkuang, 37+20+temp*10, 53, 20, 0, 8, 32, 0);		
	
		if(titleStr!=null){
			// The clip keeps the scrolling text 5 px inside each side of the frame.
			Tool.g1.setClip(37+5, 53, kuang_w-10, 32);
			GameFont.drawString(Tool.g1,titleStr,37+kuang_w-15-titleStrX,53+(32-GameFont.getHeight())/2, 0xe3ffb3);
			// The text starts near the right edge and moves left 3 px per frame. It restarts only
			// after it has travelled its own width plus the frame width, so it fully leaves the
			// frame first.
			if(titleStrX<GameFont.stringWidth(titleStr)+kuang_w)
				titleStrX+=3;
			else titleStrX=0;		
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//画框
		int col=0x50323232;
		Tool.fillRect(Tool.g1, 40, 86,132, 182, col);
		Tool.fillRect(Tool.g1, 186, 86,293, 20, col);
		Tool.fillRect(Tool.g1, 174, 108, 318, 160, col);
		Tool.drawRecKuang(40, 86,132, 182, 0);
		Tool.drawRecKuang(186, 86,293, 20, 0);
		Tool.drawRecKuang(174, 108, 318, 160, 0);
		ANI_MAP.draw(ani_paihangbang, 40+4, 277, 5, 0, 0);

		String string;
		if (myRank!=-1) {
			ANI_MAP.draw(ani_paihangbang, 57+2, 276, 2, 0, 0);
			ANI_MAP.draw(ani_paihangbang, 165+2, 276, 3, 0, 0);
			// myRank is zero-based and -1 means unranked; it is shown one-based.
			gameCanvas.drawNumber2(myRank+1, 0, 119, 276, imgPHBnum, 10, 14);
		}else 
		{
			string="暂无排名";
			w_h=ANI_MAP.getFrameWidthHeight(ani_paihangbang, 5, 0);
			Tool.myDrawText(string, (w_h[0]-GameFont.stringWidth(string))/2+44, 276, 0xa8b4d0, 0x58069d);
		}
		ANI_MAP.draw(ani_paihangbang, 60+166, 272, 1, 0, 0);
		// Pages are shown one-based.
		string=""+(phd_currentPage+1)+"/"+phd_maxPage;
		w_h=ANI_MAP.getFrameWidthHeight(ani_paihangbang, 1, 0);
		GameFont.drawString(Tool.g1, string, (w_h[0]-GameFont.stringWidth(string))/2+60+166, (w_h[1]-GameFont.getHeight())/2+272, 0xffffff);
		if(robotol_init.isPointIn(227, 273, 58, 23)==1)
		{
			soundManage.playHisMusic();
			// The page index is changed before the request, and only inside the bounds
			// 0..phd_maxPage-1.
			if (phd_currentPage>0) {
				phd_currentPage--;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], phd_currentPage, 7); 
			}
			robotol_init.cleanPoint();
		}
		if(robotol_init.isPointIn(378, 273, 58, 23)==1)
		{
			soundManage.playHisMusic();
			if (phd_currentPage<phd_maxPage-1) {
				phd_currentPage++;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], phd_currentPage, 7); 
			}
			robotol_init.cleanPoint();
		}
		//左列表
		int n=phdNameArray.length;
		int Y=134;
		// A drag applies its offset live. When the pointer is released, the offset is committed to
		// Sx_text_y so the next drag continues from there.
		if(robotol_init.isDragIn(40, 86, 132, 182)==1){
			gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y;
		}
		if(!robotol_init.isPointDown)
		{
			if(gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
		}	
		//滚动条拖动判断
		if (robotol_init.isDragIn(154, 109, gameCanvas.imgRoll_bz.getWidth(), 132)==1) 
		{			
			// A scrollbar drag starts only if the press began on the thumb. It ends when
			// mouse_init_y returns to 0.
			if (robotol_init.mouse_init_y>gameCanvas.roll_hk&&robotol_init.mouse_init_y<(gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()))
			{
				gameCanvas.isRoll=true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY=gameCanvas.hk_text_y+robotol_init.mouse_off_y;
			}			
		}
		if (robotol_init.mouse_init_y==0) {
			gameCanvas.isRoll=false;
		}
		if(!robotol_init.isPointDown)
		{
			if(gameCanvas.hk_text_y!=gameCanvas.hk_offY)
				gameCanvas.hk_text_y=gameCanvas.hk_offY;
		}	
	int zuiDa=0;
	if (n>onePageCount) {
		// This is the furthest the left list can scroll: rows are 27 px high with 7 px gaps in a
		// 163 px viewport. For n=6, 6*27+5*7-163=34.
		zuiDa=n*27+(n-1)*7-163;
	} 
	// sxy is the y of the first row: 95 (box_y+55) plus the finger drag, minus the scrollbar thumb
	// offset scaled by zuiDa over the track length. It is then clamped to [95-zuiDa, 95].
	int sxy= 95+gameCanvas.Sx_offY-gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2);
	if (sxy<box_y+55-zuiDa) {//拖动至最下
		sxy=box_y+55-zuiDa;
		// With five or fewer rows there is nothing to scroll, so both offsets snap back to 0.
		if (n<=onePageCount) {
			gameCanvas.Sx_offY=0;//回梭
			gameCanvas.hk_offY=0;//回梭
		}		
		// After clamping, the finger offset and the thumb offset are rewritten from each other so
		// both inputs agree. The division by zuiDa is guarded here.
		if (zuiDa!=0) {
			gameCanvas.Sx_text_y=gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2)-zuiDa;
			gameCanvas.hk_offY=(gameCanvas.Sx_offY+zuiDa)*(Y-gameCanvas.imgRoll_bz.getHeight()-2)/zuiDa;
		}
	}
	if (sxy>box_y+55) {//拖动至最上
		sxy=box_y+55;
		if (zuiDa!=0) {
			gameCanvas.Sx_text_y=gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2);
			gameCanvas.hk_offY=gameCanvas.Sx_offY*(Y-gameCanvas.imgRoll_bz.getHeight()-2)/zuiDa;
		}
	}
		// This clips the rows to the 98x163 list viewport.
		Tool.g1.setClip(50, box_y+55, 98, 163);
		for(int j=0;j<n;j++)
		{
			int col1=0x64323232;
			if (phb_sel==j) col1=0x64FF0000;
			Tool.fillRect(Tool.g1, 50, sxy+j*34, 98, 27, col1);
			String str=phdNameArray[j];
			Tool.myDrawText(str, (98-GameFont.stringWidth(str))/2+50, sxy+8+j*34, 0xff, 0xeb, 2, 0, 0);
		if(robotol_init.isPointIn(50, sxy+j*34,98, 27)==1)																
		{
				soundManage.playHisMusic();
				// Only choosing a different category sends a new list request, which passes -1 as
				// the page.
				if (j!=phb_sel) {
				phb_sel=j;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], -1, 7); 
				}														
				robotol_init.cleanPoint();
		}
		}
		//判断是否有元素
		if (n==0) {
			String str="暂无信息";
			Tool.myDrawText(str, (98-GameFont.stringWidth(str))/2+50, sxy+8, 0xff, 0xeb, 2, 0, 0);
		}
		
	//画滚动条
	if(n>onePageCount)
	{
		// The thumb mirrors the list position. At the top (sxy=95) roll_hk is 109; at the bottom
		// it is 109 plus the track length.
		gameCanvas.roll_hk=box_y+55+14-(Y-gameCanvas.imgRoll_bz.getHeight()-2)*(sxy-box_y-55)/zuiDa;
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 153, box_y+55, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 153, 258-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 156, box_y+55+14, 0, 0, gameCanvas.imgRoll_line.getWidth(),67, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 156, box_y+55+81, 0, gameCanvas.imgRoll_line.getHeight()-67, gameCanvas.imgRoll_line.getWidth(),67, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 154, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(),gameCanvas.imgRoll_bz.getHeight(), 0);
	}	
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//右标题栏
		int n_length=0;
		if(listName != null)
			n_length=listName.length;
		int x_offset[]=null;
		// Column positions are defined only for three or four columns.
		if(n_length==3)
		{
			x_offset= new int[3];
			x_offset[0]=207;
			x_offset[1]=291;
			x_offset[2]=375;
		}else if(n_length==4)
		{
			x_offset=new int[4];
			x_offset[0]=193;
			x_offset[1]=265;
			x_offset[2]=337;
			x_offset[3]=409;
		}
		String name=null;
		for(int i=0;i<n_length;i++)
		{
			name=listName[i];
			Tool.myDrawText(name, x_offset[i]+box_x, 90,0xffbd96 , 0);
		}		
		//右侧列表获得名字
		int list_length=phbPlayerVec.size();
		for(int i=0;i<list_length;i++)
		{
			FRIEND_OBJ_NET_NPC ncp = (FRIEND_OBJ_NET_NPC)phbPlayerVec.elementAt(i);
			/**
			 * 画列表，选中的元素换用另一种颜色，每种元素单独绘制					
			 */
			int col1=0x64323232;
			if (phb_list_sel==i) col1=0x64FF0000;
			Tool.fillRect(Tool.g1, 180, i*21+116, 305, 17, col1);	
			for(int j=0;j<n_length;j++)
			{		
				if(ncp != null)
				{
					// Column j draws field j, so the column order is id, name, value1, value2.
					// Each value is centred under its header.
					String[] nameList=new String[4];
					nameList[0]=ncp.id+"";
					nameList[1]=ncp.name;
					nameList[2]=ncp.phb_value1+"";
					nameList[3]=ncp.phb_value2+"";

					GameFont.drawString(Tool.g1,nameList[j], x_offset[j]+box_x+(GameFont.stringWidth(listName[j])-GameFont.stringWidth(nameList[j]))/2, i*21+116+(17-GameFont.getHeight())/2, 0xe3ffb3);
					// The first tap on a row selects it. A second tap on the selected row opens
					// the player menu, unless the row is the logged-in player.
					if(robotol_init.isPointIn(180,i*21+116,305, 17)==1)
					{	
					soundManage.playHisMusic();
					if(phb_list_sel==i){
						if(ncp.playerID == genData.loginInfo.playerID)
							gameCanvas.addAutoHintInGame("目标是自己");
						else 
						{
							gotoPaiHangBangOperation(ncp.userID,ncp.playerID,ncp.name);
						}
					}
					else 
						phb_list_sel=i;
					
					robotol_init.cleanPoint();
					}
				}					
			}
		}	
		//判断是否有元素
		if (isT==0) {
			String str="暂无排行";
			GameFont.drawString(Tool.g1,str, (305-GameFont.stringWidth(str))/2+180, (17-GameFont.getHeight())/2+116, 0xe3ffb3);
		}
	}
	
	/**
	 * Stores the target player for the operation menu and saves the current state before switching
	 * to state 312.
	 */
	public static void gotoPaiHangBangOperation(int tuserID , int tPlayerID , String tName ) 
	{
		ncpOperateMenu.operateUserID=tuserID;
		ncpOperateMenu.operatePlayerID=tPlayerID;
		ncpOperateMenu.operateName=tName ;
		
		HintList = new String[]{"查看人物","家园","相册"};
		viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;
	}

	/**
	 * The back key returns to state 20 and frees the leaderboard resources.
	 */
	public static void keyPressedPaiHangBang(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				robotol_init.currentState = 20;
				releasePaiHangBang();
				break;
		}
	}

	public static ANI_MAP ani_vipUI =null;
	public static int currentVipLv, currentVipExp, nextVipExp, maxVipLv;
	public static Image img_vip_num_white, img_vip_num_red, img_vip_box;
	public static int vip_award_state = 0;//0 领取 1 已领取 2未领
	public static int offX1, offY1,text_y1, offX, offY,text_y;
	
	public static void gotoVIP() {
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_num_white = Tool.createImage(img_vip_num_white, "vip_num_white.png");
			img_vip_num_red = Tool.createImage(img_vip_num_red, "vip_num_red.png");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		offX1 =0 ;
		offY1=0;
		text_y1 = 0;
		// Coming back from state 644 keeps isW, so the popup that was open stays open. Every other
		// entry starts on the main panel.
		if (robotol_init.currentState != 644) {
			isW = 0;
		}
		gameCanvas.goBackAll(20);
		robotol_init.saveOldState();
		robotol_init.currentState = 610;
	}

	/**
	 * gameCanvas.imgSmallPack_X is loaded on entry but not cleared here.
	 */
	public static void releasedVIP() {
		ANI_MAP.release(ani_vipUI);
		ani_vipUI = null;
		img_vip_num_white = null;
		img_vip_num_red = null;
		img_vip_box = null;
	}

	public static void drawVIP() {
		try {
			// Reloads the assets if releasedVIP ran while this screen is still drawn.
			if (ani_vipUI == null) {
				ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
				img_vip_num_white = Tool.createImage(img_vip_num_white, "vip_num_white.png");
				img_vip_num_red = Tool.createImage(img_vip_num_red, "vip_num_red.png");
				img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
				gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			}

			int w = 500;
			int h = 310;
			int x = (gameShowManage.currentGShowWidth - w) / 2;
			int y = (gameShowManage.currentGShowHeight - h) / 2;
			// The panel is skipped only for the award list. With isW 2 the tip is drawn over the
			// panel.
			if(isW!=1){
			Tool.drawNpcKuang(x, y, w, h, null, true, false);
			Tool.myDrawRect(x + 8, y + 42, 484, 224, 83, 89, 95);

			Tool.g1.setColor(0x000000);
			Tool.g1.drawRect(x + 7 - 1, y + 40, 487, 256);

			int box_w = 393, box_h = 164;
			int box_x = x + 53, box_y = y + 91;
			Tool.tby_drawpicFlip(img_vip_box, box_x + box_w - 50, box_y, 50, 82, 1, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x + box_w - 50, box_y + 82, 50, 82, 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x, box_y + 82, 50, 82, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x , box_y, 50, 82, 3, 0, 0, Tool.MAKERGB(255, 0, 255));

			int size = (box_w - 50 * 2) / 10;
			for (int i = 0; i < size; i++) {
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + i * 10, box_y, 10, 82, 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + i * 10, box_y + 82, 10, 82, 2, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			// The 3 matches (393 - 100) % 10 = 3: 29 ten-pixel tiles cover 290 of the 293 middle
			// pixels, and this strip fills the last 3. Update it if box_w changes.
			if ((box_w - 50 * 2) % 10 != 0) {
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + box_w - 50 * 2 - 3, box_y, 3, 82, 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + box_w - 50 * 2 - 3, box_y + 82, 3, 82, 2, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}

			if (robotol_init.isDragIn(box_x, box_y + 8, box_w, 148) == 1 && isW == 0) {
				offX = robotol_init.mouse_off_x;
				// Drag distance counts double. The offset is relative to the position committed at
				// the last release.
				offY = text_y + robotol_init.mouse_off_y *2;
			}

			// When the pointer is released, the dragged offset is committed to text_y, so the next
			// drag continues from there.
			if (robotol_init.isPointDown == false) {
				if (text_y !=  offY)
					text_y =  offY;
			}
			
			int line_size = vip_intro_array.length;
			// Content height minus the 107-pixel visible area. With a 15-pixel row and 10 lines,
			// hei = 43, so offY is kept in [-43, 0]. When the content is shorter than the area,
			// both clamps leave offY at 0.
			int hei = (3 + GameFont.NUM_OF_DOTS) * line_size;
			hei-=107;
			if(offY < -hei){
				offY = -hei;
			}
			if(offY > 0){
				offY = 0;
			}
			int i1 = box_y + 8 + offY;

			int count = vip_award_bin.length;
			for (int i = 0; i < count; i++) {
				awardBin ab = (awardBin) vip_award_bin[i];
				// This label stays when the award has neither an item nor a monster.
				String str1 = "meiyou";
				if (ab.it != null) {
					int itemID = ab.it.itemID;
					String str = ITEM.getItemName(ab.it, ab.it.itemID);
					int len = str.length();
					String head = str.substring(0, 1);
					String end = str.substring(len - 1, len);

					int start = 0;
					int end1 = len;
					int fix_size = 5;
					// A leading "#" skips a 7-character prefix and a trailing "#" is dropped,
					// leaving at most 5 visible characters. With len 15 and both marks, start 7
					// and end1 12 give characters 7..11.
					if (head.equals("#")) {
						start += 7;
						fix_size += 7;
					}
					if (end.equals("#")) {
						end1--;
					}
					if (len > fix_size) {
						end1 = start + 5 > end1 ? end1 : start + 5;
						str1 = str.substring(start, end1);
					} else {
						str1 = str.substring(start, end1);
					}
					// Equippable items show their model for the player's sex. Without a model, the
					// main character is drawn instead.
					if (ITEM.isItemCanEquip(itemID) == 1) {
						String sss;
						if (gameCanvas.playerSex == 0) {
							sss = ITEM.getItemInfo(
									gameCanvas.itemType[ITEM.getItemType(ab.it.itemID)], ab.it.itemID).boymodle;
						} else {
							sss = ITEM.getItemInfo(
									gameCanvas.itemType[ITEM.getItemType(ab.it.itemID)], ab.it.itemID).girlmodle;
						}
						if (sss != null) {
							sss = shopScreen.getEquipModleStr(sss, ab.it);
							String modleAniPath = modleDo.getModleAniPath(sss);
							ANI_MAP equipAni = modleDo.getModleAni(modleAniPath);
							int[] modleIDArray = modleDo.getModleObjIDArray(sss);
							int actID = modleDo.getBaseObjActID(modleIDArray, 0);

							ANI_MAP.drawModleAni(equipAni, box_x + 65 + i * 131, box_y + box_h - 34, actID,
									gameCanvas.updateFrame % ANI_MAP.getActionFrames(equipAni, actID), 0,
									modleIDArray);
						} else {// 装备没有模型时画主角
							ANI_MAP tmpAni = gameCanvas.getMapManAni(teamManage.getRealMainMan());
							int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
							ANI_MAP.drawModleAni(tmpAni, box_x + 65 + i * 131, box_y + box_h - 34, actID,
									gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0,
									teamManage.getRealMainMan().manTypeObj.modleIDArray);
						}
					}

				}
				if (ab.m != null) {
					
					String str = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
					int len = str.length();
					String head = str.substring(0, 1);
					String end = str.substring(len - 1, len);

					int start = 0;
					int end1 = len;
					int fix_size = 5;
					if (head.equals("#")) {
						start += 7;
						fix_size += 7;
					}
					if (end.equals("#")) {
						end1--;
					}
					if (len > fix_size) {
						end1 = start + 5 > end1 ? end1 : start + 5;
						str1 = str.substring(start, end1);
					} else {
						str1 = str.substring(start, end1);
					}

					ANI_MAP aniCurrentMonster = MONSTER.getMonsterAni(ab.m.monsterAtt.monsterImgObj);
					ANI_MAP.draw(aniCurrentMonster, box_x + 65 + i * 131, box_y + box_h - 34, 0,
							gameCanvas.updateFrame / 3
							% ANI_MAP.getActionFrames(aniCurrentMonster, 0), 0);
				}
				Tool.drawChatInfomation(str1, box_x + 65 + i * 131 - Tool.getStringLenWithoutCol(str1) / 2, box_y
						+ box_h - 20, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
						Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
				// Slot i spans 131 pixels from box_x + i * 131. Its model and label are centred 65
				// pixels in.
				if (robotol_init.isPointIn(i * 131 + box_x, box_y, 131, box_h) == 1 && isW == 0) {
					soundManage.playHisMusic();
					currentAwardBin = ab;
					strArray = null;
					isW = 2;
					robotol_init.cleanPoint();
				}
			}
			// The header, buttons and popups below all draw from ani_vipUI.
			if (ani_vipUI == null)
				return;
			int[] off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 8, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 1, 8, 0, 0);

			Game.gg.setFont(Game.smallFont);
			Tool.drawChatInfomation(vip_show_str, x + (w - GameFont.stringWidth(vip_show_str)) / 2, y + 46,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, x
					+ (w - x + (w - GameFont.stringWidth(vip_show_str)) / 2) / 2, y + 46, w, 50, "e3ffb3");
			Game.gg.setFont(Game.font);

			ANI_MAP.draw(ani_vipUI, x + 14, y + 58, 7, 0, 0);
			gameCanvas.drawNumber2(currentVipLv, 0, x + 76, y + 66, img_vip_num_red, 13, 13);

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 2, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 69, 2, 0, 0);

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 1, 0);
			int exp_l = off[0];
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 69 + 3, 0, 0, exp_l, off[1], 1, 0, 0);

			int length = 0;
			{
				// length is the digit count of currentVipExp plus one. length1 is the digit count
				// of nextVipExp, at least 1. With 120 and 500 the row is (4 + 3 + 1) * 5 = 40
				// pixels wide and is centred.
				long temp = currentVipExp;
				while (temp > 0) {
					length++;
					temp /= 10;
				}
				length += 1;
			}
			int length1 = 0;
			{
				long temp = nextVipExp;
				while (temp > 0) {
					length1++;
					temp /= 10;
				}
				if (length1 == 0) {
					length1 = 1;
				}
			}

			int num_x = x + (w - (length + length1 + 1) * 5) / 2;
			int num_y = y + 72;
			gameCanvas.drawNumber3(currentVipExp, 0, num_x, num_y, img_vip_num_white, 5, 9);

			// Cell 10 of the white digit strip is drawn between the two numbers.
			Tool.cutImage(img_vip_num_white, num_x + length * 5 + 7, num_y, 5, 9, 10);
			gameCanvas.drawNumber3(nextVipExp, 0, num_x + (length + 1) * 5 + 7, num_y, img_vip_num_white, 5, 9);

			ANI_MAP.draw(ani_vipUI, x + 294 + 65, y + 60, 5, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 5, 0);
			if (robotol_init.isPointIn(x + 294 + 65, y + 60, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
				robotol_init.cleanPoint();
			}

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 3, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 216 + 48, 3, 0, 0);
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 216 + 48, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendAMessage(463);
				robotol_init.cleanPoint();
			}

			ANI_MAP.draw(ani_vipUI, x + 36, y + 142 + 15, 6, 0, 1);
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 6, 0);
			if (robotol_init.isPointIn(x, y + 135 + 15, 40, 50) == 1 && isW == 0) {
				soundManage.playHisMusic();
				// The level only browses between 1 and maxVipLv. It changes locally before the
				// level info request is sent.
				if (currentVipLv > 1) {
					currentVipLv--;
					robotol_init.saveOldState();
					netDeal.sendGET_VIP_LEVEL_INFO_OL(currentVipLv);

				}
				robotol_init.cleanPoint();
			}

			ANI_MAP.draw(ani_vipUI, x + 358 + 100, y + 142 + 15, 6, 0, 0);
			if (robotol_init.isPointIn(x + 353 + 100, y + 135 + 15, 40, 50) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (currentVipLv < maxVipLv) {
					currentVipLv++;
					robotol_init.saveOldState();
					netDeal.sendGET_VIP_LEVEL_INFO_OL(currentVipLv);

				} else {
					gameCanvas.addAutoHintInGame("VIP等级已至最高级");
				}
				robotol_init.cleanPoint();
			}

			// State 0 shows the animated claim button. Other states show frame 9 (state 2) or
			// frame 10 and open the award list, with its scroll reset.
			if (vip_award_state == 0) {
				ANI_MAP.draw(ani_vipUI, x + 55, y + 242 + 48, 0,
						gameCanvas.updateFrame / 2 % ANI_MAP.getActionFrames(ani_vipUI, 0), 0);

				if (robotol_init.isPointIn(x + 26, y + 218 + 48, 70, 37) == 1 && isW == 0) {
					soundManage.playHisMusic();
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(502, currentVipLv);
					robotol_init.cleanPoint();
				}
			} else {
				int id = 10;
				if (vip_award_state == 2) {
					id = 9;
				}
				ANI_MAP.draw(ani_vipUI, x + 55, y + 242 + 48, id, 0, 0);
				if (robotol_init.isPointIn(x + 26, y + 218 + 48, 70, 37) == 1 && isW == 0) {
					soundManage.playHisMusic();
					isW = 1;
					offX1 =0 ;
					offY1=0;
					text_y1 = 0;
					robotol_init.cleanPoint();
				}
			}
			}
			///////////////////////奖励的盒子
			if(isW==1){
				drawVIPbox(false,vip_award_array, x,y,w,h);	
			}	
			
			if(isW==2){
				int temp_w=Tool.getScreenWidth();
				int temp_h=Tool.getScreenHeight();
				// Game.screenWidth and Game.screenHeight are swapped to the game-show area while
				// the tips are drawn, then restored below.
				Game.screenWidth=gameShowManage.currentGShowWidth;
				Game.screenHeight=gameShowManage.currentGShowHeight;
				if(currentAwardBin.it!=null){
					String str =ITEM.getItemIntro(currentAwardBin.it);
					drawItemTips(str);
				}
				if(currentAwardBin.m!=null){
					w=184;
					h=170;
					x=(Tool.getScreenWidth()-w)/2;
					y=(Tool.getScreenHeight()-h)/2;
					
					if(currentAwardBin.awardType==15){
						drawShenXianTips(currentAwardBin.m,x,y,w,h);
					}else{
						mailModle.drawTips(null,currentAwardBin.m,x,y,w,h);
					}
					
				}
				// Any tap anywhere closes the tip. The cleanPoint when the tip opened keeps that
				// same tap from closing it in the same frame.
				if(robotol_init.isPointIn(0,0,Tool.getScreenWidth(),Tool.getScreenHeight())==1){
					soundManage.playHisMusic();
					isW=0;
					robotol_init.cleanPoint();
				}
				Game.screenWidth = temp_w;
				Game.screenHeight = temp_h;
			}
	
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	/**
	 * With isChongzhi the box is 394x262, centred on the screen, with a recharge button. Otherwise
	 * it is 281x161, placed inside the given panel.
	 */
	public static void drawVIPbox(boolean isChongzhi, String[] str, int x,int y ,int  w, int h){
		int box_w = 394;
		int box_h = 262;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;	
		int off_w = 113;	
		if(!isChongzhi){
			box_w = 281;
			box_h = 161;
			box_x = x + (w - box_w) / 2;
			box_y = y + 64;
			off_w = 0;
		}
		int kuang_h = 147;
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		if(isChongzhi){
			kuang_h=208;
			Tool.MyDrawRect2(box_x + 7, box_y + 7 +kuang_h, off_w + 267, 40, 0xd5d3bd);
		}
		Tool.MyDrawRect2(box_x + 7, box_y + 7, off_w + 267, kuang_h, 0x343e42);
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 12, 0, true);
		Tool.myDrawLine(box_x + (box_w - 257) / 2, box_y + 31, box_x + (box_w - 257) / 2 + 257, box_y + 30, 0x5e757e);
		
		if(!isChongzhi){
			String title="";
			switch(vip_award_state){
			case 0:
				title = "可领取礼包";
				break;
			case 1:
				title = "已领取礼包";
				break;
			case 2:
				title = "尚未领取礼包";
				break;
			}
			
			Tool.myDrawText(title, box_x + (box_w - GameFont.stringWidth(title)) / 2, box_y + 13, 213, 211, 189, 0, 0);
		}
		else{
			int [] off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 3, 0);
			ANI_MAP.draw(ani_vipUI, box_x + (box_w - off[0]) / 2, box_y+3, 3, 0, 0);
			
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 5, 0);
			ANI_MAP.draw(ani_vipUI, box_x + (box_w - off[0]) / 2, box_y + 120+100, 5, 0, 0);
			if (robotol_init.isPointIn((box_w - off[0]) / 2 + box_x, box_y + 120+100, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
				robotol_init.cleanPoint();
			}
		}
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 19 -gameCanvas.imgSmallPack_X.getWidth(), box_y + 7, 
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		if (robotol_init.isPointIn(box_x + box_w - 53, box_y, 53, 30) == 1) {
			soundManage.playHisMusic();
			// Outside state 610 the close button acts as the back key. Inside 610 it only hides
			// the box.
			if (robotol_init.currentState != 610) {
				robotol_init.keyPressed2(-7);
			}
			isW =0;
			robotol_init.cleanPoint();
			return;
		}
		{
		int tx = box_x + (box_w - 248) / 2;
		int text_h=107;
		if(isChongzhi){
			text_h=157;
		}
		if (robotol_init.isDragIn(box_x, box_y + 40, box_w, text_h) == 1) {
			offX1 = robotol_init.mouse_off_x;
			offY1 = text_y1 + robotol_init.mouse_off_y * 2;
		}

		if (robotol_init.isPointDown == false) {
			if (text_y1 != offY1)
				text_y1 = offY1;
		}
		
		int line_size = str.length;
		int hei = (3 + GameFont.NUM_OF_DOTS) * line_size;
		hei-=text_h;
		if(offY1 < -hei){
			offY1 = -hei;
		}
		if(offY1 > 0){
			offY1 = 0;
		}
		int sy = box_y + 40 + offY1;
		// The clip is reapplied after every line so each line stays within the text window.
		Tool.g1.setClip(box_x, box_y + 40, box_w, text_h);
		for (int i = 0; i < line_size; i++) {
			Tool.drawChatInfomation(str[i], tx, sy+ (3 + GameFont.NUM_OF_DOTS)*i, 
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, box_x, box_y + 40, box_w, text_h, "e3ffb3");
			Tool.g1.setClip(box_x, box_y + 40, box_w,text_h);
		}		
		}
		// Restores the full-screen clip that the text window narrowed.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
	}
	public static void keyPressedVIP(int keyCode) {
		switch (keyCode) {
		case -7:
			// With a popup open over state 610, back only closes the popup. Otherwise it leaves
			// the screen and frees its assets.
			if (isW != 0) {
				if (robotol_init.oldState == 610){
					isW = 0;
					break;
				}
			}
			robotol_init.goBack();
			releasedVIP();
			break;
		}
	}

	/**
	 * Unlike gotoVIP, this does not load the number images and enters state 646.
	 */
	public static void gotoVIP1() {
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		offX1 =0 ;
		offY1=0;
		text_y1 = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 646;
	}

	public static void releasedVIP1() {
		ANI_MAP.release(ani_vipUI);
		ani_vipUI = null;
		img_vip_box = null;
	}

	static int bx_sel = 0;

	public static void drawVIP1(){
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X= Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		drawVIPbox(true, vip_pay_array, 0, 0, 0, 0);
	}
	
	/**
	 * goBack runs before releasedVIP1 when key -7 is pressed.
	 */
	public static void keyPressedVIP1(int keyCode){
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			releasedVIP1();
			break;
		default:
			break;
		}
	}
	
	public static void gotoBaiXian() {
		initBaiXian();
		robotol_init.currentState = 611;
	}
	
	public static void initBaiXian() {
		// Loads everything only when ani_bxUI is null. releaseBaiXian sets it back to null, so the
		// next init reloads all assets and resets bx_sel, isW and isJinHua.
		if (ani_bxUI == null) {

			ani_suo = ANI_MAP.loadAni(ani_suo, "suo.ani");

			ani_bxUI = ANI_MAP.loadAni(ani_bxUI, "baixianUI.ani");
			ani_bxUI1 = ANI_MAP.loadAni(ani_bxUI1, "baixianUI1.ani");
			ani_bxUI2 = ANI_MAP.loadAni(ani_bxUI2, "baixianUI2.ani");
			ani_bxUI2_1 = ANI_MAP.loadAni(ani_bxUI2_1, "baixianUI2_1.ani");
			ani_bxUI3 = ANI_MAP.loadAni(ani_bxUI3, "baixianUI3.ani");
			ani_bxUI4 = ANI_MAP.loadAni(ani_bxUI4, "baixianUI4.ani");
			ani_bxDiKuang = ANI_MAP.loadAni(ani_bxDiKuang, "baixianKuang.ani");
			img_bxLev = Tool.createImage(img_bxLev, "baixianLevel.png");
			img_chooseAndtihuan = Tool.createImage(img_chooseAndtihuan, "chooseAndtihuan.png");
			img_shenxianLv = Tool.createImage(img_shenxianLv, "shenxian_lev.png");
			bx_sel = 0;
			aniSxTec = ANI_MAP.loadAni(aniSxTec, "sxTec.ani");
			img_vip_num_white= Tool.createImage(img_vip_num_white, "vip_num_white.png");
			img_sxTecKuang = Tool.createImage(img_sxTecKuang, "sxTecKuang.png");
			
			gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");

			isW = 0;
			isJinHua = 0;
		}
	}
	
	public static void releaseBaiXian() {
		ani_suo = null;
		
		img_sxTecKuang = null;
		aniSxTec = null;
		img_bxLev = null;
		ANI_MAP.release(ani_bxUI);
		ani_bxUI = null;
		ANI_MAP.release(ani_bxUI1);
		ani_bxUI1 = null;
		ANI_MAP.release(ani_bxUI2);
		ani_bxUI2 = null;
		ANI_MAP.release(ani_bxUI2_1);
		ani_bxUI2_1 = null;
		ANI_MAP.release(ani_bxUI4);
		ani_bxUI4 = null;
		ANI_MAP.release(ani_bxUI3);
		ani_bxUI3 = null;
		ANI_MAP.release(ani_bxDiKuang);
		ani_bxDiKuang = null;
		
		img_vip_num_white = null;
		
		gameCanvas.imgItemS = null;
		img_chooseAndtihuan = null;
		img_shenxianLv = null;
		gameCanvas.releaseTecImg();
	}

	/**
	 * Draws the shared frame, the four tab headers and the panel for the tab in bx_sel. Tabs and
	 * their click areas are 117 pixels apart starting at x 35, so tab 2 spans x 269 to 386.
	 */
	public static void drawBaiXian() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose,
				Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
							.getHeight());
		}
		
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI, 0, 0);
		ANI_MAP.draw(ani_bxUI, (Tool.getScreenWidth() - off[0]) / 2, 9, 0, 0, 0);
		int box_x = 22;
		int box_y = 40;
		int box_w = 488;
		int box_h = 264;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI, 9, 0);
		for (int i = 0; i < 4; i++) {
			int id = 9;
			// Selected tabs use background frame 10 and label frame i*2+1; the others use frame 9
			// and label i*2+2. For tab 2 that is label frame 5 or 6.
			int zi_id = i * 2 + 2;
			if (i == bx_sel) {
				id = 10;
				zi_id = i * 2 + 1;
			}
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI, zi_id, 0);
			ANI_MAP.draw(ani_bxUI, i * 117 + 35, 52, id, 0, 0);
			ANI_MAP.draw(ani_bxUI, i * 117 + 147, 52, id, 0, 1);
			ANI_MAP.draw(ani_bxUI, i * 117 + 35 + (112 - off1[0]) / 2,
					(off[1] - off1[1]) / 2 + 52, zi_id, 0, 0);
			// Clicks are ignored while isW is nonzero. Clicking the tab already shown only clears
			// the point, without a new request.
			if (robotol_init.isPointIn(i * 117 + 35, 52, 117, off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (bx_sel != i) {
					// isJinHua is cleared before switching so tab 1 opens on drawBXtwo, not
					// drawBXtwo_1.
					isJinHua = 0;
					doBaiXian(i);
				}
				robotol_init.cleanPoint();
			}
		}
		Tool.drawRecKuang(37, 83, 458, 207, 0);
		
		int col = 0x50323232;
		Tool.fillRect(Tool.g1, 40, 86, 452, 201, col);
		Tool.drawRecKuang(40, 86, 452, 201, 0);
		
		switch (bx_sel) {
		case 0:
			drawBXone(box_x, box_y, box_w, box_h);
			break;
		case 1:
			if (isJinHua == 0) {
				drawBXtwo(box_x, box_y, box_w, box_h);
						
			}else{
				drawBXtwo_1(box_x, box_y, box_w, box_h);
			}
			break;
		case 2:
			drawBXthree(box_x, box_y, box_w, box_h);
			break;
		case 3:
			drawBXfour(box_x, box_y, box_w, box_h);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Each tab saves the old state, then sends its own request. Tab 2 resets all three selections
	 * to -1, while tabs 1 and 3 set only myShenxianSel to 0.
	 */
	public static void doBaiXian(int sel) {
		switch (sel) {
		case 0:
			robotol_init.saveOldState();
			netDeal.sendAMessage(509);
			break;
		case 1:
			myShenxianSel = 0;
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			robotol_init.saveOldState();
			netDeal.sendAMessage(546);
			break;
		case 2:
			zxShenxianSel = -1;
			myShenxianSel = -1;
			tibuShenxianSel = -1;
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			robotol_init.saveOldState();
			netDeal.sendAMessage(518);
			break;
		case 3:
			myShenxianSel = 0;
			introRoll_y = 94;
			robotol_init.saveOldState();
			netDeal.sendAMessage(514);
			break;
		default:
			break;
		}

	}
	
	public static void drawBXone(int box_x, int box_y, int box_w, int box_h){
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 0, 0);
		for (int i = 0; i < 3; i++) {
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + i * 145, box_y + 48, 0, 0, 0);
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 1, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48 + 21, i + 1, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 4, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48 + 31, 4, 0, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + 87 + i * 145, box_y + 48 + 36, 9, 0,
					0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 14, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48, i + 14, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 11, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2 + i * 145, box_y
					+ 48 + 89, i + 11, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 5, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2 + i * 145, box_y
					+ 48 + 174, i + 5, 0, 0);
			// The hit area is the button frame i + 5 measured just above. off1 holds that frame's
			// size at this point.
			if (robotol_init.isPointIn(box_x + 27 + (off[0] - off1[0]) / 2 + i * 145,
					box_y + 48 + 174, off1[0], off1[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				shenxianSelID = i;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			int length = baixianLevel[i].length;
			// Level icons are 25 pixels wide with 16-pixel gaps, so the stride is 41. For example,
			// 3 icons span 3*25 + 2*16 = 107 pixels and are centred on the column.
			int lev_w = length * 25 + (length - 1) * 16;
			// Small font is set for this column's text and restored to the normal font at the end
			// of each pass.
			Game.gg.setFont(Game.smallFont);
			for (int j = 0; j < length; j++)
				Tool.cutImage(img_bxLev, box_x + 27 + (off[0] - lev_w) / 2 +i * 145 + j * 41, box_y + 48 + 107, 25, 25,
						baixianLevel[i][j]);
			
			if (bx_min[i] > 0) {
				String timeStr = Tool.getCoreTimeStr(bx_min[i]);
				// The time is centred against the width of this fixed sample string, so shorter
				// times stay centred in the same space.
				String tempStr = "23小时23分钟";
				int strWidth = GameFont.stringWidth(tempStr);
				int cW = GameFont.stringWidth(timeStr);
				Tool.myDrawText(timeStr, box_x + 45 + i * 145 + ((strWidth - cW) >> 1), box_y + 184, 0xa8fffc, 0);
				ANI_MAP.draw(ani_bxUI1, box_x + 112 + i * 145, box_y + 48 + 135, 8, 0, 0);
				ANI_MAP.draw(ani_bxUI1, box_x + 61 + i * 145, box_y + 48 + 153, 10, 0, 0);
				gameCanvas.drawNumber2(bx_coin[i], 0, box_x + 89 + i * 145, box_y + 48 + 159,img_vip_num_white,5,9);
			}else if(bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] > 1){
				Tool.myDrawText("今日剩余免费次数" + (bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] - bx_chouqianCount[i]) + "/" + bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i], box_x + 36 + i * 145, box_y + 188, 0xa8fffc, 0);
				if(bx_chouqianCount[i] == bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i]){
					ANI_MAP.draw(ani_bxUI1, box_x + 61 + i * 145, box_y + 48+ 153, 10, 0, 0);
					gameCanvas.drawNumber2(bx_coin[i], 0, box_x + 89 + i * 145, box_y
							+ 48 + 159,img_vip_num_white,5,9);
				}
			}else{
				Tool.myDrawText("本次供奉免费", box_x + 62 + i * 145, box_y + 188, 0xa8fffc, 0);
			}
			Game.gg.setFont(Game.font);
		}
		if (isW == 1) {
			drawShenXianHint();
		}
	}
	
	public static void drawBaiXianTime(int min, int x, int y){
		// min % 1440 / 60 gives the hour within a day, dropping whole days. For example 1500
		// minutes gives 1 hour and 0 minutes, drawn as 01:00. Values under 10 get a leading zero
		// digit 6 pixels to the left.
		int num = min % 1440 / 60;
		int X = x;
		int Y = y;
		if (num < 10) {
			gameCanvas.drawNumber2(0L, 0, X, Y, img_vip_num_white, 5, 9);
			gameCanvas.drawNumber2(num, 0, X + 6, Y, img_vip_num_white, 5, 9);
		} else
			gameCanvas.drawNumber2(num, 0, X, Y,img_vip_num_white,5,9);
		GameFont.drawString(Tool.g1, ":", X + 12, Y - 1, 0xffffff);
		num = min % 60;
		X += 20;
		if (num < 10){
			gameCanvas.drawNumber2(0L, 0, X, Y, img_vip_num_white, 5, 9);
			gameCanvas.drawNumber2(num, 0, X + 6, Y, img_vip_num_white, 5, 9);
		}
		else
			gameCanvas.drawNumber2(num, 0, X, Y,img_vip_num_white,5,9);
	}

// Draws the shenxian (immortal monster) panel: the monster list with its scroll bar,
// the selected monster's details, xianyuan and tec slots, and the sub-screens chosen by isW.
// Members used here but declared in other parts of the class:
//   public static void drawShenXianTecIntro()
//   public static void drawShenXianTecQiangHua()
//   public static void drawShenxianShuXing(int x, int y, MONSTER m)
//   public static void drawXianYuanList()
	public static byte isAddTec;// 是否要加装备天赋

	public static void drawBXtwo(int box_x, int box_y, int box_w, int box_h) {
		int bx = box_x + 15 + 3 + 8;
		int by = box_y + 43 + 3 + 7;

		Tool.drawRecKuang(bx, by, 191, 187, 0);

		final int onePageCount = 6;// 一页显示6个妖仙
		final int line_h = 144;// 盒子的高度

		int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// 鼠标按下
		if (robotol_init.isDragIn(bx + 7, by + 6, 160, 174) == 1
				&& isW == 0) {
			// While dragging, the offset follows the pointer from the value saved at the last
			// release. The release below commits it. The thumb uses the same pattern with
			// hk_text_y and hk_offY.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		if (robotol_init.isPointDown == false
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {// 鼠标抬起

			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(bx + 172, by + 23,
				gameCanvas.imgRoll_bz.getWidth(), 142) == 1
				&& isW == 0) {
			// 鼠标按下
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {// 拖动滚动条
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}

		}
		// A pointer y of 0 is treated as no press, which ends any thumb drag.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!(robotol_init.isPointDown) && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			// 鼠标抬起

			gameCanvas.hk_text_y = gameCanvas.hk_offY;

		}

		int temp_w = 0;
		if (count > onePageCount) {
			// Extra height of the whole list over the 174 px window, with rows 24 px high and 6 px
			// apart; for example 8 monsters give 8*24 + 7*6 - 174 = 60. Six rows fill exactly 174
			// px, so up to 6 leaves this at 0 and nothing can scroll.
			temp_w = count * 24 + (count - 1) * 6 - 174;
		}
		// The list moves by both the direct drag offset and the thumb offset. The thumb's travel
		// (line_h minus thumb height minus 2) is scaled onto temp_w pixels of list.
		int sx_y = by + 6 + gameCanvas.Sx_offY - (gameCanvas.hk_offY * temp_w)
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);// 根据滚轮计算当前y坐标
		// 防止拖过顶点
		if (sx_y < by + 6 - temp_w) {
			// The list has been pushed up past its last row. Pin it, then rebuild both saved
			// offsets from each other so the next drag starts from the pinned position. With
			// temp_w 0, both offsets reset to 0.
			sx_y = by + 6 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.hk_offY = 0;
				gameCanvas.Sx_offY = 0;

			}
			if (temp_w != 0) {

				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w)
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- (temp_w);
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// 防止拖过底点
		if (sx_y > by + 6) {
			// The list has been pulled down past its first row. Pin it and resync the offsets the
			// same way.
			sx_y = by + 6;
			if (temp_w != 0) {

				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w)
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}

		Tool.g1.setClip(bx + 7, by + 6, 160, 174);

		int startY = by + 6 - 24;
		int stopY = by + 6 + 174;
		int[] off;
		for (int i = 0; i < count; i++) {
			int rowY = sx_y + i * (24 + 6);
			// Only rows whose top lies between one row above the window and its bottom are drawn
			// or hit-tested. Rows go downward, so the first one below ends the loop.
			if (rowY < startY) {
				continue;
			} else if (rowY > stopY) {
				break;
			}
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(
					gameCanvas.shenXianMonsterVec, i);
			int col = 0x64323232;
			if (myShenxianSel == i) {
				col = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, bx + 7, (i * (24 + 6)) + sx_y, 160, 24, col);

			String str = MONSTER.getMonsterName(m.monsterID,
					m);
			int color = MONSTER
					.getMonsterColor(m.currentColorType);
			GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (i * (24 + 6))+ (24 - GameFont.getHeight())/2,
					color);

			if (m.isCanjinhua == 1) {// 可以进化的图标
				int[] off2 = ANI_MAP
						.getFrameWidthHeight(ani_bxUI2, 12, 0);
				ANI_MAP.draw(ani_bxUI2, bx + 78, sx_y
						+ (i * (24 + 6)) + (24 - off2[1])/2, 12, 0,0);
			}

			/** 绘制出战 取消出战 */
			int id = 13;
			if (m.isFight == 0) {// 出战
				id = 14;
			}

			int[] off2 = ANI_MAP.getFrameWidthHeight(
					ani_bxUI2, id, 0);
			ANI_MAP.draw(ani_bxUI2, bx + 122, sx_y
					+ (i * (24 + 6)) + (24 - off2[1])/2, id, 0, 0);

			// A first tap on a row selects it. A tap on the already selected row checks the evolve
			// icon and the fight icon. Both hit boxes use the width of the fight-icon frame held
			// in off2.
			if (robotol_init.isPointIn(bx + 7, sx_y + i
					* (24 + 6), 160, 24) == 1
					&& isW == 0) {
				soundManage.playHisMusic();

				if (myShenxianSel != i) {
					currentShenXian = m;
					myShenxianSel = i;
				} else {// 已经选择了妖仙
					
					if (currentShenXian.isCanjinhua == 1) {
						if(robotol_init.isPointIn(bx + 78, sx_y + i
									* (24 + 6), off2[0], 24) == 1){
							robotol_init.saveOldState();
							netDeal.sendAddChenghao2Ol(
										515, currentShenXian.monsterID);
							robotol_init.cleanPoint();
						}
					}

					if(robotol_init.isPointIn(bx + 122, sx_y + i
									* (24 + 6), off2[0], 24) == 1){
						robotol_init.saveOldState();
							int i1 = -1;
							// Sends the opposite of the current fight state: 0 becomes 1, anything
							// else becomes 0.
							if (m.isFight == 0) {
								i1 = (byte) 1;
							} else {
								i1 = (byte) 0;
							}
							currentBXindex = m.indexID;
							netDeal.sendSET_SHENXIAN_FIGHT_OL(currentBXindex,(byte)i1);
							robotol_init.cleanPoint();
						
					}
				}
				robotol_init.cleanPoint();
			}

			// The default selection is taken only when that row is reached here. A selected row
			// outside the window leaves currentShenXian null.
			if (currentShenXian == null
					&& myShenxianSel == i) {
				currentShenXian = m;
			}

		}

		if (count == 0) {
			String str = "暂无信息";
			GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (24 - GameFont.getHeight())/2,
					0xE3FFB3);
		}

		// 绘制滚动条
		// 箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171, by + 181
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);

		// 绘制滚动条中间的线
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 72, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22 + 72, 0,
				gameCanvas.imgRoll_line.getHeight() - 72,
				gameCanvas.imgRoll_line.getWidth(), 72, 0);

		if (count > onePageCount) {// 只有数目超过一页的时候才绘制滚动条的滚动块
			// Inverse of the scroll mapping. sx_y - by - 6 runs from 0 down to -temp_w, so the
			// thumb runs from by + 23 down by the full travel.
			gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - by - 6) / temp_w;

			Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk,
					0, 0, gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		bx = box_x + 224;
		by = box_y + 43 + 3 + 7;

		Tool.drawRecKuang(bx, by, 235, 187, 0);
		
		if(currentShenXian != null){
			//绘制底框背景
			ANI_MAP.draw(ani_bxDiKuang, bx + 6, by + 13,currentShenXian.currentColorType, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
			ANI_MAP.draw(tmpAni, bx + 6 + off[0]/2, by + 13 + 40,0,  gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
				
			// 绘制等级
			Tool.tby_drawpic(img_shenxianLv, bx + 1, by + 55, 0, 0,
					img_shenxianLv.getWidth(), img_shenxianLv.getHeight(), 0);
			
			Game.gg.setFont(Game.smallFont);
			GameFont.drawString(Tool.g1, ""+currentShenXian.level, bx + 21, by + 60, 0xE8FF63);
			if(!Tool.isStrNull(currentShenXian.shenxianTypeName)){
				GameFont.drawString(Tool.g1, currentShenXian.shenxianTypeName, bx + 37, by + 60, 0xffffff);
			}
			
			Game.gg.setFont(Game.font);

			drawShenxianShuXing(bx + 69, by + 4, currentShenXian);
		}
		
		ANI_MAP.draw(ani_bxUI2, bx + 2, by + 74, 15, 0, 0);
		// 绘制装备栏
		ANI_MAP.draw(ani_bxUI2, bx + 9, by + 134, 9, 0, 0);
		ANI_MAP.draw(ani_bxUI2, bx + 9, by + 161, 10, 0, 0);
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				Tool.tby_drawpic(gameCanvas.imgItemS, bx + 81 + j * 42, by + 129 + i * 28, 0, 0,
						gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
			}
		}
		
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 11, 0);
		if(currentShenXian != null){
			Game.gg.setFont(Game.smallFont);
			int size = currentShenXian.xyVec.size();
			
			if(size > 0){
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 3; j++) {
						ANI_MAP.draw(ani_bxUI2, bx + 46 + j *62, by + 79 + i * 23, 11,0, 0);
						int id = i * 3 + j;
						if(id < size){
							XianYuanInfo xyInfo =(XianYuanInfo)(currentShenXian.xyVec.elementAt(id));
							int col = 0xffffff;
							if(xyInfo.isOpen == 0){
								col = 0x92A0B8;
							}
							GameFont.drawString(Tool.g1, xyInfo.name, bx + 46 + j *62 + (off[0] - GameFont.stringWidth(xyInfo.name))/2, by + 79 + i * 23 + (off[1] - GameFont.getHeight())/2, col);
							if(robotol_init.isPointIn(bx + 46 + j *62, by + 79 + i * 23, off[0], off[1]) == 1
									&& isW == 0){
								soundManage.playHisMusic();
								robotol_init.saveOldState();
								netDeal.sendAddChenghao2Ol(512, currentShenXian.indexID);
								robotol_init.cleanPoint();
							}
						}
					}
				}
			}
			
			Game.gg.setFont(Game.font);
			
			size = currentShenXian.xiantianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec =MONSTER.getTecByID(currentShenXian, currentShenXian.xiantianTecIdArray[i]);
				Tool.drawTecImage(bx + 81 + i * 42 + (gameCanvas.imgItemS.getWidth() - 25)/2, by + 129 + (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID, tec.imgID, tec.frameImgID);
				if(robotol_init.isPointIn(bx + 81 + i * 42, by + 129 , gameCanvas.imgItemS.getWidth()
						, gameCanvas.imgItemS.getHeight()) == 1
						&& isW == 0){
					soundManage.playHisMusic();
					currentTec = tec;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(587,tec.tecID ,tec.tecLevel);// 显示天赋信息
					robotol_init.cleanPoint();
				}
			}

			size = currentShenXian.houtianTecIdArray.length;
			// The second tec row always shows 4 slots. Empty slots below tecBookEquipCount get the
			// animated lock and open the tec-book picker. Slots at or above it get the still lock
			// and go to slot purchase.
			for(int i=0;i<4;i++){
				MAN_MONSTER_TEC_OBJ tec =null;
				if(i<size){
					tec = MONSTER.getTecByID(currentShenXian, currentShenXian.houtianTecIdArray[i]);
				}
				if(tec == null){
					if(i < currentShenXian.tecBookEquipCount){
						// Dividing updateFrame by 2 plays the lock animation at half the frame
						// rate.
						ANI_MAP.draw(ani_suo, bx + 81 + i * 42 + 12, by + 129 + 28 + 12, 0, gameCanvas.updateFrame/2 % ANI_MAP.getActionFrames(ani_suo, 0), 0);
					}else{
						ANI_MAP.draw(ani_suo, bx + 81 + i * 42 + 12, by + 129 + 28 + 12, 1, 0, 0);
					}
				}else{
					Tool.drawTecImage(bx + 81 + i * 42 + (gameCanvas.imgItemS.getWidth() - 25)/2, by + 129 + 28 + (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID, tec.imgID, tec.frameImgID);
				}
				if(robotol_init.isPointIn(bx + 81 + i * 42, by + 129 + 28 , gameCanvas.imgItemS.getWidth()
						, gameCanvas.imgItemS.getHeight()) == 1
						&& isW == 0){
					soundManage.playHisMusic();
					if (tec == null) {
						if (i < currentShenXian.tecBookEquipCount) {// 装备天赋书
							gotoInsertOneTypeItem(39);
						}else{// 购买栏位
							isAddTec = 1;
							robotol_init.keyPressed2(-5);
						}
					}else{
						currentTec = tec;
						robotol_init.saveOldState();
						netDeal.sendMakeFriendAnswer(587,tec.tecID ,tec.tecLevel);// 显示天赋信息
					}
					robotol_init.cleanPoint();
				}
			}

		}

		// Sub-screens are drawn last so they sit on top. Every hit test above also requires isW ==
		// 0, so the panel ignores taps while one is open.
		if(isW == 1){
			drawXianYuanList();
		}else if(isW == 2){
			drawShenXianTecIntro();
		}else if(isW == 3){
			chatModule.drawInsertItem();
		}else if(isW == 4){
			drawShenXianTecQiangHua();
		}

	}

	public static void gotoInsertOneTypeItem(int itemType) {
		// isW 3 makes drawBXtwo show chatModule.drawInsertItem over the panel.
		isW = 3;
		chatModule.isW = 0;
		pack_sel = 0;
		shopScreen.currentSelItem = null;
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem,
				"wy_item.png");
		gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK,
				"wy_pakBack.ani");
		gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point,
				"ui_zi_point.png");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");

		// Setting this to null makes the check below always allocate a fresh array. Every slot
		// starts empty before the matching items are added.
		shopScreen.bagItemArray = null;
		int cCount = 0;

		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;

		if (shopScreen.bagItemArray == null) {
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}

		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			shopScreen.bagItemArray[j] = null;
		}

		T_Vector tempVec = T_Vector.vec_create();

		int count;
		count = Tool.getArrayCount(gameCanvas.itemVectors, 0);

		// 收集背包中指定类型的物品
		for (int i = 0; i < count; i++) {
			T_Vector itemVec1 = gameCanvas.itemVectors[i];

			int size1 = T_Vector.vec_getSize(itemVec1);

			for (int i1 = 0; i1 < size1; i1++) {
				ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec1, i1);

				// Items from every bag vector are gathered if their type matches. The resulting
				// order follows itemVectors, then the position within each vector.
				if (ITEM.getItemType(it.itemID) == itemType) {
					T_Vector.vec_addElement(tempVec, it);
				}
			}
		}

		shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);

		T_Vector.vec_removeAllElements(tempVec);

	}

	public static MONSTER currentShenXian;//当前神仙引用
	public static int tecCurrentLevel;//当前功法等级
	public static int tecNextExp;//下一级需要经验
	public static int tecCurrentExp;//当前经验
	public static MAN_MONSTER_TEC_OBJ currentTec;//当前功法
	public static byte[] tecSel;//技能标示
	public static Vector addTecBookVec;//功法添加列表
	public static String tecName;//功法名字
	public static T_Vector tecBookVec;//包功法列表
	public static String[] currentTecIntroArray;//功法说明串
	
	public static String[] tecIntroArray;//功法介绍串
	public static String[] nextTecIntroArray;//下一级功法说明串

	/**
	 * Draws the skill detail panel with a scrolling intro and remove and upgrade buttons.
	 */
	public static void drawShenXianTecIntro() {
		int w = 195, h = 268, x = 73, y = 27;
		Tool.drawSmallBox(x, y, w, h, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, 258-gameCanvas.imgSmallPack_X.getWidth(),37 , gameCanvas.imgSmallPack_X.getWidth(), 
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		// The close hit area is 10 px wider and taller than the image and starts at y rather than
		// the drawn 37. A click takes the same path as key code -7.
		if (robotol_init.isPointIn(258-gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}

		int aaa = 51;
		Tool.tby_drawpic(gameCanvas.imgItemS, 101, 51, 0,
				0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		Tool.drawTecImage((gameCanvas.imgItemS.getWidth() - 25) / 2 + 101,
				(gameCanvas.imgItemS.getHeight() - 25) / 2 + aaa, currentTec.imgTypeID,
				currentTec.imgID, currentTec.frameImgID);
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		GameFont.drawString(Tool.g1, tecName,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa, 
				0xffffff);
		int length = tecIntroArray.length;
		int onePageCount = 9;
		int size = length;
		
		//滚屏
		if (robotol_init.isDragIn(x, 83, w, (GameFont.getHeight() +2)*onePageCount) == 1) {
			gameCanvas.isScroll2 = true;
			// A drag moves the content by twice the pointer delta.
			gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
		}
		// Once the pointer is released, the committed offset catches up with the drag offset.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		// The scroll range is the text height beyond 8 lines. Example: with a font height of 16,
		// 12 lines give 18*12 - 18*8 = 72.
		int temp_w2 = (GameFont.getHeight() +2) * size - (GameFont.getHeight() +2) * 8;
		int tempw2 = temp_w2;
		
		if (gameCanvas.isScroll2 == true && Game.off_h != 0) {
			gameCanvas.Sx_offY2 += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
			}
		}
		int sx_y2 = gameCanvas.Sx_offY2 + 83 - gameCanvas.hk_offY2* tempw2 / 123;
		if (sx_y2 < 83 - tempw2) {
			sx_y2 = 83 - tempw2;
			if (tempw2 != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * tempw2 / 123 - tempw2;
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + tempw2) * 123 / tempw2;
			}
		}
		// When clamped at the top, y + 56 equals 83, the top of the intro clip.
		if (sx_y2 > 83) {
			sx_y2 = y + 56;
			if (tempw2 != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * tempw2 / 123;
				gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123 / tempw2;
			}
		}
		
		Tool.g1.setClip(x,83,w,(GameFont.getHeight() +2)*onePageCount);
		for (int i = 0; i < length; i++) {
			Tool.drawChatInfomation(tecIntroArray[i],
					88, (GameFont.getHeight() +2) * i + sx_y2, Tool
							.getScreenWidth(), Tool.getScreenHeight(),
					null, null, null, 88,
					(GameFont.getHeight() +2) * i + sx_y2, Tool.getScreenWidth(), Tool
							.getScreenHeight(), "ffffff");
		}
		// The clip is reset to the full screen so the buttons below are not cut off.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int[] off = ANI_MAP.getFrameWidthHeight(aniSxTec, 3, 0);
		ANI_MAP.draw(aniSxTec, 93, 251, 3, 0, 0);
		if (robotol_init.isPointIn(93, 251, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			//..先天功法不能摘除
			if(MONSTER.isXianTianTec(currentTec.tecID, currentShenXian)==1){
				//摘除先天
				gameCanvas.addAutoHintInGame("先天技能不能摘除");
			}else {
				//摘除功法
				robotol_init.saveOldState();
				netDeal.sendPUT_OFF_TECBOOK_OL( currentShenXian.indexID, currentTec.tecID);
			}
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 4, 0);
		ANI_MAP.draw(aniSxTec, 195, 251, 4, 0, 0);
		if (robotol_init.isPointIn(195, 251, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			//..先天功法不能强化,非自己的神仙
			if(MONSTER.isXianTianTec(currentTec.tecID, currentShenXian)==1&&isMyMonster(currentShenXian)==false){
				//先天技能
				gameCanvas.addAutoHintInGame("神仙先天技能目前不能强化");
			} else{
				robotol_init.saveOldState();
				netDeal.sendGET_TECBOOK_INFOLIST_OL(currentShenXian.indexID, currentTec.tecID);
			}
			robotol_init.cleanPoint();
		}		
	}
	
	/**
	 * Draws the upgrade panel with pending books and the exp bar, plus a scrollable book list for
	 * picking up to four books.
	 */
	public static void drawShenXianTecQiangHua(){
		int w = 195, h = 268, x = 73, y = 27;
		Tool.drawSmallBox(x, y, w, h, 0);
		
		int aaa = 51;
		Tool.tby_drawpic(gameCanvas.imgItemS, 101, 51, 0,
				0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		Tool.drawTecImage((gameCanvas.imgItemS.getWidth() - 25) / 2 + 101,
				(gameCanvas.imgItemS.getHeight() - 25) / 2 + aaa, currentTec.imgTypeID,
				currentTec.imgID, currentTec.frameImgID);
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		GameFont.drawString(Tool.g1, tecName,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa, 
				0xffffff);
		GameFont.drawString(Tool.g1,"等级："+ tecCurrentLevel,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa + 20, 
				0xffffff);
		int size = addTecBookVec.size();
		//计算经验
		int addTecExp = 0;
		// Four slots are always drawn, but only the first size of them hold a book. Clicking one
		// removes it and clears the matching tecSel flag, matched by item index.
		for ( int i = 0; i < 4; i++) {
			Tool.tby_drawpic(gameCanvas.imgItem, (i * 40 + 93), 211, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
			if(i < size){
				ITEM it = (ITEM) addTecBookVec.elementAt(i);
				gameCanvas.drawItemImage( it, it.itemID,(i * 40 + 93), 211);
				addTecExp+=getTecAddExp(it.index);
				if (robotol_init.isPointIn((i * 40 + 93), 211, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
					soundManage.playHisMusic();
					int ss =T_Vector.vec_getSize(tecBookVec);
					for (int k = 0; k < ss; k++) {
						ITEM it1 = (ITEM) T_Vector.vec_elementAt(tecBookVec, k);
						if (it.index == it1.index) {
							tecSel[k] = 0;
							break;
						}
					}
					addTecBookVec.removeElement(it);
					size = addTecBookVec.size();
					robotol_init.cleanPoint();
				}
			}
		}
		int x1 = x + (w - ANI_MAP.getFrameWidthHeight(aniSxTec, 1, 0)[0]) / 2;
		int y1 = y + 70;
		ANI_MAP.draw(aniSxTec, x1, y1, 1, 0, 0);
		
		int off[] = ANI_MAP.getFrameWidthHeight(aniSxTec, 0, 0);
		// The exp bar width scales the frame width by the current plus pending exp over
		// tecNextExp, which must be nonzero. Example: a 120 px frame with 30 current, 20 pending
		// and 100 needed gives 60 px.
		int len = off[0] * (tecCurrentExp+addTecExp) / tecNextExp;
		ANI_MAP.draw(aniSxTec, x1+1,98, 0, 0, len, -1, 0, 0, 0);
	
		String ss = tecCurrentExp +"#2D6841+"+ addTecExp+"#/"+tecNextExp;
		// The small font is used only for the exp text and is restored right after.
		Game.gg.setFont(Game.smallFont);
		// Centering uses the string width without colour markup.
		Tool.drawChatInfomation(ss,
				x1+1 + (off[0] - Tool.getStringLenWithoutCol(ss)) / 2,
				(off[1] - GameFont.getHeight()) / 2 + 100, Tool.getScreenWidth(),
				Tool.getScreenHeight(), null, null, null, x1+1+ (off[0] - GameFont.stringWidth(ss)) / 2,
				(off[1] - GameFont.getHeight()) / 2 + 100, Tool.getScreenWidth(), Tool
						.getScreenHeight(), "ffffff");
		Game.gg.setFont(Game.font);
		
		Tool.drawIntroBox(currentTecIntroArray, 0, 91, 130, 66, 75, 0,
				1, "7FB2BF");
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 8, 0);
		ANI_MAP.draw(aniSxTec, x + (w-off[0])/2, 129,
				8, 0, 0);
		Tool.drawIntroBox(nextTecIntroArray, 0, 185, 130, 66, 75, 0,
				1, "7FB2BF");
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 5, 0);
		ANI_MAP.draw(aniSxTec, 93, 251,
				5, 0, 0);
		if (robotol_init.isPointIn(93,251,off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			isW = 2;
			loadRoll2();
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 6, 0);
		ANI_MAP.draw(aniSxTec, 195, 251, 6, 0, 0);
		if (robotol_init.isPointIn(195,251,off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendADD_TECBOOK_EXP_OL( currentShenXian.indexID,currentTec.tecID);
			robotol_init.cleanPoint();
		}
		
		// The book list panel sits to the right of the skill panel.
		x = x + 124+73;
		Tool.drawSmallBox(x, y, w, h, 0);
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 2, 0);
		ANI_MAP.draw(aniSxTec, x + (w-off[0])/2, y+12, 2, 0, 0);
		size = tecBookVec.size();
		int length = size;
		
		if (robotol_init.isDragIn(x, 62, w, 218)==1) {
				gameCanvas.isScroll2= true;
				gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y*2;	
		}
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y ==0) {
			gameCanvas.isRoll2 = false;
		}
		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
				gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}		
		// Rows are 38 px tall with 12 px gaps, a 50 px pitch, minus the 218 px visible area.
		// Example: 6 books give 228 + 60 - 218 = 70 px of scroll range.
		int temp_w = (length)*38+(length-1)*12 - 218;
		int tempw = temp_w;
		if (gameCanvas.isScroll2 == true && Game.off_h != 0) {
			gameCanvas.Sx_offY2 += Game.off_h/5;
			// Game.off_h / 5 truncates to 0 for values from -4 to 4, so small flicks commit the
			// offset at once.
			if (Tool.ABS(Game.off_h/5) <= 0) {
					gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
			}
		}
		int sx_y = gameCanvas.Sx_offY2 + 62 - gameCanvas.hk_offY2*tempw/123;
		if (sx_y < 62 - tempw) {
			sx_y = 62 - tempw;
			// The tempw != 0 guard keeps the rescaling below from dividing by zero when the
			// content exactly fits.
			if (tempw != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*tempw/123 - tempw;
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + tempw)*123/tempw;
			}
		}
		// When clamped at the top, y + 35 equals 62, the top of the list clip.
		if (sx_y > 62 ) {
			sx_y = y + 35;
			if (tempw != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*tempw/123;
				gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123/tempw;
			}
		}
		int sx_x = x + 19;

		Tool.g1.setClip(x,62,w,218);
		for (int i = 0; i < size; i++
				 ) {

			ITEM it =(ITEM) T_Vector.vec_elementAt(tecBookVec, i);
			// Null entries are skipped but keep their 50 px row, leaving a gap.
			if(null == it){
				continue;
			}
				int col = 0xdc323232;

				Tool.fillRect(Tool.g1, sx_x, ((sx_y + (i * 50))), 157, 38, col);
				
				gameCanvas.drawItemImage(it,it.itemID,
						296, (sx_y + (i * 50) + 3));
				// The list clip is set again before each draw so rows stay inside the list area.
				Tool.g1.setClip(x,62,w,218);
				String name = ITEM.getItemName(it, it.itemID);
				Tool.drawChatInfomation(name
						, 331,
						(sx_y + (i * 50) + ((38 - GameFont.getHeight()) / 2)),
						Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
						null, 331, (sx_y + (i * 50)
								+ ((38 - GameFont.getHeight()) / 2)), Tool.getScreenWidth(),
						Tool.getScreenHeight(), "e3ffb3");
				Tool.g1.setClip(x,62,w,218);
				// tecSel is indexed in parallel with tecBookVec, so it must be at least as long as
				// the list.
				if(tecSel[i]==1){
					ANI_MAP.draw(aniSxTec, 284, (sx_y + (i * 50)-5), 7, 0, 0);
				}
				Tool.g1.setClip(x,62,w,218);
				if (robotol_init.isPointIn(sx_x, sx_y + (i * 50), (157), (38)) == 1) {
					soundManage.playHisMusic();
					if(tecSel[i]==0){
						int s = addTecBookVec.size();
						// At most four books can be selected, matching the four slots drawn above.
						if(s<4){
							tecSel[i]=1;
							addTecBookVec.addElement(it);
						}else{
							gameCanvas.addAutoHintInGame("槽位已满");
						}
					}else{
						tecSel[i]=0;
						addTecBookVec.removeElement(it);
					}
					
					robotol_init.cleanPoint();
				}

		}

		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
	}

	/**
	 * Returns the first row whose column 0 equals id, or null when array is null or no row
	 * matches. Every row must hold at least one element.
	 */
	static int[] getAttArrayByID(int[][] array, int id) {
		int[] attInfo = null;
		if (array == null) {
			return attInfo;
		}
		for (int i = 0; i < array.length; i++) {
			if (id == array[i][0]) {
				attInfo = array[i];
				break;
			}
		}
		return attInfo;
	}

/**
 * Static drawing and touch handling for the shenxian panels. All state is static, so only one
 * panel state exists at a time.
 */
    static ANI_MAP ani_bxUI2,ani_bxUI2_1,ani_bxDiKuang;

    /**
     * Called every frame. It draws the scrollable bxCaiLiaoVec list on the left and the details of
     * currentJinHuaShenXian on the right. It reads and updates the shared scroll state in
     * gameCanvas.
     */
    public static void drawBXtwo_1(int box_x, int box_y, int box_w, int box_h) {
        int bx, by, kd_w, kd_h;
        int temp_w;
        int count;
        bx = box_x + 15 + 3 +8;;
        by = box_y + 43 + 3 +7;;
        kd_w = 191;        kd_h = 187;
        Tool.drawRecKuang(bx, by, kd_w, kd_h, 0);
        int onePageCount=6;//最多同时展示人数
        int line_h = 144;
        // Thumb travel along the 144 px track. A 20 px thumb gives 144 - 20 - 2 = 122.
        int tiaoks = line_h - gameCanvas.imgRoll_bz.getHeight() - 2;
        count = bxCaiLiaoVec.size();
        if (robotol_init.isDragIn(bx + 7, by + 6, 160, 174) == 1) {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }
        // On release, commit the drag offset so that the next drag continues from it.
        if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }
        //拖动滚动框
        if (robotol_init.isDragIn(bx + 172, by + 23, gameCanvas.imgRoll_bz.getWidth(), 142) == 1) {
            // A thumb drag starts only if the press began inside the thumb, using roll_hk from the
            // previous frame.
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight()) {
                gameCanvas.isRoll = true;
            }
            if (gameCanvas.isRoll) {
                gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }
        }
        // A mouse_init_y of 0 is taken as no active press, so the thumb drag ends.
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll = false;
        }
        if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
            gameCanvas.hk_text_y = gameCanvas.hk_offY;
        }
        temp_w = 0;
        if (count > onePageCount) {
            // Hidden content height: rows are 24 px tall with a 6 px gap, and the viewport is 174
            // px. Six rows take 6*24 + 5*6 = 174, so they fit exactly. Eight rows give 192 + 42 -
            // 174 = 60.
            temp_w = count * 24 + (count - 1) * 6  - 174 ;
        } else {
            temp_w = 0;
        }
        // The list's y combines the finger drag (Sx_offY) with the scrollbar thumb offset, scaled
        // from track travel to content overflow. Example: with temp_w 60, tiaoks 122 and hk_offY
        // 61, the list moves up 30 px.
        int sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (tiaoks);
        // Clamp at the bottom, then rewrite Sx_text_y and hk_offY so that drag, thumb and list
        // agree again. Integer division makes this approximate.
        if (sx_y < by + 6 - temp_w) {
            sx_y = by + 6 - temp_w;
            if (count <= onePageCount) {
                gameCanvas.Sx_offY = 0;
                gameCanvas.hk_offY = 0;
            }
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (tiaoks) - temp_w;
                gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (tiaoks) / temp_w;
            }
        }
        // Clamp at the top, resynchronising the offsets the same way.
        if (sx_y > by + 6) {
            sx_y = by + 6;
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (tiaoks);
                gameCanvas.hk_offY = gameCanvas.Sx_offY * (tiaoks) / temp_w;
            }
        }
        // Restrict drawing to the 160x174 list viewport so that scrolled rows outside it are
        // hidden. The clip is reset after the scrollbar is drawn.
        Tool.g1.setClip(bx + 7, by + 6, 160, 174);
        //绘制
        int col;
        int[] off ;
        for (int i = 0; i < count; i++) {
            MONSTER m = (MONSTER) bxCaiLiaoVec.elementAt(i);
            //背景
            col = 0x64323232;
            if (myShenxianSel == i) {
            col = 0x64ff0000;
            }
            Tool.fillRect(Tool.g1, bx + 7, sx_y + i * 30, 160, 24, col);
            //名称
            String str = MONSTER.getMonsterName(m.monsterID, m);
            col = MONSTER.getMonsterColor(m.currentColorType);
            GameFont.drawString(Tool.g1, str, bx + 9, sx_y + i * 30 + (24 - GameFont.getHeight()) / 2, col);
            //炼炁
            int id = 21;
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, id, 0);
            ANI_MAP.draw(ani_bxUI2_1, bx + 122, sx_y + i * 30 + (24 - off[1]) / 2, id, 0, 0);
            //选中
            if (robotol_init.isPointIn(bx + 7, sx_y + i * 30, 160, 24) == 1 && isW == 0) {
                soundManage.playHisMusic();
                if(myShenxianSel != i){
                    currentShenXian = m;
                    myShenxianSel = i;
                }else if (robotol_init.isPointIn(bx + 122, sx_y + i * 30, off[0], 24) == 1) {
                    currentShenXian = m;
                    robotol_init.keyPressed2(-5);
                    robotol_init.cleanPoint();
                }
                robotol_init.cleanPoint();
            }
        }
        // Placeholder text is shown when the list is empty.
        if (count == 0) {
            String str = "暂无信息";
            GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (24 - GameFont.getHeight()) / 2, 0xe3ffb3);
        }
        //方向键
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
                gameCanvas.imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
                bx + 171, by + 181 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
                gameCanvas.imgRoll_jt_down.getHeight(), 0);
        //轨道
        Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22, 0, 0, gameCanvas.imgRoll_line.getWidth(), 72, 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22 +72,
        0, gameCanvas.imgRoll_line.getHeight() - 72, gameCanvas.imgRoll_line.getWidth(), 72, 0);
        //滚动块
        if (count > onePageCount) {
            // Inverse of the list mapping: the thumb top is by+23 at scroll 0. Example: sx_y =
            // by+6-30 with tiaoks 122 and temp_w 60 puts the thumb at by+23+61.
            gameCanvas.roll_hk = by + 23 - tiaoks * (sx_y - by - 6) / temp_w;
            Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk, 0, 0,
                    gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
        }
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
        
        //右侧详细信息
        bx = box_x + 224;
        by = box_y + 43 + 3 +7;
        kd_w = 235;        kd_h = 187;
        Tool.drawRecKuang(bx, by, kd_w, kd_h, 0);
        ANI_MAP.draw(ani_bxDiKuang, bx+6,by+13, currentJinHuaShenXian.currentColorType, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentJinHuaShenXian.currentColorType, 0);
        if(currentJinHuaShenXian != null){
        ANI_MAP tmpAni = MONSTER.getMonsterAni(currentJinHuaShenXian.monsterAtt.monsterImgObj);
        ANI_MAP.draw(tmpAni, bx+6 + off[0] /2, by+13 + 40,0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
        }
        //品级
        for(int i=0;i<2;i++){
            ANI_MAP.draw(ani_bxUI2_1, bx+79-10, by+13+i*19, i, 0, 0);
        }
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 0, 0);
        col = MONSTER.getMonsterColor(currentJinHuaShenXian.currentColorType);
        GameFont.drawString(Tool.g1, MONSTER.getMonsterColorLevel(currentJinHuaShenXian.currentColorType), bx+79-10+off[0]+4, by+13 + (off[1]-GameFont.getHeight())/2, col);
        // Levels are stored 0-based and shown 1-based, so level 0 is drawn as 1.
        gameCanvas.drawNumber2(1+currentJinHuaShenXian.currentColorLevel ,0,
            bx+79-10+off[0]+4 +15, by+13 + (off[1]-9)/2, img_vip_num_white, 5, 9);
            GameFont.drawString(Tool.g1, "级", bx+79-10+off[0]+4 +15 +7,by+13 + (off[1]-GameFont.getHeight())/2, col);
        //经验进度
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 23, 0);
            ANI_MAP.draw(ani_bxUI2_1, bx+130, by+31, 23, 0, 0);
            int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 22, 0);
            // The bar width is proportional to exp. A 100 px bar with exp 30 of 120 draws 25 px.
            // nextColorExp must be non-zero.
            int jinduL = off1[0]*currentJinHuaShenXian.currentColorExp/currentJinHuaShenXian.nextColorExp;
            ANI_MAP.draw(ani_bxUI2_1,bx+130+(off[0]-off1[0])/2 ,by+32+(off[1]-off1[1])/2, 0, 0, jinduL, -1, 22, 0, 0);
            int currentJD = currentJinHuaShenXian.currentColorExp;
            int length = 0;
            // Counts decimal digits to place the separator after the current value. Exp 345 gives
            // 3, then 4 after the increment, so the separator sits 27 px right of the number start
            // and the next value sits 32 px right. Exp 0 gives length 1.
            while (currentJD > 0) {
                    currentJD = currentJD / 10;
                    length++;
                }
            length ++;
            gameCanvas.drawNumber3(currentJinHuaShenXian.currentColorExp, 0, bx+130+20,
            by+32+(off[1]-9)/2, img_vip_num_white, 5, 9);
            Tool.cutImage(img_vip_num_white, bx+130+20+length*5+7, by+32+(off[1]-9)/2, 5, 9, 10);
            gameCanvas.drawNumber3(currentJinHuaShenXian.nextColorExp, 0, bx+130+20+(length+1)*5+7,
            by+32+(off[1]-9)/2, img_vip_num_white, 5, 9);
            //属性
        for(int i=0;i<7;i++){
            int id = i + 3;
            int x ,y;
            if(i<6){
                x = bx+5;
                y = by+71 + i*19;
            }else{
                x = bx+5 +51;
                y = by+71 + (i-1)*19;
            }
            // Non-physical monsters use frame 10 here, and attID 104 below. Both choices must stay
            // keyed on isPhysic together.
            if(i==2 && currentJinHuaShenXian !=null &&currentJinHuaShenXian.isPhysic==0){
                id = i + 3 +5;
            }
            ANI_MAP.draw(ani_bxUI2_1, x, y, id, 0, 0);
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, id, 0);
            int attID = 0;
            switch(i){
                case 0:
                    attID = 100;
                break;
                case 1:
                    attID = 101;
                break;
                case 2:
                    attID = (currentJinHuaShenXian.isPhysic==1) ? 102 : 104;
                break;
                case 3:
                    attID = 106;
                break;
                case 4:
                    attID = 107;
                break;
                case 5:
                    attID = 109;
                break;
                case 6:
                    attID = 110;
                break;
            }
                gameCanvas.drawNumber2(getAttArrayByID(currentJinHuaShenXian.myAttArray, attID)[2],
                    0, off[0]+x-4, y+4, img_vip_num_white, 5, 9);
             if(targetAttArray!=null){
                // The post-evolution column uses the same frame id offset by 8 and reads column
                // [1] of targetAttArray. The current value reads column [2].
                ANI_MAP.draw(ani_bxUI2_1, x+ 124, y, id+8, 0, 0);
                gameCanvas.drawNumber2(getAttArrayByID(targetAttArray, attID)[1],
                    0, x+124+off[0]-4, y+4, img_vip_num_white, 5, 9);
            }
        }
        if(targetAttArray!=null){
            ANI_MAP.draw(ani_bxUI2_1, bx+100, by+109, 20, 0, 0);
        }
        
    }
    /**
     * Null hides the post-evolution column and the arrow frame.
     */
    static int[][] targetAttArray = null;//进化后属性
    public static void drawShenxianShuXing(int x,int y,MONSTER m){
        int w = 19;
        int life = 0,magic = 0,phyAtt = 0,magAtt = 0,
                phyF = 0,baoJi =0,magF = 0,speed = 0,
                pinji = 0;
        int col = 0xffffff;
        if(m != null){
            col = MONSTER.getMonsterColor(m.currentColorType);
            pinji = 1+m.currentColorLevel;
            int size = m.myAttArray.length;
            // Ids not present leave their value at 0. If an id repeats, the last entry wins.
            for(int i=0;i<size;i++){
                if(m.myAttArray[i][0]==100) life = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==101) magic = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==102) phyAtt = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==104) magAtt = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==106) phyF = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==107) magF = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==109) baoJi = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==110) speed = m.myAttArray[i][2];
            }
        }
        //生命
        ANI_MAP.draw(ani_bxUI2, x, y, 0, 0, 0);
        int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 0, 0);
        gameCanvas.drawNumber2(life ,0, off[0]+x+2, y+4, img_vip_num_white, 5, 9);
        //法力
        ANI_MAP.draw(ani_bxUI2, x+95, y, 1, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 1, 0);
        gameCanvas.drawNumber2(magic,0, x+95+off[0]+2, y+4, img_vip_num_white, 5, 9);
        //物攻或法攻
        if(m.isPhysic == 1){
            ANI_MAP.draw(ani_bxUI2, x, y+w, 2, 0, 0);
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 2, 0);
            gameCanvas.drawNumber2(phyAtt, 0, off[0]+x+2,y+w+4, img_vip_num_white, 5, 9);
        }else{
            ANI_MAP.draw(ani_bxUI2, x, y+w, 5, 0, 0);
            int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 5, 0);
            gameCanvas.drawNumber2(magAtt, 0, off1[0]+x+2, y+w+4, img_vip_num_white, 5, 9);
        }
        //品级
        ANI_MAP.draw(ani_bxUI2, x+95, y+w, 6, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 6, 0);
        gameCanvas.drawNumber2(pinji,0, x+95+off[0]+2+15, y+w+4, img_vip_num_white, 5, 9);
        GameFont.drawString(Tool.g1, MONSTER.getMonsterColorLevel(m.currentColorType), x+95+off[0]+2, y+w+2, col);
        GameFont.drawString(Tool.g1, "级", x+95+off[0]+2+15+7, y+w+2, col);
        //物防
        ANI_MAP.draw(ani_bxUI2, x, y+w*2, 3, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 3, 0);
        gameCanvas.drawNumber2(phyF, 0, off[0]+x+2,y+w*2+4, img_vip_num_white, 5, 9);
        //暴击
        ANI_MAP.draw(ani_bxUI2, x+95, y+w*2, 7, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 7, 0);
        gameCanvas.drawNumber2(baoJi, 0, x+95+off[0]+2,y+w*2+4, img_vip_num_white, 5, 9);
        //术法防御
        ANI_MAP.draw(ani_bxUI2,x, y+w*3, 4, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 4, 0);
        gameCanvas.drawNumber2(magF, 0, off[0]+x+2,y+w*3+4, img_vip_num_white, 5, 9);
        //速度
        ANI_MAP.draw(ani_bxUI2, x+95, y+w*3, 8, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 8, 0);
        gameCanvas.drawNumber2(speed, 0, x+95+off[0]+2,y+w*3+4, img_vip_num_white, 5, 9);

    }

    public static String[] xyIntroList;//仙缘列表
    public static int shenxianIntroRoll_y;//自动滚动
    public static int xianyuanList_sel;//仙缘列表选中
    //显示仙缘列表
    public static void drawXianYuanList(){
        int box_w = 312;
        int box_h = 279;
        
        // Centre the box. An 800 px wide screen gives (800 - 312) / 2 = 244.
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;
        Tool.drawNpcKuang(box_x, box_y, box_w, box_h, "仙缘介绍", true, true);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(box_x + 8,box_y +42-2, 295,225);
        Tool.g1.drawLine(box_x + 8,box_y +42-2 + 79, box_x + 8 + 295,box_y +42-2 + 79);
        //神兽展示 52, 62, 66
        Tool.myDrawRect(box_x + 10, box_y+42, 292, 76, 52, 62, 66);
        int[] off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
        ANI_MAP.draw(ani_bxDiKuang, box_x+19,(box_y+42) + (76-off[1])/2, currentShenXian.currentColorType, 0, 0);
        ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
        ANI_MAP.draw(tmpAni, box_x+19 + off[0] /2, (box_y+42) + (76-off[1])/2 + 40,0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
        String str = MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian);
        int col = MONSTER.getMonsterColor(currentShenXian.currentColorType);
        // Clear the clip so that the name below the frame is not cut off.
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
        GameFont.drawString(Tool.g1, str, box_x+19 + (off[0]-GameFont.stringWidth(str))/2, (box_y+42) + (76-off[1])/2 +off[1] -4, col);
        
        //滚动信息
        Tool.myDrawRect(box_x + 10 + 80, box_y+42 +8, 202, 59, 83, 89, 95);
        int count = shenxianIntroArray.length;
        Tool.g1.setClip(box_x + 10 + 80, box_y+42 +8, 202, 59);
        // The intro uses the small font, and the default font is restored after the loop.
        Game.gg.setFont(Game.smallFont);
        for (int i = 0; i < count; i++) {
           Tool.drawChatInfomation(shenxianIntroArray[i],
                box_x + 10 +80 +(202-GameFont.stringWidth(shenxianIntroArray[i]))/2,
                box_y+42 +8 + 5+ shenxianIntroRoll_y + robotol_init.tby_font_h * i,
                Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 
               box_x + 10 + 80, box_y+42 +8, 202, 59, "e3ffb3");
        }
        Game.gg.setFont(Game.font);
        // Auto-scroll only when there are more than 3 lines. The text moves up 3 px per frame
        // until it passes -59, then restarts at 59, below the 59 px box.
        if(count>3){
            if(shenxianIntroRoll_y>-59)shenxianIntroRoll_y-=3;
            else shenxianIntroRoll_y = 59;
        }
        //仙缘列表
        Tool.g1.setClip(box_x + 10, 0, 292, Tool.getScreenHeight());
        count = xyIntroList.length;
        Game.gg.setFont(Game.smallFont);
        // Always six rows. Text appears only for existing entries, and entries past the sixth are
        // never shown. The separator is drawn under the first five rows only.
        for (int i = 0; i < 6; i++) {
            //背景
            col = 0x53595f;
            if (xianyuanList_sel == i) {
                col = 0xa2a08d;
            }
            Tool.MyDrawRect2(box_x+10, box_y+42+79 +i*24, 292, 23, col);
            if (i < 5) {
                Tool.myDrawLine(box_x+9+1,(box_y+42+79 +23)+i*24,
                        box_x+9+293-1,(box_y+42+79 +23)+i*24, 0x343e42);
            }
            //文字
            if(i<count)
                Tool.drawRollLineText(box_x+10, box_y+42+79 +(23-GameFont.getHeight())/2 +i*24,292, xyIntroList[i]);
            //选中
            if (robotol_init.isPointIn(box_x+10, box_y + 42 +79+ i * 24 , 292, 23) == 1) {
               soundManage.playHisMusic();
                xianyuanList_sel = i;
            }
        }
        Game.gg.setFont(Game.font);
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
    }

	public static void drawShenXianHint(){
		int box_w = 270;
		int box_h = 279;
		// Centre the 270x279 panel on screen; all later positions are offsets from box_x and
		// box_y.
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;

		Tool.drawNpcKuang(box_x, box_y, box_w, box_h, "仙缘介绍", true, true);
		Tool.g1.setColor(0x0);
		Tool.g1.drawRect(box_x + 8, box_y + 40, 253, 225);
		Tool.myDrawRect(box_x + 10, box_y + 42, 250, 222, 0x34, 0x3e, 0x42);//画背景

		int mon_h = 76;
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
		// Centre the frame vertically in the 76-px portrait strip; the level badge and name below
		// are placed from the same offset.
		ANI_MAP.draw(ani_bxDiKuang, box_x + 19, box_y + 42 + (mon_h - off[1]) / 2, currentShenXian.currentColorType, 0, 0);
		ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
		// The frame index cycles with updateFrame, so the portrait animates in a loop.
		ANI_MAP.draw(tmpAni, box_x + 19 + off[0]/2, box_y + 42 + (mon_h - off[1]) / 2 + 40, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
		Tool.tby_drawpic(img_shenxianLv, box_x + 19 - 4, box_y + 42 + (mon_h - off[1]) / 2 + off[1], 0, 0,img_shenxianLv.getWidth(), img_shenxianLv.getHeight(), 0);
		Game.gg.setFont(Game.smallFont);
		GameFont.drawString(Tool.g1, currentShenXian.level+"", box_x + 19 - 4 + 20, box_y + 42 + (mon_h - off[1]) / 2 +off[1] + 5, 0xe8ff63);
		if(!Tool.isStrNull(currentShenXian.shenxianTypeName)){
			GameFont.drawString(Tool.g1, currentShenXian.shenxianTypeName, box_x + 19 - 4 + 36, box_y + 42 + (mon_h - off[1]) / 2 +off[1] + 5, 0xffffff);
		}

		Game.gg.setFont(Game.font);
		String str = MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian);
		int color = MONSTER.getMonsterColor(currentShenXian.currentColorType);
		GameFont.drawString(Tool.g1, str, box_x + 19 + (off[0] - GameFont.stringWidth(str)) / 2, box_y + 42 + (mon_h - off[1]) / 2 + off[1] + 17, color);

		drawShenxianShuXing(box_x + 19 + off[0] + 10, box_y + 42 + 10, currentShenXian);

		//静态信息
		ANI_MAP.draw(ani_bxUI2, box_x + 2 + 6	, box_y+74+75, 15, 0, 0);// 灵根
		ANI_MAP.draw(ani_bxUI2, box_x + 9 + 6	, box_y+134+75, 9, 0, 0);// 先天
		ANI_MAP.draw(ani_bxUI2, box_x + 9 + 6	, box_y+161+75, 10, 0, 0);// 后天

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				Tool.tby_drawpic(gameCanvas.imgItemS, box_x + 81 + 6 + j * 42, box_y +129+75+ i * 28, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
			}

		}
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 11, 0);
		
		if(currentShenXian!=null){
			
			Game.gg.setFont(Game.smallFont);
			// Up to six slots in a 2x3 grid are drawn; entries past index 5 are not shown. Entries
			// with isOpen 0 are greyed.
			int size = currentShenXian.xyVec.size();
			if (size > 0) {
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 3; j++) {
						ANI_MAP.draw(ani_bxUI2, box_x + 46 + 6 + j * 62, box_y +79+75+ i * 23, 11, 0, 0);
						int id = i*3+j;
						if(id<size){
							XianYuanInfo xyInfo = (XianYuanInfo)currentShenXian.xyVec.elementAt(id);
							int col = 0xffffff;
							if(xyInfo.isOpen==0){
								col = 0x92a0b8;
							}
							GameFont.drawString(Tool.g1, xyInfo.name, box_x + 46  + 6 + j * 62 + (off[0] - GameFont.stringWidth(xyInfo.name))/2, box_y +79+75+ i * 23+(off[1]-GameFont.getHeight())/2, col);
						}
					}
				}
			}
			Game.gg.setFont(Game.font);
			
			// One icon per skill id at 42-px spacing, over the four slot frames drawn above.
			size=currentShenXian.xiantianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec = MONSTER.getTecByID(currentShenXian,currentShenXian.xiantianTecIdArray[i]);
				Tool.drawTecImage(box_x + 81 + 6 + i * 42+(gameCanvas.imgItemS.getWidth()-25)/2, box_y +129+75+ (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID,tec.imgID,tec.frameImgID);
				// A tap on the icon sets currentTec and shows its intro, except in state 648.
				// cleanPoint consumes the tap so it fires once.
				if(robotol_init.isPointIn(box_x + 81 + 6 + i * 42, box_y +129+75, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight())==1){ //添加鼠标事件
					soundManage.playHisMusic();
					currentTec = tec;
					if(robotol_init.currentState!=648){
						String str2 = monsterState.monsterTecArray[tec.tecID].intro;
						gameCanvas.gotoConfirmHint(str2);
					}
					
					robotol_init.cleanPoint();
				}
			}
			size=currentShenXian.houtianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec = MONSTER.getTecByID(currentShenXian,currentShenXian.houtianTecIdArray[i]);
				Tool.drawTecImage(box_x + 81 + 6 + i * 42+(gameCanvas.imgItemS.getWidth()-25)/2, box_y +129+75+28+ (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID,tec.imgID,tec.frameImgID);
				if(robotol_init.isPointIn(box_x + 81 + 6 + i * 42, box_y +129+75+28, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight())==1){ //添加鼠标事件
					soundManage.playHisMusic();
					String str2 = monsterState.monsterTecArray[tec.tecID].intro;
					gameCanvas.gotoConfirmHint(str2);
					robotol_init.cleanPoint();
				}
			}
		}
		
	}
	/**
	 * Scrollable list of shenXianMonsterVec on the left, then the buy button, the shop button and
	 * the auto-scrolling intro on the right.
	 */
	public static void drawBXfour(int box_x, int box_y, int box_w, int box_h){

		int bx = box_x + 26;
		int by = box_y + 53; 

		Tool.drawRecKuang(bx, by, 254, 187, 0);

		int onePageCount = 6;
		int line_h = 144; //滚动条长度 

		int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);

		if (robotol_init.isDragIn(bx + 7, by + 6,  220, 174) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		// On release, the drag offset becomes the base for the next drag.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(bx + 172 + 60, by + 23, gameCanvas.imgRoll_bz.getWidth(), line_h - 2) == 1) {
			// The knob is grabbed only if the press started inside its vertical span.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}

		// An initial y of 0 counts as no press and releases the knob.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}

		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = 0;
		if (count > onePageCount) {
			// Hidden height: rows are 24 px plus a 6-px gap, and the viewport is 174. Six rows
			// fill it exactly (6*24+5*6=174). With 8 rows, 8*24+7*6-174 = 60 px.
			temp_w = count * 24 + (count - 1) * 6 - 174;
		}

		// List top = drag offset minus the knob offset scaled from track length (line_h minus knob
		// height minus 2) to hidden height.
		int sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		// Clamp at the bottom end, then rebuild the drag and knob offsets so both inputs agree
		// with the clamped position.
		if (sx_y < by + 6 - temp_w ) {
			sx_y = by + 6 - temp_w ;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		// Clamp at the top; the same re-sync as above.
		if (sx_y > by + 6) {
			sx_y = by + 6;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;				
			}
		}

		Tool.g1.setClip(bx + 7, by + 6, 220, 174);
		// 	 显示内容
		int startY = by + 6-30;  					//滚动区域起始位置
		int stopY = by + 6 + 174;					//滚动区域结束位置

		for(int i = 0; i < count; i++) {
			int rowY = sx_y + i * 30;
			if (rowY < startY) {
				continue;
			}
			if (rowY > stopY) {
				break;
			}
			MONSTER m = (MONSTER)(T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i));
			int color = MONSTER.getMonsterColor(m.currentColorType);

			int col = 0x64323232;
			if(myShenxianSel==i){
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, bx + 7, i * 30 + sx_y, 220, 24, col);
			
			String str = MONSTER.getMonsterName(m.monsterID, m);
			GameFont.drawString(Tool.g1, str, bx + 9, (24 - GameFont.getHeight()) / 2 + sx_y + i * 30, color);

			int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 5, 0);
			GameFont.drawString(Tool.g1, m.xianyuanPoint + "", bx + 125 + off[0]+2, (24 - GameFont.getHeight()) / 2 + sx_y + i * 30, 0xffffff);
			
			// Clip is reapplied before each draw so row content stays inside the 220x174 viewport.
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			ANI_MAP.draw(ani_bxUI4, bx + 125, (24-off[1])/2 + sx_y + i * 30, 5, 0, 0);
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 0, 0);
			ANI_MAP.draw(ani_bxUI4, bx + 206, (24-off[1])/2 + sx_y + i * 30, 0, 0, 0);

			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			if(m.isGou==1){
				int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 1, 0);
				ANI_MAP.draw(ani_bxUI4, bx + 206+(off[0]-off1[0])/2, (24-off1[1])/2 + sx_y + i * 30, 1, 0, 0);
			}

			Tool.g1.setClip(bx + 7, by + 6, 220, 174);			
			// The first tap on a row selects it. A tap on the selected row's 24x24 box at bx+206
			// toggles isGou. Input is ignored while isW is non-zero.
			if((robotol_init.isPointIn(bx + 7, i * 30 + sx_y, 220, 24) == 1) && isW==0) {
				soundManage.playHisMusic();
				if(myShenxianSel!=i){
					myShenxianSel = i;
				}else{
					if(robotol_init.isPointIn(bx + 206, i * 30 + sx_y, 24, 24) == 1){
						soundManage.playHisMusic();
						m.isGou = (byte) (m.isGou==0?1:0);
					}
				}

				robotol_init.cleanPoint();
			}
		}

		if (count == 0) {
			String str = "暂无信息";
			GameFont.drawString(Tool.g1, str, bx + 9, (24 - GameFont.getHeight()) / 2 + sx_y , 0xE3FFB3);
		}

		//按钮		
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171 + 60, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171 + 60, by + 181 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);

		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174 + 60, by + 22, 0, 0, gameCanvas.imgRoll_line.getWidth(), 72, 0); //画滚动
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174 + 60, by + 22 + 72, 0, gameCanvas.imgRoll_line.getHeight() - 72, gameCanvas.imgRoll_line.getWidth(), 72, 0);

		if (count > onePageCount) {
			// Maps the list position back onto the track. Only done when the list overflows, so
			// temp_w is never 0 in the division.
			gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - by - 6) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172 + 60, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		bx = box_x+308;
		by = box_y + 53; 
		Tool.drawRecKuang(bx, by, 154, 158, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+291, box_y+215, 4, 0, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+291+68, box_y+215, 4, 0, 1);
		
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 4, 0);
		int size=4;
		for(int i=0;i<size;i++){
			ANI_MAP.draw(ani_bxUI4, box_x+291+10+i*10, box_y+215, 10, 0, 10, off[1], 4, 0, 0);
		}
		
		int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 3, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+291+(68-off1[0])/2, box_y+215+(off[1]-off1[1])/2, 3, 0, 0);
		
		if(robotol_init.isPointIn(box_x+291, box_y+215, 68, off[1])==1 && isW==0){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}

		ANI_MAP.draw(ani_bxUI4, box_x+319, box_y+182, 2, 0, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+319+114, box_y+182, 2, 0, 1);
		
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 2, 0);
		size=9;
		for(int i=0;i<size;i++){
			ANI_MAP.draw(ani_bxUI4, box_x+319+10+i*10, box_y+182, 10, 0, 10, off[1], 2, 0, 0);
		}
		off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 5, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+319+12, box_y+182+2+(off[1]-off1[1])/2, 5, 0, 0);
		
		off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 6, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+319+35, box_y+182+ (off[1]-off1[1])/2, 6, 0, 0);		
		
		// When the shop button is tapped, the intro text is skipped for that frame.
		if(robotol_init.isPointIn(box_x+319, box_y+182, 114, off[1])==1 && isW ==0){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.isFromEvent=0;
			netDeal.sendGET_SHOP_LIST_OL("XianyuanShop.txt");	
			robotol_init.cleanPoint();
			
		}else{
		
		String str = "当前仙缘值："+gameCanvas.xianyuanValue;
		Tool.myDrawText(str, (154 - GameFont.stringWidth(str)) / 2+bx, by+12, 0xDDD165, 0);
		
		int size1 = xianyuanPointIntro.length;
		Tool.g1.setClip(bx, by + 12+20, 154, 98-4);
		// Fewer than 4 lines stay still. Otherwise the text moves up 3 px per frame until the
		// offset passes -94, then restarts at +94 below the 94-px clip.
		if (size1 < 4) {
			introRoll_y = 0;
		} else {
			if (introRoll_y > -98+4) {
				introRoll_y -= 3;
			} else {
				introRoll_y = 98-4;
			}
		}

		for (int i = 0; i < size1; i++) {
			Tool.drawChatInfomation(xianyuanPointIntro[i], bx+(154 - GameFont.stringWidth(xianyuanPointIntro[i]))/2, 
					by + 12+20 + robotol_init.tby_font_h*i + introRoll_y, Tool.getScreenWidth(), Tool.getScreenHeight(), 
					null, null, null, bx, by, 154, 158, "e3ffb3");
		}
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		}
	}
	/**
	 * Linear search that returns the first entry whose count matches, or null if none does. The
	 * array must be assigned before this is called.
	 */
	static levelBin getShenxianCarryLevelBin(int count){
		for(int i=0;i<shenxianCarryLevelBinArray.length;i++){
			if(shenxianCarryLevelBinArray[i].count == count){
				return shenxianCarryLevelBinArray[i]; 
			}
		}
		return null;
	}

/**
 * Static state plus drawing and key handling for the shenxian panels, the fuli award panel and
 * task-link insertion. Selection fields use -1 for "nothing selected".
 */
	/**
	 * myShenxianSel is -1 until a left-list row is picked as the swap source. myZXindex then holds
	 * that row's monster indexID.
	 */
	public static int myShenxianSel;
	
	public static int fuliSel = 0;

	public static void drawBXthree(int box_x,int box_y,int box_w,int box_h)
	{
	    ANI_MAP.draw(ani_bxUI3, box_x+27, box_y+97, 1, 0, 0);
	    ANI_MAP.draw(ani_bxUI3, box_x+247, box_y+97, 2, 0, 0);
	    ANI_MAP.draw(ani_bxUI3, box_x+49, box_y+221, 0, 0, 0);
		int[]off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 4, 0);
		
		ANI_MAP.draw(gameCanvas.ani_select_luang, box_x+49+72, box_y+218, 4, 0, 0);
		String zfName;
		if(currentZFname==null)
		    zfName="无";
		else
		    zfName=currentZFname+(currentZFlev+1)+"级";
		GameFont.drawString(Tool.g1, zfName, box_x+49+72+(off[0]-GameFont.stringWidth(zfName))/2,box_y+218+(off[1]-GameFont.getHeight())/2 , 0x00ffffff);
		
		// Input is ignored while isW is nonzero, here and in every list hit test below.
		if (robotol_init.isPointIn(box_x+49, box_y+218, 170, 50) == 1&&isW ==0) {
		    soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendAMessage(569);
			robotol_init.cleanPoint();
			
		}

		int bx=box_x+52;
		int by=box_y+53;
		int bw=191;
		int bh=158;

		Tool.drawRecKuang(bx,by,bw,bh,0x0);

		int size = myZXvec.size();

		  // Always four slots. Slots past the last entry of myZXvec show the level and count read
		  // from getShenxianCarryLevelBin for slot i+1.
		  for (int i = 0; i < 4; i ++) {
		      
			  int col=0x64323232;
			  if(zxShenxianSel==i)
				  col=0x64ff0000;

			  Tool.fillRect(Tool.g1,bx+7,by+31+i*30,177,24,col);
			  String str="";
		      int monsterIndex=-1;
			   if(i<size)
			   {
				   MONSTER m = (MONSTER)(myZXvec.elementAt(i));
				   int color=0xffffff;
				   if (m != null) {

					   color = MONSTER.getMonsterColor(m.currentColorType);
					   str = MONSTER.getMonsterName(m.monsterID,m);
					   monsterIndex=m.indexID;
					   // With a source picked, every other row shows frame 1 of the button. With
					   // none picked, every occupied row shows frame 0.
					   if(myShenxianSel !=-1&&myZXindex != monsterIndex)
						   Tool.cutImage(img_chooseAndtihuan, bx+7+160-45-4, by+31+i*30-2, 45, 28, 1);
				   }

				   GameFont.drawString(Tool.g1, str,bx+9 , by+31+(24-GameFont.getHeight())/2+i*30, color);
				   if(myShenxianSel ==-1)
					   Tool.cutImage(img_chooseAndtihuan, bx+7+160-45-4, by+31+i*30-2, 45, 28, 0);

				   if (robotol_init.isPointIn(bx+7, by+31+i*30, 177, 24) == 1&&isW ==0) {
				   soundManage.playHisMusic();
				   // The first tap on a row only selects it. A second tap acts only when it lands
				   // on the 45x28 button at the row's right end.
				   if(zxShenxianSel!=i)
				       zxShenxianSel=i;
				   else
				   {
	                   if (robotol_init.isPointIn(bx+7+160-45-4, by+31+i*30-2, 45, 28) == 1) {
	                   if(myShenxianSel ==-1)
	                   {
	                       myShenxianSel=i;
	                       myZXindex=monsterIndex;
	                   }
	                   else if(myZXindex!=monsterIndex)
	                   {
	                       myShenxianSel=-1;
	                       tibuShenxianSel=-1;
	                       zxShenxianSel=-1;
	                       
	                       tibuZXindex=monsterIndex;
	                       
	                       robotol_init.saveOldState();
	                       netDeal.sendCHANGE_SHENXIANPOS_OL(myZXindex, tibuZXindex);
	                   }
	                   }
				       
				   }
			        robotol_init.cleanPoint();

			        }

			   }
			  
			  else
			  {
			      levelBin bin=getShenxianCarryLevelBin(i+1);
			      if(bin!=null)
			      {
			          String st="达到["+bin.minLevel+"]可级 出战["+bin.count+"]位";
                      GameFont.drawString(Tool.g1, st,bx+9 , by+31+(24-GameFont.getHeight())/2+i*30, 0x00e3ffb3);
			      }
			  }

		  }

		  bx=box_x+272;
		  by=box_y+53;
		  bw=191;
		  bh=187;
		  Tool.drawRecKuang(bx,by,bw,bh,0x0);
		  
		   int onePageCount=6;
           int line_h=144;
          
		   int count = T_Vector.vec_getSize(tibuZXvec);
		   // Dragging inside the list area moves it relative to Sx_text_y. The new baseline is
		   // committed only once the pointer is released.
		   if(robotol_init.isDragIn(bx+7, by+6, 160, 174)==1)
		   {
		     gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		   }

	           	if (!robotol_init.isPointDown) {
	           	    if(gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
	           		gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
	           	}
	           	if(robotol_init.isDragIn(bx+172, by+23, gameCanvas.imgRoll_bz.getWidth(), 142)==1)
	           	{
	           	    // A thumb drag starts only if the press began on the thumb itself. isRoll is
	           	    // cleared again once mouse_init_y is 0.
	           	    if(robotol_init.mouse_init_y>gameCanvas.roll_hk&&robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight())
	           		gameCanvas.isRoll =true;
	           	    
	           	    if(gameCanvas.isRoll )
	           	    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
	           	}
	           	if(robotol_init.mouse_init_y==0)
	           	    gameCanvas.isRoll=false;
	           	           	
	           	if (!robotol_init.isPointDown) {
	         	    if(gameCanvas.hk_text_y!=gameCanvas.hk_offY)
	         		gameCanvas.hk_text_y = gameCanvas.hk_offY;
	         	}

	            int sx_y=0;
	            int temp_w=0;
	      
	            if (count > onePageCount) {
	            	// Extra content height beyond the 174 px view, with rows 24 px tall and 6 px
	            	// apart (30 px pitch). Six rows fill exactly 6*24+5*6 = 174, hence
	            	// onePageCount = 6. With 7 rows: 168+36-174 = 30.
	            	temp_w = count * 24 + (count-1)* 6 - 174;
				}

	            	// Content top is drag offset minus thumb offset scaled to content. The thumb
	            	// track is line_h - thumb height - 2, so a thumb at the track end scrolls by
	            	// exactly temp_w. Multiplication runs before division.
	            	sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY
						* temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
	          // Clamp so the last row cannot scroll above the view's bottom edge. When clamped,
	          // the drag and thumb baselines are rewritten to match, so the next drag starts from
	          // the clamped place.
	          if (sx_y < by + 6- temp_w) {
					sx_y = by + 6- temp_w;
					if (count <= onePageCount)
					{
						gameCanvas.Sx_offY = 0;
						gameCanvas.hk_offY = 0;
					}
	                // temp_w is 0 when everything fits; this guard keeps the division by temp_w
	                // below from running then.
	                if (temp_w != 0) {
	            	gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w /(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
				}
			}
			// Clamp so the first row never moves below the top of the view.
			if (sx_y > by + 6) {
				sx_y = by + 6;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
							/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY
							* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
			Tool.g1.setClip(bx+7, by+6, 160, 174);
            // Rows are skipped until they are within one 30 px pitch of the view top. The loop
            // stops at the first row below the view bottom.
            int startY=by+6-30;
            int stopY=by+6+174;
		  for(int i=0;i<count;i++)
		  {
		      int rowY=sx_y+i*30;
		      if(rowY>=startY)
		      {
		          if(rowY>stopY)
		              break;
    	          MONSTER m=(MONSTER)(T_Vector.vec_elementAt(tibuZXvec, i));
    		      int color = MONSTER.getMonsterColor(m.currentColorType);
    				  int col=0x64323232;
    				  if(tibuShenxianSel==i)
    					  col=0x64ff0000;
    				  
    				  Tool.fillRect(Tool.g1,bx+7,i*30+sx_y,160,24,col);
    				  
    				   String str=MONSTER.getMonsterName(m.monsterID,m);
                       GameFont.drawString(Tool.g1, str,bx+9 ,(24-GameFont.getHeight())/2+sx_y+i*30, color);
                       if(myShenxianSel !=-1)
                           Tool.cutImageSetClip(img_chooseAndtihuan, bx+7+160-45-4, i*30+sx_y-2, 45, 28, 1,bx+7,by+6,160,174);
           			   // The clip is restored after each row because cutImageSetClip takes its own
           			   // clip rectangle.
           			   Tool.g1.setClip(bx+7, by+6, 160, 174);
                           
                           if (robotol_init.isPointIn(bx+7, i*30+sx_y, 160, 24) == 1&&isW ==0) {
                            soundManage.playHisMusic();
                               
					    	  // In the right list, rows react only after a source has been picked
					    	  // in the left list. The same select-then-button rule applies.
					    	  if(myShenxianSel !=-1)
					    	  {
				                   if(tibuShenxianSel!=i)
				                       tibuShenxianSel=i;
				                   else
				                   {
				                       if (robotol_init.isPointIn(bx+7+160-45-4, i*30+sx_y-2, 45, 28) == 1) {
				                       
				                       myShenxianSel=-1;
				                       tibuShenxianSel=-1;
				                       zxShenxianSel=-1;
				                       
				                       tibuZXindex=m.indexID;
				                       
				                       robotol_init.saveOldState();
				                       netDeal.sendCHANGE_SHENXIANPOS_OL(myZXindex, tibuZXindex);
				                       
				                       }
				                   }
					    	  }
                            robotol_init.cleanPoint();
				       }
				      
		      }

		  }
		  if(count==0)
	      {
	           String str="暂无信息";
                 GameFont.drawString(Tool.g1, str,bx+9 ,(24-GameFont.getHeight())/2+sx_y, 0x00e3ffb3);
	      }
		  
		    Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
                		
		   Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171, by + 181
						- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
						gameCanvas.imgRoll_jt_down.getHeight(), 0);
		  Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by +22, 0, 0, gameCanvas.imgRoll_line.getWidth(),
						72, 0);
		   Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by +22+72, 0, gameCanvas.imgRoll_line.getHeight()-72, gameCanvas.imgRoll_line.getWidth(),
						72, 0);
		   if (count > onePageCount) {
		       // Inverse of the scroll mapping. sx_y = by+6 puts the thumb at by+23, and sx_y =
		       // by+6-temp_w puts it at the end of the track. temp_w is at least 30 here, so the
		       // division is defined.
		       gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - by - 6) / temp_w;
				Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
						.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		   }

		  // Reset the clip to the full screen so later drawing is not cut to the list view.
		  Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

	}

	public static void keyPressedBaiXian(int keyCode)
	{
	    
        switch (keyCode) {
        case -7:
            // Back closes layers in order: evolve mode first, then the isW overlay, and only then
            // the whole panel (state 20).
            if (isW == 0&&isJinHua==0) {
			    robotol_init.currentState=20;
				releaseBaiXian();
			}
            else
            {
                if(isJinHua==1)
                    isJinHua=0;
                else
                {
                    isW=0;
                    chatModule.releaseInsertItem();
                }
            }

            break;
        case -5:
        case 4096:
            switch(bx_sel)
            {
                case 0:
                    robotol_init.saveOldState();
                    // Message 510 is sent when bx_min is positive, or when the daily count equals
                    // a daily maximum above 1. Otherwise 507 is sent.
                    if(bx_min[shenxianSelID]>0)
                    {
                        netDeal.sendAddChenghao2Ol(510, shenxianID[shenxianSelID]);
                    
                    }  
                    else
                    {
                       
                        if(bx_ONE_DAY_MAX_CHOUQIAN_COUNT[shenxianSelID]>1)
                        {
                            if(bx_chouqianCount[shenxianSelID]==bx_ONE_DAY_MAX_CHOUQIAN_COUNT[shenxianSelID])
                            {
                                  netDeal.sendAddChenghao2Ol(510, shenxianID[shenxianSelID]);
                                  
                            }
                            else
                            {
                                  netDeal.sendAddChenghao2Ol(507, shenxianID[shenxianSelID]);
                                  
                            }
                        }
                        else
                        {
                            netDeal.sendAddChenghao2Ol(507, shenxianID[shenxianSelID]);
                        }
                    
                    }
                    break;
                    
                     case 1:

                         // The first press with isOk 0 only shows a prompt. The request is sent on
                         // a later press while isOk is nonzero. If both flags are set, the first
                         // block resets isOk, so the second block only prompts.
                         if(isJinHua==1)
                         {
                             if(gameCanvas.isOk==0)
                             {
                                 gameCanvas.gotoHint("是否消耗一个"+MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian)+"进化神仙？");
                             }
                             else
                             {
                                 gameCanvas.isOk=0;
                                 robotol_init.saveOldState();
                                 netDeal.sendAddChenghao2Ol(516, currentShenXian.indexID);
                                 
                             }
                             
                         }
                         
                         if(isAddTec==1)
                         {
                             if(gameCanvas.isOk==0)
                             {
                                 gameCanvas.gotoHint("解锁需消耗"+gameCanvas.openShenxianTecPrice+"金，是否支付？");
                             }
                             else
                             {
                                 isAddTec=0;
                                 gameCanvas.isOk=0;
                                 robotol_init.saveOldState();
                                 netDeal.sendAddChenghao2Ol(669, currentShenXian.indexID);
                             }
                             
                         }
                         
	                    break;
	            case 3:
                        if(gameCanvas.isOk==0)
                        {
                            int count=T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
                            int xianyuanzhi = 0;
                            // The prompt shows the sum of xianyuanPoint over monsters with isGou
                            // 1. The confirm branch sends those same monsters' indexIDs as
                            // strings.
                            for(int i=0;i<count;i++)
                            {
                               MONSTER m= (MONSTER)(T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i));
                               if(m.isGou==1)
                                  xianyuanzhi+=m.xianyuanPoint;
                            }
                        gameCanvas.gotoHint("送走神仙可获得"+xianyuanzhi+"仙缘值，是否确定要送走神仙?");
                        }
                        else
                        {
                             gameCanvas.isOk=0;
                             robotol_init.saveOldState();
                             int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
                             bxIndexVec=new Vector();
                             for(int i=0;i<size;i++)
                             {
                                 MONSTER m = (MONSTER) T_Vector.vec_elementAt(
									gameCanvas.shenXianMonsterVec, i);
                                 if(m.isGou==1)
                                 {
                                     bxIndexVec.addElement(m.indexID+"");
                                 }
                             }
                             netDeal.sendDEL_SHENXIAN_OL_OL(bxIndexVec);
                        } 

					break;
            }

            break;
        default:
            break;
        }

	}

	public static void gotoFuLiState()
	{
	    gameCanvas.imgFuLiBack=Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
	    robotol_init.currentState=631;
	    fuliSel=0;
	}
	public static void releaseFuLiState()
	{
	    isW=0;
	    gameCanvas.imgFuLiBack=null;
	    fuliInfoArray = null;
	    fuliNameArray =null;
	    fuliVec =null;
	}
	public static void drawFuLiState()
	{
	    int box_w=370;
	    
		if (gameCanvas.imgFuLiBack != null) {
		    int box_h=gameCanvas.imgFuLiBack.getHeight();
		    int box_x=(Tool.getScreenWidth() - box_w)/2;
		    int box_y=(Tool.getScreenHeight()-box_h)/2;
		    
		    // The left cap is half the image width minus 1, and the right cap is the same strip
		    // mirrored. Tiles fill the middle, then a partial tile. For a 100 px image: oneW 49,
		    // middle 272, five tiles of 49 plus a 27 px remainder.
		    int oneW=gameCanvas.imgFuLiBack.getWidth()/2-1;
		    Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack,box_x, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x+box_w-oneW, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			
		    int size=(box_w-oneW*2)/oneW;
			for (int i = 0; i < size; i++) {
	            Tool.tby_drawpic(gameCanvas.imgFuLiBack, box_x+oneW+oneW*i, box_y, oneW, 0, oneW,
						gameCanvas.imgFuLiBack.getHeight(), 0);
			}

		    if(box_w-oneW*2-size*oneW>0) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, box_x+oneW+oneW*size, box_y, oneW, 0, box_w-oneW*2-size*oneW, gameCanvas.imgFuLiBack
					.getHeight(), 0);
		    }
		    Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(),
						box_y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
								.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

				// The hit area also covers the 10 px margin above and right of the close icon.
				// Closing uses the same -7 key path, and the method returns so nothing more is
				// drawn this frame.
				if (robotol_init.isPointIn(box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(),
						box_y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10) == 1) {
				    soundManage.playHisMusic();
					robotol_init.keyPressed2(-7);
					robotol_init.cleanPoint();
					return;
				}
				
			int[]off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 3, 0);
			
			ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+(box_w-off[0])/2, box_y+10, 3, 0, 0);
			
			int count=fuliVec.size();
			
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 2, 0);
			// Awards sit 111 px apart from box_x+41. fuliNameArray needs at least fuliVec.size()
			// entries, and fuliInfoArray needs an entry at fuliSel.
			for(int i=0;i<count;i++)
			{
				awardBin ab=(awardBin) fuliVec.elementAt(i);
			    ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+41+i*111, box_y+82, 2, 0, 0);
			    
				gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x+41+i*111+22,
	            box_y+82+20, 34);

			    Tool.drawChatInfomation(fuliNameArray[i], box_x+41+i*111, box_y+82+off[1]+2, Tool.getScreenWidth(), Tool.getScreenHeight(), null,
		                    null, null, 0, 0, Tool.getScreenWidth(),
		                    Tool.getScreenHeight(),"e3ffb3");

			    if (robotol_init.isPointIn( box_x+41+i*111, box_y+82, off[0],
		                    off[1]) == 1)
			    {
			        soundManage.playHisMusic();
			        isW=1;
			        fuliSel=i;
			        strArray = null;
			        
			        robotol_init.cleanPoint();
			    }
			}
			
			// A value of -1 shows the animated claim button, which sends 592. Any other value
			// shows frontUi.fuliHint instead.
			if(frontUi.isCanGetZXJL==-1)
			{
			    int[]off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 0, 0);
			    
			    ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+(box_w-off1[0])/2, box_y+180, 0, gameCanvas.updateFrame%ANI_MAP.getActionFrames(gameCanvas.aniFuLiUI, 0), 0);
			    if (robotol_init.isPointIn( (box_w-off1[0])/2+box_x, box_y+180, off[0],
			                    off[1]) == 1)
				    {
			    	    soundManage.playHisMusic();
					    robotol_init.saveOldState();		
					    netDeal.sendAMessage(592);
					    robotol_init.cleanPoint();
				    }
			}
			else
			{
			    Tool.myDrawText(frontUi.fuliHint,(box_w - GameFont.stringWidth(frontUi.fuliHint)) / 2+box_x, box_y+188, 0x750e07, 0xfff478);
			}
				
			if(isW==1)
		    {
		        String str= fuliInfoArray[fuliSel];
	            drawItemTips(str);

			}
				
		}
	    else
		{
			// Without the background image the panel cannot be drawn, so it is closed and normal
			// game state is restored.
			robotol_init.keyPressed2(-7);
		    gameCanvas.gotoGcNormalState();
		}

	}
	
	public static void keyPressedFuLiState(int keyCode)
	{
	    switch (keyCode) {
        case -7:

		    releaseFuLiState();
			robotol_init.goBack();
			frontUi.drawFrontUi();
			break;
		default:
            
            break;
        }
	}

	 static void keyPressedInsertTask(int keyCode) {
			switch (keyCode) {
			case -7:
			{
				robotol_init.cleanPoint();
		        gameCanvas.isInsertTask = false;
				myForm.isInsert = true;
				myForm from = robotol_init.from;
				myForm.gotoMyForm(null, 0, 50, 0);
				break;
			}
			case -5:
			{
				// The task at mainMenu.cT is inserted as "<T:index>". After that, both keys reopen
				// the form the same way with isInsert set.
				TASK t=(TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);

				String str_insert = "<T:" + t.index + ">";
				myForm.InsertString(str_insert);

				robotol_init.cleanPoint();
				gameCanvas.isInsertTask = false;
				myForm.isInsert = true;
				myForm from = robotol_init.from;
				myForm.gotoMyForm(null, 0, 50, 0);
				break;
			}
			default:
				break;
			}
		}

/**
 * Recharge screen, first-recharge screen and the aptitude training screen entry point.
 */
    /**
     * Tip text of the last tapped award. It is reset on entry to the first-recharge screen.
     */
    public static String shouchongItemStr;

    public static void gotoChongZhi() {
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        aniChongZhi = ANI_MAP.loadAni(aniChongZhi, "chongzhi.ani");
        imgChongZhiNum1 = Tool.createImage(imgChongZhiNum1, "chongzhi_num1.png");
        imgChongZhiNum2 = Tool.createImage(imgChongZhiNum2, "chongzhi_num2.png");
        imgChongZhiNum3 = Tool.createImage(imgChongZhiNum3, "chongzhi_num3.png");
        imgVip1 = Tool.createImage(imgVip1, "VIP1.png");
        imgVip2 = Tool.createImage(imgVip2, "VIP2.png");

        gameCanvas.goBackAll(20);
        gameCanvas.doRepaintStateCanvas(20);

        // State is saved before switching so goBack returns to the previous screen.
        robotol_init.saveOldState();
        robotol_init.currentState = 644;
    }

    public static void releaseChongZhi() {
        imgVip1 = null;
        imgVip2 = null;
        gameCanvas.img_gjBox = null;
        aniChongZhi = null;
        imgChongZhiNum1 = null;
        imgChongZhiNum2 = null;
        imgChongZhiNum3 = null;
    }

    public static void drawChongZhi() {
        // img_gjBox is shared with the first-recharge screen, and releasing either screen nulls
        // it. Only it is checked, so all recharge images are reloaded together after any release.
        if (gameCanvas.img_gjBox == null) {
            gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
            aniChongZhi = ANI_MAP.loadAni(aniChongZhi, "chongzhi.ani");
            imgChongZhiNum1 = Tool.createImage(imgChongZhiNum1, "chongzhi_num1.png");
            imgChongZhiNum2 = Tool.createImage(imgChongZhiNum2, "chongzhi_num2.png");
            imgChongZhiNum3 = Tool.createImage(imgChongZhiNum3, "chongzhi_num3.png");
            imgVip1 = Tool.createImage(imgVip1, "VIP1.png");
            imgVip2 = Tool.createImage(imgVip2, "VIP2.png");
        }
        int box_w = 374;
        int box_h = 244;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;

        Tool.tby_drawpic(gameCanvas.img_gjBox, box_x, box_y, 0, 0, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 0);
        // The right corner is the left corner image mirrored.
        Tool.tby_drawpicFlip(gameCanvas.img_gjBox, box_x + box_w - gameCanvas.img_gjBox.getWidth(), box_y, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 2, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));

        int imgW = gameCanvas.img_gjBox.getWidth() / 2;
        // Middle tiles are half the corner width. With a 40 px corner, imgW is 20 and size is (374
        // - 80) / 20 = 14. That fills 360 px, and the remaining 14 px piece is drawn below.
        int size = (box_w - gameCanvas.img_gjBox.getWidth() * 2) / imgW;
        int i = 0;
        for (i = 0; i < size; i++) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + i * imgW, box_y, imgW, 0, imgW, gameCanvas.img_gjBox.getHeight(), 0);
        }
        // Covers the leftover strip when the middle width is not a multiple of imgW, so the bar
        // spans exactly box_w.
        if (imgW * size + gameCanvas.img_gjBox.getWidth() * 2 < box_w) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + size * imgW, box_y, imgW, 0, (box_w - (imgW * size + gameCanvas.img_gjBox.getWidth() * 2)), gameCanvas.img_gjBox.getHeight(), 0);
        }

        Tool.tby_drawpic(gameCanvas.imgSmallPack_X, box_x + box_w - 30, box_y + 2, 0, 0, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0);
        // The tap area is 35x25, wider than the X drawn 30 px from the edge.
        if (robotol_init.isPointIn(box_x + box_w - 35, box_y, 35, 25) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, box_x + box_w - 35, box_y, 35, 25);
            robotol_init.cleanPoint();
        }

        ANI_MAP.draw(aniChongZhi, box_x + 16, box_y - 17, 0, 0, 0);
        String hintStr = "首次充值送等值银元宝";
        int col = 0xffffff;

        // The hint blinks, red for frames 4-7 of every 8 and white for 0-3.
        if (gameCanvas.updateFrame % 8 > 3) {
            col = 0xff0000;
        }
        GameFont.drawString(Tool.g1, hintStr, box_x + box_w - 35 - GameFont.stringWidth(hintStr), box_y + 2, col);

        Tool.drawImage(imgVip1, box_x + 84, box_y - 19, 0, 0, imgVip1.getWidth(), imgVip1.getHeight(), 0, 0);
        if (robotol_init.isPointIn(box_x + 86, box_y - 19, imgVip1.getWidth(), imgVip1.getHeight()) == 1) {
            soundManage.playHisMusic();
            // The state is saved before the request so the screen the reply opens can return here.
            robotol_init.saveOldState();
            netDeal.sendGET_VIP_LEVEL_INFO_OL(gameCanvas.mainManVip);
            robotol_init.cleanPoint();
        }

        Tool.drawImage(imgVip2, box_x + 119, box_y - 19, 0, 0, imgVip2.getWidth(), imgVip2.getHeight(), 0, 0);
        if (robotol_init.isPointIn(box_x + 119, box_y - 19, imgVip2.getWidth(), imgVip2.getHeight()) == 1) {
            soundManage.playHisMusic();
            robotol_init.saveOldState();
            netDeal.sendAMessage(463);
            robotol_init.cleanPoint();
        }

        // Created lazily so the addElement below never runs on a null vector.
        if (qudaoManage.payValueBinVec == null) {
            qudaoManage.payValueBinVec = new Vector();
        }

        // chongZhiVec must be set before this screen draws. Only the first 8 entries are shown, in
        // 2 rows of 4, and the rest are ignored.
        int count = chongZhiVec.size();
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 4; j++) {
                // Tile id uses frame id+1 because frame 0 is the header drawn above.
                int id = i * 4 + j;
                if (id < count) {
                    chongZhiBin czbin = (chongZhiBin) (chongZhiVec.elementAt(id));
                    ANI_MAP.draw(aniChongZhi, box_x + 15 + j * 90, box_y + 22 + i * 112, id + 1, 0, 0);
                    gameCanvas.drawNumber3(czbin.getJin, 0, box_x + 15 + j * 90 + 38, box_y + 22 + i * 112 + 5, otherUiModule.imgChongZhiNum1, 10, 15);
                    gameCanvas.drawNumber3(czbin.addJin, 0, box_x + 15 + j * 90 + 57, box_y + 22 + i * 112 + 54, otherUiModule.imgChongZhiNum2, 11, 17);
                    // Integer division truncates, so a payMoney of 650 shows 6. payValue below
                    // keeps the undivided amount.
                    gameCanvas.drawNumber3(czbin.payMoney / 100, 0, box_x + 15 + j * 90 + 38, box_y + 22 + i * 112 + 84, otherUiModule.imgChongZhiNum3, 8, 13);
                    //保存数据
                    int[] arr = ANI_MAP.getFrameWidthHeight(aniChongZhi, id + 1, 0);
                    int startX = (box_x + 15 + j * 90);
                    int startY = (box_y + 22 + i * 112);
                    int w = arr[0];
                    int h = arr[1];
                    payValueBin bin = new payValueBin();
                    bin.payValue = czbin.payMoney;
                    bin.payX = startX;
                    bin.payY = startY;
                    bin.payWidth = w;
                    bin.payHeight = h;
                    // Records each tile's pay value and screen rectangle, taken from the tile's
                    // frame size.
                    qudaoManage.payValueBinVec.addElement(bin);
                }
            }
        }
    }

    static void keyPressedChongZhi(int keyCode) {
        switch (keyCode) {
            case -7:
                // Images are released after leaving the screen. If drawChongZhi runs again it
                // reloads them.
                robotol_init.goBack();
                releaseChongZhi();
                break;
        }
    }

    //===================第一次充值====================
    public static void gotoFirstChongZhi() {
        gameCanvas.doRepaintStateCanvas(20);
        shouchongItemStr = "";
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        aniShouChong = ANI_MAP.loadAni(aniShouChong, "shouchong.ani");
        robotol_init.saveOldState();
        robotol_init.currentState = 645;
    }

    public static void releaseFirstChongZhi() {
        gameCanvas.img_gjBox = null;
        aniShouChong = null;
    }

    public static void drawFirstChongZhi() {
        // Only the box is reloaded here. aniShouChong must already be loaded by gotoFirstChongZhi.
        if (gameCanvas.img_gjBox == null) {
            gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        }
        // While a tip is open, any tap closes it. cleanPoint consumes the tap so the award slots
        // below do not reopen the tip in the same frame.
        if (isW == 1) {
            if (robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
                soundManage.playHisMusic();
                isW = 0;
                robotol_init.cleanPoint();
            }

        }
        int box_w = 374;
        int box_h = 248;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;

        Tool.tby_drawpic(gameCanvas.img_gjBox, box_x, box_y, 0, 0, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 0);
        Tool.tby_drawpicFlip(gameCanvas.img_gjBox, box_x + box_w - gameCanvas.img_gjBox.getWidth(), box_y, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 2, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));

        int imgW = gameCanvas.img_gjBox.getWidth() / 2;
        int size = (box_w - gameCanvas.img_gjBox.getWidth() * 2) / imgW;
        int i = 0;
        for (i = 0; i < size; i++) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + i * imgW, box_y, imgW, 0, imgW, gameCanvas.img_gjBox.getHeight(), 0);
        }
        if (imgW * size + gameCanvas.img_gjBox.getWidth() * 2 < box_w) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + size * imgW, box_y, imgW, 0, (box_w - (imgW * size + gameCanvas.img_gjBox.getWidth() * 2)), gameCanvas.img_gjBox.getHeight(), 0);
        }

        Tool.tby_drawpic(gameCanvas.imgSmallPack_X, box_x + box_w - 30, box_y + 2, 0, 0, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0);
        if (robotol_init.isPointIn(box_x + box_w - 35, box_y, 35, 25) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, box_x + box_w - 35, box_y, 35, 25);
            robotol_init.cleanPoint();
        }

        int[] arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 2, 0);
        ANI_MAP.draw(aniShouChong, box_x + 187, box_y + 15 + arr[1] / 2, 2, 0, 0);

        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 0, 0);
        ANI_MAP.draw(aniShouChong, box_x + 273, box_y + 153, 0, 0, 0);

        ANI_MAP.draw(aniShouChong, box_x + 93, box_y + 128, 1, 0, 0);
        ANI_MAP.draw(aniShouChong, box_x + 308, box_y + 164, 3, 0, 0);
        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 3, 0);
        // The hit rectangle assumes frame 3 is drawn centred on (box_x+308, box_y+164).
        if (robotol_init.isPointIn(box_x + 308 - arr[0] / 2, box_y + 164 - arr[1] / 2, arr[0], arr[1]) == 1) {
            soundManage.playHisMusic();
            robotol_init.saveOldState();
            netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
            robotol_init.cleanPoint();
        }

        // shouchongAwardArray must be non-null. Five slot frames are always drawn, and only the
        // first count of them get an award.
        int count = shouchongAwardArray.length;

        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 4, 0);
        for (i = 0; i < 5; i++) {
            ANI_MAP.draw(aniShouChong, box_x + 49 + i * 68, box_y + 203, 4, 0, 0);
            if (i < count) {
                awardBin ab = shouchongAwardArray[i];
                gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x + 49 + i * 68 - 16, box_y + 203 - 16, 32);
                String infro = "";
                String name = "";
                // Award types other than 0, 1, 2, 4 and 5 leave the name and tip text empty. Type
                // 1 sets a name but no tip text.
                switch (ab.awardType) {
                    case 0:
                        infro = "铜 " + ab.value;
                        name = "铜";
                        ab.imgID = 58;
                        ab.value = ab.value;

                        break;
                    case 1:
                        name = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
                        ab.imgID = 17;
                        break;
                    case 2:
                        infro = ITEM.getItemIntro(ab.it);

                        name = ITEM.getItemName(ab.it, ab.it.itemID);
                        int len = name.length();
                        String begin = name.substring(0, 1);
                        String end = name.substring(len - 1, len);

                        // a leading "#" marks a 7-character colour prefix, a trailing "#" its terminator
                        int offBegin = 0;
                        // With a "#" prefix and a trailing "#" on a 14-character name, offEnd is
                        // 13, offTotal is 12 and the result is substring(7, 12), five characters.
                        // A name starting with "#" must be longer than the 7-character prefix, and
                        // an empty name fails at substring(0, 1).
                        int offEnd = (len);
                        int offTotal = 5;

                        if (begin.equals("#")) {
                            offBegin = 7;
                            offTotal += offBegin;
                        }

                        if (end.equals("#")) {
                            offEnd -= 1;
                        }

                        // Keeps at most 5 visible characters. Without markers an 8-character name
                        // becomes its first 5, and a 4-character name is kept whole.
                        if (len > offTotal) {
                            // This local t caps the cut at offEnd so the trailing "#" is never
                            // included.
                            int t = offBegin + 5;
                            if (t > offEnd) {
                                t = offEnd;
                            }
                            name = name.substring(offBegin, t);
                        } else {
                            name = name.substring(offBegin, offEnd);
                        }

                        ab.imgID = ITEM.getItemImageID(ab.it.itemID);
                        if (ab.it.isVecItem == 1) {
                            short useCount = ab.it.useCount;
                        }
                        break;
                    case 4:
                        infro = "金 " + ab.value;
                        name = "金";
                        ab.imgID = 59;
                        ab.value = ab.value;
                        break;
                    case 5:
                        infro = "银 " + ab.value;
                        name = "银";
                        ab.imgID = 60;
                        ab.value = ab.value;
                        break;
                }
                // The small font is used only for the award name and restored afterwards.
                Game.gg.setFont(Game.smallFont);
                Tool.drawChatInfomation(name, box_x + 49 + i * 68 - Tool.getStringLenWithoutCol(name) / 2, box_y + 203 + 22, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
                Game.gg.setFont(Game.font);

                if (robotol_init.isPointIn(box_x + 49 + i * 68 - arr[0] / 2, box_y + 203 - arr[1] / 2, arr[0], arr[1]) == 1) {
                    soundManage.playHisMusic();
                    isW = 1;
                    shouchongItemStr = infro;
                    strArray = null;
                    robotol_init.cleanPoint();
                }
            }
        }
        if (isW == 1) {
            String str = shouchongItemStr;
            drawItemTips(str);
        }
    }

    static void keyPressedFirstChongZhi(int keyCode) {
        switch (keyCode) {
            case -7:
                robotol_init.goBack();
                releaseFirstChongZhi();
                break;
        }
    }

    public static void gotoZiZhiPeiYang() {
        shopScreen.ani_jianding = ANI_MAP.loadAni(shopScreen.ani_jianding, "jianding.ani");
        // Saving again when already on this screen would overwrite the return state with this
        // screen itself.
        if (robotol_init.currentState != 647) {
            robotol_init.saveOldState();
            robotol_init.currentState = 647;
        }
        // Clears any tip left open from the first-recharge screen, since both use isW.
        isW = 0;
    }

    public static void releaseiPeiYang() {
        shopScreen.ani_jianding = null;
    }

// UI模块：资质培养
	public static int[][] tecExpArray;  //扣除道具id     加经验值
	public static int[][] ziZhiValue;   //类型 品阶 资质

	/**
	 * 
	 * 方法资质培养
	 */
	public static void drawZiZhiPeiYang() {
		int box_w = 281, box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w) / 2, box_y = (Tool
				.getScreenHeight() - box_h) / 2;
		int intro_w = 216, intro_h = 190;
		int intro_x = box_x + 32, intro_y = box_y + 19;
		Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);
		Tool.tby_drawpic(robotol_init.wy_backClose, box_x + box_w - 2
				- robotol_init.wy_backClose.getWidth(), box_y + 2, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		// The close hit area is 15 px taller than the icon.
		if (1 == robotol_init.isPointIn(box_x + box_w - 2
				- robotol_init.wy_backClose.getWidth(), box_y + 2,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight() + 15)) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, box_x + box_w - 2
					- robotol_init.wy_backClose.getWidth(), 2,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight() + 15);
		}

		int col = 0x64323232;
		Tool.fillRect(Tool.g1, intro_x, intro_y, intro_w, intro_h, col);

		// isW selects the view. 0 draws the training page, and any other value draws the result
		// page that reads ziZhiValue. currentMonster must be set before either view is drawn.
		if (isW == 0) {
			String str = "\u8d44\u8d28\u57f9\u517b";
			int str_x = intro_x + 2;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0);

			str = MONSTER.getMonsterName(currentMonster.monsterID,
					currentMonster);
			str_x += GameFont.stringWidth("\u8d44\u8d28\u57f9\u517b") + 5;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0x643897);

			str_x += GameFont.stringWidth(str) + 5;
			str = "\u7b49\u7ea7" + currentMonster.level;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0xffff00);

			String[] centerStr = new String[4];
			centerStr[0] = "\u6bcf\u6b21\u57f9\u517b\u6d88\u80171\u4e2a\u5ba0\u7269\u57f9\u517b\u4e39";
			centerStr[1] = "\u53ef\u57f9\u517b\u6b21\u6570\u6d88\u8017\u5b8c\u540e\u518d\u8fdb\u884c";
			centerStr[2] = "\u57f9\u517b\u7075\u5ba0\u7684\u603b\u8d44\u8d28\u5c06\u4e0d\u4f1a";
			centerStr[3] = "\u53d1\u751f\u53d8\u5316";
			// Every line is offset by the width of centerStr[0], so the four lines share one left
			// edge instead of each being centred.
			for (int i = 0; i < 4; i++) {
				GameFont.drawString(
						Tool.g1,
						centerStr[i],
						(intro_w - GameFont.stringWidth(centerStr[0])) / 2
								+ intro_x, intro_y + 45
								+ (GameFont.getHeight() + 3) * i, 0);
			}

			String str1 = "\u5269\u4f59\u53ef\u57f9\u517b\u6b21\u6570";
			str = str1;
			int str_cmdx = intro_x + 2, str_y = intro_y + intro_h - 2
					- GameFont.getHeight();
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str_cmdx += GameFont.stringWidth(str) + 15;
			str = currentMonster.peiyangCount + "";
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0xffffff);

			int itemID = 45002;
			gameCanvas.drawItemImage(null, itemID, intro_x + 2, intro_y
					+ intro_h + 2);
			// 道具数量
			int currentNum = 0;
			str1 = ITEM.getItemName(null, itemID);
			ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
			// If the item is not found, the count shown stays 0.
			if (it != null) {
				currentNum = it.useCount;
			}
			GameFont.drawString(Tool.g1, "x" + currentNum, intro_x + 2 + 35,
					intro_y + intro_h + 17, 0);

			Tool.drawChatInfomation(str1, intro_x + 2, intro_y + intro_h + 43,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
					null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");

			String[] menu_str = new String[2];
			menu_str[0] = "\u57f9\u517b1\u6b21";
			menu_str[1] = "\u57f9\u517b10\u6b21";

			for (int i = 0; i < menu_str.length; i++) {
				// 菜单
				Tool.drawmenubox2(robotol_init.wy_small_kuang,
						intro_x + 85 + i * 70, intro_y + intro_h + 12, 66, 10,
						robotol_init.wy_small_kuang.getHeight(), 10,
						robotol_init.wy_small_kuang.getHeight(), col);
				// 文字
				Tool.myDrawText(menu_str[i], intro_x + 85 + i * 70
						+ (66 - GameFont.stringWidth(menu_str[i])) / 2,
						intro_y + intro_h + 12
								+ (robotol_init.wy_small_kuang.getHeight() - GameFont
										.getHeight()) / 2, 255, 235, 2, 0, 0);

				// The hit box is 76 px wide and 10 px taller than the 66 px button drawn above, so
				// taps slightly outside the frame still count.
				if (1 == robotol_init.isPointIn(intro_x + 85 + i * 70, intro_y
						+ intro_h + 12, 76,
						robotol_init.wy_small_kuang.getHeight() + 10)) {
					soundManage.playHisMusic();
					// The byte sent is i * 9 + 1: i = 0 gives 1 and i = 1 gives 10. The old state
					// is saved before the request goes out.
					robotol_init.saveOldState();
					// 第一个按钮培养1次，第二个培养10次
					netDeal.sendUSE_PEIYANGDAN_OL((byte) (i * 9 + 1),
							currentMonster.indexID);
					robotol_init.cleanPoint();
				}
			}
		} else {

			String str = "\u57f9\u517b\u7ed3\u679c";
			int str_x = intro_x + 2;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0);

			int size = ziZhiValue.length;
			// Each row sits 28 px below the previous one, starting 40 px under the panel top.
			// ziZhiValue must be non-null and every row needs at least 3 entries.
			for (int i = 0; i < size; i++) {
				str = ITEM.getItemKName(ziZhiValue[i][0], (byte) 1) + " "
						+ ziZhiValue[i][2];
				str_x = intro_x + 2;
				GameFont.drawString(Tool.g1, str, str_x, intro_y + 40 + i * 28,
						0);

				int col1 = 0x00ff00;
				// Column 1 is drawn red when it is below column 2, and green otherwise, including
				// when they are equal.
				if (ziZhiValue[i][1] < ziZhiValue[i][2]) {
					col1 = 0xff0000;
				}
				str = ziZhiValue[i][1] + "";
				str_x += 150;
				GameFont.drawString(Tool.g1, str, str_x, intro_y + 40 + i * 28,
						col1);
				ANI_MAP.draw(shopScreen.ani_jianding, intro_x + 100, intro_y
						+ 40 + i * 28, 2, 0, 0);
			}
			String str1 = "\u70b9\u51fb\u4fdd\u7559\u6d88\u80171\u6b21\u53ef\u57f9\u517b";
			str = str1;
			int str_cmdx = intro_x + 2, str_y = intro_y + intro_h - 2
					- GameFont.getHeight() * 3;
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str1 = "\u6b21\u6570\uff0c\u4fdd\u7559\u57f9\u517b\u7ed3\u679c\u3002";
			str = str1;
			str_cmdx = intro_x + 2;
			str_y = intro_y + intro_h - 2 - GameFont.getHeight() * 2;
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);

			str1 = "\u5269\u4f59\u53ef\u57f9\u517b\u6b21\u6570";
			str = str1;
			str_cmdx = intro_x + 2;
			str_y = intro_y + intro_h - 2 - GameFont.getHeight();
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str_cmdx += GameFont.stringWidth(str) + 15;
			str = currentMonster.peiyangCount + "";
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0xffffff);

			int itemID = 45002;
			gameCanvas.drawItemImage(null, itemID, intro_x + 2, intro_y
					+ intro_h + 2);
			// 道具数量
			int currentNum = 0;
			str1 = ITEM.getItemName(null, itemID);
			ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
			if (it != null) {
				currentNum = it.useCount;
			}
			GameFont.drawString(Tool.g1, "x" + currentNum, intro_x + 2 + 35,
					intro_y + intro_h + 17, 0);

			Tool.drawChatInfomation(str1, intro_x + 2, intro_y + intro_h + 43,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
					null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");

			String[] menu_str = new String[2];
			menu_str[0] = "\u4fdd\u7559";
			menu_str[1] = "\u4e0d\u4fdd\u7559";

			for (int i = 0; i < menu_str.length; i++) {
				// 菜单
				Tool.drawmenubox2(robotol_init.wy_small_kuang,
						intro_x + 85 + i * 70, intro_y + intro_h + 12, 66, 10,
						robotol_init.wy_small_kuang.getHeight(), 10,
						robotol_init.wy_small_kuang.getHeight(), col);
				// 文字
				Tool.myDrawText(menu_str[i], intro_x + 85 + i * 70
						+ (66 - GameFont.stringWidth(menu_str[i])) / 2,
						intro_y + intro_h + 12
								+ (robotol_init.wy_small_kuang.getHeight() - GameFont
										.getHeight()) / 2, 255, 235, 2, 0, 0);

				if (1 == robotol_init.isPointIn(intro_x + 85 + i * 70, intro_y
						+ intro_h + 12, 76,
						robotol_init.wy_small_kuang.getHeight() + 10)) {
					soundManage.playHisMusic();

					// Dispatch is by label text. The codes -5 and -7 are the same ones handled in
					// keyPressedZiZhiPeiYang, so renaming a label here breaks that button.
					if (Tool.mrc_strcmp(menu_str[i], "\u4fdd\u7559") == 0) {
						robotol_init.keyPressed2(-5);
					} else if (Tool.mrc_strcmp(menu_str[i], "\u4e0d\u4fdd\u7559") == 0) {
						robotol_init.keyPressed2(-7);
					}
					robotol_init.cleanPoint();
				}
			}

		}
	}

	/**
	 * 
	 * 方法资质培养按键
	 * 
	 * @param keyCode
	 */
	static void keyPressedZiZhiPeiYang(int keyCode) {
		// Only -7 and -5 are acted on. Any other key is ignored.
		switch (keyCode) {
		case -7: {
			// In the result view, -7 only returns to the training view. It leaves the screen and
			// releases state only when isW is already 0.
			if (isW > 0) {
				isW = 0;
				
			}else{
			robotol_init.goBack();
			releaseiPeiYang();
			}
		}
			break;
		case -5: {
			// The old state is saved before the request is sent, as for the training buttons.
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(645, currentMonster.indexID);
		}
			break;
		}
	}

	/**
	 * Returns column 1 of the first row whose column 0 equals itemIndex. It returns 0 when nothing
	 * matches or the array is empty. tecExpArray must not be null.
	 */
	static int getTecAddExp(int itemIndex){
		int exp = 0;
		int size = tecExpArray.length;
		for (int i = 0; i < size; i++) {
			int index = tecExpArray[i][0];
			if(itemIndex == index){
				exp = tecExpArray[i][1];
				break;
			}
		}
		return exp;
	}

}
