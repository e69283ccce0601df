// Stand-in for a support widget that refreshes its drawable state later.
package widget;

import android.content.Context;
import android.view.View;

public class DrawableStateView extends View {
	public Runnable pendingRefresh;

	public DrawableStateView(Context context) {
		super(context);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
	}
}
