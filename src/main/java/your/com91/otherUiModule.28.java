package your.com91;

// Draws the shenxian (immortal monster) panel: the monster list with its scroll bar,
// the selected monster's details, xianyuan and tec slots, and the sub-screens chosen by isW.
// Members used here but declared in other parts of the class:
//   public static void drawShenXianTecIntro()
//   public static void drawShenXianTecQiangHua()
//   public static void drawShenxianShuXing(int x, int y, MONSTER m)
//   public static void drawXianYuanList()
public class otherUiModule {
	static ANI_MAP ani_bxDiKuang;
	static ANI_MAP ani_bxUI2;
	static ANI_MAP ani_suo;
	public static int currentBXindex;
	static Image img_shenxianLv;
	public static MONSTER currentShenXian;
	public static byte isAddTec;// 是否要加装备天赋
	public static MAN_MONSTER_TEC_OBJ currentTec;
	static int isW;
	public static int myShenxianSel;
	static int pack_sel;

	public static void drawBXtwo(int box_x, int box_y, int box_w, int box_h) {
		int bx = box_x + 15 + 3 + 8;
		int by = box_y + 43 + 3 + 7;

		Tool.drawRecKuang(bx, by, 191, 187, 0);

		final int onePageCount = 6;// 一页显示6个妖仙
		final int line_h = 144;// 盒子的高度

		int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// 鼠标按下
		if (robotol_init.isDragIn(bx + 7, by + 6, 160, 174) == 1
				&& isW == 0) {
			// While dragging, the offset follows the pointer from the value saved at the last
			// release. The release below commits it. The thumb uses the same pattern with
			// hk_text_y and hk_offY.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		if (robotol_init.isPointDown == false
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {// 鼠标抬起

			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(bx + 172, by + 23,
				gameCanvas.imgRoll_bz.getWidth(), 142) == 1
				&& isW == 0) {
			// 鼠标按下
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {// 拖动滚动条
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}

		}
		// A pointer y of 0 is treated as no press, which ends any thumb drag.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!(robotol_init.isPointDown) && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			// 鼠标抬起

			gameCanvas.hk_text_y = gameCanvas.hk_offY;

		}

		int temp_w = 0;
		if (count > onePageCount) {
			// Extra height of the whole list over the 174 px window, with rows 24 px high and 6 px
			// apart; for example 8 monsters give 8*24 + 7*6 - 174 = 60. Six rows fill exactly 174
			// px, so up to 6 leaves this at 0 and nothing can scroll.
			temp_w = count * 24 + (count - 1) * 6 - 174;
		}
		// The list moves by both the direct drag offset and the thumb offset. The thumb's travel
		// (line_h minus thumb height minus 2) is scaled onto temp_w pixels of list.
		int sx_y = by + 6 + gameCanvas.Sx_offY - (gameCanvas.hk_offY * temp_w)
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);// 根据滚轮计算当前y坐标
		// 防止拖过顶点
		if (sx_y < by + 6 - temp_w) {
			// The list has been pushed up past its last row. Pin it, then rebuild both saved
			// offsets from each other so the next drag starts from the pinned position. With
			// temp_w 0, both offsets reset to 0.
			sx_y = by + 6 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.hk_offY = 0;
				gameCanvas.Sx_offY = 0;

			}
			if (temp_w != 0) {

				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w)
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- (temp_w);
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}
		// 防止拖过底点
		if (sx_y > by + 6) {
			// The list has been pulled down past its first row. Pin it and resync the offsets the
			// same way.
			sx_y = by + 6;
			if (temp_w != 0) {

				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w)
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h
						- gameCanvas.imgRoll_bz.getHeight() - 2))
						/ temp_w;
			}
		}

		Tool.g1.setClip(bx + 7, by + 6, 160, 174);

		int startY = by + 6 - 24;
		int stopY = by + 6 + 174;
		int[] off;
		for (int i = 0; i < count; i++) {
			int sssY = sx_y + i * (24 + 6);
			// Only rows whose top lies between one row above the window and its bottom are drawn
			// or hit-tested. Rows go downward, so the first one below ends the loop.
			if (sssY < startY) {
				continue;
			} else if (sssY > stopY) {
				break;
			}
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(
					gameCanvas.shenXianMonsterVec, i);
			int col = 0x64323232;
			if (myShenxianSel == i) {
				col = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, bx + 7, (i * (24 + 6)) + sx_y, 160, 24, col);

			String str = MONSTER.getMonsterName(m.monsterID,
					m);
			int color = MONSTER
					.getMonsterColor(m.currentColorType);
			GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (i * (24 + 6))+ (24 - GameFont.getHeight())/2,
					color);

			if (m.isCanjinhua == 1) {// 可以进化的图标
				int[] off2 = ANI_MAP
						.getFrameWidthHeight(ani_bxUI2, 12, 0);
				ANI_MAP.draw(ani_bxUI2, bx + 78, sx_y
						+ (i * (24 + 6)) + (24 - off2[1])/2, 12, 0,0);
			}

			/** 绘制出战 取消出战 */
			int id = 13;
			if (m.isFight == 0) {// 出战
				id = 14;
			}

			int[] off2 = ANI_MAP.getFrameWidthHeight(
					ani_bxUI2, id, 0);
			ANI_MAP.draw(ani_bxUI2, bx + 122, sx_y
					+ (i * (24 + 6)) + (24 - off2[1])/2, id, 0, 0);

			// A first tap on a row selects it. A tap on the already selected row checks the evolve
			// icon and the fight icon. Both hit boxes use the width of the fight-icon frame held
			// in off2.
			if (robotol_init.isPointIn(bx + 7, sx_y + i
					* (24 + 6), 160, 24) == 1
					&& isW == 0) {
				soundManage.playHisMusic();

				if (myShenxianSel != i) {
					currentShenXian = m;
					myShenxianSel = i;
				} else {// 已经选择了妖仙
					
					if (currentShenXian.isCanjinhua == 1) {
						if(robotol_init.isPointIn(bx + 78, sx_y + i
									* (24 + 6), off2[0], 24) == 1){
							robotol_init.saveOldState();
							netDeal.sendAddChenghao2Ol(
										515, currentShenXian.monsterID);
							robotol_init.cleanPoint();
						}
					}

					if(robotol_init.isPointIn(bx + 122, sx_y + i
									* (24 + 6), off2[0], 24) == 1){
						robotol_init.saveOldState();
							int i1 = -1;
							// Sends the opposite of the current fight state: 0 becomes 1, anything
							// else becomes 0.
							if (m.isFight == 0) {
								i1 = (byte) 1;
							} else {
								i1 = (byte) 0;
							}
							currentBXindex = m.indexID;
							netDeal.sendSET_SHENXIAN_FIGHT_OL(currentBXindex,(byte)i1);
							robotol_init.cleanPoint();
						
					}
				}
				robotol_init.cleanPoint();
			}

			// The default selection is taken only when that row is reached here. A selected row
			// outside the window leaves currentShenXian null.
			if (currentShenXian == null
					&& myShenxianSel == i) {
				currentShenXian = m;
			}

		}

		if (count == 0) {
			String str = "暂无信息";
			GameFont.drawString(Tool.g1, str, bx + 9, sx_y + (24 - GameFont.getHeight())/2,
					0xE3FFB3);
		}

		// 绘制滚动条
		// 箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171, by + 181
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);

		// 绘制滚动条中间的线
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 72, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by + 22 + 72, 0,
				gameCanvas.imgRoll_line.getHeight() - 72,
				gameCanvas.imgRoll_line.getWidth(), 72, 0);

		if (count > onePageCount) {// 只有数目超过一页的时候才绘制滚动条的滚动块
			// Inverse of the scroll mapping. sx_y - by - 6 runs from 0 down to -temp_w, so the
			// thumb runs from by + 23 down by the full travel.
			gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - by - 6) / temp_w;

			Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk,
					0, 0, gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

		
		bx = box_x + 224;
		by = box_y + 43 + 3 + 7;

		Tool.drawRecKuang(bx, by, 235, 187, 0);
		
		if(currentShenXian != null){
			//绘制底框背景
			ANI_MAP.draw(ani_bxDiKuang, bx + 6, by + 13,currentShenXian.currentColorType, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_bxDiKuang, currentShenXian.currentColorType, 0);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentShenXian.monsterAtt.monsterImgObj);
			ANI_MAP.draw(tmpAni, bx + 6 + off[0]/2, by + 13 + 40,0,  gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
				
			// 绘制等级
			Tool.tby_drawpic(img_shenxianLv, bx + 1, by + 55, 0, 0,
					img_shenxianLv.getWidth(), img_shenxianLv.getHeight(), 0);
			
			Game.gg.setFont(Game.smallFont);
			GameFont.drawString(Tool.g1, ""+currentShenXian.level, bx + 21, by + 60, 0xE8FF63);
			if(!Tool.isStrNull(currentShenXian.shenxianTypeName)){
				GameFont.drawString(Tool.g1, currentShenXian.shenxianTypeName, bx + 37, by + 60, 0xffffff);
			}
			
			Game.gg.setFont(Game.font);
			
			
			drawShenxianShuXing(bx + 69, by + 4, currentShenXian);
		}
		
		ANI_MAP.draw(ani_bxUI2, bx + 2, by + 74, 15, 0, 0);
		// 绘制装备栏
		ANI_MAP.draw(ani_bxUI2, bx + 9, by + 134, 9, 0, 0);
		ANI_MAP.draw(ani_bxUI2, bx + 9, by + 161, 10, 0, 0);
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				Tool.tby_drawpic(gameCanvas.imgItemS, bx + 81 + j * 42, by + 129 + i * 28, 0, 0,
						gameCanvas.imgItemS.getWidth(), gameCanvas.imgItemS.getHeight(), 0);
			}
		}
		
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI2, 11, 0);
		if(currentShenXian != null){
			Game.gg.setFont(Game.smallFont);
			int size = currentShenXian.xyVec.size();
			
			if(size > 0){
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 3; j++) {
						ANI_MAP.draw(ani_bxUI2, bx + 46 + j *62, by + 79 + i * 23, 11,0, 0);
						int id = i * 3 + j;
						if(id < size){
							XianYuanInfo xyInfo =(XianYuanInfo)(currentShenXian.xyVec.elementAt(id));
							int col = 0xffffff;
							if(xyInfo.isOpen == 0){
								col = 0x92A0B8;
							}
							GameFont.drawString(Tool.g1, xyInfo.name, bx + 46 + j *62 + (off[0] - GameFont.stringWidth(xyInfo.name))/2, by + 79 + i * 23 + (off[1] - GameFont.getHeight())/2, col);
							if(robotol_init.isPointIn(bx + 46 + j *62, by + 79 + i * 23, off[0], off[1]) == 1
									&& isW == 0){
								soundManage.playHisMusic();
								robotol_init.saveOldState();
								netDeal.sendAddChenghao2Ol(512, currentShenXian.indexID);
								robotol_init.cleanPoint();
							}
						}
					}
				}
			}
			
			Game.gg.setFont(Game.font);
			
			size = currentShenXian.xiantianTecIdArray.length;
			for(int i=0;i<size;i++){
				MAN_MONSTER_TEC_OBJ tec =MONSTER.getTecByID(currentShenXian, currentShenXian.xiantianTecIdArray[i]);
				Tool.drawTecImage(bx + 81 + i * 42 + (gameCanvas.imgItemS.getWidth() - 25)/2, by + 129 + (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID, tec.imgID, tec.frameImgID);
				if(robotol_init.isPointIn(bx + 81 + i * 42, by + 129 , gameCanvas.imgItemS.getWidth()
						, gameCanvas.imgItemS.getHeight()) == 1
						&& isW == 0){
					soundManage.playHisMusic();
					currentTec = tec;
					robotol_init.saveOldState();
					netDeal.sendMakeFriendAnswer(587,tec.tecID ,tec.tecLevel);// 显示天赋信息
					robotol_init.cleanPoint();
				}
			}
			
			
			size = currentShenXian.houtianTecIdArray.length;
			// The second tec row always shows 4 slots. Empty slots below tecBookEquipCount get the
			// animated lock and open the tec-book picker. Slots at or above it get the still lock
			// and go to slot purchase.
			for(int i=0;i<4;i++){
				MAN_MONSTER_TEC_OBJ tec =null;
				if(i<size){
					tec = MONSTER.getTecByID(currentShenXian, currentShenXian.houtianTecIdArray[i]);
				}
				if(tec == null){
					if(i < currentShenXian.tecBookEquipCount){
						// Dividing updateFrame by 2 plays the lock animation at half the frame
						// rate.
						ANI_MAP.draw(ani_suo, bx + 81 + i * 42 + 12, by + 129 + 28 + 12, 0, gameCanvas.updateFrame/2 % ANI_MAP.getActionFrames(ani_suo, 0), 0);
					}else{
						ANI_MAP.draw(ani_suo, bx + 81 + i * 42 + 12, by + 129 + 28 + 12, 1, 0, 0);
					}
				}else{
					Tool.drawTecImage(bx + 81 + i * 42 + (gameCanvas.imgItemS.getWidth() - 25)/2, by + 129 + 28 + (gameCanvas.imgItemS.getHeight()-25)/2, tec.imgTypeID, tec.imgID, tec.frameImgID);
				}
				if(robotol_init.isPointIn(bx + 81 + i * 42, by + 129 + 28 , gameCanvas.imgItemS.getWidth()
						, gameCanvas.imgItemS.getHeight()) == 1
						&& isW == 0){
					soundManage.playHisMusic();
					if (tec == null) {
						if (i < currentShenXian.tecBookEquipCount) {// 装备天赋书
							gotoInsertOneTypeItem(39);
						}else{// 购买栏位
							isAddTec = 1;
							robotol_init.keyPressed2(-5);
						}
					}else{
						currentTec = tec;
						robotol_init.saveOldState();
						netDeal.sendMakeFriendAnswer(587,tec.tecID ,tec.tecLevel);// 显示天赋信息
					}
					robotol_init.cleanPoint();
				}
			}

		}

		// Sub-screens are drawn last so they sit on top. Every hit test above also requires isW ==
		// 0, so the panel ignores taps while one is open.
		if(isW == 1){
			drawXianYuanList();
		}else if(isW == 2){
			drawShenXianTecIntro();
		}else if(isW == 3){
			chatModule.drawInsertItem();
		}else if(isW == 4){
			drawShenXianTecQiangHua();
		}

	}

	public static void gotoInsertOneTypeItem(int itemType) {
		// isW 3 makes drawBXtwo show chatModule.drawInsertItem over the panel.
		isW = 3;
		chatModule.isW = 0;
		pack_sel = 0;
		shopScreen.currentSelItem = null;
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem,
				"wy_item.png");
		gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK,
				"wy_pakBack.ani");
		gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point,
				"ui_zi_point.png");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");

		// Setting this to null makes the check below always allocate a fresh array. Every slot
		// starts empty before the matching items are added.
		shopScreen.bagItemArray = null;
		int cCount = 0;

		gameCanvas.currentBagPageSel = 0;
		gameCanvas.bagCount = gameCanvas.currentBagCount;

		if (shopScreen.bagItemArray == null) {
			shopScreen.bagItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}

		for (int j = 0; j < gameCanvas.allBagMaxCount; j++) {
			shopScreen.bagItemArray[j] = null;
		}

		T_Vector tempVec = T_Vector.vec_create();

		int count;
		count = Tool.getArrayCount(gameCanvas.itemVectors, 0);

		// 收集背包中指定类型的物品
		for (int i = 0; i < count; i++) {
			T_Vector itemVec1 = gameCanvas.itemVectors[i];

			int size1 = T_Vector.vec_getSize(itemVec1);

			for (int i1 = 0; i1 < size1; i1++) {
				ITEM it = (ITEM) T_Vector.vec_elementAt(itemVec1, i1);

				// Items from every bag vector are gathered if their type matches. The resulting
				// order follows itemVectors, then the position within each vector.
				if (ITEM.getItemType(it.itemID) == itemType) {
					T_Vector.vec_addElement(tempVec, it);
				}
			}
		}

		shopScreen.addVecItemToArray(tempVec, shopScreen.bagItemArray, cCount);

		T_Vector.vec_removeAllElements(tempVec);

	}
}
