/*
 * Decodes server packets for the map and battle screens into game objects: nearby players and
 * their teams, follow settings, battle effect lists and fight states, and the NPCs, areas and grid
 * task of a newly loaded scene. Every read goes through Tool with genData.saveData and the shared
 * cursor genData.pindex, bounded by nt.len, so each method must read fields in exactly the
 * packet's order and consume every field, or all later reads shift. Player lists are kept by mark
 * and sweep: initNetNpcVec clears each entry's ck, readMapPlayer sets ck to 1 on every entry it
 * creates or refreshes, and ckNetNpcVec then removes entries that were not seen.
 */
package your.com91;
import java.lang.reflect.Array;

public class netDeal {
  /**
   * Reads one player record and either creates an entry in netNpcVec or refreshes the found one,
   * returning it, or returns null when a new player fails the placement check. The whole record is
   * read before anything is decided, so even a rejected record leaves the cursor at the next one.
   * deep 0 runs the collision check for new entries; any other value skips it, so new team members
   * are always added. A nonzero index gives a new entry a robotWaitFrame of 6.
   */
  static FRIEND_OBJ_NET_NPC readMapPlayer(NET_DATA nt, int deep, int index, T_Vector netNpcVec) {
    int userID, playerID;
    int sex;
    byte vip;
    int playerLevel;
    int mapID;
    int currentX, currentY, currentDir;
    MAPMANOBJ manTypeObj;
    String name;
    byte isRobot;
    short min;
    int rt;
    int chenghaoID;
    String lmName = null;
    FRIEND_OBJ_NET_NPC np;
    byte isShow;
    byte rtrt;
    int mapManID;
    String srcPath = "";
    String petName = "";
    byte isTerm;
    int currentHp;
    int maxHp;
    int currentMp;
    int maxMp;
    String bottomStr;
    int bottomRed;
    int bottomGreen;
    int bottomBlue;
    String topAniPath;
    userID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    playerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    sex = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    vip = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    playerLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    mapID = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentX = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentY = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    currentDir = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    manTypeObj = readMAPMANOBJ(nt);
    name = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    isRobot = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    min = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    rt = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    chenghaoID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // The lookup result picks the branch below: null builds a new entry, otherwise the found entry
    // is updated in place.
    np = isHaveThisNetNPC(userID, playerID, netNpcVec);
    isShow = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // First flag: 1 means an lmName string follows; otherwise lmName stays null, which also clears
    // the name on an existing entry.
    rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (rtrt == 1) {
      lmName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    // rtrt is reused here: this second flag marks a follower block (id, path, one byte, pet name),
    // and it is this value, not the first, that the follower step near the end tests.
    rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    mapManID = 0;
    srcPath = "";
    petName = "";
    if (rtrt == 1) {
      mapManID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      srcPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      // This byte is read only to move the cursor past it.
      Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      petName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    isTerm = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    currentHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    maxHp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    currentMp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    maxMp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // These defaults mean a record without the bottom-text block clears any text and colour an
    // existing entry was showing.
    bottomStr = null;
    bottomRed = 0;
    bottomGreen = 0;
    bottomBlue = 0;
    topAniPath = null;
    byte sg = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (sg == 1) {
      bottomStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      bottomRed = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
      bottomGreen = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
      bottomBlue = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
    }
    sg = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    if (sg == 1) {
      topAniPath = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    if (np == null) {
      // t holds the placement result; it stays 0, meaning accepted, unless the collision check
      // runs.
      int t = 0;
      np = Tool.mallocNetNPC();
      np.bObj = gameCanvas.createNpc(currentX, currentY, t, gameCanvas.moveSpeed, 2, 2, 2);
      NPC.setDirection(np.bObj, currentDir);
      np.stopDirection = currentDir;
      np.isOn = 1;
      np.mapID = mapID;
      np.stopX = np.bObj.currentX;
      np.stopY = np.bObj.currentY;
      np.bObj.lianmengName = lmName;
      np.level = playerLevel;
      np.userID = userID;
      np.playerID = playerID;
      np.maxMin = min;
      np.isRobot = isRobot;
      // Example: mapManID 37 gives objID -37, while id2 keeps 37.
      np.bObj.objID = manTypeObj.mapManID * -1; //在线玩家id设置为负数
      np.bObj.id2 = manTypeObj.mapManID;
      np.bObj.manTypeObj = manTypeObj;
      np.bObj.npcName = name;
      np.bObj.name = name;
      np.name = name;
      np.sex = (byte) sex;
      np.bObj.vip = vip;
      np.bObj.isTerm = isTerm;
      if (index != 0) {
        np.bObj.robotWaitFrame = 6;
      }
      np.ck = 1;
      // Only an rt of exactly 1 marks the player as fighting; any other value clears it.
      if (rt == 1) {
        np.bObj.isFight = 1;
      } else {
        np.bObj.isFight = 0;
      }
      np.bObj.chenghaoID = chenghaoID;
      NPC.setStand(np.bObj);
      ANI_MAP ani = gameCanvas.getMapManAni(np.bObj);
      RECT2 r = ANI_MAP.getCollision(ani, np.bObj.actionID, np.bObj.frameID);
      // The collision box is offset from the player's position; for example currentX 100 with
      // startX -8 tests from x 92.
      int tempX = currentX + r.startX;
      int tempY = currentY + r.startY;
      if (deep == 0) {
        t = gameCanvas.map.ckManMove2(tempX, tempY, r.width, r.height, np.bObj);
      }
      if (t != 0) { //失败，不添加
        return null;
      }
      // Only accepted entries are added, and they already carry ck 1 so the sweep keeps them.
      T_Vector.vec_addElement(netNpcVec, np);
    } else {
      if (rt == 1) {
        np.bObj.isFight = 1;
      } else {
        np.bObj.isFight = 0;
      }
      //如果存在，则更新各个属性
      np.userID = userID;
      np.playerID = playerID;
      np.mapID = mapID;
      // An existing entry gets the position only as its stop point; bObj.currentX and currentY are
      // not set here.
      np.stopX = currentX;
      np.stopY = currentY;
      np.sex = (byte) sex;
      np.level = playerLevel;
      np.isOn = 1;
      np.ck = 1;
      np.maxMin = min;
      np.isRobot = isRobot;
      np.stopDirection = currentDir;
      np.bObj.manTypeObj = manTypeObj;
      np.bObj.objID = manTypeObj.mapManID * -1; //在线玩家id设置为负数
      np.bObj.id2 = manTypeObj.mapManID;
      np.bObj.lianmengName = lmName;
      np.bObj.chenghaoID = chenghaoID;
      if (np.bObj.name != null) {
        np.bObj.name = null;}
      np.bObj.vip = vip;
      np.bObj.name = name;
      NPC.setStand(np.bObj);
    }
    // These fields are written on both branches, so every call refreshes hp, mp and the bottom
    // text.
    np.currentHp = currentHp;
    np.maxHp = maxHp;
    np.currentMp = currentMp;
    np.maxMp = maxMp;
    np.bObj.bottomStr = bottomStr;
    np.bObj.bottomRed = bottomRed;
    np.bObj.bottomGreen = bottomGreen;
    np.bObj.bottomBlue = bottomBlue;
    // The cached topAni is dropped when both the old and new paths pass the isStrNull check and
    // differ, or when no new path arrived; an unchanged path keeps the loaded animation.
    if (!Tool.isStrNull(np.bObj.topAniPath) && !Tool.isStrNull(topAniPath)) {
      if (!np.bObj.topAniPath.equals(topAniPath)) {
        np.bObj.topAni = null;
      }
    } else if (topAniPath == null) {
      np.bObj.topAni = null;
    }
    np.bObj.topAniPath = topAniPath;
    // When a follower block was read, a MAPMANOBJ is built from its id and path and handed to
    // createRobotObj with the pet name; otherwise any robotVec is dropped.
    if (rtrt == 1) {
      MAPMANOBJ mainTypObj = new MAPMANOBJ();
      mainTypObj.mapManID = mapManID;
      mainTypObj.srcPath = srcPath;
      mainTypObj.modleIDArray = modleDo.getModleObjIDArray(srcPath);
      gameCanvas.createRobotObj(np.bObj, 0, petName, mainTypObj);
    } else {
      if (np.bObj.robotVec != null) {
        np.bObj.robotVec = null;
      }
    }
    // isShow, read early in the record, is applied last so it holds on both branches.
    np.bObj.isCanSee = isShow;
    return np;
  }

  /**
   * Mark step: sets ck to 0 on every entry so only entries readMapPlayer touches during this
   * packet get ck 1 back.
   */
  static void initNetNpcVec(T_Vector netNpcVec) {
    int nowSize = T_Vector.vec_getSize(netNpcVec);
    if (nowSize > 0) {
      for (int i = 0; i < nowSize; i++) {
        FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(netNpcVec, i);
        np.ck = 0;
      }
    }
  }

  /**
   * Sweep step: removes every entry whose ck is still 0. After a removal both the index and the
   * size step back so the element shifted into slot i is checked; in a list of three, removing
   * slot 1 moves the old slot 2 into slot 1, and i returns to 1 on the next pass.
   */
  static void ckNetNpcVec(T_Vector netNpcVec) {
    int nowSize = T_Vector.vec_getSize(netNpcVec);
    for (int i = 0; i < nowSize; i++) {
      FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(netNpcVec, i);
      if (np.ck == 0) { //需要移除
        T_Vector.vec_removeElementAt(netNpcVec, i);
        i--;
        nowSize--;
      }
    }
  }

  /**
   * Applies a full refresh of the players on the current map. The packet is not parsed at all, not
   * even receiveInit, while isRelease is 1, while robotol_init.currentState is 1, or before
   * netNpcVec exists. Layout: a download version, player records each preceded by a byte 1 and
   * followed by a team count, then a pvp flag.
   */
  static void doUpdateCuttrentManPos(NET_DATA nt) {
    if (gameCanvas.isRelease == 1) {
      return;}
    if (robotol_init.currentState == 1) {
      return;}
    if (genData.netNpcVec == null) {
      return;}
    int j;
    receiveInit(nt);
    int inGameV = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // A negative version means no download list is sent; otherwise it is read here, before the
    // player records.
    if (inGameV >= 0) {
      startDownVec(inGameV, nt);
    }
    initNetNpcVec(genData.netNpcVec);
    byte ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // Any value other than 1 ends the list; the loop also ends at the first record readMapPlayer
    // rejects.
    while (ck == 1) {
      FRIEND_OBJ_NET_NPC np = readMapPlayer(nt, 0, 1, genData.netNpcVec);
      if (np == null) {
        break;
      }
      byte rtrt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      // -1 means no team, so any stored team list is released and dropped; otherwise rtrt members
      // are read with deep 2, so none are rejected, and members missing from this packet are swept
      // out. A count of 0 empties the list but keeps it.
      if (rtrt != -1) {
        if (np.teamPlayerVec == null) {
          np.teamPlayerVec = T_Vector.vec_create();
        }
        initNetNpcVec(np.teamPlayerVec);
        for (j = 0; j < rtrt; j++) {
          readMapPlayer(nt, 2, 1, np.teamPlayerVec);
        }
        ckNetNpcVec(np.teamPlayerVec);
      } else {
        if (np.teamPlayerVec != null) {
          releaseNetNpcVecElements(np.teamPlayerVec);
          T_Vector.vec_removeAllElements(np.teamPlayerVec);
          np.teamPlayerVec = null;
        }
      }
      ck = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    }
    byte isInPvp = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    boolean old = gameCanvas.isInPvpArea;
    gameCanvas.isInPvpArea = (isInPvp == 1);
    // The front UI is redrawn only when the pvp state actually changes.
    if (old != gameCanvas.isInPvpArea) {
      frontUi.drawFrontUi();
    }
    // The sweep runs after all records are read, so players missing from this packet are removed
    // before the object array is rebuilt.
    ckNetNpcVec(genData.netNpcVec);
    gameCanvas.gettempObjArrayGloble();
  }

  /**
   * Applies a follow setting: t goes to currentFollowIndex and t2 to currentFollowT, and a t of -1
   * clears the follow, which also releases the main man's follow robot. Robot images are released
   * in both cases, and a hint reports which change was made.
   */
  static void doSET_FOLLOWMONSTER_OL(NET_DATA nt) {
    receiveInit(nt);
    int t = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    int t2 = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    gameCanvas.currentFollowIndex = t;
    gameCanvas.currentFollowT = t2;
    gameCanvas.releaseRobotImageAni();
    if (t == -1) {
      gameCanvas.releaseMainManFollowRobot();
    }
    robotol_init.goBack();
    if (t != -1) {
      gameCanvas.addAutoHintInGame("跟随设置完成");
      robotol_init.goBack();
    } else {
      gameCanvas.addAutoHintInGame("解除跟随设置完成");
      robotol_init.goBack();
    }
    gameCanvas.gettempObjArrayGloble();
  }

  /**
   * Reads one effect record in fixed order: side, fight index, effect array index, optional hint,
   * c, isBeHit, isMan, optional end hint, fromSide. Each optional string follows a flag byte where
   * -1 means absent and any other value means present.
   */
  static XIAOGUO readXIAOGUO(NET_DATA nt) {
	  XIAOGUO xxx = new XIAOGUO();
	  byte side,c,isBeHit,isMan,fromSide;
	  fightIndexBin indexBin;
	  String hint = null;
	  String overHintStr = null;
	  byte xgArrayIndex;
	  side = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  indexBin = readFightIndexBin(nt);
	  xgArrayIndex = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  byte rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  if (rt != -1) {
		  hint = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	  } 
	  c = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  isBeHit = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  isMan = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  rt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  if (rt != -1) {
		  overHintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
	  } 
	  fromSide = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	  xxx.side = side;
	  xxx.indexBin = indexBin;
	  xxx.xgArrayIndex = xgArrayIndex;
	  xxx.hint = hint;
	  xxx.c = c;
	  xxx.isBeHit = isBeHit;
	  xxx.isMan = isMan;
	  xxx.overHintStr = overHintStr;
	  xxx.fromSide = fromSide;
	  return xxx;
  }

  /**
   * Reads an attack's effect groups: a byte group count, each group a byte count of effect
   * records, then a byte count of effect paths. Groups with a count of 0 or less add nothing, so a
   * slot in xiaoguoVec may not match the group's position in the packet.
   */
  static void readATTACK_SCREEN_DO_XIAOGUO(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    int size,sss,i,j;
    size = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    T_Vector vec = T_Vector.vec_create();
    for (i = 0; i < size; i++) { //几个
      sss = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (sss > 0) {
        T_Vector oneXgVec = T_Vector.vec_create();
        for (j = 0; j < sss; j++) {
          XIAOGUO xxx = readXIAOGUO(nt);
          T_Vector.vec_addElement(oneXgVec, xxx);
        }
        T_Vector.vec_addElement(vec, oneXgVec);
      }
    }
    size = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    // A negative signed-byte count, such as -1, is treated as no paths so the arrays below can be
    // created.
    if (size < 0) {
      size = 0;
    }
    String[] xgPathArray = new String[size];
    for (i = 0; i < size; i++) {
      xgPathArray[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    }
    // The animation array matches the path array in length and starts with every slot null.
    obj.xgAniArray = new ANI_MAP[size];
    obj.xgPathArray = xgPathArray;
    obj.xiaoguoVec = vec;
  }

  static void readATTACK_SCREEN_DO_DELITEM(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.catchItemIndex = itemIndex;
  }

  static void readATTACK_SCREEN_DO_SETISCANATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    byte isCanAttack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    obj.isCatchSuccessful = isCanAttack;
  }

  static void readATTACK_SCREEN_DO_CALLWIN(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }

  /**
   * Reads a list of state ids and applies it only to the local player's main unit: obj's side must
   * give ourFightBin, its myIndex must match obj.indexBin.index, and isFuzhu must be 0. Lists for
   * other units are read and then dropped.
   */
  static void readATTACK_SCREEN_DO_UPDATEFIGHTSTATE(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
    int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // Each id takes four bytes, so a count above nt.len / 4 cannot fit; with nt.len 40 at most 10
    // ids are accepted. A negative or too large count returns before any id is read.
    if (count < 0 || count > nt.len / 4) {
      return;
    }
    int[] idArray = new int[count];
    for (int i = 0; i < count; i++) {
      idArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    }
    if (fb == gameCanvas.ourFightBin && fb.myIndex == obj.indexBin.index && obj.indexBin.isFuzhu == 0) {
      gameAttack.fightStateArray = idArray;
    }
  }

  static void readATTACK_SCREEN_DO_SETSTATEID(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    obj.stateID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.stateImgID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.stateCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    obj.fatherBackObjIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
  }

  /**
   * The getFightBin result is not kept and the int32 is read only to move past it; the monster is
   * stored on obj.
   */
  static void readATTACK_SCREEN_DO_UPDATEMONSTER(NET_DATA nt, ATTACK_BACK_OBJ obj) {
    gameAttack.getFightBin(obj.side);
    Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    MONSTER m = readMonsterSimpleInFight(nt, null);
    obj.updateMonster = m;
  }

  /**
   * Builds a newly loaded scene. Layout: one skipped byte, script base info, the NPC count and
   * records, the area count and records, a start event id, a grid flag and, unless that flag is
   * -1, the grid task data at the very end.
   */
  static void doReceiveGetNpcAreaOl(NET_DATA nt) {
    int i;
    String hintStr;
    byte b;
    byte isActNPC;
    byte r;
    String saveStr;
    DELEVENT del;
    int areaSize;
    int npcSize;
    String npcName;
    BASEOBJ npc;
    MAPMANOBJ manTypeObj;
    String scriptBaseInfo;
    int startWhenInitScenceEventID;
    ckCurrentEvent();
    gameCanvas.reInitScene(gameCanvas.currentScenceID);
    // Hint flags are cleared before doBaseInfo runs, so the scene name is announced only if that
    // call sets isNeedHint again.
    gameCanvas.isNeedHint = 0;
    gameCanvas.isNeedRe = 0;
    receiveInit(nt);
    Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    scriptBaseInfo = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
    npcSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    script.doBaseInfo(scriptBaseInfo);
    if (gameCanvas.currentSceneName != null) {
      if (gameCanvas.isNeedHint == 1) {
        gameCanvas.addAutoHintInGame(gameCanvas.currentSceneName);
      }
    }
    T_Vector.vec_getSize(gameCanvas.jobVec);
    if (gameCanvas.isNeedHint == 1) {
    }
    // Each NPC record: byte r, name, MAPMANOBJ, script string, event info, a hint behind a flag of
    // 1, an act flag, then the bottom text and top animation that
    // initBaseObjBottomStrAndTopAniPath reads for the NPC just built.
    for (i = 0; i < npcSize; i++) {
      r = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      npcName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      manTypeObj = readMAPMANOBJ(nt);
      saveStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      readEventInfo(nt);
      hintStr = null;
      b = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (b == 1) {
        hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);}
      isActNPC = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      npc = script.doRoleStr(saveStr, npcName, manTypeObj, r, hintStr, isActNPC);
      initBaseObjBottomStrAndTopAniPath(nt, npc);
    }
    areaSize = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    for (i = 0; i < areaSize; i++) {
      saveStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      readEventInfo(nt);
      script.doAreaStr(saveStr);
    }
    startWhenInitScenceEventID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
    // -1 leaves any earlier startEventWhenInit unchanged.
    if (startWhenInitScenceEventID != -1) {
      gameCanvas.startEventWhenInit = startWhenInitScenceEventID;
    }
    // The grid flag is read here, but its data lies at the end of the packet and is read only
    // after the scene state below is settled.
    byte isGotoGEZI = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
    mapMaster.doMapPos();
    gameCanvas.isInitScene2 = 0;
    if (gameCanvas.isAutoPress == (byte) -99) {
      gameCanvas.isAutoPress = 2;}
    // A pending reinitSenceNextID starts that event through a new DELEVENT and is then reset to -1
    // so it runs once; without one, the game goes to its normal state, or to robotol_init state
    // 256 while auto move is on, and refreshes hints and UI.
    if (gameCanvas.reinitSenceNextID >= 0) {
      {
        del = Tool.mallocDelEvent();
        del.father = gameCanvas.createGameEvent(17, del, 6);
        del.eventID = gameCanvas.reinitSenceNextID;
        gameCanvas.needR = 1;
        gameCanvas.doGotoEvent(del);
        gameCanvas.reinitSenceNextID = -1;
      }
    } else {
      if (gameCanvas.isAutoMove == 0) {
        gameCanvas.gotoGcNormalState();
      } else {
        robotol_init.currentState = 256;
      }
      gameCanvas.ckBigEventHint(0);
      frontUi.drawFrontUi();
      robotol_init.refresh2();
    }
    // Input and auto move are enabled again only after the scene is built.
    gameCanvas.isCanCkAutoMove = 1;
    gameCanvas.isCanKeyPressed = 1;
    gameCanvas.inScenceChange = false;
    gameCanvas.isNeedHint = 0;
    Game.currentScaleX = gameShowManage.GShowScaleX;
    Game.currentScaleY = gameShowManage.GShowScaleY;
    gameCanvas.gettempObjArrayGloble();
    if (isGotoGEZI != -1) {
      gameCanvas.geziArray = read2DArray(nt);
      gameCanvas.beEndID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
      String tttName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      int x, y;
      x = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      y = (int) Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      gameCanvas.isGeziControl = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      byte gotoAttack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      byte rt2 = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
      if (rt2 == 1) { //需要从服务器确定路径
        gameCanvas.geziSrc = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
      } else {
        gameCanvas.geziSrc = null;
      }
      gameCanvas.geziPointArray = read2DArray(nt);
      // The temp grid takes rows from geziPointArray's length and columns from row 0, so the
      // packet must send at least one row and no row shorter than row 0; 3 rows of 4 give a 3 by 4
      // copy.
      int[] is = new int[2];
      is[0] = gameCanvas.geziPointArray.length;
      is[1] = gameCanvas.geziPointArray[0].length;
      gameCanvas.tempGeziPointArray = (int[][]) Array.newInstance(int.class, is);
      for (int k = 0; k < gameCanvas.geziPointArray.length; k++) {
        for (int j = 0; j < gameCanvas.geziPointArray[0].length; j++) {
          gameCanvas.tempGeziPointArray[k][j] = gameCanvas.geziPointArray[k][j];
        }
      }
      gameCanvas.geziTaskName = tttName;
      gameCanvas.gotoGEZI_TASK_STATE(null, gameCanvas.geziArray, (byte) x, (byte) y, gotoAttack);
    }
    if (gameCanvas.isNeedBigHint == 1) {
      gameCanvas.isNeedBigHint = 0;
      gameCanvas.ckBigEventHint(0);
    }
  }

  /**
   * Stores the new download version and fills inGameDownVec from the packet, creating the vector
   * on first use. A return of 0 from getDownFileVec drops the vector to null, while the version
   * stays recorded.
   */
  static void startDownVec(int newV, NET_DATA nt) {
    gameCanvas.currentInGameDownVersion = newV;
    if (gameCanvas.inGameDownVec == null) {
      gameCanvas.inGameDownVec = T_Vector.vec_create();
    }
    int rt = getDownFileVec(gameCanvas.inGameDownVec, nt);
    if(rt==0){
    	gameCanvas.inGameDownVec=null;
    }
  }


}
