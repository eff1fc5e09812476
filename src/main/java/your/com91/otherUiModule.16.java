package your.com91;

public class otherUiModule{

	static int 			 pat_hui				 = 52;
	static Image 		 pat_back				 = null,pat_myPat				 = null,pat_lv				 = null,pat_exp				 = null,
	           			 pat_expbackB			 = null,pat_expBig				 = null,pat_tingfang			 = null,pat_ganzou			 = null,
	                     pat_chakan				 = null,pat_expbackS			 = null,pat_expSmall			 = null,pat_myMu				 = null,
	                     pat_over				 = null;	
	static int			 pat_state;
	static ANI_MAP	 	 ani_pat_quhui			 = null;
	static T_Vector 	 netPatArray			 = null;
	static byte			 zooLevel				 = 0;
	static int			 nextZooExp			     = 0;
	static int			 currentZooExp			 = 0;
	/**
	 * Scroll start for netPatArray; startIndex1 is the scroll start for gameCanvas.allMonsterVec.
	 */
	static int			 startIndex				 = 0;
	static int 			 startIndex1			 = 0;
	static MONSTER 		 currentZooPat		     = null;
	static MONSTER		 currentMonster		     = null;
	static int    		 isW					 = 0;
	static int 			 zooPatIndex;
	static int 			 zooPatSel;

