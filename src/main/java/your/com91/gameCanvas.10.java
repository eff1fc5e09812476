package your.com91;

import javax.microedition.lcdui.Image;

public class gameCanvas
{
	/**
	 * Returned by isTaskCanDel for tasks whose isLieMo is not 1.
	 */
	static byte isGiveUp;
	
	/// 详情文字拖动偏移
	static int Sx_offY2=0;
	/// 详情文字当前偏移
	static int Sx_text_y2=0;
	/// 滚动块拖动偏移
	static int hk_offY2=0;
	/// 滚动块当前偏移
	static int hk_text_y2=0;
	/// 是否正在拖动滚动块
	static boolean isRoll2=false;
	/// 当前选中的任务
	static int	currentSelTaskID;	
	/// 任务详情文字
	static String taskinFromationDeltail= null;	
	static Image imgRoll_jt_up;
	static Image imgRoll_jt_down;
	static Image imgRoll_line;
	static int trans_mapID;
	static Image imgRoll_bz;
	/// 滚动块纵坐标
	static int	roll_hk2;

	/**
	 * 任务详情:已有详情文字时带滚动条绘制,否则先组出详情文字
	 */
	public static void drawViewTaskDetail(int x,int y,int width,boolean isMainTask)
	{
        int taskTID=-1;
		T_Vector.vec_create();
		int h = GameFont.getHeight();
		int temp_h=h+5;
		TASK t=getTask(currentSelTaskID);
		
		int allWidth=width;
		int sy=y;
		int allHeight=Tool.getScreenHeight()-130;
		/// 位置
		int sx=x;
		int temp_allHeight=sy+allHeight-h*3-10;
		
		if(shopScreen.Bag_Chice > 0)
			sy-=shopScreen.Bag_Chice*temp_allHeight-7-(sy+50);
		int left_x=x+10;
		
		// Two-pass flow: a call with no text only builds it, and the following call draws it.
		if(taskinFromationDeltail != null)
		{
			sx+=10;
			int text_y=sy+(temp_h+5);
			int sx_w;
			int sx_y;
			
			// The wrapped lines are cached in shopScreen and rebuilt only when null, so they must
			// be cleared whenever the detail text changes.
			if(shopScreen.itemIntroArray == null)
				shopScreen.itemIntroArray=Tool.breakLongString(taskinFromationDeltail,allWidth-30,GameFont.getHeight(),null,null,null);	
												
			int onePageCount = 5;
			int maxSize = shopScreen.itemIntroArray.length;
			// Track and viewport are about 120 px tall; the track image is drawn as two 60-px
			// slices to fill it.
			int line_h2 = 120;
			int line_x = x+width-5;
			int line_y = y;

			if(maxSize > onePageCount)
			{
				Tool.tby_drawpic(imgRoll_jt_up, line_x-3, line_y-14, 0, 0, imgRoll_jt_up.getWidth(), imgRoll_jt_up.getHeight(), 0);
				Tool.tby_drawpic(imgRoll_jt_down, line_x-3, line_y+line_h2+2, 0, 0, imgRoll_jt_down.getWidth(), imgRoll_jt_down.getHeight(), 0);
				Tool.tby_drawpic(imgRoll_line, line_x, line_y, 0, 0, imgRoll_line.getWidth(), 60, 0);
				Tool.tby_drawpic(imgRoll_line, line_x, line_y+60, 0, 60, imgRoll_line.getWidth(), 60, 0);	
			}
			
			// Dragging in the text area, minus the scrollbar column, moves the text; the new
			// offset is kept only after release.
			if(robotol_init.isDragIn(x, y,width-7, 121) == 1)
				Sx_offY2=Sx_text_y2+robotol_init.mouse_off_y;
			if(!robotol_init.isPointDown && Sx_text_y2!=Sx_offY2)
				Sx_text_y2=Sx_offY2;
											
			if(robotol_init.isDragIn(line_x-2, line_y+1, imgRoll_bz.getWidth(), 118) == 1 )
			{
				// Thumb dragging latches only when the press started on the thumb itself.
				if(robotol_init.mouse_init_y>roll_hk2 && robotol_init.mouse_init_y<roll_hk2+imgRoll_bz.getHeight())
					isRoll2=true;
				
				if(isRoll2)
				{		
					hk_offY2=hk_text_y2+robotol_init.mouse_off_y;
				}
			}
			
			// A zero press origin is treated as no press, which ends any thumb drag.
			if(robotol_init.mouse_init_y == 0)
				isRoll2 = false;
				
			if(!robotol_init.isPointDown && hk_text_y2!=hk_offY2)
			{
				hk_text_y2=hk_offY2;
			}
				
			sx_w=(temp_h+5) * maxSize - 121;
			// Text offset plus scaled thumb offset. Example: line pitch 26, 8 lines gives sx_w 87;
			// with a 20-px thumb the travel is 98, so a thumb moved 49 shifts the text up about
			// 43.
			sx_y  = Sx_offY2+line_y - hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2);
			// Clamp at the bottom: text cannot rise more than sx_w above the viewport top. When
			// both offsets are rebased, the next drag continues from the clamped spot.
			if(sx_y < line_y - sx_w)
			{
				sx_y = line_y - sx_w;
				// With five lines or fewer sx_w is zero or negative, so both offsets are forced
				// back to 0.
				if(maxSize <= onePageCount)
					Sx_offY2 = hk_offY2 = 0;
				
				// Guards the divisions below when the text exactly fills the viewport.
				if(sx_w != 0)
				{
					Sx_text_y2 = hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2)-sx_w;
					hk_offY2 = (Sx_offY2+sx_w)*(line_h2-imgRoll_bz.getHeight()-2)/sx_w;
				}

			}
			
