// Stand-in for the work library's constraint-tracking worker.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.ads.DispatchRunnable;
import futures.PendingResult;

public class ConstraintTrackingWorker extends ListenableWorker {
	public static final String m = "ConstraintTrkngWrkr";
	public final WorkerParameters h;
	public final Object i = new Object();
	public volatile boolean j;
	public final PendingResult k = new PendingResult();
	public ListenableWorker l;

	public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
		super(context, parameters);
		this.h = parameters;
	}

	@Override
	public PendingResult startWork() {
		getBackgroundExecutor().execute(new DispatchRunnable(20, this));
		return k;
	}
}
