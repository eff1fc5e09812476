/*
 * Decodes server replies for a game client and builds a few outgoing requests. Each do handler
 * reads its fields in a fixed order from genData.saveData at genData.pindex, bounded by nt.len, so
 * the read order must match the message layout exactly. Decoded values go into static state on
 * otherUiModule, shopScreen and gameCanvas, and most handlers then call robotol_init.goBack()
 * before a screen shows the result. Each send method follows the same order: sendGen,
 * writeDataHead with user, player and session ids, the fields via gameCanvas writers, then
 * sendEnd. Item hints whose item cannot be resolved yet wait in addItemHintVec until
 * checkaddItemHintVec retries them.
 */
package your.com91;
import java.util.Vector;

public class netDeal {


	public static void doGET_VIP_AWARD_OL(NET_DATA nt) {
		// The string is read and not kept, so the reply's payload is consumed. vip_award_state
		// becomes 1 only when the state reached after goBack is 610.
		Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		robotol_init.goBack();
		if (robotol_init.currentState == 610)
			otherUiModule.vip_award_state = 1;
	}

	public static void doSYS_ADD_BODY_POINT_OL(NET_DATA nt) {
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(str);

	}

	/**
	 * Holds Integer item indices from doADD_ITEM_HINT_OL whose ITEM lookup returned null, so they
	 * can be added once the item exists.
	 */
	static Vector addItemHintVec = new Vector();

	/**
	 * Moves every queued index that now resolves into itemUseBoxVec; indices that still resolve to
	 * null stay queued for a later call.
	 */
	static void checkaddItemHintVec() {
		int size = addItemHintVec.size();
		for (int i = 0; i < size; i++) {
			Integer it = (Integer) addItemHintVec.elementAt(i);
			ITEM ttt = ITEM.getItemByIndex(it.intValue());
			if (ttt != null) {
				gameCanvas.itemUseBoxVec.addElement(ttt);
				// After a removal the next element shifts into slot i, so i and size both drop by
				// one to recheck that slot. Example: queue [5, 7] where 5 resolves gives removal,
				// i back to 0, and 7 is checked next.
				addItemHintVec.removeElementAt(i);
				i--;
				size--;
			}

		}

	}

	public static void doADD_ITEM_HINT_OL(NET_DATA nt) {
		// itemID is read before index to follow the message order; only index is used for the
		// lookup.
		int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

		ITEM it = ITEM.getItemByIndex(index);
		if (it != null) {
			gameCanvas.itemUseBoxVec.addElement(it);
		} else {
			addItemHintVec.addElement(new Integer(index));
		}

	}

	public static void doDEL_ITEM_HINT_OL(NET_DATA nt) {
		// Cleared before the null check, so the flag is reset even when there is no box list.
		frontUi.isDoItemUseBox = false;
		int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		if (gameCanvas.itemUseBoxVec == null)
			return;
		int size = gameCanvas.itemUseBoxVec.size();
		// Scans from the end and stops at the first item matching both index and itemID, so only
		// one entry is removed even if several match.
		for (int i = size - 1; i >= 0; i--) {
			ITEM item = (ITEM) gameCanvas.itemUseBoxVec.elementAt(i);
			if (item != null && item.index == index && item.itemID == itemID) {
				gameCanvas.itemUseBoxVec.removeElement(item);
				break;
			}
		}
	}

