/*
 * Runs three overlay screens through static state shared with robotol_init and gameCanvas: a
 * network wait screen (state 69), an error hint screen (state 68) and a map-selection box (state
 * 615). Each goto method saves the last canvas and switches currentState, and the matching update,
 * draw and key methods act while that state is current. The wait screen also shows download
 * progress from the netDeal and genData counters, and moves the shown byte count toward the real
 * one over several frames. Entering the error state resets download and percent state, and its key
 * handler picks how to leave by the type given on entry.
 */
package your.com91;

public class other {
    /**
     * Monster animation for each map column; the array or any entry may be null, and drawGuaJi
     * skips those.
     */
    public static ANI_MAP[] ani_mapMonster;
    static int errorHintOldState;
    static int errorNextState;
    static int errorStateType;
    /**
     * Number drawn beside the five-fold button only when above zero; its digit count widens the
     * frame drawn around it.
     */
    public static int fiveBeiTime;
    /**
     * Model IDs passed to drawModleAni, one entry per map column.
     */
    public static int[][] guaji_modleIDArray;
    /**
     * Second text line for each column, drawn under the map name.
     */
    public static String[] hintStr;
    static boolean isNetLoadingBar;
    static boolean isOpenProgress;
    /**
     * A value of 1 adds the marker animation (action 2) to that map column.
     */
    public static int[] isShihe;
    /**
     * Number of dots, 0 to 3, drawn after the download notice.
     */
    static int loadingPoint;
    /**
     * Map IDs sent with request 528 when a column is tapped; indexed like mapName.
     */
    public static int[] mapID;
    public static String[] mapName;
    /**
     * State to return to after the loading screen.
     */
    static int nlOldState;
    public static String[] showScript;
    /**
     * Cycles 0 to 8, advancing on every fifth update.
     */
    static int netLoadingCount = 0;
    static String netLoadingStr = null;
    /**
     * Uptime when the wait began; drawChilun measures its delay from this.
     */
    static int netWaitFrame = 0;
    /**
     * Message drawn by drawErrorHintState; null draws nothing.
     */
    static String nowErrorStr = null;
    static String[] nowErrorStrArray = null;
    /**
     * Selected line while nowErrorStrArray is set; wraps at both ends.
     */
    static int errorHintSel = 0;

    static void gotoNetLoadingBar(String nStr) {
        gameShowManage.saveLastCanvas();
        // A repeat call while already loading keeps the first saved state, so a chain of requests
        // still returns to the screen that came before the loading bar.
        if (robotol_init.currentState != 69) {
            nlOldState = robotol_init.currentState;
        }
        if (netLoadingStr != null) {
            netLoadingStr = null;
        }
        netLoadingStr = strDo.StrAddStr(nStr, "");
        byte isInGame = robotol_init.isInGame;
        // Start time for drawChilun's 1.5 s delay.
        netWaitFrame = Tool.mrc_getUptime();
        robotol_init.currentState = 69;
        // Puts the main character and the team in standing pose; skipped when there is no main
        // character yet.
        if (gameCanvas.mainMan != null) {
            NPC.setStand(gameCanvas.mainMan);
            gameCanvas.setTeamStand(teamManage.myTeamVec);
        }
    }

    /**
     * While isPercent is 1, nowCount creeps up by 1 and stops at 99. Any other positive value
     * steps it by 5 up to 100, e.g. 90 -> 95 -> 100, and drawNetLoadingBar then resets both fields
     * to zero.
     */
    static void updateNetLoadingBar() {
        if (robotol_init.update % 5 == 0) {
            netLoadingCount++;
            if (netLoadingCount > 8) {
                netLoadingCount = 0;
            }
        }
        if (gameCanvas.isPercent > 0) {
            if (gameCanvas.isPercent == 1) {
                gameCanvas.nowCount++;
                if (gameCanvas.nowCount > 99) {
                    gameCanvas.nowCount = 99;
                    return;
                }
                return;
            }
            gameCanvas.nowCount += 5;
            if (gameCanvas.nowCount > 100) {
                gameCanvas.nowCount = 100;
            }
        }
    }

