/*
 * Turns server reply packets into client game state. Most handlers first call receiveInit(nt) and
 * then read fields from genData.saveData through the shared cursor genData.pindex, bounded by
 * nt.len. Because every read moves that one cursor, the order of the reads is the packet layout:
 * moving, adding or dropping a read shifts every field after it. The decoded values go into static
 * fields of gameCanvas, mainMenu, otherUiModule, gameAttack and teamManage. Event handlers usually
 * call ckCurrentEvent and then pass gameCanvas.currentEvent.son, cast to DELEVENT, to a matching
 * gameCanvas continuation. Flag bytes decide whether a hint goes to bigEventHintStr,
 * waitForHintVec or addTeamHint.
 */
package your.com91;

/**
 * Has only static methods and no fields of its own, so every effect of a handler lands in other
 * classes' statics.
 */
public class netDeal {

    /**
     * Abandons one monster in one of two modes, chosen by gameCanvas.selBackMonsterIndex: an
     * event-driven removal by index (not -1), or a removal of the monster picked for sale in the
     * UI (-1).
     */
    static void doReceiveDelMonsterEventOl(NET_DATA nt) {
        String str = null;
        MONSTER m;
        if (gameCanvas.selBackMonsterIndex != (-1)) {
            m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, gameCanvas.selBackMonsterIndex);
            // The hint text is built only in the index mode; in the sale mode str stays null and
            // is never used.
            str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("\u5931\u53bb\u5ba0\u7269 ", MONSTER.getMonsterName(m.monsterID, m)), "");
        } else {
            // Clearing the sale selection means a later call with no new pick gets null here.
            m = gameCanvas.currentSelSellMonster;
            gameCanvas.currentSelSellMonster = null;
        }

        // ckCurrentEvent runs before doAbondMonster and before any use of gameCanvas.currentEvent
        // below.
        ckCurrentEvent();
        gameCanvas.doAbondMonster(m);
        // Same test as above, now choosing the follow-up: the event path ends the current event,
        // queues the hint and moves to the next event, while the UI path moves the pet selection
        // and returns to the earlier screen.
        if (gameCanvas.selBackMonsterIndex != (-1)) {
            gameCanvas.setEventEnd(gameCanvas.currentEvent);
            str = strDo.StrAddStr(str, "");
            T_Vector.vec_addElement(gameCanvas.bigEventHintStr, str);
            gameCanvas.updateNextEventVec();
        } else {
            int temp_sel;
            // Moves the pet cursor back one place. For example, pat_sel 3 becomes 2 and element 2
            // is shown. At 0 the cursor stays at 0, but element 1 is shown instead.
            if (otherUiModule.pat_sel > 0) {
                otherUiModule.pat_sel--;
                temp_sel = otherUiModule.pat_sel;
            } else {
                otherUiModule.pat_sel = 0;
                temp_sel = otherUiModule.pat_sel + 1;
            }
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, temp_sel);
            otherUiModule.currentMonster = monster;
            robotol_init.goBack();
            gameCanvas.addAutoHintInGame("\u5df2\u7ecf\u653e\u751f\u5ba0\u7269\uff01");
        }
        // Both shared selections are reset last, so the next call starts in sale mode unless
        // selBackMonsterIndex is set again.
        gameCanvas.netNpcNomalInfo = null;
        gameCanvas.selBackMonsterIndex = -1;
    }

    /**
     * Handles a task deletion. The result byte rt picks the path: 99 deletes the task id sent in
     * the packet with no event check and no scene reinit; -1 does the same after ckCurrentEvent
     * and then reinitialises the scene; any other value goes to the manual or event-driven path.
     */
    static void doReceiveDelTaskEventOl(NET_DATA nt) {
        receiveInit(nt);
        // The leading int32 is read only to move the cursor past it.
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt != 99) {
            ckCurrentEvent();
        }
        if (rt == (-1) || rt == 99) {
            // The task id field is read only on the 99 and -1 paths.
            gameCanvas.delTask(Tool.readInt32(genData.saveData, genData.pindex, nt.len));
            if (rt != 99) {
                gameCanvas.doReinitSenceEvent(null);
            }
        } else {
            // A manual delete removes the task stored in currentSelTaskID rather than one taken
            // from the packet. It also resets isManualDel, so the next non-manual reply goes to
            // doDelTaskEvent2.
            if (gameCanvas.isManualDel == 1) {
                gameCanvas.isManualDel = 0;
                gameCanvas.delTask(gameCanvas.currentSelTaskID);
                robotol_init.goBack();
                gameCanvas.needHintOnNormal = strDo.StrAddStr("\u5df2\u7ecf\u653e\u5f03\u6b64\u4efb\u52a1\uff01", "");
                gameCanvas.doReinitSenceEvent(null);
            } else {
                gameCanvas.doDelTaskEvent2((DELEVENT) gameCanvas.currentEvent.son);
            }
        }

        // Runs on every path, so ungetTaskArray is always null after a delete reply.
        gameCanvas.ungetTaskArray = null;
    }

    /**
     * Adds a monster. The packet holds t, a flag byte choosing the monster format, the monster
     * itself, an int32 result, a hint flag byte, and, when that flag is not -1, a UTF team hint.
     */
    static void doReceiveAddMonsterEventOl(NET_DATA nt) {
        ckCurrentEvent();
        MONSTER m;

        receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            m = readMonster(nt, null);
        } else {
            m = readMonsterHaveItem(nt);
        }

        // A result of -1 leaves allMonsterVec and eventMonster unchanged and only adds the
        // overflow text to the hint. Any other value appends the monster and makes it
        // gameCanvas.eventMonster.
        int rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String str = strDo.StrAddStrNoMalloc("\u5f97\u5230\u673a\u7532 ", MONSTER.getMonsterName(m.monsterID, m));
        if (rt == (-1)) {
            str = strDo.StrAddStrNoMalloc(str, ",\u53ef\u662f\u673a\u7532\u961f\u5217\u5df2\u6ee1,\u673a\u7532\u5df2\u8f6c\u5982\u90ae\u4ef6\u4ed3\u5e93\uff01");
        } else {
            T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
            gameCanvas.eventMonster = m;
            str = strDo.StrAddStrNoMalloc(str, " ,\u673a\u7532\u83dc\u5355\u4e2d\u53ef\u5bf9\u5176\u6539\u540d");
        }

        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            // The event continuation runs only when t is 0 and an event is active. Otherwise the
            // text is queued in bigEventHintStr, so it is still shown.
            if (t == 0 && gameCanvas.currentEvent != null) {
                gameCanvas.doGetMonsterEvent2((DELEVENT) gameCanvas.currentEvent.son, str);
            } else {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        } else {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(hintStr);
        }

    }

    /**
     * Reads a count-prefixed list of task terms. A count of 0 gives null, not an empty array, so
     * callers must handle null. Each term is a type byte, an int32 id, an int16 count, and two
     * optional strings. Each optional string is preceded by a flag byte; -1 means the string is
     * absent and no string bytes follow.
     */
    static taskTerm[] readTaskTermArray(NET_DATA nt) {
        taskTerm[] termArray;
        int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (size == 0) {
            termArray = null;
        } else {
            termArray = new taskTerm[size];
            for (int i = 0; i < size; i++) {
                int taskT = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                int tID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
                int tCount = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
                taskTerm term = new taskTerm();
                term.taskT = (byte) taskT;
                // Narrowing to short keeps only the low 16 bits of the id, so 40000 would be
                // stored as -25536.
                term.tID = (short) tID;
                term.tCount = (int) tCount;
                byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                if (rt != (-1)) {
                    term.termName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                } else {
                    term.termName = null;
                }
                if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) != (-1)) {
                    term.TasName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                } else {
                    term.TasName = null;
                }
                termArray[i] = term;
            }
        }

        return termArray;
    }

    /**
     * Adds or refreshes a task. If a TASK with the same taskID already exists, it is updated in
     * place and no duplicate is added.
     */
    static void doReceiveAddTaskEventOl(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        String taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int taskSw = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int taskIsZhu = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte maxCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte currentCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        taskTerm[] termArray = readTaskTermArray(nt);
        // The award block is read from the same cursor, so it must stay between the term list and
        // the isHaveSel byte.
        int[][] awardArray = readTaskAward(nt);
        byte isHaveSel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMeiri = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        TASK t = gameCanvas.getTask(taskID);
        // isFinish and isAllFinish are set to 0 only for a newly created task, so an existing task
        // keeps its progress flags while the other fields are overwritten.
        if (t == null) {
            t = new TASK();
            t.taskID = taskID;
            t.isFinish = 0;
            t.isAllFinish = 0;
            gameCanvas.addTask(t);
        }

        t.index = indexID;
        t.needIndexID = -1;
        t.taskName = taskName;
        t.awardArray = awardArray;
        t.isZhu = (byte) taskIsZhu;
        t.sw = taskSw;
        t.termArray = termArray;
        t.needHint = 1;
        t.isHaveSelAward = isHaveSel;
        t.maxGetCount = maxCount;
        t.currentGetCount = currentCount;
        t.isMeiri = isMeiri;

        // A trailing byte of -1 means a team hint string follows; the big-hint flag is then set
        // and the scene reinitialised. Otherwise the active event, if any, is ended and the next
        // event is taken.
        int rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (rt == (-1)) {
            String sss = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(sss);

            gameCanvas.isNeedBigHint = 1;
            gameCanvas.doReinitSenceEvent(null);
        } else {
            if (gameCanvas.currentEvent != null) {
                gameCanvas.setEventEnd(gameCanvas.currentEvent);
                gameCanvas.updateNextEventVec();
            }
        }

    }

    /**
     * Replaces the money total with the server value and describes the change. For example, money
     * 500 and newMoney 350 give offsetMoney -150, so the text shows 150 with the decrease wording.
     */
    static void doReceivePlusMoneyEvent(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int newMoney = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int offsetMoney = (int)(newMoney - gameCanvas.money);
        gameCanvas.money = newMoney;
        String temp = strDo.intToStr(Tool.ABS(offsetMoney));
        String str;
        // A zero change is not positive, so it takes the decrease wording and, on the event path,
        // doLoseMoney2.
        if (offsetMoney > 0) {
            str = strDo.StrAddStrNoMalloc("\u91d1\u5e01\u589e\u52a0 ", temp);
        } else {
            str = strDo.StrAddStrNoMalloc("\u91d1\u5e01\u51cf\u5c11 ", temp);
        }

        // Same routing as the monster reply: the event continuation runs when t is 0 and an event
        // exists, bigEventHintStr is used otherwise, and a non -1 flag means a team hint string
        // follows instead.
        if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == (-1)) {
            if (gameCanvas.currentEvent != null && t == 0) {
                if (offsetMoney > 0) {
                    gameCanvas.doGetMoenyEvent2((DELEVENT) gameCanvas.currentEvent.son, str);
                } else {
                    gameCanvas.doLoseMoney2((DELEVENT) gameCanvas.currentEvent.son, str);
                }
            } else {
                T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(str, ""));
            }
        } else {
            String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
            addTeamHint(hintStr);
        }

    }

    /**
     * Reads a suggested player name, a mode value t and a count-prefixed list of zuoqi id strings,
     * then opens the new-player state. When t is 0, a flag byte of 1 is followed by a role table
     * that rebuilds the mainMenu arrays.
     */
    static void doGET_RANDOM_NAME_OL(NET_DATA nt) {
        receiveInit(nt);
        String name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
        int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte zuoqiCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        mainMenu.zuoqiIDArray = new String[zuoqiCount];
        int i;
        for (i = 0; i < zuoqiCount; i++) {

            mainMenu.zuoqiIDArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

        }

        // If t is 0 but the flag byte is not 1, the mainMenu role arrays are left as they were.
        if (t == 0) {
            if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
                int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                mainMenu.id = new byte[count];
                mainMenu.name1 = new String[count];
                mainMenu.boyPath = new String[count][];
                mainMenu.girlPath = new String[count][];
                mainMenu.intro = new String[count];
                mainMenu.boyHeadIDArray = new int[count][];
                mainMenu.boyfaceIDArray = new int[count][];
                mainMenu.girlHeadIDArray = new int[count][];
                mainMenu.girlfaceIDArray = new int[count][];
                mainMenu.weaponIDArray = new String[4][];
                // For each role the order is: id byte, name, boy path strings, girl path strings,
                // then four int32 lists (boy head, boy face, girl head, girl face), intro text and
                // weapon strings. Each list is preceded by its own count byte.
                for (i = 0; i < count; i++) {
                    mainMenu.id[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.name1[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    byte bb = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    String[] strArray = new String[bb];
                    int k;
                    for (k = 0; k < strArray.length; k++) {

                        strArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                    }
                    mainMenu.boyPath[i] = strArray;
                    // The count byte for the girl paths is read straight into the array length, so
                    // it must come right after the last boy path.
                    strArray = new String[Tool.readInt8(genData.saveData, genData.pindex, nt.len)];
                    for (k = 0; k < strArray.length; k++) {

                        strArray[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

                    }
                    mainMenu.girlPath[i] = strArray;

                    int count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.boyHeadIDArray[i] = new int[count2];
                    int j;
                    for (j = 0; j < count2; j++) {
                        mainMenu.boyHeadIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.boyfaceIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.boyfaceIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.girlHeadIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.girlHeadIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    count2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    mainMenu.girlfaceIDArray[i] = new int[count2];
                    for (j = 0; j < count2; j++) {
                        mainMenu.girlfaceIDArray[i][j] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

                    }

                    mainMenu.intro[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    byte len = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                    String[] sss = new String[len];
                    for (k = 0; k < len; k++) {
                        sss[k] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
                    }
                    mainMenu.weaponIDArray[i] = sss;
                }

            }
            mainMenu.gotoAddNewPlayerState();
            mainMenu.newPlayerName = name;
        } else {
            mainMenu.gotoAddNewPlayerState();
            mainMenu.newPlayerName = name;
            robotol_init.goBack();
        }

    }

    /**
     * Turns an int32 into a 0/1 flag for the current event: exactly 0 gives 0 and any other value
     * gives 1. There is no ckCurrentEvent here, so currentEvent must already be set.
     */
    static void doReceiveIsHaveLevelMonsterEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 0) {
            ck = 0;
        } else {
            ck = 1;
        }
        gameCanvas.doIsHaveLevelMonsterEvent2((DELEVENT) gameCanvas.currentEvent.son, ck);

    }

    /**
     * Checks the current event, then reads and discards one int32 to move past it.
     */
    static void doReceiveAddSwEventOl(NET_DATA nt) {
        ckCurrentEvent();
        receiveInit(nt);
        Tool.readInt32(genData.saveData, genData.pindex, nt.len);

    }

    /**
     * Only an exact 1 gives 1; a reply of 2 gives 0. The result goes to doIsHaveEnoughSW2 on the
     * current event.
     */
    static void doReceiveIsPkWinCount(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * Same 0/1 mapping and the same continuation, doIsHaveEnoughSW2, as the other check replies.
     */
    static void doReceiveIsHaveFriendEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * Only an exact 1 gives 1. currentEvent must be non-null, because its son is read without a
     * check.
     */
    static void doReceiveIsHaveEnoughSwEventOl(NET_DATA nt) {
        receiveInit(nt);
        byte ck;
        if (Tool.readInt32(genData.saveData, genData.pindex, nt.len) == 1) {
            ck = 1;
        } else {
            ck = 0;
        }
        gameCanvas.doIsHaveEnoughSW2((DELEVENT) gameCanvas.currentEvent.son, ck);
    }

    /**
     * The single UTF field is passed straight to the detail view, with null and 264 as the other
     * arguments.
     */
    static void doGET_MONSTER_INTRO_OL(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.gotoGoodDetailView(Tool.readUTF(genData.saveData, genData.pindex, nt.len), null, 264);

    }

    /**
     * Starts a fight. The packet holds attackType, our FIGHT_BIN, the enemy FIGHT_BIN, the current
     * round, the round limit and a must-auto byte. Both bins are stored before gotoAttackScreen1,
     * so the screen sees them.
     */
    static void doGOTO_ATTACK_OK_OL(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.isGiveUpMSG = 1;
        gameCanvas.goBackAll(20);
        gameCanvas.attackType = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        FIGHT_BIN oFbin = readFightBin(nt);
        FIGHT_BIN eFbin = readFightBin(nt);
        gameAttack.currentAttackHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        // The stored round is one higher than the value received; a reply of 2 is kept as 3.
        gameAttack.currentAttackHuihe++;
        gameAttack.maxHuihe = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMustAuto = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        gameCanvas.ourFightBin = oFbin;
        gameCanvas.enemyFightBin = eFbin;
        gameCanvas.inAttackNeedBack = 1;
        gameCanvas.gotoAttackScreen1();
        // This only ever sets isAutoFightFromServer to 1 and never clears it.
        if (isMustAuto == 1) {
            gameAttack.isAutoFightFromServer = 1;
        }

        // Only attack types 1 and 2 produce a start hint; other types start silently.
        switch (gameCanvas.attackType) {
            case 1:
                gameCanvas.addAutoHintInGame("\u5f00\u59cb\u51b3\u6597\uff01");
                break;
            case 2:
                gameCanvas.addAutoHintInGame("\u5f00\u59cb\u64c2\u53f0\u6bd4\u6b66");
        }

    }

    static void doReceiveGotoAttackEventOl(NET_DATA nt) {
    }

    /**
     * Reads an updated monster, its level gain, a convert flag and a max-level flag, and replaces
     * the stored copy found by m.indexID. When upLevel is positive it returns oldStr with a
     * level-up hint appended; otherwise it returns null, dropping oldStr.
     */
    static String ckUpdateMonster(NET_DATA nt, byte isAddVec, String oldStr) {
        String sss = null;
        MONSTER m = readMonster(nt, null);

        int upLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        byte isConvert = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        byte isMaxLevel = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

        int index = m.indexID;
        MONSTER oldM = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, index);
        gameCanvas.updateMonsterToVec(m, oldM);
        if (isMaxLevel == 1) {
            // isMaxLevelHint is only ever set here, never cleared.
            gameCanvas.isMaxLevelHint = 1;
        }
        if (upLevel > 0) {
            String t = strDo.intToStr(upLevel);
            // A non-null oldStr is followed by "*" before the new text. With oldStr null and
            // upLevel 2, the result starts with "*", then the monster name, then the level text
            // with 2.
            if (oldStr != null) {
                sss = strDo.StrAddStrNoMalloc(oldStr, "*");
            } else {
                sss = "*";
            }
            sss = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(sss, MONSTER.getMonsterName(m.monsterID, m)), "/ \u5347\u4e86*"), t), "/\u7ea7!&");
            if (isConvert == 1) {
                sss = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(sss, MONSTER.getMonsterName(m.monsterID, m)), "#\u5df2\u7ecf\u53ef\u4ee5\u8fdb\u5316/");
            }

            // Queued in waitForHintVec only when isAddVec is nonzero; the text is returned either
            // way.
            if (isAddVec != 0) {
                T_Vector.vec_addElement(gameCanvas.waitForHintVec, sss);

            }

        }
        return sss;
    }

    /**
     * Leaves the attack screen by going back and then setting attack screen state 6; nt is not
     * read.
     */
    static void doReceiveGotoExitAttackEventOl(NET_DATA nt) {
        robotol_init.goBack();
        gameAttack.setAttackScreenState(6);

    }

    /**
     * Shows the blacklist success hint and returns to the earlier screen.
     */
    static void doAddBlackName(NET_DATA nt) {
        receiveInit(nt);
        gameCanvas.addAutoHintInGame("\u6210\u529f\u6dfb\u52a0\u5230\u9ed1\u540d\u5355!");
        robotol_init.goBack();
    }

    /**
     * Returns 1 only when tempNp is the very same object as element 0 of myTeamVec; equal field
     * values are not enough. With no team vector it returns 0.
     */
    static byte isLeaderNP(FRIEND_OBJ_NET_NPC tempNp) {
        int i = 0;
        if (teamManage.myTeamVec != null) {
            T_Vector.vec_getSize(teamManage.myTeamVec);
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamManage.myTeamVec, 0);
            if (np == tempNp) {
                i = 1;
            }

        }
        return (byte) i;
    }

    /**
     * Returns 1 when the first team member's playerID equals the logged-in player's id, and 0 when
     * there is no team vector.
     */
    static byte isLeaderPlayer() {
        int i = 0;
        int leaderIndex = 0;
        if (teamManage.myTeamVec != null) {
            T_Vector.vec_getSize(teamManage.myTeamVec);
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamManage.myTeamVec, leaderIndex);
            if (np.playerID == genData.loginInfo.playerID) {
                i = 1;
            }

        }
        return (byte) i;
    }

    /**
     * Acts only while isInBigMap is nonzero; otherwise the packet is not even initialised. Each
     * key byte, in order, is passed to startBigMapAutoMove.
     */
    static void doUPDATE_BIGMAPARRAY_OL(NET_DATA nt) {
        if (gameCanvas.isInBigMap != 0) {
            receiveInit(nt);
            int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
            for (int i = 0; i < count; i++) {
                int key = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
                bigWorldMap.startBigMapAutoMove(key);
            }
        }
    }

    /**
     * Leaves the arena. Reads the map id, x, y and a direction byte, releases the daily action
     * list if present, and then places the player.
     */
    static void doEXIT_LEITAI_EVENT_OL(NET_DATA nt) {
        receiveInit(nt);
        int mapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int dir = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
        if (LianMengModule.vec_action != null) {
            LianMengModule.releaseTodayAction();
        }
        // A negative map id goes to the world big map and sets currentScenceID to -1. Any other id
        // rebuilds that scene, with x and y converted through map.acculateX and map.acculateY.
        if (mapID < 0) {
            robotol_init.keyReleased(0);
            gameCanvas.gotoWorldBigMapGoto(null, bigWorldMap.viaPlace);
            gameCanvas.currentScenceID = -1;
        } else {
            gameCanvas.initScene(mapID, gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), dir);
        }

    }

    /**
     * Installs a new friend list and moves the selection back to the first entry.
     */
    static void setFriendList(FRIEND_OBJ_NET_NPC[] fl) {
        otherUiModule.friendList = fl;
        friendManage.friendSel = 0;
    }

}
