package your.com91;

import java.util.Vector;

public class gameAttack {

	static byte isAutoFightFromServer =1;
	  //自动战斗设置
	static boolean setAutoFight=false;
     static ATTACK_BACK_OBJ  doingSingleAttackObj=null;
      
      static Vector tSManageVec=null;
     static T_Vector attackBackVec=null;
	  static byte isCanDoNext=0;//是否能做下一个回合
	  static int initAttackBackDoCount=0;
	  static  ATTACK_BACK_OBJ currentWinLoseObj=null;
	  
	  static boolean isFastOver=false;
	  
	   static boolean isSendingAuto=false;

	  static int currentServerHuiheCount=999999;
	  static byte isQuick=0;
	  static byte isEscape=0;
	  
	   /**
	    * True when a pending hit (17) or animation (26) entry targets doM and is ready to run.
	    * That means the monster has no running objects and there is no parent entry or the parent
	    * is done. Callers then hold back the attack or skill start.
	    */
	   static boolean isHaveThisMonsterBeHitObj(MONSTER doM)
      {
	     // Never set to true. A true result comes only from the early return.
	     boolean z=false;
	     int size = T_Vector.vec_getSize(attackBackVec);
	     for(int i =0 ; i < size ;i++ )
	     {
	       ATTACK_BACK_OBJ obj=(ATTACK_BACK_OBJ)T_Vector.vec_elementAt(attackBackVec,i);
	       FIGHT_BIN cfb = null;
			if (obj.side == -1)
				cfb = gameCanvas.ourFightBin;
			else
				cfb = gameCanvas.enemyFightBin;

			MONSTER m = null;
			
			if (obj.indexBin.index >= 0)
				m = getMonsterByFightIndexBin(cfb, obj.indexBin);
	       if(m!=null && m==doM )
	       {
		      if(obj.attackType==26 || obj.attackType==17)
		      {
     	         boolean needRt=false;
     	         switch(obj.attackType)
     	         {
     	         case 17:
     	        	 
               	if(m!=null && m.objingVec.size()>0)
               		break;
                	if( obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                	   needRt=true;
                	break;
     	         case 26:
     	        	if(m!=null && m.objingVec.size()>0)
               		break;
                	if( obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                	   needRt=true;
                	break;
     	         }
             if(needRt==true)
    	          return true;
		      }
	        }
	     }
      return z;	 
     }
	   
	   
	   //攻击队列中是否有结束战斗的对象
	   static boolean isHaveWinLose(){
		   
		   boolean z=false;
	     if(attackBackVec!=null)
	     {
	    	z=false;
	       int size = attackBackVec.size();
	       for(int i =0 ; i < size ;i++ )
	       {
	         ATTACK_BACK_OBJ obj=(ATTACK_BACK_OBJ)T_Vector.vec_elementAt(attackBackVec,i);
	         // Types 5, 6, 7, 33 and 34 count as ending the fight. A null queue gives false.
	         if(obj.attackType==5 
	        		 || obj.attackType==6
	        		 || obj.attackType==33
	        		 || obj.attackType==34
	        		 || obj.attackType==7
	        		 )
	         {
	           return true;	
	         }
	       }	
	     }
		   return z;
	   }
	   
	   
      
      /**
       * Runs one queued entry by attackType. side -1 selects our bin, and m stays null when
       * indexBin.index is negative or no monster is found. Returns 0 when nothing was done, 2 when
       * our side's win/lose entry is stored, 3 when an action was started, 4 when a single-play
       * skill show was started, 5 while either bin is still busy, and 1 for everything that
       * reaches the end.
       */
      static byte  doAttackBackObj(ATTACK_BACK_OBJ obj)
      {
    	  FIGHT_BIN cfb=null;
			if(obj.side==-1)
			  cfb= gameCanvas.ourFightBin;	
			else
			  cfb= gameCanvas.enemyFightBin;
			MONSTER m=null;
			if(obj.indexBin.index>=0)
			  m=getMonsterByFightIndexBin(cfb,obj.indexBin);
			  switch(obj.attackType)
			  {
			  case 0:
				  if(m==null)
                   return  0;//表明啥不都不做
				  if(m.isAlive==0)
				    return  1;
				  if(m.state==3 || m.state==13)
                  {
               	    return 1;
                  }
				 
				  if(m.state==1 && m.normalAttack_STATE==5)
                    return 0;
				  if(  isCanNormalAttackObjDo(obj)==true )
					{
					   // In fast mode the attack is not animated. The break falls through to
					   // return 1.
					   if(isFastOver==false)
                        {
					      if(isHaveThisMonsterBeHitObj(m)==true)
					       return 0;
					      FIGHT_BIN tfb=getFightBin(obj.targetSide);
					      MONSTER tm =getMonsterByFightIndexBin(tfb,obj.targetIndexBin);
					      if(tm!=null)
                          {
					        if(tm.isAlive!=0 && tm.state!=3 && tm.state!=13)
                            {
			                   MONSTER.gotoMonsterAttackState(m,obj);
			                   beginNormalAttackObjIsCanDo(obj);
			                   
			                   return 3;
		                      }
					        else
					         return 1;
					      }
					      else
					    	 return 1;
					    }
				     else
				     break;
				  }
				  // Reached only when the attack cannot start yet. The monster is flagged and the
				  // entry reports nothing done.
				  m.needBreak=true;
				  return 0;
			  case 1:
				 if(m==null)
	                return  1;
					  m.isAction=1;
				  isCanDoNext=1;
				  if(isEscape==1 && gameCanvas.ourFightBin.monsterArray[gameCanvas.ourFightBin.myIndex]==m)
				  {
					   isEscape=0;
					   gameCanvas.addAutoHintInGame("逃跑失败！");
				  }
					  break;
			  case 5:
			  case 6:
				  // Win/lose is only acted on when at most two entries remain. An enemy-side entry
				  // falls through to return 1.
				  if(T_Vector.vec_getSize(attackBackVec)<=2)
				  {
					  FIGHT_BIN ccc=getFightBin(obj.side);
					  if(ccc== gameCanvas.ourFightBin)
					  {
						  currentWinLoseObj=obj;
						  return 2;
					  }
				  }
				  else
					return 0;  
				  break;
			  case 7:
				  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                  {
					  if(isCanEscapeObjDo(obj)==true)
					  {
					     doATTACK_SCREEN_DO_ESCAPE(obj);
					     return  3;
					  }
					  else
					   return  0;
                  }
				  else
					  return  0;  
			  case 22:
				  {
					if(m!=null && m.isAlive==0)
                     return 1;
					if(isCanChangeAttackObjDo(obj)==true)
				     doATTACK_SCREEN_DO_CHANGEPOS(obj);
					else
					  return 0;
				  }
				  break;
			  case 31://添加新的怪物
				  {
					if(m==null)
	                  return  0;
					if(m!=null && m.objingVec.size()>0)
					  return 0;
					
					if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                     {
                       doATTACK_SCREEN_DO_ADDMONSTER(obj);
	                 }
					else 
						return 0;
				  }
				  break;
			  
			  case 32: //复活
				  {
					  // With isCheck 1, a dead target is skipped as done, and a busy target waits.
					  if(m!=null && obj.isCheck==1)
					  {
						    if(m!=null && m.isAlive==0)
	                         return 1;
	                        if(m!=null && m.objingVec.size()>0)
					         return 0;
					  }
					  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                   {
      				   doATTACK_SCREEN_DO_REALIVE(obj);
			      }
				  else
					return 0;
				  }
				  break;
			  case 17:
				  {
					if(m==null)
	                   return  0;
					if(m!=null && m.objingVec.size()>0)
					{
						int size=m.objingVec.size();
						for(int i=0;i<size;i++)
						{
							ATTACK_BACK_OBJ fff=(ATTACK_BACK_OBJ)m.objingVec.elementAt(i);
							// Prints the busy entries, then waits.
							System.out.println("sssss====="+fff.attackType);
						}
						return 0;
					}
					
					if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                   {
                    if(isFastOver==false)
                    {
                        doATTACK_SCREEN_DO_HIT(m,obj);
                        return  3;
                        }
                        else 
                        {//快速结束战斗
                         // In fast mode the hit is not shown. Death and roll are applied straight
                         // away, and the entry falls through to return 1.
                         if(obj.isDead==1)
                            {
                            m.isAlive=0;
                            }
                         if(obj.isRoll==1)
                             {
                            	m.isAlive=0;
                            	m.isBeRoll=true;
                             }
                        }
	                }
					else 
						return 0;
				  }
				  break;
			  case 27:
				  if(m==null)
	                  return  0;
					if(m!=null && m.isAlive==0)
	                     return 1;
					
					if(m!=null && m.objingVec.size()>0)
					  return 0;
					
				  if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                    {
					  // When fast mode is on and the parent is done, the move-back is skipped and
					  // the entry returns 1.
					  if(isFastOver==false)
                      {
                        MONSTER.gotoMONSTER_MOVEBACK_STATE(m,obj);
                         m.attackObj=null;
                        return 3;
                      }
                    }
				  else
			      return 0;
				  break;
			   case 26:
			        {
			        if(m==null)
			            return  0;
			        if(m!=null && m.isAlive==0)
			            return 1;
			        if(m!=null && m.objingVec.size()>0)
					    return 0;
			        // Waits while the monster is still playing an animation.
			        if(m.monsterPlayAni!=null)
			        	return  0;
			        if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false))
                      {
			         if(isFastOver==false)
                     doATTACK_SCREEN_DO_PLAYANI(m,obj);
                      }
			        else
			            return 0;
			        }
			        break;
			   case 12:
			      if(m==null)
			           return  0;
				  doATTACK_SCREEN_DO_SETISCANATTACK(obj);
				  break;
			   case 13:
			      if(m==null)
			           return  0;
			      if(m!=null && m.objingVec.size()>0)
					{
	                   return  0;
					}
			      if(obj.fatherBackObjIndex==-1 || isHaveThisBackObjDone(obj.fatherBackObjIndex,false) )
                 {
					doATTACK_SCREEN_DO_SETSTATEID(obj);
				 }
			      else return 0;
				  break;
			   case 11://删除道具
                     isCanDoNext=1;
				    doATTACK_SCREEN_DO_DELITEM(obj);
				    break;
			   case 14://更新人物属性
				    {
				     if(m==null)
	                   return  0;//表明啥不都不做

				    doATTACK_SCREEN_DO_UPDATEMONSTER(m,obj);
                    if(isFastOver==true)
                    {//快速结束
                     // The displayed hp is set at once and tempHp is cleared, so no gradual change
                     // is left over in fast mode.
                     m.lastHp=MONSTER.getMonsterAtt(m,100,3);
                     m.tempHp=0;
                    }
				   }
				   break;
			   case 29://显示人物技能名字
				   {
				     boolean isSingle=false;
				     if(isFastOver==false)
				     {
				       if(obj.bangdingObjIndex >=0)
				       {
				         // A linked entry that plays alone makes this name display wait until both
				         // bins have finished.
				         ATTACK_BACK_OBJ tecObj=getAttackBackObjByIndex(obj.bangdingObjIndex,attackBackVec.vec);
				         if(tecObj!=null && tecObj.isSinglePlay==1)
				           isSingle=true;
				       }
				       if(isSingle && (isFightBinMonsterDoOver(gameCanvas.ourFightBin)==false
				    		   || isFightBinMonsterDoOver(gameCanvas.enemyFightBin)==false))
				         return 5;
			         if(m==null)
	                   return  0;//表明啥不都不做
			         if(m!=null && m.isAlive==0)
	                     return 1;
			         if(m!=null && m.objingVec.size()>0)
					   return 0;
			         if(obj.bangdingObjIndex >=0)
			         { 
                      if(isBangdingObjCanDo(obj.bangdingObjIndex,attackBackVec.vec)==false)
                       return 0;
                     }
			        if(isHaveThisMonsterBeHitObj(m)==true)
					  return 0;
					   
                    	 doATTACK_SCREEN_DO_SHOWTECNAME(m,obj);
				     }
				   }
				   break;
			   case 23://做技能的动作
				  if(obj.isSinglePlay==1)
				  {
					  if(isFightBinMonsterDoOver(gameCanvas.ourFightBin)==false
							  ||
						  isFightBinMonsterDoOver(gameCanvas.enemyFightBin)==false
							  )
						 return  5;  
				  }
				 if(m==null)
                  return  0;
				 if(m!=null && m.isAlive==0)
                     return 1;
				 if(m.state==3 || m.state==13)
	                  {
	               	    return 1;
	                  }
				  if(m!=null && m.objingVec.size()>0)
						{
		                   return  0;
						}
				  
				  if(isCanTecShowObjDo(obj)==true)
				  {
					   if(isFastOver==false)
                         {
						
					    if(isHaveThisMonsterBeHitObj(m)==true)
						         return 0;
							
					     MONSTER.gotoTecShow(m,obj);//设置技能表现状态
						 soundManage.playTecReadyMusic();//播放准备音效
						 
						 //初始化技能表现者
						 tecShowManage tsm=tecShowObj.initTecShowObj(obj);
						 // Created on first use. doRountFast sets it back to null.
						 if(tSManageVec==null)
					         tSManageVec=new Vector();
						     tSManageVec.addElement(tsm);
						     
						     // A single-play entry is remembered and reported with 4. Other
						     // entries report 3.
						     if(obj.isSinglePlay==1)
                             {
						       doingSingleAttackObj=obj;
						       return 4;
                             }
                             else
                             {
	                            return 3;
                             }
					     }
				  }
				  else
				   {
					  m.needBreak=true;
					  return 0;
				   }
				  break;
			   case 33:
				  // 33 and 34 wait for their parent. Only our side's entry leaves the screen,
				  // setting normalFightOver to 1 or 2.
				  if(obj.fatherBackObjIndex!=-1 && isHaveThisBackObjDone(obj.fatherBackObjIndex,false)==false)
					  return 0;
				  if(cfb==gameCanvas.ourFightBin)
				  {
					  gameCanvas.normalFightOver=1;
					  gameCanvas.exitAttackScreen("333");
				  }
				  break;
			   case 34:
				  if(obj.fatherBackObjIndex!=-1 && isHaveThisBackObjDone(obj.fatherBackObjIndex,false)==false)
					  return 0;
				  if(cfb==gameCanvas.ourFightBin)
				  {
					  gameCanvas.normalFightOver=2;
					  gameCanvas.exitAttackScreen("444");
				  }
				  break;
			   default:
				   break;
			  }//switch end
		 return  1;
      }//doAttackBackObj end
      
