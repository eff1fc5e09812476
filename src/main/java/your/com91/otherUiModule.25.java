package your.com91;

import java.util.Vector;

public class otherUiModule
{
	
	
	/** 当前选中的宠物图鉴 */
	public static MONSTER TJcurrentPat;
	/** 排行榜 列标题 */
	public static String[] listName;
	/** 排行榜玩家列表 */
	public static Vector phbPlayerVec;
	/** 排行榜列表 ID */
	public static int[] phbIdArray;
	/** 排行榜列表 名称 */
	public static String[] phdNameArray;
	/** 排行榜玩家列表 选中 */
	public static int phb_list_sel;
	/** 排行榜列表 选中 */
	public static int phb_sel;
	/** 排行榜 数字图 */
	public static Image imgPHBnum;
	/** 排行榜 框图 */
	public static Image imgPHBkuang;
	/** 排行榜 我的排名 */
	public static int myRank;
	/** 排行榜 页面 当前 */
	public static int phd_currentPage;
	/** 排行榜 页面 总 */
	public static int phd_maxPage;
	/** 排行榜 暂无排行 0=无，其他有 */
	public static byte isT;
	public static ANI_MAP ani_paihangbang;
	/** 提示文字滚动偏移 */
	public static int titleStrX;
	/** 提示文字 */
	public static String titleStr;
	
	
	
