/*
 * Loads a binary animation file into per-instance tables and draws frames of it through
 * Tool.drawRegion. The tables are image files, modules (source rectangles in an image), frames
 * (lists of placed modules, each with a rotation code), per-frame boxes, and actions (sequences of
 * frame indices). Each draw method clamps out-of-range action and frame indices to 0, turns each
 * placement's rotation code into a drawRegion transform plus an anchor offset, and optionally
 * mirrors it through getMirrorOffset. drawModleAni builds a figure from several model parts,
 * attached effects and a mount with rider, calling itself recursively. Static fields carry data
 * between these nested calls; the code sets each one just before the call that reads it and clears
 * it afterwards.
 */
package your.com91;

import java.io.DataInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Vector;

public class ANI_MAP {
	/**
	 * Column indices into one frames_info row. getACollision reads the A group as two corners, so
	 * AW and AH hold the right and bottom edges, not sizes.
	 */
	public static final int FRM_INFO_CX = 0;
	public static final int FRM_INFO_CY = 1;
	public static final int FRM_INFO_CW = 2;
	public static final int FRM_INFO_CH = 3;
	public static final int FRM_INFO_AX = 4;
	public static final int FRM_INFO_AY = 5;
	public static final int FRM_INFO_AW = 6;
	public static final int FRM_INFO_AH = 7;
	public static final int FRM_INFO_COUNT = 8;
	/**
	 * Column indices into one modules row: the source rectangle and the index into image/imgFile.
	 * In the file the image index comes first, as a byte, followed by X, Y, W and H as shorts.
	 */
	public static final int MOD_X = 0;
	public static final int MOD_Y = 1;
	public static final int MOD_W = 2;
	public static final int MOD_H = 3;
	public static final int MOD_IMGID = 4;
	public static final int MOD_COUNT = 5;
	/**
	 * Column indices into one frames_mod placement: the module index, the placement offset from
	 * the draw point, and a rotation code from 0 to 7 that every draw switch maps to a transform.
	 */
	public static final int FRM_MOD_ID = 0;
	public static final int FRM_MOD_X = 1;
	public static final int FRM_MOD_Y = 2;
	public static final int FRM_MOD_ROT = 3;
	public static final int FRM_MOD_COUNT = 4;
	/**
	 * Values compared with a module's image index in drawMonsterAni, where only MONSTER_BODY is
	 * matched.
	 */
	public static final int MONSTER_BODY = 0;
	public static final int MONSTER_DONG = 1;
	public static final int MONSTER_WING = 2;
	public static final int MONSTER_GUN = 3;
	public static final int MONSTER_LIGHTWEAPON = 4;
	public static final int MONSTER_HEAVYWEAPON = 5;
	/**
	 * While drawModleAni recursively draws a mount, these hold the rider's animation and full id
	 * array. The nested call uses them to look up ids and to draw the rider, and they are reset to
	 * null afterwards.
	 */
	static ANI_MAP tempModleAni = null;
	static int tempModleIDArray[] = null;
	/**
	 * When non-null, drawModleAni blits this cache instead of composing parts. For non-model
	 * animations it is handed once to draw through globleCacheBin and then cleared.
	 */
	static aniCacheBin gModleBin = null;
	/**
	 * Rotation code that overrides each placement's own code in draw while it is not -1.
	 * drawBangdingEffect sets it for the length of its call and then restores -1.
	 */
	static int globleFZ = -1;
	static int fWidth = 0;
	static int fHeight = 0;
	static int fOffsetX = 0;
	static int fOffsetY = 0;
	static int imgWidth = 0;
	static int imgHeight = 0;
	/**
	 * One-shot cache for the next draw call. draw resets it to null on every exit path, so it must
	 * be set immediately before that call.
	 */
	static aniCacheBin globleCacheBin = null;
	/**
	 * Drops the loaded tables and images. The draw methods index these arrays directly, so a
	 * released instance must not be drawn again.
	 */
	public static void release(ANI_MAP ani){
		if(ani != null){
			ani.image = null;
			ani.imgFile = null;
			ani.modules = null;
			ani.frames_info = null;
			ani.frames_mod = null;
			ani.actions_frm = null;
		}		
	}
	public static int getActionCounts(ANI_MAP ani) {
		return ani == null ? 0 : ani.actions_frm.length;
	}
	/**
	 * Returns 1 for null so that callers using the result as a modulus (updateFrame % frames)
	 * never divide by zero. An index past the end falls back to the last action: with 3 actions,
	 * index 5 reads action 2. A negative index throws.
	 */
	public static int getActionFrames(ANI_MAP ani, int actionIndex) {
		return ani == null ? 1 : ani.actions_frm[actionIndex >= ani.actions_frm.length ? (ani.actions_frm.length - 1) : actionIndex].length;
	}
	/**
	 * Maps a module's image index to a model id. Ids whose type has bangdingTypeID of 0 or more
	 * are skipped. A remaining id matches when its aniImageIndex for this animation equals the
	 * image index, compared as a byte. drawCount picks the nth match: for matches A then B with
	 * needCheckDrawCount true and drawCount 2, A raises currentCount to 2 and B is returned. An
	 * object with needCheckDrawCount false is returned on its first match. Returns -1 when nothing
	 * matches.
	 */
	static int findModleId(int aniArrayIndex, int modleIDArray[], int modleAniID, int drawCount){
		int currentCount = 1;
		for(int i = 0; i < modleIDArray.length; i++){
			int modleID = modleIDArray[i];
			modleObj obj = modleDo.getModleObj(modleID);
			modleType type = modleDo.getModleType(modleID);
			if(type.bangdingTypeID < 0){
				if(obj.aniImageIndex[modleAniID] == (byte) aniArrayIndex){
					if(currentCount == drawCount || obj.needCheckDrawCount == false){
						return modleID;
					}else{
						currentCount++;
					}
				}
			}			
		}
		return -1;
	}
	/**
	 * Draws one frame of a monster animation, but only for modules that use the body image. Every
	 * other module leaves imgTemp null and is skipped. Action and frame are clamped to 0 when out
	 * of range.
	 */
	public static void drawMonsterAni(ANI_MAP ani, int x, int y, int action, int frame, int isHMirror_num, MONSTER m) {
		if (ani == null) {
			return;
		}
		if (action >= getActionCounts(ani)) {
			action = 0;
		}
		if (frame > ani.actions_frm[action].length - 1) {
			frame = 0;
		}
		int frm_id = ani.actions_frm[action][frame];
		short[] mod;
		short[] frm_mod;
		int arch;
		int imgIndex;
		int offsetX;
		int offsetY;
		boolean isHMirror = false;
		for (int i = 0; i < ani.frames_mod[frm_id].length; i++) {
			offsetX = 0;
			offsetY = 0;
			frm_mod = ani.frames_mod[frm_id][i];
			mod = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];
			arch = 0;
			// Rotation code to drawRegion transform. The offset moves the draw point back by the
			// module's width or height, so rotated pieces line up with their placement. For
			// example, code 2 on a 16x8 module gives transform 3 and offset (-16,-8).
			switch (frm_mod[ANI_MAP.FRM_MOD_ROT]) {
				case 0:
					arch = 0;
					break;
				case 1:
					arch = 5;
					offsetX = -mod[ANI_MAP.MOD_H];
					break;
				case 2:
					arch = 3;
					offsetX = -mod[ANI_MAP.MOD_W];
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 3:
					arch = 6;
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 4:
					arch = 2;
					offsetX = -mod[ANI_MAP.MOD_W];
					break;
				case 5:
					arch = 7;
					offsetX = -mod[ANI_MAP.MOD_H];
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 6:
					arch = 1;
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 7:
					arch = 4;
					break;
			}
			
            imgIndex = mod[ANI_MAP.MOD_IMGID];
            Image imgTemp = null;
            boolean pending = false;
            // only the body image of a monster is drawn
            switch(imgIndex){
               case ANI_MAP.MONSTER_BODY:
            	   if(pending == false){
                       ani.image[mod[MOD_IMGID]] = Tool.createImage(ani.image[mod[MOD_IMGID]], ani.imgFile[mod[MOD_IMGID]]);
                       imgTemp = ani.image[mod[MOD_IMGID]];
            	   }
            	   break;
            }
            
            if (imgTemp == null) {
                continue;
            }
            // isHMirror_num does not change inside the loop, so once this flag is set it holds for
            // every later module of the frame.
            if (isHMirror_num == 1) {
                isHMirror = true;
            }
            if (isHMirror) {
                // The transform and X offset are swapped for a flipped image, and the placement X
                // is negated. The frame is therefore drawn reflected around x.
                int[] offsetArray = ANI_MAP.getMirrorOffset(arch, mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H], offsetX, offsetY);
                arch = offsetArray[0];
                offsetX = offsetArray[1];
                offsetY = offsetArray[2];
                int bangdingOffsetX = offsetArray[3];
                int bangdingOffsetY = offsetArray[4];
                Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, -frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 24);
            } else {
            	Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 20);
            }
        }
    }
	/**
	 * Returns the first placement in frame index that uses the given module id, or null.
	 * drawModleAni uses it to compare the mount module's position in the current frame with its
	 * position in frame 0.
	 */
	public static short[] getFrm_mod(ANI_MAP ani, int index, int module) {
        short frm_mod[];
        for (int i = 0; i < ani.frames_mod[index].length; i++) {
            frm_mod = ani.frames_mod[index][i];
            if (frm_mod[ANI_MAP.FRM_MOD_ID] == module) {
                return frm_mod;
            }
        }
        return null;
    }
	/**
	 * Draws the animation attached to a model part at (newX,newY). The action comes from modleDo,
	 * and the frame from gameCanvas.updateFrame modulo that action's length, so the effect loops
	 * on its own clock: updateFrame 23 with 5 frames gives frame 3. gd is the part's rotation
	 * code, passed to drawAniRotate and flipped there when the mirror flag is set.
	 */
	static void drawBangdingEffect(int modleID, int moduleID, int modleAniID, ANI_MAP bangdingAni, int newX, int newY, int isHMirror_num, int gd){
		boolean mirror = true;
		globleFZ = gd;
		int bangdingActID = modleDo.getBangdingAniActionID(modleID, moduleID, modleAniID);
		if(bangdingActID != -1){
			int frameddd = (gameCanvas.updateFrame % getActionFrames(bangdingAni, bangdingActID));
    		drawAniRotate(bangdingAni, newX, newY, bangdingActID, frameddd, gd, isHMirror_num == 1 ? mirror : false);
		}
		globleFZ = -1;
	}
	/**
	 * Has three paths. A non-model animation is drawn by draw through a one-shot cache. A model
	 * animation with gModleBin set is blitted from that cache, which is rebuilt when action, frame
	 * or mirror change. Otherwise each placed module is resolved to a model part and drawn, with
	 * mount and rider handled by recursion.
	 */
	public static void drawModleAni(ANI_MAP ani, int x, int y, int action, int frame, int isHMirror_num, int modleIDArray[]){
		if (ani == null) {
			return;
		}
		if(modleDo.isModleAni(ani) == false){
			ANI_MAP.globleCacheBin = gModleBin;
			// gModleBin is cleared before draw, so the cache is used for only this one call.
			gModleBin = null;
			draw(ani, x, y, action, frame, isHMirror_num);
			ANI_MAP.globleCacheBin = null;
			return;
		}
		if(gModleBin != null){   		
    		if(aniCacheBin.isNeedReInitCache(gModleBin, action, frame, isHMirror_num)){
    			aniCacheBin.initModleCache(gModleBin, action, frame, isHMirror_num, ani, modleIDArray);
        	}
    		// The cache bitmap's top-left lands at (x - offsetX, y - offsetY), so the stored
    		// offset is the draw point's position inside the bitmap.
    		Game.gg.drawImage(gModleBin.caheBmp, gModleBin.offsetX * -1 + x, gModleBin.offsetY * -1 + y, 0, false);
		}else{
			if(modleIDArray == null){
				tempModleAni = null;
				tempModleIDArray = null;
				return;
			}
			int zuoqiModleID = modleDo.getZuoqiModleID(modleIDArray);
			// A mount plus other parts: only the mount is drawn here, with just its id. The rider
			// state is parked in the static fields. The recursive call has a one-element array, so
			// it reaches the branch below with isDrawZuoqi true, and there the rider is drawn on
			// top of anModule. A standing action selects mount action 0; any other selects 1.
			if(zuoqiModleID != -1 && modleIDArray.length > 1){
				ANI_MAP zuoqiAni = modleDo.getZuoqiModleAni(zuoqiModleID);
				int t[] = new int[1];
				t[0] = zuoqiModleID;
				boolean isStand = modleDo.isStandAction(action, modleIDArray);
				int zuoqiAct;
				if(isStand){
					zuoqiAct = 0;
				}else{
					zuoqiAct = 1;
				}
				tempModleAni = ani;
				tempModleIDArray = modleIDArray;
				// The mount's frame comes from the global updateFrame, not from the caller's
				// frame.
				int zuoqiFrame = gameCanvas.updateFrame % ANI_MAP.getActionFrames(zuoqiAni, zuoqiAct);
				ANI_MAP.drawModleAni(zuoqiAni, x, y, zuoqiAct, zuoqiFrame, isHMirror_num, t);
				tempModleAni = null;
				tempModleIDArray = null;
			}else{
				boolean isDrawZuoqi = false;
				byte manModule = -1;
				byte anModule = -1;
				// The mount's own modules are flagged only when the array holds nothing but the
				// mount's id. manModule and anModule come from the mount object.
				if(modleIDArray.length == 1){
					if(zuoqiModleID != -1){
						isDrawZuoqi = true;
						modleObj obj = modleDo.getModleObj(zuoqiModleID);
						manModule = obj.manModule;
						anModule = obj.anModule;
					}
				}
				int modleAniID = modleDo.getModleAniID(ani);
				if (action >= getActionCounts(ani)) {
					action = 0;
				}
				if (frame > ani.actions_frm[action].length - 1) {
					frame = 0;
				}

				int frm_id = ani.actions_frm[action][frame];
				short[] mod;
				short[] frm_mod;
				int arch;
				int moduleID;
				int imgIndex;
				int offsetX;
				int offsetY;
				boolean isHMirror = false;
				int pifengCount = 0;
				// Counts, per image index, how many modules of this frame have used that image so
				// far. findModleId uses the count to pick the nth model for the nth use. Image
				// indices must be below 500.
				byte imgDrawCount[] = new byte[500];
				for (int i = 0; i < ani.frames_mod[frm_id].length; i++) {
					offsetX = 0;
					offsetY = 0;
					frm_mod = ani.frames_mod[frm_id][i];
					mod = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];
					moduleID = frm_mod[ANI_MAP.FRM_MOD_ID];				
					
					int rotateType = frm_mod[ANI_MAP.FRM_MOD_ROT];
					arch = 0;
					switch (rotateType) {
					case 0:
						arch = 0;
						break;
					case 1:
						arch = 5;
						offsetX = -mod[ANI_MAP.MOD_H];
						break;
					case 2:
						arch = 3;
						offsetX = -mod[ANI_MAP.MOD_W];
						offsetY = -mod[ANI_MAP.MOD_H];
						break;
					case 3:
						arch = 6;
						offsetY = -mod[ANI_MAP.MOD_W];
						break;
					case 4:
						arch = 2;
						offsetX = -mod[ANI_MAP.MOD_W];
						break;
					case 5:
						arch = 7;
						offsetX = -mod[ANI_MAP.MOD_H];
						offsetY = -mod[ANI_MAP.MOD_W];
						break;
					case 6:
						arch = 1;
						offsetY = -mod[ANI_MAP.MOD_H];
						break;
					case 7:
						arch = 4;
						break;
					}
					imgIndex = mod[ANI_MAP.MOD_IMGID];
					imgDrawCount[imgIndex]++;
					int modleID = findModleId(imgIndex, modleIDArray, modleAniID, imgDrawCount[imgIndex]);
					// Inside the mount's recursive call, ids not found among the mount's own are
					// looked up in the rider's parked array.
					if (modleID == -1 && tempModleIDArray != null) {
						modleID = findModleId(imgIndex, tempModleIDArray, modleAniID, imgDrawCount[imgIndex]);
					}
					if(modleID == -1){
						continue;
					}
            		modleObj obj = modleDo.getModleObj(modleID);
            		if (obj == null) {
                    	continue;
            		}
    				// An attached model is searched the same way. Its animation is loaded on first
    				// use and kept on the object, and its behind flag decides whether the
    				// attachment is drawn before or after the part.
    				int bangdingModleID = modleDo.getCanBangdingModleID(modleID, modleIDArray);
    				if (bangdingModleID == -1 && tempModleIDArray != null) {
    					bangdingModleID = modleDo.getCanBangdingModleID(modleID, tempModleIDArray);
    				}
    				boolean isBehind = false;
        	        ANI_MAP bangdingAni = null;
    				if(bangdingModleID != -1){
    					modleObj bangdingObj = modleDo.getModleObj(bangdingModleID);
    	    			if(bangdingObj != null){
    	    				 if (bangdingObj.ani == null) {
    	    	                	bangdingObj.ani = ANI_MAP.loadAni(bangdingObj.ani, bangdingObj.imgPath);
    	                	 }
    	    				 isBehind = bangdingObj.behind;
    	    				 bangdingAni = bangdingObj.ani;
    	    			}
    					
    				}
            		// A part whose path contains ".ani" is drawn as a nested animation at the
            		// module's spot. Any other part draws the module's region from the part's own
            		// image.
            		if(obj.imgPath.indexOf(".ani", 0) != -1){
            			 if (obj.ani == null) {
            				 obj.ani = ANI_MAP.loadAni(obj.ani, obj.imgPath);
                        }
            			 ANI_MAP elementAni = obj.ani;
            			 int actID = 0;
            			 // The first animated part uses action 0 and the second uses action 1. Any
            			 // later one uses 0 again, because only a count of exactly 1 selects
            			 // action 1.
            			 if(pifengCount == 1){
            				 actID = 1;
            			 }
            			 pifengCount++;
            			 // This overwrites the frame parameter, but frm_id was fixed above, so
            			 // only the nested animation's frame is affected.
            			 frame = gameCanvas.updateFrame % ANI_MAP.getActionFrames(elementAni, actID);
            			 if (isHMirror_num == 1) {
				               isHMirror = true;
				         }
            			 int newX, newY, bdX, bdY;
						 // getMirrorOffset always returns 0 in its last two slots, so when
						 // mirrored the attachment point is the negated placement X plus x, with
						 // no transform offset.
						 if (isHMirror) {
						        int[] offsetArray = ANI_MAP.getMirrorOffset(arch, mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H], offsetX, offsetY);
						        arch = offsetArray[0];
						        offsetX = offsetArray[1];
						        offsetY = offsetArray[2];
						        int bangdingOffsetX = offsetArray[3];
						        int bangdingOffsetY = offsetArray[4];
						        newX = -frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX);
			                    newY = frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY);
			                    bdX = -frm_mod[ANI_MAP.FRM_MOD_X] + (x + bangdingOffsetX);
			                    bdY = frm_mod[ANI_MAP.FRM_MOD_Y] + (y + bangdingOffsetY);
			                    imgWidth = mod[MOD_W];
				                imgHeight = mod[MOD_H];
			                    if(bangdingAni != null && bangdingModleID != -1 && isBehind == true){
			                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, bdX, bdY, isHMirror_num, rotateType);
			                    }
			             } else {
			            	newX = frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX);
		                    newY = frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY);
		                    bdX = frm_mod[ANI_MAP.FRM_MOD_X] + x;
		                    bdY = frm_mod[ANI_MAP.FRM_MOD_Y] + y;
		                    imgWidth = mod[MOD_W];
			                imgHeight = mod[MOD_H];
		                    if(bangdingAni != null && bangdingModleID != -1 && isBehind == true){
		                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, bdX, bdY, isHMirror_num, rotateType);
		                    }
			             }
            			 draw(elementAni, newX, newY, actID, frame, isHMirror_num);
            			 // An attachment with behind false is drawn after the part, so it appears
            			 // on top of it.
            			 if(bangdingAni != null && bangdingModleID != -1 && isBehind == false){
	                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, bdX, bdY, isHMirror_num, rotateType);
	                    }
            		}else{
            			obj.img = Tool.createImage(obj.img, obj.imgPath);
            			Image imgTemp = obj.img;
            			if (isHMirror_num == 1) {
       				          isHMirror = true;
       				    }
            			int newX,newY;
	           			if (isHMirror) {
			                int[] offsetArray = ANI_MAP.getMirrorOffset(arch, mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H], offsetX, offsetY);
			                arch = offsetArray[0];
			                offsetX = offsetArray[1];
			                offsetY = offsetArray[2];
			                int bangdingOffsetX = offsetArray[3];
			                int bangdingOffsetY = offsetArray[4];
			                // Here newX/newY hold the attachment point. The part itself is drawn
			                // at the transform-adjusted position in the drawRegion call below.
			                newX = -frm_mod[ANI_MAP.FRM_MOD_X] + (x + bangdingOffsetX);
		                    newY = frm_mod[ANI_MAP.FRM_MOD_Y] + (y + bangdingOffsetY);
		                    imgWidth = mod[MOD_W];
			                imgHeight = mod[MOD_H];
		                    if(bangdingAni != null && bangdingModleID != -1 && isBehind == true){
		                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, newX, newY, isHMirror_num, rotateType);
		                    }
			                Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, -frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 24);
			            } else {
			            	newX = frm_mod[ANI_MAP.FRM_MOD_X] + x;
				            newY = frm_mod[ANI_MAP.FRM_MOD_Y] + y;
				            imgWidth = mod[MOD_W];
			                imgHeight = mod[MOD_H];
		                    if(bangdingAni != null && bangdingModleID != -1 && isBehind == true){
		                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, newX, newY, isHMirror_num, rotateType);
		                    }
			                Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 20);
			              
			            }
	           			if(bangdingAni != null && bangdingModleID != -1 && isBehind == false){
	                    	drawBangdingEffect(modleID, moduleID, modleAniID, bangdingAni, newX, newY, isHMirror_num, rotateType);
	                    }
	    				// Runs only in the mount's recursive call, when the module being drawn is
	    				// the mount's anModule. The rider is moved by that module's displacement
	    				// from frame 0: frame 0 at (4,-20) and current at (4,-22) give oy = -2, so
	    				// the rider rises 2 px. When mirrored, the X shift is negated.
	    				if(isDrawZuoqi && manModule != -1){
	    					if(moduleID == anModule){
	    						// draw the rider on top of the mount, following the mount module's movement
	    						int manAction = modleDo.getActArray(tempModleIDArray)[4];
	    						int manFrame = gameCanvas.updateFrame % ANI_MAP.getActionFrames(tempModleAni, manAction);
	    						int ox = 0, oy = 0;
	    						short[] currentArray = ANI_MAP.getFrm_mod(ani, frm_id, anModule);
	    						short[] fArray = ANI_MAP.getFrm_mod(ani, 0, anModule);
	    						if(currentArray != null && fArray != null){
	    							int currentX = currentArray[ANI_MAP.FRM_MOD_X];
		    						int currentY = currentArray[ANI_MAP.FRM_MOD_Y];
		    						int fX = fArray[ANI_MAP.FRM_MOD_X];
		    						int fY = fArray[ANI_MAP.FRM_MOD_Y];
		    						ox = currentX - fX;
		    						oy = currentY - fY;
		    						if(isHMirror_num == 1){
		    							ox = ox * -1;
		    						}
	    						}
	    						
	    						// The rider is drawn with the mount removed from its id array, so
	    						// this call takes the part-composition path rather than the mount
	    						// branch.
	    						ANI_MAP.drawModleAni(tempModleAni, x + ox, y + oy, manAction, manFrame, isHMirror_num, modleDo.getNoZuoqiModleIDArray(tempModleIDArray));
	    					}
	    				}
            		}		           	
	           	}
	           // Clears the rider state parked by the caller before this recursive call returned.
	           if(isDrawZuoqi){
					tempModleAni = null;
					tempModleIDArray = null;
				}
		    }
		}
	}
	/**
	 * Draws one frame, or blits a one-shot cache when globleCacheBin is set. When the animation
	 * disallows rotation, mirroring is forced off. Images load lazily per index, and a module
	 * whose image cannot be created is skipped. Any exception during drawing is swallowed, and
	 * globleCacheBin is reset whether the call returns, throws or finishes normally.
	 */
	public static void draw(ANI_MAP ani, int x, int y, int action, int frame, int isHMirror_num) {
		if (ani == null) {
			ANI_MAP.globleCacheBin = null;
			return;
		}
		try{
		if (action >= getActionCounts(ani)) {
			action = 0;
		}
		if (frame > ani.actions_frm[action].length - 1) {
			frame = 0;
		}
		if(ani.isCanRotate == false){
			isHMirror_num = 0;
		}
		if(ANI_MAP.globleCacheBin != null){   		
    		// The cache is rebuilt only when action, frame or mirror differ from what it holds.
    		// The bitmap's stored offset makes (x,y) the anchor.
    		if(aniCacheBin.isNeedReInitCache(ANI_MAP.globleCacheBin, action, frame, isHMirror_num)){
    			aniCacheBin.initCahce(ANI_MAP.globleCacheBin, action, frame, isHMirror_num, ani);
        	}
    		Game.gg.drawImage(ANI_MAP.globleCacheBin.caheBmp, ANI_MAP.globleCacheBin.offsetX * -1 + x, ANI_MAP.globleCacheBin.offsetY * -1 + y, 0, false);
    		ANI_MAP.globleCacheBin = null;
            return;
		}
		int frm_id = ani.actions_frm[action][frame];
		short[] mod;
		short[] frm_mod;
		int arch;
		int offsetX;
		int offsetY;
		boolean isHMirror = false;
		for (int i = 0; i < ani.frames_mod[frm_id].length; i++) {
			offsetX = 0;
			offsetY = 0;
			frm_mod = ani.frames_mod[frm_id][i];
			mod = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];
			arch = 0;
			// A rotation code set by the caller through globleFZ replaces the placement's own code
			// for every module of the frame.
			int ddd = ANI_MAP.globleFZ;
			boolean isOffset = false;
			if(ddd == -1){
				ddd = frm_mod[ANI_MAP.FRM_MOD_ROT];
			}else{
				isOffset = true;
			}
			int modX = frm_mod[ANI_MAP.FRM_MOD_X];
			int modY = frm_mod[ANI_MAP.FRM_MOD_Y];
			switch (ddd) {
				case 0:
					arch = 0;
					break;
				case 1:
					arch = 5;
					offsetX = -mod[ANI_MAP.MOD_H];
					break;
				case 2:
					arch = 3;
					offsetX = -mod[ANI_MAP.MOD_W];
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 3:
					arch = 6;						   
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 4:
					arch = 2;
					offsetX = -mod[ANI_MAP.MOD_W];
					break;
				case 5:
					arch = 7;
					offsetX = -mod[ANI_MAP.MOD_H];
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 6:
					arch = 1;						  
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 7:
					arch = 4;
					break;
			}
			int radian = getRadian(arch);
			if(isHMirror_num == 1){
				radian = radian * -1;
			}
			// Images are created on first use and stored back into image[], so later draws reuse
			// them.
			Image imgTemp = ani.image[mod[ANI_MAP.MOD_IMGID]];
            if (imgTemp == null) {
                ani.image[mod[MOD_IMGID]] = Tool.createImage(ani.image[mod[MOD_IMGID]], ani.imgFile[mod[MOD_IMGID]]);
                imgTemp = ani.image[mod[MOD_IMGID]];
            }
            if (imgTemp == null) {
                continue;
            }
			if (isHMirror_num == 1) {
				isHMirror = true;
			}
			if (isHMirror) {
				int[] offsetArray = ANI_MAP.getMirrorOffset(arch, mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H], offsetX, offsetY);
				arch = offsetArray[0];
				offsetX = offsetArray[1];
				offsetY = offsetArray[2];
				int bangdingOffsetX = offsetArray[3];
				int bangdingOffsetY = offsetArray[4];
				int xxx = (modX * -1 + x + offsetX);
				int yyy = (modY + y + offsetY);
				Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, xxx, yyy, 24);
			} else {
				int xxx = (modX + x + offsetX);
				int yyy = (modY + y + offsetY);
				if(isOffset){
					 Game.gg.drawString("1111111111", x, y, 0);
				}
				Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, xxx, yyy, 20);
			}
		}
		ANI_MAP.globleCacheBin = null;
		}catch(Exception e){
			 ANI_MAP.globleCacheBin = null;
		}finally{
			ANI_MAP.globleCacheBin = null;
		}
	}
	/**
	 * Keeps the point whose X and Y are both no greater than the best so far. For corners (0,0),
	 * (0,10), (-5,10), (-5,0) it keeps (0,0), rejects the next two, and ends at (-5,0). An empty
	 * vector leaves index at -1 and elementAt throws.
	 */
	static int[] getLeftUpPoint(Vector vec){
		int size = vec.size();
		int x = 999999;
		int y = 999999;
		int index = -1;
		for(int i = 0; i < size; i++){
			int p[] = (int[])vec.elementAt(i);
			if(p[0] <= x && p[1] <= y){
				x = p[0];
				y = p[1];
				index = i;
			}
		}
		return (int[])vec.elementAt(index);
	}
	/**
	 * Returns degrees, not radians, for a drawRegion transform code: 1 and 3 give 180, 5 and 7
	 * give 90, 4 and 6 give 270, and anything else gives 0.
	 */
	static int getRadian(int state){
			int r = 0;
			switch(state){
			case 1: case 3:
				r = 180;
				break;  
			case 5: case 7:
				r = 90;
				break;
			case 6: case 4:
				r = 270;
				break;
			}
			return r;
	}
	/**
	 * Pairs rotation codes 0-4, 1-7, 2-6 and 3-5. Applying it twice returns the original code.
	 */
	static int getMirrorArch(int arch){
		int archt = 0;
		switch(arch){
		case 0:
			archt = 4;
			break;
		case 1:
			archt = 7;
			break;
		case 2:
			archt = 6;
			break;
		case 3:
			archt = 5;
			break;
		case 4:
			archt = 0;
			break;
		case 5:
			archt = 3;
			break;
		case 6:
			archt = 2;
			break;
		case 7:
			archt = 1;
			break;
			
		}
		return archt;
	}
	/**
	 * Rotates (x,y) by an angle given in degrees. gg equals degrees*PI/180, and 0 still works
	 * because 180/0.0 is infinity. Only 0, ±90, ±180 and ±270 set newy; -90 and -270 yield the
	 * same result as 90 and 270. Example: (3,4) at 90 gives roughly (-4, 3).
	 */
	static int[] getNewXYByRadian(int x, int y, double radian){
		int xy[] = new int[2];
		int rrr = (int)radian;
		double gg=Math.PI/(180/radian);
		double newx = Math.cos(gg) * x- Math.sin(gg)* y;
		double newy = 0;
		switch(rrr){
			case 0: case 180: case -180:
				newy = Math.cos(gg) * y- Math.sin(gg)* x;
				break;
			case 90: case 270:  
				newy = Math.sin(gg) * x- Math.cos(gg)* y;
				break;
			case -90: case -270:
				newy = Math.sin(gg) * x- Math.cos(gg)* y;
				newx *= -1;
				newy *= -1;
				break;
			
		}
		
		// Rounds half-up through the decimal text of the double, so residues such as cos(90°) ≈
		// 6e-17 become 0. Halves on negative values round away from zero: -2.5 becomes -3.
		xy[0] = new BigDecimal(""+newx).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
		xy[1] = new BigDecimal(""+newy).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
		return xy;
	}
	/**
	 * Draws a frame rotated as one rigid piece about (x,y). Each module's rectangle corners are
	 * rotated, and the top-left of the result becomes its draw point. No bounds checks are done,
	 * so action and frame must be valid. When isMirror is set, the code is flipped through
	 * getMirrorArch first.
	 */
	static void drawAniRotate(ANI_MAP ani, int x, int y, int action, int frame, int arch, boolean isMirror){
		int frm_id = ani.actions_frm[action][frame];
		short[] mod;
		short[] frm_mod;
		int offsetX;
		int offsetY;
		int turnCode = arch;
        if(isMirror){
              turnCode = getMirrorArch(turnCode);
        }
		for (int i = 0; i < ani.frames_mod[frm_id].length; i++) {
			offsetX = 0;
			offsetY = 0;
			frm_mod = ani.frames_mod[frm_id][i];
			mod = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];			
			int modX = frm_mod[ANI_MAP.FRM_MOD_X];
			int modY = frm_mod[ANI_MAP.FRM_MOD_Y];
			Image imgTemp = ani.image[mod[MOD_IMGID]];
			if (imgTemp == null) {
                ani.image[mod[MOD_IMGID]] = Tool.createImage(ani.image[mod[MOD_IMGID]],ani.imgFile[mod[MOD_IMGID]]);
                imgTemp = ani.image[mod[MOD_IMGID]];
            }
            if (imgTemp == null) {
                continue;
            }
			boolean isFan = false;
			int radian = 0;
			// Codes 4 to 7 are the mirrored set. They negate the module X and the angle, and the
			// rectangle is built leftward from the placement. The resulting angles (0, -90, -180,
			// -270) are all handled by getNewXYByRadian.
			switch (turnCode) {
				case 0:arch = 0;radian = getRadian(arch);break;
				case 1:arch = 5;radian = getRadian(arch);break;
				case 2:arch = 3;radian = getRadian(arch);break;
				case 3:arch = 6;radian = getRadian(arch);break;
				case 4:arch = 2;radian = getRadian(arch);isFan = true;radian *= -1;modX = modX * -1;	break;
				case 5:arch = 7;radian = getRadian(arch);isFan = true;radian *= -1;modX = modX * -1;	break;
				case 6:arch = 1;radian = getRadian(arch);isFan = true;radian *= -1;modX = modX * -1;	break;
				case 7:arch = 4;radian = getRadian(arch);isFan = true;radian *= -1;modX = modX * -1;	break;
				
			}

			// For example, a module at (10,0) of size 8x4 with code 1 rotates 90°. Corners (10,0),
			// (18,0), (18,4), (10,4) become (0,10), (0,18), (-4,18), (-4,10), and it is drawn from
			// (x-4, y+10).
			int[] point1 = new int[2];
			point1[0] = modX;
			point1[1] = modY;
			int[] point2 = new int[2];
			point2[0] = modX + ((isFan ? -1 : 1) * mod[MOD_W]);
			point2[1] = modY;
			int[] point3 = new int[2];
			point3[0] = modX + ((isFan ? -1 : 1) * mod[MOD_W]);
			point3[1] = modY + mod[MOD_H];
			int[] point4 = new int[2];
			point4[0] = modX;
			point4[1] = modY + mod[MOD_H];

			Vector vec = new Vector();
			point1 = getNewXYByRadian(point1[0], point1[1], radian);
			vec.addElement(point1);
			point2 = getNewXYByRadian(point2[0], point2[1], radian);
			vec.addElement(point2);
			point3 = getNewXYByRadian(point3[0], point3[1], radian);
			vec.addElement(point3);
			point4 = getNewXYByRadian(point4[0], point4[1], radian);
			vec.addElement(point4);
			int p[] = getLeftUpPoint(vec);
			modX = p[0];
			modY = p[1];
			
			int xxx = (modX + x + offsetX);
			int yyy = (modY + y + offsetY);
			Tool.drawRegion(imgTemp, mod[MOD_X], mod[MOD_Y], mod[MOD_W], mod[MOD_H], arch, xxx, yyy, 20);
		}
	}
    
    /**
     * Draws a frame using a part of each module: the source region is shifted by (dx, dy)
     * and has size w x h; -1 for w or h keeps the module's width or height.
     */
    public static void draw(ANI_MAP ani, int x, int y, int dx, int dy, int w, int h, int action, int frame, int isHMirror_num) {
        if (ani == null) {
            return;
        }
	    if (action >= getActionCounts(ani)) {
			action = 0;
		}
		if (frame > ani.actions_frm[action].length - 1) {
			frame = 0;
		}
		int frm_id = ani.actions_frm[action][frame];
		short mod[];
		short frm_mod[];
		int arch;
		int offsetX;
		int offsetY;
		boolean isHMirror = false;
		for (int i = 0; i < ani.frames_mod[frm_id].length; i++) {
			offsetX = 0;
			offsetY = 0;
			frm_mod = ani.frames_mod[frm_id][i];
			mod = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];
			arch = 0;
			switch (frm_mod[ANI_MAP.FRM_MOD_ROT]) {
				case 0:arch = 0;break;
				case 1: arch = 5;offsetX = -mod[ANI_MAP.MOD_H];break;
				case 2:arch = 3;offsetX = -mod[ANI_MAP.MOD_W];offsetY = -mod[ANI_MAP.MOD_H];break;
				case 3:arch = 6;offsetY = -mod[ANI_MAP.MOD_W];break;
				case 4:arch = 2;offsetX = -mod[ANI_MAP.MOD_W];break;
				case 5:arch = 7;offsetX = -mod[ANI_MAP.MOD_H];offsetY = -mod[ANI_MAP.MOD_W];break;
				case 6:arch = 1;offsetY = -mod[ANI_MAP.MOD_H];break;
				case 7:arch = 4;break;
			}
			Image imgTemp = ani.image[mod[MOD_IMGID]];
            if (imgTemp == null) {
            	ani.image[mod[MOD_IMGID]] = Tool.createImage(ani.image[mod[MOD_IMGID]], ani.imgFile[mod[MOD_IMGID]]);
                imgTemp = ani.image[mod[MOD_IMGID]];
            }
            if (imgTemp == null) {
                continue;
            }
			if (isHMirror_num == 1) {
				isHMirror = true;
			}
			if (isHMirror) {
				int[] offsetArray = ANI_MAP.getMirrorOffset(arch, mod[ANI_MAP.MOD_W], mod[ANI_MAP.MOD_H], offsetX, offsetY);
				arch = offsetArray[0];
				offsetX = offsetArray[1];
				offsetY = offsetArray[2];
				int bangdingOffsetX = offsetArray[3];
				int bangdingOffsetY = offsetArray[4];
				int dw = w;
				if(dw == -1){
					dw = mod[MOD_W];
				}
				int dh = h;
				if(dh == -1){
					dh = mod[MOD_H];
				}
				
				Tool.drawRegion(imgTemp, mod[MOD_X] + dx, mod[MOD_Y] + dy, dw, dh, arch, -frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 24);
			} else {
                int dw = w;
                if(dw == -1){
                    dw = mod[MOD_W];
                }
                int dh = h;
                if(dh == -1){
                    dh = mod[MOD_H];
                }
				Tool.drawRegion(imgTemp, mod[MOD_X] + dx, mod[MOD_Y] + dy, dw, dh, arch, frm_mod[ANI_MAP.FRM_MOD_X] + (x + offsetX), frm_mod[ANI_MAP.FRM_MOD_Y] + (y + offsetY), 20);
			}
		}
	}
    /**
     * Path the animation was loaded from.
     */
    public String str_ani;
    /**
     * One slot per image file, filled lazily by the draw methods with Tool.createImage.
     */
    public Image[] image = null;
    /**
     * Number of image files, read from the file as a signed byte.
     */
    int count = 1;
    public String[] imgFile = null;
    public short[][] modules = null;
    public short[][] frames_info = null;
    public short[][][] frames_mod = null;
    public short[][] actions_frm = null;
    /**
     * Per-frame width and height of the placed modules, computed once after loading by
     * setActionFrameWidthHeight.
     */
    public int[][] allfrm_widthheight = null;
    aniCacheBin cacheBin = new aniCacheBin();
    aniCacheBin modleCacheBin = new aniCacheBin();
    /**
     * Set from gameShowManage at load time. draw ignores mirror requests when it is false.
     */
    boolean isCanRotate = true;
    /**
     * Returns aniCache unchanged when non-null, so callers pass their cached field and store the
     * result. Model paths are redirected to modleDo. The file is read big-endian through
     * DataInputStream. Any read or format error prints the stack trace and returns null, and the
     * stream is closed in every case.
     */
    public static ANI_MAP loadAni(ANI_MAP aniCache, String url) {
        if (aniCache != null) {
            return aniCache;
        }
        InputStream input = null;
        try {
        	if(modleDo.isModlePath(url)){
        		String newPath = modleDo.getModleAniPath(url);
        		return modleDo.getModleAni(newPath);
        	}
            ANI_MAP ani = new ANI_MAP();
            ani.str_ani = url;
            String newName = url;
            // Paths without a slash get a leading "/" before the stream is opened.
            if(strDo.indexOf(newName, "/", 0) == -1){
                 newName = strDo.StrAddStr("/", url);
            }
            input = Tool.getFileInputStream(newName);
            if (input == null) {
            	return null;
            }
            DataInputStream dis = new DataInputStream(input);
            String fatherPath = Tool.getFatherPath(url);

            boolean valid = true;
            // The 7-byte header is four identifier bytes followed by three version bytes, compared
            // with these tables. Any difference rejects the file.
            byte[] fileid = new byte[]{74, 65, 67, 75};
            byte[] verid = new byte[]{48, 49, 48};
            byte[] headInfo = new byte[7];
            dis.read(headInfo);
            int i;
            for (i = 0; i < fileid.length; i++) {
                if (fileid[i] != headInfo[i]) {
                    valid = false;
                }
            }
            for (i = 0; i < verid.length; i++) {
                if (verid[i] != headInfo[i + 4]) {
                    valid = false;
                }
            }
            if (valid == false) {
                return null;
            }
            // The image count is a signed byte. A value above 127 gives a negative array size, and
            // the catch turns that into a null result.
            ani.count = dis.readByte();
            ani.image = new Image[ani.count];
            ani.imgFile = new String[ani.count];
            for (i = 0; i < ani.count; i++) {
                String imgFileStr = dis.readUTF();
                // Image names are relative to the directory of the animation file.
                ani.imgFile[i] = fatherPath + imgFileStr;
            }
            
            int dimens[] = new int[2];
            dimens[0] = dis.readShort();
            dimens[1] = ANI_MAP.MOD_COUNT;
            
            ani.modules = new short[dimens[0]][];
            for (i = 0; i < ani.modules.length; i++) {
                ani.modules[i] = new short[ANI_MAP.MOD_COUNT];
                ani.modules[i][ANI_MAP.MOD_IMGID] = dis.readByte();
                ani.modules[i][ANI_MAP.MOD_X] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_Y] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_W] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_H] = dis.readShort();
            }
           
            dimens[0] = dis.readShort();
            dimens[1] = FRM_INFO_COUNT;
            ani.frames_info = new short[dimens[0]][];
            ani.frames_mod = new short[dimens[0]][][];
            for (i = 0; i < ani.frames_info.length; i++) {
                ani.frames_info[i] = new short[FRM_INFO_COUNT];
                ani.frames_info[i][ANI_MAP.FRM_INFO_CX] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CY] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CW] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CH] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AX] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AY] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AW] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AH] = dis.readShort();
                  
                dimens = new int[2];
                // The placement count is an unsigned byte, so a frame holds at most 255 modules.
                // At end of stream read() returns -1 and the array allocation throws.
                dimens[0] = dis.read();
                dimens[1] = ANI_MAP.FRM_MOD_COUNT;
                ani.frames_mod[i] = new short[dimens[0]][];
                for (int j = 0; j < ani.frames_mod[i].length; j++) {
                    ani.frames_mod[i][j] = new short[ANI_MAP.FRM_MOD_COUNT];
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_ID] = dis.readShort();
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_X] = dis.readShort();
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_Y] = dis.readShort();
                    // Rotation is stored as a single signed byte per placement.
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_ROT] = dis.readByte();                    
                }
             }
            // The action count and each action's length are unsigned bytes. Each entry is a short
            // frame index into frames_mod.
            ani.actions_frm = new short[dis.read()][];
            for (i = 0; i < ani.actions_frm.length; i++) {
                ani.actions_frm[i] = new short[dis.read()];
                for (int j = 0; j < ani.actions_frm[i].length; j++) {
                    ani.actions_frm[i][j] = dis.readShort();
                }
            }
            // Needs modules and frames_mod fully read, because it indexes modules through each
            // placement.
            setActionFrameWidthHeight(ani);
            dis.close();
            input.close();
            ani.isCanRotate = gameShowManage.isCanRotate(url);
            return ani;
         }catch(Exception e){
           	e.printStackTrace();
            return null;
         }finally{
            closeInput(input);
         }
        
    }
    /**
     * Parses the same format as loadAni, but skips the cache check and the model-path redirect,
     * and never sets isCanRotate, so it stays true. A missing file fails when the header is read,
     * and the catch returns null.
     */
    public static ANI_MAP loadAniNoModlePath(String url) {
    	InputStream input = null;
    	try{	
            ANI_MAP ani = new ANI_MAP();
            ani.str_ani = url;
            String newName = url;
            if(strDo.indexOf(newName, "/", 0) == -1){
                 newName = strDo.StrAddStr("/", url);
            }
            input = Tool.getFileInputStream(newName);
            
            DataInputStream dis = new DataInputStream(input);
            String fatherPath = Tool.getFatherPath(url);
            
            boolean valid = true;
            byte[] fileid = new byte[]{74, 65, 67, 75};
            byte[] verid = new byte[]{48, 49, 48};
            byte[] headInfo = new byte[7];
            dis.read(headInfo);
            int i;
            for (i = 0; i < fileid.length; i++) {
                if (fileid[i] != headInfo[i]) {
                    valid = false;
                }
            }
            for (i = 0; i < verid.length; i++) {
                if (verid[i] != headInfo[i + 4]) {
                    valid = false;
                }
            }
            if (valid == false) {
                return null;
            }
            ani.count = dis.readByte();
            ani.image = new Image[ani.count];
            ani.imgFile = new String[ani.count];
            for (i = 0; i < ani.count; i++) {
                String imgFileStr = dis.readUTF();
                ani.imgFile[i] = fatherPath + imgFileStr;
            }       
            int dimens[] = new int[2];
            dimens[0] = dis.readShort();
            dimens[1] = ANI_MAP.MOD_COUNT;
            
            ani.modules = new short[dimens[0]][];
            for (i = 0; i < ani.modules.length; i++) {
                ani.modules[i] = new short[ANI_MAP.MOD_COUNT];
                ani.modules[i][ANI_MAP.MOD_IMGID] = dis.readByte();
                ani.modules[i][ANI_MAP.MOD_X] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_Y] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_W] = dis.readShort();
                ani.modules[i][ANI_MAP.MOD_H] = dis.readShort();
            }
           
            dimens[0] = dis.readShort();
            dimens[1] = FRM_INFO_COUNT;
            ani.frames_info = new short[dimens[0]][];
            ani.frames_mod = new short[dimens[0]][][];
            for (i = 0; i < ani.frames_info.length; i++) {
                ani.frames_info[i] = new short[FRM_INFO_COUNT];
                ani.frames_info[i][ANI_MAP.FRM_INFO_CX] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CY] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CW] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_CH] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AX] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AY] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AW] = dis.readShort();
                ani.frames_info[i][ANI_MAP.FRM_INFO_AH] = dis.readShort();
                  
                dimens = new int[2];
                dimens[0] = dis.read();
                dimens[1] = ANI_MAP.FRM_MOD_COUNT;
                ani.frames_mod[i] = new short[dimens[0]][];
                for (int j = 0; j < ani.frames_mod[i].length; j++) {
                    ani.frames_mod[i][j] = new short[ANI_MAP.FRM_MOD_COUNT];
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_ID] = dis.readShort();
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_X] = dis.readShort();
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_Y] = dis.readShort();
                    ani.frames_mod[i][j][ANI_MAP.FRM_MOD_ROT] = dis.readByte();                    
                }
             }
            ani.actions_frm = new short[dis.read()][];
            for (i = 0; i < ani.actions_frm.length; i++) {
                ani.actions_frm[i] = new short[dis.read()];
                for (int j = 0; j < ani.actions_frm[i].length; j++) {
                    ani.actions_frm[i][j] = dis.readShort();
                }
            }
            
            setActionFrameWidthHeight(ani);
            dis.close();
            input.close();
            return ani;
         }catch(Exception e){
           	e.printStackTrace();
            return null;
         }finally{
            closeInput(input);
         }
        
    }
    /**
     * Errors while closing are ignored, so the finally blocks cannot throw.
     */
    private static void closeInput(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
        
    }
    /**
     * For each frame, takes the minimum of the placement origins and the maximum of origin + size
     * + rotation offset. Placements (0,0) 10x10 and (5,5) 20x4, both code 0, give 25x10. A zero or
     * negative size becomes 30, so an empty frame measures 30x30.
     */
    public static void setActionFrameWidthHeight(ANI_MAP ani) {
		ani.allfrm_widthheight = new int[ani.frames_mod.length][2];
		for (int j = 0; j < ani.allfrm_widthheight.length; j++) {
			int minX = 9999, minY = 9999;
			int maxX = -9999, maxY = -9999;
			for (int i = 0; i < ani.frames_mod[j].length; i++) {
				short frm_mod[] = ani.frames_mod[j][i];
				int offsetX = 0;
				int offsetY = 0;
				short mod[] = ani.modules[frm_mod[ANI_MAP.FRM_MOD_ID]];

				switch (frm_mod[ANI_MAP.FRM_MOD_ROT]) {
				case 0:
					break;
				case 1:
					offsetX = -mod[ANI_MAP.MOD_H];
					break;
				case 2:
					offsetX = -mod[ANI_MAP.MOD_W];
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 3:
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 4:
					offsetX = -mod[ANI_MAP.MOD_W];
					break;
				case 5:
					offsetX = -mod[ANI_MAP.MOD_H];
					offsetY = -mod[ANI_MAP.MOD_W];
					break;
				case 6:
					offsetY = -mod[ANI_MAP.MOD_H];
					break;
				case 7:
					break;
				}
				if (frm_mod[ANI_MAP.FRM_MOD_X] < minX) {
					minX = frm_mod[ANI_MAP.FRM_MOD_X];
				}
				if (frm_mod[ANI_MAP.FRM_MOD_Y] < minY) {
					minY = frm_mod[ANI_MAP.FRM_MOD_Y];
				}
				if (frm_mod[ANI_MAP.FRM_MOD_X] + mod[ANI_MAP.MOD_W] + offsetX > maxX) {
					maxX = frm_mod[ANI_MAP.FRM_MOD_X] + mod[ANI_MAP.MOD_W] + offsetX;
				}
				if (frm_mod[ANI_MAP.FRM_MOD_Y] + mod[ANI_MAP.MOD_H] + offsetY > maxY) {
					maxY = frm_mod[ANI_MAP.FRM_MOD_Y] + mod[ANI_MAP.MOD_H] + offsetY;
				}
			}
			ani.allfrm_widthheight[j][0] = (maxX - minX);
			ani.allfrm_widthheight[j][1] = (maxY - minY);
			if (ani.allfrm_widthheight[j][0] <= 0) {
				ani.allfrm_widthheight[j][0] = 30;
			}
			if (ani.allfrm_widthheight[j][1] <= 0) {
				ani.allfrm_widthheight[j][1] = 30;
			}
		}
	}
    /**
     * Negative or out-of-range indices fall back to 0. Returns null for a null animation or when
     * the lookup throws. The returned array is the stored row itself, so writing to it changes
     * allfrm_widthheight.
     */
    public static int[] getFrameWidthHeight(ANI_MAP ani, int aIndex, int fIndex) {
        if (ani == null) {
            return null;
        }
        int actionCount = getActionCounts(ani);
        if (aIndex < 0 || aIndex >= actionCount) {
            aIndex = 0;
        }
        int frameCount = getActionFrames(ani, aIndex);
        if (fIndex < 0 || fIndex >= frameCount) {
            fIndex = 0;
        }
        if (aIndex >= ani.actions_frm.length) {
            aIndex = 0;
        }
        if (fIndex >= ani.actions_frm[aIndex].length) {
            fIndex = 0;
        }
        int widthHeight[] = null;
        try {
            widthHeight = null;
            widthHeight = ani.allfrm_widthheight[ani.actions_frm[aIndex][fIndex]];
        } catch (Exception e) {
        }
        return widthHeight;
    }
    /**
	 * 获取帧动画的攻击碰撞区
	 */
	public static RECT2 getACollision(ANI_MAP ani,int aIndex,int fIndex) {
		// Reads the frame's A box as corners: AX=-10, AY=-30, AW=12, AH=0 give a 22x30 rectangle
		// at (-10,-30). Only indices past the end are clamped; negative indices throw.
		if(ani == null){
			return null;
		}
		if (aIndex >= ani.actions_frm.length)
			aIndex = 0;
		if (fIndex >= ani.actions_frm[aIndex].length) {
			fIndex = 0;
		}
		int frm_id = ani.actions_frm[aIndex][fIndex];

		int x = ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AX];
		int y = ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AY];
		int w = ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AW] - ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AX];
		int h = ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AH] - ani.frames_info[frm_id][ANI_MAP.FRM_INFO_AY];
		RECT2 ACollsition = new RECT2(x, y, w, h);
		ACollsition.startX = x;
		ACollsition.startY = y;
		ACollsition.width = w;
		ACollsition.height = h;
		return ACollsition;
	}
	/**
    *获取帧动画的普通碰撞区
    */
   public static RECT2 getCollision(ANI_MAP ani,int aIndex,int fIndex) {
           // Ignores its arguments and always returns a 20x16 box centred on the origin.
           RECT2 rCollsition = new RECT2(0, 0, 0, 0);
                rCollsition.startX = -10;
                rCollsition.startY = -8;
                rCollsition.width = 20;
                rCollsition.height = 16; 
           return rCollsition;
   }
	public static int getAniFrame(ANI_MAP ani) {
		return 0;
	}
    /**
     * Mirrors a drawRegion transform by swapping codes 0-2, 1-3, 4-5 and 6-7. For codes 2 and 3,
     * offsetX becomes the width; for 5 and 7, the height. Other codes keep the incoming offset,
     * and offsetY is never changed. For example, rotation code 1 (transform 5, offsetX -H) becomes
     * transform 4 with offsetX +H. The last two slots are always 0.
     */
    static int[] getMirrorOffset(int arch, int width, int height, int offsetX, int offsetY){
        int bangdingOffsetX = 0;
        int bangdingOffsetY = 0;
        switch (arch) {
                case 0:arch = 2;break;
                case 1:arch = 3;break;
                case 2:arch = 0;offsetX = width;break;
                case 3:arch = 1;offsetX = width;break;
                case 4:arch = 5;break;
                case 5:arch = 4;offsetX = height;break;
                case 6:arch = 7;break;
                case 7:arch = 6;offsetX = height;break;
        } 
        int offsetArray[] = new int[5];
        offsetArray[0] = arch;
        offsetArray[1] = offsetX;
        offsetArray[2] = offsetY;
        offsetArray[3] = bangdingOffsetX;
        offsetArray[4] = bangdingOffsetY;
        return offsetArray;
    }
}
