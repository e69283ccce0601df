/*
 * Runs one task body chosen by mode, and each mode casts target to its own type, so mode and
 * target must be built as a matching pair. Mode 0 drives a splash progress count and posts
 * MainActivityRunnable steps to the activity's handler. Modes 1 to 3 report ad failures or an
 * empty result to remote listeners. Mode 4 advances a list auto-scroll and reposts itself each
 * animation frame until stopped, and mode 7 starts a RecyclerView's pending item animations in
 * timed stages. Mode 13 refreshes table invalidations and notifies observers, while mode 18 and
 * the default run workers and complete their futures. queryInvalidatedTables serves mode 13 only.
 */
package app.ads;

import common.CallbackRunnable;

import client.AdListenerProxy;
import client.PendingAdLoad;
import client.PendingAdRequest;
import client.PendingQuery;
import client.SqlQuery;

import remote.CompletionCallback;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimation;
import recycler.FastScroller;
import recycler.ItemAnimation;
import recycler.ItemHolder;
import recycler.MoveInfo;
import recycler.PendingAnimationRunner;
import recycler.RemoveAnimationListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ViewTransition;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import database.ChangeTracker;
import database.DatabaseCore;
import database.ObserverEntry;

import sqlite.DatabaseConnection;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.gphoenix.beaglewatch.MainActivity;

import widget.DrawableStateView;
import widget.OverflowPresenter;

import logging.AdLogger;
import scroll.ListAutoScroller;
import scroll.ScrollRamp;
import drag.DragHelper;
import sheet.SettleRunnable;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;
import runtime.WorkRuntime;
import model.WorkRecord;
import constraints.ConstraintTracker;
import futures.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;

// Runs one of several posted tasks; mode selects the task and target is the object it works on.
public final class DispatchRunnable implements Runnable{
   
	public final int mode;
	public final Object target;
	
