/*
 * Draws the screen for the list of zhenfaInfo entries held in zhenfaVec and handles taps on it.
 * gotoZhenfa loads ani_zhenfa, sets the state and selects the first entry, and it must run before
 * drawZhenfa, which reads the animation. drawZhenfa has a scrollable list on the left, level and
 * required items in the middle, and attributes with an open/close button on the right. It shares
 * drag and scrollbar offsets through gameCanvas fields, and its buttons call saveOldState before
 * sending a numbered netDeal message. keyPressedEbay frees the animation and goes back.
 */
package your.com91;

import java.util.Vector;

public class zhenfa {

	/**
	 * Loaded by gotoZhenfa and set back to null by releaseZhenfa; every draw call below passes it
	 * in.
	 */
	public static ANI_MAP ani_zhenfa = null;
	
	/**
	 * Frame ids inside ani_zhenfa, used as the id argument to ANI_MAP.draw; frame 12, the
	 * selection highlight, is used as a bare literal further down.
	 */
	public static int zhenfa_title = 0;
	public static int zhenfa_currentLevel = 1;
	public static int zhenfa_nextLevel = 2;
	public static int zhenfa_yuansu = 3;
	public static int zhenfa_greenBack = 4;
	public static int zhenfa_shengji_an = 5;
	public static int zhenfa_shengji = 6;
	public static int zhenfa_kaiqi_an = 7;
	public static int zhenfa_kaiqi = 8;
	public static int zhenfa_jihuo = 9;
	public static int zhenfa_redBack = 10;
	public static int zhenfa_close = 14;
	
	public static Vector zhenfaVec;
	/**
	 * Entry shown in the middle and right panels; the row click handler keeps it matched to
	 * zf_sel.
	 */
	public static zhenfaInfo currentZF;
	public static int zf_sel;
	
	public static void gotoZhenfa(){
		zf_sel=0;
		// The old reference is passed in, so loadAni receives any animation that is still loaded.
		ani_zhenfa = ANI_MAP.loadAni(ani_zhenfa, "zhenfa.ani");
		robotol_init.currentState = 627;
		int len;
		
		len = zhenfaVec.size();
		
		// With an empty list, currentZF is left as it was, and the panels then fall back to their
		// null branches only if it is already null.
		if(len>0){
			currentZF = (zhenfaInfo)zhenfaVec.elementAt(0);
		}
		
	}
	
	public static void releaseZhenfa(){
		ANI_MAP.release(ani_zhenfa);
		ani_zhenfa = null;
	}
	
	public static void drawZhenfa(){
		int mx, my, mw, mh;
		int[] value;
		String str;
		ITEM it;
		int id;
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// A tap on the close icon registers key point 6; cleanPoint consumes the tap so no later
		// hit test in this call also reacts to it.
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, zhenfa_title, 0);
		ANI_MAP.draw(ani_zhenfa, (Tool.getScreenWidth() - value[0]) / 2, 10, zhenfa_title, 0, 0);
		
