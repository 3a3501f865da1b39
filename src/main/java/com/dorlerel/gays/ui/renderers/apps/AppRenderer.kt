package com.dorlerel.gays.ui.renderers.apps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.graphics.Palette
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.dorlerel.gays.R
import com.dorlerel.gays.models.App
import com.pedrogomez.renderers.Renderer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Renderer that is used to build the base items of the apps list. Add here all the methods
 * and structures that are shared between the views.
 */
open class AppRenderer(context: Context) : Renderer<App>() {

    private var listener: OnAppClicked? = null

    lateinit var ratingBar: RatingBar
    lateinit var appIcon: ImageView
    lateinit var appTitle: TextView
    lateinit var likesTextView: TextView
    lateinit var firstLineTextView: TextView
    lateinit var appLayout: ViewGroup

    override fun setUpView(rootView: View) {
        appTitle = rootView.findViewById(R.id.appTitle)!!
        likesTextView = rootView.findViewById(R.id.likesTextView)!!
        firstLineTextView = rootView.findViewById(R.id.firstLineTextView)!!
        appLayout = rootView.findViewById(R.id.appLayout)!!
        appIcon = rootView.findViewById(R.id.appIcon)!!
        ratingBar = rootView.findViewById(R.id.ratingValue)!!
    }

    override fun hookListeners(rootView: View) {
        appLayout.setOnClickListener {
            // With no listener set, clicks do nothing. The item passed is whatever content is
            // bound when the click happens.
            listener?.onAppClicked(content)
        }
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.app_renderer_row, parent, false)
    }

    override fun render() {
        // Throws if render runs before content is set.
        appTitle.text = content!!.title
        likesTextView.text = content!!.votes.toString()
        // The note is halved for the rating bar. For example, a note of 7 shows 3.5.
        ratingBar.rating = content!!.note / 2
        firstLineTextView.text = stripHtml(content!!.howItWorks)
        // A reused row first cancels the load of its previous app, so a late icon cannot replace
        // this one.
        (appIcon.tag as? Target)?.let { Picasso.with(context).cancelRequest(it) }
        // A Target is used instead of loading into appIcon directly, because the bitmap is needed
        // to build the palette.
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // A null bitmap is skipped, so createPaletteAsync is never reached with null from
                // here.
                bitmap?.let {
                    appIcon.setImageBitmap(bitmap)
                    createPaletteAsync(bitmap)
                }
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        Picasso.with(context).load(content!!.logo).into(target)
        // Keeps a strong reference to the target so it is not garbage collected while loading
        appIcon.tag = target
    }

    fun setListener(listener: OnAppClicked) {
        this.listener = listener
    }

    /**
     * Interface to abstract click events of the render
     */
    interface OnAppClicked {
        fun onAppClicked(app: App)
    }

    /**
     * Creates a palette asynchronously to define the different colors for the icon image views.
     *
     * @param bitmap Declares the bitmap associated to the icon view
     * @throws NullPointerException Throws a null pointer exception when the bitmap passed as
     *                              argument is null
     */
    fun createPaletteAsync(bitmap: Bitmap?) {
        if (bitmap == null) {
            throw NullPointerException()
        }
        // The palette is computed off the main thread. The lambda then sets the icon background
        // once it is ready.
        Palette.from(bitmap).generate { palette ->
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_background) as GradientDrawable
            // colorAccent is used when the image has no light vibrant swatch.
            drawable.setColor(palette!!.getLightVibrantColor(
                    ContextCompat.getColor(context, R.color.colorAccent)))
            appIcon.background = drawable
        }
    }

    /**
     * A null input gives an empty string.
     */
    private fun stripHtml(html: String?): String {
        return if (html != null) {
            // API 24 and up need the flags overload. Older versions only have the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString() else Html.fromHtml(html).toString()
        } else ""
    }
}
