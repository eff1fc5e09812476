package your.com91;

import java.util.Vector;

/*
 * 联盟模块
 */
public class LianMengModule {

	static int lmTypeSel = 0;//联盟分类 0联盟状态 1请求 2管理 3特殊建筑
	
	/*
	 * 联盟状态数据
	 */
	static LIANMENG_INFO currentLianmengInfo;

	static Vector memberVec = new Vector();
	static int currentMemberPage;
	static int maxMemberPage;//用来记录联盟成员的最大页
	static int lianmengMemberSel = 0;//在查看联盟状态界面，联盟成员被选中项
	
	static int union_nameBack = 0;
	static int union_logo = 1;
	static int union_zi_lmcreater = 2;
	static int union_zi_lmlevel = 3;
	static int union_expRed = 4;
	static int union_expBack = 5;
	static int union_comeinBH = 41;
	static int union_zhiwei_tichu = 62;
	static Image imgUnionNum;
	
	static int isW = 0;//1 表示职位列表已打开
	static String[] gonghuiStrArray;
	
	static String[] zhiWeiListArray;
	static int zhiWeiSel;
	
	public static void drawVIEW_LIANMENG_STATE_TOP()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// Clicks are ignored while the post list is open or while currentState is 261.
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1
				&& isW == 0 && robotol_init.currentState != 261){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			
			robotol_init.cleanPoint();
		}
		
		int[] x = null;
		for(int i = 0; i < 4; i ++){
			
			 
			if(lmTypeSel == i){
				x = ANI_MAP.getFrameWidthHeight(robotol_init.ani_union_icon[i], 0, 0);
				ANI_MAP.draw(robotol_init.ani_union_icon[i], i * 80 + 12, 5, 0, 0, 0);
			}else{
				x = ANI_MAP.getFrameWidthHeight(robotol_init.ani_union_icon[i], 1, 0);
				ANI_MAP.draw(robotol_init.ani_union_icon[i], i * 80 + 12, 5, 1, 0, 0);
			}
			// The hit box sits 3 px right and 2 px below the icon's draw position.
			if(robotol_init.isPointIn(i * 80 + 15, 7, x[0], x[1]) == 1 && isW == 0 &&
					robotol_init.currentState != 261){
				soundManage.playHisMusic();
				
				// Switching tabs clears the member list and all scroll state so the new view
				// starts at the top.
				memberVec.removeAllElements();
				isW = 0;
				lmTypeSel = i;
				gameCanvas.Sx_offY = 0;//滚轮参数
				gameCanvas.Sx_text_y = 0;//滚轮参数
				gameCanvas.hk_offY = 0;//滚轮参数
				gameCanvas.hk_text_y = 0;//滚轮参数
				gameCanvas.roll_hk = 0;//滚轮参数
				if(lmTypeSel == 0)//查看联盟成员
				{
					robotol_init.saveOldState();
					// Reloads the first page of members for the shown union.
					sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1, getLMMemberOnePageCount());
				}
				if(lmTypeSel == 1)
				{
					doHintStateMenu("请求管理");
				}
				if(lmTypeSel == 2)
				{
					gotoViewLianmenManage();
				}
				if(lmTypeSel == 3)
				{
					doGOTO_VIEW_LMJZ_OL();
				}
				
				robotol_init.cleanPoint();
			}
			
		}
		
	}
	
	
	public static void drawViewLianmengInfo()
	{		
		ANI_MAP.draw(robotol_init.aniUnion, 20, 63,union_logo, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 58, 69, union_nameBack, 0, 0);
		
		int x[] = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_nameBack, 0);//联盟名底图
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.lianMengName, 
				(x[0] - GameFont.stringWidth(currentLianmengInfo.lm.lianMengName))/2 + 58, 
				(x[1] - GameFont.getHeight())/2 + 69, 0);
	
		ANI_MAP.draw(robotol_init.aniUnion, 21, 103, union_zi_lmcreater, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmcreater, 0);//联盟创建者
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.ownerName,
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.ownerName))/2 + 74, 
				(x[1] - GameFont.getHeight())/2 + 103, 0);
		
		ANI_MAP.draw(robotol_init.aniUnion, 21, 126, union_zi_lmlevel, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmlevel, 0);//联盟等级
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.level + "级",
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.level + "级"))/2 + 74, 
				(x[1] - GameFont.getHeight())/2 + 126, 0);
	
		ANI_MAP.draw(robotol_init.aniUnion, 21, 147, 83, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_expRed, 0);//经验条
		if(currentLianmengInfo.lm.needJianshedu != -1)
		{
			// A need of 0 draws the full bar with the numbers. A need of -1 shows "-/-" instead.
			if(currentLianmengInfo.lm.needJianshedu == 0)
				{
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
				int currentJSD = 0;
				int needJSD = 0;
				// Counts decimal digits. A value of 0 runs no iterations, so the count is forced
				// to 1 and "0" still gets a slot.
				for(long y = currentLianmengInfo.lm.currentJianshedu;y > 0;y /= 10)
					currentJSD ++;
				if(currentJSD == 0)
					currentJSD = 1;
				for(long y = currentLianmengInfo.lm.needJianshedu;y > 0;y /= 10)
					needJSD ++;
				if(needJSD == 0)
					needJSD = 1;
				
				// Centres "current/need" in the 105 px bar. Each glyph is 7 px wide and the
				// separator takes one slot. For example, 350/1200 gives (3+4+1)*7 = 56, so xx = 70
				// + (105-56-4)/2 = 92.
				int xx = 70 + (105 - (currentJSD + needJSD + 1) * 7 - 4) / 2;
				int yy = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, xx, yy, imgUnionNum, 7, 12);
				// Draws cell 10 of imgUnionNum between the two numbers, 2 px after the current
				// value's digits.
				Tool.cutImage(imgUnionNum, xx + currentJSD * 7 + 2, yy, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, xx + (currentJSD + 1) * 7 + 2, yy, imgUnionNum, 7, 12);
				
			}else
			{
				// Bar width scales with progress, for example 30 of 120 gives 105*30/120 = 26 px.
				// Zero is handled in the other branch, so there is no division by zero here.
				int expW = 105 * currentLianmengInfo.lm.currentJianshedu / currentLianmengInfo.lm.needJianshedu;
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, 0, 0, expW, x[1], union_expRed, 0, 0);
				int currentJSD = 0;
				int needJSD = 0;
				for(long y = currentLianmengInfo.lm.currentJianshedu;y > 0;y /= 10)
					currentJSD ++;
				if(currentJSD == 0)
					currentJSD = 1;
				for(long y = currentLianmengInfo.lm.needJianshedu;y > 0;y /= 10)
					needJSD ++;
				if(needJSD == 0)
					needJSD = 1;
				
				int xx = 70 + (105 - (currentJSD + needJSD + 1) * 7 - 4) / 2;
				int yy = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, xx, yy, imgUnionNum, 7, 12);
				Tool.cutImage(imgUnionNum, xx + currentJSD * 7 + 2, yy, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, xx + (currentJSD + 1) * 7 + 2, yy, imgUnionNum, 7, 12);
			}
			
		}else
		{
			ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
			ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
			Game.gg.setFont(Game.smallFont);
			GameFont.drawString(Tool.g1, "-/-", (105 - GameFont.stringWidth("-/-"))/2 + 70, 149, 0xffffff);
			Game.gg.setFont(Game.font);
		}
		
		Tool.drawmenubox1(19, 165, 160, 104, 11, 1, true);
		// The notice is wrapped to width 140 once and reused until gonghuiStrArray is set back to
		// null.
		if(gonghuiStrArray == null)
		{
			gonghuiStrArray = Tool.getStringArray(currentLianmengInfo.gonggaoStr , 140);
		}
			Tool.drawIntroBox(gonghuiStrArray, 0, 28, 174 , 140, 84, 0, 1);
		// Only members of the shown union get a response from a tap on the notice box.
		if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index)//自己所在联盟
		{
			if(robotol_init.isPointIn(19, 165, 160, 104) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
		}
		
		ANI_MAP.draw(robotol_init.aniUnion, 35, 272, union_comeinBH, 0, 0);
		x = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_comeinBH, 0);//进入领地
		if(robotol_init.isPointIn(35, 272, x[0], x[1]) == 1)
		{
			soundManage.playHisMusic();
			doHintStateMenu("进入领地");
			robotol_init.cleanPoint();
		}
		
		Tool.myDrawText("帮会人数：" + currentLianmengInfo.lm.memberCount + "/" + 
				currentLianmengInfo.lm.maxMemberCount,
				371, 289, 255, 255, 255, 0, 0);
		
		//DRAW LIANMENG MEMBER
		int box_x = 184, box_y = 67, box_w = 332, box_h = 217, onePageCount = 8;
		int temp_w = 0, count = 0, line_h = 170, sx_y, i, startY, stopY;
		int sssY;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);
		count = memberVec.size();
		// 滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,495 + 1, 90 - 13, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up
						.getHeight(), 0);// 上箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,495 + 1, 90 + 172,
				0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(),
				0);// 下箭头
		line_h = 170;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 90, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 175, 0,
				85, gameCanvas.imgRoll_line.getWidth(), 85,
				0);
		// 滚轮
		if (robotol_init.isDragIn(197, 78, 297, 203) == 1) {
			gameCanvas.isScroll = true;
			// A content drag moves the list twice as far as the pointer.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ (robotol_init.mouse_off_y << 1);
		}
		if (robotol_init.isPointDown == false
				&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(492, 81, gameCanvas.imgRoll_bz
				.getWidth() + 25, 188) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		// mouse_init_y of 0 is taken as no press and releases the thumb drag.
		if (robotol_init.mouse_init_y == 0)
			gameCanvas.isRoll = false;
		if (robotol_init.isPointDown == false
				&& gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		temp_w = 0;
		if(count > onePageCount)
			temp_w = (21 * count + (count - 1) * 5) - 203;
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			// Once off_h/5 truncates to 0 (|off_h| below 5), the offset is committed.
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// Row top combines the content drag offset and the thumb offset. The thumb offset is
		// scaled from the track length (line_h minus thumb height minus 2) to temp_w.
		sx_y = 78
				+ (gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// At the bottom the list is clamped, and the next page is requested while pages remain.
		// Then the drag and thumb offsets are re-synced to each other.
		if (sx_y < 78 - temp_w) {// 滚动到底
			sx_y = 78 - temp_w;
			// Pages are counted from 0, so the last page is maxMemberPage - 1.
			if (currentMemberPage < maxMemberPage - 1) {
				currentMemberPage ++;
				sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index,
						-1, currentMemberPage, getLMMemberOnePageCount());
			}
			if (count <= onePageCount) {// 重置内容滚动程序变量
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		// At the top the list is clamped to box_y + 11, which equals 78.
		if (sx_y > 78) {// 滚动到顶
			sx_y = box_y + 11;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}
		}
		
		// Rows are clipped to the list area inside the box.
		Tool.g1.setClip(197, 78, 297, 203);
		startY = 78 - 26;
		stopY = 78 + 203;
		for (i = 0; i < count; i ++) {
			sssY = sx_y + i * 26;
			// Rows above the view are skipped. The loop stops at the first row below it.
			if (sssY < startY) {
			} else if (sssY > stopY) {
				break;
			} else {
				LIANMENGMEMBER mmm = (LIANMENGMEMBER) memberVec.elementAt(i);
				int col1 = 0x64323232;
				if (i == lianmengMemberSel)
					col1 = 0x64ff0000;
				Tool.fillRect(Tool.g1, 197, sx_y + i * 26, 297,
						21, col1);
				Tool.myDrawText(mmm.name, 197 + 5, (21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				Tool.myDrawText(getZhiweiName(mmm.zhiwei), 197 + 5 + GameFont.stringWidth(mmm.name) + 5, (21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				Tool.myDrawText("等级：" + mmm.level,
						197 + 5 + GameFont.stringWidth(mmm.name) + GameFont.stringWidth(getZhiweiName(mmm.zhiwei)) + 10,
						(21 - GameFont.getHeight())/2 + sx_y + i * 26,
						255,
						235,
						2,
						0, 0);
				boolean isXiuGaiZhiWei = false;
				// Post editing is shown only in the viewer's own union, when the viewer's zhiwei
				// is below 1 and below this member's.
				if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && 
						gameCanvas.lianmengZhiwei < 1 && gameCanvas.lianmengZhiwei < mmm.zhiwei)
				{
					isXiuGaiZhiWei = true;
				}
				// "更多功能" is not shown on the viewer's own row.
				if(!(genData.loginInfo.userID == mmm.userID && genData.loginInfo.playerID == mmm.playerID))
				{
					Tool.myDrawText("更多功能", 494 - GameFont.stringWidth("更多功能") - 2,
							(21 - GameFont.getHeight())/2 + sx_y + i * 26,
							255,
							255,
							255,
							0, 0);
				}
				if(isXiuGaiZhiWei)
				{
					Tool.tby_drawpic(gameCanvas.imgZhiwei, 494 - gameCanvas.imgMore.getWidth() - gameCanvas.imgZhiwei.getWidth() - 2, (21 - gameCanvas.imgZhiwei.getHeight())/2 + sx_y + i * 26,
							0,0, gameCanvas.imgZhiwei.getWidth(), gameCanvas.imgZhiwei.getHeight(),0);//职位列表
				}
				if (robotol_init.isPointIn(197, i * 26 + sx_y,
						297, 21) == 1 && isW == 0) {
					soundManage.playHisMusic();
					// The first tap only selects a row. Buttons react only on a tap on the row
					// already selected.
					if(lianmengMemberSel != i)
					{
						lianmengMemberSel = i;
					}else
					{
						if(!(genData.loginInfo.userID == mmm.userID && genData.loginInfo.playerID == mmm.playerID) &&
								robotol_init.isPointIn(494  - gameCanvas.imgMore.getWidth() - 2, 
										(21 - gameCanvas.imgMore.getHeight())/2 + sx_y + i * 26,
										gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight()) == 1
										&& isW == 0)
						{
							soundManage.playHisMusic();
							gotoMoreList(mmm);
						}
						if(isXiuGaiZhiWei && robotol_init.isPointIn(494  - 
								gameCanvas.imgMore.getWidth() - gameCanvas.imgZhiwei.getWidth() - 2, 
								(21 - gameCanvas.imgZhiwei.getHeight())/2 + sx_y + i * 26,
							gameCanvas.imgZhiwei.getWidth(), gameCanvas.imgZhiwei.getHeight()) == 1
							&& isW == 0)
							{
							soundManage.playHisMusic();
							if(isXiuGaiZhiWei){
								gotoZhiWeiList();
							}
						}
					}
					
					robotol_init.cleanPoint();
				}
	
			}
		}
		if (count > onePageCount) {
			// Inverse of the sx_y mapping, placing the thumb along a track that starts at y 91.
			gameCanvas.roll_hk = 91 -
				(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 11) / temp_w;// 滑块当前位置
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497,
					gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
							.getWidth(), gameCanvas.imgRoll_bz.getHeight(),
					0);// 滚轮
		}
		// The post list is drawn last so it overlays the member rows.
		if(isW == 1) drawZhiWeiList();
	}
	
	static void gotoZhiWeiList()
	{
		T_Vector vec = T_Vector.vec_create();
		LIANMENGMEMBER lianmengmember = (LIANMENGMEMBER)memberVec.elementAt(lianmengMemberSel);

		// Options run from the viewer's zhiwei + 1 to 4, then union_zhiwei_tichu. A viewer with
		// zhiwei 0 gets "1","2","3","4","62".
		for(int i = gameCanvas.lianmengZhiwei + 1; i < 5; i++)
		{
			T_Vector.vec_addElement(vec, Integer.toString(i));
		}
		T_Vector.vec_addElement(vec, Integer.toString(union_zhiwei_tichu));

		int size = T_Vector.vec_getSize(vec);
		zhiWeiListArray = new String[size];
		for(int i = 0; i < size; i++){
			zhiWeiListArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		// Setting isW to 1 blocks the tabs, close button and row taps until the list is closed.
		isW = 1;
		zhiWeiSel = 0;
	}


}
