// Stand-in for the recycler library's staggered grid layout manager.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
	public final RecyclerView recyclerView;

	public StaggeredGridLayoutManager(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	public void checkForGaps() {
		recyclerView.requestLayout();
	}
}
