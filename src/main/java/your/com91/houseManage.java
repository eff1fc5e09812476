/*
 * Runs the house decoration list screen (state 327) and the network messages that feed it and the
 * house map. sendGET_HOUSEELEMENT_LIST_OL sends request 372, and doGET_HOUSEELEMENT_LIST_OL stores
 * the reply's page and rows, then enters the screen. drawVIEW_HOUSEELEMENTLIST_STATE paints the
 * list and turns taps into key codes -7 or -5 for keyPressedVIEW_HOUSEELEMENTLIST_STATE; a
 * confirmed delete sends 373, and doDEL_HOUSEELEMENT_OL re-requests the same page. Other handlers
 * add or remove NPCs, reload the map and fill the element tables that isHaveThisMapElementID
 * reads. All of this state lives in static fields shared by these methods.
 */
package your.com91;

import java.util.Vector;

public class houseManage {

	/**
	 * Total page count taken from the last list reply.
	 */
	static int 		 hMaxPage;

	/**
	 * Item IDs from doUPDATE_MYHOUSE_ELEMENTID_OL; isHaveThisMapElementID treats its length as the
	 * number of element groups that may be shown.
	 */
	static int[] elementItemIDArray = null;
	/**
	 * One Vector of Integer element IDs per group; null after the server sends -1 or before any
	 * update.
	 */
	static Vector[] currentMapElementVecArray = null;
	/**
	 * Rows of the page being shown; set only after a reply parses fully, and nulled when the
	 * screen is closed with -7.
	 */
	static houseElementBin[] houseElementBinArray = null;
	
	/**
	 * House owner IDs echoed back by the list reply; reused when the list is re-requested after a
	 * delete.
	 */
	static int currentHouseUserID = 0;
	/**
	 * Compared with the logged-in player ID to decide whether deleting is allowed.
	 */
	static int currentHousePlayerID = 0;
	
	/**
	 * Page index from the last reply, -1 until one arrives; it is sent again on refresh.
	 */
	static int hCurrentPage = -1;
	/**
	 * Index into houseElementBinArray of the highlighted row; reset to 0 each time the screen is
	 * entered.
	 */
	static int hSel = 0;
	
	
	/**
	 * Saves the previous state only when not already on 327 and no event is running, so refreshing
	 * the list while open does not overwrite the state that goBack returns to.
	 */
	static void gotoVIEW_HOUSEELEMENTLIST_STATE()
	{
		if (robotol_init.currentState != 327 && gameCanvas.currentEvent == null)
		{
			robotol_init.saveOldState();
		}
		
		robotol_init.currentState = 327;
		hSel = 0;
		initVIEW_HOUSEELEMENTLIST_STATE();
	}
	
	
	/**
	 * Page size sent with the refresh request after a delete; the drawn list uses its own
	 * rows-per-view value of 4 for the scroll bar.
	 */
	static int getHouseElementLitOnePageCount()
	{
		return 10;
	}
	
	
	/**
	 * Loads the list window image and zeroes both scroll offsets and the roll flags, so a reopened
	 * list starts at the top.
	 */
	static void initVIEW_HOUSEELEMENTLIST_STATE()
	{
		gameCanvas.imgSmallList = Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
	}
	
	
	static void releaseVIEW_HOUSEELEMENTLIST_STATE()
	{
		gameCanvas.imgSmallList = null;
	}
	
	
	/**
	 * Lays out a 250x200 box centred on screen, with a close icon, a title frame, a scrollable row
	 * list clipped to 208x101, and a delete button.
	 */
	static void drawVIEW_HOUSEELEMENTLIST_STATE()
	{
		int box_w = 250;
		int box_h = 200;
		int box_x = (Tool.getScreenWidth() - box_w) / 2;
		int box_y = (Tool.getScreenHeight() - box_h) / 2;
	
		Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);
		
