package your.com91;

import java.util.Vector;

public class LianMengModule {

	static LIANMENG currentlm;
	static int cLMPage = 0;
	static int maxLMPage = 0;
	static Vector lmVec = new Vector<>();
	static int lmTypeSel = 0;
	static int union_zi_unionWeb = 6;
	static int union_zi_createUnion = 27;
	static int union_zi_inputName = 36;
	static int union_zi_inputContent = 37;
	static int union_zi_searchUnion = 28;
	static int union_zib_level = 29;
	static int union_zib_comein = 30;
	static int union_zib_apply = 31;
	static int union_zi_level = 32;
	static int union_zi_comein = 33;
	static int union_zi_apply = 34;
	static int isW = 0;//0 无弹出窗口 1 创建联盟窗口 2 查询联盟窗口	
	static int union_sel;
	static int creatUnionSel;
	static String str_lianMeng_content;
	static int search_sel;
	/**
	 * Search field labels, indexed by search_sel.
	 */
	static String[] str_select = { "帮会等级", "藏经阁等级", "炼器坊等级", "灵宝阁等级", "星月楼等级" };
	static String str_keyWord;


	static void drawUnion() {

		// Nothing here can be drawn without the union animation, so the screen is left.
		if (robotol_init.aniUnion == null) {
			robotol_init.goBack();
			return;
		}

		// When the shared top bar handles this frame, the rest of the screen is skipped.
		if (jianghuManage.drawJianghuTopUi()) {
			return;
		}


		Tool.drawmenubox1(19, 70, 159, 199, 11, 1, true);

		if (currentlm != null) {
			String temp = strDo.StrAddStrNoMalloc(currentlm.lianMengName, "&");//名称
			temp = strDo.StrAddStrNoMalloc(temp, "等级：" + currentlm.level + "级");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "人数：#ffffff" + currentlm.memberCount + "/" + currentlm.maxMemberCount + "#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "建设度：");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "#ffffff" + currentlm.currentJianshedu + "/" + currentlm.needJianshedu + "#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "税率：#ffffff" + currentlm.shuilv + "%#");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "资金");
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "<yin> " + Tool.getCoreMoney((int) currentlm.silver));
			temp = strDo.StrAddStrNoMalloc(temp, "&");
			temp = strDo.StrAddStrNoMalloc(temp, "<tong> " + Tool.getCoreMoney((int) currentlm.copper));
			String[] str_union = Tool.breakLongString(temp, Tool.getScreenWidth(), GameFont.getHeight(), null, null, null);
			for (int i = 0; i < Tool.getArrayCount(str_union, 0); i++) {
				Tool.drawChatInfomation(str_union[i], 27, (GameFont.getHeight() + 3) * i + 80, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "000000");
			}
		} else//把弹出对其中联盟信息
		{

			// With no union chosen, the first list entry is picked; its details appear from the
			// next frame.
			int size = lmVec.size();
			if (size > 0) {
				currentlm = (LIANMENG) lmVec.elementAt(0);//把弹出对其中联盟信息
			}
		}


		int col = 0x64323232;
		int imgUnion = union_zi_unionWeb;
		// lianmengIndex -1 means the player has no union, so the button offers creation instead.
		if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
		{
			imgUnion = union_zi_createUnion;
		}

