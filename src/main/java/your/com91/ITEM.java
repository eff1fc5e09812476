/*
 * Models one item instance and provides the static helpers that resolve, describe and file items.
 * An item's type is abs(itemID)/1000, which indexes gameCanvas.itemType; the matching ITEMINFO
 * template supplies the defaults, and per-instance fields override them. The name and description
 * helpers build markup strings in which "#" plus a six-digit hex colour opens a coloured span, a
 * lone "#" closes it, and "&" breaks the line. The lookup and add/remove helpers search and edit
 * the per-type bag vectors, warehouse and shop vectors, gameCanvas.bagTowVec and monster equipment
 * slots. They also keep the shopScreen display arrays and shopScreen.haveItemCounts in step with
 * those vectors.
 */
package your.com91;

import java.util.Vector;

public class ITEM {
	
	/**
	 * Per-instance key: the index lookups and abandonItemFromVec match on this value rather than
	 * on itemID or object identity.
	 */
	int index ;
	byte dependID ; //0表示装备到背包，1表示装备到身上，
	
	int itemID ;
	/**
	 * Stack size for items that cannot be equipped, and durability for equippable ones;
	 * getItemIntro prints it as quantity or as current/max durability.
	 */
	short useCount ;
	short maxUseCount ;
	int maxAtt ;
	int minAtt ;
	/**
	 * Rows shaped [attributeID, value, isPercent]. getItemAttribute, getAttStr and getItemIntro
	 * read myAttArray in that shape, not this field.
	 */
	short[][] bodyAttArray ; //身上的属性
	
	/**
	 * Grade of this instance: 0 to 7 for equippable items, 10 to 21 for the graded stackable
	 * types. It drives the name colour and the grade label.
	 */
	byte pinzhi ;
	byte isMonsterCanUse ;//怪物是否可以使用该道具
	byte isOnline ; //是否网络道具
	byte isUseInFight ; //是否可以在战斗中使用
	
	String playerName ;//角色名字
	int userID ;
	int playerID ;
	
	String sellTime ; //预留出售时间[显示时才用]
	
	byte isInUse ;//是否在使用中[摆摊时才用]
	
	int onSellPrice ;
	int onSellBanggong ;
	int onNengliangkuai ;//需要几个能量块
	int paimaiPrice ;
	int onePrice ;
	int remailMin ;
	
	String buChongInfo ; //道具补充信息
	
	/**
	 * When non-null, this replaces the template's myAtt in getItemAttribute; rows are
	 * [attributeID, value, isPercent].
	 */
	short[][] myAttArray ; //自己的属性
	
	byte xqCount ; //显达个数 
	byte xqType ; //显大类别(类似属性和状态类别,也就是Item的dependID)
	int xqValue ;
	byte xqIsBao ;
	int tong ;
	int yin ;
	int jin ;
	int moneyType ; //显示的货币类型
	
	byte isQuChu ;//是否可取出
	
	int menpaiID ;
	
	int addCount ;//当前出售多少个(仅供出售时使用)
	
	int v ;//表示有效期,如果为小于0是已经过期,如果为0则是该道具不是时效性道具,如果为大于0,则是时效性道具的时间(单位为秒)
	/**
	 * Index of the owning player or monster.
	 */
	int monsterIndex ;//拥有该道具的玩家或怪物的index,
	
	/**
	 * When true, getItemIntro renders tzAttArray as the set-bonus section.
	 */
	boolean isTaozhuang = false ;
	/**
	 * Number of pieces of the set currently held; set bonuses whose required count is above this
	 * are drawn in white instead of the active colour.
	 */
	int currentGetCount = 0 ;
	/**
	 * Rows shaped [attributeID, value, isPercent, requiredPieceCount], ordered so that rows
	 * sharing a requiredPieceCount are adjacent.
	 */
	int[][] tzAttArray = null ;
	
	
	/**
	 * When 1, the item lives in gameCanvas.bagTowVec instead of its per-type vector for adding,
	 * removing and consuming.
	 */
	byte isSpecialItem = 0 ;
	byte isCanDrop = 0 ;//是否可掉落
	
	byte isTimeItem = 0 ; //是否是时间道具
	
	/**
	 * Elements are JIANDING entries; getItemIntro lists each one and colours identified values by
	 * binding state.
	 */
	T_Vector jiandingVec ; //鉴定属性vec 也就是JIANDING vec
	T_Vector copyJDVec  ;

	byte isBangding  ;//是否已绑定  1为绑定 0为未绑定
	/**
	 * When above 0, it replaces the grade as the name colour (colour of grade itemLevel-1) and
	 * adds a level and enhancement line to the description.
	 */
	int itemLevel ;//道具等级(历练道具专用)
	
	byte isDeBiao  ; 
	
	byte isJingPo  ;//是否是可以进破的历练道具
	byte jpIcon1ID ;//道具进破标识图标ID
	byte jpIcon2ID ;//道具进破标识图标ID
	/**
	 * Stack flag that addItemToVec and isHaveItem check on the instance; it is separate from the
	 * static isVecItem(itemID).
	 */
	byte isVecItem ;
	
	byte isUSE ;
	
	/**
	 * A value of -1 makes getItemIntro show the enhancement progress as "-/-".
	 */
	int LevelUpExp ; // 武器历练经验
	int currentExp ;
	
	int baoshiID[]; // 道具上镶嵌的宝石id
	
	int maxXQCount ; // 道具装备物还可镶嵌宝石的格数	
	Vector XQvec ;   // 道具上镶嵌的宝石vector(元素为每颗宝石属性类型和属性值的二维数组)	
	int currentXQCount ; // 道具上镶嵌的宝石数量
	String stoneModleStr = null ; //宝石已使用数量/最大使用数  Vector/(父类宝石类型-子类宝石类型)
	
	/**
	 * Empty body: calling it has no effect.
	 */
	static void releaseAllWeapon(){
	}
	
	
	
	/**
	 * Collects the template IDs of type it, in template order, up to the count that
	 * Tool.getArrayCount reports for that type's items array.
	 */
	int[] getAllTypeItems(short it){
		short count = (short) Tool.getArrayCount(gameCanvas.itemType[it].items, 0) ;
		int[] items = new int[count] ;
		for(short i = 0 ; i < count ; i++){
			items[i] = gameCanvas.itemType[it].items[i].id ;
		}
		
		return items ;
	}
	
	
	/**
	 * Resolves an item ID to its template within one type. The sign is dropped, and graded
	 * stackable IDs are folded back to their base ID first, so every grade shares one template. If
	 * no template has the ID, the type's first template is returned instead of null.
	 */
	static ITEMINFO getItemInfo(ITEMTYPEINFO itType , int itemID){
		itemID = Math.abs(itemID) ;
		if(isPingzhiVecItem(itemID)){
			itemID = getPingzhiVecItemOldID(itemID) ;
		}
		int count = Tool.getArrayCount(itType.items, 0) ;
		for(short i = 0 ; i < count ;i ++){
			if(itType.items[i].id == itemID){
				return itType.items[i] ;
			}
		}
		return itType.items[0];
	}
	
	/**
	 * The type is the thousands part of the absolute ID: for example, 23082 and -23082 both give
	 * type 23.
	 */
	static short getItemType(int itemID){
		return (short) ( Math.abs(itemID) / 1000);
	}
	
