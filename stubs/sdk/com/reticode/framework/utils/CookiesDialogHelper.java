// Replacement for the com.reticode framework: the cookies notice, with a link to the policy at
// url, shown until the user accepts it.
package com.reticode.framework.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class CookiesDialogHelper {
    private static final String PREFERENCE_FILE = "cookies_preference";
    private static final String ACCEPTED = "accepted";

    public static void showCookiesDialog(Activity activity, String url) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCE_FILE, Activity.MODE_PRIVATE);
        if (preferences.getBoolean(ACCEPTED, false)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Cookies")
                .setMessage(Html.fromHtml("This app uses cookies. <a href=\"" + url + "\">Cookie policy</a>",
                        Html.FROM_HTML_MODE_LEGACY))
                .setCancelable(false)
                .setPositiveButton("Accept", (d, which) -> preferences.edit().putBoolean(ACCEPTED, true).apply())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
