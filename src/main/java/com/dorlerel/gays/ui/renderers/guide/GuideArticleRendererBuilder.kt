/*
 * Gives the renderer adapter a single GuideArticleListRenderer prototype that carries the click
 * listener, and maps every article to that prototype's class.
 */
package com.dorlerel.gays.ui.renderers.guide

import android.content.Context

import com.dorlerel.gays.models.GuideArticle
import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder

import java.util.LinkedList

class GuideArticleRendererBuilder(context: Context,
                                  onGuideArticleClicked: GuideArticleRenderer.OnGuideArticleClicked) : RendererBuilder<GuideArticle>() {

    init {
        // The prototypes are registered during construction, so they exist before any row is
        // built.
        setPrototypes(getPrototypes(context, onGuideArticleClicked))
    }

    override fun getPrototypeClass(content: GuideArticle): Class<*> {
        // Every article uses the list renderer whatever its content, and the class returned here
        // must match a registered prototype.
        return GuideArticleListRenderer::class.java

    }

    private fun getPrototypes(context: Context, onGuideArticleClicked: GuideArticleRenderer.OnGuideArticleClicked): MutableList<Renderer<GuideArticle>> {
        val prototypes = LinkedList<Renderer<GuideArticle>>()
        val guideArticleListRenderer = GuideArticleListRenderer(context)
        guideArticleListRenderer.setListener(onGuideArticleClicked)
        prototypes.add(guideArticleListRenderer)
        return prototypes
    }

}
