package your.com91;

public class gameCanvas {
	
	static int currentViewItemDetailID;// 当前显示道具信息的道具ID
	static NET_NPC_NORMAL netNpcNomalInfo;
	static String occupationNameArray[]=null;
	static Image chenghaoImg=null;
	static int temp_size=12;// 任何头像等的偏移量
	static int monsterBagMax=0;// 机甲包裹最大数
	static int currentMonsterBagCount=0;// 当前已使用的机甲包裹数
	static String chenghaoArray[]=null;// 等级称号提示信息
	static int updateFrame=0;
	static ANI_MAP npcAni=null;
	/**
	 * This is the selected cell index, shared by the title, mech and equipment screens.
	 */
	static int npnSel=0;
	static int maxNpnCounts=0;
	static ITEM currentViewItemDetail=null;
	
	/**绘制称号2
	 */
	static void drawNPNChenghao2(int sx,int sy,int topHeight){
		int showHeight=30;
		int frameHeight= Tool.getScreenHeight()-topHeight-showHeight;
		String chenghaoName=null;
		int allWidth=Tool.getScreenWidth();
		int oneWidth=36,oneHeight=36,oneRow=36;
		int maxSize = Tool.getArrayCount(netNpcNomalInfo.chenghao2Array, 0);
		maxNpnCounts=maxSize;
		if (maxSize>0) {
			Tool.drawButtonArrow(sx+allWidth-12, topHeight, frameHeight, maxSize,npnSel);
			// The rightmost 12 px are kept for the scroll arrow drawn just above, so cells never
			// overlap it.
			allWidth-=12;
			// Each cell is 36 px square. On a 240 px wide screen, allWidth is 228 after the arrow
			// strip, so there are 6 columns.
			int xCount=allWidth/oneWidth,yCount=frameHeight/oneHeight;
			
			int onePageCount=xCount*yCount;// 1页上可以显示的ID
			Tool.drawBlueRect(0,topHeight, allWidth, frameHeight);
			// This rounds maxSize down to a whole number of pages. With 6 columns and 5 rows (30
			// per page) and 45 titles, startCount is 30 and stopCount is 45.
			int startCount=maxSize/onePageCount*onePageCount,stopCount;
			if (startCount+onePageCount<maxSize) {
				stopCount=startCount+onePageCount;
			} else {
				stopCount=maxSize;
			}
			int cx,cy=topHeight+5,cindex=0;
			for(int i=0;i<yCount;i++){
				cx=5;
				for(int j=0;j<xCount;j++){
					cindex=i*xCount+j;
					if (cindex>=startCount&&cindex<stopCount) {// 说明item存在
						int id=netNpcNomalInfo.chenghao2Array[cindex].id;
						int imgID=netNpcNomalInfo.chenghao2Array[cindex].imgID;
						Tool.drawTopRect(cx+5, cy+5, 26, 26);
						// The first tap on a cell only moves npnSel to it. A second tap on the
						// selected cell registers key point 4. cleanPoint consumes the touch so it
						// is handled once.
						if (robotol_init.isPointIn(cx+5, cy+5, 26, 26)==1) {
							soundManage.playHisMusic();
							if (npnSel == cindex) {
								robotol_init.setKeyPoint(4, cx+5, cy+5, 26, 26);
							} else {
								npnSel=cindex;
							}
							robotol_init.cleanPoint();
						}
						
						// imgID picks a 16x16 frame out of chenghaoImg.
						Tool.cutImage(chenghaoImg, cx+10, cy+10, 16, 16, imgID);
						if(npnSel == cindex){
							chenghaoName=netNpcNomalInfo.chenghao2Array[cindex].name;
							Tool.drawImage(robotol_init.wy_baghand, cx + 18, cy + 18, 0, 0,
											robotol_init.wy_baghand.getWidth(), 
											robotol_init.wy_baghand.getHeight(), 0, 0);
									
						}
						
					}
					cx+=oneWidth;
				}
				cy+=oneRow;
			}
			Tool.drawTopRect(0, Tool.getScreenHeight()-showHeight, Tool.getScreenWidth(), showHeight);
			if (chenghaoName!=null) {
				int strW=Tool.myTextWidthHeight(chenghaoName, 0, 0);
				int i = Game.S_font_h;
				Tool.myDrawText(chenghaoName, (Tool.getScreenWidth()-strW)>>1, Tool.getScreenHeight()-showHeight+8, 255, 255, 255, 0, 0);
			}
			Tool.drawButton(0, 1);
		} else {
			String str="暂无称号";
			Tool.drawBlueRect(0, topHeight, allWidth, Tool.getScreenHeight()-topHeight);
			int w=Tool.myTextWidthHeight(str, 0, 0);
			int i=Game.S_font_h;
			Tool.myDrawText(str, (allWidth-w)/2, 20+topHeight, 255, 255, 255, 0, 0);
			Tool.drawButton(0, 1);
		}
	}
	
	
	/**绘制NPC机甲
	 */
	static void drawNPNMonster(int sx,int sy,int topHeight){
		MONSTER[] monsterArray=netNpcNomalInfo.monsterArray;
		int allWidth=Tool.getScreenWidth();
		maxNpnCounts=Tool.getArrayCount(monsterArray, 0);
		if (maxNpnCounts>=3&&maxNpnCounts<monsterBagMax) {
			maxNpnCounts++;
		}
		// The count taken from monsterArray is replaced here, so maxNpnCounts always ends as
		// monsterBagMax. The list is shown only when the bag capacity is positive.
		maxNpnCounts=monsterBagMax;
		if(maxNpnCounts>0){
			drawMonsterList(null, monsterArray,0, 0, sy, Tool.getScreenWidth(), topHeight*2,3,monsterBagMax,currentMonsterBagCount);
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}else{
			Tool.drawBlueRect(0, topHeight, allWidth,Tool.getScreenHeight() - topHeight);
			String str="未知对方机甲信息！";
			int w=Tool.myTextWidthHeight(str, 0, 0);
			Tool.myDrawText(str, (allWidth-w)>>1, topHeight+20, 255, 255, 255, 0, 0);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		}
	}
	

