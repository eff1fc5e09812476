package your.com91;

/**
 * Shared state for the event, select, tip and task-detail screens. Every member is static, so the
 * screens all read and write one copy of it.
 */
public class gameCanvas {
    static GAMEEVENT currentEvent;

    static int trans_mapID,trans_x,trans_y;

    static int currentScenceID;

    static boolean isBackEvent;
    static BASEOBJ currentDoBaseObj;
    static BASEOBJ mainMan;

    static TIP_BIN[] tipBinArray = null;

    static int currentSelTaskID;

    static byte isGiveUpTask=0;

    static int Player_Chice = 0;
    static int Player_MaxNum = 0;

    static BASEOBJ currentDoBaseObj2=null;

    static String taskIntro=null;

    static String[] selectStrArray=null;
    static int selected=0;

    static byte isOk=0;
    static String[] hintStrArray=null;

    static Map map=new Map();

    static int currentTipsArraySel=0;
    static String[] tipsStrArray=null;

    static int taskTypeSel=0;

    static UNGET_TASK_INFO[] ungetTaskArray=null;

    static String goodIntro=null;
    static String goodTitle=null;

    static String taskDetailIntro=null;

    static String startNpcName=null;
    static String stopNpcName=null;
    static String awardStr=null;
    static String[] awardStrArray=null;
    static String taskName=null;
    static String taskPlaceName=null;
    static String taskTarget=null;
    static int stopNpcMapID=-1;
    static String chenghaoName=null;
    static String touxianName=null;
    static String stopNpcGoName=null;
    static int targetMapID=-1;
    static String targetGoName=null;
    static String selAwardStr=null;
    static UNGET_TASK_INFO ungetTaskInfo=null;
    static byte isManualDel=0;
    static TEC_PRICE[] tecPriceArray=null;
    static String geziTaskName=null;

    static int cID;

