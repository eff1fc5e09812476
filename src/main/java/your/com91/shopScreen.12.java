package your.com91;
import java.util.Vector;

public class shopScreen {
	static int		listBarSel = 0;
	static int		weaponBarSel = 0;
	static int		sell_sel = 0;
	public static Vector baoshiIDvec;
	static ITEM currentSelItem=null;
	public static ANI_MAP ani_xiangQian;
	
	public static void drawBaoShiList(int xx, int yy, int widthx, int heightx) {

		ANI_MAP.getFrameWidthHeight(ani_xiangQian, 3, 0);
		ANI_MAP.draw(ani_xiangQian,xx+7, yy+9, 3, 0, 0);
		Tool.MyDrawRect2(xx, yy+24, widthx, 139, 0x5f6664);
		
		int count = baoshiIDvec.size();
		int onePageCount = 4;
			
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, xx+89+14, yy+26, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);	//上按钮
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, xx+89+14, yy+160-gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);	//下按钮
		
		int line_h = 106;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, xx+89+3+14, yy+40, 0, 0, gameCanvas.imgRoll_line.getWidth(), 53, 0);	//滚动区域顶
		Tool.tby_drawpic(gameCanvas.imgRoll_line, xx+89+3+14, yy+40+53, 0, 53, gameCanvas.imgRoll_line.getWidth(), 53, 0);	//滚动区域底

		// The list is not dragged while a stone is selected (isBaoShiTips non-zero).
		if(robotol_init.isDragIn(xx, yy+24, 100, 139)==1){
			if(isBaoShiTips==0)
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		// On release the live offset becomes the new base for the next drag.
		if(!robotol_init.isPointDown){
			if(gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
			
		if(robotol_init.isDragIn(xx+90+14, yy+40+1, gameCanvas.imgRoll_bz.getWidth(), 104)==1){
			
			// A thumb drag starts only if the press began on the thumb. roll_hk here is the
			// position from the previous frame.
			if(robotol_init.mouse_init_y>gameCanvas.roll_hk && robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight()){
				gameCanvas.isRoll = true;
			}	
			if(gameCanvas.isRoll)
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
		}
		// A zero press origin is taken as no active press, which ends the thumb drag.
		if(robotol_init.mouse_init_y == 0)
			gameCanvas.isRoll = false;
		if(!robotol_init.isPointDown){
			if(gameCanvas.hk_text_y != gameCanvas.hk_offY)
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		
		int temp_w = 0;
		if(count>onePageCount){
			// Overflow height of the list beyond its visible window: rows take 26 px plus a 7 px
			// gap, and 125 px are visible. For example, 5 items give 5*26 + 4*7 - 125 = 33 px of
			// scroll; up to 4 items leave it 0.
			temp_w = (count)*26 + (count-1)*7-125;
		}
		// Content top combines the list drag offset with the thumb offset. The thumb offset is
		// scaled from the thumb's travel (106 minus thumb height minus 2) onto temp_w, so both
		// controls move the same list.
		int sx_y = (yy+31 + gameCanvas.Sx_offY) - gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2);		//竖向滑块		
		// Clamps at the bottom end, then recomputes Sx_text_y and hk_offY from each other so the
		// drag and the thumb stay in step. With temp_w 0 there is nothing to scroll and both
		// offsets go back to 0.
		if(sx_y<(yy+31)-temp_w){
			sx_y = (yy+31)-temp_w; 
			if(count<=onePageCount){
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		// Clamps at the top end; the same re-sync keeps the thumb at the start of its track.
		if(sx_y>yy+31){
			sx_y = yy+31;
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/(line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		Tool.g1.setClip(xx, yy+24, 100, 139);
		Game.gg.setFont(Game.smallFont);
		for(int i=0 ; i<count ; i++){
			ITEM it = (ITEM)baoshiIDvec.elementAt(i);
			gameCanvas.drawItemImage(it, it.itemID, xx+4, i*25 + i*8 + sx_y, 32);		//绘制道具
			int sss = it.useCount;
			Tool.drawSmallNumber(sss, xx+4+3+8, i*25 + i*8 + sx_y+5+8);
			// Re-applies the list clip so the name is cut off at the list edges.
			Tool.g1.setClip(xx, yy+24, 100, 139);		
			String name = ITEM.getItemName(null, it.itemID);
			Tool.drawChatInfomation(name, xx+4+26+5, i*25 + i*8 + sx_y+(26 - GameFont.getHeight())/2, 
					Tool.getScreenWidth(), Tool.getScreenHeight() 
					,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
					"FFBD3A");
				if ( i==baoshiSel ){
					ANI_MAP.draw(ani_xiangQian,xx+4-8, i*33 + sx_y-8, 2, 0, 0);
				}
			// Hit rows are 26 px tall on a 33 px pitch. Setting isBaoShiTips to 1 blocks further
			// row taps and list dragging until the inlay button clears it.
			if(robotol_init.isPointIn(xx, i*33 + sx_y, 100, 26)==1 && isBaoShiTips==0){
				soundManage.playHisMusic();
				otherUiModule.strArray = null;
				isBaoShiTips = 1;
				currentBaoShi = it;
				baoshiSel = i;
				baoshiSelIndex = it.index;
				robotol_init.cleanPoint();
			}
		}
		if(count==0){
			GameFont.drawString(Tool.g1, "暂无", xx+4+26+5, (26 - GameFont.getHeight())/2+sx_y, 0xffbd3a);
		}
		Game.gg.setFont(Game.font);

		if(count>onePageCount){
			// Inverse of the mapping above: sx_y at yy+31 puts the thumb at yy+42, and sx_y at
			// yy+31-temp_w puts it one full travel lower. Only reached when temp_w is at least 33,
			// so the division is never by zero.
			gameCanvas.roll_hk = (yy+42)-(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)*((sx_y)-(yy+31))/temp_w;		//竖向滚动按钮
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, xx+90+14, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}
		// Restores the full-screen clip before the button, which lies outside the list rectangle.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
			int col = 0x64323232;
			Tool.drawmenubox2(robotol_init.wy_small_kuang, xx + 21+7, yy+170, 64, 10,robotol_init.wy_small_kuang.getHeight(), 10, robotol_init.wy_small_kuang.getHeight(), col);
			Tool.myDrawText("镶嵌", xx+21+7+(64-GameFont.stringWidth("镶嵌"))/2, yy+170+(robotol_init.wy_small_kuang.getHeight()-GameFont.getHeight())/2, 255, 0xeb, 2, 0, 0);

		// Sends the index of currentSelItem and of the stone chosen through a row tap, so both
		// must be set before this press. The old state is saved before the request is sent.
		if ( robotol_init.isPointIn(xx+21+7, yy+170, 64, robotol_init.wy_small_kuang.getHeight())==1){
			soundManage.playHisMusic();
			isBaoShiTips = 0;
			isShowBaoShiList = false;
			robotol_init.saveOldState();
			netDeal.sendDO_XQ_OL(currentSelItem.index, currentBaoShi.index);		//镶嵌道具索引ID，宝石索引ID
			robotol_init.cleanPoint();
		}
	}
	public static void keyPressedItemXiangQian(int keyCode ){
		switch(keyCode){
		case -7:
			robotol_init.currentState=37;
			releaseItemXiangQian();
			break;
		default:
			break;
	}
	}
	public static int baoshiSel,baoshiSelIndex;
	public static ITEM currentBaoShi;
	/**
	 * Allowed only when the item's slot is empty. A type 8 item also needs slot 0 empty or holding
	 * a type 0 item. A slot-0 item that is not type 0 needs the slot used by item 8000 to be
	 * empty.
	 */
	static boolean isCanEquipCheckDun(ITEM it, ITEM[] equipArray){
		boolean result = false;
		int type = ITEM.getItemType(it.itemID);
		int arrayIndex = ITEM.getMonsterItemEquipArrayIndex(it.itemID);
		if(equipArray[arrayIndex]==null){
			if(type==8){
				ITEM weaponIt = equipArray[0];
				if(weaponIt==null){
					result = true;
				}else{
					if(ITEM.getItemType(weaponIt.itemID)==0){
						result = true;
					}
				}
			}else{
				if(arrayIndex==0){
					boolean isHaveDun = false;
					int dunArrayIndex = ITEM.getMonsterItemEquipArrayIndex(8000);
					if(equipArray[dunArrayIndex]!=null){
						isHaveDun = true;
					}
					
					
					if(type==0 || !isHaveDun){
						result = true;
					}
				}else{
					result = true;
				}
			}	
		}
		return result;
	}
	public static byte isBaoShiTips;
	public static boolean isShowBaoShiList;
	public static void drawSetBuyItemCount(){
		// Under state 37 the shop is redrawn first so the dialog sits on top of it.
		switch(robotol_init.oldState){
		case 37:
			drawShopScreen();
			break;
		default:
			break;
		}
		int w = 362;
		int h = 208;
		int x = (Tool.getScreenWidth()-w)/2;
		int y = (Tool.getScreenHeight()-h)/2;
		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255,0,255));		//关闭叉1
		if(robotol_init.isPointIn(x+w-10-gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10)==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		
		String name = "购买";
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x, y+10, 34, 34, 0, 0, 0, Tool.MAKERGB(255,0,255));		//红框
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+kuang_w-34, y+10, 34, 34, 2, 0, 0, Tool.MAKERGB(255,0,255));		//红框
		// The red frame is two 34 px caps plus 10 px tiles, with a narrower last tile for the
		// rest. A kuang_w of 84 gives one tile plus a 6 px piece.
		int size = (kuang_w -68)/10;
		for(int i=0 ; i<size ; i++){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+34+i*10, y+10, 10, 34, 0, 34, 0, Tool.MAKERGB(255,0,255));		//红框
		}
		if(size*10+68<kuang_w){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (w-kuang_w)/2+x+34+size*10, y+10, kuang_w-(size*10+68), 34, 0, 34, 0, Tool.MAKERGB(255,0,255));		//红框
		}
		Tool.drawChatInfomation(name, (w - GameFont.stringWidth(name))/2+x, y+10+(34 - GameFont.getHeight())/2, 
				Tool.getScreenWidth(), Tool.getScreenHeight() 
				,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
				"e3ffb3");
		//物品图标与物品名称
		Tool.tby_drawpic(gameCanvas.imgItem, x+42-10, y+49, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
		gameCanvas.drawItemImage(currentSelItem, currentSelItem.itemID, x+42-10, y+49, 32);
		
		String name1 = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(name1, x+90-10, y+58, 
				Tool.getScreenWidth(), Tool.getScreenHeight() 
				,null,null,null,0,0,Tool.getScreenWidth(),Tool.getScreenHeight(),
				"e3ffb3");
		
		GameFont.drawString(Tool.g1, "单价", x+175+5, y+58, 0x6cd8b4);
		int moneyID = 2;
		// The first index is the sub-category value from shop_list_type, the second is the
		// position of the item on sale.
		byte coinType=shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].coinType;
		String typeName = "";
		if(coinType == 0){
			moneyID = 2;
		}else if(coinType == 2){
			moneyID = 0;
		}else if(coinType == 1){
			moneyID = 1;
		}else if(coinType == 4){
			typeName = "帮贡";
		}else if(coinType == 5){
			typeName = "仙缘值";
		}else if(coinType == 6){
			typeName = "声望";
		}
		
		int price=shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
		// Coin types 0 to 2 are drawn with an icon frame. The others use a text label, which stays
		// empty for types not listed.
		if(coinType<3){
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x+207+5, y+57, moneyID, 0, 0);
			GameFont.drawString(Tool.g1, price + "", x+231+5, y+58, 0xffffff);
		}else{
			GameFont.drawString(Tool.g1, typeName+" "  +price, x+207+5, y+58, 0xffffff);
		}
		
		GameFont.drawString(Tool.g1, "购买数量", x+31, y+99, 0x6cd8b4);
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+96, y+91, 0, 0, 0);
		
		if(robotol_init.isPointIn(x+95,y+85, 40, 40)==1){
			soundManage.playHisMusic();
			// Never goes below minSetCount.
			if(gameCanvas.currentSetCount>gameCanvas.minSetCount){
				gameCanvas.currentSetCount--;
				if(gameCanvas.currentSetCount<gameCanvas.minSetCount){
					gameCanvas.currentSetCount=gameCanvas.minSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		if(robotol_init.isPointIn(x+190,y+85, 40, 40)==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount++;
			}
			robotol_init.cleanPoint();
		}
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);
		String count_num = gameCanvas.currentSetCount + "";
		GameFont.drawString(Tool.g1, count_num, x+96+(off[0]-GameFont.stringWidth(count_num))/2, y+91+(off[1]-GameFont.getHeight())/2, 0xfff45c);
		
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+254, y+87, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		// Adds 10, capped at maxSetCount; the next button does the same with 99.
		if(robotol_init.isPointIn(x+254, y+87, off[0], off[1])==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount += 10;
				if(gameCanvas.currentSetCount>gameCanvas.maxSetCount){
					gameCanvas.currentSetCount=gameCanvas.maxSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x+295, y+87, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if(robotol_init.isPointIn(x+295, y+87, off[0], off[1])==1){
			soundManage.playHisMusic();
			if(gameCanvas.currentSetCount<gameCanvas.maxSetCount){
				gameCanvas.currentSetCount += 99;
				if(gameCanvas.currentSetCount>gameCanvas.maxSetCount){
					gameCanvas.currentSetCount=gameCanvas.maxSetCount;
				}
			}
			robotol_init.cleanPoint();
		}
		
		GameFont.drawString(Tool.g1, "合计花费", x+78, y+144, 0x6cd8b4);
		ANI_MAP.draw(gameCanvas.ani_select_luang, x+136, y+136, 3, 0, 0);
		if(coinType<3)
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x+146, y+143, moneyID, 0, 0);
		long price_num = gameCanvas.currentSetCount * shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
		int color = 0xffffff;
		// The total turns red when it exceeds the player's money.
		if(gameCanvas.money < price_num){
			color = 0xff0000;
		}
		GameFont.drawString(Tool.g1, price_num + "", x+174, y+144, color);
		
		//确定
		Tool.tby_drawpic(gameCanvas.imgConfirm, x+25, y+162, 0, 0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		//取消
		Tool.tby_drawpic(gameCanvas.imgCancle, x+w-gameCanvas.imgCancle.getWidth()-25, y+162, 0, 0, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);
		//确定
		if(robotol_init.isPointIn(x+25, y+162, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight())==1){
			soundManage.playHisMusic();
			// Confirm and cancel go through the same key handler as the soft keys, -6 and -7.
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		//取消
		if(robotol_init.isPointIn(x+w-gameCanvas.imgCancle.getWidth()-25, y+162, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight())==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
	}
	static ITEM_SPEC[][]	itemSpecArray = null;		//商店所有道具 注:list 道具的id
	//商店子分类
	static byte[][]			shop_list_type = null;
}
