/*
 * Static state and drawing code for the shop, sell, bag, cangku, auction and item-popup screens,
 * plus the jianding, socket-inlay and count-picker dialogs. Entry methods such as gotoSCItemView,
 * gotoSellShop, gotoNengliangkuaiShop and gotoCangKu fill bagItemArray or cangkuItemArray from
 * gameCanvas item vectors and set currentSCState. Per-frame draw methods render the screen for
 * that state and also test taps, either acting directly or turning the tap into a key code passed
 * to robotol_init.keyPressed2. shopScreenKeyState sends key codes to the handler for the current
 * currentSCState. Popup actions end in doItemSel, which mostly works in two passes: while
 * gameCanvas.isOk is 0 it shows a confirmation hint, and once isOk is set it sends a netDeal
 * message. exitShop and the release methods drop the arrays and images the goto methods loaded.
 */
package your.com91;

import java.util.Vector;

public class shopScreen {
    /**
     * Item id shown in the right panel of the socket screen. drawItemXiangQian sets it from the
     * selected hole's baoshiID, or to 0 when an empty hole is tapped, and releaseItemXiangQian
     * resets it to 0; the panel draws details only while it is non-zero and isW is 0.
     */
    public static int sel_itemID;// 当前选中的物品id
    /**
     * sell_sel is an index into the selected itemSpecArray row (gotoNengliangkuaiShop and a tab
     * switch set it to -1), but drawItemList also overwrites it with the absolute index of a
     * tapped grid cell. detailSel is a slot within the current bag page, which key handlers add to
     * bagPage_Sel * onePageBagCount. weaponBarSel is the selected shop tab and indexes
     * shop_list_type and shop_time_str.
     */
    static int sell_sel, detailSel,
            cangkuPage_Sel, bagSel, oldDetailSel, oldBarSel, weaponBarSel;
    /**
     * Chooses the equipment array itemViewKeyPressed reads: 0 uses itemBagModule.manEquipArray, 1
     * uses monsterEquipArray. doItemSel refuses the three character-equipment actions while it is
     * 1.
     */
    static int tabSel = 0;
    final static int PLAYER_TAB = 0;
    final static int MONSTER_TAB = 1;
    /**
     * Labels of the buttons in the item popup, rebuilt on every drawItemSelScreen call. The key
     * handlers pass menu_str[menu_sel] to doItemSel, so menu_sel must stay below its length; the
     * empty array built for some states draws no buttons.
     */
    static String[] menu_str;
    /**
     * Header text for the shop screen, indexed by weaponBarSel and drawn by drawEquipState.
     */
    static String[] shop_time_str;
    /**
     * Option labels gotoEquipment builds from a T_Vector; gotoItemSel and exitItemSel set it to
     * null.
     */
    static String[] itemSelStr;
    static int sel = 0;
    /**
     * Task_choise, Task_Max and Max_Size are declared here but not used by any method in this
     * class.
     */
    static int Task_choise = 0, Task_Max, Max_Size;
    /**
     * oldScState holds the shop state that releaseShop restores when a second shop was opened over
     * a first one; oldSCState is the state gotoSmallWindow saves and keyPressedSmallWindow
     * restores.
     */
    static int oldSCScreen, oldScState;
    /**
     * Read and cleared by itemSelKeyPressed before its sell confirmation; while false, the confirm
     * key there goes straight to doItemSel.
     */
    static boolean isSell;

    static int currentShopType = 0; //目前商店的类型
    /**
     * Cleared by releaseShop together with the other shop arrays.
     */
    static String[] shopSelArray = null;      //商店的选项
    static ITEM currentSelItem = null; //当前选中的物品
    /**
     * Flat copy of the items held in gameCanvas.Goods_shops, filled by gotoGoodsShopsItemShop in
     * vector order.
     */
    static ITEM[] GoodsShopsItemArray;
    /**
     * Shop tab types of an earlier shop, kept when gotoNengliangkuaiShop opens a new shop over it;
     * releaseShop puts them back into stateItems and then nulls this field.
     */
    static short[] oldStateItems = null;
    /**
     * Set to null when a new item shop is entered.
     */
    static String shopTypeName = null;
    static int nlkScoreItemID = 0;
    /**
     * Item id whose name drawItemJianDing prints under the scroll counter.
     */
    public static int jiandingItemID;
    public static byte onlyCointType;
    /**
     * ITEM objects listed by drawBaoShiList; its size sets the list length and scroll range.
     */
    public  static Vector baoshiIDvec;
    static ITEM equipItem = null;

   /**
    * Set to 0 by gotoNengliangkuaiShop and gotoBuy.
    */
   static short shop_screen_state;
   /**
    * Grid geometry drawItemList records on each call: currentMaxCountG copies gameCanvas.bagCount,
    * oneRowCountG is the column count and rowCountG the row count. sellStateKeyPressed moves
    * detailSel by oneRowCountG for up and down keys.
    */
   static int currentMaxCountG = 0,
   oneRowCountG = 0,
          rowCountG = 0;
    /**
     * isfigure_mecha_switch is true while key focus is on the equipped-item slots instead of the
     * bag; isBag and isBag_sub mark focus in the bag, and itemViewKeyPressed sets isBag_sub when
     * an empty equipped slot is chosen.
     */
    static boolean isfigure_mecha_switch,isBag,isBag_sub;
    /**
     * bagPage_FigureMechaSwitch is the focused equipped slot (0..8 on the monster page);
     * itemKuangR and itemKuangL hold the row and column of the last grid cell drawItemList acted
     * on.
     */
    static int bagPage_FigureMechaSwitch,oldSCState,itemKuangL,itemKuangR,
   Bag_Chice,Bag_Chice1,Bag_Chice2,Bag_Chice3;//当前选中的背包分类
    /**
     * iub_offw is the pixel offset drawItemUseBox adds each frame to scroll long item names.
     */
    static int iub_offw,shopType;
    /**
     * Base count drawSetItemCountState adds to the value read from the slider.
     */
    static int tempSetCount;

    static int[] bag = new int[6];
   /**
    * Both arrays are allocated once and reused: bagItemArray has gameCanvas.allBagMaxCount slots
    * and cangkuItemArray has ALL_CANGKU_MAX_COUNT. The fill methods clear them, pack items from
    * index 0 and leave the rest null.
    */
   static ITEM[] bagItemArray = null,cangkuItemArray = null;//背包和仓库的物品
    /**
     * Item under the hand cursor in drawSellStateFigure or drawSellStateMecha, refreshed while
     * those screens draw.
     */
    static ITEM display_it = null;
    /**
     * oldisW is the isW value restored when the view returns through itemSelBackState 8;
     * oldDisplayTime receives Tool.mrc_getUptime() at the start of every itemViewKeyPressed call.
     */
    static int oldisW, oldDisplayTime;
    /**
     * Gates "使用" on items of type 33 in doItemSel; exitShop clears it.
     */
    static boolean isCanBoZhong;
    /**
     * Wrapped lines of the popup intro text. drawItemSelScreen builds it only while it is null, so
     * code that changes the selected item sets it to null to force a rewrap.
     */
    static String[] introArray; //讲解文字
    /**
     * baoshi_sel is the selected socket hole (0..5), baoshiSel the selected row of the gem list,
     * and baoshiSelIndex the index field of the gem tapped in that list.
     */
    public static int baoshi_sel, baoshiSelIndex, baoshiSel;
    static ANI_MAP ani_pacItemK, ani_yijianxiuli;
    static Image imgCangkuIcon;
    /**
     * 1 when gotoSCItemView loaded a single category (any t1 other than -1), 0 for the full bag;
     * used with haveItemCounts to decide whether the page-level step is skipped.
     */
    static byte isOneType = 0;
    /**
     * Number of items the last fill placed in bagItemArray.
     */
    static int haveItemCounts = 0;

    static boolean isShowItemTips;  //物品的浮动窗口
    static String[] itemIntroArray2 = null;
    static int currentItemIntroSelected = 0; //当前那些界面被选中
    /**
     * shop_list_type value of the open tab and list; gotoBuy and equipStateKeyPressed send it as
     * the shop sub-type byte of a buy message. drawItemSelScreen stores it before clamping s, so
     * it can exceed the itemSpecArray bound.
     */
    static int currentShopSmallTypeID = -1; //商店的小分类
    /**
     * Existing bag stack found by offsetItem for a returned stackable item.
     */
    static ITEM oldItem = null;
    /**
     * Coin type of the last spec drawn by drawEquipStateAll; drawEquipState prints a
     * remaining-balance line for types 4, 5 and 6.
     */
    static int currentCoinType = 0;//当前使用的货币类型
    /**
     * Set to 1 by doItemSel before it opens target selection during a fight.
     */
    static byte itemToMonster = 1;
    /**
     * Tab and slot restored by itemViewKeyPressed when the view returns through itemSelBackState
     * 8.
     */
    static int oldweaponBarSel = 0,olddetailSel = 0;

    /**
     * Indices into gameCanvas.imgEbaySwindow, which initSmallWindow fills so that index i holds
     * time_(i+1).png. drawSmallWindow uses window_zi_time for the title and adds the row number to
     * window_zi_short and window_zi_12; window_zi_cost is used on all three rows.
     */
    static int window_zi_time = 0;
    static int window_zi_middle = 2;
    static int window_zi_long = 3;
    static int window_zi_24 = 5;
    static int window_zi_48 = 6;

    /**
     * Loads the package images through gotoItem_img and resets the list cursor.
     */
    static void initShopScreen() {
        gotoItem_img();
        sel = 0;
    }

    /**
     * Equip shop state 1 shares drawEquipState with states 2 and 11.
     */
    static void drawEquipShopScreen() {
        drawEquipState();
    }

    /**
     * Index of the popup button that was tapped. drawItemSelScreen sets it just before passing key
     * -6, and the key handlers read menu_str[menu_sel] to pick the action.
     */
    static int menu_sel;

    /**
     * Sale price of the selected bag item; -1 means not known yet. sellStateKeyPressed sends
     * message 174 while it is -1 and only asks for the sell confirmation once it holds another
     * value; the sale and gotoSellShop set it back to -1.
     */
    static int sellPrice = -1;
    
