/*
 * Plays the scripted steps of a battle skill. Each tecShowObj is one step, such as an animation, a
 * move, a hit shake, damage numbers, a rush, hiding or showing a fighter, an attack action, a
 * flash attack or a screen shake, and readTecShowObj parses it from the net stream. A
 * tecShowManage holds the steps of one ATTACK_BACK_OBJ. Each frame, updateTecShowObj takes the
 * next step that is not over from tsVec when no step in doingTecShowObjVec is alive, then starts
 * and updates the active steps. drawTecShowObj renders the running steps. Steps chain through rows
 * of (trigger, id) in startCallIDArray and stopCallIDArray, which add the step with that id to the
 * doing list or close it.
 */
package your.com91;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * One scripted step. It holds the fields parsed by readTecShowObj plus working state that the
 * start, update and draw handlers change while the step runs.
 */
public class tecShowObj
{
	/**
	 * Values for currentState. currentState starts at 0, so every parsed step begins as
	 * TEC_SHOW_UNDO and is started the first time updateTecShowObj visits it.
	 */
	static final byte TEC_SHOW_UNDO							 = 0;			/// 未开始执行
	static final byte TEC_SHOW_DOING               		 = 1;			///正在执行		
	static final byte TEC_SHOW_OVER                		 = 2;			///已经完成执行，但由于是单线程的，在执行到其他的TECSHOWOBJ时，本次TECSHOWOBJ的执行效果可能继
	///续逗留在屏幕上（执行但未结束）
	static final byte TEC_SHOW_WAITING             		 = 3;			///由于数组中后面的元素引起的等待，暂未执行

	/**
	 * Sub-phases of a move step, kept in MONSTER.tsAttackState and dispatched by
	 * updateTEC_SHOW_MONSTERMOVE. BEGIN leads to READY, then to RUN_TO or straight to ATTACK.
	 */
	static final int TS_BEGIN         = 0;      // 人物初始化阶段
	static final int TS_READY         = 1;      // 人物了解情况阶段	
	static final int TS_RUN_TO        = 2;      // 人物移动阶段
	static final int TS_ATTACK        = 3;      // 人物执行攻击阶段
	

	/**
	 * Static, so every manager shares it. startTEC_SHOW_SCREEN_SHAKE sets it to 10 and each shake
	 * update takes one off.
	 */
	static int screenShakeFrame             = 0;
	static Vector currentDoMonsterVec  = null;

    /**
     * Picks the start, update and draw handler through the switches below. Codes 9 and 10 are
     * markers that updateTecShowObj closes without running.
     */
    byte tecShowType;
	
	byte[] isTargetDone      	         = null;
	/**
	 * When 1, drawTEC_SHOW_BEHIT loops the hit effect by updateFrame instead of playing it once
	 * through beAttackFrame.
	 */
	byte isBeBomb        	             = 0;
	/**
	 * The frames of a flash attack, walked in order by currentFlashAttackObjIndex. Each entry
	 * stays on screen for its waitFrame plus one updates.
	 */
	Vector flashAttackObjVec  	         = null;
	/**
	 * Read only when its flag byte is not 0. It is loaded into flashAni on the first draw that
	 * needs it.
	 */
	String flashAniPath                 = null;
	ANI_MAP flashAni     	             = null;
	
	/**
	 * The attack animation frame at which the 9998 rows of startCallIDArray fire in
	 * updateTS_ATTACK. It is parsed from a single signed byte.
	 */
	int fightFrame    	 	             = -1;
	/**
	 * When 0, a move step sends the monster back to its own position instead of toward the first
	 * defender.
	 */
	byte isAttack     	 	             = 1;
	int currentFlashAttackObjIndex      = 0;
	int currentWaitFrame                = 0;
	
    byte id = 0;
    String sideStr = "";
    /**
     * Rows of [trigger, step id]. When the trigger happens, the step with that id is added to the
     * doing list. It stays null when its flag byte is -1.
     */
    short[][] startCallIDArray = null;
    /**
     * Same layout as startCallIDArray, but a matching trigger closes the named step instead of
     * starting it.
     */
    short[][] stopCallIDArray = null;
    String aniPath = "";
    String targetStr = "";
    /**
     * The layout mode of an animation step. It is either an exact keyword or a comma list such as
     * "normal,dx,dy" or "allScreenFall,count,dx,dy".
     */
    String aniShowType = "";
    byte currentState = 0;
	/**
	 * When 1, an instance whose animation has ended keeps drawing its last frame instead of
	 * vanishing.
	 */
	byte isAlwaysShow   = 0;
    /**
     * One entry per drawn copy of the step's animation. Each entry carries its own position,
     * target, sides, delay and frame.
     */
    aniBin[] aniBinArray = null;
	ANI_MAP fireAni = null;
	ANI_MAP rushAni = null;
	
	  
	int initMonsterX                   = 0;
	int initMonsterY                   = 0;
	/**
	 * The live position of the monster during move and rush steps. The update handlers push it to
	 * the fight grid through setMonsterXY.
	 */
	int monsterCurrentX                = 0;
	int monsterCurrentY                = 0;
	int targetX                        = 0;
	int targetY                        = 0;
	/**
	 * When it is greater than 1, the start x becomes screen width divided by initPos, measured
	 * from one edge. With a width of 240 and initPos 4, x is 60 for side 1 and 180 otherwise.
	 */
	byte initPos                       = 0;
	/**
	 * When 1, the move target is pushed a further 100 px in the direction of targetSide, past the
	 * usual 60 px stop.
	 */
	byte isShootPos                    = 0;
	/**
	 * It is -1 for steps that are not bullets. A bullet holds 0 while it plays action 0 in place,
	 * and the value switches to 1 once the instance reaches action 1, which lets it start moving.
	 */
	int  currentBulletActionID         = -1;	
	int currentNumberFrame             = 0;
	/**
	 * Counts updates of an attack-action step. drawTEC_SHOW_DO_ATTACK_ACTION copies it into the
	 * monster's frameID.
	 */
	int currentFrameID                 = 0;
	int beHitActID                     = -1;
	int beHitFrameID                   = -1;
	

    /**
     * Gives each instance a horizontal speed so the trip takes about 15 updates: |targetX -
     * currentX| / 15 + 1. Going from 0 to 100 gives 100/15 + 1 = 7, which reaches 98 after 14
     * steps and is clamped to 100 on the 15th. When no target is set, targetX is 0, so the speed
     * is taken from currentX alone.
     */
    static void initAniBinArray(aniBin[] array)
	{
	  for(int i = 0;i < array.length;i++)
	  {	
	    int currentX = array[i].currentX;
		int targetX = array[i].targetX;
		int value = Math.abs(targetX - currentX);
		array[i].moveSpeed = value /15 + 1;
	  }
	}
	


    /**
     * The fields are read from genData.saveData in this fixed order. Adding, removing or
     * reordering any read will misalign every later field of the stream.
     */
    static tecShowObj readTecShowObj(NET_DATA nt)
	{
	  tecShowObj obj = new tecShowObj();
	  obj.tecShowType = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  obj.id = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  
	  // 每个可选字段前有一个标记字节，-1 表示该字段不存在
	  byte rt = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
      if(rt != -1)
	  obj.sideStr = Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	  
      if(Tool.readInt8(genData.saveData,genData.pindex,nt.len) != -1)
	  obj.targetStr = Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	  
	  if(Tool.readInt8(genData.saveData,genData.pindex,nt.len) != -1)
	  obj.aniPath = Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	  
      if(Tool.readInt8(genData.saveData,genData.pindex,nt.len) != -1)
	  obj.aniShowType = Tool.readUTF(genData.saveData,genData.pindex,nt.len); 
	  
	  // Block layout: a flag byte, a row count x and a column count y as signed bytes, then x*y
	  // int16 values row by row. For example, x=2 and y=2 read four shorts into [a,b] and [c,d].
	  // Only columns 0 and 1 are used later, so y has to be at least 2.
	  if(Tool.readInt8(genData.saveData,genData.pindex,nt.len) != -1)
      {
	    int[] is = new int[2];
		byte x = Tool.readInt8(genData.saveData,genData.pindex,nt.len);is[0] =x;
		byte y = Tool.readInt8(genData.saveData,genData.pindex,nt.len);is[1] = y;
		
        // Array.newInstance with the two dimensions builds a short[x][y]. A negative count read
        // from the stream makes it throw NegativeArraySizeException.
        obj.startCallIDArray = (short[][])Array.newInstance(short.class,is);
		for(int i = 0;i < x;i++)
		{
		  for(int j = 0; j< y;j++)
		  {
		    obj.startCallIDArray[i][j] = Tool.readInt16(genData.saveData,genData.pindex,nt.len);
		  }
		}
		
	  }
	  
	  
      if(Tool.readInt8(genData.saveData,genData.pindex,nt.len) != -1)
      {
	    int[] is = new int[2];
		byte x = Tool.readInt8(genData.saveData,genData.pindex,nt.len);is[0] =x;
		byte y = Tool.readInt8(genData.saveData,genData.pindex,nt.len);is[1] = y;
		
        obj.stopCallIDArray = (short[][])Array.newInstance(short.class,is);
		
		for(int i = 0;i < x;i++)
		{
		  for(int j = 0; j< y;j++)
		  {
		    obj.stopCallIDArray[i][j] = Tool.readInt16(genData.saveData,genData.pindex,nt.len);
		  }
		}
		
	  }
	   
     
	  // These trailing fields have no presence flag and are read unconditionally.
	  obj.isAlwaysShow = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	   
      obj.initPos = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  obj.isShootPos = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  
	  // The flash list sits in the same stream, between isShootPos and the flash path flag, so
	  // flashAttackObj has to consume exactly its own bytes.
	  obj.flashAttackObjVec = flashAttackObj.readFlashAttackObjVec(nt);
	  // Unlike the flags above, 0 here (rather than -1) means the flash path is absent.
	  byte rrr = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  if(rrr != 0)
	  obj.flashAniPath = Tool.readUTF(genData.saveData,genData.pindex,nt.len);
	  obj.isBeBomb  = Tool.readInt8(genData.saveData,genData.pindex,nt.len); 
	  obj.fightFrame  = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  obj.isAttack  = Tool.readInt8(genData.saveData,genData.pindex,nt.len);
	  	  
	   
	  return obj;
	}
	  
	/**
	 * Builds the manager for one attack result with empty doing and hidden lists. The steps
	 * themselves are taken later from tecShowBackObj.tsVec.
	 */
	static tecShowManage initTecShowObj(ATTACK_BACK_OBJ obj)
	{
	  tecShowManage tsManage = new tecShowManage();
	  tsManage.tecShowBackObj = obj;
	  tsManage.doingTecShowObjVec = new Vector();	  
	  tsManage.disAppearVec  = new Vector();
	  
	   
	  return tsManage;
	}
	 
	 
	   
	/**
	 * Returns the first step in vector order whose state is not OVER, so both UNDO and DOING steps
	 * count. Returns null for an empty vector or when every step is over.
	 */
	static tecShowObj getAliveTecShowObj(Vector objVec)
	{
	   
	  int size = objVec.size();
	  tecShowObj obj = null;
	  for(int i = 0;i < size;i++)
	  {     
	    obj = (tecShowObj)objVec.elementAt(i);
		if(obj.currentState != TEC_SHOW_OVER)
          return obj;
	  }
	  return null;
	}
	
