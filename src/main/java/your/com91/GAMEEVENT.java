/*
 * Holds one game event: an alive flag, event type, payload object and type byte.
 */
package your.com91;

public class GAMEEVENT {
	
	byte isAlive;
	short eventType;

	Object son;
	byte type;
}
