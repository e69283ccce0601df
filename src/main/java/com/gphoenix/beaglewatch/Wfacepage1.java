/*
 * Watch-face page whose next button starts Intertitial1 and whose more_games button starts
 * Intertitial2; neither click finishes this page.
 */
package com.gphoenix.beaglewatch;

import android.content.Intent;
import android.os.Bundle;

import ui.CompatActivity;

public class Wfacepage1 extends CompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wfacepage1);
		findViewById(R.id.next).setOnClickListener(v -> startActivity(new Intent(this, Intertitial1.class)));
		findViewById(R.id.more_games).setOnClickListener(v -> startActivity(new Intent(this, Intertitial2.class)));
	}
}
