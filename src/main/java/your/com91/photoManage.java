/*
 * Runs the photo album feature: it sends album requests to the server, reads the replies into
 * shared static fields, and draws the touch screens for the player's own album, other players'
 * albums, one chosen player's album, the full-size photo and the comment list. Each sender calls
 * netDeal.sendGen, then writeDataHead with the login IDs and session, then writes the payload
 * through gameCanvas, and ends with netDeal.sendEnd; the screens call robotol_init.saveOldState
 * before almost every send. Each reply handler reads fields from genData.saveData in wire order
 * after netDeal.receiveInit, stores them in fields such as albumInfo, photo_date, albumVec and
 * albumCommentVec1, and in most cases calls robotol_init.goBack. The draw methods read those
 * fields every frame and send a new request whenever the selected photo's bytes are still null.
 * The goto methods load images and set robotol_init.currentState, and the release methods null the
 * same images and data again.
 */
package your.com91;

public class photoManage {
	// 相册数据
	public static T_Vector albumVec;// 相册vec
	/**
	 * Index of the selected photo in albumInfo.photoInfoArray and in photo_date. It is a byte, so
	 * it is cast when assigned from an int row index, and doVIEW_PHOTO_LIST_OL resets it to 0 for
	 * every new album.
	 */
	public static byte photo_Sel = 0;
	/**
	 * Selected row in the other-players album list, counted from the top of the drawn list.
	 * Because that list is drawn from the last albumVec element down, row j is element count-1-j;
	 * doGET_PHOTOGRAPH_LIST_OL resets it to 0.
	 */
	public static int albmCommentSel = 0;
	/**
	 * The album being shown: owner IDs, name, good/bad/love/review counts and photoInfoArray.
	 * doVIEW_PHOTO_LIST_OL replaces it with a new object on each reply. Most draw methods read it
	 * without a null check, so that reply must arrive before they run.
	 */
	public static AlbumInformation albumInfo = null;// 相册信息
	/**
	 * Comment entry chosen in the comment list. It is set when the highlighted row is drawn and
	 * again on a second tap, and its index is the value sendDelPhotoReviewOl sends.
	 */
	public static photoInfo photoInfoStr;
	// 个人相册数据
	public static AlbumInformation albumInfoStr;// 相册信息
	/**
	 * Highlighted row in the comment list, counted from the top of the drawn page.
	 * doVIEW_PHOTO_REVIEW_OL sets it to -1 after each page loads, so no row matches and nothing is
	 * highlighted until the player taps one.
	 */
	public static int albmCommentSel1 = 0;
	/**
	 * Raw thumbnail bytes, one slot per photo, indexed by photo_Sel. doVIEW_PHOTO_LIST_OL
	 * allocates MAX_PHOTO_COUNT empty slots. A null array or null slot means the bytes are not
	 * here yet, and the draw methods then send message 389 for that photo's pathName.
	 */
	public static byte[][] photo_date;
	/**
	 * Comments on the current page, rebuilt from scratch by every doVIEW_PHOTO_REVIEW_OL reply and
	 * drawn in reverse order.
	 */
	public static T_Vector albumCommentVec1;// 相册评论数据
	public static int prviewSel;
	/**
	 * Zero-based page index taken from the last comment-page or album-ranking reply; both handlers
	 * write it. The comment screen shows it as current+1 over photoMaxPage.
	 */
	public static int photoCurrentPage;// 当前相册评论页
	/**
	 * Page count from the same replies. A value of 0 or less makes the comment screen show "0/0"
	 * and disables both page arrows.
	 */
	public static int photoMaxPage;// 相册评论最大页
	/**
	 * Full-size photo bytes, filled by doREAD_BIG_PHOTO_DATA_OL. While this is null,
	 * drawVIEW_PICTURE keeps asking for it with message 557.
	 */
	public static byte[] photo_big_date;// 相册大图数据
	public static byte photo_maxSize;// 相册最大数量
	/**
	 * Decoded images cached by the getters below. Each release method only nulls its cache, so the
	 * next get call decodes the current bytes again.
	 */
	private static Image photo_type_icon, album_photo,album_big_photo;
	/**
	 * Total comment count from the comment-page reply. drawVIEW_SOCIAL_VIEWREVIEW draws it centred
	 * in a 46-pixel slot.
	 */
	public static int reviewCount = 0;

	/**
	 * Decodes photo_date[index] on the first call and returns the cached Image after that. The
	 * cache does not record which index it came from, so callers must call releaseAlbum_photo
	 * whenever photo_Sel changes or new bytes arrive; otherwise the previous photo is returned.
	 */
	public static Image getAlbum_photo(int index) {
		if (album_photo == null) {
			album_photo = Image.createImage(photo_date[index], 0,
					photo_date[index].length, null);
		}
		return album_photo;
	}

	public static void releaseAlbum_photo() {
		album_photo = null;
	}
	/**
	 * Same lazy decode-and-cache as getAlbum_photo, but for photo_big_date.
	 * doREAD_BIG_PHOTO_DATA_OL releases the cache before it stores new bytes, so a later call
	 * decodes the new photo.
	 */
	public static Image getAlbum_big_photo() {
		if (album_big_photo == null) {
			album_big_photo = Image.createImage(photo_big_date, 0,
					photo_big_date.length, null);
		}
		return album_big_photo;
	}

	public static void releaseAlbum_big_photo() {
		album_big_photo = null;
	}

	/**
	 * Loads photo_type_icon.png through Tool.createImage once and keeps it until
	 * releasePhoto_type_icon is called.
	 */
	public static Image getPhoto_type_icon() {
		if (photo_type_icon == null) {
			photo_type_icon = Tool.createImage(photo_type_icon, "photo_type_icon.png");
		}
		return photo_type_icon;
	}

	public static void releasePhoto_type_icon() {
		photo_type_icon = null;
	}

	// 相册
	static photoInfo readPhotoInfo(NET_DATA nt) {
		// Reads one photo record in wire order: three int32 values (index, userID, playerID)
		// followed by two UTF strings (pathName, uploadTime), each read from genData.saveData
		// within nt.len. doVIEW_PHOTO_LIST_OL calls this once for each photo it announces.
		photoInfo info = new photoInfo();
		info.index = Tool
				.readInt32(genData.saveData, genData.pindex, nt.len);
		info.userID = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		info.playerID = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		info.pathName = Tool.readUTF(genData.saveData,
				genData.pindex, nt.len);
		info.uploadTime = Tool.readUTF(genData.saveData,
				genData.pindex, nt.len);
		return info;
	}

