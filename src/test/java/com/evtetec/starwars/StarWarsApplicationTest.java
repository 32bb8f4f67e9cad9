/*
 * Places save files under external storage and runs the application's onCreate again. It then
 * checks that saves are copied into the data folder, that a file already there is kept, and that
 * analytics started with the configured publisher.
 */
package com.evtetec.starwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StarWarsApplicationTest {

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    @Test
    public void startRestoresSavesWithoutOverwritingAndStartsAnalytics() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // This is the folder the save restorer reads, at the same relative paths it copies to.
        File saves = new File(Environment.getExternalStorageDirectory(), "savegame/" + application.getPackageName());
        File data = new File(application.getApplicationInfo().dataDir);
        write(new File(saves, "files/level.dat"), "saved");
        write(new File(saves, "shared_prefs/game.xml"), "old");
        // A file already in the data folder must survive the restore, even though a save with the
        // same path exists.
        write(new File(data, "shared_prefs/game.xml"), "newer");

        // Robolectric already ran onCreate once before these files existed, when the restore found
        // nothing; this second run is the one that copies.
        application.onCreate();

        assertEquals("saved", Files.readString(new File(data, "files/level.dat").toPath()));
        assertEquals("newer", Files.readString(new File(data, "shared_prefs/game.xml").toPath()));
        // Index 1 is the log from this second onCreate; index 0 came from the automatic one.
        assertTrue(ShadowLog.getLogsForTag("comScore").get(1).msg.contains("publishers: YOUR_PUBLISHER_ID"));
    }
}
