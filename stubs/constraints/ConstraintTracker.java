// Stand-in for the work library's constraint tracker; it checks the network.
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import model.WorkRecord;

public class ConstraintTracker {
	public final Context context;
	public final ConstraintTrackingWorker worker;
	public final HashSet<String> unmet = new HashSet<>();

	/**
	 * The executor is ignored.
	 */
	public ConstraintTracker(Context context, Executor executor, ConstraintTrackingWorker worker) {
		this.context = context;
		this.worker = worker;
	}

	/**
	 * Checks only network connectivity, once and synchronously; the real tracker watches several
	 * constraints and reports changes through callbacks.
	 */
	public void replace(List<WorkRecord> records) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();
		unmet.clear();
		for (WorkRecord record : records) {
			if (record.requiresNetwork && !connected) {
				unmet.add(record.id);
			}
		}
		if (!unmet.isEmpty()) {
			synchronized (worker.lock) {
				worker.constraintsUnmet = true;
			}
		}
	}

	public boolean allMet(String id) {
		return !unmet.contains(id);
	}
}
