package your.com91;

import java.util.Vector;

/*
 * Hint, auto-hint, study-point, focus-move and score-drawing logic of the game canvas.
 */
public class gameCanvas
{
	static int					hintSel;
	static boolean				isExtend;
	static int					fight_x						= 546;

	static byte					isLJL						= 0;

	static int					mainManTecPoint				= 0;
	static int					leitaiScore					= 0;

	static Image				monsterTecImg				= null;

	static int					temp_size					= 12;
	static int					nengliangKuai				= 0;
	static Image				imgNumber					= null;
	static Image				imgNPCboxIcon				= null;
	static byte					needR						= 0;
	static long					money						= 0;

	static int					currentAutoHintFrame		= 0;
	static T_Vector				hintStrVec					= null;
	static String				hintStr						= null;
	static int					autoFrame;

	static byte					nback						= 0;
	static String[]				hintStrArray				= null;
	static String				hintInGameStr				= null;
	static String[]				hintStrInGameArray			= null;

	static int					endX						= 0;
	static int					endY						= 0;
	static Map					map							= new Map();
	static byte					needGoEvent					= 0;
	static int[][]				movePath					= null;
	static byte					isInSelRect					= 0;
	static byte					needCkAlive					= 1;
	static byte					isAutoMove					= 0;
	static BASEOBJ				mainMan;
	static int					isHintBigFrame				= 0;
	static int					hintBackState				= -1;
	static byte					needGotoSC					= 0;
	static int					maxAutoHintFrame			= 0;
	static byte					isUpdateItemUseHint 		= 0;
	static Vector				studyPointVec				= null;
	static boolean				isStudy;
	static String				hintStudyStr;
	static byte					isFighting 					= 0;
	static int					fightOverGoEvent 			= 0;
	static byte					isInputLMName;
	static int					autoMoveState 				= 0;
	static int					winEventID; 				//胜利结束跳转事件参数
	static int					loseEventID; 				//失败结束跳转事件参数
	static int					tecMonsterIndex 			= 0;
	static byte					attackOverEventID; 			//战斗结束之后的跳转事件


	static void doNpcFightOver()	{
		DELEVENT tempEvent = null;
		// 49 follows a win and 50 a loss; an event ID of -1 means no follow-up event, so play
		// returns to state 256 when auto-moving or to the normal state otherwise.
		if(fightOverGoEvent == 49) { //事件ID参数胜利之后
			if(winEventID == -1) {
				fightOverGoEvent = 0;
				if(isAutoMove == 1) {
					robotol_init.currentState = 256;
				} else {
					 gotoGcNormalState();
				}
				return;
			} else {
			 	tempEvent = Tool.mallocDelEvent();
				tempEvent.eventID = winEventID;
				needR = 1;
				tempEvent.father = gameCanvas.createGameEvent(17, tempEvent, 6);
			}
		} else if(fightOverGoEvent == 50) { //事件ID参数失败之后
			if(loseEventID == -1) {
					fightOverGoEvent = 0;
				if(isAutoMove == 1) {
					robotol_init.currentState = 256;
				} else {
					 gotoGcNormalState();
				 }
				return;
			} else {
			 	tempEvent = Tool.mallocDelEvent();
				tempEvent.eventID = loseEventID;
				needR = 1;
				tempEvent.father = gameCanvas.createGameEvent(17, tempEvent, 6);
			 }
		 }
		 fightOverGoEvent = 0;
		 gameCanvas.doEvent(tempEvent.father);
	}

