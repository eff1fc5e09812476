package your.com91;
import java.util.Vector;

public class gameCanvas
{
	static int[][] movePath=null;
	static int currentMoveIndex=0;
	static int autoMoveState=0;
	static Map map=new Map();
	static byte isLast=0;
	public static void setZhujueAutoMovingState(int x,int y)
	{	
		//clear npc
		AutomaticalFindWays.NPCName=null;
		releaseAutoMove();
		// When isLast is 1, every stored path is released before a new one is built, and the flag
		// is cleared so this happens once.
		if (isLast==1)
		{
			releaseAllPath();
			isLast=0;
		}
		// Snaps the tapped screen point to the top-left pixel of its map tile by integer division
		// and multiplication. With a tile width of 16, a map x of 37 becomes 32.
		int targetXTTT=map.acculateX((LXSMap.currentScreenXPix+x))/LXSMap.mapTileWidth*LXSMap.mapTileWidth;
		int targetYTTT=map.acculateY((LXSMap.currentScreenYPix+y))/LXSMap.mapTileHeight*LXSMap.mapTileHeight;
		boolean ck=isCanManMapPoint(targetXTTT,targetYTTT);
		if (ck==false)
		{
			// An unwalkable target is swapped for a nearby walkable point. If there is none, the
			// call acts like an empty path: the cursor is cleared and the front UI is redrawn.
			int[] xy=getNextCanMoveXY(targetXTTT,targetYTTT);
			if (xy==null)
			{	
				gotoZhujueAutoMovingState(null);
				return;
			}
			else
			{
				targetXTTT=xy[0];
				targetYTTT=xy[1];
			}
		}
		// When both robotol_init points equal -99 and the state is not 69, no path is searched and
		// the empty-path branch runs.
		if (robotol_init.currentPointX==-99&&robotol_init.currentPointY==-99
			&&robotol_init.currentState!=69)
		{
			gotoZhujueAutoMovingState(null);
		}
		else
		{	
			// The path search works in tile units, so the start and end pixels are divided by the
			// tile size.
			int[][] test=Game.AStar_mge.getPath(map.acculateX(mainMan.currentX)/LXSMap.mapTileWidth,mainMan.currentY/LXSMap.mapTileWidth,map.acculateX(targetXTTT)/LXSMap.mapTileWidth,map.acculateY(targetYTTT)/LXSMap.mapTileWidth);
			gotoZhujueAutoMovingState(test);
		}
	}
	public static void gotoZhujueAutoMovingState(int[][] path)
	{
		// The state is read before goBack runs, so saveOldState records the entry state rather
		// than whatever goBack leaves behind. After that the state becomes 443.
		int cc=robotol_init.currentState;
		gameCanvas.currentMoveIndex=0;
		gameCanvas.autoMoveState=0;
		if (path!=null&&path.length>0)
		{
			//a two-step path whose steps are not adjacent is dropped
			if (Tool.getArrayCount(path,0)==2)
			{
				int sx=path[0][0];
				int sy=path[0][1];
				int dx=path[1][0];
				int dy=path[1][1];
				// Two steps more than one tile apart on either axis are not neighbours. For
				// example, (3,4) to (5,4) is dropped.
				if (Tool.ABS(sx-dx)>1||Tool.ABS(sy-dy)>1)
				{
					releaseAllPath();
					gameCanvas.movePath=null;
					if (robotol_init.currentState!=69)
					{	
						gotoGcNormalState();
					}
					return;
				}
			}
			// The arrow cursor is placed on the last step, converted back from tiles to pixels.
			AutomaticalFindWays.cursorLocationX=path[path.length-1][0]*LXSMap.mapTileWidth;	
			AutomaticalFindWays.cursorLocationY=path[path.length-1][1]*LXSMap.mapTileHeight;
			if (AutomaticalFindWays.cursorAni==null)
			{
				AutomaticalFindWays.cursorAni=ANI_MAP.loadAni(AutomaticalFindWays.cursorAni,"jiantou.ani");
			}
			movePath=path;
			if (robotol_init.currentState!=69)
			{	
				robotol_init.goBack();
				robotol_init.currentState=cc;
				robotol_init.saveOldState();
				robotol_init.currentState=443;
			}
		}
		else
		{
			AutomaticalFindWays.cursorAni=null;
			frontUi.drawFrontUi();
		}
	}
	
