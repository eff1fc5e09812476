/*
 * Static state and routines behind the big world map screen, all sharing the static fields below.
 * gotoBigMap resets that state and loads the map art. Key handling then scrolls the view or asks
 * to confirm travel to the selected place, and paintBigWorldMap draws the map and turns taps into
 * jump requests. For auto travel, updateFrameBigWorld queues place indices from
 * gameCanvas.bigWorldPath; drawFindLoad pops them one at a time and steers toward each.
 * gotoNowPlace or exitWorldBigMap end the visit and release the resources.
 */
package your.com91;


public class bigWorldMap {
	/**
	 * Set to the starting place index by gotoBigMap.
	 */
	static int viaPlace = -1;
	static Image imgMapPoint = null;
	static Image imgMapLoad = null;
	static short focusXBg;
	static short focusYBg;
	/**
	 * Used by accualte as the visible width and height when limiting the scroll offsets.
	 */
	static int maxBGHeight;
	static int maxBGWidth;
	static short nextXBg;
	static short nextYBg;
	static short oldDirectionBg;
	static short oldStateBg;
	static int planeActionID;
	/**
	 * Last movement mode: 1 up, 2 down, 3 left, 4 right from keys or youhuadir; 5 is a special
	 * mode that youhuadir never overwrites and that gates travel confirmation; gotoBigMap resets
	 * it to 0.
	 */
	static short tby_mapcantrol;
	/**
	 * Extent of the laid-out place grid; youhuamappos enlarges these when a neighbour is placed
	 * beyond them.
	 */
	static short widthBg = 240;
	static short heightBg = 320;
	/**
	 * 1 while a queued auto path is being followed; startBigMapAutoMove sets it, and reaching the
	 * target or cancelling clears it.
	 */
	static byte isFindLoading = 0;
	static T_Vector waitBgVec = null;

	/**
	 * First place whose 10x10 box overlaps a 16x16 box with (x, y) at its bottom centre wins; -1
	 * remains when nothing overlaps.
	 */
	static void setCurrentPlace(int x, int y) {
		currentPlaceBg = -1;
		for (int i = 0; i < Tool
				.getArrayCount(gameCanvas.mapAtt, Tool.sizeof(gameCanvas.mapAtt[0])); i++) {
			if (gameCanvas
                    .isCollision(x - 8, y - 16, 16, 16, gameCanvas.mapAtt[i].x, gameCanvas.mapAtt[i].y, 10, 10) == 1) {
				currentPlaceBg = (short) i;
				break;
			}
		}

	}

	/**
	 * Offsets are stored as zero or negative, so drawing at them shifts content left or up.
	 * Example with widthBg 480, w 240, focusXBg 120: x 300 gives 180, below 240, so sxBg is -180;
	 * x 400 gives 280, so it clamps to -240.
	 */
	static void accualte(int x, int y) {
		int w = maxBGWidth;
		int h = maxBGHeight;
		sxBg = (short) (x - focusXBg);
		if (sxBg <= 0) {
			sxBg = 0;

		} else if (sxBg >= widthBg - w) {

			sxBg = (short) ((widthBg - w) * -1);
		} else {
			sxBg *= -1;
		}
		syBg = (short) (y - focusYBg);
		if (syBg <= 0) {
			syBg = 0;
		} else if (syBg >= heightBg - h) {
			syBg = (short) ((heightBg - h) * -1);

		} else {
			syBg *= -1;
		}

	}

	/**
	 * The model ID array is filled lazily on first draw; the frame is updateFrame modulo the
	 * action's frame count, so the animation loops.
	 */
	static void drawMainMan(int sx, int sy) {
		if (gameCanvas.mainMan.manTypeObj.modleIDArray == null) {
			gameCanvas.mainMan.manTypeObj.modleIDArray = modleDo
					.getModleObjIDArray(gameCanvas.mainMan.manTypeObj.srcPath);
		}
		String aniModlePath = modleDo
				.getModleAniPath(gameCanvas.mainMan.manTypeObj.srcPath);
		ANI_MAP ani = modleDo.getModleAni(aniModlePath);
		int actID = modleDo.getBaseObjActID(
				gameCanvas.mainMan.manTypeObj.modleIDArray,
				1);
		ANI_MAP.drawModleAni(ani, sx, sy, actID, gameCanvas.updateFrame
				% ANI_MAP.getActionFrames(ani, actID), 0,
				gameCanvas.mainMan.manTypeObj.modleIDArray);
	}

