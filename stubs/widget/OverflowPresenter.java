// Stand-in for the support library's action menu presenter.
package widget;

import android.view.View;
import android.widget.PopupMenu;

public class OverflowPresenter {
	public final PopupMenu overflowMenu;

	public OverflowPresenter(View anchor) {
		overflowMenu = new PopupMenu(anchor.getContext(), anchor);
	}

	public void showOverflow() {
		overflowMenu.show();
	}
}
