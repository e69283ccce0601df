// Stand-in for the ads SDK's main-thread check.
package threading;

import android.os.Looper;

public class ThreadCheck {
	public static void verify() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Must be called on the main thread.");
		}
	}
}
