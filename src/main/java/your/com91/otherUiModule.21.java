package your.com91;

import java.util.Vector;

public class otherUiModule {
    static String[] strArray = null;
    public static int fbSelFrame;
    public static boolean isFbSelFrameStart;
    
    
    public static Image[] imgFB;
    public static Image[] imgFuBen;
    public static Image imgFuBenNum;
    public static int fb_count;

    public static int fb_sel;
    public static FUBEN currentFB;
    public static FUBEN_LEV currentFBV;
    public static int fb_levelCount;
    public static Image[][] imgFBL;
    public static byte fb_nandu_sel;
    
    public static int fb_zi_diaoLuoWuPin = 0;
    public static int fb_kuang = 1;
    public static int fb_fenge_heng = 2;
    public static int fb_fenge_shu = 3;
    public static int fb_zi_jinRuFuBen = 6;
    public static int fb_dk = 7;
    public static int fb_dk_g = 8;
    public static int fb_zi_nanDuXuanZe = 9;
    public static int fb_zi_xiaoHaoTiLi = 10;
    
    public static Vector fubenVec = new Vector();
    public static Vector fubenLevlVec = new Vector();

    public static ANI_MAP ani_fbSel;

    public static void gotoFuBen() {
        robotol_init.currentState = 601;
        initFuBen();
    }

    /**
     * The selection resets to the first entry, and its details are requested from the server.
     * fubenVec must already hold at least one entry, or elementAt(0) throws.
     */
    public static void initFuBen() {
        isFbSelFrameStart = true;
        fbSelFrame = 0;
        fb_sel = 0;

        ani_fbSel = ANI_MAP.loadAni(ani_fbSel, ("fb_sel.ani"));
        // Loads fb_1.png to fb_18.png into indices 0 to 17. The fb_* index fields above point into
        // this array.
        imgFuBen = new Image[18];
        int size = imgFuBen.length;
        for (int i = 0; i < size; i++) {
            imgFuBen[i] = Tool.createImage(imgFuBen[i], "fb_" + (i + 1) + ".png");
        }
        gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
        imgFuBenNum = Tool.createImage(imgFuBenNum, "fb_num.png");

        gameCanvas.Sx_offY = 0;
        gameCanvas.Sx_text_y = 0;
        gameCanvas.hk_offY = 0;
        gameCanvas.hk_text_y = 0;
        gameCanvas.isRoll = false;
        gameCanvas.roll_hk = 0;

        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;

        fb_nandu_sel = 0;
        currentFB = (FUBEN) fubenVec.elementAt(0);
        // The current state is saved before each server request, here and on later selections.
        robotol_init.saveOldState();
        netDeal.sendGET_FUBEN_DETAIL_OL(currentFB.id);
    }

    /**
     * Clears both lists. fubenVec must be filled again before initFuBen runs. imgFB and the two
     * images on gameCanvas are left as they are.
     */
    public static void releaseFuBen() {
        fubenVec.removeAllElements();
        fubenLevlVec.removeAllElements();
        imgFuBen = null;
        imgFuBenNum = null;
        imgFBL = null;
    }

    public static void drawFuBen() {
        // Any exception thrown while drawing is caught below, so the rest of this frame's drawing
        // is skipped and the next frame starts over.
        try {
            Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
            Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
            if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
                soundManage.playHisMusic();
                robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
            }
            Tool.tby_drawpic(imgFuBen[fb_fenge_heng], 13, 195, 0, 0, imgFuBen[fb_fenge_heng].getWidth(), imgFuBen[fb_fenge_heng].getHeight(), 0);
            Tool.tby_drawpic(imgFuBen[fb_fenge_shu], 277, 12, 0, 0, imgFuBen[fb_fenge_shu].getWidth(), imgFuBen[fb_fenge_shu].getHeight(), 0);

            int fb_col = 4;
            // Ceiling division: 13 entries over 4 columns give 4 rows, and 0 entries give 0 rows.
            int fb_row = fb_count / fb_col;
            if (fb_count % fb_col != 0) {
                fb_row += 1;
            }
            int onePageRow = 3;
            //滚动条
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 252, 29, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 252, 171, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            int line_h = 128;
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 255, 42, 0, 0, gameCanvas.imgRoll_line.getWidth(), 64, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 255, 106, 0, gameCanvas.imgRoll_line.getHeight() - 64, gameCanvas.imgRoll_line.getWidth(), 64, 0);

