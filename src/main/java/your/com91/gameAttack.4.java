package your.com91;

import java.util.Vector;

public class gameAttack {

  static boolean isInAttackFirstShow = false;
  static int firstShowFrame = 0;
  /**
   * Pixels each curtain block moves per frame of the opening.
   */
  static int speed = 15;
  
  static byte isAutoFightFromServer = 1;//刚进入一场战斗时，是否是自动战斗，值为0-代表不是，1-代表是
  
  static Vector nameShowBinVec = new Vector();//显示名字的vector
  static Vector drawMonsterVec = new Vector();
  static Image lastImg=null;//"最后"这个字指示的图片
  static Image huiheImg=null;//"回合"这个字指示的图片
  static boolean setAutoFight = false;
  
  static ATTACK_BACK_OBJ doingSingleAttackObj = null;
  
  static Vector tSManageVec = null;
  
  //////////////攻击状态部分
  static String[] attackMenuStr = null;
  static byte currentAttackHuihe = 0;//当前攻击回合数
  
  
  /**
   * 1 menu, 2 view, 3 target selection, 4 fighting, 6 waiting, as handled in drawAttackScreen.
   */
  static int attackScreenState = 0;//战斗界面的状态
	
  static byte isCanDoNext = 0;//当前战斗是否可执行下一步操作
  static ATTACK_BACK_OBJ currentAttackXGObj = null;//当前正在进行中的消息效果对象
  /**
   * Matched against each XIAOGUO's c; effects play in increasing order of c.
   */
  static int xiaoguoIndex = 0;//特效的绘制索引
  
