package com.dorlerel.gays.ui.renderers.apps

import android.content.Context

/**
 * Renderer that is used to build the item views of the list of apps.
 */
class AppListRenderer(context: Context) : AppRenderer(context)
