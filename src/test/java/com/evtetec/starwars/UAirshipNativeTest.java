package com.evtetec.starwars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UAirshipNativeTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void takeOffEnablesPushAndUserNotifications() {
        UAirshipNative.UAirshipTakeOff(application);
        List<String> logs = ShadowLog.getLogsForTag("UAirship").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logs.contains("user notifications enabled: true"));
        assertTrue(logs.contains("push enabled: true"));
    }

    @Test
    public void ageGateIsFalseOnFreshInstallThenWhatWasSet() {
        // On a fresh install nothing is stored yet, so the getter must report false.
        assertFalse(UAirshipNative.GetAgeGatePassed(application));
        UAirshipNative.SetAgeGatePassed(application, true);
        assertTrue(UAirshipNative.GetAgeGatePassed(application));
    }
}
