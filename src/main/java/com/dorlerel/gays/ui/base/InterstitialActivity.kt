package com.dorlerel.gays.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import com.dorlerel.gays.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.reticode.framework.ui.FirstBaseActivity

/**
 * Base class for activities that show an interstitial ad before the next screen
 */
abstract class InterstitialActivity : FirstBaseActivity() {

    /**
     * This is true only while the user is waiting on the loading dialog for an ad requested before
     * it had loaded. The listener reads it to show the ad or move on.
     */
    private var showInterstitialWhenLoaded: Boolean = false

    //  The interstitial ad
    private lateinit var interstitial: InterstitialAd

    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isInterstitialActivated()) {
            showInterstitialWhenLoaded = false
            initInterstitial()
        }
    }

    override fun onDestroy() {
        // The loading dialog goes with the activity, and later ad callbacks no longer reach it.
        hideInterstitialLoading()
        if (::interstitial.isInitialized) interstitial.adListener = object : AdListener() {}
        super.onDestroy()
    }

    /**
     * Init interstitial AD
     */
    protected fun initInterstitial() {
        // Each call replaces the ad and its listener. It runs again after a failure or a close, so
        // a fresh ad is always preloading for the next showInterstitial.
        interstitial = InterstitialAd(this)

        // set the ad unit ID
        interstitial.adUnitId = getInterstitialUnitId()

        //  Create ad request
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDevice("")
            .addTestDevice("")
            .build()

        //  Begin interstitial loading
        interstitial.loadAd(adRequest)

        // Set the ad listener.
        interstitial.adListener = object: AdListener() {
            // If the user was waiting, the dialog is dismissed and the user moves on rather than
            // being left stuck. Loading is then retried straight away.
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                hideInterstitialLoading()
                if (showInterstitialWhenLoaded) {
                    showInterstitialWhenLoaded = false
                    showNextScreen()
                }

                //  Prepare next interstitial
                initInterstitial()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                hideInterstitialLoading()
                if (showInterstitialWhenLoaded) {
                    showInterstitial()
                }
            }

            // The next ad starts loading before navigation, so it may be ready by the next
            // request.
            override fun onAdClosed() {
                super.onAdClosed()
                //  Prepare next interstitial
                initInterstitial()
                showNextScreen()
            }
        }
    }

    protected abstract fun isInterstitialActivated(): Boolean

    /**
     * The flag is cleared first so an older pending wait cannot show the ad a second time.
     */
    protected fun showInterstitial() {
        showInterstitialWhenLoaded = false
        // This is checked before touching interstitial, which is only initialized when this
        // returned true in onCreate.
        if (isInterstitialActivated()) {
            if (interstitial.isLoaded) {
                interstitial.show()
            } else {
                showInterstitialLoading()
                showInterstitialWhenLoaded = true
            }
        } else {
            showNextScreen()
        }
    }


    private fun showInterstitialLoading() {
        // The dialog is indeterminate, and onAdLoaded, onAdFailedToLoad or onDestroy
        // dismisses it.
        dialog = ProgressDialog.show(this, "", getString(R.string.loading_splash), true)
    }

    private fun hideInterstitialLoading() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Get ad interstitial unit id
     */
    protected abstract fun getInterstitialUnitId(): String


    /**
     * Go to the next Activity
     */
    protected abstract fun showNextScreen()
}
