package your.com91;
import java.util.Vector;

public class gameCanvas {

    //对话
    static GAMEEVENT currentEvent;

    //当前任务描述
    static int currentSelTaskID;
    static String taskinFromationDeltail;
    static String taskTStr = null;
    static byte isGiveUpTask = 0;//是否可删除
    static byte isFanhui = 0;//给放弃/返回/确认赋值
    static byte isXunlu = 0;

    static int Player_MaxNum = 0;
    static String[] chenghaoArray = null;

    static String[] selectStrArray = null;
    static int selected = 0;

    static int tipsStrArraySel = 0;
    static String[] tipsStrArray = null;

    //物品详细信息
    static String goodIntro = null;
    static String goodTitle = null;

    //任务描述
    static String taskDetailIntro = null;
    static String awardStr = null;
    static String taskTarget = null;
    static int nowItemCount = 0;

    //可选择道具的奖励
    static String selAwardStr = null;
    static UNGET_TASK_INFO ungetTaskInfo = null;

    static void drawBigSelectScreen(int maxSize) {

        // Fewer than 8 options make the box exactly maxSize rows tall. From 8 up, it is fixed at
        // 200, which gives 8 rows per page. onePageCount is used as a divisor below, so maxSize
        // must be at least 1.
        final int oneRow = 25;
        int topHeight = 25;
        int allWidth = Tool.getScreenWidth() - 40;
        int allHeight;
        if (maxSize < 8) {
            allHeight = maxSize * oneRow;
        } else {
            allHeight = 200;
        }
        int onePageCount = allHeight / oneRow;
        int sX = (Tool.getScreenWidth() - allWidth) / 2;
        int sY = topHeight;
        Player_MaxNum = maxSize;
        String str;
        drawShopBg();
        str = "请选择以下选项";
        Tool.drawTitle_Frame(null, sX, sY, allWidth - 24, 0, 0);
        Tool.myDrawText(str, sX + (allWidth - GameFont.stringWidth("请选择以下选项")) / 2, 30, 255, 255, 255, 0, 0);

        sY += topHeight;
        SELECTEVENT son = (SELECTEVENT) currentEvent.son;
        // Rounds selected down to the start of its page. For example, with 8 rows per page and
        // selected 10, rows 8 to 15 are shown, or fewer if maxSize ends the list sooner.
        int startCount = selected / onePageCount * onePageCount;
        int stopCount;
        if (startCount + onePageCount < maxSize) {
            stopCount = startCount + onePageCount;
        } else {
            stopCount = maxSize;
        }
        Tool.drawButtonArrow(sX + allWidth - 12, sY, allHeight, maxSize, selected);
        int frame_num;
        // The arrow has been drawn at the right edge, so the rows are narrowed by 12 to leave its
        // column free.
        allWidth -= 12;
        for (int i = startCount; i < stopCount; i++) {
            str = selectStrArray[i];

            //----------------------鼠标指针
            if (robotol_init.isPointIn(sX, sY, allWidth, oneRow) == 1) {
                soundManage.playHisMusic();
                if (selected == i) {
                    robotol_init.setKeyPoint(4, sX, sY, allWidth, oneRow);
                } else {
                    selected = i;
                }
                robotol_init.cleanPoint();
            }

            if (selected == i) {
                frame_num = 2;
            } else {
                frame_num = 1;
            }
            Tool.drawTitle_Frame(null, sX, sY, allWidth - 14, 0, frame_num);
            Tool.drawCustomStr(str, (allWidth - GameFont.stringWidth(str)) / 2 + sX, sY + 7);

            sY += oneRow;
        }
        Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
        Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

    }

