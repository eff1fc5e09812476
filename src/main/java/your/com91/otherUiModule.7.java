package your.com91;

import javax.microedition.lcdui.Image;

public class otherUiModule {
	static ANI_MAP ani_petSXList;
	static Image imgPetInfoNum;
	static ANI_MAP ani_petInfoUi;
	static Image jingPoIcon1;
	static Image jingPoIcon2;
	static ANI_MAP ani_ziZhi;
	static ANI_MAP ani_petZZList;
	static int chaKanState;
	static int patState_sel;
	static int pat_state;

	static int pat_ui_sel;
	static int pat_sel;
	static MONSTER currentMonster;
	
	
	/** 技能信息界面 */
	public static ANI_MAP aniSxTec;
	static Image img_sxTecKuang;

    static ANI_MAP ani_suo;
    
    static String[] strArray = null;
    static int isW;
    
	static ANI_MAP aniPetUI1;
	
	static void draw_NET_NORMAL_INFO() {
		
		Tool.drawmenubox1(81, 131, 116, 123, 11, 1, true);
		String AniPath = modleDo.getModleAniPath(gameCanvas.netNpcNomalInfo.manTypeObj.srcPath);
		ANI_MAP tmpAni = modleDo.getModleAni(AniPath);
		int[] modleIDArray = modleDo.getModleObjIDArray(gameCanvas.netNpcNomalInfo.manTypeObj.srcPath);
		int actID = modleDo.getBaseObjActID(modleIDArray, 0);

		// The animation loops by taking updateFrame modulo the action's frame count.
		ANI_MAP.drawModleAni(tmpAni, 139, 212, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(tmpAni, actID), 0, modleIDArray);

		int itemDX = 29;
		int itemDY = 85;
		int itemWH = 46;
		int itemWS = 47;

		// Draws slot backgrounds only on the border of a 5x5 grid: rows 0 and 4 in full, and only
		// columns 0 and 4 in rows 1 to 3. That makes 16 cells, matching item_xy. A cell's x is
		// col*47+29 and y is row*46+85, so cell (4,4) sits at 217,269.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				if (i > 0 && i < 4) {
					if (j == 0 || j == 4) {
						Tool.tby_drawpic(gameCanvas.imgItem, j * itemWS + itemDX, i * itemWH + itemDY, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
					}
				} else {
					Tool.tby_drawpic(gameCanvas.imgItem, j * itemWS + itemDX, i * itemWH + itemDY, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
			}
		}

		// Each entry is {row, col}. Its index is the slot number shared by itemEquip and the touch
		// test below.
		int[][] item_xy = new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 1, 0 }, { 1, 4 }, { 2, 0 }, { 2, 4 }, { 3, 0 }, { 3, 4 }, { 4, 0 }, { 4, 1 }, { 4, 2 }, { 4, 3 }, { 4, 4 } };
		ITEM[] itemEquip = new ITEM[item_xy.length];
		// Empty equipment entries are skipped. Types without a case are neither drawn nor
		// touchable.
		for (int i = 0; i < gameCanvas.netNpcNomalInfo.equipArray.length; i++) {
			ITEM item = gameCanvas.netNpcNomalInfo.equipArray[i];
			if (item == null)
				continue;
			int itemType = ITEM.getItemType(item.itemID);

			switch (itemType) {
			case 0:
				itemEquip[12] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[12][1] * itemWS + itemDX, item_xy[12][0] * itemWH + itemDY);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				itemEquip[12] = item;
				itemEquip[14] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[12][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				gameCanvas.drawItemImage(item, item.itemID, item_xy[14][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				break;
			case 8:
				itemEquip[14] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[14][1] * itemWS + itemDX, item_xy[14][0] * itemWH + itemDY);
				break;
			case 9:
				itemEquip[6] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[6][1] * itemWS + itemDX, item_xy[6][0] * itemWH + itemDY);
				break;
			case 10:
				itemEquip[2] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[2][1] * itemWS + itemDX, item_xy[2][0] * itemWH + itemDY);
				break;
			case 11:
				itemEquip[0] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[0][1] * itemWS + itemDX, item_xy[0][0] * itemWH + itemDY);
				break;
			case 12:
				itemEquip[5] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[5][1] * itemWS + itemDX, item_xy[5][0] * itemWH + itemDY);
				break;
			case 13:
				itemEquip[7] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[7][1] * itemWS + itemDX, item_xy[7][0] * itemWH + itemDY);
				break;
			case 14:
				itemEquip[4] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[4][1] * itemWS + itemDX, item_xy[4][0] * itemWH + itemDY);
				break;
			case 16:
				itemEquip[8] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[8][1] * itemWS + itemDX, item_xy[8][0] * itemWH + itemDY);
				break;
			case 17:
				itemEquip[1] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[1][1] * itemWS + itemDX, item_xy[1][0] * itemWH + itemDY);
				break;
			case 18:
				// The first item of this type takes slot 9 and the next takes slot 10. Any later
				// one overwrites slot 10.
				if (itemEquip[9] == null) {
					itemEquip[9] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[9][1] * itemWS + itemDX, item_xy[9][0] * itemWH + itemDY);
				} else {
					itemEquip[10] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[10][1] * itemWS + itemDX, item_xy[10][0] * itemWH + itemDY);
				}
				break;
			case 19:
				// The first item of this type takes slot 11 and the next takes slot 15. Any later
				// one overwrites slot 15.
				if (itemEquip[11] == null) {
					itemEquip[11] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[11][1] * itemWS + itemDX, item_xy[11][0] * itemWH + itemDY);
				} else {
					itemEquip[15] = item;
					gameCanvas.drawItemImage(item, item.itemID, item_xy[15][1] * itemWS + itemDX, item_xy[15][0] * itemWH + itemDY);
				}
				break;
			case 20:
				itemEquip[13] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[13][1] * itemWS + itemDX, item_xy[13][0] * itemWH + itemDY);
				break;
			case 21:
				itemEquip[3] = item;
				gameCanvas.drawItemImage(item, item.itemID, item_xy[3][1] * itemWS + itemDX, item_xy[3][0] * itemWH + itemDY);
				break;
			}
		}
		for (int i = 0; i < itemEquip.length; i++) {
			// Runs after every slot is filled, so only a filled slot reacts to a touch. Tapping
			// the item already selected sets isW to 0 and hides the tips, and tapping another item
			// sets it to 1. strArray is cleared so the tips text is broken again, and cleanPoint
			// consumes the touch.
			if (robotol_init.isPointIn(item_xy[i][1] * itemWS + itemDX, item_xy[i][0] * itemWH + itemDY, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1) {
				if (itemEquip[i] != null) {
					soundManage.playHisMusic();
					strArray = null;
					if (shopScreen.currentSelItem == itemEquip[i]) {
						isW = 0;
					} else {
						isW = 1;
					}
                    shopScreen.currentSelItem = itemEquip[i];
					robotol_init.cleanPoint();
				}
			}
		}

		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 65, 0, 0, 0);

		// 怪物名称
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 1, 0);
		// Text x is shifted by the label frame's width so the value starts after the label.
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 72, 1, 0, 0);
		String monsterName = MONSTER.getMonsterName(gameCanvas.netNpcNomalInfo.currentMonster.monsterID, gameCanvas.netNpcNomalInfo.currentMonster);
		Tool.myDrawText(monsterName, Tool.getScreenWidth() - 272 + off[0], 80, 255, 235, 2, 0, 0);

		// 怪物等级
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 2, 0);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 272, 102, 2, 0, 0);
		Tool.myDrawText(gameCanvas.netNpcNomalInfo.currentMonster.level + "", Tool.getScreenWidth() - 272 + off[0], 110, 255, 235, 2, 0, 0);

		// 怪物所属联盟
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 144, 72, 3, 0, 0);
		// The label is drawn even when there is no alliance name, and only the text is skipped.
		if (gameCanvas.netNpcNomalInfo.lianmengName != null) {
			off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 3, 0);
			Tool.myDrawText(gameCanvas.netNpcNomalInfo.lianmengName, Tool.getScreenWidth() - 144 - 10 + off[0], 80, 255, 235, 2, 0, 0);
		}

		// 怪物所属门派
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, Tool.getScreenWidth() - 144, 102, 4, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniNetNpcNormal2, 4, 0);
		Tool.myDrawText(gameCanvas.netNpcNomalInfo.menpaiName, Tool.getScreenWidth() - 144 - 10 + off[0], 110, 255, 235, 2, 0, 0);

		// 生命
		int lifeX = Tool.getScreenWidth() - 185;
		int lifeY = 138;
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX, lifeY, 12, 0, 0);
		long n = MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 3);
		int length = 0;
		// Counts the decimal digits of the first value so the separator and second value follow
		// it. For example, 1234 gives length 4, the separator at lifeX+62 and the second value at
		// lifeX+26+45+2 = lifeX+73. Zero or negative values count as one digit.
		while (n > 0) {
			n = n / 10;
			length++;
		}
		if (length == 0)
			length = 1;
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 3), 0, lifeX + 26, lifeY + 8, gameCanvas.img_num_red, 9, 12);
		Tool.cutImage(gameCanvas.img_num_red, lifeX + 26 + length * 9, lifeY + 8, 9, 12, 10);
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 100, 2), 0, lifeX + 26 + (length + 1) * 9 + 2, lifeY + 8, gameCanvas.img_num_red, 9, 12);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX - 35, lifeY + 1, 10, 0, 0);

		// 法力
		int mpX = Tool.getScreenWidth() - 185;
		int mpY = 166;
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, mpX, mpY, 13, 0, 0);
		n = MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 3);
		length = 0;
		// Same digit count as for life, using attribute 101 and the blue digit strip.
		while (n > 0) {
			n = n / 10;
			length++;
		}
		if (length == 0)
			length = 1;
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 3), 0, mpX + 26, mpY + 7, gameCanvas.img_num_blue, 9, 12);
		Tool.cutImage(gameCanvas.img_num_blue, mpX + 26 + length * 9, mpY + 7, 9, 12, 10);
		gameCanvas.drawNumber2(MONSTER.getMonsterAtt(gameCanvas.netNpcNomalInfo.currentMonster, 101, 2), 0, mpX + 26 + (length + 1) * 9 + 2, mpY + 7, gameCanvas.img_num_blue, 9, 12);
		ANI_MAP.draw(gameCanvas.aniNetNpcNormal2, lifeX - 35, mpY + 3, 11, 0, 0);

		// 绘制提示框
		if (isW == 1) {
			String str = ITEM.getItemIntro(shopScreen.currentSelItem);
			drawItemTips(str);
		} else {
			if (shopScreen.introArray != null) {
				shopScreen.introArray = null;
			}
		}
	}
	
	/**
	 * Breaks the text once and reuses strArray until it is reset to null. When strArray is null,
	 * str must be non-null. The box is at least 150 wide plus 10 padding and at least 100 high, at
	 * font height + 3 per line. For example, 5 lines at font height 20 give 115. The box is
	 * centred on screen.
	 */
	public static void drawItemTips(String str) {
		int width = Tool.getScreenWidth();
		if (str != null && strArray == null) {
			strArray = Tool.breakLongString(str, width - 10, GameFont.getHeight(), null, null, null);
		}
		int w = 0;
		int size = strArray.length;
		width = 150;
		for (int i = 0; i < size; i++) {
			w = Tool.getChatInfomationLenght(strArray[i]);
			if (w > width) {
				width = w;
			}
		}
		width += 10;
		int h = (GameFont.getHeight() + 3);
		h *= size;
		int temp = 100;
		if (h > temp) {
			temp = h;
		}
		drawTips((Tool.getScreenWidth() - width) / 2, (Tool.getScreenHeight() - temp) / 2, width, temp);
	}
    
    
   /**
    * Each myAttArray row holds an attribute id at [0] and its value at [2]. The last row with a
    * given id wins, and ids not found stay 0. A null monster draws an empty box over the fill.
    */
   static void drawShenXianTips(MONSTER monster, int x, int y, int width, int height) {
        // 绘制属性
        int col1 = 0x64323232;
        Tool.fillRect(Tool.g1, x, y, width, height, col1);
        // This local shadows the static strArray, so the cached tips text is left alone.
        String[] strArray = null;
        int maxLv = 0;
        int maxMag = 0;
        int attack = 0;
        int magicAttack = 0;
        int lifeAdd = 0;
        int magicAdd = 0;
        int strenth = 0;
        int mind = 0;
        if (monster != null) {
            MONSTER.getMonsterColor(monster.currentColorType);
            int level = monster.currentColorLevel + 1;
            int len = monster.myAttArray.length;
            for (int i = 0; i < len; i++) {
                if (monster.myAttArray[i][0] == 100) {
                    maxLv = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 101) {
                    maxMag = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 102) {
                    attack = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 104) {
                    magicAttack = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 106) {
                    lifeAdd = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 107) {
                    magicAdd = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 109) {
                    strenth = monster.myAttArray[i][2];
                }
                if (monster.myAttArray[i][0] == 110) {
                    mind = monster.myAttArray[i][2];
                }
            }
        }

        if (monster != null) {
            strArray = new String[6];
            strArray[0] = "#ffffff" + MONSTER.getMonsterName(monster.monsterID, monster) + "#";
            strArray[1] = "#bc007d" + monster.level + "#级";
            strArray[2] = "生命 #ffffff" + monster.currentLife + "/" + monster.maxLife + "#";
            strArray[3] = "法力 #ffffff" + monster.currentMag + "/" + monster.maxMag + "#";
            // isPhysic equal to 1 shows the physical pair, and any other value shows the spell
            // pair.
            if (monster.isPhysic == 1) {
                strArray[4] = "物理攻击 #ffffff" + attack + "#";
                strArray[5] = "物理防御 #ffffff" + lifeAdd + "#";
            } else {
                strArray[4] = "法术攻击 #ffffff" + magicAttack + "#";
                strArray[5] = "法术防御 #ffffff" + magicAdd + "#";
            }
        }
        final String FONT_COLOR = "ff0000";
        Tool.drawIntroBox(strArray, 0, x + 3, y + 3, width - 10, height - 10, 0, 1, FONT_COLOR);
    }
    
	/**
	 * Only key -7 is handled. It goes back first, then releases.
	 */
	static void keyPressed_VIEW_SHENXIAN_HINT(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			robotol_init.goBack();
			releaseBaiXian();
			break;
		}

	}
	
    /**
     * With tips open, the first -7 only closes them. A second -7 leaves the screen. If going back
     * lands on state 410, goBackState is used instead.
     */
    static void keyPressed_NET_NORMAL_INFO2(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			if(isW == 0){
				robotol_init.goBack();
				if (robotol_init.currentState == 410) {
					robotol_init.currentState = robotol_init.goBackState;
				}
				release_NET_NORMAL_INFO2();
			}else{
				isW = 0;
			}
			
			break;
		}
	}
	/**
	 * Resets every selection index. The shown monster is kept only when currentState is 37 and
	 * currentSCState is 14. Otherwise it becomes the first monster, or null when the list is
	 * empty.
	 */
	static void initViewPatState() {
		chaKanState = 0;
		patState_sel = -1;
		pat_state = -1;
		pat_ui_sel = 0;
		pat_sel = 0;
		gameCanvas.doRepaintStateCanvas(20);
		if (robotol_init.currentState != 37 || shopScreen.currentSCState != 14) {
			currentMonster = null;
			if (gameCanvas.allMonsterVec.size() > 0) {
				currentMonster = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, 0);
			}
		}
		ani_ziZhi = ANI_MAP.loadAni(ani_ziZhi, "zizhi.ani");
		ani_petInfoUi = ANI_MAP.loadAni(ani_petInfoUi, "petInfoUi.ani");
		ani_petSXList = ANI_MAP.loadAni(ani_petSXList, "petSXList.ani");
		ani_petZZList = ANI_MAP.loadAni(ani_petZZList, "petZZList.ani");

		imgPetInfoNum = Tool.createImage(imgPetInfoNum, "petInfoNum.png");
		jingPoIcon1 = Tool.createImage(jingPoIcon1, gameCanvas.jingpoImage1Path);
		jingPoIcon2 = Tool.createImage(jingPoIcon2, gameCanvas.jingpoImage2Path);

		gameCanvas.aniPatState = ANI_MAP.loadAni(gameCanvas.aniPatState, "pat.ani");
		gameCanvas.aniPat_pack = ANI_MAP.loadAni(gameCanvas.aniPat_pack, "pat_pack.ani");
		gameCanvas.imgSmallPack_button = Tool.createImage(gameCanvas.imgSmallPack_button, "smallPack_button.png");
		gameCanvas.imgStateBack = Tool.createImage(gameCanvas.imgStateBack, "stateBack.png");
		gameCanvas.imgPatLvNum = Tool.createImage(gameCanvas.imgPatLvNum, "pat_lv_num.png");
		gameCanvas.imgPatSxNum = Tool.createImage(gameCanvas.imgPatSxNum, "pat_sx_num.png");
		gameCanvas.imgPatSx1Num = Tool.createImage(gameCanvas.imgPatSx1Num, "pat_sx1_num.png");
		gameCanvas.imgPatStateNum = Tool.createImage(gameCanvas.imgPatStateNum, "pat_state_num.png");
		gameCanvas.imgChaKan = Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
		gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");
		gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		gameCanvas.imgZi_arrange = Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
		gameCanvas.imgTuJianKuang = Tool.createImage(gameCanvas.imgTuJianKuang, "patTuJian_kuang.png");
		robotol_init.wy_jiao010 = Tool.createImage(robotol_init.wy_jiao010, "/wy_jiao010!113!13.png");
		robotol_init.wy_xian010 = Tool.createImage(robotol_init.wy_xian010, "/wy_xian010!15!6.png");

		gameCanvas.imgItemS = Tool.createImage(gameCanvas.imgItemS, "wy_item_small.png");
		
		 /** 技能信息界面 */
		aniSxTec = ANI_MAP.loadAni(aniSxTec, "sxTec.ani");
		
		img_sxTecKuang = Tool.createImage(img_sxTecKuang, "sxTecKuang.png");

		aniPetUI1= ANI_MAP.loadAni(aniPetUI1, "petUI1.ani");
		
		ani_suo = ANI_MAP.loadAni(ani_suo, "suo.ani");
		

	}
 
	
}
