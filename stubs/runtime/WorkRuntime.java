// Stand-in for the work library's runtime; it keeps work records in memory.
package runtime;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import model.WorkRecord;

public class WorkRuntime {
	public static WorkRuntime instance;
	public final WorkDatabase workDatabase = new WorkDatabase();

	/**
	 * Ignores the context; the real one may throw when WorkManager was never initialized.
	 */
	public static synchronized WorkRuntime getInstance(Context context) {
		if (instance == null) {
			instance = new WorkRuntime();
		}
		return instance;
	}

	public static class WorkDatabase {
		public final WorkSpecs specs = new WorkSpecs();

		public WorkSpecs specs() {
			return specs;
		}
	}

	public static class WorkSpecs extends ConcurrentHashMap<String, WorkRecord> {
		public WorkRecord find(String id) {
			return get(id);
		}
	}
}
