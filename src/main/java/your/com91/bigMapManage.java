/*
 * Manages large maps drawn from a grid of PNG tiles. A network packet fills infoBinArray with each
 * map's tile size and grid size. initBigMapInfo then allocates per-map image and drawn-flag grids.
 * Each frame, drawBigMap works out which tiles the view covers and releases images of tiles
 * outside it. It then loads any missing visible tiles by file name and draws them offset by the
 * sub-tile scroll remainder. Most lookups go through getBigMapInfo, so the mapID must already be
 * in infoBinArray.
 */
package your.com91;

import java.lang.reflect.Array;

public class bigMapManage {

	//所有的大地图的信息
	static  bigMapInfoBin [] infoBinArray=null;
	//每一块对应的图片
	static  Image  bigMapImageArray[][] =null;
	//是否是有再次画图
	static  boolean isHaveDrawArray[][]=null;	
	
	static   int    bigMapStartX=-1;
	static   int    bigMapStartY=-1;
	static   int    bigMapStopX=-1;   //本帧的最后一份
	static   int    bigMapStopY=-1;   //本帧的最后一份

	
	//屏幕画面宽度 高度
	static   int    widthPiCount=0;   //总图片的数量
	static   int    heightPicCount=0; //总图片的数量
	
	

	//读取到OL的大地图信息
	static void readBigMapInfoBinArray(NET_DATA  nowND){
		
		// Reads a one-byte count, then per map a 32-bit ID, a UTF file prefix and four 32-bit
		// sizes.
		try{
		
	    	//根据个数读取信息
		int  size=Tool.readInt8(genData.saveData, genData.pindex, nowND.len);

		infoBinArray=new  bigMapInfoBin[size];
		
		int count=0;
		for(int i=0;i<size;i++){
			//mapID
			int mapID=Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
			String fileStr=Tool.readUTF(genData.saveData, genData.pindex, nowND.len);
			//oneWidth
			int oneWidth=Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
			//oneHeight
			int oneHeight=Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
			//widthCount
			int widthCount=Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
			//heightCount
			int heightCount=Tool.readInt32(genData.saveData, genData.pindex, nowND.len);
			
			//份的大小和个数必须为正数
			if(oneWidth<=0||oneHeight<=0||widthCount<=0||heightCount<=0){
				// Skipped records leave no gap; valid ones are packed from index 0 and count
				// tracks how many.
				continue;
			}
			
			infoBinArray[count]=new bigMapInfoBin();
			
			infoBinArray[count].mapID=mapID;
			infoBinArray[count].mapFileStr=fileStr;
			infoBinArray[count].oneWidth=oneWidth;
			infoBinArray[count].oneHeight=oneHeight;
			infoBinArray[count].widthCount=widthCount;
			infoBinArray[count].heightCount=heightCount;
			count++;
		}
		// Trim to the valid records so every element of infoBinArray is non-null for the lookup
		// loops.
		if(count<size){
			bigMapInfoBin [] validArray=new bigMapInfoBin[count];
			System.arraycopy(infoBinArray, 0, validArray, 0, count);
			infoBinArray=validArray;
		}
		}catch(Exception e){
			// On a read failure the entries stored so far are kept and the empty slots are
			// removed.
			infoBinArray=compactInfoBinArray(infoBinArray);
		}
	}
	
	//去掉数组中的空项
	private static bigMapInfoBin[] compactInfoBinArray(bigMapInfoBin[] array){
		if(array==null)return null;
		int n=0;
		for(int i=0;i<array.length;i++){
			if(array[i]!=null)n++;
		}
		if(n==array.length)return array;
		bigMapInfoBin[] result=new bigMapInfoBin[n];
		n=0;
		for(int i=0;i<array.length;i++){
			if(array[i]!=null)result[n++]=array[i];
		}
		return result;
	}
	
