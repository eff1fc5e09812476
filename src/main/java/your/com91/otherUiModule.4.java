package your.com91;

import java.util.Vector;

/*
 * This file shows one part of the otherUiModule class: the near-player list screen.
 * It draws the player list panel, handles scrolling and selection, and opens the
 * filter and private-chat actions. Members used here but declared in other parts:
 *   static void gotoVIEW_CURRENTPLAYER_HINT_STATE(FRIEND_OBJ_NET_NPC cp)
 *   static int getViewPlayerOnePageCount()
 *   static void initScrollRoll()
 *   static void drawBeTerm()
 *   static void drawNearNPC()
 *   static void saveRoll()
 */
public class otherUiModule
{
	static int currentSoloPlayerPage;
	static int currentTermPlayerPage;
	static int currentViewPlayerPage;
	static int maxViewPlayerPage;
static int menu_sel;
static int player_sel;
static int soloID;
static int soloSel;
static int termID;
static int termSel;
static String[] viewCPMenuArray;
static Vector cpArray=new Vector();
static Vector TeamArray=new Vector();
static Vector soloArray=new Vector();
static int cpSel=0;

static int player_title_player=4;//-6标题N个
static int player_zi_talk=10;//-N个说话
static int player_zi_shaixuan=12;//筛选按钮
static void drawViewNearPlayer() {
	Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod,
			0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud
					.getHeight(), 0);
	Tool.tby_drawpic(robotol_init.wy_backClose,
			Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7,
			7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
					.getHeight(), 0);
	// Every input check also requires currentState 401, so taps do nothing while another state is
	// active.
	if (robotol_init
			.isPointIn(Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose
							.getHeight()) == 1
			&& robotol_init.currentState == 401) {
		soundManage.playHisMusic();
		robotol_init.setKeyPoint(6,Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth()
						, robotol_init.wy_backClose.getHeight() 
				);
		initScrollRoll();
		robotol_init.cleanPoint();

	}
//人物按钮名称坐标
	int[] icon_x=new int[]{0,116,116+80};
	int[] off;
	for(int i=0;i<icon_x.length;i++){
		// The selected tab uses frame player_title_player+i (4..6) and the unselected one uses +3
		// (7..9).
		if(player_sel==i){
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_title_player+i,0);
			ANI_MAP.draw(gameCanvas.aniNearPlayer,icon_x[i]+21,37-off[1]/2, player_title_player+i, 0, 0);
		}else{
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_title_player+i+3,0);
			ANI_MAP.draw(gameCanvas.aniNearPlayer,icon_x[i]+21,37-off[1]/2, player_title_player+i+3, 0, 0);
		}
			if(robotol_init.isPointIn(icon_x[i]+21,  37-off[1]/2,
					off[0], off[1])==1&& robotol_init.currentState==401){
				soundManage.playHisMusic();
				player_sel=i;
				doPlayer_sel(player_sel);
				initScrollRoll();
				robotol_init.cleanPoint();
			}
	}	
	
	
	
	switch(player_sel){
	case 0:drawNearPlayer();
	break;
	case 1:drawBeTerm();
	break;
	case 2:drawNearNPC();
	break;
	
	}
}
static void doPlayer_sel(int sel){
	switch(sel){
	// Tab 1 clears both lists and queries every menu entry matching the two labels, remembering
	// their indices in termID and soloID.
	case 1:
		TeamArray.removeAllElements();
		soloArray.removeAllElements();
			termSel=0;
			soloSel=0;
	robotol_init.saveOldState();
	//发包查询当前地图队伍信息
	for(int i=0;i<viewCPMenuArray.length;i++){
		String str=viewCPMenuArray[i];
		if(Tool.mrc_strcmp(str,"显示队长")==0){
			termID=i;
			netDeal.sendGetCurrentMapPlayerOL(currentTermPlayerPage,5,i);
		}else if(Tool.mrc_strcmp(str,"单人玩家")==0){
			soloID=i;
			netDeal.sendGetCurrentMapPlayerOL(currentSoloPlayerPage,5,i);
		}
	}
	break;
	
		default:break;
	}
}
static void drawNearPlayer() {
	int box_x = 23;
	int box_y = 69;
	int box_w = 488;
	int box_h = 232;
	int onePageCount=7;
	Tool.drawmenubox1(box_x,box_y,
			box_w,box_h,
			0,0,true);
			int count=cpArray.size();
			//计算放下及拖拽
            if(robotol_init.isDragIn(box_x+6,box_y+10,
                            457,
                213)==1&&robotol_init.currentState==401)
         {
	            gameCanvas.isScroll=true;
                gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y*2;
          } 
                     
          // While the pointer is up, the drag offset becomes the new resting offset, so the next
          // drag continues from it.
          if(!robotol_init.isPointDown&&gameCanvas.Sx_text_y!=gameCanvas.Sx_offY){
               gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
          }
          
                    // 计算拖拽
          if (robotol_init.isDragIn(
                  480+4,86,
                            gameCanvas.imgRoll_bz.getWidth()+4+21,
                            gameCanvas.imgRoll_line.getHeight()
                                            -2+20  
                                        	)
                                 == 1
              && robotol_init.currentState == 401) {// 第一个判断是是否在区域内，第二个开始移动用
        // The thumb counts as grabbed within 10 px above or below its drawn position.
        if (robotol_init.mouse_init_y>gameCanvas.roll_hk-10&&
                robotol_init.mouse_init_y<gameCanvas.roll_hk+
                gameCanvas.imgRoll_bz.getHeight()+10) {
            gameCanvas.isRoll = true;
        }
        if (gameCanvas.isRoll) {
        gameCanvas.hk_offY = gameCanvas.hk_text_y
                    + robotol_init.mouse_off_y;
        }
    }
    // A zero mouse_init_y ends a thumb drag.
    if (robotol_init.mouse_init_y == 0) {
        gameCanvas.isRoll = false;
    }
    if(!robotol_init.isPointDown&&gameCanvas.hk_text_y!=gameCanvas.hk_offY){
        gameCanvas.hk_text_y=gameCanvas.hk_offY;
  }
              // 计算hk最大值
    int temp_w = 0;
    if(count>onePageCount){
	// Row pitch is 31 (27 px row plus a 4 px gap), and 213 is the visible height, so temp_w is how
	// far the list can scroll. For 10 rows it is 10*27+4*9-213 = 93. Seven rows fill exactly 213,
	// so up to 7 rows it stays 0.
	temp_w = count 
    	* 27 + 4 * (count - 1) - 213;
    }
    

    if (gameCanvas.isScroll && Game.off_h != 0) {
    gameCanvas.Sx_offY += Game.off_h / 5;
    // Integer division makes this true whenever |off_h| < 5 (e.g. off_h 4 gives 0), and then the
    // offset is committed.
    if (Tool.ABS(Game.off_h / 5) <= 0) {
        gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
    }
    }

	// Content offset is the drag offset plus the thumb offset scaled by temp_w over the track
	// length (line height minus thumb height minus 2). This keeps dragging the list and dragging
	// the thumb in step.
	int sx_y = gameCanvas.Sx_offY + (box_y + 10) - gameCanvas.hk_offY * temp_w
	                / (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight()
	                                - 2);
    // Past the bottom limit the list is clamped, and the next page is requested while
    // currentViewPlayerPage is below maxViewPlayerPage-1.
    if(sx_y<(box_y+10-temp_w)){
		sx_y=(box_y+10-temp_w);
		if(currentViewPlayerPage<maxViewPlayerPage-1){
			currentViewPlayerPage++;
			netDeal.sendGetCurrentMapPlayerOL(currentViewPlayerPage,getViewPlayerOnePageCount(),menu_sel);
		}
			    if (count <= onePageCount) {
                    gameCanvas.Sx_offY = 0;// 滚轮坐标回到初始化
                    gameCanvas.hk_offY = 0;
    }
			    // Both recomputations divide by temp_w, so they run only when the list is longer
			    // than one page.
			    if (temp_w!=0) {
        	// 通过计算
                    gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() -
             gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
                           gameCanvas.hk_offY =
                             (gameCanvas.Sx_offY + temp_w) * (gameCanvas.imgRoll_line.getHeight() -
                        gameCanvas.imgRoll_bz.getHeight() -
                        2) / temp_w;
        }
  }

  if (sx_y > box_y + 10) {
      sx_y = box_y + 10;
      if (temp_w!=0) {
      	//通过计算
    	  gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w / (gameCanvas.imgRoll_line.getHeight() -
                          gameCanvas.imgRoll_bz.getHeight() -
                          2);
    	  gameCanvas.hk_offY = gameCanvas.Sx_offY * (gameCanvas.imgRoll_line.getHeight()
                          - gameCanvas.imgRoll_bz.getHeight() -
                          2) / temp_w;
      }
	}
			 // Clip to the list area so scrolled rows do not draw over the frame.
			 Tool.g1.setClip(29,79,457,213);
			 int startY=box_y+10-31;
			 int stopY=box_y+10+213;   
        String strSex;    
        int[] is = new int[]{253, 306,363,424};   
        // One row above the clip top is still drawn so partly visible rows appear. Rows below
        // stopY end the loop because later rows lie lower still.
        for(int i=0;i<count;i++){
        	int sssY=sx_y+i*31;
        	if(sssY<startY){
        		continue;
        	}
        	if(sssY>stopY){
        		break;
        	}
				FRIEND_OBJ_NET_NPC one=(FRIEND_OBJ_NET_NPC)cpArray.elementAt(i);
				int col=0x64323232;
				if(cpSel==i){
					col=0x64ff0000;
				}
				Tool.fillRect(Tool.g1,29,sx_y+i*31,457, 27,col);
                strSex="男";
                // Only sex 1 shows as female; any other value shows as male.
                if(one.sex==1){
                	strSex="女";
                }
                String str=one.name+"("+strSex+")"+" "+gameCanvas.menpaiNameArray[one.menpaiID]+" 等级:"+one.level;
                int cX=box_x+16;
                Tool.myDrawText(str,cX,sx_y+8+i*31, 255,235,2,0,0) ;
                int strWidth=Game.font.stringWidth(str);
                cX=29+10+strWidth+5;
                if (one.isLeader == 1) {
                	str="队长";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 0,0,255,0,0) ;
                	cX+=Game.font.stringWidth(str)+5;
                } else if(one.isTeam==1){
                	str="组队中";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 0,255,0,0,0) ;
                	cX+=Game.font.stringWidth(str)+5;
                }
                if(one.isFight==1){
                	str="战斗中";
                	Tool.myDrawText(str,cX,sx_y+8+i*31, 255,0,0,0,0) ;
                }
          // The logged-in player's own row gets no chat or view buttons.
          if(one.playerID != genData.loginInfo.playerID){
                for(int j=0;j<2;j++){
                	int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_zi_talk+j,0);
                	ANI_MAP.draw(gameCanvas.aniNearPlayer,j*50+358,sx_y+i*31+(27-off[1])/2, player_zi_talk+j, 0, 0);
                      	 // The first tap on a row only selects it. A tap on a button of the
                      	 // already selected row runs it: j 0 opens private chat, j 1 opens the
                      	 // player view.
                      	 if(robotol_init.isPointIn(box_x+6,sx_y+i*31, 
                      			457,27 )==1&& robotol_init.currentState==401){
                      				 soundManage.playHisMusic();
                      			if(i!=cpSel){
                      			 	cpSel=i;
                          		   robotol_init.cleanPoint();
                      			}else{
                      				 if(robotol_init.isPointIn(j*50+358,sx_y+i*31,off[0], 27)==1&& robotol_init.currentState==401){
         	                   	      switch(j){
         	          	            case 1:gotoVIEW_CURRENTPLAYER_HINT_STATE(one);break;
         	          	        	case 0:ncpOperateMenu.operateUserID=one.userID;
				                        ncpOperateMenu.operatePlayerID=one.playerID;
				                        ncpOperateMenu.operateName=one.name;
                                        ncpOperateMenu.operateSex=one.sex;
						                ncpOperateMenu.doNetNpcHintSel("私聊",false);
						                break;
         	          	               
         	          	               }
         	                   		  			   robotol_init.cleanPoint();	
         	                       	  }
                      			}
                                      
                      	 }
                }
          }      
        }
        //没人
         if (count ==0) {
                String str = "暂无信息";         
                Tool.myDrawText(str, box_x+6+(457-GameFont.stringWidth(str))/2,
                                    sx_y+8, 255, 235, 2, 0, 0);
       }
         // 绘画滚轮皮
       if (count>onePageCount) {
            // Reached only when count > onePageCount, so temp_w is positive here. sx_y is never
            // above box_y+10, so the thumb starts at y 96 and moves down as the list scrolls.
            gameCanvas.roll_hk = 96 - (gameCanvas.imgRoll_line.getHeight() -
                                gameCanvas.imgRoll_bz.getHeight() - 2) *
                        (sx_y - (box_y + 10)) / (temp_w);
                Tool.tby_drawpic(gameCanvas.imgRoll_jt_up,488,
                		80, 0, 0, 
			               	gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_jt_down,
                        488,
                        290 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, 
                            gameCanvas.imgRoll_jt_down.getWidth(),
                            gameCanvas.imgRoll_jt_down.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_line,491,
                        80+5+10, 0, 0,
                        gameCanvas.imgRoll_line.getWidth(), gameCanvas.imgRoll_line.getHeight(), 0);
                Tool.tby_drawpic(gameCanvas.imgRoll_bz,489,
                        gameCanvas.roll_hk, 0, 0, 
                            gameCanvas.imgRoll_bz.getWidth(),
                            gameCanvas.imgRoll_bz.getHeight(), 0);
        }
       // Restore the full-screen clip before drawing the filter button outside the list.
       Tool.g1.setClip(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight());
        int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniNearPlayer,player_zi_shaixuan,0);
	    ANI_MAP.draw(gameCanvas.aniNearPlayer,Tool.getScreenWidth()-off[0]-50,64-off[1], player_zi_shaixuan, 0, 0);
				  if(robotol_init.isPointIn(Tool.getScreenWidth()-off[0]-50,64-off[1], 
						  off[0],off[1])==1&& robotol_init.currentState==401){
						  soundManage.playHisMusic();
						  // The filter opens state 408. saveRoll runs before the scroll state is
						  // zeroed so the list can start from the top.
						  robotol_init.saveOldState();
							 robotol_init.currentState=408;
							 menu_sel=0;
						       saveRoll();
						        gameCanvas.Sx_offY = 0;//滚轮坐标回到初始化
						      gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
						       gameCanvas.hk_offY = 0;
						       gameCanvas.hk_text_y = gameCanvas.hk_offY;
						       gameCanvas.isRoll = false;
						       gameCanvas.roll_hk=0;
						       robotol_init.cleanPoint();	
					     }
	    
}
}