		//第一个大框
		mw = 488;
		mh = 264;
		mx = (Tool.getScreenWidth() - mw) / 2;
		my = 40;
		Tool.drawmenubox1(mx, my, mw, mh, 0, 0, true);
		//阵法属性背景框
		mw = 458;
		mh = 235;
		mx = (Tool.getScreenWidth() - mw) / 2;
		my = 55;
		Tool.drawRecKuang(mx, my, mw, mh, 0);
		//阵法属性背景框2
		mw = 452;
		mh = 229;
		mx = (Tool.getScreenWidth() - mw) / 2;
		my = 58;
		Tool.drawRecKuang(mx, my, mw, mh, 0);
		//左侧的框
		int one_max_count = 6;
		mw = 124;
		mh = 213;
		mx = 48;
		my = 66;
		int tmp_h;
		tmp_h = 156;
		Tool.drawRecKuang(mx, my, mw, mh, 0);
		int len = zhenfaVec.size();
		int temp_w = 0;
		// Dragging inside the list offsets Sx_offY from the committed Sx_text_y; the next block
		// commits the new value once the pointer is released.
		if(robotol_init.isDragIn(mx, my, 100,
				mh)==1){
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y;
		}
		if (robotol_init.isPointDown == false
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		// In the scrollbar strip, isRoll turns on only when the drag starts within 5 px of the
		// thumb, and only then does the thumb offset hk_offY follow the pointer.
		if (robotol_init.isDragIn(153, 95, gameCanvas.imgRoll_bz.getWidth()+15, 154) == 1) {

			if(robotol_init.mouse_init_y > gameCanvas.roll_hk-5
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()+5){
				gameCanvas.isRoll =true;
			}
			
			if(gameCanvas.isRoll){
			gameCanvas.hk_offY = gameCanvas.hk_text_y
					+ robotol_init.mouse_off_y;
			}
		}
		if(robotol_init.mouse_init_y==0){
			gameCanvas.isRoll = false;
		}

		if (robotol_init.isPointDown == false
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		
		// Overflow height in pixels: rows are 24 px with 10 px gaps and the window is 194 px, so 8
		// rows give 8*24+7*10-194 = 68, while 6 or fewer give 0.
		if(len > one_max_count)
			temp_w = len * 24 + (len - 1) * 10 - 194;
		// Adds the list drag to the thumb offset, scaled from the thumb travel (tmp_h - thumb
		// height - 2) to temp_w. With a travel of 140 and temp_w 68, hk_offY 70 scrolls the rows
		// up by 70*68/140 = 34.
		int sx_y = gameCanvas.Sx_offY + 76
				- gameCanvas.hk_offY * temp_w
				/ (tmp_h - gameCanvas.imgRoll_bz.getHeight()-2);
		// Bottom clamp: the rows stop at 76-temp_w, and both offsets are recomputed from each
		// other so dragging and the thumb agree. With 6 or fewer rows, temp_w is 0, so any upward
		// pull resets both offsets to 0.
		if (sx_y < 76
				- temp_w)
		{
			sx_y = 76
					- temp_w;
			if (len <= one_max_count) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (tmp_h - gameCanvas.imgRoll_bz.getHeight()-2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (tmp_h  - gameCanvas.imgRoll_bz.getHeight()-2) / temp_w;
			}
		}
		// Top clamp: my is 66 here, so my+10 puts the first row back at 76.
		if (sx_y > 76) {
			sx_y = my + 10;

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (tmp_h - gameCanvas.imgRoll_bz.getHeight()-2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (tmp_h  - gameCanvas.imgRoll_bz.getHeight()-2) / temp_w;
			}
		}
		// Clips drawing to the visible list window (y 76 to 270) so that rows scrolled out of view
		// are cut off.
		Tool.g1.setClip(mx, 76, mw, 194);
		for(int i=0;i<len;i++){
			zhenfaInfo zf = (zhenfaInfo)zhenfaVec.elementAt(i);
			
			// ARGB fills with an alpha of 0x64. A currentLevel of -1 marks an entry without a
			// level; otherwise the row is red and shows level currentLevel+1, so 0 displays as
			// "1级".
			int color = 0x64323232;
			if(zf.currentLevel!=-1){
				color = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, 55, 0+i*34+sx_y, 93, 24, color);
			if(zf.currentLevel!=-1){
				Tool.myDrawText(zf.name, 57, (24-GameFont.getHeight())/2+sx_y+i*34, 0xf9ff49, 0xaf3766);
			}
			else{
				GameFont.drawString(Tool.g1, zf.name, 57, (24-GameFont.getHeight())/2+sx_y+i*34, 0x4a345c);
			}
			id = zhenfa_jihuo;
			if(zf.currentLevel!=-1){
				id = zhenfa_redBack;
			}
			value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
			ANI_MAP.draw(ani_zhenfa, 120, (24-value[1])/2+sx_y+i*34, id, 0, 0);
			if(zf.currentLevel!=-1){
				str = ""+(zf.currentLevel+1)+"级";
				Tool.myDrawText(str, (value[0] - GameFont.stringWidth(str)) / 2 + 120, (24-GameFont.getHeight())/2+sx_y+i*34, 0xffffff, 0xe5004f);
			}
			if(zf_sel==i){
				value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, 12, 0);
				ANI_MAP.draw(ani_zhenfa, (93-value[0])/2+55, 0+i*34+sx_y+(24-value[1])/2-1, 12, 0, 0);
			}
			
			
			
			//点击切换
			if(robotol_init.isPointIn(55, i*34+sx_y, 93, 24) == 1 && robotol_init.isPointIn(mx, 76, mw, 194) == 1){
				soundManage.playHisMusic();
				if(zf_sel!=i){
					zf_sel = i;
					currentZF = zf;
				}
				robotol_init.cleanPoint();
			}
			
		}
		if(len==0){
			str = "暂无信息";
			GameFont.drawString(Tool.g1, str, 57, (24-GameFont.getHeight())/2+sx_y, 0x4a345c);
		}
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 152, 80, 0, 0, gameCanvas.imgRoll_jt_up
				.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 152,265-gameCanvas.imgRoll_jt_down
				.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		// The track is drawn in two 78 px halves, the top half of the image at y 94 and its bottom
		// half at y 172, which stretches it to fit the space between the arrows.
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 155, 94, 0, 0, gameCanvas.imgRoll_line
				.getWidth(), 78, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 155, 172, 0, gameCanvas.imgRoll_line
				.getHeight()-78, gameCanvas.imgRoll_line.getWidth(), 78, 0);
		