	//MAPFIGHT 初始化一次
	static void initBigMapInfo(int mapID){
		
		bigMapStartX=-1;
		bigMapStartY=-1;
		bigMapStopX=-1;   //本帧的最后一份
		bigMapStopY=-1;   //本帧的最后一份
		
		
		int [] array=new int[2];
		
		bigMapInfoBin  bin=getBigMapInfo(mapID);
		//addImageArray
	    array[0]=bin.widthCount;
		array[1]=bin.heightCount;
	    // Both grids are indexed [column][row] and sized by the map's tile counts.
	    bigMapImageArray=(Image[][]) Array.newInstance(Image.class, array) ;
	    
		//addImageArray
	    array[0]=bin.widthCount;
		array[1]=bin.heightCount;
	    isHaveDrawArray=(boolean[][])Array.newInstance(boolean.class, array) ;
	    
	    for(int  i=0;i<bin.widthCount;i++){
	    	for(int j=0;j<bin.heightCount;j++){
	    		bigMapImageArray[i][j]=null;
	    		isHaveDrawArray[i][j]=false;
	    	}
	    }
	    // Ceiling division: an 800-wide screen with 300-wide tiles needs 3 tiles, not 2.
	    widthPiCount=Tool.getScreenWidth()/bin.oneWidth;
	    if(Tool.getScreenWidth()%bin.oneWidth!=0){
	    	widthPiCount++;
	    }
	    
	    heightPicCount=Tool.getScreenHeight()/bin.oneHeight;
	    if(Tool.getScreenHeight()%bin.oneHeight!=0){
	    	heightPicCount++;
	    }
	}
	
	
   //确定begin stop 信息
	static  void acculateBigMapXY(int  mapID){
				
		bigMapInfoBin  bin=getBigMapInfo(mapID);
		
		// Visible tile range from the screen's map position; the stop index is clamped to the last
		// tile but the start is not.
		bigMapStartX=LXSMap.currentScreenXPix/bin.oneWidth;
		bigMapStartY=LXSMap.currentScreenYPix/bin.oneHeight;
		
		bigMapStopX=(LXSMap.currentScreenXPix+Tool.getScreenWidth())/bin.oneWidth;
		bigMapStopY=(LXSMap.currentScreenYPix+Tool.getScreenHeight())/bin.oneHeight;
		
	    if(bigMapStopX>=bin.widthCount){
	    	bigMapStopX=bin.widthCount-1;
	    }	
	    if(bigMapStopY>=bin.heightCount){
	    	bigMapStopY=bin.heightCount-1;
	    }	
	    
		// Clearing the drawn flags means every tile counts as off-screen until marked again.
		initisHaveDrawArray();
	    
	}
	
	//初始化 bigMapStartXY 信息
	static  void  initisHaveDrawArray(){
		if(isHaveDrawArray==null)return ;
		for(int  i=0;i<isHaveDrawArray.length;i++){
			for(int j=0;j<isHaveDrawArray[0].length;j++){
				isHaveDrawArray[i][j]=false;
			}
		}
	}
	
	/**
	 * Drops the image of every tile whose drawn flag is false, so only tiles marked this frame
	 * keep their images.
	 */
	static void checkisHaveDrawArray(){
	
		for(int  i=0;i<isHaveDrawArray.length;i++){
			for(int j=0;j<isHaveDrawArray[0].length;j++){
				if(isHaveDrawArray[i][j]==false){
					//如果图片没有释放，则释放
					if(bigMapImageArray[i][j]!=null){
						bigMapImageArray[i][j]=null;
					}
				}
			}
		}
	}
	
	//把数字前面补0到指定长度
    static  String  getNumStrToLength(int  num,int lenCount){
    	// Left-pads with zeros, e.g. (7, 2) gives "07"; longer numbers are left as they are.
    	String  str=num+"";
    	int len=str.length();
    	for(int i=len;i<lenCount;i++){
    		str="0"+str;
    	}
    	return str;
    }
    
    //根据mapID,画图片的x,y坐标获取到文件名
    static String getBigMapFileName(int mapID,int x1,int y1){
    	 bigMapInfoBin  bin=getBigMapInfo(mapID);
    	 // Row comes before column: tile column 3, row 12 gives prefix + "_12x03.png".
    	 String  fileName=bin.mapFileStr+"_"+ getNumStrToLength(y1,2) +"x"+ getNumStrToLength(x1,2)+".png";
    	 return fileName;
    }
    
    
    
