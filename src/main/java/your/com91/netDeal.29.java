/*
 * Decodes server reply packets for a game client and builds a few outgoing requests. Each do
 * handler reads its fields in a fixed order from genData.saveData, bounded by nt.len, through the
 * read position behind genData.pindex, so the reads must match the packet layout exactly or every
 * later field shifts. Decoded values go into static fields of screen and module classes such as
 * shopScreen, gameCanvas, other, zhenfa and otherUiModule. Many handlers then call
 * robotol_init.goBack() and show the server's hint text. Each send method calls sendGen, writes
 * the header with user, player and session IDs, appends int32 arguments through
 * gameCanvas.writeInt32 and finishes with sendEnd.
 */
package your.com91;
import java.util.Vector;

public class netDeal
{
  public static void doGET_CAN_ADD_STONE_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // The gem list is rebuilt from scratch on every reply, so items from an earlier reply never
    // linger.
    shopScreen.baoshiIDvec = new Vector();
    int i = 0;
    while (i < size)
    { int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      // Only the first index seeds baoshiSelIndex; an empty list leaves the previous selection
      // untouched.
      if (i == 0) shopScreen.baoshiSelIndex = itemIndex;
      ITEM it = ITEM.getItemByIndex(itemIndex);
      shopScreen.baoshiIDvec.addElement(it);
      i++;
      continue;
    }
    updateCanAddStoneVec(true);
    // Requires currentSelItem and its baoshiID array to be set, and baoshi_sel to be a valid index
    // into that array.
    if (shopScreen.currentSelItem.baoshiID.length > 0)
    { shopScreen.isW = 0;
      shopScreen.sel_itemID = shopScreen.currentSelItem.baoshiID[shopScreen.baoshi_sel];
    }
  }
  
  public static void doUPDATE_ITEM_XQINFO_OL(NET_DATA nt)
  { int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    ITEM it = ITEM.getItemByIndex(index);
    byte currentXQCount = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    it.XQvec = new Vector();
    int[] baoshiID = new int[currentXQCount];
    int i = 0;
    while (i < currentXQCount)
    { baoshiID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      int[][] attArray = read2DArray(nt);
      it.XQvec.addElement(attArray);
      i++;
      continue;
    }
    // The ID array is assigned only after the loop, so the item's old baoshiID stays in place
    // until all attributes have been read.
    it.baoshiID = baoshiID;
  }
  
  public static void sendDO_XQ_OL(int itemIndex1, int itemIndex2)
  { int msg = 524;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(itemIndex1);
    gameCanvas.writeInt32(itemIndex2);
    sendEnd(1, null);
  }
  
  public static void doDO_XQ_OL(NET_DATA nt)
  { shopScreen.baoshi_sel++;
    shopScreen.isW = 0;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void sendPUT_OFF_STONE_OL(int itemIndex1, int index)
  { int msg = 526;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(itemIndex1);
    gameCanvas.writeInt32(index);
    sendEnd(1, null);
  }
  
  public static void doPUT_OFF_STONE_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    shopScreen.isW = 0;
    // Clearing sel_itemID to 0 drops the selection.
    shopScreen.sel_itemID = 0;
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doGET_GUJIA_MAPID_INFO_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    int[] isShihe = new int[size];
    String[] mapName = new String[size];
    int[] mapID = new int[size];
    String[] hintStr = new String[size];
    String[] showScript = new String[size];
    ANI_MAP[] ani_mapMonster = new ANI_MAP[size];
    int[][] modleIDArray = new int[size][];
    int i = 0;
    while (i < size)
    { isShihe[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      mapName[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      mapID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      hintStr[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      showScript[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      String path = showScript[i];
      // A model path yields model object IDs plus an animation from modleDo. Any other path is
      // loaded as an ANI_MAP and leaves the model IDs null. The slot passed to loadAni is still
      // null here because the array is new.
      if (modleDo.isModlePath(path))
      { modleIDArray[i] = modleDo.getModleObjIDArray(path);
        String aniModlePath = modleDo.getModleAniPath(path);
        ani_mapMonster[i] = modleDo.getModleAni(aniModlePath);
      }
      else
      { ani_mapMonster[i] = ANI_MAP.loadAni(ani_mapMonster[i], path);
        modleIDArray[i] = null;
      }
      i++;
      continue;
    }
    // A single trailing int32 after all entries becomes fiveBeiTime.
    int min = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    other.isShihe = isShihe;
    other.mapName = mapName;
    other.mapID = mapID;
    other.hintStr = hintStr;
    other.showScript = showScript;
    other.fiveBeiTime = min;
    other.ani_mapMonster = null;
    other.guaji_modleIDArray = null;
    other.ani_mapMonster = ani_mapMonster;
    other.guaji_modleIDArray = modleIDArray;
    // gotoGuaJi runs only after every other field has been replaced, so it sees the complete new
    // map set.
    other.gotoGuaJi();
  }
  
  public static void doUPDATE_5BEIEXP_MIN_OL(NET_DATA nt)
  { int min = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    other.fiveBeiTime = min;
  }
  
  public static void doUPDATE_PLAYER_MENPAIID_OL(NET_DATA nt)
  { gameCanvas.menpaiID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.fumenpaiID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }
  
  public static void doINIT_MINI_TASK_HINT_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.myTaskVec = new Vector();
    int i = 0;
    while (i < size)
    { TASK t = new TASK();
      t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      t.content = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      t.targetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.targetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      int needGuaji = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      t.isFightTask = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // Only the value 1 counts as true; any other value, including 2, gives false.
      t.isNeedGuaji = (needGuaji == 1);
      gameCanvas.myTaskVec.addElement(t);
      i++;
      continue;
    }
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_MINI_TASK_HINT_OL(NET_DATA nt)
  { byte isNew = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    TASK t = new TASK();
    t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.taskName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    t.content = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    t.targetMapID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetX = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetY = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.targetDir = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int needGuaji = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    t.isNeedGuaji = (needGuaji == 1);
    t.isFightTask = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // When isNew is 1 the task is appended. Otherwise the entry with the same index is updated in
    // place. If no entry matches, the update is dropped.
    if (isNew != 1)
    { int size = gameCanvas.myTaskVec.size();
      int i = 0;
      while (i < size)
      { TASK t1 = (TASK)gameCanvas.myTaskVec.elementAt(i);
        if (t1.index == t.index)
        {
          t1.taskID = t.taskID;
          t1.taskName = t.taskName;
          t1.content = t.content;
          t1.targetMapID = t.targetMapID;
          t1.targetX = t.targetX;
          t1.isFightTask = t.isFightTask;
          t1.targetY = t.targetY;t1.targetDir = t.targetDir;t1.isNeedGuaji = t.isNeedGuaji;
          // Removing and re-adding moves the updated task to the end of the list. The break right
          // after keeps the shrinking list from being walked further.
          gameCanvas.myTaskVec.removeElement(t1);
          gameCanvas.myTaskVec.addElement(t1);
          
          break;
        }
        i++;
        continue;
      }
    }
    else gameCanvas.myTaskVec.addElement(t);
    TASK haveT = gameCanvas.getTask(t.taskID);
    // For a negative taskID that gameCanvas already knows, the stored task's name is replaced by
    // the new content text.
    if ((haveT != null) && (t.taskID < 0)) haveT.taskName = t.content;
    frontUi.drawFrontUi();
  }
  
  public static void doDEL_MINI_TASK_HINT_OL(NET_DATA nt)
  { int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int size = gameCanvas.myTaskVec.size();
    int i = 0;
    while (i < size)
    { TASK t1 = (TASK)gameCanvas.myTaskVec.elementAt(i);
      if (t1.index == index)
      {
        gameCanvas.myTaskVec.removeElement(t1);
        
        break;
      }
      i++;
      continue;
    }
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_NEW_MAIL_COUNT_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    int[] countArray = new int[size];
    int count = 0;
    int i = 0;
    while (i < size)
    { countArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      count += countArray[i];
      i++;
      continue;
    }
    mailModle.countArray = countArray;
    gameCanvas.email_count = count;
    frontUi.drawFrontUi();
  }
  
  public static void doUPDATE_GET_SHENXIAN_COUNT_OL(NET_DATA nt)
  { int shenxian_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.shenxian_count = shenxian_count;
    frontUi.drawFrontUi();
  }
  
  public static void doGET_CURRENT_BIGMAP_XY_OL(NET_DATA nt)
  { int x = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int y = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    // The place code is the negated scene ID, so scene 12 gives place -12. The result is cast to
    // short.
    gameCanvas.currentPlace = ((short)(gameCanvas.currentScenceID * -1));
    bigWorldMap.gotoBigMap(gameCanvas.currentPlace, gameCanvas.currentScenceID, 1, -1, robotol_init.currentState, x, y);
  }
  
  public static void sendDO_MAP_JUMP_OL(int pointX, int pointY)
  { int msg = 538;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(pointX);
    gameCanvas.writeInt32(pointY);
    sendEnd(1, null);
  }
  
  public static void doDO_MAP_JUMP_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doUPDATE_DEL_TASK_OL(NET_DATA nt)
  { int taskID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.delTask(taskID);
  }
  
  public static void doBACKADD_MONSTER_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int i = 0;
    while (i < size)
    { MONSTER m = readMonsterHaveItem(nt);
      T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
      i++;
      continue;
    }
  }
  
  public static void doUPDATE_OWNCHAT_COUNT_OL(NET_DATA nt)
  { gameCanvas.ownChat_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    frontUi.drawFrontUi();
    frontUi.drawFrontUi();
  }
  
  public static void doINIT_OPEN_PET_POS_ITEMID_OL(NET_DATA nt)
  { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    otherUiModule.openItemID = new int[size];
    int i = 0;
    while (i < size)
    { int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      otherUiModule.openItemID[i] = itemID;
      i++;
      continue;
    }
  }
  
  public static void doDO_OPEN_PET_POS_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void sendVIEW_CHAT_TASK_OL(int targetUserID, int targetPlayerID, int taskID)
  { int msg = 547;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(targetUserID);
    gameCanvas.writeInt32(targetPlayerID);
    gameCanvas.writeInt32(taskID);
    sendEnd(1, null);
  }
  
  public static void doVIEW_CHAT_TASK_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    chatModule.initChaKanTask();
    chatModule.taskIntro = hintStr;
  }
  
  public static void sendVIEW_GET_TASK_DETAIL_XD_OL(int taskID,int t)
  { int msg = 549;
    sendGen(msg);
    writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
    gameCanvas.writeInt32(taskID);
    gameCanvas.writeInt32(t);
    if(!chatModule.isInChatInserState())
      sendEnd(1, null);
    else{sendEnd(0, null); }
    
    // The loading flag and trans_taskID are set after the send. doVIEW_GET_TASK_DETAIL_XD_OL
    // clears the flag when the reply arrives.
    otherUiModule.isTaskLoading = true;
    gameCanvas.trans_taskID = taskID;
    
  }
  
  public static void doGET_SHENXIAN_SORT_LIST_OL(NET_DATA nt)
  { int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    T_Vector tempVec = new T_Vector();
    int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
    int i = 0;
    while (i < size)
    { int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      MONSTER currentM = null;
      int j = 0;
      while (j < count)
      {
        MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
        if (m.indexID == indexID)
        { T_Vector.vec_addElement(tempVec, m);
          currentM = m;
          break;
        }
        j += 1;
      }
      byte isCanjinhua = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // currentM is dereferenced, so every indexID the server sends must already exist in the
      // current list.
      currentM.isCanjinhua = isCanjinhua;
      i += 1;
    }
    robotol_init.goBack();
    gameCanvas.shenXianMonsterVec = new T_Vector();
    gameCanvas.shenXianMonsterVec = tempVec;
    // The first monster in the new order becomes current, or null when the list is empty. bx_sel
    // is then reset to 1.
    if (T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec) > 0) { otherUiModule.currentShenXian = ((MONSTER)T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, 0));
    } else otherUiModule.currentShenXian = null;
    otherUiModule.bx_sel = 1;
    
  }
  
  public static void doVIEW_GET_TASK_DETAIL_XD_OL(NET_DATA nt)
  { String taskStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (t == 1)
    { byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      int[] posArray = new int[size];
      int i = 0;
      while (i < size)
      { posArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
        i++;
        continue;
      }
      // The position array is read as [map, x, y, direction, needGuaji], so it must hold at least
      // five values. For example [7, 30, 40, 2, 1] targets map 7 at (30, 40) facing 2 with guaji
      // needed.
      gameCanvas.targetMapID = posArray[0];
      gameCanvas.targetX = posArray[1];
      gameCanvas.targetY = posArray[2];
      gameCanvas.targetDirection = posArray[3];
      gameCanvas.targetNeedGuaji = (posArray[4] == 1);
      gameCanvas.trans_mapID = posArray[0];
      gameCanvas.trans_x = posArray[1];
      gameCanvas.trans_y = posArray[2];
    }
    else
    { gameCanvas.targetMapID = -1;
      gameCanvas.trans_mapID = -1;
    }
    // This int32 is read only to move past it, so the give-up flag after it is read from the right
    // place.
    Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.isGiveUp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    gameCanvas.isGiveUpTask = gameCanvas.isGiveUp;
    gameCanvas.taskDetailIntro = taskStr;
    // Mirrors the send side: the screen is left only when the request was not made from the chat
    // insert state.
    if (!chatModule.isInChatInserState()){
      robotol_init.goBack();
    }
    otherUiModule.isTaskLoading = false;
  }
  
  public static void doUPDATE_NEWFRIENDCOUNT_OL(NET_DATA nt)
  { gameCanvas.friend_count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    frontUi.drawFrontUi();
  }
  
  public static void doSTART_TIME_COUNT_DOWN_OL(NET_DATA nt)
  { gameCanvas.daTiTime =  Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.off_dtTime = gameCanvas.daTiTime;
  }
  
  public static void doUPDATE_FUMENPAI_NAME_OL(NET_DATA nt) {
    gameCanvas.fuMenpaiName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
  }
  
  public static void doGET_ALL_REPAIR_PRICE_XD_OL(NET_DATA nt)
  { 
    int price = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    // Builds the repair-cost prompt from the int32 price and shows it with gotoHint instead of an
    // auto hint.
    String str = "维修全部装备需花费 " + price + "铜";
    gameCanvas.gotoHint(str);
  }
  
  public static void doDO_ALL_REPAIR_XD_OL(NET_DATA nt)
  { String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doGET_MY_ZHENFALIST_OL(NET_DATA nt)
  { int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    zhenfa.zhenfaVec = new Vector();
    
    int i = 0;
    while (i < count)
    { zhenfaInfo zf = new zhenfaInfo();
      zf.id = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      zf.isOpen = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      zf.name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      zf.currentLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      zf.nextLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      byte r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (r == 1) zf.itemIDArray = read2DArray(nt);
      r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (r == 1) zf.attArray = read2DArray(nt);
      zhenfa.zhenfaVec.addElement(zf);
      i++;
      continue;
    }
    robotol_init.goBack();
    // Outside state 627 the old state is saved and the formation screen opens. Inside it, only
    // currentZF is refreshed, which needs zf_sel to be a valid index into the new list.
    if (robotol_init.currentState != 627)
    { robotol_init.saveOldState();
      zhenfa.gotoZhenfa();
    }
    else
    { zhenfa.currentZF = ((zhenfaInfo)zhenfa.zhenfaVec.elementAt(zhenfa.zf_sel));
    }
  }
  
  public static void doGET_NEXTLEVEL_ZHENFAATT_OL(NET_DATA nt) {
    // Builds '&'-separated lines: the formation name, then nextLevel plus one with a level suffix,
    // then one line per attribute row [attribute id, value, percent flag]. For example, row {5,
    // 20, 1} gives the attribute name, two spaces and "+20%". zhenfa.currentZF must be set.
    int[][] attArray = read2DArray(nt);
    int size = attArray.length;
    String str;
    StringBuffer strBuf = new StringBuffer();
    str = zhenfa.currentZF.name + "&";
    strBuf.append(str);
    str = (zhenfa.currentZF.nextLevel + 1) + "级&";
    strBuf.append(str);
    int i = 0;
    while (i < size) { str = ITEM.getItemKName(attArray[i][0],(byte)0);
      String num1 = "+" + attArray[i][1];
      if (attArray[i][2] == 1)num1 = num1 + "%";
      str = str+"  " + num1 + "&";
      strBuf.append(str);
      i++;
    }
    robotol_init.goBack();
    gameCanvas.gotoConfirmHint(strBuf.toString());
  }
  
  public static void doDO_ZHENFA_LEVEL_UP_OL(NET_DATA nt){
    // After a successful level-up the state is saved and request 569 is sent before the success
    // hint is shown.
    robotol_init.goBack();
    robotol_init.saveOldState();
    sendAMessage(569);
    gameCanvas.addAutoHintInGame("阵法升级成功");
  }
  
  public static void doUSE_ZHENFA_OL(NET_DATA nt)
  { int size = zhenfa.zhenfaVec.size();
    int i = 0;
    while (i < size)
    {
      zhenfaInfo zf = (zhenfaInfo)zhenfa.zhenfaVec.elementAt(i);
      zf.isOpen = 0;
      i++;
      continue;
    }
    zhenfa.currentZF.isOpen = 1;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
  public static void doCLOSE_ZHENFA_OL(NET_DATA nt)
  { zhenfa.currentZF.isOpen = 0;
    String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    robotol_init.goBack();
    gameCanvas.addAutoHintInGame(hintStr);
  }
  
}
