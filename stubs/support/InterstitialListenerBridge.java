// Stand-in for the ads SDK's bridge from a mediation listener to the remote ad listener.
package support;

import mediation.InterstitialListener;

public class InterstitialListenerBridge implements InterstitialListener {
	public final Object listener;

	public InterstitialListenerBridge(Object listener) {
		this.listener = listener;
	}
}
