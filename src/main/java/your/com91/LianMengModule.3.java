package your.com91;

import java.util.Vector;

/**
 * Alliance screens are drawn and their touches handled in the same call, once per frame.
 */
public class LianMengModule {
    static LIANMENG_INFO currentLianmengInfo;
    static Vector memberVec = new Vector();
    static int isW = 0;

    public static void drawSalaryList() {
        int bg_x = (Tool.getScreenWidth() - gameCanvas.imgSmallList.getWidth()) / 2;
        int bg_y = (Tool.getScreenHeight() - gameCanvas.imgSmallList.getHeight()) / 2;
        int bg_w = gameCanvas.imgSmallList.getWidth();
        int bg_h = gameCanvas.imgSmallList.getHeight();
        int spaceH = 40;
        int num = 4;
        Tool.tby_drawpic(gameCanvas.imgSmallList, bg_x, bg_y, 0, 0, bg_w, bg_h, 0);
        Tool.tby_drawpic(robotol_init.wy_backClose, bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
        if (robotol_init.isPointIn(bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, bg_x + bg_w - robotol_init.wy_backClose.getWidth() - 2, bg_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
            robotol_init.cleanPoint();
        }
        int col3 = 0x64323232;
        Tool.drawmenubox2(robotol_init.wy_small_kuang, bg_x + (bg_w - 200) / 2, bg_y + 11, 200, 10, robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col3);
        Tool.myDrawText("选择输入各职位的工资", (bg_w - 200) / 2 + bg_x + (200 - GameFont.stringWidth("选择输入各职位的工资")) / 2, bg_y + 11 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
        for (int i = 0; i < num; i++) {
            // Position frames are consecutive, starting at union_zhiwei_mengzhu, one per salary
            // row.
            int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zhiwei_mengzhu + i, 0);
            ANI_MAP.draw(robotol_init.aniUnion, bg_x + 50, bg_y + 53 + i * spaceH, union_zhiwei_mengzhu + i, 0, 0);
            int c = 66;
            // Frame 65 marks the selected row and 66 the others.
            if (listSel == i) {
                c = 65;
            }
            off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, c, 0);
            ANI_MAP.draw(robotol_init.aniUnion, bg_x + 90, bg_y + 53 + i * spaceH, c, 0, 0);
            String str = "输入条";
            Tool.myDrawText(str, bg_x + 90 + (off[0] - GameFont.stringWidth(str)) / 2, bg_y + 53 + i * spaceH + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
            if (robotol_init.isPointIn(bg_x + 90, bg_y + 53 + i * spaceH, off[0], off[1]) == 1) {
                soundManage.playHisMusic();
                // The first tap selects a row. Tapping the selected row again sends key -5.
                if (listSel != i) {
                  listSel = i;
                } else {
                    robotol_init.keyreleased(-5);
                }
                robotol_init.cleanPoint();
            }
        }
    }

    static int listSel ;
    static int lianmengOtherSel;
    public static Vector lmPaiMingVec = new Vector();//帮会成员排名列表
    public static int currentPMpage;
    public static int maxPMpage;

    public static int topListSel;
    static int union_zhiwei_mengzhu = 56;
    static int union_bpZhuanRang = 67;
    static int union_bpJieSan = 68;
    static int union_bpTuiChu = 69;
    static int union_pmNum = 76;
    public static void drawLianMengManageTopList(int bg_x, int bg_y, int bg_w, int bg_h) {
        //排名列表
        bg_x = bg_x + 210;
        bg_w = 262;
        bg_y = bg_y + 44;
        bg_h = 176;
        Tool.drawmenubox1(bg_x, bg_y, bg_w, bg_h, 11, 1, true);
        int w = 0;
        for (int i = 0; i < 2; i++) {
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
        // The 128 px track is drawn as two 64 px slices of the line image.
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
            // Dragging the list moves the text by twice the pointer movement. The slider below
            // moves 1:1.
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;


        }
        // Offsets are committed as the new base only once the pointer is released.
        if (robotol_init.isPointDown == false) {
            if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
        }
        //拖动滑块
        if (robotol_init.isDragIn(bg_x + 242 - 5, bg_y + 25 - 10, gameCanvas.imgRoll_bz.getWidth() + 25, bg_h11) == 1) {

            // A slider drag only starts if the press began within 10 px of the handle.
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10) {
                gameCanvas.isRoll = true;
            }
            if (gameCanvas.isRoll) {
                gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }
        }
        // mouse_init_y of 0 means no press is in progress, which ends any slider drag.
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll = false;
        }
        if (robotol_init.isPointDown == false) {
            if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }
        }
        // Scrollable height: content height minus the 146 px viewport, with rows 26 px high and a
        // 4 px gap. For example, 10 rows give 260 + 36 - 146 = 150, and 5 rows give exactly 0.
        // Divisions by it below are guarded for that zero case.
        int temp_w = (26 * count + 4 * (count - 1)) - 146;
        if (gameCanvas.isScroll) {
            //移动文字坐标
            if (Game.off_h != 0) {
                // Inertia: each frame adds a fifth of off_h. The base is committed once that step
                // comes to zero.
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
        // Clamp at the bottom. Reaching it requests the next page while currentPMpage, counted
        // from zero, is below maxPMpage - 1.
        if (sx_y < bg_y + 15 - temp_w) {
            sx_y = bg_y + 15 - temp_w;
            //到底后请求下一页
            if (currentPMpage < maxPMpage-1) {
                currentPMpage++;
                // The current state is saved before the rank-list request is sent.
                robotol_init.saveOldState();
                sendBANGHUI_PLAYER_RANK_LIST_OL(currentLianmengInfo.lm.index, currentPMpage, 7);
            }
            if (count <= onePageCount) {
                gameCanvas.Sx_offY = 0;
                gameCanvas.hk_offY = 0;
            }
            if (temp_w != 0) {
                // After clamping, both stored offsets are recomputed from each other so the text
                // and the slider stay in step.
                gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) - temp_w;
                gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        // Clamp at the top so the first row never moves below the list's top edge.
        if (sx_y > bg_y + 15) {
            sx_y = bg_y + 15;
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
                gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }

        //裁减 属性（裁剪显示）
        Tool.g1.setClip(bg_x + 13, bg_y + 15, 223, 146);
        // Start one row above the viewport so partly visible rows are still drawn. Rows past stopY
        // end the loop.
        int startY = bg_y + 15 - 30;
        int stopY = bg_y + 15 + 146;
        for (int i = 0; i < count; i++) {
            int sssY = sx_y + i * 30;
            if (sssY < startY) {
                continue;
            }
            if (sssY > stopY) {
                break;
            }

            LIANMENGMEMBER lm = (LIANMENGMEMBER) lmPaiMingVec.elementAt(i);
            int col = 0x64323232;
            if (topListSel == i) {
                col = 0x64ff0000;
            }
            Tool.fillRect(Tool.g1, bg_x + 11, sx_y + i * 30, 215, 26, col);
            int color = 0xb050;
            // The top three ranks get their own colours. An offline member is always grey,
            // whatever the rank.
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
            // The more icon appears for every member except the logged-in player, where both
            // userID and playerID must match.
            if (genData.loginInfo.userID != lm.userID || genData.loginInfo.playerID != lm.playerID) {
                Tool.tby_drawpic(gameCanvas.imgMore, bg_x + 11 + 215 - gameCanvas.imgMore.getWidth() - 2, sx_y + i * 30 + (26 - gameCanvas.imgMore.getHeight()) / 2, 0, 0, gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight(), 0);
            }
            // The first tap selects a row. A second tap on the selected row's more icon opens its
            // menu, but not while the list from gotoDSZlist is showing.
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
        // The handle position is derived back from the clamped sx_y, so it always matches what is
        // drawn.
        gameCanvas.roll_hk = (bg_y + 25) - (temp_w != 0 ? (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - bg_y - 15) / (temp_w) : 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_bz, bg_x + 242, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
    }
    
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
        // A lianmengZhiwei of 0 shows disband text and button. Any other value shows quit instead.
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
        if (robotol_init.isPointIn(bg_x + (bg_w - 84) / 2, bg_y + 185, off[0], off[1]) == 1 && isW == 0) {
            soundManage.playHisMusic();
            // lianmengOtherSel tells the key -5 handler which of the two buttons was pressed.
            lianmengOtherSel = 1;
            robotol_init.keyPressed2(-5);
            robotol_init.cleanPoint();
        }
        //解散详情
        if (isW == 1) {
            drawDSZlist();
        }
    }

    static LIANMENGMEMBER[] memberArray;
    /**
     * Appends every memberArray entry to memberVec without clearing it first, then sets isW to 1.
     * That shows the list and blocks the other buttons. memberArray must be set before this is
     * called.
     */
    static void gotoDSZlist() {
        for (int i = 0; i < memberArray.length; i++) {
            memberVec.addElement(memberArray[i]);
        }
        isW = 1;
    }
}
