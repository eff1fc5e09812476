/*
 * Runs the in-game system panel: a centred 302x185 box with a title banner, a close icon and a
 * body chosen by currentSmState (0 main list, 2 help categories, 4 help subtopics, 5 help text, 6
 * settings). Each frame drawSystemMenu draws the body and polls touches. Tapping an unselected row
 * selects it, and tapping the selected row injects key -5, which keyPressedSystemMenu routes to
 * the handler for the same state. gotoSystemMenu must run first because it loads ani_system and
 * the menu labels. Key -7 in every handler calls realeaseSystemMenu and sets
 * robotol_init.currentState to 20.
 */
package your.com91;

public class systemManage{
 
	/**
	 * Index into systemMenuStr of the highlighted row; gotoSystemMenu resets it to 0.
	 */
	static int systemMenuSel=0;
	static String[] systemMenuStr;
	/**
	 * Selects the panel body; values other than 0, 2, 4, 5 and 6 draw only the frame and banner
	 * and ignore keys.
	 */
	static int currentSmState=0;
	static ANI_MAP ani_system;
	static String title_str;
	static boolean isInSystem;

	/**
	 * Raw help text that drawHelpDetail re-wraps on every frame; nothing in this class assigns it.
	 */
	static String helpIntro;

/**
 * Enters the panel: resets the selection and the body state, saves the last canvas and reuses
 * ani_system through ANI_MAP.loadAni.
 */
static void gotoSystemMenu(){
	systemMenuSel=0;
	gameShowManage.saveLastCanvas();
	ani_system=ANI_MAP.loadAni(ani_system,"system1.ani");
	systemMenuStr=new String[]{"设置","公告","帮助","客服","更换角色","跳出卡死","退出"};
	title_str="系统";
	currentSmState=0;
	// Switches the global state to 500 while the panel is open.
	robotol_init.currentState=500;
	// Mirrors the real music state as 1 or 0, because doGameOption flips isMusic with 1-x, which
	// only stays within 0 and 1 when it starts there.
	gameCanvas.isMusic=(byte)(musicManage.useingMusic==true?1:0);
}
/**
 * Frees the panel animation and zeroes the list and text scroll offsets, so the next list opened
 * starts at the top.
 */
static void realeaseSystemMenu(){
	ANI_MAP.release(ani_system);
	ani_system=null;
	gameCanvas.Sx_offY = gameCanvas.Sx_text_y = 0;
	gameCanvas.hk_offY= gameCanvas.hk_text_y = 0;
	gameCanvas.roll_hk = 0;
}
static void drawSystemMenu(){
  	// Panel size; x and y centre it, e.g. on a 480x320 screen x=(480-302)/2=89 and
  	// y=(320-185)/2=67.
  	int w=302;
  	int h=185;
	int x=(Tool.getScreenWidth()-w)/2;
	int y=(Tool.getScreenHeight()-h)/2;
	Tool.drawSmallBox(x,y,w,h,0);
	gameCanvas.imgSmallPack_X=Tool.createImage(gameCanvas.imgSmallPack_X,"smallPack_X.png");
	Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,x+w-10-gameCanvas.imgSmallPack_X.getWidth(),y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0,0,0,Tool.MAKERGB(255,0,255));
	// The close hit area reaches 10 px above and to the right of the icon; a tap acts as key -7,
	// and the return skips drawing the body for this frame.
	if(robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(),y,gameCanvas.imgSmallPack_X.getWidth()+10,gameCanvas.imgSmallPack_X.getHeight()+10)==1){
		soundManage.playHisMusic();
		robotol_init.keyPressed2(-7);
		robotol_init.cleanPoint();
		return;
	}
	{
		// The 116-wide banner is built from a 34 px left cap, a mirrored right cap (flip 2) and 10
		// px middle slices: (116-68)/10=4 slices cover 40 px, and the remaining 8 px are drawn by
		// the partial slice below.
		int kuang_w=116;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+93,y+10,34,34, 0,0,0,Tool.MAKERGB(255,0,255));//左边
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+93+kuang_w-34,y+10,34,34, 2,0,0,Tool.MAKERGB(255,0,255));//右边
		for(int i=0;i < (kuang_w-34*2)/10;i++){//中间
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+93+34+i*10,y+10,10,34, 0,34,0,Tool.MAKERGB(255,0,255));//中间
		}
		if(((kuang_w-34*2) - ((kuang_w-34*2)/10)*10)>0)
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,x+93+34+((kuang_w-34*2)/10)*10,y+10,((kuang_w-34*2)-((kuang_w-34*2)/10)*10),34, 0,34,0,Tool.MAKERGB(255,0,255));//中间	
	}
	// Centres frame 7 of ani_select_luang inside the 34 px tall banner.
	int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang,7,0);
	ANI_MAP.draw(gameCanvas.ani_select_luang,x+(w-off[0])/2,y+10+(34-off[1])/2,7,0,0);
	switch(currentSmState){
		case 0:drawSystem(x,y,w,h);break;
		case 2:drawHelp(x,y,w,h);break;
		case 4:drawHelpSon(x,y,w,h);break;
		case 5:drawHelpDetail(x,y,w,h);break;
		case 6:drawOption(x,y,w,h);break;
	}

}
static void keyPressedSystemMenu(int keyCode){
	switch(currentSmState){
		case 0:keyPressedSystem(keyCode	);break;
		case 2:keyPressedHelp(keyCode	);break;
		case 4:keyPressedHelpSon(keyCode	);break;
		case 5:keyPressedHelpDetail(keyCode	);break;
		case 6:keyPressedOption(keyCode	);break;
	}
}
/**
 * Draws the main list; each row's label is ani_system frame i+1, so frames 1 to 7 must stay in the
 * same order as systemMenuStr.
 */
