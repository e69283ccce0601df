// Stand-in for the material library's bottom sheet settle task.
package sheet;

import android.view.View;

import app.ads.DispatchRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleRunnable {
	public boolean posted;
	public BottomSheetBehavior behavior;
	public int targetState;
	public final View view;

	public SettleRunnable(View view, BottomSheetBehavior behavior) {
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
