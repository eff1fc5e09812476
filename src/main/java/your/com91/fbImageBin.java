/*
 * Pairs an image path with an icon id that defaults to -1.
 */
package your.com91;

public class fbImageBin {
	String imgPath;
	int imgIconID=-1;
}
