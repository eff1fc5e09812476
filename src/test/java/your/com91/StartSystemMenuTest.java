package your.com91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The system menu: a switch set in 设置 is kept by the stand-in (172) and comes back with the
 * role (reply 19) after 更换角色; 帮助 shows the stand-in's help text (114, read to its end); the Back key's dialog asks
 * before leaving and its 取消 stays; 退出 leaves the world (20) for the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartSystemMenuTest {
	@Test
	public void aSettingIsKeptAfterChangingRoleHelpShowsAndQuitLeavesTheWorld() throws Exception {
		StartRunner run = StartRunner.world();
		// what the client prints of a reply read past its end (EOFException) while the script plays
		assertFalse(run.playScriptErrors("scripts/system.txt").contains("EOFException"));
		assertEquals(0, gameCanvas.isIconHint);
		assertEquals(0, gameCanvas.isNetNpcNameOpen);
		assertEquals(1, gameCanvas.isNetNpcOpen);
		assertEquals(1, gameCanvas.isAutoAttack);
		int entered = -1;
		for (int i = 0; i < run.served.size(); i++)
			entered = run.served.get(i).startsWith("19 -> [19") ? i : entered;
		assertTrue(run.served.lastIndexOf("172 -> [172]") < entered);
		assertEquals("Tap the map and the hero walks there.", systemManage.helpIntro);
		// the script's form cancel answered the Back key's dialog (取消) and went on in the world
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("是否确定离开"));
		assertFalse(d.isShowing());
		assertEquals(1, robotol_init.currentState);
		assertTrue(run.served.lastIndexOf("20 -> [20]") > entered);
		run.stop();
	}
}
