/*
 * Keeps one tile map (LXSMap) together with a list of scene sprites, and answers movement
 * questions against the map's tile grid. initMap builds the map and copies its scene sprites into
 * the paint list. paint draws the tiles and then shifts every listed sprite by the map offset, and
 * drawPaintList draws the visible sprites of one layer. isCanMove only tests map bounds and
 * returns 1 for inside, while ckManMove and ckManMove2 test a character's collision box against
 * blocking tiles and return 1 for blocked.
 */
package your.com91;

import java.util.Vector;

public class Map
{
	
	
	/**
	 * 释放资源，场景变换时候。
	 * 将所有的地图释放掉
	 * 地图 ，人，等等都被释放
	 */
	void  releaseAllMapData()
	{
		lxsmap.releaseMapData();
		// Clearing is needed because initMap appends the new scene's sprites to this list; without
		// it the old scene's sprites would stay listed and be drawn again.
		paintList.removeAllElements();
	}
	/**
	 * The tile map that every query here reads; it is created once with this object and refilled
	 * by createMap in initMap.
	 */
	LXSMap lxsmap=new LXSMap();
	public Map()
	{
	}
	/**
	 * Sprites to shift and draw, in the order they were added; drawPaintList picks out one layer
	 * at a time.
	 */
	Vector paintList=new Vector();
	MySprite sp=new MySprite();
	public void initMap(String MapName,int x,int y,int mapID)
	{
		// The big-map test uses the mapID argument, but the info is loaded for
		// gameCanvas.currentScenceID, so that ID must already name the scene being entered.
		if(bigMapManage.isBigMapManage(mapID)==true)
		{
			bigMapManage.initBigMapInfo(gameCanvas.currentScenceID);
		}
		lxsmap.createMap(MapName,x,y);
		addAniToVector(lxsmap.senceSprite);
	}
	
