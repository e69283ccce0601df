// Stand-in for the recycler library's pending move.
package recycler;

public class MoveInfo {
	public final ItemHolder holder;

	public MoveInfo(ItemHolder holder) {
		this.holder = holder;
	}
}