    /**
     * Handles keys on the select screen. Key -7 closes the screen, and the confirm branch falls
     * back to it whenever a choice leads nowhere.
     */
    static void selectScreenKeyCode(int KeyCode){
    	int count = 0;
    	if (selectStrArray != null) {
    		count = selectStrArray.length;
    	}
        switch(KeyCode){
            case -7:
            {
        	// While geziTaskName is set, this screen cannot be closed with key -7.
        	if (geziTaskName != null) {
        		return;
        	}
                Player_Chice = 0;
                releasedSelectScreen();
                currentEvent=null;
                isBackEvent=true;

                // When LianMengModule.vec_action is set, closing goes to state 606 instead of
                // state 20.
                if(LianMengModule.vec_action!=null){
                    robotol_init.currentState=606;
                    break;
                }

                robotol_init.currentState=20;
                    
            }
            break;

            case 4096:
            case -6:
            case -5:
            {
            	// The cast assumes the current event's son is a SELECTEVENT. The script is looked
            	// up with selected, not with Player_Chice.
            	if (count > 0 && currentEvent!=null) {
            	    int current_sel_event=((SELECTEVENT)currentEvent.son).select[selected];
            	    // An entry of -1 in the select table has no script, so choosing it closes the
            	    // screen.
            	    if( Player_Chice<Player_MaxNum&&current_sel_event!=-1){
            	        Player_Chice = 0;
            	        // currentDoBaseObj2 becomes the active object only when a script is
            	        // actually requested.
            	        currentDoBaseObj=currentDoBaseObj2;
            	        netDeal.sendGetEventScript(currentDoBaseObj, current_sel_event);
            	        break;
            	    }
            	    
            	    selectScreenKeyCode(-7);
            	} else {
            	    if(LianMengModule.vec_action!=null){
            	        String strSel = "";
            	        if (selectStrArray != null) {
            	        	strSel = selectStrArray[Player_Chice];
            	        }
            	        // Only the 寻路 and 传送 entries do anything here. Any other entry closes the
            	        // screen.
            	        if(Tool.mrc_strcmp(strSel, "寻路")==0 ){

            	            // Members who are not the leader get a hint and the screen stays open.
            	            if(teamManage.isTeamMemberNotLeader()){
            	                addAutoHintInGame("不是队长，不能使用寻路！");
            	                return;
            	            }

            	            int dmapID=trans_mapID;
            	            int dx=trans_x;
            	            int dy=trans_y;

            	            robotol_init.saveOldState();
            	            // map coordinates are sent in 24-pixel tiles
            	            netDeal.sendFindPathOl(149, currentScenceID,
            	                    (map.acculateX(mainMan.currentX)) / 24,
            	                    (mainMan.currentY) / 24,
            	                    dmapID,

            	                    map.acculateX(dx) / 24,
            	                    map.acculateY(dy) / 24);
                        
            	            break;
            	        }else if(Tool.mrc_strcmp(strSel, "传送")==0 ){
            	            TASK t=(TASK)LianMengModule.vec_action.elementAt(LianMengModule.task_sel);
                        
            	            robotol_init.saveOldState();
            	            netDeal.sendHD_TRANS_OL(t.taskID);

            	            break;
            	        }

            	        selectScreenKeyCode(-7);
            	        break;
            	    }

            	    // Only the last entry, and only when it reads 寻路, starts a path search. The
            	    // earlier entries end the event.
            	    if (Player_Chice >= Player_MaxNum-1 ) {
            	        String strSel = "";
                    if (selectStrArray != null) {
                        strSel = selectStrArray[Player_Chice];
                    }
            	        if(Tool.mrc_strcmp(strSel, "寻路")==0 ){

                    if( ungetTaskInfo==null ){
                        if(teamManage.isTeamMemberNotLeader()){
                            addAutoHintInGame("不是队长，不能使用寻路！");
                            return;
                        }

                        // A result of zero or less from isCanFindPath leaves the screen open and
                        // sends nothing.
                        byte key = isCanFindPath();
                        if( key<=0 )
                            break;
                        
                        int dmapID=trans_mapID;
                        int dx=trans_x;
                        int dy=trans_y;

                        // Key -7 is handled before the state is saved, so the saved state is the
                        // one after that key.
                        robotol_init.keyPressed2(-7);
                        robotol_init.saveOldState();
                        netDeal.sendFindPathOl(149, currentScenceID,
                                (map.acculateX(mainMan.currentX)) / 24,
                                (mainMan.currentY) / 24,
                                dmapID,

                                map.acculateX(dx) / 24,
                                map.acculateY(dy) / 24);
                                             
                        break;

                    }
                                   
                    // Task type 2 never offers a path search from this entry.
                    if( taskTypeSel==2 ){
                        break;
                    }
   
                    if(teamManage.isTeamMemberNotLeader()){
                        addAutoHintInGame("不是队长，不能使用寻路！");
                        return;
                    }

                    int tMapID = ungetTaskInfo.mapID;
                    int tX = ungetTaskInfo.x;
                    int tY = ungetTaskInfo.y;
                    // A map ID of -1, or a coordinate of zero or less, means the task has no
                    // usable target.
                    if( tMapID==-1 || tX<=0 || tY<=0 ){
                        addAutoHintInGame("无法寻路");
                        return;
                    }
            
                    robotol_init.keyPressed2(-7);
                    robotol_init.saveOldState();
                    netDeal.sendFindPathOl(149,currentScenceID, 
                                    (map.acculateX(mainMan.currentX)) /24, 
                        (mainMan.currentY)/24, 
                     tMapID, 
                            ( ( map.acculateX(tX) ) )/24, 
                                    (map.acculateY(tY))/24 );


                    break;

                }

            	        selectScreenKeyCode(-7);
            	        break;
                    
                }

            	    // The event is marked ended before the next events are taken up.
            	    Player_Chice = 0;
            	    releasedSelectScreen();
            	    if( currentEvent!=null ){
            	        setEventEnd(currentEvent);
            	    }
            	    updateNextEventVec();
            	}

            }
            break;

            case -3:
            case 2048:
            {
                if (Tool.introNeedKeyPressed == 1) {
                    // This scrolls the hint by one page of Tool.globleSize lines and stops at the
                    // first line.
                    selectHintSel -= Tool.globleSize;
                    if (selectHintSel < 0) {
                        selectHintSel = 0;
                    }
                    Tool.lastKey = null;
                }
                
                --shopScreen.Task_choise;

                if (shopScreen.Task_choise < 0) {
                    // Task_choise wraps to Task_Max here.
                    shopScreen.Task_choise = shopScreen.Task_Max;
                }
            }
            break;

            case -4:
            case 8192:
            {
                if (Tool.introNeedKeyPressed == 1) {
                    int ccc = Tool.getArrayCount(hintStrArray, 0);
                    selectHintSel += Tool.globleSize;
                    // With no hint lines ccc is 0, so the index becomes -1. Tool.lastKey is
                    // updated only when the page actually moved.
                    if (selectHintSel >= ccc) {
                        selectHintSel = ccc-1;
                    } else {
                        Tool.lastKey = Tool.currentColorKey;
                    }
                }

                ++shopScreen.Task_choise;
                
                if (shopScreen.Task_choise >= shopScreen.Task_Max) {
                    shopScreen.Task_choise= 0;
                }

            }
            break;

        }
    }