	/**
	 * Consumes one use. Returns 1 once useCount reaches 0 or below and 0 before that. Only usable
	 * types (isItemCanUse != 0) are removed from their vector (bagTowVec for special items); other
	 * items stay in place and are only reported as broken. The hint is shown only while
	 * needHintDispear is 1.
	 */
	static byte minusItem(ITEM it){
		it.useCount-- ;
		if(isItemCanUse(it.itemID) != 0){
			if(it.useCount <= 0){
				//消失
				T_Vector.vec_removeElement(it.isSpecialItem == 1 ? gameCanvas.bagTowVec : getItemVec(getItemType(it.itemID), gameCanvas.itemVectors), it);
				if(needHintDispear == 1){
					String temp = strDo.StrAddStrNoMalloc(getItemName(it, it.itemID), "已经消失") ;
					gameCanvas.addAutoHintInGame(temp);
				}
				return 1 ;
			}
		}else{
			if(it.useCount <= 0){
				if(needHintDispear == 1){
					String temp = strDo.StrAddStrNoMalloc(getItemName(it, it.itemID), "已经损坏") ;
					gameCanvas.addAutoHintInGame(temp);
				}
				return 1 ;
			}
		}
		
		
		return 0 ;
	}
	
	/**
	 * Global switch read by minusItem; any value other than 1 suppresses the vanish and broken
	 * hints.
	 */
	static byte needHintDispear = 1 ;
	
	/**
	 * Returns the instance's own attribute rows when present, otherwise the template's myAtt;
	 * passing null for it always yields the template rows.
	 */
	static short[][] getItemAttribute(ITEM it,int newItemID){
		newItemID = Math.abs(newItemID) ;
		short type = getItemType(newItemID) ;
		ITEMINFO info = getItemInfo(gameCanvas.itemType[type], newItemID) ;
		return it == null ? info.myAtt : (it.myAttArray == null ? info.myAtt : it.myAttArray) ;
	}
	
	/**
	 * Collapses a grade to its image group: 1, 12 and 13 give 1; 2, 14 and 15 give 2; and so on up
	 * to 5. Grades 6 and 7 map to themselves, and grades 0, 10, 11 or any unlisted value give 0.
	 */
	static int getDrawImgID(int pingzhi){
		int i = 0 ;
		switch (pingzhi) {
		case 1:
		case 12:
		case 13:
			i = 1 ;
			break;
		case 2:
		case 14:
		case 15:
			i = 2 ;
			break;
		case 3:
		case 16:
		case 17:
			i = 3 ;
			break;
		case 4:
		case 18:
		case 19:
			i = 4 ;
			break;
		case 5:
		case 20:
		case 21:
			i = 5 ;
			break;	
		case 6:
			i = 6 ;
			break;
		case 7:
			i = 7 ;
			break;
		}
		return i ;
	}
	
	/**
	 * RGB triple for a grade, using the same grade groups as getItemPingzhiColor. Unlike that
	 * method, any value outside the listed cases returns null, so callers must check for null
	 * before use.
	 */
	static int[] getItemColorArray(int pinzhi){
		int[] array = null ;
		switch (pinzhi) {
		case 0:
		case 10:
		case 11:
			array = new int[]{255,255,255}  ;
			break;
		case 1:
		case 12:
		case 13:
			array = new int[]{125,255,49}  ;
			break;
		case 2:
		case 14:
		case 15:
			array = new int[]{49,189,255}  ;
			break;
		case 3:
		case 16:
		case 17:
			array = new int[]{91,0,255}  ;
			break;
		case 4:
		case 18:
		case 19:
			array = new int[]{255,102,51}  ;
			break;
		case 5:
		case 20:
		case 21:
			array = new int[]{255,222,80}  ;
			break;
		case 6:
			array = new int[]{255,127,178}  ;
			break;
			
		case 7:
			array = new int[]{245,67,22}  ;
			break;
		}
		
		return array ;
	}
	
	
	/**
	 * Starts from the template's RGB and, for a non-stackable instance, replaces it with the
	 * colour of the instance's grade. The result is written into the shared robotol_init.color
	 * array and that array is returned, so the next call to this method or to
	 * getItemColorArrayImage overwrites a previously returned colour.
	 */
	static int[] getItemColorArray(ITEM it,int itemID,int v){
		itemID = Math.abs(itemID) ;
		short type = getItemType(itemID) ;
		ITEMINFO info = getItemInfo(gameCanvas.itemType[type], itemID) ;
		robotol_init.color[0] = info.red ;
		robotol_init.color[1] = info.green ;
		robotol_init.color[2] = info.blue ;
		if(it != null){
			//非叠加道具按品质取颜色
			if(isVecItem(it.itemID) == 0){
				int[] array = getItemColorArray(it.pinzhi) ;
				if(array != null){
					robotol_init.color[0] = array[0] ;
					robotol_init.color[1] = array[1] ;
					robotol_init.color[2] = array[2] ;
				}
			}
		}
		 return robotol_init.color ;
	}
	
	
	
	/**
	 * Position of the instance in its per-type bag vector, or whatever T_Vector.vec_indexOf
	 * reports when it is absent. Special items stored in bagTowVec are not found here.
	 */
	static int getItemVecPosition(ITEM it){
		short type = getItemType(it.itemID) ;
		T_Vector vec = getItemVec(type, gameCanvas.itemVectors) ;
		int index = T_Vector.vec_indexOf(vec,it) ;
		return index ;
	}
	
	/**
	 * isBagOrShops selects the display array: 0 for the bag, 2 for the warehouse, and any other
	 * value for the goods shop. The first element whose index equals it.index is removed from both
	 * the vector and the display array, so a different object with the same index also matches.
	 */
	static void abandonItemFromVec(ITEM it,T_Vector vec,int isBagOrShops){
		int size = T_Vector.vec_getSize(vec) ;
		ITEM[] temp_item ;
		if(isBagOrShops == 0){
			temp_item = shopScreen.bagItemArray ;
		}
		else if(isBagOrShops == 2){
			temp_item = shopScreen.cangkuItemArray ;
		}else{
			temp_item = shopScreen.GoodsShopsItemArray ;
		}
		for(int i = 0 ; i < size ; i++){
			ITEM ttt = (ITEM)T_Vector.vec_elementAt(vec, i) ;
			if(ttt.index == it.index){
				T_Vector.vec_removeElement(vec, ttt);
				removeItemFromItemArray(temp_item, ttt);
				break ;
			}
		}
		
		
	}
	
	/**
	 * Removes the item from the vector for its type, or from bagTowVec for special items, and
	 * returns that vector's remaining size.
	 */
	static int abandonItem(ITEM it, T_Vector[] vecArray,int bagorshop){
		short type = getItemType(it.itemID) ;
		T_Vector vec = getItemVec(type, vecArray) ;
		
		if(it.isSpecialItem == 1){
			vec = gameCanvas.bagTowVec ;
		}
		
		abandonItemFromVec(it, vec, bagorshop) ;
		return T_Vector.vec_getSize(vec) ;
	}
	
	/**
	 * Same colour resolution as getItemColorArray(ITEM, int, int), writing into and returning the
	 * same shared robotol_init.color array.
	 */
	static int[] getItemColorArrayImage(ITEM it,int itemID,int v){
		itemID = Math.abs(itemID) ;
		short type = getItemType(itemID) ;
		ITEMINFO info = getItemInfo(gameCanvas.itemType[type], itemID) ;
		robotol_init.color[0] = info.red ;
		robotol_init.color[1] = info.green ;
		robotol_init.color[2] = info.blue ;
		if(it != null){
			//非叠加道具按品质取颜色
			if(isVecItem(it.itemID) == 0){
				int[] array = getItemColorArray(it.pinzhi) ;
				if(array != null){
					robotol_init.color[0] = array[0] ;
					robotol_init.color[1] = array[1] ;
					robotol_init.color[2] = array[2] ;
				}
			}
		}
		
		 return robotol_init.color ;
	}
	
	
	/**
	 * Gathers, in template order, the IDs of every template in the type whose isShopShow is
	 * non-zero. The IDs pass through a temporary vector as strings and are parsed back into a
	 * short array, which is empty when no template qualifies.
	 */
	static short[] getShopTypeItems(short type){
		int count = gameCanvas.itemType[type].items.length ;
		T_Vector vec = T_Vector.vec_create() ;
		for(int i = 0 ; i< count ; i++){
			if(gameCanvas.itemType[type].items[i].isShopShow != 0){
				String t_s = "" + gameCanvas.itemType[type].items[i].id ;
				T_Vector.vec_addElement(vec, t_s);
			}
		}
		short[] itemIDArray = null ;
		count = T_Vector.vec_getSize(vec) ;
		itemIDArray = new short[count] ;
		for(int i = 0 ; i < count ; i++){
			String t_s = (String)T_Vector.vec_elementAt(vec, i)  ;
			itemIDArray[i] = (short)strDo.strToInt(t_s) ;
		}
		T_Vector.vec_removeAllElements(vec);
		return itemIDArray ;
		
	}
	
