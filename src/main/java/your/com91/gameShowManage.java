/*
 * Chooses, from robotol_init.currentState and a few flags, which screens are drawn at full device
 * size and which are drawn into a separate overlay bitmap, and supplies the scaling, letterboxing
 * and Paint-effect helpers used while drawing. allScreenDraw is the entry point: it either calls
 * robotol_init.paint over the whole screen or, when needDrawGloble holds, runs drawGlobleUi and
 * then drawInAll. setGameShowCanvas and reSetCanvas work as a pair, saving and restoring
 * Game.screenWidth/Height around the game-show size that initGameShow computes. initGameShow must
 * run before setGameShowCanvas, or the swapped-in size is 0. All state is static and shared
 * between these calls.
 */
package your.com91;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class gameShowManage {
	  /**
	   * 533x320 is the logical size drawGlobleUi assigns to Game.screenWidth/Height while it draws
	   * into the overlay bitmap.
	   */
	  static final int STANDERD_W = 533;
	  static final int STANDERD_H = 320;
	  
	/**
	 * Zero means the device size is not known yet; fillBlackRec draws nothing while either value
	 * is 0.
	 */
	static int realPhoneWidth=0;
	static int realPhoneHeight=0;
	
	/**
	 * drawGlobleUi sets these to 0 while it draws into the overlay bitmap, then puts the previous
	 * values back.
	 */
	static int currentGlobleDrawOffsetX=0;
	static int currentGlobleDrawOffsetY=0;
	
	static int globleOffsetX = 0;
	static int globleOffsetY = 0;
	
	/**
	 * initMAX_PHONE_WIDTHHEIGHT resets all four limits to 2000x1125 if any one of them is
	 * non-positive.
	 */
	static int MAX_PHONE_WIDTH2 = 2000 ;
static int MAX_PHONE_HEIGHT2 = 1125;
	
	static int MAX_PHONE_WIDTH = 2000 ;
	static int MAX_PHONE_HEIGHT = 1125;
	
	///////////////////////////////////////////////////////////////////////
	static String [] showImgPathArray = null;
	static String[] unRotateAniPathArray = null;
	///////////////////////////////////////////////////////////////////////
	static int 	maxGShowWidth = 655;
	static int  maxGShowHeight = 370;
	static int 	currentGShowWidth = 0;
	static int  currentGShowHeight = 0;
	/**
	 * Device size divided by game-show size, floored at 1.0 by initGameShow.
	 */
	static float GShowScaleX =0.0f;
	static float GShowScaleY =0.0f;
	
	/**
	 * Saved by setGameShowCanvas; reSetCanvas writes oldWidth/oldHeight back.
	 */
	static int oldWidth = 0;
	static int oldHeight = 0;
	static android.graphics.Canvas oldCanvas = null;
	
	static boolean needSaveLastScreen = false;
	
	/**
	 * The last offsets fillBlackRec computed; they are negative when the device is smaller than
	 * the limit.
	 */
	static int ofW = 0;
	static int ofH = 0;
	///////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////
	
	static boolean isInGlobleUi = false;
	
	/**
	 * Keeps setGameShowCanvas from saving twice: a second call would overwrite the saved size with
	 * the already swapped one.
	 */
	static boolean isHaveSetGameShowCanvas = false;
	
	/**
	 * True only while allScreenDraw runs.
	 */
	static boolean nonePoint = false;
	
	static void initMAX_PHONE_WIDTHHEIGHT(){
		
		if(gameShowManage.MAX_PHONE_WIDTH2 <=0 || gameShowManage.MAX_PHONE_HEIGHT2 <=0 || gameShowManage.MAX_PHONE_WIDTH <=0 || gameShowManage.MAX_PHONE_HEIGHT <=0){
			gameShowManage.MAX_PHONE_WIDTH2 = 2000;
			gameShowManage.MAX_PHONE_HEIGHT2 = 1125;
			
			gameShowManage. MAX_PHONE_WIDTH = 2000;
			gameShowManage. MAX_PHONE_HEIGHT = 1125;
		}
	}
	
	static void acculateScaleXY(){
	}
	
	/**
	 * Letterboxes the device: half of any extra width becomes a black bar on each side, and half
	 * of any extra height becomes a bar at top and bottom. Example: width 2400 against limit 2000
	 * gives offsetWidth 400 and oneW 200, so bars fill x 0..200 and 2200..2400 at full height.
	 * With isMMScreen the limit is a fixed 2000x1200 instead of MAX_PHONE_WIDTH/HEIGHT.
	 */
	static void fillBlackRec(boolean isMMScreen){  // 填黑条！
		
		if(gameShowManage.realPhoneWidth == 0 || gameShowManage.realPhoneHeight == 0){
			return;
		}
		Tool.g1.setClip(0,0,gameShowManage.realPhoneWidth,gameShowManage.realPhoneHeight);
		int offsetWidth = gameShowManage.realPhoneWidth - gameShowManage.MAX_PHONE_WIDTH;
		int offsetHeight = gameShowManage.realPhoneHeight - gameShowManage.MAX_PHONE_HEIGHT;
		
		if(isMMScreen){
			offsetWidth = gameShowManage.realPhoneWidth - 2000;
			offsetHeight = gameShowManage.realPhoneHeight - 1200;
		}
		gameShowManage.ofW = offsetWidth;
		gameShowManage.ofH = offsetHeight;
		if(offsetWidth > 0 || offsetHeight > 0){
            int oneW = 0;
            int oneH = 0;
            if(offsetWidth>0)
            {
                oneW = offsetWidth/2;
                // An extra width of 1 gives oneW 0, so no bar is drawn.
                if(oneW>0)
                {
                    Game.gg.setColor(0);
                    Game.gg.fillRect(0,0,oneW,gameShowManage.realPhoneHeight);
                    Game.gg.fillRect(gameShowManage.realPhoneWidth-oneW,0,oneW,gameShowManage.realPhoneHeight);
                }
            }
            if(offsetHeight>0)
            {
                oneH = offsetHeight/2;
                if(oneH>0)
                {
                  
                    Game.gg.setColor(0);
                    Game.gg.fillRect(0, 0, gameShowManage.realPhoneWidth, oneH);
                    Game.gg.fillRect(0,gameShowManage. realPhoneHeight-oneH, gameShowManage.realPhoneWidth, oneH);
                   
                }
            }
		}  
	}	
	
	/**
	 * Returns false only when aniPath exactly equals an entry; with no array set, every path can
	 * rotate.
	 */
	static boolean isCanRotate(String aniPath){
		if(gameShowManage.unRotateAniPathArray != null){
			for(int a = 0;a < gameShowManage.unRotateAniPathArray.length;a++){
				if((gameShowManage.unRotateAniPathArray[a]).equals(aniPath)){
					return false; // 不能旋转！
				}
			}
			return true; // 能旋转！
		}else{
			return true; // 能旋转！
		}
	}
	
	/**
	 * Saturation 0 turns the paint's output grayscale; reSetDrawGray removes the filter again.
	 */
	static void setDrawGray(Paint mPaint){
		 ColorMatrix cm = new ColorMatrix();  
         cm.setSaturation(0.0f); //饱和度为0 变成黑白
         ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm); 
         mPaint.setColorFilter(f);
	}
	
	static void reSetDrawGray(Paint mPaint){
		mPaint.setColorFilter(null);
	}
	
	/**
	 * 0x6E is alpha 110 of 255, about 43% opaque; resetAlphaDraw goes back to fully opaque.
	 */
	static void setAlphaDraw(Paint mPaint){
		 mPaint.setAlpha(0x6E); //设置透明度
	}
	
	static void resetAlphaDraw(Paint mPaint){
		 mPaint.setAlpha(0xFF); //设置透明度
	}
	
	
	/**
	 * LIGHTEN keeps the lighter of source and destination per channel; resetMPaintSpecialDraw
	 * clears it.
	 */
	static void setMPaintSpecialDraw(Paint mPaint){
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
	}
	
	static void resetMPaintSpecialDraw(Paint mPaint){
		mPaint.setXfermode(null);
	}
	
	/**
	 * Matches by substring, unlike the exact match in isCanRotate: an entry "fx/" matches
	 * "img/fx/a.png". Null entries are skipped.
	 */
	static boolean needImgSpecialShow(String path){
		if(path == null || gameShowManage.showImgPathArray == null){
			return false;
		}
		for(int a = 0;a < gameShowManage.showImgPathArray.length;a++){
			if(gameShowManage.showImgPathArray[a] == null){
				continue;
			}else if(path.indexOf(gameShowManage.showImgPathArray[a]) != -1){
				return true;
			}
		}
		return false;
		
	}  ////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Undoes setGameShowCanvas. Clearing the flag lets the next setGameShowCanvas save the current
	 * size again. Called first, it restores the initial 0 sizes.
	 */
	static void reSetCanvas(){
		
		gameShowManage.isHaveSetGameShowCanvas = false;
		Game.screenWidth = gameShowManage.oldWidth;
		Game.screenHeight = gameShowManage.oldHeight;
		
		robotol_init.nowWidth = gameShowManage.oldWidth;
		robotol_init.nowHeight = gameShowManage.oldHeight;
		
		robotol_init.reflushHeigt = gameShowManage.oldHeight;
	}
	
	static void saveLastCanvas(){
	}
	
	static boolean isNeedDrawFrontUi(){
		
		return (robotol_init.currentState == 20 ||
				robotol_init.currentState == 443 ||
				robotol_init.currentState == 256 ||
				gameCanvas.isNetLoadingAutoMove
				);
	}
	
	/**
	 * State 69 counts only in game and when one of the two last-screen checks holds.
	 * needDrawGloble claims state 69 in the opposite case, so the two do not overlap on it.
	 */
	static boolean isGameShowState(){
		
		 return (robotol_init.currentState == 69 && robotol_init.isInGame == 1 &&
                 (gameShowManage.isLastScreenNeedNetLoadingDraw() || gameShowManage.isLastAttackScreenNeedNetLoadingDraw())
                 ) || 
		         robotol_init.currentState == 20 ||
		         robotol_init.currentState == 443 ||
		         robotol_init.currentState == 256 ||
		         robotol_init.currentState == 46 ||
		         robotol_init.currentState == 47 ||
		         robotol_init.currentState == 49 ||
		         robotol_init.currentState == 50 ||
		         robotol_init.currentState == 600 ||
		         robotol_init.currentState == 464
		         || robotol_init.currentState == 283
		         
		         || robotol_init.currentState == 610
		         || robotol_init.currentState == 646
		         || robotol_init.currentState == 32
		         || robotol_init.currentState == 26

				 || robotol_init.currentState == 650
				 || robotol_init.currentState == 651
				 || robotol_init.currentState == 652
				 || robotol_init.currentState == 655
		         ;
		         
	}
		
	/**
	 * Lists the same states that drawGlobleUi2 handles, so a state added to one switch must be
	 * added to the other.
	 */
	static boolean needDrawGlobe2(){
		  boolean isTrue = false;
		  switch(robotol_init.currentState){
		  case 22:
		  case 38:
		  case 53:
		  case 68:
		  case 252:
		  case 500:
		  case 602:
		  case 631:
		  case 640:
		  case 641:
		  case 642:
		  case 653:
			 isTrue = true;
		     break;
		 }  
		  return isTrue;
	}
	
	static boolean isNetLoadingState(){
		return robotol_init.currentState==69;
	}
	
	/**
	 * True only while fighting (isFighting == 1) and the previous state was neither 49 nor 50.
	 */
	static boolean isLastAttackScreenNeedNetLoadingDraw(){
		
		boolean  isTrue = true;
		if(other.nlOldState ==49 || other.nlOldState ==50){
			isTrue = false;
		}else if(gameCanvas.isFighting != 1 ){
			isTrue = false;
		}
		return isTrue;
	}
	
	/**
	 * True only while not fighting, so it can never be true together with
	 * isLastAttackScreenNeedNetLoadingDraw.
	 */
	static boolean isLastScreenNeedNetLoadingDraw(){
		boolean  isTrue = false;
		if(gameCanvas.isFighting != 1){ 
		  if(other.nlOldState ==20 ||
				  other.nlOldState ==443 || 
				  other.nlOldState ==256 || 
				  other.nlOldState ==53 ||
		           other.nlOldState== 9 ||
				  other.nlOldState == 47){// 只有在非 逃跑 遇怪 掉线 等 nlOldState 上一屏的状态情况下才加入网络等待图标！
				  isTrue = true;
			  }
			} 
		return isTrue;
	}
	
	/**
	 * The listed states are the ones drawGlobleUi draws. State 69 qualifies only in game, outside
	 * a scene change, and when neither last-screen check holds.
	 */
	static boolean needDrawGloble(){
		boolean  isTrue = false;
		 if((robotol_init.currentState == 69 && robotol_init.isInGame == 1 && 
               !gameCanvas.inScenceChange && !isLastScreenNeedNetLoadingDraw() && !isLastAttackScreenNeedNetLoadingDraw() ) || 
               robotol_init.currentState == 267 ||
               robotol_init.currentState == 615 ||
               robotol_init.currentState == 628 ||
               robotol_init.currentState == 625 ||
               robotol_init.currentState == 312 ||
               robotol_init.currentState == 603 ||
               robotol_init.currentState == 623 ||
               robotol_init.currentState == 644 ||
               robotol_init.currentState == 645
			 ){
			 isTrue = true;
		 }
		return isTrue;
	}
	
	/**
	 * Draws straight onto the current canvas, unlike drawGlobleUi; state 53 draws two layers, the
	 * countdown on top of the select screen.
	 */
	static void drawGlobleUi2(){

	   switch(robotol_init.currentState){  //drawGlobleUi 只负责初始化前景图 里面的画面交给 这里去执行！
	   case 22:
		  gameCanvas.drawHint();
		  break;
	   case 38:  //手册提示
		   gameCanvas.drawManualHint();
		   break;
	   case 53:
		   gameCanvas.drawSelectScreen();
		   //答题倒计时界面
		   gameCanvas.drawDatiTimeCountDown();
	       break;
	   case 68:
		   other.drawErrorHintState();
		   break;
	   case 252:
		   gameCanvas.drawTipsHintState();
		   break;
	   case 500:
		   systemManage.drawSystemMenu();
		   break;
	   case 602://patch确认界面
           gameCanvas.drawConfirmlHint();
           break;
       case 631: //浏览福利界面
           otherUiModule.drawFuLiState();
           break;
     case 640:
    	   FuLiManage.drawLevelAwardList();
           break;
     case 641:  //签到榜
    	   FuLiManage.drawQianDaoAwardList();
           break;
     case 642:  //领取榜
    	   FuLiManage.drawAwardList();
           break;
           
    case 653:
		     gameCanvas.drawBLACKBG_TXT_STATE();
        break;
	   }
	   
	 }
	
	/**
	 * Redirects Game.gg into frontUi.frontUiBmp with a 533x320 logical size and zero draw offsets,
	 * draws the overlay for the current state, then restores the canvas, size, reflushHeigt and
	 * offsets. The restore must run after every case, or later drawing would go to the bitmap at
	 * the wrong size.
	 */
	static void drawGlobleUi(){
		gameShowManage.isInGlobleUi = true;
		if(frontUi.frontUiBmp == null){
			frontUi.initFrontUiBmp();
		}
		// Every pixel becomes fully transparent, so last frame's overlay does not show through.
		frontUi.frontUiBmp.eraseColor(0x0); // 清除透明度
		int oldW = Game.screenWidth;
		int oldH = Game.screenHeight;
		Game.screenWidth = 533;
		Game.screenHeight = 320;
		robotol_init.reflushHeigt = Game.screenHeight;
		///////////////////////
		int oldOffsetX = gameShowManage.currentGlobleDrawOffsetX;
		int oldOffsetY = gameShowManage.currentGlobleDrawOffsetY;
		gameShowManage.currentGlobleDrawOffsetX = 0;
		gameShowManage.currentGlobleDrawOffsetY = 0;
		Game.gg.setCanvas(frontUi.frontUiCn);
		switch(robotol_init.currentState){  //只负责初始化前景图 里面的画面交给 这里去执行！
		   case 69:
			   // The wait indicator is hidden outside the game and during chat input.
			   if(robotol_init.isInGame == 1 && !chatModule.isInChatInserState()){
				   other.drawChilun();
			   }
			   break;
		   
		   case 267: //等待框
			   gameCanvas.drawWaitingStr(gameCanvas.waitingStr);
			   break;
		   case 312:
			   otherUiModule.drawVIEW_CURRENTLIST_HINT_STATE();
			   break;
		   case 603:
	        	otherUiModule.drawPatHeCheng();
	        	break;
		   case 615:
	        	other.drawGuaJi();
	        	break;
		   case 623:
		   	   petManage.drawSELECT_PET_STATE();
			   break;
		   case 625: // 查看队伍详细
                teamManage.drawVIEW_MYTEAMMEMBER_XD_STATE();
                break;
            case 628:  //助手界面
                zhushouManage.drawZhuShou();
                break; 
            case 644:// 充值到账提示
            	otherUiModule.drawChongZhi();
            	break;
            	
            case 645:  // 头充
            {
            	otherUiModule.drawFirstChongZhi();
            	break;
            }

		}
		
		////////////////////////////////////////////////////////////
		Game.gg.setCanvas(Game.gg.oldCanvas);  //设置画布
		Game.screenWidth = oldW;
		Game.screenHeight = oldH;
		robotol_init.reflushHeigt = oldH;
		//////////////////////
		gameShowManage.currentGlobleDrawOffsetX = oldOffsetX;
		gameShowManage.currentGlobleDrawOffsetY = oldOffsetY;
	}
	
	static boolean isHaveEffectHint(int hintID){
    	boolean isTrue = false;
    	int size = gameCanvas.hintEffectIDVec.size();
   	 for(int a = 0;a < size;a++){
   		Integer it = (Integer)gameCanvas.hintEffectIDVec.elementAt(a);
   		int id = it.intValue();
   		if(id == hintID){
   			isTrue = true;
   			break;
   		}
   	 }
   	return isTrue;
    }
    
    /**
     * Draws the hint icons, message bars, award and task-complete animations that appear on top of
     * the screen; most of it only in states 20 and above.
     */
    static void drawInAll(){
    	
    	if(robotol_init.currentState >= 20){
    		if(gameCanvas.isAutoHintInGame == 1){ //是否需要显示 自动狩猎 的 图标！
    			gameCanvas.drawAutoHint();
        	 }
    	}
    	if(robotol_init.currentState >= 20 &&  chatModule.addSysInGame == 1 && gameCanvas.str_systemHint != null){
          gameCanvas.drawSystemHintInGame();  //提示 特效效果 
       } 
    	if(robotol_init.currentState >= 20 && gameCanvas.str_systemRollHint != null){
    		gameCanvas.drawSystemRollHintInGame();  //消息滚动条
    	}
    	
    	// The effect hint icons appear only in states 20, 256 and 443, and not during chat input.
    	if(!chatModule.isInChatInserState()){
    	   if(robotol_init.currentState == 20 || robotol_init.currentState == 256 || robotol_init.currentState == 443){
    			int size = gameCanvas.hintEffectIDVec.size();
    				for(int a = 0;a < size;a++){
    					Integer it = (Integer)gameCanvas.hintEffectIDVec.elementAt(a);
    					int id = it.intValue();
    					int aniID = 0;
    					int drawX = 0;
    					int drawY = 0;
    					int actID = aniID;
    					// The frame loops through the animation: updateFrame 17 with 6 frames
    					// gives frame 5.
    					int frameID = gameCanvas.updateFrame%ANI_MAP.getActionFrames(gameCanvas.hintEffectAni, actID);
    					// Ids 2 and 0 are skipped unless funOpenArray[4] or funOpenArray[8] is
    					// nonzero. Any other id keeps drawX and drawY at 0 and is drawn at (0,27).
    					switch(id){
						case 2:
							if (funOpenManage.funOpenArray[4] != 0) {
								drawX = 315;
								drawY = 8;
							} else {
								continue;
							}
							break;
						case 1:
							drawX = 120;
							drawY = 8;

							break;
						case 0:
							if ((funOpenManage.funOpenArray[8] != 0)) {
								drawX = 259;
								drawY = 6;
							} else {
								continue;
							}
							break;
    					}
    					// Every hint moves down 27 pixels; id 1 draws at (120,35).
    					drawY += 27;
    					ANI_MAP.draw(gameCanvas.hintEffectAni, drawX, drawY, actID, frameID, 0);
    				}
    				int[] dd = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, 45, 0);
    				if(frontUi.isCanGetZXJL == -1){
    					int[] gift = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 0, 0);
    					// The gift icon is centred in the width of aniFightUI action 45 frame 0,
    					// shifted right 90, and placed at that frame's height: width 100 and gift
    					// 40 give x 120.
    					ANI_MAP.draw(gameCanvas.aniFuLiUI, (dd[0] - gift[0])/2 + 90, dd[1], 0,  gameCanvas.updateFrame%ANI_MAP.getActionFrames(gameCanvas.aniFuLiUI, 0), 0);
    				}
    	    }
    	} 
    	
    	gameCanvas.drawShowAwardBinVec();  //奖励显示

    	funOpenManage.drawShowFunID();
    	if(gameCanvas.isTaskOver){  //任务完成动画绘制！
    		gameCanvas.ani_TaskOver = ANI_MAP.loadAni(gameCanvas.ani_TaskOver, "taskOver.ani");
    		
    		ANI_MAP.getFrameWidthHeight(gameCanvas.ani_TaskOver,0, 0);
    		// The task-complete animation is drawn at the screen centre, using the frame index
    		// kept in taskOverFrame.
    		ANI_MAP.draw(gameCanvas.ani_TaskOver, 
    				Tool.getScreenWidth()/2, 
    				Tool.getScreenHeight()/2, 
    				0, 
    				gameCanvas.taskOverFrame, 0);
    	}
    	
    	gameCanvas.drawExpUpBinVec();
    	
    }
    
    /**
     * Saves the current size and canvas, then makes the game-show size the screen size for Game
     * and robotol_init.
     */
    static void setGameShowCanvas(){
    	if(!gameShowManage.isHaveSetGameShowCanvas){
    		gameShowManage.isHaveSetGameShowCanvas = true;
    		gameShowManage.oldWidth = Game.screenWidth;
    		gameShowManage.oldHeight = Game.screenHeight;
    		gameShowManage.oldCanvas = Game.gg.mCanvas;
    		Game.screenWidth = gameShowManage.currentGShowWidth;
    		Game.screenHeight = gameShowManage.currentGShowHeight;
    		
    		robotol_init.nowWidth = gameShowManage.currentGShowWidth;
    		robotol_init.nowHeight = gameShowManage.currentGShowHeight;
    		robotol_init.reflushHeigt = gameShowManage.currentGShowHeight;
    	}
    	
    }
    
    /**
     * Clamps the device size to 655x370 and derives the scale. Example: 800x480 gives 655x370 and
     * scales of about 1.221 and 1.297. A 480x320 device keeps its own size and gets scale 1.0.
     */
    static void initGameShow(){
       if(Game.truew < gameShowManage.maxGShowWidth){   
     	  gameShowManage.currentGShowWidth = Game.truew;
       }else{
     	  gameShowManage.currentGShowWidth = gameShowManage.maxGShowWidth;
       }
       if(Game.trueh < gameShowManage.maxGShowHeight){
     	  gameShowManage.currentGShowHeight = Game.trueh;
       }else{
     	  gameShowManage.currentGShowHeight = gameShowManage.maxGShowHeight;
       }
       
       gameShowManage.GShowScaleX = ((float)Game.truew)/gameShowManage.currentGShowWidth;
       gameShowManage.GShowScaleY = ((float)Game.trueh)/gameShowManage.currentGShowHeight;
       
       if(gameShowManage.GShowScaleX < 1.0f ){
     	  gameShowManage.GShowScaleX = 1.0f;
       }
       
       if(gameShowManage.GShowScaleY < 1.0f){
     	  gameShowManage.GShowScaleY = 1.0f;
       }
    }
    
    static int getGShowWidth(){
    	return gameShowManage.currentGShowWidth;
    }
    
    static int getShowHeight(){
    	return gameShowManage.currentGShowHeight ;
    }
    
    /**
     * nonePoint is set for the length of one full-screen draw, whichever branch runs.
     */
    static void allScreenDraw(){
    	  gameShowManage.nonePoint = true;
 		if(!gameShowManage.needDrawGloble()){
 			robotol_init.paint(0, 0,Tool.getScreenWidth(), Tool.getScreenHeight() );
 		
 		}else{
    	 gameShowManage.drawGlobleUi();
    	 gameShowManage.drawInAll();
 	    }
 			
 		gameShowManage.nonePoint = false;
    }
	
}