	static void updateAutoHint()	{
		if(robotol_init.currentState == 69) {
			return;
		}
		// Queued hints are shown one at a time. Taking the next one clears hintStrArray so
		// drawHint wraps the new text.
		if(hintStr == null) {
			if(hintStrVec != null && T_Vector.vec_getSize(hintStrVec) > 0) {
				hintStr = (String)T_Vector.vec_elementAt(hintStrVec, 0);
				T_Vector.vec_removeElementAt(hintStrVec, 0);
				gameCanvas.hintStrArray = null;
			} else {
				if(gameCanvas.isInSelRect == 1) {
					Tool.mrc_clearScreen(0, 0, 0);
				}
				gameCanvas.isInSelRect = 0;
				needGotoSC = 0;

				hintStrVec = null;
				hintStr = null;
				gameCanvas.hintStrArray = null;

				gameCanvas.needCkAlive = 1;

				// With nback set, the queue ending only goes back a state and does not advance the
				// event chain.
				if(gameCanvas.nback == 0) {
					if(currentEvent != null && currentEvent.eventType == 0) {
						GAMEEVENT tempEvent = currentEvent;
						gameCanvas.setEventEnd(currentEvent);
						// needR is set when a fight-over event was created, so its link and the
						// current event are dropped once it ends.
						if(needR != 0) {
							tempEvent.son = null;
							currentEvent = null;
							needR = 0;
						}
						gameCanvas.updateNextEventVec();
					} else if(currentEvent != null && needGoEvent == 1) {
						needGoEvent = 0;
						if(shopScreen.itemSpecArray == null) {
							gameCanvas.setEventEnd(currentEvent);
							gameCanvas.updateNextEventVec();
						}
					} else {
						if(robotol_init.goBack() == 0) {
							gotoGcNormalState();
						}
						if(isInputLMName == 1) { //创建联盟界面完毕之后
							isInputLMName = 0;
							LianMengModule.gotoAddNewLianMeng(null);
						}
					}
				} else {
					robotol_init.goBack();
				}

				maxAutoHintFrame = 0;
				isHintBigFrame = 0;
				if(isFighting == 1 && isUpdateItemUseHint == 0) {
					gameAttack.isCanDoNext = 1;
				}
				isUpdateItemUseHint = 0;
				hintBackState = -1;
				gameAttack.isCanDoNext = 1;

				// Fight-over handling runs only after the hint state is reset, because
				// doNpcFightOver may start a new event at once.
				if((fightOverGoEvent != 0)&& (attackOverEventID == -1)) {
					doNpcFightOver();
				} else if(fightOverGoEvent != 0 && attackOverEventID != -1) {
					if(robotol_init.goBack() == 0) {
						gotoGcNormalState();
					}
				}
			}
		} else {
		    // in game hint
			currentAutoHintFrame++;
			// A timed hint disappears after maxAutoHintFrame updates; with 0 it is cleared on the
			// first update.
			if(currentAutoHintFrame >= maxAutoHintFrame) {
				hintStr = null;
				currentAutoHintFrame = 0;
			}
		}
	}

	static byte isAllFullLife()	{
		int size = T_Vector.vec_getSize(allMonsterVec);

		for(int i = 0; i < size; i++) {
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
			// Slot 3 must reach slot 2 for attribute 100. An empty monster list counts as all
			// full.
			if(m.isAlive == 0 || MONSTER.getMonsterAtt(m, 100, 3) < MONSTER.getMonsterAtt(m, 100, 2)) { //必须所有怪物存活且血满
				return 0;
			}
		}

		return 1;
	}

	static void allAlive() {
		int size = T_Vector.vec_getSize(allMonsterVec);
		for(int i = 0; i < size; i++) {
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
			m.isAlive = 1;
			// Slot 3 of attributes 100 and 101 is set to the value in slot 2.
			MONSTER.setMonsterAtt(m, 100, 3, MONSTER.getMonsterAtt(m, 100, 2));	//血全部满
			MONSTER.setMonsterAtt(m, 101, 3, MONSTER.getMonsterAtt(m, 101, 2));	//精神全部满
		}
	}

