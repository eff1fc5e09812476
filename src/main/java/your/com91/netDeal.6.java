package your.com91;

// Handlers that read server network messages and update the game state.
public class netDeal {
    static int dVersion;
    static int addGonghuiTaskFrame = 0;
    static byte isFastGo = 0;

    static void doReceiveGetPlayerDetailInfoEvent(final NET_DATA nt)
    {
        gameCanvas.autoIDArray = null;
        netDeal.receiveInit(nt);
        itemBagModule.initManEquipArray();
        itemBagModule.initMonsterEquipArray();
        final int mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int currentDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final MAPMANOBJ manTypeObj = netDeal.readMAPMANOBJ(nt);
        otherUiModule.ower_aniInf = manTypeObj.srcPath;
        final String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        gameCanvas.initPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        final int moneyOl = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int swOl = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.leitaiScore = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allDelEventStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        if (Tool.mrc_strcmp(gameCanvas.allDelEventStr, "0") == 0) gameCanvas.allDelEventStr = null;
        int delRoleCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.allDelRoll == null) gameCanvas.allDelRoll = T_Vector.vec_create();
        int i;
        for (i = 0; i < delRoleCount; i++) {
            final int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            byte ck = 0;
            final int size = T_Vector.vec_getSize(gameCanvas.allDelRoll);
            for (int iii = 0; iii < size; iii++) {
                final String tempStr = (String) T_Vector.vec_elementAt(gameCanvas.allDelRoll, iii);
                final int t = strDo.strToInt(tempStr);
                if (id == t) {
                    ck = 1;
                    break;
                }
            }
            if (ck == 0) T_Vector.vec_addElement(gameCanvas.allDelRoll, strDo.intToStr(id));
        }
        int delBoxCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.allReadyDelBox == null) gameCanvas.allReadyDelBox = T_Vector.vec_create();
        for (i = 0; i < delBoxCount; i++) {
            final int id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            byte ck = 0;
            final int size = T_Vector.vec_getSize(gameCanvas.allReadyDelBox);
            for (int iii = 0; iii < size; iii++) {
                final String tempStr = (String) T_Vector.vec_elementAt(gameCanvas.allReadyDelBox, iii);
                final int t = strDo.strToInt(tempStr);
                if (id == t) {
                    ck = 1;
                    break;
                }
            }
            if (ck == 0) T_Vector.vec_addElement(gameCanvas.allReadyDelBox, strDo.intToStr(id));
        }
        final int itemCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        genData.loginInfo.playerName = name;
        for (i = 0; i < itemCount; i++) {
            final ITEM item = netDeal.readItem(nt);
            ITEM.getItemName(item, item.itemID);
            ITEM.addItemToBag(item, (byte) 1, gameCanvas.itemVectors, 0);
        }
        for (i = 0; i < itemBagModule.manEquipArray.length; i++) {
            final byte rrr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            if (rrr == 1) {
                final ITEM item = netDeal.readItem(nt);
                itemBagModule.manEquipArray[i] = item;
            }
        }
        for (i = 0; i < itemBagModule.monsterEquipArray.length; i++) {
            final byte rrr = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            if (rrr == 1) {
                final ITEM item = netDeal.readItem(nt);
                itemBagModule.monsterEquipArray[i] = item;
            }
        }
        if (gameCanvas.allMonsterVec == null) gameCanvas.allMonsterVec = T_Vector.vec_create();
        final int monsterCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < monsterCount; i++) {
            final MONSTER m = netDeal.readMonsterHaveItem(nt);
            T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
        }
        if (gameCanvas.taskVec == null) gameCanvas.taskVec = T_Vector.vec_create();
        else {
            gameCanvas.releaseTaskVec(gameCanvas.taskVec);
            gameCanvas.taskVec = T_Vector.vec_create();
        }
        final int taskCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < taskCount; i++) {
            final TASK m = netDeal.readTask(nt);
            gameCanvas.addTask(m);
        }
        gameCanvas.isHaveUnRead = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.chenghaoLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final byte sex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.myAttackCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allOnlineTime = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.remainTime = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            gameCanvas.currentFollowIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            gameCanvas.currentFollowT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        }
        final int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.bagCountsArray = new byte[count];
        for (i = 0; i < count; i++)
            gameCanvas.bagCountsArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentFuzhuMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentOnSellMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        netDeal.readGameOption(nt);
        netDeal.isFastGo = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            otherUiModule.marryUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            otherUiModule.marryDays = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        } else {
            otherUiModule.marryUserID = -1;
            otherUiModule.marryPlayerID = -1;
            otherUiModule.marryName = null;
        }
        gameCanvas.mainManOccID = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.mainManTecPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.mainManLevel = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) gameCanvas.geziTaskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != -1) {
            final int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            T_Vector vec;
            vec = T_Vector.vec_create();
            for (int kk = 0; kk < size; kk++) {
                final MONSTER m = netDeal.readMonster(nt, null);
                T_Vector.vec_addElement(vec, m);
            }
            gameCanvas.myRealMonsterVec = vec;
        } else {
            gameCanvas.myRealMonsterVec = null;
        }
        gameCanvas.needHintDaysJL = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.allBagMaxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentOnSellBagCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.ALL_CANGKU_MAX_COUNT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.currentCangkuItemCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.lianmengIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (gameCanvas.lianmengIndex != -1) {
            gameCanvas.myLianmengName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        }
        gameCanvas.lianmengZhiwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int isManMonster = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (isManMonster == 1) {
            final MONSTER monster = netDeal.readMonsterHaveItem(nt);
            gameCanvas.mainMonster = monster;
        }
        final int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.bagTowVec = new T_Vector();
        for (i = 0; i < size; i++) {
            final ITEM it = netDeal.readItem(nt);
            T_Vector.vec_addElement(gameCanvas.bagTowVec, it);
        }
        gameCanvas.oldSysTime = Tool.mrc_getUptime();
        gameCanvas.nowOnlineTime = 0;
        gameCanvas.playerSex = sex;
        try {
            gameCanvas.gotoGameCanvas(mapID, currentX, currentY, currentDir, manTypeObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gameAttack.tby_isCanAttack = 1;
        gameCanvas.money = moneyOl;
        gameCanvas.shengwang = swOl;
        netDeal.addGonghuiTaskFrame = 10;
    }

    static void addGonghuiTaskHint() {
    }

    static void doGetNowVersion(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int downVersion = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final int nowDownVersion = netDeal.getNowDownVersion("downVersion");
        if (nowDownVersion != downVersion) {
            netDeal.dVersion = downVersion;
            gameCanvas.downState = 0;
            netDeal.sendGetUpdateFileList();
        } else {
            netDeal.doAferNetInit();
        }
    }

    static void doReceiveDelPlayerEvent(final NET_DATA nt) {
        robotol_init.goBack();
        mainMenu.releasePlayerListHintState();
        mainMenu.releasePlayerList();
        netDeal.sendGetPlayerList();
    }

    static void doReceivePlayerExitEvent(final NET_DATA nt) {
        if (gameCanvas.gameOverRobotOl2 == 0) {
            gameCanvas.gameOverRobotOl = 1;
            qudaoManage.loginOut();
            qudaoManage.ssID = null;
            qudaoManage.isQudaoLogin = false;
        }
        robotol_init.currentState = 20;
    }

    static void doReceivePkApplyOl(final NET_DATA nt) {
        gameCanvas.addAutoHintInGame("PK请求已发送，请等待");

        robotol_init.goBack();
    }

    static void doReceiveMakeFriendApply(final NET_DATA nt) {
        gameCanvas.addAutoHintInGame("好友添加请求已发送，请等待");
        robotol_init.goBack();
    }

    static void doReceiveAddNewPlayerEvent(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        robotol_init.goBack();
        mainMenu.releaseAddNewPlayerState();
        mainMenu.releasePlayerList();
        cartoonShowManage.gotoCARTOON_SHOW_STATE(genData.loginInfo.userID, playerID);
    }

    static int delItemState = 0;

    static void doReceiveDelItemEvent(final NET_DATA nt) {
        if (netDeal.delItemState == 0) {
            netDeal.receiveInit(nt);
            final int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            int i;
            final int[] indexArray = new int[count];
            for (i = 0; i < count; i++) {
                final int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                indexArray[i] = index;
            }
            robotol_init.goBack();
            shopScreen.finishDelItem(indexArray);
        }
    }

    static void doReceiveDelItemEventOneAllOl(final NET_DATA nt) {
        netDeal.ckCurrentEvent();
        gameCanvas.doLoseItemOneAll2((DELEVENT) gameCanvas.currentEvent.son);
    }

    static void doReceiveRecoverRoleEventOl(final NET_DATA nt) {
        gameCanvas.doRecoverRollEvent2(gameCanvas.currentEvent);
    }

    static void doReceiveDelRoleEventOl(final NET_DATA nt) {
        gameCanvas.doDelRollEvent2(gameCanvas.currentEvent);
    }

    static void doReceiveDelEventOl(final NET_DATA nt) {
        final byte isCurrentEvent = 1;
        netDeal.ckCurrentEvent();
        gameCanvas.doDelEventEvent2(gameCanvas.currentEvent, isCurrentEvent);
    }

    static void doFIND_ONE_MAP_PATH_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        int[][] path = (int[][]) null;
        int width = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int height = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (width > 0 && height > 0 && netDeal.fitsInMessage(nt, width, height)) {
            int i;
            int j;
            path = new int[width][height];
            for (i = 0; i < width; i++) {
                for (j = 0; j < height; j++) {
                    path[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                }
            }
        }
        gameCanvas.lastDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.isFindPath = 0;
        gameCanvas.gotoAutoMove(path);
    }

    static void doFIND_PATH_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        int[] bigWorldArray = (int[]) null;
        int[] varMapPath2 = (int[]) null;
        int[] destMapPath = (int[]) null;
        int[][] path = (int[][]) null;
        int i;
        int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            bigWorldArray = new int[count];
            for (i = 0; i < count; i++) {
                bigWorldArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            varMapPath2 = new int[count];
            for (i = 0; i < count; i++) {
                varMapPath2[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (count > 0) {
            destMapPath = new int[count];
            for (i = 0; i < count; i++) {
                destMapPath[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            }
        }
        final byte isNpc = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (isNpc == 1) {
            int j;
            final int width = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final int height = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            if (netDeal.fitsInMessage(nt, width, height)) {
                path = new int[width][height];
                for (i = 0; i < width; i++) {
                    for (j = 0; j < height; j++) {
                        path[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                    }
                }
            }
        }
        gameCanvas.lastDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        gameCanvas.movePath = path;
        gameCanvas.bigWorldPath = bigWorldArray;
        gameCanvas.currentBigWorldPath = 0;
        gameCanvas.varMapPath = varMapPath2;
        gameCanvas.currentVarMapPath = 1;
        gameCanvas.destVarMapPath = destMapPath;
        gameCanvas.currentDestVarMapPath = 1;
        gameCanvas.isFindPath = 0;
        LianMengModule.releaseTodayAction();
        AutomaticalFindWays.cursorAni = null;
        gameCanvas.gotoAutoMove(gameCanvas.movePath);
    }

    private static boolean fitsInMessage(final NET_DATA nt, final int width, final int height) {
        return width >= 0 && height >= 0 && (long) width * Math.max(height, 1) * 4L <= (long) nt.len;
    }

    static void doReceiveIsHaveEnoughMoneyOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        byte ck;
        final int isHave = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (isHave == 1) ck = 1;
        else ck = 0;
        gameCanvas.doIsHaveEnoughMoney2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    static void doReceiveUnEquipItemEventOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        final byte ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        final MONSTER m = gameCanvas.getUsingMonster();
        netDeal.readMonster(nt, m);
        robotol_init.goBack();
        monsterState.doUnEquip2(ck, itemIndex);
    }

    static void doReceiveUpdateTaskEventOl(final NET_DATA nt) {
        netDeal.ckCurrentEvent();
        netDeal.receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
            switch (gameCanvas.finishState) {
                case 2:
                    gameCanvas.doFinishTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
                    break;
                case 3:
                    gameCanvas.doAllFinishTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
                    break;
            }
        } else {
            final int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final int finishState = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final TASK t = gameCanvas.getTask(taskID);
            if (t != null) {
                switch (finishState) {
                    case 2:
                        t.isFinish = 1;
                        break;

                    case 3:
                        t.isFinish = 1;
                        t.isAllFinish = 1;
                        gameCanvas.delTask(taskID);
                        final String sss = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                        netDeal.addTeamHint(sss);
                        break;
                }

            }
            gameCanvas.isNeedBigHint = 1;
            gameCanvas.doReinitSenceEvent(null);
        }

    }

    static void doALL_MONSTER_ALIVE_OL(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int i;
        for (i = 0; i < size; i++) {
            final int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final ITEM it = ITEM.getItemByIndex(itemIndex);
            if (it != null) {
                it.useCount--;
                if (it.useCount <= 0) {
                    ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                }
            }
        }
        size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        for (i = 0; i < size; i++) {
            final int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
            final MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, monsterIndex);
            netDeal.readMonster(nt, m);
        }
        robotol_init.goBack();
        gameCanvas.addAutoHintInGame(hintStr);

    }

    static EQUIP_TYPE readEquipType(final NET_DATA nt) {
        final String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int i;
        final int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        final byte[] idArray = new byte[count];
        EQUIP_TYPE et = new EQUIP_TYPE();
        for (i = 0; i < count; i++) {
            idArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        }
        final int ll = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (ll != -1) {
            final byte[] unEquipArray = new byte[ll];
            for (i = 0; i < ll; i++) {
                unEquipArray[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            }
            et.unEquipArray = unEquipArray;
        }

        et.name = name;
        et.mOccIDArray = idArray;
        return et;
    }

    static void doReceiveEquipItemEventOl(final NET_DATA nt) {
        netDeal.receiveInit(nt);
        final MONSTER m = gameCanvas.getUsingMonster();
        netDeal.readMonster(nt, m);
        final byte pos = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.equipItem2(pos);
    }

}
