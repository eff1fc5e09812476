package your.com91;

import java.util.Vector;

public class LianMengModule {
	
	
	
	public static ANI_MAP ani_action;
	public static byte [] isGet;
	public static awardBin [][] HDawardBin;
	public static int awardSel;
	public static Image img_action_num;
	
	//画
	public static void drawTodayAction(){
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
			if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0){
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
			
			int box_x = 23,box_y = 43,box_w = 488,box_h = 264;
			
			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
			
			//标题
			int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_title, 0);
			ANI_MAP.draw(ani_action, (Tool.getScreenWidth() - off[0]) / 2, 10, ta_title, 0, 0);
			
			Tool.drawRecKuang(38, 83, 458, 191, 0);
			Tool.drawRecKuang(38, 83, 458, 5, 0);
			
			for (int i = 0; i < 5; i++) {
				int ani_id = ta_unSelStart + i;
				if(action_sel == i){
					ani_id = ta_selStart + i;
				}
				ANI_MAP.draw(ani_action, 38 + i * 82, 56, ani_id, 0, 0);
				int [] off1 = ANI_MAP.getFrameWidthHeight(ani_action, ani_id, 0);
				if(robotol_init.isPointIn(38 + i * 82, 56, off1[0], off1[1]) == 1 && isW == 0){
					soundManage.playHisMusic();
					if(action_sel != i){
						action_sel = i;
						
						if(i < 4){
							// Tabs 0 to 3 send the values -2 to 1 and tab 4 asks for the sign-in
							// date list. A request goes out only when the tab changes.
							byte [] t = {-2,-1,0,1};
							robotol_init.saveOldState();
							netDeal.sendGET_HD_LIST_XD_OL(t[i]);
						}else{
							robotol_init.saveOldState();
							netDeal.sendGET_DATE_LIST_OL(-1, -1);
						}
					}
					robotol_init.cleanPoint();
				}
			}
			