    /**
     * Resets every task-detail field. Map IDs go back to -1, the same value they start with.
     */
    static void releaseTaskDetail() {
        taskDetailIntro=null;
        if( chenghaoName!=null )
            chenghaoName=null;
        if( touxianName!=null )
            touxianName=null;
        taskDetailIntro=null;
        targetMapID=-1;
        stopNpcMapID=-1;
        startNpcName=null;
        if( awardStrArray!=null )
            awardStrArray=null;

        selAwardStr=null;

        shopScreen.itemIntroArray2=null;

        stopNpcName=null;
        awardStr=null;
        taskName=null;
        taskPlaceName=null;

        if( stopNpcGoName!=null )
            stopNpcGoName=null;
        if( targetGoName!=null )
            targetGoName=null;

        taskTarget=null;
        shopScreen.itemIntroArray=null;
    }

    /**
     * Handles keys on the detail screen. Most actions apply only in state 55. Any break out of the
     * inner switch falls through to the shared close-down below it.
     */
    static void viewTaskDetailKeyPressed(int KeyCode) {
        int count = 0;
        if (shopScreen.itemIntroArray != null) {
            count = Tool.getArrayCount(shopScreen.itemIntroArray, 0);
        }
        switch(KeyCode){

            case 32768:
            case -2:
                // The choice and the intro line both wrap around. With count 0, moving up sets
                // currentItemIntroSelected to -1.
                Player_Chice++;
                if (Player_Chice > Player_MaxNum - 1) {
                    Player_Chice = 0;
                }
                shopScreen.currentItemIntroSelected++;
                if (shopScreen.currentItemIntroSelected >= count) {
                    shopScreen.currentItemIntroSelected = 0;
                }

                break;
                
            case 512:
            case -1:
                Player_Chice--;
                if (Player_Chice < 0) {
                    Player_Chice = Player_MaxNum - 1;
                }
                
                shopScreen.currentItemIntroSelected--;
                if (shopScreen.currentItemIntroSelected < 0) {
                    shopScreen.currentItemIntroSelected = count - 1;
                }

                break;

            case 8192:
            case -4:
                if (robotol_init.currentState == 55) {
                    // Bag_Chice stops at both ends, within 0 to Max_Size-1, instead of wrapping.
                    shopScreen.Bag_Chice++;
                    if (shopScreen.Bag_Chice > shopScreen.Max_Size - 1) {
                        shopScreen.Bag_Chice--;
                    }
                }
                break;

            case 2048:
            case -3:
                if (robotol_init.currentState == 55) {
                    shopScreen.Bag_Chice--;
                    if (shopScreen.Bag_Chice < 0) {
                        shopScreen.Bag_Chice++;
                    } 
                }
                break;

            case 4096:
            case -5:
            case -6:
                if (robotol_init.currentState == 55) {
                    // Every code that reaches here matches this inner switch. A break inside it
                    // goes on to release the detail and close the screen.
                    switch (KeyCode) {
                        case -6:
                        case -5:
                        case 4096:
                        {
                            if( ungetTaskInfo==null ){                        
                                // The last entry is the give-up action. Every entry before it
                                // starts a path search.
                                if( Player_Chice<Player_MaxNum-1 ){
                                    if(teamManage.isTeamMemberNotLeader()){
                                        addAutoHintInGame("不是队长，不能使用寻路！");
                                        return;
                                    }

                                    byte key = isCanFindPath();
                                    // If no path is possible, the detail screen closes without
                                    // sending anything.
                                    if( key<=0 )
                                        break;
                        
                                    int dmapID=trans_mapID;
                                    int dx=trans_x;
                                    int dy=trans_y;

                                    robotol_init.keyPressed2(-7);
                                    robotol_init.saveOldState();
                                    netDeal.sendFindPathOl(149, currentScenceID,
                                            (map.acculateX(mainMan.currentX)) / 24,
                                            (mainMan.currentY) / 24,
                                            dmapID,

                                            map.acculateX(dx) / 24,
                                            map.acculateY(dy) / 24);
                                                         
                                    return;
                                }
                            
                                TASK ttt=getTask(currentSelTaskID);
                                // Giving up takes two passes. The first shows a confirmation hint.
                                // A later pass with isOk already set resets it and sends the
                                // delete.
                                if( isGiveUpTask ==1 ){
                                    if(teamManage.isTeamMemberNotLeader()){
                                        addAutoHintInGame("不是队长，不能放弃任务！");
                                        return;
                                    }
                                    byte key = isTaskCanDel(ttt);

                                    if( key==1 ){
                                        if(isOk == 0){
                                            gotoHint("是否确定放弃此任务?");
                                            return;
                                        }else{
                                            isOk=0;
                                            goBackAll(20);

                                            robotol_init.saveOldState();
                                    
                                            // isManualDel is set before the delete request goes
                                            // out.
                                            isManualDel=1;
                                            netDeal.sendDelTaskEventOl(ttt.index,ttt.taskID);
                                            return;

                                        }
                                    }

                                }
                                
                                // If isTaskCanDel does not return 1, or this is not a give-up, the
                                // screen just closes.
                                break;

                            }

                            if( Player_Chice<Player_MaxNum-1 ){
                                if(teamManage.isTeamMemberNotLeader()){
                                    addAutoHintInGame("不是队长，不能使用寻路！");
                                    return;
                                }

                                int tMapID = ungetTaskInfo.mapID;
                                int tX = ungetTaskInfo.x;
                                int tY = ungetTaskInfo.y;
                                if( tMapID==-1 || tX<=0 || tY<=0 ){
                                    addAutoHintInGame("无法寻路");
                                    return;
                                }
            
                                robotol_init.keyPressed2(-7);
                                robotol_init.saveOldState();
                                netDeal.sendFindPathOl(149,currentScenceID, 
                                        ( (map.acculateX(mainMan.currentX)) )/24, 
                                        (mainMan.currentY)/24, 
                                        tMapID, 
                                        ( ( map.acculateX(tX) ) )/24, 
                                        (map.acculateY(tY))/24 );

                                return;
                            }
                        }
                        break;
                    }

                    releaseTaskDetail();
                    Player_Chice = 0;
                    shopScreen.Bag_Chice = 0;
                }

                // This close-down is shared by key -7 below.
                if (ungetTaskArray != null) {
                    releaseUngetTaskArray();
                }

                taskIntro=null;
                taskDetailIntro=null;
                shopScreen.itemIntroArray=null;

                if( goodIntro!=null )
                    goodIntro=null;
                if( goodTitle!=null )
                    goodTitle=null;

                robotol_init.goBack();

                // While tecPriceArray is held, the current event is left open.
                if (tecPriceArray == null) {
                    if( currentEvent!=null ){
                        setEventEnd(currentEvent);
                        currentEvent=null;
                        updateNextEventVec();
                    }
                }

                break;

             case -7:
                if (robotol_init.currentState == 55) {
                    releaseTaskDetail();
                    Player_Chice = 0;
                    shopScreen.Bag_Chice =0;
                }

                if (ungetTaskArray!=null) {
                    releaseUngetTaskArray();
                }

                taskIntro=null;
                taskDetailIntro=null;
                shopScreen.itemIntroArray=null;

                if( goodIntro!=null )
                    goodIntro=null;
                if( goodTitle!=null )
                    goodTitle=null;

                robotol_init.goBack();

                 if (tecPriceArray == null) {
                     if( currentEvent!=null ){
                         setEventEnd(currentEvent);
                         currentEvent=null;
                         updateNextEventVec();
                     }
                 }
          
                break;

            default:
                break; 
        }
    }

