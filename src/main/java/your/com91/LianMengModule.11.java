package your.com91;

import java.util.Vector;

// Alliance (lianmeng) screen: drawing the top panel, key handling, and requests for member role,
// name, tax rate, kicking members, disbanding, transfer and the alliance buildings.
public class LianMengModule {
	static int isW = 0;
	static int union_zi_top = 40;

	static void drawTop() {
		int box_x = 23;
		int box_y = 69;
		int box_w = 488;
		int box_h = 232;

		ANI_MAP.getFrameWidthHeight(robotol_init.aniUnion, union_zi_top, 0);
		ANI_MAP.draw(robotol_init.aniUnion, 258, 86, union_zi_top, 0, 0);

		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		Tool.drawmenubox1(35, 80, 214, 211, 11, 1, true);
		int i;
		for (i = 0; i < 5; i++) {
			int col = 0x64323232;
			Tool.fillRect(Tool.g1, 48, 103 + i * (29 + 6), 188, 29, col);
		}
		// 各属性框背景
		Tool.drawmenubox1(box_x + 232, box_y + 44, 230, 178, 11, 1, true);

		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 488, box_y + 45, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(), gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 488, box_y + 219
				- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(), gameCanvas.imgRoll_jt_down.getHeight(), 0);
		int line_h = 148;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, box_y + 58, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 74, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 491, box_y + 58 + 74, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 74, 0);

		String[] str_att = {"攻击强度", "穿甲强度", "法术伤害", "防御", "护甲", "法术防御", "回避", "暴击",
				"速度", "物理命中", "法术命中", "魔法回复", "生命回复", "韧性", "格挡", "耐久"
		};

		if (robotol_init.isDragIn(box_x + 245, box_y + 67, 204, 134) == 1) {
			gameCanvas.isScroll = true;
			// The list moves twice the pointer distance while dragging inside the text area.
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y * 2;
		}
		// 鼠标拖拽滚轮
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
			// On release the drag offset becomes the new base, so the next drag continues from
			// here.
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}
		if (robotol_init.isDragIn(box_x + 461, box_y + 49, gameCanvas.imgRoll_bz.getWidth() + 25,
				166) == 1) {// 不按住前的判断
			// The thumb is only grabbed if the press lands within 10 px of it.
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {// 可以拖
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		// 滚动条
		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY) {
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		// Overflow height of the attribute list beyond the 134 px clip: 16 rows of 29 px, 15 gaps
		// of 6 px, so 464 + 90 - 134 = 420.
		int temp_w = str_att.length * 29 + (str_att.length - 1) * 6 - 134;

		if (gameCanvas.isScroll) {
			if (Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				// Once the wheel step rounds to zero, the wheel offset is committed as the base.
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}
		int sx_y = box_y + 67 + gameCanvas.Sx_offY
				- (gameCanvas.hk_offY * temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2));
		// Clamp at the bottom so the last row stays inside the clip, then rewrite both offsets so
		// further dragging starts from the clamped spot.
		if (sx_y < box_y + 67 - temp_w) {
			sx_y = box_y + 67 - temp_w;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) - temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// Clamp at the top edge of the clip, resyncing both offsets the same way.
		if (sx_y > box_y + 67) {
			sx_y = box_y + 67;
			if (temp_w != 0) {
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}

		Tool.g1.setClip(box_x + 245, box_y + 67, 204, 134);
		// 填充背景
		for (i = 0; i < str_att.length; i++) {
			int col = 0x64323232;
			Tool.fillRect(Tool.g1, box_x + 245, sx_y + i * (29 + 6), 204, 29, col);
			Tool.myDrawText(str_att[i], 271, sx_y + 8 + i * (29 + 6), 0xff, 235, 2, 0, 0);
		}

		// Thumb position follows the list: at the top of the list it sits at box_y + 59, at the
		// fully scrolled list it sits one thumb travel lower.
		gameCanvas.roll_hk = box_y + 59 - (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
				* (sx_y - box_y - 67) / temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, box_x + 466, gameCanvas.roll_hk, 0, 0,
				gameCanvas.imgRoll_bz.getWidth(), gameCanvas.imgRoll_bz.getHeight(), 0);
	}

	static void keyPressedVIEW_UNION(int keyCode) {
		switch (keyCode) {
		case -7:// 右软键
			// The right soft key first closes the isW overlay; only a second press leaves the
			// screen.
			if (isW > 0) {
				isW = 0;
			} else {
				jianghuManage.releaseJianghuImage();
				releaseUnionImage();
				robotol_init.goBack();
			}
			robotol_init.cleanPoint();
			break;
		case -6:// 左软键
			// Save the state before the request so its reply can return here.
			robotol_init.saveOldState();
			netDeal.sendAddChenghao2Ol(332, 0);
			break;

		}
	}

	// 修改帮会成员职位
	static void sendUPDATE_LIANMENG_ZHIWEI_OL(int playerID, byte zhiweiID) {
		int msg = 420;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(playerID);
		gameCanvas.writeInt8(zhiweiID);
		netDeal.sendEnd(1, null);
	}

	static void doUPDATE_LIANMENG_ZHIWEI_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		byte currentZhiwei = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
		// The reply is applied to the member at lianmengMemberSel, so the selection must not move
		// while the request is pending.
		LIANMENGMEMBER lm = ((LIANMENGMEMBER) memberVec.elementAt(lianmengMemberSel));
		lm.zhiwei = currentZhiwei;
		robotol_init.goBack();

		gameCanvas.addAutoHintInGame("职位修改成功");
	}

	static void sendUPDATE_LIANMENG_NAME_OL(String lmName, String lmCon) {
		int msg = 421;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentLianmengInfo.lm.index);
		gameCanvas.writeUTF(lmName);
		gameCanvas.writeUTF(lmCon);
		netDeal.sendEnd(1, null);
	}

	static void doUPDATE_LIANMENG_NAME_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		gameCanvas.addLianmengName = null;
		str_lianMeng_content = null;
		gameCanvas.addAutoHintInGame("帮会名修改成功");
		robotol_init.saveOldState();
		// 刷新后返回
		netDeal.sendAddChenghao2Ol(311, gameCanvas.lianmengIndex);
	}

	static void sendSET_LMINFO_OTHER_OL(int buyPercent) {
		int msg = 349;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(currentLianmengInfo.lm.index);
		gameCanvas.writeInt32(buyPercent);
		// The current entry fee and energy values are resent unchanged, so only the tax rate
		// changes.
		gameCanvas.writeInt32(currentLianmengInfo.enterMoney);
		gameCanvas.writeInt32(currentLianmengInfo.enterNengliangkuai);
		netDeal.sendEnd(1, null);
	}

	static void doSET_LMINFO_OTHER_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		currentLianmengInfo.lm.shuilv = Tool.readInt16(genData.saveData, genData.pindex, nt.len);
		robotol_init.goBack();
		gameCanvas.addAutoHintInGame("税率修改成功");
	}

	static void doKICK_LIANMENGMEMBER_OL() {
		// Clear the old list before requesting the first page again after a kick.
		memberVec.removeAllElements();
		robotol_init.saveOldState();
		sendGET_LIANMENGMEMBER_OL(312, currentLianmengInfo.lm.index, -1, -1,
				getLMMemberOnePageCount());
	}

	static void doDEL_LIANMENG_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		String str = Tool.readUTF(genData.saveData, genData.pindex, nt.len);

		gameCanvas.lianmengIndex = -1;
		exitLianmengState();
		gameCanvas.addAutoHintInGame(str);
	}

	static void sendZHUANRANG_LIANMENG_OL(int useID, int playerID) {
		int msg = 422;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID, genData.loginInfo.playerID,
				robotol_init.sessionID);
		gameCanvas.writeInt32(useID);
		gameCanvas.writeInt32(playerID);
		netDeal.sendEnd(1, null);
	}

	static void doZHUANRANG_LIANMENG_OL() {
		gameCanvas.lianmengIndex = -1;
		exitLianmengState();
		gameCanvas.addAutoHintInGame("帮会已转让成功");
	}

	static String str_lianMeng_content;// 输入帮会内容

	static Vector lmjzZYbinArray = new Vector();
	static LMJZ_BIN currentLmJz_bin;// 保存当前选择的战略建筑信息

	static void gotoLianMengJianZhu() {
		robotol_init.currentState = 463;
		// The building list must not be empty here, or elementAt(0) throws.
		currentLmJz_bin = ((LMJZ_BIN) lmjzZYbinArray.elementAt(0));
		jianZhuTypeSel = 0;
		jianZhuSel = 0;
		// These scroll fields are shared with other screens, so they are reset on entry.
		gameCanvas.Sx_offY = 0;
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.roll_hk = 0;
	}

	static int jianZhuTypeSel;
	static int jianZhuSel;

	static void releaseLianMengJianZhu() {
	}

	static int lianmengMemberSel = 0;
	static Vector memberVec = new Vector();

	static LIANMENG_INFO currentLianmengInfo;

}
