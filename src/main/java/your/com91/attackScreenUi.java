/*
 * Builds the full-screen frame background for the attack state and frees it again.
 * initAttackScreenUI first drops the front UI bitmap. It then draws the current map buffer into a
 * bitmap the size of the game show area and overlays a four-piece black frame centred on it. Next
 * it blacks out everything outside that frame and restores the previous canvas.
 * releaseAttackScreenUi drops that bitmap and redraws the front UI. isInAttackState reports
 * whether the game state is one of the two attack states, 46 or 464.
 */
package your.com91;

import android.graphics.Bitmap;
import android.graphics.PaintFlagsDrawFilter;

public class attackScreenUi {

	/**
	 * Upper limits for the attack area; a smaller show area shrinks it instead.
	 */
	static  int  		ATTACKSCREEN_WIDTH=655;
	static  int  		ATTACKSCREEN_HEIGHT=370;
	
	
	/**
	 * Size and centring offset of the attack area, recomputed only when initAttackScreenUI is
	 * called with reInitXY true.
	 */
	static  int  		atkWidth=0;
	static  int  		atkHeight=0;
	static  int  		atkOffsetX=0;
	static  int  		atkOffsetY=0;
	
	static  Bitmap  	atkBgBmp=null;
	static  android.graphics.Canvas  	atkBgCn=null;
	
	
	//释放图片
	static void releaseAttackScreenUi(){
		atkBgBmp=null;
		atkBgCn=null;		
	    gameCanvas.fightBlack=null;
	    
	    System.gc();
	    
	    frontUi.drawFrontUi();
	}
	
	static boolean  isInAttackState(){
		if(robotol_init.currentState==46||
				robotol_init.currentState==464){
			return  true;
		}
		return  false;
	}
	
	
	static  void  initAttackScreenUI(boolean  reInitXY){		
	  
		//先将其他图片释放
		frontUi.frontUiBmp=null;
		frontUi.frontUiCn=null;
		System.gc();
		gameShowManage.setGameShowCanvas();
		
		// Clamp each side to the limit and centre it, e.g. an 800x480 show area gives 655x370 with
		// offsets 72 and 55.
		if(reInitXY==true){
			//翻页图片的整个幅面的大小
			if(gameShowManage.currentGShowWidth<ATTACKSCREEN_WIDTH ){
				atkWidth=gameShowManage.currentGShowWidth;
			}else{
				atkWidth=ATTACKSCREEN_WIDTH;
			}
			
			if( gameShowManage.currentGShowHeight<ATTACKSCREEN_HEIGHT){
				atkHeight=gameShowManage.currentGShowHeight;
			}else{
			    atkHeight=ATTACKSCREEN_HEIGHT;
			}
			atkOffsetX=(gameShowManage.currentGShowWidth-atkWidth)/2;
			atkOffsetY=(gameShowManage.currentGShowHeight-atkHeight)/2;
		}
		
		
		
		//先找到附幅的offset
	
		if(atkBgBmp==null){
			// The bitmap is created only while null, so later calls reuse it at the show size it
			// had first; releaseAttackScreenUi must null it before the size can change.
			atkBgBmp=Bitmap.createBitmap(gameShowManage.currentGShowWidth, gameShowManage.currentGShowHeight, Bitmap.Config.ARGB_8888);
			atkBgCn=new android.graphics.Canvas(atkBgBmp);
			// Flags 3 turn on anti-aliasing and bitmap filtering for everything drawn into this
			// canvas.
			atkBgCn.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
		}
		gameCanvas.fightBlack	  = Tool.createImage(gameCanvas.fightBlack	   , "attackblack.png");
		
		//画背景框帧
		gameShowManage.setGameShowCanvas();
		// From here Game.gg draws into the attack bitmap instead of the screen, until oldCanvas is
		// restored below.
		Game.gg.setCanvas(atkBgCn);
		gameCanvas.drawBufferMap();
		
		// The frame is a rectangle twice the corner image's size, filled by four copies of that
		// image, one per quadrant, each drawn with a different flip value.
		int drawSourceWidth =gameCanvas.fightBlack.getWidth()*2;
		int drawSourceHeight=  gameCanvas.fightBlack.getHeight()*2;
		
		int offsetX=  (gameShowManage.currentGShowWidth -drawSourceWidth)/2;
		int offsetY= (gameShowManage.currentGShowHeight-drawSourceHeight)/2;

		//左上角
		Tool.tby_drawpicFlip(gameCanvas.fightBlack, offsetX,offsetY,gameCanvas.fightBlack.getWidth(), gameCanvas.fightBlack.getHeight(),0, 0,0, Tool.MAKERGB(255, 0, 255));
		//右上角
		Tool.tby_drawpicFlip(gameCanvas.fightBlack, 
				offsetX+gameCanvas.fightBlack.getWidth(),
				offsetY,gameCanvas.fightBlack.getWidth(), gameCanvas.fightBlack.getHeight(),2, 0,0, Tool.MAKERGB(255, 0, 255));
		
		//左下角
		Tool.tby_drawpicFlip(gameCanvas.fightBlack, offsetX,
				offsetY+gameCanvas.fightBlack.getHeight(),
				gameCanvas.fightBlack.getWidth(), gameCanvas.fightBlack.getHeight(),1, 0,0, Tool.MAKERGB(255, 0, 255));
		
		//右下角
		Tool.tby_drawpicFlip(gameCanvas.fightBlack, offsetX+gameCanvas.fightBlack.getWidth(),
				offsetY+gameCanvas.fightBlack.getHeight(),
				gameCanvas.fightBlack.getWidth(), gameCanvas.fightBlack.getHeight(),3, 0,0, Tool.MAKERGB(255, 0, 255));

		//释放图片
		gameCanvas.fightBlack=null;
		
		//释放地图的Image
		bigMapManage.releaseBigMapImg();	
		
		//在主场景中画出空白区域
		Game.gg.setColor(0, 0, 0);
		// The black bars are widened by 2 pixels so they overlap the frame edge; e.g. an 800-wide
		// area with a 600-wide frame gives side bars 102 wide.
		offsetX+=2;  //偏移后的
		offsetY+=2;  //偏移后的	
		//竖着的2个条
		Game.gg.fillRect(0, 0, offsetX, gameShowManage.currentGShowHeight);
		Game.gg.fillRect(0, 0, gameShowManage.currentGShowWidth, offsetY);
		
		Game.gg.fillRect(gameShowManage.currentGShowWidth-offsetX, 0, offsetX, gameShowManage.currentGShowHeight);
		
		Game.gg.fillRect(0, gameShowManage.currentGShowHeight-offsetY, gameShowManage.currentGShowWidth,offsetY);
		
		//将帧缓冲区域画到大缓冲
		Game.gg.setCanvas(Game.gg.oldCanvas);
		gameShowManage.reSetCanvas();
		
		// When the offsets were kept, the show canvas is set again after reSetCanvas.
		if(reInitXY==false){
			gameShowManage.setGameShowCanvas();
		}
		
	}
	
	
}
