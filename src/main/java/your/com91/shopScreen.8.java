package your.com91;

public class shopScreen {

    /**
     * 0 selects the bag and any other value the warehouse, which decides which delete request
     * discard sends.
     */
    static int isBagorCangku;
    static boolean isCanBoZhong;

    /**
     * 0 makes use actions act on the item directly; nonzero returns the selection to
     * itemBagModule.
     */
    static byte isSelBack;
    /**
     * A value of 1 blocks the ride, wear and new-look actions.
     */
    static int tabSel = 0;

    static ITEM currentSelItem = null;
    /**
     * Sent as a byte with shop purchases; -1 means no small type has been picked.
     */
    static int currentShopSmallTypeID = -1;

    static byte itemToMonster = 1;

    // Handles the action a player picks for the selected item (discard, sell, buy, use, equip, open...)
    static void doItemSel(String str) {
        if (Tool.mrc_strcmp(str, "丢弃") == 0) {
            if (currentSelItem.isCanDrop == 0) { //不能丢的
                gameCanvas.addAutoHintInGame("此物品不能丢弃");
            } else {
                // Two-step confirm: with isOk at 0 only a hint is shown; the action runs when this
                // method is called again with isOk nonzero.
                if (gameCanvas.isOk == 0) {
                    String temp = strDo.StrAddStrNoMalloc("是否确定丢弃 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));

                    // The count suffix is added only for vector items with useCount above zero; a
                    // useCount of 5 gives "是否确定丢弃 name X5 ?".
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
                    // 0 deletes from the bag by index with a second argument of 0; any other value
                    // deletes from the warehouse.
                    if (isBagorCangku == 0) { //背包
                        netDeal.sendDelItem(currentSelItem.index, 0);
                    } else {
                        netDeal.sendDEL_CANGKU_ITEM_OL(currentSelItem.index);
                    }
                }
            }

        } else if (Tool.mrc_strcmp(str, "卖出") == 0) {
            // Every server request in this method is preceded by saveOldState; keep that order
            // when adding a branch.
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(174, currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "交付") == 0) {
            itemBagModule.doSelItemBack(currentSelItem);
        } else if (Tool.mrc_strcmp(str, "宝藏位置") == 0) {
            if (gameCanvas.isOk == 0) {
                robotol_init.saveOldState();
                netDeal.sendGET_BAOZHANG_POS_OL(currentSelItem.index);
            } else {
                gameCanvas.isOk = 0;
            }
        } else if (Tool.mrc_strcmp(str, "挖宝") == 0) {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendDO_OPEN_BAOZHANG_OL(currentSelItem.index,
                    gameCanvas.mainMan.currentX, gameCanvas.mainMan.currentY);
        } else if (Tool.mrc_strcmp(str, "取出") == 0) {
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.sendPUT_OFFSELL_FROM_LMCANGKU_OL(currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "更换") == 0) {
            GONGHUI.isPack = true;
            GONGHUI.pack_sel = 0;
            // Jumps to the item in the selected recipe slot. The selection is cleared only
            // afterwards, so a later action needs a new selection.
            gotoItemByItemID(GONGHUI.currentHeCheng.hechengArray[GONGHUI.hechengArray_sel][0]);
            currentSelItem = null;
        } else if (Tool.mrc_strcmp(str, "使用") == 0 || Tool.mrc_strcmp(str, gameCanvas.getItemGiveName(currentSelItem.itemID)) == 0) {
            // Type 33 items work only while isCanBoZhong is true; otherwise only the garden hint
            // is shown.
            if ((ITEM.getItemType(currentSelItem.itemID)) == 33) {
                if (isCanBoZhong) {
                    // A nonzero isSelBack hands the item back to itemBagModule instead of acting
                    // on it.
                    if (isSelBack == 0) {
                        gotoItemSel(currentSelItem);
                    } else {
                        itemBagModule.doSelItemBack(currentSelItem);
                    }

                } else {
                    gameCanvas.addAutoHintInGame("只能在菜园里播种");
                }
            } else if (currentSelItem.jin != 0 || currentSelItem.yin != 0 || currentSelItem.tong != 0) {
                if (gameCanvas.isOk == 0) {
                    int money;
                    String moneyStr;

                    // Only the first nonzero currency is shown, checked in the order jin, yin,
                    // tong; jin 0, yin 5, tong 20 shows 银：5 and never mentions the copper.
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
            if (currentSelItem.isCanDrop == 0) { //不能丢的
                gameCanvas.addAutoHintInGame("特殊物品不能放入仓库！");
            } else {
                robotol_init.keyPressed2(-7);
                // Opens a count prompt in mode 10 with a range of 1 to 999999; nothing is sent
                // from here.
                gameCanvas.gotoSetItemCount(10, 1L, 999999L);
            }
        } else if (Tool.mrc_strcmp(str, "放入仓库") == 0) {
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
            if (gameCanvas.isOk == 0) {
                gameCanvas.gotoHint("是否确定打开全部宝箱？");
            } else {
                gameCanvas.isOk = 0;
                robotol_init.saveOldState();
                netDeal.sendAddChenghao2Ol(652, currentSelItem.index);
            }

        } else if (Tool.mrc_strcmp(str, "购买") == 0) { //用帮贡购买
            if (gameCanvas.isOk == 0) {
                String temp = strDo.StrAddStrNoMalloc("是否确定购买 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));
                temp = strDo.StrAddStrNoMalloc(temp, ",需消耗帮贡：" + currentSelItem.onSellBanggong);
                gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, " ?"));
            } else {
                ITEM.getItemType(currentSelItem.itemID);
                gameCanvas.isOk = 0;
                robotol_init.keyPressed2(-7);
                // The check uses a strict less-than, so contribution equal to the price is enough;
                // the request is sent only when it passes.
                if (gameCanvas.banggong < currentSelItem.onSellBanggong) {
                    gameCanvas.addAutoHintInGame("帮贡不够！");
                } else {
                    robotol_init.saveOldState();
                    netDeal.sendBUY_LMCANGKU_OL(currentSelItem.index);
                }
            }
        } else if (Tool.mrc_strcmp(str, "购买商品") == 0) {
            if (gameCanvas.isOk == 0) {
                String temp = strDo.StrAddStrNoMalloc("是否确定购买 ", ITEM.getItemName(currentSelItem, currentSelItem.itemID));
                gameCanvas.gotoHint(strDo.StrAddStrNoMalloc(temp, " ?"));
            } else {
                ITEM.getItemType(currentSelItem.itemID);
                gameCanvas.isOk = 0;
                robotol_init.keyPressed2(-7);
                // Equal money is enough to buy. The request carries itemID rather than the bag
                // index, plus netDeal.buyCount.
                if (gameCanvas.money < currentSelItem.onSellPrice) {
                    gameCanvas.addAutoHintInGame("钱不够！");
                } else {
                    robotol_init.saveOldState();
                    netDeal.sendBuyItemOlEvent(currentSelItem.itemID, netDeal.buyCount,
                            (byte) currentShopSmallTypeID, gameCanvas.isFromEvent, currentSelItem.pinzhi);
                }
            }
        } else if (Tool.mrc_strcmp(str, "商品下架") == 0) {
            ITEM.getItemType(currentSelItem.itemID);
            robotol_init.keyPressed2(-7);
            robotol_init.saveOldState();
            netDeal.putOffCount = 1;
            netDeal.sendPutItemOffSellOl(currentSelItem.index);
        } else if (Tool.mrc_strcmp(str, "开启") == 0) {// 开启
            robotol_init.keyPressed2(-7);
            // v must be above zero or exactly -999; zero and any other negative value take the
            // expired hint and send nothing.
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
            // tabSel 1 refuses all three appearance actions with the same hint; any other tab
            // sends the request.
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
            // Bound items are refused before the type check, so a bound type 10 item shows the
            // bound message.
            if (currentSelItem.isBangding == 1) {
                gameCanvas.addAutoHintInGame("已绑定物品不能上架销售！");
            } else if ((type == 10))
            {
                gameCanvas.addAutoHintInGame("此类物品不能上架销售！");
            } else {
                // Vector items with useCount above zero open a count prompt limited to
                // 1..useCount; all other items are listed with a fixed count of 1.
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
            // A menpaiID of -1 passes for every sect; any other value must equal the player's
            // sect.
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
            // Type 20 items are refused with the mount hint before the inlay screen opens.
            if (ITEM.getItemType(currentSelItem.itemID) == 20) {
                gameCanvas.addAutoHintInGame("坐骑不能镶嵌");
            } else {
                gotoItemXiangQian();
            }
        } else if (Tool.mrc_strcmp(str, "鉴定") == 0) {
            // Type 20 items are refused with the mount hint, and no request is sent.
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
}
