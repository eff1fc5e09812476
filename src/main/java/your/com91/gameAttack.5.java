package your.com91;

import java.util.Vector;

/**
 * Attack-screen logic: the round flow, attack-back queues, and the handlers
 * that apply each attack result to monsters and fight bins.
 */
public class gameAttack {
    static int lianxuTimes = 0;
    static Vector tempAttackBackVecVec = new Vector();
    static ATTACK_BACK_OBJ doingSingleAttackObj = null;
    static Vector tSManageVec = null;
    static Vector myActionObjVec = null;
    static byte currentAttackHuihe = 0;
    static Vector needDelStateVec = new Vector();
    static byte isOverRount = 0;
    static XIAOGUO currentXG = null;
    static T_Vector attackBackVec = null;
    static int attackBackVecIndex = 0;
    static byte isCanDoNext = 0;
    static int wFrame = 0;
    static int initAttackBackDoCount = 0;
    static ATTACK_BACK_OBJ currentAttackBackObj = null;
    static ATTACK_BACK_OBJ currentAttackXGObj = null;
    static int isInWhileCount = 0;
    static boolean isFastOver = false;
    static Vector haveDoneVec = new Vector();
    static boolean isSendingAuto = false;
    static boolean isFanAttacking = false;

    ///////////////攻击界面逻辑/////////////////////[
    static void updateATTACK_SCREEN_NORMAL() {
        int one = 20;
        byte ck = 1;
        int count =Tool.getArrayCount(gameCanvas.ourFightBin.monsterArray, 0);
        for (int i = 0; i < count; i++) {
            MONSTER m = gameCanvas.ourFightBin.monsterArray[i];
            if (m != null) {
                gameCanvas.ourFightBin.offsetArray[i] -= one;
                if (gameCanvas.ourFightBin.offsetArray[i] < 0) {
                    gameCanvas.ourFightBin.offsetArray[i] = 0;
                }
                if (gameCanvas.ourFightBin.offsetArray[i] > 0) {
                    ck = 0;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            MONSTER m = gameCanvas.enemyFightBin.monsterArray[i];
            if (m != null) {
                gameCanvas.enemyFightBin.offsetArray[i] -= one;
                if (gameCanvas.enemyFightBin.offsetArray[i] < 0) {
                    gameCanvas.enemyFightBin.offsetArray[i] = 0;
                }
                if (gameCanvas.enemyFightBin.offsetArray[i] > 0) {
                    ck = 0;
                }
            }
        }
        if (ck == 1) {
            gotoNextOperation();
            gameCanvas.inAttackNeedBack = 0;
        }
        isOverRount = 0;
    }
    /**
     * Counts entries of attackType 0 or 23 in the active queue plus every pending vector. Example:
     * 2 in attackBackVec and 1 and 3 in two pending vectors gives 6.
     */
    static int getLeastAttackBackVecAll() {
        int count = getLeastAttackBackVecCount();
        if (tempAttackBackVecVec != null) {
            int size = tempAttackBackVecVec.size();
            for (int i = 0; i < size; i++) {
                Vector vec = (Vector) tempAttackBackVecVec.elementAt(i);
                count += getLeastAttackBackVecCount2(vec);
            }
            return count;
        } else {
            return count;
        }
    }

    static int getLeastAttackBackVecCount2(Vector vec) {
        int count = 0;
        if (vec == null) {
            return 0;
        }
        int size = vec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);
            if (obj.attackType == 0 || obj.attackType == 23) {
                count++;
            }
        }
        return count;
    }

