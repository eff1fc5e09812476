package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {
	static ANI_MAP ani_bxUI2;
	static String[] xianyuanPointIntro;
	static ANI_MAP ani_bxUI4;
	static ANI_MAP ani_bxDiKuang;
	static Image img_shenxianLv;
	public static int myShenxianSel=0;
	public static void drawShenXianHint(){
		int box_w = 270;
		int box_h = 279;
		// Centre the 270x279 panel on screen; all later positions are offsets from box_x and
		// box_y.
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;

		Tool.drawNpcKuang(box_x, box_y, box_w, box_h, "仙缘介绍", true, true);
		Tool.g1.setColor(0x0);
		Tool.g1.drawRect(box_x + 8, box_y + 40, 253, 225);
		Tool.myDrawRect(box_x + 10, box_y + 42, 250, 222, 0x34, 0x3e, 0x42);//画背景

		
		
		int mon_h = 76;
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
		// Centre the frame vertically in the 76-px portrait strip; the level badge and name below
		// are placed from the same offset.
		ANI_MAP.draw(ani_bxDiKuang, box_x + 19, box_y + 42 + (mon_h - off[1]) / 2, currentShenXian.currentColorType, 0, 0);
		ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
		// The frame index cycles with updateFrame, so the portrait animates in a loop.
		ANI_MAP.draw(tmpAni, box_x + 19 + off[0]/2, box_y + 42 + (mon_h - off[1]) / 2 + 40, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
		Tool.tby_drawpic(img_shenxianLv, box_x + 19 - 4, box_y + 42 + (mon_h - off[1]) / 2 + off[1], 0, 0,img_shenxianLv.getWidth(), img_shenxianLv.getHeight(), 0);
		Game.gg.setFont(Game.smallFont);
		GameFont.drawString(Tool.g1, currentShenXian.level+"", box_x + 19 - 4 + 20, box_y + 42 + (mon_h - off[1]) / 2 +off[1] + 5, 0xe8ff63);
		if(!Tool.isStrNull(currentShenXian.shenxianTypeName)){
			GameFont.drawString(Tool.g1, currentShenXian.shenxianTypeName, box_x + 19 - 4 + 36, box_y + 42 + (mon_h - off[1]) / 2 +off[1] + 5, 0xffffff);
		}
		

		Game.gg.setFont(Game.font);
		String str = MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian);
		int color = MONSTER.getMonsterColor(currentShenXian.currentColorType);
		GameFont.drawString(Tool.g1, str, box_x + 19 + (off[0] - GameFont.stringWidth(str)) / 2, box_y + 42 + (mon_h - off[1]) / 2 + off[1] + 17, color);

		drawShenxianShuXing(box_x + 19 + off[0] + 10, box_y + 42 + 10, currentShenXian);

		
		
		
		//静态信息
		ANI_MAP.draw(ani_bxUI2, box_x + 2 + 6	, box_y+74+75, 15, 0, 0);// 灵根
		ANI_MAP.draw(ani_bxUI2, box_x + 9 + 6	, box_y+134+75, 9, 0, 0);// 先天
		ANI_MAP.draw(ani_bxUI2, box_x + 9 + 6	, box_y+161+75, 10, 0, 0);// 后天

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				Tool.tby_drawpic(gameCanvas.imgItemS, box_x + 81 + 6 + j * 42, box_y +129+75+ i * 28, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
			}

		}
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 11, 0);
		
		if(currentShenXian!=null){
			
			Game.gg.setFont(Game.smallFont);
			// Up to six slots in a 2x3 grid are drawn; entries past index 5 are not shown. Entries
			// with isOpen 0 are greyed.
			int size = currentShenXian.xyVec.size();
			if (size > 0) {
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 3; j++) {
						ANI_MAP.draw(ani_bxUI2, box_x + 46 + 6 + j * 62, box_y +79+75+ i * 23, 11, 0, 0);
						int id = i*3+j;
						if(id<size){
							XianYuanInfo xyInfo = (XianYuanInfo)currentShenXian.xyVec.elementAt(id);
							int col = 0xffffff;
							if(xyInfo.isOpen==0){
								col = 0x92a0b8;
							}
							GameFont.drawString(Tool.g1, xyInfo.name, box_x + 46  + 6 + j * 62 + (off[0] - GameFont.stringWidth(xyInfo.name))/2, box_y +79+75+ i * 23+(off[1]-GameFont.getHeight())/2, col);
						}
					}
				}
			}
			Game.gg.setFont(Game.font);
			
			// One icon per skill id at 42-px spacing, over the four slot frames drawn above.
			size=currentShenXian.xiantianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec = MONSTER.getTecByID(currentShenXian,currentShenXian.xiantianTecIdArray[i]);
				Tool.drawTecImage(box_x + 81 + 6 + i * 42+(gameCanvas.imgItemS.getWidth()-25)/2, box_y +129+75+ (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID,tec.imgID,tec.frameImgID);
				// A tap on the icon sets currentTec and shows its intro, except in state 648.
				// cleanPoint consumes the tap so it fires once.
				if(robotol_init.isPointIn(box_x + 81 + 6 + i * 42, box_y +129+75, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight())==1){ //添加鼠标事件
					soundManage.playHisMusic();
					currentTec = tec;
					if(robotol_init.currentState!=648){
						String str2 = monsterState.monsterTecArray[tec.tecID].intro;
						gameCanvas.gotoConfirmHint(str2);
					}
					
					robotol_init.cleanPoint();
				}
			}
			size=currentShenXian.houtianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec = MONSTER.getTecByID(currentShenXian,currentShenXian.houtianTecIdArray[i]);
				Tool.drawTecImage(box_x + 81 + 6 + i * 42+(gameCanvas.imgItemS.getWidth()-25)/2, box_y +129+75+28+ (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID,tec.imgID,tec.frameImgID);
				if(robotol_init.isPointIn(box_x + 81 + 6 + i * 42, box_y +129+75+28, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight())==1){ //添加鼠标事件
					soundManage.playHisMusic();
					String str2 = monsterState.monsterTecArray[tec.tecID].intro;
					gameCanvas.gotoConfirmHint(str2);
					robotol_init.cleanPoint();
				}
			}
		}
		
	}
	/**
	 * Scrollable list of shenXianMonsterVec on the left, then the buy button, the shop button and
	 * the auto-scrolling intro on the right.
	 */
	public static void drawBXfour(int box_x, int box_y, int box_w, int box_h){

		int bx = box_x + 26;
		int by = box_y + 53; 
		

		Tool.drawRecKuang(bx, by, 254, 187, 0);

		int onePageCount = 6;
		int line_h = 144; //滚动条长度 

		int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);

		if (robotol_init.isDragIn(bx + 7, by + 6,  220, 174) == 1) {
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		// On release, the drag offset becomes the base for the next drag.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(bx + 172 + 60, by + 23, gameCanvas.imgRoll_bz.getWidth(), line_h - 2) == 1) {
			// The knob is grabbed only if the press started inside its vertical span.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}

		// An initial y of 0 counts as no press and releases the knob.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}

		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = 0;
		if (count > onePageCount) {
			// Hidden height: rows are 24 px plus a 6-px gap, and the viewport is 174. Six rows
			// fill it exactly (6*24+5*6=174). With 8 rows, 8*24+7*6-174 = 60 px.
			temp_w = count * 24 + (count - 1) * 6 - 174;
		}

		// List top = drag offset minus the knob offset scaled from track length (line_h minus knob
		// height minus 2) to hidden height.
		int sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		// Clamp at the bottom end, then rebuild the drag and knob offsets so both inputs agree
		// with the clamped position.
		if (sx_y < by + 6 - temp_w ) {
			sx_y = by + 6 - temp_w ;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		// Clamp at the top; the same re-sync as above.
		if (sx_y > by + 6) {
			sx_y = by + 6;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;				
			}
		}


		Tool.g1.setClip(bx + 7, by + 6, 220, 174);
		// 	 显示内容
		int startY = by + 6-30;  					//滚动区域起始位置
		int stopY = by + 6 + 174;					//滚动区域结束位置

		for(int i = 0; i < count; i++) {
			int sssY = sx_y + i * 30;
			if (sssY < startY) {
				continue;
			}
			if (sssY > stopY) {
				break;
			}
			MONSTER m = (MONSTER)(T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i));
			int color = MONSTER.getMonsterColor(m.currentColorType);

			int col = 0x64323232;
			if(myShenxianSel==i){
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, bx + 7, i * 30 + sx_y, 220, 24, col);
			
			String str = MONSTER.getMonsterName(m.monsterID, m);
			GameFont.drawString(Tool.g1, str, bx + 9, (24 - GameFont.getHeight()) / 2 + sx_y + i * 30, color);
			
			
			int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 5, 0);
			GameFont.drawString(Tool.g1, m.xianyuanPoint + "", bx + 125 + off[0]+2, (24 - GameFont.getHeight()) / 2 + sx_y + i * 30, 0xffffff);
			
			// Clip is reapplied before each draw so row content stays inside the 220x174 viewport.
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			ANI_MAP.draw(ani_bxUI4, bx + 125, (24-off[1])/2 + sx_y + i * 30, 5, 0, 0);
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 0, 0);
			ANI_MAP.draw(ani_bxUI4, bx + 206, (24-off[1])/2 + sx_y + i * 30, 0, 0, 0);
			
			
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);
			if(m.isGou==1){
				int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 1, 0);
				ANI_MAP.draw(ani_bxUI4, bx + 206+(off[0]-off1[0])/2, (24-off1[1])/2 + sx_y + i * 30, 1, 0, 0);
			}
			
			
			
			Tool.g1.setClip(bx + 7, by + 6, 220, 174);			
			// The first tap on a row selects it. A tap on the selected row's 24x24 box at bx+206
			// toggles isGou. Input is ignored while isW is non-zero.
			if((robotol_init.isPointIn(bx + 7, i * 30 + sx_y, 220, 24) == 1) && isW==0) {
				soundManage.playHisMusic();
				if(myShenxianSel!=i){
					myShenxianSel = i;
				}else{
					if(robotol_init.isPointIn(bx + 206, i * 30 + sx_y, 24, 24) == 1){
						soundManage.playHisMusic();
						m.isGou = (byte) (m.isGou==0?1:0);
					}
				}

				robotol_init.cleanPoint();
			}
		}

		if (count == 0) {
			String str = "暂无信息";
			GameFont.drawString(Tool.g1, str, bx + 9, (24 - GameFont.getHeight()) / 2 + sx_y , 0xE3FFB3);
		}

		//按钮		
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171 + 60, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171 + 60, by + 181 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);


		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174 + 60, by + 22, 0, 0, gameCanvas.imgRoll_line.getWidth(), 72, 0); //画滚动
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174 + 60, by + 22 + 72, 0, gameCanvas.imgRoll_line.getHeight() - 72, gameCanvas.imgRoll_line.getWidth(), 72, 0);

		if (count > onePageCount) {
			// Maps the list position back onto the track. Only done when the list overflows, so
			// temp_w is never 0 in the division.
			gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - by - 6) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172 + 60, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
		
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		bx = box_x+308;
		by = box_y + 53; 
		Tool.drawRecKuang(bx, by, 154, 158, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+291, box_y+215, 4, 0, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+291+68, box_y+215, 4, 0, 1);
		
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 4, 0);
		int size=4;
		for(int i=0;i<size;i++){
			ANI_MAP.draw(ani_bxUI4, box_x+291+10+i*10, box_y+215, 10, 0, 10, off[1], 4, 0, 0);
		}
		
		int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 3, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+291+(68-off1[0])/2, box_y+215+(off[1]-off1[1])/2, 3, 0, 0);
		
		if(robotol_init.isPointIn(box_x+291, box_y+215, 68, off[1])==1 && isW==0){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
		
		
		
		
		ANI_MAP.draw(ani_bxUI4, box_x+319, box_y+182, 2, 0, 0);
		ANI_MAP.draw(ani_bxUI4, box_x+319+114, box_y+182, 2, 0, 1);
		
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 2, 0);
		size=9;
		for(int i=0;i<size;i++){
			ANI_MAP.draw(ani_bxUI4, box_x+319+10+i*10, box_y+182, 10, 0, 10, off[1], 2, 0, 0);
		}
		off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 5, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+319+12, box_y+182+2+(off[1]-off1[1])/2, 5, 0, 0);
		
		off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI4, 6, 0);
		
		ANI_MAP.draw(ani_bxUI4, box_x+319+35, box_y+182+ (off[1]-off1[1])/2, 6, 0, 0);		
		
		// When the shop button is tapped, the intro text is skipped for that frame.
		if(robotol_init.isPointIn(box_x+319, box_y+182, 114, off[1])==1 && isW ==0){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.isFromEvent=0;
			netDeal.sendGET_SHOP_LIST_OL("XianyuanShop.txt");	
			robotol_init.cleanPoint();
			
		}else{
		
		String str = "当前仙缘值："+gameCanvas.xianyuanValue;
		Tool.myDrawText(str, (154 - GameFont.stringWidth(str)) / 2+bx, by+12, 0xDDD165, 0);
		
		int size1 = xianyuanPointIntro.length;
		Tool.g1.setClip(bx, by + 12+20, 154, 98-4);
		// Fewer than 4 lines stay still. Otherwise the text moves up 3 px per frame until the
		// offset passes -94, then restarts at +94 below the 94-px clip.
		if (size1 < 4) {
			introRoll_y = 0;
		} else {
			if (introRoll_y > -98+4) {
				introRoll_y -= 3;
			} else {
				introRoll_y = 98-4;
			}
		}

		for (int i = 0; i < size1; i++) {
			Tool.drawChatInfomation(xianyuanPointIntro[i], bx+(154 - GameFont.stringWidth(xianyuanPointIntro[i]))/2, 
					by + 12+20 + robotol_init.tby_font_h*i + introRoll_y, Tool.getScreenWidth(), Tool.getScreenHeight(), 
					null, null, null, bx, by, 154, 158, "e3ffb3");
		}
		
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		}
	}
	
	static int introRoll_y;
	public static MONSTER currentShenXian;
	public static MAN_MONSTER_TEC_OBJ currentTec;
	static int isW;
	static levelBin[] shenxianCarryLevelBinArray=null; 
	/**
	 * Linear search that returns the first entry whose count matches, or null if none does. The
	 * array must be assigned before this is called.
	 */
	static levelBin getShenxianCarryLevelBin(int count){
		for(int i=0;i<shenxianCarryLevelBinArray.length;i++){
			if(shenxianCarryLevelBinArray[i].count == count){
				return shenxianCarryLevelBinArray[i]; 
			}
		}
		return null;
	}
}
