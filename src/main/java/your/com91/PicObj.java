/*
 * Pairs a loaded Image with a short id and a path.
 */
package your.com91;

/**
 * 图片资源的对象
 */
public final class PicObj{
	public Image	img;
	public short	id;
	public String 	path;
}
