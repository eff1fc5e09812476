package your.com91;

// UI模块：资质培养
public class otherUiModule {

	static MONSTER currentMonster;
	static int isW = 0;
	
	public static int[][] tecExpArray;  //扣除道具id     加经验值
	public static int[][] ziZhiValue;   //类型 品阶 资质

	
	/**
	 * 
	 * 方法资质培养
	 */
	public static void drawZiZhiPeiYang() {
		int box_w = 281, box_h = 285;
		int box_x = (Tool.getScreenWidth() - box_w) / 2, box_y = (Tool
				.getScreenHeight() - box_h) / 2;
		int intro_w = 216, intro_h = 190;
		int intro_x = box_x + 32, intro_y = box_y + 19;
		Tool.drawmenubox3(box_x, box_y, box_w, box_h, 0, 1, true);
		Tool.tby_drawpic(robotol_init.wy_backClose, box_x + box_w - 2
				- robotol_init.wy_backClose.getWidth(), box_y + 2, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		// The close hit area is 15 px taller than the icon.
		if (1 == robotol_init.isPointIn(box_x + box_w - 2
				- robotol_init.wy_backClose.getWidth(), box_y + 2,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight() + 15)) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, box_x + box_w - 2
					- robotol_init.wy_backClose.getWidth(), 2,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight() + 15);
		}

		int col = 0x64323232;
		Tool.fillRect(Tool.g1, intro_x, intro_y, intro_w, intro_h, col);

		// isW selects the view. 0 draws the training page, and any other value draws the result
		// page that reads ziZhiValue. currentMonster must be set before either view is drawn.
		if (isW == 0) {
			String str = "\u8d44\u8d28\u57f9\u517b";
			int str_x = intro_x + 2;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0);

