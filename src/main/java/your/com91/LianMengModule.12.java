package your.com91;

import java.util.Vector;

public class LianMengModule {
	static LIANMENGMEMBER currentLianmengMember;
	static String str_keyWord;
	static Vector lmjzZYbinArray = new Vector();
	static Vector lmjzGNbinArray = new Vector();	
	static  LIANMENG_INFO currentLianmengInfo;
	static LMJZ_BIN currentLmJz_bin;
	static int jianZhuSel,jianZhuTypeSel;		//建造	选择
	
	static void doGOTO_VIEW_LMJZ_OL() {
		robotol_init.saveOldState();
		netDeal.sendAddChenghao2Ol(322, currentLianmengInfo.lm.index);
	}
	
	public static void gotoMoreList(LIANMENGMEMBER mmm) {
		ncpOperateMenu.operateUserID = mmm.userID;
		ncpOperateMenu.operatePlayerID = mmm.playerID;
		ncpOperateMenu.operateName = mmm.name;
		ncpOperateMenu.operateSex = mmm.sex;
		currentLianmengMember = mmm;
		otherUiModule.HintList = new String[] { "查看人物", "私聊","加为好友","相册","写邮件", "PK", "黑名单","观战","邀请组队"};
		otherUiModule.HintList = teamManage.getAppleInTeamMenuArray(otherUiModule.HintList, null);
		otherUiModule.viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;
	}
	
	/**
	 * Draws the building screen each frame and handles touches on tabs, rows, scrollbar and button
	 * in the same pass.
	 */
	static void drawLianMengJianZhu() {
		Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0,
				robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);
		Tool
				.tby_drawpic(robotol_init.wy_backClose, Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
						robotol_init.wy_backClose.getWidth(),
						robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7, robotol_init.wy_backClose
					.getWidth(), robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		String[] str_title = { "资源建筑", "功能建筑" };
		for (int i = 0; i < str_title.length; i++) {
			int color = 0x64323232;
			if (jianZhuTypeSel == i) {
				color = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, 31 + i * 104, 23, 85, 30, color);
			Tool.myDrawText(str_title[i], 31 + i * 104
					+ (85 - GameFont.stringWidth(str_title[i])) / 2, 23
					+ (30 - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
			if (robotol_init.isPointIn(31 + i * 104, 23, 85, 30) == 1) {
				if (isW == 0) {
					soundManage.playHisMusic();
					isW = 0;
					jianZhuTypeSel = i;
					jianZhuSel = 0;
					gameCanvas.Sx_offY = 0;
					gameCanvas.Sx_text_y = 0;
					gameCanvas.hk_offY = 0;
					gameCanvas.hk_text_y = 0;
					gameCanvas.roll_hk = 0;
					if (jianZhuTypeSel == 1) {
						// Switching tabs resets the selection and scrolling and shows the first
						// building. elementAt(0) throws if that list is empty.
						currentLmJz_bin = ((LMJZ_BIN) lmjzGNbinArray
								.elementAt(0));
					} else {
						currentLmJz_bin = ((LMJZ_BIN) lmjzZYbinArray
								.elementAt(0));
					}
					robotol_init.cleanPoint();
				}

			}
		}

		Vector lmjzBinArray = new Vector();
		if (jianZhuTypeSel == 1) {
			lmjzBinArray = lmjzGNbinArray;
		} else {
			lmjzBinArray = lmjzZYbinArray;
		}

		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;
		int count = lmjzBinArray.size();
		int onePageCount = 5;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

		// 滚动

		if (robotol_init.isDragIn(33, 78, 192, 220) == 1) {
			if (isW == 0) {
				gameCanvas.isScroll = true;
				// The list moves twice as far as the finger drag.
				gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + 2
						* robotol_init.mouse_off_y);

			}
		}
		// On release, the current offset becomes the base for the next drag.
		if (!robotol_init.isPointDown) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		if (robotol_init.isDragIn(234, 86, gameCanvas.imgRoll_bz.getWidth() + 25,
				gameCanvas.imgRoll_line.getHeight()-2+ 20) == 1) {
			if (isW == 0) {
				// The thumb is only grabbed if the press starts within 10 pixels of it.
				if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
						&& robotol_init.mouse_init_y < gameCanvas.roll_hk
								+ gameCanvas.imgRoll_bz.getHeight() + 10) {
					gameCanvas.isRoll = true;
				}
				if (gameCanvas.isRoll) {
					gameCanvas.hk_offY = (gameCanvas.hk_text_y + robotol_init.mouse_off_y);
				}
			}
		}
		// A press origin of 0 means no press, so the thumb is released.
		if (robotol_init.mouse_init_y == 0) 
			gameCanvas.isRoll = false;
		

		if (!robotol_init.isPointDown) {
			if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}

		}

