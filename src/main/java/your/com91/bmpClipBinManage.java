/*
 * Splits one bitmap into 150x150 tiles held in a preset slot array and draws the filled slots back
 * at a start point. setClipBinBmp fills the slots only on its first call with a non-null array. It
 * cuts the bitmap column by column; e.g. a 400x200 bitmap needs 3 by 2, so 6 slots. Tiles beyond
 * the slot count are dropped.
 */
package your.com91;

import android.graphics.Bitmap;

public class bmpClipBinManage {
	static  int  oneWidth=150;
	static  int  oneHeight=150;
	static  bmpClipBin [] clipBinArray=null;
	static  boolean  ck=false;
	
	static  void  initClipBinArray(){
	}
	
	
	//所有的Clip画出来
	static  void  drawClipBinBmp(android.graphics.Canvas cn,float startX,float startY,float scaleXF,float scaleYF){
		if(clipBinArray!=null){
			for(int i=0;i<clipBinArray.length;i++){
				if(clipBinArray[i].needDraw==true){
					float drawX=clipBinArray[i].drawX;
					float drawY=clipBinArray[i].drawY;
					float newX=startX+oneWidth*drawX;
					float newY=startY+oneHeight*drawY;
					cn.drawBitmap(clipBinArray[i].clipBmp, newX, newY, Game.gg.mPaint);					
				}
			}
		}
	}
	
    //设置bitmap
	static  void setClipBinBmp(Bitmap  myBmp){
		if(ck==true||clipBinArray==null)return ;
		ck=true;
		int x,y;
		
		
		int  bmpWidth=myBmp.getWidth();
		int  bmpHeight=myBmp.getHeight();
		
		int  widthCount=bmpWidth/oneWidth;
		if(bmpWidth%oneWidth>0){
			widthCount++;
		}
		int  heightCount=bmpHeight/oneHeight;
		if(bmpHeight%oneHeight>0){
			heightCount++;
		}
		
		int  allCount=0;
		for(int  i=0;i<clipBinArray.length;i++){
			clipBinArray[i].needDraw=false;
		}
		for(int ix=0;ix<widthCount;ix++){
			for(int iy=0;iy<heightCount;iy++){
				if(allCount>=clipBinArray.length){
					
					//小块用完了，直接返回
					return;
				}
				x=ix;
		    	y=iy;			
				clipBinArray[allCount].needDraw=true;
				clipBinArray[allCount].drawX=ix;
				clipBinArray[allCount].drawY=iy;
				
				Bitmap clipBmp = clipBinArray[allCount].clipBmp;
				android.graphics.Canvas cn =  clipBinArray[allCount].clipCn;
				// Drawing the source shifted by the tile's pixel origin puts that tile's region at
				// the slot bitmap's top-left.
				cn.drawBitmap(myBmp, 0-oneWidth*x, 0-oneHeight*y, Game.gg.mPaint);	
				allCount++;
			}
		}
		
		
	}
}
