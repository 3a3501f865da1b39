/*
 * Checks the app detail screen: the path from a list row, the fields it fills, the download
 * button's two targets, and the like button with its stored vote. Most tests open the screen
 * straight from an App built by the test through detail(). Votes are checked both on the button
 * and through VotesTrackingHelper.
 */
package com.dorlerel.gays

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.dorlerel.gays.models.App
import com.dorlerel.gays.ui.AppDetailActivity
import com.dorlerel.gays.ui.MainActivity
import com.dorlerel.gays.utils.VotesTrackingHelper
import kotlinx.android.synthetic.main.activity_app_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppDetailTest : AppTest() {

    /**
     * Opens the screen through getCallingIntent with the given App, which is app() with id 1 by
     * default.
     */
    private fun detail(app: App = app()) = start<AppDetailActivity>(AppDetailActivity.getCallingIntent(context, app))

    @Test
    fun tappingARowOpensItsDetail() {
        val main = start<MainActivity>()
        // The row's own intent is started here. app() has the same title and votes but a rating of
        // 9, so the 4.5 below shows that the list's data reached the screen.
        val opened = tap(main, rows(main, R.id.appsRV).getChildAt(0))!!
        val detail = start<AppDetailActivity>(opened)
        assertEquals("Rainbow Match", detail.title)
        assertEquals("120", detail.likesBt.text.toString())
        assertEquals(4.5f, detail.ratingValue.rating)
        assertEquals("Swipe through profiles near you and chat when you both like each other.",
            detail.howDoesItWorksTextView.text.toString())
        // The whole text must hold both items with no '<' anywhere, so any separator passes but
        // leftover HTML tags fail.
        assertTrue(Regex("[^<]*Free to join[^<]*Many active users[^<]*").matches(detail.advantagesTextView.text))
        assertEquals("Few filters in the free version.", detail.disadvantagesTextView.text.toString())
        // The images arrive asynchronously, so the test polls until both drawables are set.
        waitFor { detail.appIcon.drawable != null && detail.appImage1.drawable != null }
    }

    @Test
    fun downloadOpensTheStoreListingOrItsWebPageWithoutAStoreApp() {
        val detail = detail()
        // Robolectric does not check for a matching activity by default, so the first tap records
        // the store URI as it is.
        assertEquals(Uri.parse("market://details?id=com.example.rainbowmatch"), tap(detail, detail.appDownloadBt)!!.data)

        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.rainbowmatch")
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Only the web URI gets a handler; once checkActivities(true) makes unmatched intents
        // throw, the store URI has no taker and the web page is expected instead.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web), browser)
        shadowOf(context).checkActivities(true)
        assertEquals(web, tap(detail, detail.appDownloadBt)!!.data)
    }

    @Test
    fun aLikeVotesOnceAndIsRemembered() {
        val detail = detail()
        // A fresh test has no stored vote, so the button starts unselected.
        assertFalse(detail.likesBt.isSelected)
        detail.likesBt.performClick()
        // The vote is answered asynchronously; the count must then rise by one, from 120 to 121.
        waitFor { detail.likesBt.isSelected }
        assertEquals("121", detail.likesBt.text.toString())
        assertTrue(VotesTrackingHelper.isAppAlreadyVoted(1, context))

        // A second click must not vote again but show the already-voted message.
        detail.likesBt.performClick()
        assertTrue(shows(detail, R.string.app_already_voted))
        // A new screen for the same id must start selected, so the vote outlives the screen.
        assertTrue(detail().likesBt.isSelected)
    }

    @Test
    fun aRefusedOrFailedVoteShowsTheErrorMessage() {
        // The server's vote answer is false for an id its list lacks, such as 99, and the button
        // must stay unselected.
        val refused = detail(app(99))
        refused.likesBt.performClick()
        waitFor { shows(refused, R.string.error) }
        assertFalse(refused.likesBt.isSelected)

        // With api.url on port 1 the call is expected to fail, and no vote for id 1 may be
        // recorded.
        apiDown()
        val failed = detail()
        failed.likesBt.performClick()
        waitFor { shows(failed, R.string.error) }
        assertFalse(VotesTrackingHelper.isAppAlreadyVoted(1, context))
    }
}
