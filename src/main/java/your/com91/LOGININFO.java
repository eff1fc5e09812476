/*
 * Holds ids, names, a key string and stored credentials.
 */
package your.com91;

public class LOGININFO
{
	int userID;
	int playerID;
	String playerName;
	String keyStr;
	byte isSavePassword;
	String userName;
	String passWord;
}
