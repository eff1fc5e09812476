package your.com91;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog GameMidlet.progressDialog shows; it is set up there like any ProgressDialog.
 */
public class CustomProgressDialog extends ProgressDialog {
	public CustomProgressDialog(Context context) {
		super(context);
	}
}
