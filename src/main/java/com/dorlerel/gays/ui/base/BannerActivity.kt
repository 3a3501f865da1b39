/*
 * An abstract base activity that puts a smart banner into the adPlaceholder frame. It does so only
 * when AdmobHelper allows ads and the subclass gives a non-empty banner unit id. Otherwise it
 * hides the frame. onResume, onPause and onDestroy test the same condition before they pass the
 * lifecycle on to adView.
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
import com.reticode.framework.ui.BaseActivity

/**
 * Base class for banner
 */
abstract class BannerActivity : BaseActivity() {

    /**
     * Assigned only in initAdView when the condition holds. The lifecycle methods read it under
     * that same condition, so the condition has to give the same answer for the whole life of the
     * activity.
     */
    protected lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            // The banner is built after super.onCreate, so adPlaceholder can be found.
            initAdView()
        } else {
            this.findViewById<FrameLayout>(R.id.adPlaceholder)?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            adView.resume()
        }
    }

    override fun onPause() {
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            // The banner is paused before super.onPause, just as it is destroyed before
            // super.onDestroy.
            adView.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            adView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Checks the condition again, so a caller does not need to test it first.
     */
    protected fun initAdView() {
        if (AdmobHelper.showAds(this) && getBannerUnitId().isNotEmpty()) {
            adView = AdView(this)
            adView.adUnitId = getBannerUnitId()
            adView.adSize = AdSize.SMART_BANNER

            // If the layout has no adPlaceholder, the safe call skips adding the banner, but the
            // ad is still requested.
            this.findViewById<FrameLayout>(R.id.adPlaceholder)?.addView(adView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))

            // Create an ad request.
            val adRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build()

            // The listener is set before loadAd, so a load failure reaches it.
            adView.adListener = object: AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    // A failed load collapses the frame, so no empty banner space is left.
                    this@BannerActivity.findViewById<FrameLayout>(R.id.adPlaceholder)?.visibility = View.GONE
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
