// Stand-in for the work library's synchronous worker.
package androidx.work;

import android.content.Context;

import app.ads.DispatchRunnable;
import futures.PendingResult;
import work.WorkResult;

public abstract class Worker extends ListenableWorker {
	public PendingResult future;

	public Worker(Context context, WorkerParameters parameters) {
		super(context, parameters);
	}

	public abstract WorkResult doWork();

	@Override
	public PendingResult startWork() {
		future = new PendingResult();
		getBackgroundExecutor().execute(new DispatchRunnable(18, this));
		return future;
	}
}