   public DispatchRunnable(int mode,Object target){
	 super();
	this.mode=mode;
	this.target=target;
   }
   /**
    * Reads column 0 of every log row flagged invalidated = 1 into a set, then runs the tracker's
    * cleanupStatement only if the set is non-empty, so an empty result writes nothing. The cursor
    * is closed on both the normal and the throwing path, and the throwable is rethrown after
    * closing. For example, flagged rows with ids 3 and 5 give {3, 5} and one cleanup run.
    */
   public HashSet queryInvalidatedTables() {
       HashSet set = new HashSet();
       Cursor cursor=((ChangeTracker)target).database.query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2));
       while (true) {
           try {
               if (!cursor.moveToNext()) {
                   break;
               }
               set.add(cursor.getInt(0));
           }catch(Throwable th){
               cursor.close();
               throw th;
           }
       }
       cursor.close();
       if (!set.isEmpty()) {
           ((ChangeTracker) target).cleanupStatement.execute();
       }
       return set;
   }
   
	@Override
	public final void run() {
		switch (mode) {
			case 0:
            // Mode 0 sleeps 20 ms per step in whichever thread runs it, so counting from 0 to 100
            // takes about 2 seconds. The bar itself is only touched through handler posts of a
            // mode 0 MainActivityRunnable, one per step.
            while(((MainActivity)target).progress<100)
            {
                ((MainActivity)target).progress++;
          	  SystemClock.sleep(20);
          	  ((MainActivity)target).handler.post(new MainActivityRunnable(this,0));
            }
            ((MainActivity)target).handler.post(new MainActivityRunnable(this,1));
            
			break;
		
		    case 1:
			// Modes 1 to 3 notify only when a listener is set. A RemoteException is logged as a
			// warning and swallowed, so the runnable still finishes normally.
			AdListenerProxy loadListener = ((PendingAdLoad)target).loader.listener;
			if (loadListener != null) {
				try {
					loadListener.notifyLoadFailed();
				} catch (RemoteException e) {
					AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
					break;
				}
			}
			break;
			
			case 2:
			AdListenerProxy requestListener = ((PendingAdRequest)target).listener;
			if (requestListener != null) {
				try {
					requestListener.notifyLoadFailed();
				} catch (RemoteException e) {
					AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
				}
			}
			break;
			
			case 3:
			CompletionCallback completionCallback = ((PendingQuery)target).callback;
			if (completionCallback != null) {
				try {
					completionCallback.notifyComplete(Collections.emptyList());
				} catch (RemoteException e) {
					AdLogger.warn("Could not notify onComplete event.", e);
				}
			}
			break;
			case 4:
			ListAutoScroller autoScroller = ((ListAutoScroller)target);
			// Returning without reposting is how the auto-scroll loop ends. animating is cleared
			// below when scrolling should stop.
			if (!autoScroller.animating) {
				return;
			}
			// A reset restarts the ramp at the current time. stopTime -1 marks that no stop has
			// been requested, and setting lastTime equal to startTime makes the first delta below
			// close to zero.
			if (autoScroller.needsReset) {
				autoScroller.needsReset = false;
				ScrollRamp resetRamp = autoScroller.scroller;
				long startTime = resetRamp.startTime = AnimationUtils.currentAnimationTimeMillis();
				resetRamp.stopTime = -1L;
				resetRamp.lastTime = startTime;
				resetRamp.stopValue = 0.5F;
			}
			ScrollRamp ramp = autoScroller.scroller;
			// Stops once the ramp-down period after a requested stop has passed, or when
			// shouldAnimate reports false.
			if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDown)
					|| !autoScroller.shouldAnimate()) {
				autoScroller.animating = false;
				return;
			}
			// ACTION_CANCEL makes the target view drop the touch gesture it is tracking before the
			// list content moves under it.
			if (autoScroller.needsCancel) {
				autoScroller.needsCancel =false;
				long uptimeMillis = SystemClock.uptimeMillis();
				// The cancel event is sent once per needsCancel and recycled after use.
				MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
				autoScroller.targetView.onTouchEvent(cancelEvent);
				cancelEvent.recycle();
			
			}
			ScrollRamp activeRamp = autoScroller.scroller;
			// A lastTime of 0 means the ramp was never started, so elapsed time could not be
			// measured.
			if (activeRamp.lastTime == 0) {
				throw new RuntimeException("Cannot compute scroll delta before calling start()");
			}
			long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
			float value = activeRamp.valueAt(currentAnimationTimeMillis);
			long elapsed = currentAnimationTimeMillis - activeRamp.lastTime;
			activeRamp.lastTime = currentAnimationTimeMillis;
			// The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
			// example, 16 ms elapsed with v = 0.5 and speed 2 gives 16 × 1 × 2 = 32 pixels. The
			// int cast truncates any fraction toward zero.
			int scrollBy = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * activeRamp.speed);
			autoScroller.listView.scrollListBy(scrollBy);
			// Reposts itself for the next animation frame. Only the returns above end the loop.
			autoScroller.targetView.postOnAnimation(this);
			break;
		
			case 5:
			DragHelper dragHelper = ((DragHelper)target);
			dragHelper.setDragState(0);
			break;
			
			case 6:
			FastScroller fastScroller = ((FastScroller) target);
				int newState;
				// State 1 cancels the running animator first, state 2 goes straight on, and any
				// other state leaves everything as it is. Both handled states become 3 and animate
				// from the current animated value down to 0 over 500 ms, so a half-done animation
				// continues without a jump.
				int state = fastScroller.animationState;
				ValueAnimator valueAnimator = fastScroller.showHideAnimator;
				if (state == 1) {
					valueAnimator.cancel();
					newState = 3;
				} else {
					if (state != 2) {
						return;
					}
					newState = 3;
				}
				fastScroller.animationState = newState;
				valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
				valueAnimator.setDuration(500);
				valueAnimator.start();
			
			break;
			
			case 7:
			RecyclerView recyclerView = ((RecyclerView)target);
			// Mode 7 starts the pending animations in stages. Removals start at once, and moves
			// and changes start after removeDuration when removals exist. Additions start after
			// the longer of the move and change durations plus removeDuration. For example, with
			// removals and moves pending, removeDuration 120 and moveDuration 250, moves start at
			// 120 ms and additions at max(250, 0) + 120 = 370 ms.
			ItemAnimation itemAnimation = recyclerView.itemAnimator;
			if (itemAnimation != null) {
				DefaultItemAnimation animator = (DefaultItemAnimation) itemAnimation;
				ArrayList removals = animator.pendingRemovals;
				boolean noRemovals = removals.isEmpty();
				ArrayList moves = animator.pendingMoves;
				boolean noMoves = moves.isEmpty();
				ArrayList changes = animator.pendingChanges;
				boolean noChanges = changes.isEmpty();
				ArrayList additions = animator.pendingAdditions;
				boolean noAdditions = additions.isEmpty();
				if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
					
					// Each removal is recorded in removeAnimations and faded to alpha 0 with its
					// own listener.
					Iterator it = removals.iterator();
					while (it.hasNext()) {
						final ItemHolder holder = (ItemHolder) it.next();
						final View itemView = holder.itemView;
						final ViewPropertyAnimator animate = itemView.animate();
						animator.removeAnimations.add(holder);
						long removeDuration = animator.removeDuration;
						animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animate, itemView)).start();
					}
					removals.clear();
					if (!noMoves) {
						// Pending moves are copied into a new batch and kept in movesList before
						// the pending list is cleared. The runner therefore works on its own list
						// while the pending list is free for new moves.
						ArrayList moveBatch = new ArrayList();
						moveBatch.addAll(moves);
						animator.movesList.add(moveBatch);
						moves.clear();
						final PendingAnimationRunner runnable = new PendingAnimationRunner(animator, moveBatch, 0);
						if (!noRemovals) {
							long delay = animator.removeDuration;
							// The batch is non-empty here, so its first item's view can post the
							// delayed start.
							View moveView = ((MoveInfo)moveBatch.get(0)).holder.itemView;
							moveView.postOnAnimationDelayed(runnable, delay);
						} else {
							runnable.run();
						}
					}
					if (!noChanges) {
						ArrayList changeBatch = new ArrayList();
						changeBatch.addAll(changes);
						animator.changesList.add(changeBatch);
						changes.clear();
						final PendingAnimationRunner runnable = new PendingAnimationRunner(animator, changeBatch, 1);
						if (!noRemovals) {
							long delay = animator.removeDuration;
							View changeView = ((ChangeInfo)changeBatch.get(0)).oldHolder.itemView;
							changeView.postOnAnimationDelayed(runnable, delay);
						} else {
							runnable.run();
						}
					}
					if (!noAdditions) {
						ArrayList additionBatch = new ArrayList();
						additionBatch.addAll(additions);
						animator.additionsList.add(additionBatch);
						additions.clear();
						final PendingAnimationRunner runnable = new PendingAnimationRunner(animator, additionBatch, 2);
						if (noRemovals && noMoves && noChanges) {
							runnable.run();
						} else {
							// A duration counts only when its kind is pending. Moves and changes
							// run side by side, so only the longer of the two is added.
							long removeDelay = noRemovals ? 0 : animator.removeDuration;
							long moveDelay = !noMoves ? animator.moveDuration : 0;
							long changeDelay = !noChanges ? animator.changeDuration : 0;
							long max = Math.max(moveDelay, changeDelay) + removeDelay;
							View addView = ((ItemHolder) additionBatch.get(0)).itemView;
							addView.postOnAnimationDelayed(runnable, max);
						}
					}
				}
			}
			// Cleared on every path, including when itemAnimator is null or nothing was pending.
			recyclerView.animatorPosted = false;
			break;
			
			case 8:
			((StaggeredGridLayoutManager)target).checkForGaps();
			break;
			
			case 9:
			ViewTransition viewTransition = ((ViewTransition)target);
			viewTransition.container.endViewTransition(viewTransition.view);
			viewTransition.effect.markComplete();
			break;
			
			case 10:
			DialogFragment fragment = ((DialogFragment)target);
			fragment.onDismissListener.onDismiss(fragment.dialog);
			break;
			
			case 11:
			((FragmentManager)target).execPendingActions(true);
			break;
			
			case 12:
			Object pending;
			// The pending value is read and replaced inside one synchronized block, so each value
			// is handed to setValue once. setValue then runs outside the lock.
			synchronized(((LiveData)target).dataLock) {
				pending = ((LiveData)target).pendingData;
				((LiveData)target).pendingData = LiveData.NOT_SET;
			}
			((LiveData)target).setValue(pending);
			
			break;
			
			case 13:
            ChangeTracker tracker = ((ChangeTracker)target);
            // Mode 13 holds the read side of the database's closeLock during the query. It is
            // released on the normal path, after the logged exceptions, and before any other
            // throwable is rethrown.
            Lock readLock = tracker.database.closeLock.readLock();
            HashSet hashSet = null;
            try {
                readLock.lock();
                if (tracker.ensureInitialized()) {
                    // compareAndSet clears the refresh flag atomically, so concurrent runs query
                    // at most once per request. A run that finds the flag already false does
                    // nothing.
                    if (tracker.pendingRefresh.compareAndSet(true, false)) {
                        // Skipped while the connection is inside a transaction, and the flag stays
                        // cleared in that case.
                        if (!tracker.database.openHelper.getDatabase().delegate.inTransaction()) {
                            DatabaseCore database = tracker.database;
                            // With write-ahead logging, the query and cleanup run in one
                            // transaction. endTransaction in finally ends it even if they throw,
                            // and setTransactionSuccessful is reached only when both have
                            // finished.
                            if (database.writeAheadLogging) {
                                DatabaseConnection connection = database.openHelper.getDatabase();
                                connection.beginTransaction();
                                try {
                                    hashSet = queryInvalidatedTables();
                                    connection.setTransactionSuccessful();
                                } finally {
                                    connection.endTransaction();
                                }
                            } else {
                            	hashSet=queryInvalidatedTables();
                            }
                        }
                    }
                }
            } catch (IllegalStateException | SQLiteException e) {
                // These two exceptions are logged and not rethrown. The read lock is then released
                // below, as on the normal path.
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            } catch (Throwable th) {
                readLock.unlock();
                throw th;
            }
            readLock.unlock();
            // Observers are notified only when invalidated tables were found. This happens after
            // the read lock is released and under the observers lock, and each observer receives
            // the same set.
            if (hashSet != null && !hashSet.isEmpty()) {
                synchronized (tracker.observers) {
                    Iterator observerIterator = tracker.observers.iterator();
                    while (observerIterator.hasNext()) {
                        ((ObserverEntry) ((Map.Entry) observerIterator.next()).getValue()).notifyByTableInvalidStatus(hashSet);
                    }
                }
            }
			
			break;
			
			
			
			case 14:
			SettleRunnable settleRunnable = ((SettleRunnable)target);
			// posted is cleared first, so settle may post this runnable again. Settling continues
			// while the drag helper reports progress. Otherwise setState receives the target state
			// only when state is 2.
			settleRunnable.posted = false;
			BottomSheetBehavior bottomSheetBehavior = settleRunnable.behavior;
			DragHelper sheetDragHelper = bottomSheetBehavior.dragHelper;
			if (sheetDragHelper != null && sheetDragHelper.continueSettling()) {
				settleRunnable.settle(settleRunnable.targetState);
			} else if (bottomSheetBehavior.state == 2) {
				bottomSheetBehavior.setState(settleRunnable.targetState);
			}
			break;
			
			case 15:
			DrawableStateView stateView = ((DrawableStateView)target);
			stateView.pendingRefresh = null;
			stateView.drawableStateChanged();
			break;
			
			case 16:
			SearchView.SearchAutoComplete searchAutoComplete = ((SearchView.SearchAutoComplete)target);
			// Requests the keyboard once per setting of keyboardPending, then clears the flag.
			if (searchAutoComplete.keyboardPending) {
				((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(searchAutoComplete, 0);
				searchAutoComplete.keyboardPending = false;
				
			}
			break;
			
			case 17:
			// The overflow menu opens only when both the menu view and its presenter exist;
			// otherwise nothing happens.
			ActionMenuView actionMenuView = ((Toolbar)target).menuView;
			if (actionMenuView != null) {
				OverflowPresenter presenter = actionMenuView.presenter;
				if (presenter != null) {
					presenter.showOverflow();
				}
			}
			
			break;
			
			    case 18:
			Worker worker = ((Worker)target);
			try {
				// Mode 18 runs doWork in this thread. Its result or any throwable goes to the
				// worker's future, so nothing escapes run.
				WorkResult result = worker.doWork();
				worker.future.complete(result);
			} catch (Throwable th) {
				worker.future.fail(th);
			}
			break;
			
			case 19:
			TextInputLayout textInputLayout = ((TextInputLayout)target);
			View endIconView = textInputLayout.endIcon.view;
			// Clicks the end icon from code, then jumpDrawablesToCurrentState skips the
			// pressed-state drawable transitions the click would otherwise show.
			endIconView.performClick();
			endIconView.jumpDrawablesToCurrentState();
			
		    break;
			
			default: {
				ConstraintTrackingWorker constraintTrackingWorker = ((ConstraintTrackingWorker)target);
                // The default mode hands work to a delegate worker named in the input data. Three
                // cases end early and complete the future with a failure: an empty class name, a
                // factory that returns null, or no stored record for this worker's id.
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().warning(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.future.complete(new FailureResult());
                    return;
                }
                constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.parameters);
                if (constraintTrackingWorker.delegate == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.future.complete(new FailureResult());
                    return;
                }
                WorkRecord workRecord = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.specs().find(constraintTrackingWorker.getId().toString());
                if (workRecord == null) {
                    constraintTrackingWorker.future.complete(new FailureResult());
                    return;
                }
                // The tracker watches only this worker's record. When all constraints hold, the
                // delegate is started and a mode 11 CallbackRunnable is added as a listener on its
                // pending result, run on the background executor. Otherwise a retry is requested.
                ConstraintTracker constraintTracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                constraintTracker.replace(Collections.singletonList(workRecord));
                if (constraintTracker.allMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "Constraints met for delegate " + className);
                    try {
                        PendingResult startWork = constraintTrackingWorker.delegate.startWork();
                        startWork.addListener(new CallbackRunnable(constraintTrackingWorker, startWork, 11, false), constraintTrackingWorker.getBackgroundExecutor());
                    } catch (Throwable th) {
                        WorkLogger.get().debugWithCauses(ConstraintTrackingWorker.TAG, "Delegated worker " + className + " threw exception in startWork.", th);
                        // If startWork throws, a set constraintsUnmet means retry, else failure.
                        synchronized (constraintTrackingWorker.lock) {
                            if (constraintTrackingWorker.constraintsUnmet) {
                                WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                                constraintTrackingWorker.future.complete(new RetryResult());
                            } else {
                                constraintTrackingWorker.future.complete(new FailureResult());
                            }
                        }
                    }
                } else {
                    WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    constraintTrackingWorker.future.complete(new RetryResult());
                }
			
			break;}
			
		}
}}
