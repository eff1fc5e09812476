/*
 * Holds per-unit combat state and the static routines that animate units through a battle. Each
 * unit is a MONSTER instance whose numeric `state` field selects its behaviour. The goto* methods
 * enter a state. updateMonster advances the unit once per tick by dispatching on `state`, and
 * drawMonsterAttack renders it by the same value. A normal attack runs a nested phase machine in
 * normalAttack_STATE: begin, ready, run to the target, strike, then wait and finish. Each action
 * is an ATTACK_BACK_OBJ registered in objingVec and currentDoAttackObjVec. removeAttackBackObj
 * hands finished objects to gameAttack.haveDoneVec, and once both fight bins are idle it fires any
 * pending win or lose.
 */
package your.com91;

import java.util.Vector;

/**
 * Instance fields describe one combat unit; the static methods take the unit as a parameter and
 * share scratch state through gameCanvas and gameAttack.
 */
public class MONSTER {
	static short[] TBY_MonsterStateFrame;
	static int mID;
	static short mAttID = 0;
	static short mFrmID = 0;
	static byte s = 0;
	static ANI_MAP[] TBY_MonsterStateAni = new ANI_MAP[9];
	static String monsterNameGloble = null;
	/**
	 * Shared by all units: gotoBeHitState sets it to 1 for a positive hit value and to 0
	 * otherwise, so it reflects only the latest hit.
	 */
	static byte isBlood = 0;

	/**
	 * Returns 0 when the attribute record has no next form (nextJinID of -1), otherwise 1;
	 * getMonsterJinState calls it twice to look two steps ahead.
	 */
	static byte getMonsterIsCanJin(int monsterID) {
		byte canJin = 1;
		MONSTERATT matt = gameCanvas.getMonsterAtt(monsterID);
		if (matt.nextJinID == -1) {
			canJin = 0;
		}
		return canJin;
	}

	static int getMonsterJinLevel(short monsterID) {
		int jinLevel = gameCanvas.getMonsterAtt(monsterID).nextJinLevel;
		return jinLevel;
	}

	/**
	 * Without an instance it looks the name up by ID and falls back to the literal when no record
	 * exists. With an instance whose monsterID is 0 or whose name is null, it always uses the
	 * attribute record's name. Otherwise it keeps the instance name unless Tool.isStrNull rejects
	 * it.
	 */
	static String getMonsterName(int monsterID, MONSTER m) {
		if (m == null) {
			MONSTERATT matt = gameCanvas.getMonsterAtt(monsterID);
			return matt != null ? matt.monsterName : "未知";
		} else {
			if (m.name == null || (m.monsterID == 0)) {
				return m.monsterAtt.monsterName;
			} else {
				return !Tool.isStrNull(m.name) ? m.name : m.monsterAtt.monsterName;
			}
		}
	}

	/** 怪物用的武器类型 */
	static short getManCanUseWeaponType(short monsterID) {
		return gameCanvas.getMonsterAtt(monsterID).useWeaponID;
	}

	/**
	 * Must run before initMonsterEquip or initMonsterEquipNULL, both of which index into dfdItem;
	 * the array is sized by gameCanvas.dfdCount and starts empty.
	 */
	static void initItem(MONSTER m) {
		m.atkItem = null;
		m.dfdItem = new ITEM[gameCanvas.dfdCount];
	}

	/**
	 * Yields 3 when the unit cannot advance at all, 2 when it can advance once but the next form
	 * cannot, and 1 when at least two advances remain. For example, ID 10 with nextJinID 11, where
	 * 11 has nextJinID -1, gives 2. getMonsterColorArray maps these three values to colours.
	 */
	static int getMonsterJinState(int monsterID) {
		int jinState = 0;
		if (getMonsterIsCanJin(monsterID) == 0) {
			jinState = 3;
		} else {
			int nextMonsterID1 = gameCanvas.getMonsterAtt(monsterID).nextJinID;
			if (getMonsterIsCanJin(nextMonsterID1) == 0) {
				jinState = 2;
			} else {
				jinState = 1;
			}
		}
		return jinState;
	}

	static short getMonsterType(MONSTER m) {
		return m.monsterAtt.monsterType;
	}

	/**
	 * Sprite lookup by image object, always in animation category 0.
	 */
	static ANI_MAP getMonsterAni(MAPMANOBJ monsterImgObj) {
		ANI_MAP ani = gameCanvas.getAniByMAPMANOBJ(monsterImgObj, (byte) 0);
		return ani;
	}

	/**
	 * For model-based units this loads the model's animation through modleDo, first filling
	 * modleIDArray if it is missing; all other units get the category-0 sprite of their attribute
	 * image. isManMonster may create manTypeObj as a side effect, so call it before reading that
	 * field.
	 */
	static ANI_MAP getMonsterAni(MONSTER m) {
		ANI_MAP ani = null;
		if (isManMonster(m)) {
			if (modleDo.isModlePath(m.manTypeObj.srcPath)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
				ani = modleDo.getModleAni(aniModlePath);
			} else {
				ani = gameCanvas.getAniByMAPMANOBJ(m.monsterAtt.monsterImgObj, (byte) 0);
			}
		} else {
			ani = gameCanvas.getAniByMAPMANOBJ(m.monsterAtt.monsterImgObj, (byte) 0);
		}
		return ani;
	}

	/**
	 * Enters state 6 with the frame counters and aT phase reset; drawMonsterMagicAttack later
	 * chooses the phase from currentFrame.
	 */
	static void gotoMagicAttackState(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.state = 6;
		m.currentFrame = 0;
		m.actionID = 0;
		m.frameID = 0;
		m.aT = 0;
		m.currentAttackObj = obj;
		// Attack type 19 carries one entry per target in multyhitBinArray, so the unit's own
		// position in that array is stored for later lookups; every other type stores -1.
		if (obj.attackType == 19) {
			m.attackArrayIndex = (byte) getMonsterArrayIndex(m, obj);
		} else {
			m.attackArrayIndex = -1;
		}
	}

	/**
	 * Linear search over the first Tool.getArrayCount entries of dfdTypeIDArray; the first
	 * matching slot wins and -1 means the type has no defence slot.
	 */
	static short getCurrentDefendItemArrayID(int type) {
		short id = -1;
		int count = Tool.getArrayCount(gameCanvas.dfdTypeIDArray, 0);
		for (int i = 0; i < count; i++) {
			if (gameCanvas.dfdTypeIDArray[i] == type) {
				id = (short) i;
				break;
			}
		}
		return id;
	}

	/**
	 * Frees every category-0 map animation and drops the shared model animation reference.
	 */
	static void releaseAllMonsterAni() {
		gameCanvas.releaseAllMapManAniObj((byte) 0);
		if (gameCanvas.monsterModelAni != null) {
			gameCanvas.monsterModelAni = null;
		}
	}