	public static void doUPDATE_ALL_ITEMHINTID_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int itemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);

			// Each pair gets an item by itemID, stamps it with the server's index and appends it;
			// entries already in itemUseBoxVec are kept.
			ITEM it = ITEM.getItemByItemID(itemID, 1, 0);
			it.index = index;
			gameCanvas.itemUseBoxVec.addElement(it);
		}

	}

	public static void doINIT_SHENXIANMONSTER_VEC_OL(NET_DATA nt) {
		// Appends size monsters read by readMonster with null; monsters already in
		// shenXianMonsterVec are kept.
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			MONSTER m = readMonster(nt, null);
			T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);

		}
	}

	public static void doGET_CHOUAIQNINFO_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// A count below zero or larger than the message length is rejected before any array is
		// allocated, and the previous arrays stay. Example: nt.len 40 and size 100 returns at
		// once.
		if (size < 0 || size > nt.len)
			return;
		otherUiModule.bx_coin = new int[size];
		otherUiModule.bx_min = new int[size];
		otherUiModule.baixianLevel = new byte[size][];
		otherUiModule.bx_chouqianCount = new byte[size];
		otherUiModule.bx_ONE_DAY_MAX_CHOUQIAN_COUNT = new byte[size];
		otherUiModule.shenxianID = new int[size];
		for (int i = 0; i < size; i++) {
			// Per entry: int32 id, int8 level count, that many level bytes, int32 coin, int32 min,
			// int8 draw count, int8 daily maximum.
			otherUiModule.shenxianID[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int length = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			// A negative count becomes an empty level array, since a negative array size would
			// throw.
			if (length < 0)
				length = 0;
			otherUiModule.baixianLevel[i] = new byte[length];
			for (int j = 0; j < length; j++) {
				otherUiModule.baixianLevel[i][j] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			}
			otherUiModule.bx_coin[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_min[i] = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_chouqianCount[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			otherUiModule.bx_ONE_DAY_MAX_CHOUQIAN_COUNT[i] = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		}
		// Selection resets to the first entry before the screen opens.
		otherUiModule.bx_sel = 0;
		otherUiModule.gotoBaiXian();

	}

	public static void doDO_FREE_CHOUQIAN_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		// The reply carries the newly obtained monster; it is appended and made current.
		MONSTER m = readMonster(nt, null);
		T_Vector.vec_addElement(gameCanvas.shenXianMonsterVec, m);
		otherUiModule.currentShenXian = m;
		robotol_init.goBack();
		// goBack runs before saveOldState, so the saved state is the one returned to; request 198
		// then asks for the new monster's tecObjArray.
		robotol_init.saveOldState();
		sendGET_TEC_OL(198, otherUiModule.currentShenXian.tecObjArray);
		otherUiModule.doBaiXian(0);
		otherUiModule.isW = 1;
	}

	public static void sendSET_SHENXIAN_FIGHT_OL(int monsterIndex, byte isFight) {
		// Message 511 body: int32 monster index, then an int8 fight flag.
		int msg = 511;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(monsterIndex);
		gameCanvas.writeInt8(isFight);
		sendEnd(1, null);
	}

	public static void doSET_SHENXIAN_FIGHT_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		for (int i = 0; i < size; i++) {
			MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
			// The monster is chosen by otherUiModule.currentBXindex, not by the reply, which
			// carries only hint text. isFight 0 becomes 1 and any other value becomes 0.
			if (m.indexID == otherUiModule.currentBXindex) {
				m.isFight = m.isFight == 0 ? (byte) 1 : 0;
				break;
			}
		}
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void doGET_MONSTER_XIANYUAN_INTRO_OL(NET_DATA nt) {
		String shenxianIntro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		// The intro is wrapped to width 192; more than three lines starts the roll offset at 59,
		// otherwise 0.
		otherUiModule.shenxianIntroArray = Tool.breakLongString(shenxianIntro, 192, GameFont.getHeight(), null, null,
				null);
		if (otherUiModule.shenxianIntroArray.length > 3)
			otherUiModule.shenxianIntroRoll_y = 59;
		else
			otherUiModule.shenxianIntroRoll_y = 0;
		// An int8 count of relation strings follows; a negative count gives an empty list.
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (size < 0)
			size = 0;
		otherUiModule.xyIntroList = new String[size];
		for (int i = 0; i < size; i++) {
			otherUiModule.xyIntroList[i] = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		}
		robotol_init.goBack();
		otherUiModule.isW = 1;
		otherUiModule.xianyuanList_sel = 0;
	}

	public static void doGET_MONSTER_XIANYUANPOINT_OL(NET_DATA nt) {
		int size = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int size1 = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		for (int i = 0; i < size; i++) {
			int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int xianyuanPoint = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			// Every monster with a matching indexID is updated, with no early break; pairs with no
			// matching monster are read and dropped.
			for (int j = 0; j < size1; j++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
				if (m.indexID == indexID) {
					m.xianyuanPoint = xianyuanPoint;
				}
			}
		}
		String xianyuanPointIntro = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		// The trailing intro text is wrapped to width 114, and bx_sel 3 selects the tab that shows
		// it.
		otherUiModule.xianyuanPointIntro = Tool.breakLongString(xianyuanPointIntro, 114, GameFont.getHeight(), null,
				null, null);
		otherUiModule.bx_sel = 3;
		robotol_init.goBack();
	}

	public static void sendDEL_SHENXIAN_OL_OL(Vector monsterIndexVec) {
		// Message 513 body: int32 count, then one int32 per element. Each element must be a String
		// holding a decimal integer, or parseInt throws after the header has been written.
		int msg = 513;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		int size = monsterIndexVec.size();
		gameCanvas.writeInt32(size);
		for (int i = 0; i < size; i++) {
			String index = (String) monsterIndexVec.elementAt(i);
			int indexID = Integer.parseInt(index);
			gameCanvas.writeInt32(indexID);
		}
		sendEnd(1, null);
	}

	public static void doDEL_SHENXIAN_OL(NET_DATA nt) {
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// Which monsters to remove comes from the local otherUiModule.bxIndexVec, not from the
		// reply.
		int size1 = otherUiModule.bxIndexVec.size();
		for (int i = 0; i < size1; i++) {
			String index = (String) otherUiModule.bxIndexVec.elementAt(i);
			int indexID = Integer.parseInt(index);

			for (int j = 0; j < size; j++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, j);
				if (m != null) {
					if (m.indexID == indexID) {
						T_Vector.vec_removeElement(gameCanvas.shenXianMonsterVec, m);
					}
				}
			}
		}
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);

	}

	public static void doGET_SHENXIAN_JINHUA_LIST_OL(NET_DATA nt) {
		otherUiModule.bxCaiLiaoVec = new Vector();
		// An int8 count of (monster index, exp) pairs follows; each monster is looked up in
		// shenXianMonsterVec, gets addExp, and the first becomes currentShenXian.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			int monsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int exp = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, monsterIndex);
			m.addExp = exp;
			otherUiModule.bxCaiLiaoVec.addElement(m);
			if (i == 0)
				otherUiModule.currentShenXian = m;
		}
		int currentMonsterIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		byte attFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] attArray = null;
		// The attribute table is present only when the flag is 1; otherwise targetAttArray is set
		// to null.
		if (attFlag == 1) {
			attArray = read2DArray(nt);
		}
		otherUiModule.targetAttArray = attArray;
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, currentMonsterIndex);
		otherUiModule.currentJinHuaShenXian = m;
		robotol_init.goBack();
		otherUiModule.isJinHua = 1;
	}

	public static void doD0_SHENXIAN_JINHUA_OL(NET_DATA nt) {
		// currentShenXian is taken as the consumed material and removed from both lists before the
		// evolved monster is refreshed.
		T_Vector.vec_removeElement(gameCanvas.shenXianMonsterVec, otherUiModule.currentShenXian);
		otherUiModule.bxCaiLiaoVec.removeElement(otherUiModule.currentShenXian);
		otherUiModule.currentShenXian = null;
		int size = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);
		// index keeps -1 unless currentJinHuaShenXian is found in shenXianMonsterVec.
		int index = -1;
		for (int i = 0; i < size; i++) {
			MONSTER m1 = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
			if (m1.indexID == otherUiModule.currentJinHuaShenXian.indexID) {
				// updates m1 in place from the message
				readMonster(nt, m1);
				index = m1.indexID;
				break;
			}
		}
		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		byte attFlag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		int[][] attArray = null;
		if (attFlag == 1) {
			attArray = read2DArray(nt);
		}
		otherUiModule.targetAttArray = attArray;
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, index);
		otherUiModule.currentJinHuaShenXian = m;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame(hintStr);
	}

	public static void doGET_SHENXIANPOS_OL(NET_DATA nt) {
		byte t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// myZXvec is rebuilt on every reply, so it stays empty when the formation flag is not 1.
		otherUiModule.myZXvec = new Vector();

		if (t == 1) {
			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

			for (int i = 0; i < size; i++) {
				int index = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				// An index of -1 marks an empty slot and is skipped; found monsters are marked
				// fighting.
				if (index != -1) {
					MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.shenXianMonsterVec, index);
					if (m != null) {
						m.isFight = 1;
						otherUiModule.myZXvec.addElement(m);
					}
				}

			}

			otherUiModule.tibuZXvec = new T_Vector();

			int size2 = otherUiModule.myZXvec.size();
			int count = T_Vector.vec_getSize(gameCanvas.shenXianMonsterVec);

			// Every monster not in myZXvec is marked not fighting and goes to the substitute list
			// tibuZXvec.
			for (int i = 0; i < count; i++) {
				MONSTER m = (MONSTER) T_Vector.vec_elementAt(gameCanvas.shenXianMonsterVec, i);
				byte isAdd = 1;
				if (m != null) {
					for (int j = 0; j < size2; j++) {
						MONSTER m1 = (MONSTER) otherUiModule.myZXvec.elementAt(j);
						if (m1 != null) {
							if (m1.indexID == m.indexID) {
								isAdd = 0;
							}
						}
					}

					if (isAdd == 1) {
						m.isFight = 0;
						T_Vector.vec_addElement(otherUiModule.tibuZXvec, m);
					}
				}
			}

			int size1 = T_Vector.vec_getSize(otherUiModule.tibuZXvec);

			for (int i = 0; i < size1; i++) {

				MONSTER m1 = (MONSTER) T_Vector.vec_elementAt(otherUiModule.tibuZXvec, i);
				for (int j = 0; j < size2; j++) {
					MONSTER m2 = (MONSTER) otherUiModule.myZXvec.elementAt(j);
					if (m2 != null && m1 != null) {
						if (m1.indexID == m2.indexID) {
							T_Vector.vec_removeElement(otherUiModule.tibuZXvec, m1);
						}
					}
				}
			}
		}
		// A second flag says whether a formation name and level follow; without it the name is
		// null and the level 0.
		t = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (t == 1) {
			otherUiModule.currentZFname = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
			otherUiModule.currentZFlev = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		} else {
			otherUiModule.currentZFname = null;
			otherUiModule.currentZFlev = 0;
		}

		// An int8 count of carry-limit bins follows, each three int32 values: min level, max
		// level, count.
		int size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (size < 0)
			size = 0;
		otherUiModule.shenxianCarryLevelBinArray = new levelBin[size];
		for (int i = 0; i < size; i++) {
			int minLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int maxLevel = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			levelBin bin = new levelBin();
			bin.minLevel = minLevel;
			bin.maxLevel = maxLevel;
			bin.count = count;
			otherUiModule.shenxianCarryLevelBinArray[i] = bin;
		}
		otherUiModule.bx_sel = 2;
		robotol_init.goBack();
	}

	public static void sendCHANGE_SHENXIANPOS_OL(int indexLeft, int indexRight) {
		// Message 519 body: two int32 monster indices.
		int msg = 519;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(indexLeft);
		gameCanvas.writeInt32(indexRight);
		sendEnd(1, null);
	}

	public static void doUPDATE_MONSTER_XIUWEI_OL(NET_DATA nt) {
		int indexID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// The lookup uses allMonsterVec; when the monster is not found, the two xiuwei values are
		// not read.
		MONSTER m = MONSTER.getMonsterFromIndexVec(gameCanvas.allMonsterVec, indexID);
		if (m != null) {
			int size = m.myAttArray.length;
			int baseXiuwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int currentXiuwei = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			for (int i = 0; i < size; i++) {
				// Rows whose first column is 118 take base in column 1 and current in column 2, so
				// those rows need at least three columns.
				if (m.myAttArray[i][0] == 118) {
					m.myAttArray[i][1] = baseXiuwei;
					m.myAttArray[i][2] = currentXiuwei;
				}
			}
		}
	}

	public static void doGOTO_JIANDING_OL(NET_DATA nt) {
		int jiandingItemID = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int useCount = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Item id, use count and a price table are stored on shopScreen before goBack and the
		// identify screen opens.
		int[][] suodingPriceArray = read2DArray(nt);

		shopScreen.jiandingItemID = jiandingItemID;
		shopScreen.useCount = useCount;
		shopScreen.suodingPriceArray = suodingPriceArray;
		robotol_init.goBack();
		shopScreen.gotoItemJianDing();
	}

	public static void sendDO_JIANDING_OL(ITEM it, byte count) {
		// Message 522 body: int32 item index, int8 lock count, then one int8 position per locked
		// entry. The count from getItemSuodingCount must equal the number of entries with
		// isSuoDing 1 for the body to match.
		int msg = 522;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(it.index);

		gameCanvas.writeInt8((byte) shopScreen.getItemSuodingCount(it));
		JIANDING jd;

		int size = T_Vector.vec_getSize(it.jiandingVec);

		for (int i = 0; i < size; i++) {

			jd = (JIANDING) T_Vector.vec_elementAt(it.jiandingVec, i);
			if (jd.isSuoDing == 1) {
				gameCanvas.writeInt8(i);
			}
		}
		sendEnd(1, null);
	}

	public static void doDO_JIANDING_OL(NET_DATA nt) {
		int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Two lists follow the item index: the new identify results, then the list kept as
		// copyJDVec.
		T_Vector jiandingVec1 = readJiandingVec(nt);
		T_Vector copyJDVec = readJiandingVec(nt);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		it.jiandingVec = jiandingVec1;
		// Lock flags from suodingArray are reapplied to the first entries that exist in both.
		// Example: four flags and three entries set entries 0 to 2, then the loop breaks at i 3.
		if (shopScreen.suodingArray != null) {
			int size = it.jiandingVec.size();
			for (int i = 0; i < shopScreen.suodingArray.length; i++) {
				if (i > size - 1) {
					break;
				}

				JIANDING jd = (JIANDING) T_Vector.vec_elementAt(it.jiandingVec, i);
				jd.isSuoDing = shopScreen.suodingArray[i];
			}
		}
		it.copyJDVec = copyJDVec;
		shopScreen.currentSelItem = it;
		shopScreen.gotoItemJianDingJieGuo();
	}

	static T_Vector readJiandingVec(NET_DATA nt) {
		T_Vector jiandingVec1 = T_Vector.vec_create();
		// An int8 count is followed by that many entries from readJianding; a count of zero or
		// below gives an empty vector.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		for (int i = 0; i < size; i++) {
			JIANDING jd = readJianding(nt);
			T_Vector.vec_addElement(jiandingVec1, jd);
		}
		return jiandingVec1;
	}

	static void updateCanAddStoneVec(boolean isGoBack) {
		// Does nothing when baoshiIDvec is null.
		if (shopScreen.baoshiIDvec != null) {

			int size = (byte) shopScreen.baoshiIDvec.size();
			// A non-empty list selects its first stone as currentBaoShi, setting baoshiSel 0 and
			// baoshiSelIndex to that stone's index.
			if (size > 0) {
				shopScreen.currentBaoShi = (ITEM) shopScreen.baoshiIDvec.elementAt(0);
				shopScreen.baoshiSel = 0;
				shopScreen.baoshiSelIndex = shopScreen.currentBaoShi.index;
			}
			if (isGoBack)
				robotol_init.goBack();
			if (!shopScreen.isShowBaoShiList)
				shopScreen.isW = 1;
			else {
				// With the list shown, a positive baoshi_sel steps back one slot and loads that
				// slot's id from currentSelItem.baoshiID.
				if (shopScreen.baoshi_sel > 0) {
					shopScreen.baoshi_sel--;
					shopScreen.sel_itemID = shopScreen.currentSelItem.baoshiID[shopScreen.baoshi_sel];
				} else {
					shopScreen.isShowBaoShiList = true;
					shopScreen.isW = 1;
				}
			}
		}
	}

	static void doUPDATE_WUBEIJINGYANDAN_STATE_OL(NET_DATA nt) {

		String hintStr = Tool.readUTF(genData.saveData, genData.pindex, nt.len);
		gameCanvas.addAutoHintInGame(hintStr);
		robotol_init.goBack();

	}

	static void doUPDATE_WUBEIJINGYANDAN_ISUSEING_OL(NET_DATA nt) {
		byte state = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		gameCanvas.wubeiUseState = state;
	}

	static void doUPDATE_CANADD_STONE_OL(NET_DATA nt) {

		// An int8 count of int32 item indices rebuilds baoshiIDvec; the first index also becomes
		// baoshiSelIndex.
		byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);

		shopScreen.baoshiIDvec = new Vector();
		for (int i = 0; i < size; i++) {
			int itemIndex = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (i == 0)
				shopScreen.baoshiSelIndex = itemIndex;

			ITEM it = ITEM.getItemByIndex(itemIndex);
			shopScreen.baoshiIDvec.addElement(it);

		}

		// Passes false, so no extra goBack is made after this reply.
		updateCanAddStoneVec(false);
	}}
