package your.com91;

import java.util.Vector;

public class gameAttack {
	static byte isAutoFightFromServer = 1;
	static int myPetIndex = -1;
	static boolean setAutoFight = false;
	static Vector attackMenuVec = null;
	static String[] attackMenuStr = null;
	static boolean isPlayerSel = true;
	static String menuSelStr = "";
	static int currentSel = -1;
	static int isW;
	static byte isShowTecTips;
	static String showTecTips;

	static void drawATTACK_SCREEN_MENUSEL() {
		ANI_MAP.draw(gameCanvas.aniFightUI, 0, 0, gameCanvas.fight_stateBack, 0, 0);
		if (gameCanvas.playerSex == 0) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 6, 3, gameCanvas.fight_boy, 0, 0);
		} else if (gameCanvas.playerSex == 1) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 5, 3, gameCanvas.fight_girl, 0, 0);
		}
		int lev_x = 0;
		if (gameCanvas.mainMonster.level < 10)
			lev_x = 61;
		else if (gameCanvas.mainMonster.level >= 10 && gameCanvas.mainMonster.level < 100)
			lev_x = 58;
		else
			lev_x = 51;
		gameCanvas.drawNumber2(gameCanvas.mainMonster.level, 13, lev_x, 31,
				gameCanvas.imgCreateNum1, 6, 7);
		lev_x = 0;
		if (gameCanvas.mainManVip < 10)
			lev_x = 112;
		else
			lev_x = 108;
		gameCanvas.drawNumber2(gameCanvas.mainManVip, 13, lev_x, 29, gameCanvas.imgCreateNum2,
				6, 9);
		
		long currentHP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 100, 3);
		long maxHP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 100, 2);
		long currentMP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 101, 3);
		long maxMP = MONSTER.getMonsterAtt(gameCanvas.mainMonster, 101, 2);
		long currentExp = gameCanvas.mainMonster.currentExp;
		long nextExp = gameCanvas.mainMonster.nextExp;
		
		// The product is computed in long before the cast, so the width scales as frame width ×
		// current / max. A 100-px frame at 30/120 HP gives 25 px. maxHP must be non-zero.
		int hpL = (int) (ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_red, 0)[0] * currentHP / maxHP);
		ANI_MAP.draw(gameCanvas.aniFightUI, 48, 5, 0, 0, hpL, -1, gameCanvas.fight_red, 0, 0);
		int mpL = (int) (ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_blue, 0)[0] * currentMP / maxMP);
		ANI_MAP.draw(gameCanvas.aniFightUI, 48, 15, 0, 0, mpL, -1, gameCanvas.fight_blue, 0, 0);
		ANI_MAP.draw(gameCanvas.aniFightUI, 78, 360, gameCanvas.fight_exp, 0, 0);
		for (int i = 0; i < 10; i++) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + i * 48, 360, gameCanvas.fight_expPurple, 0, 0);
		}
		// Exp is clamped so the bar never passes 400. nextExp must be non-zero.
		if (currentExp > nextExp) {
			currentExp = nextExp;
		}
		// The bar is 0..400 wide, drawn as ten 40-px segments spaced 48 px apart. At 130/400 exp,
		// expL is 130: three full segments plus a 10-px partial one.
		int expL = (int) (400 * currentExp / nextExp);
		int size = 40;

		int num = expL / size;
		for (int i = 0; i < num; i++) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + i * 48, 360, gameCanvas.fight_expBlue, 0, 0);
		}
		if ((num * size) < expL) {
			ANI_MAP.draw(gameCanvas.aniFightUI, 109 + num * 48, 360, 0, 0, expL - num * size, -1, gameCanvas.fight_expBlue,
					0, 0);
		}

		MONSTER tempM = null;
		size = gameCanvas.allMonsterVec.size();
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i);
			if (m.indexID == gameCanvas.mainPatIndex) {
				tempM = m;
				break;
			}
		}
		if (tempM != null) {
			// This is int arithmetic. maxLife and maxMag must be non-zero.
			int patHpL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_patRed, 0)[0] * tempM.currentLife / tempM.maxLife;
			ANI_MAP.draw(gameCanvas.aniFightUI, 40, 58, 0, 0, patHpL, -1, gameCanvas.fight_patRed, 0, 0);
			int patMpL = ANI_MAP.getFrameWidthHeight(gameCanvas.aniFightUI, gameCanvas.fight_patBlue, 0)[0] * tempM.currentMag / tempM.maxMag;
			ANI_MAP.draw(gameCanvas.aniFightUI, 40, 69, 0, 0, patMpL, -1, gameCanvas.fight_patBlue, 0, 0);
			lev_x = 0;
			if (tempM.level < 10) {
				lev_x = 85;
			} else if (tempM.level < 100) {
				lev_x = 83;
			} else {
				lev_x = 78;
			}
			gameCanvas.drawNumber2(tempM.level, 13, lev_x, 63, gameCanvas.imgCreateNum1, 6,
					7);
		}
		FIGHT_BIN currentFb = gameCanvas.ourFightBin;
		MONSTER currentM = null;
		int index = -1;
		if (isPlayerSel) {
			currentM = gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex];
			index = gameCanvas.ourFightBin.myIndex;
		} else {
			// myPetIndex starts at -1, so it must be set to a valid slot before isPlayerSel goes
			// false.
			currentM = gameCanvas.ourFightBin.monsterArray[myPetIndex];
			index = myPetIndex;
		}
		
		if (currentM != null) {
			// The marker image is a strip of three equal frames cycled by updateFrame % 3. The non
			// -1 side shifts it 10 px left.
			if (currentFb.side == -1)
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index], currentFb.yArray[index] - 70,
						robotol_init.wy_attack_choise_up.getWidth() / 3 * (gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth() / 3,
						robotol_init.wy_attack_choise_up.getHeight(), 0);
			else
				Tool.tby_drawpic(robotol_init.wy_attack_choise_up, currentFb.xArray[index] - 10, currentFb.yArray[index] - 70,
						robotol_init.wy_attack_choise_up.getWidth() / 3 * (gameCanvas.updateFrame % 3), 0, robotol_init.wy_attack_choise_up.getWidth() / 3,
						robotol_init.wy_attack_choise_up.getHeight(), 0);
		}
		if (isW == 0) {
			Vector drawPenVec = new Vector();
			int center_x = Tool.getScreenWidth() / 2;
			int center_y = Tool.getScreenHeight() / 2;
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 0, 0);
			
			if(isPlayerSel){
				ANI_MAP.draw(gameCanvas.fightAni, center_x, center_y, 0, 0, 0);
			}
			if (isPlayerSel) {
				int[] penArray = new int[3];
				penArray[0] = 2;
				penArray[1] = center_x;
				penArray[2] = center_y;
				drawPenVec.addElement(penArray);
				// The centre button starts auto fight through the same -5 key path as menu
				// entries.
				if (robotol_init.isPointIn(center_x - off[0] / 2, center_y - off[1] / 2, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					menuSelStr = "自动战斗";
					robotol_init.keyPressed2(-5);
					robotol_init.cleanPoint();
				}
			}
			
			int count = attackMenuVec.size();
			String[] objName = { "技能", "背包物品", "召唤", "逃跑", "防御", "查看", "攻击" };
			int[] objID = new int[objName.length];
			int[] objIndex = new int[objName.length];
			// odd frame = disabled entry, even frame = enabled entry
			for (int i = 0; i < objName.length; ++i) {
				objID[i] = 2 + i * 2 + 1;
			}
			for (int i = 0; i < objName.length; ++i) {
				String name = objName[i];
				if (attackMenuStr != null) {
					for (int j = 0; j < attackMenuStr.length; j++) {
						if (name.equals(attackMenuStr[j])) {
							objID[i] = 2 + i * 2;
						}
					}
				}
			}

			// Every objIndex entry ends up holding the same value, count - 1.
			for (int i = 0; i < count; ++i) {
				ACTION_OBJ obj = (ACTION_OBJ) attackMenuVec.elementAt(i);
				ACTION_OBJ.getActionObjName(obj);
				for (int j = 0; j < objName.length; ++j) {
					objIndex[j] = i;
				}
			}
			size = objName.length;
			// Seven slots run clockwise from the top, in objName order. drawTecScreen uses the
			// same ring.
			int[][] objXY = { { center_x, center_y - 71 }, { center_x + 60, center_y - 45 }, { center_x + 72, center_y + 17 },
					{ center_x + 33, center_y + 66 }, { center_x - 33, center_y + 66 }, { center_x - 72, center_y + 17 }, { center_x - 60, center_y - 45 } };
			for (int i = 0; i < size; ++i) {
				ANI_MAP.draw(gameCanvas.fightAni, objXY[i][0], objXY[i][1], objID[i], 0, 0);
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, objID[i], 0);
				
				if (objName[i].equals("技能")) {
					int penX = objXY[i][0];
					int penY = objXY[i][1];
					int penID = 1;
					int[] penArray = new int[3];
					penArray[0] = penID;
					penArray[1] = penX;
					penArray[2] = penY;
					drawPenVec.addElement(penArray);
				}

				if (robotol_init.isPointIn(objXY[i][0] - off[0] / 2, objXY[i][1] - off[1] / 2, off[0], off[1]) == 1) {
					soundManage.playHisMusic();
					int id = objID[i];
					// Only enabled (even) frames react. A touch on a disabled entry is still
					// cleared but selects nothing. "查看" is handled by name alone, with no action
					// object.
					if (id % 2 == 0) {
						if (strDo.indexOf(objName[i], "查看", 0) != -1) {
							menuSelStr = "查看";
						} else {
							ACTION_OBJ obj = (ACTION_OBJ) attackMenuVec.elementAt(objIndex[i]);
							currentSel = ACTION_OBJ.getActionObjID(obj);
							menuSelStr = objName[i];
						}
						robotol_init.keyPressed2(-5);
					}
					robotol_init.cleanPoint();
				}
			}
			// Pen markers are drawn after all entries so they sit on top.
			int sss = drawPenVec.size();
			if (sss > 0) {
				for (int i = 0; i < sss; i++) {
					int[] array = (int[]) drawPenVec.elementAt(i);
					biManage.drawPenID(array[0], array[1], array[2]);
				}
			}
		} else {
			// A non-zero isW replaces the ring: 5 shows the chat item inserter, otherwise isLeft
			// picks skills or items.
			if (isW == 5) {
				chatModule.drawInsertItem();
			} else if (isLeft) {
				drawTecScreen();
			} else {
				drawItemPackage();
			}
		}
	}

	static void doUPDATE_SERVERAUTOFIGHT_OL(NET_DATA nt) {
		isAutoFightFromServer = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
	}

	static void doSTOP_AUTO_FIGHT_OL(NET_DATA nt) {
		robotol_init.goBack();
		// The state is forced to 46 even if goBack left it elsewhere.
		if(robotol_init.currentState != 46){
			robotol_init.currentState = 46;
		}
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.addAutoHintInGame(hintStr);
		// Both the server flag and the local auto-fight request are cleared.
		isAutoFightFromServer = 0;
		setAutoFight = false;
	}

	static boolean isLeft;
	static boolean isUseTec;
	static int secondScreemSel;
	static MAN_MONSTER_TEC currentMC;

	static void drawTecScreen() {
		int center_x = Tool.getScreenWidth() / 2;
		int center_y = Tool.getScreenHeight() / 2;
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 0, 0);
		ANI_MAP.draw(gameCanvas.fightAni, center_x, center_y, 1, 0, 0);
		// The centre button returns to the main ring and drops imgAttArray.
		if (robotol_init.isPointIn(center_x - off[0] / 2, center_y - off[1] / 2, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			gameCanvas.imgAttArray = null;
			isW = 0;
			robotol_init.cleanPoint();
		} else {
			int[][] objXY = { { center_x, center_y - 71 }, { center_x + 60, center_y - 45 }, { center_x + 72, center_y + 17 },
					{ center_x + 33, center_y + 66 }, { center_x - 33, center_y + 66 }, { center_x - 72, center_y + 17 }, { center_x - 60, center_y - 45 } };
			int size = objXY.length;
			int count = gameCanvas.getFightTecObjArray().length;
			// At most seven skills are shown, one per slot.
			if (count > size) {
				count = size;
			}
			for (int i = 0; i < size; ++i) {
				ANI_MAP.draw(gameCanvas.fightAni, objXY[i][0], objXY[i][1], 19, 0, 0);
			}

			for (int i = 0; i < count; i++) {
				// A player skill's slot comes from its tecID: (tecID - 5) % 7, so tecID 12 goes to
				// slot 0 and tecID 9 to slot 4. tecID must be at least 5, or the index is
				// negative. Pet skills use list order instead.
				int drawIndex = (gameCanvas.getFightTecObjArray()[i].tecID - 5) % 7;
				if (!isPlayerSel) {
					drawIndex = i;
				}
				off = ANI_MAP.getFrameWidthHeight(gameCanvas.fightAni, 19, 0);
				if (i < count) {
					MAN_MONSTER_TEC mt = monsterState.monsterTecArray[gameCanvas.getFightTecObjArray()[i].tecID];
					drawTecImage(gameCanvas.getFightTecObjArray()[i].imgInAttackTypeID, gameCanvas.getFightTecObjArray()[i].imgInAttackID, objXY[drawIndex][0],
							objXY[drawIndex][1]);
					if (robotol_init.isPointIn1(objXY[drawIndex][0] - off[0] / 2, objXY[drawIndex][1] - off[1] / 2, off[0], off[1]) == 1) {
						isUseTec = true;
						secondScreemSel = i;
						currentMC = mt;
						robotol_init.cleanPoint();
					}
				}
			}
			// isUseTec stays set, so the tip stays visible on later frames until something clears
			// it.
			if (isUseTec) {
				if (currentMC != null) {
					drawTecTips();
				}
			}
		}
	}

	static void drawTecTips() {
		int x = Tool.getScreenWidth() - 250;
		int y = 0;
		int w = 250;
		String str1 = currentMC.intro;
		if (str1 != null) {
			String[] strArray = null;
			if (str1 != null) {
				strArray = Tool.breakLongString(str1, w - 10, GameFont.getHeight(), null, null, null);
				// the first line is dropped
				String[] temp = new String[Tool.getArrayCount(strArray, 0) - 1];
				for (int i = 1; i < Tool.getArrayCount(strArray, 0); i++) {
					temp[i - 1] = strArray[i];
				}
				strArray = temp;
			}
			// Height is lines × (font height + 2) + 34. Three lines at font height 16 give 88.
			int h = Tool.getArrayCount(strArray, 0) * (GameFont.getHeight() + 2) + 34;

			int col = -939524096;
			Tool.fillRect(Tool.g1, x, y, w, h, col);

			drawTecImage(gameCanvas.getFightTecObjArray()[secondScreemSel].imgInAttackTypeID, gameCanvas.getFightTecObjArray()[secondScreemSel].imgInAttackID,
					x + 15, 18);
			GameFont.drawString(Tool.g1, currentMC.name, x + 35, 15, 14942131);

			Tool.drawIntroBox(strArray, 0, x + 3, 35, w - 10, h - 10, 0, 1, "e3ffb3");
		}
	}

	static STATEOBJ stObj = null;

	static void drawStateTips(MONSTER m, int side, byte menpaiID, int x, int y) {
		int tip_w = 146;
		int tip_h = 64;
		int tip_y;
		int tip_x;
		int line_h = 0;
		int col = 0;
		int row = 0;
		int id = 0;
		int colCount = 0;
		int rowCount = 0;
		int stateCount = 0;
		STATEOBJ sObj = null;
		String str = null;
		String str2 = null;
		if (m.stateVec != null) {
			colCount = tip_w / 26;
			stateCount = T_Vector.vec_getSize(m.stateVec);
			// This is a ceiling division: 7 states over 5 columns give 2 rows, so tip_h becomes 64
			// + 50 = 114.
			if (stateCount % colCount == 0) {
				rowCount = stateCount / colCount;
			} else {
				rowCount = stateCount / colCount + 1;
			}
			tip_h = tip_h + rowCount * 25;
		}
		// Near the top the tip starts 30 px above y and grows down. In the lower half it ends 30
		// px below y and grows up.
		if (y < Tool.getScreenHeight() / 2) {
			tip_y = y - 30;
		} else {
			tip_y = y + 30 - tip_h;
		}
		// Side -1 puts the tip right of x; the other side puts it left.
		if (side == -1) {
			tip_x = x;
		} else
		{
			tip_x = (x - tip_w);
		}
		col = -939524096;

		Tool.fillRect(Tool.g1, tip_x, tip_y, tip_w, tip_h, col);

		line_h = 2;
		str = MONSTER.getMonsterName(m.monsterID, m);
		// Only monsterID 0 gets the menpai suffix. menpaiID must index menpaiNameArray.
		if (m.monsterID == 0) {
			str = strDo.StrAddStrNoMalloc(str, "(");
			str = strDo.StrAddStrNoMalloc(str, gameCanvas.menpaiNameArray[menpaiID]);
			str = strDo.StrAddStrNoMalloc(str, ")");
		}
		MONSTER.getMonsterColorArray(m.monsterID);
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + line_h, 16777215);
		GameFont.drawString(Tool.g1, new StringBuilder(String.valueOf(m.level)).append("级").toString(), tip_x + 2 + GameFont.stringWidth(str) + 23, tip_y + line_h,
				12320893);

		line_h += 20;

		str = "生命: ";
		str2 = new StringBuilder(String.valueOf(MONSTER.getMonsterAtt(m, 100, 3))).append("/")
				.append(MONSTER.getMonsterAtt(m, 100, 2)).toString();
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + 22, 16711680);
		GameFont.drawString(Tool.g1, str2, tip_x + 2 + GameFont.stringWidth(str), tip_y + 22, 16760832);

		line_h += 20;

		str = "法力: ";
		str2 = new StringBuilder(String.valueOf(MONSTER.getMonsterAtt(m, 101, 3))).append("/")
				.append(MONSTER.getMonsterAtt(m, 101, 2)).toString();
		GameFont.drawString(Tool.g1, str, tip_x + 2, tip_y + 42, 16711680);
		GameFont.drawString(Tool.g1, str2, tip_x + 2 + GameFont.stringWidth(str), tip_y + 42, 16760832);

		if (m.stateVec != null) {
			line_h += 20;
			colCount = tip_w / 26;
			stateCount = T_Vector.vec_getSize(m.stateVec);

			if (stateCount % colCount == 0) {
				rowCount = stateCount / colCount;
			} else {
				rowCount = stateCount / colCount + 1;
			}
			for (row = 0; row < rowCount; row++) {
				for (col = 0; col < colCount; col++) {
					// The stride 5 is fixed and only matches colCount while tip_w / 26 is 5.
					// Changing tip_w needs this changed too.
					id = row * 5 + col;
					if (id < stateCount) {
						sObj = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, id);
						Tool.cutImage(gameCanvas.img_stateIcon, tip_x + 2 + col * 26, tip_y + 62 + row * 26, 25, 25,
								gameCanvas.stateAttArray[sObj.stateID].imgID);
						// Special states show an icon without a count.
						if (!MONSTER.isSpecialState(sObj.stateID)) {
							Tool.drawSmallNumber(sObj.stateCount, tip_x + 2 + col * 26 + 25 - 10, tip_y + 62 + row * 26 + 25 - 10);
						}

						if (robotol_init.isPointIn1(tip_x + 2 + col * 26, tip_y + 62 + row * 26, 25, 25) == 1) {
							if (sObj.intro != null) {
								showTecTips = sObj.intro;
								isShowTecTips = 1;
							} else {
								// intro not loaded yet: request it from the server
								stObj = sObj;
								robotol_init.saveOldState();
								netDeal.sendAddChenghao2Ol(630, sObj.stateID);

								robotol_init.cleanPoint();
							}
						}
					}
				}
			}

		}
		if (isShowTecTips == 1) {
			if (side == -1) {
				// The intro box goes on the outer side of the state tip, matching the placement
				// above.
				drawTips(showTecTips, tip_x + tip_w + 2, tip_y, 140, 130);
			} else {
				drawTips(showTecTips, tip_x - tip_w - 2, tip_y, 140, 130);
			}
		}
	}

}
