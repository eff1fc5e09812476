/*
 * Plain data holder of a title string and a content string.
 */
package your.com91;

public class TIP_BIN {
	String title;
	String content;
}
