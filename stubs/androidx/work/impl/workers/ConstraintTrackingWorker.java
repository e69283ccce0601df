// Stand-in for the work library's constraint-tracking worker.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.ads.DispatchRunnable;
import futures.PendingResult;

/**
 * Has no stop override, so stopping never reaches the delegate, unlike the real worker.
 */
public class ConstraintTrackingWorker extends ListenableWorker {
	public static final String TAG = "ConstraintTrkngWrkr";
	public final Object lock = new Object();
	public volatile boolean constraintsUnmet;
	public final PendingResult future = new PendingResult();
	public ListenableWorker delegate;

	public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
		super(context, parameters);
	}

	@Override
	public PendingResult startWork() {
		getBackgroundExecutor().execute(new DispatchRunnable(20, this));
		return future;
	}
}
