package your.com91;

import java.util.Vector;

/**
 * Recharge screen, first-recharge screen and the aptitude training screen entry point.
 */
public class otherUiModule {
    /**
     * Tip text of the last tapped award. It is reset on entry to the first-recharge screen.
     */
    public static String shouchongItemStr;
    static String[] strArray = null;
    public static Image imgChongZhiNum1;
    public static Image imgChongZhiNum2;
    public static Image imgChongZhiNum3;
    public static Image imgVip1;
    public static Image imgVip2;
    public static ANI_MAP aniChongZhi;
    public static awardBin[] shouchongAwardArray;
    public static ANI_MAP aniShouChong;
    static int t = 0;
    public static Vector chongZhiVec;

    public static void gotoChongZhi() {
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        aniChongZhi = ANI_MAP.loadAni(aniChongZhi, "chongzhi.ani");
        imgChongZhiNum1 = Tool.createImage(imgChongZhiNum1, "chongzhi_num1.png");
        imgChongZhiNum2 = Tool.createImage(imgChongZhiNum2, "chongzhi_num2.png");
        imgChongZhiNum3 = Tool.createImage(imgChongZhiNum3, "chongzhi_num3.png");
        imgVip1 = Tool.createImage(imgVip1, "VIP1.png");
        imgVip2 = Tool.createImage(imgVip2, "VIP2.png");

        gameCanvas.goBackAll(20);
        gameCanvas.doRepaintStateCanvas(20);

        // State is saved before switching so goBack returns to the previous screen.
        robotol_init.saveOldState();
        robotol_init.currentState = 644;
    }

    public static void releaseChongZhi() {
        imgVip1 = null;
        imgVip2 = null;
        gameCanvas.img_gjBox = null;
        aniChongZhi = null;
        imgChongZhiNum1 = null;
        imgChongZhiNum2 = null;
        imgChongZhiNum3 = null;
    }

    public static void drawChongZhi() {
        // img_gjBox is shared with the first-recharge screen, and releasing either screen nulls
        // it. Only it is checked, so all recharge images are reloaded together after any release.
        if (gameCanvas.img_gjBox == null) {
            gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
            aniChongZhi = ANI_MAP.loadAni(aniChongZhi, "chongzhi.ani");
            imgChongZhiNum1 = Tool.createImage(imgChongZhiNum1, "chongzhi_num1.png");
            imgChongZhiNum2 = Tool.createImage(imgChongZhiNum2, "chongzhi_num2.png");
            imgChongZhiNum3 = Tool.createImage(imgChongZhiNum3, "chongzhi_num3.png");
            imgVip1 = Tool.createImage(imgVip1, "VIP1.png");
            imgVip2 = Tool.createImage(imgVip2, "VIP2.png");
        }
        int box_w = 374;
        int box_h = 244;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;

        Tool.tby_drawpic(gameCanvas.img_gjBox, box_x, box_y, 0, 0, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 0);
        // The right corner is the left corner image mirrored.
        Tool.tby_drawpicFlip(gameCanvas.img_gjBox, box_x + box_w - gameCanvas.img_gjBox.getWidth(), box_y, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 2, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));