    	/**
    	 * Draws the modal popup for currentSelItem. A long if/else chain picks menu_str from the
    	 * app state, the shop state and module flags, and the first branch that matches wins. It
    	 * then draws the box, the close button, the scrollable intro text, a model or icon preview
    	 * with price in shop states, the compare button, and the action buttons. Tapping a button
    	 * stores menu_sel and passes key -6, except for the chat-insert and tech-book cases, which
    	 * are handled right here.
    	 */
    	static void drawItemSelScreen() {
            bin binData=new bin(sel);
            sel=binData.key;

            // Default box is 281x285, centred. Branches for equipment and shop items widen it to
            // 287 and move intro_x to box_x+21, leaving room for the preview panel at box_x+192.
            // On an 800x480 screen the default gives box_x = (800-281)/2 = 259 and box_y =
            // (480-285)/2 = 97.
            int box_w = 281;
            int box_h = 285;
            int box_x = (Tool.getScreenWidth() - box_w) / 2;
            int box_y = (Tool.getScreenHeight() - box_h) / 2;
            int intro_h = 190;
            int intro_x = box_x + 58;
            int intro_y = box_y + 19;

            String price = "";

            boolean isBiJiao = false;
            // Shop states 6, 5, 10 and 16 in select-back mode with itemSelBackState 9 show one
            // "交付" button, which doItemSel hands to itemBagModule.doSelItemBack.
            if (((currentSCState == 6 || currentSCState == 5 || currentSCState == 10 || currentSCState == 16) && isSelBack == 1 && itemSelBackState == 9)) {
                menu_str = new String[1];
                menu_str[0] = "交付";
            } else if ((currentSCState == 13 && isW == 1)) {
                // Shop state 13 with isW at 1 offers a single "插入" button.
                menu_str = new String[1];
                menu_str[0] = "插入";
            } else if (robotol_init.currentState == 46 && gameAttack.isW == 5) {
                // App state 46 with gameAttack.isW at 5 offers a single "使用" button.
                menu_str = new String[1];
                menu_str[0] = "使用";
            } else if ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && otherUiModule.isW == 3 && chatModule.isW == 1) {
                // Tech-book case: app state 611 or 400 with otherUiModule.isW at 3 and
                // chatModule.isW at 1. The button handler below sends sendPUT_ON_TECBOOK_OL itself
                // instead of going through doItemSel.
                menu_str = new String[1];
                menu_str[0] = "装备";
            } else {
                // With otherUiModule.isW at 1 the menu depends on otherUiModule.pat_state while
                // the app state is 400; in any other app state the menu is empty and no buttons
                // are drawn.
                if (otherUiModule.isW == 1) {
                    if (robotol_init.currentState == 400 && otherUiModule.isW != 3) {
                        if (otherUiModule.pat_state == 2) {
                            menu_str = new String[1];
                            menu_str[0] = "装备";
                        } else if (otherUiModule.pat_state == 3) {
                            // Quality above 2 gets one button. Qualities 0 to 2 get a second,
                            // quality-specific label: pinzhi 1, for example, gives "吞噬" and
                            // "吞噬绿装".
                            if (currentSelItem.pinzhi > 2) {
                                menu_str = new String[1];
                                menu_str[0] = "吞噬";
                            } else {
                                String colStr = "";
                                switch (currentSelItem.pinzhi) {
                                    case 0:
                                        colStr = "吞噬白装";
                                        break;
                                    case 1:
                                        colStr = "吞噬绿装";
                                        break;
                                    case 2:
                                        colStr = "吞噬蓝装";
                                        break;
                                }
                                menu_str = new String[2];
                                menu_str[0] = "吞噬";
                                menu_str[1] = colStr;
                            }
                        } else if (otherUiModule.pat_state == 4) {
                            menu_str = new String[1];
                            menu_str[0] = "使用";
                        } else if (otherUiModule.pat_state == 5) {
                            menu_str = new String[1];
                            menu_str[0] = "装备精魄";
                        } else {
                            // An item with isJingPo 1 can only be unloaded; any other item can
                            // also be replaced.
                            if (currentSelItem.isJingPo == 1) {
                                menu_str = new String[1];
                                menu_str[0] = "卸载";
                            } else {
                                menu_str = new String[2];
                                menu_str[0] = "卸载";
                                menu_str[1] = "替换";
                            }
                        }
                    } else {
                        // Zero-length menu: the button loops below draw nothing and no tap can
                        // pass key -6.
                        menu_str = new String[0];
                    }
                } else if (GONGHUI.isW == 2 && robotol_init.currentState == 501) {
                    // Gonghui case: the single "更换" button makes doItemSel refill the bag with
                    // items of the current recipe id.
                    menu_str = new String[1];
                    menu_str[0] = "更换";
                } else {
                    // Guild storage in app state 607, item on the left grid (isCKleft): a buy
                    // button priced in onSellBanggong. Members with lianmengZhiwei 0 or 1 get "取出"
                    // instead when the item has isQuChu 1.
                    if (robotol_init.currentState == 607 && LianMengModule.isCKleft) {
                        menu_str = new String[1];
                        menu_str[0] = "购买";
                        price = "帮贡：" + currentSelItem.onSellBanggong;
                        if (currentSelItem.isQuChu == 1) {
                            if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
                                menu_str = new String[1];
                                menu_str[0] = "取出";
                            }
                        }
                        int itemID = currentSelItem.itemID;
                        // Equipment in this branch uses the wide layout so its model preview fits.
                        if (ITEM.isItemCanEquip(itemID) == 1) {
                            box_w = 287;
                            box_h = 285;
                            box_x = (Tool.getScreenWidth() - box_w) / 2;
                            box_y = (Tool.getScreenHeight() - box_h) / 2;
                            intro_x = box_x + 21;
                            intro_y = box_y + 19;
                        }
                    } else {
                        // Chat insert mode with the chat popup open shows a single "插入" button.
                        if (gameCanvas.isInserItem && chatModule.isW == 1) {
                            menu_str = new String[1];
                            menu_str[0] = "插入";
                        } else if (robotol_init.currentState == 403 && LianMengModule.isW == 1) {
                            // App state 403 with LianMengModule.isW at 1 also offers "插入".
                            menu_str = new String[1];
                            menu_str[0] = "插入";
                        } else if (robotol_init.currentState == 46 && gameAttack.isW == 2) {
                            // App state 46 with gameAttack.isW at 2 offers "使用".
                            menu_str = new String[1];
                            menu_str[0] = "使用";
                        } else {
                            // Default is "购买"; in app state 607 or shop states 16 and 17 it
                            // becomes "丢弃", and the item kind then extends the menu.
                            menu_str = new String[1];
                            menu_str[0] = "购买";
                            if (robotol_init.currentState == 607 || currentSCState == 16 || currentSCState == 17) {
                                menu_str = new String[1];
                                menu_str[0] = "丢弃";
                                int itemID = currentSelItem.itemID;
                                // Equipment: unbound items on a guild member with zhiwei 0 or 1 in
                                // state 607 get discard and "放入帮会"; isJingPo items get discard and
                                // bind; anything else gets the full six-button menu and sets
                                // isBiJiao so the compare button appears.
                                if (ITEM.isItemCanEquip(itemID) == 1) {
                                    menu_str = null;
                                    //判断是否放入帮会
                                    if (robotol_init.currentState == 607 && gameCanvas.lianmengIndex != -1
                                            && currentSelItem.isBangding == 0
                                            && (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1)) {
                                        menu_str = new String[2];
                                        menu_str[0] = "丢弃";
                                        menu_str[1] = "放入帮会";
                                    } else if (currentSelItem.isJingPo == 1) {
                                        menu_str = new String[2];
                                        menu_str[0] = "丢弃";
                                        menu_str[1] = "绑定";
                                    } else {
                                        // isBiJiao is true only when the six-button equipment menu
                                        // was built.
                                        isBiJiao = true;
                                        menu_str = new String[6];
                                        menu_str[0] = "装备";
                                        menu_str[1] = "镶嵌";
                                        menu_str[2] = "鉴定";
                                        menu_str[3] = "丢弃";
                                        menu_str[4] = "修理";
                                        menu_str[5] = "绑定";
                                    }
                                    // Shop state 17 overrides the menu with a move button.
                                    // isBagorCangku, which drawItemList takes from its last
                                    // argument (0 for the bag grid, 1 for the cangku grid), picks
                                    // "放入仓库" or "放入背包".
                                    if (currentSCState == 17) {
                                        if (isBagorCangku == 0) {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入仓库";
                                        } else {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入背包";
                                        }
                                    }
                                    box_w = 287;
                                    box_h = 285;
                                    box_x = (Tool.getScreenWidth() - box_w) / 2;
                                    box_y = (Tool.getScreenHeight() - box_h) / 2;
                                    intro_x = box_x + 21;
                                    intro_y = box_y + 19;
                                } else if (currentSelItem.isUSE == 1) {
                                    // Usable items: type 36 relabels the use button, and type 50
                                    // adds "全部打开" between use and discard.
                                    int type = ITEM.getItemType(itemID);
                                    String use_str = "使用";
                                    if (type == 36) {
                                        use_str = "安装小屋饰品";
                                    }
                                    menu_str = null;
                                    //判断是否放入帮会
                                    if (robotol_init.currentState == 607 && gameCanvas.lianmengIndex != -1
                                            && currentSelItem.isBangding == 0
                                            && (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1)) {
                                        menu_str = new String[2];
                                        menu_str[0] = "丢弃";
                                        menu_str[1] = "放入帮会";
                                    } else if (type == 50) {
                                        menu_str = new String[3];
                                        menu_str[0] = use_str;
                                        menu_str[1] = "全部打开";
                                        menu_str[2] = "丢弃";
                                    } else {
                                        menu_str = new String[2];
                                        menu_str[0] = use_str;
                                        menu_str[1] = "丢弃";
                                    }
                                    // Same state 17 override as for equipment, applied after the
                                    // use menu was built.
                                    if (currentSCState == 17) {
                                        if (isBagorCangku == 0) {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入仓库";
                                        } else {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入背包";
                                        }
                                    }
                                } else {
                                    // Other items keep the single "丢弃" set above unless type 30
                                    // adds dig and location buttons; the guild and cangku rules
                                    // below can still replace the menu.
                                    int type = ITEM.getItemType(itemID);
                                    if (type == 30) {
                                        menu_str = null;
                                        menu_str = new String[3];
                                        menu_str[0] = "挖宝";
                                        menu_str[1] = "宝藏位置";
                                        menu_str[2] = "丢弃";
                                    }
                                    //判断是否放入帮会
                                    if (robotol_init.currentState == 607 && gameCanvas.lianmengIndex != -1
                                            && currentSelItem.isBangding == 0
                                            && (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1)) {
                                        // Guild eligibility is checked after the type 30 menu, so
                                        // an eligible member sees discard and "放入帮会" even for a
                                        // type 30 item.
                                        menu_str = new String[2];
                                        menu_str[0] = "丢弃";
                                        menu_str[1] = "放入帮会";
                                    } else if (currentSCState == 17) {
                                        if (isBagorCangku == 0) {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入仓库";
                                        } else {
                                            menu_str = new String[2];
                                            menu_str[0] = "丢弃";
                                            menu_str[1] = "放入背包";
                                        }
                                    }
                                }
                            } else if (currentSCState == 11) {
                                // Shop state 11 shows the sale view: wide layout and a single "卖出"
                                // button.
                                box_w = 287;
                                box_h = 285;
                                box_x = (Tool.getScreenWidth() - box_w) / 2;
                                box_y = (Tool.getScreenHeight() - box_h) / 2;
                                intro_x = box_x + 21;
                                intro_y = box_y + 19;

                                menu_str = null;
                                menu_str = new String[1];
                                menu_str[0] = "卖出";
                            } else if (currentSCState == 6) {
                                // Shop state 6 shows the equipped-item menu with five actions.
                                menu_str = null;
                                menu_str = new String[5];
                                menu_str[0] = "卸载";
                                menu_str[1] = "镶嵌";
                                menu_str[2] = "鉴定";
                                menu_str[3] = "修理";
                                menu_str[4] = "绑定";
                            } else if (currentSCState == 13) {
                                // Shop state 13 shows no buttons.
                                menu_str = new String[0];
                            } else if (currentSCState == 12) {
                                // Shop state 12 clamps weaponBarSel, listBarSel, the row index s
                                // and sell_sel into their array bounds before reading the price.
                                // With three tabs, for example, weaponBarSel 3 becomes 2.
                                if (weaponBarSel >= shop_list_type.length) {
                                    weaponBarSel = shop_list_type.length - 1;
                                }
                                if (listBarSel >= shop_list_type[weaponBarSel].length) {
                                    listBarSel = shop_list_type[weaponBarSel].length - 1;
                                }
                                int s = shop_list_type[weaponBarSel][listBarSel];
                                currentShopSmallTypeID = s;
                                if (s >= itemSpecArray.length) {
                                    s = itemSpecArray.length - 1;
                                }
                                if (sell_sel >= itemSpecArray[s].length) {
                                    sell_sel = itemSpecArray[s].length - 1;
                                }
                                int priceNum = itemSpecArray[s][sell_sel].price;
                                byte coinType = itemSpecArray[s][sell_sel].coinType;
                                // The price text is drawn later in the preview panel; coinType
                                // read here is not used again, because that panel rereads it.
                                price = "" + priceNum;
                                int itemID = currentSelItem.itemID;

                                box_w = 287;
                                box_h = 285;
                                box_x = (Tool.getScreenWidth() - box_w) / 2;
                                box_y = (Tool.getScreenHeight() - box_h) / 2;
                                intro_x = box_x + 21;
                                intro_y = box_y + 19;
                            }
                        }
                    }
                }
            }

            // Box frame first; everything below draws on top of it.
            Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);

            //关闭按钮
            Tool.tby_drawpic(robotol_init.wy_backClose, 
            		box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
            		box_y + 2, 
            		0, 0, 
            		robotol_init.wy_backClose.getWidth(), 
            		robotol_init.wy_backClose.getHeight(), 
            		0);
            // The close hit box is 15 px taller than the image. A tap passes key -7 to
            // robotol_init, or to chatModule while an item is being inserted into chat, and then
            // clears the pointer.
            if (robotol_init.isPointIn(box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(),
                    box_y + 2, robotol_init.wy_backClose.getWidth(), 
                    robotol_init.wy_backClose.getHeight() + 15) == 1) {
            	 soundManage.playHisMusic ();
                 if (!gameCanvas.isInserItem) {
                	 robotol_init.keyPressed2(-7);
                 } else {
                     chatModule.keyPressedInsertItem(-7);
                 }
                robotol_init.cleanPoint();
            }

            int col = 0x64323232;
            // Backing panel for the intro text, 174 px wide and intro_h tall, starting 5 px left
            // of intro_x.
            Tool.fillRect(Tool.g1, intro_x - 5, intro_y, 174, intro_h, col);

            String str1 = ITEM.getItemIntro(currentSelItem);
            if (str1 != null) {
                // Wrapped once and cached in introArray, so the text is not rewrapped every frame.
                if (introArray == null) {
                    introArray = Tool.breakLongString(str1, 174, GameFont.getHeight(), null, null, null);
                }
            }
            int count = introArray.length;
            // Lines that fit in the 165 px text window; with a 16 px font, 165 / 18 = 9 lines.
            int onePageCount = 165 / (GameFont.getHeight() + 2);

            // Dragging inside the text sets the live offset Sx_offY2 to the resting offset
            // Sx_text_y2 plus twice the drag distance.
            if (robotol_init.isDragIn(intro_x, intro_y + 5, 154, 165) == 1) {
                gameCanvas.isScroll2 = true;
                gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
            }
            // Once the pointer is released, the resting offset catches up with the live one, so
            // the next drag starts where this one ended.
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
            // mouse_init_y at 0 means no press is active, so scrollbar dragging ends.
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll2 = false;
            }
            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
                gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
            }

            // Scroll range in pixels: total text height minus all but one page line. With 20
            // lines, 18 px per line and onePageCount 9: 18*20 - 8*18 = 216.
            int temp_w = (GameFont.getHeight() + 2) * count - (onePageCount - 1) * (GameFont.getHeight() + 2);

            // Fling: while a drag is marked, Game.off_h/5 is added to the live offset each frame.
            // When |off_h| is below 5 the step is 0 and the offset is committed to Sx_text_y2.
            if (gameCanvas.isScroll2 && Game.off_h != 0) {
                gameCanvas.Sx_offY2 += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
                }
            }
            // Top of the first text line: base y plus the drag offset, minus the scrollbar offset
            // hk_offY2 scaled by temp_w/123.
            int sx_y = intro_y + 5 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2 * temp_w / 123;

            // Clamp at the bottom and rewrite both offsets so that later frames start from the
            // clamped position; the temp_w test avoids dividing by zero when nothing scrolls.
            if (sx_y < intro_y + 5 - temp_w) {
                sx_y = intro_y + 5 - temp_w;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w / 123 - temp_w;
                    gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w) * 123 / temp_w;
                }
            }
            // Clamp at the top in the same way.
            if (sx_y > intro_y + 5) {
                sx_y = intro_y + 5;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w / 123;
                    gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123 / temp_w;
                }
            }
            // Clip to the text window so lines scrolled above or below it are cut off; full-screen
            // clipping is restored after the loop.
            Tool.g1.setClip(intro_x - 5, intro_y + 5, 174, 177);
            int i = 0;
            for (i = 0; i < count; i++) {
                Tool.drawChatInfomation(introArray[i], intro_x - 3, sx_y + (GameFont.getHeight() + 2) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, intro_x, sx_y, Tool.getScreenWidth(), Tool.getScreenHeight(), "494529");
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

            // The preview panel appears in app state 37 with shop state 11, 16 or 12, and in the
            // guild storage app state 607.
            if ((((currentSCState == 11 || currentSCState == 16 || currentSCState == 12) && robotol_init.currentState == 37) || robotol_init.currentState == 607) && robotol_init.currentState != 501) {
                int itemID = currentSelItem.itemID;
                if (ITEM.isItemCanEquip(itemID) == 1) {
                    Tool.fillRect(Tool.g1, box_x + 192, box_y + 57, 78, 120, col);
                    String equipStr = null;
                    // The model string comes from boymodle or girlmodle by gameCanvas.playerSex.
                    // getEquipModleStr combines it with the current outfit so the main character
                    // is drawn wearing the item; without a model string the plain character model
                    // is drawn.
                    if (gameCanvas.playerSex == 0) {
                        equipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentSelItem.itemID)], currentSelItem.itemID).boymodle;
                    } else {
                        equipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentSelItem.itemID)], currentSelItem.itemID).girlmodle;
                    }
                    if (equipStr != null) {
                        equipStr = getEquipModleStr(equipStr, currentSelItem);
                        ANI_MAP equipAni = modleDo.getModleAni(modleDo.getModleAniPath(equipStr));
                        int[] modleIDArray = modleDo.getModleObjIDArray(equipStr);
                        int actID = modleDo.getBaseObjActID(modleIDArray, 0);
                        ANI_MAP.drawModleAni(equipAni, box_x + 192 + 39, box_y + 57 + 96, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(equipAni, actID), 0, modleIDArray);
                    } else {
                        ANI_MAP tmpAni = gameCanvas.getMapManAni(teamManage.getRealMainMan());
                        int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
                        ANI_MAP.drawModleAni(tmpAni, box_x + 192 + 39, box_y + 57 + 96, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
                    }
                } else if (currentSCState == 12 || currentSCState == 11) {
                    // Items that cannot be equipped show a slot background and their icon in
                    // states 12 and 11.
                    Tool.tby_drawpic(gameCanvas.imgItem, box_x + 192 + 23, box_y + 57 + 120 - 32, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
                    gameCanvas.drawItemImage(currentSelItem, currentSelItem.itemID, box_x + 192 + 23, box_y + 57 + 120 - 32, 32);
                }
                // Shop price: coinType 0 draws icon frame 2, 2 draws frame 0 and 1 draws frame 1.
                // Types above 3 print a text name instead, indexed by coinType-4 (4 gives "帮贡", 6
                // gives "声望").
                if (currentSCState == 12) {
                    String str = "售价";
                    Tool.myDrawText(str, box_x + 192 + (78 - GameFont.stringWidth(str)) / 2, box_y + 57 + 125, 0x80c6ee, 0);

                    int moneyID = 2;
                    int moneyTypeId = 4;
                    byte coinType = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].coinType;
                    if (coinType == 0) {
                        moneyID = 2;
                        moneyTypeId = 4;
                    } else if (coinType == 2) {
                        moneyID = 0;
                        moneyTypeId = 3;
                    } else if (coinType == 1) {
                        moneyID = 1;
                        moneyTypeId = 2;
                    }
                    if(coinType>3){
                        String[] coinStr=new String[]{"帮贡","仙缘值","声望"};
                        Tool.myDrawText(coinStr[coinType-4]+" "+price,
                                box_x + box_w - 30 - GameFont.stringWidth(coinStr[coinType-4]+" "+price),
                                box_y + 57 + 125 + 15+23, 0xffffff, 0);
                    }else {
                        // moneyTypeId only selects which aniMoney frame size positions the price
                        // text; the icon itself comes from aniSmallYuanBao.
                        int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, moneyTypeId, 0);
                        ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x + 194, box_y + 57 + 125 + 23, moneyID, 0, 0);
                       Tool.myDrawText("" + price, box_x + 192 + off[0], box_y + 57 + 125 + 15 + (off[1] - GameFont.getHeight()) / 2, 0xffffff, 0);
                    }
                }

                // Shop state 11 shows sellPrice with icon frame 2.
                if (currentSCState == 11) {
                    String str = "售价";
                    Tool.myDrawText(str, box_x + 192 + (78 - GameFont.stringWidth(str)) / 2, box_y + 57 + 125, 0x80c6ee, 0);
                    int moneyID = 2;
                    int moneyTypeId = 4;
                    int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, moneyTypeId, 0);
                    ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x + 194, box_y + 57 + 125 + 23, moneyID, 0, 0);
                    Tool.myDrawText("" + sellPrice, box_x + 192 + off[0], box_y + 57 + 125 + 15 + (off[1] - GameFont.getHeight()) / 2, 0xffffff, 0);
                }
            }
            //比较装备
            if (isBiJiao && currentSCState != 17) {
                // Compare button, shown with the full equipment menu outside the cangku screen; a
                // tap sends message 595 with the item index.
                Tool.tby_drawpic(img_equipBiJiao, box_x + 192 + (78 - img_equipBiJiao.getWidth()) / 2, box_y + 57 + 122, 0, 0, img_equipBiJiao.getWidth(), img_equipBiJiao.getHeight(), 0);
                if (robotol_init.isPointIn(box_x + 192 + (78 - img_equipBiJiao.getWidth()) / 2, box_y + 57 + 122, img_equipBiJiao.getWidth(), img_equipBiJiao.getHeight()) == 1) {
                    soundManage.playHisMusic();
                    robotol_init.saveOldState();
                    netDeal.sendAddChenghao2Ol(595, currentSelItem.index);
                    robotol_init.cleanPoint();
                }
            }

            // Button layout: one button is centred, two sit at the left and right edges, more fill
            // two rows of up to three, 82 px apart from box_x+25. Index 4, for example, lands at
            // box_x+107 on the lower row. menu_xy has six rows, the size of the largest menu built
            // above.
            int[][] menu_xy = new int[6][2];
            if (menu_str.length == 1) {
                menu_xy[0][0] = box_x + (box_w - 64) / 2;
                menu_xy[0][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
            } else if (menu_str.length == 2) {
                menu_xy[0][0] = box_x + 10;
                menu_xy[0][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
                menu_xy[1][0] = box_x + box_w - 64 - 10;
                menu_xy[1][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
            } else {
                for (i = 0; i < menu_str.length; i++) {
                    if (i < 3) {
                        menu_xy[i][0] = box_x + 25 + i * 82;
                        menu_xy[i][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() * 2 - 20;
                    } else {
                        menu_xy[i][0] = box_x + 25 + (i - 3) * 82;
                        menu_xy[i][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 15;
                    }
                }
            }
            for (i = 0; i < menu_str.length; i++) {
                Tool.drawmenubox2(robotol_init.wy_small_kuang, menu_xy[i][0], menu_xy[i][1], 64, 
                		10, 
                		robotol_init.wy_small_kuang.getHeight(), 10, 
                		robotol_init.wy_small_kuang.getHeight(), 
                		col);
                Tool.myDrawText(menu_str[i], 
                		 menu_xy[i][0] + (64 - GameFont.stringWidth(menu_str[i])) / 2,
                		 menu_xy[i][1] + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 
                		  255, 
                		  235, 2, 0, 0);
                // The hit box extends 5 px beyond each edge of the 64 px button, making it 74 px
                // wide.
                if (robotol_init.isPointIn(menu_xy[i][0] - 5,
                        menu_xy[i][1] - 5, 74, robotol_init.wy_small_kuang.getHeight() + 10) == 1) {
                    soundManage.playHisMusic();
                    // Chat insert confirms through chatModule with -5 and the tech-book case sends
                    // its message here; every other case stores menu_sel and passes key -6, so the
                    // active key handler runs doItemSel on menu_str[i].
                    if (gameCanvas.isInserItem && chatModule.isW == 1) {
                        chatModule.isW = 0;
                        chatModule.keyPressedInsertItem(-5);
                    } else if ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && otherUiModule.isW == 3 && chatModule.isW == 1) {
                        chatModule.isW = 0;
                        robotol_init.saveOldState();
                        if (robotol_init.currentState == 400) {
                            // In app state 400 the current monster is copied into currentShenXian
                            // before its indexID is sent.
                            otherUiModule.currentShenXian = otherUiModule.currentMonster;
                        }
                        netDeal.sendPUT_ON_TECBOOK_OL(otherUiModule.currentShenXian.indexID, currentSelItem.index); 
                    } else {
                        menu_sel = i;
                        robotol_init.keyPressed2(-6);
                    }
                    robotol_init.cleanPoint();
                }
            }
	}

	/**
	 * Tip box for currentSelItem: fills the rectangle, wraps the intro to w-10 and draws it with a
	 * 5 px margin; with a null intro the box is drawn with a null line array.
	 */
	static void drawItemTips(int x, int y, int w, int h) {
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String[] strArray = null;
		String intro = ITEM.getItemIntro(currentSelItem);
		if (intro != null) {
			strArray = Tool.getStringArray(intro, w - 10);
		}
		Tool.drawIntroBox(strArray,
				0, x + 5, y + 5, w - 10,
				h - 10, 0, 1);
	}

	/**
	 * Same tip box as above for an explicitly given item.
	 */
	static void drawItemTips(ITEM it, int x, int y, int w, int h) {
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String[] strArray = null;
		String intro = ITEM.getItemIntro(it);
		if (intro != null) {
			strArray = Tool.getStringArray(intro, w - 10);
		}
		Tool.drawIntroBox(strArray,
				0, x + 5, y + 5, w - 10,
				h - 10, 0, 1);
	}

	/**
	 * Draws the screen for currentSCState. States with no case draw nothing, and state 12 waits
	 * until itemSpecArray exists.
	 */
	static void drawShopScreen() {
		switch (currentSCState) {
		case 1:
			drawEquipShopScreen();
			break;
		case 2:
			drawEquipState();
			break;
		case 4:
		case 5:
		case 6:
		case 10:
		case 16:
			drawSellState();
			break;
		case 11:
			drawEquipState();
			break;
		case 12:
			if (itemSpecArray != null) {
				drawEquipState();
			}
			break;
		case 13:
			EbayManage.drawViewEbay();
			break;
		case 14:
			EbayManage.drawEbay1();
			break;
		case 15:
			drawSmallWindow();
			break;
		case 17:
			drawCangKu();
			break;
		}
	}

	/**
	 * Returns 1 when the item's ITEMINFO, looked up through its type, has fightUse set, otherwise
	 * 0.
	 */
	static byte isCanUseInFight(int itemID) {
		ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(itemID)], itemID);
		if (info.fightUse) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Opens the item view in select-back mode filtered by itemType; itemSelBackState names the
	 * follow-up. doItemSel passes 7 here, and itemViewKeyPressed acts on 8 and 9 when the view
	 * closes.
	 */
	static void gotoSelItemBack(int itemType, int state) {
		itemBagModule.gotoItemView(itemType);
		detailSel = 0;
		isSelBack = 1;
		itemSelBackState = state;
	}

	static void gotoEbay() {
		// The menu icon is loaded only when EbayManage has a path for it.
		if (EbayManage.menuIconPath != null) {
			EbayManage.imgMenuIcon =
					Tool.createImage(EbayManage.imgMenuIcon, EbayManage.menuIconPath);
		}
		robotol_init.saveOldState();
		// gotoSCItemView sets shop state 5 and may pass key -5, so the app state and shop state 13
		// are assigned after it.
		gotoSCItemView(-1);
		robotol_init.currentState = 37;
		currentSCState = 13;
		EbayManage.ebaySellnum = 0;
		gotoItem_img();
	}

	/**
	 * Fills bagItemArray by t1: -1 takes all vectors in order, -2 only types with isE 1, -4 types
	 * with isU 1 filtered by isCanUseInFight, -5 gameCanvas.bagTowVec, any other value the vector
	 * at that index. It resets selection state and enters shop state 5. Any exception, such as
	 * more items than allBagMaxCount, is printed and ends the method early.
	 */
	static void gotoSCItemView(int t1) {
		try {
			int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
			int cCount = 0;
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
			gameCanvas.currentBagPageSel = 0;
			tabSel = 0;
			// Usable slot count restarts from the slots currently unlocked.
			gameCanvas.bagCount = gameCanvas.currentBagCount;
			stateItems = null;
			// Allocated once and cleared before refilling, because addVecItemToArray writes
			// consecutively from cCount without a bound check.
			if (bagItemArray == null) {
				bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
			}
			for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
				bagItemArray[j] = null;
			}
			if (t1 == -1) {
				for (int i = 0; i < count; i++) {
					T_Vector itemVec = gameCanvas.itemVectors[i];
					cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
				}
			} else if (t1 == -2) {
				// -2 looks each vector up through itemType[i].id rather than by i.
				for (int i = 0; i < count; i++) {
					if (gameCanvas.itemType[i].isE == 1) {
						T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
						cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
					}
				}
			} else if (t1 == -4) {
				for (int i = 0; i < count; i++) {
					if (gameCanvas.itemType[i].isU == 1) {
						T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
						int count2 = T_Vector.vec_getSize(itemVec);
						// A temporary vector gathers the fight-usable items of one type, and is
						// emptied once they are copied into the array.
						T_Vector tempVec = T_Vector.vec_create();
						for (int k = 0; k < count2; k++) {
							ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
							if (isCanUseInFight(it.itemID) == 1) {
								T_Vector.vec_addElement(tempVec, it);
							}
						}
						cCount = shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
						T_Vector.vec_removeAllElements(tempVec);
					}
				}
			} else if (t1 == -5) {
				// -5 reads the second bag vector shown by the "材料" tab of drawSellState.
				cCount = shopScreen.addVecItemToArray(gameCanvas.bagTowVec, bagItemArray, cCount);
			} else {
				T_Vector itemVec = gameCanvas.itemVectors[t1];
				cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
			}
			gotoItem_img();
			itemIntroArray = null;
			currentSCState = 5;
			// Sets the page size to 30 and recomputes bagPages; the width and height arguments do
			// not change the result.
			initOnePageMax(Tool.getScreenWidth() - 30, 90);
			haveItemCounts = cCount;
			isBag = false;
			isBag_sub = false;
			isfigure_mecha_switch = false;
			bagPage_Sel = 0;
			detailSel = 0;
			bagPage_FigureMechaSwitch = 0;
			if (t1 != -1) {
				isOneType = 1;
			} else {
				isOneType = 0;
			}
			// With one page, or in select-back or single-type mode when every item fits on one
			// page, key -5 is passed at once so the view opens at slot level. Example: 12 items
			// with 30 per page in select-back mode.
			if (gameCanvas.bagPages == 1 || ((isSelBack == 1 || isOneType == 1)
					&& haveItemCounts <= gameCanvas.onePageBagCount)) {
				robotol_init.keyPressed2(-5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refills bagItemArray with the same filters as gotoSCItemView but changes no selection or
	 * screen state. For a single type index, the return value of addVecItemToArray is not kept.
	 */
	static void gotoItem(int t) {
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		int cCount = 0;
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}

		if (t == -1) {
			for (int i = 0; i < count; i++) {
				T_Vector itemVec = gameCanvas.itemVectors[i];
				cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		} else if (t == -2) {
			for (int i = 0; i < count; i++) {
				if (gameCanvas.itemType[i].isE == 1) {
					T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
					cCount = shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
				}
			}
		} else if (t == -4) {

			for (int i = 0; i < count; i++) {
				if (gameCanvas.itemType[i].isU == 1) {
					T_Vector itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
					int count2 = T_Vector.vec_getSize(itemVec);
					T_Vector tempVec = T_Vector.vec_create();
					for (int k = 0; k < count2; k++) {
						ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
						if (isCanUseInFight(it.itemID) == 1) {
							T_Vector.vec_addElement(tempVec, it);
						}
					}
					cCount = shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
					T_Vector.vec_removeAllElements(tempVec);
				}
			}
		} else {
			T_Vector itemVec = gameCanvas.itemVectors[t];
			shopScreen.addVecItemToArray(itemVec, bagItemArray, cCount);
		}
	}

	/**
	 * Gathers every bag item whose itemID equals id, from all vectors, into bagItemArray; "更换" in
	 * doItemSel uses it.
	 */
	static void gotoItemByItemID(int id) {
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		int cCount = 0;
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}
		T_Vector tempVec = T_Vector.vec_create();
		for (int i = 0; i < count; i++) {
			T_Vector itemVec = gameCanvas.itemVectors[i];
			int count2 = T_Vector.vec_getSize(itemVec);
			for (int k = 0; k < count2; k++) {
				ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec, k);
				if (it.itemID == id) {
					T_Vector.vec_addElement(tempVec, it);
				}
			}
		}
		shopScreen.addVecItemToArray(tempVec, bagItemArray, cCount);
		T_Vector.vec_removeAllElements(tempVec);
	}

	/**
	 * Image id of an item type, read from gameCanvas.itemType.
	 */
	static short getTypeImageID(short type) {
		return gameCanvas.itemType[type].imgID;
	}

	/**
	 * Loads the package and auction images plus the money and hand images, and resets Bag_Chice.
	 */
	static void gotoItem_img() {
		initViewPackage();
		EbayManage.initViewEbay();
		robotol_init.wy_money =
				Tool.createImage(robotol_init.wy_money, "money!13!14.bmp", -1, -1);
		robotol_init.wy_baghand =
				Tool.createImage(robotol_init.wy_baghand, "bag_hand!17!16.bmp", -1, -1);
		Bag_Chice = 0;
	}

	/**
	 * Draws one page of an item grid and handles taps on it. Columns are allWidth / oneItemGeWidth
	 * and rows allHeight / oneItemGeWidth: 228/38 gives 6 and 190/38 gives 5, so 30 cells per
	 * page. It also writes the page size and page count into gameCanvas. itemWidth, itemHeight,
	 * needMotion, bagCount and onePageBagCountMy do not affect the drawing.
	 */
	static void drawItemList(ITEM[] itemObjArray, short[] itemArray, int sX, int sY, int allWidth, int allHeight,
			bin csBin, byte needMotion, int itemWidth, int itemHeight, int bagCount, byte onePageBagCountMy,
			int allBagMaxCount, int onePageBagCount, int isbagorcangku) {
		int cX = sX;
		int cY = sY;
		int oneWidth = oneItemGeWidth;
		int oneRowCount = allWidth / oneWidth;
		int rowCount = allHeight / oneWidth;//onePageCount
		gameCanvas.onePageBagCountMy = (byte) (oneRowCount * rowCount);
		gameCanvas.oneBagMax = gameCanvas.onePageBagCountMy;
		// Page count is the ceiling of allBagMaxCount over the page size; 100 slots at 30 per page
		// give 3 plus 1 for the remainder, so 4.
		gameCanvas.bagPages =
				allBagMaxCount / gameCanvas.onePageBagCountMy;
		if (allBagMaxCount % gameCanvas.onePageBagCountMy != 0) {
			gameCanvas.bagPages++;
		}

		oneRowCountG = oneRowCount;
		rowCountG = rowCount;
		currentMaxCountG = gameCanvas.bagCount;

		int ccc;
		int maxSize = allBagMaxCount;
		int count = csBin.key * onePageBagCount;
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < oneRowCount; j++) {
				// ccc is the absolute index row*cols + col + page*pageSize, and ccc2 the index
				// within the page. Page 1, row 2, column 3 gives 2*6+3+30 = 45.
				ccc = i * oneRowCount + j + csBin.key * gameCanvas.onePageBagCountMy;
				int ccc2 = i * oneRowCount + j;
				// Cells past onePageBagCount are neither drawn nor tappable.
				if (ccc2 < onePageBagCount) {
					ITEM it = null;
					int itemID = 0;
					if (ccc < maxSize) {
						// With itemObjArray null only an id is read from itemArray; it stays null,
						// so the draw block below is skipped.
						if (itemObjArray != null) {
							it = itemObjArray[ccc];
							if (it != null) {
								itemID = it.itemID;
							}
						} else {
							it = null;
							itemID = itemArray[ccc];
						}
					}
					if (it != null) {
						gameCanvas.drawItemImage(it, itemID, cX, cY);
						// Empty cells take no taps; a tap on a filled cell goes through the checks
						// below.
						if (robotol_init.isPointIn(cX, cY, gameCanvas.imgItem.getWidth(),
								gameCanvas.imgItem.getHeight()) == 1) {
							// Shop states 16 and 6 and app state 261 ignore grid taps.
							if (currentSCState != 16
									&& currentSCState != 6
									&& robotol_init.currentState != 261) {
								// Each test below blocks grid taps while a popup of the matching
								// module is open, so a tap aimed at the popup does not select
								// another item.
								boolean isGoOn = true; //是否可监听操作
								if (robotol_init.currentState == 46
										&& gameAttack.isW == 5
										&& chatModule.isW == 1) {
									isGoOn = false;
								}
								if (currentSCState == 12
										&& isW != 0) {
									isGoOn = false;
								}
								if (robotol_init.currentState == 400
										&& otherUiModule.isW != 0
										&& otherUiModule.isW != 3
								) {
									isGoOn = false;
								}
								if (currentSCState == 13
										&& EbayManage.ebayBuyArraySel != 0) {
									isGoOn = false;
								}
								if (currentSCState == 17 && isW != 0) {
									isGoOn = false;
								}
								if (currentSCState == 13
										&& EbayManage.ebayBuyArraySel == 0
										&& EbayManage.ebay_sel == 1
										&& isW == 1) {
									isGoOn = false;
								}
								if(robotol_init.currentState == 611&&isW!=0) {
									isGoOn = false;
								}
								
								if(robotol_init.currentState == 400&&isW!=0) {
									isGoOn = false;
								}
								if (isGoOn) {
									// Debug output of the app state and otherUiModule.isW on every
									// accepted tap.
									System.out.println("robotol_init.currentState = " +
											robotol_init.currentState + " otherUiModule.isW = "
											+ otherUiModule.isW);
									// The absolute cell index is stored before the branches; the
									// first matching branch then decides what the tap does.
									shopScreen.sell_sel = ccc;
									if (robotol_init.currentState == 400
											&& otherUiModule.isW != 3
									) {
										// App state 400 outside the tech-book mode opens the
										// otherUiModule popup for the item.
										currentSelItem = it;
										otherUiModule.isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (
											(robotol_init.currentState == 611
													&& otherUiModule.isW == 3) ||
													(robotol_init.currentState == 400
															&& otherUiModule.isW == 3)
									) {
										// Tech-book mode selects the item and opens the chat popup
										// only if it is not open yet.
										if (chatModule.isW == 0) {
											introArray = null;
											currentSelItem = it;
											chatModule.isW = 1;
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (gameCanvas.isInserItem) {
										// Chat insert mode works the same way and also clears the
										// otherUiModule pointer state.
										if (chatModule.isW == 0) {
											introArray = null;
											currentSelItem = it;
											chatModule.isW = 1;
											otherUiModule.cleanRK1();
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (robotol_init.currentState == 46) {
										// App state 46 opens the chat popup for the item without
										// checking whether it is already open.
										currentSelItem = it;
										introArray = null;
										chatModule.isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (robotol_init.currentState == 607) {
										// Guild storage opens the LianMengModule popup if it is
										// not open yet.
										if (LianMengModule.isW == 0) {
											currentSelItem = it;
											LianMengModule.isW = 1;
											otherUiModule.cleanRK1();
											// Cells left of the bag panel, which starts at screen
											// width minus 266, belong to the guild storage grid.
											// isCKleft records this, and drawItemSelScreen then
											// offers buy or take-out.
											if (cX < Tool.getScreenWidth() - 248 - 18)
												LianMengModule.isCKleft = true;
											else
												LianMengModule.isCKleft = false;
											introArray = null;
											soundManage.playHisMusic();
											robotol_init.cleanPoint();
										}
									} else if (robotol_init.currentState == 501
											&& GONGHUI.isW == 2) {
										// The recipe screen only records the item and the tapped
										// cell.
										currentSelItem = it;
										itemKuangR = i;
										itemKuangL = j;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if ((gameCanvas.isInserItem && chatModule.isW == 0
									) || robotol_init.currentState == 403) {
										// Mail writing (app state 403) opens the detail view; chat
										// insert with the popup closed only records the cell.
										mailModle.fujian_sel = -1;
										currentSelItem = it;
										if (robotol_init.currentState == 403) {
											itemViewManage.gotoVIEW_ITEM_DETAIL_XD_STATE(it, 0, 0, 0);
										} else {
											itemKuangR = i;
											itemKuangL = j;
										}
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 12
											&& isW == 0) {
										// Shop state 12: a tap on a bag item sends message 174
										// with its index.
										currentSelItem = it;
										robotol_init.saveOldState();
										netDeal.sendAddChenghao2Ol(174, currentSelItem.index);
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 4) {
										// The sell shop: the tapped slot is confirmed as the keys do.
										detailSel = ccc2;
										// detailSel gets the in-page index ccc2, which the key
										// handler later adds to the page offset.
										isW = 1;
										robotol_init.keyPressed2(-5);
										robotol_init.cleanPoint();
									} else if (currentSCState == 5) {
										// Shop state 5 opens the popup through gotoOwnerItemSel,
										// which moves to state 16.
										shopScreen.gotoOwnerItemSel(it);
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 17
											&& isW == 0) {
										// isbagorcangku tells doItemSel later which side the item
										// came from.
										isBagorCangku = isbagorcangku;
										currentSelItem = it;
										isW = 1;
										otherUiModule.cleanRK1();
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									} else if (currentSCState == 13
											&& EbayManage.ebayBuyArraySel == 0) {
										// In auction sell mode (ebay_sel 1, popup closed) the tap
										// opens the sell popup; otherwise it only selects the
										// item.
										if (EbayManage.ebay_sel == 1
												&& isW == 0) {
											introArray = null;
											EbayManage.ebaySellSel = 3;
											currentSelItem = it;
											isW = 1;
											otherUiModule.cleanRK1();
											itemKuangR = i;
											itemKuangL = j;
										} else {
											currentSelItem = it;
											itemKuangR = i;
											itemKuangL = j;
										}
										otherUiModule.strArray = null;
										soundManage.playHisMusic();
										robotol_init.cleanPoint();
									}
								}
							}
						}
						// Stack count, right-aligned at 6 px per digit: useCount 125 has 3 digits
						// and is drawn at cX + iconWidth - 2 - 18.
						if (it.isVecItem == 1) {
							int sss = it.useCount;
							int len = 0;
							// count the decimal digits of the stack size
							for (int sc = sss; sc > 0; sc /= 10) {
								len++;
							}
							Tool.drawSmallNumber(sss,
									gameCanvas.imgItem.getWidth() + cX - 2 -
											len * 6,
									gameCanvas.imgItem.getHeight() + cY - 8 -
											2);
						}
					}
				}
				// Columns advance by the 38 px cell width.
				cX += oneWidth; // item width
				count++;
			}
			// Rows advance by 37 px, one less than the width, matching the 38x37 slot backgrounds
			// the callers draw.
			cY += oneWidth -1; // item height
			cX = sX;
		}
	}

	/**
	 * Draws the durability, quantity or time-limit line for an item. Baobei items show their time
	 * from t.v; equipment shows useCount/maxUseCount, or "坏" at 0; stackable items show their
	 * count.
	 */
	static void drawItemUseState(ITEM t, int sX, int currentY, int i) {
		int itemHeight = 16;
		int fh = Tool.myTextWidthHeight("我", 0,0);
		fh = Game.S_font_h;
		if (ITEM.isItemBaobei(t.itemID)
				== 1) {
			drawItemTimeStr(sX, currentY, t.v);
		} else {
			int w, strHeight;
			if (ITEM.isItemCanEquip(t.itemID) == 1
			) {
				if (t.useCount > 0) {
					int maxUseCount = t.maxUseCount;

					String st = "耐久";
					Tool.myDrawText(st, sX, currentY + 5, 255, 255, 200, 0, 0);
					w = Tool.myTextWidthHeight(st, 0,0);
					strHeight = Game.S_font_h;
					// The number is vertically centred in a 16 px row: ((16 - fontHeight) / 2) +
					// currentY + ((fontHeight - 9) >> 1), with 9 px tall digits.
					int www = gameCanvas.drawNumber(t.useCount, sX + w,
							((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
					// A 6x9 piece of gameCanvas.imgNumber is drawn between the current and maximum
					// values.
					Tool.cutImage(gameCanvas.imgNumber,
							sX + w + www,
							currentY + 4, 6, 9, 10);
					gameCanvas.drawNumber(maxUseCount,
							sX + w + www + 6,
							((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
				} else {
					String st = "坏";
					Tool.myDrawText(st, sX, currentY, 255, 255, 200, 0, 0);
				}
			} else if (t.isVecItem == 1) {
				int size = t.useCount;

				String st = "数量";
				Tool.myDrawText(st, sX, currentY, 255, 255, 200, 0, 0);
				w = Tool.myTextWidthHeight(st, 0,0);
				strHeight = Game.S_font_h;
				gameCanvas.drawNumber(size,
						sX + w,
						((itemHeight - strHeight) / 2) + currentY + ((strHeight - 9) >> 1));
			}
		}
	}

	/**
	 * wy_gold_coin is a strip of three equal frames: the first is drawn for money and the third
	 * for nengliangkuai. Both use the same position, so when both amounts are positive the second
	 * overlays the first; values of 0 or less draw nothing.
	 */
	static void drawSellMoneyAndNengliangkuai(int newsx, int newsy, int sellMoney, int sellNengliangkuai) {
		if (sellMoney > 0) {
			Tool.tby_drawpic(robotol_init.wy_gold_coin, newsx,
					newsy, 0, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			gameCanvas.drawNumber2(sellMoney,
					13,
					robotol_init.wy_gold_coin.getWidth() / 3 + newsx,
					newsy + 2, robotol_init.wy_white_number,
					7, 10);
		}
		if (sellNengliangkuai > 0) {
			Tool.tby_drawpic(robotol_init.wy_gold_coin, newsx,
					newsy, robotol_init.wy_gold_coin.getWidth() / 3 * 2, 0,
					robotol_init.wy_gold_coin.getWidth() / 3,
					robotol_init.wy_gold_coin.getHeight(), 0);
			gameCanvas.drawNumber2(sellNengliangkuai,
					13,
					robotol_init.wy_gold_coin.getWidth() / 3 + newsx,
					newsy + 2, robotol_init.wy_white_number,
					7, 10);
		}
	}

	/**
	 * 0 and 1 return the two tab names; anything else returns an empty string.
	 */
	static String drawSellStateName(int num) {
		String str = "";
		switch (num) {
		case 0:
			str = "人物";
			break;
		case 1:
			str = "机甲";
			break;
		}
		return str;
	}

static Image img_equipBiJiao;//详细信息的比较图

/**
 * Page index returned by Tool.drawPackageKuang and mirrored into bagPage_Sel each frame.
 */
static int pack_sel;//当前包裹位置

/**
 * Set by the repair-all button in drawSellState; itemViewKeyPressed sends 553 and then, once
 * confirmed, clears it and sends 554.
 */
static boolean isYiJianWeiXiu; //一键修理

static int currentSCState;//商店界面的当前状态
/**
 * Current bag page, combined with detailSel as detailSel + bagPage_Sel * onePageBagCount.
 */
static int bagPage_Sel;//包裹的当前位置

/**
 * Loads the images and animations the bag and shop screens draw; releaseViewPackage drops them.
 */
static void initViewPackage() {
    pack_sel = 0;

    ani_pacItemK = ANI_MAP.loadAni(ani_pacItemK, "pacItemK.ani");
    ani_yijianxiuli = ANI_MAP.loadAni(ani_yijianxiuli, "yijianxiuli.ani");

    gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
    gameCanvas.imgItemX = Tool.createImage(gameCanvas.imgItemX, "wy_item_X.png");
    gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");

    //加载商店需要的图片
    img_equipBiJiao = Tool.createImage(img_equipBiJiao, "equipBiJiao.png");

    gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point, "ui_zi_point.png");

    //背包和材料界面的icon
    gameCanvas.aniUi_icon_package = new ANI_MAP[2];
    gameCanvas.aniUi_icon_package[0] = ANI_MAP.loadAni(gameCanvas.aniUi_icon_package[0], "beibao.ani");
    gameCanvas.aniUi_icon_package[1] = ANI_MAP.loadAni(gameCanvas.aniUi_icon_package[1], "cailiao.ani");
    //整理文字
    gameCanvas.imgZi_arrange = Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
    gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
    gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");
    gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
    //图片数字
    img_MoneyNum = new Image[3];
    for (int i = 0; i < img_MoneyNum.length; i++) {
        // Three digit images, pacNum1.png to pacNum3.png, one for each currency counter drawn by
        // drawSellState, drawEquipState and drawCangKu.
        img_MoneyNum[i] = Tool.createImage(img_MoneyNum[i], "pacNum" + (i + 1) + ".png");
    }
}

/**
 * Releases the animations and nulls the images loaded by initViewPackage. img_MoneyNum is kept.
 */
static void releaseViewPackage() {
    img_equipBiJiao = null;

    ANI_MAP.release(ani_yijianxiuli);
    ani_yijianxiuli = null;

    ANI_MAP.release(ani_pacItemK);
    ani_pacItemK = null;

    ANI_MAP.release(gameCanvas.aniPackageK);
    gameCanvas.aniPackageK = null;

    gameCanvas.imgUi_zi_point = null;

    gameCanvas.aniUi_icon_package = null;
    gameCanvas.imgZi_arrange = null;

    ANI_MAP.release(gameCanvas.aniMoney);
    gameCanvas.aniMoney = null;
    ANI_MAP.release(gameCanvas.aniYuanBao);
    gameCanvas.aniYuanBao = null;
    ANI_MAP.release(gameCanvas.aniSmallYuanBao);
    gameCanvas.aniSmallYuanBao = null;
}

/**
 * Equipment and bag screen used by shop states 4, 5, 6, 10 and 16. It draws the category tabs,
 * three currency counters, the repair-all button, 16 equipment slots around a 5x5 ring with the
 * character in the middle, and the bag grid. In states 16 and 6 it adds the item popup.
 */
static void drawSellState() {
    //画商店背景
    Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

    //画关闭按钮
    Tool.tby_drawpic(robotol_init.wy_backClose, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
    //点击弹出关闭提示
    if (robotol_init.isPointIn((Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
    	// The close tap is ignored while the popup state 16 or app state 261 is active.
    	if (currentSCState != 16 &&
    			robotol_init.currentState != 261) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
    }

    //画包裹和材料图标
    for (int i = 0; i < 2; i++) {
        // Frame 0 marks the selected tab and frame 1 the others.
        int iconframe = 1;
        if (i == bagSel) {
            iconframe = 0;
        }
        ANI_MAP.draw(gameCanvas.aniUi_icon_package[i], i * 70 + 26, 17, iconframe, 0, 0);
        //判断点击包裹和材料
        int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniUi_icon_package[i], iconframe, 0);
        // Tab taps are ignored while a popup state is open.
        if (robotol_init.isPointIn(i * 70 + 26, 17, wh[0], wh[1]) == 1 &&
                currentSCState != 16 &&
                currentSCState != 6 && robotol_init.currentState != 261) {
            // The bag is refilled only when the tab actually changes: tab 0 loads every vector,
            // tab 1 the second bag vector.
            if (bagSel != i) {
                soundManage.playHisMusic();
                bagSel = i;
                //进入新的背包的初始化
                if (bagSel == 0) {
                    gotoSCItemView(-1);
                } else if (bagSel == 1) {
                    gotoSCItemView(-5);
                }
            }
            robotol_init.cleanPoint();
        }
    }

    //--------------画三个货币--------------
    long[] money = new long[3];
    // Counters in order: nengliangKuai, leitaiScore, money, each 118 px apart with its own digit
    // image.
    money[0] = gameCanvas.nengliangKuai;
    money[1] = gameCanvas.leitaiScore;
    money[2] = gameCanvas.money;
    for (int i = 0; i < 3; i++) {
        ANI_MAP.draw(ani_pacItemK, i * 118 + 154, 58, 16, 0, 0);
        ANI_MAP.draw(gameCanvas.aniYuanBao, i * 118 + 154, 49, i, 0, 0);
        gameCanvas.drawNumber2(money[i], 0, i * 118 + 186, 60, img_MoneyNum[i], 9, 12);
    }
    //显示一键修理按钮
    ANI_MAP.draw(ani_yijianxiuli, 305, 0 + 10, 0, (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(ani_yijianxiuli, 0), 0);
    //判断一键修理按钮是否被点击
    int[] temp = ANI_MAP.getFrameWidthHeight(ani_yijianxiuli, 0, 0);
    // Repair-all sets isYiJianWeiXiu and passes key -5; itemViewKeyPressed then sends the first or
    // the second repair message depending on gameCanvas.isOk.
    if (robotol_init.isPointIn(305, 0, temp[0], temp[1] + 10) == 1 &&
            currentSCState != 16 &&
            currentSCState != 6 && robotol_init.currentState != 261) {
        soundManage.playHisMusic();
        isYiJianWeiXiu = true;
        robotol_init.keyPressed2(-5);
    }

    //绘制装备界面
    final int[][] item_xy =
            {{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 0}, {1, 4}, {2, 0}, {2, 4},
                    {3, 0}, {3, 4}, {4, 0}, {4, 1}, {4, 2}, {4, 3}, {4, 4}};
    // item_xy, declared just above, lists {row, column} for the 16 border cells of a 5x5 grid, row
    // by row. A cell's pixel position is x = col*47+29, y = row*46+85; index 6 = {1,4} gives x =
    // 217, y = 131. itemEquip holds the item shown in each of those cells.
    ITEM[] itemEquip = new ITEM[item_xy.length];
    int len = itemBagModule.monsterEquipArray.length;
    for (int i = 0; i < len; i++) {
        ITEM obj = itemBagModule.monsterEquipArray[i];
        if (obj != null) {
            int itemtype = ITEM.getItemType(obj.itemID);
            // Item type picks the cell. Types 1 to 7 fill cells 12 and 14 together, and types 18
            // and 19 keep only the first item found, leaving later ones undrawn.
            switch (itemtype) {
                case 0:
                    itemEquip[12] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[12][1] * 47 + 29, item_xy[12][0] * 46 + 85, 32);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    itemEquip[12] = obj;
                    itemEquip[14] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[12][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[14][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                    break;
                case 8:
                    itemEquip[14] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[14][1] * 47 + 29, item_xy[14][0] * 46 + 85, 32);
                    break;
                case 9:
                	itemEquip[6] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[6][1] * 47 + 29, item_xy[6][0] * 46 + 85, 32);
                	break;
                case 10:
                	itemEquip[2] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[2][1] * 47 + 29, item_xy[2][0] * 46 + 85, 32);
                	break;
                case 11:
                	itemEquip[0] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[0][1] * 47 + 29, item_xy[0][0] * 46 + 85, 32);
                	break;
                case 12:
                	itemEquip[5] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[5][1] * 47 + 29, item_xy[5][0] * 46 + 85, 32);
                	break;
                case 13:
                	itemEquip[7] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[7][1] * 47 + 29, item_xy[7][0] * 46 + 85, 32);
                	break;
                case 14:
                	itemEquip[4] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[4][1] * 47 + 29, item_xy[4][0] * 46 + 85, 32);
                	break;
                case 15:
                	itemEquip[15] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[15][1] * 47 + 29, item_xy[15][0] * 46 + 85, 32);
                	break;
                case 16:
                	itemEquip[8] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[8][1] * 47 + 29, item_xy[8][0] * 46 + 85, 32);
                	break;
                case 17:
                	itemEquip[10] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[10][1] * 47 + 29, item_xy[10][0] * 46 + 85, 32);
                	break;
                case 18:
                	//只放入第一个
                	if (itemEquip[9] == null) {
                		itemEquip[9] = obj;
                    	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[9][1] * 47 + 29, item_xy[9][0] * 46 + 85, 32);
                	}
                	break;
                case 19:
                	//只放入第一个
                	if (itemEquip[11] == null) {
                		itemEquip[11] = obj;
                    	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[11][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                	}
                	break;
                case 20:
                	itemEquip[1] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[1][1] * 47 + 29, item_xy[1][0] * 46 + 85, 32);
                	break;
                case 21:
                	itemEquip[13] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[13][1] * 47 + 29, item_xy[13][0] * 46 + 85, 32);
                	break;
            }
        }
    }

    //画装备格子的边框，只画外圈
    int heightid = 0;

    // Walks the 5x5 grid skipping the inner 3x3 block, so heightid advances in the same order as
    // item_xy (0..15). Empty cells draw frame heightid, filled cells frame 17, offset by 16 px.
    for (int h = 0; h < 5; h++) {
        for (int w = 0; w < 5; w++) {
            if (h > 0 && h < 4) {
                if (w == 0 || w == 4) {
                    if (itemEquip[heightid] == null) {
                        ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16, heightid++, 0, 0);
                    } else {
                        ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16,
                                17, 0, 0);
                        heightid++;
                    }
                }

            } else {
                if (itemEquip[heightid] == null) {
                    ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16, heightid++, 0, 0);
                } else {
                    ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16,
                            17, 0, 0);
                    heightid++;
                }
            }

        }
    }

    // Second pass draws the icons over the frames and handles taps: a tapped equipped item goes to
    // gotoEquipment, which sets shop state 6.
    for (int j = 0; j < itemEquip.length; j++) {
        ITEM obj = itemEquip[j];
        if (j < item_xy.length && obj != null) {
            int itemID = obj.itemID;
            //显示物品图片
            gameCanvas.drawItemImage(obj, itemID, item_xy[j][1] * 47 + 29, item_xy[j][0] * 46 + 85, 32);
            //点击物品显示详细信息
            if (robotol_init.isPointIn(item_xy[j][1] * 47 + 29, item_xy[j][0] * 46 + 85, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1 &&
                    currentSCState != 16 &&
                    currentSCState != 6 && robotol_init.currentState != 261) {
            	soundManage.playHisMusic();
            	gotoEquipment(obj);
                robotol_init.cleanPoint();
            }
        }
    }

    //主角显示动画
    Tool.drawmenubox1(81, 131, 116, 123, 11, 1, true);
    // Main character preview; the frame loops through updateFrame modulo the action's frame count.
    ANI_MAP aniUseMapMan = gameCanvas.getMapManAni(teamManage.getRealMainMan());
    int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
    ANI_MAP.drawModleAni(aniUseMapMan, 139, 217, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(aniUseMapMan, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);

    //画包裹框
    pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, currentSCState != 16
            && currentSCState != 6);
    // The package frame at the right edge is interactive only outside popup states 16 and 6.
    bagPage_Sel = pack_sel;
    // Slot backgrounds: index id at or past currentBagCount shows the locked image, except on the
    // second tab (bagSel 1), where every slot is drawn open.
    for (int i = 0; i < 5; ++i) {
        for (int j = 0; j < 6; ++j) {
            int id = (i * 6 + j) + pack_sel * gameCanvas.onePageBagCount;
            if ((id >= gameCanvas.currentBagCount) && bagSel != 1) {
                Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115, 0, 0, gameCanvas.imgItemX.getWidth(),
                        gameCanvas.imgItemX.getHeight(), 0);
            } else {
                Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115, 0, 0, gameCanvas.imgItem.getWidth(),
                        gameCanvas.imgItem.getHeight(), 0);
            }
        }

    }
    
    // Grid is 228x190 (six by five cells of 38 px); the page selected by drawPackageKuang is
    // passed in and read back after the call.
    bin binData = new bin(bagPage_Sel);
    drawItemList(bagItemArray, null,
            Tool.getScreenWidth() -248-18+13
            , 115, oneItemGeWidth * 6, oneItemGeWidth * 5, binData,
            isW == 1 ? (byte) 1 : (byte) 0, 38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
            gameCanvas.onePageBagCount, 0);
    bagPage_Sel = binData.key;
    //进入二次选择界面

    if (currentSCState == 16 ||
            currentSCState == 6) {
        drawItemSelScreen();
    } else {
        // Outside the popup states the cached intro is dropped, so the next popup wraps its own
        // text.
        if (introArray != null) {
            introArray = null;
        }

    }
}
	//关于三行小字
static int window_zi_short = 1;
	//与"买入价"同等大小的字
static int window_zi_12 = 4;
	//费用
static int window_zi_cost = 7;
/**
 * 进入弹窗
 */
static void gotoSmallWindow() {
	// The current state is saved so keyPressedSmallWindow can restore it when the window closes.
	oldSCState = currentSCState;
	currentSCState = 15;
	initSmallWindow();
}

/**
 * Loads time_1.png onward into imgEbaySwindow, index i from file i+1, plus the confirm image.
 */
static void initSmallWindow() {
	for (int i = 0; i < gameCanvas.imgEbaySwindow.length; ++i) {
		gameCanvas.imgEbaySwindow[i] = Tool.createImage(gameCanvas.imgEbaySwindow[i], "time_"+(i+1)+".png");
	}
	gameCanvas.imgConfirm = Tool.createImage(gameCanvas.imgConfirm, "wy_confirm.png");
}

/**
 * Nulls the window images so they can be collected; it does not release the animations.
 */
static void releaseSmallWindow() {
	for (int i = 0; i < gameCanvas.imgEbaySwindow.length; ++i) {
		gameCanvas.imgEbaySwindow[i] = null;
	}
	gameCanvas.imgConfirm = null;
}

/**
 * Cost window: title image, three option rows 31 px apart starting at y+58, each a 299x26 band
 * with two labels, a cost label and a money icon, and a confirm button.
 */
static void drawSmallWindow() {
	int x = (Tool.getScreenWidth() - gameCanvas.imgSmallWindow.getWidth()) / 2;
	int y = (Tool.getScreenHeight() - gameCanvas.imgSmallWindow.getHeight()) / 2;
	Tool.tby_drawpic(gameCanvas.imgSmallWindow, x, y, 0, 0,
			gameCanvas.imgSmallWindow.getWidth(),
			gameCanvas.imgSmallWindow.getHeight(), 0);
	
	Tool.tby_drawpic(gameCanvas.imgEbaySwindow[window_zi_time], x
			+ (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgEbaySwindow[window_zi_time]
					.getWidth()) / 2, y + 12, 0, 0,
			gameCanvas.imgEbaySwindow[window_zi_time].getWidth(),
			gameCanvas.imgEbaySwindow[window_zi_time].getHeight(), 0);
	
	for (int i = 0; i < 3; ++i) {
		//绘制选项矩形
		int col = 0x64323232;
		Tool.fillRect(Tool.g1, x+22, y+58+31*i, 299, 26, col);
		//绘制小字
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_short+i], x+22+4, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_short+i].getHeight())/2+31*i, 0);
		//绘制12
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_12+i], x+22+50, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_12+i].getHeight())/2+31*i, 0);
		//绘制费用
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_cost], x+22+136, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_cost].getHeight())/2+31*i, 0);
		
		// Money frame 3 sits at the right end of each row with a 5 px margin.
		int[] tmp = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 3, 0);
		ANI_MAP.draw(gameCanvas.aniMoney, x+22-5+299-tmp[0], y+58+(26-tmp[1])/2+31*i
				, 3, 0, 0);
	}
	//绘制确定
	Tool.tby_drawpic(gameCanvas.imgConfirm, x
			+ (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
					.getWidth()) / 2, y + 156, 0, 0,
					gameCanvas.imgConfirm.getWidth(),
					gameCanvas.imgConfirm.getHeight(), 0);
	//监听确定是否点击
	if (robotol_init.isPointIn((gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
	.getWidth()) / 2+x, y + 156,
	gameCanvas.imgConfirm.getWidth(),
	gameCanvas.imgConfirm.getHeight()) == 1) {
		soundManage.playHisMusic();
		// A confirm tap registers the button rectangle through setKeyPoint instead of acting here.
		robotol_init.setKeyPoint(6, (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
				.getWidth()) / 2+x, y + 156,
				gameCanvas.imgConfirm.getWidth(),
				gameCanvas.imgConfirm.getHeight());
	}
}

