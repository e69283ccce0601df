// Stand-in for the fragment library's fragment manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
	public final ArrayList<Runnable> pendingActions = new ArrayList<>();

	/**
	 * Ignores allowStateLoss, unlike AndroidX's state-loss check.
	 */
	public boolean execPendingActions(boolean allowStateLoss) {
		ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
		pendingActions.clear();
		actions.forEach(Runnable::run);
		return !actions.isEmpty();
	}
}
