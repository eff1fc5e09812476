package your.com91;

import java.util.Vector;

public class gameCanvas {
	static String Summary_skills;
	static ANI_MAP aniXiulian;
	static ANI_MAP aniNpcJingJie;
	static Image img_num_JingJie1;
	static Image img_num_JingJie2;
	static Image img_num_JingJie3;
	static ANI_MAP aniNpcJingJieZi;
	static ANI_MAP aniShengJi;
	static String manTecImgPath;
	static String[] tecOperStrArray = null;
	static int tecOperateType = 0;
	static int tecOperateMonsterIndex = 0;
	static byte tecOperateIsSetAuto;
	static int nextUserID;
	static int nextPlayerID;
	static int inGameDown2Version = 0;
	static int downState=0;
	static byte playerSex=0;
	static MONSTER tempMonster = null;
	static byte isOk=0;
	static Map map = new Map();
	static DELEVENT doEnterEvent=null;
	static T_Vector tempMonsterVec=null;
	static T_Vector allMonsterVec;
	static MONSTER mainMonster;
	static BASEOBJ mainMan;
	static int mainManLevel;

	static FRIEND_OBJ_NET_NPC[] footMenArray=null;
	static int footMenSel=0;
	static int helpSel=0;
	static int sonHelpSel=0;
	
	static HELP_BIN helpBinArray[] = null;
	static int monsterJICHA=0;
	
	static void drawVIEW_HELP_LIST() {
		try {
			int topHeight = 28;
			int tywy = 0;
			int allWidth = Tool.getScreenWidth();
			int allHeight = Tool.getScreenHeight();
			int sy = 0;

			int oneRow = 22;
			int onePageCount = 0;

			String str = "游戏帮助";
			int w = 0;
			int startCount = 0;
			int stopCount = 0;

			Tool.mrc_clearScreen(0, 0, 0);
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, tywy,
					0, 0, robotol_init.wy_backgroud.getWidth(),
					robotol_init.wy_backgroud.getHeight(), 0);

			drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);

			w = Tool.myTextWidthHeight(str, 0, 0);
			Tool.myDrawText(str, (allWidth - w) / 2, tywy + 7, 255, 255, 255, 0,
					0);

			sy += topHeight;

			allHeight -= 53;
			Tool.drawmenubox1(tywy, sy + tywy, Tool.getScreenWidth(), allHeight, 11, 0,true);

			int size = Tool.getArrayCount(helpBinArray, 0);
			if (size > 0) {
				onePageCount = (allHeight - 30) / oneRow;

				// Starts the page that holds the selection. For example, helpSel 23 with 8 rows
				// per page starts at index 16.
				startCount = (helpSel / onePageCount) * onePageCount;

				// 最后一页不足一页时，只画到末尾
				if (startCount + onePageCount < size) {
					stopCount = startCount + onePageCount;
				} else {
					stopCount = size;
				}

				sy += 15;
				HELP_BIN helpBin = null;
				String str1 = null;
				int c = 0;
				for (int i = startCount; i < stopCount; i++) {
					helpBin = helpBinArray[i];
					str1 = helpBin.helpName;
					c = Tool.getArrayCount(helpBin.sonNameArray, 0);

					// On touch, the first tap selects a row. A second tap on the already selected
					// row is replayed as key 4.
					if (robotol_init.isPointIn(tywy, sy, allWidth, oneRow) == 1) {
						soundManage.playHisMusic();
						if (helpSel == i) {
							robotol_init.setKeyPoint(4, 0, sy, allWidth, oneRow);
						} else {
							helpSel = i;
						}
						robotol_init.cleanPoint();
					}
					// Entries with more than one sub-item are marked with ">>>".
					if(c>1){
						str1 = strDo.StrAddStrNoMalloc(str1, ">>>");
					}
					Tool.myDrawText(str1, tywy + 15, sy, 255, 255, 255, 0, 0);
					if (i == helpSel) {
						Tool.drawSelectRect(tywy+5, sy-5, allWidth-10, oneRow, 0x6705, 0x1BFF26, 0x6705);
					}

					sy += oneRow;
				}

				// 画出上下页箭头
				int pageCount = 0;
				// Ceiling division for the page count. For example, 17 entries at 8 per page give
				// 3 pages.
				if ((size / onePageCount) * onePageCount >= size) {
					pageCount = size / onePageCount;
				} else {
					pageCount = size / onePageCount + 1;
				}
				int currentPage = helpSel / onePageCount + 1;
				Tool.drawleftrightArrow(tywy, onePageCount * oneRow + topHeight + 15, allWidth, 0, pageCount, currentPage);
			}

