package your.com91;

import javax.microedition.lcdui.Image;

public class gameCanvas {
	static ANI_MAP daoguangAni;
	static GAMEEVENT currentEvent;
	static int daTiTime;
	static int off_dtTime;
	static Image imgAnswer;
	static Image imgAnswerNum;
	static Image imgSystem;
	static byte inAttackNeedBack = 0;
	static TIP_BIN[] tipBinArray = null;
	static short attackFrame = 0;
	static String[] selectStrArray = null;
	static int selected = 0;
	static Image imgNumber = null;
	static String hintStr = null;
	static int updateFrame = 0;
	static int startX = 0;
	static int startY = 0;
	static boolean isDrawItemFastUseUi = true;
	static long currentSetCount = 1L;

	static void drawMonsterInfo(int monsterID, int x, int y, int allWidth, int j) {
		int monsterFrameWidth = 75;
		int monsterFrameHeight = 75;
		ANI_MAP monsterAni = MONSTER.getMonsterAni(getMonsterAtt(monsterID).monsterImgObj);
		ANI_MAP.getFrameWidthHeight(monsterAni, 0, 0);
		// Measured for its effect only. The width is discarded and Game.S_font_h is read right
		// after, so keep the two together.
		Tool.myTextWidthHeight("\u6211", 0, 0);
		int strHeight = Game.S_font_h;
		if (j == 0) {
			// Rows are 80px high; row 0 is blue and the others yellow.
			Tool.drawBlueRect(0, y, allWidth, 80);
		} else {
			Tool.drawYellowRect(0, y, allWidth, 80);
		}
		ANI_MAP.draw(monsterAni, x + 37, y + monsterFrameHeight - 10, 0,
				updateFrame / 3 % ANI_MAP.getActionFrames(monsterAni, 0), 0);
		drawStar(x + 37 - 20, y + monsterFrameHeight - 10 - 8, 0, getMonsterStar(null));
		String tempStr = getMonsterAtt(monsterID).monsterName;
		int[] color = MONSTER.getMonsterColorArray(monsterID);
		short[] att = getMonsterAtt(monsterID).myAtt;
		int jinState = MONSTER.getMonsterJinState(monsterID);
		int textX = x + monsterFrameWidth + 5;
		int nameY = y + 5;
		Tool.myDrawText(tempStr, textX, nameY, color[0], color[1], color[2], 0, 0);
		// vertically centre the 5px bars on the text rows
		int offsetY = (strHeight - 5) / 2;
		int fightY = nameY + strHeight;
		tempStr = "\u683c\u6597";
		Tool.myDrawText(tempStr, textX, fightY, 255, 255, 200, 0, 0);
		// Width of the first label is reused as the bar start for all four rows, so all four
		// labels line up in one column.
		int w = Tool.myTextWidthHeight(tempStr, 0, 0);
		strHeight = Game.S_font_h;
		int tempX = textX + w;
		// Bar length is half the stat plus a quarter of att[2] per jinState step above 1. Example:
		// att[2] = 80 gives 40 at jinState 1 and 80 at jinState 3.
		Tool.myDrawRect(tempX, fightY + offsetY, att[2] / 2 + (jinState - 1) * att[2] / 4, 5, 255, 0, 0);
		Tool.drawLineRect(tempX, fightY + offsetY, att[2] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int shootY = fightY + strHeight;
		tempStr = "\u5c04\u51fb";
		Tool.myDrawText(tempStr, textX, shootY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, shootY + offsetY, att[5] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 255, 0);
		Tool.drawLineRect(tempX, shootY + offsetY, att[5] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int speedY = shootY + strHeight;
		tempStr = "\u901f\u5ea6";
		Tool.myDrawText(tempStr, textX, speedY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, speedY + offsetY, att[4] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 0, 255);
		Tool.drawLineRect(tempX, speedY + offsetY, att[4] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
		int defenceY = speedY + strHeight;
		tempStr = "\u9632\u5fa1";
		Tool.myDrawText(tempStr, textX, defenceY, 255, 255, 200, 0, 0);
		tempX = textX + w;
		Tool.myDrawRect(tempX, defenceY + offsetY, att[3] / 2 + (jinState - 1) * att[2] / 4, 5, 0, 255, 255);
		Tool.drawLineRect(tempX, defenceY + offsetY, att[3] / 2 + (jinState - 1) * att[2] / 4, 5, Tool.MAKERGB(255, 255, 255));
	}

	static void drawConvertScreen() {
		int cID = netDeal.oldCMonster.monsterID;
		int nID = netDeal.nowCMonster.monsterID;
		int width = 100;
		int height = 100;
		Tool.mrc_clearScreen(0, 0, 0);
		Tool.myTextWidthHeight("\u6211", 0, 0);
		int h = Game.S_font_h;
		// Minus binds tighter than >>, so this is (width - 100) / 2, a centred box.
		Tool.drawTopRect(robotol_init.screeninfo.width - width >> 1, robotol_init.screeninfo.height - height >> 1,
				width, height);
		int topHeight = h + 10;
		// Title bar sits 5px above the centred box. Example: screen height 320 and font height 16
		// give box top 110, topHeight 26 and topY 79.
		int topY = (robotol_init.screeninfo.height - height >> 1) - 5 - topHeight;
		Tool.drawBlueRect(robotol_init.screeninfo.width - width >> 1, topY, width, topHeight);
		int w;
		// old monster blinks, then alternates with the new one, then the new one stays
		if (attackFrame <= 30) {
			int[] color = MONSTER.getMonsterColorArray(cID);
			String str = MONSTER.getMonsterName(netDeal.oldCMonster.monsterID, netDeal.oldCMonster);
			w = Tool.myTextWidthHeight(str, 0, 0);
			int strHeight = Game.S_font_h;
			Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0, 0);
			if (attackFrame / 2 % 2 == 0) {
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.oldCMonster.monsterAtt.monsterImgObj);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			}
		} else if (attackFrame > 30 && attackFrame < 70) {
			if (attackFrame / 2 % 2 == 0) {
				int[] color = MONSTER.getMonsterColorArray(cID);
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.oldCMonster.monsterAtt.monsterImgObj);
				String str = MONSTER.getMonsterName(netDeal.oldCMonster.monsterID, netDeal.oldCMonster);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int strHeight = Game.S_font_h;
				Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0,
						0);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			} else {
				int[] color = MONSTER.getMonsterColorArray(nID);
				ANI_MAP ani = MONSTER.getMonsterAni(netDeal.nowCMonster.monsterAtt.monsterImgObj);
				String str = MONSTER.getMonsterName(netDeal.nowCMonster.monsterID, netDeal.nowCMonster);
				w = Tool.myTextWidthHeight(str, 0, 0);
				int strHeight = Game.S_font_h;
				Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0,
						0);
				ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
						(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
						updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
			}
		} else if (attackFrame >= 70 && attackFrame < 100) {
			int[] color = MONSTER.getMonsterColorArray(nID);
			ANI_MAP ani = MONSTER.getMonsterAni(netDeal.nowCMonster.monsterAtt.monsterImgObj);
			String str = MONSTER.getMonsterName(netDeal.nowCMonster.monsterID, netDeal.nowCMonster);
			w = Tool.myTextWidthHeight(str, 0, 0);
			int strHeight = Game.S_font_h;
			Tool.myDrawText(str, robotol_init.screeninfo.width - w >> 1, topY + 5, color[0], color[1], color[2], 0, 0);
			ANI_MAP.draw(ani, robotol_init.screeninfo.width / 2,
					(robotol_init.screeninfo.height - height >> 1) + 50 + 30, 0,
					updateFrame / 3 % ANI_MAP.getActionFrames(ani, 0), 0);
		}
	}

	static void drawTipsHintState() {
		try {
			String name = "\u7cfb\u7edf\u516c\u544a";
			// With no tips, nothing is drawn.
			if (tipBinArray != null) {
				// selected must index tipBinArray. An out-of-range index is caught below, so that
				// frame draws nothing rather than stopping the paint.
				hintStr = tipBinArray[selected].content;
				int size = tipBinArray.length;
				// Titles are rebuilt from tipBinArray on every call, so changes to the array show
				// on the next frame.
				selectStrArray = new String[size];
				for (int i = 0; i < size; i++) {
					selectStrArray[i] = tipBinArray[i].title;
				}
				// Loaded once and kept in the static for later calls.
				if (imgSystem == null) {
					imgSystem = Tool.createImage(imgSystem, "xiandao.png");
				}
				Tool.drawNewNpcSelectBox(name, null, imgSystem, hintStr, selectStrArray);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drawSetItemCountState() {
		int allWidth = 150;
		int allHeight = 80;
		// Centred 150x80 panel. Example: screen width 240 gives sx 45, and endX 195 = sx +
		// allWidth.
		int sx = (Tool.getScreenWidth() - allWidth) / 2;
		int sy = (Tool.getScreenHeight() - allHeight) / 2;
		int middleWidth = 30;
		int middleHeight = 25;
		Tool.mrc_clearScreen(0, 0, 0);
		int endX = Tool.getScreenWidth() - sx;
		int color1 = 1644825;
		int color2 = 2368548;
		drawColorLine(8, sx, sy, endX, sy, allWidth, allHeight, color1, color2, 3947580, 658186);
		Tool.drawTitle_Frame("\u8bbe\u7f6e\u6570\u91cf",
				(Tool.getScreenWidth() - GameFont.stringWidth("\u8bbe\u7f6e\u6570\u91cf")) / 2, sy + 10,
				GameFont.stringWidth("\u8bbe\u7f6e\u6570\u91cf"), 0, 3);
		int middleX = (Tool.getScreenWidth() - middleWidth) / 2;
		int middleY = sy + 10 + 25;
		Tool.drawmenubox1(middleX, middleY, middleWidth, middleHeight, 4, 0, false);
		drawNumber2(currentSetCount, 13, middleX + 5, middleY + 6, robotol_init.wy_white_number, 7, 10);
		// left/right arrows with a small wobble
		Tool.cutImage(robotol_init.imgLRarrow, sx + 10 + updateFrame / 3 % 2, sy + 39, 8, 14, 0);
		Tool.cutImage(imgNumber, sx + 23, sy + 41, 6, 9, 12);
		Tool.cutImage(robotol_init.imgLRarrow, sx + allWidth - 18 - updateFrame / 3 % 2, sy + 39, 8, 14, 1);
		Tool.cutImage(imgNumber, sx + allWidth - 18 - 9, sy + 41, 6, 9, 11);
		// Touch areas 2 and 3 cover the left and right arrows drawn above.
		robotol_init.setKeyPoint(2, sx + 10, sy + 41, 20, 14);
		robotol_init.setKeyPoint(3, sx + allWidth - 27, sy + 41, 20, 14);
		Tool.drawTextButton("\u786e\u5b9a", 255, 255, 255, 5, 5);
		Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255, 6, 6);
	}

	static void paintGameCanvas() {
		// While a return from an attack is pending, the frame is spent sending key -7 instead of
		// drawing, unless the state is already 46; nothing is painted on such frames.
		if ((inAttackNeedBack == 1) && (robotol_init.currentState != 46)) {
			robotol_init.keyPressed2(-7);
		} else {
			// State 20 draws the item-use box before the switch, so the state screen paints over
			// it.
			if (robotol_init.currentState == 20) {
				shopScreen.pointItemUseBox();
			}
			// The states in this first group draw nothing here.
			switch (robotol_init.currentState) {
			case 22:
			case 38:
			case 53:
			case 252:
			case 267:
			case 312:
			case 602:
			case 603:
			case 615:
			case 628:
			case 631:
			case 640:
			case 641:
			case 642:
			case 644:
			case 645:
				break;
			case 27:
				drawFlashScreen();
				break;
			case 29:
				drawDaoGuangScreen();
				break;
			case 32:
				gameShowManage.setGameShowCanvas();
				drawAniPlay();
				gameShowManage.reSetCanvas();
				break;
			case 33:
			case 64:
				drawGCMainMenu();
				break;
			case 35:
				otherUiModule.drawNpcTask();
				break;
			case 37:
				shopScreen.drawShopScreen();
				break;
			case 39:
			case 40:
			case 41:
				drawMonsterSelectMainMenu();
				break;
			case 44:
			case 224:
				drawMonsterSelectHintMainMenu();
				break;
			case 45:
				monsterState.drawMonsterAttribute();
				break;
			case 46:
			case 49:
			case 50:
				gameShowManage.setGameShowCanvas();
				gameAttack.drawAttackScreen();
				gameShowManage.reSetCanvas();
				break;
			case 47:
				gameShowManage.setGameShowCanvas();
				drawGotoAttack();
				gameShowManage.reSetCanvas();
				break;
			case 51:
				gameAttack.drawChangeMonsterAttackScreen();
				break;
			case 52:
				gameAttack.drawChangeMonsterAttackScreenHint();
				break;
			case 55:
				drawViewTaskDetail();
				break;
			case 58:
				bigWorldMap.paintBigWorldMap();
				break;
			case 67:
				return;
			case 214:
				drawConvertScreen();
				break;
			case 223:
				drawOwnerMonsterSelectMainMenu();
				break;
			case 229:
				drawGoodListView();
				break;
			case 230:
			case 235:
			case 264:
				drawViewGoodDetail();
				break;
			case 232:
				otherUiModule.drawCurrentPlayerState();
				break;
			case 234:
				drawVIEW_HELP_LIST();
				break;
			case 237:
				mailModle.drawViewMailListState();
				break;
			case 240:
				mailModle.drawReadMail();
				break;
			case 241: // 擂台模块查看挑战状态.
				leitaiModule.drawViewPkListState();
				break;
			case 261:
				shopScreen.drawSetItemCountState();
				break;
			case 269:
				drawViewMonsterAttList();
				break;
			case 273:
			{
				leitaiModule.drawLeitaiSel();
				break;
			}
			case 275:
				otherUiModule.drawSHITU_STATE();
				break;
			case 277:
			{
				drawREVIEW_JIANDING_STATE();
				break;
			}
			case 278:
				otherUiModule.drawMARRY_STATE();
				break;
			case 279://神技列表状态.
			{
				drawTEC_LIST_STATE();
				break;
			}
			case 280:
			{
				drawSEL_AWARD_STATE();
				break;
			}
			case 281://浏览部将状态
			{
				drawVIEW_FOOTMEN_STATE();
				break;
			}
			case 282://查看攻击神技状态
			{
				drawSEL_ATTACK_TEC_STATE();
				break;
			}
			case 283:
			{
				gameShowManage.setGameShowCanvas();
				drawGEZI_TASK_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 284:
			case 285:
			{
				drawMONSTER_TAOBAO_STATE();
				break;
			}
			case 286:
			case 287:
			{
				drawTAOBAO_MENU_STATE();
				break;
			}
			case 288://淘宝搜索状态
			case 290:
			{
				drawTAOBAO_SEARCH_STATE();
				break;
			}
			case 289://淘宝搜索主菜单状态
			{
				drawTAOBAO_SEARCH_MENU_STATE();
				break;
			}
			case 291:
			case 293:
			case 294:
			case 296:
			case 297:
			case 298:
			case 304:
				LianMengModule.drawLianmenModule();
				break;
			case 292:
			case 295:
				LianMengModule.drawLianmenModule();
				break;
			case 299://查看攻略子列表状态
			{
				drawVIEW_HELP_SONLIST_STATE();
				break;
			}
			case 301://装备镶嵌属性.
				monsterState.drawMONSTER_EQUIP_HINT_STATE();
				break;
			case 302:
			{
				drawMyShopState();
				break;
			}
			case 303:
			{
				drawTEC_OPERATE_STATE();
				break;
			}
			case 305:
			{
				drawMonsterComperhensiveStrength();
				break;
			}
			case 306:
			{
				drawShopOlSelect();
				break;
			}
			case 307:
			{
				drawShopOlSelectDetail();
				break;
			}
			case 308:
			{
				drawManTecShopState();
				break;
			}
			case 309:
			{
				drawManTecShopDetailState();
				break;
			}
			case 311:
			{
				mailModle.drawMailInboxState();
				break;
			}
			case 313:
			{
				drawInformationArrayState();
				break;
			}
			case 314:
			{
				drawMechaSort();
				break;
			}
			case 315:
				drawMechaSortState();
				break;
			case 316:
			case 317:
			case 318:
			case 319:
			case 320:
			case 321:
			{
				LianMengModule.drawLianmengDonation();
				break;
			}
			case 322:
			{
				drawIsMyshopShelvesState();
				break;
			}
			case 323:
			{
				drawMyShopIsShelves();
				break;
			}
			case 324:
			{
				otherUiModule.drawViewCharacterStringHintSel();
				break;
			}
			case 325:	//浏览附属怪兽状态
			{
				fuzhuMonster.drawVIEW_FUZHUMONSTER_STATE();
				break;
			}
			case 326:
			{
				fuzhuMonster.drawVIEW_FUZHUMONSTER_HINT_STATE();
				break;
			}
			case 327:	//浏览家园摆设列表
			{
				houseManage.drawVIEW_HOUSEELEMENTLIST_STATE();
				break;
			}
			case 464: // 查看战斗状态.
			{
				gameShowManage.setGameShowCanvas();
				ViewAttackScreen.drawVIEW_FIGHT_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 465: //查看装备兵.
			{
				otherUiModule.drawVIEW_SOLDER_STATE();
				break;
			}
			case 600:
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawSmallGameFP();
				gameShowManage.reSetCanvas();
				break;
			}
			case 601:	//副本
			{
				otherUiModule.drawFuBen();
				break;
			}
			case 604:	//怪兽图鉴
			{
				otherUiModule.drawPatTuJian();
				break;
			}
			case 605:	//装备图鉴
			{
				otherUiModule.drawPatItem();
				break;
			}
			case 606: //今日行动
			{
				LianMengModule.drawTodayAction();
				break;
			}
			case 607: //帮派仓库
			{
				LianMengModule.drawBangPaiCangKu();
				break;
			}
			case 608:
			{
				gameMouse.drawGameMouse();
				break;
			}
			case 609: //排行榜
			{
				otherUiModule.drawPaiHangBang();
				break;
			}
			case 610: //VIP
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawVIP();
				gameShowManage.reSetCanvas();
				break;
			}
			case 611:
			{
				otherUiModule.drawBaiXian();
				break;
			}
			case 612: //鉴定界面
			{
				shopScreen.drawItemJianDing();
				break;
			}
			case 613: //鉴定结果界面
			{
				shopScreen.drawItemJianDingJieGuo();
				break;
			}
			case 614: //镶嵌
			{
				shopScreen.drawItemXiangQian();
				break;
			}
			case 630: //天赋商店（商城）
			{
				tianfuShop.drawTianFuShop();
				break;
			}
			case 646: //VIP1
			{
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawVIP1();
				gameShowManage.reSetCanvas();
				break;
			}
			case 647: //资质培养
			{
				otherUiModule.drawZiZhiPeiYang();
				break;
			}
			case 648:
			{
				otherUiModule.drawShenXianHint();
				break;
			}
			case 655: //竞技场
			{
				gameShowManage.setGameShowCanvas();
				arenaManage.drawSHOW_ARENA_STATE();
				gameShowManage.reSetCanvas();
				break;
			}
			case 1383: // 工会界面
			{
				GONGHUI.drawGonghuiMenu();
				break;
			}
			default:
				drawNormalScreenState();
				break;
			}
			// Drawn after every state's own screen so it lays over it; state 67 returns earlier
			// and never gets this overlay.
			if (otherUiModule.fightOverStrArray != null) {
				gameShowManage.setGameShowCanvas();
				otherUiModule.drawGameOver();
				gameShowManage.reSetCanvas();
			}
		}
	}

	static void drawNormalScreenState() {
		gameShowManage.setGameShowCanvas();
		paintGcNormalState();
		// The answer countdown and the timer list are drawn only while isDrawItemFastUseUi is set.
		if (isDrawItemFastUseUi)
		{
			drawDatiTimeCountDown();
			timeCountDownManage.drawTimeDownVec();
		}	
		gameShowManage.reSetCanvas();
	}

	/**
	 * Drops the animation first. With an event, it is marked ended and the next one is queued;
	 * without one, the state goes back.
	 */
	static void exitDaoGuangScreen() {
		daoguangAni = null;
		if (currentEvent != null) {
			setEventEnd(currentEvent);
			updateNextEventVec();
		} else {
			robotol_init.goBack();
		}
	}

	/**
	 * Draws off_dtTime as mm:ss, gated by daTiTime, not by off_dtTime. imgAnswer must be loaded
	 * whenever daTiTime > 0.
	 */
	static void drawDatiTimeCountDown() {
		// These locals shadow the static startX and startY, which stay untouched.
		int startX,startY;
		if(daTiTime > 0)
		{
			startX = 463;
			startY = 110;
			if (robotol_init.currentState == 53)
			{
				startX = 400;
				startY = 70;
			}
			Tool.tby_drawpic(imgAnswer, startX, startY, 0, 0,
					imgAnswer.getWidth(), imgAnswer.getHeight(), 0);
			// Example: off_dtTime 125 gives mins 2 and sec 5, shown as 02:05. Any negative value
			// gives mins <= 0 and sec <= 0, so it shows 00:00.
			int mins = off_dtTime/60;
			int sec = off_dtTime-mins*60;
			// Each digit cell is 10px wide. Minutes go at +70 and +80, the separator cell at +90,
			// and seconds at +100 and +110; one-digit values get an explicit leading 0.
			if(mins>=10)
			{
				drawNumber2(mins, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
			}else if(mins>0)
			{
				drawNumber2(0, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(mins, 13, startX + 70 + 10, startY + 1, imgAnswerNum, 10, 17);
			}else 
			{
				drawNumber2(0, 13, startX + 70, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(0, 13, startX + 70 + 10, startY + 1, imgAnswerNum, 10, 17);
			}
			
			// Cell 10 of the number strip is drawn between minutes and seconds.
			Tool.cutImage(imgAnswerNum, startX + 70 + 10 + 10, startY + 1, 10, 17, 10);
			
			if(sec>=10)
			{
				drawNumber2(sec, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
			}else if(sec>0)
			{
				drawNumber2(0, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(sec, 13, startX + 70 + 10 + 20 + 10, startY + 1, imgAnswerNum, 10, 17);
			}else 
			{
				drawNumber2(0, 13, startX + 70 + 10 + 20, startY + 1, imgAnswerNum, 10, 17);
				drawNumber2(0, 13, startX + 70 + 10 + 20 + 10, startY + 1, imgAnswerNum, 10, 17);
			}
		}
		
	}
}
