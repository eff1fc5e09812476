package your.com91;

import javax.microedition.lcdui.Image;

public class gameCanvas {
    static T_Vector allDelRoll = null;
    static boolean isBackEvent = false;

    // 判断哪些NPC脚本已经执行完毕，不能再执行
    static byte isAllReadyDelRoll(int manID) {
        int size = T_Vector.vec_getSize(allDelRoll);
        boolean isAllDel = false;
        for (int i = 0; i < size; i++) {
            String tmp = (String) T_Vector.vec_elementAt(allDelRoll, i);
            int mID = strDo.strToInt(tmp);
            if (mID == manID) {
                isAllDel = true;
                break;
            }
        }

        if (isAllDel) {
            return 1;
        }

        return 0;
    }

    static BASEOBJ[] npcArray;
    static BASEOBJ mainMan = null;
    static byte attackOverEventID = 0;
    public static byte isGuaJi = 0;

    static BASEOBJ currentDoBaseObj = null;
    static GAMEEVENT currentEvent = null;
    static T_Vector doingEventVec = null;

    static boolean isExtend = false;
    static int fight_x = 546;
    static int fight_y = 240;

	static byte isHint = 0;
	static Image hintQueshuiImg = null;
	static Image hintChongHaiImg = null;
	static Image hintChuCaoImg = null;
	static Image hintShougeImg = null;
	static Image hintStealImg = null;
	static byte isNetNpcHint = 0;
	static FRIEND_OBJ_NET_NPC currentNetNpc = null;
	static byte isNetNpcOpen = 1;
	static Image imgText2 = null;
	static ANI_MAP hintAni = null;
	static Image imgShine = null;
	static Image imgFuhao = null;
	static byte needR = 0;
	static int currentAutoHintFrame = 0;
	static T_Vector hintStrVec = null;
	static String hintStr = null;
	static byte nback = 0;
	static String[] hintStrArray = null;
	static int updateFrame = 0;
	static T_Vector eventAreaVector = null;
	static Map map = new Map();
	static byte isAutoMove = 0;
	static BASEOBJ eventPressOBJ = null;
	static int hintBackState = -1;
	static byte needGotoSC = 0;
	static int maxAutoHintFrame = 0;
	static byte isUpdateItemUseHint = 0;

	static byte isInputLMName = 0;
	static ANI_MAP shanGuangAni = null;

	static ANI_MAP getShanGuangAni() {
		// Loaded on first use only, then reused.
		if (shanGuangAni == null) {
			shanGuangAni = ANI_MAP.loadAni(shanGuangAni, "beattack.ani");
		}
		return shanGuangAni;
	}

	static void tby_drawAniRectA(BASEOBJ obj, RECT2 rect) {
	}

