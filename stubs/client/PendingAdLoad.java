// Stand-in for the ads client's pending ad load.
package client;

public class PendingAdLoad {
	public final PendingAdRequest loader;

	public PendingAdLoad(PendingAdRequest loader) {
		this.loader = loader;
	}
}
