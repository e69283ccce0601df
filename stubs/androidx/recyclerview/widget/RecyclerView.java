// Stand-in for the recycler library's list view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import recycler.ItemAnimation;

public class RecyclerView extends View {
	public ItemAnimation itemAnimator;
	public boolean animatorPosted;

	public RecyclerView(Context context) {
		super(context);
	}
}
