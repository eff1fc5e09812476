/*
 * Collects the program's shared numeric codes as static final int and byte fields of one class,
 * along with two static strings that can be reassigned at run time. The class has no methods and
 * no instance state, so callers read each value as ConstValue.NAME. The codes fall into families
 * by name prefix or suffix: key codes, screen and phase states, event ids, edit-box ids, and the
 * many names ending in _OL. Within a family the values usually run without gaps from 0 or from
 * some other base. Across families the same number is often reused, so a bare value does not show
 * which name it came from.
 */
package your.com91;

/**
 * Every constant here is a constant variable in the language's sense, so each one may label a case
 * in a switch. Two names that hold the same number cannot both label cases of one switch. Fields
 * declared without public are package-private and can be read only from classes in this package.
 */
public class ConstValue {
	/**
	 * TRUE and FALSE are byte flags, not booleans, so they fit byte fields and byte arrays without
	 * a cast. A byte compared against TRUE matches only the value 1. Any other nonzero byte
	 * therefore equals neither TRUE nor FALSE.
	 */
	static final byte TRUE = 1;
	static final byte FALSE = 0;
	
	
	
	/**
	 * 999999 is six nines, far below MAX_VALUE (2147483647), so it fits in an int with room to
	 * spare. No other constant in the class holds this value.
	 */
	public static final int END_VALUE = 999999;
	 
	/**
	 * recordName is one of only two fields that are not final. Any class in this package may
	 * replace it, and every later read sees the new value. Because it is package-private, code
	 * outside the package cannot touch it, and it cannot serve as a case label.
	 */
	static String recordName = "";
	/**
	 * loadPath is public and not final, so code anywhere may reassign it, and each read returns
	 * the current value rather than a fixed one. The starting value ends in a slash, so appending
	 * a bare name gives a path inside that folder. For example, loadPath + "a" yields
	 * "XDrecord/a".
	 */
	public static String loadPath = "XDrecord/";
	
	
	
	/**
	 * LILIAN (117) and XIUWEI (118) sit inside the unbroken run of values 100 to 121 held by names
	 * such as PHYATT, MPATT, MINATT and MAXATT. XIUWEI's 118 is also the value of GOTO_SELL_EVENT.
	 */
	public static final int LILIAN = 117;
	public static final int XIUWEI = 118;
	
	
	/**
	 * The *_EDIT ids form one numbering from CHAT_EDIT at 0 up to BANGGONG_MONEY_EDIT at 32, and
	 * no two of them share a value. These six take 18 to 24 but skip 21, which belongs to
	 * MAIL_PLAYERNAME_EDIT.
	 */
	public static final int JUANZENG_MONEY_EDIT = 18;
	public static final int JUANZENG_NENGLIANGKUAI_EDIT = 19;
	public static final int JUANZENG_SCORE_EDIT = 20;
	public static final int JUANZENG_JINGTI_EDIT = 22;
	public static final int JUANZENG_XINPIAN_EDIT = 23;
	public static final int JUANZENG_HEJING_EDIT = 24;
	
	//server state
	public static final byte SERVER_CLOSE = 0;
	/**
	 * SERVER_CLOSE (0) through SERVER_FULL (4) are bytes that rise in declaration order, so state
	 * >= SERVER_BUSY picks out both BUSY and FULL. The SERVER_STATE_ values further down form a
	 * separate set. For example, 2 is SERVER_NORMAL here but SERVER_STATE_HUOBAO there.
	 */
	public static final byte SERVER_FREE = 1;
	public static final byte SERVER_NORMAL = 2;
	public static final byte SERVER_BUSY = 3;
	public static final byte SERVER_FULL = 4;
	
	/**
	 * Hex 0x33 is 51, the same int as ATTACK_CHANGE_MONSTER. Writing the value in hex does not set
	 * it apart in a comparison.
	 */
	public static final int GETTEC_ATT = 0x33;
	
	//multy type
	public static final int ALLTAOBAO = 0x00;
	/**
	 * Together with ALLTAOBAO just above, these three values run 0, 1, 2 with no gap.
	 */
	public static final int WUPINGTAOBAO = 0x01;
	public static final int JIJIATAOBAO = 0x02;
	
	
	
	
	public static final int VIEW_SHITU_OL = 220;
	/**
	 * VIEW_ROBOT_RANK_LIST (270) equals DO_GEZETASK_OL. VIEW_MONSTERATT_LIST (269) on the next
	 * line equals EXIT_GEZITASK_OL. So an int holding either number matches two names.
	 */
	public static final int VIEW_ROBOT_RANK_LIST = 270;
	public static final int VIEW_MONSTERATT_LIST = 269; 
	/**
	 * UPDATE_MYLIANMENGDATA_OL and SHOP_OL_SELECT_DETAIL three lines down both hold 307. A test
	 * against one also succeeds for the other, and the two cannot both label cases of a single
	 * switch.
	 */
	public static final int UPDATE_MYLIANMENGDATA_OL = 307;
	public static final int MONSTER_COMPERHENSIVE_STRENGTH = 305;
	/**
	 * 306 is also DEL_LIANMENG_OL, and MONSTER_COMPERHENSIVE_STRENGTH's 305 just above is also
	 * CREATE_LIANMENG_OL.
	 */
	public static final int SHOP_OL_SELECT = 306;
	public static final int SHOP_OL_SELECT_DETAIL = 307;
	public static final int SCORE_TYPE = 2;
	public static final int STAR_KEY = 17;
	public static final int CON_HINT = 602;
	/**
	 * Hex 0x13c is 256 + 48 + 12 = 316. That makes it equal to JUANZENG_DIANQUAN_STATE.
	 */
	public static final int KICK_LIANMENGMEMBER_OL = 0x13c;
	/**
	 * 299 appears twice in this block: here and at UPDATE_AUTOTECID_OL ten lines below.
	 */
	public static final int VIEW_HELP_SONLIST_STATE = 299;
	public static final int LIANMENGINFO_HINT_STATE = 295;
	public static final int LIANMENGJZ_HINT_STATE = 297;
	public static final int LIANMENGMEMBER_HINT_STATE = 296;
	/**
	 * The names from VIEW_LIANMENG_MANAGE (291) through LIANMENGJZ_HINT_STATE (297) fill 291 to
	 * 297 with no gap. Several of these numbers are taken again elsewhere. For example, 293 is
	 * ADD_DREAMMONSTER_EVENT_OL and 297 is GET_MANTEC_INTRO_OL, written as 0x129.
	 */
	public static final int VIEW_LIANMENG_MANAGE = 291;
	public static final int VIEW_LIANMENG_STATE = 292;
	public static final int VIEW_TEMPLMMEMBER_STATE = 293;
	public static final int TEMPLMMEMBER_HINT_STATE = 294;
	/**
	 * 317 is also JUANZENG_MONEY_STATE.
	 */
	public static final int UP_ZHIWEI_OL = 317;
	public static final int VIEW_HOUSEELEMENTLIST_STATE = 327;
	public static final int UPDATE_AUTOTECID_OL = 299;
	/**
	 * GET_SHOP_LIST_OL, GET_SHOP_TYPE_DETAIL_OL and VIEW_UNION_JIANZHU take 302, 303 and 304.
	 * Those same values are held by GET_MY_SHOP_STATE, TEC_OPERATE_STATE and GET_LIANMENG_LIST_OL
	 * respectively.
	 */
	public static final int GET_SHOP_LIST_OL = 302;
	public static final int GET_SHOP_TYPE_DETAIL_OL = 303;
	public static final int VIEW_UNION_JIANZHU = 304;
	/**
	 * 301 is also MONSTER_EQUIP_HINT_STATE.
	 */
	public static final int GET_OLDAYS_JL_OL = 301;
	public static final int TEC_OPERATE_STATE = 303;
		
	
	public static final int ENTER_ZHANCHANG_OL = 345;
	/**
	 * BANGZHU1 through BANGZHONG1 count 0 to 4 in declaration order, so they can index a
	 * five-element array directly. All five are package-private.
	 */
	static final int BANGZHU1 = 0;
	static final int FUBANGZHU1 = 1;
	static final int ZHANGLAO1 = 2;
	static final int JINGYIN1 = 3;
	static final int BANGZHONG1 = 4;
	/**
	 * KEY_SEND is negative, like KEY_END (-11) and the MR_KEY_ direction and soft keys (-1 to -7).
	 * It therefore never equals any of the non-negative key indices from UP_KEY (0) to JING_KEY
	 * (18).
	 */
	static final int KEY_SEND = -10;
	/**
	 * Hex 0x41 is 65, the same value as PUT_ITEM_ONSELL_OL.
	 */
	public static final int MIE_STATE = 0x41; //灭妖屠魔
	public static final int LOSE_TEC_OL = 344;
	public static final int UPDATE_JUMPID_OL = 343;
	public static final int MONSTER_TYPE = 1;
	public static final int VIEW_FUZHUMONSTER_HINT_STATE = 326;
	/**
	 * The JUANZENG_*_STATE values run from 316 to 321 without a gap. Each one coincides with a
	 * request code: 316 KICK_LIANMENGMEMBER_OL, 317 UP_ZHIWEI_OL, 318 DOWN_ZHIWEI_OL, 319
	 * TUICHU_LIANMENG_OL, 320 UPDATE_LMGONGGAO_OL and 321 ENTER_LIANMENG_OL.
	 */
	public static final int JUANZENG_NENGLIANGKUAI_STATE = 318;
	public static final int JUANZENG_ZHINENGXINPIAN_STATE = 320;
	public static final int JUANZENG_TEDENGHEJIN_STATE = 321;
	/**
	 * 323 equals LIANMENGJZ_LEVELUP_OL, written as 0x143. The neighbouring 322 of
	 * ISMYSHOP_SHELVES_STATE equals GET_LIANMENGJZ_OL.
	 */
	public static final int GET_MY_SHOP_ISSHELVES_STATE = 323;
	/**
	 * Hex 0x9a is 154. BAR_OPEN_JUMP_EVENT uses the same literal, so the two names are equal.
	 */
	public static final int GET_MONSTER_TYPE_LIST_OL = 0x9a;
	/**
	 * 0xfe is 254, one below GAME_OPTION_STATE at 0xff (255).
	 */
	public static final int GAME_BEGIN_STATE = 0xfe;
	public static final int OL_EVENT = 1;
	/**
	 * Hex 0x106 is 262, also the value of GET_MONSTERTEC_INTRO_OL.
	 */
	public static final int MONSTER_HECHENG_STATE = 0x106;
	/**
	 * HINT_QUESHUI (20), HINT_CHONGHAI (21), HINT_CHUCAO (22), HINT_SHOUGE (23) and HINT_STEAL
	 * (24) fill 20 to 24 without a gap. Subtracting 20 maps them onto 0 to 4; for example,
	 * HINT_STEAL - 20 = 4.
	 */
	public static final int HINT_CHONGHAI = 21;
	public static final int HINT_CHUCAO = 22;
	public static final int HINT_QUESHUI = 20;
	public static final int HINT_STEAL = 24;
	
	
	//sort type
	public static final int DUANZAO = 0;
	
	//ATTACK SREEN STATE
	public static final int ATTACK_SCREEN_XIAOGUO = 5;
	/**
	 * With NORMAL 0 and MENUSEL 1 here, TARGETSEL 3, DOING 4 (declared far below), XIAOGUO 5 and
	 * WAIT 6, the ATTACK_SCREEN_ phase values use each number from 0 to 6 exactly once.
	 */
	public static final int ATTACK_SCREEN_VIEWSEL = 2;
	public static final int ATTACK_SCREEN_NORMAL = 0; 
	public static final int ATTACK_SCREEN_MENUSEL = 1;
	public static final int ATTACK_SCREEN_TARGETSEL = 3;
	public static final int ATTACK_SCREEN_WAIT = 6;
	/**
	 * The *_MOTION values are spread across the file but fill 0 to 6 exactly: LOVE 0, DOUBT 1,
	 * ANGRY 2, NOWORD 3, CRY 4, HAPPY 5 and HAN 6.
	 */
	public static final int ANGRY_MOTION = 2;
	

	
	public static final int HAN_MOTION = 6;

	public static final int DOUBT_MOTION = 1;
	
	
	
	/**
	 * 310 is also APPLY_ADDLM_FROMLIST_OL, and TEC_LIST_STATE's 279 on the next line is also
	 * DO_ONEREPAIR_OL.
	 */
	public static final int INSERT_THE_ATTACHMENT_STATE = 310;
	public static final int TEC_LIST_STATE = 279;
	/**
	 * Hex 0x143 is 256 + 64 + 3 = 323.
	 */
	public static final int LIANMENGJZ_LEVELUP_OL = 0x143;
	public static final int LIANMENG_JUANZENG_OL = 324;

	/**
	 * The help screen states use 2, 4 and 5, which are small numbers far from the request codes
	 * VIEW_HELP_LIST (234) and VIEW_HELP_DETAIL (235).
	 */
	public static final int VIEW_HELP_DETAIL_STATE = 5;
	public static final int VIEW_HELP_STATE = 2;
	public static final int VIEW_HELP_SON_STATE = 4;
	public static final int DEL_LIANMENG_OL = 306;
	public static final int GET_LIANMENG_DETAIL_OL = 311;
	public static final int IS_HAVE_TEAM_EVENT = 79;
	
	/**
	 * UP 0, RIGHT 1 and DOWN 2 go clockwise, and LEFT is -1, declared much further down. These do
	 * not match the MOVE_ set, where MOVE_DOWN is 1 and MOVE_RIGHT is 3. A value from one set has
	 * to be mapped before it is compared with the other.
	 */
	public static final int UP = 0;
	public static final int DOWN = 2;
	public static final int RIGHT = 1;
	public static final int GEDOU_ATTACK_TYPE = 0; 
	public static final int SHOOT_ATTACK_TYPE = 1;

	/**
	 * 0x4 is plain 4. ATTACK_BACK therefore equals TRACE_MENU and ATTACK_SCREEN_DOING.
	 */
	public static final int ATTACK_BACK = 0x4;
	public static final int TITLE_EDIT = 0x7;
	public static final int PERSONAL_INTRO_EDIT = 14;
	