	/**
	 * Uses the same test as getAliveTecShowObj but answers only yes or no.
	 */
	static boolean isHaveAliveTecShowObj(Vector objVec)
	{
	  tecShowObj obj = null;
	  int size = objVec.size();
	  for(int i = 0;i < size;i++)
	  {
	    obj = (tecShowObj)objVec.elementAt(i);
		if(obj.currentState != TEC_SHOW_OVER)
		  return true;
	  }
	  return false;
	}
	
	/**
	 * Linear search for the first step whose byte id equals id. It returns null when there is no
	 * match, which addIntoCurrentDoingVec accepts. closeTecshowObj dereferences its argument, so
	 * most callers check the result for null first.
	 */
	static tecShowObj getTecShowObjByID(Vector vec,int id)
	{
	  int size = vec.size();
	  tecShowObj obj = null;
	  for(int i = 0;i < size;i++)
	  {
	    obj = (tecShowObj)vec.elementAt(i);
		if(obj.id == id)
		  return obj;
	  }
	  return null;
	}
	 
	  
	  /**
	   * Starts from the grid position and replaces it with the monster's attackX/attackY when both
	   * are positive. Those values are the spot where an earlier move step ended its attack, and 0
	   * counts as not set. A new array is returned on each call, so callers may change it freely.
	   */
	  static int[] getMonsterXY(int side,fightIndexBin indexBin)
	  {
	    FIGHT_BIN fb = gameAttack.getFightBin(side);
		int x         = gameAttack.getMonsterX(fb,indexBin);
		int y         = gameAttack.getMonsterY(fb,indexBin);
		MONSTER m         = gameAttack.getMonsterByFightIndexBin(fb,indexBin);
		int[] v      = new int[]{x,y};
		if(m != null && m.attackX > 0 && m.attackY > 0)
		{
		  v[0]      = m.attackX;
		  v[1]      = m.attackY;
		}
		return v;
	  }
	
	
	/**
	 * Sets the shared counter. The shake therefore ends on the tenth update unless another start
	 * resets it.
	 */
	static void startTEC_SHOW_SCREEN_SHAKE(tecShowObj obj,tecShowManage tsManage)
	{
	  screenShakeFrame = 10;
	}
	  
	
	/**
	 * Resets the walk and claims moveBackObj. The move and attack-action draws for this manager
	 * only run when moveBackObj is null or is their own step, so they stop drawing the monster
	 * while the flash plays.
	 */
	static void startTEC_SHOW_FLASHATTACK(tecShowObj obj,tecShowManage tsManage)
	{
	  obj.currentFlashAttackObjIndex = 0;
	  obj.currentWaitFrame           = 0;
	  tsManage.moveBackObj           = obj;
	}
	
