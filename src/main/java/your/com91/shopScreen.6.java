package your.com91;

import javax.microedition.lcdui.Image;

public class shopScreen
{
	static	ANI_MAP							ani_pacItemK;
	static short							stateItems[];			//!< 各商店栏对应的物品类型
	static int								detailSel;
	static String							shop_time_str[];
	static int								pack_sel;
	static int								sell_sel;
	static int								weaponBarSel;
	static int								bagPage_Sel;
	static int								isW;							//!< 物品窗口状态
	static int								listBarSel;				//!< 选择哪个菜单项
	
	static int								currentSCState;

	static ANI_MAP							aniShopList[];			//!< 商店栏的图标

	static Image							img_MoneyNum[];
	static String							introArray[];
	static ITEM								bagItemArray[]			= null;
	static int								oneRowCountG			= 0;
	static ITEM_SPEC						itemSpecArray[][]		= null;
	static int								oneItemGeWidth			= 38;

	static void sellStateKeyPressed(int keyCode)
	{
		switch (keyCode)
		{
		// Back steps down one window level: list (0) leaves the shop, detail (1) returns to the
		// list, 2 returns to detail.
		case -7:
			if (isW == 0)
			{
				exitShop();
			}
			else if (isW == 1)
			{
				isW = 0;
				detailSel = 0;
				itemIntroArray = null;
			}
			else if (isW == 2)
			{
				isW = 1;
			}
			break;
		case -6:
		case -5:
		case 4096:
			if (isW == 0)
			{
				isW = 1;
				detailSel = 0;
			}
			else if (isW == 1)
			{
				// The slot number on the page plus the page offset gives the bag index. With
				// onePageBagCount 30, slot 4 on page 2 is index 64.
				int currentBagSel = detailSel + (gameCanvas.currentBagPageSel * gameCanvas.onePageBagCount);
				ITEM it = bagItemArray[currentBagSel];
				if (it != null)
				{
					// A sellPrice of -1 means no price is known for this item yet. The first
					// confirm only asks for it with message 174 and stops here, so no sale is sent
					// without a price.
					if (sellPrice == -1)
					{
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(174, it.index);
						return;
					}
					int p = sellPrice;
					// Two presses are needed to sell: while isOk is 0 the press only shows the
					// confirmation. Once isOk is set, the next press sends the sale.
					if (gameCanvas.isOk == 0)
					{
						String temp = strDo.StrAddStrNoMalloc("是否确定出售 ", ITEM.getItemName(it, it.itemID));
						temp = strDo.StrAddStrNoMalloc(temp, "");
						temp = strDo.StrAddStrNoMalloc(temp, strDo.intToStr(p));
						temp = strDo.StrAddStrNoMalloc(temp, "金币?");
						gameCanvas.gotoHint(temp);
					}
					else
					{
						robotol_init.saveOldState();
						netDeal.sellItem = it;
						netDeal.sendAddChenghao2Ol(54, it.index);
						gameCanvas.isOk = 0;
						// Resetting to -1 makes the next sale ask for a fresh price instead of
						// reusing this one.
						sellPrice = -1;
					}
				}
			}
			break;
		case -4:
		case 8192:
			if (isW == 0)
			{
				bin binData = new bin(gameCanvas.currentBagPageSel);
				Tool.arrayIndexPM(gameCanvas.bagPages, 0, binData, (byte) 1);
				gameCanvas.currentBagPageSel = binData.key;
			}
			else if (isW == 1)
			{
				// The intro text is cleared on every selection move, so the next item's
				// description is rebuilt.
				itemIntroArray = null;
				bin binData = new bin(detailSel);
				Tool.arrayIndexPM(gameCanvas.oneBagMax, 0, binData, (byte) 1);
				detailSel = binData.key;
			}
			break;
		case -3:
		case 2048:
			if (isW == 0)
			{
				bin binData = new bin(gameCanvas.currentBagPageSel);
				Tool.arrayIndexPM(gameCanvas.bagPages, 0, binData, (byte) 0);
				gameCanvas.currentBagPageSel = binData.key;
			}
			else if (isW == 1)
			{
				itemIntroArray = null;
				bin binData = new bin(detailSel);
				Tool.arrayIndexPM(gameCanvas.oneBagMax, 0, binData, (byte) 0);
				detailSel = binData.key;
			}
			break;
		case -2:
		case 32768:
			if (isW == 1)
			{
				itemIntroArray = null;
				// Down moves one row and stops on the last slot rather than wrapping.
				detailSel += oneRowCountG;
				if (detailSel >= gameCanvas.oneBagMax)
				{
					detailSel = gameCanvas.oneBagMax - 1;
				}
			}
			break;
		case -1:
		case 512:
			if (isW == 1)
			{
				itemIntroArray = null;
				// Up moves one row and stops on slot 0.
				detailSel -= oneRowCountG;
				if (detailSel < 0)
				{
					detailSel = 0;
				}
			}
			break;
		}
	}