    /**
     * Draws six slots 14 px apart, then fills the first (updateFrame/2)%6+1 of them. The lit run
     * grows from 1 to 6 and restarts every 12 frames; e.g. updateFrame 10 gives 5%6+1 = 6 lit.
     */
    static void drawChilun() {
        int count = 6;
        int i = 0;
        int key = Tool.mrc_getUptime();
        // the waiting box only shows once the wait has lasted 1.5 s
        if (key - netWaitFrame < 1500) {
            return;
        }
        int x = (Tool.getScreenWidth() - gameCanvas.imgWaitBack.getWidth()) / 2;
        int y = (Tool.getScreenHeight() - gameCanvas.imgWaitBack.getHeight()) / 2;
        Tool.tby_drawpic(gameCanvas.imgWaitBack, x, y, 0, 0, gameCanvas.imgWaitBack.getWidth(), gameCanvas.imgWaitBack.getHeight(), 0);
        while (i < count) {
            Tool.cutImage(gameCanvas.imgWaitPoint, (i * 14) + (x + 33), y + 34, 13, 14, 1);
            i++;
        }
        int currentCount = ((gameCanvas.updateFrame / 2) % count) + 1;
        for (i = 0; i < currentCount; i++) {
            Tool.cutImage(gameCanvas.imgWaitPoint, (i * 14) + (x + 33), y + 34, 13, 14, 0);
        }
    }

