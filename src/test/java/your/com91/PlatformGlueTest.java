/*
 * Starts the real GameMidlet, waits for its game thread to settle, then pauses it. With the thread
 * paused, the tests drive touch input and redoManage's store and restore directly on the shared
 * statics. Each test sets every static it reads, since these outlive a single test.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LearnGestureListener and redoManage in a started game. */
@RunWith(RobolectricTestRunner.class)
public class PlatformGlueTest {
	/** Starts GameMidlet; its game thread runs robotOlInit, then idles while the game is paused. */
	@Before
	public void startGame() throws Exception {
		Robolectric.buildActivity(GameMidlet.class).setup();
		// Polls at most 400 times, 50 ms apart, about 20 seconds, until the game thread sleeps in
		// its loop or has ended.
		for (int i = 0; i < 400; i++) {
			Thread.State s = Game.gThread.getState();
			if (s == Thread.State.TIMED_WAITING || s == Thread.State.TERMINATED) {
				break;
			}
			Thread.sleep(50);
		}
		// The extra 150 ms gives the thread time to see the pause, so it stops touching the
		// statics the tests set.
		Game.isPause = true;
		Thread.sleep(150);
	}

	@Test
	public void fingerDownReachesTheGameAsPressAtTheClientPoint() {
		// With no global offset, a press at 300,200 comes out as 150,100 in pppX and pppY, half
		// each coordinate, with pppKey 15 for a press.
		Game.truew = 1066;
		Game.trueh = 640;
		gameShowManage.globleOffsetX = 0;
		gameShowManage.globleOffsetY = 0;
		robotol_init.currentState = 1;
		robotol_init.pppKey = -1;

		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 200f, 0);
		assertTrue(GameMidlet.game.onTouchEvent(down));
		assertEquals(15, robotol_init.pppKey);
		assertEquals(150, robotol_init.pppX);
		assertEquals(100, robotol_init.pppY);
	}

	@Test
	public void storedSessionGoesBackToTheSameServer() throws Exception {
		// storeData writes only while isInGame is 1.
		robotol_init.isInGame = 1;
		genData.loginInfo.userID = 41;
		genData.loginInfo.keyStr = "k41";
		robotol_init.sessionID = 77;
		netDeal.currentServerIndex = 3;
		Bundle saved = new Bundle();
		redoManage.storeData(saved);

		// Wipes the session so the values checked afterwards can only come from the Bundle.
		genData.loginInfo = new LOGININFO();
		robotol_init.sessionID = 1;
		netDeal.currentServerIndex = 0;
		redoManage.resetData(saved);
		assertTrue(redoManage.isAutoEnterGame);
		// The queue size is taken first, so the message updateFastEnterGame adds sits at that
		// index.
		int queued = T_Vector.vec_getSize(genData.sendDataVec);
		redoManage.updateFastEnterGame();

		assertFalse(redoManage.isAutoEnterGame);
		assertEquals("k41", genData.loginInfo.keyStr);
		assertEquals(3, netDeal.currentServerIndex);
		NET_DATA nd = (NET_DATA) T_Vector.vec_elementAt(genData.sendDataVec, queued);
		assertEquals(15, nd.netType);
		DataInputStream msg = new DataInputStream(new ByteArrayInputStream(nd.data));
		// The queued message begins with id 15, then the user 41 and session 77 restored from the
		// Bundle.
		assertEquals(15, msg.readShort());
		assertEquals(41, msg.readInt());
		assertEquals(77, msg.readInt());
	}

	@Test
	public void outsideTheGameNothingIsStoredToReEnter() {
		// With isInGame 0, storeData writes nothing, so resetData finds no redo_keyStr and leaves
		// isAutoEnterGame off.
		robotol_init.isInGame = 0;
		redoManage.isAutoEnterGame = false;
		Bundle saved = new Bundle();
		redoManage.storeData(saved);
		redoManage.resetData(saved);
		assertFalse(redoManage.isAutoEnterGame);
	}
}