  static void drawAttackScreen() {

		if (gameCanvas.enemyFightBin == null || gameCanvas.ourFightBin == null) {

			gameCanvas.exitAttackScreen1();
			return;
		}
		
    int oneManHeight = 55;
    
    //startx/starty是我及怪兽动画的绘图左上角的坐标
    int startLeftX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX;
    
    int startLeftY = attackScreenUi.atkOffsetY + 30;
    
    FIGHT_BIN currentFightBin = null;
    
    int startRightX = (Tool.getScreenWidth() - (gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX));
    int startRightY = startLeftY;
    
		//清空nameshow的vector
    nameShowBinVec.removeAllElements();
    
		// While a single attack is playing, the background and both formation animations are
		// dropped every frame. Otherwise the background is rebuilt only when it is missing.
		if (doingSingleAttackObj != null) {
			attackScreenUi.atkBgBmp = null;
			gameCanvas.enemyFightBin.zhenfaAni = null;
			gameCanvas.ourFightBin.zhenfaAni = null;
		} else if (attackScreenUi.atkBgBmp == null) {

			attackScreenUi.initAttackScreenUI(false);
		}

		if (attackScreenUi.atkBgBmp != null) {
			int ox = 0;
			int oy = 0;
			if (tecShowObj.screenShakeFrame > 0) {
				
				ox = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
				oy = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
			}
			Game.gg.drawImage(attackScreenUi.atkBgBmp, ox, oy, 0, false);
		} else {
			Tool.mrc_clearScreen(0, 0, 0);
		}

		if (gameCanvas.enemyFightBin == null && gameCanvas.ourFightBin == null) {
			gameCanvas.gotoGcNormalState();
			return;
		}

    //阵法动画的坐标
    int leftZhenfaBgX,leftZhenfaBgY,rightZhenfaBgX,rightZhenfaBgY;
    leftZhenfaBgX = 0;
    leftZhenfaBgY = 0;
    rightZhenfaBgX = 0;
    rightZhenfaBgY = 0;
    
    //画法阵
    if (gameCanvas.enemyFightBin != null
        || gameCanvas.ourFightBin != null) {
      if (gameCanvas.enemyFightBin.zhenfaAniPath != null
          && attackScreenUi.atkBgBmp != null) {
        if (gameCanvas.enemyFightBin.zhenfaAni == null)
				gameCanvas.enemyFightBin.zhenfaAni = ANI_MAP.loadAni(gameCanvas.enemyFightBin.zhenfaAni, gameCanvas.enemyFightBin.zhenfaAniPath);
        // The enemy formation sits a quarter of the attack area in from the left and is centred
        // vertically. Ours mirrors it from the right edge.
        leftZhenfaBgX = attackScreenUi.atkOffsetX + attackScreenUi.atkWidth / 4;
        leftZhenfaBgY = attackScreenUi.atkOffsetY + attackScreenUi.atkHeight / 2;
        ANI_MAP.draw(gameCanvas.enemyFightBin.zhenfaAni,
            leftZhenfaBgX, leftZhenfaBgY,
            gameCanvas.enemyFightBin.zhenfaAniActID,
            gameCanvas.enemyFightBin.zhenfaAniFrameID,
            0);
        
        // The frame counter wraps to 0 once it reaches the action's frame count.
        gameCanvas.enemyFightBin.zhenfaAniFrameID++;
        if (gameCanvas.enemyFightBin.zhenfaAniFrameID >= ANI_MAP
					.getActionFrames(gameCanvas.enemyFightBin.zhenfaAni,
							gameCanvas.enemyFightBin.zhenfaAniActID))
          gameCanvas.enemyFightBin.zhenfaAniFrameID = 0;
      }

			if (gameCanvas.ourFightBin.zhenfaAniPath != null && attackScreenUi.atkBgBmp != null) {
				if (gameCanvas.ourFightBin.zhenfaAni == null)
				gameCanvas.ourFightBin.zhenfaAni = ANI_MAP.loadAni(gameCanvas.ourFightBin.zhenfaAni, gameCanvas.ourFightBin.zhenfaAniPath);
        rightZhenfaBgX = Tool.getScreenWidth() - (attackScreenUi.atkOffsetX + attackScreenUi.atkWidth / 4);
        rightZhenfaBgY = attackScreenUi.atkOffsetY + attackScreenUi.atkHeight / 2;
        ANI_MAP.draw(gameCanvas.ourFightBin.zhenfaAni,
            rightZhenfaBgX,
            rightZhenfaBgY,
            gameCanvas.ourFightBin.zhenfaAniActID,
            gameCanvas.ourFightBin.zhenfaAniFrameID,
            0);
        
        gameCanvas.ourFightBin.zhenfaAniFrameID++;
        if (gameCanvas.ourFightBin.zhenfaAniFrameID >= ANI_MAP
					.getActionFrames(gameCanvas.ourFightBin.zhenfaAni,
							gameCanvas.ourFightBin.zhenfaAniActID))
          gameCanvas.ourFightBin.zhenfaAniFrameID = 0;
      }
    }
    
    initFightBinMonsterBeDraw(gameCanvas.enemyFightBin);
    initFightBinMonsterBeDraw(gameCanvas.ourFightBin);
    
    // 选择攻击目标或选择查看状态
    if (attackScreenState == 3
          || attackScreenState == 2) {
			drawATTACK_SCREEN_TARGETSEL_DOWN();
    }
    
    //开始画怪
    drawMonsterVec.removeAllElements();
    
    // The monsters to be animated are collected before the fight bins are drawn, so the drawing
    // below can use them.
    if (isHaveAliveTSM()) {
      //将要绘制的怪兽
			tecShowObj.currentDoMonsterVec = tecShowObj.getCurrentDoMonster(tSManageVec);
		}
    currentFightBin = gameCanvas.enemyFightBin;
		drawFightBin(currentFightBin, -1, startLeftX, startLeftY, oneManHeight, false);
    
    currentFightBin = gameCanvas.ourFightBin;
		drawFightBin(currentFightBin, 1, startRightX, startRightY, oneManHeight, true);
    
		// Both sides queue their monsters first and are drawn in one pass. The vector is emptied
		// afterwards so the next frame starts empty.
		for (int i = 0, size = drawMonsterVec.size(); i < size; i++) {
      MONSTER m = (MONSTER)drawMonsterVec.elementAt(i);
			drawOneMonster(m);
		}
    drawMonsterVec.removeAllElements();
    
    if (isHaveAliveTSM()) {
      //画有效果的怪兽
      int sss = tSManageVec.size();
      //将要绘制的怪兽
      if (tecShowObj.currentDoMonsterVec == null) {
        tecShowObj.currentDoMonsterVec = tecShowObj.getCurrentDoMonster(tSManageVec);
      }
    
      for (int jjj = 0; jjj < sss; jjj++) {
        tecShowManage tsm = (tecShowManage)tSManageVec.elementAt(jjj);
        if (tsm.tecShowBackObj != null
            && tsm.tecShowBackObj.waitFrame <= 0) {
          tecShowObj.drawTecShowObj(tsm);
        }
      }
    }
    
    //画还没有绘制的怪兽
		drawHaveNotDrawFightBinMonster(gameCanvas.ourFightBin);
		drawHaveNotDrawFightBinMonster(gameCanvas.enemyFightBin);
    
    
    drawNameShowBinVec();
    
    //画回合及后边面板
    int num = currentAttackHuihe;
    lastImg = Tool.createImage(lastImg,"last.png");
    huiheImg = Tool.createImage(huiheImg, "huihe.png");
    
	// Centres the round banner. The 30 pixels leave room for the gaps and the digits. With width
	// 240 and both images 40 wide: (240 - 110) / 2 = 65.
	int netsize = (gameShowManage.currentGShowWidth - (lastImg.getWidth() + huiheImg.getWidth() + 30)) / 2;
  	Tool.drawImage(lastImg, netsize, 5, 0, 0, lastImg.getWidth(), lastImg.getHeight(), 0, 0);
    int bn1 = 1;//个位
    
    if(num > 10 && num < 100){
      bn1 = 2;//十位整数
    }else
    if(num >= 100){
      bn1 = 3;//百位整数
    }
    int i1 = bn1 * (gameCanvas.imgFightNum1.getWidth() / 10);
  	netsize += (lastImg.getWidth() + 5);
    
  	// The value returned by drawNumber2, plus a 5-pixel gap, moves the "round" image past the
  	// digits.
  	netsize += (gameCanvas.drawNumber2(num,10,netsize,10,gameCanvas.imgFightNum1,gameCanvas.imgFightNum1.getWidth()/10,gameCanvas.imgFightNum1.getHeight()) + 5);
  	Tool.drawImage(huiheImg, netsize, 5, 0, 0, huiheImg.getWidth(), huiheImg.getHeight(), 0, 0);
    
    // During the opening curtain, only the curtain is drawn; menus, buttons and chat are hidden.
    if (!isInAttackFirstShow) {// 如果不是刚进入attack画面，而是点了doattack的绘图

			switch (attackScreenState) {
			case 1:
				drawATTACK_SCREEN_MENUSEL();
				break;
			case 2:
				drawATTACK_SCREEN_VIEWSEL();
				break;
			case 3:
				drawATTACK_SCREEN_TARGETSEL();
				break;
			case 6:
				drawAttackScreenWait();
				break;
			default:
				break;
			}

    int[] gg = (int [])null;
    
    if (!setAutoFight) {// 按钮的绘制与事件部分
      if (attackScreenState == 4)// 战斗状态下
			{
        if (isAutoFightFromServer == 1) {// 从服务器端得来的
					gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 16, 0);
					ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth()
                  - 34, Tool.getScreenHeight() - 37, 16, 0,
              0);
					// The touch area is the button frame padded by 5 pixels on each side around
					// its centre.
					robotol_init.setKeyPoint(6, Tool.getScreenWidth() - 34 - gg[0]/2 - 5, Tool.getScreenHeight() - 37 - gg[1]/2 - 5, gg[0] + 10,
              gg[1] + 10);
				}
			}
    } else {
      if (attackScreenState == 4)// 战斗状态下
			{
				gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 16, 0);
				ANI_MAP.draw(gameCanvas.fightAni, Tool.getScreenWidth()
						- 34, Tool.getScreenHeight() - 37, 16,
            0, 0);
				
				// Tapping the button in this mode plays the sound, goes straight to the win state
				// and ends this frame's drawing.
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 34
						- gg[0] / 2, Tool.getScreenHeight() - 37
						- gg[1] / 2, gg[0] + 10,
            gg[1] + 10) == 1) {
          soundManage.playHisMusic();
          gameCanvas.gotoFightWin();
          return;
        }
      }
    }
    
    // 左上角与右上角的点击区域
    if (gg != null) {
      if (attackScreenState == 4
            || attackScreenState == 5) {
				robotol_init.isPointIn(0, 0, gg[0]
						+ 10, gg[1] + 10);
				robotol_init.isPointIn(Tool.getScreenWidth()
						- (gg[0] + 10), 0,
                gg[0] + 10, gg[1] + 10);
			}
    }
    
    // 好友按钮
		ANI_MAP.draw(gameCanvas.fightAni, 4, 278, 20, 0, 0);
    
		gg = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 20, 0);
		if (robotol_init.isPointIn(4, 278, gg[0], gg[1]) == 1) {
      soundManage.playHisMusic();
      if (friendManage.sendGetFriendListInsert == false) {
        friendManage.isGotoFriendState = false;
        friendManage.gotoSELECT_FRIEND_STATE(1);
      }
      robotol_init.cleanPoint();
    }
    // 聊天框的画法,与事件部分
		ANI_MAP.draw(robotol_init.chat_ani, 5, 225, 8,
        gameCanvas.updateFrame / 2
				% ANI_MAP.getActionFrames(robotol_init.chat_ani,
						8), 0);
		gg = ANI_MAP.getFrameWidthHeight(robotol_init.chat_ani,
				8, 0);
		if (robotol_init.isPointIn(5, 225, gg[0], gg[1]) == 1) {
			soundManage.playHisMusic();

			// In list state 4 with an empty last-chat vector, the state falls back to 1 before the
			// key is passed on.
			if (chatModule.currentChatListState == 4) {
				if (chatModule.lastChatVec != null) {
					int count2 = chatModule.lastChatVec.size();
					if (count2 <= 0) {

						chatModule.currentChatListState = 1;
					}
				}
			}

			chatModule.keyPressedViewChatList(131072);

			robotol_init.cleanPoint();
		}

		/*************************************************
		 * 喇叭的绘画与事件部分
		 */
		ANI_MAP.draw(gameCanvas.aniFightUI, 4, 320,
        gameCanvas.fight_xiaoxiK, 0, 0);
		ANI_MAP.draw(gameCanvas.aniFightUI, 4, 326, 11, 0, 0);
    
    
    if (gameCanvas.ownChat_count > 0) {
			// 灰绿色的面板
			gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, 11, 0);
			ANI_MAP.draw(gameCanvas.aniFightUI,
					gg[0] / 2 + 4 - 3, 328,
          gameCanvas.fight_hint, 0, 0);

      // Counts the decimal digits of the unread count, e.g. 123 gives 3. Each digit shifts the
      // number 4 pixels left so it stays centred on the badge.
      int changeNum = 0;
      long z2 = gameCanvas.ownChat_count;
			while (true) {
				if (z2 <= 0) {
					break;
				} else {
					z2 /= 10;
					changeNum++;
				}
			}

			gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13, gg[0]
          / 2 + 4 + 10 - changeNum * 4,
          336, gameCanvas.imgCreateNum1, 6, 7);

		}

		gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI,
				gameCanvas.fight_laba, 0);
		if (robotol_init.isPointIn(4, 326, gg[0], gg[1]) == 1) {
			soundManage.playHisMusic();

			if (chatModule.getChatInfoListOlInsert == false) {
				chatModule.isGotoChatState = false;
				gameCanvas.doMainMenu("\u804a\u59291");
			}

			robotol_init.cleanPoint();
			// Opening chat ends this frame, so nothing below is drawn.
			return;
		}
    
    if (gameCanvas.ownChat_count > 0) {
			gg = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, 11, 0);
			ANI_MAP.draw(gameCanvas.aniFightUI,
					gg[0] / 2 + 4 - 3, 328,
          gameCanvas.fight_hint, 0, 0);

      int sss2 = 0;
      long changeNum = gameCanvas.ownChat_count;
      while (true) {
        if (changeNum <= 0)
					break;
        else {
          changeNum /= 10;
          sss2++;
        }
      }
      gameCanvas.drawNumber2(gameCanvas.ownChat_count, 13,
          gg[0] / 2 + 4 + 10 - sss2 * 4,
          336, gameCanvas.imgCreateNum1, 6, 7);
    }

    // 聊天内容部分
    if (genData.allChat != null
          && T_Vector.vec_getSize(genData.allChat) > 0) {
      // chatArray is cleared before and after use so that getChatstrArray always rewraps the text
      // to 242 pixels. Only the first two lines are shown.
      CHAT_INFO cf = frontUi.getFirstNotSysInfo();
      cf.chatArray = null;
      int pp_x = 0;
      int cc_y = 327;

      // Line pitch is the font height plus 3 pixels.
      int fontHeight = GameFont.NUM_OF_DOTS + 3;
      int textWidth = 242;
      
      chatModule.getChatstrArray(cf, textWidth);
      
      int count2 = cf.chatArray.length;
      if (count2 > 2)
        count2 = 2;
      for (int i = 0; i < count2; i++) {
        chatModule.lmName = cf.lmName;
        Tool
           .drawChatInfomation(
              cf.chatArray[i],
              40,
              i * fontHeight + cc_y,
              textWidth,
              Tool.getScreenHeight(),
              cf.talkItem,
              cf.talkMonster,
              cf.talkTask,
              pp_x,
              cc_y,
              342,
              110,
              "e3ffb3");
        
      }
      cf.chatArray = null;
    }
    // Restores the full-screen clip for whatever is drawn next.
    Tool.g1.setClip(0, 0, Tool
				.getScreenWidth(), Tool.getScreenHeight()); 

		} else {

			drawAttackFirstShow();
		}

  }

  /**
   * Four black quarter-screen blocks slide diagonally outward by speed pixels per frame. On a
   * 240x320 screen (w 120, h 160, speed 15), the top-left block is off-screen once addY >= 160,
   * which first happens at frame 11 (165).
   */
  static void drawAttackFirstShow() {
    int w = Tool.getScreenWidth() / 2;
    int h = Tool.getScreenHeight() / 2;
    
    
    int x = w;
    int y = h;
    Game.gg.setColor(0);
    int addX,addY;
    int ex = 0;
    int ey = 0;

	ex = x - w;
    ey = y - h;
    addX = firstShowFrame * speed;
    addY = firstShowFrame * speed;
    Game.gg.fillRect(ex - addX, ey - addY, w, h);
    // 左上角的块移出屏幕后开场动画结束
    if (ex - addX + w <= 0 && ey - addY + h <= 0) {
      isInAttackFirstShow = false;
    }
    ex = x;
    ey = y - h;
    Game.gg.fillRect(ex + addX, ey - addY, w, h);
    ex = x - w;
    ey = y;
    Game.gg.fillRect(ex - addX, ey + addY, w, h);
    ex = x;
    ey = y;
    Game.gg.fillRect(ex + addX, ey + addY, w, h);
  }

  
  static void exitAttackMenuSelect() {
    if (gameCanvas.isAttackMenuStr == 1 && attackMenuStr != null) {
      gameCanvas.ourMonster = null;
      gameCanvas.enemyMonster = null;
      gameCanvas.isAttackMenuStr = 0;
      attackMenuStr = null;
    }
  }
  
  
  /**
   * Returns 0 when m is absent, which looks the same as a match at index 0. mArray[0] is read, so
   * the array must not be empty.
   */
  static int getMonsterArrayID(MONSTER[] mArray, MONSTER m) {
		int count = Tool.getArrayCount(mArray, Tool.sizeof(mArray[0]));
		for (int u = 0; u < count; u++) {
			if (m == mArray[u])
				return u;
		}

    return 0;
  }
  
  
  /**
   * Searches by indexID. Only for allMonsterVec does it also try mainMonster; otherwise a miss
   * gives null.
   */
  static MONSTER getMonsterFromIndexVec(T_Vector vec, int index) {
    MONSTER m = null;
    if (vec != null) {
      int count = T_Vector.vec_getSize(vec);
      for (int u = 0; u < count; u++) {
        m = (MONSTER)T_Vector.vec_elementAt(vec, u);
        if (m.indexID == index)
          return m;
      }
    }
    if (vec == gameCanvas.allMonsterVec && gameCanvas.mainMonster.indexID == index) {
      m = gameCanvas.mainMonster;
    } else {
      m = null;
    }
    return m;
  }
  
  /**
   * Falls back to the first element when no index matches, so the array must not be empty.
   */
  MONSTER getMonsterFromIndex(MONSTER[] monsterArray,int index){
		int count = Tool.getArrayCount(monsterArray, Tool.sizeof(monsterArray[0]));
    for (int u = 0; u < count; u++) {
      if (monsterArray[u] != null && monsterArray[u].indexID == index) {
        return monsterArray[u];
      }
    }
    return monsterArray[0];
  }
  /**
   * Counts down the frame of every effect whose c equals the current xiaoguoIndex and keeps each
   * still-running one in that monster's slot of monsterXiaoguoArray or manXiaoguoArray. Returns
   * xiaoguoIndex when nothing matches; otherwise the last matching effect visited decides: -1 if
   * it is still counting, xiaoguoIndex + 1 if it reached 0. The per-monster vector arrays must be
   * at least as long as monsterArray.
   */
  static int updateFightBinXiaoguo(FIGHT_BIN fb) {
    int count = fb.monsterArray.length;
    XIAOGUO xxx = null;
    int currentIndex = gameAttack.xiaoguoIndex;
    int newIndex = currentIndex;
    for (int i = 0; i < count; i++) {
      if (fb.monsterXiaoguoVectorArray[i] != null) {
        int s = T_Vector.vec_getSize(fb.monsterXiaoguoVectorArray[i]);
        for (int kkk = 0; kkk < s; kkk++) {
          xxx = (XIAOGUO)T_Vector.vec_elementAt(fb.monsterXiaoguoVectorArray[i], kkk);
          if (xxx.c == currentIndex) {
            xxx.frame--;
            if (xxx.frame <= 0) {
              xxx.frame = 0;
              newIndex = currentIndex + 1;
            }else{
              newIndex = -1;
              fb.monsterXiaoguoArray[i] = xxx;
            }
          }
        }
      }
      
      if (fb.manXiaoguoVectorArray[i] != null) {
        int s = T_Vector.vec_getSize(fb.manXiaoguoVectorArray[i]);
        for (int kkk = 0; kkk < s; kkk++) {
          xxx = (XIAOGUO)T_Vector.vec_elementAt(fb.manXiaoguoVectorArray[i], kkk);
          if (xxx.c == currentIndex) {
            xxx.frame--;
            if (xxx.frame <= 0) {
              xxx.frame = 0;
              newIndex = currentIndex + 1;
            }else{
              newIndex = -1;
              fb.manXiaoguoArray[i] = xxx;
            }
          }
        }
      }
    }
    return newIndex;
  }
  
  /**
   * Returning -1 on either side waits for the next frame. Returning xiaoguoIndex on both sides
   * means no effect carries this index, so the effect sequence ends and isCanDoNext opens the next
   * step. Otherwise the index advances: at index 2, ours 3 and enemy 2 move it to 3.
   */
  static void updateATTACK_SCREEN_XIAOGUO() {
    int ourIndex = updateFightBinXiaoguo(gameCanvas.ourFightBin);
    int enemyIndex = updateFightBinXiaoguo(gameCanvas.enemyFightBin);
    if (ourIndex < 0 || enemyIndex < 0) {
      return;
    }else
    if (ourIndex == gameAttack.xiaoguoIndex
      && enemyIndex == gameAttack.xiaoguoIndex){
      backAttackScreenState();
      initFightBinStateArray(gameCanvas.ourFightBin);
      initFightBinStateArray(gameCanvas.enemyFightBin);
      initFightBinMonsterAlwaysDraw(gameCanvas.ourFightBin);
      initFightBinMonsterAlwaysDraw(gameCanvas.enemyFightBin);
      isCanDoNext = 1;
      return;
    }else{
      //该走下一个了
      releaseAniArray(gameAttack.currentAttackXGObj.xgAniArray);
      xiaoguoIndex++;
    }
  }
  
  /**
   * Clears the entries but keeps the array itself.
   */
  static void releaseAniArray(ANI_MAP[] aniArray) {
    if (aniArray == null) {
      return;
    }
    int count = Tool.getArrayCount(aniArray, 0);
    for (int i = 0; i < count; i++) {
      aniArray[i] = null;
    }
  }
  

}
