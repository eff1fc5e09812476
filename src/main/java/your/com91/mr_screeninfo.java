package your.com91;

/**
 * Both fields stay 0 until assigned.
 */
public class mr_screeninfo {

	/** 当前屏幕的宽 */
	int width;
	/** 当前屏幕的高 */
	int height;
}