static void drawSystem(int x,int y,int w,int h){

	//画标题点击菜单(上方的那个小菜单)
	int[] off=ANI_MAP.getFrameWidthHeight(ani_system,0,0);
	ANI_MAP.draw(ani_system,x+(w-off[0])/2,y+10+(34-off[1])/2,0,0,0);

	 title_str="系统";

	//画二级菜单
	int count = systemMenuStr.length;
	int onePageCount = 5;
	{//画拖动条
		// Drag scrolling: while a drag is inside the 254x125 list area, Sx_offY is the committed
		// offset plus the drag distance, and on release Sx_text_y takes that value, so each drag
		// is relative to where the previous one ended.
		if(robotol_init.isDragIn(x,y+44,254,125)==1){
			gameCanvas.Sx_offY =  gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.isPointDown==false && gameCanvas.Sx_text_y !=  gameCanvas.Sx_offY ){
			gameCanvas.Sx_text_y =  gameCanvas.Sx_offY ;
		}
	}
	// Draws the scroll bar at x+264 and returns the y of the first row; rows then follow 25 px
	// apart.
	int sx_y = Tool.drawRollLineOne(x+264,y+44,77,count,onePageCount,y+44,21,4);
	//滚动区域

	Tool.g1.setClip(x,y+44,254,125);//Sx
	for(int i=0;i<count;i++){
		int id=1;//0为选上
		if(systemMenuSel==i){
			id=0;
		}
		ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel,x+42,sx_y+i*25,id,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel,id,0);
		int[] off1=ANI_MAP.getFrameWidthHeight(ani_system,i+1,0);
		ANI_MAP.draw(ani_system,x+42+(off[0]-off1[0])/2,(off[1]-off1[1])/2+sx_y+i*25,i+1,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		off1=ANI_MAP.getFrameWidthHeight(ani_system,17,0);
		ANI_MAP.draw(ani_system,x+86,(off[1]-off1[1])/2+sx_y+i*25,17,0,0);
		ANI_MAP.draw(ani_system,x+200,(off[1]-off1[1])/2+sx_y+i*25,17,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		// Each row's hit box is 212x22 at the row's scrolled position. The return stops handling
		// after the first tapped row.
		if(robotol_init.isPointIn(x+42,i*25+sx_y,212, 22)==1){
			soundManage.playHisMusic();
			if(systemMenuSel!=i){
				systemMenuSel=i;
			}
			else {
				// Redraws the whole screen before the injected confirm key runs doSystem.
				gameShowManage.allScreenDraw();
				robotol_init.keyPressed2(-5);
			}
			robotol_init.cleanPoint();
			return;
		}
	}
	
	Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());

}

/**
 * Help category list: ani_system frame 3 is the title and frame 16 is the back button, and a tap
 * in the 50x40 top-left corner returns to the main list.
 */
