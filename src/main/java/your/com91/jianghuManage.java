/*
 * Draws the top bar shared by the social screens: background, a close button and six category
 * icons, and switches category when an icon is tapped. jianghu_sel holds the current category.
 * Both the tap path and doScocialList reset gameCanvas's scroll offsets before opening a category
 * screen. The icons are loaded on first draw.
 */
package your.com91;

public class jianghuManage {

    /**
     * Tab indices follow the icon order: 0 overview, 1 union, 2 friends, 3 photos, 4 mail; the
     * blacklist is handled as index 5 in doScocialList.
     */
    static final int ZONGHE = 0;//综合
    static final int UNION = ZONGHE + 1;
    static final int FRIEND = UNION + 1;
    static final int PHOTO = FRIEND + 1;
    static final int MAIL = PHOTO + 1;
    static final int BLACKLIST = 6;
    /**
     * Starts on the union tab.
     */
    static int jianghu_sel = 1;

    static ANI_MAP[] ani_social_icon = new ANI_MAP[6];

    static void initJianghuImage() {
        // Slot 0 alone serves as the loaded marker, since all six icons are loaded together.
        if (ani_social_icon[0] == null) {
            ani_social_icon[0] = ANI_MAP.loadAni(ani_social_icon[0], "zonghe.ani");
            ani_social_icon[1] = ANI_MAP.loadAni(ani_social_icon[1], "gonghui.ani");
            ani_social_icon[2] = ANI_MAP.loadAni(ani_social_icon[2], "friend.ani");
            ani_social_icon[3] = ANI_MAP.loadAni(ani_social_icon[3], "photo.ani");
            ani_social_icon[4] = ANI_MAP.loadAni(ani_social_icon[4], "email.ani");
            ani_social_icon[5] = ANI_MAP.loadAni(ani_social_icon[5], "pingbi.ani");
        }
    }

    static void releaseJianghuImage() {
    }

    static boolean drawJianghuTopUi() {
        Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
        //关闭
        Tool.tby_drawpic(robotol_init.wy_backClose, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);

        if (robotol_init.isPointIn((Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
            soundManage.playHisMusic();
            // Registers key point 6 for the close button, then clears the pending points.
            robotol_init.setKeyPoint(6, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
            robotol_init.cleanPoint();

        }
        if (ani_social_icon[0] == null) {
            initJianghuImage();
        }
        boolean isDo = false;
        // Seven x positions are listed, but the loop stops at the six icons.
        int [] icon_x={17,65,117,166,214,261,315};
        for (int i = 0; i < ani_social_icon.length; i++) {
            int[] off;
            // The selected tab draws frame 0 and the others draw frame 1, all centred on y = 39;
            // the hit box uses the size of the frame drawn.
            if (i == jianghu_sel) {
                off = ANI_MAP.getFrameWidthHeight(ani_social_icon[i], 0, 0);
                ANI_MAP.draw(ani_social_icon[i], icon_x[i], 39 - off[1] / 2, 0, 0, 0);
            } else {
                off = ANI_MAP.getFrameWidthHeight(ani_social_icon[i], 1, 0);
                ANI_MAP.draw(ani_social_icon[i], icon_x[i], 39 - off[1] / 2, 1, 0, 0);

            }
            if (robotol_init.isPointIn(icon_x[i], 39 - off[1] / 2, off[0], off[1]) == 1) {
                soundManage.playHisMusic();
                jianghu_sel = i;
                //换分类 菜单位置, 滚动信息清0
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                gameCanvas.hk_offY = 0;
                gameCanvas.hk_text_y = 0;
                gameCanvas.isRoll = false;
                gameCanvas.roll_hk = 0;
                //必须关掉菜单
                robotol_init.keyPressed2(-7);
                //模拟 确认打开该分类
                doScocialList(jianghu_sel);
                robotol_init.cleanPoint();
                isDo = true;
            }
        }
        // True when a tab was tapped during this draw.
        return isDo;
    }

    /**
     * Opens the screen for the given tab index; an index outside 0 to 5 only resets the selection
     * and scroll state.
     */
    static void doScocialList(int jhSel) {
        jianghu_sel = jhSel;
        //换分类 菜单位置, 滚动信息清0
        gameCanvas.Sx_offY = 0;
        gameCanvas.Sx_text_y = 0;
        gameCanvas.hk_offY = 0;
        gameCanvas.hk_text_y = 0;
        gameCanvas.isRoll = false;
        gameCanvas.roll_hk = 0;
        switch (jianghu_sel) {
            case ZONGHE:
                playerZongheInfoManage.gotoVIEW_PLAYER_ZONGHE_STATE();//综合
                break;
            case UNION:
                LianMengModule.gotoVIEW_UNION();//工会
                break;
            case FRIEND:
                friendManage.gotoVIEW_FRIEND_LIST_XD_STATE();//好友
                break;
            case PHOTO:
                photoManage.gotoVIEW_MY_PHOTO_STATE();//相册
                break;
            case MAIL:
                mailModle.gotoVIEW_XD_MAIL_STATE();
                break;
            case 5:
                friendManage.gotoVIEW_BLACK_LIST_XD_STATE();//黑名单
                break;
        }
    }
}
