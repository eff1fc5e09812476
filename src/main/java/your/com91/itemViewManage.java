/*
 * Shows an item detail popup (state 622) and routes the chosen action back into the bag selection
 * logic. The popup holds wrapped intro text, an optional equipment model, icon and price, and a
 * row of buttons. gotoVIEW_ITEM_DETAIL_XD_STATE sets the flags, price and menu. The draw method
 * renders each frame and turns a tapped button into key -6 with menu_sel set. The key handler then
 * runs the selected action, or releases the popup and goes back. introArray is kept between frames
 * and cleared on entry and on release, so the text is wrapped again for each new item.
 */
package your.com91;

public class itemViewManage {

    static String[] menu_str = null;
    static ITEM currentSelItem = null;
    /**
     * All four state constants equal 0, so the case 0 and SELL_STATE branches below match any of
     * them.
     */
    static final int SELL_STATE = 0;
    static final int MAIL_STATE = 0;
    static final int CHAT_STATE = 0;
    static final int BUY_STATE = 0;

    /**
     * The three show flags are reset to false on every entry; the draw method checks them to
     * decide which extra panels appear.
     */
    static boolean needShowPrice = false;
    static boolean needShowModle = false;
    static boolean needShowIcon = false;
    static int price = 0;
    static int coinType = 0;
    static int state = SELL_STATE;

    /**
     * Only state SELL_STATE gets a menu, a single insert button; for any other state menu_str
     * keeps its previous contents.
     */
    static void gotoVIEW_ITEM_DETAIL_XD_STATE(ITEM it, int newState, int newPrice, int newCoinType) {
        state = newState;
        needShowPrice = false;
        needShowModle = false;
        needShowIcon = false;
        // Clearing the cache makes the next draw wrap the intro text for this item.
        introArray = null;
        price = newPrice;
        coinType = newCoinType;

        // The previous state is recorded before switching to 622.
        robotol_init.saveOldState();
        robotol_init.currentState = 622;
        currentSelItem = it;
        switch (state) {
            case SELL_STATE:
                menu_str = new String[1];
                menu_str[0] = ("插入");
                break;
            default:
                break;
        }
    }

    static String[] introArray;

