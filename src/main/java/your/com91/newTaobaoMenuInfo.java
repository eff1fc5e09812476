/*
 * Plain data holder for parent label strings, menuBin entries and two byte fields.
 */
package your.com91;

public class newTaobaoMenuInfo
{
	String[] fatherStrArray;
	
	byte showLine;
	
	menuBin[] menuBinArray;
	byte isIconShow;
}
