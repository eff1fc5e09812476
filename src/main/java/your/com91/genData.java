/*
 * Static networking and download state shared across the program: send and receive queues,
 * update-file progress, the next scene's map position, login info and send-control flags. It has
 * no methods, so other code reads and writes these fields directly.
 */
package your.com91;

public class genData {

	static int ConnectCount = 0;

	static T_Vector sendDataVec = null;
	static T_Vector receiveDataVec = null;

	static T_Vector updateFileVec = null;

	static T_Vector serverListVec = null;

	static byte[] saveData = null;
	/**
	 * The current packet size, 1024 bytes.
	 */
	static int sizeGloble = 1024; //当前分包 大小！
	static int pindex = 0;

	static short oneSize = 1024;

	static byte[] tempSendData = null;
	static int tempSendDataLen = 0;

	static byte[] tempReceiveData = null;
	static int tempReceiveDataLen = 0;


	static int fileSize;
	static int currentFileSize;
	static int downFileSize;
	static int showDownFileSize;
	static UPDATE_FILE fileNameObj;

	static int nextSMapID;
	static int nextSX;
	static int nextSY;
	static int nextSDir;  

	static String nowFileName = null;
	/**
	 * The byte range starts at -1, not 0.
	 */
	static int startByte = -1;
	static int stopByte = -1;

	static byte isInitScene = 0;
	
	static int nowFileVersion;
	static int nowFileMaxSize;
	
	static byte isFileDownOver = 0;

	static LOGININFO loginInfo = null;  //当前登陆信息

	static T_Vector netNpcVec = null;

	static byte canSendAgain = 1;
	static byte waitForGoNext = 0;
	static byte isCanSending = 0;

	static T_Vector allChat = null;
	
	static byte isItemVec = 0;
}
