package your.com91;

import java.util.Vector;

public class otherUiModule {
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
                gotoViewFriendListHintSel(randingList[currentRankSel]);
            }
            break;
            case -5:
            case 4096: {
                gotoViewFriendListHintSel(randingList[currentRankSel]);
            }
            break;
            case -3:
            case 2048: {
                if (all > 0 && choiseSel > 1) {
                    // Page step is the number of visible rows; for example 320 px gives (320 -
                    // 100) / 20 = 11.
                    randListSel += (Tool.getScreenHeight() - 100) / 20;
                    if (randListSel < 0) {
                        randListSel -= (Tool.getScreenHeight() - 100) / 20;
                    }
                }
            }
            break;
            case -4:
            case 8192: {
                if (all > 0 && maxChoiseSel > 1) {
                    randListSel -= (Tool.getScreenHeight() - 100) / 20;
                    if (randListSel > all) {
                        randListSel += (Tool.getScreenHeight() - 100) / 20;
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

    static int currentRankSel = 0;          // 当前玩家所选的内容
    static Vector cpArray = new Vector();
    static int cpSel = 0, cpStart = 0; // 周围玩家信息
    static String[] viewCPMenuStr = null;
    static int viewCPMenuSel = -1, currentTSelect = 0, npcSel = 0, maxViewPlayerPage;
    static FRIEND_OBJ_NET_NPC[] friendList = null; // 当前队伍信息
    static String[] HintList;
    static String rankTypeName = null;
    static int currentViewPlayerPage;
    static int friendListHintSel = 0;
    /**
     * 好友选择列表
     */
    static String[] friendListHintSelArray = null;

    static FRIEND_OBJ_NET_NPC cfo = null;       // 人物选中信息
    static int randListSel = 0;
    static FRIEND_OBJ_NET_NPC[] randingList;
    static int choiseSel;
    static int maxChoiseSel;

    static int tudiSel =0;
    static FRIEND_OBJ_NET_NPC teacherNPC =null;
    static T_Vector tudiVec =null;

    static int teamSel = 0;
    static int marryPlayerID;
    static FRIEND_OBJ_NET_NPC marrayFOBJ = null;
    static ANI_MAP aniTeam = null;
}
