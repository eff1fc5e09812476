package your.com91;

public class gameCanvas
{

    static  int remainTime = 0;//minutes
    static  int oldSysTime = 0;
    static  int nowOnlineTime = 0;

    static T_Vector inGameDownVec = null;//ingame down vec
    static  int currentInGameDownVersion = -1;//当前游戏中需要下载的版本，下载进来之后取
    
    static int currentScenceID;
    static int reinitSenceNextID;

    static BASEOBJ currentDoBaseObj2 = null;
    static int currentDoBaseObjID;
    static int currentDoBaseObjType;
    static GAMEEVENT currentEvent;

    static boolean isUpdateVersion;//是否需要更新版本

    static byte gameOverRobotOl2;//服务器要下线
    
    static byte gameOverRobotOl = 0;//主角掉线
    static  byte mieFrame = 0;
    static  short attackFrame = 0;
    static MONSTER ourMonster = null;

    static int updateFrame = 0;//游戏状态帧
    static byte noAttack = 0;
    static Map map = new Map();
    static byte isNeedRe = 0;//是否需要重新刷新事件

    static T_Vector checkCanFinishTaskVec = null;
    
    static int netAliveTime = 0;
    static String goodIntro = null;
    static String goodTitle = null;
    static byte isInBigMap = 0;
    static BASEOBJ mainMan;
    static int gameVecIndex = 0;
    static byte isFighting = 0;
    static boolean isSendExitAttackScreen = false;
     static short focusMoveSpeed;
     static byte moveSpeed;
     static BASEOBJ[] npcArray;
     static T_Vector allMonsterVec;
    static FIGHT_BIN enemyFightBin;
    static ANI_MAP daoguangAni;
    static byte daoguangFrame;
    static int dih;
    static boolean isTaskOver;
    static ANI_MAP ani_TaskOver;
    static int taskOverFrame;    
    static FIGHT_BIN ourFightBin;
    static int off_dtTime;
    static  byte isCanRelive;
        
    static void updateDaoGuang(){
        // Advances only on frames where updateFrame / 3 is even, that is 3 of every 6 frames (0-2,
        // 6-8, ...).
        if(updateFrame / 3 %2 == 0){
            daoguangFrame++;
            // Leaves only after the counter passes the frame count, one step beyond the last frame
            // index.
            if(daoguangFrame > ANI_MAP.getActionFrames(daoguangAni, 0) )
                exitDaoGuangScreen();
        }
    }
    
    static void updateTaskOver(){
        if(updateFrame / 3 %2 == 0){
            taskOverFrame ++;
            // The animation is dropped after its last frame index. isTaskOver then goes false, so
            // normal updates resume.
            if(taskOverFrame > (ANI_MAP.getActionFrames(ani_TaskOver, 0) - 1)){
                isTaskOver = false;
                taskOverFrame = 0;
            ani_TaskOver = null;
            }
        }
    }    
    
    static void exitEffectScreen() {
        if (currentEvent != null) {
            setEventEnd(currentEvent);
            updateNextEventVec();
        } else {
            robotol_init.goBack();
        }
    }
    
    static void reInitScene(int sceneID) {
        releaseSceneData(false, false);
        noAttack = 0;
        isCanRelive = 1;

    // mainMan is put into the new array, and the old array reference is replaced by it.
    BASEOBJ[] tempNPCArray = addNPCToArray(npcArray, mainMan, 1);
    if (npcArray != null) {
        npcArray = null;
    }
    npcArray = tempNPCArray;
    gettempObjArrayGloble();
    frontUi.drawFrontUi();
    }
    
    
    static void doReinitSenceEvent(DELEVENT e) {
    	int id = -1;
        reinitSenceNextID = -1;
    	int npcID = -1;
        // With no current object, the request goes out with npc id -1. With no event, it goes out
        // with event id -1.
        if(currentDoBaseObj2 != null){
	    currentDoBaseObjID = currentDoBaseObj2.objID;
	    currentDoBaseObjType = currentDoBaseObj2.objType;
	     npcID = currentDoBaseObjID;
        }
	isNeedRe = 1;
    	if(e != null){
    	    // gameVecIndex is reset only for a real event id.
    	    if(e.eventID != -1){
    	    gameVecIndex = 0;
    	    }

    	    id = e.eventID;

    	}
    
    	netDeal.sendGetEventAreaOl(currentScenceID, id, npcID);

    }

    
    