	static void drawEventPressHint2() {
		int x = 0;
		int y = 0;

		int offsetX = map.getOffsetForMapX();
		int offsetY = map.getOffsetForMapY();
		int screenW = Tool.getScreenWidth();
		int screenH = Tool.getScreenHeight();

		eventPressOBJ = null;

		int size2 = T_Vector.vec_getSize(eventAreaVector);

		ANI_MAP ani = getMapManAni(mainMan);

		RECT2 rect = ANI_MAP.getCollision(ani, mainMan.actionID,
				mainMan.frameID);

		int i;

		if (npcArray != null) {
			
			int count2 = Tool.getArrayCount(npcArray, 0);
			for (i = 0; i < count2; i++) {
				BASEOBJ delMan = npcArray[i];
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				if (delMan.imgHint == 5 || delMan.imgHint == 6
						|| delMan.imgHint == 8 || delMan.imgHint == 9
						|| delMan.imgHint >= 20) {
					// Icons sit left of the NPC by half its frame width plus 10, and 36 pixels
					// above it. updateFrame % 2 bobs them by one pixel.
					x = (delMan.currentX - offsetX)
							- ANI_MAP.getFrameWidthHeight(ani, delMan.actionID,
									delMan.frameID)[0] / 2 - 10;
					y = (delMan.currentY - offsetY) - 16 - 20;

					if (delMan.imgHint == 5) {
						// imgFuhao holds 10x16 cells side by side. Hint 5 uses the cell at 0, 8 at
						// 20, 9 at 30, and 6 and codes above 24 at 10.
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 0, 0,
								10, 16, 0, 0);
						// Draws the text image with its right edge lined up with the icon's right
						// edge.
						Tool.drawImage(imgText2, x - (imgText2.getWidth() - 10), y
								+ (updateFrame % 2) + 16, 0, 0,
								imgText2.getWidth(), imgText2.getHeight(), 0, 0);
					} else if (delMan.imgHint == 8) {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 20, 0,
								10, 16, 0, 0);
					} else if (delMan.imgHint == 9) {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 30, 0,
								10, 16, 0, 0);
					} else if (delMan.imgHint == 21) {
						// Codes 20 to 24 use their own images, drawn 20 pixels higher.
						Tool.drawImage(hintChongHaiImg, x, y + (updateFrame % 2)
								- 20, 0, 0, hintChongHaiImg.getWidth(),
								hintChongHaiImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 22) {
						Tool.drawImage(hintChuCaoImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintChuCaoImg.getWidth(),
								hintChuCaoImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 20) {
						Tool.drawImage(hintQueshuiImg, x, y + (updateFrame % 2)
								- 20, 0, 0, hintQueshuiImg.getWidth(),
								hintQueshuiImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 23) {
						Tool.drawImage(hintShougeImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintShougeImg.getWidth(),
								hintShougeImg.getHeight(), 0, 0);
					} else if (delMan.imgHint == 24) {
						Tool.drawImage(hintStealImg, x, y + (updateFrame % 2) - 20,
								0, 0, hintStealImg.getWidth(),
								hintStealImg.getHeight(), 0, 0);
					} else {
						Tool.drawImage(imgFuhao, x, y + (updateFrame % 2), 10, 0,
								10, 16, 0, 0);
					}
				}

			}

			// In state 443 no NPC event is triggered or hinted.
			if(robotol_init.currentState != 443){
			for (i = 0; i < count2; i++) {
				BASEOBJ delMan = npcArray[i];
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				if (delMan.imgHint == 5 || delMan.imgHint == 6
						|| delMan.imgHint == 8 || delMan.imgHint == 9
						|| delMan.imgHint >= 20) {
					x = (delMan.currentX - offsetX)
							- ANI_MAP.getFrameWidthHeight(ani, delMan.actionID,
									delMan.frameID)[0] / 2 - 10;
					y = (delMan.currentY - offsetY) - 16 - 20;

					if (delMan.autoEvent == 1) {
						if(otherUiModule.fightOverStrArray == null && isGuaJi == 0){
						int off1 = 0, off2 = 0;
						switch (delMan.currentDirection) {
						case BaseDefine.FANGXIANG_LEFT:
							off1 = -10;
							off2 = 0;
							break;
						case BaseDefine.FANGXIANG_UP:
							off1 = 0;
							off2 = -10;
							break;
						case BaseDefine.FANGXIANG_RIGHT:
							off1 = 10;
							off2 = 0;
							break;
						case BaseDefine.FANGXIANG_DOWN:
							off1 = 0;
							off2 = 10;
							break;
						}
						// 朝NPC面向的方向扩大碰撞区域
						int isColl = isCollision(rect.startX + LXSMap.currentX,
								rect.startY + LXSMap.currentY, rect.width,
								rect.height, manRect.startX + delMan.currentX
										+ off1, manRect.startY + delMan.currentY
										+ off2, manRect.width + off1,
								manRect.height + off2);
						if (isColl != 0) {
							if (delMan.isDel == 1 || delMan.isMapDel == 1
									|| delMan.disappearFrames > 0
									|| delMan == mainMan || delMan.isCanSee == 0) {
								// Skips the later turning and press-hint checks for this NPC as
								// well.
								continue;
							}
							if (delMan.beid > 0 || delMan.beid == -2) {
								currentDoBaseObj = delMan;
								netDeal.sendGetEventScript(
										currentDoBaseObj,
										currentDoBaseObj.beid);
								// Returning stops the loop, so at most one script request is sent
								// per frame.
								return;
							}
						}
						}
					}
				}
				// 自动攻击的NPC靠近主角时转向主角
				if (delMan.isAutoHit == 1) {
					// Turning is checked once every 10 updates, with the player box widened by 70
					// on each side.
					if (robotol_init.update % 10 == 0) {
						int isColl = isCollision(
								LXSMap.currentX + rect.startX - 70,
								LXSMap.currentY + rect.startY - 70,
								rect.width + 140, rect.height + 140,
								delMan.currentX + manRect.startX,
								delMan.currentY + manRect.startY,
								manRect.width, manRect.height);
						if (isColl != 0) {
							if (Tool.ABS(delMan.currentX - LXSMap.currentX) < Tool.ABS(delMan.currentY
									- LXSMap.currentY)) {
								if (delMan.currentY > LXSMap.currentY) {
									NPC.setDirection(delMan, 0);
								} else {
									NPC.setDirection(delMan, 2);
								}
							} else {
								if (delMan.currentX > LXSMap.currentX) {
									NPC.setDirection(delMan, -1);
								} else {
									NPC.setDirection(delMan, 1);
								}
							}
							delMan.currentWalkFrame = 0;
						}
					}
				}
				// 如果和事件点距离够近，则提示按确定
				int isColl2 = isCollision(
						LXSMap.currentX + rect.startX - 30, LXSMap.currentY
								+ rect.startY - 30, rect.width + 60,
						rect.height + 60, delMan.currentX + manRect.startX,
						delMan.currentY + manRect.startY, manRect.width,
						manRect.height);
				if (isColl2 != 0) {
					int need = getNeedDirection(mainMan, delMan);
					if (delMan.isDel != 1 && delMan.isMapDel != 1
							&& delMan.disappearFrames <= 0) {

						if (delMan != mainMan && delMan.isCanSee != 0) {
							if (delMan.beid > 0 || delMan.beid == -2) {
								currentDoBaseObj = delMan;
								if (delMan.autoEvent == 1
										|| delMan.isAutoHit > 0) {
									// Parks the NPC off-map at -50,-50 so it no longer collides.
									// If tby_isCanAttack was set, it is only cleared, no script is
									// requested this time, and the loop goes on.
									delMan.currentX = -50;
									delMan.currentY = -50;
									delMan.resettime = 1;
									if (gameAttack.tby_isCanAttack > 0) {
										gameAttack.tby_isCanAttack = 0;
									} else {
										netDeal.sendGetEventScript(
												currentDoBaseObj,
												currentDoBaseObj.beid);
										return;
									}

								} else {
									// A manual event only records the NPC and shows the hint; the
									// key press triggers it.
									eventPressOBJ = delMan;
									isHint = 1;
									return;
								}

							}

						}
					}

				}
			}
		}
		}

		doingEventVec = null;

		// Reached only when no NPC event matched this frame.
		currentDoBaseObj = null;

		// 判断是否和网络人物接触
		isNetNpcHint = 0;
		currentNetNpc = null;
		if (genData.netNpcVec != null && isNetNpcOpen == 1) {
			int size = T_Vector.vec_getSize(genData.netNpcVec);
			for (i = 0; i < size; i++) {
				FRIEND_OBJ_NET_NPC netNpc = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(
						genData.netNpcVec, i);
				BASEOBJ delMan = netNpc.bObj;
				ani = getMapManAni(delMan);
				RECT2 manRect = ANI_MAP.getCollision(ani, delMan.actionID,
						delMan.frameID);
				int isColl = isCollision(
						LXSMap.currentX + rect.startX - 10,
						LXSMap.currentY + rect.startY - 10,
						rect.width + 20, rect.height + 20, delMan.currentX
								+ manRect.startX, delMan.currentY
								+ manRect.startY, manRect.width, manRect.height);
				if (isColl != 0) {
					int need = getNeedDirection(mainMan, delMan);
					// Swaps the values 1/-1 and 0/2 so the result can be compared with the
					// player's own facing. The hint shows only when the player turns toward the
					// net NPC.
					if (need == 1) {
						need = -1;
					} else if (need == -1) {
						need = 1;
					} else if (need == 0) {
						need = 2;
					} else if (need == 2) {
						need = 0;
					}
					if (mainMan.currentDirection == need) {
						isHint = 1;
						isNetNpcHint = 1;
						currentNetNpc = netNpc;
						return;
					}
				}
			}
		}
		// Reset only when no NPC or net NPC hint was found.
		robotol_init.off = 0;
		}

