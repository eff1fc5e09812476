package your.com91;

public class shopScreen {

	public static void keyPressedItemJianDing(int keyCode) {
		switch (keyCode) {
		case -7:
			releaseItemJianDing();
			// Key -7 frees the identify resources and then returns to state 37.
			robotol_init.currentState = 37;
			break;
		default:
			break;
		}
	}
	
	/**
	 * This is shared by the identify and inlay screens. It must be non-null before any of their
	 * draw or key methods run.
	 */
	static ITEM currentSelItem = null;
	/** 鉴定结果 */
	public static void gotoItemJianDingJieGuo(){
		robotol_init.saveOldState();
		robotol_init.currentState = 613;
	}
	public static void drawItemJianDingJieGuo() {
		int box_w = 281;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 216;
		int intro_h = 190;
		int intro_x = box_x + 32;
		int intro_y = box_y + 19;
		
		Tool.drawmenubox3(
				box_x, 
				box_y, 
				box_w,
				box_h,
				0,
				1, 
				true
				);
		
		//绘制关闭按钮
		Tool.tby_drawpic(
				robotol_init.wy_backClose, 
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				0, 
				0, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight(), 
				0
				);
		if(robotol_init.isPointIn(
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight() + 15) ==1
				){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(
					6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
					2, 
					robotol_init.wy_backClose.getWidth(), 
					robotol_init.wy_backClose.getHeight() + 15
					);
		}
		//内框
		int col = 0x64323232;//正常
		Tool.fillRect(
				Tool.g1, 
				intro_x, 
				intro_y, 
				intro_w, 
				intro_h, 
				col
				);
		//名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(
				name,
				intro_x, 
				intro_y + 2, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				null,
				null,
				null,
				intro_x, 
				intro_y, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				"494529"
				);
		// Only the vector is null-checked. currentSelItem itself must already be set, because the
		// name lookup above dereferences it.
		if(currentSelItem.jiandingVec != null){
			int size = T_Vector.vec_getSize(currentSelItem.jiandingVec);
			for (int i = 0; i < size; i++) {
				// The loop length comes from jiandingVec, but this left column reads copyJDVec at
				// the same index, so copyJDVec must hold at least as many entries as jiandingVec.
				JIANDING jd = (JIANDING)T_Vector.vec_elementAt(currentSelItem.copyJDVec, i);
				if(jd.isJianding == 1){
					String str1 = ITEM.getItemKName(jd.attType, (byte)0) + "+"+jd.currentValue;
					if(jd.isPercent == 1){
						str1 = str1 + "%";
					}
					Tool.drawChatInfomation(
							"#20E9A9"+str1+"#",
							intro_x + 0, 
							intro_y + 2 + (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}else{
					Tool.drawChatInfomation(
							"未鉴定",
							intro_x + 0, 
							intro_y + 2 +  (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}
				ANI_MAP.draw(
						ani_jianding,
						intro_x + 90, 
						intro_y + 2 + (i + 1) * 25 - 3, 
						2, 
						0,
						0
						);
				// The right column, 116 px to the right, shows the same slot from jiandingVec.
				// Each row's result sits beside its copyJDVec counterpart, with the animation at
				// x+90 between them.
				JIANDING jd1 = (JIANDING)T_Vector.vec_elementAt(currentSelItem.jiandingVec, i);
				if(jd1.isJianding == 1){
					String str1 = ITEM.getItemKName(jd1.attType, (byte)0) + "+"+jd1.currentValue;
					if(jd1.isPercent == 1){
						str1 = str1 + "%";
					}
					Tool.drawChatInfomation(
							"#20E9A9"+str1+"#",
							intro_x + 90 + 26, 
							intro_y + 2 + (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}else{
					Tool.drawChatInfomation(
							"未鉴定",
							intro_x + 90 + 26, 
							intro_y + 2 +  (i + 1) * 25, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							null,
							null,
							null,
							intro_x, 
							intro_y, 
							Tool.getScreenWidth(), 
							Tool.getScreenHeight(),
							"494529"
							);
				}
			}
		}
		
		//按钮
		Tool.drawmenubox2(
				robotol_init.wy_small_kuang, 
				(intro_x + 76), 
				(intro_y + intro_h + 4), 
				64, 
				10, 
				robotol_init.wy_small_kuang.getHeight(), 
				10, 
				robotol_init.wy_small_kuang.getHeight(), 
				col
				);
		Tool.myDrawText(
				"继续鉴定",
				intro_x + (intro_w - GameFont.stringWidth("继续鉴定"))/2,
				intro_y + intro_h + 4 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2,
				255,
				235,
				2,
				0,
				0
				);
		if(robotol_init.isPointIn(
				(intro_x + 76), 
				(intro_y + intro_h + 4), 
				64, 
				robotol_init.wy_small_kuang.getHeight()) ==1
				){
			soundManage.playHisMusic();
			// A tap on the button is passed on as key code -5, which keyPressedItemJianDingJieGuo
			// handles the same as 4096.
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
	}
	public static void keyPressedItemJianDingJieGuo(int keyCode) {
		switch (keyCode) {
		case -7:
			// Two goBack calls step back two saved states, one of which was saved by
			// gotoItemJianDingJieGuo.
			robotol_init.goBack();
			robotol_init.goBack();
			break;
		case -5:
		case 4096:
			// The state is saved before request 521 is sent for this item's index.
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(521, currentSelItem.index);
			break;
		default:
			break;
		}
	}
	public static ANI_MAP ani_jianding = null;//鉴定动画
	
	public static ANI_MAP ani_xiangQian = null;//镶嵌
	public static int baoshi_sel = 0;
	public static void gotoItemXiangQian() {
		gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");
		ani_xiangQian = ANI_MAP.loadAni(ani_xiangQian, "xiangqian.ani");
		robotol_init.currentState = 614;
		baoshi_sel = 0;
		
		introArray = null;
		int length = currentSelItem.baoshiID.length;
		
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(523, currentSelItem.index);
	}
	/**
	 * This resets the list flag, the selection and isW, and frees the socket animation and
	 * imgItemS, which gotoItemXiangQian loads again.
	 */
	public static void releaseItemXiangQian() {
		isShowBaoShiList = false;
		ANI_MAP.release(ani_xiangQian);
		ani_xiangQian = null;
		gameCanvas.imgItemS = null;
		sel_itemID = 0;
		isW = 0;
	}
	public static byte isBaoShiTips = 0;//宝石tips
	public static ITEM currentBaoShi = null;//当前宝石
	public static int sel_itemID = 0;
	static int isW = 0;
	static String introArray[];
	public static void drawItemXiangQian() {
		int box_w = 300;
		int box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w)/2;
		int box_y = (Tool.getScreenHeight() - box_h)/2;
		int intro_w = 260;
		int intro_h = 229;
		int intro_x = box_x + 20;
		int intro_y = box_y + 31;
		
		Tool.drawmenubox3(
				box_x, 
				box_y, 
				box_w,
				box_h,
				0,
				1, 
				true
				);
		
		//绘制关闭按钮
		Tool.tby_drawpic(
				robotol_init.wy_backClose, 
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				0, 
				0, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight(), 
				0
				);
		if(robotol_init.isPointIn(
				box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
				box_y + 2, 
				robotol_init.wy_backClose.getWidth(), 
				robotol_init.wy_backClose.getHeight() + 15) ==1 
				&&isBaoShiTips == 0
				){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(
					6, 
					box_x + box_w - 2 - robotol_init.wy_backClose.getWidth(), 
					2, 
					robotol_init.wy_backClose.getWidth(), 
					robotol_init.wy_backClose.getHeight() + 15
					);
		}
		//内框
		int col = 0x64323232;//正常
		Tool.fillRect(
				Tool.g1, 
				intro_x, 
				intro_y, 
				intro_w, 
				intro_h, 
				col
				);
		Tool.myDrawText(
				"镶嵌",
				(intro_w - GameFont.stringWidth("镶嵌"))/2 + intro_x,
				box_y + 11,
				0xffffff,
				0
				);
		//名字
		String name = ITEM.getItemName(currentSelItem, currentSelItem.itemID);
		Tool.drawChatInfomation(
				name, 
				intro_x + (intro_w - GameFont.stringWidth("哈哈哈哈"))/2 , 
				intro_y + 5, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				null,
				null,
				null,
				intro_x, 
				intro_y, 
				Tool.getScreenWidth(), 
				Tool.getScreenHeight(),
				"494529"
				);
		//定义孔位6个
		int size = 6;
		//有哪些宝石
		int baoshiCount = currentSelItem.baoshiID.length; 
		Game.gg.setFont(Game.smallFont);
		//循环
		for (int i = 0; i < size; i++) {
			Tool.MyDrawRect2(
					intro_x + 37, 
					intro_y + 23 + i * 33, 
					91, 
					30, 
					0x7b6b67
					);
			if(i < baoshiCount){
				
				gameCanvas.drawItemImage(
						null,
						currentSelItem.baoshiID[i],
						intro_x + 5, 
						intro_y + 23 + i * 33, 
						32
						);
				
				String baoshiName = ITEM.getItemName(null, currentSelItem.baoshiID[i]);
				// XQvec must line up with baoshiID. Entry [0] of each holds the attribute type,
				// the value, and a flag where 1 means a percent.
				int[][] attArray = (int[][])currentSelItem.XQvec.elementAt(i);
				Tool.drawChatInfomation(
						baoshiName, 
						intro_x + 37 + 2, 
						intro_y + 23 + i * 33 + 2, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						null,
						null,
						null,
						intro_x, 
						intro_y, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						"FFBD3A"
						);
				String str1 = ITEM.getItemKName(attArray[0][0], (byte)0) + "+"+attArray[0][1];
				if(attArray[0][2] == 1){
					str1 = str1 + "%";
				}
				Tool.drawChatInfomation(
						str1, 
						intro_x + 37 + 2, 
						intro_y + 23 + i * 33 + GameFont.getHeight() + 1, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						null,
						null,
						null,
						intro_x, 
						intro_y, 
						Tool.getScreenWidth(), 
						Tool.getScreenHeight(),
						"20E9A9"
						);
			}else{
				int[] off = null;
				if(i < currentSelItem.maxXQCount){
					off = ANI_MAP.getFrameWidthHeight(ani_xiangQian, 1, 0);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2, 
							1, 
							0,
							0
							);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2 + 2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2 + 2, 
							0, 
							(gameCanvas.updateFrame / 2)%ANI_MAP.getActionFrames(ani_xiangQian, 0),
							0
							);
				}else{
					off = ANI_MAP.getFrameWidthHeight(ani_xiangQian, 4, 0);
					ANI_MAP.draw(
							ani_xiangQian,
							intro_x + 7 + (26 - off[0])/2, 
							intro_y + 25 + i * 33 + (26 - off[1])/2, 
							4, 
							0,
							0
							);
				}
			}
			//如果是当前选择的 镶嵌孔
			if(i == baoshi_sel){
				ANI_MAP.draw(
						ani_xiangQian,
						intro_x + 7 - 11, 
						intro_y + 25 + i * 33 - 10, 
						2, 
						0,
						0
						);
			}
			
			if(robotol_init.isPointIn(
					intro_x + 7, 
					intro_y + 23 + i * 33, 
					120,
					30) == 1
					&&isBaoShiTips == 0
					){
				soundManage.playHisMusic();
				baoshi_sel = i;
				if(i < baoshiCount){
					isShowBaoShiList  = true;
					isW = 0;
					sel_itemID = currentSelItem.baoshiID[i];
				}else{
					isShowBaoShiList  = false;
					sel_itemID = 0;
					// A tap on an empty or locked slot clears the selection and calls
					// updateCanAddStoneVec(false).
					netDeal.updateCanAddStoneVec(false);
				}
				robotol_init.cleanPoint();
			}
			
			// This runs on every loop pass, so sel_itemID always follows the gem in the selected
			// slot. When the list flag is set, it also forces isW to 0 so the detail view is
			// shown.
			if(baoshi_sel < baoshiCount){
				if(isShowBaoShiList){
					isW = 0;
				}
				sel_itemID = currentSelItem.baoshiID[baoshi_sel];
			}
		}
		Tool.MyDrawRect2(
				intro_x + 132, 
				intro_y + 23, 
				120,
				196, 
				0x6c767d
				);
		
		// The detail panel needs both a gem id and isW == 0. The list is drawn only when isW == 1;
		// otherwise the right panel stays empty.
		if(sel_itemID != 0 && isW == 0){
			gameCanvas.drawItemImage(
					null,
					sel_itemID,
					intro_x + 132 + 44, 
					intro_y + 23 + 6, 
					32
					);
			
			String baoshiName = ITEM.getItemName(null, sel_itemID);
			Tool.drawChatInfomation(
					baoshiName, 
					intro_x + 132 + 15, 
					intro_y + 25 + 26 + 10, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					null,
					null,
					null,
					intro_x, 
					intro_y, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					"FFBD3A"
					);
			int[][] attArray = (int[][])currentSelItem.XQvec.elementAt(baoshi_sel);
			String str1 = ITEM.getItemKName(attArray[0][0], (byte)0) + "+"+attArray[0][1];
			if(attArray[0][2] == 1){
				str1 = str1 + "%";
			}
			Tool.drawChatInfomation(
					str1, 
					intro_x + 132 + 15, 
					intro_y + 23 + 26 + GameFont.getHeight() + 10, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					null,
					null,
					null,
					intro_x, 
					intro_y, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight(),
					"20E9A9"
					);
			//取下
			Tool.drawmenubox2(
					robotol_init.wy_small_kuang, 
					intro_x + 132 + 28, 
					intro_y + 23 + 170, 
					64, 
					10, 
					robotol_init.wy_small_kuang.getHeight(), 
					10, 
					robotol_init.wy_small_kuang.getHeight(), 
					col
					);
			Tool.myDrawText(
					"取下",
					intro_x + 132 + (120 - GameFont.stringWidth("取下"))/2,
					intro_y + 23 + 170 + (robotol_init.wy_small_kuang.getHeight() - GameFont.getHeight())/2,
					255,
					235,
					2,
					0,
					0
					);
			if(robotol_init.isPointIn(
					intro_x + 132 + 28, 
					intro_y + 23 + 170, 
					64, 
					robotol_init.wy_small_kuang.getHeight()) ==1 
					&&isBaoShiTips == 0
					){
				soundManage.playHisMusic();
				isShowBaoShiList = true;
				// The state is saved before the remove-gem request is sent with the item index and
				// the slot.
				robotol_init.saveOldState();
				netDeal.sendPUT_OFF_STONE_OL(currentSelItem.index, baoshi_sel); 
				robotol_init.cleanPoint();
			}
		}else{
			if(isW == 1){
				drawBaoShiList(intro_x + 132, intro_y + 23,
						120, 
						205
						);
			}
		}
		
		Game.gg.setFont(Game.font);
		//绘制宝石tips
		if(isBaoShiTips == 1){
			String str = ITEM.getItemIntro(currentBaoShi);
			otherUiModule.drawItemTips(str);
			// Any tap anywhere on the screen closes the tips, and cleanPoint consumes that tap.
			if(robotol_init.isPointIn(
					0, 
					0, 
					Tool.getScreenWidth(), 
					Tool.getScreenHeight()) ==1 
					){
				soundManage.playHisMusic();
				isBaoShiTips = 0;
				robotol_init.cleanPoint();
			}
		}
	}
	public static boolean isShowBaoShiList = false;
}
