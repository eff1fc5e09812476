/*
 * Robolectric starts the myProgress activity through setup, then checks it registers itself in the
 * static field my and its text view shows the wait text.
 */
package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class myProgressTest {
	@Test
	public void showsTheWaitTextFromItsLayout() {
		myProgress p = Robolectric.buildActivity(myProgress.class).setup().get();
		assertSame(p, myProgress.my);
		assertEquals("数据处理中请稍等", p.m_TextView.getText().toString());
	}
}
