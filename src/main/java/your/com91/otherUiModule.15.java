package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {

    static ITEM currentDiaowen;
    static byte diaowen_sel;

    static int openSel;
    static int openItemID[];
    static MONSTER currentMonster;
    static MONSTER currentZooPat;

    static int pack_sel = 0;
    static int pat_ui_sel = 0;
    static int isW;
    static int patState_sel = 0;

    static String write_pat_name = "";
    public static byte isAddTec = 0;
    static int selPatIndex = -1;

    static int pat_state;

    static Image pat_exp, pat_expBig, pat_expSmall, pat_lv, pat_myPat, pat_myMu, pat_back, pat_expbackS, pat_expbackB, pat_ganzou, pat_chakan, pat_over, pat_tingfang;

    static ANI_MAP ani_pat_quhui;
    static int startIndex;
    static int startIndex1;

    static void drawPatPackage() {
        int pat_pack_w = 281;

        if (gameCanvas.imgSmallPack_kuang == null) {
            gameCanvas.imgSmallPack_kuang = Tool.createImage(
                    gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
        }
        if (gameCanvas.imgSmallPack_X == null) {
            gameCanvas.imgSmallPack_X = Tool.createImage(
                    gameCanvas.imgSmallPack_X, "smallPack_X.png");
        }
        if (gameCanvas.imgTuJianKuang == null) {
            gameCanvas.imgTuJianKuang = Tool.createImage(
                    gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
        }

        // The panel is 281 wide and centred with integer division: a 320-wide screen gives (320 -
        // 281) / 2 = 19. A screen narrower than 281 makes the x negative.
        int pat_pack_x = (Tool.getScreenWidth() - pat_pack_w) / 2;
        int pat_pack_y = 30;

        int frameWH[];

        /* 标签边框的画法 */
        /* 标签边框的左边框 */
        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x, pat_pack_y, 14,
                30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));

        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + pat_pack_w - 14,
                pat_pack_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

        int i;
        int _lb_w = 99;

        // The strip right of the left corner is tiled from a 9px slice at source x 16. (99 + 14) /
        // 9 = 12 full tiles (108px), and the 5px remainder is drawn below.
        for (i = 0; i < (_lb_w + 14) / 9; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 14 + i * 9,
                    pat_pack_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
        }
        if ((_lb_w + 14) % 9 != 0) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 14
                    + ((_lb_w + 14) / 9) * 9, pat_pack_y, (_lb_w + 14) % 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }

        int _lb_x = pat_pack_x + _lb_w;
        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x, pat_pack_y,
                82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));

        // The second strip after the 82px middle piece is 168 - 82 = 86px: 9 tiles (81px) plus a
        // 5px remainder.
        _lb_w = 168 - 82;
        for (i = 0; i < _lb_w / 9; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x + 82
                    + i * 9, pat_pack_y, 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }
        if (_lb_w % 9 != 0) {
            Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, _lb_x + 82
                    + (_lb_w / 9) * 9, pat_pack_y, _lb_w % 9, 30, 0, 16, 0,
                    Tool.MAKERGB(255, 0, 255));
        }

        Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, pat_pack_x + 16, 32, 25,
                30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));

        /* 关闭按钮 */
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, pat_pack_x + pat_pack_w - 14
                - gameCanvas.imgSmallPack_X.getWidth(), 32,
                gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
                        .getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17, 60,
                gameCanvas.imgSmallPack_kuang.getWidth(),
                gameCanvas.imgSmallPack_kuang.getHeight(), 0, 0, 0, Tool
                        .MAKERGB(255, 0, 255));
        Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x + 17
                + pat_pack_w - gameCanvas.imgSmallPack_kuang.getWidth(), 60,
                gameCanvas.imgSmallPack_kuang.getWidth(),
                gameCanvas.imgSmallPack_kuang.getHeight(), 2, 0, 0, Tool
                        .MAKERGB(255, 0, 255));

        // The bottom strip is tiled with the last 10px column of the corner image. The remainder
        // piece is taken from the right end of that image so its edge still lines up.
        _lb_w = 315 - gameCanvas.imgSmallPack_kuang.getWidth() * 2;
        for (i = 0; i < _lb_w / 10; i++) {
            Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17
                    + gameCanvas.imgSmallPack_kuang.getWidth() + i * 10, 60, 10,
                    gameCanvas.imgSmallPack_kuang.getHeight(), 0,
                    gameCanvas.imgSmallPack_kuang.getWidth() - 10, 0, Tool
                            .MAKERGB(255, 0, 255));
        }
        if ((_lb_w / 10) * 10 < _lb_w) {
            Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_kuang, pat_pack_x - 17
                    + gameCanvas.imgSmallPack_kuang.getWidth() + (_lb_w / 10) * 10,
                    60, _lb_w % 10, gameCanvas.imgSmallPack_kuang
                    .getHeight(), 0,
                    (gameCanvas.imgSmallPack_kuang.getWidth() - _lb_w % 10), 0,
                    Tool.MAKERGB(255, 0, 255));
        }
        /* 关闭按钮 */
        if (robotol_init.isPointIn(pat_pack_x + pat_pack_w - 14
                        - gameCanvas.imgSmallPack_X.getWidth() + -2, pat_pack_y,
                gameCanvas.imgSmallPack_X.getWidth() + 4, 30) == 1
                && chatModule.isW == 0) {
            soundManage.playHisMusic();
            // When an item is being inserted into chat, the close click is passed to chat as a
            // back key (-7) and does not close the pack.
            if (gameCanvas.isInserItem) {
                chatModule.keyPressedInsertItem(-7);
            } else {
                robotol_init.setKeyPoint(6, pat_pack_x + pat_pack_w - 14
                        - gameCanvas.imgSmallPack_X.getWidth() + -2, pat_pack_y,
                        robotol_init.wy_backClose.getWidth() + 4, 30);
            }
            // The touch point is cleared so the same click is not handled again by later hit
            // tests.
            robotol_init.cleanPoint();
        }
        // 画背包坛子内容
        Tool.drawmenubox1(pat_pack_x + 17, 78, 247, 0, 13, 0, true);

        int frameWH1[];
        // Three bag tabs. The selected tab uses frame 2 and label frame i*2; the others use frame
        // 1 and label frame i*2+1. Each label is centred on its tab by half the size difference.
        for (i = 0; i < 3; i++) {
            int id = 1;
            int zi_id = i * 2 + 1;
            if (i == pack_sel) {
                id = 2;
                zi_id = i * 2;
            }
            frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, id, 0);
            ANI_MAP.draw(gameCanvas.aniSmallPack, pat_pack_x + 43 + i * 67, 66,
                    id, 0, 0);
            frameWH1 = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack_zi,
                    zi_id, 0);
            ANI_MAP.draw(gameCanvas.aniSmallPack_zi, pat_pack_x + 43 + i * 67
                    + (frameWH[0] - frameWH1[0]) / 2, 66
                    + (frameWH[1] - frameWH1[1]) / 2, zi_id, 0, 0);

            /* 选择背包 */
            if (robotol_init.isPointIn(pat_pack_x + 43 + i * 67, 66, frameWH[0],
                    frameWH[1]) == 1
                    && (isW == 0 || ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && isW == 3))
                    && chatModule.isW == 0) {
                soundManage.playHisMusic();
                pack_sel = i;
            }
        }

        // Order matters here. bagPage_Sel must hold the tab before the bin is built from it, and
        // the bin's key is copied back after drawItemList.
        shopScreen.bagPage_Sel = pack_sel;
        // Slot backgrounds are drawn 5 rows by 6 columns at a 38x37 pitch. This matches the cell
        // size passed to drawItemList.
        for (i = 0; i < 5; i++) {
            for (int j = 0; j < 6; j++) {
                Tool.tby_drawpic(gameCanvas.imgItem, pat_pack_x + 30 + j * 38, i * 37
                        + 103, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem
                        .getHeight(), 0);
            }
        }

        bin binData = new bin(shopScreen.bagPage_Sel);
        shopScreen.drawItemList(shopScreen.bagItemArray, null, pat_pack_x + 30, 103,
                shopScreen.oneItemGeWidth * 6, shopScreen.oneItemGeWidth * 5,
                binData, (byte) (isW == 1 ? 1 : 0), 38, 37,
                gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy,
                gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount, 0);
        shopScreen.bagPage_Sel = binData.key;
    }

    /**
     * Runs the chosen menu command on the selected item for currentMonster. Commands are matched
     * by exact label text, so the labels must match the menu strings word for word.
     */
    static void doPatDiaoWen(String str) {
        // Every command closes the item popup first, including commands that only show a
        // confirmation hint.
        isW = 0;
        if (Tool.mrc_strcmp(str, "装备") == 0) {
            robotol_init.saveOldState();
            netDeal.sendEQUIP_DIAOWEN_OL(currentMonster.indexID,
                    shopScreen.currentSelItem.index, diaowen_sel);

        } else if (Tool.mrc_strcmp(str, "装备精魄") == 0) {
            robotol_init.saveOldState();
            netDeal.sendEQUIP_JINGPO_ITEM_OL(shopScreen.currentSelItem.index,
                    currentMonster.indexID);

        } else if (Tool.mrc_strcmp(str, "替换") == 0) {
            gotoPatPack(ITEM.getItemType(currentDiaowen.itemID), -1,
                    2);
        } else if (Tool.mrc_strcmp(str, "使用") == 0) {
            robotol_init.saveOldState();
            netDeal.sendDoUseItem(shopScreen.currentSelItem.index,
                    currentMonster.indexID, 0);

        } else if (Tool.mrc_strcmp(str, "卸载") == 0) {
            // Items with isJingPo == 1 use the jingpo unequip message. All other items are
            // unequipped by the diaowen slot diaowen_sel.
            if (shopScreen.currentSelItem.isJingPo == 1) {
                robotol_init.saveOldState();
                netDeal.sendPUTOFF_JINGPO_ITEM_OL(shopScreen.currentSelItem.index,
                        currentMonster.indexID);
            } else {
                robotol_init.saveOldState();
                netDeal.sendUNEQUIP_DIAOWEN_OL(currentMonster.indexID,
                        diaowen_sel);
            }
        } else if (Tool.mrc_strcmp(str, "吞噬") == 0) {

            // Two-pass confirmation. With isOk == 0 only the hint is shown. The send happens when
            // this handler runs again with isOk set, and isOk is then cleared.
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定吞噬此物品？吞噬后此物品将消失。");
            } else {
                pat_state = -1;
                gameCanvas.isOk = 0;
                // 发送消息
                robotol_init.saveOldState();
                netDeal.sendDIAOWEN_TUNSHI_OL(
                        shopScreen.currentSelItem.index,
                        currentMonster.indexID,
                        currentMonster.diaowenItemArray[diaowen_sel].index);
            }// 是否确定吞噬此物品？

        } else if (Tool.mrc_strcmp(str, "吞噬蓝装") == 0
                || Tool.mrc_strcmp(str, "吞噬白装") == 0
                || Tool.mrc_strcmp(str, "吞噬绿装") == 0) {
            if (gameCanvas.isOk == 0) {
                String colStr = "";
                // The quality named in the prompt comes from the selected item's pinzhi, not from
                // the menu label. Pinzhi values other than 0 to 2 leave the quality word out.
                switch (shopScreen.currentSelItem.pinzhi) {
                    case 0:
                        colStr = "白装";
                        break;
                    case 1:
                        colStr = "绿装";
                        break;
                    case 2:
                        colStr = "蓝装";
                        break;
                    default:
                        break;
                }

                gameCanvas.gotoHint("是否确定吞噬背包内全部的" + colStr + "？");
            } else {
                // 发送消息
                robotol_init.saveOldState();
                netDeal.sendTUNSHI_ALL_OL(currentMonster.indexID,
                        currentMonster.diaowenItemArray[diaowen_sel].index,
                        shopScreen.currentSelItem.pinzhi);
            }
        }
    }

    /**
     * -7 is back/cancel and -6 is confirm. Actions that need confirmation use the isOk two-pass
     * pattern: the first press shows a hint, and the repeat press with isOk set sends.
     */
    static void keyPressedViewPatState(int keyCode) {
        switch (keyCode) {
            case -7: {
                robotol_init.cleanPoint();
                // An open chat overlay takes the back key before anything else.
                if (chatModule.isW != 0) {
                    chatModule.isW = 0;
                    return;
                }
                if (pat_state == -1) {
                    if (isW == 0) {
                        // oldState is restored from the string on top of backVec before goBack.
                        // This lets the 461/37 check below see the state being returned to.
                        int size = T_Vector.vec_getSize(robotol_init.backVec);
                        if (size > 0) {
                            String add = (String) T_Vector.vec_elementAt(
                                    robotol_init.backVec, size - 1);
                            robotol_init.oldState = strDo.strToInt(add);
                        }

                        // Pet view resources are kept only when returning to state 461 or 37.
                        if (robotol_init.oldState != 461
                                && robotol_init.oldState != 37) {
                            releaseViewPatState();
                        }
                        robotol_init.goBack();
                        gameCanvas
                                .doRepaintStateCanvas(20);
                    } else {
                        if (pat_ui_sel == 2) {
                            isW = 0;
                        }
                    }
                } else {
                    // Outside the main view, the first back closes an open popup and the next one
                    // leaves the sub-state.
                    if (isW == 0) {
                        pat_state = -1;
                    } else {
                        isW = 0;
                    }
                }

                break;
            }

            case -6: {
                robotol_init.cleanPoint();
                if (pat_state == -1) {
                    if (pat_ui_sel == 0) {
                        if (patState_sel == 1) {
                            if (gameCanvas.isOk == 0) {
                                String temp = "召唤该宠物将会替换你已经召唤的宠物，确定替换吗？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                robotol_init.saveOldState();
                                netDeal
                                        .sendSET_CURRENT_PET_OL(currentMonster.indexID);
                                gameCanvas.isOk = 0;
                                patState_sel = -1;
                            }
                        } else if (patState_sel == 2) {
                            // The first press sends request 651 and does not show a local hint.
                            // The delete is sent only once isOk has been set.
                            if (gameCanvas.isOk == 0) {
                                robotol_init.saveOldState();
                                netDeal.sendAddChenghao2Ol(
                                        651,
                                        currentMonster.indexID);
                            } else {
                                robotol_init.saveOldState();
                                netDeal.sendDelMonster(currentMonster.indexID);
                                gameCanvas.isOk = 0;
                                patState_sel = -1;
                            }
                        } else if (patState_sel == 3) {
                            // openSel must be a valid index into openItemID.
                            int itemID = openItemID[openSel];
                            String itemName = ITEM.getItemName(null, itemID);
                            ITEM.getItemByItemID(itemID, 0, 0);
                            if (gameCanvas.isOk == 0) {
                                String temp = "解锁需要消耗物" + itemName + "，确定解锁吗？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                robotol_init.saveOldState();
                                netDeal
                                        .sendAMessage(544);
                                gameCanvas.isOk = 0;
                            }
                        }
                    }

                    System.out.println("pat_ui_sel = " + pat_ui_sel);
                    // This is not an else: with both isW == 1 and isAddTec == 1, the menu command
                    // and the tech unlock both run on the same press.
                    if (pat_ui_sel == 2) {
                        if (isW == 1) {
                            doPatDiaoWen(shopScreen.menu_str[shopScreen.menu_sel]);
                        }
                        if (isAddTec == 1) {
                            if (gameCanvas.isOk == 0) {
                                gameCanvas.gotoHint("解锁需消耗"
                                        + gameCanvas.openPetTecPrice + "金，是否支付？");
                            } else {
                                isAddTec = 0;
                                gameCanvas.isOk = 0;
                                robotol_init.saveOldState();
                                netDeal.sendAddChenghao2Ol(
                                        669,
                                        currentMonster.indexID);
                            }
                        }
                    }
                } else {
                    switch (pat_state) {
                        case 0: {
                            robotol_init.saveOldState();
                            netDeal.sendRobotNameOl(currentMonster.indexID, write_pat_name);
                            gameCanvas.isOk = 0;
                            pat_state = -1;
                        }
                        break;
                        case 1: {

                            if (gameCanvas.isOk == 0) {
                                String temp = "将此宠物作为祭品后将彻底失去这个宠物，是否要这么做？";
                                gameCanvas.gotoHint(temp);
                            } else {
                                // 发送消息
                                robotol_init.saveOldState();
                                netDeal.sendJIPIN_OL(currentMonster.indexID,
                                        selPatIndex);
                                gameCanvas.isOk = 0;
                                pat_state = -1;
                            }// end of else 发送消息
                        }
                        break;
                        case 2:
                        case 3:
                        case 4:
                        case 5: {

                            doPatDiaoWen(shopScreen.menu_str[shopScreen.menu_sel]);
                            // Only states 2 and 5 return to the main view here. States 3 and 4
                            // stay open after the command.
                            if (pat_state == 2
                                    || pat_state == 5) {
                                pat_state = -1;
                            }
                        }
                        break;
                    }
                }
                break;
            }// end of case -6:
        }// end of switch

    }// end of keyPressedViewPatState

    static void gotoViewNetZooList() {
        // View state is reset before the images are loaded. saveOldState runs before the switch to
        // 460 so that back returns to the calling screen.
        initViewPatState();
        pat_chakan = Tool.createImage(pat_chakan, "pat_chakan.png");
        pat_over = Tool.createImage(pat_over, "pat_over.png");
        pat_ganzou = Tool.createImage(pat_ganzou, "pat_ganzou.png");
        pat_expBig = Tool.createImage(pat_expBig, "pat_expBig.png");//宠物经验
        pat_expbackB = Tool.createImage(pat_expbackB, "pat_expbackB.png");
        pat_expSmall = Tool.createImage(pat_expSmall, "pat_expSmall.png");
        pat_expbackS = Tool.createImage(pat_expbackS, "pat_expbackS.png");
        pat_back = Tool.createImage(pat_back, "pat_back.png");
        pat_myPat = Tool.createImage(pat_myPat, "pat_myPat.png");
        pat_myMu = Tool.createImage(pat_myMu, "pat_myMu.png");
        pat_lv = Tool.createImage(pat_lv, "pat_lv.png");
        pat_exp = Tool.createImage(pat_exp, "pat_exp.png");
        pat_tingfang = Tool.createImage(pat_tingfang, "pat_tingfang.png");//停放
        ani_pat_quhui = ANI_MAP.loadAni(ani_pat_quhui, "pat_quhui.ani");
        robotol_init.saveOldState();
        robotol_init.currentState = 460;
        // List scroll positions and the selected zoo pet start fresh each time the list is opened.
        startIndex = 0;
        startIndex1 = 0;
        currentZooPat = null;
    }

}
