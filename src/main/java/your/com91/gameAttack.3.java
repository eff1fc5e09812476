package your.com91;

import java.util.Vector;

public class gameAttack {
    static Vector nameShowBinVec = new Vector();
    static void drawTecImage(int typeID,int ID,int x,int y){
        // Images are loaded on first use and cached per type.
        if(gameCanvas.imgAttArray[typeID]==null)
        {
            gameCanvas.imgAttArray[typeID] = Tool.createImage(gameCanvas.imgAttArray[typeID],
                                                gameCanvas.imgPathArray[typeID]);
        }
        // Cuts a 33x33 cell centered on (x, y).
        Tool.cutImage(gameCanvas.imgAttArray[typeID],x-16,y-16,33,33,ID);
    }


    static int isW;
    static void drawItemPackage(){
        otherUiModule.drawPatPackage();
        if(isW==2)
        {
            shopScreen.drawItemSelScreen();
        }
    }
    static int sel_x=0;
    static int offW = 0;
    static int sel_w = 0;
    static int secondScreemSel;
    static boolean isStart ;
    static boolean isClose;
    static void drawSecondScreen(boolean isLeft){
        int onePageCount = 6;
        int backID ;
        int count;
        int off_x ;
        int off_y ;
        Vector selArray = new Vector();
        if(isLeft)
        {
            backID = 14;
            off_x = 9;
            // Without the skill table, this requests it, saves the current state and draws nothing
            // this frame.
            if(monsterState.monsterTecArray==null)
            {
                robotol_init.saveOldState();
                netDeal.sendGET_TEC_OL(198,gameCanvas.getFightTecObjArray());
                return;
            }
            count = gameCanvas.getFightTecObjArray().length;
            // 10000 marks a panel that is not open yet. The first frame resets the slide state and
            // places the panel just off-screen: off the left edge by one frame width for skills,
            // at the right edge for the bag. With an empty bag, sel_x stays at 10000.
            if(sel_x==10000)
            {
                sel_x = 0-ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni,backID,0)[0];
                isStart = true;
                isClose = false;
                sel_w = 0;
                offW = 0;
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                secondScreemSel = 0;
            }
        }
        else
        {
            backID = 15;
            off_x = -9;
            count = shopScreen.bagItemArray.length;
            int c=0;
            for(int i=0;i<count;i++)
            {
                ITEM it = shopScreen.bagItemArray[i];
                if(it!=null)
                {
                    selArray.addElement(it);
                    c++;
                }
            }
            count= c;
            if(sel_x==10000&&count>0)
            {
                ITEM it = (ITEM)selArray.elementAt(0);
                sel_x = Tool.getScreenWidth();
                isStart = true;
                isClose = false;
                sel_w = 0;
                offW = 0;
                gameCanvas.Sx_offY = 0;
                gameCanvas.Sx_text_y = 0;
                shopScreen.currentSelItem = it;
                secondScreemSel = 0;
            }
        }
        int[]off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni,backID,0);
        int size = 0;
        if(count<=onePageCount)
        {
            size = count;
        }
        else
        {
            size = onePageCount;
        }
        // Centers the visible rows, which are off[1] high with 12 px gaps. E.g. off[1]=40, size=6
        // gives 300 px, so off_y=90 on a 480 px screen.
        off_y = (Tool.getScreenHeight()-(off[1]*size+(size-1)*12))/2;
        // Slides the panel 9 px per frame until it reaches 108-off[0] (left) or screen width-108
        // (right), then snaps to that stop.
        if((sel_x<108-off[0]||sel_x>Tool.getScreenWidth()/2-108)&&isStart)
        {
            sel_x += off_x;
            if (sel_x >= 108-off[0] && sel_x < Tool.getScreenWidth()/2) {
                sel_x = 108-off[0];
                isStart = false;
            } else if (sel_x <= Tool.getScreenWidth()-108 && sel_x > Tool.getScreenWidth()/2) {
                sel_x = Tool.getScreenWidth()-108;
                isStart = false;
            }
        }
        // Closing moves the opposite way. Once fully off-screen, isW=0 ends the package screen.
        if(isClose)
        {
            sel_x-=off_x;
            if(sel_x<0-off[0]||sel_x>Tool.getScreenWidth())
            {
                isClose = false;
                isW = 0;
            }
        }
        int temp_w = 0;
        boolean isRoll = false;
        if(count>onePageCount)//滚动条
        {
            // Hidden list height, (count-size)*(off[1]+12). E.g. count 8, off[1]=40 gives 104.
            temp_w = off[1]*count+(count-1)*12-(off[1]*size+(size-1)*12);
            if((robotol_init.isDragIn(sel_x,off_y,108,off[1]*size+(size-1)*12)==1||
                    robotol_init.isDragIn(0,off_y,108,off[1]*size+(size-1)*12)==1)&&
                !isStart&&!isClose)
            {
                gameCanvas.isScroll = true;
                // The drag offset is doubled, so the list moves twice as far as the pointer.
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
                isRoll = true;
            }

            if(!robotol_init.isPointDown && gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
            {
                gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
        }
        // Clearing the selection while dragging also hides the tooltip below.
        if(isRoll)
        {
            shopScreen.currentSelItem = null;
        }
        if(gameCanvas.isScroll&&Game.off_h!=0)
        {
            gameCanvas.Sx_offY+=Game.off_h/5;
            // This is true only for |off_h| below 5, when the inertia step rounds to zero. The
            // rest position is then committed.
            if(Tool.ABS(Game.off_h/5)<=0)
            {
                gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
        }
        int sy = off_y+gameCanvas.Sx_offY;
        // Clamps the scroll to [off_y-temp_w, off_y]. Sx_text_y is reset to the same limit so the
        // next drag starts from the clamped position.
        if(sy < off_y-temp_w)
        {
            sy = off_y-temp_w;
            if(temp_w!=0)
            gameCanvas.Sx_text_y = (0-temp_w);
        }
        if(sy > off_y)
        {
            sy = off_y;
            if(temp_w!=0)
            gameCanvas.Sx_text_y = 0;
        }

        for(int i=0;i<count;i++){
            ITEM it = null;
            String name = null;
            if(isLeft)
            {
                MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[i].tecID];
                name = mt.name;
            }
            else
            {
                it = (ITEM)selArray.elementAt(i);
                name = ITEM.getItemName(null,it.itemID);
            }
            int y = sy+(off[1]+12)*i;
            // Only the row just above the window is drawn. It is pushed sideways as it scrolls
            // out.
            if(y<off_y)
            {
                int t  = 1;
                if(!isLeft)
                {
                    t = -1;
                }
                int w = sy - off_y;
                if(y>off_y-(off[1]+12))
                {
                    ANI_MAP.draw(gameCanvas.fightAni,sel_x+(i*108+w*3)*t,y,backID,0,0);
                    Tool.myDrawText(name,sel_x+(off[0]-GameFont.stringWidth(name))/2+(i*108+w*3)*t,
                                y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);
                }
            }
            else if(y>=off[1]*size+(size-2)*12+off_y){
                int t  = -1;
                if(!isLeft)
                {
                    t = 1;
                }
                int w = sy - off_y;
                ANI_MAP.draw(gameCanvas.fightAni,sel_x+((i-5)*109+w*3)*t,y,backID,0,0);
                Tool.myDrawText(name,sel_x+(off[0]-GameFont.stringWidth(name))/2+((i-5)*109+w*3)*t,
                            y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);

            }
            else
            {
                 // While scrolling the bag, the item in the top slot becomes the current item.
                 if(shopScreen.currentSelItem==null
                     &&y>=off_y&&y<off[1]+12+off_y&&isRoll&&(secondScreemSel!=i||(shopScreen.currentSelItem==null&&!isLeft))&&!isLeft)
                 {
                    shopScreen.currentSelItem = it;
                 }

                int id = backID;
                int x = sel_x;
                if(secondScreemSel==i&&!isRoll)
                {
                    x = sel_x+offW;
                }
                ANI_MAP.draw(gameCanvas.fightAni,x,y,
                               id,(gameCanvas.updateFrame/4)%ANI_MAP.getActionFrames(gameCanvas.fightAni,id),0);
                Tool.myDrawText(name,x+(off[0]-GameFont.stringWidth(name))/2,
                            y+(off[1]-GameFont.getHeight())/2,255,255,255,0,0);
                // The first tap on a row selects it. A tap on the already selected row sends key
                // -5. cleanPoint stops the same tap from being handled twice.
                if(robotol_init.isPointIn(sel_x,y,off[0],off[1])==1&&!isRoll)
                {
                    soundManage.playHisMusic();
                    if(secondScreemSel!=i)
                    {
                        secondScreemSel = i;
                        if(!isLeft)
                        {
                            shopScreen.currentSelItem = (ITEM)selArray.elementAt(secondScreemSel);
                        }
                        offW = 0;
                    }
                    else
                    {
                        robotol_init.keyPressed2(-5);
                    }
                    robotol_init.cleanPoint();
                }
            }
        }
        // The selected row slides 5 px per frame up to ±20: right for skills, left for items. The
        // tooltip appears only at exactly ±20, after 4 frames.
        if(!isRoll&&count>0&&((shopScreen.currentSelItem!=null&&!isLeft)||isLeft))
        {
            if(offW>-20&&!isLeft)
            {
                offW-=5;
            }
            if(offW<20&&isLeft)
            {
                offW+=5;
            }
            if(offW==-20||offW==20)
            {
                int w = 184;
                int h = 140;
                int y = sy+secondScreemSel*(off[1]+12);
                if(isLeft)
                {
                    int x = sel_x+off[0];
                    MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[secondScreemSel].tecID];
                    if(mt!=null)
                    {
                        drawTips(mt.intro,offW+x,y,w,h);
                    }
                }
                else//物品
                {
                    int x = sel_x-w;
                    mailModle.drawTips(shopScreen.currentSelItem,null,x+offW,y,w,h);
                }
            }
        }
        // A tap outside the panel starts the close animation.
        if((robotol_init.isPointIn(sel_x+off[0],0,Tool.getScreenWidth()-(sel_x+off[0]),Tool.getScreenHeight())==1&&isLeft)||
            robotol_init.isPointIn(0,0,Tool.getScreenWidth()-108,Tool.getScreenHeight())==1&&!isLeft)
        {
            soundManage.playHisMusic();
            isStart = false;
            isClose = true;
            robotol_init.cleanPoint();

        }
    }

    static void drawTips(String text,int x,int y,int w,int h){
        if(text!=null)
        {
            int col = 0xC8000000;
            int off_w = 18;
            int off_h = 10;
            String []strArray = null;
            int count = 0;
            if(text!=null)
            {
                strArray = Tool.breakLongString(text,w-off_w,GameFont.getHeight(),null,
                                                        null,null);

            }
            count = Tool.getArrayCount(strArray,0);
            // The caller's h is ignored. Height comes from the line count, e.g. 3 lines at font
            // height 16 give 3*18+10=64.
            h = count*(GameFont.getHeight()+2)+off_h;
            Tool.fillRect(Tool.g1,x,y,w,h,col);
            Tool.drawIntroBox(strArray,0,x+3,y+3,w-off_w,h,0,1,"e3ffb3");
        }

    }
    //标记战斗怪物为未绘制,之后补画还没画到的战斗怪物
    static void initFightBinMonsterBeDraw(FIGHT_BIN fb){
        for(int i=0;i<fb.monsterArray.length;i++){
            MONSTER m = fb.monsterArray[i];
            if(m!=null)
            m.isHaveDraw = false;
        }
    }
    static void drawHaveNotDrawFightBinMonster(FIGHT_BIN fb){
        for(int i=0;i<fb.monsterArray.length;i++){
            MONSTER m = fb.monsterArray[i];
            // Dead or rolled monsters are skipped.
            if(m!=null&&!m.isHaveDraw&&m.isAlive!=0&&!m.isBeRoll)
            {
                drawOneMonster(m);
            }
        }
    }

        static ANI_MAP fightWaitAni = null;
        static ANI_MAP stateHintAni = null;
    static void drawPlayerBinFightStr(FRIEND_OBJ_NET_NPC pb,int x,int y){
        // Only these two state strings draw a hint. Any other text draws nothing.
        if(pb!=null&&!Tool.isStrNull(pb.fightStateStr))
        {
            if(pb.fightStateStr.equals("准备中"))
            {
                ANI_MAP.draw(stateHintAni,x-15,y,1,0,0);
            }
            else if(pb.fightStateStr.equals("离线"))
            {
                ANI_MAP.draw(stateHintAni,x-15,y,0,0,0);

            }
        }
    }
    static int attackScreenState = 0;
    static boolean needDrawFightStateStr(){
        // State 4 suppresses the state hints.
        return attackScreenState!=4;
    }
    static void drawAttackScreenWait(){
        int sx = Tool.getScreenWidth()/2;
        int sy = 50;
        int frameCount = ANI_MAP.getActionFrames(fightWaitAni,0);
        ANI_MAP.draw(fightWaitAni,sx,sy,0,
                         gameCanvas.updateFrame%frameCount,0);
    }
    static void drawNameShowBinVec(){
        int size = nameShowBinVec.size();
        for(int i=0;i<size;i++)
        {
            nameShowBin bin = (nameShowBin)nameShowBinVec.elementAt(i);
            MONSTER.drawMonsterLifeName(bin.m,bin.showX,bin.showY);
        }
        // Entries are queued per frame and drawn once, then cleared.
        nameShowBinVec.removeAllElements();
    }
}
