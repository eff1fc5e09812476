/*
 * Acts as the static hub of the game client. It holds the shared state (current UI state ID, touch
 * and drag coordinates, held key code, back stack of state IDs, loaded images) and routes each
 * frame's work by currentState. robotOlInit must run first: it reads version info, picks a network
 * line, starts timers, loads images and records screen metrics. After that, gameupdate drives
 * gameUpdate, which replays taps queued by MRC_EVENT, dispatches keys through keyPressed2, runs
 * updateCurrentState and then network and hint updates, while paint draws the same state. Packets
 * enter through robotolDataParser, form input is applied by doGotoNext, and saveOldState/goBack
 * keep a stack of state IDs stored as strings for backward navigation.
 */
package your.com91;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Nearly every member is static, so the class works as one shared state holder. Its instance
 * methods only forward to static methods or to the frame timer.
 */
public class robotol_init {
	
	static boolean isInSDK = false;
	/**
	 * Runs qudaoManage.exitQudaoSdk before System.exit(0) so that SDK teardown happens while the
	 * process is still alive; nothing after System.exit runs.
	 */
	public static void exit(){
		qudaoManage.exitQudaoSdk();
		System.exit(0);
	}
	/**
	 * Default version code, replaced in robotOlInit by the installed package's versionCode; it
	 * stays 139 if the package lookup throws.
	 */
	static int gVersion = 139;
	/**
	 * Replaced by the package versionName in robotOlInit; stays empty when the lookup fails.
	 */
	static String gVersionName = "";
	public robotol_init()
	{
		
	}
	
	static int portServerIndex  =  0;
	static int loginX = 0;
	static int loginY = 0;
	static int loginWidth = 0;
	static int loginHeight = 0;
	/**
	 * Instance entry point that only runs robotOlInit and discards its constant 0 result.
	 */
	public void init()
	{
		robotOlInit();
	}
	
	/**
	 * Set in UPDATE_KEY_EVENT to the game-show-scaled coordinates of the last tap that
	 * checkKeyPointNpc accepted.
	 */
	static int oldPx = 0;
	static int oldPy = 0;
	
	static boolean isBigMemery = false;
	/**
	 * Always leaves isBigMemery false; no code here sets it true.
	 */
	static void initIsBigMember()
	{
		isBigMemery = false;
	}
	
	/**
	 * Created at class load. The shown code only calls myForm through its static gotoMyForm.
	 */
	static myForm from = new myForm();
	/**
	 * Per-frame entry. While redoManage.isAutoEnterGame is set, only the fast-enter update runs.
	 * Otherwise pending multi-thread downloads advance first, and then the full gameUpdate step
	 * runs.
	 */
	static public void gameupdate(){
		if(redoManage.isAutoEnterGame){
			redoManage.updateFastEnterGame();
		}
		else{
			multyThreadDownFile.updateMultyDown();
			robotol_init.gameUpdate(0);
		}
	}
	
	/**
	 * Full-screen redraw: passing y = 0 makes the static paint run its state-based drawing instead
	 * of only the overlay.
	 */
	public void paint(){		
		robotol_init.paint(0, 0,Tool.getScreenWidth(), Tool.getScreenHeight());
	}
	
	
	static int nengliangKuai = 0;
	/**
	 * portServerID is reset to the same 26545 in robotOlInit, so a re-init restores it even if
	 * other code changed it.
	 */
	static byte isPortServer = 1;
	static int portServerID = 26545;
	/**
	 * Assigned Tool.getRandom(10000) during robotOlInit, giving each start a fresh random session
	 * number.
	 */
	static int sessionID;
	static int sendMsgCount = 0;
	
	/**
	 * Has no body; key presses reach the game through keyPressed, which stores the code for
	 * updateKeyPress, and through keyPressed2.
	 */
	public static void keypressed(int KeyCode){
	}

	/**
	 * Handles a key release per current state. For most listed states, key code -5 opens a myForm
	 * form with state-specific arguments, and the release is then forwarded to keyReleased, which
	 * clears the held key. States not listed here ignore the release.
	 */
	public static void keyreleased(int KeyCode){
		switch(currentState){
		// In this state any released key opens the form, and keyReleased is not called afterwards.
		case 607:
			myForm.gotoMyForm(null,1,7,32);
			break;
		// Only opens the form when mainMenu.addSel is 0; this state does not forward the release
		// to keyReleased.
		case 205:
			switch (KeyCode) {
			case -5:
				if (mainMenu.addSel == 0)
					myForm.gotoMyForm(null, 0, 10, 3);
				   
				break;
			}
			break;
		case 211:
		case 216:
			switch (KeyCode) {
			case -5:
				// The talk vectors and union index are emptied before the chat form opens, because
				// doGotoNext case 0 appends parsed item, monster and task links to these same
				// lists.
				gameCanvas.talkItem = new T_Vector();
				gameCanvas.talkMonster = new T_Vector();
				gameCanvas.talkTask = new T_Vector();
				gameCanvas.talkUnionIndex = -1;
				myForm.gotoMyForm(null,0,60,0);

				break;
			}
			keyReleased(KeyCode);
			break;
		case 37:
			switch (KeyCode) {
			case -5:
				// The touch point is cleared first so the tap that caused this release is not
				// mapped to a key again on the next frame.
				cleanPoint();
				// Inside shop sub-state 13, EbayManage.ebay_sel picks between two forms. Every
				// other shop sub-state uses the default form.
				if (shopScreen.currentSCState == 13) {
					if (EbayManage.ebay_sel == 1) {
						myForm.gotoMyForm(null, 1, 7, 29);
					} else {
						myForm.gotoMyForm(null, 0, 7, 30);
					}
				} else
					myForm.gotoMyForm(null, 1, 7, 32);
				break;
			}
			keyReleased(KeyCode);
			break;
		case 291:
		case 402:
			switch (KeyCode) {
			case -5:
				cleanPoint();
				// The form opens only when the union-management selection applies, that is
				// jianghu_sel 1 in state 402 or lianmengManageSel 0 in state 291. isW 2 or
				// creatUnionSel 0 share one form, and creatUnionSel 1 gets another.
				if ((currentState == 402 && jianghuManage.jianghu_sel == 1)
						|| (currentState == 291 && LianMengModule.lianmengManageSel == 0)) {
					if (LianMengModule.isW == 2) {
						myForm.gotoMyForm(null, 0, 6, 16);
					} else {
						if (LianMengModule.creatUnionSel == 0)
							myForm.gotoMyForm(null, 0, 6, 16);
						else if (LianMengModule.creatUnionSel == 1)
							myForm.gotoMyForm(null, 0, 50, 16);
					}
				}
				break;
			}
			keyReleased(KeyCode);
			break;
		case 292:
			switch (KeyCode) {
			case -5:
				cleanPoint();
				if (LianMengModule.lmTypeSel == 0) {
					myForm.gotoMyForm(null, 0, 50, 17);
					if (inputTxt.equals(""))
						LianMengModule.currentLianmengInfo.gonggaoStr = inputTxt;
				}

				break;
			}
			keyReleased(KeyCode);
			break;
		case 400:
			switch (KeyCode) {
			case -5:
				if (otherUiModule.pat_state == 0)
					myForm.gotoMyForm(null, 0, 6, 6);
				break;
			}
			keyReleased(KeyCode);
			break;
		case 403:
			switch (KeyCode) {
			case -5:
				// Selections 0 and 2 return at once, skipping keyReleased. Selection 1 saves the
				// scroll state before switching to friend selection, and selection 3 opens a
				// different form.
				if (mailModle.email1_sel == 0) {
					myForm.gotoMyForm(null, 0, 10, 26);
					return;
				} else if (mailModle.email1_sel == 1) {
					otherUiModule.saveRoll();
					friendManage.gotoSELECT_FRIEND_STATE(0);
				} else if (mailModle.email1_sel == 2) {
					myForm.gotoMyForm(null, 0, 75, 8);
					return;
				} else if (mailModle.email1_sel == 3) {
					myForm.gotoMyForm(null, 1, 7, 31);
				}

				break;
			}
			keyReleased(KeyCode);
			break;

		case 404:
			switch (KeyCode) {
			case -5:
				myForm.gotoMyForm(null, 0, 140, 8);
				break;
			}
			keyReleased(KeyCode);
			break;
		case 406:
		case 407:
			switch (KeyCode) {
			case -5:
				myForm.gotoMyForm(null, 0, 35, 27);
				keyReleased(KeyCode);
				break;
			}
			keyReleased(KeyCode);
			break;
	
		default:
			break;
		}
	}
	
	
	public static void showNotify(){

	}
	
	
	public static void hideNotify(){
		
	}
	
	/**
	 * Records the new height and snapshots the current screen size into oldWidth/oldHeight so
	 * later code can compare against it.
	 */
	static void reSetScreenHeight(int newHeight)
	{
		nowHeight = newHeight;
		oldWidth = Tool.getScreenWidth();
		oldHeight = Tool.getScreenHeight();
	}
	
	
	/**
	 * Number of incoming packets to discard. While it is positive, robotolDataParser counts it
	 * down instead of parsing; robotOlInit resets it to 0.
	 */
	static int timeOutCount = 0;
	
	/**
	 * Synchronized on the class, so packets are parsed one at a time through the shared
	 * Tool.t_inbyte_es/t_data_es streams. It always returns 0. Example: with timeOutCount at 2,
	 * the next two packets only refresh netAliveTime and are dropped, and the third is parsed.
	 */
	synchronized static int robotolDataParser(byte[] data, int len){
		// The alive time is refreshed before the drop check, so even discarded packets count as
		// proof that the link is alive.
		gameCanvas.netAliveTime = Tool.mrc_getUptime();
		if(timeOutCount>0)
		{
			timeOutCount --;
		}
		else
		{
			// The static streams must be set on Tool before doReceiveData runs; they are closed
			// afterwards, and only then is the pause flag cleared.
			Tool.t_inbyte_es = new ByteArrayInputStream(data);
			Tool.t_data_es = new DataInputStream(Tool.t_inbyte_es);
			netDeal.doReceiveData(data, len, false);
			Tool.myCloseInputStream_es();
			Game.isPause = false;
		}
		return 0;
	}