static void drawHelp(int x,int y,int w,int h){
	//画标题点击菜单(上方的那个小菜单)
	int[] off=ANI_MAP.getFrameWidthHeight(ani_system,3,0);//帮助的标题
	ANI_MAP.draw(ani_system,x+(w-off[0])/2,y+10+(34-off[1])/2,3,0,0);
	
	//返回键
 	ANI_MAP.draw(ani_system,x+15,y+12,16,0,0);
 	if(robotol_init.isPointIn(x,y,50,40)==1){
		soundManage.playHisMusic();
		currentSmState=0;
		otherUiModule.cleanRK();
		robotol_init.cleanPoint();
	}

	//画二级菜单
	title_str="帮助";
	int count = Tool.getArrayCount(gameCanvas.helpBinArray,0);
	int onePageCount = 5;
	{//画拖动条
		if(robotol_init.isDragIn(x,y+44,254,125)==1){
			gameCanvas.Sx_offY =  gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.isPointDown==false && gameCanvas.Sx_text_y !=  gameCanvas.Sx_offY ){
			gameCanvas.Sx_text_y =  gameCanvas.Sx_offY ;
		}
	}
	int sx_y = Tool.drawRollLineOne(x+264,y+44,77,count,onePageCount,y+44,21,4);

	//滚动区域
	Tool.g1.setClip(x,y+44,254,125);
	for(int i=0;i<count;i++){
		int id=1;//0为选上
		int col=0xE3FFB3;
		// The selected row uses frame 0 and orange text; the others use frame 1 and pale green.
		if(gameCanvas.helpSel==i){
			id=0;
			col=0xFC8446;
		}
		HELP_BIN bin = gameCanvas.helpBinArray[i];
		ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel,x+42,sx_y+i*25,id,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel,id,0);
		GameFont.drawString(Tool.g1,bin.helpName,x+42+(off[0]-GameFont.stringWidth(bin.helpName))/2,i*25+sx_y+(off[1]-GameFont.getHeight())/2,col);
		if(robotol_init.isPointIn(x+42,i*25+sx_y,212, 22)==1){
			soundManage.playHisMusic();
			if(gameCanvas.helpSel!=i){
				gameCanvas.helpSel=i;
			}
			else robotol_init.keyPressed2(-5 	);
			robotol_init.cleanPoint();
		}
	}
	
	Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());

}
/**
 * Confirm (-5 or 4096) either opens the subtopic list or requests the help text directly.
 */
static void keyPressedHelp(int keyCode){
	switch(keyCode){
		case -7:
			realeaseSystemMenu();
			robotol_init.currentState=20;
			break;
		case -5:
		case 4096:
			title_str=gameCanvas.helpBinArray[gameCanvas.helpSel].helpName;
			// A category with more than one subtopic opens the list; e.g. with 3 subtopics the
			// list is shown, and with 1 the request is sent with subtopic index 0.
			if(Tool.getArrayCount(gameCanvas.helpBinArray[gameCanvas.helpSel].sonNameArray,0)>1){
				gameCanvas.gotoVIEW_HELP_SONLIST_STATE();
				break;
			}
			// Saves the current state and then sends message 114 with the category index and
			// subtopic 0.
			robotol_init.saveOldState();
		 	netDeal.sendMakeFriendAnswer(114,gameCanvas.helpSel,0);
			break;
	}
}

/**
 * Subtopic list for the selected category, with the category name drawn as text in the banner. The
 * back corner goes to state 0, the main list, not to the category list.
 */
static void drawHelpSon(int x,int y,int w,int h){
	HELP_BIN bin = gameCanvas.helpBinArray[gameCanvas.helpSel];
	title_str=bin.helpName;
	int count = Tool.getArrayCount(gameCanvas.helpBinArray[gameCanvas.helpSel].sonNameArray,0);
	int onePageCount = 5;
	
	int[] off=ANI_MAP.getFrameWidthHeight(ani_system,3,0);
	GameFont.drawString(Tool.g1,title_str,x+(w-GameFont.stringWidth(title_str))/2,y+10+(34-GameFont.getHeight())/2,0x9AFFFF);
	//返回键
 	ANI_MAP.draw(ani_system,x+15,y+12,16,0,0);
 	if(robotol_init.isPointIn(x,y,50,40)==1){
		soundManage.playHisMusic();
		currentSmState=0;
		otherUiModule.cleanRK();
		robotol_init.cleanPoint();
	}

	{//画拖动条
		if(robotol_init.isDragIn(x,y+44,254,125)==1){
			gameCanvas.Sx_offY =  gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.isPointDown==false && gameCanvas.Sx_text_y !=  gameCanvas.Sx_offY ){
			gameCanvas.Sx_text_y =  gameCanvas.Sx_offY ;
		}
	}
	int sx_y = Tool.drawRollLineOne(x+264,y+44,77,count,onePageCount,y+44,21,4);
	//滚动区域
	Tool.g1.setClip(x,y+44,254,125);
	for(int i=0;i < count;i++){
		int id=1;//0为选上
		int col=0xE3FFB3;
		if(gameCanvas.sonHelpSel==i){
			id=0;
			col=0xFC8446;
		}
		ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, x + 42, i*25 + sx_y, id, 0, 0);
		Tool.g1.setClip(x,y+44,254,125);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel, id, 0);
		GameFont.drawString(Tool.g1, bin.sonNameArray[i], x+42+(off[0]-GameFont.stringWidth(bin.sonNameArray[i]))/2, i*25 + sx_y + (off[1]-GameFont.getHeight())/2, col);
		if(robotol_init.isPointIn(x+42,i*25+sx_y,212, 22)==1){
			soundManage.playHisMusic();
			if(gameCanvas.sonHelpSel!=i){
				gameCanvas.sonHelpSel=i;
			}
			else robotol_init.keyPressed2(-5 	);
			robotol_init.cleanPoint();
		}
	}
	Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());

}
/**
 * Confirm saves the state and sends message 114 with both the category index and the subtopic
 * index.
 */
