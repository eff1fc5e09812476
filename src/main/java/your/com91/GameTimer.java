/*
 * Fires once: it resends the owner's data thread, or reports a timeout when there is none, then
 * cancels the timer.
 */
package your.com91;

import java.util.TimerTask;

public class GameTimer extends TimerTask{
	GameTimerTask gtt = null;
	public GameTimer(GameTimerTask gt){
		gtt = gt;
	}

	@Override
	public void run() {
		if(gtt.sd != null){
			NewTheard.resetSendDataThread(gtt.sd);
		}else{
			robotol_init.callBackTimeOut();
		}
		gtt.endTimer();
	}
}
