/*
 * Runs the account front screen. gotoGameBeg reads the saved login file through RecordStore and
 * readPlayerData. paintMainMenu then draws the screen picked by isHavePlayerData on every frame.
 * Key presses or taps on the drawn buttons choose an action: open the register or login
 * FormActivity, or send a login through netDeal. State is shared through static fields here and in
 * mainMenu, genData and robotol_init. savePlayerData and readPlayerData share one byte layout and
 * must change together.
 */
package your.com91;

import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class NewMainMenu {

	/**玩家注册存放的名字*/
	public static final String LONGINFILE = "PLAYERRECORDFILE";
	static Image imgM1 = null,imgM2 = null,imgM3 = null,imgM4 = null;
	static ANI_MAP aniM;
	/**是否有帐号*/
	static byte isHavePlayerData = 1;
	/**上次登陆服务器的名字*/
	static String lastServerName = null;
	static int type,type2;
	/**注册 登陆*/
	static byte isZhuceOrDenglu = 0;
	static byte zhuceState = 0;
	static int aniFrame,aniFrame2;	//动画帧
	static int pos,pos2;	//坐标
	static byte isQieHuan = 0;	//用户拥有帐号 是注册还是切换帐号界面
	static Image IDKuang = null;	//帐号框
	static Image IDjiantou = null;	//箭头
	static int id_sel;	//用户帐号选项
	/**用LOGININFO对象的 vector存放用户记录 最多为3条 最新鲜的记录放最前面*/
	static Vector loadUserName = new Vector();
	static int updateFrame;
	static boolean isList;
	static byte isSavePassword;
	
	/**
	 * Moves the current genData.loginInfo to the front of a history of at most three records and
	 * writes the whole list. The layout is a byte count, then per record an int userID, UTF
	 * userName, byte flag, optional UTF password, int playerID, int marker 1 or -1 with optional
	 * UTF playerName. It ends with int mainMenu.oldSel and the server name when that index is
	 * positive. On an exception it only prints the trace.
	 */
	static void savePlayerData(){
		try{
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			
			byte size = (byte)loadUserName.size();	
			boolean isAdd = true;
			for(int i = 0; i < size;i++){
				LOGININFO p = (LOGININFO)loadUserName.elementAt(i);
				// A matching user name is removed so it is re-added at the front. With [A,B,C] and
				// current user B the list becomes [A,C], then [B,A,C]. With current user D nothing
				// matches, so C at index 2 is dropped, giving [D,A,B].
				if(Tool.mrc_strcmp(p.userName,genData.loginInfo.userName) == 0){
					loadUserName.removeElement(p);
					break;
				}
			}
			if(isAdd){
				if((byte)loadUserName.size() == 3){
					LOGININFO pp = (LOGININFO)loadUserName.elementAt(2);
					loadUserName.removeElement(pp);
				}
				LOGININFO playerInfo = new LOGININFO();
				playerInfo.userID = genData.loginInfo.userID;
				playerInfo.userName = genData.loginInfo.userName;
				playerInfo.isSavePassword = genData.loginInfo.isSavePassword;
				playerInfo.passWord = genData.loginInfo.passWord;
				playerInfo.playerID = genData.loginInfo.playerID;
				playerInfo.playerName = genData.loginInfo.playerName;
				
				loadUserName.insertElementAt(playerInfo,0);
			}
			size = (byte)loadUserName.size();
			
			out.writeByte(size);
			for(int i = 0; i < size;i++){
				LOGININFO p = (LOGININFO)loadUserName.elementAt(i);
				
				out.writeInt(p.userID);
				out.writeUTF(p.userName);
				// A missing password is written with flag 0. The reader reads a password only for
				// a nonzero flag, so it stays in step with the optional string.
				out.writeByte(p.passWord != null ? p.isSavePassword : 0);
				if(p.isSavePassword != 0 && p.passWord != null)
					out.writeUTF(p.passWord);
					
				out.writeInt(p.playerID);
				if(p.playerName != null){
					out.writeInt(1);
					out.writeUTF(p.playerName);
				}else{
					out.writeInt(-1);
				}
			}
			out.writeInt(mainMenu.oldSel);
			if(mainMenu.oldSel > 0){
				out.writeUTF(lastServerName != null ? lastServerName : "");
			}
			
			byte[] bPlayerData = b.toByteArray();
			Tool.mrc_remove(LONGINFILE);
			Tool.mrc_write(LONGINFILE, bPlayerData,bPlayerData.length);
			
			isHavePlayerData = 1;
			isZhuceOrDenglu = 1;
			
			out.close();
			b.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Reads the savePlayerData layout in the same field order and appends each record to
	 * loadUserName. If the buffer ends early, the exception is printed and the records read so far
	 * stay in the list.
	 */
	static void readPlayerData(final byte[] datas){
		try{
			ByteArrayInputStream b = new ByteArrayInputStream(datas);
			DataInputStream in = new DataInputStream(b);
			
			final byte size = in.readByte();
			for(int i = 0;i < size;i++){
				final LOGININFO p = new LOGININFO();
				
				p.userID = in.readInt();
				p.userName = in.readUTF();
				p.isSavePassword = in.readByte();
				if(p.isSavePassword != 0)
					p.passWord = in.readUTF();
					
				p.playerID = in.readInt();
				final int isHavePlayerName = in.readInt();
				if(isHavePlayerName != -1){
					p.playerName = in.readUTF();
				}
				
				loadUserName.addElement(p);
				if(i == 0){	//把最新的记录付给当前玩家
					genData.loginInfo.userID = p.userID;
					genData.loginInfo.userName = p.userName;
					genData.loginInfo.isSavePassword = p.isSavePassword;
					if(p.isSavePassword != 0)
						genData.loginInfo.passWord = p.passWord;
					genData.loginInfo.playerID = p.playerID;
					if(isHavePlayerName != -1)
						genData.loginInfo.playerName = p.playerName;
				}
			}
			mainMenu.oldSel = in.readInt();
			final int oldSel = mainMenu.oldSel;
			if(oldSel > 0)
				lastServerName = in.readUTF();
			if(in != null) in.close();
			if(b != null) b.close();
		}catch(final Exception e){
			e.printStackTrace();
		}
	}
	
	/**帐号界面按钮图 */
	static void loadZhucePic(){
		IDjiantou = Tool.createImage(IDjiantou,"IDjiantou.png",-1,-1);
		IDKuang = Tool.createImage(IDKuang,"IDkuang.png",-1,-1);
		gameCanvas.imgSmallPack_X = Tool.createImage(gameCanvas.imgSmallPack_X,"smallPack_X.png");
		id_sel = 0;
	}
	/**释放主菜单图 */
	static void releaseMainMenuPic(){
		imgM1 = null;
		aniM = null;
		mainMenu.list_background = null;
		mainMenu.ani_fwq_create = null;
		robotol_init.dengjiNum = null;
		robotol_init.create_back = null;
		robotol_init.ani_createSel = null;
		mainMenu.releasePlayerList();
		mainMenu.releaseAddNewPlayerState();
	}
	/**释放注册登陆界面图 */
	static void releaseMenuPic(){
		
	}
	/**进入注册或登陆界面*/
	static void gotoGameBeg(){
		try{
			logoCanvas.gbWaitCount = 0;
			logoCanvas.gbState = 1;
			
			if(IDKuang == null){	//加载帐号图
				NewMainMenu.loadZhucePic();
			}
			musicManage.startPlayerMusic(0);
			robotol_init.currentState = 1;
				
				RecordStore record = RecordStore.openRecordStore(ConstValue.recordName+LONGINFILE,true);
				int count = record.getNumRecords();
				// getNumRecords returns 1 only when the login file exists, and getRecord returns
				// the whole file whatever the id, so record 1 is the saved history.
				if(count > 0){
					isZhuceOrDenglu = 1;
					isHavePlayerData = 1;
					
					byte datas[] = record.getRecord(1);
					System.out.print("读取数据个数 = "+datas.length);
					readPlayerData(datas);
					datas = null;
				}else{
					isHavePlayerData = 0;
				}
				record.closeRecordStore();
			
		}catch (Exception e) {
		}
	}
	
	/**
	 * Draws the login button and the music toggle, and handles taps on both during the same paint
	 * call.
	 */
	static void drawHaveID(){
		aniM = ANI_MAP.loadAni(aniM,"gameStart.ani");
		int[] ss = ANI_MAP.getFrameWidthHeight(aniM, 0, 0);
		// 记录的游戏登陆按钮的绘制位置
		ANI_MAP.draw(aniM,Game.screenWidth/2,(Game.screenHeight-70),0,gameCanvas.updateFrame%ANI_MAP.getActionFrames(aniM,0),0);
		// The saved box is the drawn centre minus half the frame size: with screen width 480 and a
		// 120-wide frame, loginX is 240 - 60 = 180.
		robotol_init.loginX = Game.screenWidth/2 - ss[0]/2;
		robotol_init.loginY = Game.screenHeight-70 - ss[1]/2;
		robotol_init.loginWidth = ss[0];
		robotol_init.loginHeight = ss[1];
		// When isQudaoVersion is false, a tap sets selection 4, which doMainMenuSelectHaveID
		// treats as starting the game, and passes key -5 to robotol_init.keyPressed2. Otherwise it
		// asks for the version only when qudaoManage.isQudaoLogin is set.
		if(robotol_init.isPointIn(Game.screenWidth/2 - ss[0]/2,Game.screenHeight-70 - ss[1]/2,ss[0],ss[1]) == 1){			
			soundManage.playHisMusic();
			
			if(!qudaoManage.isQudaoVersion){
				mainMenu.mainMenuSelect = 4;
				robotol_init.saveOldState();
				isZhuceOrDenglu = 1;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}else{
				if(qudaoManage.isQudaoLogin){
					netDeal.sendGetNowVersion();
					robotol_init.cleanPoint();
				}
			}
			
		}
		
		String musicHintStr = "关闭音乐";
		if(!musicManage.useingMusic){
			musicHintStr = "开启音乐";
		}
		Game.gg.setFont(Game.bigFont);
		Tool.myDrawText(musicHintStr, 10, Tool.getScreenHeight()-20, 0x00ff00,0);
		Game.gg.setFont(Game.smallFont);
		
		// The toggle is a 100 by 70 area at the bottom left; turning music back on replays
		// musicManage.requestedMusicType.
		if(robotol_init.isPointIn(0, Tool.getScreenHeight()-70, 100, 70) == 1){	//切换音乐开关
			soundManage.playHisMusic();
			if(musicManage.useingMusic){
				musicManage.useingMusic = false;
				musicManage.stopMusic();
			}else{
				musicManage.useingMusic = true;
				musicManage.startPlayerMusic(musicManage.requestedMusicType);
			}
		}
		
	}
	/**无帐号界面 登陆和注册 */
	static void drawNoID(){
		aniM = ANI_MAP.loadAni(aniM,"gameStart.ani");
		
		// Button i uses animation action 9 + i and sits 41 pixels below the previous one; for i =
		// 2 that is action 11 at y 231.
		for(int i = 0;i < 3;i++){
			ANI_MAP.draw(aniM,38,149 + 41*i,9+i,0,0);
			int[] ss = ANI_MAP.getFrameWidthHeight(aniM, i+9, 0);
			if(robotol_init.isPointIn(38,149 + 41*i,ss[0],ss[1]) == 1){
				soundManage.playHisMusic();
				mainMenu.mainMenuSelect = i;
				robotol_init.setKeyPoint(4,38,149 + 41*i,ss[0],ss[1]);
			}	
		}
	}
	
	/**处理用户管理界面 */
	static void drawManagement(){
		try{
			int x_2 = 20;
			int bottonHeight = 30;
			
			String[] str1 = {
					"游戏注册",
					"密码找回",
					"登录游戏"
			};
			int MenuSelect_color;
			for (int i=0; i<str1.length; i++) {
				if (i == mainMenu.mainMenuSelect) {
					MenuSelect_color = 3;
				}else {
					MenuSelect_color = 2;
				}
				// Boxes stack upward from a 30-pixel bottom margin, one box height plus 4 apart,
				// so item 2 sits at S_height - 30; the selected item uses colour 3.
				Tool.drawmenubox1(x_2, (Game.S_height - bottonHeight) - (str1.length-1-i)*(Game.S_font_h*2+4), Game.S_width-x_2*2, Game.S_font_h*2, MenuSelect_color, 0, false);
				Tool.myDrawText(str1[i], Game.S_width/2 - Game.S_font_w*2, ((Game.S_height - bottonHeight) - (2-i)*(Game.S_font_h*2+4) +6),255,255,255,0,0);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**处理主菜单1 */
	static void drawMainMenu1(){
		if(qudaoManage.isQudaoVersion){
			drawHaveID();
		}else{
			switch(isHavePlayerData){
			case 0:
				drawNoID();		//无帐号界面
				break;
			case 1:
				drawHaveID();	//有帐号界面
				break;
			case 2:
				drawManagement();	//用户管理界面
				break;
			}
		}
		
	}
	/**绘制主菜单地图 */
	static void drawMainMenu(Image map1){
		if(map1 == null){
			gameCanvas.drawBufferMap();
		}else{
			Tool.drawImage(map1,(Tool.getScreenWidth()-map1.getWidth())>>1,(Tool.getScreenHeight()-map1.getHeight())>>1,0,0,map1.getWidth(),map1.getHeight(),0,0);
		}
		updateFrame++;
		if(updateFrame > 100)
			updateFrame = 0;
	}
	/**绘制登陆主菜单*/
	static void paintMainMenu(){
		Tool.mrc_clearScreen(0,0,0);	//清屏
		// Assets load only while imgM1 is null; releaseMainMenuPic clears imgM1, so the next paint
		// reloads them.
		if(imgM1 == null){	
			imgM1 = Tool.createImage(imgM1,"mainBack1.bmp",-1,-1);
			aniM = ANI_MAP.loadAni(aniM, "gameStart.ani");
			loadZhucePic();
		}
		drawMainMenu(imgM1);	//人物和背景
		Game.gg.setFont(Game.smallFont);
		Tool.myDrawText("版本号:"+robotol_init.gVersionName, 10, 10, 255, 255, 0, 0, 0);
		Game.gg.setFont(Game.font);
		drawMainMenu1();
		Tool.drawButton(1, 0);	//绘制按钮
	}
	
	static void doMainMenuSelectNoID(){
		// Selection 1 has no case here, so confirming it does nothing.
		switch(mainMenu.mainMenuSelect){
		case 0://	注册游戏
			isZhuceOrDenglu = 0;
			robotol_init.from.createFormZhuce("用户注册");
			Intent intent = new Intent();
			intent.setClass(Game.gameMidlet, FormActivity.class);
			Game.gameMidlet.startActivity(intent);
			
			break;		
		case 2:	//登陆
			youhuadenglu();
			break;
		}
	}
	/**处理用户登陆 (输入帐号密码) */
	static void youhuadenglu(){
		robotol_init.saveOldState();
		isZhuceOrDenglu = 1;
		robotol_init.from.createFormZhuce("用户登录");
		Intent intent = new Intent();
		intent.setClass(Game.gameMidlet, FormActivity.class);
		Game.gameMidlet.startActivity(intent);
	}
	/**
	 * Returns 1 when the request may go ahead. The isQudaoVersion build skips the checks;
	 * otherwise a null user name or password shows a hint and returns 0.
	 */
	static int youhuaKaishi(){
		if(!qudaoManage.isQudaoVersion){
			if(genData.loginInfo.userName == null){
				gameCanvas.addAutoHintInGame("帐号不能为空");
				return 0;
			}else if(genData.loginInfo.passWord == null){
				gameCanvas.addAutoHintInGame("密码输入有误");
				return 0;
			}
		}
		return 1;
	}
	
	static void doMainMenuSelectHaveID(){
		
		switch(mainMenu.mainMenuSelect){
		case 0:
			youhuadenglu();
			break;		
		case 1:
			youhuadenglu();
			break;
		case 2:	//是否保存密码
			// 1 - x flips the flag between 0 and 1. It is copied to every stored record with the
			// same user name, but the file keeps the old value until savePlayerData runs.
			genData.loginInfo.isSavePassword = (byte)(1 - genData.loginInfo.isSavePassword);
			int size = loadUserName.size();

			for(int i = 0; i < size;i++){
				LOGININFO p = (LOGININFO)loadUserName.elementAt(i);
				if(Tool.mrc_strcmp(p.userName,genData.loginInfo.userName) == 0){
					p.isSavePassword = genData.loginInfo.isSavePassword;
				}
			}
			break;
		case 3:	// 切换帐号
			// This case and case 4 both send a login. This one sets isQieHuan and passes server -1
			// instead of mainMenu.oldSel; the isQudaoVersion build asks for the server list only
			// when ssID is not empty.
			if(youhuaKaishi() == 0)
				return;
		
			if(!qudaoManage.isQudaoVersion){
				isQieHuan = 1;
				netDeal.sendREGISTER_OR_LOGIN_GAME_OL(isZhuceOrDenglu,genData.loginInfo.userName,genData.loginInfo.passWord,-1);
			}else{
				if(!Tool.isStrNull(qudaoManage.ssID)){
					isQieHuan = 1;
					netDeal.sendGetServerList(genData.loginInfo.userID);
				}
			}
			
			break;
		case 4:	//开始游戏
			if(youhuaKaishi() == 0)
				return;
			
			isQieHuan = 0;
			netDeal.sendREGISTER_OR_LOGIN_GAME_OL(isZhuceOrDenglu,genData.loginInfo.userName,genData.loginInfo.passWord,mainMenu.oldSel);
			break;
		case 5:	//管理用户
			isHavePlayerData = 2;
			mainMenu.mainMenuSelect = 0;	
			break;
			
		}
	}
	/**无帐号 直接注册 */
	static void doMenuNoID(int keyCode){
		switch(keyCode){
		case -3:	//左
		case -1:	//上
		case 512:
		case 2048:
			// Selection wraps within 0..2, so moving back from 0 gives 2; doMenuHaveID wraps
			// within 0..8 instead.
			mainMenu.mainMenuSelect--;
			if(mainMenu.mainMenuSelect < 0)
				mainMenu.mainMenuSelect = 2;
			break;
		case -4:
		case -2:
		case 8192:
		case 0x8000:
			mainMenu.mainMenuSelect++;
			if(mainMenu.mainMenuSelect >= 3)
				mainMenu.mainMenuSelect = 0;
			break;
		case -5:
		case -6:
		case 4096:	
			doMainMenuSelectNoID();
			break;
		}
	}
	/**有帐号 */
	static void doMenuHaveID(int keyCode){
		switch(keyCode){
		case -3:	//左
		case -1:	//上
		case 512:
		case 2048:
			mainMenu.mainMenuSelect--;
			if(mainMenu.mainMenuSelect < 0)
				mainMenu.mainMenuSelect = 8;
			break;
		case -4:	//右
		case -2:	//下
		case 8192:
		case 0x8000:
			mainMenu.mainMenuSelect++;
			if(mainMenu.mainMenuSelect >= 9)
				mainMenu.mainMenuSelect = 0;
			break;
		case -5:	//确定
		case -6:
		case 4096:
			doMainMenuSelectHaveID();
			break;
		}
	}
	
	static void keyPressedMainMenu(int keyCode) {
		switch(isHavePlayerData){
		case 0:	//注册
		case 2:
			doMenuNoID(keyCode);
			break;
		case 1:	//登陆
			doMenuHaveID(keyCode);
			break;
		}
		
		robotol_init.keyReleased(keyCode);
	}

}
