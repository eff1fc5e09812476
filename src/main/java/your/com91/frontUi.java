/*
 * Renders the main in-game overlay (status bars, counters, button rows, chat preview and a sliding
 * task/team side panel) into an offscreen ARGB bitmap, and maps taps on it to game actions.
 * drawFrontUi points the global screen size, draw offsets and canvas at that bitmap, runs
 * drawFrontUi2 (which ends by calling drawTaskTeamHint), then restores the previous values.
 * pointFightUi rescales a touch into game-show coordinates and first offers it to
 * isPointInTaskTeamHintUi. It then tests the button rectangles one by one. Only if nothing claims
 * the tap does it use getFightUiArea to decide whether the hero walks to that spot. Several
 * animations are stored as static positions in gameCanvas (fight_x for the bottom bar, shouqi_w
 * for the side panel, offY/text_y for list scrolling), and each draw or update pass moves them one
 * step.
 */
package your.com91;

import android.graphics.Bitmap;
import android.graphics.PaintFlagsDrawFilter;

/**
 * Every member is static, so the overlay has one shared state for the whole game and the methods
 * talk to each other only through these fields and the gameCanvas fields.
 */
public class frontUi {
	/**
	 * Text drawn centred under frame 45 of aniFightUI, only while isCanGetZXJL is neither -2 nor
	 * -1.
	 */
	static String fuliHint;
	/**
	 * Three-way switch read by drawFrontUi2 and pointFightUi: -2 hides the frame 45 block and
	 * makes its tap do nothing, -1 shows the frame without fuliHint, and any other value shows
	 * both.
	 */
	static int isCanGetZXJL;
	/**
	 * Set to true by pointFightUi just before a tapped item-box entry is handed to shopScreen for
	 * equipping or using; nothing in this class clears it.
	 */
	public static boolean isDoItemUseBox;
	/**
	 * Frame ids of the team action buttons. drawTaskTeamHint and updateTaskTeamHint rebuild it
	 * from the leader and team flags, and the tap code indexes it by its length, so draw and hit
	 * test use the same buttons.
	 */
	public static int[] teamSelArray;

	/**
	 * Walks allChat from the newest (last) entry backwards and returns the first whose chatType is
	 * not 6. For types [1,6,6] it returns index 0; for [6,6] no entry passes, so the fallback
	 * below returns index 1. It returns null only when the list is empty.
	 */
	static CHAT_INFO getFirstNotSysInfo() {
		CHAT_INFO cf = null;
		int size = T_Vector.vec_getSize( genData.allChat ) ;
		for(int i=size - 1; i>=0; i-- )
		{
			cf = (CHAT_INFO)T_Vector.vec_elementAt( genData.allChat , i ) ; 
			
			if( cf.chatType != 6)  {
				return cf;
			}
			
		}
		// Reached only when every entry has chatType 6; the newest entry is then shown anyway, so
		// the preview is never blank while chat exists.
		if( size > 0 ) {
			cf = (CHAT_INFO)T_Vector.vec_elementAt( genData.allChat , size-1 ) ; 
			return cf;
		} 
		return null;
	}
	
	/**
	 * Paints the whole HUD onto whatever canvas Game.gg currently targets, in back-to-front order:
	 * later draws cover earlier ones, so moving a block changes what overlaps it. The last step
	 * advances the bottom-bar slide, so fight_x moves once per call.
	 */
	static void drawFrontUi2() {
	 	ANI_MAP.draw( gameCanvas.aniFightUI , 0 , 0 , gameCanvas.fight_stateBack , 0 , 0 ) ;
	    //
	    if(gameCanvas.playerSex==0)
        ANI_MAP.draw( gameCanvas.aniFightUI , 6 , 3 , gameCanvas.fight_boy , 0 , 0 ) ;
        else
        {
        	// A playerSex other than 0 or 1 leaves the portrait slot empty on top of the state
        	// background.
        	if(gameCanvas.playerSex==1)
	        ANI_MAP.draw( gameCanvas.aniFightUI , 5 , 3 , gameCanvas.fight_girl , 0 , 0 ) ;
        }          
        // Right-aligns the hero level by its digit count: x=61 for one digit, 58 for two and 51
        // for three or more, so the digits end near the same place.
        int lev_x;
        if(gameCanvas.mainMonster.level<10)
        lev_x=61;
        else
        if(gameCanvas.mainMonster.level<100)
        lev_x=58;
        else
        lev_x=51;
        //
        gameCanvas.drawNumber2( gameCanvas.mainMonster.level  , 13 , lev_x , 31 , gameCanvas.imgCreateNum1 , 6 , 7 ) ;

        // Single-digit VIP values move 4 px right (x=112) so they stay centred in the badge drawn
        // at 108.
        lev_x=108;
        if(gameCanvas.mainManVip<10)
        lev_x+=4;         
         gameCanvas.drawNumber2( gameCanvas.mainManVip  , 13 , lev_x , 29 , gameCanvas.imgCreateNum2 , 6 , 9 ) ;
        //
    	long currentHP=MONSTER.getMonsterAtt(gameCanvas.mainMonster , 100 , 3 ) ; 
        long maxHP=MONSTER.getMonsterAtt(gameCanvas.mainMonster , 100 , 2 ) ; 

    	long currentMP=MONSTER.getMonsterAtt(gameCanvas.mainMonster , 101 , 3 ) ; 
        long maxMP=MONSTER.getMonsterAtt(gameCanvas.mainMonster , 101 , 2 ) ; 
    	//
    	long currentExp=gameCanvas.mainMonster.currentExp;
    	long nextExp=gameCanvas.mainMonster.nextExp;
    	//
    	int[]off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_red , 0 );
        if(off!=null)
        {
        	// The bar length is the frame width scaled by current/max. It is computed in long
        	// before the int cast, so large HP values do not overflow: width 80 with 250 of 1000
        	// HP gives 20 px. The draw call then shows only the first hpL pixels of the frame.
        	int hpL=(int)(off[0]*currentHP/maxHP);
        	ANI_MAP.draw( gameCanvas.aniFightUI , 48 , 5 , 0 , 0 , hpL ,-1, gameCanvas.fight_red , 0 , 0 ) ;
        	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_blue , 0 );
        	int mpL=(int)(off[0]*currentMP/maxMP);  
        	// The countdown text goes to the right of the MP bar (bar width plus 60). It uses the
        	// small font, and the default font is restored right after so later text is
        	// unaffected.
        	if(gameCanvas.tdlqSec>0) {
        		String s="天地灵气剩余"+ gameCanvas.tdlqSec+"秒";
        		int col=2775185;
        		Game.gg.setFont(Game.smallFont);
      	    	Tool.myDrawText((String)s, off[0]+60, 5, col, 16777215) ;	    
      	    	Game.gg.setFont(Game.font);
        	}
        	ANI_MAP.draw( gameCanvas.aniFightUI , 48 , 15 , 0 , 0 , mpL ,-1, gameCanvas.fight_blue , 0 , 0 ) ;
        	
        	// The experience bar is ten purple segments starting at x=109 and spaced 48 px apart;
        	// blue segments are then drawn over them to show progress.
        	ANI_MAP.draw( gameCanvas.aniFightUI , 78 , 360 , gameCanvas.fight_exp , 0 , 0 ) ;
	    	int i=0;
	    	for(i=0;i<10;i++)
	    	{
	    		ANI_MAP.draw( gameCanvas.aniFightUI , 109+48*i , 360 , gameCanvas.fight_expPurple , 0 , 0 ) ;
	    	}
	    	//
	    	int hpMax=400;// full length of the exp bar
	    	// Clamping keeps expL at or below 400, so no more than ten blue segments are drawn
	    	// even if currentExp overshoots.
	    	if(currentExp>nextExp)
            currentExp=nextExp;
	    	
	    	// Example: currentExp 130 of nextExp 200 gives expL 260, so size=6 full blue segments,
	    	// and a remainder of 20 units is drawn clipped on the seventh segment at
	    	// x=109+48*6=397.
	    	int expL=(int)(hpMax*currentExp/nextExp);
	    	int size=expL/40;
	    	for(i=0;i<size;i++)
	    	{
	    		ANI_MAP.draw( gameCanvas.aniFightUI , 109+48*i , 360 , gameCanvas.fight_expBlue , 0 , 0 ) ;
	    	}
	    	//
	    	if(size*40<expL)
	    	ANI_MAP.draw( gameCanvas.aniFightUI , 109+48*size , 360 ,  0 , 0, expL-size*40 ,-1, gameCanvas.fight_expBlue , 0 , 0 ) ;
	    	//
	    	MONSTER tempM=null;
	    	// Finds the first monster whose indexID equals mainPatIndex; the pet bars and level
	    	// are skipped when none matches.
	    	size=gameCanvas.allMonsterVec.size();
	    	for(i=0;i<size;i++)
	    	{
	    		MONSTER m=(MONSTER)T_Vector.vec_elementAt( gameCanvas.allMonsterVec , i );
	    	    
	    		if(m.indexID==gameCanvas.mainPatIndex)
	    		{
	    			tempM=m;
	    			break;
	    		}
	    	}
	    	//
	    	if(tempM!=null)
	    	{
	    	   int hp2=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_patRed , 0 )[0] ;
	    	   // Integer math multiplies before dividing so the ratio is kept: a 60 px frame at 30
	    	   // of 90 life gives 20 px.
	    	   int patHpL=hp2*tempM.currentLife/tempM.maxLife;
	    	   ANI_MAP.draw( gameCanvas.aniFightUI , 40 , 58 , 0 , 0 , patHpL,-1 , gameCanvas.fight_patRed , 0 , 0 ) ;
	 