	static byte drawEventPressHint() {
		int offsetX = map.getOffsetForMapX();
		int offsetY = map.getOffsetForMapY();
		int screenW = Tool.getScreenWidth();
		int screenH = Tool.getScreenHeight();

		eventPressOBJ = null;

		int size = T_Vector.vec_getSize(eventAreaVector);

		ANI_MAP ani = getMapManAni(mainMan);

		RECT2 rect = ANI_MAP.getCollision(ani, mainMan.actionID,
				mainMan.frameID);

		for (int i = 0; i < size; i++) {
			BASEOBJ area = (BASEOBJ) T_Vector.vec_elementAt(eventAreaVector, i);
			if (area.imgHint > 0) {
				if (area.imgHint == 1 || area.imgHint == 2
						|| area.imgHint == 3 || area.imgHint == 4) {
					int x = area.currentX - offsetX + area.width / 2;
					int y = area.currentY - offsetY + area.height / 2;
					ANI_MAP.draw(hintAni, x, y, 0, updateFrame / 3
							% ANI_MAP.getActionFrames(hintAni, 0), 0);
				} else if (area.imgHint == 7) {
					// 闪光只在半个周期内显示
					int shineStep = robotol_init.update / 5 % 6;
					int x = area.currentX - offsetX + (area.width - 9) / 2;
					int y = area.currentY - offsetY + (area.height - 9) / 2;
					if (shineStep < 3) {
						Tool.cutImage(imgShine, x, y, 9, 9,
								robotol_init.update / 3 % 3);
					}
				}
			}

			// 显示事件区域的名字
			if (area.sname != null && Tool.mrc_strcmp(area.sname, "null") != 0) {
				int x = area.currentX - offsetX + area.width / 2;
				int y = area.currentY - offsetY + area.height / 2;
				int w = Tool.myTextWidthHeight(area.sname, 0, 0);
				int h = Game.S_font_h;
				x = x - w / 2 + area.soffsetX;
				y = y - h * 2 + area.soffsetY;
				// Names are drawn only when some part lies on screen.
				if (x + w > 0 && x < screenW && y + h > 0 && y < screenH) {
					Tool.myDrawText2(area.sname, x, y, 0, 0, 255, 129, 245, 1, 0);
				}
			}

			// 只响应主角朝向符合的事件区域
			if (Tool.mrc_strcmp(area.direction, "all") != 0) {
				String dir = strDo.intToStr(mainMan.currentDirection);
				if (Tool.mrc_strcmp(area.direction, dir) != 0) {
					continue;
				}
			}

			// Areas are not triggered while auto-moving, while returning from an event, in state
			// 443, or when the team check fails.
			if (teamManage.isCanOperateByTeam()
					&& robotol_init.currentState != 443 && isAutoMove == 0
					&& !isBackEvent) {
				int isColl = isCollision(rect.startX + LXSMap.currentX,
						rect.startY + LXSMap.currentY, rect.width,
						rect.height, area.currentX, area.currentY,
						area.width, area.height);
				if (isColl != 0 && area.beid > 0) {
					currentDoBaseObj = area;
					if (area.autoEvent == 1
							&& otherUiModule.fightOverStrArray == null
							&& isGuaJi == 0) {
						netDeal.sendGetEventScript(currentDoBaseObj,
								currentDoBaseObj.beid);
						// Returning on the first hit skips the hint icons and names of all later
						// areas for this frame.
						return 1;
					}
					isHint = 1;
					return 1;
				}
			}
		}

		doingEventVec = null;
		currentDoBaseObj = null;
		return 0;
	}
	
