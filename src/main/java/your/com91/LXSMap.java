/*
 * Draws a multi-layer tile map that scrolls by keeping an off-screen ring buffer one tile larger
 * than the display, instead of redrawing the whole view each frame. createMap calls initMap, which
 * loads the map data, sizes the buffer and places the camera; createBufferBitmap then fills the
 * buffer through reInitBuffer. The move methods shift the camera centre currentX/currentY and the
 * buffer's screen offset mapX/mapY. When an edge of the buffer would come into view, they redraw
 * one tile row or column into the slot given by firstX/firstY. drawMap then draws the buffer in up
 * to four pieces so the wrapped slots appear in map order. All state is static and shared; in
 * big-map mode only the camera position is tracked, and a separate 2-pixel-per-tile minimap is
 * drawn on top.
 */
package your.com91;

import java.util.Vector;

public class LXSMap {
	public static int direction;
	/**
	 * Indexed as [layer][tileX][tileY]. On layer 0 a value of 0 is painted black and a value of 1
	 * is shown bright on the minimap; on every layer a value <= 0 draws no tile.
	 */
	public static short map[][][] = null;
	/**
	 * Ring buffer of bufferMaxX by bufferMaxY tiles; while it is null, drawMap draws nothing but
	 * an optional black clear.
	 */
	static Image imgMapBuffer = null;
	static Image imgASmallMap = null;

	private static int mapInScreenX = -1; // 屏幕上能显示地图瓦的个数X
	private static int mapInScreenY = -1; // 屏幕上能显示地图瓦的个数Y

	public static int mapTileWidth = 24;
	public static int mapTileHeight = 24;

	/**
	 * Map pixel that sits at the display's top-left corner, derived from currentX/currentY and
	 * kept between 0 and the map size minus the visible tile span.
	 */
	public static int currentScreenXPix = -1;
	public static int currentScreenYPix = -1;

	static int bufferMaxX = -1; // BUFFER里面的最大瓦数, 一般是比mapInScreen+1
	static int bufferMaxY = -1; // 地图不够大就用地图数

	public static int mapMaxX;
	public static int mapMaxY;

	/**
	 * Screen position at which buffer slot (firstX, firstY) is drawn; it is usually zero or
	 * negative, moves against the scroll and jumps back by one tile whenever a strip is rolled in.
	 */
	static int mapX = -1;
	static int mapY = -1;

	static int currentMapBufferX = -1; // 剪出来的大地图块的起始位置
	static int currentMapBufferY = -1;

	private boolean isUpdataBuffer = false;

	/**
	 * Ring offsets: the buffer column and row that currently hold the map's currentMapBufferX
	 * column and currentMapBufferY row; both range from 0 to bufferMax-1.
	 */
	static int firstX;
	static int firstY;
	public static byte[][] lvArray = null;
	/**
	 * Camera centre in map pixels; -1 until initMap sets it.
	 */
	static int currentX = -1;
	static int currentY = -1;
	/**
	 * Decor images per image layer, indexed [layer][index]; the layer number counts only image
	 * layers in MapData.BgOrSp.
	 */
	static MapImage mapImageArray[][] = null;

	Vector senceSprite = new Vector();

	/**
	 * Valid only after createBufferBitmap has created imgMapBuffer; every buffer draw routine
	 * writes through it.
	 */
	static Graphics mg; // 画地图的Graphics

	/**
	 * Set true once createBufferBitmap has filled the buffer.
	 */
	public static boolean isisisi = false;

	public LXSMap() {

	}

	public void logic() {

	}

	/**
	 * initMap must run first because createBufferBitmap sizes the buffer from the
	 * bufferMaxX/bufferMaxY values it sets.
	 */
	public void createMap(String mapName, int x, int y) {
		direction = -1;
		initMap(mapName, x, y);
		createBufferBitmap();
	}

	/**
	 * Does nothing in big-map mode. The bitmap is reused while it is non-null, so it keeps the
	 * size it was first created with until releaseMapData clears it.
	 */
	public void createBufferBitmap() {
		if (gameCanvas.isBigMap == false) {
			if (imgMapBuffer == null) {
				imgMapBuffer = Image.createImage(mapTileWidth * bufferMaxX,
						mapTileHeight * bufferMaxY);
				mg = imgMapBuffer.getGraphics();
			}
			// Clears the whole buffer in mg's current colour before the layers are redrawn over
			// it.
			mg.fillRect(0, 0, imgMapBuffer.getWidth(), imgMapBuffer.getHeight());
			reInitBuffer();
			isisisi = true;
		}
	}

