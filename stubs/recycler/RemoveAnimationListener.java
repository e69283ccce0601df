// Stand-in for the recycler library's remove animation listener.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
	public final DefaultItemAnimation animator;
	public final ItemHolder holder;
	public final ViewPropertyAnimator animation;
	public final View view;

	public RemoveAnimationListener(DefaultItemAnimation animator, ItemHolder holder, ViewPropertyAnimator animation, View view) {
		this.animator = animator;
		this.holder = holder;
		this.animation = animation;
		this.view = view;
	}

	/**
	 * Dispatches neither remove-finished nor all-finished, which the real animator does here.
	 */
	@Override
	public void onAnimationEnd(Animator ended) {
		animation.setListener(null);
		view.setAlpha(1);
		animator.removeAnimations.remove(holder);
	}
}
