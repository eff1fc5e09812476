/*
 * Plain data record for one entry listed and acted on by zhenfa.
 */
package your.com91;

public class zhenfaInfo {

	int id;
	int currentLevel;
	int nextLevel;
	String name;
	int[][] itemIDArray;
	int[][] attArray;
	byte isOpen;
	
}
