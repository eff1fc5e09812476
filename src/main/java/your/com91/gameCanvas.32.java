package your.com91;
import java.util.Vector;

/**
 * Static state and drawing for the NPC talent and title panels, plus shop key handling. The scroll
 * fields are shared by both lists and kept between frames.
 */
public class gameCanvas {
    public static Vector chenghaoVec=new Vector();
    static int chenghaoSel;
    static NET_NPC_NORMAL netNpcNomalInfo;
    static ANI_MAP aniUIicon[]=new ANI_MAP[8];
    static ANI_MAP aniJJTX;//境界突破动画
    static ANI_MAP aniNetNpcNormal;
    static MAN_MONSTER_TEC[] manTecArray;
	static ANI_MAP aniShengJi;//升级动画
	static Image imgStateBack;
	static Image imgManTec;
	static ANI_MAP aniNpcJingJie;
	static ANI_MAP aniNpcJingJieZi;
	static Image imgRoll_line;
	static Image imgRoll_bz;
	static Image imgRoll_jt_up; 
	static Image imgRoll_jt_down;
	static ChengHao currentChengHao;
	static Image imgChaKan;
	static Image TianFuScrImg;
	static Vector tianfuVec;
    static int startY=0;
	static Image img_num_JingJie1;
	static Image img_num_JingJie2;
	static Image img_num_JingJie3;
	static int ui_second_sel;
	static int bagPages=3;
    static boolean isRoll;
	static Image img_num_red;
	static Image img_num_blue;
	static Image img_num_shuxing;
	static String introArray[];
    static boolean isScroll;
    static int isW;
	static int Sx_offY;
	static int hk_offY;
	static int Sx_text_y;
	static int hk_text_y;
	static int roll_hk;

	static int ismyshop_choise;static Image chenghaoImg=null,manTecImg=null;
	static int ismyshop_Shelves;
	
