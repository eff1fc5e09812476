/*
 * Opens the text box form under Robolectric after setting the type, size and state it reads from
 * robotol_init, then presses OK. The tests check either the cut text reaching the game with the
 * form closing, or a warning with the form kept open.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The text box form (main2): what is typed reaches the game, cut to the allowed size. */
@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {
	/**
	 * These statics are read when the form is created, so they must be set before setup() runs its
	 * lifecycle.
	 */
	private FormActivity openTextBox(int type, int size, int stateID) {
		myForm.iszhuce = 0;
		robotol_init.nextType = type;
		robotol_init.nextSize = size;
		robotol_init.nextStateID = stateID;
		return Robolectric.buildActivity(FormActivity.class).setup().get();
	}

	@Test
	public void okHandsTheCutTextToTheGameAndCloses() {
		FormActivity form = openTextBox(0, 4, 7);
		EditText box = form.findViewById(R.id.EditTextBox);
		assertEquals(InputType.TYPE_CLASS_TEXT, box.getInputType());
		// With size 4 the seven typed characters are cut to "abcd", and with state 7 the text
		// lands in mailModle.mailName.
		box.setText("abcdefg");
		((Button) form.findViewById(R.id.ButtonOk)).performClick();
		assertEquals("abcd", mailModle.mailName);
		assertTrue(form.isFinishing());
		// Finishing the form also clears the static FormActivity.ff.
		assertNull(FormActivity.ff);
	}

	@Test
	public void emptyNumberBoxOnlyWarns() {
		// Type 1 gives a number box; OK on an empty box shows a toast and the form stays open.
		FormActivity form = openTextBox(1, 4, 7);
		EditText box = form.findViewById(R.id.EditTextBox);
		assertEquals(InputType.TYPE_CLASS_NUMBER, box.getInputType());
		((Button) form.findViewById(R.id.ButtonOk)).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}
}