	/**
	 * 根据商店状态分发按键
	 * @param keyCode
	 */
	static void shopScreenKeyState(int keyCode)
	{
		switch (currentSCState)
		{
		// States 1, 2 and 12 all use the item-browsing key handler.
		case 1:
			equipStateKeyPressed(keyCode);
			break;
		case 2:
			equipStateKeyPressed(keyCode);
			break;
		case 4:
			sellStateKeyPressed(keyCode);
			break;
		case 5:
		case 6:
		case 10:
		case 16:
			itemViewKeyPressed(keyCode);
			break;
		case 11:
			itemSelKeyPressed(keyCode);
			break;
		case 12:
			equipStateKeyPressed(keyCode);
			break;
		case 13:
			EbayManage.keyPressedEbay(keyCode);
			break;
		case 14:
			EbayManage.keyPressedEbay1(keyCode);
			break;
		case 15:
			keyPressedSmallWindow(keyCode);
			break;
		case 17:
			keyPressedCangKu(keyCode);
			break;
		}
	}

	static int								currentShopSmallTypeID	= -1;							// 商店小菜单的ID
	
	/** 当前选中的物品 */
	static ITEM								currentSelItem			= null;
	
	static int								currentCoinType			= 0;							// 物品价格的单位类型

	
	static void drawEquipState()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

		// 右上角的关闭按钮
		Tool.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// Close-button and tab clicks are ignored while a detail window is open (isW != 0) or
		// currentState is 261.
		if (robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1 && isW == 0)
		{
			if (robotol_init.currentState != 261)
			{
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6, Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
			}
		}

		// 金钱显示
		long[] money = {gameCanvas.nengliangKuai, gameCanvas.leitaiScore, gameCanvas.money};
		// Shows three currencies in the order nengliangKuai, leitaiScore, money, 118 px apart. i
		// also picks the icon frame and the digit image.
		for (int i = 0; i < 3; i++)
		{
			ANI_MAP.draw(ani_pacItemK, 154 + (i * 118), 58, 16, 0, 0);
			ANI_MAP.draw(gameCanvas.aniYuanBao, 154 + (i * 118), (63 - 14), i, 0, 0);
			gameCanvas.drawNumber2(money[i], 0, 154 + 32 + (i * 118), 52 + 8, img_MoneyNum[i], 9, 12);
		}

		{
			// 商店栏
			int str_count = netDeal.shopScreen_str.length;
			int ActID;
			for (int i = 0; i < str_count; i++)
			{
				ActID = 1;
				if (weaponBarSel == i)
				{
					ActID = 0;
				}
				ANI_MAP.draw(aniShopList[netDeal.shopScreen_list[i]], (52 * i) + 12, 14, ActID, 0, 0);
				if (robotol_init.isPointIn((52 * i) + 12, 14, 50, 50) == 1 && isW == 0 && robotol_init.currentState != 261)
				{
					soundManage.playHisMusic();
					weaponBarSel = i;
					listBarSel = 0;
					sell_sel = -1;
					gameCanvas.Sx_offY = 0;
					gameCanvas.Sx_text_y = 0;
					gameCanvas.hk_offY = 0;
					gameCanvas.hk_text_y = 0;
					gameCanvas.isRoll = false;
					gameCanvas.roll_hk = 0;
				}
			}
		}

