/*
 * Drives DispatchRunnable tasks 4 to 8, 14 to 17 and 19 against widget stubs and real views under
 * Robolectric, setting the fields each task reads and asserting the state it leaves, from list
 * auto-scroll frames and item animations to bottom-sheet settling, the search keyboard and the
 * toolbar overflow.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.*;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import drag.DragHelper;
import recycler.*;
import scroll.ListAutoScroller;
import sheet.SettleRunnable;
import widget.*;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class WidgetTasksTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A 100 by 200 list over 100 rows is measured and laid out so it has child rows to scroll;
	 * animating and speed 1 let a single frame move it.
	 */
	private ListAutoScroller scrollerOverList() {
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
		list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 200);
		ListAutoScroller autoScroller = new ListAutoScroller(list);
		autoScroller.animating = true;
		autoScroller.scroller.speed = 1;
		return autoScroller;
	}

	@Test
	public void autoScrollFrameScrollsTheListAtFullSpeed() {
		ListAutoScroller autoScroller = scrollerOverList();
		long now = AnimationUtils.currentAnimationTimeMillis();
		// A start 1000 ms back puts the ramp at full strength, and a last frame 16 ms back gives
		// the frame 16 ms to cover, so at speed 1 the list moves 16 px and the first row's top
		// goes from 0 to -16.
		autoScroller.scroller.startTime = now - 1000;
		autoScroller.scroller.lastTime = now - 16;
		new DispatchRunnable(4, autoScroller).run();
		assertEquals(-16, autoScroller.listView.getChildAt(0).getTop());
		assertEquals(now, autoScroller.scroller.lastTime);
	}

	@Test
	public void autoScrollFrameStopsResetsCancelsAndNeedsAStartedRamp() {
		ListAutoScroller autoScroller = scrollerOverList();
		autoScroller.animating = false;
		// With animating false the frame returns early, before the unstarted-ramp check that
		// throws at the end of this test.
		new DispatchRunnable(4, autoScroller).run();

		List<Integer> actions = new ArrayList<>();
		autoScroller.targetView = new View(context) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return actions.add(event.getAction());
			}
		};
		// needsReset restarts the ramp at the current time, and needsCancel sends a single
		// ACTION_CANCEL to targetView.
		autoScroller.animating = autoScroller.needsReset = autoScroller.needsCancel = true;
		new DispatchRunnable(4, autoScroller).run();
		assertEquals(AnimationUtils.currentAnimationTimeMillis(), autoScroller.scroller.startTime);
		assertEquals(Collections.singletonList(MotionEvent.ACTION_CANCEL), actions);

		// A stop time with zero ramp-down means the ramp has already ended, so the frame clears
		// animating.
		autoScroller.scroller.stopTime = 1;
		autoScroller.scroller.rampDown = 0;
		new DispatchRunnable(4, autoScroller).run();
		assertFalse(autoScroller.animating);
		// A fresh scroller is animating but its ramp was never started, and the frame rejects that
		// with a RuntimeException.
		assertThrows(RuntimeException.class, () -> new DispatchRunnable(4, scrollerOverList()).run());
	}

	@Test
	public void dragHelperGoesIdle() {
		DragHelper dragHelper = new DragHelper(new View(context));
		dragHelper.setDragState(1);
		new DispatchRunnable(5, dragHelper).run();
		assertEquals(0, dragHelper.dragState);
	}

	@Test
	public void fastScrollerHidesFromItsCurrentValueOnlyWhenShowing() {
		FastScroller fastScroller = new FastScroller();
		// State 1 with the show-hide animator running for 100 ms leaves a partly shown value to
		// hide from.
		fastScroller.animationState = 1;
		fastScroller.showHideAnimator.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		float shown = (Float) fastScroller.showHideAnimator.getAnimatedValue();
		// Task 6 moves to state 3 and restarts the animator for 500 ms from the current value, so
		// the bar hides without jumping.
		new DispatchRunnable(6, fastScroller).run();
		assertEquals(3, fastScroller.animationState);
		assertEquals(500, fastScroller.showHideAnimator.getDuration());
		assertEquals(shown, (Float) fastScroller.showHideAnimator.getAnimatedValue(), 0.001f);

		FastScroller hidden = new FastScroller();
		new DispatchRunnable(6, hidden).run();
		assertFalse(hidden.showHideAnimator.isStarted());
	}

	@Test
	public void pendingItemAnimationsStartInOrder() {
		FrameLayout parent = new FrameLayout(context);
		// Setting parent as an activity's content view attaches the item views to a window before
		// they are animated.
		Robolectric.setupActivity(Activity.class).setContentView(parent);
		ItemHolder[] holders = new ItemHolder[4];
		for (int i = 0; i < 4; i++) {
			parent.addView(new View(context));
			holders[i] = new ItemHolder(parent.getChildAt(i));
		}
		RecyclerView recyclerView = new RecyclerView(context);
		DefaultItemAnimation animation = new DefaultItemAnimation();
		recyclerView.itemAnimator = animation;
		animation.pendingRemovals.add(holders[0]);
		animation.pendingMoves.add(new MoveInfo(holders[1]));
		animation.pendingChanges.add(new ChangeInfo(holders[2]));
		animation.pendingAdditions.add(holders[3]);
		new DispatchRunnable(7, recyclerView).run();
		// Removals start at once, while the move, change and addition are only staged in their
		// lists, three in total.
		assertEquals(Collections.singletonList(holders[0]), animation.removeAnimations);
		assertEquals(3, animation.movesList.size() + animation.changesList.size() + animation.additionsList.size());

		// One second of main-looper time lets every staged animation run and finish, emptying all
		// four lists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(animation.removeAnimations.isEmpty() && animation.movesList.isEmpty() && animation.changesList.isEmpty() && animation.additionsList.isEmpty());

		recyclerView.itemAnimator = null;
		recyclerView.animatorPosted = true;
		new DispatchRunnable(7, recyclerView).run();
		assertFalse(recyclerView.animatorPosted);
	}

	@Test
	public void staggeredGridGapCheckAsksForLayout() {
		RecyclerView recyclerView = new RecyclerView(context);
		// Laying out first clears any earlier layout request, so isLayoutRequested afterwards
		// comes from the gap check.
		recyclerView.layout(0, 0, 10, 10);
		new DispatchRunnable(8, new StaggeredGridLayoutManager(recyclerView)).run();
		assertTrue(recyclerView.isLayoutRequested());
	}

	@Test
	public void bottomSheetSettlesWhileMovingThenTakesTheTargetState() {
		View sheet = new View(context);
		BottomSheetBehavior behavior = new BottomSheetBehavior();
		DragHelper dragHelper = behavior.dragHelper = new DragHelper(sheet);
		dragHelper.setDragState(2);
		dragHelper.scroller.startScroll(0, 0, 0, 100, 1000);
		behavior.state = 2;
		SettleRunnable settle = new SettleRunnable(sheet, behavior);
		settle.targetState = 4;
		// While the drag helper is settling and its scroll is under way, the task posts itself
		// again and leaves the sheet in state 2.
		new DispatchRunnable(14, settle).run();
		assertTrue(settle.posted);
		assertEquals(2, behavior.state);

		dragHelper.setDragState(0);
		// Once dragging is idle the task applies targetState 4; a later run leaves a state set in
		// the meantime, here 3, as it is.
		new DispatchRunnable(14, settle).run();
		assertEquals(4, behavior.state);
		behavior.state = 3;
		new DispatchRunnable(14, settle).run();
		assertEquals(3, behavior.state);
	}

	@Test
	public void pendingDrawableStateRefreshRunsOnce() {
		int[] refreshes = {0};
		DrawableStateView view = new DrawableStateView(context) {
			@Override
			public void drawableStateChanged() {
				refreshes[0]++;
			}
		};
		view.pendingRefresh = () -> { };
		// A non-null pendingRefresh triggers exactly one drawableStateChanged call and is then
		// cleared.
		new DispatchRunnable(15, view).run();
		assertNull(view.pendingRefresh);
		assertEquals(1, refreshes[0]);
	}

	@Test
	public void searchFieldAsksForTheKeyboardOncePerFlag() {
		SearchView.SearchAutoComplete field = new SearchView.SearchAutoComplete(context);
		InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without keyboardPending no soft input is requested; with it the keyboard is shown and
		// the flag is cleared.
		new DispatchRunnable(16, field).run();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		field.keyboardPending = true;
		new DispatchRunnable(16, field).run();
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		assertFalse(field.keyboardPending);
	}

	@Test
	public void toolbarShowsItsOverflowMenuWhenItHasOne() {
		Toolbar toolbar = new Toolbar();
		// A toolbar with no menu view, then one whose menu view has no presenter, both pass
		// without error and show no popup.
		new DispatchRunnable(17, toolbar).run();
		toolbar.menuView = new ActionMenuView();
		new DispatchRunnable(17, toolbar).run();
		assertNull(ShadowPopupMenu.getLatestPopupMenu());
		toolbar.menuView.presenter = new OverflowPresenter(new View(context));
		new DispatchRunnable(17, toolbar).run();
		assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
	}

	@Test
	public void textFieldEndIconIsClicked() {
		TextInputLayout field = new TextInputLayout();
		boolean[] clicked = {false};
		field.endIcon.view = new View(context);
		field.endIcon.view.setOnClickListener(v -> clicked[0] = true);
		new DispatchRunnable(19, field).run();
		assertTrue(clicked[0]);
	}
}
