// Stand-in for the recycler library's pending animation batch runner.
package recycler;

import java.util.ArrayList;

public class PendingAnimationRunner implements Runnable {
	public final DefaultItemAnimation animator;
	public final ArrayList batch;
	public final int kind;

	public PendingAnimationRunner(DefaultItemAnimation animator, ArrayList batch, int kind) {
		this.animator = animator;
		this.batch = batch;
		this.kind = kind;
	}

	@Override
	public void run() {
		for (Object item : batch) {
			// Adds no listeners, so nothing is dispatched on finish; real changes also animate the
			// new view.
			if (kind == 0) {
				((MoveInfo) item).holder.itemView.animate().translationX(0).translationY(0).setDuration(animator.moveDuration).start();
			} else if (kind == 1) {
				((ChangeInfo) item).oldHolder.itemView.animate().alpha(0).setDuration(animator.changeDuration).start();
			} else {
				((ItemHolder) item).itemView.animate().alpha(1).start();
			}
		}
		(kind == 0 ? animator.movesList : kind == 1 ? animator.changesList : animator.additionsList).remove(batch);
		batch.clear();
	}
}
