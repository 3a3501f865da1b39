/*
 * View contract that is told when an app has been liked.
 */
package com.dorlerel.gays.ui.views

import com.reticode.framework.ui.views.BaseView

interface AppDetailView : BaseView {
    fun appLiked()
}
