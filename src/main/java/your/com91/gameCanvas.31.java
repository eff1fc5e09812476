package your.com91;
import java.util.Vector;

/**
 * Static UI state for the NPC attribute and skill panels. Both panels share the Sx_/hk_ scroll
 * fields and the isScroll/isRoll flags, so one panel's scroll position carries over into the
 * other.
 */
public class gameCanvas
{
    static byte isHaveUseZhizun = 0;
    static int higherMemberID = 0;
    static int higherMemberTimeMin = 0;
    static int hpChi = 0, mpChi = 0;
    static int myPhy = 0;
    static int lianmengZhiwei;
    static String myLianmengName = null;
    static int banggong;
    static MONSTER mainMonster;
    static long money = 0;
    static Image imgRoll_line, imgRoll_bz, imgRoll_jt_down, imgRoll_jt_up;
    static Image imgChaKan, imgManTec;
    /**
     * Sx_offY is the live list-drag offset and Sx_text_y is its value committed on release.
     * hk_offY and hk_text_y do the same for dragging the scrollbar thumb.
     */
    static int Sx_offY, Sx_text_y, hk_offY, hk_text_y;
    static boolean isScroll, isRoll;
    static int isW;
    static int roll_hk;
    static TEC_PRICE[] tecPriceArray = null;
    static ANI_MAP aniNetNpcNormal;
    /**
     * Frame indices in aniNetNpcNormal for the "learn" and "upgrade" button labels.
     */
    static int state_zi_study = 28, state_zi_studyup = 31;
    static int ui_second_sel;
    static int skill_sel;

