package your.com91;

import android.graphics.Bitmap;
import java.util.Vector;

public class gameCanvas {
   
    static int currentDoBaseObjType;
    
   
    static  byte isHaveTips = 0;
    static  byte isHaveNewMessage = 0;
    static int currentScenceID;
    static int oldScenceID;
    static BASEOBJ mainMan;
    static int bigMapID = -1;
    static byte isInRemove = 0;
    static T_Vector mapPointPosVec;
    static byte isAutoPress = 0;
    static byte isNeedBigHint = 0;
    static boolean inScenceChange = false;
    static byte isInitScene2 = 0;
    static byte isCanCkAutoMove = 0;    
    static short[] mapVersionArray = null; //地图信息的版本号，下标为地图ID
    
    static byte isCanKeyPressed = 0;
    static byte isNeedHint = 0;
    static byte isAllRepair = 0;
    static byte isOneRepair = 0;
    static byte isAskPay = 0;
    static byte needGoEvent = 0;
    
    static byte isAutoMove = 0;
    static byte needGotoSC = 0;
   
    static int maxAutoHintFrame = 0;
    static byte nowDowVecNeedRelease = 1;
    static int getTaskID = -1;
      
    static boolean isDrawItemFastUseUi = true;
    static byte isWorldShake = 0;
    static byte isDrawMainMan = 0;
    static byte isSelBackMonster = 0;
    static String selBackMonsterName = null;
    static byte isFighting = 0;
    static byte isFindPath = 0;
    
    static boolean isInserItem = false;
       
    static byte currentAwardSel = -1;
    static int[][] geziArray = null;
    static String geziTaskName = null;
    static byte isExitGeziTaskRtMoney = 0;
    static byte isExitGeziTask = 0;
    static TAOBAO_PARA_BIN currentParaBin = null;
    static byte isMovieShow = 0;
    static byte isCanRelive;
    static int downState = 0;
    static String currentSceneName = null;
    static T_Vector eventAreaVector = null;
    static BASEOBJ[] npcArray = null;
    static T_Vector npcVec = null;
    static int reinitSenceNextID;
    static byte isDrawMapPos = 0;
    static BIGWORLDMAPATT[] mapAtt;
    static Map map = new Map();
    
    static int bufferOffHeight = 0;
    static byte[] infoHintArray = null;
    static int currentTipsArraySel = 0;
    static int tipsStrArraySel = 0;
    static String[] tipsStrArray = null;
    static int[][] movePath = null;
    static int[] bigWorldPath = null;
    static int[] varMapPath = null;
    static int[] destVarMapPath = null;   
     
    static byte isInSelRect = 0;
    static int goNext = 0;              
    
    static byte noAttack = 0;       
        
    static byte isNeedRe = 0;
    static byte isInStudy = 0;
    static int netAliveTime = 0;
    
    static byte isTimeCount = 0;
    static byte isManualDel = 0;
   
    static byte isInBigMap = 0;
    static MONSTER eventLoseMonster = null;
    static TIP_BIN[] tipBinArray = null;
 
    static DELEVENT doEnterEvent = null;

    static byte needR = 0;

    static short currentPlace = 0;
    static  T_Vector hintStrVec = null;
   
    static int updateFrame = 0;
   
    static String attackMapPath;

    static boolean isInPvpArea = false;
  
    static boolean zhuaguiJump = false;
    static boolean pkJump = false;
     
    static boolean needNormalRe = false;
	
	static Vector itemUseBoxVec = new Vector();
	static Vector showAwardBinVec = new Vector();
	
   static byte inAttackNeedBack = 0;
   static byte isSkip = 0;
   static byte isLevelUp = 0;    
  
    static String hintName = null;
    static boolean isStudy = false;

    static byte isGiveUpMSG = 0;

    static byte isLJL = 0;   

   static byte isIconHint = 0;
    
    static byte needRefreshLM = 0;
    
    static boolean isBigMap = false;
   
    static byte isHaveUnRead = 0;
    
    static int currentDoBaseObjID;
  
    static byte isInMailList = 0;    
    
    static byte isSellItemToOne = 0;
   