    static void drawNetLoadingBar() {
        int frameHeight = 18;
        int sy = (Tool.getScreenHeight() - 18) / 3;
        String netStr = netLoadingStr;
        // Draws only when a send is pending and a file name is set or a percent is active, when
        // not in game (isInGame != 1), or during a scene change.
        if (!(netDeal.ckSendDown == 1 && (genData.nowFileName != null || gameCanvas.isPercent > 0)
                || robotol_init.isInGame != 1 || gameCanvas.inScenceChange)) {
            return;
        }
        // With no files queued, the update background is drawn and the jiazai image is freed; with
        // files queued, jiazai.png is loaded when missing and drawn instead.
        if (netDeal.maxDownFileCount == 0) {
            if (robotol_init.jiazai_backgroud != null) {
                robotol_init.jiazai_backgroud = null;
            }
            if (robotol_init.loading_backgroud == null) {
                robotol_init.loading_backgroud = Tool.createImage(robotol_init.loading_backgroud, "versionupdate.png");
            }
            Tool.tby_drawpic(robotol_init.loading_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.loading_backgroud.getWidth(), robotol_init.loading_backgroud.getHeight(), 0);
        } else {
            if (robotol_init.jiazai_backgroud == null) {
                robotol_init.jiazai_backgroud = Tool.createImage(robotol_init.jiazai_backgroud, "jiazai.png");
            }
            Tool.tby_drawpic(robotol_init.jiazai_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.jiazai_backgroud.getWidth(), robotol_init.jiazai_backgroud.getHeight(), 0);
        }
        sy += 4;
        // The text area is drawn only when a file name is set or the message is not empty.
        if (genData.nowFileName != null || !(netStr == null || Tool.mrc_strcmp(netStr, "") == 0)) {
            int bottomHeight = 20;
            int bottomWidth = Tool.getScreenWidth();
            int y = sy + bottomHeight;
            int fontH = Game.S_font_h;
            robotol_init.imgLoadingbar = Tool.createImage(robotol_init.imgLoadingbar, "loading.png");
            int bottomX = (Tool.getScreenWidth() - robotol_init.imgLoadingbar.getWidth()) >> 1;
            int bottomY = Tool.getScreenHeight() - 80;
            // Resets a finished percent bar so the next request starts from zero.
            if (gameCanvas.isPercent > 0 && gameCanvas.nowCount >= 100) {
                gameCanvas.isPercent = 0;
                gameCanvas.nowCount = 0;
            }
            if (netDeal.maxDownFileCount > 0) {
                // Share of files already done: with allDownFile 10 and 4 left, (10-4)*100/10 = 60.
                int t_int = ((netDeal.allDownFile - netDeal.maxDownFileCount) * 100) / netDeal.allDownFile;
                strDo.intToStr(t_int);
                // Builds the file counter text, e.g. 6/10. The closing bracket comes after the
                // size percent, or alone in the else branch below.
                netStr = strDo.StrAddStrNoMalloc("正在更新文件...(文件个数", new StringBuilder(String.valueOf(netDeal.allDownFile - netDeal.maxDownFileCount)).append("/").append(netDeal.allDownFile).toString());
                if (genData.fileSize > 0) {
                    // Sizes are in KB; fileS is kept at 1 or more so the division below stays
                    // defined.
                    int showSize = genData.showDownFileSize / 1024;
                    int downSize = genData.downFileSize / 1024;
                    int fileS = genData.fileSize / 1024;
                    if (fileS <= 0) {
                        fileS = 1;
                    }
                    // the shown size creeps towards the real downloaded size
                    if (showSize < downSize) {
                        // The shown size grows by Tool.getRandom(10) KB plus one byte, capped at
                        // the real size.
                        genData.showDownFileSize += (Tool.getRandom(10) * 1024) + 1;
                        if (genData.showDownFileSize > genData.downFileSize) {
                            genData.showDownFileSize = genData.downFileSize;
                        }
                    }
                    // If the shown value lags the real one by more than 100 KB, it jumps straight
                    // to the real value.
                    int v = downSize - showSize;
                    if (v > 100) {
                        showSize = downSize;
                    }
                    if (showSize < 1) {
                        showSize = 1;
                    }
                    // E.g. 500 KB shown of 2000 KB gives 0.25, so 25%; it never goes below 1%.
                    double per = ((double) showSize) / ((double) fileS);
                    int ver = (int) (100.0d * per);
                    if (ver <= 0) {
                        ver = 1;
                    }
                    netStr += "------" + ver + "%)";
                } else {
                    netStr = strDo.StrAddStrNoMalloc(netStr, ")");
                }
                // One-byte step so the shown size still reaches the real size when fileSize is
                // zero.
                if (genData.showDownFileSize < genData.downFileSize) {
                    genData.showDownFileSize++;
                }
                int w = GameFont.stringWidth(netStr);
                t_int = Game.S_font_h;
                Tool.myDrawText(netStr, (bottomWidth - w) / 2, 8, 255, 255, 255, 0, 0);
                int x;
                // While not unpacking, shows the download warning with a dot animation.
                // loadingPoint grows on every fifth frame and goes back to 0 after 3, and every
                // branch returns here.
                if (!netDeal.isPaking) {
                    x = (bottomWidth - GameFont.stringWidth("资源正在下载中,请勿关闭游戏...")) / 2;
                    Tool.myDrawText("资源正在下载中,请勿关闭游戏", x, Tool.getScreenHeight() - 20, 255, 255, 255, 0, 0);
                    for (int i = 0; i < loadingPoint; i++) {
                        int dotsX = GameFont.stringWidth("资源正在下载中,请勿关闭游戏") + x;
                        Tool.myDrawText(".", GameFont.stringWidth(".") * i + dotsX, Tool.getScreenHeight() - 20, 255, 255, 255, 0, 0);
                    }
                    if (loadingPoint < 3) {
                        if (gameCanvas.updateFrame % 5 == 0) {
                            loadingPoint++;
                            return;
                        }
                        return;
                    }
                    loadingPoint = 0;
                    return;
                }
                // During unpacking, a fixed install notice takes the place of the dots.
                x = (bottomWidth - GameFont.stringWidth("正在安装资源文件,请勿关闭游戏")) / 2;
                Tool.myDrawText("正在安装资源文件,请勿关闭游戏", x, Tool.getScreenHeight() - 20, 255, 255, 255, 0, 0);
                return;
            } else {
                // With no download count, the message is centred above drawLoading. Its third
                // argument steps through 8 values 12 apart every 5 frames, from 16 to 100.
                Tool.myDrawText(netLoadingStr, (Tool.getScreenWidth() - GameFont.stringWidth(netLoadingStr)) >> 1, bottomY - (GameFont.getHeight() + 4), 255, 255, 255, 0, 0);
                Tool.drawLoading(bottomX, bottomY, (((gameCanvas.updateFrame / 5) % 8) * 12) + 16, true);
            }
        }
    }

