/*
 * A "loves me, loves me not" game in which calculateResult draws the final answer at random before
 * play begins. Each tap on the flower advances counter, swaps in the next numbered petal drawable
 * and shows an alternating interim message. Once counter reaches max, the interim text is hidden
 * and the final answer is shown. The restart button puts the image, counter and views back to the
 * start and draws a new answer, so the fields carry the game state between the two click listeners
 * and calculateResult.
 */
package com.dorlerel.gays.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.dorlerel.gays.Constants
import com.dorlerel.gays.R
import com.dorlerel.gays.ui.base.BannerActivity
import com.dorlerel.gays.utils.AdmobHelper
import com.reticode.autopromo.AutoPromoBuilder
import kotlinx.android.synthetic.main.activity_love_game.*
import java.util.Random

@SuppressLint("ParcelCreator")
class LoveGameActivity : BannerActivity() {

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LoveGameActivity::class.java)
        }
    }

    /**
     * counter names the drawable on screen, m1 at the start; with max at 14 a round takes 13 taps,
     * moving counter from 2 to 14.
     */
    var counter = 1
    var max = 14
    var finish = false
    /**
     * result is the drawn final answer; current is the interim message the next tap will show, and
     * it flips after every tap.
     */
    var result = false
    var current = false

    override fun getBannerUnitId(): String {
        return AdmobHelper.getBannerId(this, AdmobHelper.LOVE_GAME_BANNER_ID)
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_love_game
    }

    override fun getScreenName(): String {
        return "LoveGameScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playText.typeface = Typeface.createFromAsset(assets, "Courgette-Regular.ttf")
        restartBt.typeface = Typeface.createFromAsset(assets, "Courgette-Regular.ttf")
        resultText.typeface = Typeface.createFromAsset(assets, "Courgette-Regular.ttf")
        currentResultText.typeface = Typeface.createFromAsset(assets, "Courgette-Regular.ttf")
        // Drawing the answer before the first tap makes current start equal to result.
        calculateResult()
        AutoPromoBuilder.showPromoDialog(this, supportFragmentManager, Constants.AUTOPROMO_DIALOG_COUNT)
        flowerImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!finish) {
                    counter++
                    val resID = resources.getIdentifier("m" + counter, "drawable",
                            packageName)
                    flowerImage.setImageResource(resID)
                    currentResultText.visibility = View.VISIBLE
                    if (current) {
                        currentResultText.setText(R.string.current_he_loves_you)
                    } else {
                        currentResultText.setText(R.string.current_he_dont_loves_you)
                    }
                    // Because current starts equal to result and flips on every tap, the 13th tap
                    // (an odd one) shows the same message as the final answer: with result true
                    // the taps read loves, not, loves, and so on, ending on loves.
                    current = !current
                    if (counter >= max) {
                        finish = true
                        // On the last tap the interim message that was just set is hidden again,
                        // leaving only the final answer visible.
                        currentResultText.visibility = View.GONE
                        resultLayout.visibility = View.VISIBLE
                        playText.visibility = View.GONE
                        if (result) {
                            resultText.setText(R.string.he_loves_you)
                        } else {
                            resultText.setText(R.string.he_not_loves_you)
                        }
                    }
                }
            }
        })
        restartBt.setOnClickListener {
            flowerImage.setImageResource(R.drawable.m1)
            finish = false
            counter = 1
            resultLayout.visibility = View.GONE
            playText.visibility = View.VISIBLE
            currentResultText.visibility = View.GONE
            calculateResult()
        }
    }

    private fun calculateResult() {
        max = 14
        result = rand()
        if (result) {
            current = true
        } else {
            current = false
        }
    }

    private fun rand(): Boolean {
        val random = Random()
        return random.nextBoolean()
    }
}
