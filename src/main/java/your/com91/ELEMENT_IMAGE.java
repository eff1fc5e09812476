/*
 * An image with its id, file path, draw offsets and wait count.
 */
package your.com91;

public class ELEMENT_IMAGE {
	int id;
	Image img;
	int offsetX;
	int offsetY;
	byte waitCount;
	String imagePath;
}
