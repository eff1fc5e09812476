package your.com91;

import java.util.Vector;

public class gameAttack { //战斗菜单定义
    static int secondScreemSel;
    static int selMax;
    static int selMin;
    static int lianxuTimes = 0;
    // 玩家宠物索引
    static int myPetIndex = -1;

    // 普通攻击JDL设置
    static int normalAttackJDL = 0;
    //移动位置 时 额外加 JDL值
    static int changePetPositionJDL = 0;
    //玩家当前 行动力 值
    static int currentJDL = 0;
    //技能表现管理对象列表
    static Vector tSManageVec = null;
    // 玩家行动操作列表
    static Vector myActionObjVec = null;
    //轮到玩家选择行动
    static boolean isPlayerSel = true;
    //是否可以 做下一步
    static byte isCanDoNext = 0;
    //是否正在反击中
    static boolean isFanAttacking = false;

    /**
     * Selection is finished when it is not the player's turn, or there is no pet, an empty pet
     * slot or a pet with isBeRoll set. Otherwise the pet still gets its own pick.
     */
    static boolean isSelFinish() {
        if (!isPlayerSel) {
            return true;
        }
        if (myPetIndex == -1) {
            return true;
        }
        if (gameCanvas.ourFightBin.monsterArray[myPetIndex] == null) {
            return true;
        }
        if (gameCanvas.ourFightBin.monsterArray[myPetIndex].isBeRoll == true) {
            return true;
        }
        return false;
    }

    static void doDefend(int mIndex) {
        ACTION_OBJ obj = new ACTION_OBJ();
        obj.actionType = 5;
        obj.name = "防御";
        obj.myFightBin = gameCanvas.ourFightBin;
        obj.myMonsterArrayIndex = mIndex;
        obj.targetFightBin = gameCanvas.enemyFightBin;
        myActionObjVec.addElement(obj);
        if (isSelFinish()) {
            doActionSelOver();
        } else {
            MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
            gotoPetAttackMenuSelect(petMonster);
        }
        return;
    }

    /**
     * Each round holds at most 10 actions. If the pet still has to choose, its menu opens and the
     * method returns early. backAttackScreenState runs only when the list was sent or was already
     * full.
     */
    static boolean addNormalAttackActionDo(int targetArrayIndex, boolean needHint, int mIndex) {
        boolean rt = true;
        //攻击JDL是固定值
        int v = getActionJDL((byte) 0, -1);

        if (myActionObjVec.size() < 10) {
            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 0;
            obj.jdl = v;
            obj.name = "攻击";
            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;
            obj.targetFightBin = gameCanvas.enemyFightBin;

            obj.targetMonsterArrayIndex = targetArrayIndex;
            myActionObjVec.addElement(obj);
            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }

        backAttackScreenState();
        return rt;
    }

