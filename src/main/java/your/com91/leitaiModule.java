/*
 * Runs the arena (leitai) screens: entering the arena area, choosing the single or team zone,
 * browsing a 2×3 grid of arena slots per level, and the dialogs to challenge, open or withdraw an
 * arena. All state is held in static fields shared by these methods: pkArray holds the fetched
 * slot list, pkArraySel the chosen slot, and pkLevel with leitaiType pick which list is requested
 * from the server. Screens change by writing robotol_init.currentState and stepping back with
 * goBack. Actions that need confirming are called twice: while gameCanvas.isOk is 0 they only show
 * a prompt, and the next call performs the action and resets isOk to 0.
 */
package your.com91;

public class leitaiModule {

	/**
	 * Slot entry the hint dialog was last opened for; null means an empty slot was picked.
	 */
	static FRIEND_OBJ_NET_NPC currentPkData;
	/**
	 * Money stake, compared against gameCanvas.money before a challenge or a new arena and shown
	 * in the prompt when nonzero.
	 */
	static int duzhuMoney = 0;
	/**
	 * Energy-block stake, checked against gameCanvas.nengliangKuai in the same places as
	 * duzhuMoney.
	 */
	static int duzhuNengliangkuai = 0;
	static int oneGetSw = 0;
	static String leitaiName=null;
	static byte isEnterLeitai=0;
	static int ewaiSw=0;
	
