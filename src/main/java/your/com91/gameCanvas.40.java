package your.com91;

// Taobao (market) screens: entering the monster and item listings, handling keys,
// drawing the list and its menus, and running the buy, chat and search actions.
public class gameCanvas {

    /**
     * Cached currency totals, shown in the list footer and compared against prices before a buy
     * request.
     */
    static int nengliangKuai = 0;


    /**
     * Buy confirmation flag: 0 until the price prompt is accepted, and reset on the confirmed
     * pass.
     */
    static byte isOk = 0;

    
    static long money = 0;

    static int monsterTaobaoSel = 0;

    static SYMBLE_MONSTER[] symArray = null;

    static ITEM[] itemTaobaoArray = null;

    /**
     * Current list filter, kept across pages: para1 is the category, para2 the sub-category, -1
     * meaning none.
     */
    static TAOBAO_PARA_BIN currentParaBin = null;

    static MENU_BIN[] menuBinArray = null;

    static String[] taobaoMenuArray = null;

    static int taobaoMenuSel = 0;

    /**
     * 1 while the category sub-menu (taobaoMenuArray2) is open; doTaobaoMenu then treats any
     * choice as a sub-category.
     */
    static byte isSecondMenu = 0;

    static String[] taobaoMenuArray2 = null;

    static int taobaoMenuSel2 = 0;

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
                robotol_init.goBack();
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
}
