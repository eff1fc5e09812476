/*
 * Wraps a Timer that runs GameTimer once after 60 seconds. startTimer must run before endTimer,
 * because only startTimer creates the timer.
 */
package your.com91;

import java.util.Timer;

public class GameTimerTask {

	private Timer timer;
	sendDataThread sd = null;
	public GameTimerTask(sendDataThread s){
		sd = s;
	}
	
	public void startTimer(){
		timer = new Timer();
		//启动开始60s倒计时
		timer.schedule(new GameTimer(this), 60000); 
	}
	
	 public void endTimer(){
		 timer.cancel();
	 }
}
