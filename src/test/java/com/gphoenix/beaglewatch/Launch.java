/*
 * Polls with short real sleeps while idling the main looper until the splash's background work
 * starts another activity. Each later round idles the looper, prints new toasts, presses ids found
 * on the current screen, then takes the next started intent. View intents are printed as opened
 * links, other intents are built and printed as the next screen, and the run ends when nothing was
 * started.
 */
package com.gphoenix.beaglewatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

// The start: runs the app, presses the views named in -Dpress, and prints each screen.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * An empty property splits to one empty entry, which start removes, so no presses are made;
	 * "next,more_games" gives two presses.
	 */
	private final List<String> presses = new ArrayList<>(Arrays.asList(System.getProperty("press", "").split(",")));
	/**
	 * Counts the shown toasts already printed, so each toast is printed once across calls.
	 */
	private int toastsPrinted;

	@Test
	public void start() throws Exception {
		if (Boolean.getBoolean("offline")) {
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		presses.remove("");
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		while (shadowOf(app).peekNextStartedActivity() == null) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(screen);
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			printToasts();
			View view;
			// Pressing stops when a press has started an activity or the next id is not on this
			// screen, leaving the rest for later screens.
			while (!presses.isEmpty() && shadowOf(app).peekNextStartedActivity() == null && (view = screen.findViewById(app.getResources().getIdentifier(presses.get(0), "id", app.getPackageName()))) != null) {
				System.out.println("  press " + presses.remove(0));
				view.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				printToasts();
			}
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent == null) {
				return;
			}
			if (Intent.ACTION_VIEW.equals(intent.getAction())) {
				System.out.println("-> opens " + intent.getData());
				continue;
			}
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			print(screen);
		}
	}

	private void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
	}

	private void print(View view) {
		// Only views with a positive id print their resource entry name.
		String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
		if (view instanceof ProgressBar) {
			System.out.println("  bar" + id + ": " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
		} else if (view instanceof TextView) {
			System.out.println("  " + (view instanceof Button ? "button" : "text") + id + ": " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}

	private void printToasts() {
		List<Toast> toasts = shadowOf(app).getShownToasts();
		for (; toastsPrinted < toasts.size(); toastsPrinted++) {
			// The toast text is read from the Robolectric shadow's text field by reflection.
			System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
		}
	}
}
