// Stand-in for the ads SDK's remote ad listener.
package remote;

import android.os.RemoteException;

public interface RemoteAdListener {
	void notifyClosed() throws RemoteException;

	void notifyOpened() throws RemoteException;
}
