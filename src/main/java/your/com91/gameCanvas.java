package your.com91;

import java.util.Vector;
import android.graphics.Bitmap;
import java.lang.reflect.Array;
import java.io.IOException;

/**
 * Every member is static, so the class holds one shared copy of this state per class loader,
 * initialised once on first use. Fields without an initialiser start at Java's defaults: 0 for
 * numbers, false for booleans, null for references and arrays.
 */
public class gameCanvas  {
    /**
     * Elements are signed bytes holding -128 to 127. A stored value above 127 reads back negative
     * unless it is masked with 0xFF. The inner arrays need not share one length.
     */
    static byte[][][] mapArray;
    static int[][] mapValue;
    static GONGHUI myGonghui;
    static BgTileObj[][] bgArr;
    static PicObj[] picArr;
    static ResObj[] resArr;
    static BASEOBJ currentNPC;
    /**
     * Brackets after the name declare the same type as BIGWORLDMAPATT[]. introArray below uses the
     * same form.
     */
    static BIGWORLDMAPATT mapAtt[];
    static String[] mapName;
    /**
     * An explicit null, and the explicit zeros further down, set the same value Java would give
     * these fields anyway.
     */
    static String[] menpaiNameArray = null;
    static String introArray[];

    static int autoFrame;
    static int monster_tec_type;
    /**
     * These five are compile-time constants, so the compiler copies their values into every class
     * that reads them. After changing one, recompile every user, or it keeps the old number. The
     * values 0 to 4 are all distinct, so they can be compared or switched on without clashing.
     */
    final static int ui_coppe = 4;
    final static int ui_gold = 3;
    final static int ui_silver = 2;

    final static int ui_gold_exchange = 1;
    final static int ui_silver_exchange = 0;

    /**
     * Public fields in this class can be read and written from other packages. The rest are
     * visible only inside your.com91.
     */
    public static String currrentTitle;

    static byte mstate;
    static byte mframe;
    static byte mSide;

    static byte taskOrTerm;

    static byte isKey;
    static byte isDebug;
    static byte isMiss;
    static byte isDetailBg;
    static byte isHaveGonghui;
    static byte nDDir;
    static byte currentDir;
    static byte isLoad;
    static byte isFly;
    static short mapPointWidth;
    static short mapPointHeight;

    static byte isLianXuStudy;
    static byte effectType;
    static byte leitaiDir;
    static byte attackMaxMan;
    static byte tecOperateIsSetAuto;
    static byte isBlackScreen;
    static byte isCanRelive;
    static byte leitaiMapID;

    static boolean isShouQi;
    static int shouqi_w;
    static int shouqi_add;
    static short xianshiPOS;

    static byte[] bagCountsArray;

    static short t_cs;
    static byte attach_state;

    static short isNeedXianshi;
    static byte flashFrame;

    static short maxLevel;
    static short maxManLevel;
    static short monsterDLevel;
    static short monsterALevel;
    static short monsterWLevel;
    static short monsterTLevel;
    static short monsterTCount;
    static short monsterMaxLevel;
    static short monsterMinLevel;
    static int isRun;
    static boolean isXunLu;
    static boolean isXiaoXi;
    static boolean isXiaoXi_Extend;
    public static boolean projectAllState;

    static int xiaoxi_oy;
    static boolean isHintFinishTask;
    static int line_count;
    static int line_size;

    static int monsterMaxG;
    static int oldScenceID;
    static int goNext = 0;
    static int face_width;
    static int face_heigth;

    static int nowmapID;
    static int nowcx;
    static int nowcy;
    static int currentDoBaseObjType;
    static int currentDoBaseObjID;
    static int currentTextIndex;

    static String hintStudyStr;
    static int currentEventIDStudy;
    static T_Vector currentEventVecStudy;
    static T_Vector doingEventVecStudy;
    static DELEVENT doStudyEvent;
    public static int hdInSel;
    static int hk_text_x;

    static int hk_offX;
    static int Sx_text_x;

    static int Sx_offX;
    static String itemTypeImgPath;

    /**
     * Static references keep these images reachable for as long as the class stays loaded. An
     * image becomes collectable only after its field is set to null or replaced.
     */
    static Image img_attInforBox;
    public static Image img_gjBox;
    static Image img_stateIcon;
    public static Image img_gjDiKuang;
    public static Image img_gjNum;

    static String[] imgPathArray;
    static Image img_AttNum;
    public static Image img_gjIcon;

    static Image[] attNum;
    static String[] InformationArray;
    static T_Vector jobVec;
    public static ChengHao[] Arraychenghao;

    public static int timeCount;
    static Image imgPatLvNum;
    static Image[] imgAttArray;
    static Image imgSmallPack_X;
    static Image imgSmallPack_button;
    static Image imgSmallPack_kuang;
    static Image imgMore;
    static Image imgPatSxNum;
    static Image imgItem;
    static Image imgItemS;
    static Image imgPatStateNum;
    static Image imgPatSx1Num;
    
    public  static Image imgKuangX;

    static Image img_num_blue;
    static Image img_num_red;
    static Image img_num_black;
    static Image img_num_JingJie1;
    static Image img_num_JingJie2;
    static Image img_num_JingJie3;
    static Image geziBack;
    static Image imgZhiwei;
    static Image imgSmallList;
    static Image imgSystem;
    static Image imgCreateNum2;
    static Image imgCreateNum1;
    static Image imgFightNum1;
    static Image imgFightNum2;
    static Image imgXiaoKuang;
    static Image imgHongKuang;
    static Image imgItemX;
    static Image imgAnswer;
    static Image imgUi_iconb_eBay;
    static Image imgUi_icon_eBay;
    static Image imgQiPaoKuang;
    static Image imgAnswerNum;
    static Image imgUi_zi_point;
    static Image imgZi_arrange;
    static Image imgTuJianKuang;
    static Image imgTask_title;
    static Image imgJianTou;

    static Image imgWaitBack;
    static Image imgWaitPoint;
    static Image imgLeveFB;

    static T_Vector[] Goods_shops;
    static MONSTER[] Machine_shops;

    static MONSTERATT[] monsters;

    static String[] loadHintArray;
    /**
     * Unlike the vectors created further down, this one has no initialiser and reads as null until
     * it is assigned.
     */
    static Vector tianfuVec;
    static Image TianFuScrImg;
    public static hdInfo[] hdInfArray;
    static T_Vector[] itemCangkuVectors;

    static T_Vector[] itemBPcangkuVec;
    static int currentCangkuItemCount;
    static int viewItemDetailSel;

    static int bagPages = 3;
    static byte onePageBagCountMy = 0;
    static int bagCount = 0;
    static int currentBagPageSel = 0;

    static int talkUnionIndex;
    static String Summary_skills;
    static boolean isScroll2;
    static int daTiTime;
    static byte currentTecType;
    static byte isAddFriendHint = 0;
    static short attackOffsetX;
    static int Mecha_state;

    static T_Vector shenXianMonsterVec;
    /**
     * These vectors are created when the class is initialised, so they are non-null from the first
     * read until something reassigns them. The public ones can be reassigned from any package.
     * java.util.Vector methods are synchronized, so each single call is atomic, but a check
     * followed by an add is not.
     */
    static Vector showAwardBinVec = new Vector();
    static Vector expUpBinVec = new Vector();
    static ChengHao currentChengHao;

    static byte allAttackMaxMan;
    static int allAttackTeamExp;
    static int allAttackTeamMoney;
    static T_Vector allReadyDelBox;

    static T_Vector allDelMapRole;

    static String[] robotImagePath = null;

    static ANI_MAP[] robotImageAniArray = null;
    static byte[] robotImageWaitCount = null;

    static Image imgTecQiPaoKuang = null;

    static int ALL_CANGKU_MAX_COUNT;
    static int AuxiliaryChiose;
    static int AuxiliaryMax;
    static int InformationSel;
    static int MAX_PHOTO_COUNT;
    static int SellMyMeche;
    public static Achieve[] achieveArray;
    public static int achieve_AllPoint;
    public static int achieve_con_Sel;
    public static int achieve_currentPage;
    public static boolean achieve_inf_state;
    public static int achieve_maxPage;
    public static byte achieve_title_state;
    static ANI_MAP aniItemSetCount;
    static ANI_MAP aniMoney;
    static ANI_MAP aniNearPlayer;
    static ANI_MAP aniNetNpcNormal2;
    public static ANI_MAP aniNewNpcKuang;
    static ANI_MAP aniNpcJingJie;
    static ANI_MAP aniNpcJingJieZi;
    static ANI_MAP aniPackageK;
    static ANI_MAP aniPatState;
    static ANI_MAP aniPatTuJian;
    static ANI_MAP aniPat_pack;
    static ANI_MAP aniSmallGameFP;
    static ANI_MAP aniSmallYuanBao;
    static ANI_MAP aniViewEbay1;
    static ANI_MAP aniViewEbay2;
    static ANI_MAP aniViewEbay3;
    static ANI_MAP aniViewEbay4;
    static ANI_MAP aniXiulian;
    static ANI_MAP aniYuanBao;
    static ANI_MAP ani_ShanBi;
    static ANI_MAP ani_TaskOver;
    public static ANI_MAP ani_guaJi;
    static ANI_MAP ani_new_kuang1;
    static ANI_MAP ani_roll_line;
    static ANI_MAP ani_select_luang;
    static ANI_MAP ani_xiaokuang_sel;
    static String attackMapPath;
    static short attackOldState;
    static int awardNum;
    static int banggong;
    static int cID;
    static int chenghao_state;
    static int currentFinishedGonghuiTask;
    static int currentMonsterG;
    static int dhNengliangkuai;
    static int dhScore;
    static int dih;
    static ELEMENT_IMAGE[] dongImageArray;
    static short effectFrame;
    static int email_count;
    static FIGHT_BIN enemyFightBin;
    static ANI_MAP fightAni;
    static ANI_MAP fightAni2;
    static ANI_MAP fightAni3;
    static Image fightBlack;
    static Image fightClose;
    static ANI_MAP fightIconAni;
    static ANI_MAP fightLose;
    static Image fightOver;
    static ANI_MAP fightWin;
    static int finishState;
    static short focusMoveSpeed;
    static int focusXMovePix;
    static int focusYMovePix;
    static int friend_count;
    static int fujianItemMax;
    static int fujianMonsterMax;
    static int fumenpaiID;
    static byte gameTime;
    static int geziX;
    static int geziY;
    static ELEMENT_IMAGE[] gunImageArray;
    static int hintPlayerID;
    static int hintSel;
    static int hintUserID;
    static Image imgBackSel;
    static Image imgConfirm;
    static Image imgFuLiBack;
    public static Image imgNewNpcKuang;
    static Image imgStudy;
    static byte initDir;
    static int initMapID;
    static String initPath;
    static short initX;
    static short initY;
    static int init_sy;
    static boolean isBacking;
    static byte isDoStudyPress;
    static boolean isTaskOver;
    static int leitaiX;
    static int leitaiY;
    static int lianmengIndex;
    static int lianmengZhiwei;
    static int mainManLevel;
    static int mainPatIndex;
    static String manTecImgPath;
    static byte manTecShopState;
    static byte mantecshop_state;
    /**
     * Declared long, so these can hold values beyond int's limit of 2,147,483,647.
     */
    static long maxSetCount;
    static long minSetCount;
    static MONSTER mmL;
    static MONSTER mmR;
    static int newTaskID;
    static int nextPlayerID;
    static int nextUserID;
    static int nowdir;
    static int offX;
    static int offY;
    static int off_dtTime;
    static DELEVENT oldStudyEvent;
    static short onePrice;
    static FIGHT_BIN ourFightBin;
    static T_Vector ourTempMonster;
    static int ownChat_count;
    static int reinitSenceNextID;
    static int selectHintSel;
    static int sellTargetPlayerID;
    static int sellTargetUserID;
    static int setPSel;
    static int shengwang;
    static int shengwangValue;
    static int shenxian_count;
    static int shopOwnerID;
    static String shopOwnerName;
    static int shopOwnerUserID;
    static int shop_select;
    static int skill_sel;
    static Image smallGame_buttomBack;
    static Image smallGame_num;
    static Image smallGame_times;
    static int str_page;
    static T_Vector talkItem;
    static T_Vector talkMonster;
    static T_Vector talkTask;
    static int taskOverFrame;
    static int tecOccID;
    static int text_y;
    public static TitleHead[] titleHeadArray;
    public static String[] titleHeadStrArr;
    static int trans_taskID;
    static ELEMENT_IMAGE[] weaponImageArray;
    static ELEMENT_IMAGE[] wingImageArray;
    static Image wy_baoji;
    static Image wy_jiaxue;
    static Image wy_shanbi;
    static Image wy_shanghai;
    static int xianyuanValue;
    static int ywSel;

    static String zhenfaStr = "";
    static boolean isNetLoadingAutoMove = false;
    static Image imgX = null;
    static int offlineMin = 0;
    static int openPetTecPrice = 0;
    static int openShenxianTecPrice = 0;
    static boolean isNoBombAttack = false;
    static Image imgShouChong = null;
    static Image imgChongzhi = null;
    static byte isHaveUseZhizun = 0;
    static int[] cannotSelOwnerTecIDArray = null;
    static byte wubeiUseState = 0;
    /**
     * Starts at 1, where most byte fields here start at 0. taskHint below also starts at 1.
     */
    static byte isFirstPay = 1;
    static int higherMemberID = 0;
    static int higherMemberTimeMin = 0;
    static Image imgManExpAdd = null;
    static Image imgPetExpAdd = null;
    static Image imgExpAddNum = null;
    static Image imgNpcBg = null;
    static boolean isInPvpArea = false;
    static int myPhy = 0;
    static ANI_MAP hintEffectAni = null;
    static boolean zhuaguiJump = false;
    static boolean pkJump = false;
    static int tdlqSec = 0;
    static ANI_MAP xunluoAni = null;
    static boolean needNormalRe = false;
    /**
     * Like the other fields given -1 in this class, this starts at -1 rather than Java's default
     * of 0. A test against 0 or against a non-negative bound does not match it before its first
     * assignment.
     */
    static int startEventWhenInit = -1;
    static boolean isInserItem = false;
    static boolean isInsertPet = false;
    static boolean isInsertTask = false;
    static boolean isInsertFace = false;
    static boolean isInChat = false;
    static boolean isInFriendList = false;
    static boolean isGlobleDrawLv = false;
    static boolean isDrawGray = false;
    static String jingpoImage1Path = "";
    static String jingpoImage2Path = "";
    static Image imgLittleHint = null;
    static boolean haveSelectAutoAttack = false;
    static boolean isInFuben = false;
    static byte taskHint = 1;
    static String taskTStr = null;
    static byte isCF = 0;
    static Vector itemUseBoxVec = new Vector();
    /**
     * Fixed at three slots, each null until an image is stored. Only indexes 0 to 2 are valid; any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public static Image[] img_monsterTec = new Image[3];
    static byte inAttackNeedBack = 0;
    static int gardenMapID = 0;
    static int zooMapID = 0;
    static ANI_MAP landAni = null;
    static Image hintQueshuiImg = null;
    static Image hintChongHaiImg = null;
    static Image hintChuCaoImg = null;
    static Image hintShougeImg = null;
    static Image hintStealImg = null;
    static byte mainManVip = 0;
    static int mainManVipV = 0;
    static String addLianmengName = null;
    static String[] zclmName = null;
    static int[] zclmScore = null;
    static int[] zclmIndex = null;
    static int myLMSort = -1;
    static byte isHaveUnRead = 0;
    static TIP_BIN[] tipBinArray = null;
    static int nextJumpID = -1;
    static byte isLevelUp = 0;
    static int levelUpFrame = 0;
    static int shopIndex = 0;
    static String[] waitingStrArray = null;
    static byte doubleTime = 0;
    static byte isFromEvent = 0;
    static int leitaiTypeCount = 0;
    static HELP_BIN[] helpBinArray = null;
    static int inGameDown2Version = 0;
    static int downState = 0;
    static boolean isSending = false;
    static byte needHintDaysJL = 0;
    static byte isXunlu = 0;
    static byte isGiveUpMSG = 0;
    static byte isLJL = 0;
    static SHOW_PLAYER_OBJ[] showPlayerArray = null;
    static MAPMAN_ANI_OBJ[] mapManAniObjArray = null;
    static MAPMAN_ANI_OBJ[] monsterAniObjArray = null;
    static int[] autoIDArray = null;
    static int tbHeight = 20;
    static T_Vector taskVec = null;
    static T_Vector npcVec = null;
    static String[] taskTypeNameArray = null;
    static String[] monsterOccName = null;
    static String[] occupationNameArray = null;
    static String[] occupationIntroArray = null;
    static byte[] menpaiIdArray = null;
    static byte[] xqRateArray = null;
    static int gyUserID = -1;
    static int gyPlayerID = -1;
    static EQUIP_TYPE[] equipTypeArray = null;
    static String stateImagePath = null;
    static Image stateImage = null;
    static STATEATT[] stateAttArray = null;
    static Image fightMonsterIcon = null;
    static Image junhengMonsterIcon = null;
    static Image shejiMonsterIcon = null;
    static String hintName = null;
    static byte mainManOccID = 0;
    static int mainManTecPoint = 0;
    static int leitaiScore = 0;
    static Vector myTaskVec = null;
    static int attackTimeCount = 0;
    static ANI_MAP dddAni = null;
    static String chenghaoImgPath = null;
    static Image chenghaoImg = null;
    static Image monsterTecImg = null;
    static Image manTecImg = null;
    static int dfdCount = 0;
    static int[] dfdTypeIDArray = null;
    static int Player_Chice = 0;
    static int Player_MaxNum = 0;
    static int Player_num = 0;
    static int onSellMonsterBagMax = 0;
    static int currentOnSellMonsterBagCount = 0;
    static int oldChatTime = 0;
    static int onSellBagMax = 0;
    static int[] onSellBagCounts = null;
    static int currentFollowIndex = -1;
    static int currentFollowT = 0;
    static MONSTER currentFollowMonster = null;
    static int oneBagMax = 0;
    static int currentFuzhuMonsterBagCount = 0;
    static int fuzhuMonsterBagMax = 0;
    static T_Vector taobaoMenustrVec = null;
    /**
     * Three elements, all 0 at start. Only indexes 0 to 2 are valid.
     */
    static short[] t_FindID = new short[3];
    static T_Vector XianshiStrVec = null;
    static byte needFindAll = 0;
    static int oldSysTime = 0;
    static int allOnlineTime = 0;
    static int nowOnlineTime = 0;
    static int myAttackCount = 0;
    static int maxLevelUp = 0;
    static ANI_MAP mapRobot1Ani = null;
    static byte isSendMsg = 0;
    static byte playerSex = 0;
    static ANI_MAP monsterModelAni = null;
    static ANI_MAP npcModelAni = null;
    static byte isPercent = 0;
    static int nowCount = 0;
    static byte isLeitaiHint = 0;
    static Image imgFastIcon = null;
    static Image imgCheng = null;

/**
 * All game state lives in static fields, so there is one copy per class loader and no instance is
 * ever needed. init() resets only some of these fields. Any field it does not touch keeps its
 * value from the previous session until other code changes it.
 */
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
    static BASEOBJ currentDoBaseObj2 = null;
    static int kuangOneValue = 2;
    static int kuangOnePrice = 100;
    static int bigMapID = -1;
    static int[] targetPlaceID = null;
    static int[][] targetPosition = null;
    static byte isInRemove = 0;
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
    static byte firstAttack = 0;
    static byte mieFrame = 0;
    static String gameName = null;
    static short attackFrame = 0;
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
    static byte isOk2 = 0;
    static byte needR = (byte) 0;
    static byte isHaveRegGame = 0;
    static long money = 0L;
    static int[] stage = new int[3];
    static int isMovieing = 0;
    static Image taskFightImg = null;
    static ITEM attackingItem = null;
    /**
     * 0xffffff is white when read as 0xRRGGBB.
     */
    static int strColor = 0xffffff;
    static int currentAutoHintFrame = 0;
    static T_Vector hintStrVec = null;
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
    static int isQuake = 0;
    static int quakeY = 0;
    static T_Vector openPlace = null;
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
    static SHOW_PLAYER_OBJ mainManShowPlayer = null;
    static byte isNeedBigHint = 0;
    static boolean inScenceChange = false;
    static byte isInitScene2 = 0;
    static byte isCanCkAutoMove = 0;
    static byte isCanKeyPressed = 0;
    static byte isNeedHint = 0;
    static byte isAllRepair = 0;
    static byte isOneRepair = 0;
    static int oneRepairPrice = 0;
    static byte isAskPay = 0;
    static int askPayType = 0;
    static int askPayValue = 0;
    static int askPayID = 0;
    static byte needGoEvent = 0;
    static int bufferOffHeight = 0;
    static byte[] infoHintArray = new byte[4];
    static boolean isBigMap = false;
    static int currentTipsArraySel = 0;
    static int tipsStrArraySel = 0;
    static String[] tipsStrArray = null;
    static int[] bigWorldPath = null;
    static int currentBigWorldPath = 0;
    static int[] varMapPath = null;
    static int[] destVarMapPath = null;
    static int currentDestVarMapPath = 0;
    static byte isInSelRect = 0;
    static int selectBackState = -1;
    static int taskTypeSel = 0;
    static MONSTER bestMonster = null;
    static int npn_state = 0;
    static MAPMANOBJ selectScreenMapmanObj = null;
    public static Image nowImg = null;
    static byte isInStudy = 0;
    static byte isAllReadyIn = 0;
    static int netAliveTime = 0;
    static byte needCkAlive = 1;
    static String goodTitle = null;
    static int fujianSel = 0;
    static String[] awardStrArray = null;
    static int stopNpcMapID = -1;
    static int stopNpcX = -1;
    static int stopNpcY = -1;
    static int stopNpcDirection = -1;
    static int stopNpcPrice = 0;
    static String chenghaoName = null;
    static String touxianName = null;
    static int targetMapID = -1;
    static int targetX = -1;
    static int targetY = -1;
    static int targetDirection = -1;
    static int targetPrice = 0;
    static boolean targetNeedGuaji = false;
    static int nowItemCount = 0;
    static int haveMonsterIDCount = 0;
    static int currentTaskIndexSel = 0;
    static UNGET_TASK_INFO ungetTaskInfo = null;
    static byte freeName = 0;
    static byte needRtAll = 0;
    static int digOldTime = 0;
    static int maxDigTime = 20;
    static int currentDigTime = 0;
    static byte isDoEquipAllItem = 0;
    static byte isManualDel = 0;
    static byte isInBigMap = 0;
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
    static byte enterUiHint = 0;
    static int oState = -1;
    static byte isInMenu = 0;
    static byte isWorldShake = 0;
    static byte isEvent = 0;
    /**
     * Also created when the class loads and not reset by init, so queued entries remain after a
     * new session starts.
     */
    static T_Vector sysRollStrVec = new T_Vector();
    static BASEOBJ[] tempObjArrayGloble = null;
    static byte isBigMapMenu = 0;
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
    static byte isInitEnemy = 0;
    static byte isPking = 0;
    static byte isLeitaiFight = 0;
    static byte isInTeam = 0;
    static byte isMaxLevelHint = 0;
    static byte pkOver = 1;
    static int normalFightOver = -1;
    static T_Vector waitForHintVec = null;
    static byte leitaiOver = 0;
    static boolean isSendExitAttackScreen = false;
    static ANI_MAP npcAni = null;
    static int maxNpnCounts = 0;
    static ITEM currentViewItemDetail = null;
    static String[] viewItemDetailIntroArray = null;
    static byte isSellItemToOne = 0;
    static int canSelCount = 0;
    static T_Vector pmVec = null;
    static int pmSel = 0;
    static byte isShitu = 0;
    static byte isIconHint = 0;
    static byte isAutoAttack = 0;
    static byte isPkKey = 0;
    static byte isTeamKey = 0;
    static byte isFriendKey = 0;
    static byte isMusic = 0;
    static byte isTopShow = 1;
    static int hintFinishTaskID = -1;
    static int guajiDir = -1;
    static int guajiFrame = 0;
    static boolean needRedrawFrontUi = false;
    static long currentSetCount = 1L;
    static int setCountState = 0;
    static MONSTER currentSelSellMonster = null;
    static int currentWaitTime = 0;
    static Image imgItemBg = null;
    static T_Vector nowJiandingVec = null;
    static ITEM jdItem = null;
    static TEC_PRICE[] tec_all = null;
    static TEC_PRICE[] tecPriceArray = null;
    static int tecMonsterIndex = 0;
    static int tecShopPercent = 0;
    static int tecSelFrame = 0;
    static int[] selMonsterID = null;
    static int selAward = 0;
    static byte currentAwardSel = -1;
    static int currentAwardTaskID = -1;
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
    static MENU_BIN[] menuBinArray = null;
    static String[] taobaoMenuArray = null;
    static int taobaoMenuSel = 0;
    static String[] taobaoMenuArray2 = null;
    static int taobaoMenuSel2 = 0;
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
    static int state_zi_giveup = 29;
    static int state_zi_findway = 30;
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

        // isNetNpcOpen and isNetNpcNameOpen keep what reply 19 read from the role (netDeal.readGameOption).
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

/**
 * Static holder for the in-game scene state and its UI images and animations. gotoGameCanvas
 * resets most of this state each time the game screen is entered.
 */
	/**
	 * 999 is the idle value of the hint frame counter. releaseAutoHintInGame restores it, so keep
	 * the two in step.
	 */
	static int hintStrInGameFrame=999;
	
	//文本框图片/////////////////////////////////
	
	static Image img_inforBox;
	
	static Image imgfight_xiaoxi=null;
	
	static Image imgShadow60=null;
	static Image imgShadow85=null;
	static Image imgShadow6085=null;
	static ANI_MAP aniFuLiUI=null;
	static ANI_MAP aniFightUI=null;

	static ANI_MAP aniSmallPack=null;
	static ANI_MAP aniSmallPack_zi=null;
	static ANI_MAP ani_itemUseBox=null;
	
	static ANI_MAP ani_Study=null;
	static Image imgExp=null;
	
	static void initImage()
	{
		// Every resource is assigned from Tool.createImage or ANI_MAP.loadAni with its current
		// value passed in, so this method can run again on each scene entry.
		imgShouChong=Tool.createImage(imgShouChong, "shouchong1.png");
		imgX=Tool.createImage(imgX, "x.png");
		imgChongzhi=Tool.createImage(imgChongzhi, "chongzhi2.png");
		imgNpcBg=Tool.createImage(imgNpcBg, "npcbg.png");
		imgAnswer=Tool.createImage(imgAnswer, "answer.png");
		imgAnswerNum=Tool.createImage(imgAnswerNum, "answerNum.png");
		imgLeveFB=Tool.createImage(imgLeveFB, "leaveFuBen.png");
		imgStudy=Tool.createImage(imgStudy, "study.png");
		ani_Study=ANI_MAP.loadAni(ani_Study, "study_jt.ani");
		imgLittleHint=Tool.createImage(imgLittleHint, "littlehint.png");
		imgShadow60=Tool.createImage(imgShadow60, "shadow60.png");
		imgShadow85=Tool.createImage(imgShadow85, "shadow85.png");
		imgShadow6085=Tool.createImage(imgShadow6085, "shadow6085.png");
		hintEffectAni=ANI_MAP.loadAni(hintEffectAni, "effect.ani");
		landAni=ANI_MAP.loadAni(landAni, "land_01.ani");
		hintQueshuiImg=Tool.createImage(hintQueshuiImg, "plant_queshui.png");
		hintChongHaiImg=Tool.createImage(hintChongHaiImg, "plant_chonghai.png");
		hintChuCaoImg=Tool.createImage(hintChuCaoImg, "plant_chucao.png");
		hintStealImg=Tool.createImage(hintStealImg, "plant_steal.png");
		hintShougeImg=Tool.createImage(hintShougeImg, "plant_get.png");
		hintAni=ANI_MAP.loadAni(hintAni, "zhizhen.ani");

		imgShine=Tool.createImage(imgShine, "shine!27!9.bmp");
		imgNumber=Tool.createImage(imgNumber, "lchars!96!9.bmp");
		imgBox=Tool.createImage(imgBox, "box!48!16.bmp");
		img_inforBox=Tool.createImage(img_inforBox, "infoBox.png");
		img_attInforBox=Tool.createImage(img_attInforBox, "att_infoBox.png");
		initMonsterIcon();
		imgFuhao=Tool.createImage(imgFuhao, "fuhao!40!16.bmp");
		imgEmotion=Tool.createImage(imgEmotion, "emotion!112!15.bmp");
		imgItemFrame=Tool.createImage(imgItemFrame, "frame!16!16.bmp");
		// itemTypeImgPath must be set before initImage runs, because this load takes its path from
		// that field.
		aniWeaponIcon=ANI_MAP.loadAni(aniWeaponIcon, itemTypeImgPath);
		imgExp=Tool.createImage(imgExp, "exp!14!9.bmp");
		
		imgSmallDownArrow=Tool.createImage(imgSmallDownArrow, "downArrow!14!9.bmp");
		imgSmallUpArrow=Tool.createImage(imgSmallUpArrow, "upArrow!14!9.bmp");
		imgText2=Tool.createImage(imgText2, "text2!36!12.bmp");
		
		imgSmallIcon=Tool.createImage(imgSmallIcon, "smallicon!140!20.bmp");
		imgCheng=Tool.createImage(imgCheng, "cheng!8!8.bmp");
		imgFastIcon=Tool.createImage(imgFastIcon, "fasticon!105!15.bmp");
		
		aniFuLiUI=ANI_MAP.loadAni(aniFuLiUI, "fuli_ui.ani");
		aniFightUI=ANI_MAP.loadAni(aniFightUI, "fight_ui.ani");
		
		imgCreateNum1=Tool.createImage(imgCreateNum1, "create_num1.png");
		imgCreateNum2=Tool.createImage(imgCreateNum2, "create_num2.png");
		
		imgfight_xiaoxi=Tool.createImage(imgfight_xiaoxi, "fight_xiaoxi.png");
		img_gjIcon=Tool.createImage(img_gjIcon, "guajiIcon.png");
		
		// The count images are numbered from 1, so slot i gets setCount_(i+1).png; the array
		// length decides how many are loaded.
		for(int i=0;i<robotol_init.item_count.length;i++){
			robotol_init.item_count[i]=Tool.createImage(robotol_init.item_count[i], "setCount_"+(i+1)+".png");
		}
		imgSmallWindow=Tool.createImage(imgSmallWindow, "wy_small_window.png");
		robotol_init.wy_small_kuang=Tool.createImage(robotol_init.wy_small_kuang, "wy_sk.png");
		
		imgCancle=Tool.createImage(imgCancle, "wy_cancle.png");
		imgConfirm=Tool.createImage(imgConfirm, "wy_confirm.png");

		imgRoll_jt_up=Tool.createImage(imgRoll_jt_up, "ui_jt_up.png");
		imgRoll_jt_down=Tool.createImage(imgRoll_jt_down, "ui_jt_down.png");
		imgRoll_line=Tool.createImage(imgRoll_line, "ui_roll_line.png");
		imgRoll_bz=Tool.createImage(imgRoll_bz, "ui_roll_bz.png");
		
		robotol_init.im_ch=Tool.createImage(robotol_init.im_ch, "img_ch.png");
		robotol_init.im_jin=Tool.createImage(robotol_init.im_jin, "img_jin.png");
		robotol_init.im_yin=Tool.createImage(robotol_init.im_yin, "img_yin.png");
		robotol_init.im_tong=Tool.createImage(robotol_init.im_tong, "img_tong.png");
		
		robotol_init.im_petexp=Tool.createImage(robotol_init.im_petexp, "img_petexp.png");
		robotol_init.im_manexp=Tool.createImage(robotol_init.im_manexp, "img_manexp.png");
		
		robotol_init.im_tp=Tool.createImage(robotol_init.im_tp, "img_tp.png");
		robotol_init.im_rp=Tool.createImage(robotol_init.im_rp, "img_ry.png");
		robotol_init.im_cp=Tool.createImage(robotol_init.im_cp, "img_cp.png");
		
		robotol_init.im_manlvup=Tool.createImage(robotol_init.im_manlvup, "img_manlvup.png");
		robotol_init.im_petlvup=Tool.createImage(robotol_init.im_petlvup, "img_petlvup.png");
		
		robotol_init.jinyanNum20=Tool.createImage(robotol_init.jinyanNum20, "jingyanzhishuzi20.png");
		
		// The VIP badges are numbered from 0, so the six slots load img_vip_0.png to
		// img_vip_5.png.
		robotol_init.im_vip=new Image[6];
		for(int i=0;i<robotol_init.im_vip.length;i++){
			robotol_init.im_vip[i]=Tool.createImage(robotol_init.im_vip[i], "img_vip_"+i+".png");
		}
		robotol_init.ani_face=ANI_MAP.loadAni(robotol_init.ani_face, "face_cut.ani");
		// If face_cut.ani fails to load, off stays {0, 0} and face_width and face_heigth become 0
		// instead of keeping older values.
		int[] off=new int[2];
		if(robotol_init.ani_face!=null){
			off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_face, 0, 0);
		}
		face_width=off[0];
		face_heigth=off[1];
		
		robotol_init.im_item=Tool.createImage(robotol_init.im_item, "item_cut.png");
		robotol_init.chat_ani=ANI_MAP.loadAni(robotol_init.chat_ani, "chat.ani");
		
		aniSmallPack=ANI_MAP.loadAni(aniSmallPack, "smallPack.ani");
		aniSmallPack_zi=ANI_MAP.loadAni(aniSmallPack_zi, "smallPack_zi.ani");
		
		ani_itemUseBox=ANI_MAP.loadAni(ani_itemUseBox, "tishi.ani");
		
		imgItem=Tool.createImage(imgItem, "wy_item.png");
		
		imgHongKuang=Tool.createImage(imgHongKuang, "hongkuang.png");
		otherUiModule.aniTeam=ANI_MAP.loadAni(otherUiModule.aniTeam, "team.ani");
		
		imgXiaoKuang=Tool.createImage(imgXiaoKuang, "xiaokuang.png");
		ani_xiaokuang_sel=ANI_MAP.loadAni(ani_xiaokuang_sel, "xiaokuang_sel.ani");
		ani_roll_line=ANI_MAP.loadAni(ani_roll_line, "roll_line.ani");
		ani_select_luang=ANI_MAP.loadAni(ani_select_luang, "select_luang.ani");
		ani_new_kuang1=ANI_MAP.loadAni(ani_new_kuang1, "new_kuang1.ani");
		
	}

	static void initMonsterIcon()
	{
		fightMonsterIcon=Tool.createImage(fightMonsterIcon, "monstergedou!48!16.bmp");
		junhengMonsterIcon=Tool.createImage(junhengMonsterIcon, "monsterquanneng!48!16.bmp");
		shejiMonsterIcon=Tool.createImage(shejiMonsterIcon, "monstersheji!48!16.bmp");
	}
	
	/**
	 * Only the references are dropped; calling initMonsterIcon again loads the three icons anew.
	 */
	static void releaseMonsterIcon()
	{
		fightMonsterIcon=null;
		junhengMonsterIcon=null;
		shejiMonsterIcon=null;
	}
	/**
	 * A negative currentFollowIndex means there is no follower. An index with no monster behind it
	 * is treated the same way. currentFollowT is passed on as the follower's robot id.
	 */
	static void createMainRobotObj()
	{
		if(currentFollowIndex<0)
			currentFollowMonster=null;
		else
		{
			MONSTER m=gameAttack.getMonsterFromIndexVec(allMonsterVec, currentFollowIndex);
			if(m==null)
			{
				currentFollowMonster=null;
			}
			else
			{
				currentFollowMonster=m;
				createRobotObj(mainMan,currentFollowT,MONSTER.getMonsterName(m.monsterID,m),m.monsterAtt.monsterImgObj);
			}
		}
	}
	/** 得到当前主角显示所需要的参数 */
	static void getCurrentMainShowPlayer(BASEOBJ main)
	{
		int count=Tool.getArrayCount(showPlayerArray, 0);
		for(int i=0;i<count;i++)
		{
			SHOW_PLAYER_OBJ sObj=showPlayerArray[i];
			if(sObj.manTypeID==main.manTypeObj.mapManID)
			{
				mainManShowPlayer=sObj;
				break;
			}
		}
	}
	/**
	 * mapID_ 9999 means the position is taken from the jx fields instead of the arguments. A scene
	 * id of 0 or less, from either source, falls back to initMapID, initX, initY and initDir
	 * further down.
	 */
	static void gotoGameCanvas(int mapID_,int currentX_,int currentY_,int currentDir_,MAPMANOBJ manTypeObj)
	{
		isEvent=0;
		musicManage.stopMusic();
		initTDLQImg();
		shopScreen.itemSpecArray=null;
		isGiveUpMSG=0;
		friendManage.sendGetFriendListInsert=false;
		chatModule.getChatInfoListOlInsert=false;
		isDrawMainMan=0;
		readyToGuaji=false;
		gyUserID=-1;
		gyPlayerID=-1;
		fightOverGoEvent=0;
		isNoBombAttack=false;
		NewMainMenu.aniM=null;
		NewMainMenu.imgM1=null;
		mainMenu.list_background=null;
		mainMenu.ani_fwq_create=null;
		mainMenu.ani_serverstate=null;
		mainMenu.releaseAddNewPlayerState();
		tdlqSec=0;
		gameAttack.setAutoFight=false;
		chatModule.isGotoChatState=true;
		friendManage.isGotoFriendState=true;
		teamManage.initMyTeamInfo(true);
		anibattleAni=ANI_MAP.loadAni(anibattleAni, "battle_npc.ani");
		isStudy=false;
		shenXianMonsterVec=new T_Vector();
		needFindAll=0;
		chatModule.addSysInGame=1;
		netDeal.ltHintT=-1;
		netDeal.sellItem=null;
		hintFinishTaskID=-1;
		otherUiModule.isRank=0;
		isMaxLevelHint=0;
		friendManage.selectFriendState=0;
		gameOverRobotOl2=0;
		chatModule.initChatVecArray();
		// The tips flag is cleared only when netDeal.isFastGo is 0; otherwise the earlier tips
		// state carries over.
		if(netDeal.isFastGo==0)
			isHaveTips=0;
		if(checkCanFinishTaskVec!=null)
		{
			T_Vector.vec_removeAllElements(checkCanFinishTaskVec);
			checkCanFinishTaskVec=null;
		}
		// nowDowVec is created once and then kept, unlike checkCanFinishTaskVec, which is emptied
		// and dropped on every entry.
		if(nowDowVec==null)
			nowDowVec=T_Vector.vec_create();
		NewMainMenu.releaseMainMenuPic();
		imgWaitPoint=Tool.createImage(imgWaitPoint, "wait_point.png");
		imgWaitBack=Tool.createImage(imgWaitBack, "wait_back.png");
		isLeitaiIntro=0;
		robotol_init.isInGame=1;
		needHintOnNormal=null;
		occupationIntroArray=null;
		// The playable height shrinks by chatBottomHeight to leave room for the chat strip at the
		// bottom.
		robotol_init.reSetScreenHeight(robotol_init.originalHeight-chatBottomHeight);
		if(mapID_==9999)
		{
			currentScenceID=jx.currentS;
			currentPlace=(short)jx.currentP;
			map.lxsmap.currentX=jx.cx;
			map.lxsmap.currentY=jx.cy;
			currentDir=(byte)jx.cdir;
		}
		else
		{
			currentScenceID=mapID_;
			map.lxsmap.currentX=currentX_;
			map.lxsmap.currentY=currentY_;
			currentDir=(byte)currentDir_;
		}
		isAllReadyIn=1;
		if(isHaveTips==0)
		{
			tipsTime=Tool.mrc_getUptime();
		}
		// init and initImage run before the main character is created, so createNpc and the later
		// scene setup see loaded resources.
		init();
		initImage();
		firstAttack=1;
		// The main character is built from map.lxsmap.currentX and currentY, which the branch
		// above has just set.
		mainMan=createNpc(map.lxsmap.currentX, map.lxsmap.currentY, 0, moveSpeed, 1, 1, 2);
		mainMan.name=genData.loginInfo.playerName;
		mainMan.npcName=strDo.StrAddStr("自己", "");
		NPC.setDirection(mainMan, currentDir);
		mainMan.chenghaoID=chenghaoLevel;
		// The main character's objID is the negated mapManID. For example, a mapManID of 12 gives
		// objID -12.
		mainMan.objID=manTypeObj.mapManID*(-1);
		mainMan.manTypeObj=manTypeObj;
		// This lookup uses manTypeObj, so it must come after manTypeObj is assigned.
		getCurrentMainShowPlayer(mainMan);
		initMapManAniObjArray((byte)1);
		initMapManAniObjArray((byte)0);
		robotol_init.releaseAllGoBack();
		if(currentScenceID<=0)
		{
			currentScenceID=initMapID;
			map.lxsmap.currentX=initX;
			map.lxsmap.currentY=initY;
			currentDir=initDir;
		}
		robotol_init.releaseAllGoBack();
		// map.acculateX and map.acculateY convert the stored position before initScene uses it,
		// and this happens after the fallback to the init position.
		initScene(currentScenceID,map.acculateX(map.lxsmap.currentX),map.acculateY(map.lxsmap.currentY),currentDir);
	}
	
	static void releaseMap(int type)
	{
		// Only type 1 also frees the map buffer image. The big map and map master images are
		// released for every type.
		if(type==1)
		{
			Tool.ReleaseS(map.lxsmap.imgMapBuffer);
			map.lxsmap.imgMapBuffer=null;
		}
		bigMapManage.releaseBigMapImg();
		mapMaster.releaseImg();
		System.gc();
	}
	
	static void releaseNPC(){
		releaseAllMapManAniObj((byte) 1);
		npcModelAni=null;
		releaseRobotImageAni();
	}
	static void createRobotObj(BASEOBJ owner,int robotID,String robotName,MAPMANOBJ monsterImgObj)
	{
		// nStr is the name used both when the follower is created and when its stored name is
		// compared later.
		String nStr=strDo.StrAddStr("", robotName);
		if(owner.robotVec==null)
		{
			// The follower starts one row above its owner (currentY - 1), faces the owner's
			// direction and starts with robotWaitFrame 6.
			BASEOBJ obj=createNpc(owner.currentX, owner.currentY, 0, 4, robotID, robotID, 3);
			owner.robotVec=T_Vector.vec_create();
			obj.id2=robotID;
			obj.objID=robotID;
			obj.isRobotNpc=1;
			NPC.setDirection(obj, owner.currentDirection);
			obj.currentX=owner.currentX;
			obj.currentY=owner.currentY-1;
			obj.robotWaitFrame=6;
			obj.name=nStr;
			obj.manTypeObj=monsterImgObj;
			T_Vector.vec_addElement(owner.robotVec, obj);
		}
		else
		{
			// The follower in slot 0 is reused rather than recreated. Fresh robotVec and
			// positionVec are made, so any stored trail of positions is cleared.
			BASEOBJ obj=(BASEOBJ) T_Vector.vec_elementAt(owner.robotVec, 0);
			// rebuild the follower only when its image or name has changed
			if(obj.manTypeObj.mapManID!=monsterImgObj.mapManID||!obj.name.equals(nStr))
			{
				owner.robotVec=null;
				owner.robotVec=T_Vector.vec_create();
				owner.positionVec=T_Vector.vec_create();
				obj.id2=robotID;
				obj.objID=robotID;
				obj.isRobotNpc=1;
				NPC.setDirection(obj, owner.currentDirection);
				obj.currentX=owner.currentX;
				obj.currentY=owner.currentY-1;
				obj.robotWaitFrame=6;
				obj.name=nStr;
				obj.manTypeObj=monsterImgObj;
				T_Vector.vec_addElement(owner.robotVec, obj);
			}
		}
	}
	static void releaseAutoHintInGame()
	{
		// Returns every auto-hint field to the value it holds at class load, so the next hint
		// sequence starts from the beginning.
		hintInGameStr=null;
		hintStrInGameVec=null;
		hintStrInGameArray=null;
		isAutoHintInGame=0;
		hintStrInGameFrame=999;
		
	}
	static void releaseJobVec(){
		int size=T_Vector.vec_getSize(jobVec);
		for(int i=0;i<size;i++){
			int[] data=(int[]) T_Vector.vec_elementAt(jobVec, i);
		}
		T_Vector.vec_removeAllElements(jobVec);
		
	}

    static short[] mapVersionArray = null; //地图信息的版本号，下标为地图ID
    static BASEOBJ[] npcArray = null;
    static byte isDrawMapPos = 0;
    static boolean isStudy = false;

   static byte isInputLMName = 0;
   static byte isAddLM = 0;
   
   static short attackWaitFrame = 0;

    static void releaseSceneData(boolean isReleaseNPCandMap,boolean isReleaseBigMapVector){
        if (otherUiModule.fightOverStrArray != null) {
            otherUiModule.releaseGameOver();
        }
        releaseWaitingState();
        if (npcVec != null) {
            T_Vector.vec_removeAllElements(npcVec);
            npcVec = null;
        }

        if(isReleaseNPCandMap){
            chenghaoImg = Tool.ReleaseS(chenghaoImg);
            releaseNPC();
            ITEM.releaseItemImg();
            modleDo.releaseAllModleImage();
            MONSTER.releaseAllMonsterAni();
            releaseMap(0);
            mapMaster.releaseImg();
        }
        
        if(isReleaseBigMapVector){
            bigMapManage.bigMapImageArray = null;
            bigMapManage.isHaveDrawArray = null;
            mapMaster.releaseAllData();
            map.releaseAllMapData();
        }
        needR = 0;
       
        releaseAutoHintInGame();
       
        currentSceneName = null;
        attackMapPath = null;
        releaseJobVec();
        hintStrVec = null;
        Tool.releaseBaseObjEvent(mainMan);
        npcArray = null;
        int size = T_Vector.vec_getSize(eventAreaVector);
        for (int i = 0; i < size; i++) {
            BASEOBJ tempEvent = (BASEOBJ) T_Vector.vec_elementAt(eventAreaVector, i);
        }
        T_Vector.vec_removeAllElements(eventAreaVector);
        Tool.releaseVectorNoNULL(mapPointPosVec);
        currentEventVec = null;
        currentEvent = null;
        System.gc();
    }

       //获取地图名字
   static String getMapName(int mapID) {
        String temp =strDo.intToStr(mapID);
        String temp2 = strDo.StrAddStr(temp,"@s");
        String temp3 = strDo.StrAddStr(temp2, temp);
        return strDo.StrAddStr(temp3,".map");
   }

    //初始化场景
    static void initScene(int mapID, int cx, int cy, int dir) {
        robotol_init.oldPx = 0;
        robotol_init.oldPy = 0;
        inScenceChange = true;
        nowmapID = mapID;
        nowcx = cx;
        nowcy = cy;
        nowdir = dir;
        isBigMap = bigMapManage.isBigMapManage(mapID);
        AutomaticalFindWays.cursorAni = null;
        isLJL = 0;
        isNeedBigHint = 0;
        goBackAll(20);
        movePath = null;
        // Scene IDs above 999 share map files with their base ID: only mapID % 1000 picks the file
        // and version slot, so 2015 and 15 both load map 15. mapVersionArray must have an entry
        // for every value 0..999 that is used.
        int newMapID = mapID % 1000;
        String mapName = getMapName(newMapID);
        // isInGame stays 0 until initScene2 sets it back to 1.
        robotol_init.isInGame = 0;
        // 地图文件需要更新时加入下载队列，否则直接初始化场景
        if (netDeal.isNeedUpdate(mapName, mapVersionArray[newMapID]) == 1) {
            // For map 15 the download folder is "maps/s15/". The scene is not built on this
            // branch; initScene2 runs here only through gotoInitScene in the else branch.
            String temp = strDo.intToStr(newMapID);
            String temp2 = strDo.StrAddStrNoMalloc("maps/s", temp);
            String serverPath = strDo.StrAddStr(temp2, "/");
            UPDATE_FILE fileObj = new UPDATE_FILE();
            fileObj.fileName = mapName;
            fileObj.serverPath = serverPath;
            fileObj.version = mapVersionArray[newMapID];
            netDeal.allDownFile = 1;
            downState = 0;
            T_Vector.vec_addElement(genData.updateFileVec, fileObj);
            genData.isInitScene = 1;
            netDeal.ckUpdateFile();
        } else {
            gotoInitScene();
        }
        // In fast-go mode tips are marked as already requested, so sendGetTipsOl is never sent.
        // Otherwise it is sent only once, while isHaveTips is still 0.
        if (netDeal.isFastGo == 0) {
            if (isHaveTips == 0) {
                isHaveTips = 1;
                netDeal.sendGetTipsOl((byte) 0);
            }
        } else {
            isHaveTips = 1;
        }
    }

    /**
     * The first matching entry wins. With no match, currentPlace keeps its previous value.
     */
    static void setNewPlaceID(int mapID) {
        int size = Tool.getArrayCount(mapAtt,0);
        for(int i=0;i<size;i++){
            BIGWORLDMAPATT m = mapAtt[i];
            if(m.sID==mapID){
                currentPlace = m.id;
                break;
            }
        }
    }

    /**
     * Only the first slot holding oldObj is replaced. If oldObj is not found, the array is
     * unchanged.
     */
    static void changeBaseObj(BASEOBJ[] objArray,BASEOBJ oldObj,BASEOBJ newObj){
        int count = Tool.getArrayCount(objArray, 0);
        for(int i=0;i<count;i++){
            if(objArray[i]==oldObj){
                objArray[i] = newObj;
                break;
            }
        }
    }

    /**
     * Copies position and facing only; no other state is copied.
     */
    static void copyBaseObjPosition(BASEOBJ targetObj,BASEOBJ srcObj){
        targetObj.currentX = srcObj.currentX;
        targetObj.currentY = srcObj.currentY;
        targetObj.currentDirection = srcObj.currentDirection;
    }
    //初始化场景2
    static void initScene2(int mapID, int cx, int cy, int dir){
        NewMainMenu.imgM1 = null;
            robotol_init.loading_backgroud = null;
        robotol_init.jiazai_backgroud = null;
        netDeal.askManualHintDataVec.removeAllElements();
        netDeal.addItemHintVec.removeAllElements();
        arenaManage.enterArena = false;
        zhuaguiJump = false;
        isMovieShow = 0;
        pkJump = false;
        isInPvpArea = false;
        showAwardBinVec.removeAllElements();
        isWorldShake = 0;        
        initMapManAniObjArray((byte)1);
        initMapManAniObjArray((byte)0);
                      
        otherUiModule.fightOverStrArray = null;
        needNormalRe = false;
        netDeal.isLeaderCallBackHint = false;
        inAttackNeedBack = 0;
        
        goNext = 0;
        isAutoPress = 0;
        robotol_init.isInGame = 1;
        isSkip = 0;
        isLevelUp = 0;
        initShowBaseObjArray();
        needRefreshLM = 0;
        attackOverEventID = -1;
        isAddLM = 0;
        isInputLMName = 0;
        isGiveUpMSG = 0;
        
        needGoEvent = 0;
        // The bag item array is kept only while isInserItem is true.
        if(isInserItem != true){
             shopScreen.bagItemArray=null;
        }
        isInMailList = 0;
        isSelBackMonster = 0;
        mailModle.mailMaxArray = null;
        isInStudy = 0;
        currentParaBin =null;
        selBackMonsterName = null;
        isAllRepair = 0;
        isOneRepair = 0;
        isAskPay = 0;
        chatModule.releaseChatVecArray((byte)0);
        isAutoMove =0;
        isExitGeziTask = 0;
        isExitGeziTaskRtMoney = 0;
        nowDowVecNeedRelease = 1;
        gameAttack.attackSysTime = 0;
        gameAttack.isStartAttackTimeCount = 0;
        leitaiModule.isEnterLeitai = 0;
        isManualDel = 0;
        doEnterEvent = null;
        hintName = null;
        isSelBackMonster = 0;
        shopScreen.itemIntroArray2 = null;
        currentAwardSel = -1;
        needGotoSC = 0;
        
        otherUiModule.marrayFOBJ = null;        
        
        isSellItemToOne = 0;
        isInSelRect = 0;
        isFighting = 0;
        isTimeCount = 0;
        ITEM.needHintDispear = 1;
        getTaskID = -1;
        maxAutoHintFrame = 0;
        bufferOffHeight = 0;
        isInBigMap = 0;
        isCanCkAutoMove = 0;
        eventLoseMonster = null;
        // -99 in both coordinates means there is no pending touch point. paintGcNormalState skips
        // ckPointMove while this holds.
        robotol_init.currentPointX = -99;
        robotol_init.currentPointY = -99;
        isOk = 0;
        isBigHint = 0;
        isFindPath = 0;
        movePath = null;
        gameAttack.isStartAttackTimeCount = 0;
        robotol_init.keyReleased(0);
        robotol_init.releaseAllGoBack();
        mainMenu.updateLoadingBar(5, 0);

        // The old scene is released only after the flags above are reset. This must come before
        // addNPCToArray and map.initMap, or the new NPCs and map would be mixed with the old ones.
        releaseSceneData(true,true);

        netDeal.releaseNetNpcVecElements(genData.netNpcVec);
        if (teamManage.myTeamVec != null) {
            netDeal.releaseNetNpcVecElements(teamManage.myTeamVec);
            // mainMan goes back to the pre-team object before initMyTeamInfo rebuilds the team, so
            // the later calls work on that object.
            mainMan = teamManage.oldMainMan;
            teamManage.oldMainMan = null;
        }
        teamManage.initMyTeamInfo(true);
        attackWaitFrame = 0;
        noAttack = 0;
        mainMenu.updateLoadingBar(5, 0);
        isCanRelive = 1;
        // The previous ID is saved before currentScenceID is overwritten.
        oldScenceID = currentScenceID;
        currentScenceID = mapID;
        // mapAtt entries are matched on sID against the reduced ID, the same one used for the map
        // file.
        setNewPlaceID(mapID%1000);
        // Arriving at the place stored in bigMapID ends the isInRemove state.
        if(isInRemove==1&&currentPlace==bigMapID)
            isInRemove = 0;
        
        mainMenu.updateLoadingBar(5, 0);
        // A fresh array with mainMan added replaces npcArray. The old array was already nulled by
        // releaseSceneData.
        BASEOBJ[] tempNPCArray = addNPCToArray(npcArray, mainMan,1);
        if(npcArray!=null)
            npcArray=null;
        npcArray=tempNPCArray;
        mainMan.isDel = 0;
        mainMan.isMapDel = 0;
        String temp = getMapName(mapID%1000);
        mainMenu.updateLoadingBar(5, 0);
        
        // map.initMap runs between setGameShowCanvas and reSetCanvas, so it draws onto the game
        // canvas.
        gameShowManage.setGameShowCanvas();
        map.initMap(temp, cx, cy, currentScenceID);
        gameShowManage.reSetCanvas();
        robotol_init.initMgeStar();
        // The hero's position is copied from LXSMap after initMap, not taken from cx/cy directly.
        mainMan.currentX = LXSMap.currentX;
        mainMan.currentY = LXSMap.currentY;        
        NPC.setDirection(mainMan, dir);
        NPC.setStand(mainMan);
        mainMenu.updateLoadingBar(5, 1);
        reinitSenceNextID = -1;
        currentDoBaseObjID = -1;
        currentDoBaseObjType = 0;
        isInitScene2 = 1;
        isNeedRe=0;
        frontUi.drawFrontUi();//立刻重画
              // The position is reported only after currentScenceID holds the new map.
              netDeal.sendUpdateCurrentManPos(genData.loginInfo, currentScenceID, mainMan);
        {
            // While a gezi task is running, its script is requested instead of the scene's event
            // areas.
            if (geziTaskName == null) {
                netDeal.sendGetEventAreaOl(currentScenceID, -1, -1);
            } else {
                netDeal.sendGET_GEZITASK_SCRIPT_OL(geziTaskName);
            }
        }
        netAliveTime = Tool.mrc_getUptime();
        genData.canSendAgain = 0;
        isCanKeyPressed = 0;
        isNeedHint = 1;
        robotol_init.isDrawChatBottom = 1;        
        initRobotVec(mainMan);
   }

    static void gotoInitScene() {

        initScene2(nowmapID, nowcx, nowcy, nowdir);
        mainMan.currentX = LXSMap.currentX;
        mainMan.currentY = LXSMap.currentY;
        other.gotoNetLoadingBar("连接中，请稍等");
    }

    static void gotoGcNormalState() {
        robotol_init.currentState = 20;
    }

       //绘制基础游戏状态
     static void paintGcNormalState() {

          byte ck = 0;
          int offsetX = map.getOffsetForMapX();
          int offsetY = map.getOffsetForMapY();
          // While a gezi task with its data is active, drawing is skipped and the state switches
          // to 283 for this frame.
          if (geziTaskName != null && geziArray != null) {
              robotol_init.currentState = 283;
              return;
          }
          drawBufferMap();

          // The press hints and touch movement are handled only in states 20, 256 and 443, and not
          // during study or when the quick-use UI is hidden.
          if (robotol_init.currentState == 20
                    || robotol_init.currentState == 256||robotol_init.currentState == 443) {
              if (isStudy == false && isDrawItemFastUseUi==true) {
                    ck = drawEventPressHint();
                    if (robotol_init.currentPointX != -99 && robotol_init.currentPointY != -99) {
                        int x = mainMan.currentX - offsetX;
                        int y = mainMan.currentY - offsetY;
                        robotol_init.ckPointMove(x, y);
                    }
              }
          }
          // isDrawMainMan is cleared before and after drawObjs2, so the flag only holds a value
          // while objects are being drawn.
          isDrawMainMan = 0;
          drawObjs2();
          isDrawMainMan = 0;

          if (robotol_init.currentState == 20
                    || robotol_init.currentState == 256||robotol_init.currentState == 443) {
              if (isStudy == false && isDrawItemFastUseUi==true) {
                // The second hint is drawn only if drawEventPressHint returned 0 and the team
                // allows the player to act.
                if (ck == 0&&teamManage.isCanOperateByTeam()==true) {
                        drawEventPressHint2();
                }
          }
          }
          if(isMovieShow==0) {                
                 if(isCanKeyPressed==0){
                     other.drawChilun();
                 }
            if(AutomaticalFindWays.cursorAni != null){
                // The cursor animation cycles through frames 0..5 using updateFrame % 6.
                ANI_MAP.draw(AutomaticalFindWays.cursorAni, AutomaticalFindWays.cursorLocationX-LXSMap.currentScreenXPix, AutomaticalFindWays.cursorLocationY-LXSMap.currentScreenYPix, 0, updateFrame % 6, 0);
            }

            int size = itemUseBoxVec.size();
            if(size>0){
                if(isDrawItemFastUseUi)
                {
                    // Only the most recently added item's use box is shown.
                    ITEM it = (ITEM)itemUseBoxVec.elementAt(size-1);
                    shopScreen.drawItemUseBox(it);
                }
            }
                 
             boolean redrawFrontUi = false;   
             // A countdown of n (other than 3) forces n more front UI redraws, e.g. 2 → 1 → 0
             // gives two. A value of 3 never decreases, so the UI redraws every frame.
             if(frontUi.isBottomBarCartoon>0){ 
                 if(frontUi.isBottomBarCartoon!=3){         
                    frontUi.isBottomBarCartoon--;
                 }
                  redrawFrontUi = true;
              }
              if(isDrawItemFastUseUi)
              {
                  if(redrawFrontUi){
                      frontUi.drawFrontUi();
                  }
                Bitmap bbb = frontUi.getFightUIBmp();
                Game.gg.drawImage(bbb, 0, 0, 0,false);
              }else{
                  frontUi.drawFrontUi2();
              }

              frontUi.updateTaskTeamHint();
              drawInfoHint();
           }else{
                // While a movie is shown, the cached front UI is dropped and black 15-pixel bars
                // are drawn at the top and bottom.
                frontUi.frontUiCn = null;
                frontUi.frontUiBmp = null;
                int oneHeight = 15;
                Tool.myDrawRect( 0, 0, Tool.getScreenWidth(), oneHeight, 0, 0,0 );
                Tool.myDrawRect(0, Tool.getScreenHeight() - oneHeight, Tool.getScreenWidth(), oneHeight, 0, 0, 0);
                String sss = "跳过剧情";
                int strWidth = Game.font.stringWidth(sss);
                // The label is right-aligned 20 px from the right edge, 14 px above the bottom.
                int drawX = Tool.getScreenWidth() - strWidth-20;
                int drawY = Tool.getScreenHeight() - 14;
                Tool.myDrawText(sss , drawX, drawY, 0xff0000, 0);
           }
    
    }

     /**
      * infoHintArray needs at least 4 entries whenever isIconHint is set. Each icon is shown only
      * while mainMan.actionID < 4.
      */
     static void drawInfoHint(){
         int sx = 0;
         int sy = 20;
         if (isIconHint != 0) {
             // 未读信息
             if (isHaveUnRead == 1) {
                 if (mainMan.actionID < 4) {
                     infoHintArray[0] = 1;
                 } else {
                     infoHintArray[0] = 0;
                 }
             } else {
                 infoHintArray[0] = 0;
             }

             // 新消息
             if (isHaveNewMessage > 0) {
                 if (mainMan.actionID < 4) {
                     infoHintArray[1] = 1;
                 } else {
                     infoHintArray[1] = 0;
                 }
             } else {
                 infoHintArray[1] = 0;
             }
              // 组队信息
                if(teamManage.myTeamVec!=null){
                    if (mainMan.actionID < 4) {
                        infoHintArray[2] = 1;
                    } else {
                        infoHintArray[2] = 0;
                    }
                }else{
                    infoHintArray[2] = 0;
                }

              if (netDeal.ltHintT != -1) {
                    if (mainMan.actionID < 4) {
                        infoHintArray[3] = 1;
                    } else {
                        infoHintArray[3] = 0;
                    }
                }else{
                    infoHintArray[3] = 0;
                }
             int count = Tool.getArrayCount(infoHintArray, 0);
             for(int i=0;i<count;i++){
               if(infoHintArray[i]==1){
                   switch(i){
                   case 0:
                       // updateFrame/3%2 flips every 3 frames: frames 0–2 give 0, 3–5 give 1. Icon
                       // frames are 0/1 for unread, 2/3 for new message, 4 fixed for team, and 5/6
                       // for slot 3.
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 0+updateFrame/3%2); break;
                   case 1:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 2+updateFrame/3%2); break;
                   case 2:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 4); break;
                   case 3:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 5+updateFrame/3%2); break;
                   default:
                       break;
                   }
                   // Icons that are shown sit side by side, 20 px wide with a 2 px gap. Hidden
                   // ones leave no space.
                   sx += 22;
               }
             }
         }
        
     }

    static void drawBufferMap(){
         isDrawMapPos = 1;
                // 绘制大地图的函数
            if (isBigMap) {
                bigMapManage.drawBigMap(currentScenceID);
            } else {
                    map.paint(Tool.g1);
            }
    }

    /**
     * Does nothing while a gezi task is active. The saved state is what exitTipsHintState returns
     * to through goBack.
     */
    static void gotoTipsHintState() {
        if(geziTaskName == null){
            Game.currentScaleX = gameShowManage.GShowScaleX;
            Game.currentScaleY = gameShowManage.GShowScaleY;
            
            gameShowManage.saveLastCanvas();
            robotol_init.saveOldState();
            currentTipsArraySel = 0;
            tipsStrArraySel = 0;
            gameAttack.isStartAttackTimeCount = 0;
            robotol_init.currentState = 252;
            tipsStrArray= null;
            selected = 0;

        }
    }

    /**
     * Drops the tip data before leaving, so the next gotoTipsHintState starts with no tips.
     */
    static void exitTipsHintState(){
        tipBinArray = null;
        tipsStrArray = null;
        robotol_init.goBack();
    }

        static void releaseAllPath(){
                movePath = null;
            bigWorldPath = null;
            varMapPath = null;
            destVarMapPath = null;
    }

/**
 * Static state and drawing for the in-game canvas: key handling in the normal state, queued
 * animation playback, and the touch-driven selection menus.
 */
	// 导光屏
	static ANI_MAP daoguangAni;
	static byte daoguangFrame = 0;

	public static byte isGuaJi = 0;

	static BASEOBJ currentDoBaseObj = null;

	static Image imgSmallWindow = null;
	static Image imgCancle = null;

	static void keyPressedGcNormalState(int keyCode) {
		// A value of 0 blocks all keys. Any other value lets keys through, but only 1 also sends
		// the event-script request below.
		if (isCanKeyPressed == 0) {
			return;
		}

		// A key consumed by modleDo is released at once and never reaches the switch.
		if (modleDo.testKeyPressed(keyCode)) {
			robotol_init.keyReleased(keyCode);
			return;
		}

		switch (keyCode) {
		case -5:
		case 4096:
			if (currentDoBaseObj != null) {
				// A beid of -2 never requests an event script, but the key is still released.
				if (currentDoBaseObj.beid != -2) {
					if (isCanKeyPressed == 1) {
						netDeal.sendGetEventScript(currentDoBaseObj,
								currentDoBaseObj.beid);
					}
				}
				robotol_init.keyReleased(keyCode);

			}
			break;

		case -3:
		case 2048:
			if (teamManage.isCanOperateByTeam()) {
				// Walking by key only happens while isGuaJi is 1 and the team allows it. The
				// facing is set before the move.
				if (isGuaJi == 1) {
					map.lxsmap.direction = (byte) 2;
					goLEFT();
				}
			}

			break;
		case -4:
		case 8192:
			if (teamManage.isCanOperateByTeam()) {
				if (isGuaJi == 1) {
					map.lxsmap.direction = (byte) 3;
					goRIGHT();
				}

			}
			break;
		default:
			break;
		}

	}

	static void keyReleasedGcNormalState(int keyCode) {
	}

	static void drawDaoGuangScreen() {
		int user_x = Tool.getScreenWidth() / 2;
		int user_y = Tool.getScreenHeight() / 2;

		// Alternating black and red on even and odd frames makes the background flash every frame.
		if (updateFrame % 2 == 0) {
			Tool.mrc_clearScreen(0, 0, 0);
		} else {
			Tool.mrc_clearScreen(255, 0, 0);
		}
		ANI_MAP.draw(daoguangAni, user_x, user_y, 0, daoguangFrame, 0);
	}

	static void drawAniPlay() {
		gameShowManage.setGameShowCanvas();
		int x_offset = map.getOffsetForMapX();
		int y_offset = map.getOffsetForMapY();
		// The scene is painted first so the animations overlay it.
		paintGcNormalState();

		int size = aniPlayerBinVec.size();
		for (int i = 0; i < size; i++) {
			aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
			// A coordinate of -1 on either axis centres the animation on screen. Otherwise the
			// position is in map coordinates, shifted by the map offset.
			if (bin.aniPlayX == -1 || bin.aniPlayY == -1) {
				ANI_MAP.draw(bin.aniPlay, Tool.getScreenWidth() / 2, Tool
						.getScreenHeight() / 2, bin.aniPlayActID,
						bin.aniPlayFrameID, 0);
			} else {
				ANI_MAP.draw(bin.aniPlay, bin.aniPlayX - x_offset,
						bin.aniPlayY - y_offset, bin.aniPlayActID,
						bin.aniPlayFrameID, 0);
			}
		}
		gameShowManage.reSetCanvas();

	}

	static void updateAniPlay() {

		// Frames advance only on even updateFrame values, so animations run at half the update
		// rate.
		if (updateFrame % 2 == 0) {
			int size = aniPlayerBinVec.size();
			// Once the last animation has been removed, the next even frame leaves playback.
			if (size <= 0) {
				exitAniPlay();
				return;
			}
			for (int i =0;i<size;i++) {
				aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
				bin.aniPlayFrameID++;
				if (bin.aniPlayFrameID >= ANI_MAP.getActionFrames(
						bin.aniPlay, bin.aniPlayActID)) {
					// Shrinking size and stepping i back keeps the loop on the element that moved
					// into the removed slot, so none is skipped.
					size--;
					i--;
					// 完成一个事件
					GAMEEVENT saveEvent = bin.currentEvent;
					setEventEnd(bin.currentEvent);
					// The finished bin's event is put back after setEventEnd. exitAniPlay later
					// tests currentEvent to choose between the event queue and goBack.
					currentEvent = saveEvent;
					aniPlayerBinVec.removeElement(bin);
				}
			}
		}
	}

	static void exitAniPlay() {

		if (currentEvent != null) {
			// currentEvent is cleared before the queue is consulted. Only a result of 0 returns to
			// the normal state.
			currentEvent = null;
			byte ck = updateNextEventVec();
			if (ck == 0) {
				gotoGcNormalState();
			}
		} else {
			robotol_init.goBack();
		}

	}

	static byte isImportStr(String str) {
		// Returns 1 only when str exactly matches one of these menu labels, otherwise 0.
		if (Tool.mrc_strcmp(str, "快速装备") == 0
				|| Tool.mrc_strcmp(str, "机甲合成") == 0
				|| Tool.mrc_strcmp(str, "恢复生命") == 0
				|| Tool.mrc_strcmp(str, "机甲(3键)") == 0
				|| Tool.mrc_strcmp(str, "背包(1键)") == 0
				|| Tool.mrc_strcmp(str, "擂台(7键)") == 0
				|| Tool.mrc_strcmp(str, "商城>>") == 0
				|| Tool.mrc_strcmp(str, "自动战斗") == 0
				|| Tool.mrc_strcmp(str, "加为好友") == 0
				|| Tool.mrc_strcmp(str, "送礼品") == 0
				|| Tool.mrc_strcmp(str, "控制机甲") == 0
				|| Tool.mrc_strcmp(str, "写邮件") == 0
				|| Tool.mrc_strcmp(str, "设置跟随") == 0
				|| Tool.mrc_strcmp(str, "鉴定物品") == 0
				|| Tool.mrc_strcmp(str, "绑定物品") == 0
				|| Tool.mrc_strcmp(str, "镶嵌宝石") == 0
				|| Tool.mrc_strcmp(str, "机甲进化") == 0) {
			return 1;

		}
		return 0;
	}

	static void drawSelectRect2(String[] str, int t_cs) {

		int row = 3;

		// The grid has three columns of 25-pixel rows, with the row count rounded up. For example,
		// 7 items give 3 rows, and the two spare cells still get an empty frame.
		int oneH = 25;
		int allCount = str.length;
		int allWidth = Tool.getScreenWidth() - 10;
		int oneWidth = allWidth / row;

		int row2 = allCount / 3;
		if (allCount % 3 != 0) {
			row2++;
		}

		int allHeight = oneH * row2;

		int x0 = (Tool.getScreenWidth() - allWidth) >> 1;
		int y0 = (Tool.getScreenHeight() - allHeight) >> 1;

		for (int i = 0; i < row2; i++) {
			for (int j = 0; j < row; j++) {
				int index = i * row + j;
				int newSx = x0 + j * oneWidth;
				int newSy = y0 + i * oneH;
				Tool.drawTopRect(newSx, newSy, oneWidth, oneH);

				if (index < allCount) {
					String sss = str[index];
					int w = GameFont.stringWidth(sss);

					if (robotol_init.isPointIn(newSx, newSy, oneWidth, oneH) == 1) {
						// 已经点击了
						soundManage.playHisMusic();
						// The first tap on a cell selects it, and a second tap on the same cell
						// fires key 4. t_cs is a parameter, so the new selection only affects
						// highlighting within this call.
						if (t_cs != index) {
							t_cs = index;
						} else {
							robotol_init.setKeyPoint(4, newSx, newSy, oneWidth,
									oneH);
						}
						robotol_init.cleanPoint();
					}
					// 如果选中了
					if (t_cs == index) {
						// 画个选中框
						Tool.drawYellowRect(newSx + 2, newSy + 2,
								oneWidth - 4, oneH - 4);
					}

					Tool.myDrawText(sss, (oneWidth - w) / 2 + newSx, newSy + 5,
							255, 255, 255, 0, 0);

				}

			}

		}

	}

	static void drawChatSelect(String str, int x, int y, int i, int taa) {

		if (i == taa) {
			Tool.tby_drawpic(robotol_init.wy_button_02, x, y, 0, 0,
					robotol_init.wy_button_02.getWidth(),
					robotol_init.wy_button_02.getHeight(), 0);

		} else {
			Tool.tby_drawpic(robotol_init.wy_button_01, x, y, 0, 0,
					robotol_init.wy_button_01.getWidth(),
					robotol_init.wy_button_01.getHeight(), 0);
		}

		int temp_size = GameFont.stringWidth(str);

		// The label is centred on the width of wy_button_02 in both states.
		int temp_x = (robotol_init.wy_button_02.getWidth() - temp_size) / 2;
		Tool.myDrawText(str, x + temp_x + 2, y + 4, 255, 255, 255, 0, 0);
	}

	static void drawSelectRectStr(String[] str, int x, int y, int allWidth_,
			int allHeight_, bin binData) {

		if (str == null)
			return;

		GameFont.stringWidth(str[0]);
		// 总宽度
		int w = imgSmallWindow.getWidth();
		int h = imgSmallWindow.getHeight();

		int x1 = (Tool.getScreenWidth() - w) >> 1;
		int y1 = (Tool.getScreenHeight() - h) >> 1;

		isInSelRect = 1;

		int onePageCount = 6;
		int line_h = 112;
		int count = str.length;

		Tool.tby_drawpic(imgSmallWindow, x1, y1, 0, 0, w, h, 0);
		int temp_w = 0;
		// Items are laid out in two columns, and a list longer than 6 items scrolls.
		int row = count / 2;
		if (count % 2 != 0) {
			row = count / 2 + 1;
		}

		if (count > onePageCount) {
			// temp_w is how far the content overflows the 103-pixel viewport, with a 38-pixel row
			// pitch (27 + 11). For example, 8 items give 4 rows and 5*27 + 3*11 - 103 = 65.
			temp_w = (row + 1) * 27 + (row - 1) * 11 - 103;
		}
		if (isScroll) {
			if (Game.off_h != 0) {
				Sx_offY += Game.off_h / 5;
				// Each step is a fifth of off_h, so any off_h from -4 to 4 gives a step of 0 and
				// commits the current offset.
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					Sx_text_y = Sx_offY;
				}

			}

		}
		// The list position combines the drag offset of the list with the thumb offset. The thumb
		// offset is scaled from the track length (line_h minus thumb height minus 2) to temp_w.
		int sx_y = y1 + 59 + Sx_offY - hk_offY * temp_w
				/ (line_h - imgRoll_bz.getHeight() - 2);

		// At the bottom limit the list is clamped, and the list and thumb offsets are re-derived
		// from each other so both stay in range.
		if (sx_y < y1 + 59 - temp_w) {
			sx_y = y1 + 59 - temp_w;
			if (count <= onePageCount) {
				Sx_offY = 0;
				hk_offY = 0;

			}
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (line_h - imgRoll_bz.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w) * (line_h - imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}

		// At the top limit the list is clamped to the viewport start and the offsets are re-synced
		// in the same way.
		if (sx_y > y1 + 59) {
			sx_y = y1 + 59;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w / (line_h - imgRoll_bz.getHeight() - 2);
				hk_offY = Sx_offY * (line_h - imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}

		// The clip height of 103 matches the viewport used in temp_w.
		Tool.g1.setClip(x1 + 30, y1 + 59, w - 60, 103);

		int col = 0;
		int color1 = 0x64323232;
		int color2 = 0x64FF0000;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < str.length) {
					col = color1;
					if (i * 2 + j == binData.key) {
						col = color2;
					}
					Tool.drawmenubox2(robotol_init.wy_small_kuang,
							(w - 271) / 2 + x1 + j * 167, sx_y + i * 38, 104,
							10, robotol_init.wy_small_kuang.getHeight(), 10,
							robotol_init.wy_small_kuang.getHeight(), col);
					Tool.myDrawText(
							str[i * 2 + j],
							(w - 271)
									/ 2
									+ x1
									+ j
									* 167
									+ (104 - GameFont.stringWidth(str[i * 2 + j]))
									/ 2, i * 38
									+ sx_y
									+ (robotol_init.wy_small_kuang
											.getHeight() - GameFont
											.getHeight()) / 2, 255, 235, 2, 0,
							0);
					if (robotol_init.isPointIn((w - 271) / 2 + x1 + j * 167,
							i * 38 + sx_y, 104,
							robotol_init.wy_small_kuang.getHeight()) == 1) {
						soundManage.playHisMusic();
						// Tapping the already selected item resets all scroll state before sending
						// the select key, so the next list opens at the top.
						if (i * 2 + j == binData.key) {
							Sx_offY = 0;
							Sx_text_y = 0;
							hk_offY = 0;
							hk_text_y = 0;
							isRoll = false;
							roll_hk = 0;
							robotol_init.keyPressed2(-5);
						} else {
							binData.key = i * 2 + j;
						}

						robotol_init.cleanPoint();
					}
				}
			}
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		if (robotol_init.isDragIn((w - 271) / 2 + x1, y1 + 59, 271, 103) == 1) {
			isScroll = true;
			// Dragging the list moves it twice as far as the pointer.
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}

		if ((!robotol_init.isPointDown) && Sx_text_y != Sx_offY) {
			Sx_text_y = Sx_offY;
		}

		// 如果在滚动条拖动
		if (robotol_init.isDragIn(x1 + w - 39 - 5, y1 + 40 + 14 - 10,
				imgRoll_bz.getWidth() + 25, 130) == 1) {
			// A thumb drag starts only if the press began within 10 pixels of the thumb.
			if (robotol_init.mouse_init_y > roll_hk - 10
					&& robotol_init.mouse_init_y < roll_hk
							+ imgRoll_bz.getHeight() + 10) {
				isRoll = true;
			}

			if (isRoll) {
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
			}

		}
		// A mouse_init_y of 0 is taken as no press, which ends any thumb drag.
		if (robotol_init.mouse_init_y == 0) {
			isRoll = false;
		}

		if ((!robotol_init.isPointDown) && hk_text_y != hk_offY) {
			hk_text_y = hk_offY;

		}

		if (count > onePageCount) {
			// The thumb position is the inverse of the list offset mapped onto the track.
			roll_hk = y1 + 40 + 15 - (line_h - imgRoll_bz.getHeight() - 2)
					* (sx_y - y1 - 59) / temp_w;
			Tool.tby_drawpic(imgRoll_jt_up, x1 + w - 40, y1 + 40, 0, 0,
					imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(imgRoll_jt_down, x1 + w - 40, y1 + 40 + 128, 0, 0,
					imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);

			Tool.tby_drawpic(imgRoll_line, x1 + w - 37, y1 + 40 + 14, 0, 0,
					imgRoll_line.getWidth(), 56, 0);
			Tool.tby_drawpic(imgRoll_line, x1 + w - 37, y1 + 40 + 14 + 56, 0,
					imgRoll_line.getHeight() - 56, imgRoll_line.getWidth(), 56,
					0);

			Tool.tby_drawpic(imgRoll_bz, x1 + w - 39, roll_hk, 0, 0,
					imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);

		}

		Tool.tby_drawpic(imgCancle, x1 + (w - imgCancle.getWidth()) / 2,
				y1 + 164, 0, 0, imgCancle.getWidth(), imgCancle.getHeight(), 0);

		if (robotol_init.isPointIn((w - imgCancle.getWidth()) / 2 + x1, y1
				+ 164, imgCancle.getWidth(), imgCancle.getHeight()) == 1) {
			soundManage.playHisMusic();
			// The cancel button maps to key 6.
			robotol_init.setKeyPoint(6, (w - imgCancle.getWidth()) / 2 + x1,
					y1 + 164, imgCancle.getWidth(), imgCancle.getHeight());
			robotol_init.cleanPoint();
		}

		isInMenu = 1;

	}

	static void drawPlaceName() {

		if (currentSceneName != null) {

			int sx = Tool.getScreenWidth() - robotol_init.wy_main_menu.getWidth();
			int sy = 0;

			Tool.tby_drawpic(robotol_init.wy_main_menu, sx, sy, 0, 0,
					robotol_init.wy_main_menu.getWidth(), robotol_init.wy_main_menu
					.getHeight(), 0);
			Tool.myDrawText(currentSceneName, Tool.getScreenWidth()
					- GameFont.stringWidth(currentSceneName)
					- GameFont.getHeight(), 7, 255, 255, 255, 0, 0);

		}

	}

	static void drawGCMainMenu() {
		try {
			// 画主背景
			Tool.tby_drawpic(robotol_init.wy_backgroud,
					robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud
							.getWidth(), robotol_init.wy_backgroud
							.getHeight(), 0);

			drawPlaceName();

			drawColorLine(8, 10, 10, Tool.getScreenWidth() / 5 * 2, 10,
					Tool.getScreenWidth() / 5 * 2 - 10, 80, 0x191919,
					0x242424, 0x3C3C3C, 0x0A0B0A);
			int sx = 15;
			int sy = 20;

			// The coin image holds three icons side by side. Each third is drawn beside money,
			// leitaiScore and nengliangKuai in turn.
			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy, 0, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(money, 13, sx + robotol_init.wy_gold_coin.getHeight() + 5, 24,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy
					+ robotol_init.wy_gold_coin.getHeight() + 5,
					robotol_init.wy_gold_coin.getWidth() / 3, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(leitaiScore, 13, sx + robotol_init.wy_gold_coin.getHeight()
					+ 5, sy + robotol_init.wy_gold_coin.getHeight() + 9,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			Tool.tby_drawpic(robotol_init.wy_gold_coin, sx, sy
					+ robotol_init.wy_gold_coin.getHeight() * 2 + 10,
					robotol_init.wy_gold_coin.getWidth() / 3 * 2, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			drawNumber2(nengliangKuai, 13, sx + robotol_init.wy_gold_coin.getHeight()
					+ 5, sy + robotol_init.wy_gold_coin.getHeight() * 2 + 14,
					robotol_init.wy_white_number, 7, robotol_init.wy_white_number
							.getHeight());

			// 画按钮
			int main_menu_cs = -1;
			String[] main_menu_str = null;
			// State 64 uses its own menu strings and cursor, and every other state uses menuStr
			// and cs.
			if (robotol_init.currentState == 64) {
				main_menu_cs = cs2;
				main_menu_str = menuStr222;
			} else {
				main_menu_str = menuStr;
				main_menu_cs = cs;
			}

			drawChatSelectMain(main_menu_str, main_menu_cs);
			// 画确定
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawChatSelectMain(String[] main_menu_str, int main_menu_cs) {
		try {
			int allWidth = robotol_init.wy_button_01.getWidth() * 3;

			int temp_height = 0;
			int temp_size_ = Tool.getArrayCount(main_menu_str, 0);
			int temp_size = temp_size_;

			// The middle column sits half a button lower, so the remainder of the item count by 3
			// adds extra height.
			if (temp_size % 3 == 2) {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight()
						+ robotol_init.wy_button_01.getHeight();

			} else if (temp_size % 3 == 1) {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight()
						+ robotol_init.wy_button_01.getHeight() / 2;
			} else {
				temp_height = (temp_size / 3 + 2)
						* robotol_init.wy_button_01.getHeight();

			}
			int allHeight = temp_height;
			int x = (Tool.getScreenWidth() - allWidth) / 2;
			int show_x = x;
			int y = (Tool.getScreenHeight() - allHeight) / 2 + 10;
			int show_y = y;

			Tool.drawmenubox1(x, y - 15, allWidth, allHeight, 2, 0, true);

			for (int i = 0; i < main_menu_str.length; i++) {
				int x1 = show_x;
				int y1 = show_y;
				if (robotol_init.wy_button_01 != null) {
					if (i % 3 == 0) {
						x1 = x1 + (6 + 2);
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight();
					} else if (i % 3 == 1) {
						x1 = x1 + (robotol_init.wy_button_02.getWidth() + 1);
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight()
								+ robotol_init.wy_button_02.getHeight() / 2;
					} else if (i % 3 == 2) {
						x1 = x1 + 2 * robotol_init.wy_button_02.getWidth()
								- 6;
						y1 = y1 + i / 3 * robotol_init.wy_button_02.getHeight();
					}

					if (robotol_init.isPointIn(x1, y1,
							robotol_init.wy_button_02.getWidth(),
							robotol_init.wy_button_02.getHeight()) == 1) {
						soundManage.playHisMusic();
						if (main_menu_cs != i) {
							main_menu_cs = i;
							// The new selection is stored only in states 64, 33 and 289. In other
							// states it lasts only for this frame's drawing.
							if (robotol_init.currentState == 64) {
								cs2 = main_menu_cs;
							} else if (robotol_init.currentState == 33) {
								cs = main_menu_cs;
							} else if (robotol_init.currentState == 289) {
								currentSearchMb.currentSel = ((byte) main_menu_cs);
							}
						} else {
							robotol_init.setKeyPoint(4, x1, y1,
									robotol_init.wy_button_02.getWidth(),
									robotol_init.wy_button_02.getHeight());
						}
						robotol_init.cleanPoint();
					}

					drawChatSelect(main_menu_str[i], x1, y1, i, main_menu_cs);

				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * 用于保存ITEMTYPEINFO数据
	 */
	static ITEMTYPEINFO itemType[];

	static int temp_size = 12;// 对话框的大小
	
	/**
	 * 未接任务的数组
	 */
	static UNGET_TASK_INFO[] ungetTaskArray = null;
	/**
	 * 判断任务是否达成的向量表
	 */
	static T_Vector checkCanFinishTaskVec = null;
	
	/**
	 * 商店物品列表
	 */
	static GOOD_INFO[] goodList = null;
	
	/**
	 * 绘制商店背景
	 */
	static void drawShopBg() {
		LXSMap lxsmap = map.lxsmap;
		// The buffered map image is reused when present, and otherwise the map is redrawn piece by
		// piece.
		if(LXSMap.imgMapBuffer != null) {
			drawBufferMap();
		}
		else {
			bigWorldMap.drawRectByRect();
		}
	}
	
	static void drawRemainTime() {
		// Nothing is drawn unless remainTime is positive. The text is centred horizontally and set
		// one font height plus 5 pixels above the bottom edge.
		if(remainTime > 0) {
			String str = strDo.StrAddStrNoMalloc(strDo.intToStr(remainTime), "分钟后可获得奖励!");
			int w = Tool.myTextWidthHeight(str, 0, 0);
			int h = Game.S_font_h;
			Tool.myDrawText2(str, 
					(Tool.getScreenWidth() - w) >> 1, 
					Tool.getScreenHeight() - (h + 5), 
					0, 0, 
					255, 255, 255, 1, 0);
			
		}
		
	}

	/**
	 * 绘制商店物品列表
	 */
	static void drawGoodListView() {
		int oneRow = 25;
		Tool.myClearScreen(0, 0, 0);
      	int w = Tool.myTextWidthHeight("近期活动", 0, 0);
        int fontHeight = Game.S_font_h;
        
        int topHeight = 26;
        Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);
        String tempStr = "近期活动";
        if(robotol_init.currentState == 234) {
        	tempStr = "帮助信息";
        }
        Tool.myDrawText(tempStr, (Tool.getScreenWidth() - w) / 2, temp_size / 2 + 2, 255,255,200, 0, 0);
        
        int allHeight = Tool.getScreenHeight() - topHeight;
        int allWidth = Tool.getScreenWidth();
        int sX = (Tool.getScreenWidth() - allWidth) / 2;
        int sY = topHeight;
        
        int allSize = Tool.getArrayCount(goodList, 0);
        if(allSize > 0) {
        	int onePageCount = (allHeight - 20) / oneRow;
            int maxSize = allSize;
            // The page starts at the multiple of onePageCount at or below the selection. For
            // example, 4 rows per page and cT 6 give rows 4 to 7, cut off at allSize. onePageCount
            // must not be 0, so the list area needs at least 45 pixels below the 26-pixel title
            // bar.
            int startCount = (mainMenu.cT / onePageCount) * onePageCount;
            int stopCount;
            
          if(startCount + onePageCount < maxSize) {
          	stopCount = startCount + onePageCount;
          }
          else {
          	stopCount = maxSize;
          }
          int currentY = sY;
          Tool.drawGreenRect(sX, sY, allWidth - 12, allHeight);
         
          // The 12-pixel strip to the right holds the scroll arrow, so the rows are narrowed by 12
          // only after the arrow has been drawn.
          Tool.drawButtonArrow(sX + allWidth - 12, sY, allHeight, maxSize, mainMenu.cT);
          allWidth -= 12;
          for(int row = startCount; row < stopCount; row++) {
          	Tool.drawBlueRect(sX, currentY, allWidth, oneRow);

          	// 加入触屏
                if(1 == robotol_init.isPointIn(sX, currentY,
                		allWidth , oneRow)) {
                	soundManage.playHisMusic();
                //没有选择当前卡片,需要选择，再点击为使用
                  if( mainMenu.cT == row) {
                      robotol_init.setKeyPoint(4,sX,
                    		  currentY,allWidth ,oneRow);
                  } else {
                	  mainMenu.cT = row;
                   }
                  robotol_init.cleanPoint();
               }
              if(mainMenu.cT == row) {
              	Tool.drawYellowRect(sX, currentY, allWidth, oneRow);
              }
              
              String str = goodList[row].name;
              w = Tool.myTextWidthHeight(str, 0, 0);
              int nameFontHeight = Game.S_font_h;
              Tool.myDrawText(str, 
              		sX + 3 + (allWidth - (w + 12)) / 2, 
              		currentY + 5, 
              		255, 255, 200, 0, 0);
              
              currentY += oneRow;
              
          }
          
          Tool.rightButtonOffset = 15;
          Tool.drawButton(1, 1);
        } 
        else {
        	String t = "暂无活动！";
        	Tool.drawGreenRect(sX, sY, allWidth, allHeight);
            w = Tool.myTextWidthHeight(t, 0, 0);
            int strHeight = Game.S_font_h;
            Tool.myDrawText(t, 
            		(Tool.getScreenWidth() - w) >> 1, 
            		(Tool.getScreenHeight() - strHeight) >> 1, 
            		255, 255, 200, 0, 0);
          
            Tool.drawButton(1, 1);
          
        }
	}

	static String getIsZhuName(byte isZhu, byte isMeiri) {

		String str = "";
		// Values below 10 go through the first switch, including negative bytes, which get the
		// "other" label. From 10 upward only 11 has its own label. Types 2 and 3 share a label.
		// The daily variant is used only when isMeiri is exactly 1.
		if ( isZhu < 10) {
			switch (isZhu) {
			case 1:
				if (isMeiri == 1) {
					str = "【主线每日】";
				} else
					str = "【主线】";
				break;
			case 2:
				if (isMeiri == 1) {
					str = "【支线每日】";
				} else
					str = "【支线】";
				break;

			case 3:
				if (isMeiri == 1) {
					str = "【支线每日】";
				} else
					str = "【支线】";
				break;
			case 4:
				if (isMeiri == 1) {
					str = "【工会每日】";
				} else
					str = "【工会】";
				break;
			case 5:
				if (isMeiri == 1) {
					str = "【活动每日】";
				} else
					str = "【活动】";
				break;
			default:
				if (isMeiri == 1) {
					str = "【其他每日】";
				} else
					str = "【其他】";
			}
		} else {
			switch (isZhu) {
			
			case 11:
				if (isMeiri == 1) {
					str = "【联盟每日】";
				} else
					str = "【联盟】";
				break;
			
			default:
				if (isMeiri == 1) {
					str = "【其他每日】";
				} else
					str = "【其他】";
			}
			
		}
		return str;

	}
	
	static void releaseUngetTaskArray() {
			ungetTaskArray = null;
	}
	
	/**
	 * Returns null for any num outside 0 to 2.
	 */
	static String drawTaskName(int num) {
		String str = null;
		switch(num) {
		case 0:
			str = "已接任务";
			break;
		case 1:
			str = "未接任务";
			break;
		case 2:
			//近期信息
			str = "近期活动";
			break;
		}
		return str;
	}

	// 绘制任务列表
	static void drawTaskView() {

		int allWidth = Tool.getScreenWidth() - 12;

        int allHeight = Tool.getScreenHeight() - robotol_init.wy_button_0leftright.getHeight() * 2;
        
        int sy = 26;
		int sx = 15 + 5;
		T_Vector tempVec = taskVec;
		try {
			
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			for(int i = 0; i < 3; i++) {
				// Each tab's x is its index times its own label width plus 20, and the hit box
				// uses the same width and a height of 24.
				if (robotol_init.isPointIn(i * (GameFont.stringWidth(drawTaskName(i)) + 20) , 0,
						(GameFont.stringWidth(drawTaskName(i)) + 20), 24) == 1) {
					soundManage.playHisMusic();
					taskTypeSel = i;
					// Switching tabs resets the selection to 0 so cT is not left pointing past the
					// end of the new list.
					mainMenu.cT = 0;
					robotol_init.cleanPoint();
					
				}
				if(i == taskTypeSel) {
					Tool.drawTitle_Frame(drawTaskName(i), i * (GameFont.stringWidth(drawTaskName(i)) + 20) + 0, 
							0, GameFont.stringWidth(drawTaskName(i)), 0, 2);
					
				}
				else {
					Tool.drawTitle_Frame(drawTaskName(i), i * (GameFont.stringWidth(drawTaskName(i)) + 20) + 0, 
							0, GameFont.stringWidth(drawTaskName(i)), 0, 1);
				}
			}
			int allSize = 0;
			if(taskTypeSel == 0) {
				allSize = T_Vector.vec_getSize(tempVec);
			}
			else {
				// When the untaken-task list has not been fetched yet, the current state is saved
				// and a request is sent. Nothing else is drawn this frame, and the list is
				// expected to be filled before a later frame.
				if(ungetTaskArray == null) {
					//爲ungelTaskArray 賦值
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(263, taskTypeSel);
					return;
				}
				//已经获得了任务列表。
				allSize = Tool.getArrayCount(ungetTaskArray, 0);
			}
			
			Tool.drawButtonArrow(allWidth, sy, allHeight, allSize, mainMenu.cT);
			Tool.drawmenubox1(0, sy, allWidth, allHeight, 11, 0, true);
			
			if (allSize > 0) {

				// Rows are fontHeight + 10 apart. count % maxRow is the row's slot on the page,
				// which works because startCount is a multiple of maxRow. maxRow must not be 0.
				int maxRow = (allHeight - 30) / (GameFont.getHeight() + 10 );
				int startCount = (mainMenu.cT / maxRow) * maxRow;
				int stopCount;
				if ((startCount + maxRow) < allSize) {
					stopCount = startCount + maxRow;
				} else {
					stopCount = allSize;
				}

				// The small font is used for the rows and Game.font is set back afterwards.
				Tool.g1.setFont(Game.smallFont);
				for (int count = startCount; count < stopCount; count++) {
					if (1 == robotol_init.isPointIn(sx, 41 + (count % maxRow) * (GameFont.getHeight() + 10),
							(allWidth - 20), 20)) {
						soundManage.playHisMusic();
						// 没有选择当前卡片,需要选择，再点击为使用
						if (mainMenu.cT == count) {
							robotol_init.setKeyPoint(4, sx, 41 + (count % maxRow) * (GameFont.getHeight() + 10),
									(allWidth - 20), 20);
						} else {
							mainMenu.cT = count;
						}
						robotol_init.cleanPoint();

					}
					
					// Rows are drawn only for tab 0 (taken tasks) and tab 1 (untaken tasks).
					if(taskTypeSel == 0) {
						if (mainMenu.cT == count) {
							Tool.drawSelectRect(10, 41 + (count % maxRow) * (GameFont.getHeight() + 10), 
									(allWidth - 20), 20, 26373, 1834790,
									26373);
						}
						TASK temp = (TASK) T_Vector.vec_elementAt(tempVec, count);
							String str = getTaskName(temp);
							// The text sits 5 pixels below the top of the 20-pixel selection box,
							// which starts at 41.
							Tool.drawChatInfomation(str, sx, 46 + (count % maxRow) * (GameFont.getHeight() + 10),
									Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
									0, 0, 
									Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
							if(checkCanFinishTaskVec != null) {
								if(T_Vector.vec_indexOf(checkCanFinishTaskVec, temp) 
										!= -1) {
									Tool.myDrawText("已完成", 
											(Tool.getScreenWidth() / 4) * 3,
											46 + (count % maxRow) * (GameFont.getHeight() + 10),
											255, 255, 255, 0, 0);
								}
								else {
									Tool.myDrawText("未完成", 
											(Tool.getScreenWidth() / 4) * 3,
											46 + (count % maxRow) * (GameFont.getHeight() + 10),
											134, 134, 134, 0, 0);
								}
							}
							else {
								Tool.myDrawText("未完成", 
										(Tool.getScreenWidth() / 4) * 3,
										46 + (count % maxRow) * (GameFont.getHeight() + 10),
										134, 134, 134, 0, 0);
							}

					}
					else if(taskTypeSel == 1){
						if (mainMenu.cT == count) {
							Tool.drawSelectRect(10, 41 + (count % maxRow) * (GameFont.getHeight() + 10), 
									(allWidth - 20), 20, 26373, 1834790,
									26373);
						}
						UNGET_TASK_INFO info = ungetTaskArray[count];
						String str = info.taskName;
						Tool.drawChatInfomation(str, sx, 46 + (count % maxRow) * (GameFont.getHeight() + 10),
								Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
								0, 0, 
								Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
						int r = 0;
						int g = 0; 
						int b = 0;
						switch(info.isZHU) {
						case 1:
							r=255;
							g=255;
							b=0;
							break;
						case 2:
							r=255;
							g=255;
							b=255;
							break;
						case 3:
							r=255;
							g=255;
							b=255;
							break;
						case 4:
							r=255;
							g=53;
							b=0;
							break;
						case 5:
							r=148;
							g=161;
							b=255;
							break;
						default:
							r=255;
							g=0;
							b=162;
						}
						Tool.myDrawText(getIsZhuName(info.isZHU, info.isMeiri), 
								(Tool.getScreenWidth() / 4) * 3 - GameFont.getHeight() * 3,
								46 + (count % maxRow) * (GameFont.getHeight() + 10),
								r, g, b, 0, 0);
						
					}
				}

				Tool.g1.setFont(Game.font);

			}

			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//用于判断宠物是否可改变。
	static byte isCanChange(MONSTER m) {
		// Returns 1 only for a non-null monster whose isAlive is nonzero.
		if (m!= null && m.isAlive != 0) {
			return 1;
		}
		else {
			return 0;
		}
	}

	/**
	 * 绘制生命条(i 非0)或能量条(i 为0)及当前值/最大值。
	 * @return 绘制的总宽度
	 */
	static int drawLifeMagicNumber(int _x, int _y, int maxLife, int currentLife, int i) {

		int width = 0;
		// 35 pixels are kept for the four-character label before the bar and numbers.
		width += 35;
		if (i != 0) {
			Tool.myDrawText("生命:", _x, _y + robotol_init.tby_font_h / 2,
					255, 255, 255, 0, 0);
		
			Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
					Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );
			
			// The fill width is multiplied before dividing so integer division does not round it
			// to 0. For example, inner width 99, current 30 and max 60 give 49. maxLife must not
			// be 0.
			Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
					(Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
					* currentLife / maxLife, 5,
					197,
					75,
					8);
		}
		else {
			Tool.myDrawText("能量:", _x, _y + robotol_init.tby_font_h / 2,
					255, 255, 255, 0, 0);

			Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
					Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );

			Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
					(Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
					* currentLife / maxLife, 5,
					50,
					192,
					231);
		}
	
		// The returned width is 35, plus the width of the current value, plus 6 for the slash,
		// plus the width of the maximum.
		width += drawNumber(currentLife, _x + width, _y);
		Tool.myDrawText("/", _x + width, _y, 229, 231,50, 0, 0);
		width += 6;
		width += drawNumber(maxLife, _x + width, _y);

	return width;
	}
	
	static int drawAttributeNumber(int _x, int _y, int attributeValue, int attribute) {
		String str = ITEM.getItemKName(attribute, (byte)0);
		String temp = strDo.intToStr(attributeValue);
		return drawText1AndText2(str, temp, 0xFFE401, 0xF8FCC8, _x, _y);
	}

	static int drawExp(int _x, int _y, long _currentExp, long _nextExp) {
		
		int width = 0;
		Tool.myDrawText("经验:", _x, _y + robotol_init.tby_font_h / 2,
				255, 255, 255, 0, 0);
		width += 35;

		Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
				Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );
		// The product is computed in long, so large experience values do not overflow before the
		// division. _nextExp must not be 0.
		Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
				(int) ((Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
				* _currentExp / _nextExp), 5,
				229,
				231,
				50);
		
		width += drawNumber(_currentExp , _x + width, _y);
		Tool.myDrawText("/", _x + width, _y, 229, 231, 50, 0, 0);
		width += 6;
		width += drawNumber(_nextExp, _x + width, _y);
		
		return width;
	}
	
	/**
	 * 绘制等级
	 * @return 绘制的宽度
	 */
	static int drawLevelNumber(int level, int _x, int _y) {
		int width = 0;
		Tool.myDrawText("等级:", _x, _y, 
				255, 255, 255, 0, 0);
		width += 35;
		width += drawNumber(level, _x + width, _y);
		return width;
	}

	static void drawBottom2(MONSTER m) {

		int bottomHeight =  0;
		int upX = 25;
		int upY = Tool.getScreenHeight() - bottomHeight + 10;
		 
		int i = upX + drawLifeMagicNumber(upX, upY,
				MONSTER.getMonsterAtt(m, 100, 2),
				MONSTER.getMonsterAtt(m, 100, 3), 1);
	}

	static void drawBottom(MONSTER m, int side, int j) {

		int bottomHeight =  80;
		int bottomX = 5, bottomY = Tool.getScreenHeight() - bottomHeight + 7;
		int temp_x = Tool.getScreenWidth()/2 - robotol_init.tby_font_w;

		if (m != null) {
			// A nonzero j also draws the 80-pixel blue panel behind the info. Rows are spaced 22
			// pixels apart.
			if (j != 0) {
				Tool.drawBlueRect(0, Tool.getScreenHeight() - 80, Tool.getScreenWidth(), 80);

			}
			int headX;
			headX = bottomX;
		
			int upX = headX - 5;
			int upY = bottomY;

			drawMonsterNameAndImage(m.monsterID, MONSTER.getMonsterName(m.monsterID, m), upX,
					robotol_init.tby_font_h / 2 + upY);
			
			upX = temp_x;
			int i = upX + drawLifeMagicNumber(upX, upY,
					MONSTER.getMonsterAtt(m, 100, 2),
					MONSTER.getMonsterAtt(m, 100, 3), 1);
			upY += 22;
			upX = headX + 6;

			 i = upX + drawLevelNumber(m.level, upX, robotol_init.tby_font_h / 2 + upY);

			upX = temp_x;
			 i = upX + drawLifeMagicNumber(upX, upY,
					MONSTER.getMonsterAtt(m, 101, 2),
					MONSTER.getMonsterAtt(m, 101, 3), 0);
			upY += 22;
			upX = temp_x;
			i = upX + drawAttributeNumber(upX, upY + 5,
					m.upAtt, 50
					);
			upX = i + 5;
			i = upX + drawAttributeNumber(upX, upY + 5,
					m.getTecAtt, 51
					);
			int w = 0;
			int star = 0;
			Tool.myDrawText("星级:", 11, upY + 3, 255, 255, 255, 0, 0);
			w = Tool.myTextWidthHeight("星级:", 0, 0);
			star = getMonsterStar(m);
			// A star count of 0 or below is shown as the text "0星" instead of star images.
			if(star > 0) {
				drawStar(w + 25, upY + 6, 0, star);
			}
			else {
				Tool.myDrawText("0星", w + 25, upY + 3, 255, 255, 255, 0, 0);
			}
			
		}
	
	}

	/**
	 * 返回物品名的颜色
	 * @return 物品名颜色的 RGB 三个分量
	 */
	static int[] getItemNameColor(ITEM it) {
		int array[] = new int[3];
		// A null item, a v of 0, or an item that isItemCanUse reports as 1 all get white.
		if(it == null || it.v == 0 || ITEM.isItemCanUse(it.itemID) == 1) {
			array[0] = 255;
			array[1] = 255;
			array[2] = 255;
		}
		else {
			int v = it.v;
			int type = ITEM.getItemType(it.itemID);
			// itemType must be loaded and indexed by the value getItemType returns.
			ITEMINFO info= ITEM.getItemInfo(itemType[type], it.itemID);
			// The thresholds step by a third of maxv on top of minv. For example, minv 10 and maxv
			// 30 give grey 100 below 20, 50 for 20 to 29, and 20 from 30 up.
			if( v < info.minv + info.maxv / 3) {
				array[0] = 100;
				array[1] = 100;
				array[2] = 100;
			}
			else if(v >= info.minv + info.maxv / 3 && v < info.minv + ((info.maxv / 3) << 1)) {
				array[0] = 50;
				array[1] = 50;
				array[2] = 50;
			}
			else if(v >= info.minv + ((info.maxv / 3 )<< 1)) {
				array[0] = 20;
				array[1] = 20;
				array[2] = 20;
			}
			else {
				array[0] = 255;
				array[1] = 255;
				array[2] = 255;
			}
		}
		
		return array;
	}
	
	static void drawAllReadySelectRect(int sx, int sy,int width, int height) {
		Tool.drawYellowRect(sx, sy, width, height);
		// The frame index (updateFrame / 2) % 2 switches between frames 0 and 1 every two updates.
		// The 14x21 image is placed two thirds of its width in from the right edge.
		Tool.cutImage(imgKeyPressed, sx + width - (imgKeyPressed.getWidth() / 3) * 2, sy, 14, 21, (updateFrame / 2)%2);

	}
	
	static int drawMonsterNameAndImage(int monsterID, String monsterName, int sx, int sy) {
		int startX = sx - 5;
		int startY = sy;
		int maxX;
		int color[] = MONSTER.getMonsterColorArray(monsterID);
		// The name starts 11 pixels right of sx, so the return value is 11 plus the text width.
		// For example, a 40-pixel name returns 51.
		startX += 16;
		String name = monsterName;
		Tool.myDrawText(name, startX, startY,
				color[0],
				color[1],
				color[2],
				0, 0);
		int w = Tool.myTextWidthHeight(name, 0, 0);
		int h = Game.S_font_h;
		maxX= startX + w - sx;
		return maxX;
	}

	static int currentOnSellBagCount = 3; // 当前售卖背包比如商品
	static int ismyshop_Shelves, ismyshop_choise;

	// 画怪兽：2 显示名字、等级以及能否装备当前选中的物品，3 只显示名字和等级
	static void drawMonsterShow(MONSTER tempMonster, int sx, int sy, int typeS) {
		if (typeS == 2) {
			int nnx = sx;
			nnx += 5;
			int w = drawMonsterNameAndImage(tempMonster.monsterID, MONSTER
					.getMonsterName(tempMonster.monsterID, tempMonster), nnx, sy);
			nnx += (w + 5);
			w = drawLevelNumber(tempMonster.level, nnx, sy);
			nnx += w + 5;
			// An isAlive value of 0 adds the "毁" tag before the equip check.
			if (tempMonster.isAlive == 0) {
				Tool.myDrawText("毁", nnx, sy, 100, 100, 100, 0, 0);
				nnx += Tool.myTextWidthHeight("毁", 0, 0) + 5;
			}
			// typeS 2 needs shopScreen.currentSelItem to be non-null.
			int itemID = shopScreen.currentSelItem.itemID;
			if (ITEM.isItemCanEquip(itemID) == 1) {
				String str = null;
				if (ITEM.isWeapon(itemID) == 1) {
					// A weapon fits when the monster is alive, meets the item's useLevel, and its
					// usable weapon type matches the item's type, with -1 accepting every type.
					if (tempMonster.isAlive == 1
							&& tempMonster.level >= ITEM.getItemInfo(
									itemType[ITEM.getItemType(itemID)], itemID).useLevel
							&& (MONSTER.getManCanUseWeaponType(tempMonster.monsterID) == ITEM
									.getItemType(itemID) || MONSTER
									.getManCanUseWeaponType(tempMonster.monsterID) == -1)) {
						str = "可以装";
					} else {
						str = "无法装";
					}
				} else {
					// Non-weapon equipment checks only alive state and level.
					if (tempMonster.isAlive == 1
							&& tempMonster.level >= ITEM.getItemInfo(
									itemType[ITEM.getItemType(itemID)], itemID).useLevel) {
						str = "可以装";
					} else {
						str = "无法装";
					}
				}
				int color_r, color_g, color_b;
				// The colour depends on the label text chosen above: red for equippable, grey for
				// not equippable.
				if (Tool.mrc_strcmp(str, "可以装") == 0) {
					color_r = 200;
					color_g = 0;
					color_b = 0;
				} else {
					color_r = 150;
					color_g = 150;
					color_b = 150;
				}
				Tool.myDrawText(str, nnx, sy, color_r, color_g, color_b, 0, 0);
			}
		} else if (typeS == 3) {
			int nnx = sx;
			nnx += 5;
			int w = drawMonsterNameAndImage(tempMonster.monsterID, MONSTER
					.getMonsterName(tempMonster.monsterID, tempMonster), nnx, sy);
			nnx += (w + 5);
			drawLevelNumber(tempMonster.level, nnx, sy);
		}
	}

	static void drawMechaAttribute(MONSTER mon, int x, int y, int height) {
		ANI_MAP ani = getAniByMAPMANOBJ(mon.monsterAtt.monsterImgObj, (byte) 0);
		String mon_name = MONSTER.getMonsterName(mon.monsterID, mon);
		int color[] = MONSTER.getMonsterColorArray(mon.monsterID);
		int show_sy = y + 10 + 3;
		// The name is centred within the left half of the screen.
		int show_sx = (Tool.getScreenWidth() / 2 - GameFont.stringWidth(mon_name)) / 2;
		Tool.myDrawText(mon_name, show_sx, show_sy, color[0], color[1],
				color[2], 0, 0);
		int temp_sy = show_sy + GameFont.getHeight() + 2,
		temp_sx = (Tool.getScreenWidth() / 2 - GameFont
				.stringWidth(monsterOccName[mon.monsterOccID])) / 2;
		Tool.myDrawText(monsterOccName[mon.monsterOccID], temp_sx, temp_sy,
				255, 255, 255, 0, 0);
		show_sx = Tool.getScreenWidth() / 2;
		temp_sy = show_sy + GameFont.getHeight() / 2;
		int star = getMonsterStar(mon);

		Tool.tby_drawpic(robotol_init.wy_meche_level, show_sx
				- robotol_init.wy_meche_level.getWidth() / 2 - 5, temp_sy
				+ GameFont.getHeight(), 0, 0,
				robotol_init.wy_meche_level.getWidth() / 2, robotol_init.wy_meche_level
						.getHeight(), 0);
		// The overlay is drawn only below 20 stars. It comes from the right half of the image,
		// with a source offset of star * 4, so star 5 reads from offset 20.
		if (star < 20) {
			Tool.tby_drawpic(robotol_init.wy_meche_level, show_sx
					- robotol_init.wy_meche_level.getWidth() / 2 - 5, temp_sy
					+ GameFont.getHeight(),
					robotol_init.wy_meche_level.getWidth() / 2, star * 4,
					robotol_init.wy_meche_level.getWidth() / 2, robotol_init.wy_meche_level
							.getHeight(), 0);
		}
		temp_sx = Tool.getScreenWidth() / 4;
		temp_sy = show_sy + GameFont.getHeight() * 2 + 4;
		ANI_MAP.drawMonsterAni(ani, temp_sx, temp_sy+ani.allfrm_widthheight[0][1]/2, 0,
				(updateFrame / 2)
						% ANI_MAP.getActionFrames(ani, 2), 0, mon);
		if (mon == getUsingMonster()) {
			Tool.tby_drawpic(robotol_init.wy_zhan, temp_sx
					+ robotol_init.wy_zhan.getWidth(), temp_sy
					+ ani.allfrm_widthheight[0][1]/2 - robotol_init.wy_zhan.getHeight() / 2, 0, 0,
					robotol_init.wy_zhan.getWidth(), robotol_init.wy_zhan.getHeight(), 0);
		}
		show_sx = Tool.getScreenWidth() / 2;
		temp_sy = show_sy + GameFont.getHeight() / 2;
		Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 4
				- robotol_init.wy_lv_level.getWidth(), y + height
				- 25, 0, 0, robotol_init.wy_lv_level
				.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
		drawNumber2(mon.level, 13, Tool.getScreenWidth() / 4, y + height
				- 25, robotol_init.wy_yellow_number,
				7, robotol_init.wy_yellow_number.getHeight());
		temp_sx = GameFont.stringWidth("等级") + show_sx + 5;
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("生命", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);

		int width1 = show_sx
				- (GameFont.stringWidth("生命") + 35);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, MONSTER
				.getMonsterAtt(mon, 100, 2), MONSTER
				.getMonsterAtt(mon, 100, 3), 0x770000,
				0xff0000);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("能量", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, MONSTER
				.getMonsterAtt(mon, 101, 2), MONSTER
				.getMonsterAtt(mon, 101, 3), 0x006D7E,
				0x00D8FF);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("经验", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		Tool.drawRectAndFrame(temp_sx, temp_sy + 3, width1, 6, (int) mon.nextExp,
				(int) mon.currentExp, 0x888800, 0xffff00);
		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("成长", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		// Each 20 points draws a full star, and a remainder draws a half star. For example, upAtt
		// 55 gives 2 stars plus a half.
		int count = mon.upAtt / 20;
		for (int i = 0; i < count; i++) {
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * i, temp_sy, 0, 0,
					robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
		}
		if (mon.upAtt % 20 > 0)
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * count, temp_sy, 0,
					0, robotol_init.wy_star.getWidth() / 2 + 1, robotol_init.wy_star
							.getHeight(), 0);

		temp_sy = temp_sy + 1 * GameFont.getHeight() + 3;
		drawText1AndText2("悟性", null, 0xd8ffc0, 0x000000, show_sx, temp_sy);
		// The same star rule is applied to getTecAtt.
		count = mon.getTecAtt / 20;
		for (int i = 0; i < count; i++) {
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * i, temp_sy, 0, 0,
					robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
		}
		if (mon.getTecAtt % 20 > 0)
			Tool.tby_drawpic(robotol_init.wy_star, temp_sx
					+ (robotol_init.wy_star.getWidth() + 2) * count, temp_sy, 0,
					0, robotol_init.wy_star.getWidth() / 2 + 1, robotol_init.wy_star
							.getHeight(), 0);
	}

	static void drawMonsterList(T_Vector monsterVec, MONSTER mmArray[],
			int tta, int sx, int sy, int allWidth, int allHeight, int typeS,
			int max, int currentC) {
		int oneRow = allHeight / 2, maxSize = max;
		int onePageCount = (oneRow + 10) / 24;

		int tes = 0;
		// tta 0 follows cs and tta 1 follows npnSel. Any other value leaves tes at 0, so the first
		// page is shown.
		switch (tta) {
		case 0:
			tes = cs;
			break;
		case 1:
			tes = npnSel;
			break;
		}
		// Worked example: allHeight 200 gives oneRow 100 and onePageCount (100 + 10) / 24 = 4.
		// With tes 6 that gives startCount 4 and stopCount min(8, maxSize). allHeight must be at
		// least 28, otherwise onePageCount is 0 and this division throws ArithmeticException.
		int startCount = (tes / onePageCount) * onePageCount, stopCount = (startCount
				+ onePageCount < maxSize) ? (startCount + onePageCount)
				: maxSize;
		if (mmArray == null) {
			// An array built here holds only the current page and is filled from index 0, at i -
			// startCount.
			mmArray = new MONSTER[onePageCount];
			for (int i = startCount; i < stopCount; i++) {
				mmArray[i - startCount] = (MONSTER) T_Vector.vec_elementAt(
						monsterVec, i);
			}
		}
		drawColorLine(8, 10, robotol_init.wy_button_0leftright.getHeight() + 3,
				allWidth - 10, robotol_init.wy_button_0leftright.getHeight() + 3,
				allWidth - 20, oneRow, 0x191919, 0x242424, 0x3C3C3C, 0x0A0B0A);
		drawMonsterList(tes, onePageCount, startCount, stopCount, maxSize,
				mmArray, robotol_init.wy_button_0leftright.getHeight() + 3
						+ oneRow, currentC);
		// The attribute panel is drawn only for the selected row, and only if that row is unlocked
		// and present in mmArray.
		for (int i = startCount; i < stopCount; i++) {
			if (i < currentC) {
				if (tes == i) {
					if (mmArray != null) {
						if (i < mmArray.length) {
							if (mmArray[i] != null) {
								drawMechaAttribute(mmArray[i], 0, sy, oneRow);
							}
						}
					}
				}
			}
		}
		Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}

	static void drawMonsterList(int monsterListTes, int onePageCount,
			int startCount, int stopCount, int maxSize,
			MONSTER MonsterArrayList[], int y, int currentC) {
		// Any exception while drawing is printed and the remaining rows of this frame are skipped.
		try {
			int sy = y, drawFrame_width = 185,
			sx = 14, temp_list_int;
			int width = Tool.getScreenWidth() - 12;
			Tool.drawmenubox1(0, y, width, Tool.getScreenHeight() - y - 20, 11, 0,
				true);
			Tool.drawButtonArrow(width, sy, Tool.getScreenHeight() - y - 25,
					maxSize, monsterListTes);
			for (int i = startCount; i < stopCount; i++) {
				if (monsterListTes == i) { // 变色
					temp_list_int = 2;
				} else {
					temp_list_int = 1;
				}
				// Rows at or beyond currentC are drawn as locked frames with no monster data.
				if (i < currentC) {
					// Rows are 24 pixels apart, and i % onePageCount places the row within the
					// visible page.
					Tool.drawTitle_Frame(null, sx, sy + 10 + i % onePageCount
							* 24, drawFrame_width, 0, temp_list_int);
					if (MonsterArrayList != null) {
						if (i < MonsterArrayList.length) {
							if (MonsterArrayList[i] != null) {
								String monster_str = MONSTER.getMonsterName(
										MonsterArrayList[i].monsterID,
										MonsterArrayList[i]);
								Tool.myDrawText(monster_str, 24, sy + 17 + i
										% onePageCount * 24, 255, 255, 255, 0, 0);
								Tool.tby_drawpic(robotol_init.wy_lv_level, (width - 28)
										/ 6 * 5, y + 17 + i % onePageCount * 24, 0, 0,
										robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level
												.getHeight(), 0);

								int click_fight_level = MonsterArrayList[i].level;
								drawNumber2(click_fight_level, 13, (width - 28)
										/ 6 * 5 + robotol_init.wy_lv_level.getWidth(),
										y + 17 + i % onePageCount * 24,
										robotol_init.wy_yellow_number, 7, 10);

							}
						}
					}

				} else {
					// 锁定
					Tool.drawTitle_Frame("已锁定", sx, y + 10 + i % onePageCount
							* 24, drawFrame_width, 0, temp_list_int);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 物品背包 */
	static int onePageBagCount = 30, allBagMaxCount = 90, currentBagCount = 30;

	static void drawMyShopState() {
		try {
			int half_height = (Tool.getScreenHeight() - 40) >> 1, allWidth = Tool
					.getScreenWidth(), nowDisplayTime = Tool.mrc_getUptime();
			// display_it is cleared here so the check after drawItemList shows whether a shop item
			// ended up selected.
			shopScreen.display_it = null;
			// 0 means the shop has no goods, 1 means goods exist but none is selected, and 2 means
			// a shop item is selected.
			ismyshopupdown = 0;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			int x = (Tool.getScreenWidth() - GameFont.stringWidth("物品商铺")) >> 1, y = 7;
			Tool.myDrawText("物品商铺", x, y, 255, 255, 255, 0, 0);
			y = 25;
			x = 18;
			for (int i = 0; i < 2; i++) {
				drawColorLine(8, 10, y + i * half_height, allWidth - 10, y
						+ i * half_height, allWidth - 20, half_height, 0x191919,
						0x242424, 0x3C3C3C, 0x0A0B0A);
			}
			for (int i = 0; i < bagPages; i++) {
				String str = "背包" + (i + 1);
				int i1 = (myshop_center == i) ? 2 : 1;
				Tool.drawTitle_Frame(str, x + (GameFont.stringWidth(str) + 20)
						* i, y + half_height + 8, GameFont.stringWidth(str), 0, i1);
			}
			int count_shop = shopScreen.GoodsShopsItemArray.length;
			if (count_shop > 0) {
				y = 25;
				bin binData = new bin(0);
				shopScreen.drawItemList(shopScreen.GoodsShopsItemArray, null,
						23, 43, Tool.getScreenWidth() - 30, half_height - 40,
						binData, (byte) 1, 16, 16, currentOnSellBagCount,
						onePageBagCountMy, allBagMaxCount, onePageBagCount, 0);
				if (shopScreen.display_it == null) {
					ismyshopupdown = 1;
				} else {
					ismyshopupdown = 2;
				}
			}
			int count_bag = shopScreen.bagItemArray.length;
			if (count_bag > 0) {
				y = half_height + 25 + 20;
				// The bag tab index goes in through bin and is read back after drawing, so
				// drawItemList can change the active tab.
				bin binData = new bin(myshop_center);
				shopScreen.drawItemList(shopScreen.bagItemArray, null, 23,
						y + 18, Tool.getScreenWidth() - 30, half_height - 40,
						binData, (byte) 1, 16, 16, currentBagCount,
						onePageBagCountMy, allBagMaxCount, onePageBagCount, 0);
				myshop_center = binData.key;
			}
			// The item under the hand cursor (the shop's or the bag's) is the one 确定 acts on.
			ITEM[] under = (myshop == 0) ? shopScreen.GoodsShopsItemArray : shopScreen.bagItemArray;
			int at = (myshop == 0) ? myshop_up : myshop_down + myshop_center * onePageBagCountMy;
			if (myshop != 1 && at < under.length) shopScreen.display_it = under[at];
			// The hand cursor image is loaded once and reused on later frames.
			robotol_init.wy_baghand = (robotol_init.wy_baghand == null) ? (Tool
					.createImage(robotol_init.wy_baghand, "bag_hand!17!16.png"))
					: (robotol_init.wy_baghand);
			switch (myshop) {
			case 0:
			case 2:
				if (myshop == 0) {
					y = 25;
				} else {
					y = half_height + 25 + 20;
				}
				// This local variable shadows the static field. It holds the shop cursor in state
				// 0 and the bag cursor in state 2.
				int myshop_up = (myshop == 0) ? (gameCanvas.myshop_up)
						: (myshop_down);
				// The grid is 7 columns with a 30-pixel pitch. Index 9 gives column 2 and row 1,
				// so x = 33 + 60 and y is offset by 25 + 30.
				Tool.tby_drawpic(robotol_init.wy_baghand, 33
						+ (myshop_up % 7) * 30, y + 25
						+ (myshop_up / 7 * 30), 0, 0, robotol_init.wy_baghand
						.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
				break;
			case 1:
				Tool.tby_drawpic(robotol_init.wy_baghand, (GameFont.getHeight() * 3) + 18
						+ myshop_center
						* ((GameFont.getHeight() * 3) + 20), y,
						0, 0, robotol_init.wy_baghand.getWidth(),
						robotol_init.wy_baghand.getHeight(), 0);
				break;
			}
			if (shopScreen.display_it != null) {
				// Each time is divided by 1000 separately, so whole-second counts are compared.
				// For example, 4999 and 2000 give 4 - 2 = 2, which is not greater than 2, so the
				// detail view does not open yet.
				if ((nowDisplayTime / 1000 - shopScreen.oldDisplayTime / 1000 > 2)) {
					currentViewItemDetailID = shopScreen.display_it.itemID;
					currentViewItemDetail = shopScreen.display_it;
					drawViewItemDetailState();
				}
				// currentSelItem follows display_it on every frame. drawMonsterShow with typeS 2
				// reads currentSelItem.itemID, so it needs a selection.
				shopScreen.currentSelItem = shopScreen.display_it;
			} else {
				shopScreen.currentSelItem = null;
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for any num other than 0 or 1.
	 */
	static String drawMyShopIsName(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "商品上架";
			break;
		case 1:
			str = "查看详细";
			break;
		}
		return str;
	}

	static void drawMyShopIsShelves() {
		try {
			switch (ismyshop_Shelves) {
			case 0:
				// The state is set before drawShopScreen so that the shop screen draws in state
				// 11.
				shopScreen.currentSCState = 11;
				shopScreen.drawShopScreen();
				break;
			case 1:
				int x = (Tool.getScreenWidth() - (GameFont.getHeight() * 3)) / 2 - 31;
				int y = Tool.getScreenHeight() / 2 - 30;
				int width = GameFont.getHeight() * 4 + 2 * 31;
				int height = 60;
				Tool.drawmenubox1(x, y, width, height, 2, 0, true);
				for (int i = 0; i < 2; i++) {
					int i1 = (ismyshop_choise == i) ? 4 : 3;
					String myshopname = drawMyShopIsName(i);
					Tool.drawTitle_Frame(myshopname, x + 31, y + 10
							+ (i * 20), GameFont.stringWidth(myshopname), height,
							i1);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawMonsterComperhensiveStrength() {
		try {
			int allWidth = Tool.getScreenWidth();
			allWidth -= 12;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("综合实力", (Tool.getScreenWidth() - GameFont
					.stringWidth("综合实力")) >> 1, 7, 255, 255, 255, 0, 0);
			int x = 0;
			int y = 25;
			int allHeight = (Tool.getScreenHeight() - y - 25);
			Tool.drawmenubox1(x, y, allWidth, allHeight, 11, 0,
					true);
			Tool.drawButtonArrow(allWidth, y, allHeight, monsterMaxG, cs);
			Tool.drawTextButton("详细", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawShopOlSelect() {
		try {
			int height = 75;
			shopScreen.drawEquipState();
			int width = GameFont.getHeight() * 3 + 2 * 31;
			int x = (Tool.getScreenWidth() - width) >> 1;
			int y = (Tool.getScreenHeight() - height) >> 1;
			Tool.drawmenubox1(x, y, width, height, 2, 0, true);
			for (int i = 0; i < 2; i++) {
				String str = "";
				if (i == 0) {
					str = "购 买";
				} else {
					str = "详 细";
				}
				// shop_select 0 highlights "购 买" and 1 highlights "详 细" with frame style 4.
				int i1 = (i == shop_select) ? 4 : 3;
				Tool.drawTitle_Frame(str, x + 31, y + 15 + (i * 30), GameFont
						.stringWidth(str), 0, i1);
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

/*
 * Drawing and menu routines for the shop, selection, monster and tech-list
 * screens, and the state fields they share.
 */
    /**
     * Draws the detail view of the selected shop item. If the item has a model animation, a
     * preview frame is drawn and the intro box is shifted around it.
     */
    static void drawShopOlSelectDetail() {
        try {
            int x = 20;
            int y = 40 + 10;
            drawColorLine(8, x, y, Tool.getScreenWidth() - x, y,
                    Tool.getScreenWidth() - x - x, Tool.getScreenHeight() - 50 - 50, 0x47103, 0x88805,
                    0x74dd68, 0x14800);
            ITEM_SPEC currentItemSpec = shopScreen.itemSpecArray[shopScreen.weaponBarSel][shopScreen.detailSel];
            int ani_width = 0;
            int ani_height = 0;
            int ani_x;
            int ani_y;
            if (currentItemSpec.modleAniPath != null && currentItemSpec.modleIDArray != null) {
                BASEOBJ bObj = teamManage.getRealMainMan();
                int defID[] = modleDo.getNoCarModleIDArray(bObj.manTypeObj.modleIDArray);
                int nIDArray[] = modleDo.getNewMoldeIDArray(defID, currentItemSpec.modleIDArray);
                int actID = modleDo.getBaseObjActID(nIDArray, 0);
                Image frame_mecha;
                // For action 0 or 1, a frame placed at x 25 takes horizontal room (ani_width). For
                // other actions, a centred frame takes vertical room (ani_height) and the intro
                // moves down.
                if (actID <= 1) {
                    frame_mecha = robotol_init.wy_task_frame;
                } else {
                    frame_mecha = robotol_init.wy_car_frame;
                }

                // Centring example: a 240 wide screen with a 100 wide frame gives ani_x 70.
                ani_x = actID > 1 ? (Tool.getScreenWidth() - frame_mecha.getWidth()) / 2 : 25;
                ani_y = y + 5;
                ani_width = actID <= 1 ? frame_mecha.getWidth() : 0;
                ani_height = actID <= 1 ? 0 : frame_mecha.getHeight();
                Tool.tby_drawpic(frame_mecha, ani_x, ani_y, 0, 0,
                        frame_mecha.getWidth(), frame_mecha.getHeight(), 0);
                ANI_MAP ani = modleDo.getModleAni(currentItemSpec.modleAniPath);
                ANI_MAP.drawModleAni(ani,
                        ani_x + frame_mecha.getWidth() / 2, frame_mecha.getHeight() + 55 - 10,
                        actID, 0, 0, currentItemSpec.modleIDArray);
            }
            // The wrapped intro is built only while the cache is null. Callers must null
            // itemIntroArray when the selection changes, or the old text stays.
            if (shopScreen.itemIntroArray == null) {
                String intro = ITEM.getItemIntro(currentItemSpec.item);
                // Wrap width example: screen 240 and ani_width 60 give 110 pixels per line.
                shopScreen.itemIntroArray = Tool.getStringArray(intro, Tool.getScreenWidth() - 70 - ani_width);
                shopScreen.currentItemIntroSelected = 0;
            }

            Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected,
                    15 + 20 + ani_width, ani_height + 25 + 40, Tool.getScreenWidth() - 70 - ani_width,
                    Tool.getScreenHeight() - 100 - 30 - ani_height, 0, 1);
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the tech list with a two-entry popup over it. Index 0 is detail and index 1 is study,
     * and mantecshop_state picks the highlighted entry.
     */
    static void drawManTecShopState() {
        try {
            drawTEC_LIST_STATE();
            // The box is three font heights plus 62 wide and centred. For example, font height 16
            // on a 240 screen gives width 110 and x 65.
            int x = (Tool.getScreenWidth() - (62 + GameFont.getHeight() * 3)) >> 1;
            int y = (Tool.getScreenHeight() - 80) >> 1;
            int width;
            String name2;
            int frameType, h;
            width = GameFont.getHeight() * 3 + 62;
            // Two 25 pixel rows plus 25 of padding.
            h = 25 * 2 + 25;
            Tool.drawmenubox1(x, y, width, h, 2,
                    0, true);
            for (int i = 0; i < 2; i++) {
                if (0 == i)
                    name2 = "详 细";
                else
                    name2 = "学 习";
                frameType = (i == mantecshop_state) ? 4 : 3;
                Tool.drawTitle_Frame(name2,
                        x + 31,
                        y + 15 + i * 25, GameFont.stringWidth(name2), 0, frameType);
                // A tap on an option takes it, as the confirm key does on the chosen one.
                if (robotol_init.isPointIn(x + 31, y + 15 + i * 25, GameFont.stringWidth(name2), 25) == 1) {
                    mantecshop_state = (byte) i;
                    keyPressManTecShopState(-5);
                    robotol_init.cleanPoint();
                }
            }
            Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the intro of tec_all[tecPriceSel]. tec_all must be non-null and the index must be in
     * range, or the handler below skips the frame.
     */
    static void drawManTecShopDetailState() {
        int x = 40;
        int y = 40 + 20;
        try {
            int width = Tool.getScreenWidth() - x - x;
            int height = Tool.getScreenHeight() - 50 - 50 - 20;
            drawColorLine(8, x, y, Tool.getScreenWidth() - x, y,
                    width, height, 0x47103, 0x88805, 0x74dd68, 0x14800);

            if (shopScreen.itemIntroArray == null) {
                shopScreen.itemIntroArray = Tool.getStringArray(tec_all[tecPriceSel].intro, Tool.getScreenWidth() - 80 - 40);
                shopScreen.currentItemIntroSelected = 0;
            }
            int type = 1;
            Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected,
                    15 + 40, 30 + 50, Tool.getScreenWidth() - 80 - 40,
                    Tool.getScreenHeight() - 50 - 50 - 20 - 30, type, 0);
            //返回
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the shelved item as the current detail so drawViewItemDetailState can draw it. The
     * back button is drawn even when there is no item.
     */
    static void drawIsMyshopShelvesState() {
        try {
            if (shopScreen.display_it != null) {
                currentViewItemDetailID = shopScreen.display_it.itemID;
                currentViewItemDetail = shopScreen.display_it;
                drawViewItemDetailState();
            }
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void drawInformationArrayState() {
        try {
            if (InformationArray != null) {
                // The bin carries the selection into drawSelectRectStr and brings any change back
                // out.
                bin binData = new bin(InformationSel);
                drawSelectRectStr(InformationArray, 0, 0, 0, 0, binData);
                InformationSel = binData.key;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void drawMonsterSelectMainMenu() {
        try {
            int allCount = T_Vector.vec_getSize(allMonsterVec);
            // The array is sized only when the info is first created. It is then refilled from
            // allMonsterVec on every frame.
            if (netNpcNomalInfo == null) {
                netNpcNomalInfo = new NET_NPC_NORMAL();
                netNpcNomalInfo.monsterArray = new MONSTER[allCount];
            }
            for (int i = 0; i < allCount; i++)
                netNpcNomalInfo.monsterArray[i] = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);

            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
                    robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
            drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
            Tool.myDrawText("机甲", (Tool.getScreenWidth() - GameFont.stringWidth("机甲")) >> 1,
                    7, 0xff, 0xff, 0xff, 0, 0);
            int height_ = (Tool.getScreenHeight() / 2) - 30;
            int y = 24;
            monsterMaxG = 10;
            drawNPNMonster(0, y, height_);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab label for the mecha shop. Any value other than 0 or 1 gives null.
     */
    static String drawOwnerMonsterSelectName(int num) {
        String str = null;
        switch (num) {
            case 0:
                str = "所售机甲";
                break;
            case 1:
                str = "我的机甲";
                break;
        }
        return str;
    }

    /**
     * Resets the NPC view state for npn, then picks the next screen from Summary_skills. If
     * Summary_skills is null, the state stays at other.nlOldState and no queued keys are replayed.
     */
    static void gotoViewNetNpcNormalInfo(NET_NPC_NORMAL npn) {
        try {
            if (npn == null)
                robotol_init.goBack();
            // isInStudy is 1 only while an enter event is pending.
            if (doEnterEvent != null) {
                isInStudy = 1;
            } else {
                isInStudy = 0;
            }
            npn_state = 0;
            npnSel = 0;
            shopScreen.itemIntroArray = null;
            robotol_init.currentState = other.nlOldState;
            netNpcNomalInfo = null;
            netNpcNomalInfo = npn;

            npcAni = null;
            manTecArray = null;
//称号
            chenghaoImg = Tool.createImage(chenghaoImg, chenghaoImgPath, -1, -1);
            manTecImg = Tool.createImage(manTecImg, manTecImgPath, -1, -1);

            robotol_init.wy_baghand = Tool.createImage(robotol_init.wy_baghand, "bag_hand!17!16.png");
            // This image is loaded only once and then kept for later entries.
            if (robotol_init.wy_point_percent == null)
                robotol_init.wy_point_percent = Tool.createImage(robotol_init.wy_point_percent, "wy_point_percent.png");

            if (Summary_skills != null) {
                // "概要1" and the final else branch give the same result: init_NET_NORMAL_INFO and
                // state 207.
                if (Summary_skills.equals("概要1")) {
                    init_NET_NORMAL_INFO();
                    robotol_init.currentState = 207;
                } else if (Summary_skills.equals("对方")) {
                    otherUiModule.init_NET_NORMAL_INFO2();
                    robotol_init.currentState = 410;
                } else if (Summary_skills.equals("技能2")) {
                    robotol_init.currentState = 210;
                    monster_tec_type = 0;
                    manTecState = 0;
                } else if (Summary_skills.endsWith("机甲2")) {
                    robotol_init.currentState = 41;
                    cs = 0;
                } else if (Summary_skills.endsWith("雇佣兵")) {
                    // This needs the new npn to hold at least one monster. Otherwise the index
                    // fails and the exception handler below ends the call.
                    gotoMonsterAttribute(netNpcNomalInfo.monsterArray[0]);
                } else {
                    init_NET_NORMAL_INFO();
                    robotol_init.currentState = 207;
                }

                // This must run after the state is chosen so the replayed key presses reach the
                // new screen. goNext is cleared so the same presses are not replayed on the next
                // entry.
                if (gameCanvas.goNext > 0) {
                    for (int i = 0; i < gameCanvas.goNext; i++) {
                        robotol_init.keyPressed2(-4);
                    }
                    gameCanvas.goNext = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void drawOwnerMonsterSelectMainMenu() {
        try {
            int y = 24;
            int height_ = (Tool.getScreenHeight() - 50) / 2;
            int x = 0;
            int allCount = T_Vector.vec_getSize(allMonsterVec);
            if (netNpcNomalInfo == null) {
                netNpcNomalInfo = new NET_NPC_NORMAL();
                netNpcNomalInfo.monsterArray = new MONSTER[allCount];
            }
            for (int i = 0; i < allCount; i++)
                netNpcNomalInfo.monsterArray[i] = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
            monsterMaxG = 10;
            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
                    robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
            drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
            x = (Tool.getScreenWidth() - GameFont.stringWidth("机甲商铺")) >> 1;
            Tool.myDrawText("机甲商铺", x, 7, 0xff, 0xff, 0xff, 0, 0);
            x = 0;
            // Each tab is offset by i times (16 plus its own label width). For example, a 64 pixel
            // label puts tab 1 at x 80.
            for (int i = 0; i < 2; i++) {
                int mo_int = (i == SellMyMeche) ? 2 : 1;
                Tool.drawTitle_Frame(drawOwnerMonsterSelectName(i),
                        x + (8 + (8 + GameFont.stringWidth(drawOwnerMonsterSelectName(i)))) * i,
                        y, GameFont.stringWidth(drawOwnerMonsterSelectName(i)), 0, mo_int);
            }
            drawSellMeche(x, y, height_, netNpcNomalInfo.monsterArray);
            Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
            Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the mecha list panel and the attribute panel. The tab in SellMyMeche swaps their
     * vertical order: the two offsets add up to SellMyMeche * height_. For example, with height_
     * 110 on tab 1 the list moves down 110 and the attribute panel moves up 98.
     */
    static void drawSellMeche(int x, int y, int height_, MONSTER[] monster) {
        try {
            int width = Tool.getScreenWidth()-12;
            int sellmymeche = SellMyMeche * (height_ - 12);
            int mymeche = SellMyMeche * (12);
            int maxSize = monsterMaxG;
            // Rows per page at 24 pixels each. For example, height_ 110 gives (110 - 30) / 24 = 3.
            int onePageCount = (height_ - 30) / 24;
            Tool.drawmenubox1(0, y * 2 + 3 + sellmymeche + mymeche,
                    width, height_ - 20, 11, 0, true);
            Tool.drawButtonArrow(width, y * 2 + 3 + sellmymeche + mymeche,
                    height_ - 25, monsterMaxG, cs);

            // The page holding the cursor cs. For example, with cs 4 and 3 rows the page covers
            // slots 3 to 5, and stopCount is capped at monsterMaxG.
            int startCount = (cs / onePageCount) * onePageCount;
            int stopCount = (startCount + onePageCount) < maxSize ? (startCount + onePageCount) : maxSize;
            int meche_int;
            String meche_str;
            int frameX = 15;
            int meche_frame_width = width - 30 - 14;
            for (int i = startCount; i < stopCount; i++) {
                if (i == cs) {
                    meche_int = 2;
                } else {
                    meche_int = 1;
                }
                // only the first five slots are unlocked
                if (i < 5) {
                    Tool.drawTitle_Frame(null,
                            frameX,
                            y * 2 + 8 + (i % onePageCount) * 24 + sellmymeche + mymeche,
                            meche_frame_width, 0, meche_int);
                    if (monster != null) {
                        if (i < monster.length && monster[i] != null) {
                            meche_str = MONSTER.getMonsterName(monster[i].monsterID, monster[i]);
                            Tool.myDrawText(meche_str,
                                    35, y * 2 + 15 + (i % onePageCount) * 24 + sellmymeche + mymeche,
                                    0xff, 0xff, 0xff, 0, 0);
                            // The level icon sits at five sixths of the row width, and the number
                            // is drawn right after it.
                            Tool.tby_drawpic(robotol_init.wy_lv_level, (width - 30) / 6 * 5,
                                    y * 2 + 17 + (i % onePageCount) * 24 + sellmymeche + mymeche, 0, 0,
                                    robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
                            drawNumber2(monster[i].level, 13,
                                    (width - 30) / 6 * 5 + robotol_init.wy_lv_level.getWidth(),
                                    y * 2 + 17 + (i % onePageCount) * 24 + sellmymeche + mymeche,
                                    robotol_init.wy_yellow_number, 7, 10);
                        }
                    }

                } else {
                    Tool.drawTitle_Frame("已锁定",
                            frameX,
                            y * 2 + 8 + (i % onePageCount) * 24 + sellmymeche + mymeche,
                            meche_frame_width, 0, meche_int);
                }
            }
            int x2 = 10;
            drawColorLine(8, x2, y * 2 + 3 + height_ - 12 - sellmymeche, Tool.getScreenWidth() - x2,
                    y * 2 + 3 + height_ - 12 - sellmymeche, Tool.getScreenWidth() - x2 - x2, height_, 0x191919,
                    0x242424, 0x3c3c3c, 0x0a0b0a);
            // Second pass over the same page. It draws attributes and price only for the cursor
            // row, and only for the unlocked slots.
            for (int i = startCount; i < stopCount; i++) {
                if (i >= 5)
                    continue;
                if (i == cs) {
                    if (monster != null) {
                        if (i < monster.length && monster[i] != null) {
                            drawMechaAttribute(monster[i], 0,
                                    y * 2 + 3 + height_ - 12 - sellmymeche, height_);
                        }
                        // The price label appears only on tab 0 and only when the cursor is inside
                        // the array.
                        if (SellMyMeche == 0) {
                            if (monster != null) {
                                if (cs < monster.length) {
                                    Tool.myDrawText("售价", Tool.getScreenWidth() >> 1,
                                            y * 2 + 5 + height_, 0xff, 0x00, 0x00, 0, 0);
                                    // Only the leftmost third of the coin image is drawn.
                                    Tool.tby_drawpic(robotol_init.wy_gold_coin,
                                            (Tool.getScreenWidth() / 2) + GameFont.stringWidth("售价") + 5,
                                            y * 2 + 4 + height_, 0, 0, robotol_init.wy_gold_coin.getWidth() / 3,
                                            robotol_init.wy_gold_coin.getHeight(), 0);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the widest string. On a tie the first one wins, and with no entries it
     * returns 0.
     */
    static int getLongestStrIndex(String[] strArray) {
        int count = Tool.getArrayCount(strArray, 0);
        int nowW = 0;
        int w = 0, fontH = Game.S_font_h;
        int index = 0;
        for (int i = 0; i < count; i++) {
            w = Tool.myTextWidthHeight(strArray[i], 0, 0);
            fontH = Game.S_font_h;
            if (w > nowW) {
                index = i;
                nowW = w;
            }
        }
        return index;
    }

    /**
     * Wraps the item intro to allWidth minus 30 once and reuses it until itemIntroArray is nulled.
     */
    static void drawItemBottom(ITEM it, int allWidth, int allHeight, int sX, int sY) {

        if (shopScreen.itemIntroArray == null) {
            String intro = ITEM.getItemIntro(it);
            int oneWidth = allWidth - 30;
            shopScreen.itemIntroArray = Tool.getStringArray(intro, oneWidth);
            shopScreen.currentItemIntroSelected = 0;
        }

        Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected,
                sX + 15, sY,
                allWidth - 30, allHeight - 10, 0, 1);
    }

    /**
     * Centres a box sized from the widest entry plus 40, and one font row per entry plus 10.
     * menuStr2 must hold at least one entry, because nothing here catches the failure.
     */
    static void drawMonsterSelectHintMainMenu() {
        int i = (temp_size / 2) + 2;
        int index = getLongestStrIndex(menuStr2);
        int w = Tool.myTextWidthHeight(menuStr2[index], 0, 0), fontH = Game.S_font_h;
        int allWidth = w + 40;
        int allHeight = Tool.getArrayCount(menuStr2, 0) * robotol_init.tby_font_h + 10;
        int sx = ((Tool.getScreenWidth() - allWidth) / 2);
        int sy = ((Tool.getScreenHeight() - allHeight) / 2);
        // mainMenu.cT goes in and back out through the bin, the same way as in the information
        // list.
        bin bData = new bin(mainMenu.cT);
        drawSelectRectStr(menuStr2, sx, sy, allWidth, allHeight, bData);
        mainMenu.cT = bData.key;
        Tool.drawButton(1, 1);
    }

    static void drawGotoAttack() {

    }

    /**
     * Draws the NPC choice dialog. Only event types 51 and 1 are drawn; other events return before
     * anything is drawn.
     */
    static void drawSelectScreen() {
        try {
            ANI_MAP nowAni = null;
            String name = null;
            int h = GameFont.getHeight();
            int rightX = (Tool.getScreenWidth() - 20);
            int sy = 30;
            int boxY = Tool.getScreenHeight() - sy - (h + 10) * 2;
            // With no current event, the plain box is drawn with a null name and no animation.
            if (currentEvent != null) {
                if (currentEvent.eventType == 51
                        || currentEvent.eventType == 1) {
                    SELECTEVENT selEvent = (SELECTEVENT) currentEvent.son;
                    if (selEvent != null && selEvent.obj != null) {
                        nowAni = getMapManAni(selEvent.obj);
                        if (selEvent.obj != null)
                            selectScreenMapmanObj = selEvent.obj.manTypeObj;
                        if (selectScreenMapmanObj != null) {
                            // The head image is loaded only while nowImg is null, so it stays from
                            // one call to the next.
                            if (nowImg == null && selectScreenMapmanObj.headPath != null) {
                                nowImg = Tool.createImage(nowImg, selectScreenMapmanObj.headPath);
                            }
                        }
                        name = getName(selEvent.obj);
                    }
                } else {
                    return;
                }
            }
            // The fixed 270 by 269 centred box is used only when there is neither an animation nor
            // a head image.
            if (nowAni == null && nowImg == null) {
                Tool.drawNpcSelectBox(((Tool.getScreenWidth() - 270) / 2),
                        ((Tool.getScreenHeight() - 269) / 2),
                        270, 269, name, nowAni, speekHintStr, selectStrArray);
            } else {
                Tool.drawNewNpcSelectBox(name, nowAni, nowImg, speekHintStr, selectStrArray);
            }
            // Cleared after each draw, so it only holds the object during one call.
            selectScreenMapmanObj = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //对话
    static GAMEEVENT currentEvent;

    //当前任务描述
    static int currentSelTaskID;
    static byte isGiveUpTask = 0;//是否可删除
    static byte isFanhui = 0;//给放弃/返回/确认赋值

    //物品详细信息
    static String goodIntro = null;

    //任务描述
    static String taskDetailIntro = null;

    //可选择道具的奖励
    static String selAwardStr = null;

    static void drawBigSelectScreen(int maxSize) {

        // Fewer than 8 options make the box exactly maxSize rows tall. From 8 up, it is fixed at
        // 200, which gives 8 rows per page. onePageCount is used as a divisor below, so maxSize
        // must be at least 1.
        final int oneRow = 25;
        int topHeight = 25;
        int allWidth = Tool.getScreenWidth() - 40;
        int allHeight;
        if (maxSize < 8) {
            allHeight = maxSize * oneRow;
        } else {
            allHeight = 200;
        }
        int onePageCount = allHeight / oneRow;
        int sX = (Tool.getScreenWidth() - allWidth) / 2;
        int sY = topHeight;
        Player_MaxNum = maxSize;
        String str;
        drawShopBg();
        str = "请选择以下选项";
        Tool.drawTitle_Frame(null, sX, sY, allWidth - 24, 0, 0);
        Tool.myDrawText(str, sX + (allWidth - GameFont.stringWidth("请选择以下选项")) / 2, 30, 255, 255, 255, 0, 0);

        sY += topHeight;
        SELECTEVENT son = (SELECTEVENT) currentEvent.son;
        // Rounds selected down to the start of its page. For example, with 8 rows per page and
        // selected 10, rows 8 to 15 are shown, or fewer if maxSize ends the list sooner.
        int startCount = selected / onePageCount * onePageCount;
        int stopCount;
        if (startCount + onePageCount < maxSize) {
            stopCount = startCount + onePageCount;
        } else {
            stopCount = maxSize;
        }
        Tool.drawButtonArrow(sX + allWidth - 12, sY, allHeight, maxSize, selected);
        int frame_num;
        // The arrow has been drawn at the right edge, so the rows are narrowed by 12 to leave its
        // column free.
        allWidth -= 12;
        for (int i = startCount; i < stopCount; i++) {
            str = selectStrArray[i];

            //----------------------鼠标指针
            if (robotol_init.isPointIn(sX, sY, allWidth, oneRow) == 1) {
                soundManage.playHisMusic();
                if (selected == i) {
                    robotol_init.setKeyPoint(4, sX, sY, allWidth, oneRow);
                } else {
                    selected = i;
                }
                robotol_init.cleanPoint();
            }

            if (selected == i) {
                frame_num = 2;
            } else {
                frame_num = 1;
            }
            Tool.drawTitle_Frame(null, sX, sY, allWidth - 14, 0, frame_num);
            Tool.drawCustomStr(str, (allWidth - GameFont.stringWidth(str)) / 2 + sX, sY + 7);

            sY += oneRow;
        }
        Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
        Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

    }

    /**
     * chid 0 to 3 picks which shared line array and offset this box uses. The wrapped lines are
     * written back there so later calls reuse them. Any other chid wraps str on every call and
     * stores nothing.
     */
    static void drawTextRect(int allWidth, int allHeight, int sx, int sy, int nouse, String str, int chid, int yi) {

        int tbya = 0;
        String[] tbystr = (String[]) null;
        switch (chid) {
            case 0:
                tbya = shopScreen.currentItemIntroSelected;
                tbystr = shopScreen.itemIntroArray;
                break;
            case 1:
                tbya = tipsStrArraySel;
                tbystr = tipsStrArray;
                break;
            case 2:
                tbya = mainMenu.currentStrArraySel;
                tbystr = mainMenu.strArray;
                break;
            case 3:
                tbya = other.errorHintSel;
                tbystr = other.nowErrorStrArray;
                break;
        }

        int isUPDOWN = 0;
        Tool.myTextWidthHeight("我", 0, 0);
        int i = Game.S_font_h;

        // The blue background is drawn in every state except 68.
        if (robotol_init.currentState != 68) {
            Tool.drawBlueRect(sx, sy, allWidth, allHeight);
        }

        // Wrapping happens only when the chosen array is null, so a new str shows only after that
        // array is reset to null. The offset restarts at 0 for freshly wrapped text.
        if (tbystr == null) {
            String intro = str;
            // Leaves a margin of one and a half font heights. For example, width 200 with a
            // 16-pixel font wraps at 176.
            int oneWidth = allWidth - GameFont.getHeight() * 3 / 2;
            tbystr = Tool.getStringArray(intro, oneWidth);
            tbya = 0;
        }

        // yi 0 turns isUPDOWN on and yi 1 turns it off. Any other value leaves it at 0.
        if (yi == 0) {
            isUPDOWN = 1;
        } else if (yi == 1) {
            isUPDOWN = 0;
        }

        // Two rows of tby_font_h are held back at the bottom of the box.
        Tool.drawIntroBox(tbystr, tbya, sx, sy, allWidth, allHeight - ((robotol_init.tby_font_h) * 2), isUPDOWN, 0);

        // tbya goes to drawIntroBox by value, so this write-back stores only what the switch and
        // the wrapping step produced.
        switch (chid) {
            case 0:
                shopScreen.currentItemIntroSelected = tbya;
                shopScreen.itemIntroArray = tbystr;
                break;
            case 1:
                tipsStrArraySel = tbya;
                tipsStrArray = tbystr;
                break;
            case 2:
                mainMenu.currentStrArraySel = tbya;
                mainMenu.strArray = tbystr;
                break;
            case 3:
                other.errorHintSel = tbya;
                other.nowErrorStrArray = tbystr;
                break;
        }

    }

    /**
     * Any exception is printed and dropped, so a failure leaves whatever part of the frame was
     * already drawn.
     */
    static void drawViewGoodDetail() {
        try
        {
        String[] strArray = (String[])null;
        GameFont.getHeight();
        //画背景
        Tool.myClearScreen(0, 0, 0);
        Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
        drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
        String str;
        if (goodTitle != null) {
            str = goodTitle;
        } else {
            str = "详细介绍";
        }
        int allWidth = Tool.getScreenWidth();
        int w = Tool.myTextWidthHeight(str, 0, 0);
        Tool.myDrawText(str, (allWidth - w) / 2, 7, 255, 255, 255, 0, 0);
        int topHeight = 28;
        // 28 pixels are taken for the title and 25 for the bottom button row.
        int allHeight = Tool.getScreenHeight() - topHeight - 25;
        Tool.drawmenubox1(0, topHeight, allWidth, allHeight, 11, 0, true);

        int sx = 15;
        int sy = topHeight + 15;
        // With no goodIntro, a null line array is passed on to drawIntroBox.
        if (goodIntro != null) {
            // Wrap width matches the 15-pixel margin on each side.
            int oneWidth = allWidth - 30;
            strArray = Tool.getStringArray(goodIntro, oneWidth);
        }

        Tool.drawIntroBox(strArray, 0, sx, sy, allWidth, allHeight - 30, 0, 0);

        Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
    }
  /**
   * Returns 1 only when isZhu is 2, and 0 for every other value.
   */
  static byte isGonghuiTask(TASK t)
    {
      return t.isZhu==2?(byte)1:(byte)0;
    }

    /**
     * The detail screen is built in two passes. While taskinFromationDeltail is null, this method
     * only assembles the text and stores it. Once it is set, each call draws the stored text with
     * its buttons and returns early, so the other fields are read again only after it is reset to
     * null.
     */
    static void drawViewTaskDetail() {
        //任务描述
        TASK t = getTask(currentSelTaskID);
        int taskT = -1;
        if (taskinFromationDeltail != null) {
            String name = t != null ? t.taskName : null;
            Vector vec = new Vector();
            // A taken task gets two buttons. The first depends on whether path-finding is
            // available, and the second on whether the task may be given up.
            if (t != null) {
                if (isCanFindPath() > 0) {
                    vec.addElement("自动寻路");
                    isXunlu = 1;
                } else {
                    vec.addElement("确  定");
                }

                // These flags are only ever set to 1 here and are never cleared in this method.
                if (isTaskCanDel(t) == 1) {
                    vec.addElement("放弃任务");
                    isGiveUpTask = 1;
                } else {
                    vec.addElement("继  续");
                    isFanhui = 1;
                }

            } else {
                // With no matching task, the labels are fixed and ungetTaskInfo supplies the
                // detail.
                vec.addElement("寻路至此任务");
                vec.addElement("继  续");
                isFanhui = 1;
            }
            int size = vec.size();
            String[] selectArray = new String[size];
            for (int i = 0; i < size; i++) {
                String str = (String) vec.elementAt(i);
                selectArray[i] = str;
            }
            // A fixed 270 by 269 box, centred. For example, a screen 320 wide puts its left edge
            // at 25.
            Tool.drawNpcSelectBox((Tool.getScreenWidth() - 270) / 2, (Tool.getScreenHeight() - 269) / 2, 270, 269, name, null, taskinFromationDeltail, selectArray);
            return;
        }
        StringBuffer strBuf = new StringBuffer();
        if (taskDetailIntro != null) {
            strBuf.append(taskDetailIntro);
        }
        if (taskTarget != null) {
            // The target section starts with its own marker even when there is no intro.
            strBuf.append("&#05e649目标:#");
            strBuf.append(taskTarget);
        }
        if (taskT != -1) {
            int allReadyCount = 0;
            int tID;
            int tCount;
            String name;
            String TasName;
            if (t != null) {
                int size = t.termArray.length;
                for (int i = 0; i < size; i++) {
                    taskT = t.termArray[i].taskT;
                    tID = t.termArray[i].tID;
                    tCount = t.termArray[i].tCount;
                    name = t.termArray[i].termName;
                    TasName = t.termArray[i].TasName;
                    allReadyCount = t.termArray[i].allReadyCount;
                    strBuf.append("&#fffe8c完成条件:#");
                    if (taskTStr != null) {
                        strBuf.append(taskTStr);
                    } else {
                        switch (taskT) {
                            case 0:
                                strBuf.append("需要物品#fffe8c");
                                strBuf.append(name);
                                if (nowItemCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(nowItemCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 1:
                                strBuf.append("消灭敌人#fffe8c");
                                strBuf.append(name);
                                if (allReadyCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(allReadyCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                if (taskT == 2) {
                                    strBuf.append("需要金币");
                                } else if (taskT == 3) {
                                    strBuf.append("需要声望");
                                } else if (taskT == 4) {
                                    strBuf.append("人物等级");
                                } else if (taskT == 5) {
                                    strBuf.append("需要头衔");
                                }
                                if (taskT == 5) {
                                    strBuf.append("#05e649>=");
                                    strBuf.append(chenghaoArray[tID]);
                                    strBuf.append("#");
                                } else {
                                    strBuf.append("#05e649>");
                                    strBuf.append(tCount);
                                    strBuf.append("#");
                                }
                                break;
                            case 6:
                                strBuf.append("上交#fffe8c");
                                strBuf.append(name);
                                strBuf.append("#数量#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 11:
                                strBuf.append(TasName);
                                break;
                        }
                    }
                }
            } else {
                int size = ungetTaskInfo.termArray.length;
                for (int i = 0; i < size; i++) {
                    taskT = ungetTaskInfo.termArray[i].taskT;
                    tID = ungetTaskInfo.termArray[i].tID;
                    tCount = ungetTaskInfo.termArray[i].tCount;
                    name = ungetTaskInfo.termArray[i].termName;
                    TasName = ungetTaskInfo.termArray[i].TasName;
                    strBuf.append("&#fffe8c完成条件:#");
                    if (taskTStr != null) {
                        strBuf.append(taskTStr);
                    } else {
                        switch (taskT) {
                            case 0:
                                strBuf.append("需要物品#fffe8c");
                                strBuf.append(name);
                                if (nowItemCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(nowItemCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 1:
                                strBuf.append("消灭敌人#fffe8c");
                                strBuf.append(name);
                                if (allReadyCount >= tCount) {
                                    strBuf.append("##05e649");
                                } else {
                                    strBuf.append("##6e6e6e");
                                }
                                strBuf.append(allReadyCount);
                                strBuf.append("#/");
                                strBuf.append("#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 2:
                            case 3://声望
                            case 4:
                            case 5://头衔
                                if (taskT == 2) {
                                    strBuf.append("需要金币");
                                } else if (taskT == 3) {
                                    strBuf.append("需要声望");
                                } else if (taskT == 4) {
                                    strBuf.append("人物等级");
                                } else if (taskT == 5) {
                                    strBuf.append("需要头衔");
                                }
                                if (taskT == 5) {
                                    strBuf.append("#05e649>=");
                                    strBuf.append(chenghaoArray[tID]);
                                    strBuf.append("#");
                                } else {
                                    strBuf.append("#05e649>");
                                    strBuf.append(tCount);
                                    strBuf.append("#");
                                }
                                break;
                            case 6:
                                strBuf.append("上交#fffe8c");
                                strBuf.append(name);
                                strBuf.append("#数量#05e649");
                                strBuf.append(tCount);
                                strBuf.append("#");
                                break;
                            case 11://关键词完成任务
                                strBuf.append(TasName);
                                break;
                        }
                    }
                }
            }

        }
        // The award section is always present, with fallback text when awardStr is null.
        strBuf.append("&#fffe8c奖励:#");
        if (awardStr != null) {
            strBuf.append(awardStr);
        } else {
            strBuf.append("#fffe8c无奖励#");
        }
        // Selectable items are listed only when selAwardStr is set.
        if (selAwardStr != null) {
            strBuf.append("&#fffe8c可选物品#");
            strBuf.append(selAwardStr);
        }

        taskinFromationDeltail = strBuf.toString();
    }

	/**
	 * Returned by isTaskCanDel for tasks whose isLieMo is not 1.
	 */
	static byte isGiveUp;
	
	/// 详情文字拖动偏移
	static int Sx_offY2=0;
	/// 详情文字当前偏移
	static int Sx_text_y2=0;
	/// 滚动块拖动偏移
	static int hk_offY2=0;
	/// 滚动块当前偏移
	static int hk_text_y2=0;
	/// 是否正在拖动滚动块
	static boolean isRoll2=false;
	/// 任务详情文字
	static String taskinFromationDeltail= null;	
	/// 滚动块纵坐标
	static int	roll_hk2;

	/**
	 * 任务详情:已有详情文字时带滚动条绘制,否则先组出详情文字
	 */
	public static void drawViewTaskDetail(int x,int y,int width,boolean isMainTask)
	{
        int taskTID=-1;
		T_Vector.vec_create();
		int h = GameFont.getHeight();
		int temp_h=h+5;
		TASK t=getTask(currentSelTaskID);
		
		int allWidth=width;
		int sy=y;
		int allHeight=Tool.getScreenHeight()-130;
		/// 位置
		int sx=x;
		int temp_allHeight=sy+allHeight-h*3-10;
		
		if(shopScreen.Bag_Chice > 0)
			sy-=shopScreen.Bag_Chice*temp_allHeight-7-(sy+50);
		int left_x=x+10;
		
		// Two-pass flow: a call with no text only builds it, and the following call draws it.
		if(taskinFromationDeltail != null)
		{
			sx+=10;
			int text_y=sy+(temp_h+5);
			int sx_w;
			int sx_y;
			
			// The wrapped lines are cached in shopScreen and rebuilt only when null, so they must
			// be cleared whenever the detail text changes.
			if(shopScreen.itemIntroArray == null)
				shopScreen.itemIntroArray=Tool.breakLongString(taskinFromationDeltail,allWidth-30,GameFont.getHeight(),null,null,null);	
												
			int onePageCount = 5;
			int maxSize = shopScreen.itemIntroArray.length;
			// Track and viewport are about 120 px tall; the track image is drawn as two 60-px
			// slices to fill it.
			int line_h2 = 120;
			int line_x = x+width-5;
			int line_y = y;

			if(maxSize > onePageCount)
			{
				Tool.tby_drawpic(imgRoll_jt_up, line_x-3, line_y-14, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
				Tool.tby_drawpic(imgRoll_jt_down, line_x-3, line_y+line_h2+2, 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
				Tool.tby_drawpic(imgRoll_line, line_x, line_y, 0, 0, imgRoll_line.getWidth(), 60, 0);
				Tool.tby_drawpic(imgRoll_line, line_x, line_y+60, 0, 60, imgRoll_line.getWidth(), 60, 0);	
			}
			
			// Dragging in the text area, minus the scrollbar column, moves the text; the new
			// offset is kept only after release.
			if(robotol_init.isDragIn(x, y,width-7, 121) == 1)
				Sx_offY2=Sx_text_y2+robotol_init.mouse_off_y;
			if(!robotol_init.isPointDown && Sx_text_y2!=Sx_offY2)
				Sx_text_y2=Sx_offY2;
											
			if(robotol_init.isDragIn(line_x-2, line_y+1, imgRoll_bz.getWidth(), 118) == 1 )
			{
				// Thumb dragging latches only when the press started on the thumb itself.
				if(robotol_init.mouse_init_y>roll_hk2 && robotol_init.mouse_init_y<roll_hk2+imgRoll_bz.getHeight())
					isRoll2=true;
				
				if(isRoll2)
				{		
					hk_offY2=hk_text_y2+robotol_init.mouse_off_y;
				}
			}
			
			// A zero press origin is treated as no press, which ends any thumb drag.
			if(robotol_init.mouse_init_y == 0)
				isRoll2 = false;
				
			if(!robotol_init.isPointDown && hk_text_y2!=hk_offY2)
			{
				hk_text_y2=hk_offY2;
			}
				
			sx_w=(temp_h+5) * maxSize - 121;
			// Text offset plus scaled thumb offset. Example: line pitch 26, 8 lines gives sx_w 87;
			// with a 20-px thumb the travel is 98, so a thumb moved 49 shifts the text up about
			// 43.
			sx_y  = Sx_offY2+line_y - hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2);
			// Clamp at the bottom: text cannot rise more than sx_w above the viewport top. When
			// both offsets are rebased, the next drag continues from the clamped spot.
			if(sx_y < line_y - sx_w)
			{
				sx_y = line_y - sx_w;
				// With five lines or fewer sx_w is zero or negative, so both offsets are forced
				// back to 0.
				if(maxSize <= onePageCount)
					Sx_offY2 = hk_offY2 = 0;
				
				// Guards the divisions below when the text exactly fills the viewport.
				if(sx_w != 0)
				{
					Sx_text_y2 = hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2)-sx_w;
					hk_offY2 = (Sx_offY2+sx_w)*(line_h2-imgRoll_bz.getHeight()-2)/sx_w;
				}

			}
			
			// Clamp at the top: the first line never drops below the viewport top.
			if(sx_y > line_y)
			{
				sx_y = line_y;
				if(sx_w != 0)
				{
					Sx_text_y2 = hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2);
					hk_offY2 = Sx_offY2*(line_h2-imgRoll_bz.getHeight()-2)/sx_w;
				}
				
			}
			
			// Text lines outside the 121-px viewport are clipped. The arrows and track are drawn
			// before this clip is set.
			Tool.g1.setClip(x, y, width, 121);
				
			for (int i = 0; i < maxSize; i++) 
			{
				Tool.drawChatInfomation(shopScreen.itemIntroArray[i], sx, sx_y+(temp_h+5)*i,
						Tool.getScreenWidth(), Tool.getScreenHeight(),null, null,null,x, y, width, 121,"e3ffb3");
			}
			
			if(maxSize  > onePageCount)
			{		
				// Maps sx_y in [line_y - sx_w, line_y] onto a thumb position between line_y + 1
				// and line_y + 1 + travel.
				roll_hk2=(line_y+1)-(line_h2-imgRoll_bz.getHeight()-2)*(sx_y-line_y)/sx_w;	
				Tool.tby_drawpic(imgRoll_bz, line_x - 2, roll_hk2, 0,0,imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
			}
			/// 页数
			int roll_page;
			if(shopScreen.itemIntroArray.length <= 5)
			    return;
			// Page count is the ceiling of lines over five, for example 12 lines give 3 pages.
			if(shopScreen.itemIntroArray.length/5 * 5 <shopScreen.itemIntroArray.length)
			    roll_page = shopScreen.itemIntroArray.length/5 + 1;
			else
			    roll_page = shopScreen.itemIntroArray.length/5;
		}
		else
		{
			StringBuffer strBuf = new StringBuffer();

			if(taskDetailIntro != null)
				strBuf.append(taskDetailIntro);
			
			// For tasks with isLieMo equal to 1, only the intro is shown, with no target,
			// conditions or reward.
			if(t == null || t.isLieMo != 1)
			{
				if(taskTarget != null)
				{
					strBuf.append("&#05e649");
					strBuf.append("目标").append(":#");
					strBuf.append(taskTarget);
				}
				
				if(taskTID != -1)
				{
					int allReadyCount = 0;
					if(t != null)
					{
						int size1=t.termArray.length;
						for(int ii=0;ii<size1;ii++)
						{
							taskTID = t.termArray[ii].taskT;
							int am = t.termArray[ii].tID;
							int ct =t.termArray[ii].tCount;
							String tname =t.termArray[ii].termName;
							String name = t.termArray[ii].TasName;
							allReadyCount = t.termArray[ii].allReadyCount;
							
							strBuf.append("&#fffe8c");
							strBuf.append("完成条件").append(":#");
							// A non-null taskTStr replaces the generated text for every condition.
							if(taskTStr != null)
							{
								strBuf.append(taskTStr);
							}
							else
							{
								switch(taskTID)
								{
									case 0:
										strBuf.append("需要物品").append("#fffe8c").append(tname);
										// Item progress uses the shared nowItemCount, not a
										// per-condition count.
										if(nowItemCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 1:
										strBuf.append("消灭敌人").append("#fffe8c").append(tname);
										if(allReadyCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 5:
									case 2:
									case 3:
									case 4:
										if(taskTID==2)
											strBuf.append("需要金币");
										else if(taskTID == 3)
											strBuf.append("需要声望");
										else if(taskTID ==4)
											strBuf.append("人物等级");
										else if(taskTID ==5)
											strBuf.append("需要头衔");
										
										if(taskTID==5)
										{
											// Title conditions index chenghaoArray by tID, so the
											// array must be set and long enough.
											strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
										}
										else
											strBuf.append("#05e649").append(">").append(ct).append("#");
	
										break;
										case 6:
											{
												strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
											}
										break;
										case 11:
											strBuf.append(name);
										break;
								}
							}
						}
					}
					else
					{
						// Untaken tasks read conditions from ungetTaskInfo, and allReadyCount
						// stays 0 here, so kill progress shows 0.
						int size1=ungetTaskInfo.termArray.length;
						for(int i=0;i<size1;i++)
						{
							taskTID = ungetTaskInfo.termArray[i].taskT;
							int am = ungetTaskInfo.termArray[i].tID;
							int ct =ungetTaskInfo.termArray[i].tCount;
							String tname =ungetTaskInfo.termArray[i].termName;
							String name = ungetTaskInfo.termArray[i].TasName;
							
							strBuf.append("&#fffe8c");
							strBuf.append("完成条件").append(":#");
							if(taskTStr != null)
							{
								strBuf.append(taskTStr);
							}
							else
							{
								switch(taskTID)
								{
									case 0:
										strBuf.append("需要物品").append("#fffe8c").append(tname);
										if(nowItemCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 1:
										strBuf.append("消灭敌人").append("#fffe8c").append(tname);
										if(allReadyCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");

									break;
									case 5:
									case 2:
									case 3:
									case 4:
										if(taskTID==2)
											strBuf.append("需要金币");
										else if(taskTID == 3)
											strBuf.append("需要声望");
										else if(taskTID ==4)
											strBuf.append("人物等级");
										else if(taskTID ==5)
											strBuf.append("需要头衔");
										
										if(taskTID==5)
											strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
										else
											strBuf.append("#05e649").append(">").append(ct).append("#");
	
										break;
										case 6:
											{
												strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
											}
										break;
										case 11:
											strBuf.append(name);
										break;		
								}
							}
						}	
					}
				}
				
				if(awardStr != null)
				{
					strBuf.append("&#fffe8c").append("奖励").append(":#");
					strBuf.append(awardStr);
				}
				
				if(selAwardStr != null)
				{
					strBuf.append("&#fffe8c");
					strBuf.append("可选物品").append("#");
					strBuf.append(selAwardStr);
				}							
			}
			taskinFromationDeltail = strBuf.toString();
		}
	}
	/// 奖励
	static String awardStr = null;
	/// 目标
	static String taskTarget = null;

	/**
	 * A trans_mapID of -1 means there is no target to path to.
	 */
	static byte isCanFindPath()
	{
		return (byte)(trans_mapID != -1 ? 1: 0);
	}
	
	/**
	 * t must not be null. Tasks with isLieMo equal to 1 always report 1, and others report
	 * isGiveUp.
	 */
	static byte isTaskCanDel(TASK t)
	{
		return (byte)(t.isLieMo != 1 ? isGiveUp : 1);
	}
	
	/**
	 * 组出任务详情文字
	 * @param t 任务,为空时用未接任务信息
	 */
	static String getTaskDetail(TASK t)
	{
		int taskTID = -1;
		// Clearing the cached text first means each call rebuilds the detail text from the current
		// static fields.
		taskinFromationDeltail = null;
		if(taskinFromationDeltail == null)
		{
			StringBuffer strBuf = new StringBuffer();

			if(taskDetailIntro != null)
			{
				strBuf.append(taskDetailIntro);
			}
						
			if(taskTarget != null)
			{
				strBuf.append("&#05e649");
				strBuf.append("目标").append(":#");
				strBuf.append(taskTarget);
			}
						
			if(taskTID != -1)
			{			
				int allReadyCount = 0;
				// A null t falls back to ungetTaskInfo, which must then be non-null.
				if(t != null)
				{
					int size1=t.termArray.length;									
					for(int ii=0;ii<size1;ii++)
					{
						taskTID = t.termArray[ii].taskT;
						int am = t.termArray[ii].tID;
						int ct =t.termArray[ii].tCount;
						String tname =t.termArray[ii].termName;
						String name = t.termArray[ii].TasName;
						allReadyCount = t.termArray[ii].allReadyCount;
						
						strBuf.append("&#fffe8c");
						strBuf.append("完成条件").append(":#");
						if(taskTStr != null)
						{
							strBuf.append(taskTStr);
						}
						else
						{
							switch(taskTID)
							{
								case 0:
									strBuf.append("需要物品").append("#fffe8c").append(tname);
									if(nowItemCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
								break;
								case 1:
									strBuf.append("消灭敌人").append("#fffe8c").append(tname);
									if(allReadyCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
		
								break;
								case 5:
								case 2:
								case 3:
								case 4:
									if(taskTID==2)
										strBuf.append("需要金币");
									else if(taskTID == 3)
										strBuf.append("需要声望");
									else if(taskTID ==4)
										strBuf.append("人物等级");
									else if(taskTID ==5)
										strBuf.append("需要头衔");
									
									if(taskTID==5)
									{
										strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
									}
									else
										strBuf.append("#05e649").append(">").append(ct).append("#");

									break;
									case 6:
										{
											strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
										}
									break;
									case 11:
										strBuf.append(name);
									break;	
							}
						}
					}
				}
				else
				{
					int size1=ungetTaskInfo.termArray.length;
					for(int ii=0;ii<size1;ii++)
					{
						taskTID = ungetTaskInfo.termArray[ii].taskT;
						int am = ungetTaskInfo.termArray[ii].tID;
						int ct =ungetTaskInfo.termArray[ii].tCount;
						String tname =ungetTaskInfo.termArray[ii].termName;
						String name = ungetTaskInfo.termArray[ii].TasName;
						strBuf.append("&#fffe8c");
						strBuf.append("完成条件").append(":#");
						if(taskTStr != null)
						{
							strBuf.append(taskTStr);
						}
						else
						{
							switch(taskTID)
							{
								case 0:
									strBuf.append("需要物品").append("#fffe8c").append(tname);
									if(nowItemCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
								break;
								case 1:
									strBuf.append("消灭敌人").append("#fffe8c").append(tname);
									if(allReadyCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
		
								break;
								case 5:
								case 2:
								case 3:
								case 4:
									if(taskTID==2)
										strBuf.append("需要金币");
									else if(taskTID == 3)
										strBuf.append("需要声望");
									else if(taskTID ==4)
										strBuf.append("人物等级");
									else if(taskTID ==5)
										strBuf.append("需要头衔");
									
									if(taskTID==5)
										strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
									else 
										strBuf.append("#05e649").append(">").append(ct).append("#");

									break;
									case 6:
										{
											strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
										}
									break;
									case 11:
										strBuf.append(name);
									break;	
							}
						}
					}
				}
			}
			
			// Unlike the draw version, this always adds a reward section, with a no-reward line
			// when awardStr is null.
			strBuf.append("&#fffe8c");
			strBuf.append("奖励").append(":#");
			if(awardStr != null)
				strBuf.append(awardStr);
			else
				strBuf.append("#fffe8c").append("无奖励").append("#");
			
			if(selAwardStr != null)
			{
				strBuf.append("&#fffe8c");
				strBuf.append("可选物品").append("#");
				strBuf.append(selAwardStr);
			}	
			
			taskinFromationDeltail = strBuf.toString();
		}

		return taskinFromationDeltail;
	}

	static void drawMonsterInfo(int monsterID, int x, int y, int allWidth, int j) {
		int monsterFrameWidth = 75;
		int monsterFrameHeight = 75;
		ANI_MAP monsterAni = MONSTER.getMonsterAni(getMonsterAtt(monsterID).monsterImgObj);
		ANI_MAP.getFrameWidthHeight(monsterAni, 0, 0);
		// Measured for its effect only. The width is discarded and Game.S_font_h is read right
		// after, so keep the two together.
		Tool.myTextWidthHeight("\u6211", 0, 0);
		int strHeight = Game.S_font_h;
		if (j == 0) {
			// Rows are 80px high; row 0 is blue and the others yellow.
			Tool.drawBlueRect(0, y, allWidth, 80);
		} else {
			Tool.drawYellowRect(0, y, allWidth, 80);
		}
		ANI_MAP.draw(monsterAni, x + 37, y + monsterFrameHeight - 10, 0,
				updateFrame / 3 % ANI_MAP.getActionFrames(monsterAni, 0), 0);
		drawStar(x + 37 - 20, y + monsterFrameHeight - 10 - 8, 0, getMonsterStar(null));
		String tempStr = getMonsterAtt(monsterID).monsterName;
		int[] color = MONSTER.getMonsterColorArray(monsterID);
		short[] att = getMonsterAtt(monsterID).myAtt;
		int jinState = MONSTER.getMonsterJinState(monsterID);
		int textX = x + monsterFrameWidth + 5;
		int nameY = y + 5;
		Tool.myDrawText(tempStr, textX, nameY, color[0], color[1], color[2], 0, 0);
		// vertically centre the 5px bars on the text rows
		int offsetY = (strHeight - 5) / 2;
		int fightY = nameY + strHeight;
		tempStr = "\u683c\u6597";
		Tool.myDrawText(tempStr, textX, fightY, 255, 255, 200, 0, 0);
		// Width of the first label is reused as the bar start for all four rows, so all four
		// labels line up in one column.
		int w = Tool.myTextWidthHeight(tempStr, 0, 0);
		strHeight = Game.S_font_h;
		int tempX = textX + w;
		// Bar length is half the stat plus a quarter of att[2] per jinState step above 1. Example:
		// att[2] = 80 gives 40 at jinState 1 and 80 at jinState 3.
		Tool.myDrawRect(tempX, fightY + offsetY, att[2] / 2 + (jinState - 1) * att[2] / 4, 5, 255, 0, 0);
		Tool.drawLineRect(tempX, fightY + offsetY, att[2] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int shootY = fightY + strHeight;
		tempStr = "\u5c04\u51fb";
		Tool.myDrawText(tempStr, textX, shootY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, shootY + offsetY, att[5] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 255, 0);
		Tool.drawLineRect(tempX, shootY + offsetY, att[5] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int speedY = shootY + strHeight;
		tempStr = "\u901f\u5ea6";
		Tool.myDrawText(tempStr, textX, speedY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, speedY + offsetY, att[4] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 0, 255);
		Tool.drawLineRect(tempX, speedY + offsetY, att[4] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int defenceY = speedY + strHeight;
		tempStr = "\u9632\u5fa1";
		Tool.myDrawText(tempStr, textX, defenceY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, defenceY + offsetY, att[3] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 255, 255);
		Tool.drawLineRect(tempX, defenceY + offsetY, att[3] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
	}

	static void drawConvertScreen() {
		int cID = netDeal.oldCMonster.monsterID;
		int nID = netDeal.nowCMonster.monsterID;
		int width = 100;
		int height = 100;
		Tool.mrc_clearScreen(0, 0, 0);
		Tool.myTextWidthHeight("\u6211", 0, 0);
		int h = Game.S_font_h;
		// Minus binds tighter than >>, so this is (width - 100) / 2, a centred box.
		Tool.drawTopRect(robotol_init.screeninfo.width - width >> 1, robotol_init.screeninfo.height - height >> 1,
				width, height);
		int topHeight = h + 10;
		// Title bar sits 5px above the centred box. Example: screen height 320 and font height 16
		// give box top 110, topHeight 26 and topY 79.
		int topY = (robotol_init.screeninfo.height - height >> 1) - 5 - topHeight;
		Tool.drawBlueRect(robotol_init.screeninfo.width - width >> 1, topY, width, topHeight);
		int w;
		// old monster blinks, then alternates with the new one, then the new one stays
		if (attackFrame <= 30) {
			int[] color = MONSTER.getMonsterColorArray(cID);
			String str = MONSTER.getMonsterName(netDeal.oldCMonster.monsterID, netDeal.oldCMonster);
			w = Tool.myTextWidthHeight(str, 0, 0);
			int strHeight = Game.S_font_h;
			Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0, 0);
			if (attackFrame / 2 % 2 == 0) {
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.oldCMonster.monsterAtt.monsterImgObj);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			}
		} else if (attackFrame > 30 && attackFrame < 70) {
			if (attackFrame / 2 % 2 == 0) {
				int[] color = MONSTER.getMonsterColorArray(cID);
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.oldCMonster.monsterAtt.monsterImgObj);
				String str = MONSTER.getMonsterName(netDeal.oldCMonster.monsterID, netDeal.oldCMonster);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int strHeight = Game.S_font_h;
				Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0,
						0);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			} else {
				int[] color = MONSTER.getMonsterColorArray(nID);
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.nowCMonster.monsterAtt.monsterImgObj);
				String str = MONSTER.getMonsterName(netDeal.nowCMonster.monsterID, netDeal.nowCMonster);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int strHeight = Game.S_font_h;
				Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0,
						0);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			}
		} else if (attackFrame >= 70 && attackFrame < 100) {
			int[] color = MONSTER.getMonsterColorArray(nID);
			ANI_MAP ani = MONSTER.getMonsterAni(netDeal.nowCMonster.monsterAtt.monsterImgObj);
			String str = MONSTER.getMonsterName(netDeal.nowCMonster.monsterID, netDeal.nowCMonster);
			w = Tool.myTextWidthHeight(str, 0, 0);
			int strHeight = Game.S_font_h;
			Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0, 0);
			ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
					(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
					updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
		}
	}

	static void drawTipsHintState() {
		try {
			String name = "\u7cfb\u7edf\u516c\u544a";
			// With no tips, nothing is drawn.
			if (tipBinArray != null) {
				// selected must index tipBinArray. An out-of-range index is caught below, so that
				// frame draws nothing rather than stopping the paint.
				hintStr = tipBinArray[selected].content;
				int size = tipBinArray.length;
				// Titles are rebuilt from tipBinArray on every call, so changes to the array show
				// on the next frame.
				selectStrArray = new String[size];
				for (int i = 0; i < size; i++) {
					selectStrArray[i] = tipBinArray[i].title;
				}
				// Loaded once and kept in the static for later calls.
				if (imgSystem == null) {
					imgSystem = Tool.createImage(imgSystem, "xiandao.png");
				}
				Tool.drawNewNpcSelectBox(name, null, imgSystem, hintStr, selectStrArray);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawSetItemCountState() {
		int allWidth = 150;
		int allHeight = 80;
		// Centred 150x80 panel. Example: screen width 240 gives sx 45, and endX 195 = sx +
		// allWidth.
		int sx = (Tool.getScreenWidth() - allWidth) / 2;
		int sy = (Tool.getScreenHeight() - allHeight) / 2;
		int middleWidth = 30;
		int middleHeight = 25;
		Tool.mrc_clearScreen(0, 0, 0);
		int endX = Tool.getScreenWidth() - sx;
		int color1 = 1644825;
		int color2 = 2368548;
		drawColorLine(8, sx, sy, endX, sy, allWidth, allHeight, color1, color2, 3947580, 658186);
		Tool.drawTitle_Frame("\u8bbe\u7f6e\u6570\u91cf",
				(Tool.getScreenWidth() - GameFont.stringWidth("\u8bbe\u7f6e\u6570\u91cf")) / 2, sy + 10,
				GameFont.stringWidth("\u8bbe\u7f6e\u6570\u91cf"), 0, 3);
		int middleX = (Tool.getScreenWidth() - middleWidth) / 2;
		int middleY = sy + 10 + 25;
		Tool.drawmenubox1(middleX, middleY, middleWidth, middleHeight, 4, 0, false);
		drawNumber2(currentSetCount, 13, middleX + 5, middleY + 6, robotol_init.wy_white_number, 7, 10);
		// left/right arrows with a small wobble
		Tool.cutImage(robotol_init.imgLRarrow, sx + 10 + updateFrame / 3 % 2, sy + 39, 8, 14, 0);
		Tool.cutImage(imgNumber, sx + 23, sy + 41, 6, 9, 12);
		Tool.cutImage(robotol_init.imgLRarrow, sx + allWidth - 18 - updateFrame / 3 % 2, sy + 39, 8, 14, 1);
		Tool.cutImage(imgNumber, sx + allWidth - 18 - 9, sy + 41, 6, 9, 11);
		// Touch areas 2 and 3 cover the left and right arrows drawn above.
		robotol_init.setKeyPoint(2, sx + 10, sy + 41, 20, 14);
		robotol_init.setKeyPoint(3, sx + allWidth - 27, sy + 41, 20, 14);
		Tool.drawTextButton("\u786e\u5b9a", 255, 255, 255, 5, 5);
		Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
	}

	static void paintGameCanvas() {
		// While a return from an attack is pending, the frame is spent sending key -7 instead of
		// drawing, unless the state is already 46; nothing is painted on such frames.
		if ((inAttackNeedBack == 1) && (robotol_init.currentState != 46)) {
			robotol_init.keyPressed2(-7);
		} else {
			// State 20 draws the item-use box before the switch, so the state screen paints over
			// it.
			if (robotol_init.currentState == 20) {
				shopScreen.pointItemUseBox();
			}
			// The states in this first group draw nothing here.
			switch (robotol_init.currentState) {
			case 22:
			case 38:
			case 53:
			case 252:
			case 267:
			case 312:
			case 602:
			case 603:
			case 615:
			case 628:
			case 631:
			case 640:
			case 641:
			case 642:
			case 644:
			case 645:
				break;
			case 27:
				drawFlashScreen();
				break;
			case 29:
				drawDaoGuangScreen();
				break;
			case 32:
				gameShowManage.setGameShowCanvas();
				drawAniPlay();
				gameShowManage.reSetCanvas();
				break;
			case 33:
			case 64:
				drawGCMainMenu();
				break;
			case 35:
				otherUiModule.drawNpcTask();
				break;
			case 37:
				shopScreen.drawShopScreen();
				break;
			case 39:
			case 40:
			case 41:
				drawMonsterSelectMainMenu();
				break;
			case 44:
			case 224:
				drawMonsterSelectHintMainMenu();
				break;
			case 45:
				monsterState.drawMonsterAttribute();
				break;
			case 46:
			case 49:
			case 50:
				gameShowManage.setGameShowCanvas();
				gameAttack.drawAttackScreen();
				gameShowManage.reSetCanvas();
				break;
			case 47:
				gameShowManage.setGameShowCanvas();
				drawGotoAttack();
				gameShowManage.reSetCanvas();
				break;
			case 51:
				gameAttack.drawChangeMonsterAttackScreen();
				break;
			case 52:
				gameAttack.drawChangeMonsterAttackScreenHint();
				break;
			case 55:
				drawViewTaskDetail();
				break;
			case 58:
				bigWorldMap.paintBigWorldMap();
				break;
			case 67:
				return;
			case 214:
				drawConvertScreen();
				break;
			case 223:
				drawOwnerMonsterSelectMainMenu();
				break;
			case 229:
				drawGoodListView();
				break;
			case 230:
			case 235:
			case 264:
				drawViewGoodDetail();
				break;
			case 232:
				otherUiModule.drawCurrentPlayerState();
				break;
			case 234:
				drawVIEW_HELP_LIST();
				break;
			case 237:
				mailModle.drawViewMailListState();
				break;
			case 240:
				mailModle.drawReadMail();
				break;
			case 241: // 擂台模块查看挑战状态.
				leitaiModule.drawViewPkListState();
				break;
			case 261:
				shopScreen.drawSetItemCountState();
				break;
			case 269:
				drawViewMonsterAttList();
				break;
			case 273:
			{
				leitaiModule.drawLeitaiSel();
				break;
			}
			case 275:
				otherUiModule.drawSHITU_STATE();
				break;
			case 277:
			{
				drawREVIEW_JIANDING_STATE();
				break;
			}
			case 278:
				otherUiModule.drawMARRY_STATE();
				break;
			case 279://神技列表状态.
			{
				drawTEC_LIST_STATE();
				break;
			}
			case 280:
			{
				drawSEL_AWARD_STATE();
				break;
			}
			case 281://浏览部将状态
			{
				drawVIEW_FOOTMEN_STATE();
				break;
			}
			case 282://查看攻击神技状态
			{
				drawSEL_ATTACK_TEC_STATE();
				break;
			}
			case 283:
			{
				gameShowManage.setGameShowCanvas();
				drawGEZI_TASK_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 284:
			case 285:
			{
				drawMONSTER_TAOBAO_STATE();
				break;
			}
			case 286:
			case 287:
			{
				drawTAOBAO_MENU_STATE();
				break;
			}
			case 288://淘宝搜索状态
			case 290:
			{
				drawTAOBAO_SEARCH_STATE();
				break;
			}
			case 289://淘宝搜索主菜单状态
			{
				drawTAOBAO_SEARCH_MENU_STATE();
				break;
			}
			case 291:
			case 293:
			case 294:
			case 296:
			case 297:
			case 298:
			case 304:
				LianMengModule.drawLianmenModule();
				break;
			case 292:
			case 295:
				LianMengModule.drawLianmenModule();
				break;
			case 299://查看攻略子列表状态
			{
				drawVIEW_HELP_SONLIST_STATE();
				break;
			}
			case 301://装备镶嵌属性.
				monsterState.drawMONSTER_EQUIP_HINT_STATE();
				break;
			case 302:
			{
				drawMyShopState();
				break;
			}
			case 303:
			{
				drawTEC_OPERATE_STATE();
				break;
			}
			case 305:
			{
				drawMonsterComperhensiveStrength();
				break;
			}
			case 306:
			{
				drawShopOlSelect();
				break;
			}
			case 307:
			{
				drawShopOlSelectDetail();
				break;
			}
			case 308:
			{
				drawManTecShopState();
				break;
			}
			case 309:
			{
				drawManTecShopDetailState();
				break;
			}
			case 311:
			{
				mailModle.drawMailInboxState();
				break;
			}
			case 313:
			{
				drawInformationArrayState();
				break;
			}
			case 314:
			{
				drawMechaSort();
				break;
			}
			case 315:
				drawMechaSortState();
				break;
			case 316:
			case 317:
			case 318:
			case 319:
			case 320:
			case 321:
			{
				LianMengModule.drawLianmengDonation();
				break;
			}
			case 322:
			{
				drawIsMyshopShelvesState();
				break;
			}
			case 323:
			{
				drawMyShopIsShelves();
				break;
			}
			case 324:
			{
				otherUiModule.drawViewCharacterStringHintSel();
				break;
			}
			case 325:	//浏览附属怪兽状态
			{
				fuzhuMonster.drawVIEW_FUZHUMONSTER_STATE();
				break;
			}
			case 326:
			{
				fuzhuMonster.drawVIEW_FUZHUMONSTER_HINT_STATE();
				break;
			}
			case 327:	//浏览家园摆设列表
			{
				houseManage.drawVIEW_HOUSEELEMENTLIST_STATE();
				break;
			}
			case 464: // 查看战斗状态.
			{
				gameShowManage.setGameShowCanvas();
				ViewAttackScreen.drawVIEW_FIGHT_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 465: //查看装备兵.
			{
				otherUiModule.drawVIEW_SOLDER_STATE();
				break;
			}
			case 600:
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawSmallGameFP();
				gameShowManage.reSetCanvas();
				break;
			}
			case 601:	//副本
			{
				otherUiModule.drawFuBen();
				break;
			}
			case 604:	//怪兽图鉴
			{
				otherUiModule.drawPatTuJian();
				break;
			}
			case 605:	//装备图鉴
			{
				otherUiModule.drawPatItem();
				break;
			}
			case 606: //今日行动
			{
				LianMengModule.drawTodayAction();
				break;
			}
			case 607: //帮派仓库
			{
				LianMengModule.drawBangPaiCangKu();
				break;
			}
			case 608:
			{
				gameMouse.drawGameMouse();
				break;
			}
			case 609: //排行榜
			{
				otherUiModule.drawPaiHangBang();
				break;
			}
			case 610: //VIP
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawVIP();
				gameShowManage.reSetCanvas();
				break;
			}
			case 611:
			{
				otherUiModule.drawBaiXian();
				break;
			}
			case 612: //鉴定界面
			{
				shopScreen.drawItemJianDing();
				break;
			}
			case 613: //鉴定结果界面
			{
				shopScreen.drawItemJianDingJieGuo();
				break;
			}
			case 614: //镶嵌
			{
				shopScreen.drawItemXiangQian();
				break;
			}
			case 630: //天赋商店（商城）
			{
				tianfuShop.drawTianFuShop();
				break;
			}
			case 646: //VIP1
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawVIP1();
				gameShowManage.reSetCanvas();
				break;
			}
			case 647: //资质培养
			{
				otherUiModule.drawZiZhiPeiYang();
				break;
			}
			case 648:
			{
				otherUiModule.drawShenXianHint();
				break;
			}
			case 655: //竞技场
			{
				gameShowManage.setGameShowCanvas();
				arenaManage.drawSHOW_ARENA_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 1383: // 工会界面
			{
				GONGHUI.drawGonghuiMenu();
				break;
			}
			default:
				drawNormalScreenState();
				break;
			}
			// Drawn after every state's own screen so it lays over it; state 67 returns earlier
			// and never gets this overlay.
			if (otherUiModule.fightOverStrArray != null) {
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawGameOver();
				gameShowManage.reSetCanvas();
			}
		}
	}

	static void drawNormalScreenState() {
		gameShowManage.setGameShowCanvas();
		paintGcNormalState();
		// The answer countdown and the timer list are drawn only while isDrawItemFastUseUi is set.
		if (isDrawItemFastUseUi)
		{
			drawDatiTimeCountDown();
			timeCountDownManage.drawTimeDownVec();
		}	
		gameShowManage.reSetCanvas();
	}

	/**
	 * Drops the animation first. With an event, it is marked ended and the next one is queued;
	 * without one, the state goes back.
	 */
	static void exitDaoGuangScreen() {
		daoguangAni = null;
		if (currentEvent != null) {
			setEventEnd(currentEvent);
			updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
	}

	/**
	 * Draws off_dtTime as mm:ss, gated by daTiTime, not by off_dtTime. imgAnswer must be loaded
	 * whenever daTiTime > 0.
	 */
	static void drawDatiTimeCountDown() {
		// These locals shadow the static startX and startY, which stay untouched.
		int startX,startY;
		if(daTiTime > 0)
		{
			startX = 463;
			startY = 110;
			if (robotol_init.currentState == 53)
			{
				startX = 400;
				startY = 70;
			}
			Tool.tby_drawpic(imgAnswer, startX, startY, 0, 0,
					imgAnswer.getWidth(), imgAnswer.getHeight(), 0);
			// Example: off_dtTime 125 gives mins 2 and sec 5, shown as 02:05. Any negative value
			// gives mins <= 0 and sec <= 0, so it shows 00:00.
			int mins = off_dtTime/60;
			int sec = off_dtTime-mins*60;
			// Each digit cell is 10px wide. Minutes go at +70 and +80, the separator cell at +90,
			// and seconds at +100 and +110; one-digit values get an explicit leading 0.
			if(mins>=10)
			{
				drawNumber2(mins, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
			}else if(mins>0)
			{
				drawNumber2(0, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(mins, 13, startX + 70 + 10, startY + 1, imgAnswerNum, 10, 17);
			}else 
			{
				drawNumber2(0, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(0, 13, startX + 70 + 10, startY + 1, imgAnswerNum, 10, 17);
			}
			
			// Cell 10 of the number strip is drawn between minutes and seconds.
			Tool.cutImage(imgAnswerNum, startX + 70 + 10 + 10, startY + 1, 10, 17, 10);
			
			if(sec>=10)
			{
				drawNumber2(sec, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
			}else if(sec>0)
			{
				drawNumber2(0, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(sec, 13, startX + 70 + 10 + 20 + 10, startY + 1, imgAnswerNum, 10, 17);
			}else 
			{
				drawNumber2(0, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(0, 13, startX + 70 + 10 + 20 + 10, startY + 1, imgAnswerNum, 10, 17);
			}
		}
		
	}

    static  int remainTime = 0;//minutes

    static T_Vector inGameDownVec = null;//ingame down vec
    static  int currentInGameDownVersion = -1;//当前游戏中需要下载的版本，下载进来之后取

    static boolean isUpdateVersion;//是否需要更新版本

    static byte gameOverRobotOl2;//服务器要下线
    
    static byte gameOverRobotOl = 0;//主角掉线

    static int updateFrame = 0;//游戏状态帧
    static byte isNeedRe = 0;//是否需要重新刷新事件
        
    static void updateDaoGuang(){
        // Advances only on frames where updateFrame / 3 is even, that is 3 of every 6 frames (0-2,
        // 6-8, ...).
        if(updateFrame / 3 %2 == 0){
            daoguangFrame++;
            // Leaves only after the counter passes the frame count, one step beyond the last frame
            // index.
            if(daoguangFrame > ANI_MAP.getActionFrames(daoguangAni, 0) )
                exitDaoGuangScreen();
        }
    }
    
    static void updateTaskOver(){
        if(updateFrame / 3 %2 == 0){
            taskOverFrame ++;
            // The animation is dropped after its last frame index. isTaskOver then goes false, so
            // normal updates resume.
            if(taskOverFrame > (ANI_MAP.getActionFrames(ani_TaskOver, 0) - 1)){
                isTaskOver = false;
                taskOverFrame = 0;
            ani_TaskOver = null;
            }
        }
    }    
    
    static void exitEffectScreen() {
        if (currentEvent != null) {
            setEventEnd(currentEvent);
            updateNextEventVec();
        } else {
            robotol_init.goBack();
        }
    }
    
    static void reInitScene(int sceneID) {
        releaseSceneData(false, false);
        noAttack = 0;
        isCanRelive = 1;

    // mainMan is put into the new array, and the old array reference is replaced by it.
    BASEOBJ[] tempNPCArray = addNPCToArray(npcArray, mainMan, 1);
    if (npcArray != null) {
        npcArray = null;
    }
    npcArray = tempNPCArray;
    gettempObjArrayGloble();
    frontUi.drawFrontUi();
    }

    static void doReinitSenceEvent(DELEVENT e) {
    	int id = -1;
        reinitSenceNextID = -1;
    	int npcID = -1;
        // With no current object, the request goes out with npc id -1. With no event, it goes out
        // with event id -1.
        if(currentDoBaseObj2 != null){
	    currentDoBaseObjID = currentDoBaseObj2.objID;
	    currentDoBaseObjType = currentDoBaseObj2.objType;
	     npcID = currentDoBaseObjID;
        }
	isNeedRe = 1;
    	if(e != null){
    	    // gameVecIndex is reset only for a real event id.
    	    if(e.eventID != -1){
    	    gameVecIndex = 0;
    	    }

    	    id = e.eventID;

    	}
    
    	netDeal.sendGetEventAreaOl(currentScenceID, id, npcID);

    }

    static void updateInGameDown() {
        if (inGameDownVec != null) {

            UPDATE_FILE file;
            int rt;
            // Each pass sends the head file and then drops it. The loop ends when a send returns
            // 1, which leaves the rest for a later keep-alive tick, or when the list runs empty.
            do {
                int size = T_Vector.vec_getSize(inGameDownVec);
                file = (UPDATE_FILE) T_Vector.vec_elementAt(inGameDownVec, 0);

                rt = netDeal.sendDownLoadFile(file, 0, true);
                T_Vector.vec_removeElementAt(inGameDownVec, 0);
                // The size is read before the removal, so size - 1 is what is left. Once nothing
                // is left, the version is saved, so this batch only counts as done after its last
                // file was sent.
                if (size - 1 <= 0) {
                    inGameDownVec = null;
                    netDeal.saveNowDownVersion(currentInGameDownVersion, "ingameDown");
                    return;
                }
            } while (rt != 1) ;

        }
    }    

    static void checkAllReadyFinishTask(T_Vector vec) {//检查一系列任务是否可以完成
        int size = T_Vector.vec_getSize(vec);

        TASK t;
        for (int i = 0; i < size; i++) {
            t = (TASK) T_Vector.vec_elementAt(vec, i);
            if (npcArray != null) {
                int ccc = Tool.getArrayCount(npcArray, 0);
                BASEOBJ ooo;
                for (int j = 0; j < ccc; j++) {
                    ooo = npcArray[j];
                    if (ooo.task == t.taskID) {
                        // NPCs that hold one of these tasks switch their hint from 8 to 6.
                        if (ooo.imgHint == 8) {
                            ooo.imgHint = 6;
                        }
                    }
                }
            }
        }
        if (size > 0) {
            if (checkCanFinishTaskVec == null) {
                checkCanFinishTaskVec = T_Vector.vec_create();
            }
            for (int i = 0; i < size; i++) {
                t = (TASK) T_Vector.vec_elementAt(vec, i);
                // Tasks already in the list are not added again, so repeated checks do not grow
                // it.
                if (T_Vector.vec_indexOf(checkCanFinishTaskVec, t) == -1) {
                    T_Vector.vec_addElement(checkCanFinishTaskVec, t);
                }
            }
        }
        // The caller's vector is emptied. Its tasks now live only in checkCanFinishTaskVec.
        T_Vector.vec_removeAllElements(vec);
        getOneTaskShow();

    }

    static void getOneTaskShow() {
        if (checkCanFinishTaskVec != null) {
            int size = T_Vector.vec_getSize(checkCanFinishTaskVec);
            if (size > 0) {
                // The hint shows the most recently added task. An empty or missing list leaves
                // hintFinishTaskID unchanged.
                TASK ttt = (TASK) T_Vector.vec_elementAt(checkCanFinishTaskVec, size - 1);
                hintFinishTaskID = ttt.taskID;
            }
        }
    }    

    static void updateNetAlive() {
        long t = Tool.mrc_getUptime();
        long v = t - netAliveTime;

        // These states and flags stop all keep-alive traffic, including the in-game download.
        if(robotol_init.currentState == 69 
        || isUpdateVersion
        || robotol_init.currentState == 3
        || robotol_init.currentState == 632
        || multyThreadDownFile.multyThreadArray != null
        || gameOverRobotOl2 == 1
        || gameOverRobotOl == 1){
            return;
        }

        int ggg = 2000;
        if (robotol_init.currentState == 46 || isFighting == 1) {
            ggg = 1000;
        }

        // The keep-alive fires at once while netAliveTime is still 0. After that it fires every
        // 2000 ms, or every 1000 ms in state 46 or while fighting.
        if (netAliveTime == 0 || v > ggg) {

            if (robotol_init.currentState != 201
            && genData.canSendAgain == 1) {
                updateInGameDown();
            }

            if (robotol_init.currentState != 201
                    && robotol_init.currentState != 467) {
                if (robotol_init.currentState == 58 && bigWorldMap.currentStateBg == 1) {

                    // Every send below clears canSendAgain, so only one request goes out until
                    // something else sets it back to 1.
                    if (genData.canSendAgain == 1) {
                        netDeal.sendUpdateInBigWorldMap();
                        netAliveTime = (int) t;
                        genData.canSendAgain = 0;
                    }
                } else if(robotol_init.currentState == 241){
                        if (genData.canSendAgain == 1) {
                            netDeal.sendUPDATE_PK_LIST_OL(leitaiModule.pkLevel, (byte)0);

                            netAliveTime = (int) t;
                            genData.canSendAgain = 0;
                        }
                } else if (robotol_init.currentState != 46 && isFighting != 1) {
                    if (robotol_init.currentState != 203
                     && robotol_init.currentState != 204
                     && robotol_init.currentState != 205
                     && robotol_init.currentState != 201
                     && robotol_init.currentState != 649
                            && mainMan != null) {
                        if (genData.canSendAgain == 1) {

                            if (isInBigMap == 0) {
                                netDeal.sendUpdateCurrentManPos(genData.loginInfo, currentScenceID, mainMan);
                            } else {
                                netDeal.sendUpdateInBigWorldMap();
                            }

                            netAliveTime = (int) t;
                            genData.canSendAgain = 0;
                        }
                    } else if (genData.canSendAgain == 1) {
                        // outside the game the update is sent without a player id
                        int playID = genData.loginInfo.playerID;
                        if (robotol_init.isInGame == 0) {
                            genData.loginInfo.playerID = -1;
                        }
                        netDeal.sendUpdateInAttackScreen();
                        netAliveTime = (int) t;
                        genData.canSendAgain = 0;

                        // The real id is put back right after the send, so only this one request
                        // sees -1.
                        genData.loginInfo.playerID = playID;
                    }

                } else if (genData.canSendAgain == 1) {
                    netDeal.sendUpdateInAttackScreen();
                    netAliveTime = (int) t;
                    genData.canSendAgain = 0;
                }

            } else {

                // Only this branch leaves netAliveTime unchanged, so the player-count request is
                // tried again on every tick that canSendAgain allows.
                if (genData.canSendAgain == 1) {
                    netDeal.sendUpdateServerPlayerCount();
                    genData.canSendAgain = 0;
                }
            }

        }

    }    
    
    static void gotoConvert() {
        // The old state is saved before it is replaced, so the conversion screen can return to it.
        robotol_init.saveOldState();
        attackFrame = 0;

        robotol_init.currentState = 214;
    }
    
    static void updateMonsterToVec(MONSTER newMonster, MONSTER oldMonster) {
        if (oldMonster != null) {
            // Items move rather than being copied: the old monster's references are set to null.
            newMonster.atkItem = oldMonster.atkItem;
            oldMonster.atkItem = null;
            int count = Tool.getArrayCount(newMonster.dfdItem, 0);
            for (int i = 0; i < count; i++) {
                newMonster.dfdItem[i] = oldMonster.dfdItem[i];
                oldMonster.dfdItem[i] = null;
            }
            // The index is taken before the removal. The new monster then takes the old one's
            // slot, so the vector order stays the same.
            int index = T_Vector.vec_indexOf(allMonsterVec, oldMonster);
            removeMonster(allMonsterVec, oldMonster);
            T_Vector.vec_insertElementAt(allMonsterVec, newMonster, index);
        }

    }   
    
    static void convertOver() {
        // Must run before nowCMonster and oldCMonster are cleared below.
        updateMonsterToVec(netDeal.nowCMonster, netDeal.oldCMonster);
        ourMonster = null;
        netDeal.nowCMonster.isInAttack = (byte) 1;
        netDeal.nowCMonster = null;
        netDeal.oldCMonster = null;

        addAutoHintInGame("进化完毕，能力大幅提升！");
    }    
    static void updateConvert() {
        attackFrame++;
        // attackFrame starts at 0 in gotoConvert, so the screen exits on the 100th update.
        if (attackFrame > 99) {
            exitConvertScreen();
        }
    }    
    
    static void updateManualHint() {

    }    
    /**
     * Whole minutes only. For example, 150000 ms gives 2. oldSysTime then jumps to now, so the
     * leftover 30000 ms is not carried over.
     */
    static void updateTime() {
        if (remainTime > 0) {
            int newSysTime = Tool.mrc_getUptime();
            int time = (newSysTime - oldSysTime) / (1000 * 60);//分钟
            if (time >= 1) {
                nowOnlineTime += time;
                remainTime -= time;
                oldSysTime = newSysTime;
                // Clamped at 0. The remainTime > 0 guard means this request goes out only once per
                // countdown.
                if (remainTime <= 0) {
                    remainTime = 0;
                    netDeal.sendGET_RANDOM_LIBAO_OL();
                }
            }

        }
    }   
    static void updateGameCanvas() {
        // While the task-over animation plays, every other update is skipped, including the
        // keep-alive.
        if(isTaskOver){
            updateTaskOver();
            return ;
        }
        byte needck = 0;
        if (off_dtTime > 0) {
            long t = Tool.mrc_getUptime();
            long v = t - dih;
            // Uses dih as a timestamp, so off_dtTime drops by at most 1 per second no matter the
            // frame rate.
            if (dih == 0 || v > 1000) {
                dih = (int) t;
                off_dtTime--;
            }
        }
        timeCountDownManage.updateDrawTimeDownVec();

            // Both disconnect paths return before the time and state updates. Path 2 also clears
            // path 1's flag and asks for the server notice.
            if (gameOverRobotOl == 1) {
                releaseGameCanvas();
                Game.gg.setColor(0);
                Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
                mainMenu.gotoMainMenu();
                mainMenu.paintMainMenu();
                gameOverRobotOl = 0;
                return;
            } else if (gameOverRobotOl2 == 1) {
                releaseGameCanvas();
                Game.gg.setColor(0);
                Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
                gameOverRobotOl = 0;
                mainMenu.gotoMainMenu();
                netDeal.sendGetServerNotice(robotol_init.nowServerID);
                gameOverRobotOl2 = 0;

                return;
            }

        updateTime();
        switch (robotol_init.currentState) {
            case 20:
                if (noAttack == 0) {
                    touchBomb();
                }
                updateGcNormalState();
                break;
            case 22:
                updateAutoHint();
                break;
            case 24:
            case 30:
                updateCurrentNpc();
                break;
            case 26:
                updateFocusAutoMove(focusMoveSpeed);
                break;
            case 27:
                updateFlashScreen();
                break;
            case 28:
                updateCurrentNpc();
                break;
            case 29:
                updateDaoGuang();
                break;
            case 32:
                updateAniPlay();
                break;
            case 38:
                updateManualHint();
                break;
            case 45:
                monsterState.updateMonsterAttribute();
                break;
            case 46:
                gameAttack.updateAttackScreen();
                break;
            case 47:
                gotoAttackScreen();
                break;
            case 49:
            case 50:
                if (ourFightBin != null) {
                    gameAttack.updateFightBinMonster(ourFightBin);
                }
                if (enemyFightBin != null) {
                    gameAttack.updateFightBinMonster(enemyFightBin);
                }
                // Only state 50 runs the alive check below. State 49 just updates the fight bins.
                if(robotol_init.currentState == 50){
                    needck = 1;
                }
                // With no fight bin of our own there is nothing to leave, so the state goes
                // straight back to 20.
                if (ourFightBin == null) {
                    robotol_init.currentState = 20;

                } else {
                    // Sent only while isSendExitAttackScreen is false.
                    if(!isSendExitAttackScreen)
                    exitAttackScreen("111");

                    // keep the first monster alive when none is left
                    if(needck != 0 && isHaveAlive() == 0){
                            MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, 0);
                            if (m != null) {
                               m.isAlive = 1;
                               MONSTER.setMonsterAtt(m, 100, 3, 1);

                            }
                    }
                }

                break;
            case 58:
                {
                    bigWorldMap.updateFrameBigWorld();
                    short currentStateBg = bigWorldMap.currentStateBg;
                    break;
                }
            case 65:
                mieFrame ++;
                // Exits after 31 updates, then resets for the next use.
                if(mieFrame > 30){
                    gotoFightWin();
                    mieFrame = 0;
                }
                break;
            case 67:
                // no net or npc update in this state
                return;
            case 214:
                updateConvert();
                break;
            case 256:
            case 443:
                updateAutoMoveState();
                if (noAttack == 0)touchBomb();
                break;
            case 283:
                updateGEZI_TASK_STATE();
                break;
            case 464:
                ViewAttackScreen.updateVIEW_FIGHT_STATE();
                break;
            case 650:
                updateNPC_AUTO_MOVE_STATE();
                break;           
            case 651:
                updateSHOW_NPC_ACT_STATE();
                break;
            case 652:
                updateMAN_WAITING_STATE();
                break;
            case 653:
                updateBLACKBG_TXT_STATE();
            break;
            default:
                break;
        }

        updateNetAlive();
        updateNpcOrNetPlayerShow();
    }

    static void updateNpcOrNetPlayerShow(){
        
    if(isFighting == 0){
        updateNetNpcVec(genData.netNpcVec);
        
        updateTeamVec(1, teamManage.myTeamVec, null);

        // A member who is not the leader has the map follow entry 0 of the team. In state 464 the
        // view is left where it is.
        if(teamManage.isTeamMemberNotLeader()){
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamManage.myTeamVec, 0);
            
                int newX = np.bObj.currentX;
                int newY = np.bObj.currentY;
            if(robotol_init.currentState == 464){
                return ;
            }

                // Must be called with the old position before currentX and currentY are
                // overwritten.
                reSetMapPosition(map.lxsmap.currentX, map.lxsmap.currentY, newX, newY);
                map.lxsmap.currentX = newX;
                map.lxsmap.currentY = newY;            
        }
    }
    }
    
    // directions: 1 right, -1 left, 2 down, 0 up
    static byte updateNetNpc(FRIEND_OBJ_NET_NPC np){
        // Moves along x first. y is only tried once x matches stopX or the x step is blocked.
        if(np.bObj.currentX != np.stopX){

            if(np.bObj.currentX < np.stopX)
            NPC.setDirection(np.bObj, 1);
            else
            NPC.setDirection(np.bObj, -1);

            // The map check is skipped when the local player belongs to this NPC's team, so team
            // members are never blocked.
            if(map.ckManMove(np.bObj.currentDirection, moveSpeed, np.bObj.currentX, np.bObj.currentY, np.bObj) == 0 
            || (np.teamPlayerVec != null && teamManage.isInNpcTeam(np.teamPlayerVec, 
            genData.loginInfo.playerID)
            )
            ){

                    NPC.setMove(np.bObj);

                if (np.bObj.currentDirection == -1) {//向左移动
                    np.bObj.currentX -= moveSpeed;

                    // Clamped so a step never overshoots. For example, x 10, stopX 12, speed 4
                    // gives 14, which becomes 12.
                    if (np.bObj.currentX < np.stopX)
                    {
                        np.bObj.currentX = np.stopX;
                    }

                } else if (np.bObj.currentDirection == 1) {
                    np.bObj.currentX += moveSpeed;

                    if (np.bObj.currentX > np.stopX)
                    {
                        np.bObj.currentX = np.stopX;
                    }

                }
                // 1 means a step was taken this frame. 0 means the NPC stands and is turned to
                // stopDirection.
                return 1;
            }else{

                NPC.setStand(np.bObj);
            }
        }

        if(np.bObj.currentY != np.stopY){

            if(np.bObj.currentY < np.stopY)
            NPC.setDirection(np.bObj, 2);
            else
            NPC.setDirection(np.bObj, 0);
            if(map.ckManMove(np.bObj.currentDirection, moveSpeed, np.bObj.currentX, np.bObj.currentY, np.bObj) == 0 
            || (np.teamPlayerVec != null && teamManage.isInNpcTeam(np.teamPlayerVec, 
			genData.loginInfo.playerID)
            )
            ){

                    NPC.setMove(np.bObj);

                if (np.bObj.currentDirection == 0) {//向上移动
                    np.bObj.currentY -= moveSpeed;

                    if (np.bObj.currentY < np.stopY)
                    {
                        np.bObj.currentY = np.stopY;
                    }

                } else if (np.bObj.currentDirection == 2) {
                    np.bObj.currentY += moveSpeed;

                    if (np.bObj.currentY > np.stopY)
                    {
                        np.bObj.currentY = np.stopY;
                    }

                }

                return 1;
            }else{

                NPC.setStand(np.bObj);
            }

        }else{

                NPC.setStand(np.bObj);
        }

        // Only once both axes are settled or blocked does the NPC turn to its final facing.
        if(np.bObj.currentDirection != np.stopDirection){
            NPC.setDirection(np.bObj, np.stopDirection);
        }
        
        return 0;
    }
    
    static void setRobotStand(BASEOBJ obj){
        if(obj.robotVec != null && obj.positionVec != null){
            int size = T_Vector.vec_getSize(obj.robotVec);
            int ccc = T_Vector.vec_getSize(obj.positionVec);
            BASEOBJ robotobj;
            for(int i=0; i<size; i++){
                robotobj = (BASEOBJ)T_Vector.vec_elementAt(obj.robotVec, i);
                // Robots are set to stand only when positionVec holds exactly 6 entries.
                if(ccc == 6)
                NPC.setStand(robotobj);
            }
        }
    }
    
    static void updateTeamVec(int j, T_Vector myTeamVec, FRIEND_OBJ_NET_NPC leader){
        int begin;
        // Without an explicit leader, entry 0 is the leader and following starts at 1. With one,
        // every entry from 0 follows it.
        if(leader == null)
        begin = 1;
        else
            begin = 0;
        if(myTeamVec != null){
                int size = T_Vector.vec_getSize(myTeamVec);
                    FRIEND_OBJ_NET_NPC np;
                    if(leader == null)
                    np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(myTeamVec, 0);
                    else
                        np = leader;
                    
                    byte ck = 0;
            if(j == 1){
                // When the local player leads this team, the team is not moved here.
                if(netDeal.isLeaderNP(np) == 1 && teamManage.isTeamLeader){
                    return ;    
                }
                    np.teamPlayerVec = myTeamVec;
                    ck = updateNetNpc(np);
                    if(ck == 0){
                        setTeamStand(teamManage.myTeamVec);

                    }
            }else{
            ck = 1;
            }
                    
                    FRIEND_OBJ_NET_NPC nnn;
                    // Each member follows the trail of the one before it, because np moves one
                    // step down the chain on every pass.
                    for(int i=begin; i<size; i++){
                        nnn = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(myTeamVec, i);
                        // When the leader did not move, each previous member in the chain is set
                        // to stand instead of being moved.
                        if(ck == 1)
                        addPosition(np.bObj, np.bObj.currentX, np.bObj.currentY, np.bObj.currentDirection, nnn.bObj);
                        else{
                            NPC.setStand(np.bObj);
                        }
                        
                        np = nnn;
                    }
            }
    }
    static void setTeamStand(T_Vector teamVec){
        if(teamVec != null){
                int size = T_Vector.vec_getSize(teamVec);
                FRIEND_OBJ_NET_NPC np;
                for(int i=0; i<size; i++){
                np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamVec, i);
                NPC.setStand(np.bObj);
                }
        }
    }
    static void updateNetNpcVec(T_Vector netNpcVec){
    if(netNpcVec != null){
        int size = T_Vector.vec_getSize(netNpcVec);
        FRIEND_OBJ_NET_NPC np;
        byte ck;
        for(int i=0; i<size; i++){
            np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(netNpcVec, i);
            ck = updateNetNpc(np);
            
            if(ck == 1){
                 int size1 = 0;
                if(np.teamPlayerVec != null)
                size1 = T_Vector.vec_getSize(np.teamPlayerVec);
                
                // A lone NPC drags its robot along its trail. An NPC with a team moves the team
                // instead.
                if(size1 == 0)
                    
                    addPositionRobot(np.bObj, np.bObj.currentX, np.bObj.currentY, np.bObj.currentDirection);
                else{
                    updateTeamVec(0, np.teamPlayerVec, np);
                }
            }else{
                        int size1 = 0;
                        if(np.teamPlayerVec != null)
                        size1 = T_Vector.vec_getSize(np.teamPlayerVec);
                        setTeamStand(np.teamPlayerVec);
                // A stopped NPC with no team still stands its first robot.
                if(size1 ==0 && np.bObj.robotVec != null){
                    BASEOBJ robotObj = (BASEOBJ)T_Vector.vec_elementAt(np.bObj.robotVec, 0);
                        NPC.setStand(robotObj);
                }
            }
        }
    }    
    
    }

    static void gotoGoodDetailView(String intro, String title, int t) {
        robotol_init.saveOldState();
        robotol_init.currentState = t;
        shopScreen.itemIntroArray = null;
        goodIntro = intro;
        goodTitle = title;
    }

  static int getDirectionInt(String dirStr)
  {
    // Mapping is up 0, right 1, down 2, left -1. Only all-lowercase or all-uppercase spellings
    // match; anything else returns 0, the same as up.
    int dir = 0;
    if (Tool.mrc_strcmp(dirStr, "up") == 0 ||
        Tool.mrc_strcmp(dirStr, "UP") == 0)
    {
    	dir = 0;
    }
    else if (Tool.mrc_strcmp(dirStr, "down") == 0 ||
             Tool.mrc_strcmp(dirStr, "DOWN") == 0)
    {
    	dir = 2;
    }
    else if (Tool.mrc_strcmp(dirStr, "left") == 0 ||
             Tool.mrc_strcmp(dirStr, "LEFT") == 0)
    {
    	dir = -1;
    }
    else if (Tool.mrc_strcmp(dirStr, "right") == 0 ||
          Tool.mrc_strcmp(dirStr, "RIGHT") == 0)
    {
    	dir = 1;
    }
    return dir;
  }

  //统计指定ID的英雄数量
  static int getMonsterIDCount(int monsterID)
  {
    // Returns 0 when the list is empty.
    int size = T_Vector.vec_getSize(allMonsterVec);
    int count = 0;
    for (int i = 0; i < size; i++)
    {
      MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
      if (m.monsterID == monsterID)
      {
        count++;
      }
    }
    return count;
  }

  static String startNpcName = null; //接受任务Npc名
  static String stopNpcName = null; //提交任务Npc名
  static String taskName = null; //任务名
  static String taskPlaceName = null; //任务地点名
  static String stopNpcGoName = null; //提交此任务对应的NPC名
  static String targetGoName = null; //目标NPC
  
  static void gotoTaskDetailView(String intro, String awardStrsss, String selAStr,int ttt)
  {
    hintFinishTaskID = -1;
    isGiveUpTask = 0;
    isFanhui = 0;
    isXunlu = 0;
    // ttt 0 reads the accepted task currentSelTaskID. Any other value reads ungetTaskInfo, which
    // must be non-null then.
    if(ttt==0)
    {
      TASK task = getTask(currentSelTaskID);
      // If the task is gone, leave via goBackAll(20) before any task name or NPC field changes.
      if (task == null)
      {
        goBackAll(20);
        return;
      }
      taskName = strDo.StrAddStr(task.taskName, "");
    }
    else
    {
      taskName = strDo.StrAddStr(gameCanvas.ungetTaskInfo.taskName, "");
    }
   isManualDel = 0;
    robotol_init.saveOldState();
    shopScreen.itemIntroArray = null;
    String str = intro;
    shopScreen.itemIntroArray2 = null;
    selAwardStr = selAStr;
    int index = 0, end = 0;
    String temp = null;
    Tool.tby_index = index;
    Tool.tby_end = end;
    startNpcName = Tool.subIndexEndStr(str, "@startNpc=", "=", "\r\n", Tool.tby_index);
    stopNpcName = Tool.subIndexEndStr(str, "@stopNpc=", "=", "\r\n", Tool.tby_index);
    taskPlaceName = Tool.subIndexEndStr(str, "@place=", "=", "\r\n", Tool.tby_index);
    taskTarget = Tool.subIndexEndStr(str, "@target=", "=", "\r\n", Tool.tby_index);
    // These two pass 0 directly, so they always search the whole intro rather than starting from
    // Tool.tby_index.
    chenghaoName = Tool.subIndexEndStr(str, "@chenghaoName=", "=", "\r\n", 0);
    touxianName = Tool.subIndexEndStr(str, "@touxianName=", "=", "\r\n", 0);
    // Reset so this group's lookups start from Tool.tby_index 0, whatever the earlier lookups left
    // in it.
    index = 0;
    end = 0;
    Tool.tby_index = index;
    Tool.tby_end = end;
    // Target fields are only overwritten when "@targetMapID" is present with a non-empty value.
    // Otherwise targetX, targetY and the rest keep whatever an earlier call stored, since nothing
    // here clears them.
    if (strDo.indexOf(str, "@targetMapID", 0) != -1)
    {
      temp = Tool.subIndexEndStr(str, "@targetMapID=", "=", "\r\n", Tool.tby_index);
      if (temp != null && Tool.mrc_strcmp(temp, "") != 0)
      {
        targetMapID = strDo.strToInt(temp);
        targetX = strDo.strToInt(Tool.subIndexEndStr(str, "@targetX=", "=", "\r\n", Tool.tby_index));
        targetY = strDo.strToInt(Tool.subIndexEndStr(str, "@targetY=", "=", "\r\n", Tool.tby_index));
        targetDirection = getDirectionInt(Tool.subIndexEndStr(str, "@targetDirection=", "=", "\r\n", Tool.tby_index));
        targetPrice = strDo.strToInt(Tool.subIndexEndStr(str, "@targetPrice=", "=", "\r\n", Tool.tby_index));
        targetGoName = Tool.subIndexEndStr(str, "@targetGoName=", "=", "\r\n", Tool.tby_index);
      }
    }
    index = 0;
    end = 0;
    Tool.tby_index = index;
    Tool.tby_end = end;
    // The stop NPC block follows the same rule: without a non-empty "@stopNpcMapID" every stopNpc
    // field keeps its previous value.
    if (strDo.indexOf(str, "@stopNpcMapID", 0) != -1)
    {
      temp = Tool.subIndexEndStr(str, "@stopNpcMapID=", "=", "\r\n", Tool.tby_index);
      if (temp != null && Tool.mrc_strcmp(temp, "") != 0)
      {
        stopNpcMapID = strDo.strToInt(temp);
        stopNpcX = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcX=", "=", "\r\n", Tool.tby_index));
        stopNpcY = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcY=", "=", "\r\n", Tool.tby_index));
        stopNpcDirection = getDirectionInt(Tool.subIndexEndStr(str, "@stopNpcDirection=", "=", "\r\n", Tool.tby_index));
        stopNpcPrice = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcPrice=", "=", "\r\n", Tool.tby_index));
        stopNpcGoName = Tool.subIndexEndStr(str, "@stopNpcGoName=", "=", "\r\n", Tool.tby_index);
      }
    }
    taskDetailIntro = intro;
    taskinFromationDeltail = null;
    awardStr = awardStrsss;
    if (hintFinishTaskID != -1)
    {
      if (taskHint == 1)
      {
        TASK t = getTask(gameCanvas.hintFinishTaskID);
        int size = 0;
        if (checkCanFinishTaskVec != null)
        {
          size = T_Vector.vec_getSize(checkCanFinishTaskVec);
        }
        if (t != null && size > 0)
        {
          str = "有 #";
          temp = strDo.intToStr(size);
          addAutoHintInGame(strDo.
                            StrAddStrNoMalloc(strDo.
                                              StrAddStrNoMalloc(str,
              temp), "/ 个任务已达完成条件!"));
          t.needHint = 0;
        }
      }
      hintFinishTaskID = -1;
    }
  }
  
  static void gotoViewGoodList(GOOD_INFO[] list, int type)
  {
    goodList = list;
    // Saved before currentState changes so the goBack in releaseGoodListView can return to the
    // calling screen.
    robotol_init.saveOldState();
    robotol_init.currentState = type;
    mainMenu.cT = 0;
  }
  
  static void gotoTaskView()
  {
    robotol_init.saveOldState();
    currentTaskIndexSel = 0;
    taskinFromationDeltail = null;
    taskDetailIntro = null;
    otherUiModule.initNpcTask((byte) 1);
    otherUiModule.doNpcTask(0);
    robotol_init.currentState = 35;
    mainMenu.cT = 0;
    otherUiModule.taskWaitFrame = 2;
    taskTypeSel = 0;
    // A newly flagged task moves the cursor to its position in taskVec; if it is not found the
    // cursor stays at 0. isHaveNewTask is not cleared here.
    if (isHaveNewTask > 0)
    {
      int size = T_Vector.vec_getSize(taskVec);
      for (int i = 0; i < size; i++)
      {
        TASK t = (TASK) T_Vector.vec_elementAt(taskVec, i);
        if (t.taskID == newTaskID)
        {
          mainMenu.cT = i;
          break;
        }
      }
    }
    else
    {
    	T_Vector vec = taskVec;
      int size = T_Vector.vec_getSize(vec);
      for(int i = 0; i < size; i++)
      {
        TASK t = (TASK) T_Vector.vec_elementAt(vec, i);
        if(t.isAllFinish == 0)
        {
          gameCanvas.currentTaskIndexSel = 0;
          break;
        }
      }
    }
  }

  static void releaseGoodListView()
  {
    goodList = null;
    robotol_init.goBack();
  }

  static void viewGoodListKeyPressed(int keyCode)
  {
    int size = Tool.getArrayCount(goodList, 0);
    switch (keyCode)
    {
      // Each action accepts either a negative key code or a power-of-two code, and the cursor
      // wraps at both ends. With an empty list cT can become -1, which is why confirm checks size
      // first.
      case -1:
      case 512:
        mainMenu.cT--;
        if (mainMenu.cT < 0)
        {
          mainMenu.cT = size - 1;
        }
        break;
      case -2:
      case 32768:
        mainMenu.cT++;
        if (mainMenu.cT >= size)
        {
          mainMenu.cT = 0;
        }
        break;

      case -6:
      case -5:
      case 4096:
        if (size > 0)
        {
          // The old state is saved before the state check. Only states 234 and 229 send a request,
          // with 114 and 91 respectively.
          robotol_init.saveOldState();
          if (robotol_init.currentState == 234)
          {
            netDeal.sendGetGoodDetail(goodList[mainMenu.cT].id, 114, -1);
          }
		  else if (robotol_init.currentState == 229)
          {
            netDeal.sendGetGoodDetail(goodList[mainMenu.cT].id, 91, -1);
          }
        }
        break;

      case -7:
        releaseGoodListView();
        break;

      default:
        break;
    }
  }

  static void taskViewKeyPressed(int keyCode)
  {
    int size = 0;
    Tool.getArrayCount(taskTypeNameArray, 0);
    // taskTypeSel 0 lists accepted tasks from taskVec; 1 and 2 list ungetTaskArray.
    if (taskTypeSel == 0)
    {
      size = T_Vector.vec_getSize(taskVec);
    }
    else
    {
      size = Tool.getArrayCount(gameCanvas.ungetTaskArray, 0);
    }
    switch (keyCode)
    {
      case -1:
      case 512:
        mainMenu.cT--;
        if (mainMenu.cT < 0)
        {
          mainMenu.cT = size - 1;
        }
        break;
      case -2:
      case 32768:
        mainMenu.cT++;
        if (mainMenu.cT >= size)
        {
          mainMenu.cT = 0;
        }
        break;
      case -3:
      case 2048:
        // Tabs cycle through 0..2 with wrap. Switching resets the cursor and releases
        // ungetTaskArray.
        taskTypeSel--;
        if (taskTypeSel < 0)
        {
          taskTypeSel = 2;
        }
        mainMenu.cT = 0;
        releaseUngetTaskArray();
        break;
      case -4:
      case 8192:
        taskTypeSel++;
        if (taskTypeSel > 2)
        {
          taskTypeSel = 0;
        }
        mainMenu.cT = 0;
        releaseUngetTaskArray();
        break;
      case -6:
      case -5:
      case 4096:
        if (size != 0)
        {
          if (taskTypeSel == 0)
          {
            TASK t = (TASK) (T_Vector.vec_elementAt(taskVec, mainMenu.cT));
            int id = t.taskID;
            shopScreen.Bag_Chice = 0;
            robotol_init.saveOldState();
            netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(id, 0);
            // gotoTaskDetailView reads this back when called with ttt 0.
            gameCanvas.currentSelTaskID = id;
          }
          else
          {
            UNGET_TASK_INFO info = ungetTaskArray[mainMenu.cT];
            if (info.isGonghuiShow == 1)
            {
              isOk = 0;
              goBackAll(20);
              robotol_init.saveOldState();
              // Positions are turned into tiles by dividing the map-adjusted pixel coordinate by
              // 24, e.g. 240 becomes tile 10. Only entries with isGonghuiShow 1 request a path;
              // the others ask for the task detail with flag 1.
              netDeal.sendFindPathOl(149,
                 currentScenceID, map.acculateX(mainMan.currentX) /
                                  24,
                                  map.acculateY(mainMan.currentY) /
                                  24,
                                  info.mapID,
                                  map.acculateX(info.x) / 24,
                                  map.acculateY(info.y) / 24);
            }
            else
            {
              robotol_init.saveOldState();
              netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(info.taskID, 1);
            }
            gameCanvas.currentSelTaskID = info.taskID;
          }
        }
        break;
      case -7:
        releaseUngetTaskArray();
        robotol_init.goBack();
        break;
      default:
        break;
    }
  }
  
  //让用户选择使用那个装备
  static int itemCompairSel = 0;
  static void exitGiveEquipItem()
  {
    cs = 0;
    robotol_init.goBack();
    // This runs after goBack, so it tests the state just returned to. In states 615 and 400, or
    // with pat_state 4, it stays there; otherwise one more back press leaves another level.
    if (robotol_init.currentState == 615 ||
        robotol_init.currentState == 400 ||
        otherUiModule.pat_state == 4)
    {
    }
    else { robotol_init.keyPressed2( -7); }
  }

  //提示装备不能装备的原因
  static String getEquipHintStr(int key)
  {
    // Codes not listed, including 1, yield null, so the result must be checked before it is shown.
    String str = null;
    switch (key)
    {
      case -1:
        str = "等级不够,无法装备";
        break;
      case -5:
        str = "职业不匹配，无法装";
        break;
      case -4:
      case -2:
        str = "无法装备";
        break;
      case -3:
        str = "装备已过期，无法装";
        break;
      case -6:
        str = "重型武器无法和盾牌同时装备";
        break;
      default:
        break;
    }
    return str;
  }
  //返回1可装备，负数表示原因
  static byte isMonsterCanEquip(MONSTER cm, ITEM it)
  {
    // Result codes: 1 equippable, -1 level too low, -2 null argument, -3 expired timed item, -4
    // dead, no uses left or not equippable, -5 occupation not in the equip type's list, -6 when
    // isMonsterCanEquip2 returns 0. getEquipHintStr turns these into text.
    int i = -1;
    //最直接的判断，等级不够
    int type = ITEM.getItemType(it.itemID);
    int useLevel = ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
                   useLevel;
    // Level is checked before the expiry and null tests, so a low-level monster gets -1 even for
    // an expired item.
    if (cm.level < useLevel) { return (byte) i; }

    if (cm != null && it != null)
    {
      if (it.isTimeItem == 1 && it.v <= 0) //过期了
      {
        i = -3;
      }
      else if ( (cm.isAlive != 0) && (it.useCount > 0) &&
               (ITEM.isItemCanEquip(it.itemID) != 0))
      {
        //判断英雄是否是该类装备
        if (ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
            equipType != -1)
        {
          // An equipType of -1 skips this occupation check entirely.
          int mOccID = cm.monsterOccID;
          EQUIP_TYPE et = equipTypeArray[ITEM.getItemInfo(gameCanvas.
              itemType[type], it.itemID).equipType];
          int c = Tool.getArrayCount(et.mOccIDArray, 0);
          byte ck2 = 0;
          for (int k = 0; k < c; k++)
          {
            if (et.mOccIDArray[k] == mOccID)
            {
              ck2 = 1;
              break;
            }
          }
          if (ck2 == 0)
          {
            return -5;
          }
        }
        i = isMonsterCanEquip2(cm, it) == 0 ? -6 : 1;

      }
      else
      {
        i = -4;
      }
    }
    else
    {
      i = -2;
    }
    return (byte) i;
  }
  //判断是否能使用
  static byte isMonsterCanUse(MONSTER cm, ITEM it)
  {
    int i = 1;
    if (cm != null && it != null)
    {
      // Item 4008 is special-cased. It works only on a monster with isAlive 0 and uses left, and
      // is refused when isAlive is 1. Any other isAlive value falls through to the general rule
      // below.
      if ( (cm.isAlive == 0) && (it.itemID == 4008) && (it.useCount > 0))
      {
        i = 1;
      }
      else if ( (it.itemID == 4008) && (cm.isAlive == 1))
      {
        i = 0;
      }
      else if ( (cm.isAlive != 0) && (it.useCount > 0)
               && (ITEM.isItemCanUse(it.itemID) != 0))
      {
        i = 1;
      }
      else
      {
        i = 0;
      }
    }
    else
    {
      i = 0;
    }
    return (byte) i;
  }

  //按物品类型返回给予操作的名称
  static String getItemGiveName(int itemID)
  {
    int type = ITEM.getItemType(itemID);
    // Item types not listed below keep this generic label.
    String str = "给予使用";
    switch (type)
    {
      case 4:
        str = "使用";
        break;
      case 5:
        str = "使用控制芯片";
        break;
      case 8:
        str = "镶嵌能力宝石";
        break;
      case 9:
        str = "打开礼包";
        break;
      case 11:
        str = "赠予好友";
        break;
      case 36:
        str = "安装小屋饰品";
        break;
      default:
        break;
    }
    return str;
  }

  static void giveEquipItemKeyPressed(int keyCode)
  {
    // cs indexes allMonsterVec. Up and down wrap it and drop the comparison strings whenever the
    // selected monster changes.
    int size = T_Vector.vec_getSize(allMonsterVec);
    switch (keyCode)
    {
      case -6:
      case -5:
      case 4096:
        if (size > 0)
        {
          if (robotol_init.currentState == 39) //正常装备某个物品
          {
            int type;
            int useLevel;
            ITEM it = shopScreen.currentSelItem;
            type = ITEM.getItemType(it.itemID);
            useLevel = ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
                       useLevel;
            tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
            // This check comes before isMonsterCanEquip so a low level gets its own hint instead
            // of the generic cannot-equip one.
            if (tempMonster.level < useLevel)
            {
              gameCanvas.addAutoHintInGame("等级不够，暂时无法装备！");
              return;
            }
            if (isMonsterCanEquip(tempMonster, it) == 1)
            {
              type = ITEM.getItemType(it.itemID);
              String temp;
              ITEM allReadyItem = null;
              // Weapons compare against atkItem; every other type compares against the defend slot
              // chosen from the item type.
              if (ITEM.isWeapon(it.itemID) == 1)
              {
                allReadyItem = tempMonster.atkItem;
              }
              else
              {
                allReadyItem = tempMonster.
                               dfdItem[MONSTER.getCurrentDefendItemArrayID(
                    type)];
              }
              temp = strDo.StrAddStrNoMalloc("是否确定为#",
                                             MONSTER.getMonsterName(
                  tempMonster.monsterID, tempMonster));
              temp = strDo.StrAddStrNoMalloc(temp, "/装备*");
              temp = strDo.StrAddStrNoMalloc(temp, ITEM.getItemName(it, it.itemID));
              temp = strDo.StrAddStrNoMalloc(temp, "/?");
              if (allReadyItem != null)
              {
                temp = strDo.StrAddStrNoMalloc(temp, " 将替换原先已有装备");
              }

              // With isOk set, or when the slot is empty, the equip request is sent at once. Only
              // replacing an existing item goes through the gotoHint confirmation built above.
              if (isOk != 0)
              {
                robotol_init.saveOldState();
                releaseItemCompairStrArray();
                netDeal.sendEquipItem(it.index, getItemTypeT(tempMonster, it.itemID));
              }
              else
              {
                if (allReadyItem == null)
                {
                  robotol_init.saveOldState();
                  releaseItemCompairStrArray();
                  netDeal.sendEquipItem(it.index, //装备某个装备
                                        getItemTypeT(tempMonster, it.itemID));
                }
                else
                {
                  gotoHint(temp);
                }
              }
            }
            else
            {
              gameCanvas.addAutoHintInGame("目前无法装备");
            }
          }
          else if (robotol_init.currentState == 40) //正常使用某个物品
          {
            short itemID = (short) shopScreen.currentSelItem.itemID;
            int type = ITEM.getItemType(itemID);
            int useLevel;
            tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
            ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[type], itemID);
            useLevel = info.useLevel;
            if (tempMonster.level < useLevel)
            {
              gameCanvas.addAutoHintInGame("等级不够，无法使用！");
              return;
            }

            type = ITEM.getItemType( (short) shopScreen.currentSelItem.itemID);
            isOk = 0;
            // Both back presses run before saveOldState, so the saved state is whatever they
            // leave, not this selection screen.
            robotol_init.keyPressed2( -7);
            robotol_init.keyPressed2( -7);
            robotol_init.saveOldState();
            //使用物品
            netDeal.sendDoUseItem(shopScreen.currentSelItem.index, tempMonster.indexID, 0);
          }
        }
        break;
      case -7:
        releaseItemCompairStrArray();
        exitGiveEquipItem();
        break;
      case -4:
      case 8192:
        // Cycles only while comparison strings exist, wrapping within their length.
        if (itemCompairStrArray != null)
        {
          itemCompairSel++;
          if (itemCompairSel >= itemCompairStrArray.length)
          {
            itemCompairSel = 0;
          }
        }
        break;

      case -3:
      case 2048:
        if (itemCompairStrArray != null)
        {
          itemCompairSel--;
          if (itemCompairSel < 0)
          {
            itemCompairSel = itemCompairStrArray.length - 1;
          }
        }
        break;
      case -1:
      case 512:
        if (size > 0)
        {
          releaseItemCompairStrArray();
          cs--;
          if (cs < 0)
          {
            cs = size - 1;
          }
        }
        break;
      case -2:
      case 32768:

        if (size > 0)
        {
          releaseItemCompairStrArray();
          cs++;
          if (cs >= size)
          {
            cs = 0;
          }
        }
        break;
      default:
        break;
    }

  }

    static final int NPC_MECHE_BUY = 44;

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

    static void exitMonsterGiveEquipItemSel()
    {
        // Goes back first, then drops the menu labels and the held mech.
        robotol_init.goBack();
        menuStr2 = null;
        tempMonster = null;
    }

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
                        // Opened by a UI event (the NPC's choice still current), the list has no state saved to go back to.
                        if (updateNextEventVec() == 0)
                            gotoGcNormalState();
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

/**
 * Shared state for the event, select, tip and task-detail screens. Every member is static, so the
 * screens all read and write one copy of it.
 */
    static int trans_mapID,trans_x,trans_y;

    /**
     * Handles keys on the select screen. Key -7 closes the screen, and the confirm branch falls
     * back to it whenever a choice leads nowhere.
     */
    static void selectScreenKeyCode(int KeyCode){
    	int count = 0;
    	if (selectStrArray != null) {
    		count = selectStrArray.length;
    	}
        switch(KeyCode){
            case -7:
            {
        	// While geziTaskName is set, this screen cannot be closed with key -7.
        	if (geziTaskName != null) {
        		return;
        	}
                Player_Chice = 0;
                releasedSelectScreen();
                currentEvent=null;
                isBackEvent=true;

                // When LianMengModule.vec_action is set, closing goes to state 606 instead of
                // state 20.
                if(LianMengModule.vec_action!=null){
                    robotol_init.currentState=606;
                    break;
                }

                robotol_init.currentState=20;
                    
            }
            break;

            case 4096:
            case -6:
            case -5:
            {
            	// The cast assumes the current event's son is a SELECTEVENT. The script is looked
            	// up with selected, not with Player_Chice.
            	if (count > 0 && currentEvent!=null) {
            	    int current_sel_event=((SELECTEVENT)currentEvent.son).select[selected];
            	    // An entry of -1 in the select table has no script, so choosing it closes the
            	    // screen.
            	    if( Player_Chice<Player_MaxNum&&current_sel_event!=-1){
            	        Player_Chice = 0;
            	        // currentDoBaseObj2 becomes the active object only when a script is
            	        // actually requested.
            	        currentDoBaseObj=currentDoBaseObj2;
            	        netDeal.sendGetEventScript(currentDoBaseObj, current_sel_event);
            	        break;
            	    }
            	    
            	    selectScreenKeyCode(-7);
            	} else {
            	    if(LianMengModule.vec_action!=null){
            	        String strSel = "";
            	        if (selectStrArray != null) {
            	        	strSel = selectStrArray[Player_Chice];
            	        }
            	        // Only the 寻路 and 传送 entries do anything here. Any other entry closes the
            	        // screen.
            	        if(Tool.mrc_strcmp(strSel, "寻路")==0 ){

            	            // Members who are not the leader get a hint and the screen stays open.
            	            if(teamManage.isTeamMemberNotLeader()){
            	                addAutoHintInGame("不是队长，不能使用寻路！");
            	                return;
            	            }

            	            int dmapID=trans_mapID;
            	            int dx=trans_x;
            	            int dy=trans_y;

            	            robotol_init.saveOldState();
            	            // map coordinates are sent in 24-pixel tiles
            	            netDeal.sendFindPathOl(149, currentScenceID,
            	                    (map.acculateX(mainMan.currentX)) / 24,
            	                    (mainMan.currentY) / 24,
            	                    dmapID,

            	                    map.acculateX(dx) / 24,
            	                    map.acculateY(dy) / 24);
                        
            	            break;
            	        }else if(Tool.mrc_strcmp(strSel, "传送")==0 ){
            	            TASK t=(TASK)LianMengModule.vec_action.elementAt(LianMengModule.task_sel);
                        
            	            robotol_init.saveOldState();
            	            netDeal.sendHD_TRANS_OL(t.taskID);

            	            break;
            	        }

            	        selectScreenKeyCode(-7);
            	        break;
            	    }

            	    // Only the last entry, and only when it reads 寻路, starts a path search. The
            	    // earlier entries end the event.
            	    if (Player_Chice >= Player_MaxNum-1 ) {
            	        String strSel = "";
                    if (selectStrArray != null) {
                        strSel = selectStrArray[Player_Chice];
                    }
            	        if(Tool.mrc_strcmp(strSel, "寻路")==0 ){

                    if( ungetTaskInfo==null ){
                        if(teamManage.isTeamMemberNotLeader()){
                            addAutoHintInGame("不是队长，不能使用寻路！");
                            return;
                        }

                        // A result of zero or less from isCanFindPath leaves the screen open and
                        // sends nothing.
                        byte key = isCanFindPath();
                        if( key<=0 )
                            break;
                        
                        int dmapID=trans_mapID;
                        int dx=trans_x;
                        int dy=trans_y;

                        // Key -7 is handled before the state is saved, so the saved state is the
                        // one after that key.
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        netDeal.sendFindPathOl(149, currentScenceID,
                                (map.acculateX(mainMan.currentX)) / 24,
                                (mainMan.currentY) / 24,
                                dmapID,

                                map.acculateX(dx) / 24,
                                map.acculateY(dy) / 24);
                                             
                        break;

                    }
                                   
                    // Task type 2 never offers a path search from this entry.
                    if( taskTypeSel==2 ){
                        break;
                    }
   
                    if(teamManage.isTeamMemberNotLeader()){
                        addAutoHintInGame("不是队长，不能使用寻路！");
                        return;
                    }

                    int tMapID = ungetTaskInfo.mapID;
                    int tX = ungetTaskInfo.x;
                    int tY = ungetTaskInfo.y;
                    // A map ID of -1, or a coordinate of zero or less, means the task has no
                    // usable target.
                    if( tMapID==-1 || tX<=0 || tY<=0 ){
                        addAutoHintInGame("无法寻路");
                        return;
                    }
            
                    robotol_init.keyPressed2(-7);
                    robotol_init.saveOldState();
                    netDeal.sendFindPathOl(149,currentScenceID, 
                                    (map.acculateX(mainMan.currentX)) /24, 
                        (mainMan.currentY)/24, 
                     tMapID, 
                            ( ( map.acculateX(tX) ) )/24, 
                                    (map.acculateY(tY))/24 );

                    break;

                }

            	        selectScreenKeyCode(-7);
            	        break;
                    
                }

            	    // The event is marked ended before the next events are taken up.
            	    Player_Chice = 0;
            	    releasedSelectScreen();
            	    if( currentEvent!=null ){
            	        setEventEnd(currentEvent);
            	    }
            	    updateNextEventVec();
            	}

            }
            break;

            case -3:
            case 2048:
            {
                if (Tool.introNeedKeyPressed == 1) {
                    // This scrolls the hint by one page of Tool.globleSize lines and stops at the
                    // first line.
                    selectHintSel -= Tool.globleSize;
                    if (selectHintSel < 0) {
                        selectHintSel = 0;
                    }
                    Tool.lastKey = null;
                }
                
                --shopScreen.Task_choise;

                if (shopScreen.Task_choise < 0) {
                    // Task_choise wraps to Task_Max here.
                    shopScreen.Task_choise = shopScreen.Task_Max;
                }
            }
            break;

            case -4:
            case 8192:
            {
                if (Tool.introNeedKeyPressed == 1) {
                    int ccc = Tool.getArrayCount(hintStrArray, 0);
                    selectHintSel += Tool.globleSize;
                    // With no hint lines ccc is 0, so the index becomes -1. Tool.lastKey is
                    // updated only when the page actually moved.
                    if (selectHintSel >= ccc) {
                        selectHintSel = ccc-1;
                    } else {
                        Tool.lastKey = Tool.currentColorKey;
                    }
                }

                ++shopScreen.Task_choise;
                
                if (shopScreen.Task_choise >= shopScreen.Task_Max) {
                    shopScreen.Task_choise= 0;
                }

            }
            break;

        }
    }

    /**
     * Resets every task-detail field. Map IDs go back to -1, the same value they start with.
     */
    static void releaseTaskDetail() {
        taskDetailIntro=null;
        if( chenghaoName!=null )
            chenghaoName=null;
        if( touxianName!=null )
            touxianName=null;
        taskDetailIntro=null;
        targetMapID=-1;
        stopNpcMapID=-1;
        startNpcName=null;
        if( awardStrArray!=null )
            awardStrArray=null;

        selAwardStr=null;

        shopScreen.itemIntroArray2=null;

        stopNpcName=null;
        awardStr=null;
        taskName=null;
        taskPlaceName=null;

        if( stopNpcGoName!=null )
            stopNpcGoName=null;
        if( targetGoName!=null )
            targetGoName=null;

        taskTarget=null;
        shopScreen.itemIntroArray=null;
    }

    /**
     * Handles keys on the detail screen. Most actions apply only in state 55. Any break out of the
     * inner switch falls through to the shared close-down below it.
     */
    static void viewTaskDetailKeyPressed(int KeyCode) {
        int count = 0;
        if (shopScreen.itemIntroArray != null) {
            count = Tool.getArrayCount(shopScreen.itemIntroArray, 0);
        }
        switch(KeyCode){

            case 32768:
            case -2:
                // The choice and the intro line both wrap around. With count 0, moving up sets
                // currentItemIntroSelected to -1.
                Player_Chice++;
                if (Player_Chice > Player_MaxNum - 1) {
                    Player_Chice = 0;
                }
                shopScreen.currentItemIntroSelected++;
                if (shopScreen.currentItemIntroSelected >= count) {
                    shopScreen.currentItemIntroSelected = 0;
                }

                break;
                
            case 512:
            case -1:
                Player_Chice--;
                if (Player_Chice < 0) {
                    Player_Chice = Player_MaxNum - 1;
                }
                
                shopScreen.currentItemIntroSelected--;
                if (shopScreen.currentItemIntroSelected < 0) {
                    shopScreen.currentItemIntroSelected = count - 1;
                }

                break;

            case 8192:
            case -4:
                if (robotol_init.currentState == 55) {
                    // Bag_Chice stops at both ends, within 0 to Max_Size-1, instead of wrapping.
                    shopScreen.Bag_Chice++;
                    if (shopScreen.Bag_Chice > shopScreen.Max_Size - 1) {
                        shopScreen.Bag_Chice--;
                    }
                }
                break;

            case 2048:
            case -3:
                if (robotol_init.currentState == 55) {
                    shopScreen.Bag_Chice--;
                    if (shopScreen.Bag_Chice < 0) {
                        shopScreen.Bag_Chice++;
                    } 
                }
                break;

            case 4096:
            case -5:
            case -6:
                if (robotol_init.currentState == 55) {
                    // Every code that reaches here matches this inner switch. A break inside it
                    // goes on to release the detail and close the screen.
                    switch (KeyCode) {
                        case -6:
                        case -5:
                        case 4096:
                        {
                            if( ungetTaskInfo==null ){                        
                                // The last entry is the give-up action. Every entry before it
                                // starts a path search.
                                if( Player_Chice<Player_MaxNum-1 ){
                                    if(teamManage.isTeamMemberNotLeader()){
                                        addAutoHintInGame("不是队长，不能使用寻路！");
                                        return;
                                    }

                                    byte key = isCanFindPath();
                                    // If no path is possible, the detail screen closes without
                                    // sending anything.
                                    if( key<=0 )
                                        break;
                        
                                    int dmapID=trans_mapID;
                                    int dx=trans_x;
                                    int dy=trans_y;

                                    robotol_init.keyPressed2(-7);
                                    robotol_init.saveOldState();
                                    netDeal.sendFindPathOl(149, currentScenceID,
                                            (map.acculateX(mainMan.currentX)) / 24,
                                            (mainMan.currentY) / 24,
                                            dmapID,

                                            map.acculateX(dx) / 24,
                                            map.acculateY(dy) / 24);
                                                         
                                    return;
                                }
                            
                                TASK ttt=getTask(currentSelTaskID);
                                // Giving up takes two passes. The first shows a confirmation hint.
                                // A later pass with isOk already set resets it and sends the
                                // delete.
                                if( isGiveUpTask ==1 ){
                                    if(teamManage.isTeamMemberNotLeader()){
                                        addAutoHintInGame("不是队长，不能放弃任务！");
                                        return;
                                    }
                                    byte key = isTaskCanDel(ttt);

                                    if( key==1 ){
                                        if(isOk == 0){
                                            gotoHint("是否确定放弃此任务?");
                                            return;
                                        }else{
                                            isOk=0;
                                            goBackAll(20);

                                            robotol_init.saveOldState();
                                    
                                            // isManualDel is set before the delete request goes
                                            // out.
                                            isManualDel=1;
                                            netDeal.sendDelTaskEventOl(ttt.index,ttt.taskID);
                                            return;

                                        }
                                    }

                                }
                                
                                // If isTaskCanDel does not return 1, or this is not a give-up, the
                                // screen just closes.
                                break;

                            }

                            if( Player_Chice<Player_MaxNum-1 ){
                                if(teamManage.isTeamMemberNotLeader()){
                                    addAutoHintInGame("不是队长，不能使用寻路！");
                                    return;
                                }

                                int tMapID = ungetTaskInfo.mapID;
                                int tX = ungetTaskInfo.x;
                                int tY = ungetTaskInfo.y;
                                if( tMapID==-1 || tX<=0 || tY<=0 ){
                                    addAutoHintInGame("无法寻路");
                                    return;
                                }
            
                                robotol_init.keyPressed2(-7);
                                robotol_init.saveOldState();
                                netDeal.sendFindPathOl(149,currentScenceID, 
                                        ( (map.acculateX(mainMan.currentX)) )/24, 
                                        (mainMan.currentY)/24, 
                                        tMapID, 
                                        ( ( map.acculateX(tX) ) )/24, 
                                        (map.acculateY(tY))/24 );

                                return;
                            }
                        }
                        break;
                    }

                    releaseTaskDetail();
                    Player_Chice = 0;
                    shopScreen.Bag_Chice = 0;
                }

                // This close-down is shared by key -7 below.
                if (ungetTaskArray != null) {
                    releaseUngetTaskArray();
                }

                taskIntro=null;
                taskDetailIntro=null;
                shopScreen.itemIntroArray=null;

                if( goodIntro!=null )
                    goodIntro=null;
                if( goodTitle!=null )
                    goodTitle=null;

                robotol_init.goBack();

                // While tecPriceArray is held, the current event is left open.
                if (tecPriceArray == null) {
                    if( currentEvent!=null ){
                        setEventEnd(currentEvent);
                        currentEvent=null;
                        updateNextEventVec();
                    }
                }

                break;

             case -7:
                if (robotol_init.currentState == 55) {
                    releaseTaskDetail();
                    Player_Chice = 0;
                    shopScreen.Bag_Chice =0;
                }

                if (ungetTaskArray!=null) {
                    releaseUngetTaskArray();
                }

                taskIntro=null;
                taskDetailIntro=null;
                shopScreen.itemIntroArray=null;

                if( goodIntro!=null )
                    goodIntro=null;
                if( goodTitle!=null )
                    goodTitle=null;

                robotol_init.goBack();

                 if (tecPriceArray == null) {
                     if( currentEvent!=null ){
                         setEventEnd(currentEvent);
                         currentEvent=null;
                         updateNextEventVec();
                     }
                 }
          
                break;

            default:
                break; 
        }
    }

    static void gotoWorldBigMapGoto(GAMEEVENT e, int viaPlace){
        currentEvent=e;
        // viaPlace is kept in cID before the request is sent.
        cID = viaPlace;
        netDeal.sendGotoBigMapOl(viaPlace);
    }

    static void gotoWorldBigMapGoto2(short placeID){
        currentEvent=null;
        // The state is set to 58 before it is saved, so 58 is what gets saved.
        robotol_init.currentState = 58;
        robotol_init.saveOldState();
        netDeal.sendAMessage(539);
    }

    /**
     * Draws a centred page label with a previous label to its left and a next label to its right,
     * 5 pixels apart. Example: currentPage 0 and maxPage 5 give "第1页,共5页".
     */
    static void drawPageInfo(int sx, int sy, int oneHeight, int maxPage, int currentPage){
        int allWidth=Tool.getScreenWidth();

        Tool.drawTopRect(sx, sy, allWidth,oneHeight);

        String str;
        // currentPage counts from 0, but it is shown counting from 1.
        String temp = strDo.intToStr(currentPage+1);
        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("第", temp),"页,共");
        temp = strDo.intToStr(maxPage);
        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,temp),"页");

        int w=Tool.myTextWidthHeight(str, 0, 0);
        int h=Game.S_font_h;
        Tool.myDrawText(str,sx+(allWidth-w)/2,(oneHeight-h)/2+sy ,255, 255,255, 0,0);

        int left=(allWidth-w)/2+sx-5;
        int right=(allWidth-w)/2+sx+5+w;
        str="上页(4键)";
        w=Tool.myTextWidthHeight(str, 0, 0);
        h=Game.S_font_h;
        left-=w;
        Tool.myDrawText(str,left,(oneHeight-h)/2+sy,255, 0,0, 0,0);
        // a touch on the label acts as the matching key
        if( robotol_init.isPointIn(left,(oneHeight-h)/2+sy,w,h)==1){
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(10,left,(oneHeight-h)/2+sy,w,h);
            robotol_init.cleanPoint();
        }
        
        str="下页(6键)";
        Tool.myDrawText(str,right,sy+(oneHeight-h)/2 ,255, 0,0, 0,0);
        if( robotol_init.isPointIn(right,(oneHeight-h)/2+sy,w,h)==1){
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(12,right,(oneHeight-h)/2+sy,w,h);
            robotol_init.cleanPoint();
        }

    }

    static void keyPressedTipsHintState(int keyCode) {
        // tipBinArray must not be null here, or this line throws.
        int count=tipBinArray.length;
        switch(keyCode){

            case -6:
            case -7:
                Player_Chice=0;
                exitTipsHintState();
                TCanvas.image = null;

                if( funOpenManage.isFunOpen(4,false) ){

                    if( gameShowManage.isHaveEffectHint(2) ){
                        robotol_init.saveOldState();
                        netDeal.sendAMessage(612);
                    }
                }

                break;
                
            case 4096:
            case -5:
                // Confirming on the last choice acts like key -6. Any other choice moves on to the
                // next tip, and leaves the state after the last tip.
                if( Player_Chice<Player_MaxNum-1 ){
                    Player_Chice=0;
                }else{
                    keyPressedTipsHintState(-6);
                    break;
                }

                currentTipsArraySel++;
                if( currentTipsArraySel>=count ){ 
                    exitTipsHintState();
                }else{
                    // The stored text belongs to the tip just left, so it is cleared.
                    tipsStrArray=null;
                }

                break;
                
            case -4:
            case 8192:
                currentTipsArraySel++;
                // Unlike confirm, right stops at the last tip. The text is cleared only when the
                // tip actually changes. Example: with count 3, pressing right at tip 2 stays on 2
                // and keeps the text.
                if( currentTipsArraySel>=count ){
                    currentTipsArraySel=count-1;
                }else{
                    tipsStrArray=null;
                }
                break;
 
            case -3:
            case 2048:
                --currentTipsArraySel;
                if(currentTipsArraySel<0){
                    currentTipsArraySel=0;
                }else{
                    tipsStrArray=null;
                }
 
                break;
            case -2:
            case 32768:
                Player_Chice++;
                if (Player_Chice > Player_MaxNum - 1) {
                    Player_Chice = 0;
                }
                break;
            case -1:
            case 512:
                Player_Chice--;
                if (Player_Chice < 0) {
                    Player_Chice = Player_MaxNum - 1;
                }
                break;

        }

    }

    /**
     * Every key, whatever its code, cancels the automatic move and drops all paths.
     */
    static void keyPressedAutoMoveState(int keyCode) {
        releaseAutoMove();
        releaseAllPath();

        addAutoHintInGame("已经退出自动寻路");
    }

	/**
	 * Set to 1 once startEvent has saved the old state, and checked so the save happens only once.
	 */
	static byte isHaveSave = 0;
	/**
	 * Read by state 267 to decide whether any key ends the wait.
	 */
	static String waitingStr = null;
	static T_Vector doingEventVec = null;
	
	//按当前状态分发按键
	static void keyPressedGameCanvas(int keyCode)
	{
		// Each screen state routes the key to its own handler. Most handlers are followed by an
		// immediate keyReleased. States 20, 58, 261, 316 to 321, 648 and 655 skip that call here.
		// States with no case ignore the key.
		switch(robotol_init.currentState)
		{
			case 20:
				keyPressedGcNormalState(keyCode);
				break;
			case 22:
				autoHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 33:
				keyPressedGCMainMenu(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 35:
				otherUiModule.keyPressedNpcTask(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 37:
				shopScreen.shopScreenKeyState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 38:
				manualHintStateKey(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 39:
			case 40:
				giveEquipItemKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 41:
			case 223:
				monsterSelectMainMenuKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 44:
			case 224:
				monsterSelectMainMenuHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 45:
				monsterState.keyPressedMonsterAttribute(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 46:
				gameAttack.attackScreenKeyCode(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 51:
				gameAttack.changeMonsterKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 52:
				gameAttack.changeMonsterHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 53:
				selectScreenKeyCode(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 55:
			case 230:
			case 235:
			case 264:
				viewTaskDetailKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 58:
				bigWorldMap.keyPressedBigWorld(keyCode);
				break;
			case 64:
				keyPressedGCMainMenu2(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 214:
				// In this state only key -7 acts. Every other key is only released.
				if(keyCode == -7)
				{
					exitConvertScreen();
				}
				robotol_init.keyReleased(keyCode);
				break;
			case 229:
				viewGoodListKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 232:
				otherUiModule.keyPressedCPState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 234:
				keyPressedVIEW_HELP_LIST(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 237:
				mailModle.keyPressedViewMailListState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 240:
				mailModle.keypressedReadMail(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 241:
				leitaiModule.keyPressedPkListState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 252:
				keyPressedTipsHintState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 256:
				keyPressedAutoMoveState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 261:
				keyPressedSetItemCountState(keyCode);
				break;
			case 267:
				//等待提示中含"按任意键退出"时，按键即退出等待
				if((waitingStr != null) && (strDo.indexOf(waitingStr, "\u6309\u4efb\u610f\u952e\u9000\u51fa", 0) != -1))
				{
					robotol_init.callBackTimeOut();
					// The error handler is passed -5 rather than the pressed key.
					other.errorHintStateKeyPressed(-5);
				}
				robotol_init.keyReleased(keyCode);
				break;
			case 269:
				keypressedViewMonsterAttList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 273:
				leitaiModule.keyPressedSELECT_LEITAI_TYPE_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 275:
				otherUiModule.keyPressedSHITU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 276:
				otherUiModule.keyPressedSHITU_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 277:
				keyPressedREVIEW_JIANDING_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 278:
				otherUiModule.keypressedMARRY_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 279:
				keypressedTEC_LIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 280:
				keyPressedSEL_AWARD_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 281:
				keyPressedVIEW_FOOTMEN_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 282:
				keyPressedSEL_ATTACK_TEC_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 283:
				keypressedGEZI_TASK_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 284:
			case 285:
				keypressedMONSTER_TAOBAO_STAT(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 286:
			case 287:
				keyPressedTAOBAO_MENU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 288:
			case 290:
				keyPressedTAOBAO_SEARCH_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 289:
				keyPressedTAOBAO_SEARCH_MENU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 291:
			case 292:
			case 293:
			case 294:
			case 295:
			case 296:
			case 297:
			case 298:
			case 304:
				LianMengModule.keyPressedLianmengModule(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 299:
				keyPressedVIEW_HELP_SONLIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 301:
				monsterState.keypressedMONSTER_EQUIP_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 302:
				keyPressGetMyShopState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 303:
				keyPressedTEC_OPERATE_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 305:
				keyPressMonsterCoumperhensiveStrength(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 306:
				keyPressShopOlSelect(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 307:
				keyPressShopOlSelectDetail(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 308:
				keyPressManTecShopState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 309:
				keyPressManTecShopDetailState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 311:
				mailModle.keyPressMailInboxState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 312:
				otherUiModule.keyPressedVIEW_CURRENTLIST_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 313:
				keyPressInformationArrayState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 314:
				keyPressedMechaSort(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 315:
				keyPressedMechaSortState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 316:
			case 317:
			case 318:
			case 319:
			case 320:
			case 321:
				LianMengModule.keyPressedJUANZENG_STATE(keyCode);
				break;
			case 322:
				keyPressIsMyshopShelvesState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 323:
				keyPressGetMyShopIsShelvesState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 324:
				otherUiModule.keyPressViewCharacterStringHintSel(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 325:
				fuzhuMonster.keyPressedVIEW_FUZHUMONSTER_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 326:
				fuzhuMonster.keyPressedVIEW_FUZHUMONSTER_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 327:
				houseManage.keyPressedVIEW_HOUSEELEMENTLIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 464:
				ViewAttackScreen.keyPressedVIEW_FIGHT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 465:
				otherUiModule.keyPressedVIEW_SOLDER_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 600:
				otherUiModule.keyPressedSmallGameFP(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 601:
				otherUiModule.keyPressedFuBen(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 602:
				confirmHintStateKey(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 603:
				otherUiModule.keyPressedPatHeCheng(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 604:
				otherUiModule.keyPressedPatTuJian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 605:
				otherUiModule.keyPressedUSEPETITEMU(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 606:
				LianMengModule.keyPressedTodayAction(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 607:
				LianMengModule.keyPressedBangPaiCangku(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 608:
				gameMouse.keyPressedGameMouse(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 609:
				otherUiModule.keyPressedPaiHangBang(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 610:
				otherUiModule.keyPressedVIP(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 611:
				otherUiModule.keyPressedBaiXian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 612:
				shopScreen.keyPressedItemJianDing(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 613:
				shopScreen.keyPressedItemJianDingJieGuo(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 614:
				shopScreen.keyPressedItemXiangQian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 615:
				other.keyPressedGuaJi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 628:
				zhushouManage.keyPressedZhuShou(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 630:
				tianfuShop.keyPressedTianFuShop(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 631:
				otherUiModule.keyPressedFuLiState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 640:
				FuLiManage.keyPressedLevelAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 641:
				FuLiManage.keyPressedQianDaoAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 642:
				FuLiManage.keyPressedAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 644:
				otherUiModule.keyPressedChongZhi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 645:
				otherUiModule.keyPressedFirstChongZhi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 646:
				otherUiModule.keyPressedVIP1(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 647:
				otherUiModule.keyPressedZiZhiPeiYang(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 648:
				otherUiModule.keyPressed_VIEW_SHENXIAN_HINT(keyCode);
				break;
			case 655:
				arenaManage.keyPressedSHOW_ARENA_STATE(keyCode);
				break;
			case 1383:
				GONGHUI.gongHuiMenuKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			default:
				break;
		}
	}
		
	static void keyReleasedGameCanvas(int keyCode)
	{
		// Only the normal state 20 has its own release handling.
		switch(robotol_init.currentState)
		{
			case 20:
				keyReleasedGcNormalState(keyCode);
				break;
		}
		// The main character is set to standing after any key release, in every state.
		if(mainMan != null)
		{
			NPC.setStand(mainMan);
		}
	}
	
	/**
	 * Task fields are copied from netDeal when the area is created. Later changes in netDeal do
	 * not reach this object.
	 */
	static BASEOBJ createEventArea(int _sX, int _sY, int _width, int _height, int _objID, int _id2, int _objType, String _dir)
	{
		BASEOBJ cur = new BASEOBJ();			
		cur.sname = null;
		cur.task = netDeal.task;
		cur.taskState = netDeal.taskState;
		cur.eTask = netDeal.eTask;
		cur.eTaskState = netDeal.eTaskState;
		cur.npcName = null;
		cur.isRobotNpc = 0;
		cur.disappearFrames = 0;
		cur.robotVec = null;
		cur.positionVec = null;
		cur.gameEventVec = null;
		cur.currentPathVec = null;
		cur.direction = null;
		cur.direction = _dir;
		cur.width = _width;
		cur.height = _height;	
		cur.allVec = null;
		cur.currentEvent = null;
		cur.currentX = _sX;
		cur.currentY = _sY;
		cur.gameEventVec = null;
		cur.objID = _objID;
		cur.id2 = _id2;
		// The cast keeps only the low 8 bits, so types outside -128..127 wrap.
		cur.objType = (byte)_objType;
		return cur;
	}
	static ITEM createItem(int itemID, int v)
	{
		int type = ITEM.getItemType(itemID);
		// The type is taken from the ID before the pingzhi remap, so the remapped ID is
		// range-checked against the original ID's type, and itemType[type] must exist.
		int i = 0, count = Tool.getArrayCount(itemType[type].items, i);
		if(ITEM.isPingzhiVecItem(itemID))
		{
			itemID = ITEM.getPingzhiVecItemOldID(itemID);
		}
		//超出该类型道具范围时取该类型的第一个道具
		if(itemID >= type * 1000 + count)
		{
			 i = (short) (type * 1000);
		}
		else
		{
			i = itemID;
		}
		ITEM it = new ITEM();
		it.itemID = i;
		it.useCount = 0;
		it.onSellPrice = 0;
		it.isInUse = 0;
		it.v = v;
		it.dependID = -1;
		it.playerName = null;
		it.monsterIndex = -1;
		it.playerID = 0;
		return it;
	}
	
	/**
	 * Builds a visible, standing NPC with no path or events. Task fields are copied from netDeal
	 * at creation.
	 */
	static BASEOBJ createNpc(int x, int y, int state, int speed, int objID, int id, int type)
	{
		BASEOBJ npc = new BASEOBJ();
		npc.npcName = null;
		npc.isRobotNpc = 0;
		npc.robotVec = null;
		npc.positionVec = null;
		npc.task = netDeal.task;
		npc.taskState = netDeal.taskState;
		npc.eTask = netDeal.eTask;
		npc.eTaskState = netDeal.eTaskState;
		npc.disappearFrames = 0;
		npc.sname = null;
		npc.name = null;
		npc.isDel = 0;
		npc.isMapDel = 0;
		npc.direction = null;
		npc.gameEventVec = null;
		npc.currentPathVec = null;
		// Speed and state are truncated to byte and wrap outside -128..127.
		npc.moveSpeed = (byte) speed;
		npc.currentState = (byte) state;
		npc.currentPathVec = null;
		NPC.setDirection(npc, 0);
		npc.currentMotion = -1;
		npc.needFocus = 0;
		npc.isCanSee = 1;
		npc.actionID = 0;
		npc.frameID = 0;
		npc.allVec =  null;
		npc.currentEvent = null;
		npc.currentX = x;
		npc.currentY = y;
		npc.gameEventVec = null;
		npc.objID = objID;
		npc.id2 = id;
		npc.objType = (byte)type;
		// This runs last, after every field above is set.
		BASEOBJ.updateIsNeedLv(npc);
		return npc;
	}
	static int getCarOffset()
	{
		return 30;
	}
	
	/**
	 * Returns null when obj or its manTypeObj is null.
	 */
	static ANI_MAP getMapManAni(BASEOBJ obj)
	{
		ANI_MAP ani = null;
		if(obj != null)
		{
			MAPMANOBJ mapManObj = obj.manTypeObj;
			if(mapManObj != null)
			{
				if(modleDo.isModlePath(mapManObj.srcPath))
				{
					// The model ID array is filled once and cached on the MAPMANOBJ for later
					// calls.
					if(mapManObj.modleIDArray == null)
					{
						mapManObj.modleIDArray = modleDo.getModleObjIDArray(mapManObj.srcPath);
					}
					String aniModlePath = modleDo.getModleAniPath(mapManObj.srcPath);
					ani = modleDo.getModleAni(aniModlePath);
				}
				else
				{
					ani = getAniByMAPMANOBJ(mapManObj, (byte) 1);
				}
			}
		}
		return ani;
	}
	static BASEOBJ[] addNPCToArray(BASEOBJ[] objs, BASEOBJ obj, int checkMode)
	{
		//checkMode为1时，已存在相同对象则不再添加
		if(checkMode == 1)
		{
			// Matching uses id2 and objID only. With checkMode 1 and a non-empty array, obj must
			// not be null.
			if(objs != null)
			{
				int arrayCount = Tool.getArrayCount(objs, 0);
				if(arrayCount > 0)
				{
					for(int i = 0; i < arrayCount; i++)
					{
						if((objs[i].id2 == obj.id2) && (objs[i].objID == obj.objID))
						{
							return objs;
						}
					}
				}
			}
		}
		// When adding, a new array is always built with the counted entries plus obj at the end,
		// so callers must keep the returned array.
		if((objs != null) && (Tool.getArrayCount(objs, 0) > 0))
		{
			int i = Tool.getArrayCount(objs, 0) + 1;
			BASEOBJ[] tempObjs = new BASEOBJ[i];
			tempObjs[i - 1] = obj;
			for(int j = 0; j < (i - 1); j++)
			{
				tempObjs[j] = objs[j];
			}
			objs = tempObjs;
		}
		else
		{
			int i = 1;
			BASEOBJ[] tempObjs = new BASEOBJ[i];
			tempObjs[0] = obj;
			objs = tempObjs;
		}
		return objs;
	}	
	static byte isHaveDelBox(int boxID)
	{
		byte b_return = 0;
		// Box IDs are stored as strings and parsed for each comparison. The method returns 1 on
		// the first match, otherwise 0.
		int size =T_Vector.vec_getSize(allReadyDelBox);
		for(int i=0; i<size; i++)
		{
			String str_temp = (String)T_Vector.vec_elementAt(allReadyDelBox, i);
			if(strDo.strToInt(str_temp) == boxID)
			{
				b_return = 1;
				break;
			}
		}
		return b_return;
	}
	static int isAllReadyDelEvent(int eID)
	{
		return 0;
	}
	static T_Vector getNextEvent(T_Vector vec)
	{
		T_Vector t_return = null;
		if(vec != null)
		{
			if(T_Vector.vec_getSize(vec) > 0)
			{
				int size =T_Vector.vec_getSize(vec);
				for(int i=0; i<size; i++)
				{
					T_Vector t = (T_Vector) T_Vector.vec_elementAt(vec, i);
					
					// Scanning stops at the first null or empty entry, so entries after it are
					// never returned even if they would qualify.
					if((t != null) && (T_Vector.vec_getSize(t) > 0))
					{
						String tt = (String) T_Vector.vec_elementAt(t, 0);
						if(isAllReadyDelEvent(strDo.strToInt(tt)) == 0)
						{
							t_return = t;
							break;
						}
					}
					else
					{
						break;
					}
				}
			}
		}
		return t_return;
	}
	static T_Vector getCurrentEventVec()
	{
		T_Vector vec = null;
		if(doingEventVec != null)
		{
			int size = T_Vector.vec_getSize(doingEventVec);
			// This acts as a cursor: each call returns the next element and advances it, and once
			// past the end every call returns null.
			if(currentEventID < size)
			{
				vec = (T_Vector) T_Vector.vec_elementAt(doingEventVec, currentEventID);
				currentEventID++;
			}
		}
		return vec;
	}
	
	static void startEvent()
	{
		if((doingEventVec != null) && (T_Vector.vec_getSize(doingEventVec) > 0))
		{
			//第3项置为"0"，事件内容从第8项开始
			T_Vector.vec_elementAt(doingEventVec, 2);
			T_Vector.vec_removeElementAt(doingEventVec, 2);
			T_Vector.vec_insertElementAt(doingEventVec, strDo.StrAddStr("0", ""), 2);			
			// Fetching starts at index 7. If the list has no element 7, nothing runs and no state
			// is saved.
			currentEventID = 7;
			currentEventVec = getCurrentEventVec();
			if(currentEventVec != null)
			{
				// The old state is saved only on the first start while isHaveSave is 0, so a later
				// start does not overwrite it.
				if(isHaveSave == 0)
				{
					robotol_init.saveOldState();
					isHaveSave = 1;
				}
				doEventVec(currentEventVec);
				
			}
		}
	}
	
	static byte isAutoEvent(T_Vector doingVec)
	{
		byte b_return = 1;
		// Requires doingVec to hold at least two elements. Only the exact string "1" counts as
		// automatic, and anything else yields 0.
		if(Tool.mrc_strcmp((String) T_Vector.vec_elementAt(doingVec, 1), "1") == 0)
		{
			b_return = 1;
		}
		else
		{
			b_return = 0;
		}
		return b_return;
	}
	
	static byte isAllReadyDelMapRole(int manID, int mapID)
	{
		byte b_return = 0;
		String temp = null;
		int size =T_Vector.vec_getSize(allDelMapRole);
		//记录格式为 manID&mapID
		temp = strDo.intToStr(manID);
		temp = strDo.StrAddStr(temp, "&");
		temp = strDo.StrAddStr(temp, strDo.intToStr(mapID));
		for(int i=0; i<size; i++)
		{
			String str_temp = (String)T_Vector.vec_elementAt(allDelMapRole, i);
			if(Tool.mrc_strcmp(str_temp, temp) == 0)
			{
				b_return = 1;
				break;
			}
		}
		return b_return;
	}

    static T_Vector allDelRoll = null;
    static boolean isBackEvent = false;

    // 判断哪些NPC脚本已经执行完毕，不能再执行
    static byte isAllReadyDelRoll(int manID) {
        int size = T_Vector.vec_getSize(allDelRoll);
        boolean isAllDel = false;
        for (int i = 0; i < size; i++) {
            String tmp = (String) T_Vector.vec_elementAt(allDelRoll, i);
            int mID = strDo.strToInt(tmp);
            if (mID == manID) {
                isAllDel = true;
                break;
            }
        }

        if (isAllDel) {
            return 1;
        }

        return 0;
    }

    static boolean isExtend = false;

	static byte isHint = 0;
	static ANI_MAP shanGuangAni = null;

	static ANI_MAP getShanGuangAni() {
		// Loaded on first use only, then reused.
		if (shanGuangAni == null) {
			shanGuangAni = ANI_MAP.loadAni(shanGuangAni, "beattack.ani");
		}
		return shanGuangAni;
	}

	static void tby_drawAniRectA(BASEOBJ obj, RECT2 rect) {
	}

	static void drawEventPressHint2() {
		int x = 0;
		int y = 0;

		int offsetX = map.getOffsetForMapX();
		int offsetY = map.getOffsetForMapY();
		int screenW = Tool.getScreenWidth();
		int screenH = Tool.getScreenHeight();

		eventPressOBJ = null;

		int size2 = T_Vector.vec_getSize(eventAreaVector);

		ANI_MAP ani = getMapManAni(mainMan);

		RECT2 rect = ANI_MAP.getCollision(ani, mainMan.actionID,
				mainMan.frameID);

		int i;

		if (npcArray != null) {
			
			int count2 = Tool.getArrayCount(npcArray, 0);
			for (i = 0; i < count2; i++) {
				BASEOBJ delMan = npcArray[i];
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				if (delMan.imgHint == 5 || delMan.imgHint == 6
						|| delMan.imgHint == 8 || delMan.imgHint == 9
						|| delMan.imgHint >= 20) {
					// Icons sit left of the NPC by half its frame width plus 10, and 36 pixels
					// above it. updateFrame % 2 bobs them by one pixel.
					x = (delMan.currentX - offsetX)
							- ANI_MAP.getFrameWidthHeight(ani, delMan.actionID,
									delMan.frameID)[0] / 2 - 10;
					y = (delMan.currentY - offsetY) - 16 - 20;

					if (delMan.imgHint == 5) {
						// imgFuhao holds 10x16 cells side by side. Hint 5 uses the cell at 0, 8 at
						// 20, 9 at 30, and 6 and codes above 24 at 10.
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 0, 0,
								10, 16, 0, 0);
						// Draws the text image with its right edge lined up with the icon's right
						// edge.
						Tool.drawImage(imgText2, x - (imgText2.getWidth() - 10), y
								+ (updateFrame % 2) + 16, 0, 0,
								imgText2.getWidth(), imgText2.getHeight(), 0, 0);
					} else if (delMan.imgHint == 8) {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 20, 0,
								10, 16, 0, 0);
					} else if (delMan.imgHint == 9) {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 30, 0,
								10, 16, 0, 0);
					} else if (delMan.imgHint == 21) {
						// Codes 20 to 24 use their own images, drawn 20 pixels higher.
						Tool.drawImage(hintChongHaiImg, x, y + (updateFrame % 2)
								- 20, 0, 0, hintChongHaiImg.getWidth(),
								hintChongHaiImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 22) {
						Tool.drawImage(hintChuCaoImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintChuCaoImg.getWidth(),
								hintChuCaoImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 20) {
						Tool.drawImage(hintQueshuiImg, x, y + (updateFrame % 2)
								- 20, 0, 0, hintQueshuiImg.getWidth(),
								hintQueshuiImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 23) {
						Tool.drawImage(hintShougeImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintShougeImg.getWidth(),
								hintShougeImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 24) {
						Tool.drawImage(hintStealImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintStealImg.getWidth(),
								hintStealImg.getHeight(), 0, 0);
					} else {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 10, 0,
								10, 16, 0, 0);
					}
				}

			}

			// In state 443 no NPC event is triggered or hinted.
			if(robotol_init.currentState != 443){
			for (i = 0; i < count2; i++) {
				BASEOBJ delMan = npcArray[i];
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				if (delMan.imgHint == 5 || delMan.imgHint == 6
						|| delMan.imgHint == 8 || delMan.imgHint == 9
						|| delMan.imgHint >= 20) {
					x = (delMan.currentX - offsetX)
							- ANI_MAP.getFrameWidthHeight(ani, delMan.actionID,
									delMan.frameID)[0] / 2 - 10;
					y = (delMan.currentY - offsetY) - 16 - 20;

					if (delMan.autoEvent == 1) {
						if(otherUiModule.fightOverStrArray == null && isGuaJi == 0){
						int off1 = 0, off2 = 0;
						switch (delMan.currentDirection) {
						case ConstValue.LEFT:
							off1 = -10;
							off2 = 0;
							break;
						case ConstValue.UP:
							off1 = 0;
							off2 = -10;
							break;
						case ConstValue.RIGHT:
							off1 = 10;
							off2 = 0;
							break;
						case ConstValue.DOWN:
							off1 = 0;
							off2 = 10;
							break;
						}
						// 朝NPC面向的方向扩大碰撞区域
						int isColl = isCollision(rect.startX + LXSMap.currentX,
								rect.startY + LXSMap.currentY, rect.width,
								rect.height, manRect.startX + delMan.currentX
										+ off1, manRect.startY + delMan.currentY
										+ off2, manRect.width + off1,
								manRect.height + off2);
						if (isColl != 0) {
							if (delMan.isDel == 1 || delMan.isMapDel == 1
									|| delMan.disappearFrames > 0
									|| delMan == mainMan || delMan.isCanSee == 0) {
								// Skips the later turning and press-hint checks for this NPC as
								// well.
								continue;
							}
							if (delMan.beid > 0 || delMan.beid == -2) {
								currentDoBaseObj = delMan;
								netDeal.sendGetEventScript(
										currentDoBaseObj,
										currentDoBaseObj.beid);
								// Returning stops the loop, so at most one script request is sent
								// per frame.
								return;
							}
						}
						}
					}
				}
				// 自动攻击的NPC靠近主角时转向主角
				if (delMan.isAutoHit == 1) {
					// Turning is checked once every 10 updates, with the player box widened by 70
					// on each side.
					if (robotol_init.update % 10 == 0) {
						int isColl = isCollision(
								LXSMap.currentX + rect.startX - 70,
								LXSMap.currentY + rect.startY - 70,
								rect.width + 140, rect.height + 140,
								delMan.currentX + manRect.startX,
								delMan.currentY + manRect.startY,
								manRect.width, manRect.height);
						if (isColl != 0) {
							if (Tool.ABS(delMan.currentX - LXSMap.currentX) < Tool.ABS(delMan.currentY
									- LXSMap.currentY)) {
								if (delMan.currentY > LXSMap.currentY) {
									NPC.setDirection(delMan, 0);
								} else {
									NPC.setDirection(delMan, 2);
								}
							} else {
								if (delMan.currentX > LXSMap.currentX) {
									NPC.setDirection(delMan, -1);
								} else {
									NPC.setDirection(delMan, 1);
								}
							}
							delMan.currentWalkFrame = 0;
						}
					}
				}
				// 如果和事件点距离够近，则提示按确定
				int isColl2 = isCollision(
						LXSMap.currentX + rect.startX - 30, LXSMap.currentY
								+ rect.startY - 30, rect.width + 60,
						rect.height + 60, delMan.currentX + manRect.startX,
						delMan.currentY + manRect.startY, manRect.width,
						manRect.height);
				if (isColl2 != 0) {
					int need = getNeedDirection(mainMan, delMan);
					if (delMan.isDel != 1 && delMan.isMapDel != 1
							&& delMan.disappearFrames <= 0) {

						if (delMan != mainMan && delMan.isCanSee != 0) {
							if (delMan.beid > 0 || delMan.beid == -2) {
								currentDoBaseObj = delMan;
								if (delMan.autoEvent == 1
										|| delMan.isAutoHit > 0) {
									// Parks the NPC off-map at -50,-50 so it no longer collides.
									// If tby_isCanAttack was set, it is only cleared, no script is
									// requested this time, and the loop goes on.
									delMan.currentX = -50;
									delMan.currentY = -50;
									delMan.resettime = 1;
									if (gameAttack.tby_isCanAttack > 0) {
										gameAttack.tby_isCanAttack = 0;
									} else {
										netDeal.sendGetEventScript(
												currentDoBaseObj,
												currentDoBaseObj.beid);
										return;
									}

								} else {
									// A manual event only records the NPC and shows the hint; the
									// key press triggers it.
									eventPressOBJ = delMan;
									isHint = 1;
									return;
								}

							}

						}
					}

				}
			}
		}
		}

		doingEventVec = null;

		// Reached only when no NPC event matched this frame.
		currentDoBaseObj = null;

		// 判断是否和网络人物接触
		isNetNpcHint = 0;
		currentNetNpc = null;
		if (genData.netNpcVec != null && isNetNpcOpen == 1) {
			int size = T_Vector.vec_getSize(genData.netNpcVec);
			for (i = 0; i < size; i++) {
				FRIEND_OBJ_NET_NPC netNpc = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(
						genData.netNpcVec, i);
				BASEOBJ delMan = netNpc.bObj;
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				int isColl = isCollision(
						LXSMap.currentX + rect.startX - 10,
						LXSMap.currentY + rect.startY - 10,
						rect.width + 20, rect.height + 20, delMan.currentX
								+ manRect.startX, delMan.currentY
								+ manRect.startY, manRect.width, manRect.height);
				if (isColl != 0) {
					int need = getNeedDirection(mainMan, delMan);
					// Swaps the values 1/-1 and 0/2 so the result can be compared with the
					// player's own facing. The hint shows only when the player turns toward the
					// net NPC.
					if (need == 1) {
						need = -1;
					} else if (need == -1) {
						need = 1;
					} else if (need == 0) {
						need = 2;
					} else if (need == 2) {
						need = 0;
					}
					if (mainMan.currentDirection == need) {
						isHint = 1;
						isNetNpcHint = 1;
						currentNetNpc = netNpc;
						return;
					}
				}
			}
		}
		// Reset only when no NPC or net NPC hint was found.
		robotol_init.off = 0;
		}

	static byte drawEventPressHint() {
		int offsetX = map.getOffsetForMapX();
		int offsetY = map.getOffsetForMapY();
		int screenW = Tool.getScreenWidth();
		int screenH = Tool.getScreenHeight();

		eventPressOBJ = null;

		int size = T_Vector.vec_getSize(eventAreaVector);

		ANI_MAP ani = getMapManAni(mainMan);

		RECT2 rect = ANI_MAP.getCollision(ani, mainMan.actionID,
				mainMan.frameID);

		for (int i = 0; i < size; i++) {
			BASEOBJ area = (BASEOBJ) T_Vector.vec_elementAt(eventAreaVector, i);
			if (area.imgHint > 0) {
				if (area.imgHint == 1 || area.imgHint == 2
						|| area.imgHint == 3 || area.imgHint == 4) {
					int x = area.currentX - offsetX + area.width / 2;
					int y = area.currentY - offsetY + area.height / 2;
					ANI_MAP.draw(hintAni, x, y, 0, updateFrame / 3
							% ANI_MAP.getActionFrames(hintAni, 0), 0);
				} else if (area.imgHint == 7) {
					// 闪光只在半个周期内显示
					int shineStep = robotol_init.update / 5 % 6;
					int x = area.currentX - offsetX + (area.width - 9) / 2;
					int y = area.currentY - offsetY + (area.height - 9) / 2;
					if (shineStep < 3) {
						Tool.cutImage(imgShine, x, y, 9, 9,
								robotol_init.update / 3 % 3);
					}
				}
			}

			// 显示事件区域的名字
			if (area.sname != null && Tool.mrc_strcmp(area.sname, "null") != 0) {
				int x = area.currentX - offsetX + area.width / 2;
				int y = area.currentY - offsetY + area.height / 2;
				int w = Tool.myTextWidthHeight(area.sname, 0, 0);
				int h = Game.S_font_h;
				x = x - w / 2 + area.soffsetX;
				y = y - h * 2 + area.soffsetY;
				// Names are drawn only when some part lies on screen.
				if (x + w > 0 && x < screenW && y + h > 0 && y < screenH) {
					Tool.myDrawText2(area.sname, x, y, 0, 0, 255, 129, 245, 1, 0);
				}
			}

			// 只响应主角朝向符合的事件区域
			if (Tool.mrc_strcmp(area.direction, "all") != 0) {
				String dir = strDo.intToStr(mainMan.currentDirection);
				if (Tool.mrc_strcmp(area.direction, dir) != 0) {
					continue;
				}
			}

			// Areas are not triggered while auto-moving, while returning from an event, in state
			// 443, or when the team check fails.
			if (teamManage.isCanOperateByTeam()
					&& robotol_init.currentState != 443 && isAutoMove == 0
					&& !isBackEvent) {
				int isColl = isCollision(rect.startX + LXSMap.currentX,
						rect.startY + LXSMap.currentY, rect.width,
						rect.height, area.currentX, area.currentY,
						area.width, area.height);
				if (isColl != 0 && area.beid > 0) {
					currentDoBaseObj = area;
					if (area.autoEvent == 1
							&& otherUiModule.fightOverStrArray == null
							&& isGuaJi == 0) {
						netDeal.sendGetEventScript(currentDoBaseObj,
								currentDoBaseObj.beid);
						// Returning on the first hit skips the hint icons and names of all later
						// areas for this frame.
						return 1;
					}
					isHint = 1;
					return 1;
				}
			}
		}

		doingEventVec = null;
		currentDoBaseObj = null;
		return 0;
	}
	
	static int getNeedDirection(BASEOBJ sub1, BASEOBJ sub2) {

		int dis_x = 0, dis_y = 0, ret_dir = -1;

		if (sub1 == null || sub2 == null) {
			return 0;
		}

		// 计算角色与目的地在地图上的距离

		dis_x = Tool.ABS(sub1.currentX - sub2.currentX);

		dis_y = Tool.ABS(sub1.currentY - sub2.currentY);

		if (dis_x < dis_y) {// 表示此时垂直方向上的距离更长

			// Gives the direction sub2 must face to look at sub1: if sub2 is above (smaller Y) it
			// faces down. Equal distances fall to the horizontal branch. Null input returns 0.
			ret_dir = (sub2.currentY - sub1.currentY) < 0 ? ConstValue.DOWN
					: ConstValue.UP;
		} else {

			ret_dir = (sub2.currentX - sub1.currentX) < 0 ? ConstValue.RIGHT
					: ConstValue.LEFT;
		}

		return ret_dir;

	}

	static void autoHintKeyPressed(int type) {
		switch (type) {
		case -7:
		case -6:
		case -5:
		case 256:
		case 4096:
			// Jumping to the last frame makes the hint finish on the next update.
			currentAutoHintFrame = maxAutoHintFrame;
			break;
		}
	}

	static byte isCollision(int x, int y, int width, int height, int x1,
			int y1, int width1, int height1) {

		// Edges that only touch do not count: with x=0,width=10 and x1=10,width1=5 every
		// horizontal case is false, so the result is 0. A box equal to or inside the other counts
		// through the >= and <= cases.
		return ((x + width > x1 && x + width < x1 + width1)
				|| (x1 + width1 > x && x1 + width1 < x + width)
				|| (x >= x1 && x + width <= x1 + width1)
				|| (x1 >= x && x1 + width1 <= x + width))
				&& ((y + height > y1 && y + height < y1 + height1)
				|| (y1 + height1 > y && y1 + height1 < y + height)
				|| (y >= y1 && y + height <= y1 + height1)
				|| (y1 >= y && y1 + height1 <= y + height)) ? (byte) 1
				: (byte) 0;

	}

	static void updateCurrentNpc() {
		if (npcArray != null) {
			int length = Tool.getArrayCount(npcArray, 0);

			for (int i = 0; i < length; i++) {
				BASEOBJ npc = npcArray[i];
				// In state 20 every NPC is updated; otherwise only objType below 3.
				if (npc.objType < 3 || robotol_init.currentState == 20) {
					NPC.updateNPC(npc);
				}
			}
		}

	}

	// 创建游戏事件
	static GAMEEVENT createGameEvent(int eventType, Object son,
			int deleventvalue) {
		GAMEEVENT e = new GAMEEVENT();
		e.eventType = (short) eventType;
		e.isAlive = 0;
		e.son = son;
		// deleventvalue is narrowed to a byte, so values above 127 wrap to negatives.
		e.type = (byte) deleventvalue;

		return e;
	}

	static void gotoAutoHintNeedBack(String _hintStr, GAMEEVENT e) {
		// gotoAutoHint resets nback to 0, so nback must be set after the call.
		gotoAutoHint(_hintStr, e);
		nback = 1;
	}

	static void gotoAutoHint(String _hintStr, GAMEEVENT e) {
		if (gameShowManage.isNeedDrawFrontUi()) {
			Game.currentScaleX = gameShowManage.GShowScaleX;
			Game.currentScaleY = gameShowManage.GShowScaleY;
		}
		gameShowManage.saveLastCanvas(); // 用当前现实中的画面来替换
		isInputLMName = 0;
		// States 22 and 38 leave no state to return to. 22 is the hint state set at the end of
		// this method, so returning there would reopen the hint.
		if (robotol_init.currentState == 22 || robotol_init.currentState == 38) {

			hintBackState = -1;

		} else {
			hintBackState = robotol_init.currentState;
		}

		String hintMsg = strDo.StrAddStr(_hintStr, "");

		if (strDo.indexOf(hintMsg, "商城", 0) != -1) {
			needGotoSC = 1;
		} else {
			needGotoSC = 0;
		}

		// 35 is only a default; a maxAutoHintFrame set elsewhere is kept.
		if (maxAutoHintFrame == 0) {
			maxAutoHintFrame = 35;
		}
		if (e != null) {
			currentEvent = e;
		}
		nback = 0;
		hintStr = null;
		// Only the first queued hint resets the frame counter and saves the old state. That save
		// is skipped for event hints and when already in state 22. Later hints are only appended.
		if (hintStrVec == null) {
			hintStrVec = T_Vector.vec_create();
			hintStrArray = null;
			if (e == null && robotol_init.currentState != 22) {
				robotol_init.saveOldState();
			}
			currentAutoHintFrame = 0;
			T_Vector.vec_addElement(hintStrVec, hintMsg);
		} else {
			T_Vector.vec_addElement(hintStrVec, hintMsg);
		}

		robotol_init.currentState = 22;
	}

	static void doBAR_OPEN_JUMP_EVENT(GAMEEVENT e) {

		DELEVENT del = (DELEVENT) e.son;

		DELEVENT jumpEvent = Tool.mallocDelEvent();
		jumpEvent.father = createGameEvent(17, jumpEvent, 6);
		
		// fight_x and fight_y start at 546 and 240, so openID is used only after both are set to 0
		// with isExtend on.
		if(isExtend && fight_x == 0 && fight_y ==0){
			jumpEvent.eventID = del.openID;
		}else{
			jumpEvent.eventID = del.closeID;
		}
		needR = 1;
		// The current event is ended before the jump event starts.
		setEventEnd(del.father);
		doGotoEvent(jumpEvent);
	}

	static void doSET_NPC_DISAPEAR_EVENT(DELEVENT e) {
		int npcID = e.eventID;
		int frames = e.x;

		BASEOBJ npc = script.getNPC(npcID, 16);
		npc.disappearFrames = frames;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	static void doFightOverEvent()
	{
		if(isFighting == 1 && isUpdateItemUseHint==0)
		{
			gameAttack.isCanDoNext = 1;
		}
		// With a pending fight-over event, attackOverEventID -1 runs the NPC fight-over handler.
		// Any other ID returns to normal state only when goBack returns 0.
		if(fightOverGoEvent != 0 && attackOverEventID == -1)
		{
			doNpcFightOver();
		}else if(fightOverGoEvent != 0 && attackOverEventID != -1)
		{
			if(robotol_init.goBack() == 0)
			{
				gotoGcNormalState();
			}
		}else
		{
			gotoGcNormalState();
		}
	}

/*
 * Hint, auto-hint, study-point, focus-move and score-drawing logic of the game canvas.
 */
	static int					winEventID; 				//胜利结束跳转事件参数
	static int					loseEventID; 				//失败结束跳转事件参数
	static byte					attackOverEventID; 			//战斗结束之后的跳转事件

	static void doNpcFightOver()	{
		DELEVENT tempEvent = null;
		// 49 follows a win and 50 a loss; an event ID of -1 means no follow-up event, so play
		// returns to state 256 when auto-moving or to the normal state otherwise.
		if(fightOverGoEvent == 49) { //事件ID参数胜利之后
			if(winEventID == -1) {
				fightOverGoEvent = 0;
				if(isAutoMove == 1) {
					robotol_init.currentState = 256;
				} else {
					 gotoGcNormalState();
				}
				return;
			} else {
			 	tempEvent = Tool.mallocDelEvent();
				tempEvent.eventID = winEventID;
				needR = 1;
				tempEvent.father = gameCanvas.createGameEvent(17, tempEvent, 6);
			}
		} else if(fightOverGoEvent == 50) { //事件ID参数失败之后
			if(loseEventID == -1) {
					fightOverGoEvent = 0;
				if(isAutoMove == 1) {
					robotol_init.currentState = 256;
				} else {
					 gotoGcNormalState();
				 }
				return;
			} else {
			 	tempEvent = Tool.mallocDelEvent();
				tempEvent.eventID = loseEventID;
				needR = 1;
				tempEvent.father = gameCanvas.createGameEvent(17, tempEvent, 6);
			 }
		 }
		 fightOverGoEvent = 0;
		 gameCanvas.doEvent(tempEvent.father);
	}

	static void updateAutoHint()	{
		if(robotol_init.currentState == 69) {
			return;
		}
		// Queued hints are shown one at a time. Taking the next one clears hintStrArray so
		// drawHint wraps the new text.
		if(hintStr == null) {
			if(hintStrVec != null && T_Vector.vec_getSize(hintStrVec) > 0) {
				hintStr = (String)T_Vector.vec_elementAt(hintStrVec, 0);
				T_Vector.vec_removeElementAt(hintStrVec, 0);
				gameCanvas.hintStrArray = null;
			} else {
				if(gameCanvas.isInSelRect == 1) {
					Tool.mrc_clearScreen(0, 0, 0);
				}
				gameCanvas.isInSelRect = 0;
				needGotoSC = 0;

				hintStrVec = null;
				hintStr = null;
				gameCanvas.hintStrArray = null;

				gameCanvas.needCkAlive = 1;

				// With nback set, the queue ending only goes back a state and does not advance the
				// event chain.
				if(gameCanvas.nback == 0) {
					if(currentEvent != null && currentEvent.eventType == 0) {
						GAMEEVENT tempEvent = currentEvent;
						gameCanvas.setEventEnd(currentEvent);
						// needR is set when a fight-over event was created, so its link and the
						// current event are dropped once it ends.
						if(needR != 0) {
							tempEvent.son = null;
							currentEvent = null;
							needR = 0;
						}
						gameCanvas.updateNextEventVec();
					} else if(currentEvent != null && needGoEvent == 1) {
						needGoEvent = 0;
						if(shopScreen.itemSpecArray == null) {
							gameCanvas.setEventEnd(currentEvent);
							gameCanvas.updateNextEventVec();
						}
					} else {
						if(robotol_init.goBack() == 0) {
							gotoGcNormalState();
						}
						if(isInputLMName == 1) { //创建联盟界面完毕之后
							isInputLMName = 0;
							LianMengModule.gotoAddNewLianMeng(null);
						}
					}
				} else {
					robotol_init.goBack();
				}

				maxAutoHintFrame = 0;
				isHintBigFrame = 0;
				if(isFighting == 1 && isUpdateItemUseHint == 0) {
					gameAttack.isCanDoNext = 1;
				}
				isUpdateItemUseHint = 0;
				hintBackState = -1;
				gameAttack.isCanDoNext = 1;

				// Fight-over handling runs only after the hint state is reset, because
				// doNpcFightOver may start a new event at once.
				if((fightOverGoEvent != 0)&& (attackOverEventID == -1)) {
					doNpcFightOver();
				} else if(fightOverGoEvent != 0 && attackOverEventID != -1) {
					if(robotol_init.goBack() == 0) {
						gotoGcNormalState();
					}
				}
			}
		} else {
		    // in game hint
			currentAutoHintFrame++;
			// A timed hint disappears after maxAutoHintFrame updates; with 0 it is cleared on the
			// first update.
			if(currentAutoHintFrame >= maxAutoHintFrame) {
				hintStr = null;
				currentAutoHintFrame = 0;
			}
		}
	}

	static byte isAllFullLife()	{
		int size = T_Vector.vec_getSize(allMonsterVec);

		for(int i = 0; i < size; i++) {
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
			// Slot 3 must reach slot 2 for attribute 100. An empty monster list counts as all
			// full.
			if(m.isAlive == 0 || MONSTER.getMonsterAtt(m, 100, 3) < MONSTER.getMonsterAtt(m, 100, 2)) { //必须所有怪物存活且血满
				return 0;
			}
		}

		return 1;
	}

	static void allAlive() {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for(int i = 0; i < size; i++) {
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
			m.isAlive = 1;
			// Slot 3 of attributes 100 and 101 is set to the value in slot 2.
			MONSTER.setMonsterAtt(m, 100, 3, MONSTER.getMonsterAtt(m, 100, 2));	//血全部满
			MONSTER.setMonsterAtt(m, 101, 3, MONSTER.getMonsterAtt(m, 101, 2));	//精神全部满
		}
	}

	static void drawManualHintBottom()	{
		if(isLJL == 1) {
			String str = "领取奖励!";

			int w = Tool.myTextWidthHeight(str, 0, 0);
			int h = Game.S_font_h;
			int allWidth = w + 10;
			int allHeight = h + 6;
			// The button is centred horizontally 10 pixels above the bottom, with 10 pixels of
			// horizontal and 6 of vertical padding, and key point 4 covers the same rectangle.
			Tool.drawTextButtonXY(str, 255, 255, 255,(Tool.getScreenWidth()-allWidth)/2, Tool.getScreenHeight()-allHeight-10, 1);
			robotol_init.setKeyPoint(4, (Tool.getScreenWidth()-allWidth)/2, Tool.getScreenHeight()-allHeight-10, allWidth, allHeight);
		} else {
			Tool.drawTextButton("确定", 200, 0, 0, 5, 5);
			Tool.drawTextButton("取消", 200, 0, 0, 6, 6);
		}
	}

	static void drawHint()	{
		int box_w, box_h, box_x, box_y;

		if(gameCanvas.hintStr != null)	{
			Game.gg.setFont(Game.smallFont);
			box_w = 250;
			if(hintStrArray == null) {
				// 220 is box_w minus 30. The text is wrapped once per hint string and the
				// selection is reset with it.
				hintStrArray = Tool.breakLongString(hintStr,
						220,/*box_w - 10 - 20*/
						GameFont.getHeight(),null,null,null);
				hintSel = 0;
			}

			int size = gameCanvas.hintStrArray.length;

			// The height grows with the line count plus 70 for the title bar and margins.
			box_h = robotol_init.tby_font_h * size + 70;
			box_x = (Tool.getScreenWidth() - box_w) / 2;
			box_y = (Tool.getScreenHeight() - box_h) / 2;

			Tool.MyDrawRect2(box_x + 7, box_y + 7,
					box_w-14, box_h-14,
					0x343E42);
			Tool.myDrawLine(box_x+12, box_y+42, box_x+box_w-13, box_y+42, 0x5E757E);

			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 12, 0, true);

			if(imgNPCboxIcon == null) {
				imgNPCboxIcon = Tool.createImage(imgNPCboxIcon, "selectIcon.png");
			}

			Tool.tby_drawpicFlip(imgNPCboxIcon, box_x + box_w - 15 - 32, box_y + 10,
			32, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
			// Key point 4 covers the icon so it can be tapped.
			robotol_init.setKeyPoint(4, box_x + box_w - 15 - 32, box_y + 10, 32, 30);

			for(int i = 0; i < size; i++)	{
				Tool.drawChatInfomation(gameCanvas.hintStrArray[i], box_x+15,
				robotol_init.tby_font_h*i+(box_y + 45),
				Tool.getScreenWidth(),
				Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
			}
			Game.gg.setFont(Game.font);
		}
	}

	static void drawAutoHint()	{
		int size;
		int col;

		int box_w = Tool.getScreenWidth() / 3;

		if(hintStrInGameArray == null) {
			if(hintInGameStr == null) {
				return;
			}
			hintStrInGameArray = Tool.breakLongString(gameCanvas.hintInGameStr,
							box_w - 4,
							GameFont.getHeight(), null, null, null);
		}

		size = hintStrInGameArray.length;

		// A single short line shrinks the box to the text width plus 20.
		if(size == 1 && Tool.getStringLenWithoutCol(gameCanvas.hintStrInGameArray[0]) < (box_w - 20))
			box_w = GameFont.stringWidth(hintStrInGameArray[0])+20;

		int box_h = robotol_init.tby_font_h * size+3+10;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int off_h = autoFrame;
		// Negative autoFrame values are clamped so the box never rises above a third of the screen
		// height.
		if(off_h < 0)
			off_h = 0;
		int box_y = Tool.getScreenHeight() / 3+off_h;
		col = 0x78282D34;

		Tool.fillRect(Tool.g1,box_x + 3, box_y + 3,
		box_w - 6, box_h - 5,
		col);
		Tool.drawRoundRect(0x171717, box_x, box_y, box_w, box_h);
		Tool.drawRoundRect(0x9AB4D0, box_x+1, box_y+1, box_w-2, box_h-2);
		Tool.drawRoundRect(0x3E4C5F, box_x+2, box_y+2, box_w-4, box_h-4);
		for(int i = 0; i < size; i++) {
			Tool.drawChatInfomation(gameCanvas.hintStrInGameArray[i],
			box_x+5, box_y+5+robotol_init.tby_font_h*i,
			Tool.getScreenWidth(),
			Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

		}
	}

	static void drawManualHint() {
		if(gameCanvas.hintStr != null) {
			Tool.drawMenuHint(gameCanvas.hintStr);
			drawManualHintBottom();
		}
	}

	static void drawConfirmlHint()	{
		if(gameCanvas.hintStr != null) {
			Tool.drawHint(gameCanvas.hintStr);
		}
	}

	static void drawMoneyNLKScore(int x, int y, int showMoney, int showNLK, int scoreKind) {
		String ttt;
		int allWidth = 0;
		int nextX, sx, sy;
		sx = x;
		sy = y;

		// Each shown field reserves 95 pixels. The score field reserves only 50 when money and
		// energy are both shown, so money plus score gives 190 and all three give 240.
		if(showMoney == 1) {allWidth += 95;}
		if(showNLK == 1) {allWidth += 95;}
		if(scoreKind > 0) {
			if(showMoney == 1 && showNLK == 1) {
				allWidth += 50;
			} else {
				allWidth += 95;
			}
		}

		// The measured width is unused; the box height is taken from Game.S_font_h after this
		// call.
		Tool.myTextWidthHeight("我的", 0, 0);
		int h = Game.S_font_h;
		int allHeight = h + temp_size;
		Tool.drawTopRect(sx, sy, allWidth, allHeight);

		sx += 10;
		sy += 7;
		if(showMoney == 1) {
			ttt = strDo.intToStr((int)money);
			nextX = sx + (drawText1AndText2("金币", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
			sx = nextX;
		}
		if(showNLK == 1) {
			ttt = strDo.intToStr(nengliangKuai);
			nextX = sx + (drawText1AndText2("能量块", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
			sx = nextX;
		}

		if(scoreKind > 0) {
			if(scoreKind == 1) {
				ttt = strDo.intToStr(leitaiScore);
				nextX = sx + (drawText1AndText2("点券", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
				sx = nextX;
			} else {
				// Scores other than 1 show skill points: the monster's in state 279 when
				// monsterTecImg is loaded, otherwise the main character's.
				if(robotol_init.currentState == 279 && monsterTecImg != null) {
					MONSTER tecMonster = gameAttack.getMonsterFromIndexVec(allMonsterVec, tecMonsterIndex);
					ttt = strDo.intToStr(tecMonster.tecPoint);
					nextX = sx + (drawText1AndText2("机甲技能点", ttt, 0xD8FFC0, 0, sx, sy)+5);
				} else {
					ttt = strDo.intToStr(mainManTecPoint);
					nextX = sx + (drawText1AndText2("技能点", ttt, 0xD8FFC0, 0, sx, sy)+5);
				}
				sx = nextX;
			}
		}
	}

	static int drawNumber(long number, int x, int y) {
		return gameCanvas.drawNumber2(number, 10, x, y, null, 0, 0);
	}

	static int drawNumber2(long number, int size, int x, int y, Image img, int oneWidth, int oneHeight) {
		String str_temp;
		long temp;
		int t;
		int oneW;
		int width = 0;
		int length = 0;

		// A minus sign takes 8 pixels, shifts the digits right and is included in the returned
		// width.
		if(number < 0) {
			Tool.cutImage(imgNumber, x, y, 6, 9, 12);
			width += 8;
			x += 8;
		}

		temp = Tool.ABS((int)number);
		// Zero still counts as one digit, so "0" is drawn rather than nothing.
		if(temp == 0) {
			length++;
		}

		while(temp > 0) {
			length++;
			temp /= 10;
		}

		temp = Tool.ABS((int)number);
		// Digits are drawn right to left, so x first jumps to the last digit's slot. For 305:
		// length 3, the 5 goes at x+16, the 0 at x+8 and the 3 at x; the returned width is 24.
		x += (length - 1) * 8;
		for(int i = 0; i < length; i++) {
			t = (int)(temp % 10);
			temp /= 10;
			if(img == null) {
				oneW = 8;
				str_temp = strDo.intToStr(t);
				Tool.myDrawText(str_temp, x, y, 229, 231, 50, 0, 0);
			} else {
				oneW = oneWidth;
				Tool.cutImage(img, x, y, oneWidth, oneHeight, t);
			}

			width += oneW;
			x -= oneW;
		}
		return width;
	}

	static int drawNumber3(long number, int size, int x, int y, Image img, int oneWidth, int oneHeight) {
		String str_temp;
		long temp;
		int t;
		int oneW;
		int width = 0;
		int length = 0;

		if(number < 0) {
			Tool.cutImage(imgNumber, x, y, 6, 9, 12);
			width += 8;
			x += 8;
		}

		temp = Tool.ABS((int)number);
		if(temp == 0) {
			length++;
		}

		while(temp > 0) {
			length++;
			temp /= 10;
		}

		temp = Tool.ABS((int)number);
		x += (length - 1) * 8;
		for(int i = 0; i < length; i++) {
			t = (int)(temp % 10);
			temp /= 10;
			if(img == null) {
				oneW = 8;
				str_temp = strDo.intToStr(t);
				Tool.myDrawText(str_temp, x, y, 229, 231, 50, 0, 0);
			} else {
				// Each size value selects a run of ten digit frames; size 2 with digit 7 uses
				// frame 27.
				int t1 = t + size*10;
				oneW = oneWidth;
				Tool.cutImage(img, x, y, oneWidth, oneHeight, t1);
			}

			width += oneW;
			x -= oneW;
		}
		return width;
	}

	static void gotoAutoFocusMove(int _endX, int _endY, GAMEEVENT e) {
		if(e == null) {
			// Without an event the current state is saved so goBack can return to it once the
			// target is reached.
			robotol_init.saveOldState();
			focusMoveSpeed = moveSpeed;
		} else {
			currentEvent = e;
			focusMoveSpeed = ((FOCUSMOVEEVENT)e.son).speed;
			// A speed of 0 in the event falls back to moveSpeed.
			if(focusMoveSpeed == 0) {
				focusMoveSpeed = moveSpeed;
			}
		}
		// A main-target event ignores the given coordinates and centres on the main character.
		if(e != null && ((FOCUSMOVEEVENT)e.son).isMainTarget != 0) {
			endX = mainMan.currentX;
			endY = mainMan.currentY;
		} else {
			endX = _endX;
			endY = _endY;
		}

		robotol_init.currentState = 26;
	}

	static void updateFocusAutoMove(int speed) {
		if(map.lxsmap.currentX == endX && map.lxsmap.currentY == endY) {
			if(currentEvent != null) {
				setEventEnd(currentEvent);
				robotol_init.currentState = 25;
				updateNextEventVec();
			} else {
				if(autoMoveState == 2) {
					autoMoveState = 3;
					// Path entries are tile indices, multiplied by 16 to get pixels; tile (4,7)
					// becomes (64,112).
					mainMan.currentX = movePath[1][0] * 16;
					mainMan.currentY = movePath[1][1] * 16;
					NPC.setAppear(mainMan, null);
					mainMan.isCanSee = 1;
				}
				robotol_init.goBack();
			}
		} else {
			// When less than one step remains on an axis, move exactly the remainder first. The
			// full-speed step below then sees the axis equal and does not overshoot. With 5 left
			// and speed 8 it moves 5, then stops.
			if(Tool.ABS(endX - map.lxsmap.currentX) < speed && endX-map.lxsmap.currentX != 0) {
				if(map.lxsmap.currentX < endX) {
					map.move(3, Tool.ABS(endX - map.lxsmap.currentX));
				} else {
					map.move(2, Tool.ABS(endX - map.lxsmap.currentX));	
				}
			}

			if(Tool.ABS(endY - map.lxsmap.currentY) < speed && endY - map.lxsmap.currentY != 0) {
				if(map.lxsmap.currentY < endY) {
					map.move(1, Tool.ABS(endY - map.lxsmap.currentY));
				} else {
					map.move(0, Tool.ABS(endY - map.lxsmap.currentY));
				}
			}

			if(map.lxsmap.currentX < endX) {
				map.move(3, speed);
			} else if(map.lxsmap.currentX > endX) {
				map.move(2, speed);			
			}

			if(map.lxsmap.currentY < endY) {
				map.move(1, speed);
			} else if(map.lxsmap.currentY > endY) {
				map.move(0, speed);			
			}
		}

	}

	static void gotoFlashScreen(GAMEEVENT e) {
		if(e == null) {
			robotol_init.saveOldState();
		} else {
			currentEvent = e;
		}
		// The flash lasts 15 frames.
		flashFrame = 15;
		robotol_init.currentState = 27;
	}

	static boolean isDrawStudyArea() {
		boolean ck;

		if(robotol_init.currentState == 69) {
			ck = false;
		} else if(isStudy) {
			// The study area is drawn only while study mode is on and every queued point has been
			// replayed.
			if(studyPointVec != null && studyPointVec.size() > 0) {
				ck = false;
			} else {
				ck = true;
			}
		} else {
			ck = false;
		}

		return ck;
	}

	static void doStudyPoint(int x, int y) {
		// Negative points and the -99 "no point" marker are ignored.
		if(x < 0 || y < 0 || x == -99 || y == -99) {
			return;
		}

		robotol_init.cleanPoint();
		boolean isStudy = gameCanvas.isStudy;
		gameCanvas.isStudy = false;

		if(gameShowManage.isGameShowState() == true) {
			int newXY[] = frontUi.getNewXYFrom533320Scale(x, y);
			x = newXY[0];
			y = newXY[1];
		}

		// replay the point as a key event while no event is current
		GAMEEVENT oldEvent = currentEvent;
		currentEvent = null;
		robotol_init.UPDATE_KEY_EVENT(15, x, y);
		GameMidlet.game.repaint(null);

		if(robotol_init.currentPointX != -99) {
			robotol_init.gameUpdate(0);
		}
		GameMidlet.game.repaint(null);

		robotol_init.cleanPoint();
		currentEvent = oldEvent;

		if(!gameCanvas.isStudy) {
			gameCanvas.isStudy = true;
			// updateStudyPointVec removes a point only after this call, so a size of at most 1
			// means this was the last point; with no study hint left, the study event is finished.
			if(Tool.isStrNull(hintStudyStr) && studyPointVec.size() <= 1) {
				GAMEEVENT ccc = currentEvent;
				gameCanvas.isStudy = false;

				currentEvent = null;
				gameCanvas.goBackAll(20);
				gameCanvas.setEventEnd(ccc);
				currentEvent = null;
				gameCanvas.updateNextEventVec();
			}
		}
	}

	static boolean updateStudyPointVec() {
		boolean z = true;

		if(robotol_init.currentState == 69) {
			return z;
		}

		// At most one queued point is replayed per call; returns false only when one was consumed.
		if(isStudy && studyPointVec != null)  {
			int size = studyPointVec.size();
			if(size > 0) {
				int pointArray[] = (int[])studyPointVec.elementAt(0);
				doStudyPoint(pointArray[0], pointArray[1]);
				studyPointVec.removeElementAt(0);
				z = false;
			}
		}
		return z;
	}

	static void doSET_MENU_CLOSE_EVENT(GAMEEVENT e) {
		isExtend = false;  //关闭菜单
		fight_x = 472;
		setEventEnd(e);
		updateNextEventVec();
	}

	static void doDO_STUDY_EVENT(GAMEEVENT e)
	{
		DELEVENT del=(DELEVENT)e.son;
		if(del.needNewPress==1)
		{
			goBackAll(20);
		}

		if(del.firstAreaArray!=null)
		{
			// A (-1,-1) first point is a placeholder meaning "centre of the previous study area".
			// It must be replaced before areaArray is overwritten below. For example,
			// {10,20,100,40} gives (60,40).
			if(del.firstAreaArray[0][0]==-1&&del.firstAreaArray[0][1]==-1)
			{
				del.firstAreaArray[0][0]=areaArray[0]+areaArray[2]/2;
				del.firstAreaArray[0][1]=areaArray[1]+areaArray[3]/2;
			}
		}
		
		hintStudyStr=del.hintStr;
		areaArray=del.areaArray;
		
		if(del.firstAreaArray!=null)
		{
			int size=del.firstAreaArray.length;
			// studyPointVec is rebuilt only when first points exist. Otherwise the previous vector
			// is left as it was.
			studyPointVec=new Vector();
			for(int i=0;i<size;i++)
			{
				
				studyPointVec.addElement(del.firstAreaArray[i]);
			}
		}
		isLianXuStudy=1;
		currentEvent=e;
		isStudy=true;
		return;
	}
    
	static void updateAutoHintInGame()
	{

		// The hint queue advances in two stages. With no current hint, the head of the queue
		// becomes the current hint. With a current hint, autoFrame counts down until the hint is
		// dropped.
		if(hintInGameStr!=null||hintStrInGameVec!=null)
		{
			if(hintInGameStr==null)
			{
				if(T_Vector.vec_getSize(hintStrInGameVec)>0)
				{
					hintInGameStr=(String)T_Vector.vec_elementAt(hintStrInGameVec,0);
					hintStrInGameFrame=500;
					isAutoHintInGame=1;
					autoFrame=100;
					T_Vector.vec_removeElementAt(hintStrInGameVec,0);
					
				}
				else
				{
					// Once the queue is empty and no hint is showing, the queue vector itself is
					// released to null.
					hintInGameStr=null;
					hintStrInGameVec=null;
					hintInGameStr=null; 
					hintStrInGameArray=null;
					isAutoHintInGame=0;
					hintStrInGameFrame=500;
				}
			}
			else
			{
				if(hintStrInGameVec!=null)
				{
					// autoFrame falls by 8 per call, and only while the queue vector exists.
					// Starting from 100, it passes -100 on the 26th call.
					int II=T_Vector.vec_getSize(hintStrInGameVec);
					{
						
							autoFrame-=8;
							if(autoFrame<-100)
							{
								hintInGameStr=null;
								hintStrInGameArray=null;
								isAutoHintInGame=0;
								hintStrInGameFrame=500;
								isAutoHintInGame=0;
							}
					}
				}
			}
		}
	}
	/**
	 * Null or empty hints are ignored. Any other hint clears the hint currently showing, so the
	 * next update shows the queue head, which may be an older queued hint.
	 */
	static void addAutoHintInGame(String _hintStr)
	{
		if(_hintStr==null||Tool.mrc_strcmp(_hintStr,"")==0)
		{
			return;
		}
		String s=strDo.StrAddStr(_hintStr,"");
		hintInGameStr=null;
		hintInGameStr=null; 
		hintStrInGameArray=null;
		isAutoHintInGame=0;
		hintStrInGameFrame=500;
		if(hintStrInGameVec==null)
		{
			hintStrInGameVec=T_Vector.vec_create();
			T_Vector.vec_addElement(hintStrInGameVec,s);
		}
		else
		{
			T_Vector.vec_addElement(hintStrInGameVec,s);
		}
		isAutoHintInGame=1;
		autoFrame=100;
		return;
	}

	static void doEventVec(T_Vector vec)
	{
		// A null vector returns before any state is reset.
		if(vec==null)
		{
			return;
		}
		isBigEvent=0;
		gameVecIndex=0;
		Tool.releaseVectorNoNULL(bigEventHintStr);
		// nowDowVecNeedRelease is a one-shot flag. A value of 0 keeps nowDowVec's contents for
		// this call only, then the flag goes back to 1.
		if(nowDowVecNeedRelease==1)
		{
			if(nowDowVec!=null)
			{
				T_Vector.vec_removeAllElements(nowDowVec);
			}
		}
		else
		{
			nowDowVecNeedRelease=1;
		}
    	int size=T_Vector.vec_getSize(vec);
    	// more than one event: remember them all as one big event
    	if(size>1)
    	{
    		int i=0;
    		while(i<size)
			{
				GAMEEVENT e=(GAMEEVENT)T_Vector.vec_elementAt(vec,i);
				isEvent=1;
				T_Vector.vec_addElement(nowDowVec,e);
				i++;
			}
    		isBigEvent=1;
    	}

		int i=0;
		GAMEEVENT e=null;
		while(i<size)
		{
			// When the state is 1, the remaining events are not run, and isSkip is not reset.
			if(robotol_init.currentState==1)
			{
				return;
			}
			e=(GAMEEVENT)T_Vector.vec_elementAt(vec,i);
			e.isAlive=1;
			gameVecIndex=i;
			doEvent(e);
			i++;
		}
		if(isSkip==1)
		{
			isSkip=0;
		}
	}
	static void setDirectionToMain(BASEOBJ npc)
	{
		if(npc!=null&&npc!=mainMan)
		{
			int dir=getNeedDirection(mainMan, npc);
			NPC.setDirection(npc, dir);
			NPC.setStand(npc);
		}
	}

	static void doManTurnEvent(GAMEEVENT e)
	{
		BASEOBJ npc=((DELEVENT)e.son).man;
		int dir=((DELEVENT)e.son).eventID;
		NPC.setDirection(npc, dir);
		NPC.setStand(npc);
		setEventEnd(e);
		updateNextEventVec(); 
	}
	static void doStageChangeEvent(STAGECHANGEEVENT e)
	{
		int mapID=e.StageSel;
		int dir=e.direction;
		int x=e.x;
		int y=e.y;
		genData.nextSMapID=mapID;
		genData.nextSDir=dir;
		
		// Coordinates pass through map.acculateX/Y both for genData and for initScene, so the two
		// always agree.
		genData.nextSX=map.acculateX(x);
		genData.nextSY=map.acculateY(y);
		isCanKeyPressed=0;
		initScene(mapID, map.acculateX(x), map.acculateY(y), dir);
	}
	
	static void doStageChangeEvent2(int mapID,int x,int y,int dir)
	{
		initScene(mapID, map.acculateX(x), map.acculateY(y), dir);
	}
	/**
	 * This is the request half. currentEvent stays set until doRecoverRollEvent2 applies the reply
	 * and clears it.
	 */
	static void doRecoverRollEvent(GAMEEVENT e)
	{
		currentEvent=e;
		netDeal.sendReoverRoleEvent(((DELEVENT)e.son).delIDArray);
	}

	static void doRecoverRollEvent2(GAMEEVENT e)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		int i=0;
		currentEvent=null;
		while(i<count)
		{
			int id=delArray[i];
			int key=-1;
			
			// allDelRoll holds ids as strings. Only the first matching entry is removed.
			int size=T_Vector.vec_getSize(allDelRoll);
			int ii=0;
			while(ii<size)
			{
				String tempStr=(String)T_Vector.vec_elementAt(allDelRoll,ii);
				if(strDo.strToInt(tempStr)==id)
				{
					key=ii;
					break;
				}
				ii++;
			}
			if(key!=-1)
			{
				T_Vector.vec_removeElementAt(allDelRoll,key);
			}
			
			ii=0;
			while(ii<Tool.getArrayCount(npcArray, 0))
			{
				if(npcArray[ii].objID==id)
				{
					npcArray[ii].isDel=0;
					break;
				}
				ii++;
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec(); 
	}

	/**
	 * This is the request half. doDelRollEvent2 applies the result and ends the event.
	 */
	static void doDelRollEvent(GAMEEVENT e)
	{
		currentEvent=e;
		netDeal.sendDelRoleEvent(((DELEVENT)e.son).delIDArray);
	}
	static void doDelRollEvent2(GAMEEVENT e)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		
		int i=0;
		currentEvent=null;
		while(i<count)
		{
			int id=delArray[i];
			boolean ck=false;
			
			int size=T_Vector.vec_getSize(allDelRoll);
			int ii=0;
			while(ii<size)
			{
				String tempStr=(String)T_Vector.vec_elementAt(allDelRoll,ii);
				int t=strDo.strToInt(tempStr);
				if(id==t)
				{
					ck=true;
					break;
				}
				ii++;
			}
			// An id is added only when absent, so allDelRoll never gets duplicates from here.
			if(ck==false)
			{
				T_Vector.vec_addElement(allDelRoll,strDo.intToStr(id));
			}
			
			ii=0;
			while(ii<Tool.getArrayCount(npcArray, 0))
			{
				// Only the first NPC with this objID is flagged.
				if(npcArray[ii].objID==id)
				{
					npcArray[ii].isDel=1;
					break;
				}
				ii++;
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec(); 
	}
	static void doDelEventEvent2(GAMEEVENT e,byte isCe)
	{
		int[] delArray=((DELEVENT)e.son).delIDArray;
		int count=Tool.getArrayCount(delArray, 0);
		int i=0;
		// isCe selects which current-event slot this reply clears: currentEvent when 1,
		// currentEvent2 otherwise.
		if(isCe==1)
		{
			currentEvent=null;
		}
		else
		{
			currentEvent2=null;
		}
		
		int t=-1;
		while(i<count)
		{
			int id=delArray[i];
			String temp=strDo.intToStr(id);
			
			// deleted event ids are kept as "*id&" in allDelEventStr
			temp=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("*",temp),"&"); 
			if(allDelEventStr!=null)
			{t=strDo.indexOf(allDelEventStr,temp,0);}
			
			if(t==-1)
			{
				//need add
				String temp1=allDelEventStr;
				allDelEventStr=strDo.StrAddStr(allDelEventStr,temp);
			}
			i++;
		}
		setEventEnd(e);
		updateNextEventVec();
	}
	
	static byte getTaskIsZhu(TASK task)
	{
		return task.isZhu;
	}
	static String getTaskName(TASK task)
	{
		return task.taskName;
	}
	
	static void doGetItemEvent2(DELEVENT e,String str)
	{
		String temp1=null;
		// Type 96 events get the selection-reward suffix on the hint.
		if(e.father.eventType==96)
		{
			int eventID=e.eventID;
			temp1=strDo.StrAddStr(str, "(选择奖励)");
		}
		else
		{
			int eventID=e.eventID;
			temp1=strDo.StrAddStr(str, "");
		}
		currentEvent=null;
		setEventEnd(e.father);
		needR=1;
		// Inside a big event the hint is queued and the chain continues. Otherwise a speak event
		// is shown and the chain is not advanced here.
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}

	static void doTaskHintEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		isHaveNewTask=2;
		newTaskID=taskID;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	static void doGetTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		int allID=e.x;
		int allIndex=-1;
		int needID=-1;
		currentEvent=e.father;
		// With allID of -1, a local TASK is added before the server request. Otherwise only the
		// existing task's index is sent.
		if(allID!=-1)
		{
			allIndex=getTask(allID).index;
		}
		else
		{
			TASK t=new TASK();
			t.taskID=taskID;
			t.isFinish=0;
			t.isAllFinish=0;
			addTask(t);
		}
		netDeal.sendAddTaskEventOl(taskID, allIndex,allID, needID);
	}
	static void addTask(TASK t)
	{
		// New tasks go to the front, so taskVec lists the newest first. Tasks the script already
		// knows are skipped.
		if(script.isHaveThisTask(t.taskID)==0)
		{
			T_Vector.vec_insertElementAt(taskVec,t,0);
		}
	}
	static void releaseTaskVec(T_Vector vec)
	{
		int size=T_Vector.vec_getSize(vec);
		int i=0;
		while(i<size)
		{
			TASK task=(TASK)T_Vector.vec_elementAt(vec,i);
			i++;
		}
		T_Vector.vec_removeAllElements(vec);
	}
	static void doGetTaskEvent2(DELEVENT e,int taskIndex,String taskName,int[][] arrardArray,int isZhu,int taskSw,String name,byte isHaveSelArray,byte max,byte ccc)
	{
			int taskID=e.eventID;
			TASK t=getTask(taskID);
			currentEvent=null;
			setEventEnd(e.father);
			updateNextEventVec();
	}
	static void doManPosEvent(DELEVENT e)
	{
		int dir=e.eventID;
		int x=e.x;
		int y=e.y;
		BASEOBJ obj=e.man;
		NPC.setDirection(obj, dir);
		NPC.setStand(obj);
		obj.currentX=x;
		obj.currentY=y;
		// A negative x also sets resettime on the object.
		if(x<0)
		{
			obj.resettime=1;
		}
		setEventEnd(e.father);
		updateNextEventVec();
		
	}
	
	static void delItem(T_Vector vec,int itemID)
	{
		if(vec!=null)
		{
			int index=-1;
			int size=T_Vector.vec_getSize(vec);
			int i=0;
			while(i<size)
			{
				ITEM it=(ITEM)T_Vector.vec_elementAt(vec,i);
				if(it.itemID==itemID)
				{
					index=i;
					break;
				}
				i++;
			}
			if(index!=-1)
			{
				T_Vector.vec_removeElementAt(vec,index);
			}
			
		}
	}

	static void doAlllMonsterAlive()
	{
		goBackAll(20);
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(264, 0);
	}
	static void doDelCountItemEvent2(DELEVENT e,int[]itemIndexArray,int delCount)
	{
		int itemid=e.eventID;
		String temp2=strDo.intToStr(delCount);
		currentEvent=null;
		setEventEnd(e.father);
		// The hint reads "失去 " followed by the item name, "X" and the count.
		String temp1=strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("失去 ",ITEM.getItemName(null, itemid)),"X"),temp2);
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}
	
	static void doDelCountItemEvent(DELEVENT e)
	{
		int itemid=e.eventID;
		int count=e.x;
		currentEvent=e.father;
		netDeal.sendDelItemOneAll(itemid,count);
	}
	static void setTaskAllFinish(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				t.isFinish=1;
				t.isAllFinish=1;
				break;
			}
			i++;
		}
	}
	static void doAllFinishTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		
		// finishState is set to 3 even when the task is not found.
		finishState=3;
		if(t!=null)
		{
			currentEvent=e.father;
			// When is equals 1, the task completes locally without a server update.
			if(e.is==1)
			{
				doAllFinishTaskEvent2(e);
			}
			else
			{
			int index=t.index;
			netDeal.sendUpdateTaskEventOl(taskID, index, 3);
			}
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}

	static void doAllFinishTaskEvent2(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		currentEvent=null;
		setTaskAllFinish(taskID);
		setEventEnd(e.father);
		String temp1=null;
		// The task name is read before delTask at the end removes the task from taskVec.
		String str=getTaskName(t);
		temp1=strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("完成任务",str),""),"");
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp1);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp1;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
		delTask(taskID);
	}

	/**
	 * Each allVec entry is a vector whose element 0 is the event id as a string. NPCs are searched
	 * before event areas, and the first match wins.
	 */
	T_Vector getEvent(int eventID)
	{
		int i=0;

		if(npcArray!=null&&Tool.getArrayCount(npcArray, 0)>0)
		{
			int count=Tool.getArrayCount(npcArray, 0);
			while(i<count)
			{
				BASEOBJ npc=npcArray[i];
				if(npc.allVec!=null)
				{
					int s=T_Vector.vec_getSize(npc.allVec);
					int k=0;
					while(k<s)
					{
						T_Vector v=(T_Vector)T_Vector.vec_elementAt(npc.allVec,k);
						String id=(String)T_Vector.vec_elementAt(v,0);
						if(strDo.strToInt(id)==eventID)
						{
							return v;
						}
						k++;
					}
				}
				i++;
			}
		}
		if(eventAreaVector!=null&&T_Vector.vec_getSize(eventAreaVector)>0)
		{
			int size=T_Vector.vec_getSize(eventAreaVector);
			int i1=0;
			while(i1<size)
			{
				BASEOBJ ea=(BASEOBJ)T_Vector.vec_elementAt(eventAreaVector,i1);
				if(ea.allVec!=null)
				{
					int s=T_Vector.vec_getSize(ea.allVec);
					int k=0;
					while(k<s)
					{
						T_Vector v=(T_Vector)T_Vector.vec_elementAt(ea.allVec,k);
						String id=(String)T_Vector.vec_elementAt(v,0);
						if(strDo.strToInt(id)==eventID)
						{
							return v;
						}
						k++;
					}
				}
				i1++;
			}
		}
		return null;
	}
	
	static void doGoToStateEvent(DELEVENT e)
	{
		int state=e.eventID;
		setEventEnd(e.father);
		// State 2 ends the event chain: currentEventVec is cleared and the game state is set by
		// isAutoMove. Any other state continues the chain.
		if(state==2)
		{
			currentEventVec=null;
			if(isAutoMove==0)
			{
				robotol_init.currentState=20;
			}
			else
			{
				robotol_init.currentState=256;
			}
		}
		else
		{
			updateNextEventVec();
		}
	}
	static void doGotoEvent(DELEVENT e)
	{
		int eid=e.eventID;
		// When needR is set, the event's father link is dropped and needR is consumed.
		if(needR!=0)
		{
			if(e!=null)
			{
				e.father=null;
			}
			needR=0;
		}
		// The script request is made for currentDoBaseObj2, which replaces currentDoBaseObj.
		currentDoBaseObj=currentDoBaseObj2;
		netDeal.sendGetEventScript(currentDoBaseObj, eid);
	}

	static TASK getTask(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				return t;
			}
			i++;
		}
		return null;
	}
	
	static void doFinishTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		if(t!=null)
		{
			currentEvent=e.father;
			finishState=2;
			int index=t.index;
			netDeal.sendUpdateTaskEventOl(taskID, index, 2);
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}
	static void doFinishTaskEvent2(DELEVENT e)
	{
		int taskID=e.eventID;
		TASK t=getTask(taskID);
		
		currentEvent=null;
		
		// The task is only marked finished. It stays in taskVec but leaves checkCanFinishTaskVec.
		t.isFinish=1;
		if(checkCanFinishTaskVec!=null)
		{T_Vector.vec_removeElement(checkCanFinishTaskVec,t);}
		setEventEnd(e.father);
		updateNextEventVec();
	}
	static void delTask(int taskID)
	{
		int size=T_Vector.vec_getSize(taskVec);
		int i=0;
		while(i<size)
		{
			TASK t=(TASK)T_Vector.vec_elementAt(taskVec,i);
			if(t.taskID==taskID)
			{
				// Only the first matching task is removed, from both vectors.
				T_Vector.vec_removeElement(taskVec,t);
				if(checkCanFinishTaskVec!=null)
				{
					T_Vector.vec_removeElement(checkCanFinishTaskVec,t);
				}
				break;
			}
			i++;
		}
	}
	
	static void doDelTaskEvent(DELEVENT e)
	{
		int taskID=e.eventID;
		
		TASK t=getTask(taskID);
		if(t!=null)
		{
			currentEvent=e.father;
			int index= t.index;
			netDeal.sendDelTaskEventOl(index, taskID);
		}
		else
		{
			setEventEnd(e.father);
			updateNextEventVec();
		}
	}

	static void doDelTaskEvent2(DELEVENT e)
	{
	
		int taskID=e.eventID;
		delTask(taskID);
		currentEvent=null;
		setEventEnd(e.father);
		updateNextEventVec();
	}

	static void doLoseMoney2(DELEVENT e,String str)
	{
		int eventID=e.eventID;
		currentEvent=null;
		setEventEnd(e.father);
		String temp=strDo.StrAddStr(str,"");
		if(isBigEvent==1)
		{
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		}
		else
		{
			SPEAKEVENT tempEvent=Tool.mallocSpeakEvent();
			tempEvent.father=createGameEvent(0, tempEvent,4);
			tempEvent.speakStr=temp;
			needR=1;
			gotoAutoHint(tempEvent.speakStr,tempEvent.father);
		}
	}
	/**
	 * Returns null when the vector is null or empty. Otherwise returns all queued hints
	 * concatenated in order.
	 */
	static String getWaitForHintToStr()
	{
		String s=null;
		String str="";
		if(waitForHintVec!=null)
		{
			int size=T_Vector.vec_getSize(waitForHintVec);
			if(size!=0)
			{
				int i=0;
				while(i<size)
				{
					String sss=(String)T_Vector.vec_elementAt(waitForHintVec, i);
					str=strDo.StrAddStrNoMalloc(str, sss);
					i++;
				}
			}
			else
			{
				return s;
			}
		}
		else
		{
			return s;
		}
		return str;
	}

	/**
	 * First half of a server check. The parent event is parked in currentEvent until the reply
	 * calls doIsHaveEnoughSW2.
	 */
	static void doIsHaveEnoughSW(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveEnoughSwEventOl(mid);
	}

	static void doIsHaveEnoughSW2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		currentEvent = null;
		// The answer becomes a new type-17 event that jumps to the yes or no target. The old event
		// is ended before the jump so the chain moves on.
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		// Any nonzero reply counts as yes here. The other reply handlers take only 1 as yes.
		if (ck != 0) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}

		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static int loseItemOneAll(int itemID){
		int type = ITEM.getItemType(itemID);
		T_Vector vec = ITEM.getItemVec(type, itemVectors);
		int size = T_Vector.vec_getSize(vec);
		int count = 0;
		for(int i=0;i<size;i++){
			ITEM it = (ITEM)T_Vector.vec_elementAt(vec, i);
			if(it.itemID == itemID){
				// Plain items count as one each; stacked items add their use count, so the result
				// is the total quantity lost.
				if(it.isVecItem == 0){
					count++;
				}else{
					int useNum = it.useCount;
					count += useNum;
				}
				// Removing shifts later items down, so size and i both step back to examine the
				// item that moved into slot i.
				T_Vector.vec_removeElementAt(vec, i);
				size--;
				i--;
			}
		}

		return count;
	}

	static void doLoseItemOneAll(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendDelItemOneAll(mid, 0);
	}

	static void doLoseItemOneAll2(DELEVENT e) {
		int mid = e.eventID;
		int count = loseItemOneAll(mid);
		String temp = strDo.intToStr(count);

		setEventEnd(e.father);
		currentEvent = null;
		String hintStr = strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("失去 ", ITEM.getItemName(null, mid)), "X"), temp);
		// During a big event the hint is queued and the chain goes on. Otherwise it is shown as an
		// auto hint before continuing.
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, hintStr);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = hintStr;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}
	
	static void doManIsCanSeeEvent(DELEVENT e){
		BASEOBJ o = e.man;
		byte isCanSee;
		if(e.eventID == 1){
			isCanSee = 1;
		}else{
			isCanSee = 0;
		}
		o.isCanSee = isCanSee;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	
	static void doShineEvent(DELEVENT e){
		BASEOBJ o = e.man;
		NPC.setAppear(o, e.father);
		robotol_init.currentState = 30;
	}

	static void doGetExpEvent2(DELEVENT e, String str) {
		String hStr;

		currentEvent = null;
		setEventEnd(e.father);
		// Events of type 96 get the reward-choice suffix added to the hint.
		if (e.father.eventType == 96) {
			hStr = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			hStr = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, hStr);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = hStr;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doGetMoenyEvent2(DELEVENT e, String str) {
		String temp;
		currentEvent = null;
		setEventEnd(e.father);
		if (e.father.eventType == 96) {
			temp = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			int eventID = e.eventID;
			temp = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doGotoItemShopEvent(GAMEEVENT e) {
	}

	static byte isHaveMonster(int mid) {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for (int index = 0; index < size; index++) {
			MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			if (t.monsterID == mid) {
				return 1;
			}
		}
		return 0;
	}

	static void doIsHaveMonster(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (isHaveMonster(mid) == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	// Branches on whether the summed level of all team members reaches eventID
	static void doIsAllLevelFine(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		int currentCount = T_Vector.vec_getSize(allMonsterVec);
		int currentLevel = 0;
		for (int index = 0; index < currentCount; index++) {
			MONSTER tmpM = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			currentLevel += tmpM.level;
		}
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (currentLevel >= mid) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveEnoughMoney(DELEVENT e) {
		currentEvent = e.father;
		netDeal.sendIsHaveEnoughMoney(e.eventID);
	}

	static void doIsHaveEnoughMoney2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (ck == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsPkWinCounts(DELEVENT e) {
		int t = 88;
		currentEvent = e.father;
		// The query code depends on the parent event type: 89 for type 73, otherwise 88.
		if (currentEvent.eventType == 73) {
			t = 89;
		}
		netDeal.sendIsPkWinCounts(t, e.eventID);
	}

	static byte isHaveLevelMonster(int level) {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for (int index = 0; index < size; index++) {
			MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			// True when any one monster reaches the level, not when all of them do.
			if (t.level >= level) {
				return 1;
			}
		}
		return 0;
	}

	static void gotoDaoGuangScreen(GAMEEVENT e) {
		// Without an event the current state is saved to return to. With one, the event carries on
		// afterwards.
		if (e == null) {
			robotol_init.saveOldState();
		} else {
			currentEvent = e;
		}
		daoguangAni = ANI_MAP.loadAni(daoguangAni, "beattack.ani");
		daoguangFrame = 0;
		robotol_init.currentState = 29;
	}

	static void doIsHaveLevelMonsterEvent(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveLevelMonsterEventOl(mid, 44);
	}

	static void doIsHaveLevelMonsterEvent2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (ck == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveFriendEvent(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveLevelMonsterEventOl(mid, 130);
	}

	static void doGEN_EVENT2(DELEVENT e, int i) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (i == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doGEN_EVENT(DELEVENT e) {
		String eventName = e.eventName;
		int count = e.eventID;
		int mID = e.startD;
		// A missing target (-1) ends the event at once and sends no server request.
		if (e.x == -1 || e.y == -1) {
			setEventEnd(e.father);
			updateNextEventVec();
		} else {
			currentEvent = e.father;
			netDeal.sendDO_GEN_EVENT_OL(eventName, count, mID, e.startTime, e.stopTime);
		}
	}

	static void exitViewMonsterAtt() {
		int count = Tool.getArrayCount(monsterIDArray, 0);
		for (int i = 0; i < count; i++) {
			int monsterID = monsterIDArray[i];
			getMonsterAtt(monsterID).myAtt = null;
			getMonsterAtt(monsterID).monsterName = null;
		}
		monsterIDArray = null;
		monsterTecImg = Tool.ReleaseS(monsterTecImg);
		MONSTER.releaseAllMonsterAni();
		monsterState.monsterTecArray = null;
		// Inside an event chain, leaving ends that event and advances. Opened on its own, it
		// returns to the previous state.
		if (currentEvent != null) {
			setEventEnd(currentEvent);
			currentEvent = null;
			updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
	}

	static void keypressedViewMonsterAttList(int keyCode) {
		int count = monsterIDArray.length;

		switch (keyCode) {
		case -2:
		case 32768:
			// The selection wraps, so moving past the last entry goes back to the first.
			mAttSel++;
			if (mAttSel >= count) {
				mAttSel = 0;
			}
			break;
		case -1:
		case 512:
			// Moving up from the first entry wraps to the last.
			mAttSel--;
			if (mAttSel < 0) {
				mAttSel = count - 1;
			}
			break;
		case -7:
		case -6:
		case -5:
		case 4096:
			exitViewMonsterAtt();
			break;
		}
	}

	static void drawViewMonsterAttList() {
		int allWidth;
		int stopCount;
		int topHeight = 0;
		allWidth = Tool.getScreenWidth();
		int showHeight = 30;
		int oneRow = 80;
		int frameHeight = Tool.getScreenHeight() - topHeight - showHeight;
		int onePageCount = frameHeight / oneRow;

		Tool.mrc_clearScreen(0, 0, 0);
		Tool.drawTopRect(0, Tool.getScreenHeight() - showHeight, allWidth, showHeight);

		String temp = strDo.intToStr(getMonsterAtt(monsterIDArray[mAttSel]).manCount);
		String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("有 ", temp),
				" 人拥有此机甲");
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		// Minus binds tighter than the shift, so this is (allWidth - w) / 2, which centres the
		// text.
		Tool.myDrawText(str, allWidth - w >> 1, Tool.getScreenHeight() - showHeight
				+ 8, 255, 255, 255, 0, 0);

		int allCount = Tool.getArrayCount(monsterIDArray, 0);
		int maxSize = allCount;
		// Rounds the selection down to the first row of its page. For example, a 320-pixel screen
		// leaves 290 for rows, giving 3 rows per page; selection 7 starts the page at 6 and stops
		// at 9 or at the end of the list.
		int startCount = mAttSel / onePageCount * onePageCount;
		if (startCount + onePageCount < maxSize) {
			stopCount = startCount + onePageCount;
		} else {
			stopCount = maxSize;
		}

		int sx = 0;
		int sy = topHeight;
		// Keeps the rows clear of the 12-pixel scroll arrow drawn at the right edge.
		allWidth -= 12;
		for (int index = startCount; index < stopCount; index++) {
			boolean sel = (index == mAttSel);
			int monsterID = monsterIDArray[index];
			drawMonsterInfo(monsterID, sx, sy, allWidth, sel ? 1 : 0);
			sy += oneRow;
		}

		Tool.drawButtonArrow(Tool.getScreenWidth() - 12, topHeight,
				frameHeight, allCount, mAttSel);

		Tool.rightButtonOffset = 0;
		Tool.drawButton(0, 1);
	}

	static void gotoShowMonsterListState() {
		mAttSel = 0;
		robotol_init.currentState = 269;
	}

	static int loseMonster(int mid) {
		int id;

		MONSTER m;
		int size = T_Vector.vec_getSize(allMonsterVec);
		// With one monster or none, nothing is removed and the result is 0, so the last team
		// member is never lost.
		if (size <= 1) {
			mid = 0;
		} else {
			if (mid != -1) {
				int i;
				for (i = 0; i < size; i++) {
					MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
					if (t.monsterID == mid) {
						break;
					}
				}
				T_Vector.vec_removeElementAt(allMonsterVec, i);
			} else {
				// With mid == -1 a random member is removed and its ID is returned, so the caller
				// can name it.
				id = Tool.getRandom(size);
				m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, id);
				T_Vector.vec_removeElementAt(allMonsterVec, id);
				mid = m.monsterID;
			}
		}

		return mid;
	}

	static void doLoseMonster2(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = null;
		if (eventLoseMonster != null) {
			removeMonster(allMonsterVec, eventLoseMonster);
			eventLoseMonster = null;
		}
		setEventEnd(e.father);
		String str = strDo.StrAddStr(MONSTER.getMonsterName(mid, null), "离开队伍！");
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, str);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = str;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doAllAliveEvent2(GAMEEVENT e) {
		currentEvent = null;
		setEventEnd(e);
		String temp = strDo.StrAddStr("全体成员恢复到最佳状态", "");
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doAllAliveEvent(GAMEEVENT e) {
		currentEvent = e;
		allAlive();
		// The cast keeps only the low 32 bits of money.
		netDeal.sendAllAliveEventOl((int) money);
	}

	static void releaseGameData() {
	}

	static void doGetMonsterEvent2(DELEVENT e, String str) {
		String temp;
		currentEvent = null;
		setEventEnd(e.father);
		if (e.father.eventType == 96) {
			temp = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			temp = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doIsHaveTeamEvent(DELEVENT e) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		// Only checks that the team vector exists, not how many members it holds.
		if (teamManage.myTeamVec != null) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveEnoughTouxian(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (chenghaoLevel >= mid) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doSELECT_MONSTER_EVENT(DELEVENT e) {
		int taskID = e.startD;
		getTask(taskID);
		currentEvent = e.father;
		gotoSelBackMonster(4);
		// A taskID of -1 clears the chosen monster; another names the kind of monster asked for.
		if (taskID != -1) {
			selBackMonsterID = taskID;
		} else {
			selBackMonsterID = -1;
		}
	}

	static void doGET_SEL_AWARD_EVENT(DELEVENT e) {
		int taskID = e.eventID;
		currentEvent = e.father;
		netDeal.sendAddChenghao2Ol(241, taskID);
	}

	// Type 0 opens the tech list directly; other types first pick a monster
	static void doGOTO_TEC_SHOP_EVENT(DELEVENT e) {
		int type = e.eventID;
		int occID = e.x;
		int percent = e.y;
		if (type == 0) {
			gotoTEC_LIST_STATE(e.father, type, -1, occID, percent);
		} else {
			currentEvent = e.father;
			gotoSelBackMonster(3);
		}
	}

	// Paints the given state once onto the real canvas, then restores the current state
	static void doRepaintStateCanvas(int state) {
		if (Game.trueCn == null || Game.isShowGame == false) {
			return;
		}
		// The paint runs under the borrowed state, and the quick-use item bar is hidden for it.
		// Both are restored afterwards, so the live screen is unchanged.
		isDrawItemFastUseUi = false;
		int oldState = robotol_init.currentState;
		robotol_init.currentState = state;
		Game.gg.setCanvas(Game.trueCn);
		GameMidlet.game.paint(Game.gg);
		robotol_init.currentState = oldState;
		isDrawItemFastUseUi = true;
	}

	static void gotoSelectScreen(String str, String[] selectStr, GAMEEVENT e) {
		if (e != null) {
			currentEvent = e;
		} else {
			// The saved state is kept only when entering from another state, so reopening the
			// select screen does not overwrite the place to return to.
			if (e == null && robotol_init.currentState != 53) {
				robotol_init.saveOldState();
			}
		}
		if (e == null) {
			currentEvent = e;
		}
		if (gameShowManage.isNeedDrawFrontUi() || robotol_init.currentState == 69) {
			Game.currentScaleX = gameShowManage.GShowScaleX;
			Game.currentScaleY = gameShowManage.GShowScaleY;
			doRepaintStateCanvas(20);
		}
		gameShowManage.saveLastCanvas();
		speekHintStr = null;
		hintStrArray = null;
		selectStrArray = null;
		selectHintSel = 0;

		speekHintStr = str;
		selectStrArray = selectStr;
		selected = 0;
		otherUiModule.cleanRK();
		nowImg = null;
		robotol_init.currentState = 53;
	}

	// Reuses an animation that is already loaded for the same path
	static ANI_MAP getSET_ANI_PLAYSameAni(String path) {
		// Returns null when no loaded animation has this path.
		if (aniPlayerBinVec != null) {
			int size = aniPlayerBinVec.size();
			for (int i = 0; i < size; i++) {
				aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
				if (bin.aniPath.equals(path)) {
					return bin.aniPlay;
				}
			}
		}
		return null;
	}

	static void gotoAniPlay(GAMEEVENT e, String aniPath, int actID, int x, int y, boolean isFreeBg) {
		ANI_MAP sameAni;
		if (e != null) {
			currentEvent = e;
		} else {
			// As with the select screen, the return state is saved only once while animations
			// chain in state 32.
			if (robotol_init.currentState != 32) {
				robotol_init.saveOldState();
			}
		}
		aniPlayBin bin = new aniPlayBin();
		// A path that is already loaded shares the same animation object between queued entries
		// instead of loading it again.
		sameAni = getSET_ANI_PLAYSameAni(aniPath);
		if (sameAni == null) {
			bin.aniPlay = ANI_MAP.loadAni(bin.aniPlay, aniPath);
		} else {
			bin.aniPlay = sameAni;
		}

		bin.aniPlayActID = actID;
		bin.aniPlayFrameID = 0;
		bin.aniPath = aniPath;
		bin.isFreeBg = isFreeBg;
		bin.aniPlayX = (short) x;
		bin.aniPlayY = (short) y;
		bin.currentEvent = e;
		aniPlayerBinVec.addElement(bin);

		robotol_init.currentState = 32;
	}

	static void doSetAniPlay(DELEVENT e) {
		int actionID = e.eventID;
		int x = e.x;
		int y = e.y;
		String aniPath = e.aniPath;

		gotoAniPlay(e.father, aniPath, actionID, x, y, e.isFreeBg);
	}

//!------------------------------
static int currentEventID = 0;
static byte isNpcFight = 0; //表示是否因为NPC战斗而战斗

//!event
static int gameVecIndex = 0;

static byte isFighting = 0; //! 用来标识是否在打斗中
static byte isSkip = 0; // 有些事件如果在跳过的时候应该怎么处理的问题
static short currentPlace = 0; //! 记录当前地图
static int sysRollCol = 0; //! 系统消息滚动字条颜色.
static int sysRollCount = 0; //! 系统消息计数.

static void doSelectEvent( SELECTEVENT selectEvent ){
	int pos = strDo.indexOf( selectEvent.hintStr, "taskID=", 0 );
	if( pos == -1 ){
		gotoSelectScreen( selectEvent.hintStr, selectEvent.selectArray, selectEvent.father ); //~挂起弹出方框.
	}
	else //接任务界面.
	{
		// The task ID is read from the hint text after "taskID=". The select event is kept in
		// selTaskEvent while the request is out.
		String temp = Tool.subIndexEndStr( selectEvent.hintStr, "taskID=", "=", "|", 0 );
		int taskID = strDo.strToInt( temp );
		selTaskEvent = selectEvent;
		netDeal.sendGetGoodDetail( taskID, 166, 0 );
	}
}

static void doGoToFightEvent( DELEVENT delEvent  ){
	npcAttackMonsterVec = delEvent.monsterVec; //~NPC战斗.
	// The win and lose follow-up event IDs come from the event's x and y fields.
	winEventID = delEvent.x;
	loseEventID = delEvent.y;
	isNpcFight = 1;
	needAliveHint = delEvent.is;
	// The event is ended before the attack screen opens.
	setEventEnd( delEvent.father );
	attackType = 3;
	gameCanvas.gotoAttackScreen( ); 
}

static void doMapGotoEvent( GAMEEVENT gameEvent ){
	setEventEnd( gameEvent );
	updateNextEventVec( );
	// Clears any held key before the map jump.
	robotol_init.keyReleased( 0 );
	if( gameCanvas.varMapPath != null )
	{
		gameCanvas.varMapPath = null;
	}
	gameCanvas.gotoWorldBigMapGoto( null, currentPlace );
	// Set after the jump, so the goto sees the old scene ID.
	currentScenceID = -1;
}

static void doAddChenghao2Event2( DELEVENT delEvent, String commandName ){
    //给予称号完毕之后如何处理
	String str = "";
	setEventEnd( delEvent.father );
	// Cleared even when the ended event was not the current one.
	currentEvent = null;
	if( delEvent.father.eventType == 96 )
		str = strDo.StrAddStr( commandName, "(选择奖励)" );
	else
		str = strDo.StrAddStr( commandName, "" );

	// During a big event the text is queued for ckBigEventHint and the chain moves on. Otherwise
	// it is shown now as an auto hint.
	if( isBigEvent == 1 )
	{
		T_Vector.vec_addElement( bigEventHintStr, str );

		updateNextEventVec( );
	}
	else //自动隐藏消息.
	{
		SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
		tempEvent.father = createGameEvent( 0, tempEvent, 4 );
		tempEvent.speakStr = str;
		needR = 1;
		gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );

	}
}

static void doAddTouxianLevelupEvent( GAMEEVENT gameEvent  ){
	// Only sends the request; the event stays alive until doAddTouxianLevelupEvent2 ends it.
	netDeal.sendTouxianLevelupOl( );
	currentEvent = gameEvent;
}
static void doAddTouxianLevelupEvent2( GAMEEVENT gameEvent  ){
	setEventEnd( gameEvent );
	currentEvent = null;
	// chenghaoLevel must be a valid index into chenghaoArray.
	String temp = chenghaoArray[chenghaoLevel];
	mainMan.chenghaoID = chenghaoLevel;
	String str = strDo.StrAddStr( strDo.StrAddStrNoMalloc( "恭喜你，头衔升级为 #", temp ), "/" );
	if( gameCanvas.isBigEvent == 1 )
	{
		T_Vector.vec_addElement( bigEventHintStr, str );

		updateNextEventVec( );
	}
	else //自动隐藏消息.
	{
		SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
		tempEvent.father = createGameEvent( 0, tempEvent, 4 );
		tempEvent.speakStr = str;
		needR = 1;
		gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );

	}
}

static void doGOTO_LEITAI_EVENT( GAMEEVENT gameEvent ){
	leitaiModule.gotoSELECT_LEITAI_TYPE_STATE( gameEvent );
}

static void doDO_ENTER_UI_EVENT( DELEVENT ddd ){
	String cmdName = ddd.commandName;
	byte[] paraArray = ddd.paraArray;
	String hintStr = ddd.hintStr;
	byte isKeySel = ddd.isKeySelect;
	enterUiHint = 0;
	doEnterEvent = ddd;
	// Remembers the state to return to; state 69 is stored as 20.
	oState = robotol_init.currentState;
	if( oState == 69 )
		oState = 20;
	gameCanvas.doMainMenu( cmdName );
	// The hint flag is reset above and set if any parameters, key selection or hint text is
	// present.
	if( paraArray != null )
	{
		enterUiHint = 1;
	}
	if( isKeySel == 1 )
	{
		enterUiHint = 1;
	}
	robotol_init.refresh2( );
	//在恰当的位置加入hint提示信息
	if( hintStr != null )
	{
		enterUiHint = 1;
	}
}

static void doGotoSellShopEvent( GAMEEVENT gameEvent ){
	releaseNPC( );
	if( gameEvent != null )
	{
		gameCanvas.currentEvent = gameEvent;
	}
	else if( gameEvent == null && robotol_init.currentState != 37 )
	{
		robotol_init.saveOldState( );
	}
	robotol_init.currentState = 37;
	shopScreen.gotoSellShop( );
}

static void doEvent( GAMEEVENT gameEvent ){
	int type = gameEvent.eventType;
	if( otherUiModule.fightOverStrArray != null ){
		otherUiModule.fightOverStrArray = null;
		otherUiModule.releaseGameOver( );
	}
	//------------------------
	if( fightOverGoEvent != 0 && attackOverEventID != -1 ){
		if( gameCanvas.currentEventID < attackOverEventID )
		{
			setEventEnd( gameEvent );
			updateNextEventVec( ); //断开原来的event进行操作.
		}
		else {
			setEventEnd( gameEvent );
			// Reset to -1 before doNpcFightOver so the next doEvent call cannot take this branch a
			// second time.
			attackOverEventID = -1; //! 防止第二次接替NPC
			doNpcFightOver( ); //关闭攻击窗口.
		}
	}
	//------------------------
	else if( isSkip != 1 )
	{
		DELEVENT delEvent = null;
		switch( type )
		{
			case 0:
				gotoAutoHint( ( (SPEAKEVENT)gameEvent.son ).speakStr, gameEvent );
				break;
			case 3:
				gotoAutoFocusMove( ( (FOCUSMOVEEVENT)gameEvent.son ).stopX, ( (FOCUSMOVEEVENT)gameEvent.son ).stopY, gameEvent );
				break;
			case 4:
				gotoFlashScreen( gameEvent );
				break;
			case 5: //背景更换需要继续.
				doStageChangeEvent( (STAGECHANGEEVENT)gameEvent.son );
				break;
			case 6:
				doManTurnEvent( gameEvent );
				break;
			case 12:
				doGetTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 14:
				doManPosEvent( (DELEVENT)gameEvent.son );
				break;
			case 15:
				doDelCountItemEvent( (DELEVENT)gameEvent.son );
				break;
			case 16:
				doAllFinishTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 17:
				doGotoEvent( (DELEVENT)gameEvent.son );
				break;
			case 18:
				doGoToStateEvent( (DELEVENT)gameEvent.son );
				break;
			case 19:
				doFinishTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 20:
				doDelTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 23:
				gotoDaoGuangScreen( gameEvent );
				break;
			case 30:
				doIsHaveEnoughSW( (DELEVENT)gameEvent.son );
				break;
			case 32:
				doLoseItemOneAll( (DELEVENT)gameEvent.son );
				break;
			case 33:
				doShineEvent( (DELEVENT)gameEvent.son );
				break;
			case 35:
				doSetAniPlay( (DELEVENT)gameEvent.son );
				break;
			//!经验值等级
			case 37:
				doIsAllLevelFine( (DELEVENT)gameEvent.son );
				break;
			case 39:
				doGotoItemShopEvent( gameEvent );
				break;
			case 44:
				doAllAliveEvent( gameEvent );
				break;
			case 45:
				doIsHaveMonster( (DELEVENT)gameEvent.son );
				break;
			case 46:
				doIsHaveEnoughMoney( (DELEVENT)gameEvent.son );
				break;
			case 47:
				doIsHaveLevelMonsterEvent( (DELEVENT)gameEvent.son );
				break;
			case 50:
				doManIsCanSeeEvent( (DELEVENT)gameEvent.son );
				break;
			case 51:
				doSelectEvent( (SELECTEVENT)gameEvent.son );
				break;
			case 52:
				doGoToFightEvent( (DELEVENT)gameEvent.son );
				break;
			case 53:
				doReinitSenceEvent( (DELEVENT)gameEvent.son );
				break;
			case 56:
				doMapGotoEvent( gameEvent );
				break;
			//!删除物品.
			case 60:
				doDelRollEvent( gameEvent );
				break;
			//! 恢复NPC.
			case 61:
				doRecoverRollEvent( gameEvent );
				break;
			case 72:
			case 73:
				doIsPkWinCounts( (DELEVENT)gameEvent.son );
				break;
			case 78:
				doIsHaveFriendEvent( (DELEVENT)gameEvent.son );
				break;
			case 79:
				doIsHaveTeamEvent( (DELEVENT)gameEvent.son );
				break;
			case 83:
				doTaskHintEvent( (DELEVENT)gameEvent.son );
				break;
			case 86:
				doAddTouxianLevelupEvent( gameEvent );
				break;
			case 87:
				doIsHaveEnoughTouxian( (DELEVENT)gameEvent.son );
				break;
			case 90:
				doGOTO_LEITAI_EVENT( gameEvent );
				break;
			case 94:
				doGEN_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 95:
				doGOTO_TEC_SHOP_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 96:
				doGET_SEL_AWARD_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 98:
				doSELECT_MONSTER_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 100:
				// The event is kept as current and the state saved before the request goes out.
				gameCanvas.currentEvent = gameEvent;
				robotol_init.saveOldState( );
				netDeal.sendAddChenghao2Ol( 245, -1 );
				break;
			case 102:
				doDO_ENTER_UI_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 104:
				netDeal.sendAddChenghao2Ol( 269, 0 );
				break;
			case 105:
				netDeal.sendAddChenghao2Ol( 272, 0 );
				break;
			case 110:
				doSET_NPC_DISAPEAR_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 118:
				doGotoSellShopEvent( gameEvent );
				break;
			case 119:
				LianMengModule.gotoAddNewLianMeng( gameEvent );
				break;
			case 154:
				doBAR_OPEN_JUMP_EVENT( gameEvent );
				break;
			case 155:
				doDO_STUDY_EVENT( gameEvent );
				break;
			case 181:
				doSET_MENU_CLOSE_EVENT( gameEvent );
				break;
			case 199:
				doNPC_MOVE_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 200:
				doSHOW_NPC_ACTION_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 201:
				doMAN_WAITING_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 202:
				// Sets the shake flag, then ends the event and moves the chain on right away.
				delEvent = (DELEVENT)gameEvent.son;
				gameCanvas.isWorldShake = delEvent.is;
				gameCanvas.setEventEnd( gameEvent );
				gameCanvas.updateNextEventVec( );
				break;
			case 203:
				doMOVIE_SHOW_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 204:
				doSHOW_BLACKBG_TXT_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 205:
				doSHOW_SPEAK_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 207:
				doFREE_BG_EVENT( (DELEVENT)gameEvent.son );
				break;

			// Every type not listed is cast to DELEVENT, so a son of another class throws
			// ClassCastException here. Only an is of 1 sends the event to the server; any other
			// value leaves it alive and currentEvent unchanged.
			default:
				delEvent = (DELEVENT)gameEvent.son;
				if( delEvent.is == 1 )
				{
					gameCanvas.currentEvent = gameEvent;
					netDeal.sendDO_OL_EVENT_OL( gameCanvas.currentEventID - 1, gameCanvas.gameVecIndex );
				}
				break;
		}
	}
}

static void drawAutoHintInGame( ){
	int swidth = Tool.getScreenWidth( );
	Tool.myTextWidthHeight( "我", 0, 0 );
    int height = Game.S_font_h;
	int arrayLen = 0;
	int writeLen = 0;
	if( hintStrInGameArray == null )
	{
		if( hintInGameStr == null )return;
		hintStrInGameArray = Tool.getStringArray( hintInGameStr, swidth - 30 );
		arrayLen = Tool.getArrayCount( hintStrInGameArray, 0 );
		// A negative frame means the box is still sliding in. For 2 lines of 16 px it starts at
		// -(32 + 10) = -42.
		hintStrInGameFrame = ( arrayLen * height + 10 ) * ( -1 );
	}

	arrayLen = Tool.getArrayCount( hintStrInGameArray, 0 );
	int subY;
	writeLen = arrayLen * height + temp_size;
	LXSMap lxsmap = map.lxsmap;
	int firstMapCurrentY = LXSMap.currentY;
	int allMapHeight = map.getMapHeight( ) / 2;
	// The box goes at the bottom while the map view is in its upper half, and at the top
	// otherwise.
	subY = firstMapCurrentY <= allMapHeight ? Tool.getScreenHeight( ) : 0;

	//下面来绘制文字
	if( hintStrInGameFrame < 0 )
	{
		// The visible strip is writeLen minus |frame|. With writeLen 32 + 12 = 44 and frame -42 it
		// is 2 px tall and grows as the frame nears 0.
		int tttt = writeLen - Tool.ABS( hintStrInGameFrame );
		int dsy = subY != 0 ? subY - tttt : subY;
		Tool.drawTopRect( 0, dsy, Tool.getScreenWidth( ), tttt );
	}
	else if( hintStrInGameFrame == 999 )
	{ //不需要绘制
	}
	else //需要显示
	{
		//下面开始绘制strArray
		Tool.drawTopRect( 0, subY == 0 ? subY : subY - writeLen, Tool.getScreenWidth( ), writeLen );
		int x, y, lineHeight;
		int textheight = height * arrayLen;

		subY = subY == 0 ? subY : subY - writeLen;
		// Centres the text in the box; the margin is temp_size / 2, so 6 px with the default size.
		int starty = ( writeLen - textheight ) >> 1;
		for( int i = 0; i < arrayLen; i++ )
		{
			x = Tool.myTextWidthHeight( hintStrInGameArray[i], 0, 0 );
			x = ( Tool.getScreenWidth( ) - x ) >> 1;
			lineHeight = Game.S_font_h;
			y = subY + 2 + starty + i * lineHeight;
			Tool.drawCustomStr( hintStrInGameArray[i], x, y );
		}
	}
}

static void drawSystemHintInGame( ){
	Image img = img_inforBox;
	if( str_systemHint == null && Tool.mrc_strcmp( str_systemHint, "" ) == 0 )
		return;
	int x;
	int y = 50;
	if( ( robotol_init.currentState == 46 ) || ( gameCanvas.isFighting == 1 ) )
	{
		img = img_attInforBox;
	}
	x = ( Tool.getScreenWidth( ) - img.getWidth( ) ) / 2;
	Tool.tby_drawpic( img, x, y, 0, 0, img.getWidth( ), img.getHeight( ), 0 );
	// Inset 7 px on each side so the scrolling text stays inside the box frame.
	Tool.g1.setClip( x + 7, y, img.getWidth( ) - 14, img.getHeight( ) );
	Tool.drawChatInfomation( str_systemHint, systemHint_sx, y + ( img.getHeight( ) - GameFont.getHeight( ) ) / 2, Tool.getScreenWidth( ), Tool.getScreenHeight( ), null, null, null, systemHint_sx, y + ( img.getHeight( ) - GameFont.getHeight( ) ) / 2, Tool.getScreenWidth( ), Tool.getScreenHeight( ), "e3ffb3" );
	// Restore the full-screen clip, or all later drawing in this frame would be cut to the box.
	Tool.g1.setClip( 0, 0, Tool.getScreenWidth( ), Tool.getScreenHeight( ) );
}

static int systemHint_count = 0;
static int systemHint_sx = 0;
static String str_systemHint = null;

static void updateSystemHintInGame( ){
	if( str_systemHint == null && gameCanvas.XianshiStrVec != null )
	{
		if( gameCanvas.XianshiStrVec != null )
		{
			if( T_Vector.vec_getSize( gameCanvas.XianshiStrVec ) > 0 )
			{
				systemHint_count = T_Vector.vec_getSize( gameCanvas.XianshiStrVec );
				str_systemHint = (String)T_Vector.vec_elementAt( gameCanvas.XianshiStrVec, 0 );
			}
		}
	}

	if( str_systemHint != null || Tool.mrc_strcmp( str_systemHint, "" ) != 0 )
	{
		int x;
		x = ( Tool.getScreenWidth( ) - img_inforBox.getWidth( ) ) / 2;
		// Moves 6 px left per call until the text's right end has scrolled past the box, then
		// takes the next entry.
		if( systemHint_sx > x - ( GameFont.stringWidth( str_systemHint ) - 30 ) )	{
			systemHint_sx -= 6;
		}	else {
			systemHint_count--;
			if( systemHint_count > 0 )
			{
				str_systemHint = (String)T_Vector.vec_elementAt( XianshiStrVec, systemHint_count - 1 );
				// Each new entry starts just right of the box, 5 px past its right edge.
				systemHint_sx = x + 5 + img_inforBox.getWidth( );
			} else {
				str_systemHint = null;
				chatModule.addSysInGame = 0;
			}
		}
	}
}

static int sysRoll_y = 0; //! 系统滚动字条的滚动偏移.
static String str_systemRollHint = null; //! 是当前显示的系统信息.
static String[] systemRollHintArray = null;
static int sysRollHei = 0;
static int systemRollHint_count = 0;
static void drawSystemRollHintInGame( ){
	if( str_systemRollHint == null || Tool.mrc_strcmp( str_systemHint, "" ) == 0 )
		return;
	if( systemRollHintArray == null )
		systemRollHintArray = Tool.breakLongString( str_systemRollHint, Tool.getScreenWidth( ) - 30, GameFont.getHeight( ), null, null, null );

	// Alpha 0x64 goes in the top byte. For example, colour 0xFF0000 becomes 0x64FF0000.
	int col = 0x64 << 24 | sysRollCol;
	Tool.fillRect( Tool.g1, 0, ( Tool.getScreenHeight( ) - sysRollHei ) / 2 - 100, Tool.getScreenWidth( ), sysRollHei, col ); //fill
	int i;
	int len = systemRollHintArray.length;
	// Text is drawn only once the opening strip is taller than 15 px. It is clipped to a 36 px
	// band 100 px above screen centre.
	if( sysRollHei > 15 )
	{
		Tool.g1.setClip( 0, ( Tool.getScreenHeight( ) - 36 ) / 2 - 100, Tool.getScreenWidth( ), 36 );
		for( i = 0; i < len; i++ )
		{
			int strW = Tool.getStringLenWithoutCol( systemRollHintArray[i] );

			Tool.drawChatInfomation( systemRollHintArray[i], ( Tool.getScreenWidth( ) - strW ) / 2, Tool.getScreenHeight( ) / 2 + 12 - sysRoll_y + ( GameFont.getHeight( ) + 1 ) * i - 100, Tool.getScreenWidth( ), Tool.getScreenHeight( ), null, null, null, 0, 0, Tool.getScreenWidth( ), Tool.getScreenHeight( ), "e3ffb3" );
		}
	}
	// Scroll until the last line reaches the band's top. After that, each frame counts a finished
	// pass that the update step reads.
	if( Tool.getScreenHeight( ) / 2 + 12 - sysRoll_y + ( GameFont.getHeight( ) + 1 ) * len > ( Tool.getScreenHeight( ) - 36 ) / 2 )
		sysRoll_y++;
	else
		sysRollCount++;
}

static void updateSystemRollHintInGame( ){
	if( str_systemRollHint == null && gameCanvas.sysRollStrVec != null )
	{
		if( gameCanvas.sysRollStrVec != null )
		{
			if( T_Vector.vec_getSize( gameCanvas.sysRollStrVec ) > 0 )
			{
				systemRollHint_count = T_Vector.vec_getSize( gameCanvas.sysRollStrVec );
				str_systemRollHint = (String)T_Vector.vec_elementAt( gameCanvas.sysRollStrVec, 0 );
			}
		}
	}

	if( str_systemRollHint == null && Tool.mrc_strcmp( str_systemRollHint, "" ) == 0 )
		return;

	// The strip opens 2 px per call up to 36 px, which takes 18 calls from 0, as long as no pass
	// has finished.
	if( sysRollHei < 36 && sysRollCount == 0 ){
		sysRollHei += 2;
	}else{
		// A finished pass pulls the next queued string and clears the scroll offset and the line
		// cache, so the new text is split again.
		if( sysRollCount > 0 )
		{
			systemRollHint_count--;
			int size = T_Vector.vec_getSize( gameCanvas.sysRollStrVec );
			if( size > 0 )
			{
				str_systemRollHint = (String)T_Vector.vec_elementAt( gameCanvas.sysRollStrVec, 0 );
				T_Vector.vec_removeElementAt( sysRollStrVec, 0 );
				sysRoll_y = 0;
				systemRollHintArray = null;
			} else {
				sysRollHei -= 2;
				if( sysRollHei <= 0 )
				{
					str_systemRollHint = null;
					T_Vector.vec_removeAllElements( sysRollStrVec ); //可以释放了
					systemRollHintArray = null;
					sysRollHei = 0;
					sysRoll_y = 0;
				}
			}
			sysRollCount = 0;
		}

	}
}
//}}}
//{{{

static void addSystemRollHint( String str, int col ){
	// One colour serves the whole strip, so the latest call sets the colour of whatever is
	// showing.
	sysRollCol = col;
	systemRollHint_count++;
	T_Vector.vec_addElement( sysRollStrVec, str );
	int size = T_Vector.vec_getSize( sysRollStrVec );
	// When nothing is showing, the head is taken out of the queue at once and the strip restarts
	// from height 0.
	if( str_systemRollHint == null && size > 0 )
	{
		str_systemRollHint = (String)T_Vector.vec_elementAt( sysRollStrVec, 0 );
		T_Vector.vec_removeElementAt( sysRollStrVec, 0 );
		systemRollHintArray = null;
		sysRollHei = 0;
		sysRoll_y = 0;
		sysRollCount = 0;
	}

}

//}}}

static byte ckBigEventHint( int eventId ){
	//检查条件是否满足
	if( isBigEvent == 1 )
	{
		int size = T_Vector.vec_getSize( bigEventHintStr );
		if( size > 0 )
		{
			String str = "";
			String temp;
			for( int i = 0; i < size; i++ )
			{
				temp = (String)T_Vector.vec_elementAt( bigEventHintStr, i );
				// Each entry is followed by "&"; for example, "a" and "b" join to "a&b&".
				str = strDo.StrAddStrNoMalloc( str, temp );
				str = strDo.StrAddStrNoMalloc( str, "&" );
			}
			str = strDo.StrAddStr( str, "" );
			if( eventId == 1 )
			{
				SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
				tempEvent.father = createGameEvent( 0, tempEvent, 4 );
				tempEvent.speakStr = str;
				needR = 1;
				maxAutoHintFrame = 105;
				gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );
			} else {
				maxAutoHintFrame = 105;
				addAutoHintInGame( str );
			}
			// The list is emptied after being shown, so the same hints are not shown twice.
			// Returns 1 only when something was shown.
			Tool.releaseVectorNoNULL( bigEventHintStr );
			return 1;
		}
	}
	return 0;
}

/**
 * Null is ignored. currentEvent is cleared only when it is this same event.
 */
static void setEventEnd( GAMEEVENT _currentEvent ){
	if( _currentEvent != null )
	{
		_currentEvent.isAlive = 0; //当前event进入iddle.
		if( _currentEvent == gameCanvas.currentEvent )
			gameCanvas.currentEvent = null;
	}
}
//! 列表中所有event都不再活动时返回1.
static byte isEventOff( T_Vector events_vec ){
	// Null gives 0, not "all off"; an empty list gives 1.
	if( events_vec != null )
	{
		int size = T_Vector.vec_getSize( events_vec );
		byte ck = 1;
		GAMEEVENT evend;
		for( int i = 0; i < size; i++ )
		{
			evend = (GAMEEVENT)T_Vector.vec_elementAt( events_vec, i );
			if( evend.isAlive != 0 )
			{
				ck = 0;
			}
		}
		return ck;
	}
	return 0;
}

/**
 * Static state for map events, NPC lists and per-NPC drawing; every member is shared and not
 * synchronized.
 */
    static T_Vector currentEventVec = null;
    static T_Vector doingEventVec2 = null;
    static Image img_mapPoint = null;

    // Returns 0 only while the current event is still running.
    static byte updateNextEventVec() {
        byte isHaveEvent = 0;
        // A pending jump takes precedence over the event queue, and clearing it after the send
        // means the script request goes out once.
        if (nextJumpID != -1) {
            currentDoBaseObj = currentDoBaseObj2;
            netDeal.sendGetEventScript(currentDoBaseObj2, nextJumpID);
            nextJumpID = -1;
            isHaveEvent = 1;
        } else if (currentEventVec == null) {
            currentEventVec = getCurrentEventVec();
            isHaveEvent = 1;
        } else if (isEventOff(currentEventVec) == 0) {
            isHaveEvent = 0;
        } else if (ckBigEventHint(1) != 0) {
            isHaveEvent = 1;
        } else {
            doingEventVec = doingEventVec2;
            // Past the last entry (or with no list), the event chain ends and control returns to
            // normal play or, under auto-move, to state 256.
            if (doingEventVec == null || currentEventID >= T_Vector.vec_getSize(doingEventVec)) {
                doingEventVec = null;
                currentEventVec = null;
                if (isAutoMove == 0) {
                    gotoGcNormalState();
                } else {
                    robotol_init.currentState = 256;
                }
                isHaveEvent = 1;
            } else {
                // Clearing first makes getCurrentEventVec fetch the next entry rather than return
                // the finished one.
                currentEventVec = null;
                currentEventVec = getCurrentEventVec();
                doEventVec(currentEventVec);
                isHaveEvent = 1;
            }
        }
        return isHaveEvent;
    }

    static int getNetNpcVecSize(T_Vector vec) {
        int size = 0;
        int vecSize = T_Vector.vec_getSize(vec);
        for (int i = 0; i < vecSize; i++) {
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i);
            size++;
            if (np.teamPlayerVec != null) {
                size += T_Vector.vec_getSize(np.teamPlayerVec);
            }
        }
        return size;
    }

    static BASEOBJ[] addNetNpcToNpcArray(BASEOBJ[] npcArray, MapImage[][] mapImageArray) {
        int npcSize = Tool.getArrayCount(npcArray, 0);
        int imageSize = 0;
        int temp_j = 0;
        if (mapImageArray == null || mapImageArray[mapImageArray.length - 1] == null) {
            return null;
        }
        for (int i = 0; i < mapImageArray[mapImageArray.length - 1].length; i++) {
            MapImage spimg = mapImageArray[mapImageArray.length - 1][i];
            if (spimg != null) {
                imageSize++;
            }
        }
        MapImage[] tempSpimg = new MapImage[imageSize];
        for (int i2 = 0; i2 < mapImageArray[mapImageArray.length - 1].length; i2++) {
            MapImage spimg2 = mapImageArray[mapImageArray.length - 1][i2];
            if (spimg2 != null) {
                tempSpimg[temp_j] = spimg2;
                temp_j++;
            }
        }
        int newSize = npcSize + imageSize;
        BASEOBJ[] newNpcArray = new BASEOBJ[newSize];
        for (int i3 = 0; i3 < npcSize; i3++) {
            newNpcArray[i3] = npcArray[i3];
            // This clears the image on the caller's own NPC objects, not on copies.
            newNpcArray[i3].image = null;
        }
        int i4 = npcSize;
        for (int j = 0; i4 < newSize && j < imageSize; j++) {
            newNpcArray[i4] = new BASEOBJ();
            newNpcArray[i4].image = new MapImage();
            newNpcArray[i4].image = tempSpimg[j];
            i4++;
        }
        return newNpcArray;
    }

    static BASEOBJ[] addNetNpcToNpcArray(BASEOBJ[] npcArray, T_Vector vec) {
        BASEOBJ[] newNpcArray = null;
        int npcSize = Tool.getArrayCount(npcArray, 0);
        int size = T_Vector.vec_getSize(vec);
        int netNpcSize = getNetNpcVecSize(vec);
        if (netNpcSize > 0) {
            int newSize = npcSize + netNpcSize;
            newNpcArray = new BASEOBJ[newSize];
            for (int i = 0; i < npcSize; i++) {
                newNpcArray[i] = npcArray[i];
            }
            int temp = npcSize;
            for (int i2 = 0; i2 < size; i2++) {
                FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i2);
                newNpcArray[temp] = np.bObj;
                temp++;
                if (np.teamPlayerVec != null) {
                    int aaa = T_Vector.vec_getSize(np.teamPlayerVec);
                    for (int k = 0; k < aaa; k++) {
                        FRIEND_OBJ_NET_NPC ttt = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(np.teamPlayerVec, k);
                        newNpcArray[temp] = ttt.bObj;
                        temp++;
                    }
                }
            }
        }
        return newNpcArray;
    }

    static BASEOBJ[] addSpriteToNpcArray(BASEOBJ[] npcArray, Vector spriteVec) {
        MySprite tempS;
        int spriteSize = spriteVec.size();
        if (npcArray == null) {
            npcArray = new BASEOBJ[0];
        }
        int npcSize = npcArray.length;
        int allSize = spriteSize + npcSize;
        BASEOBJ[] nnn = new BASEOBJ[allSize];
        for (int i = 0; i < npcSize; i++) {
            nnn[i] = npcArray[i];
        }
        for (int i2 = npcSize; i2 < allSize; i2++) {
            tempS = (MySprite) spriteVec.elementAt(i2 - npcSize);
            nnn[i2] = new BASEOBJ();
            nnn[i2].sprite = tempS;
        }
        return nnn;
    }

    static BASEOBJ[] sortObjArrayAndImg(BASEOBJ[] objs) {
        if (objs != null) {
            int size = Tool.getArrayCount(objs, 0);
            BASEOBJ tempArray = new BASEOBJ();
            for (int i = 0; i < size - 1; i++) {
                if (objs[i].image != null) {
                    objs[i].currentY = objs[i].image.y;
                }
                if (objs[i].sprite != null) {
                    objs[i].currentY = objs[i].sprite.y;
                }
                for (int j = i + 1; j < size; j++) {
                    if (objs[j].image != null) {
                        objs[j].currentY = objs[j].image.y;
                    }
                    if (objs[j].sprite != null) {
                        objs[j].currentY = objs[j].sprite.y;
                    }
                    if (objs[i].currentY > objs[j].currentY) {
                        tempArray = objs[i];
                        objs[i] = objs[j];
                        objs[j] = tempArray;
                    }
                }
            }
            return objs;
        }
        objs = null;
        return objs;
    }

    static BASEOBJ[] sortObjArray(BASEOBJ[] objs) {
        if (objs != null) {
            T_Vector newVec = T_Vector.vec_create();
            int count = Tool.getArrayCount(objs, 0);
            for (int i = 0; i < count; i++) {
                BASEOBJ e = objs[i];
                if (e != null) {
                    if (e.image != null) {
                        e.currentY = e.image.y;
                    }
                    if (e.sprite != null) {
                        e.currentY = e.sprite.y;
                    }
                    int k = T_Vector.vec_getSize(newVec);
                    byte ck = 0;
                    for (int j = 0; j < k; j++) {
                        BASEOBJ t = (BASEOBJ) T_Vector.vec_elementAt(newVec, j);
                        // Using <= inserts before the first equal Y, so equal keys come out
                        // reversed. For example, Y values [5a, 3, 5b] become [3, 5b, 5a].
                        if (e.currentY <= t.currentY) {
                            T_Vector.vec_insertElementAt(newVec, e, j);
                            ck = 1;
                        }
                        if (ck != 0) {
                            break;
                        }
                    }
                    if (ck == 0) {
                        T_Vector.vec_addElement(newVec, e);
                    }
                }
            }
            int count2 = T_Vector.vec_getSize(newVec);
            BASEOBJ[] newArray = new BASEOBJ[count2];
            for (int i2 = 0; i2 < count2; i2++) {
                newArray[i2] = (BASEOBJ) T_Vector.vec_elementAt(newVec, i2);
            }
            if (newVec != null) {
                T_Vector.vec_removeAllElements(newVec);
            }
            objs = newArray;
            return objs;
        }
        return objs;
    }

    static int drawStar(int x, int y, int w, int level) {
        int width = 0;
        if (level != 0) {
            // Up to 4 stars are drawn one per 8 px, centred in w when w > 0, otherwise centred on
            // x. For example, level 3 with w = 40 shifts x by (40 - 24) / 2 = 8 and returns 24.
            if (level <= 4) {
                if (w > 0) {
                    x += (w - (level * 8)) / 2;
                } else {
                    x += (-level) * 8 / 2;
                }
                int sx = x;
                int sy = y;
                for (int i = 0; i < level; i++) {
                    Tool.drawImage(imgStar, sx, sy, 0, 0, 8, 8, 0, 0);
                    sx += 8;
                }
                width = level * 8;
            } else {
                if (w > 0) {
                    x += (w - 24) / 2;
                } else {
                    x -= 12;
                }
                int sx2 = x;
                int sy2 = y;
                Tool.drawImage(imgStar, sx2, sy2, 0, 0, 8, 8, 0, 0);
                int sx3 = sx2 + 8;
                Tool.drawImage(imgCheng, sx3, sy2, 0, 0, 8, 8, 0, 0);
                Tool.cutImage(img_mapPoint, sx3 + 8, sy2, 6, 8, level);
                width = 24;
            }
        }
        return width;
    }

    static byte isMove(BASEOBJ obj) {
        return 0;
    }

    static void releaseNetNpcByIndex(T_Vector vec, int playerID) {
        if (vec != null) {
            int size = T_Vector.vec_getSize(vec);
            for (int i = 0; i < size; i++) {
                FRIEND_OBJ_NET_NPC n = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(vec, i);
                if (n.playerID == playerID) {
                    if (n != currentNetNpc) {
                        T_Vector.vec_removeElementAt(vec, i);
                        return;
                    }
                    return;
                }
            }
        }
    }

    static void drawNPCBaseObj(BASEOBJ npc, int x, int y, ANI_MAP ani, int sp_layer_cover) {
        // State 10 draws only the flash animation in place of the body, name and bubble.
        if (npc.currentState == 10) {
            // -1 marks a flash not yet started.
            if (npc.shanGuangFrame == -1) {
                npc.shanGuangFrame = 0;
            }
            ANI_MAP.draw(getShanGuangAni(), x, y, 0, npc.shanGuangFrame, 0);
        } else {
            byte isNPC = 0;
            if (npc.isCanSee != 0) {
                if (npc == mainMan) {
                    // Records whether the main man is in the upper half of the screen.
                    if (y < Tool.getScreenHeight() / 2) {
                        robotol_init.isDown = 1;
                    } else {
                        robotol_init.isDown = 0;
                    }
                }
                if (npc.isPlant == 0 && npc.isShadow) {
                    ANI_MAP.getFrameWidthHeight(ani, 0, 0);
                    Image imgSh = getNpcShadow(npc);
                    Tool.drawImage(imgSh, x - (imgSh.getWidth() / 2), y - (imgSh.getHeight() / 2), 0, 0, imgSh.getWidth(), imgSh.getHeight(), 0, 0);
                }
                if (npc.isPlant != 1) {
                    // Action 0 is replaced with the model's first action before drawing.
                    if (npc.actionID == 0 && npc.manTypeObj.modleIDArray != null && npc.manTypeObj.modleIDArray.length > 0) {
                        int actID = modleDo.getBaseObjActID(npc.manTypeObj.modleIDArray, 0);
                        npc.actionID = (byte) actID;
                    }
                    int drawActID = npc.actionID;
                    int drawFrameID = npc.frameID;
                    // The display override applies only when both its action and its frame are
                    // set.
                    if (npc.showNpcActID != -1 && npc.showNpcFrameID != -1) {
                        drawActID = npc.showNpcActID;
                        drawFrameID = npc.showNpcFrameID;
                    }
                    ANI_MAP.drawModleAni(ani, x, y, drawActID, drawFrameID, Tool.isHMirror2(npc.currentDirection, npc.oldDir, npc.oldDir2), npc.manTypeObj.modleIDArray);
                }
                drawNpcName(ani, npc, x, y, isNPC);
                if (npc.hintQiPaoStr != null && !npc.hintQiPaoStr.equals("")) {
                    ANI_MAP ani1 = getMapManAni(mainMan);
                    RECT2 r = ANI_MAP.getCollision(ani1, mainMan.actionID, mainMan.frameID);
                    // The bubble shows only outside back events, when the main man's collision box
                    // overlaps the NPC's box widened by 50 px on every side.
                    if (!isBackEvent) {
                        LXSMap lXSMap = map.lxsmap;
                        int i = LXSMap.currentX + r.startX;
                        LXSMap lXSMap2 = map.lxsmap;
                        if (isCollision(i, LXSMap.currentY + r.startY, r.width, r.height, npc.currentX - 50, npc.currentY - 50, npc.width + 100, npc.height + 100) != 0) {
                            int ani_height;
                            // The bubble height depends on whether the animation path contains
                            // "monster" or "man" at fixed offsets.
                            if (strDo.indexOf(ani.str_ani, "monster", 4) == -1 && strDo.indexOf(ani.str_ani, "monster", 5) == -1 && strDo.indexOf(ani.str_ani, "monster", 6) == -1) {
                                if (strDo.indexOf(ani.str_ani, "man", 0) != -1 || strDo.indexOf(ani.str_ani, "man", 2) != -1) {
                                    ani_height = 75;
                                } else {
                                    ani_height = 65;
                                }
                            } else {
                                ani_height = 70;
                            }
                            Tool.drawQiPaoKuang(1, npc.hintQiPaoStr, x, (y - ani_height) + 5);
                        }
                    }
                }
                if (eventPressOBJ != null && eventPressOBJ == npc) {
                    robotol_init.setKeyPoint(4, x - 10, y - 30, 20, 30);
                }
                if (npc.isFight == 1) {
                    Tool.cutImage(imgSmallIcon, x - 20, y - 20, 20, 20, (updateFrame / 3) % 2 + 5);
                }
            }
        }
        // Motion effects are drawn for visible NPCs even in state 10.
        if (npc.isCanSee != 0) {
            drawNPCMotion(npc, x - 8, y - 32);
        }
        // The patrol animation loads lazily for the real main man during auto-play and is released
        // once auto-play is off.
        if (npc == teamManage.getRealMainMan() && isGuaJi == 1) {
            xunluoAni = ANI_MAP.loadAni(xunluoAni, "xunluo.ani");
            ANI_MAP.draw(xunluoAni, x, y - 50, 0, updateFrame % ANI_MAP.getActionFrames(xunluoAni, 0), 0);
        }
        if (isGuaJi == 0 && xunluoAni != null) {
            xunluoAni = null;
        }
        if (npc.isActNPC == 1) {
            int offset = ANI_MAP.getFrameWidthHeight(ani, npc.actionID, 0)[1];
            // The battle marker's height offset is capped at 100 px.
            if (offset > 100) {
                offset = 100;
            }
            ANI_MAP.draw(anibattleAni, x, y - offset, 0, updateFrame % ANI_MAP.getActionFrames(anibattleAni, 0), 0);
        }
    }

    public static boolean isNpc(BASEOBJ npc) {
        return npc.name == null;
    }

    public static void drawNpcName(ANI_MAP ani, BASEOBJ npc, int x, int y, int isNPC) {
        int actID = 0;
        String name = npc.name;
        // This overrides the caller's isNPC flag, so such names always get the NPC colour.
        if (name == null) {
            name = getName(npc);
            isNPC = 1;
        }
        int ani_height = ANI_MAP.getFrameWidthHeight(ani, 0, 0)[1];
        int sW = Tool.myTextWidthHeight(name, 0, 0);
        int sH = Game.S_font_h;
        if (name != null) {
            // The top animation is raised less when a mount model is present.
            if (npc.manTypeObj.modleIDArray != null) {
                boolean isHaveZuoqi = false;
                if (npc.manTypeObj.modleIDArray != null) {
                    int zuoqiModleID = modleDo.getZuoqiModleID(npc.manTypeObj.modleIDArray);
                    if (zuoqiModleID != -1) {
                        isHaveZuoqi = true;
                    }
                }
                if (isHaveZuoqi) {
                    ani_height -= 38;
                } else {
                    ani_height -= 65;
                }
            }
            int red = 204;
            int green = 250;
            int blue = 255;
            // Colour precedence runs main man, then action NPC, then plain NPC, then the default.
            if (npc == mainMan) {
                green = 255;
                blue = 255;
                red = 255;
            } else if (npc.isActNPC == 1) {
                green = 0;
                blue = 0;
                red = 255;
            } else if (isNPC == 1) {
                red = 249;
                green = 255;
                blue = 151;
            }
            Tool.myDrawText2(name, x - (sW / 2), y, 0, 0, red, green, blue, 1, 0);
        }
        if (!Tool.isStrNull(npc.bottomStr)) {
            int sW2 = GameFont.stringWidth(npc.bottomStr);
            Tool.myDrawText2(npc.bottomStr, x - (sW2 / 2), y + sH, 0, 0, npc.bottomRed, npc.bottomGreen, npc.bottomBlue, 1, 0);
        }
        if (!Tool.isStrNull(npc.topAniPath)) {
            npc.topAni = ANI_MAP.loadAni(npc.topAni, npc.topAniPath);
            int frameID = updateFrame % ANI_MAP.getActionFrames(npc.topAni, actID);
            int tempY = y - ani_height;
            ANI_MAP.draw(npc.topAni, x, tempY, actID, frameID, 0);
        }
    }

    static void initShowBaseObjArray() {
        tempObjArrayGloble = null;
    }

    static void gettempObjArrayGloble() {
        tempObjArrayGloble = null;
        BASEOBJ[] tempObjArray2 = null;
        if (isNetNpcOpen == 1) {
            tempObjArray2 = addNetNpcToNpcArray(npcArray, genData.netNpcVec);
        }
        if (teamManage.myTeamVec != null) {
            BASEOBJ[] ttt = tempObjArray2;
            if (ttt == null) {
                tempObjArray2 = addNetNpcToNpcArray(npcArray, teamManage.myTeamVec);
            } else {
                tempObjArray2 = addNetNpcToNpcArray(tempObjArray2, teamManage.myTeamVec);
            }
        }
        if (tempObjArray2 == null) {
            tempObjArray2 = npcArray;
        }
        if (tempObjArray2 != null) {
            int size = tempObjArray2.length;
            T_Vector vec = new T_Vector();
            for (int i = 0; i < size; i++) {
                BASEOBJ npc = tempObjArray2[i];
                // Every entry of the combined array must be non-null.
                if (npc.robotVec != null) {
                    BASEOBJ robnpc = (BASEOBJ) T_Vector.vec_elementAt(npc.robotVec, 0);
                    if (robnpc != null) {
                        T_Vector.vec_addElement(vec, robnpc);
                    }
                }
                T_Vector.vec_addElement(vec, npc);
            }
            int size2 = T_Vector.vec_getSize(vec);
            tempObjArray2 = new BASEOBJ[size2];
            for (int i2 = 0; i2 < size2; i2++) {
                BASEOBJ obj = (BASEOBJ) T_Vector.vec_elementAt(vec, i2);
                tempObjArray2[i2] = obj;
            }
        }
        tempObjArrayGloble = addSpriteToNpcArray(tempObjArray2, map.paintList);
    }

/**
 * Static state for the current scene: the map, its objects and the main character. Drawing and the
 * walk handlers below all read and change it.
 */
    static int currentScenceID = 0;
    /**
     * Shake offset. It is added only to objects whose objID is above 100.
     */
    static int quakeX = 0;
    /**
     * Nonzero once the main character has been drawn. Later entries for mainMan are then skipped
     * until it is cleared.
     */
    static byte isDrawMainMan = (byte) 0;

    /**
     * Draws the objects in sortObjArray order. _tempcount stays -1 when npcArray is null;
     * otherwise it counts the objects that were not deleted and passes that count to
     * drawNPCBaseObj.
     */
    static void drawObjs2() {
        int width = Tool.getScreenWidth();
        int height = Tool.getScreenHeight();
        int _tempcount = -1;
        int offsetX = map.getOffsetForMapX();
        int offsetY = map.getOffsetForMapY();
        int i;
        // Once this counter is nonzero it climbs by one per call and returns to 0 after passing 5.
        // Starting from 1, it clears on the fifth call.
        if (gameAttack.tby_isCanAttack > (byte) 0) {
            gameAttack.tby_isCanAttack = (byte) (gameAttack.tby_isCanAttack + 1);
            if (gameAttack.tby_isCanAttack > (byte) 5) {
                gameAttack.tby_isCanAttack = (byte) 0;
            }
        }
        if (npcArray != null) {
            BASEOBJ[] tempObjArray = (BASEOBJ[]) null;
            _tempcount = 0;
            // The global array is built on first use only. The sorted copy is made again on every
            // call.
            if (tempObjArrayGloble == null) {
                gettempObjArrayGloble();
            }
            if (tempObjArrayGloble != null) {
                tempObjArray = sortObjArray(tempObjArrayGloble);
            }
            int count1 = Tool.getArrayCount(tempObjArray, 0);
            // In the garden, land tiles go under every plant first, so no plant can end up beneath
            // another plant's tile.
            if (currentScenceID == gardenMapID) {
                for (i = 0; i < count1; i++) {
                    BASEOBJ npc = tempObjArray[i];
                    if (npc.isPlant > 0) {
                        int oXPix2 = npc.currentX;
                        int oYPix2 = npc.currentY;
                        int x = oXPix2 - offsetX;
                        int y = oYPix2 - offsetY;
                        ANI_MAP.draw(landAni, x, y, 0, 0, 0);
                    }
                }
            }
            for (i = 0; i < count1; i++) {
                int[] array = null;
                ANI_MAP _ani = null;
                int[] frameArray = (int[]) array;
                BASEOBJ npc = tempObjArray[i];
                if (npc.image != null) {
                    map.lxsmap.drawCoverMapImg(npc.image);
                } else {
                    if (npc.sprite != null) {
                        map.drawSprite(Tool.g1, npc.sprite);
                    } else {
                        // A running resettime counts up once per draw. When it passes 100 (100
                        // calls when started at 1), the object snaps back to its saved position
                        // and direction.
                        if (npc.resettime > 0) {
                            npc.resettime++;
                            if (npc.resettime > 100) {
                                npc.resettime = 0;
                                npc.currentX = npc.oldx;
                                npc.currentY = npc.oldy;
                                NPC.setDirection(npc, npc.olddir);
                                npc.currentWalkFrame = 0;
                            }
                        }
                        // An object is skipped only when both coordinates are negative.
                        if (npc.currentX >= 0 || npc.currentY >= 0) {
                            // Objects of type 3 or below always update; others update only while
                            // the state is 20.
                            if (npc.objType <= (byte) 3 || robotol_init.currentState == 20) {
                                NPC.updateNPC(npc);
                            }
                            int oXPix = npc.currentX;
                            int oYPix = npc.currentY;
                            _ani = getMapManAni(npc);
                            if (_ani != null) {
                                // the main character is drawn only once per pass
                                if (npc == mainMan && isDrawMainMan != (byte) 0) {
                                    continue;
                                }
                                // The flag is set before the off-screen test. A culled main
                                // character still counts as drawn.
                                if (npc == mainMan) {
                                    isDrawMainMan = (byte) 1;
                                }
                                array = ANI_MAP.getFrameWidthHeight(_ani, npc.actionID, npc.frameID);
                                // Culling uses the frame width and height as a margin on each side
                                // of the anchor point.
                                if (array[0] + oXPix <= offsetX || oXPix - array[0] >= offsetX + width || array[1] + oYPix <= offsetY || oYPix - array[1] >= offsetY + height) {
                                    continue;
                                }
                                int oX = 0;
                                int oY = 0;
                                if (!(npc.isDel == 1 || npc.isMapDel == 1 || npc.disappearFrames > 0)) {
                                    if (npc.objID > 100) {
                                        oX = quakeX;
                                        oY = quakeY;
                                    }
                                    if (LXSMap.isRectLapping(new RECT2(oXPix + oX - (_ani.allfrm_widthheight[0][0] / 2), oYPix + oY - _ani.allfrm_widthheight[0][1], _ani.allfrm_widthheight[0][0], _ani.allfrm_widthheight[0][1]), new RECT2(map.lxsmap.currentScreenXPix, map.lxsmap.currentScreenYPix, Tool.getScreenWidth(), Tool.getScreenHeight()))) {
                                        // The global flag stays true only for this one draw call.
                                        if (npc.isNeedLV) {
                                            isGlobleDrawLv = true;
                                        }
                                        drawNPCBaseObj(npc, (oXPix - offsetX) + oX, (oYPix - offsetY) + oY, _ani, _tempcount);
                                        isGlobleDrawLv = false;
                                    }
                                    // This counts every object that is not deleted, even when its
                                    // rectangle missed the screen.
                                    _tempcount++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    static void drawTou(BASEOBJ obj, int x, int y, int i) {
    }

    /**
     * Picks cell currentMotion of 16x15 from imgEmotion. The cell bobs up one pixel every 3
     * frames: updateFrame 0-2 gives offset 0, 3-5 gives 1.
     */
    static void drawNPCMotion(BASEOBJ npc, int x, int y) {
        if (npc.currentMotion >= 0) {
            Tool.cutImage(imgEmotion, x, (y - 10) - ((updateFrame / 3) % 2), 16, 15, (int) npc.currentMotion);
            // Only objID 1 clears its emotion by itself, once motionFrame passes 30.
            if (npc.objID == 1 && npc.motionFrame > 30) {
                npc.currentMotion = (short) -1;
            }
        }
    }

    /**
     * Scrolls the map from the old point to the new one in steps of 4. Order: x up, y up, y down,
     * x down. Direction codes as used here: 3 is +x, 2 is -x, 1 is +y, 0 is -y.
     */
    static void reSetMapPosition(int oldX, int oldY, int newX, int newY) {
        int ttt;
        if (oldX < newX) {
            do {
                map.move(3, 4);
                oldX += 4;
                // An overshoot is undone with a move back, so the loop always ends exactly on the
                // target. Example: from 0 to 10, the steps reach 12, then 2 is moved back.
                if (oldX > newX) {
                    ttt = oldX - newX;
                    map.move(2, ttt);
                    oldX = newX;
                }
            } while (oldX != newX);
        }
        if (oldY < newY) {
            do {
                map.move(1, 4);
                oldY += 4;
                if (oldY > newY) {
                    ttt = oldY - newY;
                    map.move(0, ttt);
                    oldY = newY;
                }
            } while (oldY != newY);
        }
        if (oldY > newY) {
            do {
                map.move(0, 4);
                oldY -= 4;
                if (oldY < newY) {
                    ttt = newY - oldY;
                    map.move(1, ttt);
                    oldY = newY;
                }
            } while (oldY != newY);
        }
        if (oldX > newX) {
            do {
                map.move(2, 4);
                oldX -= 4;
                if (oldX < newX) {
                    ttt = newX - oldX;
                    map.move(3, ttt);
                    oldX = newX;
                }
            } while (oldX != newX);
        }
    }

    static void goDOWN() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, 2);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        // A result of 99 blocks the move. A result of 0 allows the plain move. Anything else tries
        // the sideways slides below.
        int temp = map.ckManMove(2, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            if (temp == 0) {
                int _oX = LXSMap.currentX;
                int _oY = LXSMap.currentY;
                map.move(1, moveSpeed);
                // The character moves by how far LXSMap.currentX/Y actually changed during
                // map.move, not by moveSpeed.
                mainMan.currentX += _oX - LXSMap.currentX;
                mainMan.currentY += LXSMap.currentY - _oY;
                // After each step, either the follower's trail is extended or the team vector is
                // refreshed.
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                int wid = map.getTileWidth();
                if (map.ckManMove(2, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan) == 0) {
                    int _oX2 = LXSMap.currentX;
                    int _oY2 = LXSMap.currentY;
                    map.move(2, moveSpeed);
                    mainMan.currentX -= _oX2 - LXSMap.currentX;
                    mainMan.currentY += LXSMap.currentY - _oY2;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(2, moveSpeed, ((((mainMan.currentX + r.startX) + r.width) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    int _oX = LXSMap.currentX;
                    int _oY = LXSMap.currentY;
                    map.move(3, moveSpeed);
                    mainMan.currentX += LXSMap.currentX - _oX;
                    mainMan.currentY += LXSMap.currentY - _oY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 2);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }

    /**
     * Only the first entry in robotVec follows the trail.
     */
    static void addPositionRobot(BASEOBJ obj, int x, int y, int direction) {
        if (obj.robotVec != null) {
            BASEOBJ robotObj = (BASEOBJ) T_Vector.vec_elementAt(obj.robotVec, 0);
            addPosition(obj, x, y, direction, robotObj);
        }
    }

    static void addPosition(BASEOBJ obj, int x, int y, int direction, BASEOBJ robotObj) {
        POSITION_BEAN bin = new POSITION_BEAN();
        bin.x = x;
        // The recorded point sits one pixel above the leader.
        bin.y = y - 1;
        bin.direction = direction;
        if (obj.positionVec == null) {
            obj.positionVec = T_Vector.vec_create();
        }
        T_Vector.vec_addElement(obj.positionVec, bin);
        // While the wait count is positive, points only queue up. The follower therefore stays
        // that many steps behind.
        if (robotObj.robotWaitFrame > 0) {
            robotObj.robotWaitFrame--;
            return;
        }
        int oldX = robotObj.currentX;
        int oldY = robotObj.currentY;
        // After the wait, one point is taken per point added, in FIFO order, so the lag stays
        // constant.
        bin = (POSITION_BEAN) T_Vector.vec_elementAt(obj.positionVec, 0);
        T_Vector.vec_removeElementAt(obj.positionVec, 0);
        robotObj.currentX = bin.x;
        robotObj.currentY = bin.y;
        NPC.setDirection(robotObj, bin.direction);
        // A popped point equal to the current position makes the follower stand instead of walk.
        if (oldX == bin.x && oldY == bin.y) {
            NPC.setStand(robotObj);
        } else {
            NPC.setMove(robotObj);
        }
    }

    static void goUP() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, 0);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        int temp = map.ckManMove(0, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            int _oX;
            int _oY;
            int wid;
            if (temp == 0) {
                _oX = LXSMap.currentX;
                _oY = LXSMap.currentY;
                map.move(0, moveSpeed);
                mainMan.currentX += _oX - LXSMap.currentX;
                mainMan.currentY -= _oY - LXSMap.currentY;
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                wid = map.getTileWidth();
                // First slide: the left edge of the collision box is snapped down to a tile
                // boundary, moving left. Example: currentX 37, startX -8, tile 16 gives
                // (29/16)*16+8 = 24.
                if (map.ckManMove(0, moveSpeed, (((mainMan.currentX + r.startX) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(2, moveSpeed);
                    mainMan.currentX -= _oX - LXSMap.currentX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(0, moveSpeed, ((((mainMan.currentX + r.startX) + r.width) / wid) * wid) - r.startX, mainMan.currentY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(3, moveSpeed);
                    mainMan.currentX += LXSMap.currentX - _oX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, 0);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }

    static void goLEFT() {
        isBackEvent = false;
        attackWaitFrame = (short) (attackWaitFrame + 1);
        NPC.setDirection(mainMan, -1);
        NPC.setMove(mainMan);
        NPC.updateNPCFrame(mainMan);
        int temp = map.ckManMove(-1, moveSpeed, mainMan.currentX, mainMan.currentY, mainMan);
        if (temp != 99) {
            int _oX;
            int _oY;
            int hei;
            if (temp == 0) {
                _oX = LXSMap.currentX;
                _oY = LXSMap.currentY;
                map.move(2, moveSpeed);
                mainMan.currentX -= _oX - LXSMap.currentX;
                mainMan.currentY += LXSMap.currentY - _oY;
                if (teamManage.isAddMovePosition()) {
                    addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                } else {
                    updateTeamVec(0, teamManage.myTeamVec, null);
                }
            } else {
                RECT2 r = ANI_MAP.getCollision(getMapManAni(mainMan), mainMan.actionID, mainMan.frameID);
                hei = map.getTileHeight();
                // Blocked leftward, this tries the top edge of the collision box snapped to a tile
                // row, moving up. Next it tries the bottom edge, moving down.
                if (map.ckManMove(-1, moveSpeed, mainMan.currentX, (((mainMan.currentY + r.startY) / hei) * hei) - r.startY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(0, moveSpeed);
                    mainMan.currentX += _oX - LXSMap.currentX;
                    mainMan.currentY -= _oY - LXSMap.currentY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                } else if (map.ckManMove(-1, moveSpeed, mainMan.currentX, ((((mainMan.currentY + r.startY) + r.height) / hei) * hei) - r.startY, mainMan) == 0) {
                    _oX = LXSMap.currentX;
                    _oY = LXSMap.currentY;
                    map.move(1, moveSpeed);
                    mainMan.currentX += _oX - LXSMap.currentX;
                    mainMan.currentY += LXSMap.currentY - _oY;
                    if (teamManage.isAddMovePosition()) {
                        addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY, -1);
                    } else {
                        updateTeamVec(0, teamManage.myTeamVec, null);
                    }
                }
            }
        }
    }

// 游戏界面模块
// *********************** 游戏内容 *********************************
    /**
     * 主角 *
     */
    static BASEOBJ mainMan;
    /**
     * 动画 *
     */
    static ANI_MAP anibattleAni = null;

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

	/**
	 * This is -1 until a battlefield map ID is assigned.
	 */
	static int zhanchangMapID = -1;
	static int chenghaoLevel = 0;  //称号等级
	static String [] menuStr222 = null;//主菜单模块.

	/*
	 * 游戏提示
	 */
	static String hintStr = null;

	static void backToMainMenu() { // 主菜单关闭
		menuStr222 = null;
		robotol_init.goBack();
	}

	/**
	 * This moves cs2 through menuStr222 and wraps to the other end instead of taking a remainder.
	 * For example, with length 7, up from 1 gives -2, which becomes 6. Down from 5 gives 8, which
	 * becomes 0. When menuStr222 is null, len stays 0.
	 */
	static void keyPressedGCMainMenu2(int KeyCode) {
		int len = 0;
		if (menuStr222 != null) {
			len = menuStr222.length;
		}
		switch (KeyCode) {
		case -7:
			backToMainMenu();
			break;
		case -1:
		case 512:
			cs2 -= 3;
			if (cs2 < 0) {
				cs2 = len-1;
			} 
			break;
		case -3:
		case 2048:
			cs2--;
			if (cs2 < 0) {
				cs2 = len-1;
			} 
			break;
		case -4:
		case 8192:
			cs2++;
			if (cs2 >= len) {
				cs2 = 0;
			}
			break;
		case -2:
		case 32768:
			cs2 += 3;
			if (cs2 >= len) {
				cs2 = 0;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// A pending fast command takes priority over the highlighted item and is cleared after
			// one use.
			if (robotol_init.currentFastCommandName != null) {
				doMainMenu(robotol_init.currentFastCommandName);
				robotol_init.currentFastCommandName = null;
				break;
			}
			doMainMenu(menuStr222[cs2]);
			break;
		default:
			break;
		}
	}

	/*
	 * 游戏主菜单
	 */
	static int cs = 0;

	/**
	 * Branches are tested top to bottom and only the first whose label test passes runs, so moving
	 * a branch can change which action a label triggers.
	 */
	static void doMainMenu(String str) {

		if (strDo.indexOf("系统", str, 0) != -1) { //系统
			robotol_init.saveOldState();
			systemManage.gotoSystemMenu();
		} else if (strDo.indexOf("助手", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAMessage(545);
		} else if (strDo.indexOf("福利", str, 0) != -1) {
			robotol_init.saveOldState();
					FuLiManage.gotoAwardList();

		} else if (strDo.indexOf("在线奖励", str, 0) != -1) {
			robotol_init.saveOldState();
				netDeal.sendAMessage(591);
		} else if (strDo.indexOf("擂主", str, 0) != -1) {
			robotol_init.saveOldState();
				netDeal.isPkListState=1;
				netDeal.sendGetPkList(chenghaoLevel, leitaiModule.leitaiType);

		} else if (strDo.indexOf("擂台", str, 0) != -1) {
			robotol_init.saveOldState();
			leitaiModule.gotoLeitaiStage();
		} else if (strDo.indexOf("拍卖", str, 0) != -1) { // 拍卖
			robotol_init.saveOldState();
			netDeal.sendGET_NEW_TAOBAO_MENU_LIST_OL();

		} else if (strDo.indexOf("宠物", str, 0) != -1) {
			robotol_init.saveOldState();
			otherUiModule.initViewPatState();
			robotol_init.currentState = 400;
		} else if (strDo.indexOf("社交", str, 0) != -1) {
			LianMengModule.gotoVIEW_UNION();
		} else if (strDo.indexOf("邮件", str, 0) != -1) {
			mailModle.gotoVIEW_XD_MAIL_STATE();
		} else if (strDo.indexOf("好友", str, 0) != -1) {
			friendManage.gotoVIEW_FRIEND_LIST_XD_STATE();
		} else if (strDo.indexOf("周围玩家", str, 0) != -1) {
			otherUiModule.initViewNearPlayer();
			robotol_init.saveOldState();
			netDeal.sendGetCurrentMapPlayerOL(-1,
					otherUiModule.getViewPlayerOnePageCount(), 0);
		} else if (strDo.indexOf("仓库", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_CANGKU_ITEM_LIST_OL();
		} else if (strDo.indexOf("雇佣兵", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, -1);
		} else if (strDo.indexOf("跳出卡死6", str, 0) != -1) {
			// Only a team member who is not the leader is refused. Leaders and players without a
			// team may send.
			if (teamManage.isInTrueTeam && !teamManage.isTeamLeader) {
				addAutoHintInGame("组队中，队员无法跳出卡死！");
			} else {
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(602, 0);
			}
		 } else if (strDo.indexOf("综合实力3", str, 0) != -1) {
			 robotol_init.currentState = 305;
		} else if (strDo.indexOf("自动技能9", str, 0) != -1) {
			netDeal.sendGetPlayerNormalInfo(genData.loginInfo.userID,
					genData.loginInfo.playerID);
			goNext = 1;
		} else if (strDo.indexOf("相册", str, 0) != -1) {
			robotol_init.saveOldState();			

			// 只取出目标玩家的ID，不发送请求
			if (robotol_init.currentState == 209) {
				int userID = otherUiModule.cfo.userID;
				int playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 401) {
				int userID = otherUiModule.cfo.userID;
				int playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 239) {
				int sendUserID = mailModle.currentMessage.sendUserID;
				int sendPlayerID = mailModle.currentMessage.sendPlayerID;
			} else if (robotol_init.currentState == 242){
				int userID = leitaiModule.currentPkData.userID;
				int playerID = leitaiModule.currentPkData.playerID;
			} else if (robotol_init.currentState == 216){
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						chatModule.currentChatList,
						chatModule.currentViewChatListSel);
				int userID = cf.userID;
				int playerID = cf.playerID;
			}	else {
				int userID = currentNetNpc.userID;
				int playerID = currentNetNpc.playerID;
			}
		} else if (strDo.indexOf("个性签字2", str, 0) != -1) { 
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(223, 0);
		} else if (strDo.indexOf("婚姻7", str, 0) != -1) {
			if(otherUiModule.marryPlayerID==-1){
				addAutoHintInGame("目前未婚！赶快去选择你心仪的另一半吧！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(234, 0);
			}
		} else if (strDo.indexOf("师徒6", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(220, 0); 
		} else if (strDo.indexOf("商城*", str, 0) != -1) {
			// isFromEvent is cleared so the shop list is treated as opened from the menu.
			robotol_init.saveOldState();
			isFromEvent = 0;
			netDeal.sendGET_SHOP_LIST_OL("normalShop.txt");
		} else if (strDo.indexOf("充值*", str, 0) != -1) {
			addAutoHintInGame("暂未开放");
		} else if (strDo.indexOf("游戏设置1", str, 0) != -1) {
			gotoGameOptionState();
		} else if (strDo.indexOf("角色列表4", str, 0) != -1) {
			// The local state is unwound and the flag is set before the exit event is sent.
			goBackAll(20);
			gameOverRobotOl2=1;
			netDeal.sendPlayerExitEvent(genData.loginInfo);
		} else if (strDo.indexOf("擂台", str, 0) != -1) {
			robotol_init.saveOldState();
			robotol_init.keyPressed2(-7);
			leitaiModule.gotoLeitaiStage();
		} else if (strDo.indexOf("机甲2", str, 0) != -1) {
			Summary_skills = str;
			gotoMonsterSelectMainMenu();
		} else if (strDo.indexOf("辅助3", str, 0) != -1) {
			fuzhuMonster.gotoViewFuzhuMonsterState();
		} else if (strDo.indexOf("写邮件5", str, 0) != -1) {
			mailModle.gotoVIEW_SOCIAL_WRITEMAIL(-1, -1, null, 0);
		} else if (strDo.indexOf("邮件4", str, 0) != -1) {
			releaseNPC();
			netDeal.sendAddChenghao2Ol(361, 0);
		} else if (strDo.indexOf("随身商店", str, 0) != -1) {
			// 随身商店不做任何处理
		} else if (strDo.indexOf("解散队伍*", str, 0) != -1) {
			// Two-step confirm: the first call opens a prompt through gotoHint, which sets isOk to
			// 1. The next call with the same label takes the else branch.
			if (isOk == 0) {
				gotoHint("是否确定解散队伍？");
			} else {
				// isOk is cleared before sending, so one confirmation sends exactly one request.
				isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendEXIT_TEAM_OL((byte) 1, 189, mainMan.currentX,
						mainMan.currentY);
			}
		} else if (strDo.indexOf("离开队伍*", str, 0) != -1) {
			if (isOk == 0) {
				gotoHint("是否确定离开队伍？");
			} else {
				isOk = 0;
				robotol_init.saveOldState();
				netDeal
						.sendEXIT_TEAM_OL((byte) 0, 189, mainMan.currentX,
								mainMan.currentY);
			}
		} else if (strDo.indexOf("附近玩家3", str, 0) != -1) {
			// The nearby-player request is only sent when the scene ID is zero or above.
			if(currentScenceID >= 0){
				netDeal.sendGetCurrentMapPlayerOL(0, otherUiModule.cpOneCount,
						-1);
			}
		} else if (strDo.indexOf("查找玩家8", str, 0) != -1) {
			myForm.gotoMyForm(null, 0, 10, 5);
		} else 	if (strDo.indexOf("", str, 0) != -1) {
			GONGHUI.ceshi1();
		} else
		
			if (strDo.indexOf("概要1", str, 0) != -1) {
			Summary_skills = str;

			init_NET_NORMAL_INFO();
			robotol_init.currentState = 207;
		} else if (strDo.indexOf("物品商铺", str, 0) != -1) {
			
			shopOwnerUserID = genData.loginInfo.userID;
			shopOwnerID = genData.loginInfo.playerID;
			shopOwnerName = strDo.StrAddStr(genData.loginInfo.playerName, "");

			robotol_init.saveOldState();
			netDeal.sendGetOwnerItemShopOl(shopOwnerUserID, shopOwnerID);
		} else if (strDo.indexOf("机甲商铺", str, 0) != -1) {
			shopOwnerUserID = genData.loginInfo.userID;
			shopOwnerID = genData.loginInfo.playerID;
			shopOwnerName = strDo.StrAddStr(genData.loginInfo.playerName, "");
			robotol_init.saveOldState();
			netDeal.sendGetOwnerMonsterShopOl(shopOwnerUserID, shopOwnerID);
		} else if (strDo.indexOf("物品淘宝", str, 0) != -1) {
			netDeal.sendGET_TAOBO_LIST_OL(290, -1, getITEMTAOBAOOnePageCount());
		} else if (strDo.indexOf("机甲淘宝", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_TAOBO_LIST_OL(291, -1,
					getMONSTERTAOBAOOnePageCount());

		} else if (strDo.indexOf("聊天1", str, 0) != -1) {

			// Chat list mode 4 is used only when there is at least one own chat. Otherwise mode 0
			// is used.
			int state = 0;
			if (ownChat_count > 0) {
				state = 4;
			}
			chatModule.gotoViewChatList(state);
		} else if (strDo.indexOf("地图7", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAMessage(539);
		} else if (strDo.indexOf("任务", str, 0) != -1) {
			robotol_init.saveOldState();
			gotoTaskView();
		} else if (strDo.indexOf("活动任务", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendGET_HD_LIST_XD_OL((byte)-2);
		} else if (strDo.indexOf("游戏帮助2", str, 0) != -1) {
			robotol_init.saveOldState();
			friendManage.sendGetMyFriendList(113, -1, -1);
		} else if (strDo.indexOf("背包", str, 0) != -1) {
			robotol_init.saveOldState();
			// The bag selection restarts at the first slot each time the bag opens from the menu.
			shopScreen.bagSel = 0;
			itemBagModule.gotoItemView(-1);
		} else if (strDo.indexOf("do游戏5", str, 0) != -1) { // do游戏
			if (isOk == 0) {
				gotoHint("是否确定退出游戏？");
			} else {
				isOk = 0;
				netDeal.sendPlayerExitEvent(genData.loginInfo);

			}
		} else if (strDo.indexOf("家园", str, 0) != -1) {
			robotol_init.saveOldState();
			// The target player depends on the screen the menu was opened from. States 209 and 401
			// read the same object, and state 207 uses the logged-in player. Any other state reads
			// currentNetNpc, which must be non-null there.
			int userID, playerID;
			if (robotol_init.currentState == 209) {
				userID = otherUiModule.cfo.userID;
				playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 401) {
				userID = otherUiModule.cfo.userID;
				playerID = otherUiModule.cfo.playerID;
			} else if (robotol_init.currentState == 239) {
				userID = mailModle.currentMessage.sendUserID;
				playerID = mailModle.currentMessage.sendPlayerID;
			} else if (robotol_init.currentState == 242){
				userID = leitaiModule.currentPkData.userID;
				playerID = leitaiModule.currentPkData.playerID;
			} else if(robotol_init.currentState == 216){
				CHAT_INFO cf = (CHAT_INFO) T_Vector.vec_elementAt(
						chatModule.currentChatList,
						chatModule.currentViewChatListSel);
				userID = cf.userID;
				playerID = cf.playerID;
			} else if(robotol_init.currentState == 207){
				userID = genData.loginInfo.userID;
				playerID = genData.loginInfo.playerID;
			}else {
				userID = currentNetNpc.userID;
				playerID = currentNetNpc.playerID;
			}

			netDeal.sendMakeFriendAnswer(371, userID, playerID);
		} else if (strDo.indexOf("我的联盟1", str, 0) != -1) {
			if(lianmengIndex == -1){
				addAutoHintInGame("你还没有加入任何联盟！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(311, lianmengIndex);
			}
		} else if (strDo.indexOf("创建联盟3", str, 0) != -1) {
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(332, 0);
		} else if (strDo.indexOf("战场排行6", str, 0) != -1) {
			// zhanchangMapID starts at -1, so this ranking opens only when the current scene ID
			// equals it.
			if(currentScenceID != zhanchangMapID) {
				addAutoHintInGame("只有进入战场才可查看此排行！");
			}else{
				robotol_init.saveOldState();
				netDeal.sendGET_SORTLM_LIST_OL(-1, otherUiModule.getViewPlayerOnePageCount());
			}
		} else if (strDo.indexOf("联盟战场5", str, 0) != -1) {
			// A result of 1 blocks entry before any confirmation is asked for.
			if(isLianmengMapID(currentScenceID)==1){
				addAutoHintInGame("请先退出联盟，再进入战场!");
			}else{
				if (isOk == 0) {
					gotoHint("是否确定现在进入【联盟战场】,进入战场后，玩家将可以进行随意PK而不需要通过对方同意,是否确定？");
				} else {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(345, 0);
				}
			}
		} else if (strDo.indexOf("退出联盟4", str, 0) != -1) {
			if(isOk == 0){
				gotoHint("是否确定退出联盟？");
			}else{
				isOk = 0;
				// lianmengIndex is reset to -1 locally before the request goes out. -1 is the
				// value that the "我的联盟1" branch treats as "no alliance".
				lianmengIndex = -1;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(306, 0);
			}
		} else if (strDo.indexOf("解散联盟", str, 0) != -1) {
			if(isOk == 0){
				gotoHint("是否确定解散您的联盟？");
			}else{
				isOk = 0;
				lianmengIndex = -1;
				robotol_init.keyPressed2(-7);
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(319, 0);
			}
		} else if (strDo.indexOf("联盟排行", str, 0) != -1) {
			robotol_init.saveOldState();
			LianMengModule.sendGET_LIANMENG_LIST_OL(-1,LianMengModule.getLianMengOnePageCount());
		}else if (strDo.indexOf("稀有机甲", str, 0) != -1) {
	       netDeal.sendAddChenghao2Ol(177, 0);
		} else {
			// Every rank name equal to str sends a request. currentRankSel ends on the last match,
			// and nothing is sent when no name matches.
			int count = Tool.getArrayCount(otherUiModule.rankNameArray, 0);
			for (int i = 0; i < count; i++) {
				String rankName = otherUiModule.rankNameArray[i];
				if (Tool.mrc_strcmp(rankName, str) == 0) {
					otherUiModule.currentRankSel = i;
					netDeal.sendGET_PLAYER_RANK_OL(i);
				}
			}
		}
	}

	static void releaseGcMainMenu() {
		menuStr = null;
		// From state 33 the menu returns to the previous state. Otherwise it is rebuilt through
		// gotoGCMainMenu with the current big-map flag.
		if (robotol_init.currentState == 33) {
			robotol_init.goBack();
		} else {
			gotoGCMainMenu(isBigMapMenu);
		}
	}

	static void keyPressedGCMainMenu(int KeyCode) {
		// Unlike keyPressedGCMainMenu2, there is no null check here, so menuStr must be set before
		// any key reaches this method.
		int len = menuStr.length;
		switch (KeyCode) {
		case -7:
			releaseGcMainMenu();
			break;
		case -1:
		case 512:
			cs -= 3;
			if (cs < 0) {
				cs = len-1;
			} 
			break;
		case -3:
		case 2048:
			cs--;
			if (cs < 0) {
				cs = len-1;
			} 
			break;
		case -4:
		case 8192:
			cs++;
			if (cs >= len) {
				cs = 0;
			}
			break;
		case -2:
		case 32768:
			cs += 3;
			if (cs >= len) {
				cs = 0;
			}
			break;
		case -6:
		case -5:
		case 4096:
			if (robotol_init.currentFastCommandName != null) {
				doMainMenu(robotol_init.currentFastCommandName);
				robotol_init.currentFastCommandName = null;
				break;
			}
			doMainMenu(menuStr[cs]);
			break;
		default:
			break;
		}
	}

	static void gotoHint(String str) {

		gameShowManage.saveLastCanvas();
		// The hint screen is state 38. Opening a hint from state 22 or from another hint leaves
		// hintBackState at -1, so the new hint never returns to itself.
		if (robotol_init.currentState != 22 && robotol_init.currentState != 38) {
			hintBackState = robotol_init.currentState;
		} else {
			hintBackState = -1;
		}
		// The hint keeps a soft-right key only if it was opened from inside a menu.
		needSoftRight = isInMenu;
		String s = strDo.StrAddStr(str, "");
		hintStrArray = null;
		hintSel = 0;
		hintOldState = robotol_init.currentState;
		robotol_init.currentState = 38;
		otherUiModule.saveRoll();
		otherUiModule.cleanRK();
		hintStrArray = null;
		// This arms the confirmation for the next doMainMenu call. Callers that only need a notice
		// must reset isOk themselves.
		isOk = 1;
		hintStr = s;
	}

	/**
	 * This switches to state 602 without saving the last canvas or touching hintBackState or isOk.
	 * It is therefore not part of the two-step confirm in doMainMenu.
	 */
	static void gotoConfirmHint(String str) {		
		String s = strDo.StrAddStr(str, "");
		hintStrArray = null;
		hintSel = 0;
		hintOldState = robotol_init.currentState;
		robotol_init.currentState = 602;
		otherUiModule.saveRoll();
		otherUiModule.cleanRK();
		hintStr = s;
	}

	static byte isFlyStopNpc = 0;// 是否甩停
	static byte isFlyTarget = 0;// 是否甩目标
	static byte isLoseHint = 0;// 丢失提示

	// 提示---转换
	static byte isHintConvet = 0;
	// 修理消耗
	static int allRepairPrice = 0;
	static int roll_hk;// 和滚动有关的标示
	// 是否计时
	static byte isTimeCount = 0;

	/**
	 * Puts the scroll positions and roll flag back to the copies saved in otherUiModule and drops
	 * the hint text. The attack timer is stopped only when not in a fight, so an ongoing battle
	 * keeps counting.
	 */
	static void exitManualHint() {
		Sx_offY = otherUiModule.old_Sx_offY;
		Sx_text_y = otherUiModule.old_Sx_text_y;

		hk_offY = otherUiModule.old_hk_offY;
		hk_text_y = otherUiModule.old_hk_text_y;
		isRoll = false;
		roll_hk = otherUiModule.old_roll_hk;

		isBigHint = 0;
		isTimeCount = 0;
		hintStrArray = null;
		hintStr = null;

		hintBackState = -1;

		if (gameCanvas.isFighting == 0) {// 如果不在战斗界面
			gameAttack.isStartAttackTimeCount = 0;
		}

	}

	/**
	 * Only -7 closes this hint. A pending version update takes priority over returning to
	 * hintOldState.
	 */
	static void confirmHintStateKey(int keyCode) {
		switch (keyCode) {
		case -7:
			otherUiModule.loadRoll();

			if (isUpdateVersion) {
				isUpdateVersion = false;
				versionUpdate.gotoVERSION_UPDATE_STATE();
			} else {
				robotol_init.currentState = hintOldState;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Key handler for a manual hint. -7 cancels, -1/512 and -2/32768 move the selection, and
	 * -6/-5/4096 confirm.
	 */
	static void manualHintStateKey(int keyCode) {

		switch (keyCode) {
		// 取消：清除提示标记，并拒绝尚未回复的请求
		case -7:
			isOk = 0;
			isOk2 = 0;
			otherUiModule.add_exp = 0;
			shopScreen.isYiJianWeiXiu = false;
			shopScreen.sellPrice = -1;
			isExitGeziTaskRtMoney = 0;
			isExitGeziTask = 0;
			isAddLM = 0;
			// needRefreshLM is cleared only when it is 2, and isAddTec only when it is 1. Other
			// values belong to other flows and are kept.
			if (needRefreshLM == 2) {
				needRefreshLM = 0;
			}
			isHintConvet = 0;
			leitaiModule.isEnterLeitai = 0;
			mainMenu.isDelPlayer = false;
			if (otherUiModule.isAddTec == 1) {
				otherUiModule.isAddTec = 0;
			}
			if (isFighting == 0) {
				gameAttack.isStartAttackTimeCount = 0;
			}
			isFlyShop = 0;
			hintName = null;
			isFlyStopNpc = 0;
			isFlyTarget = 0;
			isLoseHint = 0;
			isAllRepair = 0;
			isOneRepair = 0;
			// If an alliance action list is present, cancel jumps straight to state 606 and skips
			// everything in the else branch. No refusal is sent for pending friend, PK, team,
			// marriage or apprentice requests, and exitManualHint is not run.
			if (LianMengModule.vec_action != null) {
				robotol_init.currentState = 606;
			} else {
				robotol_init.currentState = hintOldState;
				if (otherUiModule.pat_state == 3) {
					otherUiModule.pat_state = -1;
				}
				if (netDeal.makeFriendName != null) {
					// Each pending request is refused with its own reason code: friend 4, PK 5,
					// team invite 3, team apply 0, marriage 1, apprentice 2, leader call-back 7.
					// Its name is cleared afterwards, so the same request is never refused twice.
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.makeFriendUserID,
							netDeal.makeFriendPlayerID, 4);
					netDeal.makeFriendName = null;
				}
				if (netDeal.pkName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.pkUserID,
							netDeal.pkPlayerID, 5);
					netDeal.pkName = null;
				}
				if (netDeal.inviteAddTeamName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.inviteAddTeamUserID,
							netDeal.inviteAddTeamPlayerID, 3);
					netDeal.inviteAddTeamName = null;
				}
				if (netDeal.applyAddTeamName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyAddTeamUserID,
							netDeal.applyAddTeamPlayerID, 0);
					netDeal.applyAddTeamName = null;
				}
				if (netDeal.applyMarrayName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyMarrayUserID,
							netDeal.applyMarrayPlayerID, 1);
					netDeal.applyMarrayName = null;
				}
				if (netDeal.applyBeTudiName != null) {
					netDeal.sendMANUAL_NO_HINT_OL(netDeal.applyBeTudiUserID,
							netDeal.applyBeTudiPlayerID, 2);
					netDeal.applyBeTudiName = null;
				}
				if (netDeal.isLeaderCallBackHint) {
					netDeal.sendMANUAL_NO_HINT_OL(0, 0, 7);
				}
				// A pending pay request is refused before isAskPay is cleared.
				if (isAskPay == 1) {
					isAskPay = 0;
					sendNO_ASK_PAY_ANSWER_OL();
					if (selBackMonsterName != null) {
						selBackMonsterName = null;
					}
				}
				netDeal.isLeaderCallBackHint = false;
				isAskPay = 0;
				exitManualHint();
				// Cancel and confirm behave the same here: both call goBackAll(20) and send 301.
				// Declining this hint does not skip the request.
				if (isLJL == 1) {
					isLJL = 0;
					goBackAll(20);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(301, 0);
				}
				// This re-dispatches a soft-right press after the hint has closed, so the restored
				// state also handles it as a cancel.
				if (needSoftRight == 1) {
					robotol_init.keyPressed2(-7);
				}
			}
			break;
		case -1:
		case 512:
			if (hintStrArray != null) {
				hintSel--;
				// The selection wraps around: with 3 entries, up from 0 gives 2. On an empty
				// array, up leaves hintSel at -1.
				if (hintSel < 0) {
					hintSel = hintStrArray.length - 1;
				}
			}
			break;
		case -2:
		case 32768:
			if (hintStrArray != null) {
				hintSel++;
				// With 3 entries, down from 2 wraps back to 0.
				if (hintSel >= hintStrArray.length) {
					hintSel = 0;
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			// With a big hint open, -5 on a named player only fetches that player's info and
			// leaves the hint open. The -6 and 4096 keys still close it.
			if (isBigHint == 1 && keyCode == -5 && hintName != null) {
				netDeal.sendGetPlayerNormalInfo(hintUserID, hintPlayerID);

			} else {
				// The state is restored before the flags are checked. Each branch that calls
				// saveOldState therefore records hintOldState, not the hint itself. exitManualHint
				// leaves hintOldState unchanged, so the forwarding switch below can still read it.
				robotol_init.currentState = hintOldState;
				exitManualHint();
				hintName = null;
				// This is an else-if chain, so only the first pending flag is answered per press.
				// Flags further down stay set until a later hint handles them or cancel clears
				// them.
				if (needRefreshLM == 2 && lianmengIndex != -1) {
					needRefreshLM = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(321, lianmengIndex);
				} else if (isAddLM == 1) {
					isOk = 0;
					isAddLM = 0;
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(331, 0);
				} else if (isLJL == 1) {
					isLJL = 0;
					goBackAll(20);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(301, 0);
				} else if (isDH == 1) {
					robotol_init.keyReleased(0);
					isDH = 0;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(330, dhNengliangkuai, dhScore);
				} else if (netDeal.isLeaderCallBackHint) {
					netDeal.isLeaderCallBackHint = false;
					robotol_init.keyReleased(0);
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(561, 0);
				}
				// 维修的提示框
				else if (isOneRepair == 1) {
					isOneRepair = 0;
					isOk = 0;
					// 判断时候否可以修理
					if (money < oneRepairPrice) {
						addAutoHintInGame("钱不够，不能维修！");
						robotol_init.keyReleased(0);
					} else {
						robotol_init.keyReleased(0);
						robotol_init.saveOldState();
						// This repairs the item currently selected in the shop, by its index.
						netDeal.sendAddChenghao2Ol(279,
								shopScreen.currentSelItem.index);
					}
				} else if (isAskPay == 1) {
					isAskPay = 0;
					isOk = 0;
					if (askPayType == 6) {
						selBackMonsterID = askPayID;
						gotoSelBackMonster(5);
					} else if (askPayType == 12) {
						sendYES_ASK_PAY_ANSWER_OL(-1);
					} else {
						if (itemSel == 1) {
							shopScreen.gotoSelItemBack(ITEM
									.getItemType(askPayID), 9);
						} else {
							sendYES_ASK_PAY_ANSWER_OL(-1);
						}
					}
					robotol_init.keyReleased(0);
				}
				// 一额维修所有的宠物
				else if (isAllRepair == 1) {
					// The monster at index cs is fetched before the money check. The request sends
					// that monster's indexID.
					MONSTER m = (MONSTER) T_Vector
							.vec_elementAt(allMonsterVec, cs);
					isOk = 0;
					isAllRepair = 0;
					// 判断对当前的宠物维修时，是否有足够的金钱来维修
					if (money < allRepairPrice) {
						addAutoHintInGame("钱不够，不能维修！");
						robotol_init.keyReleased(0);
					} else {
						robotol_init.keyReleased(0);
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(277, m.indexID);
					}
				} else if (leitaiModule.isEnterLeitai == 1) {
					leitaiModule.gotoLeitaiStage();
					leitaiModule.isEnterLeitai = 0;
					robotol_init.keyReleased(0);
				} else if (isExitGeziTask == 1) {
					isExitGeziTask = 0;
					isOk = 0;
					netDeal.sendAddChenghao2Ol(269, 0);
				} else if (isExitGeziTaskRtMoney == 1) {
					isExitGeziTaskRtMoney = 0;
					isOk = 0;
					netDeal.sendAddChenghao2Ol(269, 1);
				} else if (netDeal.makeFriendName != null) {
					isOk = 0;
					netDeal.makeFriendName = null;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(0x17,
							netDeal.makeFriendUserID, netDeal.makeFriendPlayerID);
				} else if (netDeal.pkName != null) {
					isOk = 0;
					netDeal.pkName = null;
					robotol_init.saveOldState();
					netDeal.sendPkAnswer(netDeal.pkUserID, netDeal.pkPlayerID);
				} else if (netDeal.applyAddTeamName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xbf,
							netDeal.applyAddTeamUserID,
							netDeal.applyAddTeamPlayerID,
							netDeal.applyAddTeamName);
					netDeal.applyAddTeamName = null;
				} else if (netDeal.applyMarrayName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xe6,
							netDeal.applyMarrayUserID,
							netDeal.applyMarrayPlayerID,
							netDeal.applyMarrayName);
					netDeal.applyMarrayName = null;
				} else if (netDeal.applyBeTudiName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0xda,
							netDeal.applyBeTudiUserID,
							netDeal.applyBeTudiPlayerID,
							netDeal.applyBeTudiName);
					netDeal.applyBeTudiName = null;
				} else if (netDeal.inviteAddTeamName != null) {
					isOk = 0;
					robotol_init.saveOldState();
					netDeal.sendInviteAddTeamAnswer(0x6c,
							netDeal.inviteAddTeamUserID,
							netDeal.inviteAddTeamPlayerID,
							netDeal.inviteAddTeamName);
					netDeal.inviteAddTeamName = null;
				} else if (isHintConvet == 1) {// 判断是否有转换的提示
					isOk = 0;
					isHintConvet = 0;
					// A cancel is dispatched first, then the old state is saved. The convert
					// request is sent with ourMonster's indexID.
					robotol_init.keyPressed2(-7);
					robotol_init.saveOldState();
					netDeal.sendConvertOl(ourMonster.indexID);
					robotol_init.keyReleased(keyCode);
				} else {
					// isOk becomes 1 only on this forwarding path. Every branch above and the
					// cancel path reset it to 0.
					isOk = 1;
					// 把确认键转交给提示框之前的状态处理
					switch (hintOldState) {
					case 33:
						keyPressedGCMainMenu(keyCode);
						break;
					case 35:
						otherUiModule.keyPressedNpcTask(-5);
						break;
					case 37:
						shopScreen.shopScreenKeyState(keyCode);
						break;
					case 39:
						giveEquipItemKeyPressed(keyCode);
						break;
					case 41:
						monsterSelectMainMenuKeyPressed(keyCode);
						break;
					case 44:
					case 224:
						monsterSelectMainMenuHintKeyPressed(keyCode);
						break;
					case 45:
						monsterState.keyPressedMonsterAttribute(keyCode);
						break;
					case 46:
						gameAttack.attackScreenKeyCode(keyCode);
						break;
					case 55:
						viewTaskDetailKeyPressed(keyCode);
						break;
					case 58:
						bigWorldMap.keyPressedBigWorld(keyCode);
						break;
					case 64:
						keyPressedGCMainMenu2(keyCode);
						break;
					case 203:
						// The player is deleted only if the delete flag was armed. The flag is
						// cleared first, so a repeated confirm cannot send the delete twice.
						if (mainMenu.isDelPlayer) {
							mainMenu.isDelPlayer = false;
							PLAYER_LIST_INFO pi = (PLAYER_LIST_INFO) T_Vector
									.vec_elementAt(mainMenu.playerListVec,
											mainMenu.playerSel);
							netDeal.sendDelPlayerEvent(pi.playerID,
									genData.loginInfo.userID);
						}
						break;
					case 204:
						mainMenu.playerListHintKeyPressed(keyCode);
						break;
					case 207:
						keyPressedViewNetNpcNormalInfo(-5);
						break;
					case 232:
					case 401:
						otherUiModule.keyPressedCPState(keyCode);
						break;
					case 240:
						mailModle.keypressedReadMail(-5);
						break;
					case 241:
						leitaiModule.keyPressedPkListState(-5);
						break;
					case 242:
						ncpOperateMenu.keyPressedNetNpcHintSel(keyCode,
								leitaiModule.pkListHintArray, 0);
						break;
					case 243:
						leitaiModule.keyPressedViewLeiTaiHintState(-5);
						break;
					case 255:
						keyPressedGameOptionState(-3);
						break;
					case 256:
						keyPressedAutoMoveState(keyCode);
						break;
					case 261:
						keyPressedSetItemCountState(-5);
						break;
					case 278:
						otherUiModule.keypressedMARRY_STATE(keyCode);
						break;
					case 281:
						keyPressedVIEW_FOOTMEN_STATE(-5);
						break;
					case 283:
						keypressedGEZI_TASK_STATE(keyCode);
						break;
					case 286:
					case 287:
						keyPressedTAOBAO_MENU_STATE(keyCode);
						break;
					case 291:
						LianMengModule.keyPressedVIEW_LIANMENG_MANAGE(-5);
						break;
					case 292:
						LianMengModule.keyPressedLianmengModule(-5);
						break;
					case 297:
						LianMengModule.doHintStateMenu(LianMengModule.lmHintMenuArray[LianMengModule.lmHintSel]);
						break;
					case 303:
						keyPressedTEC_OPERATE_STATE(keyCode);
						break;
					case 304:
						LianMengModule.keyPressedVIEW_LIANMENG_JIANZHU(-5);
						break;
					case 306:
						keyPressShopOlSelect(4096);
						break;
					case 312:
						otherUiModule
								.keyPressedVIEW_CURRENTLIST_HINT_STATE(-5);
						break;
					case 313:
						doSelectedInformation("雇佣");
						break;
					case 324:
						otherUiModule.gotoDrawCharacterString(otherUiModule.characterString[otherUiModule.characterStringSel]);
						break;
					case 326:
						fuzhuMonster
								.keyPressedVIEW_FUZHUMONSTER_HINT_STATE(keyCode);
						break;
					case 327:
						houseManage.keyPressedVIEW_HOUSEELEMENTLIST_STATE(-5);
						break;
					case 400:
						otherUiModule.keyPressedViewPatState(-6);
						break;
					case 403:
						mailModle.keyPressedVIEW_SOCIAL_WRITEMAIL(-6);
						break;
					case 405:
						mailModle.keyPressedVIEW_SOCIAL_VIEWMAILBOX(-5);
						break;
					case 460:
						otherUiModule.keyPressedViewNetZooList(-5);
						break;
					case 462:
						otherUiModule.keyPressedZooOtherPatInfo(-5);
						break;
					case 463:
						LianMengModule.keyPressedLianMengJianZhu(-5);
						break;
					case 465:
						otherUiModule.keyPressedVIEW_SOLDER_STATE(-5);
						break;
					case 500:
						systemManage.keyPressedSystemMenu(-5);
						break;
					case 600:
						otherUiModule.keyPressedSmallGameFP(-5);
						break;
					case 601:
						otherUiModule.keyPressedFuBen(-5);
						break;
					case 603:
						otherUiModule.keyPressedPatHeCheng(-5);
						break;
					case 604:
						otherUiModule.keyPressedPatTuJian(-5);
						break;
					case 605:
						otherUiModule.keyPressedUSEPETITEMU(-5);
						break;
					case 606:
						LianMengModule.keyPressedTodayAction(-5);
						break;
					case 607:
						LianMengModule.keyPressedBangPaiCangku(-6);
						break;
					case 608:
						gameMouse.keyPressedGameMouse(-7);
						break;
					case 609:
						otherUiModule.keyPressedPaiHangBang(-5);
						break;
					case 610:
						otherUiModule.keyPressedVIP(-5);
						break;
					case 611:
						otherUiModule.keyPressedBaiXian(-5);
						break;
					case 612:
						shopScreen.keyPressedItemJianDing(-5);
						break;
					case 613:
						shopScreen.keyPressedItemJianDingJieGuo(-5);
						break;
					case 614:
						shopScreen.keyPressedItemXiangQian(-5);
						break;
					case 615:
						other.keyPressedGuaJi(-5);
						break;
					case 627:
						zhenfa.keyPressedEbay(-5);
						break;
					case 630:
						tianfuShop.keyPressedTianFuShop(-5);
						break;
					case 631:
						otherUiModule.keyPressedFuLiState(-5);
						break;
					case 640:
						FuLiManage.keyPressedLevelAwardList(-5);
						break;
					case 641:
						FuLiManage.keyPressedQianDaoAwardList(-5);
						break;
					case 642:
						FuLiManage.keyPressedAwardList(-5);
						break;
					case 644:
						otherUiModule.keyPressedChongZhi(-5);
						break;
					case 645:
						otherUiModule.keyPressedFirstChongZhi(-5);
						break;
					case 646:
						otherUiModule.keyPressedVIP1(-5);
						break;
					case 647:
						otherUiModule.keyPressedZiZhiPeiYang(-5);
						break;
					default:
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the current state, resets the selection to the first monster and switches to state 40.
	 */
	static void gotoMonsterGiveUseItem() {
		robotol_init.saveOldState();
		cs = 0;
		robotol_init.currentState = 40;
	}

	static void releaseItemCompairStrArray() {
		itemCompairStrArray = null;
		itemCompairSel = 0;
	}

	/**
	 * saveOldState must run before currentState changes so that leaving state 39 can return to the
	 * caller. cs and the comparison text are reset so each visit starts from the first monster.
	 */
	static void gotoMonsterGiveEquipItem() {
		robotol_init.saveOldState();
		cs = 0;
		releaseItemCompairStrArray();
		itemCompairStrArray = null;// 将等待两件物品对比赋值位空。
		itemCompairSel = 0;
		robotol_init.currentState = 39;// 改变状态(切换到物品转移给野兽选择状态)
	}

	static byte attackType;// 0为遇到怪物
	static short aW = 100;// 可以遇敌的步数

	static void drawGiveMonsterItem() {
		final int middleHeight = 25;
		final int topHeight = 20;
		Tool.mrc_clearScreen(0, 0, 0);
		final int tby_font_w = robotol_init.tby_font_w, tby_font_h = robotol_init.tby_font_h;
		Tool.drawCustomerRect2(0, 0, Tool.getScreenWidth(), topHeight, -1, -1, -1, 10);
		String title = "选择机甲";
		int w = Tool.myTextWidthHeight(title, 0, 0);
		final int titleFontH = Game.S_font_h;
		Tool.myDrawText2(title, (Tool.getScreenWidth() - w) / 2, 5, 0, 0, 255, 255,
				255, 1, 0);
		final int allSize = T_Vector.vec_getSize(allMonsterVec);
		final int bottomHeight = 60;
		final int listAreaHeight = Tool.getScreenHeight() - bottomHeight - 5 - topHeight - middleHeight;

		final int allWidth = Tool.getScreenWidth();
		final int listX = (Tool.getScreenWidth() - allWidth) / 2;
		Tool.drawBlueRect(0, Tool.getScreenHeight() - 80, allWidth, 80);
		final int bottomSy = Tool.getScreenHeight() - bottomHeight;
		if (ITEM.isItemCanUse(shopScreen.currentSelItem.itemID) == 1) {// 直接使用物品
			drawBottom((MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs), -1, 0);
		} else {// 给装备
			// 横线
			Tool.drawTopRect(0, bottomSy - middleHeight, Tool.getScreenWidth(), middleHeight);
			Tool.drawBlueRect(0, bottomSy, Tool.getScreenWidth(), bottomHeight);
			if (allSize > 0 && cs < allSize) {
				int nowItemID = -99;
				int oldItemID = -99;
				final ITEM it = shopScreen.currentSelItem;
				final MONSTER tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
				ITEM allReadyItem = null;
				// nowItemID and oldItemID are set only when equipping is allowed. oldItemID stays
				// -99 if the slot is empty.
				if (isMonsterCanEquip(tempMonster, it) == 1) {// 可装备
					short type = ITEM.getItemType(it.itemID);
					if (ITEM.isWeapon(it.itemID) == 1) {// 武器
						allReadyItem = tempMonster.atkItem;
					} else {
						allReadyItem = tempMonster.dfdItem[MONSTER.getCurrentDefendItemArrayID(type)];
					}
					nowItemID = it.itemID;
					if (allReadyItem != null)
						oldItemID = allReadyItem.itemID;
				}
				int middleSy = bottomSy - middleHeight + 7;
				int middleSx = 30;
				int type = ITEM.getItemType(shopScreen.currentSelItem.itemID);
				String name = ITEM.getItemTypeName(type);
				name = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("目前装备的 ", name), ":");
				Tool.myDrawText(name, middleSx, middleSy, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(name, 0, 0);
				final int nameFontH = Game.S_font_h;
				if (allReadyItem != null) {
					Tool.myDrawText(ITEM.getItemName(allReadyItem, allReadyItem.itemID), w + 35, middleSy, 255, 255,
							255, 0, 0);
				} else {
					Tool.myDrawText("无装备", w + 40, middleSy, 255, 255, 255, 0, 0);
				}
				drawItemCompair(0, bottomSy, Tool.getScreenWidth(), bottomHeight, it, nowItemID, allReadyItem,
						oldItemID);
			}
		}
		Tool.drawButton(1, 1);
	}

	/**
	 * 背包物品比较
	 * 
	 * @param newItem
	 * @param oldItem
	 */
	static void drawItemCompair(int x, int y, int allWidth, int allHeight, ITEM newItem, int newItemID, ITEM oldItem,
			int oldItemID) {
		int contentX = x + 5;
		int contentY = y + 5;
		// Both IDs stay at the caller's -99 when the monster cannot equip the item, which gives
		// the cannot-equip hint.
		if (newItemID < 0 && oldItemID < 0) {// 无装备
			String hintStr = "无法装备";
			int w = Tool.myTextWidthHeight(hintStr, 0, 0);
			int h = Game.S_font_h;
			int sx = x + (allWidth - w) / 2;
			int sy = y + (allHeight - h) / 2;
			Tool.myDrawText(hintStr, sx, sy, 255, 255, 200, 0, 0);
		} else {
			// The comparison text is built once and cached. Callers must set itemCompairStrArray
			// to null when the item or monster changes, or the old text stays on screen.
			if (itemCompairStrArray == null) {
				short[][] newItemAtt = null, oldItemAtt = null, newItemAtt2 = null;
				byte isNoChange = 1;
				if (newItemID >= 0) {
					newItemAtt = ITEM.getItemAttribute(newItem, newItemID);
				}
				if (oldItemID >= 0) {
					oldItemAtt = ITEM.getItemAttribute(oldItem, oldItemID);
				}

				if (newItemAtt != null) {// 有新装备
					int count = Tool.getArrayCount(newItemAtt, 0);
					// Only column 0 of each row is filled; column 1 keeps the default 0.
					newItemAtt2 = (short[][]) Array.newInstance(short.class, new int[] { count, 2 });
					for (int i = 0; i < count; i++) {
						if (oldItemAtt != null)
							newItemAtt2[i][0] = (short) (newItemAtt[i][0] - oldItemAtt[i][0]);
						else
							newItemAtt2[i][0] = newItemAtt[i][0];
					}
					final int attCount = Tool.getArrayCount(newItemAtt, 0);
					for (int i = 0; i < attCount; i++) {
						if (newItemAtt2[i][0] != 0) {
							isNoChange = 0;
							break;
						}
					}
				}
				String attStr;
				// When there is no new item, isNoChange stays 1, so an old item alone still shows
				// the no-change text.
				if (isNoChange == 1) {// 无变化
					attStr = "装备后属性无变化!";
				} else {// 有变化
					attStr = "装备后效果&";
					attStr = ITEM.getAttStr(attStr, newItemAtt2);
				}
				itemCompairStrArray = Tool.getStringArray(attStr, allWidth - 10);
				itemCompairSel = 0;
			}
			if (itemCompairStrArray != null) {
				Tool.drawIntroBox(itemCompairStrArray, itemCompairSel, x + 15, y, allWidth - 30, allHeight - 10, 0, 1);
			}
		}
	}

	static int acculateNextExp(MONSTER m, int level) {
		// Worked example: level 5 with isZhuanCount 1 gives (5 + 20) * 200 = 5000; each
		// isZhuanCount adds 20 levels' worth before the multiply.
		return (level + m.isZhuanCount * 20) * 200;
	}

	/**
	 * Puts an item on m, updating both m's slots and itemBagModule.monsterEquipArray.
	 */
	static byte putOnItem(MONSTER m, ITEM it, byte ck) {
		int result = 0;
		if (it != null && it.useCount > 0 && ITEM.isItemCanEquip(it.itemID) > 0) {
			short itemType = ITEM.getItemType(it.itemID);
			if (ITEM.isWeapon(it.itemID) != 0) {// 武器
				final ITEM atkItem = m.atkItem;
				m.atkItem = it;
			} else {
				short id = MONSTER.getCurrentDefendItemArrayID(itemType);
				final ITEM item = m.dfdItem[id];
				m.dfdItem[id] = it;
			}
			// The item leaves the bag before any displaced item is put back, so a full bag still
			// has room for it.
			ITEM.abandonItem(it, itemVectors, 0);
			ITEM oldItem = null;
			// Defend items sit one place after their defend array index, because slot 0 holds the
			// weapon.
			if (ITEM.isWeapon(it.itemID) == 1) {// 武器固定在位置0
				oldItem = itemBagModule.monsterEquipArray[0];
				itemBagModule.monsterEquipArray[0] = it;
			} else {
				short id = MONSTER.getCurrentDefendItemArrayID(itemType);
				oldItem = itemBagModule.monsterEquipArray[id + 1];
				itemBagModule.monsterEquipArray[id + 1] = it;
			}
			// Only the item displaced from monsterEquipArray goes back to the bag, and only when
			// ck is 1.
			if (ck == 1 && oldItem != null) {
				ITEM.addItemToBag(oldItem, (byte) 1, itemVectors, 0);
			}
			result = 1;
		}
		// Returns 1 when the item was put on. Returns 0 for a null item, a zero use count or an
		// item that cannot be equipped.
		return (byte) result;
	}

	/**
	 * The previous state is saved before switching to 45, and the selection indexes are reset to
	 * 0.
	 */
	static void gotoMonsterAttribute(MONSTER m) {
		releaseNPC();
		monsterState.initMonsterState();
		monsterState.currentMonsterMS = m;
		monsterState.monsterTecArray = null;
		robotol_init.saveOldState();
		tecSelFrame = 0;
		monsterState.monsterAttSel = 0;
		monsterTecImg = Tool.createImage(monsterTecImg, monsterTecImgPath, -1, -1);
		robotol_init.currentState = 45;
		monsterState.cwMS = 0;
		shopScreen.Bag_Chice1 = 0;
		monsterState.jijia_chice2 = 0;
		monsterState.jijia_chice1 = 0;
		monsterState.jijia_chice0 = 0;
		shopScreen.Bag_Chice = 0;// 回复原始状态.
		monsterState.monsterAniMS = getAniByMAPMANOBJ(m.monsterAtt.monsterImgObj, (byte) 0);
	}

	/**
	 * 是否有活着的怪物
	 */
	static byte isHaveAlive() {
		// Returns 1 at the first living monster, and 0 for an empty list.
		final int size = T_Vector.vec_getSize(allMonsterVec);
		for (int i = 0; i < size; i++) {
			final MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
			if (m.isAlive != 0)
				return 1;// 只要有活著的
		}
		return 0;
	}

	/**
	 * Returns the first entry with a matching playerID. Null slots are skipped, and a null array
	 * or no match gives null.
	 */
	static FRIEND_OBJ_NET_NPC getNetNpc(int playerID, FRIEND_OBJ_NET_NPC[] npArray) {
		if (npArray != null) {
			int count = Tool.getArrayCount(npArray, 0);
			for (int i = 0; i < count; i++) {
				final FRIEND_OBJ_NET_NPC np = npArray[i];
				if (np != null && np.playerID == playerID)
					return np;
			}
			return null;
		}
		return null;
	}

	/**
	 * This only sends the request. The battle setup itself runs in gotoAttackScreen1.
	 */
	static void gotoAttackScreen() {
		isOk = 0;
		isUpdateItemUseHint = 0;
		netDeal.sendGotoAttackScreen(attackType);
	}

	static void gotoAttackScreen1() {
		isLoseHint = 0;
		isSendExitAttackScreen = false;
		gameAttack.isInAttackFirstShow = true;
		gameAttack.firstShowFrame = 0;
		if (otherUiModule.fightOverStrArray != null) {
			otherUiModule.releaseGameOver();
		}
		// The current music type is saved before the battle music starts, so it can be restored
		// later.
		ssMusicType = musicManage.currentMusicType;
		musicManage.startPlayerMusic(3);
		gameAttack.isQuick = 0;
		netDeal.askManualHintDataVec.removeAllElements();
		gameAttack.lastMillons = 0;
		otherUiModule.fightOverStrArray = null;
		gameAttack.needDelStateVec.removeAllElements();
		gameAttack.isAttackWhile = true;
		releaseTecImg();
		gameAttack.doingSingleAttackObj = null;
		gameAttack.isFastOver = false;
		gameAttack.currentWinLoseObj = null;
		gameAttack.haveDoneVec.removeAllElements();
		gameAttack.fightStateArray = null;
		gameAttack.lianxuTimes = 0;
		gameAttack.isFanAttacking = false;
		gameAttack.myActionObjVec = new Vector();
		gameAttack.tSManageVec = null;
		gameAttack.cObj = null;
		gameAttack.isEscape = 0;
		fightOverGoEvent = 0;
		// Created once and kept across fights.
		if (waitForHintVec == null)
			waitForHintVec = T_Vector.vec_create();
		isFighting = 1;
		gameAttack.isStartCount = 0;
		isPking = 0;
		stateImage = Tool.createImage(stateImage, stateImagePath, -1, -1);
		gameAttack.isEscape = 0;
		gameAttack.currentTimeCount = -1;
		updateFrame = 0;
		isOk = 0;
		releaseWaitingState();
		ourMonster = null;
		enemyMonster = null;
		gameAttack.isOurAction = 1;
		isAttack = 0;
		mainMenu.gotoLoadingBar();// 切好换图
		targetSel = 0;
		targetSelType = 0;
		mainMenu.updateLoadingBar(10, 0);
		MONSTER.releaseAllMonsterAni();
		modleDo.releaseAllModleImage();
		releaseMap(0);
		releaseNPC();
		attackScreenUi.initAttackScreenUI(true);
		gameAttack.fightState = 0;
		gameAttack.isW = 0;
		gameAttack.fightWaitAni = ANI_MAP.loadAni(gameAttack.fightWaitAni, "battle_wait.ani");
		gameAttack.stateHintAni = ANI_MAP.loadAni(gameAttack.stateHintAni, "battle_state.ani");
		fightAni = ANI_MAP.loadAni(fightAni, "fightIcon.ani");
		imgFightNum1 = Tool.createImage(imgFightNum1, "fightNum1.png");
		imgFightNum2 = Tool.createImage(imgFightNum2, "fightNum2.png");
		gameAttack.beiji1Ani = ANI_MAP.loadAni(gameAttack.beiji1Ani, "bj1.ani");
		myEffectAni = ANI_MAP.loadAni(myEffectAni, "beattack.ani");
		bloodAni = ANI_MAP.loadAni(bloodAni, "beattack.ani");
		dddAni = ANI_MAP.loadAni(dddAni, "beattack.ani");
		gameAttack.mubeiAni = ANI_MAP.loadAni(gameAttack.mubeiAni, "mubei.ani");

		skyRed = -1;
		skyGreen = -1;
		tecShowObj.screenShakeFrame = 0;
		skyBlue = -1;
		attackBgXUp = 0;
		attackBgXDown = 0;
		boHeight = 0;
		// attackWait starts at 15 but is set to 2 on every battle entry.
		attackWait = 2;
		attackSelectX = 0;
		currentAttackSel = 0;
		isAttackMenuStr = 0;
		imgFire = Tool.createImage(imgFire, "effect!49!30.bmp", -1, -1);
		shanAni = ANI_MAP.loadAni(shanAni, "beattack.ani");

		wy_baoji = Tool.createImage(wy_baoji, "wy_baoji!120!14.png", -1, -1);
		wy_shanghai = Tool.createImage(wy_shanghai, "wy_shanghai!100!12.png", -1, -1);
		wy_shanbi = Tool.createImage(wy_shanbi, "wy_shanbi!44!14.png", -1, -1);
		wy_jiaxue = Tool.createImage(wy_jiaxue, "wy_jiaxue!110!12.png", -1, -1);

		// The array is allocated once. Its four images load from attNum_1 to attNum_4.
		if (attNum == null)
			attNum = new Image[4];
		for (int i = 0; i < 4; i++) {
			attNum[i] = Tool.createImage(attNum[i], "attNum_" + (i + 1) + ".png", -1, -1);
		}
		ani_ShanBi = ANI_MAP.loadAni(ani_ShanBi, "shanbi.ani");
		img_stateIcon = Tool.createImage(img_stateIcon, "stateicon.png", -1, -1);

		mainMenu.updateLoadingBar(10, 0);
		Tool.getScreenWidth();
		attackOffsetX = 80;
		isCanAttackSel = 0;
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		mainMenu.updateLoadingBar(10, 0);
		imgWodi = Tool.createImage(imgWodi, "diwo!26!13.bmp", -1, -1);
		beAttackAni = ANI_MAP.loadAni(beAttackAni, "beattack.ani");
		imgBall = Tool.createImage(imgBall, "ball!24!12.bmp", -1, -1);
		// The last loading bar update passes 1, after all battle resources are loaded.
		mainMenu.updateLoadingBar(10, 1);
		genData.canSendAgain = 1;
		// Both loops use the slot count of ourFightBin, so enemyFightBin.monsterArray and
		// offsetArray must have at least as many slots. Empty slots are skipped inside
		// setFightOffsetArray.
		int count = Tool.getArrayCount(ourFightBin.monsterArray, 0);
		for (int i = 0; i < count; i++) {
			setFightOffsetArray(ourFightBin, i);
		}
		for (int i = 0; i < count; i++) {
			setFightOffsetArray(enemyFightBin, i);
		}
		gameAttack.initFightBinStateArray(ourFightBin);
		gameAttack.initFightBinStateArray(enemyFightBin);

		MONSTER.initFightBinMonsterAttackData(ourFightBin, true);
		MONSTER.initFightBinMonsterAttackData(enemyFightBin, true);
		robotol_init.currentState = 46;
		gameAttack.attackScreenState = 0;
		gameAttack.isOverRount = 0;
		inAttackNeedBack = 1;
		// A path is kept through the fight only while auto move is on.
		if (isAutoMove == 0) {
			movePath = null;
			isBackEvent = false;
			releaseAllPath();
			AutomaticalFindWays.cursorAni = null;
		}
	}

	static void setFightOffsetArray(FIGHT_BIN fb, int index) {
		MONSTER m = fb.monsterArray[index];
		if (m != null) {
			ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			int[] wh = ANI_MAP.getFrameWidthHeight(ani, 0, 0);
			MONSTER.gotoNormalState(m);
			// The offset is the monster's first frame width plus 30 plus Tool.getRandom(50); a 40
			// pixel wide frame gives 70 plus the random part. The result is kept as a byte.
			fb.offsetArray[index] = (byte) (wh[0] + 30 + Tool.getRandom(50));
		}
	}
	static T_Vector allMonsterVec = null;

	static void gotoGotoAttack() {
		// The state in use before the encounter is kept in attackOldState.
		attackOldState = (short) robotol_init.currentState;
		gotoAttackFrame = 0;
		attackWaitFrame = 0;
		if (otherUiModule.fightOverStrArray != null) {
			otherUiModule.fightOverStrArray = null;
			otherUiModule.releaseGameOver();
		}
		robotol_init.currentState = 47;
	}

	static byte isMonsterCanJin(MONSTER m) {
		byte result = 1;
		// Returns 1 only if the monster is flagged for it and its level has reached the required
		// level.
		if (MONSTER.getMonsterIsCanJin(m.monsterID) == 1) {
			if (m.level < MONSTER.getMonsterJinLevel(m.monsterID))
				result = 0;
		} else
			result = 0;
		return result;
	}

	static byte addExp(MONSTER m, int exp, byte isNeed) {
		m.currentExp += exp;
		// Returns 0 in every case.
		return 0;
	}

	static void touchBomb() {
		final int value = aW;
		final int rate = touchRate;
		if (noAttack != 1) {
			if (isFighting != 1) { // 系統判定是否在戰鬥當中
				// An encounter is allowed when no fight-over text is shown, or when isGuaJi is
				// set, or in state 256.
				if (otherUiModule.fightOverStrArray == null || isGuaJi != 0 || robotol_init.currentState == 256) {
					if (teamManage.isTeamMemberNotLeader() == false) {
						if (!isNoBombAttack) {
							// gotoGotoAttack sets attackWaitFrame back to 0, so after every
							// encounter at least aW more counts are needed before the random roll
							// is tried again.
							if (attackWaitFrame >= value) {// 每步移动都会有机会遇敌,但做出限制
								// The encounter only happens when Tool.getRandom(touchRate)
								// returns 0.
								if (Tool.getRandom(rate) == 0) {// 遇到怪物
									attackType = 0;
									gotoGotoAttack();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * normalFightOver is 1 after a win, 2 after a loss, and -1 before any fight has ended.
	 */
	static void gotoFightWin() {
		normalFightOver = 1;
		robotol_init.currentState = 49;
		// The old state is saved only for NPC fights.
		if (isNpcFight == 1) {// 打npc
			robotol_init.saveOldState();
		}
	}

	static void gotoFightLose() {
		robotol_init.currentState = 50;
		normalFightOver = 2;
		if (isNpcFight == 1) {// 打npc
			robotol_init.saveOldState();
		}
	}

	static void exitAttackScreen(String reason) {
		netDeal.releaseNetNpcVecElements(genData.netNpcVec);
		// The flag is set before the exit request is sent.
		isSendExitAttackScreen = true;
		robotol_init.saveOldState();
		netDeal.sendExitAttackScreen();
	}
	static int ssMusicType = -1;// 进入战斗前的音乐类型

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

    static int[][] manTecArray_All = null; // 所有科技的数据

    static MAN_MONSTER_TEC[] manTecArray = null; // 当前人物的所掌握的科技数据

    static int manTecState = 0; // 记录详细科技数据的显示状态

	static int currentViewItemDetailID;// 当前显示道具信息的道具ID
	static int monsterBagMax=0;// 机甲包裹最大数
	static int currentMonsterBagCount=0;// 当前已使用的机甲包裹数
	static String chenghaoArray[]=null;// 等级称号提示信息
	/**
	 * This is the selected cell index, shared by the title, mech and equipment screens.
	 */
	static int npnSel=0;
	
	/**绘制称号2
	 */
	static void drawNPNChenghao2(int sx,int sy,int topHeight){
		int showHeight=30;
		int frameHeight= Tool.getScreenHeight()-topHeight-showHeight;
		String chenghaoName=null;
		int allWidth=Tool.getScreenWidth();
		int oneWidth=36,oneHeight=36,oneRow=36;
		int maxSize = Tool.getArrayCount(netNpcNomalInfo.chenghao2Array, 0);
		maxNpnCounts=maxSize;
		if (maxSize>0) {
			Tool.drawButtonArrow(sx+allWidth-12, topHeight, frameHeight, maxSize,npnSel);
			// The rightmost 12 px are kept for the scroll arrow drawn just above, so cells never
			// overlap it.
			allWidth-=12;
			// Each cell is 36 px square. On a 240 px wide screen, allWidth is 228 after the arrow
			// strip, so there are 6 columns.
			int xCount=allWidth/oneWidth,yCount=frameHeight/oneHeight;
			
			int onePageCount=xCount*yCount;// 1页上可以显示的ID
			Tool.drawBlueRect(0,topHeight, allWidth, frameHeight);
			// The page holding the selection is shown. With 6 columns and 5 rows (30 per page),
			// 45 titles and npnSel 32, startCount is 30 and stopCount is 45.
			int startCount=npnSel/onePageCount*onePageCount,stopCount;
			if (startCount+onePageCount<maxSize) {
				stopCount=startCount+onePageCount;
			} else {
				stopCount=maxSize;
			}
			int cx,cy=topHeight+5,cindex=0;
			for(int i=0;i<yCount;i++){
				cx=5;
				for(int j=0;j<xCount;j++){
					cindex=startCount+i*xCount+j;
					if (cindex>=startCount&&cindex<stopCount) {// 说明item存在
						int id=netNpcNomalInfo.chenghao2Array[cindex].id;
						int imgID=netNpcNomalInfo.chenghao2Array[cindex].imgID;
						Tool.drawTopRect(cx+5, cy+5, 26, 26);
						// The first tap on a cell only moves npnSel to it. A second tap on the
						// selected cell registers key point 4. cleanPoint consumes the touch so it
						// is handled once.
						if (robotol_init.isPointIn(cx+5, cy+5, 26, 26)==1) {
							soundManage.playHisMusic();
							if (npnSel == cindex) {
								robotol_init.setKeyPoint(4, cx+5, cy+5, 26, 26);
							} else {
								npnSel=cindex;
							}
							robotol_init.cleanPoint();
						}
						
						// imgID picks a 16x16 frame out of chenghaoImg.
						Tool.cutImage(chenghaoImg, cx+10, cy+10, 16, 16, imgID);
						if(npnSel == cindex){
							chenghaoName=netNpcNomalInfo.chenghao2Array[cindex].name;
							Tool.drawImage(robotol_init.wy_baghand, cx + 18, cy + 18, 0, 0,
											robotol_init.wy_baghand.getWidth(), 
											robotol_init.wy_baghand.getHeight(), 0, 0);
									
						}
						
					}
					cx+=oneWidth;
				}
				cy+=oneRow;
			}
			Tool.drawTopRect(0, Tool.getScreenHeight()-showHeight, Tool.getScreenWidth(), showHeight);
			if (chenghaoName!=null) {
				int strW=Tool.myTextWidthHeight(chenghaoName, 0, 0);
				int i = Game.S_font_h;
				Tool.myDrawText(chenghaoName, (Tool.getScreenWidth()-strW)>>1, Tool.getScreenHeight()-showHeight+8, 255, 255, 255, 0, 0);
			}
			Tool.drawButton(0, 1);
		} else {
			String str="暂无称号";
			Tool.drawBlueRect(0, topHeight, allWidth, Tool.getScreenHeight()-topHeight);
			int w=Tool.myTextWidthHeight(str, 0, 0);
			int i=Game.S_font_h;
			Tool.myDrawText(str, (allWidth-w)/2, 20+topHeight, 255, 255, 255, 0, 0);
			Tool.drawButton(0, 1);
		}
	}

	/**绘制NPC机甲
	 */
	static void drawNPNMonster(int sx,int sy,int topHeight){
		MONSTER[] monsterArray=netNpcNomalInfo.monsterArray;
		int allWidth=Tool.getScreenWidth();
		maxNpnCounts=Tool.getArrayCount(monsterArray, 0);
		if (maxNpnCounts>=3&&maxNpnCounts<monsterBagMax) {
			maxNpnCounts++;
		}
		// The count taken from monsterArray is replaced here, so maxNpnCounts always ends as
		// monsterBagMax. The list is shown only when the bag capacity is positive.
		maxNpnCounts=monsterBagMax;
		if(maxNpnCounts>0){
			drawMonsterList(null, monsterArray,0, 0, sy, Tool.getScreenWidth(), topHeight*2,3,monsterBagMax,currentMonsterBagCount);
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}else{
			Tool.drawBlueRect(0, topHeight, allWidth,Tool.getScreenHeight() - topHeight);
			String str="未知对方机甲信息！";
			int w=Tool.myTextWidthHeight(str, 0, 0);
			Tool.myDrawText(str, (allWidth-w)>>1, topHeight+20, 255, 255, 255, 0, 0);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}
	}

	/**绘制NPC基本属性
	 */
	static void drawNPNBaseAtt(int sx,int sy,int height){
		int temp_height=7;// Items之间的间距
		ITEM display_it=null;
		int nowDisplayTime = Tool.mrc_getUptime();
		int screenWidth=Tool.getScreenWidth();
		// i first holds the body height: the screen minus the header minus two button heights. It
		// is reused later as the slot loop index.
		int i=(Tool.getScreenHeight()-height-(robotol_init.wy_button_0leftright.getHeight() << 1));
		int temp_sx=11;
		Tool.drawmenubox1(0, sy + height, screenWidth, i,temp_sx,0,true);
		drawColorLine(8, 10, robotol_init.wy_button_0leftright.getHeight() + 3, Tool.getScreenWidth() - 10, robotol_init.wy_button_0leftright.getHeight() + 3, 
				Tool.getScreenWidth() - 20, height, 0x191919, 0x242424, 0x3C3C3C, 0xA0A0A);
		
		/****************画人图*****************************/
		
		if (npcAni==null) {
			npcAni=ANI_MAP.loadAni(npcAni, netNpcNomalInfo.manTypeObj.srcPath);
		}
		int showSx=Tool.getScreenWidth()/2;
		int showSy=temp_size+sy+5+npcAni.allfrm_widthheight[0][1];
		// Halving updateFrame advances the animation every second frame. The modulo wraps it
		// inside the frame count of action 2.
		ANI_MAP.drawModleAni(npcAni, showSx, showSy, 1, (updateFrame / 2) % ANI_MAP.getActionFrames(npcAni, 2), 0, netNpcNomalInfo.manTypeObj.modleIDArray);
		temp_sx=15;
		if (netNpcNomalInfo.vip>0) {
			// The source x moves by half the image width for each vip level above 1. Level 1
			// starts at 0.
			Tool.tby_drawpic(robotol_init.wy_vip, temp_sx, showSy + 10, 
					(robotol_init.wy_vip.getWidth() >> 1) * (netNpcNomalInfo.vip - 1),
					0, robotol_init.wy_vip.getWidth() >> 1, robotol_init.wy_vip.getHeight(), 0);
				
		}
		
		/***************************绘制 级别 经验*****************************/
		Tool.tby_drawpic(robotol_init.wy_lv_level, 32, showSy +15, 0, 0,robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
		temp_sx=32 + robotol_init.wy_lv_level.getWidth() + 2;
		drawNumber2(netNpcNomalInfo.playerLevel, 13, temp_sx, showSy +15, robotol_init.wy_yellow_number, robotol_init.wy_white_number.getWidth()/13, robotol_init.wy_white_number.getHeight());
		Tool.drawRectAndFrame(temp_sx + 20, showSy + 17, Tool.getScreenWidth() - 140, 6, (int)netNpcNomalInfo.nextExp, (int)netNpcNomalInfo.currentExp, 0x888800, 0xFFFF00);
		
		// The result is in hundredths of a percent. The multiply is done in long so large exp
		// values do not wrap before the divide. For example, 345 of 1000 gives 3450, shown as 34
		// and 50.
		float exp_next = ((netNpcNomalInfo.currentExp * 10000L) / (netNpcNomalInfo.nextExp));
		int exp_int_next =(int) (exp_next / 100.0f);
		int exp_percent_next = (int)(exp_next % 100);
		int ext_temp ;
		// Digits are 7 px wide. Two digits need 14 px and one digit needs 7 px before the next
		// glyph. Values of 100 also get 14.
		if((exp_int_next / 10) > 0){
			ext_temp = 14; 
		}else{
			ext_temp = 7; 
		}
		drawNumber2(exp_int_next, 13, (Tool.getScreenWidth() / 4) * 3, showSy +15,
				robotol_init.wy_white_number, 7, 10);
		// The left half of wy_point_percent goes between the whole and fractional parts. The right
		// half goes after the fraction.
		Tool.tby_drawpic(robotol_init.wy_point_percent, (Tool.getScreenWidth() / 4) * 3 + ext_temp, showSy +15, 
				0, 0, robotol_init.wy_point_percent.getWidth()>>1, robotol_init.wy_point_percent.getHeight(), 0);
		drawNumber2(exp_percent_next, 13,  (Tool.getScreenWidth()/ 4) * 3 + ext_temp + 3,showSy +15,
				robotol_init.wy_white_number, 7, 10);
		int ext_temp1;
		if((exp_percent_next / 10) > 0){
			ext_temp1 = 14;
		}else{
			ext_temp1 = 7;
		}
		Tool.tby_drawpic(robotol_init.wy_point_percent, (Tool.getScreenWidth() / 4) * 3 + ext_temp + 3+ext_temp1,showSy +15,
				robotol_init.wy_point_percent.getWidth() >> 1, 0, robotol_init.wy_point_percent.getWidth() >> 1, robotol_init.wy_point_percent.getHeight(), 0);
			
		// There are six equipment slots. Even i goes in the left column and odd i in the right,
		// with row i/2 and rows 30 px apart. For example, i = 3 sits in the right column at y =
		// sy+46.
		for(i=0;i<6;i++){
			if(robotol_init.isPointIn((Tool.getScreenWidth()/4)-25, sy+16+ (i / 2) * 30, 25, 25) == 1){
				soundManage.playHisMusic();
				if(npnSel == i){
					robotol_init.setKeyPoint(4, (Tool.getScreenWidth()/4)-25, sy+16+ (i / 2) * 30, 25, 25);
				}else{
					npnSel=i;
				}
				robotol_init.cleanPoint();
			}else if(robotol_init.isPointIn((Tool.getScreenWidth()/4)*3, sy+16+ (i / 2) * 30,25, 25) == 1){
				soundManage.playHisMusic();
				if(npnSel == i){
					robotol_init.setKeyPoint(4, (Tool.getScreenWidth()/4)*3, sy+16+ (i / 2) * 30, 25, 25);
				}else{
					npnSel=i;
				}
				robotol_init.cleanPoint();
			}
			
			//**************绘制 6个装备格************************//
			
			if(i % 2 ==0)
				shopScreen.drawManStateItemFrame(Tool.getScreenWidth() / 4 - 25, sy + 16 + (i / 2) * 30,i);
			else
				shopScreen.drawManStateItemFrame(Tool.getScreenWidth() / 4 * 3, sy + 16 + (i / 2) * 30,i);
			
			// itemArray needs at least 6 entries. A null entry draws an empty slot.
			ITEM it = netNpcNomalInfo.itemArray[i];
			int cX,cY;
			if( i % 2 == 0)
				cX = Tool.getScreenWidth()/ 4 - 20;
			else
				cX =Tool.getScreenWidth()/ 4 * 3 +5;
			cY = sy + 16 + (i / 2) * 30+5;
			
			if (null != it) {
				int itemID = it.itemID;
				drawItemImage(it, itemID, cX, cY);
			}
			if(npnSel == i){
				Tool.tby_drawpic(robotol_init.wy_baghand, 
						i%2==0? (Tool.getScreenWidth()/ 4) - 10 : ((Tool.getScreenWidth()/ 4) * 3) + 15,
						sy + 16 + (i / 2) * 30+15, 0, 0, robotol_init.wy_baghand.getWidth(), 
						robotol_init.wy_baghand.getHeight(), 0);
				
				// This holds the item of the selected slot. It stays null if that slot is empty.
				display_it=it;
			}
		}

		// chenghaoLevel must be a valid index into chenghaoArray.
		showSx=(Tool.getScreenWidth()-GameFont.stringWidth(chenghaoArray[netNpcNomalInfo.chenghaoLevel]))/2;
		Tool.myDrawText(chenghaoArray[netNpcNomalInfo.chenghaoLevel], showSx, sy+15, 255, 255, 255, 0, 0);
		
		showSy=sy+height+10;
		showSx=sx+15;
		int temp_sx1,temp_sy1,temp_sy;
		int sex_color;
		if(netNpcNomalInfo.sex==1){
			sex_color=0xff9292;
		}else{
			sex_color=0x00ffff;
		}
		drawText1AndText2("昵称", netNpcNomalInfo.name, 0xffe401, sex_color, showSx, showSy);
		temp_sx1=Tool.getScreenWidth()/3*2;
		temp_sy=showSy ;
		drawText1AndText2("ID", null, 0xffe401, 0xffffff, temp_sx1, temp_sy);
		drawNumber2(netNpcNomalInfo.userID, 13, temp_sx1+GameFont.stringWidth("ID")+5, showSy, robotol_init.wy_white_number, 7, 10);
		temp_sy1=showSy+GameFont.getHeight()+temp_height;
		// occID must be a valid index into occupationNameArray.
		drawText1AndText2("职业", occupationNameArray[netNpcNomalInfo.occID], 0xffe401, 0xffffff, showSx, temp_sy1);
		drawText1AndText2("声望", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		drawNumber2(netNpcNomalInfo.sw, 13, temp_sx1+GameFont.stringWidth("声望")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		temp_sy1+=GameFont.getHeight()+temp_height;
		String temp_str;
		// A mPlayerID of -1 means there is no partner.
		if(netNpcNomalInfo.mPlayerID==-1){
			temp_str="未婚";
			sex_color=0x00ffff;
		}else{
			temp_str=netNpcNomalInfo.mName;
			sex_color=(netNpcNomalInfo.sex==1?0xff9292:0x00ffff);
		}
		drawText1AndText2("伴侣", temp_str,0xffe401, sex_color, showSx, temp_sy1);
		drawText1AndText2("贡献", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		temp_sy1+=GameFont.getHeight()+temp_height;
		// A lianmengIndex of -1 means there is no alliance.
		if(netNpcNomalInfo.lianmengIndex==-1){
			drawText1AndText2("联盟", "暂无", 0xffe401, 0xffffff, showSx, temp_sy1);
		}else{
			drawText1AndText2("联盟", netNpcNomalInfo.lianmengName, 0xffe401, 0xffffff, showSx, temp_sy1);
		}
		temp_sy1+=GameFont.getHeight()+temp_height;
		drawText1AndText2("好友", null, 0xffe401, 0xffffff, showSx, temp_sy1);
		drawNumber2(netNpcNomalInfo.friendCount, 13, showSx+GameFont.stringWidth("好友")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		drawText1AndText2("机甲", null, 0xffe401, 0xffffff, Tool.getScreenWidth()/3, temp_sy1);
		drawNumber2(netNpcNomalInfo.monsterViewCount, 13, Tool.getScreenWidth()/3+GameFont.stringWidth("机甲")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		drawText1AndText2("徒弟", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		drawNumber2(netNpcNomalInfo.tudiCount, 13, temp_sx1+GameFont.stringWidth("徒弟")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		temp_sy1+=GameFont.getHeight()+temp_height;
		drawText1AndText2("决斗战绩", null, 0xffe401, 0x000000, showSx, temp_sy1);
		drawNumber2(netNpcNomalInfo.pkWin, 13, Tool.getScreenWidth()/3, temp_sy1, robotol_init.wy_white_number, 7, 10);
		// The label is placed after the width of the win count drawn as text.
		Tool.myDrawText("胜", Tool.getScreenWidth()/3+GameFont.stringWidth(strDo.intToStr(netNpcNomalInfo.pkWin)), temp_sy1, 255, 255, 255, 0, 0);
		drawNumber2(netNpcNomalInfo.pkLose, 13, temp_sx1, temp_sy1, robotol_init.wy_white_number, 7, 10);
		Tool.myDrawText("负", temp_sx1+GameFont.stringWidth(strDo.intToStr(netNpcNomalInfo.pkLose)), temp_sy1, 255, 255, 255, 0, 0);
		
		if (display_it != null){
			// Both times are cut to whole seconds before comparing. So 1999 ms against 5000 ms
			// counts as 1 against 5, and the detail is shown.
			if(nowDisplayTime / 1000 - shopScreen.oldDisplayTime / 1000 > 2){
				currentViewItemDetailID = display_it.itemID;
				currentViewItemDetail=display_it;
				drawViewItemDetailState();
			}
		}
		
		Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}
	
	/**
	 * This draws size horizontal bands at the top and bottom, fills the middle with color4, then
	 * frames it with corner and side tiles.
	 */
	static void drawColorLine(int size,int x,int y,int sx,int sy, int width,int height, int color1,int color2, int color3,int color4){
		int i,color = 0;
		
		for(i = 0; i < size; i ++)
		{
			// Bands 0-1 use color1, bands 2, 3 and 7 use color2, and bands 4-6 use color3. A band
			// index of 8 or more keeps the previous color.
			switch(i)
			{
				case 0:
				case 1:
					color = color1;
					break;
				case 3:
				case 2:
				case 7:
					color =  color2;
					break;
				case 4:
				case 5:
				case 6:
					color = color3;
					break;
			}
			Tool.myDrawLine(x, y + size - i, sx, sy + size - i, color);
			Tool.myDrawLine(x, y - 6 + i + height - size, sx, sy - 6 + i + height - size, color);	
		}
		
		// The fill starts below the top bands. It leaves out both band sets plus the 6 px bottom
		// offset.
		Tool.drawRect_backgruod(x , y + size, width, height - (size << 1) - 6, color4);
		Tool.tby_drawpic(robotol_init.wy_kuang1,  x - 10, y - 3, 0, 0, robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 0);
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1,  x  + width - robotol_init.wy_kuang1.getWidth() + 10,
				y - 3, robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 2, 0,0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1,  x  + width - robotol_init.wy_kuang1.getWidth() + 10,
				y - 3 + height - robotol_init.wy_kuang1.getHeight(), robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 3,0,0, Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1, x - 10, y + height - robotol_init.wy_kuang1.getHeight() - 3, 
				robotol_init.wy_kuang1.getWidth(),robotol_init.wy_kuang1.getHeight(), 1, 0,0, Tool.MAKERGB(255, 0, 255));
		
		// This counts the whole wy_kuang2 tiles between the two corner pieces. For example, height
		// 100, a corner of 20 and a tile of 25 give 2 tiles.
		int count = (height - (robotol_init.wy_kuang1.getHeight() << 1)) /robotol_init.wy_kuang2.getHeight();
		for(i = 0; i < count; i ++){
			Tool.tby_drawpic(robotol_init.wy_kuang2, x - 5, y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * i,
					0, 0, robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.wy_kuang2, x  + width -1 , y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * i,
					robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 2,0, 0, Tool.MAKERGB(255, 0, 255));
		}
		// The leftover height is drawn from the bottom part of one tile. In the example, 10 px
		// remain, so the source starts 15 px into the tile.
		if(robotol_init.wy_kuang2.getHeight() * count < height - (robotol_init.wy_kuang1.getHeight() << 1)){
			int temp_num = (height - (robotol_init.wy_kuang1.getHeight() << 1) - robotol_init.wy_kuang2.getHeight() * count);
			Tool.tby_drawpic(robotol_init.wy_kuang2, x - 5, y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * count,
					0, robotol_init.wy_kuang2.getHeight() - temp_num, robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.wy_kuang2, x  + width -1 , y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * count,
					robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 2,0,robotol_init.wy_kuang2.getHeight()-temp_num, Tool.MAKERGB(255, 0, 255));
		}
	}

	static Image imgStateBack=null;
	static ANI_MAP aniNetNpcNormal=null;
	static MONSTER mainMonster=null;
	static int menpaiID=0;
	public static Vector achieveVec=new Vector();//成就列表
	public static Vector chenghaoVec=new Vector();//称号列表
	static int[] shuxingAddArray=null;//属性加点
	static String myLianmengName=null;//联盟名称
	static String fuMenpaiName=null;//副门派
	static int shuxingPoint=0;//剩余属性点
	static int currentSXpoint=0;//当前属性点
	static int isW=0;//是否显示属性提示
	static Image img_num_shuxing=null;
	static int ui_sel=0;//UI选择
	static int ui_second_sel=0;//二级ui选择
	static int stateSel=0;//当前状态属性选择
	static int confirmState=0;//确定框状态
	static int nextSel=0;
	static int chenghaoSel=0;//称号选择 

	//查看网络NPC属性
	static void drawViewNetNpcNormalInfo(){
		// Any exception while drawing is printed and ends this frame's drawing, so the panel is
		// redrawn in full next frame.
		try{
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod,0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
			Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(), 0);
			if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight())==1){
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
			int[] off=null;
			for(int i=0;i<aniUIicon.length;i++){
				int id=1;
				if(ui_sel==i){
					id=0;
				}
				off=ANI_MAP.getFrameWidthHeight(aniUIicon[i], id, 0);
				// The eight icons sit 50 px apart, centred at x = 38, 88, ... 388 and y = 38. The
				// selected one uses frame 0.
				ANI_MAP.draw(aniUIicon[i], 38-off[0]/2+i*50, 38-off[1]/2, id, 0, 0);
				if(robotol_init.isPointIn(38-off[0]/2+i*50, 38-off[1]/2, off[0], off[1])==1){
					soundManage.playHisMusic();
					isW=0;
					// While tab 6 has add_exp above 0, clicking another tab goes through
					// keyPressed2(-5) instead of switching.
					if(ui_sel==6&&i!=6&&otherUiModule.add_exp>0){
						robotol_init.keyPressed2(-5);
					}else{

						doNetNpcNormalInfo(i);
						robotol_init.cleanPoint();
					}
				}
			}

			switch(ui_sel){
			case 0:
				drawNpcState();
				break;
			case 1:
				drawNpcShuXing();
				break;
			case 2:
				drawViewNetNpcSkillsInfo();
				break;
			case 3:
				drawNpcTianFu();
				break;
			case 4:
				drawNpcChengHao();
				break;
			case 5:
				otherUiModule.drawNpcChengJiu();
				break;
			case 6:
				otherUiModule.drawNpcJingJie();
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//UI点击
	static void doNetNpcNormalInfo(int i){
		// Every tab click resets the scroll state of both lists, so a new tab never opens
		// scrolled.
		ui_second_sel=0;
		Sx_offY=0;
		Sx_text_y=0;
		hk_offY=0;
		hk_text_y=0;
		isRoll=false;
		roll_hk=0;
		
		Sx_offY2=0;
		Sx_text_y2=0;
		hk_offY2=0;
		hk_text_y2=0;
		isRoll2=false;
		roll_hk2=0;
		switch(i){
		case 0://状态
			// Entering the status tab starts a fresh allocation. drawNpcState indexes
			// shuxingAddArray[0..4], so the array must exist before case 0 is drawn.
			currentSXpoint=shuxingPoint;
			shuxingAddArray=new int[5];
			ui_sel=i;
			break;
		case 1://属性
			ui_sel=i;
			break;
		case 2://技能
			// Skills and talents leave ui_sel unchanged. Only nextSel is stored while the data is
			// requested.
			nextSel=i;
			robotol_init.saveOldState();
			netDeal.sendGET_NEW_TEC_LIST_OL();
			break;
		case 3://天赋
			nextSel=i;
			robotol_init.saveOldState();
			netDeal.sendAMessage(586);
			break;
		case 4://称号
			ui_sel=i;
			chenghaoSel=0;
			// The list is emptied before the request, so entries from an earlier view never mix
			// with the reply.
			chenghaoVec.removeAllElements();
			robotol_init.saveOldState();
			netDeal.sendAMessage(583);
			break;
		case 5://成就
			ui_sel=i;
			otherUiModule.achieveSel=0;
			achieveVec.removeAllElements();
			robotol_init.saveOldState();
			netDeal.sendGetChengJiuListOl(-1, genData.loginInfo.userID, genData.loginInfo.playerID);
			break;
		case 6://境界
			robotol_init.saveOldState();
			netDeal.sendGET_JINGJIE_INFO_OL(473);
			break;
		case 7://家园
			doMainMenu("家园");
			robotol_init.cleanPoint();
			break;
		}
	}

	//玩家状态
	static void drawNpcState(){
		Tool.tby_drawpic(imgStateBack, 85-imgStateBack.getWidth()/2, 135-imgStateBack.getHeight()/2, 0,0,imgStateBack.getWidth(),imgStateBack.getHeight(), 0);
		// In team mode the model drawn is oldMainMan, not mainMan.
		if(teamManage.myTeamVec!=null&&teamManage.oldMainMan!=null){
			//队伍模式下
			ANI_MAP tmpAni=getMapManAni(teamManage.oldMainMan);
			int actID=modleDo.getBaseObjActID(teamManage.oldMainMan.manTypeObj.modleIDArray, 0);
			// Taking the modulo of the frame count loops the idle action.
			ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, updateFrame%ANI_MAP.getActionFrames(tmpAni,actID), 0,teamManage.oldMainMan.manTypeObj.modleIDArray);
		}else{
			//单人模式下
			ANI_MAP tmpAni=getMapManAni(mainMan);
			int actID=modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray, 0);
			ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, updateFrame%ANI_MAP.getActionFrames(tmpAni,actID), 0,mainMan.manTypeObj.modleIDArray);
		}

		int[] off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_ID, 0);
		ANI_MAP.draw(aniNetNpcNormal, 16, 194, state_ID, 0, 0);
		// Each text line is centred in the frame width minus 24 px, shifted right by 40.
		Tool.myDrawText(""+genData.loginInfo.playerID, (off[0]-24-GameFont.stringWidth(""+genData.loginInfo.playerID))/2+40, 205, 0xff, 235, 2, 0, 0);
		Tool.myDrawText(mainMonster.name, (off[0]-24-GameFont.stringWidth(mainMonster.name))/2+40, 232, 0xff, 235, 2, 0, 0);
		String menpaiName=menpaiNameArray[menpaiID];
		// The sub-school is appended in brackets unless it equals "无".
		if(Tool.mrc_strcmp(fuMenpaiName, "无")!=0){
			menpaiName+="("+fuMenpaiName+")";
		}
		Tool.myDrawText(menpaiName, (off[0]-24-GameFont.stringWidth(menpaiName))/2+40, 260, 0xff, 235, 2, 0, 0);
		String banghuiName=myLianmengName;
		if(Tool.isStrNull(banghuiName)){
			banghuiName="暂无帮会";
		}
		Tool.myDrawText(banghuiName, (off[0]-24-GameFont.stringWidth(banghuiName))/2+40, 286, 0xff, 235, 2, 0, 0);

		int box_x=151;
		int box_y=72;
		int box_w=360;
		int box_h=232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		box_x=160;
		box_y=81;
		box_w=148;
		box_h=214;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		box_x=163;
		box_y=84;
		box_w=142;
		box_h=208;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);

		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_levBack, 0);
		ANI_MAP.draw(aniNetNpcNormal, box_x+(box_w-off[0])/2,88, state_levBack, 0, 0);
		ANI_MAP.draw(aniNetNpcNormal, (box_w-off[0])/2+box_x+9, 89, state_zi_level, 0, 0);
		int[] off1=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_level, 0);
		Tool.myDrawText(""+mainMonster.level, (box_w-off[0])/2+box_x+13+off1[0], 90+(off1[1]-GameFont.getHeight())/2, 16184998,7209395);

		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_stateBack, 0);
		for(int i=0;i<3;i++){
			ANI_MAP.draw(aniNetNpcNormal, 168,112+i*50, state_stateBack, 0, 0);
			int[] off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_BloodBack, 0);
			ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+19+i*50, state_BloodBack, 0, 0);
			if(i==0){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_HP, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_HP, 0, 0);
				long currentHP=MONSTER.getMonsterAtt(mainMonster,100,3);
				long maxHP=MONSTER.getMonsterAtt(mainMonster,100, 2);
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_HpBlood, 0);
				int hp_x=168+(off[0]-off11[0])/2;
				// Bar width scales the frame width by current/max. For example, a 100 px frame
				// with 30/120 HP draws 25 px. A max of 0 throws ArithmeticException, which the
				// caller's catch absorbs, so the rest of the panel is skipped that frame.
				int hpL=(int) (off11[0]*currentHP/maxHP);
				ANI_MAP.draw(aniNetNpcNormal, hp_x,112+21+i*50,0,0,hpL,-1, state_HpBlood, 0, 0);
				String num=currentHP+"/"+maxHP;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
			if(i==1){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_MP, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_MP, 0, 0);
				long currentMP=MONSTER.getMonsterAtt(mainMonster,101,3);
				long maxMP=MONSTER.getMonsterAtt(mainMonster,101, 2);
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_MpBlood, 0);
				int mp_x=168+(off[0]-off11[0])/2;
				int mpL=(int) (off11[0]*currentMP/maxMP);
				ANI_MAP.draw(aniNetNpcNormal, mp_x,112+21+i*50,0,0,mpL,-1, state_MpBlood, 0, 0);
				String num=currentMP+"/"+maxMP;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
			if(i==2){
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_EX, 0);
				ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off11[0])/2,112+2+i*50, state_zi_EX, 0, 0);
				long currentExp=mainMonster.currentExp;
				long nextExp=mainMonster.nextExp;
				off11=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_ExpBlood, 0);
				int exp_x=168+(off[0]-off11[0])/2;
				int expL=(int) (off11[0]*currentExp/nextExp);
				ANI_MAP.draw(aniNetNpcNormal, exp_x,112+21+i*50,0,0,expL,-1, state_ExpBlood, 0, 0);
				String num=currentExp+"/"+nextExp;
				GameFont.drawString(Tool.g1, num, 168+(off[0]-GameFont.stringWidth(num))/2, 112+33+i*50, 0xffffff);
			}
		}
		off1=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_LevelUp, 0);
		ANI_MAP.draw(aniNetNpcNormal, 168+(off[0]-off1[0])/2, 262, state_LevelUp, 0, 0);
		int aniID=0;
		// The level-up button only proceeds when current exp has reached the next-level threshold.
		// Otherwise it shows a hint.
		if(mainMonster.currentExp>=mainMonster.nextExp){
			aniID=1;
		}
		if(robotol_init.isPointIn(168+(off[0]-off1[0])/2,262,off1[0],off1[1])==1){
			soundManage.playHisMusic();
			if(aniID==1){
				confirmState=0;//确定升级
				robotol_init.keyPressed2(-5);
			}else{
				addAutoHintInGame("升级经验不足");
			}
			robotol_init.cleanPoint();
		}
		box_x=311;
		box_y=81;
		box_w=191;
		box_h=214;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		box_x=314;
		box_y=84;
		box_w=185;
		box_h=208;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);

		ANI_MAP.draw(aniNetNpcNormal, 351, 86, state_zi_shuxing, 0, 0);
		ANI_MAP.draw(aniNetNpcNormal, 428, 85, state_shuxing_back, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_shuxing_back, 0);
		Tool.myDrawText(""+currentSXpoint, (off[0]-GameFont.stringWidth(""+currentSXpoint))/2+428, 85+(off[1]-GameFont.getHeight())/2, 16184998,7209395);
		for(int i=0;i<5;i++){
			// Frames state_ti_green+i (6..10) show untouched rows and state_ti_red+i (1..5) show
			// rows with pending points, so both ranges need five consecutive frames.
			int id=state_ti_green+i;
			if(shuxingAddArray[i]>0){
				id=state_ti_red+i;
			}
			off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, id, 0);
			ANI_MAP.draw(aniNetNpcNormal, 319,112+i*31,id,0,0);
			if(robotol_init.isPointIn(319, 112+i*31, off[0], off[1])==1){
				soundManage.playHisMusic();
				otherUiModule.strArray=null;
				// Clicking the same row while its tip is shown hides it. Any other row shows that
				// row's tip.
				if(stateSel==i&&isW==1){
					isW=0;
				}else{
					isW=1;
				}
				stateSel=i;
				robotol_init.cleanPoint();
			}
			id=state_add_plus_long;
			// Even rows use the short plus bar and odd rows the long one.
			if(i%2==0){
				id=state_add_plus_short;
			}
			off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, id, 0);
			ANI_MAP.draw(aniNetNpcNormal, 370+(123-off[0])/2,112+4+i*31, id, 0, 0);
			//显示数值
			int length=0;
			// Counts decimal digits to centre the number, at 6 px per digit. For example, 123
			// gives length 3, so x = 368+(123-18)/2 = 420. A value of 0 yields no loop passes, so
			// length is forced to 1.
			long BodyAtt=mainMonster.myAttArray[i][2]+shuxingAddArray[i];
			while(BodyAtt>0){
				BodyAtt/=10;
				length++;
			}
			if(length==0){
				length=1;
			}
			drawNumber2(mainMonster.myAttArray[i][2]+shuxingAddArray[i], 0, 368+(123-length*6)/2, 117+4+i*31, img_num_shuxing,6, 11);
			//加减按钮
			if(shuxingAddArray[i]>0){
				// The left 30 px of the bar is the minus zone and the right 30 px is the plus
				// zone. Minus needs a point in this slot and plus needs a spare point, so the
				// slots plus currentSXpoint always sum to the value they started from.
				if(robotol_init.isPointIn(370+(123-off[0])/2, 112+4+i*31, 30, off[1])==1){
					soundManage.playHisMusic();
					shuxingAddArray[i]--;
					currentSXpoint++;
					robotol_init.cleanPoint();
				}
			}
			if(currentSXpoint>0){
				if(robotol_init.isPointIn(370+(123-off[0])/2+off[0]-30,112+4+i*31, 30, off[1])==1){
					soundManage.playHisMusic();
					shuxingAddArray[i]++;
					currentSXpoint--;
					robotol_init.cleanPoint();
				}
			}
		}
		//洗点
		ANI_MAP.draw(aniNetNpcNormal, 318, 264, state_zi_jd, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_zi_jd,0);
		if(robotol_init.isPointIn(318, 264, off[0], off[1])==1){
			soundManage.playHisMusic();
			// Reset returns every pending point and sets confirmState=1 before keyPressed2(-5).
			// The level-up button sets 0 on the same path, so the two are told apart only by this
			// value.
			currentSXpoint=shuxingPoint;
			shuxingAddArray=new int[5];
			confirmState=1;//洗点
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		//确定
		ANI_MAP.draw(aniNetNpcNormal, 416, 263, state_Confirm, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, state_Confirm,0);
		if(robotol_init.isPointIn(416, 263, off[0], off[1])==1){
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// Sends the pending per-row additions. currentSXpoint and the array are left as they
			// are here.
			netDeal.sendUPDATE_ADD_ATTPOINT_OL(shuxingAddArray);
			robotol_init.cleanPoint();
		}

		//绘制属性提示
		if(isW==1){
			int sw=160;
			int sh=100;
			int sx=319-sw;
			int sy=stateSel*31+112;
			// Keeps the 100 px tip inside the screen bottom. x is fixed at 319-160 = 159, left of
			// the rows.
			if(sy+sh>Tool.getScreenHeight()){
				sy=Tool.getScreenHeight()-sh;
			}

			String hintStr[]=new String[5];
			hintStr[0]="体质：大量增加生命和物理防御、少量增加格挡。";
			hintStr[1]="力量：大量增加物理穿透、少量增加物理攻击力和生命。";
			hintStr[2]="智力：大量增加法术攻击力和法术穿透、少量增加法力。";
			hintStr[3]="敏捷：大量增加物理攻击、少量增加身手、命中和闪避。";
			hintStr[4]="元气：大量增加法力和法术防御、少量增加法术攻击力。";
			otherUiModule.drawTips(hintStr[stateSel],sx,sy,sw,sh);
		}

	}

/**
 * Static UI state for the NPC attribute and skill panels. Both panels share the Sx_/hk_ scroll
 * fields and the isScroll/isRoll flags, so one panel's scroll position carries over into the
 * other.
 */
    static int hpChi = 0, mpChi = 0;
    static Image imgRoll_line, imgRoll_bz, imgRoll_jt_down, imgRoll_jt_up;
    static Image imgChaKan, imgManTec;
    /**
     * Sx_offY is the live list-drag offset and Sx_text_y is its value committed on release.
     * hk_offY and hk_text_y do the same for dragging the scrollbar thumb.
     */
    static int Sx_offY, Sx_text_y, hk_offY, hk_text_y;
    static boolean isScroll;
    /**
     * Frame indices in aniNetNpcNormal for the "learn" and "upgrade" button labels.
     */
    static int state_zi_study = 28, state_zi_studyup = 31;

    /**
     * Draws the scrollable attribute list. Rows are 27 px high with a 4 px gap (31 px pitch) in a
     * 213 px viewport, so seven rows fit exactly.
     */
    static void drawNpcShuXing()
    {
        int box_x = 23;
        int box_y = 68;
        int box_w = 488;
        int box_h = 232;
        Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
        Tool.tby_drawpic(imgRoll_jt_up, 488, box_y + 11, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_jt_down, 488, (box_y + box_h) - 11 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_line, 491, box_y + 26, 0, 0, imgRoll_line.getWidth(), imgRoll_line.getHeight(), 0);
        int onePageCount = 7;
        // Only entries from index 7 of myAttArray are listed. If the array has fewer than 7 rows,
        // count is negative and the loop adds nothing.
        int count = mainMonster.myAttArray.length - onePageCount;
        Vector vec = new Vector();
        // Synthetic rows copy the width of myAttArray[0] and write indices 1 and 2, so rows must
        // hold at least three ints: id, extra, value.
        int otherAtt[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt2[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt3[] = new int[(mainMonster.myAttArray[0]).length];
        otherAtt[0] = 196;
        otherAtt[2] = myPhy;
        vec.addElement(otherAtt);
        temAtt[0] = 198;
        temAtt[2] = hpChi;
        vec.addElement(temAtt);
        temAtt2[0] = 197;
        temAtt2[2] = mpChi;
        vec.addElement(temAtt2);
        int attID;
        for (int i = 0; i < count; i++)
        {
            // Id 118 is moved to the front and id 199 is dropped. The later front inserts then
            // give the order 195, 193, 194, 118, 196, 198, 197, then the rest.
            attID = mainMonster.myAttArray[i + 7][0];
            if (attID == 118)
                vec.insertElementAt(mainMonster.myAttArray[i + 7], 0);
            else if (attID != 199)
                vec.addElement(mainMonster.myAttArray[i + 7]);
        }

        temAtt3[0] = 194;
        temAtt3[2] = banggong;
        vec.insertElementAt(temAtt3, 0);
        // 帮会
        int temAt4[] = new int[(mainMonster.myAttArray[0]).length];
        temAt4[0] = 193;
        vec.insertElementAt(temAt4, 0);
        // 会员
         int temAt5[] = new int[(mainMonster.myAttArray[0]).length];
         temAt5[0] = 195;
         temAt5[1] = higherMemberID;
         temAt5[2] = higherMemberTimeMin;
         vec.insertElementAt(temAt5, 0);

        int size = vec.size();
        count = size;
        if (robotol_init.isDragIn(29, box_y + 10, 457, 213) == 1)
        {
            isScroll = true;
            // A list drag moves twice as far as the pointer, measured from the offset committed
            // when the drag started.
            Sx_offY = Sx_text_y + (robotol_init.mouse_off_y << 1);
        }
        if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
            Sx_text_y = Sx_offY;
        if (robotol_init.isDragIn(484, box_y + 17, imgRoll_bz.getWidth() + 16 + 9, (imgRoll_line.getHeight() - 2) + 20) == 1)
        {
            // The thumb drag only takes hold if the press starts within 10 px of the thumb.
            if (robotol_init.mouse_init_y > roll_hk - 10 && robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() + 10)
                isRoll = true;
            if (isRoll)
                hk_offY = hk_text_y + robotol_init.mouse_off_y;
        }
        if (robotol_init.mouse_init_y == 0)
            isRoll = false;
        if (!robotol_init.isPointDown && hk_text_y != hk_offY)
            hk_text_y = hk_offY;
        if (isScroll && Game.off_h != 0)
        {
            // Inertial scroll adds a fifth of off_h each frame. Once |off_h| is below 5, the step
            // rounds to 0 and the offset is committed.
            Sx_offY += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0)
                Sx_text_y = Sx_offY;
        }
        int temp_w = 0;
        if (count > onePageCount)
            temp_w = (count * 31 - 4) - 213;
        // List drag and thumb drag combine here. The thumb offset is scaled from track length
        // (line height minus thumb height minus 2) to content overflow.
        int sx_y = ((box_y + 10) + Sx_offY) - (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
        if (sx_y < (box_y + 10) - temp_w)
        {
            sx_y = (box_y + 10) - temp_w;
            if (temp_w != 0)
            {
                Sx_text_y = (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
                hk_offY = ((Sx_offY + temp_w) * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        if (sx_y > box_y + 10)
        {
            sx_y = box_y + 10;
            if (temp_w != 0)
            {
                Sx_text_y = (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
                hk_offY = (Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        Tool.g1.setClip(29, box_y + 10, 457, 213);

        // Starting one pitch above the viewport draws the partly visible top row. Rows after stopY
        // end the loop.
        int startY = (box_y + 10) - (27 + 4);
        int stopY = (box_y + 10) + 213;
        for (int i = 0; i < size; i++)
        {
            int rowY = sx_y + (27 + 4) * i;

            if (rowY >= startY)
            {
                if (rowY > stopY)
                    break;
                int array[] = (int[]) vec.elementAt(i);
                int col = 0x64323232;

                Tool.fillRect(Tool.g1, 29, sx_y + ((27 + 4) * i), 457, 27, col);
                Tool.g1.drawImage(imgChaKan, 486 - imgChaKan.getWidth(), sx_y + ((27 + 4) * i), 0);
                String num1 = array[2] + "";
                if (array[0] == 118)
                {
                    int year = array[2] / 365;
                    // year*365 never exceeds the day count, so ABS gives the remainder. For
                    // example, 800 shows as 2年70天.
                    int day = (year * 365) - array[2];
                    day = Tool.ABS(day);
                    num1 = year + "年" + day + "天";
                }
                if (array[0] == 195) {
                	// 会员
                	int higherMember = array[1];
                	int timeMin = array[2];
                	String str = "会员类型      ";
                	String timeStr;
                	if (timeMin <= 0) {
                		timeStr = "已过期";
                	}else {
                		timeStr = Tool.getCoreTimeStr(timeMin);
                	}
                	// Member types other than 0 to 3 show only the label. The expiry is appended
                	// only for paid types.
                	switch(higherMember) {
                	case 0:
                		str += ("普通会员");
                		break;
                	case 1:
                		str += ("黄金会员");
                		break;
                	case 2:
                		str += ("白金会员");
                		break;
                	case 3:
                		str += ("至尊会员");
                		break;
                	}
                	if (higherMember > 0) {
                		str += ("   有效期:" + timeStr);
                	}

                	Tool.myDrawText(str, 29 + 10, sx_y + 8 + (27 + 4) * i, 255, 255, 255, 0, 0);

                	int i1 = box_x + 16;
                	int fontW;
                	fontW = Game.font.stringWidth(str);
                	// The red hint starts 5 px right of the member text.
                	int showX = fontW + 5 + 29 + 10;
                	// 至尊
                	if (higherMember == 0 && isHaveUseZhizun == 0) {
                		String keyStr = "首次使用至尊会员卡可获得齐天大圣召唤卡";
                		Tool.myDrawText(keyStr, showX, sx_y + 8 + (27 + 4) * i, 255, 0, 0, 0, 0);
                	}
                }else
                if (array[0] == 193 || array[0] == 194)
                {
                    String ss = null;
                    if (array[0] == 194)
                    {
                        ss = ITEM.getItemKName(array[0], (byte) 0) + "   " + num1;
                    } else
                    {
                        ss = "所属帮会:   ";
                        if (!Tool.isStrNull(myLianmengName))
                        {
                            ss += myLianmengName;
                            ss += "   职位: " + LianMengModule.getZhiweiName((byte) lianmengZhiwei);
                        } else
                        {
                            ss += "暂无帮会";
                        }
                    }
                    Tool.myDrawText(ss, 29 + 10, sx_y + 8 + (27 + 4) * i, 0X00, 0XC8, 0X00, 0, 0); //绿
                } else if (array[0] <= 190 && array[0] != 118)
                {
                    Tool.myDrawText(ITEM.getItemKName(array[0], (byte) 0) + "   " + num1, 29 + 10, sx_y + 8 + (27 + 4) * i, 255, 235, 2, 0, 0);
                } else
                {
                    Tool.myDrawText(ITEM.getItemKName(array[0], (byte) 0) + "   " + num1, 29 + 10, sx_y + 8 + (27 + 4) * i, 0, 100, 200, 0, 0);
                }
            }
        }
        if (temp_w != 0)
        {
            // Maps sx_y, which runs from 0 to -temp_w relative to the top, onto the thumb range
            // top+17 to top+17+track.
            roll_hk = ((box_y + 10) + 17) - ((imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) * (sx_y - (box_y + 10))) / temp_w;
            Tool.tby_drawpic(imgRoll_bz, 489, roll_hk, 0, 0, imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
        }
    }

    /**
     * Draws the skill list on the left, then the intro and action buttons on the right. All input
     * is ignored while isW is nonzero.
     */
    static void drawViewNetNpcSkillsInfo()
    {
        int box_x = 23;
        int box_y = 68;
        int box_w = 488;
        int box_h = 232;

        Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
        Tool.tby_drawpic(imgRoll_jt_up, 252, box_y + 11, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_jt_down, 252, (box_y + box_h) - 11 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_line, 255, box_y + 26, 0, 0, imgRoll_line.getWidth(), imgRoll_line.getHeight(), 0);
        Tool.drawmenubox1(109 - 74, box_y + 11, 214, 211, 11, 1,true);
        int count = tecPriceArray.length;
		// 滚动条 拖动列表区域
        if (robotol_init.isDragIn(48, box_y + 10, 188, 213) == 1 && isW == 0)
        {
            isScroll = true;
            Sx_offY = Sx_text_y + (robotol_init.mouse_off_y << 1);
        }

        if (!robotol_init.isPointDown && Sx_text_y != Sx_offY) {
            Sx_text_y = Sx_offY;
        }

        // 滚动条 滚动区域
        if (robotol_init.isDragIn(250, box_y + 7, imgRoll_bz.getWidth() + (16 + 9), (imgRoll_line.getHeight() - 2) + 20 + 10 * 2) == 1 && isW == 0)
        {
            if (robotol_init.mouse_init_y > roll_hk - 10
                    && robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() + 10) 
            {
                isRoll = true;
            }
            if (isRoll) 
            {
                hk_offY = hk_text_y + robotol_init.mouse_off_y;
            }
        }
        if (robotol_init.mouse_init_y == 0)
            isRoll = false;
        if (!robotol_init.isPointDown && hk_text_y != hk_offY)
            hk_text_y = hk_offY;

        // Rows are 29 px with 6 px gaps in a 169 px viewport, so five rows give exactly 0.
        int temp_w = (count * 29  + (count - 1) * 6) - 169;
        if (isScroll && Game.off_h != 0) {
            Sx_offY += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0) {
                Sx_text_y = Sx_offY;
            }
        }
        int sx_y = ( ((box_y + 10 + 24) + Sx_offY) - (hk_offY * temp_w)
                / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2));
        if (sx_y < (box_y + 10 + 24) - temp_w) 
            {
            sx_y = (box_y + 10 + 24) - temp_w;
            if (temp_w != 0) {
                Sx_text_y = (hk_offY * temp_w)
                        / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
                hk_offY = ((Sx_offY + temp_w) * (imgRoll_line.getHeight()
                        - imgRoll_bz.getHeight() - 2))
                        / temp_w;
            }
        }
        if (sx_y > box_y + 10 + 24) 
        {
            sx_y = box_y + 10 + 24;
            if (temp_w != 0) 
            {
                Sx_text_y = (hk_offY * temp_w)
                        / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
                hk_offY = (Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }

        // The list top is box_y+10+24 = 102. The same rectangle is passed to cutImageSetClip below
        // so icons stay inside the list.
        Tool.g1.setClip(48, box_y + 10 + 24 , 188, 169);
        int startY = (box_y + 10 + 24) - (29 + 6);
        int stopY = (box_y + 10 + 24) + 169;

        for (int i = 0; i < count; i++) {
            int rowY = sx_y + (29 + 6) * i;
            if (rowY < startY) {
                continue;
            }
            if (rowY > stopY) {
                break;
            }
            TEC_PRICE tp = tecPriceArray[i];
            String name = tp.name;
            String level = "等级：" + tp.level;
            int col = 0x64323232;

            if (ui_second_sel == i) {
                col = 0x64FF0000;
            }
            Tool.fillRect(Tool.g1, 48 , sx_y + ((29 + 6) * i), 188, 29, col);
            Tool.cutImageSetClip(imgManTec, 48 + 2, sx_y + 2 + ((29 + 6) * i), 24, 24, tp.imgID,48, 102,188,169 );
            if (tp.level > 0) {
                Tool.myDrawText(name, 48 + 26, sx_y + 12 + ((29 + 6) * i),0xff,
                        0xeb, 0x02, 0, 0);
                Tool.myDrawText(level, 106 + 126 - GameFont.stringWidth(level),
                        sx_y + 12 + ((29 + 6) * i),0xff, 0xeb,
                        0x02, 0, 0);
            } else {
                Tool.myDrawText(name, 48 + 26, sx_y + 12 + ((29 + 6) * i),0x92,
                        0xa0, 0xb8, 0, 0);
                Tool.myDrawText(level, 106 + 126 - GameFont.stringWidth(level),
                        sx_y + 12 + ((29 + 6) * i), 0x92, 0xa0,
                        0xb8, 0, 0);
            }

            // A tap on a row selects it for the intro and buttons on the right.
            if (robotol_init.isPointIn(48, sx_y + ((29 + 6) * i), 188, 29) == 1 && isW == 0)
            {
                soundManage.playHisMusic();
                ui_second_sel = i;
                robotol_init.cleanPoint();
            }
        }
        if (count == 0) {
            Tool.myDrawText("暂无技能", 48 + 4, sx_y + 12,0xff, 0xeb, 0x02, 0, 0);
        }
        // 画滚动条 滚动部分
        if (temp_w != 0) 
        {
            roll_hk = ((box_y + 10 + 24) - 7)
                    - ((imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)
                            * (sx_y - (box_y + 10 + 24))) / temp_w;
            Tool.tby_drawpic(imgRoll_bz, 253,
                    roll_hk, 0, 0, imgRoll_bz.getWidth(),
                    imgRoll_bz.getHeight(), 0);
        }
        // The clip is reset before the right panel, which lies outside the list clip.
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

         Tool.drawmenubox1(269,  218 - 139, 230, 177, 11, 1,true);

         if (count > 0){
             // 技能介绍
             TEC_PRICE currentTp = tecPriceArray[ui_second_sel];
             Tool.drawIntroBox(Tool.breakLongString(currentTp.intro, 210, GameFont.getHeight(), null, null, null), 0, 279, 89, 210, 157, 0, 1, "e3ffb3");

             //升级按钮
             int imgTemp;
             int[] widhei_pic1, widhei_pic3;
             // money -999 hides the learn/upgrade button. money -1 keeps the branch but draws no
             // button.
             if (currentTp.money != -999) {

            	 if (currentTp.level <= 0) {
            		 //学习  
            		 imgTemp = state_zi_study;
            	 }else  {
            		 //升级
            		 imgTemp = state_zi_studyup; 
            	 }

            	     // 画学习 或升级字样
                     if (currentTp.money != -1) {
                    	 ANI_MAP.draw(aniNetNpcNormal, 284, 261, imgTemp, 0, 0);
                         widhei_pic1 = ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, imgTemp, 0);
                         if (robotol_init.isPointIn(284, 261,
                                     widhei_pic1[0], widhei_pic1[1]) == 1 && isW == 0) 
                         {		//点击升级
                             soundManage.playHisMusic();

                             // skill_sel records which action the confirm hint is for: 0 is a
                             // single step, 1 is the one-click upgrade.
                             skill_sel = 0;
                             gotoHint(getTecPriceHintStr(currentTp));
                             robotol_init.cleanPoint();
                         }
                     }
             }

             // 一键升级按钮
            		 imgTemp = 33;
            		 ANI_MAP.draw(aniNetNpcNormal, 391, 264, imgTemp, 0, 0);
                      widhei_pic3 = ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, imgTemp, 0);
                      if (robotol_init.isPointIn(391, 264, widhei_pic3[0], widhei_pic3[1])== 1 && isW == 0) 
                      {		
                          soundManage.playHisMusic();
                          skill_sel = 1;
                          gotoHint("是否要将该技能一键升级？");
                          robotol_init.cleanPoint();
                      }
         }
    }

    /**
     * Builds the confirm text, listing only costs above zero. The current copper balance (money)
     * is always appended.
     */
    static String getTecPriceHintStr(TEC_PRICE tp) {
    	String hintStr;
    	hintStr = "提升此技能，将要消耗 ";
    	if (tp.money > 0) {
    		hintStr += (" 铜 " + tp.money);
    	}    

    	if (tp.score > 0) {
    		hintStr += (" 银 " + tp.score);
    	}    	

    	if (tp.nengliangkuai > 0) {
    		hintStr += (" 金 " + tp.nengliangkuai);
    	}   

    	if (tp.tecPoint > 0) {
    		hintStr += (" 经验 " + tp.tecPoint);
    	}

    	hintStr += "是否确定？";
    	hintStr += ("当前剩余铜 " + money);
    	return hintStr;
    }

/**
 * Static state and drawing for the NPC talent and title panels, plus shop key handling. The scroll
 * fields are shared by both lists and kept between frames.
 */
    static ANI_MAP aniJJTX;//境界突破动画
	static ANI_MAP aniShengJi;//升级动画
	static int myshop,myshop_up,myshop_center,myshop_down;
	static void drawNpcTianFu() {
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.tby_drawpic(imgRoll_jt_up, 252,79, 0, 0, imgRoll_jt_up.getWidth(),
				imgRoll_jt_up.getHeight(), 0);
		//右滑动列表的底部箭头
		Tool.tby_drawpic(imgRoll_jt_down, 252,
				289 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(),
				imgRoll_jt_down.getHeight(), 0);
		//滑动条背景
		Tool.tby_drawpic(imgRoll_line, 255, 94, 0, 0, imgRoll_line.getWidth(),
				imgRoll_line.getHeight(), 0);
		//左边列表框
		Tool.drawmenubox1(35, 79, 214, 211, 11, 1, true);
		//天赋列表个数
		int count = tianfuVec.size();
		//左边列表拖动
		if (robotol_init.isDragIn(48, 78, 188, 213) == 1 && gameCanvas.isW == 0) {
			isScroll = true;
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
			Sx_text_y = Sx_offY;
		//右边拖动条拖动
		if (robotol_init
				.isDragIn(250, 75,
						imgRoll_bz.getWidth() + 25, imgRoll_line
								.getHeight()
								- 2 + 40) == 1
			&& gameCanvas.isW == 0) {
			// The thumb is grabbed only if the press started within 10 pixels of it. Pressing
			// elsewhere on the track does not move it.
			if (robotol_init.mouse_init_y > roll_hk - 10
					&& robotol_init.mouse_init_y < roll_hk
							+ imgRoll_bz.getHeight() + 10)
				isRoll = true;
			if (isRoll == true)
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
		}
		// A press y of 0 is taken as no press, which ends a thumb drag.
		if(robotol_init.mouse_init_y == 0){
			isRoll= false;
		}
		if (!robotol_init.isPointDown && hk_text_y != hk_offY)
			hk_text_y = hk_offY;
		// The list's overflow past the 169-pixel window. Each row is 29 high plus a 6 gap, so the
		// pitch is 35. With 7 rows: 7*29 + 6*6 - 169 = 70. With 4 rows or fewer the value is zero
		// or negative.
		int temp_w = count * 29 + (count - 1) * 6 - 169;
		if (isScroll == true && Game.off_h != 0) {
			// The fling step is a fifth of Game.off_h. Once that step rounds to 0, the offset is
			// committed as the new resting position.
			Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0)
				Sx_text_y = Sx_offY;
		}
		// The list top combines the drag offset with the thumb offset, scaled from track pixels to
		// list pixels. The track length is the line image height minus the thumb height minus 2.
		int sx_y = Sx_offY + 102 - hk_offY * temp_w
				/ (imgRoll_line.getHeight() - imgRoll_bz
						.getHeight() - 2);
		// Clamps so the last row's bottom stops at 271 (102 + 169). It then recomputes the drag
		// and thumb offsets from each other so the next drag starts from the clamped position.
		if (sx_y < 102 - temp_w) {
			sx_y = 102 - temp_w;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w)
						* (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		// Clamps so the first row's top stays at 102 (box_y + 34), and re-syncs both offsets in
		// the same way.
		if (sx_y > 102) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2);
				hk_offY = Sx_offY
						* (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		Tool.g1.setClip(48, 102, 188, 169);
		//绘制左边天赋列表
		for (int i = 0; i < count; i++) {
			TianFu tf = (TianFu) tianfuVec.elementAt(i);
			String name = tf.name;
			String level =  "等级：" + tf.level;
			int col = 0x64323232;
			if (ui_second_sel == i) {
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188, 29, col);
			Tool.cutImageSetClip(TianFuScrImg, 50, sx_y + 3 + i * 35, 23, 23, tf.imgID,
					48, 102, 188, 169);
			Tool.cutImageSetClip(xiulianManage.imgTecKuang, 47, sx_y + 3 + i
					* 35 - 3, 29, 29, tf.kuangID, 48, 102, 188, 169);
			if(tf.level>0){
				Tool.myDrawText(name, 76, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 255, 235,
						2, 0, 0);
				Tool.myDrawText(level, 232 - GameFont.stringWidth(level)
						, sx_y + 12 + i * 35, 255, 235, 2, 0, 0);
			}else{
				Tool.myDrawText(name, 76, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 146, 160,
						184, 0, 0);
				Tool.myDrawText(level, 232 - GameFont.stringWidth(level)
						, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 146, 160, 184, 0, 0);
			}
			// Hit tests are not limited by the clip. cleanPoint consumes the tap so only one row
			// takes it this frame.
			if (robotol_init.isPointIn(48, i * 35 + sx_y, 188, 29) == 1
					&& gameCanvas.isW == 0) {
				soundManage.playHisMusic();
				ui_second_sel = i;
				robotol_init.cleanPoint();
			}
		}
		if(count==0){
			Tool.myDrawText("暂无天赋", 52,
					 sx_y + (29 - GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		}

		if (temp_w != 0){
			// The thumb sits at 95 when the list is at the top and moves down as sx_y falls. With
			// a track of 100, temp_w of 70 and sx_y of 32: 95 - 100*(-70)/70 = 195.
			roll_hk = 95 - (imgRoll_line.getHeight() - imgRoll_bz
							.getHeight() - 2)
							* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(imgRoll_bz, 253, roll_hk, 0, 0, imgRoll_bz
					.getWidth(), imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
				Tool.getScreenHeight());
		
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);
		if(count>0){
			// ui_second_sel must be a valid index into tianfuVec when the list is non-empty.
			TianFu currentTf = (TianFu) tianfuVec.elementAt(ui_second_sel);
			Tool.drawIntroBox(Tool.getStringArray(
					currentTf.intro,210), 0, 279, 89, 210, 157,0, 1);
			if (currentTf.isCanUse == 1) {
				if(strDo.indexOf("炼丹", currentTf.name, 0)!=-1){
					int[] off = ANI_MAP.getFrameWidthHeight(aniXiulian,3,0);
					ANI_MAP.draw(aniXiulian, (230 - off[0]) / 2 + 269, 256, 3, 0, 0);
					if (robotol_init.isPointIn(
							(230 - off[0]) / 2 + 269,256,
							off[0], off[1])==1) {
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(613, currentTf.id);
						robotol_init.cleanPoint();
					}
				}else if(strDo.indexOf("烹饪", currentTf.name, 0)!=-1){
					int[] off = ANI_MAP.getFrameWidthHeight(aniXiulian,2,0);
					ANI_MAP.draw(aniXiulian, (230 - off[0]) / 2 + 269, 256, 2, 0, 0);
					if (robotol_init.isPointIn(
							(230 - off[0]) / 2 + 269,256,
							off[0], off[1])==1) {
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(613, currentTf.id);
						robotol_init.cleanPoint();
					}
				}else{
					int col = 0x64323232;
					Tool.drawmenubox2(robotol_init.wy_small_kuang, 352, 256, 64, 10,
							robotol_init.wy_small_kuang.getHeight(), 10,
							robotol_init.wy_small_kuang.getHeight(), col);
					Tool.myDrawText( "使用",
							( 230 - GameFont.stringWidth("使用")) / 2 + 269,
							( robotol_init.wy_small_kuang.getHeight() - GameFont
									.getHeight()) / 2 + 256 , 255,
							235, 2, 0, 0);
					if (robotol_init.isPointIn(
							352,
							281,
							64, robotol_init.wy_small_kuang
									.getHeight())==1) {
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
					}
				}
			}
		}
	}
	static void drawNpcChengHao() {
		// Any exception, such as a null currentChengHao, is printed, and the rest of this frame's
		// drawing is skipped.
		try{
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		//背景框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		//滑动条上拖动箭头
		Tool.tby_drawpic(imgRoll_jt_up, 252,79, 0, 0, imgRoll_jt_up.getWidth(),
				imgRoll_jt_up.getHeight(), 0);
		//滑动条下拖动箭头
		Tool.tby_drawpic(imgRoll_jt_down, 252,
				289 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(),
				imgRoll_jt_down.getHeight(), 0);
		//滑动条背景
		Tool.tby_drawpic(imgRoll_line, 255, 94, 0, 0, imgRoll_line.getWidth(),imgRoll_line.getHeight(), 0);
		//称号列表框
		Tool.drawmenubox1(35, 79, 214, 211, 11, 1, true);
		//绘制称号描述框
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);
		String str=currentChengHao.chenghaoInf;
		// The wrapped intro is cached across frames. It is set to null when a new title is picked
		// so it is rebuilt for that title.
		if(str!=null&&introArray==null){
			introArray = Tool.breakLongString(
					str, 220, GameFont.getHeight(), null, null, null);
		}
		Tool.drawIntroBox(introArray, 0, 274, 84, 220, 152, 0, 1,"494529");
		
		int count = chenghaoVec.size();
		int onePageCount=5;
		//左边列表拖动
		if (robotol_init.isDragIn(48, 102, 188, 169) == 1) {
			isScroll = true;
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
			Sx_text_y = Sx_offY;
		if (robotol_init
				.isDragIn(255, 95,imgRoll_bz.getWidth(), imgRoll_line.getHeight()- 2) == 1 ) {
			if (robotol_init.mouse_init_y > roll_hk
					&& robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() )
				isRoll = true;
			if (isRoll == true)
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.mouse_init_y == 0){
			isRoll= false;
		}
		if (!robotol_init.isPointDown && hk_text_y != hk_offY)
			hk_text_y = hk_offY;
		// Five rows exactly fill the window: 5*29 + 4*6 = 169. So the list only scrolls past 5
		// entries, and otherwise temp_w stays 0 and the scroll terms drop out.
		int temp_w = 0;
		if(count>onePageCount){
			temp_w=count * 29 + (count - 1) * 6 - 169;
		}
		if (isScroll == true && Game.off_h != 0) {
			Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0)
				Sx_text_y = Sx_offY;
		}
		int sx_y = Sx_offY + 102 - hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
		if (sx_y < 102 - temp_w) {
			sx_y = 102 - temp_w;
			// A list that fits in one page snaps back to the top and drops any leftover drag or
			// thumb offset.
			if(count<=onePageCount){
				Sx_offY=0;
				hk_offY=0;
			}
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w) * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		if (sx_y > 102) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
				hk_offY = Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		Tool.g1.setClip(48, 102, 188, 169);
		// only rows inside the visible clip area are drawn
		int startY=102-35;
		int stopY=102+169;
		for (int i = 0; i < count; i++) {
			int rowY=sx_y+i*35;
			if(rowY>=startY){
				if(rowY>stopY){
					break;
				}
				ChengHao ch=(ChengHao)chenghaoVec.elementAt(i);
			int col = 0x64323232;
			if (i == chenghaoSel) {
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188, 29, col);
			String str1=ch.chenghaoName;
			int r=146,g=160,b=184;
			if(ch.isHave==1){
				r=255;
				g=235;
				b=2;
			}
			if(ch.isEquip==1){
				r=255;
				g=0;
				b=0;
			}
			Tool.myDrawText(str1, 64, sx_y + 8 + i * 35, r, g, b, 0 , 0);
			if (robotol_init.isPointIn(48, i * 35 + sx_y, 188, 29) == 1 ) {
				soundManage.playHisMusic();
				introArray = null;
				currentChengHao = ch;
				chenghaoSel = i;
				robotol_init.cleanPoint();
			}
			}
		}
		if(count==0){
			Tool.myDrawText("暂无称号", 64,
					 sx_y + 12, 255, 235, 2, 0, 0);
		}

		// The thumb is only drawn when the list scrolls. This also keeps temp_w, which is 0
		// otherwise, out of the divisor.
		if(count>onePageCount){
			roll_hk = 95 - (imgRoll_line.getHeight() - imgRoll_bz.getHeight()- 2)* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(imgRoll_bz, 253, roll_hk, 0, 0, imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight());
		int col = 0x64323232;
		String strButton="装备";
		if(count>0){
			if(currentChengHao.isEquip==1){
				strButton="卸下";
			}
			Tool.drawmenubox2(robotol_init.wy_small_kuang, 352, 260, 64, 10,
					robotol_init.wy_small_kuang.getHeight(), 10,
					robotol_init.wy_small_kuang.getHeight(), col);
			Tool.myDrawText( strButton,
					(64 - GameFont.stringWidth(strButton)) / 2 + 352,
					( robotol_init.wy_small_kuang.getHeight() - GameFont
							.getHeight()) / 2 + 260, 255,
					235, 2, 0, 0);
			if (robotol_init.isPointIn(
					352,
					260,
					64, robotol_init.wy_small_kuang
							.getHeight())==1) {
				soundManage.playHisMusic();
				// Equip or unequip goes through the key handler with code -5 rather than acting
				// here.
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();//清空按下。
				return;
			}
		}
		}catch (Exception e) {e.printStackTrace();}
	}

	static void releaseViewNetNpcNormal() {
		if (npcAni != null)
			npcAni = null;
		if (chenghaoImg != null) {
			Tool.ReleaseS(chenghaoImg);
			chenghaoImg = null;
		}
		manTecImg=Tool.ReleaseS(manTecImg);
		if (robotol_init.wy_baghand != null) {
			Tool.ReleaseS(robotol_init.wy_baghand);
			robotol_init.wy_baghand = null;
		}
		if (manTecArray != null) {
			manTecArray = null;
		}
		if (netNpcNomalInfo != null) {
			netNpcNomalInfo = null;
			shopScreen.itemIntroArray=null;
		}
		MONSTER.releaseAllMonsterAni();
		ITEM.releaseAllWeapon();
		chenghaoVec.removeAllElements();
		xiulianManage.imgTecKuang=null;
		aniXiulian=null;
		ANI_MAP.release(aniNetNpcNormal);
		aniNetNpcNormal = null;
		imgManTec=null;
		ANI_MAP.release(aniShengJi);
		aniShengJi = null;
		imgStateBack=null;
		ANI_MAP.release(aniNpcJingJie);
		aniNpcJingJie = null;
		ANI_MAP.release(aniNpcJingJieZi);
		aniNpcJingJieZi = null;
		img_num_JingJie1=null;
		img_num_JingJie2=null;
		img_num_JingJie3=null;
		int size = aniUIicon.length;
		for (int i = 0; i < size; i++) {
			ANI_MAP.release(aniUIicon[i]);
			aniUIicon[i]=null;
		}
		aniJJTX=null;
		img_num_red=null;
		img_num_blue=null;
		img_num_shuxing=null;
		imgChaKan=null;
		otherUiModule.img_ui_confirm=null;
	}
	static void keyPressGetMyShopState(int keyCode) {
		// Every key resets the display timer and clears the detail text so it is rebuilt for the
		// new selection.
		shopScreen.oldDisplayTime=Tool.mrc_getUptime();
		viewItemDetailIntroArray=null;
		switch (keyCode) {
		case -1:
		case 512:
			// myshop is the focus area: 0 is the upper 7-wide grid, 1 is the page selector, and 2
			// is the lower grid. Each grid has slots 0..20.
			switch (myshop) {
			case 0:
				// Moving up from the top row of the upper grid wraps focus to the lower grid and
				// keeps the slot index.
				if (myshop_up - 7 < 0)
					myshop = 2;
				else
					myshop_up = myshop_up - 7;
				break;
			case 1:
				myshop--;
				break;
			case 2:
				if (myshop_down - 7 < 0)
					myshop = 1;
				else
					myshop_down = myshop_down - 7;
				break;
			}
			break;
		case -2:
		case 32768:
			switch (myshop) {
			case 0:
				// Moving down cycles the focus 0 -> 1 -> 2 -> 0, leaving a grid from its bottom
				// row.
				if (myshop_up + 7 > 20)
					myshop = 1;
				else
					myshop_up = myshop_up + 7;
				break;
			case 1:
				myshop++;
				break;
			case 2:
				if (myshop_down + 7 > 20)
					myshop = 0;
				else
					myshop_down = myshop_down + 7;
				break;
			}
			break;
		case -3:
		case 2048:
			switch (myshop) {
			case 0:
				// wraps to the end of the same row of 7
				myshop_up = myshop_up - 1;
				// Example: 7 becomes 6; the row start (6+1)/7*7 is 7, so it wraps to 13. From 0,
				// -1 < 0 wraps to 6.
				if (myshop_up < ((myshop_up + 1) / 7) * 7) {
					myshop_up = myshop_up + 7;
				}
				break;
			case 1:
				myshop_center = myshop_center - 1;
				if (myshop_center < 0)
					myshop_center = bagPages-1;
				break;
			case 2:
				myshop_down = myshop_down - 1;
				if (myshop_down < ((myshop_down + 1) / 7) * 7) {
					myshop_down = myshop_down + 7;
				}
				break;
			}
			break;
		case -4:
		case 8192:
			switch (myshop) {
			case 0:
				// wraps to the start of the same row of 7
				if (myshop_up + 1 >= ((myshop_up / 7) + 1) * 7)
					myshop_up = myshop_up + 1 - 7;
				else
					myshop_up = myshop_up + 1;
				break;
			case 1:
				myshop_center = myshop_center + 1;
				if (myshop_center > bagPages-1)
					myshop_center = 0;
				break;
			case 2:
				if (myshop_down + 1 >= ((myshop_down / 7) + 1) * 7)
					myshop_down = myshop_down + 1 - 7;
				else
					myshop_down = myshop_down + 1;
				break;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// Confirm does nothing until an item is selected. In the page selector, it only resets
			// the choice and saves the state.
			if (shopScreen.currentSelItem == null) {
				return;
			}
			ismyshop_choise = 0;
			robotol_init.saveOldState();
			switch (myshop) {
			case 0:
				shopScreen.gotoOwnerItemShopSel(shopScreen.currentSelItem);
				ismyshop_Shelves = 0;
				robotol_init.currentState = 323;
				break;
			case 2:
				ismyshop_Shelves = 1;
				robotol_init.currentState = 323;
				break;
			}
			break;
		case -7:
			// Opened by a UI event during the wait screen, the shop has no state saved to go back to.
			if (robotol_init.goBack() == 0)
				gotoGcNormalState();
			break;
		}
	}

					static void keyPressGetMyShopIsShelvesState(int keyCode){
						// With both values 0, keys drive the item list instead of this two-option
						// menu. Stepping the choice back to 0 while shelves is 0 hands the next
						// key to the list.
						if(gameCanvas.ismyshop_choise==0&&ismyshop_Shelves==0){
							shopScreen.itemSelKeyPressed(keyCode);
						}else{
						 switch (keyCode) {
						case -6:
						case -5:
						case 4096:
								switch(ismyshop_choise){
								case 0:
									// Only shelves state 1 can arrive here with choice 0, because
									// the 0/0 case was routed to the item list above.
									switch(ismyshop_Shelves){
									case 1:
							            myForm.gotoMyForm(null,1, 6, 323);
							            break;
							        default:
							            break;
									}
								    break;
							        case 1:
									robotol_init.saveOldState();
									robotol_init.currentState = 322;
							       break;
								default:
									break;
								}
							break;
						case -7:
							robotol_init.goBack();
							break;

							case -2:
							case 32768:
								ismyshop_choise++;
								ismyshop_choise = (ismyshop_choise > 1 ? 0 : ismyshop_choise);
							    break;
						case -1:
						case 512:
							ismyshop_choise--;
							ismyshop_choise = (ismyshop_choise >= 0 ? ismyshop_choise : 1);
							 break;
							default:
								break;
								 }

							}
			}
			static void keyPressMonsterCoumperhensiveStrength(int keyCode){
				 switch (keyCode) {
					case -7:
						robotol_init.goBack();
						break;
					default:
						break;
					}
				  }
			static void keyPressShopOlSelect(int keyCode){
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					switch(shop_select){
					case 0:
						  shopScreen.shop_screen_state = 1;
	       		          // Switches the shop screen to state 1, then replays the confirm key into
	       		          // it so the choice acts at once.
	       		          shopScreen.equipStateKeyPressed(4096);
						break;
					case 1:
						robotol_init.saveOldState();
						robotol_init.currentState = 307;
						break;
						default:
							break;
					}

					break;
				case -2:
				case 32768:
					shop_select++;
					shop_select = (shop_select > 1 ? 0 : shop_select);
				    break;
				case -1:
				case 512:
					shop_select--;
					shop_select = (shop_select >= 0 ? shop_select : 1);
			    break;
				default:
					break;
				}

			}
			static void keyPressShopOlSelectDetail(int keyCode){
				 switch (keyCode) {
					case -7:
					case -6:
					case -5:
					case 4096:
						robotol_init.goBack();
						shopScreen.itemIntroArray = null;
						break;
					default:
						break;
				  }

			}
			static void keyPressManTecShopDetailState(int keyCode){
				switch (keyCode) {
					case -7:
						robotol_init.goBack();
						break;
					case -6:
					case -5:
					case 4096:
						robotol_init.goBack();
						break;
					default:
						break;
				  }
			}
			static void keyPressIsMyshopShelvesState(int keyCode){
				 switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					robotol_init.goBack();
					break;
				default:
					break;
				  }

			}
			static void keyPressInformationArrayState(int keyCode){
				int len = 0;
				if (InformationArray != null) {
					len = InformationArray.length;
				}
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					doSelectedInformation(InformationArray[InformationSel]);
					break;
				case -2:
				case 32768:
					InformationSel++;
					InformationSel = (InformationSel > len - 1 ? 0 : InformationSel);
					break;
				case -1:
				case 512:
					InformationSel--;
					InformationSel = (InformationSel < 0 ? len - 1 : InformationSel);
					break;
				default:
					break;
				}
			}
			static  void keyPressManTecShopState(int keyCode){
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					switch(mantecshop_state){
					case 0:
							robotol_init.saveOldState();
						       robotol_init.currentState = 309;
						       break;
					case 1:
						// Option 1 sets the list state and forwards a confirm key so the skill
						// list responds immediately.
						gameCanvas.manTecShopState = 1;
				          gameCanvas.keypressedTEC_LIST_STATE(4096);
						break;
						default:
							break;
					}
					break;
				case -2:
				case 32768:
					mantecshop_state++;
							// mantecshop_state is a byte, so both branches are cast to byte to
							// keep it in 0..1.
							mantecshop_state = (mantecshop_state > 1 ? ((byte) 0) : mantecshop_state);
					break;
				case -1:
				case 512:
					mantecshop_state--;
							mantecshop_state = (mantecshop_state >= 0 ? mantecshop_state
										: ((byte) 1));
					break;
				default:
					break;
				}
			}
			static  void keyPressedMechaSortState(int keyCode){
				// netNpcNomalInfo must be non-null before any key, including back, because the
				// length is read first.
				int len = netNpcNomalInfo.monsterArray.length;
				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					// 0: swap with the first, 1: move up one, 2: move down one, 3: swap with the last
					switch (Mecha_sort_state) {
					case 0:
						// Both moves toward the front need Mecha_sort > 0, so the first entry is
						// never swapped. The two moves toward the back below need Mecha_sort < len
						// - 1.
						if (len > 1 && Mecha_sort > 0) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[0];
							netNpcNomalInfo.monsterArray[0] = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = temp_monsterArray;
						}
						break;
					case 1:
						if (len > 1 && Mecha_sort > 0) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort - 1];
							netNpcNomalInfo.monsterArray[Mecha_sort - 1] = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = temp_monsterArray;
						}
						break;
					case 2:
						if (len > 1 && Mecha_sort < len - 1) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = netNpcNomalInfo.monsterArray[Mecha_sort + 1];
							netNpcNomalInfo.monsterArray[Mecha_sort + 1] = temp_monsterArray;
						}
						break;
					case 3:
						if (len > 1 && Mecha_sort < len - 1) {
							MONSTER temp_monsterArray = netNpcNomalInfo.monsterArray[Mecha_sort];
							netNpcNomalInfo.monsterArray[Mecha_sort] = netNpcNomalInfo.monsterArray[len - 1];
							netNpcNomalInfo.monsterArray[len - 1] = temp_monsterArray;
						}
						break;
					default:
									break;
							}
							// Whichever operation was chosen, or none if its guard failed, the
							// sort menu is always left after confirming.
							robotol_init.goBack();
					break;
				case -2:
				case 32768:
					Mecha_sort_state++;
							if (Mecha_sort_state > 3) {
								Mecha_sort_state = 0;
							}
					break;
				case -1:
				case 512:
					Mecha_sort_state--;
							if (Mecha_sort_state < 0) {
								Mecha_sort_state = 3;
							}
					break;
				default:
					break;
						}
					}

				/**
				 * Mecha_sort picks the entry to move and wraps within 0..len-1. Confirming opens
				 * the sort-operation menu at state 315.
				 */
				static void keyPressedMechaSort(int keyCode){
				int len = netNpcNomalInfo.monsterArray.length;

				switch (keyCode) {
				case -7:
					robotol_init.goBack();
					break;
				case -6:
				case -5:
				case 4096:
					robotol_init.saveOldState();
					robotol_init.currentState = 315;
					break;
				case -2:
				case 32768:
					Mecha_sort++;
					Mecha_sort = (Mecha_sort >= len ? 0 : Mecha_sort);
					break;
				case -1:
				case 512:
					Mecha_sort--;
					Mecha_sort = (Mecha_sort < 0 ? len - 1 : Mecha_sort);
					break;
				default:
					break;
				}
			}

			static void keyPressedViewNetNpcNormalInfo(int key) {
		        // Every key clears the cached intro texts and restarts the display timer, so they
		        // are rebuilt for the new selection.
		        shopScreen.itemIntroArray = null;
		        int n = 6;
		        shopScreen.oldDisplayTime = Tool.mrc_getUptime();
		        viewItemDetailIntroArray = null;
		        switch (key) {
		            case -7: {
		                // With isW 0, back resets this screen's states, releases its data and
		                // jumps straight to state 20 instead of goBack. Otherwise it only clears
		                // isW and stays here.
		                switch (isW) {
		                    case 0: {
		                        gameCanvas.npn_state = 0;
		                        gameCanvas.Player_Chice = 0;
		                        gameCanvas.chenghao_state = 0;
		                        gameCanvas.releaseViewNetNpcNormal();
		                        robotol_init.currentState = 20;
		                        break;
		                    }
		                    default: {
		                        isW = 0;
		                        break;
		                    }
		                }
		                break;
		            }
		            case -6: {
		                switch (npn_state) {
		                    case 0: {
		                        robotol_init.saveOldState();
		                        netDeal.sendAddChenghao2Ol(175, npnSel);
		                        break;
		                    }
		                    case 1: {
		                        if (maxNpnCounts > 0) {
		                            byte ck = -1;
		                            // for the player's own skills of this kind: 0 if already in the auto list, otherwise 1
		                            if (netNpcNomalInfo.playerID == genData.loginInfo.playerID
		                                    && netNpcNomalInfo.manTecObjArray[npnSel].isZhu == 2) {
		                                int index = isInArray(autoIDArray, netNpcNomalInfo.manTecObjArray[npnSel].tecID);
		                                if (index >= 0) {
		                                    ck = 0;
		                                } else {
		                                    ck = 1;
		                                }
		                            }
		                            gotoTEC_OPERATE_STATE(0, -1, netNpcNomalInfo.manTecObjArray[npnSel].tecID, ck);
		                        }
		                        break;
		                    }
		                    case 2: {
		                        // ywSel indexes the two abandon options, so it must be 0 or 1.
		                        if (isW == 1) {
		                            String[] arrayOfString = {"放弃一级", "完全放弃"};
		                            doTecSel(arrayOfString[ywSel]);
		                            break;
		                        }
		                        TEC_PRICE tecPrice = tecPriceArray[ui_second_sel];
		                        robotol_init.saveOldState();
		                        // skill_sel 0 buys the selected price entry; any other value sends
		                        // request 621 with the entry id.
		                        if (skill_sel == 0) {
		                            netDeal.sendBUY_TEC_OL(tecPrice.id, tecPrice.money, tecPrice.nengliangkuai, tecPrice.tecPoint, tecPrice.type, tecShopPercent, tecMonsterIndex, tecPrice.score, -1, (byte)1);
		                            break;
		                        }
		                        netDeal.sendAddChenghao2Ol(621, tecPrice.id);
		                        break;
		                    }
		                    case 3: {
		                        if (maxNpnCounts > 0) {
		                            robotol_init.saveOldState();
		                            netDeal.sendAddChenghao2Ol(167, netNpcNomalInfo.chenghao2Array[npnSel].id);
		                        }
		                        break;
		                    }
		                }
		                break;
		            }
		            case 4096:
		            case -5: {
		                switch (ui_sel) {
		                    case 0: 
		                        switch (confirmState) {
		                          
		                            case 0: 
		                                // Two-press confirmation: while isOk is 0 only the hint is
		                                // shown. The request goes out only once isOk is nonzero,
		                                // and isOk is reset first so the next press asks again.
		                                if (isOk == 0) {
		                                    gotoHint("是否现在升级？");
		                                    break;
		                                }
		                                isOk = 0;
		                                robotol_init.saveOldState();
		                                netDeal.sendAMessage(496);
		                                break;

		                            case 1: 
		                                if (isOk == 0) {
		                                    gotoHint("是否确定使用系统加点？");
		                                    break;
		                                }
		                                isOk = 0;
		                                robotol_init.saveOldState();
		                                netDeal.sendAMessage(503);
		                                break;
		                            
		                        }
		                        break;
		          
		                    case 2: {
		                        if (isW == 1) {
		                            String[] arrayOfString = {"放弃一级", "完全放弃"};
		                            doTecSel(arrayOfString[ywSel]);
		                            break;
		                        }
		                        TEC_PRICE tecPrice = tecPriceArray[ui_second_sel];
		                        robotol_init.saveOldState();
		                        if (skill_sel == 0) {
		                            netDeal.sendBUY_TEC_OL(tecPrice.id, tecPrice.money, tecPrice.nengliangkuai, tecPrice.tecPoint, tecPrice.type, tecShopPercent, tecMonsterIndex, tecPrice.score, -1, (byte)1);
		                            break;
		                        }
		                        netDeal.sendAddChenghao2Ol(621, tecPrice.id);
		                        break;
		                    }
		                    case 4: {
		                        // Toggles the current title: an equipped one (isEquip 1) is
		                        // unequipped, anything else is equipped.
		                        if (gameCanvas.currentChengHao.isEquip == 1) {
		                            robotol_init.saveOldState();
		                            netDeal.sendUnequipChengHaoOl();
		                            break;
		                        }
		                        robotol_init.saveOldState();
		                        netDeal.sendEquipChengHaoOl(gameCanvas.currentChengHao.chenghaoid);
		                        break;
		                    
		                    }
		                    case 6: {
		                       
		                        // isChallenge 0 means the experience-transfer prompt; any other
		                        // value means the challenge prompt.
		                        if (mainMonster.isChallenge == 0) {
		                            if (isOk == 0) {	
		                            	// The copper cost is truncated to int, e.g. add_exp 100
		                            	// with oneMoney 2.5 shows 250.
		                            	String str="消耗人物经验"+otherUiModule.add_exp+"和"+(int)(otherUiModule.add_exp*mainMonster.oneMoney)+"铜来增加境界经验，是否确认?";                            
		                                gotoHint(str);
		                                break;
		                            }
		                            isOk = 0;
		                            robotol_init.saveOldState();
		                            netDeal.sendSET_JINGJIE_EXP_OL(((int) otherUiModule.add_exp));
		                            break;
		                        }
		                        if (isOk == 0) {
		                            gotoHint("是否进入挑战?");
		                            break;
		                        }
		                        isOk = 0;
		                        robotol_init.saveOldState();
		                        netDeal.sendGET_JINGJIE_INFO_OL(475);
		                        break;
		                    }
		                }
		                break;
		            }
		            // The six entries form a 3-row by 2-column grid, index = row * 2 + column, so
		            // even indices are the left column and odd the right. Every move wraps within
		            // its own row or column.
		            case -4:
		            case 8192: {
		                // Stepping right from an odd index gives an even one, and taking 2 off
		                // returns to the left cell of the same row, e.g. 1 -> 2 -> 0 and 5 -> 6 ->
		                // 4.
		                npnSel = (++npnSel % 2 == 0) ? (npnSel - 2) : npnSel;
                        // Clamps any result past n - 1 back into the last row, e.g. 6 -> 7 -> 5.
                        npnSel = (npnSel >= n) ? (npnSel - 2) : npnSel;
		                break;
		            }
		            case -3:
		            case 2048: {
		                // Stepping left from an even index wraps to the right cell of the same
		                // row, e.g. 2 -> 1 -> 3 and 0 -> -1 -> 1.
		                if (--npnSel < 0) {
		                	npnSel = 1;
		                } else if (npnSel % 2 == 1) {
		                	npnSel = npnSel + 2;
		                }
                        break;
		            }
		            case -2:
		            case 32768: {
		                // Moving a full row keeps the column; past the bottom, left-column 4 -> 6
		                // wraps to 0 and right-column 5 -> 7 wraps to 1.
		                npnSel += 2;
		                if(npnSel == n){
		                	npnSel = 0;
		                }else if(npnSel > n){
		                	npnSel = 1;
		                }
		                
		                break;
		            }
		            case -1:
		            case 512: {
		                // Past the top, 0 -> -2 wraps to 4 and 1 -> -1 wraps to 5, keeping the
		                // column.
		                npnSel -= 2;
		                if(npnSel == -1){
		                	npnSel = 5;
		                }else if(npnSel == -2){
		                	npnSel = 4;
		                }
		                break;
		            }
		        }

			}
			static void keyPressViewNetNpcSkillsInfo(int keyCode){
				int manTecArrayLen = 0;
				if (manTecArray_All != null) {
					manTecArrayLen = manTecArray_All.length;
				}
				switch (keyCode) {
				case -7:
					// Back from the detail view (manTecState 1) only returns to the list; back
					// from the list leaves the screen.
					if (manTecState == 0) {
						robotol_init.goBack();
					} else {
						manTecState = 0;
					}
					break;
				case -6:
				case -5:
				case 4096: //确定
					manTecState = 1;
					break;
				case -2:
				case 32768:
					monsterState.monsterAttSel++;
					monsterState.monsterAttSel = (monsterState.monsterAttSel > manTecArrayLen - 1 ? 0: monsterState.monsterAttSel);
					break;
				case -1:
				case 512:
					monsterState.monsterAttSel--;
					monsterState.monsterAttSel = (monsterState.monsterAttSel < 0 ? manTecArrayLen - 1: monsterState.monsterAttSel);
					break;
				case -4:
				case 8192:
					gameCanvas.monster_tec_type++;
					gameCanvas.monster_tec_type = ((gameCanvas.monster_tec_type > 2) ? 0: gameCanvas.monster_tec_type);
					// The three skill types have lists of different lengths, so the row selection
					// is reset to 0 on every type change.
					monsterState.monsterAttSel=0;
					break;
				case -3:
				case 2048:
					gameCanvas.monster_tec_type--;
					gameCanvas.monster_tec_type = (gameCanvas.monster_tec_type >= 0 ? gameCanvas.monster_tec_type: 2);
					 monsterState.monsterAttSel=0;
					break;
				default:
					break;
				}
			}

    static void drawViewItemDetailState() {
        String intro;
        int frameWidth = Tool.getScreenWidth() - 80;
        int fontHeight = Game.S_font_h;
        int showWidth = frameWidth - 20;
        // The wrapped intro is cached across frames. A null array rebuilds it and resets the
        // scroll row to 0.
        if (gameCanvas.viewItemDetailIntroArray == null) {
            intro = ITEM.getItemIntro(gameCanvas.currentViewItemDetail);
            gameCanvas.viewItemDetailIntroArray = Tool.getStringArray(intro, showWidth);
            gameCanvas.viewItemDetailSel = 0;
        } else {
            intro = ITEM.getItemIntro(gameCanvas.currentViewItemDetail);
        }
        String[] introArray = gameCanvas.viewItemDetailIntroArray;
        // Each wrapped line takes the font height plus 2 pixels, plus 40 for padding, e.g. 5 lines
        // at font height 16 give 5 * 18 + 40 = 130.
        int frameHeight = introArray.length * (fontHeight + 2) + 40;
        // Subtraction binds tighter than >>, so this is (screen - frame) / 2. On a 240-wide screen
        // the frame is 160, sx is 40, and the right edge (240 + 160) >> 1 is 200.
        int sx = Tool.getScreenWidth() - frameWidth >> 1;
        int sy = Tool.getScreenHeight() - frameHeight >> 1;
        gameCanvas.drawColorLine(8, sx, sy, Tool.getScreenWidth() + frameWidth >> 1, sy, frameWidth, frameHeight, 1644825, 2368548, 3947580, 658186);
        Tool.drawStringRandColor(intro, sx + 10, sy + 20, sx + 10, GameFont.stringWidth(intro), showWidth, 0, "FFFFFF");
        Tool.drawTextButton("\u7ee7\u7eed", 255, 255, 255, 5, 5);
        Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
    }

    /**
     * Any key leaves the detail view.
     */
    static void keyPressedViewItemDetailState(int keyState) {
        gameCanvas.exitViewItemDetailState();
    }

    static void exitViewItemDetailState() {
        // Clearing the cache makes the next item view rewrap its own intro.
        gameCanvas.viewItemDetailIntroArray = null;
        ITEM.releaseAllWeapon();
        robotol_init.goBack();
    }

    static void gotoViewItemDetailState(ITEM it, int itemID) {
        // The current state is saved before switching to 217 so goBack returns to the caller's
        // screen.
        robotol_init.saveOldState();
        gameCanvas.viewItemDetailIntroArray = null;
        gameCanvas.viewItemDetailSel = 0;
        robotol_init.currentState = 217;
        gameCanvas.currentViewItemDetailID = itemID;
        gameCanvas.currentViewItemDetail = it;
    }
    
    static void drawSetPrice()
    {
      String str = null;
      int i = 25;
      int setY = 30;
      int w = Tool.getScreenWidth();
      int h = Tool.getScreenHeight() - i;
      int x, y;
      Tool.mrc_clearScreen(0, 0, 0);

      Tool.drawTopRect(0, 0, w, i);

      // States 265 and 218 ask for an item price, 219 and 266 for a mecha price.
      switch (robotol_init.currentState) {
      case 265:
      case 218:
        str = "请输入此物品价格:";
        break;
      case 219:
      case 266:
        str = "请输入此机甲价格:";
        break;
      }
      int strw = Tool.myTextWidthHeight(str, 0, 0);
      int strh = Game.S_font_h;
      Tool.myDrawText(str, (Tool.getScreenWidth() - strw) / 2, 5, 255, 255, 255, 0, 0);

      x = 10;
      y = i + 4;
	  	for(int idx = 0; idx < 2; idx++)
      {
      		x = 10;
      	if(idx == 0)
      		str = "金币 :";
       	else
       		str = "能量块:";
        Tool.drawBlueRect(0, y - 4, Tool.getScreenWidth(), setY);

        // The first touch on a row selects it; touching the already selected row registers key
        // point 4 for that row.
        if (robotol_init.isPointIn(0, y - 4, Tool.getScreenWidth(), setY) == 1) {
          soundManage.playHisMusic();
          if (setPSel == idx) {
            robotol_init.setKeyPoint(4, 0, y - 4, Tool.getScreenWidth(), setY);
          }
          else {
            setPSel = idx;
          }
          // The touch is consumed here so the same point is not handled again this frame.
          robotol_init.cleanPoint();
        }
        if (idx == setPSel)
        {
          drawAllReadySelectRect(0, y - 4, Tool.getScreenWidth(), setY);
        }
        Tool.myDrawText(str, x, y, 255, 255, 255, 0, 0);

        strw = Tool.myTextWidthHeight(str, 0, 0);
        strh = Game.S_font_h;
        // The input box starts 15 pixels past the label's width.
        x = strw + 5 + 10;
        Tool.drawInputRect(x, y, 100, 20);
        if (idx == 0)
          str = strDo.intToStr(setPrice);
    	else
          str = strDo.intToStr(setNengliangkuai);
        Tool.myDrawText2(str, x + 5, y + 3, 0, 0, 0, 0, 200, 0, 0);
        y += setY;
      }

      Tool.drawButton(1, 1);
    }

    static void releaseItemFromVec(T_Vector vec, int itemIndex) {
        int size = T_Vector.vec_getSize(vec);
        for (int i = 0; i < size; ++i) {
            ITEM it = (ITEM)T_Vector.vec_elementAt(vec, i);
            if (it.index != itemIndex) continue;
            // Stops after the first match: removal shifts later elements down and leaves size
            // stale. If no element has that index the vector is unchanged.
            T_Vector.vec_removeElementAt(vec, i);
            break;
        }
    }

	// 当按移动键的标示
	static byte isAutoPress;

	static void keyPressedSetPrice(int keyState) {
		switch (keyState) {
		case -2:
		case 32768:
			setPSel++;
			// setPSel toggles between the two fields, 0 and 1, in both directions.
			if (setPSel >= 2)
				setPSel = 0;
			break;
		case -1:
		case 512:
			setPSel--;
			if (setPSel < 0)
				setPSel = 1;
			break;

		case -7:
			robotol_init.goBack();
			break;
		case -6:
			// At least one of gold or energy blocks must be positive before a sell request is
			// sent.
			if (setPrice <= 0 && setNengliangkuai <= 0) {
				addAutoHintInGame("请输入此商品金币或者能量块(1-999999)");
				break;
			}
			// State 218 sells the bag item at currentSelItem; state 219 sells the monster at index
			// cs.
			if (robotol_init.currentState == 218
					|| robotol_init.currentState == 219) {
				if (robotol_init.currentState == 218) {
					ITEM.getItemType(shopScreen.currentSelItem.itemID);
					netDeal.sendPutImteOnSellOl(setPrice, setNengliangkuai,
							shopScreen.currentSelItem.index, (int) currentSetCount);
				} else {
					MONSTER temp = (MONSTER) T_Vector.vec_elementAt(
							allMonsterVec, cs);
					netDeal.sendPutMonsterOnSellOl(setPrice, setNengliangkuai,
							temp.indexID);
				}
			}
			break;
		}
	}

	static void gotoSetPrice(int state) {
		robotol_init.saveOldState();
		// The price fields are cleared before the state changes, so each entry starts at zero.
		setPrice = 0;
		setPSel = 0;
		setNengliangkuai = 0;
		robotol_init.currentState = state;
	}

	// 释放怪物物品的
	static void releaseMonsterItem(MONSTER m) {
		if (m.atkItem != null) {
			m.atkItem = null;
		}
		if (m.dfdItem != null) {
			int count = Tool.getArrayCount(m.dfdItem, 0);
			// Only the counted entries are cleared; the array itself is kept.
			for (int i = 0; i < count; i++) {
				m.dfdItem[i] = null;
			}
		}
	}

	static void setPriceMonsterOk() {
		MONSTER temp = netNpcNomalInfo.monsterArray[cs];
		String monName = MONSTER.getMonsterName(temp.monsterID, temp);
		String str = strDo.StrAddStr(monName, "已经上架，并已卸下身上的装备！");
		// The monster is read from monsterArray[cs] but removed from allMonsterVec. cs is reset
		// only after it has been used.
		removeMonster(allMonsterVec, temp);
		isOk = 0;
		mainMenu.cT = 0;
		mainMenu.cW = 0;
		cs = 0;
		robotol_init.currentState = other.nlOldState;
		addAutoHintInGame(str);

	}

	static void setPriceItemOk(String hintStr) {
		isOk = 0;
		robotol_init.goBack();
		shopScreen.itemIntroArray = null;
		addAutoHintInGame(hintStr);
	}

	static void gotoOwnerItemShopState() {
		robotol_init.saveOldState();
		robotol_init.currentState = 302;
		shopScreen.gotoOwnerItemShop();
		shopScreen.gotoGoodsShopsItemShop();
		shopScreen.oldDisplayTime = Tool.mrc_getUptime();
		ismyshopupdown = 0;
	}

	// 是否是我的商店被下架触发
	static int ismyshopupdown = 0;
	// 商店常务的商品数组
	static T_Vector[] itemVectors = null;

	static void exitOwnerMonsterSelect() {
		int size = T_Vector.vec_getSize(allMonsterVec);
		// Opened by a UI event during the wait screen, the mecha shop has no state saved to go back to.
		if (robotol_init.goBack() == 0)
			gotoGcNormalState();
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
		}
		// Left from the own mechas' tab, the list is the role's own (netDeal.oldMonsterVec): kept.
		if (allMonsterVec != netDeal.oldMonsterVec)
			T_Vector.vec_removeAllElements(allMonsterVec);
		allMonsterVec = null;
		// The previous monster list from netDeal replaces the shop's, emptied.
		allMonsterVec = netDeal.oldMonsterVec;
		if (shopOwnerName != null)
			shopOwnerName = null;
	}

	static void releaseOwnerItemShopState() {
		shopScreen.releaseShop();
		robotol_init.goBack();
		// Each item vector is released before the array is replaced by the saved one.
		int size = Tool.getArrayCount(itemVectors, 0);
		for (int i = 0; i < size; i++) {
			T_Vector v = itemVectors[i];
			releaseItemVec(v);
		}
		itemVectors = null;
		onSellBagCounts = null;
		itemVectors = netDeal.oldItemVectors;
		// The saved reference is cleared so the same vectors cannot be restored twice.
		netDeal.oldItemVectors = null;
		shopOwnerName = null;
	}

	static void buyOnwerMonsterOver(MONSTER m) {
		MONSTER monster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
		T_Vector.vec_removeElementAt(allMonsterVec, cs);
		if (m != null)
			T_Vector.vec_addElement(netDeal.oldMonsterVec, m);
		offsetMonster(1, null);
	}

	/**
	 * Mode 0 withdraws the monster at cs and adds m to oldMonsterVec. Any other mode only reports
	 * a purchase. Both modes reset cs to 0.
	 */
	static void offsetMonster(int mode, MONSTER m) {
		isOk = 0;
		mainMenu.cT = 0;
		mainMenu.cW = 0;
		robotol_init.goBack();
		if (mode == 0) {
			MONSTER temp = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
			T_Vector.vec_addElement(netDeal.oldMonsterVec, m);
			removeMonster(allMonsterVec, temp);
			addAutoHintInGame("已经下架");
		} else {
			addAutoHintInGame("已经购买成功！");
		}
		cs = 0;
	}

	// 当前游戏的配置选项
	static int optionSel = 0;
	// 当前是否开放掉该东西
	static byte isMarray = 0;

	static void gotoGameOptionState() {
		optionSel = 0;
		systemManage.currentSmState = 6;
	}

	// 画选项右侧的左右箭头
	static void drawGameOptionHand(String temp, int oldX, int sy, int ww,
			int hh) {
		int doX = oldX + ww;
		int arrowY = sy + (hh - 14) / 2;
		// shake alternates between 0 and 1 every three frames, and the two arrows drift in
		// opposite directions.
		int shake = updateFrame / 3 % 2;
		Tool.cutImage(robotol_init.imgLRarrow, doX + 10 + shake, arrowY, 8,
				14, 0);
		// Hit areas 2 and 3 match the drawn left and right arrows.
		robotol_init.setKeyPoint(2, doX + 10 + shake, arrowY, 8, 14);
		int w = Tool.myTextWidthHeight(temp, 0, 0);
		int fontH = Game.S_font_h;
		Tool.cutImage(robotol_init.imgLRarrow, doX + 30 + w + 12 - shake,
				arrowY, 8, 14, 1);
		robotol_init.setKeyPoint(3, doX + 30 + w + 12 - shake, arrowY, 8, 14);
	}

	static void drawGameOptionState() {
		try {
			int sx = 0;
			int sy = 0;
			int bgW = Tool.getScreenWidth();
			int bgH = Tool.getScreenHeight() - 10;
			int oneRow = 22;
			String str = "游戏设置";
			Tool.mrc_clearScreen(0, 0, 0);
			Tool.tby_drawpic(robotol_init.wy_backgroud,
					robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);
			drawTranChatTitle(0, sy, Tool.getScreenWidth(), 0);
			// The shift applies to the whole difference, which centres the title: (width -
			// textWidth) / 2.
			Tool.myDrawText(str, Tool.getScreenWidth()
					- GameFont.stringWidth(str) >> 1, sy + 7, 255, 255,
					255, 0, 0);
			sy = 28;
			bgH = Tool.getScreenHeight() - 25 - sy;
			Tool.drawmenubox1(0, sy, bgW, bgH, 11, 0, true);
			sx = 15;
			sy += 15;
			String hint = null;
			byte ck = 0;
			// Rows are paged. With a 320-pixel screen, bgH is 267 and onePageCount is (267 - 30) /
			// 22 = 10. Selecting row 10 then draws rows 10 to 10 on page 2 of 2.
			int onePageCount = (bgH - 30) / oneRow;
			int maxSize = 11;
			int startCount = ((optionSel / onePageCount) * onePageCount);
			int stopCount;
			if (startCount + onePageCount < maxSize) {
				stopCount = startCount + onePageCount;
			} else {
				stopCount = maxSize;
			}
			for (int i = startCount; i < stopCount; i++) {
				// Tapping the selected row sets key point 4; tapping any other row only moves the
				// selection.
				if (robotol_init.isPointIn(0, sy - 3, bgW, oneRow) == 1) {
					soundManage.playHisMusic();
					if (optionSel == i) {
						robotol_init.setKeyPoint(4, 0,
								sy - 3, bgW, oneRow);
					} else {
						optionSel = i;
					}
					robotol_init.cleanPoint();
				}
				switch (i) {
				case 0:
					hint = "显示玩家";
					ck = isNetNpcOpen;
					break;
				case 1:
					hint = "显示玩家名字";
					ck = isNetNpcNameOpen;
					break;
				case 2:
					hint = "顶部快捷栏以及小地图";
					ck = isTopShow;
					break;
				case 3:
					hint = "图标提示";
					ck = isIconHint;
					break;
				case 4:
					hint = "自动战斗";
					ck = isAutoAttack;
					break;
				case 5:
					hint = "PK是否开启";
					ck = isPkKey;
					break;
				case 6:
					hint = "允许他人加为好友";
					ck = isFriendKey;
					break;
				case 7:
					hint = "允许他人邀请组队";
					ck = isTeamKey;
					break;
				case 8:
					hint = "允许他人拜师";
					ck = isShitu;
					break;
				case 9:
					hint = "允许他人请求结婚";
					ck = isMarray;
					break;
				case 10:
					hint = "被添加好友时提示";
					ck = isAddFriendHint;
					break;

				}
				Tool.myDrawText(hint, sx, sy + 3, 255, 255, 255, 0, 0);
				if (ck != 0) {
					String temp = "开启";
					Tool.myDrawText(temp, Tool.getScreenWidth() / 4 * 3, sy,
							255, 0, 0, 0, 0);
				} else {
					String temp = "关闭";
					Tool.myDrawText(temp, Tool.getScreenWidth() / 4 * 3, sy, 0,
							255, 0, 0, 0);
				}
				if (optionSel == i) {
					Tool.drawTextButton((ck == 0 ? "开启" : "关闭"), 255, 255, 255, 5,
							5);

					Tool.drawSelectRect(5, sy - 4, bgW - 10,
							oneRow, 0x6705, 0x1BFF26, 0x6705);
				}

				sy += oneRow;
			}
			int i = maxSize / onePageCount * onePageCount < maxSize ? (maxSize
					/ onePageCount + 1)
					: (maxSize / onePageCount);
			int choiseSel = (optionSel / onePageCount + 1);
			Tool.drawleftrightArrow(0, onePageCount * oneRow + 43, bgW, 0, i,
					choiseSel);
			Tool.rightButtonOffset = 15;
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void keyPressedGameOptionState(int keyState) {
		switch (keyState) {
		case -1:
		case 512:
			optionSel--;
			if (optionSel < 0)
				optionSel = 9;
			break;
		case -2:
		case 32768:
			optionSel++;
			if (optionSel > 9)
				optionSel = 0;
			break;
		case -3:
		case 2048: {
			optionSel -= 9;
			if (optionSel < 0) {
				optionSel += 9;
			}
			break;
		}
		case -4:
		case 8192: {
			optionSel += 9;
			if (optionSel >= 9) {
				optionSel -= 9;
			}
			break;
		}

		case -6:
		case -5:
		case 4096: {

			systemManage.doGameOption(0);
			break;
		}
		case -7:
			robotol_init.goBack();
			break;
		}
	}

	// 自动移动的当前状态
	static int autoMoveState = 0;

	static void gotoAutoMove(int[][] path) {
		byte isAutoHint = 0;
		int cc = robotol_init.currentState;
		currentMoveIndex = 0;
		autoMoveState = 0;
		if (path == null || Tool.getArrayCount(path, 0) == 0) {
			releaseAllPath();
			movePath = null;
			gotoGcNormalState();
			// -10 means no direction was stored, so the hero keeps its current facing.
			if (lastDir != -10) {
				NPC.setDirection(mainMan, lastDir);
			}
			NPC.setStand(mainMan);
			return;
		}
		// 如果移动的路径就一步之内的话
		if (Tool.getArrayCount(path, 0) == 2) {
			int sx = path[0][0];
			int sy = path[0][1];
			int dx = path[1][0];
			int dy = path[1][1];
			if (Tool.ABS(sx - dx) > 1 || Tool.ABS(sy - dy) > 1) {
				releaseAllPath();
				movePath = null;
				gotoGcNormalState();
				isAutoPress = 2;
				return;
			}
		}
		movePath = path;
		robotol_init.goBack();
		if (robotol_init.currentState == 22) {
			isAutoHint = 1;
		}
		// After goBack the caller's state is put back and saved twice before switching to 256. If
		// goBack reached state 22, that state is put back on top of 256.
		robotol_init.currentState = cc;
		robotol_init.saveOldState();
		robotol_init.saveOldState();
		isAutoMove = 1;
		robotol_init.currentState = 256;
		if (isAutoHint == 1) {
			robotol_init.saveOldState();
			robotol_init.currentState = 22;
		}

	}

	// 移动的目的坐标
	static int[][] movePath = null;
	// 移动速度
	static byte moveSpeed;
	// 移动掉的第几个点
	static int currentMoveIndex;
	// 英雄最后停留的方向
	static int lastDir;

	// 向当前路径点移动一步，已在该点上时返回0
	static byte mainManAutoMove() {
		byte isMoved = 1;
		int newMoveSpeed = moveSpeed;
		int x = movePath[currentMoveIndex][0];
		int y = movePath[currentMoveIndex][1];
		// Path points are tile coordinates on a 24-pixel grid; x aims at the tile's horizontal
		// centre and y at its top edge, so tile (3, 5) becomes pixel (84, 120).
		int xA = x * 24 + 12;
		int yA = y * 24;
		int nowX = mainMan.currentX;
		int nowY = mainMan.currentY;

		// Only one axis moves per call, x before y, and a step that would overshoot is clamped to
		// the target. It returns 0 only when the hero already stands on the point. movePath must
		// be non-null and currentMoveIndex in range.
		if (nowX < xA) {
			nowX = nowX + newMoveSpeed;
			if (nowX > xA) {
				nowX = xA;
			}
			mainMan.currentX = nowX;
			attackWaitFrame++;
			NPC.setDirection(mainMan, 1);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(3, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						1);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowX > xA) {
			nowX = nowX - newMoveSpeed;
			if (nowX < xA) {
				nowX = xA;
			}
			attackWaitFrame++;
			mainMan.currentX = nowX;
			NPC.setDirection(mainMan, -1);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(2, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						-1);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowY < yA) {
			nowY = nowY + newMoveSpeed;
			if (nowY > yA) {
				nowY = yA;
			}
			attackWaitFrame++;
			mainMan.currentY = nowY;
			NPC.setDirection(mainMan, 2);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(1, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						2);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else if (nowY > yA) {
			nowY = nowY - newMoveSpeed;
			if (nowY < yA) {
				nowY = yA;
			}
			attackWaitFrame++;
			mainMan.currentY = nowY;
			NPC.setDirection(mainMan, 0);
			NPC.setMove(mainMan);
			NPC.updateNPCFrame(mainMan);
			map.move(0, newMoveSpeed);
			if (teamManage.isAddMovePosition()) {
				addPositionRobot(mainMan, mainMan.currentX, mainMan.currentY,
						0);
			} else {
				updateTeamVec(0, teamManage.myTeamVec, null);
			}
		} else {
			isMoved = 0;
		}
		return isMoved;
	}

	static void updateAutoMoveState() {
		// States 1 and 3 hold the hero in place without changing the path; state 4 ends the move
		// on the next update.
		if (autoMoveState == 1 || autoMoveState == 3) {
			return;
		}
		// 如果移动结束
		if (autoMoveState == 4) {
			releaseAutoMove();
			if (isLast == 1) {
				releaseAllPath();
				isLast = 0;
			}
			autoMoveState = 0;
		} else if (currentMoveIndex >= Tool.getArrayCount(movePath, 0)
				|| mainManAutoMove() != 1) {
			// The index advances only once the hero has reached the current point or the path has
			// run out.
			currentMoveIndex++;
			if (currentMoveIndex >= Tool.getArrayCount(movePath, 0)) {
				AutomaticalFindWays.cursorAni = null;
				releaseAutoMove();
				if (isLast == 1) {
					releaseAllPath();
					isLast = 0;
				}
			} else {
				// 每次移动两步即可
				mainManAutoMove();
				currentMoveIndex++;
			}
		}

	}

	static void releaseAutoMove() {
		movePath = null;
		// In state 69 the hero only stops; the state and the auto-move flags are left as they are.
		// States 443 and 20 also leave isAutoPress unchanged.
		if (robotol_init.currentState != 69) {
			if (robotol_init.currentState != 443
					&& robotol_init.currentState != 20) {
				isAutoPress = 2;
			}
			isAutoMove = 0;
			isBackEvent = false;
			robotol_init.goBack();
			gotoGcNormalState();
		}
		NPC.setStand(mainMan);
		setTeamStand(teamManage.myTeamVec);
		frontUi.drawFrontUi();
		isNetLoadingAutoMove = false;
	}

	// 当前的设置价格
	static int setPrice = 0;
	static int setNengliangkuai = 0;

	// 返回key在数组中的下标，找不到时返回-1
	static int isInArray(int[] ar, int key) {
		int rt = -1;
		int count = Tool.getArrayCount(ar, 0);
		for (int i = 0; i < count; i++) {
			if (key == ar[i]) {
				return i;
			}
		}
		return rt;
	}

    static int destX, destY, destMapID;
    static int nfDX, nfDY, nfDmapID;
    /**
     * 0 means nothing pending, 1 means a refresh was requested, and 2 means the question has been
     * shown.
     */
    static byte needRefreshLM = 0;
    //*****hint
    static String needHintOnNormal = null;
    //最后确定上交机甲
    static byte isOk = 0;
    /**
     * Index into varMapPath of the next map to travel to.
     */
    static int currentVarMapPath = 0;

    /**
     * 1 once the request carrying the final destination tile has been sent.
     */
    static byte isLast = 0;
    static boolean isRoll;	//是否滚动
    public static boolean taskListOrNPCState;	//任务/NPC选择界面类别
    //剧情
    static DELEVENT doEnterEvent = null;
    //*****************
    static byte isSelBackMonster = 0;
    static int fightOverGoEvent = 0; //从打斗界面返回后是否处理event
    //寻路---------------------------------------------------------------------
    static byte isFindPath = 0; //是否已经发出寻路
    //挂机
    static boolean readyToGuaji = false;

    /**
     * Asks the server for the next pathfinding leg across maps. It does nothing while disabled or
     * while a request is already out (isFindPath == 1). Positions are sent in 24-pixel tiles, so a
     * map x of 240 is tile 10.
     */
    static void ckStartAutoMove() {
        if (isCanCkAutoMove == 0)
            return;
        if (isFindPath == 1)
            return;
        if (varMapPath != null) {
            int count = Tool.getArrayCount(varMapPath, 0);
            int rt = gameCanvas.isInArray(varMapPath, gameCanvas.currentScenceID);
            // The current scene is not on the planned chain, so the request heads back toward the
            // previous scene with no tile target (-1, -1).
            if (rt == -1) {
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.oldScenceID, -1, -1);
            } else {
                // The next leg is the map after the one we are on. If varMapPath holds [3, 7, 9]
                // and we are in 7, index 2 points at map 9.
                gameCanvas.currentVarMapPath = rt;
                gameCanvas.currentVarMapPath++;
                if (gameCanvas.currentVarMapPath < count) {
                    int nextMapID = gameCanvas.varMapPath[gameCanvas.currentVarMapPath];
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, nextMapID, -1, -1);
                } else if (gameCanvas.destVarMapPath == null && gameCanvas.bigWorldPath == null) {
                    gameCanvas.isLast = 1;
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
                } else {
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, -1, -1, -1);
                }
            }
        } else if (gameCanvas.destVarMapPath != null) {
            int count = Tool.getArrayCount(gameCanvas.destVarMapPath, 0);
            int rt = gameCanvas.isInArray(gameCanvas.destVarMapPath, gameCanvas.currentScenceID);
            if (rt == -1) {
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.oldScenceID, -1, -1);
            } else {
                gameCanvas.currentDestVarMapPath = rt;
                gameCanvas.currentDestVarMapPath++;
                if (gameCanvas.currentDestVarMapPath < count) {
                    int nextMapID = gameCanvas.destVarMapPath[gameCanvas.currentDestVarMapPath];
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, nextMapID, -1, -1);
                } else {
                    gameCanvas.isLast = 1;
                    netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                            gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
                }
            }
        } else if (gameCanvas.isLast == 0) {
            if (gameCanvas.bigWorldPath != null) {
                gameCanvas.isLast = 1;
                netDeal.sendFindPathOl(150, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                        gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.destMapID, gameCanvas.destX, gameCanvas.destY);
            }
        }

    }

    /**
     * Only the first non-null NPC with a matching beid gets its script requested. With no match,
     * nothing changes.
     */
    static void doEventBeID(int beID) {
        if (npcArray != null) {
            for (int i = 0; i < npcArray.length; i++) {
                BASEOBJ n = npcArray[i];
                if (n == null)
                    continue;
                if (n.beid == beID) {
                    gameCanvas.currentDoBaseObj = n;
                    netDeal.sendGetEventScript(gameCanvas.currentDoBaseObj, gameCanvas.currentDoBaseObj.beid);
                    return;
                }
            }
        }
    }

    //主画面
    static void updateGcNormalState() {
        robotol_init.isInGame = 1;
        robotol_init.loading_backgroud = null;
        robotol_init.jiazai_backgroud = null;
        robotol_init.imgLoadingbar = null;
        if (movePath != null && isNetLoadingAutoMove) {
            isNetLoadingAutoMove = false;
            robotol_init.currentState = 443;
            return;
        }

        if (arenaManage.enterArena && otherUiModule.fightOverStrArray == null) {
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(0x29e, 0);
            arenaManage.enterArena = false;
            return;
        }

        // The start event is cleared even when no NPC has that beid, so it is attempted only once.
        if (gameCanvas.startEventWhenInit != -1) {
            gameCanvas.doEventBeID(gameCanvas.startEventWhenInit);
            gameCanvas.startEventWhenInit = -1;
            return;
        }
        // This redraw does not return, so the checks below still run in the same frame.
        if (needRedrawFrontUi) {
            frontUi.drawFrontUi();
            needRedrawFrontUi = false;
        }
        if (needNormalRe) {
            gameCanvas.goBackAll(20);
            gameCanvas.doReinitSenceEvent(null);
            needNormalRe = false;
            return;
        }
        if (isXunLu) {
            robotol_init.saveOldState();
            netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                    gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.currentScenceID,
                    gameCanvas.map.acculateX(targetX) / 24, gameCanvas.map.acculateY(targetY) / 24);
            isXunLu = false;
            return;
        }
        //**************************************************************
        if (readyToGuaji) {
            gameCanvas.addAutoHintInGame("开始挂机");
            isGuaJi = 1;
            readyToGuaji = false;
        }
        //核心挂机部分
        if (isGuaJi == 1) {
            if (guajiDir == -1) {
                gameCanvas.goLEFT();
            } else {
                gameCanvas.goRIGHT();
            }
            guajiFrame++;
            if (guajiFrame >= 30) {
                guajiFrame = 0;
                if (guajiDir == -1) {
                    guajiDir = 1;
                } else {
                    guajiDir = -1;
                }
            }
        }
        //******************************************************************
        if (gameCanvas.isAutoMove != 0)
        {
            robotol_init.currentState = 256;
            return;
        }
        gameAttack.isStartAttackTimeCount = 0;
        isSkip = 0;
        if (needFindAll == 1) {
            needFindAll = 0;
            robotol_init.saveOldState();
            ///////////命令寻路
            netDeal.sendFindPathOl(149, gameCanvas.currentScenceID, gameCanvas.map.acculateX(gameCanvas.mainMan.currentX) / 24,
                    gameCanvas.map.acculateY(gameCanvas.mainMan.currentY) / 24, gameCanvas.nfDmapID, gameCanvas.nfDX, gameCanvas.nfDY);
            return;
        }
        // In an alliance, the flag moves to 2 so the refresh question is asked once. Outside an
        // alliance it is dropped.
        if (needRefreshLM == 1)
        {
            if (gameCanvas.lianmengIndex != -1) {
                needRefreshLM = 2;
                gameCanvas.gotoHint("联盟已有建筑升级，是否现在刷新联盟？");
                return;
            } else {
                needRefreshLM = 0;
            }

        }
        // The frame is drawn into the game-show canvas before the simulated -5 key press, so the
        // key handler works on a current screen.
        if (fightOverGoEvent != 0 && attackOverEventID != -1) {
            gameShowManage.setGameShowCanvas();
            //应该执行事件
            paintGcNormalState();
            gameShowManage.reSetCanvas();
            keyPressedGcNormalState(-5);
            return;
        }
        if (geziTaskName != null && geziArray != null) {
            robotol_init.currentState = 283;
            return;
        }
        if (doEnterEvent != null) {
            gameCanvas.setEventEnd(doEnterEvent.father);
            gameCanvas.updateNextEventVec();
            doEnterEvent = null;
            return;
        }
        isHaveSave = 0;
        if (netDeal.addGonghuiTaskFrame > 0) {
            netDeal.addGonghuiTaskFrame--;
            if (netDeal.addGonghuiTaskFrame == 0) {
                netDeal.addGonghuiTaskHint();
                netDeal.addGonghuiTaskFrame = -1;
            }
        }

        // Both fight descriptions present means a fight is starting. Monster animations, the map
        // and the NPCs are released before switching to state 46.
        if (ourFightBin != null && enemyFightBin != null) {
            MONSTER.releaseAllMonsterAni();
            gameCanvas.releaseMap(0);
            gameCanvas.releaseNPC();
            robotol_init.currentState = 46;
            return;
        }
        if (needHintOnNormal != null) {
            gameCanvas.addAutoHintInGame(needHintOnNormal);
            needHintOnNormal = null;
        }
        if (gameCanvas.mainMan != null) {
            BASEOBJ mainMan = gameCanvas.mainMan;
            if (teamManage.myTeamVec != null) {
                BASEOBJ oldMainMan = teamManage.oldMainMan;
            }
        }
        // The steps below run only if nothing above has moved the state away from 20.
        if (robotol_init.currentState != 20) {
            return;
        }
        // Tips are shown only when no event is running.
        if (tipBinArray != null) {
            if (currentEvent == null) {
                gotoTipsHintState();
                return;
            }
        }

        //*********************************************************************************
        gameCanvas.ckStartAutoMove();
        if (hintFinishTaskID != -1) {
            isHintFinishTask = true;
            robotol_init.saveOldState();
            taskListOrNPCState = false;
            netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(hintFinishTaskID, 0);
            currentSelTaskID = hintFinishTaskID;
            return;
        }
        // isAutoPress counts frames down. At zero it first tries the NPC under the last pointer
        // position, if one was recorded with both coordinates above 0. If no NPC was hit, or no
        // position was recorded, it falls back to key -5.
        if (isAutoPress > 0) {
            isAutoPress--;
            if (isAutoPress <= 0) {
                if (robotol_init.oldPx > 0 && robotol_init.oldPy > 0) {
                    gameShowManage.setGameShowCanvas();
                    boolean ck = robotol_init.checkKeyPointNpc(robotol_init.oldPx, robotol_init.oldPy);
                    gameShowManage.reSetCanvas();
                    if (!ck) {
                        keyPressedGcNormalState(-5);
                    }
                } else {
                    keyPressedGcNormalState(-5);
                }
                robotol_init.keyReleased(0);
            }
            return;
        }
        //********************************************************************************
    }

    /**
     * Opens the count picker. The count starts at minSet. For state 6, the money type comes from
     * the auction entry's item (type 0) or its monster.
     */
    static void gotoSetItemCount(int _setCountState, long minSet, long maxSet) {
        gameCanvas.minSetCount = minSet;
        gameCanvas.currentSetCount = minSet;
        shopScreen.tempSetCount = 0;
        gameCanvas.setCountState = _setCountState;
        gameCanvas.maxSetCount = maxSet;

        robotol_init.saveOldState();
        gameCanvas.hk_offX = 0;
        gameCanvas.hk_text_x = 0;
        gameCanvas.isRoll = false;

        if (_setCountState == 6) {
            shopScreen.moneyType = 0;
            if (EbayManage.currentEm.type == 0) {
                shopScreen.moneyType = EbayManage.currentEm.it.moneyType;
            } else {
                shopScreen.moneyType = EbayManage.currentEm.m.moneyType;
            }
        }
        gameCanvas.aniItemSetCount = ANI_MAP.loadAni(gameCanvas.aniItemSetCount, "itemSetCount.ani");
        robotol_init.currentState = 261;
    }

    /**
     * Left and right change only tempSetCount, and are bounded by currentSetCount against min and
     * max. Confirm acts on currentSetCount according to setCountState.
     */
    static void keyPressedSetItemCountState(int keyState) {
        switch (keyState) {
            case -7:
                shopScreen.shop_screen_state = 0;
                robotol_init.goBack();
                break;
            case -6:
            case -5:
            case 4096:
                if (setCountState == 1) //购买物品
                {
                    shopScreen.gotoBuy(1);
                } else if (setCountState == 3)
                {
                    // Adds to an existing attachment for the same item index, or creates a new
                    // one, then takes the count off the stack. With a stack of 5 and a count of 2,
                    // the attachment gains 2 and 3 remain. At 0 or below the item is dropped and
                    // the selection cleared.
                    ITEM it = shopScreen.currentSelItem;
                    FUJIANITEM fjItem = mailModle.getFujianItem(mailModle.itemFujianVec, it.index);
                    if (fjItem != null) {
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        fjItem.useCount += currentSetCount;
                    } else {
                        fjItem = mailModle.mallocFUJIANITEM();
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        fjItem.useCount += currentSetCount;
                        T_Vector.vec_addElement(mailModle.itemFujianVec, fjItem);
                    }
                    it.useCount -= currentSetCount;
                    if (it.useCount <= 0) {
                        ITEM.abandonItem(it, itemVectors, 0);
                        shopScreen.currentSelItem = null;
                    }
                    robotol_init.goBack();
                } else if (setCountState == 4) {
                    LianMengModule.currentJXsilver = (int) currentSetCount;
                    robotol_init.goBack();
                } else if (setCountState == 9) {
                    LianMengModule.currentDHsilver = (int) currentSetCount;
                    robotol_init.goBack();
                } else if (setCountState == 10) {
                    int banggong = (int) currentSetCount;
                    // goBack comes before saveOldState, so the state restored after the server
                    // reply is the one that opened the picker.
                    robotol_init.goBack();
                    robotol_init.saveOldState();
                    netDeal.sendPUT_ONSELL_INTO_LMCANGKU_OL(shopScreen.currentSelItem.index, banggong);
                } else if (setCountState == 5) {
                    leitaiModule.duzhuMoney = (int) currentSetCount;
                    ncpOperateMenu.doNetNpcHintSel("摆擂台", false);
                } else if (setCountState == 2) //拍卖
                {
                    ITEM it = shopScreen.currentSelItem;
                    EbayManage.ebaySelItem = it;
                    EbayManage.ebaySelMonster = null;
                    shopScreen.currentSelItem = null;
                    robotol_init.goBack();
                } else if (setCountState == 7) {
                    if (mailModle.isGiveType == 2) {
                        mailModle.giveNengliangkuai = (int) currentSetCount;
                    } else if (mailModle.isGiveType == 0) {
                        mailModle.giveMoney = (int) currentSetCount;
                    }
                    robotol_init.goBack();
                } else if (setCountState == 6) {
                    int index, ownUserID, ownPlayerID;
                    if (EbayManage.currentEm.type == 0) {
                        index = EbayManage.currentEm.it.index;
                        ownUserID = EbayManage.currentEm.it.userID;
                        ownPlayerID = EbayManage.currentEm.it.playerID;
                    } else {
                        index = EbayManage.currentEm.m.indexID;
                        ownUserID = EbayManage.currentEm.m.userID;
                        ownPlayerID = EbayManage.currentEm.m.playerID;
                    }
                    robotol_init.goBack();
                    robotol_init.saveOldState();
                    netDeal.sendBUY_PAIMAI_OL(shopScreen.moneyType, (int) currentSetCount, EbayManage.currentEm.type, index, ownUserID, ownPlayerID);
                } else if (setCountState == 8) {
                    GONGHUI.JLnum = (int) currentSetCount;
                    robotol_init.goBack();
                }
                robotol_init.keyReleased(keyState);
                break;
            case -4:
            case 8192://RIGHT_PRESSED
                if (currentSetCount < maxSetCount) {
                    shopScreen.tempSetCount++;
                }
                break;
            case -3:
            case 2048://LEFT_PRESSED
                if (currentSetCount > minSetCount) {
                    shopScreen.tempSetCount--;

                }
                break;
            default:
                break;
        }
    }

    static void startSendCatchMsg(int ttt, ITEM it, MONSTER m) {
        // The return to state 46 is made before the old state is saved, so the catch reply comes
        // back to the fight screen. it and m must not be null.
        goBackAll(46);
        gameCanvas.enemyMonster = m;
        robotol_init.saveOldState();
        netDeal.sendATTACK_SCREEN_DO_CATCH(ttt, it.index, m.indexID);
    }

    /**
     * Handles the monster picked for the mode in selBackMonsterState. The owned-monster count is
     * read before goBack.
     */
    static void doSelMonsterBack(MONSTER m) {
        gameCanvas.currentSelSellMonster = m;
        // A hand-over (4, 5) stays picking until its confirmation (below) or the back key.
        gameCanvas.isSelBackMonster = (byte) (selBackMonsterState < 4 ? 0 : 1);
        switch (selBackMonsterState) {
            case 1:
                int s = T_Vector.vec_getSize(allMonsterVec);
                robotol_init.goBack();
                // The last owned monster can never be attached to mail.
                if (s > 1) {
                    T_Vector.vec_insertElementAt(mailModle.monsterFujianVec, m, 0);
                    removeMonster(gameCanvas.allMonsterVec, m);
                } else {
                    gameCanvas.addAutoHintInGame("只剩最后一台机甲，无法加入附件！");
                }
                break;
            case 2:
                robotol_init.goBack();
                chatModule.sadMonster = m;
                break;
            case 3:
                // currentEvent.son must be a DELEVENT here.
                DELEVENT ddd = (DELEVENT) gameCanvas.currentEvent.son;
                gameCanvas.gotoTEC_LIST_STATE(gameCanvas.currentEvent, 1, m.indexID, ddd.x, ddd.y);
                break;
            case 4:
            case 5:
                if (T_Vector.vec_getSize(allMonsterVec) == 1) {
                    gameCanvas.addAutoHintInGame("只剩一台机甲，不能选择上交！");
                } else {
                    byte ck = 1;
                    // selBackMonsterID of -1 accepts any monster. Otherwise only that monster ID
                    // passes.
                    if (selBackMonsterID == -1) {
                    } else if (m.monsterID != selBackMonsterID) {
                        gameCanvas.addAutoHintInGame(strDo.StrAddStrNoMalloc("不是 ", selBackMonsterName));
                        ck = 0;
                    }
                    if (ck == 1) {
                        // Handing over takes two calls. With isOk at 0 only the confirmation is
                        // shown. The hand-over is done on a call where isOk is nonzero, which also
                        // resets isOk.
                        if (isOk == 0) {
                            String str = "是否确认上交此机甲 #";
                            String temp = strDo.intToStr(m.level);
                            gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(
                                    str, MONSTER.getMonsterName(m.monsterID, m)), "["), "等级"), temp), "]/"));
                        } else {
                            isOk = 0;
                            gameCanvas.isSelBackMonster = 0;
                            // State 4 records the chosen monster and runs the event. State 5
                            // answers the payment request instead.
                            if (selBackMonsterState == 4) {
                                selBackMonsterIndex = m.indexID;
                                doGEN_EVENT2((DELEVENT) gameCanvas.currentEvent.son, 1);
                            } else {
                                gameCanvas.sendYES_ASK_PAY_ANSWER_OL(m.indexID);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the item's maxv field. itemType is indexed by the type taken from the item ID.
     */
    static int getStoneValue(ITEM stoneItem) {
        int t = ITEM.getItemType(stoneItem.itemID);
        ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[t], stoneItem.itemID);
        return info.maxv;
    }

    /**
     * Returns the item's minv field, looked up the same way as getStoneValue.
     */
    static int getStoneType(ITEM stoneItem) {
        int t = ITEM.getItemType(stoneItem.itemID);
        ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[t], stoneItem.itemID);
        return info.minv;
    }

	// First call builds the confirmation hint; once isOk is set the request is sent.
	static void doXQStone(ITEM equipItem, ITEM stoneItem) {
		int xqCount = equipItem.xqCount;

		int xqType = equipItem.xqType;

		byte xqIsBao = equipItem.xqIsBao;

		getStoneValue(stoneItem);

		int stoneType = getStoneType(stoneItem);

		// isOk at 0 only builds and shows the confirmation. Any other value sends the request.
		if (isOk == 0) {
			if (xqIsBao == 1) {
				xqCount = 0;
			}

			if (xqType != stoneType) {
				xqCount = 0;
			}

			String msg = strDo.StrAddStrNoMalloc("准备为装备*",
					ITEM.getItemName(equipItem, equipItem.itemID));

			msg = strDo.StrAddStrNoMalloc(msg, "/进行宝石镶嵌&");

			// This uses the equipment's own count, not the local one that was reset, so the
			// current bonus is still listed.
			if (equipItem.xqCount == 0) {
				msg = strDo.StrAddStrNoMalloc(msg, "#当前未镶嵌过宝石/& &");
			} else {
				msg = strDo.StrAddStrNoMalloc(msg, "当前属性:#");

				msg = strDo.StrAddStrNoMalloc(msg, ITEM.getItemKName(xqType, (byte) 0));
				msg = strDo.StrAddStrNoMalloc(msg, "+");
				String temp = strDo.intToStr(equipItem.xqValue);

				msg = strDo.StrAddStrNoMalloc(msg, temp);
				msg = strDo.StrAddStrNoMalloc(msg, "/& &");
			}

			if (xqIsBao == 0) {
				if (xqType != stoneType) {
					if (equipItem.xqCount != 0) {
						msg = strDo.StrAddStrNoMalloc(msg,
								"*当前宝石/与装备上*已经镶嵌宝石/$类型不同/，如果继续镶嵌将重新开始计算& &");
					}

				}
			} else {
				msg = strDo.StrAddStrNoMalloc(msg, "*装备镶嵌槽已损坏/，如果继续镶嵌将重新开始计算& &");
			}

			// The index is the count of stones already set, reset to 0 above for a damaged slot or
			// a different stone type, so the rate shown is for the next stone. xqCount must stay
			// below xqRateArray's length.
			int rate = xqRateArray[xqCount];

			msg = strDo.StrAddStrNoMalloc(msg, "是否确定镶嵌 #第");
			// Shown as a 1-based ordinal. With 2 stones already set this reads 3.
			String temp = strDo.intToStr(xqCount + 1);

			msg = strDo.StrAddStrNoMalloc(msg, temp);
			msg = strDo.StrAddStrNoMalloc(msg, "颗/ ");

			msg = strDo.StrAddStrNoMalloc(msg, ITEM.getItemKName(stoneType, (byte) 0));

			msg = strDo.StrAddStrNoMalloc(msg, "型宝石 $");

			String itemName = ITEM.getItemName(stoneItem, stoneItem.itemID);

			msg = strDo.StrAddStrNoMalloc(msg, itemName);

			msg = strDo.StrAddStrNoMalloc(msg, "/&");

			temp = strDo.intToStr(rate);

			msg = strDo.StrAddStrNoMalloc(msg, "成功率为#");
			msg = strDo.StrAddStrNoMalloc(msg, temp);
			msg = strDo.StrAddStrNoMalloc(msg, "%/");

			gotoHint(msg);
		} else {
			// isOk is cleared before sending, so every later inlay needs a fresh confirmation.
			isOk = 0;
			robotol_init.saveOldState();
			netDeal.sendXQ_EQUIP_OL(equipItem.index, stoneItem.index);
		}
	}

	static void sendYES_ASK_PAY_ANSWER_OL(int index) {
		gotoWaitinState("等待系统确认，请稍等!");

		// This has to come after gotoWaitinState, which sets needRtAll back to 0.
		needRtAll = 1;

		robotol_init.saveOldState();

		netDeal.sendASK_PAY_ANSWER_OL((byte) 1, index);
	}

	static void sendNO_ASK_PAY_ANSWER_OL() {
		gotoWaitinState("等待系统确认，请稍等!");

		needRtAll = 1;

		robotol_init.saveOldState();

		netDeal.sendASK_PAY_ANSWER_OL((byte) 0, -1);
	}

	static int getMonsterStar(MONSTER monster) {
		if (monster != null) {
			return monster.star;
		}
		return 0;
	}

	static int getJiandingID() {
		return 4016;
	}

	static int getLabaID() {
		return 4014;
	}

	static int getMarryItemID() {
		return 4017;
	}

	static int getJiemaqiID() {
		return 4015;
	}

	static int getLihunItemID() {
		return 4018;
	}

	static int getJinhuaItemID(byte isZhong) {
		if ((isZhong != 1) && (isZhong == 2))
			return 4011;
		return 4010;
	}

	static byte isRobot(int monsterID) {
		return getMonsterAtt(monsterID).isRobot;
	}

	static void releaseWaitingState() {
		waitingStr = null;
		waitingStrArray = null;
	}

	static void gotoWaitinState(String msg) {
		gameShowManage.saveLastCanvas();

		robotol_init.saveOldState();

		robotol_init.currentState = 267;

		// drawWaitingStr times its text swaps from this value. The value -1 turns the swaps off.
		currentWaitTime = Tool.mrc_getUptime();

		releaseWaitingState();

		// Callers that need needRtAll set must set it after this call.
		needRtAll = 0;

		waitingStr = strDo.StrAddStr(msg, "");
	}

	static void drawWaitingStr(String msg) {
		int frameIdx = (updateFrame / 3) % 5 + 1;

		int tW = 0;

		int tH = 0;

		int tAllWidth = 0;

		int tAllHeight = 0;

		// After 20 and 80 seconds without a reply the waiting text is replaced
		if (currentWaitTime != -1) {
			int cTime = Tool.mrc_getUptime();
			// This is whole seconds, so each swap matches for a full second of frames. The indexOf
			// guard keeps the text from being rebuilt on every one of those frames.
			int v = (int) ((cTime - currentWaitTime) / 1000);

			if ((v == 20) && (waitingStr != null)
					&& (strDo.indexOf(waitingStr, "者其他玩家掉线", 0) == -1)) {
				// Dropping the wrapped lines makes the check below wrap the new text again.
				releaseWaitingState();

				waitingStr = strDo
						.StrAddStr(
								"长时间无响应可能由于#网络问题/或*者其他玩家掉线/引起,请耐心等待!",
								"");
			} else if ((v == 80) && (waitingStr != null)
					&& (strDo.indexOf(waitingStr, "按任意键退出", 0) == -1)) {
				releaseWaitingState();

				waitingStr = strDo.StrAddStr(
						"现在你可以选择*继续等待/或者*按任意键退出/!", "");
			}

		}

		int sx = 0;

		int sy = 0;

		int screenRight = Tool.getScreenWidth() - 20;

		tW = Tool.myTextWidthHeight("我的", 0, 0);
		tH = Game.S_font_h;

		// The wrapped lines are cached until releaseWaitingState clears them.
		if (waitingStrArray == null) {
			waitingStrArray = Tool.getStringArray(waitingStr,
					Tool.getScreenWidth() - 40);
		}

		int count = Tool.getArrayCount(waitingStrArray, 0);

		// Lines are drawn from sy + 5, which leaves 5 pixels above and below. For example, 3 lines
		// with an 18-pixel font give 64.
		tAllHeight = count * tH + 10;
		// Only the first line sets the width. The box is never narrower than half the screen.
		tAllWidth = Tool.myTextWidthHeight(waitingStrArray[0], 0, 0);
		tAllWidth += 20;
		if (tAllWidth < Tool.getScreenWidth() / 2)
			tAllWidth = Tool.getScreenWidth() / 2;

		sx = (Tool.getScreenWidth() - tAllWidth) / 2;
		sy = (Tool.getScreenHeight() - tAllHeight) / 2;

		Tool.drawTopRect(sx, sy, tAllWidth, tAllHeight);

		for (int lineIdx = 0; lineIdx < count; lineIdx++) {
			String tttStr = waitingStrArray[lineIdx];
			tW = Tool.myTextWidthHeight(tttStr, 0, 0);
			tH = Game.S_font_h;
			Tool.drawCustomStr(tttStr, (Tool.getScreenWidth() - tW) / 2, sy
					+ 5 + tH * lineIdx);
		}

		other.drawChilun();
	}

	static void drawMonsterImage(int occID, int monsterID, int x, int y, int box_w) {
		ANI_MAP.getFrameWidthHeight(aniWeaponIcon, 17, 0);

		ANI_MAP.draw(aniWeaponIcon, box_w / 2 + x, box_w / 2 + y, 17, 0, 0);
	}

	static void drawFrameRect(int sx, int sy, int width, int height, int red,
			int green, int blue) {
		Tool.myDrawRect(sx, sy, width, height, red, green, blue);
		Tool.drawLineRect(sx, sy, width, height, 0);
	}

	static void drawSmallIcon(ITEM it, int imgID, int x, int y, int box_w) {
		if (it != null) {
			String itemName = ITEM.getItemName(it, it.itemID);
			int msgLen = itemName.length();
			String colorStr = null;
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					// This takes the six characters after the first '#'. If fewer than six follow,
					// substring throws StringIndexOutOfBoundsException.
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}
			ANI_MAP itemAni = ITEM.getItemAni(it.itemID);
		}

		// imgID picks the frame from the animation of item 0.
		ANI_MAP itemAni = ITEM.getItemAni(0);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni, imgID, 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni, imgID, 0)[1];
		ANI_MAP.draw(itemAni, x + box_w / 2, y + box_w / 2, imgID, 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y, int box_w) {

		String itemName = ITEM.getItemName(it, itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		// Equippable items take their background frame from pinzhi. Everything else uses the color
		// code in the name. With no '#' in the name, no background is drawn.
		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);

		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		ANI_MAP.draw(itemAni, x + box_w / 2, y + box_w / 2,
				ITEM.getItemImageID(itemID), 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y) {
		String itemName = ITEM.getItemName(it, itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);

		ANI_MAP.draw(itemAni, x + 16, y + 16, ITEM.getItemImageID(itemID), 0, 0);
	}

	static void drawItemImage(ITEM it, int itemID, int dx, int dy, int sx,
			int sy, int sw, int sh) {

		String itemName = ITEM.getItemName(it, it != null ? it.itemID : itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, dx, dy, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				char c = itemName.charAt(i);
				if (c == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, dx, dy, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		int x = dx + 16;
		int y = dy + 16;

		ANI_MAP.draw(itemAni, x, y, ITEM.getItemImageID(itemID), 0, 0);

		// The clip is set only after drawing, so it governs what the caller draws next.
		Tool.g1.setClip(sx, sy, sw, sh);
	}

	static void drawItemImage(ITEM it, int itemID, int x, int y, int w, int h) {
		String itemName = ITEM.getItemName(it, it != null ? it.itemID : itemID);
		int msgLen = itemName.length();
		String colorStr = null;

		if ((it != null) && (ITEM.isItemCanEquip(itemID) == 1)) {
			imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
			Tool.cutImage(imgItemBg, x, y, 32, 32, it.pinzhi);
		} else {
			for (int i = 0; i < msgLen; i++) {
				if (itemName.charAt(i) == '#') {
					itemName.indexOf("#", i + 1);
					colorStr = itemName.substring(i + 1, i + 7);
					break;
				}

			}

			if (colorStr != null) {
				int pzs = ITEM.getPingzhiImgIDByColor(colorStr);
				imgItemBg = Tool.createImage(imgItemBg, "itembg.png");
				Tool.cutImage(imgItemBg, x, y, 32, 32, pzs);
			}

		}

		ANI_MAP itemAni = ITEM.getItemAni(itemID);
		int frameW = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[0];
		int frameH = ANI_MAP.getFrameWidthHeight(itemAni,
				ITEM.getItemImageID(itemID), 0)[1];

		ANI_MAP.draw(itemAni, x + w / 2, y + h / 2,
				ITEM.getItemImageID(itemID), 0, 0);
	}

	static void releaseRobotImageAni() {
		int count = Tool.getArrayCount(robotImageAniArray, 0);

		// Only the entries are cleared. The array itself stays allocated.
		for (int i = 0; i < count; i++)
			if (robotImageAniArray[i] != null)
				robotImageAniArray[i] = null;
	}

	static byte isBagFull(int type) {
		T_Vector vec = ITEM.getItemVec(type, itemVectors);
		int size = T_Vector.vec_getSize(vec);
		int currentC = bagCountsArray[type];

		// The bag counts as full once its size reaches the capacity in bagCountsArray. type
		// indexes both that array and itemVectors.
		if (size >= currentC) {
			return 1;
		}

		return 0;
	}

	static void gotoViewRobotRank(int[] _monsterIDArray) {
		robotol_init.saveOldState();

		monsterIDArray = _monsterIDArray;

		robotol_init.currentState = 270;
	}

	static ATTACK_BACK_OBJ mallocATTACK_BACK_OBJ(int t, int side,
			fightIndexBin indexBin) {
		// Every optional field starts as null, and callers fill in what the attack needs.
		ATTACK_BACK_OBJ atb = new ATTACK_BACK_OBJ();
		atb.attackType = t;
		atb.side = side;
		atb.indexBin = indexBin;
		atb.catchMonster = null;
		atb.xiaoguoVec = null;
		atb.gunTargetBinArray = null;
		atb.gunValueArray = null;
		atb.hintStr = null;
		atb.attackValueArray = null;
		return atb;
	}

	// Backs out of states until stopState is reached, at most six steps
	static void goBackAll(int stopState) {
		int count = 0;

		currentNetNpc = null;

		other.isNetLoadingBar = false;

		// A negative current state leaves everything as it is, apart from the two resets above.
		if (robotol_init.currentState >= 0) {
			do {
				if (robotol_init.currentState == stopState) {
					if (robotol_init.currentState != stopState) {
						robotol_init.currentState = stopState;
						isBacking = false;
					}
					return;
				}

				isBacking = true;
				// State 69 is left with goBack. Every other state is left by sending key code -7.
				if (robotol_init.currentState == 69)
					robotol_init.goBack();
				else {
					robotol_init.keyPressed2(-7);
				}

				count++;
			} while (count <= 5);

			// The walk did not reach stopState, so the state is forced. State 20 goes through
			// gotoGcNormalState instead of a plain assignment.
			if (stopState != 20)
				robotol_init.currentState = stopState;
			else {
				gotoGcNormalState();
			}
			isBacking = false;
		}
	}

	static String getPriceName(int shopType) {
		String name = "金钱";
		// Any shopType outside 0 to 4 keeps the default name.
		switch (shopType) {
		case 0:
			name = "金钱";
			break;
		case 1:
			name = "能量块";
			break;
		case 2:
			name = "积分";
			break;
		case 3:
			name = "战绩";
			break;
		case 4:
			name = "贡献值";
		}

		return name;
	}

	static String getPinzhiName(int pinzhi) {
		String name = null;
		// Returns null for any value outside 0 to 3.
		switch (pinzhi) {
		case 0:
			name = "劣质";
			break;
		case 1:
			name = "普通";
			break;
		case 2:
			name = "上品";
			break;
		case 3:
			name = "极品";
		}

		return name;
	}

	static String getPinzhiNameSimple(int pinzhi) {
		String name = null;
		// Returns null for any value outside 0 to 7.
		switch (pinzhi) {
		case 0:
			name = "普";
			break;
		case 1:
			name = "精";
			break;
		case 2:
			name = "稀";
			break;
		case 3:
			name = "史";
			break;
		case 4:
			name = "传";
			break;
		case 5:
			name = "神";
			break;
		case 6:
			name = "至";
			break;
		case 7:
			name = "灭";
		}

		return name;
	}

	static void gotoPersonIntroEdit(String intro) {
		// A null intro starts the form empty. Otherwise the form edits a copy.
		if (intro == null) {
			robotol_init.inputTxt = "";
		} else {
			robotol_init.inputTxt = null;
			robotol_init.inputTxt = strDo.StrAddStr("", intro);
		}

		myForm.gotoMyForm(robotol_init.inputTxt, 0, 30, 14);
	}

	static void gotoREVIEW_JIANDING_STATE(T_Vector _nowJiandingVec,
			ITEM _jdItem) {
		// Repeat calls while already in state 277 keep the original return state.
		if (robotol_init.currentState != 277) {
			robotol_init.saveOldState();
		}

		nowJiandingVec = _nowJiandingVec;
		jdItem = _jdItem;
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}

		// jdSel is 0 when a vector is given and 1 when it is null.
		if (_nowJiandingVec != null) {
			jdSel = 0;
		} else {
			jdSel = 1;
		}

		robotol_init.currentState = 277;
	}

	static void releaseREVIEW_JIANDING_STATE() {
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}

		if (nowJiandingVec != null)
			nowJiandingVec = null;
	}

// Appraisal review screen, technique price list and award selection handling.
 /**
  * Selected button on the appraisal screen: 0 replace, 1 appraise again, 2 back.
  */
 static int jdSel = 0;
 /**
  * Index into tec_all, the list of the current tab.
  */
 static int tecPriceSel = 0;

 /**
  * Keys on the appraisal result screen: -7 leaves, the confirm keys act on jdSel, and left and
  * right move it.
  */
 static void keyPressedREVIEW_JIANDING_STATE(int keyCode) {
        switch (keyCode) {
            case -7:
                releaseREVIEW_JIANDING_STATE();
                robotol_init.goBack();
                break;

            case -6:
            case -5:
            case 4096:
                switch (jdSel) {
                    case 0:
                        releaseREVIEW_JIANDING_STATE();
                        robotol_init.saveOldState();
                        // Replacement sends request 227 for the selected shop item after the
                        // screen is released.
                        netDeal.sendAddChenghao2Ol(227, shopScreen.currentSelItem.index);
                        break;

                    case 1:
                        // Another appraisal needs at least one appraisal item; otherwise only a
                        // hint is shown.
                        if (ITEM.getItemByItemID(getJiandingID(), 0, 0) == null) {
                            addAutoHintInGame("没有#鉴定道具/，请前往商城购买！");
                        } else {
                            // The back key goes through the general handler before request 226 for
                            // another appraisal is sent.
                            robotol_init.keyPressed2(-7);
                            robotol_init.saveOldState();
                            netDeal.sendAddChenghao2Ol(226, shopScreen.currentSelItem.index);
                        }

                        break;

                    case 2:
                        releaseREVIEW_JIANDING_STATE();
                        robotol_init.goBack();
                        break;

                    default:
                        break;
                }

                break;

            case -4:
            case 8192:
                // With a new result there are three buttons, and the selection wraps over 0..2.
                if (nowJiandingVec != null) {
                    jdSel++;

                    if (jdSel >= 3) {
                        jdSel = 0;
                    }
                } else {
                    // without a new result only the buttons 1 and 2 are shown
                    jdSel++;

                    if (jdSel >= 3) {
                        jdSel = 1;
                    }
                }

                break;

            case -3:
            case 2048:
                if (nowJiandingVec != null) {
                    jdSel--;

                    if (jdSel < 0) {
                        jdSel = 2;
                    }
                } else {
                    // With only two buttons, a step left lands on the same button as a step right,
                    // so both directions increment within 1..2.
                    jdSel++;

                    if (jdSel >= 3) {
                        jdSel = 1;
                    }
                }

                break;

            default:
                break;
        }
    }

 /**
  * Draws the appraisal result: scroll count, item, old and new attributes, and the button row.
  */
 static void drawREVIEW_JIANDING_STATE() {
        int topHeight = 25;
        int oX = 10;
        int bottomHeight = 30;
        int showHeight = 50;
        int sx;
        int min;
        int counts;
        Tool.mrc_clearScreen(0, 0, 0);

        String str = "鉴定结果";
        Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);

        int w = Tool.myTextWidthHeight(str, 0, 0);

        int fontH = Game.S_font_h;
        sx = (Tool.getScreenWidth() - w) / 2;

        Tool.myDrawText(str, sx, 5, 255, 255, 255, 0, 0);

        // Height left after the 25 pixel top bar, 50 pixel info strip and 30 pixel button bar: a
        // 320 pixel screen gives 215. The blue frame starts at 75, right under the info strip.
        int frameHeight = Tool.getScreenHeight() - topHeight - bottomHeight - showHeight;

        Tool.drawGreenRect(0, topHeight, Tool.getScreenWidth(), showHeight);
        Tool.drawBlueRect(0, 75, Tool.getScreenWidth(), frameHeight);
        Tool.drawTopRect(0, topHeight + frameHeight + showHeight, Tool.getScreenWidth(), bottomHeight);

        int sx1 = oX;
        int sy1 = topHeight + 10;

        String temp = strDo.intToStr(ITEM.getItemCount(getJiandingID()));
        drawText1AndText2("剩余鉴定卷轴数量:", temp, 16770049, 16317640, sx1, sy1);

        sx1 = oX;
        sy1 += 20;
        str = "物品名:";
        Tool.myDrawText(str, sx1, sy1, 0, 255, 228, 0, 0);
        w = Tool.myTextWidthHeight(str, 0, 0);

        int nameFontH = Game.S_font_h;

        sx1 = w + 5 + 10;

        drawItemNameAndImage(jdItem, jdItem.itemID, sx1, sy1, (byte) 1);

        int nextY;
        int idx,
                size;
        // The intro text is built once and cached in shopScreen.itemIntroArray. Setting it to null
        // rebuilds it with the current attributes and, if present, the new ones. jdItem must be
        // set before drawing.
        if (shopScreen.itemIntroArray == null) {
            String intro = "现有属性&";
            size = T_Vector.vec_getSize(jdItem.jiandingVec);

            for (idx = 0; idx < size; idx++) {
                JIANDING jd = (JIANDING) T_Vector.vec_elementAt(jdItem.jiandingVec, idx);
                intro = ITEM.getJiandingStr(jd, intro, 1);
            }

            if (nowJiandingVec != null) {
                intro = strDo.StrAddStrNoMalloc(intro, "#鉴定后属性/&");
                size = T_Vector.vec_getSize(nowJiandingVec);

                for (idx = 0; idx < size; idx++) {
                    JIANDING jd = (JIANDING) (T_Vector.vec_elementAt(nowJiandingVec, idx));
                    intro = ITEM.getJiandingStr(jd, intro, 1);
                }
            }

            shopScreen.itemIntroArray = Tool.getStringArray(intro, Tool.getScreenWidth() - 20);
            shopScreen.currentItemIntroSelected = 0;
        }

        nextY = sy1 + 20;
        sx1 = oX;

        Tool.drawIntroBox(shopScreen.itemIntroArray,
                shopScreen.currentItemIntroSelected,
                sx1, 85,
                Tool.getScreenWidth() - 20,
                frameHeight - 20,
                0, 1);

        w = Tool.myTextWidthHeight("继续鉴定", 0, 0);

        int buttonFontH = Game.S_font_h;

        w = w + 10;
        int oneW = w;

        sy1 = Tool.getScreenHeight() - bottomHeight + 5;

        if (nowJiandingVec != null) {
            min = 0;
            counts = 3;
        } else {
            min = 1;
            counts = 2;
        }

        // Buttons get equal gaps. Example: screen width 240 and button width 70 with three buttons
        // give (240 - 210) / 4 = 7 pixels between buttons and at both edges.
        int offset = (Tool.getScreenWidth() - oneW * counts) / (counts + 1);
        sx1 = offset;

        // When there is no new result the loop starts at 1, so the replace button is neither drawn
        // nor tappable.
        for (idx = min; idx < 3; idx++) {
            if (robotol_init.isPointIn(sx1, sy1, oneW, 20) == 1) {
                soundManage.playHisMusic();

                // Tapping the button that is already selected passes its rectangle to setKeyPoint
                // with 4. Tapping any other button only moves the selection.
                if (jdSel == idx) {
                    robotol_init.setKeyPoint(4, sx1, sy1, oneW, 20);
                } else {
                    jdSel = idx;
                }

                robotol_init.cleanPoint();
            }

            switch (idx) {
                case 0:
                    str = "确认替换";
                    break;

                case 1:
                    str = "继续鉴定";
                    break;

                case 2:
                    str = "返回";
                    break;

                default:
                    break;
            }

            if (jdSel == idx) {
                Tool.drawTextButtonXY(str, 255, 255, 255, sx1, sy1, 1);
            } else {
                Tool.drawTextButtonXY(str, 255, 255, 255, sx1, sy1, 0);
            }

            sx1 = sx1 + oneW + offset;
        }
    }

 /**
  * Leaving the technique shop drops the list, both images and the intro, so the next entry reloads
  * them.
  */
 static void releaseTecPriceArray() {
        tecPriceArray = null;

        if (manTecImg != null) {
            manTecImg = Tool.ReleaseS(manTecImg);
        }

        if (monsterTecImg != null) {
            monsterTecImg = Tool.ReleaseS(monsterTecImg);
        }

        shopScreen.itemIntroArray = null;

        // When entered from an event, end that event and move to the next one instead of returning
        // to the saved state.
        if (currentEvent != null) {
            setEventEnd(currentEvent);
            updateNextEventVec();
        } else {
            robotol_init.goBack();
        }
    }

 /**
  * Keys are handled only after the price list has arrived.
  */
 static void keypressedTEC_LIST_STATE(int keyCode) {
        if (tecPriceArray != null) {
            int count = Tool.getArrayCount(tec_all, 0);

            switch (keyCode) {
                case -7:
                    isSelBackMonster = 0;
                    releaseTecPriceArray();
                    break;

                case -6:
                case -5:
                case 4096:
                    // Confirm does nothing while the current tab is empty.
                    if (count <= 0) {
                        break;
                    }

                    // The first confirm after entering (manTecShopState 0) only switches to state
                    // 308. Buying happens only when manTecShopState is 1.
                    if (manTecShopState == 1) {
                        TEC_PRICE tp = tec_all[tecPriceSel];

                        // A negative price marks a technique at full level. The checks run in this
                        // order, so only the first shortfall is reported.
                        if (tp.money < 0) {
                            addAutoHintInGame("已达满级，无法继续升级");
                            break;
                        }

                        if (money < tp.money) {
                            addAutoHintInGame("金币不够");
                            break;
                        }

                        if (nengliangKuai < tp.nengliangkuai) {
                            addAutoHintInGame("能量块不够");
                            break;
                        }

                        // A loaded monster image marks a shop entered with a type other than 0, so
                        // the monster's points are checked; otherwise the character's points are
                        // checked.
                        if (monsterTecImg != null) {
                            MONSTER tecMonster = mainMonster;

                            if (tecMonster.tecPoint < tp.tecPoint) {
                                addAutoHintInGame("机甲技能点不够");
                                break;
                            }
                        } else if (mainManTecPoint < tp.tecPoint) {
                            addAutoHintInGame("人物技能点不够");
                            break;
                        }

                        robotol_init.saveOldState();

                        // skill_sel 0 sends the full purchase with shop percent, monster index and
                        // shop index. Any other value sends request 621 with only the technique
                        // id.
                        if (skill_sel == 0) {
                            netDeal.sendBUY_TEC_OL(
                                    tp.id,
                                    tp.money,
                                    tp.nengliangkuai,
                                    tp.tecPoint,
                                    tp.type,
                                    tecShopPercent,
                                    tecMonsterIndex,
                                    tp.score,
                                    shopIndex,
                                    (byte) 0
                            );
                        } else {
                            netDeal.sendAddChenghao2Ol(621, tp.id);
                        }
                    } else {
                        robotol_init.saveOldState();
                        robotol_init.currentState = 308;
                        mantecshop_state = 0;
                    }

                    break;

                case -4:
                case 8192:
                    // Tabs cycle over 0..2, matching skill_tec: 0 passive, 1 active, 2 auto. The
                    // visible list follows at the next draw.
                    monster_tec_type = monster_tec_type + 1 <= 2 ? monster_tec_type + 1 : 0;
                    break;

                case -3:
                case 2048:
                    monster_tec_type = monster_tec_type - 1 >= 0 ? monster_tec_type - 1 : 2;
                    break;

                case -2:
                case 32768:
                    // Moving the selection clears the cached intro and restarts the frame counter,
                    // so the new entry is drawn afresh.
                    tecPriceSel++;

                    if (tecPriceSel >= count) {
                        tecPriceSel = 0;
                    }

                    tecSelFrame = 0;
                    shopScreen.itemIntroArray = null;
                    break;

                case -1:
                case 512:
                    tecPriceSel--;

                    if (tecPriceSel < 0) {
                        tecPriceSel = count - 1;
                    }

                    tecSelFrame = 0;
                    shopScreen.itemIntroArray = null;
                    break;

                default:
                    break;
            }
        }
    }

 static void gotoTEC_LIST_STATE(GAMEEVENT e, int type, int monsterIndex, int occID, int per) {
        // Without an event, the current state is saved so releaseTecPriceArray can go back to it.
        // With an event, the event is remembered and ended on exit.
        if (e == null) {
            robotol_init.saveOldState();
        } else {
            currentEvent = e;
        }

        robotol_init.currentState = 279;
        manTecShopState = 0;
        monster_tec_type = 0;
        // A null list makes drawTEC_LIST_STATE request it from the server.
        tecPriceArray = null;
        currentTecType = (byte) type;
        tecMonsterIndex = monsterIndex;
        tecOccID = occID;
        shopIndex = occID;
        tecPriceSel = 0;
        tecShopPercent = per;
        tecSelFrame = 0;

        // Only one image is loaded. Type 0 uses the character image and any other type uses the
        // monster image; the buy check later depends on which one is set.
        if (type == 0) {
            manTecImg = Tool.createImage(manTecImg, manTecImgPath, -1, -1);
        } else {
            monsterTecImg = Tool.createImage(monsterTecImg, monsterTecImgPath, -1, -1);
        }
    }

 /**
  * Draws the technique shop: tabs, one page of the current tab, and the costs of the selected
  * entry.
  */
 static void drawTEC_LIST_STATE() {
        try {
            Image img = null;
            int x = 0;
            int y = 25;
            int tec_height = Tool.getScreenHeight() - 155;

            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
            drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);

            int x2 = (Tool.getScreenWidth() - GameFont.stringWidth("人物技能商店")) >> 1;
            int y2 = 7;

            Tool.myDrawText("人物技能商店", x2, y2, 255, 255, 255, 0, 0);

            // Until the list arrives, the request is sent from the draw and only the title is
            // drawn.
            if (tecPriceArray == null) {
                robotol_init.saveOldState();
                netDeal.sendGET_TEC_PRICE_LIST_OL(currentTecType, tecMonsterIndex, (byte) tecOccID, tecShopPercent);
            } else {
                int maxSize = tecPriceArray.length;

                if (maxSize > 0) {
                    int active_num = 0;
                    int passvise_num = 0;
                    int auto_num = 0;
                    String[] tec_state = new String[]{"被动", "主动", "自动"};

                    img = currentTecType == 0 ? manTecImg : monsterTecImg;
                    x = 0;
                    y = 25;

                    int i;

                    for (i = 0; i < 3; i++) {
                        int tec_int_num;
                        if (i == monster_tec_type) {
                            tec_int_num = 2;
                        } else {
                            tec_int_num = 1;
                        }

                        Tool.drawTitle_Frame(tec_state[i], x + (GameFont.stringWidth(tec_state[i]) + 19) * i, y, GameFont.stringWidth(tec_state[i]), 0, tec_int_num);
                    }

                    for (i = 0; i < maxSize; i++) {
                        switch (tecPriceArray[i].skill_tec) {
                            case 0:
                                passvise_num++;
                                break;

                            case 1:
                                active_num++;
                                break;

                            case 2:
                                auto_num++;
                                break;

                            default:
                                break;
                        }
                    }

                    TEC_PRICE[] active_tec = new TEC_PRICE[active_num];
                    TEC_PRICE[] passive_tec = new TEC_PRICE[passvise_num];
                    TEC_PRICE[] auto_tec = new TEC_PRICE[auto_num];
                    passvise_num = active_num = auto_num = 0;

                    // The second pass fills the arrays sized by the first. Entries whose skill_tec
                    // is not 0, 1 or 2 appear in no tab.
                    for (i = 0; i < maxSize; i++) {
                        switch (tecPriceArray[i].skill_tec) {
                            case 0:
                                passive_tec[passvise_num] = tecPriceArray[i];
                                passvise_num++;
                                break;

                            case 1:
                                active_tec[active_num] = tecPriceArray[i];
                                active_num++;
                                break;

                            case 2:
                                auto_tec[auto_num] = tecPriceArray[i];
                                auto_num++;
                                break;

                            default:
                                break;
                        }
                    }

                    // tec_all is rebuilt on every frame from the current tab, so the key handler
                    // counts and indexes the list drawn last.
                    switch (monster_tec_type) {
                        case 0:
                            tec_all = passive_tec;
                            break;

                        case 1:
                            tec_all = active_tec;
                            break;

                        case 2:
                            tec_all = auto_tec;
                            break;

                        default:
                            break;
                    }

                    int count = tec_all.length;
                    x = 5;
                    y = 52;

                    Tool.drawmenubox1(x, y, Tool.getScreenWidth() - 17, tec_height, 11, 0, true);

                    Tool.drawButtonArrow(Tool.getScreenWidth() - 12, y, tec_height, count, tecPriceSel);
                    drawColorLine(8, 10, y + tec_height + 8, Tool.getScreenWidth() - 10, y + tec_height + 8, Tool.getScreenWidth() - 20, 80, 1644825, 2368548, 3947580, 658186);
                    Tool.myDrawText("剩余技能点", 20, y + tec_height - (GameFont.getHeight() * 2), 0, 255, 255, 0, 0);
                    drawNumber2(mainManTecPoint, 13, (Tool.getScreenWidth() / 3) * 2, y + tec_height - (GameFont.getHeight() * 2), robotol_init.wy_red_number, 7, 10);
                    Tool.myDrawText("点", (Tool.getScreenWidth() / 3) * 2 + (GameFont.getHeight() * 3), y + tec_height - (GameFont.getHeight() * 2), 0, 255, 255, 0, 0);

                    // Each row takes 25 pixels after a 35 pixel margin. tec_height must be at
                    // least 60 so that onePageCount is not zero in the division below.
                    int onePageCount = (tec_height - 35) / 25;
                    // Pages are fixed blocks of onePageCount rows, and the page that holds the
                    // selection is shown. Example: screen height 320 gives tec_height 165 and
                    // onePageCount (165 - 35) / 25 = 5; tecPriceSel 7 shows rows 5 to 9, or fewer
                    // if count is smaller.
                    int startCount = tecPriceSel / onePageCount * onePageCount;
                    int stopCount = startCount + onePageCount < count ? startCount + onePageCount : count;

                    for (i = startCount; i < stopCount; i++) {
                        int tec_int_num;

                        if (i == tecPriceSel) {
                            tec_int_num = 2;
                        } else {
                            tec_int_num = 1;
                        }

                        Tool.drawTitle_Frame(null, 13, i % onePageCount * 25 + 62, Tool.getScreenWidth() - 47, 0, tec_int_num);

                        Tool.cutImage(img, 17, i % onePageCount * 25 + 66, 24, 24, tec_all[i].imgID);
                        Tool.myDrawText(tec_all[i].name, 35, i % onePageCount * 25 + 69, 255, 255, 255, 0, 0);

                        // A level above zero means the technique is learned, and its level is
                        // shown.
                        if (tec_all[i].level > 0) {
                            Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 2 - 18, i % onePageCount * 25 + 70, 0, 0, robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
                            drawNumber2(tec_all[i].level, 13, Tool.getScreenWidth() / 2, i % onePageCount * 25 + 70, robotol_init.wy_yellow_number, 7, 10);
                            Tool.myDrawText("已学习", Tool.getScreenWidth() / 4 * 3 - GameFont.getHeight(), i % onePageCount * 25 + 69, 0, 255, 0, 0, 0);
                        } else {
                            Tool.myDrawText("未学习", Tool.getScreenWidth() / 4 * 3 - GameFont.getHeight(), i % onePageCount * 25 + 69, 153, 153, 153, 0, 0);
                        }

                        if (i == tecPriceSel) {
                            // monsterOccName needs an entry for every occID in the list.
                            Tool.myDrawText(monsterOccName[tec_all[i].occID] + "技能", 25, y + tec_height + 18, 0, 255, 255, 0, 0);
                            Tool.myDrawText("升级需要", Tool.getScreenWidth() / 4 * 3 - GameFont.getHeight() * 2, y + tec_height + 18, 255, 255, 255, 0, 0);

                            if (tec_all[i].tecPoint > 0) {
                                Tool.myDrawText("技能点", Tool.getScreenWidth() / 2 - GameFont.stringWidth("技能点技能"), y + tec_height + 35, 255, 255, 0, 0, 0);
                                drawNumber2(tec_all[i].tecPoint, 13, 25, y + tec_height + 37, robotol_init.wy_white_number, 7, 10);
                            }

                            if (tec_all[i].money > 0) {
                                int money_int_x;
                                money_int_x = 0;

                                // Money moves to the right column when the technique point cost
                                // takes the left one.
                                if (tec_all[i].tecPoint > 0) {
                                    money_int_x = Tool.getScreenWidth() / 2 - GameFont.getHeight();
                                }

                                Tool.myDrawText("金钱", Tool.getScreenWidth() / 2 - GameFont.stringWidth("金钱金钱") + money_int_x, y + tec_height + 35, 255, 255, 0, 0, 0);
                                drawNumber2(tec_all[i].money, 13, 25 + money_int_x, y + tec_height + 37, robotol_init.wy_white_number, 7, 10);
                            }

                            if (tec_all[i].score > 0) {
                                int score_int_x;
                                int score_int_y;

                                // Score goes on a second line when both other costs are shown, in
                                // the right column when one is shown, and in the left column when
                                // neither is.
                                if (tec_all[i].tecPoint > 0 && tec_all[i].money > 0) {
                                    score_int_x = 0;
                                    score_int_y = 17;
                                } else if (tec_all[i].tecPoint > 0 || tec_all[i].money > 0) {
                                    score_int_x = Tool.getScreenWidth() / 2 - GameFont.getHeight();
                                    score_int_y = 0;
                                } else {
                                    score_int_x = 0;
                                    score_int_y = 0;
                                }

                                Tool.myDrawText("点卷", Tool.getScreenWidth() / 2 - GameFont.stringWidth("点卷点卷") + score_int_x, y + tec_height + score_int_y + 35, 255, 255, 0, 0, 0);
                                drawNumber2(tec_all[i].score, 13, 25 + score_int_x, y + tec_height + score_int_y + 37, robotol_init.wy_white_number, 7, 10);
                            }
                        }
                    }
                }

                Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
                Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

 static void gotoSEL_AWARD_STATE(String[] selArray, String[] introArray) {
        selIntroArray = introArray;
        selAwardArray = selArray;
        shopScreen.itemIntroArray = null;
        // Selection starts at the first award, and the intro is cleared so it is rebuilt for the
        // new list. The arrays are stored by reference.
        selAward = 0;
        robotol_init.currentState = 280;
    }

	static String monsterTecImgPath; // 技能图片名字
	/**
	 * 为1时需要释放,默认是1
	 */
	static byte nowDowVecNeedRelease = 1;
	static String[] selAwardArray = null;// 奖励描述
	static String[] selIntroArray = null;// 选中描述

	static FRIEND_OBJ_NET_NPC[] footMenArray = null; // 护法列表

	static void releaseSEL_AWARD_STATE() {
		Tool.mrc_clearScreen(0, 0, 0);
		selAwardArray = null;
		selIntroArray = null;
		shopScreen.itemIntroArray = null;
		MONSTER.releaseAllMonsterAni();
		int count = Tool.getArrayCount(selMonsterID, 0);
		for (int i = 0; i < count; i++) {
			int monsterID = selMonsterID[i];
			// -1 marks an empty slot.
			if (monsterID != -1) {
				if (getMonsterAtt(monsterID).myAtt != null) {
					getMonsterAtt(monsterID).myAtt = null;
				}
				if (getMonsterAtt(monsterID).monsterName != null) {
					getMonsterAtt(monsterID).monsterName = null;
				}
				getMonsterAtt(monsterID).monsterImgObj = null;
			}
		}
		selMonsterID = null;
		setEventEnd(currentEvent);
		updateNextEventVec();
	}

	static void keyPressedSEL_AWARD_STATE(int keyCode) {
		int count = Tool.getArrayCount(selAwardArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			selAward--;
			if (selAward < 0) {
				// The selection wraps around; with an empty list it ends at -1.
				selAward = count - 1;
			}
			// This forces the intro text to be rewrapped for the newly selected entry.
			shopScreen.itemIntroArray = null;
			break;
		case -2:
		case 32768:
			selAward++;
			if (selAward >= count) {
				selAward = 0;
			}
			shopScreen.itemIntroArray = null;
			break;
		case -7:// 取消
			gotoGcNormalState();
			break;
		case -6:
		case -5:
		case 4096:
			// Keep this reference before the release step runs setEventEnd and updateNextEventVec,
			// so the same event object is the one appended to nowDowVec.
			GAMEEVENT ooEvent = currentEvent;
			currentAwardSel = (byte) selAward;
			// The cast requires the award event's son to be a DELEVENT; any other type throws
			// ClassCastException here.
			currentAwardTaskID = ((DELEVENT) currentEvent.son).eventID;
			netDeal.sendDO_SEL_AWARD_OL((byte) selAward, currentAwardTaskID, (byte) 0, -1);
			if (nowDowVec != null) {
				isEvent = 1;
				T_Vector.vec_addElement(nowDowVec, ooEvent);
				isBigEvent = 1;
				// Per the flag's rule (1 means release), 0 keeps nowDowVec alive now that it holds
				// the chosen event.
				nowDowVecNeedRelease = 0;
			}
			// This must stay last: it nulls selAwardArray and selMonsterID and ends currentEvent,
			// and the lines above still read currentEvent.son and selAward.
			releaseSEL_AWARD_STATE();
			break;
		}
	}

	static void drawSEL_AWARD_STATE() {
		Tool.getArrayCount(selAwardArray, 0);
		String str = "选择任务奖励";
		String intro = selIntroArray[selAward];
		otherUiModule.drawGetTaskAward(str, selAwardArray, intro);
	}

	/**
	 * Returns the index of the first match, or -1 for no match or a null array. Example: {3,5,5}
	 * with key 5 gives 1. A key outside -128..127 never matches, since each byte is sign-extended.
	 */
	static int isInArrayInt8(byte[] ar, int key) {
		int rt = -1;
		if (ar != null) {
			int count = ar.length;
			for (int i = 0; i < count; i++) {
				if (key == ar[i]) {
					rt = i;
					break;
				}
			}
		}
		return rt;
	}

	/**
	 * Returns 1 if the item may be equipped. Returns 0 if its equip type lists, in unEquipArray,
	 * the equip type of the worn attack item or of any worn defence item. Items whose equipType is
	 * -1 always pass.
	 */
	static byte isMonsterCanEquip2(MONSTER cm, ITEM it) {
		int result = 1;
		int type = ITEM.getItemType(it.itemID);
		ITEM attackItem = cm.atkItem;
		ITEMINFO info = ITEM.getItemInfo(itemType[type], it.itemID);
		if (info.equipType != -1) {
			EQUIP_TYPE et = equipTypeArray[info.equipType];
			if (et.unEquipArray != null) {
				if (attackItem != null) {
					int itemID = attackItem.itemID;
					int ttt = ITEM.getItemInfo(itemType[ITEM.getItemType(itemID)], itemID).equipType;
					if (ttt != -1) {
						if (isInArrayInt8(et.unEquipArray, ttt) != -1) {
							return 0;
						}
					}
				}
				// This needs cm.dfdItem to be non-null whenever the new item has an unEquipArray;
				// null slots are skipped.
				int count = cm.dfdItem.length;
				for (int j = 0; j < count; j++) {
					if (cm.dfdItem[j] != null) {
						int itemID = cm.dfdItem[j].itemID;
						int ttt = ITEM.getItemInfo(itemType[ITEM.getItemType(itemID)], itemID).equipType;
						if (ttt != -1) {
							if (isInArrayInt8(et.unEquipArray, ttt) != -1) {
								return 0;
							}
						}
					}
				}
			}
		}
		return (byte) result;
	}

	// ------------------------------------查看勇士护法列表----------------------------------------------------------
	static void releaseVIEW_FOOTMEN_STATE() {
		footMenArray = null;
	}

	static void gotoVIEW_FOOTMEN_STATE(FRIEND_OBJ_NET_NPC[] fma, int level) {
		// Reentering state 281 (paging levels) only drops the old list, so the state saved earlier
		// still points at the screen before the list. Outside an event, the current state is saved
		// for goBack.
		if (robotol_init.currentState != 281) {
			if (currentEvent == null) {
				robotol_init.saveOldState();
			}
		} else {
			releaseVIEW_FOOTMEN_STATE();
		}
		footMenArray = fma;
		footMenLevel = level;
		footMenSel = 0;
		robotol_init.currentState = 281;
	}

	/**
	 * 画上方等级
	 */
	static void footMenLevenName(int x, int y, int level) {
		// A page covers ten levels: level 3 shows 30-39. From level 10 (100-109) the numbers gain
		// a digit, so the block shifts 7 px left.
		int min_Level = level * 10;
		int max_Level = min_Level + 9;
		int offset = (min_Level > 99) ? 7 : 0;
		int sx = Tool.getScreenWidth() / 2 - 40 - offset;
		int sy = y + 2;
		Tool.tby_drawpic(robotol_init.wy_lv_level, sx, sy, 0, 0, robotol_init.wy_lv_level.getWidth(),
				robotol_init.wy_lv_level.getHeight(), 0);
		gameCanvas.drawNumber2(min_Level, 13, sx + 18, sy, robotol_init.wy_yellow_number, 7, 10);

		Tool.myDrawText("-", Tool.getScreenWidth() / 2 - 4, y, 255, 255, 0, 0, 0);
		sx = Tool.getScreenWidth() / 2 + 6;
		Tool.tby_drawpic(robotol_init.wy_lv_level, sx + 2, sy, 0, 0, robotol_init.wy_lv_level.getWidth(),
				robotol_init.wy_lv_level.getHeight(), 0);
		gameCanvas.drawNumber2(max_Level, 13, sx + 20, sy, robotol_init.wy_yellow_number, 7, 10);

	}

	static void keyPressedVIEW_FOOTMEN_STATE(int keyCode) {
		int count = 0;
		if (footMenArray != null) {
			count = footMenArray.length;
		}
		switch (keyCode) {
		case -1:
		case 512:
			footMenSel--;
			// Unlike the award list, this clamps instead of wrapping. With an empty list, moving
			// down leaves footMenSel at -1.
			if (footMenSel < 0) {
				footMenSel = 0;
			}
			break;
		case -2:
		case 32768:
			footMenSel++;
			if (footMenSel >= count) {
				footMenSel = count - 1;
			}
			break;
		case -7:// 返回
			releaseVIEW_FOOTMEN_STATE();
			// Inside an event, closing ends the event; otherwise it returns to the saved state.
			if (currentEvent != null) {
				setEventEnd(currentEvent);
				updateNextEventVec();
			} else {
				robotol_init.goBack();
			}
			break;
		case -3:
		case 2048:
			footMenLevel--;
			// The level floors at 0 but has no cap here. The new page arrives through the request
			// sent below.
			if (footMenLevel <= 0) {
				footMenLevel = 0;
			}
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, footMenLevel);

			break;
		case -4:
		case 8192:
			footMenLevel++;
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, footMenLevel);
			break;
		case -6:
		case -5:
		case 4096:
			gotoInformationList();
			break;
		}
	}

	static void gotoInformationList() {
		T_Vector vec = T_Vector.vec_create();
		T_Vector.vec_addElement(vec, strDo.StrAddStr("详细", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("雇佣", ""));
		int count = vec.size();
		InformationArray = new String[count];
		for (int i = 0; i < count; i++) {
			InformationArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		robotol_init.saveOldState();
		InformationSel = 0;
		robotol_init.currentState = 313;
	}

	static void drawVIEW_FOOTMEN_STATE() {
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("雇佣兵", (Tool.getScreenWidth() - GameFont.stringWidth("雇佣兵")) >> 1, 7, 255, 255, 255, 0,
					0);
			int allWidth = Tool.getScreenWidth() - 12;
			int x = 0;
			int y = 28;
			// 底部
			int bottomHeight = 76;
			// 上方区域
			int upperHeight = Tool.getScreenHeight() - 55 - bottomHeight;
			Tool.drawmenubox1(x, y, allWidth, upperHeight, 11, 0, true);

			drawColorLine(8, 10, y + upperHeight + 8, Tool.getScreenWidth() - 10, y + upperHeight + 8,
					Tool.getScreenWidth() - 20, bottomHeight, 1644825, 2368548,
					3947580, 658186);
			// The arrows bob by 1 px: updateFrame / 3 % 2 flips between 0 and 1 every three
			// frames. The key points below use the same offset so the touch area follows the
			// arrow.
			Tool.tby_drawpic(robotol_init.wy_task_arrow_yes,
					Tool.getScreenWidth() / 4 - 14 - (updateFrame / 3 % 2),
					38, 0, 0, robotol_init.wy_task_arrow_yes.getWidth(), robotol_init.wy_task_arrow_yes.getHeight(),
					0);
			robotol_init.setKeyPoint(2,
					Tool.getScreenWidth() / 4 - 14 - (updateFrame / 3 % 2), 38,
					14, 13);
			Tool.tby_drawpicFlip(robotol_init.wy_task_arrow_yes,
					Tool.getScreenWidth() / 4 * 3 + (updateFrame / 3 % 2),
					38, robotol_init.wy_task_arrow_yes.getWidth(), robotol_init.wy_task_arrow_yes.getHeight(),
					2, (byte) 0, 0, Tool.MAKERGB(255, 0, 255));
			robotol_init.setKeyPoint(3,
					Tool.getScreenWidth() / 4 * 3 + (updateFrame / 3 % 2), 38,
					14, 13);
			footMenLevenName(0, 38, footMenLevel);
			if (footMenArray != null) {
				int maxSize = footMenArray.length;
				int oneRow = 22;
				Tool.drawButtonArrow(allWidth, y, upperHeight, maxSize, footMenSel);
				// Example: upperHeight 180 gives 155 / 22 = 7 rows, and selection 9 starts the
				// page at 7. Below 47 this divides by zero, and the catch below ends the drawing.
				int onePageCount = (upperHeight - 25) / oneRow;// 一页有多少行
				int startCount = (footMenSel / onePageCount) * onePageCount;
				int stopCount;
				if (startCount + onePageCount < maxSize) {
					stopCount = startCount + onePageCount;
				} else {
					stopCount = maxSize;
				}
				x = 15;
				y = 55;
				int sx = 20;
				int sy = upperHeight + 48;
				for (int i = startCount; i < stopCount; i++) {
					// i % onePageCount restarts each page at the top row.
					Tool.myDrawText(footMenArray[i].name, x, y + ((i % onePageCount) * oneRow), 255, 255, 255, 0, 0);
					Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 4 * 3,
							y + ((i % onePageCount) * oneRow), 0, 0,
							robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
					gameCanvas.drawNumber2(footMenArray[i].level, 13, Tool.getScreenWidth() / 4 * 3 + 18,
							y + ((i % onePageCount) * oneRow), robotol_init.wy_yellow_number, 7, 10);
					if (i == footMenSel) {
						Tool.drawSelectRect(5, ((i % onePageCount) * oneRow) + y - 5, Tool.getScreenWidth() - 22,
								oneRow, 26373, 1834790, 26373);
						Tool.myDrawText("雇佣花费：", sx, sy, 255, 255, 0, 0, 0);
						gameCanvas.drawNumber2(footMenArray[i].costMoney, 13,
								x + GameFont.stringWidth("雇佣花费："), sy, robotol_init.wy_white_number, 7, 10);
						Tool.myDrawText("血量：", sx, sy + 17, 255, 255, 0, 0, 0);
						Tool.myDrawText("能量：", Tool.getScreenWidth() >> 1, sy + 17, 255, 255, 0, 0, 0);
						Tool.myDrawText("剩余：", sx, sy + 34, 255, 255, 0, 0, 0);
						Tool.drawAttributeNumber(sx + GameFont.stringWidth("剩余："), sy + 34, Tool.getScreenWidth() / 4, 0,
								footMenArray[i].maxGuyong, footMenArray[i].currentGuyong, robotol_init.wy_green_number);
					}
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawFootMenBottom(FRIEND_OBJ_NET_NPC footMen, int sx, int sy, int bottomHeight) {
		Tool.drawCustomerRect(sx, sy, Tool.getScreenWidth(), bottomHeight, 0, 0, 0, 0);
		if (footMen != null) {
			int tby_font_w = robotol_init.tby_font_w;
			int tby_font_h = robotol_init.tby_font_h;
			String temp2;
			int textX = 15;
			int textY = sy + 10;
			int w;
			// A hired helper shows its remaining minutes. Otherwise each non-zero cost is laid out
			// left to right, advancing by the width drawText1AndText2 returns plus 5 px.
			if (footMen.isGuyong == 1) {
				String str = "剩余时间:";
				Tool.myDrawText(str, textX, textY, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int fontHeight = Game.S_font_h;
				temp2 = strDo.intToStr(footMen.remainMin);
				drawText1AndText2(temp2, "分钟", 16770049, 16317640,
						textX + w + 10, textY);
			} else {
				if (footMen.costMoney != 0) {
					temp2 = strDo.intToStr(footMen.costMoney);
					textX += drawText1AndText2("金币", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				if (footMen.costNLK != 0) {
					temp2 = strDo.intToStr(footMen.costNLK);
					textX += drawText1AndText2("能量块", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				if (footMen.costScore != 0) {
					temp2 = strDo.intToStr(footMen.costScore);
					textX += drawText1AndText2("点券", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				textY += tby_font_h + 3;
				textX = 15;
				String str = "时间:";
				temp2 = strDo.intToStr(footMen.maxMin);
				Tool.myDrawText(str, textX, textY, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int fontHeight = Game.S_font_h;
				textX += w + 5;
				textX += drawText1AndText2(temp2, "分钟", 16770049, 16317640, textX,
						textY) + 5;
				temp2 = strDo.intToStr(footMen.haogan);
				drawText1AndText2("雇佣次数", temp2, 16770049, 16317640, textX, textY);

			}

		}
	}

	// -----------------------------技能信息-----------------------------------------------------
	static void drawMonsterTecIntro(int x, int y, String intro, int tecID, int tecLevel, int introHeight, int tecType) {
		int allWidth = Tool.getScreenWidth();
		int allHeight = introHeight;
		// While the text is missing, one request goes out every 7 calls: tecSelFrame climbs 0..6
		// and resets. Type 1 uses message 262, others 297.
		if (intro == null) {
			if (tecSelFrame > 5) {
				tecSelFrame = 0;
				robotol_init.saveOldState();
				if (tecType == 1) {
					netDeal.sendMakeFriendAnswer(262, tecID, tecLevel);
				} else {
					netDeal.sendMakeFriendAnswer(297, tecID, tecLevel);
				}
			} else
				tecSelFrame++;
		}

		else {
			Tool.drawTopRect(x, y, allWidth, allHeight);
			// The wrapped lines are cached until someone nulls itemIntroArray. Anything that
			// changes the shown text must clear it first, as the selection keys do.
			if (shopScreen.itemIntroArray == null) {
				shopScreen.itemIntroArray = Tool.getStringArray(intro, allWidth - 35);
				shopScreen.currentItemIntroSelected = 0;
			}
			Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected, 10, y + 10,
					allWidth - 20, allHeight - 20, 1, (byte) 0);
		}
	}

	static MAN_MONSTER_TEC_OBJ[] getFightTecObjArray() {
		// Only the array matching isPlayerSel is filled by get_ATTACK_TEC_count; the other may be
		// stale or null.
		return (gameAttack.isPlayerSel) ? attackSelTecObjArray : petSelTecObjArray;
	}

	// ------------------------------选择攻击技能----------------------------------------------------------
	/**
	 * 进入選擇技能界面
	 */
	static void gotoSEL_ATTACK_TEC_STATE() {
		robotol_init.saveOldState();
		monsterTecImg = Tool.createImage(monsterTecImg, monsterTecImgPath);
		shopScreen.itemIntroArray = null;
		tecSelFrame = 0;
		gameAttack.monsterAttSelATK = 0;
		// This must run before sendGET_TEC_OL, because it fills the array that getFightTecObjArray
		// hands to the request.
		get_ATTACK_TEC_count();
		if (monsterState.monsterTecArray == null) {// 技能为空的时候向服务器索要技能列表
			robotol_init.saveOldState();
			netDeal.sendGET_TEC_OL(198, getFightTecObjArray());
		}
		int size = imgPathArray.length;
		// Slots start empty, one per image path, so imgPathArray must be set before entering.
		imgAttArray = new Image[size];
		gameAttack.isLeft = true;
		gameAttack.isW = 1;
		gameAttack.sel_x = 10000;
	}

	static int get_ATTACK_TEC_count() {
		int count = 0;
		T_Vector vec = T_Vector.vec_create();
		// With no monster or skill list, this returns 0 and leaves both selection arrays as they
		// were.
		if (ourMonster != null && ourMonster.tecObjArray != null) {
			count = Tool.getArrayCount(ourMonster.tecObjArray, 0);
			int i;
			for (i = 0; i < count; i++) {
				MAN_MONSTER_TEC_OBJ obj = ourMonster.tecObjArray[i];
				// Only main skills (isZhu 1) whose JDL fits the current JDL are offered.
				if (obj.isZhu == 1 && obj.JDL <= gameAttack.currentJDL) {
					T_Vector.vec_addElement(vec, obj);
				}
			}
			count = T_Vector.vec_getSize(vec);
			if (gameAttack.isPlayerSel) {
				attackSelTecObjArray = new MAN_MONSTER_TEC_OBJ[count];
				for (i = 0; i < count; i++) {
					attackSelTecObjArray[i] = (MAN_MONSTER_TEC_OBJ) T_Vector.vec_elementAt(vec, i);
				}
			} else {
				petSelTecObjArray = new MAN_MONSTER_TEC_OBJ[count];
				for (i = 0; i < count; i++) {
					petSelTecObjArray[i] = (MAN_MONSTER_TEC_OBJ) T_Vector.vec_elementAt(vec, i);
				}
			}
		}
		return count;
	}

	/**
	 * 卸載滚动的技能图片
	 */
	static void releaseRollTecImg() {
		if (imgAttArray != null) {
			// Slots are cleared but the array keeps its length, so indices stay aligned with
			// imgPathArray.
			for (int i = 0; i < imgAttArray.length; i++) {
				imgAttArray[i] = null;
			}
		}
	}

	static void releaseSEL_ATTACK_TEC_STATE() {
		monsterState.monsterTecArray = null;
		monsterTecImg = Tool.ReleaseS(monsterTecImg);
		robotol_init.goBack();
		attackSelTecObjArray = null;
		petSelTecObjArray = null;
		releaseRollTecImg();
	}

	static void keyPressedSEL_ATTACK_TEC_STATE(int keyCode) {			
		switch(keyCode){
		case -6:			
		case -5:
		// All three codes use the highlighted technique. Passive ones (isZhu 0) are refused with a
		// hint.
		case 4096:{
			int maxSize2=0;
	    		maxSize2=Tool.getArrayCount(getFightTecObjArray(),0);
	    		if(maxSize2>0){
	    			if(monsterState.monsterTecArray[getFightTecObjArray()[gameAttack.monsterAttSelATK].tecID].isZhu==0){
	    				addAutoHintInGame("被动技能不能直接使用！");
	    				break;
	    			}
	    			MAN_MONSTER_TEC mt=monsterState.monsterTecArray[getFightTecObjArray()[gameAttack.monsterAttSelATK].tecID];
	    			MAN_MONSTER_TEC_OBJ obj=getFightTecObjArray()[gameAttack.monsterAttSelATK];
	    		    int magCost=obj.magCost;int lifeCost=obj.lifeCost;int lifeCostPer=obj.lifeCostPer;
	    		    byte isAttack=mt.isAttack;byte isAll=mt.isAll;int tecID=obj.tecID;int tecLevel=obj.tecLevel;
	    		    String tecName=mt.name;
    			 	gameAttack.setTecNameAndIndex(mt, obj,ourMonster);
	    			gameAttack.doSelTec(tecName, tecID, tecLevel, isAll, isAttack, magCost, lifeCost, lifeCostPer, (byte)0);
	    		}
	    		break;
		}
        case -2:
        case 32768:			
			gameAttack.monsterAttSelATK++;
			// Clamped to the last entry. This keeps the index valid only while monsterAttSelMax is
			// at least 1.
			if(gameAttack.monsterAttSelATK>=monsterState.monsterAttSelMax){
				gameAttack.monsterAttSelATK=monsterState.monsterAttSelMax-1;
			}
			tecSelFrame=0;
		    if(shopScreen.itemIntroArray!=null){
		    	shopScreen.itemIntroArray=null;
		    }
		  break;
        case -1:
        case 512:
				gameAttack.monsterAttSelATK--;
				if(gameAttack.monsterAttSelATK<0){
					gameAttack.monsterAttSelATK=0;
				}				
				tecSelFrame=0;
				if(shopScreen.itemIntroArray!=null){
			    	shopScreen.itemIntroArray=null;
			    }
			 break; 
		case -7:{
			releaseSEL_ATTACK_TEC_STATE();
			break;
		}
		}
	}
	   static void drawSEL_ATTACK_TEC_STATE(){
		  int topHeight=25;
		  Tool.mrc_clearScreen(0, 0, 0);
		  Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);
		  String str="选择机甲技能";
		  int w=Tool.myTextWidthHeight(str, 0, 0);
		  int h=Game.S_font_h;
		  // Subtraction binds tighter than >>, so this is (topHeight-h)/2, which centres the text
		  // vertically: 25 with a 15 px font gives 5. The text is right-aligned with a 20 px
		  // margin.
		  Tool.myDrawText(str, Tool.getScreenWidth()-(w+20), topHeight-h>>1, 255, 255, 255, 0, 0);
		  // Until the technique table is present, the current state is saved and the table is
		  // requested instead of drawn.
		  if(monsterState.monsterTecArray==null){
			  robotol_init.saveOldState();
			  netDeal.sendGET_TEC_OL(198, getFightTecObjArray());
		  }else{
			  // The selection goes in a holder and is read back afterwards, because the list
			  // drawer may change it.
			  bin binData=new bin(gameAttack.monsterAttSelATK);
			  monsterState.drawMonsterTecList(getFightTecObjArray(), 0, topHeight, Tool.getScreenWidth(), Tool.getScreenHeight()-80-topHeight, 1,binData);
			  gameAttack.monsterAttSelATK=binData.key;
			  drawBottom(ourMonster, -1, 1);
			  int maxSize2=0;
			  maxSize2=Tool.getArrayCount(getFightTecObjArray(),0);
			  if(maxSize2>0){
				  MAN_MONSTER_TEC_OBJ obj=getFightTecObjArray()[gameAttack.monsterAttSelATK];
				  MAN_MONSTER_TEC mt=monsterState.monsterTecArray[obj.tecID];
				  drawMonsterTecIntro(0, Tool.getScreenHeight()-80, mt.intro, obj.tecID,obj.tecLevel, 80, 1); 
			  }else{
				  drawBottom(ourMonster, -1, 1);
			  }
			  Tool.drawButton(1, 1);
		  }
	   }
	   static byte isHaveStateObj(T_Vector stateVec,int stateID){
		   int index=0;
		   if(stateVec!=null){
			  int size= T_Vector.vec_getSize(stateVec);
			  for(int i=0;i<size;i++){
			      STATEOBJ sto=(STATEOBJ)T_Vector.vec_elementAt(stateVec, i);
				  if(sto.stateID==stateID){
					 return 1;					  
				  }
			  }			  
		   }
		   // index is never changed, so the result is 1 if stateID is present and 0 otherwise,
		   // including for a null vector.
		   return (byte)index;
	   }
	   static void updateGEZI_TASK_STATE(){
		   // Only one branch runs per tick, in this order of priority. A player without control
		   // only checks hints and drops any pending battle resolution.
		   if(isGeziControl==0){
			   ckBigEventHint(0);
			   isGeziGotoAttack=0;
		   }else if(isGeziGotoAttack==1&&attackOverEventID!=-1){
			   isGeziGotoAttack=0;
			   doGEZI();				
		   }
		   else if(fff>0){
			   fff--;
		   }
		   else if(geziFrameCount>0){
			  geziFrameCount--;
			  // Runs once, on the tick the countdown reaches 0. The flag marks this prompt as the
			  // end-cell exit, as opposed to the manual quit prompt.
			  if(geziFrameCount==0){
				 isExitGeziTaskRtMoney=1;
				 gotoHint("是否确定离开任务?");
			  }
		   }else if(gameAttack.isStartAttackTimeCount==0){
			 gameAttack.gotoStartAttackTimeCount();
		   } 
	   }
	   static BASEOBJ getGeziNpc(){
		   BASEOBJ bbb=null;
		   int count=Tool.getArrayCount(npcArray, 0);
		   for(int i=0;i<count;i++){
			    bbb=npcArray[i];
			    // Returns the first NPC that is neither the player nor teamManage.oldMainMan, or
			    // null if there is none.
			    if(bbb!=mainMan&&bbb!=teamManage.oldMainMan){
                   return bbb;
			    }
		   }
		   return null;
	   }
	   static void goRandomGEZI(){
		   int currentId=geziX*geziArray[0].length+geziY;
		   int newID=-1;
		   // Slots 2..5 of a point row hold linked cell ids, with a negative value meaning no
		   // link. The first link in slot order is taken; with no link the position stays put.
		   for(int k=0;k<4;k++){
               if(tempGeziPointArray[currentId][k+2]>=0){
         		  newID=tempGeziPointArray[currentId][k+2];
         		  break;
         	   }
            }
			if(newID!=-1){
				geziX=newID/geziArray[0].length;
				geziY=newID-(geziX*geziArray[0].length);
				doGEZI();
			}
	   }
	   static void doGEZI(){
		   BASEOBJ obj=getGeziNpc();
		   // With no suitable NPC, the previous currentDoBaseObj is kept.
		   if(obj!=null){
			   currentDoBaseObj=obj;
		   }
		   robotol_init.refresh2();
		   // -2 marks the end cell. A pending beEndID is sent once and then cleared. In both cases
		   // a 5-tick countdown starts, and the exit prompt follows when it ends.
		   if(geziArray[geziX][geziY]==-2){
             if(beEndID==-1){
            	 gameAttack.isStartAttackTimeCount=0;
			     geziFrameCount=5;
            }else{
            	gameAttack.isStartAttackTimeCount=0;
            	netDeal.sendDO_GEZETASK_OL(-1, -1, currentDoBaseObj, beEndID);
            	beEndID=-1;
    			geziFrameCount=5;
            }  
		}else{
			   if(currentDoBaseObj!=null){ 
                 int beid=geziArray[geziX][geziY];
                 gameAttack.isStartAttackTimeCount=0;
			     // Blocks key input and the countdown branch of the update for three ticks after a
			     // move request.
			     fff=3;
				 netDeal.sendDO_GEZETASK_OL(geziX, geziY, currentDoBaseObj, beid);
			   }
			   // Set even when no NPC was found and nothing was sent.
			   needUpdateGezi=1;
		}
	   }
	   static void keypressedGEZI_TASK_STATE(int keyCode){		   
		   // Input is ignored while the end-cell countdown (geziFrameCount) or the post-move delay
		   // (fff) is running, and always for a player without control.
		   if(geziFrameCount==0&&fff==0){
               if(isGeziControl==0){
            	   return;
               }
			   switch(keyCode){
			              case -7:{
			            	  if(isOk==0){              		  
			        		     isExitGeziTask=1;
			        		     gotoHint("是否确定退出格子任务？退出后将失去押金");
		        		      }
			            	  break;
			              }
	                          case -4:
                              case 8192:{                            
                            	  // Keys move only within fixed bounds of 4 rows (geziX 0..3) and
                            	  // 3 columns (geziY 0..2) and do not check the link table. Touch
                            	  // movement in the draw method does check it.
                            	  if(geziX<3){
                            		   geziX++;
                   					   if(geziX>=4){
                   						 geziX=3;
                   					   }
                                    doGEZI();
                               }
                            	   break;
                              }
                              case -3:
                              case 2048:{
                            	  if(geziX>0){
        					          geziX--;
                   					  	if(geziX<0){
                   					  		geziX=0;
                   					  	}
                                      doGEZI();
                              }
                            	   break;
                              }
                              case -2:
                              case 32768:{
                            	  if(geziY<2){
                 						  geziY++;
                 					   if(geziY>=3){
                 						 geziY=2;
                 					   }
                                    doGEZI();	
                            	   }
                 				 break;
                              }
                              case -1:
                              case 512:{
                            	  if(geziY>0){
       					     	      geziY--;
						   				if(geziY<0){
						   					geziY=0;
						   				}
                                  doGEZI();
                                }
                                 break; 
                              }
			   }
		   }
	   }
	   static void releaseGEZI_TASK_STATE(){
		   // The shared wy_lattice_frame and ani_geziIcon are kept for the next entry.
		   geziArray=null;
		   geziTaskName=null;
		   tempGeziPointArray=null;
		   geziPointArray=null;
		   geziBack=null;
	   }
	   static void gotoGEZI_TASK_STATE(GAMEEVENT e,int[][] rr,byte x,byte y,byte isGotoAttack){
	    try{
	       geziX=x;
	       geziY=y;
   		   geziFrameCount=0;
   		   isGeziGotoAttack=isGotoAttack;
   		   fff=0;
   		   geziArray=rr;
   		   // Without an event the previous state is saved; otherwise the event is kept in
   		   // currentEvent.
   		   if(e==null){
              robotol_init.saveOldState();
   		   }else{
   			  currentEvent=e; 
   		   }
   		   // These images load once and are kept across release. The icon animation is reloaded on
   		   // every entry, and imgNPCboxIcon is reloaded on demand by the draw method.
   		   if(geziBack==null){
   			   geziBack=Tool.createImage(geziBack, "geziBack.png");
   		   }
   		   if(robotol_init.wy_lattice_frame==null){
   			robotol_init.wy_lattice_frame=Tool.createImage(robotol_init.wy_lattice_frame, "wy_lattice_frame.png");
   		   }
   		   robotol_init.ani_geziIcon=ANI_MAP.loadAni(robotol_init.ani_geziIcon, "gezi_icon.ani");
   		   imgNPCboxIcon=null;
		   robotol_init.currentState = 283;
		   // Only the controlling player starts the timer. Unless arriving from a battle, it also
		   // resolves a starting cell whose value is 0 or more.
		   if(isGeziControl==1){
  		    gameAttack.gotoStartAttackTimeCount();
		   if(geziArray[geziX][geziY]>=0&&isGotoAttack==0){
				doGEZI();
			}
        }	   
		  	}catch(Exception ex){
		      ex.printStackTrace();
		  	}
	   }
	   static void drawGEZI_TASK_STATE(){
		   // Nothing is drawn until both tables are set. gotoGEZI_TASK_STATE does not set
		   // geziPointArray.
		   if(geziArray!=null&&geziPointArray!=null){
			   int sx,sy;
		   if(geziBack==null){
	        		// Fallback frame centred on screen: on an 800 px wide screen,
	        		// sx=(800-533)/2=133.
	        		int w=533;int h=320;
	        		sx=(Tool.getScreenWidth()-w)/2;
	        		sy=(Tool.getScreenHeight()-h)/2;
	        		Tool.MyDrawRect2(sx, sy, w, h, 0);
            }else{
        		  int w=geziBack.getWidth();int h=geziBack.getHeight();
        		  sx=(Tool.getScreenWidth()-w)/2;
        		  sy=(Tool.getScreenHeight()-h)/2;
	        	  Tool.tby_drawpic(geziBack, sx, sy, 0, 0, w, h, 0); 		   
            		    }
           for(int i=0;i<geziPointArray.length;i++){	
      	    	   int x=geziPointArray[i][0];		        	 
        		   int y=geziPointArray[i][1];		        		
        		   int[] otherPointId=new int[4];		        		   
        		   for(int j=0;j<otherPointId.length;j++){
                       otherPointId[j]=geziPointArray[i][j+2];       			   
                       if(otherPointId[j]>=0){		        			  
        			   int x1=geziPointArray[otherPointId[j]][0];		        			  
        			   int y1=geziPointArray[otherPointId[j]][1];
        			   Tool.myDrawLine(sx+x, sy+y, sx+x1, sy+y1, 16383048);
        			   // A second line offset by one pixel thickens each link. The offset
        			   // direction depends on whether the linked point is above or below.
        			   if(y1<=y){
        				 Tool.myDrawLine(sx+x+1, sy+y+1, sx+x1+1, sy+y1+1, 16383048);
        			   }
        			   else{
           				 Tool.myDrawLine(sx+x+1, sy+y-1, sx+x1+1, sy+y1-1, 16383048);
        			   }
        		   }
        	   }
           }
           int a,b;
           for(int i=0;i<geziPointArray.length;i++){	
      	    	   int x=geziPointArray[i][0];
        		   int y=geziPointArray[i][1];
        		   // Point index i doubles as the cell id, so geziPointArray rows must follow
        		   // geziArray in row-major order; with 3 columns, i=7 maps to a=2, b=1.
        		   a=i/geziArray[0].length;
        		   b=i%geziArray[0].length;
        		   int geziKey=geziArray[a][b];
        		   // The hit box is 60×60, starting 18 px left of and 16 px above the point.
        		   // cleanPoint consumes the touch so it acts only once.
        		   if(isGeziControl==1&&robotol_init.isPointIn(sx+x-18, sy+y-16, 60, 60)==1){
        			   soundManage.playHisMusic();
                       // This local isHint, not the static field, decides the "impassable" hint.
                       // The hint also appears during the countdown or the delay.
                       boolean isHint=true;
                       if(geziFrameCount==0&&fff==0){	
        			      int currentId=geziX*geziArray[0].length+geziY;
		        	      int pointID=i;		        	   		
    		              boolean ck=false;    
    		              for(int k=0;k<4;k++){
	                         if(tempGeziPointArray[currentId][k+2]==pointID){
		                  		  ck=true;
		                  		  break;
		                  	   }
		                  }
                          if(ck){
		        	        	  isHint=false;
		        	    	 	  geziX=a;
		        	        	  geziY=b;
		        	        	  doGEZI();
                          }
            	      }
		        	  if(isHint){
		        	     addAutoHintInGame("不可通行");
		        	  }      	   
	            robotol_init.cleanPoint();		        	  
            }
            	   int k=geziArray[0].length*a+b;
            	   //不画当前位置
            	   if(geziX!=a||geziY!=b){
            		   // Slot 6 set to 1 overrides the cell type and shows frame 4. The current
            		   // cell is skipped because the player model stands there.
            		   if(tempGeziPointArray[k][6]==1){
   	                 	  int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 4, 0);		                      
						  ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 4, 0, 0);
            		   }else{
            		   switch(geziKey){
            		   case -3:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 1, 0);		                      
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 1, 0, 0);            		             
            			   break;
            		   }   
            		   //终点
            		   case -2:{	                    
		                	   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 3, 0);
							   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 3, 0, 0);
		                	   break;
            		   }		                      
            		   case -1:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 2, 0);
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 2, 0, 0);
            			   break;
            		   }		                      
            		   default:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 0, 0);				                       
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 0, 0, 0);
            		   }
            		   }
                       }
            	   }
           }	     
            	    int k=geziX*geziArray[0].length+geziY;
        		    int manX=geziPointArray[k][0];
        			int manY=geziPointArray[k][1];
        			 
        			ANI_MAP manAni=getMapManAni(mainMan);
        			// The model frame advances every second update tick.
        			ANI_MAP.drawModleAni(manAni, sx+manX, sy+manY+15, modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray, 2), updateFrame/2%ANI_MAP.getActionFrames(manAni, modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray,2)), 0, mainMan.manTypeObj.modleIDArray);
    		    if(isGeziControl==0){
                    Tool.drawTextButtonXY("正在等待队长移动", 255, 255, 255, 0, 0, 0);
                }
        			if(imgNPCboxIcon==null){
           				 imgNPCboxIcon=Tool.createImage(imgNPCboxIcon, "giveupGeziTask.png");
        			}
        			Tool.tby_drawpicFlip(imgNPCboxIcon, Tool.getScreenWidth()-imgNPCboxIcon.getWidth(), Tool.getScreenHeight()-imgNPCboxIcon.getHeight(), imgNPCboxIcon.getWidth(), imgNPCboxIcon.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));	
                    // Touching the give-up icon saves the state and sends request 603.
                    if(robotol_init.isPointIn(Tool.getScreenWidth()-imgNPCboxIcon.getWidth(), Tool.getScreenHeight()-imgNPCboxIcon.getHeight(), imgNPCboxIcon.getWidth(), imgNPCboxIcon.getHeight())==1){
                    	soundManage.playHisMusic();
                    	robotol_init.saveOldState();
		                 netDeal.sendAddChenghao2Ol(603, 0);
        			     robotol_init.cleanPoint();		  
					}
		   }
	   }
	   static MAPMAN_ANI_OBJ getMAPMAN_ANI_OBJ(MAPMANOBJ mpObj,int mapManID,byte isMan){
		   MAPMAN_ANI_OBJ obj=null;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
	       int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   MAPMAN_ANI_OBJ obj1=currentArray[i];
			   if(obj1!=null){
				   if(obj1.mapManID==mapManID){
					   // Records the found slot in mpObj so the next lookup can skip the search.
					   mpObj.currentIndex=i;
				       return obj1;
				   }
			   }
		   }
		   }
		   return obj;
	   }
	   static void addNewMAPMAN_ANI_OBJ(int mapManID,String path,byte isMan){
		   MAPMAN_ANI_OBJ mp=new MAPMAN_ANI_OBJ();
		   mp.ani=null;
		   mp.mapManID=mapManID;
		   mp.waitCount=0;
		   mp.path=path;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   int count=Tool.getArrayCount(currentArray,0);
		   // Fills the first empty slot; if no slot is free, the entry is not stored.
		   for(int i=0;i<count;i++){
			   if(currentArray[i]==null){
				  currentArray[i]=mp;
				  break; 
			   }
		   }
	   }
	   static ANI_MAP getAniByMAPMANOBJ(MAPMANOBJ mpObj,byte isMan){
		   ANI_MAP ani=null; 
		   if(mpObj!=null){
			   int mapManID=mpObj.mapManID;
		   String path=mpObj.srcPath;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   
		   if(currentArray!=null){
			   MAPMAN_ANI_OBJ obj=null;
			   // The cached slot index is used only if that slot still holds the same id, because
			   // the release and add methods empty and refill slots.
			   if(mpObj.currentIndex!=-1){
				   if(currentArray[mpObj.currentIndex]!=null){
					  if(currentArray[mpObj.currentIndex].mapManID==mpObj.mapManID){
						  obj=currentArray[mpObj.currentIndex];
					  }
				   }
			   }
			   if(obj==null){
		         obj=getMAPMAN_ANI_OBJ(mpObj, mapManID,isMan);
		         // If no free slot is left, the add stores nothing, obj stays null and null is
		         // returned.
		         if(obj==null){
		          	addNewMAPMAN_ANI_OBJ(mapManID, strDo.StrAddStr(path, ""),isMan);
		          	obj=getMAPMAN_ANI_OBJ(mpObj, mapManID,isMan);
		         }
			   }
		     if(obj!=null){
		    	 // A load is tried only when no retry wait is pending. After a failure the wait is
		    	 // set to 90 plus Tool.getRandom(30) and drops by one per call, and the load is
		    	 // tried again once it is back at 0.
		    	 if(obj.ani==null&&obj.waitCount==0){
		    	   obj.ani=ANI_MAP.loadAni(obj.ani, obj.path);
		    	 }
		    	 ani=obj.ani;
		    	 if(ani==null){
		    		 if(obj.waitCount==0){
		    		    obj.waitCount=Tool.getRandom(30)+90;
		    		 }else{
		    			 obj.waitCount--;
		    		 }
		    		 // While the real animation is missing, one shared "mubei.ani" placeholder per
		    		 // kind is returned; it is loaded only once.
		    		 if(isMan==1){
		    			 if(npcModelAni==null){
		    				 npcModelAni=ANI_MAP.loadAni(npcModelAni, "mubei.ani");
		    			 }
		    		     ani=npcModelAni;
		    		 }else{
		    			 if(monsterModelAni==null){
		    				 monsterModelAni=ANI_MAP.loadAni(monsterModelAni, "mubei.ani");
		    			}
		    		     ani=monsterModelAni;
		    		 }
		    	 }
		     }
		   }
		   }
		   return ani;
	   }
	   static void releaseAllMapManAniObj(byte isMan){
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
		   int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   currentArray[i]=null;
		   }
		   }
	   }
	   static void initMapManAniObjArray(byte isMan){
		   int max=100;  
		   if(isMan==1){
		     if(mapManAniObjArray==null){
			  mapManAniObjArray=new MAPMAN_ANI_OBJ[max];
		     }
		   }else{
			   if(monsterAniObjArray==null){
			     monsterAniObjArray=new MAPMAN_ANI_OBJ[max];
			  }
		   }
		   // The array is allocated once with 100 slots; later calls only empty it.
		   releaseAllMapManAniObj(isMan);
	   }
	   static void releaseOneMapManAniObj(byte isMan,int id){
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
		   int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   // There is no break, so every entry with this id is removed.
			   MAPMAN_ANI_OBJ obj=currentArray[i];
			   if(obj!=null){
				   if(obj.mapManID==id){
					  currentArray[i]=null; 
				   }
			   }
		   }
		   }
	   }
       static void releaseCurrentParaBin(){
    	   currentParaBin=null;
       }

// Taobao (market) screens: entering the monster and item listings, handling keys,
// drawing the list and its menus, and running the buy, chat and search actions.
    /**
     * Cached currency totals, shown in the list footer and compared against prices before a buy
     * request.
     */
    static int nengliangKuai = 0;

    /**
     * Current list filter, kept across pages: para1 is the category, para2 the sub-category, -1
     * meaning none.
     */
    static TAOBAO_PARA_BIN currentParaBin = null;

    /**
     * 1 while the category sub-menu (taobaoMenuArray2) is open; doTaobaoMenu then treats any
     * choice as a sub-category.
     */
    static byte isSecondMenu = 0;

    /**
     * Number of fixed action entries ahead of the category entries in taobaoMenuArray.
     */
    static int taobaoMenuOffset = 0;

    /**
     * Re-entering while already in state 285 only swaps the list, so no extra back state is saved.
     * The default search parameters are created only when none exist, so an active filter survives
     * new pages. The selection always resets to the first row.
     */
    static void gotoITEM_TAOBAO_STATE(ITEM[] itArray) {
        if (robotol_init.currentState == 285) {
            itemTaobaoArray = null;
            itemTaobaoArray = itArray;
        } else {
            robotol_init.saveOldState();
            robotol_init.currentState = 285;
            itemTaobaoArray = itArray;
            if (currentParaBin == null) {
                currentParaBin=new TAOBAO_PARA_BIN();
                currentParaBin.isKeySearch=0;
                currentParaBin.para1=-1;
                currentParaBin.para2=-1;
                currentParaBin.keyText=null;
                currentParaBin.searchKeyArray=null;
            }
        }
        monsterTaobaoSel = 0;
    }

    static void releaseSymArray() {
        symArray = null;
    }

    /**
     * Same rules as the item list, for state 284. Re-entry swaps the list without saving another
     * back state.
     */
    static void gotoMONSTER_TAOBAO_STATE(SYMBLE_MONSTER[] _symArray) {
        if (robotol_init.currentState == 284) {
            releaseSymArray();
            symArray = _symArray;
        } else {
            robotol_init.saveOldState();
            robotol_init.currentState = 284;
            symArray = _symArray;
            if (currentParaBin == null) {
                currentParaBin=new TAOBAO_PARA_BIN();
                currentParaBin.isKeySearch=0;
                currentParaBin.para1=-1;
                currentParaBin.para2=-1;
                currentParaBin.keyText=null;
                currentParaBin.searchKeyArray=null;
            }
        }
        monsterTaobaoSel = 0;
    }

    static void keypressedMONSTER_TAOBAO_STAT(int keyCode) {

        // The monster list takes precedence. When both arrays are null, count stays 0 and the up
        // and down keys do nothing.
        int count = 0;
        if (symArray != null) {
            count = Tool.getArrayCount(symArray, 0);
        } else if (itemTaobaoArray != null) {
            count = Tool.getArrayCount(itemTaobaoArray, 0);
        }

        switch (keyCode) {
            // up
            case -1:
            case 512:

                if (symArray != null || itemTaobaoArray != null) {
                    monsterTaobaoSel--;
                    if (monsterTaobaoSel < 0) {
                        monsterTaobaoSel = 0;
                    }
                }
                break;

            // down
            case -2:
            case 32768:

                if (symArray != null || itemTaobaoArray != null) {
                    monsterTaobaoSel++;
                    // With an empty list this leaves the selection at -1. The fire key and the
                    // menu actions that index by it are only reachable when count > 0.
                    if (monsterTaobaoSel >= count) {
                        monsterTaobaoSel = count - 1;
                    }
                }
                break;

            // left: previous page
            case -3:
            case 2048:

                // Pages are bounded by mailModle's shared page counters. The list is cleared
                // before the request, so no rows are drawn until the new page arrives.
                if (mailModle.currentMailPage > 0) {
                    mailModle.currentMailPage--;
                    if (symArray != null) {
                        releaseSymArray();
                        robotol_init.saveOldState();
                        netDeal.sendGET_TAOBO_LIST_OL(291, mailModle.currentMailPage, getMONSTERTAOBAOOnePageCount());
                    } else if (itemTaobaoArray != null) {
                        itemTaobaoArray = null;
                        robotol_init.saveOldState();
                        netDeal.sendGET_TAOBO_LIST_OL(290, mailModle.currentMailPage, getITEMTAOBAOOnePageCount());
                    }
                }
                break;

            // right: next page
            case -4:
            case 8192:

                if (mailModle.currentMailPage < mailModle.maxMailPage - 1) {
                    mailModle.currentMailPage++;
                    if (symArray != null) {
                        releaseSymArray();
                        robotol_init.saveOldState();
                        netDeal.sendGET_TAOBO_LIST_OL(291, mailModle.currentMailPage, getMONSTERTAOBAOOnePageCount());
                    } else if (itemTaobaoArray != null) {
                        itemTaobaoArray = null;
                        robotol_init.saveOldState();
                        netDeal.sendGET_TAOBO_LIST_OL(290, mailModle.currentMailPage, getITEMTAOBAOOnePageCount());
                    }
                }
                break;

            // fire
            case -5:
            case 4096:
                // Monster details are fetched from the server. Item details open locally from the
                // listed ITEM.
                if (symArray != null && count > 0) {
                    SYMBLE_MONSTER sb = symArray[monsterTaobaoSel];
                    robotol_init.saveOldState();
                    netDeal.sendREAD_TAOBAOMONSTER_OL(sb.index, sb.ownerUserID, sb.ownerPlayerID);
                } else if (itemTaobaoArray != null && count > 0) {
                    ITEM it = itemTaobaoArray[monsterTaobaoSel];
                    gotoViewItemDetailState(it, it.itemID);
                }
                break;

            // left soft key: menu
            case -6:
                // Any state without a monster list, including an empty one, opens the item menu
                // (287).
                if (symArray != null) {
                    gotoTAOBAO_MENU_STATE(286);
                } else {
                    gotoTAOBAO_MENU_STATE(287);
                }
                break;
            // right soft key: back
            case -7:
                // Clears both lists, the menu bins and the search parameters. The next entry
                // therefore starts with default parameters (para1 and para2 = -1, no keyword).
                releaseSymArray();
                itemTaobaoArray = null;
                menuBinArray = null;
                releaseCurrentParaBin();
                MONSTER.releaseAllMonsterAni();
                // Opened by a UI event during the wait screen, the market has no state saved to go back to.
                if (robotol_init.goBack() == 0)
                    gotoGcNormalState();
                break;
        }
    }

    static void drawMONSTER_TAOBAO_STATE() {
        try {

            int oneRow = 25;
            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

            drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
            String str = "机甲淘宝";
            if (itemTaobaoArray != null) {
                str = "物品淘宝";
            }
            Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str)) >> 1, 7, 0xff, 0xff, 0xff, 0, 0);
            {
                int x = 0;
                int y = 25;
                int w = Tool.getScreenWidth();
                int h = Tool.getScreenHeight() - 50;
                int taobao_height = h;
                Tool.drawmenubox1(x, y, w, h, 11, 0, true);

                y += 20;
                // Shift binds looser than minus, so this is (w/2 - textWidth) >> 1, which centres
                // the header in the left half. For example, width 240 and text width 24 give (120
                // - 24) >> 1 = 48.
                x=Tool.getScreenWidth()/2-GameFont.stringWidth("名称")>>1;
                Tool.myDrawText("名称", x, y, 0xff, 0xff, 0xff, 0, 0);
                Tool.myDrawText("售价", (Tool.getScreenWidth() / 4) * 3, y, 0xff, 0Xff, 0xff, 0, 0);

                int allSize = 0;
                if (symArray != null) {
                    allSize=Tool.getArrayCount(symArray, 0);
                } else {
                    allSize = Tool.getArrayCount(itemTaobaoArray, 0);
                }
		// Row drawing and the page arrows are skipped for an empty list. The footer and soft-key
		// labels are still drawn.
		if (allSize > 0) {
                    int maxSize = allSize;
                    // Rows per screen page come from the box height. For example, screen height
                    // 320 gives h = 270 and (270 - 70) / 25 = 8 rows.
                    int onePageCount = (h - 70) / oneRow;

                    // Starts at the first row of the page holding the selection, so moving the
                    // selection flips pages. With 8 rows, selection 10 starts at 8 and stops at
                    // min(16, allSize).
                    int startCount = (monsterTaobaoSel / onePageCount)*onePageCount;
                    int stopCount = 0;
                    if (startCount + onePageCount < maxSize) {
                        stopCount = startCount + onePageCount;
                    } else {
                        stopCount = maxSize;
                    }

                    int show_x = 8;
                    int show_y = 62;
                    for (int i = startCount; i < stopCount; i++) {
                        if (symArray != null) {
                            int newX = show_x;
                            SYMBLE_MONSTER sym = symArray[i];
                            String monsterName = sym.monsterName;

                            if (i == monsterTaobaoSel) {
                                Tool.drawSelectRect( 0, show_y - 5, Tool.getScreenWidth(), oneRow, 0x6705, 0x1BFF26, 0x6705);
                            }

                            drawMonsterImage(sym.occID, sym.monsterID,show_x,show_y, 32);

                            newX += 14;
                            int i1 = drawMonsterNameAndImage(sym.monsterID, sym.monsterName, newX, show_y + 3);
                            newX += 22;
                            // draw level lv
                            newX = Tool.getScreenWidth()>>1;
                            Tool.tby_drawpic(robotol_init.wy_lv_level, newX, show_y + 3, 0, 0, robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getWidth(), 0);
                            newX += 15 + 3;
                            drawNumber2(sym.level, 13, newX, show_y + 3, robotol_init.wy_yellow_number, 7, 10);

                            shopScreen.drawSellMoneyAndNengliangkuai(((Tool.getScreenWidth() / 4) * 3)-10, show_y, sym.onSell, sym.onNengliangkuai);

                            show_y += oneRow;
                        } else if(itemTaobaoArray!=null){
                            ITEM it = itemTaobaoArray[i];

                            if (monsterTaobaoSel == i) {
                                Tool.drawSelectRect(0, show_y - 5, Tool.getScreenWidth(), oneRow, 0x6705, 0x1BFF26, 0x6705);
                            }

                            int newX = show_x;

                            newX = drawItemNameAndImage(it, it.itemID, newX, show_y, (byte)1);
                            newX += 8;
                            // The "*" use count is drawn only for items that are neither baobei
                            // nor equippable and have isVecItem == 1.
                            if (ITEM.isItemBaobei(it.itemID) != 1) {
                                if (ITEM.isItemCanEquip(it.itemID) != 1) {
                                    if (it.isVecItem == 1) {
                                        // item use count
                                        Tool.myDrawText("*", newX+5, show_y + 2, 0xff, 0, 0, 0, 0);
                                        newX += GameFont.getHeight();
                                        newX+=5;
                                        drawNumber2(it.useCount, 13, newX, show_y + 2, robotol_init.wy_red_number, 7, 10);
                                    }

                                }
                            }

                            shopScreen.drawSellMoneyAndNengliangkuai(((Tool.getScreenWidth() / 4) * 3)-10, show_y, it.onSellPrice, it.onNengliangkuai);

                            show_y += oneRow;
                        }
                    }

                    int i1 = (Tool.getScreenWidth() / 2) - 30;
                    Tool.drawleftrightArrow(0, taobao_height -20+2, Tool.getScreenWidth(), 10, mailModle.maxMailPage, mailModle.currentMailPage + 1);
                }
                // Footer: the coin image holds three frames side by side. Frame 0 is shown with
                // money at x = 20, and frame 2 with nengliangKuai from mid-screen.
                for (int i = 0; i < 2; ++i) {
                    int tb_int = 0;
                    if (i == 0) {
                        tb_int = 0;
                    } else {
                        tb_int = 2;
                    }

                    Tool.tby_drawpic(robotol_init.wy_gold_coin, i==0?20:Tool.getScreenWidth()/2, taobao_height, (robotol_init.wy_gold_coin.getWidth() / 3) * tb_int, 0, robotol_init.wy_gold_coin.getWidth() / 3, robotol_init.wy_gold_coin.getHeight(), 0);
                    int tb_int_x = i==0?robotol_init.wy_gold_coin.getWidth() / 3 + 20 + 5:Tool.getScreenWidth()/2+robotol_init.wy_gold_coin.getWidth()/3+5;
                    drawNumber2(i==0?money:nengliangKuai, 13, tb_int_x, taobao_height + 4, robotol_init.wy_white_number, 7, 10);
                }

                Tool.drawTextButton("菜单", 255, 255, 255, 5, 5);
                Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void initTaobaoMenuArray2() {
        if (isSecondMenu == 0) {
            // Menu entries before taobaoMenuOffset are fixed actions, so subtracting the offset
            // maps the selection to its MENU_BIN. The second menu opens only when that bin has
            // sub-entries.
            MENU_BIN bin = menuBinArray[taobaoMenuSel - taobaoMenuOffset];
            taobaoMenuSel2 = 0;
            taobaoMenuArray2 = null;
            if (bin.menuArray != null) {
                taobaoMenuArray2 = bin.menuArray;
                isSecondMenu = 1;
            }
        }
    }

    static void gotoTAOBAO_MENU_STATE(int state) {
       T_Vector vec = T_Vector.vec_create();
        taobaoMenuSel = 0;
        taobaoMenuSel2 = 0;
        if (state == 286) {
            if (symArray != null) {
                int count = Tool.getArrayCount(symArray, 0);
                if (count > 0) {
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("购买此机甲", ""));
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("和卖家聊天", ""));
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("查看卖家", ""));
                }
            }
        } else {
            if (itemTaobaoArray != null) {
                int count = Tool.getArrayCount(itemTaobaoArray, 0);
                if (count > 0) {
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("购买此物品", ""));
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("和卖家聊天", ""));
                    T_Vector.vec_addElement(vec, strDo.StrAddStr("查看卖家", ""));
                }

            }
        }

        T_Vector.vec_addElement(vec, strDo.StrAddStr("高级搜索", ""));

        // The offset is 4 when the list has rows (three actions plus search) and 1 when it is
        // empty. doTaobaoMenu and initTaobaoMenuArray2 rely on it to map selections back to
        // menuBinArray.
        taobaoMenuOffset = T_Vector.vec_getSize(vec);
        int size = Tool.getArrayCount(menuBinArray, 0);
        for (int i = 0; i < size; i++) {
            String str = menuBinArray[i].menuTitle;
            String t = "";
            if (menuBinArray[i].menuArray != null) {
                t = ">>";
            }
            // The ">>" suffix marks a bin with a sub-menu. doTaobaoMenu detects sub-menus by this
            // suffix, not by the bin itself.
            T_Vector.vec_addElement(vec, strDo.StrAddStr(str, t));
        }
        size = T_Vector.vec_getSize(vec);
        String[] menuArray = new String[size];
        for (int i = 0; i < size; i++) {
            menuArray[i] = (String) T_Vector.vec_elementAt(vec, i);
        }
        T_Vector.vec_removeAllElements(vec);
        taobaoMenuArray = menuArray;

        robotol_init.saveOldState();
        robotol_init.currentState = state;
    }

    /**
     * Only positive amounts are appended, so a zero-price currency is left out. For example, money
     * 500 and nengliangkuai 0 append " 金钱 500 ".
     */
    static String getBuyItemPriceStr(int money, int nengliangkuai) {
        String str = "是否确定购买此商品？需要支付";
        String temp;
        if (money > 0) {
            str = strDo.StrAddStrNoMalloc(str, " 金钱 ");
            temp = strDo.intToStr(money);
            str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str, temp), " ");
        }

        if (nengliangkuai > 0) {
            str = strDo.StrAddStrNoMalloc(str, " 能量块 ");
            temp = strDo.intToStr(nengliangkuai);
            str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str, temp), " ");
        }
        return str;
    }

    static void doTaobaoMenu() {
        if (isSecondMenu == 0) {
            String str = taobaoMenuArray[taobaoMenuSel];
            if (Tool.mrc_strcmp(str, "和卖家聊天") == 0) {

                int uID = 0;
                int pID = 0;
                byte isOnline = 0;
                if (symArray != null) {
                    SYMBLE_MONSTER mm = symArray[monsterTaobaoSel];
                    uID = mm.ownerUserID;
                    pID = mm.ownerPlayerID;
                    isOnline = mm.isOnline;
                } else {
                    ITEM cItem = itemTaobaoArray[monsterTaobaoSel];
                    uID = cItem.userID;
                    pID = cItem.playerID;
                    isOnline = cItem.isOnline;
                }
                if (uID == genData.loginInfo.userID && pID == genData.loginInfo.playerID) {
                    // Key -7 closes the menu before the hint is shown.
                    robotol_init.keyPressed2(-7);
                    addAutoHintInGame("此卖家是自己");
                    return;
                }

                // An offline seller only raises a hint. Unlike the own-seller case, the menu is
                // not closed with key -7.
                if (isOnline == 0) {
                    addAutoHintInGame("卖家不在线");
                    return;
                }

                // chat
                chatModule.gotoSanString(0, 4, uID, pID, "");

            } else if (Tool.mrc_strcmp(str, "查看卖家") == 0) {
                int uID = 0;
                int pID = 0;

                if (symArray != null) {
                    SYMBLE_MONSTER mm = symArray[monsterTaobaoSel];
                    uID = mm.ownerUserID;
                    pID = mm.ownerPlayerID;
                } else {
                    ITEM cItem = itemTaobaoArray[monsterTaobaoSel];
                    uID = cItem.userID;
                    pID = cItem.playerID;
                }

                robotol_init.keyPressed2(-7);
                netDeal.sendGetPlayerNormalInfo(uID, pID);
            } else if (Tool.mrc_strcmp(str, "购买此机甲") == 0) {
                if (symArray != null) {
                    SYMBLE_MONSTER mm = symArray[monsterTaobaoSel];
                    // The own-listing check runs before the prompt, so the player is never asked
                    // to confirm buying their own listing.
                    if (mm.ownerUserID == genData.loginInfo.userID && mm.ownerPlayerID == genData.loginInfo.playerID) {
                        addAutoHintInGame("此为自己上架的商品，无法购买！");
                        return;
                    }

                    // Buying takes two passes. The first shows the price prompt and returns. On
                    // the later pass isOk is non-zero, and it is reset at once, so a failed check
                    // below cannot leave the purchase pre-confirmed.
                    if (isOk == 0) {
                        gotoHint(getBuyItemPriceStr(mm.onSell, mm.onNengliangkuai));
                    } else {
                        isOk = 0;
                        robotol_init.keyPressed2(-7);
                        // Checks the cached money and nengliangKuai before any request is sent.
                        // Money is tested first, so when both are short only the money hint
                        // appears.
                        if (money < mm.onSell) {
                            addAutoHintInGame("钱不够！");
                            return;
                        } else if (nengliangKuai < mm.onNengliangkuai) {
                            addAutoHintInGame("能量块不够！");
                            return;
                        }
                        robotol_init.saveOldState();
                        netDeal.sendBuyOnwerMonsterOl(mm.ownerUserID, mm.ownerPlayerID, mm.index, (byte) 1);
                    }
                }

            } else if (Tool.mrc_strcmp(str, "购买此物品") == 0) {
                if (itemTaobaoArray != null) {
                    ITEM cItem = itemTaobaoArray[monsterTaobaoSel];
                    if (cItem.userID == genData.loginInfo.userID && cItem.playerID == genData.loginInfo.playerID) {
                        addAutoHintInGame("此为自己上架的商品，无法购买！");
                        return;
                    }
                    if (isOk == 0) {
                        gotoHint(getBuyItemPriceStr(cItem.onSellPrice, cItem.onNengliangkuai));
                    } else {
                        isOk = 0;
                        robotol_init.keyPressed2(-7);
                        if (money < cItem.onSellPrice) {
                            addAutoHintInGame("钱不够！");
                            return;
                        } else if (nengliangKuai < cItem.onNengliangkuai) {
                            addAutoHintInGame("能量块不够！");
                            return;
                        }
                        robotol_init.saveOldState();
                        netDeal.sendBuyOnwerItemOl(cItem.userID, cItem.playerID, cItem, (byte) 1);
                    }
                }
            } else if (Tool.mrc_strcmp(str, "高级搜索") == 0) {
                int olState = 295;
                if (symArray == null) {
                    olState = 296;
                }
                robotol_init.keyPressed2(-7);
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(olState, 0);
            } else if (strDo.indexOf(str, ">>", 0) != -1) {
                initTaobaoMenuArray2();
            } else {
                int backState = 284;
                int olState = 291;
                if (symArray == null) {
                    backState = 285;
                    olState = 290;
                }
                // Returns to the list state before saveOldState. This way the saved state is the
                // list, not the menu being closed.
                goBackAll(backState);
                currentParaBin.isKeySearch = 0;
                // para1 is the category index within menuBinArray. para2 = -1 means no
                // sub-category. isKeySearch 0 switches from keyword search to category browsing.
                currentParaBin.para1 = taobaoMenuSel - taobaoMenuOffset;
                currentParaBin.para2 = -1;
                releaseSymArray();
                itemTaobaoArray = null;
                robotol_init.saveOldState();
                // Page -1 is passed here, unlike the paging keys, which pass the current page
                // number.
                netDeal.sendGET_TAOBO_LIST_OL(olState, -1, getMONSTERTAOBAOOnePageCount());
            }
        } else {
            int backState = 284;
            int olState = 291;
            if (symArray == null) {
                backState = 285;
                olState = 290;
            }
            goBackAll(backState);
            currentParaBin.isKeySearch = 0;
            currentParaBin.para1 = taobaoMenuSel - taobaoMenuOffset;
            // In the second menu, para2 carries the sub-entry index chosen in taobaoMenuArray2.
            currentParaBin.para2 = taobaoMenuSel2;
            releaseSymArray();
            itemTaobaoArray = null;
            robotol_init.saveOldState();
            netDeal.sendGET_TAOBO_LIST_OL(olState, -1, getMONSTERTAOBAOOnePageCount());
        }
    }

	static int Mecha_sort = 0;

	static int Mecha_sort_state = 0;

	static NET_NPC_NORMAL netNpcNomalInfo = null;

	static int MIN_HOUSE_MAPID = 0;

	static int MAX_HOUSE_MAPID = 0;

	static int MIN_LIANMENG_MAPID = 0;

	static int MAX_LIANMENG_MAPID = 0;

	/**
	 * Up and down act on whichever menu is open. Both clamp rather than wrap, so with an empty
	 * list a down press leaves the selection at -1.
	 */
	static void keyPressedTAOBAO_MENU_STATE(int keyCode) {
		int count = Tool.getArrayCount(taobaoMenuArray, 0);
		if (isSecondMenu == 1) {
			count = Tool.getArrayCount(taobaoMenuArray2, 0);
		}
		switch (keyCode) {
		case -1:
		case 512:
			if (isSecondMenu == 0) {
				taobaoMenuSel--;
				if (taobaoMenuSel < 0) {
					taobaoMenuSel = 0;
				}
			} else {
				taobaoMenuSel2--;
				if (taobaoMenuSel2 < 0) {
					taobaoMenuSel2 = 0;
				}
			}
			break;
		case -2:
		case 32768:
			if (isSecondMenu == 0) {
				taobaoMenuSel++;
				if (taobaoMenuSel >= count) {
					taobaoMenuSel = count - 1;
				}
			} else {
				taobaoMenuSel2++;
				if (taobaoMenuSel2 >= count) {
					taobaoMenuSel2 = count - 1;
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			doTaobaoMenu();
			break;
		// Back from the first menu drops both arrays and leaves the state. From the second menu it
		// only closes that menu.
		case -7:
			if (isSecondMenu == 0) {
				if (taobaoMenuArray != null) {
					taobaoMenuArray = null;
				}
				taobaoMenuArray2 = null;
				robotol_init.goBack();
			} else {
				taobaoMenuArray2 = null;
				isSecondMenu = 0;
			}
			break;
		case -4:
			// This tests the entry selected in the first menu, and only opens it when the text
			// contains ">>".
			if (strDo.indexOf(taobaoMenuArray[taobaoMenuSel], ">>", 0) != -1) {
				doTaobaoMenu();
			}
			break;
		}
	}

	/**
	 * The sample string sets the menu width, so it does not depend on entry lengths. The height is
	 * count * font height + 10, and the box sits 20 px above the bottom edge.
	 */
	static void drawTAOBAO_MENU_STATE() {
		String str = "一二三四五六七七七七";
		drawMONSTER_TAOBAO_STATE();
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		int allWidth = w;
		int allHeight = Tool.getArrayCount(taobaoMenuArray, 0) * h + 10;
		int sx = 5;
		int sy = Tool.getScreenHeight() - allHeight - 20;
		// Drawing may change the selection (for example by touch), so binData.key is copied back
		// after each draw.
		bin binData = new bin(taobaoMenuSel);
		drawSelectRectStr(taobaoMenuArray, sx, sy, allWidth, allHeight, binData);
		taobaoMenuSel = binData.key;
		// The second menu is drawn to the right of the first, at the same top y.
		if (isSecondMenu == 1 && taobaoMenuArray2 != null) {
			sx += allWidth;
			w = Tool.myTextWidthHeight("一二三四五四五", 0, 0);
			h = Game.S_font_h;
			allWidth = w;
			allHeight = Tool.getArrayCount(taobaoMenuArray2, 0) * h + 10;
			bin binData2 = new bin(taobaoMenuSel2);
			drawSelectRectStr(taobaoMenuArray2, sx, sy, allWidth, allHeight, binData2);
			taobaoMenuSel2 = binData2.key;
		}
	}

	/**
	 * A null menu is ignored and the state stays the same. The old state is saved before switching
	 * so that goBack returns here.
	 */
	static void gotoTAOBAO_SEARCH_MENU_STATE(MENU_BIN selBin) {
		if (selBin != null) {
			currentSearchMb = selBin;
			robotol_init.saveOldState();
			robotol_init.currentState = 289;
		}
	}

	/**
	 * The threshold is screenHeight / 20 - 1, which is 15 on a 320 px screen. Shorter lists move
	 * by 1 on up and down and ignore left and right. Longer lists move by 3 on up and down and by
	 * 1 on left and right. All moves wrap.
	 */
	static void keyPressedTAOBAO_SEARCH_MENU_STATE(int keyCode) {
		int count = Tool.getArrayCount(currentSearchMb.menuArray, 0);
		switch (keyCode) {
		case -3:
		case 2048:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel--;
				if (currentSearchMb.currentSel < 0) {
					currentSearchMb.currentSel = (byte) (count - 1);
				}
			}
			break;
		case 8192:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
				if (currentSearchMb.currentSel >= count) {
					currentSearchMb.currentSel = 0;
				}
			}

			break;
		// Confirm and back both just return, because the choice is already held in currentSel.
		case -6:
		case -5:
		case 4096:
			robotol_init.goBack();
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -4:
			if (count >= Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
				if (currentSearchMb.currentSel >= count) {
					currentSearchMb.currentSel = 0;
				}
			}
			break;
		case -2:
		case 32768:

			if (count < Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel++;
			} else {
				currentSearchMb.currentSel += 3;
			}
			if (currentSearchMb.currentSel >= count) {
				currentSearchMb.currentSel = 0;
			}
			break;
		case -1:
		case 512:

			if (count < Tool.getScreenHeight() / 20 - 1) {
				currentSearchMb.currentSel--;
			} else {
				currentSearchMb.currentSel -= 3;
			}
			// Wrapping always lands on the last entry rather than moving by a modulus. With count
			// 20 and selection 1, an up press gives -2, which becomes 19.
			if (currentSearchMb.currentSel < 0) {
				currentSearchMb.currentSel = (byte) (count - 1);
			}
			break;
		}
	}

	static void drawTAOBAO_SEARCH_MENU_STATE() {
		int count = Tool.getArrayCount(currentSearchMb.menuArray, 0);
		int w = Tool.myTextWidthHeight("一而三四无六起", 0, 0);
		int h = Game.S_font_h;
		int width = w + 20;
		int height = count * h + 10;
		int sx = (Tool.getScreenWidth() - width) / 2;
		int sy = (Tool.getScreenHeight() - height) / 2;
		bin binData = new bin(currentSearchMb.currentSel);
		if (currentSearchMb.menuArray.length < Tool.getScreenHeight() / 20 - 1) {
			drawSelectRectStr(currentSearchMb.menuArray, sx, sy, width, height, binData);
		} else {
			drawChatSelectMain(currentSearchMb.menuArray, binData.key);
		}
		currentSearchMb.currentSel = (byte) binData.key;
	}

	/**
	 * The old state is saved first so that back returns to the list. t == 296 selects state 290,
	 * which the draw code titles as item search. Any other t selects state 288.
	 */
	static void gotoMONSTERTAOBAO_SEARCH_STATE(MENU_BIN[] mb, int t) {
		robotol_init.saveOldState();
		searchMbSel = 0;
		searchKeyText = null;//清除搜索输入内容
		if (t == 296) {
			robotol_init.currentState = 290;
		} else {
			robotol_init.currentState = 288;
		}

		searchMbArray = mb;
		currentSearchMb = null;
	}

	/**
	 * searchMbSel runs from 0 to count. Row 0 is the keyword field, and row i is searchMbArray[i -
	 * 1].
	 */
	static void keyPressedTAOBAO_SEARCH_STATE(int keyCode) {
		int count = Tool.getArrayCount(searchMbArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			searchMbSel--;
			if (searchMbSel < 0) {
				searchMbSel = 0;
			}
			break;
		case -2:
		case 32768:
			searchMbSel++;
			if (searchMbSel >= count + 1) {
				searchMbSel = count;
			}
			break;
		case -5:
		case 4096:
			// currentSearchMb is set by drawTAOBAO_SEARCH_STATE for the highlighted row. This
			// relies on at least one draw having run since the selection changed.
			if (searchMbSel > 0) {
				gotoTAOBAO_SEARCH_MENU_STATE(currentSearchMb);
			} else {
				myForm.gotoMyForm(null, 0, 50, 15);
			}
			break;
		case -7:
			searchMbArray = null;
			searchKeyText = null;
			robotol_init.goBack();
			break;
		// Old search terms are cleared before the new ones are stored. The keyword is copied by
		// joining it with "".
		case -6:
			int olState = 291;
			if (robotol_init.currentState == 290) {
				olState = 290;
			}

			if (currentParaBin.keyText != null) {
				currentParaBin.keyText = null;
			}
			if (currentParaBin.searchKeyArray != null) {
				currentParaBin.searchKeyArray = null;
			}
			if (searchKeyText != null) {
				currentParaBin.keyText = strDo.StrAddStr(searchKeyText, "");
			}
			/** 读取"若干种"匹配项 */
			int count2 = Tool.getArrayCount(searchMbArray, 0);
			// Each option's current index is stored in array order, so the positions must match
			// the order of searchMbArray.
			int[] keyArray = new int[count2];
			for (int i = 0; i < count2; i++) {
				keyArray[i] = searchMbArray[i].currentSel;
			}
			currentParaBin.searchKeyArray = keyArray;
			currentParaBin.isKeySearch = 1;

			// The key array is built before this simulated back key, which may clear the search
			// fields. The state saved next is whatever that key leaves as current.
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendGET_TAOBO_LIST_OL(olState, -1, getMONSTERTAOBAOOnePageCount());
			break;
		}
	}

	static void drawTAOBAO_SEARCH_STATE() {
		int allWidth = Tool.getScreenWidth();
		int allHeight;
		int sx = 0;
		int xWidth = 10;
		int width;
		int x1, y1;
		int w, h;
		String str;
		int frame_num = 1;
		int oneRow = 30;
		try {
			{
				Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
						robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
				drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			}
			allWidth = Tool.getScreenWidth();
			allHeight = Tool.getScreenHeight() - 50;
			x1 = 0;
			y1 = 0;
			Tool.drawmenubox1(0, 30, Tool.getScreenWidth(), allHeight, 11, 0, true);
			str = "机甲淘宝-高级搜索";
			if (robotol_init.currentState == 290) {
				str = "物品淘宝-高级搜索";
			}
			w = Tool.myTextWidthHeight(str, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(str, x1 + (allWidth - w) / 2, y1 + 7, 255, 255, 255, 0, 0);
			x1 = 10;
			y1 += oneRow + 10;
			str = "搜索关键字 ";
			// Besides drawing, this sets currentSearchMb: null on the keyword row, otherwise the
			// highlighted option. The key handler reads it.
			if (searchMbSel == 0) {
				currentSearchMb = null;
				frame_num = 2;
			} else {
				frame_num = 1;
			}
			// 绘制 搜索关键字
			width = GameFont.stringWidth(str);
			Tool.drawTitle_Frame(str, x1, y1, width, 0, frame_num);
			x1 += width + xWidth + 9;
			// 绘制 关键字输入框
			Tool.drawmenubox1(x1, y1, 100, h * 2, frame_num == 2 ? 3 : 4, 0, false);
			if (searchKeyText != null) {
				// 绘制 关键字
				Tool.myDrawText(searchKeyText, x1 + (100 - GameFont.stringWidth(searchKeyText)) / 2,
						y1 + 7, 255, 255, 255, 0, 0);
			}
			// The first tap selects a row. A tap on the row that is already selected registers key
			// point 4, acting as confirm.
			if (robotol_init.isPointIn(x1, y1, Tool.getScreenWidth(), oneRow) == 1) {
				soundManage.playHisMusic();
				if (searchMbSel == 0) {
					robotol_init.setKeyPoint(4, x1, y1, Tool.getScreenWidth(), oneRow);
				} else {
					searchMbSel = 0;
				}
				robotol_init.cleanPoint();
			}
			// 绘制搜索选项
			{
				int count = Tool.getArrayCount(searchMbArray, 0);
				y1 += oneRow;
				for (int mbIndex = 0; mbIndex < count; mbIndex++) {

					MENU_BIN mb = searchMbArray[mbIndex];
					String showStr = mb.menuArray[mb.currentSel];
					str = mb.menuTitle;
					x1 = 10;
					if (robotol_init.isPointIn(sx, y1 - 4, Tool.getScreenWidth(), oneRow) == 1) {
						soundManage.playHisMusic();
						if (searchMbSel == mbIndex + 1) {
							robotol_init.setKeyPoint(4, sx, y1 - 4, Tool.getScreenWidth(), oneRow);
						} else {
							searchMbSel = mbIndex + 1;
						}
						robotol_init.cleanPoint();
					}
					if (searchMbSel == mbIndex + 1) {
						currentSearchMb = searchMbArray[mbIndex];
						frame_num = 2;
					} else {
						frame_num = 1;
					}

					// 绘制 选项标题
					width = GameFont.stringWidth(str);
					Tool.drawTitle_Frame(str, x1, y1, width, 0, frame_num);
					h = Game.S_font_h;
					x1 = x1 + width + xWidth + 9;
					// 绘制 选项框
					Tool.drawmenubox1(x1, y1, 100, h * 2, frame_num == 2 ? 3 : 4, 0, false);
					// 绘制 当前选中内容
					Tool.myDrawText(showStr, x1 + (100 - GameFont.stringWidth(showStr)) / 2, y1 + 7, 255, 255, 255, 0, 0);
					// 向下结算下一行坐标
					count = Tool.getArrayCount(searchMbArray, 0);
					y1 += oneRow;
				}

			}
			Tool.drawTextButton("开始搜索", 255, 255, 255, 1, 1);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Indexes 0 to 3 map to the four move actions. Any other value gives an empty string.
	 */
	static String drawMechaSortStateName(int num) {
		String str = "";
		switch (num) {
		case 0:
			str = "移至首位";
			break;
		case 1:
			str = "上  移";
			break;
		case 2:
			str = "下  移";
			break;
		case 3:
			str = "移至末尾";
			break;
		}
		return str;
	}

	static void drawMechaSortState() {
		int h = GameFont.getHeight();
		try {
			int temp_state = 1;
			int allWidth = h * 4 + 60;
			int allHeight = 115;
			int x = (Tool.getScreenWidth() - allWidth - 12) >> 1;
			int y = (Tool.getScreenHeight() - allHeight) >> 1;
			{
				Tool.drawmenubox1(x, y, allWidth, allHeight, 2, 0, true);
			}
			for (int i = 0; i < 4; i++) {
				int x1 = (Tool.getScreenWidth() - GameFont
						.stringWidth(drawMechaSortStateName(i)) - 12) >> 1;
				// The selected action uses frame 4 and the others use frame 3. Rows are 25 px
				// apart, starting at y + 10.
				if (Mecha_sort_state == i)
					temp_state = 4;
				else
					temp_state = 3;
				Tool
						.drawTitle_Frame(
								drawMechaSortStateName(i),
								x1 + 1,
								y + 10 + i * 25,
								(GameFont.stringWidth(drawMechaSortStateName(i))),
								(GameFont.getHeight()), temp_state);

			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	static void drawMechaSort() {
		final int allWidth = Tool.getScreenWidth() - 12;
		MONSTER[] monsterArray = netNpcNomalInfo.monsterArray;
		try {
			int x = 0;
			int y = 26;
			final int oneRow = 25;
			int allHeight = 0;
			int maxSize =  monsterArray.length;
			{
				// 背景图
				Tool.tby_drawpic(robotol_init.wy_backgroud,
						robotol_init.wy_int_backgruod, 0, 0, 0,
						robotol_init.wy_backgroud.getWidth(),
						robotol_init.wy_backgroud.getHeight(), 0);
				drawTranChatTitle(0, 0, Tool.getScreenWidth(), Tool
						.getScreenHeight());
			}

			Tool
					.myDrawText(
							"机甲排序",
							(Tool.getScreenWidth() - GameFont
									.stringWidth("机甲排序")) >> 1, 6, 255, 255,
							255, 0, 0);
			x = 0;
			y = 26;
			allHeight = Tool.getScreenHeight() - 26 * 2;
			// 绘制左右箭头
			Tool.drawButtonArrow(allWidth, y, allHeight, maxSize, Mecha_sort);
			// 绘制框
			Tool.drawmenubox1(x, y, allWidth, allHeight,
					11, 0, true);
			// 一共能画几行
			int onePageCount = ((allHeight - 30) / oneRow);
			// 当前选中项所在页的第一行
			int startCount = (Mecha_sort / onePageCount) * onePageCount;
			int stopCount = 0;
			if ((startCount + onePageCount) < maxSize) {
				stopCount = startCount + onePageCount;

			} else {
				stopCount = maxSize;

			}
			x = 15;
			y += 15;
			for (int i = startCount; i < stopCount; i++) {
				int temp_lenght = 0;
				String mecha_Name = MONSTER.getMonsterName(
						monsterArray[i].monsterID, monsterArray[i]);
				String temp_str = "." + mecha_Name;
				int temp_num = 1 + i;
				// This counts the digits of the 1-based number (105 gives 3). The name is shifted
				// 7 px per digit to clear the drawn number.
				while (temp_num > 0) {
					temp_num = temp_num / 10;
					temp_lenght = temp_lenght + 1;
				}
				// 编号
				drawNumber2(1 + i, 13, x, (i % onePageCount) * oneRow + 16 + 25,
						robotol_init.wy_white_number, 7,
						robotol_init.wy_white_number.getHeight());
				// 绘制机甲名称
				Tool.myDrawText(temp_str, x + temp_lenght * 7, (i % onePageCount) * oneRow
						+ 16 + 25, 255, 255, 255, 0, 0);
				// 职业名称
				Tool.myDrawText(monsterOccName[monsterArray[i].monsterOccID],
						Tool.getScreenWidth() >> 1, (i % onePageCount)
								* oneRow + 16 + 25, 255, 255, 255, 0, 0);
				// 绘制 lv
				Tool.tby_drawpic(robotol_init.wy_lv_level,
						(Tool.getScreenWidth() / 4 * 3),
						((i % onePageCount) * oneRow + 16 + 25), 0, 0,
						robotol_init.wy_lv_level.getWidth(),
						robotol_init.wy_lv_level.getHeight(), 0);
				// 绘制 等级数字
				drawNumber2(monsterArray[i].level,
						13,
						Tool.getScreenWidth() / 4 * 3
								+ robotol_init.wy_lv_level.getWidth(),
						(i % onePageCount) * oneRow + 16 + 25,
						robotol_init.wy_yellow_number, 7,
						robotol_init.wy_yellow_number.getHeight());
				if (Mecha_sort == i) {
					Tool.drawSelectRect(10, (i % onePageCount) * oneRow + 16 + 20, allWidth - 20,
							20, 26373,
							1834790, 26373);
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Monster animations are released before leaving the state, and the conversion is finished
	 * last.
	 */
	static void exitConvertScreen() {
		MONSTER.releaseAllMonsterAni();
		robotol_init.goBack();
		convertOver();
	}

	/**
	 * The range is inclusive on both ends and the result is 1 or 0. While both bounds are still 0,
	 * only map 0 matches.
	 */
	static byte isHouseMapID(int mapID) {
		return (mapID >= gameCanvas.MIN_HOUSE_MAPID && mapID <= gameCanvas.MAX_HOUSE_MAPID) ? (byte) 0x01: (byte) 0x00;
	}

	static byte isLianmengMapID(int mapID) {
		return (mapID >= gameCanvas.MIN_LIANMENG_MAPID && mapID <= gameCanvas.MAX_LIANMENG_MAPID) ? (byte) 0x01: (byte) 0x00;
	}

	static void releasehelpBinArray() {
		helpBinArray = null;
	}

	static void gotoVIEW_HELP_LIST() {
		helpSel = 0;
		otherUiModule.cleanRK();
		systemManage.currentSmState = 2;
	}

	/**
	 * The selection clamps at both ends. With an empty list a down press leaves it at -1.
	 */
	static void keyPressedVIEW_HELP_LIST(int keyCode) {
		int count = Tool.getArrayCount(helpBinArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			helpSel--;
			if (helpSel < 0) {
				helpSel = 0;
			}
			break;
		case -2:
		case 32768:
			helpSel++;
			if (helpSel >= count) {
				helpSel = count - 1;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// An entry with more than one sub-name opens the sub-list. Otherwise the state is
			// saved and the entry is requested by its index.
			if (Tool.getArrayCount(helpBinArray[helpSel].sonNameArray, 0) > 1) {
				gotoVIEW_HELP_SONLIST_STATE();
			} else {
				robotol_init.saveOldState();
				netDeal.sendMakeFriendAnswer(114, helpSel, 0);
			}
			break;
		case -7:
			releasehelpBinArray();
			robotol_init.goBack();
			break;
		}
	}

	static void drawVIEW_HELP_LIST() {
		try {
			int topHeight = 28;
			int tywy = 0;
			int allWidth = Tool.getScreenWidth();
			int allHeight = Tool.getScreenHeight();
			int sy = 0;

			int oneRow = 22;
			int onePageCount = 0;

			String str = "游戏帮助";
			int w = 0;
			int startCount = 0;
			int stopCount = 0;

			Tool.mrc_clearScreen(0, 0, 0);
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, tywy,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);

			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);

			w = Tool.myTextWidthHeight(str, 0, 0);
			Tool.myDrawText(str, (allWidth - w) / 2, tywy + 7, 255, 255, 255, 0,
					0);

			sy += topHeight;

			allHeight -= 53;
			Tool.drawmenubox1(tywy, sy + tywy, Tool.getScreenWidth(), allHeight, 11, 0,true);

			int size = Tool.getArrayCount(helpBinArray, 0);
			if (size > 0) {
				onePageCount = (allHeight - 30) / oneRow;

				// Starts the page that holds the selection. For example, helpSel 23 with 8 rows
				// per page starts at index 16.
				startCount = (helpSel / onePageCount) * onePageCount;

				// 最后一页不足一页时，只画到末尾
				if (startCount + onePageCount < size) {
					stopCount = startCount + onePageCount;
				} else {
					stopCount = size;
				}

				sy += 15;
				HELP_BIN helpBin = null;
				String str1 = null;
				int c = 0;
				for (int i = startCount; i < stopCount; i++) {
					helpBin = helpBinArray[i];
					str1 = helpBin.helpName;
					c = Tool.getArrayCount(helpBin.sonNameArray, 0);

					// On touch, the first tap selects a row. A second tap on the already selected
					// row is replayed as key 4.
					if (robotol_init.isPointIn(tywy, sy, allWidth, oneRow) == 1) {
						soundManage.playHisMusic();
						if (helpSel == i) {
							robotol_init.setKeyPoint(4, 0, sy, allWidth, oneRow);
						} else {
							helpSel = i;
						}
						robotol_init.cleanPoint();
					}
					// Entries with more than one sub-item are marked with ">>>".
					if(c>1){
						str1 = strDo.StrAddStrNoMalloc(str1, ">>>");
					}
					Tool.myDrawText(str1, tywy + 15, sy, 255, 255, 255, 0, 0);
					if (i == helpSel) {
						Tool.drawSelectRect(tywy+5, sy-5, allWidth-10, oneRow, 0x6705, 0x1BFF26, 0x6705);
					}

					sy += oneRow;
				}

				// 画出上下页箭头
				int pageCount = 0;
				// Ceiling division for the page count. For example, 17 entries at 8 per page give
				// 3 pages.
				if ((size / onePageCount) * onePageCount >= size) {
					pageCount = size / onePageCount;
				} else {
					pageCount = size / onePageCount + 1;
				}
				int currentPage = helpSel / onePageCount + 1;
				Tool.drawleftrightArrow(tywy, onePageCount * oneRow + topHeight + 15, allWidth, 0, pageCount, currentPage);
			}

			Tool.drawTextButton("查看", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	static void gotoVIEW_HELP_SONLIST_STATE() {
		sonHelpSel = 0;
		otherUiModule.cleanRK();
		systemManage.currentSmState = 4;
	}
	
	static void gotoVIEW_HELP_DETAIL(String str) {
		systemManage.helpIntro = str;
		systemManage.title_str = helpBinArray[helpSel].sonNameArray[sonHelpSel];
		otherUiModule.cleanRK();

		systemManage.currentSmState = 5;
	}
	
	static void keyPressedVIEW_HELP_SONLIST_STATE(int keyCode) {
		int count = Tool.getArrayCount(helpBinArray[helpSel].sonNameArray, 0);
		
		switch (keyCode) {
		case -1:
		case 512:
			sonHelpSel--;
			// The sub-list clamps at its ends instead of wrapping.
			if (sonHelpSel < 0) {
				sonHelpSel = 0;
			}
			break;
		case -2:
		case 32768:
			sonHelpSel++;
			if (sonHelpSel >= count) {
				sonHelpSel = count-1;
			}
			
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -6:
		case -5:
		case 4096:
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			// The current help and sub-item indexes are sent so the reply can be matched to the
			// entry the detail view reads.
			netDeal.sendMakeFriendAnswer(114,helpSel,sonHelpSel);
			break;
		}
	}
	
	static void drawVIEW_HELP_SONLIST_STATE() {
		HELP_BIN helpBin = helpBinArray[helpSel];
		int lindex = getLongestStrIndex(helpBin.sonNameArray);
		int count = Tool.getArrayCount(helpBin.sonNameArray, 0);
		int w = Tool.myTextWidthHeight(helpBin.sonNameArray[lindex], 0, 0);
		int h = Game.S_font_h;
		
		// The box is sized from the widest name plus 30 and one font row per item plus 10.
		w = w + 30;
		h = count*h+10;
		bin binData = new bin(sonHelpSel);
		
		// binData carries the selection in and out, so a touch inside the box can change
		// sonHelpSel.
		drawSelectRectStr(helpBin.sonNameArray, (((Tool.getScreenWidth()) - w) >> 1), (Tool.getScreenHeight() - h) >> 1, w, h, binData);

		sonHelpSel = binData.key;
		
		Tool.rightButtonOffset=12;
		Tool.drawButton(1, 1);
	}
	
	static String getMonsterOperateStr(byte canOperate){
		String str=null;
		if(canOperate==1){
			str="可正常操控";
		}else{
			String levelStr=strDo.intToStr(monsterJICHA);
			str="机甲级别高于机师";
			str=strDo.StrAddStrNoMalloc(str, levelStr);
			str=strDo.StrAddStrNoMalloc(str, "级以上，无法攻击");
		}
		return str;
	}
	
	static byte isMonsterCanOperate(MONSTER m){
		byte isCanOper=0;
		// Control is allowed up to mainManLevel + monsterJICHA inclusive. For example, with level
		// 10 and a gap of 5, level 15 passes and level 16 fails.
		if (m.level > mainManLevel+monsterJICHA) {
			isCanOper=0;
		}else{
			isCanOper=1;
		}
		return isCanOper;
	}
	
	static byte isNeedInGameDown2(int nextUID, int nextPID) {
		byte param = 0;
		int inGameDown2Version1 = netDeal.getFileVersion("inGameDown2");
		// A missing local version (-1) or a mismatch with the expected version both start the
		// download.
		if (inGameDown2Version1 == -1) {
			param=1;
		} else {
			if(inGameDown2Version1!=inGameDown2Version){
				param=1;
			}
		}

		if (param == 1) {
			//下载资源
			downState=1;
			// The next user and player IDs are kept so the login can go on once the files arrive.
			// playerID is set to -1 in the meantime.
			nextUserID=nextUID;
			nextPlayerID=nextPID;
			genData.loginInfo.playerID=-1;
			netDeal.sendUpdateInAttackScreen();
			netDeal.sendGetUpdateFileList();
		}
		
		return param;
	}
	
	static void doTecSel(String str) {
		if (Tool.mrc_strcmp(str, "设为自动") == 0||Tool.mrc_strcmp(str, "取消自动") == 0) {
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			
			netDeal.sendAddChenghao2Ol(299,tecOperateTecID);

		} else if (Tool.mrc_strcmp(str, "放弃一级") == 0||Tool.mrc_strcmp(str, "完全放弃") == 0
				||Tool.mrc_strcmp(str, "遗忘一级") == 0||Tool.mrc_strcmp(str, "完全遗忘") == 0) {
			// Two-pass confirmation: the first call only opens the hint. The request is sent on a
			// later call once isOk is set. isOk is cleared first so the next action asks again.
			if (isOk == 0) {
				gotoHint("是否确定放弃此技能？");
			} else {
				isOk = 0;
				robotol_init.keyPressed2(-7);
				robotol_init.saveOldState();

				// 1: 放弃一级, -1: 完全放弃
				int loseLevel=-1;
				if(Tool.mrc_strcmp(str, "放弃一级") == 0||Tool.mrc_strcmp(str, "遗忘一级") == 0){
					loseLevel=1;
				}
				
				netDeal.sendLOSE_TEC_OL(-1,-1,tecOperateTecID,loseLevel);
			}
		}
	}
	
	static void keyPressedTEC_OPERATE_STATE(int keyCode) {
		int count = Tool.getArrayCount(tecOperStrArray, 0);
		
		switch (keyCode) {
		case -1:
		case 512:
			tecOperateSel--;
			// Unlike the help sub-list, this menu wraps around at both ends.
			if (tecOperateSel < 0) {
				tecOperateSel = count - 1;
			}
			break;
		case -2:
		case 32768:
			tecOperateSel++;
			if (tecOperateSel >= count) {
				tecOperateSel = 0;
			}

			break;
		case -7:
			tecOperStrArray=null;
			robotol_init.goBack();
			break;
		case -6:
		case -5:
		case 4096:
			doTecSel(tecOperStrArray[tecOperateSel]);
			break;
		}
	}
	
	static void drawTEC_OPERATE_STATE() {
		int w = Tool.myTextWidthHeight("完全遗忘", 0, 0);
		int h = Game.S_font_h;
		int count = Tool.getArrayCount(tecOperStrArray, 0);
		
		w = w + 50;
		h = count * h + 10;
		bin binData = new bin(tecOperateSel);

		drawSelectRectStr(tecOperStrArray, (((Tool.getScreenWidth()) - w) >> 1), (Tool.getScreenHeight() - h) >> 1, w, h, binData);

		tecOperateSel = binData.key;

		Tool.drawButton(1, 1);
	}
	
	/**
	 * Builds the skill menu. A type 0 menu gets an auto toggle first: isSetAuto 0 offers cancel, 1
	 * offers set, and any other value offers no toggle. The two forget entries always follow, so
	 * the menu holds 2 or 3 items.
	 */
	static void gotoTEC_OPERATE_STATE(int t,int monsterIndex,int tecID,byte isSetAuto) {
		// 生成技能操作菜单
		T_Vector tempVec = T_Vector.vec_create();
		robotol_init.saveOldState();
		tecOperateType=t;
		tecOperateMonsterIndex=monsterIndex;
		tecOperateTecID=tecID;
		tecOperateIsSetAuto=isSetAuto;
		tecOperateSel = 0;

		if (t == 0) {
			if (isSetAuto == 0) {
				T_Vector.vec_addElement(tempVec, strDo.StrAddStr("取消自动", ""));
			} else if (isSetAuto == 1) {
				T_Vector.vec_addElement(tempVec, strDo.StrAddStr("设为自动", ""));
			}
		}

		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("遗忘一级", ""));
		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("完全遗忘", ""));

		tempMonster = null;

		int size = T_Vector.vec_getSize(tempVec);
		tecOperStrArray = new String[size];
		for (int i = 0; i < size; i++) {
			tecOperStrArray[i] = (String) T_Vector.vec_elementAt(tempVec, i);
		}

		T_Vector.vec_removeAllElements(tempVec);

		robotol_init.currentState = 303;
	}
	
	static void releaseZCLMINFO(){
		zclmName=null;
		zclmScore = null;
		zclmIndex=null;
	}
	
	static void gotoVIEW_LMSORT_LIST_STATE(SIMPLE_LM_INFO[] lArray) {}
	
	static void doSelectedInformation(String str) {
		if (Tool.mrc_strcmp(str, "详细") == 0) {
			if (footMenArray != null) {
				Summary_skills="雇佣兵";
				robotol_init.keyPressed2(-7);
				netDeal.sendGetPlayerNormalInfo(footMenArray[footMenSel].userID,footMenArray[footMenSel].playerID);
			}

		} else if (Tool.mrc_strcmp(str, "雇佣") == 0) {
				// Hiring is refused while an enter event is pending.
				if (doEnterEvent != null) {
					robotol_init.keyPressed2(-7);
					addAutoHintInGame("目前不能操作");
				} else {
					if (footMenArray != null) {
						if (isOk == 0) {
							gotoHint("是否确定雇佣此雇佣兵？");
						} else {
							isOk = 0;
							robotol_init.keyPressed2(-7);
							robotol_init.saveOldState();

							netDeal.sendInviteAddTeamAnswer(246,footMenArray[footMenSel].userID,footMenArray[footMenSel].playerID,"123");
						}
					}
				}
		}
	}
	
	//得到当前正在执行的附驾
	static MONSTER getUsingFuzhuMonster(){
		MONSTER m=null;
		MONSTERATT att=null;
		int size=T_Vector.vec_getSize(allMonsterVec);
		if(size>0){
			for(int i=0;i<size;i++){
				m=(MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
				att=getMonsterAtt(m.monsterID);
				// Returns the first monster whose attribute has isPet 1, or null if none does.
				if(att.isPet==1){
					return m;
				}
			}
		}else{
			return null;
		}
		return null;
	}
	
	//得到当前正在操控的机甲
	static MONSTER getUsingMonster(){
		return mainMonster;
		
	}
	
	static void removeMonster(T_Vector monsterVec,MONSTER m){
		T_Vector.vec_removeElement(monsterVec, m);
		// Also drops the monster from the temporary list so it holds no removed entry.
		if(tempMonsterVec!=null){
			T_Vector.vec_removeElement(tempMonsterVec, m);
		}
	}
	
	static void init_NET_NORMAL_INFO(){
		xiulianManage.imgTecKuang=Tool.createImage(xiulianManage.imgTecKuang, "sxTecKuang.png");
		aniXiulian=ANI_MAP.loadAni(aniXiulian, "xiulian.ani");
		aniNetNpcNormal=ANI_MAP.loadAni(aniNetNpcNormal, "state.ani");
		aniNpcJingJie=ANI_MAP.loadAni(aniNpcJingJie, "jingjie_ui.ani");
		aniNpcJingJieZi=ANI_MAP.loadAni(aniNpcJingJieZi, "jingjie_zi.ani");
		img_num_JingJie1=Tool.createImage(img_num_JingJie1, "num_JingJie1.png");
		img_num_JingJie2=Tool.createImage(img_num_JingJie2, "num_JingJie2.png");
		img_num_JingJie3=Tool.createImage(img_num_JingJie3, "num_JingJie3.png");
		imgStateBack=Tool.createImage(imgStateBack, "stateBack.png");
		img_num_red=Tool.createImage(img_num_red, "state_39.png");
		img_num_blue=Tool.createImage(img_num_blue, "state_40.png");
		img_num_shuxing=Tool.createImage(img_num_shuxing, "action_calender_num.png");
		aniShengJi=ANI_MAP.loadAni(aniShengJi, "shengji.ani");
		// The icons load only once, so the index 0 variant is fixed by playerSex at the first
		// load.
		if(aniUIicon[0]==null){
			if(playerSex==0)
				aniUIicon[0]=ANI_MAP.loadAni(aniUIicon[0], "stateB.ani");
			else
				aniUIicon[0]=ANI_MAP.loadAni(aniUIicon[0], "stateG.ani");

			aniUIicon[1]=ANI_MAP.loadAni(aniUIicon[1], "shuxing.ani");
			aniUIicon[2]=ANI_MAP.loadAni(aniUIicon[2], "skill.ani");
			aniUIicon[3]=ANI_MAP.loadAni(aniUIicon[3], "tianfu.ani");
			aniUIicon[4]=ANI_MAP.loadAni(aniUIicon[4], "chenghao.ani");
			aniUIicon[5]=ANI_MAP.loadAni(aniUIicon[5], "chengjiu.ani");
			aniUIicon[6]=ANI_MAP.loadAni(aniUIicon[6], "jingjie.ani");
			aniUIicon[7]=ANI_MAP.loadAni(aniUIicon[7], "jiayuan.ani");
		}
		
		imgChaKan=Tool.createImage(imgChaKan, "ui_chakan.png");
		
		if(manTecImgPath!=null)
		imgManTec=Tool.createImage(imgManTec, manTecImgPath);
		
		otherUiModule.img_ui_confirm=Tool.createImage(otherUiModule.img_ui_confirm, "ui_queding.png");
		
		// Runs after every image and animation above has been loaded.
		doNetNpcNormalInfo(0);
		
	}
	//得到两个点的XY距离
	static int getPointDistance(int srcX,int srcY,int tarX,int tarY){
		int count=0;

		while (srcX!= tarX  || srcY!= tarY ) {
			// 找不到，就再走
			if (srcX>  tarX) {
				srcX--;
			}
			if (srcX <  tarX) {
				srcX++;
			}
			if (srcY >  tarY) {
				srcY--;
			}
			if (srcY <  tarY) {
				srcY++;
			}
			count++;
		}
		
		return count;
	}
	
	/**
	 * From the target tile, walks up to 30 tiles in each of the four directions and keeps the
	 * first walkable tile found in each. It then returns the pixel origin of the nearest of those,
	 * or null if no direction finds one.
	 */
	static int[] getNextCanMoveXY(int oldTX,int oldTY) {
		int checkCount = 30;
		
		int tMapX=oldTX/LXSMap.mapTileWidth;
		int tMapY=oldTY/LXSMap.mapTileHeight;
		
		int[][] dirOffset = new int[4][2];
		// UP DOWN LEFT RIGHT
		dirOffset[0][0] = 0;
		dirOffset[0][1] = -1;

		dirOffset[1][0] = 0;
		dirOffset[1][1] = 1;

		dirOffset[2][0] = -1;
		dirOffset[2][1] = 0;

		dirOffset[3][0] = 1;
		dirOffset[3][1] = 0;

		Vector vec = new Vector();
		// Only the first walkable tile per direction is recorded, so at most four candidates
		// exist.
		for (int i = 0; i < dirOffset.length; i++) {
			int tempX = tMapX;
			int tempY = tMapY;
			for (int j = 0; j < checkCount; j++) {
				tempX = tempX + dirOffset[i][0];
				tempY = tempY + dirOffset[i][1];

				boolean ck = isCanManMapPoint(tempX * LXSMap.mapTileWidth,tempY * LXSMap.mapTileHeight);
				if (ck) {
					// 记录下来
					int[] xy = new int[2];
					xy[0] = tempX * LXSMap.mapTileWidth;
					xy[1] = tempY * LXSMap.mapTileHeight;
					vec.addElement(xy);
					break;
				}
			}
		}

		int size = vec.size();
		if (size != 0) {
			// 查看到底哪个更短
			int minDistance = 99999;
			int distance = 0;

			int[] xy = null;
			int minSelIndex = -1;

			map.acculateX(mainMan.currentX);
			map.acculateY(mainMan.currentY);
			for (int i = 0; i < size; i++) {
				xy = (int[]) vec.elementAt(i);
				distance = getPointDistance(xy[0]/LXSMap.mapTileWidth,xy[1]/LXSMap.mapTileHeight,oldTX/LXSMap.mapTileWidth,oldTY/LXSMap.mapTileHeight);

				// Strict less-than means that on a tie the earlier direction wins, in the order
				// up, down, left, right.
				if (distance < minDistance) {
					minDistance = distance;
					minSelIndex = i;
				}
			}

			if (minSelIndex != -1) {
				xy = (int[]) vec.elementAt(minSelIndex);
				return xy;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * A point is walkable only if every cell it covers is inside the map and layer 0 does not hold
	 * 1 there. If no cells are returned, the point counts as walkable.
	 */
	static boolean isCanManMapPoint(int targetX,int targetY){
		Game.AStar_mge.setMap(MGE_AStar.mge_AStarMap,LXSMap.mapMaxX,LXSMap.mapMaxY);
		
		int[][] array=map.getCurrentXYOnMap(targetX, targetY, 1, 1);
		
		int count=Tool.getArrayCount(array, 0);
		
		for(int i=0;i<count;i++){
			if(array[i][0]<0||array[i][0]>=LXSMap.mapMaxX||array[i][1]<0||array[i][1]>=LXSMap.mapMaxY){
				array=null;
				return false;
			}
			if(LXSMap.map[0][array[i][0]][array[i][1]]==1){
				array=null;
				return false;
			}
		}
		return true;
	}

	public static void setZhujueAutoMovingState(int x,int y)
	{	
		//clear npc
		AutomaticalFindWays.NPCName=null;
		releaseAutoMove();
		// When isLast is 1, every stored path is released before a new one is built, and the flag
		// is cleared so this happens once.
		if (isLast==1)
		{
			releaseAllPath();
			isLast=0;
		}
		// Snaps the tapped screen point to the top-left pixel of its map tile by integer division
		// and multiplication. With a tile width of 16, a map x of 37 becomes 32.
		int targetXTTT=map.acculateX((LXSMap.currentScreenXPix+x))/LXSMap.mapTileWidth*LXSMap.mapTileWidth;
		int targetYTTT=map.acculateY((LXSMap.currentScreenYPix+y))/LXSMap.mapTileHeight*LXSMap.mapTileHeight;
		boolean ck=isCanManMapPoint(targetXTTT,targetYTTT);
		if (ck==false)
		{
			// An unwalkable target is swapped for a nearby walkable point. If there is none, the
			// call acts like an empty path: the cursor is cleared and the front UI is redrawn.
			int[] xy=getNextCanMoveXY(targetXTTT,targetYTTT);
			if (xy==null)
			{	
				gotoZhujueAutoMovingState(null);
				return;
			}
			else
			{
				targetXTTT=xy[0];
				targetYTTT=xy[1];
			}
		}
		// When both robotol_init points equal -99 and the state is not 69, no path is searched and
		// the empty-path branch runs.
		if (robotol_init.currentPointX==-99&&robotol_init.currentPointY==-99
			&&robotol_init.currentState!=69)
		{
			gotoZhujueAutoMovingState(null);
		}
		else
		{	
			// The path search works in tile units, so the start and end pixels are divided by the
			// tile size.
			int[][] test=Game.AStar_mge.getPath(map.acculateX(mainMan.currentX)/LXSMap.mapTileWidth,mainMan.currentY/LXSMap.mapTileWidth,map.acculateX(targetXTTT)/LXSMap.mapTileWidth,map.acculateY(targetYTTT)/LXSMap.mapTileWidth);
			gotoZhujueAutoMovingState(test);
		}
	}
	public static void gotoZhujueAutoMovingState(int[][] path)
	{
		// The state is read before goBack runs, so saveOldState records the entry state rather
		// than whatever goBack leaves behind. After that the state becomes 443.
		int cc=robotol_init.currentState;
		gameCanvas.currentMoveIndex=0;
		gameCanvas.autoMoveState=0;
		if (path!=null&&path.length>0)
		{
			//a two-step path whose steps are not adjacent is dropped
			if (Tool.getArrayCount(path,0)==2)
			{
				int sx=path[0][0];
				int sy=path[0][1];
				int dx=path[1][0];
				int dy=path[1][1];
				// Two steps more than one tile apart on either axis are not neighbours. For
				// example, (3,4) to (5,4) is dropped.
				if (Tool.ABS(sx-dx)>1||Tool.ABS(sy-dy)>1)
				{
					releaseAllPath();
					gameCanvas.movePath=null;
					if (robotol_init.currentState!=69)
					{	
						gotoGcNormalState();
					}
					return;
				}
			}
			// The arrow cursor is placed on the last step, converted back from tiles to pixels.
			AutomaticalFindWays.cursorLocationX=path[path.length-1][0]*LXSMap.mapTileWidth;	
			AutomaticalFindWays.cursorLocationY=path[path.length-1][1]*LXSMap.mapTileHeight;
			if (AutomaticalFindWays.cursorAni==null)
			{
				AutomaticalFindWays.cursorAni=ANI_MAP.loadAni(AutomaticalFindWays.cursorAni,"jiantou.ani");
			}
			movePath=path;
			if (robotol_init.currentState!=69)
			{	
				robotol_init.goBack();
				robotol_init.currentState=cc;
				robotol_init.saveOldState();
				robotol_init.currentState=443;
			}
		}
		else
		{
			AutomaticalFindWays.cursorAni=null;
			frontUi.drawFrontUi();
		}
	}
	
	public static MONSTERATT getMonsterAtt(int monsterID)
	{
		return monsters[0];
	}
	static void initRobotVec(BASEOBJ obj)
	{
		if (obj!=null&&obj.robotVec!=null)
		{
			int size=obj.robotVec.size();
			if (size>0)
			{
				for (int i=0;i<size;i++)
				{
					BASEOBJ ddd=(BASEOBJ)T_Vector.vec_elementAt(obj.robotVec,i);
					if (obj.positionVec!=null)
					{
						T_Vector.vec_removeAllElements(obj.positionVec);
					}
					// Each follower is put one pixel above its owner and waits 6 frames before it
					// moves.
					ddd.robotWaitFrame=6;
					ddd.currentX=obj.currentX;
					ddd.currentY=obj.currentY-1;
				}
			}
		}
	}
	static Image getMonsterSandow(MONSTER m)
	{	
		Image tt=null;
		if (m.monsterID==0)
		{
			tt=gameCanvas.imgShadow60;
		}
		else
		{
			ANI_MAP temp=MONSTER.getMonsterAni(m);
			if (temp==null)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				// A frame narrower than 60 gets the small shadow and one wider than 85 gets the
				// large one. Widths from 60 to 85 inclusive, such as 70, get the middle shadow.
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		return tt;
	}
	static Image getNpcShadow(BASEOBJ npc)
	{
		Image tt=null;
		boolean isMan=false;
		boolean isHaveZuoqi=false;
		int zuoqiModleID=-1;
		// Objects with a model array always get the small shadow unless they have a mount. In that
		// case the mount animation's width decides the shadow.
		if (npc.manTypeObj.modleIDArray!=null)
		{
			isMan=true;
			zuoqiModleID=modleDo.getZuoqiModleID(npc.manTypeObj.modleIDArray);
			if (zuoqiModleID!=-1)
			{
				isHaveZuoqi=true;
			}
		}
		if (isMan==false)
		{
			ANI_MAP temp=getMapManAni(npc);
			if (temp==null)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		else
		{
			if (isHaveZuoqi==false)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				ANI_MAP temp=modleDo.getZuoqiModleAni(zuoqiModleID);
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		return tt;
	}
	static void drawShowAwardBinVec()
	{
		if (showAwardBinVec==null)
		{
			return;
		}
		int size=showAwardBinVec.size();
		if (size==0)
		{
			return;
		}
		int bagIconX=frontUi.bagIconX;
		int bagIconY=frontUi.bagIconY;
		int[] xy=frontUi.getNewXYFrom533320Scale(frontUi.bagIconX,frontUi.bagIconY);
		int currentBagX=xy[0];
		int currentBagY=xy[1];
		ANI_MAP.draw(aniFightUI,currentBagX,currentBagY,fight_email+2,0,0);
		// Icons fly to a point 10 pixels below the bag icon.
		currentBagY+=10;
		for (int i=0;i<size;i++)
		{
			awardShowBin bin=(awardShowBin)showAwardBinVec.elementAt(i);
			if (bin.waitFrame>0)
			{
				bin.waitFrame--;
			}
			else
			{
				bin.targetX=currentBagX;
				bin.targetY=currentBagY;
				// An award type not listed here keeps image 0.
				int imgID=0;
				switch (bin.awardType)
				{
					case 	0:
						imgID=58;
					break;
					case 	1:
						imgID=17;
					break;
					case 	4:
						imgID=59;
					break;
					case 	5:
						imgID=60;
					break;
					case 	2:
						imgID=ITEM.getItemImageID(bin.itemID);
					break;
					case 	10:
						imgID=56;
					break;
					case 	11:
						imgID=57;
					break;	
				}
				{
					ANI_MAP itemAni=ITEM.getItemAni(0);
					ANI_MAP.draw(itemAni,bin.currentX+16,bin.currentY+16,imgID,0,0);
				}
				// Speed grows by 3 each frame, so from speed 0 the step sizes are 3, 6, 9 and the
				// icon has moved 3, 9, 18 pixels. A coordinate already past its target snaps to it
				// on the first step.
				bin.speed+=3;
				bin.currentX+=bin.speed;
				bin.currentY+=bin.speed;
				if (bin.currentX>=bin.targetX)
				{
					bin.currentX=bin.targetX;
				}
				if (bin.currentY>=bin.targetY)
				{
					bin.currentY=bin.targetY;
				}
				if (bin.currentX==bin.targetX&&bin.currentY==bin.targetY)
				{
					showAwardBinVec.removeElementAt(i);
					// Stepping back after a removal keeps the next element from being skipped.
					i--;size--;
				}
			}
		}
	}
	static void drawStudy()
	{
		if (isDrawStudyArea()&&areaArray!=null)
		{
			Tool.drawStudyAreaBox(areaArray[0],areaArray[1],areaArray[2],areaArray[3]);
			int[] off=ANI_MAP.getFrameWidthHeight(ani_Study,0,0);
			int offW=off[0];
			int offH=off[1];
			int aniID;
			int cx;
			int cy;
			//pointer on the right of the area when it lies in the left half, else on the left
			if (areaArray[0]<=gameShowManage.currentGShowWidth/2)
			{
				aniID=0;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,0,0);
				cx=areaArray[0]+areaArray[2]+4;
				cy=areaArray[1]+areaArray[3]/2-off[1]/2;
			}
			else
			{
				aniID=2;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,2,0);
				cx=areaArray[0]-off[0]-8;
				cy=areaArray[1]+areaArray[3]/2-off[1]/2;
			}
			//areas near the top or bottom edge get a vertical pointer
			if (areaArray[1]<35)
			{
				aniID=1;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,1,0);
				cx=areaArray[0]+(areaArray[2]-off[1])/2;
				cy=areaArray[1]+areaArray[3]+4;
			}
			else if (areaArray[1]>gameShowManage.currentGShowHeight-35)
			{
				aniID=3;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,3,0);
				cx=areaArray[0]+(areaArray[2]-off[1])/2;
				cy=areaArray[1]-areaArray[3]-4;
			}
			ANI_MAP.draw(ani_Study,cx,cy,aniID,updateFrame%ANI_MAP.getActionFrames(ani_Study,aniID),0);
			Tool.drawStudyStringBox(hintStudyStr,cx,cy,aniID,offW,offH);
		}
	}
	static void releaseTecImg()
	{
		for (int i=0;i<img_monsterTec.length;i++)
		{
			img_monsterTec[i]=null;
		}
	}
	static int getExpUpShowWidth(byte isManExp,int exp)
	{
		int w=0;
		if (isManExp==1)
		{	
			w+=imgManExpAdd.getWidth();
		}
		else
		{
			w+=imgPetExpAdd.getWidth();
		}
		// The width is the label image, plus 15 for the sign cell, plus 15 per digit. A 40-pixel
		// label with exp 250 gives 40+15+45=100.
		w+=15;
		String expStr=""+exp;
		int len=expStr.length();
		w+=len*15;
		return w;
	}
	static void drawExpUpNumber(int x,int y,int number)
	{	
		String numberStr=""+number;
		int len=numberStr.length();
		int index=0;
		int end=0;
		for (int i=0;i<len;i++)
		{
			end+=1;
			String t=numberStr.substring(index,end);
			index=end;
			int v=Integer.parseInt(t);
			// Digit cells are 15x18 and shifted by one because cell 0 holds the sign drawn before
			// the number. So 250 uses cells 3, 6 and 1.
			Tool.cutImage(imgExpAddNum,x,y,15,18,v+1);
			x+=15;
		}
	}
	static void drawExpUpBinVec()
	{
		int size=expUpBinVec.size();
		if (size>0)
		{
			for (int i=0;i<size;i++)
			{
				expUpBin bin=(expUpBin)expUpBinVec.elementAt(i);
				if (bin.waitFrame>=0)
				{
					int newX=(Tool.getScreenWidth()-getExpUpShowWidth(bin.isManExp,bin.exp))/2;
					int newY=Tool.getScreenHeight()/2;
					// The text rises 8 pixels per frame. A bin is removed once its wait frame
					// passes 13, so the largest rise is 104 pixels.
					newY-=(bin.waitFrame*8);
					if (bin.isManExp==1)
					{	
						Tool.drawImage(imgManExpAdd,newX,newY,0,0,imgManExpAdd.getWidth(),imgManExpAdd.getHeight(),0,0);
						newX+=imgManExpAdd.getWidth();
					}
					else
					{
						Tool.drawImage(imgPetExpAdd,newX,newY,0,0,imgPetExpAdd.getWidth(),imgPetExpAdd.getHeight(),0,0);
						newX+=imgPetExpAdd.getWidth();
					}
					Tool.cutImage(imgExpAddNum,newX,newY,15,18,0);
					newX+=15;
					drawExpUpNumber(newX,newY,bin.exp);
				}
			}
		}
	}
	static void updateExpUpBinVec()
	{
		int size=expUpBinVec.size();
		for (int i=0;i<size;i++)
		{
			expUpBin bin=(expUpBin)expUpBinVec.elementAt(i);
			bin.waitFrame+=1;
			if (bin.waitFrame>13)
			{
				expUpBinVec.removeElementAt(i);
				i--;size--;
			}
		}
	}
	static void initTDLQImg()
	{
		imgManExpAdd=Tool.createImage(imgManExpAdd,"manexpadd.png");
		imgPetExpAdd=Tool.createImage(imgPetExpAdd,"petexpadd.png");
		imgExpAddNum=Tool.createImage(imgExpAddNum,"addexpnum.png");
	}
	static void updateNPC_AUTO_MOVE_STATE()
	{
		int size=npcMoveBinVec.size();
		if (size<=0)
		{
			if (currentEvent!=null)
			{
				// With nothing left to move, either the event chain advances or the previous state
				// is restored. The normal state is entered when no next event runs.
				byte ck=updateNextEventVec();
				if (ck==0)
				{
					gotoGcNormalState();
				}
			}
			else
			{
				robotol_init.goBack();
			}
			return;
		}
		for (int i=0;i<size;i++)
		{
			npcMoveBin bb=(npcMoveBin)npcMoveBinVec.elementAt(i);
			boolean ck=bb.updateNpcAutoMove();
			if (ck==true)
			{
				size-=1;
				i-=1;
				// The finished bin's event is ended and then kept as the current event for the
				// next step of the chain.
				GAMEEVENT saveEvent=bb.currentEvent;
				setEventEnd(bb.currentEvent);
				npcMoveBinVec.removeElement(bb);
				currentEvent=saveEvent;
			}
		}
	}
	static void gotoNPC_AUTO_MOVE_STATE(int tx,int ty,BASEOBJ npc,GAMEEVENT event)
	{
		npcMoveBin bin=new npcMoveBin();
		bin.targetX=tx;
		bin.targetY=ty;
		bin.npc=npc;
		bin.currentEvent=event;
		// The size is read before the new bin is added, so the state switches to 650 only when the
		// queue was empty at call time. A null npc queues nothing but can still switch the state.
		int size=npcMoveBinVec.size();
		if (npc!=null)
		{
			// The path grid is set before the search so that getPath uses the current map.
			Game.AStar_mge.setMap(MGE_AStar.mge_AStarMap,LXSMap.mapMaxX,LXSMap.mapMaxY);
			int targetXTTT=map.acculateX(bin.targetX)/LXSMap.mapTileWidth;
			int targetYTTT=map.acculateY(bin.targetY)/LXSMap.mapTileHeight;
			int npcX=map.acculateX(npc.currentX)/LXSMap.mapTileWidth;
			int npcY=map.acculateY(npc.currentY)/LXSMap.mapTileHeight;
			int[][] movePath=Game.AStar_mge.getPath(npcX,npcY,targetXTTT,targetYTTT);
			bin.movePath=movePath;
			npcMoveBinVec.addElement(bin);
		}
		if (size<=0)
		{
			if (event==null&&robotol_init.currentState!=650)
			{				
				 robotol_init.saveOldState();
				 robotol_init.currentState=650;
			}
			else
			{
				currentEvent=event;
				robotol_init.currentState=650;
			}
		}
	}
	static void doNPC_MOVE_EVENT(DELEVENT delEvent)
	{
		int npcID=delEvent.eventID;
		int targetX=delEvent.x;
		int targetY=delEvent.y;
		BASEOBJ npc=script.getNPC(npcID,16);
		// NPC id 1 always means the real main character.
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		gotoNPC_AUTO_MOVE_STATE(targetX,targetY,npc,delEvent.father);
	}
	static void doSHOW_NPC_ACTION_EVENT(DELEVENT delEvent)
	{
		int npcID=delEvent.eventID;
		int actID=delEvent.x;
		BASEOBJ npc=script.getNPC(npcID,16);
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		gotoSHOW_NPC_ACT_STATE(actID,npc,delEvent.father);
	}
	static void gotoSHOW_NPC_ACT_STATE(int actID,BASEOBJ npc,GAMEEVENT event)
	{
		if (event==null)
		{
			// The old state is saved only when the state is not already 651, so repeated calls
			// keep the state from before the first one.
			if (robotol_init.currentState!=651)
			{	
				robotol_init.saveOldState();
			}
		}
		else
		{
			currentEvent=event;
		}
		showNpcActBin bin=new showNpcActBin();
		bin.npc=npc;
		bin.actID=actID;
		bin.frameID=0;
		bin.currentEvent=gameCanvas.currentEvent;
		if (npc!=null)
		{
			npc.showNpcActID=actID;
			npc.showNpcFrameID=0;
		}
		showNpcActBinVec.addElement(bin);
		robotol_init.currentState=651;
	}
	static void updateSHOW_NPC_ACT_STATE()
	{
		int size=showNpcActBinVec.size();
		if (size>0)
		{
			for (int i=0;i<size;i++)
			{
				showNpcActBin bin=(showNpcActBin)showNpcActBinVec.elementAt(i);
				if (bin.npc==null)
				{
					i-=1;size-=1;
					GAMEEVENT saveEvent=bin.currentEvent;
					setEventEnd(bin.currentEvent);
					showNpcActBinVec.removeElement(bin);
					currentEvent=saveEvent;
				}
				else
				{
					ANI_MAP ani=getMapManAni(bin.npc);
					int frameCount=ANI_MAP.getActionFrames(ani,bin.actID);
					// The action plays one frame per update. When it has played all its frames,
					// the npc's act and frame ids are reset to -1.
					if (bin.frameID>=frameCount)
					{
						bin.npc.showNpcActID=-1;
						bin.npc.showNpcFrameID=-1;
						i-=1;size-=1;
						GAMEEVENT saveEvent=bin.currentEvent;
						setEventEnd(bin.currentEvent);
						showNpcActBinVec.removeElement(bin);
						currentEvent=saveEvent;
					}
					else
					{
						bin.frameID+=1;
						bin.npc.showNpcActID=bin.actID;
						bin.npc.showNpcFrameID=bin.frameID;
					}
				}
			}
		}
		else
		{
			if (currentEvent!=null)
			{
				byte ck=updateNextEventVec();
				if (ck==0)
				{
					gotoGcNormalState();
				}
			}
			else
			{
				robotol_init.goBack();
			}
		}
	}
	static void updateMAN_WAITING_STATE()
	{
		// The counter drops before the check, so a wait of 0 or 1 ends on the first update.
		manWaitFrame-=1;
		if (manWaitFrame<=0)
		{
			if (currentEvent==null)
			{		
				robotol_init.goBack();
			}
			else
			{
				setEventEnd(currentEvent);
				byte ck=updateNextEventVec();
				if (ck==0)
				{	
					gotoGcNormalState();
				}
			}
		}
	}
	static void gotoMAN_WAITING_STATE(int frame,GAMEEVENT event)
	{
		if (event==null)
		{
			if (robotol_init.currentState!=652)
			{
				robotol_init.saveOldState();
			}
		}
		else
		{
			currentEvent=event;
		}
		manWaitFrame=frame;
		robotol_init.currentState=652;
	}
	static void doMAN_WAITING_EVENT(DELEVENT delEvent)
	{
		int delFrames=delEvent.eventID;
		gotoMAN_WAITING_STATE(delFrames,delEvent.father);
	}
	static void doSHOW_SPEAK_EVENT(DELEVENT delEvent)
	{
		String hintStr=delEvent.hintStr;
		String startTime=delEvent.startTime;
		int npcID=delEvent.eventID;
		int x=delEvent.x;
		BASEOBJ npc=script.getNPC(npcID,16);
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		String npcName=getName(npc);
	}
	static void doMOVIE_SHOW_EVENT(DELEVENT delEvent)
	{
		byte ck=delEvent.is;
		isMovieShow=ck;
		setEventEnd(delEvent.father);
		updateNextEventVec();
	}
	static void drawBLACKBG_TXT_STATE()
	{
		Tool.mrc_clearScreen(0,0,0);
		Game.gg.setFont(Game.bigFont);
		String str=blackBgTxt;
		int strWidth=Game.bigFont.stringWidth(str);
		int strHeight=Game.bigFont.getHeight();
		int xx=(Tool.getScreenWidth()-strWidth)/2;
		int yy=(Tool.getScreenHeight()-strHeight)/2;
		Tool.myDrawText(str,xx,yy,255,255,255,0,0);
		// The default font is restored after the big one is used for the centred text.
		Game.gg.setFont(Game.font);
	}
	static void updateBLACKBG_TXT_STATE()
	{
		blackBgFrame-=1;
		if (blackBgFrame<=0)
		{
			if (currentEvent!=null)
			{
				setEventEnd(currentEvent);
				updateNextEventVec();
			}
			else
			{
				robotol_init.goBack();
			}
		}
	}
	static void gotoBLACKBG_TXT_STATE(String txt,int frame,GAMEEVENT event)
	{
		blackBgTxt=txt;
		blackBgFrame=frame;
		if (event==null)
		{
			robotol_init.saveOldState();
		}
		else
		{
			currentEvent=event;
		}
		robotol_init.currentState=653;
	}
	static void doSHOW_BLACKBG_TXT_EVENT(DELEVENT delEvent)
	{
		String txt=delEvent.hintStr;
		int frame=delEvent.eventID;
		GAMEEVENT event=delEvent.father;
		gotoBLACKBG_TXT_STATE(txt,frame,event);
	}
	static void doFREE_BG_EVENT(DELEVENT delEvent)
	{
		byte ck=delEvent.is;
		if (ck==1)
		{
			isFreeBgWhenAniPlay=true;
			releaseMap(1);
		}
		else
		{//the map buffer must be re-created if it was freed
			// Showing the background again re-creates the map buffer only if it was freed.
			if (map.lxsmap.imgMapBuffer==null)
			{
				map.lxsmap.createBufferBitmap();
				releaseMap(0);
			}
			isFreeBgWhenAniPlay=false;
		}
		setEventEnd(delEvent.father);
		updateNextEventVec();
	}
}
