package your.com91;

public class gameCanvas
{
    static final int NPC_MECHE_BUY = 44;
    static byte isSkip = 0;
    static int Player_Chice = 0;

    static BASEOBJ mainMan;
    static MONSTER currentFollowMonster = null;
    static MONSTER[] Machine_shops;
    static int Mecha_sort;
    static int SellMyMeche;
    static T_Vector allMonsterVec;
    static GAMEEVENT currentEvent;
    static NET_NPC_NORMAL netNpcNomalInfo;
    static MONSTER firstSelM = null;
    static MONSTER tempMonster = null;
    static String[] menuStr2 = null;
    static String[] hintStrArray = null;
    static int cs = 0;

    static void gotoOwnerMonsterSelectHintMainMenu()
    {
        T_Vector tempVec;
        int i;
        int size;
        tempVec = T_Vector.vec_create();
        robotol_init.saveOldState();
        mainMenu.cW = 0;
        mainMenu.cT = 0;

        {
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            // The shop owner gets the take-down entry and everyone else the buy entry, so this
            // menu always has exactly two items.
            if (genData.loginInfo.playerID == shopOwnerID)
            {
                T_Vector.vec_addElement(tempVec, strDo.StrAddStr("机甲下架", ""));
            }
            else
            {
                T_Vector.vec_addElement(tempVec, strDo.StrAddStr("购买此机甲", ""));
            }

            T_Vector.vec_addElement(tempVec, strDo.StrAddStr("状态属性", ""));
        }

        size = T_Vector.vec_getSize(tempVec);
        menuStr2 = new String[size];

        for (i = 0; i < size; i++)
        {
            menuStr2[i] = (String) T_Vector.vec_elementAt(tempVec, i);
        }

        // The labels have been copied into menuStr2, so the temporary vector can be emptied.
        T_Vector.vec_removeAllElements(tempVec);
        robotol_init.currentState = 224;
    }

    static int monsterMaxG;
    static int currentMonsterG;
    static int shopOwnerID;
    static int shopOwnerUserID;
    static MONSTER currentSelSellMonster = null;

    static void exitMonsterGiveEquipItemSel()
    {
        // Goes back first, then drops the menu labels and the held mech.
        robotol_init.goBack();
        menuStr2 = null;
        tempMonster = null;
    }
    static MONSTER ourMonster = null;
    static byte isHintConvet = 0;

    // Weapons map to slot 0, defence items to their defend-array slot shifted by one
    static int getItemTypeT(MONSTER m, int itemID)
    {
        int type;
        int i;

        type = ITEM.getItemType(itemID);

        if (ITEM.isWeapon(itemID) == 1)
        {
            i = 0;
        }
        else
        {
            // For example, a defence item whose defend-array slot is 2 maps to 3.
            i = MONSTER.getCurrentDefendItemArrayID(type) + 1;
        }

        return i;
    }

    static byte doMinuseItemSel(ITEM currentSelItem, int gi)
    {
        byte j;

        // Returns 1 only when minusItem reports a nonzero result, and only then is the intro cache
        // dropped.
        if (ITEM.minusItem(currentSelItem) != 0)
        {
            j = 1;

            shopScreen.itemIntroArray = null;
        }
        else
        {
            j = 0;
        }

        return j;
    }

    static void equipItem2(byte ck)
    {
        MONSTER m;

        shopScreen.itemIntroArray = null;
        // The intro cache and the confirmation flag are cleared before the item is put on the mech
        // in use.
        isOk = 0;
        m = getUsingMonster();
        putOnItem(m, shopScreen.currentSelItem, ck);
        robotol_init.goBack();
        addAutoHintInGame("装备完毕");
    }

    static byte getMonsterJinhuaState(int monsterID)
    {
        byte state;
        MONSTERATT mAtt;
        MONSTERATT mAtt2;

        // Returns -1 when the mech has no further stage, 1 when the next stage can evolve again,
        // and 2 when the next stage is the last. For a chain A->B->C: A gives 1, B gives 2, C
        // gives -1.
        mAtt = getMonsterAtt(monsterID);

        if (mAtt.nextJinID != -1)
        {
            mAtt2 = getMonsterAtt(mAtt.nextJinID);

            if (mAtt2.nextJinID != -1)
            {
                state = 1;
            }
            else
            {
                state = 2;
            }
        }
        else
        {
            state = -1;
        }

        return state;
    }

