// Stand-in for the push service SDK's push manager: keeps and logs the two flags.
package com.urbanairship.push;

import android.util.Log;

public class PushManager {

	private boolean userNotificationsEnabled;
	private boolean pushEnabled;

	public void setUserNotificationsEnabled(boolean enabled) {
		userNotificationsEnabled = enabled;
		Log.i("UAirship", "user notifications enabled: " + enabled);
	}

	public void setPushEnabled(boolean enabled) {
		pushEnabled = enabled;
		Log.i("UAirship", "push enabled: " + enabled);
	}
}
