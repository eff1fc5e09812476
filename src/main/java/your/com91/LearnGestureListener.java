package your.com91;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Game's gesture listener. A finger going down is the game's pointer press: the point is scaled
 * to the 533x320 client as Game.onTouchEvent does and handed to Game.pointerPressed, which sends
 * MRC_EVENT 15. onDown answers true so the detector and the view go on receiving the gesture.
 */
public class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onDown(MotionEvent e) {
		int x = (short) (((int) e.getX() - gameShowManage.globleOffsetX) * (533.0f / Game.truew));
		int y = (short) (((int) e.getY() - gameShowManage.globleOffsetY) * (320.0f / Game.trueh));
		GameMidlet.game.pointerPressed(x, y);
		return true;
	}
}
