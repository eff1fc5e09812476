package your.com91;

import java.util.Vector;

public class fuzhuMonster {
	static int fuzhuMonsterSel 			= 0;
	static MONSTER fuzhuMonsterArray[] 	= null;
		
	static String fuzhuMonsterHintStateArray[] 	= null;
	static int fuzhuMonsterHintStateSel 		= 0;
	
	/**
	 * Saves the current state so goBack can return to it, resets the cursor and rebuilds the list
	 * from allMonsterVec on each entry, then switches to state 325, where
	 * drawVIEW_FUZHUMONSTER_STATE and keyPressedVIEW_FUZHUMONSTER_STATE read fuzhuMonsterArray.
	 */
	static void gotoViewFuzhuMonsterState(){
		robotol_init.saveOldState();
		fuzhuMonsterSel = 0;
		fuzhuMonsterArray = getFuzhuMonsterArray(gameCanvas.allMonsterVec);
		robotol_init.currentState = 325;
	}
	
	static void doVIEW_FUZHUMONSTER_HINT_STATE(String option){
		// The selected monster is taken before any branch clears fuzhuMonsterArray, so the later
		// network calls still have its indexID.
		MONSTER m = fuzhuMonsterArray[fuzhuMonsterSel];
		if(option.equals("设置参战")){
			// Setting the array to null makes drawVIEW_FUZHUMONSTER_STATE rebuild it from
			// allMonsterVec on its next call.
			fuzhuMonsterArray = null;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(204, m.indexID);
			
		}else if(option.equals("放入商铺")){
			
		}else if(option.equals("丢弃")){
			// Discarding takes two passes: with isOk at 0 only the confirmation hint is shown;
			// when this runs again with isOk set, the flag is reset before the delete request goes
			// out.
			if(gameCanvas.isOk==0){
				gameCanvas.gotoHint("是否确定丢弃此机甲？");
			}else{
				gameCanvas.isOk = 0;
				fuzhuMonsterArray = null;
				robotol_init.keyPressed2(-7);
				robotol_init.saveOldState();
				netDeal.sendDelMonster(m.indexID);
			}
		}
	}
	
	static void keyPressedVIEW_FUZHUMONSTER_HINT_STATE(int keyCode){
		// count is the number of menu items and keeps the cursor within 0 to count-1.
		int count = fuzhuMonsterHintStateArray.length;
		switch(keyCode){
			case -7:
				fuzhuMonsterHintStateArray = null;
				robotol_init.goBack();
				break;
			case -6:
			case 4096:
			case -5:
				doVIEW_FUZHUMONSTER_HINT_STATE(fuzhuMonsterHintStateArray[fuzhuMonsterHintStateSel]);
				break;
			case -1:
			case 512:
					// Moving up stops at the first item instead of wrapping.
					fuzhuMonsterHintStateSel--;
					if(fuzhuMonsterHintStateSel < 0){
						fuzhuMonsterHintStateSel = 0;
					}
				break;
			case -2:
			case 8192:
					fuzhuMonsterHintStateSel++;
					// For example, with 3 items and the cursor on 2, a down key makes it 3, which
					// is clamped back to 2.
					if(fuzhuMonsterHintStateSel >= count){
						fuzhuMonsterHintStateSel = count - 1;
					}
				break;
		}
	}
	
	
	static void drawVIEW_FUZHUMONSTER_HINT_STATE(){
		int temp_size = (gameCanvas.temp_size / 2) + 2;
		int index = gameCanvas.getLongestStrIndex(fuzhuMonsterHintStateArray);
		// The box is as wide as the longest item plus 40 pixels and as tall as the item rows plus
		// 10, and it is centred on the screen.
		int tempw = Tool.myTextWidthHeight(fuzhuMonsterHintStateArray[index], 0, 0);
		int temph = Game.S_font_h;
		int w = tempw + 40;
		int h = Tool.getArrayCount(fuzhuMonsterHintStateArray,0)*robotol_init.tby_font_h+10;
		
		int x = (Tool.getScreenWidth() - w) / 2;
		int y = (Tool.getScreenHeight() - h) / 2;
		
		// The cursor is passed inside a bin so drawSelectRectStr can change it, and its key is
		// copied back afterwards.
		bin selection = new bin(fuzhuMonsterHintStateSel);
		gameCanvas.drawSelectRectStr(fuzhuMonsterHintStateArray, x, y, w, h, selection);	
		fuzhuMonsterHintStateSel = selection.key;
		
		Tool.drawButton(1, 1);
	}
	
	static void gotoVIEW_FUZHUMONSTER_HINT_STATE(){
		// No menu opens for an empty list, so doVIEW_FUZHUMONSTER_HINT_STATE can always index
		// fuzhuMonsterArray.
		if(fuzhuMonsterArray==null || fuzhuMonsterArray.length<=0){
			return;
		}
		
		Vector vec = new Vector();
		fuzhuMonsterHintStateSel = 0;
		
		// The order of these items decides which option each cursor index picks.
		vec.addElement("设置参战");
		vec.addElement("放入商铺");
		vec.addElement("丢弃");
		
		
		int size = vec.size();
		fuzhuMonsterHintStateArray = new String[size];		
		for(int i = 0; i < size; i++){
			String item = (String)vec.elementAt(i);
			fuzhuMonsterHintStateArray[i] = item;
		}
		// The list state is saved before switching to 326, so goBack returns to the list.
		robotol_init.saveOldState();
		robotol_init.currentState = 326;
	}
	
	
	
