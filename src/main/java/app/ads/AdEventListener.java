/*
 * Reacts to interstitial ad events by switching on kind. Kinds 0 and 1 are built by
 * InterstitialLoadListener.onAdLoaded with itself as target. Their events show toasts on that
 * listener's owner activity, and a close or a failed show moves the user on: kind 0 to Wfacepage1,
 * kind 1 to a web page opened with ACTION_VIEW. Kind 2 comes from the adapter constructor. For it
 * only onAdClosed and onAdOpened act, treating target as an InterstitialListenerBridge and
 * forwarding the event to its remote listener after a thread check.
 */
package app.ads;

import support.InterstitialListenerBridge;

import mediation.InterstitialListener;

import remote.RemoteAdListener;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.widget.Toast;

import callbacks.AdEventCallback;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.gphoenix.beaglewatch.Intertitial1;
import com.gphoenix.beaglewatch.Intertitial2;
import com.gphoenix.beaglewatch.Wfacepage1;

import loading.AdLoadCallback;
import logging.AdLogger;
import threading.ThreadCheck;

public final class AdEventListener extends AdEventCallback{

	public final int kind;
	public final Object target;

	/**
	 * kind must be 0 or 1 here. Every callback casts target to InterstitialLoadListener, although
	 * the parameter is only declared as an AdLoadCallback.
	 */
	public AdEventListener(AdLoadCallback loadListener, int kind) {
		super(0);
		this.kind = kind;
		this.target = loadListener;
        }
	
	/**
	 * Sets kind to 2, so onAdClicked, onAdFailedToShow and onAdImpression do nothing for this
	 * object and only closed and opened events are forwarded.
	 */
	public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener listener) {
		super(0);
		this.kind = 2;
		this.target = listener;
        }
	
	@Override
	public void onAdClicked()
	{
		switch (kind) {
			case 0:
				Toast.makeText((Intertitial1)((InterstitialLoadListener)target).owner, "Ad Clicked", Toast.LENGTH_SHORT).show();
				break;
			case 1:
			Toast.makeText((Intertitial2)((InterstitialLoadListener)target).owner, "Ad Clicked", Toast.LENGTH_SHORT).show();
			break;
			default:
			break;
			
		}
		
	}
	
	@Override
	public void onAdFailedToShow()
	{
		// A failed show continues the same way as onAdClosed: kind 0 starts Wfacepage1 and kind 1
		// opens the web page, each after a toast.
		switch (kind) {
			case 0:{
				Intertitial1 activity = (Intertitial1) ((InterstitialLoadListener)target).owner;
				Toast.makeText(activity, "Failed to show Ad", Toast.LENGTH_SHORT).show();
				activity.startActivity(new Intent(activity, Wfacepage1.class));
				break;}
			case 1:{
				InterstitialLoadListener listener=((InterstitialLoadListener)target);
				Toast.makeText((Intertitial2)listener.owner, "Failed to show Ad", Toast.LENGTH_SHORT).show();
				// ACTION_VIEW with a web URI lets the system pick an app that can open it, such as
				// a browser.
				Intent browsing= new Intent(Intent.ACTION_VIEW, 
						Uri.parse("https://games.example/more-games"));
				listener.owner.startActivity(browsing);
				break;
			}
		}
	}
	
	@Override
	public final void onAdClosed()
	{
		switch (kind) {
			case 0:
				InterstitialLoadListener listener=((InterstitialLoadListener)target);
				Toast.makeText((Intertitial1)listener.owner, "Ad Dismissed / Closed", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(listener.owner, Wfacepage1.class);
				listener.owner.startActivity(intent);
				break;
			
			case 1:
			InterstitialLoadListener callback=((InterstitialLoadListener)target);
			Toast.makeText((Intertitial2)callback.owner, "Ad Dismissed / Closed", Toast.LENGTH_SHORT).show();
			Intent browsing= new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://games.example/more-games"));
			callback.owner.startActivity(browsing);
			
			
			break;
			
			default:
			InterstitialListenerBridge bridge= ((InterstitialListenerBridge)target);
			
			// The thread check runs before the remote call. A RemoteException from the listener is
			// reported through AdLogger instead of being thrown, so a failed remote call does not
			// escape this callback.
			ThreadCheck.verify();
   		  AdLogger.debug("Adapter called onAdClosed.");
			try {
				((RemoteAdListener) bridge.listener).notifyClosed();
			} catch (RemoteException e) {
				AdLogger.report(e);
			}

			break;
		}
		
		
	}
	
	@Override
	public void onAdImpression()
	{
		// Impressions only show a toast, and kind 2 has no branch here.
		switch (kind) {
			case 0:
				InterstitialLoadListener listener=((InterstitialLoadListener)target);
				Toast.makeText((Intertitial1)listener.owner, "Ad Impression Count", Toast.LENGTH_SHORT).show();
				break;
			case 1:
			InterstitialLoadListener callback=((InterstitialLoadListener)target);
			Toast.makeText((Intertitial2)callback.owner, "Ad Impression Count", Toast.LENGTH_SHORT).show();
			break;
		
		}
	}
	
	@Override
	public final void onAdOpened()
	{
		switch (kind) {
			case 0:
				InterstitialLoadListener listener=((InterstitialLoadListener)target);
				Toast.makeText((Intertitial1)listener.owner, "Ad Shown Successfully", Toast.LENGTH_SHORT).show();
				break;
			
			case 1:
			InterstitialLoadListener callback=((InterstitialLoadListener)target);
			Toast.makeText((Intertitial2)callback.owner, "Ad Shown Successfully", Toast.LENGTH_SHORT).show();
			break;
			
			default:
			InterstitialListenerBridge bridge= ((InterstitialListenerBridge)target);
			
			ThreadCheck.verify();
   		  AdLogger.debug("Adapter called onAdOpened.");
			try {
				((RemoteAdListener) bridge.listener).notifyOpened();
			} catch (RemoteException e) {
				AdLogger.report(e);
			}

			break;
			
		}
		
	}

}