	/**
	 * For man-type monsters, this selects base action 3 from the model id array and restarts the
	 * frame counter. Other monsters are left unchanged, and their update finishes on its first
	 * call.
	 */
	static void startTEC_SHOW_DO_ATTACK_ACTION(tecShowObj obj,tecShowManage tsManage)
	{
	  MONSTER m        = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	
	  if(MONSTER.isManMonster(m))
	  {
	    int actID       = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray,3); 
		m.actionID      = (short)actID;
		obj.currentFrameID = 0;
	  }
	}
	
	
	/**
	 * Takes the attacker, or every defender, out of disAppearVec so their draws resume. The step
	 * closes itself at once, and startTecShowObj returns before marking it DOING, so it stays
	 * OVER.
	 */
	static void startTEC_SHOW_APPEAR(tecShowObj obj,tecShowManage tsManage)
	{
	  if(obj.sideStr.equals("attacker"))
	  {
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
		if(tsManage.disAppearVec!=null && tsManage.disAppearVec.indexOf(m)!=-1)
		  tsManage.disAppearVec.removeElement(m);
		  
      }
	  else
	  {
	    for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	    {
		  MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide),tsManage.tecShowBackObj.defenderArray[i]);
		  if(tsManage.disAppearVec!=null && tsManage.disAppearVec.indexOf(m)!=-1)
		    tsManage.disAppearVec.removeElement(m); 
	    }
	  }
	  closeTecshowObj(obj,tsManage);
	}
	
	/**
	 * The mirror of startTEC_SHOW_APPEAR: it adds the monsters to disAppearVec, skipping any
	 * already listed, then closes itself right away.
	 */
	static void startTEC_SHOW_DISAPPEAR(tecShowObj obj,tecShowManage tsManage)
	{
	   
	  if(obj.sideStr.equals("attacker"))
	  {
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
		if(tsManage.disAppearVec!=null && tsManage.disAppearVec.indexOf(m)==-1)
		  tsManage.disAppearVec.addElement(m);
		  
		  
      }
	  else
	  {
	    for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	    {
		  MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide),tsManage.tecShowBackObj.defenderArray[i]);
		  if(tsManage.disAppearVec!=null && tsManage.disAppearVec.indexOf(m)==-1)
		    tsManage.disAppearVec.addElement(m);
		   
	    }
	  }
	   
	  closeTecshowObj(obj,tsManage);
	}
	
	
	/**
	 * The rush begins where the last RUN_TO update left the monster, taken from saveOldX and
	 * saveOldY. rushAni is cleared so the draw reloads it from aniPath.
	 */
	static void startTEC_SHOW_MONSTERRUSH(tecShowObj obj,tecShowManage tsManage)
	{
	  obj.rushAni     = null;
	  
	  obj.monsterCurrentX  = tsManage.saveOldX;
	  obj.monsterCurrentY  = tsManage.saveOldY;
	  
	   
	  gameAttack.setMonsterXY((short)obj.monsterCurrentX,(short)obj.monsterCurrentY,gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	}
	
	/**
	 * For the defender side, this starts one floating number per defender. The value comes from
	 * tecValueArray[i][0][0], and the display type depends on whether that entry has a bomb. For
	 * the attacker side nothing is started here, and the update only waits until the attacker no
	 * longer needs a number shown.
	 */
	static void startTEC_SHOW_NUMBERSHOW(tecShowObj obj,tecShowManage tsManage)
	{
	  obj.currentNumberFrame = 0;
	  int[] xy               = getMonsterXY(tsManage.tecShowBackObj.side,tsManage.tecShowBackObj.indexBin); 
	  
	  obj.monsterCurrentX    = xy[0];
	  obj.monsterCurrentY    = xy[1];
	  
	  
	  
	  obj.currentState  = TEC_SHOW_DOING;
	  if(!obj.sideStr.equals("attacker"))
	  {
	    for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	    {
		  MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide),tsManage.tecShowBackObj.defenderArray[i]);
		  int value  = tsManage.tecShowBackObj.tecValueArray[i][0][0];
		  byte isBomb = MONSTER.isHaveBomb(tsManage.tecShowBackObj.tecValueArray[i]);
		  int type = MONSTER.getNumberShowType((byte)0,isBomb,(byte)1);
		  MONSTER.gotoNumberShow(m,value,type,null);
	    }
	  }
	}
	
	/**
	 * isLianxu set to a nonzero value continues from saveTsX/saveTsY, the position that the
	 * previous move draw left on the monster. Otherwise the move starts from getMonsterXY.
	 */
	static void startTEC_SHOW_MONSTERMOVE(tecShowObj obj,tecShowManage tsManage)
	{
	  MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	 
	  
	  int[] xy = getMonsterXY(tsManage.tecShowBackObj.side,tsManage.tecShowBackObj.indexBin);
	  
	  
	  if(tsManage.tecShowBackObj.isLianxu==0)
	  {
	  obj.monsterCurrentX = xy[0];
	  obj.monsterCurrentY = xy[1];
	  }
	  else
	  {
	    obj.monsterCurrentX = m.saveTsX;
	    obj.monsterCurrentY = m.saveTsY;
	  } 
	   
	   
	  // Afterimages are set up only for monsters that report a go frame.
	  if(MONSTER.getMonsterGoFrameID(m)!=-1)
	  MONSTER.initCanying(m,obj.monsterCurrentX,obj.monsterCurrentY,4);
	  
	  // For an attack move, only the first defender is aimed at. The monster stops 60 px short in
	  // the direction of targetSide. With the defender at x=180 and targetSide -1, the target is
	  // 120, and isShootPos 1 moves it to 20.
	  if(!obj.targetStr.equals("attacker") && obj.isAttack!=0)
	  { 
	    tsManage.initMonsterX = xy[0];
	    tsManage.initMonsterY = xy[1];
		
		
		
	    int length = tsManage.tecShowBackObj.defenderArray.length;
		int index  = 0;
		
		
		fightIndexBin indexBin = tsManage.tecShowBackObj.defenderArray[index];
		xy     = getMonsterXY(tsManage.tecShowBackObj.targetSide,indexBin);
		MONSTER targetM        = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide),indexBin);
		int targetX   = xy[0];
		int targetY   = xy[1];
		if(targetM != null && targetM.attackX > 0 && targetM.attackY > 0)
		{
		  targetX   = targetM.attackX;
		  targetY   = targetM.attackY;
		}
		obj.targetX   = (targetX + (tsManage.tecShowBackObj.targetSide * 60));
		obj.targetY   = targetY; 
		
		
		if(obj.isShootPos==1)
		obj.targetX  +=  (tsManage.tecShowBackObj.targetSide * 100);

	  	} 
	  else
	  {
	    tsManage.initMonsterX = xy[0];
	    tsManage.initMonsterY = xy[1];
		obj.targetX   = tsManage.initMonsterX ;
		obj.targetY = tsManage.initMonsterY;
		tsManage.moveBackObj = obj;
      } 
	   
	  // The phase lives on the monster, so each new move step restarts its state machine from
	  // BEGIN.
	  m.tsAttackState = TS_BEGIN;
	  
	}
	
	
	/**
	 * Runs only when the attack does damage. Each defender that is alive, not rolling and not
	 * hidden is reset to its normal state, and beAttackFrame is set to 0, which arms the one-shot
	 * hit effect in drawTEC_SHOW_BEHIT. The update for this type does nothing, so the step runs
	 * until some stop row closes it.
	 */
	static void startTEC_SHOW_BEHIT(tecShowObj obj,tecShowManage tsManage)
	{
	  if(!tsManage.tecShowBackObj.isDamage)
	    return ;
	  FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide);  
	  for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	  {
	    fightIndexBin indexBin = tsManage.tecShowBackObj.defenderArray[i];
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,indexBin);
		if(m != null && m.isAlive != 0 && !m.isBeRoll && (tsManage.disAppearVec==null || tsManage.disAppearVec.indexOf(m)==-1))
		{
		  MONSTER.gotoNormalState(m);
		  m.beAttackFrame = 0;
	    } 
	  } 
	}
	
	/**
	 * Loads the animation, then builds aniBinArray according to aniShowType. "middle" and
	 * "allScreenFall" build their arrays and return early. The moving modes share one path, and
	 * every other value (including null, "normal" and "laser") takes the default attacker or
	 * defender path.
	 */
	static void startTEC_SHOW_ANISHOW(tecShowObj obj,tecShowManage tsManage)
	{
	  ANI_MAP ani = ANI_MAP.loadAni(null,obj.aniPath);
	  boolean isMoveTarget = false;
	  boolean isMoveScreenSide = false; 
	  boolean isTargetPos    = false;
	  boolean isBullet        = false;
	  
	  int offsetX  = 0;
	  int offsetY  = 0;
	  
	  if(!Tool.isStrNull(obj.aniShowType))
	  {
	    // Matching is case-sensitive, so "targetPosNormal" does not land here. "normal,10,-5"
	    // gives offsetX 10 and offsetY -5. With fewer than three parts, the offsets stay 0.
	    if(obj.aniShowType.indexOf("normal",0)!= -1)
		{
		  String[] tArray = Tool.getStringArraySplit(obj.aniShowType,",");
		  if(tArray.length > 2)
		  {
		    offsetX = Integer.parseInt(tArray[1]);
			offsetY = Integer.parseInt(tArray[2]);
		  }
		}		
	    if(obj.aniShowType.equals("moveTarget"))
         isMoveTarget = true;
	    else if(obj.aniShowType.equals("moveScreenSide"))
         isMoveScreenSide = true;
	    else if(obj.aniShowType.equals("targetPosNormal"))
		{
		  isTargetPos   = true;
		}
		else if(obj.aniShowType.equals("middle"))
		{
		  // Builds one instance centred in the acting side's half of the screen. With a width of
		  // 240, x is 60 plus the battle offsets, and side 1 adds 120. y = (H - h)/2 + h places
		  // the anchor at the bottom of a vertically centred frame: H=320 and h=80 give 200.
		  obj.aniBinArray = new aniBin[1];
		  obj.aniBinArray[0] = new aniBin();
		  
		  int[] wh = ANI_MAP.getFrameWidthHeight(ani,0,0);
		  int half = Tool.getScreenWidth()/2;
		  obj.aniBinArray[0].currentX  = (half / 2) + attackScreenUi.atkOffsetX + gameCanvas.attackOffsetX;
		  if(tsManage.tecShowBackObj.side == 1)
		  obj.aniBinArray[0].currentX += (half);
		  obj.aniBinArray[0].currentY  = (Tool.getScreenHeight() - wh[1]) / 2 + wh[1];
		  // fromSide decides mirroring at draw time, and targetSide scales offsetX there. An empty
		  // targetStr keeps the target on the same side as the source.
		  if(obj.sideStr.equals("attacker"))
		  {
		    obj.aniBinArray[0].fromSide = tsManage.tecShowBackObj.side;
		    if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("attacker"))
		      obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.side;
			else
			  obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.targetSide;
		  }
		  else
		  {
		    obj.aniBinArray[0].fromSide = tsManage.tecShowBackObj.targetSide;
		    if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("defender"))
		      obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.targetSide;
			else
			  obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.side;
		  }
		  
		  
		  obj.aniBinArray[0].aniObj = ani;
		  obj.aniBinArray[0].actionID = 0;
		  obj.aniBinArray[0].frameID = 0;
		  obj.aniBinArray[0].isAlwaysShow = obj.isAlwaysShow;
		  
		  initAniBinArray(obj.aniBinArray);
		   
		  return ;
		}
		else if(obj.aniShowType.equals("bullet"))
		{
		  // A bullet starts on action 0 and stays in place until its instance reaches action 1
		  // (see updateTEC_SHOW_ANISHOW).
		  isBullet      = true;
		  
		  obj.currentBulletActionID  = 0;
		}
		else if(obj.aniShowType.indexOf("allScreenFall",0) != -1)
		{
		  // This mode needs four comma parts (keyword, count, dx, dy). If a part is missing or not
		  // numeric, the parse throws. count instances are scattered at random over half the
		  // screen, each with its own random start delay.
		  String[] sArray = Tool.getStringArraySplit(obj.aniShowType,",");
		  int allCount = Integer.parseInt(sArray[1]);
		  
	  
		  offsetX  = Integer.parseInt(sArray[2]);
		  offsetY  = Integer.parseInt(sArray[3]);
	  
		  obj.aniBinArray = new aniBin[allCount];
		  
		  int startX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX; 
		  // The band starts 100 px below atkOffsetY and is the screen height minus 100 tall.
		  int startY = attackScreenUi.atkOffsetY + 50 + 50;
		  int width  = Tool.getScreenWidth()/2;
		  int height = Tool.getScreenHeight() - 100; 
		  // Picks the half to fill. A defender target on targetSide 1, or an attacker target on
		  // side -1, keeps the left origin, and any other case shifts the origin right by half the
		  // width.
		  if(obj.targetStr.equals("defender"))
		  {
		    if(tsManage.tecShowBackObj.targetSide == 1)
			  startX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX;
			else
		      startX += width; 
		  }
		  else
		  {
		    if(tsManage.tecShowBackObj.side == -1)
			  startX = gameCanvas.attackOffsetX + attackScreenUi.atkOffsetX;
			else
		      startX += width; 
		  }
		  for(int i = 0;i < allCount;i++)
		  {
		    obj.aniBinArray[i] = new aniBin();
			obj.aniBinArray[i].waitFrame = Tool.getRandom(20)+5;
		    obj.aniBinArray[i].currentX = Tool.getRandom(width) + startX;
			obj.aniBinArray[i].currentY = Tool.getRandom(height) + startY;
			if(obj.sideStr.equals("attacker"))
			{
			  obj.aniBinArray[i].fromSide = tsManage.tecShowBackObj.side;
		      if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("attacker"))
		        obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.side;
			  else
			    obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.targetSide;
		    }
		    else
		    {
		    	obj.aniBinArray[i].fromSide = tsManage.tecShowBackObj.targetSide;
		        if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("defender"))
		          obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.targetSide;
			    else
			      obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.side;
		    }
		  }
		  for(int i = 0;i < obj.aniBinArray.length;i++)
		  {
		    obj.aniBinArray[i].aniObj       = ani;
		    obj.aniBinArray[i].actionID     = 0;
		    obj.aniBinArray[i].frameID      = 0;
		 	obj.aniBinArray[i].isAlwaysShow = obj.isAlwaysShow;
			obj.aniBinArray[i].offsetX = offsetX;
			obj.aniBinArray[i].offsetY = offsetY;
	 	  } 
		  
		  initAniBinArray(obj.aniBinArray);
		   
	      return ;
		}
	  }
 
	  
	  // One instance per defender. Each starts at the attacker's x and at that defender's y, so
	  // the travel is horizontal only.
	  if(isMoveTarget || isMoveScreenSide || isTargetPos || isBullet)
	  {
	    obj.aniBinArray = new aniBin[tsManage.tecShowBackObj.defenderArray.length];
		int[] attackerXY = getMonsterXY(tsManage.tecShowBackObj.side,tsManage.tecShowBackObj.indexBin);
		
	    if(obj.initPos > 1)
		{
		  if(tsManage.tecShowBackObj.side == 1)
		  attackerXY[0] = Tool.getScreenWidth()/obj.initPos;
		  else
		  attackerXY[0] = Tool.getScreenWidth() - Tool.getScreenWidth()/obj.initPos;
		  
		}	
	    for(int i = 0;i < obj.aniBinArray.length;i++)
		{
		  int[] xy     = getMonsterXY(tsManage.tecShowBackObj.targetSide,tsManage.tecShowBackObj.defenderArray[i]);
		  obj.aniBinArray[i] = new aniBin();
		  obj.aniBinArray[i].currentX = attackerXY[0];
		  obj.aniBinArray[i].currentY = xy[1];
		  // Bullets start 60 px ahead in the direction of side, with a random upward jitter
		  // bounded by 40.
		  if(isBullet)
		  {
		    obj.aniBinArray[i].currentX += (tsManage.tecShowBackObj.side * 60);
		    obj.aniBinArray[i].currentY -= Tool.getRandom(40);
		  }
		  
		  obj.aniBinArray[i].fromSide = tsManage.tecShowBackObj.side;
		  // moveTarget and bullet aim at the defender. moveScreenSide aims 30 px past the screen
		  // edge on the far side. targetPosNormal leaves targetX and targetY at 0, and the update
		  // only moves instances whose targets are both nonzero, so these stay where they were
		  // placed.
		  if(isMoveTarget || isBullet)
		  {
		    obj.aniBinArray[i].targetX = xy[0];
		    obj.aniBinArray[i].targetY = xy[1];
		  }
		  else if(isMoveScreenSide)
		  {	
		    if(tsManage.tecShowBackObj.side == 1)
			{
			  obj.aniBinArray[i].targetX = Tool.getScreenWidth() + 30;
			  obj.aniBinArray[i].targetY = xy[1];
			}
			else
			{
			  obj.aniBinArray[i].targetX = -30;
			  obj.aniBinArray[i].targetY = xy[1];
			} 
		  }
		  
		  if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("attacker"))
		    obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.side;
		  else
		    obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.targetSide;
			
		  // Records which fight grid and slot each instance belongs to, for later use through the
		  // aniBin.
		  obj.aniBinArray[i].fb       = gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide);
		  obj.aniBinArray[i].bin      = tsManage.tecShowBackObj.defenderArray[i];
		  obj.aniBinArray[i].side     = tsManage.tecShowBackObj.targetSide;
	 	  } 
		for(int i = 0;i < obj.aniBinArray.length;i++)
		{
		  obj.aniBinArray[i].aniObj = ani;
		  obj.aniBinArray[i].actionID = 0;
		  obj.aniBinArray[i].frameID = 0;
		  obj.aniBinArray[i].isAlwaysShow = obj.isAlwaysShow;
		  obj.aniBinArray[i].offsetX = offsetX;
		  obj.aniBinArray[i].offsetY = offsetY;
		} 
		
		initAniBinArray(obj.aniBinArray);
	  }
	  else
	  {
        // The default attacker path: a single instance at the attacker, or at the initPos column.
        // It moves to the monster's current move-step draw position when currentTsX and currentTsY
        // are both set, which lets an effect follow a monster that has run forward.
        if(obj.sideStr.equals("attacker"))
		{
		  obj.aniBinArray = new aniBin[1];
		  int[] xy = getMonsterXY(tsManage.tecShowBackObj.side,tsManage.tecShowBackObj.indexBin);
		  MONSTER ourMonster = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
		   
		  if(obj.initPos > 1)
		  {
		    
            if(tsManage.tecShowBackObj.side == 1)
		    xy[0] = Tool.getScreenWidth()/obj.initPos;
		    else
		    xy[0] = Tool.getScreenWidth() - Tool.getScreenWidth()/obj.initPos;
		  }
		  obj.aniBinArray[0] = new aniBin();
		  obj.aniBinArray[0].currentX = xy[0];
		  obj.aniBinArray[0].currentY = xy[1];
		  
		  
		  if(ourMonster.currentTsX != -1 && ourMonster.currentTsY != -1)
		  {
		    obj.aniBinArray[0].currentX = ourMonster.currentTsX;
		    obj.aniBinArray[0].currentY  = ourMonster.currentTsY;
		  }
		  
		  
		  obj.aniBinArray[0].fromSide = tsManage.tecShowBackObj.side;
		  if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("attacker"))
		    obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.side;
		  else
			obj.aniBinArray[0].targetSide  = tsManage.tecShowBackObj.targetSide;
			
		  obj.aniBinArray[0].fb       = gameAttack.getFightBin(tsManage.tecShowBackObj.side);
		  obj.aniBinArray[0].bin      = tsManage.tecShowBackObj.indexBin;
		  obj.aniBinArray[0].side     = tsManage.tecShowBackObj.side;
		}
		else
		{
		  // The default defender path: one instance on each defender. Here initPos measures from
		  // the left edge when targetSide is -1 and from the right edge otherwise.
		  obj.aniBinArray = new aniBin[tsManage.tecShowBackObj.defenderArray.length];
		  for(int i = 0;i < obj.aniBinArray.length;i++)
		  {
		    int[] xy = getMonsterXY(tsManage.tecShowBackObj.targetSide,tsManage.tecShowBackObj.defenderArray[i]);
		      
			if(obj.initPos > 1)
			{
			  if(tsManage.tecShowBackObj.targetSide == -1)
		      xy[0] = Tool.getScreenWidth()/obj.initPos;
		      else
		      xy[0] = Tool.getScreenWidth() - Tool.getScreenWidth()/obj.initPos;
			}
			
			
		    obj.aniBinArray[i] = new aniBin();
		    obj.aniBinArray[i].currentX = xy[0];
		    obj.aniBinArray[i].currentY = xy[1];
		    obj.aniBinArray[i].fromSide = tsManage.tecShowBackObj.targetSide;
		    if(Tool.isStrNull(obj.targetStr) || obj.targetStr.equals("defender"))
		      obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.targetSide;
			else
			  obj.aniBinArray[i].targetSide  = tsManage.tecShowBackObj.side;
			
		    obj.aniBinArray[i].fb       = gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide);
		    obj.aniBinArray[i].bin      = tsManage.tecShowBackObj.defenderArray[i];
		    obj.aniBinArray[i].side     = tsManage.tecShowBackObj.targetSide;
		  }  
		  
		}  
	    for(int i = 0;i < obj.aniBinArray.length;i++)
	    {
		  obj.aniBinArray[i].aniObj = ani;
		  obj.aniBinArray[i].actionID = 0;
		  obj.aniBinArray[i].frameID = 0;
		  obj.aniBinArray[i].isAlwaysShow = obj.isAlwaysShow;
		  obj.aniBinArray[i].offsetX = offsetX;
		  obj.aniBinArray[i].offsetY = offsetY;
	 	  } 
		  
		initAniBinArray(obj.aniBinArray);
	  }
	}
	
	/**
	 * Runs the start handler for the step's type and marks it DOING. Types 5 and 6 return early
	 * because they already closed themselves. Types 9 and 10, and any unknown type, just become
	 * DOING.
	 */
	static void startTecShowObj(tecShowObj obj,tecShowManage tsManage)
	{
	  switch(obj.tecShowType)
	  {
	    case 0:  // 动画显示
		    startTEC_SHOW_ANISHOW(obj,tsManage);
		    break;
		case 1:  // 人物移动
		    startTEC_SHOW_MONSTERMOVE(obj,tsManage);
			break;
		case 2:  // 被击效果
		    startTEC_SHOW_BEHIT(obj,tsManage);
			break;
		case 3:  // 飘血显示
		    startTEC_SHOW_NUMBERSHOW(obj,tsManage);
		    break;
		case 4:  // 人物冲锋
		    startTEC_SHOW_MONSTERRUSH(obj,tsManage);
		    break;
		case 5:  // 执行者消失
		    startTEC_SHOW_DISAPPEAR(obj,tsManage);
		    return ;
		case 6:  // 执行者出现
		    startTEC_SHOW_APPEAR(obj,tsManage);
		    return ;
	    case 7:  // 执行动作
		    startTEC_SHOW_DO_ATTACK_ACTION(obj,tsManage);
			break;
		case 8:  // 一闪而过攻击
		    startTEC_SHOW_FLASHATTACK(obj,tsManage);
		    break;
		case 11: // 屏幕抖动
		    startTEC_SHOW_SCREEN_SHAKE(obj,tsManage);
		    break;
		default:
		    break;
	  }	
	  obj.currentState = TEC_SHOW_DOING;
	}
	
	/**
	 * Moves 14 px per update toward the far edge. The move is over once x passes 30 px beyond the
	 * screen. From x=200 on a 240 px screen, 284 > 270 is first reached on the 6th update. A hit
	 * is a 50x50 overlap between the attacker's box and any defender's box, each anchored at
	 * bottom centre.
	 */
	static void updateTEC_SHOW_MONSTERRUSH(tecShowObj obj,tecShowManage tsManage)
	{
	  int speed = 14;
	  boolean isOver = false;
	  boolean isHit  = false;
	  int oneWidth = 50; 
	  int oneHeight = 50;
	  if(tsManage.tecShowBackObj.side == 1)
	  {
	    obj.monsterCurrentX += speed;
		if(obj.monsterCurrentX > Tool.getScreenWidth() + 30)
		  isOver = true; 
	  }
	  else
	  {
	    obj.monsterCurrentX -= speed;
		if(obj.monsterCurrentX < -30)
		  isOver = true;
	  }
	  
	  gameAttack.setMonsterXY((short)obj.monsterCurrentX,(short)obj.monsterCurrentY,gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	  for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++)
	  {
	    int[] xy = getMonsterXY(tsManage.tecShowBackObj.targetSide,tsManage.tecShowBackObj.defenderArray[i]);
		xy[0] -= (oneWidth/2);
		xy[1] -= (oneHeight);
		if(gameCanvas.isCollision(xy[0],xy[1],oneWidth,oneHeight,obj.monsterCurrentX-(oneWidth/2),obj.monsterCurrentY-oneHeight,oneWidth,oneHeight)==1)
		{
		  isHit = true;
		  break;
		}
	  }
	  // 9998: 冲出屏幕  9997: 撞到目标
	  if(obj.startCallIDArray != null)
      {
        // These checks run on every update while the condition holds, so a trigger keeps firing.
        // addIntoCurrentDoingVec ignores steps already listed. Nothing here ends the rush itself;
        // it runs until some step's stop row names its id.
        for(int i = 0;i < obj.startCallIDArray.length;i++)
	    {
	       int frameID = obj.startCallIDArray[i][0];
	       int eventID = obj.startCallIDArray[i][1];
		   if(frameID == 9998 && isOver)
		   {
		     tecShowObj aaa = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			 addIntoCurrentDoingVec(aaa,tsManage);
		   }
		   else if(frameID == 9997 && isHit)
		   {
		     tecShowObj aaa = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			 addIntoCurrentDoingVec(aaa,tsManage);
           } 
	    } 
	   
      }
	   
	  if(obj.stopCallIDArray != null)
	  {
	    for(int i = 0;i < obj.stopCallIDArray.length;i++)
	    {
	      int frameID = obj.stopCallIDArray[i][0];
	      int eventID = obj.stopCallIDArray[i][1];
		  if(frameID == 9998 && isOver) 
		  {
		    tecShowObj aaa = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			closeTecshowObj(aaa,tsManage);
		  }
		  else if(frameID == 9997 && isHit)
		  {
		    tecShowObj aaa = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			closeTecshowObj(aaa,tsManage);
          } 
	   
	    }
	  }
	}
	
	/**
	 * Advances one frame per update and, once the action's frame count is reached, returns the
	 * monster to its normal state and fires the 9999 rows. Non-man monsters fire on their first
	 * update. The counter keeps growing afterwards, so the rows fire again on every later update
	 * until the step is closed.
	 */
	static void updateTEC_SHOW_DO_ATTACK_ACTION(tecShowObj obj,tecShowManage tsManage)
	{
	  MONSTER m        = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	
	  boolean ooo = false;
	  
	  if(MONSTER.isManMonster(m))
	  { 
	    ANI_MAP ani    = MONSTER.getMonsterAni(m);
		// The model id array is filled on first use when it is still null.
		if(m.manTypeObj.modleIDArray==null)
		m.manTypeObj.modleIDArray  = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
	    int frameCount = ANI_MAP.getActionFrames(ani,m.actionID);
		obj.currentFrameID++;
		if(obj.currentFrameID >= frameCount)
		{
		  ooo = true;
		  MONSTER.gotoNormalState(m);
        } 		   
	  }
	  else
	  {
	    ooo = true;
	  }
	   
	  if(ooo)
	  {
	    boolean isOver = true;
		if(obj.startCallIDArray != null)
	    {
          for(int i = 0;i < obj.startCallIDArray.length;i++)
	      {
	        int frameID = obj.startCallIDArray[i][0];
	        int eventID = obj.startCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    } 
	      } 
	   
        }
	   
	    if(obj.stopCallIDArray != null)
	    {
	      for(int i = 0;i < obj.stopCallIDArray.length;i++)
	      {
	        int frameID = obj.stopCallIDArray[i][0];
	        int eventID = obj.stopCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }   
		    
	      }  
	    }
	  
	  } 
	}
	
	/**
	 * Waits until no tracked monster still needs its number displayed, checking any defender for
	 * the defender side or the attacker otherwise. After that, the 9999 rows fire on each update
	 * until the step is closed.
	 */
	static void updateTEC_SHOW_NUMBERSHOW(tecShowObj obj,tecShowManage tsManage)
	{
	  
	  obj.currentNumberFrame++; 
	  boolean ck = false; 
	  if(!obj.sideStr.equals("attacker"))
	  {
	    for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	    {
		  MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide),tsManage.tecShowBackObj.defenderArray[i]);
		  if(MONSTER.isNeedNumberShow(m))
		  {
		    ck = true;
			break;
          }
		   
	    }
	  } 
	  else
	  {
         MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);	
		   ck = MONSTER.isNeedNumberShow(m);
      } 
	   
	   
	  if(!ck)
	  {
	    boolean isOver = true;
		if(obj.startCallIDArray != null)
	    {
          for(int i = 0;i < obj.startCallIDArray.length;i++)
	      {
	        int frameID = obj.startCallIDArray[i][0];
	        int eventID = obj.startCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    } 
	      } 
	   
        }
	   
	    if(obj.stopCallIDArray != null)
	    {
	      for(int i = 0;i < obj.stopCallIDArray.length;i++)
	      {
	        int frameID = obj.stopCallIDArray[i][0];
	        int eventID = obj.stopCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }  
		    
	      }  
	    }
	  
	  }         
	}
	
	
	static void updateTEC_SHOW_BEHIT(tecShowObj obj,tecShowManage tsManage)
	{
	}
	
	
	/**
	 * One-update setup. Man-type monsters get base action 3 at frame 0, others get their stand
	 * animation, and the phase moves to READY.
	 */
	static void updateTS_BEGIN(tecShowObj obj,tecShowManage tsManage,MONSTER m)
	{
	  m.tsMoveFrame = -1;
	  m.tsAttackState = TS_READY;
	  if(MONSTER.isManMonster(m))
	  {
	    int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray,3);
		m.actionID = (short)actID;
		m.frameID = 0;
		m.tsMoveFrame = 0;
	  }
	  else
	  {
	    m.actionID = m.standAniActID;
		m.tsMoveFrame = 0;
      } 
	   
	}
	
	
	/**
	 * Decides whether the monster runs to its target (RUN_TO) or attacks in place (ATTACK). For
	 * model-based man monsters, goFrame from the model data (noWeaponGoFrame for an unarmed
	 * monster with id 0) sets how many updates to wait. goFrame 3 counts tsMoveFrame 0, 1, 2, 3
	 * over three updates and switches on the fourth. A goFrame of -1, an indirect skill
	 * (isJianjieTec 1) or a goFrame beyond the frame count all mean attacking in place.
	 */
	static void updateTS_READY(tecShowObj obj,tecShowManage tsManage,MONSTER m)
	{
	  boolean isOver = false;
	  boolean needGoto = true;
	  
	  boolean isShan    = false;
	  
	   
	  if(MONSTER.isManMonster(m))
	  { 
		if(modleDo.isModlePath(m.manTypeObj.srcPath))
		{ 
		  if(m.manTypeObj.modleIDArray==null)
		  m.manTypeObj.modleIDArray  = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
		 
		  isShan         = MONSTER.isShanMove(m.manTypeObj.modleIDArray);
          int goFrame    = modleDo.getCurrentModleIDArrayGoFrame(m.manTypeObj.modleIDArray);
		  if(m.atkItem == null && m.monsterID==0)
		  goFrame = modleDo.noWeaponGoFrame;
		  
		  m.goFrame = goFrame;
		  
		  if(goFrame != -1 && tsManage.tecShowBackObj.isJianjieTec != 1)
		  {
		    m.goFrame = goFrame;
		
		    String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
		    ANI_MAP ani  = modleDo.getModleAni(aniModlePath);
		    int allCount = ANI_MAP.getActionFrames(ani,m.actionID);
		 
		    if(goFrame >= allCount)
		    {
		      needGoto = false;
		      isOver   = true; 
		    }
		    else
            {
		      // A shan move skips the wait. It drops the afterimages, fixes the animation at
		      // goFrame and leaves the jump to updateTS_RUN_TO.
		      if(isShan)
		      {
		        m.canyingVec = null;
		        needGoto     = true;
		        isOver       = true;
		        m.tsMoveFrame = goFrame;
		        m.shanActFrame = goFrame;
              } 
		      else
		      {
		        if(m.tsMoveFrame >= goFrame)
		        {
		          needGoto = true;
		          isOver   = true;
		        }
		        else
		        {
		          m.tsMoveFrame++;
	            }
		      }
		    }
		  }
		  else
		  {
		    needGoto = false;
		    isOver   = true;
		  }
	    }
	  }
	  else
	  {
	    isOver = true;
		// A non-man monster runs with its move animation only when it has one and the skill is not
		// indirect. Otherwise it plays its attack animation in place.
		if(m.needAttackMove == 1)
		{
		  needGoto = true;
		  
		  
		  m.actionID   = m.moveAniActID;
		  
		  if(m.actionID < 0 || tsManage.tecShowBackObj.isJianjieTec == 1)
		  {
		    needGoto = false;
			m.actionID   = m.attackAniActID;
          }  
		  
		}
		else
		{
		  
		  needGoto = false;
		   
		  m.actionID = m.standAniActID;
		}
	  } 
	  // Entering RUN_TO arms the 10-update shan countdown. Entering ATTACK resets the frame pace
	  // through setWF and chooses the attack action.
	  if(isOver)
	  {  
	    if(needGoto)
	    {
	      m.tsAttackState = TS_RUN_TO;
		  m.isShan        = isShan;
		  m.shanFrame     = 10;
	    }
	    else
	    {
	      m.tsAttackState = TS_ATTACK;	
	      MONSTER.setWF(m);	
		  if(MONSTER.isManMonster(m))
	      {
	        int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray,3);
		    m.actionID = (short)actID;
		    m.tsMoveFrame = 0;
	      }
	      else
	      {	
		    m.actionID = m.attackAniActID;
		    m.tsMoveFrame = 0;
          } 
	    }
	  }
	}
	
	
	/**
	 * In a shan move, the monster holds its frame, snaps to the target once shanFrame/5 reaches 0,
	 * and attacks when the countdown ends. From 10, the snap happens on the 6th update (shanFrame
	 * 4) and ATTACK on the 10th. In a normal move, each axis steps 45 px per update and is clamped
	 * at the target: from x=40 to 200 it passes 85, 130, 175, then 200 in four updates.
	 */
	static void updateTS_RUN_TO(tecShowObj obj,tecShowManage tsManage,MONSTER m)
	{
	  if(m.isShan)
	  {
	    m.shanFrame--;
		int index = m.shanFrame / 5;
		switch(index)
		{
		  case 0:
		     obj.monsterCurrentX = obj.targetX;
			 obj.monsterCurrentY = obj.targetY;
			
			 break;
		  default:
		     break;
		}
		m.tsMoveFrame = m.shanActFrame;
		if(m.shanFrame <= 0)
		{
		  m.tsAttackState = TS_ATTACK;
		  MONSTER.setWF(m);
		  if(MONSTER.isManMonster(m))
	      {
	        int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray,3);
		    m.actionID = (short)actID;
		    m.tsMoveFrame = 0;
			m.currentFrame = 0;
		  }
	      else
	      {	
		    m.actionID = m.attackAniActID;
		    m.tsMoveFrame = 0;
		  }
		   
		}
		 
	  }
	  else
	  {
	  int lastX = obj.monsterCurrentX;
	  int lastY = obj.monsterCurrentY;
	  if(m.goFrame!=-1)
	  m.tsMoveFrame = m.goFrame;
	  
	  int targetX = obj.targetX;
	  int targetY = obj.targetY;
	  
	   
	  // targetOffsetX is applied toward the monster's own side. An indirect attacker also stops
	  // 130 px further back.
	  if(m.side == -1)
	  {
	    targetX += m.targetOffsetX;
		if(m.isJianjie)
		{
		  targetX -= 130;
		}
      }
      else
      {
	    targetX -= m.targetOffsetX;
		if(m.isJianjie)
		{
		  targetX += 130;
		}	
	  } 
	   
	  
	  // While an indirect attacker runs, its animation loops with the global frame counter instead
	  // of holding goFrame.
	  if(m.isJianjie)
	  { 
		  String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
		  ANI_MAP ani  = modleDo.getModleAni(aniModlePath);
		  int allCount = ANI_MAP.getActionFrames(ani,m.actionID);
	       
		
		m.tsMoveFrame = gameCanvas.updateFrame % allCount;
	  }
	  
	  if(obj.monsterCurrentX < targetX)
	  {
	    obj.monsterCurrentX += 45;
		if(obj.monsterCurrentX > targetX)
		  obj.monsterCurrentX = targetX;
	  } 
	  
	  if(obj.monsterCurrentX > targetX)
	  {
	    obj.monsterCurrentX -= 45;
		if(obj.monsterCurrentX < targetX)
		  obj.monsterCurrentX = targetX;
	  } 
	  
	  
	  
	  if(obj.monsterCurrentY < targetY)
	  {
	    obj.monsterCurrentY += 45;
		if(obj.monsterCurrentY > targetY)
		  obj.monsterCurrentY = targetY;
	  } 
	  
	   
	  if(obj.monsterCurrentY > targetY)
	  {
	    obj.monsterCurrentY -= 45;
		if(obj.monsterCurrentY < targetY)
		  obj.monsterCurrentY = targetY;
	  } 
	  
	  // Saved on the manager so that a following rush step starts from this exact spot.
	  tsManage.saveOldX = obj.monsterCurrentX;
	  tsManage.saveOldY = obj.monsterCurrentY;
	  
	  gameAttack.setMonsterXY((short)obj.monsterCurrentX,(short)obj.monsterCurrentY,gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	   
	  MONSTER.updateCanyin(m,lastX,lastY);
	  
	   
	  // Attacking starts only when the monster is on the adjusted target and its afterimages have
	  // caught up.
	  if(obj.monsterCurrentX == targetX && obj.monsterCurrentY == targetY && MONSTER.isCanyinOver(m.canyingVec,targetX,targetY))
	  {
	    m.tsAttackState = TS_ATTACK;
		MONSTER.setWF(m);
		if(MONSTER.isManMonster(m))
	    {
	      int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray,3);
		  m.actionID = (short)actID;
		  m.tsMoveFrame = 0;
	    }
	    else
	    {	
		  m.actionID = m.attackAniActID;
		  m.tsMoveFrame = 0;
        } 
	  }
	  } 
	}
	
	/**
	 * The animation frame advances when updateFrame is a multiple of wf, and wf then drops by one
	 * down to 1, so the action speeds up. With wf=3, it waits for a multiple of 3, then of 2, then
	 * advances every update. A backFrame of -1 means the monster does not move back (needGo
	 * false). Non-man monsters whose attack animation is their stand animation count as done once
	 * more than 5 frames have passed.
	 */
	static void updateTS_ATTACK(tecShowObj obj,tecShowManage tsManage,MONSTER m)
	{
	  boolean fightCartoonOver = false;
	  boolean needGoBack = true;
	  if(MONSTER.isManMonster(m))
	  { 
	    ANI_MAP ani = MONSTER.getMonsterAni(m);
		if(m.manTypeObj.modleIDArray==null)
		m.manTypeObj.modleIDArray  = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
		  
	    int backFrame    = modleDo.getCurrentModleIDArrayBackFrame(m.manTypeObj.modleIDArray);
		if(m.atkItem == null && m.monsterID==0)
		backFrame = modleDo.noWeaponGoBackFrame;
		if(backFrame == -1)
		{
		  needGoBack = false;
		  m.needGo = false;
		} 
		else
		{
		  needGoBack = true;
        } 
		int frameCount = ANI_MAP.getActionFrames(ani,m.actionID);
		if((gameCanvas.updateFrame % m.wf) == 0)
	    {
		m.tsMoveFrame++;
		m.wf--;
		if(m.wf < 1)
		  m.wf = 1;
		} 			 
		// A shan attacker skips the frame it was frozen on during the jump.
		if(m.isShan && m.tsMoveFrame == m.shanActFrame)
		{
		  m.tsMoveFrame++;
		}
		if(m.tsMoveFrame >= frameCount)
		  fightCartoonOver = true; 
	  }
	  else
	  {
		if((gameCanvas.updateFrame % m.wf) == 0)
	    {
		m.tsMoveFrame++;
		m.wf--;
		if(m.wf < 1)
		  m.wf = 1;
		} 			
		  
		if(m.standAniActID == m.attackAniActID)
		{
		  if(m.tsMoveFrame > 5)
		    fightCartoonOver = true;
        }	
	    else 
		{
		  ANI_MAP ani = MONSTER.getMonsterAni(m);
		  int frameCount = ANI_MAP.getActionFrames(ani,m.attackAniActID);
		  if(m.tsMoveFrame >= frameCount)
		  {
		    fightCartoonOver = true; 
		  }
	    } 
	  } 	  		
		
		 
	  // Fires the 9998 start rows while the frame equals fightFrame. The frame can stay on that
	  // value for several updates, and repeated adds are ignored.
	  if(m.tsMoveFrame == obj.fightFrame && obj.startCallIDArray != null)
	  {
        for(int i = 0;i < obj.startCallIDArray.length;i++)
	    {
	      int frameID = obj.startCallIDArray[i][0];
	      int eventID = obj.startCallIDArray[i][1];
		  if(frameID == 9998) 
		  {
		    tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			addIntoCurrentDoingVec(ddd,tsManage);
		  }
	    } 
	   
      }
	   
	  // Once the animation ends, the spot where the attack happened is stored as
	  // attackX/oldAttackX, which getMonsterXY and the hit draw then use. This test applies only
	  // the 130 px indirect offset, not targetOffsetX. isTarget is already true, so the 9998 start
	  // and stop rows below fire on every update after the animation ends.
	  if(fightCartoonOver)
	  {
		m.canyingVec = null;
		int targetX = obj.targetX;
	    int targetY = obj.targetY;
	  
	   
	    if(m.side == -1)
	    {
		  if(m.isJianjie)
		  {
		    targetX -= 130;
		  }
        }
        else
        {
		  if(m.isJianjie)
		  {
		    targetX += 130;
		  }	
	    } 
	   
		 boolean isTarget = true;
		 if((obj.monsterCurrentX == targetX && obj.monsterCurrentY == targetY) || !needGoBack)
		 {
		     isTarget = true;
			 m.keepActID = m.actionID;
			 m.keepFrameID = m.frameID;
			 if(needGoBack)
			 {
		         m.oldAttackX = targetX;
			     m.oldAttackY = targetY;
				 m.attackX    = (short)targetX;
				 m.attackY    = (short)targetY;
			 }
			 else
			 {
			     m.oldAttackX = obj.monsterCurrentX;
			     m.oldAttackY = obj.monsterCurrentY;
				 m.attackX    = (short)obj.monsterCurrentX;
				 m.attackY    = (short)obj.monsterCurrentY;
			 }
		 }
	  
		 
		  if(obj.startCallIDArray != null)
          {
            for(int i = 0;i < obj.startCallIDArray.length;i++)
	        {
	           int frameID = obj.startCallIDArray[i][0];
	           int eventID = obj.startCallIDArray[i][1];
		       if(frameID == 9998 && isTarget) 
		       {
			    tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			    addIntoCurrentDoingVec(ddd,tsManage);
		        }
	        } 
	   
          }
	   
	      if(obj.stopCallIDArray != null)
	      {
	        for(int i = 0;i < obj.stopCallIDArray.length;i++)
	        {
	          int frameID = obj.stopCallIDArray[i][0];
	          int eventID = obj.stopCallIDArray[i][1];
			  if(frameID == 9998 && isTarget) 
		      {
		        tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
				if(ddd != null)
			    closeTecshowObj(ddd,tsManage);
		      } 
			   
	        }
	      }
	  }
	}
	
	
	/**
	 * Runs one phase per update. The phase is kept on the attacking monster, not on this step.
	 */
	static void updateTEC_SHOW_MONSTERMOVE(tecShowObj obj,tecShowManage tsManage)
	{
	 MONSTER m = gameAttack.getMonsterByFightIndexBin(gameAttack.getFightBin(tsManage.tecShowBackObj.side),tsManage.tecShowBackObj.indexBin);
	 
	 switch(m.tsAttackState)
	 {
	   case TS_BEGIN:
	      updateTS_BEGIN(obj,tsManage,m);
		  break;
	   case TS_READY:
	      updateTS_READY(obj,tsManage,m);
		  break;
	   case TS_RUN_TO: 
	      updateTS_RUN_TO(obj,tsManage,m);
		  break;
	   case TS_ATTACK:
	      updateTS_ATTACK(obj,tsManage,m);
		  break;
	   default:
	      break;
	 }
	}
	
	/**
	 * When the shared counter reaches 0, the 9999 rows fire. They keep firing on each later update
	 * until the step is closed.
	 */
	static void updateTEC_SHOW_SCREEN_SHAKE(tecShowObj obj,tecShowManage tsManage)
	{
	  screenShakeFrame--;	
	  if(screenShakeFrame <= 0)
	  {
	    boolean isOver = true;
		if(obj.startCallIDArray != null)
	    {
          for(int i = 0;i < obj.startCallIDArray.length;i++)
	      {
	        int frameID = obj.startCallIDArray[i][0];
	        int eventID = obj.startCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    } 
	      } 
	   
        }
	   
	    if(obj.stopCallIDArray != null)
	    {
	      for(int i = 0;i < obj.stopCallIDArray.length;i++)
	      {
	        int frameID = obj.stopCallIDArray[i][0];
	        int eventID = obj.stopCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }  
		    
	      }  
	   
	    } 	
	  }
	}


	 /**
	  * Keeps each flash entry for waitFrame plus one updates: with waitFrame 2, the counter reads
	  * 1, 2, 3 and the index moves on at 3. Once the list is used up (at once if it is empty), the
	  * 9999 rows fire.
	  */
	 static void updateTEC_SHOW_FLASHATTACK(tecShowObj obj,tecShowManage tsManage)
	 { 
	    int size = obj.flashAttackObjVec.size();
	   if(obj.currentFlashAttackObjIndex < size)
	   {
	     flashAttackObj flashObj = (flashAttackObj)(obj.flashAttackObjVec.elementAt(obj.currentFlashAttackObjIndex));
		 
	     obj.currentWaitFrame++;
		 if(obj.currentWaitFrame > flashObj.waitFrame)
		 {
		   obj.currentFlashAttackObjIndex++;
		   obj.currentWaitFrame          = 0;
		 } 
	     
      } 
      if(obj.currentFlashAttackObjIndex>=size)
      { 
	      boolean isOver = true;
		  
		if(obj.startCallIDArray != null)
	    {
          for(int i = 0;i < obj.startCallIDArray.length;i++)
	      {
	        int frameID = obj.startCallIDArray[i][0];
	        int eventID = obj.startCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    } 
	      } 
	   
        }
	   
	    if(obj.stopCallIDArray != null)
	    {
	      for(int i = 0;i < obj.stopCallIDArray.length;i++)
	      {
	        int frameID = obj.stopCallIDArray[i][0];
	        int eventID = obj.stopCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }  
		    
	      }  
	   
	    } 
      }
	}	 
	
	/**
	 * Moves instances that have a nonzero target horizontally by their moveSpeed and flags isGoEnd
	 * when any instance reaches its target x. It flags isHit when a 20x50 box overlaps a
	 * defender's box. Delayed instances count down waitFrame first. Moving instances loop their
	 * frames every second update. Stationary ones advance through updateAniFrame. A bullet
	 * instance that reaches action 1 switches the step to moving.
	 */
	static void updateTEC_SHOW_ANISHOW(tecShowObj obj,tecShowManage tsManage)
	{
	  boolean isGoEnd = false;
	  boolean isMoveing = false;
	  boolean isHit  = false;
	  int oneWidth = 20;
	  int oneHeight = 50;
	  
	  int currentActionID = obj.currentBulletActionID;
	  if(obj.aniBinArray!= null)
	  {
	    for(int i = 0;i < obj.aniBinArray.length;i++)
	    {
	      if(obj.aniBinArray[i].targetX != 0 && obj.aniBinArray[i].targetY != 0 && (obj.currentBulletActionID == -1 || obj.currentBulletActionID==1))
	      {
		    isMoveing = true;
			int speed  = obj.aniBinArray[i].moveSpeed;
	        if(obj.aniBinArray[i].currentX < obj.aniBinArray[i].targetX)
	        {
	          obj.aniBinArray[i].currentX += speed;
		      if(obj.aniBinArray[i].currentX > obj.aniBinArray[i].targetX)
		        obj.aniBinArray[i].currentX = obj.aniBinArray[i].targetX;
	        } 
	  
	        if(obj.aniBinArray[i].currentX > obj.aniBinArray[i].targetX)
	        {
		      obj.aniBinArray[i].currentX -= speed;
			  if(obj.aniBinArray[i].currentX < obj.aniBinArray[i].targetX)
		        obj.aniBinArray[i].currentX = obj.aniBinArray[i].targetX;
	        } 
			if(obj.aniBinArray[i].currentX == obj.aniBinArray[i].targetX)
	        {
			  isGoEnd = true;
	        }
	        
		    for(int jj = 0;jj < tsManage.tecShowBackObj.defenderArray.length;jj++)
	        {
	          int[] xy = getMonsterXY(tsManage.tecShowBackObj.targetSide,tsManage.tecShowBackObj.defenderArray[jj]);
		      xy[0] -= (oneWidth/2);
		      xy[1] -= (oneHeight);
		      if(gameCanvas.isCollision(xy[0],xy[1],oneWidth,oneHeight,obj.aniBinArray[i].currentX-(oneWidth/2),obj.aniBinArray[i].currentY-oneHeight,oneWidth,oneHeight)==1)
		      {
		        isHit = true;
			    break;
		      }
	        } 
	      } 
		  if(obj.aniBinArray[i].waitFrame > 0)
		  {
		    obj.aniBinArray[i].waitFrame--;
		  }
		  else
		  {
			// isMoveing is not reset between instances. Once one instance moves, every later
			// instance in this update also takes the looping branch.
			if(isMoveing)
			{
			  int frameCount = ANI_MAP.getActionFrames(obj.aniBinArray[i].aniObj,obj.aniBinArray[i].actionID);
			  if((gameCanvas.updateFrame % 2) == 0)
		      {
			    obj.aniBinArray[i].frameID++;
		        if(obj.aniBinArray[i].frameID >= frameCount)
		          obj.aniBinArray[i].frameID = 0;
		      }
			}
			else
			{
			  obj.aniBinArray[i].updateAniFrame(currentActionID);
			  if(obj.aniBinArray[i].actionID == 1)
			  {
			    obj.currentBulletActionID  = 1;
			  } 
		    } 
		  } 
		   
	    } 
	    // frameID 为 9999 表示该动画已播放完毕
	    boolean isOver = true;
		// currentFrameID is the highest frameID below 1000 among the instances. Frames 3, 9999 and
		// 5 give 5. Rows whose trigger equals it fire. isOver needs every instance at 9999 and is
		// true for an empty array.
		int currentFrameID = 0;
		for(int i = 0;i < obj.aniBinArray.length;i++)
		{
		  if(obj.aniBinArray[i].frameID != 9999)
		  {
		    isOver = false;
			break;
		  } 
		} 
		for(int i = 0;i < obj.aniBinArray.length;i++)
		{
		  if(obj.aniBinArray[i].frameID >= currentFrameID && obj.aniBinArray[i].frameID < 1000)
		  {
		    currentFrameID = obj.aniBinArray[i].frameID;
		  }
		} 
		// 9999: 播放结束  9998: 移动到终点  9997: 击中目标  其他: 到达指定帧
		if(obj.startCallIDArray != null)
	    {
          for(int i = 0;i < obj.startCallIDArray.length;i++)
	      {
	        int frameID = obj.startCallIDArray[i][0];
	        int eventID = obj.startCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    }
			else if(frameID == 9998 && isGoEnd)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    } 
			else if(frameID == 9997 && isHit)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    }	
			else if(currentFrameID == frameID)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  addIntoCurrentDoingVec(ddd,tsManage);
		    }  			
	      } 
	   
        }
	   
	    if(obj.stopCallIDArray != null)
	    {
	      for(int i = 0;i < obj.stopCallIDArray.length;i++)
	      {
	        int frameID = obj.stopCallIDArray[i][0];
	        int eventID = obj.stopCallIDArray[i][1];
		    if(frameID == 9999 && isOver)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }
			else if(frameID == 9998 && isGoEnd)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    } 
			else if(frameID == 9997 && isHit)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }   
			else if(currentFrameID == frameID)
		    {
		      tecShowObj ddd = getTecShowObjByID(tsManage.tecShowBackObj.tsVec,eventID);
			  if(ddd!= null)
		        closeTecshowObj(ddd,tsManage);
		    }
		    
	      }  
	    }
	   
	  }
	}		 

	/**
	 * Position of the first attack-stop marker step (type 10), or -1 when there is none.
	 */
	static int getTEC_SHOW_ATTACKSTOPVecIndex(Vector vec)
	{
	  int size = vec.size();
	  for(int i = 0;i < size;i++)
	  {
	    tecShowObj obj = (tecShowObj)vec.elementAt(i);
		if(obj.tecShowType== 10)
		{
		  return i;
		}
	  }
	  return -1;
	}	
	/**
	 * Position of the first attack-start marker step (type 9), or -1 when there is none.
	 */
	static int getTEC_SHOW_ATTACKSTARTVecIndex(Vector vec)
	{
	  int size = vec.size();
	  for(int i = 0;i < size;i++)
	  {
	    tecShowObj obj = (tecShowObj)vec.elementAt(i);
		if(obj.tecShowType== 9)
		{
		  return i;
		}
	  }
	  return -1;
	}

	/**
	 * The per-frame driver for one manager. While a doing step is alive, no new step is taken from
	 * tsVec, so steps run one after another unless call rows add more. When tsVec is exhausted,
	 * the attack is marked over, the manager drops its attack and hidden list, and the attacker
	 * leaves the effect. gameAttack.tSManageVec is cleared once no manager is alive. The doing
	 * list is then walked, and an UNDO step is started and updated in the same frame.
	 */
	static void updateTecShowObj(tecShowManage tsManage)
	{
	  boolean ck = isHaveAliveTecShowObj(tsManage.doingTecShowObjVec);
	  if(!ck)
	  {
	  // 跳过攻击开始(9)/攻击结束(10)标记
	  tecShowObj nextObj = getAliveTecShowObj(tsManage.tecShowBackObj.tsVec);
	  while(nextObj!=null && (nextObj.tecShowType== 9 || nextObj.tecShowType== 10))
	  {
		closeTecshowObj(nextObj,tsManage);
	    nextObj = getAliveTecShowObj(tsManage.tecShowBackObj.tsVec);
	  }
	  
	  if(nextObj != null)
	  {
	    addIntoCurrentDoingVec(nextObj,tsManage); 
	  }
	  else
	  {
	    tsManage.tecShowBackObj.isOver = true;
	    ATTACK_BACK_OBJ obj = tsManage.tecShowBackObj;
		
		
		tsManage.disAppearVec = null;
	    tsManage.tecShowBackObj = null;
		
		FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(cfb, obj.indexBin);
		MONSTER.exitTecShow(m);
		 
		if(!gameAttack.isHaveAliveTSM())
		 gameAttack.tSManageVec = null;
	    
	  }
	  } 
	  // The size is read once, so steps appended by call rows during this loop are first run on
	  // the next frame.
	  int size = tsManage.doingTecShowObjVec.size(); 
	  for(int i = 0;i < size;i++)
	  {
	    tecShowObj obj = (tecShowObj)(tsManage.doingTecShowObjVec.elementAt(i));
		if(obj.currentState == TEC_SHOW_OVER)
		  continue;
		if(obj.currentState == TEC_SHOW_UNDO)
		  startTecShowObj(obj,tsManage);
	    switch(obj.tecShowType)
	    {
	      case 0:
		      updateTEC_SHOW_ANISHOW(obj,tsManage);
		      break;
		  case 1:
		      updateTEC_SHOW_MONSTERMOVE(obj,tsManage);
			  break;
		  case 2:
		      updateTEC_SHOW_BEHIT(obj,tsManage);
			  break;
		  case 3:
		      updateTEC_SHOW_NUMBERSHOW(obj,tsManage);
		      break;
		  case 4:
		      updateTEC_SHOW_MONSTERRUSH(obj,tsManage);
		      break;
	      case 7:
		      updateTEC_SHOW_DO_ATTACK_ACTION(obj,tsManage);
			  break;
		  case 8:
		      updateTEC_SHOW_FLASHATTACK(obj,tsManage);
		      break;
		  case 11:
		      updateTEC_SHOW_SCREEN_SHAKE(obj,tsManage);
		      break;
		  default:
		      break;
	    }  
	  }
	   
	}
	

	/**
	 * Draws each visible, living, non-rolling defender shaken by 2 px in a random direction on
	 * each axis. The position prefers attackX, then oldAttackX, then the grid position. The hit
	 * effect sits 20 px above getMonsterXY. With isBeBomb it loops, and otherwise beAttackFrame
	 * walks it once and sets it back to -1.
	 */
	static void drawTEC_SHOW_BEHIT(tecShowObj obj,tecShowManage tsManage)
	{
	  if(!tsManage.tecShowBackObj.isDamage)
	    return ;
	  FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide);	
	  for(int i = 0;i < tsManage.tecShowBackObj.defenderArray.length;i++) 
	  {
	    fightIndexBin indexBin = tsManage.tecShowBackObj.defenderArray[i];
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,indexBin);
		
		if(m!= null && (tsManage.disAppearVec==null || tsManage.disAppearVec.indexOf(m)==-1) && m.isAlive != 0 && !m.isBeRoll)
		{
          int[] xy = getMonsterXY(tsManage.tecShowBackObj.targetSide,indexBin);
		
		  ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
		  int offsetX  = (Tool.getRandom(2)==0)?1:-1;
		  offsetX *= 2;
		  
		  int offsetY  = (Tool.getRandom(2)==0)?1:-1;
		  offsetY *= 2;
		  
		  int newX = xy[0];
		  int newY = xy[1];
		  
		  
		  if(m.oldAttackX > 0 && m.oldAttackY > 0)
		  {
		    newX = m.oldAttackX;
			newY = m.oldAttackY;
		  } 
		 
		  
		  if(m.attackX > 0 && m.attackY > 0)
		  {
		    newX = m.attackX;
			newY = m.attackY;
		  }	
		   
		  
		  MONSTER.drawMonsterAni(m,ani,newX + offsetX,newY + offsetY,tsManage.tecShowBackObj.targetSide * -1);
		  
		   if(obj.isBeBomb==1)
	    	{	
		    	int frameCount = ANI_MAP.getActionFrames(gameAttack.beiji1Ani,0);
		    	ANI_MAP.draw(gameAttack.beiji1Ani,xy[0] + offsetX,xy[1]+offsetY-20,0,gameCanvas.updateFrame%frameCount,0);
            } 
            else
            {
		       if(m.beAttackFrame >= 0)
		        {	
		           int actID = 0;
			       int frameID = m.beAttackFrame;
			       ANI_MAP.draw(gameAttack.beiji1Ani,xy[0] + offsetX,xy[1]+offsetY-20,actID,frameID,0);
			       m.beAttackFrame++;
			
                   if(m.beAttackFrame>= ANI_MAP.getActionFrames(gameAttack.beiji1Ani,actID))
			       {
			         m.beAttackFrame = -1;
		           }	
		        } 
        	}
        }	
	  }
	}
	
	
	
	/**
	 * Draws the rushing monster at its live position, plus the rush animation 5 px lower. The
	 * animation loads on first use and changes frame every 3 global frames.
	 */
	static void drawTEC_SHOW_MONSTERRUSH(tecShowObj obj,tecShowManage tsManage)
	{ 
	  FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	      MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
	      if(tsManage.disAppearVec==null || tsManage.disAppearVec.indexOf(m)==-1)
		  {
	      ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
		  MONSTER.drawMonsterAni(m,ani,obj.monsterCurrentX,obj.monsterCurrentY,tsManage.tecShowBackObj.side * -1);
	      
		  if(obj.rushAni==null)
		  obj.rushAni    = ANI_MAP.loadAni(obj.rushAni,obj.aniPath);
		  
		  int frameCount     = ANI_MAP.getActionFrames(obj.rushAni,0);
		  ANI_MAP.draw(obj.rushAni,obj.monsterCurrentX,obj.monsterCurrentY + 5,0,(gameCanvas.updateFrame / 3) % frameCount,Tool.isHMirror(tsManage.tecShowBackObj.side));
		   }
	}
	
	/**
	 * Draws the attacker at the first defender, shifted by the entry's offsets, with offsetX
	 * mirrored by -side: offsetX 30 on side 1 lands 30 px left. The flash animation is drawn on
	 * the defender itself. No flash is drawn when the entry's flash ids are -1, and no attacker
	 * when its action ids are -1.
	 */
	static void drawTEC_SHOW_FLASHATTACK(tecShowObj obj,tecShowManage tsManage)
	{
	   int allSize = obj.flashAttackObjVec.size();
	   if(obj.currentFlashAttackObjIndex < allSize)
	   {
	     flashAttackObj flashObj = (flashAttackObj)(obj.flashAttackObjVec.elementAt(obj.currentFlashAttackObjIndex));
         int actID      = flashObj.actID;
		 int frameID    = flashObj.frameID;
		 
		 int flashActID = flashObj.flashActID;
		 int flashFrameID = flashObj.flashFrameID;
		 String flashAniPath = obj.flashAniPath;
		 
		 int[] xy = getMonsterXY(tsManage.tecShowBackObj.targetSide,tsManage.tecShowBackObj.defenderArray[0]);
		int targetX = xy[0];
		 int targetY = xy[1]; 
		 int enemyX = targetX;
		 int enemyY = targetY;
		 
		  targetX += (flashObj.offsetX * tsManage.tecShowBackObj.side * -1);
		  targetY += flashObj.offsetY;  
		
		if(actID!=-1 && frameID != -1)
		{
	    FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	    MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
		ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
		m.actionID = (short)actID;
		m.frameID  = (short)frameID;
		MONSTER.drawMonsterAni(m,ani,targetX,targetY,tsManage.tecShowBackObj.side * -1);
       }
       if(flashActID!=-1 && flashFrameID != -1)
	   {
	     if(obj.flashAni == null)
		 obj.flashAni = ANI_MAP.loadAni(obj.flashAni,flashAniPath);

		 ANI_MAP.draw(obj.flashAni,enemyX,enemyY,flashActID,flashFrameID,Tool.isHMirror(tsManage.tecShowBackObj.side));
	   } 		 
	  }	
	}
	
	
	/**
	 * Draws the attacker at its grid position with the step's frame counter, but only when no
	 * other step of this manager holds moveBackObj.
	 */
	static void drawTEC_SHOW_DO_ATTACK_ACTION(tecShowObj obj,tecShowManage tsManage)
	{
	  if(tsManage.moveBackObj== null || tsManage.moveBackObj==obj)
	  {
	 FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	 MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
	 int x = gameAttack.getMonsterX(fb,tsManage.tecShowBackObj.indexBin);
 	 int y = gameAttack.getMonsterY(fb,tsManage.tecShowBackObj.indexBin); 
	 ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
     
	 m.frameID = (short)obj.currentFrameID;
	 MONSTER.drawMonsterAni(m,ani,x,y,tsManage.tecShowBackObj.side * -1);	 
     } 	
	}
	
	
	/**
	 * Besides drawing, this writes the live position to currentTsX/currentTsY and saveTsX/saveTsY,
	 * which later animation steps and isLianxu moves read. On reaching the target, it records
	 * attackX/attackY for getMonsterXY.
	 */
	static void drawTEC_SHOW_MONSTERMOVE(tecShowObj obj,tecShowManage tsManage)
	{
	  if(tsManage.moveBackObj== null || tsManage.moveBackObj==obj)
	  { 
	 FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	 MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
		if(tsManage.disAppearVec==null || tsManage.disAppearVec.indexOf(m)==-1)
		{
	 ANI_MAP ani = MONSTER.getMonsterAni(m.monsterAtt.monsterImgObj);
	 if(m.tsMoveFrame != -1)
	 m.frameID = (short)m.tsMoveFrame;
	  
	 m.currentTsX = obj.monsterCurrentX;
	 m.currentTsY = obj.monsterCurrentY;
	 
	 m.saveTsX = m.currentTsX;
	 m.saveTsY = m.currentTsY;
	 
	 Image imgShan = gameCanvas.getMonsterSandow(m);
	 Tool.drawImage(imgShan,(m.currentTsX-(imgShan.getWidth()/2)),(m.currentTsY - (imgShan.getHeight()/2)),0, 0,imgShan.getWidth(),imgShan.getHeight(), 1, 1);
	 
	 MONSTER.drawMonsterAni(m,ani,obj.monsterCurrentX,obj.monsterCurrentY,tsManage.tecShowBackObj.side * -1);	 
	  if(obj.monsterCurrentX == obj.targetX && obj.monsterCurrentY == obj.targetY)
	  {
	    m.attackX = (short)obj.targetX;
	    m.attackY = (short)obj.targetY;
	  } 
	}
	  }
	}
	
	/**
	 * Only instances whose delay has run out are drawn. A finished instance (frame 9999) draws its
	 * last frame when isAlwaysShow is 1 and is skipped otherwise. Both branches of the isM test
	 * depend only on fromSide, so fromSide -1 draws with flag 1 and any other side with flag 0.
	 */
	static void drawTEC_SHOW_ANISHOW(tecShowObj obj)
	{
	  boolean isLaser = false;
	  if(obj.aniShowType.equals("laser"))
	   isLaser = true;  
	  for(int i = 0;i < obj.aniBinArray.length;i++)
	  { 
	   int currentX = obj.aniBinArray[i].currentX;
	   int currentY = obj.aniBinArray[i].currentY;
	   
	    
	   currentX -= (obj.aniBinArray[i].offsetX * obj.aniBinArray[i].targetSide);
	   currentY -= (obj.aniBinArray[i].offsetY);
	   
	   if(obj.aniBinArray[i].waitFrame == 0)
	   {
	     int actID = obj.aniBinArray[i].actionID;
	     int frameID = obj.aniBinArray[i].frameID;
		 if(obj.aniBinArray[i].frameID==9999)
		 {
		   if(obj.aniBinArray[i].isAlwaysShow==1)
		   frameID = ANI_MAP.getActionFrames(obj.aniBinArray[i].aniObj,actID) - 1;
		   else
		   continue;
         }
		 
		 int fromSide = obj.aniBinArray[i].fromSide;
		 int targetSide = obj.aniBinArray[i].targetSide;
		 byte isM     = 0;
	     if(fromSide == targetSide)
		 {
		   if(fromSide == -1)
		     isM = 0;
		   else
		     isM = 1;
         } 
	     else
         {
	       if(fromSide == -1)
		     isM = 0;
		   else
		     isM = 1;
	     } 
	    
	     // A laser is shifted 30 px toward fromSide and 30 px up before its head is drawn.
	     if(isLaser)
	     {
	       currentX += fromSide * 30;
		   currentY -= 30;
         }	

	     ANI_MAP.draw(obj.aniBinArray[i].aniObj,currentX,currentY,actID,frameID,(isM == 1)?0:1);
		 
		 // 激光：用第1个动作把光束一直铺到屏幕边缘
		 if(isLaser)
	     {
		  // Tiles action 1 in steps of two thirds of the frame width toward the screen edge. With
		  // a width of 90 the step is 60: from x=100 with fromSide 1, it draws at 160 and 220 and
		  // stops at 280 on a 240 screen. Going left, it stops once x is no longer above minus one
		  // step.
		  int[] frameWidthHeight = ANI_MAP.getFrameWidthHeight(obj.aniBinArray[i].aniObj,actID,frameID);
		  currentX += ((frameWidthHeight[0]/3)*2) * fromSide;
		  if(((frameWidthHeight[0]/3)*2) * fromSide < 0)
		  {
		    int stopX = ((frameWidthHeight[0]/3)*2) * -1;
			while(currentX > stopX)
		    {
		      ANI_MAP.draw(obj.aniBinArray[i].aniObj,currentX,currentY,1,frameID,(isM == 1)?0:1);
		      currentX += ((frameWidthHeight[0]/3)*2) * fromSide;
		    }
		  } 
		  else 
		  {
		    int stopX = Tool.getScreenWidth();
			while(currentX < stopX)
		    {
		      ANI_MAP.draw(obj.aniBinArray[i].aniObj,currentX,currentY,1,frameID,(isM == 1)?0:1);
		      currentX += ((frameWidthHeight[0]/3)*2) * fromSide;
		    }	
		  } 
	    } 	
	   }
	  }
	}
	
	 
	
	/**
	 * Steps that are not started or are over are skipped. Types without a case here, such as
	 * number display and screen shake, draw nothing from this loop.
	 */
	static void drawTecShowObj(tecShowManage tsManage)
	{	 
	  int size = tsManage.doingTecShowObjVec.size();
	  for(int i = 0;i < size;i++)
	  {
	    tecShowObj obj = (tecShowObj)(tsManage.doingTecShowObjVec.elementAt(i));
        if(obj.currentState == TEC_SHOW_OVER || obj.currentState == TEC_SHOW_UNDO)
		  continue;
		switch(obj.tecShowType)
	    {
	      case 0:
		      drawTEC_SHOW_ANISHOW(obj);
		      break;
		  case 1:
		      drawTEC_SHOW_MONSTERMOVE(obj,tsManage);
			  break;
		  case 2:
		      drawTEC_SHOW_BEHIT(obj,tsManage);
			  break;
		  case 4:
		      drawTEC_SHOW_MONSTERRUSH(obj,tsManage);
			  break;	  
		  case 7:
		      drawTEC_SHOW_DO_ATTACK_ACTION(obj,tsManage);
			  break;
          case 8:
		      drawTEC_SHOW_FLASHATTACK(obj,tsManage);
			  break;
		  default:
		      break;
	    } 
	  }
	}
	
	/**
	 * Collects the monsters that running steps are animating, across all managers, and skips
	 * managers whose attack is still waiting. Move, rush, action and flash steps add the attacker,
	 * and hit steps add each defender, each monster at most once.
	 */
	static Vector getCurrentDoMonster(Vector tsManageVec)
	{
	  Vector vec = new Vector();
	  int allCount = tsManageVec.size();
	  for(int aaa = 0;aaa < allCount;aaa++)
	  {
	    tecShowManage tsManage = (tecShowManage)tsManageVec.elementAt(aaa);
	    if(tsManage.tecShowBackObj!=null && tsManage.tecShowBackObj.waitFrame >0)
	      continue;
	    int size = tsManage.doingTecShowObjVec.size();
	    for(int i = 0;i < size;i++)
	    {
	      tecShowObj obj = (tecShowObj)(tsManage.doingTecShowObjVec.elementAt(i));
          if(obj.currentState != TEC_SHOW_DOING)
		    continue;
		  switch(obj.tecShowType)
		  {
		    case 1:
		    case 4:
		    case 7:
		    case 8:
		        {
	            FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	            MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
		        if(vec.indexOf(m)==-1)
			    vec.addElement(m);
		        }
			    break;
	  	    case 2:
		        {
			    FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.targetSide);	
	            for(int jj = 0;jj < tsManage.tecShowBackObj.defenderArray.length;jj++)
	            {
	              fightIndexBin indexBin = tsManage.tecShowBackObj.defenderArray[jj];
	              MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,indexBin);
                  if(m!= null && vec.indexOf(m)==-1)
		          vec.addElement(m);
	            }  
		        }
			    break;  
		    default:
		        break;
		  }
        }	
	  }
	  return vec; 
	}
	
	/**
	 * Null and already-listed steps are ignored, so call rows may fire every update without
	 * duplicating steps. Hit steps go to the front, so they are updated and drawn before the other
	 * steps of the frame.
	 */
	static void addIntoCurrentDoingVec(tecShowObj obj,tecShowManage tsManage)
	{
	  if(obj!=null)
	  {
		  if(obj!= null && tsManage.doingTecShowObjVec.indexOf(obj)==-1)
	   {
		 // 被击效果插到最前面
		 switch(obj.tecShowType)
		 {
		   case 2:
		        tsManage.doingTecShowObjVec.insertElementAt(obj,0);
			    break;
		   default:
		        tsManage.doingTecShowObjVec.addElement(obj);
				break;
			 
		 }
	   }
	  }
	   
	}
	
	/**
	 * Drops the step's animation instances and path once it is over.
	 */
	static void releaseTecShowObj(tecShowObj obj)
	{
	  obj.aniBinArray = null;
	  obj.aniPath     = null;
	}
	
	/**
	 * A flash-attack step hands the attacker back to its normal state, since its draw had been
	 * setting the monster's action and frame directly.
	 */
	static void closeTecshowObj(tecShowObj obj,tecShowManage tsManage)
	{ 
	  if(obj.tecShowType == 8)
	  {
	     FIGHT_BIN fb = gameAttack.getFightBin(tsManage.tecShowBackObj.side);	
	     MONSTER m = gameAttack.getMonsterByFightIndexBin(fb,tsManage.tecShowBackObj.indexBin);
	    MONSTER.gotoNormalState(m);
	  }  
	  obj.currentState = TEC_SHOW_OVER;
	  releaseTecShowObj(obj);
	}
	 

}