    static int nowcx;
    static int nowcy;
    static int nowdir;
    static int nowmapID;

   static byte isInputLMName = 0;
   static byte isAddLM = 0;
      
   static byte attackOverEventID;
   
   static short attackWaitFrame = 0;

    static T_Vector currentEventVec;
    static GAMEEVENT currentEvent;

    static Image chenghaoImg = null;
    static byte isBigHint = 0;
    static Image imgSmallIcon = null;
    static int selected = 0;
    static byte isOk = 0;

    static void releaseSceneData(boolean isReleaseNPCandMap,boolean isReleaseBigMapVector){
        if (otherUiModule.fightOverStrArray != null) {
            otherUiModule.releaseGameOver();
        }
        releaseWaitingState();
        if (npcVec != null) {
            T_Vector.vec_removeAllElements(npcVec);
            npcVec = null;
        }

        if(isReleaseNPCandMap){
            chenghaoImg = Tool.ReleaseS(chenghaoImg);
            releaseNPC();
            ITEM.releaseItemImg();
            modleDo.releaseAllModleImage();
            MONSTER.releaseAllMonsterAni();
            releaseMap(0);
            mapMaster.releaseImg();
        }
        
        if(isReleaseBigMapVector){
            bigMapManage.bigMapImageArray = null;
            bigMapManage.isHaveDrawArray = null;
            mapMaster.releaseAllData();
            map.releaseAllMapData();
        }
        needR = 0;
       
        releaseAutoHintInGame();
       
        currentSceneName = null;
        attackMapPath = null;
        releaseJobVec();
        hintStrVec = null;
        Tool.releaseBaseObjEvent(mainMan);
        npcArray = null;
        int size = T_Vector.vec_getSize(eventAreaVector);
        for (int i = 0; i < size; i++) {
            BASEOBJ tempEvent = (BASEOBJ) T_Vector.vec_elementAt(eventAreaVector, i);
        }
        T_Vector.vec_removeAllElements(eventAreaVector);
        Tool.releaseVectorNoNULL(mapPointPosVec);
        currentEventVec = null;
        currentEvent = null;
        System.gc();
    }

       //获取地图名字
   static String getMapName(int mapID) {
        String temp =strDo.intToStr(mapID);
        String temp2 = strDo.StrAddStr(temp,"@s");
        String temp3 = strDo.StrAddStr(temp2, temp);
        return strDo.StrAddStr(temp3,".map");
   }

    //初始化场景
    static void initScene(int mapID, int cx, int cy, int dir) {
        robotol_init.oldPx = 0;
        robotol_init.oldPy = 0;
        inScenceChange = true;
        nowmapID = mapID;
        nowcx = cx;
        nowcy = cy;
        nowdir = dir;
        isBigMap = bigMapManage.isBigMapManage(mapID);
        AutomaticalFindWays.cursorAni = null;
        isLJL = 0;
        isNeedBigHint = 0;
        goBackAll(20);
        movePath = null;
        // Scene IDs above 999 share map files with their base ID: only mapID % 1000 picks the file
        // and version slot, so 2015 and 15 both load map 15. mapVersionArray must have an entry
        // for every value 0..999 that is used.
        int newMapID = mapID % 1000;
        String mapName = getMapName(newMapID);
        // isInGame stays 0 until initScene2 sets it back to 1.
        robotol_init.isInGame = 0;
        // 地图文件需要更新时加入下载队列，否则直接初始化场景
        if (netDeal.isNeedUpdate(mapName, mapVersionArray[newMapID]) == 1) {
            // For map 15 the download folder is "maps/s15/". The scene is not built on this
            // branch; initScene2 runs here only through gotoInitScene in the else branch.
            String temp = strDo.intToStr(newMapID);
            String temp2 = strDo.StrAddStrNoMalloc("maps/s", temp);
            String serverPath = strDo.StrAddStr(temp2, "/");
            UPDATE_FILE fileObj = new UPDATE_FILE();
            fileObj.fileName = mapName;
            fileObj.serverPath = serverPath;
            fileObj.version = mapVersionArray[newMapID];
            netDeal.allDownFile = 1;
            downState = 0;
            T_Vector.vec_addElement(genData.updateFileVec, fileObj);
            genData.isInitScene = 1;
            netDeal.ckUpdateFile();
        } else {
            gotoInitScene();
        }
        // In fast-go mode tips are marked as already requested, so sendGetTipsOl is never sent.
        // Otherwise it is sent only once, while isHaveTips is still 0.
        if (netDeal.isFastGo == 0) {
            if (isHaveTips == 0) {
                isHaveTips = 1;
                netDeal.sendGetTipsOl((byte) 0);
            }
        } else {
            isHaveTips = 1;
        }
    }

