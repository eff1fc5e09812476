package your.com91;

public class gameCanvas{
    static BASEOBJ[] npcArray;
    static BASEOBJ mainMan;
    static BASEOBJ currentDoBaseObj;
    static T_Vector allMonsterVec;
    static GAMEEVENT currentEvent;
    static boolean isNetLoadingAutoMove = false;

    static int currentScenceID;
    static int oldScenceID;
    static int banggong;
    static ITEMTYPEINFO[] itemType;

    static T_Vector[] itemVectors;

    static boolean needNormalRe = false;
    /**
     * -1 means no event is pending at start.
     */
    static int startEventWhenInit = -1;
    static byte isSkip = 0;

    static int destX, destY, destMapID;
    static int nfDX, nfDY, nfDmapID;

    static TIP_BIN[] tipBinArray = null;
    /**
     * 0 means nothing pending, 1 means a refresh was requested, and 2 means the question has been
     * shown.
     */
    static byte needRefreshLM = 0;
    static byte needFindAll = 0;
    //*****hint
    static String needHintOnNormal = null;
    static MONSTER enemyMonster = null;
    //最后确定上交机甲
    static byte isOk = 0;
    static Map map = new Map();

    static byte isAutoPress = 0;
    static byte isCanCkAutoMove = 0;
    static int[][] movePath = null;
    static int[] bigWorldPath = null;
    static int[] varMapPath = null;
    /**
     * Index into varMapPath of the next map to travel to.
     */
    static int currentVarMapPath = 0;
    static int[] destVarMapPath = null;
    static int currentDestVarMapPath = 0;

    /**
     * 1 once the request carrying the final destination tile has been sent.
     */
    static byte isLast = 0;
    static int targetX = -1;
    static int targetY = -1;
    static int hk_text_x;
    static boolean isRoll;	//是否滚动
    public static boolean taskListOrNPCState;	//任务/NPC选择界面类别
    static int currentSelTaskID;
    public static byte isGuaJi;
    static byte isHaveSave = 0;
    static int hk_offX;
    static byte isAutoMove = 0;
    static long currentSetCount = 1L;
    static long minSetCount;
    static long maxSetCount;
    static int setCountState = 0;
    static ANI_MAP aniItemSetCount;
    static boolean isHintFinishTask;
    static int lianmengIndex;
    //剧情
    static DELEVENT doEnterEvent = null;
    //*****************
    static byte isSelBackMonster = 0;
    static int selBackMonsterState = 0;
    static int selBackMonsterID = -1;
    static String selBackMonsterName = null;
    static int selBackMonsterIndex = -1;
    static int fightOverGoEvent = 0; //从打斗界面返回后是否处理event
    //寻路---------------------------------------------------------------------
    static byte isFindPath = 0; //是否已经发出寻路
    //挂机
    static boolean readyToGuaji = false;
    static int hintFinishTaskID = -1;
    static int guajiDir = -1;
    static int guajiFrame = 0;
    static boolean isXunLu;
    static boolean needRedrawFrontUi = false;
    static byte attackOverEventID;
    static FIGHT_BIN ourFightBin;
    static FIGHT_BIN enemyFightBin;

