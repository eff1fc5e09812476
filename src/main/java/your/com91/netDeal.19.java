package your.com91;

// This file shows part of the netDeal class: the handlers that read server packets and update game state.
// The members used here but declared elsewhere in the class are:
//   static void addTeamHint(String hintStr)
//   static ITEM readItem(NET_DATA nt)
//   static taskTerm[] readTaskTermArray(NET_DATA nt)
//   static MONSTER readMonsterHaveItem(NET_DATA nt)
//   static void receiveInit(NET_DATA nt)
//   static MONSTER readMonster(NET_DATA nt, MONSTER nowM)
//   static void ckCurrentEvent()
//   static void updateItemAllBag(ITEM oldItem, ITEM newItem)
public class netDeal {
	  static void doXQ_EQUIP_OL( NET_DATA nt)
    {
       receiveInit(nt);
        Tool.mrc_clearScreen(0, 0, 0);
        ITEM it = readItem(nt);
        int stonelieyanfuIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        ITEM stoneItem = ITEM.getItemByIndex(stonelieyanfuIndex);
        stoneItem.useCount--;
        if (stoneItem.useCount <= 0)
        {
            ITEM.abandonItem(stoneItem, gameCanvas.itemVectors, 0);
        }
        ITEM eItem = ITEM.getItemByIndex(it.index);
        int eIndex = ITEM.getItemVecPosition(eItem);
        if (eIndex != -1)
        {
            updateItemAllBag(eItem, it);
        }
        ITEM.abandonItem(eItem, gameCanvas.itemVectors, 0);
        if (eIndex != -1) //放在背包装备的位置
        {
            T_Vector.vec_insertElementAt(ITEM.getItemVec(ITEM.getItemType(it.itemID), gameCanvas.itemVectors), it, eIndex);

        }
        else //放在格子里
        {
            ITEM.addItemToBag(it, (byte)1, gameCanvas.itemVectors, 0);

        }
        shopScreen.equipItem = it;
        String strhint = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        gameCanvas.addAutoHintInGame(strhint);
        robotol_init.goBack();
        gameCanvas.maxAutoHintFrame = 105;
    }

	  static void doGET_FOOTMEN_LIST_OL(NET_DATA nt)
    {
       FRIEND_OBJ_NET_NPC[] footMenArray = null;
       receiveInit(nt);
        int levelIndex = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        if (count > 0)
        {
            footMenArray = new FRIEND_OBJ_NET_NPC[count];
            for (int i = 0; i < count; i++)
            {
                FRIEND_OBJ_NET_NPC np = Tool.mallocNetNPC();
                int pUserID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                String playerName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
                int  level  = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                int  guyongTimes  = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                byte isguyong = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
                if (isguyong == 1)
                {
                    np.remainMin = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                }
                else
                {
                    np.maxMin = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costMoney = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costNLK = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.costScore = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.currentGuyong = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                    np.maxGuyong = (short)Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                }
                np.isGuyong = isguyong;
                np.userID = pUserID;
                np.playerID = pPlayerID;
                np.name = playerName;
                np.level = level;
                np.haogan = guyongTimes;
                footMenArray[i] = np;

            }
        }
        robotol_init.goBack();
        gameCanvas.gotoVIEW_FOOTMEN_STATE(footMenArray, levelIndex);
    }

