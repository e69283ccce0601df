// Stand-in for the ads SDK's interstitial load callback.
package loading;

import common.AdError;
import remote.LoadedInterstitial;

public abstract class AdLoadCallback {
	public abstract void onAdFailedToLoad(AdError error);

	public abstract void onAdLoaded(LoadedInterstitial ad);
}
