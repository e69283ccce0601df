// Stand-in for the fragment library's exit transition end step.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
	public ViewGroup b;
	public View c;
	public Effect d = new Effect();

	public static class Effect {
		public boolean complete;

		public void d() {
			complete = true;
		}
	}
}
