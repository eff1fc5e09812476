/*
 * Holds one payment amount and the x, y, width and height of its area.
 */
package your.com91;

public class payValueBin {
    int payValue;//充值金额
    int payX;
    int payY;
    int payWidth;
    int payHeight;
}
