package your.com91;

import javax.microedition.lcdui.Image;

//!------------------------------
public class gameCanvas
{
static BASEOBJ mainMan = null;
static int currentEventID = 0;
static GAMEEVENT currentEvent = null;
static DELEVENT doEnterEvent = null;
static byte enterUiHint = 0;
static int oState = -1;
static byte isWorldShake = 0;
static byte attackType = 0;
static int winEventID;
static int loseEventID;
static byte isNpcFight = 0; //表示是否因为NPC战斗而战斗
static T_Vector npcAttackMonsterVec = null;

//!event
static int gameVecIndex = 0;
//! 提示信息组.
static T_Vector sysRollStrVec = new T_Vector( );

static byte isFighting = 0; //! 用来标识是否在打斗中
static byte attackOverEventID; //! 表述如果战斗结束后需要设定什么
static byte isSkip = 0; // 有些事件如果在跳过的时候应该怎么处理的问题
//{{{ 滚动数值
static int temp_size = 12;
static byte needAliveHint = 0;
static byte needR = 0;
static short currentPlace = 0; //! 记录当前地图
static String hintInGameStr = null;
static String[] hintStrInGameArray = null;
static int hintStrInGameFrame = 999;
static T_Vector XianshiStrVec = null;
static int sysRollCol = 0; //! 系统消息滚动字条颜色.
static int sysRollCount = 0; //! 系统消息计数.

   //~创建地图.
static Map map = new Map( );
static int[] varMapPath = null;
static int currentScenceID;
static Image img_inforBox;
static Image img_attInforBox = null;
static int maxAutoHintFrame = 0;
static byte isBigEvent = 0;
static T_Vector bigEventHintStr = null;
static SELECTEVENT selTaskEvent = null;
static int fightOverGoEvent = 0;
static String[] chenghaoArray = null;
static int chenghaoLevel = 0;

static void doSelectEvent( SELECTEVENT selectEvent ){
	int pos = strDo.indexOf( selectEvent.hintStr, "taskID=", 0 );
	if( pos == -1 ){
		gotoSelectScreen( selectEvent.hintStr, selectEvent.selectArray, selectEvent.father ); //~挂起弹出方框.
	}
	else //接任务界面.
	{
		// The task ID is read from the hint text after "taskID=". The select event is kept in
		// selTaskEvent while the request is out.
		String temp = Tool.subIndexEndStr( selectEvent.hintStr, "taskID=", "=", "|", 0 );
		int taskID = strDo.strToInt( temp );
		selTaskEvent = selectEvent;
		netDeal.sendGetGoodDetail( taskID, 166, 0 );
	}
}

static void doGoToFightEvent( DELEVENT delEvent  ){
	npcAttackMonsterVec = delEvent.monsterVec; //~NPC战斗.
	// The win and lose follow-up event IDs come from the event's x and y fields.
	winEventID = delEvent.x;
	loseEventID = delEvent.y;
	isNpcFight = 1;
	needAliveHint = delEvent.is;
	// The event is ended before the attack screen opens.
	setEventEnd( delEvent.father );
	attackType = 3;
	gameCanvas.gotoAttackScreen( ); 
}

static void doMapGotoEvent( GAMEEVENT gameEvent ){
	setEventEnd( gameEvent );
	updateNextEventVec( );
	// Clears any held key before the map jump.
	robotol_init.keyReleased( 0 );
	if( gameCanvas.varMapPath != null )
	{
		gameCanvas.varMapPath = null;
	}
	gameCanvas.gotoWorldBigMapGoto( null, currentPlace );
	// Set after the jump, so the goto sees the old scene ID.
	currentScenceID = -1;
}

static void doAddChenghao2Event2( DELEVENT delEvent, String commandName ){
    //给予称号完毕之后如何处理
	String str = "";
	setEventEnd( delEvent.father );
	// Cleared even when the ended event was not the current one.
	currentEvent = null;
	if( delEvent.father.eventType == 96 )
		str = strDo.StrAddStr( commandName, "(选择奖励)" );
	else
		str = strDo.StrAddStr( commandName, "" );

	// During a big event the text is queued for ckBigEventHint and the chain moves on. Otherwise
	// it is shown now as an auto hint.
	if( isBigEvent == 1 )
	{
		T_Vector.vec_addElement( bigEventHintStr, str );

		updateNextEventVec( );
	}
	else //自动隐藏消息.
	{
		SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
		tempEvent.father = createGameEvent( 0, tempEvent, 4 );
		tempEvent.speakStr = str;
		needR = 1;
		gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );

	}
}

