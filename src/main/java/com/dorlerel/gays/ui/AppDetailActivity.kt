/*
 * Shows one App passed in through the launching Intent: icon, image, vote count, rating and three
 * HTML text sections, plus a Play Store link and a like button. Liking goes through
 * AppDetailPresenter, which works on a background executor and reports back on the UI thread
 * through appLiked() or showError(). Whether the app was already liked is kept locally by
 * VotesTrackingHelper, checked before each like and written only after the server call succeeds.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.LikeAppInteractorImpl
import com.dorlerel.gays.models.App
import com.dorlerel.gays.ui.base.BannerActivity
import com.dorlerel.gays.ui.presenters.AppDetailPresenter
import com.dorlerel.gays.ui.views.AppDetailView
import com.dorlerel.gays.utils.AdmobHelper
import com.dorlerel.gays.utils.VotesTrackingHelper
import com.reticode.framework.executors.JobExecutor
import com.reticode.framework.executors.UIThread
import com.reticode.framework.utils.SnackbarHelper
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_app_detail.*

@SuppressLint("ParcelCreator")
class AppDetailActivity : BannerActivity(), AppDetailView {
    // Built in onCreate before anything can click the like button.
    private lateinit var presenter: AppDetailPresenter

    // Set from the Intent extra in onCreate; click handlers and appLiked read it.
    private lateinit var app: App

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The interactor runs its job on JobExecutor and delivers the result on UIThread, so the
        // view callbacks may touch widgets directly.
        presenter = AppDetailPresenter(
                LikeAppInteractorImpl(
                        JobExecutor.getInstance(),
                        UIThread.getInstance()
                ))
        presenter.attachView(this)

        // The !! throws if the activity is started without the APP_KEY extra; getCallingIntent
        // always supplies it.
        app = intent.getParcelableExtra<App>(APP_KEY)!!
        title = app.title
        Picasso.with(this).load(app.logo).into(appIcon)
        Picasso.with(this).load(app.image1).into(appImage1)
        likesBt.text = app.votes.toString()
        // The rating widget gets half of note, so a note of 8 shows as 4.
        ratingValue.rating = app.note / 2
        howDoesItWorksTextView.text = customFromHtml(app.howItWorks)
        advantagesTextView.text = customFromHtml(app.advantages)
        disadvantagesTextView.text = customFromHtml(app.disadvantages)
        // Opens the Play Store app first; if no activity handles market: links, it falls back to
        // the web page for the same package.
        appDownloadBt.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)))
            }
        }

        likesBt.setOnClickListener {
            // The local check stops a second vote from reaching the server; an already-voted app
            // only gets an error snackbar.
            if (!VotesTrackingHelper.isAppAlreadyVoted(app.id, this)) {
                presenter.likeApp(app.id)
            } else {
                SnackbarHelper.showErrorMessage(this, R.string.app_already_voted)
            }
        }

        // Check if voted
        if (VotesTrackingHelper.isAppAlreadyVoted(app.id, this)) {
            likesBt.isSelected = true
        } else {
            likesBt.isSelected = false
        }
    }

    @Suppress("DEPRECATION")
    private fun customFromHtml(html: String) : Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    companion object {
        const val APP_KEY = "APP_KEY"

        /**
         * Pairs with the APP_KEY lookup in onCreate.
         */
        fun getCallingIntent(context: Context, app: App): Intent {
            val intent = Intent(context, AppDetailActivity::class.java)
            intent.putExtra(APP_KEY, app)
            return intent
        }
    }

    // Runs only after the presenter reports success, so the vote is stored locally only once the
    // server has accepted it. The count shown is the one loaded plus one.
    override fun appLiked() {
        VotesTrackingHelper.saveVotedApp(this, app.id)
        likesBt.isSelected = true
        likesBt.text = (app.votes + 1).toString()
    }

    override fun showError(errorResourceId: Int) {
        SnackbarHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_app_detail
    }

    override fun getScreenName(): String {
        return "AppDetailScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    // No setup needed here, since onCreate fills in every view.
    override fun initUi() {

    }

    // The banner unit id is looked up through AdmobHelper under the app-detail key.
    override fun getBannerUnitId(): String {
        return AdmobHelper.getBannerId(this, AdmobHelper.APP_DETAIL_BANNER_ID)
    }
}
