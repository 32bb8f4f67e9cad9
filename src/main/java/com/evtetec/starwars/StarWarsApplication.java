/*
 * Initialises the app process by calling SavesRestoringPortable.DoSmth before the base Application
 * onCreate. It then builds a comScore publisher configuration, adds it as an Analytics client and
 * starts Analytics with the application context.
 */
package com.evtetec.starwars;

import android.app.Application;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.savegame.SavesRestoringPortable;

public class StarWarsApplication extends Application {

	@Override
	public void onCreate() {
        SavesRestoringPortable.DoSmth(this);
		super.onCreate();
        
        //Code for Comscore.
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId("YOUR_PUBLISHER_ID")
                .publisherSecret("YOUR_PUBLISHER_SECRET")
                .build();
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.start(this.getApplicationContext());
	}
}
