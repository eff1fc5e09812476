package your.com91;

public class gameCanvas {
	static MAPMAN_ANI_OBJ[] mapManAniObjArray=null;	
    static MAPMAN_ANI_OBJ[] monsterAniObjArray=null;
	static byte attackOverEventID;
	static ANI_MAP monsterModelAni=null;
    static ANI_MAP npcModelAni=null;
	static GAMEEVENT currentEvent;
	static BASEOBJ[] npcArray;
	static BASEOBJ mainMan;
	static MONSTER ourMonster=null;
	static byte isAttack=0;
    static Image imgNPCboxIcon=null;
	static byte isOk=0;
	static int updateFrame=0;
	static int tecSelFrame=0;
	static int beEndID=-1;
	static int[][] geziArray=null;
	static String geziTaskName=null;
	static int geziFrameCount=0;
	static byte isGeziControl=1;
	static BASEOBJ currentDoBaseObj;
	static Image geziBack;
	static int geziX;
	static int geziY;
	static int fff=0;
	static byte isGeziGotoAttack=0;
	static byte isHint;
	static int[][] geziPointArray=null;
	static int[][] tempGeziPointArray=null;
	static byte isExitGeziTaskRtMoney=0;
	static byte isExitGeziTask=0;
	static byte needUpdateGezi=0;
    static TAOBAO_PARA_BIN currentParaBin=null;
	static void keyPressedSEL_ATTACK_TEC_STATE(int keyCode) {			
		switch(keyCode){
		case -6:			
		case -5:
		// All three codes use the highlighted technique. Passive ones (isZhu 0) are refused with a
		// hint.
		case 4096:{
			int maxSize2=0;
	    		maxSize2=Tool.getArrayCount(getFightTecObjArray(),0);
	    		if(maxSize2>0){
	    			if(monsterState.monsterTecArray[getFightTecObjArray()[monsterState.monsterAttSel].tecID].isZhu==0){
	    				addAutoHintInGame("被动技能不能直接使用！");
	    				break;
	    			}
	    			MAN_MONSTER_TEC mt=monsterState.monsterTecArray[getFightTecObjArray()[gameAttack.monsterAttSelATK].tecID];
	    			MAN_MONSTER_TEC_OBJ obj=getFightTecObjArray()[gameAttack.monsterAttSelATK];
	    		    int magCost=obj.magCost;int lifeCost=obj.lifeCost;int lifeCostPer=obj.lifeCostPer;
	    		    byte isAttack=mt.isAttack;byte isAll=mt.isAll;int tecID=obj.tecID;int tecLevel=obj.tecLevel;
	    		    String tecName=mt.name;
    			 	gameAttack.setTecNameAndIndex(mt, obj,ourMonster);
	    			gameAttack.doSelTec(tecName, tecID, tecLevel, isAll, isAttack, magCost, lifeCost, lifeCostPer, (byte)0);
	    		}
	    		break;
		}
        case -2:
        case 32768:			
			gameAttack.monsterAttSelATK++;
			// Clamped to the last entry. This keeps the index valid only while monsterAttSelMax is
			// at least 1.
			if(gameAttack.monsterAttSelATK>=monsterState.monsterAttSelMax){
				gameAttack.monsterAttSelATK=monsterState.monsterAttSelMax-1;
			}
			tecSelFrame=0;
		    if(shopScreen.itemIntroArray!=null){
		    	shopScreen.itemIntroArray=null;
		    }
		  break;
        case -1:
        case 512:
				gameAttack.monsterAttSelATK--;
				if(gameAttack.monsterAttSelATK<0){
					gameAttack.monsterAttSelATK=0;
				}				
				tecSelFrame=0;
				if(shopScreen.itemIntroArray!=null){
			    	shopScreen.itemIntroArray=null;
			    }
			 break; 
		case -7:{
			releaseSEL_ATTACK_TEC_STATE();
			break;
		}
		}
	}
	   static void drawSEL_ATTACK_TEC_STATE(){
		  int topHeight=25;
		  Tool.mrc_clearScreen(0, 0, 0);
		  Tool.drawTopRect(0, 0, Tool.getScreenWidth(), topHeight);
		  String str="选择机甲技能";
		  int w=Tool.myTextWidthHeight(str, 0, 0);
		  int h=Game.S_font_h;
		  // Subtraction binds tighter than >>, so this is (topHeight-h)/2, which centres the text
		  // vertically: 25 with a 15 px font gives 5. The text is right-aligned with a 20 px
		  // margin.
		  Tool.myDrawText(str, Tool.getScreenWidth()-(w+20), topHeight-h>>1, 255, 255, 255, 0, 0);
		  // Until the technique table is present, the current state is saved and the table is
		  // requested instead of drawn.
		  if(monsterState.monsterTecArray==null){
			  robotol_init.saveOldState();
			  netDeal.sendGET_TEC_OL(198, getFightTecObjArray());
		  }else{
			  // The selection goes in a holder and is read back afterwards, because the list
			  // drawer may change it.
			  bin binData=new bin(gameAttack.monsterAttSelATK);
			  monsterState.drawMonsterTecList(getFightTecObjArray(), 0, topHeight, Tool.getScreenWidth(), Tool.getScreenHeight()-80-topHeight, 1,binData);
			  gameAttack.monsterAttSelATK=binData.key;
			  drawBottom(ourMonster, -1, 1);
			  int maxSize2=0;
			  maxSize2=Tool.getArrayCount(getFightTecObjArray(),0);
			  if(maxSize2>0){
				  MAN_MONSTER_TEC_OBJ obj=getFightTecObjArray()[gameAttack.monsterAttSelATK];
				  MAN_MONSTER_TEC mt=monsterState.monsterTecArray[obj.tecID];
				  drawMonsterTecIntro(0, Tool.getScreenHeight()-80, mt.intro, obj.tecID,obj.tecLevel, 80, 1); 
			  }else{
				  drawBottom(ourMonster, -1, 1);
			  }
			  Tool.drawButton(1, 1);
		  }
	   }
	   static byte isHaveStateObj(T_Vector stateVec,int stateID){
		   int index=0;
		   if(stateVec!=null){
			  int size= T_Vector.vec_getSize(stateVec);
			  for(int i=0;i<size;i++){
			      STATEOBJ sto=(STATEOBJ)T_Vector.vec_elementAt(stateVec, i);
				  if(sto.stateID==stateID){
					 return 1;					  
				  }
			  }			  
		   }
		   // index is never changed, so the result is 1 if stateID is present and 0 otherwise,
		   // including for a null vector.
		   return (byte)index;
	   }
	   static void updateGEZI_TASK_STATE(){
		   // Only one branch runs per tick, in this order of priority. A player without control
		   // only checks hints and drops any pending battle resolution.
		   if(isGeziControl==0){
			   ckBigEventHint(0);
			   isGeziGotoAttack=0;
		   }else if(isGeziGotoAttack==1&&attackOverEventID!=-1){
			   isGeziGotoAttack=0;
			   doGEZI();				
		   }
		   else if(fff>0){
			   fff--;
		   }
		   else if(geziFrameCount>0){
			  geziFrameCount--;
			  // Runs once, on the tick the countdown reaches 0. The flag marks this prompt as the
			  // end-cell exit, as opposed to the manual quit prompt.
			  if(geziFrameCount==0){
				 isExitGeziTaskRtMoney=1;
				 gotoHint("是否确定离开任务?");
			  }
		   }else if(gameAttack.isStartAttackTimeCount==0){
			 gameAttack.gotoStartAttackTimeCount();
		   } 
	   }
	   static BASEOBJ getGeziNpc(){
		   BASEOBJ bbb=null;
		   int count=Tool.getArrayCount(npcArray, 0);
		   for(int i=0;i<count;i++){
			    bbb=npcArray[i];
			    // Returns the first NPC that is neither the player nor teamManage.oldMainMan, or
			    // null if there is none.
			    if(bbb!=mainMan&&bbb!=teamManage.oldMainMan){
                   return bbb;
			    }
		   }
		   return null;
	   }
	   static void goRandomGEZI(){
		   int currentId=geziX*geziArray[0].length+geziY;
		   int newID=-1;
		   // Slots 2..5 of a point row hold linked cell ids, with a negative value meaning no
		   // link. The first link in slot order is taken; with no link the position stays put.
		   for(int k=0;k<4;k++){
               if(tempGeziPointArray[currentId][k+2]>=0){
         		  newID=tempGeziPointArray[currentId][k+2];
         		  break;
         	   }
            }
			if(newID!=-1){
				geziX=newID/geziArray[0].length;
				geziY=newID-(geziX*geziArray[0].length);
				doGEZI();
			}
	   }
	   static void doGEZI(){
		   BASEOBJ obj=getGeziNpc();
		   // With no suitable NPC, the previous currentDoBaseObj is kept.
		   if(obj!=null){
			   currentDoBaseObj=obj;
		   }
		   robotol_init.refresh2();
		   // -2 marks the end cell. A pending beEndID is sent once and then cleared. In both cases
		   // a 5-tick countdown starts, and the exit prompt follows when it ends.
		   if(geziArray[geziX][geziY]==-2){
             if(beEndID==-1){
            	 gameAttack.isStartAttackTimeCount=0;
			     geziFrameCount=5;
            }else{
            	gameAttack.isStartAttackTimeCount=0;
            	netDeal.sendDO_GEZETASK_OL(-1, -1, currentDoBaseObj, beEndID);
            	beEndID=-1;
    			geziFrameCount=5;
            }  
		}else{
			   if(currentDoBaseObj!=null){ 
                 int beid=geziArray[geziX][geziY];
                 gameAttack.isStartAttackTimeCount=0;
			     // Blocks key input and the countdown branch of the update for three ticks after a
			     // move request.
			     fff=3;
				 netDeal.sendDO_GEZETASK_OL(geziX, geziY, currentDoBaseObj, beid);
			   }
			   // Set even when no NPC was found and nothing was sent.
			   needUpdateGezi=1;
		}
	   }
	   static void keypressedGEZI_TASK_STATE(int keyCode){		   
		   // Input is ignored while the end-cell countdown (geziFrameCount) or the post-move delay
		   // (fff) is running, and always for a player without control.
		   if(geziFrameCount==0&&fff==0){
               if(isGeziControl==0){
            	   return;
               }
			   switch(keyCode){
			              case -7:{
			            	  if(isOk==0){              		  
			        		     isExitGeziTask=1;
			        		     gotoHint("是否确定退出格子任务？退出后将失去押金");
		        		      }
			            	  break;
			              }
	                          case -4:
                              case 8192:{                            
                            	  // Keys move only within fixed bounds of 4 rows (geziX 0..3) and
                            	  // 3 columns (geziY 0..2) and do not check the link table. Touch
                            	  // movement in the draw method does check it.
                            	  if(geziX<3){
                            		   geziX++;
                   					   if(geziX>=4){
                   						 geziX=3;
                   					   }
                                    doGEZI();
                               }
                            	   break;
                              }
                              case -3:
                              case 2048:{
                            	  if(geziX>0){
        					          geziX--;
                   					  	if(geziX<0){
                   					  		geziX=0;
                   					  	}
                                      doGEZI();
                              }
                            	   break;
                              }
                              case -2:
                              case 32768:{
                            	  if(geziY<2){
                 						  geziY++;
                 					   if(geziY>=3){
                 						 geziY=2;
                 					   }
                                    doGEZI();	
                            	   }
                 				 break;
                              }
                              case -1:
                              case 512:{
                            	  if(geziY>0){
       					     	      geziY--;
						   				if(geziY<0){
						   					geziY=0;
						   				}
                                  doGEZI();
                                }
                                 break; 
                              }
			   }
		   }
	   }
	   static void releaseGEZI_TASK_STATE(){
		   // The shared wy_lattice_frame and ani_geziIcon are kept for the next entry.
		   geziArray=null;
		   geziTaskName=null;
		   tempGeziPointArray=null;
		   geziPointArray=null;
		   geziBack=null;
	   }
	   static void gotoGEZI_TASK_STATE(GAMEEVENT e,int[][] rr,byte x,byte y,byte isGotoAttack){
	    try{
	       geziX=x;
	       geziY=y;
   		   geziFrameCount=0;
   		   isGeziGotoAttack=isGotoAttack;
   		   fff=0;
   		   geziArray=rr;
   		   // Without an event the previous state is saved; otherwise the event is kept in
   		   // currentEvent.
   		   if(e==null){
              robotol_init.saveOldState();
   		   }else{
   			  currentEvent=e; 
   		   }
   		   // These images load once and are kept across release. The icon animation is reloaded on
   		   // every entry, and imgNPCboxIcon is reloaded on demand by the draw method.
   		   if(geziBack==null){
   			   geziBack=Tool.createImage(geziBack, "geziBack.png");
   		   }
   		   if(robotol_init.wy_lattice_frame==null){
   			robotol_init.wy_lattice_frame=Tool.createImage(robotol_init.wy_lattice_frame, "wy_lattice_frame.png");
   		   }
   		   robotol_init.ani_geziIcon=ANI_MAP.loadAni(robotol_init.ani_geziIcon, "gezi_icon.ani");
   		   imgNPCboxIcon=null;
		   robotol_init.currentState = 283;
		   // Only the controlling player starts the timer. Unless arriving from a battle, it also
		   // resolves a starting cell whose value is 0 or more.
		   if(isGeziControl==1){
  		    gameAttack.gotoStartAttackTimeCount();
		   if(geziArray[geziX][geziY]>=0&&isGotoAttack==0){
				doGEZI();
			}
        }	   
		  	}catch(Exception ex){
		      ex.printStackTrace();
		  	}
	   }
	   static void drawGEZI_TASK_STATE(){
		   // Nothing is drawn until both tables are set. gotoGEZI_TASK_STATE does not set
		   // geziPointArray.
		   if(geziArray!=null&&geziPointArray!=null){
			   int sx,sy;
		   if(geziBack==null){
	        		// Fallback frame centred on screen: on an 800 px wide screen,
	        		// sx=(800-533)/2=133.
	        		int w=533;int h=320;
	        		sx=(Tool.getScreenWidth()-w)/2;
	        		sy=(Tool.getScreenHeight()-h)/2;
	        		Tool.MyDrawRect2(sx, sy, w, h, 0);
            }else{
        		  int w=geziBack.getWidth();int h=geziBack.getHeight();
        		  sx=(Tool.getScreenWidth()-w)/2;
        		  sy=(Tool.getScreenHeight()-h)/2;
	        	  Tool.tby_drawpic(geziBack, sx, sy, 0, 0, w, h, 0); 		   
            		    }
           for(int i=0;i<geziPointArray.length;i++){	
      	    	   int x=geziPointArray[i][0];		        	 
        		   int y=geziPointArray[i][1];		        		
        		   int[] otherPointId=new int[4];		        		   
        		   for(int j=0;j<otherPointId.length;j++){
                       otherPointId[j]=geziPointArray[i][j+2];       			   
                       if(otherPointId[j]>=0){		        			  
        			   int x1=geziPointArray[otherPointId[j]][0];		        			  
        			   int y1=geziPointArray[otherPointId[j]][1];
        			   Tool.myDrawLine(sx+x, sy+y, sx+x1, sy+y1, 16383048);
        			   // A second line offset by one pixel thickens each link. The offset
        			   // direction depends on whether the linked point is above or below.
        			   if(y1<=y){
        				 Tool.myDrawLine(sx+x+1, sy+y+1, sx+x1+1, sy+y1+1, 16383048);
        			   }
        			   else{
           				 Tool.myDrawLine(sx+x+1, sy+y-1, sx+x1+1, sy+y1-1, 16383048);
        			   }
        		   }
        	   }
           }
           int a,b;
           for(int i=0;i<geziPointArray.length;i++){	
      	    	   int x=geziPointArray[i][0];
        		   int y=geziPointArray[i][1];
        		   // Point index i doubles as the cell id, so geziPointArray rows must follow
        		   // geziArray in row-major order; with 3 columns, i=7 maps to a=2, b=1.
        		   a=i/geziArray[0].length;
        		   b=i%geziArray[0].length;
        		   int geziKey=geziArray[a][b];
        		   // The hit box is 60×60, starting 18 px left of and 16 px above the point.
        		   // cleanPoint consumes the touch so it acts only once.
        		   if(isGeziControl==1&&robotol_init.isPointIn(sx+x-18, sy+y-16, 60, 60)==1){
        			   soundManage.playHisMusic();
                       // This local isHint, not the static field, decides the "impassable" hint.
                       // The hint also appears during the countdown or the delay.
                       boolean isHint=true;
                       if(geziFrameCount==0&&fff==0){	
        			      int currentId=geziX*geziArray[0].length+geziY;
		        	      int pointID=i;		        	   		
    		              boolean ck=false;    
    		              for(int k=0;k<4;k++){
	                         if(tempGeziPointArray[currentId][k+2]==pointID){
		                  		  ck=true;
		                  		  break;
		                  	   }
		                  }
                          if(ck){
		        	        	  isHint=false;
		        	    	 	  geziX=a;
		        	        	  geziY=b;
		        	        	  doGEZI();
                          }
            	      }
		        	  if(isHint){
		        	     addAutoHintInGame("不可通行");
		        	  }      	   
	            robotol_init.cleanPoint();		        	  
            }
            	   int k=geziArray[0].length*a+b;
            	   //不画当前位置
            	   if(geziX!=a||geziY!=b){
            		   // Slot 6 set to 1 overrides the cell type and shows frame 4. The current
            		   // cell is skipped because the player model stands there.
            		   if(tempGeziPointArray[k][6]==1){
   	                 	  int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 4, 0);		                      
						  ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 4, 0, 0);
            		   }else{
            		   switch(geziKey){
            		   case -3:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 1, 0);		                      
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 1, 0, 0);            		             
            			   break;
            		   }   
            		   //终点
            		   case -2:{	                    
		                	   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 3, 0);
							   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 3, 0, 0);
		                	   break;
            		   }		                      
            		   case -1:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 2, 0);
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 2, 0, 0);
            			   break;
            		   }		                      
            		   default:{
            			   int[] off=ANI_MAP.getFrameWidthHeight(robotol_init.ani_geziIcon, 0, 0);				                       
						   ANI_MAP.draw(robotol_init.ani_geziIcon, sx+x-off[0]/2, sy+y-off[1]/2, 0, 0, 0);
            		   }
            		   }
                       }
            	   }
           }	     
            	    int k=geziX*geziArray[0].length+geziY;
        		    int manX=geziPointArray[k][0];
        			int manY=geziPointArray[k][1];
        			 
        			ANI_MAP manAni=getMapManAni(mainMan);
        			// The model frame advances every second update tick.
        			ANI_MAP.drawModleAni(manAni, sx+manX, sy+manY+15, modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray, 2), updateFrame/2%ANI_MAP.getActionFrames(manAni, modleDo.getBaseObjActID(mainMan.manTypeObj.modleIDArray,2)), 0, mainMan.manTypeObj.modleIDArray);
    		    if(isGeziControl==0){
                    Tool.drawTextButtonXY("正在等待队长移动", 255, 255, 255, 0, 0, 0);
                }
        			if(imgNPCboxIcon==null){
           				 imgNPCboxIcon=Tool.createImage(imgNPCboxIcon, "giveupGeziTask.png");
        			}
        			Tool.tby_drawpicFlip(imgNPCboxIcon, Tool.getScreenWidth()-imgNPCboxIcon.getWidth(), Tool.getScreenHeight()-imgNPCboxIcon.getHeight(), imgNPCboxIcon.getWidth(), imgNPCboxIcon.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));	
                    // Touching the give-up icon saves the state and sends request 603.
                    if(robotol_init.isPointIn(Tool.getScreenWidth()-imgNPCboxIcon.getWidth(), Tool.getScreenHeight()-imgNPCboxIcon.getHeight(), imgNPCboxIcon.getWidth(), imgNPCboxIcon.getHeight())==1){
                    	soundManage.playHisMusic();
                    	robotol_init.saveOldState();
		                 netDeal.sendAddChenghao2Ol(603, 0);
        			     robotol_init.cleanPoint();		  
					}
		   }
	   }
	   static MAPMAN_ANI_OBJ getMAPMAN_ANI_OBJ(MAPMANOBJ mpObj,int mapManID,byte isMan){
		   MAPMAN_ANI_OBJ obj=null;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
	       int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   MAPMAN_ANI_OBJ obj1=currentArray[i];
			   if(obj1!=null){
				   if(obj1.mapManID==mapManID){
					   // Records the found slot in mpObj so the next lookup can skip the search.
					   mpObj.currentIndex=i;
				       return obj1;
				   }
			   }
		   }
		   }
		   return obj;
	   }
	   static void addNewMAPMAN_ANI_OBJ(int mapManID,String path,byte isMan){
		   MAPMAN_ANI_OBJ mp=new MAPMAN_ANI_OBJ();
		   mp.ani=null;
		   mp.mapManID=mapManID;
		   mp.waitCount=0;
		   mp.path=path;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   int count=Tool.getArrayCount(currentArray,0);
		   // Fills the first empty slot; if no slot is free, the entry is not stored.
		   for(int i=0;i<count;i++){
			   if(currentArray[i]==null){
				  currentArray[i]=mp;
				  break; 
			   }
		   }
	   }
	   static ANI_MAP getAniByMAPMANOBJ(MAPMANOBJ mpObj,byte isMan){
		   ANI_MAP ani=null; 
		   if(mpObj!=null){
			   int mapManID=mpObj.mapManID;
		   String path=mpObj.srcPath;
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   
		   if(currentArray!=null){
			   MAPMAN_ANI_OBJ obj=null;
			   // The cached slot index is used only if that slot still holds the same id, because
			   // the release and add methods empty and refill slots.
			   if(mpObj.currentIndex!=-1){
				   if(currentArray[mpObj.currentIndex]!=null){
					  if(currentArray[mpObj.currentIndex].mapManID==mpObj.mapManID){
						  obj=currentArray[mpObj.currentIndex];
					  }
				   }
			   }
			   if(obj==null){
		         obj=getMAPMAN_ANI_OBJ(mpObj, mapManID,isMan);
		         // If no free slot is left, the add stores nothing, obj stays null and null is
		         // returned.
		         if(obj==null){
		          	addNewMAPMAN_ANI_OBJ(mapManID, strDo.StrAddStr(path, ""),isMan);
		          	obj=getMAPMAN_ANI_OBJ(mpObj, mapManID,isMan);
		         }
			   }
		     if(obj!=null){
		    	 // A load is tried only when no retry wait is pending. After a failure the wait is
		    	 // set to 90 plus Tool.getRandom(30) and drops by one per call, and the load is
		    	 // tried again once it is back at 0.
		    	 if(obj.ani==null&&obj.waitCount==0){
		    	   obj.ani=ANI_MAP.loadAni(obj.ani, obj.path);
		    	 }
		    	 ani=obj.ani;
		    	 if(ani==null){
		    		 if(obj.waitCount==0){
		    		    obj.waitCount=Tool.getRandom(30)+90;
		    		 }else{
		    			 obj.waitCount--;
		    		 }
		    		 // While the real animation is missing, one shared "mubei.ani" placeholder per
		    		 // kind is returned; it is loaded only once.
		    		 if(isMan==1){
		    			 if(npcModelAni==null){
		    				 npcModelAni=ANI_MAP.loadAni(npcModelAni, "mubei.ani");
		    			 }
		    		     ani=npcModelAni;
		    		 }else{
		    			 if(monsterModelAni==null){
		    				 monsterModelAni=ANI_MAP.loadAni(monsterModelAni, "mubei.ani");
		    			}
		    		     ani=monsterModelAni;
		    		 }
		    	 }
		     }
		   }
		   }
		   return ani;
	   }
	   static void releaseAllMapManAniObj(byte isMan){
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
		   int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   currentArray[i]=null;
		   }
		   }
	   }
	   static void initMapManAniObjArray(byte isMan){
		   int max=100;  
		   if(isMan==1){
		     if(mapManAniObjArray==null){
			  mapManAniObjArray=new MAPMAN_ANI_OBJ[max];
		     }
		   }else{
			   if(monsterAniObjArray==null){
			     monsterAniObjArray=new MAPMAN_ANI_OBJ[max];
			  }
		   }
		   // The array is allocated once with 100 slots; later calls only empty it.
		   releaseAllMapManAniObj(isMan);
	   }
	   static void releaseOneMapManAniObj(byte isMan,int id){
		   MAPMAN_ANI_OBJ[] currentArray=null;
		   if(isMan==1){
			   currentArray=mapManAniObjArray;
		   }else{
			   currentArray=monsterAniObjArray;
		   }
		   if(currentArray!=null){
		   int count=Tool.getArrayCount(currentArray,0);
		   for(int i=0;i<count;i++){
			   // There is no break, so every entry with this id is removed.
			   MAPMAN_ANI_OBJ obj=currentArray[i];
			   if(obj!=null){
				   if(obj.mapManID==id){
					  currentArray[i]=null; 
				   }
			   }
		   }
		   }
	   }
       static void releaseCurrentParaBin(){
    	   currentParaBin=null;
       }
}
