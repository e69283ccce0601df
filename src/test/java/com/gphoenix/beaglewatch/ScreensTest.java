/*
 * Checks the app's screens end to end: the splash handoff, the watch-face buttons, and each
 * interstitial's ad flow judged by its toasts and the next started intent, including failed shows
 * and loads. started idles the main looper first so posted work runs, then takes one intent off
 * the started queue, so successive calls see successive launches.
 */
package com.gphoenix.beaglewatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ads.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String startedClass() {
		return started().getComponent().getClassName();
	}

	private Intent started() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private static void assertToasts(String... texts) {
		for (String text : texts) {
			assertTrue(text, ShadowToast.showedToast(text));
		}
	}

	@Test
	public void splashFillsTheBarThenOpensTheWatchFace() throws InterruptedException {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next;
		// The splash works on its own thread, so the test sleeps until a started activity appears.
		while ((next = started()) == null) {
			Thread.sleep(10);
		}
		assertEquals(100, splash.progressBar.getProgress());
		assertEquals(Wfacepage1.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void watchFaceButtonsOpenTheInterstitials() {
		Wfacepage1 page = Robolectric.setupActivity(Wfacepage1.class);
		page.findViewById(R.id.next).performClick();
		assertEquals(Intertitial1.class.getName(), startedClass());
		page.findViewById(R.id.more_games).performClick();
		assertEquals(Intertitial2.class.getName(), startedClass());
	}

	@Test
	public void intertitial1ShowsTheAdThenReturnsToTheWatchFace() {
		Intertitial1 screen = Robolectric.setupActivity(Intertitial1.class);
		assertEquals(Wfacepage1.class.getName(), startedClass());
		assertToasts("Ad Loaded", "Ad Shown Successfully", "Ad Impression Count", "Ad Dismissed / Closed");
		// The loaded ad is never clicked, so the clicked toast is checked by building an
		// AdEventListener from a tag-0 InterstitialLoadListener directly.
		new AdEventListener(new InterstitialLoadListener(screen, 0), 0).onAdClicked();
		assertEquals("Ad Clicked", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void intertitial2ShowsTheAdThenOpensMoreGames() {
		Robolectric.setupActivity(Intertitial2.class);
		assertEquals("https://games.example/more-games", started().getDataString());
		assertToasts("Ad Loaded", "Ad Shown Successfully", "Ad Impression Count", "Ad Dismissed / Closed");
	}

	@Test
	public void failedShowsAndLoadsToastAndMoveOn() {
		ActivityController<Intertitial2> finishing = Robolectric.buildActivity(Intertitial2.class);
		// Finishing before create makes the show fail, yet the screen still moves on with its view
		// intent.
		finishing.get().finish();
		finishing.create();
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		assertToasts("Ad Loaded", "Failed to show Ad");

		// Offline, loading fails with a toast naming the ad unit, and Intertitial1 still returns
		// to Wfacepage1.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.setupActivity(Intertitial1.class);
		assertEquals(Wfacepage1.class.getName(), startedClass());
		assertToasts("Failed to Load Ad because=No network connection for " + Intertitial1.AD_UNIT_ID);
	}
}
