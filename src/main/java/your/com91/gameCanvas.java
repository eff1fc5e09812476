package your.com91;

import java.util.Vector;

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

    static BASEOBJ mainMan;
    static BASEOBJ[] npcArray;
    static BASEOBJ currentNPC;
    static MONSTER mainMonster;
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
    static String fuMenpaiName = null;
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
    static boolean isBackEvent;
    static byte isDebug;
    static boolean isUpdateVersion;
    static byte isGiveUp;
    static byte isMiss;
    static int roll_hk;
    static byte isDetailBg;
    static byte isNpcFight;
    static boolean isStudy;
    static byte isHaveGonghui;
    static byte nDDir;
    static byte currentDir;
    static byte isLoad;
    static byte isFly;
    static int roll_hk2;
    static short mapPointWidth;
    static short mapPointHeight;
    static byte isDrawMapPos;

    public static byte isGuaJi;

    static byte isLianXuStudy;
    static byte attackType;
    static byte effectType;
    static byte leitaiDir;
    static byte isInputLMName;
    static byte attackMaxMan;
    static byte tecOperateIsSetAuto;

    static byte isHint;
    static byte moveSpeed;
    static byte isBlackScreen;
    static byte isAddLM;
    static byte gameOverRobotOl2;
    static byte isCanRelive;
    static byte leitaiMapID;

    static boolean isShouQi;
    static int shouqi_w;
    static int shouqi_add;
    static short xianshiPOS;

    static byte[] bagCountsArray;

    static short t_cs;
    static byte attach_state;
    static boolean isExtend;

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
    static int isW;
    static boolean isXunLu;
    static boolean isXiaoXi;
    static boolean isXiaoXi_Extend;
    static int sysRollCount;

    static int sysRollHei;
    public static boolean projectAllState;

    static int xiaoxi_oy;
    static boolean isHintFinishTask;
    static int line_count;
    static int line_size;

    static int monsterMaxG;
    static int currentScenceID;
    static int oldScenceID;
    static int nextSel;
    static int goNext = 0;
    static int winEventID;
    static int sysRollCol;
    static int face_width;
    static int face_heigth;

    static int nowmapID;
    static int nowcx;
    static int nowcy;
    static int currentEventID;
    static GAMEEVENT currentEvent;
    static T_Vector currentEventVec;
    static T_Vector doingEventVec;
    static T_Vector doingEventVec2;
    static int currentDoBaseObjType;
    static int currentDoBaseObjID;
    static int currentTextIndex;

    static String hintStudyStr;
    static BASEOBJ currentDoBaseObj;
    static int currentEventIDStudy;
    static T_Vector currentEventVecStudy;
    static T_Vector doingEventVecStudy;
    static DELEVENT doStudyEvent;
    public static int hdInSel;
    static int hk_text_y;
    static int hk_text_y2;
    static int hk_text_x;
    static int hk_offY;
    static int hk_offY2;

    static int hk_offX;

    static int Sx_text_y;
    static int Sx_text_y2;
    static int Sx_text_x;
    static int Sx_offY;
    static int Sx_offY2;

    static int Sx_offX;

    static int trans_mapID;
    static int trans_x;
    static int trans_y;
    static String itemTypeImgPath;

    /**
     * Static references keep these images reachable for as long as the class stays loaded. An
     * image becomes collectable only after its field is set to null or replaced.
     */
    static Image img_attInforBox;
    public static Image img_gjBox;
    static Image img_mapPoint;
    static Image img_stateIcon;
    
    static Image img_inforBox;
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

    static Image imgManTec;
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
    static Image img_num_shuxing;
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
    static Image imgShadow60;
    static Image imgItemX;
    static Image imgAnswer;
    static Image imgShadow6085;

    static Image imgShadow85;
    static Image imgUi_iconb_eBay;
    static Image imgUi_icon_eBay;
    static Image imgQiPaoKuang;
    static Image imgAnswerNum;
    static Image imgUi_zi_point;
    static Image imgZi_arrange;
    static Image imgTuJianKuang;
    static Image imgChaKan;
    static Image imgTask_title;
    static Image imgJianTou;

    static Image imgWaitBack;
    static Image imgWaitPoint;
    static Image imgRoll_jt_up;
    static Image imgRoll_jt_down;
    static Image imgRoll_bz;
    static Image imgRoll_line;
    static Image imgLeveFB;
    static Image imgSmallWindow;

    static T_Vector[] Goods_shops;
    static MONSTER[] Machine_shops;
    static String[] systemRollHintArray;

    static MONSTERATT[] monsters;

    static String[] loadHintArray;
    /**
     * Unlike the vectors created further down, this one has no initialiser and reads as null until
     * it is assigned.
     */
    static Vector tianfuVec;
    static Image TianFuScrImg;
    public static hdInfo[] hdInfArray;
    static ITEMTYPEINFO[] itemType;
    static T_Vector[] itemCangkuVectors;
    static T_Vector[] itemVectors;

    static T_Vector[] itemBPcangkuVec;
    static int currentCangkuItemCount;
    static int currentViewItemDetailID;
    static int viewItemDetailSel;

    /**
     * The starting bag values agree with each other. bagPages 3 times onePageBagCount 30 gives
     * allBagMaxCount 90, and currentBagCount starts at one page of 30. Change these together to
     * keep that product.
     */
    static int onePageBagCount = 30;
    static int allBagMaxCount = 90;
    static int currentBagCount = 30;

    static int bagPages = 3;
    static byte onePageBagCountMy = 0;
    static int bagCount = 0;
    static int currentOnSellBagCount = 3;
    static int currentBagPageSel = 0;

    static int talkUnionIndex;
    public static boolean taskListOrNPCState;
    static String str_systemHint;
    static String Summary_skills;
    static T_Vector allMonsterVec;

    static boolean isRoll;
    static boolean isRoll2;

    static boolean isScroll;
    static boolean isScroll2;
    static int daTiTime;

    static int confirmState;
    static byte attackOverEventID;
    static byte currentTecType;
    static int currentSelTaskID;
    static int ui_second_sel;
    static byte isAddFriendHint = 0;
    static Image imgStateBack;
    static short attackOffsetX;

    static int Mecha_sort;
    static int Mecha_state;
    static int Mecha_sort_state;

    static T_Vector shenXianMonsterVec;
    /**
     * These vectors are created when the class is initialised, so they are non-null from the first
     * read until something reassigns them. The public ones can be reassigned from any package.
     * java.util.Vector methods are synchronized, so each single call is atomic, but a check
     * followed by an add is not.
     */
    static Vector showAwardBinVec = new Vector();
    static Vector expUpBinVec = new Vector();
    public static Vector achieveVec = new Vector();
    public static Vector chenghaoVec = new Vector();
    static ChengHao currentChengHao;

    static byte allAttackMaxMan;
    static int allAttackTeamExp;
    static int allAttackTeamMoney;
    static T_Vector allReadyDelBox;
    static T_Vector allDelRoll;

    static T_Vector allDelMapRole;

    static NET_NPC_NORMAL netNpcNomalInfo;

    static String[] robotImagePath = null;

    static ANI_MAP[] robotImageAniArray = null;
    static byte[] robotImageWaitCount = null;

    static Image imgTecQiPaoKuang = null;

    static int ALL_CANGKU_MAX_COUNT;
    static int AuxiliaryChiose;
    static int AuxiliaryMax;
    static int InformationSel;
    static int MAX_HOUSE_MAPID;
    static int MAX_LIANMENG_MAPID;
    static int MAX_PHOTO_COUNT;
    static int MIN_HOUSE_MAPID;
    static int MIN_LIANMENG_MAPID;
    static int SellMyMeche;
    public static Achieve[] achieveArray;
    public static int achieve_AllPoint;
    public static int achieve_con_Sel;
    public static int achieve_currentPage;
    public static boolean achieve_inf_state;
    public static int achieve_maxPage;
    public static byte achieve_title_state;
    static ANI_MAP aniFightUI;
    static ANI_MAP aniFuLiUI;
    static ANI_MAP aniItemSetCount;
    static ANI_MAP aniJJTX;
    static ANI_MAP aniMoney;
    static ANI_MAP aniNearPlayer;
    static ANI_MAP aniNetNpcNormal;
    static ANI_MAP aniNetNpcNormal2;
    public static ANI_MAP aniNewNpcKuang;
    static ANI_MAP aniNpcJingJie;
    static ANI_MAP aniNpcJingJieZi;
    static ANI_MAP aniPackageK;
    static ANI_MAP aniPatState;
    static ANI_MAP aniPatTuJian;
    static ANI_MAP aniPat_pack;
    static ANI_MAP aniShengJi;
    static ANI_MAP aniSmallGameFP;
    static ANI_MAP aniSmallPack;
    static ANI_MAP aniSmallPack_zi;
    static ANI_MAP aniSmallYuanBao;
    static ANI_MAP aniViewEbay1;
    static ANI_MAP aniViewEbay2;
    static ANI_MAP aniViewEbay3;
    static ANI_MAP aniViewEbay4;
    static ANI_MAP aniXiulian;
    static ANI_MAP aniYuanBao;
    static ANI_MAP ani_ShanBi;
    static ANI_MAP ani_Study;
    static ANI_MAP ani_TaskOver;
    public static ANI_MAP ani_guaJi;
    static ANI_MAP ani_itemUseBox;
    static ANI_MAP ani_new_kuang1;
    static ANI_MAP ani_roll_line;
    static ANI_MAP ani_select_luang;
    static ANI_MAP ani_xiaokuang_sel;
    static String attackMapPath;
    static short attackOldState;
    static short attackWaitFrame;
    static int awardNum;
    static int banggong;
    static int cID;
    static int chenghaoSel;
    static int chenghao_state;
    static int currentFinishedGonghuiTask;
    static int currentMonsterG;
    static int currentMoveIndex;
    static int currentSXpoint;
    static ANI_MAP daoguangAni;
    static byte daoguangFrame;
    static int destMapID;
    static int destX;
    static int destY;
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
    static Image imgCancle;
    static Image imgConfirm;
    static Image imgExp;
    static Image imgFuLiBack;
    public static Image imgNewNpcKuang;
    static Image imgStudy;
    static Image imgfight_xiaoxi;
    static byte initDir;
    static int initMapID;
    static String initPath;
    static short initX;
    static short initY;
    static int init_sy;
    static boolean isBacking;
    static byte isDoStudyPress;
    static boolean isTaskOver;
    static int ismyshop_Shelves;
    static int ismyshop_choise;
    static int ismyshopupdown;
    static int lastDir;
    static int leitaiX;
    static int leitaiY;
    static int lianmengIndex;
    static int lianmengZhiwei;
    static int loseEventID;
    static int mainManLevel;
    static int mainPatIndex;
    static MAN_MONSTER_TEC[] manTecArray;
    static int[][] manTecArray_All;
    static String manTecImgPath;
    static byte manTecShopState;
    static int manTecState;
    static byte mantecshop_state;
    /**
     * Declared long, so these can hold values beyond int's limit of 2,147,483,647.
     */
    static long maxSetCount;
    static int menpaiID;
    static long minSetCount;
    static MONSTER mmL;
    static MONSTER mmR;
    static String monsterTecImgPath;
    static int myshop;
    static int myshop_center;
    static int myshop_down;
    static int myshop_up;
    static int newTaskID;
    static int nextPlayerID;
    static int nextUserID;
    static int nfDX;
    static int nfDY;
    static int nfDmapID;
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
    static int setNengliangkuai;
    static int setPSel;
    static ANI_MAP shanGuangAni;
    static int shengwang;
    static int shengwangValue;
    static int shenxian_count;
    static int shopOwnerID;
    static String shopOwnerName;
    static int shopOwnerUserID;
    static int shop_select;
    static int[] shuxingAddArray;
    static int shuxingPoint;
    static int skill_sel;
    static Image smallGame_buttomBack;
    static Image smallGame_num;
    static Image smallGame_times;
    static int stateSel;
    static int str_page;
    static String str_systemRollHint;
    static int sysRoll_y;
    static int systemHint_count;
    static int systemHint_sx;
    static int systemRollHint_count;
    static T_Vector talkItem;
    static T_Vector talkMonster;
    static T_Vector talkTask;
    static int taskOverFrame;
    static String taskinFromationDeltail;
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
    static ANI_MAP anibattleAni = null;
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
    static int hpChi = 0;
    static int mpChi = 0;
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
    static int zhanchangMapID = -1;
    static byte mainManVip = 0;
    static int mainManVipV = 0;
    static String addLianmengName = null;
    static String[] zclmName = null;
    static int[] zclmScore = null;
    static int[] zclmIndex = null;
    static int myLMSort = -1;
    static byte isSkip = 0;
    static byte isHaveUnRead = 0;
    static TIP_BIN[] tipBinArray = null;
    static int nextJumpID = -1;
    static byte isLevelUp = 0;
    static int levelUpFrame = 0;
    static int shopIndex = 0;
    static byte needRefreshLM = 0;
    static String[] waitingStrArray = null;
    static byte doubleTime = 0;
    static byte isFromEvent = 0;
    static int leitaiTypeCount = 0;
    static HELP_BIN[] helpBinArray = null;
    static int inGameDown2Version = 0;
    static int downState = 0;
    static boolean isSending = false;
    static byte needHintDaysJL = 0;
    static byte isGiveUpTask = 0;
    static byte isFanhui = 0;
    static byte isXunlu = 0;
    static byte isGiveUpMSG = 0;
    static String myLianmengName = null;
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
    static int temp_size = 12;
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
    static int monsterBagMax = 0;
    static int currentMonsterBagCount = 0;
    static int currentFuzhuMonsterBagCount = 0;
    static int fuzhuMonsterBagMax = 0;
    static T_Vector taobaoMenustrVec = null;
    /**
     * Three elements, all 0 at start. Only indexes 0 to 2 are valid.
     */
    static short[] t_FindID = new short[3];
    static T_Vector XianshiStrVec = null;
    static byte needFindAll = 0;
    static int remainTime = 0;
    static int oldSysTime = 0;
    static int allOnlineTime = 0;
    static int nowOnlineTime = 0;
    static int myAttackCount = 0;
    static int maxLevelUp = 0;
    static ANI_MAP mapRobot1Ani = null;
    static T_Vector inGameDownVec = null;
    static int currentInGameDownVersion = -1;
    static byte isSendMsg = 0;
    static byte playerSex = 0;
    static short[] mapVersionArray = null;
    static int nengliangKuai = 0;
    static ANI_MAP monsterModelAni = null;
    static ANI_MAP npcModelAni = null;
    static byte isPercent = 0;
    static int nowCount = 0;
    static byte isLeitaiHint = 0;
    static Image imgFastIcon = null;
    static byte isFlyStopNpc = 0;
    static byte isFlyTarget = 0;
    static Image imgCheng = null;
}
