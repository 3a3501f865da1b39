// Stand-in for Crashlytics, which no registry here serves: no crash is reported.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