    /**
     * Asks the server for the next pathfinding leg across maps. It does nothing while disabled or
     * while a request is already out (isFindPath == 1). Positions are sent in 24-pixel tiles, so a
     * map x of 240 is tile 10.
     */
    static void ckStartAutoMove() {
        if (isCanCkAutoMove == 0)
            return;
        if (isFindPath == 1)
            return;
        if (varMapPath != null) {
            int count = Tool.getArrayCount(varMapPath, 0);
            int rt = gameCanvas.isInArray(varMapPath, gameCanvas.currentScenceID);
            // The current scene is not on the planned chain, so the request heads back toward the
            // previous scene with no tile target (-1, -1).
            if (rt == -1) {
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.oldScenceID, -1, -1);
            } else {
                // The next leg is the map after the one we are on. If varMapPath holds [3, 7, 9]
                // and we are in 7, index 2 points at map 9.
                gameCanvas.currentVarMapPath = rt;
                gameCanvas.currentVarMapPath++;
                if (gameCanvas.currentVarMapPath < count) {
                    int nextMapID = gameCanvas.varMapPath[gameCanvas.currentVarMapPath];
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, nextMapID, -1, -1);
                } else if (gameCanvas.destVarMapPath == null && gameCanvas.bigWorldPath == null) {
                    gameCanvas.isLast = 1;
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
                } else {
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, -1, -1, -1);
                }
            }
        } else if (gameCanvas.destVarMapPath != null) {
            int count = Tool.getArrayCount(gameCanvas.destVarMapPath, 0);
            int rt = gameCanvas.isInArray(gameCanvas.destVarMapPath, gameCanvas.currentScenceID);
            if (rt == -1) {
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.oldScenceID, -1, -1);
            } else {
                gameCanvas.currentDestVarMapPath = rt;
                gameCanvas.currentDestVarMapPath++;
                if (gameCanvas.currentDestVarMapPath < count) {
                    int nextMapID = gameCanvas.destVarMapPath[gameCanvas.currentDestVarMapPath];
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, nextMapID, -1, -1);
                } else {
                    gameCanvas.isLast = 1;
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
                }
            }
        } else if (gameCanvas.isLast == 0) {
            if (gameCanvas.bigWorldPath != null) {
                gameCanvas.isLast = 1;
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
            }
        }

    }

    /**
     * Only the first non-null NPC with a matching beid gets its script requested. With no match,
     * nothing changes.
     */
    static void doEventBeID(int beID) {
        if (npcArray != null) {
            for (int i = 0; i < npcArray.length; i++) {
                BASEOBJ n = npcArray[i];
                if (n == null)
                    continue;
                if (n.beid == beID) {
                    gameCanvas.currentDoBaseObj = n;
                    netDeal.sendGetEventScript(gameCanvas.currentDoBaseObj, gameCanvas.currentDoBaseObj.beid);
                    return;
                }
            }
        }
    }

    //主画面
    static void updateGcNormalState() {
        robotol_init.isInGame = 1;
        robotol_init.loading_backgroud = null;
        robotol_init.jiazai_backgroud = null;
        robotol_init.imgLoadingbar = null;
        if (movePath != null && isNetLoadingAutoMove) {
            isNetLoadingAutoMove = false;
            robotol_init.currentState = 443;
            return;
        }

        if (arenaManage.enterArena && otherUiModule.fightOverStrArray == null) {
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(0x29e, 0);
            arenaManage.enterArena = false;
            return;
        }

        // The start event is cleared even when no NPC has that beid, so it is attempted only once.
        if (gameCanvas.startEventWhenInit != -1) {
            gameCanvas.doEventBeID(gameCanvas.startEventWhenInit);
            gameCanvas.startEventWhenInit = -1;
            return;
        }
        // This redraw does not return, so the checks below still run in the same frame.
        if (needRedrawFrontUi) {
            frontUi.drawFrontUi();
            needRedrawFrontUi = false;
        }
        if (needNormalRe) {
            gameCanvas.goBackAll(20);
            gameCanvas.doReinitSenceEvent(null);
            needNormalRe = false;
            return;
        }
        if (isXunLu) {
            robotol_init.saveOldState();
            netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                    gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.currentScenceID,
                    gameCanvas.map.acculateX(targetX) / 24, gameCanvas.map.acculateY(targetY) / 24);
            isXunLu = false;
            return;
        }
        //**************************************************************
        if (readyToGuaji) {
            gameCanvas.addAutoHintInGame("开始挂机");
            isGuaJi = 1;
            readyToGuaji = false;
        }
        //核心挂机部分
        if (isGuaJi == 1) {
            if (guajiDir == -1) {
                gameCanvas.goLEFT();
            } else {
                gameCanvas.goRIGHT();
            }
            guajiFrame++;
            if (guajiFrame >= 30) {
                guajiFrame = 0;
                if (guajiDir == -1) {
                    guajiDir = 1;
                } else {
                    guajiDir = -1;
                }
            }
        }
        //******************************************************************
        if (gameCanvas.isAutoMove != 0)
        {
            robotol_init.currentState = 256;
            return;
        }
        gameAttack.isStartAttackTimeCount = 0;
        isSkip = 0;
        if (needFindAll == 1) {
            needFindAll = 0;
            robotol_init.saveOldState();
            ///////////命令寻路
            netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                    gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.nfDmapID, gameCanvas.nfDX, gameCanvas.nfDY);
            return;
        }
        // In an alliance, the flag moves to 2 so the refresh question is asked once. Outside an
        // alliance it is dropped.
        if (needRefreshLM == 1)
        {
            if (gameCanvas.lianmengIndex != -1) {
                needRefreshLM = 2;
                gameCanvas.gotoHint("联盟已有建筑升级，是否现在刷新联盟？");
                return;
            } else {
                needRefreshLM = 0;
            }

        }
        // The frame is drawn into the game-show canvas before the simulated -5 key press, so the
        // key handler works on a current screen.
        if (fightOverGoEvent != 0 && attackOverEventID != -1) {
            gameShowManage.setGameShowCanvas();
            //应该执行事件
            paintGcNormalState();
            gameShowManage.reSetCanvas();
            keyPressedGcNormalState(-5);
            return;
        }
        if (geziTaskName != null && geziArray != null) {
            robotol_init.currentState = 283;
            return;
        }
        if (doEnterEvent != null) {
            gameCanvas.setEventEnd(doEnterEvent.father);
            gameCanvas.updateNextEventVec();
            doEnterEvent = null;
            return;
        }
        isHaveSave = 0;
        if (netDeal.addGonghuiTaskFrame > 0) {
            netDeal.addGonghuiTaskFrame--;
            if (netDeal.addGonghuiTaskFrame == 0) {
                netDeal.addGonghuiTaskHint();
                netDeal.addGonghuiTaskFrame = -1;
            }
        }

        // Both fight descriptions present means a fight is starting. Monster animations, the map
        // and the NPCs are released before switching to state 46.
        if (ourFightBin != null && enemyFightBin != null) {
            MONSTER.releaseAllMonsterAni();
            gameCanvas.releaseMap(0);
            gameCanvas.releaseNPC();
            robotol_init.currentState = 46;
            return;
        }
        if (needHintOnNormal != null) {
            gameCanvas.addAutoHintInGame(needHintOnNormal);
            needHintOnNormal = null;
        }
        if (gameCanvas.mainMan != null) {
            BASEOBJ mainMan = gameCanvas.mainMan;
            if (teamManage.myTeamVec != null) {
                BASEOBJ oldMainMan = teamManage.oldMainMan;
            }
        }
        // The steps below run only if nothing above has moved the state away from 20.
        if (robotol_init.currentState != 20) {
            return;
        }
        // Tips are shown only when no event is running.
        if (tipBinArray != null) {
            if (currentEvent == null) {
                gotoTipsHintState();
                return;
            }
        }

        //*********************************************************************************
        gameCanvas.ckStartAutoMove();
        if (hintFinishTaskID != -1) {
            isHintFinishTask = true;
            robotol_init.saveOldState();
            taskListOrNPCState = false;
            netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(hintFinishTaskID, 0);
            currentSelTaskID = hintFinishTaskID;
            return;
        }
        // isAutoPress counts frames down. At zero it first tries the NPC under the last pointer
        // position, if one was recorded with both coordinates above 0. If no NPC was hit, or no
        // position was recorded, it falls back to key -5.
        if (isAutoPress > 0) {
            isAutoPress--;
            if (isAutoPress <= 0) {
                if (robotol_init.oldPx > 0 && robotol_init.oldPy > 0) {
                    gameShowManage.setGameShowCanvas();
                    boolean ck = robotol_init.checkKeyPointNpc(robotol_init.oldPx, robotol_init.oldPy);
                    gameShowManage.reSetCanvas();
                    if (!ck) {
                        keyPressedGcNormalState(-5);
                    }
                } else {
                    keyPressedGcNormalState(-5);
                }
                robotol_init.keyReleased(0);
            }
            return;
        }
        //********************************************************************************
    }

    /**
     * Opens the count picker. The count starts at minSet. For state 6, the money type comes from
     * the auction entry's item (type 0) or its monster.
     */
    static void gotoSetItemCount(int _setCountState, long minSet, long maxSet) {
        gameCanvas.minSetCount = minSet;
        gameCanvas.currentSetCount = minSet;
        shopScreen.tempSetCount = 0;
        gameCanvas.setCountState = _setCountState;
        gameCanvas.maxSetCount = maxSet;

        robotol_init.saveOldState();
        gameCanvas.hk_offX = 0;
        gameCanvas.hk_text_x = 0;
        gameCanvas.isRoll = false;

        if (_setCountState == 6) {
            shopScreen.moneyType = 0;
            if (EbayManage.currentEm.type == 0) {
                shopScreen.moneyType = EbayManage.currentEm.it.moneyType;
            } else {
                shopScreen.moneyType = EbayManage.currentEm.m.moneyType;
            }
        }
        gameCanvas.aniItemSetCount = ANI_MAP.loadAni(gameCanvas.aniItemSetCount, "itemSetCount.ani");
        robotol_init.currentState = 261;
    }

    /**
     * Left and right change only tempSetCount, and are bounded by currentSetCount against min and
     * max. Confirm acts on currentSetCount according to setCountState.
     */
    static void keyPressedSetItemCountState(int keyState) {
        switch (keyState) {
            case -7:
                shopScreen.shop_screen_state = 0;
                robotol_init.goBack();
                break;
            case -6:
            case -5:
            case 4096:
                if (setCountState == 1) //购买物品
                {
                    shopScreen.gotoBuy(1);
                } else if (setCountState == 3)
                {
                    // Adds to an existing attachment for the same item index, or creates a new
                    // one, then takes the count off the stack. With a stack of 5 and a count of 2,
                    // the attachment gains 2 and 3 remain. At 0 or below the item is dropped and
                    // the selection cleared.
                    ITEM it = shopScreen.currentSelItem;
                    FUJIANITEM fjItem = mailModle.getFujianItem(mailModle.itemFujianVec, it.index);
                    if (fjItem != null) {
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        fjItem.useCount += currentSetCount;
                    } else {
                        fjItem = mailModle.mallocFUJIANITEM();
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        fjItem.useCount += currentSetCount;
                        T_Vector.vec_addElement(mailModle.itemFujianVec, fjItem);
                    }
                    it.useCount -= currentSetCount;
                    if (it.useCount <= 0) {
                        ITEM.abandonItem(it, itemVectors, 0);
                        shopScreen.currentSelItem = null;
                    }
                    robotol_init.goBack();
                } else if (setCountState == 4) {
                    LianMengModule.currentJXsilver = (int) currentSetCount;
                    robotol_init.goBack();
                } else if (setCountState == 9) {
                    LianMengModule.currentDHsilver = (int) currentSetCount;
                    robotol_init.goBack();
                } else if (setCountState == 10) {
                    int banggong = (int) currentSetCount;
                    // goBack comes before saveOldState, so the state restored after the server
                    // reply is the one that opened the picker.
                    robotol_init.goBack();
                    robotol_init.saveOldState();
                    netDeal.sendPUT_ONSELL_INTO_LMCANGKU_OL(shopScreen.currentSelItem.index, banggong);
                } else if (setCountState == 5) {
                    leitaiModule.duzhuMoney = (int) currentSetCount;
                    ncpOperateMenu.doNetNpcHintSel("摆擂台", false);
                } else if (setCountState == 2) //拍卖
                {
                    ITEM it = shopScreen.currentSelItem;
                    EbayManage.ebaySelItem = it;
                    EbayManage.ebaySelMonster = null;
                    shopScreen.currentSelItem = null;
                    robotol_init.goBack();
                } else if (setCountState == 7) {
                    if (mailModle.isGiveType == 2) {
                        mailModle.giveNengliangkuai = (int) currentSetCount;
                    } else if (mailModle.isGiveType == 0) {
                        mailModle.giveMoney = (int) currentSetCount;
                    }
                    robotol_init.goBack();
                } else if (setCountState == 6) {
                    int index, ownUserID, ownPlayerID;
                    if (EbayManage.currentEm.type == 0) {
                        index = EbayManage.currentEm.it.index;
                        ownUserID = EbayManage.currentEm.it.userID;
                        ownPlayerID = EbayManage.currentEm.it.playerID;
                    } else {
                        index = EbayManage.currentEm.m.indexID;
                        ownUserID = EbayManage.currentEm.m.userID;
                        ownPlayerID = EbayManage.currentEm.m.playerID;
                    }
                    robotol_init.goBack();
                    robotol_init.saveOldState();
                    netDeal.sendBUY_PAIMAI_OL(shopScreen.moneyType, (int) currentSetCount, EbayManage.currentEm.type, index, ownUserID, ownPlayerID);
                } else if (setCountState == 8) {
                    GONGHUI.JLnum = (int) currentSetCount;
                    robotol_init.goBack();
                }
                robotol_init.keyReleased(keyState);
                break;
            case -4:
            case 8192://RIGHT_PRESSED
                if (currentSetCount < maxSetCount) {
                    shopScreen.tempSetCount++;
                }
                break;
            case -3:
            case 2048://LEFT_PRESSED
                if (currentSetCount > minSetCount) {
                    shopScreen.tempSetCount--;

                }
                break;
            default:
                break;
        }
    }

    static void startSendCatchMsg(int ttt, ITEM it, MONSTER m) {
        // The return to state 46 is made before the old state is saved, so the catch reply comes
        // back to the fight screen. it and m must not be null.
        goBackAll(46);
        gameCanvas.enemyMonster = m;
        robotol_init.saveOldState();
        netDeal.sendATTACK_SCREEN_DO_CATCH(ttt, it.index, m.indexID);
    }

    /**
     * Handles the monster picked for the mode in selBackMonsterState. The owned-monster count is
     * read before goBack.
     */
    static void doSelMonsterBack(MONSTER m) {
        gameCanvas.currentSelSellMonster = m;
        gameCanvas.isSelBackMonster = 0;
        switch (selBackMonsterState) {
            case 1:
                int s = T_Vector.vec_getSize(allMonsterVec);
                robotol_init.goBack();
                // The last owned monster can never be attached to mail.
                if (s > 1) {
                    T_Vector.vec_insertElementAt(mailModle.monsterFujianVec, m, 0);
                    removeMonster(gameCanvas.allMonsterVec, m);
                } else {
                    gameCanvas.addAutoHintInGame("只剩最后一台机甲，无法加入附件！");
                }
                break;
            case 2:
                robotol_init.goBack();
                chatModule.sadMonster = m;
                break;
            case 3:
                // currentEvent.son must be a DELEVENT here.
                DELEVENT ddd = (DELEVENT) gameCanvas.currentEvent.son;
                gameCanvas.gotoTEC_LIST_STATE(gameCanvas.currentEvent, 1, m.indexID, ddd.x, ddd.y);
                break;
            case 4:
            case 5:
                if (T_Vector.vec_getSize(allMonsterVec) == 1) {
                    gameCanvas.addAutoHintInGame("只剩一台机甲，不能选择上交！");
                } else {
                    byte ck = 1;
                    // selBackMonsterID of -1 accepts any monster. Otherwise only that monster ID
                    // passes.
                    if (selBackMonsterID == -1) {
                    } else if (m.monsterID != selBackMonsterID) {
                        gameCanvas.addAutoHintInGame(strDo.StrAddStrNoMalloc("不是 ", selBackMonsterName));
                        ck = 0;
                    }
                    if (ck == 1) {
                        // Handing over takes two calls. With isOk at 0 only the confirmation is
                        // shown. The hand-over is done on a call where isOk is nonzero, which also
                        // resets isOk.
                        if (isOk == 0) {
                            String str = "是否确认上交此机甲 #";
                            String temp = strDo.intToStr(m.level);
                            gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(
                                    str, MONSTER.getMonsterName(m.monsterID, m)), "["), "等级"), temp), "]/"));
                        } else {
                            isOk = 0;
                            gameCanvas.isSelBackMonster = 0;
                            // State 4 records the chosen monster and runs the event. State 5
                            // answers the payment request instead.
                            if (selBackMonsterState == 4) {
                                selBackMonsterIndex = m.indexID;
                                doGEN_EVENT2((DELEVENT) gameCanvas.currentEvent.son, 1);
                            } else {
                                gameCanvas.sendYES_ASK_PAY_ANSWER_OL(m.indexID);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the item's maxv field. itemType is indexed by the type taken from the item ID.
     */
    static int getStoneValue(ITEM stoneItem) {
        int t = ITEM.getItemType(stoneItem.itemID);
        ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[t], stoneItem.itemID);
        return info.maxv;
    }

    /**
     * Returns the item's minv field, looked up the same way as getStoneValue.
     */
    static int getStoneType(ITEM stoneItem) {
        int t = ITEM.getItemType(stoneItem.itemID);
        ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[t], stoneItem.itemID);
        return info.minv;
    }

    static MONSTER currentSelSellMonster = null;
    static int[][] geziArray = null;
    static String geziTaskName = null;
}
