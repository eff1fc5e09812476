/*
 * Plain data holder of x, y and spId, each a 16-bit short.
 */
package your.com91;

public final class SpTileObj
{
  public short x;
  public short y;
  public short spId;
}
