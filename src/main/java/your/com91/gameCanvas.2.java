package your.com91;
import java.util.Vector;

/**
 * All game state lives in static fields, so there is one copy per class loader and no instance is
 * ever needed. init() resets only some of these fields. Any field it does not touch keeps its
 * value from the previous session until other code changes it.
 */
public class gameCanvas {
    static T_Vector allDelMapRole;
    static GAMEEVENT currentEvent;
    static T_Vector currentEventVec;
    static T_Vector doingEventVec;
    static byte gameTime;
    static Image img_mapPoint;
    static byte isBlackScreen;
    static byte isFly;
    static byte isHaveGonghui;
    static byte isKey;
    static byte isNpcFight;
    static T_Vector jobVec;
    static short mapPointHeight;
    static short mapPointWidth;
    static GONGHUI myGonghui;
    static BASEOBJ[] npcArray;
    static T_Vector ourTempMonster;
    static byte isFlyStopNpc = 0;
    static byte isFlyTarget = 0;
    static Image imgBoyGirl = null;
    static byte isMyMonsterAttribute = 1;
    static MONSTER allEquipMonster = null;
    static int[][] allUnEquipArray = null;
    static int[][] allEquipArray = null;
    static byte isHaveTips = 0;
    static byte isInTeamHint = 0;
    static int costMoney = 0;
    static byte isLeitaiIntro = 0;
    static byte isHaveNewTask = 0;
    static byte isHaveNewMessage = 0;
    static long tipsTime = 0;
    static byte pkPutOkHint = 0;
    static String needHintOnNormal = null;
    static String[] chenghaoArray = null;
    static BASEOBJ currentDoBaseObj2 = null;
    static byte isLoseHint = 0;
    static int kuangOneValue = 2;
    static int kuangOnePrice = 100;
    static int bigMapID = -1;
    static int[] targetPlaceID = null;
    static int[][] targetPosition = null;
    static byte isInRemove = 0;
    static int chenghaoLevel = 0;
    static Image imageIcon1 = null;
    static byte isBigHint = 0;
    static int chatBottomHeight = 0;
    static byte isInMailList = 0;
    static int editID = 0;
    static short catchFrame = 0;
    static byte isSuccessful = 0;
    static byte isPayScreen = 0;
    static int touchRate = 0;
    static byte isNetNpcHint = 0;
    static Image imgSmallIcon = null;
    static Image imgFire = null;
    static ANI_MAP bloodAni = null;
    static FRIEND_OBJ_NET_NPC currentNetNpc = null;
    static byte isBuyLevel = 0;
    static byte isNetNpcOpen = 1;
    static byte isNetNpcNameOpen = 1;
    static byte gameOverRobotOl = 0;
    static byte firstAttack = 0;
    static byte mieFrame = 0;
    static String gameName = null;
    static short attackFrame = 0;
    static byte isHintConvet = 0;
    static String taskIntro = null;
    static ANI_MAP myEffectAni = null;
    static byte isExpDouble = 0;
    static byte isBlack = 0;
    static T_Vector needUPloadMonsterVec = null;
    static byte needAliveHint = 0;
    static String[] selectStrArray = null;
    static int selected = 0;
    static short attackBgXUp = 0;
    static int targetSel = 0;
    static String[] changeMonsterHintArray = null;
    static short targetSelType = 0;
    static short attackBgXDown = 0;
    static byte isBomb = 0;
    static short boHeight = 0;
    static short gotoAttackFrame = 0;
    static short aW = (short) 100;
    static short attackWait = (short) 15;
    static byte isMoneyDouble = 1;
    static short attackSelectX = 0;
    static int currentAttackSel = 0;
    static MONSTER ourMonster = null;
    static MONSTER enemyMonster = null;
    static byte isAttackMenuStr = 0;
    static MONSTER firstSelM = null;
    static MONSTER secondSelM = null;
    static MONSTER tempMonster = null;
    static short isCanAttackSel = 1;
    static byte isAttack = 0;
    static String[] menuStr2 = null;
    static String[] menuStr222 = null;
    static ANI_MAP shanAni = null;
    static Image imgBall = null;
    static Image imgE = null;
    static Image imgWodi = null;
    static Image imgStar = null;
    static ANI_MAP beAttackAni = null;
    static String[] strArray2 = null;
    static String[] menuStr = null;
    static int cs2 = 0;
    /**
     * Created when the class loads and never touched by init, so its contents carry over across
     * sessions.
     */
    static T_Vector bagTowVec = new T_Vector();
    static Image imgText2 = null;
    static Image imgText3 = null;
    static Image imgText4 = null;
    static Image imgSmallDownArrow = null;
    static Image imgSmallUpArrow = null;
    static Image imgHead = null;
    static ANI_MAP hintAni = null;
    static Image imgShine = null;
    static Image imgNumber = null;
    static Image imgBox = null;
    static Image imgKeyPressed = null;
    static Image imgFuhao = null;
    static Image imgEmotion = null;
    static ANI_MAP aniWeaponIcon = null;
    static Image imgItemFrame = null;
    static Image imgNPCbox = null;
    static Image imgNPCboxIcon = null;
    static short bottomHeight = 0;
    static byte isOk = 0;
    static byte isOk2 = 0;
    static byte needR = (byte) 0;
    static byte isHaveRegGame = 0;
    static long money = 0L;
    static int[] stage = new int[3];
    static short currentPlace = 0;
    static int isMovieing = 0;
    static Image taskFightImg = null;
    static ITEM attackingItem = null;
    /**
     * 0xffffff is white when read as 0xRRGGBB.
     */
    static int strColor = 0xffffff;
    static int currentAutoHintFrame = 0;
    static T_Vector hintStrVec = null;
    static String hintStr = null;
    static String speekHintStr = null;
    static int hintOldState = -1;
    static short skyRed = -1;
    static short skyGreen = -1;
    static short skyBlue = -1;
    static byte nback = 0;
    static int currentMapType = 0;
    static int currentMapElementType = -1;
    static String[] hintStrArray = null;
    static T_Vector hintStrInGameVec = null;
    static String hintInGameStr = null;
    static byte isAutoHintInGame = 0;
    static String[] hintStrInGameArray = null;
    static int hintStrInGameFrame = 999;
    static int isQuake = 0;
    static int quakeX = 0, quakeY = 0;
    static int cs = 0;
    static T_Vector openPlace = null;
    static int updateFrame = 0;
    static T_Vector myRealMonsterVec = null;
    static int startX = 0;
    static int startY = 0;
    static int endX = 0;
    static int endY = 0;
    static int currentFocusFrame = 0;
    static int perFocusFrame = 6;
    static int oldXPix = 0;
    static int oldYPix = 0;
    static int movieFrame = 0;
    static String txtRollTxt = null;
    static short currentHeadX = 0;
    static String[] txtArray = null;
    static int currentTxtSelected = 0;
    static int waitFrame = 0;
    static String currentSceneName = null;
    static byte noAttack = 0;
    static byte isShadowScreen = 0;
    static T_Vector eventAreaVector = null;
    static String allDelEventStr = null;
    static T_Vector mapPointPosVec = null;
    /**
     * Map here is a class of this package, because only java.util.Vector is imported.
     * java.util.Map is an interface and could not be built with new.
     */
    static Map map = new Map();
    /**
     * A diamond on a raw Vector declaration infers Vector<Object>, so elements come back as Object
     * and must be cast when read.
     */
    static Vector hintEffectIDVec = new Vector<>();
    static byte isAutoPress = 0;
    static SHOW_PLAYER_OBJ mainManShowPlayer = null;
    static byte isNeedBigHint = 0;
    static boolean inScenceChange = false;
    static byte isInitScene2 = 0;
    static byte isCanCkAutoMove = 0;
    static byte isCanKeyPressed = 0;
    static byte isNeedHint = 0;
    static byte isAllRepair = 0;
    static int allRepairPrice = 0;
    static byte isOneRepair = 0;
    static int oneRepairPrice = 0;
    static byte isAskPay = 0;
    static int askPayType = 0;
    static int askPayValue = 0;
    static int askPayID = 0;
    static byte needGoEvent = 0;
    static int bufferOffHeight = 0;
    static byte[] infoHintArray = null;
    static boolean isBigMap = false;
    static int currentTipsArraySel = 0;
    static int tipsStrArraySel = 0;
    static String[] tipsStrArray = null;
    static int[][] movePath = null;
    static int[] bigWorldPath = null;
    static int currentBigWorldPath = 0;
    static int[] varMapPath = null;
    static int currentVarMapPath = 0;
    static int[] destVarMapPath = null;
    static int currentDestVarMapPath = 0;
    static byte isLast = 0;
    static byte isInSelRect = 0;
    static int selectBackState = -1;
    static int taskTypeSel = 0;
    static UNGET_TASK_INFO[] ungetTaskArray = null;
    static MONSTER bestMonster = null;
    static int npn_state = 0;
    static MAPMANOBJ selectScreenMapmanObj = null;
    public static Image nowImg = null;
    static byte isNeedRe = 0;
    static byte isInStudy = 0;
    static T_Vector checkCanFinishTaskVec = null;
    static byte isAllReadyIn = 0;
    static int netAliveTime = 0;
    static byte needCkAlive = 1;
    static String goodIntro = null;
    static String goodTitle = null;
    static int fujianSel = 0;
    static String taskDetailIntro = null;
    static String startNpcName = null;
    static String stopNpcName = null;
    static String awardStr = null;
    static String[] awardStrArray = null;
    static String taskName = null;
    static String taskPlaceName = null;
    static String taskTarget = null;
    static int stopNpcMapID = -1;
    static int stopNpcX = -1;
    static int stopNpcY = -1;
    static int stopNpcDirection = -1;
    static int stopNpcPrice = 0;
    static String chenghaoName = null;
    static String touxianName = null;
    static String stopNpcGoName = null;
    static int targetMapID = -1;
    static int targetX = -1;
    static int targetY = -1;
    static int targetDirection = -1;
    static int targetPrice = 0;
    static boolean targetNeedGuaji = false;
    static String targetGoName = null;
    static int nowItemCount = 0;
    static int haveMonsterIDCount = 0;
    static String selAwardStr = null;
    static GOOD_INFO[] goodList = null;
    static int currentTaskIndexSel = 0;
    static UNGET_TASK_INFO ungetTaskInfo = null;
    static byte freeName = 0;
    static byte needRtAll = 0;
    static int digOldTime = 0;
    static int maxDigTime = 20;
    static int currentDigTime = 0;
    static byte isTimeCount = 0;
    static byte isDoEquipAllItem = 0;
    static byte isManualDel = 0;
    static byte isInBigMap = 0;
    static byte isHaveSave = 0;
    static byte isAutoMove = 0;
    static BASEOBJ eventPressOBJ = null;
    static byte needHintExpCK = 0;
    static int isHintBigFrame = 0;
    static int hintBackState = -1;
    static byte needGotoSC = 0;
    static int maxAutoHintFrame = 0;
    static byte isUpdateItemUseHint = 0;
    static boolean isLastDrawNormalState = false;
    static int[] areaArray = new int[4];
    static Vector studyPointVec = null;
    static T_Vector nowDowVec = null;
    static byte isBigEvent = 0;
    static byte nowDowVecNeedRelease = 1;
    static GAMEEVENT currentEvent2 = null;
    static int getTaskID = -1;
    static int allAliveMonsterCount = 0;
    static T_Vector bigEventHintStr = null;
    static Vector aniPlayerBinVec = new Vector<>();
    static boolean isFreeBgWhenAniPlay = false;
    static MONSTER eventLoseMonster = null;
    static MONSTER eventMonster = null;
    static int mAttSel = 0;
    static int[] monsterIDArray = null;
    static boolean isDrawItemFastUseUi = true;
    static SELECTEVENT selTaskEvent = null;
    static T_Vector npcAttackMonsterVec = null;
    static DELEVENT doEnterEvent = null;
    static byte enterUiHint = 0;
    static int oState = -1;
    static byte isInMenu = 0;
    static byte isWorldShake = 0;
    static byte isEvent = 0;
    static int gameVecIndex = 0;
    /**
     * Also created when the class loads and not reset by init, so queued entries remain after a
     * new session starts.
     */
    static T_Vector sysRollStrVec = new T_Vector();
    static BASEOBJ[] tempObjArrayGloble = null;
    static byte isDrawMainMan = 0;
    static byte isBigMapMenu = 0;
    static byte isSelBackMonster = 0;
    static int selBackMonsterState = 0;
    static int selBackMonsterID = -1;
    static String selBackMonsterName = null;
    static int selBackMonsterIndex = -1;
    static T_Vector tempMonsterVec = null;
    static byte isRelease = 0;
    static byte isFlyShop = 0;
    static byte needSoftRight = 0;
    static byte isDH = 0;
    static int currentDoingBeID = -1;
    static byte itemSel = 0;
    static String[] itemCompairStrArray = null;
    static int itemCompairSel = 0;
    static byte isInitEnemy = 0;
    static byte isFighting = 0;
    static byte isPking = 0;
    static byte isLeitaiFight = 0;
    static byte isInTeam = 0;
    static byte isMaxLevelHint = 0;
    static byte pkOver = 1;
    static int normalFightOver = -1;
    static T_Vector waitForHintVec = null;
    static byte leitaiOver = 0;
    static boolean isSendExitAttackScreen = false;
    static int ssMusicType = -1;
    static int fightOverGoEvent = 0;
    static ANI_MAP npcAni = null;
    static int npnSel = 0;
    static int maxNpnCounts = 0;
    static ITEM currentViewItemDetail = null;
    static String[] viewItemDetailIntroArray = null;
    static int setPrice = 0;
    static byte isSellItemToOne = 0;
    static int canSelCount = 0;
    static T_Vector pmVec = null;
    static int pmSel = 0;
    static int optionSel = 0;
    static byte isMarray = 0;
    static byte isShitu = 0;
    static byte isIconHint = 0;
    static byte isAutoAttack = 0;
    static byte isPkKey = 0;
    static byte isTeamKey = 0;
    static byte isFriendKey = 0;
    static byte isMusic = 0;
    static byte isTopShow = 1;
    static int autoMoveState = 0;
    static byte isFindPath = 0;
    static boolean readyToGuaji = false;
    static int hintFinishTaskID = -1;
    static int guajiDir = -1;
    static int guajiFrame = 0;
    static boolean needRedrawFrontUi = false;
    static long currentSetCount = 1L;
    static int setCountState = 0;
    static MONSTER currentSelSellMonster = null;
    static String waitingStr = null;
    static int currentWaitTime = 0;
    static Image imgItemBg = null;
    static T_Vector nowJiandingVec = null;
    static ITEM jdItem = null;
    static int jdSel = 0;
    static TEC_PRICE[] tec_all = null;
    static TEC_PRICE[] tecPriceArray = null;
    static int tecMonsterIndex = 0;
    static int tecPriceSel = 0;
    static int tecShopPercent = 0;
    static int tecSelFrame = 0;
    static String[] selAwardArray = null;
    static String[] selIntroArray = null;
    static int[] selMonsterID = null;
    static int selAward = 0;
    static byte currentAwardSel = -1;
    static int currentAwardTaskID = -1;
    static FRIEND_OBJ_NET_NPC[] footMenArray = null;
    static int footMenLevel = 0;
    static int footMenSel = 0;
    static MAN_MONSTER_TEC_OBJ[] attackSelTecObjArray = null;
    static MAN_MONSTER_TEC_OBJ[] petSelTecObjArray = null;
    static int beEndID = -1;
    static int[][] geziArray = null;
    static String geziTaskName = null;
    static int geziFrameCount = 0;
    static byte isGeziControl = 1;
    static int fff = 0;
    static byte isGeziGotoAttack = 0;
    static String geziSrc = null;
    static int[][] geziPointArray = null;
    static int[][] tempGeziPointArray = null;
    static byte isExitGeziTaskRtMoney = 0;
    static byte isExitGeziTask = 0;
    static byte needUpdateGezi = 0;
    static int monsterTaobaoSel = 0;
    static SYMBLE_MONSTER[] symArray = null;
    static ITEM[] itemTaobaoArray = null;
    static MONSTER currentViewTaoBaoMonster = null;
    static TAOBAO_PARA_BIN currentParaBin = null;
    static MENU_BIN[] menuBinArray = null;
    static String[] taobaoMenuArray = null;
    static int taobaoMenuSel = 0;
    static byte isSecondMenu = 0;
    static String[] taobaoMenuArray2 = null;
    static int taobaoMenuSel2 = 0;
    static int taobaoMenuOffset = 0;
    static MENU_BIN[] searchMbArray = null;
    static MENU_BIN currentSearchMb = null;
    static String searchKeyText = null;
    static int searchMbSel = 0;
    static int helpSel = 0;
    static int sonHelpSel = 0;
    static int monsterJICHA = 0;
    static int tecOperateSel = 0;
    static String[] tecOperStrArray = null;
    static int tecOperateType = 0;
    static int tecOperateTecID = 0;
    static int tecOperateMonsterIndex = 0;
    static int currentSortLMPage = 0;
    static int maxSortLMPage = 0;
    /**
     * These arrays have fixed lengths of 2, 8 and 3. Any index at or above the length throws
     * ArrayIndexOutOfBoundsException.
     */
    static ANI_MAP[] aniNetNpcNormal2_ICON = new ANI_MAP[2];
    static ANI_MAP[] aniUIicon = new ANI_MAP[8];
    static ANI_MAP[] aniTaskIcon = new ANI_MAP[3];
    static int ui_sel = 0;
    static int state_ID = 0;
    /**
     * These are index constants: 0, 1, 6, 11, and then 12 through 32 one apart, which leaves 2–5
     * and 7–10 without names. They are plain static ints, not final, so assigning one elsewhere
     * would change every lookup that uses it.
     */
    static int state_ti_red = 1;
    static int state_ti_green = 6;
    static int state_zi_jd = 11;
    static int state_levBack = 12;
    static int state_stateBack = 13;
    static int state_HpBlood = 14;
    static int state_MpBlood = 15;
    static int state_ExpBlood = 16;
    static int state_BloodBack = 17;
    static int state_LevelUp = 18;
    static int state_Confirm = 19;
    static int state_zi_HP = 20;
    static int state_zi_MP = 21;
    static int state_zi_EX = 22;
    static int state_zi_shuxing = 23;
    static int state_shuxing_back = 24;
    static int state_add_plus_short = 25;
    static int state_add_plus_long = 26;
    static int state_zi_taskTitle = 27;
    static int state_zi_study = 28;
    static int state_zi_giveup = 29;
    static int state_zi_findway = 30;
    static int state_zi_studyup = 31;
    static int state_zi_level = 32;
    static Image[] imgViewFriend = new Image[2];
    /**
     * These indices run from 0 through 44 with no gaps. fight_x and fight_y, declared after them,
     * are not part of that run. None of these fields are final.
     */
    static int fight_stateBack = 0;
    static int fight_girlBack = 1;
    static int fight_boyBack = 2;
    static int fight_gui = 3;
    static int fight_li = 4;
    static int fight_zhao = 5;
    static int fight_red = 6;
    static int fight_blue = 7;
    static int fight_patRed = 8;
    static int fight_patBlue = 9;
    static int fight_shouqi = 10;
    static int fight_laba = 11;
    static int fight_jianghu = 12;
    static int fight_jineng = 13;
    static int fight_shenxian = 14;
    static int fight_task = 15;
    static int fight_term = 16;
    static int fight_friend = 17;
    static int fight_paimai = 18;
    static int fight_system = 19;
    static int fight_email = 20;
    static int fight_player = 21;
    static int fight_package = 22;
    static int fight_china = 23;
    static int fight_zhushou = 24;
    static int fight_action = 25;
    static int fight_guaji = 26;
    static int fight_shop = 27;
    static int fight_fuli = 28;
    static int fight_Stask_L = 29;
    static int fight_Stask_A = 30;
    static int fight_Sterm_L = 31;
    static int fight_Sterm_A = 32;
    static int fight_Szhui = 33;
    static int fight_exp = 34;
    static int fight_expBlue = 35;
    static int fight_expPurple = 36;
    static int fight_mapBack = 37;
    static int fight_hint = 38;
    static int fight_girl = 39;
    static int fight_boy = 40;
    static int fight_xiaoxiK = 41;
    static int fight_tui = 42;
    static int fight_girlBack_AN = 43;
    static int fight_boyBack_AN = 44;
    static int fight_x = 546;
    static int fight_y = 240;
    static Vector fuliVec = new Vector<>();
    static ANI_MAP[] aniUi_icon_package = new ANI_MAP[2];
    static Image[] imgEbaySwindow = new Image[8];
    static Vector npcMoveBinVec = new Vector<>();
    static Vector showNpcActBinVec = new Vector<>();
    static int manWaitFrame = 0;
    static byte isMovieShow = 0;
    static String blackBgTxt = "";
    static int blackBgFrame = 0;