			if(action_sel < 4){
				drawActionArray(box_x, box_y, box_w, box_h);
			}else
			{
				drawActionQianDao(box_x, box_y, box_w, box_h);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//end
	
	
	public static int action_sel;
	public static int task_sel;
	public static Vector vec_action;
	public static int action_exp;//行动力
	public static int max_exp;//上限
	public static int [] needHYD;//领取所需要的活跃度
	
	static int isW = 0;
	
	//集体行动数组
	public static void drawActionArray(int box_x,int box_y,int box_w,int box_h){
		// Runs before any other hit test, so the tap that closes the tip does nothing else in this
		// frame.
		if(isW == 1 && robotol_init.isPointIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1){
			soundManage.playHisMusic();
			isW = 0;
			robotol_init.cleanPoint();
		}
		int col = 0x50323232;
		
		Tool.fillRect(Tool.g1, box_x + 31, box_y + 47, 426, 18, col);
		Tool.fillRect(Tool.g1, box_x + 18, box_y + 67, 452, 161, col);
		
		Tool.drawRecKuang(box_x + 31, box_y + 47, 426, 18, 0);
		
		int [] zi_x = {48,175,259,342};
		for (int i = 0; i < 4; i++) {
			int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_zi_actionName + i, 0);
			ANI_MAP.draw(ani_action, box_x + zi_x[i], box_y + 47 + (18 - off[1]) / 2, ta_zi_actionName + i, 0, 0);
		}
		
		Tool.drawRecKuang(box_x + 18, box_y + 67, 452, 161, 0);
		
		//画活动数据
		int onePageCount = 6;
		int count = vec_action.size();
		int line_h = 117;
		int temp_w = 0;//溢出的文件高度
		
		if(robotol_init.isDragIn(box_x + 18, box_y + 67, 452, 161) == 1 && isW == 0){
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		
		// Drag offsets become the new base only once the pointer is released.
		if(robotol_init.isPointDown == false){
			if(gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		
		if(robotol_init.isDragIn(box_x + 447, box_y + 90, 22, 115) == 1){
			// A thumb drag starts only if the press begins on the thumb, with 5 pixels of slack
			// above and 10 below.
			if(robotol_init.mouse_init_y > gameCanvas.roll_hk - 5 && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10){
				gameCanvas.isRoll = true;
			}
			
			if(gameCanvas.isRoll == true){
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		
		if(robotol_init.mouse_init_y == 0){//松开了
			gameCanvas.isRoll = false;	
		}
		
		
		if(robotol_init.isPointDown == false){
			if(gameCanvas.hk_text_y != gameCanvas.hk_offY){
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}
		
		if(count > onePageCount){
			// Rows are 21 high with a 4 gap inside a 142-high view, so this is how far the list
			// can scroll; 10 rows give 210 + 36 - 142 = 104. It stays 0 for six rows or fewer.
			temp_w = count * 21 + (count - 1) * 4 - 142;
		}
		int by = box_y + 76;
		// Combines the drag offset of the list with the scrollbar thumb offset, scaled from thumb
		// travel to list travel, so either control moves the rows.
		int sx_y = by + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		
	
		// Clamps at the bottom end and rewrites both the drag and the thumb values so the two
		// controls stay in step; with six rows or fewer both offsets reset to 0.
		if(sx_y < by - temp_w){
			sx_y = by - temp_w;
			
			if(count <= onePageCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// Clamps at the top, where sx_y equals by and both offsets map back to 0.
		if(sx_y > by){
			sx_y = by;
			if(temp_w != 0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		
		Tool.g1.setClip(box_x + 24, by, 423, 142);
		
		// Starts one row pitch above the view so a partly hidden top row still draws; rows only go
		// down, so the loop stops once it passes stopY.
		int startY = by - 25;
		int stopY = by + 142;
		
		for (int i = 0; i < count; i++) {
			int sssY = sx_y + i * 25;
			if(sssY  >= startY){
				
				if(sssY > stopY)
					break;
				
				TASK t = (TASK)vec_action.elementAt(i);
				
				col = 0x78323232;
				if(task_sel == i){
					col = 0xC8960000;
				}
				
				Tool.fillRect(Tool.g1, box_x + 24, i * 25 + sx_y, 423, 21, col);
				
				int zi_col1 = 14942131;
				int zi_col2 = 16765440;//黄色
				// Rows that are unfinished, or whose counts are all -1, show in the bright
				// colours, but only if isBright is nonzero; other rows are grey.
				if((t.doCount != t.oneDayCount || (t.doCount == -1 && t.oneDayCount == -1 && t.perHYD == -1)) && t.isBright != 0){//活动可以显示黄色
					
				}else{
					zi_col1 = zi_col2 = 4873044;
				}
				
				String s = t.taskName;
				
				
				
				GameFont.drawString(Tool.g1, s, box_x + 26, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = t.fuTime;
				Game.gg.setFont(Game.smallFont);
				GameFont.drawString(Tool.g1, s, box_x +  158 + (74 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				Game.gg.setFont(Game.font);
				
				s = t.doCount + "/" + t.oneDayCount;
				// Any -1 field shows as "--".
				if(t.doCount == -1 || t.oneDayCount == -1 || t.perHYD == -1){
					s = "--";
				}
				GameFont.drawString(Tool.g1, s, box_x + 260 + (50 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = t.perHYD + "";
				if(t.doCount == -1 || t.oneDayCount == -1 || t.perHYD == -1){
					s = "--";
				}
				GameFont.drawString(Tool.g1, s, box_x + 338 + (50 - GameFont.stringWidth(s)) / 2, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col1);
				
				s = "查看";
				GameFont.drawString(Tool.g1, s, box_x + 412, i * 25 + sx_y + (21 - GameFont.getHeight()) / 2, zi_col2);
				
				if(robotol_init.isPointIn(box_x + 24, i * 25 + sx_y, 423, 21) == 1){
					soundManage.playHisMusic();
					
					// Ignores taps on rows clipped outside the view. The first tap selects a row;
					// a second tap on the selected row's button area requests its content.
					if(i * 25 + sx_y < by || i * 25 + sx_y > by + 142)
						continue;
					
					if(task_sel != i){
						task_sel = i;
					}else
					{
						if(robotol_init.isPointIn(box_x + 402, i * 25 + sx_y, 45, 21) == 1){
							currentT = t;
							gameCanvas.currentSelTaskID = t.taskID;
							robotol_init.saveOldState();
							netDeal.sendGET_HD_CONTENT_XD_OL(t.taskID);
						}
					}
					robotol_init.cleanPoint();
				}
			}
		}
		if(count == 0){
			GameFont.drawString(Tool.g1, "暂无活动", box_x + 24 + (423 - GameFont.stringWidth("暂无活动")) / 2, (21 - GameFont.getHeight()) / 2 + sx_y, 14942131);
		}
		
		// Resets the clip so later drawing is not held to the list area.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		if(count > onePageCount){
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 451, box_y + 74, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 451, box_y + 221 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 454, box_y + 89, 0, 0, gameCanvas.imgRoll_line.getWidth(), 58, 0);
			
			Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 454, box_y + 89 + 58, 0, gameCanvas.imgRoll_line.getHeight() - 58, gameCanvas.imgRoll_line.getWidth(), 58, 0);
			
			// Maps sx_y - by, which runs from 0 down to -temp_w, onto the thumb track. It is
			// reached only with seven or more rows, so temp_w is at least 29.
			gameCanvas.roll_hk = box_y + 90 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)*(sx_y - by) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 452,gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		
		}
		
		

		ANI_MAP.draw(ani_action, box_x + 22, box_y + 237, ta_zi_currentHuoyue, 0, 0);
		
		int length = 0;
		
		// Counts the digits of action_exp so the separator and max_exp follow it; 125 gives 3
		// digits at 7 pixels each, and 0 still takes one digit.
		int temp_exp = action_exp;
		while(temp_exp > 0){
			temp_exp /= 10;
			length++;
		}
		
		if(length == 0){
			length = 1;
		}
		int x = box_x + 114,y = box_y + 239;
		gameCanvas.drawNumber2(action_exp, 0, x, y, img_action_num, 7, 12);
		Tool.cutImage(img_action_num, x + length * 7 + 2, y, 7, 12, 10);
		gameCanvas.drawNumber2(max_exp, 0, x + (length + 1) * 7 + 2, y, img_action_num, 7, 12);
			
		ANI_MAP.draw(ani_action, box_x + 166, box_y + 237, ta_expCaoBack, 0, 0);
		
		int [] off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedLeft, 0);
		
		
		// needHYD holds four ascending thresholds. Each bar segment fills in proportion between
		// two of them; with thresholds 20 and 40, a frame width of 60 and action_exp 30, the fill
		// is 60 * 10 / 20 = 30.
		if(action_exp > needHYD[0]){
			temp_exp = action_exp;
			int expL = off[0] * (action_exp - needHYD[0]) / (needHYD[1] - needHYD[0]);
			ANI_MAP.draw(ani_action, box_x + 235, box_y + 240, 0, 0, expL, -1, ta_expCaoRedLeft, 0, 0);
		}

		
		off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedCenter, 0);
		if(action_exp > needHYD[1]){
			int expL = off[0] * (action_exp - needHYD[1]) / (needHYD[2] - needHYD[1]);
			ANI_MAP.draw(ani_action, box_x + 306, box_y + 239, 0, 0, expL, -1, ta_expCaoRedCenter, 0, 0);
		}
		
		off = ANI_MAP.getFrameWidthHeight(ani_action, ta_expCaoRedRight, 0);
	
		if(action_exp > needHYD[2]){
			int expL = off[0] * (action_exp - needHYD[2]) / (needHYD[3] - needHYD[2]);
			ANI_MAP.draw(ani_action, box_x + 369, box_y + 239, 0, 0, expL, -1, ta_expCaoRedRight, 0, 0);
		}
		
		for (int i = 0; i < 4; i++) {
			int ani_id = 0;
			ani_id = ta_expTubiaoB + i;
			// An icon is lit only when its threshold is reached and isGet marks it unclaimed; 1
			// means claimed.
			if(action_exp >= needHYD[i] && isGet[i] == 0){
				ani_id = ta_expTubiao + i;	
			}
			
			ANI_MAP.draw(ani_action, box_x + 209 + i * 67, box_y + 231, ani_id, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(ani_action, ani_id, 0);
			// The hit area reaches 20 pixels past the icon on each side.
			if(robotol_init.isPointIn(box_x + 209 + i * 67 - 20, box_y + 231 - 20, off[0] + 40, off[1] + 40) == 1){
				soundManage.playHisMusic();
				awardSel = i;
				if(isGet[i] == 1)//已领取
				{
					gameCanvas.addAutoHintInGame("奖励已领取");
				}else if(action_exp >= needHYD[i])//可以领取
				{
					robotol_init.keyPressed2(-5);//领取奖励
				}else//不可以领取
				{
					// Opens the reward tip for awardSel. The next tap anywhere closes it, and
					// while it is open other taps and list drags are ignored.
					isW = 1;
					otherUiModule.strArray = null;
				}
				
				robotol_init.cleanPoint();
			}
		}

		if(isW == 1){
			String str = Tool.getAwardBinInfo(HDawardBin[awardSel][0]);
			otherUiModule.drawItemTips(str);
		}
	}//end

	public static int ta_title = 0,ta_zi_actionName = 1,ta_selStart = 5,ta_unSelStart = 10,ta_zi_currentHuoyue = 15,ta_expCaoBack = 16,ta_expCaoRedLeft = 18,ta_expCaoRedCenter = 19,ta_expCaoRedRight = 20,ta_expTubiao = 21,ta_expTubiaoB = 25;
	
	
	public static TASK currentT;
}
