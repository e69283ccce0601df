// Stand-in for the ads client's pending query.
package client;

import remote.CompletionCallback;

public class PendingQuery {
	public final CompletionCallback callback;

	public PendingQuery(CompletionCallback callback) {
		this.callback = callback;
	}
}
