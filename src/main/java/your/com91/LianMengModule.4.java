package your.com91;

import java.util.Vector;

public class LianMengModule {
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
    static Vector lmjzGNbinArray = new Vector();
    static int currentMemberPage;
    static Vector memberVec = new Vector();
    static int lianmengJZSel = 0;
    static LIANMENG_INFO currentLianmengInfo = null;
    static LIANMENGMEMBER[] memberArray = null;
    static String[] gonghuiStrArray = null;
    static String[] jzIntro = null;
    static LIANMENG[] lmArray = null;
    static int listSel = 0;
    static int lianmengManageSel = 0;
    static String[] str_tax = null;
    static String str_tax_st;
    static LIANMENGMEMBER currentLianmengMember = null;
    static int lianmengOtherSel = 0;
    static String str_lianMeng_content;
    static int isW = 0;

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
        // The hit area is 10 px wider and taller than the close icon, reaching the top and right
        // edges of the box, so it is easier to tap.
        if (robotol_init.isPointIn(
                loca_x + 250 - 10 - gameCanvas.imgSmallPack_X.getWidth(),
                loca_y, gameCanvas.imgSmallPack_X.getWidth() + 10,
                gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-7);
            robotol_init.cleanPoint();
        }

        String name = "选择职位";
        // The title frame is the text width plus 44: two 34 px end caps with 10 px tiles between
        // them. For a 56 px title, kuang_w is 100, three tiles fill 30 px and the last 2 px are
        // drawn as a partial tile.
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
        // While a drag is inside the list, the offset follows the pointer. On release the offset
        // is committed to Sx_text_y below, so the next drag starts from it.
        if (robotol_init.isDragIn(loca_x, loca_y + 44, 208, 101) ==
                1) {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }

        if (robotol_init.isPointDown != true &&
                gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }

        // dell is the scrolled y of the first row; rows are 26 px apart.
        dell = Tool.drawRollLineOne(loca_x + 213, loca_y + 40, 77, lib_cnt,
                onePageCount, loca_y + 44, 23, 3);
        // 101 px matches the height of the drag area and of frameBottom, so only visible rows take
        // taps.
        int diaplay_h = 92 + 9;
        Tool.g1.setClip(loca_x, loca_y + 44, 208, diaplay_h);
        // visible vertical range of the member list
        int frameTop = loca_y + 44;
        int frameBottom = frameTop + 101;
        i = 0;

