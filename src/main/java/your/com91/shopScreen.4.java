package your.com91;

import javax.microedition.lcdui.Image;

/**
 * Shop screen state is kept in static fields. initViewPackage and releaseViewPackage load and drop
 * its shared images and animations, so they should be called in pairs.
 */
public class shopScreen {
static Image img_equipBiJiao;//详细信息的比较图


static Image img_MoneyNum[];

static ANI_MAP ani_yijianxiuli;
static ANI_MAP ani_pacItemK;

static int pack_sel;//当前包裹位置

static boolean isYiJianWeiXiu; //一键修理

static int currentSCState;//商店界面的当前状态
static int oldSCState;//弹窗之前的状态

static int bagSel;
static int bagPage_Sel;//包裹的当前位置

static ITEM[] bagItemArray = null;
static int isW;

static String[] introArray;//物品的介绍字符串数组

/**
 * Resets the bag page to 0 on every entry. Each loader receives the current field, and its result
 * is stored back into that field.
 */
static void initViewPackage() {
    pack_sel = 0;

    ani_pacItemK = ANI_MAP.loadAni(ani_pacItemK, "pacItemK.ani");
    ani_yijianxiuli = ANI_MAP.loadAni(ani_yijianxiuli, "yijianxiuli.ani");

    gameCanvas.imgItem = Tool.createImage(gameCanvas.imgItem, "wy_item.png");
    gameCanvas.imgItemX = Tool.createImage(gameCanvas.imgItemX, "wy_item_X.png");
    gameCanvas.aniPackageK = ANI_MAP.loadAni(gameCanvas.aniPackageK, "wy_pakBack.ani");

    //加载商店需要的图片
    img_equipBiJiao = Tool.createImage(img_equipBiJiao, "equipBiJiao.png");

    gameCanvas.imgUi_zi_point = Tool.createImage(gameCanvas.imgUi_zi_point, "ui_zi_point.png");

    //背包和材料界面的icon
    gameCanvas.aniUi_icon_package = new ANI_MAP[2];
    gameCanvas.aniUi_icon_package[0] = ANI_MAP.loadAni(gameCanvas.aniUi_icon_package[0], "beibao.ani");
    gameCanvas.aniUi_icon_package[1] = ANI_MAP.loadAni(gameCanvas.aniUi_icon_package[1], "cailiao.ani");
    //整理文字
    gameCanvas.imgZi_arrange = Tool.createImage(gameCanvas.imgZi_arrange, "wy_zi_arrange.png");
    gameCanvas.aniMoney = ANI_MAP.loadAni(gameCanvas.aniMoney, "money.ani");
    gameCanvas.aniYuanBao = ANI_MAP.loadAni(gameCanvas.aniYuanBao, "yuanbao.ani");
    gameCanvas.aniSmallYuanBao = ANI_MAP.loadAni(gameCanvas.aniSmallYuanBao, "small_yuanbao.ani");
    //图片数字
    img_MoneyNum = new Image[3];
    for (int i = 0; i < img_MoneyNum.length; i++) {
        // Loads pacNum1.png to pacNum3.png. Index i here must match money[i] in drawSellState,
        // which draws each currency with its own digit image.
        img_MoneyNum[i] = Tool.createImage(img_MoneyNum[i], "pacNum" + (i + 1) + ".png");
    }
}

/**
 * Animations go through ANI_MAP.release before their field is set to null. Plain images are only
 * set to null.
 */
static void releaseViewPackage() {
    img_equipBiJiao = null;

    ANI_MAP.release(ani_yijianxiuli);
    ani_yijianxiuli = null;

    ANI_MAP.release(ani_pacItemK);
    ani_pacItemK = null;

    ANI_MAP.release(gameCanvas.aniPackageK);
    gameCanvas.aniPackageK = null;

    gameCanvas.imgUi_zi_point = null;

    gameCanvas.aniUi_icon_package = null;
    gameCanvas.imgZi_arrange = null;

    ANI_MAP.release(gameCanvas.aniMoney);
    gameCanvas.aniMoney = null;
    ANI_MAP.release(gameCanvas.aniYuanBao);
    gameCanvas.aniYuanBao = null;
    ANI_MAP.release(gameCanvas.aniSmallYuanBao);
    gameCanvas.aniSmallYuanBao = null;
}


static void drawSellState() {
    //画商店背景
    Tool.tby_drawpic(robotol_init.wy_backgroud, robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud.getWidth(), robotol_init.wy_backgroud.getHeight(), 0);

    //画关闭按钮
    Tool.tby_drawpic(robotol_init.wy_backClose, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, 0, 0, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight(), 0);
    //点击弹出关闭提示
    if (robotol_init.isPointIn((Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7, robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight()) == 1) {
    	// The close button does nothing while currentSCState is 16 or robotol_init.currentState is
    	// 261. This is the same guard the other buttons on this screen use.
    	if (currentSCState != 16 &&
    			robotol_init.currentState != 261) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6, (Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth()) - 7, 7,
					robotol_init.wy_backClose.getWidth(), robotol_init.wy_backClose.getHeight());
		}
    }

