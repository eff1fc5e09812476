package your.com91;

public class shopScreen {
	static int currentSCState = 0;
    static String[] introArray = null;
    static ITEM currentSelItem = null;
    static int itemSelBackState = 0;
    /**
     * Index of the tapped menu entry, set just before the -6 key is dispatched.
     */
    static int menu_sel;
    static String[] menu_str;
    static int isW;
    static byte isSelBack = 0;
    static Image img_equipBiJiao = null;
    /**
     * -1 until state 12 records the selected shop type.
     */
    static int currentShopSmallTypeID = -1;

    /**
     * Shown as the price in state 11. It stays -1 until assigned elsewhere.
     */
    static int sellPrice = -1;

    static int weaponBarSel ;
    static int listBarSel ;
    static int sell_sel ;
    
    static int isBagorCangku;

    static int sel = 0;
    static ITEM_SPEC[][] itemSpecArray = null;
    static byte[][] shop_list_type = null;
    
    	/**
    	 * Rebuilds menu_str on every call from the current UI state, then draws the item popup
    	 * with close button, scrollable intro, model or icon preview, price, compare button and
    	 * menu buttons, handling taps on each. currentSelItem must be non-null.
    	 */
    	static void drawItemSelScreen() {
            // sel is replaced by the key of a bin built from it.
            bin binData=new bin(sel);
            sel=binData.key;

            int box_w = 281;
            int box_h = 285;
            int box_x = (Tool.getScreenWidth() - box_w) / 2;
            int box_y = (Tool.getScreenHeight() - box_h) / 2;
            int intro_h = 190;
            int intro_x = box_x + 58;
            int intro_y = box_y + 19;

            String price = "";

            boolean isBiJiao = false;
            // These four single-entry cases are checked first and win over every rule below. The
            // order of the else-if chain decides which menu applies.
            if (((currentSCState == 6 || currentSCState == 5 || currentSCState == 10 || currentSCState == 16) && isSelBack == 1 && itemSelBackState == 9)) {
                menu_str = new String[1];
                menu_str[0] = "交付";
            } else if ((currentSCState == 13 && isW == 1)) {
                menu_str = new String[1];
                menu_str[0] = "插入";
            } else if (robotol_init.currentState == 46 && gameAttack.isW == 5) {
                menu_str = new String[1];
                menu_str[0] = "使用";
            } else if ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && otherUiModule.isW == 3 && chatModule.isW == 1) {
                menu_str = new String[1];
                menu_str[0] = "装备";
            } else {
                if (otherUiModule.isW == 1) {
                    if (robotol_init.currentState == 400 && otherUiModule.isW != 3) {
                        if (otherUiModule.pat_state == 2) {
                            menu_str = new String[1];
                            menu_str[0] = "装备";
                        } else if (otherUiModule.pat_state == 3) {
                            // Quality above 2 gets one entry. Qualities 0 to 2 add a second entry
                            // naming that colour. A negative quality leaves the second label
                            // empty.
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
                        menu_str = new String[0];
                    }
                } else if (GONGHUI.isW == 2 && robotol_init.currentState == 501) {
                    menu_str = new String[1];
                    menu_str[0] = "更换";
                } else {
                    if (robotol_init.currentState == 607 && LianMengModule.isCKleft) {
                        menu_str = new String[1];
                        menu_str[0] = "购买";
                        price = "帮贡：" + currentSelItem.onSellBanggong;
                        // Replaces 购买 with 取出 only for lianmengZhiwei 0 or 1. Other ranks keep the
                        // buy entry.
                        if (currentSelItem.isQuChu == 1) {
                            if (gameCanvas.lianmengZhiwei == 0 || gameCanvas.lianmengZhiwei == 1) {
                                menu_str = new String[1];
                                menu_str[0] = "取出";
                            }
                        }
                        int itemID = currentSelItem.itemID;
                        if (ITEM.isItemCanEquip(itemID) == 1) {
                            // Equipable items get a wider box and a left offset of 21 instead of
                            // 58. The intro column (from intro_x - 5, 174 wide) then ends at box_x
                            // + 190, left of the 78 px preview panel at box_x + 192.
                            box_w = 287;
                            box_h = 285;
                            box_x = (Tool.getScreenWidth() - box_w) / 2;
                            box_y = (Tool.getScreenHeight() - box_h) / 2;
                            intro_x = box_x + 21;
                            intro_y = box_y + 19;
                        }
                    } else {
                        if (gameCanvas.isInserItem && chatModule.isW == 1) {
                            menu_str = new String[1];
                            menu_str[0] = "插入";
                        } else if (robotol_init.currentState == 403 && LianMengModule.isW == 1) {
                            menu_str = new String[1];
                            menu_str[0] = "插入";
                        } else if (robotol_init.currentState == 46 && gameAttack.isW == 2) {
                            menu_str = new String[1];
                            menu_str[0] = "使用";
                        } else {
                            menu_str = new String[1];
                            menu_str[0] = "购买";
                            // These states overwrite the default 购买 entry. Every branch below
                            // starts from this single 丢弃 entry.
                            if (robotol_init.currentState == 607 || currentSCState == 16 || currentSCState == 17) {
                                menu_str = new String[1];
                                menu_str[0] = "丢弃";
                                int itemID = currentSelItem.itemID;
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
                                        isBiJiao = true;
                                        menu_str = new String[6];
                                        menu_str[0] = "装备";
                                        menu_str[1] = "镶嵌";
                                        menu_str[2] = "鉴定";
                                        menu_str[3] = "丢弃";
                                        menu_str[4] = "修理";
                                        menu_str[5] = "绑定";
                                    }
                                    // State 17 replaces whatever menu was built above with discard
                                    // plus a move entry. isBagorCangku selects which move label is
                                    // shown.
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
                                    // Only type 30 gets its own menu. Other items that are neither
                                    // equipable nor usable keep the single 丢弃 entry set above,
                                    // unless the guild or state 17 rule replaces it.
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
                                menu_str = null;
                                menu_str = new String[5];
                                menu_str[0] = "卸载";
                                menu_str[1] = "镶嵌";
                                menu_str[2] = "鉴定";
                                menu_str[3] = "修理";
                                menu_str[4] = "绑定";
                            } else if (currentSCState == 13) {
                                menu_str = new String[0];
                            } else if (currentSCState == 12) {
                                // Clamp the shop indices to the last valid entry before indexing.
                                // Each row must be non-empty, since an empty one clamps to -1.
                                if (weaponBarSel >= shop_list_type.length) {
                                    weaponBarSel = shop_list_type.length - 1;
                                }
                                if (listBarSel >= shop_list_type[weaponBarSel].length) {
                                    listBarSel = shop_list_type[weaponBarSel].length - 1;
                                }
                                int s = shop_list_type[weaponBarSel][listBarSel];
                                // Stores the type before s is clamped to itemSpecArray.
                                currentShopSmallTypeID = s;
                                if (s >= itemSpecArray.length) {
                                    s = itemSpecArray.length - 1;
                                }
                                if (sell_sel >= itemSpecArray[s].length) {
                                    sell_sel = itemSpecArray[s].length - 1;
                                }
                                int priceNum = itemSpecArray[s][sell_sel].price;
                                byte coinType = itemSpecArray[s][sell_sel].coinType;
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

            Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);

            //关闭按钮
            Tool.tby_drawpic(robotol_init.wy_backClose, 
            		box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
            		box_y + 2, 
            		0, 0, 
            		robotol_init.wy_backClose.getWidth(), 
            		robotol_init.wy_backClose.getHeight(), 
            		0);
            // The close hit area is 15 px taller than the image. The -7 goes to the chat insert
            // handler while inserting an item, otherwise to the general key handler.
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
            Tool.fillRect(Tool.g1, intro_x - 5, intro_y, 174, intro_h, col);

            String str1 = ITEM.getItemIntro(currentSelItem);
            if (str1 != null) {
                // The wrapped intro is cached and rebuilt only while introArray is null. Whoever
                // changes currentSelItem has to reset it to null, or the old item's text stays on
                // screen. If getItemIntro returns null and nothing is cached yet,
                // introArray.length below throws.
                if (introArray == null) {
                    introArray = Tool.breakLongString(str1, 174, GameFont.getHeight(), null, null, null);
                }
            }
            int count = introArray.length;
            // Lines per visible page. With a 16 px font, 165 / 18 = 9.
            int onePageCount = 165 / (GameFont.getHeight() + 2);

            if (robotol_init.isDragIn(intro_x, intro_y + 5, 154, 165) == 1) {
                gameCanvas.isScroll2 = true;
                // Drag distance is doubled, so the text moves twice as far as the pointer.
                gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
            }
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll2 = false;
            }
            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
                gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
            }

            // Scroll range in pixels is (line height) * (count - onePageCount + 1). With a 16 px
            // font, 20 lines and 9 per page, that is 18 * 12 = 216. Short texts make this zero or
            // negative.
            int temp_w = (GameFont.getHeight() + 2) * count - (onePageCount - 1) * (GameFont.getHeight() + 2);

            if (gameCanvas.isScroll2 && Game.off_h != 0) {
                gameCanvas.Sx_offY2 += Game.off_h / 5;
                // Integer division makes this true whenever |off_h| < 5. For example, off_h = 4
                // gives 0, so a small leftover movement commits the offset immediately.
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
                }
            }
            // hk_offY2 is scaled by temp_w / 123 and subtracted from the drag offset. With
            // hk_offY2 = 123 the text moves up by the whole temp_w.
            int sx_y = intro_y + 5 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2 * temp_w / 123;

            // Clamp the text top between intro_y + 5 - temp_w and intro_y + 5, then write the
            // clamped position back into both stored offsets. The temp_w != 0 check guards the
            // divisions by temp_w.
            if (sx_y < intro_y + 5 - temp_w) {
                sx_y = intro_y + 5 - temp_w;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w / 123 - temp_w;
                    gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w) * 123 / temp_w;
                }
            }
            if (sx_y > intro_y + 5) {
                sx_y = intro_y + 5;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w / 123;
                    gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123 / temp_w;
                }
            }
            // Clip to the intro column so scrolled lines outside it are not drawn. The clip must
            // be reset to the full screen before the preview and buttons are drawn.
            Tool.g1.setClip(intro_x - 5, intro_y + 5, 174, 177);
            int i = 0;
            for (i = 0; i < count; i++) {
                Tool.drawChatInfomation(introArray[i], intro_x - 3, sx_y + (GameFont.getHeight() + 2) * i, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, intro_x, sx_y, Tool.getScreenWidth(), Tool.getScreenHeight(), "494529");
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

            if ((((currentSCState == 11 || currentSCState == 16 || currentSCState == 12) && robotol_init.currentState == 37) || robotol_init.currentState == 607) && robotol_init.currentState != 501) {
                int itemID = currentSelItem.itemID;
                if (ITEM.isItemCanEquip(itemID) == 1) {
                    Tool.fillRect(Tool.g1, box_x + 192, box_y + 57, 78, 120, col);
                    String equipStr = null;
                    // The model string is chosen by playerSex. If the item has none, the main
                    // character's current model is drawn instead.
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
                        // updateFrame modulo the action's frame count loops the animation.
                        ANI_MAP.drawModleAni(equipAni, box_x + 192 + 39, box_y + 57 + 96, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(equipAni, actID), 0, modleIDArray);
                    } else {
                        ANI_MAP tmpAni = gameCanvas.getMapManAni(teamManage.getRealMainMan());
                        int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
                        ANI_MAP.drawModleAni(tmpAni, box_x + 192 + 39, box_y + 57 + 96, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
                    }
                } else if (currentSCState == 12 || currentSCState == 11) {
                    Tool.tby_drawpic(gameCanvas.imgItem, box_x + 192 + 23, box_y + 57 + 120 - 32, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
                    gameCanvas.drawItemImage(currentSelItem, currentSelItem.itemID, box_x + 192 + 23, box_y + 57 + 120 - 32, 32);
                }
                if (currentSCState == 12) {
                    String str = "售价";
                    Tool.myDrawText(str, box_x + 192 + (78 - GameFont.stringWidth(str)) / 2, box_y + 57 + 125, 0x80c6ee, 0);

                    // coinType 0, and any value not matched below (such as 3), uses frame 2 / type
                    // 4. Type 2 maps to 0/3 and type 1 maps to 1/2.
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
                    // Types above 3 are drawn as text labels indexed by coinType - 4. For example,
                    // 5 selects the second label. Only 4 to 6 have a label, and 7 or more would
                    // index past the array.
                    if(coinType>3){
                        String[] coinStr=new String[]{"帮贡","仙缘值","声望"};
                        Tool.myDrawText(coinStr[coinType-4]+" "+price,
                                box_x + box_w - 30 - GameFont.stringWidth(coinStr[coinType-4]+" "+price),
                                box_y + 57 + 125 + 15+23, 0xffffff, 0);
                    }else {
                        int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, moneyTypeId, 0);
                        ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x + 194, box_y + 57 + 125 + 23, moneyID, 0, 0);
                       Tool.myDrawText("" + price, box_x + 192 + off[0], box_y + 57 + 125 + 15 + (off[1] - GameFont.getHeight()) / 2, 0xffffff, 0);
                    }
                }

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
                Tool.tby_drawpic(img_equipBiJiao, box_x + 192 + (78 - img_equipBiJiao.getWidth()) / 2, box_y + 57 + 122, 0, 0, img_equipBiJiao.getWidth(), img_equipBiJiao.getHeight(), 0);
                if (robotol_init.isPointIn(box_x + 192 + (78 - img_equipBiJiao.getWidth()) / 2, box_y + 57 + 122, img_equipBiJiao.getWidth(), img_equipBiJiao.getHeight()) == 1) {
                    soundManage.playHisMusic();
                    robotol_init.saveOldState();
                    netDeal.sendAddChenghao2Ol(595, currentSelItem.index);
                    robotol_init.cleanPoint();
                }
            }

            // Six slots is the longest menu built above (the equip menu). Any longer menu_str
            // needs this array enlarged, or the layout loop indexes past it.
            int[][] menu_xy = new int[6][2];
            // One button is centred. Two buttons sit at the left and right edges. Three or more go
            // into two rows of three with an 82 px pitch. For example, i = 4 goes to box_x + 25 +
            // 82 = box_x + 107 in the lower row. An empty menu takes the last branch and draws no
            // buttons.
            if (menu_str.length == 1) {
                menu_xy[0][0] = box_x + (box_w - 64) / 2;
                // Rows are anchored to the literal 285 rather than box_h. This is only equivalent
                // while every branch keeps box_h at 285.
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
                // The hit area is padded by 5 px on each side, so 64 + 10 = 74 wide.
                if (robotol_init.isPointIn(menu_xy[i][0] - 5,
                        menu_xy[i][1] - 5, 74, robotol_init.wy_small_kuang.getHeight() + 10) == 1) {
                    soundManage.playHisMusic();
                    // Tap dispatch repeats the first-matching order of the menu construction. In
                    // chat insert mode -5 goes to the chat handler. In states 611/400 with isW 3
                    // the request is sent directly. Otherwise the tapped index is stored in
                    // menu_sel before -6 goes to the general handler, so entry order in menu_str
                    // is the index those handlers receive.
                    if (gameCanvas.isInserItem && chatModule.isW == 1) {
                        chatModule.isW = 0;
                        chatModule.keyPressedInsertItem(-5);
                    } else if ((robotol_init.currentState == 611 || robotol_init.currentState == 400) && otherUiModule.isW == 3 && chatModule.isW == 1) {
                        chatModule.isW = 0;
                        robotol_init.saveOldState();
                        if (robotol_init.currentState == 400) {
                            // In state 400 the target is taken from currentMonster before its
                            // indexID is sent.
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
    
}