	/**
	 * Draws a road of 15 px tiles from place i toward place j, only when i's id is lower, so a
	 * link is drawn once even if both orders are passed.
	 */
	static void youhuamapline(int i, int j, int dx, int dy) {
		int height, buchong;
		int tt, isleft, isup, tr;

		if (gameCanvas.mapAtt[i].id < gameCanvas.mapAtt[j].id) {
			// Tiles below originalHeight minus the chat area and this margin (two font heights
			// plus 30) are skipped, keeping roads above the chat box.
			int hh = robotol_init.tby_font_h * 2 + 30;

			// A horizontal road is drawn whenever the x values differ; the vertical branch runs
			// only when x matches.
			if (gameCanvas.mapAtt[i].x != gameCanvas.mapAtt[j].x) {
				height = Tool.ABS(gameCanvas.mapAtt[i].x - gameCanvas.mapAtt[j].x)
						/ 15;
				if (gameCanvas.mapAtt[i].x - gameCanvas.mapAtt[j].x < 0) {
					isleft = 1;
				} else {
					isleft = -1;
				}
				buchong = Tool.ABS(gameCanvas.mapAtt[i].x
						- gameCanvas.mapAtt[j].x)
						% 15;
				tt = gameCanvas.mapAtt[i].y + dy - 4;

				for (int k = 0; k < height; k++) {
					if (tt <= robotol_init.originalHeight
							- gameCanvas.chatBottomHeight - hh) {
						// Step is isleft*15*((1-isleft)/2+k): going right it starts at x, going
						// left it starts one tile to the left. Example: x 100 to 140 gives two
						// tiles at 100 and 115, then a 10 px remainder at 130.
						Tool.tby_drawpic(
                                imgMapLoad,
                                gameCanvas.mapAtt[i].x
										+ dx
										+ isleft
										* 15
										* ((1 - isleft)
												/ 2 + k), tt, 8, 0,
                                15, 6, 1);
					}
				}
				if (buchong != 0
						&& tt <= robotol_init.originalHeight
								- gameCanvas.chatBottomHeight - hh) {
					Tool.tby_drawpic(
                            imgMapLoad,
                            gameCanvas.mapAtt[i].x + dx + isleft
									* 15
									* ((1 - isleft)
											/ 2 + height), tt, 8, 0,
                            buchong, 6, 1);
				}
			} else {
				height = Tool.ABS(gameCanvas.mapAtt[i].y - gameCanvas.mapAtt[j].y)
						/ 15;
				if (gameCanvas.mapAtt[i].y - gameCanvas.mapAtt[j].y < 0) {
					isup = 1;
				} else {
					isup = -1;
				}
				buchong = Tool.ABS(gameCanvas.mapAtt[i].y
						- gameCanvas.mapAtt[j].y)
						% 15;

				for (int k = 0; k < height; k++) {
					// Same stepping rule as the horizontal branch, applied to y with 8 px wide
					// vertical tiles.
					tt = gameCanvas.mapAtt[i].y + dy
							+ isup * 15 * ((1 - isup)
									/ 2 + k);
					if (tt <= robotol_init.originalHeight
							- gameCanvas.chatBottomHeight - hh) {
						Tool.tby_drawpic(imgMapLoad, gameCanvas.mapAtt[i].x
								+ dx - 4, tt, 0, 0, 8, 15, 1);
					}
				}
				if (buchong != 0) {
					tr = gameCanvas.mapAtt[i].y
							+ dy
							+ isup
							* 15
							* ((1 - isup)
									/ 2 + height);
					if (tr <= robotol_init.originalHeight
							- gameCanvas.chatBottomHeight - hh) {
						Tool.tby_drawpic(
                                imgMapLoad,
                                gameCanvas.mapAtt[i].x
										+ dx - 4, tr, 0, 0, 8, buchong, 1);
					}

				}

			}

		}
	}

