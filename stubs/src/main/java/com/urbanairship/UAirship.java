// Stand-in for the push service SDK: takeOff makes the shared instance that holds the push manager.
package com.urbanairship;

import android.app.Application;
import android.util.Log;

import com.urbanairship.push.PushManager;

public class UAirship {

	private static UAirship shared;
	private final PushManager pushManager = new PushManager();

	public static void takeOff(Application application) {
		shared = new UAirship();
		Log.i("UAirship", "took off for " + application.getPackageName());
	}

	public static UAirship shared() {
		if (shared == null) {
			throw new IllegalStateException("takeOff must be called first");
		}
		return shared;
	}

	public PushManager getPushManager() {
		return pushManager;
	}
}
