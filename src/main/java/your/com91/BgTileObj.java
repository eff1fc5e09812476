/*
 * One background tile: its x and y position and its resource id, all stored as shorts.
 */
package your.com91;

public final class BgTileObj
{
  public short x;
  public short y;
  public short resId;
}
