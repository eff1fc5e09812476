/*
 * Loads game data tables from text resources read through Tool.getFileData and stores the results
 * in static fields of gameCanvas and gameShowManage. Records in these files are marked by "@"
 * tags, fields are key=value pairs ended by '|', and lines end in "\r\n". initItemTypeInfo finds
 * each item type and passes each of its detail lines to initItemInfo, which fills one ITEMINFO.
 * Tool.tby_index and Tool.tby_end are shared cursor positions passed to Tool.subIndexEndStr;
 * several methods here reset them to 0 before parsing. strToArray turns comma-separated number
 * pairs into short arrays, and releaseMonsterAtt drops a monster record's name and image
 * references.
 */
package your.com91;

import java.util.Vector;

public class jx {
	static int currentS;
	static int currentP;
	static int cx;
	static int cy;
	static int cdir;
	
	/**
	 * Splits the text at each comma, then splits each segment at '&' or else ':', giving one
	 * {left, right} pair per segment; "3&5,7:9" gives {{3,5},{7,9}} and "12:4" gives {{12,4}}. A
	 * null or empty string returns null.
	 */
	static short[][] strToArray(String vecStr) {
		int aindex = 0;
		short[][] array = null;
		
		if (vecStr == null || Tool.mrc_strcmp(vecStr, "") == 0) {
			return array;
		}
		
		T_Vector vec = T_Vector.vec_create();
		
		int index;
		// Handles each segment that is followed by a comma and moves aindex one past that comma;
		// the segment after the last comma is parsed below.
		while (true) {
			index = strDo.indexOf(vecStr, ",", aindex);
			if (index == -1) break;
			
			int startIdx = 0;
			short[] h = new short[2];
			String tempStr = strDo.subString(vecStr, aindex, index);
			
			int index2 = strDo.indexOf(tempStr, "&", startIdx);
			// '&' is tried first, so a segment that holds both separators is split at the '&'.
			if (index2 == -1) index2 = strDo.indexOf(tempStr, ":", startIdx);
			
			String s = strDo.subString(tempStr, startIdx, index2);
			// The cast keeps only the low 16 bits, so 40000 becomes -25536.
			h[0] = (short) strDo.strToInt(s);
			
			startIdx = index2;
			s = strDo.subString(tempStr, startIdx + 1, strDo.getStringLength(tempStr));
			h[1] = (short) strDo.strToInt(s);
			
			aindex = index + 1;
			T_Vector.vec_addElement(vec, h);
		}
		
		// The loop only exits with index at -1, so this block always runs; it parses the text
		// after the last comma, or the whole string when there is no comma.
		if (index == -1) {
			int startIdx = 0;
			int endIdx = strDo.getStringLength(vecStr);
			short[] h = new short[2];
			
			String tempStr = strDo.subString(vecStr, aindex, endIdx);
			int index2 = strDo.indexOf(tempStr, "&", startIdx);
			if (index2 == -1) index2 = strDo.indexOf(tempStr, ":", startIdx);
			
			String s = strDo.subString(tempStr, startIdx, index2);
			h[0] = (short) strDo.strToInt(s);
			
			startIdx = index2;
			s = strDo.subString(tempStr, startIdx + 1, strDo.getStringLength(tempStr));
			h[1] = (short) strDo.strToInt(s);
			
			startIdx = endIdx;
			aindex = startIdx + 1;
			T_Vector.vec_addElement(vec, h);
		}
		
		int vecSize = T_Vector.vec_getSize(vec);
		if (vecSize > 0) {
			array = new short[vecSize][];
			for (int i = 0; i < vecSize; i++) {
				short[] h = (short[]) T_Vector.vec_elementAt(vec, i);
				array[i] = h;
			}
		}
		// array already refers to each pair, so emptying the vector leaves the result intact.
		T_Vector.vec_removeAllElements(vec);
		return array;
	}
	
