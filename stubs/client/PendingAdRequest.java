// Stand-in for the ads client's pending ad request.
package client;

public class PendingAdRequest {
	public final AdListenerProxy listener;

	public PendingAdRequest(AdListenerProxy listener) {
		this.listener = listener;
	}
}
