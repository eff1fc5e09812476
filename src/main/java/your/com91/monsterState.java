/*
 * Draws and handles keys for a robot detail screen with three tabs chosen by shopScreen.Bag_Chice:
 * a summary with equipment slots and stat bars, an attribute list, and a skill list, plus a small
 * unequip/repair popup. All state is held in static fields shared by the draw and key methods. The
 * draw methods read monsterAttSel to pick the page and highlight, and write monsterAttSelMax,
 * which the key handler then uses to wrap the cursor. mosterAttTopSel decides whether arrow keys
 * switch tabs or move inside the tab. Unequipping needs two calls to doMonsterEquipScreen, one on
 * each side of a confirmation hint, before the request is sent.
 */
package your.com91;

public class monsterState {

	/**
	 * Skill definitions indexed by tecID. drawMonsterAttributeTec treats isZhu 1 as active and 0
	 * as passive, and while this is null it sends a request instead of drawing.
	 */
	static MAN_MONSTER_TEC[] monsterTecArray = null;
	/**
	 * Monster being shown. Most draw methods dereference it without a null check, so it must be
	 * set before any of them runs.
	 */
	static MONSTER currentMonsterMS = null;
	static int cwMS = 0;
	static ANI_MAP monsterAniMS = null;
	/**
	 * Item under the cursor on the equipment list, set while drawing. Null means an empty slot,
	 * and the confirm key then does nothing.
	 */
	static ITEM currentItemMS = null;

	static String[] menuStrMS = null;
	static int csMS = 0;
	static int ctMS = 0;
	static String[] itemIntroArrayMS = null;
	static int currentItemIntroSelectedMS = 0;
	/**
	 * 0 means left/right switch tabs and the first up/down press only moves focus into the tab. 1
	 * means arrows move the cursor inside the tab.
	 */
	static int mosterAttTopSel=0;
	/**
	 * Cursor index into the current tab's rows or slots. Each tab switch resets it to 0.
	 */
	static int monsterAttSel = 0;
	/**
	 * Row count written by the draw method of the active tab. Tab 0 uses 9: defense slots 0 to 7
	 * plus weapon slot 8.
	 */
	static int monsterAttSelMax=0;

	static int jijia_chice0=0;
	static int jijia_chice1=0;
	static int jijia_chice2=0;
	
	/**
	 * Cursor and labels for the unequip/repair popup, which gotoMONSTER_EQUIP_HINT_STATE fills.
	 */
	static int equipHintSel = 0;
	static String[] equipHintMenuStr = null;
	/**
	 * Clears the monster, animation, item and menu fields. It leaves the cursor fields,
	 * monsterTecArray and the popup fields as they are.
	 */
	static void initMonsterState() {
		currentMonsterMS = null;
		cwMS = 0;
		monsterAniMS = null;
		currentItemMS = null;
		menuStrMS = null;
		csMS = 0;
		ctMS = 0;
		itemIntroArrayMS = null;
		currentItemIntroSelectedMS = 0;
	}

	static void updateMonsterAttribute() {
		// Advances the frame once every 4 updates and wraps over action 0's frame count. For
		// example, updateFrame 37 with 5 frames gives 37/4 = 9 and 9 % 5 = 4. monsterAniMS must be
		// set.
		currentMonsterMS.frameID = (short) ((gameCanvas.updateFrame / 4) % ANI_MAP
				.getActionFrames(monsterAniMS, 0));
	}

	/**
	 * Draws a down arrow for a negative value and an up arrow for a positive one, with the
	 * magnitude 8 px to the right. Zero draws nothing. The 7x9 arrow toggles between two frames
	 * every 3 updates.
	 */
	static void drawSmallArrayNumber(int tt, int sx, int sy) {
		if (tt < 0) {
			Tool.cutImage(gameCanvas.imgSmallDownArrow, sx, sy, 7, 9,
					(gameCanvas.updateFrame / 3) % 2);
			gameCanvas.drawNumber(Tool.ABS(tt), sx + 8, sy);
		} else if (tt > 0) {
			Tool.cutImage(gameCanvas.imgSmallUpArrow, sx, sy, 7, 9,
					(gameCanvas.updateFrame / 3) % 2);
			gameCanvas.drawNumber(Tool.ABS(tt), sx + 8, sy);
		}
	}

	/**
	 * The first call with isOk 0 only opens the confirmation hint and returns. When called again
	 * after the user accepts, isOk is non-zero, so it is cleared and the unequip request goes out
	 * with the item's index.
	 */
	static void doMonsterEquipScreen() {
		if (currentItemMS == null) {
			gameCanvas.addAutoHintInGame("无装备");
		} else {
			if (gameCanvas.isOk == 0) {
				gameCanvas.gotoHint("是否卸载此装备？");
				return;
			} else {
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendUnEquipItem(currentItemMS.index);
			}
		}
	}

