/*
 * Splash screen that inflates its layout, then runs DispatchRunnable task 0 on a new background
 * thread, handing it this activity; ScreensTest shows that task filling progressBar to 100,
 * starting Wfacepage1 and finishing.
 */
package com.gphoenix.beaglewatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import app.ads.DispatchRunnable;
import ui.CompatActivity;

public class MainActivity extends CompatActivity {

	public ProgressBar progressBar;
	public int progress;
	public Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		progressBar = findViewById(R.id.progressBar);
		new Thread(new DispatchRunnable(0, this)).start();
	}
}
