package your.com91;

import java.util.Vector;

public class LianMengModule {
    static LIANMENG_INFO currentLianmengInfo;
    static int currentMemberPage;
    static String[] gonghuiStrArray;
    static String[] jzIntro;
    static int maxMemberPage;
    static LIANMENGMEMBER[] memberArray;
    static String[] zhiWeiListArray;
    static int zhiWeiSel;
    static int lianmengJZSel = 0;
    static int lmTypeSel = 0;
    static Vector memberVec = new Vector();
    static String str_zhiWei_info = "帮主大于副帮主大于长老大于精英大于帮众";
    static int lianmengMemberSel = 0;
    static int union_zhiwei_tichu = 62;
    static int isW = 0;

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
        // Each extra row adds one cell height plus the 6 px gap to the 143 px base height.
        int h = ((fw_fh[1] + fzw) * r) + 143;
        int x = (Tool.getScreenWidth() - w) / 2;
        int y = (Tool.getScreenHeight() - h) / 2;
        Tool.drawSmallBox(x, y, w, h, 0);
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, ((x + w) - 10) - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        // The close hit area is 10 px wider and taller than the icon, and it acts as the back key
        // (-7).
        if (robotol_init.isPointIn(((x + w) - 10) - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
            soundManage.playHisMusic();
            robotol_init.keyPressed2(-7);
            robotol_init.cleanPoint();
        }
        String name = "选择职位";
        // The title frame is the text width plus 44 px, drawn as two 34 px end caps with 10 px
        // middle slices between them.
        int kuang_w = GameFont.stringWidth(name) + 44;
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((w - kuang_w) / 2) + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + kuang_w) - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
        // Example: kuang_w = 100 leaves 32 px, so 3 full slices cover 30 px.
        int temp = (kuang_w - 68) / 10;
        for (int i = 0; i < temp; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + 34) + (i * 10), y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
        }
        // This draws the leftover middle strip, 2 px in the example, so the frame has no gap.
        if ((temp * 10) + 68 < kuang_w) {
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ((((w - kuang_w) / 2) + x) + 34) + (temp * 10), y + 10, kuang_w - ((temp * 10) + 68), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
        }
        GameFont.drawString(Tool.g1, name, ((w - GameFont.stringWidth(name)) / 2) + x, (y + 10) + ((34 - GameFont.getHeight()) / 2), 10158079);
        int sx_y = y + 46;
        // Rows of two cells, rounded up; the cells are 71 px wide and start 91 px apart.
        r = cnt / 2;
        if (cnt % 2 != 0) {
            r = (cnt / 2) + 1;
        }
        for (int i2 = 0; i2 < r; i2++) {
            for (int j = 0; j < 2; j++) {
                // This skips the empty second cell in the last row when the count is odd.
                if ((i2 * 2) + j < zhiWeiListArray.length) {
                    Tool.drawItemKuang(x + 16 + (j * 91), ((fw_fh[1] + fzw) * i2) + sx_y, 71, fw_fh[1]);
                    if (zhiWeiListArray.length > 0) {
                        // Entries are numeric id strings, and parseInt throws on anything else.
                        // Ids 1 to 4 are ranks and union_zhiwei_tichu is the kick entry; any other
                        // id draws an empty label.
                        int id = Integer.parseInt(zhiWeiListArray[(i2 * 2) + j]);
                        String str = "";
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
                        // This stores the list index, not the id; keyPressedViewLianmengAtt turns
                        // it back into the id through zhiWeiListArray.
                        zhiWeiSel = (i2 * 2) + j;
                        // Scroll offsets are reset before the confirm key (-5) is sent.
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
            // While dragging, the offset is the committed position plus the drag distance; it is
            // committed once the pointer is released.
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

    static int getLMMemberOnePageCount() {
        // Rows requested per page: a 320 px screen gives (320-50)/25 = 10.
        return (Tool.getScreenHeight() - 50) / 25;
    }

    public static void drawViewLianmengJZ() {
    }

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
                // Rows shown at once: a 320 px screen gives (320-110)/20 = 10.
                int height = ((Tool.getScreenHeight() - 50) - 60) / oneRow;
                // Start of the visible window that holds the selection: sel 13 with 10 rows starts
                // at 10 and shows up to 19, capped at maxSize.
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
                        // The first tap on a row selects it; a second tap on the selected row
                        // calls setKeyPoint with 4.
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
                    if (mmm.sex == 1) {
                        Tool.getSexColor(1);
                    } else {
                        Tool.getSexColor(0);
                    }
                    Tool.myDrawText(mmm.name, x, left_y, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
                    Tool.myDrawText(getZhiweiName(mmm.zhiwei), top_width + (((top_width / 2) - GameFont.stringWidth(getZhiweiName(mmm.zhiwei))) / 2), left_y, 255, 255, 255, 0, 0);
                    left_y += oneRow;
                }
                // currentMemberPage is zero-based, so one is added for display.
                Tool.drawAttributeNumber(0, (Tool.getScreenHeight() - 25) - 15, Tool.getScreenWidth(), 7, maxMemberPage, currentMemberPage + 1, robotol_init.wy_white_number);
            }
            Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rank ids 0 (帮主) to 4 (帮众); any other id returns null.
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

    public static void drawVIEW_LIANMENG_STATE() {
        Tool.mrc_clearScreen(0, 0, 0);
        drawVIEW_LIANMENG_STATE_TOP();
        drawViewLianmengInfo();
    }

    /**
     * Fields are read in the exact order they are sent, and any change must match the sender.
     */
    static LIANMENGMEMBER readLIANMENGMEMBER(NET_DATA nt) {
        LIANMENGMEMBER lmMember = new LIANMENGMEMBER();
        lmMember.userID = Tool.readInt32Module(nt.len);
        lmMember.playerID = Tool.readInt32Module(nt.len);
        lmMember.sex = Tool.readInt8Module(nt.len);
        lmMember.name = Tool.readUTFModule(nt.len);
        lmMember.zhiwei = Tool.readInt8Module(nt.len);
        lmMember.gongxianzhi = Tool.readInt32Module(nt.len);
        // A flag byte comes before the join time and is always consumed. -1 means no time string
        // follows, and "0" is stored instead.
        if (Tool.readInt8Module(nt.len) == -1) {
            lmMember.joinTime = "0";
        } else {
            lmMember.joinTime = Tool.readUTFModule(nt.len);
        }
        lmMember.isOn = Tool.readInt8Module(nt.len);
        lmMember.level = Tool.readInt32Module(nt.len);
        return lmMember;
    }

    public static void doGET_LIANMENGMEMBER_OL(NET_DATA nt) {
        // The receive buffer is initialised before any field is read.
        netDeal.receiveInit(nt);
        relaseMemberArray();
        // The selection is reset because the old index may exceed the new list.
        lianmengMemberSel = 0;
        // Header order: total pages, current page, member count. A count of 0 or less builds an
        // empty array.
        maxMemberPage = Tool.readInt32Module(nt.len);
        currentMemberPage = Tool.readInt32Module(nt.len);
        int count = Tool.readInt32Module(nt.len);
        Vector members = new Vector();
        for (int i = 0; i < count; i++) {
            members.addElement(readLIANMENGMEMBER(nt));
        }
        memberArray = new LIANMENGMEMBER[members.size()];
        members.copyInto(memberArray);
        // This undoes the saveOldState call made before the request was sent.
        robotol_init.goBack();
        if (robotol_init.currentState != 22 && lmTypeSel == 0) {
            gotoVIEW_LIANMENG_STATE();
            lmTypeSel = 0;
        } else if (robotol_init.currentState != 22 && lmTypeSel == 2) {
            gotoDSZlist();
        } else if (lmTypeSel == 0) {
            // When the current state is 22, memberVec is cleared before the state view is rebuilt.
            memberVec.removeAllElements();
            gotoVIEW_LIANMENG_STATE();
        }
    }

    static void relaseMemberArray() {
        memberArray = null;
    }

    /**
     * t is both the message id and the header id. The body is the index, the rank as int8, the
     * page and the page size; callers pass -1 for the rank, and -1 for the page on first load.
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
     * Cached union data is dropped before leaving, so the next entry reloads it.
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
     * This cycles lmTypeSel through the three tabs (0 info, 1 members, 2 JZ) used by
     * keyPressedVIEW_LIANMENG_STATE.
     */
    public static void lianmengStateRightMove() {
        bin binData = new bin(lmTypeSel);
        Tool.arrayIndexPM(3, 0, binData, (byte) 1);
        lmTypeSel = binData.key;
        // The member list is requested only when tab 1 is entered with nothing loaded.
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

    public static void keyPressedViewLianmengJZ(int keyCode) {
        bin binData;
        int count = 0;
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
                // The intro text is cleared whenever the selection moves.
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

    static void keyPressedViewLianmengMember(int keyCode) {
        bin binData;
        int count = 0;
        // With no list loaded, count stays 0, and every branch below that reads memberArray checks
        // it first.
        if (memberArray != null) {
            count = Tool.getArrayCount(memberArray, Tool.sizeof(memberArray));
        }
        switch (keyCode) {
            case -7:
                exitLianmengState();
                gameCanvas.goBackAll(402);
                return;
            case -6:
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
                // Paging stays within 0 to maxMemberPage - 1, and each step fetches that page from
                // the server.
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

    public static void keyPressedViewLianmengAtt(int keyCode) {
        switch (keyCode) {
            case -7:
                // isW is 1 while the rank picker is open; back closes the picker first and leaves
                // the screen only when it is already closed.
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
                    // The member is taken from memberVec at lianmengMemberSel, not from
                    // memberArray.
                    LIANMENGMEMBER lm = (LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel);
                    int id = Integer.parseInt(zhiWeiListArray[zhiWeiSel]);
                    if (id == union_zhiwei_tichu) {
                        // Two-step confirm: the first press shows a hint, the next press with isOk
                        // set acts, and isOk is then reset to 0.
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
                        // The picker is closed first, then the state is saved before the request
                        // is sent.
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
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
}