    /**
     * secondScreemSel indexes getFightTecObjArray() both for the cost and for the skill itself. A
     * skill with isAttack == 1 targets the enemy side, any other targets our own.
     */
    static boolean addSkillAttackActionDo(int[] targetArrayIndex, boolean needHint, int mIndex) {
        boolean rt = true;
        int v = getActionJDL((byte) 2, secondScreemSel);
        if (myActionObjVec.size() < 10) {
            MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[secondScreemSel].tecID];

            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 2;
            obj.jdl = v;
            obj.name = mt.name;
            obj.tecSel = secondScreemSel;

            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;
            //攻击
            if (mt.isAttack == 1) {
                obj.targetFightBin = gameCanvas.enemyFightBin;
            } else {
                obj.targetFightBin = gameCanvas.ourFightBin;
            }

            obj.skillTargetIndexArray = targetArrayIndex;
            obj.skillID = gameCanvas.getFightTecObjArray()[secondScreemSel].tecID;
            myActionObjVec.addElement(obj);

            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }
        backAttackScreenState();
        return rt;
    }

    static boolean addItemActionDo(int targetArrayIndex, ITEM it, boolean needHint, int mIndex) {
        boolean rt = true;
        //攻击JDL是固定值
        int v = getActionJDL((byte) 3, -1);

        if (myActionObjVec.size() < 10) {
            ACTION_OBJ obj = new ACTION_OBJ();
            obj.actionType = 3;
            obj.myFightBin = gameCanvas.ourFightBin;
            obj.myMonsterArrayIndex = mIndex;

            //判断 道具是攻击类 还是 辅助类

            ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(it.itemID)], it.itemID);
            if (info.supply) {
                obj.targetFightBin = gameCanvas.ourFightBin;
            } else {
                obj.targetFightBin = gameCanvas.enemyFightBin;
            }

            obj.targetMonsterArrayIndex = targetArrayIndex;
            obj.it = it;
            obj.jdl = v;
            obj.name = ITEM.getItemName(it, it.itemID);
            myActionObjVec.addElement(obj);
            //检测道具 是消耗性还是 永久性
            if (obj.it.isVecItem == 0) {
                ITEM.abandonItem(obj.it, gameCanvas.itemVectors, 0);
            } else {
                obj.it.useCount--;
                if (obj.it.useCount <= 0) {
                    ITEM.abandonItem(obj.it, gameCanvas.itemVectors, 0);
                }
            }
            currentJDL -= v;
            //检测是否选择完成指令
            if (isSelFinish()) {
                doActionSelOver();
            } else {
                MONSTER petMonster = gameCanvas.ourFightBin.monsterArray[myPetIndex];
                gotoPetAttackMenuSelect(petMonster);
                return rt;
            }
        } else {
            if (needHint) {
                gameCanvas.addAutoHintInGame("1回合只能进行【10】个操作");
            }
            rt = false;
        }
        backAttackScreenState();
        return rt;
    }

    /**
     * Order matters: leave the menu, save state, then send the full action list.
     */
    static void doActionSelOver() {
        //切换场景状态
        exitAttackMenuSelect();
        //保存游戏
        robotol_init.saveOldState();
        //发送消息给服务器 告知行动指令
        netDeal.sendATTACK_ACTION_OBJ_ARRAY_OL(myActionObjVec);
        return;
    }

    static void drawActionDoVec(int sx, int sy) {
        String hintStr = "当前剩余机动力:" + currentJDL;
        Tool.myDrawText(hintStr, sx, sy, 255, 0, 0, 0, 0);
        // Each line is font height plus 5 pixels.
        int h = Game.gg.getFont().getHeight();
        sy += (h + 5);
        int size = myActionObjVec.size();
        for (int idx = 0; idx < size; idx++) {
            ACTION_OBJ obj = (ACTION_OBJ) myActionObjVec.elementAt(idx);
            String str = ACTION_OBJ.getActionObjStr(obj);
            Tool.myDrawText(str, sx, sy, 255, 255, 255, 0, 0);
            sy += h + 5;
        }
        return;
    }

    /**
     * Types 3, 4 and unknown types cost 0. For type 2, tecID is an index into
     * getFightTecObjArray(), and -1 costs 0.
     */
    static int getActionJDL(byte type, int tecID) {
        int v = 0;
        switch (type) {
            case 0:
                v = normalAttackJDL;
                break;
            case 1:
                v = changePetPositionJDL;
                break;
            case 2:
                if (tecID != -1) {
                    v = gameCanvas.getFightTecObjArray()[tecID].JDL;
                }
                break;
            case 3:
            case 4:
            default:
                break;
        }
        return v;
    }

    static int getMyJDL() {
        int jdl = 99999;
        return jdl;
    }

    /**
     * Lowest alive slot in the same row as the highest alive slot. Falls back to that highest
     * slot.
     */
    static int getCurrentCanAttackMinSel(FIGHT_BIN fb) {
        int max = getCurrentCanAttackMaxSel(fb);
        int line = getLineIndex(max);
        for (int i = line * 5; i <= max; i++) {
            if (fb.monsterArray[i] != null && fb.monsterArray[i].isAlive == 1) {
                return i;
            }
        }
        return max;
    }

    /**
     * Highest index holding an alive monster, or -1 if none is alive.
     */
    static int getCurrentCanAttackMaxSel(FIGHT_BIN fb) {
        for (int i = fb.monsterArray.length - 1; i >= 0; i--) {
            if (fb.monsterArray[i] != null && fb.monsterArray[i].isAlive == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches on indexID, not on array position.
     */
    static MONSTER getMonsterFromFightBinByIndex(FIGHT_BIN fb, int monsterIndex) {
        for (int i = 0; i < fb.monsterArray.length; i++) {
            if (fb.monsterArray[i] != null) {
                if (fb.monsterArray[i].indexID == monsterIndex) {
                    return fb.monsterArray[i];
                }
            }
        }
        return null;
    }

    /**
     * True while any skill display still has a tecShowBackObj. isDisappear checks disAppearVec
     * only in that case.
     */
    static boolean isHaveAliveTSM() {
        if (gameAttack.tSManageVec != null) {
            int size = gameAttack.tSManageVec.size();
            for (int i = 0; i < size; i++) {
                tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec.elementAt(i);
                if (tsm.tecShowBackObj != null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    static void setMonsterXY(short x, short y, FIGHT_BIN fb, fightIndexBin indexBin) {
        fb.xArray[indexBin.index] = x;
        fb.yArray[indexBin.index] = y;
    }

    static boolean isDisappear(MONSTER m) {
        if (isHaveAliveTSM()) {
            int size = gameAttack.tSManageVec.size();
            for (int i = 0; i < size; i++) {
                tecShowManage tsm = (tecShowManage) gameAttack.tSManageVec.elementAt(i);
                if (tsm.disAppearVec != null) {
                    if (tsm.disAppearVec.indexOf(m) != -1) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

//	*********************玩家当前选择和获取类 **************************************************************************

    static int get_AttackItem_count() {
        int count = 0;
        int size = Tool.getArrayCount(gameCanvas.itemVectors, 0);
        for (int i = 0; i < size; i++) {
            if (gameCanvas.itemType[i].isU == 1) {
                T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
                int itemCount = T_Vector.vec_getSize(itemVec);
                for (int k = 0; k < itemCount; k++) {
                    ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
                    if (shopScreen.isCanUseInFight(it.itemID) == 1) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Grid is 5 slots per row. Enemy slots follow ours, so with cc slots on our side an enemy slot
     * is written as cc plus its own position. side == 1 aims at our side (0..cc-1) and builds rows
     * forward (+5); otherwise rows go back (-5). -1 marks a slot dropped at a row edge.
     */
    static int[] getTargetArray(int sel, int type, int side) {
        int[] targetArray = new int[1];
        int cc = Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
        FIGHT_BIN currentfb = getCurrentFightBin(sel);
        Vector vec = new Vector();

        switch (type) {
            case 0:
            case 99:
                targetArray = new int[]{sel};
                break;
            // All of one side. With cc = 15: enemy 15..29, our side 0..14.
            case 1:
                targetArray = new int[cc];
                for (int i = 0; i < cc; i++) {
                    targetArray[i] = i + cc;
                    if (side == 1) {
                        targetArray[i] = i;
                    }
                }

                break;
            case 2:
                // Column of three: sel plus one and two rows back, or forward for our side.
                targetArray = new int[]{sel, sel - 5, sel - 10};
                if (side == 1) {
                    targetArray[1] = sel + 5;
                    targetArray[2] = sel + 10;
                }
                break;
            case 3: {
                // Enemy side, sel = 12, no edge: {1,6,11, 2,7,12, 3,8,13}. Entries 0-2 are the
                // left column and 6-8 the right, each blanked on a left or right edge.
                targetArray = new int[9]; // 九宫格
                int i;
                for (i = 0; i < 3; i++) {
                    if (sel == getLineIndex(sel) * 5) {
                        targetArray[i] = -1;
                    } else {
                        targetArray[i] = sel - 1 - (2 - i) * 5;
                    }
                    targetArray[i + 3] = sel - (2 - i) * 5;
                    if (sel == getLineIndex(sel) * 5 + 4) {
                        targetArray[i + 6] = -1;
                    } else {
                        targetArray[i + 6] = sel + 1 - (2 - i) * 5;
                    }
                }
                // This branch rewrites all nine cells and does no edge check.
                if (side == 1) {
                    for (i = 0; i < 3; i++) {
                        targetArray[i] = sel - 1 + i * 5;
                        targetArray[i + 3] = i * 5 + sel;
                        targetArray[i + 6] = sel + 1 + i * 5;
                    }
                }
                break;
            }
            case 4:
                //横排三格
                targetArray = new int[3];
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                } else {
                    targetArray[0] = sel - 1;
                }
                targetArray[1] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[2] = -1;
                } else {
                    targetArray[2] = sel + 1;
                }
                break;
            case 5: {
                // Collects the alive slots of the side sel belongs to.
                vec = new Vector(); // 随机
                int i;
                for (i = 0; i < cc; i++) {
                    MONSTER m = currentfb.monsterArray[i];
                    if (m != null && m.isAlive == 1) {
                        vec.addElement(Integer.toString(i));
                    }
                }
                // Picks two more alive targets at random, each distinct from the ones already
                // chosen. targetArray[1] and [2] start at 0, but currentM is null, so each loop
                // runs at least once.
                if (vec.size() >= 3) {
                    targetArray = new int[3];
                    targetArray[0] = sel;
                    MONSTER currentM = null;
                    int bb = Tool.getArrayCount(gameCanvas.enemyFightBin.monsterArray, 0);
                    while (currentM == null || currentM.isAlive == 0 || targetArray[1] == targetArray[0]) {
                        targetArray[1] = Tool.getRandomInt(cc, cc + bb - 1);
                        if (side == 1) {
                            targetArray[1] = Tool.getRandomInt(0, cc - 1);
                        }
                        currentM = gameAttack.getCurrentSelMonster(targetArray[1]);
                    }
                    currentM = null;
                    while (currentM == null || currentM.isAlive == 0 || targetArray[2] == targetArray[0] || targetArray[2] == targetArray[1]) {
                        targetArray[2] = Tool.getRandomInt(cc, cc + bb - 1);
                        if (side == 1) {
                            targetArray[2] = Tool.getRandomInt(0, cc - 1);
                        }
                        currentM = gameAttack.getCurrentSelMonster(targetArray[2]);
                    }
                } else {
                    // With fewer than 3 alive, every alive slot is hit, shifted by cc for the
                    // enemy side.
                    targetArray = new int[vec.size()];
                    for (i = 0; i < vec.size(); i++) {
                        int temp = Integer.parseInt((String) vec.elementAt(i));
                        targetArray[i] = temp + cc;
                        if (side == 1) {
                            targetArray[i] = temp;
                        }
                    }
                }
            }
            break;
            case 6:
                //X 形
                targetArray = new int[5];
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                    targetArray[1] = -1;
                } else {
                    targetArray[0] = sel - 1 - 5;
                    targetArray[1] = sel - 1 + 5;
                }
                targetArray[2] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[3] = -1;
                    targetArray[4] = -1;
                } else {
                    targetArray[3] = sel + 1 - 5;
                    targetArray[4] = sel + 1 + 5;
                }
                //判断是否越界
                for (int i = 0; i < 5; i++) {
                    // Upper bound is 2*cc for the enemy side and cc for ours. Only indices past
                    // the end are cleared here.
                    int c = cc * 2;
                    if (side == 1) {
                        c = cc;
                    }
                    if (targetArray[i] > c - 1) {
                        targetArray[i] = -1;
                    }
                }
                break;
            case 7:
                //田字 （4格）
                targetArray = new int[4];
                // Square of four: sel, sel+1 and the same two cells one row back, or forward for
                // our side. The right edge drops the right column.
                targetArray[0] = sel;
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[1] = -1;
                    targetArray[3] = -1;
                } else {
                    targetArray[1] = sel + 1;
                    targetArray[3] = sel + 1 - 5;
                }
                targetArray[2] = sel - 5;
                if (side == 1) {
                    targetArray[2] = sel + 5;
                    if (sel == getLineIndex(sel) * 5 + 4) {
                        targetArray[3] = -1;
                        break;
                    } else {
                        targetArray[3] = sel + 1 + 5;
                    }
                    break;
                }
                break;
            case 8:
                //带形 六格
                targetArray = new int[6];
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 2; j++) {
                        // Three columns (sel-1..sel+1) by two rows (sel and one row back or
                        // forward). Entry i*2+j holds column i, row j.
                        targetArray[i * 2 + j] = sel - 1 + i - j * 5;
                        if (side == 1) {
                            targetArray[i * 2 + j] = sel - 1 + i + j * 5;
                        }
                        if (sel == getLineIndex(sel) * 5 && sel - 1 + i < sel) {
                            targetArray[i * 2 + j] = -1;
                        }
                        if (sel == getLineIndex(sel) * 5 + 4 && sel - 1 + i > sel) {
                            targetArray[i * 2 + j] = -1;
                        }
                    } // end for j
                }
                break;
            case 9:
                // Column of two: sel and one row back, or forward for our side.
                targetArray = new int[]{sel, sel - 5};// 单竖
                if (side == 1) {
                    targetArray[1] = sel + 5;
                }
                break;
            case 10:
                // Row of three with the same edge blanking as case 4.
                targetArray = new int[]{sel - 1, sel, sel + 1}; // 单横
                if (sel == getLineIndex(sel) * 5) {
                    targetArray[0] = -1;
                }
                if (sel == getLineIndex(sel) * 5 + 4) {
                    targetArray[2] = -1;
                }
                break;
            default:
                break;
        } // end for switch
        return targetArray;
    }

    /**
     * Moves down one row (+5) until at least selMin, clamped to selMax - 1. Example: selMin 10,
     * selMax 15, index 2 gives 7, then 12.
     */
    static int recoverIndex(int currentIndex) {
        while (currentIndex < gameAttack.selMin) {
            currentIndex += 5;
            if (currentIndex >= gameAttack.selMax) {
                currentIndex = gameAttack.selMax - 1;
                break;
            }
        }
        return currentIndex;
    }

    /**
     * An empty or dead slot falls back one row at a time to the first alive one. Example: 12
     * empty, 7 alive gives 7. Returns -1 when nothing alive is left in that column.
     */
    static int getCanSelIndex(int currentIndex, MONSTER[] monsterArray) {
        if ((monsterArray[currentIndex] == null) || (monsterArray[currentIndex].isAlive != 1)) // 就前排
        {
            int lineCount = 5;
            int newIndex = currentIndex;
            do {
                newIndex -= lineCount;
                if (newIndex < 0) {
                    currentIndex = -1;
                    return currentIndex;
                }
            } while (monsterArray[newIndex] == null || monsterArray[newIndex].isAlive != 1);
            currentIndex = newIndex;
        }
        return currentIndex;
    }

    //  ************************************************反击 *****************************************************
    static MONSTER beFanjiMonster = null;

    /**
     * Snapshots the monster so recoverBeFanAttack can restore it, and must run first because it
     * sets beFanjiMonster. During a chain (lianxuTimes > 0) the position saved by
     * startGotoLianxuAttack is kept.
     */
    static void startChangeFanAttack(MONSTER m) {
        isFanAttacking = true;
        beFanjiMonster = m;
        m.saveAttackObj = m.currentAttackObj;
        if (lianxuTimes <= 0) {
            m.saveX = m.currentX;
            m.saveY = m.currentY;
        }
        m.saveState = m.state;
        m.saveActID = m.actionID;
        m.saveFrameID = m.frameID;
        MONSTER.gotoNormalState(m);
        // Lets the next step go ahead.
        isCanDoNext = 1;

    }

    static void recoverBeFanAttack() {
        isFanAttacking = false;
        beFanjiMonster.currentAttackObj = beFanjiMonster.saveAttackObj;
        beFanjiMonster.saveAttackObj = null;
        // During a chain the saved position stays for recoverLianxuAttack. -1 means no saved
        // position.
        if (lianxuTimes <= 0) {
            beFanjiMonster.saveX = -1;
            beFanjiMonster.saveY = -1;
        }
        beFanjiMonster.state = (short) beFanjiMonster.saveState;
        beFanjiMonster.actionID = (short) beFanjiMonster.saveActID;
        beFanjiMonster.frameID = (short) beFanjiMonster.saveFrameID;
    }
//  ************************************************连续攻击********************************************************

    static void recoverLianxuAttack(MONSTER m) {
        m.saveAttackObj = null;
        m.saveX = -1;
        m.saveY = -1;
        m.actionID = (short) m.saveActID;
        m.frameID = (short) m.saveFrameID;

    }

    /**
     * Overwrites any earlier saved position and frame.
     */
    static void startGotoLianxuAttack(MONSTER m) {
        m.saveX = m.currentX;
        m.saveY = m.currentY;
        m.saveActID = m.actionID;
        m.saveFrameID = m.frameID;
        MONSTER.gotoNormalState(m);
        isCanDoNext = 1;

    }
    //  *********************************************清理攻击对象**********************************

    static void overNormalAttackObjMain(ATTACK_BACK_OBJ obj) {
        // Detaches obj from the monster that launched it. overNormalAttackObjTarget does the same
        // for the monster it hit.
        FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
        MONSTER m = gameAttack.getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.removeElement(obj);
        return;
    }

    static void overNormalAttackObjTarget(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN tfb = gameAttack.getFightBin(obj.targetSide);
        MONSTER tm = gameAttack.getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
        tm.objingVec.removeElement(obj);
        return;
    }
}
