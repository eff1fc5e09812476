package your.com91;
import java.util.Vector;

public class gameCanvas {
	static GAMEEVENT currentEvent = null;
	static T_Vector[] itemVectors;
	static Image monsterTecImg = null;
	static int chenghaoLevel = 0;
	static byte needR = 0;
	static long money = 0L;
	static int selBackMonsterID = -1;

	/**
	 * First half of a server check. The parent event is parked in currentEvent until the reply
	 * calls doIsHaveEnoughSW2.
	 */
	static void doIsHaveEnoughSW(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveEnoughSwEventOl(mid);
	}

	static void doIsHaveEnoughSW2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		currentEvent = null;
		// The answer becomes a new type-17 event that jumps to the yes or no target. The old event
		// is ended before the jump so the chain moves on.
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		// Any nonzero reply counts as yes here. The other reply handlers take only 1 as yes.
		if (ck != 0) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}

		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static int loseItemOneAll(int itemID){
		int type = ITEM.getItemType(itemID);
		T_Vector vec = ITEM.getItemVec(type, itemVectors);
		int size = T_Vector.vec_getSize(vec);
		int count = 0;
		for(int i=0;i<size;i++){
			ITEM it = (ITEM)T_Vector.vec_elementAt(vec, i);
			if(it.itemID == itemID){
				// Plain items count as one each; stacked items add their use count, so the result
				// is the total quantity lost.
				if(it.isVecItem == 0){
					count++;
				}else{
					int useNum = it.useCount;
					count += useNum;
				}
				// Removing shifts later items down, so size and i both step back to examine the
				// item that moved into slot i.
				T_Vector.vec_removeElementAt(vec, i);
				size--;
				i--;
			}
		}

		return count;
	}

	static void doLoseItemOneAll(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendDelItemOneAll(mid, 0);
	}

	static void doLoseItemOneAll2(DELEVENT e) {
		int mid = e.eventID;
		int count = loseItemOneAll(mid);
		String temp = strDo.intToStr(count);

		setEventEnd(e.father);
		currentEvent = null;
		String hintStr = strDo.StrAddStr(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("失去 ", ITEM.getItemName(null, mid)), "X"), temp);
		// During a big event the hint is queued and the chain goes on. Otherwise it is shown as an
		// auto hint before continuing.
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, hintStr);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = hintStr;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}
	
	static void doManIsCanSeeEvent(DELEVENT e){
		BASEOBJ o = e.man;
		byte isCanSee;
		if(e.eventID == 1){
			isCanSee = 1;
		}else{
			isCanSee = 0;
		}
		o.isCanSee = isCanSee;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	
	static void doShineEvent(DELEVENT e){
		BASEOBJ o = e.man;
		NPC.setAppear(o, e.father);
		robotol_init.currentState = 30;
	}

	static void doGetExpEvent2(DELEVENT e, String str) {
		String hStr;

		currentEvent = null;
		setEventEnd(e.father);
		// Events of type 96 get the reward-choice suffix added to the hint.
		if (e.father.eventType == 96) {
			hStr = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			hStr = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, hStr);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = hStr;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doGetMoenyEvent2(DELEVENT e, String str) {
		String temp;
		currentEvent = null;
		setEventEnd(e.father);
		if (e.father.eventType == 96) {
			temp = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			int eventID = e.eventID;
			temp = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doGotoItemShopEvent(GAMEEVENT e) {
	}

	static T_Vector allMonsterVec;

	static byte isHaveMonster(int mid) {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for (int index = 0; index < size; index++) {
			MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			if (t.monsterID == mid) {
				return 1;
			}
		}
		return 0;
	}

	static void doIsHaveMonster(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (isHaveMonster(mid) == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	// Branches on whether the summed level of all team members reaches eventID
	static void doIsAllLevelFine(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		int currentCount = T_Vector.vec_getSize(allMonsterVec);
		int currentLevel = 0;
		for (int index = 0; index < currentCount; index++) {
			MONSTER tmpM = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			currentLevel += tmpM.level;
		}
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (currentLevel >= mid) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveEnoughMoney(DELEVENT e) {
		currentEvent = e.father;
		netDeal.sendIsHaveEnoughMoney(e.eventID);
	}

	static void doIsHaveEnoughMoney2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (ck == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsPkWinCounts(DELEVENT e) {
		int t = 88;
		currentEvent = e.father;
		// The query code depends on the parent event type: 89 for type 73, otherwise 88.
		if (currentEvent.eventType == 73) {
			t = 89;
		}
		netDeal.sendIsPkWinCounts(t, e.eventID);
	}

	static byte isHaveLevelMonster(int level) {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for (int index = 0; index < size; index++) {
			MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, index);
			// True when any one monster reaches the level, not when all of them do.
			if (t.level >= level) {
				return 1;
			}
		}
		return 0;
	}

	static ANI_MAP daoguangAni;
	static byte daoguangFrame;

	static void gotoDaoGuangScreen(GAMEEVENT e) {
		// Without an event the current state is saved to return to. With one, the event carries on
		// afterwards.
		if (e == null) {
			robotol_init.saveOldState();
		} else {
			currentEvent = e;
		}
		daoguangAni = ANI_MAP.loadAni(daoguangAni, "beattack.ani");
		daoguangFrame = 0;
		robotol_init.currentState = 29;
	}

	static void doIsHaveLevelMonsterEvent(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveLevelMonsterEventOl(mid, 44);
	}

	static void doIsHaveLevelMonsterEvent2(DELEVENT e, byte ck) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;
		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (ck == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveFriendEvent(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = e.father;
		netDeal.sendIsHaveLevelMonsterEventOl(mid, 130);
	}

	static void doGEN_EVENT2(DELEVENT e, int i) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		currentEvent = null;
		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (i == 1) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doGEN_EVENT(DELEVENT e) {
		String eventName = e.eventName;
		int count = e.eventID;
		int mID = e.startD;
		// A missing target (-1) ends the event at once and sends no server request.
		if (e.x == -1 || e.y == -1) {
			setEventEnd(e.father);
			updateNextEventVec();
		} else {
			currentEvent = e.father;
			netDeal.sendDO_GEN_EVENT_OL(eventName, count, mID, e.startTime, e.stopTime);
		}
	}

	static int[] monsterIDArray = null;

	static void exitViewMonsterAtt() {
		int count = Tool.getArrayCount(monsterIDArray, 0);
		for (int i = 0; i < count; i++) {
			int monsterID = monsterIDArray[i];
			getMonsterAtt(monsterID).myAtt = null;
			getMonsterAtt(monsterID).monsterName = null;
		}
		monsterIDArray = null;
		monsterTecImg = Tool.ReleaseS(monsterTecImg);
		MONSTER.releaseAllMonsterAni();
		monsterState.monsterTecArray = null;
		// Inside an event chain, leaving ends that event and advances. Opened on its own, it
		// returns to the previous state.
		if (currentEvent != null) {
			setEventEnd(currentEvent);
			currentEvent = null;
			updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
	}

	static int mAttSel = 0;
	static boolean isDrawItemFastUseUi = true;

	static void keypressedViewMonsterAttList(int keyCode) {
		int count = monsterIDArray.length;

		switch (keyCode) {
		case -2:
		case 32768:
			// The selection wraps, so moving past the last entry goes back to the first.
			mAttSel++;
			if (mAttSel >= count) {
				mAttSel = 0;
			}
			break;
		case -1:
		case 512:
			// Moving up from the first entry wraps to the last.
			mAttSel--;
			if (mAttSel < 0) {
				mAttSel = count - 1;
			}
			break;
		case -7:
		case -6:
		case -5:
		case 4096:
			exitViewMonsterAtt();
			break;
		}
	}

	static void drawViewMonsterAttList() {
		int allWidth;
		int stopCount;
		int topHeight = 0;
		allWidth = Tool.getScreenWidth();
		int showHeight = 30;
		int oneRow = 80;
		int frameHeight = Tool.getScreenHeight() - topHeight - showHeight;
		int onePageCount = frameHeight / oneRow;

		Tool.mrc_clearScreen(0, 0, 0);
		Tool.drawTopRect(0, Tool.getScreenHeight() - showHeight, allWidth, showHeight);

		String temp = strDo.intToStr(getMonsterAtt(monsterIDArray[mAttSel]).manCount);
		String str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("有 ", temp),
				" 人拥有此机甲");
		int w = Tool.myTextWidthHeight(str, 0, 0);
		int h = Game.S_font_h;
		// Minus binds tighter than the shift, so this is (allWidth - w) / 2, which centres the
		// text.
		Tool.myDrawText(str, allWidth - w >> 1, Tool.getScreenHeight() - showHeight
				+ 8, 255, 255, 255, 0, 0);

		int allCount = Tool.getArrayCount(monsterIDArray, 0);
		int maxSize = allCount;
		// Rounds the selection down to the first row of its page. For example, a 320-pixel screen
		// leaves 290 for rows, giving 3 rows per page; selection 7 starts the page at 6 and stops
		// at 9 or at the end of the list.
		int startCount = mAttSel / onePageCount * onePageCount;
		if (startCount + onePageCount < maxSize) {
			stopCount = startCount + onePageCount;
		} else {
			stopCount = maxSize;
		}

		int sx = 0;
		int sy = topHeight;
		// Keeps the rows clear of the 12-pixel scroll arrow drawn at the right edge.
		allWidth -= 12;
		for (int index = startCount; index < stopCount; index++) {
			boolean sel = (index == mAttSel);
			int monsterID = monsterIDArray[index];
			drawMonsterInfo(monsterID, sx, sy, allWidth, sel ? 1 : 0);
			sy += oneRow;
		}

		Tool.drawButtonArrow(Tool.getScreenWidth() - 12, topHeight,
				frameHeight, allCount, mAttSel);

		Tool.rightButtonOffset = 0;
		Tool.drawButton(0, 1);
	}

	static void gotoShowMonsterListState() {
		mAttSel = 0;
		robotol_init.currentState = 269;
	}

	static MONSTER eventLoseMonster = null;

	static int loseMonster(int mid) {
		int id;

		MONSTER m;
		int size = T_Vector.vec_getSize(allMonsterVec);
		// With one monster or none, nothing is removed and the result is 0, so the last team
		// member is never lost.
		if (size <= 1) {
			mid = 0;
		} else {
			if (mid != -1) {
				int i;
				for (i = 0; i < size; i++) {
					MONSTER t = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
					if (t.monsterID == mid) {
						break;
					}
				}
				T_Vector.vec_removeElementAt(allMonsterVec, i);
			} else {
				// With mid == -1 a random member is removed and its ID is returned, so the caller
				// can name it.
				id = Tool.getRandom(size);
				m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, id);
				T_Vector.vec_removeElementAt(allMonsterVec, id);
				mid = m.monsterID;
			}
		}

		return mid;
	}

	static void doLoseMonster2(DELEVENT e) {
		int mid = e.eventID;
		currentEvent = null;
		if (eventLoseMonster != null) {
			removeMonster(allMonsterVec, eventLoseMonster);
			eventLoseMonster = null;
		}
		setEventEnd(e.father);
		String str = strDo.StrAddStr(MONSTER.getMonsterName(mid, null), "离开队伍！");
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, str);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = str;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doAllAliveEvent2(GAMEEVENT e) {
		currentEvent = null;
		setEventEnd(e);
		String temp = strDo.StrAddStr("全体成员恢复到最佳状态", "");
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doAllAliveEvent(GAMEEVENT e) {
		currentEvent = e;
		allAlive();
		// The cast keeps only the low 32 bits of money.
		netDeal.sendAllAliveEventOl((int) money);
	}

	static void releaseGameData() {
	}

	static void doGetMonsterEvent2(DELEVENT e, String str) {
		String temp;
		currentEvent = null;
		setEventEnd(e.father);
		if (e.father.eventType == 96) {
			temp = strDo.StrAddStr(str, "(选择奖励)");
		} else {
			temp = strDo.StrAddStr(str, "");
		}
		if (isBigEvent == 1) {
			T_Vector.vec_addElement(bigEventHintStr, temp);
			updateNextEventVec();
		} else {
			SPEAKEVENT tempEvent = Tool.mallocSpeakEvent();
			tempEvent.father = createGameEvent(0, tempEvent, 4);
			tempEvent.speakStr = temp;
			needR = 1;
			gotoAutoHint(tempEvent.speakStr, tempEvent.father);
		}
	}

	static void doIsHaveTeamEvent(DELEVENT e) {
		int eventID = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		// Only checks that the team vector exists, not how many members it holds.
		if (teamManage.myTeamVec != null) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doIsHaveEnoughTouxian(DELEVENT e) {
		int mid = e.eventID;
		int yesid = e.x;
		int noid = e.y;

		DELEVENT nextEvent = Tool.mallocDelEvent();
		nextEvent.father = createGameEvent(17, nextEvent, 6);
		if (chenghaoLevel >= mid) {
			nextEvent.eventID = yesid;
		} else {
			nextEvent.eventID = noid;
		}
		needR = 1;
		setEventEnd(e.father);
		doGotoEvent(nextEvent);
	}

	static void doSELECT_MONSTER_EVENT(DELEVENT e) {
		int taskID = e.startD;
		getTask(taskID);
		currentEvent = e.father;
		gotoSelBackMonster(4);
		// A taskID of -1 clears the chosen monster.
		if (taskID != -1) {
			getTask(taskID);
		} else {
			selBackMonsterID = -1;
		}
	}

	static void doGET_SEL_AWARD_EVENT(DELEVENT e) {
		int taskID = e.eventID;
		currentEvent = e.father;
		netDeal.sendAddChenghao2Ol(241, taskID);
	}

	// Type 0 opens the tech list directly; other types first pick a monster
	static void doGOTO_TEC_SHOP_EVENT(DELEVENT e) {
		int type = e.eventID;
		int occID = e.x;
		int percent = e.y;
		if (type == 0) {
			gotoTEC_LIST_STATE(e.father, type, -1, occID, percent);
		} else {
			currentEvent = e.father;
			gotoSelBackMonster(3);
		}
	}

	// Paints the given state once onto the real canvas, then restores the current state
	static void doRepaintStateCanvas(int state) {
		if (Game.trueCn == null || Game.isShowGame == false) {
			return;
		}
		// The paint runs under the borrowed state, and the quick-use item bar is hidden for it.
		// Both are restored afterwards, so the live screen is unchanged.
		isDrawItemFastUseUi = false;
		int oldState = robotol_init.currentState;
		robotol_init.currentState = state;
		Game.gg.setCanvas(Game.trueCn);
		GameMidlet.game.paint(Game.gg);
		robotol_init.currentState = oldState;
		isDrawItemFastUseUi = true;
	}

	static String[] selectStrArray = null;
	static int selected = 0;

	static void gotoSelectScreen(String str, String[] selectStr, GAMEEVENT e) {
		if (e != null) {
			currentEvent = e;
		} else {
			// The saved state is kept only when entering from another state, so reopening the
			// select screen does not overwrite the place to return to.
			if (e == null && robotol_init.currentState != 53) {
				robotol_init.saveOldState();
			}
		}
		if (e == null) {
			currentEvent = e;
		}
		if (gameShowManage.isNeedDrawFrontUi() || robotol_init.currentState == 69) {
			Game.currentScaleX = gameShowManage.GShowScaleX;
			Game.currentScaleY = gameShowManage.GShowScaleY;
			doRepaintStateCanvas(20);
		}
		gameShowManage.saveLastCanvas();
		speekHintStr = null;
		hintStrArray = null;
		selectStrArray = null;
		selectHintSel = 0;

		speekHintStr = str;
		selectStrArray = selectStr;
		selected = 0;
		otherUiModule.cleanRK();
		nowImg = null;
		robotol_init.currentState = 53;
	}

	static String speekHintStr = null;
	static int selectHintSel;
	static String[] hintStrArray = null;
	public static Image nowImg = null;
	static T_Vector bigEventHintStr = null;
	static byte isBigEvent = 0;

	static Vector aniPlayerBinVec = new Vector();

	// Reuses an animation that is already loaded for the same path
	static ANI_MAP getSET_ANI_PLAYSameAni(String path) {
		// Returns null when no loaded animation has this path.
		if (aniPlayerBinVec != null) {
			int size = aniPlayerBinVec.size();
			for (int i = 0; i < size; i++) {
				aniPlayBin bin = (aniPlayBin) aniPlayerBinVec.elementAt(i);
				if (bin.aniPath.equals(path)) {
					return bin.aniPlay;
				}
			}
		}
		return null;
	}

	static void gotoAniPlay(GAMEEVENT e, String aniPath, int actID, int x, int y, boolean isFreeBg) {
		ANI_MAP sameAni;
		if (e != null) {
			currentEvent = e;
		} else {
			// As with the select screen, the return state is saved only once while animations
			// chain in state 32.
			if (robotol_init.currentState != 32) {
				robotol_init.saveOldState();
			}
		}
		aniPlayBin bin = new aniPlayBin();
		// A path that is already loaded shares the same animation object between queued entries
		// instead of loading it again.
		sameAni = getSET_ANI_PLAYSameAni(aniPath);
		if (sameAni == null) {
			bin.aniPlay = ANI_MAP.loadAni(bin.aniPlay, aniPath);
		} else {
			bin.aniPlay = sameAni;
		}

		bin.aniPlayActID = actID;
		bin.aniPlayFrameID = 0;
		bin.aniPath = aniPath;
		bin.isFreeBg = isFreeBg;
		bin.aniPlayX = (short) x;
		bin.aniPlayY = (short) y;
		bin.currentEvent = e;
		aniPlayerBinVec.addElement(bin);

		robotol_init.currentState = 32;
	}

	static void doSetAniPlay(DELEVENT e) {
		int actionID = e.eventID;
		int x = e.x;
		int y = e.y;
		String aniPath = e.aniPath;

		gotoAniPlay(e.father, aniPath, actionID, x, y, e.isFreeBg);
	}
}