	static String []pkListHintArray=null;
	static int pkListHintSel=0;
	/**
	 * Slot list for the current level and zone, indexed by pkArraySel; null slots are empty
	 * arenas. Swapping it for a new list releases the old one first.
	 */
	static FRIEND_OBJ_NET_NPC []pkArray=null;
	static int pkArraySel=0;
	static int pkLevel=0;//当前级别
	static String []leitaiSelArray=null;
	static int leitaiSel=0;
	static byte leitaiType=0;//0为单人台区域，1为组队台区域。
	/**
	 * Returns 1 when any non-null entry of pkArray has the logged-in player's playerID, else 0;
	 * the loop stops at the first match and a null list yields 0.
	 */
	static byte isHaveHisPkData(int playerID){
		int rtn=0;
		int len=Tool.getArrayCount(pkArray,0);
		for (int i = 0; i < len; i++) {
			FRIEND_OBJ_NET_NPC fo=pkArray[i];
			if(fo==null){
				continue;
			}
			if(fo.playerID== genData.loginInfo.playerID){
				rtn=1;
				break;
			}
		}
		return (byte)rtn;
	}
	static void drawViewPkListHintState(){
		try {
			// bin carries the selection into drawSelectRectStr and back out, so the updated index
			// is copied back after drawing.
			bin bData = new bin(pkListHintSel);
			 gameCanvas.drawSelectRectStr(pkListHintArray,0,0,0,0,bData);			
			pkListHintSel=bData.key;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Installs a freshly received slot list, releasing the previous one, and stores the level.
	 * Only when needSave is 1 does it load the five arena images on first use, push the current
	 * state and switch to state 241; otherwise the list is just replaced on the open screen.
	 */
	static void gotoViewPkListState(FRIEND_OBJ_NET_NPC[] pkList,byte level,byte needSave){	
		if(pkArray!=null){
			otherUiModule.releaseViewFriendList(pkArray);
		}
		pkArray=pkList;
		pkLevel=level;
		if(needSave==1){
			if(robotol_init.currentState != 241){		
				
			}
			// The five images are loaded together, so a non-null leitai_kong is taken to mean all
			// are already loaded.
			if(robotol_init.leitai_kong==null){
				robotol_init.leitai_kong=Tool.createImage(robotol_init.leitai_kong, "leitai_kong.png");				
				robotol_init.leitai_man=Tool.createImage(robotol_init.leitai_man, "leitai_man.png");
				robotol_init.leitaizi_kong=Tool.createImage(robotol_init.leitaizi_kong, "leitaizi_kong.png");
				robotol_init.leitaizi_win=Tool.createImage(robotol_init.leitaizi_win, "leitaizi_win.png");
				robotol_init.leitaizi_coin=Tool.createImage(robotol_init.leitaizi_coin, "leitaizi_coin.png");	
			}
			robotol_init.saveOldState();			
			robotol_init.currentState = 241;			
		}
		
	}
	/**
	 * Returns 1 only when a list is loaded, the selected slot is empty and the player owns no slot
	 * in it.
	 */
	static byte isCanPutLeitai(){
		if(pkArray!=null && pkArray[pkArraySel] == null && isHaveHisPkData(genData.loginInfo.playerID)!=1)
			return 1;
		return 0;
	}
	/**
	 * Handles selecting a slot. An empty slot or the player's own slot leads to opening an arena,
	 * a listing dialog with just a back entry, or withdrawal; a slot held by someone else opens
	 * the challenge window. The chosen player's IDs, name and sex are copied into ncpOperateMenu
	 * first for the menu code that follows.
	 */
	static void gotoViewPkListHintState(FRIEND_OBJ_NET_NPC fo){
		T_Vector vec = T_Vector.vec_create();
			
		currentPkData = fo;
		
		pkListHintSel=0;
		if(fo!=null){
			ncpOperateMenu.operateUserID = fo.userID;
			ncpOperateMenu.operatePlayerID = fo.playerID;
			ncpOperateMenu.operateName = fo.name;
			ncpOperateMenu.operateSex=fo.sex;
		}
		robotol_init.saveOldState();
		if(currentPkData==null || currentPkData.playerID== genData.loginInfo.playerID){//空擂台
			if(isCanPutLeitai()==1){
				// More than 10 money is needed; the count input gets 10 and a maximum of money
				// capped at 500, e.g. money 320 gives 320, money 800 gives 500.
				if(gameCanvas.money>10){
					long maxCount=500;
					if(gameCanvas.money<maxCount){
						maxCount=gameCanvas.money;
					}
					gameCanvas.gotoSetItemCount(5, 10, maxCount);					
				}else{
					gameCanvas.addAutoHintInGame("金钱不够，不能摆擂");
				}
			}else{
				// The slot cannot be taken here because it is occupied or the list is missing; if
				// the player owns no slot, a one-entry menu is shown in state 242, else withdrawal
				// is offered.
				if(isHaveHisPkData(genData.loginInfo.playerID)!=1){
				
					T_Vector.vec_addElement(vec, strDo.StrAddStr("返回","") );				
					int size=T_Vector.vec_getSize(vec);
					pkListHintArray=new String[size];
					for (int i = 0; i < size; i++) {
						String sss=(String)T_Vector.vec_elementAt(vec,i);
						pkListHintArray[i] = sss;
					}
					T_Vector.vec_removeAllElements(vec);
					ncpOperateMenu.netNpcHintSelArray = pkListHintArray;
					robotol_init.currentState = 242;
				}else{
					ncpOperateMenu.doNetNpcHintSel("撤销擂台", false);
				}
				return;
			}
			
		}else{//有人擂台
				gotoLeiTaiHintstate();	
		}
	}
	 /**
	  * Loads the window image that drawViewLeiTaiHintState measures and draws, so it must run
	  * before that draw; releaseLeiTaiHintstate drops it again.
	  */
	 static void gotoLeiTaiHintstate(){		 
		 gameCanvas.imgSmallList=Tool.createImage(gameCanvas.imgSmallList,"wy_list_window.png");
		 robotol_init.currentState = 243;
	 }
	 static void releaseLeiTaiHintstate(){
		 gameCanvas.imgSmallList=null;
	 }
	 static void drawViewLeiTaiHintState(){
		 // Window is centred: e.g. screen 480 wide with a 266-wide image gives sx = 107.
		 int sx=(Tool.getScreenWidth()-gameCanvas.imgSmallList.getWidth())/2;
		 int sy=(Tool.getScreenHeight()-gameCanvas.imgSmallList.getHeight())/2;
		 int w=gameCanvas.imgSmallList.getWidth();
		 int h=gameCanvas.imgSmallList.getHeight();
		 Tool.tby_drawpic(gameCanvas.imgSmallList,sx,sy,0,0,w,h,0);
		 
		 Tool.tby_drawpic(robotol_init.wy_backClose, sx+w-robotol_init.wy_backClose.getWidth()-2, sy+2, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		 // A tap on the close icon is turned into key point 6 over that area, then the tap is
		 // cleared so it is handled once.
		 if(robotol_init.isPointIn(sx+w-robotol_init.wy_backClose.getWidth()-2, sy+2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight())==1){
			 soundManage.playHisMusic();
			 robotol_init.setKeyPoint(6, sx+w-robotol_init.wy_backClose.getWidth()-2, sy+2, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			 robotol_init.cleanPoint();
		 }
		 int col=0x64323232;
		 Tool.drawmenubox2(robotol_init.wy_small_kuang,sx+(w-215)/2,sy+11,215,10,robotol_init.wy_small_kuang.getHeight(),10,robotol_init.wy_small_kuang.getHeight(),col);
		 Tool.myDrawText("挑战擂台",sx+(w-215)/2+(215-GameFont.stringWidth("挑战擂台"))/2,sy+11+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2,0xff,0xeb,0x02,0,0);


		 Tool.drawmenubox2(robotol_init.wy_small_kuang,sx+(w-215)/2,sy+11+34,215,10,robotol_init.wy_small_kuang.getHeight(),10,robotol_init.wy_small_kuang.getHeight(),col);
		 String str1="需要押金："+pkArray[pkArraySel].money;
		 Tool.myDrawText(str1,sx+(w-215)/2+(215-GameFont.stringWidth(str1))/2,sy+11+34+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2,0xff,0xeb,0x02,0,0);
		
		 // A member list of one or none shows the single owner's name, level and class; otherwise
		 // one 28-pixel row per member is drawn, rows 32 pixels apart starting at sy+80.
		 int size=pkArray[pkArraySel].MemberVec.size();
		 if(size<=1){
			Tool.fillRect(Tool.g1, sx+17,sy+88,232,148, col);
			String []strContentArray=new String[]{
					"擂主名："+pkArray[pkArraySel].name,"擂主等级："+pkArray[pkArraySel].level,"擂主职业："+gameCanvas.menpaiNameArray[pkArray[pkArraySel].menpaiID]
			};
				for (int i = 0; i < strContentArray.length; i++) {
					// Lines are centred vertically in the 148-pixel box: with font height 16 each
					// line takes 19, three lines take 57, so the first sits (148-57)/2 = 45 below
					// sy+88.
					Tool.myDrawText(strContentArray[i],sx+(w-215)/2+(215-GameFont.stringWidth(strContentArray[i]))/2,sy+88+(148-((GameFont.getHeight()+3)*strContentArray.length))/2+(GameFont.getHeight()+3)*i,0xff,0xeb,0x02,0,0);
				}
		 }else{
			 for (int i = 0; i < size; i++) {
					FRIEND_OBJ_NET_NPC f = (FRIEND_OBJ_NET_NPC) pkArray[pkArraySel].MemberVec.elementAt(i);
					Tool.fillRect(Tool.g1, sx+12,sy+80+i*32,242,28, col);
					String str="擂主名:"+f.name+" 等级："+f.level+" 职业："+gameCanvas.menpaiNameArray[f.menpaiID];
					Tool.myDrawText(str,sx+(w-215)/2+(215-GameFont.stringWidth(str))/2,sy+80+i*32+(28-GameFont.getHeight())/2,0xff,0xeb,0x02,0,0);
				}
		 }
		 
		 Tool.MyDrawRect2(sx+(w-75)/2,sy+241,75,26,0xffffff);
		 Tool.myDrawText("挑战",sx+(w-GameFont.stringWidth("挑战"))/2,sy+241+(26-GameFont.getHeight())/2,0xff,0xeb,0x02,0,0);
		 // Tapping the challenge button sends key -5 only if the player holds no slot here and the
		 // owner's isFight is not 1; otherwise a hint is shown.
		 if(robotol_init.isPointIn(sx+(w-75)/2,sy+241,75,26)==1){
			 soundManage.playHisMusic();
			 if(isHaveHisPkData(genData.loginInfo.playerID)==0 && pkArray[pkArraySel].isFight!=1){
				 robotol_init.keyPressed2(-5);
			 }
			 else{
				 gameCanvas.addAutoHintInGame("擂主正在守擂中");
			 }
			 robotol_init.cleanPoint();
		 }
	 }
	 /**
	  * Key -7 drops the window image and goes back; key -5 runs the challenge action through
	  * ncpOperateMenu.
	  */
	 static void keyPressedViewLeiTaiHintState(int keyCode){
		 switch (keyCode) {
		 case -7:
			 releaseLeiTaiHintstate();
			 robotol_init.goBack();
			 break;
		 case -5:
			 	ncpOperateMenu.doNetNpcHintSel("打擂台", false);
			 break;
		 }
	 }
	static void releasePkListHintSel(){
		pkListHintArray=null;
	}
	/**
	 * Refuses when already on the arena map. Otherwise the first call raises isOk, marks
	 * isEnterLeitai and asks; the second call clears isOk, saves the state and asks the server to
	 * move the player.
	 */
	static void gotoLeitaiStage() {
		if(gameCanvas.currentScenceID == gameCanvas.leitaiMapID) {
			gameCanvas.addAutoHintInGame("已经在擂台！");
			return;
		}
		if (gameCanvas.isOk == 0) {
			gameCanvas.isOk = 1;
			isEnterLeitai=1;
			// 询问传送到擂台区场景。
			gameCanvas.gotoHint("是否进入擂台？");
		} else {
			gameCanvas.isOk = 0;
			// 传送到擂台区场景。
			robotol_init.saveOldState();
			netDeal.sendGOTO_LEITAISTATE_OL();
		}
	}
	/**
	 * Builds the two-entry zone menu and enters state 273. Because currentEvent is cleared here,
	 * exitLeitaiSel goes to state 20 unless an event is set again meanwhile.
	 */
	static void gotoSELECT_LEITAI_TYPE_STATE(GAMEEVENT e){
		leitaiSel=0;
		gameCanvas.freeName=0;
		leitaiSel=0;
		leitaiName=null;
		gameCanvas.currentEvent=null;
		gameCanvas.currentEventVec=null;
		T_Vector tempVec = T_Vector.vec_create();			
		   T_Vector.vec_addElement(tempVec, strDo.StrAddStr("单人擂台",""));
		   T_Vector.vec_addElement(tempVec, strDo.StrAddStr("多人擂台",""));
	       int size=T_Vector.vec_getSize(tempVec);
	       leitaiSelArray=new String[size];
	       for (int i = 0; i < size; i++) {
				String sss=(String)T_Vector.vec_elementAt(tempVec,i);
				leitaiSelArray[i] = sss;
			}
	       T_Vector.vec_removeAllElements(tempVec);
	       robotol_init.currentState =273;
	}
	  static void drawLeitaiSel(){
	    	int count=Tool.getArrayCount(leitaiSelArray,0);
	    	gameCanvas.drawShopBg();
	    	// Box width is twice the text width of the longer label and height is one font line
	    	// per entry plus 10; e.g. screen 240 and width 128 give sx = (240-128)>>1 = 56.
	    	int w=Tool.myTextWidthHeight("多人擂台", 0, 0)*2;
	    	int h=Game.S_font_h;
	    	int sx=(Tool.getScreenWidth()-w)>>1;
	    	int sy=(Tool.getScreenHeight()-(count*h+10))>>1;
	    	bin binData = new bin(leitaiSel);
	    	gameCanvas.drawSelectRectStr(leitaiSelArray, sx, sy, w, count*h+10, binData);
	    	leitaiSel = binData.key;
	    	Tool.drawButton(1, 1);
	    }
	  
	  
	  static void keyPressedSELECT_LEITAI_TYPE_STATE(int keyCode){
		  int count=Tool.getArrayCount(leitaiSelArray,0);
		  switch (keyCode) {
		// Codes -1/512 move the selection back and -2/32768 forward, both wrapping: with two
		// entries, 0 goes to 1 and 1 goes to 0.
		case -1:
		case 512:
			leitaiSel--;
			if(leitaiSel<0){
				leitaiSel=count-1;
			}
			break;
		case -2:
		case 32768:
			leitaiSel++;
			if(leitaiSel>=count){
				leitaiSel=0;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// Index 0 or 1 becomes leitaiType directly, so menu order must match 0 single, 1 team;
			// the list is requested for the player's chenghaoLevel.
			switch(leitaiSel){
			case 0:
			case 1:
				leitaiType=(byte)leitaiSel;
				robotol_init.saveOldState();
				netDeal.isPkListState=1;
				netDeal.sendGetPkList(gameCanvas.chenghaoLevel, leitaiType);	
				break;
			case 2:
				exitLeitaiSel();
				break;
			}
			
			break;	
		case -7:
			exitLeitaiSel();
			break;
		}
	  }
	  
	  /**
	   * Leaves the zone menu either to state 20 or by ending the current event and advancing to
	   * the next, then drops the menu strings.
	   */
	  static void exitLeitaiSel(){
		  if(gameCanvas.currentEvent==null){
				robotol_init.currentState=20;
			}else{
				gameCanvas.setEventEnd(gameCanvas.currentEvent);
				gameCanvas.currentEvent=null;
				gameCanvas.updateNextEventVec();
			}
		  leitaiSelArray=null;
	  }
	
	static void keyPressedPkListState(int keyState) {
		int pkTypeCount=gameCanvas.leitaiTypeCount;
		int pkArrayCount=Tool.getArrayCount(pkArray,0);
		switch (keyState) {
		// Releases the list and steps back until the state is no longer 241, so every stacked list
		// screen is left at once.
		case -7:
			gameCanvas.isOk = 0;
			otherUiModule.releaseViewFriendList(pkArray);
			pkArray=null;
			robotol_init.goBack();
			while (robotol_init.currentState == 241) {
				robotol_init.goBack();
			}
			break;
		case -4:
		case 8192:// 下一级
			otherUiModule.releaseViewFriendList(pkArray);
            pkArray=null;
			// Level wraps within leitaiTypeCount: with 4 types, level 3 becomes 0, and below,
			// level 0 becomes 3. The old list is released and nulled before the request so stale
			// slots are not drawn meanwhile.
			pkLevel++;
			if (pkLevel >= pkTypeCount) {
				pkLevel = 0;
			}
			netDeal.sendGetPkList(pkLevel, leitaiType);
			break;
		case -3:
		case 2048:
			otherUiModule.releaseViewFriendList(pkArray);
            pkArray=null;
			pkLevel--;
			if (pkLevel < 0) {
				pkLevel = pkTypeCount-1;
			}
			netDeal.isPkListState=1;
			netDeal.sendGetPkList(pkLevel, leitaiType);
			break;
		case -1:
		case 512:
			if(pkArrayCount>0){
				pkArraySel--;
				if(pkArraySel<0){
					pkArraySel=pkArrayCount-1;
				}
			}
			break;
		case -2:
		case 32768:
			if(pkArrayCount>0){
				pkArraySel++;
				if(pkArraySel>=pkArrayCount){
					pkArraySel=0;
				}
			}
			break;
		case -6:
		case -5:
		case 4096:
			// An empty list still opens the dialog with null, which routes to the open-arena path.
			if(pkArrayCount>0){
				gotoViewPkListHintState(pkArray[pkArraySel]);
			}else{
					gotoViewPkListHintState((FRIEND_OBJ_NET_NPC)null);
			}
			break;	
		}
	}

	/**
	 * Draws the footer for one entry: win streak at x 10, total stake offset right by the width of
	 * a sample label, and guard count 20 right and 15 down. A null entry leaves only the
	 * background.
	 */
	static void drawPkListBottom(FRIEND_OBJ_NET_NPC pkData,int sx, int sy, int bottomHeight) {
		Tool.drawTopRect(sx, sy, Tool.getScreenWidth(), bottomHeight);
		if(pkData!=null){
			int tby_font_w=robotol_init.tby_font_w;
			int tby_font_h=robotol_init.tby_font_h;
			int x=10,y=sy+10;
			String temp=strDo.intToStr(pkData.pkWin);
			gameCanvas.drawText1AndText2("连胜次数:",temp, 0xffe401,0xf8fcc8,x,y);
			int w=Tool.myTextWidthHeight("胜利次数: 999 ", 0, 0);
			int h=Game.S_font_h;
			
			temp=strDo.intToStr(pkData.money);
			gameCanvas.drawText1AndText2("总赌注:",temp, 0xffe401,0xf8fcc8,x+w,y);
			
			temp=strDo.intToStr(pkData.sw);
			gameCanvas.drawText1AndText2("守擂人数:",temp, 0xffe401,0xf8fcc8, x+20,y+15);
		}
	
	}
	static void drawViewPkListState() {
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,
					7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,
						robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
			
			// 2行3列的擂台格子
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 3; j++) {
					if(pkArray!=null){
						if(pkArray[i*3+j]==null){
							Tool.tby_drawpic(robotol_init.leitai_kong, 33+j*165, 14+i*147, 0, 0, robotol_init.leitai_kong.getWidth(), robotol_init.leitai_kong.getHeight(), 0);
						Tool.tby_drawpic(robotol_init.leitaizi_kong, 33+j*165+(robotol_init.leitai_kong.getWidth()-robotol_init.leitaizi_kong.getWidth())/2, 14+i*147+98, 0, 0, robotol_init.leitaizi_win.getWidth(), robotol_init.leitaizi_win.getHeight(), 0);	
						}
						else{
							Tool.tby_drawpic(robotol_init.leitai_man, 33+j*165, 14+i*147, 0, 0, robotol_init.leitai_man.getWidth(), robotol_init.leitai_man.getHeight(), 0);
							String name=pkArray[i*3+j].name;
							GameFont.drawString(Tool.g1, name, 33+j*165+(robotol_init.leitai_kong.getWidth()-GameFont.stringWidth(name))/2,14+i*147+85, 0xffff00,0xda5e5d);
							Tool.tby_drawpic(robotol_init.leitaizi_win, 49+j*165, 14+i*147+98, 0, 0, robotol_init.leitaizi_win.getWidth(), robotol_init.leitaizi_win.getHeight(), 0);
							Tool.tby_drawpic(robotol_init.leitaizi_coin, 49+j*165, 14+i*147+123, 0, 0, robotol_init.leitaizi_win.getWidth(), robotol_init.leitaizi_win.getHeight(), 0);
							gameCanvas.drawNumber2(pkArray[i*3+j].pkWin,0, 49+j*165+72,14+i*147+103, robotol_init.jinyanNum20, 20, 20);
							gameCanvas.drawNumber2(pkArray[i*3+j].money,0, 49+j*165+72,14+i*147+128, robotol_init.jinyanNum20, 20, 20);
						}
					}
					// Tapping a cell works even with no list loaded: it selects that index and
					// sends key -5, the confirm path of keyPressedPkListState.
					if (robotol_init.isPointIn(33+j*165, 14+i*147, robotol_init.leitai_kong.getWidth(), robotol_init.leitai_kong.getHeight()) == 1) {
						soundManage.playHisMusic();
						pkArraySel=i*3+j;
						robotol_init.keyPressed2(-5);
						robotol_init.cleanPoint();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void doFightLeitai(){
		//挑战擂台：先弹出确认提示，确认后进入战斗
		if (gameCanvas.isOk == 0) {
			int teamlen=T_Vector.vec_getSize(gameCanvas.allMonsterVec);	
			// In the single zone (type 0) a team of more than one member may not challenge; the
			// dialog is closed and a hint shown instead of the prompt.
			if(teamManage.myTeamVec!=null && leitaiType==0 && T_Vector.vec_getSize(teamManage.myTeamVec)>1){
				releasePkListHintSel();
				robotol_init.keyPressed2(-7);				
				gameCanvas.addAutoHintInGame("在单人擂台区，组队无法挑战！");
				return;
			}
			String hintStr=getLeitaiHintStr("挑战当前级别擂台");
			gameCanvas.gotoHint(hintStr);
			return;
		} else {
			gameCanvas.isOk = 0;
			releasePkListHintSel();
			robotol_init.keyPressed2(-7);
			// Money is checked before energy blocks, so only the first shortfall is reported. On
			// success all screens go back to 20, state is saved and attack type 2 is sent.
			if(gameCanvas.money<duzhuMoney){
				gameCanvas.addAutoHintInGame("金钱不够!可前往商城进行兑换!");
			}else if(gameCanvas.nengliangKuai<duzhuNengliangkuai){
				gameCanvas.addAutoHintInGame("能量块不够，请充值!");
			}else{
				gameCanvas.goBackAll(20);
				robotol_init.saveOldState();
				gameCanvas.attackType=2;
				netDeal.sendGotoAttackScreen(gameCanvas.attackType);
			}
		}
	}
	/**
	 * 摆擂台
	 */
	static void doBaiLeiTai(){
		if (gameCanvas.isOk == 0) {
			int teamlen=T_Vector.vec_getSize(gameCanvas.allMonsterVec);	
			// Opening a second arena is refused before the team check is reached.
			if(isHaveHisPkData(genData.loginInfo.playerID)==1){
				releasePkListHintSel();
				robotol_init.keyPressed2(-7);				
				gameCanvas.addAutoHintInGame("已经有擂台了，不能重复设擂!");
				
			}else{
			if(teamManage.myTeamVec!=null && leitaiType==0 && T_Vector.vec_getSize(teamManage.myTeamVec)>1){
				releasePkListHintSel();
				robotol_init.keyPressed2(-7);				
				gameCanvas.addAutoHintInGame("在单人擂台区，组队无法摆擂台！");
			}else{
				String hintStr=getLeitaiHintStr("当前级别摆擂台");
				gameCanvas.gotoHint(hintStr);
			}
			}
		} else {
			gameCanvas.isOk = 0;
			releasePkListHintSel();
			robotol_init.keyPressed2(-7);
			if(gameCanvas.money<duzhuMoney){
				gameCanvas.addAutoHintInGame("金钱不够!可前往商城进行兑换!");
			}else
				if(gameCanvas.nengliangKuai<duzhuNengliangkuai){
				gameCanvas.addAutoHintInGame("能量块不够!请先充值!");
			}else{
				
				robotol_init.saveOldState();
				// Sends the money stake and the chosen slot index to the server.
				netDeal.sendMakeFriendAnswer(205,duzhuMoney,pkArraySel);
			}
		}
		
	}
	/**
	 * Builds the prompt with only the nonzero stakes; e.g. money 100 and no energy gives
	 * "<str>,需要【金钱】100,是否确定？".
	 */
	static String getLeitaiHintStr(String str){
		String hintStr=strDo.StrAddStrNoMalloc(str, ",需要");
		String temp;
		if(duzhuMoney!=0){
			temp=strDo.intToStr(duzhuMoney);
			hintStr=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, "【金钱】"), temp), ",");
		}		
		if(duzhuNengliangkuai!=0){
			temp=strDo.intToStr(duzhuNengliangkuai);
			hintStr=strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(hintStr, "【能量块】"), temp),",");
		}
		hintStr=strDo.StrAddStrNoMalloc(hintStr, "是否确定？");
		return hintStr;
	}
	static void doDelLeitai(){
		// First call only warns that the deposit is returned; the confirmed call closes the dialog
		// and sends the withdrawal request.
		if (gameCanvas.isOk == 0) {
			gameCanvas.gotoHint("放弃擂台后,可以收回之前支付的押金,确定要放弃吗?");
		} else {
			gameCanvas.isOk = 0;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(207,0);
		}
	}
	/**
	 * Builds a taunt naming the zone and leitaiName, closes the dialog and, if checkPublicChat
	 * allows, opens chat input with the taunt prefilled.
	 */
	static void doTiaoxing() {
		String str=null;
		byte showHint=0;
		byte isLaba=0;
		StringBuffer txStr = new StringBuffer();
		txStr.append("都是胆小的家伙，不服气？来【");
		if (leitaiType == 0) {// 单人区
			txStr.append("单人区-");
		} else {
			txStr.append("组队区-");
		}		
		txStr.append(leitaiName);
		txStr.append("】打败我!");
		robotol_init.keyPressed2(-7);
		chatModule.currentChatListState =1;
		 if(checkPublicChat(str,showHint)!=0){
			 if(showHint==1){
				if(chatModule.currentChatListState ==1){
					 isLaba=1;
				}
			 }
			chatModule.gotoSanString(isLaba,chatModule.currentChatListState,-1,-1,"");
			robotol_init.inputTxt=txStr.toString();
			if(showHint==1){
				gameCanvas.addAutoHintInGame(str);
				gameCanvas.maxAutoHintFrame=70;
			}
		 }
	}
	/**
	 * Returns 0 only when the last world-chat post is under five minutes old and the player has no
	 * speaker item; that case shows the wait hint. Otherwise, or when oldChatTime is 0, it returns
	 * 1.
	 */
	static byte checkPublicChat(String hint,byte showHint){
		byte rtn=0;
		byte havaLaBa=ITEM.isHaveItem(gameCanvas.getLabaID(),1);
			if(gameCanvas.oldChatTime != 0){			
			final int oldTime = gameCanvas.oldChatTime;
			final int now = Tool.mrc_getUptime();
			// 世界频道发言间隔5分钟
			if(now-oldTime < 5*60*1000){
				// Remaining wait in whole minutes, rounded down but at least 1: 90,000 ms elapsed
				// leaves 210,000 ms, i.e. 3; 250,000 ms elapsed leaves 50,000, which gives 0 and
				// becomes 1.
				int time = 5*60*1000 - (now-oldTime);
				int minute = time/1000/60;
				if(minute==0){
					minute=1;
				}
				String temp = Integer.toString(minute);
				String s = "您在世界频道的说话速度太快,需要等待"+temp+"分钟后才能发言!或者您可以通过使用道具扬声器,直接无限制发言!";
				if (havaLaBa != 1) {
					s += "若无扬声器,请前往商城或商店/购买！";
					Tool.mrc_clearScreen(0, 0, 0);
					gameCanvas.addAutoHintInGame(s);
					gameCanvas.maxAutoHintFrame=70;
					return rtn;
				}
				s += "继续发言将会消耗您的扬声器!";
			}
		}
			return 1;
	}
	
}