	/**
	 * The photo requests run unbroken from 388 to 395: VIEW_PHOTO_LIST_OL 388, READ_PHOTO_DATA_OL
	 * 389, GET_PHOTOGRAPH_LIST_OL 390, DEL_PHOTO_OL 391, ADD_PHOTO_OL 392, then the review codes
	 * 393 to 395.
	 */
	public static final int ADD_PHOTO_OL = 392;
	public static final int GET_PHOTOGRAPH_LIST_OL = 390;
	public static final int READ_PHOTO_DATA_OL = 389;
	public static final int VIEW_PHOTO_LIST_OL = 388;
	public static final int ADD_PHOTO_REVIEW_OL = 394;
	/**
	 * Hex 0x187 is 256 + 128 + 7 = 391. That fills the gap between GET_PHOTOGRAPH_LIST_OL (390)
	 * and ADD_PHOTO_OL (392).
	 */
	public static final int DEL_PHOTO_OL = 0x187;
	public static final int DEL_PHOTO_REVIEW_OL = 395;
	public static final int VIEW_PHOTO_REVIEW_OL = 393;
	/**
	 * The *_WORLD_CHAT channel values fill 0 to 6: TRACE 0, PUBLIC 1, TEAM 2, LIANMENG 3, OWNER 4,
	 * CURRENT 5, SYS 6.
	 */
	public static final int TEAM_WORLD_CHAT = 0x02;
	/**
	 * NONE_VIP 0, NORMAL_VIP 1 and HIGHER_VIP 2 rise in that order, so a comparison such as vip >=
	 * NORMAL_VIP admits both of the upper two.
	 */
	public static final int HIGHER_VIP = 0x02;

	
	/**
	 * EBAY_SHOP, EBAY_SHOP1 and EBAY_SHOPWINDOW take 13 to 15. They follow OL_SHOP at 12 in the
	 * same set of shop numbers as EQUIP_SHOP 1 and ITEM_SHOP 2.
	 */
	public static final int EBAY_SHOP = 13;
	public static final int EBAY_SHOP1 = 14;
	public static final int EBAY_SHOPWINDOW = 15;
	public static final int LIANMENG_MENU = 0x05;
	/**
	 * VIEW_PAT_STATE's 400 equals ADD_BLACK_NAME_OL.
	 */
	public static final int VIEW_PAT_STATE = 400;
	public static final int VIEW_SOCIAL_KEFUMAIL = 404;
	public static final int VIEW_SOCIAL_VIEWMAILBOX = 405;
	public static final int VIEW_SOCIAL_VIEWREVIEW = 407;
	public static final int VIEW_SOCIAL_OTHERPHOTOGRAPHLIST = 406;
	
	public static final int VIEW_SOCIAL_WRITEMAIL = 403;
	public static final int VIEW_UNION = 402;
	/**
	 * Hex 0x191 is 401. With it, the view states from VIEW_PAT_STATE (400) through
	 * VIEW_NEAR_SMALL_LIST1 (408) take every value in that range once. Still, 401 is also
	 * DEL_BLACK_NAME_OL and 408 is also EQUIP_DIAOWEN_OL.
	 */
	public static final int VIEW_NEAR_PLAYER = 0x191;
	public static final int VIEW_NEAR_SMALL_LIST1 = 408;
	public static final int EQUIP_DIAOWEN_OL = 408;
	
	/**
	 * MAGIC_BEHIT_STATE (5) and MAGIC_ATTACK_STATE (6) slot into the same numbering as
	 * NORMAL_STATE 0 through MONSTER_ESCAPE_STATE 15.
	 */
	public static final int MAGIC_ATTACK_STATE = 6;
	public static final int MAGIC_BEHIT_STATE = 5;
	
	/**
	 * LOGO_CANVAS 0, LOADING_BAR 3, HELP_SCREEN 4 and ABOUT_SCREEN 5 share one small numbering,
	 * and none of the four repeats another's value.
	 */
	public static final int LOADING_BAR = 3;
	public static final int LOGO_CANVAS = 0;


	/**
	 * The TEC_SHOW_ steps run from 0x00 to 0x0b, which is 0 to 11, with no gap: twelve values that
	 * can index a twelve-entry table.
	 */
	static final int TEC_SHOW_ANISHOW = 0x00;
	static final int TEC_SHOW_MONSTERMOVE = 0x01;
	static final int TEC_SHOW_BEHIT = 0x02;
	static final int TEC_SHOW_NUMBERSHOW = 0x03;
	static final int TEC_SHOW_MONSTERRUSH = 0x04;
	static final int TEC_SHOW_DISAPPEAR = 0x05;
	static final int TEC_SHOW_APPEAR = 0x06;
	static final int TEC_SHOW_DO_ATTACK_ACTION = 0x07;
	static final int TEC_SHOW_FLASHATTACK = 0x08;
	static final int TEC_SHOW_ATTACKSTART = 0x09;
	static final int TEC_SHOW_ATTACKSTOP = 0x0a;
	static final int TEC_SHOW_SCREEN_SHAKE = 0x0b;
	
	/**
	 * 0x72 is 114 and 0x71 is 113. Both fall in the 100 to 121 run, between KANGXING (112) and
	 * RENXING (115).
	 */
	public static final int HPHUIFU = 0x72;
	public static final int MPHUIFU = 0x71;
	
	/**
	 * BEIDONG_TEC 0, ZHUDONG_TEC 1 and AUTO_TEC 2 make a three-way choice numbered from 0.
	 */
	public static final int BEIDONG_TEC = 0;
	public static final int ZHUDONG_TEC = 1;
	public static final int AUTO_TEC = 2;
	
	/**
	 * Hex 0x1bb is 256 + 176 + 11 = 443, also the value of GET_HD_LIST_OL.
	 */
	public static final int ZHUJUE_AUTO_MOVING_STATE = 0x1bb;
	public static final int ATTACK_SCREEN = 46;
	public static final int SHOW_OPENFUN_OL= 619;
	public static final int GET_STATE_INTRO_OL = 630;
	public static final int GET_PLAYER_NORMAL_INFO_EVENT = 21;
	/**
	 * GEZI_START, GEZI_STOP and GEZI_DO take -1, -2 and -3. All three are negative, so none of
	 * them equals an index of 0 or above.
	 */
	public static final int GEZI_STOP = -2;
	/**
	 * 0x74 is 116, which places GEDANG between RENXING (115) and LILIAN (117) in the 100 to 121
	 * run.
	 */
	public static final int GEDANG = 0x74;
	public static final int GEZI_START = -1;
	public static final int GEZI_DO = -3;
	public static final int XQ_EQUIP_OL = 248;
	public static final int VIEW_FOOTMEN_STATE = 281;
	/**
	 * Hex 0x258 is 512 + 80 + 8 = 600. That is also the value of VIEW_SMALLGAME.
	 */
	public static final int UPDATE_ZHENFANAME_OL = 0x258;
	public static final int DO_FREE_CHOUQIAN_OL = 507;
	public static final int AWARD_CHENGHAO2 = 0x04;
	public static final int ATTACK_CHANGE_MONSTER_HINT = 52;
	public static final int ATTACK_CHANGE_MONSTER = 51;
	public static final int LEITAI_ATTACK = 0x02;
	public static final int DEL_FRIEND_EVENT = 0x1a;
	/**
	 * The SERVER_STATE_ values are declared out of numeric order: WEIHU 0, XINFU 1, TUIJIAN 3,
	 * HUOBAO 2. Read the numbers, not the line order.
	 */
	static final int SERVER_STATE_WEIHU = 0;
	static final int SERVER_STATE_XINFU = 1;
	static final int SERVER_STATE_TUIJIAN = 3;
	static final int SERVER_STATE_HUOBAO = 2;
	public static final int TOUXIAN_LEVELUP_OL = 146;
	public static final int IS_NO_EVENT = 0x0000;
	public static final int TOUXIAN_LEVELUP_EVENT = 86;
	public static final int IS_HAVE_ENOUGH_TOUXIAN = 87;
	public static final int SW_TYPE = 0x03;
		
	public static final int IS_PK_WIN_COUNT = 72;
	public static final int IS_PK_LOSE_COUNT = 73;
	/**
	 * Hex 0x13b is 315, equal to MECHA_SORT_STATE, while YES_NEWMEMBER_OL's 314 equals MECHA_SORT.
	 */
	public static final int NO_NEWMEMBER_OL = 0x13b;
	public static final int ALLREADY_SEND_MAIL = 0x07;
	public static final int IS_HAVE_ENOUGH_SW = 0x1e;
	/**
	 * IS_HAVE_ENOUGH_SW_EVENT_OL and GOTO_ATTACK on the next line are both 0x2f, which is 47.
	 * IS_HAVE_LEVEL_MONSTER also holds 47, so three names share that value.
	 */
	public static final int IS_HAVE_ENOUGH_SW_EVENT_OL = 0x2f;
	public static final int GOTO_ATTACK = 0x2f;
	public static final int IS_HAVE_ENOUGH_MONSTER_COUNT = 0x31;
	/**
	 * 0x58 and 0x59 are 88 and 89. Each is 16 above the matching IS_PK_WIN_COUNT (72) and
	 * IS_PK_LOSE_COUNT (73).
	 */
	public static final int IS_PK_WIN_COUNT_OL = 0x58;
	public static final int IS_PK_LOSE_COUNT_OL = 0x59;
	public static final int NOTHING_OL = 285;
	/**
	 * The GOTO_*_STATE values here and further down fill 0 to 5: MAN_INTRO 0, MAN_TEC 1, SHENXIAN
	 * 2, HYD 3, QD 4, MAIL 5.
	 */
	static final int GOTO_MAN_INTRO_STATE = 0;
	static final int GOTO_MAN_TEC_STATE = 1;
	static final int GOTO_QD_STATE = 4;
	static final int GOTO_MAIL_STATE = 0x05;
	public static final int IS_HAVE_ENOUGH_MONEY_OL = 0x1f;
	public static final int IS_HAVE_ENOUGH_MONEY = 46;
	public static final int IS_HAVE_FRIEND_EVENT = 0x4e;
	public static final int IS_HAVE_LEVEL_MONSTER_EVENT_OL = 0x2c;
	/**
	 * Hex 0x104 is 260.
	 */
	public static final int UPDATE_BAG_COUNT_OL = 0x104;
	static final int JUMP_STATE = 0x06;
	public static final int UP_KEY = 0x0;
	public static final int IS_ALLLEVEL_FINE = 0x25;
	public static final int ENTER_LIANMENG_OL = 321;
	/**
	 * Hex 0x23e is 512 + 48 + 14 = 574.
	 */
	public static final int STAGE_JUMP_OL = 0x23e;
	public static final int LOSE = 2;
	public static final int CAN_GROW_COUNT = 0x0b;
	public static final int VIEW_MONSTERATT_INFO_OL = 176;
	
	public static final int GOTO_SELL_EVENT = 118;
	public static final int START_HECHENG_OL = 152;
	public static final int HECHENG_OVER_OL = 153;
	public static final int GET_MONSTER_INTRO_OL = 156;
	static final int BAR_OPEN_JUMP_EVENT = 0x9a;
	public static final int GOTO_NORMAL_BACK = 0x05;
	public static final int GOTO_LEITAISTATE_OL = 208;
	
	//event value
	public static final int EVENTCHANGEEVENTVALUE = 0x01;
	/**
	 * The *EVENTVALUE names, starting with EVENTCHANGEEVENTVALUE on the line above, fill 0 to 7:
	 * GAMEEVENTVALUE 0, 1, 2 here, SELECTEVENTVALUE 3, SPEAKEVENTVALUE 4, FOCUSMOVEEVENTVALUE 5,
	 * DELEVENTVALUE 6 and STAGECHANGEEVENTVALUE 7.
	 */
	public static final int NPCMOVEEVENTVALUE = 0x02;
	public static final int AUTOHINT_EVENT = 0x0000;
	
	public static final int AUTOFOCUSMOVE_EVENT = 0x0003;
	public static final int FLASH_SCREEN_EVENT = 0x0004;
	/**
	 * DOWN_FILE_EVENT and AUTOFOCUSMOVE_EVENT are both 3, and FLASH_SCREEN_EVENT and
	 * SPEAKEVENTVALUE are both 4. Code that receives 3 or 4 cannot tell these names apart by
	 * value.
	 */
	public static final int DOWN_FILE_EVENT = 0x0003;
	public static final int SPEAKEVENTVALUE = 0x0004;
	public static final int SELECTEVENTVALUE = 0x0003;
	public static final int EXIT_TEAM_SERVERBACK_OL = 188;
	public static final int EXIT_TEAM_OL = 189;
	public static final int FIND_PATH_OL = 149;
	public static final int FIND_ONE_MAP_PATH_OL = 150;
	public static final int EXIT_LEITAI_EVENT_OL = 210;
	
	/**
	 * The *_XD_OL team requests fill 560 to 567 with no gap: EXIT 560, MEMBER_RT 561,
	 * LEADER_CALL_BACK 562, DEL 563, LEAVE 564, KICK_OUT 565, CHANGE_LEADER 566, ASK_TEAMMEMBER_RT
	 * 567.
	 */
	public static final int EXIT_TEAM_XD_OL = 560;
	public static final int KICK_OUT_TEAM_XD_OL = 565;
	public static final int DEL_TEAM_XD_OL = 563;
	
	/**
	 * The ATT_ names from ATT_BANGHUI (193) to ATT_JDL (199) fill that range. 193 is also
	 * GOTO_ATTACK_OK_OL and 196 is also PK_ANSWER_OK_OL.
	 */
	public static final int ATT_BANGHUI = 193;
	public static final int ATT_BANGGONG = 194;
	public static final int ATT_HIGHER_MEMBER = 195;
	public static final int ATT_PHYSICAL = 196;
	public static final int ATT_MPCHI = 197;
	public static final int ATT_HPCHI = 198;
	
	public static final int ASK_TEAMMEMBER_RT_XD_OL = 567;
	/**
	 * Hex 0x238 is 568, the value right after the XD team requests that end at 567.
	 */
	public static final int DO_AUTOATTACK_INFIGHT_OL = 0x238;
	public static final int GET_EVENT_SCRIPT = 138;
	public static final int VIEW_CHAT_LIST_MAN_SEL = 216;
	public static final int VIEW_CHAT_LIST = 211;
	public static final int DO_ENTER_UI_EVENT = 102;
	/**
	 * Hex 0x100 is 256, the same as the single-bit key code MR_KEY_1.
	 */
	public static final int AUTO_MOVE_STATE = 0x100;
	/**
	 * 0x1a is 26. DEL_FRIEND_EVENT and NAME_OR_ID_EDIT are also written as 0x1a, so all three are
	 * equal.
	 */
	public static final int FOCUS_AUTO_MOVE = 0x1a;
	public static final int MAN_MOVE = 24;
	static final int SHOW_SPEAK_EVENT = 205;
	
	public static final int SPEAK_EVENT = 0x0001;
	/**
	 * The object states number from NORMAL_STATE 0 through MONSTER_ESCAPE_STATE 15, spread across
	 * the file. Here are ATTACK 1, BEHIT 2, DEAD 3, DISAPPEAR 7 and DISAPPEAR_OVER 8. APPEAR 4,
	 * MAGIC_BEHIT 5, MAGIC_ATTACK 6, MAGIC_OVER_UNHIT 9 and 11 to 15 appear elsewhere.
	 */
	public static final int ATTACK_STATE = 1;
	public static final int BEHIT_STATE = 2;
	public static final int DEAD_STATE = 3;
	public static final int DISAPPEAR_STATE = 7;
	public static final int DISAPPEAR_OVER_STATE = 8;
	
	public static final int MAGIC_OVER_UNHIT_STATE = 9;
	public static final int NORMAL_STATE = 0;
	public static final int EVENT_STATE = 25;
	public static final int HUJIACHUANTOU = 103;
	public static final int MONSTER_SELECT_MAIN_MENU = 0x29;
	public static final int MONSTER_SEL = 7;
	
	/**
	 * 283 is also GEZI_TASK_STATE.
	 */
	public static final int DEL_MONSTER_BACK_OL = 283;//删除宝宝成功 
	/**
	 * GET_LEVEL_AWARDLIST_OL 610, DO_GET_LEVELAWARD_OL 611 and GET_QIANDAO_AWARDLIST_OL 612 are
	 * consecutive. 610 also equals VIEW_VIP.
	 */
	public static final int GET_LEVEL_AWARDLIST_OL = 610;
	public static final int GET_CHONGZHI_LIST_OL = 635;
	
