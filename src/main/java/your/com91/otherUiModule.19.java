package your.com91;

public class otherUiModule {
    public static awardBin[] rightAwardVec;
    public static awardBin[] leftAwardVec;
    static byte isFightOver;
    static String strGameOver;
    static int fightOverWaitFrame;
    static String[] fightOverStrArray;
    static int task_ui_sel;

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
}
