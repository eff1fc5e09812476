package your.com91;

public class gameCanvas
{
  static int currentScenceID;
  static ITEMTYPEINFO[] itemType;
  static BASEOBJ mainMan;

  static byte taskHint = 1;
  static byte isGiveUpTask = 0;
  static byte isFanhui = 0;
  static byte isXunlu = 0;
  static T_Vector taskVec = null;
  static String[] taskTypeNameArray = null;
  static EQUIP_TYPE[] equipTypeArray = null;
  static byte isHaveNewTask = 0;
  static int newTaskID;

  static String taskinFromationDeltail;

  static int getDirectionInt(String dirStr)
  {
    // Mapping is up 0, right 1, down 2, left -1. Only all-lowercase or all-uppercase spellings
    // match; anything else returns 0, the same as up.
    int dir = 0;
    if (Tool.mrc_strcmp(dirStr, "up") == 0 ||
        Tool.mrc_strcmp(dirStr, "UP") == 0)
    {
    	dir = 0;
    }
    else if (Tool.mrc_strcmp(dirStr, "down") == 0 ||
             Tool.mrc_strcmp(dirStr, "DOWN") == 0)
    {
    	dir = 2;
    }
    else if (Tool.mrc_strcmp(dirStr, "left") == 0 ||
             Tool.mrc_strcmp(dirStr, "LEFT") == 0)
    {
    	dir = -1;
    }
    else if (Tool.mrc_strcmp(dirStr, "right") == 0 ||
          Tool.mrc_strcmp(dirStr, "RIGHT") == 0)
    {
    	dir = 1;
    }
    return dir;
  }