static void keyPressedHelpSon(int keyCode){
	switch(keyCode){
		case -7:
			realeaseSystemMenu();
			robotol_init.currentState=20;
			break;
		case -5:
		case 4096:
			robotol_init.saveOldState();
		 	netDeal.sendMakeFriendAnswer(114,gameCanvas.helpSel,gameCanvas.sonHelpSel);
	}
}

//显示帮助详细内容
static void drawHelpDetail(int x,int y,int w,int h){
	// Help text view: the banner shows the subtopic name, and helpIntro is wrapped to 228 px on
	// every frame.
	title_str=gameCanvas.helpBinArray[gameCanvas.helpSel].sonNameArray[gameCanvas.sonHelpSel];
	String[] helpArray=Tool.breakLongString(helpIntro,228,GameFont.getHeight(),null,null,null);
	int count = Tool.getArrayCount(helpArray,0);
	// Lines sit font height plus 5 apart, so a page holds 125/(height+5) lines, e.g. 125/21=5 for
	// a 16 px font.
	int onePageCount = 125/(GameFont.getHeight()+5);
	
	GameFont.drawString(Tool.g1,title_str,x+(w-GameFont.stringWidth(title_str))/2,y+10+(34-GameFont.getHeight())/2,0x9AFFFF);
	//返回键
 	ANI_MAP.draw(ani_system,x+15,y+12,16,0,0);
 	if(robotol_init.isPointIn(x,y,50,40)==1){
		soundManage.playHisMusic();
		// The back corner injects -5, which keyPressedHelpDetail turns into state 4, the subtopic
		// list.
		robotol_init.keyPressed2(-5);
		otherUiModule.cleanRK();
		robotol_init.cleanPoint();
	}
	{//画拖动条
		if(robotol_init.isDragIn(x,y+44,254,125)==1){
			gameCanvas.Sx_offY =  gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.isPointDown==false && gameCanvas.Sx_text_y !=  gameCanvas.Sx_offY ){
			gameCanvas.Sx_text_y =  gameCanvas.Sx_offY ;
		}
	}
	int sx_y = Tool.drawRollLineOne(x+264,y+44,77,count,onePageCount,y+44,GameFont.getHeight(),5);
	Tool.g1.setClip(x,y+44,254,125);
	for(int i=0;i<count;i++){
// Each wrapped line is drawn at x+32 and bounded by the same 254x125 viewport.
Tool.drawChatInfomation(helpArray[i],x+32,(GameFont.getHeight()+5)*i+sx_y,Tool.getScreenWidth(),Tool.getScreenHeight(), null, null, null ,x,y+44,254,125,"B6B5A7");
	}
	Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());

}
static void keyPressedHelpDetail(int keyCode){
	switch(keyCode){
		case -7:
			realeaseSystemMenu();
			robotol_init.currentState=20;
			break;
		case -5:
		case 4096:
			currentSmState=4	;
			otherUiModule.cleanRK();
			break;
	}
}