	/**
	 * Splits the monster's skills into an active block (isZhu 1) and a passive block (isZhu 0),
	 * drawn one above the other. One cursor serves both: indices below the active count are active
	 * skills, and the rest are passive offsets. While monsterTecArray is null it only sends
	 * request 198 for the skill table.
	 */
	static void drawMonsterAttributeTec(int sx, int sy, int allWidth,
			int allHeight) {
		int width = allWidth - 12;
		int maxSize = Tool.getArrayCount(currentMonsterMS.tecObjArray, 0);
		int length=0,std_pack=0,show_y=0,temp_active=0,temp_t_passive=0,temp_obj_num=0;
		
		Tool.drawButtonArrow(sx + width, sy, allHeight, maxSize, monsterAttSel);
		
		Tool.drawmenubox1(0, sy+5, width, allHeight-5,
				11, 0, true);

		show_y = sy + 20;
		Tool.myDrawText("剩余技能点", sx + 20, show_y,  0, 255, 255, 0, 0);
		// The "点" unit is right-aligned, and the point digits are drawn to its left, one font
		// height per digit.
		int show_x = sx + width - 20 - GameFont.getHeight();
		Tool.myDrawText("点", show_x, show_y, 0, 255, 255, 0, 0); 
		// number of digits of the remaining skill points
		for(int temp=currentMonsterMS.tecPoint;temp>0;temp/=10)
			length++;
		// A tecPoint of 0 leaves length at 0 and is placed as one digit. For example, 25 gives
		// length 2, so the number starts two font heights left of the unit.
		gameCanvas.drawNumber2(currentMonsterMS.tecPoint,13,(length<=0)?(show_x-GameFont.getHeight()*1):(show_x-GameFont.getHeight()*length),show_y,robotol_init.wy_red_number,7,robotol_init.wy_red_number.getHeight());

		// Rows per page. For example, allHeight 280 with font height 12 gives 200/17 = 11 rows.
		int onePageCount = (allHeight - 80) / (GameFont.getHeight() + 5);
		// First index of the page that holds the cursor. For example, cursor 13 with 11 rows gives
		// 11.
		int startCount = (monsterAttSel / onePageCount) * onePageCount;
		int stopCount;
		if (startCount + onePageCount < maxSize) {
			stopCount = startCount + onePageCount;
		}
		// Counts every skill entry, so the cursor runs over both blocks together.
		monsterAttSelMax=maxSize;	
		// A null table skips drawing and goes to the request branch at the end.
		if (monsterTecArray != null) {
			// Counts active and passive skills first, so the arrays below can be sized exactly.
			for (int i = 0; i < maxSize; i++) {
				MAN_MONSTER_TEC_OBJ obj = currentMonsterMS.tecObjArray[i];
				if (monsterTecArray[obj.tecID].isZhu == 1) {
					temp_active++;	
				}else if(monsterTecArray[obj.tecID].isZhu == 0){
					temp_t_passive++;
				}
			}
		// Draws the active block only while the cursor is above the rows the passive block needs.
		// With 10 rows per page and 3 active skills, 3 - 3%10... the test is sel - 3 < 6, so
		// cursors 0 to 8 show it.
		if(temp_active>0&&(monsterAttSel-temp_active)<(onePageCount-(temp_active%onePageCount)-1))
		{
			// Pairs of tecID and level for the active skills, in their original order.
			int[][] temp_obj =new int[temp_active][2];
			for (int i = 0; i < maxSize; i++) {
				MAN_MONSTER_TEC_OBJ obj = currentMonsterMS.tecObjArray[i];
				if (monsterTecArray[obj.tecID].isZhu == 1) {
					temp_obj[temp_obj_num][0] = obj.tecID;
					temp_obj[temp_obj_num][1] = obj.tecLevel;
					temp_obj_num++;	
				}
			}
			
			// Stops at the end of the active skills, so passive entries never appear in this
			// block.
			if (startCount + onePageCount < temp_active) {
				stopCount = startCount + onePageCount;
			} else {
				stopCount =temp_active;
			}
			
			Tool.myDrawLine(sx + 10, sy+45, width -10, sy+45, 35079);
			Tool.drawTitle_Frame("主动技能", (width-GameFont.stringWidth("主动技能")-robotol_init.wy_titile_rightandleft.getWidth())/2,sy + 35, GameFont.getHeight()*4, 0, 0);
			for (int i = startCount; i < stopCount; i++) {
				if (monsterAttSel == i) {
					// Rows are 19 px apart, and the highlight sits 5 px above the text at sy+65.
					Tool.drawSelectRect(sx + 10,sy + 60+ (i % onePageCount) * 19,width - 20, 20, 26373,1834790,26373);
				}			
				Tool.myDrawText(monsterTecArray[temp_obj[i][0]].name,sx + 20, sy + 65 + (i % onePageCount) * 19, 0xff, 0xff,0xff, 0, 0);
					Tool.tby_drawpic(robotol_init.wy_lv_level, width/4*3,sy + 65 + (i % onePageCount) * 19, 0, 0,robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
					gameCanvas.drawNumber2(temp_obj[i][1],13,width/4*3+robotol_init.wy_lv_level.getWidth()+5,sy + 65 + (i % onePageCount) * 19, robotol_init.wy_yellow_number,7,robotol_init.wy_yellow_number.getHeight());
			}	
		}
	// The first term requires passive skills, and the second holds once monsterAttSel reaches
	// temp_active - temp_active%onePageCount. With 10 rows per page and 3 active skills, that
	// means selections from 0. The third term bounds the selection against the passive count.
	if(temp_t_passive>0&&(temp_active-monsterAttSel)<=(temp_active%onePageCount)&&(monsterAttSel-temp_active-temp_t_passive)<(onePageCount-(temp_t_passive%onePageCount)-1))
	{
		// Rows left for passives on the page under the active block. With 10 rows and 3 actives
		// this is 10 - 3 - 1 = 6.
		int onePageCount1=(onePageCount-(temp_active%onePageCount)-1);
		std_pack=0;
		// Once the passive offset fills those rows, the active block is gone and the passive
		// header moves up to the top at sy+45.
		if((monsterAttSel-temp_active)>=onePageCount1){
			show_y = sy + 45;
		}
		else{
			// Otherwise the header goes under the active rows, using font height plus 7 per active
			// row after a 30 px gap.
			show_y = sy + 45+30+(temp_active%onePageCount)*(GameFont.getHeight()+7);
		}
		Tool.myDrawLine(sx + 10, show_y, width -10, show_y, 35079);
		Tool.drawTitle_Frame("被动技能", (width-GameFont.stringWidth("被动技能")-robotol_init.wy_titile_rightandleft.getWidth())/2,show_y-10, GameFont.getHeight()*4, 0, 0);							
		// Passive pairs of tecID and level, filled in the same order as tecObjArray.
		int[][] temp_passive =new int[temp_t_passive][2];
		temp_obj_num=0;
		for (int i = 0; i < maxSize; i++) {
			MAN_MONSTER_TEC_OBJ obj = currentMonsterMS.tecObjArray[i];
			if (monsterTecArray[obj.tecID].isZhu == 0) {
				temp_passive[temp_obj_num][0] = obj.tecID;
				temp_passive[temp_obj_num][1] = obj.tecLevel;
				temp_obj_num++;	
			}
		}
		// Offsets into the passive list below zero are clamped to 0 before they are snapped to a
		// page of onePageCount1 rows, or of onePageCount rows when no rows are left under the actives.
		int pageRows1 = onePageCount1 > 0 ? onePageCount1 : onePageCount;
		int startCount1 = (((monsterAttSel-temp_active)<0?0:(monsterAttSel-temp_active)) / pageRows1) * pageRows1;
		// On full passive pages, std_pack shifts indices so the first row lands at the top. For
		// example, page 10 and 6 leftover rows give a shift of 4, so passive index 6 maps to
		// (6+4)%10 = 0.
		if(monsterAttSel-temp_active>=onePageCount1){
			std_pack=onePageCount-onePageCount1;
			onePageCount1=onePageCount;
		}
		// Ends the page at the last passive skill.
		if (startCount1 + onePageCount1 < temp_t_passive) {
			stopCount = startCount1 + onePageCount1;
		} else {
			stopCount =temp_t_passive;
		}
		for (int i = startCount1; i < stopCount; i++) {
			if (monsterAttSel - temp_active == i) {
				Tool.drawSelectRect(sx + 10,show_y+10+ ((i+std_pack) % onePageCount1) * 19,width - 20, 20, 26373,1834790,26373);
			}			
			Tool.myDrawText(monsterTecArray[temp_passive[i][0]].name,sx + 20, show_y+10+ 5 + ((i+std_pack) % onePageCount1) * 19, 0xff, 0xff,0xff, 0, 0);
			Tool.tby_drawpic(robotol_init.wy_lv_level, width/4*3,show_y + 10 + 5 + ((i+std_pack) % onePageCount1) * 19, 0, 0,robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
			gameCanvas.drawNumber2(temp_passive[i][1],13,width/4*3+robotol_init.wy_lv_level.getWidth()+5,show_y + 10 + 5 + ((i+std_pack) % onePageCount1) * 19, robotol_init.wy_yellow_number,7,robotol_init.wy_yellow_number.getHeight());	
		}		
		
	}
	// Soft-key labels drawn whenever the table is loaded.
	Tool.drawTextButton("确定", 0xff, 0xff, 0xff, 0x05,0x05);
	Tool.drawTextButton("返回", 0xff, 0xff, 0xff, 0x06,0x06);			
			

} else {
	// Each call made while the table is null saves the state and sends the skill request with the
	// monster's skill list.
	robotol_init.saveOldState();
	netDeal.sendGET_TEC_OL(198, currentMonsterMS.tecObjArray);
}

}
	
	/**
	 * Lists the weapon at row 0 and the defense items after it. Rows are paged by 25 px, and a
	 * touch moves the cursor. The highlighted item is copied into currentItemMS and its wrapped
	 * intro is shown in the bottom box.
	 */
	static void drawMonsterAttributeEquip(int sx, int sy, int allWidth,
			int allHeight) {

		int oneRow = 25;

		int sX = sx;
		int sY = sy;
		int bottomHeight = 60;
		int useHeight = 30;
		int i = allHeight - bottomHeight - useHeight;
		Tool.drawGreenRect(0, Tool.getScreenHeight() - bottomHeight, allWidth, bottomHeight);
		Tool.drawTopRect(0, Tool.getScreenHeight() - bottomHeight - useHeight, allWidth, useHeight);
		

		// Number of defense slots, sized from the first element.
		int count = Tool.getArrayCount(monsterState.currentMonsterMS.dfdItem,
				Tool.sizeof(monsterState.currentMonsterMS.dfdItem[0]));
		// One extra cell so the weapon can sit at index 0.
		ITEM[] itemArray = new ITEM[count + 1];
		itemArray[0] = monsterState.currentMonsterMS.atkItem;
		count++;
		monsterAttSelMax = count;
		
		MONSTER currentMonsterMS = monsterState.currentMonsterMS;
		for (int i1 = 1; i1 < count; i1++) {
			itemArray[i1] = monsterState.currentMonsterMS.dfdItem[i1 - 1];
		}
		// Rows per page after the 60 px bottom box and the 30 px use bar are reserved, at 25 px
		// per row.
		int onePageCount = (i) / oneRow;
		int maxSize = count;
		// Page start for the cursor. For example, cursor 7 with 4 rows per page starts at 4.
		int startCount = (monsterAttSel / onePageCount) * onePageCount;
		int stopCount;
		if (startCount + onePageCount < maxSize) {
			stopCount = startCount + onePageCount;
		} else {
			stopCount = maxSize;
		}
		Tool.drawButtonArrow(sX + allWidth-12, sy, i, maxSize, monsterAttSel);
		int tep_width = allWidth-12;
		for (int i1 = startCount; i1 < stopCount; i1++) {
			ITEM it = itemArray[i1];
			sX = 20;
			
			Tool.drawBlueRect(sx, sY, tep_width, oneRow);
		 	// The first tap on a row moves the cursor there. A tap on the row that is already
		 	// selected registers key point 4 for it instead. cleanPoint consumes the touch either
		 	// way.
		 	if(robotol_init.isPointIn(sx, sY, tep_width, oneRow)==1)
		 	{
		 		soundManage.playHisMusic();
		 		if(monsterAttSel==i1)
		 			robotol_init.setKeyPoint(4, sx, sY, tep_width, oneRow);
		 		else
		 			monsterAttSel=i1;
		 		robotol_init.cleanPoint();
		 		
		 	}
			
			if (monsterAttSel == i1) {
				// Updated during drawing, so the confirm key always acts on the highlighted row.
				currentItemMS = itemArray[monsterAttSel];
				gameCanvas.drawAllReadySelectRect(sx, sY, tep_width, oneRow);
			} 
			String tName;
					if (i1 == 0)
						tName = "武器";
					else {
						// Defense rows take their slot names from dfdTypeIDArray, shifted by one
						// for the weapon row.
						tName = ITEM.getItemTypeName(gameCanvas.dfdTypeIDArray[i1 - 1]);
					}
					String str = strDo.StrAddStrNoMalloc(tName, ":");
					Tool.myDrawText(str, sX, sY + 5, 0xff, 0xff, 0xc8, 0, 0);
					int i3 = sX + 5;
					int w = Tool
							.myTextWidthHeight(str, 0, 0);
					int i4 = Game.S_font_h;
					// The item name starts 25 px past the width of the label text.
					sX = w + 25;
					if (it != null) {
						gameCanvas.drawItemNameAndImage(it, it.itemID, sX, sY+5, (byte)1);
					} else {
						Tool.myDrawText("无装备", sX, sY + 5, 0xff, 0xff, 0xc8, 0, 0);
					}
					sY += oneRow;
		}		

		if (currentItemMS != null) {
			int tX = 30;
			int tY = Tool.getScreenHeight() - bottomHeight - useHeight + 5;
			shopScreen.drawItemUseState(currentItemMS, tX, tY, 1);
		}

		if (itemArray[monsterAttSel] != null) {
			// The intro is wrapped once and cached. The key handler nulls the cache whenever the
			// cursor moves, which forces a rewrap for the new item.
			if (shopScreen.itemIntroArray == null) {
				ITEM it = itemArray[monsterAttSel];
				String intro = ITEM.getItemIntro(it);
				int oneWidth = Tool.getScreenWidth() - 30 - 10;
				shopScreen.itemIntroArray = Tool.getStringArray(intro,oneWidth);
				shopScreen.currentItemIntroSelected = 0;
			}
			Tool.drawIntroBox(shopScreen.itemIntroArray,
					shopScreen.currentItemIntroSelected, 15,
					Tool.getScreenHeight() - bottomHeight, tep_width-30, 50, 0, 1);
		}
		Tool.drawButton(0, 1);
	}

	
	/**
	 * Draws a compact summary: name and image, occupation, a "wild" tag when attRate is not 100,
	 * level with an evolvable note, two attribute bars, experience, and the robot sprite near the
	 * bottom of the panel.
	 */
	static void drawBottom1(MONSTER m, int left, int x, int y, int height) {
		int sx = x + 10;
		int sy = y + 10;

		MONSTER.getMonsterColorArray(m.monsterID);
		gameCanvas.drawMonsterNameAndImage(m.monsterID, MONSTER.getMonsterName(m.monsterID, m), sx-11, sy);

		gameCanvas.drawText1AndText2("职业",gameCanvas.monsterOccName[m.monsterOccID], 16770049, 16317640,sx, sy + 20);
		if(m.attRate!=100)
		Tool.myDrawText("【野生机甲】", sx, sy + 40, 0xff,0xff,0xff, 0, 0);
			

		// The right column starts one font width left of the screen centre.
		sx = (Tool.getScreenWidth() / 2 - robotol_init.tby_font_w);
		//等级
		int t = gameCanvas.drawLevelNumber(m.level, sx, sy);
		//是否可进化
		if(m.isCanJin==1)
			Tool.myDrawText("已可进化", sx+t+5, sy, 200, 0, 0, 0, 0);
		
		// Attribute 100 is drawn first, with its index 3 and index 2 values, then attribute 101
		// two font heights lower.
		sy += robotol_init.tby_font_h + robotol_init.tby_font_h / 2;
		//生命 能量
		gameCanvas.drawLifeMagicNumber(sx, sy,
				MONSTER.getMonsterAtt(m, 100, 2),
				MONSTER.getMonsterAtt(m, 100, 3), 1);
		sy += robotol_init.tby_font_h * 2;
		gameCanvas.drawLifeMagicNumber(sx, sy,
					MONSTER.getMonsterAtt(m, 101, 2),
					MONSTER.getMonsterAtt(m, 101, 3), 0);
		//经验
		sy += robotol_init.tby_font_h * 2;
		gameCanvas.drawExp(sx, sy, m.currentExp, m.nextExp);
		MONSTER.drawRobot(m, MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj), 50, y+ height - robotol_init.tby_font_h * 2+15,-1, 1);

	}

	  /**
	   * Maps slot indices 0 to 8 to one-character part labels. Any other value returns null.
	   */
	  static String drawName(int num){
		String str = null;
		  switch(num){
		  case 0:
			str = "头";
			  break;
		  case 1:
			str = "翼";   
			  break;
		  case 2:
			  str = "肩";
			  break;
		  case 3:
			  str = "胸";  
			  break;	 
		  case 4:
			  str = "腿";
			  break;
		  case 5:
			  str = "手";					  
			  break;
		  case 6:
			  str = "盾";
			  break;  
		  case 7:
			  str = "武";					  
			  break;
		  case 8:
			  str = "芯";
			  break;
		  }
		return str;
	  }
	
	/**
	 * Draws the summary tab. It shows eight defense slots in two columns, the weapon frame, and
	 * the name, level, occupation, star rating, animated sprite and bars. When the content has
	 * focus, a hand marks the selected slot, and after more than two seconds without a key press
	 * that slot's item detail is shown. Exceptions are caught and ignored.
	 */
	static void drawMonsterAttributeAtt(int sx, int sy, int allWidth, int allHeight) {

		try {
	 			int temp_sx,temp_sy;
	 			int nowDisplayTime = Tool.mrc_getUptime();
  		 		ITEM display_it=null;
			
			monsterAttSelMax=9;
			Tool.drawmenubox1(0, sy + allHeight, Tool.getScreenWidth(), Tool.getScreenHeight()-allHeight-robotol_init.wy_button_0leftright.getHeight()*2,11, 0, true);
			gameCanvas.drawColorLine(8, 10,robotol_init.wy_button_0leftright.getHeight() + 3, allWidth - 10, robotol_init.wy_button_0leftright.getHeight() + 3,allWidth - 20, allHeight, 0x191919,0x242424,0x3c3c3c,0xa0b0a);
			if(robotol_init.wy_baghand==null){
	  		 	 robotol_init.wy_baghand=Tool.createImage(robotol_init.wy_baghand, "bag_hand!17!16.png");}
	  		// Frame for slot index 8, the weapon slot, placed below the left column.
	  		Tool.drawmenubox1(55, 130,25, 25, 4, 0, false);
			shopScreen.drawMoneEquipItemOneFrame( 55+7, 130+7, 8);
	  		 	for(int i=0;i<8;i++){
	  		 		// Even slots go in the left column at x 25 and odd slots on the right, 30 px
	  		 		// per row. For example, slot 5 is right, row 2, at y 100.
	  		 		temp_sx=i%2==0?25:Tool.getScreenWidth() - 50;
	  		 		temp_sy=(i/2)*30 + 40;
	  		 		Tool.drawmenubox1(temp_sx, temp_sy, 25, 25, 4, 0, false);
	  		 		shopScreen.drawMoneEquipItemOneFrame(temp_sx+7,temp_sy+7, i);
	  		 		if(monsterAttSel==i&&mosterAttTopSel==1){
	  		 			// The hand for slot 7 is drawn at x 70 instead of beside the slot.
	  		 			temp_sx=monsterAttSel==7?70:temp_sx+15;
	  		 			Tool.tby_drawpic(robotol_init.wy_baghand, temp_sx,temp_sy+15, 0, 0, robotol_init.wy_baghand.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
	  		 			display_it=currentMonsterMS.dfdItem[i];
	  		 		}
	  		 	}  	
	  		 	if(monsterAttSel==8&&mosterAttTopSel==1){
	  		 		Tool.tby_drawpic(robotol_init.wy_baghand, Tool.getScreenWidth() - 35,145, 0, 0, robotol_init.wy_baghand.getWidth(), robotol_init.wy_baghand.getHeight(), 0);
	  		 		display_it=currentMonsterMS.atkItem;
	  		 	}
			
			String str_name = MONSTER.getMonsterName(currentMonsterMS.monsterID, currentMonsterMS);
			 // Subtraction binds tighter than the shift, so this centres the name: (screen width
			 // minus text width) / 2.
			 temp_sx=Tool.getScreenWidth() - GameFont.stringWidth(str_name) >> 1;
			 temp_sy=sy+20;
			Tool.myDrawText(str_name, temp_sx, temp_sy,  0, 255, 255, 0, 0);
			//等级
			temp_sx=Tool.getScreenWidth() / 2 -38;
			temp_sy+=GameFont.getHeight()+10;
			Tool.tby_drawpic(robotol_init.wy_lv_level, temp_sx,temp_sy, 0, 0, robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
			gameCanvas.drawNumber2(currentMonsterMS.level, 13,temp_sx + 18,temp_sy, robotol_init.wy_yellow_number,7,robotol_init.wy_white_number.getHeight());
			
			//职业
			temp_sx=Tool.getScreenWidth() / 2;
			Tool.myDrawText(gameCanvas.monsterOccName[currentMonsterMS.monsterOccID], temp_sx, temp_sy,  0xff, 0xff, 0xff, 0, 0);
			
			//星级			
			int star = gameCanvas.getMonsterStar(currentMonsterMS);
			
			temp_sx=Tool.getScreenWidth() / 4*3;
			temp_sy=sy+GameFont.getHeight()*2;
			Tool.tby_drawpic(robotol_init.wy_meche_level,temp_sx-robotol_init.wy_meche_level.getWidth()/2-5,temp_sy+GameFont.getHeight(), 0,0,robotol_init.wy_meche_level.getWidth()/2, robotol_init.wy_meche_level.getHeight(), 0);
			// For star values below 20, a second piece is drawn from the right half of the image,
			// offset star*4 px down in the source.
			if(star<20)
			Tool.tby_drawpic(robotol_init.wy_meche_level,temp_sx-robotol_init.wy_meche_level.getWidth()/2-5,temp_sy+GameFont.getHeight(),robotol_init.wy_meche_level.getWidth()/2,star*4, robotol_init.wy_meche_level.getWidth()/2, robotol_init.wy_meche_level.getHeight(), 00);
			
			temp_sx=Tool.getScreenWidth() >> 1;
			temp_sy=GameFont.getHeight()+sy+28+GameFont.getHeight()*2+monsterAniMS.allfrm_widthheight[0][1]/2;
			// The marker image holds three frames side by side, and robotol_init.update % 3 picks
			// one.
			Tool.tby_drawpic(robotol_init.wy_attack_choise_down,temp_sx-robotol_init.wy_attack_choise_down.getWidth()/6,temp_sy-robotol_init.wy_attack_choise_down.getHeight()/2-10, robotol_init.update%3*(robotol_init.wy_attack_choise_down.getWidth()/3),0, robotol_init.wy_attack_choise_down.getWidth()/3, robotol_init.wy_attack_choise_down.getHeight(), 0);
			// 画怪物
				ANI_MAP.drawMonsterAni(monsterAniMS, temp_sx,temp_sy, 0,
						(gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(monsterAniMS, 2), 0,
						currentMonsterMS);
			//生命
				temp_sx=20;
			 	temp_sy=sy + allHeight+12;
			 	int temp_value=0,temp_tempsx=GameFont.stringWidth("生命")+temp_sx+5;
				gameCanvas.drawText1AndText2("生命", null,14221248, 0,temp_sx,temp_sy);
				Tool.tby_drawpic(robotol_init.wy_blood, temp_tempsx, temp_sy-2, 0, 0, robotol_init.wy_blood.getWidth(), robotol_init.wy_blood.getHeight(), 0);
				// Fill length is width times the index 3 value over the index 2 value. For
				// example, width 100 with 30 of 120 gives 25, and the black rect covers the rest
				// starting 2 px in.
				temp_value=(robotol_init.wy_blood.getWidth()*MONSTER.getMonsterAtt(currentMonsterMS,100, 3)/MONSTER.getMonsterAtt(currentMonsterMS,100, 2));
				Tool.myDrawRect(temp_tempsx+2+temp_value, temp_sy, robotol_init.wy_blood.getWidth() - temp_value-4, robotol_init.wy_blood.getHeight()-4,  0, 0, 0);
				Tool.drawAttributeNumber(temp_tempsx, temp_sy+2, robotol_init.wy_blood.getWidth(), robotol_init.wy_blood.getHeight(),MONSTER.getMonsterAtt(currentMonsterMS,100, 2), MONSTER.getMonsterAtt(currentMonsterMS,100, 3), robotol_init.wy_white_number);
			//能量
				temp_sy+=GameFont.getHeight()+8;
				gameCanvas.drawText1AndText2("能量",null,14221248,0,temp_sx,temp_sy);
				Tool.tby_drawpic(robotol_init.wy_energy, temp_tempsx, temp_sy-2, 0, 0, robotol_init.wy_energy.getWidth(), robotol_init.wy_energy.getHeight(), 0);
				temp_value=(robotol_init.wy_energy.getWidth()*MONSTER.getMonsterAtt(currentMonsterMS,101, 3)/MONSTER.getMonsterAtt(currentMonsterMS,101, 2));
				Tool.myDrawRect(temp_tempsx+2+temp_value, temp_sy, robotol_init.wy_energy.getWidth() - temp_value-4, robotol_init.wy_energy.getHeight()-4,  0, 0, 0);
				Tool.drawAttributeNumber(temp_tempsx, temp_sy+2, robotol_init.wy_blood.getWidth(), robotol_init.wy_blood.getHeight(),MONSTER.getMonsterAtt(currentMonsterMS,101, 2), MONSTER.getMonsterAtt(currentMonsterMS,101, 3), robotol_init.wy_white_number);
			//经验				 
				temp_sy+=GameFont.getHeight()+8;
				gameCanvas.drawText1AndText2("经验",null,14221248,0,temp_sx,temp_sy);
				Tool.tby_drawpic(robotol_init.wy_exp, temp_tempsx, temp_sy-2, 0, 0, robotol_init.wy_exp.getWidth(), robotol_init.wy_exp.getHeight(), 0);
				// Same fill rule for experience, using currentExp over nextExp.
				temp_value=(int)(robotol_init.wy_exp.getWidth()*currentMonsterMS.currentExp/currentMonsterMS.nextExp);
				Tool.myDrawRect(temp_tempsx+2+temp_value, temp_sy, robotol_init.wy_exp.getWidth() - temp_value-4, robotol_init.wy_exp.getHeight()-4,  0, 0, 0);
				Tool.drawAttributeNumber(temp_tempsx, temp_sy+2, robotol_init.wy_blood.getWidth(), robotol_init.wy_blood.getHeight(),(int)currentMonsterMS.nextExp, (int)currentMonsterMS.currentExp, robotol_init.wy_white_number);
			//成长值
				temp_sy+=GameFont.getHeight()+8;
				gameCanvas.drawText1AndText2("成长",null,14221248,0,temp_sx,temp_sy);
				// Growth and insight always show two full stars and a half star. This does not
				// depend on the monster.
				int count=2;				
				for(int i=0;i<count;i++)
					Tool.tby_drawpic(robotol_init.wy_star, temp_tempsx+(robotol_init.wy_star.getWidth()+2)*i, temp_sy, 0, 0, robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
				Tool.tby_drawpic(robotol_init.wy_star, temp_tempsx+(robotol_init.wy_star.getWidth()+2)*count, temp_sy, 0, 0, robotol_init.wy_star.getWidth()/2+1, robotol_init.wy_star.getHeight(), 0);
			//悟性值
			temp_sy+=GameFont.getHeight()+8;
			gameCanvas.drawText1AndText2("悟性",null,14221248,0,temp_sx,temp_sy);
			for(int i=0;i<count;i++)
				Tool.tby_drawpic(robotol_init.wy_star, temp_tempsx+(robotol_init.wy_star.getWidth()+2)*i, temp_sy, 0, 0, robotol_init.wy_star.getWidth(), robotol_init.wy_star.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_star, temp_tempsx+(robotol_init.wy_star.getWidth()+2)*count, temp_sy, 0, 0, robotol_init.wy_star.getWidth()/2+1, robotol_init.wy_star.getHeight(), 0);
				// Compares whole seconds. For example, a last key press at 1500 ms and now at 4100
				// ms gives 4 - 1 = 3, which is more than 2, so the detail is shown.
				if(display_it!=null&&(nowDisplayTime / 1000) - (shopScreen.oldDisplayTime / 1000) > 2){
					gameCanvas.currentViewItemDetailID=display_it.itemID;
					gameCanvas.currentViewItemDetail=display_it;
					gameCanvas.drawViewItemDetailState();
			 	}
						
		Tool.drawTextButton("确定", 0xff, 0xff, 0xff, 0x05,0x05);
		Tool.drawTextButton("返回", 0xff, 0xff, 0xff, 0x06,0x06);			
	
		} catch (Exception e) {

		}
	}
	/**
	 * Lists attributes 2 to 16, showing each value at index 3. Where index 3 differs from index 1,
	 * the difference is drawn after the value, in green when positive and red when negative.
	 */
	static void drawMonsterAttribute_es(int x, int y, int width, int height) {
		int allWidth = width - 12;
		int oneRow = GameFont.getHeight() + 10;
		int[][] att = new int[15][3];
		int maxSize = att.length;
		int onePageCount = (height - 40) / oneRow;
		
		Tool.drawButtonArrow(x+allWidth, y, height, maxSize, monsterAttSel);
		Tool.drawmenubox1(0, y, allWidth, height, 11, 0, true);
		for (int i = 0; i < maxSize; i++) {
			att[i][0] = MONSTER.getMonsterAtt(currentMonsterMS, 2 + i, 3);
			// Column 1 holds the difference, and column 2 keeps the attribute id used for the name
			// lookup.
			att[i][1] = MONSTER.getMonsterAtt(currentMonsterMS, 2 + i, 3) - MONSTER.getMonsterAtt(currentMonsterMS, 2 + i, 1);
			att[i][2] = 2 + i;
		}
		monsterAttSelMax = maxSize;
		// Rows per page come from height minus 40. The page holding the cursor is drawn.
		int startCount = (monsterAttSel / onePageCount) * onePageCount;
		int stopCount;
		if (startCount + onePageCount < maxSize) {
			stopCount = startCount + onePageCount;
		} else {
			stopCount = maxSize;
		}

		int currentX = x + 20;
		int currentY = y + 20;
		
		for (int i = startCount; i < stopCount; i++) {
			int[] t = att[i];
			int length = 0;
			String temp_str = ITEM.getItemKName(t[2],(byte) 1);
			Tool.myDrawText(temp_str, currentX, currentY + (i % onePageCount)
					* oneRow, 255,255,255, 0, 0);
			gameCanvas.drawNumber2(t[0],13, x+allWidth/2,(i % onePageCount) * oneRow + currentY+2,robotol_init.wy_yellow_number,7,robotol_init.wy_yellow_number.getHeight());
			int temp_t=t[0];
			if (t[1] > 0) {
				// A value of 0 counts as one digit, and the loop counts the remaining digits.
				if(temp_t==0)
					length++;
				for(;temp_t>0;length++){
					temp_t/=10;
				}
				// Each digit of the value is 7 px wide, so the sign glyph starts 5 px past the
				// last one.
				int temp_x=allWidth/2+x+length*7+5;
				// Draws one 7 px glyph from the green strip before the positive difference.
				Tool.tby_drawpic(robotol_init.wy_green_number, temp_x, (i % onePageCount) * oneRow + currentY+2, 77, 0, 7, robotol_init.wy_green_number.getHeight(), 0);	
				gameCanvas.drawNumber2(t[1],13, temp_x+10,(i % onePageCount) * oneRow + currentY+2,robotol_init.wy_green_number,7,robotol_init.wy_green_number.getHeight());

			} else if (t[1] < 0) {
				if(temp_t==0)
					length++;
				for(;temp_t>0;length++)
					temp_t/=10;
				int temp_x=allWidth/2+x+length*7+5;
				Tool.tby_drawpic(robotol_init.wy_red_number, temp_x, (i % onePageCount) * oneRow + currentY+2, 84, 0, 7, robotol_init.wy_red_number.getHeight(), 0);	
				gameCanvas.drawNumber2(t[1],13,temp_x+10,(i % onePageCount) * oneRow + currentY+2, robotol_init.wy_red_number,7,robotol_init.wy_red_number.getHeight());
			}
			if (monsterAttSel == i) {
				Tool.drawSelectRect(x + 5, currentY - 6 + (i % onePageCount)
						* oneRow,allWidth - 10, oneRow,26373,1834790,26373);
			} 
		}
		Tool.drawTextButton("确定", 0xff, 0xff, 0xff, 5, 5);
		Tool.drawTextButton("返回", 0xff, 0xff, 0xff, 6, 6);
	}
	  /**
	   * Tab titles for Bag_Chice 0 to 2. Other values return null.
	   */
	  static String draw_AttributName(int num){
			String str = null;
			  switch(num){
			  case 0:
				str = "概要";
				  break;
			  case 1:
				str = "属性";   
				  break;
			  case 2:
				  str = "技能";
				  break;			  
			  }
			return str;
		  } 
	/**
	 * Draws the background and the three tab titles 48 px apart, with the selected one in style 2.
	 * It then draws the active tab under the button bar. The summary tab gets half the free height
	 * plus 15, and the others get all of it.
	 */
	static void drawMonsterAttribute() {
		try{
	 		Tool.tby_drawpic(robotol_init.wy_backgroud, 
	 				robotol_init.wy_int_backgruod, 0, 0,0, robotol_init.wy_backgroud.getWidth(),  robotol_init.wy_backgroud. getHeight(), 0);
	 		for( int i=0;i<3;i++){
					 if(shopScreen.Bag_Chice==i)
						Tool.drawTitle_Frame(draw_AttributName(i), i*(48)+0,0,GameFont.stringWidth(draw_AttributName(i)), 0, 2);
					else
						Tool.drawTitle_Frame(draw_AttributName(i), i*(48)+0,0,GameFont.stringWidth(draw_AttributName(i)), 0, 1);
	 		}
		int 	sx = 0;
		int	sy = robotol_init.wy_button_0leftright.getHeight();	
		int allWidth = Tool.getScreenWidth();
		int allHeight ;
		
		if (shopScreen.Bag_Chice == 0) {
			 allHeight=(Tool.getScreenHeight()-robotol_init.wy_button_0leftright.getHeight()*2)/2+15;
			 
				//概要
				drawMonsterAttributeAtt(sx, sy, allWidth, allHeight);	
		} 
		else if (shopScreen.Bag_Chice == 1) {
			allHeight= Tool.getScreenHeight()-robotol_init.wy_button_0leftright.getHeight()*2;
			//属性
	 				drawMonsterAttribute_es(sx, sy+3, allWidth, allHeight); 		
		} 
		else if (shopScreen.Bag_Chice == 2) {
			 allHeight= Tool.getScreenHeight()-robotol_init.wy_button_0leftright.getHeight()*2;
	 		//技能
				drawMonsterAttributeTec(sx, sy, allWidth, allHeight);
				} 
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Drops the monster and its animation and releases item, weapon and skill images. It also puts
	 * the tab back to 0, so the screen reopens on the summary.
	 */
	static void releaseMonsterAttribute() {
		monsterAniMS = null;
		gameCanvas.releaseAllMapManAniObj((byte) 0);
		currentMonsterMS = null;
		ITEM.releaseItemImg();
		ITEM.releaseAllWeapon();
		shopScreen.Bag_Chice=0;
		if (gameCanvas.currentViewTaoBaoMonster != null) {
			gameCanvas.currentViewTaoBaoMonster = null;
		}
		if(gameCanvas.monsterTecImg!=null){
			gameCanvas.monsterTecImg = Tool.ReleaseS(gameCanvas.monsterTecImg);}
		if (gameCanvas.netNpcNomalInfo != null) {
			gameCanvas.netNpcNomalInfo = null;
		}
		
	}

	/**
	 * Releases resources, marks isMyMonsterAttribute and returns to the previous state.
	 */
	static void exitMonsterAttribute() {
		releaseMonsterAttribute();
		gameCanvas.isMyMonsterAttribute = 1;
		
		robotol_init.goBack();

		if (gameCanvas.currentViewTaoBaoMonster != null) {
			gameCanvas.currentViewTaoBaoMonster = null;
		}
	}

    /**
     * Looks up the item by index in monsterEquipArray. A weapon clears atkItem and slot 0. Any
     * other item clears its defense slot, at offset id+1 because slot 0 is the weapon. With isAdd
     * non-zero the item goes back into the bag, otherwise the highlight is dropped. An unknown
     * index only resets isOk.
     */
    static void doUnEquip2(byte isAdd,int itemIndex){
    	gameCanvas.isOk = 0;
    	MONSTER currentM = gameCanvas.getUsingMonster();
        ITEM currentIt = itemBagModule.getItemFromArray(itemIndex, itemBagModule.monsterEquipArray);
        if(currentIt != null){
        	int itemType = ITEM.getItemType(currentIt.itemID);
        	if(ITEM.isWeapon(currentIt.itemID) != 0){
        		currentM.atkItem = null;
        		itemBagModule.monsterEquipArray[0] = null;	
        	}else{
        		int id = MONSTER.getCurrentDefendItemArrayID(itemType);
        		currentM.dfdItem[id] = null;
        		itemBagModule.monsterEquipArray[id+1] = null;
        	}

        	if(isAdd != 0){
        		ITEM.addItemToBag(currentIt, (byte)1, gameCanvas.itemVectors, 0);
        	}else{
        		currentItemMS = null;
        	}
            gameCanvas.addAutoHintInGame("已经卸载");
        	
        }
    	
    }
	/**
	 * Every key press restarts the two-second delay before the item detail appears and discards
	 * the detail text.
	 */
	static void keyPressedMonsterAttribute(int keyCode) {
		shopScreen.oldDisplayTime=Tool.mrc_getUptime();
		gameCanvas.viewItemDetailIntroArray = null;
		switch (keyCode) {
		case -6:
		case -5:
		case 4096:
			switch(shopScreen.Bag_Chice){
			case 1:
				// Confirm acts only outside combat and on a filled slot. For a monster found in
				// allMonsterVec it starts the unequip confirmation, otherwise it just opens the
				// item detail.
				if(gameCanvas.isFighting == 0){
					if(currentItemMS != null){
							MONSTER temP = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, currentMonsterMS.indexID);
							if(temP != null){
								doMonsterEquipScreen();
							}else{
								gameCanvas.gotoViewItemDetailState(currentItemMS, currentItemMS.itemID);
							}	
					}
				}	
			break;
			}
			break;
		case -7:
				mosterAttTopSel=0;
				releaseMonsterAttribute();
				robotol_init.goBack();
			break;		
		case -1:
		case 512:
			// While the tab row has focus, the first press only gives focus to the content.
			if (mosterAttTopSel == 0) {
				mosterAttTopSel=1;
				return;
			} else {
				switch (shopScreen.Bag_Chice) {
				case 0:
					// In the slot grid, up moves one row (two slots). From the top row, focus
					// returns to the tabs and the slot is kept. From the weapon slot 8, the cursor
					// goes to 5.
					if(monsterAttSel<=7){
						monsterAttSel-=2;
						if(monsterAttSel<0){
							mosterAttTopSel=0;
							monsterAttSel+=2;
							break;
						}
					}else if(monsterAttSel==monsterAttSelMax-1){
						monsterAttSel-=3;
					}
					// Maps -1 to the last slot and -2 to slot 6. All other values are left
					// unchanged.
					monsterAttSel=(monsterAttSel+1)==0?monsterAttSelMax-1:(monsterAttSel+2)==0?6:monsterAttSel;
					break;
				case 1:
					if (shopScreen.itemIntroArray != null) {
					shopScreen.itemIntroArray = null;
					}
					// Wraps from the first row to the last.
					monsterAttSel--;
					if (monsterAttSel < 0) {
						monsterAttSel = monsterAttSelMax-1;
					}
					break;
				case 2:
						gameCanvas.tecSelFrame = 0;
						monsterAttSel--;
						if (monsterAttSel < 0) {
							monsterAttSel = monsterAttSelMax-1;
						}
						if (shopScreen.itemIntroArray != null) {
						shopScreen.itemIntroArray = null;
					}
					break;
				default:
					break;
				}
			}
			break;
		case -2:
		case 32768:
			if (mosterAttTopSel == 0) {
				mosterAttTopSel=1;
				return;
			} else {
				switch (shopScreen.Bag_Chice) {
				case 0:	
					// Down moves one row below 5, goes from 5 to the weapon slot, and from 6, 7 or
					// 8 hands focus back to the tabs.
					if (monsterAttSel < 5) {
						monsterAttSel += 2;
					} else if (monsterAttSel == 5) {
						monsterAttSel = monsterAttSelMax - 1;
					} else if (monsterAttSel == 6 || monsterAttSel == 7 || monsterAttSel == 8) {
						mosterAttTopSel = 0;
					}
					break;
				case 1:
					if (shopScreen.itemIntroArray != null) {
						shopScreen.itemIntroArray = null;
					}
					// Wraps from the last row back to the first.
					monsterAttSel++;
					if (monsterAttSel >= monsterAttSelMax ) {
						monsterAttSel = 0;
					}
					break;
				case 2:
						gameCanvas.tecSelFrame = 0;
						monsterAttSel++;
						if (monsterAttSel >= monsterAttSelMax ) {
							monsterAttSel = 0;
						}
						if (shopScreen.itemIntroArray != null) {
							shopScreen.itemIntroArray = null;
						}
						break;
				default:
					break;
				}
			}
			break;
		case -4:
		case 8192:
			// With the tab row focused, right moves to the next tab, wrapping 2 to 0. It clears
			// the cursor, the row count and the cached intro.
			if (mosterAttTopSel == 0) {
				monsterAttSel = 0;
				monsterAttSelMax=0;
				shopScreen.Bag_Chice++;
				if (shopScreen.Bag_Chice > 2) {
					shopScreen.Bag_Chice = 0;
				}
				if (shopScreen.itemIntroArray != null) {
					shopScreen.itemIntroArray = null;
				}
			} else {
				switch (shopScreen.Bag_Chice) {
				case 0:
					// Right from the left column (even) goes to the odd slot on the same row. From
					// the right column it wraps back left, for example 1 to 2 to 0. From 7 it
					// lands on weapon slot 8, and from 8 it goes to 9, which is past the end, so
					// it becomes 6.
					monsterAttSel++;
					if(monsterAttSel%2==0&&monsterAttSel<monsterAttSelMax-1)
						monsterAttSel-=2;
					else if (monsterAttSel >= monsterAttSelMax )
						monsterAttSel = 6;
					break;
				default:
					break;
				}
			}
			break;
		case -3:
		case 2048:
			if (mosterAttTopSel == 0) {
				monsterAttSel = 0;
				monsterAttSelMax=0;
				shopScreen.Bag_Chice--;
				if (shopScreen.Bag_Chice < 0) {
					shopScreen.Bag_Chice = 2;
				}
				if (shopScreen.itemIntroArray != null) {
					shopScreen.itemIntroArray = null;
				}
			} else {
				switch (shopScreen.Bag_Chice) {
				case 0:
						// Left mirrors right. For example, 0 becomes -1 and then 1, 2 becomes 1
						// and then 3, 6 becomes 5 and then 8, and 8 becomes 7.
						monsterAttSel--;
						if(monsterAttSel%2!=0&&monsterAttSel<5)
							monsterAttSel+=2;
						else if((monsterAttSel+1)==6)
							monsterAttSel=8;
						break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Splits the skills into passive, active and auto lists by isZhu 0, 1 and 2. It publishes the
	 * list for gameCanvas.monster_tec_type as manTecArray_All and draws that list in pages of 25
	 * px rows with icon, name, level and occupation. An empty skill array shows a centred "无技能"
	 * message instead.
	 */
	static void drawMonsterTecList(MAN_MONSTER_TEC_OBJ[] tecObjArray, int sx,
			int sy, int allWidth, int allHeight, int tecType, bin bb) {
		int oneRow = 25;
		Image img = gameCanvas.monsterTecImg;
		
		int active_num=0,passive_num=0,auto_num=0;
		
		int maxSize = Tool.getArrayCount(tecObjArray, 0);
		monsterAttSelMax = maxSize;
		String tec_str;
		for(int i=0;i<3;i++){
			if(i == 0)
				tec_str = "被动";
			else if(i == 1)
				tec_str = "主动";
			else
				tec_str = "自动";
			// The tab matching monster_tec_type is drawn in style 2.
			int tep_tag=i==gameCanvas.monster_tec_type?2:1;
			Tool.drawTitle_Frame(tec_str, (GameFont.stringWidth(tec_str)+19)*i, sy-5, 
			GameFont.stringWidth(tec_str),0, tep_tag);
		}	

		if (maxSize > 0) {
			int i1 = allWidth - 12;
				Tool.drawButtonArrow(i1, sy+25, allHeight, maxSize, monsterAttSel);
			for (int i = 0; i < maxSize; i++) {
				MAN_MONSTER_TEC_OBJ obj = tecObjArray[i];
				switch(gameCanvas.manTecArray[obj.tecID].isZhu){
				case 0:
					passive_num++;
					break;
				case 1:
					active_num++;
					break;
				case 2:
					auto_num++;
					break;
				}
			}
			
			int[][] active_array =new int[active_num][2];
			int[][] passive_array =new int[passive_num][2];
			int[][] auto_array =new int[auto_num][2];
			// The counters are reused as fill positions for the second pass.
			active_num=passive_num=auto_num=0;
			for (int i = 0; i < maxSize; i++) {
				MAN_MONSTER_TEC_OBJ obj = tecObjArray[i];
				switch(gameCanvas.manTecArray[obj.tecID].isZhu){
				case 0:
					passive_array[passive_num][0] = obj.tecID;
					passive_array[passive_num][1] = obj.tecLevel;
					passive_num++;
					break;
				case 1:
					active_array[active_num][0] = obj.tecID;
					active_array[active_num][1] = obj.tecLevel;
					active_num++;
					break;
				case 2:
					auto_array[auto_num][0] = obj.tecID;
					auto_array[auto_num][1] = obj.tecLevel;
					auto_num++;
					break;
				}
				}
			switch(gameCanvas.monster_tec_type){
			case 0:
				gameCanvas.manTecArray_All=passive_array;
				break;
			case 1:
				gameCanvas.manTecArray_All=active_array;
				break;
			case 2:
				gameCanvas.manTecArray_All=auto_array;
				break;	
			}
			int count = gameCanvas.manTecArray_All.length;
			// Rows per page after the 35 px header area is reserved.
			int onePageCount = (allHeight - 35) / oneRow;
			int startCount = (monsterAttSel / onePageCount) * onePageCount;
			int stopCount;
			if (startCount + onePageCount < count) {
				stopCount = startCount + onePageCount;
			} else {
				stopCount = count;
			}
			for (int i = startCount; i < stopCount; i++) {
					int i2=i == monsterAttSel ? 2 : 1;
					Tool.drawTitle_Frame(null,sx + 10,sy + 35 + (i % onePageCount) * 25,  i1-34, 0, i2);
					Tool.cutImage(img,sx + 12,   sy + 35 + 7+(i % onePageCount) * 25,24,24,gameCanvas.manTecArray[gameCanvas.manTecArray_All[i][0]].imgID);
					Tool.myDrawText(gameCanvas.manTecArray[gameCanvas.manTecArray_All[i][0]].name,  30+sx,  sy + 35 + 7 + (i % onePageCount) * 25 , 0xff, 0xff,0xff, 0, 0);
					Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 2-18,sy + 35 + 7 + (i % onePageCount) * 25, 0, 0,robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
					gameCanvas.drawNumber2(gameCanvas.manTecArray_All[i][1],13,Tool.getScreenWidth() / 2, sy + 35 + 7 + (i % onePageCount) * 25, robotol_init.wy_yellow_number,7,10);
					Tool.myDrawText(gameCanvas.monsterOccName[gameCanvas.manTecArray[gameCanvas.manTecArray_All[i][0]].occID], Tool.getScreenWidth() / 4*3-GameFont.getHeight(), sy + 35 + 7 + (i % onePageCount) * 25, 0xff, 0xff,0xff, 0, 0);
				}
		} else {
			String str="无技能";
			int www = Tool.myTextWidthHeight(str, 0,0);
			int hhh = Game.S_font_h;
		Tool.myDrawText(str, (Tool.getScreenWidth()-www)/2, (Tool.getScreenHeight()-hhh)/2, 0xff, 0xff, 0xff, 0, 0);	
		}

	}

	/**
	 * Saves the current state and builds the two popup labels, unequip and repair, through a
	 * temporary vector. It then switches to state 301.
	 */
	static void gotoMONSTER_EQUIP_HINT_STATE() {
		T_Vector tempVec = T_Vector.vec_create();
		ITEM currentItemMS = monsterState.currentItemMS;
		robotol_init.saveOldState();

		equipHintSel = 0;
		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("卸载装备", ""));
		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("修理装备", ""));
		int size = T_Vector.vec_getSize(tempVec);
		equipHintMenuStr = new String[size];
		for (int i = 0; i < size; i++) {
			equipHintMenuStr[i] = (String) T_Vector.vec_elementAt(tempVec, i);
		}
		T_Vector.vec_removeAllElements(tempVec);
		robotol_init.currentState = 301;
	}

	/**
	 * Popup width is the width of a five-character sample plus 50, and its height is one font line
	 * per entry plus 10, centred on screen. The bin wrapper carries the cursor into
	 * drawSelectRectStr and back out.
	 */
	static void drawMONSTER_EQUIP_HINT_STATE() {
		
		String str = "一二三四五";
		int count = Tool.getArrayCount(equipHintMenuStr, 0);
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		int allWidth = w + 50;
		int allHeight = count * h + 10;
		bin b = new bin(equipHintSel);
		gameCanvas.drawSelectRectStr(equipHintMenuStr, (Tool.getScreenWidth() - allWidth) >> 1, (Tool.getScreenHeight() - allHeight) >> 1, allWidth, allHeight,b);
		equipHintSel = b.key;
		Tool.drawButton(1, 1);
	}

	/**
	 * Chooses the action by comparing the label text. Repair sends the back key first, then
	 * request 278 with shopScreen.currentSelItem's index, and clears the highlighted item.
	 */
	static void doMONSTER_EQUIP_HINT_STATE(String str) {
		if (Tool.mrc_strcmp(str, "卸载装备") == 0) {
			doMonsterEquipScreen();
		} else if (Tool.mrc_strcmp(str, "修理装备") == 0) {
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			currentItemMS = null;
			netDeal.sendAddChenghao2Ol(278,shopScreen.currentSelItem.index);
		}
	}

	static void keypressedMONSTER_EQUIP_HINT_STATE(int keyCode) {
		int count = Tool.getArrayCount(equipHintMenuStr, 0);
		switch (keyCode) {
		case -7:
			equipHintMenuStr = null;
			robotol_init.goBack();
			break;
		case -1:
		case 512:
			// The popup cursor is clamped at both ends rather than wrapped.
			equipHintSel--;
			if (equipHintSel < 0) {
				equipHintSel = 0;
			}
			break;
		case -2:
		case 32768:
			equipHintSel++;
			if (equipHintSel >= count) {
				equipHintSel = count - 1;
			}
			break;
		case -6:
		case -5:
		case 4096:
			doMONSTER_EQUIP_HINT_STATE(equipHintMenuStr[equipHintSel]);
			break;
		}
	}

}
