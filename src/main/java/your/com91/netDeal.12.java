/*
 * Decodes incoming network messages: each static handler makes successive reads from the shared
 * buffer genData.saveData at genData.pindex, bounded by nt.len, turns the values into objects such
 * as FRIEND_OBJ_NET_NPC, SERVER_INFO or PLAYER_LIST_INFO, and writes them into static state in
 * otherUiModule, friendManage, mainMenu and gameCanvas before changing robotol_init.currentState
 * or calling goBack. Since every read moves along the same buffer, the order of reads in a method
 * is the message layout, and helpers such as readFriend, readMAPMANOBJ and the
 * readATTACK_SCREEN_DO_* methods must be called exactly where their bytes sit. Most handlers call
 * receiveInit first, and element counts pass through boundedCount before an array is sized.
 */
package your.com91;
import java.util.Vector;

public class netDeal
{

  /**
   * Clamps a count read from the message so it can size an array: negative counts become 0, and
   * the result never exceeds the message length (itself floored at 0). For example, count 50 with
   * nt.len 20 gives 20, count -3 gives 0, and any count with nt.len -1 gives 0. A corrupt count
   * therefore cannot force an allocation larger than the message.
   */
  private static int boundedCount(int count, NET_DATA nt)
  {
    if (count < 0) {
      return 0;
    }
    return Math.min(count, Math.max(nt.len, 0));
  }