			str = MONSTER.getMonsterName(currentMonster.monsterID,
					currentMonster);
			str_x += GameFont.stringWidth("\u8d44\u8d28\u57f9\u517b") + 5;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0x643897);

			str_x += GameFont.stringWidth(str) + 5;
			str = "\u7b49\u7ea7" + currentMonster.level;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0xffff00);

			String[] centerStr = new String[4];
			centerStr[0] = "\u6bcf\u6b21\u57f9\u517b\u6d88\u80171\u4e2a\u5ba0\u7269\u57f9\u517b\u4e39";
			centerStr[1] = "\u53ef\u57f9\u517b\u6b21\u6570\u6d88\u8017\u5b8c\u540e\u518d\u8fdb\u884c";
			centerStr[2] = "\u57f9\u517b\u7075\u5ba0\u7684\u603b\u8d44\u8d28\u5c06\u4e0d\u4f1a";
			centerStr[3] = "\u53d1\u751f\u53d8\u5316";
			// Every line is offset by the width of centerStr[0], so the four lines share one left
			// edge instead of each being centred.
			for (int i = 0; i < 4; i++) {
				GameFont.drawString(
						Tool.g1,
						centerStr[i],
						(intro_w - GameFont.stringWidth(centerStr[0])) / 2
								+ intro_x, intro_y + 45
								+ (GameFont.getHeight() + 3) * i, 0);
			}

			String str1 = "\u5269\u4f59\u53ef\u57f9\u517b\u6b21\u6570";
			str = str1;
			int str_cmdx = intro_x + 2, str_y = intro_y + intro_h - 2
					- GameFont.getHeight();
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str_cmdx += GameFont.stringWidth(str) + 15;
			str = currentMonster.peiyangCount + "";
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0xffffff);

			int itemID = 45002;
			gameCanvas.drawItemImage(null, itemID, intro_x + 2, intro_y
					+ intro_h + 2);
			// 道具数量
			int currentNum = 0;
			str1 = ITEM.getItemName(null, itemID);
			ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
			// If the item is not found, the count shown stays 0.
			if (it != null) {
				currentNum = it.useCount;
			}
			GameFont.drawString(Tool.g1, "x" + currentNum, intro_x + 2 + 35,
					intro_y + intro_h + 17, 0);

			Tool.drawChatInfomation(str1, intro_x + 2, intro_y + intro_h + 43,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
					null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");

			String[] menu_str = new String[2];
			menu_str[0] = "\u57f9\u517b1\u6b21";
			menu_str[1] = "\u57f9\u517b10\u6b21";

			for (int i = 0; i < menu_str.length; i++) {
				// 菜单
				Tool.drawmenubox2(robotol_init.wy_small_kuang,
						intro_x + 85 + i * 70, intro_y + intro_h + 12, 66, 10,
						robotol_init.wy_small_kuang.getHeight(), 10,
						robotol_init.wy_small_kuang.getHeight(), col);
				// 文字
				Tool.myDrawText(menu_str[i], intro_x + 85 + i * 70
						+ (66 - GameFont.stringWidth(menu_str[i])) / 2,
						intro_y + intro_h + 12
								+ (robotol_init.wy_small_kuang.getHeight() - GameFont
										.getHeight()) / 2, 255, 235, 2, 0, 0);

				// The hit box is 76 px wide and 10 px taller than the 66 px button drawn above, so
				// taps slightly outside the frame still count.
				if (1 == robotol_init.isPointIn(intro_x + 85 + i * 70, intro_y
						+ intro_h + 12, 76,
						robotol_init.wy_small_kuang.getHeight() + 10)) {
					soundManage.playHisMusic();
					// The byte sent is i * 9 + 1: i = 0 gives 1 and i = 1 gives 10. The old state
					// is saved before the request goes out.
					robotol_init.saveOldState();
					// 第一个按钮培养1次，第二个培养10次
					netDeal.sendUSE_PEIYANGDAN_OL((byte) (i * 9 + 1),
							currentMonster.indexID);
					robotol_init.cleanPoint();
				}
			}
		} else {

			String str = "\u57f9\u517b\u7ed3\u679c";
			int str_x = intro_x + 2;
			GameFont.drawString(Tool.g1, str, str_x, intro_y + 2, 0);

			int size = ziZhiValue.length;
			// Each row sits 28 px below the previous one, starting 40 px under the panel top.
			// ziZhiValue must be non-null and every row needs at least 3 entries.
			for (int i = 0; i < size; i++) {
				str = ITEM.getItemKName(ziZhiValue[i][0], (byte) 1) + " "
						+ ziZhiValue[i][2];
				str_x = intro_x + 2;
				GameFont.drawString(Tool.g1, str, str_x, intro_y + 40 + i * 28,
						0);

				int col1 = 0x00ff00;
				// Column 1 is drawn red when it is below column 2, and green otherwise, including
				// when they are equal.
				if (ziZhiValue[i][1] < ziZhiValue[i][2]) {
					col1 = 0xff0000;
				}
				str = ziZhiValue[i][1] + "";
				str_x += 150;
				GameFont.drawString(Tool.g1, str, str_x, intro_y + 40 + i * 28,
						col1);
				ANI_MAP.draw(shopScreen.ani_jianding, intro_x + 100, intro_y
						+ 40 + i * 28, 2, 0, 0);
			}
			String str1 = "\u70b9\u51fb\u4fdd\u7559\u6d88\u80171\u6b21\u53ef\u57f9\u517b";
			str = str1;
			int str_cmdx = intro_x + 2, str_y = intro_y + intro_h - 2
					- GameFont.getHeight() * 3;
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str1 = "\u6b21\u6570\uff0c\u4fdd\u7559\u57f9\u517b\u7ed3\u679c\u3002";
			str = str1;
			str_cmdx = intro_x + 2;
			str_y = intro_y + intro_h - 2 - GameFont.getHeight() * 2;
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);

			str1 = "\u5269\u4f59\u53ef\u57f9\u517b\u6b21\u6570";
			str = str1;
			str_cmdx = intro_x + 2;
			str_y = intro_y + intro_h - 2 - GameFont.getHeight();
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0);
			str_cmdx += GameFont.stringWidth(str) + 15;
			str = currentMonster.peiyangCount + "";
			GameFont.drawString(Tool.g1, str, str_cmdx, str_y, 0xffffff);

			int itemID = 45002;
			gameCanvas.drawItemImage(null, itemID, intro_x + 2, intro_y
					+ intro_h + 2);
			// 道具数量
			int currentNum = 0;
			str1 = ITEM.getItemName(null, itemID);
			ITEM it = ITEM.getItemByItemID(itemID, 0, 0);
			if (it != null) {
				currentNum = it.useCount;
			}
			GameFont.drawString(Tool.g1, "x" + currentNum, intro_x + 2 + 35,
					intro_y + intro_h + 17, 0);

			Tool.drawChatInfomation(str1, intro_x + 2, intro_y + intro_h + 43,
					Tool.getScreenWidth(), Tool.getScreenHeight(), null, null,
					null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),
					"e3ffb3");

			String[] menu_str = new String[2];
			menu_str[0] = "\u4fdd\u7559";
			menu_str[1] = "\u4e0d\u4fdd\u7559";

			for (int i = 0; i < menu_str.length; i++) {
				// 菜单
				Tool.drawmenubox2(robotol_init.wy_small_kuang,
						intro_x + 85 + i * 70, intro_y + intro_h + 12, 66, 10,
						robotol_init.wy_small_kuang.getHeight(), 10,
						robotol_init.wy_small_kuang.getHeight(), col);
				// 文字
				Tool.myDrawText(menu_str[i], intro_x + 85 + i * 70
						+ (66 - GameFont.stringWidth(menu_str[i])) / 2,
						intro_y + intro_h + 12
								+ (robotol_init.wy_small_kuang.getHeight() - GameFont
										.getHeight()) / 2, 255, 235, 2, 0, 0);

				if (1 == robotol_init.isPointIn(intro_x + 85 + i * 70, intro_y
						+ intro_h + 12, 76,
						robotol_init.wy_small_kuang.getHeight() + 10)) {
					soundManage.playHisMusic();

					// Dispatch is by label text. The codes -5 and -7 are the same ones handled in
					// keyPressedZiZhiPeiYang, so renaming a label here breaks that button.
					if (Tool.mrc_strcmp(menu_str[i], "\u4fdd\u7559") == 0) {
						robotol_init.keyPressed2(-5);
					} else if (Tool.mrc_strcmp(menu_str[i], "\u4e0d\u4fdd\u7559") == 0) {
						robotol_init.keyPressed2(-7);
					}
					robotol_init.cleanPoint();
				}
			}

		}
	}

	
	/**
	 * 
	 * 方法资质培养按键
	 * 
	 * @param keyCode
	 */
	static void keyPressedZiZhiPeiYang(int keyCode) {
		// Only -7 and -5 are acted on. Any other key is ignored.
		switch (keyCode) {
		case -7: {
			// In the result view, -7 only returns to the training view. It leaves the screen and
			// releases state only when isW is already 0.
			if (isW > 0) {
				isW = 0;
				
			}else{
			robotol_init.goBack();
			releaseiPeiYang();
			}
		}
			break;
		case -5: {
			// The old state is saved before the request is sent, as for the training buttons.
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(645, currentMonster.indexID);
		}
			break;
		}
	}
	
	
	/**
	 * Returns column 1 of the first row whose column 0 equals itemIndex. It returns 0 when nothing
	 * matches or the array is empty. tecExpArray must not be null.
	 */
	static int getTecAddExp(int itemIndex){
		int exp = 0;
		int size = tecExpArray.length;
		for (int i = 0; i < size; i++) {
			int index = tecExpArray[i][0];
			if(itemIndex == index){
				exp = tecExpArray[i][1];
				break;
			}
		}
		return exp;
	}

}