	  static void doUPDATE_BAG_COUNT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        gameCanvas.currentMonsterBagCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentFuzhuMonsterBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentOnSellMonsterBagCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentOnSellBagCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.currentCangkuItemCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.bagCount = gameCanvas.currentBagCount;
    }

	  static void readATTACK_SCREEN_DO_HINT(NET_DATA nt, ATTACK_BACK_OBJ obj)
    {
       int hintType =  Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String hintStr = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        byte isHintAll = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        obj.hintType = hintType;
        obj.hintStr = hintStr;
        obj.isHintAll = isHintAll;
    }

	  static void doGET_MONSTERTEC_INTRO_OL(NET_DATA nt, int t)
    {
       receiveInit(nt);
        int monsterTecID =  Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String monsterIntro = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        if ( gameCanvas.tecPriceArray != null)
        {
            gameCanvas.tecPriceArray[ gameCanvas.tecPriceSel].intro = monsterIntro;
        }
        else
        {
            if (t == 297)
            {
                if (monsterTecID >= 0 && monsterTecID < gameCanvas.manTecArray.length)
                {
                    gameCanvas.manTecArray[monsterTecID].intro = monsterIntro;
                }
            }
            else
            {
                if (monsterTecID >= 0 && monsterTecID < monsterState.monsterTecArray.length)
                {
                    monsterState.monsterTecArray[monsterTecID].intro = monsterIntro;
                }
            }
        }
        robotol_init.goBack();
    }

	  static void doGET_UNGET_TASK_OL(NET_DATA nt)
    {
        receiveInit(nt);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       UNGET_TASK_INFO[] unArray = new  UNGET_TASK_INFO[Math.max(count, 0)];
        for (int i = 0; i < count; i++)
        {
            int taskID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            String taskName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            byte isGonghuiShow = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            short inLevel = Tool.readInt16(genData.saveData, genData.pindex,nt.len);
            byte isZhu = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
           UNGET_TASK_INFO info = new  UNGET_TASK_INFO();
            info.taskID = taskID;
            info.inLevel = inLevel;
            info.taskName = taskName;
            info.isZHU = isZhu;
            info.mapID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.x = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.y = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            info.isGonghuiShow = isGonghuiShow;
            taskTerm[] termArray = readTaskTermArray(nt);
            info.termArray = termArray;
            info.isMeiri = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            unArray[i] = info;
        }
        robotol_init.goBack();
        gameCanvas.ungetTaskArray = unArray;
        gameCanvas.taskDetailIntro = null;
        mainMenu.cT = 0;
        if (gameCanvas.ungetTaskArray.length > 0)
        {
           UNGET_TASK_INFO info = gameCanvas.ungetTaskArray[mainMenu.cT];
            gameCanvas.taskListOrNPCState = true;
            gameCanvas.currentSelTaskID = info.taskID;
        }
    }

	  static void doADD_SCORE_EVENT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int score = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        gameCanvas.leitaiScore += score;
        ckCurrentEvent();
       String temp = strDo.intToStr(score);
       String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("点券增加 *", temp), "/&");
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == -1)
        {
            if (gameCanvas.currentEvent != null && t == 0)
            {
                gameCanvas.doGetExpEvent2((DELEVENT)gameCanvas.currentEvent.son, str);
            }
            else
            {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        }
        else
        {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            addTeamHint(hintStr);
        }
    }

	static void doGET_ITEM_BACKGROUND_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        for (int i = 0; i < count; i++)
        {
           ITEM it = readItem(nt);
            ITEM.addItemToBag(it, (byte)1, gameCanvas.itemVectors, 0);
        }

    }

	  static void doMY_UPDATE_GEZI_OL(NET_DATA nt)
    {
       robotol_init.goBack();
        ckCurrentEvent();
        if (gameCanvas.currentEvent != null)
        {
            gameCanvas.setEventEnd(gameCanvas.currentEvent);
            gameCanvas.currentEvent = null;
        }
        if (gameCanvas.updateNextEventVec() == 0)
        {
            robotol_init.currentState = 283;
        }
    }

	  static void doEXIT_GEZITASK_OL(NET_DATA nt)
    {
        receiveInit(nt);
        int mapID3 = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int x3 = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int y3 = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int dir3 = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        gameCanvas.releaseGEZI_TASK_STATE();
        gameCanvas.initScene(mapID3, gameCanvas.map.acculateX(x3), gameCanvas.map.acculateY(y3), dir3);
    }

	  static void doDO_OL_EVENT_OL(NET_DATA nt)
    {
       receiveInit(nt);
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == 1){

            if (gameCanvas.currentEvent != null)
            {
                gameCanvas.setEventEnd(gameCanvas.currentEvent);
                gameCanvas.updateNextEventVec();
            }
            else
            {
                gameCanvas.goBackAll(20);
            }

        }

    }

	  static void doUPDATE_TAOBAOPER_OL(NET_DATA nt)
    {
       byte per = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        EbayManage.pricePresent = per;
    }

	  static void doDO_ONEREPAIR_OL(NET_DATA nt)
    {
       receiveInit(nt);
        int itemIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int useCount = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       ITEM it = ITEM.getItemByIndex(itemIndex);
        if (it != null)
        {
            it.useCount = (short) useCount;
        }
        shopScreen.introArray = null;
        gameCanvas.addAutoHintInGame("已经维修完毕");
        robotol_init.goBack();
    }

	  static void doUPDATE_GEZI_OL(NET_DATA nt)
    {
        if ( gameCanvas.geziArray != null)
        {
            receiveInit(nt);
            int x = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int y = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int v = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int cX = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            int cY = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            if (x != -1 && y != -1 && v != -1
                && x >= 0 && x < gameCanvas.geziArray.length
                && y >= 0 && gameCanvas.geziArray[x] != null && y < gameCanvas.geziArray[x].length)
            {
                gameCanvas.geziArray[x][y] = v;
            }
            gameCanvas.geziX = cX;
            gameCanvas.geziY = cY;
        }
    }

	  static void doNOTHING_OL(NET_DATA nt)
    {
       receiveInit(nt);
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) == 1)
        {
            robotol_init.goBack();
        }
    }


    static CHAT_INFO readChatInfo(NET_DATA nt)
    {
        byte sex = 0;
       int t = Tool.readInt16(genData.saveData, genData.pindex,nt.len);
       byte isLaba = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        int userID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       int playerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       String nickName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
       String chatInfo = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
       String time = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        int rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Ite = new T_Vector();
        int i;
        for (i = 0; i < rrr; i++)
        {
            ITEM it = readItem(nt);
            T_Vector.vec_addElement(vec_Ite, it);
        }
        rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Mon = new T_Vector();
        for (i = 0; i < rrr; i++)
        {
            MONSTER m = readMonster(nt, null);
            T_Vector.vec_addElement(vec_Mon, m);
        }
        rrr = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        T_Vector vec_Task = new T_Vector();
        for (i = 0; i < rrr; i++)
        {
            TASK tt = new TASK();
            tt.index = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            tt.taskID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            tt.taskName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            T_Vector.vec_addElement(vec_Task, tt);
        }

        if (t == 4)
        {
           FRIEND_OBJ_NET_NPC np = new  FRIEND_OBJ_NET_NPC();
            np.playerID = playerID;
            np.userID = userID;
            np.name = nickName;
            for (i = 0; i < T_Vector.vec_getSize(chatModule.friend_vec); i++)
            {
               FRIEND_OBJ_NET_NPC np1 = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(chatModule.friend_vec, i);
                if (np1 != null)
                {

                    if (np.playerID == np1.playerID && np.userID == np1.userID)
                    {
                        T_Vector.vec_removeElementAt(chatModule.friend_vec, i);
                    }

                }

            }
            if (np.playerID != genData.loginInfo.playerID && np.userID != genData.loginInfo.userID)
            {
                T_Vector.vec_addElement(chatModule.friend_vec, np);
            }

            if (T_Vector.vec_getSize(chatModule.friend_vec) > 8)
            {
                T_Vector.vec_removeElementAt(chatModule.friend_vec, 0);
            }

        }
       CHAT_INFO ct = chatModule.createChatInfo(t, nickName, userID, playerID, chatInfo, time, vec_Ite, vec_Mon, vec_Task,sex);
        ct.isLaba = isLaba;
        ct.lmIndex = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        ct.sex = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
       byte isHaveUnion = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        if (isHaveUnion == 1)
        {
            ct.lmName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
           chatModule.lmName = ct.lmName;
        }
        return ct;
    }



	  static void doGET_CHATINFO_LIST_OL(NET_DATA nt)
    {
       int chatType =  chatModule.tempChatT;
       receiveInit(nt);
        int allCount = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
        for (int j = 0; j < allCount; j++)
        {
            T_Vector vec = T_Vector.vec_create();
            int size = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
            for (int i = 0; i < size; i++)
            {
               CHAT_INFO info = readChatInfo(nt);
                T_Vector.vec_addElement(vec, info);
            }
            if (j < chatModule.chatVecArray.length)
            {
                chatModule.chatVecArray[j] = vec;
            }
        }
        if ( chatModule.getChatInfoListOlInsert == false)
        {
            robotol_init.goBack();
            chatModule.gotoViewChatList(chatType);
        }
        else
        {
            if (chatModule.isInChatInserState())
            {
                chatModule.gotoViewChatList(chatType);
            }
        }
        chatModule.getChatInfoListOlInsert = false;
    }

	 static MENU_BIN[] readMENU_BINArray(NET_DATA nt)
    {
        int size = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
       MENU_BIN[] binArray = new  MENU_BIN[Math.max(size, 0)];
        for (int i = 0; i < size; i++)
        {
           String menuTitle = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
            byte rt = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
           String[] strArray = null;
            if (rt != -1)
            {
                int count = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
                strArray = new String[Math.max(count, 0)];
                for (int j = 0; j < count; j++)
                {
                    strArray[j] = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
                }
            }
            binArray[i] = new  MENU_BIN();
            binArray[i].menuTitle = menuTitle;
            binArray[i].menuArray = strArray;
            binArray[i].currentSel = 0;

        }
        return binArray;
    }

	 static SYMBLE_MONSTER readSYMBLE_MONSTER(NET_DATA nt)
    {
       SYMBLE_MONSTER syMonster =  new SYMBLE_MONSTER();
        syMonster.index = Tool.readInt32(genData.saveData, genData.pindex,nt.len);

        syMonster.monsterID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.level = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.upAtt = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.getTecAtt = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.star = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.ownerUserID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.ownerPlayerID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.monsterName = Tool.readUTF(genData.saveData, genData.pindex,nt.len);
        syMonster.occID = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.onSell = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        syMonster.onNengliangkuai = Tool.readInt32(genData.saveData, genData.pindex,nt.len);

        return syMonster;
    }

	  static void doGET_MONSTERTAOBAO_LIST_OL(NET_DATA nt)
    {
       T_Vector vec = null;
       receiveInit(nt);
        gameCanvas.isSecondMenu = 0;
        int maxPageCount =Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        int currentPage = Tool.readInt32(genData.saveData, genData.pindex,nt.len);
        mailModle.maxMailPage = maxPageCount;
        mailModle.currentMailPage = currentPage;
        while (Tool.readInt8(genData.saveData, genData.pindex,nt.len) > 0)
        {
            if (vec == null)
            {
                vec = T_Vector.vec_create();
            }

            SYMBLE_MONSTER m = readSYMBLE_MONSTER(nt);
            m.isOnline = Tool.readInt8(genData.saveData, genData.pindex,nt.len);
            T_Vector.vec_addElement(vec, m);
        }
       SYMBLE_MONSTER[] syMonsterArray;
        if (vec != null)
        {
            int size = T_Vector.vec_getSize(vec);
            syMonsterArray = new  SYMBLE_MONSTER[size];
            // copy in reverse order
            for (int i = 0; i < size; i++)
            {
               SYMBLE_MONSTER mmm = (SYMBLE_MONSTER)T_Vector.vec_elementAt(vec, size - 1 - i);
                syMonsterArray[i] = mmm;
            }
            T_Vector.vec_removeAllElements(vec);
        }
        else
        {
            syMonsterArray = new  SYMBLE_MONSTER[0];
        }
        if (Tool.readInt8(genData.saveData, genData.pindex,nt.len) != -1 )
        {
           MENU_BIN[] binArray =  readMENU_BINArray(nt);
            gameCanvas.isSecondMenu = 0;
            gameCanvas.taobaoMenuArray2 = null;
            gameCanvas.taobaoMenuArray = null;
            gameCanvas.menuBinArray = binArray;
        }
        robotol_init.goBack();
        gameCanvas.gotoMONSTER_TAOBAO_STATE(syMonsterArray);

    }

	static void doREAD_TAOBAOMONSTER_OL(NET_DATA nt)
    {
       receiveInit(nt);
        MONSTER m = readMonster(nt,null);
        robotol_init.goBack();
        robotol_init.saveOldState();
        otherUiModule.currentMonster = m;
        otherUiModule.initViewPatState();
        robotol_init.currentState = 400;
    }

	static void doVIEW_OL_MONSTERINFO_OL(NET_DATA nt)
    {
       receiveInit(nt);
       MONSTER m = readMonsterHaveItem(nt);
        robotol_init.goBack();
        gameCanvas.gotoMonsterAttribute(m);
    }

	  static void doGET_MONSTERTAOBAO_SEARCH_INFO(NET_DATA nt, int t)
    {
       receiveInit(nt);
       MENU_BIN[] binArray = readMENU_BINArray(nt);
        robotol_init.goBack();
        gameCanvas.gotoMONSTERTAOBAO_SEARCH_STATE(binArray, t);

    }

}
