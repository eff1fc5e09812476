package your.com91;

public class gameCanvas {
	/**
	 * Set to 1 once startEvent has saved the old state, and checked so the save happens only once.
	 */
	static byte isHaveSave = 0;
	/**
	 * Read by state 267 to decide whether any key ends the wait.
	 */
	static String waitingStr = null;
	static T_Vector doingEventVec = null;
	static ITEMTYPEINFO[] itemType;
	static BASEOBJ mainMan;
	static T_Vector allDelMapRole;
	
	static T_Vector allReadyDelBox;
	static int currentEventID;
	static T_Vector currentEventVec;
	
	//按当前状态分发按键
	static void keyPressedGameCanvas(int keyCode)
	{
		// Each screen state routes the key to its own handler. Most handlers are followed by an
		// immediate keyReleased. States 20, 58, 261, 316 to 321, 648 and 655 skip that call here.
		// States with no case ignore the key.
		switch(robotol_init.currentState)
		{
			case 20:
				keyPressedGcNormalState(keyCode);
				break;
			case 22:
				autoHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 33:
				keyPressedGCMainMenu(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 35:
				otherUiModule.keyPressedNpcTask(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 37:
				shopScreen.shopScreenKeyState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 38:
				manualHintStateKey(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 39:
			case 40:
				giveEquipItemKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 41:
			case 223:
				monsterSelectMainMenuKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 44:
			case 224:
				monsterSelectMainMenuHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 45:
				monsterState.keyPressedMonsterAttribute(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 46:
				gameAttack.attackScreenKeyCode(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 51:
				gameAttack.changeMonsterKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 52:
				gameAttack.changeMonsterHintKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 53:
				selectScreenKeyCode(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 55:
			case 230:
			case 235:
			case 264:
				viewTaskDetailKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 58:
				bigWorldMap.keyPressedBigWorld(keyCode);
				break;
			case 64:
				keyPressedGCMainMenu2(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 214:
				// In this state only key -7 acts. Every other key is only released.
				if(keyCode == -7)
				{
					exitConvertScreen();
				}
				robotol_init.keyReleased(keyCode);
				break;
			case 229:
				viewGoodListKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 232:
				otherUiModule.keyPressedCPState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 234:
				keyPressedVIEW_HELP_LIST(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 237:
				mailModle.keyPressedViewMailListState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 240:
				mailModle.keypressedReadMail(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 241:
				leitaiModule.keyPressedPkListState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 252:
				keyPressedTipsHintState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 256:
				keyPressedAutoMoveState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 261:
				keyPressedSetItemCountState(keyCode);
				break;
			case 267:
				//等待提示中含"按任意键退出"时，按键即退出等待
				if((waitingStr != null) && (strDo.indexOf(waitingStr, "\u6309\u4efb\u610f\u952e\u9000\u51fa", 0) != -1))
				{
					robotol_init.callBackTimeOut();
					// The error handler is passed -5 rather than the pressed key.
					other.errorHintStateKeyPressed(-5);
				}
				robotol_init.keyReleased(keyCode);
				break;
			case 269:
				keypressedViewMonsterAttList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 273:
				leitaiModule.keyPressedSELECT_LEITAI_TYPE_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 275:
				otherUiModule.keyPressedSHITU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 276:
				otherUiModule.keyPressedSHITU_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 277:
				keyPressedREVIEW_JIANDING_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 278:
				otherUiModule.keypressedMARRY_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 279:
				keypressedTEC_LIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 280:
				keyPressedSEL_AWARD_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 281:
				keyPressedVIEW_FOOTMEN_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 282:
				keyPressedSEL_ATTACK_TEC_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 283:
				keypressedGEZI_TASK_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 284:
			case 285:
				keypressedMONSTER_TAOBAO_STAT(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 286:
			case 287:
				keyPressedTAOBAO_MENU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 288:
			case 290:
				keyPressedTAOBAO_SEARCH_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 289:
				keyPressedTAOBAO_SEARCH_MENU_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 291:
			case 292:
			case 293:
			case 294:
			case 295:
			case 296:
			case 297:
			case 298:
			case 304:
				LianMengModule.keyPressedLianmengModule(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 299:
				keyPressedVIEW_HELP_SONLIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 301:
				monsterState.keypressedMONSTER_EQUIP_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 302:
				keyPressGetMyShopState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 303:
				keyPressedTEC_OPERATE_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 305:
				keyPressMonsterCoumperhensiveStrength(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 306:
				keyPressShopOlSelect(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 307:
				keyPressShopOlSelectDetail(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 308:
				keyPressManTecShopState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 309:
				keyPressManTecShopDetailState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 311:
				mailModle.keyPressMailInboxState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 312:
				otherUiModule.keyPressedVIEW_CURRENTLIST_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 313:
				keyPressInformationArrayState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 314:
				keyPressedMechaSort(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 315:
				keyPressedMechaSortState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 316:
			case 317:
			case 318:
			case 319:
			case 320:
			case 321:
				LianMengModule.keyPressedJUANZENG_STATE(keyCode);
				break;
			case 322:
				keyPressIsMyshopShelvesState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 323:
				keyPressGetMyShopIsShelvesState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 324:
				otherUiModule.keyPressViewCharacterStringHintSel(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 325:
				fuzhuMonster.keyPressedVIEW_FUZHUMONSTER_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 326:
				fuzhuMonster.keyPressedVIEW_FUZHUMONSTER_HINT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 327:
				houseManage.keyPressedVIEW_HOUSEELEMENTLIST_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 464:
				ViewAttackScreen.keyPressedVIEW_FIGHT_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 465:
				otherUiModule.keyPressedVIEW_SOLDER_STATE(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 600:
				otherUiModule.keyPressedSmallGameFP(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 601:
				otherUiModule.keyPressedFuBen(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 602:
				confirmHintStateKey(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 603:
				otherUiModule.keyPressedPatHeCheng(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 604:
				otherUiModule.keyPressedPatTuJian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 605:
				otherUiModule.keyPressedUSEPETITEMU(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 606:
				LianMengModule.keyPressedTodayAction(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 607:
				LianMengModule.keyPressedBangPaiCangku(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 608:
				gameMouse.keyPressedGameMouse(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 609:
				otherUiModule.keyPressedPaiHangBang(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 610:
				otherUiModule.keyPressedVIP(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 611:
				otherUiModule.keyPressedBaiXian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 612:
				shopScreen.keyPressedItemJianDing(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 613:
				shopScreen.keyPressedItemJianDingJieGuo(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 614:
				shopScreen.keyPressedItemXiangQian(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 615:
				other.keyPressedGuaJi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 628:
				zhushouManage.keyPressedZhuShou(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 630:
				tianfuShop.keyPressedTianFuShop(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 631:
				otherUiModule.keyPressedFuLiState(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 640:
				FuLiManage.keyPressedLevelAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 641:
				FuLiManage.keyPressedQianDaoAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 642:
				FuLiManage.keyPressedAwardList(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 644:
				otherUiModule.keyPressedChongZhi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 645:
				otherUiModule.keyPressedFirstChongZhi(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 646:
				otherUiModule.keyPressedVIP1(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 647:
				otherUiModule.keyPressedZiZhiPeiYang(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			case 648:
				otherUiModule.keyPressed_VIEW_SHENXIAN_HINT(keyCode);
				break;
			case 655:
				arenaManage.keyPressedSHOW_ARENA_STATE(keyCode);
				break;
			case 1383:
				GONGHUI.gongHuiMenuKeyPressed(keyCode);
				robotol_init.keyReleased(keyCode);
				break;
			default:
				break;
		}
	}
		
	static void keyReleasedGameCanvas(int keyCode)
	{
		// Only the normal state 20 has its own release handling.
		switch(robotol_init.currentState)
		{
			case 20:
				keyReleasedGcNormalState(keyCode);
				break;
		}
		// The main character is set to standing after any key release, in every state.
		if(mainMan != null)
		{
			NPC.setStand(mainMan);
		}
	}
	
	/**
	 * Task fields are copied from netDeal when the area is created. Later changes in netDeal do
	 * not reach this object.
	 */
	static BASEOBJ createEventArea(int _sX, int _sY, int _width, int _height, int _objID, int _id2, int _objType, String _dir)
	{
		BASEOBJ cur = new BASEOBJ();			
		cur.sname = null;
		cur.task = netDeal.task;
		cur.taskState = netDeal.taskState;
		cur.eTask = netDeal.eTask;
		cur.eTaskState = netDeal.eTaskState;
		cur.npcName = null;
		cur.isRobotNpc = 0;
		cur.disappearFrames = 0;
		cur.robotVec = null;
		cur.positionVec = null;
		cur.gameEventVec = null;
		cur.currentPathVec = null;
		cur.direction = null;
		cur.direction = _dir;
		cur.width = _width;
		cur.height = _height;	
		cur.allVec = null;
		cur.currentEvent = null;
		cur.currentX = _sX;
		cur.currentY = _sY;
		cur.gameEventVec = null;
		cur.objID = _objID;
		cur.id2 = _id2;
		// The cast keeps only the low 8 bits, so types outside -128..127 wrap.
		cur.objType = (byte)_objType;
		return cur;
	}
	static ITEM createItem(int itemID, int v)
	{
		int type = ITEM.getItemType(itemID);
		// The type is taken from the ID before the pingzhi remap, so the remapped ID is
		// range-checked against the original ID's type, and itemType[type] must exist.
		int i = 0, count = Tool.getArrayCount(itemType[type].items, i);
		if(ITEM.isPingzhiVecItem(itemID))
		{
			itemID = ITEM.getPingzhiVecItemOldID(itemID);
		}
		//超出该类型道具范围时取该类型的第一个道具
		if(itemID >= type * 1000 + count)
		{
			 i = (short) (type * 1000);
		}
		else
		{
			i = itemID;
		}
		ITEM it = new ITEM();
		it.itemID = i;
		it.useCount = 0;
		it.onSellPrice = 0;
		it.isInUse = 0;
		it.v = v;
		it.dependID = -1;
		it.playerName = null;
		it.monsterIndex = -1;
		it.playerID = 0;
		return it;
	}
	
	/**
	 * Builds a visible, standing NPC with no path or events. Task fields are copied from netDeal
	 * at creation.
	 */
	static BASEOBJ createNpc(int x, int y, int state, int speed, int objID, int id, int type)
	{
		BASEOBJ npc = new BASEOBJ();
		npc.npcName = null;
		npc.isRobotNpc = 0;
		npc.robotVec = null;
		npc.positionVec = null;
		npc.task = netDeal.task;
		npc.taskState = netDeal.taskState;
		npc.eTask = netDeal.eTask;
		npc.eTaskState = netDeal.eTaskState;
		npc.disappearFrames = 0;
		npc.sname = null;
		npc.name = null;
		npc.isDel = 0;
		npc.isMapDel = 0;
		npc.direction = null;
		npc.gameEventVec = null;
		npc.currentPathVec = null;
		// Speed and state are truncated to byte and wrap outside -128..127.
		npc.moveSpeed = (byte) speed;
		npc.currentState = (byte) state;
		npc.currentPathVec = null;
		NPC.setDirection(npc, 0);
		npc.currentMotion = -1;
		npc.needFocus = 0;
		npc.isCanSee = 1;
		npc.actionID = 0;
		npc.frameID = 0;
		npc.allVec =  null;
		npc.currentEvent = null;
		npc.currentX = x;
		npc.currentY = y;
		npc.gameEventVec = null;
		npc.objID = objID;
		npc.id2 = id;
		npc.objType = (byte)type;
		// This runs last, after every field above is set.
		BASEOBJ.updateIsNeedLv(npc);
		return npc;
	}
	static int getCarOffset()
	{
		return 30;
	}
	
	/**
	 * Returns null when obj or its manTypeObj is null.
	 */
	static ANI_MAP getMapManAni(BASEOBJ obj)
	{
		ANI_MAP ani = null;
		if(obj != null)
		{
			MAPMANOBJ mapManObj = obj.manTypeObj;
			if(mapManObj != null)
			{
				if(modleDo.isModlePath(mapManObj.srcPath))
				{
					// The model ID array is filled once and cached on the MAPMANOBJ for later
					// calls.
					if(mapManObj.modleIDArray == null)
					{
						mapManObj.modleIDArray = modleDo.getModleObjIDArray(mapManObj.srcPath);
					}
					String aniModlePath = modleDo.getModleAniPath(mapManObj.srcPath);
					ani = modleDo.getModleAni(aniModlePath);
				}
				else
				{
					ani = getAniByMAPMANOBJ(mapManObj, (byte) 1);
				}
			}
		}
		return ani;
	}
	static BASEOBJ[] addNPCToArray(BASEOBJ[] objs, BASEOBJ obj, int checkMode)
	{
		//checkMode为1时，已存在相同对象则不再添加
		if(checkMode == 1)
		{
			// Matching uses id2 and objID only. With checkMode 1 and a non-empty array, obj must
			// not be null.
			if(objs != null)
			{
				int arrayCount = Tool.getArrayCount(objs, 0);
				if(arrayCount > 0)
				{
					for(int i = 0; i < arrayCount; i++)
					{
						if((objs[i].id2 == obj.id2) && (objs[i].objID == obj.objID))
						{
							return objs;
						}
					}
				}
			}
		}
		// When adding, a new array is always built with the counted entries plus obj at the end,
		// so callers must keep the returned array.
		if((objs != null) && (Tool.getArrayCount(objs, 0) > 0))
		{
			int i = Tool.getArrayCount(objs, 0) + 1;
			BASEOBJ[] tempObjs = new BASEOBJ[i];
			tempObjs[i - 1] = obj;
			for(int j = 0; j < (i - 1); j++)
			{
				tempObjs[j] = objs[j];
			}
			objs = tempObjs;
		}
		else
		{
			int i = 1;
			BASEOBJ[] tempObjs = new BASEOBJ[i];
			tempObjs[0] = obj;
			objs = tempObjs;
		}
		return objs;
	}	
	static byte isHaveDelBox(int boxID)
	{
		byte b_return = 0;
		// Box IDs are stored as strings and parsed for each comparison. The method returns 1 on
		// the first match, otherwise 0.
		int size =T_Vector.vec_getSize(allReadyDelBox);
		for(int i=0; i<size; i++)
		{
			String str_temp = (String)T_Vector.vec_elementAt(allReadyDelBox, i);
			if(strDo.strToInt(str_temp) == boxID)
			{
				b_return = 1;
				break;
			}
		}
		return b_return;
	}
	static int isAllReadyDelEvent(int eID)
	{
		return 0;
	}
	static T_Vector getNextEvent(T_Vector vec)
	{
		T_Vector t_return = null;
		if(vec != null)
		{
			if(T_Vector.vec_getSize(vec) > 0)
			{
				int size =T_Vector.vec_getSize(vec);
				for(int i=0; i<size; i++)
				{
					T_Vector t = (T_Vector) T_Vector.vec_elementAt(vec, i);
					
					// Scanning stops at the first null or empty entry, so entries after it are
					// never returned even if they would qualify.
					if((t != null) && (T_Vector.vec_getSize(t) > 0))
					{
						String tt = (String) T_Vector.vec_elementAt(t, 0);
						if(isAllReadyDelEvent(strDo.strToInt(tt)) == 0)
						{
							t_return = t;
							break;
						}
					}
					else
					{
						break;
					}
				}
			}
		}
		return t_return;
	}
	static T_Vector getCurrentEventVec()
	{
		T_Vector vec = null;
		if(doingEventVec != null)
		{
			int size = T_Vector.vec_getSize(doingEventVec);
			// This acts as a cursor: each call returns the next element and advances it, and once
			// past the end every call returns null.
			if(currentEventID < size)
			{
				vec = (T_Vector) T_Vector.vec_elementAt(doingEventVec, currentEventID);
				currentEventID++;
			}
		}
		return vec;
	}
	
	static void startEvent()
	{
		if((doingEventVec != null) && (T_Vector.vec_getSize(doingEventVec) > 0))
		{
			//第3项置为"0"，事件内容从第8项开始
			T_Vector.vec_elementAt(doingEventVec, 2);
			T_Vector.vec_removeElementAt(doingEventVec, 2);
			T_Vector.vec_insertElementAt(doingEventVec, strDo.StrAddStr("0", ""), 2);			
			// Fetching starts at index 7. If the list has no element 7, nothing runs and no state
			// is saved.
			currentEventID = 7;
			currentEventVec = getCurrentEventVec();
			if(currentEventVec != null)
			{
				// The old state is saved only on the first start while isHaveSave is 0, so a later
				// start does not overwrite it.
				if(isHaveSave == 0)
				{
					robotol_init.saveOldState();
					isHaveSave = 1;
				}
				doEventVec(currentEventVec);
				
			}
		}
	}
	
	static byte isAutoEvent(T_Vector doingVec)
	{
		byte b_return = 1;
		// Requires doingVec to hold at least two elements. Only the exact string "1" counts as
		// automatic, and anything else yields 0.
		if(Tool.mrc_strcmp((String) T_Vector.vec_elementAt(doingVec, 1), "1") == 0)
		{
			b_return = 1;
		}
		else
		{
			b_return = 0;
		}
		return b_return;
	}
	
	static byte isAllReadyDelMapRole(int manID, int mapID)
	{
		byte b_return = 0;
		String temp = null;
		int size =T_Vector.vec_getSize(allDelMapRole);
		//记录格式为 manID&mapID
		temp = strDo.intToStr(manID);
		temp = strDo.StrAddStr(temp, "&");
		temp = strDo.StrAddStr(temp, strDo.intToStr(mapID));
		for(int i=0; i<size; i++)
		{
			String str_temp = (String)T_Vector.vec_elementAt(allDelMapRole, i);
			if(Tool.mrc_strcmp(str_temp, temp) == 0)
			{
				b_return = 1;
				break;
			}
		}
		return b_return;
	}
}