		Tool.tby_drawpicFlip(
				gameCanvas.imgSmallPack_X, 
				box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), box_y +  10, 
				gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 
				0, 0, 0, 
				Tool.MAKERGB(255, 0, 255));
			
		// The hit area starts 10 px above the icon and is 10 px wider and taller than it, making
		// the close icon easier to tap; a hit acts like the back key -7.
		if (robotol_init.isPointIn(box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(), box_y, gameCanvas.imgSmallPack_X.getWidth() + 10, gameCanvas.imgSmallPack_X.getHeight() + 10) == 1)
		{
			soundManage.playHisMusic();

			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();			
		}	
		
		String name = "装饰管理";
		int onePageCount=4;
		
		
		// Title frame width is the text width plus one 34 px end cap plus 10 px of padding; for 64
		// px text that gives 108, leaving 40 px between the caps.
		int kuang_w = GameFont.stringWidth(name) + 34 + 10;
		
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2	+ box_x, box_y + 10, 
				34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		
		
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2 + box_x + kuang_w - 34, box_y + 10, 
				34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

		// The middle is tiled in 10 px slices; with 40 px, four slices fill it exactly.
		int size = (kuang_w - 34 - 34) / 10;
		
		for (int i = 0 ; i < size; i++)
		{
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2 + box_x + 34 + i*10, box_y + 10, 
					10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		
		// Covers any part of the middle that whole slices miss; a 37 px middle gets 3 slices plus
		// a 7 px piece.
		if (size*10 + 34 + 34 < kuang_w)
		{
			
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, (box_w - kuang_w) / 2 + box_x + 34 + size*10, box_y + 10, 
					(kuang_w - 34 - 34 - size*10), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));	
		}
		
		GameFont.drawString(Tool.g1, name, (box_w - GameFont.stringWidth(name)) / 2 + box_x, box_y + 10 + (34 - GameFont.getHeight()) / 2, 10158079);
		
		//--------------------------------
		int count = 0;
		if (houseElementBinArray != null)
		{
			count = houseElementBinArray.length;
		}
		
		
		//拖动
		if (robotol_init.isDragIn(box_x, box_y + 44, 208, 101) == 1)
		{
			// While dragging over the list, the offset follows the base position plus the drag
			// delta.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}
		
		// On release the dragged offset becomes the new base, so the next drag continues from
		// there.
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		//都要进行的操作------------
		//画滚动条
		int sx_y = Tool.drawRollLineOne(box_x + 213, box_y + 40, 77, count, onePageCount, box_y + 44, 23, 3);
		
		
		// A second, larger drag area moves the list twice as far per pixel and sets isScroll; sx_y
		// above is the first row's y as returned by the scroll bar helper.
		if (robotol_init.isDragIn(box_x + 21, box_y+58, 216 , 200) == 1)
		{			
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y*2;
		}
		
		if (robotol_init.isPointDown == false && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		//--------------------------------

		
		int hei = 92 + 9;
		// Restricts drawing to the 101 px high list viewport.
		Tool.g1.setClip(box_x, box_y + 44, 208, hei);
		int frameYStart = box_y + 44;
		int frameYStop = frameYStart + 101;
		
		
		for (int i = 0 ; i < count; i++)
		{
			houseElementBin bin = houseElementBinArray[i];
			if (bin == null)
			{
				continue;
			}
			
			int id = 1;
			String col1 =  "ffffff";	
			if (hSel == i)  {id = 0;col1 = "92A0B8";}
			
			// Rows are 26 px apart, starting one pixel below the scroll position.
			int drawY = sx_y + 1 +  i * 26;
			
			// Only rows that overlap the viewport vertically are drawn and hit-tested.
			if (drawY + 26 > frameYStart  && drawY <= frameYStop)
			{
				int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel, id, 0);
				ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel,  box_x + 10 + (213 - off[0]) / 2, drawY, id, 0, 0);		
				
				
				//显示商品
				Tool.g1.setClip(box_x, box_y + 44, 208, hei);
				String str_time = null;
				
				// v is the remaining time in minutes: a negative value means permanent and 0 means
				// expired.
				if(bin.v<0)
				{
					str_time="永久有效";
				}
				else if(bin.v == 0)
				{
					str_time= "已过期";
				}
				else // 显示剩余时间
				{
					StringBuffer Surplus = new StringBuffer();
					if(bin.v < 60)	
					{
						Surplus.append(bin.v);
						Surplus.append("分钟");
					}
					else
					{
						// Hours are truncated: v = 119 shows as 1 hour.
						int hours = bin.v / 60;
						
						if(hours < 24)
						{
							Surplus.append(hours);
							Surplus.append("小时");
						}
						else
						{
							int day = hours / 24;
							
							// Days round up: v = 1500 gives 25 hours and day 1, which is not
							// exact, so it shows 2 days; v = 2880 gives exactly 2.
							if (day*24 == hours)
							{
								Surplus.append(day);
							}else{
								Surplus.append(day+1);
							}
							
							Surplus.append("天");
						}
					}
					str_time = Surplus.toString();
				}
											
				
				String strOneRow = bin.itemName + "  " + str_time;
				Tool.drawChatInfomation(strOneRow, box_x + 10 + (213 - GameFont.stringWidth(strOneRow)) / 2 , sx_y + 5 + i * 26, 
						Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, box_x + 10 + (213 - GameFont.stringWidth(strOneRow)) / 2, sx_y + 5 + i * 26, 
						Tool.getScreenWidth(), Tool.getScreenHeight(), col1);
		
				
				// The tap must be on the row and inside the visible viewport, so hidden parts of a
				// row cannot be tapped; the first tap selects the row, and a tap on the selected
				// row checks the renew and delete areas.
				if (robotol_init.isPointIn(box_x + 10 + (213 - off[0]) / 2, i*26 + sx_y, off[0], 26) == 1 && robotol_init.isPointIn(box_x, frameYStart, 208, hei) == 1)
				{
					soundManage.playHisMusic();
					
					if (i != hSel)
					{
						hSel = i;
						robotol_init.cleanPoint();
					}
					else
					{	
						
						//续期
						if (robotol_init.isPointIn(box_x + 17 + 3, sx_y + 33 + i * 69, 60, 30) == 1 && bin.v == 0)
						{
							robotol_init.keyPressed2(-6);
						}
						
						//删除
						if (robotol_init.isPointIn(box_x + 17 + 234 - 60 - 3, sx_y + 33 + i * 69, 60, 30) == 1 && isCanDelHouseElement())
						{
							robotol_init.keyPressed2(-5);
						}
					}
					robotol_init.cleanPoint();
				}			
			}
		}
		
		// With an empty or missing list, a placeholder line is drawn at the first row position.
		if (count == 0)
		{
			GameFont.drawString(Tool.g1, "暂无信息", box_x + 10 + (213 - GameFont.stringWidth("暂无信息")) / 2, sx_y + 5, 0xffffff);
		}
		
		// Restores the full-screen clip before drawing the delete button, which sits below the
		// viewport and would otherwise be cut off.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		
		
		{
			int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 0, 0);		
			ANI_MAP.draw(gameCanvas.ani_select_luang,  box_x + (box_w - off[0]) / 2, box_y + 153, 0, 0, 0);
			
			String ss = "删除";
			GameFont.drawString(Tool.g1, ss, (box_w - GameFont.stringWidth(ss)) / 2 + box_x, box_y + 153 + (off[1] - GameFont.getHeight()) / 2, 65504);
					 
			// Tapping the button sends -5 only if deletion is allowed.
			if (robotol_init.isPointIn((box_w - off[0]) / 2 + box_x, box_y + 153, off[0], off[1]) == 1)
			{
				 soundManage.playHisMusic();
							 					 				 
				 if (isCanDelHouseElement())
				 {
					 robotol_init.keyPressed2(-5);
				 }
				 
				 robotol_init.cleanPoint();			 
			}
		}		
	}
	
	
	/**
	 * Allows deletion only when the house shown belongs to the logged-in player and at least one
	 * row is loaded.
	 */
	static boolean isCanDelHouseElement()
	{
	    return (currentHousePlayerID == genData.loginInfo.playerID && houseElementBinArray != null && houseElementBinArray.length > 0);
	}
		
	
	/**
	 * On -7 the list is dropped: outside an event the screen goes back and frees its image, and
	 * inside one the event is ended and the next one advanced. -5 and 4096 run a two-step delete:
	 * the first press shows a confirmation hint, and once gameCanvas.isOk is nonzero the flag is
	 * cleared and 373 is sent with the selected item's ID.
	 */
	static void keyPressedVIEW_HOUSEELEMENTLIST_STATE(int keyCode)
	{
		switch( keyCode )
		{
			case -7:   //返回
			{
				houseElementBinArray = null;
				if (gameCanvas.currentEvent == null)
				{									
					robotol_init.goBack();	
					releaseVIEW_HOUSEELEMENTLIST_STATE();
				}		
				else
				{
					gameCanvas.setEventEnd(gameCanvas.currentEvent);
					gameCanvas.updateNextEventVec();		
				}				
			}	
			break;
			
			case -5:
			case 4096:
			{
				 if (isCanDelHouseElement())
				 {
					 if (gameCanvas.isOk == 0)
					 {
						 houseElementBin bin = houseElementBinArray[hSel];
							gameCanvas.gotoHint("是否确定删除此装饰 " + bin.itemName);	
					 }
					 else
					 {			
						    gameCanvas.isOk = 0;
							houseElementBin bin = houseElementBinArray[hSel];
							
							// Saves the state before sending; this pairs with the goBack in
							// doDEL_HOUSEELEMENT_OL when the reply arrives.
							robotol_init.saveOldState();
							netDeal.sendAddChenghao2Ol(373,  bin.itemID);
					 }
				 }	
			 				 	
			}
			break;
			
			default:
			{
				
			}
			break;
		}	
	}	
	
	
	//家园系统-------------------------------------------------------------------------
	//TODO 客户端发送获得装饰列表
	static void sendGET_HOUSEELEMENT_LIST_OL(int houseUserID, int housePlayerID, int currentPage, int onePageCount)
	{
		// Request body after the header is four int32 values in this order: owner user ID, owner
		// player ID, page and page size.
		int msg = 372;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(houseUserID);
		gameCanvas.writeInt32(housePlayerID);	
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		netDeal.sendEnd(1, null);
	}
	
	//TODO 处理通知新建NPC
	static void doADD_NPC_OL(NET_DATA nt)
	{
		// An NPC whose ID is already in npcArray is ignored, and the rest of the message is left
		// unread; nothing is read at all if the NPC vector or map point vector is missing.
		netDeal.receiveInit(nt);
		
		if (gameCanvas.npcVec == null || gameCanvas.mapPointPosVec == null)
		{
			return;
		}
		
		//收到NPC的所有基本信息
		
		int npcID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		
		int size = gameCanvas.npcArray.length;
		for (int i = 0 ; i < size ; i++)
		{
			BASEOBJ ooo = gameCanvas.npcArray[i];
			if (npcID == ooo.objID)
			{
				return;
			}
		}
		
		// Fields must be read in the server's order: name, type object, role string, event info,
		// optional hint, and action flag.
		String npcName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		
		MAPMANOBJ manTypeObj = netDeal.readMAPMANOBJ(nt);
		String npcStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		//插入事件
		netDeal.readEventInfo(nt);
	

		//系统提示
		String hintStr = null;
		// The hint string is present only when this flag is 1.
		int isSystemHaveHintInt = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isSystemHaveHintInt == 1)
		{
			hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}	
		
		byte isActionNPC = Tool.readInt8(genData.saveData, genData.pindex, nt.len);		
		
		BASEOBJ obj = script.doRoleStr(npcStr, npcName,  manTypeObj, (byte)0, hintStr, isActionNPC);
		//初始头和尾动画和存入提示框
		netDeal.initBaseObjBottomStrAndTopAniPath(nt, obj);
	
		//处理前端UI
		frontUi.drawFrontUi();
	
	}
	
	
	//TODO 更新房子元素ID
	static void doUPDATE_MYHOUSE_ELEMENTID_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		
		//收到房子的所有房子元素
		
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Each ID takes 4 bytes, so a count above len / 4 cannot fit and is rejected along with
		// negative counts, which leaves the previous array in place.
		if (!isCountInMessage(size, 4, nt))
		{
			return;
		}
		elementItemIDArray = new int[size];
		for (int i = 0 ; i < size; i++)
		{
			elementItemIDArray[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		}
	}


	//TODO 处理通知删除NPC
	static void doDEL_NPC_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		
		// Removes the first match from npcVec, then rebuilds npcArray without any entry carrying
		// that ID.
		int delNpcID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		//删除存在于map那一层
		int size = T_Vector.vec_getSize(gameCanvas.npcVec);
		for(int i = 0 ; i < size; i++)
		{
			BASEOBJ n = (BASEOBJ)T_Vector.vec_elementAt(gameCanvas.npcVec,i);
			if (n.objID == delNpcID)
			{
				T_Vector.vec_removeElementAt(gameCanvas.npcVec, i);
				break;
			}
		}
		
		
		Vector vec = new Vector();
		for (int i = 0 ; i < gameCanvas.npcArray.length; i++)
		{
			BASEOBJ obj = gameCanvas.npcArray[i];
			if (obj.objID != delNpcID)
			{
				vec.addElement(obj);
			}
		}
		
		size = vec.size();
		BASEOBJ[] nArray = new BASEOBJ[size];
		for (int i = 0 ; i < size ; i++)
		{
			BASEOBJ obj = (BASEOBJ)vec.elementAt(i);
			nArray[i] = obj;
		}
		
		gameCanvas.npcArray = nArray;
		
		frontUi.drawFrontUi();
	}
	
	
	//TODO 处理刷新地图
	static void doREFRESH_MAP_OL(NET_DATA nt)
	{
		// Reloads the current scene at the player's current position; the message body is not
		// read.
		String temp = gameCanvas.getMapName(gameCanvas.currentScenceID);
		gameCanvas.map.initMap(temp, gameCanvas.mainMan.currentX, gameCanvas.mainMan.currentY, gameCanvas.currentScenceID);	
	}
	
	