	public static final int GET_QIANDAO_AWARDLIST_OL = 612;
	/**
	 * QIANDAO_AWARD 0, LEVEL_AWARD 1 and TIME_AWARD 2 are package-private and fill 0 to 2.
	 */
	static final int QIANDAO_AWARD = 0x00;
	
	/**
	 * Hex 0x21a is 512 + 16 + 10 = 538.
	 */
	public static final int DO_MAP_JUMP_OL = 0x21a;
	//monster state
	public static final int MONSTER_PLAYANI_STATE = 11;
	public static final int MONSTER_MOVEBACK_STATE = 12;
	/**
	 * MONSTER_SELECT_HINT_MAIN_MENU, ALL_ALIVE_EVENT and IS_HAVE_LEVEL_MONSTER_EVENT_OL (0x2c) all
	 * hold 44. Likewise MONSTER_SELECT_MAIN_MENU (0x29) is 41, the same as ADD_TASK_EVENT_OL and
	 * LIFE_COME_EVENT.
	 */
	public static final int MONSTER_SELECT_HINT_MAIN_MENU = 44;
	public static final int ALL_ALIVE_EVENT_OL = 95;
	
	public static final int BUY_ONWER_ITEM_OL = 69;
	public static final int MONSTER_ESCAPE_STATE = 15;
	/**
	 * NORMAL_ATTACK 0, PK_ATTACK 1, LEITAI_ATTACK 2 and NPC_ATTACK 3 fill 0 to 3.
	 */
	public static final int NORMAL_ATTACK = 0;
	public static final int OWNER_MONSTER_SELECT_MAIN_MENU = 223;
	public static final int OWNER_WORLD_CHAT = 4;
	/**
	 * The menu pair 223 and 224 also equals GET_PERSONAL_INTRO_OL and SET_PERSONAL_INTRO_OL.
	 */
	public static final int OWNER_MONSTER_SELECT_HINT_MAIN_MENU = 224;
	public static final int PHYATT = 102;//体攻
	public static final int MPATT = 104;//法攻
	public static final int MAXATT = 121;
	public static final int HP = 100;
	public static final int PUBLIC_WORLD_CHAT = 1;
	public static final int CURRENT_WORLD_CHAT = 5;
	public static final int SYS_WORLD_CHAT = 6;
	/**
	 * TRACE_MENU 4, SYS_MENU 2 and SOCIETY_MENU 1 are each a single distinct bit. OR-ing them
	 * gives a different value for every combination; for example, 4 | 1 = 5.
	 */
	public static final int TRACE_MENU = 0x4;
	public static final int SYS_MENU = 0x2;
	public static final int SOCIETY_MENU = 0x1;
	
	public static final int DO_OL_EVENT_OL = 280;
	/**
	 * The AWARD_ kinds fill 0 to 6: MONEY 0, EXP 1, ITEM 2, MONSTER 3, CHENGHAO2 4, MAN_EXP 5,
	 * SCORE 6.
	 */
	public static final int AWARD_EXP = 0x1;
	public static final int AWARD_ITEM = 0x2;
	public static final int AWARD_MONSTER = 0x3;
	
	/**
	 * The key indices run from UP_KEY 0 with no gap to JING_KEY 18, with STAR_KEY at 17. A table
	 * of 19 entries therefore covers every one of them.
	 */
	public static final int DOWN_KEY = 0x1;
	public static final int LEFT_KEY = 0x2;
	public static final int RIGHT_KEY = 0x3;
	public static final int SOFTOK_KEY = 0x4;
	public static final int SOFTLEFT_KEY = 0x5;
	public static final int SOFTRIGHT_KEY = 0x6;
	public static final int JING_KEY = 18;
	/**
	 * NUM1_KEY through NUM9_KEY are 7 to 15, so digit d from 1 to 9 maps to NUM1_KEY + d - 1. For
	 * example, 5 becomes 7 + 4 = 11, which is NUM5_KEY. Digit 0 does not follow this formula:
	 * NUM0_KEY comes after NUM9_KEY at 16.
	 */
	public static final int NUM1_KEY = 0x07;
	public static final int NUM2_KEY = 0x08;
	public static final int NUM3_KEY = 0x09;
	public static final int NUM4_KEY = 0x0a;
	public static final int NUM5_KEY = 0x0b;
	public static final int NUM6_KEY = 0x0c;
	public static final int NUM7_KEY = 0x0d;
	public static final int NUM8_KEY = 0x0e;
	public static final int NUM9_KEY = 0x0f;
	public static final int NUM0_KEY = 0x10;
	//menu status
	public static final int VIEW_ITEM_LIST = 454;//物品列表
	
	//menu
	public static final int MAN_MENU = 0x00;//角色信息
	
	public static final int IS_HAVE_FRIEND_OL = 130;


	/**
	 * MONEY_TYPE 0, MONSTER_TYPE 1, SCORE_TYPE 2, SW_TYPE 3 and GONGXIANZHI_TYPE 4 fill 0 to 4.
	 * NENGLIANGKUAI_TYPE also holds 1, matching MONSTER_TYPE.
	 */
	public static final int MONEY_TYPE = 0x0;
	
	public static final int MAN_TEC_TYPE = 0x00;
	public static final int MONSTER_TEC_TYPE = 0x01;
	
	/**
	 * NO_GROW_COUNT is 7 and CAN_GROW_COUNT is 0x0b, which is 11.
	 */
	public static final int NO_GROW_COUNT = 0x07;
	public static final int MONSTERSTATENUM = 0x09;
	/**
	 * MAN_TYPE 0, NPC_TYPE 1, MAINMAN_TYPE 2 and ROBOT_TYPE 3 fill 0 to 3.
	 */
	public static final int MAINMAN_TYPE = 0x02;
	public static final int ROBOT_TYPE = 0x03;
	/**
	 * 0x0b is 11, which closes the gap in the TASKT_ numbering. That set runs from TASKT_ITEM 0 to
	 * TASKT_LEITAI 12 with every value taken once.
	 */
	public static final int TASKT_CLICK_COUNT = 0x0b;
	
	public static final int SPEED = 0x05;
	
	
	
	
	public static final int POWER = 0x02;
	public static final int FOCUSMOVEEVENTVALUE = 0x05;
	public static final int STAGECHANGEEVENTVALUE = 0x07;
	public static final int ABOUT_SCREEN = 0x05;
	public static final int SENCECHANGE_EVENT = 0x0a;
	public static final int GET_CURRENT_TIME_EVENT = 0x0d;
	public static final int DOWN_ZHIWEI_OL = 318;
	public static final int MAIN_MAN = 0x01;
	public static final int PLAYERNAME_EDIT = 0x03;
	/**
	 * Hex 0xc3 is 195, the same as ATT_HIGHER_MEMBER.
	 */
	public static final int SET_PLAYER_OK_OL = 0xc3;
	/**
	 * 0x6c is 108, also SHINE. INVITE_ADDTEAM_ANSWER_OK's 0xbb is 187.
	 */
	public static final int INVITE_ADDTEAMM_ANSWER = 0x6c;
	public static final int INVITE_ADDTEAM_ANSWER_OK = 0xbb;
	/**
	 * The *_MAIL_NEW values repeat each other: NORMAL and BACK are 0, PLAYER and TRADE are 1, SYS
	 * and TASK are 2. Only PAY (3) and SYS_MAIL_NEW1 (4) are unique in the set.
	 */
	public static final int PAY_MAIL_NEW = 0x3;
	
	/**
	 * 0x50 is 80.
	 */
	public static final int PK_ALIVE_OL = 0x50;
	
	
	
	/**
	 * 0xff is 255, the largest value that fits in an unsigned byte. It sits one above
	 * GAME_BEGIN_STATE (254).
	 */
	public static final int GAME_OPTION_STATE = 0xff;
	
	/**
	 * BOY is 0 and GIRL is 1.
	 */
	public static final int GIRL = 1;

	public static final int PLAYER_MAIL_NEW = 1;
	public static final int SYS_MAIL_NEW = 2;
	
	
	/**
	 * LEVEL0 through LEVEL3 equal their own suffix digit. The same holds for PINZHI_LEVEL0 to
	 * PINZHI_LEVEL7 further down.
	 */
	public static final int LEVEL0 = 0;
	public static final int LEVEL1 = 1;
	public static final int LEVEL2 = 2;
	public static final int LEVEL3 = 3;
	
	public static final int RESTETTIMEMAX = 100;
	public static final int MAX_VEC_COUNT = 0x03;
	//2147483647
	public static final int MAX_VALUE = 0x7fffffff;
	/**
	 * The hex literal 0x80000000 is too large for a positive int, so Java takes its bit pattern as
	 * -2147483648, which equals Integer.MIN_VALUE. Adding 1 to MAX_VALUE overflows to exactly this
	 * number.
	 */
	public static final int MIN_VALUE = 0x80000000;
	public static final int BUY_SET_COUNT = 1;
	public static final int ALL_ALIVE_EVENT = 44;
	/**
	 * Hex 0xcd is 205, also held by ADD_PKDATA_OL and SHOW_SPEAK_EVENT.
	 */
	public static final int ADD_NEW_PLAYER_STATE = 0xcd;
	public static final int ALL_FINISH_TASK_EVENT = 16;
	public static final int RECOVER_ROLL_EVENT = 61;
	public static final int BASE_ATT = 1;
	public static final int RECOVER_ROLL_EVENT_OL = 49;
	public static final int ADD_NEW_PLAYER_EVENT = 17;
	/**
	 * 0x3c is 60 and DEL_PLAYER_EVENT's 0x12 is 18.
	 */
	public static final int DEL_ROLL_EVENT = 0x3c;
	public static final int DEL_PLAYER_EVENT = 0x12;
	public static final int DEL_EVENT_OL = 32;
	
	/**
	 * ID_ATT 0, BASE_ATT 1, MAX_ATT 2 and CURRENT_ATT 3 fill 0 to 3.
	 */
	public static final int CURRENT_ATT = 3;
	public static final int APPEAR_STATE = 4;
	public static final int MONSTER_TEC_SHOW_STATE = 14;
	public static final int MONSTER_ROLL_STATE = 13;
	
	public static final int PLUS_MONEY_EVENT = 30;
	/**
	 * 0x18 is 24, the same as MAN_MOVE.
	 */
	public static final int NET_HINT_EVENT = 0x18;
	public static final int LILIANG = 1;
	
	public static final int ADD_MONSTER_EVENT_OL = 0x23;
	/**
	 * DEL_ITEM_EVENT_OL and ITEMID_EDIT are both 0x1c, which is 28. ADD_MONSTER_EVENT_OL's 0x23 is
	 * 35, and LOSE_ITEM_ONE_ALL's 0x20 is 32, one below DEL_ITEM_EVENT_ONEALL_OL (33).
	 */
	public static final int DEL_ITEM_EVENT_OL = 0x1c;
	public static final int LOSE_ITEM_ONE_ALL = 0x20;
	public static final int DEL_ITEM_EVENT_ONEALL_OL = 33;
	public static final int DEL_COUNT_ITEM_EVENT = 0xf;
	public static final int ITEMID_EDIT = 0x1c;
	
	public static final int NAME_OR_ID_EDIT = 0x1a;
	
	/**
	 * 0x1b is 27, shared with FLASH_SCREEN and ATTACK_SCREEN_DO_MOVEBACK.
	 */
	public static final int ADD_ITEM_EVENT_OL = 0x1b;
	public static final int ADD_TASK_EVENT_OL = 41;
	
	public static final int GET_MY_FRIEND_LIST = 25;
	
	/**
	 * The mail kinds fill 0 to 6: NORMAL_MAIL 0, TRADE_MAIL 1, PLAYER_GIVE_MAIL 2, SYSTEM_MAIL 3,
	 * SYSTEM_FUJIAN_MAIL 4, ITEM_CANGKU_MAIL 5, MONSTER_CANGKU_MAIL 6.
	 */
	public static final int ITEM_CANGKU_MAIL = 0x05;
	public static final int MONSTER_CANGKU_MAIL = 0x06;
	
	public static final int USE_ITEM_ALL_ALIVE = 179;
	
	public static final int SET_PRICCEBLOCKENERGY_EDIT = 12;
	/**
	 * 0x46 is 70, equal to WAIT_STATE. DEL_TASK_EVENT_OL's 0x2a is 42, equal to
	 * MONSTER_GIVE_EQUIPITEM_SEL.
	 */
	public static final int UPDATE_MONEY_OL = 0x46;
	public static final int DEL_TASK_EVENT_OL = 0x2a;
	
	/**
	 * Each *_MOVE_ACT value is the matching *_STAND_ACT value plus 4: UP 0 → 4, DOWN 1 → 5,
	 * LEFTRIGHT 3 → 7.
	 */
	public static final int DOWN_STAND_ACT = 1;
	public static final int UP_STAND_ACT = 0;
	public static final int LEFTRIGHT_STAND_ACT = 3;
	
	public static final int UP_MOVE_ACT = 4;
	public static final int DOWN_MOVE_ACT = 5;
	public static final int LEFTRIGHT_MOVE_ACT = 7;

	/**
	 * The package-private item kinds are WUQI 0, FANGJU 1, SHOUSHI 2, BAOSHI 3, DIAOWEN 4 and
	 * DAOJU 5. DUN_ITEMTYPE is 8 and MODLE_ITEM_TYPE is 21.
	 */
	static final int DAOJU = 5;
	public static final int MAG = 0x01;
	static final int SHANGCHENG_FUN = 12;
	
	public static final int KANGXING = 112;
	static final int WUQI = 0x0;
	static final int BEIBAO_FUN = 0x0a;
	/**
	 * The numeric order is TOP 0, BOTTOM 1, MIDDLE 2, not top to bottom on screen. Code that steps
	 * through 0 to 2 visits the middle last.
	 */
	static final int	ATTACK_ANIPLAY_TOP = 0;
	static final int	ATTACK_ANIPLAY_BOTTOM = 1;
	static final int	ATTACK_ANIPLAY_MIDDLE = 2;
	static final int DUN_ITEMTYPE = 0x08;
	
	// NETSTATE
	public static final int GET_PLAYER_LIST_EVENT = 16;
	public static final int GET_SERVER_LIST_EVENT = 14;
	
	public static final int GET_CHAT_INFO = 182;
	/**
	 * 0x0f is 15 and SEND_CHAT_INFO's 0x0b is 11.
	 */
	public static final int GET_SERVER_NOTICE_EVENT = 0x0f;
	public static final int SEND_CHAT_INFO = 0x0b;
	
	//State
	static final int VERSION_UPDATE_STATE = 632;
	public static final int HELP_SCREEN = 4;
    public static final int WAIT_HINT_STATE = 67;
    public static final int CHANGE_AWARD_STATE = 0x0a;
    public static final int SEL_AWARD_STATE = 280;
	/**
	 * Hex 0x129 is 297, also LIANMENGJZ_HINT_STATE.
	 */
	public static final int GET_MANTEC_INTRO_OL = 0x129;
	
