/*
 * Renderer for guide article rows that inherits all of its behaviour unchanged.
 */
package com.dorlerel.gays.ui.renderers.guide

import android.content.Context

class GuideArticleListRenderer(context: Context) :
    GuideArticleRenderer(context) {
}