	static int getNeedDirection(BASEOBJ sub1, BASEOBJ sub2) {

		int dis_x = 0, dis_y = 0, ret_dir = -1;

		if (sub1 == null || sub2 == null) {
			return 0;
		}

		// 计算角色与目的地在地图上的距离

		dis_x = Tool.ABS(sub1.currentX - sub2.currentX);

		dis_y = Tool.ABS(sub1.currentY - sub2.currentY);

		if (dis_x < dis_y) {// 表示此时垂直方向上的距离更长

			// Gives the direction sub2 must face to look at sub1: if sub2 is above (smaller Y) it
			// faces down. Equal distances fall to the horizontal branch. Null input returns 0.
			ret_dir = (sub2.currentY - sub1.currentY) < 0 ? BaseDefine.FANGXIANG_DOWN
					: BaseDefine.FANGXIANG_UP;
		} else {

			ret_dir = (sub2.currentX - sub1.currentX) < 0 ? BaseDefine.FANGXIANG_RIGHT
					: BaseDefine.FANGXIANG_LEFT;
		}

		return ret_dir;

	}

	static void autoHintKeyPressed(int type) {
		switch (type) {
		case -7:
		case -6:
		case -5:
		case 256:
		case 4096:
			// Jumping to the last frame makes the hint finish on the next update.
			currentAutoHintFrame = maxAutoHintFrame;
			break;
		}
	}

