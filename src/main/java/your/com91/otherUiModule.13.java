package your.com91;

import java.util.Vector;

public class otherUiModule {
	static int isW=0;
	static int pat_zi_skill=40;
	static int pat_zi_jingHun=43;
	public static int patSel;
	public static Vector patTJvec = new Vector();
	public static MONSTER TJcurrentPat;
	public static int TJcurrentPage;
	public static int TJmaxPage;
	public static ANI_MAP aniTJcurrentPat;
	static MONSTER currentMonster;
	
	/**
	 * Draws the pet catalogue screen each frame: a scrollable name list on the left with its
	 * scroll bar, a skill panel and a soul panel on the right. It also handles touch and drag
	 * input for list rows and skill slots.
	 */
	static void drawPatItemOne(){
		int box_x = 208;
		int box_y = 79;
		// title bar of the pet list
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 322, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 222, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 231, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 313, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 216, 81, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 303, 81, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		
		int[] frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPat_pack, 1, 0);
		// Centres the title frame in the 128x30 title bar.
		ANI_MAP.draw(gameCanvas.aniPat_pack, box_x+(128-frameWH[0])/2, box_y+(30-frameWH[1])/2, 1, 0, 0);
		
		int color=0x50323232;
		Tool.fillRect(Tool.g1, box_x+robotol_init.wy_xian010.getHeight(), 109, 128-robotol_init.wy_xian010.getHeight()*2, 198-robotol_init.wy_xian010.getHeight()*2, color);
		