		Tool.drawChatInfomation(shop_time_str[weaponBarSel], 193, 12, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
				"e3ffb3");
		// This must run before the currency line below, because it sets currentCoinType from the
		// listed items.
		drawEquipStateAll();

		// 其他货币的剩余数量
		if (currentCoinType != 2 && currentCoinType != 1 && currentCoinType != 0)
		{
			int dx = 180;
			int dy = 30;
			String sss = "";
			int value = 0;
			switch (currentCoinType)
			{
			case 4:
				sss = "剩余帮贡:";
				value = gameCanvas.banggong;
				break;
			case 5:
				sss = "剩余仙缘值:";
				value = gameCanvas.xianyuanValue;
				break;
			case 6:
				sss = "剩余声望:";
				value = gameCanvas.shengwangValue;
				break;
			}

			Tool.myDrawText(sss, dx, dy, 16711680, 0);
			dx += (Game.font.stringWidth(sss) + 5);
			gameCanvas.drawNumber2(value, 0, dx, dy, img_MoneyNum[0], 9, 12);
		}

		// 物品列表包裹菜单
		pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, isW == 0);
		bagPage_Sel = pack_sel;
		// 包裹底层
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				int id = (i * 6) + j + (pack_sel * gameCanvas.onePageBagCount);
				// Cells past currentBagCount are drawn with the locked-slot image.
				if (id < gameCanvas.currentBagCount)
				{
					Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + (j * 38), (i * 37) + 115, 0, 0,
							gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
				else
				{
					Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + (j * 38), (i * 37) + 115, 0, 0,
							gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
				}
			}
		}
		bin binData = new bin(bagPage_Sel);
		drawItemList(bagItemArray, null, Tool.getScreenWidth() - 248 - 18 + 13, 115, oneItemGeWidth * 6, oneItemGeWidth * 5, binData,
				isW == 1 ? (byte) 1 : (byte) 0, 38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount, 0);
		// 把选择包裹传递给选择框架
		bagPage_Sel = binData.key;

		// 用来显示物品的详细信息
		if (isW == 1 || currentSCState == 11)
		{
			drawItemSelScreen();
		}
		else if (introArray != null)
		{
			introArray = null;
		}
	}

	// 装备商品显示屏
	static void drawEquipStateAll()
	{
		int box_x = 18, box_y = 86, box_w = 232;
		int line_h = 164;// 滚动条框的高
		int count = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]].length;
		// At least 5 rows are laid out, which fills the 185 px view (5 × 37). A count divisible by
		// 5 still gets one extra row: 30 items give 7 rows.
		int row = (count) / 5 + 1;
		if (count <= 25)
		{
			row = 5;
		}
		Tool.drawmenubox1(box_x, box_y, box_w, 220, 13, 0, true);
		// 判断鼠标拖动是否在框内.
		if (robotol_init.isDragIn(28, 115, 190, 185) == 1 && robotol_init.currentState != 261 && isW != 1)
		{
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + (robotol_init.mouse_off_y);
		}
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		// 判断是否拖动滚动
		if (robotol_init.isDragIn(228, 124, gameCanvas.imgRoll_bz.getWidth() + 15, 162) == 1 && robotol_init.currentState != 261 && isW != 1)
		{
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk && robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight())
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + (robotol_init.mouse_off_y);
			}
		}
		if (robotol_init.mouse_init_y == 0)
		{
			gameCanvas.isRoll = false;
		}
		// 释放鼠标
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int sx_y;
		int temp_w = 0;
		if (count > 25)
		{
			// temp_w is the hidden height that can be scrolled. For 32 items, 7 rows × 37 − 185 =
			// 74 px.
			temp_w = row * 37 - 185;
		}
		// 计算上下滑动
		sx_y = 115 + gameCanvas.Sx_offY - (gameCanvas.hk_offY * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Clamp at the bottom and resync both drag bases so further dragging starts from the
		// limit. The temp_w check avoids dividing by zero.
		if (sx_y < 115 - temp_w)
		{ // 到底
			sx_y = 115 - temp_w;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		if (sx_y > 115)
		{ // 到顶
			// box_y + 29 is 115, the top limit.
			sx_y = box_y + 29;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY) * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		int ccc2;
		Tool.g1.setClip(33, 115, 190, 185);
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				Tool.g1.drawImage(gameCanvas.imgItem, 38 + j * 38, i * 37 + sx_y, 0);
				ccc2 = i * 5 + j;
				if (ccc2 < count)
				{
					ITEM_SPEC itemP = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][ccc2];
					int itemID = itemP.itemID;
					int price = itemP.price;
					byte pingzhi = itemP.pingzhi;
					ITEM it = itemP.item;
					// This ends holding the coin type of the last item in the list, and that type
					// is what the "remaining" line shows.
					currentCoinType = itemP.coinType;
	
					gameCanvas.drawItemImage(it, itemID, 38 + j * 38, i * 37 + sx_y, 33, 115, 190, 185);
					String name = ITEM.getItemName(it, itemID);
					if (name.length() > 6)
					{
						strDo.subStringUTF(name, 0, 6);
					}
					// A cell can only be picked when it lies fully inside the visible band
					// 115..300, so half-hidden cells cannot be clicked.
					if (robotol_init.isPointIn(38 + j * 38, i * 37 + sx_y, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1 && i * 37 + sx_y >= 115
							&& i * 37 + sx_y + gameCanvas.imgItem.getHeight() <= 300 && robotol_init.currentState != 261 && isW == 0)
					{
						soundManage.playHisMusic();
						sell_sel = ccc2;
						currentSelItem = it;
						// Clicking an item is handled as a confirm key press, which opens the
						// detail window.
						robotol_init.keyPressed2(-6);
					}
				}
			}
		}
		// 滚动箭头部分
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 227, 108, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(),
				0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 227, 302 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 230, 123, 0, 0, gameCanvas.imgRoll_line.getWidth(), 82, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 230, 205, 0, gameCanvas.imgRoll_line.getHeight() - 82, gameCanvas.imgRoll_line.getWidth(), 82, 0);
		// 画滚动条
		if (count > 25)
		{
			// The handle position is mapped back from the list offset. At the top (sx_y 115) it
			// sits at y 124.
			gameCanvas.roll_hk = 124 - ((line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 29)) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 228, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(),
					0);
		}
	}
	
	/** 商店，二级物品浏览界面 */
	static void equipStateKeyPressed(int keyCode)
	{
		int count = 0;
		// Shop state 12 needs this tab's item list; without it the keys do nothing.
		if (currentSCState == 12
				&& (itemSpecArray == null || itemSpecArray[shop_list_type[weaponBarSel][listBarSel]] == null))
		{
			return;
		}
		if (currentSCState == 12)
		{
			// 点卖时获取物品的数量
			count = Tool.getArrayCount(itemSpecArray[shop_list_type[weaponBarSel][listBarSel]], 0);
		}
	
		switch (keyCode)
		{
		case -7:
			if (isW == 0)
			{ // !<退出
				if (currentSCState == 12)
				{
					if (gameCanvas.currentEvent == null)
					{ // 如果事件为空就退出
						robotol_init.goBack();
						// When going back lands in state 37, the whole stack is unwound instead of
						// only releasing the shop.
						if (robotol_init.currentState != 37)
						{
							releaseShop();
						}
						else
						{
							gameCanvas.goBackAll(20);
						}
						TCanvas.image = null;
					}
					else
					{ // 相反点到任务
						releaseShop();
						gameCanvas.setEventEnd(gameCanvas.currentEvent);
						gameCanvas.currentEvent = null;
						gameCanvas.updateNextEventVec();
					}
				}
			}
			else if (isW == 1)
			{
				isW = 0; // !<退回物品栏
				detailSel = 0;
				itemIntroArray = null;
			}
			break;
		case -6:
		case -5:
		case 4096:
		{
			if (isW == 0)
			{
				boolean ck = true;
				if (currentSCState == 12)
				{ // 点卖物品
					if (count == 0)
						ck = false;
				}
				else
				{ // 选择的类型
					short[] array = ITEM.getShopTypeItems(stateItems[weaponBarSel]);
					if (array == null)
						ck = false;
					if (Tool.getArrayCount(array, 0) == 0)
						ck = false;
				}
				/** 点击物品转 进物品售界面 */
				if (ck)
				{
					isW = 1;
					detailSel = 0;
					otherUiModule.cleanRK1();
				}
			}
			else if (isW == 1)
			{ // 跳转到购买框显示购买多少个
				currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
				int itemID = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].itemID;
				int pingzhi = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].pingzhi;
				// 判断是否只购买一次
				if (ITEM.isItemCanEquip(itemID) == 1 || ITEM.isItemBaobei(itemID) == 1 || ITEM.isModleItem(itemID) || ITEM.isCarItem(itemID) || ITEM.isVecItem(itemID) == 0)
				{
					gameCanvas.currentSetCount = 1L;
					gotoBuy(0);
					return;
				}
				// 获取当前最大购买数量
				String str = null;
				int maxCount = 0;
				currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
				// 获取物品的价格
				int price = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].price;
				itemID = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].itemID;
				// 获取物品购买的货币类型
				byte coinType = itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][sell_sel].coinType;
				// 当前拥有的数量
				switch (coinType)
				{
				case 0:
					// The most that can be afforded is owned currency ÷ unit price. For example,
					// 1000 coins at price 30 gives 33.
					maxCount = (int) gameCanvas.money / price;
					str = "铜币不够！";
					break;
				case 1:
					maxCount = gameCanvas.leitaiScore / price;
					str = "银币不够！";
					break;
				case 2:
					maxCount = gameCanvas.nengliangKuai / price;
					str = "金币不够！";
					break;
				case 4:
					maxCount = gameCanvas.banggong / price;
					str = "帮贡不够！";
					break;
				case 5:
					maxCount = gameCanvas.xianyuanValue / price;
					str = "仙缘值不够！";
					break;
				case 6:
					maxCount = gameCanvas.shengwangValue / price;
					str = "声望不够！";
					break;
				}
				// 当前拥有的货币不够
				if (maxCount == 0)
				{
					gameCanvas.addAutoHintInGame(str);
					return;
				}
				// 超出最大购买数量
				if (maxCount > 999)
				{
					maxCount = 999;
				}
	
				// 获取当前的物品
				ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(itemID)], itemID);
				// info.isServerDo判断是否服务端处理
				if (info.isServerDo == 1)
				{
					gameCanvas.isOk = 0;
					robotol_init.saveOldState();
					netDeal.buyCount = 1;
					// 活动状态下的购买
					if (gameCanvas.currentEvent != null)
					{
						gameCanvas.isFromEvent = 1;
					}
					// 发布购买物品消息
					netDeal.sendBuyItemOlEvent(itemID, netDeal.buyCount, (byte) currentShopSmallTypeID, gameCanvas.isFromEvent, (byte) pingzhi);
					return;
				}
				// 选择购买的数量
				robotol_init.keyPressed2(-7);
				gameCanvas.gotoSetItemCount(1, 1L, maxCount);
			}
		}
			break;
		}
	}

	/////////////// 物品浏览界面显示提示信息窗口 //////////
	static String							itemIntroArray[]		= null;
	// 商店情况
	static byte								shop_list_type[][]		= null;

	static int			sellPrice		= -1;
}
