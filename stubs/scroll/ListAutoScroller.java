// Stand-in for the support library's list auto-scroll helper.
package scroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
	public boolean animating;
	public boolean needsReset;
	public boolean needsCancel;
	public ScrollRamp scroller = new ScrollRamp();
	public View targetView;
	public ListView listView;

	public ListAutoScroller(ListView listView) {
		this.listView = listView;
		this.targetView = listView;
	}

	/**
	 * Checks one direction only; the real helper also checks horizontal scrolling.
	 */
	public boolean shouldAnimate() {
		return scroller.speed != 0 && listView.canScrollList(scroller.speed > 0 ? 1 : -1);
	}
}