	static void initMonsterAtt() {
		String path = "monster@monster.txt";
		byte[] mybys = Tool.getFileData(path, -1);
		String tbs = Tool.byteToSting(mybys);
		
		// Resets the shared cursor so the search for the first "@monster" starts at the beginning
		// of the file.
		Tool.tby_index = Tool.tby_end = 0;
		
		String tstr = "@count=";
		String str = Tool.subIndexEndStr(tbs, tstr, "=", "\r\n", 0);
		// This header value is replaced by the number of records found, so the "@count=" line does
		// not size the array.
		int counts = strDo.strToInt(str);
		
		String fstr = "@monster";
		int ti = 0;
		
		MONSTERATT[] array = null;
		Vector vec = new Vector();
		
		while (true) {
			// The scan ends only when no "@monster" tag remains at or after Tool.tby_end.
			if (tbs.indexOf(fstr, Tool.tby_end) == -1) {
				break;
			}
			
			Tool.tby_index = strDo.indexOf(tbs, fstr, Tool.tby_end);
			String IDstr = Tool.subIndexEndStr(tbs, "@id", "=", "|", Tool.tby_index);
			ti = strDo.strToInt(IDstr);
			// The next search starts from Tool.tby_index as it stands after the id lookup.
			Tool.tby_end = Tool.tby_index;
			
			MONSTERATT att = new MONSTERATT();
			att.monsterID = ti;
			
			vec.addElement(att);
		}
		
		counts = vec.size();
		array = new MONSTERATT[counts];
		
		// Copies each record into a new object; only monsterID came from the file, and the other
		// copied fields keep the temporary object's initial values.
		for (int i = 0; i < counts; i++) {
			MONSTERATT ma = (MONSTERATT)vec.elementAt(i);
			array[i] = new MONSTERATT();
			array[i].monsterID = ma.monsterID;
			array[i].isPet = ma.isPet;
			array[i].nextJinID = ma.nextJinID;
			array[i].isRobot = ma.isRobot;
			array[i].nextJinLevel = ma.nextJinLevel;
		}
		
		gameCanvas.monsters = array;
		mybys = null;
	}
	
	static void initItemInfo(ITEMINFO tia, String ins) {
		int id = 0;
		// Resets the shared cursor so the lookups, which start at these positions, begin at the
		// start of ins and not where an earlier parse left them.
		Tool.tby_index = Tool.tby_end = 0;
		
		String tempName = null;
		String tempIntro = null;
		
		int price = 0;
		int imgiD = -1;
		boolean normalUse = false;
		boolean fightUse = false;
		byte isShow = 1;
		boolean supply = false;
		boolean isLimit = false;
		int useLevel = 0;
		byte mUse = 1;
		byte t_isServerDo = 0;
		byte t_equipType = -1;
		int attackValue = 0;
		int magicCost = 0;
		int magicType = 0;
		int elementType = -1;
		int weaponImageID = -1;
		int dongImageID = -1;
		int gunImageID = -1;
		int wingImageID = -1;
		int min = 0;
		int max = 0;
		String boymodle = null;
		String girlmodle = null;
		int item_r = 255;
		int item_g = 255;
		int item_b = 255;
		boolean canSell = true;
		int pingzhi = -1;
		
		int npcID = -1;
		
		int plantID = -1;
		
		short[][] myAtt = null;
		
		// The value runs from the '=' after the tag up to the next '|', so it must end with '|';
		// Integer.parseInt throws if the value is not a number.
		String tStr = "@pingzhi=";
		int i = 0;
		i = ins.indexOf(tStr, i);
		if (i != -1) {
			i = ins.indexOf("=", i);
			int to_I = ins.indexOf("|", i);
			String scStr = ins.substring(i + 1, to_I);
			// A blank value, like a missing tag, leaves tia.pingzhi as it was.
			if (Tool.isStrNull(scStr)) { //无评值
			} else {
				pingzhi = Integer.parseInt(scStr);
				tia.pingzhi = (byte)pingzhi;
			}
		}
		
		String tempStr = Tool.subIndexEndStr(ins, "@id=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			id = strDo.strToInt(tempStr);
		}
		
		// Only "false" or "FALSE" clears isShow; any other text, or no tag, leaves it at 1.
		tempStr = Tool.subIndexEndStr(ins, "@isShow=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isShow = (byte)1;
			} else if (Tool.mrc_strcmp(tempStr, "false") == 0 || Tool.mrc_strcmp(tempStr, "FALSE") == 0) {
				isShow = (byte)0;
			}	
		} else {
			isShow = 1;
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@equipType=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			t_equipType = (byte)strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "|@imgID=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			imgiD = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@r=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			item_r = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@g=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			item_g = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@b=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			item_b = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@price=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			price = strDo.strToInt(tempStr);
		}
		