    static byte isOk = 0;

    static void doMonsterSelectMainMenuHint()
    {
        String str;
        String tt;
        String sss;
        MONSTER temp;
        MONSTER m2;
        MONSTER ttt;
        ITEM jinghuaIt;
        MONSTER cm;
        int size;
        int jinghuaCount;
        byte t;
        MONSTERATT att;

        if (menuStr2 != null)
        {
            str = menuStr2[mainMenu.cT];
        }
        else
        {
            str = null;
        }

        if (Tool.mrc_strcmp(str, "状态属性") == 0)
        {
            temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            monsterState.mosterAttTopSel = 0;
            gotoMonsterAttribute(temp);
        }
        else if (Tool.mrc_strcmp(str, "购买此机甲") == 0)
        {
            ttt = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            // This is a two-pass confirmation. While isOk is 0, only the prompt is shown. The buy
            // request is sent on a pass where isOk is nonzero, and isOk is reset before sending.
            if (isOk == 0)
            {
                gotoHint(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("是否确定购买",
                                                 MONSTER.getMonsterName(ttt.monsterID, ttt)), "?"));
            }
            else
            {
                robotol_init.keyPressed2(-7);
                isOk = 0;
                robotol_init.saveOldState();
                netDeal.sendBuyOnwerMonsterOl(shopOwnerUserID, shopOwnerID, ttt.indexID, (byte)0);
            }
        }
        else if (Tool.mrc_strcmp(str, "快速装备") == 0)
        {
            m2 = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            doAllBodyEquip(m2);
        }
        else if (Tool.mrc_strcmp(str, "快速卸载") == 0)
        {
            m2 = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            doUnEquipAllBody(m2);
        }
        else if (Tool.mrc_strcmp(str, "快速") == 0)
        {
            m2 = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(276, m2.indexID);
        }
        else if (Tool.mrc_strcmp(str, "恢复生命") == 0)
        {
            m2 = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            doAllLifeAlive(m2);
        }
        else if (Tool.mrc_strcmp(str, "机甲改名") == 0)
        {
            robotol_init.keyPressed2(-7);
            myForm.gotoMyForm(null, 0, 3, 6);
        }
        else if (Tool.mrc_strcmp(str, "机甲排序") == 0)
        {
            Mecha_sort = 0;
            robotol_init.currentState = 314;
        }
        else if (Tool.mrc_strcmp(str, "机甲下架") == 0)
        {
            temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendPutMonsterOffSellOl(temp.indexID);
        }
        else if (Tool.mrc_strcmp(str, "放入商铺") == 0)
        {
            size = netNpcNomalInfo.monsterArray.length;

            robotol_init.keyPressed2(-7);

            // This counts netNpcNomalInfo.monsterArray, not allMonsterVec. With one or no mech,
            // putting it in the shop is refused.
            if (size <= 1)
            {
                addAutoHintInGame("已经是最后一台机甲了");
            }
            else
            {
                firstSelM = null;
                myForm.gotoMyForm(null, 1, 6, 12);
            }
        }
        else if (Tool.mrc_strcmp(str, "机甲进化") == 0)
        {
            temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            att = getMonsterAtt(temp.monsterID);

            if (att.nextJinID >= 0)
            {
                // Below the required level, the hint names that level, e.g. nextJinLevel 30 shows
                // 30 in the message.
                if (temp.level < att.nextJinLevel)
                {
                    sss = "无法继续进化！需要等级达到#";

                    tt = strDo.intToStr(att.nextJinLevel);
                    sss = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(sss, tt), "级/");
                    robotol_init.keyPressed2(-7);
                    addAutoHintInGame(sss);
                }
                else
                {
                    t = getMonsterJinhuaState(temp.monsterID);

                    jinghuaIt = ITEM.getItemByItemID(getJinhuaItemID(t), 1, 0);

                    // A null result means the player holds no crystal of the kind this evolution
                    // step needs.
                    if (jinghuaIt == null)
                    {
                        robotol_init.keyPressed2(-7);
                        addAutoHintInGame("需要有#进化水晶/才可进化机甲，您目前没有，请前往#商城/或商店购买！");
                    }
                    else if (isOk == 0)
                    {
                        jinghuaCount = ITEM.getItemCount(getJinhuaItemID(getMonsterJinhuaState(temp.monsterID)));

                        str = "是否确定进化#";

                        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,
                                                      MONSTER.getMonsterName(temp.monsterID, temp)), "/,并且消耗一个$");
                        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,
                                                      ITEM.getItemName(jinghuaIt, jinghuaIt.itemID)), "/,当前有");

                        tt = strDo.intToStr(jinghuaCount);

                        gotoHint(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str, tt),
                                                         "个."));
                        // This branch only prompts. isHintConvet and ourMonster keep the target
                        // for the confirmation, and nothing is sent to the server from here.
                        isHintConvet = 1;

                        ourMonster = temp;
                    }
                }
            }
            else
            {
                robotol_init.keyPressed2(-7);
                addAutoHintInGame("无法继续进化！");
            }
        }
        else if (Tool.mrc_strcmp(str, "设置跟随") == 0)
        {
            temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendGetGoodDetail(temp.indexID, 168,
                                      -1);
        }
        else if (Tool.mrc_strcmp(str, "解除跟随") == 0)
        {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            // An index of -1 asks the server to clear the follower instead of setting one.
            netDeal.sendGetGoodDetail(-1, 168, -1);
        }
        else if (Tool.mrc_strcmp(str, "选中") == 0)
        {
            robotol_init.keyPressed2(-7);

            // Only the first selection is kept; pressing again while one is held does not replace
            // it.
            if (firstSelM == null)
            {
                firstSelM = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
            }

            mainMenu.cT = 0;
            mainMenu.cW = 0;
        }
        else if (Tool.mrc_strcmp(str, "设置参战") == 0)
        {
            cm = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

            robotol_init.keyPressed2(-7);
            mainMenu.cT = 0;
            mainMenu.cW = 0;
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(204, cm.indexID);
        }
        else if (Tool.mrc_strcmp(str, "取消选中") == 0)
        {
            robotol_init.keyPressed2(-7);
            firstSelM = null;
            mainMenu.cT = 0;
            mainMenu.cW = 0;
        }
        else if (Tool.mrc_strcmp(str, "取消") == 0)
        {
            robotol_init.keyPressed2(-7);
            firstSelM = null;
        }
        else if (Tool.mrc_strcmp(str, "抛  弃") == 0)
        {
            // The last remaining mech can never be abandoned.
            if (T_Vector.vec_getSize(allMonsterVec) <= 1)
            {
                addAutoHintInGame("已经是最后一台机甲了");
            }
            else
            {
                if (isOk == 0)
                {
                    gotoHint("是否抛弃机甲");
                }
                else
                {
                    temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);

                    currentSelSellMonster = temp;

                    robotol_init.keyPressed2(-7);
                    firstSelM = null;
                    // The cursor steps back one place for the mech about to go, and is clamped at
                    // 0 so it never goes negative.
                    cs--;

                    if (cs <= 0)
                    {
                        cs = 0;
                    }

                    // The follow robot is released before the delete request if the abandoned mech
                    // is the one following.
                    if (temp == currentFollowMonster)
                    {
                        releaseMainManFollowRobot();
                    }

                    robotol_init.saveOldState();
                    netDeal.sendDelMonster(temp.indexID);
                }
            }
        }
    }

    static void releaseMainManFollowRobot()
    {
        // The robot vector is released while mainMan still references it; only then are the fields
        // nulled.
        Tool.releaseRobotVec(mainMan);
        mainMan.robotVec = null;
        mainMan.positionVec = null;
        currentFollowMonster = null;
    }

    static void doAbondMonster(MONSTER temp)
    {
        removeMonster(allMonsterVec, temp);
        setMonsterCanAttack();
        // The mech is removed locally and isOk is reset, so the next confirmation starts from the
        // prompt again.
        isOk = 0;
    }

    static void monsterSelectMainMenuHintKeyPressed(int key_code)
    {
        int size;
        size = 0;

        if (menuStr2 != null)
        {
            size = Tool.getArrayCount(menuStr2, 0);
        }

        switch (key_code)
        {
            case -7:
                // Cursor and menu are cleared before going back, so a reopened menu starts on its
                // first entry.
                mainMenu.cW = 0;
                mainMenu.cT = 0;
                menuStr2 = null;
                robotol_init.goBack();
                break;

            case -6:
            case -5:
            case 4096:
                doMonsterSelectMainMenuHint();
                break;

            case -2:
            case 32768:
                // The menu cursor wraps in both directions. With 3 entries, moving down from 2
                // gives 0 and moving up from 0 gives 2.
                mainMenu.cT++;

                if (mainMenu.cT >= size)
                {
                    mainMenu.cT = 0;
                }

                break;

            case -1:
            case 512:
                mainMenu.cT--;

                if (mainMenu.cT < 0)
                {
                    mainMenu.cT = size - 1;
                }

                break;

            default:
                break;
        }
    }

    static void releasedSelectScreen()
    {
        hintStrArray = null;
    }

    static int selBackMonsterState = 0;
    static byte isSelBackMonster = 0;
    static T_Vector tempMonsterVec = null;

    static void rtBackToAllMonsterVec(byte isFuzhu)
    {
        int size;
        MONSTERATT att;
        MONSTER m;
        int i;

        if (tempMonsterVec != null)
        {
            size = T_Vector.vec_getSize(tempMonsterVec);

            for (i = 0; i < size; i++)
            {
                m = (MONSTER) T_Vector.vec_elementAt(tempMonsterVec, i);

                att = getMonsterAtt(m.monsterID);

                // Only mechs whose isPet matches isFuzhu are restored. The indexOf check skips
                // ones already present, so calling this twice adds no duplicates.
                if (att.isPet == isFuzhu)
                {
                    if (T_Vector.vec_indexOf(allMonsterVec, m) == -1)
                    {
                        T_Vector.vec_addElement(allMonsterVec, m);
                    }
                }
            }
        }
    }

    static void monsterSelectMainMenuKeyPressed(int key_code)
    {
        int size;
        size = T_Vector.vec_getSize(allMonsterVec);

        switch (key_code)
        {
            case -6:
            case -5:
            case 4096:
                // An empty list ignores the select key, so cs is never used to index an empty
                // vector.
                if (size <= 0)
                {
                    return;
                }

                // Slots from the sixth on only react when still locked
                if (cs >= 5)
                {
                    if (cs >= currentMonsterG)
                    {
                        addAutoHintInGame("此格未解锁，请去#商城/购买道具解锁！");
                    }

                    return;
                }

                isSkip = 0;

                if (robotol_init.currentState == 223)
                {
                    if (SellMyMeche == 0)
                    {
                        gotoOwnerMonsterSelectHintMainMenu();
                    }
                    else
                    {
                        gotoMonsterSelectHintMainMenu(NPC_MECHE_BUY);
                    }
                }
                else
                {
                    if (isSelBackMonster == 1)
                    {
                        MONSTER selMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec,
                                                       cs);
                        doSelMonsterBack(selMonster);

                        return;
                    }

                    gotoMonsterSelectHintMainMenu(NPC_MECHE_BUY);
                }

                break;

            case -2:
            case 32768:
                cs++;

                // The cursor wraps over monsterMaxG slots, not over the vector size, so it can
                // rest on locked or empty slots. With monsterMaxG 8, moving down from 7 lands on
                // 0.
                if (cs >= monsterMaxG)
                {
                    cs = 0;
                }

                return;

            case -1:
            case 512:
                cs--;

                if (cs < 0)
                {
                    cs = monsterMaxG - 1;
                }

                return;

            case -4:
            case 8192:

                // This key and the one below do the same thing. They toggle between the player's
                // own list (oldMonsterVec) and the shop owner's list, which is re-requested from
                // the server. cs restarts at 0 because the two lists differ.
                if (robotol_init.currentState == 223)
                {
                    if (SellMyMeche == 0)
                    {
                        SellMyMeche = 1;
                        allMonsterVec = netDeal.oldMonsterVec;
                        netNpcNomalInfo = null;
                    }
                    else
                    {
                        SellMyMeche = 0;
                        netDeal.sendGetOwnerMonsterShopOl(shopOwnerUserID, shopOwnerID);
                    }

                    cs = 0;
                }

                return;

            case -3:
            case 2048:

                if (robotol_init.currentState == 223)
                {
                    if (SellMyMeche == 0)
                    {
                        allMonsterVec = netDeal.oldMonsterVec;
                        netNpcNomalInfo = null;
                        SellMyMeche = 1;
                    }
                    else
                    {
                        SellMyMeche = 0;
                        netDeal.sendGetOwnerMonsterShopOl(shopOwnerUserID, shopOwnerID);
                    }

                    cs = 0;
                }

                return;

            case -7:
                // Puts the mechs from tempMonsterVec with isPet equal to 1 back into allMonsterVec
                // before the temporary list is dropped.
                rtBackToAllMonsterVec((byte) 1);
                tempMonsterVec = null;
                Machine_shops = null;
                netNpcNomalInfo = null;

                // Both pending-select cases (state 4 and 5) clear isSelBackMonster before acting.
                // In every branch, cs and Player_Chice are reset afterwards.
                if ((isSelBackMonster == 1) && (selBackMonsterState == 4))
                {
                    isSelBackMonster = 0;

                    DELEVENT son = (DELEVENT) currentEvent.son;
                    doGEN_EVENT2(son, 0);
                }
                else if ((isSelBackMonster == 1) && (selBackMonsterState == 5))
                {
                    isSelBackMonster = 0;
                    sendNO_ASK_PAY_ANSWER_OL();
                }
                else
                {
                    isSelBackMonster = 0;

                    if (robotol_init.currentState == 223)
                    {
                        exitOwnerMonsterSelect();
                    }
                    else if (currentEvent == null)
                    {
                        robotol_init.goBack();
                    }
                    else
                    {
                        setEventEnd(currentEvent);
                        updateNextEventVec();
                    }
                }

                cs = 0;
                Player_Chice = 0;
                break;

            default:
                break;
        }
    }

    static void gotoMonsterSelectHintMainMenu(int stte)
    {
        int i;
        // This local shadows the static tempMonster, so the static field is not touched here.
        MONSTER tempMonster;
        T_Vector tempVec;
        int size;
        tempVec = T_Vector.vec_create();
        robotol_init.saveOldState();
        mainMenu.cW = 0;
        mainMenu.cT = 0;

        // If cs is past the end of monsterArray, menuStr2 and currentState are left as they were;
        // only the cursor and saved state change.
        if (cs < netNpcNomalInfo.monsterArray.length)
        {
            tempMonster = netNpcNomalInfo.monsterArray[cs];

            if (stte == NPC_MECHE_BUY)
            {
                // The entry for sending the mech into battle is offered only when isAlive is 1.
                // The rename entry is left out for monsterID 190.
                if (tempMonster.isAlive == 1)
                {
                    T_Vector.vec_addElement(tempVec, "设置参战");
                }

                T_Vector.vec_addElement(tempVec, "状态属性");
                T_Vector.vec_addElement(tempVec, "机甲排序");
                T_Vector.vec_addElement(tempVec, "机甲进化");
                T_Vector.vec_addElement(tempVec, "恢复生命");

                if (tempMonster.monsterID != 190)
                {
                    T_Vector.vec_addElement(tempVec, "机甲改名");
                }

                T_Vector.vec_addElement(tempVec, "放入商铺");
                T_Vector.vec_addElement(tempVec, "抛  弃");
            }

            size = tempVec.size();
            menuStr2 = new String[size];

            for (i = 0; i < size; i++)
            {
                menuStr2[i] = (String) T_Vector.vec_elementAt(tempVec, i);
            }

            robotol_init.currentState = stte;

            return;
        }
    }

    static void doAllLifeAlive(MONSTER m)
    {
        // The mech being revived is stored in monsterState before the request.
        monsterState.currentMonsterMS = m;
        robotol_init.saveOldState();
        netDeal.sendUSE_ITEM_ALL_ALIVE(m, (byte)0);
    }

    static void doUnEquipAllBody(MONSTER m)
    {
        // The mech is kept in tempMonster before the unequip-all request is sent.
        tempMonster = m;
        robotol_init.saveOldState();
        netDeal.sendAddChenghao2Ol(135, m.indexID);
    }

    static void doAllBodyEquip(MONSTER m)
    {
        // The mech is kept in tempMonster before the equip-all request is sent.
        tempMonster = m;
        robotol_init.saveOldState();
        netDeal.sendAddChenghao2Ol(134, m.indexID);
    }

    static byte isHechengItem(int itemID)
    {
        byte state = 0;

        // Returns 1 only for item IDs 4011 to 4015 inclusive, and 0 for every other ID.
        if ((itemID == 4011) || (itemID == 4012) ||
                (itemID == 4013) || (itemID == 4014) ||
                (itemID == 4015))
        {
            state = 1;
        }

        return state;
    }
}
