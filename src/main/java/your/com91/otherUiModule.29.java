package your.com91;

import java.util.Vector;

public class otherUiModule {
	public static MONSTER currentShenXian;//当前神仙引用
	public static ANI_MAP aniSxTec;//神仙技能 动画
	public static int tecCurrentLevel;//当前功法等级
	public static int tecNextExp;//下一级需要经验
	public static int tecCurrentExp;//当前经验
	public static MAN_MONSTER_TEC_OBJ currentTec;//当前功法
	public static byte[] tecSel;//技能标示
	public static Vector addTecBookVec;//功法添加列表
	public static String tecName;//功法名字
	public static T_Vector tecBookVec;//包功法列表
	public static String[] currentTecIntroArray;//功法说明串
	static int isW;
	
	public static String[] tecIntroArray;//功法介绍串
	public static String[] nextTecIntroArray;//下一级功法说明串
	
	
	/**
	 * Draws the skill detail panel with a scrolling intro and remove and upgrade buttons.
	 */
	public static void drawShenXianTecIntro() {
		int w = 195, h = 268, x = 73, y = 27;
		Tool.drawSmallBox(x, y, w, h, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, 258-gameCanvas.imgSmallPack_X.getWidth(),37 , gameCanvas.imgSmallPack_X.getWidth(), 
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		// The close hit area is 10 px wider and taller than the image and starts at y rather than
		// the drawn 37. A click takes the same path as key code -7.
		if (robotol_init.isPointIn(258-gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		
		int aaa = 51;
		Tool.tby_drawpic(gameCanvas.imgItemS, 101, 51, 0,
				0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		Tool.drawTecImage((gameCanvas.imgItemS.getWidth() - 25) / 2 + 101,
				(gameCanvas.imgItemS.getHeight() - 25) / 2 + aaa, currentTec.imgTypeID,
				currentTec.imgID, currentTec.frameImgID);
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		GameFont.drawString(Tool.g1, tecName,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa, 
				0xffffff);
		int length = tecIntroArray.length;
		int onePageCount = 9;
		int size = length;
		
		//滚屏
		if (robotol_init.isDragIn(x, 83, w, (GameFont.getHeight() +2)*onePageCount) == 1) {
			gameCanvas.isScroll2 = true;
			// A drag moves the content by twice the pointer delta.
			gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y * 2;
		}
		// Once the pointer is released, the committed offset catches up with the drag offset.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll2 = false;
		}
		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
			gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}
		// The scroll range is the text height beyond 8 lines. Example: with a font height of 16,
		// 12 lines give 18*12 - 18*8 = 72.
		int temp_w2 = (GameFont.getHeight() +2) * size - (GameFont.getHeight() +2) * 8;
		int tempw2 = temp_w2;
		
		if (gameCanvas.isScroll2 == true && Game.off_h != 0) {
			gameCanvas.Sx_offY2 += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
			}
		}
		int sx_y2 = gameCanvas.Sx_offY2 + 83 - gameCanvas.hk_offY2* tempw2 / 123;
		if (sx_y2 < 83 - tempw2) {
			sx_y2 = 83 - tempw2;
			if (tempw2 != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * tempw2 / 123 - tempw2;
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + tempw2) * 123 / tempw2;
			}
		}
		// When clamped at the top, y + 56 equals 83, the top of the intro clip.
		if (sx_y2 > 83) {
			sx_y2 = y + 56;
			if (tempw2 != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 * tempw2 / 123;
				gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123 / tempw2;
			}
		}
		
		Tool.g1.setClip(x,83,w,(GameFont.getHeight() +2)*onePageCount);
		for (int i = 0; i < length; i++) {
			Tool.drawChatInfomation(tecIntroArray[i],
					88, (GameFont.getHeight() +2) * i + sx_y2, Tool
							.getScreenWidth(), Tool.getScreenHeight(),
					null, null, null, 88,
					(GameFont.getHeight() +2) * i + sx_y2, Tool.getScreenWidth(), Tool
							.getScreenHeight(), "ffffff");
		}
		// The clip is reset to the full screen so the buttons below are not cut off.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		int[] off = ANI_MAP.getFrameWidthHeight(aniSxTec, 3, 0);
		ANI_MAP.draw(aniSxTec, 93, 251, 3, 0, 0);
		if (robotol_init.isPointIn(93, 251, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			//..先天功法不能摘除
			if(MONSTER.isXianTianTec(currentTec.tecID, currentShenXian)==1){
				//摘除先天
				gameCanvas.addAutoHintInGame("先天技能不能摘除");
			}else {
				//摘除功法
				robotol_init.saveOldState();
				netDeal.sendPUT_OFF_TECBOOK_OL( currentShenXian.indexID, currentTec.tecID);
			}
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 4, 0);
		ANI_MAP.draw(aniSxTec, 195, 251, 4, 0, 0);
		if (robotol_init.isPointIn(195, 251, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			//..先天功法不能强化,非自己的神仙
			if(MONSTER.isXianTianTec(currentTec.tecID, currentShenXian)==1&&isMyMonster(currentShenXian)==false){
				//先天技能
				gameCanvas.addAutoHintInGame("神仙先天技能目前不能强化");
			} else{
				robotol_init.saveOldState();
				netDeal.sendGET_TECBOOK_INFOLIST_OL(currentShenXian.indexID, currentTec.tecID);
			}
			robotol_init.cleanPoint();
		}		
	}
	
	/**
	 * Draws the upgrade panel with pending books and the exp bar, plus a scrollable book list for
	 * picking up to four books.
	 */
	public static void drawShenXianTecQiangHua(){
		int w = 195, h = 268, x = 73, y = 27;
		Tool.drawSmallBox(x, y, w, h, 0);
		
		int aaa = 51;
		Tool.tby_drawpic(gameCanvas.imgItemS, 101, 51, 0,
				0, gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
		Tool.drawTecImage((gameCanvas.imgItemS.getWidth() - 25) / 2 + 101,
				(gameCanvas.imgItemS.getHeight() - 25) / 2 + aaa, currentTec.imgTypeID,
				currentTec.imgID, currentTec.frameImgID);
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		GameFont.drawString(Tool.g1, tecName,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa, 
				0xffffff);
		GameFont.drawString(Tool.g1,"等级："+ tecCurrentLevel,
				gameCanvas.imgItemS.getWidth() + 101 + 20, (gameCanvas.imgItemS.getHeight() - GameFont.getHeight())/ 2 + aaa + 20, 
				0xffffff);
		int size = addTecBookVec.size();
		//计算经验
		int addTecExp = 0;
		// Four slots are always drawn, but only the first size of them hold a book. Clicking one
		// removes it and clears the matching tecSel flag, matched by item index.
		for ( int i = 0; i < 4; i++) {
			Tool.tby_drawpic(gameCanvas.imgItem, (i * 40 + 93), 211, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
			if(i < size){
				ITEM it = (ITEM) addTecBookVec.elementAt(i);
				gameCanvas.drawItemImage( it, it.itemID,(i * 40 + 93), 211);
				addTecExp+=getTecAddExp(it.index);
				if (robotol_init.isPointIn((i * 40 + 93), 211, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
					soundManage.playHisMusic();
					int ss =T_Vector.vec_getSize(tecBookVec);
					for (int k = 0; k < ss; k++) {
						ITEM it1 = (ITEM) T_Vector.vec_elementAt(tecBookVec, k);
						if (it.index == it1.index) {
							tecSel[k] = 0;
							break;
						}
					}
					addTecBookVec.removeElement(it);
					robotol_init.cleanPoint();
				}
			}
		}
		int x1 = x + (w - ANI_MAP.getFrameWidthHeight(aniSxTec, 1, 0)[0]) / 2;
		int y1 = y + 70;
		ANI_MAP.draw(aniSxTec, x1, y1, 1, 0, 0);
		
		int off[] = ANI_MAP.getFrameWidthHeight(aniSxTec, 0, 0);
		// The exp bar width scales the frame width by the current plus pending exp over
		// tecNextExp, which must be nonzero. Example: a 120 px frame with 30 current, 20 pending
		// and 100 needed gives 60 px.
		int len = off[0] * (tecCurrentExp+addTecExp) / tecNextExp;
		ANI_MAP.draw(aniSxTec, x1+1,98, 0, 0, len, -1, 0, 0, 0);
	
		String ss = tecCurrentExp +"#2D6841+"+ addTecExp+"#/"+tecNextExp;
		// The small font is used only for the exp text and is restored right after.
		Game.gg.setFont(Game.smallFont);
		// Centering uses the string width without colour markup.
		Tool.drawChatInfomation(ss,
				x1+1 + (off[0] - Tool.getStringLenWithoutCol(ss)) / 2,
				(off[1] - GameFont.getHeight()) / 2 + 100, Tool.getScreenWidth(),
				Tool.getScreenHeight(), null, null, null, x1+1+ (off[0] - GameFont.stringWidth(ss)) / 2,
				(off[1] - GameFont.getHeight()) / 2 + 100, Tool.getScreenWidth(), Tool
						.getScreenHeight(), "ffffff");
		Game.gg.setFont(Game.font);
		
		Tool.drawIntroBox(currentTecIntroArray, 0, 91, 130, 66, 75, 0,
				1, "7FB2BF");
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 8, 0);
		ANI_MAP.draw(aniSxTec, x + (w-off[0])/2, 129,
				8, 0, 0);
		Tool.drawIntroBox(nextTecIntroArray, 0, 185, 130, 66, 75, 0,
				1, "7FB2BF");
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 5, 0);
		ANI_MAP.draw(aniSxTec, 93, 251,
				5, 0, 0);
		if (robotol_init.isPointIn(93,251,off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			isW = 2;
			loadRoll2();
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 6, 0);
		ANI_MAP.draw(aniSxTec, 195, 251, 6, 0, 0);
		if (robotol_init.isPointIn(195,251,off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendADD_TECBOOK_EXP_OL( currentShenXian.indexID,currentTec.tecID);
			robotol_init.cleanPoint();
		}
		
		// The book list panel sits to the right of the skill panel.
		x = x + 124+73;
		Tool.drawSmallBox(x, y, w, h, 0);
		off = ANI_MAP.getFrameWidthHeight(aniSxTec, 2, 0);
		ANI_MAP.draw(aniSxTec, x + (w-off[0])/2, y+12, 2, 0, 0);
		size = tecBookVec.size();
		int length = size;
		
		if (robotol_init.isDragIn(x, 62, w, 218)==1) {
				gameCanvas.isScroll2= true;
				gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 + robotol_init.mouse_off_y*2;	
		}
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2) {
			gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
		}
		if (robotol_init.mouse_init_y ==0) {
			gameCanvas.isRoll2 = false;
		}
		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2) {
				gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
		}		
		// Rows are 38 px tall with 12 px gaps, a 50 px pitch, minus the 218 px visible area.
		// Example: 6 books give 228 + 60 - 218 = 70 px of scroll range.
		int temp_w = (length)*38+(length-1)*12 - 218;
		int tempw = temp_w;
		if (gameCanvas.isScroll2 == true && Game.off_h != 0) {
			gameCanvas.Sx_offY2 += Game.off_h/5;
			// Game.off_h / 5 truncates to 0 for values from -4 to 4, so small flicks commit the
			// offset at once.
			if (Tool.ABS(Game.off_h/5) <= 0) {
					gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
			}
		}
		int sx_y = gameCanvas.Sx_offY2 + 62 - gameCanvas.hk_offY2*tempw/123;
		if (sx_y < 62 - tempw) {
			sx_y = 62 - tempw;
			// The tempw != 0 guard keeps the rescaling below from dividing by zero when the
			// content exactly fits.
			if (tempw != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*tempw/123 - tempw;
				gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2 + tempw)*123/tempw;
			}
		}
		// When clamped at the top, y + 35 equals 62, the top of the list clip.
		if (sx_y > 62 ) {
			sx_y = y + 35;
			if (tempw != 0) {
				gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*tempw/123;
				gameCanvas.hk_offY2 = gameCanvas.Sx_offY2 * 123/tempw;
			}
		}
		int sx_x = x + 19;


		Tool.g1.setClip(x,62,w,218);
		for (int i = 0; i < size; i++
				 ) {

			ITEM it =(ITEM) T_Vector.vec_elementAt(tecBookVec, i);
			// Null entries are skipped but keep their 50 px row, leaving a gap.
			if(null == it){
				continue;
			}
				int col = 0xdc323232;

				Tool.fillRect(Tool.g1, sx_x, ((sx_y + (i * 50))), 157, 38, col);
				
				gameCanvas.drawItemImage(it,it.itemID,
						296, (sx_y + (i * 50) + 3));
				// The list clip is set again before each draw so rows stay inside the list area.
				Tool.g1.setClip(x,62,w,218);
				String name = ITEM.getItemName(it, it.itemID);
				Tool.drawChatInfomation(name
						, 331,
						(sx_y + (i * 50) + ((38 - GameFont.getHeight()) / 2)),
						Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
						null, 331, (sx_y + (i * 50)
								+ ((38 - GameFont.getHeight()) / 2)), Tool.getScreenWidth(),
						Tool.getScreenHeight(), "e3ffb3");
				Tool.g1.setClip(x,62,w,218);
				// tecSel is indexed in parallel with tecBookVec, so it must be at least as long as
				// the list.
				if(tecSel[i]==1){
					ANI_MAP.draw(aniSxTec, 284, (sx_y + (i * 50)-5), 7, 0, 0);
				}
				Tool.g1.setClip(x,62,w,218);
				if (robotol_init.isPointIn(sx_x, sx_y + (i * 50), (157), (38)) == 1) {
					soundManage.playHisMusic();
					if(tecSel[i]==0){
						int s = addTecBookVec.size();
						// At most four books can be selected, matching the four slots drawn above.
						if(s<4){
							tecSel[i]=1;
							addTecBookVec.addElement(it);
						}else{
							gameCanvas.addAutoHintInGame("槽位已满");
						}
					}else{
						tecSel[i]=0;
						addTecBookVec.removeElement(it);
					}
					
					robotol_init.cleanPoint();
				}

		}

		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
	}


	
	
	/**
	 * Returns the first row whose column 0 equals id, or null when array is null or no row
	 * matches. Every row must hold at least one element.
	 */
	static int[] getAttArrayByID(int[][] array, int id) {
		int[] attInfo = null;
		if (array == null) {
			return attInfo;
		}
		for (int i = 0; i < array.length; i++) {
			if (id == array[i][0]) {
				attInfo = array[i];
				break;
			}
		}
		return attInfo;
	}
}