	/**
	 * Reads the queued entry at key and parses it back to an int, since the queue stores strings.
	 */
	int getBigMapLoadDada(int key) {
		String sss = (String) T_Vector.vec_elementAt(
                bigMapLoadData, key);
		return strDo.strToInt(sss);
	}

	/**
	 * With a target set, the view moves speedBg per call in loadDir (3 and 4 also set idBg as
	 * facing); without one, the head of the queue becomes the next target.
	 */
	static void drawFindLoad() {
		if (targetPPP != -1) {

			switch (loadDir) {
			case 1: {
				syBg -= speedBg;
			}
				break;
			case 2: {
				syBg += speedBg;
			}
				break;
			case 3: {
				sxBg -= speedBg;
				idBg = 1;
			}
				break;
			case 4: {
				sxBg += speedBg;
				idBg = 0;
			}
				break;
			}

			// In mode 5, arriving at the target clears it, and once the queue is empty and a path
			// exists, travel to the place is triggered.
			if (tby_mapcantrol == 5) {
				if (currentPlaceBg != -1) {
					if (currentPlaceBg != targetPPP) {
						youhuadir(nowPos);
					} else {
						targetPPP = -1;

						if ((gameCanvas.bigWorldPath != null)
								&& T_Vector.vec_getSize(bigMapLoadData) == 0) {
							gameCanvas.isOk = 0;
							gotoNowPlace();
							isFindLoading = 0;
						}
					}
				}
			} else {
				if (currentPlaceBg != -1) {
					youhuadir(nowPos);
				}
			}
		} else {
			if (bigMapLoadData != null
					&& T_Vector.vec_getSize(bigMapLoadData) != 0) {
				String tempStr = (String) T_Vector.vec_elementAt(
						bigMapLoadData, 0);
				targetPPP = strDo.strToInt(tempStr);
				T_Vector.vec_removeElementAt(bigMapLoadData, 0);
			}
		}
	}

	static byte loadDir;
	static byte nSave = 0;