    //画包裹和材料图标
    for (int i = 0; i < 2; i++) {
        // The selected tab draws frame 0 and the other tab draws frame 1. The hit box uses the
        // size of whichever frame is drawn.
        int iconframe = 1;
        if (i == bagSel) {
            iconframe = 0;
        }
        ANI_MAP.draw(gameCanvas.aniUi_icon_package[i], i * 70 + 26, 17, iconframe, 0, 0);
        //判断点击包裹和材料
        int[] wh = ANI_MAP.getFrameWidthHeight(gameCanvas.aniUi_icon_package[i], iconframe, 0);
        if (robotol_init.isPointIn(i * 70 + 26, 17, wh[0], wh[1]) == 1 &&
                currentSCState != 16 &&
                currentSCState != 6 && robotol_init.currentState != 261) {
            // The list is rebuilt only when the tab actually changes: -1 for the bag, -5 for
            // materials. cleanPoint runs on any hit so the touch is not handled again.
            if (bagSel != i) {
                soundManage.playHisMusic();
                bagSel = i;
                //进入新的背包的初始化
                if (bagSel == 0) {
                    gotoSCItemView(-1);
                } else if (bagSel == 1) {
                    gotoSCItemView(-5);
                }
            }
            robotol_init.cleanPoint();
        }
    }

    //--------------画三个货币--------------
    long[] money = new long[3];
    money[0] = gameCanvas.nengliangKuai;
    money[1] = gameCanvas.leitaiScore;
    money[2] = gameCanvas.money;
    // Panels sit 118 px apart, at x = 154, 272 and 390. The yuanbao frame and digit image are
    // chosen by the same index i.
    for (int i = 0; i < 3; i++) {
        ANI_MAP.draw(ani_pacItemK, i * 118 + 154, 58, 16, 0, 0);
        ANI_MAP.draw(gameCanvas.aniYuanBao, i * 118 + 154, 49, i, 0, 0);
        gameCanvas.drawNumber2(money[i], 0, i * 118 + 186, 60, img_MoneyNum[i], 9, 12);
    }
    //显示一键修理按钮
    ANI_MAP.draw(ani_yijianxiuli, 305, 0 + 10, 0, (gameCanvas.updateFrame / 2) % ANI_MAP.getActionFrames(ani_yijianxiuli, 0), 0);
    //判断一键修理按钮是否被点击
    int[] temp = ANI_MAP.getFrameWidthHeight(ani_yijianxiuli, 0, 0);
    // The button is drawn at y = 10 but tested from y = 0. The box is therefore made 10 px taller
    // so it still covers the whole drawing.
    if (robotol_init.isPointIn(305, 0, temp[0], temp[1] + 10) == 1 &&
            currentSCState != 16 &&
            currentSCState != 6 && robotol_init.currentState != 261) {
        soundManage.playHisMusic();
        isYiJianWeiXiu = true;
        robotol_init.keyPressed2(-5);
    }