    /**
     * The default box is 281 by 285, centred by integer division. On a 480 wide screen, for
     * example, box_x = (480 - 281) / 2 = 99 and intro_x = 157.
     */
    static void drawVIEW_ITEM_DETAIL_XD_STATE() {
        //背景图
        int box_w = 281;
        int box_h = 285;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;
        //说明栏
        int intro_w = 164;
        int intro_h = 190;
        int intro_x = box_x + 58;
        int intro_y = box_y + 19;
        // The local empty string is appended to the intro and hides the price field; the price
        // number is drawn separately through itemViewManage.price.
        String price="";
        int itemID = currentSelItem.itemID;

        // An equipable item with its model shown gets a 287 wide box, and the intro panel moves to
        // offset 21.
        if (ITEM.isItemCanEquip(itemID) == 1 && needShowModle) {
            box_w = 287;
            box_h = 285;
            box_x = (Tool.getScreenWidth() - box_w) / 2;
            box_y = (Tool.getScreenHeight() - box_h) / 2;
            intro_x = box_x + 21;
            intro_y = box_y + 19;
        }

        Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);
        //关闭按钮
        Tool.tby_drawpic(robotol_init.wy_backClose, (box_x + box_w) - 2 - robotol_init.wy_backClose.getWidth(), box_y + 2, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
        // The hit area is 15 px taller than the close image; a tap registers key point 6.
        if (robotol_init.isPointIn((box_x + box_w) - 2 - robotol_init.wy_backClose.getWidth(), box_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, (box_x + box_w) - 2 - robotol_init.wy_backClose.getWidth(), box_y + 2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15);
        }
        //说明
        int col = 0x64323232;
        Tool.fillRect(Tool.g1, intro_x, intro_y, intro_w, intro_h, col);
        {
            String str1 = ITEM.getItemIntro(currentSelItem);
            // The text is wrapped to width 154 only once; later frames reuse introArray until it
            // is cleared.
            if ((str1 != null)&&(introArray==null)) {
                str1+=price;
                introArray = Tool.breakLongString(str1, 154, GameFont.getHeight(), null, null, null);
                
            }
            Tool.drawIntroBox(introArray, 0, intro_x + 5, intro_y + 5, 154, 165, 0, 1, "494529");
        }
        //模型
        if (ITEM.isItemCanEquip(itemID) == 1 && needShowModle) {
            Tool.fillRect(Tool.g1, box_x + 192, box_y + 57, 78, 120, col);
            String equipStr = "";
            // playerSex 0 takes the boy model string and any other value takes the girl one; the
            // string is then combined with the item before the animation is looked up.
            if (gameCanvas.playerSex == 0) {
                equipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentSelItem.itemID)], currentSelItem.itemID).boymodle;
            } else {
                equipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentSelItem.itemID)], currentSelItem.itemID).girlmodle;
            }
            if (equipStr != null) {
                equipStr = shopScreen.getEquipModleStr(equipStr, currentSelItem);
                String modleAniPath = modleDo.getModleAniPath(equipStr);
                ANI_MAP equipAni = modleDo.getModleAni(modleAniPath);
                int[] modleIDArray = modleDo.getModleObjIDArray(equipStr);
                int actID = modleDo.getBaseObjActID(modleIDArray, 0);
                // The frame is updateFrame modulo the action's frame count, so the model animation
                // loops.
                ANI_MAP.drawModleAni(equipAni, box_x + 192 + 39, box_y + 57 + 72, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(equipAni, actID), 0, modleIDArray);
            } else {
                //假如没有定义模组 就显示主人的
                ANI_MAP tmpAni = gameCanvas.getMapManAni(gameCanvas.mainMan);
                int actID = modleDo.getBaseObjActID(gameCanvas.mainMan.manTypeObj.modleIDArray, 0);
                ANI_MAP.drawModleAni(tmpAni, box_x + 192 + 39, box_y + 57 + 72, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0, gameCanvas.mainMan.manTypeObj.modleIDArray);
            }
        }
        if (needShowIcon) {
            // The 32 px icon sits at the bottom of the model panel: y = box_y + 57 + 120 - 32.
            Tool.tby_drawpic(gameCanvas.imgItem, box_x + 192 + 23, box_y + 57 + 120 - 32, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
            gameCanvas.drawItemImage(currentSelItem, currentSelItem.itemID, box_x + 192 + 23, box_y + 57 + 120 - 32, 32);
        }
        if (needShowPrice) {
            //价格
            Tool.myDrawText("售价", box_x + 192 + (78 - GameFont.stringWidth("售价")) / 2, box_y + 57 + 125, 0x80C6EE, 0);
            // off holds the width and height of money frame 4. The price text starts right after
            // it and is centred vertically by (off[1] - font height) / 2.
            int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 4, 0);
            ANI_MAP.draw(gameCanvas.aniMoney, box_x + 192, box_y + 57 + 125 + 15, 4, 0, 0);
            Tool.myDrawText(itemViewManage.price + "", box_x + 192 + off[0], box_y + 57 + 125 + 15 + (off[1] - GameFont.getHeight()) / 2, 0xffffff, 0);
        }
        //按钮
        int[][] menu_xy = new int[6][2];
        if (menu_str.length == 1) {
            menu_xy[0][0] = (box_w - 64) / 2 + box_x;
            menu_xy[0][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
        } else if (menu_str.length == 2) {
            menu_xy[0][0] = box_x + 10;
            menu_xy[0][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
            menu_xy[1][0] = box_x + box_w - 64 - 10;
            menu_xy[1][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 20;
        } else {
            for (int i = 0; i < menu_str.length; i++) {
                if (i < 3) {
                    menu_xy[i][0] = box_x + 25 + i * (64 + 18);
                    menu_xy[i][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() * 2 - 20;
                } else {
                    menu_xy[i][0] = box_x + 25 + (i - 3) * (64 + 18);
                    menu_xy[i][1] = box_y + 285 - robotol_init.wy_small_kuang.getHeight() - 15;
                }
            }
        }
        for (int i = 0; i < menu_str.length; i++) {
            Tool.drawmenubox2(robotol_init.wy_small_kuang, menu_xy[i][0], menu_xy[i][1], 64, 10, robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
            Tool.myDrawText(menu_str[i], menu_xy[i][0] + (64 - GameFont.stringWidth(menu_str[i])) / 2, menu_xy[i][1] + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
            // A tapped button sets menu_sel and sends -6, which
            // keyPressedVIEW_ITEM_DETAIL_XD_STATE handles by running menu_str[menu_sel].
            if (robotol_init.isPointIn(menu_xy[i][0], menu_xy[i][1], 64, robotol_init.wy_small_kuang.getHeight()) == 1) {
                soundManage.playHisMusic();
                menu_sel = i;
                robotol_init.keyPressed2(-6);
            }
        }
    }

    static void releaseVIEW_ITEM_DETAIL_XD_STATE() {
        introArray=null;
    }
    /**
     * Index into menu_str of the last tapped button.
     */
    static int menu_sel = 0;

    static void keyPressedVIEW_ITEM_DETAIL_XD_STATE(int keyCode) {
        switch (keyCode) {
            case -6:
                doItemViewOperation(menu_str[menu_sel]);
                break;
            case -7:
                releaseVIEW_ITEM_DETAIL_XD_STATE();
                robotol_init.goBack();
                break;
        }
    }

    static void doItemViewOperation(String menuText) {
        // The insert entry ("插入") sets bag selection mode 4, so the item goes through the same
        // attachment checks as one chosen from the bag.
        if (menuText.equals("插入")) {
            switch (state) {
                case 0:
                    //跟插入附件一样
                    shopScreen.itemSelBackState = 4;
                    itemBagModule.doSelItemBack(currentSelItem);
                    break;
            }
        }
    }
}
