/*
 * Holds one message's sender, title, content, time and flags.
 */
package your.com91;

public class MAIL_MESSAGE
{
	int index;
	byte isRead;
	int sendPlayerID;
	int sendUserID;
	String sendName;
	String title;
	String content;
	String sendTime;
	byte isHaveFujian;
	byte isNowHaveFujian;
	byte isGetOff;
	byte youxiaoqi;
	byte isOn;
	
	int selAwardTaskID;
}
