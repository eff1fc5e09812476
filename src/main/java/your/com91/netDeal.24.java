/*
 * Builds and sends the client's auction-house requests and parses the matching server replies into
 * shared static state. Every sender follows the same order: sendGen with the message code,
 * writeDataHead with the logged-in user, player and session IDs, then the payload, then sendEnd.
 * Every handler reads fields one after another from genData.saveData, moving the shared
 * genData.pindex cursor, so the order and width of each read must match the server's layout
 * exactly. The listing handlers refill EbayManage.myEbayVec, which is shared by the own-sales,
 * search and own-bids views. They also record the page numbers and switch
 * shopScreen.currentSCState to 14.
 */
package your.com91;
import java.util.Vector;

// Network handlers and senders for the online auction-house (eBay-style) menus, listings,
// searches and purchases, plus the footmen list.
public class netDeal {

	public static void doGET_XD_FOOTMEN_LIST_OL(final NET_DATA nt) {
		// Each of the reads below advances the same cursor, so the order here fixes the wire
		// layout for each entry.
		receiveInit(nt);
		int count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// The count is one byte; clamping to zero gives an empty array for a negative count, and
		// the loop below then never runs.
		FRIEND_OBJ_NET_NPC[] footMenArray = new FRIEND_OBJ_NET_NPC[Math.max(count, 0)];
		for (int i = 0; i < count; i++) {
			FRIEND_OBJ_NET_NPC np = Tool.mallocNetNPC();

			int pUserID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			int pPlayerID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			// readMAPMANOBJ sits between the player ID and the name, so it must consume exactly
			// its own bytes or every later field shifts.
			np.manTypeObj = readMAPMANOBJ(nt);
			String playerName = Tool.readUTF(genData.saveData, genData.pindex,
					nt.len);
			int level = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			int guyongTimes = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			// These values arrive as 32-bit ints and are cut to short, so values outside the short
			// range wrap.
			np.maxMin = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.costMoney = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.costNLK = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.costScore = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.currentGuyong = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.maxGuyong = (short) Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.needItemID = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);
			np.needItemCount = Tool.readInt32(genData.saveData, genData.pindex,
					nt.len);

			np.userID = pUserID;
			np.playerID = pPlayerID;
			np.name = playerName;
			np.level = level;
			// The employment count read above is stored in haogan.
			np.haogan = guyongTimes;
			footMenArray[i] = np;

		}
		otherUiModule.gotoViewSoldier(footMenArray);
	}

	public static void sendGET_NEW_TAOBAO_MENU_LIST_OL() {
		// Message code 431 is passed to both sendGen and the header, and the request carries no
		// payload beyond the header.
		int msg = 431;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		sendEnd(1, null);
	}

	public static void doGET_NEW_TAOBAO_MENU_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		// Replaces EbayManage.newTaobaoMenuVec before the loop reads it, so only entries from this
		// reply are applied.
		readNewTaobaoMenu(nt);
		menuBin mTr;
		newTaobaoMenuInfo menuInfo;
		int count = EbayManage.newTaobaoMenuVec.size();
		for (int i = 0; i < count; i++) {
			menuInfo = (newTaobaoMenuInfo) EbayManage.newTaobaoMenuVec.elementAt(i);
			// The showLine -1 entry allocates the three menu arrays, sized by its bin count; for
			// example, 3 bins gives arrays of length 3. It must come before the other entries, or
			// their null and length guards skip them.
			if (menuInfo.showLine == -1) {
				int size = menuInfo.menuBinArray.length;
				EbayManage.EbayArray = new String[size];
				EbayManage.ebayStringArray = new String[size];
				EbayManage.ebayMenuBinSize = new int[size];
				for (int j = 0; j < size; j++) {
					mTr = menuInfo.menuBinArray[j];
					EbayManage.EbayArray[j] = mTr.str;
				}
			} else if (menuInfo.showLine == 0) {
				if (EbayManage.ebayMenuBinSize != null
						&& EbayManage.ebayMenuBinSize.length > 0) {
					EbayManage.ebayMenuBinSize[0] = menuInfo.menuBinArray.length;
					if (EbayManage.ebayMenuBinSize[0] > 0) {
						EbayManage.ebayStringArray[0] = menuInfo.menuBinArray[0].str;
					}
				}
			} else if (EbayManage.ebayMenuBinSize != null
					&& menuInfo.showLine > 0
					&& menuInfo.showLine < EbayManage.ebayMenuBinSize.length) {
				// Example: with 3 lines, an entry at showLine 2 with 5 bins sets
				// ebayMenuBinSize[2] to 5 if ebayStringArray[0] contains any of its parent
				// strings. Several matches just write the same value again.
				int scount = menuInfo.fatherStrArray.length;
				for (int k = 0; k < scount; k++) {
					if (strDo.indexOf(EbayManage.ebayStringArray[0],
							menuInfo.fatherStrArray[k], 0) != -1) {
						EbayManage.ebayMenuBinSize[menuInfo.showLine] = menuInfo.menuBinArray.length;
					}
				}

			}
		}
		shopScreen.gotoEbay();
	}

	public static void readNewTaobaoMenu(final NET_DATA nt) {
		// A leading flag byte of 1 means an icon path string follows; any other value leaves the
		// path null and reads no string.
		if (Tool.readInt8(genData.saveData, genData.pindex, nt.len) == 1) {
			EbayManage.menuIconPath = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
		} else {
			EbayManage.menuIconPath = null;
		}
		// The entry count is a signed byte, so at most 127 entries are read; a negative count
		// reads none.
		byte count = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		EbayManage.newTaobaoMenuVec = new Vector<newTaobaoMenuInfo>();
		newTaobaoMenuInfo menuInfo;

		for (int i = 0; i < count; i++) {
			menuInfo = new newTaobaoMenuInfo();
			menuInfo.showLine = Tool.readInt8(genData.saveData, genData.pindex,
					nt.len);
			menuInfo.isIconShow = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);

			// The same size variable is reused for both the parent-string count and the bin count;
			// clamping keeps a negative byte from making a negative-length array.
			byte size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			menuInfo.fatherStrArray = new String[Math.max(size, 0)];
			int j;
			for (j = 0; j < size; j++) {
				menuInfo.fatherStrArray[j] = Tool.readUTF(genData.saveData,
						genData.pindex, nt.len);
			}
			size = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			menuInfo.menuBinArray = new menuBin[Math.max(size, 0)];
			for (j = 0; j < size; j++) {
				menuInfo.menuBinArray[j] = new menuBin();
				menuInfo.menuBinArray[j].str = Tool.readUTF(genData.saveData,
						genData.pindex, nt.len);
				// Each bin is a string followed by a one-byte icon ID, in that order.
				menuInfo.menuBinArray[j].iconID = Tool.readInt8(
						genData.saveData, genData.pindex, nt.len);

			}
			EbayManage.newTaobaoMenuVec.addElement(menuInfo);
		}
	}

	public static void sendPUT_NEW_TAOBAO_ON_SELL(int type, int index,
			int itemCount, int moneyType, int onePrice, int paimaiPrice) {
		int msg = 432;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is six 32-bit ints in this order after the header: listing type, index, count,
		// money type, fixed price, auction price.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(itemCount);
		gameCanvas.writeInt32(moneyType);
		gameCanvas.writeInt32(onePrice);
		gameCanvas.writeInt32(paimaiPrice);
		sendEnd(1, null);
	}

	public static void doPUT_NEW_TAOBAO_ON_SELL(final NET_DATA nt) {
		// 上架成功删除 物品
		if (EbayManage.ebaySelItem != null) {
			if (EbayManage.ebaySelItem.isVecItem == 0) {
				ITEM.abandonItem(EbayManage.ebaySelItem, gameCanvas.itemVectors, 0);
			} else {
				// A stack loses only the amount put up for sale. For example, useCount 10 with
				// currentSetCount 3 leaves 7, while 3 with 3 leaves 0 and removes the item.
				EbayManage.ebaySelItem.useCount -= gameCanvas.currentSetCount;
				if (EbayManage.ebaySelItem.useCount <= 0) {
					ITEM.abandonItem(EbayManage.ebaySelItem, gameCanvas.itemVectors, 0);
				}
			}
		} else if (EbayManage.ebaySelMonster != null) {
			gameCanvas.doAbondMonster(EbayManage.ebaySelMonster);
		}
		// Clears the selection and resets both prices to -1, so the next listing starts with no
		// pending item, monster or price.
		shopScreen.currentSelItem = null;
		EbayManage.ebaySelItem = null;
		EbayManage.ebaySelMonster = null;
		EbayManage.ebaySellnum = 0;
		EbayManage.onePrice = -1;
		EbayManage.paimaiPrice = -1;

		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("物品已上架");
	}

	public static void sendVIEW_MY_SELL_OL(int currentPage, int onePageCount) {
		int msg = 436;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doVIEW_MY_SELL_OL(final NET_DATA nt) {
		// The reply starts with three 32-bit ints: max page, current page and entry count. Each
		// entry then has its own 32-bit type.
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// The shared list is emptied before refilling, so entries from an earlier search or bid
		// view never mix with these.
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			EbayManage em = new EbayManage();
			em.type = type;
			// Type 0 is an item entry with its sale fields appended; any other type is a monster
			// listing. A monster entry writes into em.m without assigning it, so a new EbayManage
			// must already hold one.
			if (type == 0) {
				em.it = readItem(nt);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);
			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);

			}

			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		robotol_init.goBack();
		// Selection -1 and a null currentEm mean nothing is picked in the refreshed list; these
		// are set after goBack.
		EbayManage.myEbay_sel = -1;
		EbayManage.currentEm = null;
		shopScreen.currentSCState = 14;
	}

	public static void sendPUT_NEW_TAOBAO_OFF_SELL_OL(int type, int index) {
		int msg = 435;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is the listing type and index, both as 32-bit ints.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		sendEnd(1, null);
	}

	public static void doPUT_NEW_TAOBAO_OFF_SELL_OL(final NET_DATA nt) {
		// A flag byte of 1 means the withdrawn goods come back in the reply. Here the type that
		// follows is one byte, unlike the 32-bit type in the buy-now reply.
		byte isBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isBack == 1) {
			int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (type == 0) {
				ITEM it = readItem(nt);
				// A non-stacking item is added as a new bag entry. A stacking item is merged into
				// an existing stack with the same itemID in its type's vector; for example, 5 held
				// plus 2 returned gives 7. A new entry is added only when no such stack exists.
				if (it.isVecItem == 0) {
					ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
				} else {
					ITEM oldit = ITEM.getItemByItemIDByVec(
							gameCanvas.itemVectors[ITEM.getItemType(it.itemID)],
							it.itemID);
					if (oldit != null) {
						oldit.useCount += it.useCount;
					} else {
						ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				MONSTER m = readMonster(nt, null);
				// The monster list is created on first use so the returned monster always has a
				// vector to join.
				if (gameCanvas.allMonsterVec == null) {
					gameCanvas.allMonsterVec = T_Vector.vec_create();
				}
				T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
			}
		}
		// One row leaves the list, so the selection moves up one to stay in range; for example, 3
		// becomes 2, while 0 and -1 stay as they are.
		if (EbayManage.myEbay_sel > 0) {
			EbayManage.myEbay_sel--;
		}
		// Re-requests the same page with the size from Tool.getMyEbayCount, so the list is rebuilt
		// from the server instead of edited locally.
		sendVIEW_MY_SELL_OL(EbayManage.myEbayCurrentPage,
				Tool.getMyEbayCount());
		gameCanvas.addAutoHintInGame("物品已下架");
	}

	public static void sendSEARCH_NEW_TAOBAO_OL(Vector vec, String keyWord,
			int currentPage, int onePageCount) {
		int msg = 433;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID, robotol_init.sessionID);
		// The filter count goes out as one byte, and that same byte bounds the loop, so the number
		// of strings written always equals the count sent.
		byte size = (byte) vec.size();
		gameCanvas.writeInt8(size);
		for (int i = 0; i < size; i++) {
			String str = (String) vec.elementAt(i);
			gameCanvas.writeUTF(str);
		}
		byte isHaveKey = 1;
		// A null or empty keyword sends flag 0 and no string; the null test comes first so
		// mrc_strcmp never receives null.
		if (keyWord == null || Tool.mrc_strcmp(keyWord, "") == 0) {
			isHaveKey = 0;
		}

		gameCanvas.writeInt8(isHaveKey);
		if (isHaveKey == 1) {
			gameCanvas.writeUTF(keyWord);
		}
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doSEARCH_NEW_TAOBAO_OL(final NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		// Unlike the other list replies, one type byte after the header applies to every entry on
		// the page.
		int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			EbayManage em = new EbayManage();
			em.type = type;
			if (type == 0) {
				em.it = readItem(nt);
				// Search item entries carry a sell-time string before the money type, which the
				// own-sales reply does not have.
				em.it.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);

			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);

			}
			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		// The results go into the same shared list as the own-sales view, so showing them replaces
		// whatever was listed before.
		EbayManage.currentEm = null;
		robotol_init.goBack();
		EbayManage.myEbay_sel = -1;
		shopScreen.currentSCState = 14;
	}

	public static void sendBUY_ONEPRICE_OL(int type, int index, int ownerUserID,
			int ownerPlayerID) {
		int msg = 438;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Payload is the listing type, index and owner's user and player IDs, which together pick
		// the listing to buy.
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(ownerUserID);
		gameCanvas.writeInt32(ownerPlayerID);
		sendEnd(1, null);
	}

	public static void doBUY_ONEPRICE_OL(final NET_DATA nt) {
		byte isBack = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		if (isBack == 1) {
			// In this reply the type after the flag is a 32-bit int, not the single byte used by
			// the withdrawal reply.
			int type = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
			if (type == 0) {
				ITEM it = readItem(nt);
				// Bought goods join the bag by the same rules as withdrawn goods. A stacking item
				// merges into an existing stack of the same itemID, and otherwise a new entry is
				// added.
				if (it.isVecItem == 0) {
					ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
				} else {
					ITEM oldit = ITEM.getItemByItemIDByVec(
							gameCanvas.itemVectors[ITEM.getItemType(it.itemID)],
							it.itemID);
					if (oldit != null) {
						oldit.useCount += it.useCount;
					} else {
						ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				MONSTER m = readMonster(nt, null);
				if (gameCanvas.allMonsterVec == null) {
					gameCanvas.allMonsterVec = T_Vector.vec_create();
				}
				T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);

			}

		}

		robotol_init.goBack();
		// After going back, key code -7 is passed to keyPressed2 as if it had been pressed.
		robotol_init.keyPressed2(-7);
	}

	public static void sendBUY_PAIMAI_OL(int moneyType, int newPaimaiPrice,
			int type, int index, int ownerUserID, int ownerPlayerID) {
		int msg = 437;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// The bid's money type and new price come first, then the same four listing-identity ints
		// the buy-now request sends.
		gameCanvas.writeInt32(moneyType);
		gameCanvas.writeInt32(newPaimaiPrice);
		gameCanvas.writeInt32(type);
		gameCanvas.writeInt32(index);
		gameCanvas.writeInt32(ownerUserID);
		gameCanvas.writeInt32(ownerPlayerID);
		sendEnd(1, null);
	}

	public static void doBUY_PAIMAI_OL(final NET_DATA nt) {
		// The reply body is not read; arrival alone closes the screen and shows a hint.
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("竞标已成功");

	}

	public static void sendVIEW_MY_PAIMAI_OL(int currentPage, int onePageCount) {
		int msg = 439;
		sendGen(msg);
		writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		// Page number and page size, as in the own-sales request.
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		sendEnd(1, null);
	}

	public static void doVIEW_MY_PAIMAI_OL(final NET_DATA nt) {
		int maxPage = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		int currentPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		int count = Tool.readInt32(genData.saveData, genData.pindex, nt.len);
		EbayManage.myEbayVec.removeAllElements();
		for (int i = 0; i < count; i++) {
			EbayManage em = new EbayManage();
			// Here each entry carries its own type byte, while the search reply shares one type
			// for the whole page.
			int type = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			em.type = type;
			if (type == 0) {
				em.it = readItem(nt);
				// Item entries include a sell-time string before the money type, as in search
				// results.
				em.it.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.it.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.onePrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.it.isDeBiao = Tool.readInt8(genData.saveData,
						genData.pindex, nt.len);
			} else {
				em.m.indexID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.monsterID = (short) Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.userID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.playerID = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellName = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.sellTime = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				// skipped field
				Tool.readInt32(genData.saveData, genData.pindex, nt.len);
				em.m.moneyType = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.onePrice = Tool.readInt32(genData.saveData, genData.pindex,
						nt.len);
				em.m.paimaiPrice = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.remailMin = Tool.readInt32(genData.saveData,
						genData.pindex, nt.len);
				em.m.AniPath = Tool.readUTF(genData.saveData, genData.pindex,
						nt.len);
				em.m.isDeBiao = Tool.readInt8(genData.saveData, genData.pindex,
						nt.len);
			}

			EbayManage.myEbayVec.addElement(em);
		}
		EbayManage.myEbayCurrentPage = currentPage;
		EbayManage.myEbayMaxPage = maxPage;
		robotol_init.goBack();
		// Nothing is selected in the refreshed bid list, and state 14 shows it through the same
		// list screen used for sales and search results.
		EbayManage.myEbay_sel = -1;
		EbayManage.currentEm = null;
		shopScreen.currentSCState = 14;

	}

}
