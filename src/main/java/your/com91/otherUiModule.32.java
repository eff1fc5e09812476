package your.com91;

import java.util.Vector;

/**
 * Static state plus drawing and key handling for the shenxian panels, the fuli award panel and
 * task-link insertion. Selection fields use -1 for "nothing selected".
 */
public class otherUiModule { 


	static ANI_MAP ani_bxUI3;
	

	
	static int shenxianSelID;
	static int[] shenxianID;
	
	static int[] bx_min;
	static int bx_sel;
	
	static byte[] bx_ONE_DAY_MAX_CHOUQIAN_COUNT;
	static byte[] bx_chouqianCount;
	
	
	static int t;
	
	
	static String[] strArray=null;
	
	public static MONSTER currentShenXian;
	
	public static int myZXindex;
	public static int tibuZXindex;
	/**
	 * myShenxianSel is -1 until a left-list row is picked as the swap source. myZXindex then holds
	 * that row's monster indexID.
	 */
	public static int myShenxianSel;
	public static int tibuShenxianSel;
	public static int zxShenxianSel;
	
	public static String currentZFname;
	
	public static byte currentZFlev;
	
	public static T_Vector tibuZXvec;
	public static Vector myZXvec;

	public static byte isAddTec;

	public static String[] fuliInfoArray;
	public static String[]fuliNameArray;
	
	public static int fuliSel = 0;
	
	
	static byte isJinHua;
	
	static int isW;
	
	
	public static Vector fuliVec;
	
	static Image img_chooseAndtihuan;
	
	
	public static Vector bxIndexVec;
	
	
	
	public static void drawBXthree(int box_x,int box_y,int box_w,int box_h)
	{
	    ANI_MAP.draw(ani_bxUI3, box_x+27, box_y+97, 1, 0, 0);
	    ANI_MAP.draw(ani_bxUI3, box_x+247, box_y+97, 2, 0, 0);
	    ANI_MAP.draw(ani_bxUI3, box_x+49, box_y+221, 0, 0, 0);
		int[]off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 4, 0);
		
		ANI_MAP.draw(gameCanvas.ani_select_luang, box_x+49+72, box_y+218, 4, 0, 0);
		String zfName;
		if(currentZFname==null)
		    zfName="无";
		else
		    zfName=currentZFname+(currentZFlev+1)+"级";
		GameFont.drawString(Tool.g1, zfName, box_x+49+72+(off[0]-GameFont.stringWidth(zfName))/2,box_y+218+(off[1]-GameFont.getHeight())/2 , 0x00ffffff);
		
		// Input is ignored while isW is nonzero, here and in every list hit test below.
		if (robotol_init.isPointIn(box_x+49, box_y+218, 170, 50) == 1&&isW ==0) {
		    soundManage.playHisMusic();
			robotol_init.saveOldState();
			netDeal.sendAMessage(569);
			robotol_init.cleanPoint();
			
		}
		
		
		