	static void keyPressedVIEW_FUZHUMONSTER_STATE(int keyCode){
		switch(keyCode){
			case -7:
				robotol_init.goBack();
				break;
			case -6:
			case 4096:
			case -5:
				gotoVIEW_FUZHUMONSTER_HINT_STATE();
				break;
			case -1:
			case 512:
				
					fuzhuMonsterSel -- ;
					if(fuzhuMonsterSel < 0){
						fuzhuMonsterSel = 0;
					}
				
				break;
			case -2:
			case 32768:
				// The length guard stops an empty list from clamping the cursor to -1.
				if(fuzhuMonsterArray.length > 0){
					fuzhuMonsterSel ++ ;
					if(fuzhuMonsterSel >= fuzhuMonsterArray.length){
						fuzhuMonsterSel = fuzhuMonsterArray.length - 1;
					}
				}
				break;
		}
	}
	
	
	/**
	 * Keeps, in their original order, only the monsters whose attribute record has isPet equal to
	 * 1. An empty vector gives an array of length zero.
	 */
	static MONSTER[] getFuzhuMonsterArray(T_Vector monsterVec){
		int size = T_Vector.vec_getSize(monsterVec);
		Vector mVec = new Vector();
		
		for(int i = 0 ; i < size ; i ++){
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(monsterVec, i);
			MONSTERATT att = gameCanvas.getMonsterAtt(m.monsterID);
			if(att.isPet == (byte)0X01){
				mVec.addElement(m);
			}
		}
		
		size = mVec.size();
		MONSTER mArray[] = new MONSTER[size];
		
		for(int i = 0 ; i < size ; i ++){
			mArray[i] = (MONSTER)mVec.elementAt(i);
		}
		return mArray;
	}
	 
	 
	static void drawVIEW_FUZHUMONSTER_STATE(){
		
		 
		 try{
			 if(fuzhuMonsterArray == null){
				 fuzhuMonsterSel = 0;
				 fuzhuMonsterArray =  getFuzhuMonsterArray(gameCanvas.allMonsterVec);
			 }
			 
			 // On a 320-pixel-high screen, listHeigh is (320-50)>>1 = 135, so onePageCount is
			 // (135+10)/24 = 6 rows.
			 int listHeigh=(Tool.getScreenHeight()-50)>>1;
			 int listWidth = Tool.getScreenWidth();
			 int onePageCount=(listHeigh+10) / 24;
			 int maxSize =fuzhuMonsterArray.length;
			 Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init. wy_int_backgruod, 0, 0,0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
    		 gameCanvas.drawTranChatTitle(0,0,Tool.getScreenWidth(), 0);
    		 
    		 int x = (Tool.getScreenWidth() - GameFont.stringWidth("辅助机械")) >> 1;
    		
    		 Tool.myDrawText("辅助机械", x, 7, 255, 255, 255,0 ,0);
    		 
			 // With a cursor of 8 and pages of 6, startCount is 6. With 10 entries, 6+6 is not
			 // below 10, so stopCount is 10.
			 int startCount=fuzhuMonsterSel/onePageCount*onePageCount;
			 int stopCount;
			 if((startCount+onePageCount)<maxSize){
				 stopCount=startCount+onePageCount;
			 }else{
				 stopCount=maxSize;
			 }
			 int dis=robotol_init.wy_button_0leftright.getHeight()+3;

			 gameCanvas.drawColorLine(8,  10,  dis,  listWidth-10,  dis,listWidth-20,listHeigh, 0x191919, 0x242424, 0x3C3C3C, 0x0A0B0A);
			
			 int to=robotol_init.wy_button_0leftright.getHeight()+3;
			
			 
			 gameCanvas.drawMonsterList(fuzhuMonsterSel,  onePageCount,  startCount,  stopCount,  fuzhuMonsterArray.length, fuzhuMonsterArray,to+listHeigh,5);
			
			 
			 // Only the selected entry gets the attribute panel, and only when it falls inside the
			 // visible page.
			 for(int i=startCount;i<stopCount;i++){
				 if(fuzhuMonsterSel==i){
					 gameCanvas.drawMechaAttribute(fuzhuMonsterArray[fuzhuMonsterSel],0, 0, listHeigh);
				 }
			 }
			 //按钮
			 Tool.drawTextButton("详细",255, 255, 255, 5, 5);
			 Tool.drawTextButton("返回",255, 255, 255, 6, 6);
			 
		 }catch(Exception e){
			 // Any exception during drawing is printed, and the rest of this frame is left
			 // undrawn.
			 e.printStackTrace();
		 }
	  
	}
	
	
}
