package your.com91;

import java.util.Vector;

/**
 * Pet status screen. The pat_* fields are action indices into gameCanvas.aniPatState, and the
 * commented ranges cover consecutive frames drawn in a loop.
 */
public class otherUiModule {
    static int pat_zi_li = 0;               // 0 - 4
    static int pat_zi_shouMing = 6;             // 6 - 8
    static int pat_ziBack = 9;
    static int pat_zi_shengMing = 10;           // 10 - 12
    static int pat_daoju = 13;
    static int pat_rename = 14;
    static int pat_fight = 15;
    static int pat_relex = 16;
    static int pat_follow = 17;
    static int pat_tuJian = 18;
    static int pat_fangSheng = 19;
    static int pat_zi_baobao = 27;
    static int pat_Type = 31;
    // blood bars in ui
    static int pat_blood_back = 47;
    static int pat_blood_red = 48;
    static int pat_blood_blue = 49;
    static int pat_blood_yellow = 50;
    static int pat_cancel_follow = 53;

    /**
     * Added to most y positions. The bottom button row and its touch tests from 296 on do not add
     * it.
     */
    static int pat_off_h = 0;               // vertical offset for pet UI

    static String write_pat_name = "";      // rename input buffer

    static ANI_MAP aniPetUI1;               // pet UI misc FPS

    static int pat_state;                   // pet UI sub-state: -1 idle, 0 rename input

    static MONSTER currentMonster;          // currently displayed pet

    /**
     * Read by the dialog opened through keyPressed2(-6). Both values are set just before that
     * call.
     */
    static int patState_sel;                // pet UI dialog selection (1 another pet already fighting, 2 release)

    public static Vector patTJvec = new Vector();  // pet encyclopedia list

    // Draw pet status panel
    static void drawPatState() {
        // Draws the pet panel and handles its button touches in the same pass. Each handled touch
        // calls cleanPoint so the same press is not handled again on a later pass.
        int off_w = 0;
        int off_h = 0;
        int[] size = new int[2];
        int pat_state_panel_w = 362;
        int pat_state_panel_h = 151;
        int pat_state_panel_x = 146;
        int pat_state_panel_y = 0;

        // The panel follows pat_off_h, so the whole upper block moves with it.
        pat_state_panel_y = pat_off_h + 99;
        Tool.drawmenubox1(pat_state_panel_x, pat_state_panel_y, pat_state_panel_w,
                pat_state_panel_h, 11, 1, true);


        int centre_x = 78;
        int centre_y = pat_off_h + 177;

        off_w = gameCanvas.imgStateBack.getWidth() / 2;
        off_h = gameCanvas.imgStateBack.getHeight() / 2;
        Tool.tby_drawpic(gameCanvas.imgStateBack, centre_x - off_w, centre_y - off_h, 0, 0,
                gameCanvas.imgStateBack.getWidth(), gameCanvas.imgStateBack.getHeight(), 0);

        int off_x = 17;
        int off_y = pat_off_h + 91;
        ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_Type, 0, 0);

        off_x = 35;
        off_y = pat_off_h + 248;
        ANI_MAP.draw(aniPetUI1, off_x, off_y, 4, 0, 0);
        off_x = 17;
        off_y = pat_off_h + 230;
        ANI_MAP.draw(aniPetUI1, off_x, off_y, 0, 0, 0);

