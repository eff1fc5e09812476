/*
 * Drives an in-game auction market: a buy tab that builds category filters and starts searches, a
 * sell tab that lists a bag item or monster with a starting price and a buyout price, a list
 * screen for own listings, own bids or search results, and a detail page for one listed item. Each
 * draw method both paints its controls and polls the current touch through robotol_init.isPointIn,
 * then consumes it with cleanPoint so one tap fires one control. Taps that need confirmation are
 * turned into key codes (-5 and -7) and handled by the matching keyPressed method. Screen state
 * lives in static fields shared across frames, while each EbayManage instance is one listing
 * record held in myEbayVec. initViewEbay must run before drawViewEbay and releaseViewEbay frees
 * what it loaded; initItemInfor pairs with releaseItemInfor the same way, and each netDeal request
 * here is preceded by robotol_init.saveOldState.
 */
package your.com91;

import java.util.Vector;

public class EbayManage {
	static String str_seach="";
	/**
	 * Rows listed by drawEbay1; every element is cast to EbayManage there, so only listing records
	 * may be added.
	 */
	static Vector myEbayVec=new Vector();
	static Image imgEbayItemIcon;
	static Image imgEbayItemBox;
	static int ebay_zi_rsell=0;
	static int ebay_zi_bsell=1;
	static int ebay_zi_rbuy=2;
	static int ebay_zi_bbuy=3;
	static int ebay_item=6;
	static int ebay_pat=7;
	static int ebay_zi_yikoujia=8;
	static int ebay_zi_qishijia=9;
	static int ebay_zi_guapai=11;
	static int ebay_zi_search=12;
	static int ebay_zi_myebay=13;
	static int ebay_zi_num=14;
	static int ebay_zi_back=16;
	static int ebay_zi_charu=17;
	static int ebay_zi_changeToCopper=18;
	static int ebay_zi_changeToGold=19;
	
	
	/**
	 * ebay_aniBack is the frame of aniViewEbay2 drawn behind the preview figure in drawEbay1.
	 */
	static int ebay_jingbiao=0;
	static int ebay_yikoujia=1;
	static int ebay_aniBack=2;
	/**
	 * The ebay_zib_* values are frame indices into aniViewEbay4 used as column headers; drawEbay1
	 * pairs them with x positions 83, 148, 203, 278, 347 and 424, and the cell text of each row is
	 * centred on the same frame width.
	 */
	static int ebay_zib_name=0;
	static int ebay_zib_num=1;
	static int ebay_zib_dangqianjia=2;
	static int ebay_zib_yikoujia=3;
	static int ebay_zib_time=4;
	static int ebay_zib_state=5;
	static int ebay_pageBack=8;
	/**
	 * Frame of aniViewEbay4 drawn at x=409 on every row while own listings are shown; a second tap
	 * on that spot of the selected row triggers the -5 key.
	 */
	static int ebay_zi_cancel=8;
	/**
	 * Indexed directly by isDeBiao of the listed item or monster, so that value must stay within
	 * 0..4.
	 */
	static String[] ebayStateStr=new String[]{"未得标","得标","出售中","已有人竞拍","暂无人拍"};
	static int ebay_changeToJingpai=9;
	static int ebay_changeToPaimai=10;
	/**
	 * Active tab of drawViewEbay: 0 runs drawEbayBuy, 1 runs drawEbaySell.
	 */
	static int ebay_sel;
	/**
	 * Sell action for the -5 key: 0 and 1 are set when the starting or buyout price field is
	 * tapped, 2 lists the lot, 3 accepts the bag pick; keyPressedEbay itself acts only on 2 and 3.
	 */
	static int ebaySellSel;
	static int ebayBuySel;
	/**
	 * Nonzero while the category popup of drawEbayArrayList is open; the close button, tabs,
	 * currency switch, bag grid and category buttons ignore taps until it returns to 0.
	 */
	static int ebayBuyArraySel;
	static int ebayBuySel2;
	static int ebayBuySel3;
	/**
	 * Index into newTaobaoMenuVec of the menu the popup shows; chosen when a category button is
	 * tapped.
	 */
	static int ebayMenuBinSel;
	/**
	 * Sell-form prices; -1 means not entered yet, which drawEbaySell shows as a prompt instead of
	 * a number.
	 */
	static int onePrice;
	static int paimaiPrice;
	/**
	 * Percentage shown to the seller as the fee taken after a sale.
	 */
	static byte pricePresent;
	/**
	 * Quantity offered: 1 for monsters and single items, the chosen count for stacking items.
	 */
	static int ebaySellnum;
	/**
	 * Record selected in drawEbay1; keyPressedEbay1, initItemInfor and drawItemInfor read it
	 * without null checks, so a row must be chosen before they run.
	 */
	static EbayManage currentEm;
	/**
	 * Labels of the category lines; its length sets how many category rows drawEbayBuy draws and
	 * where the search row sits.
	 */
	static String[] EbayArray=null;
	/**
	 * Chosen value per category line, parallel to EbayArray; null or empty means no filter on that
	 * line, and entry 0 is the parent that other lines depend on.
	 */
	static String[] ebayStringArray;
	/**
	 * Kind of list drawEbay1 shows and pages through: 0 after VIEW_MY_SELL, 1 after
	 * VIEW_MY_PAIMAI, 2 after a search.
	 */
	static int MySellSel;
	static String searchKeyWord="";
	/**
	 * Option count per category line; a value of 0 or less greys the line's button and blocks taps
	 * on it.
	 */
	static int[] ebayMenuBinSize;
	static int myEbay_sel=0;
	/**
	 * 0 when this record carries an item in it, 1 when it carries a monster in m.
	 */
	int type;
	ITEM it=new ITEM();
	MONSTER m=new MONSTER();
	/**
	 * Holds newTaobaoMenuInfo entries: showLine is the category line they serve, fatherStrArray
	 * the parent values they belong to, menuBinArray the options offered.
	 */
	static Vector newTaobaoMenuVec;
	/**
	 * Row highlighted in the text popup; a tap on the already highlighted row commits it.
	 */
	static int listSel;
	static Image imgMenuIcon;
	static String menuIconPath;
	static ITEM ebaySelItem;
	static MONSTER ebaySelMonster;
	/**
	 * Zero-based page of drawEbay1 and the total number of pages, used to bound the page buttons.
	 */
	static int	myEbayCurrentPage;
	static int	myEbayMaxPage;
	/**
	 * Purchase mode chosen in drawEbay1: 0 bids, 1 pays the buyout price.
	 */
	static int buyStyle;
	/**
	 * Cached preview animation of the selected monster; set to null when the selection changes so
	 * drawEbay1 loads the new one.
	 */
	static ANI_MAP aniCurrentMonster;
	/**
	 * Loads the market images and animations and resets every piece of screen state, so each entry
	 * starts on the buy tab with an empty search and an empty sell form.
	 */
	static void initViewEbay(){
		ebay_sel=0;
		imgEbayItemIcon=Tool.createImage(imgEbayItemIcon, "ebayItemIcon.png");
		imgEbayItemBox=Tool.createImage(imgEbayItemBox, "ebayItemBox.png");
		if(imgEbayItemBox==null){
			gameCanvas.imgUi_icon_eBay=Tool.createImage(gameCanvas.imgUi_icon_eBay, "ui_icon_eBay.png");
		}
		gameCanvas.imgUi_iconb_eBay=Tool.createImage(gameCanvas.imgUi_iconb_eBay, "ui_iconb_eBay.png");
		gameCanvas.aniViewEbay1=ANI_MAP.loadAni(gameCanvas.aniViewEbay1, "ebay1.ani");
		gameCanvas.aniViewEbay2=ANI_MAP.loadAni(gameCanvas.aniViewEbay2, "ebay2.ani");
		gameCanvas.aniViewEbay3=ANI_MAP.loadAni(gameCanvas.aniViewEbay3, "ebay3.ani");
		gameCanvas.aniViewEbay4=ANI_MAP.loadAni(gameCanvas.aniViewEbay4, "ebay4.ani");
		otherUiModule.ani_paihangbang=ANI_MAP.loadAni(otherUiModule.ani_paihangbang, "paihangbang.ani");
		gameCanvas.aniSmallYuanBao=ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
		gameCanvas.imgSmallList=Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		gameCanvas.imgJianTou=Tool.createImage(gameCanvas.imgJianTou, "setCount_6.png");
		gameCanvas.imgBackSel=Tool.createImage(gameCanvas.imgBackSel, "backSel.png");
		// Scroll offsets are shared with the popup list, which is why they are zeroed here and
		// again whenever the popup opens or closes.
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		// The screen opens on currency 2; the switch in drawViewEbay flips between 0 and 2.
		shopScreen.moneyType=2;
		str_seach="";
		searchKeyWord="";
		shopScreen.itemKuangR=0;
		shopScreen.itemKuangL=0;
		ebayBuyArraySel=0;
		shopScreen.currentSelItem=null;
		ebaySelItem=null;
		ebaySelMonster=null;
		onePrice=-1;
		paimaiPrice=-1;
	}
	/**
	 * Counterpart of initViewEbay: animations are passed to ANI_MAP.release before their
	 * references are dropped.
	 */
	static void releaseViewEbay(){
		imgEbayItemIcon=null;
		imgEbayItemBox=null;
		gameCanvas.imgUi_icon_eBay=null;
		gameCanvas.imgUi_iconb_eBay=null;
		ANI_MAP.release(gameCanvas.aniViewEbay1);
		gameCanvas.aniViewEbay1=null;
		ANI_MAP.release(gameCanvas.aniViewEbay2);
		gameCanvas.aniViewEbay2=null;
		ANI_MAP.release(gameCanvas.aniViewEbay3);
		gameCanvas.aniViewEbay3=null;
		ANI_MAP.release(gameCanvas.aniViewEbay4);
		gameCanvas.aniViewEbay4=null;
		ANI_MAP.release(otherUiModule.ani_paihangbang);
		otherUiModule.ani_paihangbang=null;
		ANI_MAP.release(gameCanvas.aniSmallYuanBao);
		gameCanvas.aniSmallYuanBao=null;
		gameCanvas.imgBackSel=null;
		gameCanvas.imgJianTou=null;
		gameCanvas.imgSmallList=null;
	}
	
