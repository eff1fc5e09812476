/*
 * Holds an id, x and y coordinates and a direction.
 */
package your.com91;

public class POSITION_BEAN {
	
	 int id;
	 
	 int x;
	 
	 int y;
	 
	 int direction;
}
