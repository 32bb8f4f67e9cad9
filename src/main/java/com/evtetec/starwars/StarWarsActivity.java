/*
 * Runs the Unity player and, unless the package name equals the one checked in onCreate, passes
 * the launching intent to MainActivity.processIntent on creation and again on every resume.
 */
package com.evtetec.starwars;

import android.os.Bundle;

import com.swrve.unity.gcm.MainActivity;
import com.unity3d.player.UnityPlayerActivity;

public class StarWarsActivity extends UnityPlayerActivity {

	private boolean inAmazon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inAmazon = getPackageName().equals("com.evtetec.starwarspuzzledroids_ama");
		if (!inAmazon) {
			MainActivity.processIntent(getApplicationContext(), getIntent());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!inAmazon) {
			MainActivity.processIntent(getApplicationContext(), getIntent());
		}
	}
}
