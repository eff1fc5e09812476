/*
 * Ties a parent event and a map object to a vector of change events.
 */
package your.com91;

public class EVENTCHANGEEVENT {
	GAMEEVENT father;
	BASEOBJ bObj;
	T_Vector changeEventVec;
}
