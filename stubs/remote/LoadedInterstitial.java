// Stand-in for the ads SDK's interstitial ad: it loads only online and closes once shown.
package remote;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import callbacks.AdEventCallback;
import common.AdError;
import loading.AdLoadCallback;

public class LoadedInterstitial {
	public AdEventCallback callback;
	public boolean shown;

	public static void load(Context context, String adUnitId, AdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network == null || !network.isConnected()) {
				callback.onAdFailedToLoad(new AdError("No network connection for " + adUnitId));
			} else {
				callback.onAdLoaded(new LoadedInterstitial());
			}
		});
	}

	public void setEventCallback(AdEventCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		boolean again = shown;
		shown = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (again || activity.isFinishing()) {
				callback.onAdFailedToShow();
				return;
			}
			// Opens, counts an impression and closes at once, where the real ad closes only when
			// the user dismisses it.
			callback.onAdOpened();
			callback.onAdImpression();
			callback.onAdClosed();
		});
	}
}
