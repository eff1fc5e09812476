/*
 * Plain data record holding a name, a position array and a type.
 */
package your.com91;

public class zhushouInfo {

	String nameStr;
	int[] posArray;
	int doType;
	
}
