// Replacement for the com.reticode framework: the base of the first screen, which may ask the
// user to rate the app. Once rated or refused for good, it is not asked again.
package com.reticode.framework.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public abstract class FirstBaseActivity extends BaseActivity {
    private static final String PREFERENCE_FILE = "rate_dialog_preference";
    private static final String DONE = "done";

    protected void showRateDialogIfNeeded() {
        final SharedPreferences preferences = getSharedPreferences(PREFERENCE_FILE, MODE_PRIVATE);
        if (preferences.getBoolean(DONE, false)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Rate this app")
                .setMessage("Do you like this app? Tell others on the store.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    preferences.edit().putBoolean(DONE, true).apply();
                    openStoreListing();
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", (dialog, which) -> preferences.edit().putBoolean(DONE, true).apply())
                .show();
    }

    private void openStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
