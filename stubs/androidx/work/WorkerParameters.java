// Stand-in for the work library's worker parameters.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Carries five values as public fields; the real class keeps more, behind getters.
 */
public class WorkerParameters {
	public final UUID id;
	public final Data inputData;
	public final WorkerFactory workerFactory;
	public final Executor taskExecutor;
	public final Executor backgroundExecutor;

	public WorkerParameters(UUID id, Data inputData, WorkerFactory workerFactory, Executor taskExecutor, Executor backgroundExecutor) {
		this.id = id;
		this.inputData = inputData;
		this.workerFactory = workerFactory;
		this.taskExecutor = taskExecutor;
		this.backgroundExecutor = backgroundExecutor;
	}
}