	static byte isCollision(int x, int y, int width, int height, int x1,
			int y1, int width1, int height1) {

		// Edges that only touch do not count: with x=0,width=10 and x1=10,width1=5 every
		// horizontal case is false, so the result is 0. A box equal to or inside the other counts
		// through the >= and <= cases.
		return ((x + width > x1 && x + width < x1 + width1)
				|| (x1 + width1 > x && x1 + width1 < x + width)
				|| (x >= x1 && x + width <= x1 + width1)
				|| (x1 >= x && x1 + width1 <= x + width))
				&& ((y + height > y1 && y + height < y1 + height1)
				|| (y1 + height1 > y && y1 + height1 < y + height)
				|| (y >= y1 && y + height <= y1 + height1)
				|| (y1 >= y && y1 + height1 <= y + height)) ? (byte) 1
				: (byte) 0;

	}

	static void updateCurrentNpc() {
		if (npcArray != null) {
			int length = Tool.getArrayCount(npcArray, 0);

			for (int i = 0; i < length; i++) {
				BASEOBJ npc = npcArray[i];
				// In state 20 every NPC is updated; otherwise only objType below 3.
				if (npc.objType < 3 || robotol_init.currentState == 20) {
					NPC.updateNPC(npc);
				}
			}
		}

	}

	// 创建游戏事件
	static GAMEEVENT createGameEvent(int eventType, Object son,
			int deleventvalue) {
		GAMEEVENT e = new GAMEEVENT();
		e.eventType = (short) eventType;
		e.isAlive = 0;
		e.son = son;
		// deleventvalue is narrowed to a byte, so values above 127 wrap to negatives.
		e.type = (byte) deleventvalue;

		return e;
	}

