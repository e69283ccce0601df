// Stand-in for the work library's logger.
package work;

import android.util.Log;

/**
 * Ignores any minimum level, which the real logger applies.
 */
public class WorkLogger {
	public static final WorkLogger instance = new WorkLogger();

	public static WorkLogger get() {
		return instance;
	}

	public void warning(String tag, String message) {
		Log.w(tag, message);
	}

	public void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public void debugWithCauses(String tag, String message, Throwable... causes) {
		Log.d(tag, message, causes[0]);
	}
}