		int bx=box_x+52;
		int by=box_y+53;
		int bw=191;
		int bh=158;
		
		
		Tool.drawRecKuang(bx,by,bw,bh,0x0);
		

		
		int size = myZXvec.size();
		
		
		
		
		  // Always four slots. Slots past the last entry of myZXvec show the level and count read
		  // from getShenxianCarryLevelBin for slot i+1.
		  for (int i = 0; i < 4; i ++) {
		      
			  int col=0x64323232;
			  if(zxShenxianSel==i)
				  col=0x64ff0000;
			  
			  
			  
			  Tool.fillRect(Tool.g1,bx+7,by+31+i*30,177,24,col);
			  String str="";
		      int monsterIndex=-1;
			   if(i<size)
			   {
				   MONSTER m = (MONSTER)(myZXvec.elementAt(i));
				   int color=0xffffff;
				   if (m != null) {

					   color = MONSTER.getMonsterColor(m.currentColorType);
					   str = MONSTER.getMonsterName(m.monsterID,m);
					   monsterIndex=m.indexID;
					   // With a source picked, every other row shows frame 1 of the button. With
					   // none picked, every occupied row shows frame 0.
					   if(myShenxianSel !=-1&&myZXindex != monsterIndex)
						   Tool.cutImage(img_chooseAndtihuan, bx+7+160-45-4, by+31+i*30-2, 45, 28, 1);
				   }
				   
				   
				   GameFont.drawString(Tool.g1, str,bx+9 , by+31+(24-GameFont.getHeight())/2+i*30, color);
				   if(myShenxianSel ==-1)
					   Tool.cutImage(img_chooseAndtihuan, bx+7+160-45-4, by+31+i*30-2, 45, 28, 0);
					   
					   
					   

				   
				   if (robotol_init.isPointIn(bx+7, by+31+i*30, 177, 24) == 1&&isW ==0) {
				   soundManage.playHisMusic();
				   // The first tap on a row only selects it. A second tap acts only when it lands
				   // on the 45x28 button at the row's right end.
				   if(zxShenxianSel!=i)
				       zxShenxianSel=i;
				   else
				   {
	                   if (robotol_init.isPointIn(bx+7+160-45-4, by+31+i*30-2, 45, 28) == 1) {
	                   if(myShenxianSel ==-1)
	                   {
	                       myShenxianSel=i;
	                       myZXindex=monsterIndex;
	                   }
	                   else if(myZXindex!=monsterIndex)
	                   {
	                       myShenxianSel=-1;
	                       tibuShenxianSel=-1;
	                       zxShenxianSel=-1;
	                       
	                       tibuZXindex=monsterIndex;
	                       
	                       robotol_init.saveOldState();
	                       netDeal.sendCHANGE_SHENXIANPOS_OL(myZXindex, tibuZXindex);
	                   }
	                   }
				       
				   }
			        robotol_init.cleanPoint();
			            
			            
			        }
			      
	          
			   }
			  
			  else
			  {
			      levelBin bin=getShenxianCarryLevelBin(i+1);
			      if(bin!=null)
			      {
			          String st="达到["+bin.minLevel+"]可级 出战["+bin.count+"]位";
                      GameFont.drawString(Tool.g1, st,bx+9 , by+31+(24-GameFont.getHeight())/2+i*30, 0x00e3ffb3);
			      }
			  }
			   
			      
		  }
		  
		  
		  
		  bx=box_x+272;
		  by=box_y+53;
		  bw=191;
		  bh=187;
		  Tool.drawRecKuang(bx,by,bw,bh,0x0);
		  
		   int onePageCount=6;
           int line_h=144;
          
		   int count = T_Vector.vec_getSize(tibuZXvec);
		   // Dragging inside the list area moves it relative to Sx_text_y. The new baseline is
		   // committed only once the pointer is released.
		   if(robotol_init.isDragIn(bx+7, by+6, 160, 174)==1)
		   {
		     gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		   }
	          
	            
	           	if (!robotol_init.isPointDown) {
	           	    if(gameCanvas.Sx_text_y!=gameCanvas.Sx_offY)
	           		gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
	           	}
	           	if(robotol_init.isDragIn(bx+172, by+23, gameCanvas.imgRoll_bz.getWidth(), 142)==1)
	           	{
	           	    // A thumb drag starts only if the press began on the thumb itself. isRoll is
	           	    // cleared again once mouse_init_y is 0.
	           	    if(robotol_init.mouse_init_y>gameCanvas.roll_hk&&robotol_init.mouse_init_y<gameCanvas.roll_hk+gameCanvas.imgRoll_bz.getHeight())
	           		gameCanvas.isRoll =true;
	           	    
	           	    if(gameCanvas.isRoll )
	           	    gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
	           	}
	           	if(robotol_init.mouse_init_y==0)
	           	    gameCanvas.isRoll=false;
	           	           	
	           	if (!robotol_init.isPointDown) {
	         	    if(gameCanvas.hk_text_y!=gameCanvas.hk_offY)
	         		gameCanvas.hk_text_y = gameCanvas.hk_offY;
	         	}

	            
	           
	            int sx_y=0;
	            int temp_w=0;
	      