    static void updateInGameDown() {
        if (inGameDownVec != null) {

            UPDATE_FILE vvv;
            int rt;
            // Each pass sends the head file and then drops it. The loop ends when a send returns
            // 1, which leaves the rest for a later keep-alive tick, or when the list runs empty.
            do {
                int size = T_Vector.vec_getSize(inGameDownVec);
                vvv = (UPDATE_FILE) T_Vector.vec_elementAt(inGameDownVec, 0);

                rt = netDeal.sendDownLoadFile(vvv, 0, true);
                T_Vector.vec_removeElementAt(inGameDownVec, 0);
                // The size is read before the removal, so size - 1 is what is left. Once nothing
                // is left, the version is saved, so this batch only counts as done after its last
                // file was sent.
                if (size - 1 <= 0) {
                    inGameDownVec = null;
                    netDeal.saveNowDownVersion(currentInGameDownVersion, "ingameDown");
                    return;
                }
            } while (rt != 1) ;

        }
    }    
    
    
    static void checkAllReadyFinishTask(T_Vector vec) {//检查一系列任务是否可以完成
        int size = T_Vector.vec_getSize(vec);

        TASK t;
        for (int i = 0; i < size; i++) {
            t = (TASK) T_Vector.vec_elementAt(vec, i);
            if (npcArray != null) {
                int ccc = Tool.getArrayCount(npcArray, 0);
                BASEOBJ ooo;
                for (int j = 0; j < ccc; j++) {
                    ooo = npcArray[j];
                    if (ooo.task == t.taskID) {
                        // NPCs that hold one of these tasks switch their hint from 8 to 6.
                        if (ooo.imgHint == 8) {
                            ooo.imgHint = 6;
                        }
                    }
                }
            }
        }
        if (size > 0) {
            if (checkCanFinishTaskVec == null) {
                checkCanFinishTaskVec = T_Vector.vec_create();
            }
            for (int i = 0; i < size; i++) {
                t = (TASK) T_Vector.vec_elementAt(vec, i);
                // Tasks already in the list are not added again, so repeated checks do not grow
                // it.
                if (T_Vector.vec_indexOf(checkCanFinishTaskVec, t) == -1) {
                    T_Vector.vec_addElement(checkCanFinishTaskVec, t);
                }
            }
        }
        // The caller's vector is emptied. Its tasks now live only in checkCanFinishTaskVec.
        T_Vector.vec_removeAllElements(vec);
        getOneTaskShow();

    }
    static int hintFinishTaskID = -1;

    static void getOneTaskShow() {
        if (checkCanFinishTaskVec != null) {
            int size = T_Vector.vec_getSize(checkCanFinishTaskVec);
            if (size > 0) {
                // The hint shows the most recently added task. An empty or missing list leaves
                // hintFinishTaskID unchanged.
                TASK ttt = (TASK) T_Vector.vec_elementAt(checkCanFinishTaskVec, size - 1);
                hintFinishTaskID = ttt.taskID;
            }
        }
    }    

