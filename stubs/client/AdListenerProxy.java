// Stand-in for the ads client's listener proxy.
package client;

import android.os.RemoteException;

public interface AdListenerProxy {
	void notifyLoadFailed() throws RemoteException;
}
