/*
 * A title entry with a name, an id and an image id.
 */
package your.com91;

public class CHENGHAO2 {
	
	String name;
	int id;
	int imgID;


}