	/**绘制NPC基本属性
	 */
	static void drawNPNBaseAtt(int sx,int sy,int height){
		int temp_height=7;// Items之间的间距
		ITEM display_it=null;
		int nowDisplayTime = Tool.mrc_getUptime();
		int screenWidth=Tool.getScreenWidth();
		// i first holds the body height: the screen minus the header minus two button heights. It
		// is reused later as the slot loop index.
		int i=(Tool.getScreenHeight()-height-(robotol_init.wy_button_0leftright.getHeight() << 1));
		int temp_sx=11;
		Tool.drawmenubox1(0, sy + height, screenWidth, i,temp_sx,0,true);
		drawColorLine(8, 10, robotol_init.wy_button_0leftright.getHeight() + 3, Tool.getScreenWidth() - 10, robotol_init.wy_button_0leftright.getHeight() + 3, 
				Tool.getScreenWidth() - 20, height, 0x191919, 0x242424, 0x3C3C3C, 0xA0A0A);
		
		/****************画人图*****************************/
		
		if (npcAni==null) {
			npcAni=ANI_MAP.loadAni(npcAni, netNpcNomalInfo.manTypeObj.srcPath);
		}
		int showSx=Tool.getScreenWidth()/2;
		int showSy=temp_size+sy+5+npcAni.allfrm_widthheight[0][1];
		// Halving updateFrame advances the animation every second frame. The modulo wraps it
		// inside the frame count of action 2.
		ANI_MAP.drawModleAni(npcAni, showSx, showSy, 1, (updateFrame / 2) % ANI_MAP.getActionFrames(npcAni, 2), 0, netNpcNomalInfo.manTypeObj.modleIDArray);
		temp_sx=15;
		if (netNpcNomalInfo.vip>0) {
			// The source x moves by half the image width for each vip level above 1. Level 1
			// starts at 0.
			Tool.tby_drawpic(robotol_init.wy_vip, temp_sx, showSy + 10, 
					(robotol_init.wy_vip.getWidth() >> 1) * (netNpcNomalInfo.vip - 1),
					0, robotol_init.wy_vip.getWidth() >> 1, robotol_init.wy_vip.getHeight(), 0);
				
		}
		
		/***************************绘制 级别 经验*****************************/
		Tool.tby_drawpic(robotol_init.wy_lv_level, 32, showSy +15, 0, 0,robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
		temp_sx=32 + robotol_init.wy_lv_level.getWidth() + 2;
		drawNumber2(netNpcNomalInfo.playerLevel, 13, temp_sx, showSy +15, robotol_init.wy_yellow_number, robotol_init.wy_white_number.getWidth()/13, robotol_init.wy_white_number.getHeight());
		Tool.drawRectAndFrame(temp_sx + 20, showSy + 17, Tool.getScreenWidth() - 140, 6, (int)netNpcNomalInfo.nextExp, (int)netNpcNomalInfo.currentExp, 0x888800, 0xFFFF00);
		
		// The result is in hundredths of a percent. The multiply is done in long so large exp
		// values do not wrap before the divide. For example, 345 of 1000 gives 3450, shown as 34
		// and 50.
		float exp_next = ((netNpcNomalInfo.currentExp * 10000L) / (netNpcNomalInfo.nextExp));
		int exp_int_next =(int) (exp_next / 100.0f);
		int exp_percent_next = (int)(exp_next % 100);
		int ext_temp ;
		// Digits are 7 px wide. Two digits need 14 px and one digit needs 7 px before the next
		// glyph. Values of 100 also get 14.
		if((exp_int_next / 10) > 0){
			ext_temp = 14; 
		}else{
			ext_temp = 7; 
		}
		drawNumber2(exp_int_next, 13, (Tool.getScreenWidth() / 4) * 3, showSy +15,
				robotol_init.wy_white_number, 7, 10);
		// The left half of wy_point_percent goes between the whole and fractional parts. The right
		// half goes after the fraction.
		Tool.tby_drawpic(robotol_init.wy_point_percent, (Tool.getScreenWidth() / 4) * 3 + ext_temp, showSy +15, 
				0, 0, robotol_init.wy_point_percent.getWidth()>>1, robotol_init.wy_point_percent.getHeight(), 0);
		drawNumber2(exp_percent_next, 13,  (Tool.getScreenWidth()/ 4) * 3 + ext_temp + 3,showSy +15,
				robotol_init.wy_white_number, 7, 10);
		int ext_temp1;
		if((exp_percent_next / 10) > 0){
			ext_temp1 = 14;
		}else{
			ext_temp1 = 7;
		}
		Tool.tby_drawpic(robotol_init.wy_point_percent, (Tool.getScreenWidth() / 4) * 3 + ext_temp + 3+ext_temp1,showSy +15,
				robotol_init.wy_point_percent.getWidth() >> 1, 0, robotol_init.wy_point_percent.getWidth() >> 1, robotol_init.wy_point_percent.getHeight(), 0);
			
		// There are six equipment slots. Even i goes in the left column and odd i in the right,
		// with row i/2 and rows 30 px apart. For example, i = 3 sits in the right column at y =
		// sy+46.
		for(i=0;i<6;i++){
			if(robotol_init.isPointIn((Tool.getScreenWidth()/4)-25, sy+16+ (i / 2) * 30, 25, 25) == 1){
				soundManage.playHisMusic();
				if(npnSel == i){
					robotol_init.setKeyPoint(4, (Tool.getScreenWidth()/4)-25, sy+16+ (i / 2) * 30, 25, 25);
				}else{
					npnSel=i;
				}
				robotol_init.cleanPoint();
			}else if(robotol_init.isPointIn((Tool.getScreenWidth()/4)*3, sy+16+ (i / 2) * 30,25, 25) == 1){
				soundManage.playHisMusic();
				if(npnSel == i){
					robotol_init.setKeyPoint(4, (Tool.getScreenWidth()/4)*3, sy+16+ (i / 2) * 30, 25, 25);
				}else{
					npnSel=i;
				}
				robotol_init.cleanPoint();
			}
			
			//**************绘制 6个装备格************************//
			
			if(i % 2 ==0)
				shopScreen.drawManStateItemFrame(Tool.getScreenWidth() / 4 - 25, sy + 16 + (i / 2) * 30,i);
			else
				shopScreen.drawManStateItemFrame(Tool.getScreenWidth() / 4 * 3, sy + 16 + (i / 2) * 30,i);
			
			// itemArray needs at least 6 entries. A null entry draws an empty slot.
			ITEM it = netNpcNomalInfo.itemArray[i];
			int cX,cY;
			if( i % 2 == 0)
				cX = Tool.getScreenWidth()/ 4 - 20;
			else
				cX =Tool.getScreenWidth()/ 4 * 3 +5;
			cY = sy + 16 + (i / 2) * 30+5;
			
			if (null != it) {
				int itemID = it.itemID;
				drawItemImage(it, itemID, cX, cY);
			}
			if(npnSel == i){
				Tool.tby_drawpic(robotol_init.wy_baghand, 
						i%2==0? (Tool.getScreenWidth()/ 4) - 10 : ((Tool.getScreenWidth()/ 4) * 3) + 15,
						sy + 16 + (i / 2) * 30+15, 0, 0, robotol_init.wy_baghand.getWidth(), 
						robotol_init.wy_baghand.getHeight(), 0);
				
				// This holds the item of the selected slot. It stays null if that slot is empty.
				display_it=it;
			}
		}
		
		
		// chenghaoLevel must be a valid index into chenghaoArray.
		showSx=(Tool.getScreenWidth()-GameFont.stringWidth(chenghaoArray[netNpcNomalInfo.chenghaoLevel]))/2;
		Tool.myDrawText(chenghaoArray[netNpcNomalInfo.chenghaoLevel], showSx, sy+15, 255, 255, 255, 0, 0);
		
		showSy=sy+height+10;
		showSx=sx+15;
		int temp_sx1,temp_sy1,temp_sy;
		int sex_color;
		if(netNpcNomalInfo.sex==1){
			sex_color=0xff9292;
		}else{
			sex_color=0x00ffff;
		}
		drawText1AndText2("昵称", netNpcNomalInfo.name, 0xffe401, sex_color, showSx, showSy);
		temp_sx1=Tool.getScreenWidth()/3*2;
		temp_sy=showSy ;
		drawText1AndText2("ID", null, 0xffe401, 0xffffff, temp_sx1, temp_sy);
		drawNumber2(netNpcNomalInfo.userID, 13, temp_sx1+GameFont.stringWidth("ID")+5, showSy, robotol_init.wy_white_number, 7, 10);
		temp_sy1=showSy+GameFont.getHeight()+temp_height;
		// occID must be a valid index into occupationNameArray.
		drawText1AndText2("职业", occupationNameArray[netNpcNomalInfo.occID], 0xffe401, 0xffffff, showSx, temp_sy1);
		drawText1AndText2("声望", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		drawNumber2(netNpcNomalInfo.sw, 13, temp_sx1+GameFont.stringWidth("声望")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		temp_sy1+=GameFont.getHeight()+temp_height;
		String temp_str;
		// A mPlayerID of -1 means there is no partner.
		if(netNpcNomalInfo.mPlayerID==-1){
			temp_str="未婚";
			sex_color=0x00ffff;
		}else{
			temp_str=netNpcNomalInfo.mName;
			sex_color=(netNpcNomalInfo.sex==1?0xff9292:0x00ffff);
		}
		drawText1AndText2("伴侣", temp_str,0xffe401, sex_color, showSx, temp_sy1);
		drawText1AndText2("贡献", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		temp_sy1+=GameFont.getHeight()+temp_height;
		// A lianmengIndex of -1 means there is no alliance.
		if(netNpcNomalInfo.lianmengIndex==-1){
			drawText1AndText2("联盟", "暂无", 0xffe401, 0xffffff, showSx, temp_sy1);
		}else{
			drawText1AndText2("联盟", netNpcNomalInfo.lianmengName, 0xffe401, 0xffffff, showSx, temp_sy1);
		}
		temp_sy1+=GameFont.getHeight()+temp_height;
		drawText1AndText2("好友", null, 0xffe401, 0xffffff, showSx, temp_sy1);
		drawNumber2(netNpcNomalInfo.friendCount, 13, showSx+GameFont.stringWidth("好友")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		drawText1AndText2("机甲", null, 0xffe401, 0xffffff, Tool.getScreenWidth()/3, temp_sy1);
		drawNumber2(netNpcNomalInfo.monsterViewCount, 13, Tool.getScreenWidth()/3+GameFont.stringWidth("机甲")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		drawText1AndText2("徒弟", null, 0xffe401, 0xffffff, temp_sx1, temp_sy1);
		drawNumber2(netNpcNomalInfo.tudiCount, 13, temp_sx1+GameFont.stringWidth("徒弟")+5, temp_sy1, robotol_init.wy_white_number, 7, 10);
		temp_sy1+=GameFont.getHeight()+temp_height;
		drawText1AndText2("决斗战绩", null, 0xffe401, 0x000000, showSx, temp_sy1);
		drawNumber2(netNpcNomalInfo.pkWin, 13, Tool.getScreenWidth()/3, temp_sy1, robotol_init.wy_white_number, 7, 10);
		// The label is placed after the width of the win count drawn as text.
		Tool.myDrawText("胜", Tool.getScreenWidth()/3+GameFont.stringWidth(strDo.intToStr(netNpcNomalInfo.pkWin)), temp_sy1, 255, 255, 255, 0, 0);
		drawNumber2(netNpcNomalInfo.pkLose, 13, temp_sx1, temp_sy1, robotol_init.wy_white_number, 7, 10);
		Tool.myDrawText("负", temp_sx1+GameFont.stringWidth(strDo.intToStr(netNpcNomalInfo.pkLose)), temp_sy1, 255, 255, 255, 0, 0);
		
		if (display_it != null){
			// Both times are cut to whole seconds before comparing. So 1999 ms against 5000 ms
			// counts as 1 against 5, and the detail is shown.
			if(nowDisplayTime / 1000 - shopScreen.oldDisplayTime / 1000 > 2){
				currentViewItemDetailID = display_it.itemID;
				currentViewItemDetail=display_it;
				drawViewItemDetailState();
			}
		}
		
		Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}
	
	/**
	 * This draws size horizontal bands at the top and bottom, fills the middle with color4, then
	 * frames it with corner and side tiles.
	 */
	static void drawColorLine(int size,int x,int y,int sx,int sy, int width,int height, int color1,int color2, int color3,int color4){
		int i,color = 0;
		
		for(i = 0; i < size; i ++)
		{
			// Bands 0-1 use color1, bands 2, 3 and 7 use color2, and bands 4-6 use color3. A band
			// index of 8 or more keeps the previous color.
			switch(i)
			{
				case 0:
				case 1:
					color = color1;
					break;
				case 3:
				case 2:
				case 7:
					color =  color2;
					break;
				case 4:
				case 5:
				case 6:
					color = color3;
					break;
			}
			Tool.myDrawLine(x, y + size - i, sx, sy + size - i, color);
			Tool.myDrawLine(x, y - 6 + i + height - size, sx, sy - 6 + i + height - size, color);	
		}
		
		// The fill starts below the top bands. It leaves out both band sets plus the 6 px bottom
		// offset.
		Tool.drawRect_backgruod(x , y + size, width, height - (size << 1) - 6, color4);
		Tool.tby_drawpic(robotol_init.wy_kuang1,  x - 10, y - 3, 0, 0, robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 0);
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1,  x  + width - robotol_init.wy_kuang1.getWidth() + 10,
				y - 3, robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 2, 0,0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1,  x  + width - robotol_init.wy_kuang1.getWidth() + 10,
				y - 3 + height - robotol_init.wy_kuang1.getHeight(), robotol_init.wy_kuang1.getWidth(), robotol_init.wy_kuang1.getHeight(), 3,0,0, Tool.MAKERGB(255,0,255));
		Tool.tby_drawpicFlip(robotol_init.wy_kuang1, x - 10, y + height - robotol_init.wy_kuang1.getHeight() - 3, 
				robotol_init.wy_kuang1.getWidth(),robotol_init.wy_kuang1.getHeight(), 1, 0,0, Tool.MAKERGB(255, 0, 255));
		
		// This counts the whole wy_kuang2 tiles between the two corner pieces. For example, height
		// 100, a corner of 20 and a tile of 25 give 2 tiles.
		int count = (height - (robotol_init.wy_kuang1.getHeight() << 1)) /robotol_init.wy_kuang2.getHeight();
		for(i = 0; i < count; i ++){
			Tool.tby_drawpic(robotol_init.wy_kuang2, x - 5, y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * i,
					0, 0, robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.wy_kuang2, x  + width -1 , y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * i,
					robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 2,0, 0, Tool.MAKERGB(255, 0, 255));
		}
		// The leftover height is drawn from the bottom part of one tile. In the example, 10 px
		// remain, so the source starts 15 px into the tile.
		if(robotol_init.wy_kuang2.getHeight() * count < height - (robotol_init.wy_kuang1.getHeight() << 1)){
			int temp_num = (height - (robotol_init.wy_kuang1.getHeight() << 1) - robotol_init.wy_kuang2.getHeight() * count);
			Tool.tby_drawpic(robotol_init.wy_kuang2, x - 5, y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * count,
					0, robotol_init.wy_kuang2.getHeight() - temp_num, robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.wy_kuang2, x  + width -1 , y - 3 + robotol_init.wy_kuang1.getHeight() + robotol_init.wy_kuang2.getHeight() * count,
					robotol_init.wy_kuang2.getWidth(), robotol_init.wy_kuang2.getHeight(), 2,0,robotol_init.wy_kuang2.getHeight()-temp_num, Tool.MAKERGB(255, 0, 255));
		}
	}
}
