// Stand-in for the Appjolt EULA SDK: the install source comes from the device's PackageManager,
// the EULA is a plain dialog and its acceptance is kept in the app's preferences (see README).
package com.appjolt.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Appjolt {

    public static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";
    private static final String PREFS_NAME = "appjolt";
    private static final String ACCEPTED_KEY = "eulaAccepted";

    public static void init(Context context) {
    }

    public static boolean isGooglePlayInstall(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return GOOGLE_PLAY_INSTALLER.equals(installer);
    }

    public static void showEULA(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("End user licence agreement")
                .setMessage("By using this app you accept its end user licence agreement.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        userAcceptedCustomEULA(activity);
                    }
                })
                .show();
    }

    public static void userAcceptedCustomEULA(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(ACCEPTED_KEY, true).apply();
    }
}
