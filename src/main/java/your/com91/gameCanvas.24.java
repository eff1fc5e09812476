package your.com91;
import java.util.Vector;

// 游戏界面模块
// *********************** 游戏内容 *********************************
public class gameCanvas {
    static T_Vector allDelMapRole;
    static T_Vector allDelRoll;
    static T_Vector allMonsterVec;
    static T_Vector allReadyDelBox;
    static ANI_MAP aniFightUI;
    static ANI_MAP aniFuLiUI;
    static GAMEEVENT currentEvent;
    static int daTiTime;
    static FIGHT_BIN enemyFightBin;
    static Image imgAnswer;
    static Image imgAnswerNum;
    static Image imgExp;
    static Image imgWaitBack;
    static Image imgWaitPoint;
    static Image img_mapPoint;
    static T_Vector[] itemVectors;
    static NET_NPC_NORMAL netNpcNomalInfo;
    static int off_dtTime;
    static FIGHT_BIN ourFightBin;
    static T_Vector ourTempMonster;
    static T_Vector shenXianMonsterVec;
    /**
     * 主角 *
     */
    static BASEOBJ mainMan;
    static byte moveSpeed;
    static short attackWaitFrame;
    /**
     * 动画 *
     */
    static ANI_MAP anibattleAni = null;
    static Image imgManExpAdd = null;
    static Image imgPetExpAdd = null;
    static Image imgExpAddNum = null;
    static ANI_MAP xunluoAni = null;
    static boolean needNormalRe = false;
    static Vector itemUseBoxVec = new Vector<>();
    static byte inAttackNeedBack = 0;
    static String myLianmengName = null;
    static MAPMAN_ANI_OBJ[] mapManAniObjArray = null;
    static MAPMAN_ANI_OBJ[] monsterAniObjArray = null;
    static int[] autoIDArray = null;
    static T_Vector taskVec = null;
    static Image chenghaoImg = null;
    static int Player_Chice = 0;
    static int myAttackCount = 0;
    static Image imgFastIcon = null;
    static Image imgCheng = null;
    static MONSTER firstSelM = null;
    static String[] menuStr = null;
    static Image imgText2 = null;
    static Image imgText4 = null;
    static Image imgSmallDownArrow = null;
    static Image imgSmallUpArrow = null;
    static ANI_MAP hintAni = null;
    static Image imgShine = null;
    static Image imgNumber = null;
    static Image imgBox = null;
    static Image imgKeyPressed = null;
    static Image imgFuhao = null;
    static int cs = 0;
    static T_Vector myRealMonsterVec = null;
    static int startY = 0;
    static T_Vector eventAreaVector = null;
    static String allDelEventStr = null;
    static T_Vector mapPointPosVec = null;
    static Map map = new Map();
    static T_Vector checkCanFinishTaskVec = null;
    static byte isInBigMap = 0;
    static T_Vector bigEventHintStr = null;
    static Vector aniPlayerBinVec = new Vector<>();
    static T_Vector sysRollStrVec = new T_Vector();
    static byte isBigMapMenu = 0;
    static byte isRelease = 0;
    static byte isFighting = 0;
    static Vector npcMoveBinVec = new Vector<>();
    static Vector showNpcActBinVec = new Vector<>();