    //绘制装备界面
    final int[][] item_xy =
            {{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 0}, {1, 4}, {2, 0}, {2, 4},
                    {3, 0}, {3, 4}, {4, 0}, {4, 1}, {4, 2}, {4, 3}, {4, 4}};
    // item_xy lists {row, col} of the 16 outer cells of a 5x5 grid in row-major order. Its index
    // is the slot number. A slot's pixel origin is x = col*47+29, y = row*46+85; for example, slot
    // 15 {4,4} is at (217, 269).
    ITEM[] itemEquip = new ITEM[item_xy.length];
    int len = itemBagModule.monsterEquipArray.length;
    for (int i = 0; i < len; i++) {
        ITEM obj = itemBagModule.monsterEquipArray[i];
        if (obj != null) {
            int itemtype = ITEM.getItemType(obj.itemID);
            switch (itemtype) {
                case 0:
                    itemEquip[12] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[12][1] * 47 + 29, item_xy[12][0] * 46 + 85, 32);
                    break;
                // Types 1 to 7 fill both slot 12 and slot 14 and are drawn in both cells. Both
                // cells are in row 4, the same row as item_xy[11].
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    itemEquip[12] = obj;
                    itemEquip[14] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[12][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[14][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                    break;
                case 8:
                    itemEquip[14] = obj;
                    gameCanvas.drawItemImage(obj, obj.itemID, item_xy[14][1] * 47 + 29, item_xy[14][0] * 46 + 85, 32);
                    break;
                case 9:
                	itemEquip[6] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[6][1] * 47 + 29, item_xy[6][0] * 46 + 85, 32);
                	break;
                case 10:
                	itemEquip[2] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[2][1] * 47 + 29, item_xy[2][0] * 46 + 85, 32);
                	break;
                case 11:
                	itemEquip[0] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[0][1] * 47 + 29, item_xy[0][0] * 46 + 85, 32);
                	break;
                case 12:
                	itemEquip[5] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[5][1] * 47 + 29, item_xy[5][0] * 46 + 85, 32);
                	break;
                case 13:
                	itemEquip[7] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[7][1] * 47 + 29, item_xy[7][0] * 46 + 85, 32);
                	break;
                case 14:
                	itemEquip[4] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[4][1] * 47 + 29, item_xy[4][0] * 46 + 85, 32);
                	break;
                case 15:
                	itemEquip[15] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[15][1] * 47 + 29, item_xy[15][0] * 46 + 85, 32);
                	break;
                case 16:
                	itemEquip[8] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[8][1] * 47 + 29, item_xy[8][0] * 46 + 85, 32);
                	break;
                case 17:
                	itemEquip[10] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[10][1] * 47 + 29, item_xy[10][0] * 46 + 85, 32);
                	break;
                // Only the first item of type 18 (and, below, type 19) found in monsterEquipArray
                // gets its slot. Later ones of the same type are ignored.
                case 18:
                	//只放入第一个
                	if (itemEquip[9] == null) {
                		itemEquip[9] = obj;
                    	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[9][1] * 47 + 29, item_xy[9][0] * 46 + 85, 32);
                	}
                	break;
                case 19:
                	//只放入第一个
                	if (itemEquip[11] == null) {
                		itemEquip[11] = obj;
                    	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[11][1] * 47 + 29, item_xy[11][0] * 46 + 85, 32);
                	}
                	break;
                case 20:
                	itemEquip[1] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[1][1] * 47 + 29, item_xy[1][0] * 46 + 85, 32);
                	break;
                case 21:
                	itemEquip[13] = obj;
                	gameCanvas.drawItemImage(obj, obj.itemID, item_xy[13][1] * 47 + 29, item_xy[13][0] * 46 + 85, 32);
                	break;
            }
        }
    }

    //画装备格子的边框，只画外圈
    int heightid = 0;

    // Walks the grid in the same row-major order as item_xy, so heightid matches the slot index.
    // An empty slot draws frame = slot number as its placeholder. A filled slot draws frame 17.
    // Middle rows visit only columns 0 and 4.
    for (int h = 0; h < 5; h++) {
        for (int w = 0; w < 5; w++) {
            if (h > 0 && h < 4) {
                if (w == 0 || w == 4) {
                    if (itemEquip[heightid] == null) {
                        ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16, heightid++, 0, 0);
                    } else {
                        ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16,
                                17, 0, 0);
                        heightid++;
                    }
                }

            } else {
                if (itemEquip[heightid] == null) {
                    ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16, heightid++, 0, 0);
                } else {
                    ANI_MAP.draw(ani_pacItemK, w * 47 + 29 + 16, h * 46 + 85 + 16,
                            17, 0, 0);
                    heightid++;
                }
            }

        }
    }

    for (int j = 0; j < itemEquip.length; j++) {
        ITEM obj = itemEquip[j];
        if (j < item_xy.length && obj != null) {
            int itemID = obj.itemID;
            //显示物品图片
            gameCanvas.drawItemImage(obj, itemID, item_xy[j][1] * 47 + 29, item_xy[j][0] * 46 + 85, 32);
            //点击物品显示详细信息
            if (robotol_init.isPointIn(item_xy[j][1] * 47 + 29, item_xy[j][0] * 46 + 85, gameCanvas.imgItem.getWidth(), gameCanvas.imgItem.getHeight()) == 1 &&
                    currentSCState != 16 &&
                    currentSCState != 6 && robotol_init.currentState != 261) {
            	soundManage.playHisMusic();
            	gotoEquipment(obj);
                robotol_init.cleanPoint();
            }
        }
    }

    //主角显示动画
    Tool.drawmenubox1(81, 131, 116, 123, 11, 1, true);
    ANI_MAP aniUseMapMan = gameCanvas.getMapManAni(teamManage.getRealMainMan());
    int actID = modleDo.getBaseObjActID(teamManage.getRealMainMan().manTypeObj.modleIDArray, 0);
    ANI_MAP.drawModleAni(aniUseMapMan, 139, 217, actID, gameCanvas.updateFrame % ANI_MAP.getActionFrames(aniUseMapMan, actID), 0, teamManage.getRealMainMan().manTypeObj.modleIDArray);

    //画包裹框
    pack_sel = Tool.drawPackageKuang(pack_sel, Tool.getScreenWidth() - 248 - 18, 86, 248, 248, currentSCState != 16
            && currentSCState != 6);
    bagPage_Sel = pack_sel;
    for (int i = 0; i < 5; ++i) {
        for (int j = 0; j < 6; ++j) {
            // The absolute bag index is the cell index plus the page offset. For example, with 30
            // per page, row 2 col 3 on page 1 is 2*6+3+30 = 45.
            int id = (i * 6 + j) + pack_sel * gameCanvas.onePageBagCount;
            // Cells past currentBagCount are drawn as locked only on the bag tab. The materials
            // tab always draws plain cells.
            if ((id >= gameCanvas.currentBagCount) && bagSel != 1) {
                Tool.tby_drawpic(gameCanvas.imgItemX, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115, 0, 0, gameCanvas.imgItemX.getWidth(),
                        gameCanvas.imgItemX.getHeight(), 0);
            } else {
                Tool.tby_drawpic(gameCanvas.imgItem, Tool.getScreenWidth() - 248 - 18 + 13 + j * 38, i * 37 + 115, 0, 0, gameCanvas.imgItem.getWidth(),
                        gameCanvas.imgItem.getHeight(), 0);
            }
        }

    }
    
    // bin carries the page in. drawItemList may change its key, and the new value is written back
    // below.
    bin binData = new bin(bagPage_Sel);
    drawItemList(bagItemArray, null,
            Tool.getScreenWidth() -248-18+13
            , 115, oneItemGeWidth * 6, oneItemGeWidth * 5, binData,
            isW == 1 ? (byte) 1 : (byte) 0, 38, 37, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
            gameCanvas.onePageBagCount, 0);
    bagPage_Sel = binData.key;
    //进入二次选择界面

    if (currentSCState == 16 ||
            currentSCState == 6) {
        drawItemSelScreen();
    } else {
        if (introArray != null) {
            introArray = null;
        }

    }
}


	//时间倒计时
