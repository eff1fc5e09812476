/*
 * Activity that shows a "please wait" label. It keeps itself in the static my so other code can
 * reach the shown instance.
 */
package your.com91;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class myProgress extends Activity {
	public TextView m_TextView;
	static myProgress my = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myprogress);
		m_TextView = (TextView) this.findViewById(R.id.progressShowText);
		m_TextView.setText("数据处理中请稍等");

		my = this;
	}
}