		// left and right borders of the list
		int size = (197-robotol_init.wy_jiao010.getHeight())/robotol_init.wy_xian010.getWidth();
		int k;
		for(k=0;k<size;k++){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, box_x, robotol_init.wy_xian010.getWidth()*k+109, robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, 336-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth()*k+109, robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 7, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(robotol_init.wy_xian010.getWidth()*size < 207-robotol_init.wy_jiao010.getHeight()){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, box_x, robotol_init.wy_xian010.getWidth()*size+109, 207-robotol_init.wy_jiao010.getHeight()-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, 336-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth()*size+109, 207-robotol_init.wy_jiao010.getHeight()-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		// bottom border of the list
		size = (128-robotol_init.wy_jiao010.getWidth()*2)/robotol_init.wy_xian010.getWidth();
		for(k=0;k<size;k++){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, robotol_init.wy_jiao010.getWidth()+box_x+robotol_init.wy_xian010.getWidth()*k, 306-robotol_init.wy_xian010.getHeight(), robotol_init.wy_xian010.getWidth(), robotol_init.wy_xian010.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(robotol_init.wy_xian010.getWidth()*size < 128-robotol_init.wy_jiao010.getWidth()*2){
			Tool.tby_drawpicFlip(robotol_init.wy_xian010, robotol_init.wy_jiao010.getWidth()+box_x+robotol_init.wy_xian010.getWidth()*size, 306-robotol_init.wy_xian010.getHeight(), 128-robotol_init.wy_jiao010.getWidth()*2-robotol_init.wy_xian010.getWidth()*size, robotol_init.wy_xian010.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 336-robotol_init.wy_jiao010.getWidth(), 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		
		int showCount = 7;
		int itemCount = patTJvec.size();
		int temp = 154+2;
		
		// dragging the list itself
		if(robotol_init.isDragIn(box_x, 109, 104, 197) == 1){
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		// On release, the dragged offset becomes the base for the next drag. Sx_offY is always
		// base plus the current drag delta.
		if(robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY; 
		}
		// dragging the scroll bar thumb
		if(robotol_init.isDragIn(312, 128, 22, 154) == 1){
			// A thumb drag starts only if the press lands near the thumb, from 5 px above to 10 px
			// below its image. isRoll then stays set until mouse_init_y returns to 0.
			if(robotol_init.mouse_init_y > gameCanvas.roll_hk - 5 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10){
				gameCanvas.isRoll = true;
			}
			if(gameCanvas.isRoll){
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;	
			}	
		}
		if(robotol_init.mouse_init_y == 0){
			gameCanvas.isRoll = false;
		}
		
		if(robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY){
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		// height of the list part that does not fit
		int num=0;
		if(itemCount > showCount){
			// Each row is 22 px tall with a 4 px gap, and the clip is 178 px tall. Seven rows
			// (7*22+6*4) fill it exactly, which is why showCount is 7. For 8 items, num =
			// 176+28-178 = 26 px of overflow.
			num = (itemCount*22+(itemCount-1)*4-178);
		}
		int max = 109+7;
		// Thumb travel is mapped into list pixels: hk_offY*num/(temp-thumbHeight-2). For example,
		// 8 items give num 26; with a 20 px thumb the travel is 134, so a 67 px thumb offset
		// shifts the list up by 13. The travel must not be zero, so the thumb must stay shorter
		// than 154.
		int Sx_y = gameCanvas.Sx_offY + 116 - gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2);
		
		// This is the lower limit, where the last row sits at the clip bottom. Each frame the list
		// rests here advances TJcurrentPage by one, up to TJmaxPage-1. Sx_text_y and hk_offY are
		// resynced so the drag base and the thumb agree on the clamped position.
		if(Sx_y < 116 - num){
			Sx_y = 116 - num;// 翻页控制
			
			if(TJcurrentPage < TJmaxPage-1)
				TJcurrentPage  ++;
			// When all items fit, both offsets are reset, so the list cannot drift.
			if(itemCount <= showCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if(num != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2)-num;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + num) * (temp-gameCanvas.imgRoll_bz.getHeight()-2) /num;
			}
		}
		// Upper limit: the first row sits at the clip top (116). The drag base and thumb offset
		// are realigned as at the lower limit.
		if(Sx_y > max){
			Sx_y = max;
			if(num != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*num/(temp-gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (temp-gameCanvas.imgRoll_bz.getHeight()-2) /num;
			}
		}
		
		// The clip limits rows to the 128x178 list window. It is reset to full screen right after
		// the loop so the later panels are not cut off.
		Tool.g1.setClip(box_x, max, 128, 178);
		for (int i = 0; i < itemCount; i++) {
			color=0x78323232;
			if(patSel == i){
				color=0x78960000;
			}
			Tool.fillRect(Tool.g1, 216, Sx_y+i*(22+4), 96, 22, color);
			MONSTER tTJpat = (MONSTER)patTJvec.elementAt(i);
			String pat_name = MONSTER.getMonsterName(tTJpat.monsterID, tTJpat);
			GameFont.drawString(Tool.g1, pat_name, (96-GameFont.stringWidth(pat_name))/2+216, i*(22+4)+Sx_y+(22-GameFont.getHeight())/2, 0xe3ffb3);
			// Tapping a row selects it and loads its animation. cleanPoint consumes the tap so no
			// other element acts on it this frame.
			if(robotol_init.isPointIn(216, i*(22+4)+Sx_y, 96, 22) == 1 && isW == 0){
				soundManage.playHisMusic();
				patSel = i;
				TJcurrentPat = tTJpat;
				aniTJcurrentPat = null;
				aniTJcurrentPat = ANI_MAP.loadAni(aniTJcurrentPat, TJcurrentPat.AniPath);
				
				robotol_init.cleanPoint();
			}
		}
		if(itemCount == 0){
			// For an empty list, a placeholder is drawn where the first row would be.
			GameFont.drawString(Tool.g1, "暂无图鉴", (96-GameFont.stringWidth("暂无图鉴"))/2+216, (22-GameFont.getHeight())/2+Sx_y, 0xe3ffb3);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// scroll bar
		if(itemCount > showCount){
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 316, 114, 0, 0,  gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 316, 296-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,  gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 319, 128, 0, 0,  gameCanvas.imgRoll_line.getWidth(), 78, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 319, 206, 0, gameCanvas.imgRoll_line.getHeight() - 78,  gameCanvas.imgRoll_line.getWidth(), 78, 0);
			// Sx_y-116 lies in [-num,0], so the thumb moves between 129 and 129+travel. num is
			// nonzero here because this branch needs more than showCount items.
			gameCanvas.roll_hk = 129 - (temp-gameCanvas.imgRoll_bz.getHeight()-2)*(Sx_y-116)/num;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 317, gameCanvas.roll_hk, 0, 0,  gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
		// skill panel
		box_x = 344;
		box_y = 79;
		int box_w = 157;
		int box_h = 144;
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 223-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 501-robotol_init.wy_jiao010.getWidth(), 223-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);
		
		int j,i;
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 487, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		int cx = box_x+37;
		int cw = 37+14;
		// cw 51 fits 5 tiles of 9 (45 px), so a 6 px piece at 403 fills the rest of the gap.
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+358, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(45 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 403, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, cx, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		
		// cw 24 fits 2 tiles (18 px). The 6 px piece at 481 reaches the right cap at 487.
		cw = 106-82;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+463, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(18 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 481, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_zi_skill, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, (82-frameWH[0])/2+381, box_y+(30-frameWH[1])/2, pat_zi_skill, 0, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 360, 81, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 460, 81, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
		
		// 3x4 skill slots
		for(i=0;i<3;i++){
			for(j=0;j<4;j++){
				Tool.tby_drawpic(gameCanvas.imgItemS, j*35+358, i*35+117, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
				if (currentMonster != null) {
					size = currentMonster.tecObjArray.length;
					// Slots are numbered row-major (i*4+j). Slots beyond the technique count stay
					// empty.
					if(i*4+j < size){
						// The icon is 25 px and is centred inside the slot image. Slots are spaced
						// 35 px apart.
						Tool.drawTecImage(j*35+358+(gameCanvas.imgItemS.getWidth()-25)/2, i*35+117+(gameCanvas.imgItemS.getHeight()-25)/2, TJcurrentPat.tecObjArray[i*4+j].imgTypeID, TJcurrentPat.tecObjArray[i*4+j].imgID, TJcurrentPat.tecObjArray[i*4+j].frameImgID);
						if(robotol_init.isPointIn(j*35+358, i*35+114, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight()) == 1 && isW == 0){
							soundManage.playHisMusic();
							gameCanvas.gotoConfirmHint(currentMonster.tecObjArray[i*4+j].tecIntro);
							robotol_init.cleanPoint();
						}
					}
				}
			}
		}
		
		// soul panel
		box_x = 344;
		box_y = 232;
		box_w = 157;
		box_h = 74;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, box_x, 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 6, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010, 501-robotol_init.wy_jiao010.getWidth(), 306-robotol_init.wy_jiao010.getHeight(), robotol_init.wy_jiao010.getWidth(), robotol_init.wy_jiao010.getHeight(), 3, 0, 0, Tool.MAKERGB(255, 0, 255));
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 1);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 2);
		drawMyXian(box_x, box_y, box_w, box_h, robotol_init.wy_jiao010, robotol_init.wy_xian010, 3);
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, box_x, box_y, 14, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 487, box_y, 14, 30, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		cx = box_x+37;
		cw = 37+14;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+358, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(45 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 403, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, cx, box_y, 82, 30, 0, 27, 0, Tool.MAKERGB(255, 0, 255));
		
		cw = 106-82;
		size = cw/9;
		for (i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, i*9+463, box_y, 9, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		if(18 < cw){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 481, box_y, 6, 30, 0, 16, 0, Tool.MAKERGB(255, 0, 255));
		}
		frameWH = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_zi_jingHun, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, (82-frameWH[0])/2+381, box_y+(30-frameWH[1])/2, pat_zi_jingHun, 0, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 360, 234, 25, 30, 2, 109, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang, 460, 234, 25, 30, 0, 109, 0, Tool.MAKERGB(255, 0, 255));
			
		for(j=0;j<4;j++){
			Tool.tby_drawpic(gameCanvas.imgItemS, j*35+358, 270, 0, 0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		}
		
	}
	
}
