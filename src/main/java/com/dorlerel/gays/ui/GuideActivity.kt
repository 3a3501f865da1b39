/*
 * Lists guide articles in a RecyclerView with pull-to-refresh and opens a detail screen for the
 * tapped article. GuidePresenter loads the list on a background executor and calls back into
 * showLoading, hideLoading, showGuide or showError. initUi triggers the first load, and onRefresh
 * reloads. Each click stores the article, then either shows an interstitial or goes straight to
 * showNextScreen, based on a click counter and an interval from AdmobHelper.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.GetGuideInteractorImpl
import com.dorlerel.gays.models.GuideArticle
import com.dorlerel.gays.models.GuideArticleCollection
import com.dorlerel.gays.ui.base.BannerInterstitialActivity
import com.dorlerel.gays.ui.presenters.GuidePresenter
import com.dorlerel.gays.ui.renderers.guide.GuideArticleRenderer
import com.dorlerel.gays.ui.renderers.guide.GuideArticleRendererBuilder
import com.dorlerel.gays.ui.views.GuideView
import com.dorlerel.gays.utils.AdmobHelper
import com.pedrogomez.renderers.RVRendererAdapter
import com.reticode.framework.executors.JobExecutor
import com.reticode.framework.executors.UIThread
import com.reticode.framework.utils.SnackbarHelper
import kotlinx.android.synthetic.main.activity_guide.*

@SuppressLint("ParcelCreator")
class GuideActivity : BannerInterstitialActivity(), GuideView,
        SwipeRefreshLayout.OnRefreshListener,
        GuideArticleRenderer.OnGuideArticleClicked {

    // Created and attached in onCreate, then detached in onDestroy.
    private lateinit var presenter: GuidePresenter
    // Replaced with a new adapter each time a list arrives.
    private lateinit var adapter: RVRendererAdapter<GuideArticle>
    // Written on each click and read by showNextScreen, so a click must happen before any
    // navigation.
    private lateinit var selectedGuideArticle: GuideArticle

    // Counts article clicks; the interstitial is shown whenever it is a multiple of the configured interval
    var adCounter: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.love_guide)

        presenter = GuidePresenter(
                GetGuideInteractorImpl(
                        JobExecutor.getInstance(),
                        UIThread.getInstance()
                ))
        presenter.attachView(this)

        // The counter starts at the interval itself, so the first click already gives a zero
        // remainder. With an interval of 3, clicks one, four and seven show the interstitial. The
        // interval must not be zero, because it is used as a divisor.
        adCounter = AdmobHelper.getGuideDetailInterstitialConst(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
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

    override fun getViewContext(): Context {
        return this
    }

    override fun initUi() {
        // This activity is its own refresh listener, so a pull runs onRefresh and reloads the
        // guide.
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        // Moves the refresh spinner 100 pixels down from the top so it is visible at the start of
        // the first load.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100)

        guideRV.setHasFixedSize(true)
        val llm = LinearLayoutManager(this)
        guideRV.layoutManager = llm

        // The first load starts here, and showLoading turns on the spinner until hideLoading is
        // called.
        getGuide()
    }

    private fun getGuide() {
        presenter.getGuide()
    }

    override fun showGuide(guide: List<GuideArticle>) {
        // Passing this twice gives the builder a context and the click listener that leads to
        // onGuideArticleClicked.
        var builder = GuideArticleRendererBuilder(this, this)
        adapter = RVRendererAdapter(builder, GuideArticleCollection(guide))

        // Setting a new adapter drops the old list, so a refresh shows only the latest result.
        guideRV.adapter = adapter
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_guide
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, GuideActivity::class.java)
        }
    }

    // A pull-to-refresh reloads the whole list through the presenter.
    override fun onRefresh() {
        getGuide()
    }

    override fun onGuideArticleClicked(guideArticle: GuideArticle) {
        // Stored before branching because showNextScreen takes the article from this field and not
        // from the argument.
        selectedGuideArticle = guideArticle

        // The interval is read again on each click, so a changed setting applies right away.
        if (adCounter % AdmobHelper.getGuideDetailInterstitialConst(this) == 0) {
            showInterstitial()
        } else {
            showNextScreen()
        }

        // Incremented after the decision, so the current click is judged on the value before it.
        adCounter++
    }

    // Interstitials can be switched off through AdmobHelper under the guide-detail key.
    override fun isInterstitialActivated(): Boolean {
        return AdmobHelper.showInterstitial(this, AdmobHelper.SHOW_INTERSTITIAL_GUIDE_DETAIL)
    }

    override fun getInterstitialUnitId(): String {
        return AdmobHelper.getInterstitialId(this, AdmobHelper.GUIDE_INTERSTITIAL_ID)
    }

    override fun getScreenName(): String {
        return "GuideScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    override fun getBannerUnitId(): String {
        return AdmobHelper.getBannerId(this, AdmobHelper.GUIDE_LIST_BANNER_ID)
    }

    // Overrides the base activity hook and opens the article last stored by onGuideArticleClicked.
    override fun showNextScreen() {
        startActivity(GuideArticleDetailActivity.getCallingIntent(this, selectedGuideArticle))
    }
}
