// Stand-in for the work library's base worker.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.PendingResult;

public abstract class ListenableWorker {
	public final Context context;
	public final WorkerParameters parameters;

	/**
	 * Lacks the null checks for which AndroidX's constructor throws IllegalArgumentException.
	 */
	public ListenableWorker(Context context, WorkerParameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	public Context getApplicationContext() {
		return context.getApplicationContext();
	}

	public UUID getId() {
		return parameters.id;
	}

	public Data getInputData() {
		return parameters.inputData;
	}

	public WorkerFactory getWorkerFactory() {
		return parameters.workerFactory;
	}

	public Executor getTaskExecutor() {
		return parameters.taskExecutor;
	}

	public Executor getBackgroundExecutor() {
		return parameters.backgroundExecutor;
	}

	public abstract PendingResult startWork();
}
