/*
 * Shared base for the app's Robolectric tests. Before each test, api.url is pointed at one
 * ApiServer running on the shipped data. Helpers start screens, run the main looper until a
 * condition holds, tap views and read the intent that was started, and search the window's text.
 * Others count interstitials from the Ads log, save ad params, and build sample App and
 * GuideArticle values. Waiting idles the main looper in short steps with real sleeps between them,
 * so background work can finish and post back.
 */
package com.dorlerel.gays

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiServer
import com.dorlerel.gays.models.AdmobParams
import com.dorlerel.gays.models.App
import com.dorlerel.gays.models.GuideArticle
import com.dorlerel.gays.utils.AdmobHelper
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** The API replacement on the shipped data, started once for the whole run. */
object ShippedApi {
    /**
     * Started lazily on first use and never stopped, so votes it records carry over between tests;
     * port 0 takes any free port.
     */
    val server: ApiServer by lazy { ApiServer.start(File("stubs/api-data"), 0) }
}

/** Each test talks to the shipped API replacement unless it points api.url elsewhere. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A getter, so each use reads the Application of the test that is running.
     */
    val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun useShippedApi() {
        // Set before every test because some tests point api.url elsewhere, and system properties
        // outlive a test.
        System.setProperty("api.url", ShippedApi.server.url)
    }

    fun apiDown() {
        // Port 1 on this machine is expected to have no listener, so requests fail.
        System.setProperty("api.url", "http://localhost:1")
    }

    /**
     * setup() runs create, start, postCreate, resume and visible; by default the intent targets T.
     */
    inline fun <reified T : Activity> start(intent: Intent = Intent(context, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    fun waitFor(condition: () -> Boolean) {
        // Allows 15 seconds of wall-clock time, then fails with "timed out".
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round runs 50 ms of main-looper time, then sleeps 10 ms of real time for
            // background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of looper time.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Waits for the list to show its rows. */
    fun rows(activity: Activity, listId: Int): RecyclerView {
        // Returns once at least one row is attached, not when every row is.
        val list = activity.findViewById<RecyclerView>(listId)!!
        waitFor { list.childCount > 0 }
        return list
    }

    /** The activity that the tapped view starts, once the tap's flow (and any ad) is done. */
    fun tap(activity: Activity, view: View): Intent? {
        // The intent is read after idling, so starts posted by the click's flow are caught; null
        // means nothing was started in that time.
        view.performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Collects the text of every TextView in the tree, depth first; buttons count because they are
     * TextViews.
     */
    fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun shows(activity: Activity, stringId: Int): Boolean {
        idle()
        // Each view's whole text must equal the message; a message inside a longer text does not
        // count.
        return texts(activity.window.decorView).contains(activity.getString(stringId))
    }

    /**
     * Counts log lines whose message starts with "interstitial shown", so callers compare counts
     * before and after an action.
     */
    fun interstitialsShown() = ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("interstitial shown") }

    /**
     * Stores the params through AdmobHelper directly, as a fetch would, without passing through
     * the splash.
     */
    fun saveAds(splash: Boolean = false, appDetail: Boolean = false, appDetailConst: Int = 3,
                guide: Boolean = false, guideConst: Int = 3, game: Boolean = false) =
        AdmobHelper.saveAdmobParams(context, adParams(splash, appDetail, appDetailConst, guide, guideConst, game))

    /**
     * Every banner unit id names its screen, which AdsTest matches; the 1 and true ahead of the
     * flags never change.
     */
    fun adParams(splash: Boolean = false, appDetail: Boolean = false, appDetailConst: Int = 3,
                 guide: Boolean = false, guideConst: Int = 3, game: Boolean = false) = AdmobParams(
        1, true, splash, appDetail, appDetailConst, guide, guideConst, game, "app-id",
        "splash-interstitial", "main-interstitial", "guide-interstitial", "app-list-banner",
        "app-detail-banner", "guide-list-banner", "guide-detail-banner", "love-game-banner")

    /**
     * Image URLs point at the same server, so image loads in tests read its data folder.
     */
    val image get() = ShippedApi.server.url + "/images/photo.png"

    /**
     * Defaults to id 1; its rating of 9 and its texts differ from the shipped list's first app, so
     * a screen built from it can be told apart.
     */
    fun app(id: Int = 1) = App(id, "Rainbow Match", image, image, image, 9f, 120, "com.example.rainbowmatch",
        "intro", "<b>Swipe</b> profiles", "<i>Free</i>", "Few filters")

    fun article() = GuideArticle(1, "The first message", "Ask <b>them</b>", "A <i>question</i> helps", image)
}
