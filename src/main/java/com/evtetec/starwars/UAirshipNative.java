package com.evtetec.starwars;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.urbanairship.UAirship;

public class UAirshipNative {

	/**
	 * The getter and setter must share this file name and key.
	 */
	private static final String PREFS_NAME = "MFFNativeSettings";
	private static final String AGE_GATE_PASSED = "ageGatePassed";

	/**
	 * Takes Off the UAirship service
	 *
	 * @param context 		fetches application context
	 */
	public static void UAirshipTakeOff(Context context) {

		Log.d("UAirship", "calling takeoff and enable push...");
		UAirship.takeOff((Application) context.getApplicationContext());
		// The push manager is reached through shared() only after takeOff has run, so these calls
		// must stay after it.
		UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
		UAirship.shared().getPushManager().setPushEnabled(true);
		Log.d("UAirship", "... takeoff finished and push enabled.");

	}

	/**
	 * Fetches the value from the shared preferences.
	 *
	 * @param context 		used to access the shared preferences
	 */
	public static boolean GetAgeGatePassed(Context context) {

		Log.d("UAirship", "GetAgeGatePassed started...");

		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A missing key reads as false, so a fresh install reports the gate as not passed.
		boolean ageGatePassed = settings.getBoolean(AGE_GATE_PASSED, false);

		Log.d("UAirship", "... GetAgeGatePassed finished, passed: " + ageGatePassed);

		return ageGatePassed;

	}

	/**
	 * Sets the value in the shared preferences.
	 *
	 * @param context 		used to access the shared preferences
	 * @param passed		boolean
	 */
 	public static void SetAgeGatePassed(Context context, boolean passed) {

		Log.d("UAirship", "SetAgeGatePassed started...");

		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(AGE_GATE_PASSED, passed);
		// commit writes synchronously, so the flag is stored before this method returns and a read
		// right afterwards sees the new value.
		editor.commit();

		Log.d("UAirship", "... SetAgeGatePassed finished (passed: " + passed + ")");

 	}

 }