static int window_zi_time = 0;
	//关于三行小字
static int window_zi_short = 1;
	//与"买入价"同等大小的字
static int window_zi_12 = 4;
	//费用
static int window_zi_cost = 7;
/**
 * 进入弹窗
 */
static void gotoSmallWindow() {
	// The previous state is saved so that key -7 in keyPressedSmallWindow can return to it.
	oldSCState = currentSCState;
	currentSCState = 15;
	initSmallWindow();
}

static void initSmallWindow() {
	// Loads time_1.png onward into imgEbaySwindow. drawSmallWindow reads indexes 0 to 7, so the
	// array needs at least 8 entries.
	for (int i = 0; i < gameCanvas.imgEbaySwindow.length; ++i) {
		gameCanvas.imgEbaySwindow[i] = Tool.createImage(gameCanvas.imgEbaySwindow[i], "time_"+(i+1)+".png");
	}
	gameCanvas.imgConfirm = Tool.createImage(gameCanvas.imgConfirm, "wy_confirm.png");
}

static void releaseSmallWindow() {
	for (int i = 0; i < gameCanvas.imgEbaySwindow.length; ++i) {
		gameCanvas.imgEbaySwindow[i] = null;
	}
	gameCanvas.imgConfirm = null;
}

/**
 * Centres the window on screen. It draws the title (index 0), then three rows each holding a short
 * label (1 to 3), a label (4 to 6), the shared cost image (7) and a money icon.
 */
