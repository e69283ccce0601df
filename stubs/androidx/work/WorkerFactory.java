// Stand-in for the work library's worker factory.
package androidx.work;

import android.content.Context;

/**
 * Concrete here, whereas WorkManager's WorkerFactory is abstract.
 */
public class WorkerFactory {
	public ListenableWorker createWorker(Context context, String className, WorkerParameters parameters) {
		try {
			return Class.forName(className).asSubclass(ListenableWorker.class)
					.getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