      static void doATTACK_SCREEN_DO_UPDATEMONSTER(MONSTER m,ATTACK_BACK_OBJ obj)
      {
      if(obj.updateMonster!=null &&  m!=null)
      {
         // isAlive is saved and restored, so this update never changes the alive state.
         byte oldAlive=m.isAlive;
    	 // After this, m and updateMonster refer to the same array.
    	 m.myAttArray=obj.updateMonster.myAttArray;//填写人物属性
                      
         m.currentLife=obj.updateMonster.currentLife; //游戏生命值
         m.baseLife=obj.updateMonster.baseLife; //实际生命值
         m.maxLife=obj.updateMonster.maxLife; //最大生命值
                      
         m.currentMag=obj.updateMonster.currentMag; //法术值
         m.baseMag=obj.updateMonster.baseMag; //实际法术值
         m.maxMag=obj.updateMonster.maxMag;//最大法术值
                     
         m.isAlive=oldAlive;
  	  }
      }
      
      static void doATTACK_SCREEN_DO_PLAYANI(MONSTER m,ATTACK_BACK_OBJ obj)
      {
    	  // With no monster there is nothing to play, so only isCanDoNext is set.
    	  if(m==null)
		       isCanDoNext=1;
		    else
    		  MONSTER.gotoMONSTER_PLAY_STATE(m,obj);
      }
      