    /**
     * Enters the error hint state (68) with message erroStr and type t, and t later decides how
     * errorHintStateKeyPressed leaves. Before the version check has passed, any message not
     * containing 存储卡 is replaced with a network-failure text.
     */
    static void gotoErrorHintState(String erroStr, int t) {
        if (!netDeal.isHaveCheckGameVersion) {
            if (erroStr.indexOf("存储卡") == -1) {
                erroStr = "网络不通，请检查网络后重新启动游戏";
            }
        }
        // Type 3 keeps the isStudy flag; every other type clears it.
        if (t != 3) {
            gameCanvas.isStudy = false;
        }
        chatModule.initChatInserState();
        gameCanvas.needFindAll = 0;
        gameCanvas.isLJL = 0;
        // Clears the download count and percent so drawNetLoadingBar stops showing progress.
        netDeal.maxDownFileCount = 0;
        gameCanvas.isPercent = 0;
        if (genData.updateFileVec != null) {
            T_Vector.vec_removeAllElements(genData.updateFileVec);
        }
        gameAttack.isStartAttackTimeCount = 0;
        // When already in state 68, the earlier saved state is kept. From the loading state (69),
        // goBack runs first so the saved return point is the screen before the bar, not the bar
        // itself.
        if (robotol_init.currentState != 68) {
            if (robotol_init.currentState == 69) {
                robotol_init.goBack();
            }
            robotol_init.saveOldState();
            robotol_init.currentState = 68;
        }
        gameShowManage.saveLastCanvas();
        // Drops any previous message before the new one is stored; the line array starts null and
        // the selection at 0.
        releaseErrorHintState();
        gameCanvas.hintStrArray = null;
        nowErrorStr = strDo.StrAddStr("", erroStr);
        nowErrorStrArray = null;
        errorHintSel = 0;
        errorStateType = t;
        genData.canSendAgain = 1;
    }

