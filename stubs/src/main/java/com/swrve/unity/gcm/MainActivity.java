// Stand-in for the push SDK's Unity plugin: logs the push that an intent carries in its extras.
package com.swrve.unity.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MainActivity {

	public static void processIntent(Context context, Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null) {
			return;
		}
		for (String key : extras.keySet()) {
			Log.i("Swrve", "push " + key + "=" + extras.get(key));
		}
	}
}
