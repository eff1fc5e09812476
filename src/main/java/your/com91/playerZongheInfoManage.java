/*
 * Shows the logged-in player's summary figures as a scrolling list. gotoVIEW_PLAYER_ZONGHE_STATE
 * clears totalArray, switches to state 618 and sends the request. doGET_PLAYER_INFO_OL parses the
 * reply into totalArray and calls goBack. drawVIEW_PLAYER_ZONGHE_STATE draws only once totalArray
 * is set; it scrolls by drag, by inertia or by the scroll-bar thumb, and keeps the three offsets
 * in step. Key -7 clears the data and images and leaves.
 */
package your.com91;

public class playerZongheInfoManage {
    /**
     * Fourteen figures, in the same order as the labels in the draw method; null until the reply
     * arrives.
     */
    static int[] totalArray;
    static void keyPressedVIEW_PLAYER_ZONGHE_STATE(int keyCode) {
        switch (keyCode) 
        {
            // totalArray is cleared here, so the next visit draws nothing until fresh data
            // arrives.
            case -7:
                totalArray=null;
                releaseVIEW_PLAYER_ZONGHE_STATE();
                jianghuManage.releaseJianghuImage();
                robotol_init.goBack();
                break;
            default:
                break;
        }
    }
    
    /**
     * Called lazily from the draw method the first time it finds the image null.
     */
    static void initVIEW_PLAYER_ZONGHE_STATEImg() 
    {
        gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
    }

    static void releaseVIEW_PLAYER_ZONGHE_STATE() 
    {
        gameCanvas.imgChaKan = null;
    }
    
    static void gotoVIEW_PLAYER_ZONGHE_STATE()
    {
        totalArray=null;
        jianghuManage.jianghu_sel=0;
        // The state is saved once before the switch to 618 and once after it, before the request
        // is sent.
        robotol_init.saveOldState();
        robotol_init.currentState = 618;

        robotol_init.saveOldState();
        netDeal.sendMakeFriendAnswer(453, genData.loginInfo.userID, genData.loginInfo.playerID);

    }
    
    static void drawVIEW_PLAYER_ZONGHE_STATE(boolean isDrawTop) 
    {
        // With isDrawTop, the list is drawn only when jianghuManage.drawJianghuTopUi returns
        // false. Without it, the list is drawn whenever data is present.
        if((!isDrawTop||!jianghuManage.drawJianghuTopUi())&&totalArray!=null)
        {
            if(gameCanvas.imgChaKan==null)
                initVIEW_PLAYER_ZONGHE_STATEImg();
            int box_x=23;
            int box_y=68;
            int box_w=488;
            int box_h=232;
            int start=3;
            int count=11;
            // State 402 shows all 14 rows. Every other state shows 11 rows starting at index 3,
            // which skips the first three figures.
            if(robotol_init.currentState==402)
            {
                count=14;
                start=0;
            }
            int onePageCount=7;
            Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

            Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 488, 79, 0, 0, (gameCanvas.imgRoll_jt_up.getWidth()), (gameCanvas.imgRoll_jt_up.getHeight()), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 488, (289 - gameCanvas.imgRoll_jt_down.getHeight()), 0, 0, (gameCanvas.imgRoll_jt_down.getWidth()), (gameCanvas.imgRoll_jt_down.getHeight()), 0);
            Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, 94, 0, 0, (gameCanvas.imgRoll_line.getWidth()), (gameCanvas.imgRoll_line.getHeight()), 0);
    
            // Each label's index matches the totalArray slot it is shown with.
            String []temp={"金","银","铜","公会贡献","成长点数","荣誉点数","战斗胜利次数","战斗失败次数","PK胜利次数","PK失败次数","完成任务数量","好友数量","成就点数","称号数量"};
            
