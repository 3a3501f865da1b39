/*
 * Covers start-up. For the splash screen: its notification channel, its push token log line,
 * saving the fetched params and moving to the main screen, its interstitial path, and its loading
 * view while a fetch hangs. It also checks ad init in the Application from saved params. Tests
 * that need other server behaviour point api.url at their own ApiServer on a temporary folder, or
 * at a socket that never answers.
 */
package com.dorlerel.gays

import android.app.NotificationManager
import android.view.View
import com.dorlerel.gays.ui.MainActivity
import com.dorlerel.gays.ui.SplashActivity
import com.dorlerel.gays.utils.AdmobHelper
import com.google.gson.Gson
import api.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.ServerSocket
import java.time.Duration

class LaunchTest : AppTest() {
    @get:Rule
    val folder = TemporaryFolder()

    private fun nextScreen(splash: SplashActivity): String {
        var next: android.content.Intent? = null
        // Reading nextStartedActivity removes it from the queue, so the loop keeps the first
        // non-null value in next instead of reading it twice.
        waitFor { shadowOf(splash).nextStartedActivity.also { next = it } != null }
        return next!!.component!!.className
    }

    @Test
    fun splashSavesTheFetchedParamsAndOpensTheMainScreen() {
        val splash = start<SplashActivity>()
        val channel = context.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(context.getString(R.string.default_notification_channel_id))
        assertEquals(context.getString(R.string.default_notification_channel_name), channel.name)
        // Expects a token of 36 hex digits and dashes, the length of a UUID string, logged under
        // the MainActivity tag.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg.matches(Regex("Push token: [0-9a-f-]{36}")) })

        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        // 3 must be the app detail interval from the shipped params, so the fetched values were
        // stored.
        assertEquals(3, AdmobHelper.getAppDetailInterstitialConst(context))
        assertTrue(splash.isFinishing)
        // No interstitial here, so the shipped params must not ask for the splash one.
        assertEquals(0, interstitialsShown())
    }

    @Test
    fun splashGoesThroughItsInterstitialWhenTheParamsAskForIt() {
        // Only android_ads.json is written, so the server answers the list paths on this folder
        // with 404s.
        File(folder.root, "android_ads.json").writeText(Gson().toJson(adParams(splash = true)))
        val server = ApiServer.start(folder.root, 0)
        System.setProperty("api.url", server.url)
        try {
            val splash = start<SplashActivity>()
            assertEquals(MainActivity::class.java.name, nextScreen(splash))
            assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "interstitial shown: splash-interstitial" })
            // The next screen is started while the splash stays open; it must finish within five
            // more seconds of looper time.
            assertFalse(splash.isFinishing)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue(splash.isFinishing)
        } finally {
            // Stopped in finally, so a failed assertion does not leave this server running.
            server.stop()
        }
    }

    @Test
    fun splashShowsItsLoadingUntilTheFetchFailsThenMovesOn() {
        // Port 0 gives a free port; this socket accepts the app's connection but never replies,
        // which holds the fetch open.
        val silent = ServerSocket(0)
        System.setProperty("api.url", "http://localhost:" + silent.localPort)
        val splash = start<SplashActivity>()
        val loading = splash.findViewById<View>(R.id.loadingLayout)!!
        // accept blocks until the app connects, so the loading check below runs while the request
        // is in flight.
        val call = silent.accept()
        assertEquals(View.VISIBLE, loading.visibility)
        // Closing makes the fetch fail; the splash must still move on, hide its loading view and
        // leave ads off.
        call.close()
        silent.close()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertEquals(View.GONE, loading.visibility)
        assertFalse(AdmobHelper.showAds(context))
    }

    @Test
    fun applicationStartsAdsOnlyWhenTheSavedParamsAllow() {
        // The test context is the app's Application, so init can be called again by hand.
        val application = context as ApplicationConfig
        application.init()
        // No params are saved yet, so there must be no Ads log line.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty())
        saveAds()
        application.init()
        // After saveAds exactly one line is expected, naming the app id that adParams sets.
        assertEquals(listOf("initialized app-id"), ShadowLog.getLogsForTag("Ads").map { it.msg })
    }
}