static void doAddTouxianLevelupEvent( GAMEEVENT gameEvent  ){
	// Only sends the request; the event stays alive until doAddTouxianLevelupEvent2 ends it.
	netDeal.sendTouxianLevelupOl( );
	currentEvent = gameEvent;
}
static void doAddTouxianLevelupEvent2( GAMEEVENT gameEvent  ){
	setEventEnd( gameEvent );
	currentEvent = null;
	// chenghaoLevel must be a valid index into chenghaoArray.
	String temp = chenghaoArray[chenghaoLevel];
	mainMan.chenghaoID = chenghaoLevel;
	String str = strDo.StrAddStr( strDo.StrAddStrNoMalloc( "恭喜你，头衔升级为 #", temp ), "/" );
	if( gameCanvas.isBigEvent == 1 )
	{
		T_Vector.vec_addElement( bigEventHintStr, str );

		updateNextEventVec( );
	}
	else //自动隐藏消息.
	{
		SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
		tempEvent.father = createGameEvent( 0, tempEvent, 4 );
		tempEvent.speakStr = str;
		needR = 1;
		gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );

	}
}

static void doGOTO_LEITAI_EVENT( GAMEEVENT gameEvent ){
	leitaiModule.gotoSELECT_LEITAI_TYPE_STATE( gameEvent );
}


static void doDO_ENTER_UI_EVENT( DELEVENT ddd ){
	String cmdName = ddd.commandName;
	byte[] paraArray = ddd.paraArray;
	String hintStr = ddd.hintStr;
	byte isKeySel = ddd.isKeySelect;
	enterUiHint = 0;
	doEnterEvent = ddd;
	// Remembers the state to return to; state 69 is stored as 20.
	oState = robotol_init.currentState;
	if( oState == 69 )
		oState = 20;
	gameCanvas.doMainMenu( cmdName );
	// The hint flag is reset above and set if any parameters, key selection or hint text is
	// present.
	if( paraArray != null )
	{
		enterUiHint = 1;
	}
	if( isKeySel == 1 )
	{
		enterUiHint = 1;
	}
	robotol_init.refresh2( );
	//在恰当的位置加入hint提示信息
	if( hintStr != null )
	{
		enterUiHint = 1;
	}
}



static void doGotoSellShopEvent( GAMEEVENT gameEvent ){
	releaseNPC( );
	if( gameEvent != null )
	{
		gameCanvas.currentEvent = gameEvent;
	}
	else if( gameEvent == null && robotol_init.currentState != 37 )
	{
		robotol_init.saveOldState( );
	}
	robotol_init.currentState = 37;
	shopScreen.gotoSellShop( );
}