	public static MONSTERATT getMonsterAtt(int monsterID)
	{
		return monsters[0];
	}
	static BASEOBJ mainMan;
	static MONSTERATT[] monsters;
	static void initRobotVec(BASEOBJ obj)
	{
		if (obj!=null&&obj.robotVec!=null)
		{
			int size=obj.robotVec.size();
			if (size>0)
			{
				for (int i=0;i<size;i++)
				{
					BASEOBJ ddd=(BASEOBJ)T_Vector.vec_elementAt(obj.robotVec,i);
					if (obj.positionVec!=null)
					{
						T_Vector.vec_removeAllElements(obj.positionVec);
					}
					// Each follower is put one pixel above its owner and waits 6 frames before it
					// moves.
					ddd.robotWaitFrame=6;
					ddd.currentX=obj.currentX;
					ddd.currentY=obj.currentY-1;
				}
			}
		}
	}
	static Image imgShadow60; 
	static Image imgShadow6085; 
	static Image imgShadow85; 
	static Image getMonsterSandow(MONSTER m)
	{	
		Image tt=null;
		if (m.monsterID==0)
		{
			tt=gameCanvas.imgShadow60;
		}
		else
		{
			ANI_MAP temp=MONSTER.getMonsterAni(m);
			if (temp==null)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				// A frame narrower than 60 gets the small shadow and one wider than 85 gets the
				// large one. Widths from 60 to 85 inclusive, such as 70, get the middle shadow.
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		return tt;
	}
	static Image getNpcShadow(BASEOBJ npc)
	{
		Image tt=null;
		boolean isMan=false;
		boolean isHaveZuoqi=false;
		int zuoqiModleID=-1;
		// Objects with a model array always get the small shadow unless they have a mount. In that
		// case the mount animation's width decides the shadow.
		if (npc.manTypeObj.modleIDArray!=null)
		{
			isMan=true;
			zuoqiModleID=modleDo.getZuoqiModleID(npc.manTypeObj.modleIDArray);
			if (zuoqiModleID!=-1)
			{
				isHaveZuoqi=true;
			}
		}
		if (isMan==false)
		{
			ANI_MAP temp=getMapManAni(npc);
			if (temp==null)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		else
		{
			if (isHaveZuoqi==false)
			{
				tt=gameCanvas.imgShadow60;
			}
			else
			{
				ANI_MAP temp=modleDo.getZuoqiModleAni(zuoqiModleID);
				int width=ANI_MAP.getFrameWidthHeight(temp,0,0)[0];
				tt=(width<60?gameCanvas.imgShadow60:(width>85?imgShadow85:imgShadow6085));
			}
		}
		return tt;
	}
	static ANI_MAP aniFightUI;
	static int fight_email=20;
	static Vector showAwardBinVec=new Vector();
	static void drawShowAwardBinVec()
	{
		if (showAwardBinVec==null)
		{
			return;
		}
		int size=showAwardBinVec.size();
		if (size==0)
		{
			return;
		}
		int bagIconX=frontUi.bagIconX;
		int bagIconY=frontUi.bagIconY;
		int[] xy=frontUi.getNewXYFrom533320Scale(frontUi.bagIconX,frontUi.bagIconY);
		int currentBagX=xy[0];
		int currentBagY=xy[1];
		ANI_MAP.draw(aniFightUI,currentBagX,currentBagY,fight_email+2,0,0);
		// Icons fly to a point 10 pixels below the bag icon.
		currentBagY+=10;
		for (int i=0;i<size;i++)
		{
			awardShowBin bin=(awardShowBin)showAwardBinVec.elementAt(i);
			if (bin.waitFrame>0)
			{
				bin.waitFrame--;
			}
			else
			{
				bin.targetX=currentBagX;
				bin.targetY=currentBagY;
				// An award type not listed here keeps image 0.
				int imgID=0;
				switch (bin.awardType)
				{
					case 	0:
						imgID=58;
					break;
					case 	1:
						imgID=17;
					break;
					case 	4:
						imgID=59;
					break;
					case 	5:
						imgID=60;
					break;
					case 	2:
						imgID=ITEM.getItemImageID(bin.itemID);
					break;
					case 	10:
						imgID=56;
					break;
					case 	11:
						imgID=57;
					break;	
				}
				{
					ANI_MAP itemAni=ITEM.getItemAni(0);
					ANI_MAP.draw(itemAni,bin.currentX+16,bin.currentY+16,imgID,0,0);
				}
				// Speed grows by 3 each frame, so from speed 0 the step sizes are 3, 6, 9 and the
				// icon has moved 3, 9, 18 pixels. A coordinate already past its target snaps to it
				// on the first step.
				bin.speed+=3;
				bin.currentX+=bin.speed;
				bin.currentY+=bin.speed;
				if (bin.currentX>=bin.targetX)
				{
					bin.currentX=bin.targetX;
				}
				if (bin.currentY>=bin.targetY)
				{
					bin.currentY=bin.targetY;
				}
				if (bin.currentX==bin.targetX&&bin.currentY==bin.targetY)
				{
					showAwardBinVec.removeElementAt(i);
					// Stepping back after a removal keeps the next element from being skipped.
					i--;size--;
				}
			}
		}
	}
	static ANI_MAP ani_Study;
	static String hintStudyStr;
	static int[] areaArray=new int[4];
	static void drawStudy()
	{
		if (isDrawStudyArea()&&areaArray!=null)
		{
			Tool.drawStudyAreaBox(areaArray[0],areaArray[1],areaArray[2],areaArray[3]);
			int[] off=ANI_MAP.getFrameWidthHeight(ani_Study,0,0);
			int offW=off[0];
			int offH=off[1];
			int aniID;
			int cx;
			int cy;
			//pointer on the right of the area when it lies in the left half, else on the left
			if (areaArray[0]<=gameShowManage.currentGShowWidth/2)
			{
				aniID=0;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,0,0);
				cx=areaArray[0]+areaArray[2]+4;
				cy=areaArray[1]+areaArray[3]/2-off[1]/2;
			}
			else
			{
				aniID=2;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,2,0);
				cx=areaArray[0]-off[0]-8;
				cy=areaArray[1]+areaArray[3]/2-off[1]/2;
			}
			//areas near the top or bottom edge get a vertical pointer
			if (areaArray[1]<35)
			{
				aniID=1;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,1,0);
				cx=areaArray[0]+(areaArray[2]-off[1])/2;
				cy=areaArray[1]+areaArray[3]+4;
			}
			else if (areaArray[1]>gameShowManage.currentGShowHeight-35)
			{
				aniID=3;
				off=ANI_MAP.getFrameWidthHeight(ani_Study,3,0);
				cx=areaArray[0]+(areaArray[2]-off[1])/2;
				cy=areaArray[1]-areaArray[3]-4;
			}
			ANI_MAP.draw(ani_Study,cx,cy,aniID,updateFrame%ANI_MAP.getActionFrames(ani_Study,aniID),0);
			Tool.drawStudyStringBox(hintStudyStr,cx,cy,aniID,offW,offH);
		}
	}
	public static Image[] img_monsterTec=new Image[3];
	static void releaseTecImg()
	{
		for (int i=0;i<img_monsterTec.length;i++)
		{
			img_monsterTec[i]=null;
		}
	}
	static Vector expUpBinVec=new Vector();
	static Image imgManExpAdd=null;
	static Image imgPetExpAdd=null;
	static Image imgExpAddNum=null;
	static int getExpUpShowWidth(byte isManExp,int exp)
	{
		int w=0;
		if (isManExp==1)
		{	
			w+=imgManExpAdd.getWidth();
		}
		else
		{
			w+=imgPetExpAdd.getWidth();
		}
		// The width is the label image, plus 15 for the sign cell, plus 15 per digit. A 40-pixel
		// label with exp 250 gives 40+15+45=100.
		w+=15;
		String expStr=""+exp;
		int len=expStr.length();
		w+=len*15;
		return w;
	}
	static void drawExpUpNumber(int x,int y,int number)
	{	
		String numberStr=""+number;
		int len=numberStr.length();
		int index=0;
		int end=0;
		for (int i=0;i<len;i++)
		{
			end+=1;
			String t=numberStr.substring(index,end);
			index=end;
			int v=Integer.parseInt(t);
			// Digit cells are 15x18 and shifted by one because cell 0 holds the sign drawn before
			// the number. So 250 uses cells 3, 6 and 1.
			Tool.cutImage(imgExpAddNum,x,y,15,18,v+1);
			x+=15;
		}
	}
	static int updateFrame=0;
	static void drawExpUpBinVec()
	{
		int size=expUpBinVec.size();
		if (size>0)
		{
			for (int i=0;i<size;i++)
			{
				expUpBin bin=(expUpBin)expUpBinVec.elementAt(i);
				if (bin.waitFrame>=0)
				{
					int newX=(Tool.getScreenWidth()-getExpUpShowWidth(bin.isManExp,bin.exp))/2;
					int newY=Tool.getScreenHeight()/2;
					// The text rises 8 pixels per frame. A bin is removed once its wait frame
					// passes 13, so the largest rise is 104 pixels.
					newY-=(bin.waitFrame*8);
					if (bin.isManExp==1)
					{	
						Tool.drawImage(imgManExpAdd,newX,newY,0,0,imgManExpAdd.getWidth(),imgManExpAdd.getHeight(),0,0);
						newX+=imgManExpAdd.getWidth();
					}
					else
					{
						Tool.drawImage(imgPetExpAdd,newX,newY,0,0,imgPetExpAdd.getWidth(),imgPetExpAdd.getHeight(),0,0);
						newX+=imgPetExpAdd.getWidth();
					}
					Tool.cutImage(imgExpAddNum,newX,newY,15,18,0);
					newX+=15;
					drawExpUpNumber(newX,newY,bin.exp);
				}
			}
		}
	}
	static void updateExpUpBinVec()
	{
		int size=expUpBinVec.size();
		for (int i=0;i<size;i++)
		{
			expUpBin bin=(expUpBin)expUpBinVec.elementAt(i);
			bin.waitFrame+=1;
			if (bin.waitFrame>13)
			{
				expUpBinVec.removeElementAt(i);
				i--;size--;
			}
		}
	}
	static void initTDLQImg()
	{
		imgManExpAdd=Tool.createImage(imgManExpAdd,"manexpadd.png");
		imgPetExpAdd=Tool.createImage(imgPetExpAdd,"petexpadd.png");
		imgExpAddNum=Tool.createImage(imgExpAddNum,"addexpnum.png");
	}
	static Vector npcMoveBinVec=new Vector();
	static GAMEEVENT currentEvent=null;
	static void updateNPC_AUTO_MOVE_STATE()
	{
		int size=npcMoveBinVec.size();
		if (size<=0)
		{
			if (currentEvent!=null)
			{
				// With nothing left to move, either the event chain advances or the previous state
				// is restored. The normal state is entered when no next event runs.
				byte ck=updateNextEventVec();
				if (ck==0)
				{
					gotoGcNormalState();
				}
			}
			else
			{
				robotol_init.goBack();
			}
			return;
		}
		for (int i=0;i<size;i++)
		{
			npcMoveBin bb=(npcMoveBin)npcMoveBinVec.elementAt(i);
			boolean ck=bb.updateNpcAutoMove();
			if (ck==true)
			{
				size-=1;
				i-=1;
				// The finished bin's event is ended and then kept as the current event for the
				// next step of the chain.
				GAMEEVENT saveEvent=bb.currentEvent;
				setEventEnd(bb.currentEvent);
				npcMoveBinVec.removeElement(bb);
				currentEvent=saveEvent;
			}
		}
	}
	static void gotoNPC_AUTO_MOVE_STATE(int tx,int ty,BASEOBJ npc,GAMEEVENT event)
	{
		npcMoveBin bin=new npcMoveBin();
		bin.targetX=tx;
		bin.targetY=ty;
		bin.npc=npc;
		bin.currentEvent=event;
		// The size is read before the new bin is added, so the state switches to 650 only when the
		// queue was empty at call time. A null npc queues nothing but can still switch the state.
		int size=npcMoveBinVec.size();
		if (npc!=null)
		{
			// The path grid is set before the search so that getPath uses the current map.
			Game.AStar_mge.setMap(MGE_AStar.mge_AStarMap,LXSMap.mapMaxX,LXSMap.mapMaxY);
			int targetXTTT=map.acculateX(bin.targetX)/LXSMap.mapTileWidth;
			int targetYTTT=map.acculateY(bin.targetY)/LXSMap.mapTileHeight;
			int npcX=map.acculateX(npc.currentX)/LXSMap.mapTileWidth;
			int npcY=map.acculateY(npc.currentY)/LXSMap.mapTileHeight;
			int[][] movePath=Game.AStar_mge.getPath(npcX,npcY,targetXTTT,targetYTTT);
			bin.movePath=movePath;
			npcMoveBinVec.addElement(bin);
		}
		if (size<=0)
		{
			if (event==null&&robotol_init.currentState!=650)
			{				
				 robotol_init.saveOldState();
				 robotol_init.currentState=650;
			}
			else
			{
				currentEvent=event;
				robotol_init.currentState=650;
			}
		}
	}
	static void doNPC_MOVE_EVENT(DELEVENT delEvent)
	{
		int npcID=delEvent.eventID;
		int targetX=delEvent.x;
		int targetY=delEvent.y;
		BASEOBJ npc=script.getNPC(npcID,16);
		// NPC id 1 always means the real main character.
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		gotoNPC_AUTO_MOVE_STATE(targetX,targetY,npc,delEvent.father);
	}
	static Vector showNpcActBinVec=new Vector();
	static void doSHOW_NPC_ACTION_EVENT(DELEVENT delEvent)
	{
		int npcID=delEvent.eventID;
		int actID=delEvent.x;
		BASEOBJ npc=script.getNPC(npcID,16);
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		gotoSHOW_NPC_ACT_STATE(actID,npc,delEvent.father);
	}
	static void gotoSHOW_NPC_ACT_STATE(int actID,BASEOBJ npc,GAMEEVENT event)
	{
		if (event==null)
		{
			// The old state is saved only when the state is not already 651, so repeated calls
			// keep the state from before the first one.
			if (robotol_init.currentState!=651)
			{	
				robotol_init.saveOldState();
			}
		}
		else
		{
			currentEvent=event;
		}
		showNpcActBin bin=new showNpcActBin();
		bin.npc=npc;
		bin.actID=actID;
		bin.frameID=0;
		bin.currentEvent=gameCanvas.currentEvent;
		if (npc!=null)
		{
			npc.showNpcActID=actID;
			npc.showNpcFrameID=0;
		}
		showNpcActBinVec.addElement(bin);
		robotol_init.currentState=651;
	}
	static void updateSHOW_NPC_ACT_STATE()
	{
		int size=showNpcActBinVec.size();
		if (size>0)
		{
			for (int i=0;i<size;i++)
			{
				showNpcActBin bin=(showNpcActBin)showNpcActBinVec.elementAt(i);
				if (bin.npc==null)
				{
					i-=1;size-=1;
					GAMEEVENT saveEvent=bin.currentEvent;
					setEventEnd(bin.currentEvent);
					showNpcActBinVec.removeElement(bin);
					currentEvent=saveEvent;
				}
				else
				{
					ANI_MAP ani=getMapManAni(bin.npc);
					int frameCount=ANI_MAP.getActionFrames(ani,bin.actID);
					// The action plays one frame per update. When it has played all its frames,
					// the npc's act and frame ids are reset to -1.
					if (bin.frameID>=frameCount)
					{
						bin.npc.showNpcActID=-1;
						bin.npc.showNpcFrameID=-1;
						i-=1;size-=1;
						GAMEEVENT saveEvent=bin.currentEvent;
						setEventEnd(bin.currentEvent);
						showNpcActBinVec.removeElement(bin);
						currentEvent=saveEvent;
					}
					else
					{
						bin.frameID+=1;
						bin.npc.showNpcActID=bin.actID;
						bin.npc.showNpcFrameID=bin.frameID;
					}
				}
			}
		}
		else
		{
			if (currentEvent!=null)
			{
				byte ck=updateNextEventVec();
				if (ck==0)
				{
					gotoGcNormalState();
				}
			}
			else
			{
				robotol_init.goBack();
			}
		}
	}
	static int manWaitFrame=0;
	static void updateMAN_WAITING_STATE()
	{
		// The counter drops before the check, so a wait of 0 or 1 ends on the first update.
		manWaitFrame-=1;
		if (manWaitFrame<=0)
		{
			if (currentEvent==null)
			{		
				robotol_init.goBack();
			}
			else
			{
				setEventEnd(currentEvent);
				byte ck=updateNextEventVec();
				if (ck==0)
				{	
					gotoGcNormalState();
				}
			}
		}
	}
	static void gotoMAN_WAITING_STATE(int frame,GAMEEVENT event)
	{
		if (event==null)
		{
			if (robotol_init.currentState!=652)
			{
				robotol_init.saveOldState();
			}
		}
		else
		{
			currentEvent=event;
		}
		manWaitFrame=frame;
		robotol_init.currentState=652;
	}
	static void doMAN_WAITING_EVENT(DELEVENT delEvent)
	{
		int delFrames=delEvent.eventID;
		gotoMAN_WAITING_STATE(delFrames,delEvent.father);
	}
	static void doSHOW_SPEAK_EVENT(DELEVENT delEvent)
	{
		String hintStr=delEvent.hintStr;
		String startTime=delEvent.startTime;
		int npcID=delEvent.eventID;
		int x=delEvent.x;
		BASEOBJ npc=script.getNPC(npcID,16);
		if (npcID==1)
		{
			npc=teamManage.getRealMainMan();
		}
		String npcName=getName(npc);
	}
	static byte isMovieShow=0;
	static void doMOVIE_SHOW_EVENT(DELEVENT delEvent)
	{
		byte ck=delEvent.is;
		isMovieShow=ck;
		setEventEnd(delEvent.father);
		updateNextEventVec();
	}
	static String blackBgTxt="";
	static int blackBgFrame=0;
	static void drawBLACKBG_TXT_STATE()
	{
		Tool.mrc_clearScreen(0,0,0);
		Game.gg.setFont(Game.bigFont);
		String str=blackBgTxt;
		int strWidth=Game.bigFont.stringWidth(str);
		int strHeight=Game.bigFont.getHeight();
		int xx=(Tool.getScreenWidth()-strWidth)/2;
		int yy=(Tool.getScreenHeight()-strHeight)/2;
		Tool.myDrawText(str,xx,yy,255,255,255,0,0);
		// The default font is restored after the big one is used for the centred text.
		Game.gg.setFont(Game.font);
	}
	static void updateBLACKBG_TXT_STATE()
	{
		blackBgFrame-=1;
		if (blackBgFrame<=0)
		{
			if (currentEvent!=null)
			{
				setEventEnd(currentEvent);
				updateNextEventVec();
			}
			else
			{
				robotol_init.goBack();
			}
		}
	}
	static void gotoBLACKBG_TXT_STATE(String txt,int frame,GAMEEVENT event)
	{
		blackBgTxt=txt;
		blackBgFrame=frame;
		if (event==null)
		{
			robotol_init.saveOldState();
		}
		else
		{
			currentEvent=event;
		}
		robotol_init.currentState=653;
	}
	static void doSHOW_BLACKBG_TXT_EVENT(DELEVENT delEvent)
	{
		String txt=delEvent.hintStr;
		int frame=delEvent.eventID;
		GAMEEVENT event=delEvent.father;
		gotoBLACKBG_TXT_STATE(txt,frame,event);
	}
	static boolean isFreeBgWhenAniPlay=false;
	static void doFREE_BG_EVENT(DELEVENT delEvent)
	{
		byte ck=delEvent.is;
		if (ck==1)
		{
			isFreeBgWhenAniPlay=true;
			releaseMap(1);
		}
		else
		{//the map buffer must be re-created if it was freed
			// Showing the background again re-creates the map buffer only if it was freed.
			if (map.lxsmap.imgMapBuffer==null)
			{
				map.lxsmap.createBufferBitmap();
				releaseMap(0);
			}
			isFreeBgWhenAniPlay=false;
		}
		setEventEnd(delEvent.father);
		updateNextEventVec();
	}
}