    /**
     * The first matching entry wins. With no match, currentPlace keeps its previous value.
     */
    static void setNewPlaceID(int mapID) {
        int size = Tool.getArrayCount(mapAtt,0);
        for(int i=0;i<size;i++){
            BIGWORLDMAPATT m = mapAtt[i];
            if(m.sID==mapID){
                currentPlace = m.id;
                break;
            }
        }
    }

    /**
     * Only the first slot holding oldObj is replaced. If oldObj is not found, the array is
     * unchanged.
     */
    static void changeBaseObj(BASEOBJ[] objArray,BASEOBJ oldObj,BASEOBJ newObj){
        int count = Tool.getArrayCount(objArray, 0);
        for(int i=0;i<count;i++){
            if(objArray[i]==oldObj){
                objArray[i] = newObj;
                break;
            }
        }
    }

    /**
     * Copies position and facing only; no other state is copied.
     */
    static void copyBaseObjPosition(BASEOBJ targetObj,BASEOBJ srcObj){
        targetObj.currentX = srcObj.currentX;
        targetObj.currentY = srcObj.currentY;
        targetObj.currentDirection = srcObj.currentDirection;
    }
    //初始化场景2
    static void initScene2(int mapID, int cx, int cy, int dir){
        NewMainMenu.imgM1 = null;
            robotol_init.loading_backgroud = null;
        robotol_init.jiazai_backgroud = null;
        netDeal.askManualHintDataVec.removeAllElements();
        netDeal.addItemHintVec.removeAllElements();
        arenaManage.enterArena = false;
        zhuaguiJump = false;
        isMovieShow = 0;
        pkJump = false;
        isInPvpArea = false;
        showAwardBinVec.removeAllElements();
        isWorldShake = 0;        
        initMapManAniObjArray((byte)1);
        initMapManAniObjArray((byte)0);
                      
        otherUiModule.fightOverStrArray = null;
        needNormalRe = false;
        netDeal.isLeaderCallBackHint = false;
        inAttackNeedBack = 0;
        
        goNext = 0;
        isAutoPress = 0;
        robotol_init.isInGame = 1;
        isSkip = 0;
        isLevelUp = 0;
        initShowBaseObjArray();
        needRefreshLM = 0;
        attackOverEventID = -1;
        isAddLM = 0;
        isInputLMName = 0;
        isGiveUpMSG = 0;
        
        needGoEvent = 0;
        // The bag item array is kept only while isInserItem is true.
        if(isInserItem != true){
             shopScreen.bagItemArray=null;
        }
        isInMailList = 0;
        isSelBackMonster = 0;
        mailModle.mailMaxArray = null;
        isInStudy = 0;
        currentParaBin =null;
        selBackMonsterName = null;
        isAllRepair = 0;
        isOneRepair = 0;
        isAskPay = 0;
        chatModule.releaseChatVecArray((byte)0);
        isAutoMove =0;
        isExitGeziTask = 0;
        isExitGeziTaskRtMoney = 0;
        nowDowVecNeedRelease = 1;
        gameAttack.attackSysTime = 0;
        gameAttack.isStartAttackTimeCount = 0;
        leitaiModule.isEnterLeitai = 0;
        isManualDel = 0;
        doEnterEvent = null;
        hintName = null;
        isSelBackMonster = 0;
        shopScreen.itemIntroArray2 = null;
        currentAwardSel = -1;
        needGotoSC = 0;
        
        otherUiModule.marrayFOBJ = null;        
        
        isSellItemToOne = 0;
        isInSelRect = 0;
        isFighting = 0;
        isTimeCount = 0;
        ITEM.needHintDispear = 1;
        getTaskID = -1;
        maxAutoHintFrame = 0;
        bufferOffHeight = 0;
        isInBigMap = 0;
        isCanCkAutoMove = 0;
        eventLoseMonster = null;
        // -99 in both coordinates means there is no pending touch point. paintGcNormalState skips
        // ckPointMove while this holds.
        robotol_init.currentPointX = -99;
        robotol_init.currentPointY = -99;
        isOk = 0;
        isBigHint = 0;
        isFindPath = 0;
        movePath = null;
        gameAttack.isStartAttackTimeCount = 0;
        robotol_init.keyReleased(0);
        robotol_init.releaseAllGoBack();
        mainMenu.updateLoadingBar(5, 0);

        // The old scene is released only after the flags above are reset. This must come before
        // addNPCToArray and map.initMap, or the new NPCs and map would be mixed with the old ones.
        releaseSceneData(true,true);

        netDeal.releaseNetNpcVecElements(genData.netNpcVec);
        if (teamManage.myTeamVec != null) {
            netDeal.releaseNetNpcVecElements(teamManage.myTeamVec);
            // mainMan goes back to the pre-team object before initMyTeamInfo rebuilds the team, so
            // the later calls work on that object.
            mainMan = teamManage.oldMainMan;
            teamManage.oldMainMan = null;
        }
        teamManage.initMyTeamInfo(true);
        attackWaitFrame = 0;
        noAttack = 0;
        mainMenu.updateLoadingBar(5, 0);
        isCanRelive = 1;
        // The previous ID is saved before currentScenceID is overwritten.
        oldScenceID = currentScenceID;
        currentScenceID = mapID;
        // mapAtt entries are matched on sID against the reduced ID, the same one used for the map
        // file.
        setNewPlaceID(mapID%1000);
        // Arriving at the place stored in bigMapID ends the isInRemove state.
        if(isInRemove==1&&currentPlace==bigMapID)
            isInRemove = 0;
        
        mainMenu.updateLoadingBar(5, 0);
        // A fresh array with mainMan added replaces npcArray. The old array was already nulled by
        // releaseSceneData.
        BASEOBJ[] tempNPCArray = addNPCToArray(npcArray, mainMan,1);
        if(npcArray!=null)
            npcArray=null;
        npcArray=tempNPCArray;
        mainMan.isDel = 0;
        mainMan.isMapDel = 0;
        String temp = getMapName(mapID%1000);
        mainMenu.updateLoadingBar(5, 0);
        
        // map.initMap runs between setGameShowCanvas and reSetCanvas, so it draws onto the game
        // canvas.
        gameShowManage.setGameShowCanvas();
        map.initMap(temp, cx, cy, currentScenceID);
        gameShowManage.reSetCanvas();
        robotol_init.initMgeStar();
        // The hero's position is copied from LXSMap after initMap, not taken from cx/cy directly.
        mainMan.currentX = LXSMap.currentX;
        mainMan.currentY = LXSMap.currentY;        
        NPC.setDirection(mainMan, dir);
        NPC.setStand(mainMan);
        mainMenu.updateLoadingBar(5, 1);
        reinitSenceNextID = -1;
        currentDoBaseObjID = -1;
        currentDoBaseObjType = 0;
        isInitScene2 = 1;
        isNeedRe=0;
        frontUi.drawFrontUi();//立刻重画
              // The position is reported only after currentScenceID holds the new map.
              netDeal.sendUpdateCurrentManPos(genData.loginInfo, currentScenceID, mainMan);
        {
            // While a gezi task is running, its script is requested instead of the scene's event
            // areas.
            if (geziTaskName == null) {
                netDeal.sendGetEventAreaOl(currentScenceID, -1, -1);
            } else {
                netDeal.sendGET_GEZITASK_SCRIPT_OL(geziTaskName);
            }
        }
        netAliveTime = Tool.mrc_getUptime();
        genData.canSendAgain = 0;
        isCanKeyPressed = 0;
        isNeedHint = 1;
        robotol_init.isDrawChatBottom = 1;        
        initRobotVec(mainMan);
   }

    

