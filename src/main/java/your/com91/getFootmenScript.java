/*
 * Runs a character preview screen: on entry it picks a random sex and a random body element for
 * each of six slots, then key handlers move a cursor through four sections (sex, body elements,
 * items, action) kept in shared static fields. Each draw and update rebuilds a comma-separated
 * model string from the chosen elements, the item list and a path chosen by sex, and uses it to
 * load and animate the combined model. Key presses only change the selections, and the next update
 * and draw pick them up.
 */
package your.com91;

import java.util.Vector;

public class getFootmenScript  {
	static final int SEX_SEL = 0;
	
	static final int MODLE_SEL = 1;
	static final int ITEM_SEL = 2;
	static final int ACTION_SEL = 3;
	/**
	 * 0 selects slot 0 of aniImageIndex and the boy model of each item; any other value selects
	 * slot 1 and the girl model.
	 */
	static int footMenSex = 0;
	/**
	 * Each row is [type ID, index into that type's objArray]; it is null until initScript runs and
	 * again after the back key.
	 */
	static int[][] elementTypeArray = null;
	static int actionSel =  0;
	/**
	 * Integer item IDs whose models are added to the model string; entering the screen resets it
	 * to two default IDs.
	 */
	static Vector currentItemIDVec =  new Vector();
	static int modleSel = 0;
	/**
	 * Holds one of the four *_SEL constants; it picks both the key handler and which row gets a
	 * highlight rectangle.
	 */
	static int getState = 0;
	/**
	 * Ranges from 0 to the item count, where the value equal to the count means the row after the
	 * last item.
	 */
	static int itemSel = 0;
	/**
	 * Set by the update method and read by the draw method.
	 */
	static int actionID = 0;
	static int frameID = 0;
				
	/**
	 * Keeps drawing random indexes from Tool.getRandom until the element there has an animation
	 * image for the sex (entry not -1), and returns that index, not the element's id.
	 */
	static  int getRandomElementID(int elementType,byte sex) {
		int id = 0;
		modleType mt = modleDo.modleTypeArray[elementType];// type modle
		int modlenum = Tool.getRandom(mt.objArray.length);
		while (true) {
			modleObj mo = mt.objArray[modlenum];
			if (sex == 0) {
				if (mo.aniImageIndex[0] != -1) {
					id = modlenum;
					break;
				}
			} else {
				if (mo.aniImageIndex[1] != -1) {
					id = modlenum;
					break;
				}
			}
			modlenum = Tool.getRandom(mt.objArray.length);
		}
		
		return id;
	}
	
	/**
	 * Steps backward, wrapping from 0 to the last index, and skips elements whose image entry for
	 * the sex is -1. Example: with 5 elements and currentIndex 0 it starts at 4; if 4 and 3 are -1
	 * it returns 2. If only the current element is valid, the search comes back to it.
	 */
	static  int getPreElementID(int elementType,byte sex,int currentIndex) {
		int id = currentIndex - 1;
		modleType mt = modleDo.modleTypeArray[elementType];// type modle
		if (id < 0) {
			id = mt.objArray.length - 1;
		}
		while (true) {
			modleObj mo = mt.objArray[id];
			if (sex == 0) {
				if (mo.aniImageIndex[0] != -1) {
					break;
				}
			} else {
				if (mo.aniImageIndex[1] != -1) {
					break;
				}
			}
			id--;
			if (id < 0) {
				id = mt.objArray.length - 1;
			}
		}
		return id;
	}
	
	/**
	 * Mirror of getPreElementID: steps forward, wrapping from the end to 0, and skips elements
	 * with no image for the sex.
	 */
	static  int getNextElementID(int elementType,byte sex,int currentIndex) {
		int id = currentIndex + 1;
		modleType mt = modleDo.modleTypeArray[elementType];// type modle
		if (id >= mt.objArray.length) {
			id = 0;
		}
		while (true) {
			modleObj mo = mt.objArray[id];
			if (sex == 0) {
				if (mo.aniImageIndex[0] != -1) {
					break;
				}
			} else {
				if (mo.aniImageIndex[1] != -1) {
					break;
				}
			}
			id++;
			if (id >= mt.objArray.length) {
				id = 0;
			}
		}
		return id;
	}
	