  //统计指定ID的英雄数量
  static int getMonsterIDCount(int monsterID)
  {
    // Returns 0 when the list is empty.
    int size = T_Vector.vec_getSize(allMonsterVec);
    int count = 0;
    for (int i = 0; i < size; i++)
    {
      MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, i);
      if (m.monsterID == monsterID)
      {
        count++;
      }
    }
    return count;
  }
  
  static MONSTER tempMonster = null;
  static byte isOk = 0;
  static int cs = 0;

  static Map map = new Map();
  static T_Vector allMonsterVec;
  static UNGET_TASK_INFO[] ungetTaskArray = null;
  static T_Vector checkCanFinishTaskVec = null;

  static String taskDetailIntro = null;

  static String startNpcName = null; //接受任务Npc名
  static String stopNpcName = null; //提交任务Npc名
  static String awardStr = null; //具体的奖励内容
  static String taskName = null; //任务名
  static String taskPlaceName = null; //任务地点名
  static String taskTarget = null; //任务目标名
  static int stopNpcMapID = -1;
  static int stopNpcX = -1;
  static int stopNpcY = -1;
  static int stopNpcDirection = -1;
  static int stopNpcPrice = 0;
  static String chenghaoName = null;
  static String touxianName = null;
  static String stopNpcGoName = null; //提交此任务对应的NPC名
  static int targetMapID = -1;
  static int targetX = -1;
  static int targetY = -1;
  static int targetDirection = -1;
  static int targetPrice = 0;
  static String targetGoName = null; //目标NPC
  static String selAwardStr = null; //可选择奖励名

  static GOOD_INFO[] goodList = null;
  
  static int currentSelTaskID;
  static int hintFinishTaskID = -1;
  
  static void gotoTaskDetailView(String intro, String awardStrsss, String selAStr,int ttt)
  {
    hintFinishTaskID = -1;
    isGiveUpTask = 0;
    isFanhui = 0;
    isXunlu = 0;
    // ttt 0 reads the accepted task currentSelTaskID. Any other value reads ungetTaskInfo, which
    // must be non-null then.
    if(ttt==0)
    {
      TASK task = getTask(currentSelTaskID);
      // If the task is gone, leave via goBackAll(20) before any task name or NPC field changes.
      if (task == null)
      {
        goBackAll(20);
        return;
      }
      taskName = strDo.StrAddStr(task.taskName, "");
    }
    else
    {
      taskName = strDo.StrAddStr(gameCanvas.ungetTaskInfo.taskName, "");
    }
   isManualDel = 0;
    robotol_init.saveOldState();
    shopScreen.itemIntroArray = null;
    String str = intro;
    shopScreen.itemIntroArray2 = null;
    selAwardStr = selAStr;
    int index = 0, end = 0;
    String temp = null;
    Tool.tby_index = index;
    Tool.tby_end = end;
    startNpcName = Tool.subIndexEndStr(str, "@startNpc=", "=", "\r\n", Tool.tby_index);
    stopNpcName = Tool.subIndexEndStr(str, "@stopNpc=", "=", "\r\n", Tool.tby_index);
    taskPlaceName = Tool.subIndexEndStr(str, "@place=", "=", "\r\n", Tool.tby_index);
    taskTarget = Tool.subIndexEndStr(str, "@target=", "=", "\r\n", Tool.tby_index);
    // These two pass 0 directly, so they always search the whole intro rather than starting from
    // Tool.tby_index.
    chenghaoName = Tool.subIndexEndStr(str, "@chenghaoName=", "=", "\r\n", 0);
    touxianName = Tool.subIndexEndStr(str, "@touxianName=", "=", "\r\n", 0);
    // Reset so this group's lookups start from Tool.tby_index 0, whatever the earlier lookups left
    // in it.
    index = 0;
    end = 0;
    Tool.tby_index = index;
    Tool.tby_end = end;
    // Target fields are only overwritten when "@targetMapID" is present with a non-empty value.
    // Otherwise targetX, targetY and the rest keep whatever an earlier call stored, since nothing
    // here clears them.
    if (strDo.indexOf(str, "@targetMapID", 0) != -1)
    {
      temp = Tool.subIndexEndStr(str, "@targetMapID=", "=", "\r\n", Tool.tby_index);
      if (temp != null && Tool.mrc_strcmp(temp, "") != 0)
      {
        targetMapID = strDo.strToInt(temp);
        targetX = strDo.strToInt(Tool.subIndexEndStr(str, "@targetX=", "=", "\r\n", Tool.tby_index));
        targetY = strDo.strToInt(Tool.subIndexEndStr(str, "@targetY=", "=", "\r\n", Tool.tby_index));
        targetDirection = getDirectionInt(Tool.subIndexEndStr(str, "@targetDirection=", "=", "\r\n", Tool.tby_index));
        targetPrice = strDo.strToInt(Tool.subIndexEndStr(str, "@targetPrice=", "=", "\r\n", Tool.tby_index));
        targetGoName = Tool.subIndexEndStr(str, "@targetGoName=", "=", "\r\n", Tool.tby_index);
      }
    }
    index = 0;
    end = 0;
    Tool.tby_index = index;
    Tool.tby_end = end;
    // The stop NPC block follows the same rule: without a non-empty "@stopNpcMapID" every stopNpc
    // field keeps its previous value.
    if (strDo.indexOf(str, "@stopNpcMapID", 0) != -1)
    {
      temp = Tool.subIndexEndStr(str, "@stopNpcMapID=", "=", "\r\n", Tool.tby_index);
      if (temp != null && Tool.mrc_strcmp(temp, "") != 0)
      {
        stopNpcMapID = strDo.strToInt(temp);
        stopNpcX = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcX=", "=", "\r\n", Tool.tby_index));
        stopNpcY = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcY=", "=", "\r\n", Tool.tby_index));
        stopNpcDirection = getDirectionInt(Tool.subIndexEndStr(str, "@stopNpcDirection=", "=", "\r\n", Tool.tby_index));
        stopNpcPrice = strDo.strToInt(Tool.subIndexEndStr(str, "@stopNpcPrice=", "=", "\r\n", Tool.tby_index));
        stopNpcGoName = Tool.subIndexEndStr(str, "@stopNpcGoName=", "=", "\r\n", Tool.tby_index);
      }
    }
    taskDetailIntro = intro;
    taskinFromationDeltail = null;
    awardStr = awardStrsss;
    if (hintFinishTaskID != -1)
    {
      if (taskHint == 1)
      {
        TASK t = getTask(gameCanvas.hintFinishTaskID);
        int size = 0;
        if (checkCanFinishTaskVec != null)
        {
          size = T_Vector.vec_getSize(checkCanFinishTaskVec);
        }
        if (t != null && size > 0)
        {
          str = "有 #";
          temp = strDo.intToStr(size);
          addAutoHintInGame(strDo.
                            StrAddStrNoMalloc(strDo.
                                              StrAddStrNoMalloc(str,
              temp), "/ 个任务已达完成条件!"));
          t.needHint = 0;
        }
      }
      hintFinishTaskID = -1;
    }
  }
  
  static void gotoViewGoodList(GOOD_INFO[] list, int type)
  {
    goodList = list;
    // Saved before currentState changes so the goBack in releaseGoodListView can return to the
    // calling screen.
    robotol_init.saveOldState();
    robotol_init.currentState = type;
    mainMenu.cT = 0;
  }
  
  static void gotoTaskView()
  {
    robotol_init.saveOldState();
    currentTaskIndexSel = 0;
    taskinFromationDeltail = null;
    taskDetailIntro = null;
    otherUiModule.initNpcTask((byte) 1);
    otherUiModule.doNpcTask(0);
    robotol_init.currentState = 35;
    mainMenu.cT = 0;
    otherUiModule.taskWaitFrame = 2;
    taskTypeSel = 0;
    // A newly flagged task moves the cursor to its position in taskVec; if it is not found the
    // cursor stays at 0. isHaveNewTask is not cleared here.
    if (isHaveNewTask > 0)
    {
      int size = T_Vector.vec_getSize(taskVec);
      for (int i = 0; i < size; i++)
      {
        TASK t = (TASK) T_Vector.vec_elementAt(taskVec, i);
        if (t.taskID == newTaskID)
        {
          mainMenu.cT = i;
          break;
        }
      }
    }
    else
    {
    	T_Vector vec = taskVec;
      int size = T_Vector.vec_getSize(vec);
      for(int i = 0; i < size; i++)
      {
        TASK t = (TASK) T_Vector.vec_elementAt(vec, i);
        if(t.isAllFinish == 0)
        {
          gameCanvas.currentTaskIndexSel = 0;
          break;
        }
      }
    }
  }

  static int  taskTypeSel = 0;

  static void releaseGoodListView()
  {
    goodList = null;
    robotol_init.goBack();
  }

  static void viewGoodListKeyPressed(int keyCode)
  {
    int size = Tool.getArrayCount(goodList, 0);
    switch (keyCode)
    {
      // Each action accepts either a negative key code or a power-of-two code, and the cursor
      // wraps at both ends. With an empty list cT can become -1, which is why confirm checks size
      // first.
      case -1:
      case 512:
        mainMenu.cT--;
        if (mainMenu.cT < 0)
        {
          mainMenu.cT = size - 1;
        }
        break;
      case -2:
      case 32768:
        mainMenu.cT++;
        if (mainMenu.cT >= size)
        {
          mainMenu.cT = 0;
        }
        break;

      case -6:
      case -5:
      case 4096:
        if (size > 0)
        {
          // The old state is saved before the state check. Only states 234 and 229 send a request,
          // with 114 and 91 respectively.
          robotol_init.saveOldState();
          if (robotol_init.currentState == 234)
          {
            netDeal.sendGetGoodDetail(goodList[mainMenu.cT].id, 114, -1);
          }
		  else if (robotol_init.currentState == 229)
          {
            netDeal.sendGetGoodDetail(goodList[mainMenu.cT].id, 91, -1);
          }
        }
        break;

      case -7:
        releaseGoodListView();
        break;

      default:
        break;
    }
  }

  static void taskViewKeyPressed(int keyCode)
  {
    int size = 0;
    Tool.getArrayCount(taskTypeNameArray, 0);
    // taskTypeSel 0 lists accepted tasks from taskVec; 1 and 2 list ungetTaskArray.
    if (taskTypeSel == 0)
    {
      size = T_Vector.vec_getSize(taskVec);
    }
    else
    {
      size = Tool.getArrayCount(gameCanvas.ungetTaskArray, 0);
    }
    switch (keyCode)
    {
      case -1:
      case 512:
        mainMenu.cT--;
        if (mainMenu.cT < 0)
        {
          mainMenu.cT = size - 1;
        }
        break;
      case -2:
      case 32768:
        mainMenu.cT++;
        if (mainMenu.cT >= size)
        {
          mainMenu.cT = 0;
        }
        break;
      case -3:
      case 2048:
        // Tabs cycle through 0..2 with wrap. Switching resets the cursor and releases
        // ungetTaskArray.
        taskTypeSel--;
        if (taskTypeSel < 0)
        {
          taskTypeSel = 2;
        }
        mainMenu.cT = 0;
        releaseUngetTaskArray();
        break;
      case -4:
      case 8192:
        taskTypeSel++;
        if (taskTypeSel > 2)
        {
          taskTypeSel = 0;
        }
        mainMenu.cT = 0;
        releaseUngetTaskArray();
        break;
      case -6:
      case -5:
      case 4096:
        if (size != 0)
        {
          if (taskTypeSel == 0)
          {
            TASK t = (TASK) (T_Vector.vec_elementAt(taskVec, mainMenu.cT));
            int id = t.taskID;
            shopScreen.Bag_Chice = 0;
            robotol_init.saveOldState();
            netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(id, 0);
            // gotoTaskDetailView reads this back when called with ttt 0.
            gameCanvas.currentSelTaskID = id;
          }
          else
          {
            UNGET_TASK_INFO info = ungetTaskArray[mainMenu.cT];
            if (info.isGonghuiShow == 1)
            {
              isOk = 0;
              goBackAll(20);
              robotol_init.saveOldState();
              // Positions are turned into tiles by dividing the map-adjusted pixel coordinate by
              // 24, e.g. 240 becomes tile 10. Only entries with isGonghuiShow 1 request a path;
              // the others ask for the task detail with flag 1.
              netDeal.sendFindPathOl(149,
                 currentScenceID, map.acculateX(mainMan.currentX) /
                                  24,
                                  map.acculateY(mainMan.currentY) /
                                  24,
                                  info.mapID,
                                  map.acculateX(info.x) / 24,
                                  map.acculateY(info.y) / 24);
            }
            else
            {
              robotol_init.saveOldState();
              netDeal.sendVIEW_GET_TASK_DETAIL_XD_OL(info.taskID, 1);
            }
            gameCanvas.currentSelTaskID = info.taskID;
          }
        }
        break;
      case -7:
        releaseUngetTaskArray();
        robotol_init.goBack();
        break;
      default:
        break;
    }
  }
  
  //让用户选择使用那个装备
  static int itemCompairSel = 0;
  static void exitGiveEquipItem()
  {
    cs = 0;
    robotol_init.goBack();
    // This runs after goBack, so it tests the state just returned to. In states 615 and 400, or
    // with pat_state 4, it stays there; otherwise one more back press leaves another level.
    if (robotol_init.currentState == 615 ||
        robotol_init.currentState == 400 ||
        otherUiModule.pat_state == 4)
    {
    }
    else { robotol_init.keyPressed2( -7); }
  }

  //提示装备不能装备的原因
  static String getEquipHintStr(int key)
  {
    // Codes not listed, including 1, yield null, so the result must be checked before it is shown.
    String str = null;
    switch (key)
    {
      case -1:
        str = "等级不够,无法装备";
        break;
      case -5:
        str = "职业不匹配，无法装";
        break;
      case -4:
      case -2:
        str = "无法装备";
        break;
      case -3:
        str = "装备已过期，无法装";
        break;
      case -6:
        str = "重型武器无法和盾牌同时装备";
        break;
      default:
        break;
    }
    return str;
  }
  //返回1可装备，负数表示原因
  static byte isMonsterCanEquip(MONSTER cm, ITEM it)
  {
    // Result codes: 1 equippable, -1 level too low, -2 null argument, -3 expired timed item, -4
    // dead, no uses left or not equippable, -5 occupation not in the equip type's list, -6 when
    // isMonsterCanEquip2 returns 0. getEquipHintStr turns these into text.
    int i = -1;
    //最直接的判断，等级不够
    int type = ITEM.getItemType(it.itemID);
    int useLevel = ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
                   useLevel;
    // Level is checked before the expiry and null tests, so a low-level monster gets -1 even for
    // an expired item.
    if (cm.level < useLevel) { return (byte) i; }

    if (cm != null && it != null)
    {
      if (it.isTimeItem == 1 && it.v <= 0) //过期了
      {
        i = -3;
      }
      else if ( (cm.isAlive != 0) && (it.useCount > 0) &&
               (ITEM.isItemCanEquip(it.itemID) != 0))
      {
        //判断英雄是否是该类装备
        if (ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
            equipType != -1)
        {
          // An equipType of -1 skips this occupation check entirely.
          int mOccID = cm.monsterOccID;
          EQUIP_TYPE et = equipTypeArray[ITEM.getItemInfo(gameCanvas.
              itemType[type], it.itemID).equipType];
          int c = Tool.getArrayCount(et.mOccIDArray, 0);
          byte ck2 = 0;
          for (int k = 0; k < c; k++)
          {
            if (et.mOccIDArray[k] == mOccID)
            {
              ck2 = 1;
              break;
            }
          }
          if (ck2 == 0)
          {
            return -5;
          }
        }
        i = isMonsterCanEquip2(cm, it) == 0 ? -6 : 1;

      }
      else
      {
        i = -4;
      }
    }
    else
    {
      i = -2;
    }
    return (byte) i;
  }
  //判断是否能使用
  static byte isMonsterCanUse(MONSTER cm, ITEM it)
  {
    int i = 1;
    if (cm != null && it != null)
    {
      // Item 4008 is special-cased. It works only on a monster with isAlive 0 and uses left, and
      // is refused when isAlive is 1. Any other isAlive value falls through to the general rule
      // below.
      if ( (cm.isAlive == 0) && (it.itemID == 4008) && (it.useCount > 0))
      {
        i = 1;
      }
      else if ( (it.itemID == 4008) && (cm.isAlive == 1))
      {
        i = 0;
      }
      else if ( (cm.isAlive != 0) && (it.useCount > 0)
               && (ITEM.isItemCanUse(it.itemID) != 0))
      {
        i = 1;
      }
      else
      {
        i = 0;
      }
    }
    else
    {
      i = 0;
    }
    return (byte) i;
  }

  //按物品类型返回给予操作的名称
  static String getItemGiveName(int itemID)
  {
    int type = ITEM.getItemType(itemID);
    // Item types not listed below keep this generic label.
    String str = "给予使用";
    switch (type)
    {
      case 4:
        str = "使用";
        break;
      case 5:
        str = "使用控制芯片";
        break;
      case 8:
        str = "镶嵌能力宝石";
        break;
      case 9:
        str = "打开礼包";
        break;
      case 11:
        str = "赠予好友";
        break;
      case 36:
        str = "安装小屋饰品";
        break;
      default:
        break;
    }
    return str;
  }

  static int currentTaskIndexSel = 0;

  static UNGET_TASK_INFO ungetTaskInfo = null;
  static byte isManualDel = 0;
  
  static String[] itemCompairStrArray = null;

  static void giveEquipItemKeyPressed(int keyCode)
  {
    // cs indexes allMonsterVec. Up and down wrap it and drop the comparison strings whenever the
    // selected monster changes.
    int size = T_Vector.vec_getSize(allMonsterVec);
    switch (keyCode)
    {
      case -6:
      case -5:
      case 4096:
        if (size > 0)
        {
          if (robotol_init.currentState == 39) //正常装备某个物品
          {
            int type;
            int useLevel;
            ITEM it = shopScreen.currentSelItem;
            type = ITEM.getItemType(it.itemID);
            useLevel = ITEM.getItemInfo(gameCanvas.itemType[type], it.itemID).
                       useLevel;
            tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
            // This check comes before isMonsterCanEquip so a low level gets its own hint instead
            // of the generic cannot-equip one.
            if (tempMonster.level < useLevel)
            {
              gameCanvas.addAutoHintInGame("等级不够，暂时无法装备！");
              return;
            }
            if (isMonsterCanEquip(tempMonster, it) == 1)
            {
              type = ITEM.getItemType(it.itemID);
              String temp;
              ITEM allReadyItem = null;
              // Weapons compare against atkItem; every other type compares against the defend slot
              // chosen from the item type.
              if (ITEM.isWeapon(it.itemID) == 1)
              {
                allReadyItem = tempMonster.atkItem;
              }
              else
              {
                allReadyItem = tempMonster.
                               dfdItem[MONSTER.getCurrentDefendItemArrayID(
                    type)];
              }
              temp = strDo.StrAddStrNoMalloc("是否确定为#",
                                             MONSTER.getMonsterName(
                  tempMonster.monsterID, tempMonster));
              temp = strDo.StrAddStrNoMalloc(temp, "/装备*");
              temp = strDo.StrAddStrNoMalloc(temp, ITEM.getItemName(it, it.itemID));
              temp = strDo.StrAddStrNoMalloc(temp, "/?");
              if (allReadyItem != null)
              {
                temp = strDo.StrAddStrNoMalloc(temp, " 将替换原先已有装备");
              }

              // With isOk set, or when the slot is empty, the equip request is sent at once. Only
              // replacing an existing item goes through the gotoHint confirmation built above.
              if (isOk != 0)
              {
                robotol_init.saveOldState();
                releaseItemCompairStrArray();
                netDeal.sendEquipItem(it.index, getItemTypeT(tempMonster, it.itemID));
              }
              else
              {
                if (allReadyItem == null)
                {
                  robotol_init.saveOldState();
                  releaseItemCompairStrArray();
                  netDeal.sendEquipItem(it.index, //装备某个装备
                                        getItemTypeT(tempMonster, it.itemID));
                }
                else
                {
                  gotoHint(temp);
                }
              }
            }
            else
            {
              gameCanvas.addAutoHintInGame("目前无法装备");
            }
          }
          else if (robotol_init.currentState == 40) //正常使用某个物品
          {
            short itemID = (short) shopScreen.currentSelItem.itemID;
            int type = ITEM.getItemType(itemID);
            int useLevel;
            tempMonster = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, cs);
            ITEMINFO info = ITEM.getItemInfo(gameCanvas.itemType[type], itemID);
            useLevel = info.useLevel;
            if (tempMonster.level < useLevel)
            {
              gameCanvas.addAutoHintInGame("等级不够，无法使用！");
              return;
            }

            type = ITEM.getItemType( (short) shopScreen.currentSelItem.itemID);
            isOk = 0;
            // Both back presses run before saveOldState, so the saved state is whatever they
            // leave, not this selection screen.
            robotol_init.keyPressed2( -7);
            robotol_init.keyPressed2( -7);
            robotol_init.saveOldState();
            //使用物品
            netDeal.sendDoUseItem(shopScreen.currentSelItem.index, tempMonster.indexID, 0);
          }
        }
        break;
      case -7:
        releaseItemCompairStrArray();
        exitGiveEquipItem();
        break;
      case -4:
      case 8192:
        // Cycles only while comparison strings exist, wrapping within their length.
        if (itemCompairStrArray != null)
        {
          itemCompairSel++;
          if (itemCompairSel >= itemCompairStrArray.length)
          {
            itemCompairSel = 0;
          }
        }
        break;

      case -3:
      case 2048:
        if (itemCompairStrArray != null)
        {
          itemCompairSel--;
          if (itemCompairSel < 0)
          {
            itemCompairSel = itemCompairStrArray.length - 1;
          }
        }
        break;
      case -1:
      case 512:
        if (size > 0)
        {
          releaseItemCompairStrArray();
          cs--;
          if (cs < 0)
          {
            cs = size - 1;
          }
        }
        break;
      case -2:
      case 32768:

        if (size > 0)
        {
          releaseItemCompairStrArray();
          cs++;
          if (cs >= size)
          {
            cs = 0;
          }
        }
        break;
      default:
        break;
    }

  }
}