	/**
	 * Builds a minimap at 2 pixels per tile. A 40x30 tile map gives an 80x60 image: dark green
	 * background, bright green where layer 0 holds 1, then 2x2 markers. Any exception is only
	 * printed.
	 */
	public static void reInitASmallMap() {
		try {
			int smallmap_narrow = 2; // 缩放系数
			int x = 0, y = 0;
			imgASmallMap = Image.createImage(mapMaxX * smallmap_narrow, mapMaxY
					* smallmap_narrow);
			small_map_g = imgASmallMap.getGraphics();
			small_map_g.setColor(24, 80, 38);
			small_map_g.fillRect(x, y, mapMaxX * smallmap_narrow, mapMaxY
					* smallmap_narrow);
			for (int i = 0; i < mapMaxX; i++) {
				for (int j = 0; j < mapMaxY; j++) {
					if (map[0][i][j] != 1) {
						continue;
					}
					small_map_g.setColor(25, 250, 42);
					small_map_g.fillRect(i * smallmap_narrow + x, j
							* smallmap_narrow + y, smallmap_narrow,
							smallmap_narrow);
				}
			}

			// Markers from gameCanvas.mapPointPosVec are placed in tile units; colorID 0 draws
			// white, 1 draws light blue, and any other id is skipped.
			int t_index = T_Vector.vec_getSize(gameCanvas.mapPointPosVec);
			MAPPOSXY t;
			for (int i = 0; i < t_index; i++) {
				t = (MAPPOSXY) T_Vector.vec_elementAt(gameCanvas.mapPointPosVec,
						i);
				switch (t.colorID) {
				case 0:
					small_map_g.setColor(255, 255, 255);
					small_map_g.fillRect(t.posx * smallmap_narrow + x, t.posy
							* smallmap_narrow + y, 2, 2);
					break;
				case 1:
					small_map_g.setColor(0, 180, 255);
					small_map_g.fillRect(t.posx * smallmap_narrow + x, t.posy
							* smallmap_narrow + y, 2, 2);
					break;
				}
			}

			// Draws the new minimap straight away, so mainMan and Tool.g1 must already be set up.
			DrawSmallMap();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Drops the references to the current map so the next createMap starts from empty; because
	 * imgMapBuffer becomes null, the next buffer is created at the new map's size.
	 */
	public void releaseMapData() {
		map = null;
		mapImageArray = null;
		senceSprite = null;
		imgMapBuffer = null;
		lvArray = null;
	}

	/**
	 * Fills the shared static state from the named map's data. Derives the visible tile counts
	 * from the display size, the buffer size and the camera, then the first buffer tile and its
	 * screen offset. Passing -1 for x or y starts at the map centre.
	 */
	public void initMap(String mapName, int x, int y) {
		MapData mapData = DataManager.getMapData(mapName);
		mapData.initMapValue();
		mapImageArray = mapData.getImageInMap();
		senceSprite = mapData.getSpriteInMap();

		map = mapData.getMapArray();
		mapMaxX = mapData.getMapMaxX();
		mapMaxY = mapData.getMapMaxY();
		lvArray = mapData.lvArray;

		mapTileWidth = mapData.getMapTileWidth();
		mapTileHeight = mapData.getMapTileHeight();

		int realMapinScreenX = 0;
		int realMapinScreenY = 0;

		// Rounds up so a partly visible tile counts: a 250 px wide display with 24 px tiles gives
		// 250/24 = 10, plus 1 = 11 tiles.
		if (gameShowManage.getGShowWidth() % mapTileWidth != 0) {
			realMapinScreenX = gameShowManage.getGShowWidth() / mapTileWidth + 1;
		} else {
			realMapinScreenX = gameShowManage.getGShowWidth() / mapTileWidth;
		}
		if (gameShowManage.getShowHeight() % mapTileHeight != 0) {
			realMapinScreenY = gameShowManage.getShowHeight() / mapTileHeight + 1;
		} else {
			realMapinScreenY = gameShowManage.getShowHeight() / mapTileHeight;
		}

		// If the map is less than two tiles wider than the view, the whole width becomes both the
		// visible span and the buffer. Otherwise the buffer holds one spare column: 11 visible
		// gives bufferMaxX 12.
		if (mapMaxX - 2 < realMapinScreenX) {
			mapInScreenX = mapMaxX;
			bufferMaxX = mapMaxX;
		} else {
			mapInScreenX = realMapinScreenX;
			bufferMaxX = mapInScreenX + 1;
		}

		if (mapMaxY - 2 < realMapinScreenY) {
			mapInScreenY = mapMaxY;
			bufferMaxY = mapMaxY;
		} else {
			mapInScreenY = realMapinScreenY;
			bufferMaxY = mapInScreenY + 1;
		}

		// With 40 tiles of 24 px, the centre is 40*24/2 = 480.
		if (x == -1) {
			currentX = mapMaxX * mapTileWidth / 2; // 地图中心起点位置
		} else {
			currentX = x;
		}

		if (y == -1) {
			currentY = mapMaxY * mapTileHeight / 2; // 地图中心起点位置
		} else {
			currentY = y;
		}

		// Needs mapInScreenX/Y and the tile sizes set above, since the clamp uses them.
		acculateCurrentScreenXYPix();

		// On an exact tile boundary this takes the tile to the left: 50 px gives 50/24 = 2, while
		// 48 px gives 48/24 - 1 = 1 and 0 px gives -1, which is clamped to 0 below.
		currentMapBufferX = (currentScreenXPix % mapTileWidth) != 0 ? currentScreenXPix
				/ mapTileWidth
				: (currentScreenXPix / mapTileWidth) - 1;
		currentMapBufferY = (currentScreenYPix % mapTileHeight) != 0 ? currentScreenYPix
				/ mapTileHeight
				: (currentScreenYPix / mapTileHeight) - 1;

		// Keeps the whole buffer inside the map so that drawMapInit's layer-0 reads stay in range.
		if (currentMapBufferX < 0) {
			currentMapBufferX = 0;
		} else if (currentMapBufferX > mapMaxX - bufferMaxX) {
			currentMapBufferX = mapMaxX - bufferMaxX; // 向左挪一格当头不够大小
		}

		if (currentMapBufferY < 0) {
			currentMapBufferY = 0;
		} else if (currentMapBufferY > mapMaxY - bufferMaxY) {
			currentMapBufferY = mapMaxY - bufferMaxY;
		}

		// Offset of the camera inside the buffer, negated, minus half of the overhang of the
		// visible tiles past the display. With 11 tiles on 250 px, screen pixel 48 and buffer tile
		// 1, that is -(48-24) - (264-250)/2 = -24 - 7 = -31.
		mapX = (currentScreenXPix - currentMapBufferX * mapTileWidth) * -1
				- (mapInScreenX * mapTileWidth - gameShowManage.getGShowWidth()) / 2;
		mapY = (currentScreenYPix - currentMapBufferY * mapTileHeight) * -1
				- (mapInScreenY * mapTileHeight - gameShowManage.getShowHeight())
				/ 2;

	}

	// 根据当前中心点计算屏幕左上角像素坐标, 并限制在地图范围内
	static void acculateCurrentScreenXYPix() {
		// With currentX 480, 11 visible tiles and 24 px tiles, this gives 480 - 132 = 348. For a
		// 40-tile map the upper bound is 960 - 264 = 696.
		currentScreenXPix = currentX - mapInScreenX * mapTileWidth / 2;
		if (currentScreenXPix < 0) {
			currentScreenXPix = 0;
		} else if (currentScreenXPix > mapMaxX * mapTileWidth - mapInScreenX
				* mapTileWidth) {
			currentScreenXPix = mapMaxX * mapTileWidth - mapInScreenX
					* mapTileWidth; // 所占瓦宽地图宽
		}

		currentScreenYPix = currentY - mapInScreenY * mapTileHeight / 2;
		if (currentScreenYPix < 0) {
			currentScreenYPix = 0;
		} else if (currentScreenYPix > mapMaxY * mapTileHeight - mapInScreenY
				* mapTileHeight) {
			currentScreenYPix = mapMaxY * mapTileHeight - mapInScreenY
					* mapTileHeight;
		}
	}

	/**
	 * Draws the ring buffer to the screen at (mapX, mapY). When the map is no larger than the
	 * display, it is centred on that axis instead.
	 */
	void drawMap(Graphics g) {
		if (imgMapBuffer == null) {
			if (gameCanvas.isFreeBgWhenAniPlay) {
				Tool.mrc_clearScreen(0, 0, 0);
			}
			return;
		}
		if (mapMaxX * mapTileWidth <= gameShowManage.getGShowWidth()) {
			mapX = (gameShowManage.getGShowWidth() - mapMaxX * mapTileWidth) >> 1;
		}
		if (mapMaxY * mapTileHeight <= gameShowManage.getShowHeight()) {
			mapY = (gameShowManage.getShowHeight() - mapMaxY * mapTileHeight) >> 1;
		}
		int sc_x = 0, sc_y = 0;
		// During world shake, each axis gets a small random offset for this frame only; mapX/mapY
		// are not changed.
		if (gameCanvas.isWorldShake == 1) {
			int shakeX = Tool.getRandom(2) == 0 ? 1 : Tool.getRandom(3) * -1;
			int shakeY = Tool.getRandom(2) == 0 ? 1 : Tool.getRandom(3) * -1;
			sc_x += shakeX;
			sc_y += shakeY;
		}

		// With no wrap, one draw covers the whole buffer. Otherwise the slots from firstX/firstY
		// to the buffer's end are drawn first, and the slots before them are drawn after, to their
		// right or below. This puts map tiles back in order on screen.
		if (firstX == 0 && firstY == 0) {

			Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y,
					imgMapBuffer.getWidth(), imgMapBuffer.getWidth(),
					imgMapBuffer.getHeight(), 0, 0, 0);

		} else {
			// With bufferMaxX 12 and firstX 3, buffer columns 3..11 go at mapX and columns 0..2 go
			// 9 tiles to the right.
			if (firstX != 0 && firstY == 0) {
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y,
						imgMapBuffer.getWidth(), (bufferMaxX - firstX)
						* mapTileWidth, bufferMaxY * mapTileHeight, 0,
						firstX * mapTileWidth, 0);
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x
						+ (bufferMaxX - firstX) * mapTileWidth, mapY + sc_y,
						imgMapBuffer.getWidth(), firstX * mapTileWidth,
						bufferMaxY * mapTileHeight, 0, 0, 0);
			} else if (firstX == 0 && firstY != 0) {
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y,
						imgMapBuffer.getWidth(), bufferMaxX * mapTileWidth,
						(bufferMaxY - firstY) * mapTileHeight, 0, 0, firstY
						* mapTileHeight);
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y
						+ (bufferMaxY - firstY) * mapTileHeight,
						imgMapBuffer.getWidth(), bufferMaxX * mapTileWidth,
						firstY * mapTileHeight, 0, 0, 0);
			} else {
				// Wrapped on both axes: four quadrants, where the top-left piece on screen comes
				// from buffer slot (firstX, firstY) and the bottom-right piece from slot (0, 0).
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y,
						imgMapBuffer.getWidth(), (bufferMaxX - firstX)
						* mapTileWidth, (bufferMaxY - firstY)
						* mapTileHeight, 0, firstX * mapTileWidth, firstY
						* mapTileHeight);
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x, mapY + sc_y
						+ (bufferMaxY - firstY) * mapTileHeight,
						imgMapBuffer.getWidth(), (bufferMaxX - firstX)
						* mapTileWidth, firstY * mapTileHeight, 0,
						firstX * mapTileWidth, 0);
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x
						+ (bufferMaxX - firstX) * mapTileWidth, mapY + sc_y,
						imgMapBuffer.getWidth(), firstX * mapTileWidth,
						(bufferMaxY - firstY) * mapTileHeight, 0, 0, firstY
						* mapTileHeight);
				Tool.bitmapShowDAC(imgMapBuffer, mapX + sc_x
						+ (bufferMaxX - firstX) * mapTileWidth, mapY + sc_y
						+ (bufferMaxY - firstY) * mapTileHeight,
						imgMapBuffer.getWidth(), firstX * mapTileWidth,
						firstY * mapTileHeight, 0, 0, 0);
			}
		}
		return;
	}

	/**
	 * Draws only a oneWidth by oneHeight window of img at (x, y), showing the image pixel (sX, sY)
	 * at the window's corner. It then restores a clip covering the whole display.
	 */
	public static void cutImage(Graphics g, Image img, int x, int y, int sX,
			int sY, int oneWidth, int oneHeight) {
		g.setClip(x, y, oneWidth, oneHeight);
		g.drawImage(img, x - sX, y - sY, 0);
		g.setClip(0, 0, gameShowManage.getGShowWidth(), gameShowManage
				.getShowHeight());
	}

	/**
	 * Redraws every layer in MapData.BgOrSp order. A 0 is a tile layer and a 1 an image layer, and
	 * each kind keeps its own running index, so [0,1,0] draws tile layer 0, image layer 0, then
	 * tile layer 1.
	 */
	public void reInitBuffer() {
		int temp_bg = 0, temp_sp = 0;
		for (int i = 0; i < MapData.BgOrSp.length; i++) {
			if (MapData.BgOrSp[i] == 0) {
				drawMapToBuffer(temp_bg, -1);
				temp_bg++;
			} else if (MapData.BgOrSp[i] == 1) {
				drawImageToBuffer(temp_sp, -1);
				temp_sp++;
			}
		}
		// A full redraw lays the map out from buffer slot (0, 0), so the ring offsets start again
		// from zero.
		firstX = firstY = 0;
	}

	/**
	 * Looks up resID's sprite region and its sheet in the current DataManager.mapData, then draws
	 * that region with its flip at (x, y). A resID of 0 or less, or one without a ResObj, draws
	 * nothing.
	 */
	public static void drawMapTile(Graphics g, int x, int y, int resID, int dir) {
		if (resID <= 0)
			return;
		MapData mapData = DataManager.mapData;
		ResObj tempR = mapData.getResObj(resID);

		if (tempR == null) {
			return;
		}
		PicObj tempP = mapData.getPicObj(tempR.picId);

		int transform = getTransformByFlip(tempR.flipH, tempR.flipV);

		// Sheets are loaded on first use and cached on the PicObj; if loading still gives null,
		// the tile is skipped.
		if (tempP.img == null) {
			tempP.img = ImageClass.createImage(tempP.img, tempP.path);
		}
		if (tempP.img != null) {
			drawRegion(g, tempP.img, tempR.x, tempR.y, tempR.width,
					tempR.height, transform, x, y, 0);
		}

	}

	/**
	 * Maps flips to transform codes: none gives 0, horizontal 2, vertical 1, both 3. Any pair of
	 * values outside 0/1 gives 0.
	 */
	public static byte getTransformByFlip(int flipH, int flipV) {
		byte transform = 0;
		if (flipH == 0 && flipV == 0) {
			transform = 0;
		} else if (flipH == 1 && flipV == 0) {
			transform = 2;
		} else if (flipH == 0 && flipV == 1) {
			transform = 1;
		} else if (flipH == 1 && flipV == 1) {
			transform = 3;
		}
		return transform;
	}

	/**
	 * Does nothing if the image or the target Graphics is null.
	 */
	public static void drawRegion(Graphics g, Image image, int sx, int sy,
			int width, int height, int transform, int dx, int dy, int anchor) {
		if (image == null || g == null) {
			return;
		}
		g.drawRegion(image, sx, sy, width, height, transform, dx, dy, anchor,
				-1);
	}

	/**
	 * 0 up, 1 down, 2 left, 3 right; any other direction is ignored.
	 */
	public void move(int dir, int speed) {
		switch (dir) {
		case 0: // 上
			moveUp(speed);
			break;
		case 1: // 下
			moveDown(speed);
			break;
		case 2: // 左
			moveLeft(speed);
			break;
		case 3: // 右
			moveRight(speed);
			break;

		}
	}

	/**
	 * Steps toward the target by at most speed, horizontally first and then vertically. If the
	 * horizontal gap is smaller, speed is cut to that gap and the cut also applies to the vertical
	 * step. From x 100 to 95 at speed 8, both axes move at most 5.
	 */
	public void moveTo(int des_x, int des_y, int speed) {
		int dir;
		if (currentX - des_x > 0) {
			dir = 2;
		} else {
			dir = 3;
		}
		int distance = Math.abs(currentX - des_x);
		if (distance < speed)
			speed = distance;
		switch (dir) {
		case 2: // 左
			moveLeft(speed);
			break;
		case 3: // 右
			moveRight(speed);
			break;
		}
		if (currentY - des_y > 0) {
			dir = 0;
		} else {
			dir = 1;
		}
		distance = Math.abs(currentY - des_y);
		if (distance < speed)
			speed = distance;
		switch (dir) {
		case 0: // 上
			moveUp(speed);
			break;
		case 1: // 下
			moveDown(speed);
			break;
		}
	}

	/**
	 * Moves the camera the whole distance to the sprite's position in one call, first horizontally
	 * and then vertically.
	 */
	public void move(MySprite ms) {
		int dir;
		if (currentX - ms.x > 0) {
			dir = 2;
		} else {
			dir = 3;
		}
		int distance = Math.abs(currentX - ms.x);
		switch (dir) {
		case 2: // 左
			moveLeft(distance);
			break;
		case 3: // 右
			moveRight(distance);
			break;
		}
		if (currentY - ms.y > 0) {
			dir = 0;
		} else {
			dir = 1;
		}
		distance = Math.abs(currentY - ms.y);
		switch (dir) {
		case 0: // 上
			moveUp(distance);
			break;
		case 1: // 下
			moveDown(distance);
			break;
		}
	}

	public static void moveUp(int speed) {
		// Big-map mode only tracks the camera, stopping it at 0.
		if (gameCanvas.isBigMap) {
			int step = ((currentY - speed) < 0) ? currentY : speed;
			currentY -= step;
			acculateCurrentScreenXYPix();
		} else {
			// t0 and t1 are the screen-top pixel before and after the step, not yet clamped. tt is
			// the largest value that can still scroll.
			int t0 = currentY - mapInScreenY * mapTileHeight / 2;
			int t1 = currentY - speed - mapInScreenY * mapTileHeight / 2;
			int tt = mapMaxY * mapTileHeight - mapInScreenY * mapTileHeight;
			// A step that crosses a scroll limit is split: the recursive call moves just to the
			// limit and the rest is moved here. The buffer offset is then updated only for the
			// part that really scrolls.
			if (t0 > 0 && t1 < 0) {
				int speed0 = Math.abs(t0);
				moveUp(speed0);
				speed -= speed0;
			} else if (t0 > tt && t1 < tt) {
				int speed0 = Math.abs(t0 - tt);
				moveUp(speed0);
				speed -= speed0;
			}
			// Stops at map row pixel 0.
			if ((currentY - speed) < 0) { // to 0 MAP
				speed = currentY;
			}
			currentY -= speed;
			acculateCurrentScreenXYPix();
			int t = currentY - mapInScreenY * mapTileHeight / 2;
			int wucha = 0;
			int mint = 0 - wucha;
			int maxt = mapMaxY * mapTileHeight - mapInScreenY * mapTileHeight;
			// Inside the scroll range the buffer slides down on screen by the step.
			if (t >= mint && t < maxt) {
				int mapTemp = mapY + speed;
				int mapTempMAX = (gameShowManage.getShowHeight() - (mapInScreenY * mapTileHeight)) / 2;
				// mapTempMAX is the centring offset, for example (320 - 14*24)/2 = -8. Once mapY
				// would pass it, the buffer's top edge would show, so one row is rolled in above
				// and mapY moves up a tile: -6 becomes -30. At most one row is rolled per call.
				if (mapTemp > mapTempMAX) {
					int tempY = currentMapBufferY - 1;
					if (tempY >= 0) {
						reMapBufferUP(tempY);
						mapY = mapTemp - mapTileHeight;
					}
				} else {
					mapY = mapTemp;
				}
			}
		}
	}

	/**
	 * Mirrors moveUp on the x axis, with the map's right end as the stop.
	 */
	static void moveRight(int speed) {
		if (gameCanvas.isBigMap) {
			bigMapInfoBin bin = bigMapManage.getBigMapInfo(gameCanvas.currentScenceID);
			// In big-map mode the right limit is the scene's oneWidth times widthCount from
			// bigMapManage.
			int step = ((currentX + speed) > bin.oneWidth * bin.widthCount) ? (bin.oneWidth
					* bin.widthCount - currentX)
					: speed;
			currentX += step;
			acculateCurrentScreenXYPix();
		} else {
			int t0 = currentX - mapInScreenX * mapTileWidth / 2;
			int t1 = currentX + speed - mapInScreenX * mapTileWidth / 2;
			int tt = mapMaxX * mapTileWidth - mapInScreenX * mapTileWidth;
			if (t0 < 0 && t1 > 0) {
				int speed0 = Math.abs(t0);
				moveRight(speed0);
				speed -= speed0;
			} else if (t0 < tt && t1 > tt) {
				int speed0 = Math.abs(t0 - tt);
				moveRight(speed0);
				speed -= speed0;
			}
			if ((currentX + speed) > (mapMaxX * mapTileWidth)) { // to END MAP
				speed = (mapMaxX * mapTileWidth - currentX);
			}
			currentX += speed;
			acculateCurrentScreenXYPix();
			int t = currentX - mapInScreenX * mapTileWidth / 2;
			int mint = 0;
			int maxt = mapMaxX * mapTileWidth - mapInScreenX * mapTileWidth;

			if (t > mint && t <= maxt) {
				int mapTemp = mapX - speed;
				// mapTempMAX is the right edge of the centred visible tiles: 250 - (250-264)/2 =
				// 257. With bufferMaxX 12 and mapTemp -32, the buffer ends at 256 < 257, so a
				// column is rolled in and mapX becomes -8.
				int mapTempMAX = gameShowManage.getGShowWidth()
				- (gameShowManage.getGShowWidth() - (mapInScreenX * mapTileWidth))
				/ 2;
				if (bufferMaxX * mapTileWidth + mapTemp < mapTempMAX) {
					int tempX = currentMapBufferX + 1;
					// The column is rolled only if the buffer still fits inside the map; at the
					// right edge mapX is left unchanged.
					if (tempX + bufferMaxX <= mapMaxX) {
						reMapBufferRight(tempX);
						mapX = mapTemp + mapTileWidth;
					}
				} else {
					mapX = mapTemp;
				}
			}
		}
	}

	/**
	 * Mirrors moveRight on the y axis. Big maps stop at oneHeight times heightCount, and other
	 * maps at the bottom of the map.
	 */
	static void moveDown(int speed) {
		if (gameCanvas.isBigMap) {
			bigMapInfoBin bin = bigMapManage.getBigMapInfo(gameCanvas.currentScenceID);
			int step = ((currentY + speed) > bin.oneHeight * bin.heightCount) ? (bin.oneHeight
					* bin.heightCount - currentY)
					: speed;
			currentY += step;
			acculateCurrentScreenXYPix();
		} else {
			int t0 = currentY - mapInScreenY * mapTileHeight / 2;
			int t1 = currentY + speed - mapInScreenY * mapTileHeight / 2;
			int tt = mapMaxY * mapTileHeight - mapInScreenY * mapTileHeight;
			if (t0 < 0 && t1 > 0) {
				int speed0 = Math.abs(t0);
				moveDown(speed0);
				speed -= speed0;
			} else if (t0 < tt && t1 > tt) {
				int speed0 = Math.abs(t0 - tt);
				moveDown(speed0);
				speed -= speed0;
			}

			if ((currentY + speed) > (mapMaxY * mapTileHeight)) { // to END MAP
				speed = (mapMaxY * mapTileHeight - currentY);
			}
			currentY += speed;
			acculateCurrentScreenXYPix();
			int t = currentY - mapInScreenY * mapTileHeight / 2;
			int wucha = 0;
			int mint = 0;
			int maxt = mapMaxY * mapTileHeight - mapInScreenY * mapTileHeight
			+ wucha;
			if (t > mint && t <= maxt) {
				int mapTemp = mapY - speed;
				int mapTempMAX = gameShowManage.getShowHeight()
				- (gameShowManage.getShowHeight() - (mapInScreenY * mapTileHeight))
				/ 2;
				// When the buffer's bottom edge would rise above the visible tile area, the next
				// map row is written into the ring and mapY moves down a tile.
				if (bufferMaxY * mapTileHeight + mapTemp < mapTempMAX) {
					int tempY = currentMapBufferY + 1;
					if (tempY + bufferMaxY <= mapMaxY) {
						reMapBufferDown(tempY);
						mapY = mapTemp + mapTileHeight;
					}
				} else {
					mapY = mapTemp;
				}
			}
		}
	}

	/**
	 * Mirrors moveUp on the x axis. The scroll-range test allows t equal to 0, whereas moveRight
	 * requires t greater than 0.
	 */
	static void moveLeft(int speed) {
		if (gameCanvas.isBigMap) {
			int step = ((currentX - speed) < 0) ? currentX : speed;
			currentX -= step;
			acculateCurrentScreenXYPix();
		} else {

			int t0 = currentX - mapInScreenX * mapTileWidth / 2;
			int t1 = currentX - speed - mapInScreenX * mapTileWidth / 2;
			int tt = mapMaxX * mapTileWidth - mapInScreenX * mapTileWidth;
			if (t0 > 0 && t1 < 0) {
				int speed0 = Math.abs(t0);
				moveLeft(speed0);
				speed -= speed0;
			} else if (t0 > tt && t1 < tt) {
				int speed0 = Math.abs(t0 - tt);
				moveLeft(speed0);
				speed -= speed0;
			}

			if ((currentX - speed) < 0) { // to 0 MAP
				speed = currentX;
			}
			currentX -= speed;
			acculateCurrentScreenXYPix();
			int t = currentX - mapInScreenX * mapTileWidth / 2;
			int wucha = 0;
			int mint = 0 - wucha;
			int maxt = mapMaxX * mapTileWidth - mapInScreenX * mapTileWidth;
			if (t >= mint && t < maxt) {
				int mapTemp = mapX + speed;
				int mapTempMAX = (gameShowManage.getGShowWidth() - (mapInScreenX * mapTileWidth)) / 2;
				// mapTempMAX is the left centring offset; passing it would show the buffer's left
				// edge, so one column is rolled in on the left.
				if (mapTemp > mapTempMAX) {
					int tempX = currentMapBufferX - 1;
					if (tempX >= 0) {
						reMapBufferLeft(tempX);
						mapX = mapTemp - mapTileWidth;
					}
				} else {
					mapX = mapTemp;
				}
			}
		}
	}

	static Graphics small_map_g; // 小地图的Graphics

	/**
	 * Shows part of imgASmallMap in a mapPointWidth by mapPointHeight window at the display's
	 * top-right corner, centred on the main character where possible.
	 */
	public static void DrawSmallMap() {
		int blockNum = 12;
		int x = gameShowManage.getGShowWidth() - gameCanvas.mapPointWidth - 1, y = 1;
		int sx, sy;
		// Dividing the character's map pixels by 12 gives minimap pixels; this matches 2 pixels
		// per tile when tiles are 24 px. Near the top or left the window sticks at 0.
		if (gameCanvas.mainMan.currentX / blockNum >= gameCanvas.mapPointWidth / 2) {
			sx = gameCanvas.mainMan.currentX / blockNum
			- gameCanvas.mapPointWidth / 2;
		} else {
			sx = 0;
		}
		if (gameCanvas.mainMan.currentY / blockNum >= gameCanvas.mapPointHeight / 2) {
			sy = gameCanvas.mainMan.currentY / blockNum
			- gameCanvas.mapPointHeight / 2;
		} else {
			sy = 0;
		}
		Tool.g1.setClip(x, y, gameCanvas.mapPointWidth, gameCanvas.mapPointHeight);
		// Near the right or bottom the window stops at the image's edge instead of running past
		// it.
		if (imgASmallMap.getHeight() - sy < gameCanvas.mapPointHeight) {
			sy = imgASmallMap.getHeight() - gameCanvas.mapPointHeight;
		}
		if (imgASmallMap.getWidth() - sx < gameCanvas.mapPointWidth) {
			sx = imgASmallMap.getWidth() - gameCanvas.mapPointWidth;
		}
		Tool.g1.drawImage(imgASmallMap,
				x - sx, y - sy, 0);
		Tool.g1.setClip(0, 0, gameShowManage.getGShowWidth(),
				gameShowManage.getShowHeight());
	}

	/**
	 * firstY steps back before drawing, wrapping from 0 to bufferMaxY-1. The new top row therefore
	 * goes into the slot that held the bottom row, which has just scrolled out of view.
	 */
	static void reMapBufferUP(int tempY) {
		currentMapBufferY = tempY;
		firstY--;
		if (firstY < 0) {
			firstY = bufferMaxY - 1;
		}
		int temp_bg = 0, temp_sp = 0;
		for (int i = 0; i < MapData.BgOrSp.length; i++) {
			if (MapData.BgOrSp[i] == 0) {
				drawMapToBuffer(temp_bg, 0);
				temp_bg++;
			} else if (MapData.BgOrSp[i] == 1) {
				drawImageToBuffer(temp_sp, 0);
				temp_sp++;
			}
		}
	}

	/**
	 * The new bottom row is written into slot firstY, which held the old top row. firstY then
	 * advances, and with bufferMaxY 14, 13 becomes 14 and wraps to 0.
	 */
	static void reMapBufferDown(int tempY) {
		currentMapBufferY = tempY;
		int temp_bg = 0, temp_sp = 0;
		for (int i = 0; i < MapData.BgOrSp.length; i++) {
			if (MapData.BgOrSp[i] == 0) {
				drawMapToBuffer(temp_bg, 1);
				temp_bg++;
			} else if (MapData.BgOrSp[i] == 1) {
				drawImageToBuffer(temp_sp, 1);
				temp_sp++;
			}
		}
		firstY++;
		if (firstY % bufferMaxY == 0) {
			firstY = 0;
		}
	}

	/**
	 * Like reMapBufferDown on columns: the new right column overwrites slot firstX, then firstX
	 * advances and wraps.
	 */
	static void reMapBufferRight(int tempX) {
		currentMapBufferX = tempX;
		int temp_bg = 0, temp_sp = 0;
		for (int i = 0; i < MapData.BgOrSp.length; i++) {
			if (MapData.BgOrSp[i] == 0) {
				drawMapToBuffer(temp_bg, 3);
				temp_bg++;
			} else if (MapData.BgOrSp[i] == 1) {
				drawImageToBuffer(temp_sp, 3);
				temp_sp++;
			}
		}
		firstX++;
		if (firstX % bufferMaxX == 0) {
			firstX = 0;
		}
	}

	/**
	 * Like reMapBufferUP on columns: firstX steps back and wraps first, and the new left column is
	 * drawn into that slot.
	 */
	static void reMapBufferLeft(int tempX) {
		currentMapBufferX = tempX;
		firstX--;
		if (firstX < 0) {
			firstX = bufferMaxX - 1;
		}
		int temp_bg = 0, temp_sp = 0;
		for (int i = 0; i < MapData.BgOrSp.length; i++) {
			if (MapData.BgOrSp[i] == 0) {
				drawMapToBuffer(temp_bg, 2);
				temp_bg++;
			} else if (MapData.BgOrSp[i] == 1) {
				drawImageToBuffer(temp_sp, 2);
				temp_sp++;
			}
		}
	}

	/**
	 * dir -1 redraws the whole buffer; 0 to 3 redraw only the strip for up, down, left or right. A
	 * layer index past the last tile layer does nothing.
	 */
	public static void drawMapToBuffer(int layer, int dir) {
		if (layer > map.length - 1) {
			return;
		}
		switch (dir) {
		case -1:
			drawMapInit(mg, layer);
			break;
		case 0:
			drawMapUp(mg, layer);
			break;
		case 1:
			drawMapDown(mg, layer);
			break;
		case 2:
			drawMapLeft(mg, layer);
			break;
		case 3:
			drawMapRight(mg, layer);
			break;
		}
	}

	/**
	 * Draws from buffer slot (0, 0) upward, so it assumes firstX and firstY are zero.
	 */
	public static void drawMapInit(Graphics mg, int layer) { // 重画整画MAP
		for (int i = 0; i < bufferMaxX; i++) {
			for (int j = 0; j < bufferMaxY; j++) {
				// Upper layers stop a column at the map's edge; layer 0 relies on initMap's clamp
				// to keep the buffer inside the map.
				if (layer > 0) {
					if (currentMapBufferX + i >= mapMaxX
							|| currentMapBufferY + j >= mapMaxY) {
						break;
					}
				}
				int x = i * mapTileWidth;
				int y = j * mapTileHeight;
				int mapx = i + currentMapBufferX;
				int mapy = j + currentMapBufferY;
				// Empty layer-0 cells become black tiles, and the previous colour is restored. On
				// upper layers drawMapTile skips values of 0 or less, so lower layers show
				// through.
				if (layer == 0 && map[layer][mapx][mapy] == 0) {
					int oldColor = mg.getColor();
					mg.setColor(0, 0, 0);
					mg.fillRect(x, y, mapTileWidth, mapTileHeight);
					mg.setColor(oldColor);
				} else {
					drawMapTile(mg, x, y, map[layer][mapx][mapy], -1);
				}
			}
		}
	}

	/**
	 * Rewrites buffer row firstY with map row currentMapBufferY. Slots from firstX on hold map
	 * columns currentMapBufferX onward; slots before firstX hold the columns that wrapped.
	 */
	public static void drawMapUp(Graphics mg, int layer) {

		// With bufferMaxX 12 and firstX 3, buffer column 0 gets map column currentMapBufferX+9 and
		// buffer column 3 gets currentMapBufferX.
		for (int i = 0; i < firstX; i++) {
			int x = i * mapTileWidth;
			int y = firstY * mapTileHeight;
			int mapx = currentMapBufferX + i + (bufferMaxX - firstX);
			int mapy = currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			}
			drawMapTile(mg, x, y, map[layer][mapx][mapy], 0);
		}

		for (int i = firstX; i < bufferMaxX; i++) {
			int x = i * mapTileWidth;
			int y = firstY * mapTileHeight;
			int mapx = i - firstX + currentMapBufferX;
			int mapy = currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			}
			drawMapTile(mg, x, y, map[layer][mapx][mapy], 0);
		}
	}

	/**
	 * Same column layout as drawMapUp, but the row written is the new bottom map row,
	 * currentMapBufferY + bufferMaxY - 1. It goes into slot firstY before reMapBufferDown advances
	 * it.
	 */
	public static void drawMapDown(Graphics mg, int layer) {
		for (int i = 0; i < firstX; i++) {
			int x = i * mapTileWidth;
			int y = firstY * mapTileHeight;
			int mapx = currentMapBufferX + i + (bufferMaxX - firstX);
			int mapy = bufferMaxY - 1 + currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			}
			drawMapTile(mg, x, y, map[layer][mapx][mapy], 1);
		}
		for (int i = firstX; i < bufferMaxX; i++) {
			int x = i * mapTileWidth;
			int y = firstY * mapTileHeight;
			int mapx = i - firstX + currentMapBufferX;
			int mapy = bufferMaxY - 1 + currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			}
			drawMapTile(mg, x, y, map[layer][mapx][mapy], 1);
		}
	}

	/**
	 * Rewrites buffer column firstX with map column currentMapBufferX. Slots from firstY on hold
	 * map rows currentMapBufferY onward, and slots before firstY hold the rows that wrapped.
	 */
	public static void drawMapLeft(Graphics mg, int layer) {
		for (int j = 0; j < firstY; j++) {
			int x = firstX * mapTileWidth;
			int y = j * mapTileHeight;
			int mapx = currentMapBufferX;
			int mapy = currentMapBufferY + j + (bufferMaxY - firstY);
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			} else {
				drawMapTile(mg, x, y, map[layer][mapx][mapy], 2);
			}
		}
		for (int j = firstY; j < bufferMaxY; j++) {
			int x = firstX * mapTileWidth;
			int y = j * mapTileHeight;
			int mapx = currentMapBufferX;
			int mapy = j - firstY + currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			} else {
				drawMapTile(mg, x, y, map[layer][mapx][mapy], 2);
			}
		}
	}

	/**
	 * Same row layout as drawMapLeft, but the column written is the new right map column,
	 * currentMapBufferX + bufferMaxX - 1.
	 */
	public static void drawMapRight(Graphics mg, int layer) {
		for (int j = 0; j < firstY; j++) {
			int x = firstX * mapTileWidth;
			int y = j * mapTileHeight;
			int mapx = bufferMaxX - 1 + currentMapBufferX;
			int mapy = currentMapBufferY + j + (bufferMaxY - firstY);
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			} else {
				drawMapTile(mg, x, y, map[layer][mapx][mapy], 3);
			}
		}
		for (int j = firstY; j < bufferMaxY; j++) {
			int x = firstX * mapTileWidth;
			int y = j * mapTileHeight;
			int mapx = bufferMaxX - 1 + currentMapBufferX;
			int mapy = j - firstY + currentMapBufferY;
			if (layer == 0 && map[layer][mapx][mapy] == 0) {
				int oldColor = mg.getColor();
				mg.setColor(0, 0, 0);
				mg.fillRect(x, y, mapTileWidth, mapTileHeight);
				mg.setColor(oldColor);
			} else {
				drawMapTile(mg, x, y, map[layer][mapx][mapy], 3);
			}
		}
	}

	// 把该层的布景图画进BUFFER
	public static void drawImageToBuffer(int layer, int dir) {
		// Draws one image layer's decor into the buffer, using the same dir codes as
		// drawMapToBuffer.
		if (mapImageArray == null || mapImageArray[layer] == null)
			return;
		for (int j = 0; j < mapImageArray[layer].length; j++) {
			MapImage spimg = mapImageArray[layer][j];
			// An image is drawn only if houseManage lists its spId for the current scene; its
			// picture must also be loaded.
			if ((mapImageArray[layer][j] == null || houseManage
					.isHaveThisMapElementID(mapImageArray[layer][j].spId,
							gameCanvas.currentScenceID))) {

			} else {
				continue;
			}
			if (spimg == null || mapAniObj.getImg(spimg.obj) == null) {
				continue;
			}
			switch (dir) {
			case -1:
				drawMapSpriteInit(mg, spimg, layer, j);
				break;
			case 0:
				drawMapSpriteUp(mg, spimg, layer, j);
				break;
			case 1:
				drawMapSpriteDown(mg, spimg, layer, j);
				break;
			case 2:
				drawMapSpriteLeft(mg, spimg, layer, j);
				break;
			case 3:
				drawMapSpriteRight(mg, spimg, layer, j);
				break;
			}
		}
		// The strip routines narrow mg's clip to the new strip, so the whole buffer is made
		// drawable again here.
		mg.setClip(0, 0, mapTileWidth * bufferMaxX, mapTileHeight * bufferMaxY);
	}

	/**
	 * Draws a decor image straight to the screen at its map position minus the screen origin,
	 * centred on x with its bottom 8 px above y. It is skipped when it is off screen or
	 * houseManage does not list it for the scene.
	 */
	public static void drawCoverMapImg(MapImage spimg) {
		int img_x = spimg.x - currentScreenXPix - spimg.w / 2;
		int img_y = spimg.y - currentScreenYPix - spimg.h - 8;
		if (!isRectLapping(
				new RECT2(spimg.x - spimg.w / 2, spimg.y - spimg.h - 5,
						spimg.w, spimg.h), new RECT2(currentScreenXPix,
								currentScreenYPix, gameShowManage.getGShowWidth(),
								gameShowManage.getShowHeight()))) {
			return;
		}
		if (houseManage.isHaveThisMapElementID(spimg.spId,
				gameCanvas.currentScenceID)) {
		} else {
			return;
		}
		// Flipped images use drawRegion with transform 2, the same code getTransformByFlip gives
		// for a horizontal flip.
		if (spimg.isHorrior == false) {
			Tool.bitmapShowDAC(mapAniObj.getImg(spimg.obj), img_x, img_y,
					spimg.w, spimg.w, spimg.h, 0, 0, 0);
		} else {
			Game.gg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0,
					spimg.w, spimg.h, spimg.isHorrior == false ? 0
							: 2, img_x, img_y, 0, -1);
		}
	}

	/**
	 * Takes the bounding box of both rectangles; they overlap only if that box is narrower than
	 * their summed widths and shorter than their summed heights. Rectangles that only share an
	 * edge do not count.
	 */
	public static boolean isRectLapping(RECT2 rc1, RECT2 rc2) {
		int left, right, top, bottom;
		if (rc1.startX < rc2.startX) {
			left = rc1.startX;
		} else {
			left = rc2.startX;
		}

		if ((rc1.startX + rc1.width) > (rc2.startX + rc2.width)) {
			right = rc1.startX + rc1.width;
		} else {
			right = rc2.startX + rc2.width;
		}

		if (rc1.startY < rc2.startY) {
			top = rc1.startY;
		} else {
			top = rc2.startY;
		}
		if ((rc1.startY + rc1.height) > (rc2.startY + rc2.height)) {
			bottom = rc1.startY + rc1.height;
		} else {
			bottom = rc2.startY + rc2.height;
		}
		// For (0,0,10,10) and (10,0,10,10), right - left is 20, which is not below 20, so no
		// overlap; moving the second to x 5 gives 15 and they overlap.
		if (right - left < rc1.width + rc2.width
				&& bottom - top < rc1.height + rc2.height)
			return true; // 两矩形相交。
		else
			return false; // 两矩形不相交。

	}

	/**
	 * Only rejects null; dir has no effect on the result.
	 */
	public static boolean isDrawImageToBuffer(MapImage spimg, int dir) {
		return spimg != null;
	}

	/**
	 * Places the image in buffer coordinates by subtracting the buffer's first tile in pixels.
	 * This is only correct while the ring offsets are zero, as after reInitBuffer.
	 */
	public static void drawMapSpriteInit(Graphics mg, MapImage spimg,
			int layer, int i) {
		int length = mapImageArray.length;
		if (isDrawImageToBuffer(spimg, -1)) {
			int x = spimg.x - currentMapBufferX * mapTileWidth;
			int y = spimg.y - currentMapBufferY * mapTileHeight;
			if (layer < mapImageArray.length) {
				if (spimg.isHorrior == false) {
					mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
				} else {
					mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
							spimg.h, spimg.isHorrior == false ? 0
									: 2, x - 1, y, 33,
									-1);

				}
			}
		}
	}

	public static void drawMapSpriteUp(Graphics mg, MapImage spimg, int layer,
			int i) {
		if (isDrawImageToBuffer(spimg, 0)) {
			// Map row currentMapBufferY sits at buffer row firstY, so map y becomes buffer y by
			// subtracting (currentMapBufferY - firstY) tile heights.
			int y = spimg.y - (currentMapBufferY - firstY) * mapTileHeight;
			// Without column wrap a single clip to the new row is enough; clipping keeps decor
			// already in other rows from being drawn again.
			if (firstX == 0) {
				int x = spimg.x - currentMapBufferX * mapTileWidth;
				mg.setClip(0, mapTileHeight * firstY, bufferMaxX * mapTileWidth,
						mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);

					}
				}
				return;
			} else {
				int x = spimg.x - (currentMapBufferX - firstX) * mapTileWidth;
				mg.setClip(mapTileWidth * firstX, mapTileHeight * firstY, (bufferMaxX - firstX)
						* mapTileWidth, mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x, y, 33,
										-1);

					}
				}

				// Buffer columns before firstX hold map columns bufferMaxX further on, so the
				// image is drawn a second time, shifted by that many tiles and clipped to those
				// slots.
				x = spimg.x - (bufferMaxX + currentMapBufferX - firstX)
				* mapTileWidth;
				mg.setClip(0, mapTileHeight * firstY, firstX * mapTileWidth,
						mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}

				}
				return;
			}
		}

	}

	public static void drawMapSpriteDown(Graphics mg, MapImage spimg,
			int layer, int i) {
		if (isDrawImageToBuffer(spimg, 1)) {
			// Slot firstY holds the new bottom map row, currentMapBufferY + bufferMaxY - 1, which
			// sets the y offset for this strip.
			int y = spimg.y
			- (bufferMaxY - 1 + currentMapBufferY - firstY)
			* mapTileHeight;
			int x;
			if (firstX == 0) {
				x = spimg.x - currentMapBufferX * mapTileWidth;
				mg.setClip(0, mapTileHeight * firstY, bufferMaxX * mapTileWidth,
						mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			} else {
				x = spimg.x - (currentMapBufferX - firstX) * mapTileWidth;
				mg.setClip(mapTileWidth * firstX, mapTileHeight * firstY, (bufferMaxX - firstX)
						* mapTileWidth, mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}

				x = spimg.x - (bufferMaxX + currentMapBufferX - firstX)
				* mapTileWidth;
				mg.setClip(0, mapTileHeight * firstY, firstX * mapTileWidth,
						mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			}
		}

	}

	/**
	 * Clips to the new column at slot firstX. When rows wrap, the image is drawn twice: once for
	 * slots before firstY, shifted by bufferMaxY rows, and once for slots from firstY on.
	 */
	public static void drawMapSpriteLeft(Graphics mg, MapImage spimg,
			int layer, int i) {
		if (isDrawImageToBuffer(spimg, 2)) {
			int x = spimg.x - (currentMapBufferX - firstX) * mapTileWidth;
			int y;
			if (firstY == 0) {
				y = spimg.y - currentMapBufferY * mapTileHeight;
				mg.setClip(mapTileWidth * firstX, 0, mapTileWidth, bufferMaxY
						* mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			} else {
				y = spimg.y - (bufferMaxY + currentMapBufferY - firstY)
				* mapTileHeight;
				mg
				.setClip(mapTileWidth * firstX, 0, mapTileWidth, firstY
						* mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}

				y = spimg.y - (currentMapBufferY - firstY) * mapTileHeight;
				mg.setClip(mapTileWidth * firstX, firstY * mapTileHeight, mapTileWidth,
						(bufferMaxY - firstY) * mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			}
		}
	}

	public static void drawMapSpriteRight(Graphics mg, MapImage spimg,
			int layer, int i) {
		if (isDrawImageToBuffer(spimg, 3)) {
			// Slot firstX holds the new right map column, currentMapBufferX + bufferMaxX - 1,
			// which sets the x offset for this strip.
			int x = spimg.x
			- (bufferMaxX - 1 + currentMapBufferX - firstX) * mapTileWidth;
			int y;
			if (firstY == 0) {
				y = spimg.y - currentMapBufferY * mapTileHeight;
				mg.setClip(mapTileWidth * firstX, 0, mapTileWidth, bufferMaxY
						* mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			} else {
				y = spimg.y - (bufferMaxY + currentMapBufferY - firstY)
				* mapTileHeight;
				mg
				.setClip(mapTileWidth * firstX, 0, mapTileWidth, firstY
						* mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}

				y = spimg.y - (currentMapBufferY - firstY) * mapTileHeight;
				mg.setClip(mapTileWidth * firstX, firstY * mapTileHeight, mapTileWidth,
						(bufferMaxY - firstY) * mapTileHeight);
				if (layer < mapImageArray.length) {
					if (spimg.isHorrior == false) {
						mg.drawImage(mapAniObj.getImg(spimg.obj), x, y, 33);
					} else {
						mg.drawRegion(mapAniObj.getImg(spimg.obj), 0, 0, spimg.w,
								spimg.h, spimg.isHorrior == false ? 0
										: 2, x - 1, y,
										33, -1);
					}
				}
				return;
			}
		}

	}

	// /// Get方法
	public int getCurrentScreenXPix() {
		return currentScreenXPix;
	}

	public int getCurrentScreenYPix() {
		return currentScreenYPix;
	}

	public int getMapInScreenX() {
		return mapInScreenX;
	}

	public int getMapInScreenY() {
		return mapInScreenY;
	}

	public int getTileWidth() {
		return mapTileWidth;
	}

	public int getTileHeight() {
		return mapTileHeight;
	}

	/**
	 * Full map width in pixels: 40 tiles of 24 px give 960.
	 */
	public int getMapWidth() {
		return mapMaxX * mapTileWidth;
	}

	public int getMapHeight() {
		return mapMaxY * mapTileHeight;
	}

}