	/**
	 * Fixes the six slot types and gives each one a random valid element. It runs on entry and on
	 * every sex toggle, so the stored indexes always suit the current sex. It reads the parameter,
	 * not the field of the same name.
	 */
	static void initScript(int footMenSex) {
		elementTypeArray = new int[6][2];
		elementTypeArray[0][0] = 0;
		elementTypeArray[1][0] = 1;
		elementTypeArray[2][0] = 2;
		elementTypeArray[3][0] = 3;
		elementTypeArray[4][0] = 25;
		elementTypeArray[5][0] = 28;
		for (int i = 0; i < elementTypeArray.length; i++) {
			int index = getRandomElementID(elementTypeArray[i][0],(byte)footMenSex);
			elementTypeArray[i][1] = index;
		}

	}
	
	static void gotoGET_FOOTMEN_SCRIPT_STATE() {
		// The sex must be set before initScript so that the random elements have images for it.
		footMenSex = Tool.getRandom(2);
		//init elementTypeArray
		initScript(footMenSex);
		// The old state is saved before currentState is overwritten.
		robotol_init.saveOldState();
		robotol_init.currentState = 467;
		currentItemIDVec.removeAllElements();
		currentItemIDVec.addElement(new Integer(23000));
		currentItemIDVec.addElement(new Integer(2013));
	}
	
	/**
	 * Builds "path,itemModels...,elementIds" as in this example. Element ids 10–15 give
	 * "10,11,12,13,14,15". An item with model ids 7 and 8, where type 8 has bangdingTypeID 4, puts
	 * "7,8,4000," in front. The sex path then goes first: "path,7,8,4000,10,...".
	 */
	static String currentCurrentStr() {
		String str = "";
		for (int i = 0; i < elementTypeArray.length; i++) {
			int typeID = elementTypeArray[i][0];
			int objID = elementTypeArray[i][1];
			modleType mt = modleDo.modleTypeArray[typeID];// type modle
			modleObj mo = mt.objArray[objID];
			int id = mo.id;
			str += id;
			if (i < elementTypeArray.length -1) {
				str += ",";
			}
		}
		int size = currentItemIDVec.size();
		for (int i = 0; i < size; i++) {
			int itemID = ((Integer) currentItemIDVec.elementAt(i)).intValue();
			ITEMINFO ii = ITEM.getItemInfo(gameCanvas.itemType[ITEM
					.getItemType(itemID)], itemID);
			String modleName = "";
			if (footMenSex == 0) {
				modleName = ii.boymodle;
			} else {
				modleName = ii.girlmodle;
			}
			int[] modleIDArray = modleDo.getModleObjIDArray(modleName);
			
			String modleidStr = "";
			for(int k = 0; k < modleIDArray.length;k++) {
				modleidStr += modleIDArray[k] + ",";
				modleType mt = modleDo.getModleType(modleIDArray[k]);
				 if (mt.bangdingTypeID != -1) {
					 modleidStr += (mt.bangdingTypeID * 1000) + ",";  
				 }			 
			}
			
			// Prepending means later items come before earlier ones in the string.
			str = modleidStr + str;
		}
		
		if (footMenSex == 0) {
			str = modleDo.modlePathArray[0] + "," + str;
		} else {
			str = modleDo.modlePathArray[1] + "," + str;
		}
		
		return str;
	}

