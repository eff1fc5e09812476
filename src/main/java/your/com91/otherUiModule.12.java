package your.com91;

public class otherUiModule {

    static int isW = 0;
    static MONSTER currentMonster;
    static int pat_state;
    static int pat_hui = 52;
    static int pat_vip = 51;
    static int pat_sel;
    static int patItemState = 0;

    /**
     * Entering the screen clears isW, because every tap handler in drawPatItem ignores input while
     * isW is non-zero.
     */
    public static void gotoUSEPETITEMU() {
        robotol_init.currentState = 605;
        isW = 0;
        gameCanvas.aniPatTuJian = ANI_MAP.loadAni(gameCanvas.aniPatTuJian, "patTuJian.ani");
        cleanRK();
    }

    static void drawPatItem() {
        int[] wh = new int[2];
        Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
                robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
        Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
                7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
        // The close tap and the slot taps below only register while pat_state is -1 and isW is 0.
        if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
                robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && pat_state == -1
                && isW == 0) {
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7,
                    robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
        }
        int sp = 0;
        // Reached from states 454 or 461, or from 37 with shop state 14. currentMonster must
        // already be non-null here, since its name is drawn without a check.
        if ((robotol_init.oldState == 454 || robotol_init.oldState == 461
                || (robotol_init.oldState == 37 && shopScreen.currentSCState == 14))) {
            // only the current monster's slot is shown
            wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
            ANI_MAP.draw(gameCanvas.aniPatState, 18, 8, pat_hui, 0, 0);
            // Centres the name in the frame. For a 100 px frame and 40 px text, x = (100 - 40) / 2
            // + 18 = 48.
            Tool.myDrawText(MONSTER.getMonsterName(currentMonster.monsterID, currentMonster),
                    (wh[0] - GameFont.stringWidth(MONSTER.getMonsterName(currentMonster.monsterID, currentMonster)))
                            / 2 + 18,
                    (wh[1] - GameFont.getHeight()) / 2 + 8, 255, 235, 2, 0, 0);
        } else {
            // Each pass draws slot i in the left group (list index i) and slot i + 3 in the right
            // group, so indices 0 to 5 are covered.
            for (int i = 0; i < 3; i++) {

                ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 3) * i + 18, 8, pat_hui, 0, 0);
                wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_vip, 0);
                // A right-hand slot is drawn as open only when its index is below
                // currentFuzhuMonsterBagCount. With a count of 4, only index 3 is open and indices
                // 4 and 5 use pat_vip.
                if (i + 3 < gameCanvas.currentFuzhuMonsterBagCount) {
                    ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 11) * i + 190, 8, pat_hui, 0, 0);
                } else {
                    ANI_MAP.draw(gameCanvas.aniPatState, (wh[0] - 11) * i + 190, 4, pat_vip, 0, 0);
                }

                if (i < gameCanvas.allMonsterVec.size()) {
                    MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
                    if (monster != null) {
                        sp++;
                        wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
                        Tool.myDrawText(MONSTER.getMonsterName(monster.monsterID, monster),
                                (wh[0] - 3) * i + 18
                                        + (wh[0] - GameFont
                                                .stringWidth(MONSTER.getMonsterName(monster.monsterID, monster)))
                                                / 2,
                                (wh[1] - GameFont.getHeight()) / 2 + 8, 255, 235, 2, 0, 0);
                        if (robotol_init.isPointIn((wh[0] - 3) * i + 18, 8, wh[0], wh[1]) == 1 && pat_state == -1
                                && isW == 0) {
                            soundManage.playHisMusic();
                            // pat_sel keeps the list index, 0 to 5, of the tapped monster.
                            currentMonster = monster;
                            pat_sel = i;
                        }
                    }
                }
                if (i + 3 < gameCanvas.allMonsterVec.size()) {
                    MONSTER monster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i + 3);
                    if (monster != null) {
                        sp++;
                        wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_vip, 0);
                        Tool.myDrawText(MONSTER.getMonsterName(monster.monsterID, monster),
                                (wh[0] - 11) * i + 190
                                        + (wh[0] - GameFont
                                                .stringWidth(MONSTER.getMonsterName(monster.monsterID, monster)))
                                                / 2,
                                (wh[1] - GameFont.getHeight()) / 2 + 4, 255, 235, 2, 0, 0);
                        if (robotol_init.isPointIn((wh[0] - 11) * i + 190, 4, wh[0], wh[1]) == 1 && pat_state == -1
                                && isW == 0) {
                            soundManage.playHisMusic();
                            currentMonster = monster;
                            pat_sel = i + 3;
                        }
                    }
                }

            }
            // sp counts the monsters drawn. With none, the selection is cleared so no stale
            // monster stays current.
            if (sp == 0) {
                currentMonster = null;
            }
        }

        Tool.tby_drawpic(gameCanvas.imgItem, 25, 66, 0, 0, gameCanvas.imgItem.getWidth(),
                gameCanvas.imgItem.getHeight(), 0);
        ANI_MAP.draw(gameCanvas.aniPat_pack, gameCanvas.imgItem.getWidth() + 25, 66, 0, 0, 0);
        int fillColor = 0x64323232;
        Tool.fillRect(Tool.g1, 25, 66 + 38, 159, 168, fillColor);

        ANI_MAP.draw(gameCanvas.aniPat_pack, 25, 218 + 66, 2, 0, 0);
        Tool.tby_drawpic(gameCanvas.imgSmallPack_button, 112, 218 + 56, 0, 0,
                gameCanvas.imgSmallPack_button.getWidth(), gameCanvas.imgSmallPack_button.getHeight(), 0);

        // 画宠物物品

        if (patItemState == 0) {
            drawPatItemOne();
        } else {
            drawPatItemTwo();
        }
    }
}