static void doEvent( GAMEEVENT gameEvent ){
	int type = gameEvent.eventType;
	if( otherUiModule.fightOverStrArray != null ){
		otherUiModule.fightOverStrArray = null;
		otherUiModule.releaseGameOver( );
	}
	//------------------------
	if( fightOverGoEvent != 0 && attackOverEventID != -1 ){
		if( gameCanvas.currentEventID < attackOverEventID )
		{
			setEventEnd( gameEvent );
			updateNextEventVec( ); //断开原来的event进行操作.
		}
		else {
			setEventEnd( gameEvent );
			// Reset to -1 before doNpcFightOver so the next doEvent call cannot take this branch a
			// second time.
			attackOverEventID = -1; //! 防止第二次接替NPC
			doNpcFightOver( ); //关闭攻击窗口.
		}
	}
	//------------------------
	else if( isSkip != 1 )
	{
		DELEVENT delEvent = null;
		switch( type )
		{
			case 0:
				gotoAutoHint( ( (SPEAKEVENT)gameEvent.son ).speakStr, gameEvent );
				break;
			case 3:
				gotoAutoFocusMove( ( (FOCUSMOVEEVENT)gameEvent.son ).stopX, ( (FOCUSMOVEEVENT)gameEvent.son ).stopY, gameEvent );
				break;
			case 4:
				gotoFlashScreen( gameEvent );
				break;
			case 5: //背景更换需要继续.
				doStageChangeEvent( (STAGECHANGEEVENT)gameEvent.son );
				break;
			case 6:
				doManTurnEvent( gameEvent );
				break;
			case 12:
				doGetTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 14:
				doManPosEvent( (DELEVENT)gameEvent.son );
				break;
			case 15:
				doDelCountItemEvent( (DELEVENT)gameEvent.son );
				break;
			case 16:
				doAllFinishTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 17:
				doGotoEvent( (DELEVENT)gameEvent.son );
				break;
			case 18:
				doGoToStateEvent( (DELEVENT)gameEvent.son );
				break;
			case 19:
				doFinishTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 20:
				doDelTaskEvent( (DELEVENT)gameEvent.son );
				break;
			case 23:
				gotoDaoGuangScreen( gameEvent );
				break;
			case 30:
				doIsHaveEnoughSW( (DELEVENT)gameEvent.son );
				break;
			case 32:
				doLoseItemOneAll( (DELEVENT)gameEvent.son );
				break;
			case 33:
				doShineEvent( (DELEVENT)gameEvent.son );
				break;
			case 35:
				doSetAniPlay( (DELEVENT)gameEvent.son );
				break;
			//!经验值等级
			case 37:
				doIsAllLevelFine( (DELEVENT)gameEvent.son );
				break;
			case 39:
				doGotoItemShopEvent( gameEvent );
				break;
			case 44:
				doAllAliveEvent( gameEvent );
				break;
			case 45:
				doIsHaveMonster( (DELEVENT)gameEvent.son );
				break;
			case 46:
				doIsHaveEnoughMoney( (DELEVENT)gameEvent.son );
				break;
			case 47:
				doIsHaveLevelMonsterEvent( (DELEVENT)gameEvent.son );
				break;
			case 50:
				doManIsCanSeeEvent( (DELEVENT)gameEvent.son );
				break;
			case 51:
				doSelectEvent( (SELECTEVENT)gameEvent.son );
				break;
			case 52:
				doGoToFightEvent( (DELEVENT)gameEvent.son );
				break;
			case 53:
				doReinitSenceEvent( (DELEVENT)gameEvent.son );
				break;
			case 56:
				doMapGotoEvent( gameEvent );
				break;
			//!删除物品.
			case 60:
				doDelRollEvent( gameEvent );
				break;
			//! 恢复NPC.
			case 61:
				doRecoverRollEvent( gameEvent );
				break;
			case 72:
			case 73:
				doIsPkWinCounts( (DELEVENT)gameEvent.son );
				break;
			case 78:
				doIsHaveFriendEvent( (DELEVENT)gameEvent.son );
				break;
			case 79:
				doIsHaveTeamEvent( (DELEVENT)gameEvent.son );
				break;
			case 83:
				doTaskHintEvent( (DELEVENT)gameEvent.son );
				break;
			case 86:
				doAddTouxianLevelupEvent( gameEvent );
				break;
			case 87:
				doIsHaveEnoughTouxian( (DELEVENT)gameEvent.son );
				break;
			case 90:
				doGOTO_LEITAI_EVENT( gameEvent );
				break;
			case 94:
				doGEN_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 95:
				doGOTO_TEC_SHOP_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 96:
				doGET_SEL_AWARD_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 98:
				doSELECT_MONSTER_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 100:
				// The event is kept as current and the state saved before the request goes out.
				gameCanvas.currentEvent = gameEvent;
				robotol_init.saveOldState( );
				netDeal.sendAddChenghao2Ol( 245, -1 );
				break;
			case 102:
				doDO_ENTER_UI_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 104:
				netDeal.sendAddChenghao2Ol( 269, 0 );
				break;
			case 105:
				netDeal.sendAddChenghao2Ol( 272, 0 );
				break;
			case 110:
				doSET_NPC_DISAPEAR_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 118:
				doGotoSellShopEvent( gameEvent );
				break;
			case 119:
				LianMengModule.gotoAddNewLianMeng( gameEvent );
				break;
			case 154:
				doBAR_OPEN_JUMP_EVENT( gameEvent );
				break;
			case 155:
				doDO_STUDY_EVENT( gameEvent );
				break;
			case 181:
				doSET_MENU_CLOSE_EVENT( gameEvent );
				break;
			case 199:
				doNPC_MOVE_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 200:
				doSHOW_NPC_ACTION_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 201:
				doMAN_WAITING_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 202:
				// Sets the shake flag, then ends the event and moves the chain on right away.
				delEvent = (DELEVENT)gameEvent.son;
				gameCanvas.isWorldShake = delEvent.is;
				gameCanvas.setEventEnd( gameEvent );
				gameCanvas.updateNextEventVec( );
				break;
			case 203:
				doMOVIE_SHOW_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 204:
				doSHOW_BLACKBG_TXT_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 205:
				doSHOW_SPEAK_EVENT( (DELEVENT)gameEvent.son );
				break;
			case 207:
				doFREE_BG_EVENT( (DELEVENT)gameEvent.son );
				break;

			// Every type not listed is cast to DELEVENT, so a son of another class throws
			// ClassCastException here. Only an is of 1 sends the event to the server; any other
			// value leaves it alive and currentEvent unchanged.
			default:
				delEvent = (DELEVENT)gameEvent.son;
				if( delEvent.is == 1 )
				{
					gameCanvas.currentEvent = gameEvent;
					netDeal.sendDO_OL_EVENT_OL( gameCanvas.currentEventID - 1, gameCanvas.gameVecIndex );
				}
				break;
		}
	}
}

