package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {
    public static MONSTER HCpat;

    static int isW;
    public static MONSTER[] selPatlist;

    public static int[][] itemIDArray;
    /* 下面是经阶画面用的动画索引号 */
    static int jj_exp_yellow = 0;
    static int jj_exp_yellowBack = 1;
    static int jj_zi_back = 2;
    static int jj_exp_back = 3;
    static int jj_npc_back = 4;
    static int jj_challenge = 5;
    static int jj_exp_blue = 6;
    static int jj_exp_blueBack = 7;
    static int jj_chuqi = 8;
    static int jj_qixue = 11;
    static int jj_exp = 17;
    static int jj_money = 18;
    static int jj_wenhao = 19;
    static int jj_add_red = 20;
    static int jj_add_blue = 21;
    static int jj_chuqi_tu = 22;

    public static ANI_MAP ani_patHC;
    public static int kuang_1 = 0;
    public static int kuang_3_s = 2;
    public static int kuang_3 = 3;
    static int currentSelPos = 0;

    /**
     * Resets both scroll states. cleanRK1 resets only the second.
     */
    static void cleanRK() {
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
    }

    static void cleanRK1() {
        gameCanvas.Sx_offY2 = 0;
        gameCanvas.Sx_text_y2 = 0;
        gameCanvas.hk_offY2 = 0;
        gameCanvas.hk_text_y2 = 0;
        gameCanvas.isRoll2 = false;
        gameCanvas.roll_hk2 = 0;
    }

    /**
     * Pending breakthrough exp, not yet committed.
     */
    static long add_exp; // 突破时所添加的经验
    static int changAn_time;

    static Image img_ui_confirm;

    /* 下面是经阶相关的处理 */
    // 绘制经阶的UI
    static void drawNpcJingJie() {
       try {
            int box_x = 23;
            int box_y = 64 + 4;
            int box_w = 244 * 2;
            int box_h = 116 * 2;
            Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true); // 描绘边框

            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 36, 81, jj_npc_back, 0, 0);

            // 绘制当前的经阶值
            ANI_MAP.draw(gameCanvas.aniNpcJingJieZi, 56, 100, gameCanvas.mainMonster.jingjieID,
                    0, 0);
            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 101, 108,
                    jj_chuqi + gameCanvas.mainMonster.jingjieLevel, 0, 0); // 初期
            ANI_MAP.draw(gameCanvas.aniNpcJingJie, 130, 97, jj_wenhao, 0, 0); // ?

            // 绘制经阶突破动画
            int armY = 191;
            // The animation advances every second update and wraps at its frame count.
            int frame = (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(gameCanvas.aniJJTX, 0);
            ANI_MAP.draw(gameCanvas.aniJJTX, 102, armY + 2, 0, frame, 0);

            int[] off;
            if (gameCanvas.mainMonster.isChallenge == 0) {
                // One icon is drawn per level reached, so jingjieLevel + 1 icons.
                for (int i = 0; i < gameCanvas.mainMonster.jingjieLevel + 1; i++) { // 绘制经阶图标
                    ANI_MAP.draw(gameCanvas.aniNpcJingJie, i * 28 + 64, 126 * 2, jj_chuqi_tu + i, 0, 0);
                }
            } else { // 绘制挑战按钮
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 63, 235, jj_challenge, 0, 0); // 挑战
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_challenge, 0);// 挑战
                if (robotol_init.isPointIn(63, 235, off[0], off[1]) == 1) {
                    soundManage.playHisMusic();
                    robotol_init.keyPressed2(-5);
                }
            }

            // 绘制需要的经验资源
            if (gameCanvas.mainMonster.needExp > 0) {
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 177, 81, jj_exp_back, 0, 0); // 经验资源的背景
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 209, 95, jj_exp_yellowBack, 0, 0); // 经验资源的背景(凹下去的动画)

                // 显示所需的经验的情况
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_exp_yellow, 0);// 经验资源(最底层黄色)
                int exp_yellow_max = off[0];
                // Bar width = full frame width × (jingJieExp + add_exp) / needExp, e.g. 200 px ×
                // 300 / 1200 = 50 px. The product is computed in long because add_exp is long. The
                // needExp > 0 check above prevents division by zero.
                int exp_yellow_width = (int) (exp_yellow_max * (gameCanvas.mainMonster.jingJieExp + add_exp)
                        / gameCanvas.mainMonster.needExp);
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 215, 98, 0, 0, exp_yellow_width,
                        off[1], jj_exp_yellow, 0, 0); // 底层黄色的经验资源

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 449, 86, jj_add_red, 0, 0); // 添加经验的那个

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 102 * 2, 60 * 2, jj_exp, 0, 0); // 经验
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 167 * 2, 60 * 2, jj_money, 0, 0); // 花费钱币

                // 计算当前经验的字符数
                int length = 0;
                long currentExp = (gameCanvas.mainMonster.jingJieExp + add_exp);
                // This counts digits so the left number ends at x 302 whatever its length. 1234
                // has 4 digits and starts at 274. A value of 0 counts as 0 digits.
                while (currentExp > 0) { // 绘制当前经验的数值
                    length++;
                    currentExp /= 10;
                }

                // 左边的数值靠右对齐, 右边的数值靠左对齐
                gameCanvas.drawNumber2(gameCanvas.mainMonster.jingJieExp + add_exp, 0, 302 - length * 7, 50 * 2,
                        gameCanvas.img_num_JingJie1, 7, 10);// 当前的总经验值
                Tool.cutImage(gameCanvas.img_num_JingJie1, 312, 50 * 2, 7, 10, 10);// 斜杠
                gameCanvas.drawNumber2(gameCanvas.mainMonster.needExp, 0, 319, 50 * 2,
                        gameCanvas.img_num_JingJie1, 7, 10); // 需要的总经验值

                // 这个加号的触摸判断要按当前显示区域的偏移来计算
                int wOffset = gameShowManage.currentGShowWidth - 533;
                int hOffset = gameShowManage.currentGShowHeight - 320;
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_add_red, 0);
                if (robotol_init.isPointIn1(wOffset + 423, hOffset + 55, off[0] + 22 + 30, off[1] + 15) == 1) {
                    if(!gameCanvas.isStudy){
                        if (gameCanvas.mainMonster.isChallenge == 1) {
                            gameCanvas.addAutoHintInGame("经验已满，请先接受升级挑战");
                        } else {
                            // Each frame the plus is held, the step grows by a tenth of needExp/20
                            // until it reaches that cap. With needExp 2000 the cap is 100 and
                            // changAn_time goes 10, 20 … 100. Below needExp 200 the step is 0, so
                            // changAn_time never grows from here.
                            int changAn_count = (int) (gameCanvas.mainMonster.needExp / 20);// 长按时每次增长的经验逐步加大, 每次加所需经验的1/200, 最多到1/20
                            if (changAn_time < changAn_count) {
                                changAn_time += changAn_count / 10;
                            }

                            // add_exp builds up across frames while the plus is held. It is only a
                            // preview until the challenge key is sent; the bar and the remaining
                            // totals all use it.
                            add_exp += changAn_time;
                            int add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney); // 计算当前一键长按可以消耗的钱币
                            // The clamps run only if one limit is passed: the target exp, the exp
                            // the monster holds, or the coins. They run in that order, so the coin
                            // limit can still lower what the other two allowed.
                            if (add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.currentExp
                                    || add_money > gameCanvas.money
                                    || add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.needExp) {
                                /* 以防万一 */
                                if (add_exp + gameCanvas.mainMonster.jingJieExp > gameCanvas.mainMonster.needExp) {// 当前的经验已经超过了所需的经验了.或者说是突破目标的经验越界了
                                    // This caps the pending exp at what is still missing. It drops
                                    // to 0 when jingJieExp already meets or passes needExp.
                                    add_exp = gameCanvas.mainMonster.needExp - gameCanvas.mainMonster.jingJieExp;
                                    if (add_exp < 0) {
                                        add_exp = 0;
                                    }
                                    add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney);
                                }
                                if (add_exp > gameCanvas.mainMonster.currentExp) {
                                    add_exp = gameCanvas.mainMonster.currentExp;
                                    if (add_exp < 0) {
                                        add_exp = 0;
                                    }
                                    add_money = (int) (add_exp * gameCanvas.mainMonster.oneMoney);
                                }
                                if (add_money > gameCanvas.money) {
                                    // Under 5 coins nothing is added. Otherwise the exp is what
                                    // the coins can buy, e.g. 1000 coins at oneMoney 2.5 gives
                                    // 400.
                                    if (gameCanvas.money < 5) {
                                        add_exp = 0;
                                    } else {
                                        add_exp = (int) (gameCanvas.money / gameCanvas.mainMonster.oneMoney);
                                    }
                                }
                                if (add_exp <= 0) {// 剩余经验不足
                                    gameCanvas.addAutoHintInGame("剩余经验或者金钱不足");
                                } else { // 这里做成和挑战一阶升级的逻辑一样(然后点击升阶挑战按钮)
                                    // A non-zero result is handled with the same key as the
                                    // challenge button.
                                    robotol_init.keyPressed2(-5);
                                }
                            }
                        }
                    }
                }

                Tool.tby_drawpic(img_ui_confirm, 443, 123, 0, 0, img_ui_confirm.getWidth(), img_ui_confirm.getHeight(),
                        0);

                if (robotol_init.isPointIn(438, 123, img_ui_confirm.getWidth()+10, img_ui_confirm.getHeight()) == 1) { // 突破确定之后的确定按钮的触摸
                    robotol_init.keyPressed2(-5);
                }
                // The remaining exp and coins are shown after taking off the pending add_exp and
                // its cost.
                gameCanvas.drawNumber2(gameCanvas.mainMonster.currentExp - add_exp, 0, 243, 126,
                        gameCanvas.img_num_JingJie2, 7, 10); // 剩余经验数量
                gameCanvas.drawNumber2(
                        gameCanvas.money - (int) (add_exp * gameCanvas.mainMonster.oneMoney),
                        0, 373, 126, gameCanvas.img_num_JingJie2, 7, 10); // 剩余金钱
            }

            // 绘制经阶属性
            int count = gameCanvas.mainMonster.attBin.length;
            for (int i = 0; i < count; i++) {
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 190, 157 + i * 23, jj_zi_back, 0, 0); // 绘制属性字体的背景图
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 218, 159 + i * 23, jj_qixue + i, 0, 0); // 绘制属性的图标

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 276, 159 + i * 23, jj_exp_blueBack, 0, 0);

                // The blue bar width is full width × current ([2]) / max ([1]). A max of 0 throws,
                // and the catch below then skips the rest of this frame.
                int expL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_exp_blue, 0)[0]
                        * gameCanvas.mainMonster.attBin[i][2] / gameCanvas.mainMonster.attBin[i][1];
                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 138 * 2 + 1, 160 + i * 23, 0, 0, expL, -1, jj_exp_blue, 0,
                        0);

                ANI_MAP.draw(gameCanvas.aniNpcJingJie, 453, 75 * 2 + 1 + i * 23, jj_add_blue, 0, 0); // 添加属性那个加号
                off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNpcJingJie, jj_add_blue, 0);
                if (robotol_init.isPointIn(453, 75 * 2 + 1 + i * 23, off[0], off[1]) == 1) {// 焦点点中
                    soundManage.playHisMusic();
                    // A request goes out only while current is below max. [0] is the attribute id
                    // sent.
                    if (gameCanvas.mainMonster.attBin[i][2] < gameCanvas.mainMonster.attBin[i][1]) {
                        robotol_init.saveOldState();
                        netDeal.sendADD_JINGJIE_ATT_OL(gameCanvas.mainMonster.attBin[i][0]);
                    } else {
                        gameCanvas.addAutoHintInGame("此属性已达最大值");
                    }
                    robotol_init.cleanPoint();
                }

                int length = 0;
                long currentExp = gameCanvas.mainMonster.attBin[i][2];
                while (currentExp > 0) { // 绘制属性内的数值
                    length++;
                    currentExp /= 10;
                }

                gameCanvas.drawNumber2(gameCanvas.mainMonster.attBin[i][2], 0, 194 * 2 - (length) * 6,
                        81 * 2 + i * 23, gameCanvas.img_num_JingJie3, 6, 9); // 当前属性点
                Tool.cutImage(gameCanvas.img_num_JingJie3, 199 * 2, 81 * 2 + i * 23, 6, 9, 10); // 分子与分母之间的斜杠
                gameCanvas.drawNumber2(gameCanvas.mainMonster.attBin[i][1], 0, 202 * 2, 81 * 2 + i * 23,
                        gameCanvas.img_num_JingJie3, 6, 9); // 最大属性点
            }

        } catch (Exception e) {
            // Any exception is printed and the rest of this frame's drawing is skipped. The next
            // frame tries again.
            e.printStackTrace();
        }
    }

    /******************************* 宠物合成相关 **************************************************/
    public static void gotoPatHeCheng() {
        // isW picks the overlay: 0 none, 1 pet list, 2 new pet. While itemIDArray is null, num
        // stays 0 and synthesis cannot start.
        robotol_init.currentState = 603;
        ani_patHC = ANI_MAP.loadAni(ani_patHC, "patHC.ani");
        isW = 0;
        selPatlist = new MONSTER[2];
        itemIDArray = null;
    }

    public static void drawPatHeCheng() {
        int hcW = 270;
        int hcH = 269;
        // The panel is centred on the screen.
        int hcX = (Tool.getScreenWidth() - hcW) / 2;
        int hcY = (Tool.getScreenHeight() - hcH) / 2;

        //底板
        Tool.drawNpcKuang(hcX, hcY, hcW, hcH, "灵兽炼化", true, true);

        //画面图框
        Tool.myDrawRect(hcX + 10, hcY + 42, 250, 212, 83, 89, 95);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(hcX + 10 - 2, hcY + 42 - 2, 253, 215);

        //分割上下的线
        Tool.myDrawLine(hcX + 10, hcY + 42 + 177, hcX + 10 + 250 - 1, hcY + 42 + 177, 0x343e42);

        //中间的大招牌
        int[] off = ANI_MAP.getFrameWidthHeight(ani_patHC, kuang_1, 0);
        ANI_MAP.draw(ani_patHC, hcX + (hcW - off[0]) / 2, hcY + 42 + (177 - off[1]) / 2, kuang_1, 0, 0);

        //两个宠物栏
        String[] pat = new String[2];
        pat[0] = "宠物一";
        pat[1] = "宠物二";

        for (int i = 0; i < pat.length; i++) {
            if (selPatlist[i] != null) {//如果已选宠物,就绘制该宠物
                pat[i] = MONSTER.getMonsterName(selPatlist[i].monsterID, selPatlist[i]);

                ANI_MAP tmpAni = MONSTER.getMonsterAni(selPatlist[i].monsterAtt.monsterImgObj);
                ANI_MAP.draw(tmpAni, hcX + 30 + 27+i*154, hcY + 103+40, 0, (gameCanvas.updateFrame / 3) % ANI_MAP.getActionFrames(tmpAni, 0), 0);
            } else {
                GameFont.drawString(Tool.g1, pat[i], hcX + 30 + (54 - GameFont.stringWidth(pat[i])) / 2+i*154, hcY + 103 + (59 - GameFont.getHeight()) / 2, 0x242322);
            }

            if (robotol_init.isPointIn(hcX + 30+i*154, hcY + 103, 54, 59) == 1) {
                soundManage.playHisMusic();
                // Remembers which slot the pet picker will fill.
                currentSelPos = i;
                petManage.gotoSELECT_PET_STATE(2);
                robotol_init.cleanPoint();
            }
        }

        String s = "合成材料";
        int num = 0;
        int currentNum = 0;
        if (itemIDArray != null) {
            // Only the first row is read: [0][0] is the item id and [0][1] the count needed.
            int itemID = itemIDArray[0][0];
            num = itemIDArray[0][1];
            s = ITEM.getItemName(null, itemID);
            ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
            // If the item is not held, the count stays 0.
            if (it != null) {
                currentNum = it.useCount;
            }

            int col = 0xff8900;
            // The count is orange while short and blue once enough is held.
            if (currentNum >= num) {
                col = 0x46caff;
            }
            GameFont.drawString(Tool.g1, "" + currentNum, hcX + 25 + GameFont.stringWidth(s), hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, col);
            GameFont.drawString(Tool.g1, "/" + num, hcX + 25 + GameFont.stringWidth(s + currentNum), hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0x46caff);
        }
        GameFont.drawString(Tool.g1, s,  hcX+22, hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0xe3ffb3);


        int kuang = kuang_3;
        // The active frame needs a known requirement (num != 0) that is met.
        if (currentNum >= num&&num!=0) {
            kuang = kuang_3_s;
        }
        off = ANI_MAP.getFrameWidthHeight(ani_patHC, kuang, 0);
        ANI_MAP.draw(ani_patHC, hcX + hcW - 20 - off[0], hcY + 42 + 178+4, kuang, (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(ani_patHC, kuang), 0);
        GameFont.drawString(Tool.g1, "合成", (hcX + hcW - 22 - off[0]) + (off[0] - GameFont.stringWidth("合成")) / 2, hcY + 42 + 178 + (34 - GameFont.getHeight()) / 2, 0xffd200);
        // Taps are ignored while an overlay is open.
        if (robotol_init.isPointIn(hcX + hcW - 20 - off[0], hcY + 42 + 178, off[0], 34)==1&&isW==0) {
            soundManage.playHisMusic();
            // With a slot empty, the tap is used up with no hint.
            if(selPatlist[0]!=null&&selPatlist[1]!=null){
                if (currentNum >= num&&num!=0) {
                    HCpat = null;
                    robotol_init.saveOldState();
                    netDeal.sendDO_PETHECHENG_OL(selPatlist[0].indexID, selPatlist[1].indexID);
                    T_Vector.vec_addElement(gameCanvas.allMonsterVec, selPatlist[0]);
                    T_Vector.vec_addElement(gameCanvas.allMonsterVec, selPatlist[1]);
                    // Clearing both slots stops a second tap from sending the request again.
                    selPatlist[0] = null;
                    selPatlist[1] = null;
                } else {
                    gameCanvas.gotoConfirmHint("合成材料不足");
                }
            }
            robotol_init.cleanPoint();
        }

        // Overlays are drawn last so they cover the panel.
        if (isW == 1) {
            drawPatList(hcX, hcY, hcW, hcH);
        }
        if (isW == 2) {
            drawNewPat(hcX, hcY, hcW, hcH);
        }
    }
}
