/*
 * Robolectric tests for PermissionsActivity: its first-run info dialog, the language of its
 * message, the handoff to StarWarsActivity, and its static dialog and permission helpers. The
 * helpers launch an activity, fetch the latest AlertDialog, close it by button or back key while
 * draining the main looper, and read the messages logged under the "Unity" tag. Permission state
 * comes from the shadow application, where grantAll grants every permission the manifest requests.
 */
package com.evtetec.starwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    /** Stands for the back key where dismiss takes a button. */
    private static final int BACK = 0;

    private final Application application = RuntimeEnvironment.getApplication();

    private static PermissionsActivity launch() {
        // setup() runs the lifecycle through resume, so the dialog is already showing when this
        // returns.
        return Robolectric.buildActivity(PermissionsActivity.class).setup().get();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String launchedMessage() {
        launch();
        return shadowOf(latestDialog()).getMessage().toString();
    }

    private static void dismiss(AlertDialog dialog, int button) {
        if (button == BACK) {
            dialog.onBackPressed();
        } else {
            dialog.getButton(button).performClick();
        }
        // Idling runs callbacks posted to the main looper, such as dismiss listeners, so their
        // effects are visible to the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next intent or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void grantAll() throws Exception {
        // requestedPermissions holds the manifest's declared permissions, and granting all of them
        // is what makes hasAllPermissionsGranted true.
        shadowOf(application).grantPermissions(application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private static List<String> engineMessages() {
        // Messages keep their logging order, so list assertions check both the text and the
        // sequence.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void firstLaunchShowsDialogStoresFlagAndOkStartsGame() {
        PermissionsActivity activity = launch();
        // The flag is already stored as 1 while the dialog is still open, before any button is
        // pressed.
        assertEquals(1, activity.getPreferences(Context.MODE_PRIVATE).getInt(activity.INFO_DIALOG_SHOWN, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        dismiss(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(StarWarsActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void backOnDialogAlsoStartsGame() {
        PermissionsActivity activity = launch();
        dismiss(latestDialog(), BACK);
        assertEquals(StarWarsActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void allGrantedShowsDialogOnlyUntilFlagIsSet() throws Exception {
        grantAll();
        PermissionsActivity first = launch();
        assertTrue(latestDialog().isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // With the flag set, the second launch goes straight to the game, so only the first
        // launch's dialog is ever shown.
        PermissionsActivity second = launch();
        assertEquals(StarWarsActivity.class.getName(), nextStarted(second));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    @Config(qualifiers = "de")
    public void messageMatchesByLanguageCode() {
        // The "de" qualifier has no region, so the match must rely on the language code alone.
        assertTrue(launchedMessage().startsWith("Diese App"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseMessageNeedsExactLocale() {
        assertTrue(launchedMessage().startsWith("\u8BE5\u5E94\u7528"));
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    public void otherChineseLocaleKeepsEnglish() {
        // zh-HK shares the language code with zh-CN but still gets English, which shows the
        // Chinese text needs the exact locale.
        assertTrue(launchedMessage().startsWith("This app needs"));
    }

    @Test
    public void alertDialogDismissalTellsEngine() {
        PermissionsActivity.ShowAlertDialog(Robolectric.buildActivity(Activity.class).setup().get(), "Saved");
        assertEquals("Saved", shadowOf(latestDialog()).getMessage().toString());
        dismiss(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        // The expected text ends with a space, so the engine message carries an empty argument.
        assertEquals(List.of("Permissions OnDismissAlertDialog "), engineMessages());
    }

    @Test
    public void notificationDialogSendsButtonAndBackSendsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pass opens a new dialog, and the order negative, positive, back maps to 0, 1, 0, so
        // back is reported like the negative button.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, BACK}) {
            PermissionsActivity.ShowNotificationDialog(activity, "Allow?");
            dismiss(latestDialog(), button);
        }
        assertEquals(List.of("Permissions OnDismissNotificationDialog 0", "Permissions OnDismissNotificationDialog 1",
                "Permissions OnDismissNotificationDialog 0"), engineMessages());
    }

    @Test
    public void permissionsFollowWhatIsGranted() throws Exception {
        assertTrue(PermissionsActivity.IsSupported());
        assertFalse(PermissionsActivity.CheckPermission(application, Manifest.permission.INTERNET));
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET);
        assertTrue(PermissionsActivity.CheckPermission(application, Manifest.permission.INTERNET));
        // INTERNET alone is not enough, because the manifest requests further permissions.
        assertFalse(PermissionsActivity.hasAllPermissionsGranted(application));
        grantAll();
        assertTrue(PermissionsActivity.hasAllPermissionsGranted(application));
    }
}