    // 检测移动
    static void goRIGHT() {
        // This is passed to addPositionRobot as the facing of the recorded position.
        byte direction = 1;
        isBackEvent = false;
        attackWaitFrame++;
        NPC.setDirection(mainMan, 1);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        int temp = map.ckManMove(1, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        // ckManMove returning 99 means no movement at all. Zero means the way is clear. Any other
        // value tries the two tile-aligned slides below.
        if (temp != 99) {
            if (temp != 0) {
                ANI_MAP ani = getMapManAni(mainMan);
                RECT2 r = ANI_MAP.getCollision(ani, mainMan.actionID, mainMan.frameID);
                // The collision box's top edge is snapped to the start of its tile row and only
                // that position is tested. For example, with tile height 16, currentY 37 and
                // r.startY 4, (41 / 16) * 16 - 4 = 28. The man's own Y is not set to this value.
                if (map.ckManMove(1, moveSpeed, mainMan.currentX, (mainMan.currentY + r.startY) / map.getTileHeight() * map.getTileHeight() - r.startY, mainMan) == 0) {
                    // 可以移动
                    int _oX = map.lxsmap.currentX;
                    int _oY = map.lxsmap.currentY;
                    map.move(0, moveSpeed);
                    // The man's coordinates follow the distance the map view scrolled, so they
                    // must be read after map.move. The old view position is captured first for
                    // that reason.
                    mainMan.currentX += _oX - map.lxsmap.currentX;
                    mainMan.currentY -= _oY - map.lxsmap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, direction);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(1, moveSpeed, mainMan.currentX, (mainMan.currentY + r.startY + r.height) / map.getTileHeight() * map.getTileHeight() - r.startY, mainMan) == 0) {
                    // 可以移动
                    int _oX = map.lxsmap.currentX;
                    int _oY = map.lxsmap.currentY;
                    map.move(1, moveSpeed);
                    mainMan.currentX += _oX - map.lxsmap.currentX;
                    mainMan.currentY += map.lxsmap.currentY - _oY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, direction);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            } else {
                // 可以移动
                int _oX = map.lxsmap.currentX;
                int _oY = map.lxsmap.currentY;
                map.move(3, moveSpeed);
                mainMan.currentX += map.lxsmap.currentX - _oX;
                mainMan.currentY += map.lxsmap.currentY - _oY;
                // Followers either record this step as a new robot position or have the team list
                // refreshed. Every branch that moves does one or the other.
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, direction);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            }
        }
    }

    static byte flashFrame;

    static void updateFlashScreen() {
        // flashFrame counts down once per call. The screen ends once it goes below zero.
        flashFrame--;
        if (flashFrame < 0) {
            // A running event is closed and the next queued event starts. With no event, the game
            // returns to the saved state.
            if (currentEvent != null) {
                setEventEnd(currentEvent);
                updateNextEventVec();
            } else {
                // 激发后的闪屏返回游戏界面.
                robotol_init.goBack();
            }
        }
    }

    static void drawFlashScreen() {
        // Picking black or white at random on each draw makes the screen flicker.
        int t = Tool.getRandom(2);
        if (t == 0) {
            Tool.mrc_clearScreen(0, 0, 0);
        } else {
            Tool.mrc_clearScreen(255, 255, 255);
        }
    }

    static String getName(BASEOBJ obj) {
        String str = obj.npcName;
        // A null or empty name is returned unchanged.
        if (Tool.isStrNull(str)) {
            return str;
        }
        // The placeholder "自己" stands for the player and is replaced with the real main
        // character's name.
        if (str.equals("自己")) {
            str = teamManage.getRealMainMan().name;
        }
        return str;
    }

    static void gotoGCMainMenu(int j) {
        T_Vector vec = T_Vector.vec_create();
        isBigMapMenu = (byte) j;
        // State 64 is not saved as the state to return to.
        if (robotol_init.currentState != 64) {
            robotol_init.saveOldState();
        }
        // The order here sets the menu index. The last character of each label is its key hint.
        T_Vector.vec_addElement(vec, strDo.StrAddStr("人物1", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("机甲2", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("辅助3", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("背包4", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("任务5", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("社交6", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("地图7", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("联盟8", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("交易9", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("商城*", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("排行0", ""));
        T_Vector.vec_addElement(vec, strDo.StrAddStr("系统#", ""));
        int size = T_Vector.vec_getSize(vec);
        if (menuStr != null) {
            menuStr = null;
        }
        // The array is rebuilt on every call, so its length always matches the entries added
        // above.
        menuStr = new String[size];
        for (int i = 0; i < size; i++) {
            menuStr[i] = (String) T_Vector.vec_elementAt(vec, i);
        }
        T_Vector.vec_removeAllElements(vec);
        robotol_init.currentState = 33;
        // The cursor starts back on the first entry.
        cs = 0;
    }

    static boolean isStudy;
    static boolean isBackEvent;

    static byte isSelBackMonster = 0;
    static int selBackMonsterState = 0;
    static int selBackMonsterID = -1;
    static String selBackMonsterName = null;
    static int selBackMonsterIndex = -1;
    static T_Vector tempMonsterVec = null;

    static void gotoSelBackMonster(int s) {
        // The menu is set up first, and then the back-selection flags are applied on top. -1 means
        // nothing is selected yet.
        gotoMonsterSelectMainMenu();
        isSelBackMonster = 1;
        selBackMonsterState = s;
        selBackMonsterID = -1;
        selBackMonsterIndex = -1;
    }

    static void setMonsterCanAttack() {
        int currentCount = 0;
        int size = T_Vector.vec_getSize(allMonsterVec);
        // Every flag is cleared first, so monsters marked by an earlier call do not stay
        // selectable.
        for (int i = 0; i < size; i++) {
            MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
            m.isCanSelAttack = 0;
        }
        // Marks the first myAttackCount monsters that isCanChange accepts and skips the rest. The
        // i-- keeps a skipped monster from using up a slot. For example, with a count of 2 and [A
        // rejected, B, C, D], B and C are marked. The loop stops early at the end of the list.
        for (int i = 0; i < myAttackCount; i++) {
            if (currentCount >= size) {
                break;
            }
            MONSTER temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, currentCount);
            if (isCanChange(temp) == 0) {
                i--;
                currentCount++;
                continue;
            }
            temp.isCanSelAttack = 1;
            currentCount++;
        }
    }

    static void gotoMonsterSelectMainMenu() {
        Player_Chice = 0;
        firstSelM = null;
        T_Vector mainMonsterVec = new T_Vector();
        int size = T_Vector.vec_getSize(allMonsterVec);
        for (int i = 0; i < size; i++) {
            MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
            MONSTERATT att = getMonsterAtt(m.monsterID);
            if (att.isPet == 0) {
                T_Vector.vec_addElement(mainMonsterVec, m);
            }
        }
        // The full list is kept in tempMonsterVec while allMonsterVec holds only non-pet monsters.
        // Anything that reads allMonsterVec during this menu sees the filtered list.
        tempMonsterVec = allMonsterVec;
        allMonsterVec = mainMonsterVec;
        // This must run after the swap so that only non-pet monsters get marked.
        setMonsterCanAttack();
        // The previous state is saved only when no event is running.
        if (currentEvent == null) {
            robotol_init.saveOldState();
        }
        cs = 0;
        robotol_init.currentState = 41;
    }

    static int SellMyMeche;

    // 进入自己的飞机舰船商店.
    static void gotoOwnerMonsterShopState() {
        firstSelM = null;
        robotol_init.saveOldState();
        cs = 0;
        SellMyMeche = 0;
        netNpcNomalInfo = null;

        robotol_init.currentState = 223;
    }

    // 释放物品
    static void releaseItemVec(T_Vector v) {
        // Only the vector's contents are removed. The vector itself stays usable.
        int s2 = T_Vector.vec_getSize(v);

        for (int k = 0; k < s2; k++) {
            ITEM it = (ITEM) T_Vector.vec_elementAt(v, k);
        }
        T_Vector.vec_removeAllElements(v);
    }

    public static Image img_gjIcon;
    static Image imgfight_xiaoxi;
    static byte[] bagCountsArray;
    static Image imgCancle;
    static Image imgConfirm;
    static Image imgRoll_jt_down;
    static Image imgRoll_jt_up;
    static Image imgRoll_line;
    static Image imgRoll_bz;
    static ANI_MAP ani_itemUseBox;
    static Image imgItem;
    static ANI_MAP ani_xiaokuang_sel;
    static ANI_MAP ani_roll_line;
    static ANI_MAP ani_select_luang;

    // 释放游戏数据
    static void releaseGameCanvas() {
        T_Vector.vec_removeAllElements(shenXianMonsterVec);
        itemUseBoxVec.removeAllElements();
        isStudy = false;
        initShowBaseObjArray();
        needNormalRe = false;
        musicManage.stopMusic();
        aniPlayerBinVec.removeAllElements();
        npcMoveBinVec.removeAllElements();
        showNpcActBinVec.removeAllElements();
        T_Vector.vec_removeAllElements(sysRollStrVec);
        T_Vector.vec_removeAllElements(genData.receiveDataVec);
        T_Vector.vec_removeAllElements(genData.sendDataVec);
        timeCountDownManage.releaseTimeCountDown();
        xunluoAni = null;
        anibattleAni = null;
        netDeal.askManualHintDataVec.removeAllElements();
        off_dtTime = 0;
        daTiTime = 0;
        inAttackNeedBack = 0;
        // isRelease stays 1 while teardown runs and is set back to 0 near the end.
        isRelease = 1;
        robotol_init.isInGame = 0;
        // An active fight is closed before the scene, map and monster data it uses are released.
        if (isFighting == 1) {
            exitAttackScreen1();
        }
        goBackAll(20);
        myLianmengName = null;
        releaseAutoHintInGame();
        chatModule.releaseChatVecArray((byte) 1);
        if (chenghaoImg != null) {
            Tool.ReleaseS(chenghaoImg);
            chenghaoImg = null;
        }
        imgManExpAdd = null;
        imgPetExpAdd = null;
        mainMan = null;
        imgExpAddNum = null;
        releaseGEZI_TASK_STATE();
        if (autoIDArray != null) {
            autoIDArray = null;
        }
        shopScreen.bagItemArray = null;
        if (checkCanFinishTaskVec != null) {
            T_Vector.vec_removeAllElements(checkCanFinishTaskVec);
            checkCanFinishTaskVec = null;
        }
        if (otherUiModule.marryName != null) {
            otherUiModule.marryName = null;
        }
        selBackMonsterName = null;
        myRealMonsterVec = null;
        releaseMonsterIcon();
        bagCountsArray = null;
        // The size is read before allMonsterVec is emptied further down.
        int size = T_Vector.vec_getSize(allMonsterVec);
        // 释放战斗
        exitAttackScreen1();
        ourFightBin = null;
        enemyFightBin = null;
        releaseAllPath();
        genData.isCanSending = 1;
        if (isInBigMap == 1) {
            bigWorldMap.exitWorldBigMap();
        }
        releaseUngetTaskArray();
        Tool.releaseVectorNoNULL(bigEventHintStr);
        for (int i = 0; i < size; i++) {
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
        }
        MONSTER.releaseAllMonsterAni();
        releaseMap(1);
        releaseNPC();
        // Monsters are removed from the list only after their animations have been released.
        T_Vector.vec_removeAllElements(allMonsterVec);
        size = T_Vector.vec_getSize(ourTempMonster);
        for (int i = 0; i < size; i++) {
            MONSTER monster = (MONSTER) T_Vector.vec_elementAt(ourTempMonster, i);
        }
        T_Vector.vec_removeAllElements(ourTempMonster);
        img_mapPoint = Tool.ReleaseS(img_mapPoint);
        size = Tool.getArrayCount(itemVectors, 0);
        for (int i = 0; i < size; i++) {
            T_Vector v = itemVectors[i];
            releaseItemVec(v);
        }
        imgWaitPoint = null;
        imgWaitBack = null;
        releaseSceneData(true, true);
        releaseMap(1);
        teamManage.oldMainMan = null;
        mainMan = null;
        imgAnswer = null;
        imgAnswerNum = null;
        allDelEventStr = null;
        eventAreaVector = null;
        mapPointPosVec = null;

        allDelRoll = null;
        allDelMapRole = null;
        Tool.ReleaseS(imgCheng);
        imgCheng = null;
        taskVec = null;
        allReadyDelBox = null;
        hintAni = null;
        imgShine = Tool.ReleaseS(imgShine);
        imgFastIcon = Tool.ReleaseS(imgFastIcon);
        imgText2 = Tool.ReleaseS(imgText2);
        imgText3 = Tool.ReleaseS(imgText3);
        imgText4 = Tool.ReleaseS(imgText4);
        imgBox = Tool.ReleaseS(imgBox);
        imgKeyPressed = Tool.ReleaseS(imgKeyPressed);
        imgItemFrame = Tool.ReleaseS(imgItemFrame);
        aniWeaponIcon = null;
        imgExp = Tool.ReleaseS(imgExp);
        imgSmallDownArrow = Tool.ReleaseS(imgSmallDownArrow);
        imgSmallUpArrow = Tool.ReleaseS(imgSmallUpArrow);
        imgFuhao = Tool.ReleaseS(imgFuhao);
        aniWeaponIcon = null;
        imgHead = Tool.ReleaseS(imgHead);
        imgNumber = Tool.ReleaseS(imgNumber);

        ITEM.releaseAllWeapon();
        exitAttackScreen1();


        netDeal.releaseAllNetData();

        T_Vector.vec_removeAllElements(genData.allChat);
        releaseAllMapManAniObj((byte) 1);
        releaseAllMapManAniObj((byte) 0);
        modleDo.releaseAllModleImage();


        isRelease = 0;

        // The screen height goes back to its original value, which is also the base for the page
        // counts below.
        robotol_init.reflushHeigt = robotol_init.originalHeight;
        robotol_init.reSetScreenHeight(robotol_init.originalHeight);
        NewMainMenu.zhuceState = 0;

        GONGHUI.releaseGonghui();
        mapManAniObjArray = null;
        monsterAniObjArray = null;
        ANI_MAP.release(aniFightUI);
        aniFightUI = null;
        aniFuLiUI = null;
        imgfight_xiaoxi = null;
        img_gjIcon = null;
        for (int i = 0; i < robotol_init.item_count.length; i++) {
            robotol_init.item_count[i] = null;
        }
        imgSmallWindow = null;
        robotol_init.wy_small_kuang = null;
        imgCancle = null;
        imgConfirm = null;
        imgRoll_jt_up = null;
        imgRoll_jt_down = null;
        imgRoll_line = null;
        imgRoll_bz = null;
        ANI_MAP.release(ani_itemUseBox);
        ani_itemUseBox = null;
        imgItem = null;
        ani_xiaokuang_sel = null;
        ani_roll_line = null;
        ani_select_luang = null;

        // 回收一下内存
        System.gc();
    }

    /**
     * 把一个vec变成一个FRIEND_OBJ_NET_NPC数组.
     */
    static FRIEND_OBJ_NET_NPC[] getVecToArray(T_Vector vec) {
        int size = T_Vector.vec_getSize(vec);
        // An empty vector gives a zero-length array. Every element is cast to FRIEND_OBJ_NET_NPC.
        FRIEND_OBJ_NET_NPC[] a = new FRIEND_OBJ_NET_NPC[size];
        for (int i = 0; i < size; i++) {
            FRIEND_OBJ_NET_NPC aaa = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i);
            a[i] = aaa;
        }
        return a;
    }
    static ANI_MAP aniWeaponIcon = null;
    static Image imgSmallWindow;
    static Image imgItemFrame = null;
    static Image imgText3 = null;
    static Image imgHead = null;

    // 执行退出gc 之后的操作.
    static void doExitGcMainMenu2() {
        // Clearing menuStr first makes gotoGCMainMenu build the menu again with the last saved
        // isBigMapMenu value.
        menuStr = null;
        gotoGCMainMenu(isBigMapMenu);
    }

    // 除第一个成员外, 队员是否全是机器人.
    static byte isAllFootMen(T_Vector teamMember) {
        int size = T_Vector.vec_getSize(teamMember);
        // Index 0, the leader, is skipped. A team of zero or one members returns 1.
        for (int i = 1; i < size; i++) {
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(teamMember, i);
            if (np.isRobot == 0) {
                return 0;
            }
        }
        return 1;
    }

    static int getITEMTAOBAOOnePageCount() {
        // The item pages use the same row count as the monster pages.
        int count = getMONSTERTAOBAOOnePageCount();
        return count;
    }

    // 按屏幕高度计算一页显示的条数.
    static int getMONSTERTAOBAOOnePageCount() {
        // 125 pixels are reserved and each row takes 25. For example, a height of 320 gives 195 /
        // 25 = 7 rows. A height below 150 gives zero rows, or a negative count below 125.
        int count = (robotol_init.originalHeight - 125) / 25;
        return count;
    }
}