	static void drawManualHintBottom()	{
		if(isLJL == 1) {
			String str = "领取奖励!";

			int w = Tool.myTextWidthHeight(str, 0, 0);
			int h = Game.S_font_h;
			int allWidth = w + 10;
			int allHeight = h + 6;
			// The button is centred horizontally 10 pixels above the bottom, with 10 pixels of
			// horizontal and 6 of vertical padding, and key point 4 covers the same rectangle.
			Tool.drawTextButtonXY(str, 255, 255, 255,(Tool.getScreenWidth()-allWidth)/2, Tool.getScreenHeight()-allHeight-10, 1);
			robotol_init.setKeyPoint(4, (Tool.getScreenWidth()-allWidth)/2, Tool.getScreenHeight()-allHeight-10, allWidth, allHeight);
		} else {
			Tool.drawTextButton("确定", 200, 0, 0, 5, 5);
			Tool.drawTextButton("取消", 200, 0, 0, 6, 6);
		}
	}

	static void drawHint()	{
		int box_w, box_h, box_x, box_y;

		if(gameCanvas.hintStr != null)	{
			Game.gg.setFont(Game.smallFont);
			box_w = 250;
			if(hintStrArray == null) {
				// 220 is box_w minus 30. The text is wrapped once per hint string and the
				// selection is reset with it.
				hintStrArray = Tool.breakLongString(hintStr,
						220,/*box_w - 10 - 20*/
						GameFont.getHeight(),null,null,null);
				hintSel = 0;
			}

			int size = (int)gameCanvas.hintStrArray.length;

			// The height grows with the line count plus 70 for the title bar and margins.
			box_h = robotol_init.tby_font_h * size + 70;
			box_x = (Tool.getScreenWidth() - box_w) / 2;
			box_y = (Tool.getScreenHeight() - box_h) / 2;

			Tool.MyDrawRect2(box_x + 7, box_y + 7,
					box_w-14, box_h-14,
					0x343E42);
			Tool.myDrawLine(box_x+12, box_y+42, box_x+box_w-13, box_y+42, 0x5E757E);


			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 12, 0, true);

			if(imgNPCboxIcon == null) {
				imgNPCboxIcon = Tool.createImage(imgNPCboxIcon, "selectIcon.png");
			}

			Tool.tby_drawpicFlip(imgNPCboxIcon, box_x + box_w - 15 - 32, box_y + 10,
			32, 30, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
			// Key point 4 covers the icon so it can be tapped.
			robotol_init.setKeyPoint(4, box_x + box_w - 15 - 32, box_y + 10, 32, 30);

			for(int i = 0; i < size; i++)	{
				Tool.drawChatInfomation(gameCanvas.hintStrArray[i], box_x+15,
				robotol_init.tby_font_h*i+(box_y + 45),
				Tool.getScreenWidth(),
				Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
			}
			Game.gg.setFont(Game.font);
		}
	}

	static void drawAutoHint()	{
		int size;
		int col;

		int box_w = Tool.getScreenWidth() / 3;

		if(hintStrInGameArray == null) {
			if(hintInGameStr == null) {
				return;
			}
			hintStrInGameArray = Tool.breakLongString(gameCanvas.hintInGameStr,
							box_w - 4,
							GameFont.getHeight(), null, null, null);
		}

		size = (int)hintStrInGameArray.length;

		// A single short line shrinks the box to the text width plus 20.
		if(size == 1 && Tool.getStringLenWithoutCol(gameCanvas.hintStrInGameArray[0]) < (box_w - 20))
			box_w = GameFont.stringWidth(hintStrInGameArray[0])+20;

		int box_h = robotol_init.tby_font_h * size+3+10;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int off_h = autoFrame;
		// Negative autoFrame values are clamped so the box never rises above a third of the screen
		// height.
		if(off_h < 0)
			off_h = 0;
		int box_y = Tool.getScreenHeight() / 3+off_h;
		col = 0x78282D34;

		Tool.fillRect(Tool.g1,box_x + 3, box_y + 3,
		box_w - 6, box_h - 5,
		col);
		Tool.drawRoundRect(0x171717, box_x, box_y, box_w, box_h);
		Tool.drawRoundRect(0x9AB4D0, box_x+1, box_y+1, box_w-2, box_h-2);
		Tool.drawRoundRect(0x3E4C5F, box_x+2, box_y+2, box_w-4, box_h-4);
		for(int i = 0; i < size; i++) {
			Tool.drawChatInfomation(gameCanvas.hintStrInGameArray[i],
			box_x+5, box_y+5+robotol_init.tby_font_h*i,
			Tool.getScreenWidth(),
			Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");

		}
	}

	static void drawManualHint() {
		if(gameCanvas.hintStr != null) {
			Tool.drawMenuHint(gameCanvas.hintStr);
		}
	}

	static void drawConfirmlHint()	{
		if(gameCanvas.hintStr != null) {
			Tool.drawHint(gameCanvas.hintStr);
		}
	}

	static void drawMoneyNLKScore(int x, int y, int showMoney, int showNLK, int scoreKind) {
		String ttt;
		int allWidth = 0;
		int nextX, sx, sy;
		sx = x;
		sy = y;

		// Each shown field reserves 95 pixels. The score field reserves only 50 when money and
		// energy are both shown, so money plus score gives 190 and all three give 240.
		if(showMoney == 1) {allWidth += 95;}
		if(showNLK == 1) {allWidth += 95;}
		if(scoreKind > 0) {
			if(showMoney == 1 && showNLK == 1) {
				allWidth += 50;
			} else {
				allWidth += 95;
			}
		}

		// The measured width is unused; the box height is taken from Game.S_font_h after this
		// call.
		Tool.myTextWidthHeight("我的", 0, 0);
		int h = Game.S_font_h;
		int allHeight = h + temp_size;
		Tool.drawTopRect(sx, sy, allWidth, allHeight);

		sx += 10;
		sy += 7;
		if(showMoney == 1) {
			ttt = strDo.intToStr((int)money);
			nextX = sx + (drawText1AndText2("金币", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
			sx = nextX;
		}
		if(showNLK == 1) {
			ttt = strDo.intToStr(nengliangKuai);
			nextX = sx + (drawText1AndText2("能量块", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
			sx = nextX;
		}

		if(scoreKind > 0) {
			if(scoreKind == 1) {
				ttt = strDo.intToStr(leitaiScore);
				nextX = sx + (drawText1AndText2("点券", ttt, 0xFFE401, 0xF8FCC8, sx, sy)+5);
				sx = nextX;
			} else {
				// Scores other than 1 show skill points: the monster's in state 279 when
				// monsterTecImg is loaded, otherwise the main character's.
				if(robotol_init.currentState == 279 && monsterTecImg != null) {
					MONSTER tecMonster = gameAttack.getMonsterFromIndexVec(allMonsterVec, tecMonsterIndex);
					ttt = strDo.intToStr(tecMonster.tecPoint);
					nextX = sx + (drawText1AndText2("机甲技能点", ttt, 0xD8FFC0, 0, sx, sy)+5);
				} else {
					ttt = strDo.intToStr(mainManTecPoint);
					nextX = sx + (drawText1AndText2("技能点", ttt, 0xD8FFC0, 0, sx, sy)+5);
				}
				sx = nextX;
			}
		}
	}

	static int drawNumber(long number, int x, int y) {
		return gameCanvas.drawNumber2(number, 10, x, y, null, 0, 0);
	}

	static int drawNumber2(long number, int size, int x, int y, Image img, int oneWidth, int oneHeight) {
		String str_temp;
		long temp;
		int t;
		int oneW;
		int width = 0;
		int length = 0;

		// A minus sign takes 8 pixels, shifts the digits right and is included in the returned
		// width.
		if(number < 0) {
			Tool.cutImage(imgNumber, x, y, 6, 9, 12);
			width += 8;
			x += 8;
		}

		temp = Tool.ABS((int)number);
		// Zero still counts as one digit, so "0" is drawn rather than nothing.
		if(temp == 0) {
			length++;
		}

		while(temp > 0) {
			length++;
			temp /= 10;
		}

		temp = Tool.ABS((int)number);
		// Digits are drawn right to left, so x first jumps to the last digit's slot. For 305:
		// length 3, the 5 goes at x+16, the 0 at x+8 and the 3 at x; the returned width is 24.
		x += (length - 1) * 8;
		for(int i = 0; i < length; i++) {
			t = (int)(temp % 10);
			temp /= 10;
			if(img == null) {
				oneW = 8;
				str_temp = strDo.intToStr(t);
				Tool.myDrawText(str_temp, x, y, 229, 231, 50, 0, 0);
			} else {
				oneW = oneWidth;
				Tool.cutImage(img, x, y, oneWidth, oneHeight, t);
			}

			width += oneW;
			x -= oneW;
		}
		return width;
	}

	static int drawNumber3(long number, int size, int x, int y, Image img, int oneWidth, int oneHeight) {
		String str_temp;
		long temp;
		int t;
		int oneW;
		int width = 0;
		int length = 0;

		if(number < 0) {
			Tool.cutImage(imgNumber, x, y, 6, 9, 12);
			width += 8;
			x += 8;
		}

		temp = Tool.ABS((int)number);
		if(temp == 0) {
			length++;
		}

		while(temp > 0) {
			length++;
			temp /= 10;
		}

		temp = Tool.ABS((int)number);
		x += (length - 1) * 8;
		for(int i = 0; i < length; i++) {
			t = (int)(temp % 10);
			temp /= 10;
			if(img == null) {
				oneW = 8;
				str_temp = strDo.intToStr(t);
				Tool.myDrawText(str_temp, x, y, 229, 231, 50, 0, 0);
			} else {
				// Each size value selects a run of ten digit frames; size 2 with digit 7 uses
				// frame 27.
				int t1 = t + size*10;
				oneW = oneWidth;
				Tool.cutImage(img, x, y, oneWidth, oneHeight, t1);
			}

			width += oneW;
			x -= oneW;
		}
		return width;
	}

	static void gotoAutoFocusMove(int _endX, int _endY, GAMEEVENT e) {
		if(e == null) {
			// Without an event the current state is saved so goBack can return to it once the
			// target is reached.
			robotol_init.saveOldState();
			focusMoveSpeed = moveSpeed;
		} else {
			currentEvent = e;
			focusMoveSpeed = ((FOCUSMOVEEVENT)e.son).speed;
			// A speed of 0 in the event falls back to moveSpeed.
			if(focusMoveSpeed == 0) {
				focusMoveSpeed = moveSpeed;
			}
		}
		// A main-target event ignores the given coordinates and centres on the main character.
		if(e != null && ((FOCUSMOVEEVENT)e.son).isMainTarget != 0) {
			endX = mainMan.currentX;
			endY = mainMan.currentY;
		} else {
			endX = _endX;
			endY = _endY;
		}

		robotol_init.currentState = 26;
	}

	static void updateFocusAutoMove(int speed) {
		if(map.lxsmap.currentX == endX && map.lxsmap.currentY == endY) {
			if(currentEvent != null) {
				setEventEnd(currentEvent);
				robotol_init.currentState = 25;
				updateNextEventVec();
			} else {
				if(autoMoveState == 2) {
					autoMoveState = 3;
					// Path entries are tile indices, multiplied by 16 to get pixels; tile (4,7)
					// becomes (64,112).
					mainMan.currentX = movePath[1][0] * 16;
					mainMan.currentY = movePath[1][1] * 16;
					NPC.setAppear(mainMan, null);
					mainMan.isCanSee = 1;
				}
				robotol_init.goBack();
			}
		} else {
			// When less than one step remains on an axis, move exactly the remainder first. The
			// full-speed step below then sees the axis equal and does not overshoot. With 5 left
			// and speed 8 it moves 5, then stops.
			if(Tool.ABS(endX - map.lxsmap.currentX) < speed && endX-map.lxsmap.currentX != 0) {
				if(map.lxsmap.currentX < endX) {
					map.move(3, Tool.ABS(endX - map.lxsmap.currentX));
				} else {
					map.move(2, Tool.ABS(endX - map.lxsmap.currentX));	
				}
			}

			if(Tool.ABS(endY - map.lxsmap.currentY) < speed && endY - map.lxsmap.currentY != 0) {
				if(map.lxsmap.currentY < endY) {
					map.move(1, Tool.ABS(endY - map.lxsmap.currentY));
				} else {
					map.move(0, Tool.ABS(endY - map.lxsmap.currentY));
				}
			}

			if(map.lxsmap.currentX < endX) {
				map.move(3, speed);
			} else if(map.lxsmap.currentX > endX) {
				map.move(2, speed);			
			}

			if(map.lxsmap.currentY < endY) {
				map.move(1, speed);
			} else if(map.lxsmap.currentY > endY) {
				map.move(0, speed);			
			}
		}

	}

	static byte					flashFrame;

	static void gotoFlashScreen(GAMEEVENT e) {
		if(e == null) {
			robotol_init.saveOldState();
		} else {
			currentEvent = e;
		}
		// The flash lasts 15 frames.
		flashFrame = 15;
		robotol_init.currentState = 27;
	}


	static short				focusMoveSpeed;

	static boolean isDrawStudyArea() {
		boolean ck;

		if(robotol_init.currentState == 69) {
			ck = false;
		} else if(isStudy) {
			// The study area is drawn only while study mode is on and every queued point has been
			// replayed.
			if(studyPointVec != null && studyPointVec.size() > 0) {
				ck = false;
			} else {
				ck = true;
			}
		} else {
			ck = false;
		}

		return ck;
	}

	static void doStudyPoint(int x, int y) {
		// Negative points and the -99 "no point" marker are ignored.
		if(x < 0 || y < 0 || x == -99 || y == -99) {
			return;
		}

		robotol_init.cleanPoint();
		boolean isStudy = gameCanvas.isStudy;
		gameCanvas.isStudy = false;

		if(gameShowManage.isGameShowState() == true) {
			int newXY[] = frontUi.getNewXYFrom533320Scale(x, y);
			x = newXY[0];
			y = newXY[1];
		}

		// replay the point as a key event while no event is current
		GAMEEVENT oldEvent = currentEvent;
		currentEvent = null;
		robotol_init.UPDATE_KEY_EVENT(15, x, y);
		GameMidlet.game.repaint(null);

		if(robotol_init.currentPointX != -99) {
			robotol_init.gameUpdate(0);
		}
		GameMidlet.game.repaint(null);

		robotol_init.cleanPoint();
		currentEvent = oldEvent;

		if(!gameCanvas.isStudy) {
			gameCanvas.isStudy = true;
			// updateStudyPointVec removes a point only after this call, so a size of at most 1
			// means this was the last point; with no study hint left, the study event is finished.
			if(Tool.isStrNull(hintStudyStr) && studyPointVec.size() <= 1) {
				GAMEEVENT ccc = currentEvent;
				gameCanvas.isStudy = false;

				currentEvent = null;
				gameCanvas.goBackAll(20);
				gameCanvas.setEventEnd(ccc);
				currentEvent = null;
				gameCanvas.updateNextEventVec();
			}
		}
	}

	static boolean updateStudyPointVec() {
		boolean z = true;

		if(robotol_init.currentState == 69) {
			return z;
		}

		// At most one queued point is replayed per call; returns false only when one was consumed.
		if(isStudy && studyPointVec != null)  {
			int size = studyPointVec.size();
			if(size > 0) {
				int pointArray[] = (int[])studyPointVec.elementAt(0);
				doStudyPoint(pointArray[0], pointArray[1]);
				studyPointVec.removeElementAt(0);
				z = false;
			}
		}
		return z;
	}

	static void doSET_MENU_CLOSE_EVENT(GAMEEVENT e) {
		isExtend = false;  //关闭菜单
		fight_x = 472;
		setEventEnd(e);
		updateNextEventVec();
	}
	static T_Vector allMonsterVec;
	static byte moveSpeed;
	static GAMEEVENT currentEvent;
}
