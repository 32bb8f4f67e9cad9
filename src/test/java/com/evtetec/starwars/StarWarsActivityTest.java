package com.evtetec.starwars;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StarWarsActivityTest {

    @Test
    public void launchingPushReachesPluginOnCreateAndEachResume() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarWarsActivity.class).putExtra("message", "hello");
        ActivityController<StarWarsActivity> controller = Robolectric.buildActivity(StarWarsActivity.class, intent).create();
        // Only create has run so far, which gives one call and one line.
        assertEquals(1, ShadowLog.getLogsForTag("Swrve").size());
        controller.start().resume();
        controller.pause().resume();
        // Create, the first resume and the resume after pause give 1 + 1 + 1 = 3 lines.
        assertEquals(3, ShadowLog.getLogsForTag("Swrve").size());
        assertEquals("push message=hello", ShadowLog.getLogsForTag("Swrve").get(2).msg);
    }
}