    /**
     * Draws the current message if there is one; an exception is printed and the frame goes on.
     */
    static void drawErrorHintState() {
        try {
            if (nowErrorStr != null) {
                Tool.drawHint(nowErrorStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void releaseErrorHintState() {
        nowErrorStr = null;
        nowErrorStrArray = null;
    }

    /**
     * Confirm keys (-7, -6, -5, 4096) close the hint. Up and down keys (-1/512, -2/32768) move
     * errorHintSel through nowErrorStrArray with wrap-around; e.g. with length 3, going down goes
     * 2 -> 0 and going up goes 0 -> 2.
     */
    static void errorHintStateKeyPressed(int keyCode) {
        switch (keyCode) {
            case -7:
            case -6:
            case -5:
            case 4096:
                releaseErrorHintState();
                // Before the version check has passed, the only way out is to exit.
                if (!netDeal.isHaveCheckGameVersion) {
                    robotol_init.exit();
                    return;
                }
                switch (errorStateType) {
                    case -1:
                    // When goBack returns 0, the game falls back to its normal state; otherwise
                    // the restored state stays.
                    case 3:
                        if (robotol_init.goBack() == 0) {
                            gameCanvas.gotoGcNormalState();
                            return;
                        }
                        return;
                    case 0:
                        // In case 0 errorStateType is always 0 here, so after goBack this branch
                        // always runs: log out, free the game canvas if in game, and return to the
                        // main menu.
                        if (robotol_init.goBack() == 0 || errorStateType == 0) {
                            qudaoManage.loginOut();
                            if (robotol_init.isInGame != 0) {
                                gameCanvas.releaseGameCanvas();
                            }
                            NewMainMenu.zhuceState = 0;
                            mainMenu.gotoMainMenu();
                        }
                        // When needRtAll is 1, the back stack is cleared and state 20 is forced.
                        if (gameCanvas.needRtAll == 1) {
                            robotol_init.releaseAllGoBack();
                            robotol_init.currentState = 20;
                            return;
                        }
                        return;
                    case 1:
                        qudaoManage.loginOut();
                        robotol_init.goBack();
                        if (robotol_init.isInGame != 0) {
                            gameCanvas.releaseGameCanvas();
                        }
                        NewMainMenu.zhuceState = 0;
                        mainMenu.gotoMainMenu();
                        return;
                    // Same as type 1, plus setting the exit flag.
                    case 2:
                        qudaoManage.loginOut();
                        robotol_init.goBack();
                        if (robotol_init.isInGame != 0) {
                            gameCanvas.releaseGameCanvas();
                        }
                        NewMainMenu.zhuceState = 0;
                        mainMenu.gotoMainMenu();
                        robotol_init.isExitGame = 1;
                        return;
                    case 4:
                        robotol_init.goBack();
                        gameCanvas.gotoFightWin();
                        return;
                    case 5:
                        // Goes to the normal state when goBack returns 0, otherwise unwinds to
                        // state 20; the current event is cleared in both cases.
                        if (robotol_init.goBack() == 0) {
                            gameCanvas.gotoGcNormalState();
                        } else {
                            gameCanvas.goBackAll(20);
                        }
                        gameCanvas.currentEvent = null;
                        return;
                    default:
                        return;
                }
            case -2:
            case 32768:
                if (nowErrorStrArray != null) {
                    errorHintSel++;
                    if (errorHintSel >= nowErrorStrArray.length) {
                        errorHintSel = 0;
                        return;
                    }
                    return;
                }
                return;
            case -1:
            case 512:
                if (nowErrorStrArray != null) {
                    errorHintSel--;
                    if (errorHintSel < 0) {
                        errorHintSel = nowErrorStrArray.length - 1;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Loads the box images and animation, releases the map with releaseMap(0) and switches to
     * state 615. releaseGuaJi drops these resources and the column arrays.
     */
    public static void gotoGuaJi() {
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        gameCanvas.img_gjNum = Tool.createImage(gameCanvas.img_gjNum, "guaji_num.png");
        gameCanvas.img_gjDiKuang = Tool.createImage(gameCanvas.img_gjDiKuang, "guaji_dikang.png");
        gameCanvas.ani_guaJi = ANI_MAP.loadAni(gameCanvas.ani_guaJi, "guaji.ani");
        gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
        gameCanvas.releaseMap(0);
        gameShowManage.saveLastCanvas();
        robotol_init.currentState = 615;
    }

    public static void releaseGuaJi() {
        gameCanvas.img_gjBox = null;
        gameCanvas.img_gjNum = null;
        gameCanvas.img_gjDiKuang = null;
        ANI_MAP.release(gameCanvas.ani_guaJi);
        gameCanvas.ani_guaJi = null;
        mapName = null;
        hintStr = null;
        ani_mapMonster = null;
    }

    /**
     * Draws the map box and also handles taps. Each hit test uses robotol_init.isPointIn and ends
     * with cleanPoint. hintStr, isShihe, mapID and guaji_modleIDArray must be at least as long as
     * mapName.
     */
    public static void drawGuaJi() {
        int box_w = 368;
        int box_h = 244;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;
        Tool.tby_drawpic(gameCanvas.img_gjBox, box_x, box_y, 0, 0, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 0);
        // The right corner reuses the corner image, flipped (mode 2) and placed against the box's
        // right edge.
        Tool.tby_drawpicFlip(gameCanvas.img_gjBox, (box_x + box_w) - gameCanvas.img_gjBox.getWidth(), box_y, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 2, 0, 0, Tool.MAKERGB(255, 0, 255));
        // the middle of the title bar is tiled from the right half of the corner image
        int imgW = gameCanvas.img_gjBox.getWidth() / 2;
        // Example: a 40 px corner gives imgW 20 and size (368-80)/20 = 14 tiles covering 280 px;
        // the 8 px left over are filled by the partial slice below.
        int size = (box_w - (gameCanvas.img_gjBox.getWidth() * 2)) / imgW;
        int i = 0;
        while (i < size) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, (gameCanvas.img_gjBox.getWidth() + box_x) + (i * imgW), box_y, imgW, 0, imgW, gameCanvas.img_gjBox.getHeight(), 0);
            i++;
        }
        if ((gameCanvas.img_gjBox.getWidth() * 2) + (imgW * size) < box_w) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, (gameCanvas.img_gjBox.getWidth() + box_x) + (imgW * size), box_y, imgW, 0, box_w - ((gameCanvas.img_gjBox.getWidth() * 2) + (imgW * size)), gameCanvas.img_gjBox.getHeight(), 0);
        }
        Tool.tby_drawpic(gameCanvas.imgSmallPack_X, (box_x + box_w) - 30, box_y + 2, 0, 0, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0);
        // The 35x25 area at top right is mapped to key 6 through setKeyPoint.
        if (robotol_init.isPointIn((box_x + box_w) - 35, box_y, 35, 25) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, (box_x + box_w) - 35, box_y, 35, 25);
            robotol_init.cleanPoint();
        }
        int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_guaJi, 0, 0);
        ANI_MAP.draw(gameCanvas.ani_guaJi, ((box_w - off[0]) / 2) + box_x, box_y + 13, 0, 0, 0);
        size = mapName.length;
        // One 88 px column per map, starting 19 px into the box.
        for (i = 0; i < size; i++) {
            Tool.tby_drawpic(gameCanvas.img_gjDiKuang, box_x + 19 + (i * 88), box_y + 45, 0, 0, gameCanvas.img_gjDiKuang.getWidth(), gameCanvas.img_gjDiKuang.getHeight(), 0);
            int[] off1 = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_guaJi, 1, 0);
            ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 17 + (i * 88), box_y + 144, 1, 0, 0);
            Tool.myDrawText(mapName[i], box_x + 17 + (i * 88) + ((off1[0] - GameFont.stringWidth(mapName[i])) / 2), box_y + 144 + ((off1[1] - GameFont.getHeight()) / 2), 16777215, 9712692);
            Tool.myDrawText(hintStr[i], box_x + 17 + (i * 88) + ((off1[0] - GameFont.stringWidth(hintStr[i])) / 2), box_y + 169, 63221, 2307211);
            if (isShihe[i] == 1) {
                ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 32 + (i * 88), box_y + 187, 2, 0, 0);
            }
            if (!(ani_mapMonster == null || ani_mapMonster[i] == null)) {
                // The monster frame loops with updateFrame over action 0's frame count. It is
                // centred in the frame and placed 4/5 of the way down.
                ANI_MAP.drawModleAni(ani_mapMonster[i], box_x + 19 + (i * 88) + (gameCanvas.img_gjDiKuang.getWidth() / 2), box_y + 45 + ((gameCanvas.img_gjDiKuang.getHeight() / 5) * 4), 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(ani_mapMonster[i], 0), 0, guaji_modleIDArray[i]);
            }
            if (robotol_init.isPointIn(box_x + 19 + (i * 88), box_y + 45, gameCanvas.img_gjDiKuang.getWidth(), gameCanvas.img_gjDiKuang.getHeight()) == 1) {
                soundManage.playHisMusic();
                // If the team check passes, sends request 528 with this map's ID and returns at
                // once, which skips the rest of this frame's drawing and hit tests. Otherwise a
                // hint is shown.
                if (teamManage.isCanOperateByTeam()) {
                    robotol_init.keyPressed2(-7);
                    gameCanvas.readyToGuaji = true;
                    robotol_init.saveOldState();
                    netDeal.sendAddChenghao2Ol(528, mapID[i]);
                    robotol_init.cleanPoint();
                    return;
                }
                gameCanvas.addAutoHintInGame("组队中，队员不能挂机");
                robotol_init.cleanPoint();
            }
        }
        // Both bottom buttons use action 3's frame size for centring and for their hit areas.
        off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_guaJi, 3, 0);
        ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 107, box_y + 213, 3, 0, 0);
        GameFont.drawString(Tool.g1, "原地挂机", box_x + 107 + ((off[0] - GameFont.stringWidth("原地挂机")) / 2), box_y + 213 + ((off[1] - GameFont.getHeight()) / 2), 4915199);
        ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 194, box_y + 213, 3, 0, 0);
        String hintStr = "使用五倍";
        if (gameCanvas.wubeiUseState == 1) {
            hintStr = "冻结五倍";
        } else if (gameCanvas.wubeiUseState == 2) {
            hintStr = "开启五倍";
        }
        // Any label is centred using the width of the default label.
        GameFont.drawString(Tool.g1, hintStr, box_x + 194 + ((off[0] - GameFont.stringWidth("使用五倍")) / 2), box_y + 213 + ((off[1] - GameFont.getHeight()) / 2), 4915199);
        // Hit areas start at the text's centred offset, not at the button's left edge, and span
        // the full frame size.
        if (robotol_init.isPointIn(box_x + 107 + ((off[0] - GameFont.stringWidth("原地挂机")) / 2), box_y + 213 + ((off[1] - GameFont.getHeight()) / 2), off[0], off[1]) == 1) {
            soundManage.playHisMusic();
            if (teamManage.isCanOperateByTeam()) {
                robotol_init.keyPressed2(-7);
                gameCanvas.readyToGuaji = true;
                robotol_init.cleanPoint();
            } else {
                gameCanvas.addAutoHintInGame("组队中，队员不能挂机");
                robotol_init.cleanPoint();
            }
        }
        if (robotol_init.isPointIn(box_x + 194 + ((off[0] - GameFont.stringWidth("使用五倍")) / 2), box_y + 213 + ((off[1] - GameFont.getHeight()) / 2), off[0], off[1]) == 1) {
            soundManage.playHisMusic();
            // State 0 uses item 27000 if it is in the bag, else shows a hint. States 1 and 2 send
            // the state update with 1 and 0.
            if (gameCanvas.wubeiUseState == 0) {
                int itemID = 27000;
                String str1 = ITEM.getItemName(null, itemID);
                shopScreen.currentSelItem = ITEM.getItemByItemID(itemID, 0, 0);
                if (shopScreen.currentSelItem != null) {
                    robotol_init.saveOldState();
                    netDeal.sendDoUseItem(shopScreen.currentSelItem.index, -1, 0);
                } else {
                    gameCanvas.addAutoHintInGame("背包中没有 " + str1);
                }
            } else if (gameCanvas.wubeiUseState == 1) {
                robotol_init.saveOldState();
                netDeal.sendUPDATE_WUBEIJINGYANDAN_STATE_OL((byte) 1);
            } else if (gameCanvas.wubeiUseState == 2) {
                robotol_init.saveOldState();
                netDeal.sendUPDATE_WUBEIJINGYANDAN_STATE_OL((byte) 0);
            }
            robotol_init.cleanPoint();
        }
        if (fiveBeiTime > 0) {
            int off_x = 0;
            int length = 0;
            // Counts digits; e.g. 125 gives 3, so off_x is 12 and the right end piece moves 6 px
            // for each extra digit.
            for (int num = fiveBeiTime; num > 0; num /= 10) {
                length++;
            }
            if (length > 1) {
                off_x = (length - 1) * 6;
            }
            ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 282, box_y + 218, 4, 0, 0);
            ANI_MAP.draw(gameCanvas.ani_guaJi, box_x + 324 + off_x, box_y + 218, 5, 0, 0);
            gameCanvas.drawNumber2(fiveBeiTime, 0, box_x + 308, box_y + 222, gameCanvas.img_gjNum, 6, 9);
        }
    }

    /**
     * Only key -7 does anything: it sets state 20 and frees the box resources.
     */
    public static void keyPressedGuaJi(int keyCode) {
        switch (keyCode) {
            case -7:
                robotol_init.currentState = 20;
                releaseGuaJi();
                return;
            default:
                return;
        }
    }
}