    /**
     * chid 0 to 3 picks which shared line array and offset this box uses. The wrapped lines are
     * written back there so later calls reuse them. Any other chid wraps str on every call and
     * stores nothing.
     */
    static void drawTextRect(int allWidth, int allHeight, int sx, int sy, int nouse, String str, int chid, int yi) {

        int tbya = 0;
        String[] tbystr = (String[]) null;
        switch (chid) {
            case 0:
                tbya = shopScreen.currentItemIntroSelected;
                tbystr = shopScreen.itemIntroArray;
                break;
            case 1:
                tbya = tipsStrArraySel;
                tbystr = tipsStrArray;
                break;
            case 2:
                tbya = mainMenu.currentStrArraySel;
                tbystr = mainMenu.strArray;
                break;
            case 3:
                tbya = other.errorHintSel;
                tbystr = other.nowErrorStrArray;
                break;
        }

        int isUPDOWN = 0;
        Tool.myTextWidthHeight("我", 0, 0);
        int i = Game.S_font_h;

        // The blue background is drawn in every state except 68.
        if (robotol_init.currentState != 68) {
            Tool.drawBlueRect(sx, sy, allWidth, allHeight);
        }

        // Wrapping happens only when the chosen array is null, so a new str shows only after that
        // array is reset to null. The offset restarts at 0 for freshly wrapped text.
        if (tbystr == null) {
            String intro = str;
            // Leaves a margin of one and a half font heights. For example, width 200 with a
            // 16-pixel font wraps at 176.
            int oneWidth = allWidth - GameFont.getHeight() * 3 / 2;
            tbystr = Tool.getStringArray(intro, oneWidth);
            tbya = 0;
        }

        // yi 0 turns isUPDOWN on and yi 1 turns it off. Any other value leaves it at 0.
        if (yi == 0) {
            isUPDOWN = 1;
        } else if (yi == 1) {
            isUPDOWN = 0;
        }

        // Two rows of tby_font_h are held back at the bottom of the box.
        Tool.drawIntroBox(tbystr, tbya, sx, sy, allWidth, allHeight - ((robotol_init.tby_font_h) * 2), isUPDOWN, 0);

        // tbya goes to drawIntroBox by value, so this write-back stores only what the switch and
        // the wrapping step produced.
        switch (chid) {
            case 0:
                shopScreen.currentItemIntroSelected = tbya;
                shopScreen.itemIntroArray = tbystr;
                break;
            case 1:
                tipsStrArraySel = tbya;
                tipsStrArray = tbystr;
                break;
            case 2:
                mainMenu.currentStrArraySel = tbya;
                mainMenu.strArray = tbystr;
                break;
            case 3:
                other.errorHintSel = tbya;
                other.nowErrorStrArray = tbystr;
                break;
        }

    }

