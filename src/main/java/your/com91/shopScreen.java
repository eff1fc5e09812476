package your.com91;

import java.util.Vector;

/**
 * All state is static, so there is one shared shop screen and values carry over between uses until
 * something resets them.
 */
public class shopScreen {
    public static int sel_itemID;// 当前选中的物品id
    public static int useCount;
    static int sell_sel, detailSel, menu_sel, bagPage_Sel, pack_sel,
            cangkuPage_Sel, bagSel, oldDetailSel, oldBarSel, weaponBarSel, listBarSel;
    /**
     * Starts at 0, which is PLAYER_TAB.
     */
    static int tabSel = 0;
    /**
     * Tab codes compared against tabSel.
     */
    final static int PLAYER_TAB = 0;
    final static int MONSTER_TAB = 1;
    static String[] menu_str;
    static String[] shop_time_str;
    static String[] itemSelStr;
    static byte isSelBack;
    static int sel = 0;
    static int Task_choise = 0, Task_Max, Max_Size;
    static int oldSCScreen, oldScState, currentSCState;
    static int moneyType;
    static boolean isSell;

    static int currentShopType = 0; //目前商店的类型
    static String[] shopSelArray = null;      //商店的选项
    static ITEM currentSelItem = null; //当前选中的物品
    static ITEM[] GoodsShopsItemArray;
    static ITEM_SPEC[][] itemSpecArray = null;
    static byte[][] shop_list_type = null;
    static short[] oldStateItems = null;
    static short[] stateItems;
    static String shopTypeName = null;
    static int sellPrice = -1;
    static int nlkScoreItemID = 0;
    public static ITEM currentBaoShi;
    public static int jiandingItemID;
    public static boolean isShowBaoShiList;
    public static byte isBaoShiTips;//宝石单独弹出备注
    public static byte onlyCointType;
    public  static Vector baoshiIDvec;
    public static int[][] suodingPriceArray;
    static byte[] suodingArray = null;
    static ITEM equipItem = null;

   static short shop_screen_state;
   static int currentMaxCountG = 0,
   oneRowCountG = 0,
          rowCountG = 0;
    static int isW;
    static boolean isfigure_mecha_switch,isBag,isBag_sub;
    static int bagPage_FigureMechaSwitch,oldSCState,itemKuangL,itemKuangR,
   Bag_Chice,Bag_Chice1,Bag_Chice2,Bag_Chice3;//当前选中的背包分类
    static int iub_offw,isBagorCangku,shopType;
    static int tempSetCount;

    /**
     * Fixed at six entries; an index outside 0 to 5 throws.
     */
    static int[] bag = new int[6];
    static ANI_MAP[] aniShopList;
    static Image[] img_MoneyNum;
   static ITEM[] bagItemArray = null,cangkuItemArray = null;//背包和仓库的物品
    static ITEM display_it = null;
    static int menuSelected;
    static int oldisW, oldDisplayTime;
    static boolean isCanBoZhong;
    static int oneItemGeWidth = 38;
    static String[] introArray; //讲解文字
    public static int baoshi_sel, baoshiSelIndex, baoshiSel;
    static ANI_MAP ani_pacItemK, ani_yijianxiuli;
    public static ANI_MAP ani_jianding, ani_xiangQian;
    static Image imgCangkuIcon, img_equipBiJiao;
    static boolean isYiJianWeiXiu;
    static byte isOneType = 0;
    static int haveItemCounts = 0;

    static boolean isShowItemTips;  //物品的浮动窗口
    static String[] itemIntroArray = null;
    static String[] itemIntroArray2 = null;
    static int currentItemIntroSelected = 0; //当前那些界面被选中
    static int currentShopSmallTypeID = -1; //商店的小分类
    static int itemSelBackState = 0;
    static ITEM oldItem = null;
    static int currentCoinType = 0;//当前使用的货币类型
    static byte itemToMonster = 1;
    static int oldweaponBarSel = 0,olddetailSel = 0;

    /**
     * Codes 0 to 7 in steady steps. They are not final, so assigning one anywhere changes it for
     * every reader.
     */
    static int window_zi_time = 0;
    static int window_zi_short = 1;
    static int window_zi_middle = 2;
    static int window_zi_long = 3;
    static int window_zi_12 = 4;
    static int window_zi_24 = 5;
    static int window_zi_48 = 6;
    static int window_zi_cost = 7;

    /**
     * Loads item images, then puts the selection back on the first entry so an earlier choice is
     * not kept.
     */
    static void initShopScreen() {
        gotoItem_img();
        sel = 0;
    }

    /**
     * All equip shop drawing goes through drawEquipState.
     */
    static void drawEquipShopScreen() {
        drawEquipState();
    }
}