    // Resets the game state at the start of a session.
    static void init() {
        genData.isInitScene = 0;
        // The three makeFriend fields in netDeal are reset to -1 and null on every init.
        netDeal.makeFriendUserID = -1;
        netDeal.makeFriendPlayerID = -1;
        netDeal.makeFriendName = null;
        isInitEnemy = 0;
        costMoney = 0;
        isDoEquipAllItem = 0;
        allUnEquipArray = null;
        isFlyStopNpc = 0;
        isFlyTarget = 0;
        isHaveNewTask = 0;
        isHaveNewMessage = 0;
        isFlyShop = 0;
        pkPutOkHint = 0;
        otherUiModule.cpOneCount = 10;
        isBigHint = 0;

        // Both flags go back to their declared value of 1 on every init, undoing any change made
        // during the previous session.
        isNetNpcOpen = 1;
        isNetNpcNameOpen = 1;
        isBuyLevel = 0;
        isNetNpcHint = 0;
        currentNetNpc = null;
        genData.isInitScene = 0;
        editID = 0;

        genData.isCanSending = 1;
        genData.canSendAgain = 1;
        genData.waitForGoNext = 0;
        gameOverRobotOl = 0;
        isBlack = 0;
        // Set to 1, not its declared 0, so this flag is on after every init.
        needAliveHint = 1;

        // Both multipliers become 1 here. isExpDouble is declared as 0, so its value before the
        // first init differs from its value after it.
        isExpDouble = (byte) 1;
        isMoneyDouble = (byte) 1;

        isBomb = (byte) 0;
        // The literal is cast to byte and then widened back to short. Only the resulting value of
        // 0 matters.
        bottomHeight = (byte) 0;
        isHaveGonghui = (byte) 0;
        // GONGHUI.initGonghui() runs only while myGonghui is null. Once that field holds an
        // object, later calls to init leave it as it is.
        if (myGonghui == null) {
            GONGHUI.initGonghui();
        }
        // These vectors are created only when null and are never emptied here. Entries added
        // during one session are still present after init runs again, so code that needs an empty
        // list must clear it itself.
        if (eventAreaVector == null) {
            eventAreaVector = T_Vector.vec_create();
        }
        if (mapPointPosVec == null) {
            mapPointPosVec = T_Vector.vec_create();
        }
        // The current img_mapPoint is passed in and the returned image is stored back into the
        // same field. The width and height below are fixed at 72 by 72, whatever image is loaded.
        img_mapPoint = Tool.createImage(img_mapPoint, "zuobiao!60!8.bmp");
        mapPointWidth = 72;
        mapPointHeight = 72;
        if (allDelMapRole == null) {
            allDelMapRole = T_Vector.vec_create();
        }

        if (waitForHintVec == null) {
            waitForHintVec = T_Vector.vec_create();
        }
        if (jobVec == null) {
            jobVec = T_Vector.vec_create();
        }
        if (ourTempMonster == null) {
            ourTempMonster = T_Vector.vec_create();
        }
        isOk = 0;
        aniWeaponIcon = null;
        isNpcFight = (byte) 0;
        isKey = (byte) 0;
        isFly = 0;
        // The int literal widens into the long field, so every session starts with money at 2000.
        money = (int) 2000;
        needR = (byte) 0;
        // These fields are set to null rather than emptied, so any reader after init has to handle
        // null.
        currentEventVec = null;
        npcArray = null;
        isBlackScreen = 0;
        npcArray = null;
        hintStrInGameVec = null;
        currentEvent = null;
        doingEventVec = null;
        txtArray = null;
        // gameTime restarts at 0 each session. As a byte it holds at most 127, and one more
        // increment wraps it to -128.
        gameTime = 0;
    }
}