	/**
	 * Returns the unit to state 0 in its idle pose: model units use base action 2 from modleDo,
	 * sprite units use standAniActID. A null unit is ignored.
	 */
	static void gotoNormalState(MONSTER m) {
		if (m == null) {
			return;
		}
		m.currentFrame = 0;
		if (isManMonster(m)) {
			int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 2);
			m.actionID = (short) actID;
			m.frameID = 0;
		} else {
			m.actionID = m.standAniActID;
			m.frameID = 0;
		}
		m.state = 0;
	}

	/**
	 * -1 in either coordinate marks the saved position as unset, so both must be set for it to
	 * apply.
	 */
	static boolean isUseSaveXY(MONSTER m) {
		return (m.saveX != -1) && (m.saveY != -1);
	}

	static void drawMonsterMoveBack(MONSTER m, ANI_MAP ani, int sx, int sy, int side, byte isDrawLife) {
		// attackX/attackY override the slot position only while both are positive; -1 or 0 means
		// no action position is active.
		if ((m.attackX > 0) && (m.attackY > 0)) {
			sx = m.attackX;
			sy = m.attackY;
		}
		drawRobot(m, ani, sx, sy, side, 0);
	}

	/**
	 * Draws the HP bar and name above a unit, and on each call eases the displayed value lastHp
	 * toward its target lastHp - tempHp. A positive tempHp is pending damage and a negative one
	 * pending healing. Dead units are skipped entirely.
	 */
	static void drawMonsterLifeName(MONSTER m, int sx, int sy) {
		if (m.isAlive == 0) {
			return;
		}
		int speedLineX = sx - 20;
		int speedLineY = sy + 5;
		String name = getMonsterName(m.indexID, m);
		int mmHP = getMonsterAtt(m, 100, 2);
		// Clamps the pending change so the target stays within 0..max. With lastHp 100, tempHp
		// -950 and max 1000, the target of 1050 is cut by setting tempHp to -900.
		if (m.tempHp != 0) {
			int newHP = m.lastHp - m.tempHp;
			if (newHP > mmHP) {
				m.tempHp = m.lastHp - mmHP;
			}
			if (newHP < 0) {
				m.tempHp = m.lastHp;
			}
		}
		// The step is a tenth of the pending amount, or a tenth of max HP when the pending amount
		// exceeds three times max. A step that rounds to 0 becomes 3, and the step never exceeds
		// what is left. With tempHp 200 the steps run 20, 18, 16 and so on; at tempHp 2 the
		// minimum of 3 is capped to 2.
		if (m.tempHp != 0) {
			int oneValue;
			if (Math.abs(m.tempHp) / 3 > mmHP) {
				oneValue = Math.abs(mmHP) / 10;
			} else {
				oneValue = Math.abs(m.tempHp) / 10;
			}
			if (oneValue <= 0) {
				oneValue = 3;
			}
			boolean isZhen;
			if (m.tempHp > 0) {
				isZhen = true;
			} else {
				isZhen = false;
			}
			int step = oneValue;
			if (oneValue > Math.abs(m.tempHp)) {
				step = Math.abs(m.tempHp);
			}
			if (isZhen) {
				m.tempHp -= step;
				m.lastHp -= step;
			} else {
				m.tempHp += step;
				m.lastHp += step;
			}
			if (m.lastHp < 0) {
				m.lastHp = 0;
			}
		}

		int currentLife = m.lastHp;
		// getMonsterAtt reports 0 as 1, so maxLife and maxMana are never 0 and the divisions below
		// cannot divide by zero.
		int maxLife = getMonsterAtt(m, 100, 2);
		if (currentLife > maxLife) {
			currentLife = maxLife;
		}
		int currentMana = getMonsterAtt(m, 101, 3);
		int maxMana = getMonsterAtt(m, 101, 2);
		double per = (double) currentLife / (double) maxLife;
		double mper = (double) currentMana / (double) maxMana;
		// The bar is 40 pixels wide: lastHp 300 of max 1000 gives a fill of 12 pixels over the
		// pale background bar.
		int cLen = (int) (40 * per);
		int manaLength = (int) (40 * mper);

		Tool.myDrawRect(speedLineX + 1, speedLineY + 1, 40, 3, 255, 193, 193);
		Tool.myDrawRect(speedLineX + 1, speedLineY + 1, cLen, 3, 255, 0, 0);
		int color = 7864115;
		// Units of monsterType 4 colour their name by quality tier through getMonsterColor; all
		// others use the fixed colour.
		if (m.monsterType == 4) {
			color = getMonsterColor(m.currentColorType);
		}
		Game.gg.setFont(Game.smallFont);
		int w = Game.smallFont.stringWidth(name);
		// Centres the name over the 40-pixel bar; the small font is swapped in only to measure and
		// draw it and is restored right after.
		GameFont.drawString(Tool.g1, name, (40 - w) / 2 + speedLineX, speedLineY + 4, color);
		Game.gg.setFont(Game.font);
	}

	/**
	 * A unit counts as drawable-alive only while isAlive is set, it has not been rolled off
	 * screen, and its current life reads above 0.
	 */
	static boolean isMonsterAliveDraw(MONSTER m) {
		return (m.isAlive != 0) && (!m.isBeRoll) && (getMonsterAtt(m, 100, 3) > 0);
	}

	static void drawMonsterNormalState(MONSTER m, ANI_MAP ani, int sx, int sy, int side, byte isDrawLife) {
		// A kept pose, when both parts are set, overrides whatever action and frame the update
		// step chose.
		if ((m.keepActID != -1) && (m.keepFrameID != -1)) {
			m.actionID = (short) m.keepActID;
			m.frameID = (short) m.keepFrameID;
		}
		// While rolling (state 13) the unit is frozen on the last frame of its be-hit action,
		// taken from the model data or from beHitAniActID.
		if (m.state == 13) {
			int beHitActID = -1;
			if (isManMonster(m)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				beHitActID = modleDo.getCurrentModleIDArrayBeHitActionID(m.manTypeObj.modleIDArray);
			} else {
				beHitActID = m.beHitAniActID;
			}
			if ((beHitActID != -1) && (beHitActID != m.actionID)) {
				m.actionID = (short) beHitActID;
				m.frameID = (short) (ANI_MAP.getActionFrames(ani, m.actionID) - 1);
			}
		}
		if (isMonsterAliveDraw(m)) {
			drawRobot(m, ani, sx, sy, side, 1);
		} else {
			// Dead units show their shadow plus action 1 of gameAttack.mubeiAni in place of the
			// body; units rolled away draw nothing.
			if (!m.isBeRoll) {
				Image imgShan = gameCanvas.getMonsterSandow(m);
				Tool.drawImage(imgShan, sx - imgShan.getWidth() / 2, sy - imgShan.getHeight() / 2, 0, 0, imgShan.getWidth(), imgShan.getHeight(), 1, 1);
				ANI_MAP.draw(gameAttack.mubeiAni, sx, sy, 1, 0, 0);
			}
		}
	}

	/**
	 * Enters state 3 with the death animation counter at 0 and registers the object in both
	 * tracking vectors; updateDeadState removes it again when the animation ends.
	 */
	static void gotoDeadState(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.state = 3;
		m.tempDeadAttackFrame = 0;
		m.deadAttackFrame = 0;
		m.isBeRoll = false;
		m.currentAttackObj = obj;
		m.objingVec.addElement(obj);
		m.currentDoAttackObjVec.addElement(obj);
	}

	/**
	 * beHitFrame counts down from the 10 set by gotoBeHitState while beHitFrame2 counts up. At 0
	 * the unit returns to normal before the queued hits are flushed. That order matters because a
	 * queued death or roll switches the state again, and resetting afterwards would overwrite it.
	 */
	static void updateBeHitState(MONSTER m) {
		m.beHitFrame--;
		m.beHitFrame2++;
		if (m.beHitFrame <= 0) {
			gameCanvas.isBomb = 0;
			gotoNormalState(m);
			delAllBEHitBackObj(m, true);
		}
	}

	/**
	 * Draws the overlay animation started by gotoMONSTER_PLAY_STATE at the frame in
	 * monsterAniPlayFrame. aniPos picks the anchor: 0 at the top of the unit's frame, 1 at its
	 * feet and 2 at mid-height. Any other value draws at the origin.
	 */
	static void drawMonsterAniPlay(MONSTER m, ANI_MAP monsterAni, int sx, int sy, int side) {
		int frameID = m.monsterAniPlayFrame;
		int actionID = 0;
		ANI_MAP ani = m.monsterPlayAni;
		int pos = m.currentAttackObj.aniPos;
		int aniX = 0;
		int aniY = 0;
		int[] wh = ANI_MAP.getFrameWidthHeight(monsterAni, m.actionID, 0);
		switch (pos) {
		case 0:
			aniX = sx;
			aniY = sy - wh[1];
			break;
		case 1:
			aniX = sx;
			aniY = sy;
			break;
		case 2:
			aniX = sx;
			aniY = sy - wh[1] / 2;
			break;
		}
		ANI_MAP.draw(ani, aniX, aniY, actionID, frameID, Tool.isHMirror(side * -1));
	}

	static void drawMonsterAttackBeHit(MONSTER m, ANI_MAP ani, int sx, int sy, int side) {
		// Dead or rolled units are not drawn in this state. When needShake is set the body is
		// pushed 6 pixels toward its side.
		if ((m.isAlive != 0) && (!m.isBeRoll)) {
			int randomX = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(3);
			int randomY = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(3);
			int offsetX;
			if (!m.needShake) {
				offsetX = 0;
			} else {
				offsetX = side * 6;
			}
			drawRobot(m, ani, sx + offsetX, sy + 0, side, 1);
		}
	}

	/**
	 * Clears status 11 first, then enters the technique display in state 14; exitTecShow undoes it
	 * by finishing the object and releasing attack type 23.
	 */
	static void gotoTecShow(MONSTER m, ATTACK_BACK_OBJ obj) {
		STATEOBJ sObj = getStateObjByStateID(m, 11);
		if (sObj != null) {
			gameAttack.removeStateObjFromMonster(m, 11);
		}
		m.nextCallObjIndex = -1;
		m.currentAttackObj = obj;
		gameAttack.beginTecShowObjIsCanDo(obj);
		m.currentDoAttackObjVec.addElement(obj);
		m.state = 14;
	}

	static void exitTecShow(MONSTER m) {
		// Acts only while a current object exists, so a repeated call does nothing.
		if (m.currentAttackObj != null) {
			gameAttack.overTecShowObj(m.currentAttackObj);
			m.currentAttackObj = null;
			removeAttackBackObj(m, 23);
			gotoNormalState(m);
		}
	}

	/**
	 * Returns true only when it has just created manTypeObj from a model path in the attribute
	 * image. A unit that already has manTypeObj, no attribute record or a non-model path gets
	 * false.
	 */
	static boolean isManMonster2(MONSTER m) {
		boolean result = false;
		if ((m.monsterAtt == null) || (m.monsterAtt.monsterImgObj == null)) {
			return result;
		}
		if (modleDo.isModlePath(m.monsterAtt.monsterImgObj.srcPath) && (m.manTypeObj == null)) {
			m.manTypeObj = new MAPMANOBJ();
			m.manTypeObj.srcPath = m.monsterAtt.monsterImgObj.srcPath;
			m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.monsterAtt.monsterImgObj.srcPath);
			result = true;
		}
		return result;
	}

	/**
	 * Decides whether a unit is drawn from model data, creating or borrowing manTypeObj when
	 * needed. A unit with manTypeObj, modleIDArray and a nonzero monsterID is true at once. For
	 * example, monsterID 5 with no manTypeObj and a model path goes through isManMonster2, which
	 * creates the object and returns true; later calls then take the fast path. The main unit
	 * (monsterID 0) borrows the main character's or the saved old character's manTypeObj,
	 * depending on team control.
	 */
	static boolean isManMonster(MONSTER m) {
		boolean result = true;
		if ((m.manTypeObj == null) || (m.manTypeObj.modleIDArray == null) || (m.monsterID == 0)) {
			if (((m.manTypeObj == null) && (m.indexID != gameCanvas.mainMonster.indexID)) || (m.monsterID != 0)) {
				result = isManMonster2(m);
			} else if ((m.manTypeObj != null) && !modleDo.isModlePath(m.manTypeObj.srcPath)) {
				result = isManMonster2(m);
			} else if (m.indexID == gameCanvas.mainMonster.indexID) {
				if (teamManage.isCanOperateByTeam()) {
					m.manTypeObj = gameCanvas.mainMan.manTypeObj;
				} else {
					m.manTypeObj = teamManage.oldMainMan.manTypeObj;
				}
			}
		}
		return result;
	}

	/**
	 * Model units draw with their part ID array. When the path is a model path the supplied
	 * animation is replaced by the model animation. Other units draw their manTypeObj's category-1
	 * animation if they have one, else the supplied one. Mirroring comes from the reversed side.
	 */
	static void drawMonsterAni2(MONSTER m, ANI_MAP ani, int sx, int sy, int side) {
		if (isManMonster(m)) {
			if (modleDo.isModlePath(m.manTypeObj.srcPath)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
				ani = modleDo.getModleAni(aniModlePath);
			}
			ANI_MAP.drawModleAni(ani, sx, sy, m.actionID, m.frameID, Tool.isHMirror(side * -1), m.manTypeObj.modleIDArray);
		} else {
			ANI_MAP.drawModleAni(m.manTypeObj != null ? gameCanvas.getAniByMAPMANOBJ(m.manTypeObj, (byte) 1) : ani, sx, sy, m.actionID, m.frameID, Tool.isHMirror(side * -1), null);
		}
	}

	/**
	 * Draws the unit and everything attached to it, layer by layer. It returns at once while
	 * isHaveDraw is set; initMonsterAttackData clears that flag. It also records the drawn
	 * position in currentX/currentY, which gotoMONSTER_ROLL_STATE uses as a start point, and
	 * queues a nameShowBin for name drawing.
	 */
	static void drawMonsterAni(MONSTER m, ANI_MAP ani, int sx, int sy, int side) {
		if (m.isHaveDraw) {
			return;
		}
		m.currentX = sx;
		m.currentY = sy;
		m.isHaveDraw = true;
		nameShowBin bin = new nameShowBin();
		bin.showX = sx;
		bin.showY = sy;
		bin.m = m;
		gameAttack.nameShowBinVec.addElement(bin);
		STATEOBJ[] stateObjArray = getMonsterStateObjArray(m);
		// A small random jitter is applied while the hit spark plays, and a larger one while
		// tecShowObj shakes the screen.
		if (m.beAttackFrame >= 0) {
			int offsetX = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(2);
			int offsetY = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(2);
			sx = sx + offsetX;
			sy = sy + offsetY;
		}
		if (tecShowObj.screenShakeFrame > 0) {
			int ox = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
			int oy = (Tool.getRandom(2) == 0 ? 1 : -1) * Tool.getRandom(4);
			sx = sx + ox;
			sy = sy + oy;
		}
		// Status effects flagged as back layers go behind the body and afterimages; the call after
		// the body draws the front layers.
		drawMonsterState(m, sx, sy, side, stateObjArray, (byte) 1);

		// Afterimages are drawn oldest entry last and get fainter toward the end of the list. With
		// four points the alpha runs 160, 120, 80 and 40 for entries 0 to 3. Points still in their
		// start delay, or sitting on the unit itself, are skipped, and the alpha is reset to
		// opaque after each one.
		if ((m.canyingVec != null) && (!m.isShan)) {
			int size = m.canyingVec.size();
			for (int i = size - 1; i >= 0; i--) {
				int[] array = (int[]) m.canyingVec.elementAt(i);
				if (array[2] <= 0) {
					int xx = array[0];
					int yy = array[1];
					if ((xx != sx) || (yy != sy)) {
						Game.gg.mPaint.setAlpha((size - i) * 40);
						drawMonsterAni2(m, ani, xx, yy, side);
						Game.gg.mPaint.setAlpha(0xFF);
					}
				}
			}
		}

		drawMonsterAni2(m, ani, sx, sy, side);

		drawMonsterState(m, sx, sy, side, stateObjArray, (byte) 0);

		if (m.tecNameShowFrame > 0) {
			// The bubble sits one frame height above the feet for sprite units, and a fixed 60
			// pixels above for model units.
			int key = ANI_MAP.getFrameWidthHeight(ani, m.actionID, 0)[1];
			if (isManMonster(m)) {
				key = 60;
			}
			drawTecQiPao(m.tecName, sx, sy - key);
		}
		if (isNeedNumberShow(m)) {
			drawMonsterNumber(m, sx, sy);
		}
		if (m.monsterPlayAni != null) {
			drawMonsterAniPlay(m, ani, sx, sy, side);
		}
		// beAttackFrame is advanced here in the draw path, not in updateMonster, and drops back to
		// -1 after the last frame of beiji1Ani action 0.
		if (m.beAttackFrame >= 0) {
			int actID = 0;
			int frameID = m.beAttackFrame;
			ANI_MAP.draw(gameAttack.beiji1Ani, sx, sy - 20, actID, frameID, 0);
			m.beAttackFrame++;
			if (m.beAttackFrame >= ANI_MAP.getActionFrames(gameAttack.beiji1Ani, actID)) {
				m.beAttackFrame = -1;
			}
		}
		if (gameAttack.needDrawFightStateStr()) {
			int fSx = sx;
			int fSy = sy - 70;
			if (m.playerBin != null) {
				gameAttack.drawPlayerBinFightStr(m.playerBin, fSx, fSy);
			}
		}
	}

	/**
	 * Builds a 108 by 34 bubble centred on sx with its bottom edge at sy, from 20 by 20 corner
	 * tiles and 10-pixel edge columns of tecQiPao.png. The image is loaded once on first use.
	 */
	static void drawTecQiPao(String tecName, int sx, int sy) {
		if (gameCanvas.imgTecQiPaoKuang == null) {
			gameCanvas.imgTecQiPaoKuang = Tool.createImage(gameCanvas.imgTecQiPaoKuang, "tecQiPao.png");
		}
		int w = 108;
		int h = 34;
		int x = sx - w / 2;
		int y = sy - h;
		int dy = 0;
		int col = 16777215;
		Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 5, y + 14, 20, 20, 0, 0, dy, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x, y, 20, 20, 5, 0, dy, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + w - 20 - 6, y + 14, 20, 20, 2, 0, dy, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + w - 20, y, 20, 20, 4, 0, dy, Tool.MAKERGB(255, 0, 255));
		// 72 / 10 gives 7 columns covering x+18 to x+88. Column 3 takes its lower tile from a
		// different source cell. The 2-pixel strip below fills the gap up to 90, because 106 > 88.
		int size = 72 / 10;
		for (int i = 0; i < size; i++) {
			Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 18 + (i * 10), y - 5, 10, 20, 3, 20, dy, Tool.MAKERGB(255, 0, 255));
			if (i == 3) {
				Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 18 + (i * 10), y + h - 20, 10, 20, 0, 70, dy, Tool.MAKERGB(255, 0, 255));
			} else {
				Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 18 + (i * 10), y + h - 20, 10, 20, 0, 20, dy, Tool.MAKERGB(255, 0, 255));
			}
		}
		if ((w - 2) > (18 + (size * 10))) {
			Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 18 + (size * 10), y - 5, 2, 20, 3, 20, dy, Tool.MAKERGB(255, 0, 255));
			Tool.tby_drawpicFlip(gameCanvas.imgTecQiPaoKuang, x + 18 + (size * 10), y + h - 20, 2, 20, 0, 20, dy, Tool.MAKERGB(255, 0, 255));
		}

		Tool.MyDrawRect2(x + 18, y + 18, 72, -2, col);
		// The text is centred in the box by its measured width and the font height.
		Tool.drawChatInfomation(tecName, x + (w - GameFont.stringWidth(tecName)) / 2, y + (h - GameFont.getHeight()) / 2, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, x + (w - GameFont.stringWidth(tecName)) / 2, y + (h - GameFont.getHeight()) / 2, w, h, "257292");
	}

	/**
	 * Draws the shadow centred on the position, then the unit; a unit that gameAttack reports as
	 * disappeared draws neither.
	 */
	static void drawRobot(MONSTER m, ANI_MAP ani, int sx, int sy, int side, int drawFlag) {
		int ox = 0;
		int oy = 0;
		int[] wh = ANI_MAP.getFrameWidthHeight(ani, m.actionID, m.frameID);
		if (!gameAttack.isDisappear(m)) {
			Image imgShan = gameCanvas.getMonsterSandow(m);
			Tool.drawImage(imgShan, sx - imgShan.getWidth() / 2, sy - imgShan.getHeight() / 2, 0, 0, imgShan.getWidth(), imgShan.getHeight(), 1, 1);
			drawMonsterAni(m, ani, sx + ox, sy + oy, side);
		}
	}

	static void drawMonsterCHANGE_AWARD_STATE(MONSTER m, ANI_MAP ani, int sx, int sy, int side, boolean isOurFightBin) {
		// Position comes from attackX/attackY, which updateCHANGE_AWARD_STATE moves each tick; the
		// passed coordinates are ignored.
		drawRobot(m, ani, m.attackX, m.attackY, side, 0);
	}

	static void drawMonsterAttackState(MONSTER m, ANI_MAP ani, int sx, int sy, int side, boolean isOurFightBin) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		if (obj != null) {
			int xx = m.attackX;
			int yy = m.attackY;
			// Outside the begin and over phases the drawn frame follows currentFrame, so the
			// attack logic, not the tick-based timer in updateMonster, sets the pose.
			if ((m.normalAttack_STATE != NA_BEGIN) && (m.normalAttack_STATE != NA_OVER)) {
				m.frameID = (short) m.currentFrame;
			}
			drawRobot(m, ani, xx, yy, side, 0);
		}
	}

	/** 死亡状态 */
	static void drawMonsterDead(MONSTER m, ANI_MAP ani, int sx, int sy, int side) {
		// Shadow plus action 0 of gameAttack.mubeiAni at deadAttackFrame, which updateDeadState
		// advances and then holds on its last frame.
		Image imgShan = gameCanvas.getMonsterSandow(m);
		Tool.drawImage(imgShan, sx - imgShan.getWidth() / 2, sy - imgShan.getHeight() / 2, 0, 0, imgShan.getWidth(), imgShan.getHeight(), 1, 1);
		ANI_MAP.draw(gameAttack.mubeiAni, sx, sy, 0, m.deadAttackFrame, 0);
	}

	/**
	 * Main draw dispatcher for a unit in battle, chosen by state. A set saved position overrides
	 * the slot position for all states.
	 */
	static void drawMonsterAttack(MONSTER m, ANI_MAP ani, int sx, int sy, int side, boolean isOurFightBin, byte isDrawLife) {
		if (isUseSaveXY(m)) {
			sx = m.saveX;
			sy = m.saveY;
		}
		// The facing is taken from the caller only when no roll is in progress, because the roll
		// flips m.side when it bounces off screen edges.
		if (m.roll_count == 0) {
			m.side = (byte) side;
		}
		byte isR = gameCanvas.isRobot(m.monsterID);
		m.isInAttack = 1;
		switch (m.state) {
		case 0:
		case 14:
			// Units flagged by gameCanvas.isRobot are lifted 5 pixels and bob by half of bbFrame.
			if (isR == 1) {
				sy -= 5;
				sy += m.bbFrame / 2;
			}
			// The action position is checked after the start-of-attack position, so when both are
			// set the action position wins.
			if ((m.oldAttackX > 0) && (m.oldAttackY > 0)) {// 怪开始攻击的坐标
				sx = m.oldAttackX;
				sy = m.oldAttackY;
			}
			if ((m.attackX > 0) && (m.attackY > 0)) {// 怪攻击中的坐标
				sx = m.attackX;
				sy = m.attackY;
			}
			drawMonsterNormalState(m, ani, sx, sy, side, isDrawLife);
			break;
		case 1:// 攻击动作
			drawMonsterAttackState(m, ani, sx, isR == 1 ? sy - 5 : sy, side, isOurFightBin);
			break;
		case 2:// 被打时候的动作
			if (isR == 1) {
				sy -= 5;
			}
			if ((m.oldAttackX > 0) && (m.oldAttackY > 0)) {
				sx = m.oldAttackX;
				sy = m.oldAttackY;
			}
			if ((m.attackX > 0) && (m.attackY > 0)) {
				sx = m.attackX;
				sy = m.attackY;
			}
			drawMonsterAttackBeHit(m, ani, sx, sy, side);
			break;
		case 3:
			if ((m.attackX > 0) && (m.attackY > 0)) {
				sx = m.attackX;
				sy = m.attackY;
			}
			drawMonsterDead(m, ani, sx, sy, side);
			break;
		case 4:
		case 7:
			drawMonsterNormalState(m, ani, sx, sy, side, (byte) 0);
			break;
		case 6:// 范围攻击
			drawMonsterMagicAttack(m, ani, sx, isR == 1 ? sy - 5 : sy, side, isOurFightBin);
			break;
		case 10:// 对换动作
			drawMonsterCHANGE_AWARD_STATE(m, ani, sx, isR == 1 ? sy - 5 : sy, side, isOurFightBin);
			break;
		case 12:
			drawMonsterMoveBack(m, ani, sx, sy, side, (byte) 0);
			break;
		case 13:// 被滚状态
			// Rolling units draw at their own roll offset, and their facing flips randomly each
			// frame to give a tumbling look.
			sx = m.rollOffsetX;
			sy = m.rollOffsetY;
			int ss = side;
			if (Tool.getRandom(2) == 0) {
				ss = (ss * -1);
			}
			drawMonsterNormalState(m, ani, sx, sy, ss, (byte) 0);
			break;
		case 15:
			if (isR == 1) {
				sy -= 5;
				sy += m.bbFrame / 2;
			}
			if ((m.oldAttackX > 0) && (m.oldAttackY > 0)) {
				sx = m.oldAttackX;
				sy = m.oldAttackY;
			}
			// The escaping unit is drawn facing away from its usual side.
			drawMonsterNormalState(m, ani, sx, sy, (side * -1), (byte) 0);
			break;
		}
	}

	/**
	 * Pushes the slot's display offset out to the frame width plus 30 so updateAppearState can
	 * slide it back in 20 at a time. A 50-pixel-wide frame starts at 80 and arrives after four
	 * updates. The offset array holds bytes, so values above 127 wrap when cast.
	 */
	static void gotoAppearState(MONSTER m, ATTACK_BACK_OBJ obj) {
		ANI_MAP ani = getMonsterAni(m);
		int[] wh = ANI_MAP.getFrameWidthHeight(ani, m.actionID, m.frameID);
		FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
		byte[] offsetArray = gameAttack.getOffsetArray(cfb, obj.indexBin.isFuzhu);
		offsetArray[obj.indexBin.index] = (byte) (wh[0] + 30);
		gameAttack.releaseMonsterStateObjVec(m);
		m.currentAttackObj = obj;
		m.state = 4;
	}

	/**
	 * Matches by object identity within the first Tool.getArrayCount entries; -1 means the unit is
	 * not among the multi-hit targets.
	 */
	static int getMonsterArrayIndex(MONSTER m, ATTACK_BACK_OBJ obj) {
		int count = Tool.getArrayCount(obj.multyhitBinArray, 0);
		for (int i = 0; i < count; i++) {
			if (m == obj.multyhitBinArray[i].attackMonster) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Drains the queued be-hit objects from the front; the i-- and i++ pair keeps the index at 0
	 * while the vector shrinks. With ck true, the first fatal entry stops the loop and sends the
	 * unit into death (type 2) or a roll (type 28), leaving that entry queued. The later call with
	 * ck false drains the rest, marking the unit dead or rolled away. Each drained object goes to
	 * haveDoneVec.
	 */
	static void delAllBEHitBackObj(MONSTER m, boolean ck) {
		int size = m.currentBeHitObjVec.size();
		int i = 0;
		while (size > 0) {
			ATTACK_BACK_OBJ tempObj = (ATTACK_BACK_OBJ) m.currentBeHitObjVec.elementAt(i);
			if ((tempObj.isDead == 1) && ck) {
				if (tempObj.isRoll == 0) {
					ATTACK_BACK_OBJ attackObj = new ATTACK_BACK_OBJ();
					attackObj.attackType = 2;
					gotoDeadState(m, attackObj);
				} else {
					ATTACK_BACK_OBJ attackObj = new ATTACK_BACK_OBJ();
					attackObj.attackType = 28;
					gotoMONSTER_ROLL_STATE(m, attackObj);
				}
				break;
			}
			if (tempObj.isDead == 1) {
				m.isAlive = 0;
			}
			if (tempObj.isRoll == 1) {
				m.isAlive = 0;
				m.isBeRoll = true;
			}
			gameAttack.haveDoneVec.addElement(tempObj);
			m.currentBeHitObjVec.removeElementAt(i);
			i--;
			size--;
			i++;
		}
	}

	/**
	 * Moves the unit 8 pixels per axis per tick toward the target and clamps on overshoot. From x
	 * 100 to 117 it goes 108, 116, then 117.
	 */
	static void updateCHANGE_AWARD_STATE(MONSTER m) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
		if (m.attackX < m.targetX) {
			m.attackX += 8;
			if (m.attackX > m.targetX) {
				m.attackX = m.targetX;
			}
		}
		if (m.attackX > m.targetX) {
			m.attackX -= 8;
			if (m.attackX < m.targetX) {
				m.attackX = m.targetX;
			}
		}
		if (m.attackY < m.targetY) {
			m.attackY += 8;
			if (m.attackY > m.targetY) {
				m.attackY = m.targetY;
			}
		}
		if (m.attackY > m.targetY) {
			m.attackY -= 8;
			if (m.attackY < m.targetY) {
				m.attackY = m.targetY;
			}
		}
		// Both units of a swap run this. Only the one that arrives second sees both in state 0, so
		// the position exchange and the release of both type-22 objects happen once.
		if ((m.attackX == m.targetX) && (m.attackY == m.targetY)) {
			gotoNormalState(m);
			MONSTER manMonster = gameAttack.getMonsterByFightIndexBin(cfb, new fightIndexBin(obj.oldManIndex));
			MONSTER petMonster = gameAttack.getMonsterByFightIndexBin(cfb, new fightIndexBin(obj.oldPetIndex));
			if ((manMonster.state == 0) && (petMonster.state == 0)) {
				gameAttack.doATTACK_SCREEN_DO_CHANGEPOS2(obj);
				removeAttackBackObj(manMonster, 22);
				if (manMonster.currentAttackObj != null) {
					manMonster.objingVec.removeElement(manMonster.currentAttackObj);
				}
				removeAttackBackObj(petMonster, 22);
				if (petMonster.currentAttackObj != null) {
					petMonster.objingVec.removeElement(petMonster.currentAttackObj);
				}
			}
		}
	}

	/**
	 * Moves 20 pixels diagonally each tick. Passing more than 30 pixels beyond a horizontal screen
	 * edge flips side, and beyond a vertical edge flips rollKey. Each exit counts one bounce, and
	 * after the third the unit is marked dead and rolled away, its type-28 object is released, and
	 * its be-hit queue is drained without death checks.
	 */
	static void updateMONSTER_ROLL_STATE(MONSTER m) {
		int speed = 20;
		ATTACK_BACK_OBJ currentAttackObj = m.currentAttackObj;
		int rollKey = m.rollKey;
		if (m.side == -1) {// 左
			if (rollKey == 0) {// 上
				m.rollOffsetX -= speed;
				m.rollOffsetY -= speed;// 上
			} else {
				m.rollOffsetX -= speed;
				m.rollOffsetY += speed;// 下
			}
		} else {// 右
			if (rollKey == 0) {
				m.rollOffsetX += speed;
				m.rollOffsetY -= speed;// 上
			} else {
				m.rollOffsetX += speed;
				m.rollOffsetY += speed;// 下
			}
		}
		int sx = m.rollOffsetX;
		int sy = m.rollOffsetY;
		boolean isOver = false;
		if ((sx < -30) || (sy < -30) || (sy > (Tool.getScreenHeight() + 30)) || (sx > (Tool.getScreenWidth() + 30))) {
			if ((sx < -30) || (sx > (Tool.getScreenWidth() + 30))) {// 左右出屏幕
				m.side *= -1;
			}
			if ((sy < -30) || (sy > (Tool.getScreenHeight() + 30))) {// 上下出屏幕
				m.rollKey = rollKey == 0 ? 1 : 0;
			}
			m.roll_count++;
		}
		if (m.roll_count >= 3) {
			isOver = true;
			m.roll_count = 0;
		}
		if (isOver) {
			m.isAlive = 0;
			m.isBeRoll = true;
			m.objingVec.removeElement(m.currentAttackObj);
			gotoNormalState(m);
			removeAttackBackObj(m, 28);
			delAllBEHitBackObj(m, false);// 滚动
		}
	}

	/**
	 * The start point is the saved stand point if set, else the saved teleport point, else the
	 * last drawn position when both are still 0. The first diagonal step of 20 is applied here,
	 * with rollKey chosen at random.
	 */
	static void gotoMONSTER_ROLL_STATE(MONSTER m, ATTACK_BACK_OBJ obj) {
		int speed = 20;
		m.currentAttackObj = obj;
		m.state = 13;
		m.currentDoAttackObjVec.addElement(obj);
		m.objingVec.addElement(obj);
		int key = Tool.getRandom(2);
		m.rollKey = key;
		int sx = 0;
		int sy = 0;
		if ((m.saveTsX != -1) && (m.saveTsY != -1)) {
			sx = m.saveTsX;
			sy = m.saveTsY;
		}
		if ((m.saveX != -1) && (m.saveY != -1)) {
			sx = m.saveX;
			sy = m.saveY;
		}
		if ((sx == 0) && (sy == 0)) {
			sx = m.currentX;
			sy = m.currentY;
		}
		if (m.side == -1) {// 左
			if (key == 0) {// 上
				sx -= 20;
				sy -= 20;
			} else {// 下
				sx -= 20;
				sy += speed;
			}
		} else {// 右
			if (key == 0) {// 上
				sx += speed;
				sy -= 20;
			} else {// 下
				sx += speed;
				sy += speed;
			}
		}
		m.rollOffsetX = sx;
		m.rollOffsetY = sy;
	}

	/** 是否所有单元都做完动作了 */
	static boolean isAllMonsterDoOver(FIGHT_BIN fb) {
		boolean result = true;
		if (fb == null) {
			return result;
		}
		for (int i = 0; i < fb.monsterArray.length; i++) {
			MONSTER m = fb.monsterArray[i];
			if (m != null) {
				int size = m.currentDoAttackObjVec.size();
				if (size > 0) {
					return false;
				} else {
					if ((m.state == 2) || (m.state == 13) || (m.state == 3)) {
						return false;
					}
				}
			}
		}
		return result;
	}

	/** 怪物逃跑状态更新 */
	static void updateMONSTER_ESCAPE_STATE(MONSTER m) {
		m.escapeFrame--;
		if (m.escapeFrame <= 0) {
			gotoNormalState(m);
			ATTACK_BACK_OBJ obj = m.currentAttackObj;
			removeAttackBackObj(m, 7);
			m.objingVec.removeElement(obj);
			if (m.currentAttackObj.isEscape == 1) {
				FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
				delAllMonsterHaveDone(m);
				fb.monsterArray[obj.indexBin.index] = null;
				if ((m.monsterID == 0) && (m.indexID == gameCanvas.mainMonster.indexID)) {
					gameCanvas.normalFightOver = 3;
					gameCanvas.exitAttackScreen("555");
				}
			} else {
				if ((m.monsterID == 0) && (m.indexID == gameCanvas.mainMonster.indexID)) {// 主角逃跑失败
					gameCanvas.addAutoHintInGame("逃跑失败");
				}
			}
			m.currentAttackObj = null;
		}
	}

	/**
	 * Enters state 15 for 20 ticks with base action 1 for model units, or action 0 otherwise.
	 */
	static void gotoMONSTER_ESCAPE_STATE(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.objingVec.addElement(obj);
		m.currentDoAttackObjVec.addElement(obj);
		m.currentAttackObj = obj;
		m.state = 15;
		m.escapeFrame = 20;// 逃跑状态保持多长时间

		if (isManMonster(m)) {
			int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 1);
			m.actionID = (short) actID;
			m.frameID = 0;
		} else {
			m.actionID = 0;
			m.frameID = 0;
		}
	}

	/**
	 * Clears the kept pose, saved teleport point and afterimages, then either finishes at once or
	 * starts walking back to the stand slot in state 12. It finishes at once, releasing attack
	 * type 27, when the unit is dead or rolled, when the object requests a check and needGo is
	 * false, when the unit has no walk motion, or when it is already home or never left.
	 */
	static void gotoMONSTER_MOVEBACK_STATE(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.keepActID = -1;
		m.keepFrameID = -1;
		m.saveTsX = -1;
		m.saveTsY = -1;
		m.canyingVec = null;
		m.moveBackObj = obj;
		m.objingVec.addElement(obj);
		m.currentDoAttackObjVec.addElement(obj);
		if ((m.isAlive != 0) && (!m.isBeRoll)) {
			STATEOBJ sObj = getStateObjByStateID(m, 11);
			if (sObj != null) {
				gameAttack.removeStateObjFromMonster(m, 11);
			}
			if ((obj.movebackNeedCheck == 1) && (!m.needGo)) {
				gotoNormalState(m);
				m.objingVec.removeElement(obj);
				removeAttackBackObj(m, 27);
			} else {
				boolean isR = false;
				// A model unit cannot walk when its go frame is -1; the main unit with no weapon
				// uses modleDo.noWeaponGoFrame in place of its own. Sprite units cannot walk
				// without a move action.
				if (isManMonster(m)) {
					if (modleDo.isModlePath(m.manTypeObj.srcPath)) {
						if (m.manTypeObj.modleIDArray == null) {
							m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
						}
						int goFrame = modleDo.getCurrentModleIDArrayGoFrame(m.manTypeObj.modleIDArray);
						if ((m.atkItem == null) && (m.monsterID == 0)) {
							goFrame = modleDo.noWeaponGoFrame;
						}
						if (goFrame == -1) {
							isR = true;
						}
					} else {
						if (m.moveAniActID == -1) {
							isR = true;
						}
					}
				} else {
					if (m.moveAniActID == -1) {
						isR = true;
					}
				}
				if (isR) {
					gotoNormalState(m);
					m.objingVec.removeElement(obj);
					removeAttackBackObj(m, 27);
				} else {
					FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
					int standX = gameAttack.getMonsterX(fb, obj.indexBin);
					int standY = gameAttack.getMonsterY(fb, obj.indexBin);
					// At least one action coordinate above 0 means the unit actually moved away,
					// so there is a path to walk back.
					if (((m.attackX != standX) || (m.attackY != standY)) && ((m.attackX > 0) || (m.attackY > 0))) {
						m.targetX = (short) standX;
						m.targetY = (short) standY;
						m.currentAttackObj = obj;
						m.state = 12;
						if (isManMonster(m)) {
							// Called for its side effect of filling modleIDArray; the returned
							// animation is not needed.
							getMonsterAni(m);
							if (m.manTypeObj.modleIDArray == null) {
								m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
							}
							int backFrame = modleDo.getCurrentModleIDArrayBackFrame(m.manTypeObj.modleIDArray);
							if ((m.atkItem == null) && (m.monsterID == 0)) {
								backFrame = modleDo.noWeaponGoBackFrame;
							}
							boolean isShan = isShanMove(m.manTypeObj.modleIDArray);
							m.isShan = isShan;
							if (m.isShan) {
								m.shanFrame = 10;
								m.shanActFrame = backFrame;
							}
							// With a back frame the unit walks back in base action 3, and
							// updateMONSTER_MOVEBACK_STATE pins that frame each tick. Without one
							// it walks in base action 1 from frame 0.
							if (backFrame != -1) {
								m.backFrame = backFrame;
								int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 3);
								m.frameID = (short) backFrame;
								if (m.frameID == -1) {
									m.frameID = 0;
								}
								m.actionID = (short) actID;
								m.currentFrame = m.frameID;
							} else {
								int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 1);
								m.actionID = (short) actID;
								m.frameID = 0;
							}
						} else {
							m.actionID = m.moveAniActID;
							m.frameID = 0;
						}
					} else {
						gotoNormalState(m);
						m.objingVec.removeElement(obj);
						removeAttackBackObj(m, 27);
					}
				}
			}
		} else {
			m.objingVec.removeElement(obj);
			removeAttackBackObj(m, 27);
		}
	}

	/** 怪物的动画状态 */
	static void gotoMONSTER_PLAY_STATE(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.monsterAniPlayFrame = 0;
		m.currentAttackObj = obj;
		String aniPath = obj.aniPath;
		m.monsterPlayAni = ANI_MAP.loadAni(m.monsterPlayAni, aniPath);
		m.aniPlayerObj = obj;
	}

	/** 怪物交换位置状态 */
	static void gotoCHANGE_AWARD_STATE(MONSTER m, ATTACK_BACK_OBJ obj, int oldArrayIndex, int newArrayIndex) {
		m.currentAttackObj = obj;
		m.objingVec.addElement(obj);
		m.currentDoAttackObjVec.addElement(obj);
		FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
		m.state = 10;
		m.currentFrame = 0;
		m.attackX = gameAttack.getMonsterX(fb, new fightIndexBin(oldArrayIndex));
		m.attackY = gameAttack.getMonsterY(fb, new fightIndexBin(oldArrayIndex));
		m.targetX = gameAttack.getMonsterX(fb, new fightIndexBin(newArrayIndex));
		m.targetY = gameAttack.getMonsterY(fb, new fightIndexBin(newArrayIndex));
		if (isManMonster(m)) {
			int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 1);
			m.actionID = (short) actID;
			m.frameID = 0;
		} else {
			m.actionID = 0;
			m.frameID = 0;
		}
	}

	/** 怪物进入普通攻击状态 */
	static void gotoMonsterAttackState(MONSTER m, ATTACK_BACK_OBJ obj) {
		STATEOBJ sObj = getStateObjByStateID(m, 11);
		if (sObj != null) {
			gameAttack.removeStateObjFromMonster(m, 11);
		}
		m.nextCallObjIndex = -1;
		m.attackObj = obj;
		m.currentAttackObj = obj;
		m.state = 1;
		m.currentFrame = 0;
		m.attackArrayIndex = -1;
		FIGHT_BIN fb = gameAttack.getFightBin(obj.side);
		// 设置攻击点坐标
		m.attackX = gameAttack.getMonsterX(fb, obj.indexBin);
		m.attackY = gameAttack.getMonsterY(fb, obj.indexBin);
		if (isManMonster(m)) {
			int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 2);
			m.actionID = (short) actID;
			m.frameID = 0;
		} else {
			m.actionID = 0;
			m.frameID = 0;
		}
		// Hands the follow-up object index to the target so the target knows which object comes
		// next.
		if (obj.nextCallObjIndex != -1) {
			FIGHT_BIN targetFb = gameAttack.getFightBin(obj.targetSide);
			MONSTER targetM = gameAttack.getMonsterByFightIndexBin(targetFb, obj.targetIndexBin);
			if (targetM != null) {
				targetM.nextCallObjIndex = obj.nextCallObjIndex;
			}
		}
		m.normalAttack_STATE = NA_BEGIN;
		// A chained follow-up hit skips the approach: it starts in the strike phase from the saved
		// stand point with base action 3 and a fresh wf.
		if (m.currentAttackObj.isLianxu == 1) {
			m.normalAttack_STATE = NA_ATTACK;
			setWF(m);
			m.attackX = (short) m.saveX;
			m.attackY = (short) m.saveY;

			if (isManMonster(m)) {
				int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 3);
				m.actionID = (short) actID;
				m.frameID = 0;
			} else {
				m.actionID = 0;
				m.frameID = 0;
			}
		}
		m.currentDoAttackObjVec.addElement(obj);
	}

	/** 当前怪是否是己方的怪 */
	static byte isOurMonster(MONSTER m) {
		int count = T_Vector.vec_getSize(gameCanvas.allMonsterVec);
		for (int index = 0; index < count; index++) {
			MONSTER mm = (MONSTER) T_Vector.vec_elementAt(gameCanvas.allMonsterVec, index);
			if (mm == m) {
				return 1;
			}
		}
		return 0;
	}

	/** 怪物被攻击状态 */
	static void gotoBeHitState(MONSTER m, int beHitValue, int bombType, int missType, boolean needShake, boolean needDead, boolean needRoll) {
		if (m.isAlive == 0) {
			return;
		}
		gameCanvas.isBomb = (byte) bombType;
		gotoNormalState(m);
		m.state = 2;
		m.beHitFrame = 10;
		m.beHitFrame2 = 0;
		gameCanvas.isMiss = (byte) missType;
		m.needShake = needShake;
		if (beHitValue == 0) {
			m.needShake = false;
		}
		if (beHitValue > 0) {
			isBlood = 1;
		} else {
			isBlood = 0;
		}
		m.needDead = needDead;
		m.needRoll = needRoll;
		if (m.needShake) {
			int beHitActID = -1;
			if (isManMonster(m)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				beHitActID = modleDo.getCurrentModleIDArrayBeHitActionID(m.manTypeObj.modleIDArray);
			} else {
				beHitActID = m.beHitAniActID;
			}
			// The be-hit action starts from frame 0 only when it differs from the current action,
			// so a repeated hit does not restart it.
			if ((beHitActID != -1) && (beHitActID != m.actionID)) {
				m.actionID = (short) beHitActID;
				m.frameID = 0;
			}
		}
	}

	/**
	 * Returns 1 if any row counted by Tool.getArrayCount has 1 in column 1, and 0 for a null array
	 * or when no row does.
	 */
	static byte isHaveBomb(int[][] attackValueArray) {
		if (attackValueArray != null) {
			int count = Tool.getArrayCount(attackValueArray, 0);
			for (int index = 0; index < count; index++) {
				if (attackValueArray[index][1] == 1) {
					return 1;
				}
			}
			return 0;
		}
		return 0;
	}

	/**
	 * Sums column 0 over all rows: {{30,0},{45,1}} gives 75. A null array throws.
	 */
	public static int getAllValue(int[][] attackValueArray) {
		int count = attackValueArray.length;
		int allValue = 0;
		for (int i = 0; i < count; i++) {
			allValue += attackValueArray[i][0];
		}
		return allValue;
	}

	/**
	 * Consumes one hit from the shared chain counter. With gameAttack.lianxuTimes at 2, the first
	 * call leaves 1, returns the unit to normal, lets the next action run and returns true. The
	 * next call reaches 0, calls recoverLianxuAttack and returns false.
	 */
	static boolean updateNextLianxu(MONSTER m) {
		boolean result = false;
		if ((m.currentAttackObj.isLianxu == 1) && (gameAttack.lianxuTimes > 0)) {
			gameAttack.lianxuTimes--;
			if (gameAttack.lianxuTimes <= 0) {
				gameAttack.recoverLianxuAttack(m);
			} else {
				gotoNormalState(m);
				gameAttack.isCanDoNext = 1;
				result = true;
			}
		}
		return result;
	}

	/**
	 * Closes the strike for both attacker and target, releases the attack-type-0 object, and
	 * leaves the unit in the over phase with no current object and its normal pose.
	 */
	static void updateNA_WAITFORATTACK(MONSTER m) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		if (obj.nextCallObjIndex != -1) {
			FIGHT_BIN targetFb = gameAttack.getFightBin(obj.targetSide);
			MONSTER targetM = gameAttack.getMonsterByFightIndexBin(targetFb, obj.targetIndexBin);
		}
		gameAttack.overNormalAttackObjMain(m.currentAttackObj);
		gameAttack.overNormalAttackObjTarget(m.currentAttackObj);

		removeAttackBackObj(m, 0);

		m.normalAttack_STATE = NA_OVER;
		m.currentAttackObj = null;
		gotoNormalState(m);
	}

	/** 怪物的通常攻击状态 */
	static void updateNA_ATTACK(MONSTER m, MONSTER targetMonster) {
		boolean fightCartoonOver = false;
		boolean needGoBack = true;
		boolean isAttackState = false;
		ATTACK_BACK_OBJ currentAttackObj = m.currentAttackObj;
		if (isManMonster(m)) {
			ANI_MAP ani = getMonsterAni(m);
			isAttackState = true;
			if (m.manTypeObj.modleIDArray == null) {
				m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
			}
			int backFrame = modleDo.getCurrentModleIDArrayBackFrame(m.manTypeObj.modleIDArray);
			if ((m.atkItem == null) && (m.monsterID == 0)) {
				backFrame = modleDo.noWeaponGoBackFrame;
			}
			if (backFrame == -1) {
				needGoBack = true;
			} else {
				needGoBack = true;
			}
			int frameCount = ANI_MAP.getActionFrames(ani, m.actionID);
			// A model unit's strike ends on reaching its back frame, or on running past the
			// action's frame count when there is none. In flash mode the flash frame is skipped
			// over.
			if ((backFrame != -1) && (m.currentFrame == backFrame)) {
				fightCartoonOver = true;
				isAttackState = true;
			} else {
				if (gameCanvas.updateFrame % m.wf == 0) {
					m.currentFrame++;
					m.wf--;
					if (m.wf < 1) {
						m.wf = 1;
					}
				}
				if (m.isShan && (m.currentFrame == m.shanActFrame)) {
					m.currentFrame++;
				}
				if (m.currentFrame >= frameCount) {
					fightCartoonOver = true;
				}
			}
		} else {
			if (gameCanvas.updateFrame % m.wf == 0) {
				m.currentFrame++;
				m.wf--;
				if (m.wf < 1) {
					m.wf = 1;
				}
			}
			// A sprite whose stand and attack actions coincide has no real strike clip, so it ends
			// once currentFrame passes 5.
			if (m.standAniActID == m.attackAniActID) {
				if (m.currentFrame > 5) {
					fightCartoonOver = true;
				}
			} else {
				ANI_MAP ani = getMonsterAni(m);
				int frameCount = ANI_MAP.getActionFrames(ani, m.attackAniActID);
				if (m.currentFrame >= frameCount) {
					fightCartoonOver = true;
				}
			}
		}
		// On finishing, the target's hit spark starts at frame 0, needGo is set, and the wait
		// phase closes the attack on the next update.
		if (fightCartoonOver) {
			if (targetMonster != null) {
				targetMonster.beAttackFrame = 0;
			}
			m.needGo = needGoBack;
			m.isAttackState = isAttackState;
			m.normalAttack_STATE = NA_WAITFORATTACK;
			m.targetM = targetMonster;
		}
	}

	/**
	 * Returns true when the chain keeps the unit busy. The first hit of a chain with more than one
	 * hit seeds the shared counter with the remaining count and clears isHaveLianxu so this runs
	 * once. Follow-up hits go through updateNextLianxu, and all other attacks return false.
	 */
	static boolean ckIsLianxuAttack(MONSTER m) {
		boolean result = true;
		if ((m.currentAttackObj.isHaveLianxu == 1) && (m.currentAttackObj.lianxuTimes > 1)) {
			gameAttack.lianxuTimes = (m.currentAttackObj.lianxuTimes - 1);
			m.currentAttackObj.isHaveLianxu = 0;
			gameAttack.startGotoLianxuAttack(m);
		} else {
			if (m.currentAttackObj.isLianxu == 1) {
				result = updateNextLianxu(m);
			} else {
				result = false;
			}
		}
		return result;
	}

	/** 攻击后跑回原位 */
	static void updateNA_RUN_BACK(MONSTER m) {
		if (ckIsLianxuAttack(m)) {
			return;
		}
		if (m.isShan) {
			m.currentFrame = m.shanActFrame;
			m.frameID = (short) m.currentFrame;
		}
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		short targetX;
		short targetY;
		if (obj.attackType == 19) {
			FIGHT_BIN tfb = gameAttack.getFightBin(obj.multyhitBinArray[m.attackArrayIndex].attackerSide);
			targetX = gameAttack.getMonsterX(tfb, obj.multyhitBinArray[m.attackArrayIndex].attackerArrayIndexBin);
			targetY = gameAttack.getMonsterY(tfb, obj.multyhitBinArray[m.attackArrayIndex].attackerArrayIndexBin);
		} else {
			FIGHT_BIN tfb = gameAttack.getFightBin(obj.side);
			targetX = gameAttack.getMonsterX(tfb, obj.indexBin);
			targetY = gameAttack.getMonsterY(tfb, obj.indexBin);
		}
		// Flash mode counts shanFrame down and snaps to the target once shanFrame / 5 reaches 0.
		// From 10 the snap happens at 4, and the phase ends at 0.
		if (m.isShan) {
			m.shanFrame -= 1;
			switch (m.shanFrame / 5) {
			case 0:
				m.attackX = targetX;
				m.attackY = targetY;
				break;
			case 1:
				break;
			case 2:
				break;
			}
			if (m.shanFrame == 0) {
				if (isManMonster(m)) {
					int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 0);
					m.actionID = (short) actID;
					m.frameID = 0;
				} else {
					m.actionID = m.standAniActID;
					m.frameID = 0;
				}

				m.normalAttack_STATE = NA_OVER;
			}
		} else {
			// Walks 45 pixels per axis per tick and clamps on overshoot; on arrival it restores
			// the idle pose and ends the attack.
			if (m.attackX < targetX) {
				m.attackX += ATTACK_MOVE_SPEED;
				if (m.attackX > targetX) {
					m.attackX = targetX;
				}
			}
			if (m.attackX > targetX) {
				m.attackX -= ATTACK_MOVE_SPEED;
				if (m.attackX < targetX) {
					m.attackX = targetX;
				}
			}
			if (m.attackY < targetY) {
				m.attackY += ATTACK_MOVE_SPEED;
				if (m.attackY > targetY) {
					m.attackY = targetY;
				}
			}
			if (m.attackY > targetY) {
				m.attackY -= ATTACK_MOVE_SPEED;
				if (m.attackY < targetY) {
					m.attackY = targetY;
				}
			}
			if ((m.attackX == targetX) && (m.attackY == targetY)) {
				if (isManMonster(m)) {
					int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 0);
					m.actionID = (short) actID;
					m.frameID = 0;
				} else {
					m.actionID = m.standAniActID;
					m.frameID = 0;
				}
				m.normalAttack_STATE = NA_OVER;
			}
		}
	}

	/**
	 * Returns false for every model ID array, so the flash branches are driven only by isShan
	 * values set elsewhere.
	 */
	static boolean isShanMove(int[] modleIDArray) {
		return false;
	}

	/** 准备阶段 */
	static void updateNA_READY(MONSTER m) {
		boolean isOver = false;
		boolean needGoto = true;
		boolean isShan = false;
		if (isManMonster(m)) {
			if (modleDo.isModlePath(m.manTypeObj.srcPath)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				isShan = isShanMove(m.manTypeObj.modleIDArray);
				int goFrame = modleDo.getCurrentModleIDArrayGoFrame(m.manTypeObj.modleIDArray);
				if ((m.atkItem == null) && (m.monsterID == 0)) {
					goFrame = modleDo.noWeaponGoFrame;
				}
				m.goFrame = goFrame;
				if (goFrame == -1) {
					needGoto = false;
					isOver = true;
				} else {
					String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
					ANI_MAP ani = modleDo.getModleAni(aniModlePath);
					int allCount = ANI_MAP.getActionFrames(ani, m.actionID);
					if (goFrame >= allCount) {
						needGoto = false;
						isOver = true;
					} else {
						if (isShan) {
							m.canyingVec = null;
							needGoto = true;
							isOver = true;
							m.currentFrame = goFrame;
							m.shanActFrame = goFrame;
						} else {
							if (m.currentFrame >= goFrame) {
								needGoto = true;
								isOver = true;
								initCanying(m, m.attackX, m.attackY, 2);
							} else {
								m.currentFrame++;
							}
						}
					}
				}
			}
		} else {
			isOver = true;
			if (m.needAttackMove == 1) {
				needGoto = true;
				m.actionID = m.moveAniActID;
				if (m.actionID < 0) {
					needGoto = false;
					m.actionID = m.attackAniActID;
				}
			} else {
				needGoto = false;
				m.actionID = m.standAniActID;
			}
		}
		if (isOver) {
			if (needGoto) {
				m.normalAttack_STATE = NA_RUN_TO;
				m.isShan = isShan;
				m.shanFrame = 10;
				// A bomb hit replaces the trail with four afterimage points.
				if ((!isShan) && (m.currentAttackObj != null)) {
					if (isHaveBomb(m.currentAttackObj.attackValueArray) == 1) {
						initCanying(m, m.attackX, m.attackY, 4);
					}
				}
			} else {
				m.normalAttack_STATE = NA_ATTACK;
				setWF(m);
			}
		}
	}

	/**
	 * The target point is the target's action position when both coordinates are positive, else
	 * its saved stand point, else its saved teleport point, else its slot.
	 */
	static void updateNA_RUN_TO(MONSTER m, MONSTER targetMonster) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		FIGHT_BIN tfb = gameAttack.getFightBin(obj.targetSide);
		MONSTER tm = gameAttack.getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
		short targetX;
		short targetY;
		if ((tm.attackX > 0) && (tm.attackY > 0)) {
			targetX = tm.attackX;
			targetY = tm.attackY;
		} else if ((tm.saveX != -1) && (tm.saveY != -1)) {
			targetX = (short) tm.saveX;
			targetY = (short) tm.saveY;
		} else if ((tm.saveTsX != -1) && (tm.saveTsY != -1)) {
			targetX = (short) tm.saveTsX;
			targetY = (short) tm.saveTsY;
		} else {
			targetX = gameAttack.getMonsterX(tfb, obj.targetIndexBin);
			targetY = gameAttack.getMonsterY(tfb, obj.targetIndexBin);
		}

		// The runner stops 40 pixels short on its own side, adjusted by targetOffsetX. With
		// isJianjie it stops a further 130 away: side -1 against x 300 gives 260, or 130.
		if (m.side == -1) {// 左
			targetX -= 40;
			targetX = (short) (m.targetOffsetX + targetX);
			if (m.isJianjie) {
				targetX = (short) (targetX - 130);
			}
		} else {// 右
			targetX += 40;
			targetX -= m.targetOffsetX;
			if (m.isJianjie) {
				targetX = (short) (targetX + 130);
			}
		}

		// isJianjie units cycle their current action by the global tick while approaching; this
		// relies on manTypeObj being set.
		if (m.isJianjie) {
			String aniModlePath = modleDo.getModleAniPath(m.manTypeObj.srcPath);
			ANI_MAP ani = modleDo.getModleAni(aniModlePath);
			int allCount = ANI_MAP.getActionFrames(ani, m.actionID);
			m.currentFrame = (gameCanvas.updateFrame % allCount);
		}

		if (m.isShan) {
			m.shanFrame -= 1;
			switch (m.shanFrame / 5) {
			case 0:
				m.attackX = targetX;
				m.attackY = targetY;
				break;
			case 1:
				break;
			case 2:
				break;
			}
			if (m.shanFrame <= 0) {
				m.normalAttack_STATE = NA_ATTACK;
				setWF(m);
				if (isManMonster(m)) {
					int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 3);
					m.actionID = (short) actID;
					m.frameID = 0;
					m.currentFrame = 0;
				} else {
					m.actionID = m.attackAniActID;
					m.frameID = 0;
				}
			}
		} else {
			int lastX = m.attackX;
			int lastY = m.attackY;
			if (m.attackX < targetX) {
				m.attackX += ATTACK_MOVE_SPEED;
				if (m.attackX > targetX) {
					m.attackX = targetX;
				}
			}
			if (m.attackX > targetX) {
				m.attackX -= ATTACK_MOVE_SPEED;
				if (m.attackX < targetX) {
					m.attackX = targetX;
				}
			}
			if (m.attackY < targetY) {
				m.attackY += ATTACK_MOVE_SPEED;
				if (m.attackY > targetY) {
					m.attackY = targetY;
				}
			}
			if (m.attackY > targetY) {
				m.attackY -= ATTACK_MOVE_SPEED;
				if (m.attackY < targetY) {
					m.attackY = targetY;
				}
			}
			updateCanyin(m, lastX, lastY);
			// Arrival also waits until every afterimage has caught up with the target point, so
			// the trail collapses before the strike starts.
			if ((m.attackX == targetX) && (m.attackY == targetY) && isCanyinOver(m.canyingVec, targetX, targetY)) {
				m.normalAttack_STATE = NA_ATTACK;
				setWF(m);
				m.canyingVec = null;
				if (isManMonster(m)) {
					int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 3);
					m.actionID = (short) actID;
					m.frameID = 0;
				} else {
					m.actionID = m.attackAniActID;
					m.frameID = 0;
				}
			}
		}
	}

	/**
	 * Marks every object in objingVec as done and empties both vectors; objects present only in
	 * currentDoAttackObjVec are dropped without being marked done.
	 */
	static void removeMonsterAllDoingObj(MONSTER m) {
		int size = m.objingVec.size();
		for (int i = 0; i < size; i++) {
			ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.objingVec.elementAt(i);
			gameAttack.haveDoneVec.addElement(obj);
		}
		m.objingVec.removeAllElements();
		m.currentDoAttackObjVec.removeAllElements();
	}

	/**
	 * True for a null list or when every point already sits on (x, y).
	 */
	static boolean isCanyinOver(Vector canyinVec, int x, int y) {
		boolean result = true;
		if (canyinVec != null) {
			int size = canyinVec.size();
			for (int i = 0; i < size; i++) {
				int[] array = (int[]) canyinVec.elementAt(i);
				if ((array[0] != x) || (array[1] != y)) {
					return false;
				}
			}
		}
		return result;
	}

	/**
	 * Lasts one tick: it moves to the ready phase in base action 3 for model units, or the stand
	 * action otherwise.
	 */
	static void updateNA_BEGIN(MONSTER m) {
		m.normalAttack_STATE = NA_READY;
		if (isManMonster(m)) {
			int actID = modleDo.getBaseObjActID(m.manTypeObj.modleIDArray, 3);
			m.actionID = (short) actID;
			m.frameID = 0;
			m.currentFrame = 0;
		} else {
			m.actionID = m.standAniActID;
			m.frameID = 0;
		}
	}

	static void updateNA_OVER(MONSTER m) {

	}

	/**
	 * With no current object it lets the next action run. Otherwise it resolves the target unit,
	 * if the object names one, and advances the attack phase.
	 */
	static void updateAttackState(MONSTER m) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		MONSTER tm = null;
		if (obj == null) {
			gameAttack.isCanDoNext = 1;
		} else {
			if (obj.targetIndexBin != null) {
				FIGHT_BIN tfb = gameAttack.getFightBin(obj.targetSide);
				tm = gameAttack.getMonsterByFightIndexBin(tfb, obj.targetIndexBin);
			}
			switch (m.normalAttack_STATE) {
			case NA_BEGIN:
				updateNA_BEGIN(m);
				break;
			case NA_READY:
				updateNA_READY(m);
				break;
			case NA_RUN_TO:
				updateNA_RUN_TO(m, tm);
				break;
			case NA_ATTACK:
				updateNA_ATTACK(m, tm);
				break;
			case NA_RUN_BACK:
				updateNA_RUN_BACK(m);
				break;
			case NA_OVER:// 怪普通攻击已经结束
				updateNA_OVER(m);
				break;
			case NA_WAITFORATTACK:
				updateNA_WAITFORATTACK(m);
				break;
			}
		}
	}

	/** 消失 */
	static void gotoDisAppearState(MONSTER m, ATTACK_BACK_OBJ obj) {
		m.currentAttackObj = obj;
		m.state = 7;
	}

	/**
	 * Walks home at the attack speed, holding the back frame if there is one. Arrival runs the
	 * same finish as the flash branch: it clears the start position, releases the type-27 object
	 * and resets the attack data without clearing isBeRoll.
	 */
	static void updateMONSTER_MOVEBACK_STATE(MONSTER m) {
		if (m.backFrame != -1) {
			m.currentFrame = (short) m.backFrame;
			m.frameID = (short) m.backFrame;
		}
		if (m.isShan) {
			m.shanFrame -= 1;
			switch (m.shanFrame / 5) {
			case 0:
				m.attackX = m.targetX;
				m.attackY = m.targetY;
				break;
			case 1:
				break;
			case 2:
				break;
			}
			if (m.shanFrame == 0) {
				m.oldAttackX = 0;
				m.oldAttackY = 0;
				gotoNormalState(m);
				removeAttackBackObj(m, 27);
				if (m.moveBackObj != null) {
					m.objingVec.removeElement(m.moveBackObj);
				}
				m.moveBackObj = null;
				initMonsterAttackData(m, false);
			}
		} else {
			if (m.attackX < m.targetX) {
				m.attackX += ATTACK_MOVE_SPEED;
				if (m.attackX > m.targetX) {
					m.attackX = m.targetX;
				}
			}
			if (m.attackX > m.targetX) {
				m.attackX -= ATTACK_MOVE_SPEED;
				if (m.attackX < m.targetX) {
					m.attackX = m.targetX;
				}
			}
			if (m.attackY < m.targetY) {
				m.attackY += ATTACK_MOVE_SPEED;
				if (m.attackY > m.targetY) {
					m.attackY = m.targetY;
				}
			}
			if (m.attackY > m.targetY) {
				m.attackY -= ATTACK_MOVE_SPEED;
				if (m.attackY < m.targetY) {
					m.attackY = m.targetY;
				}
			}
			if ((m.attackX == m.targetX) && (m.attackY == m.targetY)) {
				m.oldAttackX = 0;
				m.oldAttackY = 0;
				gotoNormalState(m);
				removeAttackBackObj(m, 27);
				if (m.moveBackObj != null) {
					m.objingVec.removeElement(m.moveBackObj);
				}
				m.moveBackObj = null;
				initMonsterAttackData(m, false);
			}
		}
	}

	/**
	 * Advances the overlay until the last frame of action 0. It then adds aniPlayerObj to
	 * currentDoAttackObjVec, which is the only vector removeAttackBackObj searches, just before
	 * releasing attack type 26.
	 */
	static void updateMONSTER_ANIPLAY_STATE(MONSTER m) {
		int waitFrame = ANI_MAP.getActionFrames(m.monsterPlayAni, 0);
		if (m.monsterAniPlayFrame >= waitFrame - 1) {
			m.monsterPlayAni = null;
			if (m.aniPlayerObj != null) {
				m.currentDoAttackObjVec.addElement(m.aniPlayerObj);
			}
			removeAttackBackObj(m, 26);
			m.aniPlayerObj = null;
		}

		else {
			m.monsterAniPlayFrame++;
		}
	}

	/**
	 * Advances the death animation and holds it on its last frame. At that point the unit is
	 * marked dead, its object is released and the rest of its be-hit queue is drained.
	 */
	static void updateDeadState(MONSTER m) {

		int waitFrame = ANI_MAP.getActionFrames(gameAttack.mubeiAni, 0);
		if (m.deadAttackFrame >= waitFrame - 1) {
			ATTACK_BACK_OBJ obj = m.currentAttackObj;
			m.deadAttackFrame = (short) (waitFrame - 1);
			m.isAlive = 0;
			gotoNormalState(m);
			m.objingVec.removeElement(obj);
			m.currentAttackObj = null;
			removeAttackBackObj(m, 2);
			delAllBEHitBackObj(m, false);// 死亡状态
		}

		else {
			m.deadAttackFrame++;
		}
	}

	/**
	 * Type 21 takes side, slot and replacement index from the deadBinArray entry at
	 * attackArrayIndex; other types take them from the object. The slot offset shrinks by 20 per
	 * tick.
	 */
	static void updateDisappearState(MONSTER m) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		FIGHT_BIN fb;
		MONSTER fightMonster;
		ANI_MAP ani;
		int changeVecIndex;
		fightIndexBin indexBin;
		if (obj.attackType == 21) {
			fb = gameAttack.getFightBin(obj.deadBinArray[m.attackArrayIndex].side);
			fightMonster = gameAttack.getMonsterByFightIndexBin(fb, obj.deadBinArray[m.attackArrayIndex].arrayIndexBin);
			ani = getMonsterAni(fightMonster);
			changeVecIndex = obj.deadBinArray[m.attackArrayIndex].changeVecIndex;
			int[] wh = ANI_MAP.getFrameWidthHeight(ani, fightMonster.actionID, fightMonster.frameID);
			indexBin = obj.deadBinArray[m.attackArrayIndex].arrayIndexBin;
		} else {
			fb = gameAttack.getFightBin(obj.side);
			fightMonster = gameAttack.getMonsterByFightIndexBin(fb, obj.indexBin);
			ani = getMonsterAni(fightMonster);
			changeVecIndex = obj.changeVecIndex;
			int[] wh = ANI_MAP.getFrameWidthHeight(ani, fightMonster.actionID, fightMonster.frameID);
			indexBin = obj.indexBin;
		}
		byte[] offsetArray = gameAttack.getOffsetArray(fb, indexBin.isFuzhu);
		offsetArray[indexBin.index] -= 20;

		// Once the offset goes negative the slot is emptied. A replacement index of -1 leaves it
		// empty and lets the next action run. Otherwise the replacement is taken from the slot's
		// reserve vector, placed in the slot unless the slot is auxiliary (isFuzhu nonzero), and
		// started in the appear state with the same object.
		if (offsetArray[indexBin.index] < 0) {
			fb.monsterArray[indexBin.index] = null;
			if (changeVecIndex == -1) {
				gameAttack.isCanDoNext = 1;
				gotoNormalState(m);
				if (obj.attackType == 21) {
					obj.deadBinArray[m.attackArrayIndex].m = null;
				}
			} else {
				gotoNormalState(m);
				m.currentAttackObj = null;
				if (obj.attackType == 21) {
					MONSTER nM = (MONSTER) T_Vector.vec_elementAt(fb.monsterVecArray[indexBin.index], changeVecIndex);
					nM.attackArrayIndex = m.attackArrayIndex;
					if (indexBin.isFuzhu == 0) {
						fb.monsterArray[indexBin.index] = nM;
					}
					gotoAppearState(nM, obj);
				} else {
					MONSTER nM = (MONSTER) T_Vector.vec_elementAt(fb.monsterVecArray[obj.indexBin.index], changeVecIndex);
					if (obj.indexBin.isFuzhu == 0) {
						fb.monsterArray[obj.indexBin.index] = nM;
					}
					fightMonster.currentAttackObj = null;
					gotoAppearState(nM, obj);
				}
			}
			gameCanvas.releaseOneMapManAniObj((byte) 0, m.monsterAtt.monsterImgObj.mapManID);
		}
	}

	/**
	 * Slides the unit in by 20 per tick, clamped at 0. At 0 the unit is marked as acted, the next
	 * action may run, and a type-21 entry releases its unit reference.
	 */
	static void updateAppearState(MONSTER m) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;
		FIGHT_BIN cfb = gameAttack.getFightBin(obj.side);
		FIGHT_BIN fb;
		fightIndexBin indexBin;
		if (obj.attackType == 21) {
			fb = gameAttack.getFightBin(obj.deadBinArray[m.attackArrayIndex].side);
			indexBin = obj.deadBinArray[m.attackArrayIndex].arrayIndexBin;
		} else {
			fb = gameAttack.getFightBin(obj.side);
			indexBin = obj.indexBin;
		}
		byte[] offsetArray = gameAttack.getOffsetArray(fb, indexBin.isFuzhu);
		offsetArray[indexBin.index] -= 20;
		if (offsetArray[indexBin.index] < 0) {
			offsetArray[indexBin.index] = 0;
		}
		if (offsetArray[indexBin.index] == 0) {
			m.currentAttackObj = null;
			m.isAction = 1;
			gameAttack.isCanDoNext = 1;
			gotoNormalState(m);
			if (obj.attackType == 21) {
				obj.deadBinArray[m.attackArrayIndex].m = null;
			}
		}
	}

	/** 画怪物的魔法攻击状态 */
	static void drawMonsterMagicAttack(MONSTER m, ANI_MAP ani, int sx, int sy, int side, boolean isOurFightBin) {
		ATTACK_BACK_OBJ obj = m.currentAttackObj;

		int frames = ANI_MAP.getActionFrames(gameCanvas.dddAni, 0);

		// A multi-hit attacker still waiting for its turn keeps its normal pose.
		if ((obj.attackType == 19) && (m.waitFrame > 0)) {
			drawMonsterNormalState(m, ani, sx, sy, side, (byte) 0);
		} else if (m.currentFrame < 5) {
			m.aT = 0;
			drawRobot(m, ani, sx - side * 20, sy, side, 0);
		} else if (m.currentFrame < frames + 5) {

			m.aT = 1;
			drawRobot(m, ani, sx - side * 20, sy, side, 0);
		} else if (m.currentFrame < frames + 5 + 8) {

			m.aT = 2;
			drawRobot(m, ani, sx - side * 20, sy, side, 0);
		} else if (m.currentFrame < 999) {

			m.aT = 3;
			drawRobot(m, ani, sx - side * 20, sy, side, 0);
			if (obj.attackType == 19) {

			}
		}
	}

	/**
	 * Per-tick update for one unit: pick the animation frame, advance number popups, the overlay
	 * and the technique-name timer, then run the state's handler.
	 */
	static void updateMonster(MONSTER m) {
		if (m.actionID < 0) {
			m.actionID = 0;
		}
		int waitF = 3;

		// Frames advance every 3 ticks: updateFrame 25 with 4 frames gives 8 % 4 = 0. While being
		// hit, the frame stops once the last one is reached, so the be-hit pose holds.
		if (m.state == 2) {

			if (m.frameID != ANI_MAP.getActionFrames(getMonsterAni(m), m.actionID) - 1) {
				m.frameID = (short) (gameCanvas.updateFrame / waitF % ANI_MAP.getActionFrames(getMonsterAni(m), m.actionID));
			}
		} else {
			m.frameID = (short) (gameCanvas.updateFrame / waitF % ANI_MAP.getActionFrames(getMonsterAni(m), m.actionID));
		}
		if (isNeedNumberShow(m)) {
			updateNumber(m);
		}
		if (m.monsterPlayAni != null) {
			updateMONSTER_ANIPLAY_STATE(m);
		}
		if (m.tecNameShowFrame > 0) {
			m.tecNameShowFrame--;
		}
		switch (m.state) {
		case 0:
			break;
		case 1:
			updateAttackState(m);
			break;
		case 2:
		case 5:
		case 9:
			updateBeHitState(m);
			break;
		case 3:
			updateDeadState(m);
			break;
		case 7:
			updateDisappearState(m);
			break;
		case 4:
			updateAppearState(m);
			break;
		case 6:
			break;
		case 10:
			updateCHANGE_AWARD_STATE(m);
			break;
		case 12:
			updateMONSTER_MOVEBACK_STATE(m);
			break;
		case 13:
			updateMONSTER_ROLL_STATE(m);
			break;
		case 15:
			updateMONSTER_ESCAPE_STATE(m);
			break;
		}
	}

	/** 获取怪物进阶状态颜色数组 */
	static int[] getMonsterColorArray(int monsterID) {
		int jinState = getMonsterJinState(monsterID);
		int[] color = new int[3];
		switch (jinState) {
		case 1:
			color[0] = 247;
			color[1] = 250;
			color[2] = 101;
			break;
		case 2:
			color[0] = 84;
			color[1] = 241;
			color[2] = 230;
			break;
		case 3:
			color[0] = 238;
			color[1] = 119;
			color[2] = 152;
			break;
		}
		return color;
	}

	/**
	 * Adds vv to one attribute and returns the new value. attType 100 is life and 101 is mana,
	 * with ccc 1 for base, 2 for max and 3 for current; other types index
	 * myAttArray[attType][ccc]. A result of 0 or less is replaced by min: current life 30 with vv
	 * -50 gives min. An unknown ccc for 100 or 101 changes nothing and returns 0.
	 */
	static int pmMonsterAtt(MONSTER m, int attType, int ccc, int vv, int min) {
		if ((attType == 100) || (attType == 101)) {
			if (attType == 100) {
				switch (ccc) {
				case 1:
					m.baseLife += vv;
					if (m.baseLife <= 0) {
						m.baseLife = min;
					}
					return m.baseLife;
				case 2:
					m.maxLife += vv;
					if (m.maxLife <= 0) {
						m.maxLife = min;
					}
					return m.maxLife;
				case 3:
					m.currentLife += vv;
					if (m.currentLife <= 0) {
						m.currentLife = min;
					}
					return m.currentLife;
				}
			} else {
				switch (ccc) {
				case 1:
					m.baseMag += vv;
					if (m.baseMag <= 0) {
						m.baseMag = min;
					}
					return m.baseMag;
				case 2:
					m.maxMag += vv;
					if (m.maxMag <= 0) {
						m.maxMag = min;
					}
					return m.maxMag;
				case 3:
					m.currentMag += vv;
					if (m.currentMag <= 0) {
						m.currentMag = min;
					}
					return m.currentMag;
				}
			}
		} else {
			m.myAttArray[attType][ccc] += vv;
			if (m.myAttArray[attType][ccc] <= 0) {
				m.myAttArray[attType][ccc] = (short) min;
			}
			return m.myAttArray[attType][ccc];
		}
		return 0;
	}

	/**
	 * Same attribute coding as pmMonsterAtt, but assigns without the floor; table values are
	 * narrowed to short.
	 */
	static void setMonsterAtt(MONSTER m, int attType, int ccc, int vv) {
		if ((attType == 100) || (attType == 101)) {
			if (attType == 100) {
				switch (ccc) {
				case 1:
					m.baseLife = vv;
					break;
				case 2:
					m.maxLife = vv;
					break;
				case 3:
					m.currentLife = vv;
					break;
				}
			} else {
				switch (ccc) {
				case 1:
					m.baseMag = vv;
					break;
				case 2:
					m.maxMag = vv;
					break;
				case 3:
					m.currentMag = vv;
					break;
				}
			}
		} else {
			m.myAttArray[attType][ccc] = (short) vv;
		}
	}

	/**
	 * Uses the same coding and reports a stored 0 as 1, which callers rely on when dividing by a
	 * maximum. An unknown ccc for life or mana returns 0.
	 */
	static int getMonsterAtt(MONSTER m, int attType, int ccc) {
		int value = 0;
		if ((attType == 100) || (attType == 101)) {
			if (attType == 100) {
				switch (ccc) {
				case 1:
					value = m.baseLife;
					if (value == 0) {
						value = 1;
					}
					return value;
				case 2:
					value = m.maxLife;
					if (value == 0) {
						value = 1;
					}
					return value;
				case 3:
					value = m.currentLife;
					if (value == 0) {
						value = 1;
					}
					return value;
				}
			} else {
				switch (ccc) {
				case 1:
					value = m.baseMag;
					if (value == 0) {
						value = 1;
					}
					return value;
				case 2:
					value = m.maxMag;
					if (value == 0) {
						value = 1;
					}
					return value;
				case 3:
					value = m.currentMag;
					if (value == 0) {
						value = 1;
					}
					return value;
				}
			}
		}

		else {
			value = m.myAttArray[attType][ccc];
			if (value == 0) {
				value = 1;
			}
		}
		return value;
	}

	/**
	 * Clears every equipped item; dfdItem must already exist, as created by initItem.
	 */
	static void initMonsterEquipNULL(MONSTER m) {
		m.atkItem = null;
		for (int i = 0; i < m.dfdItem.length; i++) {
			m.dfdItem[i] = null;
		}
	}

	/**
	 * Slot 0 of the input is the weapon and slot i is defence slot i - 1, so the input may be at
	 * most one longer than dfdItem. Null items and items that gameCanvas.isMonsterCanEquip rejects
	 * leave the existing entry in place.
	 */
	static void initMonsterEquip(MONSTER m, ITEM[] itemArray) {
		for (int i = 0; i < itemArray.length; i++) {
			ITEM it = itemArray[i];
			if ((it != null) && (gameCanvas.isMonsterCanEquip(m, it) == 1)) {
				if (i == 0) {
					m.atkItem = it;
				} else {
					m.dfdItem[i - 1] = it;
				}
			}
		}
	}

	static boolean isPetMonster(int monsterID) {
		MONSTERATT mAtt = gameCanvas.getMonsterAtt(monsterID);
		return mAtt.isPet == 1;
	}

	/**
	 * Returns the first unit with the matching indexID. For gameCanvas.allMonsterVec only, the
	 * main unit is also accepted when it is not in the vector; otherwise the result is null.
	 */
	static MONSTER getMonsterFromIndexVec(T_Vector vec, int index) {
		MONSTER m = null;
		if (vec != null) {
			int size = T_Vector.vec_getSize(vec);
			for (int i = 0; i < size; i++) {
				m = (MONSTER) T_Vector.vec_elementAt(vec, i);
				if (m.indexID == index) {
					return m;
				}
			}
		}
		if ((vec == gameCanvas.allMonsterVec) && (gameCanvas.mainMonster.indexID == index)) {
			return gameCanvas.mainMonster;
		} else {
			return null;
		}
	}

	/**
	 * IDs 0 to 4 have names; any other ID gives an empty string.
	 */
	static String getAttName(int id) {
		String attName = "";
		switch (id) {
		case 0:
			attName = "体质";
			break;
		case 1:
			attName = "力量";
			break;
		case 2:
			attName = "智力";
			break;
		case 3:
			attName = "敏捷";
			break;
		case 4:
			attName = "元气";
			break;
		}
		return attName;
	}

	/**
	 * Exact text match; an unrecognised name gives 0, the same as the first category.
	 */
	static int getPatType(String name) {
		int typeID = 0;
		if (name.equals("宝宝")) {
			typeID = 0;
		}
		if (name.equals("变异")) {
			typeID = 1;
		}
		if (name.equals("珍兽")) {
			typeID = 2;
		}
		if (name.equals("神兽")) {
			typeID = 3;
		}
		return typeID;
	}

	/**
	 * Clears per-fight bookkeeping on every occupied slot: number popups, death and roll flags,
	 * tracked objects, queued hits and technique name. It then resets the attack positions.
	 */
	static void initFightBinMonsterAttackData(FIGHT_BIN fb, boolean isInit) {
		for (int i = 0; i < fb.monsterArray.length; i++) {
			if (fb.monsterArray[i] != null) {
				MONSTER m = fb.monsterArray[i];
				m.showNumberObjVec.removeAllElements();
				m.needDead = false;
				m.needRoll = false;
				m.objingVec.removeAllElements();
				m.attackObj = null;
				m.moveBackObj = null;
				m.currentBeHitObjVec.removeAllElements();
				m.tecName = null;
				m.tecNameShowFrame = 0;
				initMonsterAttackData(fb.monsterArray[i], isInit);
			}
		}
	}

	/**
	 * Resets the per-attack fields; -1 marks positions and frames as unset. isBeRoll survives
	 * unless isInit is true, so a unit rolled away earlier stays gone between attacks.
	 */
	static void initMonsterAttackData(MONSTER m, boolean isInit) {
		m.saveX = -1;
		m.saveY = -1;
		m.isHaveDraw = false;
		m.tsAttackState = 0;
		m.tsMoveFrame = -1;
		m.currentTsX = -1;
		m.currentTsY = -1;
		m.aniPlayerObj = null;
		m.monsterPlayAni = null;
		m.isShan = false;
		m.shanFrame = 0;
		m.shanActFrame = 0;
		m.currentDoAttackObjVec.removeAllElements();
		m.oldAttackX = -1;
		m.oldAttackY = -1;
		m.attackX = -1;
		m.attackY = -1;
		m.backFrame = -1;
		m.goFrame = -1;
		m.nextCallObjIndex = -1;
		m.keepActID = -1;
		m.keepFrameID = -1;
		m.rollOffsetX = 0;
		m.rollOffsetY = 0;
		m.saveTsX = -1;
		m.saveTsY = -1;
		if (isInit) {
			m.isBeRoll = false;
		}
	}

	/**
	 * Recovery takes precedence over bomb: recovering HP gives 0, other recovery 2, bomb 3 and a
	 * plain hit 1. The result indexes gameCanvas.attNum.
	 */
	static int getNumberShowType(byte isRecover, byte isBomb, byte isHp) {
		int type;
		if (isRecover == 1) {
			if (isHp == 1) {
				type = 0;
			} else {
				type = 2;
			}
		} else if (isBomb == 1) {
			type = 3;
		} else {
			type = 1;
		}
		return type;
	}

	/**
	 * Queues a damage number that waits, then rises for 15 ticks. Popups stagger: three queued in
	 * the same tick wait 3, 8 and 13 ticks. A non-null object is registered so that updateNumber
	 * can release attack type 17 when the popup expires.
	 */
	static void gotoNumberShow(MONSTER m, int attNum, int type, ATTACK_BACK_OBJ ttt) {
		if (ttt != null) {
			m.currentDoAttackObjVec.addElement(ttt);
		}
		numberShowObj obj = new numberShowObj();
		obj.monster = m;
		obj.numberValue = attNum;
		obj.number_size = 0;
		obj.numberCount = 4 * 2 + 6;
		obj.img_AttNum = gameCanvas.attNum[type];
		obj.number_sh = 0;
		int size = m.showNumberObjVec.size();
		if (size > 0) {
			numberShowObj bbb = (numberShowObj) m.showNumberObjVec.elementAt(size - 1);
			obj.waitFrame = bbb.waitFrame + 5;
		} else {
			obj.waitFrame = 3;
		}
		m.showNumberObjVec.addElement(obj);
	}

	/**
	 * After its wait, a popup rises 3 pixels per tick while numberCount counts down from 14, and
	 * it is removed once the count passes 0. Each removal releases one type-17 object, and the
	 * index is stepped back so no entry is skipped.
	 */
	static void updateNumber(MONSTER m) {
		int size = m.showNumberObjVec.size();
		for (int i = 0; i < size; i++) {
			numberShowObj obj = (numberShowObj) m.showNumberObjVec.elementAt(i);
			if (obj.waitFrame > 0) {
				obj.waitFrame--;
			} else {
				obj.number_sh += 3;
				obj.numberCount--;
				if (obj.numberCount < 0) {
					m.showNumberObjVec.removeElement(obj);
					i--;
					size--;
					removeAttackBackObj(m, 17);
				}
			}
		}
	}

	/**
	 * The digit sheet is cut into 10 columns and 4 rows. Popups start 45 pixels above the feet,
	 * and a value of 0 plays gameCanvas.ani_ShanBi in place of digits.
	 */
	static void drawMonsterNumber(MONSTER m, int sx, int sy) {
		int size = m.showNumberObjVec.size();
		for (int i = 0; i < size; i++) {
			numberShowObj obj = (numberShowObj) m.showNumberObjVec.elementAt(i);
			if (obj.waitFrame <= 0) {
				int w = obj.img_AttNum.getWidth() / 10;
				int h = obj.img_AttNum.getHeight() / 4;
				int y = sy - 15 - obj.number_sh - 0 - 30;
				if (obj.numberValue == 0) {
					ANI_MAP.draw(gameCanvas.ani_ShanBi, sx, y, 0, gameCanvas.updateFrame / 3 % ANI_MAP.getActionFrames(gameCanvas.ani_ShanBi, 0), 0);
				} else {
					gameCanvas.drawNumber3(obj.numberValue, obj.number_size, sx, y, obj.img_AttNum, w, h);
				}
			}
		}
	}

	/**
	 * Keeps status objects of the given show level that have a non-negative position; returns null
	 * when none match.
	 */
	static STATEOBJ[] getLevelStateObjArray(T_Vector vec, int level) {
		int size = vec.size();
		Vector tempVec = new Vector();
		for (int i = 0; i < size; i++) {
			STATEOBJ obj = (STATEOBJ) T_Vector.vec_elementAt(vec, i);
			int stateID = obj.stateID;
			STATEATT att = gameCanvas.stateAttArray[stateID];
			if ((att.showLevel == level) && (att.showPos >= 0)) {
				tempVec.addElement(obj);
			}
		}
		size = tempVec.size();
		if (size == 0) {
			return null;
		} else {
			STATEOBJ[] objArray = new STATEOBJ[size];
			for (int i = 0; i < size; i++) {
				objArray[i] = (STATEOBJ) tempVec.elementAt(i);
			}
			return objArray;
		}
	}

	/**
	 * Only level-2 objects qualify, and one is refused when vec already holds a lower-level object
	 * at the same position.
	 */
	static boolean isCanAddStateBlueObj(STATEOBJ obj, Vector vec) {
		boolean result = false;
		int stateID = obj.stateID;
		STATEATT att = gameCanvas.stateAttArray[stateID];
		int showLevel = att.showLevel;
		int showPos = att.showPos;
		if (showLevel == 2) {
			int size = vec.size();
			for (int i = 0; i < size; i++) {
				STATEOBJ tempObj = (STATEOBJ) vec.elementAt(i);
				int tempStateID = tempObj.stateID;
				STATEATT tempAtt = gameCanvas.stateAttArray[tempStateID];
				if ((tempAtt.showPos == showPos) && (tempAtt.showLevel < 2)) {
					return result;
				}
			}
			return true;
		} else {
			return result;
		}
	}

	/**
	 * Only level-1 objects qualify, and one is refused when vec already holds another level-1
	 * object at the same position.
	 */
	static boolean isCanAddStateYellowObj(STATEOBJ obj, Vector vec) {
		boolean result = false;
		int stateID = obj.stateID;
		STATEATT att = gameCanvas.stateAttArray[stateID];
		int showLevel = att.showLevel;
		int showPos = att.showPos;
		if (showLevel == 1) {
			int size = vec.size();
			for (int i = 0; i < size; i++) {
				STATEOBJ tempObj = (STATEOBJ) vec.elementAt(i);
				int tempStateID = tempObj.stateID;
				STATEATT tempAtt = gameCanvas.stateAttArray[tempStateID];
				if ((tempAtt.showLevel == showLevel) && (tempAtt.showPos == showPos)) {
					return result;
				}
			}
			return true;
		} else {
			return result;
		}
	}

	/**
	 * Every accepted entry ends the loop, so vec is still empty when the level checks run and the
	 * result holds at most one object. That object is the first displayable entry of level 0, 1 or
	 * 2 with a position and an animation path.
	 */
	static STATEOBJ[] reSetStateObjArray(Vector objVec) {
		Vector vec = new Vector();
		int size = objVec.size();
		for (int i = 0; i < size; i++) {
			STATEOBJ obj = (STATEOBJ) objVec.elementAt(i);
			int stateID = obj.stateID;
			STATEATT att = gameCanvas.stateAttArray[stateID];
			int showPos = att.showPos;
			int showLevel = att.showLevel;
			if ((showLevel == -1) || (showPos == -1) || Tool.isStrNull(att.showAniPath)) {
				continue;// 不需要显示的状态
			}
			if (att.showLevel == 0) {
				vec.removeAllElements();
				vec.addElement(obj);
				break;
			} else if ((att.showLevel == 1) && isCanAddStateYellowObj(obj, vec)) {
				vec.addElement(obj);
				break;
			} else if ((att.showLevel == 2) && isCanAddStateBlueObj(obj, vec)) {
				vec.addElement(obj);
				break;
			}
		}
		size = vec.size();
		STATEOBJ[] stateObjs = new STATEOBJ[size];
		for (int i = 0; i < size; i++) {
			stateObjs[i] = (STATEOBJ) vec.elementAt(i);
		}
		return stateObjs;
	}

	/**
	 * Level-0 entries take precedence; only when there are none are level-1 and then level-2
	 * entries gathered. The list is then reduced to one displayable object.
	 */
	static STATEOBJ[] getMonsterStateObjArray(MONSTER m) {
		if (m.stateVec == null) {
			return null;
		} else {
			Vector vec = new Vector();
			int i;
			STATEOBJ[] redobjArray = getLevelStateObjArray(m.stateVec, 0);
			if (redobjArray != null) {
				for (i = 0; i < redobjArray.length; i++) {
					vec.addElement(redobjArray[i]);
				}
			} else {
				STATEOBJ[] yellowObjArray = getLevelStateObjArray(m.stateVec, 1);
				if (yellowObjArray != null) {
					for (i = 0; i < yellowObjArray.length; i++) {
						vec.addElement(yellowObjArray[i]);
					}
				}
				STATEOBJ[] blueObjArray = getLevelStateObjArray(m.stateVec, 2);
				if (blueObjArray != null) {
					for (i = 0; i < blueObjArray.length; i++) {
						vec.addElement(blueObjArray[i]);
					}
				}
			}
			return reSetStateObjArray(vec);
		}
	}

	/**
	 * Status animations show only in the normal and be-hit states. Each object draws in the layer
	 * matching its isDrawBack flag, loads its animation on first use, and loops action 0 on the
	 * global tick.
	 */
	static void drawMonsterState(MONSTER m, int sx, int sy, int side, STATEOBJ[] objArray, byte isDrawBack) {
		if ((m.stateVec == null) || (objArray == null)) {
			return;
		}
		if ((m.state == 0) || (m.state == 2)) {
			for (int i = 0; i < objArray.length; i++) {
				STATEOBJ obj = objArray[i];
				int stateID = obj.stateID;
				STATEATT att = gameCanvas.stateAttArray[stateID];
				if (att.isDrawBack != isDrawBack) {
					continue;
				}
				int showLevel = att.showLevel;
				int showPos = att.showPos;
				if (Tool.isStrNull(att.showAniPath) || (showLevel < 0)) {
					continue;// 不需要
				}
				if (att.showAni == null) {
					att.showAni = ANI_MAP.loadAni(att.showAni, att.showAniPath);
				}
				int actID = 0;
				int frameID = gameCanvas.updateFrame % ANI_MAP.getActionFrames(att.showAni, actID);
				if (showLevel == 2) {
					ANI_MAP.draw(att.showAni, sx, sy, actID, frameID, Tool.isHMirror(side * -1));
				} else {
					ANI_MAP.draw(att.showAni, sx, sy, actID, frameID, Tool.isHMirror(side * -1));
				}
			}
		}
	}

	/**
	 * Returns the first technique with the ID, or null; tecObjArray must be non-null.
	 */
	public static MAN_MONSTER_TEC_OBJ getTecByID(MONSTER m, int tecID) {
		MAN_MONSTER_TEC_OBJ tec = null;
		int size = m.tecObjArray.length;
		for (int i = 0; i < size; i++) {
			if (m.tecObjArray[i].tecID == tecID) {
				tec = m.tecObjArray[i];
				break;
			}
		}
		return tec;
	}

	/**
	 * Releases at most one object: the first in currentDoAttackObjVec whose attackType equals the
	 * given value. Releasing it resets gameAttack's single-object and loop counters and moves it
	 * to haveDoneVec. If nothing matches, only isAttackWhile is set.
	 */
	static void removeAttackBackObj(MONSTER m, int state) {
		gameAttack.isAttackWhile = true;
		int size = m.currentDoAttackObjVec.size();
		Vector vec = new Vector();
		for (int i = 0; i < size; i++) {
			ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.currentDoAttackObjVec.elementAt(i);
			if (obj.attackType == state) {
				vec.addElement(obj);
				break;
			}
		}
		size = vec.size();
		if (size > 0) {
			gameAttack.doingSingleAttackObj = null;
			gameAttack.isInWhileCount = 0;
			for (int i = 0; i < size; i++) {
				ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) vec.elementAt(i);
				m.currentDoAttackObjVec.removeElement(obj);
				gameAttack.haveDoneVec.addElement(obj);
			}
			// A pending outcome is applied only once both sides are idle: type 6 runs the lose
			// path and type 5 the win path, and the pending object is cleared either way.
			if ((gameAttack.currentWinLoseObj != null) && isAllMonsterDoOver(gameCanvas.ourFightBin) && isAllMonsterDoOver(gameCanvas.enemyFightBin)) {
				if (gameAttack.currentWinLoseObj.attackType == 6) {
					gameAttack.doATTACK_SCREEN_DO_LOSE(gameAttack.currentWinLoseObj);
				}

				else if (gameAttack.currentWinLoseObj.attackType == 5) {
					gameAttack.doATTACK_SCREEN_DO_WIN(gameAttack.currentWinLoseObj);
				}
				gameAttack.currentWinLoseObj = null;
			}

		}

	}

	/**
	 * Tiers 0 to 4 have colours; any other tier gives 0.
	 */
	public static int getMonsterColor(int colorType) {
		int color = 0;
		switch (colorType) {
		case 0:// 白
			color = 0xffffff;
			break;
		case 1:// 绿
			color = 0x7dff31;
			break;
		case 2:// 蓝
			color = 0x31bdff;
			break;
		case 3:// 紫
			color = 0x5b00ff;
			break;
		case 4:// 橙
			color = 0xffde50;
			break;
		}
		return color;
	}

	public static String getMonsterColorLevel(int monsterColorLevel) {
		String levelName = "";
		switch (monsterColorLevel) {
		case 0:
			levelName = "白";
			break;
		case 1:
			levelName = "绿";
			break;
		case 2:
			levelName = "蓝";
			break;
		case 3:
			levelName = "紫";
			break;
		case 4:
			levelName = "橙";
			break;
		}
		return levelName;
	}

	static boolean isNeedNumberShow(MONSTER m) {
		int size = m.showNumberObjVec.size();
		return size > 0;
	}

	static boolean isCanActionByState(MONSTER m) {
		return true;
	}

	static boolean isCanUseTecByState(MONSTER m) {
		return true;
	}

	/**
	 * Returns the first status with the ID, or null when there is none or the unit has no status
	 * list.
	 */
	static STATEOBJ getStateObjByStateID(MONSTER m, int stateID) {
		if (m.stateVec != null) {
			int size = T_Vector.vec_getSize(m.stateVec);
			for (int i = 0; i < size; i++) {
				STATEOBJ stateO = (STATEOBJ) T_Vector.vec_elementAt(m.stateVec, i);
				if (stateO.stateID == stateID) {
					return stateO;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	static boolean isSpecialState(int stateID) {
		return (stateID == 16) || (stateID == 11) || (stateID == 17) || (stateID == 3);
	}

	/**
	 * Moves the afterimage trail along behind the unit. Points still delayed only count down. Each
	 * expired point takes the position passed from before it and hands its old position on. From
	 * (100,50) with delays 0 and 1, a move to (145,50) brings point 0 to (145,50) on the next tick
	 * and point 1 to (100,50).
	 */
	static void updateCanyin(MONSTER m, int lastX, int lastY) {
		if (m.canyingVec != null) {
			int size = m.canyingVec.size();
			for (int i = 0; i < size; i++) {
				int[] array = (int[]) m.canyingVec.elementAt(i);
				if (array[2] > 0) {
					array[2]--;
				} else {
					int tX = array[0];
					int tY = array[1];
					array[0] = lastX;
					array[1] = lastY;
					lastX = tX;
					lastY = tY;
				}
			}
		}
	}

	/**
	 * Creates count points at the start position, point i delayed i ticks, so the trail unfolds
	 * one point per tick.
	 */
	static void initCanying(MONSTER m, int x, int y, int count) {
		m.canyingVec = new Vector();
		for (int i = 0; i < count; i++) {
			int[] point = new int[] { x, y, i };
			m.canyingVec.addElement(point);
		}
	}

	/**
	 * Marks everything in objingVec as done, without clearing it. It then removes from the global
	 * attackBackVec each object whose side and slot resolve to this unit, where side -1 means our
	 * bin. Because that lookup goes through the bin slot, call it before the slot is cleared.
	 */
	static void delAllMonsterHaveDone(MONSTER m) {
		if (m != null) {
			int size = m.objingVec.size();
			for (int i = 0; i < size; i++) {
				ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) m.objingVec.elementAt(i);
				gameAttack.haveDoneVec.addElement(obj);
			}
			size = gameAttack.attackBackVec.vec.size();
			for (int i = 0; i < size; i++) {
				ATTACK_BACK_OBJ obj = (ATTACK_BACK_OBJ) gameAttack.attackBackVec.vec.elementAt(i);
				MONSTER boundMonster = null;
				FIGHT_BIN cfb;
				if (obj.side == -1) {
					cfb = gameCanvas.ourFightBin;
				} else {
					cfb = gameCanvas.enemyFightBin;
				}
				if (obj.indexBin.index >= 0) {
					boundMonster = gameAttack.getMonsterByFightIndexBin(cfb, obj.indexBin);
				}
				if ((boundMonster != null) && (boundMonster == m)) {
					gameAttack.attackBackVec.vec.removeElement(obj);
					i--;
					size--;
					gameAttack.haveDoneVec.addElement(obj);
				}
			}
		}
	}

	/**
	 * Returns -1 when the unit cannot walk. A model unit gets its go frame, with the no-weapon
	 * value for the unarmed main unit; a sprite unit with a move action gets 0.
	 */
	static int getMonsterGoFrameID(MONSTER m) {
		int goFrame = -1;
		if (isManMonster(m)) {
			if (modleDo.isModlePath(m.manTypeObj.srcPath)) {
				if (m.manTypeObj.modleIDArray == null) {
					m.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(m.manTypeObj.srcPath);
				}
				goFrame = modleDo.getCurrentModleIDArrayGoFrame(m.manTypeObj.modleIDArray);
				if ((m.atkItem == null) && (m.monsterID == 0)) {
					goFrame = modleDo.noWeaponGoFrame;
				}
			}
		} else {
			if (m.moveAniActID == -1) {
				goFrame = -1;
			} else {
				goFrame = 0;
			}
		}
		return goFrame;
	}

	static void setWF(MONSTER m) {
		// Restarts the accelerating frame divider used by updateNA_ATTACK.
		m.wf = 4;
	}

	/**
	 * Scans the whole ID list and returns 1 if the technique appears in it.
	 */
	public static byte isXianTianTec(int tecID, MONSTER m) {
		byte isXianTianTec = 0;
		int size = m.xiantianTecIdArray.length;
		for (int i = 0; i < size; i++) {
			int id = m.xiantianTecIdArray[i];
			if (tecID == id) {
				isXianTianTec = 1;
			}
		}
		return isXianTianTec;
	}

	/**
	 * Pixels moved per axis per tick when running to a target or walking back.
	 */
	static final byte ATTACK_MOVE_SPEED = 45;
	static final byte CHANGE_SPEED = 8;
	/**
	 * Normal-attack phases stored in normalAttack_STATE and dispatched by updateAttackState.
	 */
	static final byte NA_BEGIN = 0;
	static final byte NA_READY = 1;// 准备状态
	static final byte NA_RUN_TO = 2;// 走到目标点状态
	static final byte NA_ATTACK = 3;// 开始攻击
	static final byte NA_RUN_BACK = 4;// 走回原来位置状态
	static final byte NA_OVER = 5;// 怪普通攻击已经结束
	static final byte NA_WAITFORATTACK = 6;// 攻击动作完成，等待结束处理

	String AniPath;// ANI_MAP路径
	String Type;// 类型
	short aT;
	short actionID;
	int addExp;
	String aniPath;
	int astate;
	short atFrame;
	ITEM atkItem;// 攻击用的武器
	int[][] attArray;
	int[][] attBin;
	byte attRate;
	byte attackArrayIndex;
	/**
	 * Current position while acting; updateAttackState and the move states move it, and a value of
	 * 0 or less means the slot position applies.
	 */
	short attackX;
	short attackY;
	int baseLife;
	int baseMag;// 基本魔法
	byte bb;
	byte bbFrame;
	short beHitFrame;
	short beHitFrame2;
	short c;
	int continueMin;
	ATTACK_BACK_OBJ currentAttackObj;
	int currentColorExp;
	byte currentColorLevel;
	byte currentColorType;
	long currentExp;
	/**
	 * Attack animation frame driven by the phase logic, separate from the tick-driven frameID.
	 */
	int currentFrame;
	int currentLen;
	int currentLife;
	int currentMag; // 当前魔法
	short currentMagicCount;
	short deadAttackFrame;
	ITEM[] dfdItem;// 防御用的装备
	byte dongOffsetX;
	byte dongOffsetY;
	short frameID;
	int getTecAtt;
	short height;
	int[] houtianTecIdArray;
	int index;
	int indexID;
	byte isAction;
	byte isAlive;
	byte isBomb;
	byte isCanAttack;
	byte isCanCatch;
	byte isCanConvert;
	byte isCanJin;
	byte isCanSelAttack;
	byte isChallenge;
	byte isDeBiao;
	byte isFight;
	byte isGou;
	byte isInAttack;
	byte isJiHuo;
	byte isKai;
	byte isNeedItem;
	boolean isOurFightBinDraw;
	byte isPatFollow;
	byte isPay;
	byte isPhysic;
	int isStay;
	short isZhuanCount;
	int[][] itemIDArray;
	int jihuoLev;
	long jingJieExp;
	int jingjieID;
	int jingjieLevel;
	int level;
	byte[] mA;
	int maxLevel;
	int maxLife;
	int maxMag;// 魔法上限
	int maxMin;
	int money;
	int moneyType;
	MONSTERATT monsterAtt;
	short monsterID;
	byte monsterOccID;
	/**
	 * Attribute table indexed by attribute type, then by the same ccc codes used for life and
	 * mana.
	 */
	int[][] myAttArray;
	String name;// 名称
	long needExp;
	int needMoney1;
	int nextColorExp;
	long nextExp;
	short nowAtFrame;
	int onNengliangkuai;
	int onSell;
	float oneMoney;
	int onePrice;
	int paimaiPrice;
	int patType;
	int petCarryLevel;
	int place;
	int playerID;// 玩家ID
	String playerName; // 玩家名称
	int remailMin;
	/**
	 * Screen-edge exits during a roll; reaching 3 ends the roll and resets it to 0.
	 */
	int roll_count;
	String sellName;// 出售的人的名字
	String sellTime;
	int shouming;
	/**
	 * -1 takes the left-facing branches in movement and rolling, and drawMonsterAttack mirrors the
	 * sprite by its negation.
	 */
	short side;
	byte star;
	short startX;
	short startY;
	/**
	 * 0 normal, 1 attack, 2 be-hit, 3 dead, 4 appear, 6 magic attack, 7 disappear, 10 swap, 12
	 * walk back, 13 roll, 14 technique show, 15 escape.
	 */
	short state; // 状态
	T_Vector stateVec;// 怪状态数组
	int stillMin;
	short targetX;
	short targetY;
	MAN_MONSTER_TEC_OBJ[] tecObjArray;
	int tecPoint;
	short tempDeadAttackFrame;
	int upAtt;
	int userID;
	byte waitFrame;
	byte weaponOffsetX;
	byte weaponOffsetY;
	short width;
	byte wingOffsetX;
	byte wingOffsetY;
	int[] xiantianTecIdArray;
	int xianyuanPoint;
	int zhongcheng;
	int[][] zizhiArray;
	int zooPlayerID;
	String zooPlayerName;
	int zooUserID;
	byte tecBookEquipCount = 0;
	/** 总资质 */
	int zongzizhi = 0;
	/**
	 * Afterimage points as int arrays of x, y and remaining start delay.
	 */
	Vector canyingVec = null;
	FRIEND_OBJ_NET_NPC playerBin = null;
	int nextCallObjIndex = -1;
	byte monsterType = 0;
	int peiyangCount = 0;
	String shenxianTypeName = null;
	int targetOffsetX = 0;
	byte isCanjinhua = 0;
	byte needAttackMove = 1;
	byte standAniActID = 0;
	byte moveAniActID = 0;
	byte attackAniActID = 0;
	byte beHitAniActID = 0;
	/**
	 * HP value currently shown by the bar; it trails the real value while tempHp is nonzero.
	 */
	int lastHp = 0;
	int tempHp = 0;// 由于这次伤害产生的变量血量，是为了逐级减血
	byte bigFrame = 0;
	boolean isJianjie = false;
	Vector jingpoItemVec = new Vector();
	/**
	 * Frame of the hit spark drawn over the unit; -1 means none is playing.
	 */
	byte beAttackFrame = -1;
	/**
	 * Set by drawMonsterAni on the first draw and cleared by initMonsterAttackData.
	 */
	boolean isHaveDraw = false;
	FIGHT_BIN myFightBinDraw = null;
	int indexDraw = 0;
	int sideDraw = 0;
	int txDraw = 0;
	int tyDraw = 0;
	int startCountDraw = 0;
	boolean needDead = false;
	boolean needRoll = false;
	boolean needBreak = false;
	int escapeFrame = 0;
	ATTACK_BACK_OBJ attackObj = null;
	ATTACK_BACK_OBJ moveBackObj = null;
	/**
	 * Objects the unit is taking part in; they are removed by identity when each action finishes.
	 */
	Vector objingVec = new Vector();
	/**
	 * Objects still blocking completion; isAllMonsterDoOver waits until this is empty.
	 */
	Vector currentDoAttackObjVec = new Vector();
	Vector showNumberObjVec = new Vector();
	int tecNameShowFrame = 0;
	String tecName = "";
	boolean needShake = false;
	/**
	 * Frame divider for the strike animation, reset to 4 by setWF and lowered to 1 as frames
	 * advance.
	 */
	int wf = 3;

	int drawLevel2StateID = -1;
	int level2StateFrame = 0;

	int tsAttackState = 0;
	int tsMoveFrame = -1;
	int currentTsX = -1;
	int currentTsY = -1;
	int saveTsX = -1;
	int saveTsY = -1;

	/**
	 * When both are not -1, this pose overrides the normal-state animation.
	 */
	int keepActID = -1;
	int keepFrameID = -1;
	boolean isBeRoll = false;
	int rollOffsetX = 0;
	int rollOffsetY = 0;
	/**
	 * Vertical roll direction: 0 moves up, anything else moves down.
	 */
	int rollKey = 0;

	Vector xyVec = new Vector();

	boolean isShan = false;
	/**
	 * Countdown for flash movement; position snaps to the target once it falls below 5.
	 */
	int shanFrame = 0;
	int shanActFrame = 0;
	int oldAttackX = -1;
	int oldAttackY = -1;
	/**
	 * Frame held while walking back; -1 lets the walk animation run.
	 */
	int backFrame = -1;
	int goFrame = -1;
	/**
	 * Set true when a strike finishes; a move-back that requests a check stays put while it is
	 * false.
	 */
	boolean needGo = false;
	boolean isAttackState = false;
	MONSTER targetM = null;

	int attackBeHitFrame = 0;

	boolean isDrawingTecBeHit = false;

	MAPMANOBJ manTypeObj = null;
	byte isAlwaysDraw = 0;
	ITEM[] diaowenItemArray = new ITEM[3];

	int currentX = 0;
	int currentY = 0;

	/**
	 * Incoming hits waiting to be resolved by delAllBEHitBackObj.
	 */
	Vector currentBeHitObjVec = new Vector();
	ATTACK_BACK_OBJ saveAttackObj = null;
	/** 人物站立点用 */
	int saveX = -1;
	int saveY = -1;
	int saveActID = 0;
	int saveFrameID = 0;
	int saveState = 0;
	int[] maxZiZhiArray = null;

	/**
	 * Current normal-attack phase, one of the NA_ constants.
	 */
	byte normalAttack_STATE = NA_BEGIN;
	/**
	 * A byte, so an overlay animation must stay under 128 frames or the counter wraps.
	 */
	byte monsterAniPlayFrame = 0;
	ANI_MAP monsterPlayAni = null;
	ATTACK_BACK_OBJ aniPlayerObj = null;
}