/*************开启关闭的选项的状态**************/
static void drawOption(int x,int y,int w,int h){

	//画标题点击菜单(上方的那个小菜单)
	int[] off=ANI_MAP.getFrameWidthHeight(ani_system,1,0);
	// Settings body; ani_system frame 1 is its title.
	ANI_MAP.draw(ani_system,x+(w-off[0])/2,y+10+(34-off[1])/2,1,0,0);

	//画左边标题按钮
 	ANI_MAP.draw(ani_system,x+15,y+12,16,0,0);
 	if(robotol_init.isPointIn(x,y,50,40)==1){
		soundManage.playHisMusic();
		currentSmState=0;
		otherUiModule.cleanRK();
		robotol_init.cleanPoint();
	}
	
	//画二级菜单
	title_str="设置";
	// Nine labels; ckArray takes a fresh snapshot of the matching gameCanvas flags on every frame,
	// in the same order as the cases in doGameOption.
	String[] strArray = new String[]{"显示玩家","显示玩家名字","图标提示","自动战斗","允许他人加为好友","允许他人邀请组队","允许他人拜师","允许他人请求结婚","声音"};
	byte[] ckArray=new byte[]{gameCanvas.isNetNpcOpen,gameCanvas.isNetNpcNameOpen,gameCanvas.isIconHint,gameCanvas.isAutoAttack,gameCanvas.isFriendKey,gameCanvas.isTeamKey,gameCanvas.isShitu,gameCanvas.isMarray,gameCanvas.isMusic};
	int count = Tool.getArrayCount(strArray,0);
	int onePageCount = 5;
	{//画拖动条
		if(robotol_init.isDragIn(x,y+44,254,125)==1){
			gameCanvas.Sx_offY =  gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.isPointDown==false && gameCanvas.Sx_text_y !=  gameCanvas.Sx_offY ){
			gameCanvas.Sx_text_y =  gameCanvas.Sx_offY ;
		}
	}
	int sx_y = Tool.drawRollLineOne(x+264,y+44,77,count,onePageCount,y+44,21,4);

	//滚动区域
	Tool.g1.setClip(x,y+44,254,125);
	for(int i=0;i<count;i++){
		int id=1;//0为选上
		if(gameCanvas.optionSel==i){
			id=0;
		}
		ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel,x+42,sx_y+i*25,id,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel,id,0);
		// Label frames are 8+i; for the last row i+8 would be 16, the frame already used for the
		// back button, so the sound row uses 18.
		int selID=i+8;
		if(i==count-1)selID=18;
		int[] off1=ANI_MAP.getFrameWidthHeight(ani_system,selID,0);
		ANI_MAP.draw(ani_system,x+50,(off[1]-off1[1])/2+sx_y+i*25,selID,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		off1=ANI_MAP.getFrameWidthHeight(ani_system,17,0);
		ANI_MAP.draw(ani_system,x+212,(off[1]-off1[1])/2+sx_y+i*25,17,0,0);
		Tool.g1.setClip(x,y+44,254,125);
		int col=0x797979;
		int col1=0x797979;
		// A nonzero flag highlights "开启" in orange, and zero highlights "关闭".
		if(i<count){//单选框判断
			if(ckArray[i]!=0)
				col=0xFFB21E;
			else
				col1=0xFFB21E;
		}
		GameFont.drawString(Tool.g1,"开启",x+185,(off[1]-GameFont.getHeight())/2+sx_y+i*25,col);	
		GameFont.drawString(Tool.g1,"关闭",x+224,(off[1]-GameFont.getHeight())/2+sx_y+i*25,col1);
		// Tapping the selected row injects -5, which toggles that option through doGameOption.
		if(robotol_init.isPointIn(x+42,i*25+sx_y,212, 22)==1){
			soundManage.playHisMusic();
			if(gameCanvas.optionSel!=i){
				gameCanvas.optionSel=i;
			}
			else if(gameCanvas.optionSel < count){
				robotol_init.keyPressed2(-5 	);
			}else{
				currentSmState=0;
				otherUiModule.cleanRK();
			}
			robotol_init.cleanPoint();
		}
	}
	
	Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
}
static void keyPressedOption(int _key){
	switch(_key){
		case -7:
			realeaseSystemMenu();
			robotol_init.currentState=20;
			break;
		case -5:
		case 4096:
			doGameOption(0	);
			break;
	}
}
/**
 * Confirm passes the highlighted label to doSystem, which picks an action by text.
 */
