package your.com91;
import java.util.Vector;

/**
 * Static state and helpers for the shop screen and the shared count-picker dialog; every field is
 * static, so only one shop or picker is active at a time.
 */
public class shopScreen {

	static ITEM currentSelItem = null;

	/*
	 * 0 表示铜币，其它为金币
	 */
	static int moneyType;

	static int tempSetCount;

	static int weaponBarSel;

	static int listBarSel;

	static int sell_sel;

	static ITEM_SPEC itemSpecArray[][] = null;

	static byte shop_list_type[][] = null;

	static int getStoneTypeID() {
		return 8;
	};

	static int getPresendTypeID() {
		return 11;
	};

	static int getKongzhiTypeID() {
		return 5;
	};

	static int getLibaoTypeID() {
		return 9;
	};

	static int getUseItemTypeID() {
		return 4;
	};

	static int getBaobeiTypeID() {
		return 10;
	};

	static T_Vector getStoneVec() {
		return ITEM.getItemVec(getStoneTypeID(), gameCanvas.itemVectors);
	};

	static int oneItemGeWidth = 38;

	/*
	 * 绘制物品的期限
	 */
	static void drawItemTimeStr(int sx, int sy, int time) {
		String str = Tool.getCoreTime("期限:", time);
		Tool.myDrawText(str, sx, sy, 0xff, 0xff, 200, 0, 0);
	};

	/**
	 * Page count is the ceiling of allBagMaxCount / 30. For example, 65 slots gives 2 full pages
	 * plus a remainder of 5, so 3 pages.
	 */
	static void initOnePageMax(int allWidth, int allHeight) {
		int wid = allWidth / oneItemGeWidth;
		int hei = allHeight / oneItemGeWidth;

		gameCanvas.onePageBagCount = 30;

		gameCanvas.bagPages = gameCanvas.allBagMaxCount / gameCanvas.onePageBagCount;
		if ((gameCanvas.allBagMaxCount % gameCanvas.onePageBagCount) != 0)
			gameCanvas.bagPages += 1;
	};

	/**
	 * The caller must size itemArray to hold count plus the vector's size. The return value is the
	 * next free index.
	 */
	static int addVecItemToArray(T_Vector vec, ITEM[] itemArray, int count) {
		int ImEnd = T_Vector.vec_getSize(vec);
		for (int i = 0; i < ImEnd; i++) {
			ITEM it = (ITEM) T_Vector.vec_elementAt(vec, i);
			itemArray[count] = it;
			count++;
		}
		return count;
	};

	/**
	 * Fills the first null slot only. If the array is full, it is left unchanged.
	 */
	static void addVecItemToArray(ITEM it, ITEM[] itemArray) {
		int ImEnd = itemArray.length;
		for (int i = 0; i < ImEnd; i++) {
			if (itemArray[i] == null) {
				itemArray[i] = it;
				break;
			}
		}
	}

	/**
	 * Display position 7 always maps to index 0, and other positions map to the defend-array ID
	 * plus one, so index 0 is kept for position 7.
	 */
	static int getShowIndexToArrayIndex(int showIndex) {
		int index = 0;
		switch (showIndex) {
		case 7: {
			index = 0;
			break;
		}
		default: {
			int itemType = getItemTypeByPosition(showIndex);
			short id = MONSTER.getCurrentDefendItemArrayID(itemType);
			index = id + 1;
			break;
		}

		}
		return index;
	};

	/**
	 * Positions with no case, including 7, give item type 0.
	 */
	static int getItemTypeByPosition(int index) {
		int itemType = 0;
		switch (index) {
		case 0: {
			itemType = 14;
			break;
		}
		case 1: {
			itemType = 2;
			break;
		}
		case 2: {
			itemType = 12;
			break;
		}
		case 3: {
			itemType = 13;
			break;
		}
		case 4: {
			itemType = 15;
			break;
		}
		case 5: {
			itemType = 16;
			break;
		}
		case 6: {
			itemType = 1;
			break;
		}
		case 8: {
			itemType = 3;
			break;
		}
		}
		return itemType;
	};

