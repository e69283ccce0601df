// Stand-in for the work library's task that hands a delegate's outcome on.
package common;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.PendingResult;
import work.RetryResult;

public class CallbackRunnable implements Runnable {
	public final ConstraintTrackingWorker worker;
	public final PendingResult result;

	/**
	 * The kind and flag arguments are ignored; only the worker and result are kept.
	 */
	public CallbackRunnable(ConstraintTrackingWorker worker, PendingResult result, int kind, boolean flag) {
		this.worker = worker;
		this.result = result;
	}

	@Override
	public void run() {
		synchronized (worker.lock) {
			if (worker.constraintsUnmet) {
				worker.future.complete(new RetryResult());
				return;
			}
		}
		result.whenComplete((value, error) -> {
			if (error == null) {
				worker.future.complete(value);
			} else {
				worker.future.fail(error);
			}
		});
	}
}