    /**
     * Any exception is printed and dropped, so a failure leaves whatever part of the frame was
     * already drawn.
     */
    static void drawViewGoodDetail() {
        try
        {
        String[] strArray = (String[])null;
        GameFont.getHeight();
        //画背景
        Tool.myClearScreen(0, 0, 0);
        Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
        drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
        String str;
        if (goodTitle != null) {
            str = goodTitle;
        } else {
            str = "详细介绍";
        }
        int allWidth = Tool.getScreenWidth();
        int w = Tool.myTextWidthHeight(str, 0, 0);
        Tool.myDrawText(str, (allWidth - w) / 2, 7, 255, 255, 255, 0, 0);
        int topHeight = 28;
        // 28 pixels are taken for the title and 25 for the bottom button row.
        int allHeight = Tool.getScreenHeight() - topHeight - 25;
        Tool.drawmenubox1(0, topHeight, allWidth, allHeight, 11, 0, true);

        int sx = 15;
        int sy = topHeight + 15;
        // With no goodIntro, a null line array is passed on to drawIntroBox.
        if (goodIntro != null) {
            // Wrap width matches the 15-pixel margin on each side.
            int oneWidth = allWidth - 30;
            strArray = Tool.getStringArray(goodIntro, oneWidth);
        }

        Tool.drawIntroBox(strArray, 0, sx, sy, allWidth, allHeight - 30, 0, 0);



        Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
    }
  /**
   * Returns 1 only when isZhu is 2, and 0 for every other value.
   */
  static byte isGonghuiTask(TASK t)
    {
      return t.isZhu==2?(byte)1:(byte)0;
    }

    /**
     * The detail screen is built in two passes. While taskinFromationDeltail is null, this method
     * only assembles the text and stores it. Once it is set, each call draws the stored text with
     * its buttons and returns early, so the other fields are read again only after it is reset to
     * null.
     */
    static void drawViewTaskDetail() {
        //任务描述
        TASK t = getTask(currentSelTaskID);
        int taskT = -1;
        if (taskinFromationDeltail != null) {
            String name = t != null ? t.taskName : null;
            Vector vec = new Vector();
            // A taken task gets two buttons. The first depends on whether path-finding is
            // available, and the second on whether the task may be given up.
            if (t != null) {
                if (isCanFindPath() > 0) {
                    vec.addElement("自动寻路");
                    isXunlu = 1;
                } else {
                    vec.addElement("确  定");
                }

                // These flags are only ever set to 1 here and are never cleared in this method.
                if (isTaskCanDel(t) == 1) {
                    vec.addElement("放弃任务");
                    isGiveUpTask = 1;
                } else {
                    vec.addElement("继  续");
                    isFanhui = 1;
                }

            } else {
                // With no matching task, the labels are fixed and ungetTaskInfo supplies the
                // detail.
                vec.addElement("寻路至此任务");
                vec.addElement("继  续");
                isFanhui = 1;
            }
            int size = vec.size();
            String[] selectArray = new String[size];
            for (int i = 0; i < size; i++) {
                String str = (String) vec.elementAt(i);
                selectArray[i] = str;
            }
            // A fixed 270 by 269 box, centred. For example, a screen 320 wide puts its left edge
            // at 25.
            Tool.drawNpcSelectBox((Tool.getScreenWidth() - 270) / 2, (Tool.getScreenHeight() - 269) / 2, 270, 269, name, null, taskinFromationDeltail, selectArray);
            return;
        }
        StringBuffer strBuf = new StringBuffer();
        if (taskDetailIntro != null) {
            strBuf.append(taskDetailIntro);
        }
        if (taskTarget != null) {
            // The target section starts with its own marker even when there is no intro.
            strBuf.append("&#05e649目标:#");
            strBuf.append(taskTarget);
        }
        if (taskT != -1) {
            int allReadyCount = 0;
            int tID;
            int tCount;
            String name;
            String TasName;
            if (t != null) {
                int size = t.termArray.length;
                for (int i = 0; i < size; i++) {
                    taskT = t.termArray[i].taskT;
                    tID = t.termArray[i].tID;
                    tCount = t.termArray[i].tCount;
                    name = t.termArray[i].termName;
                    TasName = t.termArray[i].TasName;
                    allReadyCount = t.termArray[i].allReadyCount;
                    strBuf.append("&#fffe8c完成条件:#");
                    if (taskTStr != null) {
                        strBuf.append(taskTStr);
                    } else {
                        switch (taskT) {
                            case 0:
                                strBuf.append("需要物品#fffe8c");
                                strBuf.append(name);
                                if (nowItemCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(nowItemCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 1:
                                strBuf.append("消灭敌人#fffe8c");
                                strBuf.append(name);
                                if (allReadyCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(allReadyCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                if (taskT == 2) {
                                    strBuf.append("需要金币");
                                } else if (taskT == 3) {
                                    strBuf.append("需要声望");
                                } else if (taskT == 4) {
                                    strBuf.append("人物等级");
                                } else if (taskT == 5) {
                                    strBuf.append("需要头衔");
                                }
                                if (taskT == 5) {
                                    strBuf.append("#05e649>=");
                                    strBuf.append(chenghaoArray[tID]);
                                    strBuf.append("#");
                                } else {
                                    strBuf.append("#05e649>");
                                    strBuf.append(tCount);
                                    strBuf.append("#");
                                }
                                break;
                            case 6:
                                strBuf.append("上交#fffe8c");
                                strBuf.append(name);
                                strBuf.append("#数量#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 11:
                                strBuf.append(TasName);
                                break;
                        }
                    }
                }
            } else {
                int size = ungetTaskInfo.termArray.length;
                for (int i = 0; i < size; i++) {
                    taskT = ungetTaskInfo.termArray[i].taskT;
                    tID = ungetTaskInfo.termArray[i].tID;
                    tCount = ungetTaskInfo.termArray[i].tCount;
                    name = ungetTaskInfo.termArray[i].termName;
                    TasName = ungetTaskInfo.termArray[i].TasName;
                    strBuf.append("&#fffe8c完成条件:#");
                    if (taskTStr != null) {
                        strBuf.append(taskTStr);
                    } else {
                        switch (taskT) {
                            case 0:
                                strBuf.append("需要物品#fffe8c");
                                strBuf.append(name);
                                if (nowItemCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(nowItemCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 1:
                                strBuf.append("消灭敌人#fffe8c");
                                strBuf.append(name);
                                if (allReadyCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(allReadyCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 2:
                            case 3://声望
                            case 4:
                            case 5://头衔
                                if (taskT == 2) {
                                    strBuf.append("需要金币");
                                } else if (taskT == 3) {
                                    strBuf.append("需要声望");
                                } else if (taskT == 4) {
                                    strBuf.append("人物等级");
                                } else if (taskT == 5) {
                                    strBuf.append("需要头衔");
                                }
                                if (taskT == 5) {
                                    strBuf.append("#05e649>=");
                                    strBuf.append(chenghaoArray[tID]);
                                    strBuf.append("#");
                                } else {
                                    strBuf.append("#05e649>");
                                    strBuf.append(tCount);
                                    strBuf.append("#");
                                }
                                break;
                            case 6:
                                strBuf.append("上交#fffe8c");
                                strBuf.append(name);
                                strBuf.append("#数量#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 11://关键词完成任务
                                strBuf.append(TasName);
                                break;
                        }
                    }
                }
            }

        }
        // The award section is always present, with fallback text when awardStr is null.
        strBuf.append("&#fffe8c奖励:#");
        if (awardStr != null) {
            strBuf.append(awardStr);
        } else {
            strBuf.append("#fffe8c无奖励#");
        }
        // Selectable items are listed only when selAwardStr is set.
        if (selAwardStr != null) {
            strBuf.append("&#fffe8c可选物品#");
            strBuf.append(selAwardStr);
        }

        taskinFromationDeltail = strBuf.toString();
    }

}
