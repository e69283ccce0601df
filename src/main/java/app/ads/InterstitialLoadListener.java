/*
 * Receives the load result for an interstitial shown over owner. Kind 0 expects an Intertitial1
 * and any other kind an Intertitial2. A loaded ad gets a toast, is shown, and is given an
 * AdEventListener of kind 0 or 1 with this as target, so later ad events reach the same owner. A
 * failed load shows the error message in a toast and moves on: kind 0 starts Wfacepage1, and other
 * kinds open a web page with ACTION_VIEW.
 */
package app.ads;

import remote.LoadedInterstitial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.gphoenix.beaglewatch.Intertitial1;
import com.gphoenix.beaglewatch.Intertitial2;
import com.gphoenix.beaglewatch.Wfacepage1;

import common.AdError;
import loading.AdLoadCallback;
import ui.CompatActivity;

public final class InterstitialLoadListener extends AdLoadCallback{
    
	public final CompatActivity owner;
	public final int kind;
	public InterstitialLoadListener(CompatActivity activity,int kind) {
		super();
		this.owner = activity;
		this.kind = kind;
       
    }
    
	@Override
    public final void onAdFailedToLoad(final AdError error) {
		Context activity;
		switch (kind) {
			case 0:{
				String erroMsg=("Failed to Load Ad because=" + error.message);
				activity = (Intertitial1) owner;
				Toast.makeText(activity, erroMsg, Toast.LENGTH_SHORT).show();
				activity.startActivity(new Intent(activity, Wfacepage1.class));
				break;}
			default:{
				String erroMsg=("Failed to Load Ad because=" + error.message);
				activity = (Intertitial2) owner;
				Toast.makeText(activity, erroMsg, Toast.LENGTH_SHORT).show();
				Intent browsing= new Intent(Intent.ACTION_VIEW, 
						Uri.parse("https://games.example/more-games"));
				activity.startActivity(browsing);
				break;
			}
		}
		
	}
	
	@Override
    public final void onAdLoaded(LoadedInterstitial interstitialAd) {
		switch (kind) {
			case 0:
				Intertitial1 intertitial1 = (Intertitial1) owner;
				
				Toast.makeText(intertitial1, "Ad Loaded", Toast.LENGTH_SHORT).show();
				
				interstitialAd.show(intertitial1);
				// AdEventListener reads owner back through this object and casts it by the same
				// kind, so the 0 here must go with an Intertitial1 owner.
				interstitialAd.setEventCallback(new AdEventListener(this, 0));
				break;
			default:
			Intertitial2 intertitial2 = (Intertitial2) owner;			
			Toast.makeText(intertitial2, "Ad Loaded", Toast.LENGTH_SHORT).show();
				
			interstitialAd.show(intertitial2);
			interstitialAd.setEventCallback(new AdEventListener(this, 1));
			break;

		}
	}
	

}
