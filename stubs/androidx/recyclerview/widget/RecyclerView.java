// Stand-in for the recycler library's list view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import recycler.ItemAnimation;

public class RecyclerView extends View {
	public ItemAnimation J;
	public boolean k0;

	public RecyclerView(Context context) {
		super(context);
	}
}