		int temp_w = 0;

		if (count > onePageCount) {
			// Height by which the list exceeds its 220-pixel window: rows are 40 high with a
			// 3-pixel gap. For example, 7 entries give 7*40 + 3*6 - 220 = 78. With 5 or fewer
			// entries it stays 0, which turns off scrolling and the scroll thumb.
			temp_w = count * 40 + 3 * (count - 1) - 220;
		}
		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += (Game.off_h / 5);

				// Once the per-frame step off_h / 5 truncates to 0, the drag base is synced to the
				// offset.
				if (Tool.ABS(Game.off_h / 5) <= 0)
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// The list top combines the drag offset with the thumb offset, scaled from thumb travel
		// (track height minus thumb height minus 2) to list travel. That travel must not be 0.
		int sx_y = 78 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (gameCanvas.imgRoll_line.getHeight()
						- gameCanvas.imgRoll_bz.getHeight() - 2);

		// Bottom limit: the list cannot move above 78 - temp_w. Both the drag base and the thumb
		// offset are recomputed so that drag and scrollbar agree. The divisor temp_w is checked
		// first.
		if (sx_y < 78 - temp_w) {
			sx_y = 78 - temp_w;
			if (count <= onePageCount) {
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}
		// Top limit: box_y + 9 is 78, the top of the clip area. Offsets are re-synced the same
		// way.
		if (sx_y > 78) {
			sx_y = box_y + 9;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
						* temp_w
						/ (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz
								.getHeight() - 2) / temp_w;
			}
		}

