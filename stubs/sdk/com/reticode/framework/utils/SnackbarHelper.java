// Replacement for the com.reticode framework: shows a message at the bottom of the screen.
package com.reticode.framework.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackbarHelper {
    public static void showErrorMessage(Activity activity, int messageResourceId) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageResourceId, Snackbar.LENGTH_LONG).show();
    }
}
