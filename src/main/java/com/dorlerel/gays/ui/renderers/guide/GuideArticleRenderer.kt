/*
 * Binds one GuideArticle to a list row: inflate builds the row, setUpView caches its four views,
 * hookListeners routes row clicks to the listener, and render fills in the title, a plain-text
 * first line and the image. setUpView must run before hookListeners and render, because both read
 * the lateinit fields it sets. Clicks do nothing until setListener has been called.
 */
package com.dorlerel.gays.ui.renderers.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.graphics.Palette
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dorlerel.gays.R
import com.dorlerel.gays.models.GuideArticle
import com.pedrogomez.renderers.Renderer
import com.squareup.picasso.Picasso

open class GuideArticleRenderer(context: Context) :
        Renderer<GuideArticle>() {

    private var listener: OnGuideArticleClicked? = null

    lateinit var guideArticleTitle: TextView
    lateinit var firstLineTextView: TextView
    lateinit var guideArticleLayout: ViewGroup
    lateinit var guideArticleImage: ImageView


    override fun setUpView(rootView: View) {
        guideArticleTitle = rootView.findViewById(R.id.guideArticleTitle)!!
        firstLineTextView = rootView.findViewById(R.id.firstLineTextView)!!
        guideArticleLayout = rootView.findViewById(R.id.guideArticleLayout)!!
        guideArticleImage = rootView.findViewById(R.id.guideArticleImage)!!
    }

    override fun hookListeners(rootView: View) {
        // content is read when the click happens, so the callback receives the article bound to
        // the row at that moment, not the one bound when the listener was attached.
        guideArticleLayout.setOnClickListener { listener?.onGuideArticleClicked(content) }
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.guide_article_renderer_row, parent, false)
    }

    override fun render() {
        guideArticleTitle.text = content.title
        // Only description1 is shown, with its markup removed by stripHtml.
        firstLineTextView.text = stripHtml(content.description1)
        Picasso.with(context).load(content.image).into(guideArticleImage)
    }

    fun setListener(listener: OnGuideArticleClicked) {
        this.listener = listener
    }

    /**
     * Palette samples the bitmap's colours on a background task. The callback then sets the image
     * view's background to the icon_background shape, filled with the light vibrant colour, or
     * with colorAccent when the palette has none.
     */
    fun createPaletteAsync(bitmap: Bitmap?) {
        Palette.from(bitmap!!).generate { palette ->
            // Use generated instance
            val gd = ContextCompat.getDrawable(context, R.drawable.icon_background) as GradientDrawable
            gd.setColor(palette!!.getLightVibrantColor(ContextCompat.getColor(context, R.color.colorAccent)))
            guideArticleImage.background = gd
        }
    }

    /**
     * A null input gives an empty string. Otherwise the HTML is parsed and only its text is kept,
     * so "<b>Hi</b> there" becomes "Hi there".
     */
    private fun stripHtml(html: String?): String {
        if (html != null) {
            // From API 24 the one-argument form is deprecated, so the overload with flags is used
            // there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html).toString()
            }
        }
        return ""
    }

    interface OnGuideArticleClicked {
        fun onGuideArticleClicked(guideArticle: GuideArticle)
    }
}