    static void updateNetAlive() {
        long t = Tool.mrc_getUptime();
        long v = t - netAliveTime;

        // These states and flags stop all keep-alive traffic, including the in-game download.
        if(robotol_init.currentState == 69 
        || isUpdateVersion
        || robotol_init.currentState == 3
        || robotol_init.currentState == 632
        || multyThreadDownFile.multyThreadArray != null
        || gameOverRobotOl2 == 1
        || gameOverRobotOl == 1){
            return;
        }


        int ggg = 2000;
        if (robotol_init.currentState == 46 || isFighting == 1) {
            ggg = 1000;
        }

        // The keep-alive fires at once while netAliveTime is still 0. After that it fires every
        // 2000 ms, or every 1000 ms in state 46 or while fighting.
        if (netAliveTime == 0 || v > ggg) {

            if (robotol_init.currentState != 201
            && genData.canSendAgain == 1) {
                updateInGameDown();
            }

            if (robotol_init.currentState != 201
                    && robotol_init.currentState != 467) {
                if (robotol_init.currentState == 58 && bigWorldMap.currentStateBg == 1) {

                    // Every send below clears canSendAgain, so only one request goes out until
                    // something else sets it back to 1.
                    if (genData.canSendAgain == 1) {
                        netDeal.sendUpdateInBigWorldMap();
                        netAliveTime = (int) t;
                        genData.canSendAgain = 0;
                    }
                } else if(robotol_init.currentState == 241){
                        if (genData.canSendAgain == 1) {
                            netDeal.sendUPDATE_PK_LIST_OL(leitaiModule.pkLevel, (byte)0);

                            netAliveTime = (int) t;
                            genData.canSendAgain = 0;
                        }
                } else if (robotol_init.currentState != 46 && isFighting != 1) {
                    if (robotol_init.currentState != 203
                     && robotol_init.currentState != 204
                     && robotol_init.currentState != 205
                     && robotol_init.currentState != 201
                     && robotol_init.currentState != 649
                            && mainMan != null) {
                        if (genData.canSendAgain == 1) {

                            if (isInBigMap == 0) {
                                netDeal.sendUpdateCurrentManPos(genData.loginInfo, currentScenceID, mainMan);
                            } else {
                                netDeal.sendUpdateInBigWorldMap();
                            }

                            netAliveTime = (int) t;
                            genData.canSendAgain = 0;
                        }
                    } else if (genData.canSendAgain == 1) {
                        // outside the game the update is sent without a player id
                        int playID = genData.loginInfo.playerID;
                        if (robotol_init.isInGame == 0) {
                            genData.loginInfo.playerID = -1;
                        }
                        netDeal.sendUpdateInAttackScreen();
                        netAliveTime = (int) t;
                        genData.canSendAgain = 0;

                        // The real id is put back right after the send, so only this one request
                        // sees -1.
                        genData.loginInfo.playerID = playID;
                    }

                } else if (genData.canSendAgain == 1) {
                    netDeal.sendUpdateInAttackScreen();
                    netAliveTime = (int) t;
                    genData.canSendAgain = 0;
                }

            } else {

                // Only this branch leaves netAliveTime unchanged, so the player-count request is
                // tried again on every tick that canSendAgain allows.
                if (genData.canSendAgain == 1) {
                    netDeal.sendUpdateServerPlayerCount();
                    genData.canSendAgain = 0;
                }
            }

        }

    }    
    
    static void gotoConvert() {
        // The old state is saved before it is replaced, so the conversion screen can return to it.
        robotol_init.saveOldState();
        attackFrame = 0;

        robotol_init.currentState = 214;
    }
    
    static void updateMonsterToVec(MONSTER newMonster, MONSTER oldMonster) {
        if (oldMonster != null) {
            // Items move rather than being copied: the old monster's references are set to null.
            newMonster.atkItem = oldMonster.atkItem;
            oldMonster.atkItem = null;
            int count = Tool.getArrayCount(newMonster.dfdItem, 0);
            for (int i = 0; i < count; i++) {
                newMonster.dfdItem[i] = oldMonster.dfdItem[i];
                oldMonster.dfdItem[i] = null;
            }
            // The index is taken before the removal. The new monster then takes the old one's
            // slot, so the vector order stays the same.
            int index = T_Vector.vec_indexOf(allMonsterVec, oldMonster);
            removeMonster(allMonsterVec, oldMonster);
            T_Vector.vec_insertElementAt(allMonsterVec, newMonster, index);
        }

    }   
    
    static void convertOver() {
        // Must run before nowCMonster and oldCMonster are cleared below.
        updateMonsterToVec(netDeal.nowCMonster, netDeal.oldCMonster);
        ourMonster = null;
        netDeal.nowCMonster.isInAttack = (byte) 1;
        netDeal.nowCMonster = null;
        netDeal.oldCMonster = null;

        addAutoHintInGame("进化完毕，能力大幅提升！");
    }    
    static void updateConvert() {
        attackFrame++;
        // attackFrame starts at 0 in gotoConvert, so the screen exits on the 100th update.
        if (attackFrame > 99) {
            exitConvertScreen();
        }
    }    
    
