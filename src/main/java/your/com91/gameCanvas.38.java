package your.com91;

public class gameCanvas {

	static String[] InformationArray;
	static int InformationSel;
	static GAMEEVENT currentEvent;
	static Image[] imgAttArray;
	static String[] imgPathArray;
	static ITEMTYPEINFO[] itemType;

	static String monsterTecImgPath; // 技能图片名字
	static EQUIP_TYPE[] equipTypeArray = null;
	static Image monsterTecImg = null;
	static MONSTER ourMonster = null;

	static short bottomHeight = 0;

	static int updateFrame = 0;
	static T_Vector nowDowVec = null;
	static byte isBigEvent = 0;
	/**
	 * 为1时需要释放,默认是1
	 */
	static byte nowDowVecNeedRelease = 1;
	static byte isEvent = 0;

	static int tecSelFrame = 0;
	static String[] selAwardArray = null;// 奖励描述
	static String[] selIntroArray = null;// 选中描述
	static int[] selMonsterID = null;
	static int selAward = 0;
	static byte currentAwardSel = -1;
	static int currentAwardTaskID = -1;

	static FRIEND_OBJ_NET_NPC[] footMenArray = null; // 护法列表
	static int footMenLevel = 0;
	static int footMenSel = 0;

	static MAN_MONSTER_TEC_OBJ[] attackSelTecObjArray = null;
	static MAN_MONSTER_TEC_OBJ[] petSelTecObjArray = null;

	static void releaseSEL_AWARD_STATE() {
		Tool.mrc_clearScreen(0, 0, 0);
		selAwardArray = null;
		selIntroArray = null;
		shopScreen.itemIntroArray = null;
		MONSTER.releaseAllMonsterAni();
		int count = Tool.getArrayCount(selMonsterID, 0);
		for (int i = 0; i < count; i++) {
			int monsterID = selMonsterID[i];
			// -1 marks an empty slot.
			if (monsterID != -1) {
				if (getMonsterAtt(monsterID).myAtt != null) {
					getMonsterAtt(monsterID).myAtt = null;
				}
				if (getMonsterAtt(monsterID).monsterName != null) {
					getMonsterAtt(monsterID).monsterName = null;
				}
				getMonsterAtt(monsterID).monsterImgObj = null;
			}
		}
		selMonsterID = null;
		setEventEnd(currentEvent);
		updateNextEventVec();
	}

	static void keyPressedSEL_AWARD_STATE(int keyCode) {
		int count = Tool.getArrayCount(selAwardArray, 0);
		switch (keyCode) {
		case -1:
		case 512:
			selAward--;
			if (selAward < 0) {
				// The selection wraps around; with an empty list it ends at -1.
				selAward = count - 1;
			}
			// This forces the intro text to be rewrapped for the newly selected entry.
			shopScreen.itemIntroArray = null;
			break;
		case -2:
		case 32768:
			selAward++;
			if (selAward >= count) {
				selAward = 0;
			}
			shopScreen.itemIntroArray = null;
			break;
		case -7:// 取消
			gotoGcNormalState();
			break;
		case -6:
		case -5:
		case 4096:
			// Keep this reference before the release step runs setEventEnd and updateNextEventVec,
			// so the same event object is the one appended to nowDowVec.
			GAMEEVENT ooEvent = currentEvent;
			currentAwardSel = (byte) selAward;
			// The cast requires the award event's son to be a DELEVENT; any other type throws
			// ClassCastException here.
			currentAwardTaskID = ((DELEVENT) currentEvent.son).eventID;
			netDeal.sendDO_SEL_AWARD_OL((byte) selAward, currentAwardTaskID, (byte) 0, -1);
			if (nowDowVec != null) {
				isEvent = 1;
				T_Vector.vec_addElement(nowDowVec, ooEvent);
				isBigEvent = 1;
				// Per the flag's rule (1 means release), 0 keeps nowDowVec alive now that it holds
				// the chosen event.
				nowDowVecNeedRelease = 0;
			}
			// This must stay last: it nulls selAwardArray and selMonsterID and ends currentEvent,
			// and the lines above still read currentEvent.son and selAward.
			releaseSEL_AWARD_STATE();
			break;
		}
	}

	static void drawSEL_AWARD_STATE() {
		Tool.getArrayCount(selAwardArray, 0);
		String str = "选择任务奖励";
		String intro = selIntroArray[selAward];
		otherUiModule.drawGetTaskAward(str, selAwardArray, intro);
	}