			Tool.drawTextButton("查看", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	static void gotoVIEW_HELP_SONLIST_STATE() {
		sonHelpSel = 0;
		otherUiModule.cleanRK();
		systemManage.currentSmState = 4;
	}
	
	static void gotoVIEW_HELP_DETAIL(String str) {
		systemManage.helpIntro = str;
		systemManage.title_str = helpBinArray[helpSel].sonNameArray[sonHelpSel];
		otherUiModule.cleanRK();

		systemManage.currentSmState = 5;
	}
	
	static void keyPressedVIEW_HELP_SONLIST_STATE(int keyCode) {
		int count = Tool.getArrayCount(helpBinArray[helpSel].sonNameArray, 0);
		
		switch (keyCode) {
		case -1:
		case 512:
			sonHelpSel--;
			// The sub-list clamps at its ends instead of wrapping.
			if (sonHelpSel < 0) {
				sonHelpSel = 0;
			}
			break;
		case -2:
		case 32768:
			sonHelpSel++;
			if (sonHelpSel >= count) {
				sonHelpSel = count-1;
			}
			
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -6:
		case -5:
		case 4096:
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			// The current help and sub-item indexes are sent so the reply can be matched to the
			// entry the detail view reads.
			netDeal.sendMakeFriendAnswer(114,helpSel,sonHelpSel);
			break;
		}
	}
	
	static void drawVIEW_HELP_SONLIST_STATE() {
		HELP_BIN helpBin = helpBinArray[helpSel];
		int lindex = getLongestStrIndex(helpBin.sonNameArray);
		int count = Tool.getArrayCount(helpBin.sonNameArray, 0);
		int w = Tool.myTextWidthHeight(helpBin.sonNameArray[lindex], 0, 0);
		int h = Game.S_font_h;
		
		// The box is sized from the widest name plus 30 and one font row per item plus 10.
		w = w + 30;
		h = count*h+10;
		bin binData = new bin(sonHelpSel);
		
		// binData carries the selection in and out, so a touch inside the box can change
		// sonHelpSel.
		drawSelectRectStr(helpBin.sonNameArray, (((Tool.getScreenWidth()) - w) >> 1), (Tool.getScreenHeight() - h) >> 1, w, h, binData);

		sonHelpSel = binData.key;
		
		Tool.rightButtonOffset=12;
		Tool.drawButton(1, 1);
	}
	
	static String getMonsterOperateStr(byte canOperate){
		String str=null;
		if(canOperate==1){
			str="可正常操控";
		}else{
			String levelStr=strDo.intToStr(monsterJICHA);
			str="机甲级别高于机师";
			str=strDo.StrAddStrNoMalloc(str, levelStr);
			str=strDo.StrAddStrNoMalloc(str, "级以上，无法攻击");
		}
		return str;
	}
	
	static byte isMonsterCanOperate(MONSTER m){
		byte isCanOper=0;
		// Control is allowed up to mainManLevel + monsterJICHA inclusive. For example, with level
		// 10 and a gap of 5, level 15 passes and level 16 fails.
		if (m.level > mainManLevel+monsterJICHA) {
			isCanOper=0;
		}else{
			isCanOper=1;
		}
		return isCanOper;
	}
	
	static byte isNeedInGameDown2(int nextUID, int nextPID) {
		byte param = 0;
		int inGameDown2Version1 = netDeal.getFileVersion("inGameDown2");
		// A missing local version (-1) or a mismatch with the expected version both start the
		// download.
		if (inGameDown2Version1 == -1) {
			param=1;
		} else {
			if(inGameDown2Version1!=inGameDown2Version){
				param=1;
			}
		}

		if (param == 1) {
			//下载资源
			downState=1;
			// The next user and player IDs are kept so the login can go on once the files arrive.
			// playerID is set to -1 in the meantime.
			nextUserID=nextUID;
			nextPlayerID=nextPID;
			genData.loginInfo.playerID=-1;
			netDeal.sendUpdateInAttackScreen();
			netDeal.sendGetUpdateFileList();
		}
		
		return param;
	}
	
	static int tecOperateSel = 0;
	static int tecOperateTecID = 0;
	
	static void doTecSel(String str) {
		if (Tool.mrc_strcmp(str, "设为自动") == 0||Tool.mrc_strcmp(str, "取消自动") == 0) {
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();
			
			netDeal.sendAddChenghao2Ol(299,tecOperateTecID);

		} else if (Tool.mrc_strcmp(str, "放弃一级") == 0||Tool.mrc_strcmp(str, "完全放弃") == 0
				||Tool.mrc_strcmp(str, "遗忘一级") == 0||Tool.mrc_strcmp(str, "完全遗忘") == 0) {
			// Two-pass confirmation: the first call only opens the hint. The request is sent on a
			// later call once isOk is set. isOk is cleared first so the next action asks again.
			if (isOk == 0) {
				gotoHint("是否确定放弃此技能？");
			} else {
				isOk = 0;
				robotol_init.keyPressed2(-7);
				robotol_init.saveOldState();

				// 1: 放弃一级, -1: 完全放弃
				int loseLevel=-1;
				if(Tool.mrc_strcmp(str, "放弃一级") == 0||Tool.mrc_strcmp(str, "遗忘一级") == 0){
					loseLevel=1;
				}
				
				netDeal.sendLOSE_TEC_OL(-1,-1,tecOperateTecID,loseLevel);
			}
		}
	}
	
	static void keyPressedTEC_OPERATE_STATE(int keyCode) {
		int count = Tool.getArrayCount(tecOperStrArray, 0);
		
		switch (keyCode) {
		case -1:
		case 512:
			tecOperateSel--;
			// Unlike the help sub-list, this menu wraps around at both ends.
			if (tecOperateSel < 0) {
				tecOperateSel = count - 1;
			}
			break;
		case -2:
		case 32768:
			tecOperateSel++;
			if (tecOperateSel >= count) {
				tecOperateSel = 0;
			}

			break;
		case -7:
			tecOperStrArray=null;
			robotol_init.goBack();
			break;
		case -6:
		case -5:
		case 4096:
			doTecSel(tecOperStrArray[tecOperateSel]);
			break;
		}
	}
	
	static void drawTEC_OPERATE_STATE() {
		int w = Tool.myTextWidthHeight("完全遗忘", 0, 0);
		int h = Game.S_font_h;
		int count = Tool.getArrayCount(tecOperStrArray, 0);
		
		w = w + 50;
		h = count * h + 10;
		bin binData = new bin(tecOperateSel);

		drawSelectRectStr(tecOperStrArray, (((Tool.getScreenWidth()) - w) >> 1), (Tool.getScreenHeight() - h) >> 1, w, h, binData);

		tecOperateSel = binData.key;

		Tool.drawButton(1, 1);
	}
	
	/**
	 * Builds the skill menu. A type 0 menu gets an auto toggle first: isSetAuto 0 offers cancel, 1
	 * offers set, and any other value offers no toggle. The two forget entries always follow, so
	 * the menu holds 2 or 3 items.
	 */
	static void gotoTEC_OPERATE_STATE(int t,int monsterIndex,int tecID,byte isSetAuto) {
		// 生成技能操作菜单
		T_Vector tempVec = T_Vector.vec_create();
		robotol_init.saveOldState();
		tecOperateType=t;
		tecOperateMonsterIndex=monsterIndex;
		tecOperateTecID=tecID;
		tecOperateIsSetAuto=isSetAuto;
		tecOperateSel = 0;

		if (t == 0) {
			if (isSetAuto == 0) {
				T_Vector.vec_addElement(tempVec, strDo.StrAddStr("取消自动", ""));
			} else if (isSetAuto == 1) {
				T_Vector.vec_addElement(tempVec, strDo.StrAddStr("设为自动", ""));
			}
		}

		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("遗忘一级", ""));
		T_Vector.vec_addElement(tempVec, strDo.StrAddStr("完全遗忘", ""));

		tempMonster = null;

		int size = T_Vector.vec_getSize(tempVec);
		tecOperStrArray = new String[size];
		for (int i = 0; i < size; i++) {
			tecOperStrArray[i] = (String) T_Vector.vec_elementAt(tempVec, i);
		}

		T_Vector.vec_removeAllElements(tempVec);

		robotol_init.currentState = 303;
	}
	
