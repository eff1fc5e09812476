/*
 * Runs a helper panel. gotoZhuShou loads the panel's animation, switches to state 628 and clears
 * the selection. drawZhuShou then redraws each frame a centered box with a close button, a title,
 * a picture and a clipped, scrollable list of zhushouInfo rows from zhushouVec. Tapping a row
 * stores it in currentZS and hands its doType to doGoToType. Key -7 reaches keyPressedZhuShou,
 * which releases the animation and the list and goes back. zhushouVec must be non-null before
 * drawing, since its size is read directly.
 */
package your.com91;

import java.util.Vector;

public class zhushouManage {
   public static ANI_MAP ani_zhushou;

   
   public static Vector zhushouVec;
   public static zhushouInfo currentZS;
   
   public static void gotoZhuShou(){
      ani_zhushou=ANI_MAP.loadAni(ani_zhushou,"zhushou.ani"); 
      robotol_init.currentState=628;

      // Cleared so that case 6 of doGoToType does nothing until a row has been tapped.
      currentZS=null;
   }
   public static void releaseZhuShou(){
      ANI_MAP.release(ani_zhushou);
      ani_zhushou=null;   
      zhushouVec=null;
   }
   
   
   public static void drawZhuShou(){
         int w=300;
         int h=184;
         // Centers the box; for example, a screen width of 800 gives x=(800-300)/2=250.
         int x=(Tool.getScreenWidth()-w)/2;
         int y=(Tool.getScreenHeight()-h)/2;
      
         Tool.drawSmallBox(x,y,w,h,0); 

         Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,x+w-10-gameCanvas.imgSmallPack_X.getWidth(),y+10,
         gameCanvas.imgSmallPack_X.getWidth(),gameCanvas.imgSmallPack_X.getHeight(),0,0,0,
         Tool.MAKERGB(255,0,255)); 
         // The hit area starts at the box top and is 10 px wider and taller than the icon, so it
         // reaches the box's right edge for easier taps.
         if(robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(),y,
                  gameCanvas.imgSmallPack_X.getWidth()+10,gameCanvas.imgSmallPack_X.getHeight()+10)==1){
            soundManage.playHisMusic();
            // Sends the same -7 code that keyPressedZhuShou handles, then returns so nothing else
            // is drawn this frame.
            robotol_init.keyPressed2(-7);
            robotol_init.cleanPoint();
            return;                    
         }
         
         
      {
         int kuang_w=118;
         //标题
         Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+136,y+10,34,34,0,0,0,
         Tool.MAKERGB(255,0,255)); 
         Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+136+kuang_w-34,y+10,34,34,2,0,0,
         Tool.MAKERGB(255,0,255)); 
         // 50/10 gives five 10 px middle strips, so 34+50+34 fills kuang_w=118.
         for(int i=0;i<50/10; i++){
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+136+34+i*10,y+10,10,34,0,34, 0,
            Tool.MAKERGB(255,0,255)); 
         }
         // With kuang_w fixed at 118 this condition is false.
         if(118<kuang_w){
            Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+136+34+50,y+10,0,34,0,34, 0,
            Tool.MAKERGB(255,0,255)); 
         }
         int[]off=ANI_MAP.getFrameWidthHeight(ani_zhushou,1,0);
         // Centers title frame 1 inside the 118x34 frame using that frame's measured size.
         ANI_MAP.draw(ani_zhushou,x+136+(kuang_w-off[0])/2,y+10+(34-off[1])/2,1,0,0);
         
         

         //壮丁图片
         ANI_MAP.draw(ani_zhushou,x+75,y+70,0,0,0);

         off=ANI_MAP.getFrameWidthHeight(ani_zhushou,2,0);
         int onePageCount=4;
         int count=zhushouVec.size();

         // A drag inside the 133x110 list viewport turns on scrolling and moves Sx_offY by the
         // drag distance from the last settled position.
         if(robotol_init.isDragIn(x+125,y+51,133,110)==1){
            gameCanvas.isScroll=true;
            gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y;
         }
         if(!robotol_init.isPointDown){
            if(gameCanvas.Sx_text_y!=gameCanvas.Sx_offY){
               gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
         }
         if(robotol_init.mouse_init_y==0){
            gameCanvas.isRoll=false;
         }
         if(!robotol_init.isPointDown){
            if(gameCanvas.hk_text_y!=gameCanvas.hk_offY){
               gameCanvas.hk_text_y=gameCanvas.hk_offY;
            }
         }
         if(robotol_init.mouse_init_y==0){
            gameCanvas.isRoll=false;
         }
         if(!robotol_init.isPointDown){
            if(gameCanvas.hk_text_y!=gameCanvas.hk_offY){
               gameCanvas.hk_text_y=gameCanvas.hk_offY;
            }
         }
         
         int line_h=136;
         // This is how far the content is taller than the four-row window, with a 7 px gap per
         // row. With off[1]=20 and count=6 it is 120+35-(80+21)=54; with four or fewer rows it is
         // zero or negative.
         int temp_w=(count)*off[1]+(count-1)*7-(off[1]*onePageCount+21);
         
         if(gameCanvas.isScroll&&Game.off_h!=0){
            gameCanvas.Sx_offY+=Game.off_h/5;
            if(Tool.ABS(Game.off_h/5)<=0){
               gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
            }
         }
      
         // The first row's top combines the drag offset with the scrollbar offset mapped onto the
         // content range. The clamps below keep it between y+51-temp_w and y+51.
         int sx_y=y+51+gameCanvas.Sx_offY-gameCanvas.hk_offY*temp_w/(line_h-gameCanvas.imgRoll_bz.getHeight()-2);
         if(sx_y<y+51-temp_w){
            sx_y=y+51-temp_w;
            // Once clamped, both offsets are recomputed from the limit so that dragging and the
            // scrollbar agree. The check on temp_w avoids dividing by zero in the next lines.
            if(temp_w!=0){
               gameCanvas.Sx_text_y=gameCanvas.hk_offY*temp_w/(line_h-gameCanvas.imgRoll_bz.getHeight()-2)-temp_w;
               gameCanvas.hk_offY=(gameCanvas.Sx_offY+temp_w)*(line_h-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
            }
         }
         if(sx_y>y+51){
            sx_y=y+51;
            if(temp_w!=0){
               gameCanvas.Sx_text_y=gameCanvas.hk_offY*temp_w/(line_h-gameCanvas.imgRoll_bz.getHeight()-2);
               gameCanvas.hk_offY=gameCanvas.Sx_offY*(line_h-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
            }
         }
         
         // Restricts drawing to the list viewport so partly visible rows are cut off.
         Tool.g1.setClip(x+125,y+51,133,110); 
         
         
         //绘制数据
         int startY=y+51-off[1];
         int stopY=y+51+110;
         Game.gg.setFont(Game.smallFont);
         for(int i=0;i<count;i++){
            int rowY=sx_y+(off[1]+7)*i;
            // Rows are laid out in increasing y, so rows above the window are skipped and the loop
            // stops at the first row below it.
            if(rowY<startY){continue;}
            if(rowY>stopY){break;}

            zhushouInfo zs=(zhushouInfo)zhushouVec.elementAt(i);
            ANI_MAP.draw(ani_zhushou,x+125,(off[1]+7)*i+sx_y,2,0,0);
            // Applies the viewport clip again before the name is drawn.
            Tool.g1.setClip(x+125,y+51,133,110); 
            String str=zs.nameStr;
            // The colour is assembled from its RGB parts as 199, 209, 255.
            GameFont.drawString(Tool.g1,str,x+125+(off[0]-GameFont.stringWidth(str))/2,(off[1]+7)*i+sx_y+(off[1]-GameFont.getHeight())/2,((199&0xff)<<16)|((209&0xff)<<8)|((255&0xff)<<0));
            if(robotol_init.isPointIn(x+125,(off[1]+7)*i+sx_y,off[0],off[1])==1){
               soundManage.playHisMusic();
               currentZS=zs;  
               gameShowManage.allScreenDraw();
               robotol_init.keyPressed2(-7);
      
               // The closing key is sent before dispatch, so the destination opens after the
               // panel's exit handling.
               doGoToType(zs.doType);      
               robotol_init.cleanPoint();   
               return;
            }
         }
         Game.gg.setFont(Game.font);
         // Restores the default font and the full-screen clip for later drawing.
         Tool.g1.setClip(0,0,Tool.getScreenWidth(), Tool.getScreenHeight());
         return;
      }
   }
   
   
   
   /**
    * Only -7 is handled; it frees the panel's resources and returns to the previous state.
    */
   public static void keyPressedZhuShou(int keyCode){
      switch(keyCode){
         case -7:
            releaseZhuShou();
            robotol_init.goBack();
            break;
      }
   
   }
   
   /**
    * Maps a row's doType to its destination. Cases 2, 3, 5 and 11 navigate without calling
    * saveOldState, and a type not listed does nothing.
    */
   public static void doGoToType(int type){
      switch(type){
         case 0:
            robotol_init.saveOldState();
            gameCanvas.doMainMenu("概要1");
            break;
         case 1:
            robotol_init.saveOldState();
            gameCanvas.doMainMenu("概要1");
            gameCanvas.doNetNpcNormalInfo(2);
            break;
         case 2:
            otherUiModule.doBaiXian(0);
            break;
         case 3:
            gameCanvas.doMainMenu("活动任务");
            break;
         case 4:
            LianMengModule.gotoTodayAction();
            LianMengModule.action_sel=4;
            robotol_init.saveOldState();
            netDeal.sendGET_DATE_LIST_OL(-1,-1);
            
            break;
         case 5:
            gameCanvas.doMainMenu("邮件");
            break;
         case 6:
            // Jumps to the stage stored in the selected row's posArray, which is available only
            // after a tap has set currentZS.
            if(currentZS!=null){
               robotol_init.saveOldState();
               netDeal.sendSTAGE_JUMP_OL(currentZS.posArray);
            }  
            break;
         case 7:
            robotol_init.saveOldState();
            gameCanvas.doMainMenu("概要1");
            gameCanvas.doNetNpcNormalInfo(6);
            break;
         case 8:
            robotol_init.saveOldState();
            itemBagModule.gotoItemView(-1);
            
            break;
         case 9:
            robotol_init.saveOldState();
            netDeal.sendAddChenghao2Ol(527,4);
            break;
         case 10:
            robotol_init.saveOldState();
            gameCanvas.doMainMenu("任务");
            break;
         case 11:
            gameCanvas.doMainMenu("在线奖励");
            break;
            
      }
   }

}
