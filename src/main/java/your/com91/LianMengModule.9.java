package your.com91;

import java.util.Vector;

public class LianMengModule {
	
	static public int moneyDuihuan;
	static public int moneyDuihuanGongxianzhi;
	static public int nengliangkuaiDuihuan;
	static public int scoreDuihuan;
	static private int nengliangkuaiDuihuanGongxianzhi;
	static private int scoreDuihuanGongxianzhi;
	static private int hjzyDuihuan;
	static private int hjzyDuihuanGongxianzhi;
	static private int jtzyDuihuan;
	static private int jtzyDuihuanGongxianzhi;
	static private int xpzyDuihuan;
	static private int xpzyDuihuanGongxianzhi;
	
	////////////////////////////////业盟img//////////////////////////////////////
	static Image imgUnionNum;
	static Image imgUnionButton;// 菜单按钮

	////////////////////////////////业盟自己/////////////////////////////////////
	static LMJZ_BIN currentLmJz_bin;
	static LIANMENG_INFO currentLianmengInfo;
	static String gonghuiStrArray[];
	static Vector lmjzZYbinArray = new Vector<>();
	static Vector lmjzGNbinArray = new Vector<>();
	static int jzMoney = 0;
	static int jzNengliangkuai = 0;
	static int jzScore = 0;
	static int jzSel = 0;
	static int jz_Select = 0;
	static int jzHejing = 0;
	static int jzXinpian = 0;
	static int jzJingti = 0;


	/**
	 * Applies a donation reply. Reads an int64 and then an int32, so the read order must match the
	 * packet layout. The new value goes to both score and lm.silver so the two stay equal, then
	 * the screen steps back.
	 */
	static void doLIANMENG_JUANZENG_OL(NET_DATA nt) {
		long score = Tool.readInt64Module(nt.len);
		// the second value is read and ignored
		Tool.readInt32Module(nt.len);
		currentLianmengInfo.score = score;// 这里的score表示银币的数量
		currentLianmengInfo.lm.silver = currentLianmengInfo.score;
		robotol_init.goBack();
	}