	/**
	 * Handles the thumbnail reply: an int32 length followed by that many single bytes. The bytes
	 * go into whichever slot photo_Sel names when the reply arrives, not when the request was
	 * sent.
	 */
	static void doREAD_PHOTO_DATA_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int size = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		// Rejects a negative length, or one larger than the whole message, before anything is
		// allocated; for example, size 5000 with nt.len 4000 only closes the waiting state and
		// leaves the old bytes in place.
		if (size < 0 || size > nt.len) {
			robotol_init.goBack();
			return;
		}
		byte[] fileByte = new byte[size];
		for (int i = 0; i < size; i++) {
			fileByte[i] = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
		}
		// Drops the cached Image so the next getAlbum_photo call decodes these new bytes and not
		// the previous photo.
		releaseAlbum_photo();
		// photo_date must already exist here; doVIEW_PHOTO_LIST_OL allocates it, and the release
		// methods set it back to null.
		photo_date[photo_Sel] = fileByte;
		robotol_init.goBack();
	}
	
	/**
	 * Same length-checked layout as the thumbnail reply, but for the full-size photo. After the
	 * bytes are stored it leaves the waiting state and switches to state 617.
	 */
	static void doREAD_BIG_PHOTO_DATA_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int size = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		if (size < 0 || size > nt.len) {
			robotol_init.goBack();
			return;
		}
		byte[] fileByte = new byte[size];
		for (int i = 0; i < size; i++) {
			fileByte[i] = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);
		}
		// Clears the cached big image first so getAlbum_big_photo cannot return the previous photo
		// for these bytes.
		releaseAlbum_big_photo();
		photo_big_date = fileByte;
		// goBack closes the waiting state first. saveOldState then records the restored screen, so
		// a later goBack from state 617 returns to it.
		robotol_init.goBack();
		robotol_init.saveOldState();
		robotol_init.currentState = 617;
	}

	/**
	 * Parses an album reply: owner userID and playerID, album name, then the good, bad, love and
	 * review counts as int32 values, then a one-byte photo count followed by that many photo
	 * records read by readPhotoInfo.
	 */
	static void doVIEW_PHOTO_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		int viewUserID = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		int viewPlayerID = Tool.readInt32(
				genData.saveData, genData.pindex, nt.len);// 玩家ID
		String viewPhotoName = Tool.readUTF(genData.saveData,
				genData.pindex, nt.len);
		int photo_good = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		int photo_bad = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		int photo_love = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		int photo_reviews = Tool.readInt32(
				genData.saveData, genData.pindex, nt.len);// 评论数量
		int size = Tool.readInt8(genData.saveData,
				genData.pindex, nt.len);
		// The count is a single signed byte read by readInt8, and it also sets the array length,
		// so the array holds exactly as many records as the server announced.
		photoInfo[] infoArray = new photoInfo[size];
		for (int i = 0; i < size; i++) {
			photoInfo p = readPhotoInfo(nt);
			infoArray[i] = p;
		}
		// The new AlbumInformation is filled only after every record has been read, so albumInfo
		// is swapped in one step and never holds a half-read album.
		albumInfo = new AlbumInformation();
		albumInfo.viewUserID = viewUserID;
		albumInfo.viewPlayerID = viewPlayerID;
		albumInfo.viewPhotoName = viewPhotoName;
		albumInfo.photoGood = photo_good;
		albumInfo.photoBad = photo_bad;
		albumInfo.photoLove = photo_love;
		albumInfo.photoReviews = photo_reviews;
		albumInfo.photoInfoArray = infoArray;
		// 初始化数据
		photo_Sel = 0;
		// New album, so the selection goes back to the first photo, the cached image is dropped
		// and every thumbnail slot is emptied. The draw methods then request photo 0's bytes on
		// their next frame.
		releaseAlbum_photo();
		photo_date = new byte[gameCanvas.MAX_PHOTO_COUNT][];
		robotol_init.goBack();
	}

	/**
	 * Parses a comment page: three int32 values (total comments, page count, current page), then
	 * records that each start with a flag byte, where a flag of -1 ends the list. A record is a
	 * photo record (index, userID, playerID, pathName, uploadTime) plus the comment text in
	 * photoInfor.
	 */
	public static void doVIEW_PHOTO_REVIEW_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		reviewCount = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		photoMaxPage = Tool.readInt32(genData.saveData, genData.pindex,
				nt.len);
		photoCurrentPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);
		// The previous page is thrown away, so the vector only ever holds the page the server just
		// sent.
		albumCommentVec1 = null;
		albumCommentVec1 = T_Vector.vec_create();
		while (true) {
			byte flag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (flag == -1) break;
			photoInfo albumCommentInfo = new photoInfo();
			albumCommentInfo.index = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// 图片索引
			albumCommentInfo.userID = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// userID
			albumCommentInfo.playerID = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// 登录的playerID
			albumCommentInfo.pathName = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);// 名字
			albumCommentInfo.uploadTime = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);// 上传的时间
			albumCommentInfo.photoInfor = Tool.readUTF(
					genData.saveData, genData.pindex, nt.len);// 评论的信息
			T_Vector.vec_addElement(albumCommentVec1, albumCommentInfo);
		}
		albmCommentSel1 = -1;
		robotol_init.goBack();
	}

	/**
	 * Sends message 394 with the target playerId and the comment text as UTF.
	 */
	public static void sendAddPhotoReviewOl(int playerId, String context) {
		int msg = 394;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(playerId);
		gameCanvas.writeUTF(context);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Sends message 395 with the index of the comment to delete, which is the value
	 * drawVIEW_SOCIAL_VIEWREVIEW takes from photoInfoStr.index.
	 */
	public static void sendDelPhotoReviewOl(int index) {
		int msg = 395;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(index);
		netDeal.sendEnd(1, null);
	}

	/**
	 * After a comment is added, shows a success hint and asks for the comment list of the album in
	 * albumInfo. It passes page -1, the same page argument gotoVIEW_SOCIAL_VIEWREVIEW uses for the
	 * first load.
	 */
	public static void doADD_PHOTO_REVIEW_OL(NET_DATA nt) {
		gameCanvas.addAutoHintInGame("评论成功");
		robotol_init.saveOldState();
		netDeal.sendViewPhotoRrviewOl(
				photoManage.albumInfo.viewUserID,
				photoManage.albumInfo.viewPlayerID, -1,
				Tool.getAllProjectCount());
	}

	/**
	 * After deleting, close the open dialog if any and reload the same page so the list no longer shows
	 * the removed comment.
	 */
	public static void doDEL_PHOTO_REVIEW_OL(NET_DATA nt) {
		robotol_init.goBack();
		// 407 is the state gotoVIEW_SOCIAL_VIEWREVIEW sets for the comment list. If goBack lands
		// anywhere else, a -7 key press is simulated to leave that screen first.
		if (robotol_init.currentState != 407)
			robotol_init.keyPressed2(-7);
		robotol_init.saveOldState();
		// Passes photoCurrentPage and not -1, so the page the player was on is the one fetched
		// again.
		netDeal.sendViewPhotoRrviewOl(
				photoManage.albumInfo.viewUserID,
				photoManage.albumInfo.viewPlayerID,
				photoManage.photoCurrentPage,
				Tool.getAllProjectCount());
	}

	/**
	 * Message 396 with the photo owner's userId and playerId. doDO_GOOD_OL uses this same number
	 * in nt.netType to tell which counter to raise.
	 */
	public static void sendD0GoodOl(int userId, int playerId) {
		int msg = 396;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Message 397, same payload as sendD0GoodOl; doDO_GOOD_OL maps it to photoBad.
	 */
	public static void sendDoBadOl(int userId, int playerId) {
		int msg = 397;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Message 398, same payload as sendD0GoodOl; doDO_GOOD_OL maps it to photoLove.
	 */
	public static void sendD0LoveOl(int userId, int playerId) {
		int msg = 398;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Shared reply handler for the three rating messages. It reads no payload and raises the
	 * matching counter in albumInfo locally, so the new total shows without fetching the album
	 * again. Any other netType changes nothing but still calls goBack.
	 */
	public static void doDO_GOOD_OL(NET_DATA nt) {

		switch (nt.netType) {
		case 396:
			photoManage.albumInfo.photoGood++;
			break;
		case 397:
			photoManage.albumInfo.photoBad++;
			break;
		case 398:
			photoManage.albumInfo.photoLove++;
			break;
		}
		robotol_init.goBack();
	}

	/**
	 * Sends message 392 with two length-prefixed byte blocks, data first and then smallDate. Each
	 * block is an int32 length followed by its bytes, written one at a time with writeInt8.
	 */
	public static void sendAddPhotoOl(byte[] data, byte[] smallDate) {
		int msg = 392;
		int dt_int;
		dt_int = data.length;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(dt_int);
		for (int i = 0; i < dt_int; i++) {
			gameCanvas.writeInt8(data[i]);
		}
		// dt_int is reused for the second block's length. Its first value was already written, so
		// overwriting it is harmless.
		dt_int = smallDate.length;
		gameCanvas.writeInt32(dt_int);
		for (int i = 0; i < dt_int; i++) {
			gameCanvas.writeInt8(smallDate[i]);
		}
		netDeal.sendEnd(1, null);
	}

	/**
	 * Acts on a label by substring search. The callers in this class pass one of three fixed
	 * labels: the other-players label, the player-comments label and the add-comment label. A
	 * string that contains none of them does nothing.
	 */
	static void doSocialPicture(String str) {
		if (strDo.indexOf("看其他玩家", str, 0) != -1) {
			// A -7 key press is simulated before the list screen opens, so the current screen's
			// own -7 handling runs first.
			robotol_init.keyPressed2(-7);
			gotoVIEW_SOCIAL_OTHERPHOTOGRAPHLIST();
		} else if (strDo.indexOf("玩家评论", str, 0) != -1) {
			// Opens the comment list of the album owner stored in albumInfo, so albumInfo must be
			// loaded.
			gotoVIEW_SOCIAL_VIEWREVIEW(photoManage.albumInfo.viewUserID,
					photoManage.albumInfo.viewPlayerID);
		} else if (strDo.indexOf("添加评论", str, 0) != -1) {
			// Adding a comment is passed on as a release of key -5 to robotol_init; the text input
			// itself is not handled here.
			robotol_init.keyreleased(-5);
		}
	}

	/**
	 * Draws the player's own album: a scrollable list of photo rows on the left with a count
	 * label, and on the right the selected photo's preview, its rating counts and the buttons for
	 * comments, upload and camera. Each part checks its own taps within the same frame.
	 */
	static void drawPicture() {
		// Set when a row tap in this frame has already sent a thumbnail request, so the preview
		// step further down does not send a second one.
		boolean isSend = false;
		int box_x = 19;
		int box_y = 74;
		int box_w = 264;
		int box_h = 232;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		// 相册名称
		Tool.drawmenubox1(box_x + 13, box_y + 15, 225, 204, 11, 1, true);
		ANI_MAP.draw(robotol_init.aniPicture, box_x + 67,
				box_y + 18, picture_zi_picture, 0, 0);
		// 滚动条
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 260, 92, 0, 0,
				gameCanvas.imgRoll_jt_up.getWidth(),
				gameCanvas.imgRoll_jt_up.getHeight(), 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 260,
				292 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
				gameCanvas.imgRoll_jt_down.getWidth(),
				gameCanvas.imgRoll_jt_down.getHeight(), 0);
		int line_h = 172;
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 263, 106, 0, 0,
				gameCanvas.imgRoll_line.getWidth(), 86, 0);
		Tool.tby_drawpic(gameCanvas.imgRoll_line, 263, 192, 0, 86,
				gameCanvas.imgRoll_line.getWidth(), 86, 0);
		int count = photoManage.albumInfo.photoInfoArray.length;
		{// 照片数量/最大数量
			// 数字位数
			int length = 0;
			for (int temp = count; temp > 0; temp /= 10) {
				length++;
			}
			// A count of 0 has no digits in the loop, but it still takes one 12-pixel digit cell.
			if (length == 0) length = 1;
			gameCanvas.drawNumber2(count, 0, 136 + 3, 96 + 1,
					robotol_init.photo_num, 12, 20); 
			// Frame 10 of the photo_num strip is drawn between the two numbers.
			Tool.cutImage(robotol_init.photo_num, 136 + 3 + length * 12, 96 + 1,
					12, 20, 10);
			gameCanvas.drawNumber2(gameCanvas.MAX_PHOTO_COUNT, 0,
					136 + 3 + (length + 1) * 12 + 2, 96 + 1,
					robotol_init.photo_num, 12, 20);
		}
		// Dragging inside the list area moves the list by twice the drag distance. Sx_text_y holds
		// the offset from the start of the drag, and Sx_offY is the live offset.
		if (robotol_init.isDragIn(45, 122, 200, 169) == 1) {
			gameCanvas.isScroll = true;
			gameCanvas.Sx_offY = gameCanvas.Sx_text_y
					+ robotol_init.mouse_off_y * 2;
		}
		// When the pointer is up, the live offset becomes the new base, so the next drag continues
		// from where this one ended.
		if (!robotol_init.isPointDown) {
			if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		// Dragging in the scroll-bar column only starts moving the thumb if the press began within
		// 10 pixels of the thumb's current span (roll_hk to roll_hk plus the thumb height).
		if (robotol_init.isDragIn(256, 97,
				gameCanvas.imgRoll_bz.getWidth() + 25, 82 + 8 + 100) == 1) {
			if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
					&& robotol_init.mouse_init_y < gameCanvas.roll_hk
							+ gameCanvas.imgRoll_bz.getHeight() + 10) {
				gameCanvas.isRoll = true;
			}
			if (gameCanvas.isRoll) {
				gameCanvas.hk_offY = gameCanvas.hk_text_y
						+ robotol_init.mouse_off_y;
			}
		}
		// A mouse_init_y of 0 ends any thumb drag, so a new press must grab the thumb again.
		if (robotol_init.mouse_init_y == 0) {
			gameCanvas.isRoll = false;
		}
		if (!robotol_init.isPointDown) {
			if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
				gameCanvas.hk_text_y = gameCanvas.hk_offY;
			}
		}
		// How many pixels of rows extend past the visible area: rows are 29 high with 6-pixel
		// gaps, minus 5*33 for the visible part, plus 6. For 8 photos this gives 232+42-165+6 =
		// 115; for 3 photos it gives 87+12-165+6 = -60.
		int temp_w = count * 29 + (count - 1) * 6 - 5 * 33 + 6;
		// Leftover motion from Game.off_h is added one fifth per frame. Once that fifth rounds to
		// 0, that is when |off_h| is below 5, the offset is committed as the new base.
		if (gameCanvas.isScroll && Game.off_h != 0) {
			gameCanvas.Sx_offY += Game.off_h / 5;
			if (Tool.ABS(Game.off_h / 5) <= 0) {
				gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
			}
		}
		
		// Top edge of the first row. It starts at 122, moves with the list offset, and moves
		// against the thumb offset scaled so that dragging the thumb over its whole track (line_h
		// minus the thumb height minus 2) scrolls temp_w pixels.
		int sx_y = 82 + 40 + gameCanvas.Sx_offY - gameCanvas.hk_offY
				* temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
		// Stops at the last row: sx_y may not go above 122-temp_w. Both saved offsets are then
		// recomputed from each other so the list and the thumb stay in step.
		if(sx_y<82+40-temp_w){
			sx_y=82+40-temp_w;
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
				* temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)-temp_w;
				gameCanvas.hk_offY=(gameCanvas.Sx_offY+temp_w)*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		// Stops at the first row: box_y+48 is 122, the same top position, and the offsets are
		// again recomputed to match.
		if(sx_y>82+40){
			sx_y=box_y+48;
			if(temp_w!=0){
				gameCanvas.Sx_text_y = gameCanvas.hk_offY
				* temp_w / (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
				gameCanvas.hk_offY=gameCanvas.Sx_offY*(line_h - gameCanvas.imgRoll_bz.getHeight() - 2)/temp_w;
			}
		}
		
		// Clips drawing to the 200x169 list area so rows scrolled outside it are not drawn.
		Tool.g1.setClip(45, 122, 200, 169);
		//左边标签专辑名
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_zi_del,0);
		for (int i = 0; i < count; i++) {
			// col starts as the fill for a normal row and switches to the second value for the
			// selected row.
			int col = 1681011250;
			if (photo_Sel == i) {
				col = 1694433280;
				// The delete frame is drawn only on the selected row, at x 153, and centred
				// vertically in the 29-pixel row.
				ANI_MAP.draw(robotol_init.aniPicture,
						153,
						sx_y
								+ (29 - off[1]) / 2
								+ i
								* 35, picture_zi_del, 0, 0);
			}
			Tool.fillRect(Tool.g1, 45, sx_y+ i * 35, 200, 29, col);
			String str_photoName = "照片 " + (i + 1);
			Tool.myDrawText(str_photoName, 49,
					sx_y + 8 + 1 + i * 35,
					255, 235, 2, 0, 0);
			// Tapping a row selects it. The first tap on another row drops the cached image and
			// requests the thumbnail if it is missing; a second tap on the selected row deletes
			// that photo, but only if the tap falls on the delete frame.
			if (robotol_init.isPointIn(45,
					sx_y + i * 35, 200, 29) == 1) {
				soundManage.playHisMusic();
				if (photo_Sel != i) {
					photo_Sel = (byte) i;
					releaseAlbum_photo();
					if (photo_date == null
							|| photo_date[photo_Sel] == null) {
						robotol_init.saveOldState();
						isSend = true;
						sendReadPhotoDataOl(
								389,
								photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
					}
				} else {
					// 45+8+100 equals 153, the x where the delete frame is drawn, so the hit box
					// matches the icon.
					if (robotol_init.isPointIn(
							45+8+100,
							sx_y + (29 - off[1])/2 + i * 35, off[0],
							off[1]) == 1) {
						robotol_init.saveOldState();
						netDeal.sendDelPhotoOl(photoManage.albumInfo.photoInfoArray[photo_Sel].index);
					}
				}
				// Consumes the tap so later hit tests in this frame do not act on it too.
				robotol_init.cleanPoint();
			}
		}
		// With no photos, the placeholder text is centred in the 200-pixel row at the first row's
		// position.
		if(count==0){
			String str="暂无信息";
			Tool.myDrawText(str, 45+(200-GameFont.stringWidth(str))/2, sx_y+9, 
					255, 235, 2, 0, 0);
		}
		// Restores the full-screen clip before drawing the scroll thumb and the right-hand panel.
		Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
		// Places the thumb from the list position: as sx_y goes from 122 down to 122-temp_w, the
		// thumb moves from y 107 down by the whole track length.
		gameCanvas.roll_hk = 107
		- (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
		* (sx_y-box_y-48) / temp_w;
		Tool.tby_drawpic(gameCanvas.imgRoll_bz, 261,
				gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz
						.getWidth(), gameCanvas.imgRoll_bz
						.getHeight(), 0);
		//--------	
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_otherPlayer,0);
		ANI_MAP.draw(robotol_init.aniPicture, Tool.getScreenWidth() - 115,
				31, picture_otherPlayer, 0, 0);
		// The other-players icon goes through doSocialPicture, which leaves this screen before it
		// opens the list. The else branch keeps the rest of this screen from being drawn or
		// hit-tested in the same frame.
		if (robotol_init.isPointIn(Tool.getScreenWidth() - 115,
				31, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			doSocialPicture("看其他玩家");
			robotol_init.cleanPoint();
		} else {
			// If the selected photo's bytes are missing, they are requested (unless a row tap
			// already did so) and the method returns, so the preview, counts and buttons are not
			// drawn until the bytes arrive.
			if (count > 0) {
				if (photo_date == null
						|| photo_date[photo_Sel] == null) {
					if (count > 0) {
						if (!isSend) {
							robotol_init.saveOldState();
							sendReadPhotoDataOl(
									389,
									photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
						}
						return;
					}
				}
				// Decoded once per selection through the cache and centred in the 221x134 box
				// whose left edge is 242 pixels from the right edge of the screen.
				Image album_photo = photoManage.getAlbum_photo(photo_Sel);
				int t_x = Tool.getScreenWidth() - 242
						+ (221 - album_photo.getWidth()) / 2;
				int t_y = (134 - album_photo.getHeight()) / 2 + 74;
				Tool.tby_drawpic(album_photo, t_x, t_y, 0, 0, album_photo
						.getWidth(), album_photo.getHeight(), 0);
			}
			// The frame is drawn after the photo so it sits on top of the photo's edges; it is
			// drawn even when the album is empty.
			Tool.drawmenubox1(Tool.getScreenWidth() - 242, 74, 221, 134,
					11, 0, true);
			// Tapping the preview asks for the selected photo's full-size data with message 557;
			// with no photos there is no path to send, so the tap is ignored.
			if (robotol_init.isPointIn(Tool.getScreenWidth() - 242,
					74, 221, 134) == 1 && count > 0) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				sendReadPhotoDataOl(
						557,
						photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
				robotol_init.cleanPoint();
			}

			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_finger,0);
			// The good, bad and love counts each sit 3 pixels to the right of their icon, using
			// the icon frame width from getFrameWidthHeight.
			ANI_MAP.draw(robotol_init.aniPicture, Tool
					.getScreenWidth()
					- 222, 235, picture_finger, 0, 0);
			gameCanvas.drawNumber2(photoManage.albumInfo.photoGood, 0,
					Tool.getScreenWidth() - 222 + off[0] + 3, 245,
					robotol_init.photo_num, 12, 20);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_shoes,0);
			ANI_MAP.draw(robotol_init.aniPicture, Tool
					.getScreenWidth()
					- 150, 238, picture_shoes, 0, 0);
			gameCanvas.drawNumber2(photoManage.albumInfo.photoBad, 0,
					Tool.getScreenWidth() - 150 + off[0] + 3, 245,
					robotol_init.photo_num, 12, 20);
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_heart,0);
			ANI_MAP.draw(robotol_init.aniPicture, Tool
					.getScreenWidth()
					- 70, 240, picture_heart, 0, 0);
			gameCanvas.drawNumber2(photoManage.albumInfo.photoLove, 0,
					Tool.getScreenWidth() - 70 + off[0] + 3, 245,
					robotol_init.photo_num, 12, 20);
			// 评论
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_zi_Pdiscuss,0);
			ANI_MAP.draw(robotol_init.aniPicture,
					Tool.getScreenWidth() - 237, Tool
							.getScreenHeight()
							- 42, picture_zi_Pdiscuss, 0, 0);
			// The comment label opens the comment list for albumInfo's owner.
			if (robotol_init.isPointIn(Tool
					.getScreenWidth()
					- 237, Tool.getScreenHeight() - 42, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				doSocialPicture("玩家评论");
				robotol_init.cleanPoint();
			}
			// Sets the graphics colour to 0 before the upload and camera buttons are drawn.
			Tool.g1.setColor(0);
			// 上传
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_shangchuan,0);
			ANI_MAP.draw(robotol_init.aniPicture, Tool.getScreenWidth()
					- 157, Tool.getScreenHeight() - 48, picture_shangchuan, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth()
					- 157, Tool.getScreenHeight() - 42, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// Uploading is allowed only while the album holds fewer than MAX_PHOTO_COUNT
				// photos; otherwise a full-album hint is shown.
				if (count < gameCanvas.MAX_PHOTO_COUNT) {
					Game.gameMidlet.sendPicture();
				} else {
					gameCanvas.addAutoHintInGame("已满");
				}
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_paizhao,0);
			ANI_MAP.draw(robotol_init.aniPicture, Tool.getScreenWidth()
					- 78, Tool.getScreenHeight() - 42, picture_paizhao, 0, 0);
			if (robotol_init.isPointIn(Tool.getScreenWidth()
					- 78, Tool.getScreenHeight() - 42, off[0], off[1]) == 1) {
				soundManage.playHisMusic();
				// The camera button uses the same capacity rule as upload and shows its own
				// full-album hint.
				if (count < gameCanvas.MAX_PHOTO_COUNT) {
					Game.gameMidlet.startPaiZhao();
				} else {
					gameCanvas.addAutoHintInGame("相册已满");
				}
				robotol_init.cleanPoint();
			}
		}
	}

	/**
	 * Full-size viewer. While photo_big_date is null it only sends message 557 for the selected
	 * photo; once the bytes are there it clears the screen, centres the image and draws a close
	 * button.
	 */
	public static void drawVIEW_PICTURE() {
		if (photoManage.photo_big_date == null) {
			robotol_init.saveOldState();
			sendReadPhotoDataOl(557,
					photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
		} else {
			Tool.mrc_clearScreen(0, 0, 0);
			Image album_photo = photoManage.getAlbum_big_photo();
			// Centres the image on screen; if the image is larger than the screen, these offsets
			// become negative.
			int t_x = (Tool.getScreenWidth() - album_photo.getWidth()) / 2;
			int t_y = (Tool.getScreenHeight() - album_photo.getHeight()) / 2;
			Tool.tby_drawpic(album_photo, t_x, t_y, 0, 0, album_photo
							.getWidth(), album_photo.getHeight(), 0);
			Tool.tby_drawpic(robotol_init.wy_backClose,
					Tool.getScreenWidth() - robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0, robotol_init.wy_backClose
							.getWidth(), robotol_init.wy_backClose
							.getHeight(), 0);
			// A tap on the close icon is passed to robotol_init.setKeyPoint with code 6 and the
			// icon's rectangle, not handled here directly.
			if (robotol_init.isPointIn(Tool.getScreenWidth()
					- robotol_init.wy_backClose.getWidth() - 7, 7,robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight()) == 1) {
				soundManage.playHisMusic();
				robotol_init.setKeyPoint(6,Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7,
						robotol_init.wy_backClose.getWidth(),
						robotol_init.wy_backClose.getHeight());
				robotol_init.cleanPoint();
			}
		}
	}

	/**
	 * Only key -7 is handled: it returns to the previous state.
	 */
	public static void keyPressedVIEW_PICTURE(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.goBack();
			break;
		}
	}

	/**
	 * Sends message 388 asking for the album of the given user and player.
	 */
	public static void sendViewPhotoListOl(int userId, int playerId) {
		int msg = 388;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(userId);
		gameCanvas.writeInt32(playerId);
		netDeal.sendEnd(1, null);
	}

	/**
	 * t is the message code: this class passes 389 for a thumbnail and 557 for a full-size photo,
	 * and both send only the photo's pathName.
	 */
	public static void sendReadPhotoDataOl(int t, String pathName) {
		int msg = t;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeUTF(pathName);
		netDeal.sendEnd(1, null);
	}

	/**
	 * Sends message 390 with a page index and page size; gotoVIEW_SOCIAL_OTHERPHOTOGRAPHLIST
	 * passes page -1 and Tool.getPhotoGoodCount() as the size.
	 */
	public static void sendGetPhotoGraphListOl(int currentPage,
			int onePageCount) {
		int msg = 390;
		netDeal.sendGen(msg);
		netDeal.writeDataHead(msg, genData.loginInfo.userID,
				genData.loginInfo.playerID, robotol_init.sessionID);
		gameCanvas.writeInt32(currentPage);
		gameCanvas.writeInt32(onePageCount);
		netDeal.sendEnd(1, null);
	}

	/**
	 * After an upload reply, leaves the waiting state and reloads the player's own album, so the
	 * list and count include the new photo.
	 */
	public static void doADD_PHOTO_OL(NET_DATA nt) {
		robotol_init.goBack();
		robotol_init.saveOldState();
		sendViewPhotoListOl(genData.loginInfo.userID,
				genData.loginInfo.playerID);
	}

	// --------------------------------------------------------------
	static int picture_zi_comein = 0;
	/**
	 * Frame indices into picture.ani, which the goto methods load into robotol_init.aniPicture;
	 * ANI_MAP.draw and getFrameWidthHeight look frames up by these numbers.
	 */
	static int picture_otherPlayer = 1;
	static int picture_finger = 2;
	static int picture_shoes = 3;
	static int picture_heart = 4;
	static int picture_zi_Pdiscuss = 5;
	static int picture_zi_discuss = 6;
	static int picture_zi_Top = 7;
	static int picture_zi_cai = 8;
	static int picture_zi_love = 9;
	static int picture_zi_Bdiscuss = 10;
	static int picture_zi_Rdiscuss = 11;
	static int picture_zi_picture = 12;
	static int picture_zi_del = 13;
	static int picture_shangchuan = 14;
	static int picture_paizhao = 15;

	/**
	 * Opens the player's own album: it loads the animation and the three images, enters state 624,
	 * then asks for the logged-in player's own album.
	 */
	public static void gotoVIEW_MY_PHOTO_STATE() {
		jianghuManage.jianghu_sel = 3;
		robotol_init.aniPicture = ANI_MAP.loadAni(
				robotol_init.aniPicture, "picture.ani");
		gameCanvas.imgJianTou = Tool.createImage(
				gameCanvas.imgJianTou, "setCount_6.png");
		robotol_init.photo_num = Tool.createImage(
				robotol_init.photo_num, "num_photo.png");
		robotol_init.photo_pic = Tool.createImage(
				robotol_init.photo_pic, "photoPic.png");
		// The first saveOldState records the screen being left. The second, after currentState is
		// 624, follows the pattern used before every request here, where the reply handler's
		// goBack returns to the saved state.
		robotol_init.saveOldState();
		robotol_init.currentState = 624;
		// 获取相册数据
		robotol_init.saveOldState();
		photoManage.sendViewPhotoListOl(genData.loginInfo.userID,
				genData.loginInfo.playerID);
	}

	/**
	 * Nulls the images and all album data the own-album screen used. photo_Sel is not reset here;
	 * doVIEW_PHOTO_LIST_OL resets it when the next album arrives.
	 */
	public static void releaseVIEW_MY_PHOTO_STATE() {
		robotol_init.aniPicture = null;
		gameCanvas.imgJianTou = null;
		robotol_init.photo_num = null;
		robotol_init.photo_pic = null;
		albumInfo = null;
		albumVec = null;
		albumCommentVec1 = null;
		photo_date = null;
	}

	/**
	 * Key -7 releases the album state and the jianghu images, then returns to the previous screen.
	 */
	public static void keyPressedVIEW_MY_PHOTO_STATE(int keyCode) {
		switch (keyCode) {
		case -7:
			releaseVIEW_MY_PHOTO_STATE();
			jianghuManage.releaseJianghuImage();
			robotol_init.goBack();
			break;
		}
	}

	public static void drawVIEW_MY_PHOTO_STATE() {
		// When drawJianghuTopUi returns true, the album panel is skipped for this frame.
		if(!jianghuManage.drawJianghuTopUi())drawPicture();
	}

	// ---------------------------------------------------------
	static void gotoVIEW_SOCIAL_VIEWREVIEW(int userID, int playerID) {
		// Enters state 407, saves it, and asks for the comment list with page -1 and page size
		// Tool.getAllProjectCount(). Every later reload in this class uses the same page size.
		robotol_init.saveOldState();
		robotol_init.currentState = 407;
		robotol_init.saveOldState();
		netDeal.sendViewPhotoRrviewOl(userID, playerID,
				-1, Tool.getAllProjectCount());
	}

	/**
	 * Only the comment vector is dropped; albumInfo stays, because the album screen underneath
	 * still reads it.
	 */
	static void releaseVIEW_SOCIAL_VIEWREVIEW() {
		photoManage.albumCommentVec1 = null;
	}

	static void keyPressedVIEW_SOCIAL_VIEWREVIEW(int keyCode) {
		switch (keyCode) {
		case -7:
			// The pending tap is cleared before leaving, so it cannot reach the screen that goBack
			// returns to.
			robotol_init.cleanPoint();
			releaseVIEW_SOCIAL_VIEWREVIEW();
			robotol_init.goBack();
			break;
		}
	}

	/**
	 * Draws the comment list: a close button, the rating counters and buttons, the add-comment
	 * button, one page of comments with selection and delete handling, and the page arrows.
	 */
	static void drawVIEW_SOCIAL_VIEWREVIEW() {
		// 背景
		Tool.tby_drawpic(robotol_init.wy_backgroud,
				robotol_init.wy_int_backgruod, 0, 0, 0, robotol_init.wy_backgroud
						.getWidth(), robotol_init.wy_backgroud
						.getHeight(), 0);
		// 关闭按键
		Tool.tby_drawpic(robotol_init.wy_backClose,
				Tool.getScreenWidth()
						- robotol_init.wy_backClose.getWidth() - 7, 7, 0, 0,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight(), 0);
		if (robotol_init.isPointIn(Tool.getScreenWidth()
				- robotol_init.wy_backClose.getWidth() - 7, 7,
				robotol_init.wy_backClose.getWidth(),
				robotol_init.wy_backClose.getHeight()) == 1) {
			soundManage.playHisMusic();
			robotol_init.setKeyPoint(6,
					Tool.getScreenWidth()
							- robotol_init.wy_backClose.getWidth() - 7, 7,
					robotol_init.wy_backClose.getWidth(),
					robotol_init.wy_backClose.getHeight());
			robotol_init.cleanPoint();
		}
		// 点赞
		ANI_MAP.draw(robotol_init.aniPicture, 25,
				11, picture_finger, 0, 0);
		ANI_MAP.draw(robotol_init.aniPicture, 50,
				19, picture_zi_Top, 0, 0);
		gameCanvas.drawNumber2(photoManage.albumInfo.photoGood, 0,
				78, 19, robotol_init.photo_num, 12, 20);
		// 踩
		ANI_MAP.draw(robotol_init.aniPicture, 126,
				14, picture_shoes, 0, 0);
		ANI_MAP.draw(robotol_init.aniPicture, 163,
				19, picture_zi_cai, 0, 0);
		gameCanvas.drawNumber2(photoManage.albumInfo.photoBad, 0,
				190, 19, robotol_init.photo_num, 12, 20);
		// 喜欢
		ANI_MAP.draw(robotol_init.aniPicture, 236,
				16, picture_heart, 0, 0);
		ANI_MAP.draw(robotol_init.aniPicture, 271,
				18, picture_zi_love, 0, 0);
		gameCanvas.drawNumber2(photoManage.albumInfo.photoLove, 0,
				315, 19, robotol_init.photo_num, 12, 20);
		// 添加评论
		ANI_MAP.draw(robotol_init.aniPicture, Tool.getScreenWidth()
				- 130, 21, picture_zi_Bdiscuss, 0, 0);
		int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_finger,0);
		int[] off1 = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_zi_Top,0);
		// The rating buttons respond only when the album owner's userID and playerID both differ
		// from the logged-in player's. The rating goes to the owner of the photo at photo_Sel.
		if (photoManage.albumInfo.viewUserID != genData.loginInfo.userID && photoManage.albumInfo.viewPlayerID != genData.loginInfo.playerID) {
			if (robotol_init
					.isPointIn(25, 10,
							off[0] + off1[0], 40) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				photoManage.sendD0GoodOl(
						photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
						photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_shoes,0);
			off1 = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_zi_cai,0);
			if (robotol_init.isPointIn(126,
					10, off[0] + off1[0], 40) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				photoManage.sendDoBadOl(
						photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
						photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
				robotol_init.cleanPoint();
			}
			off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_heart,0);
			off1 = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
					picture_zi_love,0);
			if (robotol_init.isPointIn(236,
					10, off[0] + off1[0], 40) == 1) {
				soundManage.playHisMusic();
				robotol_init.saveOldState();
				photoManage.sendD0LoveOl(
						photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
						photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
				robotol_init.cleanPoint();
			}
		}
		// The add-comment label always responds, whoever owns the album.
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_zi_Bdiscuss,0);
		if (robotol_init
				.isPointIn(Tool.getScreenWidth()
						- 130, 21, off[0], off[1]) == 1) {
			soundManage.playHisMusic();
			doSocialPicture("添加评论");
			robotol_init.cleanPoint();
		}
		// ---------------------------
		int box_x = 23;
		int box_y = 52;
		int box_w = 374 + 114;
		int box_h = 248;
		Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
		int count = photoManage.albumCommentVec1.size();
		off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
				picture_zi_Rdiscuss,0);
		ANI_MAP.draw(robotol_init.aniPicture, box_x + (box_w - off[0])
				/ 2, box_y + 14, picture_zi_Rdiscuss, 0, 0);
		// 数字位数
		int length = 0;
		// Centres reviewCount in the 46-pixel slot that starts at x 268: for 123, length is 3 and
		// x = 268+(46-36)/2 = 273.
		for (int temp = photoManage.reviewCount; temp > 0; temp /= 10) {
			length++;
		}
		if (length == 0) length = 1;
		gameCanvas.drawNumber2(photoManage.reviewCount, 0, 268
				+ (46 - length * 12) / 2, box_y + 14,
				robotol_init.photo_num, 12, 20);
		// 评论列表，最新的在前
		for (int i = count - 1, j = 0; i >= 0; i--, j++) {
			int x = box_x + 14;
			int y = box_y + 44 + j*35 ;
			// Maximum number of characters before a line is cut and given "..."; with a 20-pixel
			// font height this is 360/20 = 18 characters.
			int oneNum = 360 / GameFont.getHeight();
			photoInfo albumCommentInfo = (photoInfo) T_Vector
					.vec_elementAt(photoManage.albumCommentVec1, (count - 1)
							- j);
			int col = 1681011250;
			// While the highlighted row is drawn, its entry becomes photoInfoStr, so the delete
			// and detail actions always use the row the player sees highlighted.
			if (j == photoManage.albmCommentSel1) {
				photoManage.photoInfoStr = albumCommentInfo;
				col = 1694433280;
			}
			// Rows are placed from y 96, which equals box_y+44, at a 35-pixel pitch with a height
			// of 29.
			Tool.fillRect(Tool.g1, 36, 96 + (j * 35), 462, 29, col);
			Tool.drawTextString(j + 1 + "",
					x,
					96 + (29 - GameFont.getHeight()) / 2 + (j * 35), 0xffffff);
			String name = albumCommentInfo.pathName + " 评论说："
					+ albumCommentInfo.photoInfor;
			if (name.length() > oneNum) {
				String photoInfor = name.substring(0, oneNum);
				Tool.drawTextString(photoInfor + "...", 52, y
						+ (29 - GameFont.getHeight()) / 2, "ffffff");
			} else {
				Tool.drawTextString(name, 52, y + (29 - GameFont.getHeight()) / 2,
						"ffffff");
			}

			// The delete icon appears only on the highlighted row, and only when the logged-in
			// player owns the album (both IDs equal).
			if (j == photoManage.albmCommentSel1
					&& photoManage.albumInfo.viewUserID == genData.loginInfo.userID
					&& photoManage.albumInfo.viewPlayerID == genData.loginInfo.playerID) {
				off = ANI_MAP.getFrameWidthHeight(
						robotol_init.aniPicture, picture_zi_del,0);
				ANI_MAP.draw(robotol_init.aniPicture, box_x + 474
						- off[0], 96 + (j * 35) + (29 - off[1]) / 2,
				picture_zi_del, 0, 0);
			}
			// Tapping a row first selects it. A second tap on the selected row deletes the comment
			// if the owner tapped the delete icon; any other second tap shows the full comment
			// text in a confirm hint.
			if (robotol_init.isPointIn(36, 96 + (j * 35),
					462, 29) == 1) {
				soundManage.playHisMusic();
				if (j != photoManage.albmCommentSel1) {
					photoManage.albmCommentSel1 = j;
				} else {
					photoManage.photoInfoStr = albumCommentInfo;
					off = ANI_MAP.getFrameWidthHeight(
							robotol_init.aniPicture,
							picture_zi_del,0);
					if (photoManage.albumInfo.viewUserID == genData.loginInfo.userID
							&& photoManage.albumInfo.viewPlayerID == genData.loginInfo.playerID
							&& robotol_init
							 .isPointIn(
									 box_x + 474 - off[0], 96 +(j * 35), off[0], 29) == 1) {
						robotol_init.saveOldState();
						photoManage
								.sendDelPhotoReviewOl(photoManage.photoInfoStr.index);
					}else{//显示评论的详细信息
						gameCanvas.gotoConfirmHint(photoManage.photoInfoStr.photoInfor);
					}
				}
				robotol_init.cleanPoint();
			}
		}
		// With an empty page, the placeholder text is centred in the first row's slot.
		if(count==0){
			String str="暂无信息";
			Tool.myDrawText(str, 36+(462-GameFont.stringWidth(str))/2, 96+(29 - GameFont.getHeight()) / 2, 
					255, 235, 2, 0, 0);
		}
		// 页数
		String strPage=null;
		Tool.tby_drawpic(gameCanvas.imgJianTou, 143, 267, 0, 0, gameCanvas.imgJianTou.getWidth(), gameCanvas.imgJianTou.getHeight(), 0);
		Tool.tby_drawpicFlip(gameCanvas.imgJianTou, 368-gameCanvas.imgJianTou.getWidth(), 267, gameCanvas.imgJianTou.getWidth(), gameCanvas.imgJianTou.getHeight(), 2, 0, 0, 0);
		// Page label: current is zero-based, so current 0 with max 3 shows "1/3"; a max of 0 or
		// less shows "0/0".
		if(photoManage.photoMaxPage<=0){
			strPage="0/0";
		}else{
			strPage = (photoManage.photoCurrentPage + 1) + "/"
			+ photoManage.photoMaxPage;
		}
		Tool.myDrawText(strPage, (Tool.getScreenWidth() - GameFont.stringWidth(strPage)) / 2,
				270, 16777215, 0);
		// The left arrow asks for the previous page only when one exists (current > 0); the tap is
		// consumed either way.
		if (robotol_init.isPointIn(143, 267, gameCanvas.imgJianTou.getWidth(), gameCanvas.imgJianTou.getHeight()) == 1) {
			soundManage.playHisMusic();
			if (photoManage.photoCurrentPage > 0) {
				robotol_init.saveOldState();
				netDeal.sendViewPhotoRrviewOl(
						photoManage.albumInfo.viewUserID,
						photoManage.albumInfo.viewPlayerID,
						photoManage.photoCurrentPage - 1, Tool.getAllProjectCount());
			}
			robotol_init.cleanPoint();
		}
		// The right arrow asks for the next page only while current < max-1. With max 0 this is
		// never true, so nothing is sent.
		if (robotol_init.isPointIn(368-gameCanvas.imgJianTou.getWidth(), 267, gameCanvas.imgJianTou.getWidth(), gameCanvas.imgJianTou.getHeight()) == 1) {
			soundManage.playHisMusic();
			if (photoManage.photoCurrentPage < photoManage.photoMaxPage - 1) {
				robotol_init.saveOldState();
				netDeal.sendViewPhotoRrviewOl(
						photoManage.albumInfo.viewUserID,
						photoManage.albumInfo.viewPlayerID,
						photoManage.photoCurrentPage + 1,Tool.getAllProjectCount());
			}
			robotol_init.cleanPoint();
		}
	}

	// ---------------------------------------------------------
	static void gotoVIEW_SOCIAL_OTHERPHOTOGRAPHLIST() {
		robotol_init.aniPicture = ANI_MAP.loadAni(robotol_init.aniPicture, "picture.ani");
		gameCanvas.imgJianTou = Tool.createImage(gameCanvas.imgJianTou, "setCount_6.png");
		robotol_init.photo_num = Tool.createImage(robotol_init.photo_num, "num_photo.png");
		robotol_init.photo_pic = Tool.createImage(robotol_init.photo_pic, "photoPic.png");
		// Resets both scroll offsets and the thumb so the album list starts at its top, with no
		// thumb drag in progress.
		gameCanvas.Sx_offY = 0;//滚动条初始化
		gameCanvas.Sx_text_y = 0;
		gameCanvas.hk_offY = 0;
		gameCanvas.hk_text_y = 0;
		gameCanvas.isRoll = false;
		gameCanvas.roll_hk = 0;
		robotol_init.saveOldState();
		// Enters state 406 and asks for album ranking page -1. The reply fills albumVec and then
		// requests the first album.
		robotol_init.currentState = 406;
		robotol_init.saveOldState();
		sendGetPhotoGraphListOl(-1, Tool.getPhotoGoodCount());
	}

	static void releaseVIEW_SOCIAL_OTHERPHOTOGRAPHLIST() {
		// Nulling albumInfo lets the next ranking reply request an album again, because
		// doGET_PHOTOGRAPH_LIST_OL only does so while albumInfo is null. Nulling albumVec makes
		// that reply start a new list rather than append to this one.
		albumInfo = null;
		albumVec = null;
		robotol_init.aniPicture = null;
		gameCanvas.imgJianTou = null;
		robotol_init.photo_num = null;
		robotol_init.photo_pic = null;
		photoManage.albumCommentVec1 = null;
		photo_date = null;
	}

	static void keyPressedVIEW_SOCIAL_OTHERPHOTOGRAPHLIST(int keyCode) {
		switch (keyCode) {
		case -7:
			robotol_init.cleanPoint();
			releaseVIEW_SOCIAL_OTHERPHOTOGRAPHLIST();
			jianghuManage.releaseJianghuImage();
			robotol_init.goBack();
			break;
		}
	}

	/**
	 * Draws the other-players screen: a scrollable list of albums from albumVec on the left, and
	 * on the right the preview, photo arrows, ratings and action buttons for albumInfo. The
	 * scrolling uses the same arithmetic as drawPicture, with a top of 98 instead of 122.
	 */
	static void drawVIEW_SOCIAL_OTHERPHOTOGRAPHLIST() {
		if (!jianghuManage.drawJianghuTopUi()){
			int box_x = 19;
			int box_y = 74;
			int box_w = 264;
			int box_h = 232;
			Tool.drawmenubox1(box_x, box_y, box_w, box_h, 0, 0, true);
			// 相册名称
			Tool.drawmenubox1(box_x + 13, box_y + 15, 225, 204, 11, 1, true);
			// 滚动条
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_up, 260, 92, 0, 0,
					gameCanvas.imgRoll_jt_up.getWidth(),
					gameCanvas.imgRoll_jt_up.getHeight(), 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_jt_down, 260,
					292 - gameCanvas.imgRoll_jt_down.getHeight(), 0, 0,
					gameCanvas.imgRoll_jt_down.getWidth(),
					gameCanvas.imgRoll_jt_down.getHeight(), 0);
			int line_h = 172;
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 263, 106, 0, 0, gameCanvas.imgRoll_line.getWidth(), 86, 0);
			Tool.tby_drawpic(gameCanvas.imgRoll_line, 263, 192, 0, 86, gameCanvas.imgRoll_line.getWidth(), 86, 0);
			int count = photoManage.albumVec.size();
			if (robotol_init.isDragIn(45, 98, 200, 169) == 1) {
				gameCanvas.isScroll = true;
				gameCanvas.Sx_offY = gameCanvas.Sx_text_y
						+ robotol_init.mouse_off_y * 2;
			}
			if (!robotol_init.isPointDown) {
				if (gameCanvas.Sx_text_y != gameCanvas.Sx_offY) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
			if (robotol_init.isDragIn(256, 97, gameCanvas.imgRoll_bz.getWidth() + 25,
					190) == 1) {
				if (robotol_init.mouse_init_y > gameCanvas.roll_hk - 10
						&& robotol_init.mouse_init_y < gameCanvas.roll_hk
								+ gameCanvas.imgRoll_bz.getHeight() + 10) {
					gameCanvas.isRoll = true;
				}
				if (gameCanvas.isRoll) {
					gameCanvas.hk_offY = gameCanvas.hk_text_y
							+ robotol_init.mouse_off_y;
				}
			}
			if (robotol_init.mouse_init_y == 0) {
				gameCanvas.isRoll = false;
			}
			if (!robotol_init.isPointDown) {
				if (gameCanvas.hk_text_y != gameCanvas.hk_offY) {
					gameCanvas.hk_text_y = gameCanvas.hk_offY;
				}
			}
			// Same overflow formula as drawPicture, applied to the number of albums rather than
			// photos.
			int temp_w = count * 29 + (count - 1) * 6 - 5 * 33 + 6;
			if (gameCanvas.isScroll && Game.off_h != 0) {
				gameCanvas.Sx_offY += Game.off_h / 5;
				if (Tool.ABS(Game.off_h / 5) <= 0) {
					gameCanvas.Sx_text_y = gameCanvas.Sx_offY;
				}
			}
			// Top of the first row: base 98, plus the list offset, minus the thumb offset scaled
			// to temp_w over the thumb track.
			int sx_y = 98 + gameCanvas.Sx_offY - gameCanvas.hk_offY
					* temp_w
					/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
			// Stops at the last row, and the two offsets are recomputed so the list and thumb stay
			// in step.
			if (sx_y < 98 - temp_w) {
				sx_y = 98 - temp_w;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
							- temp_w;
					gameCanvas.hk_offY = (gameCanvas.Sx_offY + temp_w)
							* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
			// Stops at the first row; box_y+24 equals 98.
			if (sx_y > 98) {
				sx_y = box_y + 24;
				if (temp_w != 0) {
					gameCanvas.Sx_text_y = gameCanvas.hk_offY
							* temp_w
							/ (line_h - gameCanvas.imgRoll_bz.getHeight() - 2);
					gameCanvas.hk_offY = gameCanvas.Sx_offY
							* (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
							/ temp_w;
				}
			}
	
			Tool.g1.setClip(45, 98, 200, 169);
			if (count > 0) {
				// Like the comment list, this draws albumVec from the last element, so screen row
				// j is element count-1-j, and albmCommentSel counts screen rows.
				for (int i = count - 1, j = 0; i >= 0; i--, j++) {
					AlbumInformation albumCommentInfo = (AlbumInformation) T_Vector
							.vec_elementAt(photoManage.albumVec, i);
					String str_name = albumCommentInfo.viewPhotoName;// 相册名字
					int col = 1681011250;
					if (albmCommentSel == j) {
						col = 1694433280;
					}
					Tool.fillRect(Tool.g1, 45, sx_y + j * 35, 200, 29, col);
					Tool.myDrawText(str_name, 49,
							sx_y+8+1 + j * 35,
							255, 235, 2, 0, 0);
					// Tapping another row selects it and requests that player's album; tapping the
					// selected row again only consumes the tap.
					if (robotol_init.isPointIn(45, sx_y + j * 35, 200, 29) == 1) {
						soundManage.playHisMusic();
						if (j != albmCommentSel) {
							albmCommentSel = j;
							robotol_init.saveOldState();
							photoManage.sendViewPhotoListOl(
									albumCommentInfo.viewUserID,
									albumCommentInfo.viewPlayerID);
						}
						robotol_init.cleanPoint();
					}
				}
			}
			Tool.g1.setClip(0, 0, Tool.getScreenWidth(), Tool.getScreenHeight());
			if(count==0){
				String str="暂无信息";
				Tool.myDrawText(str, 45+(200-GameFont.stringWidth(str))/2,  sx_y+9,
						255, 235, 2, 0, 0);
			}else{
				// The thumb is placed only when the list has entries, because temp_w is the
				// divisor.
				gameCanvas.roll_hk = 107
						- (line_h - gameCanvas.imgRoll_bz.getHeight() - 2)
						* (sx_y -box_y-24) / temp_w;
				Tool.tby_drawpic(gameCanvas.imgRoll_bz, 261,
						gameCanvas.roll_hk, 0, 0, gameCanvas.imgRoll_bz.getWidth(),
						gameCanvas.imgRoll_bz.getHeight(), 0);
				// photocount stays 0 while no album has been loaded, and that turns off the
				// preview taps, the arrows and the action buttons below.
				int photocount=0;
				if(photoManage.albumInfo!=null){
					photocount=albumInfo.photoInfoArray.length;
				}
				if(photocount>0){
				// A missing thumbnail is requested and the method returns, so the arrows, counts
				// and buttons wait for the bytes.
				if (photo_date == null
						|| photo_date[photoManage.photo_Sel] == null) {
					if (count > 0) {
						robotol_init.saveOldState();
						sendReadPhotoDataOl(
								389,
								photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
						return;
					}
				}
				Image album_photo 
				= photoManage.getAlbum_photo(photoManage.photo_Sel);
				// The photo is scaled to fit the 221x134 preview box through Tool.getScaleImage
				// each frame, then centred in it.
				Image photo_= Tool.getScaleImage(album_photo, 221, 134);
				int t_x = Tool.getScreenWidth() - 242
						+ (221 - photo_.getWidth()) / 2;
				int t_y = (134 - photo_.getHeight()) / 2 + 74;
				Tool.tby_drawpic(photo_, t_x, t_y, 0, 0, photo_
						.getWidth(), photo_.getHeight(), 0);
				}
				Tool.drawmenubox1(Tool.getScreenWidth() - 242, 74, 221, 134,
						11, 0, true);
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 242,
						74, 221, 134) == 1 && photocount > 0) {
					soundManage.playHisMusic();
					robotol_init.saveOldState();
					photoManage.sendReadPhotoDataOl(
							557,
							photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].pathName);
					robotol_init.cleanPoint();
				}
				// Photo position label, such as "2/5" for photo_Sel 1 in a five-photo album.
				String photo_num = (photoManage.photo_Sel + 1) + "/"
				+ photoManage.albumInfo.photoInfoArray.length;
				Tool.myDrawText(
						photo_num,
						Tool.getScreenWidth() - 195 + (gameCanvas.imgJianTou.getWidth() + 108 - GameFont
								.stringWidth(photo_num)) / 2,
						212,
						16777215, 0);
				Tool.tby_drawpic(gameCanvas.imgJianTou, Tool
						.getScreenWidth()
						- 195, 210, 0, 0, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight(), 0);
				// The left arrow moves to the previous photo only if one exists, drops the cached
				// image and requests the bytes if that slot is empty.
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 195, 210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight()) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						if (photoManage.photo_Sel > 0) {
							photoManage.photo_Sel--;
							photoManage.releaseAlbum_photo();
							if (photo_date == null
									|| photo_date[photo_Sel] == null) {
								robotol_init.saveOldState();
								photoManage.sendReadPhotoDataOl(
										389,
										photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].pathName);
							}
						}
						robotol_init.cleanPoint();
					}
				}
				
				Tool.tby_drawpicFlip(gameCanvas.imgJianTou, Tool
						.getScreenWidth()
						- 87, 210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight(), 2, 0, 0, 0);
				// The right arrow moves up to the last index of photoInfoArray, with the same
				// cache release and request.
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 87, 210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight()) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						if (photoManage.photo_Sel < photoManage.albumInfo.photoInfoArray.length - 1) {
							photoManage.photo_Sel++;
							photoManage.releaseAlbum_photo();
							if (photo_date == null
									|| photo_date[photo_Sel] == null) {
								robotol_init.saveOldState();
								photoManage.sendReadPhotoDataOl(
										389,
										photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].pathName);
							}
						}
						robotol_init.cleanPoint();
					}
				}
				// ---------
				int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_finger,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 222, 235, picture_finger, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoGood, 0,
						Tool.getScreenWidth() - 222 + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				// Each rating icon sends its message for the owner of the selected photo;
				// doDO_GOOD_OL then raises the local counter.
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 222, 235, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendD0GoodOl(
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_shoes,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 150, 238, picture_shoes, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoBad, 0,
						Tool.getScreenWidth() - 150 + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 150, 238, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendDoBadOl(
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_heart,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 70, 240, picture_heart, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoLove, 0,
						Tool.getScreenWidth() - 70 + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 70, 240, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendD0LoveOl(
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
	//-------------------------------------------------
				Tool.cutImage(robotol_init.photo_pic, Tool.getScreenWidth()
						- 242, Tool.getScreenHeight() - 40, 80, 22, 0);
				Tool.cutImage(robotol_init.photo_pic, Tool.getScreenWidth()
						- 82, Tool.getScreenHeight() - 40, 80, 22, 2);
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 242, Tool.getScreenHeight() - 40 - 5, 80, 32) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						doSocialPicture("玩家评论");
						robotol_init.cleanPoint();
					}
				}
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 82, Tool.getScreenHeight() - 40 - 5, 80, 32) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						doSocialPicture("添加评论");
						robotol_init.cleanPoint();
					}
				}
				Tool.cutImage(robotol_init.photo_pic, Tool.getScreenWidth()
						- 162, Tool.getScreenHeight() - 40, 80, 22, 1);
				// The middle button opens the player operation menu for the selected photo's
				// owner, labelled with the album name.
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 162, Tool.getScreenHeight() - 40 - 5, 80, 32) == 1 && photocount > 0) {
					soundManage.playHisMusic();
					gotoPhotoOperation(
							photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].userID,
							photoManage.albumInfo.photoInfoArray[photoManage.photo_Sel].playerID,
							photoManage.albumInfo.viewPhotoName);
					robotol_init.cleanPoint();
				}
			}	

		}
	}

	/**
	 * Parses an album ranking page: page count and current page as int32 values, then records that
	 * each start with a flag byte, where -1 ends the list. Each record is userID, playerID, album
	 * name, a sex byte, then the good and bad counts.
	 */
	public static void doGET_PHOTOGRAPH_LIST_OL(NET_DATA nt) {
		netDeal.receiveInit(nt);
		photoMaxPage = Tool.readInt32(genData.saveData,
				genData.pindex, nt.len);// 最大页
		photoCurrentPage = Tool.readInt32(
				genData.saveData, genData.pindex, nt.len);// 当前页
		// The vector is created only when it is null, so a second reply appends to the existing
		// list unless the release method cleared it.
		if (photoManage.albumVec == null)
			photoManage.albumVec = T_Vector.vec_create();
		while (true) {
			byte flag = Tool.readInt8(genData.saveData, genData.pindex, nt.len);
			if (flag == -1) break;
			AlbumInformation albumRanking = new AlbumInformation();
			albumRanking.viewUserID = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// userID
			albumRanking.viewPlayerID = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// 玩家ID
			albumRanking.viewPhotoName = Tool.readUTF(genData.saveData,
					genData.pindex, nt.len);// 相册名称
			albumRanking.sex = Tool.readInt8(genData.saveData,
					genData.pindex, nt.len);// 性别
			albumRanking.photoGood = Tool.readInt32(
					genData.saveData, genData.pindex, nt.len);// 点赞数量
			albumRanking.photoBad = Tool.readInt32(genData.saveData,
					genData.pindex, nt.len);// 踩的数量
			T_Vector.vec_addElement(photoManage.albumVec, albumRanking);
		}
		// Selects screen row 0, which shows the last element of albumVec.
		albmCommentSel=0;//选中列表第一条
		robotol_init.goBack();
		int size = photoManage.albumVec.size();
		// When entries exist and no album is loaded, it asks for the album of the last element,
		// the same album row 0 shows, so the selection and the preview agree.
		if (size > 0 && photoManage.albumInfo==null) {
			AlbumInformation albumCommentInfo = (AlbumInformation) T_Vector
					.vec_elementAt(photoManage.albumVec, size - 1);
			robotol_init.saveOldState();
			photoManage.sendViewPhotoListOl(
					albumCommentInfo.viewUserID, albumCommentInfo.viewPlayerID);
			// Until the album reply arrives, the ranking entry stands in as albumInfo. That makes
			// it non-null, so a further ranking reply does not send a second request;
			// doVIEW_PHOTO_LIST_OL later replaces it with a full object.
			if (photoManage.albumInfo == null) photoManage.albumInfo = albumCommentInfo;
		}
	}

	// ----------------------------------
	static void gotoVIEW_NET_NPC_PHOTO(int userID, int playerID) {
		// Opens a given player's album in state 411, with jianghu_sel set to 3, and asks for that
		// player's photo list.
		robotol_init.aniPicture = ANI_MAP.loadAni(robotol_init.aniPicture, "picture.ani");
		gameCanvas.imgJianTou = Tool.createImage(gameCanvas.imgJianTou, "setCount_6.png");
		robotol_init.photo_num = Tool.createImage(robotol_init.photo_num, "num_photo.png");
		robotol_init.photo_pic = Tool.createImage(robotol_init.photo_pic, "photoPic.png");
		jianghuManage.jianghu_sel = 3;
		robotol_init.saveOldState();
		robotol_init.currentState = 411;
		robotol_init.saveOldState();
		photoManage.sendViewPhotoListOl(userID, playerID);
	}

	/**
	 * Clears the album, the animation, photo_num, photo_pic and the thumbnails used by the
	 * single-album screen.
	 */
	static void releaseVIEW_NET_NPC_PHOTO() {
		photoManage.albumInfo = null;
		robotol_init.aniPicture = null;
		robotol_init.photo_num = null;
		robotol_init.photo_pic = null;
		photo_date = null;
	}

	static void keyPressedVIEW_NET_NPC_PHOTO(int keyCode) {
		switch (keyCode) {
		case -7:
			// State is released before the pending tap is cleared and goBack runs, so the next
			// screen starts without this album.
			releaseVIEW_NET_NPC_PHOTO();
			robotol_init.cleanPoint();
			robotol_init.goBack();
			break;
		}
	}

	/**
	 * Draws the chosen player's album: the same preview, arrows, ratings and comment buttons as
	 * the other-players screen, moved left by box_offw pixels and with no album list.
	 */
	static void drawVIEW_NET_NPC_PHOTO() {
		if (!jianghuManage.drawJianghuTopUi()) {
			boolean isSend = false;
			int box_offw = 103;
			// albumInfo is read without a null check, so the album reply must have arrived before
			// this screen draws.
			int photocount = photoManage.albumInfo.photoInfoArray.length;

			// A missing thumbnail is requested and the method returns before the frame, arrows and
			// buttons are drawn.
			if (photocount > 0) {
				if (!isSend) {
					if (photo_date == null
							|| photo_date[photo_Sel] == null) {
						robotol_init.saveOldState();
						sendReadPhotoDataOl(389,
								photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
						return;
					}
				}
				Image album_photo = photoManage.getAlbum_photo(photoManage.photo_Sel);
				Image photo_= Tool.getScaleImage(album_photo, 221, 134);
				int t_x = Tool.getScreenWidth() - box_offw - 242
						+ (221 - photo_.getWidth()) / 2;
				int t_y = (134 - photo_.getHeight()) / 2 + 74;
				Tool.tby_drawpic(photo_, t_x, t_y, 0, 0, photo_
						.getWidth(), photo_.getHeight(), 0);
			}
				// The preview frame and arrows are drawn even with no photos; every tap handler
				// below checks photocount first.
				Tool.drawmenubox1(Tool.getScreenWidth() - 242- box_offw, 74, 221,
						134, 11, 0, true);
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 242 - box_offw,
						74, 221, 134) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						if (!isSend) {
							robotol_init.saveOldState();
							photoManage.sendReadPhotoDataOl(
									557,
									photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
							robotol_init.cleanPoint();
						}
					}
				}

				Tool.tby_drawpic(gameCanvas.imgJianTou, Tool.getScreenWidth()
						- 195 - box_offw, 210, 0, 0,
						gameCanvas.imgJianTou.getWidth(), gameCanvas.imgJianTou
								.getHeight(), 0);
				if (robotol_init.isPointIn(Tool.getScreenWidth() - 195-box_offw,
						210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight()) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						// Moves to the previous photo if there is one, drops the cached image and
						// requests its bytes if the slot is empty.
						if (photo_Sel > 0) {
							photo_Sel--;
							releaseAlbum_photo();
							if (photo_date == null
									|| photo_date[photo_Sel] == null) {
								robotol_init.saveOldState();
								sendReadPhotoDataOl(
										389,
										photoManage.albumInfo.photoInfoArray[photo_Sel].pathName);
							}
						}
						robotol_init.cleanPoint();
					}
				}
				Tool.tby_drawpicFlip(gameCanvas.imgJianTou, Tool
						.getScreenWidth()
						- 87- box_offw, 210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight(), 2, 0, 0, 0);
				if (robotol_init.isPointIn(Tool.getScreenWidth()- 87 -box_offw,
						210, gameCanvas.imgJianTou.getWidth(),
						gameCanvas.imgJianTou.getHeight()) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						// Stops at the last photo; moving forward follows the same
						// release-and-request steps as moving back.
						if (photo_Sel < albumInfo.photoInfoArray.length - 1) {
							photo_Sel++;
							releaseAlbum_photo();
							if (photo_date == null
									|| photo_date[photo_Sel] == null) {
								robotol_init.saveOldState();
								sendReadPhotoDataOl(
										389,
										albumInfo.photoInfoArray[photo_Sel].pathName);
							}
						}
						robotol_init.cleanPoint();
					}
				}
				// ---------
				int[] off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_finger,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 222- box_offw, 235, picture_finger, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoGood, 0,
						Tool.getScreenWidth() - 222 -box_offw + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				// The rating icons send their messages for the owner of the selected photo, the
				// same way the other screens do.
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 222- box_offw, 235, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendD0GoodOl(
								photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_shoes,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 150- box_offw, 238, picture_shoes, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoBad, 0,
						Tool.getScreenWidth() - 150 -box_offw + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 150- box_offw, 238, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendDoBadOl(
								photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_heart,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 70- box_offw, 240, picture_heart, 0, 0);
				gameCanvas.drawNumber2(photoManage.albumInfo.photoLove, 0,
						Tool.getScreenWidth() - 70 -box_offw + off[0] + 3, 245,
						robotol_init.photo_num, 12, 20);
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 70- box_offw, 240, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						robotol_init.saveOldState();
						photoManage.sendD0LoveOl(
								photoManage.albumInfo.photoInfoArray[photo_Sel].userID,
								photoManage.albumInfo.photoInfoArray[photo_Sel].playerID);
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_zi_Pdiscuss,0);
				ANI_MAP.draw(robotol_init.aniPicture, Tool
						.getScreenWidth()
						- 237- box_offw, Tool.getScreenHeight() - 42,
						picture_zi_Pdiscuss, 0, 0);
				// The comments label opens the comment list for albumInfo's owner through
				// doSocialPicture.
				if (robotol_init.isPointIn(Tool
						.getScreenWidth()
						- 237- box_offw, Tool.getScreenHeight() - 42, off[0],
						off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						doSocialPicture("玩家评论");
						robotol_init.cleanPoint();
					}
				}
				off = ANI_MAP.getFrameWidthHeight(robotol_init.aniPicture,
						picture_zi_discuss,0);
				// This screen's add-comment button uses the picture_zi_discuss frame and passes
				// the add-comment label to doSocialPicture.
				ANI_MAP.draw(robotol_init.aniPicture, Tool.getScreenWidth()
						- 73-box_offw, Tool.getScreenHeight() - 43, picture_zi_discuss, 0, 0);
				if (robotol_init.isPointIn(Tool.getScreenWidth()
						- 73-box_offw, Tool.getScreenHeight() - 43, off[0], off[1]) == 1) {
					if(photocount>0){
						soundManage.playHisMusic();
						doSocialPicture("添加评论");
						robotol_init.cleanPoint();
					}
				}
		}
	}

	/**
	 * Stores the target user, player and display name in ncpOperateMenu, sets the four menu option
	 * labels, selects the first option and enters state 312.
	 */
	public static void gotoPhotoOperation(int tuserID, int tPlayerID,String tName) {
		ncpOperateMenu.operateUserID = tuserID;
		ncpOperateMenu.operatePlayerID = tPlayerID;
		ncpOperateMenu.operateName = tName;
		otherUiModule.HintList =new String[] {"写邮件","查看人物","私聊","加为好友"};
		otherUiModule.viewCPMenuSel = 0;
		robotol_init.saveOldState();
		robotol_init.currentState = 312;
	}
}
