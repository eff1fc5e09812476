package your.com91;

import java.util.Vector;

public class LianMengModule
{
	static LIANMENG_INFO currentLianmengInfo;
	static String[] gonghuiStrArray;
	static Image imgUnionNum;
	static Vector memberVec = new Vector<>();
	static int lianmengMemberSel = 0;
	static int isW = 0;

	public static void drawVIEW_TEMPLMMEMBER_STATE()
	{
		drawVIEW_LIANMENG_STATE_TOP();

		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_nameBack, 0);
		// 左边------------------------

		// 联盟名
		ANI_MAP.draw(robotol_init.aniUnion, 20, 63, union_logo, 0, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 58, 69, union_nameBack, 0, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.lianMengName,
				(off[0] - GameFont.stringWidth(currentLianmengInfo.lm.lianMengName)) / 2 + 58,
				(off[1] - GameFont.getHeight()) / 2 + 69, 0);

		// 创建者
		ANI_MAP.draw(robotol_init.aniUnion, 21, 103, union_zi_lmcreater, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmcreater, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.ownerName,
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.ownerName)) / 2 + 74,
				(off[1] - GameFont.getHeight()) / 2 + 103, 0);

		// 等级
		ANI_MAP.draw(robotol_init.aniUnion, 21, 126, union_zi_lmlevel, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_lmlevel, 0);
		GameFont.drawString(Tool.g1, currentLianmengInfo.lm.level + "级",
				(100 - GameFont.stringWidth(currentLianmengInfo.lm.level + "级")) / 2 + 74,
				(off[1] - GameFont.getHeight()) / 2 + 126, 0);

		// 贡献经验
		ANI_MAP.draw(robotol_init.aniUnion, 21, 147, 83, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_expRed, 0);
		// needJianshedu -1 shows "-/-" with no numbers, and 0 draws the full red bar and skips the
		// division in the other branch.
		if (currentLianmengInfo.lm.needJianshedu != -1)
		{
			if (currentLianmengInfo.lm.needJianshedu == 0)
			{
				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
				int length = 0;
				int length1 = 0;
				long alexp = currentLianmengInfo.lm.currentJianshedu;
				// Counts decimal digits to size the number text, e.g. 1234 gives 4; a value of 0
				// still takes one digit.
				while (alexp > 0)
				{
					length++;
					alexp /= 10;
				}
				if (length == 0)
				{
					length = 1;
				}

				long maxTempExp = currentLianmengInfo.lm.needJianshedu;
				while (maxTempExp > 0)
				{
					length1++;
					maxTempExp /= 10;
				}
				if (length1 == 0)
				{
					length1 = 1;
				}
				// 居中显示 "当前/所需" 数字
				int x = (105 - (length + length1 + 1) * 7 - 4) / 2 + 70;
				int y = 149;
				// Centres "current/need" in the 105 px bar from 7 px digits, one separator glyph
				// and 4 px of gaps, e.g. 30/100 gives (105 - 6*7 - 4)/2 + 70 = 99.
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, x, y, imgUnionNum, 7, 12);
				// The separator glyph sits 2 px after the current value, and the need value starts
				// one glyph width past it.
				Tool.cutImage(imgUnionNum, length * 7 + x + 2, y, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, (length + 1) * 7 + x + 2, y,
						imgUnionNum, 7, 12);
			}
			else
			{
				// The bar fills 105 px in proportion to current/need, e.g. current 30 of need 60
				// gives 30*105/60 = 52 px; this branch only runs with need above 0.
				int expWidth = currentLianmengInfo.lm.currentJianshedu * 105
						/ currentLianmengInfo.lm.needJianshedu;// 转换后的贡献经验

				ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
				ANI_MAP.draw(robotol_init.aniUnion, 75, 148, 0, 0, expWidth, off[1], union_expRed, 0, 0);
				int length = 0;
				int length1 = 0;
				long alexp = currentLianmengInfo.lm.currentJianshedu;
				while (alexp > 0)
				{
					length++;
					alexp /= 10;
				}
				if (length == 0)
				{
					length = 1;
				}

				long maxTempExp = currentLianmengInfo.lm.needJianshedu;
				while (maxTempExp > 0)
				{
					length1++;
					maxTempExp /= 10;
				}
				if (length1 == 0)
				{
					length1 = 1;
				}
				// 居中显示 "当前/所需" 数字
				int x = (105 - (length + length1 + 1) * 7 - 4) / 2 + 70;
				int y = 149;
				gameCanvas.drawNumber2(currentLianmengInfo.lm.currentJianshedu, 0, x, y, imgUnionNum, 7, 12);
				Tool.cutImage(imgUnionNum, length * 7 + x + 2, y, 7, 12, 10);
				gameCanvas.drawNumber2(currentLianmengInfo.lm.needJianshedu, 0, (length + 1) * 7 + x + 2, y,
						imgUnionNum, 7, 12);
			}
		}
		else
		{
			ANI_MAP.draw(robotol_init.aniUnion, 68, 146, union_expBack, 0, 0);
			ANI_MAP.draw(robotol_init.aniUnion, 75, 148, union_expRed, 0, 0);
			Game.gg.setFont(Game.smallFont);
			{
				GameFont.drawString(Tool.g1, "-/-", (105 - GameFont.stringWidth("-/-")) / 2 + 70,
						149, 0x00FFFFFF);
			}
			Game.gg.setFont(Game.font);
		}

		
		
		// 联盟公告
		Tool.drawmenubox1(19, 165, 160, 104, 11, 1, true);
		if (gonghuiStrArray == null)
		{
			// Wrapped at 140 px on first draw only; while the array is non-null a changed
			// gonggaoStr is not re-wrapped.
			gonghuiStrArray = Tool.getStringArray(currentLianmengInfo.gonggaoStr, 140);
		}
		Tool.drawIntroBox(gonghuiStrArray, 0, 28, 174, 140, 84, 0, 1);

		// A tap on the notice box is passed on as key -5, but only in the viewer's own union.
		if (gameCanvas.lianmengIndex == currentLianmengInfo.lm.index)
		{
			if ( robotol_init.isPointIn(19, 165, 160, 104) == 1 && isW == 0)
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}
		}

		// 进入联盟领地按钮
		ANI_MAP.draw(robotol_init.aniUnion, 35, 272, union_comeinBH, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_comeinBH, 0);
		if (robotol_init.isPointIn(35, 272, off[0], off[1]) == 1)
		{
			soundManage.playHisMusic();
			doHintStateMenu("进入领地");
			robotol_init.cleanPoint();
		}

		// ----------------------------

		// 右边-----------------------------------
		int box_x = 184;
		int box_y = 67;
		int box_w = 332;
		int box_h = 217;
		int onePageCount = 8;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 11, 1, true);

		int count = memberVec.size();
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, box_x + 312, box_y + 10, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, box_x + 312, box_y + 195, 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);

		int line_h = 170;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 315, box_y + 23, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, box_x + 315, box_y + 108, 0, 85,
				gameCanvas.imgRoll_line.getWidth(), 85, 0);

		if (robotol_init.isDragIn(box_x + 13, box_y + 11, box_x + 113, box_y + 136) == 1)
		{
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + ( robotol_init.mouse_off_y * 2);
		}
		// Commits the drag offset only after the pointer is released.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(box_x + 308, box_y + 14, gameCanvas.imgRoll_bz.getWidth() + 25, line_h + 18) == 1)
		{
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk + gameCanvas.imgRoll_bz.getHeight() + 10)
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll == true)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + (robotol_init.mouse_off_y);
			}
		}
		
		// mouse_init_y 0 is taken as no press and ends any thumb drag.
		if(robotol_init.mouse_init_y==0)
		{			
			gameCanvas.isRoll=false;
		}

		if (robotol_init.isPointDown == false && gameCanvas.hk_text_y != gameCanvas.hk_offY)// 按键松开
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}
		int temp_w = 0;

		if (count > onePageCount)
		{
			// temp_w is how far the list can scroll: full height of rows 21 px tall with 5 px
			// gaps, less the 203 px view; 10 rows give 210 + 45 - 203 = 52.
			temp_w = count * 21 + (count - 1) * 5 - 203;
		}
		if (gameCanvas.isScroll && Game.off_h != 0)
		{
			gameCanvas.Sx_offY += (Game.off_h / 5);
			// Integer division makes off_h/5 zero when off_h is under 5 in size, which commits the
			// offset at once.
			if (Tool.ABS(Game.off_h / 5) <= 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}

		// The list top follows the drag offset, minus the thumb offset scaled from the track
		// length (line_h minus thumb height minus 2) to temp_w.
		int sx_y = box_y + 11 + (gameCanvas.Sx_offY) - gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Scrolling past the last row clamps the list and, if a further page exists, requests it
		// with code 313.
		if (sx_y < box_y - temp_w + 11)
		{

			sx_y = box_y - temp_w + 11;

			if(currentMemberPage<maxMemberPage-1){
				currentMemberPage+=1;
				
				sendGET_LIANMENGMEMBER_OL(313,	currentLianmengInfo.lm.index, -1,
						currentMemberPage, getLMMemberOnePageCount());
			}
			
			if (count <= onePageCount)
			{
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = (gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)) - temp_w;
				// Re-derives the drag and thumb offsets from each other so both stay at the
				// clamped end.
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		 
		 
		}
		// Scrolling above the first row clamps the list to its top.
		if (sx_y > box_y + 11)
		{

			sx_y = box_y + 11;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY * (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}

		}

		// Clipped to the list area; startY is one row above the top, so a half-hidden row is still
		// drawn.
		Tool.g1.setClip(197, 78, 297, 203);
		int startY = 78 - 26;
		int stopY = 78 + 203;
		for (int i = 0; i < count; i++)
		{
			int sssY = sx_y + i * 26;
			if (sssY >= startY)
			{
				if (sssY > stopY)
				{
					break;
				}

				LIANMENGMEMBER mmm = (LIANMENGMEMBER) memberVec.elementAt(i);

				int col1 = 0x64323232;
				if (i == lianmengMemberSel)
				{
					col1 = 0x64FF0000;
				}
				Tool.fillRect(Tool.g1, 197, sx_y + i * 26, 297, 21, col1);
				Tool.myDrawText(mmm.name, 202, sx_y + i * 26 + (21 - GameFont.getHeight()) / 2, 255, 235, 2,
						0, 0);

				Tool.myDrawText("等级："+mmm.level, 202 + GameFont.stringWidth(mmm.name) + 10,
						sx_y + i * 26 + (21 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
				
				Tool.tby_drawpic(gameCanvas.imgMore, 494 - gameCanvas.imgMore.getWidth()-2,
						sx_y + i * 26 + (21 - gameCanvas.imgMore.getHeight()) / 2, 0, 0,
						gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight(), 0);
				
				// Agree and refuse buttons appear only in the viewer's own union and when
				// lianmengZhiwei is below 3.
				if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && gameCanvas.lianmengZhiwei<3)
				{
					off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_agree, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 495-gameCanvas.imgMore.getWidth()-96,i*26+sx_y+(21-off[1])/2 , union_zi_agree, 0, 0);
					

					off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_refuse, 0);
					ANI_MAP.draw(robotol_init.aniUnion, 495-gameCanvas.imgMore.getWidth()-52,i*26+sx_y+(21-off[1])/2 , union_zi_refuse, 0, 0);
					
				}
				
				if (robotol_init.isPointIn(197, i * 26 + sx_y, 297, 21) == 1 && isW == 0)
				{
					soundManage.playHisMusic();

					// The first tap only selects a row; taps on its buttons act only while it is
					// already selected.
					if (lianmengMemberSel != i)
					{
						lianmengMemberSel = i;
					}
					else
					{
						if (robotol_init.isPointIn(494 - gameCanvas.imgMore.getWidth()-2,
								sx_y + i * 26 + (21 - gameCanvas.imgMore.getHeight()) / 2,
								gameCanvas.imgMore.getWidth(), gameCanvas.imgMore.getHeight()) == 1
								&& isW == 0)
						{
							gotoMoreList(mmm);
						}
						
						if(gameCanvas.lianmengIndex == currentLianmengInfo.lm.index && gameCanvas.lianmengZhiwei<3)
						{
							off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_agree, 0);
							if(robotol_init.isPointIn(495-gameCanvas.imgMore.getWidth()-96, i*26+sx_y, off[0] , off[1]) == 1)
							{
								doHintStateMenu("接受请求");
							}
							
							off=ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_refuse, 0);
							if(robotol_init.isPointIn(495-gameCanvas.imgMore.getWidth()-52, i*26+sx_y, off[0] , off[1]) == 1)
							{
								doHintStateMenu("拒绝请求");
							}
						}
						
						
					}
					robotol_init.cleanPoint();
				}

			}
		}
		if (count == 0)
		{
			String str="暂无信息";
			Tool.myDrawText(str, 197+(297-GameFont.stringWidth(str))/2, sx_y+(21-GameFont.getHeight())/2, 255, 235, 2, 0, 0);
		}
		
		if (count > onePageCount)
		{
			// The thumb position inverts the list mapping and is drawn only when there are more
			// than 8 rows, so temp_w is never 0 here.
			gameCanvas.roll_hk = box_y + 24 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - box_y - 11) / temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 497, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		// --------------------------------------

	}

	static int union_nameBack = 0;
	static int union_logo = 1;
	static int union_zi_lmcreater = 2;
	static int union_zi_lmlevel = 3;
	static int union_expRed = 4;
	static int union_expBack = 5;
	static int union_zi_agree = 14;
	static int union_zi_refuse = 15;
	static int union_comeinBH = 41;

	public static void keyPressedVIEW_TEMPLMMEMBER_STATE(int key)
	{
		// Keys count memberArray, the current page, while drawing uses memberVec.
		int count = Tool.getArrayCount(memberArray, Tool.sizeof(memberArray));
		switch (key)
		{
		case -7:
			relaseMemberArray();
			exitLianmengState();			
			gameCanvas.goBackAll(402);
			break;
		case -6:
			if (count > 0)
			{
				gotoTEMPLMMEMBER_HINT_STATE();
			}
			break;
		case -5:
		case 4096:
			if (count > 0)
			{
				// lianmengMemberSel indexes into the current page's memberArray.
				LIANMENGMEMBER m=memberArray[lianmengMemberSel];
				robotol_init.saveOldState();
				netDeal.sendGetPlayerNormalInfo(m.userID, m.playerID);
			}
			break;
		case -4:
		case 8192:
			if (currentMemberPage < maxMemberPage - 1)
			{
				currentMemberPage++;
				robotol_init.saveOldState();
				sendGET_LIANMENGMEMBER_OL(312,	currentLianmengInfo.lm.index, -1,
						currentMemberPage, getLMMemberOnePageCount());
			}
			break;
		case -3:
		case 2048:
			if (currentMemberPage > 0)
			{
				currentMemberPage--;
				robotol_init.saveOldState();
				sendGET_LIANMENGMEMBER_OL(312,
				currentLianmengInfo.lm.index, -1, currentMemberPage,	 getLMMemberOnePageCount());
			}

			break;
		case -2:
		case 32768:
			if (count > 0)
			{
				bin binData = new bin(lianmengMemberSel);
				Tool.arrayIndexPM(count, 0, binData, (byte) 1);
			}

			break;
		case -1:
		case 512:
			if (count > 0)
			{
				bin binData = new bin(lianmengMemberSel);
				Tool.arrayIndexPM(count, 0, binData, (byte) 0);
			}

			break;

		default:
			break;
		}
	}

	static int maxMemberPage;
	static int currentMemberPage;

	static LIANMENGMEMBER[] memberArray;

	public static void gotoVIEW_TEMPLMMEMBER_STATE()
	{
		// Appends to memberVec; it is not cleared here.
		for (int i = 0; i < memberArray.length; i++)
		{
			memberVec.addElement(memberArray[i]);
		}

		// Saves the previous state only when entering from another state, so reloading a page does
		// not save 293 as its own predecessor.
		if (robotol_init.currentState != 293)
		{
			robotol_init.saveOldState();
		}
		robotol_init.currentState = 293;
	}

	public static void doGET_TEMPLMMEMBER_LIST_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		
		relaseMemberArray();

		lianmengMemberSel = 0;
		// Read order must match the reply: max page, current page, member count, then that many
		// records.
		maxMemberPage = Tool.readInt32Module(nt.len);
		currentMemberPage = Tool.readInt32Module(nt.len);
		int count = Tool.readInt32Module(nt.len);
		memberArray = new LIANMENGMEMBER[count];
		for (int i = 0; i < count; i++)
		{
			memberArray[i] = readLIANMENGMEMBER(nt);
		}

		// goBack runs before re-entering 293, so the state saved on entry is the one before the
		// request.
		robotol_init.goBack();
		gotoVIEW_TEMPLMMEMBER_STATE();
	}

	// 按当前状态分发按键
	public static void keyPressedLianmengModule(int key)
	{
		switch (robotol_init.currentState)
		{
		case 291:
			keyPressedVIEW_LIANMENG_MANAGE(key);
			robotol_init.keyReleased(key);
			break;
		case 292:
			keyPressedVIEW_LIANMENG_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 293:
			keyPressedVIEW_TEMPLMMEMBER_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 294:
		case 295:
		case 296:
		case 297:
			keyPressedTEMPLMMEMBER_HINT_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 298:
			keyPressedJUANZENG_HUOBI_STATE(key);
			robotol_init.keyReleased(key);
			break;
		case 304:
			keyPressedVIEW_LIANMENG_JIANZHU(key);
			robotol_init.keyReleased(key);
			break;
		default:
			break;
		}
	}

}
