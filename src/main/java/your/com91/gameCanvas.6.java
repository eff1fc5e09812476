package your.com91;

import javax.microedition.lcdui.Image;

public class gameCanvas {
	/**
	 * 用于保存ITEMTYPEINFO数据
	 */
	static ITEMTYPEINFO itemType[];

	static int temp_size = 12;// 对话框的大小

	static T_Vector taskVec = null;

	static int remainTime = 0;

	static Image imgKeyPressed = null;
	static int updateFrame = 0;
	static Map map = new Map();

	static int taskTypeSel = 0;
	
	/**
	 * 未接任务的数组
	 */
	static UNGET_TASK_INFO[] ungetTaskArray = null;
	/**
	 * 判断任务是否达成的向量表
	 */
	static T_Vector checkCanFinishTaskVec = null;
	
	/**
	 * 商店物品列表
	 */
	static GOOD_INFO[] goodList = null;
	
	/**
	 * 绘制商店背景
	 */
	static void drawShopBg() {
		LXSMap lxsmap = map.lxsmap;
		// The buffered map image is reused when present, and otherwise the map is redrawn piece by
		// piece.
		if(LXSMap.imgMapBuffer != null) {
			drawBufferMap();
		}
		else {
			bigWorldMap.drawRectByRect();
		}
	}
	
	static void drawRemainTime() {
		// Nothing is drawn unless remainTime is positive. The text is centred horizontally and set
		// one font height plus 5 pixels above the bottom edge.
		if(remainTime > 0) {
			String str = strDo.StrAddStrNoMalloc(strDo.intToStr(remainTime), "分钟后可获得奖励!");
			int w = Tool.myTextWidthHeight(str, 0, 0);
			int h = Game.S_font_h;
			Tool.myDrawText2(str, 
					(Tool.getScreenWidth() - w) >> 1, 
					Tool.getScreenHeight() - (h + 5), 
					0, 0, 
					255, 255, 255, 1, 0);
			
		}
		
	}

	/**
	 * 绘制商店物品列表
	 */
	static void drawGoodListView() {
		int oneRow = 25;
		Tool.myClearScreen(0, 0, 0);
      	int w = Tool.myTextWidthHeight("近期活动", 0, 0);
        int fontHeight = Game.S_font_h;
        
        int topHeight = 26;
        Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);
        String tempStr = "近期活动";
        if(robotol_init.currentState == 234) {
        	tempStr = "帮助信息";
        }
        Tool.myDrawText(tempStr, (Tool.getScreenWidth() - w) / 2, temp_size / 2 + 2, 255,255,200, 0, 0);
        
        int allHeight = Tool.getScreenHeight() - topHeight;
        int allWidth = Tool.getScreenWidth();
        int sX = (Tool.getScreenWidth() - allWidth) / 2;
        int sY = topHeight;
        