    static int getLeastAttackBackVecCount() {
        if (attackBackVec == null) {
            return 0;
        }
        int count = 0;
        int size = attackBackVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec, i);
            if (obj.attackType == 0 || obj.attackType == 23) {
                count++;
            }
        }
        return count;
    }

    static void initRound() {
        // Applies deferred state removals before the reset, so a state set to count 0 stays on the
        // monster until the next round starts.
        updateNeedDelStateObjVec();
        lianxuTimes = 0;
        isFanAttacking = false;
        isInWhileCount = 0;
        isFastOver = false;
        doingSingleAttackObj = null;
        tSManageVec = null;
        // myActionObjVec must already exist here; it is emptied, never created.
        myActionObjVec.removeAllElements();
        setAllUnAction(gameCanvas.ourFightBin.monsterArray);
        setAllUnAction(gameCanvas.enemyFightBin.monsterArray);
        tecShowObj.screenShakeFrame = 0;
        haveDoneVec.removeAllElements();
        MONSTER.initFightBinMonsterAttackData(gameCanvas.ourFightBin, false);
        MONSTER.initFightBinMonsterAttackData(gameCanvas.enemyFightBin, false);
    }

    /**
     * Takes the oldest pending vector, so vectors are handled first in, first out. An empty or
     * null head is dropped with no other state change, and the round is not reset.
     */
    static void initAttackBackVec() {
        int size = tempAttackBackVecVec.size();
        Vector vec = null;
        if (size > 0) {
            vec = (Vector) tempAttackBackVecVec.elementAt(0);
            tempAttackBackVecVec.removeElementAt(0);
        }
        if ((vec != null) && (vec.size() > 0)) {
            if (attackBackVec == null) {
                attackBackVec = T_Vector.vec_create();
            }
            for (int i = 0; i < vec.size(); i++) {
                ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);
                // Appends rather than replaces, so entries already in attackBackVec stay in front
                // of the new ones while the index restarts at 0.
                T_Vector.vec_addElement(attackBackVec, obj);
            }
            initAttackBackDoCount = getLeastAttackBackVecCount();
            attackBackVecIndex = 0;
            wFrame = 0;
            isCanDoNext = 1;
            isSendingAuto = false;
            if (size > 0) {
                // One pending vector is used up per call, so the round counter drops by one and is
                // clamped at 0.
                currentAttackHuihe--;
                if (currentAttackHuihe <= 0) {
                    currentAttackHuihe = 0;
                }
            }
            // Runs last so the per-round reset follows the newly loaded queue.
            initRound();
        }
    }

    /**
     * Queues a round's results behind any still pending and switches to state 4; they are applied
     * later by initAttackBackVec, one vector at a time.
     */
    static void gotoATTACK_SCREEN_DOING(Vector vec) {
        tempAttackBackVecVec.addElement(vec);
        setAttackScreenState(4);
    }

    static void updateFightBinMonster(FIGHT_BIN fb) {
        if (fb != null) {
            int count =Tool.getArrayCount(fb.monsterArray, 0);
            for (int i = 0; i < count; i++) {
                MONSTER m = fb.monsterArray[i];
                if (m != null) {
                    MONSTER.updateMonster(m);
                }
                // An escape runs out when escapeFrame steps from 1 to 0, and only then is the
                // escape resolved for currentAttackBackObj.
                if ((fb.playerArray[i] != null) && (fb.playerArray[i].escapeFrame > 0)) {
                    fb.playerArray[i].escapeFrame--;
                    if (fb.playerArray[i].escapeFrame == 0) {
                        doATTACK_SCREEN_DO_ESCAPE2(currentAttackBackObj);
                    }
                }
            }
        }
    }

    /**
     * Matches by reference, not by equality. isFuzhu is always 0, and the result is null when the
     * monster is in no slot.
     */
    static fightIndexBin getFightIndexBin(FIGHT_BIN fb, MONSTER m) {
        for (int i = 0; i < fb.monsterArray.length; i++) {
            if (fb.monsterArray[i] == m) {
                int index = i;
                byte isFuzhu = 0;
                fightIndexBin bin = new fightIndexBin();
                bin.index = index;
                bin.isFuzhu = isFuzhu;
                return bin;
            }
        }
        return null;
    }

    /**
     * Side -1 is our bin. Any other value, including 0, selects the enemy bin.
     */
    static FIGHT_BIN getFightBin(int side) {
        FIGHT_BIN cfb;
        if (side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        return cfb;
    }

    /**
     * Only our own loss ends the fight. An enemy loss just lets the queue go on.
     */
    static void doATTACK_SCREEN_DO_LOSE(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        if (cfb == gameCanvas.ourFightBin) {
            gameCanvas.gotoFightLose();
        } else {
            isCanDoNext = 1;
        }
    }

    /**
     * Only our own win ends the fight. For the other side the queue simply continues.
     */
    static void doATTACK_SCREEN_DO_WIN(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        if (cfb == gameCanvas.ourFightBin) {
            gameCanvas.gotoFightWin();
        } else {
            isCanDoNext = 1;
        }
    }

    static short getMonsterY(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.yArray[indexBin.index];
    }

    static short getMonsterX(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.xArray[indexBin.index];
    }

    /**
     * isFuzhu is ignored, so both kinds of slot share one offset array.
     */
    static byte[] getOffsetArray(FIGHT_BIN fb, byte isFuzhu) {
        return fb.offsetArray;
    }

    static MONSTER getMonsterByFightIndexBin(FIGHT_BIN fb, fightIndexBin indexBin) {
        return fb.monsterArray[indexBin.index];
    }

    /**
     * An empty slot brings in the entry at changeVecIndex from that slot's monster vector. A
     * negative index means nothing comes in. An occupied slot first plays its disappear state with
     * the same obj.
     */
    static void doATTACK_SCREEN_DO_CHANGE(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        byte changeVecIndex = obj.changeVecIndex;
        if (m == null) {
            if (changeVecIndex >= 0) {
                MONSTER newM = (MONSTER) T_Vector.vec_elementAt(cfb.monsterVecArray[obj.indexBin.index], changeVecIndex);
                cfb.monsterArray[obj.indexBin.index] = newM;
                newM.isAction = 1;
                MONSTER.gotoAppearState(newM, obj);
            } else {
                isCanDoNext = 1;
            }
        } else {
            MONSTER.gotoDisAppearState(m, obj);
        }
    }

    /**
     * The opposing bin is found by flipping -1 and 1.
     */
    static void doCatchOver(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN myfb = getFightBin(obj.side);
        FIGHT_BIN targetfb = getFightBin(obj.side == -1 ? 1 : -1);
        fightIndexBin catchIndexBin = obj.catchIndexBin;
        byte isS = obj.isCatchSuccessful;
        int itemIndex = obj.catchItemIndex;
        byte isMine = 0;
        MONSTER m = obj.catchMonster;
        if (myfb == gameCanvas.ourFightBin) {
            if (obj.indexBin.index == gameCanvas.ourFightBin.myIndex) {
                isMine = 1;
            }
        }
        // Item use and the caught monster are booked only when the acting slot is our own player's
        // index, not an ally's.
        if (isMine == 1) {
            ITEM it = ITEM.getItemByIndex(itemIndex);
            it.useCount--;
            // An item whose use count reaches 0 or below is discarded.
            if (it.useCount <= 0) {
                ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
            }
            if (m != null) {
                T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
            }
        }
        // On success the caught monster leaves both its slot and that slot's monster vector.
        if (isS == 1) {
            MONSTER tempM = getMonsterByFightIndexBin(targetfb, catchIndexBin);
            targetfb.monsterArray[catchIndexBin.index] = null;
            T_Vector.vec_removeElement(targetfb.monsterVecArray[catchIndexBin.index], tempM);
        }
        isCanDoNext = 1;
        currentAttackBackObj = null;
    }

    /**
     * Follows the same rule as doCatchOver: only our own player's item is spent. An unknown index
     * is skipped.
     */
    static void doATTACK_SCREEN_DO_DELITEM(ATTACK_BACK_OBJ obj) {
        int itemIndex = obj.catchItemIndex;
        FIGHT_BIN fb = getFightBin(obj.side);
        if (fb == gameCanvas.ourFightBin && obj.indexBin.index == gameCanvas.ourFightBin.myIndex) {
            ITEM it = ITEM.getItemByIndex(itemIndex);
            if (it != null) {
                it.useCount--;
                if (it.useCount <= 0) {
                    ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                }
            }
        }
    }

    /**
     * A null or empty effect list lets the queue continue at once. Otherwise every effect is filed
     * under its target slot and state 5 plays them.
     */
    static void doATTACK_SCREEN_DO_XIAOGUO(MONSTER m, ATTACK_BACK_OBJ obj) {
        T_Vector vec = obj.xiaoguoVec;
        if (vec == null) {
            isCanDoNext = 1;
        } else {
            currentAttackXGObj = obj;
            initFightBinStateArray(gameCanvas.ourFightBin);
            initFightBinStateArray(gameCanvas.enemyFightBin);
            int size = T_Vector.vec_getSize(vec);
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    T_Vector oneXgVec = (T_Vector) T_Vector.vec_elementAt(vec, i);
                    int sss = T_Vector.vec_getSize(oneXgVec);
                    for (int j = 0; j < sss; j++) {
                        XIAOGUO xxx = (XIAOGUO) T_Vector.vec_elementAt(oneXgVec, j);
                        FIGHT_BIN fb = getFightBin(xxx.side);
                        ANI_MAP xiaoguoAni = getXiaoguoAni(xxx);
                        if (xiaoguoAni == null) {
                            // Each effect lasts twice its animation's first action length.
                            // Example: 6 frames show for 12. With no animation it lasts 10.
                            xxx.frame = 10;
                        } else {
                            xxx.frame = (byte) (ANI_MAP.getActionFrames(xiaoguoAni, 0) * 2);
                        }
                        // Effects on the player and on the monster are kept in separate per-slot
                        // lists, which are created the first time they are needed.
                        if (xxx.isMan == 1) {
                            if (fb.manXiaoguoVectorArray[xxx.indexBin.index] == null) {
                                fb.manXiaoguoVectorArray[xxx.indexBin.index] = T_Vector.vec_create();
                            }
                            T_Vector.vec_addElement(fb.manXiaoguoVectorArray[xxx.indexBin.index], xxx);
                        } else {
                            if (fb.monsterXiaoguoVectorArray[xxx.indexBin.index] == null) {
                                fb.monsterXiaoguoVectorArray[xxx.indexBin.index] = T_Vector.vec_create();
                            }
                            T_Vector.vec_addElement(fb.monsterXiaoguoVectorArray[xxx.indexBin.index], xxx);
                        }
                    }
                }
                setAttackScreenState(5);
                currentXG = null;
            } else {
                isCanDoNext = 1;
            }
        }
    }

    /**
     * The catch resolves at once through doCatchOver, and the hint then reports success or
     * failure.
     */
    static void doATTACK_SCREEN_DO_CATCH(MONSTER m, ATTACK_BACK_OBJ obj) {
        FIGHT_BIN myfb = getFightBin(obj.side);
        FIGHT_BIN targetfb = getFightBin(obj.side == -1 ? 1 : -1);
        m.isAction = 1;
        doCatchOver(obj);
        if (obj.isCatchSuccessful == 1) {
            gameCanvas.addAutoHintInGame("控制成功！");
        } else {
            gameCanvas.addAutoHintInGame("控制失败！");
        }
    }

    /**
     * Returns 1 when every counted slot is empty, and 0 as soon as one monster remains.
     */
    static byte isAllNull(FIGHT_BIN fb) {
        int count =Tool.getArrayCount(fb.monsterArray, 0);
        for (int i = 0; i < count; i++) {
            if (fb.monsterArray[i] != null) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * A successful escape clears the escaping slot plus every slot in escapeIndexArray.
     */
    static void doATTACK_SCREEN_DO_ESCAPE2(ATTACK_BACK_OBJ obj) {
        if (obj.isEscape == 0) {
            String str = " 逃跑失败！";
            gameCanvas.addAutoHintInGame(str);
            isCanDoNext = 1;
        } else {
            String str = " 逃跑成功！";
            FIGHT_BIN fb = getFightBin(obj.side);
            fb.monsterArray[obj.indexBin.index] = null;
            if (obj.escapeIndexArray != null) {
                for (int i = 0,count =Tool.getArrayCount(obj.escapeIndexArray, 0); i < count; i++) {
                    int index = obj.escapeIndexArray[i];
                    fb.monsterArray[index] = null;
                }
            }
            // If the bin is left empty the fight ends with normalFightOver 3, and isCanDoNext
            // stays 0 so no further result is applied.
            if (isAllNull(fb) == 1) {
                gameCanvas.normalFightOver = 3;
                gameCanvas.exitAttackScreen("222");
                isCanDoNext = 0;
            } else {
                // The player in the escaping slot is used for the name, so it must be present.
                String name = strDo.StrAddStrNoMalloc(fb.playerArray[obj.indexBin.index].name, str);
                gameCanvas.addAutoHintInGame(name);
                isCanDoNext = 1;
            }
        }
    }

    static void doATTACK_SCREEN_DO_ESCAPE(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        MONSTER.gotoMONSTER_ESCAPE_STATE(m, obj);
    }

    static void updateNeedDelStateObjVec() {
        if (needDelStateVec != null) {
            int size = needDelStateVec.size();
            for (int i = 0; i < size; i++) {
                STATEOBJ sObj = (STATEOBJ) needDelStateVec.elementAt(i);
                if (sObj.m != null) {
                    removeStateObjFromMonster(sObj.m, sObj.stateID);
                }
            }
            needDelStateVec.removeAllElements();
        }
    }

    /**
     * A count of 0 or less removes the state in the next round, not now, so it stays visible for
     * the rest of this one.
     */
    static void doATTACK_SCREEN_DO_SETSTATEID(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        if (m != null) {
            if (obj.stateID == 17 && obj.stateCount <= 0) {
                int a = 0;
                int b = a + 1;
            }
            STATEOBJ sobj = new STATEOBJ();
            sobj.stateID = obj.stateID;
            sobj.stateCount = obj.stateCount;
            if (sobj.stateCount <= 0) {
                sobj.m = m;
                needDelStateVec.addElement(sobj);
            } else {
                if (m.stateVec == null) {
                    m.stateVec = T_Vector.vec_create();
                }
                addStateObjToMonster(m, sobj);
            }
        }
    }

    /**
     * Removes every entry with this ID. Stepping i and size back keeps the loop on the element
     * that shifted into the removed place.
     */
    static void removeStateObjFromMonster(MONSTER m, int stateID) {
        if (m.stateVec != null) {
            int size = T_Vector.vec_getSize(m.stateVec);
            for (int i = 0; i < size; i++) {
                STATEOBJ sss = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, i);
                if (sss.stateID == stateID) {
                    T_Vector.vec_removeElementAt(m.stateVec, i);
                    i--;
                    size--;
                }
            }
        }
    }

    static void doATTACK_SCREEN_DO_SETISCANATTACK(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN fb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(fb, obj.indexBin);
        if (m != null) {
            // isCatchSuccessful doubles here as the can-attack value.
            m.isCanAttack = obj.isCatchSuccessful;
        }
    }

    /**
     * The queue continues whether or not a monster is present. A name is shown for 30 frames.
     */
    static void doATTACK_SCREEN_DO_SHOWTECNAME(MONSTER m, ATTACK_BACK_OBJ obj) {
        if (m == null) {
            isCanDoNext = 1;
        } else {
            String tecName = obj.hintStr;
            m.tecName = tecName;
            m.tecNameShowFrame = 30;
            isCanDoNext = 1;
        }
    }

    static void doATTACK_SCREEN_DO_REALIVE(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb;
        if (obj.side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        MONSTER targetM = getMonsterByFightIndexBin(cfb, obj.targetIndexBin);
        if (targetM != null) {
            targetM.isAlive = 1;
            // tempHp is read back from the attribute after it is set, so the two agree.
            MONSTER.setMonsterAtt(targetM, 100, 3, 1);
            targetM.tempHp = MONSTER.getMonsterAtt(targetM, 100, 3);
        }
    }

    /**
     * Replaces the slot's whole monster vector with a new one holding only the added monster, so
     * earlier entries for that slot are dropped.
     */
    static void doATTACK_SCREEN_DO_ADDMONSTER(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb;
        if (obj.side == -1) {
            cfb = gameCanvas.ourFightBin;
        } else {
            cfb = gameCanvas.enemyFightBin;
        }
        T_Vector vec = T_Vector.vec_create();
        obj.addMonster.isAlive = 1;
        obj.addMonster.isBeRoll = false;
        T_Vector.vec_addElement(vec, obj.addMonster);
        cfb.monsterVecArray[obj.setIndexBin.index] = vec;
        cfb.monsterArray[obj.setIndexBin.index] = obj.addMonster;
    }
 //////////////////攻击界面逻辑///////////////]
}