		// Same rectangle as the drag area and the 220-pixel window in temp_w, so rows scrolled out
		// are cut off.
		Tool.g1.setClip(33, 78, 192, 220);
		for (int i = 0; i < count; i++) {
			LMJZ_BIN lm_bin = (LMJZ_BIN) lmjzBinArray.elementAt(i);
			int color = 0x64323232;
			if (jianZhuSel == i) {
				color = 0x64FF0000;
			}
			Tool.fillRect(Tool.g1, 33, sx_y + i * 43, 192, 40, color);
			String str = lm_bin.name + " 等级："
					+ lm_bin.currentLevel;
			// Level 0 means not yet built. The button label below switches from 升级 to 建造 on the
			// same test.
			if (lm_bin.currentLevel == 0) {
				str = lm_bin.name + " 未建造";
			}
			Tool.myDrawText(str, 33
					+ (192 - GameFont.stringWidth(str)) / 2, sx_y
					+ i * 43 + (40 - GameFont.getHeight()) / 2, 255, 235, 2, 0,
					0);
			if (robotol_init.isPointIn(33, sx_y + i * 43, 192, 40) == 1) {
				if (isW == 0) {
					soundManage.playHisMusic();
					if (jianZhuSel != i) {
							jianZhuSel = i;
							currentLmJz_bin = lm_bin;
					}
					robotol_init.cleanPoint();
				}
			}
		}

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 238, 80, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 238, 290
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 241, 95, 0, 0,
				gameCanvas.imgRoll_line.getWidth(),
				gameCanvas.imgRoll_line.getHeight(), 0);
		if (count > onePageCount) {
			// Maps the list position back to the thumb position. It is only done when the list
			// overflows, because temp_w is the divisor.
			gameCanvas.roll_hk = 96 - (gameCanvas.imgRoll_line.getHeight() - gameCanvas.imgRoll_bz.getHeight() - 2) * (sx_y - box_y - 10)
					/ temp_w;
			Tool.tby_drawpic(gameCanvas.imgRoll_bz, 239, gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}

		int x = box_x + 250;
		int w = 200;
		int y = box_y + 10;
		int h = 150;
		Tool.drawmenubox1(x, y, w, h, 11, 1, true);
		Tool.myDrawText("建筑简介:", 280, 94, 255, 235, 2, 0, 0);
		// currentLmJz_bin must be set before drawing. Text wraps to 180 pixels minus the 4 font
		// heights it is indented.
		String[] strIntro = Tool.getStringArray(currentLmJz_bin.intro,
				180 - GameFont.getHeight() * 4);
		for (int i = 0; i < strIntro.length; i++) {
			Tool.drawCustomStr(strIntro[i], 280 + GameFont.getHeight() * 4, 94
					+ (GameFont.getHeight() + 1) * (i + 1));

		}
		Tool.myDrawText("升级条件:", 280, 154, 255, 235, 2, 0, 0);
		String[] strLevelIntro;
		strLevelIntro = Tool.getStringArray(currentLmJz_bin.nextLevelIntro,
				180 - GameFont.getHeight() * 4);

		for (int i = 0; i < strLevelIntro.length; i++) {
			Tool.drawCustomStr(strLevelIntro[i], 280 + GameFont.getHeight() * 4,
					154 + (GameFont.getHeight() + 1) * (i + 1));
		}

		Tool.myDrawRect(341, 246, 64, 30, 0xFF, 0xFF, 0xFF);
		String str_bottom = "升级";
		if(currentLmJz_bin.currentLevel == 0)
			str_bottom = "建造";
		Tool.myDrawText(str_bottom, 341
				+ (64 - GameFont.stringWidth(str_bottom)) / 2, 246
				+ (30 - GameFont.getHeight()) / 2 , 255,
				235, 2, 0, 0);
		if (robotol_init.isPointIn(341, 246, 64, 30) == 1) {
			soundManage.playHisMusic();
			// -5 is the key keyPressedLianMengJianZhu answers with the 建筑升级 hint menu.
			robotol_init.keyPressed2(-5);
			robotol_init.cleanPoint();
		}
			
	}

	static void keyPressedLianMengJianZhu(int keyCode) {
		switch (keyCode) {
		// While an event is active, back ends that event instead of leaving the screen.
		case -7:
			robotol_init.cleanPoint();
			if (gameCanvas.currentEvent != null) {
				gameCanvas.setEventEnd(gameCanvas.currentEvent);
				gameCanvas.updateNextEventVec();
			} else {
				// Leaving the screen releases the building screen before returning to the previous
				// state.
				releaseLianMengJianZhu();
				robotol_init.goBack();
			}

			break;
		case -5:
			doHintStateMenu("建筑升级");
			break;
		}
	}

	public static void gotoTodayAction() {
		// Clears the selected task before the action screen opens.
		currentT = null;
		ani_action = ANI_MAP.loadAni(ani_action, "action.ani");
		ani_action_qiandao = ANI_MAP.loadAni(ani_action_qiandao,
				"action_qiandao.ani");
		img_action_num = Tool.createImage(img_action_num, "action_num.png");
		img_action_qd_num = Tool.createImage(img_action_qd_num,
				"action_qiandao_num.png");
		img_action_calender_num = Tool.createImage(img_action_calender_num,
				"action_calender_num.png");
		img_action_calender = Tool.createImage(img_action_calender,
				"action_calender.png");
		img_action_chakan = Tool.createImage(img_action_chakan,
				"action_qiandao_chakan.png");
		action_sel = 0;
		task_sel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 606;
		otherUiModule.cleanRK();
	}

	public static Vector vec_action;
	public static ANI_MAP ani_action,ani_action_qiandao;
	public static Image img_action_num,img_action_qd_num,img_action_calender_num,img_action_calender,img_action_chakan;
	public static int action_sel;
	public static int task_sel;

	public static TASK currentT;
	
	/**
	 * Drops the animations and images loaded by gotoTodayAction, plus the action list.
	 */
	public static void releaseTodayAction() {
		ANI_MAP.release(ani_action);
		ani_action = null;
		ANI_MAP.release(ani_action_qiandao);
		ani_action_qiandao = null;
		img_action_num = null;
		img_action_qd_num = null;
		vec_action = null;
		img_action_calender_num=null;
		img_action_calender = null;
		img_action_chakan = null;
		vec_action = null;
	}

	static int search_sel;
	static String[] str_select = { "帮会等级", "藏经阁等级", "炼器坊等级", "灵宝阁等级",
			"星月楼等级" };

	static void drawLianMengSearch() {
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool
				.getScreenHeight());
		int[] widths = ANI_MAP.getFrameWidthHeight(
				otherUiModule.aniTeam, 0, 0);
		int onePageCount = 10;
		int count = str_select.length;
		int botSeleTotal;
		if ((count - onePageCount) % 2 == 0) {
			botSeleTotal = (count - onePageCount) / 2;
		} else {
			botSeleTotal = (count - onePageCount) / 2 + 1;
		}
		int w = 234;
		int h = 229;
		int x = (Tool.getScreenWidth() - w) / 2;
		int y = (Tool.getScreenHeight() - h) / 2;
		Tool.drawSmallBox(x, y, w, h, 0);

		Tool.tby_drawpicFlip(gameCanvas.imgSmallPack_X,
				x + w - 10 - gameCanvas.imgSmallPack_X.getWidth(), y + 10,
				gameCanvas.imgSmallPack_X.getWidth(),
				gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0, Tool.MAKERGB(
						0xFF, 0x00, 0xFF));
		if (robotol_init.isPointIn(x + w - 10
				- gameCanvas.imgSmallPack_X.getWidth(), y, gameCanvas.imgSmallPack_X
				.getWidth()
				+ 10, gameCanvas.imgSmallPack_X.getHeight()
				+ 10) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.cleanPoint();
		}
		Tool.myDrawText("输入名字", x + 20, y + 20, 0, 0xA6DBF4);
		int[] off = ANI_MAP.getFrameWidthHeight(
				gameCanvas.ani_select_luang, 0, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, x + 78, y + 13, 3,
				0, 0);
		if(str_keyWord != null)
		Tool.myDrawText(str_keyWord, x + 78 + (off[0] - GameFont.stringWidth(str_keyWord)) / 2, y + 15 + (off[1] - GameFont.getHeight()) / 2, 255, 235, 2, 0, 0);
		if (robotol_init.isPointIn(x + 78, y + 13, off[0],
				off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.cleanPoint();
			robotol_init.keyreleased(-5);
		}

		// Two cells per row, rounded up: 5 entries give 3 rows. The last row holds 1 cell, guarded
		// by the index check below.
		int row = count / 2;
		if(count % 2 != 0)
			row = count / 2 + 1;
		int sx_y = y + 55;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < 2; j++) {
				if (i * 2 + j < count) {
					Tool.drawItemKuang(x + 20 + j * 115, sx_y + i
							* (off[1] + 6), 71, off[1]);

					if (count > 0) {
						GameFont.drawString(Tool.g1, 
							str_select[i * 2 + j],
							x + 20 + j * 115
									+ (71 - GameFont.stringWidth(str_select[i * 2 + j]))
									/ 2, sx_y + i * (off[1] + 6)
									+ (24 - GameFont.getHeight()) / 2, 0xffffff);
					}
					if (robotol_init.isPointIn(x + 20 + j * 115, sx_y
							+ i * (off[1] + 6), 71, off[1]) == 1) {
						soundManage.playHisMusic();
						robotol_init.cleanPoint();
						search_sel = i * 2 + j;
						isW = 0;
						
						// rt is -1 when no keyword has been entered (null or empty), otherwise 1.
						// The chosen category is sent either way.
						byte rt = 1;
						if(str_keyWord == null ||(Tool.mrc_strcmp(str_keyWord,"") == 0))
							rt = -1;
						
						robotol_init.saveOldState();
						netDeal.sendSEARCH_LM_OL(rt, str_keyWord, str_select[search_sel], -1, getLianMengOnePageCount());

					}
				}
			}
		}
		// ///////////////////////////////滚动///////////////////////
		if (robotol_init.isDragIn(x, y + 55, w, 65 + 13) == 1) {
			// Unlike the building list, this drag moves one to one with the finger.
			gameCanvas.Sx_offY = (gameCanvas.Sx_text_y + robotol_init.mouse_off_y);
		}
		if (!robotol_init.isPointDown) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (gameCanvas.imgRoll_bz != null) {
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown) {
				if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
					gameCanvas.hk_text_y = gameCanvas.hk_offY;
				}
			}
		}

	}
	static int isW=0;

}