	public static void doUPDATE_LMGONGGAO_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		String gonggaoStr = Tool.readUTFModule(nt.len);
		robotol_init.goBack();
		// The new text is stored only when an announcement is already set; otherwise the text that
		// was read is dropped. gonghuiStrArray is cleared only on that same path.
		if (currentLianmengInfo.gonggaoStr != null) {
			currentLianmengInfo.gonggaoStr = null;
			currentLianmengInfo.gonggaoStr = gonggaoStr;
			if (gonghuiStrArray != null) {
				gonghuiStrArray = null;
			}
		}
	}

	public static void doENTER_LIANMENG_OL(NET_DATA nt) //////////////////
	{
		netDeal.receiveInit(nt);
		// The scene stack is unwound before initScene. x and y are passed through acculateX and
		// acculateY first.
		gameCanvas.goBackAll(20);
		int mapID = Tool.readInt32Module(nt.len);
		int x = Tool.readInt32Module(nt.len);
		int y = Tool.readInt32Module(nt.len);
		int dir = Tool.readInt32Module(nt.len);
		gameCanvas.initScene(mapID, gameCanvas.map.acculateX(x), gameCanvas.map.acculateY(y), dir);
	}

	/**
	 * The packet holds remaining time, an amount and a type byte, read in that order. The amount
	 * is added to the running total, not assigned. Types 0, 1 and 2 go to hjzy, xpzy and jtzy; any
	 * other type changes nothing. remainMin is written before the null check on
	 * currentLianmengInfo.
	 */
	static void doCAIJI_OL(NET_DATA NT) {

		netDeal.receiveInit(NT);

		int remainTime = Tool.readInt32Module(NT.len);
		int value = Tool.readInt32Module(NT.len);
		byte zyType = Tool.readInt8Module(NT.len);
		currentLmJz_bin.remainMin = remainTime;
		robotol_init.goBack();
		if (currentLianmengInfo != null) {
			switch (zyType) {
			case 0:
				currentLianmengInfo.hjzy += value;
				break;
			case 1:
				currentLianmengInfo.xpzy += value;
				break;
			case 2:
				currentLianmengInfo.jtzy += value;
				break;
			}
		}
	}

	/**
	 * The vectors are emptied rather than replaced, so existing references to them stay valid.
	 */
	public static void releaseLMJZBinArray()
	{
		lmjzGNbinArray.removeAllElements();
		lmjzZYbinArray.removeAllElements();
	}

	/**
	 * Every donation amount and the selected row are reset to 0. saveOldState runs before
	 * currentState changes so that goBack returns to the screen shown before.
	 */
	public static void gotoJUANZENG_HUOBI_STATE() {
		jzMoney = 0;
		jzNengliangkuai = 0;
		jzScore = 0;
		jzSel = 0;
		jzHejing = 0;
		jzJingti = 0;
		jzXinpian = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 298;
	}

	public static void drawJUANZENG_HUOBI_STATE() {
		// Any exception while drawing is swallowed, which can leave the frame partly drawn.
		try {
			int show_x = 20, Down_Height = 85, Up_Height = Down_Height;
			Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
					robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
			// draw_title
			gameCanvas.drawTranChatTitle(0, 0, Tool.getScreenWidth(), 0);
			Tool.myDrawText("\u6350\u8d60\u8d44\u6e90",
					(Tool.getScreenWidth() - GameFont.stringWidth("\u6350\u8d60\u8d44\u6e90")) >> 1, 7, 255, 255, 255, 0, 0);
			// draw_windows
			int x = 0, y = 12 + 16, temp_y;
			Tool.drawmenubox1(x, y, Tool.getScreenWidth(), Tool.getScreenHeight() - 50, 11, 0, true);
			// draw_input_info
			x = (Tool.getScreenWidth() - GameFont.stringWidth("\u8d27  \u5e01"))
					>> 1;
			y += 10;
			Tool.drawTitle_Frame("\u8d27\u5e01", x, y,
					GameFont.stringWidth("\u8d27  \u5e01"), 0,
					3);
			y += 25;
			Tool.drawTitle_Frame("\u8d44\u6e90", x, 153, GameFont
					.stringWidth("\u8d44  \u6e90"), 0, 3);
			// 画矩形着色
			for (int i = 0; i < 2; i++) {
				temp_y = i > 0 ? 178 : y;
				Tool.drawmenubox1(show_x, temp_y, Tool.getScreenWidth() - (show_x << 1),
						Down_Height, 2, 0, true);
			}
			int sx = 10, sy = Tool.getScreenHeight() - 42;
			// 金币
			for (int i = 0; i < 3; i++) {
				int temp;
				if (i == 0) {
					temp = 0;
				} else if (i == 1) {
					// The sprite sheet holds three equal frames. Offsets run 0, 2/3 and 1/3 of the
					// width, so the frames appear in the order 0, 2, 1. For a width of 60 the
					// offsets are 0, 40 and 20.
					temp = robotol_init.wy_gold_coin.getWidth() / 3 * 2;
				} else {
					temp = robotol_init.wy_gold_coin.getWidth() / 3;
				}
				Tool.tby_drawpic(robotol_init.wy_gold_coin, 30, i * 25 + 73, temp, 0,
						robotol_init.wy_gold_coin.getWidth() / 3, robotol_init.wy_gold_coin.getHeight(), 0);
				// bottom row of currency icons
				Tool.tby_drawpic(robotol_init.wy_gold_coin, (Tool.getScreenWidth() - 20) * i / 3 + sx,
						sy, temp, 0, robotol_init.wy_gold_coin.getWidth() / 3, robotol_init.wy_gold_coin.getHeight(), 0);
			}
			// 资源币
			for (int i = 0; i < 3; i++) {
				Tool.tby_drawpic(robotol_init.wy_resource_coin,
						30,
						(robotol_init.wy_resource_coin.getHeight() + 10) * i + 188,
						robotol_init.wy_resource_coin.getWidth() / 3 * i, 0,
						robotol_init.wy_resource_coin.getWidth() / 3, robotol_init.wy_resource_coin
								.getHeight(), 0);
			}
			int temp_ch;
			for (int i = 0; i < 6; i++) {
				// The selected row's button is drawn with frame style 2 and every other row with
				// style 1.
				if (jzSel == i) {
					temp_ch = 2;
				} else {
					temp_ch = 1;
				}
				x = i <= 2 ? 48 : 65;
				// Rows 0-2 are currencies and rows 3-5 are resources. Row 1 sits at y 100, and row
				// 3 sits at 190 because it is pushed down by Up_Height.
				y = i <= 2 ? (i * 25)+63 +12: ((i - 3) * 25) + 63 +42 + Up_Height;
				Tool.myDrawText(draw_juankuan_name(i), x, y, 255, 255, 255, 0, 0);
				x = (Tool.getScreenWidth() / 3) * 2 + 10;
				y = i <= 2 ? (i * 25)+63 +5 : ((i - 3) * 25) + 63 +36 + Up_Height;
				Tool.drawTitle_Frame("\u6350\u8d60", x, y, GameFont.stringWidth("\u6350\u8d60"), 0, temp_ch);
			}
			gameCanvas.drawNumber2(gameCanvas.money, 13, 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			gameCanvas.drawNumber2(gameCanvas.nengliangKuai, 13, ((Tool.getScreenWidth() - 20) / 3)
					+ 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			gameCanvas.drawNumber2(gameCanvas.leitaiScore, 13, (((Tool.getScreenWidth() - 20) / 3) * 2)
					+ 25, sy + 3, robotol_init.wy_white_number, 7, 10);
			// draw_command
			Tool.drawTextButton("\u67e5\u770b\u6350\u8d60\u5956\u52b1", 255, 255, 255,
					5, 5);
			Tool.drawTextButton("\u8fd4\u56de", 255, 255, 255,
					6, 6);
		} catch (Exception e) {
		}
	}

	/**
	 * Covers rows 0-5; any other index returns null.
	 */
	public static String draw_juankuan_name(int num) {
		String str = null;
		switch (num) {
		case 0:
			str = "\u6e38\u620f\u5e01-\u81f3\u5c111000";
			break;
		case 1:
			str = "\u80fd\u91cf\u5757-\u81f3\u5c1110";
			break;
		case 2:
			str = "\u70b9 \u5238-\u81f3\u5c1110";
			break;
		case 3:
			str = "\u80fd\u91cf\u6676\u4f53";
			break;
		case 4:
			str = "\u667a\u80fd\u82af\u7247";
			break;
		case 5:
			str = "\u7279\u7b49\u5408\u91d1";
			break;
		}
		return str;
	}

	public static void keyPressedJUANZENG_HUOBI_STATE(int keyCode) {

		switch (keyCode) {
		case 512:
		case -1: {
			// Moves jzSel within the 6 rows, with direction 0 for up and 1 for down.
			bin BIN = new bin(jzSel);
			Tool.arrayIndexPM(6, 0, BIN, (byte) 0);
			jzSel = BIN.key;
		}
			break;
		case -2:
		case 32768: {
			bin BIN = new bin(jzSel);
			Tool.arrayIndexPM(6, 0, BIN, (byte) 1);
			jzSel = BIN.key;
		}
			break;
		case -7:
			robotol_init.goBack();
			break;
		case -6:
			doViewJuanZengjiangli();
			break;
		case -5:
		case 4096:
			// Rows 0-2 pass 7 and rows 3-5 pass 6 as the third argument. The last argument is 18,
			// 19, 20, 22, 23 or 24.
			switch (jzSel) {
			case 0:
				myForm.gotoMyForm(null, 1, 7, 18);
				break;
			case 1:
				myForm.gotoMyForm(null, 1, 7, 19);
				break;
			case 2:
				myForm.gotoMyForm(null, 1, 7, 20);
				break;
			case 3:
				myForm.gotoMyForm(null, 1, 6, 22);
				break;
			case 4:
				myForm.gotoMyForm(null, 1, 6, 23);
				break;
			case 5:
				myForm.gotoMyForm(null, 1, 6, 24);
				break;
			}
			break;
		}
	}
	
	/**
	 * Builds six "amount, label, reward, value" entries, each ending in '&'. The closing sentence
	 * is appended with no separator. maxAutoHintFrame is set to 70 after the hint is added.
	 */
	static void doViewJuanZengjiangli(){
		StringBuffer str = new StringBuffer();
		String temp = strDo.intToStr(moneyDuihuan);
		str.append(temp);
		str.append(" \u91d1\u94b1");
		temp = strDo.intToStr(moneyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(nengliangkuaiDuihuan);
		str.append(temp);
		str.append(" \u80fd\u91cf\u5757");
		temp = strDo.intToStr(nengliangkuaiDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(scoreDuihuan);
		str.append(temp);
		str.append(" \u70b9\u5238");
		temp = strDo.intToStr(scoreDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(hjzyDuihuan);
		str.append(temp);
		str.append(" \u5408\u91d1\u8d44\u6e90");
		temp = strDo.intToStr(hjzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(jtzyDuihuan);
		str.append(temp);
		str.append(" \u6676\u4f53\u8d44\u6e90");
		temp = strDo.intToStr(jtzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		
		temp = strDo.intToStr(xpzyDuihuan);
		str.append(temp);
		str.append(" \u82af\u7247\u8d44\u6e90");
		temp = strDo.intToStr(xpzyDuihuanGongxianzhi);
		str.append(" \u5956\u52b1 ");
		str.append(temp);
		str.append(" \u8d21\u732e\u503c&");
		str.append("\u591a\u4f59\u90e8\u5206\u5c06\u4f1a\u9000\u8fd8!");
		gameCanvas.addAutoHintInGame(str.toString());
		gameCanvas.maxAutoHintFrame = 70;
	}

	/**
	 * Same navigation over 3 entries using jz_Select; every other key is ignored.
	 */
	public static void keyPressedJUANZENG_STATE(int keyCode) {
		switch (keyCode) {
		case 512:
		case -1: {
			bin BIN = new bin(jz_Select);
			Tool.arrayIndexPM(3, 0, BIN, (byte) 0);
			jz_Select = BIN.key;
		}
			break;
		case -2:
		case 32768: {
			bin BIN = new bin(jz_Select);
			Tool.arrayIndexPM(3, 0, BIN, (byte) 1);
			jz_Select = BIN.key;
		}
			break;
		case -7:
			robotol_init.goBack();
			break;
		default:
			break;
		}
	}

	///////////////////////////////////////////////////
	static void initUnionImage() {
		robotol_init.ani_union_icon[0] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[0], "chengGuan.ani");
		robotol_init.ani_union_icon[1] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[1], "rubang.ani");
		robotol_init.ani_union_icon[2] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[2], "bangGuan.ani");
		robotol_init.ani_union_icon[3] = ANI_MAP.loadAni(
				robotol_init.ani_union_icon[3], "jianzhu.ani");
		robotol_init.aniUnion = ANI_MAP.loadAni(robotol_init.aniUnion, "union.ani");
		robotol_init.aniUnionGuoKu = ANI_MAP.loadAni(robotol_init.aniUnionGuoKu, "banghui.ani");
		robotol_init.aniUnionJianZhu = ANI_MAP.loadAni(robotol_init.aniUnionJianZhu, "union_jianzhu.ani");
		imgUnionButton = Tool.createImage(imgUnionButton, "union_button.png");
		imgUnionNum = Tool.createImage(imgUnionNum, "banghui_num.png");
		gameCanvas.imgZhiwei = Tool.createImage( gameCanvas.imgZhiwei, "player_ui_13.png");
		gameCanvas.imgMore = Tool.createImage( gameCanvas.imgMore, "player_ui_14.png");
		gameCanvas.imgItem = Tool.createImage( gameCanvas.imgItem, "wy_item.png");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");
		gameCanvas.imgZi_arrange =  Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
		gameCanvas.imgChaKan =  Tool.createImage(gameCanvas.imgChaKan, "ui_chakan.png");
		gameCanvas.imgSmallList =  Tool.createImage(gameCanvas.imgSmallList, "wy_list_window.png");
		gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
	}
	/////////////////////////////////////////////////////////////////////

	static void releaseUnionImage() {
		for (int i = 0; i < robotol_init.ani_union_icon.length; i++) {
			ANI_MAP.release(robotol_init.ani_union_icon[i]);
			robotol_init.ani_union_icon[i] = null;
		}
		ANI_MAP.release(robotol_init.aniUnion);
		robotol_init.aniUnion = null;
		robotol_init.aniUnionGuoKu = null;
		gameCanvas.aniYuanBao = null;
		robotol_init.aniUnionJianZhu = null;
		ANI_MAP.release(gameCanvas.aniPackageK);
		imgUnionButton = null;
		gameCanvas.aniPackageK = null;
		ANI_MAP.release(robotol_init.aniPicture);
		robotol_init.aniPicture = null;
		gameCanvas.imgZhiwei = null;
		gameCanvas.imgMore = null;
		ANI_MAP.release(gameCanvas.aniMoney);
		gameCanvas.aniMoney = null;
		ANI_MAP.release(gameCanvas.aniSmallYuanBao);
		gameCanvas.aniSmallYuanBao = null;
		gameCanvas.imgZi_arrange = null;
		gameCanvas.imgChaKan = null;
		gameCanvas.imgSmallList=null;
		gameCanvas.aniSmallYuanBao = null;
	}
}