static void drawAutoHintInGame( ){
	int swidth = Tool.getScreenWidth( );
	Tool.myTextWidthHeight( "我", 0, 0 );
    int height = Game.S_font_h;
	int arrayLen = 0;
	int writeLen = 0;
	if( hintStrInGameArray == null )
	{
		if( hintInGameStr == null )return;
		hintStrInGameArray = Tool.getStringArray( hintInGameStr, swidth - 30 );
		arrayLen = Tool.getArrayCount( hintStrInGameArray, 0 );
		// A negative frame means the box is still sliding in. For 2 lines of 16 px it starts at
		// -(32 + 10) = -42.
		hintStrInGameFrame = ( arrayLen * height + 10 ) * ( -1 );
	}

	arrayLen = Tool.getArrayCount( hintStrInGameArray, 0 );
	int subY;
	writeLen = arrayLen * height + temp_size;
	LXSMap lxsmap = map.lxsmap;
	int firstMapCurrentY = LXSMap.currentY;
	int allMapHeight = map.getMapHeight( ) / 2;
	// The box goes at the bottom while the map view is in its upper half, and at the top
	// otherwise.
	subY = firstMapCurrentY <= allMapHeight ? Tool.getScreenHeight( ) : 0;

	//下面来绘制文字
	if( hintStrInGameFrame < 0 )
	{
		// The visible strip is writeLen minus |frame|. With writeLen 32 + 12 = 44 and frame -42 it
		// is 2 px tall and grows as the frame nears 0.
		int tttt = writeLen - Tool.ABS( hintStrInGameFrame );
		int dsy = subY != 0 ? subY - tttt : subY;
		Tool.drawTopRect( 0, dsy, Tool.getScreenWidth( ), tttt );
	}
	else if( hintStrInGameFrame == 999 )
	{ //不需要绘制
	}
	else //需要显示
	{
		//下面开始绘制strArray
		Tool.drawTopRect( 0, subY == 0 ? subY : subY - writeLen, Tool.getScreenWidth( ), writeLen );
		int x, y, lineHeight;
		int textheight = height * arrayLen;

		subY = subY == 0 ? subY : subY - writeLen;
		// Centres the text in the box; the margin is temp_size / 2, so 6 px with the default size.
		int starty = ( writeLen - textheight ) >> 1;
		for( int i = 0; i < arrayLen; i++ )
		{
			x = Tool.myTextWidthHeight( hintStrInGameArray[i], 0, 0 );
			x = ( Tool.getScreenWidth( ) - x ) >> 1;
			lineHeight = Game.S_font_h;
			y = subY + 2 + starty + i * lineHeight;
			Tool.drawCustomStr( hintStrInGameArray[i], x, y );
		}
	}
}

