/*
 * Checks the app's ad behaviour against params stored through saveAds, or with none stored. It
 * covers the banner unit id on each screen, hidden banners when no params are stored, and the
 * separate interstitial intervals for app details and guide articles. It also covers the skip that
 * follows a splash interstitial, and the loading dialog being closed with its activity.
 * Interstitials are counted from the "Ads" log through interstitialsShown. Taps go through tap,
 * which returns the intent that was started once the click's work has idled.
 */
package com.dorlerel.gays

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.dorlerel.gays.ui.AppDetailActivity
import com.dorlerel.gays.ui.GuideActivity
import com.dorlerel.gays.ui.GuideArticleDetailActivity
import com.dorlerel.gays.ui.LoveGameActivity
import com.dorlerel.gays.ui.MainActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class AdsTest : AppTest() {

    /**
     * Maps each expected banner unit id to a freshly started screen; the ids are the banner fields
     * that adParams fills. Every activity is started while the map is built, so any params must be
     * saved before this is called.
     */
    private fun screens(): Map<String, Activity> = mapOf(
        "app-list-banner" to start<MainActivity>(),
        "app-detail-banner" to start<AppDetailActivity>(AppDetailActivity.getCallingIntent(context, app())),
        "guide-list-banner" to start<GuideActivity>(),
        "guide-detail-banner" to start<GuideArticleDetailActivity>(GuideArticleDetailActivity.getCallingIntent(context, article())),
        "love-game-banner" to start<LoveGameActivity>())

    /** For each tap on the view that tapped() gives: whether an interstitial showed, and the screen it led to. */
    private fun taps(activity: Activity, count: Int, tapped: () -> View) = (1..count).map {
        // The log count is taken before the tap, so the pair's first value is true only when this
        // tap added an "interstitial shown" line.
        val shown = interstitialsShown()
        // tapped is called for every tap, so the view is looked up again each time; a short class
        // name of ".ui.AppDetailActivity" gives "AppDetailActivity" after the last dot.
        val next = tap(activity, tapped())!!.component!!.shortClassName.substringAfterLast('.')
        (interstitialsShown() > shown) to next
    }

    @Test
    fun eachScreenPutsItsOwnBannerInItsPlaceholder() {
        // Default saveAds leaves every interstitial flag false, so only the banners differ from
        // the case with no params saved.
        saveAds()
        for ((unitId, screen) in screens()) {
            // The banner must be the placeholder's first child; with no child the cast throws
            // instead of failing an assertion.
            val banner = screen.findViewById<FrameLayout>(R.id.adPlaceholder)!!.getChildAt(0) as AdView
            assertEquals(unitId, banner.adUnitId)
        }
    }

    @Test
    fun bannersAreHiddenWhileAdsAreOff() {
        // No params are saved in this test; each placeholder must be GONE and also hold no child.
        for (screen in screens().values) {
            val placeholder = screen.findViewById<FrameLayout>(R.id.adPlaceholder)!!
            assertEquals(View.GONE, placeholder.visibility)
            assertEquals(0, placeholder.childCount)
        }
    }

    @Test
    fun appDetailAndGuideInterstitialsEachFollowTheirOwnInterval() {
        // With intervals of 3 and 2, app taps 1 and 4 (1, then 1 + 3) expect an interstitial, and
        // so do article taps 1 and 3; every tap must still reach its screen.
        saveAds(appDetail = true, appDetailConst = 3, guide = true, guideConst = 2)
        val main = start<MainActivity>()
        val apps = rows(main, R.id.appsRV)
        val detail = "AppDetailActivity"
        assertEquals(listOf(true to detail, false to detail, false to detail, true to detail),
            taps(main, 4) { apps.getChildAt(0) })

        // The guide taps run after the app taps, so the app interstitials must not have moved the
        // guide count: its first tap still expects an ad.
        val guide = start<GuideActivity>()
        val articles = rows(guide, R.id.guideRV)
        val article = "GuideArticleDetailActivity"
        assertEquals(listOf(true to article, false to article, true to article), taps(guide, 3) { articles.getChildAt(0) })
    }

    @Test
    fun afterASplashInterstitialTheFirstAppAndGameTapsSkipTheirAds() {
        // After the splash interstitial, the first game tap and the first app tap each expect no
        // ad, and the tap after each expects one.
        saveAds(splash = true, appDetail = true, appDetailConst = 3, game = true)
        val main = start<MainActivity>()
        val apps = rows(main, R.id.appsRV)
        val game = "LoveGameActivity"
        assertEquals(listOf(false to game, true to game), taps(main, 2) { main.findViewById(R.id.loveGameBt)!! })
        val detail = "AppDetailActivity"
        // The app pattern starts with its skip even though game taps came first: tap 2 shows an
        // ad, and tap 3 falls within the interval of 3.
        assertEquals(listOf(false to detail, true to detail, false to detail), taps(main, 3) { apps.getChildAt(0) })
    }

    @Test
    fun withAdsOffEveryTapOpensItsScreenDirectly() {
        // No params are saved, so no interstitial may show however many taps are made.
        val main = start<MainActivity>()
        val apps = rows(main, R.id.appsRV)
        assertEquals(List(3) { false to "AppDetailActivity" }, taps(main, 3) { apps.getChildAt(0) })
        assertEquals(listOf(false to "LoveGameActivity"), taps(main, 1) { main.findViewById(R.id.loveGameBt)!! })
    }

    @Test
    fun leavingWhileWaitingForAnAdClosesTheLoadingDialogAndShowsNoAd() {
        saveAds(game = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val gameButton = controller.get().findViewById<View>(R.id.loveGameBt)!!
        gameButton.performClick()
        // After the two clicks the latest dialog must be showing; the test reads it as the wait
        // for the game's ad.
        gameButton.performClick()
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        val shown = interstitialsShown()
        // The whole teardown runs without idling first, so the ad wait is still open when the
        // activity is destroyed, and the dialog must already be closed.
        controller.pause().stop().destroy()
        assertFalse(loading.isShowing)
        // Idling afterwards lets any late ad work run, and the log count must stay where it was.
        idle()
        assertEquals(shown, interstitialsShown())
    }
}