	            if (count > onePageCount) {
	            	// Extra content height beyond the 174 px view, with rows 24 px tall and 6 px
	            	// apart (30 px pitch). Six rows fill exactly 6*24+5*6 = 174, hence
	            	// onePageCount = 6. With 7 rows: 168+36-174 = 30.
	            	temp_w = count * 24 + (count-1)* 6 - 174;
				}
	          
	            
	            
	            	// Content top is drag offset minus thumb offset scaled to content. The thumb
	            	// track is line_h - thumb height - 2, so a thumb at the track end scrolls by
	            	// exactly temp_w. Multiplication runs before division.
	            	sx_y = by + 6 + gameCanvas.Sx_offY - gameCanvas.hk_offY
						* temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
	          // Clamp so the last row cannot scroll above the view's bottom edge. When clamped,
	          // the drag and thumb baselines are rewritten to match, so the next drag starts from
	          // the clamped place.
	          if (sx_y < by + 6- temp_w) {
					sx_y = by + 6- temp_w;
					if (count <= onePageCount)
					{
						gameCanvas.Sx_offY = 0;
						gameCanvas.hk_offY = 0;
					}
	                // temp_w is 0 when everything fits; this guard keeps the division by temp_w
	                // below from running then.
	                if (temp_w != 0) {
	            	gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w /(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
				}
			}
			// Clamp so the first row never moves below the top of the view.
			if (sx_y > by + 6) {
				sx_y = by + 6;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
							/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY
							* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
			Tool.g1.setClip(bx+7, by+6, 160, 174);
            // Rows are skipped until they are within one 30 px pitch of the view top. The loop
            // stops at the first row below the view bottom.
            int startY=by+6-30;
            int stopY=by+6+174;
		  for(int i=0;i<count;i++)
		  {
		      int sssY=sx_y+i*30;
		      if(sssY>=startY)
		      {
		          if(sssY>stopY)
		              break;
    	          MONSTER m=(MONSTER)(T_Vector.vec_elementAt(tibuZXvec, i));
    		      int color = MONSTER.getMonsterColor(m.currentColorType);
    				  int col=0x64323232;
    				  if(tibuShenxianSel==i)
    					  col=0x64ff0000;
    				  
    				  Tool.fillRect(Tool.g1,bx+7,i*30+sx_y,160,24,col);
    				  
    				   String str=MONSTER.getMonsterName(m.monsterID,m);
                       GameFont.drawString(Tool.g1, str,bx+9 ,(24-GameFont.getHeight())/2+sx_y+i*30, color);
                       if(myShenxianSel !=-1)
                           Tool.cutImageSetClip(img_chooseAndtihuan, bx+7+160-45-4, i*30+sx_y-2, 45, 28, 1,bx+7,by+6,160,174);
           			   // The clip is restored after each row because cutImageSetClip takes its own
           			   // clip rectangle.
           			   Tool.g1.setClip(bx+7, by+6, 160, 174);
                           
                           if (robotol_init.isPointIn(bx+7, i*30+sx_y, 160, 24) == 1&&isW ==0) {
                            soundManage.playHisMusic();
                               
					    	  // In the right list, rows react only after a source has been picked
					    	  // in the left list. The same select-then-button rule applies.
					    	  if(myShenxianSel !=-1)
					    	  {
				                   if(tibuShenxianSel!=i)
				                       tibuShenxianSel=i;
				                   else
				                   {
				                       if (robotol_init.isPointIn(bx+7+160-45-4, i*30+sx_y-2, 45, 28) == 1) {
				                       
				                       myShenxianSel=-1;
				                       tibuShenxianSel=-1;
				                       zxShenxianSel=-1;
				                       
				                       tibuZXindex=m.indexID;
				                       
				                       robotol_init.saveOldState();
				                       netDeal.sendCHANGE_SHENXIANPOS_OL(myZXindex, tibuZXindex);
				                       
				                       }
				                   }
					    	  }
                            robotol_init.cleanPoint();
				       }
				      
		      }
			
		      
		  }
		  if(count==0)
	      {
	           String str="暂无信息";
                 GameFont.drawString(Tool.g1, str,bx+9 ,(24-GameFont.getHeight())/2+sx_y, 0x00e3ffb3);
	      }
		  
		    Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, bx + 171, by + 8, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
                		
		   Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, bx + 171, by + 181
						- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0, gameCanvas.imgRoll_jt_down.getWidth(),
						gameCanvas.imgRoll_jt_down.getHeight(), 0);
		  Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by +22, 0, 0, gameCanvas.imgRoll_line.getWidth(),
						72, 0);
		   Tool.tby_drawpic(gameCanvas.imgRoll_line, bx + 174, by +22+72, 0, gameCanvas.imgRoll_line.getHeight()-72, gameCanvas.imgRoll_line.getWidth(),
						72, 0);
		   if (count > onePageCount) {
		       // Inverse of the scroll mapping. sx_y = by+6 puts the thumb at by+23, and sx_y =
		       // by+6-temp_w puts it at the end of the track. temp_w is at least 30 here, so the
		       // division is defined.
		       gameCanvas.roll_hk = by + 23 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - by - 6) / temp_w;
				Tool.tby_drawpic(gameCanvas.imgRoll_bz, bx + 172, gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
						.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
		   }
		  
		  
		  
		  
		  // Reset the clip to the full screen so later drawing is not cut to the list view.
		  Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		  
	    
	}
	
	
	
	public static void keyPressedBaiXian(int keyCode)
	{
	    
        switch (keyCode) {
        case -7:
            // Back closes layers in order: evolve mode first, then the isW overlay, and only then
            // the whole panel (state 20).
            if (isW == 0&&isJinHua==0) {
			    robotol_init.currentState=20;
				releaseBaiXian();
			}
            else
            {
                if(isJinHua==1)
                    isJinHua=0;
                else
                {
                    isW=0;
                    chatModule.releaseInsertItem();
                }
            }
        
                
            break;
        case -5:
        case 4096:
            switch(bx_sel)
            {
                case 0:
                    robotol_init.saveOldState();
                    // Message 510 is sent when bx_min is positive, or when the daily count equals
                    // a daily maximum above 1. Otherwise 507 is sent.
                    if(bx_min[shenxianSelID]>0)
                    {
                        netDeal.sendAddChenghao2Ol(510, shenxianID[shenxianSelID]);
                    
                    }  
                    else
                    {
                       
                        if(bx_ONE_DAY_MAX_CHOUQIAN_COUNT[shenxianSelID]>1)
                        {
                            if(bx_chouqianCount[shenxianSelID]==bx_ONE_DAY_MAX_CHOUQIAN_COUNT[shenxianSelID])
                            {
                                  netDeal.sendAddChenghao2Ol(510, shenxianID[shenxianSelID]);
                                  
                            }
                            else
                            {
                                  netDeal.sendAddChenghao2Ol(507, shenxianID[shenxianSelID]);
                                  
                            }
                        }
                        else
                        {
                            netDeal.sendAddChenghao2Ol(507, shenxianID[shenxianSelID]);
                        }
                    
                    }
                    break;
                    
                     case 1:
                     
                         
                         // The first press with isOk 0 only shows a prompt. The request is sent on
                         // a later press while isOk is nonzero. If both flags are set, the first
                         // block resets isOk, so the second block only prompts.
                         if(isJinHua==1)
                         {
                             if(gameCanvas.isOk==0)
                             {
                                 gameCanvas.gotoHint("是否消耗一个"+MONSTER.getMonsterName(currentShenXian.monsterID, currentShenXian)+"进化神仙？");
                             }
                             else
                             {
                                 gameCanvas.isOk=0;
                                 robotol_init.saveOldState();
                                 netDeal.sendAddChenghao2Ol(516, currentShenXian.indexID);
                                 
                             }
                             
                         }
                         
                         if(isAddTec==1)
                         {
                             if(gameCanvas.isOk==0)
                             {
                                 gameCanvas.gotoHint("解锁需消耗"+gameCanvas.openShenxianTecPrice+"金，是否支付？");
                             }
                             else
                             {
                                 isAddTec=0;
                                 gameCanvas.isOk=0;
                                 robotol_init.saveOldState();
                                 netDeal.sendAddChenghao2Ol(669, currentShenXian.indexID);
                             }
                             
                         }
                         
	                    break;
	            case 3:
                        if(gameCanvas.isOk==0)
                        {
                            int count=T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
                            int xianyuanzhi = 0;
                            // The prompt shows the sum of xianyuanPoint over monsters with isGou
                            // 1. The confirm branch sends those same monsters' indexIDs as
                            // strings.
                            for(int i=0;i<count;i++)
                            {
                               MONSTER m= (MONSTER)(T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i));
                               if(m.isGou==1)
                                  xianyuanzhi+=m.xianyuanPoint;
                            }
                        gameCanvas.gotoHint("送走神仙可获得"+xianyuanzhi+"仙缘值，是否确定要送走神仙?");
                        }
                        else
                        {
                             gameCanvas.isOk=0;
                             robotol_init.saveOldState();
                             int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
                             bxIndexVec=new Vector();
                             for(int i=0;i<size;i++)
                             {
                                 MONSTER m = (MONSTER) T_Vector.vec_elementAt(
									gameCanvas.shenXianMonsterVec, i);
                                 if(m.isGou==1)
                                 {
                                     bxIndexVec.addElement(m.indexID+"");
                                 }
                             }
                             netDeal.sendDEL_SHENXIAN_OL_OL(bxIndexVec);
                        } 
                    
                    
                    
					break;
            }
            
            
            break;
        default:
            break;
        }
	    
	    
	}
	
	
	
	public static void gotoFuLiState()
	{
	    gameCanvas.imgFuLiBack=Tool.createImage(gameCanvas.imgFuLiBack, "fuli_back.png");
	    robotol_init.currentState=631;
	    fuliSel=0;
	}
	public static void releaseFuLiState()
	{
	    isW=0;
	    gameCanvas.imgFuLiBack=null;
	    fuliInfoArray = null;
	    fuliNameArray =null;
	    fuliVec =null;
	}
	public static void drawFuLiState()
	{
	    int box_w=370;
	    
		if (gameCanvas.imgFuLiBack != null) {
		    int box_h=gameCanvas.imgFuLiBack.getHeight();
		    int box_x=(Tool.getScreenWidth() - box_w)/2;
		    int box_y=(Tool.getScreenHeight()-box_h)/2;
		    
		    // The left cap is half the image width minus 1, and the right cap is the same strip
		    // mirrored. Tiles fill the middle, then a partial tile. For a 100 px image: oneW 49,
		    // middle 272, five tiles of 49 plus a 27 px remainder.
		    int oneW=gameCanvas.imgFuLiBack.getWidth()/2-1;
		    Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack,box_x, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgFuLiBack, box_x+box_w-oneW, box_y, oneW, gameCanvas.imgFuLiBack.getHeight(), 2, 0, 0,
					Tool.MAKERGB(255, 0, 255));
			
		    int size=(box_w-oneW*2)/oneW;
			for (int i = 0; i < size; i++) {
	            Tool.tby_drawpic(gameCanvas.imgFuLiBack, box_x+oneW+oneW*i, box_y, oneW, 0, oneW,
						gameCanvas.imgFuLiBack.getHeight(), 0);
			}

		    if(box_w-oneW*2-size*oneW>0) {
			Tool.tby_drawpic(gameCanvas.imgFuLiBack, box_x+oneW+oneW*size, box_y, oneW, 0, box_w-oneW*2-size*oneW, gameCanvas.imgFuLiBack
					.getHeight(), 0);
		    }
		    Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(),
						box_y+10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X
								.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

				// The hit area also covers the 10 px margin above and right of the close icon.
				// Closing uses the same -7 key path, and the method returns so nothing more is
				// drawn this frame.
				if (robotol_init.isPointIn(box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(),
						box_y, gameCanvas.imgSmallPack_X.getWidth()+10, gameCanvas.imgSmallPack_X.getHeight()+10) == 1) {
				    soundManage.playHisMusic();
					robotol_init.keyPressed2(-7);
					robotol_init.cleanPoint();
					return;
				}
				
			int[]off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 3, 0);
			
			ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+(box_w-off[0])/2, box_y+10, 3, 0, 0);
			
			int count=fuliVec.size();
			
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 2, 0);
			// Awards sit 111 px apart from box_x+41. fuliNameArray needs at least fuliVec.size()
			// entries, and fuliInfoArray needs an entry at fuliSel.
			for(int i=0;i<count;i++)
			{
				awardBin ab=(awardBin) fuliVec.elementAt(i);
			    ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+41+i*111, box_y+82, 2, 0, 0);
			    
				gameCanvas.drawSmallIcon(ab.it, ab.imgID, box_x+41+i*111+22,
	            box_y+82+20, 34);

			    Tool.drawChatInfomation(fuliNameArray[i], box_x+41+i*111, box_y+82+off[1]+2, Tool.getScreenWidth(), Tool.getScreenHeight(), null,
		                    null, null, 0, 0, Tool.getScreenWidth(),
		                    Tool.getScreenHeight(),"e3ffb3");
			    
			    
			 
				
			    if (robotol_init.isPointIn( box_x+41+i*111, box_y+82, off[0],
		                    off[1]) == 1)
			    {
			        soundManage.playHisMusic();
			        isW=1;
			        fuliSel=i;
			        strArray = null;
			        
			        robotol_init.cleanPoint();
			    }
			}
			
			// A value of -1 shows the animated claim button, which sends 592. Any other value
			// shows frontUi.fuliHint instead.
			if(frontUi.isCanGetZXJL==-1)
			{
			    int[]off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniFuLiUI, 0, 0);
			    
			    ANI_MAP.draw(gameCanvas.aniFuLiUI, box_x+(box_w-off1[0])/2, box_y+180, 0, gameCanvas.updateFrame%ANI_MAP.getActionFrames(gameCanvas.aniFuLiUI, 0), 0);
			    if (robotol_init.isPointIn( (box_w-off1[0])/2+box_x, box_y+180, off[0],
			                    off[1]) == 1)
				    {
			    	    soundManage.playHisMusic();
					    robotol_init.saveOldState();		
					    netDeal.sendAMessage(592);
					    robotol_init.cleanPoint();
				    }
			}
			else
			{
			    Tool.myDrawText(frontUi.fuliHint,(box_w - GameFont.stringWidth(frontUi.fuliHint)) / 2+box_x, box_y+188, 0x750e07, 0xfff478);
			}
				
			if(isW==1)
		    {
		        String str= fuliInfoArray[fuliSel];
	            drawItemTips(str);
			    
                
			    
			}
				
		}
	    else
		{
			// Without the background image the panel cannot be drawn, so it is closed and normal
			// game state is restored.
			robotol_init.keyPressed2(-7);
		    gameCanvas.gotoGcNormalState();
		}
	    
	    
	}
	
	public static void keyPressedFuLiState(int keyCode)
	{
	    switch (keyCode) {
        case -7:

		    releaseFuLiState();
			robotol_init.goBack();
			frontUi.drawFrontUi();
			break;
		default:
            
            break;
        }
	}
	
	
	
	 static void keyPressedInsertTask(int keyCode) {
			switch (keyCode) {
			case -7:
			{
				robotol_init.cleanPoint();
		        gameCanvas.isInsertTask = false;
				myForm.isInsert = true;
				myForm from = robotol_init.from;
				myForm.gotoMyForm(null, 0, 50, 0);
				break;
			}
			case -5:
			{
				// The task at mainMenu.cT is inserted as "<T:index>". After that, both keys reopen
				// the form the same way with isInsert set.
				TASK t=(TASK) T_Vector.vec_elementAt(gameCanvas.taskVec, mainMenu.cT);

				String str_insert = "<T:" + t.index + ">";
				myForm.InsertString(str_insert);

				robotol_init.cleanPoint();
				gameCanvas.isInsertTask = false;
				myForm.isInsert = true;
				myForm from = robotol_init.from;
				myForm.gotoMyForm(null, 0, 50, 0);
				break;
			}
			default:
				break;
			}
		}
}