//	TODO 处理家园客户端发送删除家园装饰
	static void doDEL_HOUSEELEMENT_OL(NET_DATA nt)
	{
    	// Returns to the previous state, then asks again for the same page of the same house, so
    	// the list reopens with the deleted row gone.
    	robotol_init.goBack();    
		sendGET_HOUSEELEMENT_LIST_OL(currentHouseUserID, currentHousePlayerID, hCurrentPage, getHouseElementLitOnePageCount());
	}
	
	
	//TODO 处理客户端发送获得装饰列表
	static void doGET_HOUSEELEMENT_LIST_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		// Reply order: max page, current page, row count, rows, then owner user and player IDs;
		// the stored list changes only after all of these are read.
		hMaxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		hCurrentPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);	
		if (!isCountInMessage(count, 4, nt))
		{
			return;
		}
		houseElementBin[] binArray = new houseElementBin[count];		
		for (int i = 0; i < count ; i++)
		{
			houseElementBin bin = readHouseElementBin(nt);
			binArray[i] = bin;
		}
		
		currentHouseUserID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		currentHousePlayerID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		houseElementBinArray = binArray;
		
		gotoVIEW_HOUSEELEMENTLIST_STATE();
	}
	
	
	//TODO 通知家园元素更新
	static void doUPDATE_CURRENTMAPELEMENTVECARRAY_OL(NET_DATA nt)
	{
		netDeal.receiveInit(nt);
		
		//收到房子的所有房子元素
		
		int isServerHaveManageRight = Tool.readInt8(genData.saveData, genData.pindex, nt.len);//-1 时清空
		// The value -1 clears the table, so every element check passes again.
		if (isServerHaveManageRight == -1)
		{
			currentMapElementVecArray = null;
		}
		else
		{
			// The group count is an int16, and each group needs at least its one-byte length,
			// hence a minimum of 1 byte each.
			int size = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
			if (!isCountInMessage(size, 1, nt))
			{
				return;
			}
			currentMapElementVecArray = new Vector[size];
			for (int i = 0 ; i < size ; i++)
			{
				int sizeSub = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
				Vector vec = new Vector();
				
				for (int k = 0; k < sizeSub; k++)
				{
					int elementID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
					Integer it = new Integer(elementID);
					vec.addElement(it);
				}
				
				currentMapElementVecArray[i] = vec;
			}
		}
	}
	
	
	/**
	 * Adds one to the ID before comparing it with the stored IDs, then looks for the first group
	 * that contains it. It returns false only on a house map when that group's index is at or
	 * beyond the number of owned item IDs: with 2 IDs owned, a match in group 3 is hidden. Other
	 * maps, unmatched IDs and a cleared table all return true.
	 */
	static boolean isHaveThisMapElementID(int mapElementID, int currentMapID)
	{
		mapElementID++;
		
		if (gameCanvas.isHouseMapID(currentMapID) != 0)
		{
			int currentItemCount = 0;
			if (elementItemIDArray != null)
			{
				currentItemCount = elementItemIDArray.length;
			}
				
			boolean isHaveThisMapElementSubID = false;	
			int index = -1;
			if (currentMapElementVecArray != null)
			{
				for (int i = 0 ; i < currentMapElementVecArray.length; i++)
				{
					Vector vec = currentMapElementVecArray[i];
					int size = vec.size();
					boolean ck = false;
					for (int k = 0 ; k < size; k++)
					{
						Integer it = (Integer)vec.elementAt(k);
						
						int elementID = it.intValue();
						
						if (mapElementID == elementID)
						{
							ck = true;
							index = i;
							isHaveThisMapElementSubID = true;
							break;
						}   
					}
						
					if (ck)
					{
						break;
					}
				}
			}
			
			if (isHaveThisMapElementSubID && index >= currentItemCount)
			{
				return false;	
			}	
		}
		
		return true;
	}
	
	
	//----------------------------------------------------------------------------------------
	private static boolean isCountInMessage(int count, int minBytesEach, NET_DATA nt)
	{
		// With len = 40 and 4 bytes each, counts from 0 to 10 are accepted.
		return count >= 0 && count <= nt.len / minBytesEach;
	}
	
	
	/**
	 * Reads one row as item ID, name, and remaining minutes, in that order.
	 */
	static houseElementBin readHouseElementBin(NET_DATA nt)
	{
		houseElementBin bin = new houseElementBin();
		int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		String itemName = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int v = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		
		bin.itemID = itemID;
		bin.itemName = itemName;
		bin.v = v;
		
		return bin;
	}
	//----------------------------------------------------------------------------------------
	
	
}