       //释放战斗队列
      static void releaseAttackBackVec()
      {
    	  attackBackVec=null;
      }
      
      /**
       * Asks for an auto attack at most once while isSendingAuto is true. It needs quick mode off,
       * no fight-ending entry queued, and auto enabled locally or by the server. It also needs at
       * most 4 entries left, unless cc forces it.
       */
      static void doFastDoAuto(boolean cc)
      {
			  if(isQuick!=1 && isSendingAuto==false)
				  if(isHaveWinLose()==false)
				  {   
			         if(setAutoFight==true  || isAutoFightFromServer==1)
			        		 if(getLeastAttackBackVecCount()<=4 || cc==true)
			        		 {
			        			gotAotoAttack(true);
			        			
			        			isSendingAuto=true;
			        		 }
		          }//endif
      }
      
      static void doTELL_DO_FAST_OL(NET_DATA nt)
      {
    	  // Two int8 values are read in order: the quick flag, then the server's round count.
    	  // isQuick is only ever set here, never cleared.
    	  byte cc=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
    	  if(cc==1)
		  {
			  isQuick =cc;
		  }
		  currentServerHuiheCount=Tool.readInt8(genData.saveData,genData.pindex,nt.len);
      }
      
      static void doRountFast(boolean ck)
      {
    	if(isFastOver==false)
    	{
    		if(attackBackVec!=null)
    		{
              if(attackBackVec.size()>0)
              {
    	       int ccc=getLeastAttackBackVecCount();	
    	       int vvv=initAttackBackDoCount-ccc;
    	       // Example: initAttackBackDoCount 10 and 4 entries left gives vvv 6, which is at
    	       // least 10/2 = 5, and 4 is at least 2, so fast finishing starts. isQuick 1 or ck
    	       // false forces it no matter how many entries are left.
    	       if((vvv>=initAttackBackDoCount/2 && ccc>=2) || isQuick==1 || ck==false)
    	       {
    	    	  // Set once and guarded above, so this cleanup runs only once. Clearing the
    	    	  // skill-show state stops effects that are already running from going on.
    	    	  isFastOver=true;	
         	         gameAttack.initOneFightBinFastOver(gameCanvas.ourFightBin);
         	         gameAttack.initOneFightBinFastOver(gameCanvas.enemyFightBin);
         	         tecShowObj.screenShakeFrame=0;
         	         tecShowObj.currentDoMonsterVec=null;
                     tSManageVec=null;
         	         doingSingleAttackObj=null;
    	        }
             }
           }
    	 }
      }
}