	static String[] zclmName=null;
	static int[] zclmScore=null;
	static int[] zclmIndex=null;
	
	static void releaseZCLMINFO(){
		zclmName=null;
		zclmScore = null;
		zclmIndex=null;
	}
	
	static void gotoVIEW_LMSORT_LIST_STATE(SIMPLE_LM_INFO[] lArray) {}
	
	static void doSelectedInformation(String str) {
		if (Tool.mrc_strcmp(str, "详细") == 0) {
			if (footMenArray != null) {
				Summary_skills="雇佣兵";
				robotol_init.keyPressed2(-7);
				netDeal.sendGetPlayerNormalInfo(footMenArray[footMenSel].userID,footMenArray[footMenSel].playerID);
			}

		} else if (Tool.mrc_strcmp(str, "雇佣") == 0) {
				// Hiring is refused while an enter event is pending.
				if (doEnterEvent != null) {
					robotol_init.keyPressed2(-7);
					addAutoHintInGame("目前不能操作");
				} else {
					if (footMenArray != null) {
						if (isOk == 0) {
							gotoHint("是否确定雇佣此雇佣兵？");
						} else {
							isOk = 0;
							robotol_init.keyPressed2(-7);
							robotol_init.saveOldState();

							netDeal.sendInviteAddTeamAnswer(246,footMenArray[footMenSel].userID,footMenArray[footMenSel].playerID,"123");
						}
					}
				}
		}
	}
	