	/**
	 * Returns the index of the first match, or -1 for no match or a null array. Example: {3,5,5}
	 * with key 5 gives 1. A key outside -128..127 never matches, since each byte is sign-extended.
	 */
	static int isInArrayInt8(byte[] ar, int key) {
		int rt = -1;
		if (ar != null) {
			int count = ar.length;
			for (int i = 0; i < count; i++) {
				if (key == ar[i]) {
					rt = i;
					break;
				}
			}
		}
		return rt;
	}

	/**
	 * Returns 1 if the item may be equipped. Returns 0 if its equip type lists, in unEquipArray,
	 * the equip type of the worn attack item or of any worn defence item. Items whose equipType is
	 * -1 always pass.
	 */
	static byte isMonsterCanEquip2(MONSTER cm, ITEM it) {
		int result = 1;
		int type = ITEM.getItemType(it.itemID);
		ITEM attackItem = cm.atkItem;
		ITEMINFO info = ITEM.getItemInfo(itemType[type], it.itemID);
		if (info.equipType != -1) {
			EQUIP_TYPE et = equipTypeArray[info.equipType];
			if (et.unEquipArray != null) {
				if (attackItem != null) {
					int itemID = attackItem.itemID;
					int ttt = ITEM.getItemInfo(itemType[ITEM.getItemType(itemID)], itemID).equipType;
					if (ttt != -1) {
						if (isInArrayInt8(et.unEquipArray, ttt) != -1) {
							return 0;
						}
					}
				}
				// This needs cm.dfdItem to be non-null whenever the new item has an unEquipArray;
				// null slots are skipped.
				int count = cm.dfdItem.length;
				for (int j = 0; j < count; j++) {
					if (cm.dfdItem[j] != null) {
						int itemID = cm.dfdItem[j].itemID;
						int ttt = ITEM.getItemInfo(itemType[ITEM.getItemType(itemID)], itemID).equipType;
						if (ttt != -1) {
							if (isInArrayInt8(et.unEquipArray, ttt) != -1) {
								return 0;
							}
						}
					}
				}
			}
		}
		return (byte) result;
	}

	// ------------------------------------查看勇士护法列表----------------------------------------------------------
	static void releaseVIEW_FOOTMEN_STATE() {
		footMenArray = null;
	}

	static void gotoVIEW_FOOTMEN_STATE(FRIEND_OBJ_NET_NPC[] fma, int level) {
		// Reentering state 281 (paging levels) only drops the old list, so the state saved earlier
		// still points at the screen before the list. Outside an event, the current state is saved
		// for goBack.
		if (robotol_init.currentState != 281) {
			if (currentEvent == null) {
				robotol_init.saveOldState();
			}
		} else {
			releaseVIEW_FOOTMEN_STATE();
		}
		footMenArray = fma;
		footMenLevel = level;
		footMenSel = 0;
		robotol_init.currentState = 281;
	}

	/**
	 * 画上方等级
	 */
	static void footMenLevenName(int x, int y, int level) {
		// A page covers ten levels: level 3 shows 30-39. From level 10 (100-109) the numbers gain
		// a digit, so the block shifts 7 px left.
		int min_Level = level * 10;
		int max_Level = min_Level + 9;
		int offset = (min_Level > 99) ? 7 : 0;
		int sx = Tool.getScreenWidth() / 2 - 40 - offset;
		int sy = y + 2;
		Tool.tby_drawpic(robotol_init.wy_lv_level, sx, sy, 0, 0, robotol_init.wy_lv_level.getWidth(),
				robotol_init.wy_lv_level.getHeight(), 0);
		gameCanvas.drawNumber2(min_Level, 13, sx + 18, sy, robotol_init.wy_yellow_number, 7, 10);

		Tool.myDrawText("-", Tool.getScreenWidth() / 2 - 4, y, 255, 255, 0, 0, 0);
		sx = Tool.getScreenWidth() / 2 + 6;
		Tool.tby_drawpic(robotol_init.wy_lv_level, sx + 2, sy, 0, 0, robotol_init.wy_lv_level.getWidth(),
				robotol_init.wy_lv_level.getHeight(), 0);
		gameCanvas.drawNumber2(max_Level, 13, sx + 20, sy, robotol_init.wy_yellow_number, 7, 10);

	}

