/*
 * Holds the local player's team state in static fields and answers control questions from it: when
 * a temporary group list exists and the player is not leader, the player's own character is not
 * the one being steered. Server packets are read field by field from the shared buffer
 * genData.saveData to refresh the flags and the full roster in allTeamMemberVec. The team screen
 * draws that roster and, in the same per-frame draw call, consumes pointer hits, first selecting a
 * row and then opening an action menu built by gotoTermCZlist. initMyTeamInfo resets all of this.
 */
package your.com91;

import java.util.Vector;

public class teamManage {

	/**
	 * Members of the temporary grouping, stored as FRIEND_OBJ_NET_NPC; a non-null value alone
	 * marks the player as grouped for isCanOperateByTeam, isAddMovePosition and
	 * isTeamMemberNotLeader.
	 */
	static T_Vector myTeamVec = null;// 临时组队队员

	/**
	 * Full roster from the last doUPDATE_INTEAM_INFO_OL, replaced as a whole each time; null or
	 * empty makes the team screen show its no-team text.
	 */
	static Vector allTeamMemberVec = null;// 真实队员//

	static boolean isInTrueTeam = false; // 是否在真实队伍中//

	static boolean isInTempTeam = false; // 是否在临时队伍中//

	static boolean isTeamLeader = false; // 是否为队长///

	/**
	 * Character returned by getMyMainMan while the player follows another leader; kept by
	 * initMyTeamInfo(false) and cleared only by initMyTeamInfo(true).
	 */
	static BASEOBJ oldMainMan = null;// 保存组队前的我///

	/**
	 * Highlighted roster row; reset to 0 when the screen opens, and a tap on the already
	 * highlighted row opens its action menu.
	 */
	static int teamMemberSel = 0;

	/**
	 * Yields oldMainMan only while grouped as a non-leader, which is null if it was never stored;
	 * otherwise the live gameCanvas.mainMan.
	 */
	static BASEOBJ getMyMainMan() {
		if (!isCanOperateByTeam()) {
			return oldMainMan;
		} else {
			return gameCanvas.mainMan;
		}
	}

	/**
	 * Returns oldMainMan only when it is set, a temporary group exists and the player is not
	 * leader; every other combination, including a leftover oldMainMan after the group list is
	 * gone, falls back to gameCanvas.mainMan.
	 */
	static BASEOBJ getRealMainMan() {
		if (oldMainMan == null) {
			return gameCanvas.mainMan;
		} else if (myTeamVec != null && isTeamLeader) {
			return gameCanvas.mainMan;
		} else if (myTeamVec != null && oldMainMan != null) {
			return oldMainMan;
		} else {
			return gameCanvas.mainMan;
		}
	}

	/**
	 * Byte result: 1 when playerID matches any member of the temporary group, 0 when it matches
	 * none or when there is no group.
	 */
	static byte isInMyTeam(int playerID) {
		if (myTeamVec != null) {
			/**
			 * 如果有临时组队信息， 则判断哪个是我的人物ID//
			 * */
			int size = T_Vector.vec_getSize(myTeamVec);
			FRIEND_OBJ_NET_NPC np = null;
			for (int i = 0; i < size; i++) {
				np = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(myTeamVec, i);
				if (np.playerID == playerID) {
					return 1;
				}
			}
		}
		return 0;
	}

	/**
	 * True if either server flag is set or a temporary group list exists, so a leftover list
	 * counts even after both flags are cleared.
	 */
	static boolean isHaveTeam() {
		if (isInTempTeam || isInTrueTeam || teamManage.myTeamVec != null) {
			return true;
		} else {
			return false;
		}
	}

