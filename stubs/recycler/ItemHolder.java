// Stand-in for the recycler library's view holder.
package recycler;

import android.view.View;

public class ItemHolder {
	public final View itemView;

	public ItemHolder(View itemView) {
		this.itemView = itemView;
	}
}