	/**
	 * Loads the shared UI images once, guarded by wy_backgroud being null. Because loads run in
	 * one try, an exception stops the remaining loads and leaves the earlier ones set. Since
	 * wy_backgroud is loaded first, a later call skips the whole block once that image exists.
	 */
	static void initImage()
	{
		 try {
			if(robotol_init.wy_backgroud == null)
			{
				wy_backgroud = Image.createImage(wy_backgroud, "/wy_backgroud.png");
				wy_backClose = Image.createImage(wy_backClose, "/wy_backclose.png");
				wy_button_01 = Image.createImage(wy_button_01, "/wy_button_01.png");
				wy_button_02 = Image.createImage(wy_button_02, "/wy_button_02.png");
				wy_frame_left = Image.createImage(wy_frame_left, "/wy_frame_left.png");
				wy_frame_right = Image.createImage(wy_frame_right, "/wy_frame_right.png");
				wy_chat_edg = Image.createImage(wy_chat_edg, "/wy_chat_edge.png");
				wy_chat_title1 = Image.createImage(wy_chat_title1, "/wy_chat_title1.png");
				wy_chat_title2 = Image.createImage(wy_chat_title2, "/wy_chat_title2.png");
				wy_kuang1 = Image.createImage(wy_kuang1, "/wy_kuang1.png");
				wy_kuang2 = Image.createImage(wy_kuang2, "/wy_kuang2.png");
				wy_vip = Image.createImage(wy_vip, "/wy_vip.png");
				wy_lv_level = Image.createImage(wy_lv_level, "/wy_lv_level.png");
				wy_white_number = Image.createImage(wy_white_number, "/wy_white_number.png");
				wy_red_number = Image.createImage(wy_red_number, "/wy_red_number.png");
				wy_green_number = Image.createImage(wy_green_number, "/wy_green_number.png");
				wy_yellow_number = Image.createImage(wy_yellow_number, "/wy_yellow_number.png");
				wy_star = Image.createImage(wy_star, "/wy_star.png");
				wy_meche_level = Image.createImage(wy_meche_level, "/wy_meche_level.png");
				wy_zhan = Image.createImage(wy_zhan, "/wy_zhan.png");
				wy_blood = Image.createImage(wy_blood, "/wy_blood.png");
				wy_energy = Image.createImage(wy_energy, "/wy_energy.png");
				wy_exp = Image.createImage(wy_exp, "/wy_exp.png");
				wy_friend = Image.createImage(wy_friend, "/wy_friend.png");
				wy_gold_coin = Image.createImage(wy_gold_coin, "/wy_gold_coin.png");
				wy_titile_rightandleft = Image.createImage(wy_titile_rightandleft, "/wy_titile_rightandleft.png");
				wy_title_conter = Image.createImage(wy_title_conter, "/wy_title_conter.png");
				wy_button_1leftright = Image.createImage(wy_button_1leftright, "/wy_button_1leftright.png");
				wy_button_0leftright = Image.createImage(wy_button_0leftright, "/wy_button_0leftright.png"); 
				wy_button_1center = Image.createImage(wy_button_1center, "/wy_button_1center.png");
				wy_button_0center = Image.createImage(wy_button_0center, "/wy_button_0center.png");
				wy_task_frame = Image.createImage(wy_task_frame, "/wy_task_frame.png");
				wy_button_01_rightleft = Image.createImage(wy_button_01_rightleft, "/wy_button_01_rightleft.png");
				wy_button_01_center = Image.createImage(wy_button_01_center, "/wy_button_01_center.png");
				wy_button_02_rightleft = Image.createImage(wy_button_02_rightleft, "/wy_button_02_rightleft.png");
				wy_button_02_center = Image.createImage(wy_button_02_center, "/wy_button_02_center.png");
				wy_task_arrow_yes = Image.createImage(wy_task_arrow_yes, "/wy_task_arrow_yes.png");
				wy_task_arrow_no = Image.createImage(wy_task_arrow_no, "/wy_task_arrow_no.png");
				wy_task_frame_select = Image.createImage(wy_task_frame_select, "/wy_task_frame_select.png");
				wy_rand_name = Image.createImage(wy_rand_name, "/wy_rand_name.png");
				wy_loading = Image.createImage(wy_loading, "/wy_loading.png");
				wy_resource_coin = Image.createImage(wy_resource_coin, "/wy_resource_coin.png");
				wy_attack_choise_down=Image.createImage(wy_attack_choise_down,"/wy_attack_choise_down.png");
		    	wy_attack_choise_up=Image.createImage(wy_attack_choise_up,"/wy_attack_choise_up.png");
		    	wy_attack_lightblue=Image.createImage(wy_attack_lightblue,"/wy_attack_lightblue.png");
		    	wy_attack_yellow=Image.createImage(wy_attack_yellow,"/wy_attack_yellow.png");
		    	wy_main_menu = Image.createImage(wy_main_menu, "/wy_main_menu.png");
		    	create_ui_jt = Image.createImage(create_ui_jt,"/create_ui_jt.png"); 
		    	create_ui_num1 = Image.createImage(create_ui_num1, "/create_ui_num1.png");
		    	create_ui_num2 = Image.createImage(create_ui_num2, "/create_ui_num2.png");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	static String  cText;
	
	/**
	 * Full client setup, returning 0. A failed package lookup is swallowed and keeps the version
	 * defaults. A random server line is chosen, and the network thread is created only if none
	 * exists. Images, timers, screen metrics and login info are then reset, and finally the logo
	 * state is entered. Any state saved in redoManage.loadBundle is restored once.
	 */
	static int robotOlInit()
	{
		
		try {
			PackageManager packageManager = Game.gameMidlet.getPackageManager();
			PackageInfo packInfo = null;
			packInfo = packageManager.getPackageInfo(Game.gameMidlet.getPackageName(), 0);
			gVersion = packInfo.versionCode;
			gVersionName = packInfo.versionName;
		} catch (Exception e) {
		}
		 soundManage.initMusic();
	
		// 随机选择一条线路
		int ii = Tool.getRandom(qudaoManage.lineIPArray.length);
		qudaoManage.lineIP =  qudaoManage.lineIPArray[ii];
		// Builds the "ip:port" address string for NewTheard from the chosen line and the shared
		// port.
		NewTheard.StringUIL = qudaoManage.lineIP + ":"+qudaoManage.linePort;
		// A second init keeps the existing thread and only updates NewTheard.StringUIL.
		if(NewTheard.myThread == null)
			NewTheard.createTheard();
		initImage();
		nText = "";
		isEditWindow = 0;

		gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X,"smallPack_X.png");
		gameAttack.isStartAttackTimeCount = 0;
		gameCanvas.fightOverGoEvent = 0;
		gameCanvas.checkCanFinishTaskVec = null;
		gameCanvas.oldChatTime = 0;
		gameCanvas.dfdTypeIDArray = null;
		sendMsgCount = 0;
		Tool.color_rgb = 0xffffff;
		teamManage.initMyTeamInfo(true);
		netDeal.addGonghuiTaskFrame = -1;
		gameCanvas.occupationNameArray = null;
		gameCanvas.occupationIntroArray = null;
		gameCanvas.monsterOccName = null;
		netDeal.ckSendDown = 1;
		otherUiModule.rankNameArray = null;
		gameCanvas.inGameDownVec = null;
		gameCanvas.monsterModelAni = null;
		gameCanvas.npcModelAni = null;
		gameCanvas.isEvent = 0;
		isInGame = 0;
		gameCanvas.isHaveTips = 0;
		gameCanvas.isSendMsg = 1;
		gameCanvas.isAutoMove = 0;
		gameCanvas.isHintBigFrame = 0;
		gameCanvas.tipBinArray = null;
		gameCanvas.isPercent = 0;
		gameCanvas.bigWorldPath = null;
		gameCanvas.varMapPath = null;
		gameCanvas.destVarMapPath = null;
		gameCanvas.nowCount = 0;
		MONSTER.monsterNameGloble = null;
		tempStr = null;
		itemNameStr = null;
		uniStr = null;
		// Fresh buffers are allocated here: four bytes for info hints and three ints for color.
		gameCanvas.infoHintArray = new byte[4];
		color = new int[3];
		mainMenu.nowLoadHintArray = null;
		Tool.rightButtonOffset = 0;
		gameCanvas.loadHintArray = null;
		timeOutBackState = 2;
		timeOutCount = 0;
		genData.canSendAgain = 1;
		gameCanvas.isAllReadyIn = 0;
		nextStateID = -1;
		tby_font_w = 0;
		tby_font_h = Game.font.getHeight();
		isInGame = 0;
		// The first three bag slots are set to 1 and slots 3 to 5 to 0.
		for(int i=0;i<6;i++){
			if(i<3){
				shopScreen.bag[i] = 1;
			}
			else{
				shopScreen.bag[i] = 0;
			}
		}
		// Replaces the field's initial 60 with 100; this is the period later passed to
		// mrc_timerStart for the frame timer.
		timeRate = 100;
		// Row spacing is the font height plus 10; for a 16-pixel font drawFrameInt becomes 26.
		drawFrameInt = tby_font_h + 10;
		draw_ALLFrame = 0;
		draw_AllFrameMax = 0;


		portServerID = 26545;
		nowServerID = 0;				
		gameCanvas.netAliveTime = 0;

		loadingBarTxt = null;
		mainMenu.loadIngID = -1;
		gameCanvas.monsters = null;
		bigWorldMap.isFindLoading = 0;
		// timeID is fixed at 1 for the frame timer, while timeCountID is a separate timer used by
		// startOlTimeCount/stopOlTimeCount.
		timeID = 1;
		timeCountID = Tool.mrc_timerCreate();
		
		allGameDataInit();

		gameCanvas.nowDowVec = T_Vector.vec_create();
		netDeal.initNetData();
		// Created only once, so the back stack built by saveOldState survives a re-init.
		if(backVec == null)
			backVec = T_Vector.vec_create();
		screeninfo = new mr_screeninfo();
		screeninfo.width = Game.S_width;
		screeninfo.height = Game.S_height;

		// Screen metrics are captured from Game.S_width/S_height. originalHeight is later used by
		// refreshBottom to place the chat strip.
		originalHeight = screeninfo.height;
		nowWidth = screeninfo.width;
		nowHeight = screeninfo.height;
		reflushHeigt = nowHeight;
		gameCanvas.chatBottomHeight = 0;
		oldHeight = Tool.getScreenHeight();
		oldWidth = Tool.getScreenWidth();
		offHeight = (originalHeight - Tool.getScreenHeight()) / 2;
		offHeight = 0;
		oldOffHeight = offHeight;
		// timeID was set to 1 above, so the frame timer starts here with period timeRate.
		if(timeID != 0){
			Tool.mrc_timerStart(timeID, timeRate, 1);
		}
		isMusic = 0;
		genData.loginInfo = new LOGININFO();
		genData.loginInfo.userName = null;
		genData.loginInfo.passWord = null;
		sessionID = Tool.getRandom(10000);
		imgTopLeft = Tool.createImage(imgTopLeft,"topleft!15!5.bmp",-1,-1);
		imgTopRight = Tool.createImage(imgTopRight,"topright!12!4.bmp",-1,-1);
		GameMidlet.game.resetScreenSize();
		// The logo state is entered before initPoint. The point is then set to -99, meaning no
		// touch, so no leftover tap is mapped to a key on the first frame.
		logoCanvas.gotoLogo();		
		initPoint();
		currentPointX = -99;
		currentPointY = -99;
		wy_int_backgruod = 0;
		gameAttack.tby_isCanAttack = 0;
		// The translucent overlay is built only when TCanvas.image is missing. Its colour is the
		// hex string from Tool.str_color16(50, 50, 50) parsed base 16.
		if(TCanvas.image == null){
			TCanvas.tran_color(Tool.getScreenWidth(), Tool.getScreenHeight(), Integer.parseInt(Tool.str_color16(50, 50, 50), 16));
		}
		// Saved state is applied once and the bundle is then dropped, so a later init does not
		// reapply it.
		if(redoManage.loadBundle!=null){
			redoManage.resetData(redoManage.loadBundle);
			redoManage.loadBundle=null;
		}
		return 0;
	}
	
	/**
	 * A keyCode of -99 means no key is held. Otherwise the stored code is dispatched every frame,
	 * so a held key repeats until keyReleased sets -99 again.
	 */
	static void updateKeyPress()
	{
		if(keyCode!=-99)
			keyPressed2(keyCode);
	}
	
	/**
	 * Nothing is dispatched in state 69, or when a fight-over message is showing and
	 * keyPressedGameOver consumes the key. Most cases call keyReleased straight after their
	 * handler, which resets keyCode and makes the press one-shot. States 0, 1, 4, 5 and 649 and
	 * the default branch do not, so a held key repeats each frame there.
	 */
	static void keyPressed2(int keyState) {
		if(!(currentState == 69) && (otherUiModule.fightOverStrArray == null || !otherUiModule.keyPressedGameOver(keyState))){
			switch (currentState) {
			case 0:
				logoCanvas.keyPressedLogo(keyState);
				break;
			case 1:
				mainMenu.keyPressedMainMenu(keyState);
				break;
			case 4:
			case 5:
				mainMenu.keyPressedAboutScreen(keyState);
				break;	
			case 68:
				other.errorHintStateKeyPressed(keyState);
				keyReleased(keyState);
				break;	
			case 201:
				mainMenu.serverListKeyPressed(keyState);
				keyReleased(keyState);
				break;	
			case 203:
				mainMenu.playerListKeyPressed(keyState);
				keyReleased(keyState);
				break;
			case 204:
				mainMenu.playerListHintKeyPressed(keyState);
				keyReleased(keyState);
				break;	
			case 205:
				mainMenu.addNewPlayerKeyPressed(keyState);
				keyReleased(keyState);
				break;
			case 239:
				ncpOperateMenu.keyPressedNetNpcHintSel(keyState,mailModle.messageHintArray,2);
				keyReleased(keyState);
				break;
			case 242:
				ncpOperateMenu.keyPressedNetNpcHintSel(keyState,leitaiModule.pkListHintArray,0);
				keyReleased(keyState);
				break;
			case 454:
				chatModule.keyItemList(keyState);
				keyReleased(keyState);
				break;
			case 216:
				ncpOperateMenu.keyPressedNetNpcHintSel(keyState,chatModule.chatListManHintArray,1);
				keyReleased(keyState);
				break;
		     case 209:
			 ncpOperateMenu.keyPressedNetNpcHintSel(keyState,otherUiModule.friendListHintSelArray,3);
				keyReleased(keyState);
		       break;
			case 211:
				chatModule.keyPressedViewChatList(keyState);
				keyReleased(keyState);
				break;
			case 226:
				otherUiModule.keyPressViewRankList(keyState);
				keyReleased(keyState);
				break;	
			// Any key moves logoCanvas.gbState to 3 unless it is already 9.
			case 254:
            	if(logoCanvas.gbState!=9)
            		logoCanvas.gbState=3;
            	keyReleased(keyState);
                break;
			case 400:
				otherUiModule.keyPressedViewPatState(keyState);
				keyReleased(keyState);
				break;	
			case 401:
				otherUiModule.keyPressedVIEW_NEAR_PLAYER(keyState);
				keyReleased(keyState);
				break;	
			case 402:
				LianMengModule.keyPressedVIEW_UNION(keyState);
				keyReleased(keyState);
				break;	
			case 403:
				mailModle.keyPressedVIEW_SOCIAL_WRITEMAIL(keyState);
				keyReleased(keyState);
				break;	
			case 404:
				mailModle.keyPressedVIEW_SOCIAL_KEFUMAIL(keyState);
				keyReleased(keyState);
				break;	
			case 405:
				mailModle.keyPressedVIEW_SOCIAL_VIEWMAILBOX(keyState);
				keyReleased(keyState);
				break;	
			case 406:
				photoManage.keyPressedVIEW_SOCIAL_OTHERPHOTOGRAPHLIST(keyState);
				keyReleased(keyState);
				break;	
			case 407:
				photoManage.keyPressedVIEW_SOCIAL_VIEWREVIEW(keyState);
				keyReleased(keyState);
				break;	
			case 408:
				otherUiModule.keyPressedNearSmallList1(keyState);
				keyReleased(keyState);
				break;	
			case 410:
				otherUiModule.keyPressed_NET_NORMAL_INFO2(keyState);
				keyReleased(keyState);
				break;
			case 411:
				photoManage.keyPressedVIEW_NET_NPC_PHOTO(keyState);
				keyReleased(keyState);
				break;
			case 460:
			case 461:
				otherUiModule.keyPressedViewNetZooList(keyState);
				keyReleased(keyState);
				break;	
			case 462:
				otherUiModule.keyPressedZooOtherPatInfo(keyState);
				keyReleased(keyState);
				break;
			case 463:
				LianMengModule.keyPressedLianMengJianZhu(keyState);
				keyReleased(keyState);
				break;
			case 618:
				playerZongheInfoManage.keyPressedVIEW_PLAYER_ZONGHE_STATE(keyState);
				keyReleased(keyState);
				break;	
			case 621:
				friendManage.keyPressedSELECT_FRIEND_STATE(keyState);
				keyReleased(keyState);
				break;
		     case 626:
		    	 EbayManage.keyPressedItemInfor(keyState);
		    	 keyReleased(keyState);
		   	    break;
		     case 617:  
		    	 photoManage.keyPressedVIEW_PICTURE(keyState);
		    	 keyReleased(keyState);
		    	 break;
		     case 627:  
		    	 zhenfa.keyPressedEbay(keyState);
		    	 keyReleased(keyState);
		    	 break;
		     case 624:
		    	 photoManage.keyPressedVIEW_MY_PHOTO_STATE(keyState);
					keyReleased(keyState);
					break;	
		     case 629:
		    	 friendManage.keyPressedVIEW_BLACK_LIST_XD_STATE(keyState);
					keyReleased(keyState);
					break;	
		     case 616:
		    	 chatModule.keyPressedChaKanTask(keyState);
					keyReleased(keyState);
					break;	
		     case 619:
		    	 friendManage.keyPressedVIEW_FRIEND_LIST_XD_STATE(keyState);
					keyReleased(keyState);
					break;	
		     case 622:
		    	 itemViewManage.keyPressedVIEW_ITEM_DETAIL_XD_STATE(keyState);
					keyReleased(keyState);
					break;	
		     case 620:
		    	 mailModle.keyPressedVIEW_XD_MAIL_STATE(keyState);
					keyReleased(keyState);
					break;	
		     case 623:
		    	 petManage.keyPressedSELECT_PET_STATE(keyState);
					keyReleased(keyState);
					break;
		     case 625:
		    	 teamManage.keyPressedVIEW_MYTEAMMEMBER_XD_STATE(keyState);
					keyReleased(keyState);
					break;
		     case 257:
		    	 chatModule.keySadString(keyState);
					keyReleased(keyState);
					break;	
			 case 218:
			 case 219:
			 case 265: 
		     case 266: 
		    	 gameCanvas.keyPressedSetPrice(keyState);
				 keyReleased(keyState);
		         break;
			 case 217:
					gameCanvas.keyPressedViewItemDetailState(keyState);
					keyReleased(keyState);
					break;
			 case 206:
					ncpOperateMenu.keyPressedNetNpcHintSel(keyState,ncpOperateMenu.netNpcHintSelArray,4);
					keyReleased(keyState);
					break;
			 case 207:
					gameCanvas.keyPressedViewNetNpcNormalInfo(keyState);
					keyReleased(keyState);
					break; 
			 case 500:
					systemManage.keyPressedSystemMenu(keyState);
			        keyReleased(keyState);
					break;
			 case 501:
					GONGHUI.keyPressedViewHeCheng(keyState);
			        keyReleased(keyState);
					break;
			 case 210:
					gameCanvas.keyPressViewNetNpcSkillsInfo(keyState);
					keyReleased(keyState);
					break;
			 case 654:
				 xiulianManage.keyPressedViewXiuLianState(keyState);
                 keyReleased(keyState);
			     break;
			 case 243:
				 leitaiModule.keyPressedViewLeiTaiHintState(keyState);
				 keyReleased(keyState);
				 break;
			 case 467:
				 getFootmenScript.keyPressedGET_FOOTMEN_SCRIPT_STATE(keyState);
	             keyReleased(keyState);
      			 break;
			 case 643:
				 tianfuShop.keyPressedLianDan(keyState);
	             keyReleased(keyState);
      			 break;
			 case 649:
					cartoonShowManage.keyPressedCARTOON_SHOW_STATE(keyState);
			          break;
			 // Unlisted states from 20 upwards go to the in-game canvas handler; unlisted states
			 // below 20 ignore the key.
			 default:
				if(currentState>=20)
				{
					gameCanvas.keyPressedGameCanvas(keyState);
				}
				break;
			}
		}
	}
	
	/**
	 * Runs per-frame logic for the current state. State 68 keeps the connection alive only for
	 * errorStateType 3 or 4. The grouped menu states do nothing but keep the connection alive.
	 * Unlisted states from 20 upwards run the game canvas update.
	 */
	static void updateCurrentState(){
		switch (currentState) {
		case 0:
			logoCanvas.updateLogo();
			break;
		case 3:
			break;
		case 1:
			mainMenu.updateMainMenu();
			break;
		case 69:
			other.updateNetLoadingBar();
			break;
		case 70:
			mainMenu.updateWaitState();
			break;
		case 4:
		case 5:
			mainMenu.updateAboutScreen();
			break;	
		case 68:
			if(other.errorStateType == 4 || other.errorStateType == 3){
				gameCanvas.updateNetAlive();
			}
			break;	
		case 202:
		case 203:
		case 204:
		case 205:
		case 206:
		case 207:
		case 201:
		case 208:
		case 211:
        case 216:
		case 226:
		case 236:
			// 保持网络连接
			gameCanvas.updateNetAlive();
			break;	
		case 254:
            logoCanvas.updateGameBegin();
        	break;
        case 649:
        	cartoonShowManage.updateCARTOON_SHOW_STATE();
            break;
		case 467:
			getFootmenScript.updateGET_FOOTMEN_SCRIPT_STATE();
			break;
		default:
			if(currentState>=20)
				gameCanvas.updateGameCanvas();
			break;
		}
	}
	
	/**
	 * Main frame step; data is unused by the shown body. The order is: scroll decay, bottom-bar
	 * collapse timer, exit check, frame counters, and then, only when updateStudyPointVec returns
	 * true, input, state logic, events, network and hints.
	 */
	static void gameUpdate(int data) {
		// 滚动偏移逐帧衰减
		int abs = 1;
		if(Game.off_h < 0)
			abs = -1;
		int off_h = Tool.ABS(Game.off_h);
		if(off_h > 0){
			off_h -= off_h / 3;
			if(off_h / 3 == 0){
				off_h = 0;
				gameCanvas.isScroll = false;
				gameCanvas.isScroll2 = false;
			}
		}
		else{
			off_h = 0;
			gameCanvas.isScroll=false;
			gameCanvas.isScroll2=false;
		}
		Game.off_h = abs * off_h;
		// The extended bar collapses after more than 500 counted frames unless a tutorial step is
		// active, and isBottomBarCartoon is then set to 3.
		if(gameCanvas.isExtend){
			gameCanvas.timeCount++;	
			if(gameCanvas.timeCount>500 && !gameCanvas.isStudy){
				gameCanvas.isExtend = false;
				gameCanvas.timeCount = 0;
				frontUi.isBottomBarCartoon = 3;
			}
		}		
		// Exit requests are handled before any other work; return skips the rest of the frame.
		if (isExitGame == 1) {
			mainMenu.exitGame();
			isExitGame = 0;
			Game.exit();
			return;
		}
		// update wraps to 0 at 10000. updateFrame resets once it exceeds 1000, so updateFrame%30
		// below fires every 30 frames.
		update++;
		if(update >= 10000){
			update = 0;
		}
		gameCanvas.updateFrame++;
		if(gameCanvas.updateFrame > 1000){
			gameCanvas.updateFrame = 0;			
		}
		if (gameCanvas.updateStudyPointVec() == true) {
			// Replays the tap deferred by MRC_EVENT and then clears it. UPDATE_KEY_EVENT ignores a
			// negative code and -99 coordinates, so the cleared values do nothing on the next
			// frame.
			UPDATE_KEY_EVENT(pppKey, pppX, pppY);
			pppKey = -1;
			pppX = -99;
			pppY = -99;
			updateKeyPress();
			// Every 30th frame, in state 443, in state 256 or during auto-move under the loading
			// bar, the front UI is redrawn while in game.
			if((currentState == 443 || currentState == 256 || gameCanvas.isNetLoadingAutoMove) && gameCanvas.updateFrame%30==0){
				if(isInGame==1){
					frontUi.drawFrontUi();	
				}
			}
			updateCurrentState();
			// A pending enter-event hint is consumed once by setting enterUiHint to 0. It can move
			// the shop or list selection, simulate key -5 and add a hint message, but not while in
			// state 69.
			if(gameCanvas.doEnterEvent!=null&&currentState!=69){
				if(gameCanvas.enterUiHint==1){
					byte isKeySelect = gameCanvas.doEnterEvent.isKeySelect;
					String hintStr = gameCanvas.doEnterEvent.hintStr;
					byte[] paraArray = gameCanvas.doEnterEvent.paraArray;
					gameCanvas.enterUiHint = 0;
					if(currentState==37){
						if(paraArray!=null){
							int typeID = paraArray[0];
							// Searches stateItems for the event's type ID; if it is absent the
							// index stays 0. Example: stateItems {5, 9, 12} with typeID 9 gives
							// weaponBarSel 1.
							int count = Tool.getArrayCount(shopScreen.stateItems,0);
							int index = 0;
							for(int i=0;i<count;i++){
								if(shopScreen.stateItems[i]==typeID){
									index = i;
									break;
								}
							}
							shopScreen.weaponBarSel = index;
							shopScreen.isW = 1;
							shopScreen.detailSel = 0;
						}
					}
					else if(currentState==232){
						if(paraArray!=null){
							otherUiModule.currentTSelect = paraArray[0];
						}
					}
					if(isKeySelect==1){
						keyPressed2(-5);
					}
					if(hintStr!=null)
						gameCanvas.addAutoHintInGame(hintStr);
				}
			}
			// Once the event's target state equals currentState, the event is ended and the next
			// one queued. That frame skips the network update, touch mapping and hints.
			if(gameCanvas.doEnterEvent!=null && gameCanvas.oState==currentState){
				gameCanvas.setEventEnd(gameCanvas.doEnterEvent.father);
				gameCanvas.updateNextEventVec();
				gameCanvas.doEnterEvent = null;
			}
			else{
				netDeal.netUpdate(0);
				try {
					refresh2();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// isDrawChatBottom counts frames of bottom repaint. doFormOk sets it to 1, which
				// gives exactly one repaint.
				if(isDrawChatBottom > 0) {
					refreshBottom();
					isDrawChatBottom--;
					if(isDrawChatBottom < 0)
						isDrawChatBottom = 0;
				}
				// 把点击位置转换成按键
				if (currentPointX != -99 && currentPointY != -99) {
					int nowID = -1;
					for(int i = 0 ; i < 8;i++){
						if(currentPointX > point[i][0] && currentPointX < point[i][0] + point[i][2] && currentPointY > point[i][1] && currentPointY < point[i][1] + point [i][3]){
							nowID = i;
						}
					}
					switch (nowID) {
						case 0:
							keyPressed(-1);
							break;
						case 1:
							keyPressed(-2);
							break;
						case 2:
							keyPressed(-3);
							break;
						case 3:
							keyPressed(-4);
							break;
						case 4:
							keyPressed(-5);
							break;
						case 5:
							keyPressed(-6);
							break;
						case 6:
							keyPressed(-7);
							break;
						case 7:
							keyPressed(256);
							break;
						case -1:
							keyPressed(1024);
							break;
					}
				}	
				// The attack countdown advances while fighting or while a task or hint name is
				// set, provided the count was started, and never in state 69.
				if((gameCanvas.isFighting == 1 || gameCanvas.geziTaskName != null || gameCanvas.hintName != null) && gameAttack.isStartAttackTimeCount == 1){
					if(currentState != 69)
						gameAttack.updateAttackTimeCount();
				}
				// Auto and system-roll hints update only in states 20 and above. System hints also
				// need chatModule.addSysInGame to be 1.
				if(currentState>=20){
					gameCanvas.updateAutoHintInGame();
					gameCanvas.updateSystemRollHintInGame();
				}
				if(currentState>=20&&chatModule.addSysInGame==1){
					gameCanvas.updateSystemHintInGame();
				}
				// Received-answer handling and experience bins run last, after this frame's state
				// and input work.
				netDeal.updateDoReceiveAnswerVec();
				gameCanvas.updateExpUpBinVec();
			}
		}
	}

	/**
	 * Repaints the chat strip at the bottom of originalHeight. Because y is normally non-zero,
	 * paint skips the state drawing and only draws the study overlay. If chatBottomHeight equals
	 * originalHeight, y becomes 0 and a full state redraw runs.
	 */
	static void refreshBottom(){
		if(gameCanvas.chatBottomHeight > 0)
			paint(0,originalHeight-gameCanvas.chatBottomHeight,Tool.getScreenWidth(),gameCanvas.chatBottomHeight);
	}
	
	static void refresh2(){
	}
	
	/**
	 * Clears the screen to black and centres the wait text. Example: a 240-wide screen and 60-wide
	 * text gives x = 90.
	 */
	static void drawEditWindowState(){
		String str = "请稍等！";
		Tool.mrc_clearScreen(0,0, 0);
		int w = Tool.myTextWidthHeight(str,0,0);
		int h = Game.S_font_h;
		Tool.myDrawText(str, (Tool.getScreenWidth() - w) / 2, (Tool.getScreenHeight() - h) / 2, 255, 255, 255, 0,0);
	}

	/**
	 * Builds the path grid from layer 0 of the map: cells holding 1 become 1, every other value
	 * becomes 0. The grid is allocated at mapMaxX by mapMaxY, so LXSMap must be loaded first.
	 */
	static void initMgeStar(){
		MGE_AStar.mge_AStarMap = new byte[LXSMap.mapMaxX][LXSMap.mapMaxY];
		for (int i = 0; i < LXSMap.mapMaxX; i++) {
			for (int j = 0; j < LXSMap.mapMaxY; j++) {
				if (LXSMap.map[0][i][j] == 1) {// 1 是阻挡点
					MGE_AStar.mge_AStarMap[i][j] = 1;
				} else {
					MGE_AStar.mge_AStarMap[i][j] = 0;
				}
			}
		}
	}
	
	/**
	 * Draws a minimap in the frame at (ki, kj) at 2 pixels per tile, so the view spans
	 * mapPointWidth/2 by mapPointHeight/2 tiles. startX/startY centre a map smaller than the view,
	 * follow the player in the middle, pin to the far edge near the end, and stay 0 near the
	 * start.
	 */
	static void drawMapPoint(int ki,int kj){
		if(LXSMap.map != null){
			int t_index = T_Vector.vec_getSize(gameCanvas.mapPointPosVec);
			Tool.myDrawRect(ki-5, kj, gameCanvas.mapPointWidth+10, gameCanvas.mapPointHeight+6, 115, 132, 138);
			int w = 2;
			int width = gameCanvas.mapPointWidth / w;
			int heigth = gameCanvas.mapPointHeight / w;
			int currentX = gameCanvas.mainMan.currentX/LXSMap.mapTileWidth;
			int currentY = gameCanvas.mainMan.currentY/LXSMap.mapTileHeight;
			int startX  = 0;
			int startY  = 0;
			
			if(LXSMap.mapMaxX <= width){
				// A map narrower than the view gets a negative start to centre it. Example:
				// mapMaxX 40, width 60 gives (40-60)/2*2-5 = -25, so tiles start 25 px right of
				// ki.
				startX = (LXSMap.mapMaxX - width)/2*w-5;
			}
			else if(currentX > width/2 && currentX < LXSMap.mapMaxX - width/2){
				// Keeps the player centred. Example: width 60, currentX 100 gives startX
				// (100-30)*2 = 140 pixels.
				startX = (currentX - width/2)*w;
			}
			else if(currentX > width/2 && currentX>=LXSMap.mapMaxX - width/2){
				startX = (LXSMap.mapMaxX - width)*w;
			}
			
			if(LXSMap.mapMaxY <= heigth){
				startY = (LXSMap.mapMaxY - heigth)/2*w-5;
			}
			else if(currentY > heigth/2 && currentY < LXSMap.mapMaxY - heigth/2){
				startY = (currentY - heigth/2)*w;
			}
			else if(currentY > heigth/2 && currentY >= LXSMap.mapMaxY - heigth/2){
				startY = (LXSMap.mapMaxY - heigth)*w;
			}
			// Drawing is clipped to the minimap frame, and the clip is reset to the full screen
			// before returning.
			Tool.g1.setClip(ki-5,kj,gameCanvas.mapPointWidth+10, gameCanvas.mapPointHeight+6);
			for (int i = 0; i < LXSMap.mapMaxX; i++) {
				for (int j = 0; j < LXSMap.mapMaxY; j++) {
					boolean needDrawPoint = false;
					if (LXSMap.map[0][i][j] == 1) {// 1 是阻挡点
						needDrawPoint = true;
					}
					if(needDrawPoint){
						Tool.myDrawRect(ki-startX+i*w, kj-startY+j*w, w, w, 255, 255, 255);
					}
				}
			}
			
			// The player is a 3x3 red square at the scaled tile position.
			Tool.myDrawRect(ki-startX+currentX*w, kj-startY+currentY*w, 3, 3, 255, 0, 0);
			for(int t_i = 0;t_i<t_index;t_i++){
				MAPPOSXY t = (MAPPOSXY)T_Vector.vec_elementAt(gameCanvas.mapPointPosVec, t_i);
				// colorID 0 entries are green dots, with an NPC marker taken from 7-px-wide cells
				// of imgLittleHint (imgHint 8, 9, 6 and 5 use x 0, 7, 14 and 21). colorID 1
				// entries are blue dots, and other IDs are not drawn.
				switch(t.colorID){
					case 0:{
							int sx = ki-startX + t.posx/LXSMap.mapTileWidth*w;
							int sy = kj-startY + t.posy/LXSMap.mapTileHeight*w;
							Tool.myDrawRect(sx, sy, 2, 2, 0, 255, 0);
							if(t.npc!=null){
								switch (t.npc.imgHint) {
									case 5:
										Tool.drawImage(gameCanvas.imgLittleHint, sx, sy-4, 21, 0, 7, 11, 0, 0);
										break;
									case 6:
										Tool.drawImage(gameCanvas.imgLittleHint, sx, sy-4, 14, 0, 7, 11, 0, 0);
										break;
									case 8:
										Tool.drawImage(gameCanvas.imgLittleHint, sx, sy-4, 0, 0, 7, 11, 0, 0);
										break;
									case 9:
										Tool.drawImage(gameCanvas.imgLittleHint, sx, sy-4, 7, 0, 7, 11, 0, 0);
										break;
								}
							}
						}
						break;
					case 1:
						Tool.myDrawRect(ki-startX+t.posx/LXSMap.mapTileWidth*w, kj-startY+t.posy/LXSMap.mapTileHeight*w, 2, 2, 0, 0, 255);
						break;
				}
			}
			// The player's raw pixel coordinates are printed as numbers above the minimap.
			Tool.rendernum(gameCanvas.img_mapPoint, gameCanvas.mainMan.currentX,Tool.getScreenWidth() - gameCanvas.mapPointWidth-3, gameCanvas.mapPointHeight + 3-10, 6, 8, 0);
			Tool.rendernum(gameCanvas.img_mapPoint, gameCanvas.mainMan.currentY,Tool.getScreenWidth() - gameCanvas.mapPointWidth/2, gameCanvas.mapPointHeight + 3-10, 6, 8, 0);
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		}
	}
		
	/**
	 * Only y == 0 runs the state drawing. initPoint first clears all touch rectangles, so only
	 * setKeyPoint calls made during this paint count for the next touch mapping. The chat insert
	 * overlay returns early and skips drawStudy; all other paths end with drawStudy. Returns 0.
	 */
	static int paint(int x, int y, int w, int h) {
		gameCanvas.isInMenu = 0;
		if (y == 0) {
			initPoint();
			if(chatModule.isInChatInserState())
			{
				chatModule.drawChatInsert();
				return 0;
			}
			switch (currentState) {
			case 0:
				// In the logo state the whole screen is slot 4, so a tap anywhere becomes key -5.
				setKeyPoint(4,0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
				logoCanvas.paintLogo();
				break;
			case 1:
				mainMenu.paintMainMenu();
				break;
			case 3:
				mainMenu.paintLoadingBar();
				break;
			case 4:
				mainMenu.paintAboutScreen(helpStr);
			    break;	
			case 5:
				mainMenu.paintAboutScreen(aboutStr);
				break;	
			// These states draw nothing in this switch.
			case 68:
			case 70:
			case 500:
			case 623:
			case 625:
				break;
			case 201:
				mainMenu.drawServerListState();
				break;
			case 203:
				mainMenu.drawPlayerListState();
				break;
			case 204:
				mainMenu.drawPlayerListHintState();
				break;
			case 205:
				mainMenu.drawAddNewPlayerState();
				break;
			case 239:
				ncpOperateMenu.drawNetNpcSelHint(mailModle.messageHintArray,10);
				break;
			case 242:
				leitaiModule.drawViewPkListHintState();
				break;
			case 454:
				chatModule.drawItemList();
				break;
			case 463:
				LianMengModule.drawLianMengJianZhu();
				break;	
			case 211:
				chatModule.drawViewChatList();
				break;
			case 216:
				chatModule.drawManList();
				break;
			case 69: 
				// Under the loading bar, an in-game screen keeps drawing the map or the fight that
				// was showing. The attack screen state is temporarily forced to 6, or 4 when
				// back-attack entries exist, and restored afterwards so the change does not
				// outlive this paint.
				if(isInGame == 1 && (gameShowManage.isLastScreenNeedNetLoadingDraw() || gameShowManage.isLastAttackScreenNeedNetLoadingDraw())){
					if(gameShowManage.isLastScreenNeedNetLoadingDraw()){
						if(gameCanvas.isNetLoadingAutoMove){
							gameCanvas.updateAutoMoveState();						
							gameCanvas.attackWaitFrame = 0; 
						}
						gameCanvas.drawNormalScreenState();
						gameCanvas.updateNpcOrNetPlayerShow();
					}
					else if(gameShowManage.isLastAttackScreenNeedNetLoadingDraw()){
						int old = gameAttack.attackScreenState;
						if(gameAttack.isInAttackFirstShow)
							gameAttack.firstShowFrame++;
						gameAttack.attackScreenState = 6;
						if(gameAttack.attackBackVec!=null && gameAttack.attackBackVec.size()>0){
							gameAttack.attackScreenState = 4;
							gameAttack.updateAttackScreen();
						}
						else{
							gameAttack.updateFightBinMonster(gameCanvas.ourFightBin);
							gameAttack.updateFightBinMonster(gameCanvas.enemyFightBin);
						}
						gameShowManage.setGameShowCanvas();
						gameAttack.drawAttackScreen();
						gameShowManage.reSetCanvas();
						gameAttack.attackScreenState = old;
					}					
				}else{
					other.drawNetLoadingBar();
				}
				
				break;
			case 217:
				gameCanvas.drawViewItemDetailState();
				break;
			case 218:
			case 219:
			case 265:
			case 266:
				gameCanvas.drawSetPrice();
				break;
			case 226:
				otherUiModule.drawViewRankList();
				break;	
			case 254:
				logoCanvas.drawGameBegin();
				break;
			case 255:
				gameCanvas.drawGameOptionState();
				break;
			case 257:
				chatModule.drawSadString();
				break;
			case 400:
				otherUiModule.drawViewPatState();
				break;
			case 401:
				otherUiModule.drawViewNearPlayer();
				break;
			case 402:
				LianMengModule.drawUnion();
				break;
			case 403:
				mailModle.drawVIEW_SOCIAL_WRITEMAIL();
				break;
			case 404:
				mailModle.drawVIEW_SOCIAL_KEFUMAIL();
				break;
			case 405:
				mailModle.drawVIEW_SOCIAL_VIEWMAILBOX();
				break;
			case 406:
				photoManage.drawVIEW_SOCIAL_OTHERPHOTOGRAPHLIST();
				break;
			case 407:
				photoManage.drawVIEW_SOCIAL_VIEWREVIEW();
				break;
			case 408:
				otherUiModule.drawNearSmallList1();
				break;
			case 410:
				otherUiModule.draw_NET_NORMAL_INFO2();
				break;
			case 411:
				photoManage.drawVIEW_NET_NPC_PHOTO();
				break;
			case 460:
				otherUiModule.drawViewNetZooList();
				break;
			case 461:
				otherUiModule.drawVIEW_PET_ZOOINFO_OL();
				break;
			case 462:
				otherUiModule.drawZooOtherPatInfo();
				break;
			case 618:
				playerZongheInfoManage.drawVIEW_PLAYER_ZONGHE_STATE(true);
				break;
			case 619:
				friendManage.drawVIEW_FRIEND_LIST_XD_STATE();
				break;	
			case 621:
				friendManage.drawSELECT_FRIEND_STATE();
				break;
		     case 626:
		    	 	EbayManage.drawItemInfor();
		   	     break;
		  
		     case 627:
		    	 zhenfa.drawZhenfa();
		   	    	break;
		     
		     case 617:
		    	 photoManage.drawVIEW_PICTURE();
		    	 break;
			 case 620:
				 mailModle.drawVIEW_XD_MAIL_STATE();
				 break;
			 case 276:
				 otherUiModule.drawSHITU_HINT_STATE();
				 break;
			 case 624:
		    	 photoManage.drawVIEW_MY_PHOTO_STATE();
		    	 break;
		     case 210:
				 gameCanvas.drawViewNetNpcSkillsInfo();
				 break;
			 case 629:
				 friendManage.drawVIEW_BLACK_LIST_XD_STATE();
				 break;
			 case 643:
				 tianfuShop.drawLianDan();
	             break;
			 case 649:
				cartoonShowManage.drawCARTOON_SHOW_STATE();
	          break;
			 case 501:
				 GONGHUI.drawViewHeCheng();
				 break;
			 case 654:
                  xiulianManage.drawXiuLian();
                  
                  break;
			case 467:
				getFootmenScript.drawGET_FOOTMEN_SCRIPT_STATE();
				      break;
			case 206:
				ncpOperateMenu.drawNetNpcSelHint(ncpOperateMenu.netNpcHintSelArray,12);
				break;
			case 207:
				gameCanvas.drawViewNetNpcNormalInfo();
				break;
			case 209:
				friendManage.drawVIEW_FRIEND_HINT_STATE();
				break;
			case 243:
				leitaiModule.drawViewLeiTaiHintState();
				break;
			case 616:
				chatModule.drawChaKanTask();
				break;
			case 622:
				itemViewManage.drawVIEW_ITEM_DETAIL_XD_STATE();
				break;
			case 632:
				versionUpdate.paintVERSION_UPDATE_STATE();
				break;
			default:
				if(currentState>=20)
					gameCanvas.paintGameCanvas();
				break;
			}
			// The attack countdown is drawn on top of every state except 38.
			if(gameAttack.isStartAttackTimeCount == 1 && currentState != 38){
				gameAttack.drawAttackTimeCount();
			}
		}		
		gameCanvas.drawStudy();
		return 0;
	}
	
	/**
	 * Only records the code; the actual dispatch happens in the next frame's updateKeyPress.
	 */
	static void keyPressed(int keyState) {
		keyCode = keyState;
        gameCanvas.doubleTime = 1;
	}
	
	/**
	 * Clears the held key so updateKeyPress stops repeating it. The touch point is kept only in
	 * state 207, and states 20 and above also notify the game canvas.
	 */
	static void keyReleased(int keyState) {
		keyCode = -99;
		
		 int currentState = robotol_init.currentState;
		if(currentState==207){}
		else{
			cleanPoint();
		}
		if(currentState>=20){
			gameCanvas.keyReleasedGameCanvas(keyState);
		}
	}
	
	/**
	 * Applies the submitted form text through doGotoNext and schedules one bottom-strip repaint
	 * for the next frame.
	 */
	static void doFormOk() {
		doGotoNext();
		isDrawChatBottom = 1;
		System.gc();
	}
	
	static void doFormCancel() {
		System.gc();
	}
	
	/**
	 * Handles one input event. Code 13 or 14 presses or releases key param0, 15 is a tap down, 20
	 * a drag, 16 a tap up, 17 stops the frame timer, 18 restarts it, and 10 with param0 11
	 * requests a bottom repaint. Every code needs a non-negative value and coordinates other than
	 * -99. Returns 1 when a chat insert or tutorial step consumed a tap, otherwise 0.
	 */
	static int UPDATE_KEY_EVENT(int code, int param0, int param1) {
		// State 69 drops events unless an in-game screen is drawn under the loading bar and no
		// fight is running.
		if(currentState == 69 && (!gameShowManage.isLastScreenNeedNetLoadingDraw() || gameCanvas.isFighting != 0))
			return 0;
		if (code >= 0  && param0 != -99 && param1 != -99) {
			int x = param0;
			int y = param1;
			if (code == 10) {
				if (param0 == 11){
					isDrawChatBottom = 1;
				}
			} 
			else if (code == 13){
				keyPressed(param0);
			}
			else if (code == 14){
				keyReleased(param0);
			}  
			else if (code == 15){
				// 点击按下
				gameCanvas.doubleTime = 1;
				gameCanvas.isRun = 0;
				if(chatModule.isInChatInserState())
				{
					currentPointX = x;
					currentPointY = y;
					event_x = x;
					event_y = y;
					return 1;
				}
				// Under the loading bar, a tap sends the player walking to the tapped map point,
				// but only for a team leader or a player outside a real team.
				if(currentState == 69){
					if(gameShowManage.isLastScreenNeedNetLoadingDraw() && (teamManage.isTeamLeader 
							|| !teamManage.isInTrueTeam  || !teamManage.isHaveTeam() )){
						int[] newXY = frontUi.getNewXYFromGameShowScale(x, y);
						gameCanvas.setZhujueAutoMovingState(newXY[0], newXY[1]);
						gameCanvas.isNetLoadingAutoMove = true;
	
					}
					return 0;
				}
				// During a movie, a tap in the bottom-right 60x20 area of the game-show view plays
				// a sound, saves the state and sends request 667. Example: a 480x320 view makes
				// the area x 420 to 480, y 300 to 320.
				if(gameCanvas.isMovieShow==1 ){
					int[] newXY = frontUi.getNewXYFromGameShowScale(x, y);
					int gx = newXY[0];
					int gy = newXY[1];
					int w = gameShowManage.currentGShowWidth;
					int h = gameShowManage.currentGShowHeight;
					int sx = w - 60;
					int sy = h - 20;
					int ex = w;
					int ey = h;
					if(gx >= sx && gx <= ex && gy >= sy && gy <= ey){
						soundManage.playHisMusic();
						saveOldState();
						netDeal.sendAddChenghao2Ol(667, 0);
						return 0;
					}
				}
				// While a fight-over message is showing, any tap acts as key -7 on it instead.
				if(otherUiModule.fightOverStrArray == null){
					if(gameCanvas.isStudy){
						int tempX = x;
						int tempY = y;
						if(gameShowManage.isGameShowState()){
							int[] newXY = frontUi.getNewXYFromGameShowScale(tempX, tempY);
							tempX = newXY[0];
							tempY = newXY[1];
						}
						// During a tutorial step, a tap outside areaArray is swallowed. A tap
						// inside it ends the step and advances the event queue.
						if(gameCanvas.areaArray != null && gameCanvas.isCollision(tempX, tempY, 1, 1, gameCanvas.areaArray[0], gameCanvas.areaArray[1], gameCanvas.areaArray[2], gameCanvas.areaArray[3]) == 0)
							return 1;
						gameCanvas.isStudy = false;
						gameCanvas.setEventEnd(gameCanvas.currentEvent);
						gameCanvas.updateNextEventVec();
						return 1;
					}
					if (currentState == 20) {
						// While idling automatically in state 20, a tap in the bottom-left 50x50
						// corner opens chat and any other non-origin tap stops the idling. Both
						// clear the point.
						if ((x != 0 || y != 0) && gameCanvas.isGuaJi == 1) {
							currentPointX = x;
							currentPointY = y;
							if(isPointIn(0, Tool.getScreenHeight()-50, 50, 50) == 1){
								soundManage.playHisMusic();
								chatModule.isGotoChatState = false;
								gameCanvas.doMainMenu("聊天1");
							}
							else{
								gameCanvas.isGuaJi = 0;
								gameCanvas.addAutoHintInGame("停止挂机");		
							}
							cleanPoint();
							return 1;
						}
						// Counts fight UI areas under the tap. Only a tap hitting none is scaled
						// into game-show coordinates for NPC picking. Example: a 320 show width on
						// a 640 screen scales x 300 to 150.
						int s = frontUi.FightUiAreaLength;
						int count = 0;
						for(int i=0;i<s;i++){
							int[] area = frontUi.getFightUiArea(i);
							if(gameCanvas.isCollision(x, y, 1, 1, area[0],area[1],area[2],area[3]) != 0)
								count++;
						}
						if(count == 0){
							float temp = (float)gameShowManage.currentGShowWidth/Tool.getScreenWidth();
							short newx = (short)(x * temp);
							temp = (float)gameShowManage.currentGShowHeight/Tool.getScreenHeight();
							short newy = (short)(y *temp);
							gameShowManage.setGameShowCanvas();
							boolean ck = checkKeyPointNpc(newx,newy);
							gameShowManage.reSetCanvas();
							// A tap that hit an NPC returns without registering the point, so it
							// is not also mapped to a key.
							if(ck){
								oldPx = newx;
								oldPy = newy;
								return 0;
							}
						}
					}					
					int[] xy = null;
					
					if(mmScreenManage.isMMScreenState()){
						xy = frontUi.getNewXYFromMMScreenScale(x, y);
						x = xy[0];
						y = xy[1];
					}
					
					// The point is stored, after MM-screen rescaling if needed, for
					// setKeyPoint/isPointIn checks and the touch-to-key mapping in gameUpdate.
					currentPointX = x;
					currentPointY = y;
					event_x = x;
					event_y = y;
					pointPressed();
				}
				else{
					otherUiModule.keyPressedGameOver(-7);
				}
			} 
			else if (code == 20) {
				// 拖动
				isPointDown = true;
				currentDragX = x;
				currentDragY = y;
			} 
			else if (code == 16){
				// 点击抬起
				if(gameAttack.isUseTec){
					gameAttack.isUseTec = false;
					keyPressed2(-5);
				}
				gameCanvas.isRun = 0;
				isPointDown = false;
				mouse_off_x = 0;
				mouse_off_y = 0;
				mouse_init_x = 0;
				mouse_init_y = 0;
				currentDragX = -99;
				currentDragY = -99;
				currentPointX = -99;
				currentPointY = -99;
				currentPointX1 = -99;
				currentPointY1 = -99;
				// In states 20, 58 and 261, lifting the finger also runs keyReleased(0), which
				// clears the held key.
				if(currentState == 20 || currentState == 58 || currentState == 261){
					keyReleased(0);
				}
			} 
			else {
				switch (code) {
				case 17:
					Tool.mrc_timerStop(timeID);
	                break;
				case 18:
					Tool.mrc_timerStart(timeID, timeRate, 1);
					isDrawChatBottom  = 1;
				   break;
				}
			}
			}
		
		return 0;
	}
	
	/**
	 * Platform event entry; it always returns 0. In chat insert, events bypass every gate.
	 * Otherwise they pass only if UPDATE_KEY_EVENT's state-69 rule allows them, no task is over,
	 * and keys are allowed, or the player is not in game, or the state is 68. Attack states and
	 * the listed states rescale coordinates to the game-show view first.
	 */
	static int MRC_EVENT(int code, int param0, int param1) {
		if(chatModule.isInChatInserState())
		{
			UPDATE_KEY_EVENT(code,param0,param1);
		}
		else if(!(currentState==69 && (!gameShowManage.isLastScreenNeedNetLoadingDraw() || gameCanvas.isFighting != 0))){
			if(!gameCanvas.isTaskOver && (gameCanvas.isCanKeyPressed != 0 || isInGame != 1 || (currentState == 68))){
				if(attackScreenUi.isInAttackState() || currentState == 600 || currentState == 283 || currentState == 610 || currentState == 646 || currentState == 655) {
					int[] newXY = frontUi.getNewXYFromGameShowScale(param0, param1);
					param0 = newXY[0];
					param1 = newXY[1];
				}
				// 点击按下留到下一帧处理
				if(code==15){
					pppKey = code;
					pppX = param0;
					pppY = param1;
					
				} else {
						UPDATE_KEY_EVENT(code, param0, param1);
				}
			}
		}
		return 0;
	}
	
	/**
	 * Stops the frame timer while paused. MRC_RESUME restarts it and repaints the chat strip once.
	 */
	int MRC_PAUSE() {		
		Tool.mrc_timerStop(timeID);
		return 0;
	}

	int MRC_RESUME() {
		Tool.mrc_timerStart(timeID, timeRate,  1);
		isDrawChatBottom  = 1;
		return 0;
	}
	
	int MRC_EXITAPP() {
		qudaoManage.exitQudaoSdk();
		return 0;
	}
	
	
	
	/**
	 * Pushes the current state ID onto backVec as a decimal string, for example 403 becomes "403".
	 * Negative states and 69 are never pushed, so goBack cannot return to them.
	 */
	static void saveOldState() {
		if(currentState<0||currentState==69)
			return;
		oldState = currentState;
		T_Vector.vec_getSize(backVec);
		String stateText = currentState + "";
		T_Vector.vec_addElement(backVec, stateText);
		oldState = currentState;
	}
	
	/**
	 * Empties the back stack.
	 */
	static void releaseAllGoBack(){
		int size = T_Vector.vec_getSize(backVec);
		for(int i = 0;i < size;i++)
		{
			String s = (String)T_Vector.vec_elementAt(backVec, i);
		}
		T_Vector.vec_removeAllElements(backVec);
	}
	
	/**
	 * Pops the top state into currentState, clears the overlay image and the loading-bar flag, and
	 * returns 1 when a state was restored or 0 on an empty stack. A popped 267 is skipped by
	 * popping again. Example: stack ["20","267"] ends in state 20 with result 1. Stack ["267"]
	 * leaves state 267 with result 0.
	 */
	static byte goBack(){
		byte i = 0;
		int size = T_Vector.vec_getSize(backVec);
		TCanvas.image = null;
		other.isNetLoadingBar = false;
		if(size > 0){
			String newState = (String)T_Vector.vec_elementAt(backVec, size - 1);
			currentState = strDo.strToInt(newState);
			T_Vector.vec_removeElementAt(backVec, size - 1);
			i = 1;
			int lastPos = size - 1;
			do{	
				if(currentState == 267)
					i = goBack();
				else
					break;
				lastPos--;
			}while(i != 0);
		}
		return i;
	}
	
	/**
	 * Applies the text from the last form according to nextStateID and resets nextStateID to -1 at
	 * the end. The early returns after failed price or donation checks skip that reset.
	 */
	static void doGotoNext(){
		CHAT_INFO cf = null;
		// Only the chat case copies inputTxt into nowEditTxt; the other cases read nowEditTxt or
		// inputTxt as already set.
		if(nextStateID == 0)
			nowEditTxt = strDo.StrAddStr(inputTxt, "");
		String str;
		switch(nextStateID){
		case 0: {
			str = nowEditTxt;
			nowEditTxt = null;
			String typeStr = talkTxt;
			talkTxt = null;
			String nick = strDo.StrAddStr(genData.loginInfo.playerName, "");
			int sendChatState = 1;
			// For private chat the target comes from lastChatVec at lastSelectChoice when that
			// index is in range, otherwise from the last operated NPC or player IDs.
			if(chatModule.currentChatListState == 4){
				sendChatState = 4;
				int size = chatModule.lastChatVec.size();
				if(size > 0 && myForm.lastSelectChoice < size && myForm.lastSelectChoice >= 0){
					FRIEND_OBJ_NET_NPC obj = (FRIEND_OBJ_NET_NPC)(chatModule.lastChatVec.elementAt(myForm.lastSelectChoice));
					chatModule.chatFriendUserID = obj.userID;
					chatModule.chatFriendPlayerID = obj.playerID;
				}
				else{
					chatModule.chatFriendUserID = ncpOperateMenu.operateUserID;
					chatModule.chatFriendPlayerID = ncpOperateMenu.operatePlayerID;
				}
				
			}
			else{
			// The four channel names compared here map to 1, 3, 5 and 2; any other text keeps
			// world chat, 1.
			if(Tool.mrc_strcmp(typeStr, "世界") == 0)
				sendChatState = 1;
			else if(Tool.mrc_strcmp(typeStr, "帮会") == 0)
				sendChatState = 3;
			else if(Tool.mrc_strcmp(typeStr, "区域") == 0)
				sendChatState = 5;
			else if(Tool.mrc_strcmp(typeStr, "队伍") == 0)
				sendChatState = 2;
			}
			switch (sendChatState) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 5:
			case 6:
				cf = chatModule.createChatInfo(sendChatState,
						nick, genData.loginInfo.userID, genData.loginInfo.playerID,
						str, null, null, null, null, gameCanvas.playerSex);
				break;
			case 4:
				cf = chatModule.createChatInfo(sendChatState,
						nick, genData.loginInfo.userID, genData.loginInfo.playerID,
						str, null, null, null, null, gameCanvas.playerSex);
				cf.targetUserID = chatModule.chatFriendUserID;
				cf.targetPlayerID = chatModule.chatFriendPlayerID;
				break;
			}
			if(sendChatState == 1)
				gameCanvas.oldChatTime = Tool.mrc_getUptime();
			// 解析聊天内容中的 <I:..>、<M:..>、<T:..>、<P:..> 链接
			String t1 = "";
			String st1r = str;
			StringBuffer sb = new StringBuffer("");
			int size = strDo.getStrLenUTF(st1r);
			try {
				for (int i = 0; i < size; i++) {
					String t = strDo.subStringUTF(st1r, i, i + 1);
					if (Tool.mrc_strcmp(t, "<") == 0) {
						t1 = strDo.subStringUTF(st1r, i + 1, i + 3);
						if ((Tool.mrc_strcmp(t1, "E:") == 0)
								|| (Tool.mrc_strcmp(t1, "I:") == 0)
								|| (Tool.mrc_strcmp(t1, "M:") == 0)
								|| (Tool.mrc_strcmp(t1, "T:") == 0)
								|| (Tool.mrc_strcmp(t1, "G:") == 0)
								|| (Tool.mrc_strcmp(t1, "P:") == 0)) {
							for (int j = 0; j < 10; j++) {
								String t2 = strDo.subStringUTF(st1r, i + 3 + j, i + 4 + j);
								if (Tool.mrc_strcmp(t2, ">") == 0) {
									break;
								}
								sb.append(t2);
							}
						}
					}
					if (Tool.mrc_strcmp(sb.toString(), "") != 0) {
						if ((Tool.mrc_strcmp(t1, "I:") == 0)) {
							ITEM it = ITEM.getItemByIndex(strDo.strToInt(sb.toString()));
							T_Vector.vec_addElement(gameCanvas.talkItem,it);
						}
						if ((Tool.mrc_strcmp(t1, "M:") == 0)) {
							MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec,strDo.strToInt(sb.toString()));
							T_Vector.vec_addElement(gameCanvas.talkMonster,m);
						}
						if ((Tool.mrc_strcmp(t1, "T:") == 0)) {
							TASK tt = TASK.getTaskByIndex(gameCanvas.taskVec,strDo.strToInt(sb.toString()));
							T_Vector.vec_addElement(gameCanvas.talkTask,tt);
						}
						if ((Tool.mrc_strcmp(t1, "P:") == 0)) {
							gameCanvas.talkUnionIndex = strDo.strToInt(sb.toString());
						}
						sb = new StringBuffer("");
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// The parsed links are attached to the chat info, and the state is saved before
			// sending.
			cf.talkItem = gameCanvas.talkItem;
			cf.talkMonster = gameCanvas.talkMonster;
			cf.talkTask = gameCanvas.talkTask;
			cf.talkUnionIndex = gameCanvas.talkUnionIndex;
			saveOldState();
			netDeal.sendChatInfo(cf,chatModule.isUseLaba);
			groupChoice = null;
			break;
		}

		case 3:
			mainMenu.newPlayerName = nowEditTxt;
			nowEditTxt = null;
			// A name longer than 6 UTF characters only triggers a hint; it is still stored.
			if(strDo.getStrLenUTF(mainMenu.newPlayerName)>6){
				gameCanvas.addAutoHintInGame("角色名超过6个字");
			}
			break;
		case 5:
			str = nowEditTxt;
			nowEditTxt = null;
			saveOldState();
			netDeal.sendGetPlayerOl(str);
			break;	
		case 6:
			str = nowEditTxt;
			nowEditTxt = null;
			otherUiModule.write_pat_name = str;
			break;	
		case 7:
			mailModle.mailName = null;
			mailModle.mailName = nowEditTxt;

			nowEditTxt = null;
			break;
		case 8:
			mailModle.mailContent = null;mailModle.mailContentArray = null;
			
			mailModle.mailContent = null;
			mailModle.mailContent = nowEditTxt;
			nowEditTxt = null;
			break;
		case 9:
			if("".equals(inputTxt) || inputTxt == "" || inputTxt == null)
				inputTxt = "0";

			if("".equals(nowEditTxt) || nowEditTxt == "" || nowEditTxt == null)
				nowEditTxt = "0";

			mailModle.shouMoney = Integer.parseInt(inputTxt);
			mailModle.shouNengliangkuai = Integer.parseInt(nowEditTxt);
			break;
		case 10:
			if("".equals(inputTxt) || inputTxt == "" || inputTxt == null)
				inputTxt = "0";

			if("".equals(nowEditTxt) || nowEditTxt == "" || nowEditTxt == null)
				nowEditTxt = "0";

			// A gift is accepted only if both amounts fit the player's holdings; otherwise both
			// are zeroed. Example: 500 money with 600 entered gives the hint and 0, 0.
			if(Integer.parseInt(inputTxt) <= gameCanvas.money && Integer.parseInt(nowEditTxt) <= gameCanvas.nengliangKuai){
				mailModle.giveMoney = Integer.parseInt(inputTxt);
				mailModle.giveNengliangkuai = Integer.parseInt(nowEditTxt);
			}
			else{
				gameCanvas.addAutoHintInGame("没有这么多金币或能量块！请重新设置");
				mailModle.giveMoney = 0;
				mailModle.giveNengliangkuai = 0;
			}
			break;
		//标价
        case 12:
        case 323:
        	if("".equals(inputTxt) || inputTxt == "" || inputTxt == null)             	
                    inputTxt = "0";	 	
			if("".equals(nowEditTxt) || nowEditTxt == "" || nowEditTxt == null)
				nowEditTxt = "0";
            gameCanvas.setPrice = Integer.parseInt(inputTxt);
            gameCanvas.setNengliangkuai = Integer.parseInt(nowEditTxt); 
            // Exactly one of price or energy must be positive. Example: 100 and 0 is accepted, 100
            // and 5 or 0 and 0 is rejected. Items are listed in states 37 and 323, monsters in 41
            // and 223.
            if(gameCanvas.setPrice > 0 && gameCanvas.setNengliangkuai > 0) {
            	gameCanvas.addAutoHintInGame("只可以选择一种标价");
            	return;
            }
            else if(gameCanvas.setPrice <= 0 && gameCanvas.setNengliangkuai <= 0) {
            	gameCanvas.addAutoHintInGame("请选择一种标价");
            	return;
            }
            if(currentState == 37 || currentState == 323){
            	netDeal.sendPutImteOnSellOl(gameCanvas.setPrice,gameCanvas.setNengliangkuai,shopScreen.currentSelItem.index,(int)gameCanvas.currentSetCount);
              	}
              	else if(currentState == 41||currentState == 223){
              		MONSTER moster_Sell = gameCanvas.netNpcNomalInfo.monsterArray[gameCanvas.cs];
              		netDeal.sendPutMonsterOnSellOl(gameCanvas.setPrice,gameCanvas.setNengliangkuai,moster_Sell.indexID);
            	}
              	break;
		case 14:
			str = nowEditTxt;
			nowEditTxt = null;
			saveOldState();
			netDeal.sendSET_PERSONAL_INTRO_OL(str);
			break; 
		case 15:
			gameCanvas.searchKeyText = nowEditTxt;
			nowEditTxt = null;
			break;
		case 16:
			// isW 2 stores a search keyword. Otherwise creatUnionSel selects the union name or the
			// union content, and null becomes "".
			if(LianMengModule.isW == 2){
				LianMengModule.str_keyWord = nowEditTxt;
			}
			else{
				if(LianMengModule.creatUnionSel==0)
				{
					gameCanvas.addLianmengName = nowEditTxt;
					if(nowEditTxt == null)
						gameCanvas.addLianmengName = "";
				}
				else if(LianMengModule.creatUnionSel == 1){
					LianMengModule.str_lianMeng_content = nowEditTxt;
					if(nowEditTxt == null)
						LianMengModule.str_lianMeng_content = "";
				}	
			}
			nowEditTxt = null;
			break;
		case 17: // 联盟公告
			str = nowEditTxt;
			nowEditTxt = null;
			saveOldState();
			LianMengModule.sendUPDATE_LMGONGGAO_OL(str);
			break;
		// The donation cases parse one amount; empty text counts as 0. Each case rejects 0 or less
		// and clamps to what the player holds, with a hint and a return. Money, energy and score
		// also need at least one exchange unit.
		case 24:
		case 23:
		case 22:
		case 18:
		case 19:
		case 20: {
			str = nowEditTxt;
			nowEditTxt = null;
			if("".equals(str) || str == "" || str == null)
				str = "0";
			int v = strDo.strToInt(str);
			switch(nextStateID){
				case 24:
					LianMengModule.jzHejing = v;
					if(LianMengModule.jzHejing <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					ITEM it = ITEM.getItemByItemID(0, 1, 0);
					int count = 0;
					if(it != null)
						count = it.useCount;
					if(LianMengModule.jzHejing > count){
						LianMengModule.jzHejing = count;
						gameCanvas.addAutoHintInGame("你的【特等合金】不够捐赠数额");
						return;
					}
					break;
				case 23:
					LianMengModule.jzXinpian = v;
					if(LianMengModule.jzXinpian <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					ITEM it1 = ITEM.getItemByItemID(1, 1, 0);
					int count1 = 0;
					if(it1 != null)
						count1 = it1.useCount;
					if(LianMengModule.jzXinpian > count1){
						LianMengModule.jzXinpian = count1;
						gameCanvas.addAutoHintInGame("你的【智能芯片】不够捐赠数额");
						return;
					}
					break;
				case 22:
					LianMengModule.jzJingti = v;
					if(LianMengModule.jzJingti <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					ITEM it2 = ITEM.getItemByItemID(2, 1, 0);
					int count2 = 0;
					if(it2 != null)
						count2 = it2.useCount;
					if(LianMengModule.jzJingti > count2){
						LianMengModule.jzJingti = count2;
						gameCanvas.addAutoHintInGame("你的【能量晶体】不够捐赠数额");
						return;
					}
					break;
				case 18:
					LianMengModule.jzMoney = v;
					if(LianMengModule.jzMoney <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					if(LianMengModule.jzMoney > gameCanvas.money){
						LianMengModule.jzMoney = (int)gameCanvas.money;
						gameCanvas.addAutoHintInGame("你的【金钱】不够捐赠数额");
						return;
					}
					if(LianMengModule.jzMoney > 0 && LianMengModule.jzMoney < LianMengModule.moneyDuihuan){
						LianMengModule.jzMoney = 0;
						gameCanvas.addAutoHintInGame("金钱小于最小捐赠数");
						return;
					}
					break;
				case 19:
					LianMengModule.jzNengliangkuai = v;
					if(LianMengModule.jzNengliangkuai <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					if(LianMengModule.jzNengliangkuai > gameCanvas.nengliangKuai){
						LianMengModule.jzNengliangkuai = gameCanvas.nengliangKuai;
						gameCanvas.addAutoHintInGame("你的【能量块】不够捐赠数额");
						return;
					}
					if(LianMengModule.jzNengliangkuai > 0 && LianMengModule.jzNengliangkuai < LianMengModule.nengliangkuaiDuihuan){
						LianMengModule.jzNengliangkuai = 0;
						gameCanvas.addAutoHintInGame("能量块小于最小捐赠数");
						return;
					}
					break;
				case 20:
					LianMengModule.jzScore = v;
					if(LianMengModule.jzScore <= 0){
						gameCanvas.addAutoHintInGame("你分文未捐！");
						return;
					}
					if(LianMengModule.jzScore > gameCanvas.leitaiScore){
						LianMengModule.jzScore = gameCanvas.leitaiScore;
						gameCanvas.addAutoHintInGame("你的【点券】不够捐赠数额");
						return;
					}
					if(LianMengModule.jzScore > 0 && LianMengModule.jzScore < LianMengModule.scoreDuihuan){
						LianMengModule.jzScore = 0;
						gameCanvas.addAutoHintInGame("点券小于最小捐赠数");
						return;
					}
					break;
			}
			// Before sending, key -7 is dispatched and the state saved. Amounts are then rounded
			// down to whole exchange units. Example: moneyDuihuan 100 and 250 entered sends 200.
			gameCanvas.isOk = 0;
			keyPressed2(-7);
			saveOldState();
			// 按兑换单位取整
			LianMengModule.jzMoney = LianMengModule.jzMoney/LianMengModule.moneyDuihuan*LianMengModule.moneyDuihuan;
			LianMengModule.jzNengliangkuai = LianMengModule.jzNengliangkuai/LianMengModule.nengliangkuaiDuihuan*LianMengModule.nengliangkuaiDuihuan;
			LianMengModule.jzScore = LianMengModule.jzScore/LianMengModule.scoreDuihuan*LianMengModule.scoreDuihuan;
			LianMengModule.sendLIANMENG_JUANZENG_OL(LianMengModule.jzMoney, LianMengModule.jzNengliangkuai, LianMengModule.jzScore,
								LianMengModule.jzHejing, LianMengModule.jzXinpian, LianMengModule.jzJingti);
			break;
		}
		case 25:
			str = nowEditTxt;
			keyPressed2(-7);
			saveOldState();
			otherUiModule.sendUpdate_Declaration_OL(str);
			break;
		// groupChoice[0] means the text is a name, [1] means a numeric player ID, and otherwise it
		// is a name; groupChoice must be non-null here and is cleared after.
		case 26:// 邮件
			mailModle.mailName = null;
			mailModle.mailPlayerID = -1;
			if (groupChoice[0])
				mailModle.mailName = nowEditTxt;
			else if(groupChoice[1])
				mailModle.mailPlayerID = Integer.parseInt(nowEditTxt);
			else
				mailModle.mailName = nowEditTxt;
			groupChoice = null;
			nowEditTxt = null;
			break;
		case 27:// 照片评论
			str = nowEditTxt;
			nowEditTxt = null;
			saveOldState();
			photoManage.sendAddPhotoReviewOl(photoManage.albumInfo.viewPlayerID,str);
			break;
			
		case 28: {
			int id = Integer.parseInt(nowEditTxt);
			nowEditTxt = null;
			
			getFootmenScript.currentItemIDVec.addElement(new Integer(id));
			break;
		}
		case 29: {
			// If parsing fails, the price keeps 999999999. ebaySellSel 0 sets the auction price
			// and 1 the fixed price.
			int price1 = 999999999;
			str = nowEditTxt;
			try{
				price1 = Integer.parseInt(str);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			nowEditTxt = null;
			if(EbayManage.ebaySellSel == 0){
				EbayManage.paimaiPrice = price1;
			}
			else if(EbayManage.ebaySellSel == 1){
				EbayManage.onePrice = price1;
			}
			break;
		}
		case 30: //搜索关键词
			EbayManage.searchKeyWord = nowEditTxt;
			nowEditTxt = null;
			break;
		case 31: {
			int money = Integer.parseInt(nowEditTxt);
			nowEditTxt = null;
			// isShouType 0 stores money, 2 stores energy blocks, and any other value leaves both
			// unchanged.
			if(mailModle.isShouType == 0){
				mailModle.shouMoney = money;
			}
			else if(mailModle.isShouType == 2)
				mailModle.shouNengliangkuai = money;
			break;
		}
		case 32: {
			int banggong = Integer.parseInt(nowEditTxt);
			nowEditTxt = null;
			saveOldState();
			netDeal.sendPUT_ONSELL_INTO_LMCANGKU_OL(shopScreen.currentSelItem.index,banggong);
			break;
		}
		default:
			break;
		}
		nextStateID = -1;
	}
	
	/**
	 * Clears main-menu player selection and list data and creates a fresh big-event hint vector.
	 */
	static void allGameDataInit()
	{
		mainMenu.newPlayerName = null;
		mainMenu.playerSel = 0;
		mainMenu.playerHintSel = 0;
		mainMenu.playerListVec = null;
		mainMenu.playerListStr = null;
		gameCanvas.bigEventHintStr = T_Vector.vec_create();
	}
	
	/**
	 * Arms the request timeout on timeCountID: 30000 normally, tripled to 90000 while downloads
	 * are pending.
	 */
	static void startOlTimeCount(int msgID)
	{				
		int timeOut = 30000;//30s算超时
		
		if(netDeal.maxDownFileCount > 0)
			timeOut *= 3;
		Tool.mrc_timerStart(timeCountID, timeOut, 0); 
	}
	static void stopOlTimeCount()
	{
		Tool.mrc_timerStop(timeCountID);
	}
	
	
	/**
	 * Re-enables sending and shows the timeout error, returning to timeOutBackState, which
	 * robotOlInit sets to 2.
	 */
	static void callBackTimeOut(){
		genData.isCanSending = 1;
		other.gotoErrorHintState("连接超时，请检查网络",timeOutBackState);
	}
	
	/**
	 * Eight touch rectangles {x, y, width, height}. Slot i is the key slot used by gameUpdate and
	 * setKeyPoint.
	 */
	static int[][] point = new int[8][4];
	/**
	 * With every value -1 a slot can never match, because x > -1 and x < -1 + -1 cannot both hold.
	 */
	static void initPoint(){
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 4; j++){
				point[i][j] = -1;
			}
		}
	}
	
	/**
	 * Strict inside test for the current tap; it is never true in state 69 or while
	 * gameShowManage.nonePoint is set. Example: for rect (0, 270, 50, 50), tap (10, 300) matches
	 * and (0, 300) does not.
	 */
	static byte isPointIn(int sx,int sy,int w,int h){
		if(currentState==69||gameShowManage.nonePoint){
			return 0;
		}	
		
		if(currentPointX != -99 && currentPointY != -99 && currentPointX > sx && currentPointX < sx + w && currentPointY > sy && currentPointY < sy + h)
			return 1;
		return 0;
	}
	
	/**
	 * Same test as isPointIn against the second point, currentPointX1/currentPointY1.
	 */
	static byte isPointIn1(int sx,int sy,int w,int h){
		if(currentState==69||gameShowManage.nonePoint){
			return 0;
		}
			
		
		if(currentPointX1 != -99 && currentPointY1 != -99 && currentPointX1 > sx && currentPointX1 < sx + w && currentPointY1 > sy && currentPointY1 < sy + h)
			return 1;
		return 0;
	}
	
	/**
	 * The first drag sample inside the rectangle sets the anchor, and the offsets are then
	 * measured from it. Example: anchor (100, 100) and drag (130, 90) give (30, -10). An anchor at
	 * exactly (0, 0) is re-taken on each call.
	 */
	static byte isDragIn(int sx,int sy,int w,int h){
		if(currentDragX != -99 && currentDragY != -99 && currentDragX > sx && currentDragX < sx + w && currentDragY > sy && currentDragY < sy + h){
			if(mouse_init_x == 0 && mouse_init_y == 0){
				mouse_init_x = currentDragX;
				mouse_init_y = currentDragY;
			}
			mouse_off_x = currentDragX - mouse_init_x;
			mouse_off_y = currentDragY - mouse_init_y;
			return 1;
		}	
		return 0;
	}
	
	/**
	 * Registers slot keyType, using the last two arguments as width and height. If the current tap
	 * already lies inside, the slot's key is pressed immediately, so painting a button also
	 * detects a tap on it.
	 */
	static void setKeyPoint(int keyType,int sx,int sy,int ex,int ey){
		point[keyType][0] = sx;
		point[keyType][1] = sy;
		point[keyType][2] = ex;
		point[keyType][3] = ey;
		int nowID = -99;
		if(currentPointX > point[keyType][0] && currentPointX < point[keyType][0] + point[keyType][2] && currentPointY > point[keyType][1] && currentPointY < point[keyType][1] + point [keyType][3]){
			nowID = keyType;
		}
		switch (nowID) {
			case 0:
				keyPressed(-1);
				break;
			case 1:
				keyPressed(-2);
				break;
			case 2:
				keyPressed(-3);
				break;
			case 3:
				keyPressed(-4);
				break;
			case 4:
				keyPressed(-5);
				break;
			case 5:
				keyPressed(-6);
				break;
			case 6:
				keyPressed(-7);
				break;
			case 7:
				keyPressed(256);
				break;
		}
	}
	
	/**
	 * Tool.getDir from (x, y) to the current tap yields a slot; that slot is registered over the
	 * whole screen so its key fires. -1 means no direction.
	 */
	static void ckPointMove(int x,int y){
		if(currentPointX != -99 && currentPointY != -99){
			int state = Tool.getDir(x, y, currentPointX, currentPointY);
			if(state != -1)
				setKeyPoint(state,0,0,Tool.getScreenWidth(),Tool.getScreenHeight());
		}	
	}
	
	static void cleanKeyPoint(){
		keyCode = -99;
	}
	
	static void cleanPoint(){
		currentPointX = -99;
		currentPointY = -99;
	}
	
	/**
	 * Only states 20 and 443 react. In 443 a tap starts auto-movement to the point, or clears the
	 * path and cursor when no point is set, and the point is then consumed.
	 */
	static void pointPressed(){
		int oldState = currentState;
		switch(currentState){
			case 20:
			case 443:
				frontUi.pointFightUi();
				frontUi.isPointInTaskTeamHintUi();
				if(oldState == 443){
					if(currentPointX != -99 && currentPointY != -99)
						gameCanvas.setZhujueAutoMovingState(currentPointX,currentPointY);
					else{
						gameCanvas.releaseAllPath();
						AutomaticalFindWays.cursorAni = null;
					}
					cleanPoint();
				}
				break;
		}
	}
	
	/**
	 * Only state 20 picks NPCs. Each listed NPC's collision box, widened by 5 px on each side and
	 * extended 20 px upward, is tested against the tap in map coordinates. Candidates must be
	 * visible, not deleted, not the player, have beid > 0 or -2, and team rules must allow it.
	 * Otherwise the selected object matches within 15 px either side and 30 px above its screen
	 * position.
	 */
	static boolean checkKeyPointNpc(int x,int y){
		if(currentState == 20){
			int size = Tool.getArrayCount(gameCanvas.npcArray, 0);
			for(int i=0;i<size;i++){
				BASEOBJ npc = gameCanvas.npcArray[i];
				ANI_MAP ani = gameCanvas.getMapManAni(npc);
				RECT2 r2 = ANI_MAP.getCollision(ani, npc.actionID, npc.frameID);
				if (teamManage.isCanOperateByTeam()) {
					if(gameCanvas.isCollision(gameCanvas.map.getOffsetForMapX() + x, gameCanvas.map.getOffsetForMapY() + y, 3, 3, 
							npc.currentX + r2.startX - 5, npc.currentY + r2.startY - 20, r2.width + 10, r2.height + 20) != 0 && 
								(npc.isDel != 1 && npc.isMapDel != 1 && npc.disappearFrames <= 0) && (npc != gameCanvas.mainMan && npc.isCanSee != 0)){
						if (npc.beid > 0 || npc.beid == -2) {
							gameCanvas.currentDoBaseObj = npc;
							
							if(gameCanvas.currentDoBaseObj != null){
								
								soundManage.playHisMusic();
								gameCanvas.keyPressedGcNormalState(-5);
								return true;
							}
							return true;
						}
					}
				}
			}
			
			if(gameCanvas.currentDoBaseObj != null){
				int currentX = gameCanvas.currentDoBaseObj.currentX;
				int currentY = gameCanvas.currentDoBaseObj.currentY;
				int offsetX = gameCanvas.map.getOffsetForMapX();
				int offsetY = gameCanvas.map.getOffsetForMapY();
				int screenX = currentX - offsetX;
				int screenY = currentY - offsetY;
				if(x > (screenX - 15) && x < (screenX + 15) && y > (screenY - 30) && y < screenY){
					
					soundManage.playHisMusic();
					gameCanvas.keyPressedGcNormalState(-5);
					return true;
				}
			}
		
			return false;
		}
		else
			return false;
	}
	
	static int nextState;
	/**
	 * -1 until a state is set. saveOldState refuses negative values, so this start value never
	 * enters the back stack.
	 */
	static int currentState = -1;
	static int nextType;
	static int nextSize;
	static int oldState = 0;
	static int oldWidth, oldHeight;
	static int[] color;
	static int currentDragY;
	static int currentDragX;
	static int currentPointY;
	static int currentPointX;
	static String nText = null;
	static int point_x, point_y;
	static int timeID;
	static int timeCountID;
	static int netTimeID;
	static boolean isPointDown;
	/**
	 * Replaced by 100 in robotOlInit before the frame timer starts.
	 */
	static int timeRate = 60;
	static int isMusic;
	/**
	 * Set to 1 to request exit; gameUpdate handles it at the start of the next frame.
	 */
	static byte isExitGame = 0;
	/**
	 * Number of frames still due a bottom-strip repaint; gameUpdate decrements it and keeps it at
	 * 0 or above.
	 */
	static byte isDrawChatBottom = 0;
	static String inputTxt = "";
	static String talkTxt = "";
	static String uniStr;
	static String tempStr;
	static String itemNameStr;
	static int offHeight = 0;
	static int oldOffHeight = 0;
	static int update;
	static int reflushHeigt = 0; 
	static Image imgButton;
	static Image imgHand;
	static Image imgBigHand;
	static Image imgLRarrow;
	static Image imgUpDownArray;
	static Image imgUpArrow;
	static Image imgDownArray;
	static Image imgKeyPress;
	static Image imgMoney;
	static Image imgBG = null;
	static int originalHeight = 0;
	static int nowWidth = 0;
	static int nowHeight = 0;
	static byte isInGame = 0;
	static String nowRobotName = null;
	static int drawFrameInt;
	static int draw_ALLFrame;
	static int draw_AllFrameMax;
	/**
	 * Held key for updateKeyPress; -99 means none.
	 */
	static int keyCode;
	static int nowServerID;
	/**
	 * Stack of state IDs stored as strings, pushed by saveOldState and popped by goBack.
	 */
	static T_Vector backVec;
	static mr_screeninfo screeninfo;
	static int timeOutBackState;
	static String loadingBarTxt = null;
	static byte isEditWindow = 0;
	/**
	 * Selects the branch of doGotoNext; -1 means none, and it is restored after each completed
	 * apply.
	 */
	static int nextStateID = -1;
	static int tby_font_w, tby_font_h;
	static int goBackState;
	/**
	 * Tap-down queued by MRC_EVENT for the next frame; -1 with -99 coordinates means nothing
	 * queued.
	 */
	static int pppKey = -1;
	static int pppX = -99;
	static int pppY = -99;
	static int mouse_init_x;
	static int mouse_init_y;
	static int mouse_off_x;
	static int mouse_off_y;
	static int font = 0;
	static int isUnicode = 0;
	static String aboutStr = null;
	static String helpStr = null;
	static String gameIntro = null;
	static String[] fastKeyArray = new String[19];
	static String currentFastCommandName = null;

	static Image wy_backgroud;//背景
	static Image wy_backClose;
	static Image create_back;
	static Image wy_button_01;//按钮
	static Image wy_button_02;
	static Image wy_frame_left;//框框
	static Image wy_frame_right;
	static Image wy_chat_edg;
	static Image wy_chat_title1;
	static Image wy_chat_title2;
	static Image wy_kuang1;
	static Image wy_kuang2;
	static Image wy_vip;
	static Image wy_lv_level;
	static Image wy_white_number;
	static Image wy_red_number;
	static Image wy_green_number;
	static Image wy_yellow_number;
	static Image wy_star;
	static Image wy_meche_level;
	static Image wy_zhan;
	static Image wy_blood;
	static Image wy_energy;
	static Image wy_exp;
	static Image wy_friend;
	static Image wy_gold_coin;
	static Image wy_titile_rightandleft;
	static Image wy_title_conter;
	static Image wy_button_1leftright;
	static Image wy_button_0leftright;
	static Image wy_button_1center;
	static Image wy_button_0center;
	static Image wy_task_frame;
	static Image wy_button_01_rightleft;
	static Image wy_button_01_center;
	static Image wy_button_02_rightleft;
	static Image wy_button_02_center;
	static Image wy_task_arrow_yes;
	static Image wy_task_arrow_no;
	static Image wy_task_frame_select;
	static Image wy_rand_name;
	static Image wy_loading;
	static Image wy_resource_coin;
	static Image wy_jiao_up;
	static Image wy_jiao0_left;
	static Image wy_jiao0_right;
	static Image wy_jiao010;
	static Image wy_jiao011;
	static Image wy_jiao_back;
	static Image wy_jiao_down;
	static Image wy_xian_left;
	static Image wy_xian_up;
	static Image wy_xian0;
	static Image wy_xian010;
	static Image wy_xian011;
	static Image wy_xian_back;
	static Image wy_xian_down;
	static Image wy_small_kuang;
	static Image wy_small_kuang1;
	static Image wy_attack_choise_down;
	static Image wy_attack_choise_up;
	static Image wy_attack_lightblue;
	static Image wy_attack_yellow;
	static Image wy_car_frame;
	static Image wy_big_map;
	static Image wy_figure_blue0;
	static Image wy_figure_blue1;
	static Image wy_figure_green;
	static Image wy_figure_yellow;
	static Image wy_figure_frame_blue0;
	static Image wy_figure_frame_blue1;
	static Image wy_figure_frame_green;
	static Image wy_figure_frame_yellow;
	static Image wy_point_percent;
	static Image wy_lattice_frame;
	static Image wy_lattice_state;
	static Image wy_baghand;
	static Image wy_jiantou;
	static Image wy_jiantou_j;
	static Image wy_jiantou_x;
	static Image wy_money;
	static Image wy_send;
	static Image wy_main_menu;
	static Image create_ui_jt;
	static Image create_ui_num1;
	static Image create_ui_num2;

	static Image jinyanNum20;
	static Image dengjiNum;
	static Image leitaizi_coin;
	static Image leitaizi_win;
	static Image leitaizi_kong;
	static Image leitai_man;
	static Image leitai_kong;
	static Image loading_backgroud;
	static Image im_item;
	static Image im_cp;
	static Image im_tp;
	static Image im_rp;
	static Image im_tong;
	static Image im_yin;
	static Image im_jin;
	static Image im_manlvup;
	static Image im_manexp;
	static Image im_petlvup;
	static Image im_petexp;
	static Image im_talkjiao1;
	static Image im_talkjiao2;
	static Image im_talkjiao3;
	static Image im_talkjiao4;
	static Image im_talkf1;
	static Image im_talkf2;
	static Image im_talkf3;
	static Image im_talkf4;
	static Image[] im_vip;
	static Image jiazai_backgroud;
	static Image photo_num;
	static Image photo_pic;
	
	static int wy_int_backgruod;
	static int event_x,event_y;
	static int currentPointY1;
	static int currentPointX1;
	
	static byte isDown=0;

	static String testStr = null;

	/**
	 * Choices from the last grouped form. doGotoNext reads index 0 and 1 for mail recipients and
	 * clears the array afterwards.
	 */
	static boolean[] groupChoice;
	
	/**
	 * Edited text handed from the form to doGotoNext, which clears it in most cases after use.
	 */
	static String nowEditTxt = null;
	static Image imgLoadingbar = null;
	static Image[] item_count = new Image[6]; 
	static ANI_MAP[] ani_union_icon = new ANI_MAP[4];

	static ANI_MAP chat_ani;
	static ANI_MAP aniPicture;
	static ANI_MAP aniUnion;
	static ANI_MAP aniUnionGuoKu;
	static ANI_MAP aniUnionJianZhu;
	static ANI_MAP ani_createSel;
	static ANI_MAP ani_face;
	static ANI_MAP ani_geziIcon;
	static ANI_MAP big_map_zuobiao;

	static int off = 0;
	
	static Image im_ch;

	static Image imgTopLeft = null;
	static Image imgTopRight = null;
}