    static void gotoInitScene() {

        initScene2(nowmapID, nowcx, nowcy, nowdir);
        mainMan.currentX = LXSMap.currentX;
        mainMan.currentY = LXSMap.currentY;
        other.gotoNetLoadingBar("连接中，请稍等");
    }

    static void gotoGcNormalState() {
        robotol_init.currentState = 20;
    }

       //绘制基础游戏状态
     static void paintGcNormalState() {

          byte ck = 0;
          int offsetX = map.getOffsetForMapX();
          int offsetY = map.getOffsetForMapY();
          // While a gezi task with its data is active, drawing is skipped and the state switches
          // to 283 for this frame.
          if (geziTaskName != null && geziArray != null) {
              robotol_init.currentState = 283;
              return;
          }
          drawBufferMap();

          // The press hints and touch movement are handled only in states 20, 256 and 443, and not
          // during study or when the quick-use UI is hidden.
          if (robotol_init.currentState == 20
                    || robotol_init.currentState == 256||robotol_init.currentState == 443) {
              if (isStudy == false && isDrawItemFastUseUi==true) {
                    ck = drawEventPressHint();
                    if (robotol_init.currentPointX != -99 && robotol_init.currentPointY != -99) {
                        int x = mainMan.currentX - offsetX;
                        int y = mainMan.currentY - offsetY;
                        robotol_init.ckPointMove(x, y);
                    }
              }
          }
          // isDrawMainMan is cleared before and after drawObjs2, so the flag only holds a value
          // while objects are being drawn.
          isDrawMainMan = 0;
          drawObjs2();
          isDrawMainMan = 0;

          if (robotol_init.currentState == 20
                    || robotol_init.currentState == 256||robotol_init.currentState == 443) {
              if (isStudy == false && isDrawItemFastUseUi==true) {
                // The second hint is drawn only if drawEventPressHint returned 0 and the team
                // allows the player to act.
                if (ck == 0&&teamManage.isCanOperateByTeam()==true) {
                        drawEventPressHint2();
                }
          }
          }
          if(isMovieShow==0) {                
                 if(isCanKeyPressed==0){
                     other.drawChilun();
                 }
            if(AutomaticalFindWays.cursorAni != null){
                // The cursor animation cycles through frames 0..5 using updateFrame % 6.
                ANI_MAP.draw(AutomaticalFindWays.cursorAni, AutomaticalFindWays.cursorLocationX-LXSMap.currentScreenXPix, AutomaticalFindWays.cursorLocationY-LXSMap.currentScreenYPix, 0, updateFrame % 6, 0);
            }

            int size = itemUseBoxVec.size();
            if(size>0){
                if(isDrawItemFastUseUi)
                {
                    // Only the most recently added item's use box is shown.
                    ITEM it = (ITEM)itemUseBoxVec.elementAt(size-1);
                    shopScreen.drawItemUseBox(it);
                }
            }
                 
             boolean redrawFrontUi = false;   
             // A countdown of n (other than 3) forces n more front UI redraws, e.g. 2 → 1 → 0
             // gives two. A value of 3 never decreases, so the UI redraws every frame.
             if(frontUi.isBottomBarCartoon>0){ 
                 if(frontUi.isBottomBarCartoon!=3){         
                    frontUi.isBottomBarCartoon--;
                 }
                  redrawFrontUi = true;
              }
              if(isDrawItemFastUseUi)
              {
                  if(redrawFrontUi){
                      frontUi.drawFrontUi();
                  }
                Bitmap bbb = frontUi.getFightUIBmp();
                Game.gg.drawImage(bbb, 0, 0, 0,false);
              }else{
                  frontUi.drawFrontUi2();
              }

              frontUi.updateTaskTeamHint();
           }else{
                // While a movie is shown, the cached front UI is dropped and black 15-pixel bars
                // are drawn at the top and bottom.
                frontUi.frontUiCn = null;
                frontUi.frontUiBmp = null;
                int oneHeight = 15;
                Tool.myDrawRect( 0, 0, Tool.getScreenWidth(), oneHeight, 0, 0,0 );
                Tool.myDrawRect(0, Tool.getScreenHeight() - oneHeight, Tool.getScreenWidth(), oneHeight, 0, 0, 0);
                String sss = "跳过剧情";
                int strWidth = Game.font.stringWidth(sss);
                // The label is right-aligned 20 px from the right edge, 14 px above the bottom.
                int drawX = Tool.getScreenWidth() - strWidth-20;
                int drawY = Tool.getScreenHeight() - 14;
                Tool.myDrawText(sss , drawX, drawY, 0xff0000, 0);
           }
    
    }

