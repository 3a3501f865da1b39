// Replacement for com.reticode.autopromo, which no registry serves: a promo dialog shown on
// every nth call, the count kept across runs.
package com.reticode.autopromo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class AutoPromoBuilder {
    private static final String PREFERENCE_FILE = "autopromo_preference";
    private static final String COUNT = "count";

    public static void showPromoDialog(Activity activity, FragmentManager fragmentManager, int everyNth) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCE_FILE, Activity.MODE_PRIVATE);
        int count = preferences.getInt(COUNT, 0) + 1;
        preferences.edit().putInt(COUNT, count).apply();
        if (count % everyNth == 0) {
            new PromoDialog().show(fragmentManager, "autopromo");
        }
    }

    public static class PromoDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle("More apps")
                    .setMessage("Discover our other apps on the store.")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