    /**
     * Draws the scrollable attribute list. Rows are 27 px high with a 4 px gap (31 px pitch) in a
     * 213 px viewport, so seven rows fit exactly.
     */
    static void drawNpcShuXing()
    {
        int box_x = 23;
        int box_y = 68;
        int box_w = 488;
        int box_h = 232;
        Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
        Tool.tby_drawpic(imgRoll_jt_up, 488, box_y + 11, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_jt_down, 488, (box_y + box_h) - 11 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_line, 491, box_y + 26, 0, 0, imgRoll_line.getWidth(), imgRoll_line.getHeight(), 0);
        int onePageCount = 7;
        // Only entries from index 7 of myAttArray are listed. If the array has fewer than 7 rows,
        // count is negative and the loop adds nothing.
        int count = mainMonster.myAttArray.length - onePageCount;
        Vector vec = new Vector();
        // Synthetic rows copy the width of myAttArray[0] and write indices 1 and 2, so rows must
        // hold at least three ints: id, extra, value.
        int otherAtt[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt2[] = new int[(mainMonster.myAttArray[0]).length];
        int temAtt3[] = new int[(mainMonster.myAttArray[0]).length];
        otherAtt[0] = 196;
        otherAtt[2] = myPhy;
        vec.addElement(otherAtt);
        temAtt[0] = 198;
        temAtt[2] = hpChi;
        vec.addElement(temAtt);
        temAtt2[0] = 197;
        temAtt2[2] = mpChi;
        vec.addElement(temAtt2);
        int attID;
        for (int i = 0; i < count; i++)
        {
            // Id 118 is moved to the front and id 199 is dropped. The later front inserts then
            // give the order 195, 193, 194, 118, 196, 198, 197, then the rest.
            attID = mainMonster.myAttArray[i + 7][0];
            if (attID == 118)
                vec.insertElementAt(mainMonster.myAttArray[i + 7], 0);
            else if (attID != 199)
                vec.addElement(mainMonster.myAttArray[i + 7]);
        }

        temAtt3[0] = 194;
        temAtt3[2] = banggong;
        vec.insertElementAt(temAtt3, 0);
        // 帮会
        int temAt4[] = new int[(mainMonster.myAttArray[0]).length];
        temAt4[0] = 193;
        vec.insertElementAt(temAt4, 0);
        // 会员
         int temAt5[] = new int[(mainMonster.myAttArray[0]).length];
         temAt5[0] = 195;
         temAt5[1] = higherMemberID;
         temAt5[2] = higherMemberTimeMin;
         vec.insertElementAt(temAt5, 0);

        int size = vec.size();
        count = size;
        if (robotol_init.isDragIn(29, box_y + 10, 457, 213) == 1)
        {
            isScroll = true;
            // A list drag moves twice as far as the pointer, measured from the offset committed
            // when the drag started.
            Sx_offY = Sx_text_y + (robotol_init.mouse_off_y << 1);
        }
        if (!robotol_init.isPointDown && Sx_text_y != Sx_offY)
            Sx_text_y = Sx_offY;
        if (robotol_init.isDragIn(484, box_y + 17, imgRoll_bz.getWidth() + 16 + 9, (imgRoll_line.getHeight() - 2) + 20) == 1)
        {
            // The thumb drag only takes hold if the press starts within 10 px of the thumb.
            if (robotol_init.mouse_init_y > roll_hk - 10 && robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() + 10)
                isRoll = true;
            if (isRoll)
                hk_offY = hk_text_y + robotol_init.mouse_off_y;
        }
        if (robotol_init.mouse_init_y == 0)
            isRoll = false;
        if (!robotol_init.isPointDown && hk_text_y != hk_offY)
            hk_text_y = hk_offY;
        if (isScroll && Game.off_h != 0)
        {
            // Inertial scroll adds a fifth of off_h each frame. Once |off_h| is below 5, the step
            // rounds to 0 and the offset is committed.
            Sx_offY += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0)
                Sx_text_y = Sx_offY;
        }
        int temp_w = 0;
        if (count > onePageCount)
            temp_w = (count * 31 - 4) - 213;
        // List drag and thumb drag combine here. The thumb offset is scaled from track length
        // (line height minus thumb height minus 2) to content overflow.
        int sx_y = ((box_y + 10) + Sx_offY) - (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
        if (sx_y < (box_y + 10) - temp_w)
        {
            sx_y = (box_y + 10) - temp_w;
            if (temp_w != 0)
            {
                Sx_text_y = (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
                hk_offY = ((Sx_offY + temp_w) * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        if (sx_y > box_y + 10)
        {
            sx_y = box_y + 10;
            if (temp_w != 0)
            {
                Sx_text_y = (hk_offY * temp_w) / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
                hk_offY = (Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }
        Tool.g1.setClip(29, box_y + 10, 457, 213);

        // Starting one pitch above the viewport draws the partly visible top row. Rows after stopY
        // end the loop.
        int startY = (box_y + 10) - (27 + 4);
        int stopY = (box_y + 10) + 213;
        for (int i = 0; i < size; i++)
        {
            int sssY = sx_y + (27 + 4) * i;

            if (sssY >= startY)
            {
                if (sssY > stopY)
                    break;
                int array[] = (int[]) vec.elementAt(i);
                int col = 0x64323232;

                Tool.fillRect(Tool.g1, 29, sx_y + ((27 + 4) * i), 457, 27, col);
                Tool.g1.drawImage(imgChaKan, 486 - imgChaKan.getWidth(), sx_y + ((27 + 4) * i), 0);
                String num1 = array[2] + "";
                if (array[0] == 118)
                {
                    int year = array[2] / 365;
                    // year*365 never exceeds the day count, so ABS gives the remainder. For
                    // example, 800 shows as 2年70天.
                    int day = (year * 365) - array[2];
                    day = Tool.ABS(day);
                    num1 = year + "年" + day + "天";
                }
                if (array[0] == 195) {
                	// 会员
                	int higherMember = array[1];
                	int timeMin = array[2];
                	String str = "会员类型      ";
                	String timeStr;
                	if (timeMin <= 0) {
                		timeStr = "已过期";
                	}else {
                		timeStr = Tool.getCoreTimeStr(timeMin);
                	}
                	// Member types other than 0 to 3 show only the label. The expiry is appended
                	// only for paid types.
                	switch(higherMember) {
                	case 0:
                		str += ("普通会员");
                		break;
                	case 1:
                		str += ("黄金会员");
                		break;
                	case 2:
                		str += ("白金会员");
                		break;
                	case 3:
                		str += ("至尊会员");
                		break;
                	}
                	if (higherMember > 0) {
                		str += ("   有效期:" + timeStr);
                	}

                	Tool.myDrawText(str, 29 + 10, sx_y + 8 + (27 + 4) * i, 255, 255, 255, 0, 0);

                	int i1 = box_x + 16;
                	int fontW;
                	fontW = Game.font.stringWidth(str);
                	// The red hint starts 5 px right of the member text.
                	int showX = fontW + 5 + 29 + 10;
                	// 至尊
                	if (higherMember == 0 && isHaveUseZhizun == 0) {
                		String keyStr = "首次使用至尊会员卡可获得齐天大圣召唤卡";
                		Tool.myDrawText(keyStr, showX, sx_y + 8 + (27 + 4) * i, 255, 0, 0, 0, 0);
                	}
                }else
                if (array[0] == 193 || array[0] == 194)
                {
                    String ss = null;
                    if (array[0] == 194)
                    {
                        ss = ITEM.getItemKName(array[0], (byte) 0) + "   " + num1;
                    } else
                    {
                        ss = "所属帮会:   ";
                        if (!Tool.isStrNull(myLianmengName))
                        {
                            ss += myLianmengName;
                            ss += "   职位: " + LianMengModule.getZhiweiName((byte) lianmengZhiwei);
                        } else
                        {
                            ss += "暂无帮会";
                        }
                    }
                    Tool.myDrawText(ss, 29 + 10, sx_y + 8 + (27 + 4) * i, 0X00, 0XC8, 0X00, 0, 0); //绿
                } else if (array[0] <= 190 && array[0] != 118)
                {
                    Tool.myDrawText(ITEM.getItemKName(array[0], (byte) 0) + "   " + num1, 29 + 10, sx_y + 8 + (27 + 4) * i, 255, 235, 2, 0, 0);
                } else
                {
                    Tool.myDrawText(ITEM.getItemKName(array[0], (byte) 0) + "   " + num1, 29 + 10, sx_y + 8 + (27 + 4) * i, 0, 100, 200, 0, 0);
                }
            }
        }
        if (temp_w != 0)
        {
            // Maps sx_y, which runs from 0 to -temp_w relative to the top, onto the thumb range
            // top+17 to top+17+track.
            roll_hk = ((box_y + 10) + 17) - ((imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) * (sx_y - (box_y + 10))) / temp_w;
            Tool.tby_drawpic(imgRoll_bz, 489, roll_hk, 0, 0, imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
        }
    }

    /**
     * Draws the skill list on the left, then the intro and action buttons on the right. All input
     * is ignored while isW is nonzero.
     */
    static void drawViewNetNpcSkillsInfo()
    {
        int box_x = 23;
        int box_y = 68;
        int box_w = 488;
        int box_h = 232;

        Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
        Tool.tby_drawpic(imgRoll_jt_up, 252, box_y + 11, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_jt_down, 252, (box_y + box_h) - 11 - imgRoll_jt_down.getHeight(), 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
        Tool.tby_drawpic(imgRoll_line, 255, box_y + 26, 0, 0, imgRoll_line.getWidth(), imgRoll_line.getHeight(), 0);
        Tool.drawmenubox1(109 - 74, box_y + 11, 214, 211, 11, 1,true);
        int count = tecPriceArray.length;
		// 滚动条 拖动列表区域
        if (robotol_init.isDragIn(48, box_y + 10, 188, 213) == 1 && isW == 0)
        {
            isScroll = true;
            Sx_offY = Sx_text_y + (robotol_init.mouse_off_y << 1);
        }

        if (!robotol_init.isPointDown && Sx_text_y != Sx_offY) {
            Sx_text_y = Sx_offY;
        }

        // 滚动条 滚动区域
        if (robotol_init.isDragIn(250, box_y + 7, imgRoll_bz.getWidth() + (16 + 9), (imgRoll_line.getHeight() - 2) + 20 + 10 * 2) == 1 && isW == 0)
        {
            if (robotol_init.mouse_init_y > roll_hk - 10
                    && robotol_init.mouse_init_y < roll_hk + imgRoll_bz.getHeight() + 10) 
            {
                isRoll = true;
            }
            if (isRoll) 
            {
                hk_offY = hk_text_y + robotol_init.mouse_off_y;
            }
        }
        if (robotol_init.mouse_init_y == 0)
            isRoll = false;
        if (!robotol_init.isPointDown && hk_text_y != hk_offY)
            hk_text_y = hk_offY;


        // Rows are 29 px with 6 px gaps in a 169 px viewport, so five rows give exactly 0.
        int temp_w = (count * 29  + (count - 1) * 6) - 169;
        if (isScroll && Game.off_h != 0) {
            Sx_offY += Game.off_h / 5;
            if (Tool.ABS(Game.off_h / 5) <= 0) {
                Sx_text_y = Sx_offY;
            }
        }
        int sx_y = ( ((box_y + 10 + 24) + Sx_offY) - (hk_offY * temp_w)
                / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2));
        if (sx_y < (box_y + 10 + 24) - temp_w) 
            {
            sx_y = (box_y + 10 + 24) - temp_w;
            if (temp_w != 0) {
                Sx_text_y = (hk_offY * temp_w)
                        / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2) - temp_w;
                hk_offY = ((Sx_offY + temp_w) * (imgRoll_line.getHeight()
                        - imgRoll_bz.getHeight() - 2))
                        / temp_w;
            }
        }
        if (sx_y > box_y + 10 + 24) 
        {
            sx_y = box_y + 10 + 24;
            if (temp_w != 0) 
            {
                Sx_text_y = (hk_offY * temp_w)
                        / (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2);
                hk_offY = (Sx_offY * (imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)) / temp_w;
            }
        }


        // The list top is box_y+10+24 = 102. The same rectangle is passed to cutImageSetClip below
        // so icons stay inside the list.
        Tool.g1.setClip(48, box_y + 10 + 24 , 188, 169);
        int startY = (box_y + 10 + 24) - (29 + 6);
        int stopY = (box_y + 10 + 24) + 169;

        for (int i = 0; i < count; i++) {
            int sssY = sx_y + (29 + 6) * i;
            if (sssY < startY) {
                continue;
            }
            if (sssY > stopY) {
                break;
            }
            TEC_PRICE tp = tecPriceArray[i];
            String name = tp.name;
            String level = "等级：" + tp.level;
            int col = 0x64323232;

            if (ui_second_sel == i) {
                col = 0x64FF0000;
            }
            Tool.fillRect(Tool.g1, 48 , sx_y + ((29 + 6) * i), 188, 29, col);
            Tool.cutImageSetClip(imgManTec, 48 + 2, sx_y + 2 + ((29 + 6) * i), 24, 24, tp.imgID,48, 102,188,169 );
            if (tp.level > 0) {
                Tool.myDrawText(name, 48 + 26, sx_y + 12 + ((29 + 6) * i),0xff,
                        0xeb, 0x02, 0, 0);
                Tool.myDrawText(level, 106 + 126 - GameFont.stringWidth(level),
                        sx_y + 12 + ((29 + 6) * i),0xff, 0xeb,
                        0x02, 0, 0);
            } else {
                Tool.myDrawText(name, 48 + 26, sx_y + 12 + ((29 + 6) * i),0x92,
                        0xa0, 0xb8, 0, 0);
                Tool.myDrawText(level, 106 + 126 - GameFont.stringWidth(level),
                        sx_y + 12 + ((29 + 6) * i), 0x92, 0xa0,
                        0xb8, 0, 0);
            }

            // A tap on a row selects it for the intro and buttons on the right.
            if (robotol_init.isPointIn(48, sx_y + ((29 + 6) * i), 188, 29) == 1 && isW == 0)
            {
                soundManage.playHisMusic();
                ui_second_sel = i;
                robotol_init.cleanPoint();
            }
        }
        if (count == 0) {
            Tool.myDrawText("暂无技能", 48 + 4, sx_y + 12,0xff, 0xeb, 0x02, 0, 0);
        }
        // 画滚动条 滚动部分
        if (temp_w != 0) 
        {
            roll_hk = ((box_y + 10 + 24) - 7)
                    - ((imgRoll_line.getHeight() - imgRoll_bz.getHeight() - 2)
                            * (sx_y - (box_y + 10 + 24))) / temp_w;
            Tool.tby_drawpic(imgRoll_bz, 253,
                    roll_hk, 0, 0, imgRoll_bz.getWidth(),
                    imgRoll_bz.getHeight(), 0);
        }
        // The clip is reset before the right panel, which lies outside the list clip.
        Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());

         Tool.drawmenubox1(269,  218 - 139, 230, 177, 11, 1,true);

         if (count > 0){
             // 技能介绍
             TEC_PRICE currentTp = tecPriceArray[ui_second_sel];
             Tool.drawIntroBox(Tool.breakLongString(currentTp.intro, 210, GameFont.getHeight(), null, null, null), 0, 279, 89, 210, 157, 0, 1, "e3ffb3");

             //升级按钮
             int imgTemp;
             int[] widhei_pic1, widhei_pic3;
             // money -999 hides the learn/upgrade button. money -1 keeps the branch but draws no
             // button.
             if (currentTp.money != -999) {

            	 if (currentTp.level <= 0) {
            		 //学习  
            		 imgTemp = state_zi_study;
            	 }else  {
            		 //升级
            		 imgTemp = state_zi_studyup; 
            	 }

            	     // 画学习 或升级字样
                     if (currentTp.money != -1) {
                    	 ANI_MAP.draw(aniNetNpcNormal, 284, 261, imgTemp, 0, 0);
                         widhei_pic1 = ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, imgTemp, 0);
                         if (robotol_init.isPointIn(284, 261,
                                     widhei_pic1[0], widhei_pic1[1]) == 1 && isW == 0) 
                         {		//点击升级
                             soundManage.playHisMusic();

                             // skill_sel records which action the confirm hint is for: 0 is a
                             // single step, 1 is the one-click upgrade.
                             skill_sel = 0;
                             gotoHint(getTecPriceHintStr(currentTp));
                             robotol_init.cleanPoint();
                         }
                     }
             }

             // 一键升级按钮
            		 imgTemp = 33;
            		 ANI_MAP.draw(aniNetNpcNormal, 391, 264, imgTemp, 0, 0);
                      widhei_pic3 = ANI_MAP.getFrameWidthHeight(aniNetNpcNormal, imgTemp, 0);
                      if (robotol_init.isPointIn(391, 264, widhei_pic3[0], widhei_pic3[1])== 1 && isW == 0) 
                      {		
                          soundManage.playHisMusic();
                          skill_sel = 1;
                          gotoHint("是否要将该技能一键升级？");
                          robotol_init.cleanPoint();
                      }
         }
    }


    /**
     * Builds the confirm text, listing only costs above zero. The current copper balance (money)
     * is always appended.
     */
    static String getTecPriceHintStr(TEC_PRICE tp) {
    	String hintStr;
    	hintStr = "提升此技能，将要消耗 ";
    	if (tp.money > 0) {
    		hintStr += (" 铜 " + tp.money);
    	}    

    	if (tp.score > 0) {
    		hintStr += (" 银 " + tp.score);
    	}    	

    	if (tp.nengliangkuai > 0) {
    		hintStr += (" 金 " + tp.nengliangkuai);
    	}   

    	if (tp.tecPoint > 0) {
    		hintStr += (" 经验 " + tp.tecPoint);
    	}

    	hintStr += "是否确定？";
    	hintStr += ("当前剩余铜 " + money);
    	return hintStr;
    }

}
