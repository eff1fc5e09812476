package your.com91;

/**
 * One game server of the list.
 */
public class SERVER_INFO {
	int id;
	String serverName;
	String firstName;
	byte serverState;
}
