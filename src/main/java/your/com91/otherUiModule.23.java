package your.com91;

public class otherUiModule {

	
	
	public static int selPat;
	public static int kuang_2=1;
	public static int kuang_3=3;
	public static int kuang_4=4;
	public static MONSTER HCpat;
	static int isW;
	public static int patSel;
	public static int patTjTypeSel;
	public static ANI_MAP aniTJcurrentPat;
	
	
	
	public static ANI_MAP ani_patHC;

		public static MONSTER[] selPatlist;
		
		//宠物列表
		public static void drawPatList(int x,int y,int w,int h){
			int maxPageSize=5;
			int kuangh=198;
			int kuangw=220;
		
			x = x + (w - kuangw) / 2;
			y = y + 10 + (h - kuangh) / 2;
			
			
			
			Tool.drawNpcKuang(x, y, kuangw, kuangh, "炼化选择", true,false);
		
			Tool.myDrawRect(x+8, y+38, 204, 147, 83, 89, 95);
		

			int count = petManage.patlist.size();
			
			int roll_x1=x+8+190+3;
			int roll_y1=y+38;
			//上下翻页
			
			if(robotol_init.isDragIn(x+8, y+38, 187, 147)==1){
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y+ robotol_init.mouse_off_y;
			}
			if(!robotol_init.isPointDown)if(gameCanvas.Sx_text_y!= gameCanvas.Sx_offY)gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			if(robotol_init.isDragIn(roll_x1+1, roll_y1+1, 16, 145)==1)
			{
				// A scrollbar drag only starts if the press began on the 16 px thumb.
				if(robotol_init.mouse_init_y> gameCanvas.roll_hk && robotol_init.mouse_init_y<  gameCanvas.roll_hk+16)
				{
					gameCanvas.isRoll=true;
				}
				if(gameCanvas.isRoll)
				{
					gameCanvas.hk_offY = gameCanvas.hk_text_y+ robotol_init.mouse_off_y;
				}
			}
			// A cleared press position ends any thumb drag.
			if(robotol_init.mouse_init_y==0)gameCanvas.isRoll=false;
			//鼠标上下滑动
			if(!robotol_init.isPointDown)if(gameCanvas.hk_text_y!= gameCanvas.hk_offY)gameCanvas.hk_text_y = gameCanvas.hk_offY;
			
			// Scrollable overflow in pixels beyond one page of five rows, e.g. row height 20 and 8
			// pets give 20*8-20*5 = 60; it is zero or negative when five or fewer pets exist.
			int temp_w =robotol_init.tby_font_h * count-robotol_init.tby_font_h * maxPageSize;
			int show_sy=y+38;
			// The scrollbar offset is scaled from its 129 px track to the overflow, e.g. hk_offY
			// 43 with temp_w 60 moves the list up 43*60/129 = 20 px.
			int sx_y =gameCanvas.Sx_offY +show_sy-(gameCanvas.hk_offY)*temp_w/129 ;
			// Clamps at the bottom and rewrites both offsets so list drag and scrollbar stay in
			// step.
			if (sx_y< show_sy-temp_w)
			{
				sx_y = show_sy-temp_w;
				if (count<=maxPageSize)
				{
					gameCanvas.Sx_offY = 0;gameCanvas.hk_offY =0;
				}
				// Skips the rewrite when there is no overflow, since temp_w is a divisor here.
				if (temp_w!=0)
				{
					gameCanvas.Sx_text_y=(gameCanvas.hk_offY*temp_w/129-temp_w);
					gameCanvas.hk_offY=(gameCanvas.Sx_offY+temp_w)*129/temp_w;
				}
			}
			// Clamps at the top so the first row never drops below the list area.
			if (sx_y>show_sy)
			{
				sx_y = show_sy;
				if (temp_w!=0)
				{
					gameCanvas.Sx_text_y=(gameCanvas.hk_offY*temp_w/129);
					gameCanvas.hk_offY=(gameCanvas.Sx_offY)*129/temp_w;
				}
			}
			
			Tool.g1.setColor(0x477D7A);
			Tool.g1.fillRect(x+8, y+38+petManage.patListSel*23,  204,22);
			if(count==0)
			{
				GameFont.drawString(Tool.g1, "暂无宠物", x+8+5, y+38+6, 0x46CAFF);
			}
			//列表裁剪区域
			Tool.g1.setClip(x+8, y+38, 204, 115);
			for(int i=0;i<count;i++)
			{
				Tool.myDrawLine(x+8,sx_y+22+i*23, x+8+204,sx_y+22+i*23,0x343E42);
				MONSTER monster=(MONSTER) petManage.patlist.elementAt(i);
				if(monster!=null)
				{
					int col=0xE3FFB3;
					if(petManage.patListSel==i)col=0x46CAFF;//选中颜色
					String str="宠物名："+MONSTER.getMonsterName(monster.monsterID,monster)+" 等级："+monster.level;
					GameFont.drawString(Tool.g1, str, x+8+5, sx_y+6+i*23, col);
					// A row is picked only if its top lies inside the 115 px clipped area, so rows
					// scrolled out of view cannot be hit.
					if (robotol_init.isPointIn(x+8, i*23+sx_y, 204, 22)==1&&i*23+sx_y<y+38+115)
					{
						soundManage.playHisMusic();
						petManage.patListSel=i;
						robotol_init.cleanPoint();
					}
				}
			}
			//恢复全屏裁剪区域
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
			if(count>maxPageSize)
			{
				// Runs only with more than five pets, so temp_w is positive here.
				gameCanvas.roll_hk=show_sy-3 - (sx_y-show_sy)*129/temp_w;
				Tool.myDrawLine(roll_x1-3, y+38-2, roll_x1-3, y+38-2+147+3, 0);
				Tool.MyDrawRect2(roll_x1-1,y+42,17,146, 0x4A625E);
				Tool.g1.setColor(0);
				Tool.g1.drawRect(roll_x1-1, y+42,17, 146);
				Tool.MyDrawRect2(roll_x1,gameCanvas.roll_hk,16,16, 0xCEBB6A);
			}
			
			int[] Key_W_H=ANI_MAP.getFrameWidthHeight(ani_patHC, otherUiModule.kuang_3, 0);
			ANI_MAP.draw(ani_patHC, (kuangw-Key_W_H[0])/2+x,y+156, otherUiModule.kuang_3,0,0);
			GameFont.drawString(Tool.g1, "选择", (kuangw-Key_W_H[0])/2+x+(Key_W_H[0]-GameFont.stringWidth("选择"))/2-2,y+156+(25-GameFont.getHeight())/2, 0xFFD200);
			
			if (robotol_init.isPointIn((kuangw-Key_W_H[0])/2+x, y+156, Key_W_H[0], Key_W_H[1])==1 ){
				soundManage.playHisMusic();
			
				//列表为空或选中项越界时不做选择
				if(petManage.patListSel<count)
				{
				MONSTER monster=(MONSTER) petManage.patlist.elementAt(petManage.patListSel);
				// The same pet may not fill both slots.
				if(selPatlist[0]!=monster&&selPatlist[1]!=monster)
				{
				selPatlist[selPat]=monster;
				// Once both slots are filled, the merge request is sent with both index IDs.
				if(selPatlist[0]!=null&&selPatlist[1]!=null){
					
					robotol_init.saveOldState();
					netDeal.sendGET_PETHECHENG_ITEMIDARRAY_OL(selPatlist[0].indexID, selPatlist[1].indexID);
					
				}else{
					isW=0;
				}
				}
				else
				{
					gameCanvas.addAutoHintInGame("该宠物已选择");
				}
				}
				robotol_init.cleanPoint();
			}
		}
		
		
		public static void drawNewPat(int x, int y, int w, int h) {
				int kuangh=198;
				int kuangw=220;
			
				x = x + (w - kuangw) / 2;
				y = y + 10 + (h - kuangh) / 2;
			
			Tool.drawNpcKuang(x, y, kuangw, kuangh, "炼化成功", true,false);
			Tool.myDrawRect(x+8, y+38, 204, 147, 83, 89, 95);
			
			ANI_MAP.draw(ani_patHC, x+49+61, y+43, kuang_2, 0, 0);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43, kuang_2, 0, 1);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43+49, kuang_4, 0, 0);
			ANI_MAP.draw(ani_patHC, x+49+61, y+43+49, kuang_4, 0, 1);
			// HCpat must be set before this screen draws.
			ANI_MAP path=MONSTER.getMonsterAni(HCpat.monsterAtt.monsterImgObj);
			// The animation advances one frame every three updates and wraps at the frame count.
			ANI_MAP.draw(path, x+49+61, y+43+20+49, 0, (gameCanvas.updateFrame/3)%ANI_MAP.getActionFrames(path, 0), 0);
			Tool.myDrawLine(x+8, y+154, x+8+204-1, y+154, 0x343E42);
			GameFont.drawString(Tool.g1, "获得：", x+73, y+154+(31-GameFont.getHeight())/2, 0xFFD200);
			GameFont.drawString(Tool.g1, MONSTER.getMonsterName(HCpat.monsterID, HCpat), x+73+GameFont.stringWidth("获得："),  y+154+(31-GameFont.getHeight())/2, 0x46CAFF);

			}
		
		public static int roll_sy;
		
		public static void keyPressedPatHeCheng(int keyCode)
	    {
			switch(keyCode)
			{
			case -7:
		
				// Returns chosen pets to allMonsterVec without adding duplicates, then empties the
				// slots.
				if(isW==1){
					isW=0;
				}else{
					isW=0;
					robotol_init.currentState=20;
					if(selPatlist!=null){
						for(int i=0;i<selPatlist.length;i++){
							MONSTER petM=selPatlist[i];
							if(petM!=null){
								if(T_Vector.vec_indexOf(gameCanvas.allMonsterVec, petM)==-1){
									T_Vector.vec_addElement(gameCanvas.allMonsterVec, petM);
								}
								
								selPatlist[i]=null;
							}
						}
					}
				}
				
				break;
			default:
				break;

			}
				
			
	    }


		

		public static void gotoPatTuJian()
		{
			robotol_init.currentState=604;
			isW=0;
			patTjTypeSel=0;
			gameCanvas.aniPatTuJian= ANI_MAP.loadAni(gameCanvas.aniPatTuJian,"patTuJian.ani");
			cleanRK();
			otherUiModule.patSel=0;
			otherUiModule.roll_sy=0;
		}
		
		public static void releasePatTuJian(){
			ANI_MAP.release(gameCanvas.aniPatTuJian);
			gameCanvas.aniPatTuJian=null;
			ANI_MAP.release(aniTJcurrentPat);
			aniTJcurrentPat=null;
			gameCanvas.releaseTecImg();
		}
}
