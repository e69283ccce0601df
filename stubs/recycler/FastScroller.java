// Stand-in for the recycler library's fast scroller.
package recycler;

import android.animation.ValueAnimator;

public class FastScroller {
	public int animationState;
	public ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0, 1);
}