	/**
	 * Dropping each type's cached animation makes the next getItemAni call for that type load it
	 * again.
	 */
	static void releaseItemImg(){
		if(gameCanvas.itemType != null){
			int count = gameCanvas.itemType.length ;
			for(int i = 0 ; i < count ; i++){
				if(gameCanvas.itemType[i].ani != null){
					gameCanvas.itemType[i].ani = null ;
				}
			}
		}
	}
	
	
	/**
	 * Lazily loads and caches a type's icon animation from its imgPath. Types with a null or empty
	 * path share gameCanvas.aniWeaponIcon, which is loaded once from itemTypeImgPath; such types
	 * keep a null ani and take this fallback on every call.
	 */
	static ANI_MAP getItemAni(int itemID){
		short type = getItemType(Math.abs(itemID)) ;
		ANI_MAP ani = gameCanvas.itemType[type].ani ;
		String imgPath = gameCanvas.itemType[type].imgPath ;
		if(ani == null){
			if(imgPath != null && Tool.mrc_strcmp(imgPath, "") != 0){
				gameCanvas.itemType[type].ani = ANI_MAP.loadAni(gameCanvas.itemType[type].ani, imgPath) ;
				ani = gameCanvas.itemType[type].ani ;
			}else{
				if(gameCanvas.aniWeaponIcon == null){
					gameCanvas.aniWeaponIcon = ANI_MAP.loadAni(gameCanvas.aniWeaponIcon, gameCanvas.itemTypeImgPath) ;
				}
				ani = gameCanvas.aniWeaponIcon ;
			}
			
		}
		
		return ani ;
	}
	
	/**
	 * A template imgID of -1 means the template has no icon of its own, and the type's imgID is
	 * used.
	 */
	static short getItemImageID(int itemID){
		itemID = Math.abs(itemID) ;
		short type = getItemType(itemID) ;
		String imgPath = gameCanvas.itemType[type].imgPath ;
		ITEMINFO info = getItemInfo(gameCanvas.itemType[type], itemID) ;
		return info.imgID == -1 ? (short)gameCanvas.itemType[type].imgID : (short)info.imgID ;
	}
	
	/**
	 * Builds a colour-marked name. Graded stackable types and equippable items take their colour
	 * from the instance's grade, and an instance with itemLevel above 0 uses the colour of
	 * itemLevel-1. For these, a null instance returns the bare template name. Other items use the
	 * template grade, and a negative template grade also returns the bare name. For example,
	 * template grade 2 with no instance gives "#31bdff" + name + "#".
	 */
	static String getItemName(ITEM it,int itemID){
		itemID = Math.abs(itemID) ;
		short type = getItemType(itemID) ;
		ITEMINFO info = getItemInfo(gameCanvas.itemType[type], itemID) ;
		
		String str = "" ;
		boolean addColor = false ;
		if(isPingzhiVecItem(itemID)){
			if(it == null){
				return info.name ;
			}
			String colorStr = getItemPingzhiColor(it.pinzhi) ;
			str += "#"  + colorStr ;
		}else if(it != null && it.itemLevel > 0){
			String colorStr = getItemPingzhiColor(it.itemLevel-1) ;
			str += "#"  + colorStr ;
		}else  if(isItemCanEquip(itemID) == 1){
			//身上装备需要判断品质
			if(it == null){
				//不是具体的item
				return info.name ;
			}
			String colorStr = getItemPingzhiColor(it.pinzhi) ;
			str += "#"  + colorStr ;
		}else{
			// Only this branch lets a null instance reach the closing "#", which is why addColor
			// is set here.
			if(info.pingzhi < 0){
				return info.name ;
			}
			String colorStr = getItemPingzhiColor(info.pingzhi) ;
			str += "#"  + colorStr ;
			addColor = true ;
		}
		
		
		
		// With an instance, the span is always closed, and a time marker is inserted first for
		// equippable items whose v is non-zero, whether positive or expired.
		str = strDo.StrAddStrNoMalloc(str, info.name) ;
		if(it != null){

			if(it.v != 0 && isItemCanEquip(itemID) == 1){
				//时效性道具
				str += "(时效)";
			}
			str = strDo.StrAddStrNoMalloc(str, "#") ;
		}else if(addColor){
			str += "#";
		}
		
		return str ;
	}
	
	/**
	 * Inverse of getItemPingzhiColor over the eight base grades: it returns the grade group 0 to 7
	 * for a colour string. A null string, white, or any unknown string gives 0.
	 */
	static int getPingzhiImgIDByColor(String colorStr){
		int i = 0 ;
		if(Tool.isStrNull(colorStr) || colorStr.equals("ffffff")){
			i = 0 ;
		}else if(colorStr.equals("7dff31")){
			i = 1 ;
		}else if(colorStr.equals("31bdff")){
			i = 2 ;
		}else if(colorStr.equals("5b00ff")){
			i = 3 ;
		}else if(colorStr.equals("ff6633")){
			i = 4 ;
		}else if(colorStr.equals("ffde50")){
			i = 5 ;
		}else if(colorStr.equals("ff7fb2")){
			i = 6 ;
		}else if(colorStr.equals("f54316")){
			i = 7 ;
		}
		
		return i ;
	}
	
	
	
	/**
	 * Graded IDs 10 to 21 share colours with base grades in pairs plus one (10 and 11 with 0, 12
	 * and 13 with 1, and so on). Any unlisted grade falls back to white.
	 */
	static String getItemPingzhiColor(int pingzhi){
		String str ;
		switch (pingzhi) {
		case 0:
		case 10:
		case 11:
			str = "ffffff";
			break;
		case 1:
		case 12:
		case 13:
			str = "7dff31";
			break;
		case 2:
		case 14:
		case 15:
			str = "31bdff";
			break;
		case 3:
		case 16:
		case 17:
			str = "5b00ff";
			break;
		case 4:
		case 18:
		case 19:
			str = "ff6633";
			break;
		case 5:
		case 20:
		case 21:
			str = "ffde50";
			break;
		case 6:
			str = "ff7fb2";
			break;
			
		case 7:
			str = "f54316";
			break;

		default:
			str = "ffffff";
			break;
		}
		return str ;
	}
	