	static void keyPressedVIEW_FOOTMEN_STATE(int keyCode) {
		int count = 0;
		if (footMenArray != null) {
			count = footMenArray.length;
		}
		switch (keyCode) {
		case -1:
		case 512:
			footMenSel--;
			// Unlike the award list, this clamps instead of wrapping. With an empty list, moving
			// down leaves footMenSel at -1.
			if (footMenSel < 0) {
				footMenSel = 0;
			}
			break;
		case -2:
		case 32768:
			footMenSel++;
			if (footMenSel >= count) {
				footMenSel = count - 1;
			}
			break;
		case -7:// 返回
			releaseVIEW_FOOTMEN_STATE();
			// Inside an event, closing ends the event; otherwise it returns to the saved state.
			if (currentEvent != null) {
				setEventEnd(currentEvent);
				updateNextEventVec();
			} else {
				robotol_init.goBack();
			}
			break;
		case -3:
		case 2048:
			footMenLevel--;
			// The level floors at 0 but has no cap here. The new page arrives through the request
			// sent below.
			if (footMenLevel <= 0) {
				footMenLevel = 0;
			}
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, footMenLevel);

			break;
		case -4:
		case 8192:
			footMenLevel++;
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(245, footMenLevel);
			break;
		case -6:
		case -5:
		case 4096:
			gotoInformationList();
			break;
		}
	}

	static void gotoInformationList() {
		T_Vector vec = T_Vector.vec_create();
		T_Vector.vec_addElement(vec, strDo.StrAddStr("详细", ""));
		T_Vector.vec_addElement(vec, strDo.StrAddStr("雇佣", ""));
		int count = vec.size();
		InformationArray = new String[count];
		for (int i = 0; i < count; i++) {
			InformationArray[i] = (String) T_Vector.vec_elementAt(vec, i);
		}
		robotol_init.saveOldState();
		InformationSel = 0;
		robotol_init.currentState = 313;
	}

	static void drawVIEW_FOOTMEN_STATE() {
		try {
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("雇佣兵", (Tool.getScreenWidth() - GameFont.stringWidth("雇佣兵")) >> 1, 7, 255, 255, 255, 0,
					0);
			int allWidth = Tool.getScreenWidth() - 12;
			int x = 0;
			int y = 28;
			// 底部
			int bottomHeight = 76;
			// 上方区域
			int upperHeight = Tool.getScreenHeight() - 55 - bottomHeight;
			Tool.drawmenubox1(x, y, allWidth, upperHeight, 11, 0, true);

			drawColorLine(8, 10, y + upperHeight + 8, Tool.getScreenWidth() - 10, y + upperHeight + 8,
					Tool.getScreenWidth() - 20, bottomHeight, 1644825, 2368548,
					3947580, 658186);
			// The arrows bob by 1 px: updateFrame / 3 % 2 flips between 0 and 1 every three
			// frames. The key points below use the same offset so the touch area follows the
			// arrow.
			Tool.tby_drawpic(robotol_init.wy_task_arrow_yes,
					Tool.getScreenWidth() / 4 - 14 - (updateFrame / 3 % 2),
					38, 0, 0, robotol_init.wy_task_arrow_yes.getWidth(), robotol_init.wy_task_arrow_yes.getHeight(),
					0);
			robotol_init.setKeyPoint(2,
					Tool.getScreenWidth() / 4 - 14 - (updateFrame / 3 % 2), 38,
					14, 13);
			Tool.tby_drawpicFlip(robotol_init.wy_task_arrow_yes,
					Tool.getScreenWidth() / 4 * 3 + (updateFrame / 3 % 2),
					38, robotol_init.wy_task_arrow_yes.getWidth(), robotol_init.wy_task_arrow_yes.getHeight(),
					2, (byte) 0, 0, Tool.MAKERGB(255, 0, 255));
			robotol_init.setKeyPoint(3,
					Tool.getScreenWidth() / 4 * 3 + (updateFrame / 3 % 2), 38,
					14, 13);
			footMenLevenName(0, 38, footMenLevel);
			if (footMenArray != null) {
				int maxSize = footMenArray.length;
				int oneRow = 22;
				Tool.drawButtonArrow(allWidth, y, upperHeight, maxSize, footMenSel);
				// Example: upperHeight 180 gives 155 / 22 = 7 rows, and selection 9 starts the
				// page at 7. Below 47 this divides by zero, and the catch below ends the drawing.
				int onePageCount = (upperHeight - 25) / oneRow;// 一页有多少行
				int startCount = (footMenSel / onePageCount) * onePageCount;
				int stopCount;
				if (startCount + onePageCount < maxSize) {
					stopCount = startCount + onePageCount;
				} else {
					stopCount = maxSize;
				}
				x = 15;
				y = 55;
				int sx = 20;
				int sy = upperHeight + 48;
				for (int i = startCount; i < stopCount; i++) {
					// i % onePageCount restarts each page at the top row.
					Tool.myDrawText(footMenArray[i].name, x, y + ((i % onePageCount) * oneRow), 255, 255, 255, 0, 0);
					Tool.tby_drawpic(robotol_init.wy_lv_level, Tool.getScreenWidth() / 4 * 3,
							y + ((i % onePageCount) * oneRow), 0, 0,
							robotol_init.wy_lv_level.getWidth(), robotol_init.wy_lv_level.getHeight(), 0);
					gameCanvas.drawNumber2(footMenArray[i].level, 13, Tool.getScreenWidth() / 4 * 3 + 18,
							y + ((i % onePageCount) * oneRow), robotol_init.wy_yellow_number, 7, 10);
					if (i == footMenSel) {
						Tool.drawSelectRect(5, ((i % onePageCount) * oneRow) + y - 5, Tool.getScreenWidth() - 22,
								oneRow, 26373, 1834790, 26373);
						Tool.myDrawText("雇佣花费：", sx, sy, 255, 255, 0, 0, 0);
						gameCanvas.drawNumber2(footMenArray[i].costMoney, 13,
								x + GameFont.stringWidth("雇佣花费："), sy, robotol_init.wy_white_number, 7, 10);
						Tool.myDrawText("血量：", sx, sy + 17, 255, 255, 0, 0, 0);
						Tool.myDrawText("能量：", Tool.getScreenWidth() >> 1, sy + 17, 255, 255, 0, 0, 0);
						Tool.myDrawText("剩余：", sx, sy + 34, 255, 255, 0, 0, 0);
						Tool.drawAttributeNumber(sx + GameFont.stringWidth("剩余："), sy + 34, Tool.getScreenWidth() / 4, 0,
								footMenArray[i].maxGuyong, footMenArray[i].currentGuyong, robotol_init.wy_green_number);
					}
				}
			}
			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawFootMenBottom(FRIEND_OBJ_NET_NPC footMen, int sx, int sy, int bottomHeight) {
		Tool.drawCustomerRect(sx, sy, Tool.getScreenWidth(), bottomHeight, 0, 0, 0, 0);
		if (footMen != null) {
			int tby_font_w = robotol_init.tby_font_w;
			int tby_font_h = robotol_init.tby_font_h;
			String temp2;
			int textX = 15;
			int textY = sy + 10;
			int w;
			// A hired helper shows its remaining minutes. Otherwise each non-zero cost is laid out
			// left to right, advancing by the width drawText1AndText2 returns plus 5 px.
			if (footMen.isGuyong == 1) {
				String str = "剩余时间:";
				Tool.myDrawText(str, textX, textY, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int fontHeight = Game.S_font_h;
				temp2 = strDo.intToStr(footMen.remainMin);
				drawText1AndText2(temp2, "分钟", 16770049, 16317640,
						textX + w + 10, textY);
			} else {
				if (footMen.costMoney != 0) {
					temp2 = strDo.intToStr(footMen.costMoney);
					textX += drawText1AndText2("金币", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				if (footMen.costNLK != 0) {
					temp2 = strDo.intToStr(footMen.costNLK);
					textX += drawText1AndText2("能量块", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				if (footMen.costScore != 0) {
					temp2 = strDo.intToStr(footMen.costScore);
					textX += drawText1AndText2("点券", temp2, 16770049, 16317640,
							textX, textY) + 5;
				}
				textY += tby_font_h + 3;
				textX = 15;
				String str = "时间:";
				temp2 = strDo.intToStr(footMen.maxMin);
				Tool.myDrawText(str, textX, textY, 255, 255, 255, 0, 0);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int fontHeight = Game.S_font_h;
				textX += w + 5;
				textX += drawText1AndText2(temp2, "分钟", 16770049, 16317640, textX,
						textY) + 5;
				temp2 = strDo.intToStr(footMen.haogan);
				drawText1AndText2("雇佣次数", temp2, 16770049, 16317640, textX, textY);

			}

		}
	}

	// -----------------------------技能信息-----------------------------------------------------
	static void drawMonsterTecIntro(int x, int y, String intro, int tecID, int tecLevel, int introHeight, int tecType) {
		int allWidth = Tool.getScreenWidth();
		int allHeight = introHeight;
		// While the text is missing, one request goes out every 7 calls: tecSelFrame climbs 0..6
		// and resets. Type 1 uses message 262, others 297.
		if (intro == null) {
			if (tecSelFrame > 5) {
				tecSelFrame = 0;
				robotol_init.saveOldState();
				if (tecType == 1) {
					netDeal.sendMakeFriendAnswer(262, tecID, tecLevel);
				} else {
					netDeal.sendMakeFriendAnswer(297, tecID, tecLevel);
				}
			} else
				tecSelFrame++;
		}

		else {
			Tool.drawTopRect(x, y, allWidth, allHeight);
			// The wrapped lines are cached until someone nulls itemIntroArray. Anything that
			// changes the shown text must clear it first, as the selection keys do.
			if (shopScreen.itemIntroArray == null) {
				shopScreen.itemIntroArray = Tool.getStringArray(intro, allWidth - 35);
				shopScreen.currentItemIntroSelected = 0;
			}
			Tool.drawIntroBox(shopScreen.itemIntroArray, shopScreen.currentItemIntroSelected, 10, y + 10,
					allWidth - 20, allHeight - 20, 1, (byte) 0);
		}
	}

	static MAN_MONSTER_TEC_OBJ[] getFightTecObjArray() {
		// Only the array matching isPlayerSel is filled by get_ATTACK_TEC_count; the other may be
		// stale or null.
		return (gameAttack.isPlayerSel) ? attackSelTecObjArray : petSelTecObjArray;
	}

	// ------------------------------选择攻击技能----------------------------------------------------------
	/**
	 * 进入選擇技能界面
	 */
	static void gotoSEL_ATTACK_TEC_STATE() {
		robotol_init.saveOldState();
		monsterTecImg = Tool.createImage(monsterTecImg, monsterTecImgPath);
		shopScreen.itemIntroArray = null;
		tecSelFrame = 0;
		gameAttack.monsterAttSelATK = 0;
		// This must run before sendGET_TEC_OL, because it fills the array that getFightTecObjArray
		// hands to the request.
		get_ATTACK_TEC_count();
		if (monsterState.monsterTecArray == null) {// 技能为空的时候向服务器索要技能列表
			robotol_init.saveOldState();
			netDeal.sendGET_TEC_OL(198, getFightTecObjArray());
		}
		int size = imgPathArray.length;
		// Slots start empty, one per image path, so imgPathArray must be set before entering.
		imgAttArray = new Image[size];
		gameAttack.isLeft = true;
		gameAttack.isW = 1;
		gameAttack.sel_x = 10000;
	}

	static int get_ATTACK_TEC_count() {
		int count = 0;
		T_Vector vec = T_Vector.vec_create();
		// With no monster or skill list, this returns 0 and leaves both selection arrays as they
		// were.
		if (ourMonster != null && ourMonster.tecObjArray != null) {
			count = Tool.getArrayCount(ourMonster.tecObjArray, 0);
			int i;
			for (i = 0; i < count; i++) {
				MAN_MONSTER_TEC_OBJ obj = ourMonster.tecObjArray[i];
				// Only main skills (isZhu 1) whose JDL fits the current JDL are offered.
				if (obj.isZhu == 1 && obj.JDL <= gameAttack.currentJDL) {
					T_Vector.vec_addElement(vec, obj);
				}
			}
			count = T_Vector.vec_getSize(vec);
			if (gameAttack.isPlayerSel) {
				attackSelTecObjArray = new MAN_MONSTER_TEC_OBJ[count];
				for (i = 0; i < count; i++) {
					attackSelTecObjArray[i] = (MAN_MONSTER_TEC_OBJ) T_Vector.vec_elementAt(vec, i);
				}
			} else {
				petSelTecObjArray = new MAN_MONSTER_TEC_OBJ[count];
				for (i = 0; i < count; i++) {
					petSelTecObjArray[i] = (MAN_MONSTER_TEC_OBJ) T_Vector.vec_elementAt(vec, i);
				}
			}
		}
		return count;
	}

	/**
	 * 卸載滚动的技能图片
	 */
	static void releaseRollTecImg() {
		if (imgAttArray != null) {
			// Slots are cleared but the array keeps its length, so indices stay aligned with
			// imgPathArray.
			for (int i = 0; i < imgAttArray.length; i++) {
				imgAttArray[i] = null;
			}
		}
	}

	static void releaseSEL_ATTACK_TEC_STATE() {
		monsterState.monsterTecArray = null;
		monsterTecImg = Tool.ReleaseS(monsterTecImg);
		robotol_init.goBack();
		attackSelTecObjArray = null;
		petSelTecObjArray = null;
		releaseRollTecImg();
	}

}
