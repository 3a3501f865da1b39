/*
 * Shows a loading layout, creates the default notification channel on Android O and later, logs
 * the Firebase token, then has a SplashPresenter fetch ad parameters. When the presenter calls
 * admobParamsLoaded, the layout is hidden and AdmobHelper decides between two paths. One path
 * loads a splash interstitial and shows it as soon as it loads, and its close or load failure
 * leads to showNextScreen. The other path calls showNextScreen directly, which starts MainActivity
 * and then finishes this activity.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.GetAdmobParamsInteractorImpl
import com.dorlerel.gays.ui.presenters.SplashPresenter
import com.dorlerel.gays.ui.views.SplashView
import com.dorlerel.gays.utils.AdmobHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.iid.FirebaseInstanceId
import com.reticode.framework.executors.JobExecutor
import com.reticode.framework.executors.UIThread
import com.reticode.framework.ui.BaseActivity
import com.reticode.framework.utils.SnackbarHelper

@SuppressLint("ParcelCreator")
class SplashActivity : BaseActivity(), SplashView {

    /**
     * Assigned in onCreate; as lateinit, any read before that throws.
     */
    private lateinit var presenter: SplashPresenter
    /**
     * Assigned only by initInterstitial, so it stays unset when the splash interstitial is turned
     * off.
     */
    private lateinit var interstitial: InterstitialAd

    override fun initUi() {

    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_splash
    }

    override fun getScreenName(): String {
        return "SplashScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout stays visible until admobParamsLoaded hides it.
        showLoading()
        registerForFCM()

        // The interactor is given the JobExecutor and UIThread singletons for its work and its
        // results.
        presenter = SplashPresenter(
            GetAdmobParamsInteractorImpl(
                JobExecutor.getInstance(),
                UIThread.getInstance()
            )
        )
        // The view is attached before the request, so the presenter has a target for
        // admobParamsLoaded or showError.
        presenter.attachView(this)
        presenter.getAdmobParams()
    }

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    private fun showLoading() {
        // The !! throws a NullPointerException if the current layout has no loadingLayout view.
        findViewById<LinearLayout>(R.id.loadingLayout)!!.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.loadingLayout)!!.visibility = View.GONE
    }

    override fun admobParamsLoaded() {
        hideLoading()
        // The same AdmobHelper check appears again in showNextScreen to choose how the splash
        // finishes.
        if(AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_SPLASH)) {
            initInterstitial()
        } else {
            showNextScreen()
        }
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context {
        return this
    }

    fun showNextScreen() {
        startActivity(MainActivity.getCallingIntent(this))
        // With ads and the splash interstitial both on, the splash stays for 5000 ms after
        // MainActivity starts. Otherwise it finishes immediately.
        if (AdmobHelper.showAds(this) && AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_SPLASH)) {
            Handler().postDelayed(object: Runnable {
                override fun run() {
                    finish()
                }
            }, 5000)
        } else {
            finish()
        }
    }

    //*************************************************************************
    //
    //      Prepare interstitial ad
    //
    //*************************************************************************
    private fun initInterstitial() {
        // A new InterstitialAd is built on each call, with the ad unit id that AdmobHelper returns
        // for SPLASH_INTERSTITIAL_ID.
        interstitial = InterstitialAd(this)

        // set the ad unit ID
        val splashInterstitialId = AdmobHelper.getInterstitialId(this, AdmobHelper.SPLASH_INTERSTITIAL_ID)

        interstitial.adUnitId = splashInterstitialId

        // Create ad request
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDevice("")
            .addTestDevice("")
            .build()

        // Begin loading your interstitial
        interstitial.loadAd(adRequest)

        //  React to any interstitial ad events if needed
        interstitial.adListener = object: AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // Closing the ad is the normal route from the interstitial to MainActivity.
                showNextScreen()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)

                // A failed load still moves on, so the splash never waits for an ad that will not
                // arrive.
                showNextScreen()
            }

            override fun onAdLoaded() {
                // The ad is shown as soon as it loads, and onAdClosed continues from there.
                super.onAdLoaded()
                //  Code to be executed when an ad finishes loading.
                interstitial.show()
            }
        }
    }


    /**
     * NewApi is suppressed because the SDK_INT check guards the channel code.
     */
    @SuppressLint("NewApi")
    private fun registerForFCM() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager = getSystemService(NotificationManager::class.java)
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            // The channel id and name come from string resources, and the channel is created with
            // default importance.
            notificationManager!!.createNotificationChannel(NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }

        // The token can be null if it has not been generated yet, and it is formatted into the
        // message anyway.
        val token = FirebaseInstanceId.getInstance().token
        val msg = getString(R.string.msg_token_fmt, token)
        Log.d(MainActivity::class.java.simpleName, msg)
    }
}