	/**
	 * Grade label wrapped in its colour span. Graded stackable types understand grades 10 to 21
	 * and equippable items understand grades 0 to 7; any other combination returns an empty
	 * string.
	 */
	static String getItemPinZhi(int pinzhi,int itemID){
		itemID = Math.abs(itemID) ;
		String str = "" ;
		if(isPingzhiVecItem(itemID)){
			String pzColorStr = getItemPingzhiColor(pinzhi);
			switch (pinzhi) {
			case 10:
				str = "#" + pzColorStr + "一品#" ;
				break;
			case 11:
				str = "#" + pzColorStr + "二品#" ;
				break;
			case 12:
				str = "#" + pzColorStr + "三品#" ;
				break;
			case 13:
				str = "#" + pzColorStr + "四品#" ;
				break;
			case 14:
				str = "#" + pzColorStr + "五品#" ;
				break;
			case 15:
				str = "#" + pzColorStr + "六品#" ;
				break;
			case 16:
				str = "#" + pzColorStr + "七品#" ;
				break;
			case 17:
				str = "#" + pzColorStr + "八品#" ;
				break;
			case 18:
				str = "#" + pzColorStr + "九品#" ;
				break;
			case 19:
				str = "#" + pzColorStr + "十品#" ;
				break;
			case 20:
				str = "#" + pzColorStr + "十一品#" ;
				break;
				
			case 21:
				str = "#" + pzColorStr + "十二品#" ;
				break;

			default:
				break;
			}
		}else if(isItemCanEquip(itemID) == 1){
			String pzColorStr = getItemPingzhiColor(pinzhi);
			switch (pinzhi) {
			case 0:
				str = "#" + pzColorStr + "普通#" ;
				break;
			case 1:
				str = "#" + pzColorStr + "精致#" ;
				break;
			case 2:
				str = "#" + pzColorStr + "稀有#" ;
				break;
			case 3:
				str = "#" + pzColorStr + "史诗#" ;
				break;
			case 4:
				str = "#" + pzColorStr + "传说#" ;
				break;
			case 5:
				str = "#" + pzColorStr + "神话#" ;
				break;
			case 6:
				str = "#" + pzColorStr + "至尊#" ;
				break;
			case 7:
				str = "#" + pzColorStr + "灭世#" ;
				break;
				
			default:
				break;
			}
		}
		
		return str ;
	}
	
	/**
	 * A type of -1 means every weapon type and is never used to index gameCanvas.itemType.
	 */
	static String getItemTypeName(int type){
		return type == -1 ? "所有武器" : gameCanvas.itemType[type].name ;
	}
	
	static byte isWeapon(int itemID){
		short type = getItemType(Math.abs(itemID)) ;
		return gameCanvas.itemType[type].isW ;
	}
	
	static byte isItemCanEquip(int itemID){
		short type = getItemType(Math.abs(itemID)) ;
		return gameCanvas.itemType[type].isE ;
	}
	
	/**
	 * Stricter than isWeapon: it returns 1 only when the type is flagged both as equippable and as
	 * a weapon.
	 */
	static byte isItemWeapon(int itemID){
		byte i = 0 ;
		itemID = Math.abs(itemID) ;
		if(isItemCanEquip(itemID) == 1){
			short type = getItemType(itemID) ;
			if(gameCanvas.itemType[type].isW == 1){
				i = 1 ;
			}
		}
		return i ;
	}
	
	
	/**
	 * Type 21 is forced to 0 regardless of the type table's isU flag.
	 */
	static byte isItemCanUse(int itemID){
		itemID = Math.abs(itemID) ;
		
		if(isModleItem(itemID)){
			return 0 ;
		}
		
		short type = getItemType(itemID) ;
		return gameCanvas.itemType[type].isU ;
	}
	
	static byte isStone(int itemID){
		itemID = Math.abs(itemID) ;
		short type = getItemType(itemID) ;
		ITEMINFO info = getItemInfo(gameCanvas. itemType[type], itemID) ;
		
		return info.isStone ;
	}
	