		//绘制联盟网站
		Tool.fillRect(Tool.g1, 20, Tool.getScreenHeight() - 44, 73, 29, col);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, imgUnion, 0);
		ANI_MAP.draw(robotol_init.aniUnion, (73 - off[0]) / 2 + 20, (Tool.getScreenHeight() - 44) + (29 - off[1]) / 2, imgUnion, 0, 0);
		// Buttons under the page react only while no popup is open (isW == 0).
		if (robotol_init.isPointIn(20, Tool.getScreenHeight() - 44, 73, 29) == 1 && isW == 0) {
			soundManage.playHisMusic();

			if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
			{

				robotol_init.keyPressed2(-6);
			} else {
				lmTypeSel = 0;
				// The current state is saved before the info request is sent, so the reply screen
				// can return here.
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(311, gameCanvas.lianmengIndex);//查看自己联盟信息
			}
			robotol_init.cleanPoint();
		}
		//绘制搜索
		Tool.fillRect(Tool.g1, 104, Tool.getScreenHeight() - 44, 73, 29, col);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_searchUnion, 0);
		ANI_MAP.draw(robotol_init.aniUnion, (73 - off[0]) / 2 + 104, (Tool.getScreenHeight() - 44) + (29 - off[1]) / 2, union_zi_searchUnion, 0, 0);
		if (robotol_init.isPointIn(104, Tool.getScreenHeight() - 44, 73, 29) == 1 && isW == 0) {
			soundManage.playHisMusic();
			// Opening search clears the keyword and sets search_sel to -1, meaning no field is
			// chosen.
			isW = 2;
			str_keyWord = null;
			search_sel = -1;
			robotol_init.cleanPoint();
		}

		//List box 
		int box_x = 19 + 165;
		int box_y = 70;
		int box_w = 331;
		int box_h = 235;

		//滚动条  
		int onePageCount = 7;

		int count = lmVec.size();//获得联盟信息的数量

		//绘制信息框
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 496, 81, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 496, 276, 0, 0, gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);

		int line_h = 178;
		int temp_w = 0;
		if ((count > onePageCount)) {
			// temp_w is how far the list overflows the 212-pixel view: rows are 26 high with a
			// 5-pixel gap, so 7 rows fill it exactly, and 10 rows give 260 + 45 - 212 = 93.
			temp_w = count * 26 + (count - 1) * 5 - 212;
		}

		//绘制背景滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 96, 0, 0, gameCanvas.imgRoll_line.getWidth(), 89, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 499, 185, 0, 89, gameCanvas.imgRoll_line.getWidth(), 89, 0);
		// Dragging inside the list moves the content twice as far as the pointer.
		if (robotol_init.isDragIn(196, 81, 297, 212) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		// The drag position is committed as the new base only once the pointer is released.
		if (((robotol_init.isPointDown) == false) && (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)) {
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(492, 87, (gameCanvas.imgRoll_bz.getWidth() + 25), 196) == 1) {
			// A thumb drag starts only if the press began within 10 pixels of the thumb.
			if (robotol_init.mouse_init_y > (gameCanvas.roll_hk - 10) && robotol_init.mouse_init_y < (gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (((robotol_init.isPointDown) == false) && (gameCanvas.hk_text_y != gameCanvas.hk_offY)) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// Leftover swipe speed keeps scrolling at a fifth of Game.off_h per frame.
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;

			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// The content offset is the finger drag plus the thumb position scaled from the thumb
		// track (line_h - thumb height - 2) onto temp_w, so either control moves the same list.
		int sx_y = ((81) + (gameCanvas.Sx_offY) - (gameCanvas.hk_offY) * (temp_w) / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Hitting the bottom clamps the list and, while pages remain, requests page cLMPage + 1;
		// cLMPage is 0-based, so the last page is maxLMPage - 1.
		if (sx_y < (81 - temp_w)) {
			sx_y = (81 - temp_w);

			if (cLMPage < maxLMPage - 1) {
				cLMPage++;
				//发送读取下页面的查询数字
				byte rt = (byte) 1;
				// A null or empty keyword marks the request as having no text (rt = -1); a plain
				// list request goes out only when no search field is chosen either.
				if (str_keyWord == null || (Tool.mrc_strcmp(str_keyWord, "") == 0)) {
					rt = -1;
				}
				robotol_init.saveOldState();
				if (rt == -1 && search_sel == -1) {
					sendGET_LIANMENG_LIST_OL(cLMPage, getLianMengOnePageCount());
				} else {
					netDeal.sendSEARCH_LM_OL(rt, str_keyWord, str_select[search_sel], cLMPage, getLianMengOnePageCount());
				}

			}

			// A list that fits on one page is never scrolled.
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			// temp_w is 0 whenever the list fits, so this guard keeps the thumb conversion from
			// dividing by zero.
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = ((gameCanvas.Sx_offY + temp_w) * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
			}
		}
		// Top clamp: 81 equals box_y + 11, the first row's position when not scrolled.
		if (sx_y > 81) {
			sx_y = (box_y + 11);

			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = (gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) / temp_w;
			}
		}

		// Clipping to the list view hides rows scrolled above or below it.
		Tool.g1.setClip(196, 81, 297, 212);
		for (int i = 0; i < count; i++) {

			//读取联盟的信息
			LIANMENG lm_lb = (LIANMENG) lmVec.elementAt(i);
			int col1 = 0x64323232;
			Tool.fillRect(Tool.g1, 196, sx_y + i * 31, 297, 26, col1);//选择的最表的框
			// The selected row uses the zi frames; other rows use the zib frames.
			if (i == union_sel) {
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_level, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 94, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_level, 0, 0);
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_comein, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 162, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_comein, 0, 0);
				if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
				{
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 196 + 233, sx_y + i * 31 + (26 - off[1]) / 2, union_zi_apply, 0, 0);
				}
			} else {
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_level, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 94, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_level, 0, 0);
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_comein, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 196 + 162, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_comein, 0, 0);
				if (gameCanvas.lianmengIndex == -1)//没有联盟 现实创建联盟
				{
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zib_apply, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 196 + 233, sx_y + i * 31 + (26 - off[1]) / 2, union_zib_apply, 0, 0);
				}
			}

			//联盟名字
			Tool.myDrawText(lm_lb.lianMengName, 202, sx_y + 9 + i * 31, 255, 235, 2, 0, 0);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_level, 0);
			Tool.myDrawText(lm_lb.level + "", 196 + 94 + off[0], sx_y + 9 + i * 31, 255, 235, 2, 0, 0);
			//联盟等级
			//如果进入
			if (robotol_init.isPointIn(196, sx_y + i * 31, 297, 26) == 1 && isW == 0) {
				soundManage.playHisMusic();

				if (union_sel != i) {
					union_sel = i;
					currentlm = lm_lb;
				} else {
					// The apply button exists only for a player without a union, so its hit test
					// is limited to that case too.
					if (gameCanvas.lianmengIndex == -1) {
						off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
						if (robotol_init.isPointIn(196 + 233, (sx_y + i * 31 + (26 - off[1]) / 2), off[0], off[1]) == 1 && isW == 0) {
							union_sel = i;
							currentlm = lm_lb;
							doHintStateMenu("申请加入");
						}
					}
					off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_apply, 0);
					// This hit box sits at the enter button's x (196 + 162) and takes its size
					// from the apply frame.
					if (robotol_init.isPointIn(358, (sx_y + i * 31 + (26 - off[1]) / 2), off[0], off[1]) == 1 && isW == 0) {
						lmTypeSel = 0;
						currentlm = lm_lb;
						robotol_init.saveOldState();
						netDeal.sendAddChenghao2Ol(311, currentlm.index);//查看别人联盟信息
					}
				}
				robotol_init.cleanPoint();
			}
		}
		// The clip is reset to the full screen so the popups below are not cut off.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		//没有联盟信息  显示暂无信息
		if (count == 0) {
			String str = "暂无信息";
			Tool.myDrawText(str, 196 + (297 - GameFont.stringWidth(str)) / 2, sx_y + 9, 255, 235, 2, 0, 0);
		}

		if (count > onePageCount) {
			// Maps the list offset back to the thumb: sx_y 81 puts it at 97, and sx_y 81 - temp_w
			// puts it a full track length lower.
			gameCanvas.roll_hk = 97 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - (box_y + 11)) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		if (isW == 1)//创建联盟窗口
		{
			int w = 350;
			int h = 214;
			int x = (Tool.getScreenWidth() - w) / 2;
			int y = (Tool.getScreenHeight() - h) / 2;
			//绘制窗口
			Tool.drawSmallBox(x, y, w, h, 0);
			//绘制关闭按钮
			Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
			if (robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}
			//输入联盟名
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_inputName, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 18, union_zi_inputName, 0, 0);
			//输入框
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 3, 0);
			ANI_MAP.draw(gameCanvas.ani_select_luang, x + (w - off[0]) / 2, y + 37, 3, 0, 0);
			if (gameCanvas.addLianmengName != null) {
				GameFont.drawString(Tool.g1, gameCanvas.addLianmengName, (w - GameFont.stringWidth(gameCanvas.addLianmengName)) / 2 + x, y + 37 + (off[1] - GameFont.getHeight()) / 2, 0xffffff);
			}
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 37, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// creatUnionSel tells the text input which field it fills: 0 for the name, 1 for
				// the description.
				creatUnionSel = 0;
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
			//输入联盟信息
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_inputContent, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 70, union_zi_inputContent, 0, 0);
			Tool.drawmenubox1(x + 36, y + 90, 277, 77, 11, 1, true);
			if (str_lianMeng_content != null) {
				int pw = 257;
				String[] ContentArray = Tool.getStringArray(str_lianMeng_content, pw);
				for (int i = 0; i < Tool.getArrayCount(ContentArray, 0); i++) {
					GameFont.drawString(Tool.g1, ContentArray[i], x + 46, y + 100 + (GameFont.getHeight() + 3) * i, 0xffffff);
				}
			}
			if (robotol_init.isPointIn(x + 36, y + 90, 277, 77) == 1) {
				soundManage.playHisMusic();
				creatUnionSel = 1;
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_createUnion, 0);
			ANI_MAP.draw(robotol_init.aniUnion, x + (w - off[0]) / 2, y + 173, union_zi_createUnion, 0, 0);
			if (robotol_init.isPointIn((w - off[0]) / 2 + x, y + 173, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// The popup is closed before the name check runs.
				robotol_init.keyPressed2(-7);
				gotoCheckLianMengName();
				robotol_init.cleanPoint();
			}
		}
		if (isW == 2)//弹出窗口
		{
			drawLianMengSearch();
		}

	}


}
