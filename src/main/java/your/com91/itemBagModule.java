/*
 * Holds the equipment slot arrays for the player and for monsters, and dispatches an item picked
 * from the bag to whichever feature opened the bag. getItemFromArray looks items up by index, and
 * the init methods clear the slot arrays. gotoItemView records the current state and then switches
 * to state 37, the bag item view. doSelItemBack reads shopScreen.itemSelBackState, which the
 * caller sets before opening the bag. That value decides whether the item is used as a control
 * chip for catching, a stone to inlay, a mail attachment, a chat item, an appraisal target, a task
 * payment, a seed or an auction listing.
 */
package your.com91;

public class itemBagModule {
    /**
     * Six slots for the player's equipped items; initManEquipArray clears exactly these six.
     */
    static ITEM[] manEquipArray = new ITEM[6];
    /**
     * Stays null until initMonsterEquipArray allocates it with one more slot than
     * gameCanvas.dfdTypeIDArray has entries.
     */
    static ITEM[] monsterEquipArray = null;

    /**
     * Linear search that returns the first non-null slot whose index field equals itemIndex. Null
     * slots are skipped. A null array, an empty array or no match all return null.
     */
    static ITEM getItemFromArray(int itemIndex, ITEM[] itemArray) {
        ITEM item = null;
        if (itemArray != null) {
            for (int i = 0; i < itemArray.length; i++) {
                if (itemArray[i] != null && itemArray[i].index == itemIndex) {
                    return itemArray[i];
                }
            }
            return item;
        } else {
            return item;
        }
    }

    static void initMonsterEquipArray() {
        // Allocated only on the first call; later calls reuse the same array and only null out its
        // slots.
        if (monsterEquipArray == null) {
            monsterEquipArray = new ITEM[gameCanvas.dfdTypeIDArray.length + 1];
        }
        for (int i = 0; i < monsterEquipArray.length; i++) {
            monsterEquipArray[i] = null;
        }
    }

    static void initManEquipArray() {
        for (int i = 0; i < 6; i++) {
            manEquipArray[i] = null;
        }
    }

    static void gotoItemView(int itemViewIndex) {
        // The current state is recorded before currentState is overwritten with 37.
        robotol_init.saveOldState();
        shopScreen.isBagorCangku = 0;
        robotol_init.currentState = 37;
        shopScreen.isSelBack = 0;
        shopScreen.gotoSCItemView(itemViewIndex);
        shopScreen.isW = 0;
        shopScreen.isfigure_mecha_switch = false;
        shopScreen.isBag_sub = true;
        shopScreen.oldDisplayTime = Tool.mrc_getUptime();
    }

