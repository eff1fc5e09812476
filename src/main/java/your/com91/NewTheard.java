/*
 * Sends game packets over HTTP on background threads. The loop started by createTheard takes byte
 * arrays from dataVec in order and starts one sendDataThread per packet. Given a packet and its
 * sendDataThread, sendConnection gzips and posts it, then passes the unzipped reply to
 * robotol_init.robotolDataParser. resetSendDataThread marks a send as failed and retries it on a
 * new thread. checkIsInErrorSendData keeps a late reply from that replaced send from being parsed;
 * both lock the class.
 */
package your.com91;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public class NewTheard implements Runnable{
	static String severUIL;
	static String StringUIL = "";
	static boolean  isStart = false,isStartNew = true;
	static byte[] senddata = null;
	static Thread myThread = null;
	static Vector dataVec = new Vector();
	static boolean isRuning = true;
	
	static Vector errorSendDataThreadObjVec = new Vector();//存储出错的Object对象列表。
	/**
	 * Returns true at most once per recorded object, because a hit also removes it.
	 */
	static synchronized boolean checkIsInErrorSendData(sendDataThread objSendDataThread){
		boolean result = false;
		int index = errorSendDataThreadObjVec.indexOf(objSendDataThread);
		if(index == -1){
			return result;
		}
		errorSendDataThreadObjVec.removeElement(objSendDataThread);
		result = true;
		return result;
	}
	static synchronized void resetSendDataThread(sendDataThread objSendDataThread){
		errorSendDataThreadObjVec.addElement(objSendDataThread);
		byte[] sendData = objSendDataThread.senddata;
		int count = objSendDataThread.count;
		// Each retry carries count + 1. If count 5 fails, a retry runs with 6, and failure at 6
		// calls callBackTimeOut instead.
		if(count > 5){
			robotol_init.callBackTimeOut();
		}else{
			sendDataThread sd = new sendDataThread();
			sd.senddata = sendData;
			sd.severUIL = severUIL;
			sd.count = ++count;
			Thread myThread = new Thread(sd);
			myThread.start();
		}
	}
	
	public void run() {
		try {
			// Polls every 50 ms, or every second while isRuning is false, until isStartNew is
			// cleared; any exception ends the loop.
			while(isStartNew){
				if(!isRuning){
					Thread.sleep(1000);
					continue;
				}
				int l = dataVec.size();
				while(l > 0){
					senddata = (byte[])dataVec.elementAt(0);
					dataVec.removeElementAt(0);
					sendDataThread sd = new sendDataThread();
					sd.senddata = senddata;
					sd.severUIL = severUIL;
					Thread myThread = new Thread(sd);
					myThread.start();
					l = dataVec.size();
				}
				Thread.sleep(50);
			}
		}catch(Exception e){}
	}
	static long allSendLen = 0;
	static long allGetLen = 0;
	static boolean sendConnection(byte[] senddata,String sever0,String uil,sendDataThread sd){
		HttpURLConnection connection = null;
		boolean bRet = false;
		GameTimerTask gameTimerTask = new GameTimerTask(sd);
		try {
			senddata = zipManage.gZip(senddata);
			synchronized(NewTheard.class){
				allSendLen += senddata.length;
				System.out.println("发送数据包==="+senddata.length+"  总计==="+allSendLen);
			}
			gameTimerTask.startTimer();
			// With sendType 2 the request goes to a fixed address and names the real host in
			// X-Online-Host; otherwise it goes straight to sever0.
			if(Tool.sendType == 2){
				URL url = new URL("http://10.0.0.172:80/"+uil); 
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestProperty("X-Online-Host", sever0);
			}else{
				URL url = new URL("http://"+sever0+"/"+uil); 
				connection = (HttpURLConnection) url.openConnection();
			}
			connection.setDoInput(true);
			connection.setDoOutput(true);

			DataOutputStream outData = new DataOutputStream(connection.getOutputStream());
			// The body is the current server index as an int, then the gzipped packet.
			outData.writeInt(netDeal.currentServerIndex);
			outData.write(senddata);
			
			if(outData != null){
				outData.close();
			}

			final int code = connection.getResponseCode();
			if(code == 200){
				final InputStream is = connection.getInputStream();
				if(is != null){
					final DataInputStream inData = new DataInputStream(is);
					int s = inData.readInt();
					// The length read includes its own 4 bytes, so s = 104 leaves a 100-byte body.
					byte[] ddArray = readPacket(inData, s-4);//数据包的长度
					synchronized(NewTheard.class){
						allGetLen +=  ddArray.length;
						System.out.println("接受数据包==="+ddArray.length+"  总计==="+allGetLen);
					}
					ddArray = zipManage.unGZip(ddArray);
					
					ByteArrayOutputStream b = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(b);
					// The unzipped body gets its length prefixed again, so 300 bytes become the
					// 304-byte array passed to robotolDataParser.
					dos.writeInt(ddArray.length);
					dos.write(ddArray);
					byte[] myData = b.toByteArray();
					gameTimerTask.endTimer();
					if(myData != null){
						if(!checkIsInErrorSendData(sd)){
							robotol_init.robotolDataParser(myData,myData.length);
						}
						bRet = true;
					}
					dos.close();
					b.close();
					if(is != null){
						is.close();
					}
					}else{
						gameTimerTask.endTimer();
				}
			}else{
				gameTimerTask.endTimer();
			}

			if(connection != null){
				connection.disconnect();
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			gameTimerTask.endTimer();
			if(connection != null){
				connection.disconnect();
			}
		}finally{
			gameTimerTask.endTimer();
		}
		return bRet;

		
	}
	
	private static byte[] readPacket(DataInputStream in, int len) throws IOException {
		if(len < 0){
			throw new IOException("invalid packet length " + len);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
		byte[] buf = new byte[8192];
		int remaining = len;
		// read may return fewer bytes than asked, so this loops until len bytes arrive and fails
		// on an early end of stream.
		while(remaining > 0){
			int n = in.read(buf, 0, Math.min(buf.length, remaining));
			if(n < 0){
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	public static void createTheard(){
		NewTheard kk2 = new NewTheard();
		myThread = new Thread(kk2);
		myThread.start();
	}
	
	
	

}
