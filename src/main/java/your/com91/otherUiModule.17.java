package your.com91;

/**
* 文件名称：otherUiModule.java 摘要：其他各种Ui状态的显示及处理
*/

public class otherUiModule {

	// 查阅成就的界面选择
	static int achieveSel;

	// 雇佣随从的显示动画
	static ANI_MAP ani_solder;

	static void drawNpcChengJiu() {
		try
		{

			// 确定操作菜单的长宽
			int box_x = 23, box_y = 68, box_w = 488, box_h = 232;
			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);

			// 上箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 252, box_y + 11, 0, 0,
					gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);

			// 下箭头
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 252, box_y + 11 + 210
					- gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(),
					gameCanvas.imgRoll_jt_down.getHeight(), 0);

			// 滚动条的绘制
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 255,
					box_y + 11 + 15, 0,
					0, gameCanvas.imgRoll_line.getWidth(),
					gameCanvas.imgRoll_line.getHeight(), 0);
			// 菜单框的绘制
			Tool.drawmenubox1(35, box_y + 11, 214, 211, 11, 1, true);
			Tool.drawmenubox1(269, box_y + 11, 230, 177, 11, 1, true);

			int count = gameCanvas.achieveVec.size();
			int ontPageCount = 5;// 每页的成就数量

			// 屏幕上滑动滑块的定位.如果鼠标点击或者滚动条选中，则进行计算出滚动屏幕的位置
			if (robotol_init.isDragIn(48, 102,
					48 + 140, 102 + 67) == 1) {
				gameCanvas.isScroll = true;
				// Dragging the list moves it by twice the pointer offset; the follower list moves
				// by the offset alone.
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y
						+ 2 * robotol_init.mouse_off_y;
			}

			// 界面滚动的释放后回到原位置
			if (!robotol_init.isPointDown
					&& gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;

			// 进行滚动条的计算
			if (robotol_init.isDragIn(250, 85,
					gameCanvas.imgRoll_bz.getWidth() + 25, gameCanvas.imgRoll_line
							.getHeight()
							- 2 + 20) == 1) {
				if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
						&& robotol_init.mouse_init_y < gameCanvas.roll_hk
								+ gameCanvas.imgRoll_bz.getHeight() + 10)
					gameCanvas.isRoll = true;
				if (gameCanvas.isRoll)
				{
					gameCanvas.hk_offY = gameCanvas.hk_text_y
							+ robotol_init.mouse_off_y;
				}
			}

			// A zero initial pointer y is treated as no press and drops the thumb grab.
			if (robotol_init.mouse_init_y == 0)
				gameCanvas.isRoll = false;

			if (!robotol_init.isPointDown
					&& gameCanvas.hk_text_y != gameCanvas.hk_offY)
				gameCanvas.hk_text_y = gameCanvas.hk_offY;

			int temp_w = 0;
			if (count > ontPageCount)
			{
				// Content height beyond the visible area: rows sit 35 apart (29 high plus a 6 gap)
				// and the clip is 169 high. With 6 achievements, 6*29 + 5*6 - 169 = 35 pixels can
				// scroll; with 5 or fewer it stays 0 and nothing scrolls.
				temp_w = count * 29 + (count - 1) * 6 - 169;
			}

			if (gameCanvas.isScroll)
			{
				if (Game.off_h != 0)
				{
					// Leftover swipe speed keeps scrolling by a fifth of it per frame.
					gameCanvas.Sx_offY += Game.off_h / 5;
					// Integer division makes this true whenever |off_h| is under 5, so a slow
					// swipe commits the position at once.
					if (Tool.ABS(Game.off_h / 5) <= 0)
					{
						gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
					}
				}
			}

			// The list top combines the finger-drag offset with the scrollbar thumb offset, scaled
			// from the thumb track length up to the scrollable height temp_w.
			int sx_y = gameCanvas.Sx_offY + 102
					- gameCanvas.hk_offY
					* temp_w
					/ (gameCanvas.imgRoll_line.getHeight()
							- gameCanvas.imgRoll_bz.getHeight() - 2);

			// Bottom clamp. Reaching it also asks for the next achievement page; the request
			// carries the page number as it was before the increment.
			if (sx_y < 102 - temp_w)
			{
				sx_y = 102 - temp_w;
				// 滚到底部时请求下一页成就
				if(gameCanvas.achieve_currentPage<gameCanvas.achieve_maxPage-1) {
					gameCanvas.achieve_currentPage++;
					netDeal.sendGetChengJiuListOl(gameCanvas.achieve_currentPage-1, genData.loginInfo.userID, genData.loginInfo.playerID);
				}
				if (count <= ontPageCount)
				{
					gameCanvas.Sx_offY = 0;
					gameCanvas.hk_offY = 0;
				}
				if (temp_w != 0)
				{
					// Rewrite both offsets so the drag and thumb values describe the clamped
					// position; otherwise the next frame would jump back past the limit.
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							- temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
							* (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
			// Top clamp; box_y + 34 is 102, the same top edge used above.
			if (sx_y > 102)
			{
				sx_y = box_y + 34;
				if (temp_w != 0)
				{
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY
							* (gameCanvas.imgRoll_line.getHeight()
									- gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}

			// 设置裁剪区域
			Tool.g1.setClip(48, 102, 188, 169);
			// 绘制查看成就
			for (int i = 0; i < count; i++)
			{
				Achieve ach = (Achieve) gameCanvas.achieveVec.elementAt(i);

				int col = 0x64323232;
				Tool.fillRect(Tool.g1, 48, i * 35 + sx_y, 188,
						29, col);
				String str1 = ach.achieve_title_name;

				Tool.myDrawText(str1, 48 + 16, sx_y + 12 + i * 35,
						255, 235, 2, 0, 0);

				// A tap selects that achievement; cleanPoint stops the same tap being seen again
				// by the rest of this frame.
				if (robotol_init.isPointIn(48, i * 35
						+ sx_y, 188, 29) == 1)
				{
					soundManage.playHisMusic();
					achieveSel = i;
					robotol_init.cleanPoint();
				}
			}
			if (count == 0)
			{
				Tool.myDrawText("暂无成就", 48 + 16, sx_y + 12,
						255, 235,
						2, 0, 0);
			}

			if (count > ontPageCount)
			{

				// The thumb moves down as sx_y falls below 102. temp_w is at least 35 here because
				// count > 5, so the division cannot hit zero.
				gameCanvas.roll_hk = 95
						- (gameCanvas.imgRoll_line.getHeight()
								- gameCanvas.imgRoll_bz.getHeight() - 2)
						* (sx_y - box_y - 34) / temp_w;

				Tool.tby_drawpic(gameCanvas.imgRoll_bz, 253,
						gameCanvas.roll_hk, 0, 0,
						gameCanvas.imgRoll_bz.getWidth(),
						gameCanvas.imgRoll_bz.getHeight(), 0);
			}

			int col = 0x64323232;

			Tool.fillRect(Tool.g1, 342, 261, 84, 28, col);

			String strButton = "领取成就";
			// The claim button only reacts when there is at least one achievement, and it forwards
			// the tap as key -5.
			if ((count > 0)
					&& (robotol_init.isPointIn(342, 261,
							84, 28) == 1))
			{
				soundManage.playHisMusic();
				robotol_init.keyreleased(-5);
				robotol_init.cleanPoint();
			}

			Tool.myDrawText(
					strButton,
					(342 + (84 - GameFont.stringWidth(strButton)) / 2),
					(261 + (28 - GameFont.getHeight()) / 2),
					255, 235, 2, 0, 0);
		} catch (Exception e)
		{
			// Any exception ends drawing for this frame only; the next frame starts over.
			e.printStackTrace();
		}
	}

	/**
	 * The array must hold at least one entry, because the draw method reads element footMenSel,
	 * reset here to 0.
	 */
	static void gotoViewSoldier(final FRIEND_OBJ_NET_NPC[] fma) {
		gameCanvas.footMenArray = fma;
		gameCanvas.footMenSel = 0;
		ani_solder = ANI_MAP.loadAni(ani_solder, "solder.ani");
		gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
		robotol_init.currentState = 465;
	}

	static void drawVIEW_SOLDER_STATE() {
		gameCanvas.paintGcNormalState();


		// 绘制NPC界面框
		int x = (Tool.getScreenWidth() - 270) / 2;
		int y = (Tool.getScreenHeight() - 269) / 2;
		int w = 270, h = 269;

		Tool.drawNpcKuang(x, y, w, h, null, true,
				true);

		// 绘制随从坐着的动画
		int[] off = ANI_MAP.getFrameWidthHeight(ani_solder, 0, 0);
		ANI_MAP.draw(ani_solder, x + (w - off[0]) / 2, y + 8, 0, 0, 0);

		// 方框
		int strWidth = 250, text_h = 97;
		Tool.myDrawRect(x + 10, y + 42, strWidth, text_h, 52, 62, 66);

		Tool.g1.setColor(0);
		Tool.g1.drawRect(x + 10 - 2, y + 42 - 2, strWidth + 3, text_h + 3);

		// 绘制随从的打坐的动作
		FRIEND_OBJ_NET_NPC one = gameCanvas.footMenArray[gameCanvas.footMenSel];
		ANI_MAP ani;
		int actID = 0;
		// Model-path followers cache their part ID array on manTypeObj for the draw call below.
		// Other followers keep actID 0 and whatever array they already have.
		if (modleDo.isModlePath(one.manTypeObj.srcPath))
		{
			if (one.manTypeObj.modleIDArray == null)
			{
				one.manTypeObj.modleIDArray = modleDo.getModleObjIDArray(one.manTypeObj.srcPath);
			}
			String aniModlePath = modleDo.getModleAniPath(one.manTypeObj.srcPath);
			ani = modleDo.getModleAni(aniModlePath);
			int[] modleIDArray = modleDo.getModleObjIDArray(one.manTypeObj.srcPath);
			actID = modleDo.getBaseObjActID(modleIDArray, 0);
		} else
		{
			ani = gameCanvas.getAniByMAPMANOBJ(one.manTypeObj, (byte) 1);
		}
		// updateFrame modulo the action's frame count loops the sitting animation.
		ANI_MAP.drawModleAni(ani, x + 60, y + 42 + 80, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(ani, actID), 0, one.manTypeObj.modleIDArray);

		// 绘制需要的信息

		// 信息文字
		ANI_MAP.draw(ani_solder, x + 137, y + 55, 1, 0, 0);
		ANI_MAP.draw(ani_solder, x + 137, y + 80, 2, 0, 0);
		for (int i = 0; i < 2; i++)
			ANI_MAP.draw(ani_solder, x + 189, y + 52 + i * 25, 3, 0,
					0);
		ANI_MAP.draw(ani_solder, x + 128, y + 111, 4, 0, 0);

		off = ANI_MAP.getFrameWidthHeight(ani_solder, 3, 0);
		String timeStr = one.maxMin + "分钟";
		GameFont.drawString(Tool.g1, timeStr, x + 189
				+ (off[0] - GameFont.stringWidth(timeStr)) / 2, y + 52
				+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		// Shows how many more hires remain.
		String numStr = "" + (one.maxGuyong - one.currentGuyong);
		GameFont.drawString(Tool.g1, numStr, x + 189
				+ (off[0] - GameFont.stringWidth(numStr)) / 2, y + 52 + 25
				+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);

		off = ANI_MAP.getFrameWidthHeight(ani_solder, 4, 0);
		String itemName;
		// The cost line shows the needed item first, else a money price, else free.
		if (one.needItemID != -1)
		{
			itemName = ITEM.getItemName(null, one.needItemID) + "x"
					+ one.needItemCount;
			GameFont.drawString(Tool.g1, itemName, x + 128
					+ (off[0] - GameFont.stringWidth(itemName)) / 2, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		} else if (one.costMoney > 0)
		{
			ANI_MAP.draw(gameCanvas.aniMoney, x + 153, y + 107, 4,
					0, 0);
			itemName = "" + one.costMoney;
			GameFont.drawString(Tool.g1, itemName, x + 185, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		} else
		{
			itemName = "免费";
			GameFont.drawString(Tool.g1, itemName, x + 128
					+ (off[0] - GameFont.stringWidth(itemName)) / 2, y + 111
					+ (off[1] - GameFont.getHeight()) / 2, 0xFFFFFF);
		}

		// 随从列表显示选择
		int list_w = 240, list_h = 105;
		int list_x = x + 15, list_y = y + 42 + text_h + 7;
		Tool.drawmenubox1(list_x, list_y, list_w, list_h, 11, 1, true);

		int count = gameCanvas.footMenArray.length;
		int onePageCount = 3;// 每页的显示随从数量
		// 先显示上下箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, list_x + list_w - 18,
				list_y + 10, 0, 0, gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);

		// 下箭头
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, list_x + list_w - 18,
				list_y + list_h - 10 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);

		// 滚动条的绘制
		int line_h = 85 - gameCanvas.imgRoll_jt_up.getHeight() * 2 - 4;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, list_x + list_w - 15, list_y
				+ 10 + gameCanvas.imgRoll_jt_up.getHeight() + 2, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), line_h / 2, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, list_x + list_w - 15, list_y
				+ 10 + gameCanvas.imgRoll_jt_up.getHeight() + 2 + line_h / 2, 0,
				line_h / 2, gameCanvas.imgRoll_line.getWidth(), line_h / 2, 0);

		// 屏幕上滑动滑块的定位.如果鼠标点击或者滚动条选中，则进行计算出滚动屏幕的位置
		if (robotol_init.isDragIn(list_x, list_y + 9, 220, 87) == 1)
		{
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y + robotol_init.mouse_off_y;
		}

		// 界面滚动的释放后回到原位置
		if (!robotol_init.isPointDown && gameCanvas.Sx_text_y != gameCanvas.Sx_offY)
		{
			gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
		}

		// 进行滚动条的计算
		if (robotol_init
				.isDragIn(
						list_x + list_w - 17 - 5,
						list_y + 10 + gameCanvas.imgRoll_jt_up.getHeight() + 3 - 10,
						gameCanvas.imgRoll_bz.getWidth()
						+ 25,
						line_h
								- 2 + 20) == 1)
		{
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10)
			{
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll)
			{
				gameCanvas.hk_offY = gameCanvas.hk_text_y + robotol_init.mouse_off_y;
			}
		}

		if (robotol_init.mouse_init_y == 0)
		{
			gameCanvas.isRoll = false;
		}

		if (!robotol_init.isPointDown && gameCanvas.hk_text_y != gameCanvas.hk_offY)
		{
			gameCanvas.hk_text_y = gameCanvas.hk_offY;
		}

		int temp_w = 0;
		if (count > onePageCount)
		{
			// Rows sit 29 apart (25 plus a 4 gap) in an 87-high clip. With 4 followers, 4*25 + 3*4
			// - 87 = 25 pixels can scroll.
			temp_w = count * 25 + (count - 1) * 4 - 87;
		}

		if (gameCanvas.isScroll)
		{
			if (Game.off_h != 0)
			{
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0)
				{
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
		}

		int sx_y = list_y + 9 + gameCanvas.Sx_offY - gameCanvas.hk_offY * temp_w
				/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);

		if (sx_y < list_y + 9 - temp_w)
		{
			sx_y = list_y + 9 - temp_w;

			if (count <= onePageCount)
			{
				gameCanvas.Sx_offY = 0;
				gameCanvas.hk_offY = 0;
			}

			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						- temp_w;
				gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						/ temp_w;
			}

		}
		if (sx_y > list_y + 9)
		{
			sx_y = list_y + 9;
			if (temp_w != 0)
			{
				gameCanvas.Sx_text_y = gameCanvas.hk_offY * temp_w
						/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY = gameCanvas.Sx_offY
						* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2) / temp_w;
			}
		}
		// 设置裁剪区域
		Tool.g1.setClip(list_x, list_y + 9, 220, 87);
		// 绘制查看随从列表
		for (int i = 0; i < count; i++)
		{
			one = gameCanvas.footMenArray[i];
			int col = 0x64323232;
			if (i == gameCanvas.footMenSel)
			{
				col = 0x64FF0000;
			}

			Tool.fillRect(Tool.g1, list_x + 9, sx_y + 0 + i * 29, 225 - 18, 25,
					col);

			String str = one.name + " 等级:" + one.level;
			Tool.myDrawText(str, list_x + 9 + 2, sx_y + 0 + i * 29
					+ (25 - GameFont.getHeight()) / 2, 255, 235,
					2, 0, 0);

			if (robotol_init
					.isPointIn(
							list_x + 9,
							sx_y + 0 + i * 29,
							225 - 18, 25) == 1)
			{
				soundManage.playHisMusic();
				// 第一次点击选中，再次点击确认
				if(gameCanvas.footMenSel != i){
					gameCanvas.footMenSel = i;
				}else{
					robotol_init.keyPressed2(-5);
				}
				robotol_init.cleanPoint();
			}
		}

		// 绘制滚动条头
		if (count > onePageCount)
		{
			gameCanvas.roll_hk = list_y + 10 + gameCanvas.imgRoll_jt_up.getHeight()
					+ 3
					- (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
					* (sx_y - (list_y + 9)) / temp_w;

			Tool.tby_drawpic(gameCanvas.imgRoll_bz, list_x + list_w - 17,
					gameCanvas.roll_hk, 0, 0,
					gameCanvas.imgRoll_bz.getWidth(),
					gameCanvas.imgRoll_bz.getHeight(), 0);
		}
	}

	/**
	 * -7 frees the animations loaded by gotoViewSoldier and returns to state 20; -5 goes on to
	 * hiring.
	 */
	static void keyPressedVIEW_SOLDER_STATE(int key) {
		switch (key) {
			case -7:
				ANI_MAP.release(ani_solder);
				ani_solder = null;
				ANI_MAP.release(gameCanvas.aniMoney);
				gameCanvas.aniMoney = null;
				robotol_init.currentState = 20;
				break;
			case -5:
				gameCanvas.doSelectedInformation("雇佣");
				break;
		}
	}

	//状态信息中的NPC任务的初始化
	static void initNpcTask(byte isAllClean)
	{
		// Animations load only while aniNetNpcNormal is null, so the task tab and mainMenu.cT
		// reset only on that first load. releaseNpcTask nulls them, so the next call reloads.
		if(gameCanvas.aniNetNpcNormal == null)
		{
			gameCanvas.aniNetNpcNormal = ANI_MAP.loadAni(gameCanvas.aniNetNpcNormal, "state.ani");
			gameCanvas.aniTaskIcon[0] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[0], "task1.ani");
			gameCanvas.aniTaskIcon[1] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[1], "task2.ani");
			gameCanvas.aniTaskIcon[2] = ANI_MAP.loadAni(gameCanvas.aniTaskIcon[2], "task3.ani");


			gameCanvas.taskTypeSel = 0;
			mainMenu.cT = 0;
		}
		if (isAllClean == 1) {
			cleanRK();
		} else {
			cleanRK1();
		}
	}

	/**
	 * Every released animation is nulled, so initNpcTask sees null and loads it again.
	 */
	static void releaseNpcTask()
	{
		ANI_MAP.release(gameCanvas.aniNetNpcNormal);
		gameCanvas.aniNetNpcNormal = null;
		for(int i = 0; i < gameCanvas.aniTaskIcon.length; i++)
		{
			ANI_MAP.release(gameCanvas.aniTaskIcon[i]);
			gameCanvas.aniTaskIcon[i] = null;
		}
	}

}
