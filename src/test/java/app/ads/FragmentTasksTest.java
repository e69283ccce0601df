/*
 * Runs DispatchRunnable tasks 9 to 12 against fragment and lifecycle stubs and checks what each
 * leaves behind: an ended view transition, a dismiss callback given its dialog, drained pending
 * actions and a published LiveData value.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.*;
import androidx.lifecycle.LiveData;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FragmentTasksTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void exitTransitionEndsTheChildViewTransition() {
		ViewTransition transition = new ViewTransition();
		transition.container = new FrameLayout(context);
		transition.view = new View(context);
		transition.container.addView(transition.view);
		// startViewTransition keeps the removed view attached as a transitioning child, so its
		// parent only becomes null once task 9 ends that transition.
		transition.container.startViewTransition(transition.view);
		transition.container.removeView(transition.view);
		new DispatchRunnable(9, transition).run();
		assertNull(transition.view.getParent());
		assertTrue(transition.effect.complete);
	}

	@Test
	public void dialogFragmentDismissListenerGetsItsDialog() {
		DialogFragment fragment = new DialogFragment();
		DialogInterface[] dismissed = {null};
		fragment.onDismissListener = dialog -> dismissed[0] = dialog;
		fragment.dialog = new Dialog(context);
		new DispatchRunnable(10, fragment).run();
		assertSame(fragment.dialog, dismissed[0]);
	}

	@Test
	public void fragmentManagerRunsItsPendingActions() {
		FragmentManager manager = new FragmentManager();
		List<Integer> ran = new ArrayList<>();
		manager.pendingActions.add(() -> ran.add(1));
		manager.pendingActions.add(() -> ran.add(2));
		new DispatchRunnable(11, manager).run();
		assertEquals(Arrays.asList(1, 2), ran);
		assertTrue(manager.pendingActions.isEmpty());
	}

	@Test
	public void postedLiveDataValueBecomesCurrent() {
		LiveData liveData = new LiveData();
		liveData.pendingData = "posted";
		// Task 12 moves pendingData into value and puts the NOT_SET marker back into pendingData.
		new DispatchRunnable(12, liveData).run();
		assertEquals("posted", liveData.value);
		assertSame(LiveData.NOT_SET, liveData.pendingData);
	}
}