	//释放地图图片
    static  void releaseBigMapImg(){
    	if(bigMapImageArray!=null){
    		for(int i=0;i<bigMapImageArray.length;i++){
    			for(int j=0;j<bigMapImageArray[0].length;j++){
    				bigMapImageArray[i][j]=null;
    			}
    		}
    	}
    }
	
    //画地图图片
	static  void  drawBigMap(int mapID){
		
		bigMapInfoBin  bin=getBigMapInfo(mapID);
		//初始化XY
		int newPixX=gameCanvas.map.getOffsetForMapX();
		int newPixY=gameCanvas.map.getOffsetForMapY();
		// E.g. with 200-pixel tiles, a map offset of 450 starts at tile 2 and draws it at x = -50
		// so pixel 450 lands on screen x 0.
		bigMapStartX=newPixX/bin.oneWidth;
		bigMapStartY=newPixY/bin.oneHeight;
		
		bigMapStopX=(gameShowManage.currentGShowWidth+newPixX)/bin.oneWidth;
		bigMapStopY=(gameShowManage.currentGShowHeight+newPixY)/bin.oneHeight;
		
	    if(bigMapStopX>=bin.widthCount){
	    	bigMapStopX=bin.widthCount-1;
	    }	
	    if(bigMapStopY>=bin.heightCount){
	    	bigMapStopY=bin.heightCount-1;
	    }	
	    
		initisHaveDrawArray();
		
		int  offsetX=newPixX%bin.oneWidth;
		int  offsetY=newPixY%bin.oneHeight;
		
		int  drawX=-1*offsetX;
		int  drawY=-1*offsetY;
		
		//震动效果
		if(gameCanvas.isWorldShake==1){
			// While shaking, each axis moves by +1 or by 0 to -2 pixels at random, once per frame.
			int  aaX=Tool.getRandom(2)==0?1:Tool.getRandom(3)*-1;			
			int  i1=Tool.getRandom(2)==0?1:Tool.getRandom(3)*-1;
			
			drawX+=aaX;
			drawY+=i1;
		}
		
		
		// Visible tiles must be marked before checkisHaveDrawArray, or their images would be
		// released and reloaded every frame.
		for(int i=bigMapStartX;i<=bigMapStopX;i++){
			for(int j=bigMapStartY;j<=bigMapStopY;j++){
				isHaveDrawArray[i][j]=true;
			}
		}
		
		//画图片之前先检测是否有需要主动释放一下的图片
		checkisHaveDrawArray();
		// Tiles are drawn column by column: y advances one tile height per row and resets to the
		// top for each new column.
		for(int i=bigMapStartX;i<=bigMapStopX;i++){
			
			for(int j=bigMapStartY;j<=bigMapStopY;j++){
				
				//加载图片
				if(bigMapImageArray[i][j]==null){
					String fileName=getBigMapFileName(mapID,i,j);
					bigMapImageArray[i][j]=Tool.createImage(bigMapImageArray[i][j], fileName);
				}
				
				Image img=bigMapImageArray[i][j];
				
				Tool.bitmapShowDAC(img, drawX, drawY, img.getWidth(), img.getWidth(), img.getHeight(), 0, 0, 0);
				drawY+=bin.oneHeight;
				isHaveDrawArray[i][j]=true;
				
			}
			drawY=offsetY*-1;
			drawX+=bin.oneWidth;
		}		
	}
	
	
   //根据MapID取到新的地图信息
	static  bigMapInfoBin getBigMapInfo(int  mapID){
		// Linear search by ID; returns null when the list is missing or has no match.
		if(infoBinArray!=null){
			for(int i=0;i<infoBinArray.length;i++){
				if(infoBinArray[i].mapID==mapID){
					return  infoBinArray[i];
				}
			}
		}
		return  null;
	}
	
	//判断给定的ID是否是大地图的信息
	static   boolean   isBigMapManage(int  mapID){
		if(infoBinArray!=null){
			for(int i=0;i<infoBinArray.length;i++){
				if(infoBinArray[i].mapID==mapID){
					return  true;
				}
			}
		}
		return  false;
	}

}