/**
 * Only -7 is handled: it restores the saved state and drops the window images.
 */
static void keyPressedSmallWindow(int keyCode) {
	switch (keyCode) {
	case -7:
		robotol_init.cleanPoint();
		currentSCState = oldSCState;
		releaseSmallWindow();
		break;
	}
}

    /**
     * Narrow bag strip: the grid starts at x 25, is screen width minus 30 wide and 90 px tall,
     * giving 90/38 = 2 rows. Exceptions are printed and ignored.
     */
    static void drawSellStateBackpack(int y) {
        try {
            y = y + 5;
            bin binData = new bin(bagPage_Sel);
            drawItemList(bagItemArray, null,
                    25
                    , y + 5, Tool.getScreenWidth() - 2 * 15, 90, binData,
                    isW == 1 ? (byte) 1 : (byte) 0, 16, 16, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
                    gameCanvas.onePageBagCount, 0);
            bagPage_Sel = binData.key;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String drawSellStateBackpackName(int index) {
        // Index 0 gives "背包1", index 1 gives "背包2".
        String buf = "背包" + (index + 1);
        return buf;
    }

    /**
     * Cell pitch in pixels, used by drawItemList and initOnePageMax.
     */
    static int oneItemGeWidth = 38;

    //人物物品框
    static void drawManStateItemFrame(int x, int y, int id) {
        // Labels a 25x25 equipment frame by slot id: 4 gets "型", 5 gets "驾", any other id gets
        // "装".
        Tool.drawmenubox1(x, y, 25, 25, 4, 0, false);
        String text;
        if (id == 4) {
            text = "型";
        } else if (id == 5) {
            text = "驾";
        } else {
            text = "装";
        }
        Tool.myDrawText(text, x + 8, y + 8, 255, 255, 255, 0, 0);
    }

	/**
	 * Reset to 0 whenever a shop or item view is entered.
	 */
	static int menuSelected;

	/**
	 * Intro lines of the item in the item views; the goto methods clear it so the text is
	 * rewrapped for a new item.
	 */
	static String[] itemIntroArray = null; // 物品介绍
	/**
	 * Follow-up code of select-back mode, set by gotoSelItemBack and read by itemViewKeyPressed
	 * and drawItemSelScreen.
	 */
	static int itemSelBackState = 0; // 选择物品回调操作
	/** 库中的且能显示的物品列表 */
	static ITEM_SPEC[][] itemSpecArray = null;

	/**
	 * Character equipment page: six manEquipArray slots in two columns of three rows 40 px apart,
	 * even indices on the left and odd on the right, around the animated main model. The hand
	 * cursor marks bagPage_FigureMechaSwitch while isfigure_mecha_switch is set.
	 */
	static void drawSellStateFigure() {
		try {
			int x = 26;
			int y = 20;
			int manX = (Tool.getScreenWidth() >> 1) + 10, manY = y + 80;
			BASEOBJ mObj = teamManage.getRealMainMan();
			String modlePath = mObj.manTypeObj.srcPath;
			// The model id array is computed from srcPath the first time and stored on the model
			// object.
			if (mObj.manTypeObj.modleIDArray == null) {
				mObj.manTypeObj.modleIDArray = modleDo
						.getModleObjIDArray(modlePath);
			}
			// The animation is loaded with a null reuse argument on every call.
			ANI_MAP ani = ANI_MAP.loadAni(null, modlePath);
			int actID = modleDo.getBaseObjActID(mObj.manTypeObj.modleIDArray,
					1);
			int frameCount = ANI_MAP.getActionFrames(ani, actID);
			ANI_MAP.drawModleAni(ani, manX, manY, actID, gameCanvas.updateFrame
					% frameCount, 0, mObj.manTypeObj.modleIDArray);
			// Left column x is (W-26)/4 + 26 - 25; on a 480 px screen (480-26)/4 = 113, so the
			// frame is at 114.
			for (int i = 0; i < 3; i++) {
				// 左边
				drawManStateItemFrame(
						(Tool.getScreenWidth() - x) / 4 + x - 25, i * 40 + y,
						i * 2);
				// 右边
				drawManStateItemFrame((Tool.getScreenWidth() - x) / 4 * 3 + x,
						i * 40 + y, i * 2 + 1);
			}
			for (int i = 0; i < 6; i++) {
				ITEM it = itemBagModule.manEquipArray[i];
				int cX;
				if (i % 2 == 0) {
					cX = (Tool.getScreenWidth() - x) / 4 + x - 20;
				} else {
					cX = (Tool.getScreenWidth() - x) / 4 * 3 + x + 5;
				}
				int cY = (i / 2) * 40 + y + 5;
				if (it != null) {
					int itemID = it.itemID;
					gameCanvas.drawItemImage(it, itemID, cX, cY);
				}
				// display_it follows the focused slot and may be null when that slot is empty.
				if (bagPage_FigureMechaSwitch == i && isfigure_mecha_switch) {
					int show_x;
					if (i % 2 == 0) {
						show_x = (Tool.getScreenWidth() - x) / 4 + x - 10;
					} else {
						show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x + 15;
					}
					Tool.tby_drawpic(robotol_init.wy_baghand, show_x, (i / 2)
							* 40 + y + 15, 0, 0, robotol_init.wy_baghand
							.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
					display_it = it;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws one monster equipment slot: label, icon, and "失效" over items that are not on the
	 * monster in use (isItemInMonster false).
	 */
	static void drawMoneEquipItemOneFrame(int cX, int cY, int showIndex) {
		MONSTER m = gameCanvas.getUsingMonster();
		Tool.myDrawText(monsterState.drawName(showIndex), cX, cY, 255, 255,
				255, 0, 0);
		int arrayIndex = getShowIndexToArrayIndex(showIndex);
		ITEM it = itemBagModule.monsterEquipArray[arrayIndex];
		if (it != null) {
			int itemID = it.itemID;
			gameCanvas.drawItemImage(it, itemID, cX - 2, cY - 2);
			if (!isItemInMonster(m, it)) {
				Tool.myDrawText("失效", cX, cY, 255, 255, 255, 0, 0);
			}
		}
	}

	/**
	 * Monster equipment page: two columns of four frames 30 px apart plus a centre frame, level
	 * number and monster animation. Display index 8 is the attack item in the centre; 0 to 7 map
	 * to defend items.
	 */
	static void drawSellStateMecha() {
		int show_x = 0;
		try {
			int x = 26;
			int y = 15;
			for (int i = 0; i < 4; i++) {
				// 左边
				Tool.drawmenubox1(
						(Tool.getScreenWidth() - x) / 4 + x - 25, i * 30 + y,
						25, 25, 4, 0, false);
				Tool.drawmenubox1((Tool.getScreenWidth() - x) / 4 * 3 + x, i
						* 30 + y, 25, 25, 4, 0, false);
			}
			// 绘制 武器位置
			Tool.drawmenubox1(
					(Tool.getScreenWidth() - x - 25) / 2 + x, 105,
					25, 25, 4, 0, false);
			MONSTER m = gameCanvas.getUsingMonster();
			// Without a monster in use, only the empty frames are drawn.
			if (m == null)
				return;
			for (int i = 0; i < 8; i++) {
				if (i % 2 == 0) {
					drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x) / 4
							+ x - 18, (i / 2) * 30 + y + 6, i);
				} else {
					drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x) / 4
							* 3 + x + 7, (i / 2) * 30 + y + 6, i);
				}
				// The hand cursor's item: dfdItem[i] for indices 0 to 7, atkItem for 8.
				if (i == bagPage_FigureMechaSwitch) {
					display_it = m.dfdItem[i];
				}
			}
			if (bagPage_FigureMechaSwitch == 8) {
				display_it = m.atkItem;
			}
			Tool.tby_drawpic(robotol_init.wy_lv_level, (Tool.getScreenWidth() - x)
					/ 2 + x - 18, 95, 0, 0, robotol_init.wy_lv_level.getWidth(),
					robotol_init.wy_lv_level.getHeight(), 0);
			gameCanvas.drawNumber2(m.level, 13, x + (Tool.getScreenWidth() - x)
					/ 2, 95, robotol_init.wy_yellow_number, 7, 10);
			drawMoneEquipItemOneFrame((Tool.getScreenWidth() - x - 25) / 2 + x
					+ 7, 111, 8);
			if (m != null) {
				ANI_MAP monsterAni = gameCanvas.getAniByMAPMANOBJ(
						m.monsterAtt.monsterImgObj, (byte) 0);
				ANI_MAP.drawMonsterAni(monsterAni,
						(Tool.getScreenWidth() >> 1) + 10, 80, 0, gameCanvas.updateFrame
								% ANI_MAP.getActionFrames(monsterAni, 0), 0, m);
			}
			for (int i = 0; i < 9; i++) {
				if (bagPage_FigureMechaSwitch == i && isfigure_mecha_switch) {
					int show_i = i;
					// Cursor x: indices below 7 by parity, 7 in the centre, 8 on the right column
					// with show_i reduced by one so it sits on row 3.
					if (bagPage_FigureMechaSwitch < 7) {
						if (i % 2 == 0) {
							show_x = (Tool.getScreenWidth() - x) / 4 + x - 10;
						} else {
							show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x
									+ 15;
						}
					} else if (bagPage_FigureMechaSwitch == 7) {
						show_x = (Tool.getScreenWidth() - x - 25) / 2 + x + 23;
					} else if (bagPage_FigureMechaSwitch == 8) {
						show_x = (Tool.getScreenWidth() - x) / 4 * 3 + x + 15;
						show_i--;
					}
					// y accumulates from 15; show_i 5, for example, gives 15 + 2*30 + 15 = 90.
					y += (show_i / 2) * 30 + 15;
					Tool.tby_drawpic(robotol_init.wy_baghand, show_x, y, 0, 0,
							robotol_init.wy_baghand.getWidth(), robotol_init.wy_baghand
									.getHeight(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 释放商店资源
	static void releaseShop() {
		// Drops the shop arrays and item images. When a previous shop was stacked, its stateItems
		// and state are restored and the selection reset.
		shopSelArray = null;
		stateItems = null;
		itemSpecArray = null;
		itemIntroArray = null;
		bagItemArray = null;
		ITEM.releaseItemImg();
		if (oldStateItems != null) {
			stateItems = oldStateItems;
			currentSCState = oldScState;
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
		}
		oldStateItems = null;
	}

	/**
	 * Undoes gotoItem_img: package and auction images plus the money and hand images.
	 */
	static void releaseItem_img() {
		releaseViewPackage();
		EbayManage.releaseViewEbay();
		if (robotol_init.wy_money != null) {
			robotol_init.wy_money = Tool.ReleaseS(robotol_init.wy_money);
			robotol_init.wy_money = null;
		}
		if (robotol_init.wy_baghand != null) {
			robotol_init.wy_baghand = Tool.ReleaseS(robotol_init.wy_baghand);
			robotol_init.wy_baghand = null;
		}
	}

	// 退出商店
	static void exitShop() {
		// Without an event the game returns to its normal state; otherwise the event is ended and
		// the next one queued. Images and shop arrays are released afterwards.
		if (gameCanvas.currentEvent == null) {
			gameCanvas.gotoGcNormalState();
		} else {
			// 完成事件
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		}
		isCanBoZhong = false;
		releaseItem_img();
		releaseShop();
		otherUiModule.releaseViewPatState();
	}

	/**
	 * Opens the sale popup (shop state 11) for a non-null item; null leaves the state unchanged.
	 */
	static void gotoOwnerItemShopSel(ITEM it) {
		if (it != null) {
			currentSelItem = it;
			sel = 0;
			currentSCState = 11;
			itemIntroArray = null;
		}
	}

	/**
	 * Opens the bag item popup (shop state 16) for a non-null item.
	 */
	static void gotoOwnerItemSel(ITEM it) {
		if (it != null) {
			currentSelItem = it;
			sel = 0;
			currentSCState = 16;
			itemIntroArray = null;
		}
	}

	/**
	 * Opens the equipped-item popup, shop state 6. Only app state 37 adds the two options to
	 * itemSelStr; elsewhere it is empty.
	 */
	static void gotoEquipment(ITEM it) {
		if (it != null) {
			T_Vector vec = T_Vector.vec_create();
			itemSelStr = null;

			currentSelItem = it;
			int count;
			switch (robotol_init.currentState) {
			case 37:
				T_Vector.vec_addElement(vec, strDo.StrAddStr("卸载装备", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看详细", ""));
				break;
			}
			count = T_Vector.vec_getSize(vec);
			itemSelStr = new String[count];
			for (int i = 0; i < count; i++) {
				itemSelStr[i] = (String) T_Vector.vec_elementAt(vec, i);
			}

			sel = 0;
			currentSCState = 6;
		}
	}

	static void gotoItemSel(ITEM it) {
		// Opens the popup (shop state 6) for an item with no preset options; unlike gotoEquipment
		// it accepts null.
		T_Vector.vec_create();
		itemSelStr = null;
		currentSelItem = it;
		sel = 0;
		currentSCState = 6;
		itemIntroArray = null;
	}

	/**
	 * Keys for shop states 5, 6, 10 and 16. isW is the nesting level: 0 category or page, 1 slot,
	 * 2 one step deeper. -7 backs out one level or leaves; confirm keys go one level in or act on
	 * the selection.
	 */
	static void itemViewKeyPressed(int keyCode) {
		oldDisplayTime = Tool.mrc_getUptime();
		gameCanvas.viewItemDetailIntroArray = null;
		int currentBagSel;
		switch (keyCode) {
		case -7:
			// 物品选择中
			if (currentSCState == 16 || currentSCState == 6) {
				// Back from a popup returns to the grid state 5.
				currentSCState = 5;
				isW = 0;
			} else {
				if (isW == 0) {
					// Leaving from the top level: state 10 releases the owner shop, any other
					// state exits the shop entirely.
					if (currentSCState == 10) {
						gameCanvas.releaseOwnerItemShopState();
					} else {
						exitShop();
					}
					sel = 0;
					// 是否从物品包裹获得的状态
					if (isSelBack == 1 && itemSelBackState == 8) {
						// Follow-up 8 reopens the item view and restores the saved tab, level and
						// slot.
						itemBagModule.gotoItemView(-1);
						weaponBarSel = oldweaponBarSel;
						isW = oldisW;
						detailSel = olddetailSel;
					} else if (isSelBack == 1 && itemSelBackState == 9
							&& !gameCanvas.isBacking) {
						// Follow-up 9 sends the no-ask-pay answer unless the game is already
						// backing out.
						itemSelBackState = 0;
						gameCanvas.sendNO_ASK_PAY_ANSWER_OL();
					}
				} else {
					if (isW == 1) {
						bagPage_FigureMechaSwitch = 0;
						isW = 0;
						detailSel = 0;
						itemIntroArray = null;
						isBag = false;
						isfigure_mecha_switch = false;
						isBag_sub = false;
						// When gotoSCItemView skipped the page level (one page, or a single type
						// or select-back whose items fit one page), backing out of slot level
						// passes -7 again so the view closes rather than stopping at a level never
						// shown.
						if (gameCanvas.bagPages != 1
								&& (!(isSelBack == 1 || isOneType == 1) || (haveItemCounts > gameCanvas.onePageBagCount))) {
							// 一页以上的,不走这里面
						} else {
							robotol_init.keyPressed2(-7);
						}
					} else if (isW == 2) {
						isW = 1;
					}
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			// In a popup state the confirm key runs the chosen button's action.
			if (currentSCState == 11 || currentSCState == 16
					|| currentSCState == 6) {
				doItemSel(menu_str[menu_sel]);
			} else {
				// 武器防具选择中
				if (isW == 0) {
					if (isYiJianWeiXiu) {
						// Repair-all: the first confirm sends 553 while isOk is 0; after
						// confirmation the flag is cleared and 554 is sent.
						if (gameCanvas.isOk == 0) {
							robotol_init.saveOldState();
							netDeal.sendAMessage(553);
							break;
						} else {
							isYiJianWeiXiu = false;
							gameCanvas.isOk = 0;
							robotol_init.saveOldState();
							netDeal.sendAMessage(554);
							break;
						}
					}
					// 装备
					isW = 1;
					// Confirm at level 0 moves to slot level with focus on the equipped slots.
					detailSel = 0;
					isfigure_mecha_switch = true;
				} else if (isW == 1) {
					gameCanvas.isSkip = 0;
					ITEM it;
					if (isBag || isfigure_mecha_switch) {
						if (isBag) {
							// 物品包裹中
							robotol_init.keyPressed2(-2);
						} else {
							// An empty equipped slot moves focus to the bag instead of opening a
							// popup.
							if (tabSel == 0) {
								it = itemBagModule.manEquipArray[bagPage_FigureMechaSwitch];
								if (it == null) {
									isfigure_mecha_switch = false;
									isBag = false;
									isBag_sub = true;
									detailSel = 0;
									break;
								} else {
									gotoEquipment(it);
								}
							} else if (tabSel == 1) {
								// 怪兽的时候
								int aaa = bagPage_FigureMechaSwitch;
								// Display indices 7 and 8 are swapped before mapping:
								// getShowIndexToArrayIndex sends 7 to array index 0, so the centre
								// slot (8) reads monsterEquipArray[0] and slot 7 maps through item
								// type 3.
								if (aaa == 8) {
									aaa = 7;
								} else if (aaa == 7) {
									aaa = 8;
								}
								int index = getShowIndexToArrayIndex(aaa);

								it = itemBagModule.monsterEquipArray[index];
								if (it == null) {
									isfigure_mecha_switch = false;
									isBag = false;
									isBag_sub = true;
									detailSel = 0;
									break;
								} else {
									gotoEquipment(it);
								}
							}

						}
					} else {
						// Absolute slot: detailSel 4 on page 2 with 30 per page gives 64.
						currentBagSel = detailSel + bagPage_Sel
								* gameCanvas.onePageBagCount;
						// Locked slots are refused with a hint; in owner shop state 10 this
						// applies only when the shop belongs to the player.
						if (currentSCState != 10) {
							if (currentBagSel >= gameCanvas.bagCount) {
								gameCanvas
										.addAutoHintInGame("此背包格尚未解锁，请前往商城购买道具解锁！");
								break;
							}
						} else if (currentBagSel >= gameCanvas.bagCount
								&& gameCanvas.shopOwnerID == genData.loginInfo.playerID) {
							// 是玩家的商铺
							gameCanvas.addAutoHintInGame("此商铺格尚未解锁，请前往商城购买道具解锁！");
							break;
						}
						// A filled slot opens the sale popup in state 10, the normal popup
						// otherwise, or goes straight to doSelItemBack in select-back mode.
						it = bagItemArray[currentBagSel];
						if (it != null) {
							if (currentSCState == 10) {
								gotoOwnerItemShopSel(it);
							} else if (isSelBack == 0) {
								gotoItemSel(it);
							} else {
								itemBagModule.doSelItemBack(it);
							}
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Flattens gameCanvas.Goods_shops into GoodsShopsItemArray in order. Entries past the copied
	 * count keep earlier values, and an overflow past allBagMaxCount is caught and printed.
	 */
	static void gotoGoodsShopsItemShop() {
		try {
			int sub_num = 0;
			if (GoodsShopsItemArray == null) {
				GoodsShopsItemArray = new ITEM[gameCanvas.allBagMaxCount];
			}
			if (gameCanvas.Goods_shops != null) {
				int count = gameCanvas.Goods_shops.length;
				for (int i = 0; i < count; i++) {
					if (gameCanvas.Goods_shops[i].size() > 0) {
						int count1 = gameCanvas.Goods_shops[i].size();
						for (int j = 0; j < count1; j++) {
							// 取在 索引j位置的元素
							ITEM it = (ITEM) T_Vector
									.vec_elementAt(gameCanvas.Goods_shops[i], j);
							GoodsShopsItemArray[sub_num] = it;
							sub_num++;

						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 排列好顺序放到新建的shop背包里
	static void gotoOwnerItemShop() {
		// Owner shop stock: categories with isE 1 are packed first, then those with isE 0, and
		// shop state 10 is entered.
		int count = Tool.getArrayCount(gameCanvas.itemType, 0);
		int cCount = 0;
		T_Vector itemVec;
		sel = 0;
		weaponBarSel = 0;
		isW = 0;
		detailSel = 0;
		menuSelected = 0;
		gotoItem_img();
		gameCanvas.currentBagPageSel = 0;
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 1) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 0) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		itemIntroArray = null;
		currentSCState = 10;
		haveItemCounts = cCount;
		isOneType = 0;
	}

	static void gotoSellShop() {
		// Sell shop: same two-pass packing as the owner shop but skipping type ids 7 and 10, with
		// sellPrice reset; enters shop state 4.
		int count = Tool.getArrayCount(gameCanvas.itemType, 0);
		int cCount = 0;
		T_Vector itemVec;
		sel = 0;
		weaponBarSel = 0;
		isW = 0;
		detailSel = 0;
		menuSelected = 0;
		sellPrice = -1;
		gotoItem_img();
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
		if (bagItemArray == null) {
			bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			bagItemArray[j] = null;
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 1
					&& gameCanvas.itemType[i].id != 7
					&& gameCanvas.itemType[i].id != 10) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		for (int i = 0; i < count; i++) {
			if (gameCanvas.itemType[i].isE == 0
					&& gameCanvas.itemType[i].id != 7
					&& gameCanvas.itemType[i].id != 10) {
				itemVec = gameCanvas.itemVectors[gameCanvas.itemType[i].id];
				cCount = addVecItemToArray(itemVec, bagItemArray, cCount);
			}
		}
		itemIntroArray = null;
		currentSCState = 4;
		haveItemCounts = cCount;
		isOneType = 0;
	}

	// 道具商店
	static void gotoNengliangkuaiShop(short[] ar, int scState) {
		// Opens an item shop with the tab types in ar. It loads the 13 tab icons shop1.ani to
		// shop13.ani, stacks any shop already open, fills the bag, then forces app state 37 and
		// shop state 12 with no item selected.
		try {
			int size = 13;
			aniShopList = new ANI_MAP[size];
			for (int i = 0; i < size; i++) {
				aniShopList[i] = ANI_MAP.loadAni(aniShopList[i], "shop"
						+ (i + 1) + ".ani");
			}
			byte tempCanKeyPressed = gameCanvas.isCanKeyPressed;
			// 设置成键盘控制无效
			gameCanvas.isCanKeyPressed = 0;
			// Key input stays at 0 while the shop is set up and is restored to its saved value
			// afterwards.
			int count = Tool.getArrayCount(ar, 0);
			sel = 0;
			weaponBarSel = 0;
			isW = 0;
			detailSel = 0;
			menuSelected = 0;
			// A shop already open has its tab list and state saved for releaseShop to restore.
			if (stateItems != null) {
				oldStateItems = stateItems;
				oldScState = currentSCState;
			}
			stateItems = ar;
			// The spec array is allocated with one row per tab type only when absent; an existing
			// one is kept.
			if (itemSpecArray == null) {
				itemSpecArray = new ITEM_SPEC[count][];
			}
			itemIntroArray = null;
			robotol_init.saveOldState();
			if (robotol_init.wy_car_frame == null) {
				robotol_init.wy_car_frame = Image.createImage(
						robotol_init.wy_car_frame, "/wy_car_frame.png");
			}
			// gotoSCItemView sets shop state 5, so the app and shop states are assigned after it.
			gotoSCItemView(-1);
			robotol_init.cleanPoint();
			robotol_init.currentState = 37;
			gameCanvas.isCanKeyPressed = tempCanKeyPressed;
			weaponBarSel = 0;
			sell_sel = -1;
			// 道具为能量块商店
			currentSCState = 12;
			shop_screen_state = 0;
			shopTypeName = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Item type of each shop tab; equipStateKeyPressed checks outside state 12 that the tab's type
	 * has items.
	 */
	static short							stateItems[];			//!< 各商店栏对应的物品类型
	/**
	 * Selected list within the tab; with weaponBarSel it picks
	 * shop_list_type[weaponBarSel][listBarSel], the itemSpecArray row shown.
	 */
	static int								listBarSel;				//!< 选择哪个菜单项

	/**
	 * Tab icons, indexed through netDeal.shopScreen_list[i].
	 */
	static ANI_MAP							aniShopList[];			//!< 商店栏的图标

	/**
	 * Keys for the sell shop (state 4). isW 0 is the page level, 1 the slot level and 2 a deeper
	 * level that -7 returns to 1.
	 */
	static void sellStateKeyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case -7:
			if (isW == 0)
			{
				exitShop();
			}
			else if (isW == 1)
			{
				isW = 0;
				detailSel = 0;
				itemIntroArray = null;
			}
			else if (isW == 2)
			{
				isW = 1;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// Confirm at level 0 enters slot level.
			if (isW == 0)
			{
				isW = 1;
				detailSel = 0;
			}
			else if (isW == 1)
			{
				int currentBagSel = detailSel + (bagPage_Sel * gameCanvas.onePageBagCount);
				ITEM it = bagItemArray[currentBagSel];
				if (it != null)
				{
					// Selling takes several presses: while the price is unknown, message 174
					// requests it; then a hint asks for confirmation; after confirmation message
					// 54 sends the item index and the price is cleared.
					if (sellPrice == -1)
					{
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(174, it.index);
						return;
					}
					int p = sellPrice;
					if (gameCanvas.isOk == 0)
					{
						String temp = strDo.StrAddStrNoMalloc("是否确定出售 ", ITEM.getItemName(it, it.itemID));
						temp = strDo.StrAddStrNoMalloc(temp, "");
						temp = strDo.StrAddStrNoMalloc(temp, strDo.intToStr(p));
						temp = strDo.StrAddStrNoMalloc(temp, "金币?");
						gameCanvas.gotoHint(temp);
					}
					else
					{
						robotol_init.saveOldState();
						netDeal.sellItem = it;
						netDeal.sendAddChenghao2Ol(54, it.index);
						gameCanvas.isOk = 0;
						sellPrice = -1;
					}
				}
			}
			break;
		case -4:
		case 8192:
			if (isW == 0)
			{
				// Page and slot changes go through Tool.arrayIndexPM on a bin whose key is read
				// back; the -3/2048 case makes the same calls with the last argument 0.
				bin binData = new bin(gameCanvas.currentBagPageSel);
				Tool.arrayIndexPM(gameCanvas.bagPages, 0, binData, (byte) 1);
				gameCanvas.currentBagPageSel = binData.key;
			}
			else if (isW == 1)
			{
				itemIntroArray = null;
				bin binData = new bin(detailSel);
				Tool.arrayIndexPM(gameCanvas.oneBagMax, 0, binData, (byte) 1);
				detailSel = binData.key;
			}
			break;
		case -3:
		case 2048:
			if (isW == 0)
			{
				bin binData = new bin(gameCanvas.currentBagPageSel);
				Tool.arrayIndexPM(gameCanvas.bagPages, 0, binData, (byte) 0);
				gameCanvas.currentBagPageSel = binData.key;
			}
			else if (isW == 1)
			{
				itemIntroArray = null;
				bin binData = new bin(detailSel);
				Tool.arrayIndexPM(gameCanvas.oneBagMax, 0, binData, (byte) 0);
				detailSel = binData.key;
			}
			break;
		case -2:
		case 32768:
			if (isW == 1)
			{
				itemIntroArray = null;
				// Down moves one row and stops at the last slot: 6 columns and 30 slots take 27 to
				// 33, clamped to 29.
				detailSel += oneRowCountG;
				if (detailSel >= gameCanvas.oneBagMax)
				{
					detailSel = gameCanvas.oneBagMax - 1;
				}
			}
			break;
		case -1:
		case 512:
			if (isW == 1)
			{
				itemIntroArray = null;
				// Up moves one row and stops at 0.
				detailSel -= oneRowCountG;
				if (detailSel < 0)
				{
					detailSel = 0;
				}
			}
			break;
		}
	}

	/**
	 * 根据商店状态分发按键
	 * @param keyCode
	 */
	static void shopScreenKeyState(int keyCode)
	{
		// Routes a key code to the handler of the current shop state; states without a case ignore
		// keys.
		switch (currentSCState)
		{
		case 1:
			equipStateKeyPressed(keyCode);
			break;
		case 2:
			equipStateKeyPressed(keyCode);
			break;
		case 4:
			sellStateKeyPressed(keyCode);
			break;
		case 5:
		case 6:
		case 10:
		case 16:
			itemViewKeyPressed(keyCode);
			break;
		case 11:
			itemSelKeyPressed(keyCode);
			break;
		case 12:
			equipStateKeyPressed(keyCode);
			break;
		case 13:
			EbayManage.keyPressedEbay(keyCode);
			break;
		case 14:
			EbayManage.keyPressedEbay1(keyCode);
			break;
		case 15:
			keyPressedSmallWindow(keyCode);
			break;
		case 17:
			keyPressedCangKu(keyCode);
			break;
		}
	}

	/**
	 * Item shop screen for shop states 1, 2, 11 and 12: background, close button, currency
	 * counters, shop tabs, a header line, the scrolling spec grid, an extra-currency line, the bag
	 * grid, and the popup while isW is 1 or in state 11.
	 */
	static void drawEquipState()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

		// 右上角的关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// The close button works only at level 0 and outside app state 261.
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0)
		{
			if (robotol_init.currentState != 261)
			{
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			}
		}

		// 金钱显示
		long[] money = {gameCanvas.nengliangKuai, gameCanvas.leitaiScore, gameCanvas.money};
		// Counters 118 px apart: nengliangKuai, leitaiScore, money.
		for (int i = 0; i < 3; i++)
		{
			ANI_MAP.draw(ani_pacItemK, 154 + (i * 118), 58, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniYuanBao, 154 + (i * 118), (63 - 14), i, 0, 0);
			gameCanvas.drawNumber2(money[i], 0, 154 + 32 + (i * 118), 52 + 8, img_MoneyNum[i], 9, 12);
		}

		{
			// 商店栏
			int str_count = netDeal.shopScreen_str.length;
			// Tab icons 52 px apart with a 50x50 hit box; tab 2 starts at x 116.
			int ActID;
			for (int i = 0; i < str_count; i++)
			{
				ActID = 1;
				if (weaponBarSel == i)
				{
					ActID = 0;
				}
				ANI_MAP.draw(aniShopList[netDeal.shopScreen_list[i]], (52 * i) + 12, 14, ActID, 0, 0);
				if (robotol_init.isPointIn((52 * i) + 12, 14, 50, 50) == 1 && isW == 0 && robotol_init.currentState != 261)
				{
					soundManage.playHisMusic();
					// Switching tabs resets the list, the selection and both scroll offsets so the
					// new list starts at the top.
					weaponBarSel = i;
					listBarSel = 0;
					sell_sel = -1;
					gameCanvas.Sx_offY = 0;
					gameCanvas.Sx_text_y = 0;
					gameCanvas.hk_offY = 0;
					gameCanvas.hk_text_y = 0;
					gameCanvas.isRoll = false;
					gameCanvas.roll_hk = 0;
				}
			}
		}

		Tool.drawChatInfomation(shop_time_str[weaponBarSel], 193, 12, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
				"e3ffb3");
		drawEquipStateAll();

		// 其他货币的剩余数量
		if (currentCoinType != 2 && currentCoinType != 1 && currentCoinType != 0)
		{
			// Balance line shown only for coin types 4, 5 and 6; any other type beyond 2 prints an
			// empty label and 0.
			int dx = 180;
			int dy = 30;
			String sss = "";
			int value = 0;
			switch (currentCoinType)
			{
			case 4:
				sss = "剩余帮贡:";
				value = gameCanvas.banggong;
				break;
			case 5:
				sss = "剩余仙缘值:";
				value = gameCanvas.xianyuanValue;
				break;
			case 6:
				sss = "剩余声望:";
				value = gameCanvas.shengwangValue;
				break;
			}

			Tool.myDrawText(sss, dx, dy, 16711680, 0);
			dx += (Game.font.stringWidth(sss) + 5);
			gameCanvas.drawNumber2(value, 0, dx, dy, img_MoneyNum[0], 9, 12);
		}

		// 物品列表包裹菜单
		pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, isW == 0);
		// The page selected by the package frame becomes the bag page.
		bagPage_Sel = pack_sel;
		// 包裹底层
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				// Slots below currentBagCount are drawn open, the rest locked.
				int id = (i * 6) + j + (pack_sel * gameCanvas.onePageBagCount);
				if (id < gameCanvas.currentBagCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + (j * 38), (i * 37) + 115, 0, 0,
							gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + (j * 38), (i * 37) + 115, 0, 0,
							gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(bagPage_Sel);
		drawItemList(bagItemArray, null, Tool.getScreenWidth() - 248 - 18 + 13, 115, oneItemGeWidth * 6, oneItemGeWidth * 5, binData,
				isW == 1 ? (byte) 1 : (byte) 0, 38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount, 0);
		// 把选择包裹传递给选择框架
		bagPage_Sel = binData.key;

		// 用来显示物品的详细信息
		if (isW == 1 || currentSCState == 11)
		{
			drawItemSelScreen();
		}
		else if (introArray != null)
		{
			introArray = null;
		}
	}

	// 装备商品显示屏
	static void drawEquipStateAll()
	{
		// Spec grid of five columns and 37 px rows. It has count/5+1 rows, or 5 when count is 25
		// or less. With 32 items that is 7 rows and a scroll range of 7*37 - 185 = 74 px, since
		// 185 px (5 rows) are visible.
		int box_x = 18, box_y = 86, box_w = 232;
		int line_h = 164;// 滚动条框的高
		int count = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]].length;
		int row = (count) / 5 + 1;
		if (count <= 25)
		{
			row = 5;
		}
		Tool.drawmenubox1(box_x, box_y, box_w, 220, 13, 0, true);
		// 判断鼠标拖动是否在框内.
		if (robotol_init.isDragIn(28, 115, 190, 185) == 1 && robotol_init.currentState != 261 && isW != 1)
		{
			// Dragging the list moves the live offset, except in app state 261 or while the popup
			// is open.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y);
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		// 判断是否拖动滚动
		if (robotol_init.isDragIn(228, 124, gameCanvas.imgRoll_bz.getWidth() + 15, 162) == 1 && robotol_init.currentState != 261 && isW != 1)
		{
			// Thumb dragging starts only when the press began on the thumb, between roll_hk and
			// roll_hk plus the thumb height.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight())
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + (robotol_init.mouse_off_y);
			}
		}
		if (robotol_init.mouse_init_y == 0)
		{
			gameCanvas.isRoll = false;
		}
		// 释放鼠标
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int sx_y;
		int temp_w = 0;
		if (count > 25)
		{
			temp_w = row * 37 - 185;
		}
		// 计算上下滑动
		sx_y = 115 + gameCanvas.Sx_offY - (gameCanvas.hk_offY * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Content top is 115 + Sx_offY - hk_offY*temp_w/track, with track = 164 - thumbHeight - 2.
		// At the bottom limit both offsets are rewritten so the next drag starts from the clamped
		// position.
		if (sx_y < 115 - temp_w)
		{ // 到底
			sx_y = 115 - temp_w;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// At the top limit the position snaps to box_y+29, which is 115.
		if (sx_y > 115)
		{ // 到顶
			sx_y = box_y + 29;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		int ccc2;
		// Clip to the 190x185 viewport so rows scrolled past it are cut off.
		Tool.g1.setClip(33, 115, 190, 185);
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				Tool.g1.drawImage(gameCanvas.imgItem, 38 + j * 38, i * 37 + sx_y, 0);
				ccc2 = i * 5 + j;
				if (ccc2 < count)
				{
					ITEM_SPEC itemP = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][ccc2];
					int itemID = itemP.itemID;
					int price = itemP.price;
					byte pingzhi = itemP.pingzhi;
					ITEM it = itemP.item;
					// The coin type is overwritten for every drawn cell, so it ends as the last
					// spec's type.
					currentCoinType = itemP.coinType;
	
					gameCanvas.drawItemImage(it, itemID, 38 + j * 38, i * 37 + sx_y, 33, 115, 190, 185);
					String name = ITEM.getItemName(it, itemID);
					if (name.length() > 6)
					{
						strDo.subStringUTF(name, 0, 6);
					}
					// A tap counts only when the cell lies fully inside the viewport (top at least
					// 115, bottom at most 300) and no popup is open. It selects the spec and
					// passes -6, which equipStateKeyPressed turns into level 1 when the row has
					// items.
					if (robotol_init.isPointIn(38 + j * 38, i * 37 + sx_y, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1 && i * 37 + sx_y >= 115
							&& i * 37 + sx_y + gameCanvas.imgItem.getHeight() <= 300 && robotol_init.currentState != 261 && isW == 0)
					{
						soundManage.playHisMusic();
						sell_sel = ccc2;
						currentSelItem = it;
						robotol_init.keyPressed2(-6);
					}
				}
			}
		}
		// 滚动箭头部分
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 227, 108, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(),
				0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 227, 302 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 230, 123, 0, 0, gameCanvas.imgRoll_line.getWidth(), 82, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 230, 205, 0, gameCanvas.imgRoll_line.getHeight() - 82, gameCanvas.imgRoll_line.getWidth(), 82, 0);
		// 画滚动条
		if (count > 25)
		{
			// Thumb position from the content offset: roll_hk = 124 - track*(sx_y - 115)/temp_w.
			// The top position gives 124, the bottom limit 124 + track.
			gameCanvas.roll_hk = 124 - ((line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 29)) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 228, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(),
					0);
		}
	}
	
	/** 商店，二级物品浏览界面 */
	static void equipStateKeyPressed(int keyCode)
	{
		// Keys for shop states 1, 2 and 12. In state 12 nothing happens while the selected row is
		// missing; otherwise count is the number of specs in that row.
		int count = 0;
		if (currentSCState == 12
				&& (itemSpecArray == null || itemSpecArray[shop_list_type[weaponBarSel][listBarSel]] == null))
		{
			return;
		}
		if (currentSCState == 12)
		{
			// 点卖时获取物品的数量
			count = Tool.getArrayCount(itemSpecArray[shop_list_type[weaponBarSel][listBarSel]], 0);
		}
	
		switch (keyCode)
		{
		case -7:
			if (isW == 0)
			{ // !<退出
				// Back at level 0 in state 12: without an event the shop is left, and the arrays
				// are released unless the app state is still 37, in which case goBackAll(20) runs.
				// With an event, the shop is released and the event completed.
				if (currentSCState == 12)
				{
					if (gameCanvas.currentEvent == null)
					{ // 如果事件为空就退出
						robotol_init.goBack();
						if (robotol_init.currentState != 37)
						{
							releaseShop();
						}
						else
						{
							gameCanvas.goBackAll(20);
						}
						TCanvas.image = null;
					}
					else
					{ // 相反点到任务
						releaseShop();
						gameCanvas.setEventEnd(gameCanvas.currentEvent);
						gameCanvas.currentEvent = null;
						gameCanvas.updateNextEventVec();
					}
				}
			}
			else if (isW == 1)
			{
				isW = 0; // !<退回物品栏
				detailSel = 0;
				itemIntroArray = null;
			}
			break;
		case -6:
		case -5:
		case 4096:
		{
			if (isW == 0)
			{
				// Entering level 1 needs a non-empty list: the row count in state 12, the
				// stateItems type list in other states.
				boolean ck = true;
				if (currentSCState == 12)
				{ // 点卖物品
					if (count == 0)
						ck = false;
				}
				else
				{ // 选择的类型
					short[] array = ITEM.getShopTypeItems(stateItems[weaponBarSel]);
					if (array == null)
						ck = false;
					if (Tool.getArrayCount(array, 0) == 0)
						ck = false;
				}
				/** 点击物品转 进物品售界面 */
				if (ck)
				{
					isW = 1;
					detailSel = 0;
					otherUiModule.cleanRK1();
				}
			}
			else if (isW == 1)
			{ // 跳转到购买框显示购买多少个
				// Buying at level 1: equipment, baobei, model, car and non-stackable items are
				// bought one at a time through gotoBuy.
				currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
				int itemID = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].itemID;
				int pingzhi = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].pingzhi;
				// 判断是否只购买一次
				if (ITEM.isItemCanEquip(itemID) == 1 || ITEM.isItemBaobei(itemID) == 1 || ITEM.isModleItem(itemID) || ITEM.isCarItem(itemID) || ITEM.isVecItem(itemID) == 0)
				{
					// gotoBuy reads currentSetCount, so it is set to 1 first.
					gameCanvas.currentSetCount = 1L;
					gotoBuy(0);
					return;
				}
				// 获取当前最大购买数量
				String str = null;
				int maxCount = 0;
				currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
				// 获取物品的价格
				int price = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
				itemID = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].itemID;
				// 获取物品购买的货币类型
				byte coinType = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].coinType;
				// 当前拥有的数量
				switch (coinType)
				{
				// Largest affordable count is balance / price for the coin type; money 1050 at
				// price 100 allows 10. Coin types without a case leave 0, and the purchase stops
				// at the test below.
				case 0:
					maxCount = (int) gameCanvas.money / price;
					str = "铜币不够！";
					break;
				case 1:
					maxCount = gameCanvas.leitaiScore / price;
					str = "银币不够！";
					break;
				case 2:
					maxCount = gameCanvas.nengliangKuai / price;
					str = "金币不够！";
					break;
				case 4:
					maxCount = gameCanvas.banggong / price;
					str = "帮贡不够！";
					break;
				case 5:
					maxCount = gameCanvas.xianyuanValue / price;
					str = "仙缘值不够！";
					break;
				case 6:
					maxCount = gameCanvas.shengwangValue / price;
					str = "声望不够！";
					break;
				}
				// 当前拥有的货币不够
				if (maxCount == 0)
				{
					gameCanvas.addAutoHintInGame(str);
					return;
				}
				// 超出最大购买数量
				if (maxCount > 999)
				{
					// The count picker is capped at 999.
					maxCount = 999;
				}
	
				// 获取当前的物品
				ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(itemID)], itemID);
				// info.isServerDo判断是否服务端处理
				if (info.isServerDo == 1)
				{
					// Items handled by the server are bought one at a time right away, without the
					// count picker.
					gameCanvas.isOk = 0;
					robotol_init.saveOldState();
					netDeal.buyCount = 1;
					// 活动状态下的购买
					if (gameCanvas.currentEvent != null)
					{
						gameCanvas.isFromEvent = 1;
					}
					// 发布购买物品消息
					netDeal.sendBuyItemOlEvent(itemID, netDeal.buyCount, (byte) currentShopSmallTypeID, gameCanvas.isFromEvent, (byte) pingzhi);
					return;
				}
				// 选择购买的数量
				robotol_init.keyPressed2(-7);
				// The popup is closed before the count picker opens with minimum 1 and the
				// computed maximum.
				gameCanvas.gotoSetItemCount(1, 1L, maxCount);
			}
		}
			break;
		}
	}
	// 商店情况
	static byte								shop_list_type[][]		= null;

   /**
    * Buys currentSetCount of the selected spec; shop_list_type[tab][list] gives the itemSpecArray
    * row. For coin types 0, 1 and 2 it checks price*count against the balance and stops with a
    * hint when short (price 250 times 4 is 1000 against 900 money). Other coin types are not
    * checked here. The spec's pingzhi goes out as the last byte of the message.
    */
   static void gotoBuy(int index){
      currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
      int id = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].itemID;
      int price = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].price;
      byte coinType = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].coinType;
      int count  = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].pingzhi;
      ITEM.getItemType(id);
      gameCanvas.isOk = 0;
      robotol_init.keyPressed2(-7);
      shopScreen.shop_screen_state = (byte)0;          
      // The product is computed as a long and narrowed to int.
      int totalPrice = (int)( price*gameCanvas.currentSetCount );
         // coin type: 0 copper, 1 silver, 2 gold
         switch(coinType)
         {
         case 0:
            if( gameCanvas.money - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("铜币不够！",null);	
               return;
            }
            break;
         case 1:
            if( gameCanvas.leitaiScore - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("银币不够！",null);	
               return;
            }
            break;
         case 2:
            if( gameCanvas.nengliangKuai - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("金币不够！",null);	
               return;
            }
            break;  
         }
      
      robotol_init.saveOldState();
      
      netDeal.buyCount = (int)gameCanvas.currentSetCount;
   
         // During an event isFromEvent is set to 1; it is not cleared here.
         if( gameCanvas.currentEvent != null )
            gameCanvas.isFromEvent = (byte)1;
      netDeal.sendBuyItemOlEvent( id, netDeal.buyCount, (byte)currentShopSmallTypeID, gameCanvas.isFromEvent, (byte)count);		
   }	
   
   /**
    * Reports a finished purchase: a non-zero isfull adds the full-bag note, otherwise the bag
    * note. During an event nback is set.
    */
   static void buyItemOver(byte isfull){
      String str = "购买成功!";
      
      if( isfull != 0)
      {
         str = strDo.StrAddStrNoMalloc(str, "但是$背包已满，物品已经转入物品仓库，背包请前往邮件系统查看!");
      }
      else
      {
         str = strDo.StrAddStrNoMalloc(str, "物品已放入背包!");
      }
   
      robotol_init.goBack();
      gameCanvas.addAutoHintInGame(str);
      if( gameCanvas.currentEvent != null)
         gameCanvas.nback = 1;
   }
   
   /**
    * Leaves the sale popup back to the item shop (state 12).
    */
   static void exitItemSel(){
      itemSelStr = null;
      currentSCState = 12;	
   }   
   /**
    * Keys for the sale popup (state 11). -7 returns to the shop. With isSell set and the "卖出"
    * button chosen, confirm asks first and sends message 54 once confirmed; any other confirm runs
    * doItemSel.
    */
   static void itemSelKeyPressed(int key ){
      Tool.getArrayCount( itemSelStr, 0 );
      switch( key){
         // back
         case -7:
            exitItemSel();
            break;
         // confirm keys
         case -6:
         case -5:
         case 4096:
            if( isSell && Tool.mrc_strcmp(menu_str[menu_sel], "卖出") == 0 ){
               isSell = false;
               // isSell was cleared just above, so each pass through this confirmation needs it
               // set again.
               if( gameCanvas.isOk == 0 ){
                  String str = ITEM.getItemName(null,currentSelItem.itemID)+" 售价"+sellPrice+"铜,是否确定卖出？";
                  gameCanvas.gotoHint(str);
               }else{
                  gameCanvas.isOk = 0;
                  robotol_init.saveOldState();      
                  netDeal.sellItem = currentSelItem;
                  netDeal.sendAddChenghao2Ol(54, currentSelItem.index);
               }
               
               break;
            }
            doItemSel(menu_str[menu_sel]);   
            break;
         default:
            break;
      }
      
   }
   
   /**
    * Handles the take-off-sale answer. A non-zero state only reports success. State 0 moves each
    * listed goods-shop item back to the bag, merging stackable items into an existing stack, and
    * stops at the first index with no item.
    */
   static void offsetItem(int state, int []index){
      gameCanvas.isOk = 0;
      shopScreen.itemIntroArray = null;
      robotol_init.goBack();
      if( state != 0) {
         gameCanvas.addAutoHintInGame("购买成功，已经放入背包");	
         return;
      }
      int count = Tool.getArrayCount(index,0);
      for( int i = 0; i<count; i++){
         int ii = index[i];
         ITEM item = ITEM.getGoodsShopsItemByIndex(ii);
         if( item == null)break;
         // Stackable items add their useCount to a bag stack with the same id when one exists;
         // otherwise the item itself is added.
         if( item.isVecItem == 1){
            shopScreen.oldItem = ITEM.getItemByItemID(item.itemID, 1, 0);
            if( shopScreen.oldItem == null){
               ITEM.addItemToBag( item, (byte)1, gameCanvas.itemVectors, 0 );	
               ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);
            }else{
               shopScreen.oldItem.useCount += item.useCount;
               ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);
            }	
         }else{
            ITEM.addItemToBag( item, (byte)1, gameCanvas.itemVectors, 0 );	
            ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);				
         }		
      }
               	
      gameCanvas.addAutoHintInGame("已经下架");
   }
   
   /**
    * Returns 0 while count is positive, otherwise 1 when ITEM.isItemCanUse gives a non-zero value.
    */
   static byte isItemNeedDel(int itemID, int count){
      if(count > 0 ) return 0;
      int ret = ITEM.isItemCanUse(itemID);
      return (byte)(ret != 0 ? 1 : 0);
   }
   
   /**
    * Removes each listed item from the bag vectors, clears the confirmation flag and the cached
    * intro, and reports it.
    */
   static void finishDelItem(int []index){
      int count = Tool.getArrayCount(index,0);
      for( int i = 0; i<count; i++){
         int ii = index[i];
         ITEM item = ITEM.getItemByIndex(ii);
         ITEM.abandonItem(item, gameCanvas.itemVectors, 0);	
      }
      gameCanvas.isOk = 0;
      shopScreen.itemIntroArray = null;
                  	
      gameCanvas.addAutoHintInGame("已经丢弃");
   }

    /**
     * Which grid the selected item came from: 0 bag, 1 cangku. drawItemList takes it from its last
     * argument, and the discard action uses it to pick the delete message.
     */
    static int isBagorCangku;

    /**
     * 1 while the item view was opened to pick an item for another feature; the picked item then
     * goes to itemBagModule.doSelItemBack instead of a popup.
     */
    static byte isSelBack;

    // Handles the action a player picks for the selected item (discard, sell, buy, use, equip, open...)
    static void doItemSel(String str) {
        // Discard: items with isCanDrop 0 are refused. The first pass builds a hint such as
        // "是否确定丢弃 <name>X5 ?" for a stack of 5. After confirmation the popup closes and the delete
        // goes to the bag or cangku message by isBagorCangku.
        if (Tool.mrc_strcmp(str, "丢弃") == 0) {
            if (currentSelItem.isCanDrop == 0) { //不能丢的
                gameCanvas.addAutoHintInGame("此物品不能丢弃");
            } else {
                if (gameCanvas.isOk == 0) {
                    String temp = strDo.StrAddStrNoMalloc("是否确定丢弃 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));

                    if (currentSelItem.isVecItem == 1) {
                        int size = currentSelItem.useCount;
                        if (size > 0) {
                            String ttt = strDo.intToStr(size);
                            temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(temp, "X"), ttt);
                        }
                    }
                    gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, " ?"));
                } else {
                    robotol_init.keyPressed2(-7);
                    robotol_init.saveOldState();
                    if (isBagorCangku == 0) { //背包
                        netDeal.sendDelItem(currentSelItem.index, 0);
                    } else {
                        netDeal.sendDEL_CANGKU_ITEM_OL(currentSelItem.index);
                    }
                }
            }

        } else if (Tool.mrc_strcmp(str, "卖出") == 0) {
            // Requests the sale price with message 174 and the item index.
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(174, currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "交付") == 0) {
            itemBagModule.doSelItemBack(currentSelItem);
        } else if (Tool.mrc_strcmp(str, "宝藏位置") == 0) {
            // Location request is sent while isOk is 0; a set isOk is only cleared.
            if (gameCanvas.isOk == 0) {
                robotol_init.saveOldState();
                netDeal.sendGET_BAOZHANG_POS_OL(currentSelItem.index);
            } else {
                gameCanvas.isOk = 0;
            }
        } else if (Tool.mrc_strcmp(str, "挖宝") == 0) {
            // Digging sends the item index and the player's current map position.
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendDO_OPEN_BAOZHANG_OL(currentSelItem.index,
                    gameCanvas.mainMan.currentX, gameCanvas.mainMan.currentY);
        } else if (Tool.mrc_strcmp(str, "取出") == 0) {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendPUT_OFFSELL_FROM_LMCANGKU_OL(currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "更换") == 0) {
            // Recipe replacement: GONGHUI switches to its pack view, the bag is refilled with
            // items of the recipe's first id, and the selection is cleared.
            GONGHUI.isPack = true;
            GONGHUI.pack_sel = 0;
            gotoItemByItemID(GONGHUI.currentHeCheng.hechengArray[GONGHUI.hechengArray_sel][0]);
            currentSelItem = null;
        } else if (Tool.mrc_strcmp(str, "使用") == 0 || Tool.mrc_strcmp(str, gameCanvas.getItemGiveName(currentSelItem.itemID)) == 0) {
            // Items of type 33 can be used only while isCanBoZhong is set.
            if ((ITEM.getItemType(currentSelItem.itemID)) == 33) {
                if (isCanBoZhong) {
                    if (isSelBack == 0) {
                        gotoItemSel(currentSelItem);
                    } else {
                        itemBagModule.doSelItemBack(currentSelItem);
                    }

                } else {
                    gameCanvas.addAutoHintInGame("只能在菜园里播种");
                }
            } else if (currentSelItem.jin != 0 || currentSelItem.yin != 0 || currentSelItem.tong != 0) {
                // Items with a jin, yin or tong cost ask first; the hint shows the first non-zero
                // of jin, yin, tong. Confirming uses the item, or hands it back in select-back
                // mode.
                if (gameCanvas.isOk == 0) {
                    int money;
                    String moneyStr;

                    if (currentSelItem.jin != 0) {
                        money = currentSelItem.jin;
                        moneyStr = "金";
                    } else if (currentSelItem.yin != 0) {
                        money = currentSelItem.yin;
                        moneyStr = "银";
                    } else {
                        money = currentSelItem.tong;
                        moneyStr = "铜";
                    }

                    String temp = strDo.StrAddStrNoMalloc("使用 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));
                    temp = strDo.StrAddStrNoMalloc(temp, ("," + "需消耗" + moneyStr) + "：" + money);
                    gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, ", 是否使用?"));
                } else {
                    if (isSelBack == 0) {
                        robotol_init.saveOldState();
                        netDeal.sendDoUseItem(currentSelItem.index, -1, 0);
                    } else {
                        itemBagModule.doSelItemBack(currentSelItem);
                    }
                }
            } else {
                if (isSelBack == 0) {
                    robotol_init.saveOldState();
                    netDeal.sendDoUseItem(currentSelItem.index, -1, 0);
                } else {
                    itemBagModule.doSelItemBack(currentSelItem);
                }
            }
        } else if (Tool.mrc_strcmp(str, "放入帮会") == 0) {
            // The guild deposit opens the count picker in mode 10, from 1 to 999999.
            if (currentSelItem.isCanDrop == 0) { //不能丢的
                gameCanvas.addAutoHintInGame("特殊物品不能放入仓库！");
            } else {
                robotol_init.keyPressed2(-7);
                gameCanvas.gotoSetItemCount(10, 1L, 999999L);
            }
        } else if (Tool.mrc_strcmp(str, "放入仓库") == 0) {
            // Cangku deposit is refused for items with isCanDrop 0.
            if (currentSelItem.isCanDrop == 0) { //不能丢的
                gameCanvas.addAutoHintInGame("特殊物品不能放入仓库！");
            } else {
                robotol_init.keyPressed2(-7);
                robotol_init.saveOldState();
                netDeal.sendADD_CANGKU_ITEM_OL(currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, "放入背包") == 0) {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendREMOVE_CANGKU_ITEM_OL(currentSelItem.index, currentSelItem.itemID);
        } else if (Tool.mrc_strcmp(str, "全部打开") == 0) { //全部打开
            // "全部打开" asks first and sends 652 with the item index once confirmed.
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定打开全部宝箱？");
            } else {
                gameCanvas.isOk = 0;
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(652, currentSelItem.index);
            }

        } else if (Tool.mrc_strcmp(str, "购买") == 0) { //用帮贡购买
            // Guild buy: after confirmation the popup closes and the banggong balance is checked
            // against onSellBanggong before sending.
            if (gameCanvas.isOk == 0) {
                String temp = strDo.StrAddStrNoMalloc("是否确定购买 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));
                temp = strDo.StrAddStrNoMalloc(temp, ",需消耗帮贡：" + currentSelItem.onSellBanggong);
                gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, " ?"));
            } else {
                ITEM.getItemType(currentSelItem.itemID);
                gameCanvas.isOk = 0;
                robotol_init.keyPressed2(-7);
                if (gameCanvas.banggong < currentSelItem.onSellBanggong) {
                    gameCanvas.addAutoHintInGame("帮贡不够！");
                } else {
                    robotol_init.saveOldState();
                    netDeal.sendBUY_LMCANGKU_OL(currentSelItem.index);
                }
            }
        } else if (Tool.mrc_strcmp(str, "购买商品") == 0) {
            // Goods buy: after confirmation money is checked against onSellPrice, and the buy
            // message carries netDeal.buyCount and the item's pinzhi.
            if (gameCanvas.isOk == 0) {
                String temp = strDo.StrAddStrNoMalloc("是否确定购买 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));
                gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, " ?"));
            } else {
                ITEM.getItemType(currentSelItem.itemID);
                gameCanvas.isOk = 0;
                robotol_init.keyPressed2(-7);
                if (gameCanvas.money < currentSelItem.onSellPrice) {
                    gameCanvas.addAutoHintInGame("钱不够！");
                } else {
                    robotol_init.saveOldState();
                    netDeal.sendBuyItemOlEvent(currentSelItem.itemID, netDeal.buyCount,
                            (byte) currentShopSmallTypeID, gameCanvas.isFromEvent, currentSelItem.pinzhi);
                }
            }
        } else if (Tool.mrc_strcmp(str, "商品下架") == 0) {
            // Take-off-sale sends one unit.
            ITEM.getItemType(currentSelItem.itemID);
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.putOffCount = 1;
            netDeal.sendPutItemOffSellOl(currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "开启") == 0) {// 开启
            robotol_init.keyPressed2(-7);
            // Baobei items can be switched on while v is positive or exactly -999; otherwise the
            // expiry hint is shown.
            if ((ITEM.isItemBaobei(currentSelItem.itemID) == 1)
                    && (currentSelItem.v > 0 || currentSelItem.v == -999)) {
                robotol_init.saveOldState();
                netDeal.sentUPDATE_ITEM_ISINUSE_OL(currentSelItem.index, (byte) 1);
            } else {
                gameCanvas.addAutoHintInGame("此物品已过期，请前往商城购买继续使用！");
            }
        } else if (Tool.mrc_strcmp(str, "关闭") == 0) {// 关闭
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sentUPDATE_ITEM_ISINUSE_OL(currentSelItem.index, (byte) 0);
        } else if (Tool.mrc_strcmp(str, "骑上座驾") == 0) {// 骑
            robotol_init.keyPressed2(-7);
            if (tabSel == 1) {
                gameCanvas.addAutoHintInGame("此为人物装备，请切换至人物装备页装备！");
            } else {
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(367, currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, "穿上人物装备") == 0) {
            robotol_init.keyPressed2(-7);
            if (tabSel == 1) {
                gameCanvas.addAutoHintInGame("此为人物装备，请切换至人物装备页装备！");
            } else {
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(365, currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, "换新造型") == 0) {
            robotol_init.keyPressed2(-7);
            if (tabSel == 1) {
                gameCanvas.addAutoHintInGame("此为人物装备，请切换至人物装备页装备！");
            } else {
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(363, currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, "放入商铺") == 0) { // 通知上架
            int type = ITEM.getItemType(currentSelItem.itemID);
            robotol_init.keyPressed2(-7);
            if (currentSelItem.isBangding == 1) {
                gameCanvas.addAutoHintInGame("已绑定物品不能上架销售！");
            } else if ((type == 10))
            {
                gameCanvas.addAutoHintInGame("此类物品不能上架销售！");
            } else {
                if (currentSelItem.isVecItem == 1) {
                    int size = currentSelItem.useCount;
                    if (size > 0)
                    {
                        gameCanvas.gotoSetItemCount(2, 1L, size);
                    } else {
                        netDeal.putItemCount = 1;
                        myForm.gotoMyForm(null, 1, 6, 12);
                    }
                } else {
                    netDeal.putItemCount = 1;
                    myForm.gotoMyForm(null, 1, 6, 12);
                }
            }
        } else if (Tool.mrc_strcmp(str, "查看详细") == 0) {
            robotol_init.keyPressed2(-7);
            gameCanvas.gotoViewItemDetailState(currentSelItem, currentSelItem.itemID);
        } else if (Tool.mrc_strcmp(str, "卸载") == 0) {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendUnEquipItem(currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "修理") == 0) {
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(278, currentSelItem.index);//修理
        } else if (Tool.mrc_strcmp(str, "取消") == 0) {
            robotol_init.keyPressed2(-7);
        } else if (Tool.mrc_strcmp(str, "装备") == 0) {
            robotol_init.keyPressed2(-7);
            if (currentSelItem.menpaiID != -1 && currentSelItem.menpaiID != gameCanvas.menpaiID) {
                gameCanvas.addAutoHintInGame("此装备不适用本门派");
            } else {
                robotol_init.saveOldState();
                netDeal.sendEquipItem(currentSelItem.index, 0);
            }
        } else if (Tool.mrc_strcmp(str, "装备精魄") == 0) {
            robotol_init.saveOldState();
            netDeal.sendEQUIP_JINGPO_ITEM_OL(currentSelItem.index, otherUiModule.currentMonster.indexID);

        } else if (Tool.mrc_strcmp(str, "绑定") == 0) {
            // Binding asks for confirmation, is refused for items already bound, and sends 238.
            if (currentSelItem.isBangding == 1) {
                gameCanvas.addAutoHintInGame("此物品已绑定，无需重复绑定！");
            } else if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定绑定此物品？绑定后此物品无法买卖或者赠送给其他玩家。");
            } else {
                gameCanvas.isOk = 0;
                robotol_init.keyPressed2(-7);
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(238, currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, "镶嵌") == 0) {
            // Socketing is refused for type 20 and otherwise opens the socket screen.
            if (ITEM.getItemType(currentSelItem.itemID) == 20) {
                gameCanvas.addAutoHintInGame("坐骑不能镶嵌");
            } else {
                gotoItemXiangQian();
            }
        } else if (Tool.mrc_strcmp(str, "鉴定") == 0) {
            // Type 20 is refused here as well; other items close the popup and send 521.
            if (ITEM.getItemType(currentSelItem.itemID) == 20) {
                gameCanvas.addAutoHintInGame("坐骑不能鉴定");
            } else {
                robotol_init.keyPressed2(-7);
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(521, currentSelItem.index);
            }
        } else if (Tool.mrc_strcmp(str, gameCanvas.getItemGiveName(currentSelItem.itemID)) == 0) { //判断特殊物品
            int itemID = currentSelItem.itemID;

            short t = ITEM.getItemType(itemID);

            if (currentSelItem.itemID == 4008 && gameCanvas.isFighting == 1)
            {
                robotol_init.keyPressed2(-7);
                gameCanvas.addAutoHintInGame("此物品只能再非战斗状态下使用");
            } else if (t == getStoneTypeID())
            {
                robotol_init.keyPressed2(-7);
                gameCanvas.addAutoHintInGame("请选择装备进行镶嵌,宝石无法直接使用!");
            } else if (gameCanvas.getMarryItemID() == currentSelItem.itemID
                    || gameCanvas.getLihunItemID() == currentSelItem.itemID
                    || currentSelItem.itemID == gameCanvas.getJiemaqiID()) //不能直接使用的物品
            {
                robotol_init.keyPressed2(-7);
                gameCanvas.addAutoHintInGame("无法直接使用!");
            } else if (gameCanvas.getJiandingID() == currentSelItem.itemID) {
                if (gameCanvas.isFighting == 1) {
                    robotol_init.keyPressed2(-7);
                    gameCanvas.addAutoHintInGame("战斗中无法使用鉴定!");
                } else {
                    robotol_init.keyPressed2(-7);
                    robotol_init.keyPressed2(-7);
                    robotol_init.keyPressed2(-7);
                    gotoSelItemBack(-2, 7);
                    gameCanvas.addAutoHintInGame("选择需要鉴定的物品！");
                }
            } else {
                // Gift bundles (type 9) check chenghaoLevel against useLevel. The confirmation
                // names the item of id info.minv that will be used up, if the player has one. The
                // id sent is itemID % 1000 (9012 sends 12).
                if (t == getLibaoTypeID()) //礼包类需要单独判断等级
                {
                    int itemType = ITEM.getItemType(itemID);
                    ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[itemType], itemID);
                    int useLevel = info.useLevel;
                    byte minv = info.minv;

                    if (gameCanvas.chenghaoLevel < useLevel) {
                        String levelStr = strDo.intToStr(useLevel);
                        String s = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("此礼包需要达到等级", levelStr),
                                "才能打开，你目前等级不够！");
                        robotol_init.keyPressed2(-7);
                        gameCanvas.addAutoHintInGame(s);
                        return;
                    }
                    if (gameCanvas.isOk == 0) {
                        String temp = "是否确定打开 ";
                        temp = strDo.StrAddStrNoMalloc(temp, ITEM.getItemName(null, itemID));
                        temp = strDo.StrAddStrNoMalloc(temp, " ?");

                        if (info.minv > 0) {
                            ITEM ttt = ITEM.getItemByItemID(info.minv, 1, 0);
                            if (ttt != null) {
                                temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(temp, "将会消耗一个 "), ITEM.getItemName(ttt, ttt.itemID)), " ");
                            }
                        }

                        gameCanvas.gotoHint(temp);
                    } else {
                        robotol_init.keyPressed2(-7);
                        currentSelItem = ITEM.getItemByItemID(currentSelItem.itemID, 0, 0);
                        int presentID = currentSelItem.itemID % 1000;
                        int itemIndex = currentSelItem.index;
                        gameCanvas.isOk = 0;
                        robotol_init.saveOldState();
                        netDeal.sendOpenPresentOl(presentID, itemIndex);
                    }
                } else {
                    robotol_init.keyPressed2(-7);
                    // Other items: during a fight a target is chosen; outside a fight the item is
                    // used directly.
                    if (gameCanvas.isFighting == 1) {
                        itemToMonster = 1;
                        gameAttack.gotoATTACK_SCREEN_TARGETSEL(2, 1, (byte) 0, (byte) 1);//选择把物品给对方
                    } else {
                        int type = ITEM.getItemType(itemID);
                        ITEM.getItemInfo(gameCanvas.itemType[type], itemID);
                        robotol_init.saveOldState();
                        netDeal.sendDoUseItem(currentSelItem.index, -1, 0);
                    }
                }
            }
        }
    }

	static int getStoneTypeID() {
		// Fixed item type ids that doItemSel and getStoneVec compare against ITEM.getItemType.
		return 8;
	};

	static int getPresendTypeID() {
		return 11;
	};

	static int getKongzhiTypeID() {
		return 5;
	};

	static int getLibaoTypeID() {
		return 9;
	};

	static int getUseItemTypeID() {
		return 4;
	};

	static int getBaobeiTypeID() {
		return 10;
	};

	static T_Vector getStoneVec() {
		// Bag vector of type 8 items.
		return ITEM.getItemVec(getStoneTypeID(), gameCanvas.itemVectors);
	};

	/*
	 * 绘制物品的期限
	 */
	static void drawItemTimeStr(int sx, int sy, int time) {
		// Time text comes from Tool.getCoreTime with the "期限:" prefix.
		String str = Tool.getCoreTime("期限:", time);
		Tool.myDrawText(str, sx, sy, 0xff, 0xff, 200, 0, 0);
	};

	/**
	 * Page size is fixed at 30 whatever the arguments; bagPages is the ceiling of
	 * allBagMaxCount/30, so 64 slots give 3 pages.
	 */
	static void initOnePageMax(int allWidth, int allHeight) {
		int wid = allWidth / oneItemGeWidth;
		int hei = allHeight / oneItemGeWidth;

		gameCanvas.onePageBagCount = 30;

		gameCanvas.bagPages = gameCanvas.allBagMaxCount / gameCanvas.onePageBagCount;
		if ((gameCanvas.allBagMaxCount % gameCanvas.onePageBagCount) != 0)
			gameCanvas.bagPages += 1;
	};

	/**
	 * Copies the vector's items into itemArray starting at count and returns the next free index.
	 * Callers chain the result to pack several vectors; the array must have room, since no bound
	 * is checked.
	 */
	static int addVecItemToArray(T_Vector vec, ITEM[] itemArray, int count) {
		int ImEnd = T_Vector.vec_getSize(vec);
		for (int i = 0; i < ImEnd; i++) {
			ITEM it = (ITEM) T_Vector.vec_elementAt(vec, i);
			itemArray[count] = it;
			count++;
		}
		return count;
	};

	/**
	 * Puts the item into the first null slot; when none is null the item is not stored.
	 */
	static void addVecItemToArray(ITEM it, ITEM[] itemArray) {
		int ImEnd = itemArray.length;
		for (int i = 0; i < ImEnd; i++) {
			if (itemArray[i] == null) {
				itemArray[i] = it;
				break;
			}
		}
	}

	/**
	 * Maps a monster page display index to a monsterEquipArray index: 7 goes to 0, and other
	 * indices go through the position's item type to MONSTER.getCurrentDefendItemArrayID plus 1,
	 * leaving 0 for the attack slot.
	 */
	static int getShowIndexToArrayIndex(int showIndex) {
		int index = 0;
		switch (showIndex) {
		case 7: {
			index = 0;
			break;
		}
		default: {
			int itemType = getItemTypeByPosition(showIndex);
			short id = MONSTER.getCurrentDefendItemArrayID(itemType);
			index = id + 1;
			break;
		}

		}
		return index;
	};

	/**
	 * Item type for each display position; 7 and out-of-range positions give 0.
	 */
	static int getItemTypeByPosition(int index) {
		int itemType = 0;
		switch (index) {
		case 0: {
			itemType = 14;
			break;
		}
		case 1: {
			itemType = 2;
			break;
		}
		case 2: {
			itemType = 12;
			break;
		}
		case 3: {
			itemType = 13;
			break;
		}
		case 4: {
			itemType = 15;
			break;
		}
		case 5: {
			itemType = 16;
			break;
		}
		case 6: {
			itemType = 1;
			break;
		}
		case 8: {
			itemType = 3;
			break;
		}
		}
		return itemType;
	};

	/**
	 * Compares by index field against atkItem and each dfdItem entry; a null monster or item gives
	 * false.
	 */
	static boolean isItemInMonster(MONSTER m, ITEM it) {
		if (m == null || it == null)
			return false;
		if (m.atkItem != null && m.atkItem.index == it.index) {
			return true;
		}
		for (int i = 0; i < m.dfdItem.length; i++) {
			if (m.dfdItem[i] != null && m.dfdItem[i].index == it.index) {
				return true;
			}
		}
		return false;
	};

	// 获得当前玩家的穿的装备(选择某个装备所得到的)
	// 主要根据模型的id号算出装备到主角身上的路径
	static String getEquipModleStr(String equipStr, ITEM it) {
		// Builds the model string of the main character wearing it. It edits the shared
		// itemBagModule.monsterEquipArray in place: slot 0 and the slot for id 8000 are emptied,
		// it is placed in its slot, and removed items go back only where isCanEquipCheckDun
		// allows. Model ids of every occupied slot are appended, then initPath. The removed and
		// replaced items are put back before returning.
		ITEM.getItemType(it.itemID);
		String strModleAniPath = modleDo.getModleAniPath(teamManage
				.getRealMainMan().manTypeObj.srcPath);
		int[] iModleID = modleDo.getModleObjIDArray(equipStr);
		StringBuffer sb = new StringBuffer(strModleAniPath);
		ITEM[] monsterEquipArray = itemBagModule.monsterEquipArray;
		// The path starts with the character's model path followed by the ids from equipStr.
		for (int i = 0; i < iModleID.length; i++) {
			sb.append((new StringBuilder(",")).append(iModleID[i]).toString());
		}
		Vector weaponItemVec = new Vector();
		if (monsterEquipArray[0] != null) {
			weaponItemVec.addElement(monsterEquipArray[0]);
			monsterEquipArray[0] = null;
		}
		int dunArrayIndex = ITEM.getMonsterItemEquipArrayIndex(8000);
		if (monsterEquipArray[dunArrayIndex] != null) {
			weaponItemVec.addElement(monsterEquipArray[dunArrayIndex]);
			monsterEquipArray[dunArrayIndex] = null;
		}
		Vector oldItemVec = new Vector();
		int arrayIndex = ITEM.getMonsterItemEquipArrayIndex(it.itemID);
		if (monsterEquipArray[arrayIndex] != null) {
			oldItemVec.addElement(monsterEquipArray[arrayIndex]);
		}
		monsterEquipArray[arrayIndex] = it;
		int sss = weaponItemVec.size();
		// After a removal both i and the size are stepped back so the next element is not skipped.
		for (int i = 0; i < sss; i++) {
			ITEM tempIt = (ITEM) weaponItemVec.elementAt(i);
			boolean ck = isCanEquipCheckDun(tempIt,
					monsterEquipArray);
			if (ck) {
				int tempArrayIndex = ITEM.getMonsterItemEquipArrayIndex(tempIt.itemID);
				monsterEquipArray[tempArrayIndex] = tempIt;
				weaponItemVec.removeElementAt(i);
				sss--;
				i--;
			}
		}
		for (int i = 0; i < monsterEquipArray.length; i++) {
			ITEM tempIt = monsterEquipArray[i];
			if (tempIt != null) {
				String monsterEquipStr;
				// Each equipped item adds the ids of its sex-specific model and, when present, its
				// stone model string.
				if (gameCanvas.playerSex == 0) {
					monsterEquipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM
							.getItemType(tempIt.itemID)], tempIt.itemID).boymodle;
				} else {
					monsterEquipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM
							.getItemType(tempIt.itemID)], tempIt.itemID).girlmodle;
				}
				if (monsterEquipStr != null) {
					int[] monsterModleIDArray = modleDo.getModleObjIDArray(monsterEquipStr);
					for (int k = 0; k < monsterModleIDArray.length; k++) {
						sb.append((new StringBuilder(",")).append(monsterModleIDArray[k]).toString());
					}
				}
				if (!Tool.isStrNull(tempIt.stoneModleStr))
					sb.append((new StringBuilder(",")).append(tempIt.stoneModleStr).toString());
			}
		}

		String newPlayer = (new StringBuilder(String.valueOf(sb.toString())))
				.append(",").append(gameCanvas.initPath).toString();
		int size = weaponItemVec.size();
		for (int i = 0; i < size; i++) {
			ITEM tempIt = (ITEM) weaponItemVec.elementAt(i);
			oldItemVec.addElement(tempIt);
		}

		// Clearing it's slot and reinserting the displaced items returns the array to its earlier
		// contents.
		size = oldItemVec.size();
		monsterEquipArray[arrayIndex] = null;
		for (int i = 0; i < size; i++) {
			ITEM tempIt = (ITEM) oldItemVec.elementAt(i);
			int index = ITEM.getMonsterItemEquipArrayIndex(tempIt.itemID);
			monsterEquipArray[index] = tempIt;
		}
		return newPlayer;
	};

	static void drawSetItemCountState() {
		// Count picker. Modes 1, 6 and 4/9/10 have their own dialogs. Other modes draw the
		// previous screen by oldState and a slider dialog whose title and prompt depend on
		// setCountState.
		if (gameCanvas.setCountState == 1) {
			drawSetBuyItemCount();
		} else if (gameCanvas.setCountState == 6) {
			drawSetPaiMaiCount();
		} else if (gameCanvas.setCountState == 4
				|| gameCanvas.setCountState == 9
				|| gameCanvas.setCountState == 10) {
			drawSetJuanXianCount();
		} else {
			switch (robotol_init.oldState) {
			case 37: {
				drawShopScreen();
				break;
			}
			case 403: {
				mailModle.drawVIEW_SOCIAL_WRITEMAIL();
				break;
			}
			case 501: {
				GONGHUI.drawViewHeCheng();
				break;
			}
			}
			String str_title;
			if (gameCanvas.setCountState == 4) {
				str_title = "捐献";
			} else if (gameCanvas.setCountState == 9) {
				str_title = "兑换";
			} else if (gameCanvas.setCountState == 5) {
				str_title = "押金";
			} else if (gameCanvas.setCountState == 6) {
				str_title = "竞标";
			} else if (gameCanvas.setCountState == 7) {
				str_title = "付费金额";
			} else if (gameCanvas.setCountState == 8) {
				str_title = "数量提示";
			} else if (gameCanvas.setCountState == 10) {
				str_title = "帮会仓库";
			} else {
				str_title = ITEM.getItemName(null, currentSelItem.itemID);
			}
			// SMALL窗体的框
			int box_w = 362;
			int box_h = 208;
			int box_x = (Tool.getScreenWidth() - box_w) / 2;
			int box_y = (Tool.getScreenHeight() - box_h) / 2;
			Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);
			Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10
					- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
					gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
							.getHeight(), 0, 0,
					0, Tool.MAKERGB(255, 0, 255));
			if (robotol_init.isPointIn(box_x + box_w - 10
					- gameCanvas.imgSmallPack_X.getWidth(), box_y,
					gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X
							.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			// 绘制上端一长条
			int kuang_w = Tool.getStringLenWithoutCol(str_title) + 44;
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
					(box_w - kuang_w) / 2 + box_x, box_y + 10, 34, 34,
					0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
					+ box_x + kuang_w - 34, box_y + 10, 34, 34,
					2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			// Title banner: kuang_w is the text width plus 44, with two 34 px end caps and 10 px
			// tiles between. For 60 px of text, kuang_w is 104, three tiles cover 30 px, and a 6
			// px partial tile fills the rest.
			int size = (kuang_w - 68) / 10;
			for (int i = 0; i < size; i++) {
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
						(box_w - kuang_w) / 2 + box_x + 34 + i * 10,
						box_y + 10, 10, 34, 0,
						34, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			if (size * 10 + 68 < kuang_w) {
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
						(box_w - kuang_w) / 2 + box_x + 34 + size * 10,
						box_y + 10, kuang_w - (size * 10 + 68), 34,
						0, 34, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			Tool.drawChatInfomation(str_title, box_x + (box_w - Tool
					.getStringLenWithoutCol(str_title)) / 2, (34 - GameFont
					.getHeight())
					/ 2 + (box_y + 10), Tool.getScreenWidth(), Tool.getScreenHeight(),
					null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");
			// 滚动条底图
			Tool.tby_drawpic(robotol_init.item_count[3], (box_w - robotol_init.item_count[3]
					.getWidth()) / 2 + box_x, box_y + 144, 0, 0,
					robotol_init.item_count[3].getWidth(), robotol_init.item_count[3].getHeight(), 0);
			// 拖动滑块
			if (robotol_init.isDragIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x + 13,
					box_y + 140, 175, robotol_init.item_count[5].getHeight()) == 1) {
				// Dragging the knob starts only when the press began on it.
				if (robotol_init.mouse_init_x > gameCanvas.roll_hk
						&& robotol_init.mouse_init_x < gameCanvas.roll_hk + robotol_init.item_count[5].getWidth()) {
					gameCanvas.isRoll = true;
				}
				if (gameCanvas.isRoll) {
					gameCanvas.hk_offX = gameCanvas.hk_text_x + robotol_init.mouse_off_x;
				}
			}
			if (robotol_init.mouse_init_x == 0 && gameCanvas.isRoll) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown && gameCanvas.hk_text_x != gameCanvas.hk_offX) {
				gameCanvas.hk_text_x = gameCanvas.hk_offX;
			}
			// 滑块位置
			int offX = 0;
			// Knob offset from the current slider position; with a maximum of 1 the division is
			// skipped and the offset stays 0.
			if (gameCanvas.maxSetCount - 1L > 0L) {
				offX = (int) (gameCanvas.hk_offX + tempSetCount * (175 - robotol_init.item_count[5].getWidth())
						/ (gameCanvas.maxSetCount - 1L));
			}
			if (offX > 175 - robotol_init.item_count[5].getHeight()) {
				offX = 175 - robotol_init.item_count[5].getHeight();
			}
			if (offX < 0) {
				offX = 0;
			}
			// 根据滑块位置算出当前数量
			gameCanvas.currentSetCount = gameCanvas.hk_offX * (gameCanvas.maxSetCount - 1L)
					/ (175 - robotol_init.item_count[5].getWidth()) + tempSetCount;
			// Count from knob position: hk_offX*(max-1)/(175 - knobWidth) + tempSetCount, clamped
			// to min..max. With max 100 and a 15 px knob the track is 160 px, so an offset of 80
			// gives 49 plus the base.
			if (gameCanvas.currentSetCount > gameCanvas.maxSetCount) {
				gameCanvas.currentSetCount = gameCanvas.maxSetCount;
			} else if (gameCanvas.currentSetCount < gameCanvas.minSetCount) {
				gameCanvas.currentSetCount = gameCanvas.minSetCount;
			}

			String price_str = "";
			// Prompt by mode; any mode not listed shows the total price of the selected shop spec.
			if (gameCanvas.setCountState == 3 || gameCanvas.setCountState == 2) {
				price_str = "一共" + gameCanvas.currentSetCount + "个";
			} else if (gameCanvas.setCountState == 4) {
				price_str = "请选择捐献的金额";
			} else if (gameCanvas.setCountState == 10) {
				price_str = "请输入帮会成员购买所需花费的帮会贡献";
			} else if (gameCanvas.setCountState == 9) {
				price_str = "";
			} else if (gameCanvas.setCountState == 5) {
				price_str = "擂台押金，系统会从中抽取10%的费用后，打擂台胜利方可以拿走剩下所有押金。";
			} else if (gameCanvas.setCountState == 6) {
				String str_price = "金";
				if (moneyType == 0) {
					str_price = "铜";
				}
				price_str = "选择您的竞标价，当前竞标价为 " + gameCanvas.minSetCount + str_price;
			} else if (gameCanvas.setCountState == 7) {
				price_str = "请输入付费金额";
			} else if (gameCanvas.setCountState == 8) {
				price_str = "请选择精炼的数量";
			} else {
				price_str = "一共需要花费"
						+ gameCanvas.currentSetCount
						* itemSpecArray[shop_list_type[weaponBarSel]
						               [listBarSel]][sell_sel].price;
			}
			// The prompt is wrapped to 280 px and centred vertically in a 57 px band below y+46.
			String[] ContentArray = Tool.getStringArray(price_str, 280);
			int count = Tool.getArrayCount(ContentArray, 0);
			for (int i = 0; i < count; i++) {
				Tool.myDrawText(ContentArray[i], (box_w - GameFont.stringWidth(ContentArray[i]))/2 + box_x,
						box_y
								+ 46
								+ (57 - GameFont.getHeight() * count)
								/ 2
								+ (GameFont.getHeight() + 3) * i, 0xff, 0xeb, 2,
						0, 0);
			}
			// 绘制滚动条
			String[] num_str = new String[3];
			// Labels for the minimum, current and maximum counts.
			num_str[0] = "" + gameCanvas.minSetCount;
			num_str[1] = gameCanvas.currentSetCount + "";
			num_str[2] = "" + gameCanvas.maxSetCount;
			for (int i = 0; i < 3; i++) {
				if (i == 2) {
					int strWidth = GameFont.stringWidth(num_str[i]);
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + box_w
							- strWidth - 40 - 20, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(), robotol_init.item_count[i]
							.getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + box_w - strWidth - 20,
							box_y + 112 + 6, 0xff, 0xeb, 2, 0, 0);
				} else if (i == 1) {
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + 35
							+ 40 + 30, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(),
							robotol_init.item_count[i].getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + 35 + 40 + 30 + 40, box_y
							+ 112 + 4, 0xff, 0xeb, 2, 0, 0);
				} else {
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + 35 + i
							* 112, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(), robotol_init.item_count[i]
							.getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + 35 + 40 + i * 112, box_y
							+ 112 + 4, 0xff, 0xeb, 2, 0, 0);
				}
			}
			// Knob x is the track start plus the clamped offset.
			gameCanvas.roll_hk = (box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x + 13
			+ offX;
			Tool.tby_drawpic(robotol_init.item_count[4], gameCanvas.roll_hk, box_y + 140, 0, 0,
					robotol_init.item_count[4].getWidth(), robotol_init.item_count[4].getHeight(), 0);

			// 绘制箭头
			Tool
					.tby_drawpic(robotol_init.item_count[5], (box_w - robotol_init.item_count[3]
							.getWidth())
							/ 2
							+ box_x - 23, box_y + 140, 0, 0,
							robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
									.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.item_count[5], (box_w - robotol_init.item_count[3]
					.getWidth())
					/ 2 + box_x + robotol_init.item_count[3].getWidth() + 13,
					box_y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
							.getHeight(), 2, 0, 0, 0);

			// The arrow images pass keys -3 and -4.
			if (robotol_init.isPointIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x - 23,
					box_y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
							.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-3);
			}

			if (robotol_init.isPointIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x
					+ robotol_init.item_count[3].getWidth() + 13, box_y + 140, robotol_init.item_count[5]
							.getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-4);
			}
			// 绘制确定取消
			Tool.tby_drawpic(gameCanvas.imgConfirm, box_x + 19, box_y + 165, 0,
					0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(),
					0);
			Tool.tby_drawpic(gameCanvas.imgCancle, box_x + box_w - gameCanvas.imgCancle.getWidth() - 19,
					box_y + 165, 0, 0, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle
							.getHeight(), 0);

			// Confirm passes -6 and cancel -7.
			if (robotol_init.isPointIn(box_x + 19, box_y + 165, gameCanvas.imgConfirm
					.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-6);
			}

			if (robotol_init.isPointIn(box_x + box_w - gameCanvas.imgCancle.getWidth() - 19, box_y + 165,
					gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle
							.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
			}

		}
	};

	/**
	 * Number printed as "X<n>" beside the scroll icon on the jianding screen.
	 */
	public static int useCount = 0;
	/**
	 * Rows of {lock count, price}; drawItemJianDing uses the row whose first value equals the
	 * current lock count, or 0 when none matches.
	 */
	public static int [][]suodingPriceArray = null;//第一个是锁定的数量，第二是价格
	static Image []img_MoneyNum = null;
	/**
	 * Besides left and right, other screens use it as a nesting level: itemViewKeyPressed and
	 * sellStateKeyPressed also use 2, and the socket screen uses 1 for showing the gem list.
	 */
	static int isW = 0;//左右切换标记   0和1   0左，1右
	//进入到仓库页面
	static void gotoCangKu()
	{
		// Fills cangkuItemArray from the cangku vectors and loads its images, then fills the bag
		// through gotoSCItemView. That call sets shop state 5, so the app state and shop state 17
		// are assigned after it.
		isW = 0;
		int endPageCount = Tool.getArrayCount(gameCanvas.itemCangkuVectors,0);
		int currentHaveCount = 0;
		if(cangkuItemArray == null)
		{
			cangkuItemArray = new ITEM[gameCanvas.ALL_CANGKU_MAX_COUNT];
		}
		//清空数组
		for(int j = 0;j < gameCanvas.ALL_CANGKU_MAX_COUNT;j++)
		{
			cangkuItemArray[j] = null;
		}
		for(int i = 0;i < endPageCount;i++)
		{
			T_Vector itemVec = gameCanvas.itemCangkuVectors[i];
			currentHaveCount = addVecItemToArray(itemVec, cangkuItemArray, currentHaveCount);
		}
		LianMengModule.ani_cangku_zi = ANI_MAP.loadAni(LianMengModule.ani_cangku_zi, "cangku_zi.ani");
		ani_pacItemK = ANI_MAP.loadAni(ani_pacItemK, "pacItemK.ani");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");//元宝
		imgCangkuIcon=Tool.createImage(imgCangkuIcon,"cangku.png");
		gotoSCItemView(-1);
		//清除鼠标操作
		robotol_init.cleanPoint();
		robotol_init.currentState = 37;
		currentSCState = 17;
	}

	//画仓库里面的物品
	static void drawCangKuItem()
	{
		// Cangku grid: three page tabs 67 px apart over a 6x5 grid. Slots below
		// currentCangkuItemCount are drawn open, the rest locked, and the grid is passed 1 as its
		// last argument so taps mark the cangku side.
		int box_x = 10;
		int box_y = 86;
		int box_w = 248;
		int box_h = 0;
		//----绘制边框
		Tool.drawmenubox1(box_x,box_y, box_w , box_h , 13, 0, true);
		for(int i = 0;i < 3;i++)
		{
			// Tab frames: the selected tab uses action 2 with label frame 2i+1, the others action
			// 1 and label frame 2i+2; selecting tab 1 shows label frame 3.
			int actID = 1;
			int zi_actID = 2*i+2;
			if(i == cangkuPage_Sel)
			{
				actID = 2;
				zi_actID = 2*i+1;
			}
			int []frameWH_Big = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, actID, 0);
			ANI_MAP.draw(gameCanvas.aniSmallPack, 36 + i*67, 74, actID, 0 ,0);
			int []frameWH = ANI_MAP.getFrameWidthHeight(LianMengModule.ani_cangku_zi, zi_actID, 0);
			ANI_MAP.draw(LianMengModule.ani_cangku_zi, 36 + i*67 + (frameWH_Big[0] - frameWH[0])/2 , (frameWH_Big[1] - frameWH[1])/2 + 74, zi_actID, 0, 0);
			if(robotol_init.isPointIn(36 + i*67, 74, frameWH_Big[0], frameWH_Big[1]) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				cangkuPage_Sel = i;
			}
		}
		int bxoffw = 23;
		int bxoffh = 109;
		//绘制背景
		for(int i = 0;i < 5;i++)
		{
			for(int j = 0;j < 6;j++)
			{
				int endBag = j + i*6 + cangkuPage_Sel* gameCanvas.onePageBagCount;
				if(endBag < gameCanvas.currentCangkuItemCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, bxoffw + j*38, bxoffh + i*37,
							0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, bxoffw + j*38, bxoffh + i*37,
							0, 0, gameCanvas.imgItemX.getWidth(),
							gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin b = new bin(cangkuPage_Sel);
		drawItemList(cangkuItemArray, null,bxoffw, bxoffh, (int)(oneItemGeWidth*6),(int) (oneItemGeWidth*5), b,isW == 1?(byte)1:(byte)0,38,37,gameCanvas.currentBagCount,
				gameCanvas.onePageBagCountMy,gameCanvas.ALL_CANGKU_MAX_COUNT,gameCanvas.onePageBagCount,1);
		cangkuPage_Sel = b.key;
	}
		
	/**
	 * Cangku screen: background, close button, icon, currency counters, the cangku grid on the
	 * left and the bag grid on the right. The popup shows while isW is 1.
	 */
	static void drawCangKu()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		
		if (robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0) 
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, 
					Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		
		Tool.tby_drawpic(imgCangkuIcon, 14, 14, 0, 0, imgCangkuIcon.getWidth(), imgCangkuIcon.getHeight(),0);
		//画能量块，梨园分数，元宝
		long []money_arry = new long[3];
		money_arry[0] = gameCanvas.nengliangKuai;
		money_arry[1] = gameCanvas.leitaiScore;
		money_arry[2] = gameCanvas.money;
		for(int i =0 ;i < 3;i++)
		{
			ANI_MAP.draw(ani_pacItemK, 118*i + 154,58, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniYuanBao, 118*i + 154, 49,i,0,0);
			gameCanvas.drawNumber2(money_arry[i], 0, 118*i + 186,60,img_MoneyNum[i],9,12);
		}
		
		//背包的位置就不一直算了
		int bxoffw = Tool.getScreenWidth()-248-18;//18是空隙   248是背包图片的宽度
		int bxoffh = 86;
		//绘制背景
		pack_sel = Tool.drawPackageKuang(pack_sel, bxoffw,bxoffh,248,248,isW == 0 );
		bagPage_Sel = pack_sel;
		//画仓库物品
		drawCangKuItem();
		//绘制背景
		int offSetX = Tool.getScreenWidth()-248-18 + 13;
		int offsetY = 115;
		for(int i = 0;i < 5;i++)
		{
			for(int j = 0;j < 6;j++)
			{
				int endBag = j + i*6 + pack_sel* gameCanvas.onePageBagCount;
				if(endBag < gameCanvas.currentBagCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, offSetX + j*38, offsetY + i*37,
							0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, offSetX + j*38, offsetY + i*37,
							0, 0, gameCanvas.imgItemX.getWidth(),
							gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin b = new bin(bagPage_Sel);
		drawItemList(bagItemArray, null,offSetX, offsetY, (int)(oneItemGeWidth*6),(int) (oneItemGeWidth*5), b,isW == 1?(byte)1:(byte)0,38,37,gameCanvas.currentBagCount,
				gameCanvas.onePageBagCountMy,gameCanvas.allBagMaxCount,gameCanvas.onePageBagCount,0);
		bagPage_Sel = b.key;
		
		if(isW == 1)
		{
			drawItemSelScreen();
		}	
		else
		{
			if(introArray != null)
			{
				introArray = null;
			}
		}
	}
	/**
	 * Nulls the cangku images and animations without calling ANI_MAP.release.
	 */
	static void releaseCangKu()
	{
		LianMengModule.ani_cangku_zi = null;
		ani_pacItemK = null;
		gameCanvas.aniYuanBao = null;
		imgCangkuIcon = null;
		
	}
	/**
	 * -7 closes the popup or, at level 0, releases the screen and exits the shop. -6 runs the
	 * chosen action at level 1 or opens level 1 from level 0; no other key is handled.
	 */
	static void keyPressedCangKu(int key)
	{
		switch(key)
		{
		case -7:
			robotol_init.cleanPoint();
			if(isW == 1)
			{
				isW = 0;
			}
			else
			{
				releaseCangKu();
				exitShop();
			}
			break;
		case -6:
			if(isW == 1)
			{
				doItemSel(menu_str[menu_sel]);
			}
			else if(isW == 0)
			{
				isW = 1;
				otherUiModule.cleanRK1();
			}
			break;
		
		}
	}
	
	/**
	 * Pop-up card for a newly received item at (414,176), mapped through frontUi's display scale.
	 * Names longer than 4 characters scroll left one pixel per frame inside a 43 px clip and
	 * restart once the offset reaches the text width plus 44.
	 */
	public static void drawItemUseBox(ITEM it)
	{
		int x = 414;
		int y = 176;
		int[] newXY = frontUi.getNewXYFromGameShowScale(x,y);
		x = newXY[0];
		y = newXY[1];
		int []itemUseBoxWH = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_itemUseBox, 0,0);
		ANI_MAP.draw(gameCanvas.ani_itemUseBox, x+itemUseBoxWH[0]/2,y + 60,0,0,0);
		Tool.tby_drawpicFlip(gameCanvas.imgItem,x + (itemUseBoxWH[0] - gameCanvas.imgItem.getWidth())/2, y + 14,
				gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0, 0, 0, Tool.MAKERGB(255,0,255));
		gameCanvas.drawItemImage(it,it.itemID, (itemUseBoxWH[0] - gameCanvas.imgItem.getWidth())/2+x,  y + 14);
		//画词条
		String itemName = ITEM.getItemName(it,it.itemID);
		int strX = x + (itemUseBoxWH[0] - GameFont.stringWidth(itemName))/2;
		//名字过长时滚动显示
		if(itemName.length() > 4)
		{
			strX = itemUseBoxWH[0]+x  -  11 - iub_offw;
			if(iub_offw>=GameFont.stringWidth(itemName)+44)
			{
				iub_offw=0;
			}else
			{
				iub_offw++;
			}
		}
		Tool.g1.setClip(x + 12, y , 43, itemUseBoxWH[1]);
		Tool.drawChatInfomation(itemName, strX, y + 51, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				strX,y+51,Tool.getScreenWidth(), Tool.getScreenHeight(),"E3FFB3");
		int actID = 1;
		// Action frame 2 for equipment, 1 for anything else.
		if(ITEM.isItemCanEquip(it.itemID) == 1)
		{
			actID = 2;
		}
		else if(ITEM.isVecItem(it.itemID) == 1)
		{
			actID = 1;
		}
		Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
		ANI_MAP.getFrameWidthHeight(gameCanvas.ani_itemUseBox, actID, 0);
		ANI_MAP.draw(gameCanvas.ani_itemUseBox, itemUseBoxWH[0]/2+x,y + 80,actID,gameCanvas.updateFrame/3%ANI_MAP.getActionFrames(gameCanvas.ani_itemUseBox, actID),0);
		Game.gg.drawImage(gameCanvas.imgX, itemUseBoxWH[0]+x - gameCanvas.imgX.getWidth(), y, 0);
		if(isShowItemTips == true)
		{
			int bw = 164;
			int bh = 166;
			int i = x - bw ;
			int i1 = y - bh;
			String str = ITEM.getItemIntro(it);
			otherUiModule.drawItemTips(str);
		}
	}
	/**
	 * Acts on the most recent item in itemUseBoxVec, using unscaled coordinates. The lower area
	 * equips or uses it through doItemSel; the card area toggles the tip.
	 */
	public static void pointItemUseBox()
	{
		int listCount = gameCanvas.itemUseBoxVec.size();
		if(listCount > 0)
		{
			ITEM it = (ITEM)gameCanvas.itemUseBoxVec.elementAt(listCount-1);
			int x = 414;
			int y = 176;
			
			if(robotol_init.isPointIn(x,228, 69, 42) == 1)//右面的图标//使用
			{
				soundManage.playHisMusic();
				frontUi.isDoItemUseBox = true;
				currentSelItem = it;
				//装备
				if(ITEM.isItemCanEquip(it.itemID) == 1)
				{
					doItemSel("装备");
				}
				else if(ITEM.isVecItem(it.itemID) == 1)
				{
					doItemSel("使用");
				}
				robotol_init.cleanPoint();
				
			}
			else if(robotol_init.isPointIn(x, y, 69, 52) == 1)//宝物的属性
			{
				soundManage.playHisMusic();
				isShowItemTips = isShowItemTips == false?true:false;
				robotol_init.cleanPoint();
			}
		}
	}
	
	public static void gotoItemJianDing()
	{
		robotol_init.saveOldState();
		robotol_init.currentState = 612;
		//预先加载动画
		ani_jianding = ANI_MAP.loadAni(ani_jianding, "jianding.ani");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		int allJDSize = T_Vector.vec_getSize(currentSelItem.jiandingVec);
		if(suodingArray == null || suodingArray.length != allJDSize)
		{
			suodingArray = new byte[allJDSize];
			for(int i = 0;i < allJDSize;i++)
			{
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				jd.isSuoDing = 0;
			}
		}
		
	}
	static int getItemSuodingCount(ITEM it)
	{
		// Counts entries of the item's jiandingVec with isSuoDing 1.
		int allJDSize = it.jiandingVec.size();
		int isSuoDingCount = 0;
		for(int i = 0;i < allJDSize;i++)
		{
			JIANDING jd = (JIANDING)T_Vector.vec_elementAt(it.jiandingVec, i);
			if(jd.isSuoDing == 1)
			{
				isSuoDingCount++;
			}
		}
		return isSuoDingCount;
	}
	
	/**
	 * Drops the lock array and the jianding and money animations.
	 */
	public static void releaseItemJianDing()
	{
		suodingArray = null;
		ANI_MAP.release(ani_jianding);
		ani_jianding = null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney = null;
	}
	
	public static void drawItemJianDing()
	{
		// Jianding screen: item name, one 25 px row per attribute with a lock toggle, the cost for
		// the current lock count, the scroll counter and a button that sends DO_JIANDING with the
		// lock count.
		int box_w = 281;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 216;
		int intro_h = 190;
		int intro_x = box_x + 32;
		int intro_y = box_y + 19;
		Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);//绘制边框啊
		//按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(),
				box_y + 2,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if(robotol_init.isPointIn(box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(),box_y + 2, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15)==1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth() , 
					2,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15);
		}
		// 1681011250 is 0x64323232, the same panel colour the other popups use.
		int col = 1681011250;
		Tool.fillRect(Tool.g1,intro_x, intro_y, intro_w,intro_h,col);//绘制背景
		//画道具名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(name, intro_x, intro_y + 2, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//画属性
		//长度
		int allSize = 0;
		// With no jiandingVec no rows are drawn and allSize stays 0.
		if(currentSelItem.jiandingVec != null)
		{
			allSize = T_Vector.vec_getSize(currentSelItem.jiandingVec);
			for(int i = 0;i < allSize;i++)
			{
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				if(jd.isJianding == 1)
				{
					//画属性名字
					String attName = ITEM.getItemKName(jd.attType,(byte)0);
					attName = attName + "+"+jd.currentValue;
					if(jd.isPercent == 1)
					{
						attName = attName + "%";
					}
					Tool.drawChatInfomation("#20E9A9"+attName+"#", intro_x, intro_y + 2 + (i+1)*25, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
							intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");

				}
				else
				{
					Tool.drawChatInfomation("未鉴定", intro_x, intro_y + 2 + (i+1)*25, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
							intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
				}
				//画锁定刷新
				ANI_MAP.draw(ani_jianding, intro_x +90, intro_y + 2 + (i+1)*25 - 3,2, 0, 0);
				// The label shows whether the row is locked or will be refreshed.
				String suoDingText = "鉴定刷新";
				if(jd.isSuoDing == 1)
				{
					suoDingText = "属性锁定";
				}
				Tool.drawChatInfomation(suoDingText, intro_x +116, intro_y + 2 + (i+1)*25 , Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
						intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
				//画锁定的
				int actID = 0;
				if(jd.isSuoDing == 1)
				{
					actID = 1;
				}
				int suoDingCount = getItemSuodingCount(currentSelItem);
				ANI_MAP.draw(ani_jianding, intro_x +179, intro_y + 2 + (i+1)*25 - 7,actID, 0, 0);
				if(robotol_init.isPointIn(intro_x +179, intro_y + 2 + (i+1)*25 - 7,30,25) == 1)
				{
					soundManage.playHisMusic();
					//如果已经锁定，就解锁定吧
					if(jd.isSuoDing == 1)
					{
						jd.isSuoDing = 0;
						suodingArray[i] = 0;
					}
					//如果还没时锁定，就判断下是否超过几个吧
					else
					{
						// At least one row must stay unlocked: with 4 attributes up to 3 can be
						// locked.
						if(suoDingCount < allSize - 1)//不能全去锁定吧
						{
							jd.isSuoDing = 1;
							suodingArray[i] = 1;
						}
						else
						{
							//提示不能在锁定
							gameCanvas.addAutoHintInGame("不能继续锁定");
						}
						
					}
					robotol_init.cleanPoint();
				}
			}
		}
		
		//画消息
		int infoH = (allSize+1)*25;
		// The note starts below the last row: (allSize+1)*25 px under intro_y+2.
		int hh = Game.font.getHeight();
		int infoY = intro_y+2 + infoH, infoX = intro_x;
		Tool.drawChatInfomation("锁定之后该项属性鉴定后不会", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		infoY+= hh +1;
		Tool.drawChatInfomation("发生变化", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//计算花多少钱
		int xh = 0;
		// suodingPriceArray must be set before this screen draws.
		int suoDingPriceArrayLength = suodingPriceArray.length;
		int suoDingCount = getItemSuodingCount(currentSelItem);
		for(int i =0;i < suoDingPriceArrayLength;i++)
		{
			if(suodingPriceArray[i][0] == suoDingCount)
			{
				xh = suodingPriceArray[i][1];
			}
		}
		infoY+=hh +1;
		infoY += 8;
		Tool.drawChatInfomation("消耗 ", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		ANI_MAP.draw(gameCanvas.aniYuanBao, infoX+28, infoY -4, 0, 0, 0);
		Tool.drawChatInfomation(xh+"", intro_x+60, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//画鉴定卷轴的使用数量
		int []frame = ANI_MAP.getFrameWidthHeight(ani_jianding,3, 0);
		ANI_MAP.draw(ani_jianding, box_x + 140 + 10,intro_y+2+intro_h, 3, 0, 0);
		GameFont.drawString(Tool.g1,"X"+useCount, box_x + 140 + 12 + frame[0], intro_y+2+intro_h + frame[1]/2, 0);
		Tool.drawChatInfomation(ITEM.getItemName(null, jiandingItemID), box_x + 140 + 12, intro_y+2+intro_h + frame[1] + 2, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				box_x + 140 + 12, intro_y+2+intro_h + frame[1] + 2,Tool.getScreenWidth(), Tool.getScreenHeight(),"000000");
		//鉴定按钮
		Tool.drawmenubox2(robotol_init.wy_small_kuang, intro_x+4, intro_y+ intro_h + 4, 64, 10,
				robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
		Tool.myDrawText("鉴定", intro_x+ 4 + (64- GameFont.stringWidth("鉴定"))/2,
				intro_y+ intro_h + 4 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		// The button sends the item and the lock count; the server uses the lock flags stored on
		// the item's entries.
		if(robotol_init.isPointIn(intro_x +4, intro_y+ intro_h + 4, 64, robotol_init.wy_small_kuang.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendDO_JIANDING_OL(currentSelItem, (byte)suoDingCount);
			robotol_init.cleanPoint();
		}
	}
	static byte[] suodingArray = null;

	/**
	 * -7 drops the jianding resources and returns to app state 37; other keys are ignored.
	 */
	public static void keyPressedItemJianDing(int keyCode) {
		switch (keyCode) {
		case -7:
			releaseItemJianDing();
			robotol_init.currentState = 37;
			break;
		default:
			break;
		}
	}
	/** 鉴定结果 */
	public static void gotoItemJianDingJieGuo(){
		// Opens the result view as app state 613.
		robotol_init.saveOldState();
		robotol_init.currentState = 613;
	}
	/**
	 * Result view: each row shows the copyJDVec entry on the left and the jiandingVec entry 116 px
	 * to the right, with arrow frame 2 between them. The row count comes from jiandingVec, so
	 * copyJDVec needs at least as many entries.
	 */
	public static void drawItemJianDingJieGuo() {
		int box_w = 281;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 216;
		int intro_h = 190;
		int intro_x = box_x + 32;
		int intro_y = box_y + 19;
		
		Tool.drawmenubox3(
				box_x, 
				box_y, 
				box_w,
				box_h,
				0,
				1, 
				true
				);
		
		//绘制关闭按钮
		Tool.tby_drawpic(
				robotol_init.wy_backClose, 
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				0, 
				0, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight(), 
				0
				);
		if(robotol_init.isPointIn(
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight() + 15) ==1
				){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(
					6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
					2, 
					robotol_init.wy_backClose.getWidth(), 
					robotol_init.wy_backClose.getHeight() + 15
					);
		}
		//内框
		int col = 0x64323232;//正常
		Tool.fillRect(
				Tool.g1, 
				intro_x, 
				intro_y, 
				intro_w, 
				intro_h, 
				col
				);
		//名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(
				name,
				intro_x, 
				intro_y + 2, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				null,
				null,
				null,
				intro_x, 
				intro_y, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				"494529"
				);
		if(currentSelItem.jiandingVec != null){
			int size = T_Vector.vec_getSize(currentSelItem.jiandingVec);
			for (int i = 0; i < size; i++) {
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.copyJDVec, i);
				if(jd.isJianding == 1){
					String str1 = ITEM.getItemKName(jd.attType, (byte)0) + "+"+jd.currentValue;
					if(jd.isPercent == 1){
						str1 = str1 + "%";
					}
					Tool.drawChatInfomation(
							"#20E9A9"+str1+"#",
							intro_x + 0, 
							intro_y + 2 + (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}else{
					Tool.drawChatInfomation(
							"未鉴定",
							intro_x + 0, 
							intro_y + 2 +  (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}
				ANI_MAP.draw(
						ani_jianding,
						intro_x + 90, 
						intro_y + 2 + (i + 1) * 25 - 3, 
						2, 
						0,
						0
						);
				JIANDING jd1 = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				if(jd1.isJianding == 1){
					String str1 = ITEM.getItemKName(jd1.attType, (byte)0) + "+"+jd1.currentValue;
					if(jd1.isPercent == 1){
						str1 = str1 + "%";
					}
					Tool.drawChatInfomation(
							"#20E9A9"+str1+"#",
							intro_x + 90 + 26, 
							intro_y + 2 + (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}else{
					Tool.drawChatInfomation(
							"未鉴定",
							intro_x + 90 + 26, 
							intro_y + 2 +  (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}
			}
		}
		
		//按钮
		Tool.drawmenubox2(
				robotol_init.wy_small_kuang, 
				(intro_x + 76), 
				(intro_y + intro_h + 4), 
				64, 
				10, 
				robotol_init.wy_small_kuang.getHeight(), 
				10, 
				robotol_init.wy_small_kuang.getHeight(), 
				col
				);
		// The label is centred on the panel width while the button sits at intro_x+76.
		Tool.myDrawText(
				"继续鉴定",
				intro_x + (intro_w - GameFont.stringWidth("继续鉴定"))/2,
				intro_y + intro_h + 4 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2,
				255,
				235,
				2,
				0,
				0
				);
		// A tap on the button passes -5, which the key handler turns into another jianding
		// request.
		if(robotol_init.isPointIn(
				(intro_x + 76), 
				(intro_y + intro_h + 4), 
				64, 
				robotol_init.wy_small_kuang.getHeight()) ==1
				){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
	}
	/**
	 * -7 calls goBack twice; confirm sends 521 with the item index again.
	 */
	public static void keyPressedItemJianDingJieGuo(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			robotol_init.goBack();
			break;
		case -5:
		case 4096:
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(521, currentSelItem.index);
			break;
		default:
			break;
		}
	}
	public static ANI_MAP ani_jianding = null;//鉴定动画
	
	public static ANI_MAP ani_xiangQian = null;//镶嵌
	/**
	 * Opens the socket screen as app state 614 and sends 523 with the item index.
	 */
	public static void gotoItemXiangQian() {
		gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");
		ani_xiangQian = ANI_MAP.loadAni(ani_xiangQian, "xiangqian.ani");
		robotol_init.currentState = 614;
		baoshi_sel = 0;
		
		introArray = null;
		int length = currentSelItem.baoshiID.length;
		
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(523, currentSelItem.index);
	}
	/**
	 * Closes the gem list, drops the socket images and clears the socket selection.
	 */
	public static void releaseItemXiangQian() {
		isShowBaoShiList = false;
		ANI_MAP.release(ani_xiangQian);
		ani_xiangQian = null;
		gameCanvas.imgItemS = null;
		currentBaoShi = null;
		sel_itemID = 0;
		isW = 0;
	}
	/**
	 * 1 while a gem tip covers the screen; other taps on the socket screen are ignored until it
	 * closes.
	 */
	public static byte isBaoShiTips = 0;//宝石tips
	public static ITEM currentBaoShi = null;//当前宝石
	/**
	 * Socket screen: six holes 33 px apart. Filled holes (i below baoshiID.length) show the gem
	 * and its first attribute from XQvec, read as {type, value, isPercent}. Empty holes below
	 * maxXQCount are open, the rest locked. The right panel shows the selected gem with a "取下"
	 * button, or the gem list while isW is 1.
	 */
	public static void drawItemXiangQian() {
		int box_w = 300;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 260;
		int intro_h = 229;
		int intro_x = box_x + 20;
		int intro_y = box_y + 31;
		
		Tool.drawmenubox3(
				box_x, 
				box_y, 
				box_w,
				box_h,
				0,
				1, 
				true
				);
		
		//绘制关闭按钮
		Tool.tby_drawpic(
				robotol_init.wy_backClose, 
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				0, 
				0, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight(), 
				0
				);
		if(robotol_init.isPointIn(
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight() + 15) ==1 
				&&isBaoShiTips == 0
				){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(
					6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
					2, 
					robotol_init.wy_backClose.getWidth(), 
					robotol_init.wy_backClose.getHeight() + 15
					);
		}
		//内框
		int col = 0x64323232;//正常
		Tool.fillRect(
				Tool.g1, 
				intro_x, 
				intro_y, 
				intro_w, 
				intro_h, 
				col
				);
		Tool.myDrawText(
				"镶嵌",
				(intro_w - GameFont.stringWidth("镶嵌"))/2 + intro_x,
				box_y + 11,
				0xffffff,
				0
				);
		//名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		// The name is placed as if it were four characters wide, using the width of "哈哈哈哈".
		Tool.drawChatInfomation(
				name, 
				intro_x + (intro_w - GameFont.stringWidth("哈哈哈哈"))/2 , 
				intro_y + 5, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				null,
				null,
				null,
				intro_x, 
				intro_y, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				"494529"
				);
		//定义孔位6个
		int size = 6;
		//有哪些宝石
		int baoshiCount = currentSelItem.baoshiID.length; 
		// Small font for the hole rows, restored after the panel is drawn.
		Game.gg.setFont(Game.smallFont);
		//循环
		for (int i = 0; i < size; i++) {
			Tool.MyDrawRect2(
					intro_x + 37, 
					intro_y + 23 + i * 33, 
					91, 
					30, 
					0x7b6b67
					);
			if(i < baoshiCount){
				
				gameCanvas.drawItemImage(
						null,
						currentSelItem.baoshiID[i],
						intro_x + 5, 
						intro_y + 23 + i * 33, 
						32
						);
				
				String baoshiName = ITEM.getItemName(null, currentSelItem.baoshiID[i]);
				int[][] attArray = (int[][])currentSelItem.XQvec.elementAt(i);
				Tool.drawChatInfomation(
						baoshiName, 
						intro_x + 37 + 2, 
						intro_y + 23 + i * 33 + 2, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						null,
						null,
						null,
						intro_x, 
						intro_y, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						"FFBD3A"
						);
				String str1 = ITEM.getItemKName(attArray[0][0], (byte)0) + "+"+attArray[0][1];
				if(attArray[0][2] == 1){
					str1 = str1 + "%";
				}
				Tool.drawChatInfomation(
						str1, 
						intro_x + 37 + 2, 
						intro_y + 23 + i * 33 + GameFont.getHeight() + 1, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						null,
						null,
						null,
						intro_x, 
						intro_y, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						"20E9A9"
						);
			}else{
				int[] off = null;
				// Empty holes below maxXQCount get the open-hole animation, the rest frame 4.
				if(i < currentSelItem.maxXQCount){
					off = ANI_MAP.getFrameWidthHeight(ani_xiangQian, 1, 0);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2, 
							1, 
							0,
							0
							);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2 + 2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2 + 2, 
							0, 
							(gameCanvas.updateFrame / 2)%ANI_MAP.getActionFrames(ani_xiangQian, 0),
							0
							);
				}else{
					off = ANI_MAP.getFrameWidthHeight(ani_xiangQian, 4, 0);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2, 
							4, 
							0,
							0
							);
				}
			}
			//如果是当前选择的 镶嵌孔
			if(i == baoshi_sel){
				ANI_MAP.draw(
						ani_xiangQian,
						intro_x + 7 - 11, 
						intro_y + 25 + i * 33 - 10, 
						2, 
						0,
						0
						);
			}
			
			// Tapping a filled hole shows its gem; tapping an empty hole clears the panel and
			// calls netDeal.updateCanAddStoneVec(false).
			if(robotol_init.isPointIn(
					intro_x + 7, 
					intro_y + 23 + i * 33, 
					120,
					30) == 1
					&&isBaoShiTips == 0
					){
				soundManage.playHisMusic();
				baoshi_sel = i;
				if(i < baoshiCount){
					isShowBaoShiList  = true;
					isW = 0;
					sel_itemID = currentSelItem.baoshiID[i];
				}else{
					isShowBaoShiList  = false;
					sel_itemID = 0;
					netDeal.updateCanAddStoneVec(false);
				}
				robotol_init.cleanPoint();
			}
			
			// Runs inside the loop so sel_itemID keeps following the selected hole's gem on every
			// frame.
			if(baoshi_sel < baoshiCount){
				if(isShowBaoShiList){
					isW = 0;
				}
				sel_itemID = currentSelItem.baoshiID[baoshi_sel];
			}
		}
		Tool.MyDrawRect2(
				intro_x + 132, 
				intro_y + 23, 
				120,
				196, 
				0x6c767d
				);
		
		// "取下" sends the item index and the hole index.
		if(sel_itemID != 0 && isW == 0){
			gameCanvas.drawItemImage(
					null,
					sel_itemID,
					intro_x + 132 + 44, 
					intro_y + 23 + 6, 
					32
					);
			
			String baoshiName = ITEM.getItemName(null, sel_itemID);
			Tool.drawChatInfomation(
					baoshiName, 
					intro_x + 132 + 15, 
					intro_y + 25 + 26 + 10, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					null,
					null,
					null,
					intro_x, 
					intro_y, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					"FFBD3A"
					);
			int[][] attArray = (int[][])currentSelItem.XQvec.elementAt(baoshi_sel);
			String str1 = ITEM.getItemKName(attArray[0][0], (byte)0) + "+"+attArray[0][1];
			if(attArray[0][2] == 1){
				str1 = str1 + "%";
			}
			Tool.drawChatInfomation(
					str1, 
					intro_x + 132 + 15, 
					intro_y + 23 + 26 + GameFont.getHeight() + 10, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					null,
					null,
					null,
					intro_x, 
					intro_y, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					"20E9A9"
					);
			//取下
			Tool.drawmenubox2(
					robotol_init.wy_small_kuang, 
					intro_x + 132 + 28, 
					intro_y + 23 + 170, 
					64, 
					10, 
					robotol_init.wy_small_kuang.getHeight(), 
					10, 
					robotol_init.wy_small_kuang.getHeight(), 
					col
					);
			Tool.myDrawText(
					"取下",
					intro_x + 132 + (120 - GameFont.stringWidth("取下"))/2,
					intro_y + 23 + 170 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2,
					255,
					235,
					2,
					0,
					0
					);
			if(robotol_init.isPointIn(
					intro_x + 132 + 28, 
					intro_y + 23 + 170, 
					64, 
					robotol_init.wy_small_kuang.getHeight()) ==1 
					&&isBaoShiTips == 0
					){
				soundManage.playHisMusic();
				isShowBaoShiList = true;
				robotol_init.saveOldState();
				netDeal.sendPUT_OFF_STONE_OL(currentSelItem.index, baoshi_sel); 
				robotol_init.cleanPoint();
			}
		}else{
			if(isW == 1){
				drawBaoShiList(intro_x + 132, intro_y + 23,
						120, 
						205
						);
			}
		}
		
		Game.gg.setFont(Game.font);
		//绘制宝石tips
		if(isBaoShiTips == 1){
			// While the tip shows, any tap on the screen closes it.
			String str = ITEM.getItemIntro(currentBaoShi);
			otherUiModule.drawItemTips(str);
			if(robotol_init.isPointIn(
					0, 
					0, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight()) ==1 
					){
				soundManage.playHisMusic();
				isBaoShiTips = 0;
				robotol_init.cleanPoint();
			}
		}
	}
	public static boolean isShowBaoShiList = false;

	/**
	 * Gem list for the socket screen: rows 33 px apart, four visible, with drag and thumb
	 * scrolling. Tapping a row selects it and shows its tip; the inlay button sends DO_XQ with the
	 * item and gem indices once a gem is chosen.
	 */
	public static void drawBaoShiList(int xx, int yy, int widthx, int heightx) {

		ANI_MAP.getFrameWidthHeight(ani_xiangQian, 3, 0);
		ANI_MAP.draw(ani_xiangQian,xx+7, yy+9, 3, 0, 0);
		Tool.MyDrawRect2(xx, yy+24, widthx, 139, 0x5f6664);
		
		int count = baoshiIDvec.size();
		int onePageCount = 4;
			
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, xx+89+14, yy+26, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);	//上按钮
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, xx+89+14, yy+160-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);	//下按钮
		
		int line_h = 106;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, xx+89+3+14, yy+40, 0, 0, gameCanvas.imgRoll_line.getWidth(), 53, 0);	//滚动区域顶
		Tool.tby_drawpic(gameCanvas.imgRoll_line, xx+89+3+14, yy+40+53, 0, 53, gameCanvas.imgRoll_line.getWidth(), 53, 0);	//滚动区域底

		if(robotol_init.isDragIn(xx, yy+24, 100, 139)==1){
			if(isBaoShiTips==0)
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(!robotol_init.isPointDown){
			if(gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
			
		if(robotol_init.isDragIn(xx+90+14, yy+40+1, gameCanvas.imgRoll_bz.getWidth(), 104)==1){
			
			if(robotol_init.mouse_init_y>gameCanvas.roll_hk && robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()){
				gameCanvas.isRoll = true;
			}	
			if(gameCanvas.isRoll)
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.mouse_init_y == 0)
			gameCanvas.isRoll = false;
		if(!robotol_init.isPointDown){
			if(gameCanvas.hk_text_y != gameCanvas.hk_offY)
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		
		int temp_w = 0;
		// Scroll range: 6 gems give 6*26 + 5*7 - 125 = 66 px; four or fewer give 0.
		if(count>onePageCount){
			temp_w = (count)*26 + (count-1)*7-125;
		}
		// Same offset scheme as drawEquipStateAll with a track of 106 - thumbHeight - 2.
		int sx_y = (yy+31 + gameCanvas.Sx_offY) - gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2);		//竖向滑块		
		if(sx_y<(yy+31)-temp_w){
			sx_y = (yy+31)-temp_w; 
			// With four or fewer gems nothing scrolls, so both offsets are reset.
			if(count<=onePageCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		if(sx_y>yy+31){
			sx_y = yy+31;
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		Tool.g1.setClip(xx, yy+24, 100, 139);
		Game.gg.setFont(Game.smallFont);
		for(int i=0 ; i<count ; i++){
			ITEM it = (ITEM)baoshiIDvec.elementAt(i);
			gameCanvas.drawItemImage(it, it.itemID, xx+4, i*25 + i*8 + sx_y, 32);		//绘制道具
			int sss = it.useCount;
			Tool.drawSmallNumber(sss, xx+4+3+8, i*25 + i*8 + sx_y+5+8);
			Tool.g1.setClip(xx, yy+24, 100, 139);		
			String name = ITEM.getItemName(null, it.itemID);
			Tool.drawChatInfomation(name, xx+4+26+5, i*25 + i*8 + sx_y+(26 - GameFont.getHeight())/2, 
					Tool.getScreenWidth(), Tool.getScreenHeight() 
					,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
					"FFBD3A");
				if ( i==baoshiSel ){
					ANI_MAP.draw(ani_xiangQian,xx+4-8, i*33 + sx_y-8, 2, 0, 0);
				}
			// Row hit boxes use the 33 px pitch, matching the icon positions 25+8 px apart.
			if(robotol_init.isPointIn(xx, i*33 + sx_y, 100, 26)==1 && isBaoShiTips==0){
				soundManage.playHisMusic();
				otherUiModule.strArray = null;
				isBaoShiTips = 1;
				currentBaoShi = it;
				baoshiSel = i;
				baoshiSelIndex = it.index;
				robotol_init.cleanPoint();
			}
		}
		if(count==0){
			GameFont.drawString(Tool.g1, "暂无", xx+4+26+5, (26 - GameFont.getHeight())/2+sx_y, 0xffbd3a);
		}
		Game.gg.setFont(Game.font);

		if(count>onePageCount){
			// Thumb position from the content offset, starting at yy+42 at the top.
			gameCanvas.roll_hk = (yy+42)-(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)*((sx_y)-(yy+31))/temp_w;		//竖向滚动按钮
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, xx+90+14, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
			int col = 0x64323232;
			Tool.drawmenubox2(robotol_init.wy_small_kuang, xx + 21+7, yy+170, 64, 10,robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
			Tool.myDrawText("镶嵌", xx+21+7+(64-GameFont.stringWidth("镶嵌"))/2, yy+170+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2, 255, 0xeb, 2, 0, 0);

		if ( robotol_init.isPointIn(xx+21+7, yy+170, 64, robotol_init.wy_small_kuang.getHeight())==1 && currentBaoShi != null){
			soundManage.playHisMusic();
			isBaoShiTips = 0;
			isShowBaoShiList = false;
			robotol_init.saveOldState();
			netDeal.sendDO_XQ_OL(currentSelItem.index, currentBaoShi.index);		//镶嵌道具索引ID，宝石索引ID
			currentBaoShi = null;
			robotol_init.cleanPoint();
		}
	}
	/**
	 * -7 returns to app state 37 and releases the socket screen.
	 */
	public static void keyPressedItemXiangQian(int keyCode ){
		switch(keyCode){
		case -7:
			robotol_init.currentState=37;
			releaseItemXiangQian();
			break;
		default:
			break;
	}
	}
	/**
	 * Tells whether it may go back into equipArray. Its slot must be empty. Type 8 also needs slot
	 * 0 empty or holding a type 0 item. An item for slot 0 needs type 0 or an empty slot at
	 * getMonsterItemEquipArrayIndex(8000). Other slots have no further condition.
	 */
	static boolean isCanEquipCheckDun(ITEM it, ITEM[] equipArray){
		boolean result = false;
		int type = ITEM.getItemType(it.itemID);
		int arrayIndex = ITEM.getMonsterItemEquipArrayIndex(it.itemID);
		if(equipArray[arrayIndex]==null){
			if(type==8){
				ITEM weaponIt = equipArray[0];
				if(weaponIt==null){
					result = true;
				}else{
					if(ITEM.getItemType(weaponIt.itemID)==0){
						result = true;
					}
				}
			}else{
				if(arrayIndex==0){
					boolean isHaveDun = false;
					int dunArrayIndex = ITEM.getMonsterItemEquipArrayIndex(8000);
					if(equipArray[dunArrayIndex]!=null){
						isHaveDun = true;
					}

					if(type==0 || !isHaveDun){
						result = true;
					}
				}else{
					result = true;
				}
			}	
		}
		return result;
	}
	/**
	 * Buy quantity dialog over the shop: item, unit price with a coin icon (types 0 to 2) or a
	 * text name (4 to 6), steppers of -1, +1, +10 and +99 clamped to the limits, and the total.
	 * Confirm passes -6 and cancel -7.
	 */
	public static void drawSetBuyItemCount(){
		switch(robotol_init.oldState){
		case 37:
			drawShopScreen();
			break;
		default:
			break;
		}
		int w = 362;
		int h = 208;
		int x = (Tool.getScreenWidth()-w)/2;
		int y = (Tool.getScreenHeight()-h)/2;
		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255,0,255));		//关闭叉1
		if(robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10)==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}

		String name = "购买";
		// Banner width is the title width plus 44, built from caps and tiles as in
		// drawSetItemCountState.
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x, y+10, 34, 34, 0, 0, 0, Tool.MAKERGB(255,0,255));		//红框
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+kuang_w-34, y+10, 34, 34, 2, 0, 0, Tool.MAKERGB(255,0,255));		//红框
		int size = (kuang_w -68)/10;
		for(int i=0 ; i<size ; i++){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+34+i*10, y+10, 10, 34, 0, 34, 0, Tool.MAKERGB(255,0,255));		//红框
		}
		if(size*10+68<kuang_w){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+34+size*10, y+10, kuang_w-(size*10+68), 34, 0, 34, 0, Tool.MAKERGB(255,0,255));		//红框
		}
		Tool.drawChatInfomation(name, (w - GameFont.stringWidth(name))/2+x, y+10+(34 - GameFont.getHeight())/2, 
				Tool.getScreenWidth(), Tool.getScreenHeight() 
				,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
				"e3ffb3");
		//物品图标与物品名称
		Tool.tby_drawpic(gameCanvas.imgItem, x+42-10, y+49, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
		gameCanvas.drawItemImage(currentSelItem, currentSelItem.itemID, x+42-10, y+49, 32);
		
		String name1 = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(name1, x+90-10, y+58, 
				Tool.getScreenWidth(), Tool.getScreenHeight() 
				,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
				"e3ffb3");
		
		GameFont.drawString(Tool.g1, "单价", x+175+5, y+58, 0x6cd8b4);
		int moneyID = 2;
		byte coinType=shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].coinType;
		String typeName = "";
		if(coinType == 0){
			moneyID = 2;
		}else if(coinType == 2){
			moneyID = 0;
		}else if(coinType == 1){
			moneyID = 1;
		}else if(coinType == 4){
			typeName = "帮贡";
		}else if(coinType == 5){
			typeName = "仙缘值";
		}else if(coinType == 6){
			typeName = "声望";
		}
		
		int price=shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
		if(coinType<3){
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x+207+5, y+57, moneyID, 0, 0);
			GameFont.drawString(Tool.g1, price + "", x+231+5, y+58, 0xffffff);
		}else{
			GameFont.drawString(Tool.g1, typeName+" "  +price, x+207+5, y+58, 0xffffff);
		}
		
		GameFont.drawString(Tool.g1, "购买数量", x+31, y+99, 0x6cd8b4);
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+96, y+91, 0, 0, 0);
		
		// Minus stops at minSetCount.
		if(robotol_init.isPointIn(x+95,y+85, 40, 40)==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount>gameCanvas.minSetCount){
				gameCanvas.currentSetCount--;
				if(gameCanvas.currentSetCount<gameCanvas.minSetCount){
					gameCanvas.currentSetCount=gameCanvas.minSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		if(robotol_init.isPointIn(x+190,y+85, 40, 40)==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount++;
			}
			robotol_init.cleanPoint();
		}
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);
		String count_num = gameCanvas.currentSetCount + "";
		GameFont.drawString(Tool.g1, count_num, x+96+(off[0]-GameFont.stringWidth(count_num))/2, y+91+(off[1]-GameFont.getHeight())/2, 0xfff45c);
		
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+254, y+87, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		// +10 and +99 only act below the maximum and clamp to it.
		if(robotol_init.isPointIn(x+254, y+87, off[0], off[1])==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount += 10;
				if(gameCanvas.currentSetCount>gameCanvas.maxSetCount){
					gameCanvas.currentSetCount=gameCanvas.maxSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+295, y+87, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if(robotol_init.isPointIn(x+295, y+87, off[0], off[1])==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount += 99;
				if(gameCanvas.currentSetCount>gameCanvas.maxSetCount){
					gameCanvas.currentSetCount=gameCanvas.maxSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		
		GameFont.drawString(Tool.g1, "合计花费", x+78, y+144, 0x6cd8b4);
		ANI_MAP.draw(gameCanvas.ani_select_luang, x+136, y+136, 3, 0, 0);
		if(coinType<3)
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x+146, y+143, moneyID, 0, 0);
		// Total is count times unit price; it turns red when gameCanvas.money is below it,
		// whatever the coin type.
		long price_num = gameCanvas.currentSetCount * shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
		int color = 0xffffff;
		if(gameCanvas.money < price_num){
			color = 0xff0000;
		}
		GameFont.drawString(Tool.g1, price_num + "", x+174, y+144, color);
		
		//确定
		Tool.tby_drawpic(gameCanvas.imgConfirm, x+25, y+162, 0, 0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		//取消
		Tool.tby_drawpic(gameCanvas.imgCancle, x+w-gameCanvas.imgCancle.getWidth()-25, y+162, 0, 0, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);
		//确定
		if(robotol_init.isPointIn(x+25, y+162, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight())==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		//取消
		if(robotol_init.isPointIn(x+w-gameCanvas.imgCancle.getWidth()-25, y+162, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight())==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
	}

	/**
	 * Currency of the count dialogs. 0 shows icon frame 2, 1 frame 1, 2 frame 0.
	 * drawSetJuanXianCount sets it to 1 for modes 4 and 9, and drawSetPaiMaiCount reads
	 * nengliangKuai as the balance when it is 2.
	 */
	static int moneyType                       = 0;

	/**
	 * Donation, exchange and guild-price dialog (modes 4, 9, 10) over the guild screen named by
	 * oldState. Steppers of -1, +1, +10, +99 and +999 clamp to the limits and show "金额不足" when
	 * already at the maximum.
	 */
	public static void drawSetJuanXianCount(){
		switch (robotol_init.oldState) {
		case 291:
			LianMengModule.drawViewLianmenManage();
			break;
		case 607:
			LianMengModule.drawBangPaiCangKu();
			break;
		}
		
		int w = 362;
		int h = 208;
		
		final int x = ( Tool.getScreenWidth() - w ) / 2;
		final int y = ( Tool.getScreenHeight() - h ) / 2;

		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

		if ( robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, 
				 gameCanvas.imgSmallPack_X.getHeight() + 10 ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		String name = "捐赠";
		if ( gameCanvas.setCountState == 9 ){
			name = "兑换";
		}
		else if ( gameCanvas.setCountState == 10 ){
			name = "帮会仓库";
		}
		
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + kuang_w - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

		int size = ( kuang_w - 68 ) / 10;
		for ( int i = 0; i < size; ++i ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + i * 10, y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		
		if ( size * 10 + 68 < kuang_w ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + size * 10, y + 10, kuang_w - ( size * 10 + 68 ), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		
		Tool.drawChatInfomation(name, x + ( w - GameFont.stringWidth(name) ) / 2, ( 34 - GameFont.getHeight() ) / 2 + ( y + 10 ), 
				Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		
		String hintStr = "确定捐赠的金额";
		if ( gameCanvas.setCountState == 9 ){
			hintStr = "确定兑换的金额";
		}
		else if ( gameCanvas.setCountState == 10 ){
			hintStr = "请输入帮会成员购买所需花费的帮会贡献";
		}
		
		GameFont.drawString(Tool.g1, hintStr, ( w - GameFont.stringWidth(hintStr) ) / 2 + x, y + 58, 0x6cd8b4);

		if ( gameCanvas.setCountState == 4 || gameCanvas.setCountState == 9 ){
			moneyType = 1;
		}
		
		int	moneyID = 0;
		if ( moneyType == 0 ){
			moneyID = 2;
		}
		else if ( moneyType == 1 ){
			moneyID = 1;
		}
		else{
			moneyID = 0;
		}
		
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);		
		// Layout: center_w is the padded label width plus the input box width. The label starts at
		// (w - center_w)/2, the box str_w further right, and the minus and plus hit boxes sit 1 px
		// before and 94 px after the box start.
		int str_w = GameFont.stringWidth("捐赠数量      ");
		int center_w = GameFont.stringWidth("捐赠数量      ") + off[0];
		int off_w = 0;
		
		hintStr = "捐赠数量";
		if ( gameCanvas.setCountState == 9 ){
			hintStr = "兑换数量";
		}
		else if ( gameCanvas.setCountState == 10 ){
			hintStr = "所需帮会贡献";
			off_w = 15;
		}
		GameFont.drawString(Tool.g1, hintStr, ( w - center_w ) / 2 + x - off_w, y + 99, 0x6cd8b4);

		// Mode 10 counts banggong, so no coin icon is drawn.
		if ( gameCanvas.setCountState != 10 ){
			// 货币图标动画
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, ( w - center_w ) / 2 + x + GameFont.stringWidth("捐赠数量 "), y + 97, moneyID, 0, 0);
		}
		
		// 数量输入框动画
		ANI_MAP.draw(gameCanvas.aniItemSetCount, ( w - center_w ) / 2 + x + str_w, y + 91, 0, 0, 0);
		
		// 减少按钮
		if ( robotol_init.isPointIn( ( w - center_w ) / 2 + x + str_w - 1, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount > gameCanvas.minSetCount ){
				--gameCanvas.currentSetCount;
				if ( gameCanvas.currentSetCount < gameCanvas.minSetCount ){
					gameCanvas.currentSetCount = gameCanvas.minSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 增加按钮
		if ( robotol_init.isPointIn( ( w - center_w ) / 2 + x + str_w + 94, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				++gameCanvas.currentSetCount;
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);
		
		String count_num = "" + gameCanvas.currentSetCount;
		GameFont.drawString(Tool.g1, count_num, (w - center_w) / 2 + x + str_w + ( off[0] - GameFont.stringWidth(count_num) ) / 2, 
				y + 91 + ( off[1] - GameFont.getHeight() ) / 2, 0xfff45c);
		
		// +10
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 96, y + 130, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		if ( robotol_init.isPointIn( x + 96, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 10;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		// +99
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 146, y + 130, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if ( robotol_init.isPointIn( x + 146, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 99;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		// +999
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 186, y + 130, 5, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 5, 0);
		if ( robotol_init.isPointIn( x + 186, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 999;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		Tool.tby_drawpic(gameCanvas.imgConfirm, x + 25, y + 162, 0, 0, 
				         gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 0, 0,
				gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);

		if (  robotol_init.isPointIn(x + 25, y + 162, gameCanvas.imgConfirm.getWidth(), 
				  gameCanvas.imgConfirm.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		
		if ( robotol_init.isPointIn(x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 
  				    gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
 
	}
	
	/**
	 * Auction bid dialog: an item or monster from EbayManage.currentEm (type 0 is an item), the
	 * current bid taken from minSetCount, bid steppers, and the balance (money, or nengliangKuai
	 * when moneyType is 2).
	 */
	public static void drawSetPaiMaiCount(){
		int w = 362;
		int h = 208;
		
		final int x = ( Tool.getScreenWidth() - w ) / 2;
		final int y = ( Tool.getScreenHeight() - h ) / 2;

		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		
		if ( robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, 
				 gameCanvas.imgSmallPack_X.getHeight() + 10 ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		String name = "竞标";
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + kuang_w - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

		int size = ( kuang_w - 68 ) / 10;
		for ( int i = 0; i < size; ++i ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + i * 10, y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if ( size * 10 + 68 < kuang_w ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + size * 10, y + 10, kuang_w - ( size * 10 + 68 ), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}

		Tool.drawChatInfomation(name, x + ( w - GameFont.stringWidth(name) ) / 2, y + 10 + ( 34 - GameFont.getHeight() ) / 2, 
				Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		
		// 物品图标底图
		Tool.tby_drawpic(gameCanvas.imgItem, x + 42, y + 49, 0, 0, gameCanvas.imgItem.getWidth(), 
						 gameCanvas.imgItem.getHeight(), 0);
		
		if ( EbayManage.currentEm.type == 0 ){
			gameCanvas.drawItemImage(EbayManage.currentEm.it, EbayManage.currentEm.it.itemID, x + 42, y + 49, 32);
			ITEM it = EbayManage.currentEm.it;
			name = ITEM.getItemName(EbayManage.currentEm.it, EbayManage.currentEm.it.itemID);
		}
		else{
			gameCanvas.drawMonsterImage(EbayManage.currentEm.m.monsterOccID, EbayManage.currentEm.m.monsterID, x + 42, y + 49, 32);
			name = EbayManage.currentEm.m.sellName;
		}
		
		Tool.drawChatInfomation(name, x + 90, y + 58, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		GameFont.drawString(Tool.g1, "当前竞标价", x + 162, y + 58, 0x6cd8b4);
		
		int moneyID = 2;
		if ( moneyType == 2 ){
			moneyID = 0;
		}
		
		// 货币图标动画
		ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x + 237, y + 57, moneyID, 0, 0);
		
		long price = gameCanvas.minSetCount;
		GameFont.drawString(Tool.g1, "" + price, x + 260, y + 58, 0xffffff);
		
		GameFont.drawString(Tool.g1, "竞标价", x + 24, y + 99, 0x6cd8b4);
		
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 70, y + 91, 0, 0, 0);
		
		// 减少按钮
		if ( robotol_init.isPointIn( x + 69, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount > gameCanvas.minSetCount ){
				--gameCanvas.currentSetCount;
				if ( gameCanvas.currentSetCount < gameCanvas.minSetCount ){
					gameCanvas.currentSetCount = gameCanvas.minSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 增加按钮
		if ( robotol_init.isPointIn( x + 164, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				++gameCanvas.currentSetCount;
			}
			
			robotol_init.cleanPoint();
		}

		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);		
		String count_num = "" + gameCanvas.currentSetCount;
		GameFont.drawString(Tool.g1, count_num, x + 70 + ( off[0] - GameFont.stringWidth(count_num) ) / 2, 
							y + 91 + ( off[1] - GameFont.getHeight() ) / 2, 0xfff45c);		

		// +10
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 209, y + 87, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		if ( robotol_init.isPointIn( x + 209, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 10;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// +99
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 259, y + 87, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if ( robotol_init.isPointIn( x + 259, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 99;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// +999
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 306, y + 87, 5, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 5, 0);
		if ( robotol_init.isPointIn( x + 306, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 999;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 货币图标动画
		ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x + 134, y + 143, moneyID, 0, 0);
		// The balance line shows money unless moneyType is 2.
		long price_num = gameCanvas.money;
		if ( moneyType == 2 ){
			price_num = gameCanvas.nengliangKuai;
		}
		int color = 0xffffff;
		GameFont.drawString(Tool.g1, "" + price_num, x + 157, y + 144, color);

		Tool.tby_drawpic(gameCanvas.imgConfirm, x + 25, y + 162, 0, 0, 
		         gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 0, 0,
				gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);

		if (  robotol_init.isPointIn(x + 25, y + 162, gameCanvas.imgConfirm.getWidth(), 
					  gameCanvas.imgConfirm.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
		}
			
		if ( robotol_init.isPointIn(x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 
	  				    gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
		}
		
	}

}
