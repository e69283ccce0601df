/*
 * Shows the interstitial layout and, at creation, starts loading the "interstitial-next" ad with
 * listener tag 0; ScreensTest expects this flow to end on Wfacepage1.
 */
package com.gphoenix.beaglewatch;

import android.os.Bundle;

import app.ads.InterstitialLoadListener;
import remote.LoadedInterstitial;
import ui.CompatActivity;

public class Intertitial1 extends CompatActivity {

	public static final String AD_UNIT_ID = "interstitial-next";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intertitial);
		LoadedInterstitial.load(this, AD_UNIT_ID, new InterstitialLoadListener(this, 0));
	}
}
