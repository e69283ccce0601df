// Stand-in for the futures library's settable future.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingResult extends CompletableFuture<Object> {
	public boolean fail(Throwable error) {
		return completeExceptionally(error);
	}

	public void addListener(Runnable listener, Executor executor) {
		whenCompleteAsync((value, error) -> listener.run(), executor);
	}
}
