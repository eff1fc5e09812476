/*
 * Holds an index, 0 or set by constructor, plus a byte flag.
 */
package your.com91;

public class fightIndexBin {
	int index = 0;
	byte isFuzhu = 0;

	public fightIndexBin() {
	}

	public fightIndexBin(int _index) {
		index = _index;
	}
}
