/*
 * Builds requests to the server and handles its replies for several game screens, keeping results
 * in static fields of otherUiModule, arenaManage, gameAttack and gameCanvas. Each send method
 * follows one order: sendGen(msgid), then writeDataHead with the login user and player IDs and the
 * session ID, then the payload through gameCanvas write calls, then sendEnd(1, null). Each do
 * handler takes a NET_DATA and reads fields one after another from genData.saveData at
 * genData.pindex, bounded by net.len, so the order of reads must match the payload layout exactly.
 * Most handlers call robotol_init.goBack and then show a hint or open a screen.
 */
package your.com91;
import java.lang.reflect.Array;
import java.util.Vector;

public class netDeal {

    /**
     * Clears the three auto-fight flags together and reads nothing from the buffer, so it needs no
     * NET_DATA.
     */
    static void doCANCLE_AUTO_OL() {
        gameCanvas.isAutoAttack = 0;
        gameAttack.setAutoFight = false;
        gameAttack.isAutoFightFromServer = 0;
    }

    public static void doGET_STATE_INTRO_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        String s2 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        // Two strings are joined with "&", so "a" and "b" give "a&b"; String.valueOf turns a null
        // first string into "null".
        gameAttack.showTecTips = String.valueOf(s1) + "&" + s2;
        gameAttack.isShowTecTips = (byte) 1;
        // The same joined text is also kept as stObj.intro, so both places show identical tips.
        gameAttack.stObj.intro = gameAttack.showTecTips;
        robotol_init.goBack();
    }

    public static void doNORMAL_SYS_INFO_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        // The int read after the text is passed as the second argument of addSystemRollHint.
        int c = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        gameCanvas.addSystemRollHint(s1, c);
    }

    public static void sendSEND_SYS_MAIL_OL(String title, int itemID) {
        // The same msgid goes to sendGen and writeDataHead, so both must change together if the ID
        // changes.
        int msgid = 631;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(title);
        gameCanvas.writeInt32(itemID);
        sendEnd(1, null);
    }

    public static void doSEND_SYS_MAIL_OL(NET_DATA net) {
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        robotol_init.goBack();
        gameCanvas.addAutoHintInGame(s1);
        // Key code -7 is passed to keyPressed2 after the hint, as in the other single-text replies
        // below.
        robotol_init.keyPressed2(-7);
    }

    public static void sendGET_CHONGZHI_LIST_OL(String thirdTag) {
        int msgid = 635;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeUTF(thirdTag);
        sendEnd(1, null);
    }

    public static void doGET_CHONGZHI_LIST_OL(NET_DATA net) {
        // The count is one byte; a negative value skips the loop and leaves an empty list.
        int total = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // A new Vector replaces the previous list on every reply, so stale entries never survive.
        otherUiModule.chongZhiVec = new Vector<>();
        for (int i = 0; i < total; i++) {
            chongZhiBin bin = new chongZhiBin();
            // Each entry is three int32 values in the order payMoney, getJin, addJin; reordering
            // these reads shifts every later field.
            bin.payMoney = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            bin.getJin = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            bin.addJin = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.chongZhiVec.addElement(bin);
        }
        robotol_init.goBack();
        otherUiModule.gotoChongZhi();
    }

    public static void doGET_SHOUCHONG_AWARDLIST_OL(NET_DATA net) {
        // The award array is stored before gotoFirstChongZhi runs.
        awardBin[] awardArray = readAwardBinArray(net);
        otherUiModule.shouchongAwardArray = awardArray;
        robotol_init.goBack();
        otherUiModule.gotoFirstChongZhi();
    }

    public static void doGET_ZIZHIMAXVALUE_OL(NET_DATA net) {
        int maxZizhiCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // A negative byte count is clamped to 0 so the array allocation below cannot throw
        // NegativeArraySizeException.
        if (maxZizhiCount < 0) {
            maxZizhiCount = 0;
        }
        otherUiModule.currentMonster.maxZiZhiArray = new int[maxZizhiCount];
        for (int i = 0; i < maxZizhiCount; i++) {
            int maxZiZhi = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.currentMonster.maxZiZhiArray[i] = maxZiZhi;
        }
        // pat_ui_sel is set to 1 after the array is filled.
        otherUiModule.pat_ui_sel = (byte) 1;
        robotol_init.goBack();
    }

    public static void sendUSE_PEIYANGDAN_OL(byte totalCount, int monsterID) {
        int msgid = 644;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        // The count goes out as a single byte, followed by the monster ID as int32.
        gameCanvas.writeInt8(totalCount);
        gameCanvas.writeInt32(monsterID);
        sendEnd(1, null);
    }

    public static void doUSE_PEIYANGDAN_OL(NET_DATA net) {
        int totalCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        // Clamped to 0 for the same reason as the count in doGET_ZIZHIMAXVALUE_OL.
        if (totalCount < 0) {
            totalCount = 0;
        }
        // Same as new int[totalCount][3]; with totalCount 2 the loop reads six int32 values, three
        // per row.
        otherUiModule.ziZhiValue = (int[][]) Array.newInstance(Integer.TYPE, totalCount, 3);
        for (int i = 0; i < totalCount; i++) {
            otherUiModule.ziZhiValue[i][0] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.ziZhiValue[i][1] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            otherUiModule.ziZhiValue[i][2] = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        }
        // A trailing flag byte of 1 calls goBack before the screen opens; any other value leaves
        // the current screen in place first.
        if (Tool.readInt8(genData.saveData, genData.pindex, net.len) == 1) {
            robotol_init.goBack();
        }
        otherUiModule.gotoZiZhiPeiYang();
        // isW is set after gotoZiZhiPeiYang; here it is 1, while the tec book list reply sets 4.
        otherUiModule.isW = (byte) 1;
    }

    public static void doOK_PEIYANGDANUSE_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        robotol_init.keyPressed2(-7);
        gameCanvas.addAutoHintInGame(s1);
    }

    public static void doGET_DEL_MONSTER_HINT_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.gotoHint(s1);
    }

    public static void sendPUT_ON_TECBOOK_OL(int shenxianID, int itemIndex) {
        int msgid = 664;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(itemIndex);
        sendEnd(1, null);
    }

    public static void doPUT_ON_TECBOOK_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
        robotol_init.keyPressed2(-7);
    }

    public static void sendPUT_OFF_TECBOOK_OL(int shenxianID, int tecID) {
        int msgid = 665;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        sendEnd(1, null);
    }

    public static void sendGET_TECBOOK_INFOLIST_OL(int shenxianID, int tecID) {
        int msgid = 666;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        sendEnd(1, null);
    }

    static void doGET_TEN_FIGHT_AWARD_OL(NET_DATA net) {
        robotol_init.goBack();
        arenaManage.getPresent = (byte) 2;
    }

    public static void doGET_TECBOOK_INFOLIST_OL(NET_DATA net) {
        // All fields are read in order before any UI state changes: three ints, two strings, then
        // a 2D int array.
        int currentLevel = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int currentTecExp = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int nextTecExp = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        String currentIntro = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        String nextIntro = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        int[][] expArray = read2DArray(net);
        robotol_init.goBack();
        otherUiModule.tecCurrentLevel = currentLevel;
        otherUiModule.tecCurrentExp = currentTecExp;
        otherUiModule.tecNextExp = nextTecExp;
        otherUiModule.currentTecIntroArray = null;
        otherUiModule.nextTecIntroArray = null;
        int h = GameFont.getHeight();
        // Both intro texts are wrapped to a width of 66 at the current font height.
        int clipWidth = 66;
        otherUiModule.currentTecIntroArray = Tool.breakLongString(currentIntro, clipWidth, h, null, null, null);
        otherUiModule.nextTecIntroArray = Tool.breakLongString(nextIntro, clipWidth, h, null, null, null);
        otherUiModule.tecExpArray = expArray;
        otherUiModule.isW = (byte) 4;
        otherUiModule.tecBookVec = T_Vector.vec_create();
        // Only items of type 39 become tec book candidates, or type 46 when currentState is 400.
        int itemType = 39;
        if (robotol_init.currentState == 400) {
            itemType = 46;
        }
        // Every item vector is scanned and matching items are collected into a freshly created
        // tecBookVec.
        int ec = Tool.getArrayCount(gameCanvas.itemVectors, 0);
        for (int i = 0; i < ec; i++) {
            T_Vector itemVec = gameCanvas.itemVectors[i];
            int ss = T_Vector.vec_getSize(itemVec);
            for (int j = 0; j < ss; j++) {
                ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, j);
                if (ITEM.getItemType(it.itemID) == itemType) {
                    T_Vector.vec_addElement(otherUiModule.tecBookVec, it);
                }
            }
        }
        // saveRoll2 runs before the scroll offsets below are zeroed.
        otherUiModule.saveRoll2();
        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;
        // One selection byte per candidate book, so tecSel stays the same length as tecBookVec.
        otherUiModule.tecSel = new byte[otherUiModule.tecBookVec.size()];
        // An empty list is started here; sendADD_TECBOOK_EXP_OL later sends whatever it holds.
        otherUiModule.addTecBookVec = new Vector<>();
    }

    public static void sendADD_TECBOOK_EXP_OL(int shenxianID, int tecID) {
        int msgid = 668;
        sendGen(msgid);
        writeDataHead(msgid, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
        gameCanvas.writeInt32(shenxianID);
        gameCanvas.writeInt32(tecID);
        // The payload is a one-byte count followed by each chosen item's index as int32.
        byte count = (byte) otherUiModule.addTecBookVec.size();
        gameCanvas.writeInt8(count);
        System.out.println("count = " + ((int) count));
        for (int i = 0; i < count; i++) {
            ITEM item = (ITEM) otherUiModule.addTecBookVec.elementAt(i);
            gameCanvas.writeInt32(item.index);
        }
        sendEnd(1, null);
    }

    public static void doADD_TECBOOK_EXP_OL(NET_DATA net) {
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
        // After the hint, the info list is asked for again for currentShenXian and currentTec, so
        // doGET_TECBOOK_INFOLIST_OL rebuilds the screen with new values.
        robotol_init.saveOldState();
        sendGET_TECBOOK_INFOLIST_OL(otherUiModule.currentShenXian.indexID, otherUiModule.currentTec.tecID);
    }

    public static void doGET_ARENA_LIST_INFO_OL(NET_DATA net) {
        // The first byte becomes getPresent, the same field doGET_TEN_FIGHT_AWARD_OL sets to 2.
        byte rt = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        byte needFightCount = Tool.readInt8(genData.saveData, genData.pindex, net.len);
        arenaManage.needFightCount = (byte) needFightCount;
        arenaManage.getPresent = rt;
        String nextTime = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.nextGetTime = nextTime;
        int curWeiwang = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.getWeiwang = curWeiwang;
        int curOneDayTime = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.oneDayArenaCount = curOneDayTime;
        String myName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.myName = myName;
        int liansheng = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        int maxShenwang = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.liansheng = liansheng;
        arenaManage.weiwang = maxShenwang;
        int myRank = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        String rankTxt = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        arenaManage.myRank = myRank;
        arenaManage.myRankStr = rankTxt;
        // A player count below 0 or above net.len is treated as 0, so no entries are read, but the
        // trailing wait value is still read.
        int st = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        if (st < 0 || st > net.len) {
            st = 0;
        }
        arenaPlayerBin[] binarry = new arenaPlayerBin[st];
        for (int i = 0; i < st; i++) {
            int rank = Tool.readInt32(genData.saveData, genData.pindex, net.len);
            arenaPlayerBin bin = new arenaPlayerBin();
            bin.rank = rank;
            // A myRank of -1 marks every entry as front; otherwise, with myRank 5, rank 3 is front
            // and rank 7 is not.
            if (myRank == -1) {
                bin.isFrontRank = true;
            } else if (rank < myRank) {
                bin.isFrontRank = true;
            } else {
                bin.isFrontRank = false;
            }
            binarry[i] = bin;
            // Only when this flag byte is 1 do the seven player fields follow; otherwise the entry
            // keeps only its rank and front flag.
            byte cc = Tool.readInt8(genData.saveData, genData.pindex, net.len);
            if (cc == 1) {
                int userID = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                int playerID = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                byte isMine = Tool.readInt8(genData.saveData, genData.pindex, net.len);
                String playerName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                String modleStr = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                int ll = Tool.readInt32(genData.saveData, genData.pindex, net.len);
                String menpaiName = Tool.readUTF(genData.saveData, genData.pindex, net.len);
                bin.userID = userID;
                bin.playerID = playerID;
                bin.isMine = isMine == 1;
                bin.playerName = playerName;
                bin.modleIDStr = modleStr;
                bin.playerLevel = ll;
                bin.menpaiName = menpaiName;
            }
        }
        // The last int32 follows all entries and is read whether or not any entries were present.
        int wwwait = Tool.readInt32(genData.saveData, genData.pindex, net.len);
        arenaManage.weiwangWaitMin = wwwait;
        robotol_init.goBack();
        arenaManage.gotoSHOW_ARENA_STATE(binarry);
    }

    public static void doOPEN_MONSTER_TECBOOK_OL(NET_DATA net) {
        // goBack runs before the text is read, unlike the handlers that read first.
        robotol_init.goBack();
        String s1 = Tool.readUTF(genData.saveData, genData.pindex, net.len);
        gameCanvas.addAutoHintInGame(s1);
    }
}
