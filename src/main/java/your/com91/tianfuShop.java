/*
 * Runs two touch screens: a talent list (state 630) and a recipe crafting screen (state 643). For
 * each screen, a goto method resets the selection and switches state, a draw method runs every
 * frame to paint and handle taps, and a key handler reacts to key codes. The two draw methods
 * share the same list-scrolling scheme through gameCanvas fields: a finger drag on the list
 * (Sx_offY/Sx_text_y) and a drag on the scrollbar thumb (hk_offY/hk_text_y) are combined into one
 * row offset and clamped. Selection lives in static fields (tf_sel/currentTf,
 * item_sel/currentHeCheng, hechengArray_sel), which the key handlers and network requests read.
 * gotoLianDan loads the assets that drawLianDan paints, and releaseLianDan drops them.
 */
package your.com91;

import java.util.Vector;

public class tianfuShop {

	public static byte shopType;
	
	
	/**
	 * TianFu entries listed by the talent screen; row i is drawn from element i, and tf_sel
	 * indexes it.
	 */
	public static Vector tfListVec;
	
	public static int tf_sel;
	
	/**
	 * Talent shown on the right panel and sent by keyPressedTianFuShop; kept in step with tf_sel.
	 */
	public static TianFu currentTf; 
	


	/**
	 * HECHENG recipes listed by the crafting screen; item_sel indexes it.
	 */
	public static Vector LDlistVec;
	/**
	 * When 1, the crafting screen uses the shop9 icon, shows the material slots and checks
	 * materials before sending; otherwise it shows liandanShengyuTimes and checks that count
	 * instead.
	 */
	public static byte isPengRen;
	public static byte liandanShengyuTimes;
	/**
	 * Materials of currentHeCheng whose item id (column 0 of hechengArray) is equippable; rebuilt
	 * on each recipe selection.
	 */
	public static Vector heChengItemVec = new Vector();
	public static HECHENG currentHeCheng;
	public static int item_sel;
	/**
	 * Material slot whose tooltip is drawn at the bottom of drawLianDan; -1 or a value at or past
	 * the slot count hides it.
	 */
	public static int hechengArray_sel;	
	public static ANI_MAP aniIcon;
	
	//打开天赋界面
	public static void gotoTianFuShop(){		
		// Selection always restarts at the top row, matched to element 0 when the list is
		// non-empty; with an empty list currentTf keeps its previous value, but the draw and key
		// code both guard on size before using it.
		tf_sel = 0;
		int size = tfListVec.size();
		if(size > 0){
			TianFu  tf = (TianFu)tfListVec.elementAt(0);
			currentTf = tf;
		}

		// Saves the current state before switching to 630.
		robotol_init.saveOldState();
		robotol_init.currentState = 630;	
	}