	/**
	 * Draws one edge of a frame by tiling xian between two jiao corners: type 0 is the top, 1 the
	 * bottom, 2 the left and 3 the right. xian.getWidth() is the divisor, so it must not be zero.
	 * For example, w=105 with a 10 px jiao and a 16 px xian gives temp=(105-20)/16=5 full tiles
	 * (80 px) plus a 5 px partial tile.
	 */
	public static void drawMyXian(int x,int y,int w,int h,Image jiao,Image xian,int type)
	{
		int temp;
		switch (type) {
		case 0:
			temp=(w-jiao.getWidth()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpic(xian, x+jiao.getWidth()+xian.getWidth()*k, y, 0, 0, xian.getWidth(), xian	.getHeight(), 0);
			}
			if(xian.getWidth()*temp<w-jiao.getWidth()*2)
			Tool.tby_drawpic(xian, x+jiao.getWidth()+xian.getWidth()*temp, y, 0, 0, w-jiao.getWidth()*2-xian.getWidth()*temp,xian.getHeight(), 0);
			break;
		case 1:
			temp=(w-jiao.getWidth()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x+jiao.getWidth()+xian.getWidth()*k, y+h-2, xian.getWidth(), xian
						.getHeight(), 1, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<w-jiao.getWidth()*2)
			Tool.tby_drawpicFlip(xian, x+jiao.getWidth()+xian.getWidth()*temp, y+h-2, w-jiao.getWidth()*2-xian.getWidth()*temp,xian.getHeight(), 1, 0, 0,Tool.MAKERGB(255, 0, 255));
			break;
		case 2:
			// The vertical edges draw xian rotated, so each tile advances by xian's width along y.
			temp=(h-jiao.getHeight()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x, y+jiao.getHeight()+xian.getWidth()*k, xian.getWidth(), xian.getHeight(),4, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<h-jiao.getHeight())
			Tool.tby_drawpicFlip(xian, x, y+jiao.getHeight()+xian.getWidth()*temp, h-jiao.getHeight()-xian.getWidth()*temp, xian
					.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			break;
		case 3:
			temp=(h-jiao.getHeight()*2)/xian.getWidth();
			for (int k = 0; k < temp; k++) {
				Tool.tby_drawpicFlip(xian, x+w-xian.getHeight(), y+jiao.getHeight()+xian.getWidth()*k, xian.getWidth(), xian.getHeight(),7, 0, 0, Tool.MAKERGB(255, 0, 255));
			}
			if(xian.getWidth()*temp<h-jiao.getHeight())
			Tool.tby_drawpicFlip(xian, x+w-xian.getHeight(), y+jiao.getHeight()+xian.getWidth()*temp, h-jiao.getHeight()-xian.getWidth()*temp, xian
					.getHeight(), 4, 0, 0, Tool.MAKERGB(255, 0, 255));
			break;
		default:
			break;
		}
	}
	/**
	 * The back key first closes the isW overlay, and only then leaves to state 400. Confirming is
	 * two-step: while isOk is 0 it shows the cost prompt, and once isOk is nonzero it sends the
	 * activation request.
	 */
	public static void keyPressedPatTuJian(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				if (isW>0) {
					isW=0;
				}else {
					robotol_init.currentState=400;
					releasePatTuJian();
				}
				
				break;
			case -5:
			case 4096:
				if (isW==0) {
					StringBuffer strBuf = new StringBuffer();
					ITEM its[];
					if (isCanJiHuo(TJcurrentPat)==true) {
						if (gameCanvas.isOk==0) {
							strBuf.append("激活图鉴需要消耗");
							if(TJcurrentPat != null)
							{
								int length = TJcurrentPat.itemIDArray.length;
								its = new ITEM[length];
								for(int i=0;i<length;i++)
								{
									int itemID = TJcurrentPat.itemIDArray[i][0];
									its[i] = ITEM.getItemByItemID(itemID, 0, 0);
									String name = ITEM.getItemName(null, itemID);
									strBuf.append(name+"x"+TJcurrentPat.itemIDArray[i][1]); 
								}
							}
							strBuf.append("，确定激活？");
							gameCanvas.gotoHint(strBuf.toString());
						}else
						{
							// isOk is reset before sending so that the next activation asks for
							// confirmation again.
							gameCanvas.isOk=0;
							robotol_init.saveOldState();		
							netDeal.sendADD_TUJIANLEVEL_OL(TJcurrentPat.monsterID);							
						}
					}
					else 
					{
						if(TJcurrentPat==null)
			   			{
			   				strBuf.append("请选择宠物图鉴");
			   			}
						else if(TJcurrentPat.itemIDArray != null)
			   			{
			   				strBuf.append("激活条件未达成");
			   				strBuf.append("，需要");
			   				int length = TJcurrentPat.itemIDArray.length;
			   				its = new ITEM[length];
			   				for(int i=0;i<length;i++)
			   				{
			   					int itemID = TJcurrentPat.itemIDArray[i][0];
			   					its[i] = ITEM.getItemByItemID(itemID, 0, 0);
			   					String name = ITEM.getItemName(null, itemID);
			   					strBuf.append(name+"x"+TJcurrentPat.itemIDArray[i][1]);
			   				}
			   			}else 
			   			{
			   				strBuf.append("该图鉴已到最高级");
						}
						gameCanvas.gotoConfirmHint(strBuf.toString());
					}
				
				}
				break;

		}
	}
	/**
	 * Only the back key is handled: it closes the isW overlay first, otherwise it returns to state
	 * 400.
	 */
	public static void keyPressedUSEPETITEMU(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				if (isW>0) {
					isW=0;
				}else {
					robotol_init.currentState=400;
				}
				
				break;
		}
	}
	
	static int viewCPMenuSel=-1;
	/**
	 * Returns true only when every [itemID, count] pair in itemIDArray is covered by the held
	 * item's useCount. A null pet or a null itemIDArray gives false; an empty array gives true.
	 */
	public static boolean isCanJiHuo(MONSTER petPara)
	{
		boolean isAvailable=false;
		if(petPara != null &&  petPara.itemIDArray != null)
		{
			int length = petPara.itemIDArray.length;
			for(int i=0;i<length;i++)
			{
				int need_ItemID = petPara.itemIDArray[i][0];
				int need_ItemCount = petPara.itemIDArray[i][1];
				ITEM COST = ITEM.getItemByItemID(need_ItemID, 0, 0);
				//任一物品缺少或数量不足则不可激活
				if(COST == null || COST.useCount < need_ItemCount)
				{
					return isAvailable;
				}
			}
			return true;
		}
		return isAvailable;
	}
	static String[] HintList;
	/**
	 * Resources load only when none are loaded, so phb_sel resets only on first entry. The title
	 * scroll always restarts.
	 */
	public static void gotoPaiHangBang()
	{
		if(ani_paihangbang == null){
			phb_sel=0;
			ani_paihangbang = ANI_MAP.loadAni(ani_paihangbang, "paihangbang.ani");
			imgPHBnum = Tool.createImage(imgPHBnum, "phb_num.png");
			imgPHBkuang = Tool.createImage(imgPHBkuang, "phb_kuang.png");
	    }
		titleStrX=0;
		robotol_init.currentState = 609;
	}
	/**
	 * Nulling these fields makes the next gotoPaiHangBang reload them.
	 */
	public static void releasePaiHangBang()
	{
		ANI_MAP.release(ani_paihangbang);
		ani_paihangbang=null;	
		imgPHBnum = null;
		imgPHBkuang = null;
	}
	static int isW;
	public static void drawPaiHangBang()
	{
		//画背景
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		//画关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		//画关闭按钮触碰效果
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight())==1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		int w_h[] = ANI_MAP.getFrameWidthHeight(ani_paihangbang, 0, 0);
		ANI_MAP.draw(ani_paihangbang, (Tool.getScreenWidth()-w_h[0])/2, 9, 0, 0, 0);		
		int box_x=22;//目标框x
		int box_y=40;//目标框y
		int box_w=480+8;//目标框w
		int box_h=256+8;//目标框h
		int onePageCount=5;//每页个数
		Tool.drawmenubox1(box_x, box_y, box_w,box_h, 0,0,true);//内框

		//滚动提示框
		int kuang_w=458;
		Tool.drawRecKuang(37, 83, kuang_w, 188, 0);
		Tool.tby_drawpic(imgPHBkuang, 37, 53, 0, 0, 20,32, 0);
		Tool.tby_drawpicFlip(imgPHBkuang, 37+kuang_w-20, 53, 20,32, 2, 0, 0, Tool.MAKERGB(255, 0, 255));
		// The title frame is a 20 px left cap, a flipped 20 px right cap, and 10 px middle slices.
		// With kuang_w=458, temp=41 slices cover x 57..467, and the 8 px piece ends at 475, where
		// the right cap starts.
		int temp=(kuang_w-40)/10;
		for (int j = 0; j < temp; j++) {
			Tool.tby_drawpic(imgPHBkuang, 37+20+j*10, 53, 20, 0, 10, 32, 0);		
		}
		if(37+20+temp*10 < 37+kuang_w)
			Tool.tby_drawpic(imgPHBkuang, 37+20+temp*10, 53, 20, 0, 8, 32, 0);		
	
		if(titleStr!=null){
			// The clip keeps the scrolling text 5 px inside each side of the frame.
			Tool.g1.setClip(37+5, 53, kuang_w-10, 32);
			GameFont.drawString(Tool.g1,titleStr,37+kuang_w-15-titleStrX,53+(32-GameFont.getHeight())/2, 0xe3ffb3);
			// The text starts near the right edge and moves left 3 px per frame. It restarts only
			// after it has travelled its own width plus the frame width, so it fully leaves the
			// frame first.
			if(titleStrX<GameFont.stringWidth(titleStr)+kuang_w)
				titleStrX+=3;
			else titleStrX=0;		
		}
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//画框
		int col=0x50323232;
		Tool.fillRect(Tool.g1, 40, 86,132, 182, col);
		Tool.fillRect(Tool.g1, 186, 86,293, 20, col);
		Tool.fillRect(Tool.g1, 174, 108, 318, 160, col);
		Tool.drawRecKuang(40, 86,132, 182, 0);
		Tool.drawRecKuang(186, 86,293, 20, 0);
		Tool.drawRecKuang(174, 108, 318, 160, 0);
		ANI_MAP.draw(ani_paihangbang, 40+4, 277, 5, 0, 0);

		String string;
		if (myRank!=-1) {
			ANI_MAP.draw(ani_paihangbang, 57+2, 276, 2, 0, 0);
			ANI_MAP.draw(ani_paihangbang, 165+2, 276, 3, 0, 0);
			// myRank is zero-based and -1 means unranked; it is shown one-based.
			gameCanvas.drawNumber2(myRank+1, 0, 119, 276, imgPHBnum, 10, 14);
		}else 
		{
			string="暂无排名";
			w_h=ANI_MAP.getFrameWidthHeight(ani_paihangbang, 5, 0);
			Tool.myDrawText(string, (w_h[0]-GameFont.stringWidth(string))/2+44, 276, 0xa8b4d0, 0x58069d);
		}
		ANI_MAP.draw(ani_paihangbang, 60+166, 272, 1, 0, 0);
		// Pages are shown one-based.
		string=""+(phd_currentPage+1)+"/"+phd_maxPage;
		w_h=ANI_MAP.getFrameWidthHeight(ani_paihangbang, 1, 0);
		GameFont.drawString(Tool.g1, string, (w_h[0]-GameFont.stringWidth(string))/2+60+166, (w_h[1]-GameFont.getHeight())/2+272, 0xffffff);
		if(robotol_init.isPointIn(227, 273, 58, 23)==1)
		{
			soundManage.playHisMusic();
			// The page index is changed before the request, and only inside the bounds
			// 0..phd_maxPage-1.
			if (phd_currentPage>0) {
				phd_currentPage--;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], phd_currentPage, 7); 
			}
			robotol_init.cleanPoint();
		}
		if(robotol_init.isPointIn(378, 273, 58, 23)==1)
		{
			soundManage.playHisMusic();
			if (phd_currentPage<phd_maxPage-1) {
				phd_currentPage++;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], phd_currentPage, 7); 
			}
			robotol_init.cleanPoint();
		}
		//左列表
		int n=phdNameArray.length;
		int Y=134;
		// A drag applies its offset live. When the pointer is released, the offset is committed to
		// Sx_text_y so the next drag continues from there.
		if(robotol_init.isDragIn(40, 86, 132, 182)==1){
			gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y;
		}
		if(!robotol_init.isPointDown)
		{
			if(gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
		}	
		//滚动条拖动判断
		if (robotol_init.isDragIn(154, 109, gameCanvas.imgRoll_bz.getWidth(), 132)==1) 
		{			
			// A scrollbar drag starts only if the press began on the thumb. It ends when
			// mouse_init_y returns to 0.
			if (robotol_init.mouse_init_y>gameCanvas.roll_hk&&robotol_init.mouse_init_y<(gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()))
			{
				gameCanvas.isRoll=true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY=gameCanvas.hk_text_y+robotol_init.mouse_off_y;
			}			
		}
		if (robotol_init.mouse_init_y==0) {
			gameCanvas.isRoll=false;
		}
		if(!robotol_init.isPointDown)
		{
			if(gameCanvas.hk_text_y!=gameCanvas.hk_offY)
				gameCanvas.hk_text_y=gameCanvas.hk_offY;
		}	
	int zuiDa=0;
	if (n>onePageCount) {
		// This is the furthest the left list can scroll: rows are 27 px high with 7 px gaps in a
		// 163 px viewport. For n=6, 6*27+5*7-163=34.
		zuiDa=n*27+(n-1)*7-163;
	} 
	// sxy is the y of the first row: 95 (box_y+55) plus the finger drag, minus the scrollbar thumb
	// offset scaled by zuiDa over the track length. It is then clamped to [95-zuiDa, 95].
	int sxy= 95+gameCanvas.Sx_offY-gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2);
	if (sxy<box_y+55-zuiDa) {//拖动至最下
		sxy=box_y+55-zuiDa;
		// With five or fewer rows there is nothing to scroll, so both offsets snap back to 0.
		if (n<=onePageCount) {
			gameCanvas.Sx_offY=0;//回梭
			gameCanvas.hk_offY=0;//回梭
		}		
		// After clamping, the finger offset and the thumb offset are rewritten from each other so
		// both inputs agree. The division by zuiDa is guarded here.
		if (zuiDa!=0) {
			gameCanvas.Sx_text_y=gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2)-zuiDa;
			gameCanvas.hk_offY=(gameCanvas.Sx_offY+zuiDa)*(Y-gameCanvas.imgRoll_bz.getHeight()-2)/zuiDa;
		}
	}
	if (sxy>box_y+55) {//拖动至最上
		sxy=box_y+55;
		if (zuiDa!=0) {
			gameCanvas.Sx_text_y=gameCanvas.hk_offY*zuiDa/(Y-gameCanvas.imgRoll_bz.getHeight()-2);
			gameCanvas.hk_offY=gameCanvas.Sx_offY*(Y-gameCanvas.imgRoll_bz.getHeight()-2)/zuiDa;
		}
	}
		// This clips the rows to the 98x163 list viewport.
		Tool.g1.setClip(50, box_y+55, 98, 163);
		for(int j=0;j<n;j++)
		{
			int col1=0x64323232;
			if (phb_sel==j) col1=0x64FF0000;
			Tool.fillRect(Tool.g1, 50, sxy+j*34, 98, 27, col1);
			String str=phdNameArray[j];
			Tool.myDrawText(str, (98-GameFont.stringWidth(str))/2+50, sxy+8+j*34, 0xff, 0xeb, 2, 0, 0);
		if(robotol_init.isPointIn(50, sxy+j*34,98, 27)==1)																
		{
				soundManage.playHisMusic();
				// Only choosing a different category sends a new list request, which passes -1 as
				// the page.
				if (j!=phb_sel) {
				phb_sel=j;
				robotol_init.saveOldState();	
				netDeal.sendGET_RANK_PLAYER_LIST_OL(phbIdArray[phb_sel], -1, 7); 
				}														
				robotol_init.cleanPoint();
		}
		}
		//判断是否有元素
		if (n==0) {
			String str="暂无信息";
			Tool.myDrawText(str, (98-GameFont.stringWidth(str))/2+50, sxy+8, 0xff, 0xeb, 2, 0, 0);
		}
		
	//画滚动条
	if(n>onePageCount)
	{
		// The thumb mirrors the list position. At the top (sxy=95) roll_hk is 109; at the bottom
		// it is 109 plus the track length.
		gameCanvas.roll_hk=box_y+55+14-(Y-gameCanvas.imgRoll_bz.getHeight()-2)*(sxy-box_y-55)/zuiDa;
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 153, box_y+55, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 153, 258-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 156, box_y+55+14, 0, 0, gameCanvas.imgRoll_line.getWidth(),67, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 156, box_y+55+81, 0, gameCanvas.imgRoll_line.getHeight()-67, gameCanvas.imgRoll_line.getWidth(),67, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 154, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(),gameCanvas.imgRoll_bz.getHeight(), 0);
	}	
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//右标题栏
		int n_length=0;
		if(listName != null)
			n_length=listName.length;
		int x_offset[]=null;
		// Column positions are defined only for three or four columns.
		if(n_length==3)
		{
			x_offset= new int[3];
			x_offset[0]=207;
			x_offset[1]=291;
			x_offset[2]=375;
		}else if(n_length==4)
		{
			x_offset=new int[4];
			x_offset[0]=193;
			x_offset[1]=265;
			x_offset[2]=337;
			x_offset[3]=409;
		}
		String name=null;
		for(int i=0;i<n_length;i++)
		{
			name=listName[i];
			Tool.myDrawText(name, x_offset[i]+box_x, 90,0xffbd96 , 0);
		}		
		//右侧列表获得名字
		int list_length=phbPlayerVec.size();
		for(int i=0;i<list_length;i++)
		{
			FRIEND_OBJ_NET_NPC ncp = (FRIEND_OBJ_NET_NPC)phbPlayerVec.elementAt(i);
			/**
			 * 画列表，选中的元素换用另一种颜色，每种元素单独绘制					
			 */
			int col1=0x64323232;
			if (phb_list_sel==i) col1=0x64FF0000;
			Tool.fillRect(Tool.g1, 180, i*21+116, 305, 17, col1);	
			for(int j=0;j<n_length;j++)
			{		
				if(ncp != null)
				{
					// Column j draws field j, so the column order is id, name, value1, value2.
					// Each value is centred under its header.
					String[] nameList=new String[4];
					nameList[0]=ncp.id+"";
					nameList[1]=ncp.name;
					nameList[2]=ncp.phb_value1+"";
					nameList[3]=ncp.phb_value2+"";

					GameFont.drawString(Tool.g1,nameList[j], x_offset[j]+box_x+(GameFont.stringWidth(listName[j])-GameFont.stringWidth(nameList[j]))/2, i*21+116+(17-GameFont.getHeight())/2, 0xe3ffb3);
					// The first tap on a row selects it. A second tap on the selected row opens
					// the player menu, unless the row is the logged-in player.
					if(robotol_init.isPointIn(180,i*21+116,305, 17)==1)
					{	
					soundManage.playHisMusic();
					if(phb_list_sel==i){
						if(ncp.playerID == genData.loginInfo.playerID)
							gameCanvas.addAutoHintInGame("目标是自己");
						else 
						{
							gotoPaiHangBangOperation(ncp.userID,ncp.playerID,ncp.name);
						}
					}
					else 
						phb_list_sel=i;
					
					robotol_init.cleanPoint();
					}
				}					
			}
		}	
		//判断是否有元素
		if (isT==0) {
			String str="暂无排行";
			GameFont.drawString(Tool.g1,str, (305-GameFont.stringWidth(str))/2+180, (17-GameFont.getHeight())/2+116, 0xe3ffb3);
		}
	}
	
	/**
	 * Stores the target player for the operation menu and saves the current state before switching
	 * to state 312.
	 */
	public static void gotoPaiHangBangOperation(int tuserID , int tPlayerID , String tName ) 
	{
		ncpOperateMenu.operateUserID=tuserID;
		ncpOperateMenu.operatePlayerID=tPlayerID;
		ncpOperateMenu.operateName=tName ;
		
		HintList = new String[]{"查看人物","家园","相册"};
		viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;
	}

	/**
	 * The back key returns to state 20 and frees the leaderboard resources.
	 */
	public static void keyPressedPaiHangBang(int keyCode)
	{
		switch(keyCode)
		{
			case -7:
				robotol_init.currentState = 20;
				releasePaiHangBang();
				break;
		}
	}
	
}