	static void drawViewNetZooList()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		Tool.tby_drawpic(pat_myPat, 33, 10,0,0,pat_myPat.getWidth(),pat_myPat.getHeight(),0);
		if(robotol_init.isPointIn(33, 10,pat_myPat.getWidth(),pat_myPat.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_PET_ZOOINFO_OL();
			robotol_init.cleanPoint();	
		}
		Tool.tby_drawpic(pat_lv, 147, 16,0,0,pat_lv.getWidth(),pat_lv.getHeight(),0);
		gameCanvas.drawNumber2(zooLevel,0,210,21,robotol_init.jinyanNum20,20,20);
		Tool.tby_drawpic(pat_exp, 239, 16,0,0,pat_exp.getWidth(),pat_exp.getHeight(),0);
		Tool.tby_drawpic(pat_expbackB, 287, 11,0,0,pat_expbackB.getWidth(),pat_expbackB.getHeight(),0);
		// Multiply before dividing so integer math keeps the fraction; nextZooExp must be nonzero
		// here. With a 200-px bar, 30 of 120 exp gives 200*30/120 = 50 px, while 30/120 first
		// would give 0.
		int expL = pat_expbackB.getWidth() * currentZooExp /nextZooExp;
		Tool.tby_drawpic(pat_expBig, 287, 11,0,0,expL,pat_expBig.getHeight(),0);
		int count = T_Vector.vec_getSize(netPatArray);
		// With no entries, only the message is drawn and the loop below draws nothing.
		if(count == 0)
		{
			String str = "暂时无人寄放宠物";
			Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2, (Tool.getScreenHeight() - GameFont.getHeight())/2, 255, 244, 92,0,0);
		}
		// Cards are laid out 121 px apart from x = 24, relative to the scroll start. With
		// startIndex 2, item 3 lands at 145.
		for(int i = startIndex; i < count; i++)
		{
			Tool.tby_drawpic(pat_back, (i - startIndex)*121 + 24, 60,0,0,pat_back.getWidth(),pat_back.getHeight(),0);
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(netPatArray, i);
			String num = "" + m.level;
			int length = num.length();
			String monsterName = MONSTER.getMonsterName(m.monsterID,m);
			// Shifts the level digits right by 25 px per extra digit, so level 12 starts 25 px
			// further right than level 5.
			gameCanvas.drawNumber2(m.level,0,(i - startIndex)*121 + 24 + 32 + (length - 1)*25, 65,robotol_init.dengjiNum,25,25);
			// Centres the name in an 80-px band that starts 45 px into the card.
			GameFont.drawString(Tool.g1, monsterName, (i - startIndex)*121 + 24 + 45 + (80- GameFont.stringWidth(monsterName))/2, 166, 0xfff799);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			// The modulo keeps the frame index within the idle action's frame count.
			ANI_MAP.draw(tmpAni, (i - startIndex)*121 + 24 + 69, 150, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
			Tool.tby_drawpic(pat_expbackS, (i - startIndex)*121 + 24 + 21, 192,0,0,pat_expbackS.getWidth(),pat_expbackS.getHeight(),0);
			// Same fill rule per pet: m.maxMin must be nonzero, and continueMin equal to maxMin
			// fills the whole bar.
			int expSL = pat_expbackS.getWidth() * m.continueMin /m.maxMin;
			Tool.tby_drawpic(pat_expSmall, (i - startIndex)*121 + 24 + 21, 192,0,0,expSL,pat_expSmall.getHeight(),0);
			Tool.tby_drawpic(pat_ganzou, (i - startIndex)*121 + 24 + 21, 224,0,0,pat_ganzou.getWidth(),pat_ganzou.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex)*121 + 24 + 21, 224, pat_ganzou.getWidth(),pat_ganzou.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentZooPat = m;
				robotol_init.keyPressed2(-5);
				robotol_init.cleanPoint();
			}
			Tool.tby_drawpic(pat_chakan, (i - startIndex)*121 + 24 + 21, 267,0,0,pat_chakan.getWidth(),pat_chakan.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex)*121 + 24 + 21, 267, pat_chakan.getWidth(),pat_chakan.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentZooPat = m;
				doZooButton("查看别人");
				robotol_init.cleanPoint();
			}
		}
	}
	
	
	static void keyPressedViewNetZooList(int keyCode)
	{
		
		switch(keyCode)
		{
			case -5:
				robotol_init.cleanPoint();
				// Drive-away only applies on the other-players list (state 460), and only once a
				// pet has been picked into currentZooPat.
				if(robotol_init.currentState == 460){
					if(currentZooPat == null)
						return;
					// Two-step confirm: the first press only opens the hint and returns. isOk is
					// reset to 0 before acting, so every later drive-away asks again.
					if(gameCanvas.isOk == 0)
					{
						gameCanvas.gotoHint("将这只宠物赶走时，它所获得的经验将被你落收，确定要这么做吗？");
						return;
					}
					gameCanvas.isOk = 0;
					doZooButton("赶走");
				}
			break;
			case -7:
				robotol_init.cleanPoint();
				releaseViewPatState();
				// Leaving the list releases this screen's state first, then returns to state 20.
				robotol_init.currentState = 20;
				break;
		}
	}
	
	
	/**
	 * Clears both scroll offsets so the list opens at the top. A value of -1 in zooPatSel and
	 * zooPatIndex means no pet is chosen.
	 */
	static void gotoVIEW_PET_ZOOINFO_OL()
	{
		robotol_init.currentState = 461;
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		zooPatSel = -1;
		zooPatIndex = -1;
	}
	
	
	
	
	static void drawVIEW_PET_ZOOINFO_OL(){
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		// This button's x follows the width of the exp bar drawn at 173, so it stays just past the
		// bar.
		Tool.tby_drawpic(pat_myMu, 175 + pat_expbackB.getWidth(), 10,0,0,pat_myMu.getWidth(),pat_myMu.getHeight(),0);
		if(robotol_init.isPointIn(175 + pat_expbackB.getWidth(), 10,pat_myMu.getWidth(),pat_myMu.getHeight()) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_ZOO_LIST();
			robotol_init.cleanPoint();	
		}
		Tool.tby_drawpic(pat_lv, 33, 16,0,0,pat_lv.getWidth(),pat_lv.getHeight(),0);
		gameCanvas.drawNumber2(zooLevel,0,96,21,robotol_init.jinyanNum20,20,20);
		Tool.tby_drawpic(pat_exp, 125, 16,0,0,pat_exp.getWidth(),pat_exp.getHeight(),0);
		Tool.tby_drawpic(pat_expbackB, 173, 11,0,0,pat_expbackB.getWidth(),pat_expbackB.getHeight(),0);
		int expL = pat_expbackB.getWidth() * currentZooExp /nextZooExp;
		Tool.tby_drawpic(pat_expBig, 173, 11,0,0,expL,pat_expBig.getHeight(),0);
		int count = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
		if(count == 0)
		{
			String str = "暂无宠物";
			Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2, (Tool.getScreenHeight() - GameFont.getHeight())/2, 255, 244, 92,0,0);
		}
		for(int i = startIndex1; i < count; i++)
		{
			Tool.tby_drawpic(pat_back, (i - startIndex1)*121 + 24, 60,0,0,pat_back.getWidth(),pat_back.getHeight(),0);
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			String num = "" + m.level;
			int length = num.length();
			gameCanvas.drawNumber2(m.level,0,(i - startIndex1)*121 + 24 + 32 + (length - 1)*25, 65,robotol_init.dengjiNum,25,25);
			String monsterName = MONSTER.getMonsterName(m.monsterID,m);
			GameFont.drawString(Tool.g1, monsterName, (i - startIndex1)*121 + 24 + 45 + (80- GameFont.stringWidth(monsterName))/2, 166, 0xfff799);
			ANI_MAP tmpAni = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
			ANI_MAP.draw(tmpAni, (i - startIndex1)*121 + 24 + 69, 150, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
			Tool.tby_drawpic(pat_expbackS, (i - startIndex1)*121 + 24 + 21, 192,0,0,pat_expbackS.getWidth(),pat_expbackS.getHeight(),0);
			// Own pets always show an empty progress bar.
			int expSL = 0;
			Tool.tby_drawpic(pat_expSmall, (i - startIndex1)*121 + 24 + 21, 192,0,0,expSL,pat_expSmall.getHeight(),0);
			if(m.isStay != 0)
			{
				String s = "停放在" + m.zooPlayerName + "家";
				Tool.myDrawText(s, (i - startIndex1)*121 + 24 + (pat_back.getWidth()- GameFont.stringWidth(s))/2, 48, 255, 244, 92,0,0);
				// A stillMin of 0 shows the animated ani_pat_quhui; any other value shows the
				// static pat_over image.
				if(m.stillMin == 0)
					ANI_MAP.draw(ani_pat_quhui, (i - startIndex1)*121 + 24 + 21, 224, 0, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, 0), 0);
				else
					Tool.tby_drawpic(pat_over, (i - startIndex1)*121 + 24 + 21, 224,0,0,pat_over.getWidth(),pat_over.getHeight(),0);
				// The hit area uses pat_over's size in both cases.
				if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 224, pat_over.getWidth(),pat_over.getHeight()) == 1)
				{
					soundManage.playHisMusic();
					zooPatIndex = m.indexID;
					doZooButton("收回");
					robotol_init.cleanPoint();
				}
			}
			else
			{
				Tool.tby_drawpic(pat_tingfang, (i - startIndex1)*121 + 24 + 21, 224,0,0,pat_tingfang.getWidth(),pat_tingfang.getHeight(),0);
				if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 224, pat_tingfang.getWidth(),pat_tingfang.getHeight()) == 1)
				{
					soundManage.playHisMusic();
					zooPatIndex = m.indexID;
					doZooButton("寄放");
					robotol_init.cleanPoint();
				}
			}
			Tool.tby_drawpic(pat_chakan, (i - startIndex1)*121 + 24 + 21, 267,0,0,pat_chakan.getWidth(),pat_chakan.getHeight(),0);
			if(robotol_init.isPointIn((i - startIndex1)*121 + 24 + 21, 267, pat_chakan.getWidth(),pat_chakan.getHeight()) == 1)
			{
				soundManage.playHisMusic();
				currentMonster = m;
				doZooButton("查看自己");
				robotol_init.cleanPoint();
			}
		}
	}
	
	
	/**
	 * The first matching label wins, so branch order decides which request is sent. Every branch
	 * calls saveOldState before its request or state change.
	 */
	static void doZooButton(String str)
	{
		if(strDo.indexOf("赶走", str, 0) != -1)
		{
			robotol_init.saveOldState();
			// Needs currentZooPat to be non-null; both callers set or check it first.
			netDeal.sendZOO_DRIVE_AWAY_OL(currentZooPat.index);
		}
		else if(strDo.indexOf("查看别人", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendGET_MONSTER_INFO_OL(currentZooPat.userID,currentZooPat.playerID,currentZooPat.indexID);
		}
		else if(strDo.indexOf("查看自己", str, 0) != -1)
		{
			robotol_init.saveOldState();
			robotol_init.currentState = 400;
		}
		else if(strDo.indexOf("收回", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendZOO_GET_BACK_OL(zooPatIndex);
		}
		else if(strDo.indexOf("寄放", str, 0) != -1)
		{
			robotol_init.saveOldState();
			netDeal.sendFIND_ZOO_OL(zooPatIndex);
		}
	}
	
	//others pet state
	static void drawZooOtherPatInfo()
	{
		Tool.tby_drawpic(robotol_init.wy_backgroud,robotol_init.wy_int_backgruod, 0, 0,0,robotol_init.wy_backgroud.getWidth(),robotol_init.wy_backgroud.getHeight(),0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,0,0,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight(),0);
		// The close button only reacts when pat_state is -1 and isW is 0.
		if(robotol_init.isPointIn(Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight()) == 1 && pat_state == -1 && isW == 0)
		{
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()-7,7,robotol_init.wy_backClose.getWidth(),robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniPatState, pat_hui, 0);
		ANI_MAP.draw(gameCanvas.aniPatState, 18, 8, pat_hui, 0, 0);
		// Centres the pet name on the frame whose width and height come from off.
		Tool.myDrawText(MONSTER.getMonsterName(currentZooPat.monsterID,currentZooPat), (18 + (off[0] - GameFont.stringWidth(MONSTER.getMonsterName(currentZooPat.monsterID,currentZooPat)))/2), (8 + (off[1] - GameFont.getHeight())/2), 255, 235, 2,0,0);
		Tool.myDrawRect(15 ,62, 165, 24, 255, 255, 255);
		String str = "由" + currentZooPat.playerName + "寄放";
		Tool.myDrawText(str, (15 + (165 - GameFont.stringWidth(str))/2) ,(62 + (24 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		Tool.myDrawRect(191 ,62, 316, 24, 255, 255, 255);
		// Splits minutes into hours and minutes; the second term equals continueMin % 60, so 135
		// shows as 2小时15分.
		str = "寄放时间" + currentZooPat.continueMin/60 + "小时" + (currentZooPat.continueMin - (currentZooPat.continueMin/60) * 60) + "分";
		Tool.myDrawText(str, (191 + (316 - GameFont.stringWidth(str))/2) ,(62 + (24 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		drawPatState();
		Tool.myDrawRect(( Tool.getScreenWidth() - 77)/2, Tool.getScreenHeight() - 42, 77, 31, 255, 255, 255);
		str = "赶走";
		Tool.myDrawText(str, (Tool.getScreenWidth() - GameFont.stringWidth(str))/2 ,(Tool.getScreenHeight() - 42 + (31 - GameFont.getHeight())/2), 255, 235, 2,0,0);
		if(robotol_init.isPointIn((Tool.getScreenWidth() - 77)/2, Tool.getScreenHeight() - 42, 77,31) == 1)
		{
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
	}
	
	static void keyPressedZooOtherPatInfo(int keyCode)
	{
		switch(keyCode)
		{
			case -5:
				robotol_init.cleanPoint();
				// Same two-step confirm as the list screen, but for state 462; currentZooPat is
				// not re-checked here, so it must be set before this screen opens.
				if(robotol_init.currentState == 462)
				{
					if(gameCanvas.isOk  == 0)
					{
						gameCanvas.gotoHint("将这只宠物赶走时，它所获得的经验将被你落收，确定要这么做吗？");
						return;
					}
					gameCanvas.isOk = 0;
					robotol_init.keyPressed2(-7);
					doZooButton("赶走");
				}
			break;
			case -7:
				robotol_init.cleanPoint();
				// Back from a single pet's info returns to the list state 460, where
				// keyPressedViewNetZooList handles keys.
				robotol_init.currentState = 460;
				break;
		}
	}

}