  /**
   * Layout: max page, current page and player count as 32-bit ints, then the player records, a
   * menu size byte with optional menu strings, and a 32-bit menu index. Unlike the other handlers
   * it does not call receiveInit first.
   */
  static void doReceiveGetCurrentMapPlayerOl(NET_DATA nt)
  {
    int maxPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int currentPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int size = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[size];
    int i = 0;
    for (i = 0; i < size; i++)
    {
      int pUserID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      
      String playerName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      int level = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      // The six flags that follow are single bytes, stored as-is without normalising.
      byte isRoboot = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isFight = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isTeam = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isLeader = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte isLianmeng = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String lianmengName = null;
      // The alliance name is present only when this flag is exactly 1; otherwise lmName stays
      // null.
      if (isLianmeng == 1) {
        lianmengName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      // isOn is forced to 1 because every entry in this list is treated as online.
      FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
      fObj.isOn = 1;
      fObj.userID = pUserID;
      fObj.playerID = pPlayerID;
      fObj.name = playerName;
      fObj.level = level;
      fObj.isRobot = isRoboot;
      fObj.sex = sex;
      fObj.isFight = isFight;
      fObj.isTeam = isTeam;
      fObj.isLeader = isLeader;
      fObj.lmName = lianmengName;
      fObj.vip = vip;
      fObj.menpaiID = menpaiID;
      
      np[i] = fObj;
    }
    
    // A menu size of -1 means no menu follows, and otherUiModule.viewCPMenuArray keeps the array
    // from an earlier message. Since the size is a byte, at most 127 strings can be read.
    byte menuSize = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    if (menuSize != -1)
    {
      String[] viewCPMenuArray = new String[boundedCount(menuSize, nt)];
      for (i = 0; i < viewCPMenuArray.length; i++)
      {
    	  viewCPMenuArray[i] = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      otherUiModule.viewCPMenuArray = null;
      otherUiModule.viewCPMenuArray = viewCPMenuArray;
    }
    // The menu index is always read, even on the player_sel == 0 path that ignores it, so the read
    // position ends past the whole message.
    int menuIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    
    // With player_sel 0 the list is shown directly on the current-player view and the method
    // returns without touching the team or solo lists.
    if (otherUiModule.player_sel == 0)
    {
      otherUiModule.maxViewPlayerPage = maxPage;
      otherUiModule.currentViewPlayerPage = currentPage;
      robotol_init.goBack();
      otherUiModule.gotoCurrentPlayerState(np, currentPage);
      

      return;
    }
    String[] menuArray = otherUiModule.viewCPMenuArray;
    // The index selects an entry from the menu stored above or kept from earlier; an index outside
    // the array, a missing array or a null entry falls back to the empty string.
    String str = ((menuArray != null) && (menuIndex >= 0) && (menuIndex < menuArray.length) && (menuArray[menuIndex] != null)) ? menuArray[menuIndex] : "";
    // The menu text decides which list receives the players; both branches append to an existing
    // Vector rather than replacing it.
    if (strDo.indexOf("显示队长", str,0) != -1)
    {
      for (i = 0; i < np.length; i++)
      {
        // The page fields are set inside the loop, so when no players arrive (np is empty) they
        // keep their previous values.
        otherUiModule.maxTermPlayerPage = maxPage;
        otherUiModule.currentTermPlayerPage = currentPage;
        otherUiModule.TeamArray.addElement(np[i]);
      }
      
    }
    else if (strDo.indexOf("单人玩家", str,0) != -1)
    {
      for (i = 0; i < np.length; i++)
      {
        otherUiModule.maxSoloPlayerPage = maxPage;
        otherUiModule.currentSoloPlayerPage = currentPage;
        otherUiModule.soloArray.addElement(np[i]);
      }
    }
    // Both list branches, and a menu text matching neither, end in state 401.
    robotol_init.goBack();
    robotol_init.currentState = 401;
  }
  
  /**
   * Builds a ranking list: a type name, a 32-bit count, then per entry a marker byte, user ID,
   * player ID, a 32-bit value kept in data, a name, an online byte and a VIP byte.
   */
  static void doGET_PLAYER_RANK_OL(NET_DATA nt)
  {
	receiveInit(nt);
    
    String typeName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[count];
    
    for (int i = 0; i < count; i++)
    {
      byte isOver = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      // A -1 marker ends the list early, leaving the remaining slots null: with count 5 and the
      // marker on the third entry, np[0] and np[1] are filled and np[2] to np[4] stay null. Code
      // reading randingList has to allow for these trailing nulls.
      if (isOver == -1) {
        break;
      }
      int userID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      
      int money = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      int isOn = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
      fObj.userID = userID;
      fObj.playerID = playerID;
      fObj.name = name;
      // Any online byte other than 1 is stored as 0, so isOn is always 0 or 1.
      if (isOn == 1) {
        fObj.isOn = 1;
      } else {
        fObj.isOn = 0;
      }
      fObj.data = money;
      fObj.vip = vip;
      np[i] = fObj;
    }
    // The selection is reset to the first row each time a new list arrives.
    otherUiModule.isRank = 1;
    otherUiModule.randingList = np;
    otherUiModule.randListSel = 0;
    robotol_init.currentState = 226;
    otherUiModule.rankTypeName = typeName;
  }
  
  /**
   * Reads one friend record at the current position, in the fixed order index, sect byte, user ID,
   * player ID, name, affinity, level, online byte and sex, then an optional map name and a
   * trailing VIP byte. Callers rely on it consuming exactly one record so the next call starts on
   * the next friend.
   */
  static FRIEND_OBJ_NET_NPC readFriend(NET_DATA nt)
  {
    int index = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    int userID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    int haogan = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int level = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int isOn = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    FRIEND_OBJ_NET_NPC fObj = Tool.mallocNetNPC();
    fObj.index = index;
    fObj.menpaiID = menpaiID;
    fObj.haogan = haogan;
    fObj.userID = userID;
    fObj.playerID = playerID;
    fObj.name = name;
    fObj.level = level;
    fObj.sex = sex;
    if (isOn == 1) {
      fObj.isOn = 1;
    } else {
      fObj.isOn = 0;
    }
    // A marker byte comes before the map name; only -1 means no name follows, and mapName is then
    // left as mallocNetNPC set it.
    if (Tool.readInt8(genData.saveData,  genData.pindex, nt.len) != -1)
    {
      String mapName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      fObj.mapName = mapName;
    }
    byte vip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    fObj.vip = vip;
    
    return fObj;
  }
  
  /**
   * Message types 25 and 399 carry page numbers and a 32-bit count; every other type carries only
   * a 16-bit count and no paging data.
   */
  static void doReceiveGetMyFriendList(NET_DATA nt, int t)
  {
    receiveInit(nt);
    int count;
    if ((nt.netType == 25) || (nt.netType == 399))
    {
      otherUiModule.maxFriendPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      otherUiModule.currentFriendPage = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      count = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    }
    else
    {
      count = Tool.readInt16(genData.saveData,  genData.pindex, nt.len);
    }
    // The count is clamped after either read, so a negative 16-bit value also yields an empty
    // list.
    count = boundedCount(count, nt);
    FRIEND_OBJ_NET_NPC[] np = new FRIEND_OBJ_NET_NPC[count];
    int i;
    for (i = 0; i < count; i++)
    {
      FRIEND_OBJ_NET_NPC fObj = readFriend(nt);
      np[i] = fObj;
    }
    // While the chat insert state is active, friends are appended to friendManage.friendArray
    // (created on first use) and no screen change happens; the list is added to, not replaced.
    if (chatModule.isInChatInserState())
    {
      if (friendManage.friendArray == null) {
        friendManage.friendArray = new Vector<>();
      }
      // np was just allocated, so this test always passes and the method returns here.
      if (np != null)
      {
        for (i = 0; i < np.length; i++) {
          friendManage.friendArray.addElement(np[i]);
        }
        return;
      }
    }
    else
    {
      robotol_init.goBack();
      // For type 25 an empty list shows a hint instead of opening the friend view; type 399 opens
      // the view even when empty.
      if ((nt.netType == 25) && (count == 0))
      {
        gameCanvas.addAutoHintInGame("暂无好友");
      }
      else if ((nt.netType == 25) || (nt.netType == 399))
      {
        // The target state depends on the state the player came from: 621 when it was 403,
        // otherwise 402.
        if (robotol_init.oldState == 403)
        {
          otherUiModule.gotoViewFriendList(np, 621);
        }
        else
        {
          otherUiModule.gotoViewFriendList(np, 402);
        }
      }
      else if (nt.netType == 106)
      {
        // Type 106 has no paging header, so the view is fixed to a single page.
        otherUiModule.maxFriendPage = 1;
        otherUiModule.gotoViewFriendList(np, 236);
      }
    }
  }
  
  /**
   * Stores the last-used server ID, then replaces the whole server list; each entry is an ID, a
   * name, a state byte and a second string stored as firstName.
   */
  static void doReceiveGetServerList(NET_DATA nt)
  {
    receiveInit(nt);
    int lastGameServerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    mainMenu.lastGameServerID = lastGameServerID;
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    // Setting the vector to null first means the following test always creates a new one, so old
    // entries never mix with this reply.
    genData.serverListVec = null;
    if (genData.serverListVec == null) {
      genData.serverListVec = T_Vector.vec_create();
    }
    for (int i = 0; i < count; i++)
    {
      int id = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String serverName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      byte serverState = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String firstName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      SERVER_INFO serverInfo = new SERVER_INFO();
      serverInfo.serverName = serverName;
      serverInfo.id = id;
      serverInfo.serverState = serverState;
      serverInfo.firstName = firstName;
      T_Vector.vec_addElement(genData.serverListVec, serverInfo);
    }
    mainMenu.gotoServerListState();
  }
  
  /**
   * The 32-bit value read first chooses the display: 0 attaches the title message to the current
   * event when there is one, any other value, or no current event, queues it in bigEventHintStr.
   */
  static void doADD_CHENGHAO2_OL(NET_DATA nt)
  {
    receiveInit(nt);
    int t = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String chenghaoName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    // Called after the payload is read and before gameCanvas.currentEvent is tested, so the test
    // sees whatever state ckCurrentEvent leaves.
    ckCurrentEvent();
    String temp1 = "恭喜您，获得称号 #";
    // The message is the fixed prefix, the title name and a closing "/" joined in that order.
    temp1 = strDo.StrAddStrNoMalloc(temp1, chenghaoName);
    temp1 = strDo.StrAddStrNoMalloc(temp1, "/");
    if ((gameCanvas.currentEvent != null) && (t == 0))
    {
      gameCanvas.doAddChenghao2Event2((DELEVENT)gameCanvas.currentEvent.son, temp1);
    }
    else
    {
      T_Vector.vec_addElement(gameCanvas.bigEventHintStr, strDo.StrAddStr(temp1, ""));
    }
  }
  
  static void doTOUXIAN_LEVELUP_OL(NET_DATA nt)
  {
    // Here ckCurrentEvent runs before receiveInit, and the event it leaves in
    // gameCanvas.currentEvent is the one handed to the level-up display.
    ckCurrentEvent();
    
    receiveInit(nt);
    gameCanvas.chenghaoLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    gameCanvas.doAddTouxianLevelupEvent2(gameCanvas.currentEvent);
  }
  
  static void doUPDATE_ITEM_ISINUSE_OL(NET_DATA nt)
  {

    byte n = 1;
    
    receiveInit(nt);
    // Reads an item index and a new in-use byte, and stores the byte on the item found by that
    // index.
    int itemIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte isInUse = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    
    ITEM it = ITEM.getItemByIndex(itemIndex);
    it.isInUse = isInUse;
    if (isInUse == 1) {
      // Items 10000, 10001 and 10005 exclude each other: turning one on turns the other two off
      // where they exist. The choice is keyed on shopScreen.currentSelItem, not on the item named
      // by the message.
      if (shopScreen.currentSelItem.itemID == 10000)
      {
        ITEM t = ITEM.getItemByItemID(10001, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10005, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
      else if (shopScreen.currentSelItem.itemID == 10001)
      {
        ITEM t = ITEM.getItemByItemID(10000, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10005, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
      else if (shopScreen.currentSelItem.itemID == 10005)
      {
        ITEM t = ITEM.getItemByItemID(10000, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
        t = ITEM.getItemByItemID(10001, 1, 0);
        if (t != null) {
          t.isInUse = 0;
        }
      }
    }
    // With isInUse 1 the method goes back once, shows a hint built from the item's intro text,
    // then goes back a second time; with any other value it goes back only once.
    if (n == 1)
    {
      robotol_init.goBack();
      if (isInUse == 1)
      {
        String itemIntro = ITEM.getItemIntro(it);
        String str = strDo.StrAddStrNoMalloc("已经开启，", itemIntro);
        gameCanvas.addAutoHintInGame(str);
        
        robotol_init.goBack();
      }
    }
  }
  
  /**
   * Reads a model reference: a 32-bit ID, a source path, and a byte that, when greater than 0, is
   * followed by a head image path; otherwise headPath stays null.
   */
  static MAPMANOBJ readMAPMANOBJ(NET_DATA nt)
  {
    MAPMANOBJ obj = new MAPMANOBJ();
    int id = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    String path = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    byte rt = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    String headPath = null;
    if (rt > 0) {
      headPath = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    }
    // The model ID array is derived from the path here rather than read from the message.
    obj.modleIDArray = modleDo.getModleObjIDArray(path);
    obj.mapManID = id;
    obj.srcPath = path;
    // currentIndex starts at -1 for each new object.
    obj.currentIndex = -1;
    obj.headPath = headPath;
    return obj;
  }
  
  /**
   * The reply has two passes over the same count: first all player records, then one key byte per
   * player, each followed by a monster when not -1. Monster i belongs to player i, so both loops
   * must use the same count and order.
   */
  static void doReceiveGetPlayerList(NET_DATA nt)
  {
    int len = nt.len;
    T_Vector v = T_Vector.vec_create();
    receiveInit(nt);
    int count = boundedCount(Tool.readInt32(genData.saveData,  genData.pindex, nt.len), nt);
    int i;
    for (i = 0; i < count; i++)
    {
      PLAYER_LIST_INFO pInfo = new PLAYER_LIST_INFO();
      int playerID = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String name = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      
      MAPMANOBJ obj = readMAPMANOBJ(nt);
      
      int money = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int sw = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int monsterViewCount = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int chenghaoLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      byte sex = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      int playerLevel = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      int ltScore = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      String mapName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      byte occID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      int lmIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
      byte lmZhiwei = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      String lmName = "";
      // An alliance index of -1 means no alliance name follows, and lianmengName is then the empty
      // string.
      if (lmIndex != -1) {
        lmName = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
      }
      byte monsterVip = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      byte menpaiID = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      
      pInfo.playerID = playerID;
      pInfo.name = name;
      pInfo.manTypeObj = obj;
      pInfo.money = money;
      pInfo.sw = sw;
      pInfo.monsterViewCount = monsterViewCount;
      pInfo.chenghaoLevel = chenghaoLevel;
      pInfo.playerLevel = playerLevel;
      
      pInfo.sex = sex;
      pInfo.mapName = mapName;
      
      pInfo.ltScore = ltScore;
      
      pInfo.occID = occID;
      
      // Reset on every record, so after a non-empty list this flag is always 0.
      gameCanvas.isHaveGonghui = 0;
      
      pInfo.menpaiID = menpaiID;
      pInfo.lianmengIndex = lmIndex;
      pInfo.lianmengName = lmName;
      pInfo.lianmengZhiwei = lmZhiwei;
      pInfo.monsterVip = monsterVip;
      // Cleared here and filled in only by the second pass, so a player whose key byte is -1 keeps
      // a null monster.
      pInfo.mecheMonster = null;
      T_Vector.vec_addElement(v, pInfo);
    }
    for (i = 0; i < count; i++)
    {
      byte key = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
      MONSTER m;
      PLAYER_LIST_INFO pI;
      if (key != -1)
      {
        m = readMonster(nt,  null);
        pI = (PLAYER_LIST_INFO)T_Vector.vec_elementAt(v, i);
        pI.mecheMonster = m;
      }
    }
    // A trailing 32-bit value follows the monster section and is read only after both passes.
    gameCanvas.nengliangKuai = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    mainMenu.gotoPlayerListState(v);
  }
  
  /**
   * Reads four 32-bit indices in the order old man, old pet, new man, new pet into the matching
   * fields of obj.
   */
  static void readATTACK_SCREEN_DO_CHANGEPOS(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    int oldManIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int oldPetIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int newManIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int newPetIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.oldManIndex = oldManIndex;
    obj.oldPetIndex = oldPetIndex;
    obj.newManIndex = newManIndex;
    obj.newPetIndex = newPetIndex;
  }
  
  /**
   * Reads an animation path, a 32-bit position, a hit byte, a bound-object index and a parent
   * index, in that order.
   */
  static void readATTACK_SCREEN_DO_PLAYANI(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    String aniPath = Tool.readUTF(genData.saveData,  genData.pindex, nt.len);
    int pos = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    byte beHit = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    int bangdingIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    int fatherIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.aniPath = aniPath;
    obj.aniPos = pos;
    obj.isAniBeHit = beHit;
    obj.bangdingObjIndex = bangdingIndex;
    obj.fatherBackObjIndex = fatherIndex;
  }
  
  /**
   * Reads the parent index, then a fight index block through readFightIndexBin, then a check byte;
   * the block must be read between the two so the check byte lines up.
   */
  static void readATTACK_SCREEN_DO_REALIVE(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.targetIndexBin = readFightIndexBin(nt);
    obj.isCheck = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
  }
  
  /**
   * The monster record comes first in this entry, before the parent index and the index block that
   * places it.
   */
  static void readATTACK_SCREEN_DO_ADDMONSTER(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
	  obj.addMonster = readMonster(nt, null);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.setIndexBin = readFightIndexBin(nt);
  }
  
  /**
   * Reads the parent index and a byte telling whether moving back needs a check.
   */
  static void readATTACK_SCREEN_DO_MOVEBACK(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.movebackNeedCheck = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
  }
  
  /**
   * Reads the hit value, five single-byte flags (recover, bomb, HP, dead, roll) in that order, and
   * finally the parent index.
   */
  static void readATTACK_SCREEN_DO_HIT(NET_DATA nt, ATTACK_BACK_OBJ obj)
  {
    int hitValue = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
    obj.hitValue = hitValue;
    obj.isRecover = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isBomb = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isHp = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isDead = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.isRoll = Tool.readInt8(genData.saveData,  genData.pindex, nt.len);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData,  genData.pindex, nt.len);
  }
  
}