	/**
	 * Maps an attribute ID to its display label. ID 118 has different labels for pets and
	 * non-pets, and unlisted IDs return null.
	 */
	static String getItemKName(int i ,byte isPet) {
		String str = null;
		switch (i){
			case 0:str = "体质" ;break ;
			case 1:str = "力量" ;break ;
			case 2:str = "智力" ;break ;
			case 3:str = "敏捷" ;break ;
			case 4:str = "元气" ;break ;
			case 100:str = "生命" ;break ;
			case 101:str = "法力" ;break ;
			case 102:str = "物理攻击" ;break ;
			case 103:str = "护甲穿透" ;break ;
			case 104:str = "法术伤害" ;break ;
			case 105:str = "法术穿透" ;break ;
			case 106:str = "物理防御" ;break ;
			case 107:str = "法术防御" ;break ;
			case 108:str = "闪避" ;break ;
			case 109:str = "致命" ;break ;
			case 110:str = "身手" ;break ;
			case 111:str = "命中" ;break ;
			case 112:str = "抗性" ;break ;
			case 113:str = "法力回复" ;break ;
			case 114:str = "生命回复" ;break ;
			case 115:str = "韧性" ;break ;
			case 116:str = "格挡" ;break ;
			case 118:if(isPet == 0){
						str = "修为" ;
					}else{
						str = "历练" ;
					}
					break ;
			case 119:str = "法术抵抗" ;break ;
			case 196:str = "剩余体力" ;break;
			case 197:str = "剩余法池";break;
			case 198:str = "剩余血池" ;break;
			case 199:str = "机动力" ;break ;
			case 194:str = "帮会贡献" ;break ;
			case 120:str = "最小攻击" ;break ;
			case 121:str = "最大攻击" ;break ;
		}
		return str ;
	}
	
	
	/**
	 * Appends one coloured entry per row of [attributeID, value, isPercent], skipping zero values.
	 * A two-space gap follows even-numbered rows unless they are last; other rows end with "&".
	 * The numbering counts the skipped rows too. For example, [[1,5,0],[102,-3,1]] appends
	 * "#20E9A9力量:##FF0000+5#  #20E9A9物理攻击:##00FF00-3#%&". A null array returns "", and an array
	 * whose values are all zero returns the prefix unchanged.
	 */
	static String getAttStr(String prefix,short[][] att){
		String temp = prefix ;
		short[][] atts = att ;
		if(att != null){
			int attID ;
			int attValue ;
			int attPer ;
			int count = atts.length ;
			for(int i = 0 ; i< count ; i++){
				attID = atts[i][0] ;
				attValue = atts[i][1] ;
				attPer = atts[i][2] ;
				if(attValue == 0){
					continue ;
				}
					
				temp += "#20E9A9"  ;
				temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(temp, getItemKName(attID,(byte)0)), ":") ;
				temp += "#" ;
				if(attValue > 0){
					temp = strDo.StrAddStrNoMalloc(temp, "#FF0000+") ;
				}else if(attValue < 0){
					temp = strDo.StrAddStrNoMalloc(temp, "#00FF00") ;
				}
				String ttt1 = strDo.intToStr(attValue) ;
				temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(temp, ttt1), "#") ;
				if(attPer == 1){
					temp = strDo.StrAddStrNoMalloc(temp, "%") ;
				}
				if(i%2 == 0 && i != count - 1){
					temp = strDo.StrAddStrNoMalloc(temp, "  ") ;
				}else{
					temp = strDo.StrAddStrNoMalloc(temp, "&") ;
				}
				
				
			}
			return temp ;
		}
		return "" ;
	}
	
	static String getStateName(int state){
		return gameCanvas.stateAttArray[state].stateName;
	}
	
	
	/**
	 * Appends the state name, then rate, effect and duration only when each is above 0, and always
	 * ends with "/&".
	 */
	static String getStateIntro2(String str,byte stateType,short counts,short rate,short effect){
		String s = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(str, "$附带"), getStateName(stateType)), "效果,") ;

		String temp ;

		if(rate > 0){
			temp = strDo.intToStr(rate) ;
			s= strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(s,temp), "%成功率。") ;								
		}
		if(effect > 0){
			temp = strDo.intToStr(effect) ;
			s = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(s, temp), "%效果。") ;
		}
		if(counts > 0){
			temp = strDo.intToStr(counts) ;
			s= strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(s, "持续"),temp), "回合。") ;
		}
		return strDo.StrAddStrNoMalloc(s, "/&") ;
	}
	
	/**
	 * Builds the full tooltip in this order: name, then expiry and durability or quantity, then
	 * binding, type and grade, then level and enhancement, then attack range. Equippable items add
	 * base, identified, inlaid and set-bonus attributes. Next come the level and sect requirement,
	 * then the template intro and buChongInfo. The instance must be non-null, because its fields
	 * are read before any check.
	 */
	static String getItemIntro(ITEM it){
		int absItemID = Math.abs(it.itemID) ;
		short type = getItemType(absItemID) ;
		
		ITEMTYPEINFO itInfo = gameCanvas.itemType[type] ;
		ITEMINFO itemInfo = getItemInfo(gameCanvas.itemType[type], absItemID) ;
		String str = itemInfo.intro ;
		String temp = getItemName(it, absItemID) ;
		temp = strDo.StrAddStrNoMalloc(temp, "  ") ;
		if(isItemCanEquip(it.itemID) == 1){
			if(it.v != 0){
				if(it.v < 0){
					temp += "装备已过有效期&" ;
				}else{
					temp += "有效期:" + Tool.getCoreTimeStr(it.v) + "&" ;
				}
			}
			//可以装备的东西
			if(it.useCount > 0){
				temp = strDo.StrAddStrNoMalloc(temp, "耐久 " + it.useCount + "/" + it.maxUseCount + "&") ; 
			}else{
				temp = strDo.StrAddStrNoMalloc(temp, "已损坏，请修复&") ; 
			}
		}else{
			temp = strDo.StrAddStrNoMalloc(temp, "数量 " + it.useCount + "&") ; 
		}
		
		// Binding values other than 0 or 1 print nothing.
		if(it.isBangding == 1){
			temp = strDo.StrAddStrNoMalloc(temp, "已绑定");
		}else if(it.isBangding == 0){
			temp = strDo.StrAddStrNoMalloc(temp, "未绑定");
		}
			
		temp = strDo.StrAddStrNoMalloc(temp, "  " + itInfo.name + " " + getItemPinZhi(it.pinzhi,it.itemID) + "&") ;
		if(it.itemLevel > 0){
			String col ;
			col = getItemPingzhiColor(it.itemLevel-1);
			String s = "#"  + col + it.itemLevel + "品#" + "&" ;
			if(it.LevelUpExp != -1){
				s += "强化：" + it.currentExp + "/" + it.LevelUpExp + "&" ;
			}else{
				s += "强化：-/-&" ;
			}
			
			temp += s ;
		}
		if(isItemWeapon(absItemID) != 0){
			temp = strDo.StrAddStrNoMalloc(temp, "攻击力 " + it.minAtt + "-"+it.maxAtt +"&") ; 
		}
		if(isItemCanEquip(absItemID) != 0){
			temp = strDo.StrAddStrNoMalloc(temp, "基本属性&") ; 
			// getAttStr returns "" only for a null attribute array; in that case the previously
			// built text is kept.
			short[][] atts = getItemAttribute(it, absItemID) ;
			String s = getAttStr(temp, atts) ;
			if(!s.equals("")){
				temp = s ;
			}
			
			//鉴定属性
			if(it.jiandingVec != null){
				temp = strDo.StrAddStrNoMalloc(temp, "鉴定属性（绑定生效）&") ;
				int size = T_Vector.vec_getSize(it.jiandingVec) ;
				for(int i = 0 ; i < size ; i ++){
					 JIANDING  jd = (JIANDING)T_Vector.vec_elementAt(it.jiandingVec, i) ;
					 if(jd.isJianding == 1){
						 String str1 = getItemKName(jd.attType, (byte)0) + "+" + jd.currentValue ;
						 if(jd.isPercent == 1){
							 str1 += "%" ;
						 }
						 if(it.isBangding == 1){
							 temp = strDo.StrAddStrNoMalloc(temp, "#20E9A9" + str1 + "#") ;
						 }else{
							 temp = strDo.StrAddStrNoMalloc(temp, "#ffffff" + str1 + "#") ;
						 }
						 
					 }else{
						 temp = strDo.StrAddStrNoMalloc(temp, "未鉴定") ; 
					 }
					 if(i%2 == 0 && i != size - 1){
						 temp = strDo.StrAddStrNoMalloc(temp, "  ") ;
					 }else{
						 temp = strDo.StrAddStrNoMalloc(temp, "&") ;
					 }
				}
			}
			//道具拥有的镶嵌属性信息
			if(it.XQvec != null && it.maxXQCount != 0){
				
				// Recomputed from the vector on every call, so currentXQCount is refreshed as a
				// side effect of rendering.
				it.currentXQCount = it.XQvec.size() ;
				temp = strDo.StrAddStrNoMalloc(temp, "镶嵌属性 " + it.currentXQCount + "/" + it.maxXQCount + "&") ; 
				int size = it.currentXQCount ;
				for(int i = 0 ; i < it.currentXQCount ; i ++){
					// Only the first row of each inlaid stone's array is shown, read as
					// [attributeID, value, isPercent].
					int[][] attArray = (int[][])it.XQvec.elementAt(i) ;
					
					String str1 = getItemKName(attArray[0][0], (byte)0) + "+" + attArray[0][1] ;
					if(attArray[0][2] == 1){
						str1 += "%" ;
					}
					temp = strDo.StrAddStrNoMalloc(temp, "#20E9A9" + str1 + "#") ;
					
					
					if(i%2 == 0 && i != size - 1){
						temp = strDo.StrAddStrNoMalloc(temp, "  ") ;
					}else{
						temp = strDo.StrAddStrNoMalloc(temp, "&") ;
					}
				}
			}
			
			
			// Set bonuses are grouped by required piece count. A "N件:" header and a separator are
			// emitted only when the count changes from the previous shown row, so rows within one
			// group are joined directly. Zero-value rows are skipped and do not start a new group.
			if(it != null && it.isTaozhuang){
				String tzStr = "套装效果:&" ;
				temp += tzStr ;
				tzStr = "" ;
				int currentViewCount = 0 ;
				int size = it.tzAttArray.length ;
				for(int i = 0; i < size ; i++){
					int attID = it.tzAttArray[i][0] ;
					int value = it.tzAttArray[i][1] ;
					int isPer = it.tzAttArray[i][2] ;
					int needCount = it.tzAttArray[i][3] ;
					if(value == 0){
						continue ;
					}
					
					if(currentViewCount != 0 && needCount != currentViewCount){
						if(i%2 != 0){
							tzStr += "  " ;
						}else{
							tzStr += "&" ;
						}
					}
					
					if(needCount > it.currentGetCount){
						//没有满足此条件
						tzStr += "#" + "ffffff" ;
					}else{
						tzStr += "#20E9A9" ;
					}
					if(needCount != currentViewCount){
						tzStr += needCount + "件:";
					}
					tzStr += getItemKName(attID, (byte)0) ;
					if(value > 0){
						tzStr += "+" ;
					}else if(value < 0){
						tzStr += "" ;
					}
					tzStr += value ;
					if(isPer == 1){
						tzStr += "%" ;
					}
					
					tzStr += "#" ;
					currentViewCount = needCount ;
					
				}
				tzStr += "&" ;
				temp += tzStr ;
			}
		}
		// Types 43, 47 and 48 are the same set that isVecItem treats as non-stackable. Here they,
		// and type 24, take the else branch below, which repeats the base attributes and shows the
		// raw useLevel.
		int[] itemType = {43,47,48} ;
		boolean isDiaoWen = false ;
		for(int i = 0 ; i < itemType.length ; i++){
			if(getItemType(absItemID) == itemType[i]){
				isDiaoWen = true ;
				break ;
			}
		}
		if( getItemType(absItemID) != 24 && !isDiaoWen){
			// A template level of 0 or less is shown as level 1 in this branch.
			int needLevel = itemInfo.useLevel ;
			if(needLevel <= 0){
				needLevel = 1 ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, "#FFBD3A" + "需求：" + needLevel + "级#  ")  ;
			String menpai = "所有门派" ;
			// A negative menpaiID keeps the all-sects label; a non-negative one indexes
			// gameCanvas.menpaiNameArray.
			if(it.menpaiID >= 0){
				menpai = gameCanvas.menpaiNameArray[it.menpaiID] ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, "#FFBD3A" + "适合" + "##FD0019" + menpai + "#" + "#FFBD3A" + "装备" + "#&");
		}else{
			temp = strDo.StrAddStrNoMalloc(temp, "基本属性&") ;
			short[][] atts = getItemAttribute(it, absItemID) ;
			String s = getAttStr(temp, atts) ;
			if(!s.equals("")){
				temp = s ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, "#FFBD3A" + "需求：" + itemInfo.useLevel + "级#&") ;
			
			if(isDiaoWen){
				temp = strDo.StrAddStrNoMalloc(temp, "#FFBD3A"  + "适合" + "##FD0019" + "灵兽" + "##FFBD3A" + "装备" + "#&");
			}
			
		}
		
		
			
		// The template intro and any extra info go last, after all generated lines.
		str = strDo.StrAddStr(temp, str) ;	
		return strDo.StrAddStr(str, it.buChongInfo) ;
	}	
	
	/**
	 * Appends one identification line, ending it with "&" only when i is 1. Unidentified entries
	 * show a placeholder. Identified type 0 entries show attribute, value, an optional percent, a
	 * binding note and a re-identify note. Type 1 entries delegate to getStateIntro2, which always
	 * ends with "/&". Any other type leaves temp unchanged.
	 */
	static String getJiandingStr(JIANDING jd,String temp,int i){
		if(jd.isJianding == 0){
			String sss ;
			if(i == 1){
				sss ="*未鉴定属性/&" ;
			}else{
				sss ="*未鉴定属性/" ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, sss) ;
		}else if(jd.type == 0){
			String aaa = strDo.intToStr(jd.currentValue) ;
			temp = strDo.StrAddStrNoMalloc(temp, "*") ;
			temp = strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(strDo.StrAddStrNoMalloc(temp, getItemKName(jd.attType, (byte)0)), "+"),aaa) ;
			if(jd.isPercent == 1){
				temp = strDo.StrAddStrNoMalloc(temp, "%") ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, "/") ;
			if(jd.needBangding == 1){
				temp = strDo.StrAddStrNoMalloc(temp, "[需绑定]") ;
			}
			temp = strDo.StrAddStrNoMalloc(temp, "(可继续鉴定)") ;
			if(i == 1){	
				temp = strDo.StrAddStrNoMalloc(temp, "&") ;
			}
		}else if(jd.type == 1){
			temp = getStateIntro2(temp, jd.stateType, jd.counts, jd.rate, jd.effect) ;
		}
		return temp ;
	}
	
	
	/**
	 * Indexes directly by type with no bounds check, so vecArray must have a slot for every type
	 * passed in.
	 */
	static T_Vector getItemVec(int itemType, T_Vector[] vecArray){
		return vecArray[itemType] ;
	}
	
	/**
	 * Returns 1 for stackable items. Types 43, 47 and 48 exit early with 0. Treasure items, types
	 * 46, 39, 10, 20 and 21, and every equippable type also give 0; everything else stacks.
	 */
	static byte isVecItem(int itemID){
		byte i = 0 ;
		int[] itemType = {43,47,48} ;
		for(int k = 0 ; k < itemType.length ; k++){
			if(getItemType(itemID) == itemType[k]){
				return i ;
			}
		}
		if(baozangManage.isBaozangItem(itemID) || getItemType(itemID) == 46 
				|| getItemType(itemID) == 39|| isItemCanEquip(itemID) == 1
				  || isItemBaobei(itemID)  == 1
				  || isModleItem(itemID) || isCarItem(itemID)){
			i = 0 ;
		}else{
			i = 1 ;
		}
		
		return i ;
	}
	
	/**
	 * Linear search by instance index; returns null when no element matches.
	 */
	static ITEM getItemByIndexByVec(T_Vector v,int itemIndex){
		int size = T_Vector.vec_getSize(v) ;
		for(int j = 0 ; j < size ; j++){
			ITEM it = (ITEM)T_Vector.vec_elementAt(v, j) ;
			if(it.index == itemIndex){
				return it ;
			}
		}
		return null ;
	}
	
	/**
	 * Checks the attack slot first, then each non-null defence slot.
	 */
	static ITEM getItemByIndexFromOneMonster(int itemIndex,MONSTER m){
		int ccc = Tool.getArrayCount(m.dfdItem, 0) ;
		if(m.atkItem != null && m.atkItem.index == itemIndex){
			return m.atkItem ;
		}
		for(int j = 0 ; j < ccc ; j++){
			if(m.dfdItem[j] != null && m.dfdItem[j].index == itemIndex){
				return m.dfdItem[j] ;
			}
		}
		return null ;
	}
	
	/**
	 * Searches the main monster first, then each monster in allMonsterVec in order; the first
	 * match wins.
	 */
	static ITEM getItemByIndexFromMonsterVec(int itemIndex){
		ITEM tempIt = getItemByIndexFromOneMonster(itemIndex, gameCanvas.mainMonster) ;
		if(tempIt != null){
			return tempIt ;
		}
		int size = T_Vector.vec_getSize(gameCanvas.allMonsterVec) ;
		for(int i = 0 ; i < size ; i++){
			MONSTER m = (MONSTER)T_Vector.vec_elementAt(gameCanvas.allMonsterVec, i) ;
			ITEM it = getItemByIndexFromOneMonster(itemIndex,m);
			if(it != null){
				tempIt = it ;
				return tempIt ;
			}
		}
		return null ;
	}
	
	/**
	 * Search order is every per-type bag vector, then bagTowVec, then the items equipped on
	 * monsters.
	 */
	static ITEM getItemByIndex(int itemIndex){
		int count = Tool.getArrayCount(gameCanvas.itemVectors, 0) ;
		ITEM it ;
		for(int i = 0 ; i < count ; i++){
			T_Vector v = gameCanvas.itemVectors[i] ;
			it = getItemByIndexByVec(v,itemIndex);
			if(it != null){
				return it ;
			}
		}
		ITEM it1 = getItemByIndexByVec(gameCanvas.bagTowVec, itemIndex) ;
		if(it1 != null ){
			return it1 ;
		}
		it = getItemByIndexFromMonsterVec(itemIndex);
		return it ;
	}
	
	/**
	 * Unlike getItemByIndex, bagTowVec is not searched here.
	 */
	static ITEM getGoodsShopsItemByIndex(int itemIndex){
		int count = Tool.getArrayCount(gameCanvas.Goods_shops, 0) ;
		ITEM it ;
		for(int i = 0 ; i < count ; i++){
			T_Vector v = gameCanvas.Goods_shops[i] ;
			it = getItemByIndexByVec(v,itemIndex);
			if(it != null){
				return it ;
			}
		}
		it = getItemByIndexFromMonsterVec(itemIndex);
		return it ;
	}
	
	/**
	 * The comparison keeps the sign, so itemID and -itemID are separate entries.
	 */
	static ITEM getItemByItemIDByVec(T_Vector itemVec,int itemID){
		int size = T_Vector.vec_getSize(itemVec) ;
		for(int i = 0 ; i < size ; i++){
			ITEM iii = (ITEM)T_Vector.vec_elementAt(itemVec, i) ;
			if(iii.itemID == itemID){
				return iii ;
			}
		}
		return null ;
	}
	
	/**
	 * A negative pinzhi acts as a wildcard and matches any grade.
	 */
	static ITEM getItemByItemIDByVec(T_Vector itemVec,int itemID, int pinzhi){
		int size = T_Vector.vec_getSize(itemVec) ;
		for(int i = 0 ; i < size ; i++){
			ITEM iii = (ITEM)T_Vector.vec_elementAt(itemVec, i) ;
			if(iii.itemID == itemID && (pinzhi < 0 || iii.pinzhi == pinzhi)){
				return iii ;
			}
		}
		return null ;
	}
	
	/**
	 * Matches through each element's template npcID and returns the first hit.
	 */
	static ITEM getItemByNpcIDByVec(T_Vector itemVec, int npcID){
		int size = T_Vector.vec_getSize(itemVec) ;
		for(int i = 0 ; i < size ; i++){
			ITEM iii = (ITEM)T_Vector.vec_elementAt(itemVec, i) ;
			int itemID = iii.itemID ;
			int type = getItemType(itemID) ;
			ITEMINFO info = getItemInfo(gameCanvas.itemType[type], itemID) ;
			if(info.npcID == npcID){
				return iii ;
			}
		}
		return null ;
		
	}
	
	/**
	 * isor chooses the vector set: 0 for the bag, 2 for the warehouse, and any other value for the
	 * goods shop. bagTowVec is searched as a fallback whatever isor is.
	 */
	static ITEM getItemByItemID2(int itemID,int isFirst,int isor){
		T_Vector[] temp_itemVec ;
		if(isor == 0){
			temp_itemVec = gameCanvas.itemVectors ;
		}else if(isor == 2){
			temp_itemVec = gameCanvas.itemCangkuVectors ;
		}else{
			temp_itemVec = gameCanvas.Goods_shops ;
		}
		T_Vector itemVec = getItemVec(getItemType(itemID), temp_itemVec) ;
		int itemType = getItemType(itemID) ;
		ITEM it = getItemByItemIDByVec(itemVec, itemID);
		if(it == null){
			it = getItemByItemIDByVec(gameCanvas.bagTowVec, itemID);
		}
		return it ;
	}
	
	/**
	 * Stackable items: sums the useCount of the first stack found for itemID and the first found
	 * for -itemID in the bag. For example, stacks of 5 at 3001 and 2 at -3001 give 7.
	 * Non-stackable items: counts the instances in the type's bag vector whose absolute ID
	 * matches; bagTowVec is not included in this count.
	 */
	static int getItemCount(int itemID){
		int itemType = getItemType(itemID) ;
		int count = 0 ;
		if(isVecItem(itemID) == 1){
			ITEM it = getItemByItemID2(itemID,1,0) ;
			if(it != null){
				count += it.useCount ;
			}
			it = getItemByItemID2(itemID*-1,1,0) ;
			if(it != null){
				count += it.useCount ;
			}
			
		}else{
			count = 0 ;
			T_Vector itemVec = getItemVec(getItemType(itemID), gameCanvas.itemVectors) ;
			int size = T_Vector.vec_getSize(itemVec) ;
			for(int i = 0 ; i < size ; i++){
				ITEM ttt = (ITEM)T_Vector.vec_elementAt(itemVec, i) ;
				if(Math.abs(ttt.itemID) == Math.abs(itemID)){
					count++ ;
				}
			}
		}
		return count ;
	}
	
	/**
	 * Tries the exact signed ID first and then its negation, so either sign finds the item.
	 */
	static ITEM getItemByItemID(int itemID,int isFirst,int isor){
		ITEM it = getItemByItemID2(itemID,isFirst,isor);
		if(it == null){
			it = getItemByItemID2(itemID*-1,isFirst,isor) ;
		}
		
		return it ;
	}
	
	/**
	 * Same vector selection and bagTowVec fallback as getItemByItemID2, but also filtered by
	 * grade; a negative pinzhi matches any grade.
	 */
	static ITEM getItemByItemID(int itemID,int isFirst,int isor, int pinzhi){
		T_Vector[] temp_itemVec ;
		if(isor == 0){
			temp_itemVec = gameCanvas.itemVectors ;
		}else if(isor == 2){
			temp_itemVec = gameCanvas.itemCangkuVectors ;
		}else{
			temp_itemVec = gameCanvas.Goods_shops ;
		}
		T_Vector itemVec = getItemVec(getItemType(itemID), temp_itemVec) ;
		int itemType = getItemType(itemID) ;
		ITEM it = getItemByItemIDByVec(itemVec, itemID, pinzhi);
		if(it == null){
			it = getItemByItemIDByVec(gameCanvas.bagTowVec, itemID, pinzhi);
		}
		return it ;
	}
	
	/**
	 * Removes the item by reference, shifts later entries left, and clears the last slot, so
	 * filled entries stay contiguous from the front. shopScreen.haveItemCounts is decremented only
	 * when the item is found.
	 */
	static void removeItemFromItemArray(ITEM[] itemArray,ITEM it){
		if(itemArray != null){
			int count = Tool.getArrayCount(itemArray, 0) ;
			int index = -1  ;
			for(int i = 0 ; i < count ; i++){
				if(it == itemArray[i]){
					itemArray[i] = null ;
					index = i ;
					shopScreen.haveItemCounts -- ;
					break ;
				}
			}
			if(index != -1){
				for(int i = index + 1 ; i < count ; i++){
					itemArray[i-1] = itemArray[i] ;
				}
				itemArray[count-1] = null ;
			}
		}
	}
	
	/**
	 * Inserts an item into vec and, when ck is true, into the matching display array.
	 */
	static void addItemToVec(T_Vector vec,ITEM it,boolean ck,int isBagOrShops){
		ITEM[] temp_item ;
		if(isBagOrShops == 0){
			temp_item = shopScreen.bagItemArray ;
		}else if(isBagOrShops == 2){
			temp_item = shopScreen.cangkuItemArray ;
		}else{
			temp_item = shopScreen.GoodsShopsItemArray ;
		}
		
		// The search for an existing stack uses the vector set chosen by isBagOrShops, which also
		// falls back to bagTowVec, not the vec argument itself.
		if(it.isVecItem == 1){
			ITEM allItem = getItemByItemID2(it.itemID,1,isBagOrShops) ;
			if(allItem == null){
				// A new stack records its whole count as the amount just added.
				it.addCount = it.useCount ;
				T_Vector.vec_insertElementAt(vec, it,0) ;
				if(ck){
					addItemToItemArray(temp_item, it, shopScreen.haveItemCounts) ;
				}
			}
			else{
				// In the warehouse an incoming object with a different index absorbs the old stack's
				// count and takes its position in the vector.
				if(isBagOrShops == 2 && allItem.index != it.index){
					int index = T_Vector.vec_indexOf(vec, allItem) ;
					it.useCount += allItem.useCount ;
					T_Vector.vec_removeElement(vec, allItem) ;
					T_Vector.vec_insertElementAt(vec, it, index) ;
				}
				if(allItem.index == it.index){
					int index = T_Vector.vec_indexOf(vec, allItem) ;
					// A refresh of the same stack records the difference as the amount added: for
					// example, old count 3 and new count 8 give addCount 5. The new object then
					// replaces the old one at the same position.
					it.addCount = it.useCount - allItem.useCount ;
					T_Vector.vec_removeElement(vec, allItem) ;
					if(ck){
						removeItemFromItemArray(temp_item,allItem);
					}

					T_Vector.vec_insertElementAt(vec, it,index) ;
					
					if(ck){
						addItemToItemArray(temp_item, it, shopScreen.haveItemCounts) ;
					}
					// Keeps the shop selection pointing at the live object instead of the replaced
					// one.
					if(shopScreen.currentSelItem == allItem){
						shopScreen.currentSelItem = it ;
					}
				}
			}
			
		}else{
			//非可叠加
			T_Vector.vec_insertElementAt(vec, it,0) ;
			if(ck){
				addItemToItemArray(temp_item, it, shopScreen.haveItemCounts) ;
			}
		}
		
	}
	
	/**
	 * Special items go to bagTowVec. In the bag, their display-array update is suppressed when bag
	 * tab 0 is selected, or when the first display slot holds a non-special item, so that only the
	 * special-item listing receives them.
	 */
	static void addItemToBag(ITEM it,byte ck,T_Vector[] vecArray,int isBagOrShops){
		int type = getItemType(it.itemID) ;
		T_Vector vec = getItemVec(type, vecArray) ;
		if(it.isSpecialItem == 1){
			vec = gameCanvas.bagTowVec ;
			if(ck == 1 && isBagOrShops == 0 && shopScreen.bagItemArray != null){
				//如果其他道具的第一个不是Special,那么是不能加进去的
				if(shopScreen.bagSel == 0){
					ck = 0 ;
				}else{
					if(shopScreen.bagItemArray[0] != null && shopScreen.bagItemArray[0].isSpecialItem == 0){
						ck = 0 ;
					}
				}
			}
		}
		addItemToVec(vec, it, ck==1?true:false,isBagOrShops);
		// Runs after every add, whatever branch was taken.
		netDeal.checkaddItemHintVec() ;
	}
	
	/**
	 * Inserts at the front by shifting every slot right one place, so whatever was in the last
	 * slot drops off. Insertion happens only when currentCount is below the slot count that
	 * Tool.getArrayCount reports. Returns 1 on insertion and 0 otherwise;
	 * shopScreen.haveItemCounts is not changed here.
	 */
	static byte addItemToItemArray(ITEM[] itemArray,ITEM it,int currentCount){
		byte i = 0 ;
		if(itemArray != null){
			int count = Tool.getArrayCount(itemArray, 0) ;
			if(currentCount < count){
				ITEM sItem = it ;
				for(int k = 0 ; k < count ; k++){
					ITEM tempItem = itemArray[k] ;
					itemArray[k] = sItem ;
					sItem = tempItem ;
				}
				return 1 ;
			}
		} 
		
		return i ;
	}
	
	/**
	 * Counts matches of the exact signed ID in the type's bag vector. Each match counts 1, and a
	 * stackable match adds useCount-1 more, so a stack counts as its full size. For example,
	 * needCount 4 and one stack of 5 give 1, then 1+4=5, so the result is 1.
	 */
	static byte isHaveItem(int itemID,int needCount){
		int type = getItemType(itemID) ;
		T_Vector vec = getItemVec(type, gameCanvas.itemVectors) ;
		int size = T_Vector.vec_getSize(vec) ;
		int count = 0 ;
		for(int k = 0 ; k < size ; k++){
			ITEM it = (ITEM)T_Vector.vec_elementAt(vec, k) ;
			if(it.itemID == itemID){
				count++ ;
				if(count >= needCount){
					return 1 ;
				}else{
					//叠加道具
					if(it.isVecItem == 1){
						int sss = it.useCount ;
						count += sss - 1;
						if(count >= needCount){
							return 1 ;
						}
					}
				}
			}
		}
		
		return 0 ;
	}

	
	static boolean isCarItem(int itemID){
		return getItemType(Math.abs(itemID)) == 20 ;
	}
	
	static boolean isModleItem(int itemID){
		return getItemType(Math.abs(itemID)) == 21 ;
	}
	
	static byte isItemBaobei(int itemID){
		return getItemType(Math.abs(itemID)) == 10 ? (byte)1:(byte)0 ;
	}
	
	static ITEMINFO getItemInfoByNpcID(int type,int npcID){
		int length = gameCanvas.itemType.length ;
		for(int j = 0 ; j < gameCanvas.itemType[type].items.length ; j++){
			ITEMINFO info = gameCanvas.itemType[type].items[j] ;
			if(info.npcID == npcID){
				return info ;
			}
		}
		return null ;
	}
	
	/**
	 * Slot 0 is for weapons; defence items use their defence slot ID plus 1.
	 */
	static int getMonsterItemEquipArrayIndex(int itemID){
		int i = -1 ;
		if(isWeapon(itemID) != 0 ){
			//武器,
			i = 0 ;
			return 0 ;
		}else{
			int type = getItemType(itemID) ;
			int id = MONSTER.getCurrentDefendItemArrayID(type) ;
			i = id + 1 ;
		}
		
		return i ;
	}
	
	/**
	 * Types 23 and 51 are the graded stackable types whose IDs encode a grade.
	 */
	static boolean isPingzhiVecItem(int itemID){
		int itemTypeID = getItemType(Math.abs(itemID)) ;
		if(itemTypeID == 23 || itemTypeID == 51){
			return true ;
		}
		return false ;
	}
	
	/**
	 * Re-encodes the base ID at grade 10 and adds the difference. For example, 23082 gives base
	 * 23003, grade-10 ID 23080, difference 2, so the result is grade 12.
	 */
	static int  getpingzhiVecItemPingzhi(int newItemID){
		int tempID = getPingzhiVecItemNewID(getPingzhiVecItemOldID(newItemID),10) ;
		int pinzhi = Math.abs(newItemID) - Math.abs(tempID) ;
		return pinzhi + 10 ;
	}
	
	/**
	 * A graded ID is at least type*1000+20. The part after type*1000, minus 20 and divided by 20
	 * with integer division, gives the base index. For example, 23082 becomes (82-20)/20 = 3,
	 * giving 23003. The sign is kept, and IDs below the threshold are returned as they are.
	 */
	static int getPingzhiVecItemOldID(int newItemID){
		int t = 1 ;
		if(newItemID < 0){
			t = -1 ;
		}
		if(isPingzhiVecItem(newItemID)){
			int itemType = getItemType(newItemID) ;
			if(Math.abs(newItemID) >= itemType*1000+20) {
				//是新id
				int id = Math.abs(newItemID) % (itemType*1000) ;
				//20为id阀值
				int oldID = (id-20)/20 ;
				newItemID = (oldID + itemType*1000)*t ;
			}
		}
		return newItemID ;
	}
	
	/**
	 * Encodes the ID as type*1000 + index*20 + (grade-10) + 20, with grade-10 clamped at 0. For
	 * example, 23003 at grade 12 gives 3*20+2+20 = 82, so 23082. Only IDs below type*1000+20 are
	 * converted, and only grade offsets below 20 decode back to the same base.
	 */
	static int getPingzhiVecItemNewID(int oldItemID,int pingzhi){
		int t = 1 ;
		if(oldItemID < 0){
			t = -1 ;
		}
		if(isPingzhiVecItem(oldItemID)){
			int itemType = getItemType(oldItemID) ;
			//小于阀值则为旧ID
			if(Math.abs(oldItemID) <  itemType*1000+20) {
				//是旧id
				int id = Math.abs(oldItemID) % (itemType*1000) ;
				pingzhi = pingzhi - 10 ;
				if(pingzhi < 0){
					pingzhi = 0 ;
				}
				//20为id阀值
				int newID = id*20+pingzhi+20 ;
				oldItemID = (newID + itemType*1000)*t ;
			}
		}
		return oldItemID ;
	}
	
	
	
	
	
}