        int id;
        int textColor;
        while (i < lib_cnt) {
            LIANMENGMEMBER mm = (LIANMENGMEMBER) memberVec.elementAt(i);
            if (mm != null) {
                id = 1;
                textColor = 16777215;
                if (listSel == i) {
                    id = 0;
                    textColor = 14942131;
                }

                int drawY = dell + 1 + i * 26;
                // Rows that lie fully outside the visible band are skipped, so their hidden hit
                // boxes cannot be tapped.
                if (drawY + 101 >= frameTop && drawY <= frameBottom) {
                    wh = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel, id, 0);
                    ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, loca_x + 10 + (213 - wh[0]) / 2, drawY, id, 0, 0);
                    Tool.g1.setClip(loca_x, loca_y + 44, 208, diaplay_h);
                    str = mm.name + " " + getZhiweiName(mm.zhiwei);
                    GameFont.drawString(Tool.g1, str, loca_x + 10 + (213 - GameFont.stringWidth(str)) / 2, dell + 5 + i * 26, textColor);
                    if (robotol_init.isPointIn(loca_x + 10 + (213 - wh[0]) / 2, i * 26 + dell, wh[0], 26) == 1) {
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
        if (robotol_init.isPointIn((250 - wh[0]) / 2 + loca_x, loca_y + 153, wh[0], wh[1]) == 1) {
            soundManage.playHisMusic();
            robotol_init.cleanPoint();
            // listSel must index an existing entry of memberVec when the button is pressed.
            LIANMENGMEMBER mm = (LIANMENGMEMBER) memberVec.elementAt(listSel);
            if (mm != null) {
                currentLianmengMember = mm;
                robotol_init.keyPressed2(-5);
            }
        }
    }

    public static void doLianmenManage(int sel) {
        switch (sel) {
            case 1:
                // Setting the tax opens with the current buyPercent, limited to 100 like a
                // percentage. The scroll offsets are zeroed so the explanation starts at its top.
                str_tax_st = "税收说明：非本帮会的玩家到本帮会购买道具或者学习技能所需要额外收取的费用百分比";
                str_tax = null;
                str_tax = Tool.getStringArray(str_tax_st, 210);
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
                // Rows 0 to 7 of the member ranking are requested for this alliance.
                sendBANGHUI_PLAYER_RANK_LIST_OL(currentLianmengInfo.lm.index, 0, 7);
                break;
            default:
                break;
        }
    }

    public static void keyPressedVIEW_LIANMENG_MANAGE(int keyCode) {
        if (lmArray != null) {
            Tool.getArrayCount(lmArray, Tool.sizeof(lmArray));
        }
        switch (keyCode) {
            case -7:
                // The back key leaves the whole alliance screen only when no sub-mode is active.
                // Otherwise it only clears isW.
                if (isW == 0) {
                    releaselmArray();
                    exitLianmengState();
                    gameCanvas.goBackAll(402);
                    break;
                }
                isW = 0;
                break;
            case -5:
            case 4096:
                switch (lianmengManageSel) {
                    case 4:
                        if (lianmengOtherSel == 1) {
                            // The member in position 0 dissolves the guild; every other member
                            // leaves it.
                            if (gameCanvas.lianmengZhiwei == 0) {
                                doHintStateMenu("解散公会");
                                break;
                            }
                            doHintStateMenu("退出联盟");
                            break;
                        }
                        // In the normal view this entry reloads the member list from the start.
                        // When isW is set it transfers the guild.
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
                        doHintStateMenu("转让公会");
                        break;
                    default:
                        break;
                }
                break;
            case -4:
            case 8192:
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

    public static int getLianMengOnePageCount() {
        // Fourteen alliances per list page.
        int count1 = 14;
        return count1;
    }

    public static void gotoAddNewLianMeng(GAMEEVENT e) {
        if (e != null) {
            gameCanvas.currentEvent = e;
        }

        myForm.gotoMyForm(null, 0, 6, 16);
    }

    public static void sendUPDATE_LMGONGGAO_OL(String gonggao) {
        // Each request is built in this order: open, head with the session, payload, end. Writing
        // the payload before the head would corrupt the message.
        int msg = 320;
        netDeal.sendGen(msg);
        netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(gonggao);
        netDeal.sendEnd(1, null);
    }

    public static void sendCREATE_LIANMENG_OL(String name, String intro) {
        int msg = 305;
        netDeal.sendGen(msg);
        netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(name);
        gameCanvas.writeUTF(intro);
        netDeal.sendEnd(1, null);
    }

    public static void gotoCheckLianMengName() {
        String str = gameCanvas.addLianmengName;
        String con = str_lianMeng_content;
        if (str != null && Tool.mrc_strcmp(str, "") != 0) {
            // Names of one or two characters are rejected, so a name needs at least 3 characters.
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
     * Reads the alliance record field by field from the same stream, so the order and width of
     * each read must match what the server writes: a misplaced read shifts every later field. The
     * alliance core comes first, then the 32, 16 and 64-bit values as listed.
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
     * The three values are read only to consume the payload; they are not kept.
     */
    static void doLIANMENGJZ_LEVELUP_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        Tool.readInt32Module(nt.len);
        Tool.readInt32Module(nt.len);
        Tool.readInt32Module(nt.len);
        robotol_init.goBack();
        robotol_init.saveOldState();
        // Dropped so the building texts are built again after the upgrade.
        if (jzIntro != null) {
            jzIntro = null;
        }

        netDeal.sendAddChenghao2Ol(322, gameCanvas.lianmengIndex);
        gameCanvas.addAutoHintInGame("建筑升级完成!");
        // Flags the alliance view to reload its data.
        gameCanvas.needRefreshLM = 1;
    }

    static void doGET_LIANMENGJZ_OL(NET_DATA nt) {
        netDeal.receiveInit(nt);
        // Cleared first so a repeated response replaces the building list instead of adding to it.
        releaseLMJZBinArray();
        int count = Tool.readInt32Module(nt.len);

        LMJZ_BIN bin;
        for (int i = 0; i < count; ++i) {
            int id = Tool.readInt8Module(nt.len);
            String name = Tool.readUTFModule(nt.len);
            int level = Tool.readInt8Module(nt.len);
            String intro = Tool.readUTFModule(nt.len);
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

            // Upkeep cost uses the same flag-then-three-values layout.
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
            bin.isCanLevelUP = (byte) (isCanLevelUp ? 1 : 0);
            lmjzGNbinArray.addElement(bin);
        }

        robotol_init.goBack();
        gotoViewLianmenJianZhu();
    }

    /**
     * Payload is the alliance record followed by six pairs of 16-bit exchange values (amount,
     * contribution cost). The jtzy pair arrives before the xpzy pair, unlike the field declaration
     * order.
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
        // Clears the selection and cached text so nothing from a previously viewed alliance is
        // shown, then asks for the member list from the start.
        lianmengJZSel = 0;
        gonghuiStrArray = null;
        memberArray = null;
        jzIntro = null;
        // -1 marks that no member page has been loaded yet.
        currentMemberPage = -1;
        // Emptied before the request so the members that arrive are not appended to the previous
        // alliance's list.
        memberVec.removeAllElements();
        robotol_init.saveOldState();
        sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
    }

    /**
     * Requires memberArray to be non-null. It appends to memberVec without clearing it, so callers
     * empty memberVec before requesting members.
     */
    public static void gotoVIEW_LIANMENG_STATE() {
        for (int i = 0; i < memberArray.length; ++i) {
            memberVec.addElement(memberArray[i]);
        }

        robotol_init.saveOldState();
        robotol_init.currentState = 292;
        isW = 0;
    }


}
