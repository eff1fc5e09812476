/*
 * Holds a title, item strings and the selected index.
 */
package your.com91;

public class MENU_BIN
{
    String menuTitle = null;
    String[] menuArray = null;
    byte currentSel;
}