static void drawSystemHintInGame( ){
	Image img = img_inforBox;
	if( str_systemHint == null && Tool.mrc_strcmp( str_systemHint, "" ) == 0 )
		return;
	int x;
	int y = 50;
	if( ( robotol_init.currentState == 46 ) || ( gameCanvas.isFighting == 1 ) )
	{
		img = img_attInforBox;
	}
	x = ( Tool.getScreenWidth( ) - img.getWidth( ) ) / 2;
	Tool.tby_drawpic( img, x, y, 0, 0, img.getWidth( ), img.getHeight( ), 0 );
	// Inset 7 px on each side so the scrolling text stays inside the box frame.
	Tool.g1.setClip( x + 7, y, img.getWidth( ) - 14, img.getHeight( ) );
	Tool.drawChatInfomation( str_systemHint, systemHint_sx, y + ( img.getHeight( ) - GameFont.getHeight( ) ) / 2, Tool.getScreenWidth( ), Tool.getScreenHeight( ), null, null, null, systemHint_sx, y + ( img.getHeight( ) - GameFont.getHeight( ) ) / 2, Tool.getScreenWidth( ), Tool.getScreenHeight( ), "e3ffb3" );
	// Restore the full-screen clip, or all later drawing in this frame would be cut to the box.
	Tool.g1.setClip( 0, 0, Tool.getScreenWidth( ), Tool.getScreenHeight( ) );
}


static int systemHint_count = 0;
static int systemHint_sx = 0;
static String str_systemHint = null;

static void updateSystemHintInGame( ){
	if( str_systemHint == null && gameCanvas.XianshiStrVec != null )
	{
		if( gameCanvas.XianshiStrVec != null )
		{
			if( T_Vector.vec_getSize( gameCanvas.XianshiStrVec ) > 0 )
			{
				systemHint_count = T_Vector.vec_getSize( gameCanvas.XianshiStrVec );
				str_systemHint = (String)T_Vector.vec_elementAt( gameCanvas.XianshiStrVec, 0 );
			}
		}
	}

	if( str_systemHint != null || Tool.mrc_strcmp( str_systemHint, "" ) != 0 )
	{
		int x;
		x = ( Tool.getScreenWidth( ) - img_inforBox.getWidth( ) ) / 2;
		// Moves 6 px left per call until the text's right end has scrolled past the box, then
		// takes the next entry.
		if( systemHint_sx > x - ( GameFont.stringWidth( str_systemHint ) - 30 ) )	{
			systemHint_sx -= 6;
		}	else {
			systemHint_count--;
			if( systemHint_count > 0 )
			{
				str_systemHint = (String)T_Vector.vec_elementAt( XianshiStrVec, systemHint_count - 1 );
				// Each new entry starts just right of the box, 5 px past its right edge.
				systemHint_sx = x + 5 + img_inforBox.getWidth( );
			} else {
				str_systemHint = null;
				chatModule.addSysInGame = 0;
			}
		}
	}
}