	static boolean isTeamMemberNotLeader() {
		if (teamManage.myTeamVec != null && !teamManage.isTeamLeader) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when walking alone or following; false only for a grouped leader. Differs from
	 * isCanOperateByTeam: alone both are true, a follower gets true here but false there, a leader
	 * the reverse.
	 */
	static boolean isAddMovePosition() {
		/**
		 * 1 自己走 2 自己是队员跟着人走。 3 自己是队长带着人走//
		 * */
		if (teamManage.myTeamVec == null || !teamManage.isTeamLeader) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same linear playerID search as isInMyTeam but over any given list; a null list returns
	 * false, and every element must be a FRIEND_OBJ_NET_NPC or the cast throws.
	 */
	static boolean isInNpcTeam(T_Vector team, int playerID) {
		if (team == null) {
			return false;
		}
		int size = T_Vector.vec_getSize(team);
		FRIEND_OBJ_NET_NPC nnn;
		for (int i = 0; i < size; i++) {
			nnn = (FRIEND_OBJ_NET_NPC) T_Vector.vec_elementAt(team, i);
			if (nnn.playerID == playerID) {
				return true;

			}
		}
		return false;
	}

	/**
	 * False in one case only: a temporary group exists and the player is not its leader;
	 * getMyMainMan relies on this to choose oldMainMan.
	 */
	static boolean isCanOperateByTeam() {
		/**
		 * 1 自己走 2 自己是队员跟着人走。 3 自己是队长带着人走//
		 * */
		if (teamManage.myTeamVec == null || teamManage.isTeamLeader) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hands the group's elements to netDeal.releaseNetNpcVecElements before dropping the list,
	 * then clears the roster and all three flags; pass true to also forget oldMainMan.
	 */
	static void initMyTeamInfo(boolean initOldMan) {
		if (myTeamVec != null) {
			netDeal.releaseNetNpcVecElements(myTeamVec);
			myTeamVec = null;
		}
		myTeamVec = null;

		allTeamMemberVec = null;
		isInTrueTeam = false; // 是否在真实队伍中//
		isInTempTeam = false;// 是否在临时队伍中//
		isTeamLeader = false;// 是否为队长///

		if (initOldMan) {
			oldMainMan = null;
		}
	}

	/**
	 * Decodes a roster record from genData.saveData bounded by nt.len: a status byte, where 0 ends
	 * with an empty list, then a count byte and that many member blocks. Always returns a non-null
	 * Vector. Fields must be read in exactly this order, since reading one too many or too few
	 * shifts every later value. Example: bytes 1, 2 followed by two member blocks give a
	 * two-element Vector.
	 */
	static Vector readTeamMemberBinVec(NET_DATA nt) {
		Vector vec = new Vector();

		int size = 0;
		byte rt = Tool
				.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 0) {

			return vec;
		}
		size = Tool.readInt8(genData.saveData, genData.pindex,
				nt.len);

		for (int i = 0; i < size; i++) {
			// ////////////////////////////创建玩家信息////////////////////////////
			FRIEND_OBJ_NET_NPC np = new FRIEND_OBJ_NET_NPC();
			np.userID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.playerID = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.name = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
			np.sex = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);

			np.isOn = Tool
					.readInt8(genData.saveData, genData.pindex, nt.len);

			np.menpaiFumenpaiName = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);
			np.level = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.currentHp = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.currentMp = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.maxHp = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);
			np.maxMp = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);