            // A drag in the list area scrolls by twice the pointer offset.
            if (robotol_init.isDragIn(29, 78, 457, 213) == 1)
            {
                gameCanvas.isScroll= true;
                gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y*2);
            }

            if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) 
                gameCanvas.Sx_text_y = gameCanvas.Sx_offY;

            if (robotol_init.isDragIn(484, 85, gameCanvas.imgRoll_bz.getWidth() + 25, (gameCanvas.imgRoll_line.getHeight() - 2) + 20) == 1) 
            {
                // The thumb is grabbed only if the press starts within 10 px of it. isRoll is
                // cleared again once mouse_init_y returns to 0.
                if(robotol_init.mouse_init_y>gameCanvas.roll_hk - 10&& robotol_init.mouse_init_y<gameCanvas.roll_hk + (gameCanvas.imgRoll_bz.getHeight()) + 10)
                    gameCanvas.isRoll= true;

                if (gameCanvas.isRoll)
                    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
            }

            if(robotol_init.mouse_init_y==0)
                gameCanvas.isRoll = false;

            if(robotol_init.isPointDown==false&&gameCanvas.hk_text_y != gameCanvas.hk_offY)
                gameCanvas.hk_text_y = gameCanvas.hk_offY;

            int temp_w=0;

            // temp_w is how far the content overflows the 213 px view. Rows are 27 px high with 4
            // px gaps. For 11 rows that is 11*27+10*4 = 337, so temp_w is 124; for 14 rows it is
            // 217.
            if(count>onePageCount)
                temp_w=(count*27+(count-1)*4)-213;
            // While isScroll is set, a fifth of Game.off_h is added each frame as fling movement.
            if (gameCanvas.isScroll)
            {
                if (Game.off_h != 0)
                {
                    gameCanvas.Sx_offY += Game.off_h / 5;
                    if (Tool.ABS(Game.off_h / 5) <= 0)
                    {
                        gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
                    }
                }
            }

            // The first row's y combines the drag offset with the thumb position. The thumb
            // position is mapped from the track length (line height minus thumb height minus 2)
            // onto temp_w.
            int sx_y=gameCanvas.Sx_offY + 78 - ((gameCanvas.hk_offY *(temp_w)) /(gameCanvas.imgRoll_line.getHeight() 
                        - gameCanvas.imgRoll_bz.getHeight() - 2)) ;
            //防止滚出界
            if(sx_y<78-temp_w)
            {
                sx_y=78-temp_w;
                if(temp_w!=0)
                {
                    gameCanvas.Sx_text_y = ((gameCanvas.hk_offY *(temp_w)) /(gameCanvas.imgRoll_line.getHeight() 
                        - gameCanvas.imgRoll_bz.getHeight() - 2)) - temp_w;
                    gameCanvas.hk_offY= ((gameCanvas.Sx_offY  + temp_w) *(gameCanvas.imgRoll_line.getHeight() 
                        - gameCanvas.imgRoll_bz.getHeight() - 2)) /temp_w;
                }
            }
            // The top is clamped at 78, which is box_y+10, with the same resynchronising of
            // offsets.
            if (sx_y >78) 
            {
                sx_y = box_y + 10;
                if(temp_w!=0)
                {
                    gameCanvas.Sx_text_y = ((gameCanvas.hk_offY *(temp_w)) /(gameCanvas.imgRoll_line.getHeight()
                        - gameCanvas.imgRoll_bz.getHeight() - 2)) ;
                    gameCanvas.hk_offY = ((gameCanvas.Sx_offY ) *(gameCanvas.imgRoll_line.getHeight()
                        - gameCanvas.imgRoll_bz.getHeight() - 2)) / (temp_w);
                }
            }
           
            Tool.g1.setClip(29, 78, 457, 213);
            // Rows are 31 px apart and drawn inside the 457x213 clip. Each reads its label and
            // value from index start+i.
            for(int i=0;i<count;i++)
            {
                int col=0x64323232;
                Tool.fillRect(Tool.g1, 29,i*31+ sx_y,457,27, col);
                //查看
                Tool.g1.drawImage(gameCanvas.imgChaKan,486-gameCanvas.imgChaKan.getWidth(), i*31 + sx_y, 0);
                Tool.myDrawText(temp[start+i]+" "+totalArray[start+i], 39, 8+i*31 + sx_y, 0xff, 0xeb, 2, 0, 0);
            }

            //画好滚动
            gameCanvas.roll_hk=95-((gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)*(sx_y-box_y-10)/temp_w);
            Tool.tby_drawpic(gameCanvas.imgRoll_bz, 489, gameCanvas.roll_hk, 0, 0, (gameCanvas.imgRoll_bz.getWidth()), (gameCanvas.imgRoll_bz.getHeight()), 0);
        }
    }
    
    /**
     * The fourteen int32 values are read in a fixed order, which must match the reply's layout.
     * goBack then leaves the state saved by the second saveOldState in
     * gotoVIEW_PLAYER_ZONGHE_STATE.
     */
    public static void doGET_PLAYER_INFO_OL(NET_DATA nt)
    {
        netDeal.receiveInit(nt);
        totalArray=new int[14];
        int jin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int yin=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int tong=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int gongxian=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int growPoint=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int rongyuPoint=Tool.readInt32(genData.saveData, genData.pindex, nt.len);

        int fightWinTime=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int fightLoseTime=Tool.readInt32(genData.saveData, genData.pindex, nt.len);

        int pkWinTime=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int pkLoseTime=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int ftaskCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        int friendCount=Tool.readInt32(genData.saveData, genData.pindex, nt.len);

        int chengjiuPoint=Tool.readInt32(genData.saveData, genData.pindex, nt.len);            
        int chenghaoSize=Tool.readInt32(genData.saveData, genData.pindex, nt.len);  


        totalArray[0]=jin;
        totalArray[1]=yin;
        totalArray[2]=tong;
        totalArray[3]=gongxian;
        totalArray[4]=growPoint;
        totalArray[5]=rongyuPoint;

        totalArray[6]=fightWinTime;
        totalArray[7]=fightLoseTime;
        totalArray[8]=pkWinTime;
        totalArray[9]=pkLoseTime;
        totalArray[10]=ftaskCount;
        totalArray[11]=friendCount;

        totalArray[12]=chengjiuPoint;
        totalArray[13]=chenghaoSize;

        robotol_init.goBack();
    }
    
}