static int sysRoll_y = 0; //! 系统滚动字条的滚动偏移.
static String str_systemRollHint = null; //! 是当前显示的系统信息.
static String[] systemRollHintArray = null;
static int sysRollHei = 0;
static int systemRollHint_count = 0;
static void drawSystemRollHintInGame( ){
	if( str_systemRollHint == null || Tool.mrc_strcmp( str_systemHint, "" ) == 0 )
		return;
	if( systemRollHintArray == null )
		systemRollHintArray = Tool.breakLongString( str_systemRollHint, Tool.getScreenWidth( ) - 30, GameFont.getHeight( ), null, null, null );

	// Alpha 0x64 goes in the top byte. For example, colour 0xFF0000 becomes 0x64FF0000.
	int col = 0x64 << 24 | sysRollCol;
	Tool.fillRect( Tool.g1, 0, ( Tool.getScreenHeight( ) - sysRollHei ) / 2 - 100, Tool.getScreenWidth( ), sysRollHei, col ); //fill
	int i;
	int len = systemRollHintArray.length;
	// Text is drawn only once the opening strip is taller than 15 px. It is clipped to a 36 px
	// band 100 px above screen centre.
	if( sysRollHei > 15 )
	{
		Tool.g1.setClip( 0, ( Tool.getScreenHeight( ) - 36 ) / 2 - 100, Tool.getScreenWidth( ), 36 );
		for( i = 0; i < len; i++ )
		{
			int strW = Tool.getStringLenWithoutCol( systemRollHintArray[i] );

			Tool.drawChatInfomation( systemRollHintArray[i], ( Tool.getScreenWidth( ) - strW ) / 2, Tool.getScreenHeight( ) / 2 + 12 - sysRoll_y + ( GameFont.getHeight( ) + 1 ) * i - 100, Tool.getScreenWidth( ), Tool.getScreenHeight( ), null, null, null, 0, 0, Tool.getScreenWidth( ), Tool.getScreenHeight( ), "e3ffb3" );
		}
	}
	// Scroll until the last line reaches the band's top. After that, each frame counts a finished
	// pass that the update step reads.
	if( Tool.getScreenHeight( ) / 2 + 12 - sysRoll_y + ( GameFont.getHeight( ) + 1 ) * len > ( Tool.getScreenHeight( ) - 36 ) / 2 )
		sysRoll_y++;
	else
		sysRollCount++;
}



static void updateSystemRollHintInGame( ){
	if( str_systemRollHint == null && gameCanvas.sysRollStrVec != null )
	{
		if( gameCanvas.sysRollStrVec != null )
		{
			if( T_Vector.vec_getSize( gameCanvas.sysRollStrVec ) > 0 )
			{
				systemRollHint_count = T_Vector.vec_getSize( gameCanvas.sysRollStrVec );
				str_systemRollHint = (String)T_Vector.vec_elementAt( gameCanvas.sysRollStrVec, 0 );
			}
		}
	}

	if( str_systemRollHint == null && Tool.mrc_strcmp( str_systemRollHint, "" ) == 0 )
		return;

	// The strip opens 2 px per call up to 36 px, which takes 18 calls from 0, as long as no pass
	// has finished.
	if( sysRollHei < 36 && sysRollCount == 0 ){
		sysRollHei += 2;
	}else{
		// A finished pass pulls the next queued string and clears the scroll offset and the line
		// cache, so the new text is split again.
		if( sysRollCount > 0 )
		{
			systemRollHint_count--;
			int size = T_Vector.vec_getSize( gameCanvas.sysRollStrVec );
			if( size > 0 )
			{
				str_systemRollHint = (String)T_Vector.vec_elementAt( gameCanvas.sysRollStrVec, 0 );
				T_Vector.vec_removeElementAt( sysRollStrVec, 0 );
				sysRoll_y = 0;
				systemRollHintArray = null;
			} else {
				sysRollHei -= 2;
				if( sysRollHei <= 0 )
				{
					str_systemRollHint = null;
					T_Vector.vec_removeAllElements( sysRollStrVec ); //可以释放了
					systemRollHintArray = null;
					sysRollHei = 0;
					sysRoll_y = 0;
				}
			}
			sysRollCount = 0;
		}

	}
}
//}}}
//{{{

