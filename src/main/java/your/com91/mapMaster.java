/*
 * Draws map tiles and looks up tile data in the arrays held by gameCanvas. A tile id leads to a
 * ResObj in resArr, which gives a region and flips and names a PicObj in picArr, which holds the
 * image path; the image is loaded on first use. Each lookup is a linear scan by id. getMapValue
 * reads a per-image value table chosen by matching mapName against the image path. releaseImg and
 * releaseAllData drop loaded images and the map tables.
 */
package your.com91;

public class mapMaster {

	static void drawMap(int x, int y, int mapX, int mapY) {
		// Draws every layer at the same cell in layer order, so later layers appear over earlier
		// ones.
		int count = gameCanvas.mapArray.length;
		for (int i = 0; i < count; i++) {
			drawMapTile(x, y, gameCanvas.mapArray[i][mapX][mapY]);
		}
	}

	/**
	 * Returns the same value for 0 to 7 and 0 for any other input.
	 */
	static int getNewArch(int nowArch) {
		int newArch = 0;
		switch (nowArch) {
		case 0:
			newArch = 0;
			break;
		case 1:
			newArch = 1;
			break;
		case 2:
			newArch = 2;
			break;
		case 3:
			newArch = 3;

			break;
		case 4:
			newArch = 4;

			break;
		case 5:
			newArch = 5;
			break;
		case 6:
			newArch = 6;

			break;
		case 7:
			newArch = 7;
			break;

		}
		return newArch;
	}

	static void drawMapTile(int x, int y, int resID) {
		// Id 0 marks an empty cell and is skipped.
		if (resID == 0) {
			return;
		}
		ResObj tempR = getResObj(resID);
		PicObj tempP = getPicObj(tempR.picId);
		int t = Tool.getTransformByFlip(tempR.flipH, tempR.flipV);
		if (tempP.img == null) {
			String newPath = tempP.path;
			tempP.img = Tool.createImage(tempP.img, newPath, -1, -1);
		}
		// Copies the width by height region at (tempR.x, tempR.y) of the sheet to screen position
		// (x, y) with the flip transform.
		Tool.drawImage(tempP.img, x, y, tempR.x, tempR.y,
				tempR.width, tempR.height, t, 0);
	}

	static PicObj getPicObj(int picID) {
		int picArrCount = gameCanvas.picArr.length;
		for (int i = 0; i < picArrCount; i++) {
			if (gameCanvas.picArr[i].id == picID) {
				return gameCanvas.picArr[i];
			}
		}
		return null;
	}

	static ResObj getResObj(int resID) {
		int resArrCount = gameCanvas.resArr.length;
		for (int i = 0; i < resArrCount; i++) {
			if (gameCanvas.resArr[i].id == resID) {
				return gameCanvas.resArr[i];
			}
		}
		return null;
	}

	static int getMapValue(int ResID) {
		if (ResID == 0) {
			return 0;
		}
		int id = -1;
		if (gameCanvas.mapName != null) {
			ResObj rObj = getResObj(ResID);
			PicObj pObj = getPicObj(rObj.picId);
			int count = gameCanvas.mapName.length;
			for (int i = 0; i < count; i++) {
				// A name matches when either string contains the other, and the first match wins.
				if (strDo.indexOf(pObj.path, gameCanvas.mapName[i], 0) != -1
						|| strDo.indexOf(gameCanvas.mapName[i], pObj.path, 0) != -1) {
					id = i;
					break;
				}
			}
			if (id == -1) {
				return 0;
			}
			int[] mapV = gameCanvas.mapValue[id];

			if (pObj.img == null) {
				String newPath = pObj.path;
				pObj.img = Tool.createImage(pObj.img, newPath, -1, -1);
			}
			int width = pObj.img.getWidth();
			int height = pObj.img.getHeight();
			// Tiles are numbered row by row across the sheet: with a 256-pixel sheet and 32-pixel
			// tiles wCount is 8, and a region at x 64, y 96 gives cX 2, cY 3 and index 26.
			int wCount = width / gameCanvas.map.getTileWidth();
			int hCount = height / gameCanvas.map.getTileHeight();
			int cX = rObj.x / gameCanvas.map.getTileWidth();
			int cY = rObj.y / gameCanvas.map.getTileHeight();
			int tID = cY * wCount + cX;

			return mapV[tID];
		}
		return 0;
	}

	static void doMapPos() {
		int t_index = T_Vector.vec_getSize(gameCanvas.mapPointPosVec);
		if (t_index != 0) {
			for (int t_i = 0; t_i < t_index; t_i++) {
				MAPPOSXY mapposxy = (MAPPOSXY) T_Vector.vec_elementAt(gameCanvas.mapPointPosVec,
						t_i);
			}
			// Appends a marker with color id 2 at the main character's position, only when the
			// list already has entries.
			MAPPOSXY me = new MAPPOSXY();
			me.colorID = 2;
			me.posx = (short) gameCanvas.mainMan.currentX;
			me.posy = (short) gameCanvas.mainMan.currentY;
			T_Vector.vec_addElement(gameCanvas.mapPointPosVec, me);
			return;
		}

	}

	static void releaseImg() {
		if (gameCanvas.picArr != null) {
			int count = gameCanvas.picArr.length;
			for (int i = 0; i < count; i++) {
				if (gameCanvas.picArr[i] != null) {
					if (gameCanvas.picArr[i].img != null) {
						Tool.ReleaseS(gameCanvas.picArr[i].img);
					}
					// Nulls each image so the next draw reloads it from its path; the map
					// animation caches are cleared as well.
					gameCanvas.picArr[i].img = null;
				}
			}
		}
		mapAniObjManage.initMaObjArray();
	}

	static void releaseAllData() {
		// Drops the four map tables without releasing images, which releaseImg handles.
		gameCanvas.picArr = null;
		gameCanvas.resArr = null;
		gameCanvas.bgArr = null;
		gameCanvas.mapArray = null;
	}

}