	/**
	 * Main market screen, redrawn each frame: background and close button, currency display, own
	 * listing and own bid buttons, the two tabs, the bag grid on the right and then the active
	 * tab's panel, the item tip and the bag pick overlay on top.
	 */
	static void drawViewEbay(){
		
		// While an item tip is shown on the buy tab, a tap anywhere only dismisses it; cleanPoint
		// consumes the tap so no control drawn later reacts to it.
		if(shopScreen.currentSelItem!=null&&ebay_sel!=1){
			if(robotol_init.isPointIn(0, 0, Tool.getScreenWidth(),Tool.getScreenHeight())==1){
				soundManage.playHisMusic();
				shopScreen.currentSelItem=null;
				robotol_init.cleanPoint();
			}
		}
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		// The close button counts only when no popup or overlay is open and the state is not 261;
		// it registers key 6 with setKeyPoint instead of acting directly.
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth() ,robotol_init.wy_backClose.getHeight())==1
				&&robotol_init.currentState!=261&&ebayBuyArraySel==0&&shopScreen.isW==0){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		int img_money=0;
		int yuanbaoID=0;
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 221, 23, 7, 0, 0);
		
		// Currency picks both the frame and the balance: moneyType 2 gives frame 0 and money[0]
		// (nengliangKuai), moneyType 0 gives frame 2 and money[2] (gameCanvas.money).
		if(shopScreen.moneyType==2){
			img_money=1;
			yuanbaoID=0;
			ANI_MAP.draw(gameCanvas.aniYuanBao, 207, 19, 0, 0, 0); //绘制金币
		}else if(shopScreen.moneyType==0){
			img_money=0;
			yuanbaoID=2;
			ANI_MAP.draw(gameCanvas.aniYuanBao, 207, 19, 2, 0, 0); //绘制铜钱
		}
		long[] money={gameCanvas.nengliangKuai,gameCanvas.leitaiScore,gameCanvas.money};
		gameCanvas.drawNumber2(money[yuanbaoID], 0, 242, 26,shopScreen.img_MoneyNum[yuanbaoID], 9, 12);
		int box_x=19;
		int box_y=86;
		int box_w=240;
		int box_h=219;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		Tool.drawRecKuang(box_x, box_y, box_w, 5, 0);
		int col=0x20323232;
		Tool.fillRect(Tool.g1, 22, 94, 234, 208, col);
		Tool.drawRecKuang(22, 94, 234, 208, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 284, 48, 2, 0, 0);
		int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay3, 2, 0);
		// Opens the player's own listings from page -1; MySellSel 0 tells drawEbay1 which request
		// to repeat when paging.
		if(robotol_init.isPointIn(284, 48, off[0], off[1])==1&&ebayBuyArraySel==0
				&&robotol_init.currentState!=261&&shopScreen.isW==0){
			soundManage.playHisMusic();
			MySellSel=0;
			myEbay_sel=0;
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_SELL_OL(-1, Tool.getMyEbayCount());
			robotol_init.cleanPoint();
		}
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 398, 48, 12, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay3, 2, 0);
		// Opens the player's own bids; MySellSel 1 also makes drawEbay1 show the state column.
		if(robotol_init.isPointIn(398, 48, off[0], off[1])==1&&ebayBuyArraySel==0
				&&robotol_init.currentState!=261&&shopScreen.isW==0){
			soundManage.playHisMusic();
			MySellSel=1;
			myEbay_sel=0;
			robotol_init.saveOldState();
			netDeal.sendVIEW_MY_PAIMAI_OL(-1, Tool.getMyEbayCount());
			robotol_init.cleanPoint();
		}
		
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 20, 21, img_money, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay3, img_money, 0);
		// Toggles the currency between 0 and 2; it also sets the currency the sell form lists in.
		if(robotol_init.isPointIn(20, 21, off[0], off[1])==1&&ebayBuyArraySel==0
				&&robotol_init.currentState!=261&&shopScreen.isW==0){
			soundManage.playHisMusic();
			shopScreen.moneyType=shopScreen.moneyType==0?2:0;
			robotol_init.cleanPoint();
		}
		
		// Two tabs 125 px apart; frames are 0/1 for the box and 8+2i or 9+2i for the label, so tab
		// 1 shows frame 11 when active and 10 when not.
		for(int i=0;i<2;i++){
			int id=1;
			int id1=8;
			if(ebay_sel==i){
				id=0;
				id1=9;
			}
			ANI_MAP.draw(gameCanvas.ani_new_kuang1, box_x+i*125,59, id, 0, 0);
			ANI_MAP.draw(gameCanvas.aniViewEbay3, 59+i*125,67, id1+i*2, 0, 0);
			if(robotol_init.isPointIn(i*125+box_x, 59, 115,32)==1&&ebayBuyArraySel==0
					&&robotol_init.currentState!=261&&shopScreen.isW==0){
				soundManage.playHisMusic();
				// Switching tabs drops the selected bag item and returns the bag to its first
				// page.
				if(ebay_sel!=i){
					shopScreen.currentSelItem=null;
					ebay_sel=i;
					shopScreen.pack_sel=0;
					str_seach="";
				}
				robotol_init.cleanPoint();
			}
		}
		
		// The bag grid takes input only when neither the popup nor the bag pick overlay is open.
		boolean isKey=false;
		if(ebayBuyArraySel==0&&shopScreen.isW==0){
			isKey=true;
		}
		shopScreen.pack_sel=Tool.drawPackageKuang(shopScreen.pack_sel,Tool.getScreenWidth()-248-18, 86, 248, 248, isKey);
		// Draws 5 rows of 6 cells; a cell's bag slot is i*6+j plus pack_sel times onePageBagCount,
		// so with 30 per page cell (0,0) of page 1 is slot 30, drawn open below currentBagCount
		// and with imgItemX otherwise.
		for(int i=0;i<5;i++){
			for(int j=0;j<6;j++){
				// The selected cell is tinted at the itemKuangL/itemKuangR position, 38 px by 37
				// px per step.
				if(shopScreen.currentSelItem!=null)
					{
					int col1=0x64FF0000;
					Tool.fillRect(Tool.g1, Tool.getScreenWidth()-248-18+13+shopScreen.itemKuangL*38, shopScreen.itemKuangR*37+115, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), col1);
					}
				int id=i*6+j+shopScreen.pack_sel*gameCanvas.onePageBagCount;
				if(id < gameCanvas.currentBagCount){
					
					Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth()-248-18+13+j*38, i*37+115, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
				}
				else Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth()-248-18+13+j*38, i*37+115, 0, 0, gameCanvas.imgItemX.getWidth(), gameCanvas.imgItemX.getHeight(), 0);
			}
		}
		// drawItemList works on the page index wrapped in bin; whatever key it leaves is stored
		// back into bagPage_Sel.
		bin binData = new bin(shopScreen.bagPage_Sel);
		binData.key = shopScreen.pack_sel;
		shopScreen.drawItemList(shopScreen.bagItemArray, null,Tool.getScreenWidth()-248-18+13,115,shopScreen.oneItemGeWidth*6,shopScreen.oneItemGeWidth*5,binData,shopScreen.isW==1?(byte)1:0,38,37,gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount, gameCanvas.onePageBagCount,0);
		shopScreen.bagPage_Sel=binData.key;
		switch(ebay_sel){
		case 0:
			drawEbayBuy();
			break;
		case 1:
			drawEbaySell();
			break;	
		}
		if(shopScreen.currentSelItem!=null&&ebay_sel!=1){
			otherUiModule.drawItemTips(ITEM.getItemIntro(shopScreen.currentSelItem));
		}
		// With isW set on the sell tab, the bag pick overlay is drawn last so it covers the panel.
		if(ebay_sel==1&&shopScreen.isW==1){
			shopScreen.drawItemSelScreen();
		}
	
		
	}
	
	
	/**
	 * Buy tab: one 50 px row per category line, then a keyword row and search button, then the
	 * popup when open. EbayArray, ebayStringArray and ebayMenuBinSize must be filled, with
	 * matching lengths, before this draws.
	 */
	static void drawEbayBuy(){
		int i;
		int[] off;
		for( i=0;i<EbayArray.length;i++){			
			ANI_MAP.draw(gameCanvas.ani_new_kuang1,35,i*50+101, 2, 0, 0);
			
			ANI_MAP.draw(gameCanvas.ani_select_luang, 46, i*50+110, 3, 0, 0);
			if(ebayStringArray[i]!=null){
				GameFont.drawString(Tool.g1,ebayStringArray[i] ,59, i*50+118, 0xE3FFB3);
			}
			ANI_MAP.draw(gameCanvas.ani_select_luang, 152, i*50+114, 6, 0, 0);			
			off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 6, 0);
			int col1=0xFFFFFF;
			// A line with no options is drawn grey and its tap test below fails.
			if(ebayMenuBinSize[i]<=0){
				col1=0x797575;
			}
			GameFont.drawString(Tool.g1,EbayArray[i], (off[0]-GameFont.stringWidth(EbayArray[i]))/2+152,i*50+118 ,col1);
			if(robotol_init.isPointIn(152, i*50+101, 80, 48)==1&&ebayBuyArraySel==0&&ebayMenuBinSize[i]>0){
				soundManage.playHisMusic();
				int size=newTaobaoMenuVec.size();
				for(int j=0;j<size;j++){
					newTaobaoMenuInfo info=(newTaobaoMenuInfo)newTaobaoMenuVec.elementAt(j);
					if(info.showLine==i){
						if(info.showLine==0){
							ebayMenuBinSel=j;
							ebayMenuBinSize[i]=info.menuBinArray.length;
						}
						else{
							int scount=info.fatherStrArray.length;
							for(int k=0;k<scount;k++){
								if(strDo.indexOf(ebayStringArray[0], info.fatherStrArray[k], 0)!=-1){
									ebayMenuBinSel=j;
									ebayMenuBinSize[i]=info.menuBinArray.length;
								}
							}
						}
					}
				}
				ebayBuySel=i;
				listSel=0;
				// The popup opens only if the chosen menu has options; its scroll state starts at
				// the top.
				if(ebayMenuBinSize[i]>0){
					shopScreen.currentSelItem=null;
					ebayBuyArraySel=1;
					gameCanvas.Sx_offY = 0;
					gameCanvas.Sx_text_y = 0;
					gameCanvas.hk_offY = 0;
					gameCanvas.hk_text_y = 0;
					gameCanvas.isRoll = false;
					gameCanvas.roll_hk = 0;
				}
				robotol_init.cleanPoint();
			}
		}
		// The search row follows the category rows, so with 3 lines it sits at y = 3*50+101 = 251.
		int weizi=EbayArray.length;
		ANI_MAP.draw(gameCanvas.ani_new_kuang1,35,weizi*50+101, 2, 0, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, 50, weizi*50+114, 4, 0, 0);
		// A tap on the keyword box is forwarded as key -5 through keyreleased.
		if(robotol_init.isPointIn(46, weizi*50+101, 95, 48)==1&&ebayBuyArraySel==0){
			soundManage.playHisMusic();
			robotol_init.keyreleased(-5);
		}
		GameFont.drawString(Tool.g1,searchKeyWord,59,weizi*50+118 ,0xE3FFB3);
		ANI_MAP.draw(gameCanvas.ani_select_luang, 152, weizi*50+114, 2, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 2, 0);
		int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 7, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, (off[0]-off1[0])/2+152, (off[1]-off1[1])/2+114+weizi*50, 7, 0, 0);
		GameFont.drawString(Tool.g1,"搜索",(off[0]-GameFont.stringWidth("搜索"))/2+152, weizi*50+118 ,0xDD2E2A);
		if(robotol_init.isPointIn(152, weizi*50+101, 80, 48)==1&&ebayBuyArraySel==0){
			soundManage.playHisMusic();
			boolean isCanSearch=false;
			Vector vec=new Vector();
			// Collects every line with a non-empty value as a search condition.
			int size=ebayStringArray.length;
			for( i=0;i<size;i++){
				if(ebayStringArray[i]==null||Tool.mrc_strcmp(ebayStringArray[i], "")==0){
					continue;
				}
				vec.addElement(ebayStringArray[i]);
			}
			// && binds tighter than ||: search runs with at least one condition, or with a
			// non-null, non-empty keyword.
			if(vec.size()>0||searchKeyWord!=null&&Tool.mrc_strcmp(searchKeyWord, "")!=0){
				isCanSearch=true;
			}
			if(isCanSearch){
				// Marks the results as a search so drawEbay1 repeats the search when paging; page
				// -1 is requested first.
				MySellSel=2;
				robotol_init.saveOldState();
				netDeal.sendSEARCH_NEW_TAOBAO_OL(vec, searchKeyWord , -1, Tool.getMyEbayCount());
			}
			else{
				gameCanvas.addAutoHintInGame("请先设置搜索条件");
			}
			
		}
		// Drawn after the rows so the popup lies on top of them.
		if(ebayBuyArraySel>0){
			drawEbayArrayList();
		}
	}
	
	/**
	 * Category popup for the menu at ebayMenuBinSel: a scrolling text list when isIconShow is 0,
	 * otherwise an icon grid in a larger box; both are centred on the screen.
	 */
	static void drawEbayArrayList(){
		newTaobaoMenuInfo info=(newTaobaoMenuInfo)newTaobaoMenuVec.elementAt(ebayMenuBinSel);
		int box_w=250;
		int box_h=200;
		int box_x=(Tool.getScreenWidth()-box_w)/2;
		int box_y=(Tool.getScreenHeight()-box_h)/2;
		if(info.isIconShow==1)
		{
			box_w=306;
			box_h=275;
			box_x=(Tool.getScreenWidth()-box_w)/2;
			box_y=(Tool.getScreenHeight()-box_h)/2;
		}
		Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);
		
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, box_x+box_w-10-gameCanvas.imgSmallPack_X.getWidth(), box_y+10,  gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,  Tool.MAKERGB(255, 0, 255));
		// The close hit area reaches 10 px past the icon and becomes key -7, which closes the
		// popup in keyPressedEbay.
		if(robotol_init.isPointIn(box_x+box_w-10-gameCanvas.imgSmallPack_X.getWidth(), box_y, gameCanvas.imgSmallPack_X.getWidth()+10,  gameCanvas.imgSmallPack_X.getHeight()+10)==1){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 6, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, (box_w-off[0])/2+box_x, box_y+11, 6, 0, 0);
		// The popup's title is the label of the line this menu serves.
		GameFont.drawString(Tool.g1,EbayArray[info.showLine],(box_w-GameFont.stringWidth(EbayArray[info.showLine]))/2+box_x,box_y+11+(off[1]-GameFont.getHeight())/2 ,0xFFFFFF);
		if(info.isIconShow==0)
		{
			
			int onePageCount=5;
			int count=info.menuBinArray.length;
			// While dragging inside the list area, Sx_offY follows the finger; on release it is
			// copied into Sx_text_y so the next drag starts from there.
			if (robotol_init.isDragIn(box_x, box_y+44, 208, 101)==1){
				gameCanvas.Sx_offY=gameCanvas.Sx_text_y+robotol_init.mouse_off_y;
			}
			if (robotol_init.isPointDown==false && (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)){
				gameCanvas.Sx_text_y=gameCanvas.Sx_offY;
			}
			// Returns the y origin of the scrolled list, from which every row is placed 26 px
			// apart.
			int sx_y=Tool.drawRollLineOne(box_x+213, box_y+40, 77, count, onePageCount, box_y+44, 23,3);
			int hei=(115+12);
			Tool.g1.setClip(box_x, box_y+44, 208, hei);
			// Rows are skipped until they reach one row above the list top and the loop stops past
			// its bottom; with box_y 100, rows between y 118 and 271 are drawn.
			int startY=box_y+44-26;
			int stopY=box_y+44+127;
			for(int i=0;i<count;i++){
				int rowY=sx_y+1+i*26;
				if (rowY >= startY){
					if (rowY > stopY) break;
				}else continue;
				int id=3;
				int col=0xE3FFB3;
				if(listSel==i){
					id=2;
					col=0xFC8446;
				}
				Tool.g1.setClip(box_x, box_y+44, 208, hei);
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_xiaokuang_sel, id, 0);
				ANI_MAP.draw(gameCanvas.ani_xiaokuang_sel, box_x+52,sx_y+1+i*26, id, 0, 0);
				Tool.g1.setClip(box_x, box_y+44, 208, hei);
				String str=info.menuBinArray[i].str;
				GameFont.drawString(Tool.g1,str,box_x+52+(off[0]-GameFont.stringWidth(str))/2,sx_y+5+i*26 ,col);
				// A tap must hit both the row and the visible list area, so rows scrolled under
				// the clip cannot be picked.
				if(robotol_init.isPointIn(box_x+52, sx_y+1+i*26, off[0], off[1])==1 && robotol_init.isPointIn(box_x, box_y+44, 208, hei)==1){
					soundManage.playHisMusic();
					// First tap highlights a row, a second tap on it writes its text into the
					// line's filter and closes the popup.
					if(listSel!=i){
						listSel=i;
					}
					else{
						ebayStringArray[info.showLine]=str;
						ebayBuyArraySel=0;
						// Picking a new parent clears every child line and recomputes their option
						// counts from menus whose fatherStrArray matches the new parent; counts of
						// non-matching menus are left unchanged.
						if(info.showLine==0){
							int scount=EbayArray.length;
							int j=0;
							for( j=1;j<scount;j++){
								ebayStringArray[j]=null;
							}
							scount=newTaobaoMenuVec.size();
							for( j=0;j<scount;j++){
								newTaobaoMenuInfo info1=(newTaobaoMenuInfo)newTaobaoMenuVec.elementAt(j);
								if(info1.showLine>0){
									int size=info1.fatherStrArray.length;
									int k=0;
									for( k=0;k<size;k++){
										if(strDo.indexOf(ebayStringArray[0], info1.fatherStrArray[k], 0)!=-1){
											ebayMenuBinSize[info1.showLine]=info1.menuBinArray.length;
										}
									}
								}
							}
						}
					}
					robotol_init.cleanPoint();
				}
			}
			
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
			return;
		}
		// Icon grid with 4 columns; rows round up, so 10 options give 3 rows with 2 icons in the
		// last.
		int count=info.menuBinArray.length;
		int col=4;
		int row=0;
		if (count % 4==0)
			row=count/4;
		else
			row=count/4+1;
		for(int i=0;i<row;i++){
			for(int j=0;j<col;j++){
				int id=i*4+j;
				if(id>=count)
					continue;
				String str=info.menuBinArray[id].str;
				int iconID=info.menuBinArray[id].iconID;
				Tool.tby_drawpic(imgEbayItemBox, box_x+22+j*74, box_y+42+i*55,
						0, 0, imgEbayItemBox.getWidth(), imgEbayItemBox.getHeight(), 0);
				
				// Each icon is a 30x30 cut of imgEbayItemIcon picked by iconID, centred in its box
				// and raised 2 px.
				Tool.cutImage(imgEbayItemIcon,box_x+22+j*74+(imgEbayItemBox.getWidth()-30)/2, box_y+42+i*55+(imgEbayItemBox.getHeight()-30)/2-2,
						30, 30, iconID);
				GameFont.drawString(Tool.g1,str,box_x+22+j*74+(imgEbayItemBox.getWidth()-GameFont.stringWidth(str))/2,box_y+42+i*55+imgEbayItemBox.getHeight()-2 ,0xB4CDFF);
				// The tap area extends 10 px around each box, and a single tap commits, unlike the
				// two-tap text list.
				if(robotol_init.isPointIn(box_x+22+j*74 - 10 , box_y+42+i*55-10, imgEbayItemBox.getWidth()+20, imgEbayItemBox.getHeight()+20)==1){
					soundManage.playHisMusic();
						listSel=id;
						ebayStringArray[info.showLine]=str;
						ebayBuyArraySel=0;
						if(info.showLine==0){
							int scount=EbayArray.length;
							int k=0;
							for( k=1;k<scount;k++){
								ebayStringArray[k]=null;
							}
							scount=newTaobaoMenuVec.size();
							for( k=0;k<scount;k++){
								newTaobaoMenuInfo info1=(newTaobaoMenuInfo)newTaobaoMenuVec.elementAt(k);
								if(info1.showLine>0){
									int size=info1.fatherStrArray.length;
									int h=0;
									for( h=0;h<size;h++){
										if(strDo.indexOf(ebayStringArray[0], info1.fatherStrArray[h], 0)!=-1){
											ebayMenuBinSize[info1.showLine]=info1.menuBinArray.length;
										}
									}
								}
							}
						}
					robotol_init.cleanPoint();
				}
			}
		}
	}
	
	/**
	 * Sell tab: lot slot with quantity, starting and buyout price fields in the current currency,
	 * the fee notice, and cancel and list buttons.
	 */
	static void drawEbaySell(){
		ANI_MAP.draw(gameCanvas.ani_new_kuang1, 35, 101, 3, 0, 0);
		ANI_MAP.draw(gameCanvas.ani_new_kuang1, 35, 248, 2, 0, 0);
		int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay3, 3, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 170, 110, 3, 0, 0);
		// Leaves for state 400 after initViewPatState and saves the current state to return to.
		if(robotol_init.isPointIn(170, 110, off[0], off[1])==1){
			soundManage.playHisMusic();
			robotol_init.saveOldState();
			otherUiModule.initViewPatState();
			robotol_init.currentState=400;
		}
		Tool.tby_drawpic(gameCanvas.imgItem, 48, 114, 0, 0, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight(), 0);
		// A stacking item (isVecItem nonzero) offers the count from gameCanvas.currentSetCount;
		// anything else offers 1.
		if(ebaySelItem!=null){
			ebaySellnum=1;
			gameCanvas.drawItemImage(ebaySelItem, ebaySelItem.itemID, 48, 114);
			if(ebaySelItem.isVecItem!=0){
				ebaySellnum=(int)gameCanvas.currentSetCount;
				
			}
		}
		else if(ebaySelMonster!=null){
			ebaySellnum=1;
			gameCanvas.drawMonsterImage(ebaySelMonster.monsterOccID, ebaySelMonster.monsterID, 48, 114, 32);
		}
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 88, 122, 6, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 5, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, 122, 116, 5, 0, 0);
		if(ebaySellnum>0){
			GameFont.drawString(Tool.g1,""+ebaySellnum,(off[0]-GameFont.stringWidth(ebaySellnum+""))/2+122, (off[1]-GameFont.getHeight())/2+116,0xAFEFB3);
		}
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 53, 154, 4, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 53, 184, 5, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 116, 154, 7, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay3, 116, 184, 7, 0, 0);
		// Frame mapping is the reverse of drawViewEbay's img_money: currency 2 uses frame 0,
		// currency 0 uses frame 2, also indexing img_MoneyNum.
		int img_money=0;
		if(shopScreen.moneyType==2){
			img_money=0;
		}else if(shopScreen.moneyType==0){
			img_money=2;
		}
		
		ANI_MAP.draw(gameCanvas.aniYuanBao, 99, 150, img_money, 0, 0);
		ANI_MAP.draw(gameCanvas.aniYuanBao, 99, 180, img_money, 0, 0);
		
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay3, 7, 0);
		if(paimaiPrice!=-1){
			gameCanvas.drawNumber2(paimaiPrice, 0, 129, 157,shopScreen.img_MoneyNum[img_money], 9, 12);
		}
		else
		GameFont.drawString(Tool.g1,"点击输入价格",(off[0]-GameFont.stringWidth("点击输入价格"))/2+116, 156,0x323232);
		if(onePrice!=-1){
			gameCanvas.drawNumber2(onePrice, 0, 129, 186,shopScreen.img_MoneyNum[img_money], 9, 12);
		}
		else
		GameFont.drawString(Tool.g1,"点击输入价格",(off[0]-GameFont.stringWidth("点击输入价格"))/2+116, 185,0x323232);
		// Price fields respond only after an item or monster is chosen; ebaySellSel records which
		// field, then key -5 is sent.
		if(robotol_init.isPointIn(116, 156, off[0]+20, off[1]+4)==1){
			soundManage.playHisMusic();
			if(ebaySelItem==null&&ebaySelMonster==null){
				gameCanvas.addAutoHintInGame("请先选择要拍卖的物品");
			}
			else{
				ebaySellSel=0;
				robotol_init.keyreleased(-5);
			}
		}
		if(robotol_init.isPointIn(116, 182, off[0]+20, off[1]+4)==1){
			soundManage.playHisMusic();
			if(ebaySelItem==null&&ebaySelMonster==null){
				gameCanvas.addAutoHintInGame("请先选择要拍卖的物品");
			}
			else{
				ebaySellSel=1;
				robotol_init.keyreleased(-5);
			}
		}
		
		//得到手续费
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_new_kuang1, 2, 0);
		// Shows pricePresent with an inline colour tag around the number.
		Tool.drawChatInfomation("*交易成功后扣除#FF6758"+pricePresent+"%#服务费",43, (off[1]-GameFont.getHeight())/2+248, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),"e3ffb3");
		ANI_MAP.draw(gameCanvas.ani_select_luang, 46, 210, 0, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 0, 0);
		GameFont.drawString(Tool.g1,"取消",(off[0]-GameFont.stringWidth("取消"))/2+46, (off[1]-GameFont.getHeight())/2+210,0xFFB3F9);
		ANI_MAP.draw(gameCanvas.ani_select_luang, 150, 210, 0, 0, 0);
		int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.ani_select_luang, 7, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, (off[0]-off1[0])/2+150, (off[1]-off1[1])/2+210, 7, 0, 0);
		GameFont.drawString(Tool.g1,"挂牌",(off[0]-GameFont.stringWidth("取消"))/2+150, (off[1]-GameFont.getHeight())/2+210,0xE83F40);
		// Cancel empties the form: no lot and both prices back to -1.
		if(robotol_init.isPointIn(46, 210, off[0], off[1])==1){
			soundManage.playHisMusic();
			ebaySelItem=null;
			ebaySelMonster=null;
			onePrice=-1;
			paimaiPrice=-1;
		}
		// Listing needs at least one price; with both set the buyout must exceed the starting
		// price, so 100 and 100 is refused and 100 and 150 passes. A single price passes this
		// check.
		if(robotol_init.isPointIn(150, 210, off[0], off[1])==1){
			soundManage.playHisMusic();
			if(onePrice==-1&&paimaiPrice==-1){
				gameCanvas.addAutoHintInGame("请先选择要拍卖的价格");
			}
			else if(onePrice!=-1&&paimaiPrice!=-1&&onePrice<=paimaiPrice){
				gameCanvas.addAutoHintInGame("一口价必需高于起始价");
			}
			else{
				ebaySellSel=2;
				robotol_init.keyPressed2(-5);
			}
		}
	}
	/**
	 * Key handler of the main screen. -7 closes the innermost layer first: the bag pick overlay,
	 * then the popup, and only then the shop.
	 */
	static void keyPressedEbay(int keyCode){
		switch(keyCode){
		case -7:
			robotol_init.cleanPoint();
			if(shopScreen.isW==1){
				shopScreen.isW=0;
				break;
			}
			if(ebayBuyArraySel==0){
				shopScreen.exitShop();
			}
			else{
				ebayBuyArraySel=0;
				gameCanvas.Sx_offY = 0;
				gameCanvas.Sx_text_y = 0;
				gameCanvas.hk_offY = 0;
				gameCanvas.hk_text_y = 0;
				gameCanvas.isRoll = false;
				gameCanvas.roll_hk = 0;
			}
		break;
		// -6 and -5 share one branch and act only on the sell tab.
		case -6:
		case -5:
			if(ebay_sel==1){
				switch(ebaySellSel){
				// Two-step confirm: with isOk 0 the prompt naming the lot is shown; on a later
				// call with isOk nonzero the flag is reset and the listing is sent.
				case 2:
					if(gameCanvas.isOk==0){
						String str="是否确定要拍卖 ";
						if(ebaySelItem!=null){
							str=strDo.StrAddStrNoMalloc(str, ITEM.getItemName(ebaySelItem, ebaySelItem.itemID));
						}
						else if(ebaySelMonster!=null){
							str=strDo.StrAddStrNoMalloc(str, MONSTER.getMonsterName(ebaySelMonster.monsterID, ebaySelMonster));
						}
						gameCanvas.gotoHint(str);
					}
					else{
						gameCanvas.isOk=0;
						robotol_init.saveOldState();
						// Items are sent with type 0 and their bag index, monsters with type 1 and
						// indexID.
						int type=0;
						int index=0;
						if(ebaySelItem!=null){
							type=0;
							index=ebaySelItem.index;
						}
						else if(ebaySelMonster!=null){
							type=1;
							index=ebaySelMonster.indexID;
						}
						netDeal.sendPUT_NEW_TAOBAO_ON_SELL(type, index, ebaySellnum, shopScreen.moneyType, onePrice, paimaiPrice);
					}
					
					break;
				// Accepting the bag pick closes the overlay; with an item chosen it is handed to
				// itemBagModule with return state 11.
				case 3:
					shopScreen.isW = 0;
					if(shopScreen.currentSelItem==null){
						gameCanvas.addAutoHintInGame("请先选择物品！");
						break;
					}	
					shopScreen.itemSelBackState = 11;
					itemBagModule.doSelItemBack(shopScreen.currentSelItem);
					break;
				}
			}
		break;
		}
	}
	
	
	/**
	 * List screen for MySellSel 0, 1 or 2: preview of the selected record, bid and buyout buttons
	 * for bids and search results, one 28 px row per record, and page buttons that repeat the last
	 * query.
	 */
	static void drawEbay1(){
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth() ,robotol_init.wy_backClose.getHeight())==1){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		int box_x=23;
		int box_y=48;
		int box_w=488;
		int box_h=264;		
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		int col=0x50323232;
		Tool.drawRecKuang(38, 63, 458, 236, 0);
		Tool.fillRect(Tool.g1, 54, 66, 426, 20, col);
		Tool.drawRecKuang(54, 66, 426, 20, 0);
		Tool.fillRect(Tool.g1,41, 88, 452, 208, col);
		Tool.drawRecKuang(41, 88, 452, 208, 0);
		// Equipable items are shown on a model built from the item's modle string for the player's
		// sex; other items show the main character, and monsters play their own animation.
		if(currentEm!=null){
			int []off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay2, ebay_aniBack, 0);
			ANI_MAP.draw(gameCanvas.aniViewEbay2, 51-off[0]/2, 47-off[1]/2, ebay_aniBack, 0, 0);
			if(currentEm.type==0){
				int itemID=currentEm.it.itemID;
				if(ITEM.isItemCanEquip(itemID)==1){
					String equipStr;
					if(gameCanvas.playerSex==0){
						equipStr=ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentEm.it.itemID)], currentEm.it.itemID).boymodle;				
					}else{
						equipStr=ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentEm.it.itemID)], currentEm.it.itemID).girlmodle;  												
					}
					if(equipStr!=null){
						equipStr=shopScreen.getEquipModleStr(equipStr, currentEm.it);
						String modleAniPath=modleDo.getModleAniPath(equipStr);
						ANI_MAP equipAni=modleDo.getModleAni(modleAniPath);
						int[] modleIDArray=modleDo.getModleObjIDArray(equipStr);
						int actID=modleDo.getBaseObjActID(modleIDArray, 0);
						ANI_MAP.drawModleAni(equipAni, 51, 71, actID, (gameCanvas.updateFrame) % ANI_MAP.getActionFrames(equipAni, actID), 0, modleIDArray);		
					}
					else{
						ANI_MAP tmpAni=gameCanvas.getMapManAni(teamManage.getRealMainMan());
						int actID=modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
						ANI_MAP.drawModleAni(tmpAni, 51, 71, actID, (gameCanvas.updateFrame / 1) % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
					}
				}
				else{
					ANI_MAP tmpAni=gameCanvas.getMapManAni(teamManage.getRealMainMan());
					int actID=modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
					ANI_MAP.drawModleAni(tmpAni, 51, 71, actID, (gameCanvas.updateFrame / 1) % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
				}
			}
			else{
				aniCurrentMonster=ANI_MAP.loadAni(aniCurrentMonster, currentEm.m.AniPath);
				ANI_MAP.draw(aniCurrentMonster, 51, 71, 0, (gameCanvas.updateFrame / 3) % ANI_MAP.getActionFrames(aniCurrentMonster, 0), 0);
			}
			
		}
		int count=myEbayVec.size();
		// Bid and buyout buttons appear only for bids and search results, and respond only when
		// the selected record has a positive current or buyout price (frames 9 and 12); otherwise
		// frames 10 and 11 are drawn inert.
		if(MySellSel!=0&&(MySellSel==2||MySellSel==1)){
			int id=10;
			if(currentEm!=null){
				if((currentEm.it!=null&&currentEm.it.paimaiPrice>0)||(currentEm.m!=null&&currentEm.m.paimaiPrice>0)){
					id=9;
					int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, id, 0);
					if(robotol_init.isPointIn(280, 10, off[0], off[1])==1){
						soundManage.playHisMusic();
						buyStyle=0;
						robotol_init.keyPressed2(-5);
					}
				}
			}
			ANI_MAP.draw(gameCanvas.aniViewEbay4, 280, 10, id, gameCanvas.updateFrame % ANI_MAP.getActionFrames(gameCanvas.aniViewEbay4, id), 0);
			
			id=11;
			if(currentEm!=null){
				if((currentEm.it!=null&&currentEm.it.onePrice>0)||(currentEm.m!=null&&currentEm.m.onePrice>0)){
					id=12;
					int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, id, 0);
					if(robotol_init.isPointIn(392, 10, off[0], off[1])==1){
						soundManage.playHisMusic();
						buyStyle=1;
						robotol_init.keyPressed2(-5);
					}
				}
			}
			ANI_MAP.draw(gameCanvas.aniViewEbay4, 392, 10, id, gameCanvas.updateFrame % ANI_MAP.getActionFrames(gameCanvas.aniViewEbay4, id), 0);
		}
		ANI_MAP.draw(gameCanvas.aniViewEbay4, 83, 68, ebay_zib_name, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, 148, 68, ebay_zib_num, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, 203, 68, ebay_zib_dangqianjia, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, 278, 68, ebay_zib_yikoujia, 0, 0);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, 347, 68, ebay_zib_time, 0, 0);
		if(MySellSel==1){
			ANI_MAP.draw(gameCanvas.aniViewEbay4, 424, 68, ebay_zib_state, 0, 0);
		}
		int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zi_cancel, 0);
		int i;
		// Each row is 25 px high at y = i*28+96; the selected row uses frame 0 of imgBackSel,
		// others frame 1.
		for(i=0;i<count;i++){
			EbayManage em=(EbayManage)myEbayVec.elementAt(i);
			int id=1;
			if(i==myEbay_sel){
				id=0;
			}
			Tool.cutImage(gameCanvas.imgBackSel, 50, i*28+96, 417, 25, id);
			if(MySellSel==0){
				ANI_MAP.draw(gameCanvas.aniViewEbay4, 409, i*28+97, ebay_zi_cancel, 0, 0);
			}
			// The state column reads ebayStateStr through isDeBiao of the record.
			if(MySellSel==1){
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zi_cancel, 0);
				String state;
				if(em.type==0){
					state=ebayStateStr[em.it.isDeBiao];
				}
				else{
					state=ebayStateStr[em.m.isDeBiao];
				}
				int colf=0x3F1E0E;
				int colb=0x9E4848;
				Tool.myDrawText(state, (off[0]-GameFont.stringWidth(state))/2+409, i*28+96+(25-GameFont.getHeight())/2, colf, colb);
			}
			if(em.type==0){
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_name, 0);
				// The name is drawn with colour tags but centred on its length without them.
				Tool.drawChatInfomation( ITEM.getItemName(em.it,em.it.itemID),(off[0]-Tool.getStringLenWithoutCol(ITEM.getItemName(null,em.it.itemID)))/2+83, i*28+96+(25-GameFont.getHeight())/2, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),"e3ffb3");
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_num, 0);
				int num=1;
				// Stacking items show useCount, all others 1.
				if(em.it.isVecItem==1){ //1 ： 叠加
					num=em.it.useCount;
				}
				GameFont.drawString(Tool.g1,""+num,(off[0]-GameFont.stringWidth(num+""))/2+148,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				String paimaiPrice=""+em.it.paimaiPrice;
				int off_w=0;
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_dangqianjia, 0);
				// A price of 0 or less shows as "--" without a currency icon. Otherwise icon and
				// text are centred together: width 60, text 20 and icon 10 put the icon at +15 and
				// the text at +25.
				if(em.it.paimaiPrice<=0){
					paimaiPrice="--";
				}
				else{
					int moneyID=0;
					if(em.it.moneyType==0){
						moneyID=2;
					}
					int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
					off_w+=off1[0];
					ANI_MAP.draw(gameCanvas.aniSmallYuanBao, (off[0]-GameFont.stringWidth(paimaiPrice)-off_w)/2+203, i*28+96+(25-off1[1])/2, moneyID, 0, 0);
				}
				GameFont.drawString(Tool.g1,paimaiPrice,off_w+203+(off[0]-GameFont.stringWidth(paimaiPrice)-off_w)/2,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				String onePrice=""+em.it.onePrice;
				off_w=0;
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_yikoujia, 0);
				if(em.it.onePrice<=0){
					onePrice="--";
				}
				else{
					int moneyID=0;
					if(em.it.moneyType==0){
						moneyID=2;
					}
					int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
					off_w+=off1[0];
					ANI_MAP.draw(gameCanvas.aniSmallYuanBao, (off[0]-GameFont.stringWidth(onePrice)-off_w)/2+278, i*28+96+(25-off1[1])/2, moneyID, 0, 0);
				}
				GameFont.drawString(Tool.g1,onePrice,off_w+278+(off[0]-GameFont.stringWidth(onePrice)-off_w)/2,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				// A remaining time of -1 shows as "--".
				String remainTime=Tool.getCoreTimeStr(em.it.remailMin);
				if(em.it.remailMin==-1){
					remainTime="--";
				}
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_time, 0);
				GameFont.drawString(Tool.g1,remainTime,(off[0]-GameFont.stringWidth(remainTime))/2+347,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
			}
			else{
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_name, 0);
				Tool.drawChatInfomation(em.m.sellName,(off[0]-Tool.getStringLenWithoutCol(em.m.sellName))/2+83, i*28+96+(25-GameFont.getHeight())/2, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0, Tool.getScreenWidth(), Tool.getScreenHeight(),"e3ffb3");
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_num, 0);
				GameFont.drawString(Tool.g1,"1",(off[0]-GameFont.stringWidth("1"))/2+148,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				String paimaiPrice=""+em.m.paimaiPrice;
				int off_w=0;
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_dangqianjia, 0);
				if(em.m.paimaiPrice<=0){
					paimaiPrice="--";
				}
				else{
					int moneyID=0;
					if(em.m.moneyType==0){
						moneyID=2;
					}
					int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
					off_w+=off1[0];
					ANI_MAP.draw(gameCanvas.aniSmallYuanBao, (off[0]-GameFont.stringWidth(paimaiPrice)-off_w)/2+203, i*28+96+(25-off1[1])/2, moneyID, 0, 0);
				}
				GameFont.drawString(Tool.g1,paimaiPrice,off_w+203+(off[0]-GameFont.stringWidth(paimaiPrice)-off_w)/2,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				String onePrice=""+em.m.onePrice;
				off_w=0;
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_yikoujia, 0);
				if(em.m.onePrice<=0){
					onePrice="--";
				}
				else{
					int moneyID=0;
					if(em.m.moneyType==0){
						moneyID=2;
					}
					int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
					off_w+=off1[0];
					ANI_MAP.draw(gameCanvas.aniSmallYuanBao, (off[0]-GameFont.stringWidth(onePrice)-off_w)/2+278, i*28+96+(25-off1[1])/2, moneyID, 0, 0);
				}
				GameFont.drawString(Tool.g1,onePrice,off_w+278+(off[0]-GameFont.stringWidth(onePrice)-off_w)/2,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
				String remainTime=Tool.getCoreTimeStr(em.m.remailMin);
				if(em.m.remailMin==-1){
					remainTime="--";
				}
				off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_time, 0);
				GameFont.drawString(Tool.g1,remainTime,(off[0]-GameFont.stringWidth(remainTime))/2+347,i*28+96+(25-GameFont.getHeight())/2 ,0xE3FFB3);
			}
			// First tap on a row selects it and clears the cached monster animation; a second tap
			// at the x=409 area sends -5, elsewhere it opens details.
			if(robotol_init.isPointIn(50, i*28+96, 417, 25)==1){
				soundManage.playHisMusic();
				
				if(i!=myEbay_sel){
					myEbay_sel=i;
					currentEm=em;
					aniCurrentMonster=null;
				}
				else{
					if(robotol_init.isPointIn(409, i*28+99, 62, 25)==1){
						currentEm=em;
						robotol_init.keyPressed2(-5);
					}
					else{
						if(currentEm!=null){
							// Monster details come from the server with the record's indexID,
							// userID and playerID; item details are built locally by
							// initItemInfor.
							if(currentEm.type==1){
								robotol_init.saveOldState();
								netDeal.sendREAD_TAOBAOMONSTER_OL(currentEm.m.indexID, currentEm.m.userID, currentEm.m.playerID);
							}
							else{
								if(currentEm.it!=null){
									robotol_init.saveOldState();
									initItemInfor();
								}
							}
						}
					}
				}
				robotol_init.cleanPoint();
			}
		}
		// With no rows, one notice sits where the first row would be.
		if(count==0){
			GameFont.drawString(Tool.g1,"暂无信息",(box_w-GameFont.stringWidth("暂无信息"))/2+box_x,(25-GameFont.getHeight())/2+96 ,0xE3FFB3);
		}
		ANI_MAP.draw(otherUiModule.ani_paihangbang, 165, 265, 1, 0, 0);
		// Pages are shown one-based, so page 0 of 3 reads 1/3; an empty list reads current/max,
		// 0/0 when there are no pages.
		String page=(myEbayCurrentPage+1)+"/"+myEbayMaxPage;
		if(count==0){
			page=myEbayCurrentPage+"/"+myEbayMaxPage;
		}
		off=ANI_MAP.getFrameWidthHeight(otherUiModule.ani_paihangbang, 1, 0);
		GameFont.drawString(Tool.g1,page,(off[0]-GameFont.stringWidth(page))/2+165, (off[1]-GameFont.getHeight())/2+265,0xFFFFFF);
		// Previous page re-sends the query matching MySellSel; a search is rebuilt from the
		// current filters.
		if(robotol_init.isPointIn(165, 265, 58, 23)==1){
			soundManage.playHisMusic();
			if(myEbayCurrentPage>0){
				robotol_init.saveOldState();
				if(MySellSel==0){
					netDeal.sendVIEW_MY_SELL_OL(myEbayCurrentPage-1,Tool.getMyEbayCount());
				}
				else if(MySellSel==1){
					netDeal.sendVIEW_MY_PAIMAI_OL(myEbayCurrentPage-1,Tool.getMyEbayCount());
				}
				else{
					boolean isCanSearch=false;
					Vector vec=new Vector();
					int size=ebayStringArray.length;
					for( i=0;i<size;i++){
						if(ebayStringArray[i]==null||Tool.mrc_strcmp(ebayStringArray[i], "")==0){
							continue;
						}
						vec.addElement(ebayStringArray[i]);
					}
					if(vec.size()>0||searchKeyWord!=null&&Tool.mrc_strcmp(searchKeyWord, "")!=0){
						isCanSearch=true;
					}
					if(isCanSearch){
						MySellSel=2;
						robotol_init.saveOldState();
						netDeal.sendSEARCH_NEW_TAOBAO_OL(vec, searchKeyWord,myEbayCurrentPage-1, Tool.getMyEbayCount());
					}
					else{
						gameCanvas.addAutoHintInGame("请先设置搜索条件");
					}
				}	
			}
			robotol_init.cleanPoint();
		}
		// Next page is allowed only while myEbayCurrentPage is below myEbayMaxPage-1.
		if(robotol_init.isPointIn(316, 265, 58, 23)==1){
			soundManage.playHisMusic();
			if(myEbayCurrentPage<myEbayMaxPage-1){
				robotol_init.saveOldState();
				if(MySellSel==0){
					netDeal.sendVIEW_MY_SELL_OL(myEbayCurrentPage+1,Tool.getMyEbayCount());
				}
				else if(MySellSel==1){
					netDeal.sendVIEW_MY_PAIMAI_OL(myEbayCurrentPage+1,Tool.getMyEbayCount());
				}
				else{
					boolean isCanSearch=false;
					Vector vec=new Vector();
					int size=ebayStringArray.length;
					for( i=0;i<size;i++){
						if(ebayStringArray[i]==null||Tool.mrc_strcmp(ebayStringArray[i], "")==0){
							continue;
						}
						vec.addElement(ebayStringArray[i]);
					}
					if(vec.size()>0||searchKeyWord!=null&&Tool.mrc_strcmp(searchKeyWord, "")!=0){
						isCanSearch=true;
					}
					if(isCanSearch){
						MySellSel=2;
						robotol_init.saveOldState();
						netDeal.sendSEARCH_NEW_TAOBAO_OL(vec, searchKeyWord,myEbayCurrentPage+1, Tool.getMyEbayCount());
					}
					else{
						gameCanvas.addAutoHintInGame("请先设置搜索条件");
					}
				}	
			}
			robotol_init.cleanPoint();
		}
	}
	/**
	 * Key handler of the list screen: -7 returns to shop screen 13; -5 bids, buys or cancels
	 * depending on MySellSel and buyStyle, each purchase and cancel through the isOk two-step
	 * confirm.
	 */
	static void keyPressedEbay1(int keyCode){
		switch(keyCode){
		case -7:
			robotol_init.cleanPoint();
			shopScreen.currentSelItem=null;
			shopScreen.currentSCState=13;
		break;
		case -6:
		case -5:
			if(MySellSel==2||MySellSel==1){
				if(buyStyle==0){
					int currentPaimaiPrice;
					int currentOnePrice;
					if(currentEm.type==0){
						// The lowest new bid is one above the current price: 99 gives 100.
						currentPaimaiPrice=currentEm.it.paimaiPrice+1;
						currentOnePrice=currentEm.it.onePrice;
					}
					else{
						currentPaimaiPrice=currentEm.m.paimaiPrice+1;
						currentOnePrice=currentEm.m.onePrice;
					}
					// When that bid would pass a set buyout price (current 100, buyout 100 gives
					// 101), the player is offered the buyout instead, which switches buyStyle to 1
					// and re-sends -5.
					if(currentPaimaiPrice>currentOnePrice&&currentOnePrice>0){
						if(gameCanvas.isOk==0){
							String str="此物品的竞价已与一口价相同，是否转为一口价？";
							gameCanvas.gotoHint(str);
						}
						else{
							gameCanvas.isOk=0;
							buyStyle=1;
							robotol_init.keyPressed2(-5);
						}
					}
					else{
						// Funds are checked against the listing's own currency (moneyType):
						// 0 checks gameCanvas.money, anything else checks nengliangKuai.
						if((currentEm.type==0?currentEm.it.moneyType:currentEm.m.moneyType)!=0){
							if(gameCanvas.nengliangKuai<currentPaimaiPrice){
								gameCanvas.addAutoHintInGame("您当前的金数量不够");
								break;
							}

							// The bid dialog's ceiling is the buyout price, or the player's funds
							// when those are lower or no buyout is set: funds 500 and buyout 800
							// give 500.
							long max=currentOnePrice;
							if(gameCanvas.nengliangKuai<max||currentOnePrice<=0){
								max=gameCanvas.nengliangKuai;
							}
							gameCanvas.gotoSetItemCount(6, currentPaimaiPrice, max);
																					
						}
						else{

							if(gameCanvas.money<currentPaimaiPrice){
								gameCanvas.addAutoHintInGame("您当前的铜数量不够");
								break;
							}
							long max=currentOnePrice;
							if(gameCanvas.money<max||currentOnePrice<=0){
								max=gameCanvas.money;
							}
							gameCanvas.gotoSetItemCount(6, currentPaimaiPrice, max);
							
						}
					}
				}
				else{
					if(gameCanvas.isOk==0){
						String str="此物品的一口价为";
						if(currentEm.type==0){
							str=strDo.StrAddStrNoMalloc(str, currentEm.it.onePrice+"");
						}
						else{
							str=strDo.StrAddStrNoMalloc(str, currentEm.m.onePrice+"");
						}
						str=strDo.StrAddStrNoMalloc(str, ",是否支付？");
						gameCanvas.gotoHint(str);
					}
					else{
						gameCanvas.isOk=0;
						robotol_init.saveOldState();
						if(currentEm.type==0){
							netDeal.sendBUY_ONEPRICE_OL(currentEm.type, currentEm.it.index, currentEm.it.userID, currentEm.it.playerID);
						}
						else{
							netDeal.sendBUY_ONEPRICE_OL(currentEm.type, currentEm.m.indexID, currentEm.m.userID, currentEm.m.playerID);
						}
					}
				}
			}
			else if(MySellSel==0){
				if(gameCanvas.isOk==0){
					String str="是否确定要取消拍卖 ";
					if(currentEm.type==0){
						str=strDo.StrAddStrNoMalloc(str, ITEM.getItemName(currentEm.it, currentEm.it.itemID));
					}
					else{
						str=strDo.StrAddStrNoMalloc(str, currentEm.m.sellName);
					}
					gameCanvas.gotoHint(str);
				}
				else{
					gameCanvas.isOk=0;
					robotol_init.saveOldState();
					int type;
					int index;
					if(currentEm.type==0){
						type=0;
						index=currentEm.it.index;
					}
					else{
						type=1;
						index=currentEm.m.indexID;
					}
					netDeal.sendPUT_NEW_TAOBAO_OFF_SELL_OL(type, index);
				}
			}
			break;
		}
	}
	
	
	
	public static void initItemInfor() {
		gameCanvas.imgStateBack=Tool.createImage(gameCanvas.imgStateBack, "stateBack.png");
		robotol_init.currentState=626;
		String str=ITEM.getItemIntro(currentEm.it);
		introArray=null;
		introArray=Tool.breakLongString(str, 316, GameFont.getHeight(), null, null, null);
	}
	public static String[] introArray;
	public static void releaseItemInfor(){
		gameCanvas.imgStateBack=null;	
	}
	/**
	 * Item detail page: model preview on the left, the wrapped description, and one row with
	 * state, current price, buyout price and remaining time using the same "--" rules as
	 * drawEbay1.
	 */
	public static void drawItemInfor(){
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool.tby_drawpic(robotol_init.wy_backClose,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
		if(robotol_init.isPointIn(Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7,robotol_init.wy_backClose.getWidth() ,robotol_init.wy_backClose.getHeight())==1){
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,Tool.getScreenWidth()-robotol_init.wy_backClose.getWidth()-7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
		Tool.tby_drawpic(gameCanvas.imgStateBack, 85-gameCanvas.imgStateBack.getWidth()/2, 135-gameCanvas.imgStateBack.getHeight()/2, 0, 0, gameCanvas.imgStateBack.getWidth(), gameCanvas.imgStateBack.getHeight(), 0);
		int itemID=currentEm.it.itemID;
		if(ITEM.isItemCanEquip(itemID)==1){
			String equipStr;
				if(gameCanvas.playerSex==0){
					equipStr=ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentEm.it.itemID)], currentEm.it.itemID).boymodle;				
				}else{
					equipStr=ITEM.getItemInfo(gameCanvas.itemType[ITEM.getItemType(currentEm.it.itemID)], currentEm.it.itemID).girlmodle;  												
				}
				if(equipStr!=null){
					equipStr=shopScreen.getEquipModleStr(equipStr, currentEm.it);
					String modleAniPath=modleDo.getModleAniPath(equipStr);
					ANI_MAP equipAni=modleDo.getModleAni(modleAniPath);
					int[] modleIDArray=modleDo.getModleObjIDArray(equipStr);
					int actID=modleDo.getBaseObjActID(modleIDArray, 0);
					ANI_MAP.drawModleAni(equipAni, 85, 155, actID, (gameCanvas.updateFrame) % ANI_MAP.getActionFrames(equipAni, actID), 0, modleIDArray);		
				}
				else{
					ANI_MAP tmpAni=gameCanvas.getMapManAni(teamManage.getRealMainMan());
					int actID=modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
					ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, (gameCanvas.updateFrame / 1) % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
				}
		}
		else{
			ANI_MAP tmpAni=gameCanvas.getMapManAni(teamManage.getRealMainMan());
			int actID=modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
			ANI_MAP.drawModleAni(tmpAni, 85, 155, actID, (gameCanvas.updateFrame / 1) % ANI_MAP.getActionFrames(tmpAni, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);
		}
		int box_w=360;
		int box_h=184;
		int box_x=151;
		int box_y=51;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawRecKuang(box_x+9, 60, 342, 166, 0);
		int col=0x50323232;
		Tool.fillRect(Tool.g1, box_x+12, 63,336 , 160, col);
		Tool.drawRecKuang(box_x+12, 63, 336, 160, 0);
		Tool.drawIntroBox(introArray, 0, 173, 73, 316, 140, 0, 1, "494529");
		box_w=458;
		box_h=60;
		box_x=(Tool.getScreenWidth()-box_w)/2;
		box_y=247;
		Tool.drawRecKuang(box_x, box_y, box_w, box_h, 0);
		Tool.fillRect(Tool.g1, box_x+16, 250,426 , 20, col);
		Tool.drawRecKuang(box_x+16, 250, 426, 20, 0);
		Tool.fillRect(Tool.g1, box_x+3, 272,452 , 32, col);
		Tool.drawRecKuang(box_x+3, 272, 452, 32, 0);
		Tool.cutImage(gameCanvas.imgBackSel, box_x+20, 275, 417, 25, 1);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, box_x+45, 252,ebay_zib_state, 0, 0);
		int[] off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_state, 0);
		// The state text indexes ebayStateStr with isDeBiao, so that value must stay within 0..4.
		String paiMaiState=ebayStateStr[currentEm.it.isDeBiao];
		GameFont.drawString(Tool.g1,paiMaiState,box_x+45+(off[0]-GameFont.stringWidth(paiMaiState))/2, 272+(32-GameFont.getHeight())/2,0xE3FFB3);
		
		ANI_MAP.draw(gameCanvas.aniViewEbay4, box_x+143, 252,ebay_zib_dangqianjia, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_dangqianjia, 0);
		int off_w=0;
		String paimaiPrice=""+currentEm.it.paimaiPrice;
		if(currentEm.it.paimaiPrice<=0){
			paimaiPrice="--";
		}
		else{
			int moneyID=0;
			if(currentEm.it.moneyType==0){
				moneyID=2;
			}
			int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
			off_w+=off1[0];
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x+143+(off[0]-GameFont.stringWidth(paimaiPrice)-off_w)/2, 272+(32-off1[1])/2, moneyID, 0, 0);
		}
		GameFont.drawString(Tool.g1,paimaiPrice,box_x+143+off_w+(off[0]-GameFont.stringWidth(paimaiPrice))/2,272+(32-GameFont.getHeight())/2 ,0xE3FFB3);
		ANI_MAP.draw(gameCanvas.aniViewEbay4, box_x+246, 252,ebay_zib_yikoujia, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_yikoujia, 0);
		String onePrice=""+currentEm.it.onePrice;
		off_w=0;
		
		if(currentEm.it.onePrice<=0){
			onePrice="--";
		}
		else{
			int moneyID=0;
			if(currentEm.it.moneyType==0){
				moneyID=2;
			}
			int[] off1=ANI_MAP.getFrameWidthHeight(gameCanvas.aniSmallYuanBao, moneyID, 0);
			off_w+=off1[0];
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, box_x+246+(off[0]-GameFont.stringWidth(onePrice)-off_w)/2, 272+(32-off1[1])/2, moneyID, 0, 0);
		}
		GameFont.drawString(Tool.g1,onePrice,box_x+246+off_w+(off[0]-GameFont.stringWidth(onePrice))/2,272+(32-GameFont.getHeight())/2 ,0xE3FFB3);
		
		ANI_MAP.draw(gameCanvas.aniViewEbay4, box_x+365, 252, ebay_zib_time, 0, 0);
		off=ANI_MAP.getFrameWidthHeight(gameCanvas.aniViewEbay4, ebay_zib_time, 0);
		String remainTime=Tool.getCoreTimeStr(currentEm.it.remailMin);
		if(currentEm.it.remailMin==-1){
			remainTime="--";
		}
		GameFont.drawString(Tool.g1,remainTime,box_x+365+(off[0]-GameFont.stringWidth(remainTime))/2,272+(32-GameFont.getHeight())/2 ,0xE3FFB3);
	}
	/**
	 * -7 returns to the saved state and drops the background image loaded by initItemInfor.
	 */
	static void keyPressedItemInfor(int keyCode){
		switch(keyCode){
		case -7:
			robotol_init.cleanPoint();
			robotol_init.goBack();
			releaseItemInfor();
		break;
		}
	}

}
