/*
 * Empty class with no fields or methods.
 */
package your.com91;

public class viewManState {

}
