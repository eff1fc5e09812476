/*
 * Drives two touch and key screens from static state: a three-level alliance menu and a crafting
 * view. For the menu, initGonghui must run first, since ceshi1, the draw methods and
 * gongHuiMenuKeyPressed all use gameCanvas.myGonghui and ghProject. Key presses move the selection
 * indices and focus flags, and drawGonghuiMenu reads them back each frame to place highlights. For
 * crafting, gotoViewHeCheng loads art, picks the first recipe and enters state 501.
 * drawViewHeCheng then both draws and handles taps every frame, sending network requests, while
 * isW picks which overlay (filter, item picker, preview tip) sits on top. releaseViewHeCheng frees
 * the art again.
 */
package your.com91;

import java.util.Vector;

/**
 * Each instance holds one alliance's details and its two submenu label vectors; all other state
 * and every method are static.
 */
public class GONGHUI {
	static byte isgongHuiSelet;//一级选择与二级选择
	/**
	 * Set to 1 once focus has gone down to the third level, the ghProjectStringVec2 rows;
	 * isgongHuiSelet is 1 while focus is in the second row.
	 */
	static byte isgongHuiSelet1;
	/**
	 * Index into ghProject; its value is also the id passed to getGonghuiProjectStr, so both lists
	 * must keep the same order.
	 */
	static int  gongHuiSelet;
	static int  gongHuiSelet1;
	/**
	 * Row index within ghProjectStringVec2, used only while isgongHuiSelet1 is 1.
	 */
	static int  gongHuiSelet2;
	/**
	 * Top-row labels shared by all instances; drawGonghuiMenu matches these exact strings to
	 * choose a panel.
	 */
	static T_Vector ghProject;
	int id;//ID
	int lerver;//联盟等级
	int chengyuanNum;//成员数量
	int money;//资金
	String huiZhangName;//会长名字
	String name;//联盟名字
	T_Vector ghProjectStringVec;//联盟功能二级菜单
	T_Vector ghProjectStringVec2;
	
	
	static void ceshi1(){
		// The previous state is saved before the jump to state 1383, so a later back step can
		// return to it.
		robotol_init.saveOldState();
		
		gongHuiSelet=0;//一级选择与二级选择
		isgongHuiSelet=0;
		// Rebuilds the submenu vectors for tab 0 so the second row agrees with the reset top
		// selection; this needs myGonghui to exist already.
		getGonghuiProjectStr(0);
		
		robotol_init.currentState=1383;
	}
	