	/**
	 * The camera is centred on the marker's x and clamped to the image. Example with a 240 px
	 * screen and 720 px image: 100 gives 0, 650 gives -480, 300 gives -180.
	 */
	static void paintBigWorldMap() {
		int big_map_w = robotol_init.wy_big_map.getWidth();
		int nowMap_x;
		if (initbigmap_x < Tool.getScreenWidth() / 2) {
			nowMap_x = 0;
		} else if (initbigmap_x >= big_map_w - Tool.getScreenWidth() / 2) {
			nowMap_x = -(big_map_w - Tool.getScreenWidth());
		} else {
			nowMap_x = -(initbigmap_x - Tool.getScreenWidth() / 2);
		}
		if (robotol_init
				.isDragIn(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight()) == 1) {
			// Dragging doubles the pointer offset; the value is committed to Sx_text_x only after
			// the pointer is released.
			gameCanvas.Sx_offX = gameCanvas.Sx_text_x + robotol_init.mouse_off_x
					* 2;
		}
		if (robotol_init.isPointDown == false)
			if (gameCanvas.Sx_text_x != gameCanvas.Sx_offX) {
				gameCanvas.Sx_text_x = gameCanvas.Sx_offX;
			}
		int sx = nowMap_x + gameCanvas.Sx_offX;
		// Clamped again after the drag offset so the image edge never shows blank space.
		if (sx < -(robotol_init.wy_big_map.getWidth() - Tool.getScreenWidth())) {
			sx = -(robotol_init.wy_big_map.getWidth() - Tool.getScreenWidth());
		}
		if (sx > 0) {
			sx = 0;
		}
		Tool.tby_drawpic(robotol_init.wy_big_map, sx, 0, 0, 0,
                robotol_init.wy_big_map.getWidth(),
                robotol_init.wy_big_map.getHeight(), 0);
		Tool.tby_drawpic(
                robotol_init.wy_backClose,
				Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
                robotol_init.wy_backClose.getWidth(),
                robotol_init.wy_backClose.getHeight(), 0);
		// 主角的性别标志
		int sexID = 0;
		// playerSex 0 picks marker action 1, any other value action 0; the frame advances every
		// second update.
		if (gameCanvas.playerSex == 0) {
			sexID = 1;
		}
		ANI_MAP.draw(
				robotol_init.big_map_zuobiao,
				sx + initbigmap_x,
				initbigmap_y + 20,
				sexID,
				gameCanvas.updateFrame
						/ 2
						% ANI_MAP.getActionFrames(
								robotol_init.big_map_zuobiao, sexID), 0);

		int size = gameCanvas.mapAtt.length;
		// Tapping a place area requests a jump using its picture coordinates; the loop does not
		// stop at the first hit.
		for (int i = 0; i < size; i++) {
			if (robotol_init.isPointIn(
					gameCanvas.mapAtt[i].picX + sx,
					gameCanvas.mapAtt[i].picY,
					gameCanvas.mapAtt[i].picWidth,
					gameCanvas.mapAtt[i].picHeight) == 1) {
				soundManage.playHisMusic();
				if (teamManage.isCanOperateByTeam()) {
					robotol_init.saveOldState();
					netDeal.sendDO_MAP_JUMP_OL(
							gameCanvas.mapAtt[i].picX,
							gameCanvas.mapAtt[i].picY);
					robotol_init.cleanPoint();
				} else {
					// 队员不能切换到场景
					gameCanvas.addAutoHintInGame("组队中，队员不能场景切换");
					robotol_init.cleanPoint();
				}
			}
		}
		// The close button sits 7 px from the top right; tapping it replays key -7 and restores
		// the normal canvas.
		if (robotol_init
                .isPointIn(
                        Tool.getScreenWidth()
                                - robotol_init.wy_backClose.getWidth() - 7,
                        7, robotol_init.wy_backClose.getWidth(),
                        robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init
					.keyPressed2(-7);
			robotol_init.cleanPoint();
			gameShowManage.setGameShowCanvas();
			gameCanvas.paintGcNormalState();
			gameShowManage.reSetCanvas();
		}
	}

	/**
	 * Index of the place currently being steered toward; -1 means none.
	 */
	static int targetPPP;
	/**
	 * Marker position on the big map image, given to gotoBigMap.
	 */
	static int initbigmap_x;
	static int initbigmap_y;

	static void gotoNextXY(short x, short y) {
		nextXBg = x;
		nextYBg = y;
	}

	/**
	 * Drops the queues and path data and releases both map images.
	 */
	static void releaseBigWorld() {
		goingBg = null;
		bigMapLoadData = null;
		waitBgVec = null;
		if (imgMapPoint != null) {
			imgMapPoint = Tool.ReleaseS(imgMapPoint);
		}
		imgMapLoad = Tool.ReleaseS(imgMapLoad);
	}

	/**
	 * Needs currentPlaceBg to be a valid index. Restores facing, switches to nextStateBg, converts
	 * the place's dx and dy to scene coordinates, stores them in genData and sends the scene
	 * change.
	 */
	static void gotoNowPlace2() {

		String name = gameCanvas.mapAtt[currentPlaceBg].name;

		releaseBigWorld();
		NPC.setDirection(gameCanvas.mainMan, oldDirectionBg);
		robotol_init.currentState = nextStateBg;
		gameCanvas.noAttack = 0;

		gameCanvas.currentPlace = currentPlaceBg;
		//原始的x
		int x = gameCanvas.map.acculateX(gameCanvas.mapAtt[currentPlaceBg].dx);
		//原始的y
		int y = gameCanvas.map.acculateY(gameCanvas.mapAtt[currentPlaceBg].dy);

		genData.nextSMapID = gameCanvas.mapAtt[currentPlaceBg].sID;
		genData.nextSX = x;
		genData.nextSY = y;
		genData.nextSDir = gameCanvas.mapAtt[currentPlaceBg].sdir;

		netDeal.sendScenceChangeEvent(gameCanvas.mapAtt[currentPlaceBg].sID, x, y,
                gameCanvas.mapAtt[currentPlaceBg].sdir);

	}

	static void gotoNowPlace() {
		bigWorldMap.gotoNowPlace2();
	}

	/**
	 * Facing is restored only when a main character exists.
	 */
	static void exitWorldBigMap() {
		releaseBigWorld();
		if (gameCanvas.mainMan != null) {
			NPC.setDirection(gameCanvas.mainMan, oldDirectionBg);
		}
		robotol_init.goBack();
	}

	/**
	 * Keys are ignored while frameBg is not -1. During auto travel, the first press asks to exit
	 * auto pathing (hint text), and after confirmation -6 or -5 cancels the path.
	 */
	static void keyPressedBigWorld(int keyCode) {
		if (gameCanvas.mapAtt != null) {
			int length = gameCanvas.mapAtt.length;
		}
		if (frameBg != -1) {
			return;
		}
		if (isFindLoading == 1 && gameCanvas.bigWorldPath != null) { // 正在自动寻路中

			if (gameCanvas.isOk == 0) {

				gameCanvas.gotoHint("是否退出自动寻路？");
			} else {

				gameCanvas.isOk = 0;

				if (keyCode == -6
						|| keyCode == -5) {
					isFindLoading = 0;
					gameCanvas.releaseAllPath();
					bigMapLoadData = null;

				}

			}
			robotol_init.keyReleased(keyCode);
		} else // 正常移动
		{

			switch (keyCode) {
			case -6:
			case -5:
			case 4096: {
				// State 1 is a two-press confirmation: the first press shows a prompt with the
				// place's name and intro, and the second travels there.
				if (currentStateBg == 1) {

					if (currentPlaceBg == -1) {
						return;
					}

					if (gameCanvas.isOk == 0) {
						if (tby_mapcantrol != 5) {
							robotol_init
									.keyReleased(keyCode);

							return;
						}
						String str = strDo.StrAddStrNoMalloc("是否前往 ",
								gameCanvas.mapAtt[currentPlaceBg].name);
						if (teamManage.isTeamMemberNotLeader()) {
							robotol_init
									.keyReleased(keyCode);
							return;
						}

						str = strDo.StrAddStrNoMalloc(str, " (");
						str = strDo.StrAddStrNoMalloc(
								str,
								gameCanvas.mapAtt[currentPlaceBg].intro);
						str = strDo.StrAddStrNoMalloc(str, ")");
						gameCanvas.gotoHint(str);
						robotol_init
								.keyReleased(keyCode);
						return;

					} else {

						gameCanvas.isOk = 0;

						if (teamManage.isTeamMemberNotLeader()) {
							robotol_init
									.keyReleased(keyCode);
							return;
						}

						gotoNowPlace();
						robotol_init
								.keyReleased(keyCode);

					}
				} else {
					// Outside mode 5 a confirm key just exits; team members who are not leader are
					// blocked.
					if (tby_mapcantrol != 5) {
						exitWorldBigMap();
						robotol_init
								.keyReleased(keyCode);

						return;
					}

					// 如果是组队中，应该跟随队长

					if (teamManage.isTeamMemberNotLeader()) {
						robotol_init
								.keyReleased(keyCode);

						return;
					}

					// A place in another scene needs confirmation before the scene change is sent;
					// the same scene just exits.
					if (gameCanvas.mapAtt[currentPlaceBg].sID != gameCanvas.currentScenceID) {
						//点击不同的地图
						if (gameCanvas.isOk == 0) {

							gameCanvas.gotoHint("是否移动到此?");
						} else {
							int x = gameCanvas.map.acculateX(gameCanvas.mapAtt[currentPlaceBg].dx);
							int y = gameCanvas.map.acculateY(gameCanvas.mapAtt[currentPlaceBg].dy);
							gameCanvas.isOk = 0;
							exitWorldBigMap();
							gameCanvas.noAttack = 0;

							genData.nextSMapID = gameCanvas.mapAtt[currentPlaceBg].sID;
							genData.nextSX = x;
							genData.nextSY = y;
							genData.nextSDir = gameCanvas.mapAtt[currentPlaceBg].sdir;
							netDeal.sendScenceChangeEvent(gameCanvas.mapAtt[currentPlaceBg].sID, x, y,
									gameCanvas.mapAtt[currentPlaceBg].sdir);

						}
					} else {
						exitWorldBigMap();
					}
					robotol_init.keyReleased(keyCode);
				}

			}
				break;
			case -7: // 退出
			{
				exitWorldBigMap();
			}
				break;
			case -1:
			case 512: {
				syBg -= speedBg;
				tby_mapcantrol = 1;
				// Each arrow step is undone if the marker would leave the area: y below 0 or past
				// screen height minus 66, x below 0 or past the image width.
				if (initbigmap_y + syBg < 0) {
					syBg += speedBg;
				}

			}
				break;
			case -2:
			case 32768: {
				syBg += speedBg;
				tby_mapcantrol = 2;
				if (initbigmap_y + syBg > Tool.getScreenHeight() - 66) {
					syBg -= speedBg;
				}
			}
				break;
			case -3:
			case 2048: {
				sxBg -= speedBg;
				tby_mapcantrol = 3;
				if (initbigmap_x + sxBg < 0) {

					sxBg += speedBg;

				}

			}
				break;
			case -4:
			case 8192: {
				sxBg += speedBg;
				tby_mapcantrol = 4;
				if (initbigmap_x + sxBg > robotol_init.wy_big_map
						.getWidth()) {
					sxBg -= speedBg;
				}
			}
				break;
			default:
				if (currentStateBg == 0) {
					exitWorldBigMap();
				}

				robotol_init.keyReleased(keyCode);

				break;

			}
		}

	}

	/**
	 * Pending tips take priority. State 0 does nothing. The first enqueue sets isFindLoading, so
	 * the path is queued only once per trip.
	 */
	static void updateFrameBigWorld() {

		if (gameCanvas.tipBinArray != null) {
			gameCanvas.gotoTipsHintState();
			return;
		}
		if (currentStateBg == 0) {
			return;
		}
		if (isFindLoading == 0) {
			if (gameCanvas.bigWorldPath != null) {
				int count = Tool
						.getArrayCount(gameCanvas.bigWorldPath, 0);
				for (int i = 0; i < count; i++) {
					startBigMapAutoMove(gameCanvas.bigWorldPath[i]);
				}

			}
		}

	}

	static short currentXBg;
	static short currentYBg;
	/**
	 * Reset to 0 when a new queue is created and passed to youhuadir.
	 */
	static short nowPos;

	/**
	 * Places the four linked neighbours at distance width. Example: place at (120,160) with width
	 * 100 puts up at (120,60) and right at (220,160); only down and right can enlarge the grid
	 * size.
	 */
	static void youhuamappos(int num, int width) {
		if (gameCanvas.mapAtt[num].upDir >= 0) {
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].upDir].x = gameCanvas.mapAtt[num].x;
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].upDir].y = (short) (gameCanvas.mapAtt[num].y - width);

		}
		if (gameCanvas.mapAtt[num].downDir >= 0) {
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].downDir].x = gameCanvas.mapAtt[num].x;
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].downDir].y = (short) (gameCanvas.mapAtt[num].y + width);
			if (gameCanvas.mapAtt[gameCanvas.mapAtt[num].downDir].y > heightBg) {
				heightBg = gameCanvas.mapAtt[gameCanvas.mapAtt[num].downDir].y;
			}
		}
		if (gameCanvas.mapAtt[num].leftDir >= 0) {
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].leftDir].x = (short) (gameCanvas.mapAtt[num].x - width);
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].leftDir].y = gameCanvas.mapAtt[num].y;
		}
		if (gameCanvas.mapAtt[num].rightDir >= 0) {
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].rightDir].x = (short) (gameCanvas.mapAtt[num].x + width);
			gameCanvas.mapAtt[gameCanvas.mapAtt[num].rightDir].y = gameCanvas.mapAtt[num].y;
			if (gameCanvas.mapAtt[gameCanvas.mapAtt[num].rightDir].x > widthBg) {
				widthBg = gameCanvas.mapAtt[gameCanvas.mapAtt[num].rightDir].x;
			}
		}
	}

	/**
	 * Marks every place with -1000, centres the current place on screen, then sweeps repeatedly,
	 * placing neighbours of already placed entries.
	 */
	static void getmapAttPOS() {
		byte isover = 1;
		int count = gameCanvas.mapAtt.length;

		if (count > 0) {
			for (int t_i = 0; t_i < count; t_i++) {
				gameCanvas.mapAtt[t_i].x = (short) -1000;
				gameCanvas.mapAtt[t_i].y = (short) -1000;
			}
			gameCanvas.mapAtt[currentPlaceBg].x = (short) (Tool
					.getScreenWidth() / 2);
			gameCanvas.mapAtt[currentPlaceBg].y = (short) (Tool
					.getScreenHeight() / 2);
			currentXBg = (short) (Tool.getScreenWidth() / 2);
			currentYBg = (short) (Tool.getScreenHeight() / 2);
			int t_i = 0;
			int missing = 0;
			int lastMissing = count;

			// repeat passes while places are still being positioned
			while (t_i < count) {
				if (gameCanvas.mapAtt[t_i].x != -1000) {
					youhuamappos(t_i, 100);
				} else {
					isover = 0;
					missing++;
				}
				t_i++;
				if (t_i >= count) {
					// Another pass runs only if some place is still unplaced and the pass reduced
					// the unplaced count; places with no link to the start stay at -1000.
					if (isover == 0 && missing < lastMissing) {
						t_i = 0;
						isover = 1;
						lastMissing = missing;
						missing = 0;
					}
				}
			}
		}
	}

	static void release_big_map_All() {
		try {
			robotol_init.wy_backgroud = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets all travel state and releases scene NPCs, items, monsters and map before entering
	 * state 58; the map image and marker animation load only when not yet present. Exceptions are
	 * swallowed.
	 */
	static void gotoBigMap(short _p, int senceID, int mapGotoState, int i,
			int currentState, int x, int y) {
		try {
			currentPlaceBg = _p;
			viaPlace = _p;
			waitBgVec = null;
			nSave = 0;

			targetPPP = -1;
			bigMapLoadData = null;
			robotol_init.saveOldState();
			oldStateBg = (short) i; // 旧状态，跳回oldstate
			nextStateBg = (short) currentState;
			currentStateBg = (short) mapGotoState;
			gameCanvas.releaseNPC();
			ITEM.releaseItemImg();
			MONSTER.releaseAllMonsterAni();
			gameCanvas.releaseMap(0);

			robotol_init.currentState = 58;
			if (robotol_init.wy_big_map == null) {
				robotol_init.wy_big_map = Tool
						.createImage(robotol_init.wy_big_map,
								"wy_big_map.png");
				robotol_init.big_map_zuobiao = ANI_MAP
						.loadAni(robotol_init.big_map_zuobiao,
								"wy_bm_zuobiao.ani");

			}

			// mapGotoState 0 is view only; any other value marks the player as in the big map and
			// clears auto pathing.
			if (mapGotoState == 0) // 世界地图不移动

			{
				speedBg = 4;
			} else {
				gameCanvas.isInBigMap = 1;
				isFindLoading = 0; // 是否查看自动寻路
				speedBg = 4;
			}

			nextXBg = -1;
			frameBg = -1;
			nextYBg = -1;
			tby_mapcantrol = 0;
			sxBg = 0;
			syBg = 0;
			idBg = 0;
			initbigmap_x = x;
			initbigmap_y = y;
		} catch (Exception e) {
		}
	}

	static short manxBg = 0;
	static short manyBg = 0;
	static short firstPlaceBg = 0;
	static short idBg = 0;
	static byte isGoingBg = 0;
	/**
	 * Cleared by releaseBigWorld.
	 */
	static short goingBg[][] = null;
	static short sxBg = 0;
	static short syBg = 0;
	static short currentPlaceBg = 0;
	static short placeIDBg = 0;
	/**
	 * Queue of place indices stored as strings, consumed from the front by drawFindLoad.
	 */
	static T_Vector bigMapLoadData;

	/**
	 * Horizontal moves take priority: if x differs it picks 3 or 4, otherwise 1 or 2 (2 when y is
	 * equal too).
	 */
	static void youhuadir(int id) {
		if (gameCanvas.mapAtt[currentPlaceBg].x != gameCanvas.mapAtt[targetPPP].x) {
			if (gameCanvas.mapAtt[currentPlaceBg].x > gameCanvas.mapAtt[targetPPP].x) {
				loadDir = 3;
			} else {
				loadDir = 4;
			}
		} else {

			if (gameCanvas.mapAtt[currentPlaceBg].y > gameCanvas.mapAtt[targetPPP].y) {
				loadDir = 1;
			} else {
				loadDir = 2;
			}
		}
		if (tby_mapcantrol != 5) {
			tby_mapcantrol = loadDir;
		}
	}

	static byte needMiddleBg = 0;
	/**
	 * 0 is view only (frame updates stop, stray keys exit); 1 enables place selection.
	 */
	static short currentStateBg = 0;

	/**
	 * -1 means idle; keyPressedBigWorld ignores input otherwise.
	 */
	static short frameBg = -1;
	static short nextStateBg = -1;

	/**
	 * Pixels per step; gotoBigMap sets it to 4.
	 */
	static short speedBg = 1;

	/**
	 * The first call creates the queue, starts auto pathing and resets nowPos; later calls append.
	 */
	static void startBigMapAutoMove(int t) {
		if (bigMapLoadData == null) {
			String s = strDo.intToStr(t);
			bigMapLoadData = T_Vector.vec_create();
			T_Vector.vec_addElement(bigMapLoadData, s);
			isFindLoading = 1;
			nowPos = 0;
		} else {
			String s = strDo.intToStr(t);
			T_Vector.vec_addElement(bigMapLoadData, s);
		}

	}

	/**
	 * Animated checkerboard of 30 px cells. Count is size/30+1, plus one more on a remainder: 240
	 * px gives 9 columns, 250 px gives 10, covering the shifted edge.
	 */
	static void drawRectByRect() {
		int oneWidth = 30;
		int oneHeight = 30;
		// 从左到右
		int widthCounts = Tool.getScreenWidth()
				/ oneWidth + 1;
		// 从上到下
		int heightCounts = (Tool.getScreenHeight() - gameCanvas.chatBottomHeight)
				/ oneHeight + 1;
		if (Tool.getScreenWidth() % oneWidth > 0) {
			widthCounts++;
		}
		if ((Tool.getScreenHeight() - gameCanvas.chatBottomHeight)
				% oneHeight > 0) {
			heightCounts++;
		}
		
		int currentRed = 0;
		int currentGreen = 54;
		int currentBlue = 121;
		int currentRed1 = 0;
		int currentGreen1 = 77;
		int currentBlue1 = 170;
		
		//从左到右  从上到下
		int offx = gameCanvas.updateFrame / 4 % oneWidth;
		for (int i = 0; i < widthCounts; i++) {
			for (int j = 0; j < heightCounts; j++) {
				// Cells of equal row and column parity use the darker blue, the rest the lighter
				// one.
				if (i%2 == 0 && j%2 == 0 || i%2 == 1 && j%2 == 1) {
					Tool.myDrawRect(i*oneWidth - offx, 
							j*oneHeight - offx, oneWidth, oneHeight,
							currentRed, currentGreen, currentBlue);
				} else {
					Tool.myDrawRect(i*oneWidth  - offx, 
							j*oneHeight - offx, oneWidth, oneHeight,
							currentRed1, currentGreen1, currentBlue1);
				}
			}
		}
		
	}
}
