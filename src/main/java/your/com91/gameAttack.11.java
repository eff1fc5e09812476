package your.com91;

import java.util.Vector;

public class gameAttack {
    static int isW;
    static int selMax;
    static int selMin;

    static byte currentAttackHuihe = 0;
    static int attackScreenState = 0;
    static T_Vector attackBackVec = null;
    static Vector haveDoneVec = new Vector();

    static boolean isSendingAuto = false;

    static int currentTargetSel = 0;
    static int currentMonsterSel = 0;


    static void beginNormalAttackObjIsCanDo(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        // The object is put on both the actor and the target. Each side's non-empty objingVec then
        // blocks further objects for it until the object is removed.
        m.objingVec.addElement(obj);

        FIGHT_BIN tfb = getFightBin(obj.targetSide);
        MONSTER tm = getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
        tm.objingVec.addElement(obj);
    }


    static boolean isCanChangeAttackObjDo(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        int index = obj.indexBin.index;

        int oldManIndex = obj.oldManIndex;
        int oldPetIndex = obj.oldPetIndex;

        MONSTER manMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldManIndex));
        MONSTER petMonster = getMonsterByFightIndexBin(cfb, new fightIndexBin(oldPetIndex));


        // Both the old man slot and the old pet slot must be idle, with no running object and no
        // needBreak, before the change can run.
        if (manMonster.objingVec.size() <= 0 && !manMonster.needBreak && petMonster.objingVec.size() <= 0 && !petMonster.needBreak) {

        } else {
            return false;
        }

        return true;
    }


    static boolean isCanNormalAttackObjDo(ATTACK_BACK_OBJ obj) {
        //判断行者能不能出手
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        // The actor must be idle: not flagged needBreak, holding no running object, and with its
        // parent object (if any) already in haveDoneVec. Only then is the target checked.
        if (m.needBreak || (m != null && m.objingVec.size() > 0) || (obj.fatherBackObjIndex != -1 && !isHaveThisBackObjDone(obj.fatherBackObjIndex, true))) {
            return false;
        }

        //判断受招者能不能出手
        FIGHT_BIN tfb = getFightBin(obj.targetSide);
        MONSTER tm = getMonsterByFightIndexBin(tfb, obj.targetIndexBin);

        if (obj.ourAttackBackIndex != -1 && !isHaveThisBackObjDone(obj.ourAttackBackIndex, true)) {
            return false;
        }

        if (obj.targetAttackBackIndex != null) {
            // Only the first entry of targetAttackBackIndex is checked here. The tech version
            // checks one entry per defender.
            int backIndex = obj.targetAttackBackIndex[0];
            if (backIndex != -1 && !isHaveThisBackObjDone(backIndex, true)) {
                return false;
            }


        }

        // A missing target does not block the move once the ordering checks above have passed.
        if (!(tm != null)) return true;

        // With a follow-up object (nextCallObjIndex set), the target must hold no object at all
        // and the actor must have no animation playing. Otherwise the target is only blocked by an
        // object whose isAttackTec is 0. Either way the listed target states and needBreak also
        // block.
        if (!((obj.nextCallObjIndex != -1) ? (tm.objingVec.size() <= 0 && m.monsterPlayAni == null) : !isToOwnerTecObj(tm.objingVec))
                || (tm.state == 1 || tm.state == 12 || tm.state == 10 || tm.state == 14 || tm.state == 15 || tm.state == 3 || tm.state == 13) || tm.needBreak
                ) return false;


        return true;
    }


    /**
     * 根据索引从相应的战斗格子取得某个招数
     */
    static ATTACK_BACK_OBJ getAttackBackObjFromFightBin(FIGHT_BIN fb, int index) {
        if (fb != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                MONSTER m = fb.monsterArray[i];
                if (m != null) {
                    int size = m.objingVec.size();

                    for (int j = 0; j < size; j++) {
                        ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.objingVec.elementAt(j);
                        if (obj.backObjIndex == index) {
                            return obj;
                        }
                    }

                    size = m.currentDoAttackObjVec.size();
                    for (int j = 0; j < size; j++) {
                        ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.currentDoAttackObjVec.elementAt(j);
                        if (obj.backObjIndex == index) {
                            return obj;
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }


    static ATTACK_BACK_OBJ getAttackBackObj(int index) {


        // Search order is pending objects, then finished ones, then objects held by our bin, then
        // the enemy bin. The first match on backObjIndex wins.
        int size = T_Vector.vec_getSize(attackBackVec);
        for (int i = 0; i < size; i++) {

            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) T_Vector.vec_elementAt(attackBackVec, i);

            if (obj.backObjIndex == index) {
                return obj;
            }
        }

        size = haveDoneVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) haveDoneVec.elementAt(i);

            if (obj.backObjIndex == index) {
                return obj;
            }
        }


        ATTACK_BACK_OBJ obj = getAttackBackObjFromFightBin(gameCanvas.ourFightBin, index);
        if (obj == null) {
            obj = getAttackBackObjFromFightBin(gameCanvas.enemyFightBin, index);
        }
        if (obj != null) {
            return obj;
        }

        return null;

    }


    static boolean isHaveThisBackObjDone(int index, boolean ckIsFinish) {
        // Only presence in haveDoneVec counts as done. The lookup below just logs the type of a
        // known but unfinished object.
        int size = haveDoneVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) haveDoneVec.elementAt(i);
            if (obj.backObjIndex == index) {

                return true;
            }
        }

        ATTACK_BACK_OBJ ddd = getAttackBackObj(index);

        if (ddd != null) {
            System.out.println("fatherIndex====" + ddd.attackType);
        }

        return false;
    }


    static boolean isBangdingObjCanDo(int bangdingIndex, Vector vec) {
        ATTACK_BACK_OBJ obj = getAttackBackObjByIndex(bangdingIndex, vec);
        // An index that is not found, or a type other than 0 or 23, never blocks.
        if (obj != null) {
            switch (obj.attackType) {
                case 0:
                    if (!isCanNormalAttackObjDo(obj)) {
                        return false;
                    }
                    break;

                case 23:
                    if (!isCanTecShowObjDo(obj)) {
                        return false;
                    }

                    break;
            }
        }
        return true;

    }


    static ATTACK_BACK_OBJ getAttackBackObjByIndex(int index, Vector vec) {

        // An index of -1 means no object.
        if (index == -1 || vec == null) return null;

        int size = vec.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);

                if (obj.backObjIndex == index) {
                    return obj;
                }
            }
        } else {
            return null;
        }

        return null;
    }


    static boolean isTargetAllDead(ATTACK_BACK_OBJ obj) {

        // With no defender list the target counts as all dead. A defender counts as dead when it
        // is missing, has isAlive 0, or is in state 3 or 13.
        if (obj.defenderArray != null) {
            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);
                if (tm != null && tm.isAlive != 0 && tm.state != 3 && tm.state != 13) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }


    static boolean isToOwnerTecObj(Vector objVec) {
        int size = objVec.size();
        for (int i = 0; i < size; i++) {
            ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) objVec.elementAt(i);
            if (obj.isAttackTec == 0) {//如果自己身上有需要回调的对象正在操作
                return true;
            }
        }
        return false;
    }


    static boolean isCanTecShowObjDo(ATTACK_BACK_OBJ obj) {
        //判断行者能不能出手
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        if (m.needBreak || (m != null && m.objingVec.size() > 0) || (obj.fatherBackObjIndex != -1 && !isHaveThisBackObjDone(obj.fatherBackObjIndex, true))) {
            return false;
        }

        if (obj.ourAttackBackIndex != -1) {
            if (!isHaveThisBackObjDone(obj.ourAttackBackIndex, true)) {
                return false;
            }
        }

        //判断受招者能不能出手
        if (obj.defenderArray != null) {
            FIGHT_BIN targetFb = getFightBin(obj.targetSide);

            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);


                // targetAttackBackIndex is indexed in step with defenderArray, so it must be at
                // least as long. A pending counter only blocks when that defender still exists.
                if (obj.targetAttackBackIndex != null) {
                    if (obj.targetAttackBackIndex[i] != -1) {
                        if (!isHaveThisBackObjDone(obj.targetAttackBackIndex[i], true)) {
                            if (tm != null) {
                                return false;
                            }
                        }
                    }
                }

                if (tm != null) {

                    // This is the inverse of the normal-attack test, applied to every defender.
                    // Any one busy or blocked defender stops the whole move.
                    if (((obj.nextCallObjIndex != -1) ? (tm.objingVec.size() > 0 || tm.monsterPlayAni != null) : isToOwnerTecObj(tm.objingVec))
                            || (tm.state == 1 || tm.state == 12 || tm.state == 10 || tm.state == 14 || tm.state == 15 || tm.state == 3 || tm.state == 13)

                            || tm.needBreak
                            ) {
                        return false;
                    }

                }

            }
        }

        return true;
    }


    static void initAllMonsterNeedBreak(FIGHT_BIN fb) {
        if (fb != null && fb.monsterArray != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    fb.monsterArray[i].needBreak = false;
                }
            }
        }
    }


    static void beginTecShowObjIsCanDo(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        m.objingVec.addElement(obj);

        if (obj.defenderArray != null) {

            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);

                if (tm != null) {
                    tm.objingVec.addElement(obj);
                    // The follow-up index is copied onto each present defender. overTecShowObj
                    // removes the object but leaves this index in place.
                    if (obj.nextCallObjIndex != -1) {
                        tm.nextCallObjIndex = obj.nextCallObjIndex;
                    }


                }
            }
        }
    }


    static void overTecShowObj(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        // This undoes beginTecShowObjIsCanDo over the same actor and defender set, which frees
        // them for the next object.
        m.objingVec.removeElement(obj);

        if (obj.defenderArray != null) {

            FIGHT_BIN targetFb = getFightBin(obj.targetSide);
            for (int i = 0; i < obj.defenderArray.length; i++) {
                MONSTER tm = getMonsterByFightIndexBin(targetFb, obj.defenderArray[i]);

                if (tm != null) {
                    tm.objingVec.removeElement(obj);
                }
            }
        }
    }


    static void gotoNextOperation() {

        isSendingAuto = false;
        MONSTER monster = gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex];
        if (gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex] != null) {
            // While currentAttackHuihe is above 0 the player picks from the menu. At 0 the old
            // state is saved and a do-nothing action is sent instead.
            if (currentAttackHuihe > 0) {
                gotoAttackMenuSelect(gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex]);
            } else {

                robotol_init.saveOldState();
                netDeal.sendATTACK_SCREEN_DO_NOTHING(1);

            }
        } else {
            // With no own monster there is nothing to command, so the client reports ready and
            // moves to screen state 6.
            netDeal.sendSET_PLAYER_OK_OL();
            setAttackScreenState(6);
        }
    }


    static boolean isCanEscapeObjDo(ATTACK_BACK_OBJ obj) {
        FIGHT_BIN cfb = getFightBin(obj.side);
        MONSTER m = getMonsterByFightIndexBin(cfb, obj.indexBin);
        if (m.needBreak || (m != null && m.objingVec.size() > 0)) {
            return false;
        }
        return true;
    }


    static void drawOneMonster(MONSTER m) {
        if (!m.isHaveDraw) {
            FIGHT_BIN fb = m.myFightBinDraw;
            int i = m.indexDraw;

            boolean isOurFightBin = m.isOurFightBinDraw;
            int side = m.sideDraw;
            int tx = m.txDraw;
            int ty = m.tyDraw;
            int startCount = m.startCountDraw;

            // Monsters being played by the current tech show are not drawn here. Their icon below
            // is still drawn.
            if (tecShowObj.currentDoMonsterVec == null || (tecShowObj.currentDoMonsterVec.indexOf(fb.monsterArray[i]) == -1)) {
                drawFightBinMonster(fb, i, side, tx, ty, isOurFightBin, fb.monsterArray[i], (byte) 0);
            }


            switch (attackScreenState) {
                case 2:


                    // The hit box is 60x60 with its corner at (tx-20, ty-45). In state 2 a tap on
                    // the already selected monster confirms via key 4. Any other tap only plays
                    // the sound.
                    if (robotol_init.isPointIn(tx - 20 + 0, ty - 45, 60, 60) == 1) {
                        soundManage.playHisMusic();


                        if (currentMonsterSel - startCount == i) {
                            robotol_init.keyPressed2(4);
                            robotol_init.cleanPoint();
                        }
                    }

                    break;

                case 3:

                    // Example: with startCount 5 and i 2, ccc is 7, which is selectable when
                    // selMin is 5 and selMax is 10. The first tap selects it and a second tap
                    // confirms.
                    int ccc = startCount + i;

                    if (ccc >= selMin && ccc < selMax) {
                        if (robotol_init.isPointIn(tx - 20 + 0, ty - 45, 60, 60) == 1) {
                            soundManage.playHisMusic();
                            if (currentTargetSel - startCount == i) {
                                robotol_init.keyPressed2(4);
                                robotol_init.cleanPoint();
                            } else {
                                currentTargetSel = ccc;
                            }
                        }
                    }

                    break;
            }


            drawFightBinMonsterIcon(fb, i, side, tx, ty);

        }

    }


    static FRIEND_OBJ_NET_NPC getPlayerBin(FIGHT_BIN fb1, FIGHT_BIN fb2, int playerID) {
        if (fb1 != null && fb1.playerArray != null) {

            for (int i = 0; i < fb1.playerArray.length; i++) {
                if (fb1.playerArray[i] != null) {
                    if (fb1.playerArray[i].playerID == playerID) {
                        return fb1.playerArray[i];
                    }
                }
            }
        }

        if (fb2 != null && fb2.playerArray != null) {
            for (int i = 0; i < fb2.playerArray.length; i++) {
                if (fb2.playerArray[i] != null) {
                    if (fb2.playerArray[i].playerID == playerID) {
                        return fb2.playerArray[i];
                    }
                }
            }
        }
        return null;

    }

    static void setFightBinPlayerBinFightStr(FIGHT_BIN fb, String str) {
        if (fb != null) {
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    setPlayerBinFightStr(fb.playerArray[i], str);
                }
            }
        }
    }

    static void setPlayerBinFightStr(FRIEND_OBJ_NET_NPC pBin, String str) {
        if (pBin != null) {

            // Null or empty strings are stored as "" so the equals calls below never meet null.
            if (Tool.isStrNull(str)) {
                str = "";
            }


            if (Tool.isStrNull(pBin.fightStateStr)) {
                pBin.fightStateStr = "";
            }


            // Once a player is marked "离线", only "恢复" clears the mark (to ""). Every other update
            // is ignored.
            if (pBin.fightStateStr.equals("离线")) {
                if (str.equals("恢复")) {
                    pBin.fightStateStr = "";
                } else {
                    return;
                }
            } else {
                pBin.fightStateStr = str;
            }
        }
    }


    static void doUPDATE_PLAYER_FIGHT_STATE_OL(NET_DATA nt) {
        // The player id must be read before the state string, matching the packet layout.
        int playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String fightStateStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

        FRIEND_OBJ_NET_NPC pBin = getPlayerBin(gameCanvas.ourFightBin, gameCanvas.enemyFightBin, playerID);
        setPlayerBinFightStr(pBin, fightStateStr);


    }


    static int getHavePlayerBinCount(FIGHT_BIN fb) {
        // A null bin counts as 0 players.
        if (fb == null) {
            return 0;
        } else {
            int count = 0;
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    count++;
                }
            }
            return count;
        }
    }


    static boolean isPlayerTeamFight() {
        int allCount = 0;
        allCount += getHavePlayerBinCount(gameCanvas.ourFightBin);
        allCount += getHavePlayerBinCount(gameCanvas.enemyFightBin);

        // It is a team fight when more than one player is present across both bins.
        if (allCount > 1) {
            return true;
        }
        return false;
    }

    static boolean isHaveOverPlayerBin(FIGHT_BIN fb) {
        if (fb != null) {
            for (int i = 0; i < fb.playerArray.length; i++) {
                if (fb.playerArray[i] != null) {
                    // The local player is skipped. Only another player reporting "准备完毕" counts.
                    if (fb.playerArray[i].playerID == genData.loginInfo.playerID) continue;

                    if (Tool.isStrNull(fb.playerArray[i].fightStateStr)) continue;
                    if (fb.playerArray[i].fightStateStr.equals("准备完毕")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    static boolean isPlayerTeamFightHaveOver() {
        if (isPlayerTeamFight()) {
            boolean ck = isHaveOverPlayerBin(gameCanvas.ourFightBin);
            if (ck) {
                return true;
            } else {
                if (isHaveOverPlayerBin(gameCanvas.enemyFightBin)) {
                    return true;
                }
                return false;
            }
        }

        return false;
    }


    static void initOneFightBinFastOver(FIGHT_BIN fb) {
        if (fb != null) {

            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    MONSTER m = fb.monsterArray[i];

                    if (m.canyingVec != null) {
                        m.canyingVec.removeAllElements();
                    }

                    // Death is recorded from states 3 and 13 before gotoNormalState runs. That
                    // call resets the state, after which the dying state could no longer be seen.
                    if (m.state == 3) {
                        m.isAlive = 0;
                    }
                    if (m.state == 13) {
                        m.isAlive = 0;
                        m.isBeRoll = true;
                    }
                    MONSTER.gotoNormalState(m);
                    MONSTER.delAllBEHitBackObj(m, false);
                    MONSTER.removeMonsterAllDoingObj(m);
                    // tempHp is added into lastHp so the skipped animations still land their HP
                    // change.
                    m.lastHp += m.tempHp;
                }
            }
        }
    }


    static boolean isFightBinMonsterDoOver(FIGHT_BIN fb) {
        // A null bin counts as finished. A monster is busy while either its objingVec or its
        // currentDoAttackObjVec holds anything.
        if (fb != null) {
            for (int i = 0; i < fb.monsterArray.length; i++) {
                if (fb.monsterArray[i] != null) {
                    MONSTER m = fb.monsterArray[i];
                    if (m.objingVec.size() > 0 || m.currentDoAttackObjVec.size() > 0) {
                        return false;
                    }
                }
            }

        }

        return true;
    }


    static void gotoPacInFight() {
        isW = 5;
        chatModule.isW = 0;
        otherUiModule.pack_sel = 0;

        shopScreen.currentSelItem = null;

        gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
        gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");

        gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point, "ui_zi_point.png");
        gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");

        shopScreen.bagItemArray = null;
        gameCanvas.currentBagPageSel = 0;
        gameCanvas.bagCount = gameCanvas.currentBagCount;

        // bagItemArray was just set to null, so the array is always rebuilt at allBagMaxCount
        // slots.
        if (shopScreen.bagItemArray == null) {
            shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
        }

        for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
            shopScreen.bagItemArray[j] = null;
        }

        T_Vector tempVec = T_Vector.vec_create();
        int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);

        for (int i = 0; i < count; i++) {
            T_Vector itemVec = gameCanvas.itemVectors[i];
            int size = T_Vector.vec_getSize(itemVec);
            for (int j = 0; j < size; j++) {
                ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, j);
                // Only items flagged isUseInFight 1 are shown in the fight bag.
                if (it.isUseInFight == 1) {
                    T_Vector.vec_addElement(tempVec, it);
                    System.out.println("name = " + ITEM.getItemName(it, it.itemID));
                }
            }
        }

        int cCount = 0;

        // Items are copied starting at slot 0. The temporary vector is emptied once they are in
        // the array.
        shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
        T_Vector.vec_removeAllElements(tempVec);
    }


}
