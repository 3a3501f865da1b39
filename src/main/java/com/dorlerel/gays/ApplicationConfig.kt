/*
 * Application subclass that runs the framework's base setup and then init, which starts the Mobile
 * Ads SDK only when AdmobHelper allows ads and always registers Crashlytics with Fabric.
 */
package com.dorlerel.gays

import com.dorlerel.gays.utils.AdmobHelper
import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.MobileAds

import io.fabric.sdk.android.Fabric

class ApplicationConfig : com.reticode.framework.ApplicationConfig() {

    override fun onCreate() {
        super.onCreate()

        init()
    }

    companion object {
        const val MRM_TEST_DEVICE_ID  = "D0877C4BE53578C9BAEF35BFFCBC3D67"
        const val JGG_TEST_DEVICE_ID = "981D3ADF09FC0972BF288A86A50944D9"
    }

    fun init() {
        // The ad gate decides only the ads SDK start; Crashlytics is set up either way.
        if (AdmobHelper.showAds(this)) {
            MobileAds.initialize(this, AdmobHelper.getAppId(this))
        }

        Fabric.with(this, Crashlytics())
    }
}
