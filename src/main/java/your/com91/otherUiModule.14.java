package your.com91;

import java.util.Vector;

// Pet status panel, pet rename panel and pet selection list drawing.
public class otherUiModule {

	static MONSTER currentMonster;

	//动作图_____________________________________________
	//宠物状态相关
	static int pat_blood_back = 47;//血条背景
	static int pat_blood_red = 48;//血条
	static int pat_blood_blue = 49;//魔条
	static int pat_blood_yellow = 50;//经验条
	static int pat_zi_level = 5;//子动作——等级
	static int pat_zi_shouMing = 6;//子动作——寿命
	static int pat_zi_shengMing = 10;//子动作——生命
	static int pat_ziBack = 9;
	static int pat_zi_baobao = 27;//宝宝
	static int pat_Type = 31;//类型

	static void drawPatItemTwo(){
		
		int center_x = 457;int center_y = 187;
		Tool.tby_drawpic(gameCanvas.imgStateBack, center_x-gameCanvas.imgStateBack.getWidth()/2, 
			center_y - gameCanvas.imgStateBack.getHeight()/2, 0, 0, gameCanvas.imgStateBack.getWidth(), gameCanvas.imgStateBack.getHeight(), 0);

		ANI_MAP.draw(gameCanvas.aniPatState, 396, 101, pat_Type, 0, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, 414, 248, pat_zi_level, 0, 0);
		int i,j;
		// A null pet or a short myAttArray makes the missing attributes show as 0.
		int size = currentMonster != null ? currentMonster.myAttArray.length : 0;
		for(i=0;i<2;i++){
			for(j=0;j<2;j++){
				// Slots are filled column-first: the left column shows entries 0 and 1, the right
				// shows 2 and 3.
				ANI_MAP.draw(gameCanvas.aniPatState, 196+j*110, 210+i*22, j*2+i, 0, 0);
				int attNum = 0;
				if(j*2+i<size)
					attNum = currentMonster.myAttArray[j*2+i][2];
				gameCanvas.drawNumber2(attNum, 0, 241+j*110, 213+i*22,gameCanvas.imgPatSx1Num, 7, 10);
				}
		}
		ANI_MAP.draw(gameCanvas.aniPatState, 251, 255, 4, 0, 0);
		int attNum =0;
		if(4<size)
			attNum = currentMonster.myAttArray[4][2];
		gameCanvas.drawNumber2(attNum, 0, 297, 258,gameCanvas.imgPatSx1Num, 7, 10);

		int [] back_offx = {0,0,38};
		for(i=0;i<3;i++){
			ANI_MAP.draw(gameCanvas.aniPatState, 192, 94+i*35, pat_zi_shengMing+i, 0, 0);
			ANI_MAP.draw(gameCanvas.aniPatState, 250, 97+i*36, pat_blood_back, 0, 0);
			if(i<2){
				ANI_MAP.draw(gameCanvas.aniPatState, 212+i*94+back_offx[i], 279, pat_ziBack, 0, 0);
				ANI_MAP.draw(gameCanvas.aniPatState, 215+i*94, 280, pat_zi_shouMing+i, 0, 0);
			}
		}
		if(currentMonster != null){
			gameCanvas.drawNumber2(currentMonster.level, 0, 461, 255,gameCanvas.imgPatLvNum, 9, 12);
			gameCanvas.drawNumber2(currentMonster.shouming, 0, 258, 284,gameCanvas.imgPatSxNum, 9, 12);
			gameCanvas.drawNumber2(currentMonster.zhongcheng, 0, 354, 284,gameCanvas.imgPatSxNum, 9, 12);
			ANI_MAP.draw(gameCanvas.aniPatState, 477, 101, pat_zi_baobao+MONSTER.getPatType(currentMonster.Type), 0, 0);

			
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_red, 0);
			// Bar fill is proportional and needs maxLife above 0. For example, a 100-pixel bar at
			// 30/120 fills 25 pixels.
			int hpL = off[0]*currentMonster.currentLife/currentMonster.maxLife;
			ANI_MAP.draw(gameCanvas.aniPatState, 258, 100, 0, 0, hpL, -1, pat_blood_red, 0, 0);

			int length = 0;
			int length1 = 0;
			// Counts decimal digits, with 0 counting as one digit. For example, 345 gives 3.
			for (long currentHP = currentMonster.currentLife; currentHP > 0;) {
				length++;
				currentHP /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxHP = currentMonster.maxLife; maxHP > 0;) {
				length1++;
				maxHP /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			// Centres "current, separator, max" in 7-pixel cells on the bar. For example, a
			// 100-pixel bar with 120/300 gives (100-49-4)/2+258=281.
			int x = (off[0] - (length + length1 + 1) * 7 - 4) / 2 + 258;
			int y = 113;
			gameCanvas.drawNumber2(currentMonster.currentLife, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			// The separator sits in the single cell reserved between the two numbers.
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7+2, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.maxLife, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_blue, 0);
			int mpL = off[0]*currentMonster.currentMag/currentMonster.maxMag;
			ANI_MAP.draw(gameCanvas.aniPatState, 258, 136, 0, 0, mpL, -1, pat_blood_blue, 0, 0);

			length = 0;
			length1 = 0;
			for (long currentMP = currentMonster.currentMag; currentMP > 0;) {
				length++;
				currentMP /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxMP = currentMonster.maxMag; maxMP > 0;) {
				length1++;
				maxMP /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			x = (off[0] - (length + length1 + 1) * 7) / 2 + 258;
			y = 149;
			gameCanvas.drawNumber2(currentMonster.currentMag, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.maxMag, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);

			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_blood_yellow, 0);
			// The product is taken in the experience fields' type before narrowing to a pixel
			// width. nextExp must be above 0.
			int expL = (int)(off[0]*currentMonster.currentExp/currentMonster.nextExp);
			ANI_MAP.draw(gameCanvas.aniPatState, 258,172, 0, 0, expL, -1, pat_blood_yellow, 0, 0);

			length = 0;
			length1 = 0;
			for (long currentExp = currentMonster.currentExp; currentExp > 0;) {
				length++;
				currentExp /= 10;
			}
			if (length == 0) {
				length = 1;
			}
			for (long maxExp = currentMonster.nextExp; maxExp > 0;) {
				length1++;
				maxExp /= 10;
			}
			if (length1 == 0) {
				length1 = 1;
			}
			x = (off[0] - (length + length1 + 1) * 7) / 2 + 258;
			y = 185;
			gameCanvas.drawNumber2(currentMonster.currentExp, 0, x, y,gameCanvas.imgPatStateNum, 7, 10);
			Tool.cutImage(gameCanvas.imgPatStateNum, x + length * 7, y, 7, 10, 10);
			gameCanvas.drawNumber2(currentMonster.nextExp, 0, x + (length + 1) * 7+2, y,gameCanvas.imgPatStateNum, 7, 10);
		
			ANI_MAP tmpAni = MONSTER.getMonsterAni(currentMonster.monsterAtt.monsterImgObj);
			// The animation advances one frame every 3 updates and wraps at the action's frame
			// count.
			ANI_MAP.draw(tmpAni, center_x, 207, 0, (gameCanvas.updateFrame/3)%ANI_MAP.getActionFrames(tmpAni, 0), 0);
		
		}
	}
	static String write_pat_name = "";
	static void drawPatRename(){
		int w = 200;
		int h = 208;
		int x = (Tool.getScreenWidth()-w)/2;
		int y = (Tool.getScreenHeight()-h)/2;
		Tool.drawSmallBox(x, y, w, h, 0);


		//关闭叉叉		
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y + 10, 
			gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The hit area is 10 pixels wider and taller than the close icon and starts at the box
		// top.
		if (robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y,
				gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
			soundManage.playHisMusic();
			// Closing sends the same key code as the Cancel button.
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		String name = "输入宠物名字";

		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2+x, 10+y, 34, 34, 0, 0, 0,
				Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 +x+ kuang_w - 34, 10+y, 34, 34,
				2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame is two 34-pixel end caps plus 10-pixel middle tiles, with a partial tile
		// for the remainder. For example, kuang_w 150 gives 8 tiles plus a 2-pixel strip.
		int size = (kuang_w - 68) / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2+x + 34 + i * 10, 10+y, 10,
					34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if (size * 10 + 68 < kuang_w) {
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w - kuang_w) / 2 +x+ 34 + size * 10, 10+y,
					kuang_w - (size * 10 + 68), 34, 0, 34, 0,
					Tool.MAKERGB(255, 0, 255));
		}
		Tool.drawChatInfomation(name, x + (w - GameFont.stringWidth(name)) / 2, 
			y + (34 - GameFont.getHeight()) / 2 + 10, Tool.getScreenWidth(), Tool.getScreenHeight(),
			null,null,null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

		
		//名字输入框
		int [] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 4, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, (w-off[0])/2+x, (h-off[1])/2+y, 4, 0, 0);
		GameFont.drawString(Tool.g1, write_pat_name, x+(w-GameFont.stringWidth(write_pat_name))/2, 
			y+(h-off[1])/2+(off[1]-GameFont.getHeight())/2, 0xffffff);
		// Tapping the name field releases key -5.
		if (robotol_init.isPointIn((w-off[0])/2+x, (h-off[1])/2+y, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			robotol_init.keyreleased(-5);
		}

		//确定与取消
		Tool.tby_drawpic(gameCanvas.imgConfirm, x+20, y+w-38,0, 0, gameCanvas.imgConfirm.getWidth(),gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x+w-gameCanvas.imgCancle.getWidth()-20, y+w-38,0, 0, gameCanvas.imgCancle.getWidth(),gameCanvas.imgCancle.getHeight(), 0);
		if (robotol_init.isPointIn(x+25, y+w-38,gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		if (robotol_init.isPointIn(x+w-gameCanvas.imgCancle.getWidth()-25, y+w-38,gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
	}
	/**
	 * Holds the chosen pet's indexID, not its row position. -1 means none chosen.
	 */
	static int selPatIndex = -1;//在宠物栏里选择的某个宠物供进行祭祀

	static void drawPatJipin() {
		int box_x = (Tool.getScreenWidth()-gameCanvas.imgSmallList.getWidth())/2;
		int box_y = (Tool.getScreenHeight()-gameCanvas.imgSmallList.getHeight())/2;
		int box_w = gameCanvas.imgSmallList.getWidth();
		int box_h = gameCanvas.imgSmallList.getHeight();
		int onePageCount = 5;
		Tool.tby_drawpic(gameCanvas.imgSmallList, box_x, box_y, 0, 0, box_w,
				box_h, 0);

		
		Tool.tby_drawpic(robotol_init.wy_backClose,
				box_x + box_w - robotol_init.wy_backClose.getWidth() - 2, box_y +2, 0,
				0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(),
				0);
		if (robotol_init.isPointIn(box_x + box_w - robotol_init.wy_backClose.getWidth()
				- 2, box_y + 2, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, box_x + box_w
					- robotol_init.wy_backClose.getWidth() - 2, box_y + 2,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		
		int col = 0x50323232;
		Tool.drawmenubox2(robotol_init.wy_small_kuang, box_x+(box_w-203)/2, box_y + 7, 203, 10,
				robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(),
				col);
		Tool.myDrawText("选择作为祭品的宠物",box_x+(box_w-GameFont.stringWidth("选择作为祭品的宠物"))/2,
				box_y + 7+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2 , 0xff, 0xeb, 0x02,0,0);

		Tool.fillRect(Tool.g1, box_x + 11, box_y + 42, 236, 215,
				col);
		//宠物名字 等级
		int count = 0;
		Vector patlist = new Vector();
		for(int i=0;i<gameCanvas.allMonsterVec.size();i++){
			MONSTER monster = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec,i);
			
			// The list skips null entries and the pet on show, so a row index is not an
			// allMonsterVec index. That is why selection stores indexID.
			if(monster!=null&&monster!=currentMonster){
				count++;
				patlist.addElement(monster);
			}
		}
		//==============滚动条===========
		if (robotol_init.isDragIn(box_x+21, box_y+58, 216, 185) == 1) {
			gameCanvas.isScroll = true;
			// The list moves twice the pointer's drag distance.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y*2;
		}
		// The drag offset is committed as the new base only once the pointer is released.
		if (!robotol_init.isPointDown&&gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;

		if (robotol_init.isDragIn(box_x+253 - 5, box_y + 59-10,
				gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line.getHeight() - 2+20) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight()) {
				gameCanvas.isRoll = true;

			}
			if (gameCanvas.isRoll)
				gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
		}
		// A zero initial pointer y is treated as no press and releases the thumb.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown&&gameCanvas.hk_text_y != gameCanvas.hk_offY)
			gameCanvas.hk_text_y = gameCanvas.hk_offY;

		int temp_w = 0;
		if (count > onePageCount) {
			// Content overflow in pixels: rows are 25 tall on a 32-pixel pitch, and the viewport
			// is 185 tall. For example, 6 pets give 150+35-185=0 and 7 pets give 32.
			temp_w = count*25 + (count-1)*7 -  185;
		}

		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			// Integer division makes this true once |off_h| is under 5, so the base is committed
			// when momentum fades.
			if (Tool.ABS(Game.off_h / 5) <= 0)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// The scroll-thumb offset hk_offY is scaled from track length (line height minus thumb
		// height minus 2) to content overflow, then combined with the drag offset Sx_offY.
		int sx_y = box_y + 58 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Clamps the list so it never scrolls past its last row. With a page or less of pets, both
		// offsets reset to 0.
		if (sx_y < box_y + 58 - temp_w) {
			sx_y = box_y + 58 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			// temp_w is 0 whenever the list fits or is exactly 6 pets, so the divisions below must
			// be skipped.
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;

			}
		}
		// Clamps the list so its first row never moves below the viewport top.
		if (sx_y > box_y + 58) {
			sx_y = box_y + 58;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		// Rows scrolled outside the 216x185 viewport are cut off here.
		Tool.g1.setClip(box_x + 21, box_y + 58, 216, 185);
		//宠物栏
		for(int i=0;i<patlist.size();i++){
			MONSTER monster = (MONSTER)patlist.elementAt(i);
			if(monster!=null){		
				col = 0x64323232;
				if(petManage.patListSel == i)
					col = 0x64FF0000;
				Tool.fillRect(Tool.g1, box_x + 21, sx_y+i*32, 
					216, 25, col);
				String str = "宠物名："+MONSTER.getMonsterName(monster.monsterID, monster) +" 等级："+monster.level;
				Tool.myDrawText(str, box_x + 23, sx_y+i*32, 0xff, 0xeb, 0x02,0,0);
				if(robotol_init.isPointIn(box_x + 21, i*32+sx_y, 216, 25) == 1){
					soundManage.playHisMusic();
					// The first tap on a row only highlights it. A second tap on the same row
					// records the pet and sends the same key code as Confirm.
					if(i != petManage.patListSel){
						petManage.patListSel = i;
						robotol_init.cleanPoint();
					}else{
						selPatIndex = monster.indexID;
						robotol_init.keyPressed2(-6);
						robotol_init.cleanPoint();
					}
				}
			}
		}


		//上下箭头，进度条滑块
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,box_x + 252 , box_y + 44,0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,box_x + 252 , box_y + 243,0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		
		Tool.tby_drawpic(gameCanvas.imgRoll_line,box_x + 255 , box_y + 58,0, 0,
				gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);

		// with exactly one pet over a page the scroll range is zero
		if (count > onePageCount && temp_w != 0) {
			// Inverse of the sx_y mapping: sx_y at box_y+58 puts the thumb at the track top, and
			// sx_y at box_y+58-temp_w puts it a full track length lower.
			gameCanvas.roll_hk = box_y + 58 - (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() -2)*(sx_y - box_y- 58)/temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz,box_x + 253 , gameCanvas.roll_hk,0, 0,
					gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		
	}
}