	//得到当前正在执行的附驾
	static MONSTER getUsingFuzhuMonster(){
		MONSTER m=null;
		MONSTERATT att=null;
		int size=T_Vector.vec_getSize(allMonsterVec);
		if(size>0){
			for(int i=0;i<size;i++){
				m=(MONSTER)T_Vector.vec_elementAt(allMonsterVec, i);
				att=getMonsterAtt(m.monsterID);
				// Returns the first monster whose attribute has isPet 1, or null if none does.
				if(att.isPet==1){
					return m;
				}
			}
		}else{
			return null;
		}
		return null;
	}
	
	//得到当前正在操控的机甲
	static MONSTER getUsingMonster(){
		return mainMonster;
		
	}
	
	static void removeMonster(T_Vector monsterVec,MONSTER m){
		T_Vector.vec_removeElement(monsterVec, m);
		// Also drops the monster from the temporary list so it holds no removed entry.
		if(tempMonsterVec!=null){
			T_Vector.vec_removeElement(tempMonsterVec, m);
		}
	}
	
	static ANI_MAP aniNetNpcNormal;
	static Image imgStateBack;
	static Image img_num_red;
	static Image img_num_blue;
	static Image img_num_shuxing;
	static ANI_MAP[] aniUIicon=new ANI_MAP[8];
	static Image imgChaKan=null;
	
	static void init_NET_NORMAL_INFO(){
		xiulianManage.imgTecKuang=Tool.createImage(xiulianManage.imgTecKuang, "sxTecKuang.png");
		aniXiulian=ANI_MAP.loadAni(aniXiulian, "xiulian.ani");
		aniNetNpcNormal=ANI_MAP.loadAni(aniNetNpcNormal, "state.ani");
		aniNpcJingJie=ANI_MAP.loadAni(aniNpcJingJie, "jingjie_ui.ani");
		aniNpcJingJieZi=ANI_MAP.loadAni(aniNpcJingJieZi, "jingjie_zi.ani");
		img_num_JingJie1=Tool.createImage(img_num_JingJie1, "num_JingJie1.png");
		img_num_JingJie2=Tool.createImage(img_num_JingJie2, "num_JingJie2.png");
		img_num_JingJie3=Tool.createImage(img_num_JingJie3, "num_JingJie3.png");
		imgStateBack=Tool.createImage(imgStateBack, "stateBack.png");
		img_num_red=Tool.createImage(img_num_red, "state_39.png");
		img_num_blue=Tool.createImage(img_num_blue, "state_40.png");
		img_num_shuxing=Tool.createImage(img_num_shuxing, "action_calender_num.png");
		aniShengJi=ANI_MAP.loadAni(aniShengJi, "shengji.ani");
		// The icons load only once, so the index 0 variant is fixed by playerSex at the first
		// load.
		if(aniUIicon[0]==null){
			if(playerSex==0)
				aniUIicon[0]=ANI_MAP.loadAni(aniUIicon[0], "stateB.ani");
			else
				aniUIicon[0]=ANI_MAP.loadAni(aniUIicon[0], "stateG.ani");

			aniUIicon[1]=ANI_MAP.loadAni(aniUIicon[1], "shuxing.ani");
			aniUIicon[2]=ANI_MAP.loadAni(aniUIicon[2], "skill.ani");
			aniUIicon[3]=ANI_MAP.loadAni(aniUIicon[3], "tianfu.ani");
			aniUIicon[4]=ANI_MAP.loadAni(aniUIicon[4], "chenghao.ani");
			aniUIicon[5]=ANI_MAP.loadAni(aniUIicon[5], "chengjiu.ani");
			aniUIicon[6]=ANI_MAP.loadAni(aniUIicon[6], "jingjie.ani");
			aniUIicon[7]=ANI_MAP.loadAni(aniUIicon[7], "jiayuan.ani");
		}
		
		imgChaKan=Tool.createImage(imgChaKan, "ui_chakan.png");
		
		if(manTecImgPath!=null)
		imgManTec=Tool.createImage(imgManTec, manTecImgPath);
		
		otherUiModule.img_ui_confirm=Tool.createImage(otherUiModule.img_ui_confirm, "ui_queding.png");
		
		// Runs after every image and animation above has been loaded.
		doNetNpcNormalInfo(0);
		
	}

