package your.com91;

import java.util.Vector;

public class otherUiModule {
    static int termSel;
    static int soloSel;
    static int termID;
    static int soloID;
    static int currentSoloPlayerPage;
    static int maxSoloPlayerPage;
    static int currentTermPlayerPage;
    static int maxTermPlayerPage;
    static Vector TeamArray = new Vector();
    static Vector soloArray = new Vector();
    static FRIEND_OBJ_NET_NPC cfo = null;
    /**
     * These are frame indices into gameCanvas.aniNearPlayer, used for the header and row icons of
     * the two lists.
     */
    static int player_zi_double = 0;
    static int player_zi_single = 1;
    static int player_zi_beJoin = 2;
    static int player_zi_beTerm = 3;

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
                int sssY = sx_y + (i * 35);
                // Rows above 75 are skipped and the loop stops after 280. The clip limits actual
                // drawing to y 110..280.
                if (sssY >= startY) {
                    if (sssY > stopY) {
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
                int sssY = sx_y2 + (i * 35);
                if (sssY >= startY) {
                    if (sssY > stopY) {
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
}
