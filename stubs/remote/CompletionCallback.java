// Stand-in for the ads client's remote completion callback.
package remote;

import android.os.RemoteException;

import java.util.List;

public interface CompletionCallback {
	void notifyComplete(List results) throws RemoteException;
}