			// The two team flags become booleans, while isLeader stays a byte that gotoTermCZlist
			// compares with 1.
			np.isInTrueTeam = Tool
					.getByteToBoolean(Tool.readInt8(
							genData.saveData,
							genData.pindex, nt.len));
			np.isInTempTeam = Tool
					.getByteToBoolean(Tool.readInt8(
							genData.saveData,
							genData.pindex, nt.len));
			np.isLeader = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
			np.menpaiID = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);

			vec.addElement(np);

		}

		return vec;
	}

	/**
	 * Reads one UTF hint string after netDeal.receiveInit, unwinds screens with goBackAll(20) and
	 * shows the hint; it changes no team fields itself.
	 */
	static void doCHANGE_LEADER_TEAM_XD_OL(NET_DATA nt) {
		// //接受代码//
		netDeal.receiveInit(nt);

		String hitnStr = Tool.readUTF(genData.saveData,
				genData.pindex, nt.len);

		gameCanvas.goBackAll(20);

		gameCanvas.addAutoHintInGame(hitnStr);
	}

	/**
	 * Same packet shape and handling as doCHANGE_LEADER_TEAM_XD_OL: one hint string, screens
	 * unwound, hint shown, no team fields touched.
	 */
	static void doLEAVE_TEAM_XD_OL(NET_DATA nt) {
		// //接受代码//
		netDeal.receiveInit(nt);

		String hitnStr = Tool.readUTF(genData.saveData,
				genData.pindex, nt.len);

		gameCanvas.goBackAll(20);

		gameCanvas.addAutoHintInGame(hitnStr);
	}

	/**
	 * Reads three flag bytes in the order true team, temporary team, leader, each true only when
	 * exactly 1, then the roster via readTeamMemberBinVec reading on from the same buffer; the
	 * front UI is redrawn only when gameCanvas.taskOrTerm is 1.
	 */
	static void doUPDATE_INTEAM_INFO_OL(NET_DATA nt) {
		// ///////////////更新状态信息///////
		netDeal.receiveInit(nt);
		byte rt = Tool
				.readInt8(genData.saveData, genData.pindex, nt.len);
		if (rt == 1) {
			isInTrueTeam = true;
		} else {
			isInTrueTeam = false;
		}

		if (Tool.readInt8(genData.saveData, genData.pindex,
				nt.len) == 1) {
			isInTempTeam = true;
		} else {
			isInTempTeam = false;
		}

		if (Tool.readInt8(genData.saveData, genData.pindex,
				nt.len) == 1) {
			isTeamLeader = true;
		} else {
			isTeamLeader = false;
		}

		allTeamMemberVec = teamManage.readTeamMemberBinVec(nt);
		if (gameCanvas.taskOrTerm == 1) {
			frontUi.drawFrontUi();
		}
	}

	// ////////////////查看term组队界面//////////////////////

	static void gotoVIEW_MYTEAMMEMBER_XD_STATE() {
		// Opens the team screen: remembers the current canvas, resets the selection, loads
		// team.ani into otherUiModule.aniTeam, and saves the old state before switching to state
		// 625.
		gameShowManage.saveLastCanvas();

		teamMemberSel = 0;

		otherUiModule.aniTeam = ANI_MAP.loadAni(
				otherUiModule.aniTeam, "team.ani");

		robotol_init.saveOldState();
		robotol_init.currentState = 625;
	}

	static void releaseVIEW_MYTEAMMEMBER_XD_STATE() {

	}

	/**
	 * Only key code -7 is handled; it runs the release hook and returns with
	 * robotol_init.goBack().
	 */
	static void keyPressedVIEW_MYTEAMMEMBER_XD_STATE(int keyCode) {
		switch (keyCode) {

		case -7:
			releaseVIEW_MYTEAMMEMBER_XD_STATE();
			robotol_init.goBack();

			break;
		}

	}

	/**
	 * Draws the team box and handles taps in the same pass. The 310 by 186 box is centered, e.g.
	 * box_x = (480 - 310) / 2 = 85 on a 480-wide screen. Taps are tested in order: top-left
	 * button, close icon, then rows; each hit is consumed with cleanPoint, and a hit on an earlier
	 * target skips drawing everything after it for that frame.
	 */
	static void drawVIEW_MYTEAMMEMBER_XD_STATE() {

		int box_w = 310;
		int box_h = 186;

		final int box_x = (Tool.getScreenWidth() - box_w) / 2;
		final int box_y = (Tool.getScreenHeight() - box_h) / 2;

		Tool.drawSmallBox(box_x, box_y, box_w, box_h, 0);// 小的背景框//

		int[] off = ANI_MAP.getFrameWidthHeight(
				gameCanvas.ani_select_luang, 4, 0);
		ANI_MAP.draw(gameCanvas.ani_select_luang, box_x + 17,
				box_y + 13, 4, 0, 0);
		GameFont.drawString(
				Tool.g1,
				gameCanvas.zhenfaStr,
				box_x
						+ 17
						+ (off[0] - GameFont.stringWidth(gameCanvas.zhenfaStr))
						/ 2, box_y + 13 + (off[1] - GameFont.getHeight()) / 2,
				0xffffff);

		// The top-left button leaves the screen via keyPressed2(-7), saves state and sends message
		// 569 through netDeal.
		if (robotol_init.isPointIn(box_x + 17, box_y + 13, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			robotol_init.keyPressed2(-7);
			robotol_init.saveOldState();

			netDeal.sendAMessage(569);// 发送点击事件//

			robotol_init.cleanPoint();
		} else {

			// 队伍界面///
			off = ANI_MAP.getFrameWidthHeight(
					otherUiModule.aniTeam, 7, 0);
			ANI_MAP.draw(otherUiModule.aniTeam,
					(box_w - off[0]) / 2 + box_x, box_y + 14, 7, 0, 0);

			Tool.tby_drawpicFlip(
					gameCanvas.imgSmallPack_X,
					box_x + box_w - 10 - gameCanvas.imgSmallPack_X.getWidth(),
					box_y + 10, gameCanvas.imgSmallPack_X.getWidth(),
					gameCanvas.imgSmallPack_X.getHeight(), 0, 0, 0,
					Tool.MAKERGB(255, 0, 255));

			// The close hit area starts at the icon's x but is 10 pixels wider and taller and
			// begins at box_y, so it reaches the box's right and top edges.
			if (robotol_init
					.isPointIn(
							box_x + box_w - 10
									- gameCanvas.imgSmallPack_X.getWidth(),
							box_y,
							gameCanvas.imgSmallPack_X.getWidth() + 10,
							gameCanvas.imgSmallPack_X.getHeight() + 10) == 1) {
				soundManage.playHisMusic();
				robotol_init.keyPressed2(-7);

				robotol_init.cleanPoint();
			} else {
				int size = 0;
				if (teamManage.allTeamMemberVec != null) {
					size = teamManage.allTeamMemberVec.size();
				}
				// With no roster, centered text says there is no team at present.
				if (size == 0) {

					String str = "目前没有组队";
					int strWidth = Game.gg.getFont().stringWidth(str);
					int strHeight = Game.gg.getFont().getHeight();
					int sx = box_x + (box_w - strWidth) / 2;
					int sy = box_y + (box_h - strHeight) / 2;
					int col = 0xffffff;
					GameFont.drawString(Tool.g1, str, sx,sy, col);
				} else {
					int memberID;
					FRIEND_OBJ_NET_NPC one;
					int off_x;
					// Rows are 26 pixels apart from box_y + 42, so row 2 sits at box_y + 94; the
					// selected row uses frame 9 and color 0xe3ffb3 instead of frame 8 and white.
					for (int i = 0; i < size; i++) {
						int backID = 8;
						int col = 0xffffff;
						one = (FRIEND_OBJ_NET_NPC) teamManage.allTeamMemberVec
								.elementAt(i);
						if (teamManage.teamMemberSel == i) {
							backID = 9;
							col = 0xe3ffb3;
						}

						off = ANI_MAP.getFrameWidthHeight(
								otherUiModule.aniTeam, backID, 0);
						ANI_MAP.draw(otherUiModule.aniTeam,
								(box_w - off[0]) / 2 + box_x, box_y + 42
										+ i * 26, backID, 0, 0);

						// Frame 5 marks the first row and frame 6 every later row.
						memberID = 5;
						if (i > 0) {
							memberID = 6;
						}
						ANI_MAP.draw(otherUiModule.aniTeam, box_x + 20, box_y
								+ 44 + i * 26, memberID, 0, 0);
						GameFont.drawString(
								Tool.g1,
								one.name,
								box_x + 60,
								box_y + 42 + (off[1] - GameFont.getHeight())
										/ 2 + i * 26, col);
						

						// Frame menpaiID + 1 is drawn, centered vertically on the row frame's
						// height.
						int[] off1 = ANI_MAP.getFrameWidthHeight(otherUiModule.aniTeam, one.menpaiID + 1, 0);
						ANI_MAP.draw(otherUiModule.aniTeam, box_x + 137, box_y
								+ 42 + (off[1] - off1[1]) / 2 + i * 26,
								one.menpaiID + 1, 0, 0);
						
						GameFont.drawString(
								Tool.g1,
								"等级",
								box_x + 172,
								box_y + 42 + (off[1] - GameFont.getHeight())
										/ 2 + i * 26, 0xdcab00);
						// Levels above 99 start 8 pixels further left so the third digit fits.
						off_x = 208;
						if (one.level > 99) {
							off_x = 200;
						}
						GameFont.drawString(
								Tool.g1,
								one.level + "",
								box_x + off_x,
								box_y + 42 + (off[1] - GameFont.getHeight())
										/ 2 + i * 26, col);

						// A first tap on a row only moves the highlight; a tap on the highlighted
						// row opens that member's action menu.
						if (robotol_init.isPointIn((box_w - off[0]) / 2 + box_x,
								box_y + 42 + i * 26, off[0], off[1]) == 1) {
							soundManage.playHisMusic();
							if (teamManage.teamMemberSel != i) {
								teamManage.teamMemberSel = i;
							} else {
								gotoTermCZlist(one);
							}
							robotol_init.cleanPoint();
						}
					}

				}
			}

		}

	}

	/**
	 * Copies the member's IDs, name and sex into ncpOperateMenu for the chosen action, builds the
	 * label list, copies it into otherUiModule.HintList and switches to state 312 after saving the
	 * old state.
	 */
	static void gotoTermCZlist(FRIEND_OBJ_NET_NPC one) {
		gameShowManage.saveLastCanvas();
		ncpOperateMenu.operateUserID = one.userID;
		ncpOperateMenu.operatePlayerID = one.playerID;
		ncpOperateMenu.operateName = one.name;
		ncpOperateMenu.operateSex = one.sex;
		Vector TermCZlistArray = new Vector();

		// The own row is found by matching playerID with the logged-in player; its labels come
		// from that row's flags, each flag appending its own pair without merging repeats.
		if (one.playerID == genData.loginInfo.playerID) {/// 自己//

			if (one.isInTrueTeam) {
				TermCZlistArray.addElement("暂离队伍");
				TermCZlistArray.addElement("退出队伍");
			}

			if (one.isInTempTeam) {
				TermCZlistArray.addElement("回归队伍");
				TermCZlistArray.addElement("退出队伍");
			}
			if (one.isLeader == 1) {
				TermCZlistArray.addElement("召回队员");
				TermCZlistArray.addElement("解散队伍");
			}
		} else {
			// For another member, a leader gets recall (only if that member is in a temporary
			// team), change leader, kick and disband; the view, add-friend, chat and mail labels
			// follow for everyone, so a non-leader sees exactly four.
			if (teamManage.isTeamLeader) {
				if (one.isInTempTeam) {
					TermCZlistArray.addElement("召回队员");
				}
				TermCZlistArray.addElement("更换队长");
				TermCZlistArray.addElement("踢出队伍");

				TermCZlistArray.addElement("解散队伍");
			}
			TermCZlistArray.addElement("查看人物");

			TermCZlistArray.addElement("加为好友");
			TermCZlistArray.addElement("聊天");
			TermCZlistArray.addElement("写邮件");

		}

		otherUiModule.HintList = new String[TermCZlistArray.size()];
		for (int i = 0; i < TermCZlistArray.size(); i++) {
			otherUiModule.HintList[i] = (String) TermCZlistArray.elementAt(i);
		}

		robotol_init.saveOldState();
		robotol_init.currentState = 312;

	}

	/**
	 * Returns the given array unchanged when applying is not allowed; otherwise a new array one
	 * longer with the apply label last, e.g. three entries become four with it at index 3, leaving
	 * the input untouched.
	 */
	static String[] getAppleInTeamMenuArray(String[] strArray,
			FRIEND_OBJ_NET_NPC otherPlayer) {
		String retStr[] = strArray;
		if (teamManage.isCanApplyInTeam(otherPlayer)) {
			String sArray[] = new String[retStr.length + 1];
			for (int i = 0; i < retStr.length; i++) {
				sArray[i] = retStr[i];
			}
			sArray[sArray.length - 1] = "申请入队";
			retStr = sArray;
		}
		return retStr;
	}

	/**
	 * Applying is allowed only while the local player is in neither a true nor a temporary team.
	 */
	static boolean isCanApplyInTeam(FRIEND_OBJ_NET_NPC otherPlayer) {
		if (teamManage.isInTempTeam || teamManage.isInTrueTeam) {
			return false;
		}

		return true;
	}
}
