package your.com91;

public class shopScreen 
{
	static ITEM []bagItemArray = null;//只是作为显示而存在
	static ITEM []cangkuItemArray = null;
	static ITEM currentSelItem = null;
	static int oneItemGeWidth = 38;
	static int iub_offw = 0;
	
	public static int useCount = 0;
	public static int [][]suodingPriceArray = null;//第一个是锁定的数量，第二是价格
	public static ANI_MAP ani_jianding = null;
	public static int jiandingItemID;
	
	static int bagPage_Sel = 0;
	static boolean isShowItemTips = false;
	static Image []img_MoneyNum = null;
	static int cangkuPage_Sel = 0;
	static ANI_MAP ani_pacItemK = null;
	static Image imgCangkuIcon  = null;
	static int isW = 0;//左右切换标记   0和1   0左，1右
	static int currentSCState;
	static String []introArray;
	static int menu_sel;
	static String []menu_str;
	static int pack_sel;
	//进入到仓库页面
	static void gotoCangKu()
	{
		isW = 0;
		int endPageCount = Tool.getArrayCount(gameCanvas.itemCangkuVectors,0);
		int currentHaveCount = 0;
		if(cangkuItemArray == null)
		{
			cangkuItemArray = new ITEM[gameCanvas.ALL_CANGKU_MAX_COUNT];
		}
		//清空数组
		for(int j = 0;j < gameCanvas.ALL_CANGKU_MAX_COUNT;j++)
		{
			cangkuItemArray[j] = null;
		}
		for(int i = 0;i < endPageCount;i++)
		{
			T_Vector itemVec = gameCanvas.itemCangkuVectors[i];
			// addVecItemToArray returns the running fill position, so each page continues where
			// the last stopped.
			currentHaveCount = addVecItemToArray(itemVec, cangkuItemArray, currentHaveCount);
		}
		LianMengModule.ani_cangku_zi = ANI_MAP.loadAni(LianMengModule.ani_cangku_zi, "cangku_zi.ani");
		ani_pacItemK = ANI_MAP.loadAni(ani_pacItemK, "pacItemK.ani");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");//元宝
		imgCangkuIcon=Tool.createImage(imgCangkuIcon,"cangku.png");
		gotoSCItemView(-1);
		//清除鼠标操作
		robotol_init.cleanPoint();
		robotol_init.currentState = 37;
		currentSCState = 17;
	}

	
	//画仓库里面的物品
	static void drawCangKuItem()
	{
		int box_x = 10;
		int box_y = 86;
		int box_w = 248;
		int box_h = 0;
		//----绘制边框
		Tool.drawmenubox1(box_x,box_y, box_w , box_h , 13, 0, true);
		for(int i = 0;i < 3;i++)
		{
			int actID = 1;
			int zi_actID = 2*i+2;
			// The selected tab uses action 2 and label action 2i+1; other tabs use action 1 and
			// label 2i+2.
			if(i == cangkuPage_Sel)
			{
				actID = 2;
				zi_actID = 2*i+1;
			}
			int []frameWH_Big = ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallPack, actID, 0);
			ANI_MAP.draw(gameCanvas.aniSmallPack, 36 + i*67, 74, actID, 0 ,0);
			int []frameWH = ANI_MAP.getFrameWidthHeight(LianMengModule.ani_cangku_zi, zi_actID, 0);
			ANI_MAP.draw(LianMengModule.ani_cangku_zi, 36 + i*67 + (frameWH_Big[0] - frameWH[0])/2 , (frameWH_Big[1] - frameWH[1])/2 + 74, zi_actID, 0, 0);
			// Tabs switch only while not in item selection mode.
			if(robotol_init.isPointIn(36 + i*67, 74, frameWH_Big[0], frameWH_Big[1]) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				cangkuPage_Sel = i;
			}
		}
		int bxoffw = 23;
		int bxoffh = 109;
		//绘制背景
		for(int i = 0;i < 5;i++)
		{
			for(int j = 0;j < 6;j++)
			{
				// Slot index on the selected page: 6 columns by 5 rows. Column 3 of row 2 on page
				// 1 is 3 + 12 + onePageBagCount.
				int endBag = j + i*6 + cangkuPage_Sel* gameCanvas.onePageBagCount;
				// Slots past the owned count use the locked image.
				if(endBag < gameCanvas.currentCangkuItemCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, bxoffw + j*38, bxoffh + i*37,
							0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, bxoffw + j*38, bxoffh + i*37,
							0, 0, gameCanvas.imgItemX.getWidth(),
							gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin b = new bin(cangkuPage_Sel);
		drawItemList(cangkuItemArray, null,bxoffw, bxoffh, (int)(oneItemGeWidth*6),(int) (oneItemGeWidth*5), b,isW == 1?(byte)1:(byte)0,38,37,gameCanvas.currentBagCount,
				gameCanvas.onePageBagCountMy,gameCanvas.ALL_CANGKU_MAX_COUNT,gameCanvas.onePageBagCount,1);
		// drawItemList may change the page, so its result is written back.
		cangkuPage_Sel = b.key;
	}
		
	static void drawCangKu()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0,
				0, 0, robotol_init.wy_backgroud.getWidth(),
				robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		
		if (robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0) 
		{
			soundManage.playHisMusic();
			// Closing goes through key point 6 rather than exiting directly.
			robotol_init.setKeyPoint(6, 
					Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		
		Tool.tby_drawpic(imgCangkuIcon, 14, 14, 0, 0, imgCangkuIcon.getWidth(), imgCangkuIcon.getHeight(),0);
		//画能量块，梨园分数，元宝
		long []money_arry = new long[3];
		money_arry[0] = gameCanvas.nengliangKuai;
		money_arry[1] = gameCanvas.leitaiScore;
		money_arry[2] = gameCanvas.money;
		for(int i =0 ;i < 3;i++)
		{
			ANI_MAP.draw(ani_pacItemK, 118*i + 154,58, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniYuanBao, 118*i + 154, 49,i,0,0);
			gameCanvas.drawNumber2(money_arry[i], 0, 118*i + 186,60,img_MoneyNum[i],9,12);
		}
		
		//背包的位置就不一直算了
		int bxoffw = Tool.getScreenWidth()-248-18;//18是空隙   248是背包图片的宽度
		int bxoffh = 86;
		//绘制背景
		pack_sel = Tool.drawPackageKuang(pack_sel, bxoffw,bxoffh,248,248,isW == 0 );
		bagPage_Sel = pack_sel;
		//画仓库物品
		drawCangKuItem();
		//绘制背景
		int offSetX = Tool.getScreenWidth()-248-18 + 13;
		int offsetY = 115;
		for(int i = 0;i < 5;i++)
		{
			for(int j = 0;j < 6;j++)
			{
				int endBag = j + i*6 + pack_sel* gameCanvas.onePageBagCount;
				if(endBag < gameCanvas.currentBagCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, offSetX + j*38, offsetY + i*37,
							0, 0, gameCanvas.imgItem.getWidth(),
							gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, offSetX + j*38, offsetY + i*37,
							0, 0, gameCanvas.imgItemX.getWidth(),
							gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin b = new bin(bagPage_Sel);
		drawItemList(bagItemArray, null,offSetX, offsetY, (int)(oneItemGeWidth*6),(int) (oneItemGeWidth*5), b,isW == 1?(byte)1:(byte)0,38,37,gameCanvas.currentBagCount,
				gameCanvas.onePageBagCountMy,gameCanvas.allBagMaxCount,gameCanvas.onePageBagCount,0);
		bagPage_Sel = b.key;
		
		if(isW == 1)
		{
			drawItemSelScreen();
		}	
		else
		{
			// Leaving selection mode drops the cached intro text.
			if(introArray != null)
			{
				introArray = null;
			}
		}
	}
	static void releaseCangKu()
	{
		LianMengModule.ani_cangku_zi = null;
		ani_pacItemK = null;
		gameCanvas.aniYuanBao = null;
		imgCangkuIcon = null;
		
	}
	static void keyPressedCangKu(int key)
	{
		switch(key)
		{
		// The back key first leaves selection mode; only a second press releases resources and
		// exits.
		case -7:
			robotol_init.cleanPoint();
			if(isW == 1)
			{
				isW = 0;
			}
			else
			{
				releaseCangKu();
				exitShop();
			}
			break;
		// The confirm key enters selection mode, or applies the highlighted menu entry when
		// already in it.
		case -6:
			if(isW == 1)
			{
				doItemSel(menu_str[menu_sel]);
			}
			else if(isW == 0)
			{
				isW = 1;
				otherUiModule.cleanRK1();
			}
			break;
		
		}
	}
	
	public static void drawItemUseBox(ITEM it)
	{
		int x = 414;
		int y = 176;
		int[] newXY = frontUi.getNewXYFromGameShowScale(x,y);
		x = newXY[0];
		y = newXY[1];
		int []itemUseBoxWH = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_itemUseBox, 0,0);
		ANI_MAP.draw(gameCanvas.ani_itemUseBox, x+itemUseBoxWH[0]/2,y + 60,0,0,0);
		Tool.tby_drawpicFlip(gameCanvas.imgItem,x + (itemUseBoxWH[0] - gameCanvas.imgItem.getWidth())/2, y + 14,
				gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0, 0, 0, Tool.MAKERGB(255,0,255));
		gameCanvas.drawItemImage(it,it.itemID, (itemUseBoxWH[0] - gameCanvas.imgItem.getWidth())/2+x,  y + 14);
		//画词条
		String itemName = ITEM.getItemName(it,it.itemID);
		int strX = x + (itemUseBoxWH[0] - GameFont.stringWidth(itemName))/2;
		//名字过长时滚动显示
		if(itemName.length() > 4)
		{
			strX = itemUseBoxWH[0]+x  -  11 - iub_offw;
			if(iub_offw>=GameFont.stringWidth(itemName)+44)
			{
				iub_offw=0;
			}else
			{
				iub_offw++;
			}
		}
		// Clipped to a 43-pixel strip so the scrolling name stays inside the box; the clip is
		// reset before drawing the rest.
		Tool.g1.setClip(x + 12, y , 43, itemUseBoxWH[1]);
		Tool.drawChatInfomation(itemName, strX, y + 51, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				strX,y+51,Tool.getScreenWidth(), Tool.getScreenHeight(),"E3FFB3");
		int actID = 1;
		if(ITEM.isItemCanEquip(it.itemID) == 1)
		{
			actID = 2;
		}
		else if(ITEM.isVecItem(it.itemID) == 1)
		{
			actID = 1;
		}
		Tool.g1.setClip(0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
		ANI_MAP.getFrameWidthHeight(gameCanvas.ani_itemUseBox, actID, 0);
		// The animation advances one frame every 3 update frames.
		ANI_MAP.draw(gameCanvas.ani_itemUseBox, itemUseBoxWH[0]/2+x,y + 80,actID,gameCanvas.updateFrame/3%ANI_MAP.getActionFrames(gameCanvas.ani_itemUseBox, actID),0);
		Game.gg.drawImage(gameCanvas.imgX, itemUseBoxWH[0]+x - gameCanvas.imgX.getWidth(), y, 0);
		if(isShowItemTips == true)
		{
			int bw = 164;
			int bh = 166;
			int i = x - bw ;
			int i1 = y - bh;
			String str = ITEM.getItemIntro(it);
			otherUiModule.drawItemTips(str);
		}
	}
	public static void pointItemUseBox()
	{
		int listCount = gameCanvas.itemUseBoxVec.size();
		if(listCount > 0)
		{
			// Only the most recently added item is acted on.
			ITEM it = (ITEM)gameCanvas.itemUseBoxVec.elementAt(listCount-1);
			int x = 414;
			int y = 176;
			
			if(robotol_init.isPointIn(x,228, 69, 42) == 1)//右面的图标//使用
			{
				soundManage.playHisMusic();
				frontUi.isDoItemUseBox = true;
				currentSelItem = it;
				//装备
				if(ITEM.isItemCanEquip(it.itemID) == 1)
				{
					doItemSel("装备");
				}
				else if(ITEM.isVecItem(it.itemID) == 1)
				{
					doItemSel("使用");
				}
				robotol_init.cleanPoint();
				
			}
			else if(robotol_init.isPointIn(x, y, 69, 52) == 1)//宝物的属性
			{
				soundManage.playHisMusic();
				// Each tap toggles the tips panel.
				isShowItemTips = isShowItemTips == false?true:false;
				robotol_init.cleanPoint();
			}
		}
	}
	
	public static void gotoItemJianDing()
	{
		// The previous state is saved before switching so closing the appraisal screen can return
		// to it.
		robotol_init.saveOldState();
		robotol_init.currentState = 612;
		//预先加载动画
		ani_jianding = ANI_MAP.loadAni(ani_jianding, "jianding.ani");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		// Requires currentSelItem and its jiandingVec to be set.
		int allJDSize = T_Vector.vec_getSize(currentSelItem.jiandingVec);
		// The lock array is rebuilt only when missing or sized for another item; in that case
		// every entry's lock is cleared too, so the array and jd.isSuoDing start out matching.
		if(suodingArray == null || suodingArray.length != allJDSize)
		{
			suodingArray = new byte[allJDSize];
			for(int i = 0;i < allJDSize;i++)
			{
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				jd.isSuoDing = 0;
			}
		}
		
	}
	static int getItemSuodingCount(ITEM it)
	{
		// jiandingVec must not be null here; only entries with isSuoDing == 1 are counted.
		int allJDSize = it.jiandingVec.size();
		int isSuoDingCount = 0;
		for(int i = 0;i < allJDSize;i++)
		{
			JIANDING jd = (JIANDING)T_Vector.vec_elementAt(it.jiandingVec, i);
			if(jd.isSuoDing == 1)
			{
				isSuoDingCount++;
			}
		}
		return isSuoDingCount;
	}
	
	public static void releaseItemJianDing()
	{
		suodingArray = null;
		// Each animation is released before its reference is dropped.
		ANI_MAP.release(ani_jianding);
		ani_jianding = null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney = null;
	}
	
	public static void drawItemJianDing()
	{
		int box_w = 281;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 216;
		int intro_h = 190;
		int intro_x = box_x + 32;
		int intro_y = box_y + 19;
		Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);//绘制边框啊
		//按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(),
				box_y + 2,
				0, 0, robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		// The close hit area is 15 pixels taller than the drawn button.
		if(robotol_init.isPointIn(box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(),box_y + 2, 
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15)==1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth() , 
					2,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight() + 15);
		}
		int col = 1681011250;
		Tool.fillRect(Tool.g1,intro_x, intro_y, intro_w,intro_h,col);//绘制背景
		//画道具名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(name, intro_x, intro_y + 2, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//画属性
		//长度
		int allSize = 0;
		if(currentSelItem.jiandingVec != null)
		{
			allSize = T_Vector.vec_getSize(currentSelItem.jiandingVec);
			for(int i = 0;i < allSize;i++)
			{
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				if(jd.isJianding == 1)
				{
					//画属性名字
					String attName = ITEM.getItemKName(jd.attType,(byte)0);
					attName = attName + "+"+jd.currentValue;
					if(jd.isPercent == 1)
					{
						attName = attName + "%";
					}
					// Row 0 holds the item name; attribute i is drawn at (i+1)*25 below it.
					Tool.drawChatInfomation("#20E9A9"+attName+"#", intro_x, intro_y + 2 + (i+1)*25, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
							intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
					
					
				}
				else
				{
					Tool.drawChatInfomation("未鉴定", intro_x, intro_y + 2 + (i+1)*25, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
							intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
				}
				//画锁定刷新
				ANI_MAP.draw(ani_jianding, intro_x +90, intro_y + 2 + (i+1)*25 - 3,2, 0, 0);
				String suoDingText = "鉴定刷新";
				if(jd.isSuoDing == 1)
				{
					suoDingText = "属性锁定";
				}
				Tool.drawChatInfomation(suoDingText, intro_x +116, intro_y + 2 + (i+1)*25 , Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
						intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
				//画锁定的
				int actID = 0;
				if(jd.isSuoDing == 1)
				{
					actID = 1;
				}
				// Counted before this row's toggle, so the limit check below sees the count from
				// before the click.
				int suoDingCount = getItemSuodingCount(currentSelItem);
				ANI_MAP.draw(ani_jianding, intro_x +179, intro_y + 2 + (i+1)*25 - 7,actID, 0, 0);
				if(robotol_init.isPointIn(intro_x +179, intro_y + 2 + (i+1)*25 - 7,30,25) == 1)
				{
					soundManage.playHisMusic();
					//如果已经锁定，就解锁定吧
					if(jd.isSuoDing == 1)
					{
						jd.isSuoDing = 0;
						// suodingArray mirrors jd.isSuoDing by index, so its length must equal
						// allSize, which gotoItemJianDing ensures.
						suodingArray[i] = 0;
					}
					//如果还没时锁定，就判断下是否超过几个吧
					else
					{
						// Locking is allowed only while fewer than allSize - 1 entries are locked,
						// so at least one attribute always stays unlocked: with 4 attributes at
						// most 3 can be locked.
						if(suoDingCount < allSize - 1)//不能全去锁定吧
						{
							jd.isSuoDing = 1;
							suodingArray[i] = 1;
						}
						else
						{
							//提示不能在锁定
							gameCanvas.addAutoHintInGame("不能继续锁定");
						}
						
					}
					robotol_init.cleanPoint();
				}
			}
		}
		
		//画消息
		int infoH = (allSize+1)*25;
		int hh = Game.font.getHeight();
		int infoY = intro_y+2 + infoH, infoX = intro_x;
		Tool.drawChatInfomation("锁定之后该项属性鉴定后不会", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		infoY+= hh +1;
		Tool.drawChatInfomation("发生变化", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//计算花多少钱
		int xh = 0;
		int suoDingPriceArrayLength = suodingPriceArray.length;
		int suoDingCount = getItemSuodingCount(currentSelItem);
		// Takes the price of the entry whose lock count equals the current count; the last match
		// wins and no match leaves a cost of 0. With {{0,10},{1,20}} and one lock the cost is 20.
		// suodingPriceArray must be set before this screen draws.
		for(int i =0;i < suoDingPriceArrayLength;i++)
		{
			if(suodingPriceArray[i][0] == suoDingCount)
			{
				xh = suodingPriceArray[i][1];
			}
		}
		infoY+=hh +1;
		infoY += 8;
		Tool.drawChatInfomation("消耗 ", infoX, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		ANI_MAP.draw(gameCanvas.aniYuanBao, infoX+28, infoY -4, 0, 0, 0);
		Tool.drawChatInfomation(xh+"", intro_x+60, infoY, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				intro_x,intro_y,Tool.getScreenWidth(), Tool.getScreenHeight(),"494529");
		//画鉴定卷轴的使用数量
		int []frame = ANI_MAP.getFrameWidthHeight(ani_jianding,3, 0);
		ANI_MAP.draw(ani_jianding, box_x + 140 + 10,intro_y+2+intro_h, 3, 0, 0);
		GameFont.drawString(Tool.g1,"X"+useCount, box_x + 140 + 12 + frame[0], intro_y+2+intro_h + frame[1]/2, 0);
		Tool.drawChatInfomation(ITEM.getItemName(null, jiandingItemID), box_x + 140 + 12, intro_y+2+intro_h + frame[1] + 2, Tool.getScreenWidth(), Tool.getScreenHeight(),null,null,null,
				box_x + 140 + 12, intro_y+2+intro_h + frame[1] + 2,Tool.getScreenWidth(), Tool.getScreenHeight(),"000000");
		//鉴定按钮
		Tool.drawmenubox2(robotol_init.wy_small_kuang, intro_x+4, intro_y+ intro_h + 4, 64, 10,
				robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
		Tool.myDrawText("鉴定", intro_x+ 4 + (64- GameFont.stringWidth("鉴定"))/2,
				intro_y+ intro_h + 4 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		if(robotol_init.isPointIn(intro_x +4, intro_y+ intro_h + 4, 64, robotol_init.wy_small_kuang.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			// The lock count is sent as a byte, so it is read here after any toggle made earlier
			// in this frame.
			netDeal.sendDO_JIANDING_OL(currentSelItem, (byte)suoDingCount);
			robotol_init.cleanPoint();
		}
	}
	/**
	 * One byte per appraisal entry of currentSelItem, 1 when that attribute is locked.
	 */
	static byte[] suodingArray = null;
}
