/*
 * Holds a single integer key set once by the constructor.
 */
package your.com91;

public class bin {
	int key = 0;

	public bin(int k) {
		key = k;
	}
}
