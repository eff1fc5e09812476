package your.com91;

import java.util.Vector;

/**
 * C-style vector: the static vec_* functions work on the java.util.Vector held in vec.
 */
public class T_Vector {
	public Vector vec = new Vector();

	public int size() {
		return vec.size();
	}

	static T_Vector vec_create() {
		return new T_Vector();
	}

	static void vec_addElement(T_Vector v, Object o) {
		v.vec.addElement(o);
	}

	static Object vec_elementAt(T_Vector v, int index) {
		return v.vec.elementAt(index);
	}

	static int vec_getSize(T_Vector v) {
		return v.vec.size();
	}

	static void vec_removeAllElements(T_Vector v) {
		v.vec.removeAllElements();
	}

	/** Later elements shift down by one. */
	static void vec_removeElementAt(T_Vector v, int index) {
		v.vec.removeElementAt(index);
	}

	/** Removes only the first element equal to o. */
	static void vec_removeElement(T_Vector v, Object o) {
		v.vec.removeElement(o);
	}

	static void vec_insertElementAt(T_Vector v, Object o, int index) {
		v.vec.insertElementAt(o, index);
	}

	/** Index of the first element equal to o, or -1. */
	static int vec_indexOf(T_Vector v, Object o) {
		return v.vec.indexOf(o);
	}
}
