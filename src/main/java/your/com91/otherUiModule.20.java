package your.com91;

import java.util.Vector;

public class otherUiModule{
	public static int sg_select_x;
	public static int sg_select_y;
	public static int sg_gameStart ;
	public static int sg_select;
	public static int[] sg_frame;
	public static boolean isFan;
	public static byte[] isHaveFan;
	public static int[] actID;	
	static int isW;
	public static Image[] imgArray;
	public static String strHint;											//小游戏翻牌,提示点中了卡片某个属性的L号,可能为空.
	public static Vector fpVec;
	public static int price;									//小游戏翻牌花费
	public static byte coinType;
	public static String[] infroArray;
	public static byte maxFFLCount;		
	public static awardBin[] leftAwardVec;											//抓鬼事件完成之后所得到的奖励
	public static awardBin[] rightAwardVec;											//抓鬼事件完成之后所得到的奖励
	

	public static void drawGameOver(){
		if(fightOverStrArray!=null){
			fightOverWaitFrame++;																//用来定时退出的帧计数器
			// After 100 frames the panel closes as if key -7 were pressed, which also clears
			// fightOverStrArray so drawing stops.
			if(fightOverWaitFrame>=100){								//判断退出自动退出,或者按键退出
				keyPressedGameOver(-7);
			}else{			
				if (isFightOver == 1){
					int gam_w = 370;																//遇鬼面板的宽度高度
					int gam_h = 244;
					int gam_x,gam_y;
					gam_x = (Tool.getScreenWidth()-gam_w)/2;
					gam_y = (Tool.getScreenHeight()-gam_h)/2;
					Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x,gam_y,0,0,gameCanvas.img_gjBox.getWidth(),gameCanvas.img_gjBox.getHeight(),0);
					Tool.tby_drawpicFlip(gameCanvas.img_gjBox, gam_x+gam_w-gameCanvas.img_gjBox.getWidth(), gam_y, gameCanvas.img_gjBox.getWidth()
							,gameCanvas.img_gjBox.getHeight(), 0x02, 0, 0, Tool.MAKERGB(255, 0, 255));
					int b_rw = gameCanvas.img_gjBox.getWidth()/2;
					// The middle is tiled with half-width slices of the corner image. With a 40 px
					// corner: b_rw = 20 and count = (370-80)/20 = 14.
					int count = (gam_w - 2*gameCanvas.img_gjBox.getWidth())/b_rw;
					int i;
					for(i=0;i<count;i++){
						Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x+gameCanvas.img_gjBox.getWidth()+i*b_rw,gam_y,b_rw,0,b_rw,gameCanvas.img_gjBox.getHeight(),0);
					}
					// Fills the leftover strip: 14*20+80 = 360, so a 10 px partial slice completes
					// the 370 px width.
					if(b_rw*count+2*gameCanvas.img_gjBox.getWidth()<gam_w){
						Tool.tby_drawpic(gameCanvas.img_gjBox,gam_x+gameCanvas.img_gjBox.getWidth()+count*b_rw,gam_y,b_rw,0,gam_w-(b_rw*count+2*gameCanvas.img_gjBox.getWidth()),gameCanvas.img_gjBox.getHeight(),0);
					}

					Tool.tby_drawpic(gameCanvas.imgSmallPack_X,gam_x+gam_w-30,gam_y+2,0,0,gameCanvas.imgSmallPack_X.getWidth(),gameCanvas.imgSmallPack_X.getHeight(),0);
					int[] value_win = ANI_MAP.getFrameWidthHeight(gameCanvas.fightWin, 0,0);
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+(gam_w-value_win[0])/2,gam_y+13-20,0,0,0);
					if(robotol_init.isPointIn(gam_x+gam_w-35,gam_y,35,25) == 1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-5);
						robotol_init.cleanPoint();
					}
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+38,gam_y+38,1,0,0);
					ANI_MAP.draw(gameCanvas.fightWin,gam_x+230,gam_y+38,2,0,0);

					int sx_y;
					int ImVecLen;
					int xiux;

					xiux = 24;														//左边列表每行的高度
					ImVecLen = leftAwardVec.length;
					int temp_w2;

					if(robotol_init.isDragIn(gam_x,gam_y+68,165, 154) == 1){
						gameCanvas.isScroll2 = true;
						gameCanvas.Sx_offY2 = gameCanvas.Sx_text_y2+robotol_init.mouse_off_y*2;
					}
					if(!robotol_init.isPointDown && gameCanvas.Sx_text_y2 != gameCanvas.Sx_offY2){
						gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
					}
				
					if(robotol_init.mouse_init_y == 0){
						gameCanvas.isRoll2 = false;
					}
					if (!robotol_init.isPointDown && gameCanvas.hk_text_y2 != gameCanvas.hk_offY2)
						gameCanvas.hk_text_y2 = gameCanvas.hk_offY2;
					// Overflow height of the left list: rows times 24 minus the 120 px view. It is
					// zero or negative when everything fits.
					temp_w2 = ImVecLen*xiux-120;
					if(gameCanvas.isScroll2){
						if(Game.off_h !=0){
							gameCanvas.Sx_offY2 +=  Game.off_h/5;
							// True when 0 < |off_h| < 5. Integer division leaves the offset
							// unchanged, so the text position is synced at once.
							if(Tool.ABS(Game.off_h/5)<=0)
								gameCanvas.Sx_text_y2 = gameCanvas.Sx_offY2;
						}
					}
					// Maps the 0..123 handle position onto the hidden overflow temp_w2, so sx_y
					// runs from gam_y+83 (top row showing) down to gam_y+83-temp_w2 (last row
					// showing).
					sx_y = (gam_y+83)+(gameCanvas.Sx_offY2-(gameCanvas.hk_offY2*temp_w2/123));
					if(sx_y < gam_y+83-temp_w2){
						sx_y = gam_y+83-temp_w2;
						// A zero overflow would divide by zero in the handle rescale, so offsets
						// are only resynced when temp_w2 is nonzero.
						if(temp_w2 !=0){
							gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*temp_w2/123-temp_w2;
							gameCanvas.hk_offY2 = (gameCanvas.Sx_offY2+temp_w2)*123/temp_w2;
						}
					}
					// This clamp runs last on purpose. For a short list temp_w2 is negative (3
					// rows: 3*24-120 = -48), the first clamp pushes sx_y to gam_y+131, and this
					// one pins it back to the top.
					if(sx_y >gam_y+83){
						sx_y = gam_y+83;
						if(temp_w2 !=0){
							gameCanvas.Sx_text_y2 = gameCanvas.hk_offY2*temp_w2/123;
							gameCanvas.hk_offY2 = gameCanvas.Sx_offY2*123/temp_w2;
						}										
					}
					Tool.g1.setClip(gam_x,gam_y+83,165, 144);
					for(i=0;i<ImVecLen;i++){   
						awardBin ab = leftAwardVec[i];
						String name = "";
						switch(ab.awardType){
						case (byte) 10:
							name = "人物经验";
							break;
						case (byte) 11:	
							name = "宠物经验";
							break;
						case (byte) 12:
							name = "人物修为";
							break;
						case (byte) 13:	
							name = "帮贡";
							break;
						case (byte) 14:	
							name = "宠物历练";
							break;
						}
						Tool.myDrawText(name, gam_x + 32, i * xiux + sx_y,0xfff450, 0x321495);
						GameFont.drawString(Tool.g1, "+ "+ab.value, gam_x + 32 + GameFont.stringWidth(name) + 4,i * xiux + sx_y+2,0xffffff);
					}//for
					int IcVecLen2;
					int temp_w;

					//===========抓鬼右边列表======================================
					IcVecLen2 = rightAwardVec.length;
					if(robotol_init.isDragIn(gam_x+170,gam_y+68+5,200, 154) == 1){
						gameCanvas.isScroll = true;
						gameCanvas.Sx_offY = gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
					}
					if(!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY){
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
					if( robotol_init.mouse_init_y == 0){
						gameCanvas.isRoll = false;
					}
					if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
						gameCanvas.hk_text_y = gameCanvas.hk_offY;
					// Same overflow rule as the left list, with 40 px rows.
					temp_w = IcVecLen2*40-120;
					if(gameCanvas.isScroll){
						if(Game.off_h !=0){
							gameCanvas.Sx_offY +=  Game.off_h/5;
							if(Tool.ABS(Game.off_h/5)<=0)
								gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
						}
					}
					sx_y = (gam_y + 68+5)+(gameCanvas.Sx_offY-(gameCanvas.hk_offY*temp_w/123));
					if(sx_y < gam_y +68+5- temp_w ){
						sx_y = gam_y + 68+5- temp_w;
						if(temp_w !=0){
							gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/123-temp_w;
							gameCanvas.hk_offY = (gameCanvas.Sx_offY+temp_w)*123/temp_w;
						}
					}

					if(sx_y > gam_y +68+5){
						sx_y = gam_y +68+5;
						if(temp_w !=0){
							gameCanvas.Sx_text_y = gameCanvas.hk_offY*temp_w/123;
							gameCanvas.hk_offY = gameCanvas.Sx_offY*123/temp_w;
						}												
					}
					// Each row's helpers draw inside the right panel, and the clip is set again
					// after them so later rows stay inside it.
					Tool.g1.setClip(gam_x + 170,gam_y + 68+5,200, 154);
					for(i=0;i<IcVecLen2;i++){
						int id  = i;
						if (id < IcVecLen2){
							Tool.g1.drawImage(gameCanvas.imgItem, gam_x + 170,  i*40 + sx_y,0);
							Tool.g1.setClip(gam_x + 170,gam_y + 68+5,200, 154);
							awardBin ab = rightAwardVec[id];
							String s = "";
							String itemName = "";
							int num = 1;
							switch(ab.awardType){
							case (byte) 0:
								s = "铜 " + ab.value;
								itemName = "铜";
								ab.imgID = 58;
								num = ab.value;
								break;
							case (byte) 1:	
								itemName = MONSTER.getMonsterName(ab.m.monsterID,ab.m);
								ab.imgID = 17;
								break;
							case (byte) 2:
								ITEM.getItemIntro(ab.it);
								itemName = ITEM.getItemName(ab.it,ab.it.itemID);
								ab.imgID = ITEM.getItemImageID(ab.it.itemID);
								if(ab.it.isVecItem == 1){
									num = ab.value;
								}
								break;
							case (byte) 4:
								s = "金 " + ab.value;
								itemName = "金";
								ab.imgID = 59;
								num = ab.value;
								break;
							case (byte) 5:
								s = "银 " + ab.value;
								itemName = "银";
								ab.imgID = 60;
								num = ab.value;
								break;
							}
							//=========绘制物品小图
							gameCanvas.drawSmallIcon(ab.it, ab.imgID, gam_x + 170, i*40 + sx_y,32);
							Tool.drawChatInfomation(itemName, gam_x + 170+36,i*40 + sx_y+3,Tool.getScreenWidth(),Tool.getScreenHeight(),null,null,null,gam_x + 170, gam_y + 68,200, 154,"e3ffb3");
							Tool.g1.setClip(gam_x + 170, gam_y + 68,200, 154);
							GameFont.drawString(Tool.g1, "x"+num,gam_x + 170+36,i*40 + sx_y+32-GameFont.getHeight(),0xff0000);
						}//end if.
					}//for		    		
					// Restores the full-screen clip so drawing after this panel is not cut off.
					Tool.g1.setClip( 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
				}else{
					int[] Value;
					Value = ANI_MAP.getFrameWidthHeight(gameCanvas.fightLose, 0,0);
					// The loss animation advances one frame every two updates and wraps at its
					// frame count.
					ANI_MAP.draw(gameCanvas.fightLose,(Tool.getScreenWidth()-Value[0])/2,(Tool.getScreenHeight()-Value[1])/2,0,gameCanvas.updateFrame/2%ANI_MAP.getActionFrames(gameCanvas.fightLose, 0),0);
					
					if(robotol_init.isPointIn((Tool.getScreenWidth()-Value[0])/2-35,(Tool.getScreenHeight()-Value[1])/2, 35,35)==1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-5);
						robotol_init.cleanPoint();
					}
				}			
			}
		}
	}

	static String[] fightOverStrArray = null;
	static byte isFightOver;
	static int fightOverWaitFrame = 0;
	static String[] strArray = null;


	/**
	 * 遇鬼之后按键
	 */
	public static boolean keyPressedGameOver(int keyCode){
		boolean isDo = true;
		switch(keyCode){
		case -7: case -6: case -5:
		case 4096:
			releaseGameOver();
			// Read before the state changes below, so the title check uses the event the fight
			// ended with.
			int oldState = gameCanvas.fightOverGoEvent;
			if(gameCanvas.isFighting == 1 && (gameCanvas.isUpdateItemUseHint == 0)){
				gameAttack.isCanDoNext = 1;
			}
			if(gameCanvas.fightOverGoEvent != 0 && gameCanvas.attackOverEventID == -1){
				gameCanvas.doNpcFightOver();
			}else if(gameCanvas.fightOverGoEvent != 0 && gameCanvas.attackOverEventID != -1){
				int re = robotol_init.goBack();
				// If goBack returns 0, fall back to the normal game state.
				if(re == 0){
					gameCanvas.gotoGcNormalState();
				}
			}else{
				gameCanvas.gotoGcNormalState();
			}
			fightOverStrArray = null;
			// Only one title request per dismissal. The ghost-catch jump is checked before the PK
			// jump.
			if((oldState == 49 || gameCanvas.normalFightOver == 1)&&gameCanvas.zhuaguiJump  ){
				netDeal.sendAddChenghao2Ol(622, 0);
				gameCanvas.zhuaguiJump = false;
			}else if(gameCanvas.pkJump){
				gameCanvas.pkJump = false;
				netDeal.sendAddChenghao2Ol(628, 0);
			}
			break;
		default:
			// Other keys return false so the caller can handle them.
			isDo = false;
			break;
		}
		return isDo;
	}

	
	//***************************************小游戏翻牌***********************************************************
	
	public static void gotoSmallGameFP(){

		// The state is switched before init, so the first draw in state 600 finds the assets
		// loaded.
		robotol_init.currentState = 600;
		initSmallGameFP();
	}
	
	public static void initSmallGameFP(){
		sg_gameStart = 0;
		isW = 0;
		
		// -1 means no card is picked. A card tap sets it before -5 is sent.
		sg_select = -1;
		// Card states: 2 is face up with its icon, 0 animates to 3 (face down), and 1 animates
		// back to 2.
		actID = new int[9];
		for(int i = 0; i < 9; i++){
			actID[i] = 2;
		}
		isFan = false;
		sg_frame = new int[9];
		
		
		gameCanvas.aniSmallGameFP = ANI_MAP.loadAni(gameCanvas.aniSmallGameFP, "sg_item.ani");
		gameCanvas.smallGame_num = Tool.createImage(gameCanvas.smallGame_num,"sg_num.png");
		gameCanvas.smallGame_buttomBack = Tool.createImage(gameCanvas.smallGame_buttomBack,"sg_back.png");
		gameCanvas.smallGame_times = Tool.createImage(gameCanvas.smallGame_times,"sg_times.png");
		robotol_init.im_item = Tool.createImage(robotol_init.im_item,"item_cut.png");
	}
	public static void releaseSmallGameFP(){
		ANI_MAP.release(gameCanvas.aniSmallGameFP);
		gameCanvas.aniSmallGameFP = null;
		gameCanvas.smallGame_num = null;
		gameCanvas.smallGame_buttomBack = null;
		gameCanvas.smallGame_times = null;
		
		// imgArray must already be allocated, because its length is read here.
		for(int i = 0, len = imgArray.length; i < len; i++){
			imgArray[i] = null;
		}
	}
	

	
	public static void drawSmallGameFP(){
		// Any exception is printed and swallowed, so a bad frame does not stop the loop.
		try {
			gameCanvas.drawBufferMap();
			//图标底图
			Tool.tby_drawpic(gameCanvas.smallGame_times,0,0,0,0,gameCanvas.smallGame_times.getWidth(),gameCanvas.smallGame_times.getHeight(),0);
			//绘制次数
			gameCanvas.drawNumber2(maxFFLCount, 0, 0+100, (gameCanvas.smallGame_times.getHeight() - gameCanvas.smallGame_num.getHeight())/2
					, gameCanvas.smallGame_num, 9, 12);
			
			//绘制背景底图
			Tool.tby_drawpic(gameCanvas.smallGame_buttomBack, Tool.getScreenWidth()-gameCanvas.smallGame_buttomBack.getWidth(), Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,0,0,gameCanvas.smallGame_buttomBack.getWidth(),gameCanvas.smallGame_buttomBack.getHeight(),0);
			//退出
			if(robotol_init.isPointIn(Tool.getScreenWidth()-gameCanvas.smallGame_buttomBack.getWidth(), Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,gameCanvas.smallGame_buttomBack.getWidth(), gameCanvas.smallGame_buttomBack.getHeight()+2)==1){
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);
				robotol_init.cleanPoint();
			}

			if(gameCanvas.smallGame_buttomBack != null){
				//绘制开始按钮
				if(sg_gameStart == 0){
					Tool.tby_drawpic(gameCanvas.smallGame_buttomBack, 0,Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2
							,0,0,gameCanvas.smallGame_buttomBack.getWidth(),
							gameCanvas.smallGame_buttomBack.getHeight(),0);
					
					if(robotol_init.isPointIn(0,Tool.getScreenHeight() - gameCanvas.smallGame_buttomBack.getHeight()-2,gameCanvas.smallGame_buttomBack.getWidth(), gameCanvas.smallGame_buttomBack.getHeight()+2)==1){
						soundManage.playHisMusic();
						robotol_init.keyPressed2(-6);
						robotol_init.cleanPoint();
					}
				}
				
				int x = (Tool.getScreenWidth()- 252) / 2;
				int y = (Tool.getScreenHeight() - 252) / 2;


				
				//绘制选择框
				for(int i = 0; i < 3; i++){
					for(int j = 0; j < 3; j++){
						// fpVec must hold at least 9 awards. Cards are numbered by column: index =
						// column*3 + row on an 89 px pitch.
						awardBin ab = (awardBin)fpVec.elementAt(j * 3 + i);
						ANI_MAP.draw(gameCanvas.aniSmallGameFP, j * 89 + x + 37,i * 89 + y + 37, actID[j * 3 + i],sg_frame[j * 3 + i],0);
						if(actID[j * 3 + i] == 2){
							gameCanvas.drawSmallIcon(ab.it, ab.imgID, j * 89 + x +22,i * 89 + y + 5, 32);
						}
						// The hit box is 81x81 and starts 7 px above and left of the cell.
						if(robotol_init.isPointIn(j * 89 + x - 7, i * 89 + y - 7,81, 81) == 1){
							soundManage.playHisMusic();
							sg_select = j * 3 + i;
							sg_select_x = j * 89 + x + 74;
							sg_select_y = i * 89 + y;
							robotol_init.keyPressed2(-5);
							robotol_init.cleanPoint();
						}
					}
				}
				
				// Only cards in states 0 and 1 advance frames. When the last frame is reached they
				// settle into 3 and 2, and the frame counter resets.
				for(int i = 0; i < 9; i++){
					int max_frame = ANI_MAP.getActionFrames(gameCanvas.aniSmallGameFP, actID[i]);
					if(actID[i] == 0 || actID[i] == 1){
						sg_frame[i]++;
						if(sg_frame[i] >= max_frame){
							if(actID[i] == 0){
								actID[i] = 3;
							}else if(actID[i] == 1){
								actID[i] = 2;
								// The hint is shown once the flip-open animation ends, not when
								// the request is sent.
								if(strHint!= null){
									gameCanvas.addAutoHintInGame(strHint);
								}
							}
							sg_frame[i] = 0;
						}
					}
				}
				// isFan is used up once, and only a face-down card (3) starts opening.
				if(isFan){
					isFan = false;
					if(actID[sg_select] == 3){
						actID[sg_select] = 1;
						sg_frame[sg_select] = 0;
					}
				}
				if(isW == 1){
					String str = infroArray[sg_select];

					drawItemTips(str);	
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	static void drawTips(String str, int x, int y, int w, int h){
		int col = 0xc8000000;
		int temp_h = 5;
		if(str != null){
			// The wrapped lines are cached while strArray is non-null. Picking a card clears it so
			// new text is wrapped again.
			if(strArray == null){
				strArray = Tool.breakLongString(str, w - (temp_h * 2), GameFont.getHeight(), null, null, null);
			}
		}
		int size = 0;
		if(strArray != null){
			size = strArray.length;
		}
		int sx_y = y + 3;
		// The passed h is ignored and the height follows the line count. With a 12 px font and 3
		// lines: 14*3+16 = 58.
		h = (GameFont.getHeight() + 2) * size + 6 + 10;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		Tool.drawIntroBox(strArray, 0, x + 3, sx_y, w - 10, h - temp_h * 2, 0, 1, "e3ffb3");
	}
	static void drawTips(int x, int y, int w, int h){
		int col = 0xd0323232;
		int temp_h = 5;

		int size = 0;
		if(strArray != null){
			size = strArray.length;
		}
		int sx_y = y + 3;
		Tool.fillRect(Tool.g1, x, y, w, h, col);
		Tool.drawIntroBox(strArray, 0, x + 3, sx_y, w - 10, h - temp_h * 2, 0, 1, "e3ffb3");
	}
	
	static void keyPressedSmallGameFP(int keyCode){
		switch(keyCode){
		case -7:		//退出翻牌
			robotol_init.currentState = 20;
			releaseSmallGameFP();
			break;
		case -6:		//点击开始游戏
			// Start works once per init. Cards already opened (isHaveFan != 0) stay face up.
			if(sg_gameStart == 0){
				for(int i = 0; i < 9; i++){
					if(isHaveFan[i] == 0){
						actID[i] = 0;
						sg_frame[i] = 0;
					}
					isW = 0;
				}
				sg_gameStart = 1;
			}
			break;
		case -5:
		case 4096:
			//发送协议
			if(actID[sg_select] == 3){
				isW = 0;
				// Free flips remain, so the request is sent without asking.
				if(maxFFLCount>0){
					robotol_init.saveOldState();
					netDeal.sendDO_OPEN_FFL_OL(sg_select);
				}else{
					// Price and coin type both -1 is the server's sign that no more flips are
					// allowed today.
					if(price==-1 && coinType==-1){
						gameCanvas.addAutoHintInGame("今日翻拍次数已满");
					}else if(gameCanvas.isOk==0){
						String strCoinType = "金";
						// Unknown coin types fall back to the gold label.
						switch (coinType) {
						case 0:strCoinType = "铜";break;
						case 1:strCoinType = "银";break;
						case 2:strCoinType = "金";break;
						
						}
						gameCanvas.gotoHint("此次翻牌需花费 "+price+" "+strCoinType+"，确定翻拍？");
					}else{
						gameCanvas.isOk=0;
						robotol_init.saveOldState();
						netDeal.sendDO_OPEN_FFL_OL(sg_select);
					}
				}
			}else if(actID[sg_select] == 2){
				// Tapping a face-up card shows its info from infroArray. strArray is cleared so
				// the tip text is wrapped again.
				isW = 1;	
				strArray = null;
			}
			break;
		}
	}
}
