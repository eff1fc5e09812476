package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {


	public static byte       isAddTec;	
	static byte			    diaowen_sel;
		
	static int pat_off_h;
	static int				chaKanState = 0;
	public static MAN_MONSTER_TEC_OBJ  currentTec;
	public static MONSTER              currentShenXian;
	static ITEM             currentDiaowen;
	static MONSTER currentMonster;

	static int isW = 0;//0_none 1_item_detail 2_tec_intro 3_insert_item 4_tec_qianghua
	static int pat_state = 0;//-1_none 2_replace_select 3_tunshi_select 4_monster_usable_items 5_jingpo_items
	static int pack_sel;
	static Image   jingPoIcon1;
	static Image   jingPoIcon2;
	static ANI_MAP aniPetUI1;
	static ANI_MAP ani_suo;
	
	/**
	 * Frame indices in aniPatState. diaoWen_head and tu_head are used with +i for three rows, so
	 * each needs three consecutive frames.
	 */
	static int pat_diaoWen_head = 20;
	static int pat_zi_baobao    = 27;
	static int pat_Type         = 31;
	static int pat_zi_skill     = 40;
	static int pat_button_tunShi = 41;
	static int pat_button_genHuan = 42;
	static int pat_zi_jingHun   = 43;
	static int pat_tu_head      = 44;
	
	
	static void drawPatWen(){
		
		int patX = 78;
		// Portrait centre. The background is centred on it and the monster animation is drawn 20
		// px lower.
		int patY = pat_off_h + 177;
		Tool.tby_drawpic(gameCanvas.imgStateBack,patX - gameCanvas.imgStateBack.getWidth() / 2,patY - gameCanvas.imgStateBack.getHeight() / 2,0,0,gameCanvas.imgStateBack.getWidth(),gameCanvas.imgStateBack.getHeight(),0);
		ANI_MAP.draw(gameCanvas.aniPatState,17,pat_off_h + 91,pat_Type,0,0);
		ANI_MAP.draw(aniPetUI1,35,pat_off_h + 248,4,0,0);
		ANI_MAP.draw(aniPetUI1,17,pat_off_h + 230,0,0,0);
		
		
		for(int i = 0;i < 3;i++){
			ANI_MAP.draw(gameCanvas.aniPatState, 167, i * 71 + 97 + pat_off_h, pat_diaoWen_head + i, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatState,172, i * 71 + 130 + pat_off_h, pat_button_tunShi, 0, 0);
			Tool.tby_drawpic(gameCanvas.imgItem,268,i * 71 + 96 + pat_off_h,0,0,gameCanvas.imgItem.getWidth(),gameCanvas.imgItem.getHeight(),0);
			ANI_MAP.draw(gameCanvas.aniPatState,250, i * 71 + 130 + pat_off_h, pat_button_genHuan, 0, 0);
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_tu_head + i, 0);
			// Centres the row's frame inside the item box using the frame size.
			ANI_MAP.draw(gameCanvas.aniPatState, 268 + (gameCanvas.imgItem.getWidth() - off[0]) / 2, i * 71 + 96 + (gameCanvas.imgItem.getHeight() - off[1]) / 2 + pat_off_h, pat_tu_head + i, 0, 0);
		}
		
		
		
		int x;
		int y;
		int w;
		int h;
		x = 344;
		y = pat_off_h + 79;
		w = 501-344;
		h = 144;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,x,y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),6,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,501 - robotol_init.wy_jiao010.getWidth(),y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),3,0,0,Tool.MAKERGB(255,0,255));
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,1);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,2);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,3);
	    Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,14,30,0,0,0,Tool.MAKERGB(255,0,255));
	    Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,487,y,14,30,2,0,0,Tool.MAKERGB(255,0,255));
		x += 37;
		int	cw = 37 + 14;
		// cw is 51, so five 9 px tiles span 358 to 403. Because 51 > 45, a 6 px piece fills 403 to
		// 409. The 82 px title strip drawn next at 381 covers the overlap.
		int size = (cw / 9);
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,358 +  i * 9,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(45 < cw )
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,403,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,82,30,0,27,0,Tool.MAKERGB(255,0,255));
		// cw is 24, so two 9 px tiles span 463 to 481. Because 24 > 18, a 6 px piece reaches 487,
		// where the 14 px right cap ends the bar at 501.
		cw = 106 - 82;
		size = cw / 9;
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,463 + 9 * i,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(18 < cw)
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,481,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		
		
		
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_zi_skill, 0);
		// Centres the title frame inside the 82x30 strip.
		ANI_MAP.draw(gameCanvas.aniPatState, x + (82 - off[0]) / 2, y + (30 - off[1]) / 2, pat_zi_skill, 0, 0);
		
		
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x - 21,y + 2,25,30,2,109,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x + 79,y + 2,25,30,0,109,0,Tool.MAKERGB(255,0,255));
		
		
		
		
		int xtCount = currentMonster.xiantianTecIdArray.length;
		for(int i = 0;i < 3; i++){
			for(int j = 0;j < 4;j++){
				Tool.tby_drawpic(gameCanvas.imgItemS , 358 + j * 35,y + 6 + 32 + i * 35,0,0,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight(),0);
				if(currentMonster != null){
				int size2 = currentMonster.tecObjArray.length;
				if(monsterState.monsterTecArray != null){
				// Slots fill row by row as i*4+j over 3 rows of 4. Slots below tecObjArray.length
				// show learned techniques. Slots below tecBookEquipCount plus the innate count
				// show the animated lock, and the rest show the static lock frame 1.
				if(i*4 + j < size2){
					Tool.drawTecImage( 358 + j * 35 + (gameCanvas.imgItemS.getWidth() - 25) / 2,(y + 38 + 35 * i) +( (gameCanvas.imgItemS.getHeight() - 25) / 2)
							, monsterState.monsterTecArray[currentMonster.tecObjArray[i*4+j].tecID].imgTypeID	,
							monsterState.monsterTecArray[currentMonster.tecObjArray[i*4+j].tecID].imgID			,currentMonster.tecObjArray[i*4+j].frameImgID);
					// Every board click also needs isW 0 and pat_state -1, so an open overlay or
					// pack blocks these slots. cleanPoint clears the touch after handling.
					if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
						
						soundManage.playHisMusic();
						// Both branches store the technique and its owner, save the screen state,
						// then send request 587 with the tech id and level.
						if(MONSTER.isXianTianTec( currentMonster.tecObjArray[i*4 + j].tecID,currentMonster) == 1){
							
							currentTec = currentMonster.tecObjArray[i*4 + j];
							currentShenXian = currentMonster;
							robotol_init.saveOldState();
							
							netDeal.sendMakeFriendAnswer(587,currentTec.tecID,currentTec.tecLevel);
						}else{
							
							currentTec = currentMonster.tecObjArray[i*4 + j];
							currentShenXian = currentMonster;
							robotol_init.saveOldState();
							
							netDeal.sendMakeFriendAnswer(587,currentTec.tecID,currentTec.tecLevel);
						}
						robotol_init.cleanPoint();
					}
				}else if(i*4+j < currentMonster.tecBookEquipCount + xtCount){
						// Advances one animation frame every 2 ticks. For example, updateFrame 10
						// with 4 frames shows frame 1.
						ANI_MAP.draw(ani_suo,358 + j * 35 + 12,y + 6 + 32 + i * 35 + 12,0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(ani_suo,0),0);
						if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
							
							soundManage.playHisMusic();
							gotoInsertOneTypeItem(46);
							robotol_init.cleanPoint();
						}
					}else{
						ANI_MAP.draw(ani_suo,358 + j * 35 + 12,y + 6 + 32 + i * 35 + 12,1,0,0);
						if(robotol_init.isPointIn(358 + j * 35,y + 35 + i * 35,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
							
							soundManage.playHisMusic();
							isAddTec = 1;
							robotol_init.keyPressed2(-6);
							robotol_init.cleanPoint();
						}
					}
				}}}
			}
	
		x = 344;
		// Starts the soul panel 9 px below the 144 px technique panel.
		y = pat_off_h + 79 + 146 + 7;
		w = 501-344;
		h = 74;
		
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,x,y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),6,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_jiao010,501 - robotol_init.wy_jiao010.getWidth(),y + h - robotol_init.wy_jiao010.getHeight(),robotol_init.wy_jiao010.getWidth(),robotol_init.wy_jiao010.getHeight(),3,0,0,Tool.MAKERGB(255,0,255));
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,1);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,2);
		drawMyXian(x,y,w,h,robotol_init.wy_jiao010,robotol_init.wy_xian010,3);
		
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,14,30,0,0,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,487,y,14,30,2,0,0,Tool.MAKERGB(255,0,255));
		x += 37;
		cw = 37 + 14;
		size = (cw / 9);
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,358 +  i * 9,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(45 < cw )
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,403,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x,y,82,30,0,27,0,Tool.MAKERGB(255,0,255));
		cw = 106 - 82;
		size = cw / 9;
		for(int i = 0;i < size;i++){
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,463 + 9 * i,y,9,30,0,16,0,Tool.MAKERGB(255,0,255));
		}
		if(18 < cw)
			Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,481,y,6,30,0,16,0,Tool.MAKERGB(255,0,255));
		
		
		
		 off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_zi_jingHun, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, x + (82 - off[0]) / 2, y + (30 - off[1]) / 2, pat_zi_jingHun, 0, 0);
		
		
		
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x - 21,y + 2,25,30,2,109,0,Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(gameCanvas.imgTuJianKuang,x + 79,y + 2,25,30,0,109,0,Tool.MAKERGB(255,0,255));
		
		
		if(currentMonster != null){
		int jingPoSize = currentMonster.jingpoItemVec.size();
		
		// Four soul slots. An occupied slot draws two layered 25x25 icons and opens the item
		// detail. An empty slot opens the pack in mode 5.
		for(int j = 0;j < 4;j++){
			
			
			Tool.tby_drawpic(gameCanvas.imgItemS , 358 + j * 35,y + 38,0,0,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight(),0);
			ITEM jpItem = null;
			if(j < jingPoSize){
				jpItem = (ITEM) currentMonster.jingpoItemVec.elementAt(j);
				Tool.cutImage(jingPoIcon1, 358 + j * 35, y + 38, 25, 25, jpItem.jpIcon1ID);
				Tool.cutImage(jingPoIcon2, 358 + j * 35, y + 38, 25, 25, jpItem.jpIcon2ID);
			}
			if(robotol_init.isPointIn(358 + j * 35,y  + 38,gameCanvas.imgItemS.getWidth(),gameCanvas.imgItemS.getHeight()) == 1&& isW == 0 && pat_state == -1 && isMyMonster(currentMonster)){
					soundManage.playHisMusic();
					if(jpItem != null){
						shopScreen.currentSelItem = jpItem;
						isW = 1;
					}else{
						gotoPatPack(-1,-1,5);
					}
					robotol_init.cleanPoint();
				}
		}}
		
		if(currentMonster != null){
			ANI_MAP.draw(gameCanvas.aniPatState, 99, pat_off_h + 91, pat_zi_baobao + MONSTER.getPatType(currentMonster.Type), 0, 0);
			String m_name = MONSTER.getMonsterName(currentMonster.monsterID,currentMonster);
			Tool.myDrawText(m_name, 68, pat_off_h + 236, 0xffffff, 0x100864);
			gameCanvas.drawNumber2(currentMonster.level,0,88,pat_off_h + 257,gameCanvas.imgPatLvNum,9,12);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
			// Advances one frame every 3 ticks, looping over action 0.
			ANI_MAP.draw(tmpAni,patX,patY + 20,0,gameCanvas.updateFrame/3%ANI_MAP.getActionFrames(tmpAni,0),0);
			// Item type per carving row, reused to filter the pack for replace and devour.
			int itemType[] = new int[3];
			itemType[0] = 43;
			itemType[1] = 47;
			itemType[2] = 48;
			for(int i = 0;i < 3;i++){
				ITEM it = currentMonster.diaowenItemArray[i];
				if(it != null){
					gameCanvas.drawItemImage(currentMonster.diaowenItemArray[i],currentMonster.diaowenItemArray[i].itemID,269,i * 71 + 97 + pat_off_h - 2);
					// Viewing a carving is not limited to the player's own monster.
					if(robotol_init.isPointIn(268,i * 71 + 96 + pat_off_h,gameCanvas.imgItem.getWidth(),gameCanvas.imgItem.getHeight()) == 1&& isW == 0 && pat_state == -1){
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
						diaowen_sel = (byte)(i);
						currentDiaowen = it;
						if(currentDiaowen != null){
							isW = 1;
							shopScreen.currentSelItem = currentDiaowen;
						}
					}
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState,pat_button_genHuan, 0);
				if(robotol_init.isPointIn(250,i * 71 + 130 + pat_off_h,off[0],off[1]) == 1&& isW == 0 && pat_state == -1){
					soundManage.playHisMusic();
					if(chaKanState == 0){
						diaowen_sel = (byte)(i);
						gotoPatPack(itemType[i],-1,2);
					}
					robotol_init.cleanPoint();
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_button_tunShi, 0);
				// Devour passes the carving's itemLevel, and only when that row holds a carving
				// and chaKanState is 0.
				if(robotol_init.isPointIn(172, i * 71 + 130 + pat_off_h,off[0],off[1]) == 1&& isW == 0&& pat_state == -1){
					soundManage.playHisMusic();
					if(chaKanState == 0){
						diaowen_sel = (byte)(i);
					if(currentMonster.diaowenItemArray != null){
						if(currentMonster.diaowenItemArray[diaowen_sel] != null){
							gotoPatPack(itemType[i],currentMonster.diaowenItemArray[diaowen_sel].itemLevel,3);
						}
					}
					}
					robotol_init.cleanPoint();
				}
		}}
		// Overlays are drawn last so they sit above the board.
		if(isW == 2){
			drawShenXianTecIntro();
		}else if(isW == 3){
			chatModule.drawInsertItem();
		}else if(isW == 4){
			drawShenXianTecQiangHua();
		}
	}
	
	
	/**
	 * Opens the pet pack in newState. It resets the selection, page and bag count, and rebuilds
	 * bagItemArray from the matching items.
	 */
	static void gotoPatPack(int itemType,int itemLeve,int newState){
		pat_state = newState;
		isW = 0;
		pack_sel = 0;
		shopScreen.bagItemArray = null;
		int cCount = 0;
		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;
			
		if(gameCanvas.imgSmallPack_kuang == null){
			gameCanvas.imgSmallPack_kuang = Tool.createImage(gameCanvas.imgSmallPack_kuang, "smallPack_kuang.png");
			gameCanvas.imgSmallPack_X     = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		}
		if(gameCanvas.imgTuJianKuang == null)
			gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		// bagItemArray was nulled above, so a new array of allBagMaxCount slots is always
		// allocated here.
		if(shopScreen.bagItemArray == null){
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for(int j = 0;j < gameCanvas.allBagMaxCount;j++){
			shopScreen.bagItemArray[j] = null;
		}
		T_Vector tempVec = T_Vector.vec_create();
		// Mode 4 gathers items from all item vectors whose isMonsterCanUse is 1. Mode 5 gathers
		// only items in bagTowVec whose isJingPo is 1.
		if(pat_state == 4){
			int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
			for(int i = 0;i < count;i++){
				T_Vector itemVec1 = gameCanvas.itemVectors[i];
				int size1 = T_Vector.vec_getSize(itemVec1);
				for(int j = 0;j < size1;j++){
					ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec1, j);
					if(it.isMonsterCanUse == 1){
						T_Vector.vec_addElement(tempVec, it);
					}
				}
			}
			// Fills from index 0. The temporary vector is emptied before returning.
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
		}else if(pat_state == 5){
			T_Vector itemVec1 = gameCanvas.bagTowVec;
			int size1 = T_Vector.vec_getSize(itemVec1);
			for(int j = 0;j < size1;j++ )   {
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec1, j);
				if(it.isJingPo == 1){
					T_Vector.vec_addElement(tempVec, it);
				}
			}
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
			
		}else if(pat_state != 3){
			// itemType must be a valid index into itemVectors. Replace mode passes 43, 47 or 48,
			// and this branch lists every item of that type.
			T_Vector itemVec = gameCanvas.itemVectors[itemType];
			int count = T_Vector.vec_getSize(itemVec);
			for(int j = 0;j < count;j++){
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec, j);
				T_Vector.vec_addElement(tempVec, it);
			}
			shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
			T_Vector.vec_removeAllElements(tempVec);
			return;
		}
		int itemType1[] = new int[3];
		itemType1[0] = 43;
		itemType1[1] = 47;
		itemType1[2] = 48;
		for(int i = 0;i < 3;i++){
			T_Vector itemVec = gameCanvas.itemVectors[itemType1[i]];
			int count = T_Vector.vec_getSize(itemVec);
			for(int j = 0;j < count;j++){
				ITEM it = (ITEM)T_Vector.vec_elementAt(itemVec, j);
				T_Vector.vec_addElement(tempVec, it);
			}
		}
		// The returned count is the next free index, so the types appended below start right after
		// the three carving types instead of overwriting them.
		cCount = shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);
		T_Vector.vec_removeAllElements(tempVec);
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		// For devouring, after the carving types, every item type whose isE is 1 is appended as
		// well.
		for(int i = 0;i < count;i++){
		if(gameCanvas.itemType[i].isE == 1){
			T_Vector itemVec1 = gameCanvas.itemVectors[i];
			cCount = shopScreen.addVecItemToArray(itemVec1, shopScreen.bagItemArray, cCount);
		}}
	}
	
}
