/*
 * Checks that ad events and client notices reach one recording Listener through AdEventListener
 * and DispatchRunnable tasks 1 to 3, and that a throwing or null listener never stops the caller.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.RemoteException;

import client.*;
import com.google.ads.mediation.AbstractAdViewAdapter;
import remote.*;
import support.InterstitialListenerBridge;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

	/**
	 * Implements all three callback interfaces so one object records every route; record stores
	 * the call before throwing, so calls are still counted when fail is set.
	 */
	static class Listener implements RemoteAdListener, AdListenerProxy, CompletionCallback {
		final List<String> calls = new ArrayList<>();
		boolean fail;

		void record(String call) throws RemoteException {
			calls.add(call);
			if (fail) {
				throw new RemoteException(call);
			}
		}

		public void notifyClosed() throws RemoteException {
			record("closed");
		}

		public void notifyOpened() throws RemoteException {
			record("opened");
		}

		public void notifyLoadFailed() throws RemoteException {
			record("load failed");
		}

		public void notifyComplete(List results) throws RemoteException {
			record("complete " + results);
		}
	}

	/**
	 * Five mediation events are fired, but the expected list holds only opened and closed, so
	 * clicked, impression and failed-to-show forward nothing; tasks 1 and 2 each report load
	 * failed, and task 3 reports complete with an empty list.
	 */
	private static void sendAll(Listener listener) {
		AdEventListener events = new AdEventListener(new AbstractAdViewAdapter(), new InterstitialListenerBridge(listener));
		events.onAdOpened();
		events.onAdClicked();
		events.onAdImpression();
		events.onAdFailedToShow();
		events.onAdClosed();
		PendingAdRequest request = new PendingAdRequest(listener);
		new DispatchRunnable(1, new PendingAdLoad(request)).run();
		new DispatchRunnable(2, request).run();
		new DispatchRunnable(3, new PendingQuery(listener)).run();
	}

	@Test
	public void mediationEventsAndClientNoticesReachTheirListeners() {
		Listener listener = new Listener();
		sendAll(listener);
		assertEquals(Arrays.asList("opened", "closed", "load failed", "load failed", "complete []"), listener.calls);
	}

	@Test
	public void remoteExceptionsAndMissingListenersEndNormally() {
		Listener listener = new Listener();
		listener.fail = true;
		sendAll(listener);
		// Five records while every call throws shows that each route caught its RemoteException,
		// since an escaped one would have stopped sendAll early.
		assertEquals(5, listener.calls.size());
		new DispatchRunnable(1, new PendingAdLoad(new PendingAdRequest(null))).run();
		new DispatchRunnable(2, new PendingAdRequest(null)).run();
		new DispatchRunnable(3, new PendingQuery(null)).run();
	}
}
