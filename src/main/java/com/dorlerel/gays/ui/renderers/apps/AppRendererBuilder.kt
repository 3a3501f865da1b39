/*
 * Supplies the row renderers for the app list. At construction, a single AppListRenderer prototype
 * carrying the click listener is registered, and every App is mapped to that class.
 */
package com.dorlerel.gays.ui.renderers.apps

import android.content.Context

import com.dorlerel.gays.models.App
import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder

import java.util.LinkedList

/**
 * Builder designed to create a new Renderer.
 */
class AppRendererBuilder(context: Context, onAppClicked: AppRenderer.OnAppClicked) : RendererBuilder<App>() {

    init {
        setPrototypes(getPrototypes(context, onAppClicked))
    }

    /**
     * The content is never inspected, so every row uses the same renderer. A second row type would
     * need a branch here and its own prototype in getPrototypes.
     */
    override fun getPrototypeClass(content: App): Class<*> {
        return AppListRenderer::class.java
    }

    private fun getPrototypes(context: Context, onAppClicked: AppRenderer.OnAppClicked): List<Renderer<App>> {
        val list = LinkedList<Renderer<App>>()
        val renderer = AppListRenderer(context)
        renderer.setListener(onAppClicked)
        list.add(renderer)
        return list

    }
}