	/**
	 * Matches by the index field, not by reference. A null monster or item gives false, and
	 * m.dfdItem must not be null.
	 */
	static boolean isItemInMonster(MONSTER m, ITEM it) {
		if (m == null || it == null)
			return false;
		if (m.atkItem != null && m.atkItem.index == it.index) {
			return true;
		}
		for (int i = 0; i < m.dfdItem.length; i++) {
			if (m.dfdItem[i] != null && m.dfdItem[i].index == it.index) {
				return true;
			}
		}
		return false;
	};

	// 获得当前玩家的穿的装备(选择某个装备所得到的)
	// 主要根据模型的id号算出装备到主角身上的路径
	static String getEquipModleStr(String equipStr, ITEM it) {
		ITEM.getItemType(it.itemID);
		// Works on the live itemBagModule.monsterEquipArray. It puts it into its slot to build the
		// model path, then restores the array before returning, so nothing may return early
		// between here and the restore loop.
		String strModleAniPath = modleDo.getModleAniPath(teamManage
				.getRealMainMan().manTypeObj.srcPath);
		int[] iModleID = modleDo.getModleObjIDArray(equipStr);
		StringBuffer sb = new StringBuffer(strModleAniPath);
		ITEM[] monsterEquipArray = itemBagModule.monsterEquipArray;
		for (int i = 0; i < iModleID.length; i++) {
			sb.append((new StringBuilder(",")).append(iModleID[i]).toString());
		}
		// The weapon in slot 0 and the item in the slot for ID 8000 are taken out first, so they
		// are only re-added if isCanEquipCheckDun still allows them alongside the trial item.
		Vector weaponItemVec = new Vector();
		if (monsterEquipArray[0] != null) {
			weaponItemVec.addElement(monsterEquipArray[0]);
			monsterEquipArray[0] = null;
		}
		int dunArrayIndex = ITEM.getMonsterItemEquipArrayIndex(8000);
		if (monsterEquipArray[dunArrayIndex] != null) {
			weaponItemVec.addElement(monsterEquipArray[dunArrayIndex]);
			monsterEquipArray[dunArrayIndex] = null;
		}
		Vector oldItemVec = new Vector();
		int arrayIndex = ITEM.getMonsterItemEquipArrayIndex(it.itemID);
		if (monsterEquipArray[arrayIndex] != null) {
			oldItemVec.addElement(monsterEquipArray[arrayIndex]);
		}
		monsterEquipArray[arrayIndex] = it;
		int sss = weaponItemVec.size();
		// Removing while iterating: sss-- and i-- keep the index on the element that shifted into
		// the removed position.
		for (int i = 0; i < sss; i++) {
			ITEM tempIt = (ITEM) weaponItemVec.elementAt(i);
			boolean ck = isCanEquipCheckDun(tempIt,
					monsterEquipArray);
			if (ck) {
				int tempArrayIndex = ITEM.getMonsterItemEquipArrayIndex(tempIt.itemID);
				monsterEquipArray[tempArrayIndex] = tempIt;
				weaponItemVec.removeElementAt(i);
				sss--;
				i--;
			}
		}
		// Model IDs are appended in slot order, each followed by its stoneModleStr.
		// gameCanvas.initPath always goes last, so the order of the path depends on the slot
		// layout.
		for (int i = 0; i < monsterEquipArray.length; i++) {
			ITEM tempIt = monsterEquipArray[i];
			if (tempIt != null) {
				String monsterEquipStr;
				if (gameCanvas.playerSex == 0) {
					monsterEquipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM
							.getItemType(tempIt.itemID)], tempIt.itemID).boymodle;
				} else {
					monsterEquipStr = ITEM.getItemInfo(gameCanvas.itemType[ITEM
							.getItemType(tempIt.itemID)], tempIt.itemID).girlmodle;
				}
				if (monsterEquipStr != null) {
					int[] monsterModleIDArray = modleDo.getModleObjIDArray(monsterEquipStr);
					for (int k = 0; k < monsterModleIDArray.length; k++) {
						sb.append((new StringBuilder(",")).append(monsterModleIDArray[k]).toString());
					}
				}
				if (!Tool.isStrNull(tempIt.stoneModleStr))
					sb.append((new StringBuilder(",")).append(tempIt.stoneModleStr).toString());
			}
		}

		String newPlayer = (new StringBuilder(String.valueOf(sb.toString())))
				.append(",").append(gameCanvas.initPath).toString();
		// Weapons that failed the check join the displaced item, so the loop below puts them back
		// in their own slots.
		int size = weaponItemVec.size();
		for (int i = 0; i < size; i++) {
			ITEM tempIt = (ITEM) weaponItemVec.elementAt(i);
			oldItemVec.addElement(tempIt);
		}

		size = oldItemVec.size();
		// The trial item's slot is cleared before the old contents are written back. If its slot
		// was empty before, it ends up empty again.
		monsterEquipArray[arrayIndex] = null;
		for (int i = 0; i < size; i++) {
			ITEM tempIt = (ITEM) oldItemVec.elementAt(i);
			int index = ITEM.getMonsterItemEquipArrayIndex(tempIt.itemID);
			monsterEquipArray[index] = tempIt;
		}
		return newPlayer;
	};

	/**
	 * States 1, 6, 4, 9 and 10 go to their own drawers. Every other state draws the screen it was
	 * opened from, then this dialog on top.
	 */
	static void drawSetItemCountState() {
		if (gameCanvas.setCountState == 1) {
			drawSetBuyItemCount();
		} else if (gameCanvas.setCountState == 6) {
			drawSetPaiMaiCount();
		} else if (gameCanvas.setCountState == 4
				|| gameCanvas.setCountState == 9
				|| gameCanvas.setCountState == 10) {
			drawSetJuanXianCount();
		} else {
			switch (robotol_init.oldState) {
			case 37: {
				drawShopScreen();
				break;
			}
			case 403: {
				mailModle.drawVIEW_SOCIAL_WRITEMAIL();
				break;
			}
			case 501: {
				GONGHUI.drawViewHeCheng();
				break;
			}
			}
			String str_title;
			if (gameCanvas.setCountState == 4) {
				str_title = "捐献";
			} else if (gameCanvas.setCountState == 9) {
				str_title = "兑换";
			} else if (gameCanvas.setCountState == 5) {
				str_title = "押金";
			} else if (gameCanvas.setCountState == 6) {
				str_title = "竞标";
			} else if (gameCanvas.setCountState == 7) {
				str_title = "付费金额";
			} else if (gameCanvas.setCountState == 8) {
				str_title = "数量提示";
			} else if (gameCanvas.setCountState == 10) {
				str_title = "帮会仓库";
			} else {
				// For states with no title of their own, currentSelItem must be set.
				str_title = ITEM.getItemName(null, currentSelItem.itemID);
			}
			// SMALL窗体的框
			int box_w = 362;
			int box_h = 208;
			int box_x = (Tool.getScreenWidth() - box_w) / 2;
			int box_y = (Tool.getScreenHeight() - box_h) / 2;
			Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);
			Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10
					- gameCanvas.imgSmallPack_X.getWidth(), box_y + 10,
					gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
							.getHeight(), 0, 0,
					0, Tool.MAKERGB(255, 0, 255));
			if (robotol_init.isPointIn(box_x + box_w - 10
					- gameCanvas.imgSmallPack_X.getWidth(), box_y,
					gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X
							.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			// 绘制上端一长条
			int kuang_w = Tool.getStringLenWithoutCol(str_title) + 44;
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
					(box_w - kuang_w) / 2 + box_x, box_y + 10, 34, 34,
					0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2
					+ box_x + kuang_w - 34, box_y + 10, 34, 34,
					2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			int size = (kuang_w - 68) / 10;
			for (int i = 0; i < size; i++) {
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
						(box_w - kuang_w) / 2 + box_x + 34 + i * 10,
						box_y + 10, 10, 34, 0,
						34, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			if (size * 10 + 68 < kuang_w) {
				Tool.tby_drawpicFlip(gameCanvas.imgHongKuang,
						(box_w - kuang_w) / 2 + box_x + 34 + size * 10,
						box_y + 10, kuang_w - (size * 10 + 68), 34,
						0, 34, 0,
						Tool.MAKERGB(255, 0, 255));
			}
			Tool.drawChatInfomation(str_title, box_x + (box_w - Tool
					.getStringLenWithoutCol(str_title)) / 2, (34 - GameFont
					.getHeight())
					/ 2 + (box_y + 10), Tool.getScreenWidth(), Tool.getScreenHeight(),
					null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");
			// 滚动条底图
			Tool.tby_drawpic(robotol_init.item_count[3], (box_w - robotol_init.item_count[3]
					.getWidth()) / 2 + box_x, box_y + 144, 0, 0,
					robotol_init.item_count[3].getWidth(), robotol_init.item_count[3].getHeight(), 0);
			// 拖动滑块
			if (robotol_init.isDragIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x + 13,
					box_y + 140, 175, robotol_init.item_count[5].getHeight()) == 1) {
				// roll_hk is the handle position stored at the end of the previous frame, so
				// grabbing hits where the handle was last drawn.
				if (robotol_init.mouse_init_x > gameCanvas.roll_hk
						&& robotol_init.mouse_init_x < gameCanvas.roll_hk + robotol_init.item_count[5].getWidth()) {
					gameCanvas.isRoll = true;
				}
				if (gameCanvas.isRoll) {
					gameCanvas.hk_offX = gameCanvas.hk_text_x + robotol_init.mouse_off_x;
				}
			}
			if (robotol_init.mouse_init_x == 0 && gameCanvas.isRoll) {
				gameCanvas.isRoll = false;
			}
			// The drag offset is committed to hk_text_x only once the pointer is up, so the next
			// drag starts from the new base.
			if (!robotol_init.isPointDown && gameCanvas.hk_text_x != gameCanvas.hk_offX) {
				gameCanvas.hk_text_x = gameCanvas.hk_offX;
			}
			// 滑块位置
			int offX = 0;
			// The guard avoids division by zero when the range holds a single value.
			if (gameCanvas.maxSetCount - 1L > 0L) {
				offX = (int) (gameCanvas.hk_offX + tempSetCount * (175 - robotol_init.item_count[5].getWidth())
						/ (gameCanvas.maxSetCount - 1L));
			}
			if (offX > 175 - robotol_init.item_count[5].getHeight()) {
				offX = 175 - robotol_init.item_count[5].getHeight();
			}
			if (offX < 0) {
				offX = 0;
			}
			// 根据滑块位置算出当前数量
			gameCanvas.currentSetCount = gameCanvas.hk_offX * (gameCanvas.maxSetCount - 1L)
					/ (175 - robotol_init.item_count[5].getWidth()) + tempSetCount;
			if (gameCanvas.currentSetCount > gameCanvas.maxSetCount) {
				gameCanvas.currentSetCount = gameCanvas.maxSetCount;
			} else if (gameCanvas.currentSetCount < gameCanvas.minSetCount) {
				gameCanvas.currentSetCount = gameCanvas.minSetCount;
			}

			String price_str = "";
			if (gameCanvas.setCountState == 3 || gameCanvas.setCountState == 2) {
				price_str = "一共" + gameCanvas.currentSetCount + "个";
			} else if (gameCanvas.setCountState == 4) {
				price_str = "请选择捐献的金额";
			} else if (gameCanvas.setCountState == 10) {
				price_str = "请输入帮会成员购买所需花费的帮会贡献";
			} else if (gameCanvas.setCountState == 9) {
				price_str = "";
			} else if (gameCanvas.setCountState == 5) {
				price_str = "擂台押金，系统会从中抽取10%的费用后，打擂台胜利方可以拿走剩下所有押金。";
			} else if (gameCanvas.setCountState == 6) {
				String str_price = "金";
				// moneyType 0 is copper; anything else is gold.
				if (moneyType == 0) {
					str_price = "铜";
				}
				price_str = "选择您的竞标价，当前竞标价为 " + gameCanvas.minSetCount + str_price;
			} else if (gameCanvas.setCountState == 7) {
				price_str = "请输入付费金额";
			} else if (gameCanvas.setCountState == 8) {
				price_str = "请选择精炼的数量";
			} else {
				// The default total is count times the price of the entry picked by
				// shop_list_type[weaponBarSel][listBarSel] and sell_sel.
				price_str = "一共需要花费"
						+ gameCanvas.currentSetCount
						* itemSpecArray[shop_list_type[weaponBarSel]
						               [listBarSel]][sell_sel].price;
			}
			// Wrapped at 280 px, then centred vertically in a 57-px band with 3 px between lines.
			String[] ContentArray = Tool.getStringArray(price_str, 280);
			int count = Tool.getArrayCount(ContentArray, 0);
			for (int i = 0; i < count; i++) {
				Tool.myDrawText(ContentArray[i], (box_w - GameFont.stringWidth(ContentArray[i]))/2 + box_x,
						box_y
								+ 46
								+ (57 - GameFont.getHeight() * count)
								/ 2
								+ (GameFont.getHeight() + 3) * i, 0xff, 0xeb, 2,
						0, 0);
			}
			// 绘制滚动条
			String[] num_str = new String[3];
			num_str[0] = "" + gameCanvas.minSetCount;
			num_str[1] = gameCanvas.currentSetCount + "";
			num_str[2] = "" + gameCanvas.maxSetCount;
			for (int i = 0; i < 3; i++) {
				if (i == 2) {
					int strWidth = GameFont.stringWidth(num_str[i]);
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + box_w
							- strWidth - 40 - 20, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(), robotol_init.item_count[i]
							.getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + box_w - strWidth - 20,
							box_y + 112 + 6, 0xff, 0xeb, 2, 0, 0);
				} else if (i == 1) {
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + 35
							+ 40 + 30, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(),
							robotol_init.item_count[i].getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + 35 + 40 + 30 + 40, box_y
							+ 112 + 4, 0xff, 0xeb, 2, 0, 0);
				} else {
					Tool.tby_drawpic(robotol_init.item_count[i], box_x + 35 + i
							* 112, box_y + 112, 0, 0,
							robotol_init.item_count[i].getWidth(), robotol_init.item_count[i]
							.getHeight(), 0);
					Tool.myDrawText(num_str[i], box_x + 35 + 40 + i * 112, box_y
							+ 112 + 4, 0xff, 0xeb, 2, 0, 0);
				}
			}
			// Stored for the hit test in the next frame.
			gameCanvas.roll_hk = (box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x + 13
			+ offX;
			Tool.tby_drawpic(robotol_init.item_count[4], gameCanvas.roll_hk, box_y + 140, 0, 0,
					robotol_init.item_count[4].getWidth(), robotol_init.item_count[4].getHeight(), 0);

			// 绘制箭头
			Tool
					.tby_drawpic(robotol_init.item_count[5], (box_w - robotol_init.item_count[3]
							.getWidth())
							/ 2
							+ box_x - 23, box_y + 140, 0, 0,
							robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
									.getHeight(), 0);
			Tool.tby_drawpicFlip(robotol_init.item_count[5], (box_w - robotol_init.item_count[3]
					.getWidth())
					/ 2 + box_x + robotol_init.item_count[3].getWidth() + 13,
					box_y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
							.getHeight(), 2, 0, 0, 0);

			// Taps on the arrows are routed through the key handler as -3 and -4, so touch and
			// keys share one path.
			if (robotol_init.isPointIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x - 23,
					box_y + 140, robotol_init.item_count[5].getWidth(), robotol_init.item_count[5]
							.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-3);
			}

			if (robotol_init.isPointIn((box_w - robotol_init.item_count[3].getWidth()) / 2 + box_x
					+ robotol_init.item_count[3].getWidth() + 13, box_y + 140, robotol_init.item_count[5]
							.getWidth(), robotol_init.item_count[5].getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-4);
			}
			// 绘制确定取消
			Tool.tby_drawpic(gameCanvas.imgConfirm, box_x + 19, box_y + 165, 0,
					0, gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(),
					0);
			Tool.tby_drawpic(gameCanvas.imgCancle, box_x + box_w - gameCanvas.imgCancle.getWidth() - 19,
					box_y + 165, 0, 0, gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle
							.getHeight(), 0);

			// Confirm sends -6. Cancel and the close box both send -7.
			if (robotol_init.isPointIn(box_x + 19, box_y + 165, gameCanvas.imgConfirm
					.getWidth(), gameCanvas.imgConfirm.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-6);
			}

			if (robotol_init.isPointIn(box_x + box_w - gameCanvas.imgCancle.getWidth() - 19, box_y + 165,
					gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle
							.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
			}

		}
	};
}