        int imgW = gameCanvas.img_gjBox.getWidth() / 2;
        // Middle tiles are half the corner width. With a 40 px corner, imgW is 20 and size is (374
        // - 80) / 20 = 14. That fills 360 px, and the remaining 14 px piece is drawn below.
        int size = (box_w - gameCanvas.img_gjBox.getWidth() * 2) / imgW;
        int i = 0;
        for (i = 0; i < size; i++) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + i * imgW, box_y, imgW, 0, imgW, gameCanvas.img_gjBox.getHeight(), 0);
        }
        // Covers the leftover strip when the middle width is not a multiple of imgW, so the bar
        // spans exactly box_w.
        if (imgW * size + gameCanvas.img_gjBox.getWidth() * 2 < box_w) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + size * imgW, box_y, imgW, 0, (box_w - (imgW * size + gameCanvas.img_gjBox.getWidth() * 2)), gameCanvas.img_gjBox.getHeight(), 0);
        }

        Tool.tby_drawpic(gameCanvas.imgSmallPack_X, box_x + box_w - 30, box_y + 2, 0, 0, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0);
        // The tap area is 35x25, wider than the X drawn 30 px from the edge.
        if (robotol_init.isPointIn(box_x + box_w - 35, box_y, 35, 25) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, box_x + box_w - 35, box_y, 35, 25);
            robotol_init.cleanPoint();
        }

        ANI_MAP.draw(aniChongZhi, box_x + 16, box_y - 17, 0, 0, 0);
        String hintStr = "首次充值送等值银元宝";
        int col = 0xffffff;

        // The hint blinks, red for frames 4-7 of every 8 and white for 0-3.
        if (gameCanvas.updateFrame % 8 > 3) {
            col = 0xff0000;
        }
        GameFont.drawString(Tool.g1, hintStr, box_x + box_w - 35 - GameFont.stringWidth(hintStr), box_y + 2, col);

        Tool.drawImage(imgVip1, box_x + 84, box_y - 19, 0, 0, imgVip1.getWidth(), imgVip1.getHeight(), 0, 0);
        if (robotol_init.isPointIn(box_x + 86, box_y - 19, imgVip1.getWidth(), imgVip1.getHeight()) == 1) {
            soundManage.playHisMusic();
            // The state is saved before the request so the screen the reply opens can return here.
            robotol_init.saveOldState();
            netDeal.sendGET_VIP_LEVEL_INFO_OL(gameCanvas.mainManVip);
            robotol_init.cleanPoint();
        }

        Tool.drawImage(imgVip2, box_x + 119, box_y - 19, 0, 0, imgVip2.getWidth(), imgVip2.getHeight(), 0, 0);
        if (robotol_init.isPointIn(box_x + 119, box_y - 19, imgVip2.getWidth(), imgVip2.getHeight()) == 1) {
            soundManage.playHisMusic();
            robotol_init.saveOldState();
            netDeal.sendAMessage(463);
            robotol_init.cleanPoint();
        }

        // Created lazily so the addElement below never runs on a null vector.
        if (qudaoManage.payValueBinVec == null) {
            qudaoManage.payValueBinVec = new Vector();
        }

        // chongZhiVec must be set before this screen draws. Only the first 8 entries are shown, in
        // 2 rows of 4, and the rest are ignored.
        int count = chongZhiVec.size();
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 4; j++) {
                // Tile id uses frame id+1 because frame 0 is the header drawn above.
                int id = i * 4 + j;
                if (id < count) {
                    chongZhiBin czbin = (chongZhiBin) (chongZhiVec.elementAt(id));
                    ANI_MAP.draw(aniChongZhi, box_x + 15 + j * 90, box_y + 22 + i * 112, id + 1, 0, 0);
                    gameCanvas.drawNumber3(czbin.getJin, 0, box_x + 15 + j * 90 + 38, box_y + 22 + i * 112 + 5, otherUiModule.imgChongZhiNum1, 10, 15);
                    gameCanvas.drawNumber3(czbin.addJin, 0, box_x + 15 + j * 90 + 57, box_y + 22 + i * 112 + 54, otherUiModule.imgChongZhiNum2, 11, 17);
                    // Integer division truncates, so a payMoney of 650 shows 6. payValue below
                    // keeps the undivided amount.
                    gameCanvas.drawNumber3(czbin.payMoney / 100, 0, box_x + 15 + j * 90 + 38, box_y + 22 + i * 112 + 84, otherUiModule.imgChongZhiNum3, 8, 13);
                    //保存数据
                    int[] arr = ANI_MAP.getFrameWidthHeight(aniChongZhi, id + 1, 0);
                    int startX = (box_x + 15 + j * 90);
                    int startY = (box_y + 22 + i * 112);
                    int w = arr[0];
                    int h = arr[1];
                    payValueBin bin = new payValueBin();
                    bin.payValue = czbin.payMoney;
                    bin.payX = startX;
                    bin.payY = startY;
                    bin.payWidth = w;
                    bin.payHeight = h;
                    // Records each tile's pay value and screen rectangle, taken from the tile's
                    // frame size.
                    qudaoManage.payValueBinVec.addElement(bin);
                }
            }
        }
    }

    static void keyPressedChongZhi(int keyCode) {
        switch (keyCode) {
            case -7:
                // Images are released after leaving the screen. If drawChongZhi runs again it
                // reloads them.
                robotol_init.goBack();
                releaseChongZhi();
                break;
        }
    }

    //===================第一次充值====================
    public static void gotoFirstChongZhi() {
        gameCanvas.doRepaintStateCanvas(20);
        shouchongItemStr = "";
        gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        aniShouChong = ANI_MAP.loadAni(aniShouChong, "shouchong.ani");
        robotol_init.saveOldState();
        robotol_init.currentState = 645;
    }

    public static void releaseFirstChongZhi() {
        gameCanvas.img_gjBox = null;
        aniShouChong = null;
    }
    /**
     * 1 while an award tip is shown, otherwise 0.
     */
    static int isW = 0;

    public static void drawFirstChongZhi() {
        // Only the box is reloaded here. aniShouChong must already be loaded by gotoFirstChongZhi.
        if (gameCanvas.img_gjBox == null) {
            gameCanvas.img_gjBox = Tool.createImage(gameCanvas.img_gjBox, "guaji_box.png");
        }
        // While a tip is open, any tap closes it. cleanPoint consumes the tap so the award slots
        // below do not reopen the tip in the same frame.
        if (isW == 1) {
            if (robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
                soundManage.playHisMusic();
                isW = 0;
                robotol_init.cleanPoint();
            }

        }
        int box_w = 374;
        int box_h = 248;
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;

        Tool.tby_drawpic(gameCanvas.img_gjBox, box_x, box_y, 0, 0, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 0);
        Tool.tby_drawpicFlip(gameCanvas.img_gjBox, box_x + box_w - gameCanvas.img_gjBox.getWidth(), box_y, gameCanvas.img_gjBox.getWidth(), gameCanvas.img_gjBox.getHeight(), 2, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));

        int imgW = gameCanvas.img_gjBox.getWidth() / 2;
        int size = (box_w - gameCanvas.img_gjBox.getWidth() * 2) / imgW;
        int i = 0;
        for (i = 0; i < size; i++) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + i * imgW, box_y, imgW, 0, imgW, gameCanvas.img_gjBox.getHeight(), 0);
        }
        if (imgW * size + gameCanvas.img_gjBox.getWidth() * 2 < box_w) {
            Tool.tby_drawpic(gameCanvas.img_gjBox, box_x + gameCanvas.img_gjBox.getWidth() + size * imgW, box_y, imgW, 0, (box_w - (imgW * size + gameCanvas.img_gjBox.getWidth() * 2)), gameCanvas.img_gjBox.getHeight(), 0);
        }

        Tool.tby_drawpic(gameCanvas.imgSmallPack_X, box_x + box_w - 30, box_y + 2, 0, 0, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0);
        if (robotol_init.isPointIn(box_x + box_w - 35, box_y, 35, 25) == 1) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, box_x + box_w - 35, box_y, 35, 25);
            robotol_init.cleanPoint();
        }

        int[] arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 2, 0);
        ANI_MAP.draw(aniShouChong, box_x + 187, box_y + 15 + arr[1] / 2, 2, 0, 0);

        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 0, 0);
        ANI_MAP.draw(aniShouChong, box_x + 273, box_y + 153, 0, 0, 0);

        ANI_MAP.draw(aniShouChong, box_x + 93, box_y + 128, 1, 0, 0);
        ANI_MAP.draw(aniShouChong, box_x + 308, box_y + 164, 3, 0, 0);
        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 3, 0);
        // The hit rectangle assumes frame 3 is drawn centred on (box_x+308, box_y+164).
        if (robotol_init.isPointIn(box_x + 308 - arr[0] / 2, box_y + 164 - arr[1] / 2, arr[0], arr[1]) == 1) {
            soundManage.playHisMusic();
            robotol_init.saveOldState();
            netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
            robotol_init.cleanPoint();
        }

        // shouchongAwardArray must be non-null. Five slot frames are always drawn, and only the
        // first count of them get an award.
        int count = shouchongAwardArray.length;

        arr = ANI_MAP.getFrameWidthHeight(aniShouChong, 4, 0);
        for (i = 0; i < 5; i++) {
            ANI_MAP.draw(aniShouChong, box_x + 49 + i * 68, box_y + 203, 4, 0, 0);
            if (i < count) {
                awardBin ab = shouchongAwardArray[i];
                gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x + 49 + i * 68 - 16, box_y + 203 - 16, 32);
                String infro = "";
                String name = "";
                // Award types other than 0, 1, 2, 4 and 5 leave the name and tip text empty. Type
                // 1 sets a name but no tip text.
                switch (ab.awardType) {
                    case 0:
                        infro = "铜 " + ab.value;
                        name = "铜";
                        ab.imgID = 58;
                        ab.value = ab.value;

                        break;
                    case 1:
                        name = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
                        ab.imgID = 17;
                        break;
                    case 2:
                        infro = ITEM.getItemIntro(ab.it);

                        name = ITEM.getItemName(ab.it, ab.it.itemID);
                        int len = name.length();
                        String begin = name.substring(0, 1);
                        String end = name.substring(len - 1, len);

                        // a leading "#" marks a 7-character colour prefix, a trailing "#" its terminator
                        int offBegin = 0;
                        // With a "#" prefix and a trailing "#" on a 14-character name, offEnd is
                        // 13, offTotal is 12 and the result is substring(7, 12), five characters.
                        // A name starting with "#" must be longer than the 7-character prefix, and
                        // an empty name fails at substring(0, 1).
                        int offEnd = (len);
                        int offTotal = 5;

                        if (begin.equals("#")) {
                            offBegin = 7;
                            offTotal += offBegin;
                        }

                        if (end.equals("#")) {
                            offEnd -= 1;
                        }

                        // Keeps at most 5 visible characters. Without markers an 8-character name
                        // becomes its first 5, and a 4-character name is kept whole.
                        if (len > offTotal) {
                            // This local t caps the cut at offEnd so the trailing "#" is never
                            // included.
                            int t = offBegin + 5;
                            if (t > offEnd) {
                                t = offEnd;
                            }
                            name = name.substring(offBegin, t);
                        } else {
                            name = name.substring(offBegin, offEnd);
                        }

                        ab.imgID = ITEM.getItemImageID(ab.it.itemID);
                        if (ab.it.isVecItem == 1) {
                            short useCount = ab.it.useCount;
                        }
                        break;
                    case 4:
                        infro = "金 " + ab.value;
                        name = "金";
                        ab.imgID = 59;
                        ab.value = ab.value;
                        break;
                    case 5:
                        infro = "银 " + ab.value;
                        name = "银";
                        ab.imgID = 60;
                        ab.value = ab.value;
                        break;
                }
                // The small font is used only for the award name and restored afterwards.
                Game.gg.setFont(Game.smallFont);
                Tool.drawChatInfomation(name, box_x + 49 + i * 68 - Tool.getStringLenWithoutCol(name) / 2, box_y + 203 + 22, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
                Game.gg.setFont(Game.font);

                if (robotol_init.isPointIn(box_x + 49 + i * 68 - arr[0] / 2, box_y + 203 - arr[1] / 2, arr[0], arr[1]) == 1) {
                    soundManage.playHisMusic();
                    isW = 1;
                    shouchongItemStr = infro;
                    strArray = null;
                    robotol_init.cleanPoint();
                }
            }
        }
        if (isW == 1) {
            String str = shouchongItemStr;
            drawItemTips(str);
        }
    }

    static void keyPressedFirstChongZhi(int keyCode) {
        switch (keyCode) {
            case -7:
                robotol_init.goBack();
                releaseFirstChongZhi();
                break;
        }
    }


    public static void gotoZiZhiPeiYang() {
        shopScreen.ani_jianding = ANI_MAP.loadAni(shopScreen.ani_jianding, "jianding.ani");
        // Saving again when already on this screen would overwrite the return state with this
        // screen itself.
        if (robotol_init.currentState != 647) {
            robotol_init.saveOldState();
            robotol_init.currentState = 647;
        }
        // Clears any tip left open from the first-recharge screen, since both use isW.
        isW = 0;
    }

    public static void releaseiPeiYang() {
        shopScreen.ani_jianding = null;
    }
}