	static void initGonghui(){
		// A fresh instance replaces any earlier one, so submenu vectors from a previous session
		// are not reused.
		gameCanvas.myGonghui=null;
		gameCanvas.myGonghui=new GONGHUI();
		
		ghProject=T_Vector.vec_create();
		// Position in this list is the id that getGonghuiProjectStr switches on (0 for the first
		// label through 5 for the last).
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("联盟", ""));
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("成员", ""));
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("建筑", ""));
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("任务", ""));
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("权限", ""));
		T_Vector.vec_addElement(ghProject, strDo.StrAddStr("战斗", ""));
		
		gongHuiSelet=0;//一级选择与二级选择
		isgongHuiSelet=0;
		
		gongHuiSelet1=0;
		gameCanvas.myGonghui.ghProjectStringVec = T_Vector.vec_create();
		gameCanvas.myGonghui.ghProjectStringVec2 = T_Vector.vec_create();
		isgongHuiSelet1=0;
		gongHuiSelet2=0;
	}
	
	static void releaseGonghui(){
		gameCanvas.myGonghui=null;
	}
	
	/**
	 * Both vectors are replaced on every call. Only id 0 fills ghProjectStringVec2, so after any
	 * other tab that vector is empty, and an id outside 0..5 leaves both vectors empty.
	 */
	static void getGonghuiProjectStr(int id){
		gameCanvas.myGonghui.ghProjectStringVec = null;
		gameCanvas.myGonghui.ghProjectStringVec2 = null;
		
		gameCanvas.myGonghui.ghProjectStringVec = T_Vector.vec_create();
		gameCanvas.myGonghui.ghProjectStringVec2 = T_Vector.vec_create();
		
		switch (id) {
		case 0://联盟
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("捐赠资源", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("进入领地", ""));
			
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec2, strDo.StrAddStr("货币A", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec2, strDo.StrAddStr("货币B", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec2, strDo.StrAddStr("资源A", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec2, strDo.StrAddStr("资源B", ""));
			break;
		case 1://成员
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("等级排序", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("贡献排序", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("声望排序", ""));
			break;
		case 2://建筑
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("资源建筑", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("生产建筑", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("特殊建筑", ""));
			break;
		case 3://任务
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("日常任务", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("声望任务", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("特殊任务", ""));
			break;
		case 4://权限
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("联盟管理", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("成员管理", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("审批申请", ""));
			break;
		case 5://战斗
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("联盟战", ""));
			T_Vector.vec_addElement(gameCanvas.myGonghui.ghProjectStringVec, strDo.StrAddStr("据点战", ""));
			break;
		}
	}
	
	static void drawGonghuiTop(){
		// h is the height of each bar; the second bar starts at y = h and the content panel at 2h.
		int h=Game.S_font_h+10;
		int strmax = T_Vector.vec_getSize(ghProject);
		// Every top label gets the width of two glyphs plus 28 px of padding, so the layout
		// assumes two-character labels.
		int strw=Game.S_font_w*2+28;
		String ss=null;
		Tool.drawTopRect(0, 0, Tool.getScreenWidth(), h);
		int istart=0,istop=0;
		// (screenWidth-16)/strw is how many tabs fit. Example: screen 240, font width 12 gives
		// strw 52 and 4 visible tabs out of 6. With gongHuiSelet 1 the window is 1..5; with
		// gongHuiSelet 3, 3+4 >= 6, so the window is pinned to 2..6. The selected tab stays
		// leftmost until the end of the list is reached.
		if((Tool.getScreenWidth()-16)/strw>=strmax){
			istop=strmax;
		}else if((Tool.getScreenWidth()-16)/strw+gongHuiSelet>=strmax){
			istart=strmax-(Tool.getScreenWidth()-16)/strw;
			istop=strmax;
		}else{
			istart=gongHuiSelet;
			istop=gongHuiSelet+(Tool.getScreenWidth()-16)/strw;
		}
		// The space left is split evenly among the visible tabs; for the example above, (240-10)/4
		// = 57 px from one tab start to the next.
		int strjg=(Tool.getScreenWidth()-10)/(istop-istart);
		
		for(int i=0;i<istop-istart;i++){
			if(i+istart!=gongHuiSelet){
				Tool.drawmenubox1(i*strjg+8, 3, strw, Game.S_font_h+4,
						2, 0, false);
			}else{
				Tool.drawmenubox1(i*strjg+8, 3, strw, Game.S_font_h+4,
						3, 0, false);
			}
			ss=(String)T_Vector.vec_elementAt(ghProject, i+istart);
			Tool.myDrawText(ss, i*strjg+8+strjg/2-Game.S_font_w, 5, 0xff, 0xff, 0xff, 0, 0);
		}
		
		Tool.drawTopRect(0, h, Tool.getScreenWidth(), h);
		
		strmax = T_Vector.vec_getSize(gameCanvas.myGonghui.ghProjectStringVec);
		ss=(String)T_Vector.vec_elementAt(gameCanvas.myGonghui.ghProjectStringVec, 0);
		// Box width comes from the first label only, so every second-row box is as wide as that
		// label plus 6.
		strw=Tool.myTextWidthHeight(ss, 0, 0);
		for(int i=0;i<strmax;i++){
			// Each label gets an equal screen column and its box is centred in it. Example: screen
			// 240, 3 labels, strw 48 gives 80 px columns and nowx = 80*i + 13.
			int nowx=Tool.getScreenWidth()/strmax*i+(Tool.getScreenWidth()/strmax-(strw+6))/2;
			// The sub-item is highlighted only once focus has moved into the second row
			// (isgongHuiSelet != 0).
			if(isgongHuiSelet != 0 && i == gongHuiSelet1){
				Tool.drawmenubox1(nowx, h+2,
						strw+6, Game.S_font_h+6,
						3, 0, false);
			}else{
				Tool.drawmenubox1(nowx, h+2,
						strw+6, Game.S_font_h+6,
						2, 0, false);
			}
			ss=(String)T_Vector.vec_elementAt(gameCanvas.myGonghui.ghProjectStringVec, i);
			Tool.myDrawText(ss, nowx+3, h+5, 0xff, 0xff, 0xff, 0, 0);
		}
		
		int nowh=h*2;
		
		Tool.drawmenubox1(0, nowh, Tool.getScreenWidth(),
				Tool.getScreenHeight()-nowh,
				1, 0, false);
		
	}
	
	static void drawGonghuimenu1(){
		String nowStr="";
		String nowStr2="";
		int h=(Game.S_font_h+10)*2;
		// Before the third level is entered, the panel shows the alliance name; afterwards it
		// lists the ghProjectStringVec2 rows, each followed by a donate button.
		if(isgongHuiSelet1==0){
			nowStr = strDo.StrAddStrNoMalloc("联盟名称 : ", gameCanvas.myGonghui.name);
			Tool.myDrawText(nowStr, 10, h+5, 0xff, 0xff, 0xff, 0, 0);
		}else{
			int strmax = T_Vector.vec_getSize(gameCanvas.myGonghui.ghProjectStringVec2);
			for( int i=0; i<strmax; i++ ){
				nowStr2=(String)T_Vector.vec_elementAt(gameCanvas.myGonghui.ghProjectStringVec2, i);
				nowStr = strDo.StrAddStrNoMalloc(nowStr2, " : 当前拥有");
				int nowW=Tool.myTextWidthHeight(nowStr, 0, 0);
				Tool.myDrawText(nowStr, 10, h+5+(Game.S_font_h+6)*i, 0xff, 0xff, 0xff, 0, 0);
				if( isgongHuiSelet1 != 0  && i==gongHuiSelet2){
					// Each button is placed 5 px after the measured row text, so buttons do not
					// line up when row labels differ in width; rows are Game.S_font_h+6 apart.
					Tool.drawmenubox1(nowW+10+5, h+2+(Game.S_font_h+6)*i,
							Game.S_font_w*2+6, Game.S_font_h+6,
							3, 0, false);
				}else{
					Tool.drawmenubox1(nowW+10+5, h+2+(Game.S_font_h+6)*i,
							Game.S_font_w*2+6, Game.S_font_h+6,
							2, 0, false);
				}
				Tool.myDrawText("捐赠", nowW+10+8, h+5+(Game.S_font_h+6)*i, 0xff, 0xff, 0xff, 0, 0);
			}
		}
		
	}
	static void drawGonghuimenuChengyuan(){
		
	}
	
	static void drawGonghuiMenu(){
		
		Tool.mrc_clearScreen(0, 0, 0);
		// The panel is chosen by the label text of the current tab, not by its index, so the
		// strings here must match those added in initGonghui.
		String ss=(String)T_Vector.vec_elementAt(ghProject, gongHuiSelet);
		drawGonghuiTop();
		
		if(Tool.mrc_strcmp(ss,"联盟")==0){
			drawGonghuimenu1();
		}else if(Tool.mrc_strcmp(ss,"成员")==0){
			drawGonghuimenuChengyuan();
		}else if(Tool.mrc_strcmp(ss,"建筑")==0){
			
		}else if(Tool.mrc_strcmp(ss,"任务")==0){
			
		}else if(Tool.mrc_strcmp(ss,"权限")==0){
			
		}else if(Tool.mrc_strcmp(ss,"战斗")==0){
			
		}
		
		Tool.drawButton(1,1);
	}
	
	/**
	 * Routes the confirm press by top tab, then sub-item, then third-level row; it is called once,
	 * at the moment the third level is entered.
	 */
	static void doGonghuiKeyPress(){
		switch(gongHuiSelet){
			case 0://联盟
				switch(gongHuiSelet1){
					case 0:
						switch(gongHuiSelet2){
						case 0://货币A
							break;
						}
						break;
					case 1:
						
						break;
				}
				break;
			case 1://成员
				switch(gongHuiSelet1){
				
				}
				break;
			case 2://建筑
				switch(gongHuiSelet1){
				
				}
				break;
			case 3://任务
				switch(gongHuiSelet1){
				
				}
				break;
			case 4://权限
				switch(gongHuiSelet1){
				
				}
				break;
			case 5://战斗
				switch(gongHuiSelet1){
				
				}
				break;
		}
	}
	
	static void gongHuiMenuKeyPressed(int key){
		// Sizes are read before any rebuild below; strmax1 and strmax2 are used only in branches
		// that do not call getGonghuiProjectStr.
		int strmax = T_Vector.vec_getSize(ghProject);
		int strmax1 = T_Vector.vec_getSize(gameCanvas.myGonghui.ghProjectStringVec);
		int strmax2 = T_Vector.vec_getSize(gameCanvas.myGonghui.ghProjectStringVec2);
		switch(key){
			// -6, -5 and 4096 act as confirm. The first press moves focus into the second row and
			// restarts it at item 0. The next press enters the third level at row 0 and runs
			// doGonghuiKeyPress. Further presses do nothing.
			case -6:
			case -5:
			case 4096:
				if(isgongHuiSelet==0){
					isgongHuiSelet=1;
					gongHuiSelet1=0;
				}else{
					if(isgongHuiSelet1==0){
						isgongHuiSelet1=1;
						gongHuiSelet2=0;
						doGonghuiKeyPress();
					}
				}				
				break;
			// Back leaves the deepest active level first; only at top level does it leave the
			// screen through robotol_init.goBack.
			case -7:
				if(isgongHuiSelet1==1){
					isgongHuiSelet1=0;
				}else if(isgongHuiSelet==1){
					isgongHuiSelet=0;
				}else{
					robotol_init.goBack();
				}
				break;
			case -4:
			case 8192:
				// On the top row, moving right stops at the last tab and rebuilds the submenus. In
				// the second row it stops at the last sub-item. At the third level these keys do
				// nothing.
				if(isgongHuiSelet==0){
					gongHuiSelet++;
					if(gongHuiSelet>strmax-1){
						gongHuiSelet=strmax-1;
					}
					getGonghuiProjectStr(gongHuiSelet);
				}else{
					if(isgongHuiSelet1==0){
						gongHuiSelet1++;
						if(gongHuiSelet1>strmax1-1){
							gongHuiSelet1=strmax1-1;
						}
					}
				}
				break;
			case -3:
			case 2048:
				if(isgongHuiSelet==0){
					gongHuiSelet--;
					if(gongHuiSelet<0){
						gongHuiSelet=0;
					}
					getGonghuiProjectStr(gongHuiSelet);
				}else{
					// In the second row, moving left past the first sub-item wraps to the last,
					// whereas moving right stops at the end.
					if(isgongHuiSelet1==0){
						gongHuiSelet1--;
						if(gongHuiSelet1<0){
							gongHuiSelet1=strmax1-1;
						}
					}
				}
				break;
			case -2:
			case 32768:
				// Up and down act only at the third level and wrap around at both ends.
				if( isgongHuiSelet==1 && isgongHuiSelet1==1){
					gongHuiSelet2++;
					if(gongHuiSelet2>strmax2-1){
						gongHuiSelet2 = 0;
					}
				}
				break;
			case -1:
			case 512:
				if( isgongHuiSelet==1 && isgongHuiSelet1==1){
					gongHuiSelet2--;
					if(gongHuiSelet2<0){
						gongHuiSelet2 = strmax2-1;
					}
				}
				break;
		}
	}
	
	/**
	 * Index into typeIDArray of the category whose icon is drawn as selected; goToHeChengSel
	 * records a tapped category that is sent to the server.
	 */
	static int heChengSel=0;
	static int goToHeChengSel=0;
	/**
	 * Six category icon animations, indexed by the values stored in typeIDArray, not by screen
	 * position.
	 */
	static ANI_MAP[] aniIcon=new ANI_MAP[6];
	static Vector heChengVec=new Vector();
	static byte[] typeIDArray;
	/**
	 * Holds the materials of currentHeCheng that ITEM.isItemCanEquip reports as 1; it is rebuilt
	 * whenever the current recipe changes, and drawPackageItem swaps entries in it.
	 */
	static Vector heChengItemVec=new Vector();
	
	/**
	 * Selected recipe, or null while heChengVec is empty; each hechengArray row holds a material
	 * id, the required count, and a third value passed to the item lookups.
	 */
	static HECHENG currentHeCheng;
	/**
	 * Index of the tapped material slot, or -1 for none; while it is set and no overlay is open, a
	 * tip is drawn for that slot.
	 */
	static int hechengArray_sel;
	static int JLnum;
	/**
	 * Picks the request id sent on a category change (449 for 0, otherwise 448) and offsets the
	 * craft-button frames hc_duanzao and hc_keduanzao.
	 */
	static int hcType;
	/**
	 * Overlay mode: 0 none, 1 filter dialog, 2 item picker, 3 preview tip. Taps on the main view
	 * are accepted only while it is 0.
	 */
	static int isW;
	static int item_sel;
	static int isItemInfo;
	
	/**
	 * Within item-picker mode, chooses drawPackageItem when true and shopScreen.drawItemSelScreen
	 * when false.
	 */
	static boolean isPack;
	static int pack_sel;
	static void gotoViewHeCheng(int sel)
	{
		heChengSel=sel;
		// Always starts on the first recipe of the list, rebuilding heChengItemVec the same way a
		// row tap does in drawViewHeCheng.
		item_sel=0;
		currentHeCheng=null;
		if(heChengVec.size()>0)
		{
			HECHENG heCheng=(HECHENG)heChengVec.elementAt(item_sel);
			currentHeCheng=heCheng;
			heChengItemVec.removeAllElements();
			
			for(int k=0;k<currentHeCheng.hechengArray.length;k++)
			{
				ITEM it=ITEM.getItemByItemID(currentHeCheng.hechengArray[k][0], 0, 0);
				if(it!=null && ITEM.isItemCanEquip(currentHeCheng.hechengArray[k][0])==1)
				{
					heChengItemVec.addElement(it);
				}
			}
		}
		hechengArray_sel=-1;
		JLnum=1;
		isW=0;
		// aniIcon[0] serves as the loaded flag: art loads only on the first entry after a release,
		// and saveOldState runs only on that path too.
		if(aniIcon[0]==null)
		{
			gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
			gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
			gameCanvas.aniPackageK=ANI_MAP.loadAni(gameCanvas.aniPackageK,"wy_pakBack.ani");
			gameCanvas.aniXiulian=ANI_MAP.loadAni(gameCanvas.aniXiulian,"xiulian.ani");
			shopScreen.img_MoneyNum=new Image[3];
			for(int i=0;i<3;i++)
				shopScreen.img_MoneyNum[i]=Tool.createImage(shopScreen.img_MoneyNum[i],"pacNum"+(i+1)+".png");
			shopScreen.ani_pacItemK=ANI_MAP.loadAni(shopScreen.ani_pacItemK,"pacItemK.ani");
					
			gameCanvas.aniYuanBao=ANI_MAP.loadAni(gameCanvas.aniYuanBao,"yuanbao.ani");
			gameCanvas.aniMoney=ANI_MAP.loadAni(gameCanvas.aniMoney,"money.ani");
			gameCanvas.aniSmallYuanBao=ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao,"small_yuanbao.ani");
			
			aniIcon[0]=ANI_MAP.loadAni(aniIcon[0],"wuqi.ani");
			aniIcon[1]=ANI_MAP.loadAni(aniIcon[1],"fangju.ani");
			aniIcon[2]=ANI_MAP.loadAni(aniIcon[2],"shoushi.ani");
			
			aniIcon[3]=ANI_MAP.loadAni(aniIcon[3],"baoshi.ani");
			aniIcon[4]=ANI_MAP.loadAni(aniIcon[4],"diaowen.ani");
			aniIcon[5]=ANI_MAP.loadAni(aniIcon[5],"daoju.ani");
			
			robotol_init.saveOldState();
		}
		// State 501 is the crafting view; keyPressedViewHeCheng leaves it to state 20.
		robotol_init.currentState=501;
		otherUiModule.cleanRK();
	}
	static void releaseViewHeCheng()
	{
		// Filter selections are cleared together with the art, so the next visit starts
		// unfiltered.
		isJingLian=false;
		menuSel=null;
		tempMenuSel=null;
		isCanDo=0;
		goToHeChengSel=0;
		gameCanvas.imgSmallList=null;
		gameCanvas.aniSmallYuanBao=null;

		shopScreen.img_MoneyNum=null;
		
		shopScreen.ani_pacItemK=null;
		
		gameCanvas.aniYuanBao=null;
		// Some resources go through ANI_MAP.release before being nulled; the others are only
		// nulled.
		ANI_MAP.release(gameCanvas.aniPackageK);
		gameCanvas.aniPackageK=null;
		ANI_MAP.release(gameCanvas.aniXiulian);
		gameCanvas.aniXiulian=null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney=null;
		for(int i=0;i<aniIcon.length;i++)
		{
			ANI_MAP.release(aniIcon[i]);
			aniIcon[i]=null;
		}
	}
	static void drawViewHeCheng()
	{
		
		// In preview-tip mode, a tap anywhere closes the tip.
		if(isW==3 && robotol_init.isPointIn(0, 0, 
				Tool.getScreenWidth(), Tool.getScreenHeight())==1)
		{
			soundManage.playHisMusic();
			isW=0;
			robotol_init.cleanPoint();
		}
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 
				0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, 
				Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
				0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// The close button reacts only when no overlay is open; the same isW == 0 guard appears on
		// every main-view hit test below.
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight())==1 && isW==0)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		//大图标
		int [] off =null;
		int len=typeIDArray.length;
		for(int i=0;i<len;i++)
		{
			// Icons are centred 48 px apart starting at x = 40, y = 38; action 0 is the selected
			// look and action 1 the normal one.
			int actID=1;
			if(i==heChengSel)
			{
				actID=0;
			}
			
			off =ANI_MAP.getFrameWidthHeight(aniIcon[typeIDArray[i]], actID, 0);
			ANI_MAP.draw(aniIcon[typeIDArray[i]], 
					40-off[0]/2+i*48, 
					38-off[1]/2, actID, 0, 0);

			// Tapping another category resets the filter and sends a request, but heChengSel is
			// not changed here; only goToHeChengSel records the tap.
			if(i!=heChengSel && 
					robotol_init.isPointIn(40-off[0]/2+i*48, 38-off[1]/2, off[0], off[1])==1 && isW==0)
			{
				soundManage.playHisMusic();
				goToHeChengSel=i;
				isCanDo=0;
				menuSel=null;
				tempMenuSel=null;
				robotol_init.saveOldState();
				
				int msg=448;
				if(hcType==0)
				{
					msg=449;
				}
				netDeal.sendAddChenghao2Ol(msg, goToHeChengSel);
				robotol_init.cleanPoint();
			}
		}
		
		
		
		//制造道具列表
		int box_x=23;
		int box_y=68;
		int box_w=488;
		int box_h=232;
		
		int count=heChengVec.size();

		int onePageCount=5;
		int sx_y=0,temp_w=0;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 
				box_x+229, box_y+11, 
				0, 0, 
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 
				box_x+229, box_y+box_h-11-gameCanvas.imgRoll_jt_down.getHeight(), 
				0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 
				box_x+232, box_y+26, 
				0, 0, 
				gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);

		Tool.drawmenubox1(box_x+12, box_y+11,
				box_w-274, box_h-21,
				11, 1, true);

		
		// Dragging in the list area moves the list by twice the pointer offset from Sx_text_y; the
		// result is kept in Sx_text_y once the pointer is lifted.
		if(robotol_init.isDragIn(25+23, 27+68, 188, 160)==1)
		{
			gameCanvas.isScroll=true;
			gameCanvas.Sx_offY=gameCanvas.Sx_text_y+(robotol_init.mouse_off_y<<1);
		}
		
		if(!robotol_init.isPointDown && gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
		}
		
		
		if(robotol_init.isDragIn(box_x+227, 
				box_y+17, 
				gameCanvas.imgRoll_bz.getWidth()+25, 
				gameCanvas.imgRoll_line.getHeight()-2+20)==1)
		{
			// Dragging the scrollbar thumb begins only if the press started within 10 px of the
			// thumb; mouse_init_y returning to 0 ends it.
			if(robotol_init.mouse_init_y>(gameCanvas.roll_hk-10) 
					&& robotol_init.mouse_init_y<(gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()+10))
			{
				gameCanvas.isRoll=true;
			}
			if(gameCanvas.isRoll)
			{
				gameCanvas.hk_offY=gameCanvas.hk_text_y+robotol_init.mouse_off_y;
			}
		}
		
		if(robotol_init.mouse_init_y==0)
		{
			gameCanvas.isRoll=false;
		}
		
		if(!robotol_init.isPointDown && gameCanvas.hk_text_y!=gameCanvas.hk_offY)
		{
			gameCanvas.hk_text_y=gameCanvas.hk_offY;
		}
		
		// temp_w is how far the list overflows its 160 px window: rows are 28 px with 5 px gaps.
		// Example: 8 recipes give 8*28+7*5-160 = 99; with 5 or fewer it stays 0.
		if(count>onePageCount)
		{
			temp_w=count*28+(count-1)*5-160;
		}
		
		// While isScroll is set, each frame adds a fifth of Game.off_h, which carries the list on
		// after a fling.
		if(gameCanvas.isScroll && Game.off_h!=0)
		{
			gameCanvas.Sx_offY+=(Game.off_h/5);
			if(Tool.ABS(Game.off_h/5)<=0)
			{
				gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
			}
		}
		
		// The list top combines both drag sources. The thumb offset is scaled from the track
		// length (line height minus thumb height minus 2) to temp_w, and at rest the top sits at
		// 95, the inner box top.
		sx_y=gameCanvas.Sx_offY+95-gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2);
		
		// Clamps the list so its end cannot rise above the window bottom, then syncs the list
		// offset and the thumb offset so the two drag sources stay in step.
		if(sx_y<95-temp_w)
		{
			sx_y=95-temp_w;
			if(count<=onePageCount)
			{
				gameCanvas.Sx_offY=0;
				gameCanvas.hk_offY=0;
			}
			
			if(temp_w!=0)
			{
				gameCanvas.Sx_text_y=gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)-temp_w;
				gameCanvas.hk_offY=(gameCanvas.Sx_offY+temp_w)*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}
		// Upper clamp: box_y+27 is 95, so the first row never drops below the window top.
		if(sx_y>95)
		{
			sx_y=box_y+27;
			
			if(temp_w!=0)
			{
				gameCanvas.Sx_text_y=gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY=gameCanvas.Sx_offY*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}
		// Rows are 33 px apart and drawn 28 px tall; the clip limits drawing to the 188x160 window
		// at (48, 95).
		int l_h=33;
		Tool.g1.setClip(25+23, 27+68, 188, 160);
		int s_Y=95-l_h;
		int e_Y=95+160;
		if(count==0)
		{
			Tool.myDrawText("暂无信息",
					25+23+(188-GameFont.stringWidth("暂无信息"))/2, sx_y+10, 0xff, 0xeb, 0x02, 0, 0);
		}else
		{
			for(int i=0;i<count;i++)
			{
				
				// Drawing starts with rows whose top is at most one pitch above the window and
				// stops at the first row whose top lies below 255, the window bottom.
				if(sx_y+(i*l_h)>=s_Y)
				{
					if(sx_y+(i*l_h)>e_Y)
					{
						break;
					}
					HECHENG heCheng=(HECHENG)heChengVec.elementAt(i);
					int col=0x64323232;
					if(item_sel==i)
					{
						col=0x64ff0000;
					}
					Tool.fillRect(Tool.g1, 25+23, sx_y+(i*l_h), 188, l_h-5, col);
					String str1=ITEM.getItemName(null, heCheng.ItemID);
					Tool.drawChatInfomation(str1,
							25+23+16, sx_y+10+(i*l_h), 
							Tool.getScreenWidth(), Tool.getScreenHeight(), 
							null, null, null, 0, 0, 
							Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
					
					// A row can be tapped only when all of it is inside the window, so half-hidden
					// rows ignore taps.
					if(i*l_h+sx_y>=95 && i*l_h+sx_y+l_h-5<=255)
					{
						if(robotol_init.isPointIn(25+23, i*l_h+sx_y, 188, l_h-5)==1 && isW==0)
						{
							soundManage.playHisMusic();
							item_sel=i;
							currentHeCheng=heCheng;
							heChengItemVec.removeAllElements();
							
							for(int k=0;k<currentHeCheng.hechengArray.length;k++)
							{
								
								ITEM it=ITEM.getItemByItemID(currentHeCheng.hechengArray[k][0], 0, 0);
								if(it!=null && ITEM.isItemCanEquip(currentHeCheng.hechengArray[k][0])==1)
								{
									heChengItemVec.addElement(it);
								}
							}
							robotol_init.cleanPoint();
						}
					}
				}
			}
		}
		
		if(count>onePageCount)
		{
			// The thumb runs from y = 95 at the top of the list to 95 plus the track length at the
			// end. Example: track 100, temp_w 99, sx_y = -4 gives 95 - 100*(-99)/99 = 195.
			gameCanvas.roll_hk=95-(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)*(sx_y-box_y-27)/temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 
					box_x+230, gameCanvas.roll_hk, 
					0, 0, 
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		Tool.g1.setClip(0, 0 ,Tool.getScreenWidth(), Tool.getScreenHeight());
		//筛选属性
		ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_shaixuan, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_kuang, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian, 171, 261, hc_kuang, 0, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian, off[0]+171+2, 
				262, hc_keduanzao+hcType, 0, 0);
		
		if(isCanDo==1)
		{
			ANI_MAP.draw(gameCanvas.aniXiulian, 171, 256, hc_gou, 0, 0);
		}
		// The check-box hit area extends 30 px beyond the frame. Each tap flips isCanDo and sends
		// a filter request with the current menuSel.
		if(robotol_init.isPointIn(171, 259, off[0]+30, off[1]+30)==1 && isW==0)
		{
			soundManage.playHisMusic();
			isCanDo=(isCanDo==1?(byte)0:(byte)1);
			robotol_init.saveOldState();
			netDeal.sendSHAIXUAN_OL(hcType,typeIDArray[heChengSel],isCanDo,menuSel);
			robotol_init.cleanPoint();
		}
		
		//所需材料
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_suoxucailiao, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian,(220-off[0])/2+274, 198, hc_suoxucailiao, 0, 0);
		
		int itemCount=0,isCanSend=0;
		if(currentHeCheng!=null)
		{
			itemCount=currentHeCheng.hechengArray.length;
		}

		// maxSetCount ends as the fewest full sets the owned materials allow, capped at 99.
		// Example: need 3, own 7 gives 2.
		int maxSetCount=99;
		
		for(int i=0;i<itemCount;i++)
		{
			Tool.tby_drawpic(gameCanvas.imgItem, 
					i*44+302, 222, 
					0, 0, 
					gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
			
			gameCanvas.drawItemImage(null, currentHeCheng.hechengArray[i][0], i*44+302, 222);

			
			Tool.g1.setColor(0x000000);
			int t=0;
			// The owned count t adds useCount for the id and for its negated id. If either lookup
			// finds an item and ITEM.isItemCanEquip returns 1 for the id used, t is set to 1
			// instead.
			int itemID=currentHeCheng.hechengArray[i][0];
			ITEM it=ITEM.getItemByItemID(itemID, 0, 0,currentHeCheng.hechengArray[i][2]);
			if(it!=null)
			{
				if(ITEM.isItemCanEquip(itemID)==1)
				{
					t=1;
				}else
				{
					t+=it.useCount;
				}
			}
			// From here on, it holds the result of the negated-id lookup; the display check and
			// the picker selection below use that item.
			itemID*=-1;
			it=ITEM.getItemByItemID(itemID, 0, 0,currentHeCheng.hechengArray[i][2]);
			if(it!=null)
			{
				if(ITEM.isItemCanEquip(itemID)==1)
				{
					t=1;
				}else
				{
					t+=it.useCount;
				}
			}
			
			String num=t+"/"+currentHeCheng.hechengArray[i][1];
			
			// Uses integer division, so a short material gives 0 and forces maxSetCount to 0.
			int tempCount=t/currentHeCheng.hechengArray[i][1];
			if(maxSetCount>tempCount)
			{
				maxSetCount=tempCount;
			}
			
			int color=0x00ff00;
			// A short material is shown in red; isCanSend counts the materials that are met, and
			// the craft button needs every one.
			if(t<currentHeCheng.hechengArray[i][1])
			{
				color=0xff0000;
			}else
			{
				isCanSend++;
			}
			
			if(it!=null && ITEM.isItemCanEquip(currentHeCheng.hechengArray[i][0])==1)
			{
				num="可更换";
			}
			GameFont.drawString(Tool.g1, num, 
					i*44+302+(gameCanvas.imgItem.getWidth()-GameFont.stringWidth(num))/2,
					gameCanvas.imgItem.getHeight()+224+(14-GameFont.getHeight())/2, color);
			
			if(robotol_init.isPointIn(i*44+302, 222,
					gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight())==1 && isW==0)
			{
				soundManage.playHisMusic();
				// The picker opens only when the crafted item itself is equippable and the
				// negated-id lookup found an item; hechengArray_sel is set either way, so the slot
				// tip still appears.
				if(ITEM.isItemCanEquip(currentHeCheng.ItemID)==1 && it!=null)
				{
					isW=2;
					isPack=false;
					
					if(shopScreen.introArray!=null)
					{
						shopScreen.introArray=null;
					}
					shopScreen.currentSelItem=it;
				}
				hechengArray_sel=i;
				
				robotol_init.cleanPoint();
			}
		}

		// Balances are kept in the same order as the coin icons and digit images: nengliangKuai,
		// leitaiScore, money.
		long []money=new long[3];
		money[0]=gameCanvas.nengliangKuai;
		money[1]=gameCanvas.leitaiScore;
		money[2]=gameCanvas.money;

		for(int i=0;i<3;i++)
		{
			ANI_MAP.draw(shopScreen.ani_pacItemK, i*118+154, 48, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniYuanBao, i*118+154, 39, i, 0, 0);
			gameCanvas.drawNumber2(money[i], 0, i*118+186, 50, shopScreen.img_MoneyNum[i],9, 12);
		}
		
		if(currentHeCheng!=null)
		{
			
			long moneyCount=0;
			// The balance that caps the quantity is nengliangKuai for coinType 2 and money
			// otherwise; it stays 0 when the recipe is free.
			if(currentHeCheng.price>0)
			{
				if(currentHeCheng.coinType==2)
				{
					moneyCount=gameCanvas.nengliangKuai;
				}else
				{
					moneyCount=gameCanvas.money;
				}
			}

			int moneyID;
			// Maps coinType to the icon index in the balance order above: 0 shows money, 2 shows
			// nengliangKuai, anything else leitaiScore.
			if(currentHeCheng.coinType==0)
			{
				moneyID=2;
			}else if(currentHeCheng.coinType==2)
			{
				moneyID=0;
			}else
			{
				moneyID=1;
			}
			
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, 278, 
					gameCanvas.imgItem.getHeight()+205+34, 
					moneyID, 0, 0);
			
			GameFont.drawString(Tool.g1, (currentHeCheng.price*JLnum)+"", 
					299, gameCanvas.imgItem.getHeight()+205+36, 0);
			
			GameFont.drawString(Tool.g1, "数量:", 352, 
					gameCanvas.imgItem.getHeight()+205+36, 0);
			
			ANI_MAP.draw(gameCanvas.ani_select_luang, 
					GameFont.stringWidth("数量:")+352, 265 , 5, 0, 0);
			
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 5, 0);
			GameFont.drawString(Tool.g1, JLnum+"", GameFont.stringWidth("数量:")+352+(off[0]-GameFont.stringWidth(JLnum+""))/2, 265+(off[1]-GameFont.getHeight())/2, 0);
			
			if(robotol_init.isPointIn(GameFont.stringWidth("数量:")+352, 265 , 
					off[0], off[1])==1 && isW==0)
			{
				soundManage.playHisMusic();
				
				// The quantity cap is the smallest of 99, balance/price and maxSetCount, raised to
				// 1 if it is 0. Example: price 50, balance 180 gives 3, and maxSetCount 2 lowers
				// it to 2.
				int maxCount=99;
				if(currentHeCheng.price>0)
				{
					if((moneyCount/currentHeCheng.price)<maxCount)
					{
						maxCount=(int)(moneyCount/currentHeCheng.price);
					}
				}
				
				if(maxCount>maxSetCount)
				{
					maxCount=maxSetCount;
				}
				
				if(maxCount==0)
				{
					maxCount=1;
				}
				gameCanvas.gotoSetItemCount(8,1L,maxCount);
				robotol_init.cleanPoint();
			}
		
			//锻造
			off =ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_duanzao+hcType, 0);
			ANI_MAP.draw(gameCanvas.aniXiulian, 484-56, 260, hc_duanzao+hcType, 0, 0);
			if(robotol_init.isPointIn(484-56, 260, 
					off[0], off[1])==1 && isW==0)
			{
				soundManage.playHisMusic();
				// If any material falls short, a hint is shown and nothing is sent; otherwise the
				// recipe id and JLnum go to the server.
				if(isCanSend<itemCount)
				{
					gameCanvas.addAutoHintInGame("材料不足");
					robotol_init.cleanPoint();
				}else
				{
					robotol_init.saveOldState();
					netDeal.sendITEM_HECHENG_OL(hcType+0,currentHeCheng.hechengID,JLnum);
					robotol_init.cleanPoint();
				}
			}
		}
		
		
	//--------- 预览物品
		off =ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_wupinyulan, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian, (220-off[0])/2+274, 77, hc_wupinyulan, 0, 0);
		
		Tool.drawmenubox1(274, 101,
				220,92,
				11, 1, true);
		
		Tool.tby_drawpic(gameCanvas.imgItem, 
				283, 110, 
				0, 0, 
				gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
		if(currentHeCheng!=null)
		{
			gameCanvas.drawItemImage(null, currentHeCheng.ItemID, 283, 110);
			if(robotol_init.isPointIn(283, 110, 32, 32)==1 && isW==0)
			{
				soundManage.playHisMusic();
				isW=3;
				otherUiModule.strArray=null;
				robotol_init.cleanPoint();
			}
			String []strArray=null;
			short type = ITEM.getItemType(currentHeCheng.item.itemID);
			ITEMINFO itemInfo = ITEM.getItemInfo(gameCanvas.itemType[type], currentHeCheng.item.itemID);
			String str1=ITEM.getItemName(currentHeCheng.item, currentHeCheng.item.itemID)+"&";
			// A use level of 0 or below is raised by one before display, so 0 is shown as level 1.
			int uLevel=itemInfo.useLevel;
			if(uLevel<=0)
			{
				uLevel++;
			}
			str1 = strDo.StrAddStrNoMalloc(str1, "#FFBD3A需求："+(uLevel)+"级#  &");
			if(str1!=null)
			{
				strArray=Tool.getStringArray(str1, 170);
			}
			Tool.drawIntroBox(strArray,0,283+gameCanvas.imgItem.getWidth()+3,110,170,82,0,1);
		}
		
		// Overlays are drawn after the main view so they appear on top of it.
		if(isW==1)//筛选
		{
			drawShaiXuan();
		}else if(isW==2)//选择物品
		{
			if(isPack)
			{
				drawPackageItem();
			}else
			{
				shopScreen.drawItemSelScreen();
			}
		} else if(isW == 3){       //预览tip
			String str=ITEM.getItemIntro(currentHeCheng.item);
			
			otherUiModule.drawItemTips(str);
		}
		
		if(isW==0 && currentHeCheng!=null && hechengArray_sel!=-1)
		{
			//预览框
			int w=100;
			int h=30;
			int x=hechengArray_sel*44+302+gameCanvas.imgItem.getWidth();
			int y=199+4;
			// Tips for the first two slots open to the right of the slot; later slots open to the
			// left by the tip width, which keeps them inside the panel.
			if(hechengArray_sel>1)
			{
				x=hechengArray_sel*44+302-w;
			}
			
			drawItemTips(x, y, w, h, currentHeCheng.hechengArray[hechengArray_sel][0], currentHeCheng.hechengArray[hechengArray_sel][2]);
		}
		
	}
	static boolean isJingLian;
	
	static String[] shaixuanMenu;
	static Vector shaixuanVec = new Vector();
	/**
	 * Frame indices in gameCanvas.aniXiulian; hc_duanzao and hc_keduanzao are base frames to which
	 * hcType is added.
	 */
	static int hc_duanzao=0,
				hc_keduanzao=4,				
				hc_duanzaoyulan=8,
				hc_wupinyulan=12,
				hc_suoxucailiao=13,
				hc_shaixuan=14,
				hc_kuang=15,
				hc_gou=16;
	
	static byte isCanDo;
	/**
	 * Selection flags per filter group and option, 1 meaning checked; tempMenuSel is edited in the
	 * dialog, and confirming assigns the same array to menuSel.
	 */
	static int[][] menuSel,tempMenuSel;
	static void drawShaiXuan(){
		int len=0,x=0,y=0,w=0,h=0,off_h=0,size,size1,kuang_w;
		int []off=null;
		w=gameCanvas.imgSmallList.getWidth();
		h=gameCanvas.imgSmallList.getHeight();
		
		x=(Tool.getScreenWidth()-w)/2;
		y=(Tool.getScreenHeight()-h)/2;
		
		Tool.drawSmallBox(x, y, w, h, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x+w-10-gameCanvas.imgSmallPack_X.getWidth(), 
				y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 
				0, 0, 0, Tool.MAKERGB(0xff, 0x00	, 0xff));
		
		if(robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y, 
				gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10)==1 )
		{
			soundManage.playHisMusic();
			// The close mark is routed through the back key path rather than changing isW
			// directly.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_shaixuan, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian, (w-off[0])/2+x, 
				y+h-40-5, hc_shaixuan, 0, 0);
		
		// Without group titles, only the frame and the confirm image are drawn, and the dialog
		// takes no taps beyond the close mark.
		if(shaixuanMenu==null)
		{
			return;
		}
		
		size1=shaixuanMenu.length;
		for(int i=0;i<size1;i++)
		{
			String name = shaixuanMenu[i];
			// Title frames are 44 px wider than the text: 34 px end caps plus 10 px middle tiles,
			// with a narrower tile for any remainder. Example: text 60 gives kuang_w 104, three
			// tiles covering 30 px and a 6 px tile.
			kuang_w = GameFont.stringWidth(name)+44;
			
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, x+(w-kuang_w)/2, 
					y+10+off_h, 34, 34, 
					0, 0, 0, Tool.MAKERGB(0xff, 0x00	, 0xff));
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, x+(w-kuang_w)/2+kuang_w-34, 
					y+10+off_h, 34, 34, 
					2, 0, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
			
			size=(kuang_w-68)/10;
			for(int k=0;k<size;k++)
			{
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, x+(w-kuang_w)/2+34+k*10, 
						y+10+off_h, 10, 34, 
						0, 34, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
			}
			if(size*10+68<kuang_w)
			{
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, x+(w-kuang_w)/2+34+size*10, 
						y+10+off_h, kuang_w-(size*10+68), 34, 
						0, 34, 0, Tool.MAKERGB(0xff, 0x00, 0xff));
			}
			
			GameFont.drawString(Tool.g1, name, x+(w-GameFont.stringWidth(name))/2, 
					y+10+off_h+(34-GameFont.getHeight())/2, 0x9affff);
			String []str=(String[])shaixuanVec.elementAt(i);
			
			
			
			len=str.length;
			
			// Options sit two per row, 121 px apart, so the row count is len/2 rounded up; 5
			// options need 3 rows.
			int row=len/2;
			if(len%2!=0)
			{
				row++;
			}
			
			off = ANI_MAP.getFrameWidthHeight(otherUiModule.aniTeam, 0, 0);
			for(int j=0;j<row;j++)
			{
				for(int k=0;k<2;k++)
				{
					if((j*2+k)<len)
					{
						Tool.drawItemKuang(x+(w-225)/2+k*121, 
								y+50+(off[1]+6)*j+off_h, 
								71, off[1]);
						GameFont.drawString(Tool.g1, str[j*2+k], x+(w-225)/2+k*121+(71-GameFont.stringWidth(str[j*2+k]))/2, 
								y+50+(off[1]+6)*j+off_h+(off[1]-GameFont.getHeight())/2, 0xffffff);
					
						ANI_MAP.draw(gameCanvas.aniXiulian, x+(w-225)/2+k*121+74+2, 
								y+50+(off[1]+6)*j+off_h+2, hc_kuang, 0, 0);
						// tempMenuSel must have a row for each group and at least as many entries
						// as that group's options in shaixuanVec.
						if(tempMenuSel[i][j*2+k]==1)
						{
							ANI_MAP.draw(gameCanvas.aniXiulian, x+(w-225)/2+k*121+74, 
									y+50+(off[1]+6)*j+off_h+2-1, hc_gou, 0, 0);
						}

						if(robotol_init.isPointIn(x+(w-225)/2+k*121, y+50+(off[1]+6)*j+off_h, 104, off[1]+3)==1)
						{
							soundManage.playHisMusic();
							tempMenuSel[i][j*2+k]=(tempMenuSel[i][j*2+k]==0?1:0);
							robotol_init.cleanPoint();
						}
						// After a group's last option, the next group moves down by len*20+30.
						if(j*2+k==len-1)
						{
							off_h+=(len*20+30);
						}
					}
				}
			}
		}
		
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, hc_shaixuan, 0);
		if(robotol_init.isPointIn(x+(w-off[0])/2, y+h-40-5, off[0], off[1])==1)
		{
			soundManage.playHisMusic();
			// Confirm copies the edited flags into menuSel and sends the filter request with them.
			menuSel=tempMenuSel;
			robotol_init.saveOldState();
			netDeal.sendSHAIXUAN_OL(hcType,typeIDArray[heChengSel],isCanDo,menuSel);
			robotol_init.cleanPoint();
		}
	}
	
	static void drawItemTips(int x,int y,int w,int h,int itemID,int pinzhi)
	{
		int col=0x64323232;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		String []strArray=null;
		String str1=ITEM.getItemName(null, itemID)
				+" "+ITEM.getItemPinZhi(pinzhi,itemID);
		
		if(str1!=null)
		{
			// The name and quality string is wrapped to the box width less 10 px, and each line is
			// drawn GameFont.getHeight()+5 px below the previous one.
			strArray=Tool.breakLongString(str1, w-10, GameFont.getHeight(),null,null,null);
		}
		
		int maxSize=strArray.length;
		for(int i=0;i<maxSize;i++)
		{
			Tool.drawChatInfomation(strArray[i],
					x+5, y+5+(i*(GameFont.getHeight()+5)), 
					Tool.getScreenWidth(), Tool.getScreenHeight(), 
					null, null, null, x, y, 
					w-10, 60+30+31, "e3ffb3");
		}

		
	}
	static void drawPackageItem()
	{
		int x = (Tool.getScreenWidth()-gameCanvas.imgSmallList.getWidth())/2;
		int y = (Tool.getScreenHeight()-gameCanvas.imgSmallList.getHeight())/2;
		int w = gameCanvas.imgSmallList.getWidth();
		int h = gameCanvas.imgSmallList.getHeight();

		Tool.tby_drawpic(gameCanvas.imgSmallList, x, y, 0, 0, w, h, 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, 
				x+w-robotol_init.wy_backClose.getWidth()-2, y+2, 
				0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if(robotol_init.isPointIn(x+w-robotol_init.wy_backClose.getWidth()-2, y+2, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight())==1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, x+w-robotol_init.wy_backClose.getWidth()-2, y+2, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		int kuang_x=x+(w-248)/2,kuang_y=y+20;
		pack_sel=Tool.drawPackageKuang(pack_sel, kuang_x, kuang_y, 248, 248, true);
		int kuang_w=248,kuang_h=216;
		
		// The grid has 5 rows of 6 cells, 38 by 37 px apart, with the last two cells of the bottom
		// row left out: 28 slots in all.
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<6;j++)
			{
				if(!(i==4 && j>3))
				{
					Tool.tby_drawpic(gameCanvas.imgItem, 
							kuang_x+13+j*38, kuang_y+50+i*37, 0, 0,
							gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
			}
		}
		// drawItemList can change the page through binData.key, which is written back so the page
		// persists between frames.
		bin binData = new bin(shopScreen.bagPage_Sel);
		shopScreen.drawItemList(shopScreen.bagItemArray,
                null, kuang_x+13, kuang_y+50, 
                shopScreen.oneItemGeWidth*6, shopScreen.oneItemGeWidth*5, 
                binData, (byte)0, 38, 37, 
                gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy,
                gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount,0);
		shopScreen.bagPage_Sel = binData.key;
		
		int col=0x64323232;
		Tool.fillRect(Tool.g1, kuang_x+kuang_w-14-64, kuang_y+kuang_h-28+12, 64, 28, col);
		Tool.myDrawText("放入", kuang_x+kuang_w-14-64+(64-GameFont.stringWidth("放入"))/2, 
				kuang_y+kuang_h-28+12+(28-GameFont.getHeight())/2, 0xff, 0xeb, 0x02, 0, 0);
		
		if(robotol_init.isPointIn(kuang_x+kuang_w-14-64, kuang_y+kuang_h-28+12, 64, 28)==1)
		{
			soundManage.playHisMusic();
			if(shopScreen.currentSelItem!=null)
			{
				// Each material with the same itemID as the chosen item is replaced in
				// heChengItemVec by the chosen item, and the picker then closes.
				for(int i=0;i<heChengItemVec.size();i++)
				{
					ITEM it=(ITEM)heChengItemVec.elementAt(i);
					
					if(it.itemID==shopScreen.currentSelItem.itemID)
					{
						heChengItemVec.removeElement(it);
						heChengItemVec.addElement(shopScreen.currentSelItem);
					}
				}
				isW=0;
			}else
			{
				gameCanvas.addAutoHintInGame("请先选择物品！");
			}
			robotol_init.cleanPoint();
		}
		
		if(shopScreen.currentSelItem != null )
		{
			int w_tip=184,h_tip=170,x_tip,y_tip;
			x_tip=kuang_x+13+shopScreen.itemKuangL*38+gameCanvas.imgItem.getWidth();
			// The tip opens right of cells in columns 0 to 2 and left of later columns; rows past
			// 1 open it upward so it stays in the panel.
			if(shopScreen.itemKuangL>2)
			{
				x_tip=kuang_x+13+shopScreen.itemKuangL*38-w_tip;
			}
			y_tip=kuang_y+50+shopScreen.itemKuangR*37;
			if(shopScreen.itemKuangR > 1)
			{
				y_tip=kuang_y+50+shopScreen.itemKuangR*37-h_tip+gameCanvas.imgItem.getHeight();
			}
			
			mailModle.drawTips(shopScreen.currentSelItem, null, x_tip, y_tip, w_tip, h_tip);
		}
		
	}

	

	static void keyPressedViewHeCheng(int keyCode)
	{
		switch (keyCode) {
		case -7://取消
			// Cancel closes an open overlay first; only from the bare view does it free the art
			// and go to state 20.
			if(isW!=0)
			{
				isW=0;
			}else
			{
				releaseViewHeCheng();
				robotol_init.currentState=20;
			}
			break;
		case -6:
		case -5:
			// Confirm keys act only in item-picker mode while the shop picker is shown, passing
			// the replace action to shopScreen.
			if(isW==2 && !isPack)
			{
				shopScreen.doItemSel("更换");
			}
			break;
		}
	}



}
