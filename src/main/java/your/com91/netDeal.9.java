package your.com91;

public class netDeal {
	
	static T_Vector oldItemVectors[] = null;

	static void doReceiveBuyOnwerItemOl(NET_DATA nt) {
		receiveInit(nt);
		byte isFromTaobao = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		int i;
		if (isFromTaobao == 1) {
			for (i = 0; i < count; i++) {
				ITEM bagItem = readItem(nt);
				ITEM.addItemToBag(bagItem, (byte) 1, gameCanvas.itemVectors, 0);
			}
			robotol_init.goBack();
			refreshTaoBaoList();
			gameCanvas.addAutoHintInGame("商品已购买！");
			return;
		}
		T_Vector tempVec[] = gameCanvas.itemVectors; 
		gameCanvas.itemVectors = oldItemVectors;
		ITEM tempArray[] = new ITEM[count];
		for (i = 0; i < count; i++) {
			ITEM it = readItem(nt);
			ITEM.addItemToBag(it, (byte) 0, gameCanvas.itemVectors, 0);
			tempArray[i] = it;
		}
		 gameCanvas.itemVectors = tempVec;
		for (i = 0; i < count; i++) {
			ITEM it = tempArray[i];
			int itemIndex = it.index;
			ITEM tempItem = ITEM.getItemByIndex(itemIndex);
			if (tempItem == null) {
				tempItem = ITEM.getItemByItemID(it.itemID, 1, 0);
			}
			if (tempItem != null) {
				ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
			}
		}
		shopScreen.offsetItem(1, null);
	}
	static void doReceivePutItemOffSetOl(NET_DATA nt) {
		receiveInit(nt);
		int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len); 
		int[] indexArray = new int[count];
		for (int i = 0; i < count; i++) {
			int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			indexArray[i] = index;
		}
		shopScreen.offsetItem(0, indexArray);
	}
	static T_Vector oldMonsterVec;
	static void doReceiveGetMonsterOwnerShopOl(final NET_DATA nt) {
		gameCanvas.allMonsterVec.size();
		T_Vector mVec = T_Vector.vec_create();
		oldMonsterVec = gameCanvas.allMonsterVec;
		gameCanvas.allMonsterVec = mVec;
		
		receiveInit(nt);
		gameCanvas.currentOnSellMonsterBagCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		int allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < allCount; i++) {
			MONSTER m = readMonster(nt, null);
			T_Vector.vec_addElement(gameCanvas.allMonsterVec, m);
		}
		robotol_init.goBack();
		gameCanvas.gotoOwnerMonsterShopState();
	}

	static void doReceiveGetItemOwnerShopOl(final NET_DATA nt) {

		int bagCount = Tool.getArrayCount(gameCanvas.itemVectors, 0);
		gameCanvas.Goods_shops = null;
		gameCanvas.Goods_shops = new T_Vector[bagCount];
		for (int i = 0; i < bagCount; i++) {
			gameCanvas.Goods_shops[i] = T_Vector.vec_create();
		}
		receiveInit(nt);
		int allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		gameCanvas.onSellBagCounts = new int[allCount];
		for (int i = 0; i < allCount; i++) {
			gameCanvas.onSellBagCounts[i] = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		}
		allCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < allCount; i++) {
			final ITEM item = readItem(nt);
			ITEM.addItemToBag(item, (byte) 1, gameCanvas.Goods_shops, 1);
		}
		gameCanvas.bagCount = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		
		robotol_init.goBack();
		shopScreen.bagItemArray = null;
		shopScreen.GoodsShopsItemArray = null;
		
		gameCanvas.gotoOwnerItemShopState();

	}

	static String shopScreen_str[ ] ;
	static String shopScreen_list_str[ ];
	static int shopScreen_list[ ];
	static void doGET_SHOP_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final byte size = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final String shop_str[] = new String[size];
		String shop_time_str[] = new String[size];
		byte shop_list_type[][]= new byte[size][];
		for (int k = 0; k < size; k++) {
			shop_str[k] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			byte timeFlag = Tool
					.readInt8(genData.saveData,genData.pindex, nt.len);
			if (timeFlag == 1) {
				shop_time_str[k] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			} else {
				shop_time_str[k] = "";
			}
			final byte size1 = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			shop_list_type[k] = new byte[size1];
			for (int j = 0; j < size1; j++) {
				shop_list_type[k][j] = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			}
		}
		shopScreen.shop_list_type = shop_list_type;
		shopScreen.onlyCointType = Tool.readInt8(genData.saveData,genData.pindex, nt.len);

		final byte count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final String shop_list_str[] = new String[count];
		shopScreen_list = new int[count];
		final short shop_typelist[] = new short[count];
		for (int i = 0; i < count; i++) {
			int typeID = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			int imageID = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			String listName = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			shop_list_str[i] = listName;
			shop_typelist[i] = (short) typeID;
			shopScreen_list[i] = imageID;
		}
		shopScreen_str = shop_str;
		shopScreen.shop_time_str = shop_time_str;
		shopScreen_list_str = shop_list_str;

		robotol_init.goBack();
		shopScreen.gotoNengliangkuaiShop(shop_typelist, 0);
	}

	static void doReceiveGotoBigMapOl(final NET_DATA nt) {

		gameCanvas.gotoWorldBigMapGoto2((short) gameCanvas.cID);
	}

	static void doReceivePutMonsterOnSellOl(final NET_DATA nt) {

		receiveInit(nt);
		final int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		for (int i = 0; i < count; i++) {
			final ITEM it = readItem(nt);
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		}
		gameCanvas.setPriceMonsterOk();
		gameCanvas.netNpcNomalInfo = null;
	}

	static void doReceivePutImteOnSellOl(final NET_DATA nt) {
		String str = "";
		byte isVecItem = 0;
		if (shopScreen.currentSelItem.isVecItem == 1) {
			isVecItem = 1;
		}
		receiveInit(nt);
		final int delCount = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		str =  strDo.StrAddStrNoMalloc(str, ITEM.getItemName(shopScreen.currentSelItem, shopScreen.currentSelItem.itemID));
		if (isVecItem == 0) {
			str =  strDo.StrAddStrNoMalloc(str, " 已经上架！");
		} else {
			String tempStr = strDo.intToStr(delCount);
			str =  strDo.StrAddStrNoMalloc(str, "X");
			str =  strDo.StrAddStrNoMalloc(str, tempStr);
			str =  strDo.StrAddStrNoMalloc(str, " 已经上架！");
		}
		if (shopScreen.GoodsShopsItemArray == null) {
			shopScreen.GoodsShopsItemArray = new ITEM[gameCanvas.allBagMaxCount];
		}
		for (int i = 0; i < count; i++) {
			final int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final ITEM tempItem = ITEM.getItemByIndex(index);
			if (tempItem.isVecItem == 1) {
				tempItem.useCount -= delCount;
				if (tempItem.useCount <= 0) {
					ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
				}
			} else {
				ITEM.abandonItem(tempItem, gameCanvas.itemVectors, 0);
			}
		}
		sendGetOwnerItemShopOl(genData.loginInfo.userID, genData.loginInfo.playerID);
		gameCanvas.setPriceItemOk(str);
	}

	static void doReceiveDoUseItemOl(final NET_DATA nt) {

		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			final int index = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final MONSTER m = gameAttack.getMonsterFromIndexVec(gameCanvas.allMonsterVec, index);
			readMonster(nt, m);
		}
		if (Tool.readInt32(genData.saveData,genData.pindex, nt.len) != -1) {
			gameCanvas.addAutoHintInGame(Tool.readUTF(genData.saveData,genData.pindex, nt.len));
		}
		shopScreen.currentSelItem.useCount--;
		if (shopScreen.currentSelItem.useCount <= 0) {
			ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);
		}
		shopScreen.currentSelItem = null;
		gameCanvas.exitGiveEquipItem();
	}

	static void doDO_GEN_EVENT_OL(final NET_DATA nt) {
		receiveInit(nt);
		final byte eventResult = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		gameCanvas.doGEN_EVENT2((DELEVENT) gameCanvas.currentEvent.son, eventResult);
	}

	static TEC_PRICE readTEC_PRICE(final NET_DATA nt) {
		final TEC_PRICE tp = new TEC_PRICE();
		tp.name = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		tp.id = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.imgID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.level = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.money = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.nengliangkuai = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.tecPoint = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.occID = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		tp.type = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		tp.score = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		tp.intro = null;
		{
			final byte flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			if (flag != -1) {
				tp.intro = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			}
		}
		tp.skill_tec = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);

		return tp;
	}

	static void doGET_SEL_AWARD_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		if (count != 0) {
			final String[] selArray = new String[count];
			final String[] selIntroArray = new String[count];
			gameCanvas.selMonsterID = new int[count];
			for (int i = 0; i < count; i++) {
				selArray[i] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
				byte flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
				if (flag != -1) {
					selIntroArray[i] = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
				}
				flag = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
				gameCanvas.selMonsterID[i] = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
				if (flag != -1) {
					readMonsterAtt2(nt);
				}
			}
			gameCanvas.gotoSEL_AWARD_STATE(selArray, selIntroArray);
		} else {
			gameCanvas.setEventEnd(gameCanvas.currentEvent);
			gameCanvas.updateNextEventVec();
		}
	}

	static void doBUY_TEC_OL(final NET_DATA nt) {
		final TEC_PRICE price = gameCanvas.tecPriceArray[gameCanvas.tecPriceSel];
		receiveInit(nt);
		final TEC_PRICE tp = readTEC_PRICE(nt);
		readMonster(nt, gameCanvas.mainMonster);

		for (int i = 0; i < gameCanvas.tecPriceArray.length; i++) {
			if (gameCanvas.tecPriceArray[i].name.equals(tp.name)) {
				gameCanvas.tecPriceArray[i] = tp;
			}
		}

		shopScreen.itemIntroArray = null;
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("技能学习成功！");
	}

	static void readATTACK_SCREEN_DO_MULTYATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
		int count = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		ATTACK_HIT_BIN binArray[] = new ATTACK_HIT_BIN[count];
		for (int i = 0; i < count; i++) {
			byte attackerSide = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			fightIndexBin indexBin =readFightIndexBin(nt);
			byte attackType = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			int beHitValue = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			byte isZhiming = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			byte targetSide = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
			fightIndexBin targetIndexBin =readFightIndexBin(nt);
			ATTACK_HIT_BIN bin = new ATTACK_HIT_BIN();
			bin.attackerSide = attackerSide;
			bin.attackerArrayIndexBin = indexBin;
			bin.attackType = attackType;
			bin.hitValue = beHitValue;
			bin.isBomb = isZhiming;
			bin.targetSide = targetSide;
			bin.targetArrayIndexBin = targetIndexBin;
		
			binArray[i] = bin;
		}
		obj.multyhitBinArray = binArray;
	}
	static void readATTACK_SCREEN_DO_RUSHATTACK(NET_DATA nt, ATTACK_BACK_OBJ obj) {
		int side = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		fightIndexBin indexBin =readFightIndexBin(nt);
		obj.targetSide = side;
		obj.targetIndexBin = indexBin;
	}
	
	static void doGET_TEC_PRICE_LIST_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int count = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		gameCanvas.tecPriceArray = new TEC_PRICE[count];
		for (int i = 0; i < count; i++) {
			final TEC_PRICE tp = readTEC_PRICE(nt);
			gameCanvas.tecPriceArray[i] = tp;
		}

		robotol_init.goBack();
		if (robotol_init.currentState == 207) {
			gameCanvas.ui_sel = gameCanvas.nextSel;
		}
	}

	static void doBANGDING_ITEM_OL(final NET_DATA nt) {

		receiveInit(nt);

		ITEM.getItemByIndex(Tool.readInt32(genData.saveData,genData.pindex, nt.len)).isBangding = 1;
		
		robotol_init.goBack();
		if (shopScreen.itemIntroArray != null) {
			shopScreen.itemIntroArray = null;
		}
		gameCanvas.addAutoHintInGame("已经完成绑定！");
	}

	static void doDO_LIHUN_OL(final NET_DATA nt) {

		receiveInit(nt);
		ITEM it = ITEM.getItemByIndex(Tool.readInt32(genData.saveData,genData.pindex, nt.len));
		it.useCount--;
		if (it.useCount <= 0) {
			ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
		}
		
		robotol_init.goBack();
		gameCanvas.goBackAll(20);
	}

	static void doFLY_TO_PEIOU_OL(final NET_DATA nt) {
		receiveInit(nt);
		final int mID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int cX = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int cY = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final int dir = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.initScene(mID, gameCanvas.map.acculateX(cX), gameCanvas.map.acculateY(cY), dir);
	}

	static void doGET_PEIOU_INFO_OL(final NET_DATA nt) {

		String mapName = null;
		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			mapName = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		}
		otherUiModule.spouse_aniInf = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != 0) {
			otherUiModule.marryDeclaration = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
		} else {
			otherUiModule.marryDeclaration = null;
		}
		
		robotol_init.goBack();
		otherUiModule.gotoMARRY_STATE(mapName);
	}

	static void doUPDATE_MARRAY_DATA_OL(final NET_DATA nt) {

		receiveInit(nt);
		if (Tool.readInt8(genData.saveData,genData.pindex, nt.len) != -1) {
			final int uID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final int pID = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
			final String name = Tool.readUTF(genData.saveData,genData.pindex, nt.len);
			final short days = (short) Tool.readInt16(genData.saveData,genData.pindex, nt.len);

			otherUiModule.marryUserID = uID;
			otherUiModule.marryPlayerID = pID;
			otherUiModule.marryName = name;
			otherUiModule.marryDays = days;
		} else {
			otherUiModule.marryUserID = -1;
			otherUiModule.marryPlayerID = -1;
			otherUiModule.marryName = null;
		}
	}

	static void doDEL_ITEM_BACKGROUND_OL(final NET_DATA nt) {

		receiveInit(nt);
		final int itemIndex = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final byte needHint = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final byte isDelAll = (byte) Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final short nCount = (short) Tool.readInt16(genData.saveData,genData.pindex, nt.len);
		ITEM it = ITEM.getItemByIndex(itemIndex);
		if (it != null) {
			if (needHint == 1) {
				gameCanvas.addAutoHintInGame(strDo. StrAddStrNoMalloc("消耗了 ", ITEM.getItemName(it, it.itemID)));
			}
			if (it.isVecItem == 1) {
				if (isDelAll == 1) {
					ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
				} else {
					if (nCount == -1) {
						it.useCount--;
					} else {
						it.useCount = nCount;
					}
					if (it.useCount <= 0) {
						ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
					}
				}
			} else {
				ITEM.abandonItem(it, gameCanvas.itemVectors, 0);
			}
		}
	}

	static void doJIANDING_OK_OL(final NET_DATA nt) {

		receiveInit(nt);

		ITEM it = readItem(nt);
		int eIndex = ITEM.getItemVecPosition(shopScreen.currentSelItem);
		if (eIndex != -1) {
			updateItemAllBag(shopScreen.currentSelItem, it);
		}
		ITEM.abandonItem(shopScreen.currentSelItem, gameCanvas.itemVectors, 0);
		if (eIndex != -1) {
			T_Vector.vec_insertElementAt(ITEM.getItemVec(ITEM.getItemType(it.itemID), gameCanvas.itemVectors), it, eIndex);
		} else {
			ITEM.addItemToBag(it, (byte) 1, gameCanvas.itemVectors, 0);
		}
		shopScreen.currentSelItem = it;
		
		robotol_init.goBack();
		gameCanvas.gotoREVIEW_JIANDING_STATE(null, it);
	}

	static void doREVIEW_JIANDING_OL(final NET_DATA nt) {

		receiveInit(nt);
		final int size = Tool.readInt8(genData.saveData,genData.pindex, nt.len);
		final T_Vector jiandingVec = T_Vector.vec_create();
		for (int i = 0; i < size; i++) {
			final JIANDING jd = readJianding(nt);
			T_Vector.vec_addElement(jiandingVec, jd);
		}
		final int jiandingItemIndex = Tool.readInt32(genData.saveData,genData.pindex, nt.len);
		final ITEM jiandingItem = ITEM.getItemByIndex(jiandingItemIndex);
		jiandingItem.useCount--;
		if (jiandingItem.useCount <= 0) {
			ITEM.abandonItem(jiandingItem, gameCanvas.itemVectors, 0);
		}
		
		robotol_init.goBack();
		gameCanvas.gotoREVIEW_JIANDING_STATE(jiandingVec, shopScreen.currentSelItem);
	}

	static void doSET_PERSONAL_INTRO_OL(final NET_DATA nt) {
		
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("设置完成！");
	}

}
