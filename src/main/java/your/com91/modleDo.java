/*
 * Loads a text script that describes model types and their variant objects into static tables,
 * then answers queries about arrays of model IDs. A model ID holds its type as id / 1000, so 17003
 * belongs to type 17; initModle must run first, because almost every other method indexes
 * modleTypeArray, modlePathArray or modleAniArray without a null check. Animations are loaded only
 * when first asked for, by getModleAni or getZuoqiModleAni, and cached in modleAniArray at the
 * same index as their path in modlePathArray. Action arrays, frame values and binding data are
 * resolved by scanning an ID array in a fixed priority and taking the first match.
 */
package your.com91;

import java.util.Vector;

public class modleDo {
	/**
	 * Slot positions inside an action array: getBaseObjActID reads actArray[state] with these
	 * values, and isStandAction maps an action ID back to its slot.
	 */
	static final int NORMAL_STAND = 0;
	static final int NORMAL_RUN = 1;
	static final int ATTACK_STAND = 2;
	static final int ATTACK_DO = 3;
	static final int ZUOQI_ACT = 4;

	/**
	 * getFrameObj scans one of these two arrays by actionID, so the array it picks must be
	 * non-null before that call.
	 */
	static gobackFrameObj[] boyGBFrameArray = null;
	static gobackFrameObj[] girlGBFrameArray = null;
	static int noWeaponGoFrame  = -1;
	static int noWeaponGoBackFrame = -1;

	
	
	/**
	 * Priority: the object of the zuoqi-type ID, then that ID's type, then the type 17 ID, then
	 * the first ID in array order whose type has an array, and finally normalActArray.
	 */
	static int[] getActArray(int modleIDArray[]){
		int modleID = getZuoqiModleID(modleIDArray);
		if(modleID != -1){
			modleObj modleobj = getModleObj(modleID);
			// An object-level array, from @newAct on its @detail line, overrides the one set on
			// its type.
			if(modleobj.actArray != null){
				return modleobj.actArray;
			}else{
				modleType mt = getModleType(modleID);
				if(mt.actArray != null){
					return mt.actArray;
				}
			}
		}
		
		// Checked before the general loop, so the type 17 array wins over IDs that come earlier in
		// the array.
		modleID = getDunpaiModleID(modleIDArray);
		if(modleID != -1){
			modleType mtDunPai = getModleType(modleID);
			if(mtDunPai.actArray != null){
				return mtDunPai.actArray;
			}
		}

		for (int i = 0; i < modleIDArray.length; i++) {
			modleType mt = getModleType(modleIDArray[i]);
			if(mt.actArray !=null){
				return mt.actArray;
			}
		}
		return normalActArray; 

	}
	
	/**
	 * modleAniArray and modlePathArray share one length and one index, the animation ID; an entry
	 * in modleAniArray stays null until its animation is loaded.
	 */
	static int[] normalActArray = null;
	static ANI_MAP[]modleAniArray = null;
	static String[] modlePathArray = null;
	static modleType[]modleTypeArray = null;
	/**
	 * Compares references only; an animation that is not found, or null, gives 0, which cannot be
	 * told apart from animation ID 0.
	 */
	static int getModleAniID(ANI_MAP modleAni){
		for (int i = 0; i < modleAniArray.length; i++) {
			if(modleAniArray[i] == modleAni){
				return i;
			}
		}
		return 0;
	}
	/**
	 * Needs an exact path match; on the first hit the animation is loaded and stored back, so
	 * later calls return the same instance.
	 */
	static ANI_MAP getModleAni(String path){
		if(modlePathArray != null && modleAniArray !=null ){
			int index = -1;
			for (int i = 0; i < modlePathArray.length; i++) {
				if(modlePathArray[i].equals(path)){
					index = i;
					break;
				}
			}
			
			if(index == -1){
				return null;
			}
			ANI_MAP res = modleAniArray[index];
			if(res == null){
				res = ANI_MAP.loadAni(res, path);
				modleAniArray[index] = res;
			}
			return res;
		}else{
			return null;
		}
	
		
	}
	/**
	 * Integer division drops the variant part, for example 17003 / 1000 = 17.
	 */
	static modleType getModleType(int modleID){
		return modleTypeArray[modleID / 1000];
	}
	/**
	 * The first comma field is the animation path (see getModleAniPath) and is skipped, so
	 * "p.ani,12001,4000" gives {12001, 4000}; a string with no IDs after the path gives null.
	 */
	static int[] getModleObjIDArray(String str){
		int[] importModleIDArray = null;
		String[]sArray = Tool.getStringArraySplit(str, ",");
		if(sArray != null){
			int length = sArray.length - 1;
			if(length > 0){
				importModleIDArray = new int[length];
				for (int i = 1; i < sArray.length; i++) {
					importModleIDArray[i-1] = Integer.parseInt(sArray[i]);
				}
			}
		}
		return importModleIDArray;
	}
	
