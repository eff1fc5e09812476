package your.com91;

/*
 * Drawing and menu routines for the shop, selection, monster and tech-list
 * screens, and the state fields they share.
 */

public class gameCanvas {
    static String chenghaoImgPath = null;
    static byte mantecshop_state;
    static int goNext = 0;
    static Image chenghaoImg = null;
    static String Summary_skills;
    static int manTecState;
    static NET_NPC_NORMAL netNpcNomalInfo;
    static int currentViewItemDetailID;
    static String[] InformationArray;
    static int monster_tec_type;
    static int SellMyMeche;
    static MAN_MONSTER_TEC[] manTecArray;
    static int tecPriceSel = 0;
    static int InformationSel;
    static TEC_PRICE tec_all[] = null;
    static int temp_size = 12;
    static String[] selectStrArray = null;
    static String[] menuStr2 = null;
    static String speekHintStr = null;
    static int cs = 0;
    static int npn_state = 0;
    static String manTecImgPath;
    static Image manTecImg = null;
    static int monsterMaxG;
    static MAPMANOBJ selectScreenMapmanObj = null;
    public static Image nowImg = null;
    static byte isInStudy = 0;
    static DELEVENT doEnterEvent = null;
    static T_Vector allMonsterVec;
    static ANI_MAP npcAni = null;
    static GAMEEVENT currentEvent;
    static int npnSel = 0;
    static ITEM currentViewItemDetail = null;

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
}