	static void gotoAutoHintNeedBack(String _hintStr, GAMEEVENT e) {
		// gotoAutoHint resets nback to 0, so nback must be set after the call.
		gotoAutoHint(_hintStr, e);
		nback = 1;
	}

	static void gotoAutoHint(String _hintStr, GAMEEVENT e) {
		if (gameShowManage.isNeedDrawFrontUi()) {
			Game.currentScaleX = gameShowManage.GShowScaleX;
			Game.currentScaleY = gameShowManage.GShowScaleY;
		}
		gameShowManage.saveLastCanvas(); // 用当前现实中的画面来替换
		isInputLMName = 0;
		// States 22 and 38 leave no state to return to. 22 is the hint state set at the end of
		// this method, so returning there would reopen the hint.
		if (robotol_init.currentState == 22 || robotol_init.currentState == 38) {

			hintBackState = -1;

		} else {
			hintBackState = robotol_init.currentState;
		}

		String hintMsg = strDo.StrAddStr(_hintStr, "");

		if (strDo.indexOf(hintMsg, "商城", 0) != -1) {
			needGotoSC = 1;
		} else {
			needGotoSC = 0;
		}

		// 35 is only a default; a maxAutoHintFrame set elsewhere is kept.
		if (maxAutoHintFrame == 0) {
			maxAutoHintFrame = 35;
		}
		if (e != null) {
			currentEvent = e;
		}
		nback = 0;
		hintStr = null;
		// Only the first queued hint resets the frame counter and saves the old state. That save
		// is skipped for event hints and when already in state 22. Later hints are only appended.
		if (hintStrVec == null) {
			hintStrVec = T_Vector.vec_create();
			hintStrArray = null;
			if (e == null && robotol_init.currentState != 22) {
				robotol_init.saveOldState();
			}
			currentAutoHintFrame = 0;
			T_Vector.vec_addElement(hintStrVec, hintMsg);
		} else {
			T_Vector.vec_addElement(hintStrVec, hintMsg);
		}

		robotol_init.currentState = 22;
	}

	static void doBAR_OPEN_JUMP_EVENT(GAMEEVENT e) {

		DELEVENT del = (DELEVENT) e.son;

		DELEVENT jumpEvent = Tool.mallocDelEvent();
		jumpEvent.father = createGameEvent(17, jumpEvent, 6);
		
		// fight_x and fight_y start at 546 and 240, so openID is used only after both are set to 0
		// with isExtend on.
		if(isExtend && fight_x == 0 && fight_y ==0){
			jumpEvent.eventID = del.openID;
		}else{
			jumpEvent.eventID = del.closeID;
		}
		needR = 1;
		// The current event is ended before the jump event starts.
		setEventEnd(del.father);
		doGotoEvent(jumpEvent);
	}

	static void doSET_NPC_DISAPEAR_EVENT(DELEVENT e) {
		int npcID = e.eventID;
		int frames = e.x;

		BASEOBJ npc = script.getNPC(npcID, 16);
		npc.disappearFrames = frames;
		setEventEnd(e.father);
		updateNextEventVec();
	}
	
	static byte isFighting = 0;
	static int fightOverGoEvent = 0;
	static void doFightOverEvent()
	{
		if(isFighting == 1 && isUpdateItemUseHint==0)
		{
			gameAttack.isCanDoNext = 1;
		}
		// With a pending fight-over event, attackOverEventID -1 runs the NPC fight-over handler.
		// Any other ID returns to normal state only when goBack returns 0.
		if(fightOverGoEvent != 0 && attackOverEventID == -1)
		{
			doNpcFightOver();
		}else if(fightOverGoEvent != 0 && attackOverEventID != -1)
		{
			if(robotol_init.goBack() == 0)
			{
				gotoGcNormalState();
			}
		}else
		{
			gotoGcNormalState();
		}
	}
	
}
