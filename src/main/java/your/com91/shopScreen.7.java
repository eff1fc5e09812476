package your.com91;

public class shopScreen {
   static int menu_sel;
   static String[] menu_str;
   static ITEM currentSelItem = null;
   static ITEM oldItem = null;
   static String[] itemIntroArray = null;
   
   static int weaponBarSel;
   static int listBarSel;
   static int sell_sel;
   static byte[][] shop_list_type = null;  
   static ITEM_SPEC[][] itemSpecArray = null;
   static int currentShopSmallTypeID = -1;

   static boolean isSell;
   static int sellPrice = -1;
   
   static int currentSCState;
   
   static String[] itemSelStr;
      
   static short shop_screen_state;
  
   static void gotoBuy(int index){
      // The sub-type is stored before the request so the reply can refer to it. It is sent
      // narrowed to a byte.
      currentShopSmallTypeID = shop_list_type[weaponBarSel][listBarSel];
      int id = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].itemID;
      int price = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].price;
      byte coinType = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].coinType;
      int count  = shopScreen.itemSpecArray[shop_list_type[weaponBarSel][listBarSel]][shopScreen.sell_sel].pingzhi;
      ITEM.getItemType(id);
      // These resets happen before the funds check, so the dialog closes even when the purchase is
      // refused.
      gameCanvas.isOk = 0;
      robotol_init.keyPressed2(-7);
      shopScreen.shop_screen_state = (byte)0;          
      // Total cost is unit price times the chosen quantity, truncated to int; for example, 50 per
      // unit times 3 is 150.
      int totalPrice = (int)( price*gameCanvas.currentSetCount );
         // coin type: 0 copper, 1 silver, 2 gold
         switch(coinType)
         {
         case 0:
            if( gameCanvas.money - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("铜币不够！",null);	
               // Returning here skips saveOldState and the network request, so nothing is bought.
               return;
            }
            break;
         case 1:
            if( gameCanvas.leitaiScore - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("银币不够！",null);	
               return;
            }
            break;
         case 2:
            if( gameCanvas.nengliangKuai - totalPrice < 0 )
            {
               gameCanvas.gotoAutoHintNeedBack("金币不够！",null);	
               return;
            }
            break;  
         }
      
      robotol_init.saveOldState();
      
      netDeal.buyCount = (int)gameCanvas.currentSetCount;
   
         if( gameCanvas.currentEvent != null )
            gameCanvas.isFromEvent = (byte)1;
      netDeal.sendBuyItemOlEvent( id, netDeal.buyCount, (byte)currentShopSmallTypeID, gameCanvas.isFromEvent, (byte)count);		
   }	
   
   static void buyItemOver(byte isfull){
      String str = "购买成功!";
      
      // A nonzero isfull means the item went to the warehouse instead of the bag.
      if( isfull != 0)
      {
         str = strDo.StrAddStrNoMalloc(str, "但是$背包已满，物品已经转入物品仓库，背包请前往邮件系统查看!");
      }
      else
      {
         str = strDo.StrAddStrNoMalloc(str, "物品已放入背包!");
      }
   
      robotol_init.goBack();
      gameCanvas.addAutoHintInGame(str);
      if( gameCanvas.currentEvent != null)
         gameCanvas.nback = 1;
   }
   
   static void exitItemSel(){
      itemSelStr = null;
      currentSCState = 12;	
   }   
   static void itemSelKeyPressed(int key ){
      Tool.getArrayCount( itemSelStr, 0 );
      switch( key){
         // back
         case -7:
            exitItemSel();
            break;
         // confirm keys
         case -6:
         case -5:
         case 4096:
            if( isSell && Tool.mrc_strcmp(menu_str[menu_sel], "卖出") == 0 ){
               isSell = false;
               // While isOk is 0 only the confirmation prompt is shown. The sell request goes out
               // only when isOk is nonzero, and isOk is reset first.
               if( gameCanvas.isOk == 0 ){
                  String str = ITEM.getItemName(null,currentSelItem.itemID)+" 售价"+sellPrice+"铜,是否确定卖出？";
                  gameCanvas.gotoHint(str);
               }else{
                  gameCanvas.isOk = 0;
                  robotol_init.saveOldState();      
                  netDeal.sellItem = currentSelItem;
                  netDeal.sendAddChenghao2Ol(54, currentSelItem.index);
               }
               
               break;
            }
            doItemSel(menu_str[menu_sel]);   
            break;
         default:
            break;
      }
      
   }
   
   static void offsetItem(int state, int []index){
      gameCanvas.isOk = 0;
      shopScreen.itemIntroArray = null;
      robotol_init.goBack();
      // A nonzero state only reports success and leaves the shop list untouched.
      if( state != 0) {
         gameCanvas.addAutoHintInGame("购买成功，已经放入背包");	
         return;
      }
      int count = Tool.getArrayCount(index,0);
      for( int i = 0; i<count; i++){
         int ii = index[i];
         ITEM item = ITEM.getGoodsShopsItemByIndex(ii);
         // The loop stops at the first index with no matching shop item.
         if( item == null)break;
         // Items with isVecItem equal to 1 merge their useCount into an existing bag item with the
         // same itemID. Either way, the item is removed from Goods_shops.
         if( item.isVecItem == 1){
            shopScreen.oldItem = ITEM.getItemByItemID(item.itemID, 1, 0);
            if( shopScreen.oldItem == null){
               ITEM.addItemToBag( item, (byte)1, gameCanvas.itemVectors, 0 );	
               ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);
            }else{
               shopScreen.oldItem.useCount += item.useCount;
               ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);
            }	
         }else{
            ITEM.addItemToBag( item, (byte)1, gameCanvas.itemVectors, 0 );	
            ITEM.abandonItem(item, gameCanvas.Goods_shops, 1);				
         }		
      }
               	
      gameCanvas.addAutoHintInGame("已经下架");
   }
   
   static byte isItemNeedDel(int itemID, int count){
      // A positive count is never deleted. Otherwise the result follows isItemCanUse.
      if(count > 0 ) return 0;
      int ret = ITEM.isItemCanUse(itemID);
      return (byte)(ret != 0 ? 1 : 0);
   }
   
   static void finishDelItem(int []index){
      int count = Tool.getArrayCount(index,0);
      for( int i = 0; i<count; i++){
         int ii = index[i];
         ITEM item = ITEM.getItemByIndex(ii);
         ITEM.abandonItem(item, gameCanvas.itemVectors, 0);	
      }
      gameCanvas.isOk = 0;
      shopScreen.itemIntroArray = null;
                  	
      gameCanvas.addAutoHintInGame("已经丢弃");
   }
}