    static void updateManualHint() {

    }    
    /**
     * Whole minutes only. For example, 150000 ms gives 2. oldSysTime then jumps to now, so the
     * leftover 30000 ms is not carried over.
     */
    static void updateTime() {
        if (remainTime > 0) {
            int newSysTime = Tool.mrc_getUptime();
            int time = (newSysTime - oldSysTime) / (1000 * 60);//分钟
            if (time >= 1) {
                nowOnlineTime += time;
                remainTime -= time;
                oldSysTime = newSysTime;
                // Clamped at 0. The remainTime > 0 guard means this request goes out only once per
                // countdown.
                if (remainTime <= 0) {
                    remainTime = 0;
                    netDeal.sendGET_RANDOM_LIBAO_OL();
                }
            }

        }
    }   
    static void updateGameCanvas() {
        // While the task-over animation plays, every other update is skipped, including the
        // keep-alive.
        if(isTaskOver){
            updateTaskOver();
            return ;
        }
        byte needck = 0;
        if (off_dtTime > 0) {
            long t = Tool.mrc_getUptime();
            long v = t - dih;
            // Uses dih as a timestamp, so off_dtTime drops by at most 1 per second no matter the
            // frame rate.
            if (dih == 0 || v > 1000) {
                dih = (int) t;
                off_dtTime--;
            }
        }
        timeCountDownManage.updateDrawTimeDownVec();

            // Both disconnect paths return before the time and state updates. Path 2 also clears
            // path 1's flag and asks for the server notice.
            if (gameOverRobotOl == 1) {
                releaseGameCanvas();
                Game.gg.setColor(0);
                Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
                mainMenu.gotoMainMenu();
                mainMenu.paintMainMenu();
                gameOverRobotOl = 0;
                return;
            } else if (gameOverRobotOl2 == 1) {
                releaseGameCanvas();
                Game.gg.setColor(0);
                Game.gg.fillRect(0, 0, Game.truew, Game.trueh);
                gameOverRobotOl = 0;
                mainMenu.gotoMainMenu();
                netDeal.sendGetServerNotice(robotol_init.nowServerID);
                gameOverRobotOl2 = 0;

                return;
            }

        updateTime();
        switch (robotol_init.currentState) {
            case 20:
                if (noAttack == 0) {
                    touchBomb();
                }
                updateGcNormalState();
                break;
            case 22:
                updateAutoHint();
                break;
            case 24:
            case 30:
                updateCurrentNpc();
                break;
            case 26:
                updateFocusAutoMove(focusMoveSpeed);
                break;
            case 27:
                updateFlashScreen();
                break;
            case 28:
                updateCurrentNpc();
                break;
            case 29:
                updateDaoGuang();
                break;
            case 32:
                updateAniPlay();
                break;
            case 38:
                updateManualHint();
                break;
            case 45:
                monsterState.updateMonsterAttribute();
                break;
            case 46:
                gameAttack.updateAttackScreen();
                break;
            case 47:
                gotoAttackScreen();
                break;
            case 49:
            case 50:
                if (ourFightBin != null) {
                    gameAttack.updateFightBinMonster(ourFightBin);
                }
                if (enemyFightBin != null) {
                    gameAttack.updateFightBinMonster(enemyFightBin);
                }
                // Only state 50 runs the alive check below. State 49 just updates the fight bins.
                if(robotol_init.currentState == 50){
                    needck = 1;
                }
                // With no fight bin of our own there is nothing to leave, so the state goes
                // straight back to 20.
                if (ourFightBin == null) {
                    robotol_init.currentState = 20;

                } else {
                    // Sent only while isSendExitAttackScreen is false.
                    if(!isSendExitAttackScreen)
                    exitAttackScreen("111");

                    // keep the first monster alive when none is left
                    if(needck != 0 && isHaveAlive() == 0){
                            MONSTER m = (MONSTER) T_Vector.vec_elementAt(allMonsterVec, 0);
                            if (m != null) {
                               m.isAlive = 1;
                               MONSTER.setMonsterAtt(m, 100, 3, 1);

                            }
                    }
                }

                break;
            case 58:
                {
                    bigWorldMap.updateFrameBigWorld();
                    short currentStateBg = bigWorldMap.currentStateBg;
                    break;
                }
            case 65:
                mieFrame ++;
                // Exits after 31 updates, then resets for the next use.
                if(mieFrame > 30){
                    gotoFightWin();
                    mieFrame = 0;
                }
                break;
            case 67:
                // no net or npc update in this state
                return;
            case 214:
                updateConvert();
                break;
            case 256:
            case 443:
                updateAutoMoveState();
                if (noAttack == 0)touchBomb();
                break;
            case 283:
                updateGEZI_TASK_STATE();
                break;
            case 464:
                ViewAttackScreen.updateVIEW_FIGHT_STATE();
                break;
            case 650:
                updateNPC_AUTO_MOVE_STATE();
                break;           
            case 651:
                updateSHOW_NPC_ACT_STATE();
                break;
            case 652:
                updateMAN_WAITING_STATE();
                break;
            case 653:
                updateBLACKBG_TXT_STATE();
            break;
            default:
                break;
        }

        updateNetAlive();
        updateNpcOrNetPlayerShow();
    }
    
    
    static void updateNpcOrNetPlayerShow(){
        
    if(isFighting == 0){
        updateNetNpcVec(genData.netNpcVec);
        
        updateTeamVec(1, teamManage.myTeamVec, null);

        // A member who is not the leader has the map follow entry 0 of the team. In state 464 the
        // view is left where it is.
        if(teamManage.isTeamMemberNotLeader()){
            FRIEND_OBJ_NET_NPC np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamManage.myTeamVec, 0);
            
                int newX = np.bObj.currentX;
                int newY = np.bObj.currentY;
            if(robotol_init.currentState == 464){
                return ;
            }

                // Must be called with the old position before currentX and currentY are
                // overwritten.
                reSetMapPosition(map.lxsmap.currentX, map.lxsmap.currentY, newX, newY);
                map.lxsmap.currentX = newX;
                map.lxsmap.currentY = newY;            
        }
    }
    }
    
    // directions: 1 right, -1 left, 2 down, 0 up
    static byte updateNetNpc(FRIEND_OBJ_NET_NPC np){
        // Moves along x first. y is only tried once x matches stopX or the x step is blocked.
        if(np.bObj.currentX != np.stopX){

            if(np.bObj.currentX < np.stopX)
            NPC.setDirection(np.bObj, 1);
            else
            NPC.setDirection(np.bObj, -1);

            // The map check is skipped when the local player belongs to this NPC's team, so team
            // members are never blocked.
            if(map.ckManMove(np.bObj.currentDirection, moveSpeed, np.bObj.currentX, np.bObj.currentY, np.bObj) == 0 
            || (np.teamPlayerVec != null && teamManage.isInNpcTeam(np.teamPlayerVec, 
            genData.loginInfo.playerID)
            )
            ){

                    NPC.setMove(np.bObj);

                if (np.bObj.currentDirection == -1) {//向左移动
                    np.bObj.currentX -= moveSpeed;


                    // Clamped so a step never overshoots. For example, x 10, stopX 12, speed 4
                    // gives 14, which becomes 12.
                    if (np.bObj.currentX < np.stopX)
                    {
                        np.bObj.currentX = np.stopX;
                    }

                } else if (np.bObj.currentDirection == 1) {
                    np.bObj.currentX += moveSpeed;

                    if (np.bObj.currentX > np.stopX)
                    {
                        np.bObj.currentX = np.stopX;
                    }

                }
                // 1 means a step was taken this frame. 0 means the NPC stands and is turned to
                // stopDirection.
                return 1;
            }else{

                NPC.setStand(np.bObj);
            }
        }

        if(np.bObj.currentY != np.stopY){

            if(np.bObj.currentY < np.stopY)
            NPC.setDirection(np.bObj, 2);
            else
            NPC.setDirection(np.bObj, 0);
            if(map.ckManMove(np.bObj.currentDirection, moveSpeed, np.bObj.currentX, np.bObj.currentY, np.bObj) == 0 
            || (np.teamPlayerVec != null && teamManage.isInNpcTeam(np.teamPlayerVec, 
			genData.loginInfo.playerID)
            )
            ){

                    NPC.setMove(np.bObj);

                if (np.bObj.currentDirection == 0) {//向上移动
                    np.bObj.currentY -= moveSpeed;


                    if (np.bObj.currentY < np.stopY)
                    {
                        np.bObj.currentY = np.stopY;
                    }

                } else if (np.bObj.currentDirection == 2) {
                    np.bObj.currentY += moveSpeed;

                    if (np.bObj.currentY > np.stopY)
                    {
                        np.bObj.currentY = np.stopY;
                    }

                }

                return 1;
            }else{

                NPC.setStand(np.bObj);
            }


        }else{

                NPC.setStand(np.bObj);
        }


        // Only once both axes are settled or blocked does the NPC turn to its final facing.
        if(np.bObj.currentDirection != np.stopDirection){
            NPC.setDirection(np.bObj, np.stopDirection);
        }
        
        return 0;
    }
    
    static void setRobotStand(BASEOBJ obj){
        if(obj.robotVec != null && obj.positionVec != null){
            int size = T_Vector.vec_getSize(obj.robotVec);
            int ccc = T_Vector.vec_getSize(obj.positionVec);
            BASEOBJ robotobj;
            for(int i=0; i<size; i++){
                robotobj = (BASEOBJ)T_Vector.vec_elementAt(obj.robotVec, i);
                // Robots are set to stand only when positionVec holds exactly 6 entries.
                if(ccc == 6)
                NPC.setStand(robotobj);
            }
        }
    }
    
    static void updateTeamVec(int j, T_Vector myTeamVec, FRIEND_OBJ_NET_NPC leader){
        int begin;
        // Without an explicit leader, entry 0 is the leader and following starts at 1. With one,
        // every entry from 0 follows it.
        if(leader == null)
        begin = 1;
        else
            begin = 0;
        if(myTeamVec != null){
                int size = T_Vector.vec_getSize(myTeamVec);
                    FRIEND_OBJ_NET_NPC np;
                    if(leader == null)
                    np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(myTeamVec, 0);
                    else
                        np = leader;
                    
                    byte ck = 0;
            if(j == 1){
                // When the local player leads this team, the team is not moved here.
                if(netDeal.isLeaderNP(np) == 1 && teamManage.isTeamLeader){
                    return ;    
                }
                    np.teamPlayerVec = myTeamVec;
                    ck = updateNetNpc(np);
                    if(ck == 0){
                        setTeamStand(teamManage.myTeamVec);


                    }
            }else{
            ck = 1;
            }
                    
                    FRIEND_OBJ_NET_NPC nnn;
                    // Each member follows the trail of the one before it, because np moves one
                    // step down the chain on every pass.
                    for(int i=begin; i<size; i++){
                        nnn = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(myTeamVec, i);
                        // When the leader did not move, each previous member in the chain is set
                        // to stand instead of being moved.
                        if(ck == 1)
                        addPosition(np.bObj, np.bObj.currentX, np.bObj.currentY, np.bObj.currentDirection, nnn.bObj);
                        else{
                            NPC.setStand(np.bObj);
                        }
                        
                        np = nnn;
                    }
            }
    }
    static void setTeamStand(T_Vector teamVec){
        if(teamVec != null){
                int size = T_Vector.vec_getSize(teamVec);
                FRIEND_OBJ_NET_NPC np;
                for(int i=0; i<size; i++){
                np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(teamVec, i);
                NPC.setStand(np.bObj);
                }
        }
    }
    static void updateNetNpcVec(T_Vector vvv){
    if(vvv != null){
        int size = T_Vector.vec_getSize(vvv);
        FRIEND_OBJ_NET_NPC np;
        byte ck;
        for(int i=0; i<size; i++){
            np = (FRIEND_OBJ_NET_NPC)T_Vector.vec_elementAt(vvv, i);
            ck = updateNetNpc(np);
            
            if(ck == 1){
                 int size1 = 0;
                if(np.teamPlayerVec != null)
                size1 = T_Vector.vec_getSize(np.teamPlayerVec);
                
                // A lone NPC drags its robot along its trail. An NPC with a team moves the team
                // instead.
                if(size1 == 0)
                    
                    addPositionRobot(np.bObj, np.bObj.currentX, np.bObj.currentY, np.bObj.currentDirection);
                else{
                    updateTeamVec(0, np.teamPlayerVec, np);
                }
            }else{
                        int size1 = 0;
                        if(np.teamPlayerVec != null)
                        size1 = T_Vector.vec_getSize(np.teamPlayerVec);
                        setTeamStand(np.teamPlayerVec);
                // A stopped NPC with no team still stands its first robot.
                if(size1 ==0 && np.bObj.robotVec != null){
                    BASEOBJ robotObj = (BASEOBJ)T_Vector.vec_elementAt(np.bObj.robotVec, 0);
                        NPC.setStand(robotObj);
                }
            }
        }
    }    
    
    }

    static void gotoGoodDetailView(String intro, String title, int t) {
        robotol_init.saveOldState();
        robotol_init.currentState = t;
        shopScreen.itemIntroArray = null;
        goodIntro = intro;
        goodTitle = title;
    }
    
}
