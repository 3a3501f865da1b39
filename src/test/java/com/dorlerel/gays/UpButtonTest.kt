/*
 * Checks the Up button on each screen: it must finish a screen exactly when that screen's action
 * bar shows Up, and the expected true or false for each screen fixes which ones show it.
 */
package com.dorlerel.gays

import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import com.dorlerel.gays.ui.AppDetailActivity
import com.dorlerel.gays.ui.GuideActivity
import com.dorlerel.gays.ui.GuideArticleDetailActivity
import com.dorlerel.gays.ui.LoveGameActivity
import com.dorlerel.gays.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class UpButtonTest : AppTest() {

    private fun upLeaves(screen: AppCompatActivity): Boolean {
        // Reads the DISPLAY_HOME_AS_UP bit from the action bar options; a screen with no action
        // bar fails on the !!.
        val shown = screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
        // Delivers a home menu item as an Up tap would, without a real menu.
        screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(shown, screen.isFinishing)
        return shown
    }

    @Test
    fun theUpButtonLeavesTheScreensThatAskForIt() {
        assertEquals(false, upLeaves(start<MainActivity>()))
        assertEquals(true, upLeaves(start<AppDetailActivity>(AppDetailActivity.getCallingIntent(context, app()))))
        assertEquals(true, upLeaves(start<GuideActivity>()))
        assertEquals(true, upLeaves(start<GuideArticleDetailActivity>(GuideArticleDetailActivity.getCallingIntent(context, article()))))
        assertEquals(true, upLeaves(start<LoveGameActivity>()))
    }
}
