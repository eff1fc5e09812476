/*
 * Animates one image in three phases driven by updateCartoonShowBin, which returns true once the
 * animation ends. Phase one slides the image in a fixed direction while it fades in. Phase two
 * holds it with a one-pixel drift per update. Phase three keeps drifting while it grows and fades
 * out. drawCartoonShowBin picks the phase from the remaining frame counters.
 */
package your.com91;

public class cartoonShowBin {

    //图片，图片的放大率，图片的宽度
    Image imgShow=null;
    float scaleX=1.0f;
    float scaleY=1.0f;
    float addScaleX=0.15f;
    float addScaleY=0.15f;
    
    //状态1移动时间
    int   stateOneFrame=0;
    //移动方向0left,1:top,2:right,3:bottom
    int   side=0;
    //停留时间
    int   stateTwoFrame=0;
    //渐隐放大时间
    int   stateThreeFrame=0;
    
    int   stateOneMaxFrame=30;
    int   stateTwoMaxFrame=15;
    int   stateThreeMaxFrame=40;
    
    //目标新目标
    int   drawX;
    int   drawY;
    
    //移动坐标    
    int   addX;
    int   addY;    
    //状态2移动增量
    int   state2AddX;
    int   state2AddY;
    
    public   cartoonShowBin(int  dX,int  dY,int s,String  imagePath){
    	drawX=dX;
    	drawY=dY;
    	side=s;
    	imgShow=Tool.createImage(imgShow, imagePath);
    	stateOneFrame=stateOneMaxFrame;
    	stateTwoFrame=stateTwoMaxFrame;
    	stateThreeFrame=stateThreeMaxFrame;
    	// side sets the start anchor and the direction of travel, e.g. side 0 places the image
    	// up-left of the given point and moves it by (+18, +13) per update.
    	switch(side){
    	case 0:
    		drawX-=imgShow.getWidth();
    		drawY-=imgShow.getHeight();
    		addX=18;
    		addY=13;
    		state2AddX=1;
    		break;
    	case 1:
    		drawY-=imgShow.getHeight();
    		addX=-18;
    		addY=13;
    		state2AddY=1;
    		break;
    	case 2:
    		addX=20;
    		addY=-14;
    		drawX-=imgShow.getWidth();
    		state2AddY=-1;
    		break;
    	case 3:
    		addX=-22;
    		addY=-14;
    		state2AddX=-1;
    		break;
    	}    	
    }
   
    
    
    void drawCartoonShowBin(){
    	// Draw uses "> 0" while update uses ">= 0", so the last update of a phase is already drawn
    	// as the next phase.
    	int state=stateOneFrame>0?0:(stateTwoFrame>0?1:2);
    	if(state==0){
    		// Fade-in: 255/30 is 8, so alpha rises from 0 to 232 as the phase counts down.
    		int  one=255/stateOneMaxFrame;
    		Tool.globleAlpha=(stateOneMaxFrame-stateOneFrame)*one;
    		Tool.drawRegion(imgShow, 0,0,imgShow.getWidth(),imgShow.getHeight(), 0, drawX, drawY, 0,Tool.globleAlpha);
    		Tool.globleAlpha=-1;
    	}else if(state==1){
    		Tool.drawRegion(imgShow, 0,0,imgShow.getWidth(),imgShow.getHeight(), 0, drawX, drawY, 0);
    	}else if(state==2){
    	
    		
    		int  ow= imgShow.getWidth();
    		int  oh= imgShow.getHeight();
    		
    		Game.gg.mCanvas.scale(scaleX, scaleY);
    		
    		int  w= (int) (ow*scaleX);
    		int  h= (int) (oh*scaleY);
    		
    		// Coordinates are divided by the scale because the canvas is scaled; the negative
    		// offset keeps the centre fixed, e.g. 100 wide at 1.5 gives 150 and -25.
    		int  offsetX=(ow-w)/2;
    		int  offsetY=(oh-h)/2;
    		
    		int  one=255/stateThreeMaxFrame;
    		Tool.globleAlpha=stateThreeFrame*one;
    		
    		Tool.drawRegion(imgShow, 0,0,imgShow.getWidth(),imgShow.getHeight(), 0, (int)((drawX+offsetX)/scaleX), (int)((drawY+offsetY)/scaleY), 0);    		
    		Tool.globleAlpha=-1;    		
    		// Undo the scale so later drawing on the shared canvas is unaffected.
    		Game.gg.mCanvas.scale(1.0f/scaleX, 1.0f/scaleY);
    		
    		
    	}
    	
    }
    
    
    boolean updateCartoonShowBin(){
    	

    	// Each counter is used down to -1, so phase one runs 31 updates, moving 31 times addX,
    	// e.g. 558 pixels for side 0.
    	if(stateOneFrame>=0){
    		stateOneFrame--;
    		drawX+=addX;
    		drawY+=addY;
    	}else if(stateTwoFrame>=0){

    		stateTwoFrame--;
    		drawX+=state2AddX;
    		drawY+=state2AddY;
    	}else if(stateThreeFrame>=0){
    		stateThreeFrame--;
            drawX+=state2AddX;
            drawY+=state2AddY;
    		// The scale grows by 0.15 per update, so the image is about 7 times its size when
    		// phase three ends.
    		scaleX+=addScaleX;
    		scaleY+=addScaleY;
    		if(stateThreeFrame<=0){
    			return true;
    		}
    	}
    	return false;
    }
    
}
