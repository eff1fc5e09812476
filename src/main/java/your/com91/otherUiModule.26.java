package your.com91;

public class otherUiModule{
	public static String vip_show_str;
	public static String[] vip_intro_array;
	public static String[] vip_award_array;
	public static ANI_MAP ani_vipUI =null;
	public static int currentVipLv, currentVipExp, nextVipExp, maxVipLv;
	/**
	 * 0 = main panel, which alone accepts taps; 1 = award list box; 2 = tip for currentAwardBin.
	 */
	static int isW;
	public static Image img_vip_num_white, img_vip_num_red, img_vip_box;
	public static int vip_award_state = 0;//0 领取 1 已领取 2未领
	public static awardBin[] vip_award_bin;
	public static int [] actID;
	public static int offX1, offY1,text_y1, offX, offY,text_y;
	public static awardBin currentAwardBin;
	static String[] strArray = null;
	static int t = 0;
	
	public static void gotoVIP() {
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_num_white = Tool.createImage(img_vip_num_white, "vip_num_white.png");
			img_vip_num_red = Tool.createImage(img_vip_num_red, "vip_num_red.png");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		offX1 =0 ;
		offY1=0;
		text_y1 = 0;
		// Coming back from state 644 keeps isW, so the popup that was open stays open. Every other
		// entry starts on the main panel.
		if (robotol_init.currentState != 644) {
			isW = 0;
		}
		gameCanvas.goBackAll(20);
		robotol_init.saveOldState();
		robotol_init.currentState = 610;
	}

	/**
	 * gameCanvas.imgSmallPack_X is loaded on entry but not cleared here.
	 */
	public static void releasedVIP() {
		ANI_MAP.release(ani_vipUI);
		ani_vipUI = null;
		img_vip_num_white = null;
		img_vip_num_red = null;
		img_vip_box = null;
	}

