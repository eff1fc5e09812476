/*
 * Plain data holder pairing a short id with a path string.
 */
package your.com91;

/**
 * 精灵资源的对象
 */
public final class SpriteObj{
	public short	id;
	public String 	path;
}
