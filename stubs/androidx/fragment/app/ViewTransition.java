// Stand-in for the fragment library's exit transition end step.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransition {
	public ViewGroup container;
	public View view;
	public Effect effect = new Effect();

	public static class Effect {
		public boolean complete;

		public void markComplete() {
			complete = true;
		}
	}
}