			// Clamp at the top: the first line never drops below the viewport top.
			if(sx_y > line_y)
			{
				sx_y = line_y;
				if(sx_w != 0)
				{
					Sx_text_y2 = hk_offY2*sx_w/(line_h2-imgRoll_bz.getHeight()-2);
					hk_offY2 = Sx_offY2*(line_h2-imgRoll_bz.getHeight()-2)/sx_w;
				}
				
			}
			
			// Text lines outside the 121-px viewport are clipped. The arrows and track are drawn
			// before this clip is set.
			Tool.g1.setClip(x, y, width, 121);
				
			for (int i = 0; i < maxSize; i++) 
			{
				Tool.drawChatInfomation(shopScreen.itemIntroArray[i], sx, sx_y+(temp_h+5)*i,
						Tool.getScreenWidth(), Tool.getScreenHeight(),null, null,null,x, y, width, 121,"e3ffb3");
			}
			
			if(maxSize  > onePageCount)
			{		
				// Maps sx_y in [line_y - sx_w, line_y] onto a thumb position between line_y + 1
				// and line_y + 1 + travel.
				roll_hk2=(line_y+1)-(line_h2-imgRoll_bz.getHeight()-2)*(sx_y-line_y)/sx_w;	
				Tool.tby_drawpic(imgRoll_bz, line_x - 2, roll_hk2, 0,0,imgRoll_bz.getWidth(), imgRoll_bz.getHeight(), 0);
			}
			/// 页数
			int roll_page;
			if(shopScreen.itemIntroArray.length <= 5)
			    return;
			// Page count is the ceiling of lines over five, for example 12 lines give 3 pages.
			if(shopScreen.itemIntroArray.length/5 * 5 <shopScreen.itemIntroArray.length)
			    roll_page = shopScreen.itemIntroArray.length/5 + 1;
			else
			    roll_page = shopScreen.itemIntroArray.length/5;
		}
		else
		{
			StringBuffer strBuf = new StringBuffer();

			if(taskDetailIntro != null)
				strBuf.append(taskDetailIntro);
			
			// For tasks with isLieMo equal to 1, only the intro is shown, with no target,
			// conditions or reward.
			if(t == null || t.isLieMo != 1)
			{
				if(taskTarget != null)
				{
					strBuf.append("&#05e649");
					strBuf.append("目标").append(":#");
					strBuf.append(taskTarget);
				}
				
				if(taskTID != -1)
				{
					int allReadyCount = 0;
					if(t != null)
					{
						int size1=t.termArray.length;
						for(int ii=0;ii<size1;ii++)
						{
							taskTID = t.termArray[ii].taskT;
							int am = t.termArray[ii].tID;
							int ct =t.termArray[ii].tCount;
							String tname =t.termArray[ii].termName;
							String name = t.termArray[ii].TasName;
							allReadyCount = t.termArray[ii].allReadyCount;
							
							strBuf.append("&#fffe8c");
							strBuf.append("完成条件").append(":#");
							// A non-null taskTStr replaces the generated text for every condition.
							if(taskTStr != null)
							{
								strBuf.append(taskTStr);
							}
							else
							{
								switch(taskTID)
								{
									case 0:
										strBuf.append("需要物品").append("#fffe8c").append(tname);
										// Item progress uses the shared nowItemCount, not a
										// per-condition count.
										if(nowItemCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 1:
										strBuf.append("消灭敌人").append("#fffe8c").append(tname);
										if(allReadyCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 5:
									case 2:
									case 3:
									case 4:
										if(taskTID==2)
											strBuf.append("需要金币");
										else if(taskTID == 3)
											strBuf.append("需要声望");
										else if(taskTID ==4)
											strBuf.append("人物等级");
										else if(taskTID ==5)
											strBuf.append("需要头衔");
										
										if(taskTID==5)
										{
											// Title conditions index chenghaoArray by tID, so the
											// array must be set and long enough.
											strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
										}
										else
											strBuf.append("#05e649").append(">").append(ct).append("#");
	
										break;
										case 6:
											{
												strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
											}
										break;
										case 11:
											strBuf.append(name);
										break;
								}
							}
						}
					}
					else
					{
						// Untaken tasks read conditions from ungetTaskInfo, and allReadyCount
						// stays 0 here, so kill progress shows 0.
						int size1=ungetTaskInfo.termArray.length;
						for(int i=0;i<size1;i++)
						{
							taskTID = ungetTaskInfo.termArray[i].taskT;
							int am = ungetTaskInfo.termArray[i].tID;
							int ct =ungetTaskInfo.termArray[i].tCount;
							String tname =ungetTaskInfo.termArray[i].termName;
							String name = ungetTaskInfo.termArray[i].TasName;
							
							strBuf.append("&#fffe8c");
							strBuf.append("完成条件").append(":#");
							if(taskTStr != null)
							{
								strBuf.append(taskTStr);
							}
							else
							{
								switch(taskTID)
								{
									case 0:
										strBuf.append("需要物品").append("#fffe8c").append(tname);
										if(nowItemCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
									break;
									case 1:
										strBuf.append("消灭敌人").append("#fffe8c").append(tname);
										if(allReadyCount >= ct)
											strBuf.append("##05e649");
										else
											strBuf.append("##6e6e6e");
										strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");

									break;
									case 5:
									case 2:
									case 3:
									case 4:
										if(taskTID==2)
											strBuf.append("需要金币");
										else if(taskTID == 3)
											strBuf.append("需要声望");
										else if(taskTID ==4)
											strBuf.append("人物等级");
										else if(taskTID ==5)
											strBuf.append("需要头衔");
										
										if(taskTID==5)
											strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
										else
											strBuf.append("#05e649").append(">").append(ct).append("#");
	
										break;
										case 6:
											{
												strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
											}
										break;
										case 11:
											strBuf.append(name);
										break;		
								}
							}
						}	
					}
				}
				
				if(awardStr != null)
				{
					strBuf.append("&#fffe8c").append("奖励").append(":#");
					strBuf.append(awardStr);
				}
				
				if(selAwardStr != null)
				{
					strBuf.append("&#fffe8c");
					strBuf.append("可选物品").append("#");
					strBuf.append(selAwardStr);
				}							
			}
			taskinFromationDeltail = strBuf.toString();
		}
	}
	
	static String	taskTStr = null;
	static String[] chenghaoArray= null;
	static int nowItemCount = 0;
	static String taskDetailIntro = null;
	/// 奖励
	static String awardStr = null;
	/// 目标
	static String taskTarget = null;
	/// 可选奖励
	static String selAwardStr = null;
	static UNGET_TASK_INFO ungetTaskInfo = null;

	/**
	 * A trans_mapID of -1 means there is no target to path to.
	 */
	static byte isCanFindPath()
	{
		return (byte)(trans_mapID != -1 ? 1: 0);
	}
	
	/**
	 * t must not be null. Tasks with isLieMo equal to 1 always report 1, and others report
	 * isGiveUp.
	 */
	static byte isTaskCanDel(TASK t)
	{
		return (byte)(t.isLieMo != 1 ? isGiveUp : 1);
	}
	
	/**
	 * 组出任务详情文字
	 * @param t 任务,为空时用未接任务信息
	 */
	static String getTaskDetail(TASK t)
	{
		int taskTID = -1;
		// Clearing the cached text first means each call rebuilds the detail text from the current
		// static fields.
		taskinFromationDeltail = null;
		if(taskinFromationDeltail == null)
		{
			StringBuffer strBuf = new StringBuffer();

			if(taskDetailIntro != null)
			{
				strBuf.append(taskDetailIntro);
			}
						
			if(taskTarget != null)
			{
				strBuf.append("&#05e649");
				strBuf.append("目标").append(":#");
				strBuf.append(taskTarget);
			}
						
			if(taskTID != -1)
			{			
				int allReadyCount = 0;
				// A null t falls back to ungetTaskInfo, which must then be non-null.
				if(t != null)
				{
					int size1=t.termArray.length;									
					for(int ii=0;ii<size1;ii++)
					{
						taskTID = t.termArray[ii].taskT;
						int am = t.termArray[ii].tID;
						int ct =t.termArray[ii].tCount;
						String tname =t.termArray[ii].termName;
						String name = t.termArray[ii].TasName;
						allReadyCount = t.termArray[ii].allReadyCount;
						
						strBuf.append("&#fffe8c");
						strBuf.append("完成条件").append(":#");
						if(taskTStr != null)
						{
							strBuf.append(taskTStr);
						}
						else
						{
							switch(taskTID)
							{
								case 0:
									strBuf.append("需要物品").append("#fffe8c").append(tname);
									if(nowItemCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
								break;
								case 1:
									strBuf.append("消灭敌人").append("#fffe8c").append(tname);
									if(allReadyCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
		
								break;
								case 5:
								case 2:
								case 3:
								case 4:
									if(taskTID==2)
										strBuf.append("需要金币");
									else if(taskTID == 3)
										strBuf.append("需要声望");
									else if(taskTID ==4)
										strBuf.append("人物等级");
									else if(taskTID ==5)
										strBuf.append("需要头衔");
									
									if(taskTID==5)
									{
										strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
									}
									else
										strBuf.append("#05e649").append(">").append(ct).append("#");

									break;
									case 6:
										{
											strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
										}
									break;
									case 11:
										strBuf.append(name);
									break;	
							}
						}
					}
				}
				else
				{
					int size1=ungetTaskInfo.termArray.length;
					for(int ii=0;ii<size1;ii++)
					{
						taskTID = ungetTaskInfo.termArray[ii].taskT;
						int am = ungetTaskInfo.termArray[ii].tID;
						int ct =ungetTaskInfo.termArray[ii].tCount;
						String tname =ungetTaskInfo.termArray[ii].termName;
						String name = ungetTaskInfo.termArray[ii].TasName;
						strBuf.append("&#fffe8c");
						strBuf.append("完成条件").append(":#");
						if(taskTStr != null)
						{
							strBuf.append(taskTStr);
						}
						else
						{
							switch(taskTID)
							{
								case 0:
									strBuf.append("需要物品").append("#fffe8c").append(tname);
									if(nowItemCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(nowItemCount).append("#/").append("#05e649").append(ct).append("#");
								break;
								case 1:
									strBuf.append("消灭敌人").append("#fffe8c").append(tname);
									if(allReadyCount >= ct)
										strBuf.append("##05e649");
									else
										strBuf.append("##6e6e6e");
									strBuf.append(allReadyCount).append("#/").append("#05e649").append(ct).append("#");
		
								break;
								case 5:
								case 2:
								case 3:
								case 4:
									if(taskTID==2)
										strBuf.append("需要金币");
									else if(taskTID == 3)
										strBuf.append("需要声望");
									else if(taskTID ==4)
										strBuf.append("人物等级");
									else if(taskTID ==5)
										strBuf.append("需要头衔");
									
									if(taskTID==5)
										strBuf.append("#05e649").append(">=").append(chenghaoArray[am]).append("#");
									else 
										strBuf.append("#05e649").append(">").append(ct).append("#");

									break;
									case 6:
										{
											strBuf.append("上交").append("#fffe8c").append(tname).append("#").append("数量").append("#05e649").append(ct).append("#");
										}
									break;
									case 11:
										strBuf.append(name);
									break;	
							}
						}
					}
				}
			}
			
			// Unlike the draw version, this always adds a reward section, with a no-reward line
			// when awardStr is null.
			strBuf.append("&#fffe8c");
			strBuf.append("奖励").append(":#");
			if(awardStr != null)
				strBuf.append(awardStr);
			else
				strBuf.append("#fffe8c").append("无奖励").append("#");
			
			if(selAwardStr != null)
			{
				strBuf.append("&#fffe8c");
				strBuf.append("可选物品").append("#");
				strBuf.append(selAwardStr);
			}	
			
			taskinFromationDeltail = strBuf.toString();
		}

		return taskinFromationDeltail;
	}
}
