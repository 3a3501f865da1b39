// Stand-in for Google Mobile Ads, which no registry here serves. There is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialized " + applicationId);
    }
}
