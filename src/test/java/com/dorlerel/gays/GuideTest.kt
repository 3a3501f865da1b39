/*
 * Checks the guide list and the article screen with the shipped guide data: Spanish texts under an
 * es locale, pull to refresh swapping in a new adapter, the error message on a failed load, and an
 * article opened from its row.
 */
package com.dorlerel.gays

import android.support.v4.widget.SwipeRefreshLayout
import com.dorlerel.gays.ui.GuideActivity
import com.dorlerel.gays.ui.GuideArticleDetailActivity
import com.dorlerel.gays.ui.MainActivity
import kotlinx.android.synthetic.main.guide_article_renderer_row.view.*
import kotlinx.android.synthetic.main.activity_guide_article_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class GuideTest : AppTest() {

    @Test
    @Config(qualifiers = "es")
    fun theGuideButtonOpensTheArticlesInTheDeviceLanguage() {
        // The es qualifier sets the device locale. The server falls back to English for a lang
        // value it has no file for, so the Spanish texts below must come from a guide-es file.
        val main = start<MainActivity>()
        val guide = start<GuideActivity>(tap(main, main.findViewById(R.id.guideBt)!!)!!)
        assertEquals(context.getString(R.string.love_guide), guide.title)
        val row = rows(guide, R.id.guideRV).getChildAt(0)
        assertEquals("Un buen perfil", row.guideArticleTitle.text.toString())
        assertEquals("Hazlo breve y sincero.", row.firstLineTextView.text.toString())
        waitFor { row.guideArticleImage.drawable != null }
    }

    @Test
    fun pullToRefreshLoadsTheGuideAgain() {
        val guide = start<GuideActivity>()
        val list = rows(guide, R.id.guideRV)
        // The first adapter is kept so the refresh can be seen to replace it, not reuse it.
        val loaded = list.adapter
        // onRefresh is called directly, as the swipe would, and must turn the spinner on at once.
        guide.onRefresh()
        val refresh = guide.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        assertTrue(refresh.isRefreshing)
        waitFor { !refresh.isRefreshing }
        assertNotSame(loaded, list.adapter)
        // The shipped guide data is expected to give three articles.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun aFailedLoadShowsTheErrorMessage() {
        apiDown()
        val guide = start<GuideActivity>()
        waitFor { shows(guide, R.string.error) }
        // The spinner must be off after a failure too, not left running.
        assertFalse(guide.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing)
    }

    @Test
    fun tappingAnArticleOpensIt() {
        val guide = start<GuideActivity>()
        // article() shares this title but not its descriptions, so the texts below show that the
        // tapped row's data reached the screen.
        val opened = tap(guide, rows(guide, R.id.guideRV).getChildAt(1))!!
        val article = start<GuideArticleDetailActivity>(opened)
        assertEquals("The first message", article.title)
        assertEquals("Ask about something in their profile.", article.description1TextView.text.toString())
        assertEquals("A question gets more answers than a compliment.", article.description2TextView.text.toString())
        waitFor { article.articleImage.drawable != null }
    }
}
