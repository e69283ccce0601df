// Stand-in for the support library's view drag helper.
package drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
	public int dragState;
	public final OverScroller scroller;
	public final View capturedView;

	public DragHelper(View capturedView) {
		this.capturedView = capturedView;
		this.scroller = new OverScroller(capturedView.getContext());
	}

	public void setDragState(int state) {
		dragState = state;
	}

	/**
	 * Reports no position or state change to any callback, unlike the real helper.
	 */
	public boolean continueSettling() {
		if (dragState != 2) {
			return false;
		}
		boolean moving = scroller.computeScrollOffset();
		capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
		capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
		if (!moving) {
			setDragState(0);
		}
		return moving;
	}
}