     /**
      * infoHintArray needs at least 4 entries whenever isIconHint is set. Each icon is shown only
      * while mainMan.actionID < 4.
      */
     static void drawInfoHint(){
         int sx = 0;
         int sy = 20;
         if (isIconHint != 0) {
             // 未读信息
             if (isHaveUnRead == 1) {
                 if (mainMan.actionID < 4) {
                     infoHintArray[0] = 1;
                 } else {
                     infoHintArray[0] = 0;
                 }
             } else {
                 infoHintArray[0] = 0;
             }

             // 新消息
             if (isHaveNewMessage > 0) {
                 if (mainMan.actionID < 4) {
                     infoHintArray[1] = 1;
                 } else {
                     infoHintArray[1] = 0;
                 }
             } else {
                 infoHintArray[1] = 0;
             }
              // 组队信息
                if(teamManage.myTeamVec!=null){
                    if (mainMan.actionID < 4) {
                        infoHintArray[2] = 1;
                    } else {
                        infoHintArray[2] = 0;
                    }
                }else{
                    infoHintArray[2] = 0;
                }

              if (netDeal.ltHintT != -1) {
                    if (mainMan.actionID < 4) {
                        infoHintArray[3] = 1;
                    } else {
                        infoHintArray[3] = 0;
                    }
                }else{
                    infoHintArray[3] = 0;
                }
             int count = Tool.getArrayCount(infoHintArray, 0);
             for(int i=0;i<count;i++){
               if(infoHintArray[i]==1){
                   switch(i){
                   case 0:
                       // updateFrame/3%2 flips every 3 frames: frames 0–2 give 0, 3–5 give 1. Icon
                       // frames are 0/1 for unread, 2/3 for new message, 4 fixed for team, and 5/6
                       // for slot 3.
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 0+updateFrame/3%2); break;
                   case 1:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 2+updateFrame/3%2); break;
                   case 2:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 4); break;
                   case 3:
                       Tool.cutImage(imgSmallIcon, sx, sy, 20, 20, 5+updateFrame/3%2); break;
                   default:
                       break;
                   }
                   // Icons that are shown sit side by side, 20 px wide with a 2 px gap. Hidden
                   // ones leave no space.
                   sx += 22;
               }
             }
         }
        
     }

    static void drawBufferMap(){
         isDrawMapPos = 1;
                // 绘制大地图的函数
            if (isBigMap) {
                bigMapManage.drawBigMap(currentScenceID);
            } else {
                    map.paint(Tool.g1);
            }
    }


    /**
     * Does nothing while a gezi task is active. The saved state is what exitTipsHintState returns
     * to through goBack.
     */
    static void gotoTipsHintState() {
        if(geziTaskName == null){
            Game.currentScaleX = gameShowManage.GShowScaleX;
            Game.currentScaleY = gameShowManage.GShowScaleY;
            
            gameShowManage.saveLastCanvas();
            robotol_init.saveOldState();
            currentTipsArraySel = 0;
            tipsStrArraySel = 0;
            gameAttack.isStartAttackTimeCount = 0;
            robotol_init.currentState = 252;
            tipsStrArray= null;
            selected = 0;

        }
    }

    /**
     * Drops the tip data before leaving, so the next gotoTipsHintState starts with no tips.
     */
    static void exitTipsHintState(){
        tipBinArray = null;
        tipsStrArray = null;
        robotol_init.goBack();
    }

        static void releaseAllPath(){
                movePath = null;
            bigWorldPath = null;
            varMapPath = null;
            destVarMapPath = null;
    }
}