	/**
	 * The repair requests run GET_ALLREPAIR_PRICE_OL 276, DO_ALLREPAIR_OL 277,
	 * GET_ONEREPAIR_PRICE_OL 278 and DO_ONEREPAIR_OL 279. In each pair the price code comes one
	 * before the action code.
	 */
	public static final int DO_ONEREPAIR_OL = 279;
	public static final int GET_ONEREPAIR_PRICE_OL = 278;
	public static final int REVIEW_JIANDING_OL = 0xe2;
	/**
	 * 0x115 is 277, equal to DO_ALLREPAIR_OL. REVIEW_JIANDING_OL's 0xe2 is 226, equal to
	 * VIEW_RANK_LIST.
	 */
	public static final int REVIEW_JIANDING_STATE = 0x115;
	
	/**
	 * FIGHT_WIN 49 and FIGHT_LOSE 50 are separate from the WIN 1 and LOSE 2 pair. 50 is also
	 * GOTO_ATTACK_EVENT_OL, UP_ATT and AREA.
	 */
	public static final int FIGHT_OVER_OL = 185;
	public static final int FIGHT_WIN = 49;
	public static final int FIGHT_LOSE = 50;
	public static final int NORMAL_VIP = 1;
	public static final int NONE_VIP = 0;
	public static final int UPDATE_TASK_EVENT_OL = 0x2b;
	
	
	/**
	 * 0x73 is 115, the same as RENXING. UPDATE_MANLEVEL_OL's 0xfb is 251.
	 */
	public static final int ROBOT_NAME_OL = 0x73;
	public static final int UPDATE_MANLEVEL_OL = 0xfb;
	public static final int ITEM_SEL = 0x06;
	
	
	public static final int UPDATE_MONSTER_EVENT_OL = 0x25;
	public static final int BM_COPY = 0;		/** Copy mode */
	public static final int BM_TRANSPARENT = 1;	/** Transparent mode */
	public static final int DRAW_TEXT_EX_IS_UNICODE = 0;
    
    /**
     * The input and lifecycle event codes fill 13 to 20 with no overlap among them: KEY_PRESS 13,
     * KEY_RELEASE 14, MOUSE_DOWN 15, MOUSE_UP 16, APP_PAUSE 17, APP_RESUME 18, APP_EXIT 19,
     * MOUSE_DRAG 20.
     */
    static final int MR_KEY_PRESS = 13;		/**< A key has been pressed */
    static final int MR_KEY_RELEASE = 14;	/**< A key has been released */
    /**
     * 35 is the character code of '#', so a char '#' widened to int compares equal to it.
     */
    public static final int MR_KEY_POUND = 35;		/**< Pound key. "#" */
    static final int   MR_MOUSE_DOWN      = 15;             /**< Mouse Down Event */
    static final int   MR_MOUSE_UP        = 16;             /**< Mouse Up Event */
    
    public static final int CANGKU_SEL = 17;
    
    public static final int ALL_CHAT_COUNT = 40;
    static final int KEY_END = -11;
    /**
     * MR_DIALOG_EVENT 10, MR_DIALOG_KEY_OK 11 and MR_DIALOG_KEY_CANCEL 12 are consecutive.
     */
    static final int MR_DIALOG_KEY_OK = 0x0b;
    static final int MR_KEY_SOFTLEFT = -6;
    static final int MR_KEY_SOFTRIGHT = -7;
    /**
     * The direction and soft keys take -1 to -7. The MR_KEY_0 to MR_KEY_STAR codes further down
     * are instead single bits from 128 to 131072, so several OR-ed together stay readable. For
     * example, MR_KEY_1 | MR_KEY_2 is 768, and & with either bit recovers it.
     */
    static final int MR_KEY_UP = -1;
    static final int MR_KEY_DOWN = -2;
    
    public static final int NONE_OBJ = 0;
  //------------------------------------------------------------------------------
    /*
     * MoDi SDK error code definitions
     */
    /** Operation succeeded */
    public static final int MR_SUCCESS =  0;
    /** Operation failed */
    public static final int MR_FAILED  = -1;
    
    //------------------------------------------------------------------------------
    /*
     * MoDi SDK seek position definitions
     */
    /** Seek from the begining of the file */
    public static final int MR_SEEK_SET = 0;
    /** Seek from the current position */
    public static final int MR_SEEK_CUR = 1;
    /** Seek from the end of the file */
    public static final int MR_SEEK_END = 2;
    
    //------------------------------------------------------------------------------
    /*
     * Dialog event types definition
     */
    /** Dialog event */
    static final int MR_DIALOG_EVENT      = 10;
    /** Cancel key on dialog */
    static final int MR_DIALOG_KEY_CANCEL = 12;
    
    /** Key 0 */
    static final int MR_KEY_0       = 128;
    /** Key 1 */
    static final int MR_KEY_1       = 256;
    /** Key 2 */
    static final int MR_KEY_2       = 512;
    /** Key 3 */
    static final int MR_KEY_3       = 1024;
    /** Key 4 */
    static final int MR_KEY_4       = 2048;
    /** Key 5 */
    static final int MR_KEY_5       = 4096;
    /** Key 6 */
    static final int MR_KEY_6       = 8192;
    /** Key 7 */
    static final int MR_KEY_7       = 16384;
    /** Key 8 */
    static final int MR_KEY_8       = 32768;
    /** Key 9 */
    static final int MR_KEY_9       = 65536;
	    /** Star key. "*" */
    static final int MR_KEY_STAR    = 131072;
    
    //------------------------------------------------------------------------------
    /*
     * Share types definition
     */
    /** File Read only mode */
    public static final int MR_FILE_RDONLY     = 1;
    /** File Read/Write mode */
    public static final int MR_FILE_RDWR     = 4;
    /** File create mode */
    public static final int MR_FILE_CREATE     = 8;
   
    
    //------------------------------------------------------------------------------
    /*
     * String types definition
     */
    public static final int MR_EDIT_ANY      = 0;	/**< Any input string */
    /**
     * MR_EDIT_ANY 0, MR_EDIT_NUMERIC 1 and MR_EDIT_PASSWORD 2 are three mutually exclusive input
     * kinds numbered from 0.
     */
    public static final int MR_EDIT_NUMERIC  = 1;	/**< Numeric only string */
    public static final int MR_EDIT_PASSWORD = 2;	/**< Password input string */
   
    // for font
    public static final int font=0;
    /**
     * font and isUnicode are both 0, as are BM_COPY and DRAW_TEXT_EX_IS_UNICODE. Comparisons
     * cannot tell these apart.
     */
    public static final int isUnicode = 0;
    
    
    /**
     * The equipment slot indices continue after HEAD_MODLE 0, BODY_MODLE 1, LEG_MODLE 2 and
     * HAT_MODLE 3, giving MODLE 4 and CAR 5.
     */
    static final int CAR_EQUIP_INDEX = 5;
    static final int MODLE_EQUIP_INDEX = 4;
    static final int MODLE_ITEM_TYPE = 21;
    
    static final int TILE_WIDTH = 24;
    public static final int CREATE_LIANMENG_EVENT = 119;
    
    /**
     * 0x1b is 27.
     */
    public static final int FLASH_SCREEN = 0x1b;
  
    /**
     * The lowercase tizhi, liliang, minjie and yuanqi equal the uppercase TIZHI 0, LILIANG 1,
     * MINJIE 3 and YUANQI 4. zhili (2) has no uppercase twin here.
     */
    public static final int tizhi = 0x00;
    public static final int liliang = 0x01;
    public static final int zhili = 0x02;
    public static final int minjie = 0x03;
    public static final int yuanqi = 0x04;
    /**
     * 0x0b is 11. The package-private CUIMIAN 11, HUNLUAN 16 and BINGFENG 17 form one small set.
     */
    static final int CUIMIAN = 0x0b;
    static final int DIAOWEN_TOU = 43;
    
    /**
     * ERROR_BACK 0, ERROR_MAINMENU 1 and ERROR_EXIT 2 form a three-way choice from 0.
     */
    public static final int ERROR_BACK = 0;
    public static final int ERROR_MAINMENU = 1;
    public static final int ERROR_EXIT = 2;
    
    /**
     * DO_GEN_EVENT_OL's 0xec is 236, equal to FIND_PLAYER_LIST_STATE.
     */
    public static final int GEN_EVENT = 94;
    public static final int LEG_MODLE = 2;
    public static final int HEAD_MODLE = 0;
    public static final int DO_GEN_EVENT_OL = 0xec;
    public static final int CONVERT = 214;
    public static final int MAX_LEVEL = 40;
    public static final int CONVERT_OL = 93;
    static final int TYPE_TONG = 0x00;
    public static final int MAX_AUTO_HINT_FRAME = 35;
    public static final int MAX_DEAD_FRAME = 4;
    /**
     * The new-market codes are 431, 432, 433 and 435.
     */
    public static final int GET_NEW_TAOBAO_MENU_LIST_OL = 431;
    /**
     * The market states from MONSTER_TAOBAO_STATE (284) to ITEMTAOBAO_SEARCH_STATE (290) fill that
     * range. 285, for one, is also NOTHING_OL.
     */
    public static final int TAOBAO_SEARCH_MENU_STATE = 289;
    public static final int SEARCH_NEW_TAOBAO_OL = 433;
    public static final int ITEMTAOBAO_SEARCH_STATE = 290;

    public static final int GET_FOOTMEN_LIST_OL= 245;
    /**
     * 241 is also VIEW_PK_LIST_STATE.
     */
    public static final int GET_SEL_AWARD_LIST_OL=241;
    public static final int GET_FOOTMEN_SCRIPT_STATE = 467;

    /**
     * 0x79 is 121, the same as MAXATT.
     */
    public static final int GET_PK_LIST_OL = 0x79;//获取PK列表
  /**
   * PK_APPLY_OL, PK_ANSWER_OL and PK_ALLREADY are 0x39, 0x3a and 0x3b, which are 57, 58 and 59.
   * PK_ANSWER_OK_OL (0xc4) is 196 instead, the same as ATT_PHYSICAL.
   */
  public static final int PK_APPLY_OL = 0x39;
  public static final int PK_ANSWER_OL = 0x3a;
  public static final int PK_ANSWER_OK_OL = 0xc4;
  public static final int PK_ALLREADY = 0x3b;
  public static final int GOTO_ATTACK_EVENT_OL = 0x32;
  /**
   * 0xb7 is 183. GOTO_ATTACK_OK_OL's 0xc1 on the next line is 193.
   */
  public static final int ATTACK_SCREEN_DO_OL = 0xb7;//攻击返回
  public static final int GOTO_ATTACK_OK_OL = 0xc1;
  public static final int TIPS_HINT_STATE = 252;
  public static final int GET_TIPS_OL = 129;
  public static final int BUY_ITEM_EVENT_OL = 53;
  
  /**
   * 0x25 is 37, shared with IS_ALLLEVEL_FINE and UPDATE_MONSTER_EVENT_OL. The next two lines are
   * 0x28 = 40 and 0x27 = 39.
   */
  public static final int ITEMSHOP_SCREEN = 0x25;
  public static final int MONSTER_GIVE_USEITEM = 0x28;
  public static final int MONSTER_GIVE_EQUIPITEM = 0x27;
  public static final int MAN_TURN_EVENT = 6;
  /**
   * 0x1b5 is 437 and 0x1b6 is 438.
   */
  public static final int BUY_PAIMAI_OL = 0x1b5;
  public static final int BUY_ONEPRICE_OL = 0x1b6;
  public static final int SEARCH_LM_OL =441;
  /**
   * The ATTACK_SCREEN_DO_ action codes, here and in the block further down, take every value from
   * 0 to 34 exactly once.
   */
  public static final int ATTACK_SCREEN_DO_MOVEBACK = 27;
  public static final int ATTACK_SCREEN_DO_XIAOGUO = 9;
  public static final int ATTACK_SCREEN_DO_USEITEM = 10;
  public static final int ATTACK_SCREEN_DO_CATCH = 8;
  public static final int ATTACK_SCREEN_DO_CHANGE = 4;
  public static final int ATTACK_SCREEN_DO_MULTYATTACK = 19;
  public static final int ATTACK_SCREEN_DO_NOTHING = 1;
  public static final int ATTACK_SCREEN_DO_GUNATTACK = 3;
  public static final int ATTACK_SCREEN_DO_DEAD = 2;
  public static final int ATTACK_SCREEN_DO_LOSE = 6;
  public static final int ATTACK_SCREEN_DO_ESCAPE = 7;
  public static final int ATTACK_SCREEN_DO_NORMALATTACK = 0;
  public static final int ATTACK_SCREEN_DO_ROLL = 28;
  public static final int ATTACK_SCREEN_DO_WIN = 5;
  public static final int ATTACK_SCREEN_DO_CHANGEPOS = 22;
 public static final int ATTACK_SCREEN_DO_MULTYTECSHOW = 24;
  public static final int ATTACK_SCREEN_DO_MULTYBEHIT = 20;
  public static final int ATTACK_SCREEN_DO_TECATTACK = 15;
 
  public static final int ATTACK_SCREEN_DO_ADDMONSTER = 31;
  public static final int ATTACK_SCREEN_DO_TECSHOW = 23;
  public static final int ATTACK_SCREEN_DO_MULTYROLLOUT = 30;
  /**
   * MOVE_UP 0, MOVE_DOWN 1, MOVE_LEFT 2 and MOVE_RIGHT 3 use a different order from UP 0, RIGHT 1,
   * DOWN 2 and LEFT -1. MOVE_INIT is -1, the same value LEFT uses in that other set.
   */
  public static final int MOVE_UP=0;
  public static final int MOVE_DOWN=1;
  public static final int MOVE_LEFT=2;
  public static final int MOVE_RIGHT=3;
  public static final int MOVE_INIT=-1;
  public static final int ATTACK_SCREEN_DO_REALIVE = 32;
  
  public static final int ATTACK_SCREEN_DO_DELITEM = 11;
  static final int WORLDMAP_FUN = 14;
  /**
   * 0x14 is 20 and 0x21 is 33. The next line, GC_MAIN_MENU_2, is written in decimal as 64.
   */
  public static final int GC_NORMAL_STATE = 0x14;
  public static final int GC_MAIN_MENU = 0x21;
  public static final int GC_MAIN_MENU_2 = 64;

