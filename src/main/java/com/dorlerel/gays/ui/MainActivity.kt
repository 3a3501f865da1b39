/*
 * Acts as the home screen: onCreate connects a MainPresenter to a GetAppsInteractorImpl that runs
 * on a job executor and posts to the UI thread, and the presenter calls back through the MainView
 * methods to show loading, errors or the app list. An app row leads to its detail screen and the
 * game button leads to LoveGameActivity, and each tap first records userOption, which
 * isInterstitialActivated and showNextScreen both read. showNextScreen opens the chosen screen and
 * then clears the option. adCounter spaces interstitials across app taps, and seenAnalysisCounter
 * brings up the rate dialog after three detail views.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.GetAppsInteractorImpl
import com.dorlerel.gays.models.App
import com.dorlerel.gays.models.AppCollection
import com.dorlerel.gays.ui.base.BannerInterstitialActivity
import com.dorlerel.gays.ui.presenters.MainPresenter
import com.dorlerel.gays.ui.renderers.apps.AppRenderer
import com.dorlerel.gays.ui.renderers.apps.AppRendererBuilder
import com.dorlerel.gays.ui.views.MainView
import com.dorlerel.gays.utils.AdmobHelper
import com.pedrogomez.renderers.RVRendererAdapter
import com.reticode.framework.executors.JobExecutor
import com.reticode.framework.executors.PostExecutionThread
import com.reticode.framework.executors.ThreadExecutor
import com.reticode.framework.executors.UIThread
import com.reticode.framework.utils.CookiesDialogHelper
import com.reticode.framework.utils.SnackbarHelper
import kotlinx.android.synthetic.main.activity_main.*

@SuppressLint("ParcelCreator")
class MainActivity : BannerInterstitialActivity(), MainView, SwipeRefreshLayout.OnRefreshListener,
        AppRenderer.OnAppClicked {

    companion object {

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        const val DETAIL_OPTION = 1
        const val GAME_OPTION = 2
    }

    // adCounter is compared modulo the app-detail constant in onAppClicked, and onCreate sets its
    // starting value.
    private var adCounter = 0
    private var seenAnalysisCounter = 0
    private var userOption = 0
    // When this is false, the next game tap skips the interstitial once and sets it back to true.
    private var showGameInterstitial = true
    private lateinit var selectedApp: App
    private lateinit var adapter: RVRendererAdapter<App>
    private lateinit var presenter: MainPresenter

    override fun getInterstitialUnitId(): String {
        return AdmobHelper.getInterstitialId(this, AdmobHelper.MAIN_INTERSTITIAL_ID)
    }

    // Only the option just chosen decides whether the interstitial is allowed; with no option
    // pending it returns false.
    override fun isInterstitialActivated(): Boolean {
        if (userOption == DETAIL_OPTION)
            return AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_APP_DETAIL)
        if (userOption == GAME_OPTION)
            return AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_LOVE_GAME)
        return false
    }

    override fun getBannerUnitId(): String {
        return AdmobHelper.getBannerId(this, AdmobHelper.APP_LIST_BANNER_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val executor: ThreadExecutor = JobExecutor.getInstance()
        val postExecutionThread: PostExecutionThread = UIThread.getInstance()
        val getAppsInteractor = GetAppsInteractorImpl(executor, postExecutionThread)
        presenter = MainPresenter(getAppsInteractor)
        presenter.attachView(this)
        loveGameBt.setOnClickListener {
            userOption = GAME_OPTION
            if (showGameInterstitial)
                showInterstitial()
            else {
                showGameInterstitial = true
                showNextScreen()
            }
        }
        guideBt.setOnClickListener {
            startActivity(GuideActivity.getCallingIntent(this))
        }
        // The interstitial is prepared if either the app-detail flag or the game flag allows one.
        if (AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_APP_DETAIL)
                || AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_LOVE_GAME))
            initInterstitial()
        // With the splash flag on, the counter starts one short of the constant and the game
        // button skips its first ad. For example, with a constant of 3 and the flag off, adCounter
        // starts at 3, so the first app tap shows an ad (3 % 3 == 0) and the fourth shows the
        // next. With the flag on it starts at 2, so the first ad comes on the second tap.
        if (AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_SPLASH)) {
            adCounter = AdmobHelper.getAppDetailInterstitialConst(this) - 1
            showGameInterstitial = false
        } else {
            adCounter = AdmobHelper.getAppDetailInterstitialConst(this)
            showGameInterstitial = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Once three or more detail screens have been opened (counted in showNextScreen),
        // returning here offers the rate dialog and the count starts again.
        if (seenAnalysisCounter >= 3) {
            showRateDialogIfNeeded()
            seenAnalysisCounter = 0
        }
    }

    override fun onStart() {
        super.onStart()
        CookiesDialogHelper.showCookiesDialog(this, "https://cookies.example/cookies-policy.html")
    }


    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun showApps(apps: List<App>) {
        val builder = AppRendererBuilder(this, this)
        // A new adapter is built on every load, so a pull-to-refresh replaces the whole list.
        adapter = RVRendererAdapter(builder, AppCollection(apps))
        appsRV.adapter = adapter
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_main
    }

    override fun getScreenName(): String {
        return "MainScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    override fun initUi() {
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100)
        appsRV.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        appsRV.layoutManager = layoutManager
        // The first load starts as soon as the list is set up; later loads come from the swipe
        // gesture through onRefresh.
        getApps()
    }

    private fun getApps() {
        presenter.getApps()
    }

    override fun onRefresh() {
        getApps()
    }

    override fun onAppClicked(app: App) {
        userOption = DETAIL_OPTION
        selectedApp = app
        // Any app tap turns the game interstitial back on, ending the skip that was set after the
        // splash ad.
        showGameInterstitial = true
        if (adCounter % AdmobHelper.getAppDetailInterstitialConst(this) == 0)
            showInterstitial()
        else
            showNextScreen()
        // The counter is incremented after the check, so the tap that showed an ad moves it off
        // the multiple.
        adCounter++
    }

    override fun showNextScreen() {
        when (userOption) {
            DETAIL_OPTION -> {
                seenAnalysisCounter++
                startActivity(AppDetailActivity.getCallingIntent(this, selectedApp))
            }
            GAME_OPTION -> {
                startActivity(LoveGameActivity.getCallingIntent(this))
            }
        }
        // Clearing the option means a later isInterstitialActivated or showNextScreen call without
        // a new tap does nothing.
        userOption = 0
    }

}