		tempName = Tool.subIndexEndStr(ins, "@name=", "=", "|", Tool.tby_index);
		tempIntro = Tool.subIndexEndStr(ins, "@intro=", "=", "|", Tool.tby_index);
		
		// normalUse, supply and isLimit are true when their tag is absent, but a present tag
		// counts as true only for lowercase "true", so "TRUE" gives false.
		tempStr = Tool.subIndexEndStr(ins, "@normalUse=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			if (tempStr.equals("true")) {
				normalUse = true;
			} else {
				normalUse = false;
			}
		} else {
			normalUse = true;
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@supply=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			if (tempStr.equals("true")) {
				supply = true;
			} else {
				supply = false;
			}
		} else {
			supply = true;
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@isLimit=", "=", "|", Tool.tby_index);
		if (tempStr != null) {
			if (tempStr.equals("true")) {
				isLimit = true;
			} else {
				isLimit = false;
			}
		} else {
			isLimit = true;
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@useLevel=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			useLevel = strDo.strToInt(tempStr);
		}
		
		boymodle = Tool.subIndexEndStr(ins, "@boymodle=", "=", "|", Tool.tby_index);
		
		girlmodle = Tool.subIndexEndStr(ins, "@girlmodle=", "=", "|", Tool.tby_index);
		
		//weaponImageID
		tempStr = Tool.subIndexEndStr(ins, "@weaponImageID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			weaponImageID = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@dongImageID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			dongImageID = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@wingImageID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			wingImageID = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@gunImageID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			gunImageID = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@plantID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			plantID = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@vmin=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			min = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@npcID=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			// The stored npcID is one less than the file value: "@npcID=5" gives 4, and "@npcID=0"
			// gives -1, the same as a missing tag.
			npcID = strDo.strToInt(tempStr) - 1; // !!! -1
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@vmax=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			max = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@magicType=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			magicType = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@attackValue=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			attackValue = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@magicCost=", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			magicCost = strDo.strToInt(tempStr);
		}
		
		tempStr = Tool.subIndexEndStr(ins, "@elementTypeID", "=", "|", Tool.tby_end);
		if (tempStr != null) {
			elementType = strDo.strToInt(tempStr);
		}
		
		// The remaining flags are plain substring tests anywhere in the line, so "@mUse=false"
		// must appear exactly in that spelling to take effect.
		tempStr = "@noSell";
		i = 0;
		i = strDo.indexOf(ins, tempStr, i);
		if (i != -1) {
			canSell = false;
		}
		
		tempStr = "@mUse=false";
		i = 0;
		i = strDo.indexOf(ins, tempStr, i);
		if (i != -1) {
			mUse = 0;
		}
		
		tempStr = "@serverDo=true";
		i = 0;
		i = strDo.indexOf(ins, tempStr, i);
		if (i != -1) {
			t_isServerDo = 1;
		}
		
		tempStr = "@fightUse=true";
		i = 0;
		i = strDo.indexOf(ins, tempStr, i);
		if (i != -1) {
			fightUse = true;
		}
		
		tia.plantId = plantID;
		tia.magicCost = magicCost;
		tia.attackValue = attackValue;
		tia.magicType = magicType;
		// myAtt is never filled in here, so this sets tia.myAtt to null.
		tia.myAtt = myAtt;
		tia.mUse = mUse;
		tia.equipType = t_equipType;
		tia.isServerDo = t_isServerDo;
		tia.fightUse = fightUse;
		tia.normalUse = normalUse;
		tia.supply = supply;
		tia.isLimit = isLimit;
		// Image ids are narrowed to byte: -1 stays -1, and values above 127 wrap, for example 200
		// becomes -56.
		tia.dongImageID = (byte)dongImageID;
		tia.gunImageID = (byte)gunImageID;
		tia.weaponImageID = (byte)weaponImageID;
		tia.wingImageID = (byte)wingImageID;
		tia.useLevel = (short)useLevel;
		tia.boymodle = boymodle;
		tia.girlmodle = girlmodle;
		
		tia.id = id;
		// 255 is stored as (byte) -1, so readers must mask with 0xFF to get 0 to 255 back.
		tia.red = (byte)item_r;
		tia.green = (byte)item_g;
		tia.blue = (byte)item_b;
		tia.name = tempName;
		tia.intro = tempIntro;
		// Prices above 32767 wrap when narrowed to short.
		tia.price = (short)price;
		tia.imgID = imgiD;
		tia.isShopShow = isShow;
		tia.npcID = npcID;
		tia.minv = (byte)min;
		tia.maxv = (byte)max;
		tia.isCanSell = (byte)(canSell ? 1 : 0);
		tia.elementType = elementType;
	}
	
	static void initItemTypeInfo() {
		String path = "itemType@itemType.txt";
		byte[] my = Tool.getFileData(path, -1);
		String fStr = Tool.byteToSting(my);
		my = null;
		String tempStr = null;
		String tempName = null;
		String path_tp = null;
		
		int index = 0;
		int end = 0;
		Tool.tby_index = Tool.tby_end = 0;
		
		tempStr = "@count=";
		tempStr = Tool.subIndexEndStr(fStr, tempStr, "=", "\r\n", 0);
		int counts = strDo.strToInt(tempStr);
		
		// The four arrays are parallel and indexed by the type's position i in the file, and each
		// slot gets an empty vector.
		gameCanvas.itemType = new ITEMTYPEINFO[counts];
		gameCanvas.itemVectors = new T_Vector[counts];
		gameCanvas.itemCangkuVectors = new T_Vector[counts];
		gameCanvas.itemBPcangkuVec = new T_Vector[counts];
		
		for (int i = 0; i < counts; i++) {
			gameCanvas.itemVectors[i] = T_Vector.vec_create();
			gameCanvas.itemCangkuVectors[i] = T_Vector.vec_create();
			gameCanvas.itemBPcangkuVec[i] = T_Vector.vec_create();
		}
		
		path_tp = Tool.subIndexEndStr(fStr, "@imgPath=", "=", "\r\n", Tool.tby_index);
		gameCanvas.itemTypeImgPath = path_tp;
		
		gameCanvas.onePrice = (short)strDo.strToInt(Tool.subIndexEndStr(fStr, "@onePrice", "=", "\r\n", Tool.tby_index));
		
		for (int i = 0; i < counts; i++) {
			// end is left after the previous type's last detail line, or just past its header when
			// it has no items, so each header must come after the details of the type before it.
			Tool.tby_index = strDo.indexOf(fStr, "@itemType|", end);
			tempStr = Tool.subIndexEndStr(fStr, "@id", "=", "|", Tool.tby_index);
			int id_tp = strDo.strToInt(tempStr);
			
			tempStr = Tool.subIndexEndStr(fStr, "@isU=", "=", "|", Tool.tby_index);
			byte isU_tp = 0;
			// isU, isE and isW default to 0, and text other than the listed spellings leaves them
			// at 0.
			if (Tool.mrc_strcmp(tempStr, "false") == 0 || Tool.mrc_strcmp(tempStr, "FALSE") == 0) {
				isU_tp = 0;
			} else if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isU_tp = 1;
			}
			
			tempStr = Tool.subIndexEndStr(fStr, "@isE=", "=", "|", Tool.tby_index);
			byte isE_tp = 0;
			if (Tool.mrc_strcmp(tempStr, "false") == 0 || Tool.mrc_strcmp(tempStr, "FALSE") == 0) {
				isE_tp = 0;
			} else if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isE_tp = 1;
			}
			
			tempStr = Tool.subIndexEndStr(fStr, "@isW=", "=", "|", Tool.tby_index);
			byte isW_tp = 0;
			if (Tool.mrc_strcmp(tempStr, "false") == 0 || Tool.mrc_strcmp(tempStr, "FALSE") == 0) {
				isW_tp = 0;
			} else if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isW_tp = 1;
			}
			
			tempStr = Tool.subIndexEndStr(fStr, "@isDrop=", "=", "|", Tool.tby_index);
			byte isDrop_tp = 0;
			// isDrop is set only by "true" or "TRUE"; anything else, including no tag, gives 0.
			if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isDrop_tp = 1;
			}
			
			tempStr = Tool.subIndexEndStr(fStr, "@isShopShow=", "=", "|", Tool.tby_index);
			byte isShopshow_tp = 1;
			if (Tool.mrc_strcmp(tempStr, "false") == 0 || Tool.mrc_strcmp(tempStr, "FALSE") == 0) {
				isShopshow_tp = 0;
			} else if (Tool.mrc_strcmp(tempStr, "true") == 0 || Tool.mrc_strcmp(tempStr, "TRUE") == 0) {
				isShopshow_tp = 1;
			}
			
			tempStr = Tool.subIndexEndStr(fStr, "@imgID=", "=", "|", Tool.tby_index);
			int imgid_tp = strDo.strToInt(tempStr);
			
			tempName = Tool.subIndexEndStr(fStr, "|@name=", "=", "|", Tool.tby_index);
			path_tp = Tool.subIndexEndStr(fStr, "|@imgPath=", "=", "|", Tool.tby_index);
			
			// The "\r\n" end marker means itemCount must be the last field on the header line.
			tempStr = Tool.subIndexEndStr(fStr, "|@itemCount", "=", "\r\n", Tool.tby_index);
			index = Tool.tby_index;
			end = index + 1;
			int itemCount = strDo.strToInt(tempStr);
			
			gameCanvas.itemType[i] = new ITEMTYPEINFO();
			gameCanvas.itemType[i].id = (short)id_tp;
			gameCanvas.itemType[i].imgPath = path_tp;
			gameCanvas.itemType[i].isE = isE_tp;
			gameCanvas.itemType[i].name = tempName;
			gameCanvas.itemType[i].ani = null;
			gameCanvas.itemType[i].imgID = (byte)imgid_tp;
			gameCanvas.itemType[i].isW = isW_tp;
			gameCanvas.itemType[i].isShopShow = isShopshow_tp;
			gameCanvas.itemType[i].isU = isU_tp;
			gameCanvas.itemType[i].isDrop = isDrop_tp;
			gameCanvas.itemType[i].items = new ITEMINFO[itemCount];
			
			// Reads exactly itemCount detail lines, each searched for from the end of the previous
			// one; if the header's count is larger than the number of detail lines, the search
			// carries on into the next type's lines.
			for (int i0 = 0; i0 < itemCount; i0++) {
				gameCanvas.itemType[i].items[i0] = new ITEMINFO();
				
				index = strDo.indexOf(fStr, "@itemDetail|", index);
				if (index == -1) {
					strDo.subString(fStr, index, index + 12);
				}
				// The detail line ends at the next "\r\n", which is excluded from the text given
				// to initItemInfo.
				end = strDo.indexOf(fStr, "\r\n", index);
				
				String its = strDo.subString(fStr, index, end);
				// initItemInfo resets Tool.tby_index and Tool.tby_end to 0, so this loop keeps its
				// position in the locals index and end.
				initItemInfo(gameCanvas.itemType[i].items[i0], its);
				index = end;
			}
		}
	}
	
	static void initShowImg() {
		String path0 = "showimg@showimg.txt";
		byte[] my0 = Tool.getFileData(path0, -1);
		String fStr0 = Tool.byteToSting(my0);
		my0 = null;
		
		int end = 0;
		int i = 0;
		
		String tempPath = null;
		String[] showImgPathArray = null;
		Vector imgVec = new Vector();
		
		while (true) {
			i = fStr0.indexOf("@img", end);
			if (i == -1) break;
			i = fStr0.indexOf("@name=", i);
			i = fStr0.indexOf("=", i);
			// Each name runs to the end of its line, so every entry must end with "\r\n".
			end = fStr0.indexOf("\r\n", i);
			tempPath = fStr0.substring(i + 1, end);
			imgVec.addElement(tempPath);
		}
		int count = imgVec.size();
		showImgPathArray = new String[count];
		for (int i0 = 0; i0 < count; i0++) {
			showImgPathArray[i0] = (String) imgVec.elementAt(i0);
		}
		gameShowManage.showImgPathArray = showImgPathArray;
	}
	
	static void initBigWorldMap() {
		String path0 = "bigWorldMap@bigWorldMap.txt";
		byte[] my0 = Tool.getFileData(path0, -1);
		String fStr0 = Tool.byteToSting(my0);
		String ftmp = null;
		
		int i = 0;
		int end = 0;
		
		Vector mapVec = new Vector();
		BIGWORLDMAPATT[] mapAtt = null;
		
		while (true) {
			i = fStr0.indexOf("@world", end);
			if (i == -1) break;
//			picX
			i = fStr0.indexOf("@x=", i);
			i = fStr0.indexOf("=", i);
			end = fStr0.indexOf("|", i);
			ftmp = fStr0.substring(i + 1, end);
			// Integer.parseInt throws NumberFormatException on a non-numeric value, which stops
			// the whole load.
			int xTmp = Integer.parseInt(ftmp);
//			picY
			i = fStr0.indexOf("@y=", i);
			i = fStr0.indexOf("=", i);
			end = fStr0.indexOf("|", i);
			ftmp = fStr0.substring(i + 1, end);
			int yTmp = Integer.parseInt(ftmp);
//			picWidth
			i = fStr0.indexOf("@width=", i);
			i = fStr0.indexOf("=", i);
			end = fStr0.indexOf("|", i);
			ftmp = fStr0.substring(i + 1, end);
			int widthTmp = Integer.parseInt(ftmp);
//			picHeight
			i = fStr0.indexOf("@height=", i);
			i = fStr0.indexOf("=", i);
			end = fStr0.indexOf("|", i);
			ftmp = fStr0.substring(i + 1, end);
			int heightTmp = Integer.parseInt(ftmp);
//			Save the Value
			BIGWORLDMAPATT tempMapAtt = new BIGWORLDMAPATT();
			tempMapAtt.picX = xTmp;
			tempMapAtt.picY = yTmp;
			tempMapAtt.picWidth = widthTmp;
			tempMapAtt.picHeight = heightTmp;
			mapVec.addElement(tempMapAtt);
		}
		int count = mapVec.size();
		mapAtt = new BIGWORLDMAPATT[count];
		for (int i0 = 0; i0 < count; i0++) {
			mapAtt[i0] = (BIGWORLDMAPATT) mapVec.elementAt(i0);
		}
		
		gameCanvas.mapAtt = mapAtt;
	}
	
	/**
	 * Drops this record's references to its name and image object, so the record no longer holds
	 * them; its other fields are left unchanged.
	 */
	static void releaseMonsterAtt(MONSTERATT myMA) {
		myMA.monsterName = null;
		myMA.monsterImgObj = null;
		
	}
}
