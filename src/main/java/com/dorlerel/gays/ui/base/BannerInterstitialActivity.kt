/*
 * Adds a smart banner in adPlaceholder on top of InterstitialActivity, which may prepare an
 * interstitial in super.onCreate. onCreate checks only AdmobHelper.showAds. The empty-unit-id case
 * is handled inside initAdView, which hides the frame and leaves adView unassigned. For that
 * reason, onResume, onPause and onDestroy check isInitialized before they touch the banner.
 */
package com.dorlerel.gays.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorlerel.gays.R
import com.dorlerel.gays.utils.AdmobHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Base class for banner
 */
abstract class BannerInterstitialActivity : InterstitialActivity() {

    /**
     * Stays unassigned when ads are on but getBannerUnitId returns an empty string.
     */
    protected lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty unit id is not checked here. initAdView handles it.
        if (AdmobHelper.showAds(this)) {
            initAdView()
        } else {
            this.findViewById<FrameLayout>(R.id.adPlaceholder)?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdmobHelper.showAds(this)) {
            // Covers the case where ads are enabled but initAdView skipped building the banner.
            if (::adView.isInitialized) {
                adView.resume()
            }
        }
    }

    override fun onPause() {
        if (AdmobHelper.showAds(this)) {
            if (::adView.isInitialized) {
                adView.pause()
            }
        }
        // The banner is paused before super.onPause.
        super.onPause()
    }

    override fun onDestroy() {
        if (AdmobHelper.showAds(this)) {
            if(::adView.isInitialized) {
                adView.destroy()
            }
        }
        // The banner is destroyed before InterstitialActivity.onDestroy dismisses its dialog and
        // detaches the interstitial listener.
        super.onDestroy()
    }

    protected fun initAdView() {
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            adView = AdView(this)
            adView.adUnitId = getBannerUnitId()
            adView.adSize = AdSize.SMART_BANNER

            // If the layout has no adPlaceholder, the safe call skips adding the banner, and the
            // ad still loads.
            this.findViewById<FrameLayout>(R.id.adPlaceholder)?.addView(adView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))

            // Create an ad request.
            val adRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build()

            // The listener is attached before loadAd so that a failure is caught.
            adView.adListener = object: AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    // A failed load hides the frame, leaving no blank banner area.
                    this@BannerInterstitialActivity.findViewById<FrameLayout>(R.id.adPlaceholder)?.visibility = View.GONE
                }
            }
            // Start loading the ad in the background.
            adView.loadAd(adRequest)
        } else {
            this.findViewById<FrameLayout>(R.id.adPlaceholder)?.visibility = View.GONE
        }
    }

    /**
     * Get ad banner unit id
     */
    protected abstract fun getBannerUnitId(): String
}
