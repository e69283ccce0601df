// Stand-in for the ads SDK's logger.
package logging;

import android.util.Log;

public class AdLogger {
	public static final String TAG = "Ads";

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void warn(String message, Throwable error) {
		Log.w(TAG, message, error);
	}

	public static void report(Throwable error) {
		Log.e(TAG, "Reported error.", error);
	}
}
