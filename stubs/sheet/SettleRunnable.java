// Stand-in for the material library's bottom sheet settle task.
package sheet;

import android.view.View;

import app.ads.DispatchRunnable;

public class SettleRunnable {
	public boolean posted;
	public Object behavior;
	public int targetState;
	public final View view;

	public SettleRunnable(View view, Object behavior) {
		this.view = view;
		this.behavior = behavior;
	}

	public void settle(int state) {
		targetState = state;
		if (!posted) {
			view.postOnAnimation(new DispatchRunnable(14, this));
			posted = true;
		}
	}
}
