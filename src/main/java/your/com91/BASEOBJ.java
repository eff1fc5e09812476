/*
 * Represents one object on the map, such as a player figure or an NPC. It holds position,
 * animation action and frame, movement path, events and display decorations. setActionID picks one
 * of two animation slots through gameCanvas.isNpc and modleDo, and it resets frameID whenever the
 * action changes. addNPCEvent and setNPCEventVec fill the event lists. updateIsNeedLv sets
 * isNeedLV from the lvArray tiles under the collision box.
 */
package your.com91;

// 游戏时控制类
public class BASEOBJ {
	byte frameID;
	short olddir;
	short oldx;
	short oldy;
	byte actionID;
	String name;
	int chenghaoID;
	byte waitingFrame;
	byte walkFrame;
	byte vip;
	int currentX;
	int currentY;
	byte currentState;
	byte oldState;
	int currentFrame;
	MAPMANOBJ manTypeObj;
	T_Vector positionVec;
	T_Vector allVec; // 所有事件
	T_Vector gameEventVec; // 事件
	int autoEvent;
	int motionFrame;
	byte isFight; // 直接打
	short resettime; // 复活时间
	byte isChangeArea; // 是否在切区
	int eTaskState;

	int eTask;
	int oldDir2;
	byte isTerm;
	int currentWalkFrame;
	T_Vector currentPathVec; // 当前路径
	byte currentDirection; // 当前方向
	String direction;
	byte isCanSee; // 是否可见
	int currentMotion;
	byte objType;
	int objID;
	int id2;
	int task;
	int taskState;
	byte moveSpeed; // 移动速度
	int attack;
	T_Vector robotVec;
	byte robotWaitFrame;
	byte isPlant = 0;
	String npcName;
	GAMEEVENT currentEvent; // 当前事件
	short isAutoHit;
	byte needFocus;
	int bottomRed;
	int bottomGreen;
	int bottomBlue;
	String bottomStr;
	String hintQiPaoStr;
	int showNpcActID = -1;
	int showNpcFrameID = -1;
	String topAniPath = "";
	ANI_MAP topAni = null;
	byte isShowInList = 1; // 默认出现在列表中

	aniCacheBin cacheBin = new aniCacheBin();

	boolean isShadow = true;

	// 用于放图片
	MapImage image = null;
	MySprite sprite = null;// NPC
	int disappearFrames;
	byte isMapDel;
	byte isDel;
	int stopX; // 停步X
	int stopY; // 停步Y
	int imgHint; // 气泡
	String lianmengName = null;

	int attackFrame; // 用于攻击的帧
	int shanGuangFrame;

	// 用于NPC 控制
	int soffsetX; // 文字偏移量
	int soffsetY; // 文字偏移量

	int beid;

	String sname;
	int width;
	int height;
	int oldDir;

	byte isActNPC; // 是否是活动NPC；
	byte isRobotNpc; // 是否NPC机器人
	boolean isNeedLV = false;
	
	
	

	/**
	 * aID 0, 1 or 3 selects slot 0 of the model's action array, and 4, 5 or 7 selects slot 1. NPCs
	 * use 0 or 1 directly, and any other aID leaves actionID as it was. Example: a non-NPC with no
	 * model gets 0 for aID 0 and 1 for aID 4. Exceptions are printed and swallowed.
	 */
	static void setActionID(BASEOBJ baseObj, int aID, ANI_MAP ani) {
		try {
			int newActID = 0;
			int count = ANI_MAP.getActionCounts(ani);
			switch (aID) {
			case 0:
			case 1:
			case 3:
				if (gameCanvas.isNpc(baseObj)) {
					newActID = 0;
				} else if (baseObj.manTypeObj != null
						&& baseObj.manTypeObj.modleIDArray != null) {
					newActID = modleDo
							.getActArray(baseObj.manTypeObj.modleIDArray)[0];
				}
				// Resetting frameID only on a real change keeps a running animation going when the
				// same action is requested again.
				if (newActID != baseObj.actionID) {
					baseObj.frameID = 0;
					baseObj.actionID = (byte) newActID;
				}
				break;
			case 4:
			case 5:
			case 7:

				if (gameCanvas.isNpc(baseObj)) {
					newActID = 1;
				} else if (baseObj.manTypeObj != null
						&& baseObj.manTypeObj.modleIDArray != null) {
					newActID = modleDo
							.getActArray(baseObj.manTypeObj.modleIDArray)[1];
				} else {
					newActID = 1;
				}
				if (newActID != baseObj.actionID) {
					baseObj.frameID = 0;
					baseObj.actionID = (byte) newActID;
				}
				break;
			}
			// Clamps to 0 when the chosen action does not exist in ani, for example slot 1 on an
			// animation that has one action.
			if (baseObj.actionID >= count)
				baseObj.actionID = 0;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates allVec on the first call, then appends; setNPCEventVec instead replaces gameEventVec
	 * outright.
	 */
	static void addNPCEvent(BASEOBJ n, T_Vector _gameEvent) {
		if (n.allVec == null)
			n.allVec = T_Vector.vec_create();
		T_Vector.vec_addElement(n.allVec, _gameEvent);

	}

	static void setNPCEventVec(BASEOBJ n, T_Vector _gameEvent) {
		n.gameEventVec = _gameEvent;
	}

	// 检查碰撞区域内是否有格子在 lvArray 中标记为 1
	static void updateIsNeedLv(BASEOBJ obj) {

		boolean ck = false;
		// With no lvArray loaded, the result stays false.
		if (LXSMap.lvArray != null) {
			ANI_MAP ani1 = gameCanvas.getMapManAni(obj);
			RECT2 r = ANI_MAP.getCollision(ani1, obj.actionID, obj.frameID);
			// The collision box is moved in by 4 pixels on each side (offset +4, size -8), so only
			// tiles under the inner part of the box are tested.
			int[][] array = gameCanvas.map.getCurrentXYOnMap(
					obj.currentX + 4 + r.startX, obj.currentY + 4 + r.startY,
					r.width - 8, r.height - 8);
			int count = Tool.getArrayCount(array, 0);
			for (int i = 0; i < count; i++) {
				// Any cell outside the map ends the scan with false, because a marked cell seen
				// earlier would already have ended the loop.
				if (array[i][0] < 0 || array[i][0] >= LXSMap.mapMaxX
						|| array[i][1] < 0 || array[i][1] >= LXSMap.mapMaxY) {
					array = null;
					break;
				}
				int p1Y;
				int p2Y;

				p2Y = LXSMap.mapTileHeight * (array[i][1] + 1);
				p1Y = obj.currentY + r.height;

				// The first cell marked 1 sets ck and stops the scan.
				if (LXSMap.lvArray[array[i][0]][array[i][1]] == 1) {
					ck = true;
					break;
				}
			}

		}

		obj.isNeedLV = ck;
	}

}
