package your.com91;

// Appraisal review screen, technique price list and award selection handling.
public class gameCanvas {
 static GAMEEVENT currentEvent;
 static String[] introArray;
 static MONSTER mainMonster;
 static String manTecImgPath;
 static byte manTecShopState;
 static byte mantecshop_state;
 static String monsterTecImgPath;
 static int skill_sel;
 static int shopIndex = 0;
 static Image manTecImg = null;
 static int nengliangKuai = 0;
 static long money = 0L;
 static byte isSelBackMonster = 0;
 static T_Vector nowJiandingVec = null;
 static ITEM jdItem = null;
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

 static int monster_tec_type;
 static Image monsterTecImg = null;
 static int tecMonsterIndex = 0;
 static String[] monsterOccName = null;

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

 static TEC_PRICE[] tec_all = null;
 static TEC_PRICE[] tecPriceArray = null;
 static int tecSelFrame = 0;
 static byte currentTecType;
 static int mainManTecPoint = 0;
 static int tecOccID;
 static int tecShopPercent = 0;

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

                    img = monsterTecImg;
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

                        Tool.cutImage(img, 1, 1, 17, i % onePageCount * 25 + 66, tec_all[i].imgID);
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

 static String[] selAwardArray = null;
 static String[] selIntroArray = null;
 static int selAward = 0;

 static void gotoSEL_AWARD_STATE(String[] selArray, String[] introArray) {
        selIntroArray = introArray;
        selAwardArray = selArray;
        shopScreen.itemIntroArray = null;
        // Selection starts at the first award, and the intro is cleared so it is rebuilt for the
        // new list. The arrays are stored by reference.
        selAward = 0;
        robotol_init.currentState = 280;
    }
}
