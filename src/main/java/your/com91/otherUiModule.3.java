package your.com91;

import java.util.Vector;

public class otherUiModule {
	static Vector cpArray = new Vector<>();
	static int tudiSel = 0;
	static int shituHintSel = 0;
	static String[] shituHintArray = null;
	static T_Vector tudiVec;
	
	static void drawSHITU_STATE() {

		Tool.mrc_clearScreen(0, 0, 0);

		int scrTopHeight = 26;

		int sx = 0, sy = 0, w, h;

		w = Tool.getScreenWidth();

		h = Tool.getScreenHeight() - 100;

		int oneRow = 25;

		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		gameCanvas.drawTranChatTitle(sx, sy, Tool.getScreenWidth(), 0);

		String title = "师徒关系";

		int tw = Tool.myTextWidthHeight(title, 0, 0);
		// Shift binds looser than minus, so this is (screen width - tw) / 2, which centres the
		// title.
		Tool.myDrawText(title, Tool.getScreenWidth() - tw >> 1, 7, 255, 255,
				255, 0, 0);
		sy += scrTopHeight;
		Tool.drawmenubox1(sx, sy, w - 12, Tool.getScreenHeight() - 52, 11, 0, true);

		if (tudiVec != null && T_Vector.vec_getSize(tudiVec) > 0) {
			int allSize = T_Vector.vec_getSize(tudiVec);
			int maxSize = allSize;
			int onePageCount = (h - 20) / oneRow;
			// Rows are paged, and the page is the one holding tudiSel. With a 320 px screen, h is
			// 220 and (220-20)/25 gives 8 rows per page. tudiSel 10 then shows rows 8 to 15, or
			// fewer if the list ends sooner. The screen must be at least 145 px tall so that
			// onePageCount is at least 1.
			int startCount = (tudiSel / onePageCount) * onePageCount;// 起始显示的位数
			int stopCount = startCount + onePageCount < maxSize ? startCount + onePageCount : maxSize;
			sy += 15;
			Tool.drawButtonArrow(sx + w - 12, sy - 15, Tool.getScreenHeight() - 52, maxSize, tudiSel);
			w -= 12;
			for (int i = startCount; i < stopCount; i++) {
				FRIEND_OBJ_NET_NPC fff = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, i);
				// The first tap on a row only selects it. A tap on the row that is already
				// selected registers key point 4 as a confirm. cleanPoint consumes the touch so
				// later rows in this loop do not react to it.
				if (robotol_init.isPointIn(sx, sy, w, oneRow) == 1) {
					soundManage.playHisMusic();
					if (tudiSel == i)
						robotol_init.setKeyPoint(4, sx, sy, w, oneRow);
					else
						tudiSel = i;
					robotol_init.cleanPoint();
				}
				int xx = sx + 10;
				int yy = sy;
				if (fff.isShiOrTu == 1) {
					Tool.myDrawText("师", xx, yy, 255, 255, 255, 0, 0);
				} else {
					Tool.myDrawText("徒", xx, yy, 255, 255, 255, 0, 0);
				}
				int size = GameFont.getHeight();
				xx = 10 + size * 2;
				drawFriend(fff, xx, yy);
				Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 3 * 2 - 5, yy, 0, 0,
						robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
				gameCanvas.drawNumber2(fff.level, 13, Tool.getScreenWidth() / 3 * 2 + 13, yy,
						robotol_init.wy_yellow_number, 7, 10);
				if (fff.isOn == 1) {
					Tool.myDrawText("在线", Tool.getScreenWidth() / 3 * 2 + 35, yy, 255, 255, 255, 0, 0);
				}else {
					Tool.myDrawText("离线", Tool.getScreenWidth() / 3 * 2 + 35, yy, 134, 134, 134, 0, 0);
				}

				if (tudiSel == i)
					Tool.drawSelectRect(sx, sy - 7, w, oneRow, 0x6705, 0x1bff26, 0x6705);
				sy += oneRow;
			}
			Tool.rightButtonOffset = 15;
		} else {
			title = "暂无师傅和徒弟";
			w = Tool.myTextWidthHeight(title, 0, 0);
			h = Game.S_font_h;
			Tool.myDrawText(title, (Tool.getScreenWidth() - w) / 2, Tool.getScreenHeight() >> 1, 255, 255, 255, 0, 0);
		}
		 Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
		Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
	}
	
	static void releaseSHITU_HINT_STATE() {
		if (shituHintArray != null)
			shituHintArray = null;
		robotol_init.goBack();
	}

	static void doSHITU_HINT_STATE(String choice) {
		if (Tool.mrc_strcmp(choice, "返回") == 0) {
			releaseSHITU_HINT_STATE();
		} else if (Tool.mrc_strcmp(choice, "查看师傅") == 0) {
			if (teacherNPC == null)
				return;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.Summary_skills = "概要1";
			netDeal.sendGetPlayerNormalInfo(teacherNPC.userID, teacherNPC.playerID);
		} else if (Tool.mrc_strcmp(choice, "查看徒弟") == 0) {
			if (tudiVec == null)
				return;
			FRIEND_OBJ_NET_NPC fff = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			gameCanvas.Summary_skills = "概要1";
			netDeal.sendGetPlayerNormalInfo(fff.userID, fff.playerID);
		} else if (Tool.mrc_strcmp(choice, "删除师傅") == 0) {
			if (teacherNPC == null)
				return;
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(221, 0);
		} else if (Tool.mrc_strcmp(choice, "删除徒弟") == 0) {
			if (tudiVec == null || T_Vector.vec_getSize(tudiVec) == 0)
				return;
			FRIEND_OBJ_NET_NPC tudiF = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			netDeal.sendMakeFriendAnswer(222, tudiF.userID, tudiF.playerID);
		}
	}
	
	static void keyPressedSHITU_HINT_STATE(int keyCode) {
		/*绘制选择列表和绘制按钮是放在render中完成的， 所以在这里要自己控制keyCode*/
		int count = Tool.getArrayCount(shituHintArray, 0);
		switch (keyCode) {
		case -7:
			releaseSHITU_HINT_STATE();
			break;
		case -2:
		case 32768:
			shituHintSel++;
			if (shituHintSel >= count)
				shituHintSel = 0;
			break;
		case -1:
		case 512:
			shituHintSel--;
			if (shituHintSel < 0)
				shituHintSel = count - 1;
			break;
		case -5:
		case -6:
		case 4096:
			// The up and down cases keep shituHintSel within [0, count), so this index is valid
			// while the array is non-empty.
			String choice = shituHintArray[shituHintSel];
			doSHITU_HINT_STATE(choice);// 没有区分软抬起还是5键抬起
			break;
		default:
			break;
		}
	}
	
	static void drawSHITU_HINT_STATE() {
		int w = 0, h = 0, width = 0, height = 0, sx = 0, sy = 0;
		// The popup width fits the four-character labels plus a 40 px margin. Its height grows by
		// one font line per entry.
		w = Tool.myTextWidthHeight("删除师傅", 0, 0);
		h = Game.S_font_h;
		width = w + 40;
		height = Tool.getArrayCount(shituHintArray, 0) * h + 10;
		sx = 0;
		int offset = 0;
		// The popup is placed so that its bottom edge sits 25 px above the bottom of the screen.
		sy = Tool.getScreenHeight() - height - 25 + offset;
		// The selection is passed in and read back through bin, because drawSelectRectStr may
		// change it, for example on touch.
		bin binData = new bin(shituHintSel);
		gameCanvas.drawSelectRectStr(shituHintArray, sx, sy, width, height, binData);
		shituHintSel = binData.key;

		Tool.rightButtonOffset = 15;
		Tool.drawButton(1, 1);
	}
	
	static void gotoSHITU_HINT_STATE() {
		T_Vector vec = T_Vector.vec_create();
		shituHintSel = 0;
		robotol_init.saveOldState();
		if (tudiVec != null) {
			// This requires tudiSel to be a valid index into tudiVec. The offered actions depend
			// on whether the selected row is a master (isShiOrTu 1) or an apprentice.
			FRIEND_OBJ_NET_NPC shitu = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(tudiVec, tudiSel);
			if (shitu.isShiOrTu == 1) {
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看师傅", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("删除师傅", ""));
			} else {
				T_Vector.vec_addElement(vec, strDo.StrAddStr("查看徒弟", ""));
				T_Vector.vec_addElement(vec, strDo.StrAddStr("删除徒弟", ""));
			}
		}
		// "返回" is always added last, so the menu never ends up empty even when there is no list.
		T_Vector.vec_addElement(vec, strDo.StrAddStr("返回", ""));

		int size = T_Vector.vec_getSize(vec);
		shituHintArray = new String[size];
		for (int i = 0; i < size; i++) {
			shituHintArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);

		robotol_init.currentState = 0x114;
	}
	static int marryPlayerID;// 配偶id
	static int marryUserID;// 配偶id
	static short marryDays;// 结婚天数
	static String marryDeclaration;// 爱情宣言
	static String[] marryDeclarationArray;
	static String ower_aniInf;// 玩家自己
	static String spouse_aniInf;// 配偶信息
	static int marryStateSel = 0;
	static String marryName = null;
	static String peiouMapName = null;
	static String characterString[] = null;
	static int characterStringSel = 0;
	static String viewCPMenuArray[];
	static FRIEND_OBJ_NET_NPC teacherNPC = null;// 师傅
	static FRIEND_OBJ_NET_NPC marrayFOBJ = null;
	static void gotoMARRY_STATE(String pm) {
		peiouMapName = pm;
		robotol_init.saveOldState();
		marryStateSel = 0;
		marrayFOBJ = null;
		robotol_init.currentState = 0x116;
	}
	
	static void keypressedMARRY_STATE(int keyCode) {
		switch (keyCode) {
		
		case -7:
			if (peiouMapName != null) {
				peiouMapName = null;
			}
			robotol_init.goBack();
			break;
			
		case -5:
		case -6:
		case 4096:
			gotoCharacterString();
			break;
		}
	}
	static void gotoCharacterString() {
		T_Vector vec = T_Vector.vec_create();
		characterStringSel = 0;
		T_Vector.vec_addElement(vec, strDo.StrAddStr("查看配偶", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("飞至身边", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("我要离婚", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("修改宣言", ""));
		int count = vec.size();
		characterString = new String[count];
		for (int i = 0; i < count; i++) {
			characterString[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		T_Vector.vec_removeAllElements(vec);
		robotol_init.saveOldState();
		robotol_init.currentState = 324;
	}
	
	static void keyPressViewCharacterStringHintSel(int keyCode) {
		int count = 0;
		if (characterString != null)
			count = characterString.length;
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			break;
		case -2:
		case 32768:
			// Selection wraps around at both ends of the list.
			characterStringSel = characterStringSel + 1 > count - 1 ? 0 : characterStringSel + 1;
			break;
		case -1:
		case 512:
			characterStringSel = characterStringSel - 1 < 0 ? count - 1 : characterStringSel - 1;
			break;
		case -5:
		case -6:
		case 4096:
			String choice = characterString[characterStringSel];
			gotoDrawCharacterString(choice); // 没有区分软抬起还是5键抬起
			break;
		default:
			break;
		}
	}

	/**
	 * Exceptions are printed, not rethrown, so one bad frame does not stop the render loop.
	 */
	static void drawViewCharacterStringHintSel() {
		try {
			bin binData = new bin(characterStringSel);
			gameCanvas.drawSelectRectStr(characterString, 0, 0, 0, 0, binData);
			characterStringSel = binData.key;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void gotoDrawCharacterString(String choice) {
		if (Tool.mrc_strcmp(choice, "查看配偶") == 0) {
			robotol_init.goBack();
			// A minimal friend object is built from the stored spouse fields. Only the IDs and the
			// name are filled in.
			marrayFOBJ = Tool.mallocNetNPC();
			marrayFOBJ.userID = marryUserID;
			marrayFOBJ.playerID = marryPlayerID;
			marrayFOBJ.name = marryName;
			gotoViewFriendListHintSel(marrayFOBJ);
		} else if (Tool.mrc_strcmp(choice, "飞至身边") == 0) {
			// This is a two-pass confirm. With isOk at 0 it only shows the question. On the
			// confirmed pass, isOk is reset before sending, so the next use asks again.
			if (gameCanvas.isOk == 0) {
				StringBuffer tempstr = new StringBuffer();
				tempstr.append("是否确定飞行至 ");
				tempstr.append(marryName);
				tempstr.append(" 所在的场景?");
				gameCanvas.gotoHint(tempstr.toString());
			} else {
				gameCanvas.isOk = 0;
				robotol_init.goBack();
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(235, 0);
			}
		} else if (Tool.mrc_strcmp(choice, "我要离婚") == 0) {
			// The divorce item is checked before asking for confirmation. Without the item, the
			// user gets the shop hint instead of the question.
			ITEM lihunitem = ITEM
					.getItemByItemID(gameCanvas.getLihunItemID(), 1, 0);
			if (lihunitem == null) {
				robotol_init.goBack();
				gameCanvas.addAutoHintInGame("您没有#离婚协议书/无法离婚，请前往商城购买！");
			} else if (gameCanvas.isOk == 0)
				gameCanvas.gotoHint("是否确定离婚？离婚将会扣除一枚离婚协议书!");
			else {
				gameCanvas.isOk = 0;
				robotol_init.saveOldState();
				netDeal.sendAddChenghao2Ol(237, 0);
			}
		} else if (Tool.mrc_strcmp(choice, "修改宣言") == 0) {
			myForm.gotoMyForm(null, 0, 50, 25);
		}
	}
	/**
	 * Message 370 is written as the standard data head followed by a single UTF string, then it is
	 * sent.
	 */
	static void sendUpdate_Declaration_OL(String str) {
		int msg = 370;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeUTF(str);
		netDeal.sendEnd(1, null);
	}

	static void doUPDATE_MARRAYSTR_OL() {
		marryDeclaration = robotol_init.nowEditTxt;
		robotol_init.nowEditTxt = null;
		// The cached wrapped lines are dropped so drawMARRY_STATE re-wraps the new declaration.
		marryDeclarationArray = null;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("爱情宣言更新成功");
	}
	
	static void drawMARRY_STATE() {
		try {
			int scrTopHeight = 26, sx = 0, sy = 0, w, h;
			h = GameFont.getHeight();
			String str = "婚姻状态";

			Tool.mrc_clearScreen(0, 0, 0);

			w = Tool.myTextWidthHeight(str, 0, 0);

			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			gameCanvas.drawTranChatTitle(sx, sy, Tool.getScreenWidth(), 0);
			Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2, 7, 255, 255, 255, 0, 0);
			int my = (Tool.getScreenHeight() - 50);
			// The upper panel takes half of the screen height minus 50. The declaration area below
			// uses the same height.
			int mh = my >> 1;
			sx = 0;
			sy += scrTopHeight;
			Tool.drawmenubox1(sx, sy, Tool.getScreenWidth(), mh, 11, 0, true);
			
			gameCanvas.drawColorLine(8, 10, sy + mh + 8, (sx + Tool.getScreenWidth() - 10), sy + mh + 8, Tool.getScreenWidth() - 20, mh, 0x191919, 0x242424, 0x3c3c3c, 0x0a0b0a);
			
			String LXname = genData.loginInfo.playerName;
			// Centres the player's name within the left half of the screen.
			sx = (Tool.getScreenWidth() / 2  - GameFont.stringWidth(LXname)) >> 1;
			 sy += 15;
			// The own name and the spouse name get opposite sex colours, chosen from playerSex.
			if (gameCanvas.playerSex == 0) {
				Tool.getSexColor(1);
			} else {
				Tool.getSexColor(0);
			}
			Tool.myDrawText(LXname, sx, sy, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
			sx = Tool.getScreenWidth() / 2 + ((Tool.getScreenWidth() / 2 - GameFont.stringWidth(LXname)) / 2);
			if (gameCanvas.playerSex == 0) {
				Tool.getSexColor(0);
			} else {
				Tool.getSexColor(1);
			}
			Tool.myDrawText(marryName, sx, sy, Tool.sex_r, Tool.sex_g, Tool.sex_b, 0, 0);
			sx = 25;
			sy = GameFont.getHeight() + 5 + 41;
			Tool.tby_drawpic(robotol_init.wy_task_frame, sx, sy, 0, 0, robotol_init.wy_task_frame.getWidth(),
					robotol_init.wy_task_frame.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_task_frame, Tool.getScreenWidth() - sx - robotol_init.wy_task_frame.getWidth(), sy, 0, 0,
					robotol_init.wy_task_frame.getWidth(), robotol_init.wy_task_frame.getHeight(), 0);
			sy += 75;
			String temp = strDo.intToStr(marryDays);
			sx = (Tool.getScreenWidth() - GameFont.stringWidth("已婚天数" + temp)) >> 1;
			gameCanvas.drawText1AndText2("已婚天数", temp, 0xffe401, 0xf8fcc8, sx, sy);
			ANI_MAP owerspouse_ani = null;
			owerspouse_ani = ANI_MAP.loadAni(owerspouse_ani, ower_aniInf);
			int owerspouse_int[] = modleDo.getModleObjIDArray(ower_aniInf);
			sx = 25;
			// The animation frame is updateFrame / 2 modulo the frame count of action 2. The
			// spouse is shifted by one tick. With updateFrame 9 and 4 frames, the owner shows
			// frame 0 and the spouse frame 1.
			ANI_MAP.drawModleAni(owerspouse_ani, 30+25, sy - 10, 1,
					(gameCanvas.updateFrame / 2 % (ANI_MAP.getActionFrames(owerspouse_ani, 2))), 0, owerspouse_int);
			owerspouse_ani = ANI_MAP.loadAni(owerspouse_ani, spouse_aniInf);
			owerspouse_int = modleDo.getModleObjIDArray(spouse_aniInf);
			ANI_MAP.drawModleAni(owerspouse_ani, Tool.getScreenWidth() - sx - 30, sy - 10, 1,
					((gameCanvas.updateFrame + 1) / 2 % (ANI_MAP.getActionFrames(owerspouse_ani, 2))), 1, owerspouse_int);

			if (marryDeclaration == null) {
				sx = (Tool.getScreenWidth() - GameFont.stringWidth("暂无爱情宣言！")) >> 1;
				// Vertically centres the placeholder text in the lower panel.
				sy = scrTopHeight + mh + ((mh - h) / 2);
				Tool.myDrawText("暂无爱情宣言！", sx, sy, 255, 255, 255, 0, 0);
			} else {
				sx = 20;
				String str2 = "爱情宣言";
				sy = scrTopHeight + mh + 25;
				Tool.myDrawText(str2, (Tool.getScreenWidth() - GameFont.stringWidth(str2)) >> 1, sy, 255, 255, 255, 0, 0);
				// The text is wrapped once and then reused every frame. Anything that changes
				// marryDeclaration must null this array.
				if (marryDeclarationArray == null)
					marryDeclarationArray = Tool.getStringArray(marryDeclaration, Tool.getScreenWidth() - 40);
				sy += h + 5;
				for (int i = 0; i < marryDeclarationArray.length; i++) {
					Tool.myDrawText(marryDeclarationArray[i], sx, sy + (h + 5) * i, 255, 255, 255, 0, 0);
				}
			}
			 Tool.drawTextButton("菜单", 255, 255, 255, 5, 5);

			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 查看附近玩家
	static int player_sel;
	static int currentViewPlayerPage;// 当前所指的玩家页数

	/**
	 * Starts a clean near-player view: first entry selected, first page, empty list and scroll
	 * offsets reset.
	 */
	static void initViewNearPlayer() {
		player_sel = 0;
		gameCanvas.aniNearPlayer = ANI_MAP.loadAni(gameCanvas.aniNearPlayer, "player.ani");
		if (cpArray != null)
			cpArray.removeAllElements();
		currentViewPlayerPage = 0;
		initScrollRoll();
	}

	static void releaseViewNearPlayer() {
		releaseCPArray();
		currentViewPlayerPage = 0;
		ANI_MAP.release(gameCanvas.aniNearPlayer);
		gameCanvas.aniNearPlayer = null;
		viewCPMenuArray = null;
	}
	
	static void initScrollRoll() {
		// Both scroll pairs, the plain set and the "2" set, are reset together.
		gameCanvas.Sx_offY = gameCanvas.Sx_text_y = gameCanvas.hk_offY = gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2 = gameCanvas.hk_text_y2 = 0;
		gameCanvas.isRoll2 = false;
		gameCanvas.roll_hk2 = 0;
	}
}