static void keyPressedSystem(int _key){
	switch(_key){
		case -7:
			realeaseSystemMenu();
			robotol_init.currentState=20;
			break;
		case -5:
		case 4096:
			doSystem(systemMenuStr[systemMenuSel]);
			break;
	}
}
static void doSystem(String menuStr){
    // Quitting takes two steps: while isOk is 0 a confirmation hint is shown, and once isOk is
    // nonzero the next call resets it and sends the exit event.
    if(strDo.indexOf("退出",menuStr,0)!=-1){
     if(gameCanvas.isOk==0)
 			gameCanvas.gotoHint("是否确定退出游戏？");
     else {
      gameCanvas.isOk=0;
      netDeal.sendPlayerExitEvent(genData.loginInfo );
     }
    }
    else if(strDo.indexOf("查看大地图",menuStr,0)!=-1){
		robotol_init.saveOldState();
		netDeal.sendAMessage(539);
  }
    else if(strDo.indexOf("跳出卡死",menuStr,0)!=-1){
 	gameCanvas.doMainMenu("跳出卡死");
     }
	else if(strDo.indexOf("帮助",menuStr,0)!=-1){
		  // Saves the state and requests help data with code 113 through friendManage.
		  title_str=menuStr;
		robotol_init.saveOldState();
		friendManage.sendGetMyFriendList(113,-1,-1);
	}
	else if(strDo.indexOf("设置",menuStr,0)!=-1){
		  title_str=menuStr;
	gameCanvas.gotoGameOptionState();
  }
    else if(strDo.indexOf("更换角色",menuStr,0)!=-1){
		// Changing the character returns the state to 20, sets gameOverRobotOl2 to 1 and sends the
		// same exit event that quitting uses.
		gameCanvas.goBackAll(20);
		gameCanvas.gameOverRobotOl2=1;
		netDeal.sendPlayerExitEvent(genData.loginInfo );
     }
    else if(strDo.indexOf("联系客服",menuStr,0)!=-1){
		// Marks that the mail screen was opened from this panel, then opens mail at item 1 for
		// customer service.
		isInSystem=true;
		gameCanvas.doMainMenu("邮件");
		mailModle.email_sel=1;
		mailModle.doSocialEmail("联系客服");
     }
		else if(strDo.indexOf("游戏公告",menuStr,0)!=-1){
		robotol_init.saveOldState();
		netDeal.sendGetTipsOl((byte)1);
     }
}

/**
 * Flips the flag picked by optionSel between 0 and 1 with 1-x (0 becomes 1, 1 becomes 0); the id
 * argument is not read.
 */
static void doGameOption(int id) {

	switch(gameCanvas.optionSel){
		case 0:gameCanvas.isNetNpcOpen=(byte)(1-gameCanvas.isNetNpcOpen);break;
		case 1:gameCanvas.isNetNpcNameOpen=(byte)(1-gameCanvas.isNetNpcNameOpen);break;
		case 2:gameCanvas.isIconHint=(byte)(1-gameCanvas.isIconHint);break;
		case 3:gameCanvas.isAutoAttack=(byte)(1-gameCanvas.isAutoAttack);break;
		case 4:gameCanvas.isFriendKey=(byte)(1-gameCanvas.isFriendKey);break;
		case 5:gameCanvas.isTeamKey=(byte)(1-gameCanvas.isTeamKey);break;
		case 6:gameCanvas.isShitu=(byte)(1-gameCanvas.isShitu);break;
		case 7:gameCanvas.isMarray=(byte)(1-gameCanvas.isMarray);break;
		case 8:
			//声音开关
			gameCanvas.isMusic=(byte)(1-gameCanvas.isMusic);
			// The sound row also stops the music or restarts it with the requested type, keyed on
			// useingMusic rather than on the new isMusic value.
			if(musicManage.useingMusic == true){
				musicManage.useingMusic = false;
				musicManage.stopMusic();
			}
			else{
				musicManage.useingMusic = true;
				musicManage.startPlayerMusic(musicManage.requestedMusicType );
			}
			break;
	}
	// Only options 0 to 7 are sent to the server; sound stays local. isTopShow, isPkKey and
	// isAddFriendHint are not on this panel and are sent unchanged.
	if(gameCanvas.optionSel<8){
		robotol_init.saveOldState();
		netDeal.sendOPTION_SET_OL(gameCanvas.isNetNpcOpen,gameCanvas.isNetNpcNameOpen,gameCanvas.isTopShow, gameCanvas.isIconHint,gameCanvas.isAutoAttack,gameCanvas.isPkKey,gameCanvas.isFriendKey,gameCanvas.isTeamKey,gameCanvas.isShitu,gameCanvas.isMarray,gameCanvas.isAddFriendHint	);
	}
}

}