static void addSystemRollHint( String str, int col ){
	// One colour serves the whole strip, so the latest call sets the colour of whatever is
	// showing.
	sysRollCol = col;
	systemRollHint_count++;
	T_Vector.vec_addElement( sysRollStrVec, str );
	int size = T_Vector.vec_getSize( sysRollStrVec );
	// When nothing is showing, the head is taken out of the queue at once and the strip restarts
	// from height 0.
	if( str_systemRollHint == null && size > 0 )
	{
		str_systemRollHint = (String)T_Vector.vec_elementAt( sysRollStrVec, 0 );
		T_Vector.vec_removeElementAt( sysRollStrVec, 0 );
		systemRollHintArray = null;
		sysRollHei = 0;
		sysRoll_y = 0;
		sysRollCount = 0;
	}

}



//}}}

static byte ckBigEventHint( int eventId ){
	//检查条件是否满足
	if( isBigEvent == 1 )
	{
		int size = T_Vector.vec_getSize( bigEventHintStr );
		if( size > 0 )
		{
			String str = "";
			String temp;
			for( int i = 0; i < size; i++ )
			{
				temp = (String)T_Vector.vec_elementAt( bigEventHintStr, i );
				// Each entry is followed by "&"; for example, "a" and "b" join to "a&b&".
				str = strDo.StrAddStrNoMalloc( str, temp );
				str = strDo.StrAddStrNoMalloc( str, "&" );
			}
			str = strDo.StrAddStr( str, "" );
			if( eventId == 1 )
			{
				SPEAKEVENT tempEvent = Tool.mallocSpeakEvent( );
				tempEvent.father = createGameEvent( 0, tempEvent, 4 );
				tempEvent.speakStr = str;
				needR = 1;
				maxAutoHintFrame = 105;
				gameCanvas.gotoAutoHint( tempEvent.speakStr, tempEvent.father );
			} else {
				maxAutoHintFrame = 105;
				addAutoHintInGame( str );
			}
			// The list is emptied after being shown, so the same hints are not shown twice.
			// Returns 1 only when something was shown.
			Tool.releaseVectorNoNULL( bigEventHintStr );
			return 1;
		}
	}
	return 0;
}

/**
 * Null is ignored. currentEvent is cleared only when it is this same event.
 */
static void setEventEnd( GAMEEVENT _currentEvent ){
	if( _currentEvent != null )
	{
		_currentEvent.isAlive = 0; //当前event进入iddle.
		if( _currentEvent == gameCanvas.currentEvent )
			gameCanvas.currentEvent = null;
	}
}
//! 列表中所有event都不再活动时返回1.
static byte isEventOff( T_Vector events_vec ){
	// Null gives 0, not "all off"; an empty list gives 1.
	if( events_vec != null )
	{
		int size = T_Vector.vec_getSize( events_vec );
		byte ck = 1;
		GAMEEVENT evend;
		for( int i = 0; i < size; i++ )
		{
			evend = (GAMEEVENT)T_Vector.vec_elementAt( events_vec, i );
			if( evend.isAlive != 0 )
			{
				ck = 0;
			}
		}
		return ck;
	}
	return 0;
}
}
//!------------------------------
