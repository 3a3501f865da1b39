/*
 * Checks the love game: opening it from the main screen, the 13-tap flower sequence with its
 * alternating messages and final result, restarting, and the promo dialog on every second opening.
 * Flower frames are compared by the drawable resource id that Robolectric records, through
 * flower().
 */
package com.dorlerel.gays

import android.view.View
import com.dorlerel.gays.ui.LoveGameActivity
import com.dorlerel.gays.ui.MainActivity
import kotlinx.android.synthetic.main.activity_love_game.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoveGameTest : AppTest() {

    /**
     * createdFromResId is the resource the drawable was loaded from, so frames are compared by id,
     * not by pixels.
     */
    private fun LoveGameActivity.flower() = shadowOf(flowerImage.drawable).createdFromResId

    private fun message(lovesYou: Boolean) =
        context.getString(if (lovesYou) R.string.current_he_loves_you else R.string.current_he_dont_loves_you)

    @Test
    fun theGameButtonOpensTheGame() {
        val main = start<MainActivity>()
        assertEquals(LoveGameActivity::class.java.name, tap(main, main.findViewById(R.id.loveGameBt)!!)!!.component!!.className)
    }

    @Test
    fun eachTapShowsTheNextFlowerAndAlternatesUntilTheResultAfterThirteen() {
        val game = start<LoveGameActivity>()
        // result is read from the activity, so the checks hold for either value.
        val result = game.result
        assertEquals(View.GONE, game.currentResultText.visibility)
        for (tap in 1..13) {
            assertEquals(View.GONE, game.resultLayout.visibility)
            game.flowerImage.performClick()
            // Tap n shows frame m(n + 1): tap 1 gives m2 and tap 13 gives m14, with the id looked
            // up by name.
            assertEquals(game.resources.getIdentifier("m" + (tap + 1), "drawable", game.packageName), game.flower())
            // Odd taps show the result's own message and even taps its opposite, so with result
            // true tap 2 shows the other message; tap 13 is skipped because the running text is
            // hidden by then.
            if (tap < 13) assertEquals(message(if (tap % 2 == 1) result else !result), game.currentResultText.text.toString())
        }
        assertEquals(View.VISIBLE, game.resultLayout.visibility)
        assertEquals(View.GONE, game.currentResultText.visibility)
        assertEquals(View.GONE, game.playText.visibility)
        assertEquals(context.getString(if (result) R.string.he_loves_you else R.string.he_not_loves_you), game.resultText.text.toString())
        // A 14th tap must leave the last frame in place.
        game.flowerImage.performClick()
        assertEquals(R.drawable.m14, game.flower())

        // Restart returns to m1 and the play text, and 13 more taps must reach the result again.
        game.restartBt.performClick()
        assertEquals(R.drawable.m1, game.flower())
        assertEquals(View.GONE, game.resultLayout.visibility)
        assertEquals(View.VISIBLE, game.playText.visibility)
        repeat(13) { game.flowerImage.performClick() }
        assertEquals(View.VISIBLE, game.resultLayout.visibility)
    }

    @Test
    fun thePromoDialogShowsEverySecondOpening() {
        // Each opening is a new activity, yet openings 2 and 4 must show the promo and 1 and 3
        // must not, so the count carries across openings.
        for (opening in 1..4) {
            val game = start<LoveGameActivity>()
            // Idles first so that work posted at start runs before the fragment lookup.
            idle()
            val promo = game.supportFragmentManager.findFragmentByTag("autopromo")
            if (opening % 2 == 0) assertNotNull(promo) else assertNull(promo)
        }
    }
}