        // attribute points / offspring section
        off_x = 400;
        off_y = 110 + pat_off_h;
        int offset = 22;
        // Draws attribute label frames pat_zi_li to 4, one per 22 px row.
        for (int i = pat_zi_li; i < 5; i++) {
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y + offset * i, i, 0, 0);
        }

        // Only the third lifespan/loyalty/carry back panel gets the extra 38 px. The text frames
        // at off_x3 keep the plain 97 px step.
        int[] offsetXAdd = {0, 0, 38};                 // extra X offsets for 3rd offspring
        off_x = 170;
        off_y = 111 + pat_off_h;
        int off_x1 = 226;
        int off_y1 = 112 + pat_off_h;
        int off_x2 = 160;
        int off_y2 = pat_off_h + 221;
        int off_x3 = 162;
        int off_y3 = pat_off_h + 222;
        for (int i = 0; i < 3; i++) {
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y + 1 * 35 * i, pat_zi_shengMing + i, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x1, off_y1 + 1 * 36 * i, pat_blood_back, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x2 + i * 97 + offsetXAdd[i], off_y2, pat_ziBack, 0, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, off_x3 + i * 97, off_y3, pat_zi_shouMing + i, 0, 0);
        }

        // operation buttons
        if (robotol_init.oldState != 454 &&
                robotol_init.currentState != 462 &&
                robotol_init.oldState != 37 &&
                robotol_init.oldState != 405 &&
                robotol_init.oldState != 403 &&
                robotol_init.oldState != 610
                ) {
            // Buttons appear only when the panel was not opened from states 454, 37, 405, 403 or
            // 610, and not while the current state is 462. The touch block at 296 repeats this
            // test.
            off_x = 20;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_daoju, 0);
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_daoju, 0, 0);

            int petTmp = pat_fight;
            if (currentMonster != null) {
                if (currentMonster.indexID == gameCanvas.mainPatIndex) {
                    petTmp = pat_relex;
                    off_x = 110;
                    size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, petTmp, 0);
                    off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
                    int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                    // Touches count only while pat_state is -1, so rename input (state 0) blocks
                    // every button on the panel.
                    if (touch == 1 && pat_state == -1) {
                        //音效
                        soundManage.playHisMusic();
                        // The state is saved before the request so the panel can be returned to
                        // once the reply arrives.
                        robotol_init.saveOldState();
                        // -1 means no pet is out, matching the mainPatIndex == -1 test below, so
                        // this takes the shown fighting pet off duty.
                        netDeal.sendSET_CURRENT_PET_OL(-1);
                        robotol_init.cleanPoint();
                    }

                } else {
                    off_x = 110;
                    size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, petTmp, 0);
                    off_y = Tool.getScreenHeight() - 28 - size[1] / 2 + pat_off_h;
                    int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                    if (touch == 1 && pat_state == -1) {
                        soundManage.playHisMusic();
                        // Only one pet may fight. If another is already out, patState_sel 1 and
                        // the -6 key press raise the notice instead of a request.
                        if (gameCanvas.mainPatIndex == -1) {
                            robotol_init.saveOldState();
                            netDeal.sendSET_CURRENT_PET_OL(currentMonster.indexID);
                        } else {
                            //告诉你当前已经有了一只宝宝出战！
                            patState_sel = 1;
                            robotol_init.keyPressed2(-6);
                        }
                        robotol_init.cleanPoint();
                    }
                }
            }
            off_x = 110;
            // size still holds the last measured frame (pat_daoju, or petTmp when a pet is shown),
            // so every button in this row uses that height.
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, petTmp, 0, 0);

            off_x = 196;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_tuJian, 0, 0);

            off_x = 291;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_rename, 0, 0);

            off_x = 378;
            int resId = pat_follow;
            // The label switches to cancel while the pet follows. The touch handler at 346
            // measures pat_follow and sends the same request whichever label is shown.
            if (currentMonster != null) {
                if (currentMonster.isPatFollow == 1) resId = pat_cancel_follow;
            }
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, resId, 0, 0);

            off_x = Tool.getScreenWidth() - 68;
            off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_fangSheng, 0, 0);
        }

        if (currentMonster != null) {
            // attributes
            int lineW = 22;
            int att_id = 0;
            // The bound comes from mainMonster's array but the values come from currentMonster's,
            // so currentMonster.myAttArray needs at least as many rows. Only ids below 100 get a
            // value, and row i is placed at the same 22 px step as the labels drawn above.
            int temp = gameCanvas.mainMonster.myAttArray.length;

            for (int i = 0; i < temp; i++) {
                att_id = gameCanvas.mainMonster.myAttArray[i][0];
                if (att_id < 100) {
                    gameCanvas.drawNumber2(currentMonster.myAttArray[i][2], 0, 445, 112 + i * lineW + pat_off_h, gameCanvas.imgPatSx1Num, 7, 10);
                }


            }
            // name
            String m_name = MONSTER.getMonsterName(currentMonster.monsterID, currentMonster);
            Tool.myDrawText(m_name, 68, pat_off_h + 236, 0xffffff, 0x100864);

            // level
            gameCanvas.drawNumber2(currentMonster.level, 0, 88, pat_off_h + 257, gameCanvas.imgPatLvNum, 9, 12);
            // lifespan
            gameCanvas.drawNumber2(currentMonster.shouming, 0, 205, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // loyalty
            gameCanvas.drawNumber2(currentMonster.zhongcheng, 0, 301, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // carry level
            gameCanvas.drawNumber2(currentMonster.petCarryLevel, 0, 429, pat_off_h + 226, gameCanvas.imgPatSxNum, 9, 12);
            // pet type
            off_x = 99;
            off_y = pat_off_h + 91;
            ANI_MAP.draw(gameCanvas.aniPatState, off_x, off_y, pat_zi_baobao + MONSTER.getPatType(currentMonster.Type), 0, 0);
            // HP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_red, 0);
            // Integer fill width, multiplied before dividing so that a partial bar is not cut to
            // 0. For example, a 100 px frame at 30/120 life gives 25 px. maxLife must not be 0, or
            // this throws ArithmeticException.
            int livePercent = size[0] * currentMonster.currentLife / currentMonster.maxLife;
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 115, 0, 0,
                    livePercent, -1, pat_blood_red, 0, 0);
            int length = 0;
            int length1 = 0;
            long tempLife = currentMonster.currentLife;
            // Counts decimal digits to size the text, so 1234 gives 4. A value of 0 or below
            // leaves the count at 0, so it is raised to one digit next.
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.maxLife;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            // Centres the "cur/max" text, taking 7 px per digit plus one slot for the separator,
            // and this HP row also subtracts 4. For example, with a 100 px bar and 30/120 the text
            // is 2+3+1 = 6 slots, and (100 - 42 - 4) / 2 = 27, so off_x is 262.
            off_x = 235 + (size[0] - (length + length1 + 1) * 7 - 4) / 2;
            off_y = pat_off_h + 129;
            gameCanvas.drawNumber2(currentMonster.currentLife, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            // The separator sits right after the current value's digits, and the max value starts
            // one 7 px slot past it.
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.maxLife, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);
            // MP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_blue, 0);
            // Same fill rule as HP. maxMag must not be 0.
            livePercent = size[0] * currentMonster.currentMag / currentMonster.maxMag;
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 151, 0, 0,
                    livePercent, -1, pat_blood_blue, 0, 0);

            length = 0;
            length1 = 0;
            tempLife = currentMonster.currentMag;
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.maxMag;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            off_x = 235 + (size[0] - (length + length1 + 1) * 7) / 2;
            off_y = pat_off_h + 165;
            gameCanvas.drawNumber2(currentMonster.currentMag, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.maxMag, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);

            // XP bar
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_yellow, 0);
            // Same fill rule as HP, with the product taken before the division and then cast.
            // nextExp must not be 0.
            livePercent = (int) (size[0] * currentMonster.currentExp / currentMonster.nextExp);
            ANI_MAP.draw(gameCanvas.aniPatState, 235, pat_off_h + 187, 0, 0,
                    livePercent, -1, pat_blood_yellow, 0, 0);

            length = 0;
            length1 = 0;
            tempLife = currentMonster.currentExp;
            while (tempLife > 0) {
                tempLife /= 10;
                length++;
            }
            if (length == 0) length = 1;
            tempLife = currentMonster.nextExp;
            while (tempLife > 0) {
                tempLife /= 10;
                length1++;
            }
            if (length1 == 0) length1 = 1;

            off_x = 235 + (size[0] - (length + length1 + 1) * 7) / 2;
            off_y = pat_off_h + 201;
            gameCanvas.drawNumber2(currentMonster.currentExp, 0, off_x, off_y, gameCanvas.imgPatStateNum, 7, 10);
            Tool.cutImage(gameCanvas.imgPatStateNum, off_x + length * 7 + 10, off_y, 7, 10, 10);
            gameCanvas.drawNumber2(currentMonster.nextExp, 0, off_x + (length + 1) * 7 + 10, off_y, gameCanvas.imgPatStateNum, 7, 10);


            // pet
            ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
            // Idle animation that advances one frame every 3 updates. For example, updateFrame 10
            // with 4 frames shows frame 3. Action 0 must have at least one frame.
            ANI_MAP.draw(tmpAni, centre_x, centre_y + 20, 0, gameCanvas.updateFrame / 3 % ANI_MAP.getActionFrames(tmpAni, 0), 0);


            // button touch handling
            if (robotol_init.oldState != 454 &&
                    robotol_init.currentState != 462 &&
                    robotol_init.oldState != 37 &&
                    robotol_init.oldState != 405 &&
                    robotol_init.oldState != 403 &&
                    robotol_init.oldState != 610
                    ) {

                off_x = 196;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_tuJian, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                int touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    // The old list is cleared before asking for a new one, so entries from an
                    // earlier request do not mix in.
                    patTJvec.removeAllElements();
                    robotol_init.saveOldState();
                    netDeal.sendGET_TUJIAN_LIST_OL(currentMonster.monsterID, 0, -1, 11);
                    robotol_init.cleanPoint();
                }

                off_x = 291;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_rename, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    if (currentMonster != null) {
                        //给宝宝改名
                        write_pat_name = "";
                        pat_state = 0;
                    } else {
                        gameCanvas.addAutoHintInGame("先去抓一只宠物吧！");
                    }
                    robotol_init.cleanPoint();
                }

                off_x = Tool.getScreenWidth() - 68;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_fangSheng, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    // Release goes through the same -6 key press as the fighting notice, and
                    // patState_sel 2 selects the release dialog.
                    patState_sel = 2;
                    robotol_init.keyPressed2(-6);
                    robotol_init.cleanPoint();
                }


                off_x = 20;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_daoju, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    gotoPatPack(-1, -1, 4);
                    robotol_init.cleanPoint();
                }

                off_x = 378;
                size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_follow, 0);
                off_y = Tool.getScreenHeight() - 28 - size[1] / 2;
                touch = robotol_init.isPointIn(off_x, off_y, 80, size[1]);
                if (touch == 1 && pat_state == -1) {
                    soundManage.playHisMusic();
                    robotol_init.saveOldState();
                    netDeal.sendSET_FOLLOW_MONSTER_OL(currentMonster.indexID);
                    robotol_init.cleanPoint();
                }


            }

        }
        // Reached with oldState 37 and shop state 13. Touching the box picks this pet for the
        // auction, clears any picked item and leaves the panel.
        if (robotol_init.oldState == 37 &&
                shopScreen.currentSCState == 13) {
            int cbox_w = 64;
            int cbox_h = robotol_init.wy_small_kuang.getHeight();
            int cbox_x = Tool.getScreenWidth() - 20 - cbox_w - 19;
            int cbox_y = Tool.getScreenHeight() - 28 - size[1] / 2;
            int fill_color = 0x64323232;
            Tool.drawmenubox2(robotol_init.wy_small_kuang, cbox_x, cbox_y, cbox_w, 10, robotol_init.wy_small_kuang.getHeight(), 10,
                    robotol_init.wy_small_kuang.getHeight(), fill_color);
            Tool.myDrawText("插入", cbox_x + (cbox_w - GameFont.stringWidth("祭品")) / 2,
                    cbox_y + (cbox_h - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);


            if (robotol_init.isPointIn(cbox_x, cbox_y, cbox_w, cbox_h) == 1) {
                soundManage.playHisMusic();
                EbayManage.ebaySelMonster = currentMonster;
                EbayManage.ebaySelItem = null;
                robotol_init.goBack();
            }


        }
        //排卖界面
        if (robotol_init.oldState == 37 &&
                shopScreen.currentSCState == 14) {
            // Auction detail row for shop state 14. It reads EbayManage.currentEm.m throughout, so
            // that entry must be set.
            int bar1_w = 458;
            int bar1_h = 60;
            int bar1_x = (Tool.getScreenWidth() - bar1_w) / 2;
            int bar1_y = 247;
            int bar2_w = 426;
            int bar2_h = 20;
            int bar2_x = 16;
            int bar2_y = 250;
            int bar3_w = 452;
            int bar3_h = 32;
            int bar3_x = 3;
            int bar3_y = 252 + 20;

            Tool.drawRecKuang(bar1_x, bar1_y, bar1_w, bar1_h, 0);
            int fill_w = bar2_w;
            int fill_h = bar2_h;
            int fill_x = bar1_x + bar2_x;
            int fill_y = bar2_y;
            int rec_fill_color = 0x50323232;
            int rec_broser_color = 0;
            //fill header bg
            Tool.fillRect(Tool.g1, fill_x, fill_y, fill_w, fill_h, rec_fill_color);
            //stroke
            Tool.drawRecKuang(fill_x, fill_y, fill_w, fill_h, rec_broser_color);
            //fill value row bg
            fill_w = bar3_w;
            fill_h = bar3_h;
            fill_x = bar1_x + bar3_x;
            fill_y = bar3_y;
            Tool.fillRect(Tool.g1, fill_x, fill_y, fill_w, fill_h, rec_fill_color);
            Tool.drawRecKuang(fill_x, fill_y, fill_w, fill_h, rec_broser_color);
            int ori_x = bar3_x + 17;
            int ori_y = bar3_y + 3;
            int cut_w = 417;
            int cut_h = 25;
            int style = 1;
            Tool.cutImage(gameCanvas.imgBackSel, bar1_x + ori_x, ori_y, cut_w, cut_h, style);

            // auction state
            int AidID = EbayManage.ebay_zib_state;
            off_x = bar1_x + 43 + 2;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            // isDeBiao is used directly as an index, so it must lie within ebayStateStr.
            String paiMaiState = EbayManage.ebayStateStr[EbayManage.currentEm.m.isDeBiao];
            GameFont.drawString(Tool.g1, paiMaiState, off_x + (size[0] - GameFont.stringWidth(paiMaiState)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);


            // current price
            AidID = EbayManage.ebay_zib_dangqianjia;
            off_x = bar1_x + 143;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                int offSize_w = 0;
                String paimaiPrice = "" + EbayManage.currentEm.m.paimaiPrice;
                //判断货币类型
                {
                    // A price of 0 or below shows "--" with no currency icon. Otherwise the icon
                    // is frame 2 for moneyType 0 and frame 0 for any other type.
                    if (EbayManage.currentEm.m.paimaiPrice <= 0) {
                        paimaiPrice = "--";
                    } else {
                        int id = 0;
                        id = EbayManage.currentEm.m.moneyType == 0 ? 2 : 0;
                        int[] tempSize = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, id, 0);
                        offSize_w += tempSize[0];
                        // Icon and text are centred together: the icon starts at (w - textW -
                        // iconW) / 2, and the text is pushed right by iconW. For example, w 80,
                        // text 30 and icon 10 put the icon at 20 and the text at 35.
                        ANI_MAP.draw(gameCanvas.aniSmallYuanBao, off_x + (size[0] - GameFont.stringWidth(paimaiPrice) - offSize_w) / 2, bar3_y + (bar3_h - tempSize[1]) / 2, id, 0, 0);
                    }
                    GameFont.drawString(Tool.g1, paimaiPrice, off_x + offSize_w + (size[0] - GameFont.stringWidth(paimaiPrice)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);

                }
            }

            // buyout price
            AidID = EbayManage.ebay_zib_yikoujia;
            off_x = bar1_x + 246;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                int offSize_w = 0;
                String onePrice = "" + EbayManage.currentEm.m.onePrice;
                if (EbayManage.currentEm.m.onePrice <= 0) {
                    onePrice = "--";
                } else {
                    int id = 0;
                    id = EbayManage.currentEm.m.moneyType == 0 ? 2 : 0;
                    int[] tempSize = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, id, 0);
                    offSize_w += tempSize[0];
                    ANI_MAP.draw(gameCanvas.aniSmallYuanBao, off_x + (size[0] - GameFont.stringWidth(onePrice) - offSize_w) / 2, bar3_y + (bar3_h - tempSize[1]) / 2, id, 0, 0);
                }
                GameFont.drawString(Tool.g1, onePrice, off_x + offSize_w + (size[0] - GameFont.stringWidth(onePrice)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);
            }

            // remaining time
            AidID = EbayManage.ebay_zib_time;
            off_x = bar1_x + 365;
            off_y = 252;
            size = ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, AidID, 0);
            ANI_MAP.draw(gameCanvas.aniViewEbay4, off_x, off_y, AidID, 0, 0);
            {
                String time = Tool.getCoreTimeStr(EbayManage.currentEm.m.remailMin);
                // -1 minutes means no time left to show. The formatted string is replaced after it
                // has been built.
                if (EbayManage.currentEm.m.remailMin == -1) {
                    time = "--";
                }
                GameFont.drawString(Tool.g1, time, off_x + (size[0] - GameFont.stringWidth(time)) / 2, bar3_y + (bar3_h - GameFont.getHeight()) / 2, 0xE3FFB3);
            }

        }

    }
}
