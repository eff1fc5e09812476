package your.com91;

/**
 * A region of a map picture (picId) with its flips.
 */
public final class ResObj
{
  public short id;
  public short picId;
  public short x;
  public short y;
  public short width;
  public short height;
  public short flipH;
  public short flipV;
}
