package your.com91;

public class otherUiModule {

	
	
	
	public static int zxShenxianSel;
	public static int myShenxianSel;
	public static int tibuShenxianSel;
	static byte bx_ONE_DAY_MAX_CHOUQIAN_COUNT[];
	static byte bx_chouqianCount[];
	
	static int bx_coin[];
	static int bx_min[];
	static byte baixianLevel[][];
	
	static int shenxianSelID;
	static byte isJinHua;
	
	
	static int introRoll_y;
	
	static int bx_sel = 0;
	
	static ANI_MAP ani_bxUI;
	static ANI_MAP ani_bxUI1;
	static ANI_MAP ani_bxUI2;
	static ANI_MAP ani_bxUI2_1;
	static ANI_MAP ani_bxUI4;
	static ANI_MAP ani_bxUI3;
	static ANI_MAP ani_bxDiKuang;
	public static ANI_MAP ani_vipUI;
	static ANI_MAP ani_suo;
	public static ANI_MAP aniSxTec;

	public static String vip_pay_array[];
	
	static Image img_chooseAndtihuan;

	static Image img_shenxianLv;

	static Image img_bxLev;

	static Image img_sxTecKuang;

	public static Image img_vip_box;

	public static Image img_vip_num_white;


	public static void drawVIP1(){
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X= Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		drawVIPbox(true, vip_pay_array, 0, 0, 0, 0);
	}
	