            if (robotol_init.isDragIn(0, 0, 244, 193) == 1) {
                gameCanvas.isScroll = true;
                // The drag distance is doubled, so the list moves twice as far as the finger.
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
            }
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
            }
            //条
            if (robotol_init.isDragIn(247, 32, gameCanvas.imgRoll_bz.getWidth() + 25, 146) == 1) {
                if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
                    gameCanvas.isRoll = true;
                }
                if (gameCanvas.isRoll) {
                    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
                }
            }
            // A mouse_init_y of 0 is taken as the pointer being released, which lets go of the
            // scroll thumb.
            if (robotol_init.mouse_init_y == 0)//鼠标起来
            {
                gameCanvas.isRoll = false;
            }
            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
                gameCanvas.hk_text_y = gameCanvas.hk_offY;
            }

            int temp_w = 0;
            int row = onePageRow;
            if (fb_row > row) {
                // Content height minus the 153-pixel viewport. Each row is 45 high with 9 between
                // rows (54 pitch), and 3 rows fill 3*45+2*9=153. With 4 rows the overflow is
                // 4*45+3*9-153=54. When everything fits, it stays 0.
                temp_w = fb_row * 45 + (fb_row - 1) * 9 - 153;
            }
            //滚轮
            if (gameCanvas.isScroll && Game.off_h != 0) {
                // Wheel input is scaled down by 5. When off_h is between -4 and 4 the step rounds
                // to 0, and the committed offset is synced instead.
                gameCanvas.Sx_offY += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
                }
            }

            // The top of the first row. The drag offset and the thumb offset both add in. The
            // thumb offset is scaled from its travel (line_h minus thumb height minus 2) to the
            // content overflow temp_w.
            int sx_y = 29 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
            // Clamp at the bottom of the content. With no overflow, any upward drag snaps both
            // offsets back to 0. Otherwise the drag and thumb offsets are re-derived from each
            // other so they agree at the limit.
            if (sx_y < 29 - temp_w) {
                sx_y = 29 - temp_w;
                if (fb_row <= row) {
                    gameCanvas.Sx_offY = 0;
                    gameCanvas.hk_offY = 0;
                }

                if (temp_w != 0) {
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
                    gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
                }
            }
            // Clamp at the top so the first row never sits below its 29-pixel origin.
            if (sx_y > 29) {
                sx_y = 29;
                if (temp_w != 0) {
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
                }
            }

            // The clip keeps partly scrolled rows inside the 207x153 grid area.
            Tool.g1.setClip(33, 29, 207, 153);
            for (int i = 0; i < fb_row; i++) {
                for (int j = 0; j < fb_col; ++j) {
                    if (i * fb_col + j < fb_count) {
                        FUBEN fb = (FUBEN) fubenVec.elementAt(i * fb_col + j);

                        Tool.g1.drawImage(imgFuBen[fb_kuang], 33 + j * 54, sx_y + i * 54, 0);
                        // imgFB is indexed by the entry's id, so every id in fubenVec must be a
                        // valid index into imgFB.
                        Tool.g1.drawImage(imgFB[fb.id], 33 + j * 54 + (45 - imgFB[fb.id].getWidth()) / 2, sx_y + i * 54 + (45 - imgFB[fb.id].getHeight()) / 2, 0);

                        if (currentFB != null) {
                            if (fb_sel == i * fb_col + j) {
                                ANI_MAP.draw(ani_fbSel, 33 + j * 54 + 22 + 2, sx_y + i * 54 + 22 + 2, 0, fbSelFrame, 0);
                                // The selection animation plays once up to its last frame, then
                                // holds on frame 3 until another entry is picked.
                                if (fbSelFrame < ANI_MAP.getActionFrames(ani_fbSel, 0) - 1 && isFbSelFrameStart) {
                                    fbSelFrame++;
                                } else {
                                    isFbSelFrameStart = false;
                                    fbSelFrame = 3;
                                }
                            }
                        }
                        if (robotol_init.isPointIn(33 + j * 54, sx_y + i * 54, 45, 45) == 1) {
                            soundManage.playHisMusic();
                            // Only entries with isEnter 1 can be selected. A tap on any other
                            // entry is still consumed.
                            if (fb.isEnter == 1) {
                                isFbSelFrameStart = true;
                                currentFB = fb;
                                fbSelFrame = 0;
                                fb_sel = i * fb_col + j;

                                robotol_init.saveOldState();
                                netDeal.sendGET_FUBEN_DETAIL_OL(currentFB.id);
                            }
                            // The point is cleared so one tap is handled once per frame.
                            robotol_init.cleanPoint();
                        }
                    }
                }
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            //jieshuo
            if (currentFB != null) {
                String[] strs = null;
                if (currentFB.intro != null) {
                    strs = Tool.getStringArray(currentFB.intro, 193);
                }
                Tool.drawIntroBox(strs, 0, 25, 224, 200, 77, 0, 1);
            }

            if (fb_row > row) {
                // The thumb position is derived back from sx_y. At sx_y 29 it sits at 43, and at
                // the bottom limit it sits at 43 plus its full travel. temp_w is always positive
                // here: 4 or more rows give at least 54.
                gameCanvas.roll_hk = 43 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - 29) / (temp_w);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
            //难度选择
            Tool.tby_drawpic(imgFuBen[fb_zi_nanDuXuanZe], 298, 9, 0, 0, imgFuBen[fb_zi_nanDuXuanZe].getWidth(), imgFuBen[fb_zi_nanDuXuanZe].getHeight(), 0);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < 2; ++j) {
                    // Up to four difficulty levels, laid out in a 2x2 grid and indexed 0 to 3.
                    if (i * 2 + j < fb_levelCount) {
                        FUBEN_LEV fbv = (FUBEN_LEV) fubenLevlVec.elementAt(i * 2 + j);

                        int temp = fb_dk;
                        int off_y = 0;
                        if (i * 2 + j == fb_nandu_sel) {
                            temp = fb_dk_g;
                            off_y = -2;
                        }
                        Tool.tby_drawpic(imgFuBen[temp], 320 + j * 90, off_y + 35 + 4 + i * 35, 0, 0, imgFuBen[temp].getWidth(), imgFuBen[temp].getHeight(), 0);
                        // Level labels use imgFuBen 11 to 14. Locked levels shift by 3 to use 14
                        // to 17, which is the last of the 18 loaded images.
                        int index = i * 2 + j + 11;
                        if (fbv.isCanComein == 0) {
                            index = i * 2 + j + 11 + 3;
                        }
                        Tool.tby_drawpic(imgFuBen[index], 356 + j * 90, 41 + i * 35, 0, 0, imgFuBen[index].getWidth(), imgFuBen[index].getHeight(), 0);
                        if (robotol_init.isPointIn(310 + j * 90, 35 + i * 35, 90, 35) == 1) {
                            soundManage.playHisMusic();
                            // Locked levels can't become the selected difficulty, but the tap is
                            // still consumed.
                            if (fbv.isCanComein == 1) {
                                fb_nandu_sel = (byte) (i * 2 + j);
                                currentFBV = fbv;
                            }
                            robotol_init.cleanPoint();
                        }
                    }
                }
            }

            //掉落物品
            Tool.tby_drawpic(imgFuBen[fb_zi_diaoLuoWuPin], 300, 108, 0, 0, imgFuBen[fb_zi_diaoLuoWuPin].getWidth(), imgFuBen[fb_zi_diaoLuoWuPin].getHeight(), 0);

            int ItemCount = 0;
            if (currentFBV != null) {
                ItemCount = currentFBV.fallItemCount;
            }
            int onePageCount = 4;
            //tiao
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 499, 142, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 499, 260, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
            int line_h2 = 104;
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 502, 155, 0, 0, gameCanvas.imgRoll_line.getWidth(), 52, 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 502, 207, 0, gameCanvas.imgRoll_line.getHeight() - 52, gameCanvas.imgRoll_line.getWidth(), 52, 0);
            if (robotol_init.isDragIn(302, 133, 189, 144) == 1) {
                gameCanvas.isScroll2 = true;
                gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
            }
            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
                gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
            }
            if (robotol_init.isDragIn(496, 145, gameCanvas.imgRoll_bz.getWidth() + 25, line_h2 + 18) == 1) {
                if (robotol_init.mouse_init_y > (gameCanvas.roll_hk2 - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk2 + gameCanvas.imgRoll_bz.getHeight() + 10)) {
                    gameCanvas.isRoll2 = true;
                }
                if (gameCanvas.isRoll2) {
                    gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 + robotol_init.mouse_off_y;
                }
            }
            if (robotol_init.mouse_init_y == 0) {
                gameCanvas.isRoll2 = false;
            }

            if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
                gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
            }
            int temp_w2 = 0;
            int row2 = onePageCount;
            if (ItemCount > row2) {
                // Same overflow rule as the grid, with 32-pixel items on a 34 pitch and a
                // 134-pixel viewport (4*32+3*2). For 6 items that gives 6*32+5*2-134=68.
                temp_w2 = ItemCount * 32 + (ItemCount - 1) * 2 - 134;
            }
            if (gameCanvas.isScroll2 && Game.off_h != 0) {
                gameCanvas.Sx_offY2 += Game.off_h / 5;
                if (Tool.ABS(Game.off_h / 5) <= 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
                }
            }
            // Same as sx_y, for the drop list: the drag offset plus the thumb offset scaled by
            // temp_w2 over the thumb travel.
            int sx_y2 = 139 + gameCanvas.Sx_offY2 - gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2);
            if (sx_y2 < 139 - temp_w2) {
                sx_y2 = 139 - temp_w2;

                if (ItemCount > row2) {
                    gameCanvas.Sx_offY2 = 0;
                    gameCanvas.hk_offY2 = 0;
                }

                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w2;
                    gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + temp_w2) * (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w2;
                }
            }
            if (sx_y2 > 139) {
                sx_y2 = 139;
                if (temp_w2 != 0) {
                    gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * temp_w2 / (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2);
                    gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w2;
                }
            }
            Tool.g1.setClip(310, 139, 166, 134);
            for (int i = 0; i < ItemCount; i++) {
                Tool.g1.drawImage(gameCanvas.imgItem, 310.0F, sx_y2 + i * 34, 0);
                // An item with an icon id draws from the shared weapon icon animation, which is
                // loaded on first use. An item with no icon id, or an id of -1, falls back to
                // imgFBL for the selected difficulty.
                if (currentFBV.imgBinArray[i] != null && currentFBV.imgBinArray[i].imgIconID != -1) {
                    if (gameCanvas.aniWeaponIcon == null) {
                        gameCanvas.aniWeaponIcon = ANI_MAP.loadAni(gameCanvas.aniWeaponIcon, gameCanvas.itemTypeImgPath);
                    }
                    ANI_MAP.draw(gameCanvas.aniWeaponIcon, 310 + 16, sx_y2 + i * 34 + 16, currentFBV.imgBinArray[i].imgIconID, 0, 0);
                } else {
                    Tool.g1.drawImage(imgFBL[fb_nandu_sel][i], 310 + (32 - imgFBL[fb_nandu_sel][i].getWidth()) / 2, sx_y2 + i * 34 + (32 - imgFBL[fb_nandu_sel][i].getHeight()) / 2, 0);
                }
                // red, green, blue and itemName are indexed in step with the item slot, so each
                // needs at least fallItemCount entries.
                Tool.g1.setColor(currentFBV.red[i], currentFBV.green[i], currentFBV.blue[i]);
                GameFont.drawString(Tool.g1, currentFBV.itemName[i], 375, sx_y2 + i * 34 + (32 - GameFont.getHeight()) / 2);
            }
            Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
            if (ItemCount > row2) {
                gameCanvas.roll_hk2 = 156 - (line_h2 - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y2 - 139) / (temp_w2);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz, 500, gameCanvas.roll_hk2, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
            }
            //消耗体力
            Tool.tby_drawpic(imgFuBen[fb_zi_xiaoHaoTiLi], 304, 276, 0, 0, imgFuBen[fb_zi_xiaoHaoTiLi].getWidth(), imgFuBen[fb_zi_xiaoHaoTiLi].getHeight(), 0);
            
            // Draws the stamina cost, then the player's current stamina 30 pixels to the right,
            // both from the digit strip imgFuBenNum in 16x24 cells.
            gameCanvas.drawNumber2(currentFBV.physcal, 0, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, imgFuBenNum, 16, 24);
            Tool.cutImage(imgFuBenNum, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5 + 15, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, 16, 24, 10);
            gameCanvas.drawNumber2(gameCanvas.myPhy, 0, 304 + imgFuBen[fb_zi_xiaoHaoTiLi].getWidth() + 5 + 30, 276 + (imgFuBen[fb_zi_xiaoHaoTiLi].getHeight() - 24) / 2, imgFuBenNum, 16, 24);
            Tool.tby_drawpic(imgFuBen[fb_zi_jinRuFuBen], Tool.getScreenWidth() - 8 - imgFuBen[fb_zi_jinRuFuBen].getWidth(), Tool.getScreenHeight() - 10 - imgFuBen[fb_zi_jinRuFuBen].getHeight(), 0, 0, imgFuBen[fb_zi_jinRuFuBen].getWidth(), imgFuBen[fb_zi_jinRuFuBen].getHeight(), 0);
            if (robotol_init.isPointIn(Tool.getScreenWidth() - 8 - imgFuBen[fb_zi_jinRuFuBen].getWidth(), Tool.getScreenHeight() - 10 - imgFuBen[fb_zi_jinRuFuBen].getHeight(), imgFuBen[fb_zi_jinRuFuBen].getWidth() + 8, imgFuBen[fb_zi_jinRuFuBen].getHeight() + 10) == 1) {
                soundManage.playHisMusic();
                // The enter button goes through the same key path as the confirm key, so the
                // stamina prompt still applies.
                robotol_init.keyPressed2(-5);
                robotol_init.cleanPoint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -7 leaves the screen for state 20 and releases its data. -5 and 4096 both confirm entry.
     */
    static void keyPressedFuBen(int i) {
        switch (i) {
            case -7: {
                robotol_init.currentState = 20;
                releaseFuBen();
            }
            break;
            case -5:
            case 4096:
            {
                // A non-zero stamina cost needs two confirms. The first shows the prompt and
                // stops. Once isOk is non-zero, it is reset and the enter request is sent. A cost
                // of 0 enters directly.
                if (currentFBV.physcal > 0) {
                    if (gameCanvas.isOk == 0) {
                        gameCanvas.gotoHint("进入副本需要消耗" + currentFBV.physcal + "点体力值，是否进去？");
                        break;
                    } else {
                        gameCanvas.isOk = 0;
                    }
                }
                robotol_init.saveOldState();
                // The difficulty is sent as its grid index 0 to 3, together with the selected
                // entry's id.
                netDeal.sendENTER_FUBEN_MAP_OL(currentFB.id, fb_nandu_sel);
            }
            break;
        }

    }
}