  /**
   * The ACT_ values are bytes and range over -2 to 1. TUIJIAN -2, ALL -1, EXPTASK 0 and COINTASK 1
   * all fit in the byte range of -128 to 127.
   */
  public static final byte ACT_ALL = -1;
  public static final byte ACT_COINTASK = 1;
  public static final byte ACT_EXPTASK = 0;
  public static final byte ACT_TUIJIAN = -2;
  /**
   * From here to the end, declarations are sorted by name rather than by value. Codes that belong
   * together, such as a request and its answer, may sit far apart, and a shared number is found
   * only by searching for it.
   */
  public static final int ADD_BLACK_NAME_OL = 400;
  public static final int ADD_CANGKU_ITEM_OL = 377;
  public static final int ADD_CHENGHAO2_OL = 145;
  public static final int ADD_DREAMMONSTER_EVENT_OL = 293;
  public static final int ADD_HAOGAN_OL = 157;
  public static final int ADD_ITEM_HINT_OL = 504;
  public static final int ADD_JINGJIE_ATT_OL = 575;
  public static final int ADD_NPC_OL = 447;
  public static final int ADD_PKDATA_OL = 205;
  public static final int ADD_SCORE_EVENT_OL = 247;
  public static final int ADD_SW_EVENT_OL = 46;
  public static final int ADD_TEACHER_ANSWER = 218;
  public static final int ADD_TEACHER_ANSWER_OK = 219;
  public static final int ADD_TEACHER_APPLY = 217;
  public static final int ADD_TECBOOK_EXP_OL = 668;
  public static final int ADD_TUJIANLEVEL_OL = 478;
  public static final int ADD_XL_EXP_OL = 673;
  public static final int ALL = 3;
  public static final int ALL_MONSTER_ALIVE_OL = 264;
  public static final int ANI_PLAY_SCREEN = 32;
  public static final int APPEAR = 9;
  /**
   * The APPLY_ kinds fill 0 to 7: ADDTEAM 0, MARRY 1, TEACHER 2, INVITE_ADDTEAM 3, FRIEND 4, PK 5,
   * ADDLM 6, TEAMRT 7.
   */
  public static final int APPLY_ADDLM = 6;
  public static final int APPLY_ADDLM_FROMLIST_OL = 310;
  public static final int APPLY_ADDTEAM = 0;
  /**
   * The team apply, answer and answer-ok codes are 190, 191 and 192. The teacher codes follow the
   * same apply-answer-ok order at 217 to 219, and the marry codes at 229 to 231.
   */
  public static final int APPLY_ADDTEAM_ANSWER = 191;
  public static final int APPLY_ADDTEAM_ANSWER_OK = 192;
  public static final int APPLY_ADDTEAM_APPLY = 190;
  public static final int APPLY_FRIEND = 4;
  public static final int APPLY_INVITE_ADDTEAM = 3;
  public static final int APPLY_MARRY = 1;
  public static final int APPLY_PK = 5;
  public static final int APPLY_TEACHER = 2;
  public static final int APPLY_TEAMRT = 7;
  /**
   * 60000 is thirty times NET_ALIVE_WAIT_TIME (2000), and WORLD_CHAT_TIME (300000) is five times
   * this value.
   */
  static final int APPLY_WAIT_TIME = 60000;
  /**
   * The APP_ events are 17 to 19, between MR_MOUSE_UP (16) and MR_MOUSE_DRAG (20).
   */
  static final int APP_EXIT_EVENT = 19;
  static final int APP_PAUSE_EVENT = 17;
  static final int APP_RESUME_EVENT = 18;
  public static final int AREA = 50;
  public static final int ASK_NENGLIANGKUAI_SCORE = 329;
  public static final int ASK_PAY_ANSWER_OL = 282;
  public static final int ASK_PAY_EVENT = 107;
  public static final int ASK_PAY_MANUAL_EVENT_OL = 281;
  public static final int ATTACK_ACTION_OBJ_ARRAY_OL = 419;
  static final int ATTACK_MAX_COUNT = 15;
  public static final int ATTACK_SCREEN_BACK_OL = 184;
  public static final int ATTACK_SCREEN_DOING = 4;
  /**
   * ATTACK_SCREEN_DO_CALLWIN (33) and CALLLOSE (34) are the two highest action codes.
   */
  public static final int ATTACK_SCREEN_DO_CALLLOSE = 34;
  public static final int ATTACK_SCREEN_DO_CALLWIN = 33;
  public static final int ATTACK_SCREEN_DO_HINT = 16;
  public static final int ATTACK_SCREEN_DO_HIT = 17;
  public static final int ATTACK_SCREEN_DO_MULTYDEAD = 21;
  public static final int ATTACK_SCREEN_DO_PLAYANI = 26;
  public static final int ATTACK_SCREEN_DO_RUSHATTACK = 18;
  public static final int ATTACK_SCREEN_DO_SETISCANATTACK = 12;
  public static final int ATTACK_SCREEN_DO_SETSTATEID = 13;
  public static final int ATTACK_SCREEN_DO_SHOWTECNAME = 29;
  public static final int ATTACK_SCREEN_DO_UPDATEFIGHTSTATE = 25;
  public static final int ATTACK_SCREEN_DO_UPDATEMONSTER = 14;
  public static final int ATTACK_XIAOGUO_STATE = 271;
  public static final int ATT_JDL = 199;
  public static final int AUTO_HINT_STATE = 22;
  public static final int AWARD_MAN_EXP = 5;
  public static final int AWARD_MONEY = 0;
  public static final int AWARD_SCORE = 6;
  public static final int BACKADD_MONSTER_OL = 127;
  public static final int BACK_GET_SHENXIAN_OL = 633;
  public static final int BACK_MAIL_NEW = 0;
  public static final int BACK_TO_FRIEND_FROM_BLACK_OL = 681;
  /**
   * BAG_MAX is 6 and BAG_MAXSIZE is 16.
   */
  public static final int BAG_MAX = 6;
  public static final int BAG_MAXSIZE = 16;
  public static final int BANGDING_ITEM_OL = 238;
  public static final int BANGGONG_MONEY_EDIT = 32;
  public static final int BANGGONG_SET_COUNT = 10;
  public static final int BANGHUI_PLAYER_RANK_LIST_OL = 641;
  public static final int BANGHUI_YINTOTONG_OL = 638;
  static final int BAOSHI = 3;
  public static final int BIG_WORLD_MAP = 58;
  static final int BINGFENG = 17;
  public static final int BLACKBG_TXT_STATE = 653;
  public static final int BODY_MODLE = 1;
  public static final int BOY = 0;
  public static final int BOZHONG_OL = 413;
  public static final int BUY_FOOTMEN_OL = 246;
  public static final int BUY_LMCANGKU_OL = 495;
  public static final int BUY_OWNER_MONSTER_OL = 74;
  public static final int BUY_TEC_MAX_OL = 621;
  public static final int BUY_TEC_OL = 240;
  public static final int BUY_XL_SHOP_OL = 594;
  public static final int CAIJI_OL = 325;
  public static final int CALL_ITEMJINGLIAN_OL = 520;
  public static final int CALL_OPEN_MONSTER_OL = 339;
  public static final int CALL_WAIT_STATE_OL = 430;
  public static final int CANCLE_AUTO_OL = 620;
  public static final int CARTOON_SHOW_STATE = 649;
  public static final int CHANGE_LEADER_OL = 425;
  public static final int CHANGE_LEADER_TEAM_XD_OL = 566;
  public static final int CHANGE_SHENXIANPOS_OL = 519;
  public static final int CHAT_BOTTOM_HEIGHT = 0;
  public static final int CHAT_EDIT = 0;
  public static final int CHECK_ADD_LIANMENG_OL = 331;
  /**
   * The package-private *_FUN indices fill 0 to 17 with no repeats, from JIANGHU_FUN 0 to ZXJL_FUN
   * 17.
   */
  static final int CHONGWU_FUN = 6;
  public static final int CK_CAN_MARRY_OL = 228;
  public static final int CLOSE_DADISHU_OL = 498;
  public static final int CLOSE_ZHENFA_OL = 572;
  public static final int CONTENT_EDIT = 8;
  public static final int CREATE_LIANMENG_OL = 305;
  public static final int CRY_MOTION = 4;
  public static final int D0_SHENXIAN_JINHUA_OL = 516;
  static final int DANSHOUWEAPON = 0;
  public static final int DAOGUANG_EVENT = 23;
  public static final int DAOGUANG_SCREEN = 29;
  public static final int DEF = 7;
  public static final int DEFEND = 4;
  public static final int DELEVENTVALUE = 6;
  public static final int DEL_ALL_MAIL_OL = 169;
  public static final int DEL_ALL_MINITASK_OL = 607;
  public static final int DEL_BLACK_NAME_OL = 401;
  public static final int DEL_CANGKU_ITEM_OL = 379;
  public static final int DEL_DREAMMONSTER_EVENT_OL = 294;
  public static final int DEL_FRIEND_OR_BLACK_BACK_OL = 682;
  public static final int DEL_HOUSEELEMENT_OL = 373;
  public static final int DEL_ITEM_BACKGROUND_OL = 232;
  public static final int DEL_ITEM_EVENT_COUNT_OL = 94;
  public static final int DEL_ITEM_HINT_OL = 505;
  public static final int DEL_MAIL_OL = 119;
  public static final int DEL_MINI_TASK_HINT_OL = 533;
  public static final int DEL_MONSTER_EVENT_OL = 36;
  public static final int DEL_NPC_OL = 375;
  public static final int DEL_PKDATA_OL = 207;
  public static final int DEL_ROLE_EVENT_OL = 48;
  public static final int DEL_SHENXIAN_OL = 513;
  public static final int DEL_TASK_EVENT = 20;
  public static final int DEL_TASK_FROM_HINTVEC_OL = 451;
  public static final int DEL_TEACHER_OL = 221;
  public static final int DEL_TUDI_OL = 222;
  public static final int DEL_ZHUAGUI_TASK_OL = 471;
  static final int DIAOWEN = 4;
  static final int DIAOWEN_SHENTI = 47;
  public static final int DIAOWEN_TUNSHI_OL = 479;
  static final int DIAOWEN_ZHUA = 48;
  public static final int DOWN_APK_OL = 589;
  public static final int DO_ALLREPAIR_OL = 277;
  public static final int DO_ALL_REPAIR_XD_OL = 554;
  public static final int DO_BAD_OL = 397;
  public static final int DO_BUQIAN_OL = 490;
  public static final int DO_GET_LEVELAWARD_OL = 611;
  public static final int DO_GEZETASK_OL = 270;
  public static final int DO_GOOD_OL = 396;
  public static final int DO_JIANDING_OL = 522;
  public static final int DO_JIPIN_OL = 407;
  public static final int DO_LEVELUP_OL = 496;
  public static final int DO_LIHUN_OL = 237;
  public static final int DO_LOVE_OL = 398;
  public static final int DO_MARRY_ANSWER_OK_OL = 231;
  public static final int DO_MARRY_ANSWER_OL = 230;
  public static final int DO_MARRY_APPLY_OL = 229;
  public static final int DO_OPEN_BAOZHANG_OL = 468;
  public static final int DO_OPEN_FFL_OL = 460;
  public static final int DO_OPEN_PET_POS_OL = 544;
  public static final int DO_PETHECHENG_OL = 477;
  public static final int DO_QIANDAO_OL = 488;
  public static final int DO_SEL_AWARD_OL = 242;
  public static final int DO_SHENHUO_TEC_OL = 616;
  static final int DO_STUDY_EVENT = 155;
  public static final int DO_USE_ITEM_OL = 75;
  public static final int DO_XQ_OL = 524;
  public static final int DO_ZHENFA_LEVEL_UP_OL = 573;
  /**
   * The *_SET_COUNT values fill 1 to 10, from BUY_SET_COUNT 1 to BANGGONG_SET_COUNT 10. None of
   * them is 0.
   */
  public static final int DUIHUAN_SET_COUNT = 9;
  public static final int ENTER_FUBEN_MAP_OL = 466;
  public static final int ENTER_GEZITASK_OL = 267;
  public static final int ENTER_HOUSE_OL = 371;
  public static final int ENTER_PETHECHENG_OL = 576;
  /**
   * Each equip request has its unequip partner one value higher: 134 and 135, 38 and 39, 363 and
   * 364, 365 and 366, 367 and 368, 384 and 385, 408 and 409, 584 and 585.
   */
  public static final int EQUIP_ALL_EVENT_OL = 134;
  public static final int EQUIP_CAR_ITEM_OL = 367;
  public static final int EQUIP_CHENGHAO_OL = 384;
  public static final int EQUIP_ITEM_EVENT_OL = 38;
  public static final int EQUIP_JINGPO_ITEM_OL = 578;
  public static final int EQUIP_MODLE_ITEM_OL = 363;
  public static final int EQUIP_PLAYER_ITEM_OL = 365;
  public static final int EQUIP_SHOP = 1;
  public static final int EQUIP_XDCHENGHAO_OL = 584;
  public static final int ERROR_STATE_EVENT = 7;
  public static final int ERR_HINT_STATE = 68;
  public static final int ESCAPE = 3;
  public static final int EVENTWALK = 3;
  public static final int EXIT_FB_OL = 608;
  public static final int EXIT_GEZITASK_EVENT = 104;
  public static final int EXIT_GEZITASK_OL = 269;
  public static final int EXIT_VIEW_FIGHT_OL = 426;
  public static final int EXP_UP_SHOW_OL = 627;
  static final int FANGJU = 1;
  static final int FENGJINENG = 3;
  public static final int FIGHT_ARENA_OL = 671;
  public static final int FIGHT_JINGJIE_LEVEL_UP_OL = 475;
  public static final int FIND_MAN_EDIT = 5;
  public static final int FIND_PLAYER_LIST_STATE = 236;
  public static final int FIND_PLAYER_OL = 106;
  public static final int FIND_ZOO_OL = 416;
  public static final int FINISH_TASK_EVENT = 19;
  public static final int FLY_TO_PEIOU_OL = 235;
  static final int FREE_BG_EVENT = 207;
  public static final int FUJIAN_SET_COUNT = 7;
  static final int FULI_FUN = 9;
  static final int FULI_HINTEFFECT = 1;
  public static final int FULI_LEVEL_STATE = 640;
  public static final int FULI_QIANDAO_STATE = 641;
  public static final int FULI_STATE = 642;
  public static final int GAMEEVENTVALUE = 0;
  public static final int GET_ADD_LIANMENINTRO_OL = 332;
  public static final int GET_ALLREPAIR_PRICE_OL = 276;
  public static final int GET_ALL_CANGETCHENGHAO_OL = 387;
  public static final int GET_ALL_MAIL_FUJIAN_OL = 552;
  public static final int GET_ALL_REPAIR_PRICE_XD_OL = 553;
  public static final int GET_ARENA_LIST_INFO_OL = 670;
  public static final int GET_BAOZHANG_POS_OL = 467;
  public static final int GET_BLACK_NAME_LIST_OL = 399;
  public static final int GET_CANGKU_ITEM_LIST_OL = 376;
  public static final int GET_CAN_ADD_STONE_OL = 523;
  public static final int GET_CAN_CHENGJIU_LIST_OL = 382;
  public static final int GET_CHATINFO_LIST_OL = 289;
  public static final int GET_CHENGHAO_INTRO_OL = 167;
  public static final int GET_CHENGHAO_LIST_OL = 380;
  public static final int GET_CHENGHAO_OL = 386;
  public static final int GET_CHENGJIU_LIST_OL = 381;
  public static final int GET_CHOUAIQNINFO_OL = 509;
  public static final int GET_COST_CHOUQIAN_OL = 510;
  public static final int GET_CURRENTMAP_PLAYER_OL = 105;
  public static final int GET_CURRENT_BIGMAP_XY_OL = 539;
  public static final int GET_DATE_LIST_OL = 489;
  public static final int GET_DEL_MONSTER_HINT_OL = 651;
  public static final int GET_DOWN_FILE_INFO = 604;
  public static final int GET_DUANZAO_OL = 449;
  public static final int GET_DZJL_SHAIXUANMENU_OL = 457;
  public static final int GET_EXP_EVENT_OL = 133;
  public static final int GET_FILE_DATA_XD_OL = 605;
  public static final int GET_FILE_INFO_EVENT = 4;
  public static final int GET_FUBEN_DETAIL_OL = 465;
  public static final int GET_FUBEN_LIST_OL = 464;
  public static final int GET_GAMEVERSION_OL = 588;
  public static final int GET_GEZITASK_SCRIPT_OL = 268;
  public static final int GET_GOOD_DETAIL_OL = 91;
  public static final int GET_GOOD_LIST_OL = 90;
  public static final int GET_GUJIA_MAPID_INFO_OL = 527;
  public static final int GET_HD_CONTENT_OL = 444;
  public static final int GET_HD_CONTENT_XD_OL = 485;
  public static final int GET_HD_LIST_OL = 443;
  public static final int GET_HD_LIST_XD_OL = 484;
  public static final int GET_HELP_DETAIL_OL = 114;
  public static final int GET_HELP_LIST_OL = 113;
  public static final int GET_HOUSEELEMENT_LIST_OL = 372;
  public static final int GET_HYD_AWARD_OL = 486;
  public static final int GET_ITEMTAOBAO_LIST_OL = 290;
  public static final int GET_ITEMTAOBAO_SEARCH_INFO = 296;
  public static final int GET_ITEM_BACKGROUND_OL = 265;
  public static final int GET_ITEM_COMPAIR_OL = 595;
  public static final int GET_ITEM_OWNER_SHOP_OL = 67;
  public static final int GET_JINGJIE_INFO_OL = 473;
  public static final int GET_JINGLIAN_OL = 448;
  public static final int GET_LIANMENGJZ_OL = 322;
  public static final int GET_LIANMENGMEMBER_OL = 312;
  public static final int GET_LIANMENG_LIST_OL = 304;
  public static final int GET_MAILBOX_INFO_OL = 361;
  public static final int GET_MAIL_FUJIAN_OL = 164;
  public static final int GET_MAIL_LIST_OL = 116;
  public static final int GET_MAN_EXP_OL = 243;
  public static final int GET_MAN_TEC_OL = 200;
  public static final int GET_MONSTERATT_LIST_OL = 173;
  public static final int GET_MONSTERTAOBAO_LIST_OL = 291;
  public static final int GET_MONSTERTAOBAO_SEARCH_INFO = 295;
  public static final int GET_MONSTERTEC_INTRO_OL = 262;
  public static final int GET_MONSTER_INFO_OL = 73;
  public static final int GET_MONSTER_OWNER_SHOP_OL = 71;
  public static final int GET_MONSTER_TEC_OL = 198;
  public static final int GET_MONSTER_XIANYUANPOINT_OL = 514;
  public static final int GET_MONSTER_XIANYUAN_INTRO_OL = 512;
  public static final int GET_MYXL_LIST_OL = 586;
  public static final int GET_MY_SHOP_OL = 76;
  public static final int GET_MY_SHOP_STATE = 302;
  public static final int GET_MY_ZHENFALIST_OL = 569;
  public static final int GET_NEWPLAYERNAME_OL = 658;
  public static final int GET_NEW_MAIL_HINT_OL = 118;
  public static final int GET_NEW_MAIL_OL = 170;
  public static final int GET_NEW_TEC_LIST_OL = 452;
  public static final int GET_NEXTLEVEL_ZHENFAATT_OL = 570;
  public static final int GET_NOW_VERSION = 6;
  public static final int GET_OLDAYS_JL_HINT_OL = 338;
  public static final int GET_PAY_INTRO_OL = 463;
  public static final int GET_PEIOU_INFO_OL = 234;
  public static final int GET_PERSONAL_INTRO_OL = 223;
  public static final int GET_PETHECHENG_ITEMIDARRAY_OL = 476;
  public static final int GET_PLAYER_DETAIL_INFO_EVENT = 19;
  public static final int GET_PLAYER_INFO_OL = 453;
  public static final int GET_PLAYER_RANK_OL = 178;
  public static final int GET_RANDOM_LIBAO_OL = 165;
  public static final int GET_RANDOM_NAME_OL = 275;
  public static final int GET_RANK_ID_LIST_OL = 499;
  public static final int GET_RANK_PLAYER_LIST_OL = 500;
  public static final int GET_ROBOT_RANK_OL = 177;
  public static final int GET_SCENE_FILE_LIST = 12;
  public static final int GET_SELL_PRICE_OL = 174;
  public static final int GET_SEL_AWARD_EVENT = 96;
  public static final int GET_SHENGHUO_INFO_OL = 613;
  public static final int GET_SHENXIANPOS_OL = 518;
  public static final int GET_SHENXIANTEC_INTROL_OL = 587;
  public static final int GET_SHENXIAN_JINHUA_LIST_OL = 515;
  public static final int GET_SHENXIAN_SORT_LIST_OL = 546;
  public static final int GET_SHOP_MONSTER_OL = 141;
  public static final int GET_SHOUCHONG_AWARDLIST_OL = 643;
  public static final int GET_SORTLM_LIST_OL = 347;
  public static final int GET_TASK_DETAIL_OL = 92;
  public static final int GET_TASK_EVENT = 12;
  public static final int GET_TASK_INTRO_OL = 166;
  public static final int GET_TECBOOK_INFOLIST_OL = 666;
  public static final int GET_TEC_PRICE_LIST_OL = 239;
  public static final int GET_TEMPLMMEMBER_LIST_OL = 313;
  public static final int GET_TEN_FIGHT_AWARD_OL = 672;
  public static final int GET_TUJIAN_LIST_OL = 472;
  public static final int GET_TYPE_CHENGJIU_LIST_OL = 383;
  public static final int GET_UNGET_TASK_OL = 263;
  public static final int GET_UNROTATEANIPATHARRAY_OL = 597;
  public static final int GET_UPDATE_FILE_LIST = 5;
  public static final int GET_VIP_AWARD_OL = 502;
  public static final int GET_VIP_LEVEL_INFO_OL = 501;
  public static final int GET_WHATTODO_OL = 545;
  public static final int GET_XDCHENGHAO_LIST_OL = 583;
  public static final int GET_XD_FOOTMEN_LIST_OL = 428;
  public static final int GET_XL_SHOP_OL = 593;
  public static final int GET_ZHUAGUI_TASK_OL = 470;
  public static final int GET_ZIZHIMAXVALUE_OL = 646;
  public static final int GET_ZXJL_OL = 592;
  public static final int GET_ZXJL_SHOW_OL = 591;
  public static final int GEZI_TASK_STATE = 283;
  public static final int GIVE_MONEYANDNENGLIANGKUAI_EDIT = 10;
  public static final int GONGGAO_EDIT = 17;
  public static final int GONGXIANZHI_TYPE = 4;
  public static final int GOTO_BIGMAP_OL = 63;
  public static final int GOTO_EVENT = 17;
  public static final int GOTO_EXIT_ATTACK_EVENT_OL = 51;
  public static final int GOTO_FIGHT_EVENT = 52;
  public static final int GOTO_FOOTMEN_EVENT = 100;
  public static final int GOTO_GUAJI_MAPID_OL = 528;
  /**
   * GOTO_HYD_STATE (3) and GOTO_SHENXIAN_STATE (2) further down belong to the GOTO_*_STATE set
   * that fills 0 to 5.
   */
  static final int GOTO_HYD_STATE = 3;
  public static final int GOTO_ITEMSHOP_EVENT = 39;
  public static final int GOTO_JIANDING_OL = 521;
  public static final int GOTO_LEITAI_EVENT = 90;
  static final int GOTO_SHENXIAN_STATE = 2;
  public static final int GOTO_STATE_EVENT = 18;
  public static final int GOTO_TEC_SHOP_EVENT = 95;
  public static final int GOTO_USEPETITEMUIATT_OL = 480;
  public static final int GOTO_USEPETITEMUITEC_OL = 481;
  public static final int GOTO_VIEW_LMJZ_OL = 423;
  static final int GUAJI_FUN = 7;
  static final int GUAJI_STATE = 9;
  public static final int HAPPY_MOTION = 5;
  public static final int HAT_MODLE = 3;
  static final int HD_HINTEFFECT = 2;
  public static final int HD_TRANS_OL = 487;
  public static final int HINT_BACK = 3;
  public static final int HINT_SHOUGE = 23;
  public static final int HUIGEN = 2;
  static final int HUNLUAN = 16;
  static final int HUODONG_FUN = 4;
  public static final int ID_ATT = 0;
  public static final int INFORMATIONARRAY_STATE = 313;
  public static final int INIT_CANNOT_OWNER_USE_TECIDARRAY = 629;
  public static final int INIT_CURRENT_MUSIC_TYPE_OL = 662;
  public static final int INIT_MINI_TASK_HINT_OL = 531;
  public static final int INIT_NPC_AREA_OL = 139;
  public static final int INIT_OPEN_PET_POS_ITEMID_OL = 543;
  public static final int INIT_SHENXIANMONSTER_VEC_OL = 508;
  public static final int INVITE_ADDTEAM_APPLY = 107;
  public static final int IN_GAME_HINT_OL = 62;
  public static final int ISMYSHOP_SHELVES_STATE = 322;
  public static final int IS_HAVE_LEVEL_MONSTER = 47;
  public static final int IS_HAVE_MONSTER = 45;
  static final int ITEMBAG_STATE = 8;
  public static final int ITEMFUJIAN_SET_COUNT = 3;
  public static final int ITEM_HECHENG_OL = 442;
  public static final int ITEM_SHOP = 2;
  public static final int ITEM_TAOBAO_MENU_STATE = 287;
  public static final int ITEM_TAOBAO_STATE = 285;
  static final int ITEM_TYPE_NEWTAOBAO = 0;
  public static final int ITEM_VIEW = 5;
  public static final int JIANDING_ATT = 0;
  public static final int JIANDING_OK_OL = 227;
  public static final int JIANDING_STATE = 1;
  static final int JIANGHU_FUN = 0;
  static final int JINENG_FUN = 1;
  static final int JINGJIE_STATE = 7;
  public static final int JINGLIAN = 1;
  public static final int JINGLIAN_SET_COUNT = 8;
  public static final int JUANXIAN_SET_COUNT = 4;
  public static final int JUANZENG_DIANQUAN_STATE = 316;
  public static final int JUANZENG_HUOBI_STATE = 298;
  public static final int JUANZENG_MONEY_STATE = 317;
  public static final int JUANZENG_NENGLIANGJINGTI_STATE = 319;
  public static final int JUMP_FIRST_SHOW_OL = 667;
  public static final int JUMP_GETFULI_NPC_OL = 615;
  public static final int JUMP_KASI_OL = 602;
  public static final int JUMP_MAP_AFTERPK_OL = 628;
  public static final int KEYWORD_EDIT = 15;
  public static final int KICK_TEAMOUT_OL = 111;
  public static final int LEADER_CALL_BACK_OL = 562;
  public static final int LEAVE_GEZI_OL = 603;
  public static final int LEAVE_TEAM_XD_OL = 564;
  /**
   * LEFT (-1) is the only negative member of the UP, RIGHT, DOWN, LEFT set.
   */
  public static final int LEFT = -1;
  public static final int LEITAI_SET_COUNT = 5;
  static final int LEVEL_AWARD = 1;
  public static final int LIANMENGNAME_EDIT = 16;
  public static final int LIANMENG_WORLD_CHAT = 3;
  static final int LIAOTIAN_FUN = 11;
  public static final int LIFE = 0;
  public static final int LIFE_COME_EVENT = 41;
  public static final int LOGIN_EVENT = 9;
  public static final int LOGIN_GAME = 250;
  public static final int LOGIN_GAME_360_OL = 679;
  /**
   * At 1383, LOOK_GONGHUI_MENU is larger than every _OL and _STATE value in the class. The highest
   * _OL is 685 and the highest _STATE is 655.
   */
  public static final int LOOK_GONGHUI_MENU = 1383;
  public static final int LOVE_MOTION = 0;
  public static final int LUCK = 6;
  /**
   * The M2TRANS_, MTRANS_ and TRANS_ families give the same number to each suffix: NONE 0,
   * MIRROR_ROT180 1, MIRROR 2, ROT180 3, MIRROR_ROT270 4, ROT90 5, ROT270 6, MIRROR_ROT90 7. A
   * value named from one family therefore equals the same-suffix name in the others.
   */
  public static final int M2TRANS_MIRROR = 2;
  public static final int M2TRANS_MIRROR_ROT180 = 1;
  public static final int M2TRANS_MIRROR_ROT270 = 4;
  public static final int M2TRANS_MIRROR_ROT90 = 7;
  public static final int M2TRANS_NONE = 0;
  public static final int M2TRANS_ROT180 = 3;
  public static final int M2TRANS_ROT270 = 6;
  public static final int M2TRANS_ROT90 = 5;
  public static final int MAIL_INBOX_STATE = 311;
  public static final int MAIL_PLAYERNAME_EDIT = 21;
  public static final int MAIN_MENU = 1;
  public static final int MAKE_FRIEND_ANSWER = 23;
  public static final int MAKE_FRIEND_APPLY = 22;
  public static final int MAN = 16;
  public static final int MANUAL_HINT = 38;
  public static final int MANUAL_NO_HINT_OL = 244;
  public static final int MAN_ROLL = 11;
  public static final int MAN_SHANGUANG = 10;
  public static final int MAN_TEC_SHOP_DETAIL_STATE = 309;
  public static final int MAN_TEC_SHOP_STATE = 308;
  public static final int MAN_TYPE = 0;
  public static final int MAN_WAIT = 28;
  static final int MAN_WAITING_EVENT = 201;
  public static final int MAN_WAITING_STATE = 652;
  public static final int MAP_GOTO_EVENT = 56;
  public static final int MAP_GOTO_STATE = 1;
  public static final int MARRY_STATE = 278;
  /**
   * MAX_ACTION_COUNT (10) equals MAX_LIGHT_FRAME and BANGGONG_SET_COUNT.
   */
  static final int MAX_ACTION_COUNT = 10;
  public static final int MAX_ATT = 2;
  public static final int MAX_LIGHT_FRAME = 10;
  public static final int MECHA_SORT = 314;
  public static final int MECHA_SORT_STATE = 315;
  public static final int MEMBER_RT_TEAM_XD_OL = 561;
  public static final int MINATT = 120;
  public static final int MINGZHONG = 111;
  public static final int MINJIE = 3;
  public static final int MODIFY_DECLARATION_EDIT = 25;
  /**
   * The package-private MONEY_TYPE_ kinds are TONG 0, YIN 1, JIN 2, BANGGONG 4, XIANYUAN 5 and
   * SHENGWANG 6. No member of this set holds 3.
   */
  static final int MONEY_TYPE_BANGGONG = 4;
  static final int MONEY_TYPE_JIN = 2;
  static final int MONEY_TYPE_SHENGWANG = 6;
  static final int MONEY_TYPE_TONG = 0;
  static final int MONEY_TYPE_XIANYUAN = 5;
  static final int MONEY_TYPE_YIN = 1;
  public static final int MONSTERTAOBAO_SEARCH_STATE = 288;
  public static final int MONSTER_ATTRIBUTE = 45;
  public static final int MONSTER_EQUIP_HINT_STATE = 301;
  public static final int MONSTER_GIVE_EQUIPITEM_SEL = 42;
  public static final int MONSTER_INTRO_VIEW_STATE = 264;
  public static final int MONSTER_TAOBAO_MENU_STATE = 286;
  public static final int MONSTER_TAOBAO_STATE = 284;
  static final int MONSTER_TYPE_NEWTAOBAO = 1;
  public static final int MOVE_SPEED = 4;
  static final int MOVIE_SHOW_EVENT = 203;
  public static final int MP = 101;
  public static final int MPCHUANTOU = 105;
  public static final int MPDIKANG = 119;
  public static final int MPFANGYU = 107;
  static final int MR_KEY_LEFT = -3;
  static final int MR_KEY_RIGHT = -4;
  static final int MR_KEY_SELECT = -5;
  static final int MR_MOUSE_DRAG = 20;
  public static final int MTRANS_MIRROR = 2;
  public static final int MTRANS_MIRROR_ROT180 = 1;
  public static final int MTRANS_MIRROR_ROT270 = 4;
  public static final int MTRANS_MIRROR_ROT90 = 7;
  public static final int MTRANS_NONE = 0;
  public static final int MTRANS_ROT180 = 3;
  public static final int MTRANS_ROT270 = 6;
  public static final int MTRANS_ROT90 = 5;
  /**
   * The MT_ kinds fill 0 to 4: MAN 0, PET 1, COMPUTER 2, BOSS 3, SHENXIAN 4.
   */
  static final int MT_BOSS = 3;
  static final int MT_COMPUTER = 2;
  static final int MT_MAN = 0;
  static final int MT_PET = 1;
  static final int MT_SHENXIAN = 4;
  public static final int MULTI_MAN_PD = 1;
  public static final int MY_UPDATE_GEZI_EVENT = 105;
  public static final int MY_UPDATE_GEZI_OL = 272;
  public static final int NEED_FINISH_ZHUAGUI_JUMP_OL = 622;
  public static final int NENGLIANGKUAI_TYPE = 1;
  public static final int NET_ALIVE_WAIT_TIME = 2000;
  public static final int NET_LOADING_STATE = 69;
  public static final int NET_NPC_SEL_HINT = 206;
  public static final int NORMALWALK = 1;
  public static final int NORMAL_MAIL = 0;
  public static final int NORMAL_MAIL_NEW = 0;
  public static final int NORMAL_SYS_INFO_OL = 632;
  public static final int NOWORD_MOTION = 3;
  public static final int NPC_ATTACK = 3;
  public static final int NPC_AUTO_MOVE_STATE = 650;
  static final int NPC_MOVE_EVENT = 199;
  public static final int NPC_TYPE = 1;
  public static final int OK_DUIHUAN_OL = 330;
  public static final int OK_PEIYANGDANUSE_OL = 645;
  public static final int OL_SHOP = 12;
  public static final int ONE_CHAT_COUNT = 40;
  static final int ONE_LINE_COUNT = 5;
  public static final int ONE_MAGIC_LEVEL = 100;
  public static final int ONE_MAN_PD = 0;
  public static final int ONE_OPEN_ALL_OL = 652;
  public static final int OPEN_DADISHU_OL = 497;
  public static final int OPEN_MONSTER_TECBOOK_OL = 669;
  public static final int OPEN_PRESENT_OL = 142;
  public static final int OPEN_PRESENT_OVER_OL = 288;
  public static final int OPTION_SET_OL = 172;
  public static final int OWNER_ITEM_SEL = 16;
  public static final int OWNER_ITEM_SHOP = 10;
  public static final int OWNER_ITEM_SHOP_SEL = 11;
  public static final int OWNER_ITEM_SHOP_STATE = 221;
  public static final int OWNER_MONSTER_SHOP_STATE = 222;
  static final int PAIMAI_FUN = 5;
  public static final int PAIMAI_SET_COUNT = 6;
  /**
   * The PAT_ choices fill 0 to 5: RENAME 0, JIPIN 1, DIAOWEN 2, TUNSHI 3, DAOJU 4, JINGPO 5.
   */
  public static final int PAT_DAOJU = 4;
  public static final int PAT_DIAOWEN = 2;
  public static final int PAT_JINGPO = 5;
  public static final int PAT_JIPIN = 1;
  public static final int PAT_RENAME = 0;
  public static final int PAT_TUNSHI = 3;
  public static final int PHYFANGYU = 106;
  public static final int PINGLUN_EDIT = 27;
  /**
   * PINZHI_LEVEL0 to PINZHI_LEVEL7 equal their suffix. The USEITEMPINZHI_ levels further down add
   * 10 to theirs.
   */
  public static final int PINZHI_LEVEL0 = 0;
  public static final int PINZHI_LEVEL1 = 1;
  public static final int PINZHI_LEVEL2 = 2;
  public static final int PINZHI_LEVEL3 = 3;
  public static final int PINZHI_LEVEL4 = 4;
  public static final int PINZHI_LEVEL5 = 5;
  public static final int PINZHI_LEVEL6 = 6;
  public static final int PINZHI_LEVEL7 = 7;
  public static final int PK_ATTACK = 1;
  public static final int PLAYER_EXIT_EVENT = 20;
  public static final int PLAYER_GIVE_MAIL = 2;
  public static final int PLAYER_LIST_HINT_STATE = 204;
  public static final int PLAYER_LIST_STATE = 203;
  public static final int PUTOFF_JINGPO_ITEM_OL = 579;
  public static final int PUTON_MONEY_EDIT = 29;
  public static final int PUTON_SEARCH_EDIT = 30;
  public static final int PUTON_SET_COUNT = 2;
  public static final int PUT_ITEM_OFFSET_OL = 68;
  public static final int PUT_ITEM_ONSELL_OL = 65;
  public static final int PUT_MONSTER_OFFSET_OL = 72;
  public static final int PUT_MONSTER_ONSELL_OL = 66;
  public static final int PUT_NEW_TAOBAO_OFF_SELL_OL = 435;
  public static final int PUT_NEW_TAOBAO_ON_SELL = 432;
  public static final int PUT_OFFSELL_FROM_LMCANGKU_OL = 494;
  public static final int PUT_OFF_STONE_OL = 526;
  public static final int PUT_OFF_TECBOOK_OL = 665;
  public static final int PUT_ONSELL_INTO_LMCANGKU_OL = 493;
  public static final int PUT_ON_TECBOOK_OL = 664;
  public static final int QUDAO_155_LOGIN_OL = 634;
  public static final int QUDAO_360_LOGIN_OL = 678;
  public static final int QUDAO_91_LOGIN_OL = 685;
  public static final int QUDAO_BAIDU_LOGIN_OL = 676;
  public static final int QUDAO_DOWNJOY_LOGIN_OL = 674;
  public static final int RANK_MENU = 3;
  public static final int READY_ATTACK_OL = 194;
  public static final int READ_MAIL_DETAIL_STATE = 240;
  public static final int READ_MAIL_OL = 120;
  public static final int READ_TAOBAOMONSTER_OL = 292;
  public static final int REFRESH_MAP_OL = 404;
  public static final int REGISTER_GAME = 249;
  public static final int REINIT_SCENCE_OL = 450;
  public static final int REINIT_SENCE_EVENT = 53;
  public static final int RELEASE_MONSTER_ITEM_OL = 333;
  public static final int REMOVE_CANGKU_ITEM_OL = 378;
  static final int RENWU_FUN = 13;
  public static final int RENXING = 115;
  public static final int ROBOT_NAME_EDIT = 6;
  public static final int SELECT_FRIEND_STATE = 621;
  public static final int SELECT_LEITAI_TYPE_STATE = 273;
  public static final int SELECT_MONSTER_EVENT = 98;
  public static final int SELECT_PET_STATE = 623;
  public static final int SELECT_SCREEN = 53;
  public static final int SELECT_ZHONGZI_OL = 412;
  public static final int SELL_ITEM_EVENT_OL = 54;
  public static final int SELL_REJECT_OL = 160;
  public static final int SELL_SHOP = 4;
  public static final int SELL_WAIT_OL = 161;
  public static final int SEL_ATTACK_TEC_STATE = 282;
  public static final int SEL_EVENT = 51;
  public static final int SEND_MAIL_OL = 117;
  public static final int SEND_SYS_MAIL_OL = 631;
  public static final int SERVER_LIST_STATE = 201;
  public static final int SERVER_NOTICE_STATE = 202;
  public static final int SET_ANI_PLAY = 35;
  public static final int SET_AUTO_FIGHT_OL = 599;
  public static final int SET_CURRENTEVENT_NULL_OL = 625;
  public static final int SET_CURRENT_PET_OL = 406;
  public static final int SET_FOLLOWMONSTER_OL = 168;
  public static final int SET_FOLLOW_MONSTER_OL = 482;
  public static final int SET_GO_ATTACK_OL = 204;
  public static final int SET_IN_FUBEN_MAP = 606;
  public static final int SET_ITEM_COUNT_STATE = 261;
  public static final int SET_ITEM_PRICE_STATE = 218;
  public static final int SET_JINGJIE_EXP_OL = 474;
  public static final int SET_LMINFO_OTHER_OL = 349;
  public static final int SET_MANISCANSEE_EVENT = 50;
  public static final int SET_MAN_POS_EVENT = 14;
  static final int SET_MENU_CLOSE_EVENT = 181;
  public static final int SET_MONSTER_PRICE_STATE = 219;
  public static final int SET_NPC_DISAPEAR_EVENT = 110;
  public static final int SET_PERSONAL_INTRO_OL = 224;
  public static final int SET_SELL_ITEM_STATE = 265;
  public static final int SET_SELL_MONSTER_STATE = 266;
  public static final int SET_SHENXIAN_FIGHT_OL = 511;
  public static final int SET_TEAM_POSITION = 186;
  public static final int SHAIXUAN_OL = 456;
  static final int SHAKE_WORLD_EVENT = 202;
  public static final int SHANGGUANG_SCREEN = 30;
  public static final int SHENSHOU = 110;
  static final int SHENXIAN_FUN = 2;
  public static final int SHINE = 108;
  public static final int SHINE_EVENT = 33;
  public static final int SHITU_HINT_STATE = 276;
  public static final int SHITU_STATE = 275;
  static final int SHOUSHI = 2;
  public static final int SHOU_MONEYANDNENGLIANGKUAI_EDIT = 9;
  public static final int SHOU_MONEY_EDIT = 31;
  public static final int SHOW_ARENA_STATE = 655;
  static final int SHOW_BLACKBG_TXT_EVENT = 204;
  public static final int SHOW_GETAWARD_EFFECT_OL = 596;
  static final int SHOW_NPC_ACTION_EVENT = 200;
  public static final int SHOW_NPC_ACT_STATE = 651;
  public static final int SHOW_TASKFINISH_ANIMATION_OL = 623;
  public static final int STAGECHANGE_EVENT = 5;
  public static final int STANDING = 0;
  public static final int START_TIME_COUNT_DOWN_OL = 548;
  /**
   * The STATE_ kinds fill 0 to 7: SHUAIRUO 0, JINGGU 1, FUZHU 2, YIWANG 3, BINGDU 4, HUNLUAN 5,
   * POHUAI 6, GEDANG 7.
   */
  public static final int STATE_BINGDU = 4;
  public static final int STATE_FUZHU = 2;
  public static final int STATE_GEDANG = 7;
  public static final int STATE_HUNLUAN = 5;
  public static final int STATE_JINGGU = 1;
  public static final int STATE_POHUAI = 6;
  public static final int STATE_SHUAIRUO = 0;
  public static final int STATE_YIWANG = 3;
  public static final int STOP_AUTO_FIGHT_OL = 656;
  public static final int STRWIDTHMAX = 30;
  public static final int SYSTEM_FUJIAN_MAIL = 4;
  public static final int SYSTEM_INFO_OL = 140;
  public static final int SYSTEM_MAIL = 3;
  public static final int SYS_ADD_BODY_POINT_OL = 503;
  public static final int SYS_MAIL_NEW1 = 4;
  /**
   * TASKT_ITEM 0 through TASKT_LEITAI 12, together with TASKT_CLICK_COUNT 11 declared earlier,
   * fill 0 to 12.
   */
  public static final int TASKT_ITEM = 0;
  public static final int TASKT_LEITAI = 12;
  public static final int TASKT_MANLEVEL = 4;
  public static final int TASKT_MEMBER = 9;
  public static final int TASKT_MONEY = 2;
  public static final int TASKT_MONSTER = 6;
  public static final int TASKT_MONSTERKILL = 1;
  public static final int TASKT_MONSTERLEVEL = 10;
  public static final int TASKT_NENGLIANGKUAI = 8;
  public static final int TASKT_SCORE = 7;
  public static final int TASKT_SW = 3;
  public static final int TASKT_TOUXIAN = 5;
  public static final int TASK_CANFINISH_HINT_OL = 286;
  public static final int TASK_FASTMOVE_OL = 536;
  static final int TASK_FUN = 15;
  public static final int TASK_HINT_EVENT = 83;
  public static final int TASK_MAIL_NEW = 2;
  static final int TASK_STATE = 10;
  public static final int TASK_VIEW = 35;
  /**
   * TBY_SADSTRING is 257, one above MR_KEY_1 (256). TBY_STATA_MAX is 9 and TBY_STATETIME_MAX is 3.
   */
  public static final int TBY_SADSTRING = 257;
  public static final int TBY_STATA_MAX = 9;
  public static final int TBY_STATETIME_MAX = 3;
  static final int TEAM_FUN = 16;
  public static final int TEC = 3;
  public static final int TEC_LEVELUP_OL = 203;
  public static final int TELL_DO_FAST_OL = 655;
  public static final int TEXT_ROLL_STATE = 21;
  public static final int TIANFU_LIANDAN_STATE = 643;
  static final int TIME_AWARD = 2;
  public static final int TIPS_WAIT_TIME = 10;
  public static final int TIZHI = 0;
  public static final int TRACE_WORLD_CHAT = 0;
  public static final int TRADE_MAIL = 1;
  public static final int TRADE_MAIL_NEW = 1;
  public static final int TRANS_MIRROR = 2;
  public static final int TRANS_MIRROR_ROT180 = 1;
  public static final int TRANS_MIRROR_ROT270 = 4;
  public static final int TRANS_MIRROR_ROT90 = 7;
  public static final int TRANS_NONE = 0;
  public static final int TRANS_ROT180 = 3;
  public static final int TRANS_ROT270 = 6;
  public static final int TRANS_ROT90 = 5;
  public static final int TUICHU_LIANMENG_OL = 319;
  public static final int TUNSHI_ALL_OL = 653;
  /**
   * The package-private TYPE_ kinds are PET 1, ITEM 2, JIN 4, YIN 5, then MANEXP 10 through
   * SHENXIAN 15 with no gap. TYPE_TONG, declared earlier, is 0.
   */
  static final int TYPE_BANGGONG = 13;
  static final int TYPE_ITEM = 2;
  static final int TYPE_JIN = 4;
  static final int TYPE_LILIAN = 14;
  static final int TYPE_MANEXP = 10;
  static final int TYPE_PET = 1;
  static final int TYPE_PETEXP = 11;
  static final int TYPE_SHENXIAN = 15;
  static final int TYPE_XIUWEI = 12;
  static final int TYPE_YIN = 5;
  public static final int UNEQUIP_ALL_EVENT_OL = 135;
  public static final int UNEQUIP_CAR_ITEM_OL = 368;
  public static final int UNEQUIP_CHENGHAO_OL = 385;
  public static final int UNEQUIP_DIAOWEN_OL = 409;
  public static final int UNEQUIP_ITEM_EVENT_OL = 39;
  public static final int UNEQUIP_MODLE_ITEM_OL = 364;
  public static final int UNEQUIP_PLAYER_ITEM_OL = 366;
  public static final int UNEQUIP_XDCHENGHAO_OL = 585;
  public static final int UPDATA_ISLEITAI_HINT_OL = 132;
  public static final int UPDATE_5BEIEXP_MIN_OL = 529;
  public static final int UPDATE_ADD_ATTPOINT_OL = 455;
  public static final int UPDATE_ALL_ITEMHINTID_OL = 506;
  public static final int UPDATE_ATTPOINT_OL = 454;
  public static final int UPDATE_BIGMAPARRAY_OL = 215;
  public static final int UPDATE_CANADD_STONE_OL = 648;
  public static final int UPDATE_CHI_OL = 624;
  public static final int UPDATE_CURRENTEVENTID_OL = 273;
  public static final int UPDATE_CURRENTMAPELEMENTVECARRAY_OL = 440;
  public static final int UPDATE_CURRENT_MAN_POS = 8;
  public static final int UPDATE_CURRENT_PET_OL = 405;
  public static final int UPDATE_DEL_TASK_OL = 541;
  public static final int UPDATE_FIGHT_WINLOSE_NPCINFO = 601;
  public static final int UPDATE_FOLLOW_MONSTER_INDEX_OL = 483;
  public static final int UPDATE_FOLLOW_MONSTER_NAME = 659;
  public static final int UPDATE_FULI_HINT_OL = 614;
  public static final int UPDATE_FUMENPAI_NAME_OL = 558;
  public static final int UPDATE_FUN_OPEN_OL = 555;
  public static final int UPDATE_GET_SHENXIAN_COUNT_OL = 535;
  public static final int UPDATE_GEZI_OL = 271;
  public static final int UPDATE_HAVEFULI_OL = 598;
  public static final int UPDATE_HIGHERMEMBER_INFO_OL = 637;
  public static final int UPDATE_HINTEFFECT_OL = 582;
  public static final int UPDATE_INBIGMAP_OL = 64;
  public static final int UPDATE_INITMONSTER_VEC_OL = 300;
  public static final int UPDATE_INTEAM_INFO_OL = 559;
  public static final int UPDATE_ISFIRSTPAY_OL = 640;
  public static final int UPDATE_ISHAVEUSEZHIZUN_OL = 661;
  public static final int UPDATE_ISINTEAM_HINT_OL = 131;
  public static final int UPDATE_ISNOBOMBATTACK_OL = 642;
  public static final int UPDATE_ITEM_ISINUSE_OL = 144;
  public static final int UPDATE_ITEM_TZGETCOUNT_OL = 581;
  public static final int UPDATE_ITEM_USECOUNT_EVENT = 29;
  public static final int UPDATE_ITEM_V_OL = 287;
  public static final int UPDATE_ITEM_XQINFO_OL = 525;
  public static final int UPDATE_LIANMENGINFO_OL = 639;
  public static final int UPDATE_LIANMENG_NAME_OL = 421;
  public static final int UPDATE_LIANMENG_ZHIWEI_OL = 420;
  public static final int UPDATE_LMGONGGAO_OL = 320;
  public static final int UPDATE_MAPOBJPATH_OL = 362;
  public static final int UPDATE_MARRAYSTR_OL = 370;
  public static final int UPDATE_MARRAY_DATA_OL = 233;
  public static final int UPDATE_MINI_TASK_HINT_OL = 532;
  public static final int UPDATE_MONSTER_ITEM_USECOUNT_OL = 261;
  public static final int UPDATE_MONSTER_OL = 340;
  public static final int UPDATE_MONSTER_XIUWEI_OL = 517;
  public static final int UPDATE_MYHOUSE_ELEMENTID_OL = 403;
  public static final int UPDATE_NENGLIANGKUAI_OL = 171;
  public static final int UPDATE_NEWFRIENDCOUNT_OL = 550;
  public static final int UPDATE_NEW_MAIL_COUNT_OL = 534;
  public static final int UPDATE_NPC_OL = 411;
  public static final int UPDATE_ORDERID_OL = 677;
  public static final int UPDATE_OWNCHAT_COUNT_OL = 542;
  public static final int UPDATE_PEIYANGDAN_USECOUNT_OL = 647;
  public static final int UPDATE_PENID_OL = 617;
  public static final int UPDATE_PK_LIST_OL = 206;
  public static final int UPDATE_PLAYERNAMEINFO_OL = 580;
  public static final int UPDATE_PLAYERPHYSICAL_OL = 540;
  public static final int UPDATE_PLAYER_ATTACK_COUNT = 328;
  public static final int UPDATE_PLAYER_FIGHT_STATE_OL = 618;
  public static final int UPDATE_PLAYER_ISLOST = 197;
  public static final int UPDATE_PLAYER_MENPAIID_OL = 530;
  public static final int UPDATE_SERVERAUTOFIGHT_OL = 657;
  public static final int UPDATE_SERVER_PLAYER_COUNT = 96;
  public static final int UPDATE_SHENXIAN_ISCANJINHUA_OL = 636;
  public static final int UPDATE_SIMPLE_MONSTER_OL = 675;
  public static final int UPDATE_TAOBAOPER_OL = 577;
  public static final int UPDATE_TASK_ALLREADYCOUNT_OL = 429;
  public static final int UPDATE_TDLQ_TIME_OL = 609;
  public static final int UPDATE_TECINTRO_BACK_OL = 680;
  public static final int UPDATE_TIME_COUNTDOWN_OL = 654;
  public static final int UPDATE_VIP_OL = 354;
  public static final int UPDATE_WUBEIJINGYANDAN_ISUSEING_OL = 649;
  public static final int UPDATE_WUBEIJINGYANDAN_STATE_OL = 650;
  public static final int UPDATE_ZHANCHANGSORE_OL = 346;
  public static final int UPDATE_ZHUDONGMONSTERTECINFO_OL = 660;
  public static final int UPDATE_ZXJL_HINT_OL = 590;
  public static final int UP_ATT = 50;
  /**
   * USEITEMPINZHI_LEVELn is 10 + n for n from 0 to 11; for example, LEVEL9 is 19. Because the
   * names are sorted as text, LEVEL10 and LEVEL11 appear right after LEVEL1.
   */
  public static final int USEITEMPINZHI_LEVEL0 = 10;
  public static final int USEITEMPINZHI_LEVEL1 = 11;
  public static final int USEITEMPINZHI_LEVEL10 = 20;
  public static final int USEITEMPINZHI_LEVEL11 = 21;
  public static final int USEITEMPINZHI_LEVEL2 = 12;
  public static final int USEITEMPINZHI_LEVEL3 = 13;
  public static final int USEITEMPINZHI_LEVEL4 = 14;
  public static final int USEITEMPINZHI_LEVEL5 = 15;
  public static final int USEITEMPINZHI_LEVEL6 = 16;
  public static final int USEITEMPINZHI_LEVEL7 = 17;
  public static final int USEITEMPINZHI_LEVEL8 = 18;
  public static final int USEITEMPINZHI_LEVEL9 = 19;
  public static final int USE_HAOGAN_ITEM_OL = 216;
  public static final int USE_PEIYANGDAN_OL = 644;
  public static final int USE_ZHENFA_OL = 571;
  public static final int VIEW_ACTION = 606;
  public static final int VIEW_ALLREADYGET_TASK = 0;
  public static final int VIEW_BAIXIAN = 611;
  public static final int VIEW_BIG_PHOTO_OL = 557;
  static final int VIEW_BLACK_LIST_XD_STATE = 629;
  public static final int VIEW_CHAKANTASK = 616;
  public static final int VIEW_CHARACTERSTRING_HINT_SEL = 324;
  public static final int VIEW_CHAT_TASK_OL = 547;
  public static final int VIEW_CHONGZHI = 644;
  public static final int VIEW_CURRENTLIST_HINT_STATE = 312;
  public static final int VIEW_CURRENT_PLAYER_STATE = 232;
  static final int VIEW_EBAY_ITEM_INFOR = 626;
  public static final int VIEW_FFL_AWARD_LIST_OL = 459;
  public static final int VIEW_FIGHT_ATTACK_DO_OL = 427;
  public static final int VIEW_FIGHT_OL = 424;
  public static final int VIEW_FIGHT_STATE = 464;
  public static final int VIEW_FIRST_CHONGZHI = 645;
  public static final int VIEW_FRIEND_LIST = 208;
  public static final int VIEW_FRIEND_LIST_HINT_SEL = 209;
  public static final int VIEW_FRIEND_LIST_XD_STATE = 619;
  /**
   * The screen states from VIEW_SMALLGAME (600) through VERSION_UPDATE_STATE (632), with CON_HINT
   * at 602, use every value in that range once. Many also equal a request code; for example, 610
   * is both VIEW_VIP and GET_LEVEL_AWARDLIST_OL.
   */
  public static final int VIEW_FUBEN = 601;
  static final int VIEW_FULI_STATE = 631;
  public static final int VIEW_FUZHUMONSTER_STATE = 325;
  public static final int VIEW_GAMEMOUSE = 608;
  public static final int VIEW_GET_TASK_DETAIL_XD_OL = 549;
  public static final int VIEW_GOOD_DETAIL = 230;
  public static final int VIEW_GOOD_LIST = 229;
  public static final int VIEW_GUAJI = 615;
  public static final int VIEW_HAVE_SEND_MAIL_OL = 551;
  public static final int VIEW_HECHENG = 501;
  public static final int VIEW_HELP_DETAIL = 235;
  public static final int VIEW_HELP_LIST = 234;
  public static final int VIEW_HINT_STATE = 1;
  public static final int VIEW_ITEM_DETAIL_STATE = 217;
  public static final int VIEW_ITEM_DETAIL_XD_STATE = 622;
  public static final int VIEW_JIANDING = 612;
  public static final int VIEW_JIANDINGJIEGUO = 613;
  public static final int VIEW_KEFU_STATE = 3;
  public static final int VIEW_LEITAI_HINT_STATE = 243;
  public static final int VIEW_LIANMENG_CANGKU = 607;
  public static final int VIEW_LIANMENG_JIANZHU = 463;
  public static final int VIEW_LMCANGKU_LIST_OL = 492;
  public static final int VIEW_MAIL_LIST_HINT_STATE = 239;
  public static final int VIEW_MAIL_LIST_STATE = 237;
  public static final int VIEW_MANATT_INFO_OL = 175;
  public static final int VIEW_MORELIST = 502;
  static final int VIEW_MYTEAMMEMBER_XD_STATE = 625;
  public static final int VIEW_MY_PAIMAI_OL = 439;
  public static final int VIEW_MY_PET_ZOOINFO_OL = 415;
  public static final int VIEW_MY_PHOTO_STATE = 624;
  public static final int VIEW_MY_SELL_OL = 436;
  public static final int VIEW_MY_ZOO_LIST = 414;
  public static final int VIEW_NET_NPC_NORMAL_INFO = 207;
  public static final int VIEW_NET_NPC_NORMAL_INFO2 = 410;
  public static final int VIEW_NET_NPC_PHOTO = 411;
  public static final int VIEW_NET_NPC_SKILLS_INFO = 210;
  public static final int VIEW_OL_MONSTERINFO_OL = 369;
  public static final int VIEW_OPTION_STATE = 6;
  public static final int VIEW_OTHER_PET_ZOOINFO = 462;
  public static final int VIEW_PAIHANGBANG = 609;
  public static final int VIEW_PAT_HECHENG = 603;
  public static final int VIEW_PAT_TUJIAN = 604;
  public static final int VIEW_PET_ZOOINFO_OL = 461;
  public static final int VIEW_PICTURE = 617;
  public static final int VIEW_PK_LIST_HINT_STATE = 242;
  public static final int VIEW_PK_LIST_STATE = 241;
  public static final int VIEW_PLAYER_ZONGHE_STATE = 618;
  public static final int VIEW_RANK_LIST = 226;
  public static final int VIEW_RILIHD_OL = 491;
  public static final int VIEW_SHENXIAN_HINT = 648;
  public static final int VIEW_SMALLGAME = 600;
  public static final int VIEW_SOLDER_STATE = 465;
  public static final int VIEW_SYSMEM_STATE = 0;
  public static final int VIEW_SYSMENU_STATE = 500;
  public static final int VIEW_TAOBAO_SHOP = 274;
  public static final int VIEW_TASK_DETAIL = 55;
  public static final int VIEW_TEAM_OL = 109;
  static final int VIEW_TIANFU_SHOP = 630;
  public static final int VIEW_UNGEET_TASK = 1;
  public static final int VIEW_USEPETITEMU = 605;
  public static final int VIEW_VIP = 610;
  public static final int VIEW_VIP1 = 646;
  public static final int VIEW_XD_MAIL_STATE = 620;
  public static final int VIEW_XIANGQIAN = 614;
  public static final int VIEW_XIULIAN_STATE = 654;
  static final int VIEW_ZHENFA = 627;
  public static final int VIEW_ZHUAGUI_DETAIL_OL = 469;
  static final int VIEW_ZHUSHOU = 628;
  public static final int VIEW_ZIZHI_PEIYANG = 647;
  public static final int VIEW_ZOO_LIST = 460;
  public static final int WAITING_STAND = 4;
  public static final int WAITING_STATE = 267;
  public static final int WAIT_STATE = 70;
  public static final int WIN = 1;
  /**
   * 300000 is five times APPLY_WAIT_TIME (60000) and 150 times NET_ALIVE_WAIT_TIME (2000).
   */
  public static final int WORLD_CHAT_TIME = 300000;
  static final int WUBEI_START = 0;
  static final int WUBEI_STOP = 1;
  /**
   * XIAOGUO_USE_ITEM 1, XIAOGUO_CATCH 2 and XIAOGUO_USE_TEC 3 start from 1. No member of this set
   * is 0.
   */
  public static final int XIAOGUO_CATCH = 2;
  public static final int XIAOGUO_USE_ITEM = 1;
  public static final int XIAOGUO_USE_TEC = 3;
  public static final int YES_NEWMEMBER_OL = 314;
  static final int YOUJIAN_FUN = 3;
  public static final int YUANQI = 4;
  public static final int ZHIMING = 109;
  public static final int ZHUANRANG_LIANMENG_OL = 422;
  static final int ZHUSHOU_FUN = 8;
  static final int ZHUSHOU_HINTEFFECT = 0;
  public static final int ZOO_DRIVE_AWAY_OL = 417;
  public static final int ZOO_GET_BACK_OL = 418;
  static final int ZXJL_FUN = 17;
  static final int ZXJL_STATE = 11;
  /**
   * netLoadingMaxCount is the only lowerCamelCase name in the sorted block. Uppercase letters come
   * before lowercase in code-point order, which is why it sits last.
   */
  public static final int netLoadingMaxCount = 8;
}