static void drawSmallWindow() {
	int x = (Tool.getScreenWidth() - gameCanvas.imgSmallWindow.getWidth()) / 2;
	int y = (Tool.getScreenHeight() - gameCanvas.imgSmallWindow.getHeight()) / 2;
	Tool.tby_drawpic(gameCanvas.imgSmallWindow, x, y, 0, 0,
			gameCanvas.imgSmallWindow.getWidth(),
			gameCanvas.imgSmallWindow.getHeight(), 0);
	
	Tool.tby_drawpic(gameCanvas.imgEbaySwindow[window_zi_time], x
			+ (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgEbaySwindow[window_zi_time]
					.getWidth()) / 2, y + 12, 0, 0,
			gameCanvas.imgEbaySwindow[window_zi_time].getWidth(),
			gameCanvas.imgEbaySwindow[window_zi_time].getHeight(), 0);
	
	for (int i = 0; i < 3; ++i) {
		//绘制选项矩形
		int col = 0x64323232;
		// Rows are 26 px tall and start 31 px apart, leaving a 5 px gap. Each image is centred
		// vertically in its row.
		Tool.fillRect(Tool.g1, x+22, y+58+31*i, 299, 26, col);
		//绘制小字
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_short+i], x+22+4, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_short+i].getHeight())/2+31*i, 0);
		//绘制12
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_12+i], x+22+50, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_12+i].getHeight())/2+31*i, 0);
		//绘制费用
		Tool.g1.drawImage(gameCanvas.imgEbaySwindow[window_zi_cost], x+22+136, y+58+(26-gameCanvas.imgEbaySwindow[window_zi_cost].getHeight())/2+31*i, 0);
		
		int[] tmp = ANI_MAP.getFrameWidthHeight(gameCanvas.aniMoney, 3, 0);
		// Right-aligns the money icon 5 px inside the row's 299 px width.
		ANI_MAP.draw(gameCanvas.aniMoney, x+22-5+299-tmp[0], y+58+(26-tmp[1])/2+31*i
				, 3, 0, 0);
	}
	//绘制确定
	Tool.tby_drawpic(gameCanvas.imgConfirm, x
			+ (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
					.getWidth()) / 2, y + 156, 0, 0,
					gameCanvas.imgConfirm.getWidth(),
					gameCanvas.imgConfirm.getHeight(), 0);
	//监听确定是否点击
	if (robotol_init.isPointIn((gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
	.getWidth()) / 2+x, y + 156,
	gameCanvas.imgConfirm.getWidth(),
	gameCanvas.imgConfirm.getHeight()) == 1) {
		soundManage.playHisMusic();
		robotol_init.setKeyPoint(6, (gameCanvas.imgSmallWindow.getWidth() - gameCanvas.imgConfirm
				.getWidth()) / 2+x, y + 156,
				gameCanvas.imgConfirm.getWidth(),
				gameCanvas.imgConfirm.getHeight());
	}
}

/**
 * Only -7 is handled. It restores the saved state and frees the window images. Every other key is
 * ignored.
 */
static void keyPressedSmallWindow(int keyCode) {
	switch (keyCode) {
	case -7:
		robotol_init.cleanPoint();
		currentSCState = oldSCState;
		releaseSmallWindow();
		break;
	}
}
    
    
    static void drawSellStateBackpack(int y) {
        try {
            // This adds 5 px here, and drawItemList adds 5 more, so the list starts 10 px below
            // the given y. Exceptions are printed and swallowed so one bad draw does not abort the
            // frame.
            y = y + 5;
            bin binData = new bin(bagPage_Sel);
            drawItemList(bagItemArray, null,
                    25
                    , y + 5, Tool.getScreenWidth() - 2 * 15, 90, binData,
                    isW == 1 ? (byte) 1 : (byte) 0, 16, 16, gameCanvas.currentBagCount, gameCanvas.onePageBagCountMy, gameCanvas.allBagMaxCount,
                    gameCanvas.onePageBagCount, 0);
            bagPage_Sel = binData.key;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String drawSellStateBackpackName(int index) {
        // Index 0 gives "背包1".
        String buf = "背包" + (index + 1);
        return buf;
    }

    /**
     * Matches the 38 px column step of the bag grid. A 6x5 grid spans 228 by 190 px.
     */
    static int oneItemGeWidth = 38;

    //人物物品框
    static void drawManStateItemFrame(int x, int y, int id) {
        // id 4 gets "型", id 5 gets "驾", and every other id gets "装".
        Tool.drawmenubox1(x, y, 25, 25, 4, 0, false);
        String text;
        if (id == 4) {
            text = "型";
        } else if (id == 5) {
            text = "驾";
        } else {
            text = "装";
        }
        Tool.myDrawText(text, x + 8, y + 8, 255, 255, 255, 0, 0);
    }
}
