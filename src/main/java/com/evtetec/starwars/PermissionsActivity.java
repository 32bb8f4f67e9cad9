/*
 * Gates app startup on Android runtime permissions and shows dialogs for a Unity game. On Android
 * 6.0 (API 23) and newer, onCreate checks each permission the package requests. If any is denied,
 * or the info dialog has never been shown, it shows a localized explanation dialog whose dismissal
 * starts StarWarsActivity; otherwise it starts StarWarsActivity directly. A flag in the activity's
 * private preferences records that the dialog was shown. Static helpers check permissions and show
 * simple dialogs whose dismissal is reported to the Unity object "Permissions" through
 * UnitySendMessage.
 */
package com.evtetec.starwars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class PermissionsActivity extends Activity {
    /**
     * Key of an int in this activity's own preferences file: absent or 0 until the info dialog is
     * first shown, then 1.
     */
    protected final String INFO_DIALOG_SHOWN = "com.evtetec.starwars.InfoDialogShown";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23 there is no runtime permission model, so the dialog is skipped and the game
        // starts at once.
        if(PermissionsActivity.IsSupported()){
            if(PermissionsActivity.hasAllPermissionsGranted(this)){
                SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                // A missing key reads as 0, so a fresh install shows the dialog even when every
                // permission is already granted.
                int infoDialogShown = sharedPref.getInt(INFO_DIALOG_SHOWN, 0);
                if(infoDialogShown == 0){
                    showPermissionsInfoDialog();
                } else{
                    nextActivity();
                }
            } else{
                // A denied permission shows the dialog on every launch, whatever the stored flag
                // says.
                showPermissionsInfoDialog();
            }
        } else{
            nextActivity();
        }
    }
    
    protected void nextActivity(){
        // The game activity is started only from here, either directly from onCreate or after the
        // info dialog is dismissed.
        Intent i = new Intent(this, StarWarsActivity.class);
        startActivity(i);
    }
    
    /**
     * Marks the dialog as shown, picks a message for the device locale, and shows a dialog whose
     * dismissal, by OK or any other means, continues to the game.
     */
    protected void showPermissionsInfoDialog() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(INFO_DIALOG_SHOWN, 1);
        // commit writes synchronously, so the flag is already stored when the dialog appears and
        // the next onCreate reads 1.
        editor.commit();
        
        String dialogMessage = "This app needs your permission to save progress throughout the game and to download future levels.";
        
        // The English text above stays whenever no branch below matches the language code.
        String localLanguage = Locale.getDefault().getLanguage();
        
        if (localLanguage.equals(new Locale("zh").getLanguage())) {
            // Only exact locale matches count here: zh_CN and zh_TW get their texts, while another
            // Chinese locale such as zh_HK keeps the English default.
            if(Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)){
                dialogMessage = "\u8BE5\u5E94\u7528\u9700\u8981\u4F60\u6388\u4E0E\u6743\u9650\uFF0C\u624D\u80FD\u4FDD\u5B58\u6E38\u620F\u8FDB\u5EA6\u548C\u4E0B\u8F7D\u65B0\u5173\u5361";
            } else if(Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE)){
                dialogMessage = "\u6B64\u61C9\u7528\u7A0B\u5F0F\u9700\u8981\u6B0A\u9650\u4EE5\u5B58\u53D6\u904A\u6232\u9032\u5EA6\u4E26\u4E0B\u8F09\u66F4\u591A\u65B0\u95DC\u5361";
            }
        } else if (localLanguage.equals(new Locale("ja").getLanguage())) {
            dialogMessage = "\u30C7\u30FC\u30BF\u306E\u30BB\u30FC\u30D6\u304A\u3088\u3073\u65B0\u898F\u30B3\u30F3\u30C6\u30F3\u30C4\u306E\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u306B\u306F\u30A2\u30AF\u30BB\u30B9\u8A31\u53EF\u304C\u5FC5\u8981\u3067\u3059\u3002";
        } else if (localLanguage.equals(new Locale("ko").getLanguage())) {
            dialogMessage = "\uC774 \uC571\uC5D0\uC11C \uC9C4\uD589 \uC0C1\uD669\uC744 \uC800\uC7A5\uD558\uACE0 \uB2E4\uC74C \uB808\uBCA8\uC744 \uB2E4\uC6B4\uB85C\uB4DC\uBC1B\uC73C\uB824\uBA74 \uAD8C\uD55C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4.";
        } else if (localLanguage.equals(new Locale("ru").getLanguage())) {
            dialogMessage = "\u041F\u0440\u0438\u043B\u043E\u0436\u0435\u043D\u0438\u044E \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044F \u0432\u0430\u0448\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043D\u0438\u0435, " + 
                    "\u0447\u0442\u043E\u0431\u044B \u0441\u043E\u0445\u0440\u0430\u043D\u044F\u0442\u044C \u0434\u0430\u043D\u043D\u044B\u0435 \u043E " +
                    "\u043F\u0440\u043E\u0445\u043E\u0436\u0434\u0435\u043D\u0438\u0438 \u0438 \u0437\u0430\u0433\u0440\u0443\u0436\u0430\u0442\u044C \u043D\u043E\u0432\u044B\u0435 \u0443\u0440\u043E\u0432\u043D\u0438.";
        } else if (localLanguage.equals(new Locale("de").getLanguage())) {
            dialogMessage = "Diese App ben\u00F6tigt deine Erlaubnis, um den Spielfortschritt zu speichern und kommende Level herunterzuladen.";
        } else if (localLanguage.equals(new Locale("fr").getLanguage())) {
            dialogMessage = "Cette application a besoin de votre permission pour enregistrer votre progression en jeu et t\u00E9l\u00E9charger de futurs niveaux.";
        } else if (localLanguage.equals(new Locale("es").getLanguage())) {
            dialogMessage = "Esta aplicaci\u00F3n necesita permisos para guardar los progresos del juego y descargar futuros niveles.";
        } else if (localLanguage.equals(new Locale("it").getLanguage())) {
            dialogMessage = "L'app richiede il tuo permesso per salvare i progressi di gioco e scaricare livelli futuri";
        } else if (localLanguage.equals(new Locale("pt").getLanguage())) {
            dialogMessage = "Este aplicativo precisa de sua permiss\u00E3o para salvar o seu progresso e baixar novos n\u00EDveis";
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert).create();

        alertDialog.setMessage(dialogMessage);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing fires the dismiss listener below, so OK leads to nextActivity the
                // same way as any other dismissal.
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextActivity();
            }
        });
        alertDialog.show();
    }

    /**
     * True on API 23 or newer, where checkSelfPermission exists and permissions are granted at
     * runtime.
     */
    public static boolean IsSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    
    /**
     * Returns false at the first requested permission that CheckPermission reports as not granted;
     * returns true below API 23, when the package requests nothing, or when looking up the package
     * info throws.
     */
    public static boolean hasAllPermissionsGranted(Context context){
        boolean resp = true;
        if(IsSupported()){
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                // requestedPermissions is null when the manifest requests no permissions, which
                // counts as all granted.
                if (info.requestedPermissions != null) {
                    for (String p : info.requestedPermissions) {
                        if (!CheckPermission(context, p)){
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                // The exception is only printed; resp is still true, so the method reports every
                // permission as granted.
                e.printStackTrace();
            }
        }
        return resp;
    }

    /**
     * Reports true below API 23, since permissions there are granted at install; otherwise
     * reflects checkSelfPermission for this one permission name.
     */
    public static boolean CheckPermission(Context context, String permission)
    {
        boolean resp = true;
        if(IsSupported()){
            int hasPermission = context.checkSelfPermission(permission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED)
            {
                resp = true;
            } else{
                resp = false;
            }
        }
        return resp;
    }
    
    /**
     * Shows msg with one OK button and tells Unity when the dialog closes, whether by OK or
     * otherwise.
     */
    public static void ShowAlertDialog(Context context, final String msg){
        // The cast means context must be an Activity; any other Context throws ClassCastException
        // here.
        final AlertDialog alertDialog = new AlertDialog.Builder((Activity)context, android.R.style.Theme_Material_Dialog_Alert).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Calls OnDismissAlertDialog on the Unity object "Permissions", with an empty
                // message argument.
                UnityPlayer.UnitySendMessage("Permissions", "OnDismissAlertDialog", "");
            }
        });
        alertDialog.show();
    }
    
    /**
     * Static and shared by all notification dialogs. Each dialog starts it at 0, so dismissing
     * without a button reports 0, as Cancel does.
     */
    protected static int notificationDialogResult = 0;
    /**
     * Asks an OK/Cancel question and reports the answer to Unity as a string once the dialog is
     * dismissed.
     */
    public static void ShowNotificationDialog(Context context, final String msg){
        // Reset before showing, so a result from an earlier dialog can't leak into this one.
        notificationDialogResult = 0;
        final AlertDialog alertDialog = new AlertDialog.Builder((Activity)context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before dismiss, because dismissing runs the dismiss listener, which reads
                // this value.
                notificationDialogResult = 1;
                dialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notificationDialogResult = 0;
                dialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Sends "1" after OK and "0" after Cancel or any other dismissal.
                UnityPlayer.UnitySendMessage("Permissions", "OnDismissNotificationDialog", String.valueOf(notificationDialogResult));
            }
        });
        alertDialog.show();
    }
    
}
