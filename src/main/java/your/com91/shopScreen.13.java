package your.com91;

public class shopScreen {

	/**
	 * Static and shared by both dialogs, so a value set while one dialog is open is still there
	 * when the other opens.
	 */
	static int moneyType                       = 0;

	public static void drawSetJuanXianCount(){
		// Redraws the screen that opened this dialog underneath it, chosen by oldState. Any other
		// oldState value gets no backdrop here.
		switch (robotol_init.oldState) {
		case 291:
			LianMengModule.drawViewLianmenManage();
			break;
		case 607:
			LianMengModule.drawBangPaiCangKu();
			break;
		}
		
		int w = 362;
		int h = 208;
		
		final int x = ( Tool.getScreenWidth() - w ) / 2;
		final int y = ( Tool.getScreenHeight() - h ) / 2;
		

		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));

		// The close hit area reaches 10 pixels left of and above the icon, giving a larger target.
		// Closing sends the same key code, -7, as the cancel button.
		if ( robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, 
				 gameCanvas.imgSmallPack_X.getHeight() + 10 ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		String name = "捐赠";
		if ( gameCanvas.setCountState == 9 ){
			name = "兑换";
		}
		else if ( gameCanvas.setCountState == 10 ){
			name = "帮会仓库";
		}
		
		// The title frame is the text width plus 44. It uses two 34-pixel end caps, and the middle
		// is tiled in 10-pixel strips. For example, text 60 wide gives kuang_w 104 and a 36-pixel
		// middle: three strips plus one 6-pixel strip.
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + kuang_w - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

		int size = ( kuang_w - 68 ) / 10;
		for ( int i = 0; i < size; ++i ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + i * 10, y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		
		// Fills the part of the middle that is narrower than one 10-pixel strip. When kuang_w is
		// under 68, size truncates to 0, this test fails, and the two caps overlap.
		if ( size * 10 + 68 < kuang_w ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + size * 10, y + 10, kuang_w - ( size * 10 + 68 ), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		
		Tool.drawChatInfomation(name, x + ( w - GameFont.stringWidth(name) ) / 2, ( 34 - GameFont.getHeight() ) / 2 + ( y + 10 ), 
				Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		
		String hintStr = "确定捐赠的金额";
		if ( gameCanvas.setCountState == 9 ){
			hintStr = "确定兑换的金额";
		}
		else if ( gameCanvas.setCountState == 10 ){
			hintStr = "请输入帮会成员购买所需花费的帮会贡献";
		}
		
		GameFont.drawString(Tool.g1, hintStr, ( w - GameFont.stringWidth(hintStr) ) / 2 + x, y + 58, 0x6cd8b4);

		// States 4 and 9 force moneyType to 1. Every other state keeps the value moneyType already
		// had, because this method never resets it, so the currency icon can carry over from an
		// earlier dialog.
		if ( gameCanvas.setCountState == 4 || gameCanvas.setCountState == 9 ){
			moneyType = 1;
		}
		
		// Maps moneyType to a currency icon frame: 0 gives frame 2, 1 gives frame 1, and any other
		// value gives frame 0.
		int	moneyID = 0;
		if ( moneyType == 0 ){
			moneyID = 2;
		}
		else if ( moneyType == 1 ){
			moneyID = 1;
		}
		else{
			moneyID = 0;
		}
		
		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);		
		// The label column width comes from a fixed padded string, not the label shown, so the
		// input box stays in the same place for every state.
		int str_w = GameFont.stringWidth("捐赠数量      ");
		int center_w = GameFont.stringWidth("捐赠数量      ") + off[0];
		int off_w = 0;
		
		hintStr = "捐赠数量";
		if ( gameCanvas.setCountState == 9 ){
			hintStr = "兑换数量";
		}
		else if ( gameCanvas.setCountState == 10 ){
			hintStr = "所需帮会贡献";
			// The state 10 label is longer, so it is shifted 15 pixels left to keep it clear of
			// the input box.
			off_w = 15;
		}
		GameFont.drawString(Tool.g1, hintStr, ( w - center_w ) / 2 + x - off_w, y + 99, 0x6cd8b4);

		if ( gameCanvas.setCountState != 10 ){
			// 货币图标动画
			ANI_MAP.draw(gameCanvas.aniSmallYuanBao, ( w - center_w ) / 2 + x + GameFont.stringWidth("捐赠数量 "), y + 97, moneyID, 0, 0);
		}
		
		// 数量输入框动画
		ANI_MAP.draw(gameCanvas.aniItemSetCount, ( w - center_w ) / 2 + x + str_w, y + 91, 0, 0, 0);
		
		// 减少按钮
		if ( robotol_init.isPointIn( ( w - center_w ) / 2 + x + str_w - 1, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			// Decrementing only happens above minSetCount, and the result is clamped back to
			// minSetCount. A value that starts at or below the minimum is left unchanged.
			if ( gameCanvas.currentSetCount > gameCanvas.minSetCount ){
				--gameCanvas.currentSetCount;
				if ( gameCanvas.currentSetCount < gameCanvas.minSetCount ){
					gameCanvas.currentSetCount = gameCanvas.minSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 增加按钮
		if ( robotol_init.isPointIn( ( w - center_w ) / 2 + x + str_w + 94, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			// Incrementing only happens below maxSetCount. At the maximum, the hint is shown and
			// the count does not change.
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				++gameCanvas.currentSetCount;
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);
		
		// Centres the number inside frame 0 of the input box, both horizontally and vertically.
		String count_num = "" + gameCanvas.currentSetCount;
		GameFont.drawString(Tool.g1, count_num, (w - center_w) / 2 + x + str_w + ( off[0] - GameFont.stringWidth(count_num) ) / 2, 
				y + 91 + ( off[1] - GameFont.getHeight() ) / 2, 0xfff45c);
		
		// +10
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 96, y + 130, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		if ( robotol_init.isPointIn( x + 96, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				// The step is clamped to maxSetCount. For example, with max 1005 and count 20,
				// +999 gives 1019, which is clamped to 1005.
				gameCanvas.currentSetCount += 10;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		// +99
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 146, y + 130, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if ( robotol_init.isPointIn( x + 146, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 99;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		// +999
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 186, y + 130, 5, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 5, 0);
		if ( robotol_init.isPointIn( x + 186, y + 130, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 999;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			else{
				gameCanvas.addAutoHintInGame("金额不足");
			}
			
			robotol_init.cleanPoint();
		}
		
		Tool.tby_drawpic(gameCanvas.imgConfirm, x + 25, y + 162, 0, 0, 
				         gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 0, 0,
				gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);

		if (  robotol_init.isPointIn(x + 25, y + 162, gameCanvas.imgConfirm.getWidth(), 
				  gameCanvas.imgConfirm.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			// Confirm only sends key code -6. The chosen count stays in gameCanvas.currentSetCount
			// for whatever handles that key.
			robotol_init.keyPressed2(-6);
			robotol_init.cleanPoint();
		}
		
		if ( robotol_init.isPointIn(x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 
  				    gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
 
	}
	
	/**
	 * This is the bid dialog for EbayManage.currentEm. It uses the same currentSetCount,
	 * minSetCount and maxSetCount fields as the dialog above.
	 */
	public static void drawSetPaiMaiCount(){
		int w = 362;
		int h = 208;
		
		final int x = ( Tool.getScreenWidth() - w ) / 2;
		final int y = ( Tool.getScreenHeight() - h ) / 2;

		Tool.drawSmallBox(x, y, w, h, 0);
		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X, x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10, gameCanvas.imgSmallPack_X.getWidth(), gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		
		if ( robotol_init.isPointIn(x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X.getWidth() + 10, 
				 gameCanvas.imgSmallPack_X.getHeight() + 10 ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		
		String name = "竞标";
		int kuang_w = GameFont.stringWidth(name) + 44;
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x, y + 10, 34, 34, 0, 0, 0, Tool.MAKERGB(255, 0, 255));
		Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + kuang_w - 34, y + 10, 34, 34, 2, 0, 0, Tool.MAKERGB(255, 0, 255));

		int size = ( kuang_w - 68 ) / 10;
		for ( int i = 0; i < size; ++i ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + i * 10, y + 10, 10, 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}
		if ( size * 10 + 68 < kuang_w ){
			Tool.tby_drawpicFlip(gameCanvas.imgHongKuang, ( w - kuang_w ) / 2 + x + 34 + size * 10, y + 10, kuang_w - ( size * 10 + 68 ), 34, 0, 34, 0, Tool.MAKERGB(255, 0, 255));
		}

		Tool.drawChatInfomation(name, x + ( w - GameFont.stringWidth(name) ) / 2, y + 10 + ( 34 - GameFont.getHeight() ) / 2, 
				Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		
		// 物品图标底图
		Tool.tby_drawpic(gameCanvas.imgItem, x + 42, y + 49, 0, 0, gameCanvas.imgItem.getWidth(), 
						 gameCanvas.imgItem.getHeight(), 0);
		
		// Type 0 is an item and any other type is a monster. The name drawn next to the icon comes
		// from whichever one applies.
		if ( EbayManage.currentEm.type == 0 ){
			gameCanvas.drawItemImage(EbayManage.currentEm.it, EbayManage.currentEm.it.itemID, x + 42, y + 49, 32);
			ITEM it = EbayManage.currentEm.it;
			name = ITEM.getItemName(EbayManage.currentEm.it, EbayManage.currentEm.it.itemID);
		}
		else{
			gameCanvas.drawMonsterImage(EbayManage.currentEm.m.monsterOccID, EbayManage.currentEm.m.monsterID, x + 42, y + 49, 32);
			name = EbayManage.currentEm.m.sellName;
		}
		
		Tool.drawChatInfomation(name, x + 90, y + 58, Tool.getScreenWidth(), Tool.getScreenHeight(), null, null, null, 0, 0,
				Tool.getScreenWidth(), Tool.getScreenHeight(), "e3ffb3");
		GameFont.drawString(Tool.g1, "当前竞标价", x + 162, y + 58, 0x6cd8b4);
		
		// Only moneyType 2 switches the icon to frame 0. Every other value shows frame 2, unlike
		// the three-way mapping in the dialog above.
		int moneyID = 2;
		if ( moneyType == 2 ){
			moneyID = 0;
		}
		
		// 货币图标动画
		ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x + 237, y + 57, moneyID, 0, 0);
		
		// minSetCount is shown as the current bid, and the stepper never goes below it.
		long price = gameCanvas.minSetCount;
		GameFont.drawString(Tool.g1, "" + price, x + 260, y + 58, 0xffffff);
		
		GameFont.drawString(Tool.g1, "竞标价", x + 24, y + 99, 0x6cd8b4);
		
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 70, y + 91, 0, 0, 0);
		
		// 减少按钮
		if ( robotol_init.isPointIn( x + 69, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount > gameCanvas.minSetCount ){
				--gameCanvas.currentSetCount;
				if ( gameCanvas.currentSetCount < gameCanvas.minSetCount ){
					gameCanvas.currentSetCount = gameCanvas.minSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 增加按钮
		if ( robotol_init.isPointIn( x + 164, y + 85, 40, 40 ) == 1 ){
			soundManage.playHisMusic();
			// Unlike the dialog above, reaching maxSetCount here shows no hint.
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				++gameCanvas.currentSetCount;
			}
			
			robotol_init.cleanPoint();
		}

		int[] off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 0, 0);		
		String count_num = "" + gameCanvas.currentSetCount;
		GameFont.drawString(Tool.g1, count_num, x + 70 + ( off[0] - GameFont.stringWidth(count_num) ) / 2, 
							y + 91 + ( off[1] - GameFont.getHeight() ) / 2, 0xfff45c);		

		// +10
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 209, y + 87, 1, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 1, 0);
		if ( robotol_init.isPointIn( x + 209, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 10;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// +99
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 259, y + 87, 2, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 2, 0);
		if ( robotol_init.isPointIn( x + 259, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 99;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// +999
		ANI_MAP.draw(gameCanvas.aniItemSetCount, x + 306, y + 87, 5, 0, 0);
		off = ANI_MAP.getFrameWidthHeight(gameCanvas.aniItemSetCount, 5, 0);
		if ( robotol_init.isPointIn( x + 306, y + 87, off[0], off[1] ) == 1 ){
			soundManage.playHisMusic();
			if ( gameCanvas.currentSetCount < gameCanvas.maxSetCount ){
				gameCanvas.currentSetCount += 999;
				if ( gameCanvas.currentSetCount > gameCanvas.maxSetCount ){
					gameCanvas.currentSetCount = gameCanvas.maxSetCount;
				}
			}
			
			robotol_init.cleanPoint();
		}
		
		// 货币图标动画
		ANI_MAP.draw(gameCanvas.aniSmallYuanBao, x + 134, y + 143, moneyID, 0, 0);
		// Shows the player's balance in the selected currency: nengliangKuai for moneyType 2 and
		// money otherwise.
		long price_num = gameCanvas.money;
		if ( moneyType == 2 ){
			price_num = gameCanvas.nengliangKuai;
		}
		int color = 0xffffff;
		GameFont.drawString(Tool.g1, "" + price_num, x + 157, y + 144, color);

		Tool.tby_drawpic(gameCanvas.imgConfirm, x + 25, y + 162, 0, 0, 
		         gameCanvas.imgConfirm.getWidth(), gameCanvas.imgConfirm.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgCancle, x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 0, 0,
				gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight(), 0);

		if (  robotol_init.isPointIn(x + 25, y + 162, gameCanvas.imgConfirm.getWidth(), 
					  gameCanvas.imgConfirm.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-6);
		}
			
		if ( robotol_init.isPointIn(x + w - gameCanvas.imgCancle.getWidth() - 25, y + 162, 
	  				    gameCanvas.imgCancle.getWidth(), gameCanvas.imgCancle.getHeight() ) == 1 ){
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
		}
		
	}

}