	//将地图和动画显示组合！！
	void drawSprite(Graphics g,MySprite tempS)
	{
		// The sprite's frame-0 box is anchored at its bottom centre: x=100, y=200 with a 40x60
		// frame gives a box from (80,140), 40 wide and 60 high. The sprite is drawn only if this
		// box overlaps the screen and the element belongs to the current scene.
		RECT2 mapRect=new RECT2(tempS.x-mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][0]/2,
		tempS.y-mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][1],
	    mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][0],
	    mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][1]);
		RECT2 drawRect=new RECT2(LXSMap.currentScreenXPix,LXSMap.currentScreenYPix,Tool.getScreenWidth(),Tool.getScreenHeight());
		boolean isOK=LXSMap.isRectLapping(mapRect,drawRect);
		if(isOK==true)
		{
			if(houseManage.isHaveThisMapElementID(tempS.spID,gameCanvas.currentScenceID)==true)
			{
				tempS.render(g);
			}
		}

	}
	/**
	 * Meant to be called once per layer number; a sprite is drawn only in the pass matching its
	 * layer, with the same visibility test as drawSprite.
	 */
	public void drawPaintList(Graphics g,int layer_num)
	{
	    int size=paintList.size();
	    for(int i=0;i<size;i++)
	    {
	        MySprite tempS=(MySprite)(paintList.elementAt(i));
	        if(tempS.layer!= layer_num)
	        {
	            continue;
	        }

	        RECT2 mapRect=new RECT2(tempS.x-mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][0]/2,
	        	tempS.y-mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][1],
	       	mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][0],
	       	mapAniObj.getAni(tempS.obj).allfrm_widthheight[0][1]);
	        	RECT2 drawRect=new RECT2(LXSMap.currentScreenXPix,LXSMap.currentScreenYPix,Tool.getScreenWidth(),Tool.getScreenHeight());
	        	boolean isOK=LXSMap.isRectLapping(mapRect,drawRect);
	        	if(isOK==true)
	        	{
	        		if(houseManage.isHaveThisMapElementID(tempS.spID,gameCanvas.currentScenceID)==true)
	        		{
	        			tempS.render(g);
	        		}
	        	}
	    }
	}
	
	//按地图偏移量更新所有精灵
	public void logic()
	{
		// The offsets are computed once per call, so every sprite is shifted by the same amount in
		// a frame.
		int offsetForMapX=getOffsetForMapX();
		int offsetForMapY=getOffsetForMapY();
	    if(paintList!=null)
	    {
	    	int size=paintList.size();
	    	for(int i=0;i<size;i++)
	    	{
	    		MySprite tempS=(MySprite)(paintList.elementAt(i));
	    		tempS.updateOffsetForMap(offsetForMapX,offsetForMapY);
	    	  	
	    	}
	    	
	    	// sp is not in paintList, so its logic runs on its own, once per call.
	    	sp.logic();
	    }
	}
	public void addAniToVector(Vector v)
	{
	   // Appends without checking for duplicates, so adding the same vector twice lists each
	   // sprite twice.
	   for(int i=0;i<v.size();i++)
		{
			MySprite ms=(MySprite)(v.elementAt(i));
			paintList.addElement(ms);
		}
	}
	
	public int getMapWidth()
	{
	    return lxsmap.getMapWidth();
	}
	public int getMapHeight()
	{
	    return lxsmap.getMapHeight();
	}
	public int getTileWidth()
	{
	    return lxsmap.getTileWidth();
	}
	
	public int getTileHeight()
	{
	    return lxsmap.getTileHeight();
	}
	//x 坐标偏移量
	public  int getOffsetForMapX()//获取左右的偏移量
	{
		int  i = 0;
		if(lxsmap == null)
		{
			i=0;
		}
		else
		{
			// Half the gap between the map area shown on screen (tiles times tile width) and the
			// screen width, plus the current scroll. Example: 15 tiles of 16 pixels on a 176-pixel
			// screen give (240-176)/2=32; with a scroll of 48 the offset is 80.
			int offsetX=(lxsmap.getMapInScreenX()*lxsmap.getTileWidth()-Tool.getScreenWidth())/2;
			i=offsetX+lxsmap.getCurrentScreenXPix();
		}
		return i;
	}
	
	public  int getOffsetForMapY()//获取上下的偏移量
	{
		int  i = 0;
		if(lxsmap == null)
		{
			i=0;
		}
		else
		{
			int offsetY=(lxsmap.getMapInScreenY()*lxsmap.getTileHeight()-Tool.getScreenHeight())/2;
			i=offsetY+lxsmap.getCurrentScreenYPix();
		}
		return i;
	}
	/**
	 * 根据y，取最近的格子边界坐标
	 * @param y
	 * @return
	 */
	public int  acculateY(int y)
	{
		  // Rounds to the nearest tile edge, and a remainder of exactly half rounds down: with
		  // tile height 16, y=25 gives 32 and y=24 gives 16. Integer division truncates toward
		  // zero, so a negative y off an edge leaves a negative remainder and is returned
		  // unchanged.
		  int temp=y/lxsmap.getTileHeight()*lxsmap.getTileHeight();
		  int a=y-temp;
		  if(a>0)
		  {
			  if(a>lxsmap.getTileHeight()/2)
			  {
				  temp+=lxsmap.getTileHeight();
			  }
		  }
		  else
		  {
			  temp=y;
		  }
		  return temp;
	}
	/**
	 * 根据x，取最近的格子边界坐标
	 * @param x
	 * @return
	 */
	public int  acculateX(int x)
	{
		  // Same rounding as acculateY, on the horizontal axis with the tile width.
		  int temp=x/lxsmap.getTileWidth()*lxsmap.getTileWidth();
		  int a=x-temp;
		  if(a>0)
		  {
			  if(a>lxsmap.getTileWidth()/2)
			  {
				  temp+=lxsmap.getTileWidth();
			  }
		  }
		  else
		  {
			  temp=x;
		  }
		  return temp;
	}
	

	public void move(int dir,int speed)
	{
	    lxsmap.move(dir,speed);
	}
	

	public void paint(Graphics g)
	{
	    // Tiles are drawn first and sprite offsets refreshed afterwards, so the offsets follow the
	    // scroll position the map used for this frame.
	    lxsmap.drawMap(g);
	    logic();
	}
	
	/**
	 * 根据人物当前的坐标和高度，返回人物落在地图的那些格子
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public int[][]  getCurrentXYOnMap(int x,int y,int width,int height)
	{
		// Lists the tile (column, row) pairs covered by the box. With tile width 16, x=20 and
		// width=10, the columns run from 1 to 30/16=1. When x sits exactly on a tile edge, the
		// last column is the one holding the box's last pixel, x+width-1. Rows work the same way.
		int startX=x/lxsmap.getTileWidth();
		int stopX=0;
		if(x%lxsmap.getTileWidth()==0)
		{
			stopX=startX+(width-1)/lxsmap.getTileWidth();
		}
		else
		{
			stopX=(x+width)/lxsmap.getTileWidth();
		}

		int startY=y/lxsmap.getTileHeight();
		int stopY=0;
		if(y%lxsmap.getTileHeight()==0)
		{
			stopY=startY+(height-1)/lxsmap.getTileHeight();
		}
		else
		{
			stopY=(y+height)/lxsmap.getTileHeight();
		}
		
		// One entry per covered tile, filled column by column: columns 1..2 and rows 0..1 give
		// (1,0), (1,1), (2,0), (2,1).
		int data[][]=new int[(stopX-startX+1)*(stopY-startY+1)][2];
		int count=0;
		for(int i=startX;i<=stopX;i++)
		{
			for(int j=startY;j<=stopY;j++)
			{
				data[count][0]=i;
				data[count][1]=j;
				count++;
			}
		}
		return data;
	}
	public byte isCanMove(int x,int y)
	{
		// -999 marks a neighbouring tile that is not tested. A point reaches into the next column
		// or row only when it is not on a tile edge.
		int x1=-999;
		int y1=-999;
		int x2=-999;
		int y2=-999;
		int x3=-999;
		int y3=-999;
		int x4=-999;
		int y4=-999;
		byte ck=1;
		int mapTileWidth=lxsmap.getTileWidth();
		int mapTileHeight=lxsmap.getTileHeight();
		// An x equal to mapMaxX times the tile width passes this test, but its column equals
		// mapMaxX and is rejected below. With tile width 16 and mapMaxX 10, x=160 gives 0, x=150
		// also gives 0 because it reaches into column 10, and x=144 passes.
		if(x>=0&&x<=LXSMap.mapMaxX*mapTileWidth&&y>=0&&y<=LXSMap.mapMaxY*mapTileHeight)
		{
			x1=x/mapTileWidth;
			y1=y/mapTileHeight;
			if(x%mapTileWidth>0)
			{
				x2=x1+1;
				y2=y1;
			}
			if(y%mapTileHeight>0)
			{
				x3=x1;
				y3=y1+1;
				if(x%mapTileWidth>0)
				{
					x4=x1+1;
					y4=y1+1;
				}
			}
			//检测
			if(x1!=-999||y1!=-999)
			{
				if(x1<0||x1>=LXSMap.mapMaxX||y1<0||y1>=LXSMap.mapMaxY)
				{
					ck=0;
				}
			}
			if(x2!=-999||y2!=-999)
			{
				if(x2<0||x2>=LXSMap.mapMaxX||y2<0||y2>=LXSMap.mapMaxY)
				{
					ck=0;
				}
			}
			if(x3!=-999||y3!=-999)
			{
				if(x3<0||x3>=LXSMap.mapMaxX||y3<0||y3>=LXSMap.mapMaxY)
				{
					ck=0;
				}
			}
			if(x4!=-999||y4!=-999)
			{
				if(x4<0||x4>=LXSMap.mapMaxX||y4<0||y4>=LXSMap.mapMaxY)
				{
					ck=0;
				}
			}
		}
		else
		{
			ck=0;
		}
		
		return ck;
	}
	//-1 左  0 上  1 右  2 下
	public byte ckManMove(int direction,int speed,int _x,int _y,BASEOBJ npc)
	{
		// The step is applied first and the collision box of the current action and frame is added
		// after, so the box tested is where the character would stand after moving. A direction
		// other than -1, 0, 1 or 2 tests the current position.
		int x=_x;
		int y=_y;
		
		switch(direction)
		{
		case -1:
		   x=x-speed;
		   break;
		case 1:
			x=x+speed;
		   break;
		case 0:
			y=y-speed;
		    break;
		case 2:
			y=y+speed;
		    break;
		   
		}
		ANI_MAP ani=gameCanvas.getMapManAni(npc);
		RECT2 r=ANI_MAP.getCollision(ani, npc.actionID, npc.frameID);
		x=x+r.startX;
		y=y+r.startY;
		byte t=ckManMove2(x, y, r.width, r.height,npc);
	 	return t;
	    
	}
	public byte ckManMove2(int x,int y,int width,int height,BASEOBJ npc)
	{
		// Returns 1 as soon as any covered tile lies outside the map, is marked 1 in layer 0 of
		// LXSMap.map, or is blocked by a layer below; 0 only when every tile passes.
		int [][]array=(int[][])getCurrentXYOnMap(x, y, width, height);
		      int count=Tool.getArrayCount(array, 0);
		      for(int idx=0;idx< count;idx++)
				{
					if(array[idx][0]<0||array[idx][0]>=LXSMap.mapMaxX||array[idx][1]<0||array[idx][1]>=LXSMap.mapMaxY)
				 	{
					array=null;
				 	return 1;
				 	}
					if(LXSMap.map[0][array[idx][0]][array[idx][1]]==1)
					{
					array=null;
					return 1;	
					}
					// Each layer of gameCanvas.mapArray is read at [layer][column][row]. A 0 in
					// layer 0 blocks, and in any layer a nonzero mapMaster value blocks, except
					// that a flying main character passes a value of 1.
					int count2=Tool.getArrayCount(gameCanvas.mapArray, 0);
	                for(int k=0;k<count2;k++)
	                  {
	                      int rID=gameCanvas.mapArray[k][array[idx][0]][array[idx][1]];
	                      if(k==0&&rID==0)
	                      {
	                    	  
	                    	  return 1;
	                      }
	                  if(mapMaster.getMapValue(rID)!=0)
	                      {
	                    	  if(npc==gameCanvas.mainMan&&gameCanvas.isFly!=0)//主人物在飞行的情况
	                    	  {
	                    		  if(mapMaster.getMapValue(rID)==1)//主人物能在1 区域飞
	                    		  {
	                    			  continue;
	                    		  }
	                    		  
	                    	  }
	                    	  if(array!=null)
	                    	  {
	                    		  array=null;
	                    	  }
	                          return 1;
	                      }
	                }
				}
		      if(array!=null)
		      {
		    	  array=null;
		      }
		
		return 0;
	}
}