	    	   hp2=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_patBlue , 0 )[0] ;
	    	   int patMpL=hp2*tempM.currentMag/tempM.maxMag;  
	    	   ANI_MAP.draw( gameCanvas.aniFightUI , 40 , 69 , 0 , 0 , patMpL,-1 , gameCanvas.fight_patBlue , 0 , 0 ) ;
                      // The pet level x becomes 85 for one digit, 83 for two and 78 for three or
                      // more.
                      lev_x=78;
                      //
                      if(tempM.level<10)
                      lev_x+=7;
                      else
                      if(tempM.level<100)
                      lev_x+=5;
                      //
                      gameCanvas.drawNumber2( tempM.level  , 13 , lev_x , 63 , gameCanvas.imgCreateNum1 , 6 , 7 ) ;
	    	}                   
                    //
                    robotol_init.drawMapPoint(Tool.getScreenWidth()-gameCanvas.mapPointWidth-2,0);
                     //
                    off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_mapBack , 0 );
           	         ANI_MAP.draw( gameCanvas.aniFightUI , Tool.getScreenWidth()-off[0]+1, -1 , gameCanvas.fight_mapBack , 0 , 0 ) ;  
         
           	         // The scene name is right-aligned 4 px from the screen edge, 12 px above the
           	         // bottom of the map frame.
           	         if(gameCanvas.currentSceneName!=null)
           	        {
           	  	       Tool.myDrawText(gameCanvas.currentSceneName, Tool.getScreenWidth()-GameFont.stringWidth(gameCanvas.currentSceneName)-4, off[1]-12, 255,255,255, 0,0) ;
           		    }

                      //
                      int saveY=0;
                    if(isCanGetZXJL!=-2)
                    {
                        ANI_MAP.draw( gameCanvas.aniFightUI , 130 , 13 , 45 , 0, 0 ) ;
                        //
                        int col=2775185    ;
                       
                        off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , 45 , 0 );
                        
                        if(isCanGetZXJL!=-1) {                       
                        	Game.gg.setFont(Game.smallFont);
                        	Tool.myDrawText((String)fuliHint, 130+(off[0]-GameFont.stringWidth(fuliHint))/2, off[1]+8, col, 16777215) ;
                        	Game.gg.setFont(Game.font);                         
                        }
                        saveY=off[1]+13;
                        //
                    }
                    //
                    if(gameCanvas.isInPvpArea==true)
                    {
                          int drawX=130;
                          int drawY=saveY+25;
                          
                          String pvpStr="PVP区域";
                          int col=2775185    ;		
                          Tool.myDrawText((String)pvpStr, drawX, drawY, col, 16711680) ;
                    	
                    }
                    //
                    if(funOpenManage.isFunOpen(9, false))
                    {
                        //
                        int awardNum=gameCanvas.awardNum;
                        // The award badge and its count appear only while awardNum is positive and
                        // function 9 is open. The badge is centred using the width of frame 45,
                        // not the width of fight_fuli.
                        if(awardNum>0)
                        {
                            off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , 45 , 0 );
                            ANI_MAP.draw( gameCanvas.aniFightUI , 478, 47 , gameCanvas.fight_fuli , 0, 0 ) ;
                            ANI_MAP.draw( gameCanvas.aniFightUI , 478+off[0]/2-3 , 47 , gameCanvas.fight_hint , 0, 0 ) ;
                            //
                            gameCanvas.drawNumber2( awardNum , 13 , 478+off[0]/2+10-4,55, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
                        }
                    }
                    
                    // isFirstPay picks which image sits at (223,6). pointFightUi hit-tests that
                    // spot with imgShouChong's size whichever image is shown.
                    if(gameCanvas.isFirstPay==1){
                        Tool.drawImage(gameCanvas.imgShouChong, 223, 6, 0, 0, gameCanvas.imgShouChong.getWidth(), gameCanvas.imgShouChong.getHeight(), 0, 0);

                    }
                    else {
                        Tool.drawImage(gameCanvas.imgChongzhi, 223, 6, 0, 0, gameCanvas.imgChongzhi.getWidth(), gameCanvas.imgChongzhi.getHeight(), 0, 0);
                        
                    }
                   
                    
                    //
    	    	  int[][]topXY=new int[][] {
    	    			  {287,6},
    	    			  {351,8},
    	    			  {416,7},
    	    			  {478,8},
    	    	  };
    	    	  for(i=0;i<topXY.length;i++)
    	    	  {
    	    		 boolean isOpen=false;  
    	    		 switch(i)
    	    		 {
    	    		  case 0:
        	    		  if(funOpenManage.isFunOpen(8,false))          	    		  
                           isOpen=true;                                     
    	    			  break;
    	    		  case 1:
        	    		  if(funOpenManage.isFunOpen(4, false))
        	    		  isOpen=true ;
    	    			  break;
    	    		  case 2:
           	    		  if(funOpenManage.isFunOpen(7, false))
        	    		  isOpen=true ;
        	    		  break;
    	    		  case 3:
    	    			  isOpen=true ;
    	    			  break;
    	    			  
    	    		 }
    	    		  //
    	    		  if(isOpen) {
    	    		    int id=gameCanvas.fight_zhushou+i;
    	    		    ANI_MAP.draw( gameCanvas.aniFightUI , topXY[i][0] , topXY[i][1] , id , 0, 0 ) ;
    	    		  }
    	    	    }
                    //
    	    	    int[][]bottomXY=new int[][] {
    	    	    	    {110,318},
    	    	    	    {172,318},
    	    	    	    {235,317},
    	    	    	    {294,318},
    	    	    	    {359,318},
    	    	    	    {415,318},
   	    	    		    {483,318},
   	    	    		    {549,318},
    	    	    };  	    	  
    	    	    boolean isOpen;
    	    	    for(i=0;i<bottomXY.length;i++)
    	    	    {
    	    	      isOpen=false;
    	    	      switch(i)
    	    	      {
    	    	         case 0:
    	    	       	    if(funOpenManage.isFunOpen(0,false))
        	    		    isOpen=true ;
    	    	       	    break;
    	    	         case 1:
        	    		    if(funOpenManage.isFunOpen(1, false))
        	    		    isOpen=true ;
    	    	       	    break;
    	    	         case 2:
   	    	              if(funOpenManage.isFunOpen(2, false))
           	    		  isOpen=true ;
    	    	       	    break;
    	    	         case 3:
    	    	            if(funOpenManage.isFunOpen(15, false))
              	    		isOpen=true ;
       	    	       	    break;
    	    	         case 4:
     	    	            if(funOpenManage.isFunOpen(16, false))
               	    		isOpen=true ;
        	    	         break;
    	    	         case 5:
        	    		    if(funOpenManage.isFunOpen(0, false))
        	    		    isOpen=true ;
    	    	       	    break;
 	    	    		 case 6:
    	    	             if(funOpenManage.isFunOpen(5, false))
              	    		 isOpen=true ;
 	    	    	       	 break;
  	    	    		 case 7:
	    	    		    isOpen=true;
    	    	       	    break;
    	    	      }
    	    	      //
    	    	    	if(isOpen==false)
   	    		  	  gameCanvas.isDrawGray=true ;
   	    		  
                        // off holds this button's frame size. The badges below use half its width
                        // to place the marker near the button's horizontal centre.
                        off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_jianghu+i,0 );                      
    	    		    ANI_MAP.draw( gameCanvas.aniFightUI , bottomXY[i][0]+gameCanvas.fight_x , bottomXY[i][1] , gameCanvas.fight_jianghu+i , 0, 0 ) ;
    	    		    // Digits are counted by repeated division so the number can be shifted
    	    		    // left by 4 px per digit: a count of 12 gives length 2 and x offset 10-8=2
    	    		    // from the centre.
    	    		    if(gameCanvas.fight_jianghu+i==gameCanvas.fight_shenxian&&gameCanvas.shenxian_count>0)
    	    		    {
    	    			  ANI_MAP.draw( gameCanvas.aniFightUI , bottomXY[i][0]+off[0]/2-3+gameCanvas.fight_x , bottomXY[i][1] , gameCanvas.fight_hint , 0, 0 );
     	    			  long sc=gameCanvas.shenxian_count; 
                    	  int length=0;
                    	  while(sc > 0){
                          length++;
                          sc /= 10;
                    	  }
                    	  //
    	    			  gameCanvas.drawNumber2( gameCanvas.shenxian_count , 13 , bottomXY[i][0]+off[0]/2+10-length*4+gameCanvas.fight_x,bottomXY[i][1]+8, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
    	    		    }
    	    		    // The friend badge uses the same digit-width centring as the badge above,
    	    		    // fed by friend_count.
    	    		    if(gameCanvas.fight_jianghu+i==gameCanvas.fight_friend&&gameCanvas.friend_count>0)
                        {
                          ANI_MAP.draw( gameCanvas.aniFightUI , bottomXY[i][0]+off[0]/2-3+gameCanvas.fight_x , bottomXY[i][1] , gameCanvas.fight_hint , 0, 0 );
   	    			      long sc=gameCanvas.friend_count; 
                    	  int length=0;
                    	  while(sc > 0){
                          length++;
                          sc /= 10;
                    	  }
                    	  //
    	    			  gameCanvas.drawNumber2( gameCanvas.friend_count , 13 , bottomXY[i][0]+off[0]/2+10-length*4+gameCanvas.fight_x,bottomXY[i][1]+8, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
    	    		    }
    	    		
    	    		    // Reset after every button, including open ones, so gray drawing never
    	    		    // carries over to later HUD parts.
    	    		    gameCanvas.isDrawGray=false ;
    	    	    }
                     //
    	    		
                    topXY=new int[][] {
                    	  {607,114},
                    	  {608,180},
                    	  {609,248},
                    	  {606,314},
                      };
                   
                    // All four right-column frames from fight_email are drawn: both branches set
                    // isOpen to true.
                    for(i=0;i<topXY.length;i++)
                    {
                      isOpen=false;  
                    	if(i==0)
                    		isOpen=true;
                    	else
                    	    isOpen=true;                       	
                    	//
                    	if(isOpen) {
                    	//
                    	off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,gameCanvas.fight_email+i,0);
                        ANI_MAP.draw( gameCanvas.aniFightUI , topXY[i][0] , topXY[i][1],gameCanvas.fight_email+i,0,0);
                        // Only the first frame of the column (i==0) matches fight_email, so the
                        // mail count appears on that one button only.
                        if(gameCanvas.fight_email+i==gameCanvas.fight_email&&gameCanvas.email_count>0)
                        {
                      	  ANI_MAP.draw( gameCanvas.aniFightUI , topXY[i][0]+off[0]/2-3 , topXY[i][1] , gameCanvas.fight_hint , 0, 0 );
	     	    			 long sc=gameCanvas.email_count; 
	                    	  int length=0;
	                    	  while(sc > 0){
	                          length++;
	                          sc /= 10;
	                    	  }
	                    	  //
	    	    			  gameCanvas.drawNumber2( gameCanvas.email_count , 13 , topXY[i][0]+off[0]/2+10-length*4,topXY[i][1]+8, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
                        }
                        //        
                        int china_count=gameCanvas.shenxian_count+gameCanvas.friend_count;
                        
                        // The bar toggle badge shows shenxian_count plus friend_count, so the
                        // collapsed bar still reports the counts its hidden buttons would show.
                        if(gameCanvas.fight_email+i==gameCanvas.fight_china&&(china_count>0))
                        {
                    	  ANI_MAP.draw( gameCanvas.aniFightUI , topXY[i][0]+off[0]/2-3 , topXY[i][1] , gameCanvas.fight_hint , 0, 0 );
	     	    			 long sc=china_count; 
	                    	  int length=0;
	                    	  while(sc > 0){
	                          length++;
	                          sc /= 10;
	                    	  }
	                    	  //
	    	    			  gameCanvas.drawNumber2( china_count , 13 , topXY[i][0]+off[0]/2+10-length*4,topXY[i][1]+8, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
                        }
                        //
                    	}
                    }
                    //
                    ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.fight_x-542 , 320, gameCanvas.fight_xiaoxiK , 0, 0 ) ;
                    // Frame 11 is the chat icon. pointFightUi tests the same (4,326) spot with
                    // fight_laba's size.
                    ANI_MAP.draw( gameCanvas.aniFightUI , 4 , 326,11, 0, 0 ) ;
                    if(gameCanvas.ownChat_count>0)
                    {
                      off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,11,0);
                      ANI_MAP.draw( gameCanvas.aniFightUI , 4+off[0]/2-3 , 328, gameCanvas.fight_hint , 0, 0 ) ;
                      //
                      long sc=gameCanvas.ownChat_count; 
                	  int length=0;
                	  while(sc > 0){
                      length++;
                      sc /= 10;
                	  }
                	  //
			          gameCanvas.drawNumber2( gameCanvas.ownChat_count , 13 , 4+off[0]/2+10-length*4,336, gameCanvas.imgCreateNum1 , 6 , 7 ) ;
                    }
                    //
                    if(gameCanvas.fight_x==546&&genData.allChat!= null && T_Vector.vec_getSize( genData.allChat ) >0)
                    {
                    	CHAT_INFO cf = getFirstNotSysInfo();
       	            if(cf!=null)
   	                {
   	                  
   	                  // The entry's chatArray is cleared so getChatstrArray fills it for the 242
   	                  // px preview width, and it is cleared again after drawing so the split lines
   	                  // are not left on the shared chat entry.
   	                  cf.chatArray=null;
   	                  
                      int h_offset=3;
                      //
                      int width=242;
                      int h = GameFont.NUM_OF_DOTS + h_offset ;
                      int drawX=40  ;
                      int drawY=327;
                      //
                      int pnChatLength = 0;
                      chatModule.getChatstrArray(cf , width) ;
                      pnChatLength=cf.chatArray.length;
                      //
   	                  if(pnChatLength>2)
   	                  pnChatLength=2;
   	              
   	                  for(i = 0 ; i < pnChatLength ; i++)
   	                  {
   	                      chatModule.lmName=cf.lmName;
   	                      // draw the chat line
   	                      Tool.drawChatInfomation(cf.chatArray[i], drawX , drawY+i*h , width ,Tool. getScreenHeight() , cf.talkItem , cf.talkMonster , cf.talkTask, 0 , Tool.getScreenHeight() - off[1]+5 , 342 , 110 , "e3ffb3");
   	                      
   	                  }
   	                  // release the split lines
   	                  cf.chatArray = null ;
   	               }                    	
                    }
                                      
   	        // The clip is reset to the full screen because the chat drawing may leave a narrower
   	        // clip behind; the side panel below needs the whole area.
   	        Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight() ) ;
   	        
   	        Game.gg.setFont(Game.smallFont) ;
   	        //
   	        drawTaskTeamHint();
   	        //
   	        Game.gg.setFont(Game.font);

            // fight_x moves 91 px per frame between 0 (extended) and 546 (collapsed), which takes
            // exactly six frames. Reaching either end while isBottomBarCartoon is 3 drops it to 2,
            // marking that the toggle animation has finished.
            if(gameCanvas.isExtend==true)
            {
                if(gameCanvas.fight_x>0) {
                    gameCanvas. fight_x-=91 ;
                }
                else {
                    gameCanvas. fight_x=0 ; 
                    if (isBottomBarCartoon == 3) {
                        isBottomBarCartoon = 2;

                    }

                }
             }
             else
             {

                 if(gameCanvas.fight_x<546) {
                    gameCanvas. fight_x+=91 ;
             }
                 else {
                    gameCanvas. fight_x=546 ;  
                     if (isBottomBarCartoon == 3) {
                         isBottomBarCartoon = 2;

                     }

                 }
             }
        }
 	}
	
	
	/**
	 * Repaints the overlay bitmap. Global screen width/height, reflushHeigt and the global draw
	 * offsets are swapped to the bitmap's frame for drawFrontUi2 and restored afterwards, so code
	 * that reads them while painting lays out against the bitmap, not the real screen.
	 */
	static void drawFrontUi()
	{
		 // Nothing happens unless the game is shown, isMovieShow is not 1 and a task list exists;
		 // the same condition guards both the repaint and the release below.
		 if(Game.isShowGame&&gameCanvas.isMovieShow!=1&gameCanvas.myTaskVec!=null)
		 {
		 //
	         if(robotol_init.isInGame==1||gameShowManage.isNeedDrawFrontUi()) {
	        	 // The bitmap is created lazily, so its size comes from the game-show dimensions
	        	 // at the first draw after it was last released.
	        	 if(frontUiBmp==null) {
	        		 initFrontUiBmp();		
	        	 }
	        	 //为了防止以前有残留信息 这里得清空 
	    		frontUiBmp.eraseColor( 0x00000000 );
	    		//
	    		int oldwidth=Game.screenWidth;
	    		int oldheight=Game.screenHeight;
	    		// While drawing, Tool screen width/height report the bitmap's size, so
	    		// right-anchored items such as the map frame line up with the bitmap edge.
	    		Game.screenWidth=frontUiCn.getWidth();
	    		Game.screenHeight=frontUiCn.getHeight();
	    		robotol_init.reflushHeigt=Game.screenHeight;
	    		int oldOffsetX=gameShowManage.currentGlobleDrawOffsetX;
	    		int oldOffsetY=gameShowManage.currentGlobleDrawOffsetY;
	    		// Zero offsets make all HUD coordinates relative to the bitmap's top-left instead
	    		// of to the scrolled game view.
	    		gameShowManage.currentGlobleDrawOffsetX=0;
	    		gameShowManage.currentGlobleDrawOffsetY=0;
	    		Game.gg.setCanvas(frontUiCn);
	    		//
	    		Game.gg.setFont( Game.font ) ;
	    		drawFrontUi2();    		
	    		Game.gg.setCanvas(Game.gg.oldCanvas );
	    		//
	    		Game.screenWidth=oldwidth;
	    		Game.screenHeight=oldheight;
	    		robotol_init.reflushHeigt=oldheight;
	    		gameShowManage.currentGlobleDrawOffsetX=oldOffsetX;
	    		gameShowManage.currentGlobleDrawOffsetY=oldOffsetY;
		   
	         }
	         else {
	        	 
	        	// Leaving the in-game states drops the bitmap and canvas, so the next visible draw
	        	// rebuilds them at the then-current game-show size.
	        	frontUiBmp=null;
	        	frontUiCn=null;
	         }
	      }
		
	
	}
	
	
	
	/**
	 * Set to 3 by the bar toggle tap in pointFightUi and lowered to 2 by drawFrontUi2 when the
	 * slide reaches an end; no other values are assigned in this class.
	 */
	static byte isBottomBarCartoon=0;
	static android.graphics.Bitmap frontUiBmp = null;//做一张可以给动画引擎用来 主界面的 图
	//
	static android.graphics.Canvas frontUiCn = null;// Canvas for the Bitmap above
	/**
	 * Total pixel height of the task list, stored by drawTaskTeamHint so updateTaskTeamHint can
	 * clamp scrolling without splitting every task text again; -1 until the first task draw.
	 */
	static int allHeiGloble=-1;
	
	
	 
	/**
	 * Allocates the overlay bitmap at the current game-show size with a canvas over it. The draw
	 * filter clears no flags and adds anti-aliasing and bitmap filtering to everything later
	 * painted on that canvas.
	 */
	static void initFrontUiBmp() {
	         
		 frontUiBmp= android.graphics.Bitmap.createBitmap(gameShowManage.currentGShowWidth,gameShowManage.currentGShowHeight,android.graphics.Bitmap.Config.ARGB_8888);
	     frontUiCn = new android.graphics.Canvas( frontUiBmp) ;
	     //
	     android.graphics.PaintFlagsDrawFilter        filter  = new android.graphics.PaintFlagsDrawFilter( 0 , android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG) ; 	    
	     frontUiCn.setDrawFilter(filter);
	     //
	     frontUiBmp.eraseColor( 0x00000000 );
	}
	
	
	/**
	 * Returns the cached overlay. Only when none exists does it create one and paint it once;
	 * otherwise it returns the last painted state without redrawing. If drawFrontUi's guard sends
	 * it down the release branch, frontUiBmp is null again and null is returned.
	 */
	static Bitmap getFightUIBmp() {
		if(frontUiBmp==null)
		{
			initFrontUiBmp();
			drawFrontUi(); 
		}
		//
		return frontUiBmp;
	}

	/**
	 * Vertical shift of the side panel: 110 scaled by Game.ScaleY minus 110 scaled by GShowScaleY,
	 * turned back into game-show units. With ScaleY 2.0 and GShowScaleY 1.5: 220-165=55, then
	 * 55/1.5 is 36 after truncation. Equal scales give 0.
	 */
	static int getTaskTeamHintShowOffsetY() {
		int old=(int)(Game.ScaleY*110.0F);
		int nn=(int)(gameShowManage.GShowScaleY*110.0F);
		int v=old-nn;
		return (int)(v/gameShowManage.GShowScaleY);
	}

	/**
	 * True in states 20, 256 or 443, or while a network-loading auto-move is running.
	 */
	static boolean needDrawFrontUi() {
		return robotol_init.currentState==20||robotol_init.currentState==256||robotol_init.currentState==443
				||gameCanvas.isNetLoadingAutoMove;
	}
	
    /**
     * Number of rectangles getFightUiArea defines (indexes 0 to 29); pointFightUi loops to this
     * bound.
     */
    static public int FightUiAreaLength=30;

    /**
     * Converts a game-show point to the 533x320 reference frame by going through true screen
     * pixels. With truew 1066 and GShowWidth 800, x=300 becomes 300/0.75=400 true pixels, then
     * 400*533/1066=200. The short cast wraps values beyond 16 bits.
     */
    static int[] getNewXYFrom533320Scale(int oldX,int oldY) {
        float temp=(float)gameShowManage.currentGShowWidth/(float)(Game.truew);

        int trueScreenX=(int)(oldX/temp);

        temp=(float)gameShowManage.currentGShowHeight/(float)(Game.trueh);

        int trueScreenY=(int)(oldY/temp); 

        temp=(float)533/(float)(Game.truew);

        int x=(short)(int)(trueScreenX*temp);

        temp=(float)320/(float)(Game.trueh);

        int y=(short)(int)(trueScreenY*temp); 
        //
        int abc[]=new int[2];
        //
        abc[0]=x;
        abc[1]=y;

        return   abc ;          
    }
    
    /**
     * Reverse direction from 533x320 into the mm screen size, again going through true screen
     * pixels; each step truncates toward zero.
     */
    static int[] getNewXYFromMMScreenScale(int oldX,int oldY) {
        float temp=(float)533/(float)(Game.truew);

        int trueScreenX=(int)(oldX/temp);

        temp=(float)320/(float)(Game.trueh);

        int trueScreenY=(int)(oldY/temp); 
        
        //转turescreen 
        temp=(float)mmScreenManage.currentMMWidth/(float)(Game.truew);

        int x=(short)(int)(trueScreenX*temp);

        temp=(float)mmScreenManage.currentMMheight/(float)(Game.trueh);

        int y=(short)(int)(trueScreenY*temp); 
        //
        int abc[]=new int[2];
        //
        abc[0]=x;
        abc[1]=y;

        return   abc ;          
    }
    
    /**
     * Maps a 533x320 reference point into game-show coordinates. pointFightUi uses it to place the
     * item use box, whose layout is written in reference units.
     */
    static int[] getNewXYFromGameShowScale(int oldX,int oldY) {
        float temp=(float)533/(float)(Game.truew);

        int trueScreenX=(int)(oldX/temp);

        temp=(float)320/(float)(Game.trueh);

        int trueScreenY=(int)(oldY/temp); 
        
        //转turescreen 
        temp=(float)gameShowManage.currentGShowWidth/(float)(Game.truew);

        int x=(short)(int)(trueScreenX*temp);

        temp=(float)gameShowManage.currentGShowHeight/(float)(Game.trueh);

        int y=(short)(int)(trueScreenY*temp); 
        //
        int abc[]=new int[2];
        //
        abc[0]=x;
        abc[1]=y;

        return   abc ;          
    }
    
    /**
     * Same position as the package button tested in pointFightUi and stored as case 10 of
     * getFightUiArea.
     */
    static int bagIconX=609;
	static int bagIconY=248;
	 // hit area {x, y, w, h} of the main UI element with index i
    
    public static int[] getFightUiArea(int i) {
   	  int[] area=null;
   	  int[][] shuzu=new int[30][4];
   	  int[]off;

      // temp and temp2 are how much the game-show size exceeds the 533x320 layout. They are added
      // only to right-anchored entries (8, 21) and to the x and y of the bottom-anchored entry 12.
      int temp=gameShowManage.currentGShowWidth-533;
      int temp2=gameShowManage.currentGShowHeight-320;
   	  //
   	  switch(i) {
   	  // Cases 0 and 1 split the state background horizontally at y=42: the top strip is the hero
   	  // portrait area, the lower one the pet area, matching the two taps in pointFightUi.
   	  case 0:
		 shuzu[i][0]=0;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_stateBack , 0 )[0];
         shuzu[i][3]=42;
   		  break;
   	  case 1:
		 shuzu[i][0]=0;	 	 
		 shuzu[i][1]=42;	  
         shuzu[i][2]=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_stateBack , 0 )[0];
         shuzu[i][3]=40;
   		  break;
   	  case 2:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_action , 0 );

		 shuzu[i][0]=315;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1]+8;
   		  break;
   	  case 3:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_zhushou , 0 );

		 shuzu[i][0]=223;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1]+6;
   		  break;
   	  case 4:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_fuli , 0 );

		 shuzu[i][0]=287;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1]+8;
   		  break;
   	  case 5:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_guaji , 0 );

		 shuzu[i][0]=416;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1]+7;
   		  break;
   	  case 6:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shop , 0 );

		 shuzu[i][0]=478;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1]+8;
   		  break;
   	  case 7:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_email , 0 );

		 shuzu[i][0]=607;	 	 
		 shuzu[i][1]=114;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   		  break;
   	  case 8:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_mapBack , 0 );		 
		  //
    	  if(gameCanvas.isDrawMapPos==1) {
        	  shuzu[i][0]=Tool.getScreenWidth()-off[0]+2+temp;	 	 
     		  shuzu[i][1]=0;	
              shuzu[i][2]=off[0];	
              shuzu[i][3]=off[1];	
    	  }
    	  else {
        	  shuzu[i][0]=0;	 	 
     		  shuzu[i][1]=0;	
              shuzu[i][2]=0;	
              shuzu[i][3]=0;		  
    	  }
   		  break;	
   	  case 9:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_player , 0 );

		 shuzu[i][0]=608;	 	 
		 shuzu[i][1]=180;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   		  break;
   	  case 10:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_package , 0 );

		 shuzu[i][0]=609;	 	 
		 shuzu[i][1]=248;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   		  break;
   	  case 11:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_china , 0 );

		 shuzu[i][0]=606;	 	 
		 shuzu[i][1]=314;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];    		
   		  break;
   	  case 12:
   		  // Bottom-bar entries 12 to 17 exist only while the bar is fully extended (fight_x==0);
   		  // during the slide or when collapsed their rectangles are empty.
   		  if(gameCanvas.fight_x==0)
   		  {
	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_jianghu , 0 );
	
			 shuzu[i][0]=63+temp;	 	 
			 shuzu[i][1]=276+temp2;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
   		  }
   		  else
   		  {
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;    			  
   		  }
   		  break;
   	  case 13:
   		  if(gameCanvas.fight_x==0)
   		  {
	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_jineng , 0 );
				 //
				 shuzu[i][0]=172;	 	 
				 shuzu[i][1]=318;	  
		         shuzu[i][2]=off[0];
		         shuzu[i][3]=off[1];
	       }
   		  else
   		  {
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;    			  
   		  }
   		  break; 
   	  case 14:
   		  if(gameCanvas.fight_x==0)
   		  {
   	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shenxian , 0 );
   	    	  //
   		     shuzu[i][0]=235;	 	 
			 shuzu[i][1]=317;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
   		  }
   		  else 
   		  {
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;   			  
   		  }
   		  break;
   	  case 15:
   		 if(gameCanvas.fight_x==0)
   		 {
	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_task , 0 );
	    	  //    		  
			 shuzu[i][0]=294;	 	 
			 shuzu[i][1]=318;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
   		 } 
	   	  else 
	   	  { 
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;   			  
   		  }
	   	  break;
   	  case 16:
   		 if(gameCanvas.fight_x==0)
   		 {
	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_term , 0 );
	    	  //    		  
			 shuzu[i][0]=359;	 	 
			 shuzu[i][1]=318;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
   		 } 
	   	  else 
	   	  { 
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;   			  
   		  }
	   	  break;
   	  case 17:
   		 if(gameCanvas.fight_x==0)
   		 {
	    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_friend , 0 );
	    	  //    		  
			 shuzu[i][0]=415;	 	 
			 shuzu[i][1]=318;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
   		 } 
	   	  else 
	   	  { 
			 shuzu[i][0]=0;	 	 
			 shuzu[i][1]=0;	  
	         shuzu[i][2]=0;
	         shuzu[i][3]=0;   			  
   		  }
	   	  break;
   	  case 18:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_paimai , 0 );
    	  //    		  
		 shuzu[i][0]=483;	 	 
		 shuzu[i][1]=318;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   		  break;
   	  case 19:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_system , 0 );
    	  //    		  
		 shuzu[i][0]=549;	 	 
		 shuzu[i][1]=318;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   		  break;

   	  case 20:
   	  {
   		 // The item use box area exists only while itemUseBoxVec has entries, and its size comes
   		 // from frame 0 of ani_itemUseBox.
   		 int size=gameCanvas.itemUseBoxVec.size();
   	    if(size>0)
   	    {
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.ani_itemUseBox , 0 , 0 );
		 shuzu[i][0]=414;	 	 
		 shuzu[i][1]=176;	  
         shuzu[i][2]=off[0];
         shuzu[i][3]=off[1];
   	    }
   	    else
   	    {
		 shuzu[i][0]=0;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=0;
         shuzu[i][3]=0;
   	    }
   		  break;
   	  }
   	  case 21:
		 shuzu[i][0]=Tool.getScreenWidth()- 251 - 5+temp;	 	 
		 shuzu[i][1]=0;	  
         shuzu[i][2]=57;
         shuzu[i][3]=60;
   		  break;
   		  
   	  case 22:
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_laba , 0 );
     	  //				
				 shuzu[i][0]=4;	 	 
				 shuzu[i][1]=326;	  
		         shuzu[i][2]=off[0];
		         shuzu[i][3]=off[1];
   		  break;
   		  
   	  case 23:
  		  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Stask_L , 0 );
		  //				
				 shuzu[i][0]=14;	 	 
				 shuzu[i][1]=65;	  
		         shuzu[i][2]=off[0];
		         shuzu[i][3]=off[1];
 		  break;
 		  
   	  case 24:
		  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Sterm_L , 0 );
	  //				
			 shuzu[i][0]=69;	 	 
			 shuzu[i][1]=72;	  
	         shuzu[i][2]=off[0];
	         shuzu[i][3]=off[1];
		  break;

   	  case 25: {
   		  // Task list area: 38 px per task, capped at 152 px (the visible window) once there are
   		  // more than four; with three tasks it is 114 px tall. The team branch uses 40 px per
   		  // member with no cap.
   		  if(gameCanvas.taskOrTerm==0) {
    		int count= gameCanvas.myTaskVec.size();
    		if(count>0)
    		{
    			if(count>4)
    			{
                shuzu[i][0]=gameCanvas.shouqi_w+5;	 	 
				shuzu[i][1]=110;	  
		        shuzu[i][2]=138;
		        shuzu[i][3]=152;    			
    			}
    			else
    			{
                shuzu[i][0]=gameCanvas.shouqi_w+5;	 	 
				shuzu[i][1]=110;	  
		        shuzu[i][2]=138;
		        shuzu[i][3]=count*38;    
    			}
    		}
    		else
    		{
				 shuzu[i][0]=0;	 	 
				 shuzu[i][1]=0;	  
		         shuzu[i][2]=0;
		         shuzu[i][3]=0;    
    		}
   		  }
   		  else {
   			int count=0;  
   			if(teamManage.allTeamMemberVec!=null) {
       			count= teamManage.allTeamMemberVec.size();            			
				 shuzu[i][0]=gameCanvas.shouqi_w+0;	 	 
				 shuzu[i][1]=105;	  
		         shuzu[i][2]=123;
		         shuzu[i][3]=count*40;    
   			} 
       		else
    		{
				 shuzu[i][0]=0;	 	 
				 shuzu[i][1]=0;	  
		         shuzu[i][2]=0;
		         shuzu[i][3]=0;    
    		}
   		  }
   		  break;
   	  }
   	  // Toggle arrow area, enlarged by 5 px on both axes and moving with shouqi_w.
   	  case 26:
  		  //
    	  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shouqi , 0 );
		  //				
				 shuzu[i][0]=gameCanvas.shouqi_w+121;	 	 
				 shuzu[i][1]=72;	  
		         shuzu[i][2]=off[0]+5;
		         shuzu[i][3]=off[1]+5;
   		  break;		
   	  case 27:
   		 {
   		  shuzu[i][0]=0;	 	 
		  shuzu[i][1]=0;	  
          shuzu[i][2]=0;
          shuzu[i][3]=0;
          
          // The collapsed-panel marker counts only at the fully collapsed position (-123) and only
          // while tasks exist, matching where drawTaskTeamHint draws fight_Szhui.
          if(gameCanvas.shouqi_w==-123)
          {
         	 int count=0;
         	 if(gameCanvas.myTaskVec!=null)
         		count= gameCanvas.myTaskVec.size();
         	
         	if(count>0) {
         	   
         	  int offsetY = getTaskTeamHintShowOffsetY();  
      		  //
    		  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Szhui , 0 );
    		  //
				 shuzu[i][0]=3;	 	 
				 shuzu[i][1]=offsetY+72+45;	  
		         shuzu[i][2]=off[0]+5;
		         shuzu[i][3]=off[1]+5;         		 
         	}	 
          }         
          break;
    	 }
   	  // Case 28 covers the 40 px bottom strip from x=110 while the bar is extended; case 29 always
   	  // covers the rightmost 40 px column at full height.
   	  case 28:
    	 {
    		 if(gameCanvas.fight_x==0) 
    		 {
    		shuzu[i][0]=110;	 	 
    		shuzu[i][1]=Tool.getScreenHeight()-40;	  
	        shuzu[i][2]=Tool.getScreenWidth()-110; 
	        shuzu[i][3]=40;    	 
    		 }
    		 else
    		 {
    		shuzu[i][0]=0;	 	 
    		shuzu[i][1]=0;	  
	        shuzu[i][2]=0; 
	        shuzu[i][3]=0;    	 
    		 }
	        break;
	    }	 
   	  case 29:
  	  {
  		 shuzu[i][0]=Tool.getScreenWidth()-40;	 
		 shuzu[i][1]=0;	  
        shuzu[i][2]=40; 
        shuzu[i][3]=Tool.getScreenHeight();   
  		 break;
  	  }
   	  }
   	//
  	 area=shuzu[i];
	   //
 	return area;
   	  
   }	
         /**
          * Handles a tap on the side panel and returns true when it consumed the tap. Checks run
          * in a fixed order: the collapse toggle, the collapsed marker's path-finding, the
          * leave-dungeon button, then (only when not collapsed) the tab switches, task row taps
          * and team buttons. The team path may redraw but still returns false.
          */
         public static boolean isPointInTaskTeamHintUi(){
        boolean needRefresh = false ;
      	  
	        	  
      	     // The toggle responds only at rest (fully open 0 or fully collapsed -123), so taps
      	     // during the slide are ignored; flipping isShouQi is all it does, and the draw code
      	     // performs the slide.
      	     if(robotol_init.isPointIn(gameCanvas.shouqi_w+121, getTaskTeamHintShowOffsetY()+72, ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shouqi , 0 )[0]+5,ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shouqi , 0 )[1]+5) == 1
			 &&( gameCanvas.shouqi_w==0||gameCanvas.shouqi_w==-123) )  { 
					soundManage.playHisMusic();
          	    	  gameCanvas.isShouQi=!gameCanvas.isShouQi;
          	    	  //
          	    	  robotol_init.cleanPoint() ;
    	    		  return true;
    	    		  
    	      }
			//
			 if(gameCanvas.shouqi_w==-123) {
   		     	// In the collapsed state the marker starts path-finding to the newest task, which
   		     	// is the last element of myTaskVec.
   		     	int size=0;
   		     	if(gameCanvas.myTaskVec!=null)
   		     	size=gameCanvas.myTaskVec.size();
   		     	if(size>0) {
   		     		int offsetY = getTaskTeamHintShowOffsetY();  
   		    		int[]off2=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Szhui , 0 );
   		    		if(robotol_init.isPointIn(3,offsetY+72+45,off2[0],off2[1])==1&&robotol_init.currentState==20) {
   		    			soundManage.playHisMusic();
      		    		// pathfind to the latest task
   		    			  int count= gameCanvas.myTaskVec.size(); 
      		    		  TASK t=(TASK)gameCanvas.myTaskVec.elementAt(count-1);
      		    		  
      		    		  // Non-leader team members get a hint and the tap is consumed without
      		    		  // moving; tasks with targetMapID -1 are refused the same way.
      		    		  if(teamManage.isTeamMemberNotLeader()){
        		    		   gameCanvas.addAutoHintInGame("不是队长，不能使用寻路！"); 
        		    		   robotol_init.cleanPoint();
        		    		   return true; 
      		    		  }
      		    		 
      		    		   //
      		    		   if(t.targetMapID==-1) {
        		    		   //
        		    		   gameCanvas.addAutoHintInGame("该任务不能使用寻路！");  
        		    		   //
        		    		   robotol_init.cleanPoint();
        		    		   return true;
      		    		   }
      		    		   //
      		    		   gameCanvas.targetDirection=t.targetDir;
      		    		   gameCanvas.targetX=t.targetX;
      		    		   gameCanvas.targetY=t.targetY;
      		    		   //
      	        	    	if(gameCanvas.currentScenceID!=t.targetMapID){
      	        	    	    gameCanvas.isXunLu=true ;
      	        	    	   //
      	        	    		robotol_init.saveOldState();
      	        	    		//
          		    		  if(t.isNeedGuaji) {
              		    		gameCanvas.readyToGuaji=true; 
          		    		  }
          		    		  else
              		    		gameCanvas.readyToGuaji=false;  
      	        	    		
      	        	    	    netDeal.sendAddChenghao2Ol(536,t.taskID);
      		    	     	}
      	        	    	else
        	        	    {
              	        	    	robotol_init.saveOldState();
                  		    		  if(t.isNeedGuaji) {
                  		    			gameCanvas.readyToGuaji=true;	 
                  		    		  }
                  		    		  else
                      		    		  gameCanvas.readyToGuaji=false;  
          		    			  netDeal.sendFindPathOl(149,gameCanvas.currentScenceID,gameCanvas.map.acculateX( gameCanvas.mainMan.currentX)/24,gameCanvas.map.acculateY( gameCanvas.mainMan.currentY )/24,gameCanvas.currentScenceID,gameCanvas.map.acculateX( gameCanvas.targetX)/24,gameCanvas.map.acculateY( gameCanvas.targetY )/24);		    				  
      		    		  }
      	      		      robotol_init.cleanPoint();
      	  	    		  robotol_init.cleanKeyPoint();
      	  	    		  return true;
   		    		}   		
   		     	}
			}
			    // leave the dungeon button
			  if(gameCanvas.isInFuben) {
				int offsetY = getTaskTeamHintShowOffsetY();  
  		       int count=gameCanvas.myTaskVec.size(); 
  		       // The leave-dungeon button sits below the task rows at offsetY+110+count*38+15,
  		       // with an empty list counted as one row. Three tasks at offsetY 0 give y=239, the
  		       // same place drawTaskTeamHint draws imgLeveFB.
  		       if(count==0)
		    	   count=1; 		
  		       if(robotol_init.isPointIn(4,offsetY+110+count*38+15, gameCanvas.imgLeveFB.getWidth(), gameCanvas.imgLeveFB.getHeight())==1&&robotol_init.currentState==20) {
					soundManage.playHisMusic();
  		    	   robotol_init.saveOldState();
  		    	   netDeal.sendAMessage(608);
  		    	   //
  		    	   robotol_init.cleanPoint();
				  }
			  }
			  //
          	    if(gameCanvas.isShouQi==true) {
          	    	return false;
          	    }
      	    	//	
          	  int[]off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Stask_L , 0 );
    		  //				
    		  if(robotol_init.isPointIn(14,getTaskTeamHintShowOffsetY()+65,off[0],off[1])==1)
    		  {
   	        	 soundManage.playHisMusic();
            	  //
          	     gameCanvas.isRun=1;  
          	     gameCanvas.taskOrTerm=0;
          	     robotol_init.cleanPoint() ;
    	    	  //
    	    	   frontUi.drawFrontUi();
    	    	   return true;
    		  }
    		  
    		  off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_Sterm_L , 0 );
    		  //				
    		  if(robotol_init.isPointIn(69,getTaskTeamHintShowOffsetY()+72,off[0],off[1])==1)
    		  {
   	        	 soundManage.playHisMusic();
            	  //
           	     gameCanvas.isRun=1;   
           	     gameCanvas.taskOrTerm=1;  
           	     //
           	     robotol_init.cleanPoint() ;
    	    	  //
    	    	   frontUi.drawFrontUi();
    	    	   return true;
    		  }
    	      //
 		    Tool.g1.setClip( 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) ;
    
 		    int offsetY = getTaskTeamHintShowOffsetY();
    	 	 if(gameCanvas.taskOrTerm==0) {  
    	 		 
             int count= gameCanvas.myTaskVec.size() ;
             
             // The list height is rebuilt the same way drawTaskTeamHint builds it: each task adds
             // len*12+38, where len is its line count minus one. A task that wraps into 3 lines
             // adds 62 px.
             int allHei=0;
             int i;
             //
             for(i = 0 ; i < count ; i++)
             {
            	 TASK t=(TASK)gameCanvas.myTaskVec.elementAt(count-1-i);
                 int[] event_array_x = null ;
                 int[] event_array_y = null ;
            	 
                 String[] str = Tool.breakLongString(t.content, 168, GameFont.getHeight() , null, event_array_x , event_array_y  ) ;
            	 int len = str.length-1;

                 allHei=allHei+(len*12+38);
             }
             //
             int sy=offsetY+110;
             //
             if(allHei>152) {
             if(robotol_init.isDragIn(5,sy, 178, 152) == 1 &&  gameCanvas.shouqi_w==0&&robotol_init.currentState==20) { 
      	    	   gameCanvas.isRun=1;
                   //
                   gameCanvas.offX = robotol_init.mouse_off_x;
                   
                   gameCanvas.offY = gameCanvas.text_y+robotol_init.mouse_off_y*2 ;
                                         
                 }
             	 if(!robotol_init.isPointDown)
             	 {
               		    if(gameCanvas.text_y != gameCanvas.offY)
               		    {
               		      gameCanvas.text_y = gameCanvas.offY ;
               		    }
            	 }
            	 int hei=allHei-152;
            	 
            	  if(gameCanvas.offY < -hei)
   	              {
   	            	  gameCanvas.offY= -hei;
   	              }
                 //向下拉
                 if(gameCanvas.offY > 0)
           	      {
           	        gameCanvas.offY = 0 ;
           	      }
            	  //
            	  sy+=gameCanvas.offY;
            }
             Tool.g1.setClip( gameCanvas.shouqi_w+5, sy, 178,152) ;
             int capHeight=sy+152;
             int off_y=sy;
             //
	             for(i = 0 ; i < count ; i++)
	             {
	                 TASK t=(TASK)gameCanvas.myTaskVec.elementAt(count-1-i);
	                 int[] event_array_x = null ;
	                 int[] event_array_y = null ;
	            	 String[] str = Tool.breakLongString(t.content, 168, GameFont.getHeight() , null, event_array_x , event_array_y  ) ;
	            	 int len = str.length-1;
	            	 // only taps inside the visible list area count
	            	 int xianzhiY=offsetY+110;
	            	 // A row tap counts only if its y lies inside the visible window (offsetY+110
	            	 // to +152) and inside that row's rectangle, so rows scrolled out of view
	            	 // cannot be hit through the clip.
	            	 if(robotol_init.currentPointY>=xianzhiY&&robotol_init.currentPointY<=xianzhiY+152
	            			 &&robotol_init.isPointIn(gameCanvas.shouqi_w+5, off_y, 178, len*12+38)==1&&gameCanvas.shouqi_w==0
	            			 &&(robotol_init.currentState==20||robotol_init.currentState==443)) {
	            		 soundManage.playHisMusic();
	            		 if(teamManage.isTeamMemberNotLeader()){
	            			 gameCanvas.addAutoHintInGame("不是队长，不能使用寻路！"); 
	            			 robotol_init.cleanPoint();
	            			 return true; 
	            		 }
	            		 //
	            		 if(t.targetMapID==-1) {
	            			 gameCanvas.addAutoHintInGame("该任务不能使用寻路！");  
	            			 robotol_init.cleanPoint();
	            			 return true;
	            		 }
	            		 //
	            		 gameCanvas.targetDirection=t.targetDir;
	            		 gameCanvas.targetX=t.targetX;
	            		 gameCanvas.targetY=t.targetY;
	            		 //
	            		 if(gameCanvas.currentScenceID!=t.targetMapID){
	            			 gameCanvas.isXunLu=true ;
	            			 robotol_init.saveOldState();
	            			 if(t.isNeedGuaji) {
	            				 gameCanvas.readyToGuaji=true; 
	            			 }
	            			 else
	            				 gameCanvas.readyToGuaji=false;  
	            			 netDeal.sendAddChenghao2Ol(536,t.taskID);
	            		 }
	            		 else
	            		 {
	            			 robotol_init.saveOldState();
	            			 if(t.isNeedGuaji) {
	            				 gameCanvas.readyToGuaji=true;	 
	            			 }
	            			 else
	            				 gameCanvas.readyToGuaji=false;  
	            			 netDeal.sendFindPathOl(149,gameCanvas.currentScenceID,gameCanvas.map.acculateX( gameCanvas.mainMan.currentX)/24,gameCanvas.map.acculateY( gameCanvas.mainMan.currentY )/24,gameCanvas.currentScenceID,gameCanvas.map.acculateX( gameCanvas.targetX)/24,gameCanvas.map.acculateY( gameCanvas.targetY )/24);		    				  
	            		 }
	            		 robotol_init.cleanPoint();
	            		 robotol_init.cleanKeyPoint();
	            		 return true;
	            	 }
	                // off_y moves down by the same row height used for drawing, so each hit
	                // rectangle lines up with its drawn row.
	                off_y = off_y+len*12+38;
	            }
            //清除裁剪区
            Tool.g1.setClip( 0, 0, Tool.getScreenWidth() ,Tool. getScreenHeight()) ;
     	 }
    	 else
    	  {     		 
    		 int sy=offsetY+110;
    		int size=0;
    		if(teamManage.allTeamMemberVec!=null) {
	    		size=teamManage.allTeamMemberVec.size();
    		}
    		   if(size>0) {
    			   // Tapping anywhere over the member list ((size+1)*35 px tall from y=110)
    			   // toggles whether the action buttons are shown; it happens only in state 20
    			   // with the panel fully open.
    			   if(robotol_init.isPointIn(gameCanvas.shouqi_w+3, 110, 120, (size+1)*35)==1
    					   &&gameCanvas.shouqi_w==0&&robotol_init.currentState==20) {
    				   soundManage.playHisMusic();
    				   isShowTeamButton=!isShowTeamButton;
    				   robotol_init.cleanPoint();
    				   needRefresh=true;
    			   }
    			   size= teamSelArray.length ;
    			   for(int i = 0 ; i < size ; ++i) {
    				   // Buttons are 34x34 at x=120, spaced 35 px, and respond only while shown
    				   // and while the panel is not collapsed. Each tap sends the button's command
    				   // label from getTeamStr.
    				   if(robotol_init.isPointIn(120, i*35+sy, 34, 34) == 1 && isShowTeamButton && gameCanvas.shouqi_w!=-123 ) {
    					   soundManage.playHisMusic();
    					   ncpOperateMenu.doNetNpcHintSel(getTeamStr( teamSelArray[i] ),false)   ;	
    					   robotol_init.cleanPoint();
    					   needRefresh=true;
    				   }
    			   }
    		   }
    	  }
        // needRefresh repaints the overlay so the toggled buttons show right away; the method
        // still returns false to its caller.
        if(needRefresh )
        drawFrontUi();
   	   
      return false;
        	
     }
    
    /**
     * The pen marker position is published by drawTaskTeamHint for the first task row, and
     * updateTaskTeamHint draws it when the panel is not sliding shut.
     */
    static boolean isDrawPen=false;
    static int drawPenX=0;
    static int drawPenY=0;
    
    //
    public static boolean isShowTeamButton=true;
    
    
    /**
     * Per-frame panel logic that runs without redrawing the bitmap. It handles list drag and
     * clamping, team button taps, the pen marker and the slide step, and calls drawFrontUi only
     * when something visible changed.
     */
    public static void updateTaskTeamHint() {
   	     //
   	     int shouqi_f=1;
   	     if(gameCanvas.shouqi_w==0)
   	     shouqi_f=0;
   	     boolean needRefresh = false ;
   	     //
   	     if(gameCanvas.shouqi_w<=0) {
   	     // At either rest position only the first two frames trigger a redraw (restFrames 1 and 2). While
   	     // sliding, restFrames resets so the next stop redraws again.
   	     if((gameCanvas.shouqi_w==-123)) {    	    
       	    		// At either rest position restFrames counts up and the first two frames there
       	    		// force a redraw; while sliding, restFrames stays at 0 so the next stop
       	    		// redraws again.
       	    		restFrames++;
       	    		if(restFrames<3)
       	    		needRefresh = true;
        	}
   	     
     	     if((gameCanvas.shouqi_w==0)) {    
	    	    		restFrames++;
	    	    		if(restFrames<3)
	    	    		needRefresh = true;
	    	 }
      	     //	
      	     if((gameCanvas.shouqi_w<0&&gameCanvas.shouqi_w!=-123)) {       	    
	    	    		restFrames=0;
	    	    		needRefresh = true;  
			}	    	    		
   	     }
 	//
     int offsetY = getTaskTeamHintShowOffsetY();  
   	 	 if(gameCanvas.taskOrTerm==0) {       	     	 
       
             // The height comes from the value drawTaskTeamHint stored last; until then it is -1,
             // which disables scrolling.
             int allHei=allHeiGloble;
             //
             int off_y=offsetY+110;
             //
             if(allHei>152) {
             if(robotol_init.isDragIn(5,off_y, 178, 152) == 1 &&  gameCanvas.shouqi_w==0&&robotol_init.currentState==20) { 
            	 	needRefresh = true;  
      	    	   gameCanvas.isRun=1;
                   //
                   gameCanvas.offX = robotol_init.mouse_off_x;  
                   
                   gameCanvas.offY = gameCanvas.text_y+robotol_init.mouse_off_y*2 ;                  
                                         
                 }
             	 if(!robotol_init.isPointDown)
             	 {
               		    if(gameCanvas.text_y != gameCanvas.offY)
               		    {
               		      gameCanvas.text_y = gameCanvas.offY ;
               		    }
            	 }
            	 int hei=allHei-152;
            	 
            	  if(gameCanvas.offY < -hei)
   	              {
   	            	  gameCanvas.offY= -hei;
   	              }
                 //向下拉
                 if(gameCanvas.offY > 0)
           	      {
           	        gameCanvas.offY = 0 ;
           	      }
            	  //
            	  off_y+=gameCanvas.offY;
            	  
             }
            
          	// drawPenID receives id 0 at the first task row's saved position; it is drawn only
          	// while the panel is at or past fully open (shouqi_w >= 0).
          	int test=0;
   		
         if(isDrawPen&&gameCanvas.shouqi_w>=0 ) {
             biManage.drawPenID(test, drawPenX, drawPenY);
         }
        
   	 }
   	 else { 
     		 int off_y=offsetY+110;
     		int size=0;
     		//
     		if(teamManage.allTeamMemberVec!=null)
    	    size=teamManage.allTeamMemberVec.size();
     		
     		//
 				if(size>0) {
 					for(int i=0;i<size;i++){
					     
 						 FRIEND_OBJ_NET_NPC np=(FRIEND_OBJ_NET_NPC)teamManage.allTeamMemberVec.elementAt(i);
 						 //
 						 int sexID=gameCanvas.fight_boyBack;
 						 
 						 if(np.sex==1)
 							sexID=gameCanvas. fight_girlBack;
 						
 						 if(np.isOn!=1)
 							sexID+=(gameCanvas.fight_girlBack_AN-gameCanvas.fight_girlBack);					   
 					   
 					}
 					// Rebuilds the button set by role (leader three buttons, true or temporary
 					// team two), then hit-tests each 34x34 button at 35 px spacing and marks a
 					// redraw on a hit.
 					if(gameCanvas.shouqi_w!=-123&&isShowTeamButton) { 
 						//
 		            	  if( teamManage.isTeamLeader) {
 		            		 teamSelArray=new int[] { gameCanvas.fight_zhao, gameCanvas. fight_li, gameCanvas. fight_tui} ;
 			               }
 		            	  else
 		                  if(teamManage.isInTrueTeam)
 		    		      teamSelArray=new int[] {gameCanvas.fight_li,  gameCanvas.fight_tui} ;
 		                  else
 		                  if(teamManage.isInTempTeam)
 		                  teamSelArray=new int[] {gameCanvas.fight_gui, gameCanvas.fight_tui} ;
 		                  //
 		                 size=teamSelArray.length ;	    			
 		                 
 		                 for(int i = 0 ; i < size ; ++i) {
 		            		  if(robotol_init.isPointIn(gameCanvas.shouqi_w+120, off_y+i*35, 34, 34) == 1  ) {
 		            			 needRefresh = true;  
 		            			  soundManage.playHisMusic();
 		     	            	  ncpOperateMenu.doNetNpcHintSel(getTeamStr( teamSelArray[i] ),false)   ;
 		     	            	  robotol_init.cleanPoint();
 		            		}
 		            	 }
 		                 //
 					 }
 		     	}
 				else
 		      if( gameCanvas.shouqi_w>=0) {
			  String str="目前没有组队";
   		       int width = Game.gg.getFont().stringWidth(str) ;
   		       int height = Game.gg.getFont().getHeight() ;  
   		       int tY=off_y+10;
     		 }
     		 
   	 }
   	 //
 	 int off_w=0; 
     // The arrow sits at shouqi_w+121, plus its own width when not fully open, at y offsetY+72.
     int[]off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shouqi , 0 );
	 if(shouqi_f==1)
	 off_w=off[0];
   	 //
	 ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+121+off_w , offsetY+72 , gameCanvas.fight_shouqi , 0, shouqi_f ) ;
	 
	     // The slide step is shouqi_add+15 and shouqi_add grows by one each frame in motion, so
	     // the panel speeds up. Collapsing from 0 goes -15, -31, -48, -66, -85, -105, then -126 is
	     // clamped to -123 with shouqi_add reset; that takes seven steps.
	     if( gameCanvas.isShouQi==true) {
	   		
		  if(gameCanvas.shouqi_w>-123 ) {
		     gameCanvas.shouqi_w-=gameCanvas.shouqi_add+15 ;
		     //
		     if(gameCanvas.shouqi_w<-123) {
		    	 gameCanvas.shouqi_w=-123 ;
		    	 gameCanvas.shouqi_add=0;
		    	}
	    	}	 
    	 }
		else {
		  if(gameCanvas.shouqi_w<0 ) {
			 gameCanvas.shouqi_w+=gameCanvas.shouqi_add+15 ;
			 //
	    	 if(gameCanvas.shouqi_w>0) {
	    	    	 gameCanvas.shouqi_w=0 ;
			         gameCanvas.shouqi_add=0;
	    		 }  
	    	 }
	    }
	    // The speed only grows between the two rest positions; at rest it stays at the 0 set by
	    // the clamp.
	    if((gameCanvas.shouqi_w!=-123&&gameCanvas.shouqi_w!=0))   
		    gameCanvas.shouqi_add++ ;
		//
	    if(gameCanvas.shouqi_w==-123) {

	    }
	    //
        if(needRefresh )
        drawFrontUi();
   	   
        	
     }

    /**
     * Draws the side panel. The tab frames show which tab is active. It then draws the task rows
     * or the team rows, and the toggle arrow. After that it moves the slide one step and, when
     * fully collapsed, draws the marker. It also stores allHeiGloble and the pen position for
     * updateTaskTeamHint.
     */
    public static void drawTaskTeamHint() {
    	Tool.g1.setClip( 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) ;
    	int shouqi_f=1;
    	if(gameCanvas.shouqi_w==0)
    	shouqi_f=0;
    	//
    	int offsetY = getTaskTeamHintShowOffsetY();
    	if(gameCanvas.taskOrTerm==0) {
    		ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+14 , offsetY+65 , gameCanvas.fight_Stask_L , 0, 0 ) ;
    		ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+69 , offsetY+72 , gameCanvas.fight_Sterm_A , 0, 0 ) ;
    		// Fill colour for each task row's background rectangle.
    		int col=0x82323232;
    		int count= gameCanvas.myTaskVec.size() ;
    		int allHei=0;
    		int i;
    		//
    		for(i = 0 ; i < count ; i++)
    		{
    			TASK t=(TASK)gameCanvas.myTaskVec.elementAt(count-1-i);
    			String[] str = Tool.breakLongString(t.content, 168, GameFont.getHeight() , null, null , null  ) ;
    			int len = str.length-1;
    			allHei=allHei+(len*12+38);
    		}
    		//
    		allHeiGloble=allHei;
    		//
    		int sy=offsetY+110;
    		//
    		if(allHei>152) {
    			if(robotol_init.isDragIn(5,sy, 178, 152) == 1 &&  gameCanvas.shouqi_w==0&&robotol_init.currentState==20) { 
    				gameCanvas.isRun=1;
    				gameCanvas.offX = robotol_init.mouse_off_x;
    				gameCanvas.offY = gameCanvas.text_y+robotol_init.mouse_off_y*2 ;
    			}
    			if(!robotol_init.isPointDown)
    			{
    				if(gameCanvas.text_y != gameCanvas.offY)
    				{
    					gameCanvas.text_y = gameCanvas.offY ;
    				}
    			}
    			int hei=allHei-152;
    			if(gameCanvas.offY < -hei)
    			{
    				gameCanvas.offY= -hei;
    			}
    			//向下拉
    			if(gameCanvas.offY > 0)
    			{
    				gameCanvas.offY = 0 ;
    			}
    			//
    			sy+=gameCanvas.offY;
    		}
    		//
    		int startY=sy;
    		int capHeight=sy+152;
    		// This local shadows the static field; the copy at the end sets the field to its
    		// value.
    		boolean isDrawPen=false;
    		int penX=0;
    		int penY=0;
    		//
    		if(count==0&&gameCanvas.shouqi_w>=0) {
    			String str="目前没有任务";
    			if(gameCanvas.isInFuben)
    			str="未接副本任务";                 
    			int width = Game.gg.getFont().stringWidth(str) ;
    			int height = Game.gg.getFont().getHeight() ;  
    			int tX=15;
    			int tY=startY+10;
    			GameFont.drawString(Tool.g1, str, tX, tY, 0xffffff) ;
    		}
    		else {
    			// Rows are clipped to the 152 px window starting at offsetY+110, so rows scrolled
    			// above or below it are cut off.
    			Tool.g1.setClip( gameCanvas.shouqi_w+5, offsetY+110, 158,152) ;
    			//
    			int clipTop = offsetY+110 -12;           
    			int clipBottom  = offsetY+110 +152 ;
    			//
    			int off_y=sy;
    			for(i = 0 ; i < count ; i++)
    			{
    				// No task row is drawn when fully collapsed, though the loop still runs to its
    				// end.
    				if( gameCanvas.shouqi_w!=-123) {
    					TASK t=(TASK)gameCanvas.myTaskVec.elementAt(count-1-i);
    					// Only the first row sets the pen: x = shouqi_w+84 and y = sy+19, near the
    					// top row's centre after scrolling.
    					if(i==0)
    					{
    						isDrawPen=true;
    						penX= gameCanvas.shouqi_w+5+79;
    						penY= i*38+sy+19;
    					}
    					String[] str = Tool.breakLongString(t.content, 168, GameFont.getHeight() , null, null , null  ) ;
    					int len = str.length-1;
    					Tool.fillRect(Tool.g1, gameCanvas.shouqi_w+5, off_y, 178, len*12+38, col ) ;
    					GameFont.drawString(Tool.g1, t.taskName, gameCanvas.shouqi_w+9, off_y+3,0x17d5ff) ;
    					// len+1 lines are drawn 12 px apart starting 20 px below the row top,
    					// under the task name, which matches the len*12+38 row height.
    					for(int k= 0 ; k<len+1 ; k++)
    					{
    						Tool.drawChatInfomation(str[k],  gameCanvas.shouqi_w+9, off_y+20+(k*12), Tool.getScreenWidth() , Tool.getScreenHeight() ,  null,  null,  null, 0, 0, 178 ,Tool. getScreenHeight(), "ffffff");
    					}
    					//
    					if(t.isFightTask==1) {
    						gameCanvas.taskFightImg=Tool.createImage(gameCanvas.taskFightImg, "taskFight.png");
    						//
    						int drawX2=gameCanvas.shouqi_w+5+178-60;   
    						int drawY2=off_y+2;
    						Tool.drawImage(gameCanvas.taskFightImg, drawX2, drawY2, 0 , 0 , gameCanvas.taskFightImg.getWidth() , gameCanvas.taskFightImg. getHeight() , 0 , 0); 
    					}
    					off_y = off_y+len*12+38;
    					//
    					Tool.myDrawLine( gameCanvas.shouqi_w+5, off_y, 178- 15, off_y, 0x9cd8e9  ) ;
    				}
    			}
    		}
    		//清除裁剪区
    		Tool.g1.setClip( 0, 0, Tool.getScreenWidth() ,Tool. getScreenHeight()) ;
    		// Copies the local result to the static field; the coordinates are updated only when a
    		// pen position was found, so they keep their last values otherwise.
    		frontUi.isDrawPen=isDrawPen;
    		if(isDrawPen) {
    			drawPenX=penX;
    			drawPenY=penY;
    		}
    		//
    		if(gameCanvas.isInFuben) {
    			int cc=count;
    			if(cc==0) {
    				cc=1;
    			}
    			// Drawn at the same offsetY+110+cc*38+15 position that isPointInTaskTeamHintUi
    			// tests, with an empty list counted as one row.
    			Tool.g1.drawImage(gameCanvas.imgLeveFB, 4.0F, offsetY+110+cc*38+15, 0) ;
    		}
    	}
    	else
    	{
    		int off_y=offsetY+110;
    		ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+14 , offsetY+65 , gameCanvas.fight_Stask_A , 0, 0 ) ;
    		ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+69 , offsetY+72 , gameCanvas.fight_Sterm_L , 0, 0 ) ;
    		//
    		int size=0;
    		if(teamManage.allTeamMemberVec!=null) {
    			size=teamManage.allTeamMemberVec.size();
    		}
    		if(size>0) {
    			// Each member row is 35 px tall. The portrait frame depends on sex, and offline
    			// members (isOn not 1) add the offset between fight_girlBack_AN and
    			// fight_girlBack, which picks the darker variant of either sex.
    			for(int i=0;i<size;i++){
    				FRIEND_OBJ_NET_NPC np=(FRIEND_OBJ_NET_NPC)teamManage.allTeamMemberVec.elementAt(i);
    				//
    				int sexID=gameCanvas.fight_boyBack;
    				if(np.sex==1)
    					sexID=gameCanvas.fight_girlBack;
    				if(np.isOn!=1)
    					sexID+=(gameCanvas.fight_girlBack_AN-gameCanvas.fight_girlBack);					   
    				ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+3 , off_y+i*35 , sexID , 0, 0 ) ;
    				gameCanvas.drawNumber2( np.level , 13 , gameCanvas.shouqi_w+38+3, off_y+10+i*35+4 , gameCanvas.imgCreateNum1 , 6 , 7 ) ;
    				if(np.isLeader==1) {
    					Tool.myDrawText((String)"队长", gameCanvas.shouqi_w+2, off_y+10+i*35, 16774236 , 1908872) ;
    				}
    				Tool.myDrawText(np.name, gameCanvas.shouqi_w+41, off_y-5+i*35, 16774236 , 1908872) ;
    				// hp and mp bars
    				int hp=0;
    				int width=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_red , 0 )[0] ;
    				// HP and MP widths are the red frame width scaled by current/max in int math;
    				// both bars use that width.
    				hp=width*np.currentHp/np.maxHp;
    				ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+59, off_y+11+i*35 , 0 , 0, hp ,-1, gameCanvas.fight_red , 0 , 0 ) ;
    				hp=width*np.currentMp/np.maxMp;
    				ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+59, off_y+20+i*35 , 0 , 0, hp ,-1, gameCanvas.fight_blue , 0 , 0 ) ;
    			}
    			//
    			if( gameCanvas.shouqi_w!=-123&&isShowTeamButton) {
    				if(teamManage.isTeamLeader) {
    					teamSelArray=new int[] { gameCanvas.fight_zhao, gameCanvas.fight_li,  gameCanvas.fight_tui} ;
    				}
    				else
    				if(teamManage.isInTrueTeam)
    				teamSelArray=new int[] {gameCanvas.fight_li,  gameCanvas.fight_tui} ;
    				else
    				if(teamManage.isInTempTeam)
    				teamSelArray=new int[] {gameCanvas.fight_gui,gameCanvas.fight_tui} ;
    				//
    				size= teamSelArray.length ;	    			
    				for(int i = 0 ; i < size ; ++i) {
    					ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+120, off_y+3+i*35, teamSelArray[i],0,0 ) ;
    					// Taps on the buttons are also handled here while drawing, so a press is
    					// acted on in the draw pass too.
    					if(robotol_init.isPointIn(gameCanvas.shouqi_w+120, off_y+i*35, 34, 34) == 1  ) {
    						soundManage.playHisMusic();
    						ncpOperateMenu.doNetNpcHintSel(getTeamStr( teamSelArray[i] ),false)   ;	
    						robotol_init.cleanPoint();
    					}
    				}
    			}
    		}
    		else {
    			if(gameCanvas.shouqi_w>=0) {
    				String str="目前没有组队";
    				int width = Game.gg.getFont().stringWidth(str) ;
    				int height = Game.gg.getFont().getHeight() ;  
    				int tX=15;
    				int tY=off_y+10;
    				GameFont.drawString(Tool.g1, str, tX, tY, 0xffffff) ;
    			}
    		}
    	}
    	int off_w=0; 
    	int[]off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shouqi , 0 );
    	if(shouqi_f==1)
    	off_w=off[0];
    	ANI_MAP.draw( gameCanvas.aniFightUI , gameCanvas.shouqi_w+121+off_w , offsetY+72 , gameCanvas.fight_shouqi , 0, shouqi_f ) ;
    	//
    	if(gameCanvas.isShouQi==true) {
    		if(gameCanvas.shouqi_w>-123 ) {
    			gameCanvas.shouqi_w-=gameCanvas.shouqi_add+15 ;
    			if(gameCanvas.shouqi_w<-123) {
    				gameCanvas.shouqi_w=-123 ;
    				gameCanvas.shouqi_add=0;
    			}
    		}	 
    	}
    	else {
    		if(gameCanvas.shouqi_w<0 ) {
    			gameCanvas.shouqi_w+=gameCanvas.shouqi_add+15 ;
    			if(gameCanvas.shouqi_w>0) {
    				gameCanvas.shouqi_w=0 ;
    				gameCanvas.shouqi_add=0;
    			}  
    		}
    	}
    	if((gameCanvas.shouqi_w!=-123&&gameCanvas.shouqi_w!=0))   
    		gameCanvas.shouqi_add++ ;
    	//
    	if(gameCanvas.shouqi_w==-123) {
    		int size=0;
    		if(gameCanvas.myTaskVec!=null)
    		size=gameCanvas.myTaskVec.size();
    		if(size>0)
    		ANI_MAP.draw( gameCanvas.aniFightUI , 3 , offsetY+72+45 , gameCanvas.fight_Szhui , 0, 0 ) ;
    	}
    }
    
    /**
     * Maps a team button frame id to the command label passed to doNetNpcHintSel. An id matching
     * none of the four gives an empty string; if two ids were equal, the later check would win.
     */
    static String getTeamStr(int teamID) {
      String str="" ;
      
      if(teamID==gameCanvas.fight_zhao)
      str="召回队员";
      
      if(teamID==gameCanvas.fight_li)
      str="暂离队伍";
      
      if(teamID==gameCanvas.fight_tui)
      str="退出队伍";

      if(teamID==gameCanvas.fight_gui)
      str="回归队伍";
      
      return str;      
    }
    /**
     * Counts frames spent at a rest position of the side panel; updateTaskTeamHint uses it to
     * limit redraws to the first two such frames.
     */
    static int restFrames=0;

    /**
     * Routes a tap on the overlay. The raw point is kept in ox/oy before currentPointX/Y are
     * scaled to game-show coordinates, so every button test uses scaled values while the final
     * UI-area check uses the raw ones. Tests run in order and each hit returns at once, so an
     * earlier rectangle wins any overlap.
     */
    public static void pointFightUi() {
    	int ox=robotol_init.currentPointX;
    	int oy=robotol_init.currentPointY;
    	int wOffset=gameShowManage.currentGShowWidth-533;
    	int hOffset=gameShowManage.currentGShowHeight-320;
    	// map the touch point from screen to game show coordinates
    	float temp=(float)gameShowManage.currentGShowWidth/Tool.getScreenWidth();
    	int xx=(short)(int)(robotol_init.currentPointX*temp);
    	temp=(float)gameShowManage.currentGShowHeight/Tool.getScreenHeight();
    	int yy=(short)(int)(robotol_init.currentPointY*temp);
    	robotol_init.currentPointX=xx;
    	robotol_init.currentPointY=yy;
    	//
    	Game.gg.setFont(Game.smallFont);
    	// The side panel gets the tap first, with the small font set because its row heights
    	// depend on GameFont line breaking.
    	if(isPointInTaskTeamHintUi()) {
    		robotol_init.cleanPoint();
    		return;
    	}
    	Game.gg.setFont(Game.font);
    	//
    	if(robotol_init.isPointIn(223, 6, gameCanvas.imgShouChong.getWidth(), gameCanvas.imgShouChong.getHeight())==1) {
    		soundManage.playHisMusic();
    		if(gameCanvas.isFirstPay==1) {
    			robotol_init.saveOldState();
    			netDeal.sendAMessage(643);
    		}
    		else {
    			robotol_init.saveOldState();
    			netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
    		}
    		robotol_init.cleanPoint();
    		return;
    	}
    	// The VIP badge area is tested before the portrait strip that contains it, so taps on the
    	// badge open the VIP info instead of the hero summary.
    	if(robotol_init.isPointIn(76, 22, 67, 30)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(6, true)) {
    			gameCanvas.isRun=1;
    			robotol_init.saveOldState();
    			netDeal.sendGET_VIP_LEVEL_INFO_OL(gameCanvas.mainManVip);
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	if(robotol_init.isPointIn(0, 0, ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_stateBack , 0 )[0], 42)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(13, true)) {
    			gameCanvas.isRun=1;
    			robotol_init.saveOldState();
    			gameCanvas.ui_sel=0;
    			gameCanvas.doMainMenu("概要1");
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	if(robotol_init.isPointIn(0, 42, ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_stateBack , 0 )[0], 43)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(6, true)) {
    			gameCanvas.isRun=1;
    			robotol_init.saveOldState();
    			gameCanvas.doMainMenu("宠物");
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	int[]off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_action , 0 );
    	if(robotol_init.isPointIn(351, 0, off[0], off[1]+8)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(4, true))
    			gameCanvas.doMainMenu("活动任务");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_zhushou , 0 );
    	if(robotol_init.isPointIn(287, 0, off[0], off[1]+6)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(8, true))
    			gameCanvas.doMainMenu("助手");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , 45 , 0 );
    	int awardNum=gameCanvas.awardNum;
    	// The award badge answers only while awardNum is positive, matching when drawFrontUi2
    	// draws it.
    	if(awardNum>0&&robotol_init.isPointIn(478, 47, off[0], off[1]+5)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(9, true))
    			gameCanvas.doMainMenu("福利");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_fuli , 0 );
    	if(robotol_init.isPointIn(130, 0, off[0], off[1]+13)==1) {
    		soundManage.playHisMusic();
    		// When isCanGetZXJL is -2 the tap is still consumed but opens nothing.
    		if(isCanGetZXJL!=-2)
    			gameCanvas.doMainMenu("在线奖励");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_guaji , 0 );
    	if(robotol_init.isPointIn(416, 0, off[0], off[1]+7)==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(7, true)) {
    			robotol_init.saveOldState();
    			netDeal.sendAddChenghao2Ol(527, 4);
    		}
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shop , 0 );
    	if(robotol_init.isPointIn(478, 0, off[0], off[1]+8)==1) {
    		soundManage.playHisMusic();
    		gameCanvas.doMainMenu("商城*");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_email , 0 );
    	if(robotol_init.isPointIn(607, 114, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		gameCanvas.doMainMenu("邮件");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_player , 0 );
    	if(robotol_init.isPointIn(608, 180, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		gameCanvas.doMainMenu("周围玩家");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_package , 0 );
    	if(robotol_init.isPointIn(609, 248, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		gameCanvas.doMainMenu("背包");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_china , 0 );
    	// The toggle flips isExtend and sets isBottomBarCartoon to 3. drawFrontUi2 then slides
    	// fight_x by 91 px per frame toward the new end.
    	if(robotol_init.isPointIn(606, 314, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		gameCanvas.isRun=1;
    		gameCanvas.isExtend=!gameCanvas.isExtend;
    		gameCanvas.timeCount=0;
    		robotol_init.cleanPoint();
    		isBottomBarCartoon=3;
    		return;
    	}
    	// bottom bar buttons only react when the bar is extended or during the tutorial
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_jianghu , 0 );
    	// Java's && binds tighter than ||, so each bottom button fires when its rectangle is hit
    	// and either the bar is fully extended or isStudy is true.
    	if(robotol_init.isPointIn(110, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(110, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(0, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.doMainMenu("社交");
    			gameCanvas.timeCount=0;
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_jineng , 0 );
    	if(robotol_init.isPointIn(172, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(172, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(1, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			gameCanvas.doMainMenu("概要1");
    			gameCanvas.doNetNpcNormalInfo(2);
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_shenxian , 0 );
    	if(robotol_init.isPointIn(235, 317, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(235, 317, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(2, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			otherUiModule.doBaiXian(0);
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_task , 0 );
    	if(robotol_init.isPointIn(294, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(294, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(15, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			robotol_init.saveOldState();
    			gameCanvas.doMainMenu("任务");
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_term , 0 );
    	if(robotol_init.isPointIn(359, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(359, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(16, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			teamManage.gotoVIEW_MYTEAMMEMBER_XD_STATE();
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_friend , 0 );
    	if(robotol_init.isPointIn(415, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(415, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(0, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			gameCanvas.doMainMenu("好友");
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_paimai , 0 );
    	if(robotol_init.isPointIn(483, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(483, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(5, true)) {
    			gameCanvas.isRun=1;
    			gameCanvas.timeCount=0;
    			gameCanvas.doMainMenu("拍卖");
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_system , 0 );
    	if(robotol_init.isPointIn(549, 318, off[0], off[1])==1&&gameCanvas.fight_x==0
    			||robotol_init.isPointIn(549, 318, off[0], off[1])==1&&gameCanvas.isStudy) {
    		soundManage.playHisMusic();
    		gameCanvas.isRun=1;
    		gameCanvas.timeCount=0;
    		gameCanvas.doMainMenu("系统");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_laba , 0 );
    	if(robotol_init.isPointIn(4, 326, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		gameCanvas.isRun=1;
    		robotol_init.saveOldState();
    		gameCanvas.doMainMenu("聊天1");
    		robotol_init.cleanPoint();
    		return;
    	}
    	off=ANI_MAP.getFrameWidthHeight( gameCanvas.aniFightUI , gameCanvas.fight_mapBack , 0 );
    	if(robotol_init.isPointIn(Tool.getScreenWidth()-off[0]+2+wOffset, 0, off[0], off[1])==1) {
    		soundManage.playHisMusic();
    		if(funOpenManage.isFunOpen(14, true)) {
    			robotol_init.saveOldState();
    			netDeal.sendAMessage(539);
    		}
    		else
    			gameCanvas.addAutoHintInGame("此功能暂时还不能使用！");
    		robotol_init.cleanPoint();
    		return;
    	}
    	// item use box
    	int size=gameCanvas.itemUseBoxVec.size();
    	if(size>0) {
    		ITEM it=(ITEM)gameCanvas.itemUseBoxVec.elementAt(size-1);
    		int x=414;
    		int y=176;
    		int[] newXY=getNewXYFromGameShowScale(x, y);
    		x=newXY[0];
    		y=newXY[1];
    		// The 30x30 spot at x+47 removes the item without using it. It is tested before the
    		// box body, which overlaps it, so the spot takes priority.
    		if(robotol_init.isPointIn(x+70-23, y, 30, 30)==1) {
    			soundManage.playHisMusic();
    			gameCanvas.itemUseBoxVec.removeElement(it);
    			shopScreen.isShowItemTips=false;
    			robotol_init.cleanPoint();
    			return;
    		}
    		// The lower 69x42 area under the 52 px body uses the item: equippable items go to
    		// equip, other items that pass isVecItem go to use, and any other item is only removed
    		// from the box.
    		if(robotol_init.isPointIn(x, y+52, 69, 42)==1) {
    			soundManage.playHisMusic();
    			isDoItemUseBox=true;
    			shopScreen.currentSelItem=it;
    			gameCanvas.itemUseBoxVec.removeElement(shopScreen.currentSelItem);
    			if(ITEM.isItemCanEquip(it.itemID)==1)
    				shopScreen.doItemSel("装备");
    			else if(ITEM.isVecItem(it.itemID)==1)
    				shopScreen.doItemSel("使用");
    			robotol_init.cleanPoint();
    			return;
    		}
    		// Tapping the 69x52 body only toggles the item tips.
    		if(robotol_init.isPointIn(x, y, 69, 52)==1) {
    			soundManage.playHisMusic();
    			shopScreen.isShowItemTips=!shopScreen.isShowItemTips;
    			robotol_init.cleanPoint();
    			return;
    		}
    	}
    	// tap on the map moves the hero unless it hits a UI element
    	byte isCkIn=robotol_init.isPointIn(0, 0, Tool.getScreenWidth()+wOffset, Tool.getScreenHeight()+hOffset);
    	if(isCkIn==1&&gameCanvas.isRun==0&&robotol_init.currentState==20) {
    		// When the team does not allow this player to act, a hint is shown instead of moving;
    		// the tap is cleared either way.
    		if(teamManage.isCanOperateByTeam()) {
    			int s=FightUiAreaLength;
    			int count=0;
    			for(int i=0;i<s;i++) {
    				int[] area=getFightUiArea(i);
    				if(gameCanvas.isCollision(ox, oy, 1, 1, area[0], area[1], area[2], area[3])!=0)
    					count++;
    			}
    			if(count==0)
    				gameCanvas.setZhujueAutoMovingState(robotol_init.currentPointX, robotol_init.currentPointY);
    		}
    		else {
    			String hintStr="组队中，目前由队长控制行动！";
    			gameCanvas.addAutoHintInGame(hintStr);
    		}
    		robotol_init.cleanPoint();
    	}
    }
    
}