	public static void drawVIP() {
		try {
			// Reloads the assets if releasedVIP ran while this screen is still drawn.
			if (ani_vipUI == null) {
				ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
				img_vip_num_white = Tool.createImage(img_vip_num_white, "vip_num_white.png");
				img_vip_num_red = Tool.createImage(img_vip_num_red, "vip_num_red.png");
				img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
				gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
			}

			int w = 500;
			int h = 310;
			int x = (gameShowManage.currentGShowWidth - w) / 2;
			int y = (gameShowManage.currentGShowHeight - h) / 2;
			// The panel is skipped only for the award list. With isW 2 the tip is drawn over the
			// panel.
			if(isW!=1){
			Tool.drawNpcKuang(x, y, w, h, null, true, false);
			Tool.myDrawRect(x + 8, y + 42, 484, 224, 83, 89, 95);

			Tool.g1.setColor(0x000000);
			Tool.g1.drawRect(x + 7 - 1, y + 40, 487, 256);

			int box_w = 393, box_h = 164;
			int box_x = x + 53, box_y = y + 91;
			Tool.tby_drawpicFlip(img_vip_box, box_x + box_w - 50, box_y, 50, 82, 1, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x + box_w - 50, box_y + 82, 50, 82, 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x, box_y + 82, 50, 82, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(img_vip_box, box_x , box_y, 50, 82, 3, 0, 0, Tool.MAKERGB(255, 0, 255));

			int size = (box_w - 50 * 2) / 10;
			for (int i = 0; i < size; i++) {
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + i * 10, box_y, 10, 82, 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + i * 10, box_y + 82, 10, 82, 2, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			// The 3 matches (393 - 100) % 10 = 3: 29 ten-pixel tiles cover 290 of the 293 middle
			// pixels, and this strip fills the last 3. Update it if box_w changes.
			if ((box_w - 50 * 2) % 10 != 0) {
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + box_w - 50 * 2 - 3, box_y, 3, 82, 3, 0, 0,
						Tool.MAKERGB(255, 0, 255));
				Tool.tby_drawpicFlip(img_vip_box, box_x + 50 + box_w - 50 * 2 - 3, box_y + 82, 3, 82, 2, 0, 0,
						Tool.MAKERGB(255, 0, 255));
			}


			if (robotol_init.isDragIn(box_x, box_y + 8, box_w, 148) == 1 && isW == 0) {
				offX = robotol_init.mouse_off_x;
				// Drag distance counts double. The offset is relative to the position committed at
				// the last release.
				offY = text_y + robotol_init.mouse_off_y *2;
			}

			// When the pointer is released, the dragged offset is committed to text_y, so the next
			// drag continues from there.
			if (robotol_init.isPointDown == false) {
				if (text_y !=  offY)
					text_y =  offY;
			}
			
			int line_size = vip_intro_array.length;
			// Content height minus the 107-pixel visible area. With a 15-pixel row and 10 lines,
			// hei = 43, so offY is kept in [-43, 0]. When the content is shorter than the area,
			// both clamps leave offY at 0.
			int hei = (3 + GameFont.NUM_OF_DOTS) * line_size;
			hei-=107;
			if(offY < -hei){
				offY = -hei;
			}
			if(offY > 0){
				offY = 0;
			}
			int i1 = box_y + 8 + offY;
			

			int count = vip_award_bin.length;
			for (int i = 0; i < count; i++) {
				awardBin ab = (awardBin) vip_award_bin[i];
				// This label stays when the award has neither an item nor a monster.
				String str1 = "meiyou";
				if (ab.it != null) {
					int itemID = ab.it.itemID;
					String str = ITEM.getItemName(ab.it, ab.it.itemID);
					int len = str.length();
					String head = str.substring(0, 1);
					String end = str.substring(len - 1, len);

					int start = 0;
					int end1 = len;
					int fix_size = 5;
					// A leading "#" skips a 7-character prefix and a trailing "#" is dropped,
					// leaving at most 5 visible characters. With len 15 and both marks, start 7
					// and end1 12 give characters 7..11.
					if (head.equals("#")) {
						start += 7;
						fix_size += 7;
					}
					if (end.equals("#")) {
						end1--;
					}
					if (len > fix_size) {
						end1 = start + 5 > end1 ? end1 : start + 5;
						str1 = str.substring(start, end1);
					} else {
						str1 = str.substring(start, end1);
					}
					// Equippable items show their model for the player's sex. Without a model, the
					// main character is drawn instead.
					if (ITEM.isItemCanEquip(itemID) == 1) {
						String sss;
						if (gameCanvas.playerSex == 0) {
							sss = ITEM.getItemInfo(
									gameCanvas.itemType[ITEM.getItemType(ab.it.itemID)], ab.it.itemID).boymodle;
						} else {
							sss = ITEM.getItemInfo(
									gameCanvas.itemType[ITEM.getItemType(ab.it.itemID)], ab.it.itemID).girlmodle;
						}
						if (sss != null) {
							sss = shopScreen.getEquipModleStr(sss, ab.it);
							String modleAniPath = modleDo.getModleAniPath(sss);
							ANI_MAP equipAni = modleDo.getModleAni(modleAniPath);
							int[] modleIDArray = modleDo.getModleObjIDArray(sss);
							int actID = modleDo.getBaseObjActID(modleIDArray, 0);

							ANI_MAP.drawModleAni(equipAni, box_x + 65 + i * 131, box_y + box_h - 34, actID,
									gameCanvas.updateFrame % ANI_MAP.getActionFrames(equipAni, actID), 0,
									modleIDArray);
						} else {// 装备没有模型时画主角
							ANI_MAP tmpAni = gameCanvas.getMapManAni(teamManage.getRealMainMan());
							int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
							ANI_MAP.drawModleAni(tmpAni, box_x + 65 + i * 131, box_y + box_h - 34, actID,
									gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0,
									teamManage.getRealMainMan().manTypeObj.modleIDArray);
						}
					}

				}
				if (ab.m != null) {
					
					String str = MONSTER.getMonsterName(ab.m.monsterID, ab.m);
					int len = str.length();
					String head = str.substring(0, 1);
					String end = str.substring(len - 1, len);

					int start = 0;
					int end1 = len;
					int fix_size = 5;
					if (head.equals("#")) {
						start += 7;
						fix_size += 7;
					}
					if (end.equals("#")) {
						end1--;
					}
					if (len > fix_size) {
						end1 = start + 5 > end1 ? end1 : start + 5;
						str1 = str.substring(start, end1);
					} else {
						str1 = str.substring(start, end1);
					}

					ANI_MAP aniCurrentMonster = MONSTER.getMonsterAni(ab.m.monsterAtt.monsterImgObj);
					ANI_MAP.draw(aniCurrentMonster, box_x + 65 + i * 131, box_y + box_h - 34, 0,
							gameCanvas.updateFrame / 3
							% ANI_MAP.getActionFrames(aniCurrentMonster, 0), 0);
				}
				Tool.drawChatInfomation(str1, box_x + 65 + i * 131 - Tool.getStringLenWithoutCol(str1) / 2, box_y
						+ box_h - 20, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
						Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
				// Slot i spans 131 pixels from box_x + i * 131. Its model and label are centred 65
				// pixels in.
				if (robotol_init.isPointIn(i * 131 + box_x, box_y, 131, box_h) == 1 && isW == 0) {
					soundManage.playHisMusic();
					currentAwardBin = ab;
					strArray = null;
					isW = 2;
					robotol_init.cleanPoint();
				}
			}
			// The header, buttons and popups below all draw from ani_vipUI.
			if (ani_vipUI == null)
				return;
			int[] off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 8, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 1, 8, 0, 0);

			Game.gg.setFont(Game.smallFont);
			Tool.drawChatInfomation(vip_show_str, x + (w - GameFont.stringWidth(vip_show_str)) / 2, y + 46,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, x
					+ (w - x + (w - GameFont.stringWidth(vip_show_str)) / 2) / 2, y + 46, w, 50, "e3ffb3");
			Game.gg.setFont(Game.font);

			ANI_MAP.draw(ani_vipUI, x + 14, y + 58, 7, 0, 0);
			gameCanvas.drawNumber2(currentVipLv, 0, x + 76, y + 66, img_vip_num_red, 13, 13);

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 2, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 69, 2, 0, 0);

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 1, 0);
			int exp_l = off[0];
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 69 + 3, 0, 0, exp_l, off[1], 1, 0, 0);

			int length = 0;
			{
				// length is the digit count of currentVipExp plus one. length1 is the digit count
				// of nextVipExp, at least 1. With 120 and 500 the row is (4 + 3 + 1) * 5 = 40
				// pixels wide and is centred.
				long temp = currentVipExp;
				while (temp > 0) {
					length++;
					temp /= 10;
				}
				length += 1;
			}
			int length1 = 0;
			{
				long temp = nextVipExp;
				while (temp > 0) {
					length1++;
					temp /= 10;
				}
				if (length1 == 0) {
					length1 = 1;
				}
			}

			int num_x = x + (w - (length + length1 + 1) * 5) / 2;
			int num_y = y + 72;
			gameCanvas.drawNumber3(currentVipExp, 0, num_x, num_y, img_vip_num_white, 5, 9);

			// Cell 10 of the white digit strip is drawn between the two numbers.
			Tool.cutImage(img_vip_num_white, num_x + length * 5 + 7, num_y, 5, 9, 10);
			gameCanvas.drawNumber3(nextVipExp, 0, num_x + (length + 1) * 5 + 7, num_y, img_vip_num_white, 5, 9);

			ANI_MAP.draw(ani_vipUI, x + 294 + 65, y + 60, 5, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 5, 0);
			if (robotol_init.isPointIn(x + 294 + 65, y + 60, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
				robotol_init.cleanPoint();
			}

			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 3, 0);
			ANI_MAP.draw(ani_vipUI, x + (w - off[0]) / 2, y + 216 + 48, 3, 0, 0);
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 216 + 48, off[0], off[1]) == 1 && isW == 0) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendAMessage(463);
				robotol_init.cleanPoint();
			}

			ANI_MAP.draw(ani_vipUI, x + 36, y + 142 + 15, 6, 0, 1);
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 6, 0);
			if (robotol_init.isPointIn(x, y + 135 + 15, 40, 50) == 1 && isW == 0) {
				soundManage.playHisMusic();
				// The level only browses between 1 and maxVipLv. It changes locally before the
				// level info request is sent.
				if (currentVipLv > 1) {
					currentVipLv--;
					robotol_init.saveOldState();
					netDeal.sendGET_VIP_LEVEL_INFO_OL(currentVipLv);

				}
				robotol_init.cleanPoint();
			}

			ANI_MAP.draw(ani_vipUI, x + 358 + 100, y + 142 + 15, 6, 0, 0);
			if (robotol_init.isPointIn(x + 353 + 100, y + 135 + 15, 40, 50) == 1 && isW == 0) {
				soundManage.playHisMusic();
				if (currentVipLv < maxVipLv) {
					currentVipLv++;
					robotol_init.saveOldState();
					netDeal.sendGET_VIP_LEVEL_INFO_OL(currentVipLv);

				} else {
					gameCanvas.addAutoHintInGame("VIP等级已至最高级");
				}
				robotol_init.cleanPoint();
			}

			// State 0 shows the animated claim button. Other states show frame 9 (state 2) or
			// frame 10 and open the award list, with its scroll reset.
			if (vip_award_state == 0) {
				ANI_MAP.draw(ani_vipUI, x + 55, y + 242 + 48, 0,
						gameCanvas.updateFrame / 2 % ANI_MAP.getActionFrames(ani_vipUI, 0), 0);

				if (robotol_init.isPointIn(x + 26, y + 218 + 48, 70, 37) == 1 && isW == 0) {
					soundManage.playHisMusic();
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(502, currentVipLv);
					robotol_init.cleanPoint();
				}
			} else {
				int id = 10;
				if (vip_award_state == 2) {
					id = 9;
				}
				ANI_MAP.draw(ani_vipUI, x + 55, y + 242 + 48, id, 0, 0);
				if (robotol_init.isPointIn(x + 26, y + 218 + 48, 70, 37) == 1 && isW == 0) {
					soundManage.playHisMusic();
					isW = 1;
					offX1 =0 ;
					offY1=0;
					text_y1 = 0;
					robotol_init.cleanPoint();
				}
			}
			}
			///////////////////////奖励的盒子
			if(isW==1){
				drawVIPbox(false,vip_award_array, x,y,w,h);	
			}	
			
			if(isW==2){
				int temp_w=Tool.getScreenWidth();
				int temp_h=Tool.getScreenHeight();
				// Game.screenWidth and Game.screenHeight are swapped to the game-show area while
				// the tips are drawn, then restored below.
				Game.screenWidth=gameShowManage.currentGShowWidth;
				Game.screenHeight=gameShowManage.currentGShowHeight;
				if(currentAwardBin.it!=null){
					String str =ITEM.getItemIntro(currentAwardBin.it);
					drawItemTips(str);
				}
				if(currentAwardBin.m!=null){
					w=184;
					h=170;
					x=(Tool.getScreenWidth()-w)/2;
					y=(Tool.getScreenHeight()-h)/2;
					
					if(currentAwardBin.awardType==15){
						drawShenXianTips(currentAwardBin.m,x,y,w,h);
					}else{
						mailModle.drawTips(null,currentAwardBin.m,x,y,w,h);
					}
					
				}
				// Any tap anywhere closes the tip. The cleanPoint when the tip opened keeps that
				// same tap from closing it in the same frame.
				if(robotol_init.isPointIn(0,0,Tool.getScreenWidth(),Tool.getScreenHeight())==1){
					soundManage.playHisMusic();
					isW=0;
					robotol_init.cleanPoint();
				}
				Game.screenWidth = temp_w;
				Game.screenHeight = temp_h;
			}
	
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	/**
	 * With isChongzhi the box is 394x262, centred on the screen, with a recharge button. Otherwise
	 * it is 281x161, placed inside the given panel.
	 */
	public static void drawVIPbox(boolean isChongzhi, String[] str, int x,int y ,int  w, int h){
		int box_w = 394;
		int box_h = 262;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;	
		int off_w = 113;	
		if(!isChongzhi){
			box_w = 281;
			box_h = 161;
			box_x = x + (w - box_w) / 2;
			box_y = y + 64;
			off_w = 0;
		}
		int kuang_h = 147;
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		if(isChongzhi){
			kuang_h=208;
			Tool.MyDrawRect2(box_x + 7, box_y + 7 +kuang_h, off_w + 267, 40, 0xd5d3bd);
		}
		Tool.MyDrawRect2(box_x + 7, box_y + 7, off_w + 267, kuang_h, 0x343e42);
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 12, 0, true);
		Tool.myDrawLine(box_x + (box_w - 257) / 2, box_y + 31, box_x + (box_w - 257) / 2 + 257, box_y + 30, 0x5e757e);
		
		if(!isChongzhi){
			String title="";
			switch(vip_award_state){
			case 0:
				title = "可领取礼包";
				break;
			case 1:
				title = "已领取礼包";
				break;
			case 2:
				title = "尚未领取礼包";
				break;
			}
			
			Tool.myDrawText(title, box_x + (box_w - GameFont.stringWidth(title)) / 2, box_y + 13, 213, 211, 189, 0, 0);
		}
		else{
			int [] off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 3, 0);
			ANI_MAP.draw(ani_vipUI, box_x + (box_w - off[0]) / 2, box_y+3, 3, 0, 0);
			
			off = ANI_MAP.getFrameWidthHeight(ani_vipUI, 5, 0);
			ANI_MAP.draw(ani_vipUI, box_x + (box_w - off[0]) / 2, box_y + 120+100, 5, 0, 0);
			if (robotol_init.isPointIn((box_w - off[0]) / 2 + box_x, box_y + 120+100, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				netDeal.sendGET_CHONGZHI_LIST_OL(qudaoManage.qudaoName);
				robotol_init.cleanPoint();
			}
		}
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 19 -gameCanvas.imgSmallPack_X.getWidth(), box_y + 7, 
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		if (robotol_init.isPointIn(box_x + box_w - 53, box_y, 53, 30) == 1) {
			soundManage.playHisMusic();
			// Outside state 610 the close button acts as the back key. Inside 610 it only hides
			// the box.
			if (robotol_init.currentState != 610) {
				robotol_init.keyPressed2(-7);
			}
			isW =0;
			robotol_init.cleanPoint();
			return;
		}
		{
		int tx = box_x + (box_w - 248) / 2;
		int text_h=107;
		if(isChongzhi){
			text_h=157;
		}
		if (robotol_init.isDragIn(box_x, box_y + 40, box_w, text_h) == 1) {
			offX1 = robotol_init.mouse_off_x;
			offY1 = text_y1 + robotol_init.mouse_off_y * 2;
		}

		if (robotol_init.isPointDown == false) {
			if (text_y1 != offY1)
				text_y1 = offY1;
		}
		
		int line_size = str.length;
		int hei = (3 + GameFont.NUM_OF_DOTS) * line_size;
		hei-=text_h;
		if(offY1 < -hei){
			offY1 = -hei;
		}
		if(offY1 > 0){
			offY1 = 0;
		}
		int sy = box_y + 40 + offY1;
		// The clip is reapplied after every line so each line stays within the text window.
		Tool.g1.setClip(box_x, box_y + 40, box_w, text_h);
		for (int i = 0; i < line_size; i++) {
			Tool.drawChatInfomation(str[i], tx, sy+ (3 + GameFont.NUM_OF_DOTS)*i, 
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, box_x, box_y + 40, box_w, text_h, "e3ffb3");
			Tool.g1.setClip(box_x, box_y + 40, box_w,text_h);
		}		
		}
		// Restores the full-screen clip that the text window narrowed.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
	}
	public static void keyPressedVIP(int keyCode) {
		switch (keyCode) {
		case -7:
			// With a popup open over state 610, back only closes the popup. Otherwise it leaves
			// the screen and frees its assets.
			if (isW != 0) {
				if (robotol_init.oldState == 610){
					isW = 0;
					break;
				}
			}
			robotol_init.goBack();
			releasedVIP();
			break;
		}
	}

	/**
	 * Unlike gotoVIP, this does not load the number images and enters state 646.
	 */
	public static void gotoVIP1() {
		if (ani_vipUI == null) {
			ani_vipUI = ANI_MAP.loadAni(ani_vipUI, "vip_ui.ani");
			img_vip_box = Tool.createImage(img_vip_box, "vip_box.png");
			gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X, "smallPack_X.png");
		}
		offX1 =0 ;
		offY1=0;
		text_y1 = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 646;
	}

	public static void releasedVIP1() {
		ANI_MAP.release(ani_vipUI);
		ani_vipUI = null;
		img_vip_box = null;
	}
}
