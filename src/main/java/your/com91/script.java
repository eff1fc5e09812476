/*
 * Turns scene script text, made of "@key=value" entries ended by "\r\n", into shared state on
 * gameCanvas: scene settings and job list, NPCs, event areas, and map marker points. It also
 * answers lookups for objects by ID and type, and checks whether a task is held. The parsers share
 * the static cursors Tool.tby_index and Tool.tby_end, so each one resets them first, and calls
 * must not interleave. NPCs and areas copy their autoEvent, attack, beid, offset, imgHint and
 * sname values from netDeal at creation, so netDeal must already hold the values for the object
 * being parsed.
 */
package your.com91;

public class script{
	static int currentDoTaskID;
	/**
	 * Scans gameCanvas.taskVec in order and stops at the first TASK whose taskID matches. It
	 * returns byte 1 on a match and 0 otherwise, including when the vector is empty.
	 */
	static byte isHaveThisTask(int TasID){
		boolean isHave = false;
		int size = 0;
		TASK tt;
		size = T_Vector.vec_getSize(gameCanvas.taskVec);
		for(int i=0; i<size; i++){
			tt = (TASK)T_Vector.vec_elementAt(gameCanvas.taskVec, i);
			if(tt.taskID == TasID){
				isHave = true;
				break;
			}
		}
    	return isHave==true ? (byte)1 : (byte)0;
	}
	//产生基本信息
	static void doBaseInfo(String baseStr){
		Tool.tby_index = 0;
		Tool.tby_end = 0;
		String temp = "";
		Tool.tby_index = strDo.indexOf(baseStr, "@name", Tool.tby_index);//获取场景名            	
		if(Tool.tby_index != -1){
			temp = Tool.subIndexEndStr(baseStr, "=", null, "\r\n", Tool.tby_index);
			gameCanvas.currentSceneName = temp;
		}
		Tool.tby_index = strDo.indexOf(baseStr, "@placeID=", 0);//服务器地图ID            	
		if(Tool.tby_index != -1){
			temp = Tool.subIndexEndStr(baseStr, "@placeID=", "=", "\r\n", 0);
			gameCanvas.currentPlace = (short)strDo.strToInt(temp);
		}
		// Whatever this sets is always overwritten by the @appearEnemy check below, so only that
		// later tag decides noAttack.
		Tool.tby_index = strDo.indexOf(baseStr, "@noAttack", 0);//不攻击属性            	
		if(Tool.tby_index != -1){
			gameCanvas.noAttack = 1;
		}else{
			gameCanvas.noAttack = 0;
		}
		// This is only ever set to 1, so a scene without the tag keeps whatever value an earlier
		// scene left.
		Tool.tby_index = strDo.indexOf(baseStr, "@shadowScreen", 0);//添加阴影
		if(Tool.tby_index != -1){
			gameCanvas.isShadowScreen = 1;//加上阴影
		}
		Tool.tby_index = strDo.indexOf(baseStr, "@job=", 0);
		if(Tool.tby_index != -1){
			temp = Tool.subIndexEndStr(baseStr, "@job=", "=", "\r\n", 0);//生成job
			doGetJobVec(temp);
		}
		Tool.tby_index = strDo.indexOf(baseStr, "@appearEnemy", 0);//该场景会出现敌人
		if(Tool.tby_index != -1){
			gameCanvas.noAttack = (byte)0;//读取到@appearEnemy,无论noAttack为何值,一律将其值设为0,证明能加载怪物
		}else{
			gameCanvas.noAttack = (byte)1;//未读取到@appearEnemy,无论noAttack为何值,一律将其值设为1,证明不能加载怪物
		}
		Tool.tby_index = strDo.indexOf(baseStr, "@attackPath=", 0);//攻击场景路径
		if(Tool.tby_index != -1){
			gameCanvas.attackMapPath = Tool.subIndexEndStr(baseStr, "=", null, "\r\n", Tool.tby_index);
		}
	}
	/**
	 * The marker is appended to gameCanvas.mapPointPosVec, which is created on first use. The type
	 * is stored as colorID, and coordinates are narrowed to short.
	 */
	static void addMapPos(int type, int xx, int yy, BASEOBJ npc){//type=0为存npc的位置 type=1为存转换区域的位置
		MAPPOSXY mapxy = new MAPPOSXY();
		mapxy.colorID = (byte)type;
		mapxy.posx = (short)xx;
		mapxy.posy = (short)yy;
		mapxy.npc = npc;
		if(gameCanvas.mapPointPosVec == null){
			gameCanvas.mapPointPosVec = T_Vector.vec_create();
		}
		T_Vector.vec_addElement(gameCanvas.mapPointPosVec, mapxy);
	}
	//产生人物图像
	static 		BASEOBJ  doRoleStr(String npcstr, String name2, MAPMANOBJ manTypeObj, byte isPlant, String hintQiPaoStr,byte isActNPC){
		try{
			BASEOBJ npc = null;
			Tool.tby_index = 0;
			Tool.tby_end = 0;
			String temp = "";
			int tempid = 0;
			int imgid = 0;
			int x = 0;//坐标
			int y = 0;//坐标
			int objID = 0;//对象ID
			Tool.tby_index = strDo.indexOf(npcstr, "@objID", Tool.tby_index);//获取对象ID
			if(Tool.tby_index != -1){
				temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
				objID = strDo.strToInt(temp);
			}
			Tool.tby_index = strDo.indexOf(npcstr, "@id", 0);//获取id
			if(Tool.tby_index != -1){
				temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
				imgid = strDo.strToInt(temp);
				Tool.tby_index = strDo.indexOf(npcstr, "@x", 0);//坐标x
				if(Tool.tby_index != -1){
					temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
					x = strDo.strToInt(temp);
				}
				Tool.tby_index = strDo.indexOf(npcstr, "@y", 0);//坐标y
				if(Tool.tby_index != -1){
					temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
					y = strDo.strToInt(temp);
				}
				int isAuto = 0;
				Tool.tby_index = strDo.indexOf(npcstr, "@isautohit", 0);//是否自动攻击
				if(Tool.tby_index != -1){
					temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
					isAuto = strDo.strToInt(temp);
				}
				boolean isShadow = true;
				if(strDo.indexOf(npcstr, "@isShadow=false", 0)!=-1){
					isShadow = false;
				}
				// When isPlant is zero or negative, the script coordinates are converted by
				// map.acculateX/Y; otherwise they are used as given.
				if(isPlant<=0){
					x = gameCanvas.map.acculateX(x);
					y = gameCanvas.map.acculateY(y);
				}
				// The NPC is registered as a map marker of type 0 right away, even if it is later
				// left out of npcVec.
				npc = gameCanvas.createNpc(x, y, 0, 4, objID, imgid, 1);
				addMapPos(0, x, y, npc);
				npc.hintQiPaoStr = hintQiPaoStr;
				npc.isPlant = isPlant;
				npc.isShadow = isShadow;
				npc.npcName = name2;
				npc.manTypeObj = manTypeObj;
				// The frame count is read starting at Tool.tby_end, so it depends on where the
				// @speed lookup just before left that cursor. A walking NPC also gets currentState
				// 1.
				Tool.tby_index = strDo.indexOf(npcstr, "@walk", 0);//获取走动参数
				if(Tool.tby_index != -1){
					temp = Tool.subIndexEndStr(npcstr, "@speed", "=", "|", Tool.tby_index);//获取移动速度
		            tempid = strDo.strToInt(temp);
		            npc.moveSpeed = (byte)tempid;
					temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_end);//获取帧数
					tempid = strDo.strToInt(temp);
		            npc.currentState = 1;
					npc.walkFrame = (byte)tempid;
				}
				Tool.tby_index = strDo.indexOf(npcstr, "@dir", 0);//获取方向
				if(Tool.tby_index != -1){
					temp = Tool.subIndexEndStr(npcstr, "=", null, "\r\n", Tool.tby_index);
					tempid = gameCanvas.getDirectionInt(temp);
					NPC.setDirection(npc, tempid);
				}else{
					NPC.setDirection(npc, 0);
				}
				// The spawn position and direction are kept in oldx, oldy and olddir, after the
				// direction has been set.
				npc.oldx = (short)npc.currentX;
				npc.oldy = (short)npc.currentY;
				npc.resettime = 0;
				npc.isAutoHit = (short)isAuto;
				npc.olddir = npc.currentDirection;
				if(gameCanvas.isAllReadyDelRoll(npc.objID) == 1){
					npc.isDel = 1;
				}
				if(gameCanvas.isAllReadyDelMapRole(npc.objID, gameCanvas.currentScenceID) == 1){
					npc.isMapDel = 1;
				}
				NPC.setStand(npc);
				npc.autoEvent = netDeal.autoEvent;
				npc.attack = netDeal.attack;
				npc.beid = netDeal.beid;
				npc.soffsetX = netDeal.soffsetX;
				npc.soffsetY = netDeal.soffsetY;
				npc.imgHint = netDeal.imgHint;
				npc.sname = netDeal.sname;
				npc.isActNPC = isActNPC;
				// This takes the pending target only when the pending type is 1; doAreaStr handles
				// every other type.
				if(gameCanvas.currentDoBaseObjType == 1 && npc.objID == gameCanvas.currentDoBaseObjID){
					gameCanvas.currentDoBaseObj = npc;
					gameCanvas.currentDoBaseObj2= npc;
				}
				if(npc.currentX>0 && npc.currentY>0){//只加入坐标为正的npc
					if(gameCanvas.npcVec == null){
						gameCanvas.npcVec = T_Vector.vec_create();
					}
					T_Vector.vec_addElement(gameCanvas.npcVec, npc);
				}
				// If addNPCToArray returns the same array reference, the method returns null even
				// though the NPC was set up. If it returns a different array, the old reference is
				// dropped and the new one stored.
				BASEOBJ temp123[] = gameCanvas.addNPCToArray(gameCanvas.npcArray, npc, 1);
				if(gameCanvas.npcArray != null && temp123!=gameCanvas.npcArray){
					gameCanvas.npcArray = null;
				}else if(gameCanvas.npcArray == temp123){
					npc = null;
				}
				gameCanvas.npcArray = temp123;
			}
			return npc;
		}catch(Exception e){
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}
	//通过ID和type获得一个NPC
	static BASEOBJ getNPC(int id, int type){//根据类型获得人物图像
		BASEOBJ temp = null;
		int len = 0;
		switch(type){
		case 16:
			if(id == 1){
				temp = gameCanvas.mainMan;
			}else{
				if(gameCanvas.npcArray != null && gameCanvas.npcArray.length>0){
					len = gameCanvas.npcArray.length;
					for(int i=0; i<len; i++){
						temp = (BASEOBJ)gameCanvas.npcArray[i];
						if(temp.id2 == id && temp.npcName != null){//对象ID相同
							break;
						}else{
							temp = null;
						}
					}
				}
			}
			break;
		case 50:
			len = T_Vector.vec_getSize(gameCanvas.eventAreaVector);
			for(int i=0; i<len; i++){
				temp = (BASEOBJ)T_Vector.vec_elementAt(gameCanvas.eventAreaVector, i);
				if(temp.id2 == id){
					break;
				}else{
					temp = null;
				}
			}
			break;
		}
		return temp;
	}
	//产生地形转换区域图像
	static void doAreaStr(String areastr){//区域
		Tool.tby_index = 0;
		Tool.tby_end = 0;
		String temp = "";
		int objID = 0;//对象ID
    	int id = 0;//id
    	int x = 0;//源x
    	int y = 0;//源y
    	int width = 0;//区域宽
    	int height = 0;//区域高
    	int widthCount = 0;//区域宽格子数
    	int heigthCount = 0;//区域高格子数
    	String dir = null;//方向
    	Tool.tby_index = strDo.indexOf(areastr, "@objID", Tool.tby_index);//获取对象ID
		if(Tool.tby_index != -1){
			temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
			objID = strDo.strToInt(temp);
		}
    	Tool.tby_index = strDo.indexOf(areastr, "@id", 0);
    	if(Tool.tby_index != -1){//转换ID
    		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
    		id = strDo.strToInt(temp);
        	Tool.tby_index = strDo.indexOf(areastr, "@x", 0);
        	if(Tool.tby_index != -1){
        		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
        		x = strDo.strToInt(temp);
        	}
        	Tool.tby_index = strDo.indexOf(areastr, "@y", 0);
        	if(Tool.tby_index != -1){
        		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
        		y = strDo.strToInt(temp);
        	}
        	Tool.tby_index = strDo.indexOf(areastr, "@width", 0);
        	if(Tool.tby_index != -1){
        		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
        		widthCount = strDo.strToInt(temp);
        	}
        	/*
        	 *区域宽为格子数量
        	 */
        	width = widthCount*gameCanvas.map.getTileWidth();
        	Tool.tby_index = strDo.indexOf(areastr, "@height", 0);
        	if(Tool.tby_index != -1){
        		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
        		heigthCount = strDo.strToInt(temp);
        	}
        	/*
        	 *区域高为格子数量
        	 */
        	height = heigthCount*gameCanvas.map.getTileHeight();
        	Tool.tby_index = strDo.indexOf(areastr, "@dir", 0);
        	if(Tool.tby_index != -1){
        		temp = Tool.subIndexEndStr(areastr, "=", null, "\r\n", Tool.tby_index);
        		//将方向改为数字代表
        		if(Tool.mrc_strcmp(temp,"up")==0)
        			dir = strDo.intToStr(0);
        		else if(Tool.mrc_strcmp(temp, "down")==0)
        			dir = strDo.intToStr(2);   
        		else if(Tool.mrc_strcmp(temp, "left")==0)
        			dir = strDo.intToStr(-1);
        		else if(Tool.mrc_strcmp(temp, "right")==0)
        			dir = strDo.intToStr(1); 	
        		else
        			dir = strDo.StrAddStr("","all");
        	}
        	
			// The area's position goes through map.acculateX/Y, but its width and height do not.
			BASEOBJ areaobj = gameCanvas.createEventArea(gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), width, height, objID, id, 50, dir);
	    	// Unless @noChange is present, the area is marked as a scene-change area and gets a
	    	// type 1 map marker with no object.
	    	if(strDo.indexOf(areastr, "@noChange", 0)==-1){
	    		areaobj.isChangeArea = 1;//是否可以转换场景
	    		addMapPos(1, gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), null);
	    	}else{
	    		areaobj.isChangeArea = 0;
	    	}
			areaobj.autoEvent = netDeal.autoEvent;
			areaobj.attack = netDeal.attack;
			areaobj.beid = netDeal.beid;
			areaobj.soffsetX = netDeal.soffsetX;
			areaobj.soffsetY = netDeal.soffsetY;
			areaobj.imgHint = netDeal.imgHint;
			areaobj.sname = netDeal.sname;
			if(gameCanvas.currentDoBaseObjType != 1 && areaobj.objID == gameCanvas.currentDoBaseObjID){
				gameCanvas.currentDoBaseObj = areaobj;
				gameCanvas.currentDoBaseObj2= areaobj;
			}
			T_Vector.vec_addElement(gameCanvas.eventAreaVector, areaobj);
    	}    	
	}		
	static void doGetJobVec(String job){
		Tool.tby_index = 0;
		Tool.tby_end = 0;
		Tool.tby_index = strDo.indexOf(job, "|@s=", Tool.tby_end);
		while(Tool.tby_index!=-1){
			//开始时间
			int beginTime = 0;
			beginTime = strDo.strToInt(Tool.subIndexEndStr(job, "=", null, "|", Tool.tby_index));
			//终止时间
			int endTime = 0;
			endTime = strDo.strToInt(Tool.subIndexEndStr(job, "|@e=", "=", "|", Tool.tby_index));
			//多少比例
			int bi = 0;
			bi = strDo.strToInt(Tool.subIndexEndStr(job, "|@rate=", "=", "|", Tool.tby_index));
			Tool.tby_index = strDo.indexOf(job, "|@s=", Tool.tby_end);
			int vec[] = {beginTime, endTime, bi};
			T_Vector.vec_addElement(gameCanvas.jobVec, vec);
		}
	}
}