	/**
	 * Draws the model at (100,85) using the actionID and frameID from the last update, then the
	 * menu, with highlight rectangles that follow getState and the section's selection index.
	 */
	static void drawGET_FOOTMEN_SCRIPT_STATE() {
		Tool.mrc_clearScreen(0, 0, 0);
		String modleStr = currentCurrentStr();
		String aniName = modleDo.getModleAniPath(modleStr);
		ANI_MAP ami = modleDo.getModleAni(aniName);
		int[] modleIDArray = modleDo.getModleObjIDArray(modleStr);
		ANI_MAP.drawModleAni(ami, 100, 85, actionID, frameID,0, modleIDArray);

		int x = 25;
		int y = 110;

		String str = "性别选择:";
		if (getState == SEX_SEL) {
			Tool.myDrawRect(15, y - 10, 200, 30, 100, 100, 100);
		}
		Tool.myDrawText(str, x, y, 0XFF, 0XFF, 0XFF, 0, 0);
		if (footMenSex == 0) {
			Tool.myDrawText("男", 125, y, 0XFF, 0XFF, 0XFF, 0, 0);
		} else {
			Tool.myDrawText("女", 125, y, 0XFF, 0XFF, 0XFF, 0, 0);
		}

		boolean isModleSel = false;
		y += 50;
		if (getState == MODLE_SEL) {
			isModleSel = true;
		}

		// One row per slot, 20 pixels apart, showing the element's id rather than its array index.
		for (int i = 0; i < elementTypeArray.length; i++) {
			if (isModleSel && i == modleSel) {
				Tool.myDrawRect(15, y - 10, 200, 30, 100, 100, 100);
			}
			switch (elementTypeArray[i][0]) {
			case 0:
				Tool.myDrawText("头发", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			case 1:
				Tool.myDrawText("手", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			case 2:
				Tool.myDrawText("脸", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			case 3:
				Tool.myDrawText("腿", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			case 28:
				Tool.myDrawText("下身", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			case 25:
				Tool.myDrawText("上身", x, y, 0XFF, 0XFF, 0XFF, 0, 0);
				break;
			}

			int typeID = elementTypeArray[i][0];
			int objID = elementTypeArray[i][1];
			modleType mt = modleDo.modleTypeArray[typeID];// type modle
			modleObj mo = mt.objArray[objID];
			Tool.myDrawText(" ELEMENTID ："+ mo.id, 65, y, 0XFF, 0XFF, 0XFF, 0, 0);
			y += 20;
		}
		//draw item
		x = 150;
		y = 20;
		int size = currentItemIDVec.size();
		for (int i = 0; i < size; i++) {
			int itemID = ((Integer) currentItemIDVec.elementAt(i)).intValue();
			ITEMINFO ii = ITEM.getItemInfo(gameCanvas.itemType[ITEM
					.getItemType(itemID)], itemID);
			String itemName = ii.name;
			if (getState == ITEM_SEL && itemSel == i) {
				Tool.myDrawRect(260, y - 10, 200, 20, 100, 100, 100);
			}
			Tool.myDrawText("物品名 ："+ itemName, 270,y, 0XFF, 0XFF, 0XFF, 0, 0);
			Tool.myDrawText(" 删除 ", 450,y, 0XFF, 0XFF, 0XFF, 0, 0);
			y += 20;

		}
		// The highlight lands on the row after the items when itemSel equals the item count.
		if (getState == ITEM_SEL && itemSel == size) {
			Tool.myDrawRect(260, y - 10, 200, 30, 100, 100, 100);
		}
		
		Tool.myDrawText("添加物品", 270,y, 0XFF, 0XFF, 0XFF, 0, 0);

		y += 30;
		x = x + 40;
		if (getState == ACTION_SEL && actionSel == 0) {
			Tool.myDrawRect(x, y - 10, 40, 20, 100, 100, 100);
		}
		Tool.myDrawText("站立",  200,y, 0XFF, 0XFF, 0XFF, 0, 0);
		
		if (getState == ACTION_SEL && actionSel == 1) {
			Tool.myDrawRect(240, y - 10, 40, 20, 100, 100, 100);
		}
		Tool.myDrawText("行走",  250, y -10, 0XFF, 0XFF, 0XFF, 0, 0);
		
		if (getState == ACTION_SEL && actionSel == 2) {
			Tool.myDrawRect(300, y - 10, 40, 20, 100, 100, 100);
		}
		Tool.myDrawText("战斗站立",  310, y, 0XFF, 0XFF, 0XFF, 0, 0);
		
		if (getState == ACTION_SEL && actionSel == 3) {
			Tool.myDrawRect(360, y - 10, 40, 20, 100, 100, 100);
		}
		Tool.myDrawText("战斗动作",  370, y, 0XFF, 0XFF, 0XFF, 0, 0);
		
	}

	/**
	 * Action and frame change only when getZuoqiModleID returns -1; otherwise the last values are
	 * kept.
	 */
	static void updateGET_FOOTMEN_SCRIPT_STATE() {
		String modleStr = currentCurrentStr();
		int[] modleIDArray = modleDo.getModleObjIDArray(modleStr);
		String aniName = modleDo.getModleAniPath(modleStr);
		ANI_MAP ami = modleDo.getModleAni(aniName);
		int zuoqiid = modleDo.getZuoqiModleID(modleIDArray);
		if (zuoqiid == -1) {
			// Each case passes actionSel itself, so the action is getBaseObjActID(modleIDArray,
			// actionSel) for 0–3.
			switch (actionSel) {
			case 0:
				actionID = modleDo.getBaseObjActID(modleIDArray,0);	
				break;
			case 1:
				actionID = modleDo.getBaseObjActID(modleIDArray,1);			
				break;
			case 2:
				actionID = modleDo.getBaseObjActID(modleIDArray,2);				
				break;
			case 3:
				actionID = modleDo.getBaseObjActID(modleIDArray,3);
				break;
			}
			// Advances one frame every 5 update ticks and wraps at the action's frame count.
			// Example: updateFrame 37 with 4 frames gives 37/5=7, then 7%4=3.
			frameID = (gameCanvas.updateFrame / 5)
					% (ANI_MAP.getActionFrames(ami, actionID));

		}

	}

	/**
	 * Moving up past the first slot goes to the sex row, and moving down past the last slot goes
	 * to item row 0. Left and right cycle the current slot with the helpers that skip elements
	 * lacking the sex's image.
	 */
	static void keyPressedMODLE_SEL(int keyCode) {
		switch (keyCode) {
		case -1: // up
			modleSel--;
			if (modleSel < 0) {
				modleSel = 0;
				getState = SEX_SEL;				
			}
			break;
		case -2: // down
			modleSel++;
			if (modleSel >= elementTypeArray.length) {
				modleSel = elementTypeArray.length -1;
				getState = ITEM_SEL;
				itemSel = 0;
			}
			break;
		case -3: // left
			elementTypeArray[modleSel][1] = getPreElementID(elementTypeArray[modleSel][0],(byte)footMenSex,
					elementTypeArray[modleSel][1]);
			break;
		case -4: // right
			elementTypeArray[modleSel][1] = getNextElementID(elementTypeArray[modleSel][0],(byte)footMenSex,
					elementTypeArray[modleSel][1]);
			break;
		}
	}

	/**
	 * Left and right clamp the action to 0–3; up returns to item row 0.
	 */
	static void keyPressedACTION_SEL(int keyCode) {
		switch (keyCode) {
		case -3: // left
			actionSel--;
			if (actionSel < 0) {
				actionSel =  0;
			}
			break;
		case -4: // right
			actionSel++;
			// actionSel is held within 0..3.
			if (actionSel >= 4) {
				actionSel =  3;
			}
			break;
		case -1: // up
			getState =  ITEM_SEL;
			itemSel = 0;
			break;
		}
	}
	
	/**
	 * Up from row 0 moves to element slot 0. Fire deletes only on an item row (itemSel < size) and
	 * then resets to row 0.
	 */
	static void keyPressedITEM_SEL(int keyCode) {
		int size = currentItemIDVec.size();
		switch (keyCode) {
		case -1: // up
			itemSel--;
			if (itemSel < 0) {
				getState = MODLE_SEL;
				modleSel = 0;
			}
			break;
		case -2: // down
			itemSel++;
			// Example with 2 items: rows 0, 1 and 2 are valid. Going down to 3 steps back to 2 and
			// switches to the action section.
			if (itemSel > size) {
				itemSel--;
				getState = ACTION_SEL;
				actionSel = 0;
			}
			break;
		case -5: // fire: delete the selected item
			if (itemSel < size) {
					currentItemIDVec.removeElementAt(itemSel);
					itemSel = 0;
			}
			break;
		}
	}

	/**
	 * A sex toggle rebuilds every slot, because which elements are valid depends on the sex.
	 */
	static void keyPressedSEX_SEL(int keyCode) {
		switch (keyCode) {
		case -2: // down
			getState = MODLE_SEL;
			modleSel = 0;
			break;
		case -4: // right
		case -3: // left
			if (footMenSex == 0) {
				footMenSex = 1;
			} else {
				footMenSex = 0;
			}
			
			initScript(footMenSex);
			break;
		}
	}

	/**
	 * The back key works in every section before dispatch and clears the element table.
	 */
	static void keyPressedGET_FOOTMEN_SCRIPT_STATE(int keyCode) {
		switch (keyCode) {
		case -7: // back
			elementTypeArray = null;
			robotol_init.goBack();
			break;
		default:
			switch (getState) {
			case SEX_SEL:
				keyPressedSEX_SEL(keyCode);
				break;
			case MODLE_SEL:
				keyPressedMODLE_SEL(keyCode);
				break;
			case ITEM_SEL:
				keyPressedITEM_SEL(keyCode);
				break;
			case ACTION_SEL:
				keyPressedACTION_SEL(keyCode);
				break;
			}
			break;
		}
	}

}
