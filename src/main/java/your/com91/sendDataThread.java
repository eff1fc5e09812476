/*
 * One-shot Runnable that sends the bytes in senddata to severUIL through NewTheard.sendConnection.
 * It then clears senddata, so running the same instance again does nothing until new data is set.
 */
package your.com91;

public class sendDataThread implements Runnable{
	byte senddata[] = null;
	String severUIL="";
	byte sendType = 0;
	int count = 0;
	void doSendData(){
		if(senddata != null){
			gameCanvas.isSending = true;
			// The alive timestamp is refreshed only when robotol_init is in state 46 or a fight is
			// active.
			if(robotol_init.currentState == 46 || gameCanvas.isFighting == 1){
				gameCanvas.netAliveTime = Tool.mrc_getUptime();
			}
			// If sending fails, the thread object is handed to NewTheard.resetSendDataThread.
			if(!NewTheard.sendConnection(senddata, severUIL, "", this)){
				NewTheard.resetSendDataThread(this);
			}
			senddata = null;			
		}
	}
	public void run() {
		doSendData();		
	}	
}