    static void gotoWorldBigMapGoto(GAMEEVENT e, int viaPlace){
        currentEvent=e;
        // viaPlace is kept in cID before the request is sent.
        cID = viaPlace;
        netDeal.sendGotoBigMapOl(viaPlace);
    }

    static void gotoWorldBigMapGoto2(short placeID){
        currentEvent=null;
        // The state is set to 58 before it is saved, so 58 is what gets saved.
        robotol_init.currentState = 58;
        robotol_init.saveOldState();
        netDeal.sendAMessage(539);
    }

    static int selectHintSel;


    /**
     * Draws a centred page label with a previous label to its left and a next label to its right,
     * 5 pixels apart. Example: currentPage 0 and maxPage 5 give "第1页,共5页".
     */
    static void drawPageInfo(int sx, int sy, int oneHeight, int maxPage, int currentPage){
        int allWidth=Tool.getScreenWidth();

        Tool.drawTopRect(sx, sy, allWidth,oneHeight);

        String str;
        // currentPage counts from 0, but it is shown counting from 1.
        String temp = strDo.intToStr(currentPage+1);
        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc("第", temp),"页,共");
        temp = strDo.intToStr(maxPage);
        str = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str,temp),"页");

        int w=Tool.myTextWidthHeight(str, 0, 0);
        int h=Game.S_font_h;
        Tool.myDrawText(str,sx+(allWidth-w)/2,(oneHeight-h)/2+sy ,255, 255,255, 0,0);

        int left=(allWidth-w)/2+sx-5;
        int right=(allWidth-w)/2+sx+5+w;
        str="上页(4键)";
        w=Tool.myTextWidthHeight(str, 0, 0);
        h=Game.S_font_h;
        left-=w;
        Tool.myDrawText(str,left,(oneHeight-h)/2+sy,255, 0,0, 0,0);
        // a touch on the label acts as the matching key
        if( robotol_init.isPointIn(left,(oneHeight-h)/2+sy,w,h)==1){
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(10,left,(oneHeight-h)/2+sy,w,h);
            robotol_init.cleanPoint();
        }
        
        str="下页(6键)";
        Tool.myDrawText(str,right,sy+(oneHeight-h)/2 ,255, 0,0, 0,0);
        if( robotol_init.isPointIn(right,(oneHeight-h)/2+sy,w,h)==1){
            soundManage.playHisMusic();
            robotol_init.setKeyPoint(12,right,(oneHeight-h)/2+sy,w,h);
            robotol_init.cleanPoint();
        }

    }

    static void keyPressedTipsHintState(int keyCode) {
        // tipBinArray must not be null here, or this line throws.
        int count=tipBinArray.length;
        switch(keyCode){

            case -6:
            case -7:
                Player_Chice=0;
                exitTipsHintState();
                TCanvas.image = null;

                if( funOpenManage.isFunOpen(4,false) ){

                    if( gameShowManage.isHaveEffectHint(2) ){
                        robotol_init.saveOldState();
                        netDeal.sendAMessage(612);
                    }
                }

                break;
                
            case 4096:
            case -5:
                // Confirming on the last choice acts like key -6. Any other choice moves on to the
                // next tip, and leaves the state after the last tip.
                if( Player_Chice<Player_MaxNum-1 ){
                    Player_Chice=0;
                }else{
                    keyPressedTipsHintState(-6);
                    break;
                }

                currentTipsArraySel++;
                if( currentTipsArraySel>=count ){ 
                    exitTipsHintState();
                }else{
                    // The stored text belongs to the tip just left, so it is cleared.
                    tipsStrArray=null;
                }

                break;
                
            case -4:
            case 8192:
                currentTipsArraySel++;
                // Unlike confirm, right stops at the last tip. The text is cleared only when the
                // tip actually changes. Example: with count 3, pressing right at tip 2 stays on 2
                // and keeps the text.
                if( currentTipsArraySel>=count ){
                    currentTipsArraySel=count-1;
                }else{
                    tipsStrArray=null;
                }
                break;
 
            case -3:
            case 2048:
                --currentTipsArraySel;
                if(currentTipsArraySel<0){
                    currentTipsArraySel=0;
                }else{
                    tipsStrArray=null;
                }
 
                break;
            case -2:
            case 32768:
                Player_Chice++;
                if (Player_Chice > Player_MaxNum - 1) {
                    Player_Chice = 0;
                }
                break;
            case -1:
            case 512:
                Player_Chice--;
                if (Player_Chice < 0) {
                    Player_Chice = Player_MaxNum - 1;
                }
                break;

        }

    }

    /**
     * Every key, whatever its code, cancels the automatic move and drops all paths.
     */
    static void keyPressedAutoMoveState(int keyCode) {
        releaseAutoMove();
        releaseAllPath();

        addAutoHintInGame("已经退出自动寻路");
    }

}
