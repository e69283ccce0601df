// Stand-in for the ads SDK's full-screen ad event callback.
package callbacks;

public abstract class AdEventCallback {
	public AdEventCallback(int unused) {
	}

	public void onAdClicked() {
	}

	public void onAdFailedToShow() {
	}

	public void onAdClosed() {
	}

	public void onAdImpression() {
	}

	public void onAdOpened() {
	}
}
