package your.com91;

import java.io.IOException;

public class gameCanvas {
    static byte inAttackNeedBack = 0;
    static Image stateImage = null;
    static int mainManTecPoint = 0;

    static void exitAttackScreen1() {
        // The whole teardown is gated on isFighting, which is cleared below, so a second call
        // after a finished fight does nothing.
        if (isFighting != 0) {
            inAttackNeedBack = 0;
            gameAttack.isEscape = 0;
            robotol_init.oldPx = 0;
            robotol_init.oldPy = 0;
            gameAttack.tempAttackBackVecVec.removeAllElements();
            gameAttack.setAutoFight = false;
            monsterState.monsterTecArray = null;
            gameAttack.lastImg = null;
            gameAttack.huiheImg = null;
            isFighting = 0;
            gameAttack.fightStateArray = null;
            gameAttack.attackSysTime = 0;
            gameAttack.isStartAttackTimeCount = 0;
            gameAttack.beiji1Ani = null;
            gameAttack.tSManageVec = null;
            gameAttack.fightWaitAni = null;
            gameAttack.stateHintAni = null;
            netDeal.isFastGo = 0;
            attackScreenUi.releaseAttackScreenUi();
            gameAttack.exitAttackMenuSelect();
            releaseAllMapManAniObj((byte) 1);
            // -1 means no saved track, so play falls back to track 2.
            if (ssMusicType != -1) {
                musicManage.startPlayerMusic(ssMusicType);
            } else {
                musicManage.startPlayerMusic(2);
            }
            imgAttArray = null;
            if (waitForHintVec != null) {
                Tool.releaseVectorNoNULL(waitForHintVec);
            }
            releaseWaitingState();
            dddAni = null;
            int count = T_Vector.vec_getSize(allMonsterVec);
            // Every monster leaves the fight alive: isAlive 0 becomes 1, and attribute (100, 3) at
            // 0 is set back to 1.
            for (int i = 0; i < count; i++) {
                MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
                if (m != null) {
                    if (m.isAlive == 0) {
                        m.isAlive = 1;
                    }
                    if (MONSTER.getMonsterAtt(m, 100, 3) == 0) {
                        MONSTER.setMonsterAtt(m, 100, 3, 1);
                    }
                }
            }
            gameAttack.attackMenuStr = null;
            ITEM.releaseAllWeapon();
            Tool.ReleaseS(stateImage);
            stateImage = null;
            firstAttack = 0;
            fightAni = null;
            fightAni2 = null;
            fightAni3 = null;
            fightIconAni = null;
            shanAni = null;
            myEffectAni = null;
            bloodAni = null;
            imgFire = null;
            imgBall = null;
            gameAttack.mubeiAni = null;
            ITEM.releaseItemImg();
            MONSTER.releaseAllMonsterAni();
            imgWodi = null;
            beAttackAni = null;
            ourMonster = null;
            enemyMonster = null;
            gameAttack.releaseAttackBackVec();
            ourFightBin = null;
            enemyFightBin = null;
            attackScreenUi.atkBgBmp = null;
            attackScreenUi.atkBgCn = null;
            // With isRelease set to 1 only resources are freed; the follow-up state, fight flags,
            // team flags and key input are left untouched.
            if (isRelease != 1) {
                if (isNpcFight == 1) {
                    // After an NPC fight the current state is kept as the event to resume, except
                    // state 46, which resumes as 50.
                    fightOverGoEvent = robotol_init.currentState;
                    if (fightOverGoEvent == 46) {
                        fightOverGoEvent = 50;
                    }
                } else if (isAutoMove == 0) {
                    robotol_init.currentState = 20;
                } else {
                    robotol_init.currentState = 256;
                }
                isLeitaiFight = 0;
                isPking = 0;
                isNpcFight = 0;
                genData.canSendAgain = 1;
                gameAttack.isStartCount = 0;
                if (teamManage.myTeamVec != null) {
                    int size = T_Vector.vec_getSize(teamManage.myTeamVec);
                    for (int j = 0; j < size; j++) {
                        FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamManage.myTeamVec, j);
                        if (np != null && np.bObj != null) {
                            np.bObj.isFight = 0;
                        }
                    }
                }
                isCanKeyPressed = 1;
                System.gc();
                frontUi.drawFrontUi();
            }
        }
    }

    static byte isNpcFight = 0;
    static FRIEND_OBJ_NET_NPC currentNetNpc = null;

    /**
     * Grows saveData by exactly one oneSize step per call, once pindex has reached sizeGloble;
     * e.g. sizeGloble 100, oneSize 50, pindex 100 gives a 150-byte buffer. Only the first
     * saveData.length bytes are copied, so the old buffer must not be longer than the new size.
     */
    static void ckNeedReMalloc() {
        if (genData.pindex >= genData.sizeGloble) {
            genData.sizeGloble += genData.oneSize;
            byte[] newData = new byte[genData.sizeGloble];
            for (int i = 0; i < genData.saveData.length; i++) {
                newData[i] = genData.saveData[i];
            }
            genData.saveData = null;
            genData.saveData = newData;
        }
    }

    /**
     * Unlike the other writers this one does not open the stream lazily, so Tool.t_dos must
     * already be open before it is called.
     */
    static void writeInt64(long value) {
        try {
            Tool.t_dos.writeLong(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Write errors are printed and swallowed; the caller gets no signal, and the buffer may then
     * be shorter than the fields it expects.
     */
    static void writeInt32(int intValue) {
        try {
            if (Tool.t_dos == null) {
                Tool.openByteArrayOutputStread();
            }
            Tool.t_dos.writeInt(intValue);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void writeInt16(short shortValue) {
        try {
            if (Tool.t_dos == null) {
                Tool.openByteArrayOutputStread();
            }
            Tool.t_dos.writeShort(shortValue);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void writeInt8(int wData) { // 向缓冲写字节
        try {
            if (Tool.t_dos == null) {
                Tool.openByteArrayOutputStread();
            }
            Tool.t_dos.writeByte(wData);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    static void writeUTF(String UTF) {
        try {
            if (Tool.t_dos == null) {
                Tool.openByteArrayOutputStread();
            }
            // A null string is written as a 16-bit zero, the same two bytes writeUTF emits for a
            // zero-length string, so the reader gets a zero-length string either way.
            if (UTF == null) {
                writeInt16((short) 0);
            }else{
                Tool.t_dos.writeUTF(UTF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void gotoNetNpcHintSel(int tuserID, int tPlayerID, String tName, byte sex) {
        ncpOperateMenu.operateUserID = tuserID;
        ncpOperateMenu.operatePlayerID = tPlayerID;
        ncpOperateMenu.operateName = tName;
        ncpOperateMenu.operateSex = sex;
        ncpOperateMenu.netNpcHintSelArray = null;
        ncpOperateMenu.netNpcHintSel = 0;
        // The operate fields above are set even when there is no current net NPC; the menu and
        // state 206 only follow when there is one.
        if (currentNetNpc != null) {
            T_Vector vec;
            robotol_init.saveOldState();
            vec = T_Vector.vec_create();

            T_Vector.vec_addElement(vec, strDo.StrAddStr("聊天", ""));
            T_Vector.vec_addElement(vec, strDo.StrAddStr("他的状态", ""));
            T_Vector.vec_addElement(vec, strDo.StrAddStr("邮件交易", ""));
            T_Vector.vec_addElement(vec, strDo.StrAddStr("加为好友", ""));
            if (teamManage.isHaveTeam() || currentNetNpc.teamPlayerVec == null
                    || T_Vector.vec_getSize(currentNetNpc.teamPlayerVec) <= 0) {
                if (teamManage.isInMyTeam(currentNetNpc.playerID) == 0) {
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("邀请组队", ""));
                }
            } else {
                T_Vector.vec_addElement(vec, strDo.StrAddStr("申请入队", ""));
            }
            if (teamManage.isCanApplyInTeam(currentNetNpc)) {
                T_Vector.vec_addElement(vec, "申请入队");
            }
            T_Vector.vec_addElement(vec, strDo.StrAddStr("拜师", ""));
            T_Vector.vec_addElement(vec, strDo.StrAddStr("写邮件", ""));
            // The proposal entry needs me unmarried (marryPlayerID -1) and the other player of the
            // opposite sex.
            if (otherUiModule.marryPlayerID == -1 && currentNetNpc.sex != playerSex) {
                T_Vector.vec_addElement(vec, strDo.StrAddStr("求婚", ""));
            }
            if (teamManage.isInMyTeam(currentNetNpc.playerID) == 0) {
                T_Vector.vec_addElement(vec, strDo.StrAddStr("决斗", ""));
            }
            T_Vector.vec_addElement(vec, strDo.StrAddStr("返回", ""));

            int size = T_Vector.vec_getSize(vec);
            ncpOperateMenu.netNpcHintSelArray = new String[size];
            for (int i = 0; i < size; i++) {
                ncpOperateMenu.netNpcHintSelArray[i] = (String) T_Vector.vec_elementAt(vec, i);

            }
            T_Vector.vec_removeAllElements(vec);
            robotol_init.currentState = 206;
        }

    }

    static void drawTranChatTitle(int x, int y, int width, int height) {
        // Centres the two title halves, the right one mirrored; e.g. width 240 and a 60-wide half
        // give temp_x 60, halves at 60 and 120.
        int temp_x = (width - robotol_init.wy_chat_title2.getWidth() * 2) / 2;
        if (width > 240) {
            Tool.tby_drawpic(robotol_init.wy_chat_title2, temp_x, y, 0, 0, robotol_init.wy_chat_title2.getWidth(),
                    robotol_init.wy_chat_title2.getHeight(), 0);
            Tool.tby_drawpicFlip(robotol_init.wy_chat_title2, temp_x + robotol_init.wy_chat_title2.getWidth(), y,
                    robotol_init.wy_chat_title2.getWidth(), robotol_init.wy_chat_title2.getHeight(), 3, 0, 0,
                    Tool.MAKERGB(255, 0, 255));

            int i;
            // Number of edge tiles per side, at least 1; e.g. width 320 and a 20-wide tile give 4,
            // drawn count + 1 times from each edge.
            int count = (width - 240) / robotol_init.wy_chat_title1.getWidth();
            if (count < 1) {
                count = 1;
            }
            for (i = 0; i <= count; i++) {
                Tool.tby_drawpic(robotol_init.wy_chat_title1, robotol_init.wy_chat_title1.getWidth() * i + 0, y, 0, 0,
                        robotol_init.wy_chat_title1.getWidth(), robotol_init.wy_chat_title1.getHeight(), 0);
                Tool.tby_drawpic(robotol_init.wy_chat_title1,
                        width - (count - i) * robotol_init.wy_chat_title1.getWidth(), y, 0, 0,
                        robotol_init.wy_chat_title1.getWidth(), robotol_init.wy_chat_title1.getHeight(), 0);

            }
        } else {
            Tool.tby_drawpic(robotol_init.wy_chat_title2, temp_x, y, 0, 0, robotol_init.wy_chat_title2.getWidth(),
                    robotol_init.wy_chat_title2.getHeight(), 0);
            Tool.tby_drawpicFlip(robotol_init.wy_chat_title2, temp_x + robotol_init.wy_chat_title2.getWidth(), y,
                    robotol_init.wy_chat_title2.getWidth(), robotol_init.wy_chat_title2.getHeight(), 3, 0, 0,
                    Tool.MAKERGB(255, 0, 255));
            Tool.tby_drawpic(robotol_init.wy_chat_title1, 0, y, 0, 0, robotol_init.wy_chat_title1.getWidth(),
                    robotol_init.wy_chat_title1.getHeight(), 0);
            Tool.tby_drawpic(robotol_init.wy_chat_title1, width - robotol_init.wy_chat_title1.getWidth(), y, 0, 0,
                    robotol_init.wy_chat_title1.getWidth(), robotol_init.wy_chat_title1.getHeight(), 0);

        }
    }

    /**
     * Returns text1 width plus a 5-pixel gap, plus text2 width when text2 is present; e.g. 30 and
     * 40 give 75, and 35 when text2 is null.
     */
    static int drawText1AndText2(String text1, String text2, int color1, int color2, int sx, int sy) {
        Tool.drawTextString(text1, sx, sy, color1);
        int w = GameFont.stringWidth(text1);
        int i = Game.S_font_h;
        int nowW = w + 5;
        if (text2 != null) {
            Tool.drawTextString(text2, sx + 5 + w, sy, color2);
            w = GameFont.stringWidth(text2);
            int i1 = Game.S_font_h;
            nowW += w;
        }
        return nowW;
    }

    static void drawCustomerRect3(int x, int y, int width, int height, int r, int g, int b, int isNeed, int oneLine) {
        Tool.drawmenubox1(x, y, width, height, 1, 1, false);
    }

    static void drawNPNManTec(int sx, int sy, int topHeight) {
        try {
            int width = Tool.getScreenWidth() - 12;
            int length = 0;
            // Without the player's tec data nothing is drawn; the current state is saved and the
            // data is requested from the server instead.
            if (manTecArray != null) {
                Tool.getArrayCount(netNpcNomalInfo.manTecObjArray, 0);
                Tool.drawmenubox1(0, sy + 28, width, topHeight - 25, 11, 0, true);

                int show_y = Tool.getScreenHeight() - 50;

                Tool.myDrawText("剩余技能点", sx + 20, show_y, 0, 255, 255, 0, 0);
                int show_x = sx + width - 20 - GameFont.getHeight();
                Tool.myDrawText("点", show_x, show_y, 0, 255, 255, 0, 0);
                int temp = mainManTecPoint;
                // Counts decimal digits of mainManTecPoint, e.g. 345 gives 3, to shift the number
                // left of the trailing label. Zero or negative leaves length 0, and one font
                // height is reserved instead.
                while (temp > 0) {
                    length++;
                    temp /= 10;
                }
                drawNumber2(netNpcNomalInfo.tecPoint, 13, show_x
                                - (length <= 0 ? GameFont.getHeight() * 1 : GameFont.getHeight() * length),
                        show_y,
                        robotol_init.wy_red_number, 7, robotol_init.wy_red_number.getHeight());
                Tool.getArrayCount(netNpcNomalInfo.manTecObjArray, 0);

                // 直接传如整个信息列表
                bin binData = new bin(npnSel);
                monsterState.drawMonsterTecList(netNpcNomalInfo.manTecObjArray, sx, sy + 5, Tool.getScreenWidth(),
                        topHeight - 30, 0, binData);
                npnSel = binData.key;
                if (manTecState == 1) {
                    int x = 40;
                    int y = 60;
                    drawColorLine(8, x, y, Tool.getScreenWidth() - x, y, Tool.getScreenWidth() - 80,
                            Tool.getScreenHeight() - 120, 291075, 559109, 7658856, 83968);
                    // Same intro cache as the item list: it is built once and kept until someone
                    // nulls it.
                    if (shopScreen.itemIntroArray == null) {
                        shopScreen.itemIntroArray = Tool.getStringArray(
                                manTecArray[manTecArray_All[monsterState.monsterAttSel][0]].intro,
                                Tool.getScreenWidth() - 80 - 40);
                        shopScreen.currentItemIntroSelected = 0;
                    }
                    Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected, 55, 80,
                            Tool.getScreenWidth() - 80 - 40, Tool.getScreenHeight() - 120 - 30, 1, 0);
                }
                Tool.drawTextButton("详细", 255, 255, 255, 5, 5);
                Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
            } else {
                robotol_init.saveOldState();
                netDeal.sendGET_TEC_OL(200, netNpcNomalInfo.manTecObjArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static int maxNpnCounts = 0;

    /**
     * Returns the width used from sx: 20 for the icon when needImage is 1, plus the name width;
     * e.g. icon and a 50-wide name give 70.
     */
    static int drawItemNameAndImage(ITEM it, int itemID, int sx, int sy, byte needImage) {
        String name = ITEM.getItemName(it, itemID);
        int newX = sx;
        int newY = sy;
        if (needImage == 1) {
            drawItemImage(it, itemID, newX, newY);
            newX += 20;
        }
        // A null item is coloured with value 0.
        int[] color = ITEM.getItemColorArray(it, itemID, it == null ? 0 : it.v);
        Tool.myDrawText(name, newX, newY + 2, color[0], color[1], color[2], 0, 0);

        int w = Tool.myTextWidthHeight(name, 0, 0);
        return newX + w - sx;
    }

    static void drawItemShow(ITEM it, int itemID, int sx, int sy) {
        int newX = sx;
        int newY = sy;
        newX += drawItemNameAndImage(it, itemID, newX, newY, (byte) 1) + 5;

        shopScreen.drawItemUseState(it, newX, newY, 1);

    }

    static void drawNPNBaoBei(int sx, int sy, int topHeight) {
        ITEM[] itemArray = netNpcNomalInfo.itemArray;
        int bottomHeight = 60;
        int maxSize = Tool.getArrayCount(itemArray, 0);
        int oneRow = 25;
        int allWidth = Tool.getScreenWidth();
        int frameHeight = Tool.getScreenHeight() - topHeight - bottomHeight;
        int onePageCount = frameHeight / oneRow;
        maxNpnCounts = maxSize;
        if (maxSize > 0) {
            // Pages start at the multiple of onePageCount at or below npnSel; e.g. onePageCount 8
            // and npnSel 13 show rows 8 to 15, or up to maxSize if that is smaller. frameHeight
            // must be at least oneRow, or onePageCount is 0 and this division throws.
            int startCount = npnSel / onePageCount * onePageCount;
            int stopCount = 0;
            if (startCount + onePageCount < maxSize) {
                stopCount = startCount + onePageCount;
            } else {
                stopCount = maxSize;
            }

            Tool.drawButtonArrow(sx + allWidth - 12, topHeight, frameHeight, maxSize, npnSel);
            allWidth -= 12;

            int cX = sx;
            int cY = topHeight;
            for (int i = startCount; i < stopCount; i++) {
                ITEM it = itemArray[i];
                Tool.drawBlueRect(sx, cY, allWidth, oneRow);
                if (i == npnSel) {
                    drawAllReadySelectRect(sx, cY, allWidth, oneRow);
                }
                // The first tap on a row selects it and clears the cached intro; a second tap on
                // the already selected row posts key 4 for that area.
                if (robotol_init.isPointIn(sx, cY, allWidth, oneRow) == 1) {
                    soundManage.playHisMusic();
                    if (npnSel == i) {
                        robotol_init.setKeyPoint(4, sx, cY, allWidth, oneRow);
                    } else {
                        npnSel = i;
                        shopScreen.itemIntroArray = null;
                    }
                    robotol_init.cleanPoint();
                }
                drawItemShow(it, it.itemID, cX + 20, cY + 5);
                cY += oneRow;
            }
            Tool.drawGreenRect(0, Tool.getScreenHeight() - bottomHeight, Tool.getScreenWidth(), bottomHeight);
            // The intro text is cached in shopScreen.itemIntroArray and rebuilt only when it is
            // null, so any selection change has to null it. npnSel must be below maxSize here.
            if (shopScreen.itemIntroArray == null) {
                ITEM it = itemArray[npnSel];
                String intro = ITEM.getItemIntro(it);

                int oneWidth = Tool.getScreenHeight() - 30 - 30;
                shopScreen.itemIntroArray = Tool.getStringArray(intro, oneWidth);
                shopScreen.currentItemIntroSelected = 0;
            }
            Tool.drawIntroBox( shopScreen.itemIntroArray,
            shopScreen.currentItemIntroSelected, 15, Tool.getScreenHeight() - bottomHeight,
            allWidth - 30, 50, 0, 1);
        } else {
            String str = "未知对方携带宝贝信息！";
            Tool.drawBlueRect(sx, sy, allWidth, Tool.getScreenHeight() - topHeight);
            int w = Tool.myTextWidthHeight(str, 0, 0);
            int i = Game.S_font_h;
            // Subtraction binds before the shift, so this centres the text: allWidth 240 and w 100
            // give x 70.
            Tool.myDrawText(str, allWidth - w >> 1, topHeight + 20, 255, 255, 255, 0, 0);

        }
        Tool.drawButton(0, 1);
    }

    static T_Vector allMonsterVec;

    static MONSTER ourMonster = null;

    static MONSTER enemyMonster = null;

    static Image imgWodi = null;

    static ANI_MAP beAttackAni = null;

    static FIGHT_BIN ourFightBin;

    static FIGHT_BIN enemyFightBin;

    static ANI_MAP dddAni = null;

    static ANI_MAP fightAni;

    static ANI_MAP fightAni2;

    static ANI_MAP fightAni3;

    static ANI_MAP fightIconAni;

    static ANI_MAP shanAni = null;

    static ANI_MAP myEffectAni = null;

    static ANI_MAP bloodAni = null;

    static Image imgFire = null;

    static Image imgBall = null;

    static byte playerSex = 0;

    static byte firstAttack = 0;

    static byte isCanKeyPressed = 0;

    static byte isAutoMove = 0;

    static byte isLeitaiFight = 0;
    static byte isFighting = 0;
    static byte isPking = 0;

    static byte isRelease = 0;

    static T_Vector waitForHintVec = null;
    static Image[] imgAttArray;
    /**
     * -1 means no track to restore after a fight.
     */
    static int ssMusicType = -1;
    static int fightOverGoEvent = 0;

    static NET_NPC_NORMAL netNpcNomalInfo;

    static int npnSel = 0;

    static int[][] manTecArray_All = null; // 所有科技的数据

    static MAN_MONSTER_TEC[] manTecArray = null; // 当前人物的所掌握的科技数据

    static int manTecState = 0; // 记录详细科技数据的显示状态

}
