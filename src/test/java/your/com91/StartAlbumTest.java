package your.com91;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Photo album: a file that is no picture is refused; a picture from the gallery, submitted,
 * is in the hero's album, and another player's view of that album gets it; so is one from the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartAlbumTest {
	@Test
	public void aPictureSubmittedIsInTheAlbumThatAnotherPlayerSees() throws Exception {
		StartRunner run = StartRunner.world();
		File picture = run.shot("album-picked"); // the picture the gallery hands back: the world as shown
		run.play(Arrays.asList("bar", "tap 108 296", "wait 1500", "tap 186 39", "until 624 5000", "wait 1000",
				"tap 396 288", "wait 500", "pick start.txt"));
		assertTrue(run.shown.contains("dialog: 提示 您选择的不是有效的图片"));
		run.play(Arrays.asList("tap 396 288", "wait 500", "pick " + picture.getPath(), "click button1",
				"until 624 5000", "wait 1500"));
		assertEquals(1, photoManage.albumInfo.photoInfoArray.length);
		String path = photoManage.albumInfo.photoInfoArray[0].pathName;
		OtherPlayer bob = OtherPlayer.enter(run.server.port(), "acc-bob", "Bob");
		int uid = genData.loginInfo.userID, pid = genData.loginInfo.playerID;
		OtherPlayer.Frame album = bob.send(388, true, out -> { out.writeInt(uid); out.writeInt(pid); }).get(0);
		album.skipBytes(8);
		assertEquals("Hero的相册", album.readUTF());
		album.skipBytes(16);
		assertEquals(1, album.readByte());
		album.skipBytes(12);
		assertEquals(path, album.readUTF());
		OtherPlayer.Frame preview = bob.send(389, true, out -> out.writeUTF(path)).get(0);
		byte[] bytes = new byte[preview.readInt()];
		preview.readFully(bytes);
		assertArrayEquals(photoManage.photo_date[0], bytes);
		Bitmap small = BitmapFactory.decodeByteArray(bytes, 0, bytes.length); // the preview fits its 221x134 frame
		assertTrue(small.getWidth() <= 221 && small.getHeight() <= 134);
		run.play(Arrays.asList("tap 475 288", "wait 500", "camera " + picture.getPath(), "click button1",
				"until 624 5000", "wait 1500")); // 拍照: the camera's picture is submitted too
		assertEquals(2, photoManage.albumInfo.photoInfoArray.length);
		File upper = new File("target/shots/IMG_0001.JPG"); // a gallery picture named in capitals is taken too
		Files.copy(picture.toPath(), upper.toPath(), StandardCopyOption.REPLACE_EXISTING);
		run.play(Arrays.asList("tap 396 288", "wait 500", "pick " + upper.getPath(), "click button1",
				"until 624 5000", "wait 1500"));
		assertEquals(3, photoManage.albumInfo.photoInfoArray.length);
		run.play(Arrays.asList("form ok", "tap 300 288", "until 407 5000", "wait 1000", "tap 423 31",
				"form EditTextBox=Nice_town ok", "wait 2000")); // the refusal's alert closed; 评论, a comment added
		assertEquals(1, photoManage.albumCommentVec1.size());
		run.play(Arrays.asList("tap 200 110", "wait 500", "tap 490 110", "wait 2000")); // the comment deleted
		assertEquals(407, robotol_init.currentState); // the comment screen stays, its list reloaded
		assertEquals(0, photoManage.albumCommentVec1.size());
		run.stop();
	}
}
