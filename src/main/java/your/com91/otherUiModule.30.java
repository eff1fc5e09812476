package your.com91;

import java.util.Vector;

/**
 * Static drawing and touch handling for the shenxian panels. All state is static, so only one
 * panel state exists at a time.
 */
public class otherUiModule {

    static ANI_MAP ani_bxUI2,ani_bxUI2_1,ani_bxDiKuang;
    public static MONSTER currentShenXian;
    public static MONSTER currentJinHuaShenXian;
    public static int myShenxianSel;
    static int isW;
    static Vector bxCaiLiaoVec;
    public static Image img_vip_num_white;
   

    /**
     * Called every frame. It draws the scrollable bxCaiLiaoVec list on the left and the details of
     * currentJinHuaShenXian on the right. It reads and updates the shared scroll state in
     * gameCanvas.
     */
    public static void drawBXtwo_1(int box_x, int box_y, int box_w, int box_h) {
        int bx, by, kd_w, kd_h;
        int temp_w;
        int count;
        bx = box_x + 15 + 3 +8;;
        by = box_y + 43 + 3 +7;;
        kd_w = 191;        kd_h = 187;
        Tool.drawRecKuang(bx, by, kd_w, kd_h, 0);
        int onePageCount=6;//最多同时展示人数
        int line_h = 144;
        // Thumb travel along the 144 px track. A 20 px thumb gives 144 - 20 - 2 = 122.
        int tiaoks = line_h - gameCanvas.imgRoll_bz.getHeight() - 2;
        count = bxCaiLiaoVec.size();
        if (robotol_init.isDragIn(bx + 7, by + 6, 160, 174) == 1) {
            gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
        }
        // On release, commit the drag offset so that the next drag continues from it.
        if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
            gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
        }
        //拖动滚动框
        if (robotol_init.isDragIn(bx + 172, by + 23, gameCanvas.imgRoll_bz.getWidth(), 142) == 1) {
            // A thumb drag starts only if the press began inside the thumb, using roll_hk from the
            // previous frame.
            if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight()) {
                gameCanvas.isRoll = true;
            }
            if (gameCanvas.isRoll) {
                gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }
        }
        // A mouse_init_y of 0 is taken as no active press, so the thumb drag ends.
        if (robotol_init.mouse_init_y == 0) {
            gameCanvas.isRoll = false;
        }
        if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
            gameCanvas.hk_text_y = gameCanvas.hk_offY;
        }
        temp_w = 0;
        if (count > onePageCount) {
            // Hidden content height: rows are 24 px tall with a 6 px gap, and the viewport is 174
            // px. Six rows take 6*24 + 5*6 = 174, so they fit exactly. Eight rows give 192 + 42 -
            // 174 = 60.
            temp_w = count * 24 + (count - 1) * 6  - 174 ;
        } else {
            temp_w = 0;
        }
        // The list's y combines the finger drag (Sx_offY) with the scrollbar thumb offset, scaled
        // from track travel to content overflow. Example: with temp_w 60, tiaoks 122 and hk_offY
        // 61, the list moves up 30 px.
        int sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (tiaoks);
        // Clamp at the bottom, then rewrite Sx_text_y and hk_offY so that drag, thumb and list
        // agree again. Integer division makes this approximate.
        if (sx_y < by + 6 - temp_w) {
            sx_y = by + 6 - temp_w;
            if (count <= onePageCount) {
                gameCanvas.Sx_offY = 0;
                gameCanvas.hk_offY = 0;
            }
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (tiaoks) - temp_w;
                gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (tiaoks) / temp_w;
            }
        }
        // Clamp at the top, resynchronising the offsets the same way.
        if (sx_y > by + 6) {
            sx_y = by + 6;
            if (temp_w != 0) {
                gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (tiaoks);
                gameCanvas.hk_offY = gameCanvas.Sx_offY * (tiaoks) / temp_w;
            }
        }
        // Restrict drawing to the 160x174 list viewport so that scrolled rows outside it are
        // hidden. The clip is reset after the scrollbar is drawn.
        Tool.g1.setClip(bx + 7, by + 6, 160, 174);
        //绘制
        int col;
        int[] off ;
        for (int i = 0; i < count; i++) {
            MONSTER m = (MONSTER) bxCaiLiaoVec.elementAt(i);
            //背景
            col = 0x64323232;
            if (myShenxianSel == i) {
            col = 0x64ff0000;
            }
            Tool.fillRect(Tool.g1, bx + 7, sx_y + i * 30, 160, 24, col);
            //名称
            String str = MONSTER.getMonsterName(m.monsterID, m);
            col = MONSTER.getMonsterColor(m.currentColorType);
            GameFont.drawString(Tool.g1, str, bx + 9, sx_y + i * 30 + (24 - GameFont.getHeight()) / 2, col);
            //炼炁
            int id = 21;
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, id, 0);
            ANI_MAP.draw(ani_bxUI2_1, bx + 122, sx_y + i * 30 + (24 - off[1]) / 2, id, 0, 0);
            //选中
            if (robotol_init.isPointIn(bx + 7, sx_y + i * 30, 160, 24) == 1 && isW == 0) {
                soundManage.playHisMusic();
                if(myShenxianSel != i){
                    currentShenXian = m;
                    myShenxianSel = i;
                }else if (robotol_init.isPointIn(bx + 122, sx_y + i * 30, off[0], 24) == 1) {
                    currentShenXian = m;
                    robotol_init.keyPressed2(-5);
                    robotol_init.cleanPoint();
                }
                robotol_init.cleanPoint();
            }
        }
        // Placeholder text is shown when the list is empty.
        if (count == 0) {
            String str = "暂无信息";
            GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (24 - GameFont.getHeight()) / 2, 0xe3ffb3);
        }
        //方向键
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
                gameCanvas.imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
                bx + 171, by + 181 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
                gameCanvas.imgRoll_jt_down.getHeight(), 0);
        //轨道
        Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22, 0, 0, gameCanvas.imgRoll_line.getWidth(), 72, 0);
        Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22 +72,
        0, gameCanvas.imgRoll_line.getHeight() - 72, gameCanvas.imgRoll_line.getWidth(), 72, 0);
        //滚动块
        if (count > onePageCount) {
            // Inverse of the list mapping: the thumb top is by+23 at scroll 0. Example: sx_y =
            // by+6-30 with tiaoks 122 and temp_w 60 puts the thumb at by+23+61.
            gameCanvas.roll_hk = by + 23 - tiaoks * (sx_y - by - 6) / temp_w;
            Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk, 0, 0,
                    gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
        }
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
        
        //右侧详细信息
        bx = box_x + 224;
        by = box_y + 43 + 3 +7;
        kd_w = 235;        kd_h = 187;
        Tool.drawRecKuang(bx, by, kd_w, kd_h, 0);
        ANI_MAP.draw(ani_bxDiKuang, bx+6,by+13, currentJinHuaShenXian.currentColorType, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentJinHuaShenXian.currentColorType, 0);
        if(currentJinHuaShenXian != null){
        ANI_MAP tmpAni = MONSTER.getMonsterAni(currentJinHuaShenXian.monsterAtt.monsterImgObj);
        ANI_MAP.draw(tmpAni, bx+6 + off[0] /2, by+13 + 40,0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
        }
        //品级
        for(int i=0;i<2;i++){
            ANI_MAP.draw(ani_bxUI2_1, bx+79-10, by+13+i*19, i, 0, 0);
        }
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 0, 0);
        col = MONSTER.getMonsterColor(currentJinHuaShenXian.currentColorType);
        GameFont.drawString(Tool.g1, MONSTER.getMonsterColorLevel(currentJinHuaShenXian.currentColorType), bx+79-10+off[0]+4, by+13 + (off[1]-GameFont.getHeight())/2, col);
        // Levels are stored 0-based and shown 1-based, so level 0 is drawn as 1.
        gameCanvas.drawNumber2(1+currentJinHuaShenXian.currentColorLevel ,0,
            bx+79-10+off[0]+4 +15, by+13 + (off[1]-9)/2, img_vip_num_white, 5, 9);
            GameFont.drawString(Tool.g1, "级", bx+79-10+off[0]+4 +15 +7,by+13 + (off[1]-GameFont.getHeight())/2, col);
        //经验进度
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 23, 0);
            ANI_MAP.draw(ani_bxUI2_1, bx+130, by+31, 23, 0, 0);
            int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, 22, 0);
            // The bar width is proportional to exp. A 100 px bar with exp 30 of 120 draws 25 px.
            // nextColorExp must be non-zero.
            int jinduL = off1[0]*currentJinHuaShenXian.currentColorExp/currentJinHuaShenXian.nextColorExp;
            ANI_MAP.draw(ani_bxUI2_1,bx+130+(off[0]-off1[0])/2 ,by+32+(off[1]-off1[1])/2, 0, 0, jinduL, -1, 22, 0, 0);
            int currentJD = currentJinHuaShenXian.currentColorExp;
            int length = 0;
            // Counts decimal digits to place the separator after the current value. Exp 345 gives
            // 3, then 4 after the increment, so the separator sits 27 px right of the number start
            // and the next value sits 32 px right. Exp 0 gives length 1.
            while (currentJD > 0) {
                    currentJD = currentJD / 10;
                    length++;
                }
            length ++;
            gameCanvas.drawNumber3(currentJinHuaShenXian.currentColorExp, 0, bx+130+20,
            by+32+(off[1]-9)/2, img_vip_num_white, 5, 9);
            Tool.cutImage(img_vip_num_white, bx+130+20+length*5+7, by+32+(off[1]-9)/2, 5, 9, 10);
            gameCanvas.drawNumber3(currentJinHuaShenXian.nextColorExp, 0, bx+130+20+(length+1)*5+7,
            by+32+(off[1]-9)/2, img_vip_num_white, 5, 9);
            //属性
        for(int i=0;i<7;i++){
            int id = i + 3;
            int x ,y;
            if(i<6){
                x = bx+5;
                y = by+71 + i*19;
            }else{
                x = bx+5 +51;
                y = by+71 + (i-1)*19;
            }
            // Non-physical monsters use frame 10 here, and attID 104 below. Both choices must stay
            // keyed on isPhysic together.
            if(i==2 && currentJinHuaShenXian !=null &&currentJinHuaShenXian.isPhysic==0){
                id = i + 3 +5;
            }
            ANI_MAP.draw(ani_bxUI2_1, x, y, id, 0, 0);
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2_1, id, 0);
            int attID = 0;
            switch(i){
                case 0:
                    attID = 100;
                break;
                case 1:
                    attID = 101;
                break;
                case 2:
                    attID = (currentJinHuaShenXian.isPhysic==1) ? 102 : 104;
                break;
                case 3:
                    attID = 106;
                break;
                case 4:
                    attID = 107;
                break;
                case 5:
                    attID = 109;
                break;
                case 6:
                    attID = 110;
                break;
            }
                gameCanvas.drawNumber2(getAttArrayByID(currentJinHuaShenXian.myAttArray, attID)[2],
                    0, off[0]+x-4, y+4, img_vip_num_white, 5, 9);
             if(targetAttArray!=null){
                // The post-evolution column uses the same frame id offset by 8 and reads column
                // [1] of targetAttArray. The current value reads column [2].
                ANI_MAP.draw(ani_bxUI2_1, x+ 124, y, id+8, 0, 0);
                gameCanvas.drawNumber2(getAttArrayByID(targetAttArray, attID)[1],
                    0, x+124+off[0]-4, y+4, img_vip_num_white, 5, 9);
            }
        }
        if(targetAttArray!=null){
            ANI_MAP.draw(ani_bxUI2_1, bx+100, by+109, 20, 0, 0);
        }
        
    }
    public static String[] shenxianIntroArray;
    /**
     * Null hides the post-evolution column and the arrow frame.
     */
    static int[][] targetAttArray = null;//进化后属性
    public static void drawShenxianShuXing(int x,int y,MONSTER m){
        int w = 19;
        int life = 0,magic = 0,phyAtt = 0,magAtt = 0,
                phyF = 0,baoJi =0,magF = 0,speed = 0,
                pinji = 0;
        int col = 0xffffff;
        if(m != null){
            col = MONSTER.getMonsterColor(m.currentColorType);
            pinji = 1+m.currentColorLevel;
            int size = m.myAttArray.length;
            // Ids not present leave their value at 0. If an id repeats, the last entry wins.
            for(int i=0;i<size;i++){
                if(m.myAttArray[i][0]==100) life = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==101) magic = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==102) phyAtt = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==104) magAtt = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==106) phyF = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==107) magF = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==109) baoJi = m.myAttArray[i][2];
                if(m.myAttArray[i][0]==110) speed = m.myAttArray[i][2];
            }
        }
        //生命
        ANI_MAP.draw(ani_bxUI2, x, y, 0, 0, 0);
        int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 0, 0);
        gameCanvas.drawNumber2(life ,0, off[0]+x+2, y+4, img_vip_num_white, 5, 9);
        //法力
        ANI_MAP.draw(ani_bxUI2, x+95, y, 1, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 1, 0);
        gameCanvas.drawNumber2(magic,0, x+95+off[0]+2, y+4, img_vip_num_white, 5, 9);
        //物攻或法攻
        if(m.isPhysic == 1){
            ANI_MAP.draw(ani_bxUI2, x, y+w, 2, 0, 0);
            off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 2, 0);
            gameCanvas.drawNumber2(phyAtt, 0, off[0]+x+2,y+w+4, img_vip_num_white, 5, 9);
        }else{
            ANI_MAP.draw(ani_bxUI2, x, y+w, 5, 0, 0);
            int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 5, 0);
            gameCanvas.drawNumber2(magAtt, 0, off1[0]+x+2, y+w+4, img_vip_num_white, 5, 9);
        }
        //品级
        ANI_MAP.draw(ani_bxUI2, x+95, y+w, 6, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 6, 0);
        gameCanvas.drawNumber2(pinji,0, x+95+off[0]+2+15, y+w+4, img_vip_num_white, 5, 9);
        GameFont.drawString(Tool.g1, MONSTER.getMonsterColorLevel(m.currentColorType), x+95+off[0]+2, y+w+2, col);
        GameFont.drawString(Tool.g1, "级", x+95+off[0]+2+15+7, y+w+2, col);
        //物防
        ANI_MAP.draw(ani_bxUI2, x, y+w*2, 3, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 3, 0);
        gameCanvas.drawNumber2(phyF, 0, off[0]+x+2,y+w*2+4, img_vip_num_white, 5, 9);
        //暴击
        ANI_MAP.draw(ani_bxUI2, x+95, y+w*2, 7, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 7, 0);
        gameCanvas.drawNumber2(baoJi, 0, x+95+off[0]+2,y+w*2+4, img_vip_num_white, 5, 9);
        //术法防御
        ANI_MAP.draw(ani_bxUI2,x, y+w*3, 4, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 4, 0);
        gameCanvas.drawNumber2(magF, 0, off[0]+x+2,y+w*3+4, img_vip_num_white, 5, 9);
        //速度
        ANI_MAP.draw(ani_bxUI2, x+95, y+w*3, 8, 0, 0);
        off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 8, 0);
        gameCanvas.drawNumber2(speed, 0, x+95+off[0]+2,y+w*3+4, img_vip_num_white, 5, 9);

    }

    public static String[] xyIntroList;//仙缘列表
    public static int shenxianIntroRoll_y;//自动滚动
    public static int xianyuanList_sel;//仙缘列表选中
    //显示仙缘列表
    public static void drawXianYuanList(){
        int box_w = 312;
        int box_h = 279;
        
        // Centre the box. An 800 px wide screen gives (800 - 312) / 2 = 244.
        int box_x = (Tool.getScreenWidth() - box_w) / 2;
        int box_y = (Tool.getScreenHeight() - box_h) / 2;
        Tool.drawNpcKuang(box_x, box_y, box_w, box_h, "仙缘介绍", true, true);
        Tool.g1.setColor(0);
        Tool.g1.drawRect(box_x + 8,box_y +42-2, 295,225);
        Tool.g1.drawLine(box_x + 8,box_y +42-2 + 79, box_x + 8 + 295,box_y +42-2 + 79);
        //神兽展示 52, 62, 66
        Tool.myDrawRect(box_x + 10, box_y+42, 292, 76, 52, 62, 66);
        int[] off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
        ANI_MAP.draw(ani_bxDiKuang, box_x+19,(box_y+42) + (76-off[1])/2, currentShenXian.currentColorType, 0, 0);
        ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
        ANI_MAP.draw(tmpAni, box_x+19 + off[0] /2, (box_y+42) + (76-off[1])/2 + 40,0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
        String str = MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian);
        int col = MONSTER.getMonsterColor(currentShenXian.currentColorType);
        // Clear the clip so that the name below the frame is not cut off.
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
        GameFont.drawString(Tool.g1, str, box_x+19 + (off[0]-GameFont.stringWidth(str))/2, (box_y+42) + (76-off[1])/2 +off[1] -4, col);
        
        //滚动信息
        Tool.myDrawRect(box_x + 10 + 80, box_y+42 +8, 202, 59, 83, 89, 95);
        int count = shenxianIntroArray.length;
        Tool.g1.setClip(box_x + 10 + 80, box_y+42 +8, 202, 59);
        // The intro uses the small font, and the default font is restored after the loop.
        Game.gg.setFont(Game.smallFont);
        for (int i = 0; i < count; i++) {
           Tool.drawChatInfomation(shenxianIntroArray[i],
                box_x + 10 +80 +(202-GameFont.stringWidth(shenxianIntroArray[i]))/2,
                box_y+42 +8 + 5+ shenxianIntroRoll_y + robotol_init.tby_font_h * i,
                Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 
               box_x + 10 + 80, box_y+42 +8, 202, 59, "e3ffb3");
        }
        Game.gg.setFont(Game.font);
        // Auto-scroll only when there are more than 3 lines. The text moves up 3 px per frame
        // until it passes -59, then restarts at 59, below the 59 px box.
        if(count>3){
            if(shenxianIntroRoll_y>-59)shenxianIntroRoll_y-=3;
            else shenxianIntroRoll_y = 59;
        }
        //仙缘列表
        Tool.g1.setClip(box_x + 10, 0, 292, Tool.getScreenHeight());
        count = xyIntroList.length;
        Game.gg.setFont(Game.smallFont);
        // Always six rows. Text appears only for existing entries, and entries past the sixth are
        // never shown. The separator is drawn under the first five rows only.
        for (int i = 0; i < 6; i++) {
            //背景
            col = 0x53595f;
            if (xianyuanList_sel == i) {
                col = 0xa2a08d;
            }
            Tool.MyDrawRect2(box_x+10, box_y+42+79 +i*24, 292, 23, col);
            if (i < 5) {
                Tool.myDrawLine(box_x+9+1,(box_y+42+79 +23)+i*24,
                        box_x+9+293-1,(box_y+42+79 +23)+i*24, 0x343e42);
            }
            //文字
            if(i<count)
                Tool.drawRollLineText(box_x+10, box_y+42+79 +(23-GameFont.getHeight())/2 +i*24,292, xyIntroList[i]);
            //选中
            if (robotol_init.isPointIn(box_x+10, box_y + 42 +79+ i * 24 , 292, 23) == 1) {
               soundManage.playHisMusic();
                xianyuanList_sel = i;
            }
        }
        Game.gg.setFont(Game.font);
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
    }
}
