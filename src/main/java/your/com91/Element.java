/*
 * A doubly linked list node holding prev and next links and its data.
 */
package your.com91;

public class Element {
	Element prev;
	Element next;
	Object data;
}