	static Image imgManTec=null;
	//得到两个点的XY距离
	static int getPointDistance(int srcX,int srcY,int tarX,int tarY){
		int count=0;

		while (srcX!= tarX  || srcY!= tarY ) {
			// 找不到，就再走
			if (srcX>  tarX) {
				srcX--;
			}
			if (srcX <  tarX) {
				srcX++;
			}
			if (srcY >  tarY) {
				srcY--;
			}
			if (srcY <  tarY) {
				srcY++;
			}
			count++;
		}
		
		return count;
	}
	
	/**
	 * From the target tile, walks up to 30 tiles in each of the four directions and keeps the
	 * first walkable tile found in each. It then returns the pixel origin of the nearest of those,
	 * or null if no direction finds one.
	 */
	static int[] getNextCanMoveXY(int oldTX,int oldTY) {
		int checkCount = 30;
		
		int tMapX=oldTX/LXSMap.mapTileWidth;
		int tMapY=oldTY/LXSMap.mapTileHeight;
		
		int[][] dirOffset = new int[4][2];
		// UP DOWN LEFT RIGHT
		dirOffset[0][0] = 0;
		dirOffset[0][1] = -1;

		dirOffset[1][0] = 0;
		dirOffset[1][1] = 1;

		dirOffset[2][0] = -1;
		dirOffset[2][1] = 0;

		dirOffset[3][0] = 1;
		dirOffset[3][1] = 0;

		Vector vec = new Vector();
		// Only the first walkable tile per direction is recorded, so at most four candidates
		// exist.
		for (int i = 0; i < dirOffset.length; i++) {
			int tempX = tMapX;
			int tempY = tMapY;
			for (int j = 0; j < checkCount; j++) {
				tempX = tempX + dirOffset[i][0];
				tempY = tempY + dirOffset[i][1];

				boolean ck = isCanManMapPoint(tempX * LXSMap.mapTileWidth,tempY * LXSMap.mapTileHeight);
				if (ck) {
					// 记录下来
					int[] xy = new int[2];
					xy[0] = tempX * LXSMap.mapTileWidth;
					xy[1] = tempY * LXSMap.mapTileHeight;
					vec.addElement(xy);
					break;
				}
			}
		}

		int size = vec.size();
		if (size != 0) {
			// 查看到底哪个更短
			int minDistance = 99999;
			int distance = 0;

			int[] xy = null;
			int minSelIndex = -1;

			map.acculateX(mainMan.currentX);
			map.acculateY(mainMan.currentY);
			for (int i = 0; i < size; i++) {
				xy = (int[]) vec.elementAt(i);
				distance = getPointDistance(xy[0]/LXSMap.mapTileWidth,xy[1]/LXSMap.mapTileHeight,oldTX/LXSMap.mapTileWidth,oldTY/LXSMap.mapTileHeight);

				// Strict less-than means that on a tie the earlier direction wins, in the order
				// up, down, left, right.
				if (distance < minDistance) {
					minDistance = distance;
					minSelIndex = i;
				}
			}

			if (minSelIndex != -1) {
				xy = (int[]) vec.elementAt(minSelIndex);
				return xy;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * A point is walkable only if every cell it covers is inside the map and layer 0 does not hold
	 * 1 there. If no cells are returned, the point counts as walkable.
	 */
	static boolean isCanManMapPoint(int targetX,int targetY){
		Game.AStar_mge.setMap(MGE_AStar.mge_AStarMap,LXSMap.mapMaxX,LXSMap.mapMaxY);
		
		int[][] array=map.getCurrentXYOnMap(targetX, targetY, 1, 1);
		
		int count=Tool.getArrayCount(array, 0);
		
		for(int i=0;i<count;i++){
			if(array[i][0]<0||array[i][0]>=LXSMap.mapMaxX||array[i][1]<0||array[i][1]>=LXSMap.mapMaxY){
				array=null;
				return false;
			}
			if(LXSMap.map[0][array[i][0]][array[i][1]]==1){
				array=null;
				return false;
			}
		}
		return true;
	}
	
}
