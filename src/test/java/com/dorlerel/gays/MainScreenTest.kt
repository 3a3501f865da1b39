/*
 * Checks the main screen: the app list in the device language, pull to refresh, the error message,
 * the cookies notice, the rate dialog after three app details, and an AppRenderer that is reused
 * while an older icon load is still running. Rows are found by title with row(). The refresh test
 * raises a vote on the shared server over HTTP so that the new count can be seen.
 */
package com.dorlerel.gays

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.dorlerel.gays.ui.AppDetailActivity
import com.dorlerel.gays.ui.MainActivity
import com.dorlerel.gays.ui.renderers.apps.AppRenderer
import kotlinx.android.synthetic.main.app_renderer_row.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL

class MainScreenTest : AppTest() {

    /**
     * Searches only the attached children, so the title must be on screen; first throws when none
     * matches.
     */
    private fun row(list: RecyclerView, title: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.appTitle.text == title }

    @Test
    @Config(qualifiers = "es")
    fun listsTheAppsInTheDeviceLanguage() {
        val row = row(rows(start<MainActivity>(), R.id.appsRV), "Pride Chat")
        assertEquals("85", row.likesTextView.text.toString())
        assertEquals(3.5f, row.ratingValue.rating)
        // These Spanish texts must come from the es list, since the locale is es.
        assertEquals("Únete a salas por tema y conoce gente en eventos locales.", row.firstLineTextView.text.toString())
    }

    @Test
    fun pullToRefreshLoadsTheListAgain() {
        val main = start<MainActivity>()
        val before = row(rows(main, R.id.appsRV), "Harbor Hearts").likesTextView.text.toString().toInt()
        // Votes directly on the shared server, which adds one to app 3 in memory for the rest of
        // the run; the next list fetch shows it.
        URL(ShippedApi.server.url + "/apps/gays/apps/voteApp.php?appId=3").readText()
        main.onRefresh()
        assertTrue(main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing)
        // The count is compared with the one read before the vote, so votes from earlier tests in
        // the same run do not matter.
        waitFor { row(main.findViewById(R.id.appsRV)!!, "Harbor Hearts").likesTextView.text == (before + 1).toString() }
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing)
    }

    @Test
    fun aFailedLoadShowsTheErrorMessage() {
        apiDown()
        val main = start<MainActivity>()
        waitFor { shows(main, R.string.error) }
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing)
    }

    @Test
    fun theCookiesNoticeShowsUntilAccepted() {
        start<MainActivity>()
        // The notice must be showing on the first start.
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(notice.isShowing)
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Idles so the click's work runs, then clears the shadow's last dialog, so null below
        // means the second start showed none.
        ShadowAlertDialog.reset()
        start<MainActivity>()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theRateDialogShowsOnReturnAfterThreeAppDetails() {
        // A controller is used so that pause and resume can act out leaving for a detail and
        // coming back.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val list = rows(main, R.id.appsRV)
        // Drops the cookies notice shown at start, so only a rate dialog can be found below.
        ShadowAlertDialog.reset()
        repeat(3) {
            controller.pause()
            assertEquals(AppDetailActivity::class.java.name, tap(main, list.getChildAt(it))!!.component!!.className)
            controller.resume()
            val rate = ShadowAlertDialog.getLatestAlertDialog()
            // Only the third return (index 2) must show the dialog titled "Rate this app"; the
            // first two must show none.
            assertEquals(it == 2, rate != null && shadowOf(rate).title == "Rate this app")
        }
    }

    @Test
    fun aReusedRowKeepsTheIconOfItsNewAppWhenTheOldOneLoadsLate() {
        // The renderer is driven without a list: onCreate for the first app, then onRecycle for
        // each reuse.
        val renderer = AppRenderer(context)
        // The query strings give distinct URLs for the same server image: this one repeats, and
        // the nanoTime one is new each run.
        val cached = app().copy(logo = "$image?cached")
        renderer.onCreate(cached, LayoutInflater.from(context), FrameLayout(context))
        renderer.render()
        waitFor { renderer.appIcon.drawable != null }
        val icon = (renderer.appIcon.drawable as BitmapDrawable).bitmap
        // The row is recycled to a new logo and straight back to the first, so the new logo's load
        // may finish after the switch back.
        for (app in listOf(app().copy(logo = "$image?" + System.nanoTime()), cached)) {
            renderer.onRecycle(app)
            renderer.render()
        }
        // Twenty rounds of 100 ms of looper time and 50 ms of real time give late loads time to
        // land.
        repeat(20) { idle(); Thread.sleep(50) }
        // assertSame needs the very same bitmap object, not just equal pixels.
        assertSame(icon, (renderer.appIcon.drawable as BitmapDrawable).bitmap)
    }
}
