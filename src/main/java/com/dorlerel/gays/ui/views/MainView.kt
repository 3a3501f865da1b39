/*
 * View contract for the main screen: it switches loading on and off and displays a list of apps.
 */
package com.dorlerel.gays.ui.views

import com.dorlerel.gays.models.App
import com.reticode.framework.ui.views.BaseView

interface MainView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun showApps(apps: List<App>)
}