		// Inverse of the scroll mapping: sx_y 76 puts the thumb at 95, and sx_y 76-temp_w puts it
		// at 95 plus the full travel. Without overflow, roll_hk keeps its old value and no thumb
		// is drawn.
		if( len > one_max_count){
		gameCanvas.roll_hk = 95
		- (tmp_h  - gameCanvas.imgRoll_bz.getHeight()-2)
		* (sx_y - my - 10)
		/ temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 153, gameCanvas.roll_hk, 0, 0,
				gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz
						.getHeight(), 0);
		}
		
		// Restores the full-screen clip before the middle and right panels are drawn.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//中间的框
		mw = 176;
		mh = 213;
		mx = 178;
		my = 66;
		Tool.drawRecKuang(mx, my, mw, mh, 0);
		ANI_MAP.draw(ani_zhenfa, 190, 72, zhenfa_currentLevel, 0, 0);
		ANI_MAP.draw(ani_zhenfa, 292, 72, zhenfa_greenBack, 0, 0);
		value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, zhenfa_greenBack, 0);
		str = "未激活";
		if(currentZF!=null)
		   if(currentZF.currentLevel!=-1)
			str = ""+(currentZF.currentLevel+1)+"级";
		Tool.myDrawText(str, (value[0] - GameFont.stringWidth(str)) / 2 + 292, (value[1]-GameFont.getHeight())/2+72, 0xffffff, 0);
		value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, zhenfa_nextLevel, 0);
		ANI_MAP.draw(ani_zhenfa, mx + (mw - value[0]) / 2, 97, zhenfa_nextLevel, 0, 0);
		// A tap sends message 570 with the entry id only while nextLevel is not -1; otherwise it
		// shows an in-game hint instead.
		if(robotol_init.isPointIn((mw - value[0]) / 2 + mx, 97, value[0], value[1]) == 1){
			soundManage.playHisMusic();
			if(currentZF != null){
				if(currentZF.nextLevel != -1){
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(570, currentZF.id);
				}
				else{
					gameCanvas.addAutoHintInGame("该阵法已到最高级");
				}
			}
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(ani_zhenfa, 192, 128, zhenfa_yuansu, 0, 0);
		id = zhenfa_shengji_an;
		// Required items and the active button appear only when a next level exists; otherwise
		// only the dimmed frame is drawn and it has no tap handler.
		if(currentZF != null && currentZF.nextLevel != -1){
			id = zhenfa_shengji;
			if(currentZF.itemIDArray != null){
				Game.gg.setFont(Game.smallFont);
				len = currentZF.itemIDArray.length;
				int itemID, itemNum, currentNum;
				String name, num;
				// Each row is [itemID, required count]. The owned count is the useCount of the
				// matching ITEM, or 0 if none is found, and it is shown as owned/required, e.g.
				// "3/5". Rows use the small font, which is restored afterwards.
				for(int i=0;i<len;i++){
					itemID = currentZF.itemIDArray[i][0];
					name = ITEM.getItemName(null, itemID);
					itemNum = currentZF.itemIDArray[i][1];
					currentNum = 0;
					it = ITEM.getItemByItemID(itemID, 0, 0);
					if(it != null){
						currentNum = it.useCount;
					}
					num = ""+currentNum+"/"+itemNum;
					Tool.drawChatInfomation(name , 193, i*GameFont.getHeight()+151, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "00B0F0");
					GameFont.drawString(Tool.g1, num, 324-GameFont.stringWidth(num), i*GameFont.getHeight()+151, 0x9b513e);
				}
				Game.gg.setFont(Game.font);
			}
			value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
			if(robotol_init.isPointIn((mw - value[0]) / 2 + mx, 246, value[0], value[1]) == 1){
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(573, currentZF.id);
				robotol_init.cleanPoint();
			}
		}
		// Drawn after the hit test; the size is fetched again because id may be either the dimmed
		// or the active frame.
		value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
		ANI_MAP.draw(ani_zhenfa, mx + (mw - value[0]) / 2, 246, id, 0, 0);
		
		//右侧的框
		mw = 124;
		mh = 213;
		mx = 360;
		my = 66;
		int imgWidth = 124;
		int imgHeight = 213;
		int color = 0x50323232;

		Tool.fillRect(Tool.g1, mx, my,
				imgWidth, imgHeight, color);
		Tool.drawRecKuang(mx, my, mw, mh, 0);
		if(currentZF!=null){
			str = currentZF.name;
			Tool.myDrawText(str, ((mw - GameFont.stringWidth(str)) / 2 + mx), 74, 0x76dddf, 0);
			// With no level, this panel still shows "1级" as a preview, while the middle panel
			// shows a different label.
			str = "1级";
			if(currentZF.currentLevel != -1)
			   str = ""+(currentZF.currentLevel+1)+"级";
			Tool.myDrawText(str, (368), 100, 0xffffff, 0);
			if(currentZF.attArray != null){
			
				len = currentZF.attArray.length;
				String num;
				// Each row is [attribute key, value, flag]; a flag of 1 appends "%". Names come
				// from ITEM.getItemKName, values are right-aligned at x 478, and rows are 21 px
				// apart.
				for(int i=0;i<len;i++){
					num = "+"+(currentZF.attArray[i][1]);
					if(currentZF.attArray[i][2] == 1){
						num = num+"%";
					}
					GameFont.drawString(Tool.g1, ITEM.getItemKName(currentZF.attArray[i][0], (byte)0), 368, i*21+122, 0x4a345c);
					GameFont.drawString(Tool.g1, num, 478-GameFont.stringWidth(num), i*21+122, 0xffa77e);
				}
				
			}
		}
		// isOpen 1 shows the close frame, which sends 572 without an id; otherwise an entry with a
		// level shows the open frame, which sends 571 with its id; any other entry gets the dimmed
		// frame with no handler.
		id = zhenfa_kaiqi_an;
		if(currentZF!=null){
			if(currentZF.isOpen == 1){
				id = zhenfa_close;
				value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
				if(robotol_init.isPointIn((mw - value[0]) / 2 + mx, 246, value[0], value[1]) == 1){
					soundManage.playHisMusic();
					robotol_init.saveOldState();
					netDeal.sendAMessage(572);
					robotol_init.cleanPoint();
				}
			}
			else if(currentZF.currentLevel != -1){
				id = zhenfa_kaiqi;
				value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
				if(robotol_init.isPointIn((mw - value[0]) / 2 + mx, 246, value[0], value[1]) == 1){
					soundManage.playHisMusic();
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(571, currentZF.id);
					robotol_init.cleanPoint();
				}
			}
		}
		value = ANI_MAP.getFrameWidthHeight(ani_zhenfa, id, 0);
		ANI_MAP.draw(ani_zhenfa, mx + (mw - value[0]) / 2, 246, id, 0, 0);
		
	}
	/**
	 * Only keyCode -7 is handled: it clears the pending tap, frees the animation and then returns
	 * to the previous state. Every other key is ignored.
	 */
	static void keyPressedEbay(int keyCode) {
		switch (keyCode) {
			case -7:

				robotol_init.cleanPoint();
				releaseZhenfa();
				robotol_init.goBack();
				break;
		}
	}
}
