// Stand-in for the analytics SDK: nothing is sent; start logs the publishers it was configured with.
package com.comscore;

import android.content.Context;
import android.util.Log;

public class Analytics {

	private static final Configuration configuration = new Configuration();

	public static Configuration getConfiguration() {
		return configuration;
	}

	public static void start(Context context) {
		StringBuilder ids = new StringBuilder();
		for (PublisherConfiguration client : configuration.clients) {
			ids.append(' ').append(client.publisherId);
		}
		Log.i("comScore", "started for " + context.getPackageName() + ", publishers:" + ids);
	}
}
