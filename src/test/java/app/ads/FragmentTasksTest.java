package app.ads;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.*;
import androidx.lifecycle.y_2;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FragmentTasksTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void exitTransitionEndsTheChildViewTransition() {
		e_2 transition = new e_2();
		transition.b = new FrameLayout(context);
		transition.c = new View(context);
		transition.b.addView(transition.c);
		transition.b.startViewTransition(transition.c);
		transition.b.removeView(transition.c);
		new DispatchRunnable(9, transition).run();
		assertNull(transition.c.getParent());
		assertTrue(transition.d.complete);
	}

	@Test
	public void dialogFragmentDismissListenerGetsItsDialog() {
		l_2 fragment = new l_2();
		DialogInterface[] dismissed = {null};
		fragment.W = dialog -> dismissed[0] = dialog;
		fragment.e0 = new Dialog(context);
		new DispatchRunnable(10, fragment).run();
		assertSame(fragment.e0, dismissed[0]);
	}

	@Test
	public void fragmentManagerRunsItsPendingActions() {
		F_2 manager = new F_2();
		List<Integer> ran = new ArrayList<>();
		manager.pendingActions.add(() -> ran.add(1));
		manager.pendingActions.add(() -> ran.add(2));
		new DispatchRunnable(11, manager).run();
		assertEquals(Arrays.asList(1, 2), ran);
		assertTrue(manager.pendingActions.isEmpty());
	}

	@Test
	public void postedLiveDataValueBecomesCurrent() {
		y_2 liveData = new y_2();
		liveData.f = "posted";
		new DispatchRunnable(12, liveData).run();
		assertEquals("posted", liveData.value);
		assertSame(y_2.k_3, liveData.f);
	}
}
