package your.com91;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price form of a shop (myForm's amount form, iszhuce 3): one number box, the gold price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartPriceFormTest {
	@Test
	public void thePriceFormTakesAGoldPriceAndRefusesZero() throws Exception {
		StartRunner run = StartRunner.world();
		// the own shop's 上架 opens it so (gameCanvas, state 323)
		myForm.gotoMyForm(null, 1, 6, 323);
		run.play(Arrays.asList("form EditTextBox=0 ok"));
		assertEquals("请选择一种标价", gameCanvas.hintInGameStr);
		myForm.gotoMyForm(null, 1, 6, 323);
		run.play(Arrays.asList("form EditTextBox=500 ok", "wait 500"));
		assertEquals(500, gameCanvas.setPrice);
		assertEquals(0, gameCanvas.setNengliangkuai);
		assertEquals(20, robotol_init.currentState);
		run.stop();
	}
}