        int allSize = Tool.getArrayCount(goodList, 0);
        if(allSize > 0) {
        	int onePageCount = (allHeight - 20) / oneRow;
            int maxSize = allSize;
            // The page starts at the multiple of onePageCount at or below the selection. For
            // example, 4 rows per page and cT 6 give rows 4 to 7, cut off at allSize. onePageCount
            // must not be 0, so the list area needs at least 45 pixels below the 26-pixel title
            // bar.
            int startCount = (mainMenu.cT / onePageCount) * onePageCount;
            int stopCount;
            
          if(startCount + onePageCount < maxSize) {
          	stopCount = startCount + onePageCount;
          }
          else {
          	stopCount = maxSize;
          }
          int currentY = sY;
          Tool.drawGreenRect(sX, sY, allWidth - 12, allHeight);
         
          // The 12-pixel strip to the right holds the scroll arrow, so the rows are narrowed by 12
          // only after the arrow has been drawn.
          Tool.drawButtonArrow(sX + allWidth - 12, sY, allHeight, maxSize, mainMenu.cT);
          allWidth -= 12;
          for(int row = startCount; row < stopCount; row++) {
          	Tool.drawBlueRect(sX, currentY, allWidth, oneRow);

          	// 加入触屏
                if(1 == robotol_init.isPointIn(sX, currentY,
                		allWidth , oneRow)) {
                	soundManage.playHisMusic();
                //没有选择当前卡片,需要选择，再点击为使用
                  if( mainMenu.cT == row) {
                      robotol_init.setKeyPoint(4,sX,
                    		  currentY,allWidth ,oneRow);
                  } else {
                	  mainMenu.cT = row;
                   }
                  robotol_init.cleanPoint();
               }
              if(mainMenu.cT == row) {
              	Tool.drawYellowRect(sX, currentY, allWidth, oneRow);
              }
              
              String str = goodList[row].name;
              w = Tool.myTextWidthHeight(str, 0, 0);
              int nameFontHeight = Game.S_font_h;
              Tool.myDrawText(str, 
              		sX + 3 + (allWidth - (w + 12)) / 2, 
              		currentY + 5, 
              		255, 255, 200, 0, 0);
              
              currentY += oneRow;
              
          }
          
          Tool.rightButtonOffset = 15;
          Tool.drawButton(1, 1);
        } 
        else {
        	String t = "暂无活动！";
        	Tool.drawGreenRect(sX, sY, allWidth, allHeight);
            w = Tool.myTextWidthHeight(t, 0, 0);
            int strHeight = Game.S_font_h;
            Tool.myDrawText(t, 
            		(Tool.getScreenWidth() - w) >> 1, 
            		(Tool.getScreenHeight() - strHeight) >> 1, 
            		255, 255, 200, 0, 0);
          
            Tool.drawButton(1, 1);
          
        }
	}

	static String getIsZhuName(byte isZhu, byte isMeiri) {

		String str = "";
		// Values below 10 go through the first switch, including negative bytes, which get the
		// "other" label. From 10 upward only 11 has its own label. Types 2 and 3 share a label.
		// The daily variant is used only when isMeiri is exactly 1.
		if ( isZhu < 10) {
			switch (isZhu) {
			case 1:
				if (isMeiri == 1) {
					str = "【主线每日】";
				} else
					str = "【主线】";
				break;
			case 2:
				if (isMeiri == 1) {
					str = "【支线每日】";
				} else
					str = "【支线】";
				break;

			case 3:
				if (isMeiri == 1) {
					str = "【支线每日】";
				} else
					str = "【支线】";
				break;
			case 4:
				if (isMeiri == 1) {
					str = "【工会每日】";
				} else
					str = "【工会】";
				break;
			case 5:
				if (isMeiri == 1) {
					str = "【活动每日】";
				} else
					str = "【活动】";
				break;
			default:
				if (isMeiri == 1) {
					str = "【其他每日】";
				} else
					str = "【其他】";
			}
		} else {
			switch (isZhu) {
			
			case 11:
				if (isMeiri == 1) {
					str = "【联盟每日】";
				} else
					str = "【联盟】";
				break;
			
			default:
				if (isMeiri == 1) {
					str = "【其他每日】";
				} else
					str = "【其他】";
			}
			
		}
		return str;

	}
	
	static void releaseUngetTaskArray() {
			ungetTaskArray = null;
	}
	
	/**
	 * Returns null for any num outside 0 to 2.
	 */
	static String drawTaskName(int num) {
		String str = null;
		switch(num) {
		case 0:
			str = "已接任务";
			break;
		case 1:
			str = "未接任务";
			break;
		case 2:
			//近期信息
			str = "近期活动";
			break;
		}
		return str;
	}

	// 绘制任务列表
	static void drawTaskView() {

		int allWidth = Tool.getScreenWidth() - 12;

        int allHeight = Tool.getScreenHeight() - robotol_init.wy_button_0leftright.getHeight() * 2;
        
        int sy = 26;
		int sx = 15 + 5;
		T_Vector tempVec = taskVec;
		try {
			
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			for(int i = 0; i < 3; i++) {
				// Each tab's x is its index times its own label width plus 20, and the hit box
				// uses the same width and a height of 24.
				if (robotol_init.isPointIn(i * (GameFont.stringWidth(drawTaskName(i)) + 20) , 0,
						(GameFont.stringWidth(drawTaskName(i)) + 20), 24) == 1) {
					soundManage.playHisMusic();
					taskTypeSel = i;
					// Switching tabs resets the selection to 0 so cT is not left pointing past the
					// end of the new list.
					mainMenu.cT = 0;
					robotol_init.cleanPoint();
					
				}
				if(i == taskTypeSel) {
					Tool.drawTitle_Frame(drawTaskName(i), i * (GameFont.stringWidth(drawTaskName(i)) + 20) + 0, 
							0, GameFont.stringWidth(drawTaskName(i)), 0, 2);
					
				}
				else {
					Tool.drawTitle_Frame(drawTaskName(i), i * (GameFont.stringWidth(drawTaskName(i)) + 20) + 0, 
							0, GameFont.stringWidth(drawTaskName(i)), 0, 1);
				}
			}
			int allSize = 0;
			if(taskTypeSel == 0) {
				allSize = T_Vector.vec_getSize(tempVec);
			}
			else {
				// When the untaken-task list has not been fetched yet, the current state is saved
				// and a request is sent. Nothing else is drawn this frame, and the list is
				// expected to be filled before a later frame.
				if(ungetTaskArray == null) {
					//爲ungelTaskArray 賦值
					robotol_init.saveOldState();
					netDeal.sendAddChenghao2Ol(263, taskTypeSel);
					return;
				}
				//已经获得了任务列表。
				allSize = Tool.getArrayCount(ungetTaskArray, 0);
			}
			
			Tool.drawButtonArrow(allWidth, sy, allHeight, allSize, mainMenu.cT);
			Tool.drawmenubox1(0, sy, allWidth, allHeight, 11, 0, true);
			
			if (allSize > 0) {
				
				
				// Rows are fontHeight + 10 apart. count % maxRow is the row's slot on the page,
				// which works because startCount is a multiple of maxRow. maxRow must not be 0.
				int maxRow = (allHeight - 30) / (GameFont.getHeight() + 10 );
				int startCount = (mainMenu.cT / maxRow) * maxRow;
				int stopCount;
				if ((startCount + maxRow) < allSize) {
					stopCount = startCount + maxRow;
				} else {
					stopCount = allSize;
				}


				// The small font is used for the rows and Game.font is set back afterwards.
				Tool.g1.setFont(Game.smallFont);
				for (int count = startCount; count < stopCount; count++) {
					if (1 == robotol_init.isPointIn(sx, 41 + (count % maxRow) * (GameFont.getHeight() + 10),
							(allWidth - 20), 20)) {
						soundManage.playHisMusic();
						// 没有选择当前卡片,需要选择，再点击为使用
						if (mainMenu.cT == count) {
							robotol_init.setKeyPoint(4, sx, 41 + (count % maxRow) * (GameFont.getHeight() + 10),
									(allWidth - 20), 20);
						} else {
							mainMenu.cT = count;
						}
						robotol_init.cleanPoint();

					}
					
					// Rows are drawn only for tab 0 (taken tasks) and tab 1 (untaken tasks).
					if(taskTypeSel == 0) {
						if (mainMenu.cT == count) {
							Tool.drawSelectRect(10, 41 + (count % maxRow) * (GameFont.getHeight() + 10), 
									(allWidth - 20), 20, 26373, 1834790,
									26373);
						}
						TASK temp = (TASK) T_Vector.vec_elementAt(tempVec, count);
							String str = getTaskName(temp);
							// The text sits 5 pixels below the top of the 20-pixel selection box,
							// which starts at 41.
							Tool.drawChatInfomation(str, sx, 46 + (count % maxRow) * (GameFont.getHeight() + 10),
									Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
									0, 0, 
									Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
							if(checkCanFinishTaskVec != null) {
								if(T_Vector.vec_indexOf(checkCanFinishTaskVec, temp) 
										!= -1) {
									Tool.myDrawText("已完成", 
											(Tool.getScreenWidth() / 4) * 3,
											46 + (count % maxRow) * (GameFont.getHeight() + 10),
											255, 255, 255, 0, 0);
								}
								else {
									Tool.myDrawText("未完成", 
											(Tool.getScreenWidth() / 4) * 3,
											46 + (count % maxRow) * (GameFont.getHeight() + 10),
											134, 134, 134, 0, 0);
								}
							}
							else {
								Tool.myDrawText("未完成", 
										(Tool.getScreenWidth() / 4) * 3,
										46 + (count % maxRow) * (GameFont.getHeight() + 10),
										134, 134, 134, 0, 0);
							}
							
					
						
					}
					else if(taskTypeSel == 1){
						if (mainMenu.cT == count) {
							Tool.drawSelectRect(10, 41 + (count % maxRow) * (GameFont.getHeight() + 10), 
									(allWidth - 20), 20, 26373, 1834790,
									26373);
						}
						UNGET_TASK_INFO info = ungetTaskArray[count];
						String str = info.taskName;
						Tool.drawChatInfomation(str, sx, 46 + (count % maxRow) * (GameFont.getHeight() + 10),
								Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null,
								0, 0, 
								Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
						int r = 0;
						int g = 0; 
						int b = 0;
						switch(info.isZHU) {
						case 1:
							r=255;
							g=255;
							b=0;
							break;
						case 2:
							r=255;
							g=255;
							b=255;
							break;
						case 3:
							r=255;
							g=255;
							b=255;
							break;
						case 4:
							r=255;
							g=53;
							b=0;
							break;
						case 5:
							r=148;
							g=161;
							b=255;
							break;
						default:
							r=255;
							g=0;
							b=162;
						}
						Tool.myDrawText(getIsZhuName(info.isZHU, info.isMeiri), 
								(Tool.getScreenWidth() / 4) * 3 - GameFont.getHeight() * 3,
								46 + (count % maxRow) * (GameFont.getHeight() + 10),
								r, g, b, 0, 0);
						
					}
				}

				Tool.g1.setFont(Game.font);

			}

			Tool.drawTextButton("确定", 255, 255, 255, 5, 5);
			Tool.drawTextButton("返回", 255, 255, 255, 6, 6);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	

	//用于判断宠物是否可改变。
	static byte isCanChange(MONSTER m) {
		// Returns 1 only for a non-null monster whose isAlive is nonzero.
		if (m!= null && m.isAlive != 0) {
			return 1;
		}
		else {
			return 0;
		}
	}

	/**
	 * 绘制生命条(i 非0)或能量条(i 为0)及当前值/最大值。
	 * @return 绘制的总宽度
	 */
	static int drawLifeMagicNumber(int _x, int _y, int maxLife, int currentLife, int i) {

		int width = 0;
		// 35 pixels are kept for the four-character label before the bar and numbers.
		width += 35;
		if (i != 0) {
			Tool.myDrawText("生命:", _x, _y + robotol_init.tby_font_h / 2,
					255, 255, 255, 0, 0);
		
			Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
					Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );
			
			// The fill width is multiplied before dividing so integer division does not round it
			// to 0. For example, inner width 99, current 30 and max 60 give 49. maxLife must not
			// be 0.
			Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
					(Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
					* currentLife / maxLife, 5,
					197,
					75,
					8);
		}
		else {
			Tool.myDrawText("能量:", _x, _y + robotol_init.tby_font_h / 2,
					255, 255, 255, 0, 0);

			Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
					Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );
			

			Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
					(Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
					* currentLife / maxLife, 5,
					50,
					192,
					231);
		}
	
		// The returned width is 35, plus the width of the current value, plus 6 for the slash,
		// plus the width of the maximum.
		width += drawNumber(currentLife, _x + width, _y);
		Tool.myDrawText("/", _x + width, _y, 229, 231,50, 0, 0);
		width += 6;
		width += drawNumber(maxLife, _x + width, _y);
		
	
	return width;
	}
	
	static int drawAttributeNumber(int _x, int _y, int attributeValue, int attribute) {
		String str = ITEM.getItemKName(attribute, (byte)0);
		String temp = strDo.intToStr(attributeValue);
		return drawText1AndText2(str, temp, 0xFFE401, 0xF8FCC8, _x, _y);
	}
	

	static int drawExp(int _x, int _y, long _currentExp, long _nextExp) {
		
		int width = 0;
		Tool.myDrawText("经验:", _x, _y + robotol_init.tby_font_h / 2,
				255, 255, 255, 0, 0);
		width += 35;

		Tool.drawrect_line(_x + 35 , robotol_init.tby_font_h + _y + 1,
				Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4, 6, 0xE5E732 );
		// The product is computed in long, so large experience values do not overflow before the
		// division. _nextExp must not be 0.
		Tool.myDrawRect(_x + 35 + 1 , robotol_init.tby_font_h + _y + 2,
				(int) ((Tool.getScreenWidth() / 2 - robotol_init.tby_font_w * 4 - 1 )
				* _currentExp / _nextExp), 5,
				229,
				231,
				50);
		
		width += drawNumber(_currentExp , _x + width, _y);
		Tool.myDrawText("/", _x + width, _y, 229, 231, 50, 0, 0);
		width += 6;
		width += drawNumber(_nextExp, _x + width, _y);
		
		return width;
	}
	
	/**
	 * 绘制等级
	 * @return 绘制的宽度
	 */
	static int drawLevelNumber(int level, int _x, int _y) {
		int width = 0;
		Tool.myDrawText("等级:", _x, _y, 
				255, 255, 255, 0, 0);
		width += 35;
		width += drawNumber(level, _x + width, _y);
		return width;
	}
	
	
	
	static void drawBottom2(MONSTER m) {

		int bottomHeight =  0;
		int upX = 25;
		int upY = Tool.getScreenHeight() - bottomHeight + 10;
		 
		int i = upX + drawLifeMagicNumber(upX, upY,
				MONSTER.getMonsterAtt(m, 100, 2),
				MONSTER.getMonsterAtt(m, 100, 3), 1);
	}
	
	
	static void drawBottom(MONSTER m, int side, int j) {

		int bottomHeight =  80;
		int bottomX = 5, bottomY = Tool.getScreenHeight() - bottomHeight + 7;
		int temp_x = Tool.getScreenWidth()/2 - robotol_init.tby_font_w;
		 
		
		if (m != null) {
			// A nonzero j also draws the 80-pixel blue panel behind the info. Rows are spaced 22
			// pixels apart.
			if (j != 0) {
				Tool.drawBlueRect(0, Tool.getScreenHeight() - 80, Tool.getScreenWidth(), 80);
				 
				
			}
			int headX;
			headX = bottomX;
		
			int upX = headX - 5;
			int upY = bottomY;
			

			drawMonsterNameAndImage(m.monsterID, MONSTER.getMonsterName(m.monsterID, m), upX,
					robotol_init.tby_font_h / 2 + upY);
			
			upX = temp_x;
			int i = upX + drawLifeMagicNumber(upX, upY,
					MONSTER.getMonsterAtt(m, 100, 2),
					MONSTER.getMonsterAtt(m, 100, 3), 1);
			upY += 22;
			upX = headX + 6;
			
			
			 i = upX + drawLevelNumber(m.level, upX, robotol_init.tby_font_h / 2 + upY);

			upX = temp_x;
			 i = upX + drawLifeMagicNumber(upX, upY,
					MONSTER.getMonsterAtt(m, 101, 2),
					MONSTER.getMonsterAtt(m, 101, 3), 0);
			upY += 22;
			upX = temp_x;
			i = upX + drawAttributeNumber(upX, upY + 5,
					m.upAtt, 50
					);
			upX = i + 5;
			i = upX + drawAttributeNumber(upX, upY + 5,
					m.getTecAtt, 51
					);
			int w = 0;
			int star = 0;
			Tool.myDrawText("星级:", 11, upY + 3, 255, 255, 255, 0, 0);
			w = Tool.myTextWidthHeight("星级:", 0, 0);
			star = getMonsterStar(m);
			// A star count of 0 or below is shown as the text "0星" instead of star images.
			if(star > 0) {
				drawStar(w + 25, upY + 6, 0, star);
			}
			else {
				Tool.myDrawText("0星", w + 25, upY + 3, 255, 255, 255, 0, 0);
			}
			
		}
	
	}
	
	
	
	/**
	 * 返回物品名的颜色
	 * @return 物品名颜色的 RGB 三个分量
	 */
	static int[] getItemNameColor(ITEM it) {
		int array[] = new int[3];
		// A null item, a v of 0, or an item that isItemCanUse reports as 1 all get white.
		if(it == null || it.v == 0 || ITEM.isItemCanUse(it.itemID) == 1) {
			array[0] = 255;
			array[1] = 255;
			array[2] = 255;
		}
		else {
			int v = it.v;
			int type = ITEM.getItemType(it.itemID);
			// itemType must be loaded and indexed by the value getItemType returns.
			ITEMINFO info= ITEM.getItemInfo(itemType[type], it.itemID);
			// The thresholds step by a third of maxv on top of minv. For example, minv 10 and maxv
			// 30 give grey 100 below 20, 50 for 20 to 29, and 20 from 30 up.
			if( v < info.minv + info.maxv / 3) {
				array[0] = 100;
				array[1] = 100;
				array[2] = 100;
			}
			else if(v >= info.minv + info.maxv / 3 && v < info.minv + ((info.maxv / 3) << 1)) {
				array[0] = 50;
				array[1] = 50;
				array[2] = 50;
			}
			else if(v >= info.minv + ((info.maxv / 3 )<< 1)) {
				array[0] = 20;
				array[1] = 20;
				array[2] = 20;
			}
			else {
				array[0] = 255;
				array[1] = 255;
				array[2] = 255;
			}
		}
		
		return array;
	}
	
	static void drawAllReadySelectRect(int sx, int sy,int width, int height) {
		Tool.drawYellowRect(sx, sy, width, height);
		// The frame index (updateFrame / 2) % 2 switches between frames 0 and 1 every two updates.
		// The 14x21 image is placed two thirds of its width in from the right edge.
		Tool.cutImage(imgKeyPressed, sx + width - (imgKeyPressed.getWidth() / 3) * 2, sy, 14, 21, (updateFrame / 2)%2);

	}
	
	static int drawMonsterNameAndImage(int monsterID, String monsterName, int sx, int sy) {
		int startX = sx - 5;
		int startY = sy;
		int maxX;
		int color[] = MONSTER.getMonsterColorArray(monsterID);
		// The name starts 11 pixels right of sx, so the return value is 11 plus the text width.
		// For example, a 40-pixel name returns 51.
		startX += 16;
		String name = monsterName;
		Tool.myDrawText(name, startX, startY,
				color[0],
				color[1],
				color[2],
				0, 0);
		int w = Tool.myTextWidthHeight(name, 0, 0);
		int h = Game.S_font_h;
		maxX= startX + w - sx;
		return maxX;
	}
	
}