	static String getModleAniPath(String str){
		String []sri = Tool.getStringArraySplit(str, ",");
		return sri[0];
	}
	
	/**
	 * True only when the path contains some registered path as a substring and also contains a
	 * comma, so "a.ani,1000" passes but a bare "a.ani" does not.
	 */
	static boolean isModlePath(String path){
		boolean oret = false;
		boolean ret = false;
		if(modlePathArray !=null){
			for (int i = 0; i < modlePathArray.length; i++) {
				String modlePath = modlePathArray[i];
				int index = path.indexOf(modlePath, 0);
				if(index != -1){
					ret = true;
					break;
				}
			}
			
			if(ret){
				if(path.indexOf(",", 0)!= -1){
					oret = true;
				}
			}
			return oret;
		}else{
			return oret;
		}
		
		
	}
	
	/**
	 * Linear search within the type's objects; returns null when no object carries that exact ID.
	 */
	static modleObj getModleObj(int modleID){
		modleType mt = getModleType(modleID);
		for (int i = 0; i < mt.objArray.length; i++) {
			if(mt.objArray[i].id == modleID){
				return  mt.objArray[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Clears each object's img and ani references; the shared modleAniArray cache is left as it
	 * is.
	 */
	static void releaseAllModleImage(){
		for (int j = 0; j < modleTypeArray.length; j++) {
			modleType mt = modleTypeArray[j];
			for (int i = 0; i < mt.objArray.length; i++) {
				modleObj mobj = mt.objArray[i];
				mobj.img = null;
				mobj.ani = null;
				
			}
		}
	}
	
	static byte[] getimgIndexArray(String str){
		byte[] tret = new byte[modlePathArray.length];
		for (int i = 0; i < tret.length; i++) {
			tret[i] = -1;
		}
		int index = 0;
		while(true){
			index = str.indexOf("@imgIndexAniID", index);
			if(index== -1){
				break;
			}
			// The only uppercase 'D' in "@imgIndexAniID" is its last letter, so the ID digits run
			// from just after it up to '='.
			int stIndex = str.indexOf("D", index);
			int enIndex = str.indexOf("=", stIndex);
			String aniid = str.substring(stIndex+1, enIndex);
			int iid = Integer.parseInt(aniid);
			// Moving index to '=' makes the next search start past this entry, which ends the loop
			// once no entries remain.
			stIndex = enIndex;
			index = stIndex;
			enIndex = str.indexOf("|", stIndex);
			if(enIndex == -1){
				enIndex = str.indexOf("\r\n", stIndex);
			}
			if(enIndex == -1){
				enIndex = str.length();
			}
			String str1 = str.substring(stIndex+1, enIndex);
			// The cast keeps only the low byte, so values must fit in -128 to 127 to be stored
			// unchanged.
			byte by = (byte) Integer.parseInt(str1);
			tret[iid] = by;
			
		}
		
		
		return tret;
	}
	
	/**
	 * When no zuoqi-type ID is present, the same array object is returned, not a copy.
	 */
	static int[] getNoZuoqiModleIDArray(int[] modleIDArray) {
		int z = getZuoqiModleID(modleIDArray);
		if (z != -1) {
			int[] tret = new int[modleIDArray.length - 1];
			int index = 0;
			for (int i = 0; i < modleIDArray.length; i++) {
				if (modleIDArray[i] != z) {
					tret[index++] = modleIDArray[i];
				}
			}
			return tret;
		}
		return modleIDArray;
	}
	
	
	static modleObj initModleObj(String portion){
		modleObj mobj = null;
		int index = 0;
		index = strDo.indexOf(portion, "@modleID=", index);
		index = strDo.indexOf(portion, "=", index);
		int st = index;
		int en  = strDo.indexOf(portion, "|", st);
		String id = strDo.subString(portion, st+1, en);
		int iid = Integer.parseInt(id);
		
		int[]tempAct = null;
		index = portion.indexOf("@newAct=", index);
		if(index != -1){
			index = portion.indexOf("=", index);
			en  = portion.indexOf("|", index);
			String str = portion.substring(index + 1, en);
			String []sArray = Tool.getStringArraySplit(str, ",");
			tempAct = new int[sArray.length];
			for (int i = 0; i < sArray.length; i++) {
				tempAct[i] = Integer.parseInt(sArray[i]);
			}
		}
		
		
		index = strDo.indexOf(portion, "@manModule=", index);
		// Stays -1 when @manModule is absent; @anModule below follows the same rule.
		byte manModule = (byte)-1;
		if(index != -1){
			index = strDo.indexOf(portion, "=", index);
			en  = strDo.indexOf(portion, "|", index);
			manModule =(byte) Integer.parseInt(strDo.subString(portion, index+1, en));
		}
		
		index = strDo.indexOf(portion, "@anModule=", index);
		byte anModule = (byte)-1;
		if(index != -1){
			index = strDo.indexOf(portion, "=", index);
			en  = strDo.indexOf(portion, "|", index);
			anModule =(byte) Integer.parseInt(strDo.subString(portion, index+1, en));
		}

		index = strDo.indexOf(portion, "@path=", index);
		index = strDo.indexOf(portion, "=", index);
		st = index;
		en  = strDo.indexOf(portion, "|", st);
		String path = strDo.subString(portion, st+1, en);
		// en is reset to the end of the line, so getimgIndexArray sees everything after "@path=",
		// including all @imgIndexAniID entries.
		en = strDo.getStringLength(portion);
		
		
		byte[] abyt  =getimgIndexArray(strDo.subString(portion, st+1, en));
		
		
		boolean behind = false;
		// Searched from position 0, so these two flags may appear anywhere on the line.
		index = portion.indexOf("@behind=true", 0);
		if(index != -1){
			behind = true;
		}
		
		boolean needCheckDrawCount = false;
		index = portion.indexOf("@needCheckDrawCount", 0);
		if(index != -1){
			needCheckDrawCount = true;
		}
		
		mobj = new modleObj();
		mobj.id = iid;
		mobj.imgPath = path;
		mobj.ani = null;
		mobj.aniImageIndex = abyt;
		mobj.manModule = manModule;
		mobj.anModule = anModule;
		mobj.behind = behind;
		mobj.needCheckDrawCount = needCheckDrawCount;
		mobj.actArray = tempAct;
		
		
		return mobj;
		
		
		
	}
	
	// str holds entries of the form ANIID:<aniID>,<modleID>&<actionID>,...@
	static void doSetModleTypeModleToAct(modleType mt,String str){
		// For example "ANIID:3,5001&12,5002&14@" stores {{5001,12},{5002,14}} in
		// modleToActArray[3]; each entry list ends at the next '@' or at the end of the text.
		int index = 0; 
		int end = 0;
		while(true){
			index = str.indexOf("ANIID:", end);
			if(index == -1){
				break;
			}
			index = str.indexOf(":", index);
			end = str.indexOf(",", index);
			String num = str.substring(index + 1, end);
			int iid = Integer.parseInt(num);
			index = end;
			end = str.indexOf("@", index);
			if(end == -1){
				end = str.length();
			}
			String alstr = str.substring(index+1,end);
			String[] sArray = Tool.getStringArraySplit(alstr, ",");
			int[][] arr = new int[sArray.length][2];
			for (int i = 0; i < arr.length; i++) {
				String temp = sArray[i];
				String[] tempArray = Tool.getStringArraySplit(temp, "&");
				arr[i][0] = Integer.parseInt(tempArray[0]);
				arr[i][1] = Integer.parseInt(tempArray[1]);
			}
			// modleToActArray has one slot per animation, so the ANIID value must be below the
			// @modleAniCount value.
			mt.modleToActArray[iid] = arr;
		}
		
	}
	
	
	
	
	static void initModle(){

		byte []b = Tool.getFileData("zxscript@zxscript.txt", -1);
		String str = Tool.byteToSting(b);
		int index = 0;
		int en = 0;
		Tool.tby_index = index;
		Tool.tby_end =en;
		// This search starts at position 0, so the global type @count must come before the
		// per-type @count lines.
		int count = strDo.strToInt(Tool.subIndexEndStr(str, "@count=", "=", "\r\n", 0));
		modleTypeArray = new modleType[count];
		
		
		index =  strDo.indexOf(str, "@modleAniCount=",index);
		index =  strDo.indexOf(str, "=",index);
		en =  strDo.indexOf(str, "\r\n",index);
		int count1 = Integer.parseInt(strDo.subString(str, index+1, en));
		modleAniArray = new ANI_MAP[count1];
		modlePathArray = new String[modleAniArray.length];
		for (int i = 0; i < count1; i++) {
			index =  str.indexOf("@modleAni",index);
			index =  str.indexOf("@ani=",index);
			index =  str.indexOf("=",index);
			en =  str.indexOf("\r\n",index);
			String aniPath = str.substring(index + 1, en);
			modlePathArray[i] = aniPath; 
		}
		
		index =  str.indexOf("@normalAct=",index);
		index =  str.indexOf("=",index);
		en =  str.indexOf("\r\n",index);
		// normalActArray is allocated here but filled only after the two no-weapon frame values
		// have been read.
		String str2 = str.substring(index + 1, en);
		String[]  s1Array= Tool.getStringArraySplit(str2, ",");
		normalActArray = new int[s1Array.length];
		index =  str.indexOf("@noweaponGoFrame=",index);
		index =  str.indexOf("=",index);
		en =  str.indexOf("\r\n",index);
		String goframe = str.substring(index + 1, en);
		noWeaponGoFrame = Integer.parseInt(goframe);
		
		
		index =  str.indexOf("@noweaponBackFrame=",index);
		index =  str.indexOf("=",index);
		en =  str.indexOf("\r\n",index);
		goframe = str.substring(index + 1, en);
		noWeaponGoBackFrame = Integer.parseInt(goframe);
		
		
		for (int i = 0; i < s1Array.length; i++) {
			normalActArray[i] = Integer.parseInt(s1Array[i]);
		}
		
		
		
		
		
		for (int i = 0; i < count; i++) {
			modleType mt = new modleType();
			// One slot per animation; a slot stays null unless @moduleToAct fills it.
			mt.modleToActArray = new int[modleAniArray.length][][]; 
			
			int tempActArray[] = null;
			index = strDo.indexOf(str, "@type", index);
			index = strDo.indexOf(str, "@id=", index);
			index = strDo.indexOf(str, "=",index);
			en = strDo.indexOf(str, "|", index);
			String tid = strDo.subString(str, index + 1, en);
			int iid = Integer.parseInt(tid);
			mt.typeID = iid;
			
			// Saved so the @zuoqi search restarts inside this block whether or not @newAct was
			// found.
			int mindex = index;
			
			index = strDo.indexOf(str, "@newAct=", index);
			if(index != -1){
				index = str.indexOf("=",index);
				en = str.indexOf("|", index);
				String actstr = str.substring(index + 1, en);
				if(Tool.isStrNull(actstr)){
					tempActArray = null;
				}else{
					s1Array= Tool.getStringArraySplit(actstr, ",");
					tempActArray = new int[s1Array.length];
					for (int j = 0; j < s1Array.length; j++) {
						tempActArray[j] = Integer.parseInt(s1Array[j]);
					}
				}
			}
			mt.actArray = tempActArray;

			index = mindex;
			
			
			index = strDo.indexOf(str, "@zuoqi=", index);
			index = strDo.indexOf(str, "=",index);
			en = strDo.indexOf(str, "|", index);
			String tzuoqi = str.substring(index + 1, en);
			boolean tiszuoqi = false;
			// Only the exact text "true" sets the flag; empty or any other text leaves it false.
			if(Tool.isStrNull(tzuoqi)){
				tiszuoqi = false;
			}else if(tzuoqi.equals("true")){
				tiszuoqi = true;
			}
			mt.isZuoqi = tiszuoqi;
			index = str.indexOf("@goFrame=", index);
			index = str.indexOf("=",index);
			en = str.indexOf("|", index);
			String temp = str.substring(index + 1, en);
			
			// goFrame, backFrame and beHitActID default to -1 when empty; the
			// getCurrentModleIDArray methods skip types holding -1.
			int tempframe = -1;
			if(!Tool.isStrNull(temp)){
				tempframe = strDo.strToInt(temp);
			}
			index = str.indexOf("@backFrame=", index);
			index = str.indexOf("=",index);
			en = str.indexOf("|", index);
			temp = str.substring(index + 1, en);
			
			int temptbackframe = -1;
			if(!Tool.isStrNull(temp)){
				temptbackframe = strDo.strToInt(temp);
			}
			
			
			int temptbehitframe = -1;
			index = str.indexOf("@beHitActID=", index);
			index = str.indexOf("=",index);
			en = str.indexOf("|", index);
			temp = str.substring(index + 1, en);
			
			
			if(!Tool.isStrNull(temp)){
				temptbehitframe = strDo.strToInt(temp);
			}
			
			index = strDo.indexOf(str, "@bangdingTypeID=",index);
			index = str.indexOf("=",index);
			en = str.indexOf("|", index);
			temp = str.substring(index + 1, en);
			int bangdingid = -1;
			if(!Tool.isStrNull(temp)){
				bangdingid = strDo.strToInt(temp);
			}
		
			index = str.indexOf("@moduleToAct=", index);
			index = str.indexOf("=",index);
			en = str.indexOf("|", index);
			temp = str.substring(index + 1, en);
			if(!Tool.isStrNull(temp)){
				// An empty value or "-1" means this type has no binding map.
				if(!temp.equals("-1")){
					doSetModleTypeModleToAct(mt,temp);
				}
			}

			// Found after the type's own fields, so this is the type's object count, not the
			// global count.
			index = strDo.indexOf(str, "@count=", index);
			index = strDo.indexOf(str, "=",index);
			en = strDo.indexOf(str, "\r\n", index);
			String tid1 = strDo.subString(str, index + 1, en);
			int iid1 = Integer.parseInt(tid1);
			mt.objArray = new modleObj[iid1];
			mt.bangdingTypeID = bangdingid;
			mt.goFrame = tempframe;
			mt.backFrame = temptbackframe;
			mt.beHitActID = temptbehitframe;

			

			
			for (int j = 0; j < iid1; j++) {
				index = strDo.indexOf(str, "@detail", index);
				en = strDo.indexOf(str, "\r\n", index);
				// The substring starts after '@', and index then moves to the end of the line so
				// the next @detail search finds the next line.
				String str3 = strDo.subString(str, index + 1, en);
				mt.objArray[j] = initModleObj(str3);
				index = en;
			}
			modleTypeArray[i] = mt;
		}
		str = null;
	
		
		
		
		b = null;
		
	
	}
	
	
	
	 /**
	  * state is one of the slot constants, so ATTACK_DO reads actArray[3]; the chosen array needs
	  * more than state entries.
	  */
	 static int getBaseObjActID(int[] modleIDArray,int state){
		 int[]actArray = getActArray(modleIDArray);
		 return actArray[state];
	 } 
	
	 
	 /**
	  * Returns the first ID of type 4 (for example 4002), or -1 when there is none or the array is
	  * null.
	  */
	 static int getCarModleID(int[] modleIDArray){
		if(modleIDArray != null){
			for (int i = 0; i < modleIDArray.length; i++) {
				if(modleIDArray[i] / 1000  == 4){
					return modleIDArray[i];
				}
			}
			return -1;
		}else{
			return -1;
		}
		
	}
	
	/**
	 * Compares types, not IDs; v must hold only Integer elements.
	 */
	static boolean isHaveThisTypeModle(Vector v,int id){
		int size = v.size();
		for (int j = 0; j < size; j++) {
			Integer vi = (Integer)v.elementAt(j);
			if(vi.intValue() / 1000 == id / 1000){
				return true;
			}
		}
		return false;
	}	

	/**
	 * Copies every ID not of type 4, keeping order; if all IDs are type 4 the result is empty.
	 */
	static int[] getNoCarModleIDArray(int[]modleIDArray){
		Vector v = new Vector();
		for (int j = 0; j < modleIDArray.length; j++) {
			int id = modleIDArray[j];
			if(id / 1000 != 4){
				v.addElement(new Integer(id));
			}
		}
		int vsize = v.size();
		int rint[] = new int[vsize];
		for (int j = 0; j < vsize; j++) {
			Integer vi = (Integer)v.elementAt(j);
			rint[j] = vi.intValue();
		}
		return rint;	
	}
	
	//只需要类型不需要ID
	static boolean isHaveThisTypeModle(int[]modleIDArray,int typeID){
		for (int j = 0; j < modleIDArray.length; j++) {
			int tid = modleIDArray[j];
			tid = tid / 1000;
			if(tid == typeID){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * New IDs take precedence, and only the first ID of each type is kept: old {1002, 4001} with
	 * new {4003} gives {4003, 1002}.
	 */
	static int[] getNewMoldeIDArray(int[]oldModleIDArray ,int[]zuoqiModleIDArray){
		Vector v = new Vector();
		for (int j = 0; j < zuoqiModleIDArray.length; j++) {
			if(isHaveThisTypeModle(v,zuoqiModleIDArray[j])){
				continue;
			}else{
				v.addElement(new Integer(zuoqiModleIDArray[j]));
			}
		}
		for (int j = 0; j < oldModleIDArray.length; j++) {
			if(isHaveThisTypeModle(v,oldModleIDArray[j])){
				continue;
			}else{
				v.addElement(new Integer(oldModleIDArray[j]));
			}
		}
		
		int vsize = v.size();
		int rint[] = new int[vsize];
		for (int j = 0; j < vsize; j++) {
			Integer vi = (Integer)v.elementAt(j);
			rint[j] = vi.intValue();
		}
		
		return rint;
		
		
	}
	
	
	/**
	 * Compares references against the cache, so an animation that is not loaded, or null, gives
	 * false.
	 */
	static boolean isModleAni(ANI_MAP ani){
		boolean re = false;
		if(ani != null){
			for (int i = 0; i < modleAniArray.length; i++) {
				if(modleAniArray[i] == ani){
					return true;
				}
			}
		}
		return re;
	}
	
	/**
	 * Uses the first animation ID whose image index is 0 or more, falling back to 0, and loads and
	 * caches that animation when it is missing.
	 */
	static ANI_MAP getZuoqiModleAni(int modleID){
		modleObj obj = getModleObj(modleID);
		int ret = 0;
		for (int i = 0; i < obj.aniImageIndex.length; i++) {
			if(obj.aniImageIndex[i] >= 0){
				ret = i;
				break;
			}
		}
		ANI_MAP amap = modleAniArray[ret];
		if(amap == null){
			amap = ANI_MAP.loadAni(amap, modlePathArray[ret]);
			modleAniArray[ret]  = amap;
		}
		return amap;
	}
	

	
	/**
	 * A missing action leaves index 0 and counts as standing; only slot 1 or slot 3 gives false,
	 * and when an action fills several slots the first slot decides.
	 */
	static boolean isStandAction(int actionID,int[]modleIDArray){
		
		int[] actArray= getActArray(modleIDArray);
		int index = 0;
		for (int i = 0; i < actArray.length; i++) {
			if(actArray[i] == actionID){
				index = i;
				break;
			}
		}
		
		switch(index){
		
		case modleDo.ATTACK_DO:
		case modleDo.NORMAL_RUN:
			return false;	
		}
		return true;
	}
	

	static int getDunpaiModleID(int[]modleIDArray){
		for (int i = 0; i < modleIDArray.length; i++) {
			int ret = modleIDArray[i] / 1000;
			if(ret == 17){
				return modleIDArray[i];
			}
		}
		return -1;
	}
	
	
	
	static int getZuoqiModleID(int[]modleIDArray){
		for (int i = 0; i < modleIDArray.length; i++) {
			modleType mt = getModleType(modleIDArray[i]);
			if(mt.isZuoqi ){
				return modleIDArray[i];
			}
		}
		return -1;
		
		
	}
	
	/**
	 * Each single-bit key code picks a type ID to cycle on the main character; the first four
	 * cases pass the values 0 to 3 of the slot constants as type IDs, and any other code returns
	 * false.
	 */
	static boolean testKeyPressed(int keyCode){
		boolean ret = true;
		switch(keyCode){
		case 128:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,modleDo.NORMAL_STAND);
			break;
		case 256:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,modleDo.NORMAL_RUN);
			break;
		case 512:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,modleDo.ATTACK_STAND);
			break;
		case 1024:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,modleDo.ATTACK_DO);
			break;
		case 2048:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,(byte) 25);
			break;
		case 4096:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,(byte) 26);
			break;
		case 8192:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,(byte) 27);
			break;
		case 16384:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,(byte) 28);
			break;
		case 32768:
			testChangeModleDo(gameCanvas.mainMan.manTypeObj,(byte) 29);
			break;
		default :
			ret = false;
		}
		return ret;
	}
	
	
	/**
	 * Finds the first ID of the given type and steps to the next variant, wrapping to typeID *
	 * 1000: for a type 2 with 3 objects, 2002 becomes 2003, which wraps to 2000 because 3 >= 3.
	 */
	static void testChangeModleDo(MAPMANOBJ manTypeObj,int modleTypeID){
		int currentModleID = -1;

		
		String path = manTypeObj.srcPath;
		String modleAniPath = modleDo.getModleAniPath(path);
		int index = -1;
		ANI_MAP modleAni = modleDo.getModleAni(modleAniPath);
		// When the path's animation is not registered, this yields 0, so variants are tested
		// against animation 0.
		int modleAniID = modleDo.getModleAniID(modleAni);
		
		for (int j = 0; j < manTypeObj.modleIDArray.length; j++) {
			if(manTypeObj.modleIDArray[j] / 1000 == modleTypeID){
				currentModleID = manTypeObj.modleIDArray[j];
				index = j;
				break;
			}
		}
		if(currentModleID != -1){
			modleType mt = modleDo.getModleType(currentModleID);
			if(mt.objArray.length > 1){
				int time = 0;
				int newModleLocalID = currentModleID;
				while (true) {
					newModleLocalID = newModleLocalID + 1;
					// Wrapping relies on the type's object IDs running from typeID * 1000 upward
					// without gaps, because getModleObj must find each candidate.
					if(newModleLocalID % 1000 >= mt.objArray.length){
						newModleLocalID = mt.typeID * 1000;
					}
					modleObj mo = modleDo.getModleObj(newModleLocalID);
					if(mo.aniImageIndex[modleAniID] != -1){
						break;
					}else{
						time++;
						// After ten misses the loop stops, and the last candidate is stored even
						// if it has no image for this animation.
						if(time == 10){
							break;
						}
					}
				}
				manTypeObj.modleIDArray[index] = newModleLocalID;
			}
		}
	}
	
	/**
	 * Returns the first entry with a matching actionID, or null.
	 */
	static gobackFrameObj getFrameObj(boolean isBoy,int actionID){
		gobackFrameObj fobj = null;
		gobackFrameObj[] frameArray;
		if(isBoy){
			frameArray = boyGBFrameArray;
		}else{
			frameArray = girlGBFrameArray;
		}
		for (int i = 0; i < frameArray.length; i++) {
			if(frameArray[i].actionID == actionID){
				fobj = frameArray[i];
				break;
			}
		}
		return fobj;
	}
	
	/**
	 * The first argument goes through getModleType, so a full model ID is expected; returns the
	 * action paired with bangdingModleID for that animation, or -1.
	 */
	static int getBangdingAniActionID(int currentModleTypeID,int bangdingModleID,int bangdingmodleAniID){
		int ret = -1;
		modleType currentModleType = getModleType(currentModleTypeID);
		int[][] bangdingArray = currentModleType.modleToActArray[bangdingmodleAniID];
		if(bangdingArray != null){
			for (int i = 0; i < bangdingArray.length; i++) {
				if(bangdingArray[i][0] == bangdingModleID){
					return bangdingArray[i][1];
				}
			}
		}

		
		return ret;
	}
	
	static int getCanBangdingModleID(int exportModleTypeID,int[]bangdingModleIDArray){
		int re = exportModleTypeID / 1000;
		if(bangdingModleIDArray != null){
			for (int i = 0; i < bangdingModleIDArray.length; i++) {
				int modleID = bangdingModleIDArray[i];
				modleType mt = modleDo.getModleType(modleID);
				if(mt.bangdingTypeID == re){
					return modleID;
				}
			}
			return -1;
		}else{
			return -1;
		}
	
	}
	
	
	static boolean isBeBangdingID(int exportModleID ){
		modleType smt = modleDo.getModleType(exportModleID);
		int stypeID = smt.typeID;
		for (int i = 0; i < modleDo.modleTypeArray.length; i++) {
			modleType mt1 = modleDo.modleTypeArray[i];
			if(mt1.bangdingTypeID == stypeID){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first value that is not -1, taken in array order; the back-frame and go-frame
	 * methods below work the same way.
	 */
	static int getCurrentModleIDArrayBeHitActionID(int[] idArray){
		int ret = -1;
		if(idArray != null){
			for (int i = 0; i < idArray.length; i++) {
				int id = idArray[i];
				modleType mt = getModleType(id);
				if(mt.beHitActID != -1){
					return mt.beHitActID;
				}
			}
		}else{
			return ret;
		}
		return ret;
	}
	
	
	static int getCurrentModleIDArrayBackFrame(int[]idArray){
		int ret = -1;
		if(idArray != null){
			for (int i = 0; i < idArray.length; i++) {
				int id = idArray[i];
				modleType mt = getModleType(id);
				if(mt.backFrame != -1){
					return mt.backFrame;
				}
			}
		}else{
			return ret;
		}
		return ret;
	}
	
	static int getCurrentModleIDArrayGoFrame(int[] idArray){
		int ret = -1;
		if(idArray != null){
			for (int i = 0; i < idArray.length; i++) {
				int id = idArray[i];
				modleType mt = getModleType(id);
				if(mt.goFrame != -1){
					return mt.goFrame;
				}
			}
		}else{
			return ret;
		}
		return ret;
	}
}