	static ANI_MAP npcAni=null;
	static int myshop,myshop_up,myshop_center,myshop_down;
	static ANI_MAP aniXiulian;
	static String viewItemDetailIntroArray[]=null;
	static void drawNpcTianFu() {
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.tby_drawpic(imgRoll_jt_up, 252,79, 0, 0, imgRoll_jt_up.getWidth(),
				imgRoll_jt_up.getHeight(), 0);
		//右滑动列表的底部箭头
		Tool.tby_drawpic(imgRoll_jt_down, 252,
				289 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(),
				imgRoll_jt_down.getHeight(), 0);
		//滑动条背景
		Tool.tby_drawpic(imgRoll_line, 255, 94, 0, 0, imgRoll_line.getWidth(),
				imgRoll_line.getHeight(), 0);
		//左边列表框
		Tool.drawmenubox1(35, 79, 214, 211, 11, 1, true);
		//天赋列表个数
		int count = tianfuVec.size();
		//左边列表拖动
		if (robotol_init.isDragIn(48, 78, 188, 213) == 1 && gameCanvas.isW == 0) {
			isScroll = true;
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
			Sx_text_y = Sx_offY;
		//右边拖动条拖动
		if (robotol_init
				.isDragIn(250, 75,
						imgRoll_bz.getWidth() + 25, imgRoll_line
								.getHeight()
								- 2 + 40) == 1
			&& gameCanvas.isW == 0) {
			// The thumb is grabbed only if the press started within 10 pixels of it. Pressing
			// elsewhere on the track does not move it.
			if (robotol_init.mouse_init_y > roll_hk - 10
					&& robotol_init.mouse_init_y < roll_hk
							+ imgRoll_bz.getHeight() + 10)
				isRoll = true;
			if (isRoll == true)
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
		}
		// A press y of 0 is taken as no press, which ends a thumb drag.
		if(robotol_init.mouse_init_y == 0){
			isRoll= false;
		}
		if (!robotol_init.isPointDown && hk_text_y != hk_offY)
			hk_text_y = hk_offY;
		// The list's overflow past the 169-pixel window. Each row is 29 high plus a 6 gap, so the
		// pitch is 35. With 7 rows: 7*29 + 6*6 - 169 = 70. With 4 rows or fewer the value is zero
		// or negative.
		int temp_w = count * 29 + (count - 1) * 6 - 169;
		if (isScroll == true && Game.off_h != 0) {
			// The fling step is a fifth of Game.off_h. Once that step rounds to 0, the offset is
			// committed as the new resting position.
			Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0)
				Sx_text_y = Sx_offY;
		}
		// The list top combines the drag offset with the thumb offset, scaled from track pixels to
		// list pixels. The track length is the line image height minus the thumb height minus 2.
		int sx_y = Sx_offY + 102 - hk_offY * temp_w
				/ (imgRoll_line.getHeight() - imgRoll_bz
						.getHeight() - 2);
		// Clamps so the last row's bottom stops at 271 (102 + 169). It then recomputes the drag
		// and thumb offsets from each other so the next drag starts from the clamped position.
		if (sx_y < 102 - temp_w) {
			sx_y = 102 - temp_w;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w)
						* (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		// Clamps so the first row's top stays at 102 (box_y + 34), and re-syncs both offsets in
		// the same way.
		if (sx_y > 102) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w
						/ (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2);
				hk_offY = Sx_offY
						* (imgRoll_line.getHeight() - imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		Tool.g1.setClip(48, 102, 188, 169);
		//绘制左边天赋列表
		for (int i = 0; i < count; i++) {
			TianFu tf = (TianFu) tianfuVec.elementAt(i);
			String name = tf.name;
			String level =  "等级：" + tf.level;
			int col = 0x64323232;
			if (ui_second_sel == i) {
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188, 29, col);
			Tool.cutImageSetClip(TianFuScrImg, 50, sx_y + 3 + i * 35, 23, 23, tf.imgID,
					48, 102, 188, 169);
			Tool.cutImageSetClip(xiulianManage.imgTecKuang, 47, sx_y + 3 + i
					* 35 - 3, 29, 29, tf.kuangID, 48, 102, 188, 169);
			if(tf.level>0){
				Tool.myDrawText(name, 76, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 255, 235,
						2, 0, 0);
				Tool.myDrawText(level, 232 - GameFont.stringWidth(level)
						, sx_y + 12 + i * 35, 255, 235, 2, 0, 0);
			}else{
				Tool.myDrawText(name, 76, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 146, 160,
						184, 0, 0);
				Tool.myDrawText(level, 232 - GameFont.stringWidth(level)
						, (29 - GameFont.getHeight())/2+ sx_y + i * 35, 146, 160, 184, 0, 0);
			}
			// Hit tests are not limited by the clip. cleanPoint consumes the tap so only one row
			// takes it this frame.
			if (robotol_init.isPointIn(48, i * 35 + sx_y, 188, 29) == 1
					&& gameCanvas.isW == 0) {
				soundManage.playHisMusic();
				ui_second_sel = i;
				robotol_init.cleanPoint();
			}
		}
		if(count==0){
			Tool.myDrawText("暂无天赋", 52,
					 sx_y + (29 - GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		}

		
		if (temp_w != 0){
			// The thumb sits at 95 when the list is at the top and moves down as sx_y falls. With
			// a track of 100, temp_w of 70 and sx_y of 32: 95 - 100*(-70)/70 = 195.
			roll_hk = 95 - (imgRoll_line.getHeight() - imgRoll_bz
							.getHeight() - 2)
							* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(imgRoll_bz, 253, roll_hk, 0, 0, imgRoll_bz
					.getWidth(), imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),
				Tool.getScreenHeight());
		
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);
		if(count>0){
			// ui_second_sel must be a valid index into tianfuVec when the list is non-empty.
			TianFu currentTf = (TianFu) tianfuVec.elementAt(ui_second_sel);
			Tool.drawIntroBox(Tool.getStringArray(
					currentTf.intro,210), 0, 279, 89, 210, 157,0, 1);
			if (currentTf.isCanUse == 1) {
				if(strDo.indexOf("炼丹", currentTf.name, 0)!=-1){
					int[] off = ANI_MAP.getFrameWidthHeight(aniXiulian,3,0);
					ANI_MAP.draw(aniXiulian, (230 - off[0]) / 2 + 269, 256, 3, 0, 0);
					if (robotol_init.isPointIn(
							(230 - off[0]) / 2 + 269,256,
							off[0], off[1])==1) {
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(613, currentTf.id);
						robotol_init.cleanPoint();
					}
				}else if(strDo.indexOf("烹饪", currentTf.name, 0)!=-1){
					int[] off = ANI_MAP.getFrameWidthHeight(aniXiulian,2,0);
					ANI_MAP.draw(aniXiulian, (230 - off[0]) / 2 + 269, 256, 2, 0, 0);
					if (robotol_init.isPointIn(
							(230 - off[0]) / 2 + 269,256,
							off[0], off[1])==1) {
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(613, currentTf.id);
						robotol_init.cleanPoint();
					}
				}else{
					int col = 0x64323232;
					Tool.drawmenubox2(robotol_init.wy_small_kuang, 352, 256, 64, 10,
							robotol_init.wy_small_kuang.getHeight(), 10,
							robotol_init.wy_small_kuang.getHeight(), col);
					Tool.myDrawText( "使用",
							( 230 - GameFont.stringWidth("使用")) / 2 + 269,
							( robotol_init.wy_small_kuang.getHeight() - GameFont
									.getHeight()) / 2 + 256 , 255,
							235, 2, 0, 0);
					if (robotol_init.isPointIn(
							352,
							281,
							64, robotol_init.wy_small_kuang
									.getHeight())==1) {
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
					}
				}
			}
		}
	}
	static void drawNpcChengHao() {
		// Any exception, such as a null currentChengHao, is printed, and the rest of this frame's
		// drawing is skipped.
		try{
		int box_x = 23;
		int box_y = 68;
		int box_w = 488;
		int box_h = 232;
		//背景框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		//滑动条上拖动箭头
		Tool.tby_drawpic(imgRoll_jt_up, 252,79, 0, 0, imgRoll_jt_up.getWidth(),
				imgRoll_jt_up.getHeight(), 0);
		//滑动条下拖动箭头
		Tool.tby_drawpic(imgRoll_jt_down, 252,
				289 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(),
				imgRoll_jt_down.getHeight(), 0);
		//滑动条背景
		Tool.tby_drawpic(imgRoll_line, 255, 94, 0, 0, imgRoll_line.getWidth(),imgRoll_line.getHeight(), 0);
		//称号列表框
		Tool.drawmenubox1(35, 79, 214, 211, 11, 1, true);
		//绘制称号描述框
		Tool.drawmenubox1(269, 79, 230, 177, 11, 1, true);
		String str=currentChengHao.chenghaoInf;
		// The wrapped intro is cached across frames. It is set to null when a new title is picked
		// so it is rebuilt for that title.
		if(str!=null&&introArray==null){
			introArray = Tool.breakLongString(
					str, 220, GameFont.getHeight(), null, null, null);
		}
		Tool.drawIntroBox(introArray, 0, 274, 84, 220, 152, 0, 1,"494529");
		
		int count = chenghaoVec.size();
		int onePageCount=5;
		//左边列表拖动
		if (robotol_init.isDragIn(48, 102, 188, 169) == 1) {
			isScroll = true;
			Sx_offY = Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
			Sx_text_y = Sx_offY;
		if (robotol_init
				.isDragIn(255, 95,imgRoll_bz.getWidth(), imgRoll_line.getHeight()- 2) == 1 ) {
			if (robotol_init.mouse_init_y > roll_hk
					&& robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() )
				isRoll = true;
			if (isRoll == true)
				hk_offY = hk_text_y + robotol_init.mouse_off_y;
		}
		if(robotol_init.mouse_init_y == 0){
			isRoll= false;
		}
		if (!robotol_init.isPointDown && hk_text_y != hk_offY)
			hk_text_y = hk_offY;
		// Five rows exactly fill the window: 5*29 + 4*6 = 169. So the list only scrolls past 5
		// entries, and otherwise temp_w stays 0 and the scroll terms drop out.
		int temp_w = 0;
		if(count>onePageCount){
			temp_w=count * 29 + (count - 1) * 6 - 169;
		}
		if (isScroll == true && Game.off_h != 0) {
			Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0)
				Sx_text_y = Sx_offY;
		}
		int sx_y = Sx_offY + 102 - hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
		if (sx_y < 102 - temp_w) {
			sx_y = 102 - temp_w;
			// A list that fits in one page snaps back to the top and drops any leftover drag or
			// thumb offset.
			if(count<=onePageCount){
				Sx_offY=0;
				hk_offY=0;
			}
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
				hk_offY = (Sx_offY + temp_w) * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		if (sx_y > 102) {
			sx_y = box_y + 34;
			if (temp_w != 0) {
				Sx_text_y = hk_offY * temp_w/ (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
				hk_offY = Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		Tool.g1.setClip(48, 102, 188, 169);
		// only rows inside the visible clip area are drawn
		int startY=102-35;
		int stopY=102+169;
		for (int i = 0; i < count; i++) {
			int sssY=sx_y+i*35;
			if(sssY>=startY){
				if(sssY>stopY){
					break;
				}
				ChengHao ch=(ChengHao)chenghaoVec.elementAt(i);
			int col = 0x64323232;
			if (i == chenghaoSel) {
				col = 0x64ff0000;
			}
			Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188, 29, col);
			String str1=ch.chenghaoName;
			int r=146,g=160,b=184;
			if(ch.isHave==1){
				r=255;
				g=235;
				b=2;
			}
			if(ch.isEquip==1){
				r=255;
				g=0;
				b=0;
			}
			Tool.myDrawText(str1, 64, sx_y + 8 + i * 35, r, g, b, 0 , 0);
			if (robotol_init.isPointIn(48, i * 35 + sx_y, 188, 29) == 1 ) {
				soundManage.playHisMusic();
				introArray = null;
				currentChengHao = ch;
				chenghaoSel = i;
				robotol_init.cleanPoint();
			}
			}
		}
		if(count==0){
			Tool.myDrawText("暂无称号", 64,
					 sx_y + 12, 255, 235, 2, 0, 0);
		}

		// The thumb is only drawn when the list scrolls. This also keeps temp_w, which is 0
		// otherwise, out of the divisor.
		if(count>onePageCount){
			roll_hk = 95 - (imgRoll_line.getHeight() - imgRoll_bz.getHeight()- 2)* (sx_y - box_y - 34) / temp_w;
			Tool.tby_drawpic(imgRoll_bz, 253, roll_hk, 0, 0, imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight());
		int col = 0x64323232;
		String strButton="装备";
		if(count>0){
			if(currentChengHao.isEquip==1){
				strButton="卸下";
			}
			Tool.drawmenubox2(robotol_init.wy_small_kuang, 352, 260, 64, 10,
					robotol_init.wy_small_kuang.getHeight(), 10,
					robotol_init.wy_small_kuang.getHeight(), col);
			Tool.myDrawText( strButton,
					(64 - GameFont.stringWidth(strButton)) / 2 + 352,
					( robotol_init.wy_small_kuang.getHeight() - GameFont
							.getHeight()) / 2 + 260, 255,
					235, 2, 0, 0);
			if (robotol_init.isPointIn(
					352,
					260,
					64, robotol_init.wy_small_kuang
							.getHeight())==1) {
				soundManage.playHisMusic();
				// Equip or unequip goes through the key handler with code -5 rather than acting
				// here.
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();//清空按下。
				return;
			}
		}
		}catch (Exception e) {e.printStackTrace();}
	}

	static void releaseViewNetNpcNormal() {
		if (npcAni != null)
			npcAni = null;
		if (chenghaoImg != null) {
			Tool.ReleaseS(chenghaoImg);
			chenghaoImg = null;
		}
		manTecImg=Tool.ReleaseS(manTecImg);
		if (robotol_init.wy_baghand != null) {
			Tool.ReleaseS(robotol_init.wy_baghand);
			robotol_init.wy_baghand = null;
		}
		if (manTecArray != null) {
			manTecArray = null;
		}
		if (netNpcNomalInfo != null) {
			netNpcNomalInfo = null;
			shopScreen.itemIntroArray=null;
		}
		MONSTER.releaseAllMonsterAni();
		ITEM.releaseAllWeapon();
		chenghaoVec.removeAllElements();
		xiulianManage.imgTecKuang=null;
		aniXiulian=null;
		ANI_MAP.release(aniNetNpcNormal);
		aniNetNpcNormal = null;
		imgManTec=null;
		ANI_MAP.release(aniShengJi);
		aniShengJi = null;
		imgStateBack=null;
		ANI_MAP.release(aniNpcJingJie);
		aniNpcJingJie = null;
		ANI_MAP.release(aniNpcJingJieZi);
		aniNpcJingJieZi = null;
		img_num_JingJie1=null;
		img_num_JingJie2=null;
		img_num_JingJie3=null;
		int size = aniUIicon.length;
		for (int i = 0; i < size; i++) {
			ANI_MAP.release(aniUIicon[i]);
			aniUIicon[i]=null;
		}
		aniJJTX=null;
		img_num_red=null;
		img_num_blue=null;
		img_num_shuxing=null;
		imgChaKan=null;
		otherUiModule.img_ui_confirm=null;
	}
	static void keyPressGetMyShopState(int keyCode) {
		// Every key resets the display timer and clears the detail text so it is rebuilt for the
		// new selection.
		shopScreen.oldDisplayTime=Tool.mrc_getUptime();
		viewItemDetailIntroArray=null;
		switch (keyCode) {
		case -1:
		case 512:
			// myshop is the focus area: 0 is the upper 7-wide grid, 1 is the page selector, and 2
			// is the lower grid. Each grid has slots 0..20.
			switch (myshop) {
			case 0:
				// Moving up from the top row of the upper grid wraps focus to the lower grid and
				// keeps the slot index.
				if (myshop_up - 7 < 0)
					myshop = 2;
				else
					myshop_up = myshop_up - 7;
				break;
			case 1:
				myshop--;
				break;
			case 2:
				if (myshop_down - 7 < 0)
					myshop = 1;
				else
					myshop_down = myshop_down - 7;
				break;
			}
			break;
		case -2:
		case 32768:
			switch (myshop) {
			case 0:
				// Moving down cycles the focus 0 -> 1 -> 2 -> 0, leaving a grid from its bottom
				// row.
				if (myshop_up + 7 > 20)
					myshop = 1;
				else
					myshop_up = myshop_up + 7;
				break;
			case 1:
				myshop++;
				break;
			case 2:
				if (myshop_down + 7 > 20)
					myshop = 0;
				else
					myshop_down = myshop_down + 7;
				break;
			}
			break;
		case -3:
		case 2048:
			switch (myshop) {
			case 0:
				// wraps to the end of the same row of 7
				myshop_up = myshop_up - 1;
				// Example: 7 becomes 6; the row start (6+1)/7*7 is 7, so it wraps to 13. From 0,
				// -1 < 0 wraps to 6.
				if (myshop_up < ((myshop_up + 1) / 7) * 7) {
					myshop_up = myshop_up + 7;
				}
				break;
			case 1:
				myshop_center = myshop_center - 1;
				if (myshop_center < 0)
					myshop_center = bagPages-1;
				break;
			case 2:
				myshop_down = myshop_down - 1;
				if (myshop_down < ((myshop_down + 1) / 7) * 7) {
					myshop_down = myshop_down + 7;
				}
				break;
			}
			break;
		case -4:
		case 8192:
			switch (myshop) {
			case 0:
				// wraps to the start of the same row of 7
				if (myshop_up + 1 >= ((myshop_up / 7) + 1) * 7)
					myshop_up = myshop_up + 1 - 7;
				else
					myshop_up = myshop_up + 1;
				break;
			case 1:
				myshop_center = myshop_center + 1;
				if (myshop_center > bagPages-1)
					myshop_center = 0;
				break;
			case 2:
				if (myshop_down + 1 >= ((myshop_down / 7) + 1) * 7)
					myshop_down = myshop_down + 1 - 7;
				else
					myshop_down = myshop_down + 1;
				break;
			}
			break;
		case -6:
		case -5:
		case 4096:
			// Confirm does nothing until an item is selected. In the page selector, it only resets
			// the choice and saves the state.
			if (shopScreen.currentSelItem == null) {
				return;
			}
			ismyshop_choise = 0;
			robotol_init.saveOldState();
			switch (myshop) {
			case 0:
				shopScreen.gotoOwnerItemShopSel(shopScreen.currentSelItem);
				ismyshop_Shelves = 0;
				robotol_init.currentState = 323;
				break;
			case 2:
				ismyshop_Shelves = 1;
				robotol_init.currentState = 323;
				break;
			}
			break;
		case -7:
			robotol_init.goBack();
			break;
		}
	}
}