	/**
	 * goBack runs before releasedVIP1 when key -7 is pressed.
	 */
	public static void keyPressedVIP1(int keyCode){
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			releasedVIP1();
			break;
		default:
			break;
		}
	}
	
	static int isW;
	
	public static void gotoBaiXian() {
		initBaiXian();
		robotol_init.currentState = 611;
	}
	
	public static void initBaiXian() {
		// Loads everything only when ani_bxUI is null. releaseBaiXian sets it back to null, so the
		// next init reloads all assets and resets bx_sel, isW and isJinHua.
		if (ani_bxUI == null) {

			ani_suo = ANI_MAP.loadAni(ani_suo, "suo.ani");
			
			
			ani_bxUI = ANI_MAP.loadAni(ani_bxUI, "baixianUI.ani");
			ani_bxUI1 = ANI_MAP.loadAni(ani_bxUI1, "baixianUI1.ani");
			ani_bxUI2 = ANI_MAP.loadAni(ani_bxUI2, "baixianUI2.ani");
			ani_bxUI2_1 = ANI_MAP.loadAni(ani_bxUI2_1, "baixianUI2_1.ani");
			ani_bxUI3 = ANI_MAP.loadAni(ani_bxUI3, "baixianUI3.ani");
			ani_bxUI4 = ANI_MAP.loadAni(ani_bxUI4, "baixianUI4.ani");
			ani_bxDiKuang = ANI_MAP.loadAni(ani_bxDiKuang, "baixianKuang.ani");
			img_bxLev = Tool.createImage(img_bxLev, "baixianLevel.png");
			img_chooseAndtihuan = Tool.createImage(img_chooseAndtihuan, "chooseAndtihuan.png");
			img_shenxianLv = Tool.createImage(img_shenxianLv, "shenxian_lev.png");
			bx_sel = 0;
			aniSxTec = ANI_MAP.loadAni(aniSxTec, "sxTec.ani");
			img_vip_num_white= Tool.createImage(img_vip_num_white, "vip_num_white.png");
			img_sxTecKuang = Tool.createImage(img_sxTecKuang, "sxTecKuang.png");
			
			gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");

			isW = 0;
			isJinHua = 0;
		}
	}
	
	public static void releaseBaiXian() {
		ani_suo = null;
		
		img_sxTecKuang = null;
		aniSxTec = null;
		img_bxLev = null;
		ANI_MAP.release(ani_bxUI);
		ani_bxUI = null;
		ANI_MAP.release(ani_bxUI1);
		ani_bxUI1 = null;
		ANI_MAP.release(ani_bxUI2);
		ani_bxUI2 = null;
		ANI_MAP.release(ani_bxUI2_1);
		ani_bxUI2_1 = null;
		ANI_MAP.release(ani_bxUI4);
		ani_bxUI4 = null;
		ANI_MAP.release(ani_bxUI3);
		ani_bxUI3 = null;
		ANI_MAP.release(ani_bxDiKuang);
		ani_bxDiKuang = null;
		
		img_vip_num_white = null;
		
		gameCanvas.imgItemS = null;
		img_chooseAndtihuan = null;
		img_shenxianLv = null;
		gameCanvas.releaseTecImg();
	}
	

	/**
	 * Draws the shared frame, the four tab headers and the panel for the tab in bx_sel. Tabs and
	 * their click areas are 117 pixels apart starting at x 35, so tab 2 spans x 269 to 386.
	 */
	public static void drawBaiXian() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose,
				Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
				.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
							.getHeight());
		}
		
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI, 0, 0);
		ANI_MAP.draw(ani_bxUI, (Tool.getScreenWidth() - off[0]) / 2, 9, 0, 0, 0);
		int box_x = 22;
		int box_y = 40;
		int box_w = 488;
		int box_h = 264;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		off = ANI_MAP.getFrameWidthHeight(ani_bxUI, 9, 0);
		for (int i = 0; i < 4; i++) {
			int id = 9;
			// Selected tabs use background frame 10 and label frame i*2+1; the others use frame 9
			// and label i*2+2. For tab 2 that is label frame 5 or 6.
			int zi_id = i * 2 + 2;
			if (i == bx_sel) {
				id = 10;
				zi_id = i * 2 + 1;
			}
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI, zi_id, 0);
			ANI_MAP.draw(ani_bxUI, i * 117 + 35, 52, id, 0, 0);
			ANI_MAP.draw(ani_bxUI, i * 117 + 147, 52, id, 0, 1);
			ANI_MAP.draw(ani_bxUI, i * 117 + 35 + (112 - off1[0]) / 2,
					(off[1] - off1[1]) / 2 + 52, zi_id, 0, 0);
			// Clicks are ignored while isW is nonzero. Clicking the tab already shown only clears
			// the point, without a new request.
			if (robotol_init.isPointIn(i * 117 + 35, 52, 117, off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (bx_sel != i) {
					// isJinHua is cleared before switching so tab 1 opens on drawBXtwo, not
					// drawBXtwo_1.
					isJinHua = 0;
					doBaiXian(i);
				}
				robotol_init.cleanPoint();
			}
		}
		Tool.drawRecKuang(37, 83, 458, 207, 0);
		
		int col = 0x50323232;
		Tool.fillRect(Tool.g1, 40, 86, 452, 201, col);
		Tool.drawRecKuang(40, 86, 452, 201, 0);
		
		switch (bx_sel) {
		case 0:
			drawBXone(box_x, box_y, box_w, box_h);
			break;
		case 1:
			if (isJinHua == 0) {
				drawBXtwo(box_x, box_y, box_w, box_h);
						
			}else{
				drawBXtwo_1(box_x, box_y, box_w, box_h);
			}
			break;
		case 2:
			drawBXthree(box_x, box_y, box_w, box_h);
			break;
		case 3:
			drawBXfour(box_x, box_y, box_w, box_h);
			break;
		default:
			break;
		}
		
		
	}
	
	/**
	 * Each tab saves the old state, then sends its own request. Tab 2 resets all three selections
	 * to -1, while tabs 1 and 3 set only myShenxianSel to 0.
	 */
	public static void doBaiXian(int sel) {
		switch (sel) {
		case 0:
			robotol_init.saveOldState();
			netDeal.sendAMessage(509);
			break;
		case 1:
			myShenxianSel = 0;
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			robotol_init.saveOldState();
			netDeal.sendAMessage(546);
			break;
		case 2:
			zxShenxianSel = -1;
			myShenxianSel = -1;
			tibuShenxianSel = -1;
			gameCanvas.Sx_offY = 0;
			gameCanvas.Sx_text_y = 0;
			gameCanvas.hk_offY = 0;
			gameCanvas.hk_text_y = 0;
			gameCanvas.isRoll = false;
			gameCanvas.roll_hk = 0;
			robotol_init.saveOldState();
			netDeal.sendAMessage(518);
			break;
		case 3:
			myShenxianSel = 0;
			introRoll_y = 94;
			robotol_init.saveOldState();
			netDeal.sendAMessage(514);
			break;
		default:
			break;
		}

	}
	
	public static void drawBXone(int box_x, int box_y, int box_w, int box_h){
		int[] off = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 0, 0);
		for (int i = 0; i < 3; i++) {
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + i * 145, box_y + 48, 0, 0, 0);
			int[] off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 1, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48 + 21, i + 1, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 4, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48 + 31, 4, 0, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + 87 + i * 145, box_y + 48 + 36, 9, 0,
					0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, 14, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2  + i * 145, box_y
					+ 48, i + 14, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 11, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2 + i * 145, box_y
					+ 48 + 89, i + 11, 0, 0);
			off1 = ANI_MAP.getFrameWidthHeight(ani_bxUI1, i + 5, 0);
			ANI_MAP.draw(ani_bxUI1, box_x + 27 + (off[0] - off1[0]) / 2 + i * 145, box_y
					+ 48 + 174, i + 5, 0, 0);
			// The hit area is the button frame i + 5 measured just above. off1 holds that frame's
			// size at this point.
			if (robotol_init.isPointIn(box_x + 27 + (off[0] - off1[0]) / 2 + i * 145,
					box_y + 48 + 174, off1[0], off1[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				shenxianSelID = i;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			int length = baixianLevel[i].length;
			// Level icons are 25 pixels wide with 16-pixel gaps, so the stride is 41. For example,
			// 3 icons span 3*25 + 2*16 = 107 pixels and are centred on the column.
			int lev_w = length * 25 + (length - 1) * 16;
			// Small font is set for this column's text and restored to the normal font at the end
			// of each pass.
			Game.gg.setFont(Game.smallFont);
			for (int j = 0; j < length; j++)
				Tool.cutImage(img_bxLev, box_x + 27 + (off[0] - lev_w) / 2 +i * 145 + j * 41, box_y + 48 + 107, 25, 25,
						baixianLevel[i][j]);
			
			if (bx_min[i] > 0) {
				String timeStr = Tool.getCoreTimeStr(bx_min[i]);
				// The time is centred against the width of this fixed sample string, so shorter
				// times stay centred in the same space.
				String tempStr = "23小时23分钟";
				int strWidth = GameFont.stringWidth(tempStr);
				int cW = GameFont.stringWidth(timeStr);
				Tool.myDrawText(timeStr, box_x + 45 + i * 145 + ((strWidth - cW) >> 1), box_y + 184, 0xa8fffc, 0);
				ANI_MAP.draw(ani_bxUI1, box_x + 112 + i * 145, box_y + 48 + 135, 8, 0, 0);
				ANI_MAP.draw(ani_bxUI1, box_x + 61 + i * 145, box_y + 48 + 153, 10, 0, 0);
				gameCanvas.drawNumber2(bx_coin[i], 0, box_x + 89 + i * 145, box_y + 48 + 159,img_vip_num_white,5,9);
			}else if(bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] > 1){
				Tool.myDrawText("今日剩余免费次数" + (bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] - bx_chouqianCount[i]) + "/" + bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i], box_x + 36 + i * 145, box_y + 188, 0xa8fffc, 0);
				if(bx_chouqianCount[i] == bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i]){
					ANI_MAP.draw(ani_bxUI1, box_x + 61 + i * 145, box_y + 48+ 153, 10, 0, 0);
					gameCanvas.drawNumber2(bx_coin[i], 0, box_x + 89 + i * 145, box_y
							+ 48 + 159,img_vip_num_white,5,9);
				}
			}else{
				Tool.myDrawText("本次供奉免费", box_x + 62 + i * 145, box_y + 188, 0xa8fffc, 0);
			}
			Game.gg.setFont(Game.font);
		}
		if (isW == 1) {
			drawShenXianHint();
		}
	}
	
	public static void drawBaiXianTime(int min, int x, int y){
		// min % 1440 / 60 gives the hour within a day, dropping whole days. For example 1500
		// minutes gives 1 hour and 0 minutes, drawn as 01:00. Values under 10 get a leading zero
		// digit 6 pixels to the left.
		int num = min % 1440 / 60;
		int X = x;
		int Y = y;
		if (num < 10) {
			gameCanvas.drawNumber2(0L, 0, X, Y, img_vip_num_white, 5, 9);
			gameCanvas.drawNumber2(num, 0, X + 6, Y, img_vip_num_white, 5, 9);
		} else
			gameCanvas.drawNumber2(num, 0, X, Y,img_vip_num_white,5,9);
		GameFont.drawString(Tool.g1, ":", X + 12, Y - 1, 0xffffff);
		num = min % 60;
		X += 20;
		if (num < 10){
			gameCanvas.drawNumber2(0L, 0, X, Y, img_vip_num_white, 5, 9);
			gameCanvas.drawNumber2(num, 0, X + 6, Y, img_vip_num_white, 5, 9);
		}
		else
			gameCanvas.drawNumber2(num, 0, X, Y,img_vip_num_white,5,9);
	}
	


}
