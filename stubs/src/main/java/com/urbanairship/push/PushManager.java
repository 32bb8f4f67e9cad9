// Stand-in for the push service SDK's push manager: logs the two flags it is given.
package com.urbanairship.push;

import android.util.Log;

public class PushManager {

	public void setUserNotificationsEnabled(boolean enabled) {
		Log.i("UAirship", "user notifications enabled: " + enabled);
	}

	public void setPushEnabled(boolean enabled) {
		Log.i("UAirship", "push enabled: " + enabled);
	}
}
