// Stand-in for the recycler library's pending change.
package recycler;

public class ChangeInfo {
	public final ItemHolder oldHolder;

	public ChangeInfo(ItemHolder oldHolder) {
		this.oldHolder = oldHolder;
	}
}