    /**
     * The item is stored in shopScreen.currentSelItem first because cases 2 and 7 read it back
     * from there rather than from the parameter.
     */
    static void doSelItemBack(ITEM it) {
        shopScreen.currentSelItem = it;
        switch (shopScreen.itemSelBackState) {
            case 2:
                // Type 5 is the control chip named in the hint; catch message 8 is sent with the
                // monster currently targeted.
                if (ITEM.getItemType(it.itemID) != 5) {
                    gameCanvas.addAutoHintInGame("不是#控制芯片/,请选择#控制芯片/进行机甲控制！&如果没有您可以前往*商店/或者*商城/购买！");
                } else {
                    gameCanvas.startSendCatchMsg(8, shopScreen.currentSelItem,
                            gameAttack.getCurrentSelMonster(gameAttack.currentTargetSel));
                }
                break;
            case 8:
                gameCanvas.doXQStone(shopScreen.equipItem, shopScreen.currentSelItem);
                break;
            case 4:
                // isCanDrop 0 marks special items, which are refused as attachments.
                if (it.isCanDrop == 0) {
                    gameCanvas.addAutoHintInGame("特殊物品不能作为附件！");
                    break;
                }
                // Bound items, and items for which isItemBaobei returns 1, skip this block and get
                // the bound-item hint.
                if (!(it.isBangding == 1 || ITEM.isItemBaobei(it.itemID) == 1)) {
                    // At most three attachments are allowed; if three are already present, the
                    // item is refused.
                    if (T_Vector.vec_getSize(mailModle.itemFujianVec) >= 3) {
                        gameCanvas.addAutoHintInGame("附件可添加物品已满！");
                        break;
                    }
                    // Sends -7, the code that keyPressedVIEW_ITEM_DETAIL_XD_STATE treats as back,
                    // before the attachment is made.
                    robotol_init.keyPressed2(-7);
                    if (it.isVecItem == 0) {
                        //如果不堆叠，直接放到附件中去
                        FUJIANITEM fjItem = mailModle.getFujianItem(mailModle.itemFujianVec, it.index);
                        // An existing attachment with the same item index is overwritten rather
                        // than added a second time.
                        if (fjItem != null) {
                            fjItem.fujianItem = it;
                            fjItem.itemIndex = it.index;
                        } else {
                            fjItem = mailModle.mallocFUJIANITEM();
                            fjItem.fujianItem = it;
                            fjItem.itemIndex = it.index;
                            T_Vector.vec_addElement(mailModle.itemFujianVec, fjItem);
                        }
                        // Once attached, the item is removed from gameCanvas.itemVectors and the
                        // current selection is cleared.
                        ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                        shopScreen.currentSelItem = null;
                        break;
                    }
                    // For a stack larger than one, the count picker opens (mode 3, range 1 to
                    // size) and the attachment happens later. A count of one or less attaches at
                    // once.
                    int size = it.useCount;
                    if (size > 1) {
                        //堆叠数量大于1时先选择数量
                        gameCanvas.gotoSetItemCount(3, 1L, size);
                        break;
                    }
                    FUJIANITEM fjItem = mailModle.getFujianItem(mailModle.itemFujianVec, it.index);
                    if (fjItem != null) {
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        // Counts add up: a stack of 1 attached onto an existing attachment holding
                        // 2 gives 3.
                        fjItem.useCount += it.useCount;
                    } else {
                        fjItem = mailModle.mallocFUJIANITEM();
                        fjItem.fujianItem = it;
                        fjItem.itemIndex = it.index;
                        fjItem.useCount += it.useCount;
                        T_Vector.vec_addElement(mailModle.itemFujianVec, fjItem);
                    }
                    // Sets the bag item's count to zero before it is abandoned.
                    it.useCount -= it.useCount;
                    ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
                    shopScreen.currentSelItem = null;
                    break;
                }
                gameCanvas.addAutoHintInGame("已绑定物品不能作为附件！");
                break;

            case 6:
                // After storing the chat item, a second back is sent if the first one left the bag
                // view (state 37) still open.
                chatModule.sadItem = it;
                robotol_init.keyPressed2(-7);
                if (robotol_init.currentState == 37) {
                    robotol_init.keyPressed2(-7);
                }
                break;

            case 7:
                // Only equipable items that have a non-null jiandingVec can be appraised; request
                // 226 is sent with the item index.
                if (ITEM.isItemCanEquip(shopScreen.currentSelItem.itemID) != 0 && shopScreen.currentSelItem.jiandingVec != null) {
                    robotol_init.keyPressed2(-7);
                    if (robotol_init.currentState == 37) {
                        robotol_init.keyPressed2(-7);
                    }
                    robotol_init.saveOldState();
                    netDeal.sendAddChenghao2Ol(226, shopScreen.currentSelItem.index);
                } else {
                    gameCanvas.addAutoHintInGame("此物品不能鉴定！");
                }
                break;
            case 9:
                // Only the exact item ID the task asked for, gameCanvas.askPayID, is accepted as
                // payment.
                if (it.itemID == gameCanvas.askPayID) {
                    gameCanvas.sendYES_ASK_PAY_ANSWER_OL(it.index);
                } else {
                    gameCanvas.addAutoHintInGame("不是任务所需道具");
                }
                break;
            case 10:
                // Type 33 is the seed type named in the hint; the sow request carries the item
                // index.
                if (ITEM.getItemType(it.itemID) != 33) {
                    gameCanvas.addAutoHintInGame("不是种子，无法播种");
                } else {
                    robotol_init.keyPressed2(-7);
                    robotol_init.saveOldState();
                    netDeal.sendBOZHONG_OL(it.index);
                }
                break;
            case 11:
                // Auction listing applies the special-item and bound checks. Unlike attachments,
                // it has no three-item limit and no isItemBaobei check.
                if (it.isCanDrop == 0) {
                    gameCanvas.addAutoHintInGame("特殊物品不能上架！");
                    break;
                }
                ITEM.getItemType(it.itemID);
                if (it.isBangding == 1) {
                    gameCanvas.addAutoHintInGame("已绑定物品不能上架销售！");
                    break;
                }
                if (it.isVecItem == 0) {
                    //不堆叠的直接选中上架
                    EbayManage.ebaySelItem = it;
                    EbayManage.ebaySelMonster = null;
                    shopScreen.currentSelItem = null;
                    break;
                }

                int size = it.useCount;
                // Stacks larger than one open the count picker in mode 2; single items become
                // EbayManage.ebaySelItem directly, and any selected monster is cleared.
                if (size > 1) {
                    //堆叠数量大于1时先选择数量
                    gameCanvas.gotoSetItemCount(2, 1L, size);
                    break;
                }
                EbayManage.ebaySelItem = it;
                EbayManage.ebaySelMonster = null;
                shopScreen.currentSelItem = null;
                break;
            default:
                break;
        }

    }
}