	public static void drawTianFuShop(){
		String str;
		
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod,0,0,0,robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(),0);
		
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		// Tapping the close icon registers it as key point 6 instead of acting directly, then
		// clears the tap so later hit tests in this frame ignore it.
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);			
		
		
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,  252,79,0,0, gameCanvas.imgRoll_jt_up.getWidth(),  gameCanvas.imgRoll_jt_up.getHeight(),0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,252,289 - gameCanvas.imgRoll_jt_down.getHeight(),0,0, gameCanvas.imgRoll_jt_down.getWidth(),  gameCanvas.imgRoll_jt_down.getHeight(),0);
		
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 255,94,0,0, gameCanvas.imgRoll_line.getWidth(),  gameCanvas.imgRoll_line.getHeight(),0);
		
		Tool.drawmenubox1(35,79,214,211,11,1,true);
		int count = tfListVec.size();
		
			// A drag inside the list moves it at twice the finger offset; the result is committed
			// to Sx_text_y once the pointer is released.
			if (robotol_init.isDragIn(48, 78, 188, 213) == 1) {
				gameCanvas.isScroll = true;
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
			}
			
			if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}

		int temp_w = 0;
		// A drag on the scrollbar only grabs the thumb if it starts within 10 pixels of the
		// current thumb position roll_hk.
		if(robotol_init.isDragIn(250,75,gameCanvas.imgRoll_bz.getWidth()+25, gameCanvas.imgRoll_line.getHeight()-2+40) == 1){
			if(robotol_init.mouse_init_y>gameCanvas.roll_hk-10&&robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()+10){
				gameCanvas.isRoll = true;
			}
			if(gameCanvas.isRoll){
				gameCanvas.hk_offY = gameCanvas.hk_text_y	+ robotol_init.mouse_off_y;
			}
		}
		// mouse_init_y of 0 is treated as "no press", which lets go of the thumb.
		if(robotol_init.mouse_init_y == 0){
			gameCanvas.isRoll = false;
		}
		
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		// Scrollable distance is total row height minus the 169-pixel view: rows are 29 high with
		// a 6-pixel gap. With 3 talents 87+12-169 is negative and becomes 0 (no scrolling); with 6
		// talents it is 174+30-169 = 35.
		temp_w = count*29+(count-1)*6-169;
		if(temp_w < 0){
			temp_w = 0;
		}
		// Fling momentum adds a fifth of Game.off_h per frame; once the integer fifth rounds to 0
		// (|off_h| below 5) the offset is committed.
		if(gameCanvas.isScroll &&Game.off_h!=0){
			gameCanvas.Sx_offY += Game.off_h/5;
			if(Tool.ABS(Game.off_h/5)<=0){
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}	
		}
		// Row origin combines the list drag with the thumb drag scaled from track length to
		// temp_w. It is then clamped to 102-temp_w..102, and at each bound both offsets are
		// recomputed so list and thumb stay in agreement. The temp_w guards avoid division by zero
		// when nothing scrolls.
		int sx_y = 102 + (gameCanvas.Sx_offY - gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2));
		if(sx_y < 102 - temp_w){
			sx_y = 102 - temp_w;
			if(temp_w != 0){
				gameCanvas.Sx_text_y =		gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)-temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}
		if(sx_y > 102){
			sx_y = box_y+34;
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}
		// Clips row drawing to the visible list area; it is reset to the full screen after the
		// scrollbar.
		Tool.g1.setClip(48,102,188,169);
				
		for(int i = 0 ; i<count;i++){
			TianFu  tf = (TianFu)tfListVec.elementAt(i);
			String name = tf.name;
			String level = "等级："+tf.level;
			int col = 1681011250;
			if(tf_sel == i){
				col = 1694433280;		
			}			
			// Rows are 29 high on a 35-pixel stride from sx_y; the selected row gets a different
			// fill colour.
			Tool.fillRect(Tool.g1, 48, i*(35)+sx_y, 188, 29, col);	
			// Learned talents (level above 0) and unlearned ones use different text colours.
			if(tf.level > 0){ //天赋已经学会
				Tool.myDrawText(name,76,12+sx_y+i*35,255,235,2,0,0);
				Tool.myDrawText(level,232-GameFont.stringWidth(level),12+sx_y+i*35,255,235,2,0,0);
			}else{
				Tool.myDrawText(name,76,12+sx_y+i*35,146, 160, 184,0,0);
				Tool.myDrawText(level,232-GameFont.stringWidth(level),12+sx_y+i*35,146, 160, 184,0,0);				
			}
			// A tap selects a row only if it is both on the row and inside the visible clip, so
			// rows scrolled out of view cannot be picked.
			if(robotol_init.isPointIn(48,i*(35)+sx_y,188,29) == 1 && robotol_init.isPointIn(48,102,188,169) == 1){
				soundManage.playHisMusic();
				tf_sel = i;
				currentTf = tf;
				robotol_init.cleanPoint();
			}
			
		}
		
		if (count == 0) {
			Tool.myDrawText("暂无天赋", 52, sx_y + 12,
					255, 235, 2, 0, 0);
		}		
		
		if(temp_w != 0){
			// Thumb position maps sx_y back to the track: 102 gives 95 (top), and 102-temp_w gives
			// 95 plus the full track length.
			gameCanvas.roll_hk = 95 - (gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)*(sx_y-box_y-34)/temp_w;
			
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
		//右侧开始-----------------------------------------------------------------------------------------
		Tool.drawmenubox1(269,79,230,177,11,1,true);
		

		if(count > 0){
			Tool.drawIntroBox(Tool.getStringArray(currentTf.intro, 210), 0, 279, 89, 210, 157,0,1);
			// A negative level hides the button; level 0 labels it with the learn text, higher
			// levels with the upgrade text.
			if(currentTf.level >= 0){
				str = "升级";
				if(currentTf.level == 0){// 未学会
					str = "学习";
				}				
				int col = 1681011250;				
				Tool.drawmenubox2(robotol_init.wy_small_kuang, 352, 265, 64, 10,
						robotol_init.wy_small_kuang.getHeight(), 10,
						robotol_init.wy_small_kuang.getHeight(), col);
				Tool.myDrawText(str, (230 - GameFont.stringWidth(str)) / 2 + 269,
						(robotol_init.wy_small_kuang.getHeight() - GameFont
								.getHeight()) / 2 + 265, 255, 235, 2, 0, 0);
				if(robotol_init.isPointIn(352, 265, 64, robotol_init.wy_small_kuang.getHeight()) == 1){
					soundManage.playHisMusic();
					// Passes key code -5, which keyPressedTianFuShop handles as the learn/upgrade
					// action.
					robotol_init.keyPressed2(-5);
					robotol_init.cleanPoint();
				}
			}
		}
		
	}

	static void keyPressedTianFuShop(int keyCode){
		switch(keyCode){
		case -7:{				
			// Back key goes straight to state 20 rather than restoring the saved state.
			robotol_init.currentState = 20;	
			break;
		}
		case -5:
		case 4096: {
			if (tfListVec.size() == 0) {
				break;
			}
			// Two-step confirm. While isOk is 0, only a confirmation hint is shown; when it is
			// non-zero, the flag is reset and request 594 is sent with the talent id.
			if (gameCanvas.isOk == 0) {
				String str = "升级";
				
				if (currentTf.level == 0) {// 未学会
					str = "学习";
				}

				String[] moneyType = { "金", "银", "铜", "帮贡" };

				StringBuffer tempstr = new StringBuffer();
				tempstr.append(new StringBuilder(String.valueOf(str)).append("该天赋需要消耗")
								.toString());
				// Costs are indexed to match moneyType, and only non-zero ones are listed. For
				// example, yin 5 and banggong 20 with the rest 0 append "5银20帮贡".
				int[] money = new int[] { currentTf.jin, currentTf.yin,	currentTf.tong, currentTf.banggong };
				int size = money.length;
				for (int i = 0; i < size; i++) {
					if (money[i] > 0) {
						tempstr.append(money[i] + "" );
						tempstr.append(moneyType[i]);
					}
				}
				tempstr.append(",是否确认" + str + "?");

				gameCanvas.gotoHint(tempstr.toString());

			} else {
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal
						.sendAddChenghao2Ol(594, currentTf.id);
			}
			break;
		}
		}
	}
	
	public static void gotoLianDan(){

		// Resets all crafting selection state and selects the first recipe when one exists,
		// leaving currentHeCheng null for an empty list.
		hechengArray_sel = 0;
		currentHeCheng = null;
		item_sel = 0;
		if (LDlistVec.size() > 0) {
			// item_sel is reset to 0 above, so it is a valid index into LDlistVec here.
			HECHENG heCheng = (HECHENG)LDlistVec.elementAt(item_sel);
			currentHeCheng = heCheng;
			heChengItemVec.removeAllElements();
			// Keeps only materials that resolve to an item and are equippable, the same filter the
			// row-tap handler in drawLianDan applies.
			for(int k = 0 ; k< currentHeCheng.hechengArray.length;k++){
				ITEM it = ITEM.getItemByItemID(currentHeCheng.hechengArray[k][0], 0, 0);				
				if(it != null && ITEM.isItemCanEquip(currentHeCheng.hechengArray[k][0]) == 1){
					heChengItemVec.addElement(it);
				}
			}
		}
		// Crafting quantity starts at 1 each time the screen opens.
		GONGHUI.JLnum = 1;
		item_sel = 0;
		aniIcon = null;
		// The icon variant follows isPengRen; aniIcon is nulled first so loadAni receives no
		// previous animation.
		if(isPengRen == 1){
			aniIcon = ANI_MAP.loadAni(aniIcon, "shop9.ani");
		}else{
			aniIcon = ANI_MAP.loadAni(aniIcon, "shop8.ani");
		}
		
		
		gameCanvas.aniXiulian = ANI_MAP.loadAni(gameCanvas.aniXiulian, "xiulian.ani");
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem,
				"wy_item.png");
		
		gameCanvas.aniPackageK = ANI_MAP.loadAni(
				gameCanvas.aniPackageK, "wy_pakBack.ani");
		gameCanvas.aniSmallYuanBao = ANI_MAP
				.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
		shopScreen.ani_pacItemK = ANI_MAP.loadAni(shopScreen.ani_pacItemK,
				"pacItemK.ani");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao,
				"yuanbao.ani");

		// Three digit-image sets, pacNum1..pacNum3, one for each currency drawn at the top of
		// drawLianDan.
		shopScreen.img_MoneyNum = new Image[3];
		for (int i = 0; i < 3; i++) {
			shopScreen.img_MoneyNum[i] = Tool.createImage(
					shopScreen.img_MoneyNum[i], "pacNum" + (i + 1) + ".png");
		}
		
		
		otherUiModule.cleanRK();
		
		robotol_init.currentState = 643;
		// isW of 0 enables the screen's tap handling; the draw code ignores taps while it is
		// non-zero.
		gameCanvas.isW = 0;
		
	}
	
	/**
	 * Drops references to the assets loaded by gotoLianDan, apart from gameCanvas.aniXiulian.
	 * drawLianDan paints these assets, so it must not run again without another gotoLianDan.
	 */
	public static void releaseLianDan(){
		aniIcon = null;
		gameCanvas.imgItem = null;
		gameCanvas.aniPackageK = null;
		gameCanvas.aniSmallYuanBao = null;
		shopScreen.ani_pacItemK = null;
		gameCanvas.aniYuanBao = null;
		shopScreen.img_MoneyNum = null;
	}
	
	public static void drawLianDan(){
		String str;
		
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod,0,0,0,robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(),0);
		
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1 && gameCanvas.isW == 0){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		int[] off;
		
		off = ANI_MAP.getFrameWidthHeight(aniIcon, 0,0);
		ANI_MAP.draw(aniIcon, 40-off[0]/2, 38-off[1]/2, 0,0,0);	
		
		
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		int count = LDlistVec.size();
		// Up to six recipe rows fit before the list scrolls.
		int onePageCount = 6;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,  252,79,0,0, gameCanvas.imgRoll_jt_up.getWidth(),  gameCanvas.imgRoll_jt_up.getHeight(),0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,252,289 - gameCanvas.imgRoll_jt_down.getHeight(),0,0, gameCanvas.imgRoll_jt_down.getWidth(),  gameCanvas.imgRoll_jt_down.getHeight(),0);
		
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 255,94,0,0, gameCanvas.imgRoll_line.getWidth(),  gameCanvas.imgRoll_line.getHeight(),0);
		
		Tool.drawmenubox1(35,79,214,211,11,1,true);		
		
			// Same drag and thumb scrolling as the talent screen, with the list top at 95 instead
			// of 102.
			if (robotol_init.isDragIn(48, 95, 188, 160) == 1) {
				gameCanvas.isScroll = true;
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
			}
			
			if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
	
	
		int temp_w = 0;
		if(robotol_init.isDragIn(250,85,gameCanvas.imgRoll_bz.getWidth()+25, gameCanvas.imgRoll_line.getHeight()-2+20) == 1){
			if(robotol_init.mouse_init_y>gameCanvas.roll_hk-10&&robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()+10){
				gameCanvas.isRoll = true;
			}
			if(gameCanvas.isRoll){
				gameCanvas.hk_offY = gameCanvas.hk_text_y	+ robotol_init.mouse_off_y;
			}
		}
		if(robotol_init.mouse_init_y == 0){
			gameCanvas.isRoll = false;
		}
		
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		temp_w = 0;
		// Scroll distance only applies above six recipes: rows are 28 high with a 5-pixel gap.
		// With 8 recipes it is 224+35-160 = 99; with 6 or fewer it stays 0.
		if(count > onePageCount)
			temp_w = count*28+(count-1)*5-160;
		
		if(gameCanvas.isScroll &&Game.off_h!=0){
			gameCanvas.Sx_offY += Game.off_h/5;
			if(Tool.ABS(Game.off_h/5)<=0){
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}	
		}

		int sx_y = 95 + (gameCanvas.Sx_offY - gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2));
		if(sx_y < 95 - temp_w){
			sx_y = 95 - temp_w;
			// With no scrolling room, dragging above the top resets both offsets to 0 so the list
			// snaps back.
			if(count <= onePageCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if(temp_w != 0){
				gameCanvas.Sx_text_y =		gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)-temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}
		if(sx_y > 95){
			sx_y = box_y+27;
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY*(gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)/temp_w;
			}
		}

		Tool.g1.setClip(48,95,188,193);
		
			// The empty-list message is centred in the 188-pixel-wide list.
			if(count == 0){
				Tool.myDrawText("暂无信息", 48 + (188 - GameFont.stringWidth("暂无信息"))/2, sx_y+10, 255, 235, 2, 0, 0);
			}else{
				for(int i = 0 ; i<count;i++){
					HECHENG heCheng = (HECHENG)LDlistVec.elementAt(i);
					int col = 1681011250;
					if(item_sel == i){
						col = 1694433280;	
					}
					Tool.fillRect(Tool.g1, 48, i*33+sx_y, 188, 28, col);
					
					String str1 = heCheng.name ; 
					Tool.myDrawText(str1, 64, 10+sx_y+i*33, 255, 235, 2, 0, 0);
					// Only rows fully inside the 95..288 clip area respond to taps, so hidden rows
					// cannot be picked.
					if(i*33+sx_y>=95&&i*33+sx_y+28<=95+193&&robotol_init.isPointIn(48,i*33+sx_y,188,28) == 1 && gameCanvas.isW == 0){
						soundManage.playHisMusic();
						item_sel = i;
						currentHeCheng = heCheng;
						// Selecting a recipe rebuilds heChengItemVec with the same filter
						// gotoLianDan uses.
						heChengItemVec.removeAllElements();
						for(int k = 0 ; k< currentHeCheng.hechengArray.length;k++){
							ITEM it = ITEM.getItemByItemID(currentHeCheng.hechengArray[k][0], 0, 0);
							if(it != null && ITEM.isItemCanEquip(currentHeCheng.hechengArray[k][0]) == 1){
								heChengItemVec.addElement(it);
							}
						}
						robotol_init.cleanPoint();
					}	
				}
			}
		
		// The thumb is drawn only when the list scrolls, which is also the case where temp_w is
		// non-zero, so the division is defined.
		if(count > onePageCount){
			gameCanvas.roll_hk = 95 - (gameCanvas.imgRoll_line.getHeight()-gameCanvas.imgRoll_bz.getHeight()-2)*(sx_y-box_y-27)/temp_w;
			
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight());				
		//--------------------------------------右侧
		
		int itemCount = 0;
		int isCanSend = 0;		
		if(isPengRen == 1){			
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, GONGHUI.hc_suoxucailiao, 0);
			ANI_MAP.draw(gameCanvas.aniXiulian, 274+(220-off[0])/2,198,GONGHUI.hc_suoxucailiao,0,0);
			if(currentHeCheng != null){
				itemCount = currentHeCheng.hechengArray.length;
			}

			
			// One slot per hechengArray row, 44 pixels apart: column 0 is the item id, column 1
			// the required count, column 2 an extra key for the lookup of the negated id.
			for(int i = 0 ; i<itemCount;i++){
				Tool.tby_drawpic(gameCanvas.imgItem, 276+26+i*44, 165+37+20, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);					
				gameCanvas.drawItemImage(null, currentHeCheng.hechengArray[i][0], 276+26+i*44,165+37+20);
				
				Tool.g1.setColor(0);
				// Held amount sums lookups under the id and its negation: an equippable hit counts
				// as 1 and sets t to 1, otherwise useCount is added. It is then capped at the
				// required count, so the text never exceeds it (e.g. 7 held of 5 shows 5/5).
				int t = 0;
				int itemID = currentHeCheng.hechengArray[i][0];
				ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
				if(it != null){
					if(ITEM.isItemCanEquip(itemID) == 1){//装备
						t = 1;	
					}else{						
						t += it.useCount;						
					}
				}
				
				itemID = itemID * -1;
				it = ITEM.getItemByItemID(itemID, 0, 0,currentHeCheng.hechengArray[i][2]);
				if(it != null){
					if(ITEM.isItemCanEquip(itemID) == 1){//装备
						t = 1;						
					}else{						
						t += it.useCount;						
					}
				}
				
				if(t > currentHeCheng.hechengArray[i][1]){
					t = currentHeCheng.hechengArray[i][1];
				}
				
				String num = t+"/"+currentHeCheng.hechengArray[i][1];
				int color =  65280;
				// Short materials get one colour; met ones another and increment isCanSend, which
				// the craft button compares against itemCount.
				if(t < currentHeCheng.hechengArray[i][1]){
					color = 16711680;
					
				}else{
					isCanSend++;
				}
				// Equippable materials show the replaceable label instead of a count.
				if(it != null&&ITEM.isItemCanEquip(currentHeCheng.hechengArray[i][0]) == 1){//装备
					num = "可更换";					
				}
				GameFont.drawString(Tool.g1, num, 276 +(gameCanvas.imgItem.getWidth()-GameFont.stringWidth(num))/2+26+i*44 ,gameCanvas.imgItem.getHeight()+224+(14-GameFont.getHeight())/2, color);
								
				if(robotol_init.isPointIn(276+26+i*44, 165+37+20, gameCanvas.imgItem.getWidth(),gameCanvas.imgItem.getHeight()) == 1 && gameCanvas.isW == 0){
					soundManage.playHisMusic();					
					// The tapped material becomes the shop's selected item only when the recipe's
					// output ItemID is equippable; the tap always moves the tooltip to this slot.
					if(ITEM.isItemCanEquip(currentHeCheng.ItemID) == 1 && it!=null){
						if(shopScreen.introArray != null)
							shopScreen.introArray = null;	
					
						shopScreen.currentSelItem =  it;				
					}	
					hechengArray_sel = i;				
					robotol_init.cleanPoint();
				}
			}
		}else{
			Tool.myDrawText("剩余炼丹次数：", 274, 213, 255, 235, 2, 0, 0);
			// Non-cooking mode shows the remaining crafting count instead of material slots.
			GameFont.drawString(Tool.g1, ""+((int)liandanShengyuTimes), GameFont.stringWidth("剩余炼丹次数：")+274+5, 213, 16711680);
		}		
		// Index order is fixed: 0 energy blocks, 1 arena score, 2 money, drawn left to right with
		// the matching digit images.
		long[] money = new long[3];
		money[0] = gameCanvas.nengliangKuai;
		money[1] = gameCanvas.leitaiScore;
		money[2] = gameCanvas.money;
		for(int i = 0 ; i<3;i++){
			ANI_MAP.draw(shopScreen.ani_pacItemK, i*118+154, 48, 16,0,0);
			
			ANI_MAP.draw(gameCanvas.aniYuanBao, i*118+154, 39, i,0,0);	
			
			gameCanvas.drawNumber2(money[i], 0,i*118+186, 50,shopScreen.img_MoneyNum[i], 9, 12);				
		}
		//----------------------------------------
		if(currentHeCheng != null){
			int moneyID;
			long moneyCount = 0;
			// Maps the recipe's coinType onto that array: 0 uses money (index 2), 2 uses energy
			// blocks (index 0), and any other value uses arena score (index 1).
			if(currentHeCheng.coinType == 0){
				moneyID = 2;
			}else if(currentHeCheng.coinType == 2){
				moneyID = 0;
			}else {
				moneyID = 1;
			}
			moneyCount = money[moneyID];
			
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, 276+2,gameCanvas.imgItem.getHeight()+205+34, moneyID, 0, 0);			
			// Displayed cost is unit price times the chosen quantity JLnum.
			GameFont.drawString(Tool.g1, ""+currentHeCheng.price*GONGHUI.JLnum, 299,gameCanvas.imgItem.getHeight()+205+36, 0);
			
			GameFont.drawString(Tool.g1, "数量:", 352,gameCanvas.imgItem.getHeight()+205+36, 0);
			ANI_MAP.draw(gameCanvas.ani_select_luang, GameFont.stringWidth("数量:")+352,265, 5,0,0);
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 5, 0);
			GameFont.drawString(Tool.g1, ""+GONGHUI.JLnum, GameFont.stringWidth("数量:")+352+(off[0] - GameFont.stringWidth(""+GONGHUI.JLnum))/2,265+(off[1]-GameFont.getHeight())/2, 0);
			if(robotol_init.isPointIn(GameFont.stringWidth("数量:")+352,265, off[0], off[1]) == 1 && gameCanvas.isW == 0){
				soundManage.playHisMusic();
				// Quantity cap is 99, lowered to what the balance affords when price is positive.
				// For example, a balance of 250 at price 30 allows 8.
				int maxCount = 99;
				if(currentHeCheng.price > 0){
					if(moneyCount/currentHeCheng.price < maxCount)
						maxCount = (int)(moneyCount/currentHeCheng.price);
				}
				gameCanvas.gotoSetItemCount(8, 1L, maxCount);
				
				robotol_init.cleanPoint();
			}
			
			// The craft button frame is 2 in cooking mode and 3 otherwise.
			int ani_id = 3;
			if(isPengRen == 1){
				ani_id = 2;
			}
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, ani_id, 0);
			ANI_MAP.draw(gameCanvas.aniXiulian, 428,260, ani_id,0,0);
			if(robotol_init.isPointIn(428,260, off[0], off[1]) == 1 && gameCanvas.isW == 0){
				soundManage.playHisMusic();
				// Cooking mode needs every material met (isCanSend equal to itemCount); the other
				// mode needs a remaining count above 0. Only then is the request sent with the
				// recipe, its level, the talent at gameCanvas.ui_second_sel and the quantity.
				if(isCanSend < itemCount && isPengRen == 1){
					gameCanvas.addAutoHintInGame("材料不足");
					robotol_init.cleanPoint();
				}else if(liandanShengyuTimes <= 0 && isPengRen == 0){
					gameCanvas.addAutoHintInGame("今日炼丹的次数已满");
					robotol_init.cleanPoint();
				}else{
					TianFu tf = (TianFu)gameCanvas.tianfuVec.elementAt(gameCanvas.ui_second_sel);
					netDeal.sendDO_SHENHUO_TEC_OL(currentHeCheng.hechengID, currentHeCheng.heChengLevel, tf.id, GONGHUI.JLnum);
					robotol_init.cleanPoint();
				}
			}
		}	
		//----------------------------------		配方预览
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniXiulian, GONGHUI.hc_wupinyulan, 0);
		ANI_MAP.draw(gameCanvas.aniXiulian, 274+(220-off[0])/2,77, GONGHUI.hc_wupinyulan,0,0);
		Tool.drawmenubox1(274,101, 220, 92, 11,1,true);
		if(currentHeCheng != null){
			String[] strArray = null;
			str = currentHeCheng.intro;
			// A null intro leaves strArray null, and drawIntroBox receives it as is.
			if(str != null)
				strArray = Tool.getStringArray(str, 170);
			Tool.drawIntroBox(strArray, 0, 286, 110, 170, 82,0,1);
		}
		
		int size = currentHeCheng != null ? currentHeCheng.hechengArray.length : 0;
		if (gameCanvas.isW == 0 && hechengArray_sel < size && currentHeCheng != null && hechengArray_sel != -1) {
			int w = 100;
			int h = 30;
			int x = hechengArray_sel * 44 + 302
					+ gameCanvas.imgItem.getWidth();
			int y = 199+4;
			// The tooltip sits right of the slot image for the first two slots and 100 pixels left
			// of the slot for later ones. For example, slot 0 gives x = 302 + item width and slot
			// 2 gives 88+302-100 = 290.
			if(hechengArray_sel>1){
				x = hechengArray_sel * 44 + 302
						 - w;
			}
			GONGHUI.drawItemTips(x, y, w, h, currentHeCheng.hechengArray[hechengArray_sel][0], 0);
		}	
	}

	public static void keyPressedLianDan(int keyCode){
		switch(keyCode){
		// Back key frees the crafting assets before returning to the previous state.
		case -7:{
			releaseLianDan();
			robotol_init.goBack();	
			break;
		}		
		}
	}
	
}
