/*
 * Shows one guide article passed in through the launching intent: onCreate reads the article, uses
 * its title as the screen title, loads its image with Picasso and renders its two description
 * fields from HTML. The companion builds the matching intent, and the overrides give the base
 * banner activity its banner unit, layout, analytics screen name and back-button setting.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import com.dorlerel.gays.R
import com.dorlerel.gays.models.GuideArticle
import com.dorlerel.gays.ui.base.BannerActivity
import com.dorlerel.gays.utils.AdmobHelper
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_guide_article_detail.*

@SuppressLint("ParcelCreator")
class GuideArticleDetailActivity : BannerActivity() {

    companion object {
        const val GUIDE_ARTICLE_KEY = "GUIDE_ARTICLE_KEY"

        /**
         * Stores the article under GUIDE_ARTICLE_KEY, the same key onCreate reads it back with.
         */
        fun getCallingIntent(context: Context, guideArticle: GuideArticle): Intent {
            val intent = Intent(context, GuideArticleDetailActivity::class.java)
            intent.putExtra(GUIDE_ARTICLE_KEY, guideArticle)
            return intent
        }
    }

    private lateinit var guideArticle: GuideArticle

    override fun getBannerUnitId(): String {
        return AdmobHelper.getBannerId(this, AdmobHelper.GUIDE_DETAIL_BANNER_ID)
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_guide_article_detail
    }

    override fun getScreenName(): String {
        return "GuideArticleScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion makes an intent without the article extra throw here, before any
        // view is filled.
        guideArticle = intent.getParcelableExtra(GUIDE_ARTICLE_KEY)!!
        title = guideArticle.title
        Picasso.with(this).load(guideArticle.image).into(articleImage)
        description1TextView.text = customFromHtml(guideArticle.description1)
        description2TextView.text = customFromHtml(guideArticle.description2)
    }

    // API 24 and up get FROM_HTML_MODE_LEGACY passed explicitly; older releases only have the
    // one-argument form, so the deprecation warning is suppressed for that branch.
    @Suppress("DEPRECATION")
    private fun customFromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }
}
